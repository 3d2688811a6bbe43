/*
 * Shows one LevelTabFragment page per level in a ViewPager2. It keeps its own mutable list of
 * LevelWithSlots, which updateList replaces in place and reports to the pager through DiffUtil.
 * Pages receive only their position and the settings listener.
 */
package com.telrilin.cqmini.custom_game.ui.level.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.LevelWithSlots
import com.telrilin.cqmini.custom_game.ui.level.LevelTabFragment

class LevelViewPagerAdapter(
    fragment: Fragment,
    private val listOfItems: MutableList<LevelWithSlots>,
    private val onOpenSettingsListener: (Boolean) -> Unit
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = listOfItems.size

    override fun createFragment(position: Int): Fragment {
        return LevelTabFragment.newInstance(position, onOpenSettingsListener)
    }

    fun updateList(newList: List<LevelWithSlots>) {
        // The callback keeps a reference to listOfItems itself, so calculateDiff has to run before
        // clear() empties that list.
        val diffCallback = LevelDiffCallback(listOfItems, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        listOfItems.clear()
        listOfItems.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    fun getItemLists(): List<LevelWithSlots> {
        return listOfItems
    }

    inner class LevelDiffCallback(
        private val oldList: List<LevelWithSlots>,
        private val newList: List<LevelWithSlots>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * All entries share one class, so any two positions count as the same item. Size
         * differences then show up as inserts or removals, and hashCode alone decides whether a
         * page changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition]::class.java == newList[newItemPosition]::class.java

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
    }
}
