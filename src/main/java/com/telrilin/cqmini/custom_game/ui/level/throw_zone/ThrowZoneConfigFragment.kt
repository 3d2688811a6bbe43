/*
 * Opens the editor for one throw zone, picked by level, slot and throw-zone index from the
 * fragment arguments. In onCreateView it stores the indices, asks the view model to load that
 * zone, then builds one tab page per config type. Each page gets the same three indices plus its
 * own type. The close button asks the view model to save the zone, then pops the back stack.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.model.ThrowZoneConfigType
import com.telrilin.cqmini.databinding.FragmentThrowZoneConfigBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint
class ThrowZoneConfigFragment: Hilt_ThrowZoneConfigFragment() {

    private val viewModel: ThrowZoneConfigViewModel by viewModels()

    /**
     * Delegates.notNull throws IllegalStateException if these are read before onCreateView assigns
     * them.
     */
    private var levelIndex by Delegates.notNull<Int>()
    private var slotIndex by Delegates.notNull<Int>()
    private var throwZoneIndex by Delegates.notNull<Int>()

    private lateinit var binding: FragmentThrowZoneConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThrowZoneConfigBinding.inflate(inflater, container, false)

        // getInt returns 0 for a missing key, and requireArguments throws when no bundle was set.
        levelIndex = requireArguments().getInt("LevelIndex")
        slotIndex = requireArguments().getInt(SLOT_POSITION)
        throwZoneIndex = requireArguments().getInt(THROW_ZONE_POSITION)

        // Must run after the three assignments above, because the indices are read from notNull
        // delegates.
        loadThrowZoneInViewModel()

        initUi()

        initListeners()

        return binding.root
    }

    private fun initUi() {
        // One tab page per config type
        binding.vpConfigTabs.apply {
            adapter = object : FragmentStateAdapter(this@ThrowZoneConfigFragment) {
                // Page N shows values()[N], so the pages follow the enum's declaration order.
                override fun getItemCount(): Int = ThrowZoneConfigType.values().size

                override fun createFragment(position: Int): Fragment {
                    // The indices are read again from the arguments rather than from the fields,
                    // so these keys must match those written by newInstance.
                    return ThrowZoneConfigTabFragment.newInstance(
                        requireArguments().getInt("LevelIndex"),
                        requireArguments().getInt(SLOT_POSITION),
                        requireArguments().getInt(THROW_ZONE_POSITION),
                        ThrowZoneConfigType.values()[position]
                    )
                }
            }
        }

        // Labels use values()[position], the same ordering as createFragment, so each tab names
        // its own page.
        TabLayoutMediator(binding.tlConfigTabs, binding.vpConfigTabs) { tab, position ->
            tab.text = ThrowZoneConfigType.values()[position].toString()
        }.attach()
    }

    private fun loadThrowZoneInViewModel() {
        viewModel.loadThrowZoneByPositions(
            levelIndex,
            slotIndex,
            throwZoneIndex
        )
    }

    private fun initListeners() {
        binding.btnClose.setOnClickListener { onCloseClick() }
    }

    private fun onCloseClick() {
        // The save is requested before the pop; popBackStack is asynchronous, and it is skipped
        // when the fragment has no activity.
        viewModel.saveThrowZone(
            levelIndex,
            slotIndex,
            throwZoneIndex
        )
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {

        const val SLOT_POSITION = "SlotPosition"
        const val THROW_ZONE_POSITION = "ThrowZonePosition"

        @JvmStatic
        fun newInstance(
            levelPosition: Int,
            slotPosition: Int,
            throwZonePosition: Int
        ) = ThrowZoneConfigFragment().apply {
            // Writes the keys that onCreateView and createFragment read back.
            arguments = Bundle().apply {
                putInt("LevelIndex", levelPosition)
                putInt(SLOT_POSITION, slotPosition)
                putInt(THROW_ZONE_POSITION, throwZonePosition)
            }
        }
    }
}
