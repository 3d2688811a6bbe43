/*
 * Shows a dialog for editing one throw zone, chosen by level, slot and throw zone positions taken
 * from the fragment arguments. onViewCreated sizes and styles the dialog, stores the three
 * indices, and has the view model load that zone. It then builds a tabbed pager with one page per
 * ThrowZoneConfigType, each page fragment getting the same indices and its type. The close button
 * saves through the view model with the same indices and then dismisses the dialog.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.model.ThrowZoneConfigType
import com.telrilin.cqmini.databinding.DialogThrowZoneConfigBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

/**
 * Passed as the height and width percentages to setWidthAndHeightPercent in onViewCreated.
 */
private const val PERCENT_OF_SCREEN_HEIGHT = 70
private const val PERCENT_OF_SCREEN_WIDTH = 90

@AndroidEntryPoint
class ThrowZoneConfigDialog : Hilt_ThrowZoneConfigDialog() {

    private val viewModel: ThrowZoneConfigViewModel by viewModels()

    /**
     * With Delegates.notNull, reading these before onViewCreated assigns them throws
     * IllegalStateException, so loading and saving rely on those assignments coming first.
     */
    private var levelIndex by Delegates.notNull<Int>()
    private var slotIndex by Delegates.notNull<Int>()
    private var throwZoneIndex by Delegates.notNull<Int>()

    override val viewBinding: DialogThrowZoneConfigBinding by viewBinding(DialogThrowZoneConfigBinding::bind)

    override val layoutResId: Int get() = R.layout.dialog_throw_zone_config

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG = 23

        setWidthAndHeightPercent(PERCENT_OF_SCREEN_WIDTH, PERCENT_OF_SCREEN_HEIGHT)

        setBackground(R.drawable.dialog_config_background)

        // requireArguments throws if the dialog has no arguments, while getInt returns 0 for a
        // missing key, so an absent index selects position 0.
        levelIndex = requireArguments().getInt("LevelIndex")
        slotIndex = requireArguments().getInt("SlotPosition")
        throwZoneIndex = requireArguments().getInt("ThrowZonePosition")

        // Runs only after the three indices are set, because it reads them.
        loadThrowZoneInViewModel()

        initUi()
        initListeners()
    }


    private fun initUi() = with(viewBinding) {
        vpConfigTabs.adapter = object : FragmentStateAdapter(this@ThrowZoneConfigDialog) {
            // One page per enum constant; any position past 2 falls to the generic
            // ThrowZoneConfigTabFragment.
            override fun getItemCount(): Int = ThrowZoneConfigType.values().size

            // The when branches assume the enum's declaration order: position 2, for example, gets
            // ThrowZonRollConfigTabFragment together with values()[2].
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> ThrowZoneRotateConfigTabFragment.newInstance(
                        requireArguments().getInt("LevelIndex"),
                        requireArguments().getInt("SlotPosition"),
                        requireArguments().getInt("ThrowZonePosition"),
                        ThrowZoneConfigType.values()[position])

                    1 -> ThrowZoneTiltConfigTabFragment.newInstance(
                        requireArguments().getInt("LevelIndex"),
                        requireArguments().getInt("SlotPosition"),
                        requireArguments().getInt("ThrowZonePosition"),
                        ThrowZoneConfigType.values()[position])

                    2 -> ThrowZonRollConfigTabFragment.newInstance(
                        requireArguments().getInt("LevelIndex"),
                        requireArguments().getInt("SlotPosition"),
                        requireArguments().getInt("ThrowZonePosition"),
                        ThrowZoneConfigType.values()[position])

                    else -> ThrowZoneConfigTabFragment.newInstance(
                        requireArguments().getInt("LevelIndex"),
                        requireArguments().getInt("SlotPosition"),
                        requireArguments().getInt("ThrowZonePosition"),
                        ThrowZoneConfigType.values()[position])
                }
            }

        }


        // Tab titles use the enum constant's toString at the same position, so each title matches
        // its page; attach links the tab layout to the pager.
        TabLayoutMediator(tlConfigTabs, vpConfigTabs) { tab, position ->
            tab.text = ThrowZoneConfigType.values()[position].toString()
        }.attach()
    }

    private fun loadThrowZoneInViewModel() {
        viewModel.loadThrowZoneByPositions(levelIndex, slotIndex, throwZoneIndex)
    }


    private fun initListeners() = with(viewBinding) {
        btnClose.setOnClickListener {
            onCloseClick()
        }
    }

    /**
     * Saves to the same level, slot and zone positions that were loaded, and only then dismisses.
     */
    private fun onCloseClick() {
        viewModel.saveThrowZone(levelIndex, slotIndex, throwZoneIndex)
        dismiss()
    }

}
