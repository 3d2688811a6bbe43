package com.telrilin.cqmini.custom_game.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telrilin.cqmini.R

/**
 * Replaces whatever occupies fragment_container and records it, so Back returns to the previous
 * fragment.
 */
fun FragmentActivity.navigateToNextFragmentWithinActivity(
    destinationFragment: Fragment,
    name : String? = null
){
    supportFragmentManager.beginTransaction().apply {
        replace(R.id.fragment_container, destinationFragment)
        // A null name still adds an entry; a name lets popBackStack target this entry.
        addToBackStack(name)
        commit()
    }
}

/**
 * Same as the extension above, for callers that pass the activity as an argument (its own JVM
 * name keeps it apart from the extension, which compiles to the same signature).
 */
@JvmName("navigateToNextFragment")
fun navigateToNextFragmentWithinActivity(activity: FragmentActivity, fragment: Fragment, fragmentName: String? = null) =
    activity.navigateToNextFragmentWithinActivity(fragment, fragmentName)
