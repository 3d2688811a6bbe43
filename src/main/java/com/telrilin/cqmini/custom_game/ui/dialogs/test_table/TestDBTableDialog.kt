package com.telrilin.cqmini.custom_game.ui.dialogs.test_table

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.telrilin.cqmini.R
import com.telrilin.cqmini.databinding.DialogTestDbTableBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Dialog height as a percentage of screen height.
 */
private const val PERCENT_OF_SCREEN_HEIGHT = 80

/**
 * Dialog width as a percentage of screen width.
 */
private const val PERCENT_OF_SCREEN_WIDTH = 100
private const val GAME_ID = "GameId"
private const val GAME_NAME = "GameName"

/**
 * Hidden game-table viewer: one tab per player of the game with that player's target rows
 * (TestDBTabFragment), which can be edited, saved to the database or exported as CSV. The "fire
 * only" toggle state is shared by all tabs through isShowAllTarget.
 */
@AndroidEntryPoint
class TestDBTableDialog() : Hilt_TestDBTableDialog() {

    // The values travel in the arguments, so the dialog that the system makes anew through the
    // no-argument constructor (rotation, process restore) still shows the same game.
    constructor(gameId: Long, gameName: String) : this() {
        arguments = Bundle().apply {
            putLong(GAME_ID, gameId)
            putString(GAME_NAME, gameName)
        }
    }

    private val gameId get() = requireArguments().getLong(GAME_ID)
    private val gameName get() = requireArguments().getString(GAME_NAME)!!

    override val viewBinding by viewBinding(DialogTestDbTableBinding::bind)
    override val layoutResId: Int
        get() = R.layout.dialog_test_db_table

    private val viewModel: TestDBTableViewModel by viewModels()

    /**
     * Last state of a tab's toggle; tabs take it over when they are shown.
     */
    var isShowAllTarget = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWidthAndHeightPercent(PERCENT_OF_SCREEN_WIDTH, PERCENT_OF_SCREEN_HEIGHT)
        viewBinding.tvTitle.text = gameName
        viewBinding.btnClose.setOnClickListener { dismiss() }
        viewModel.playersWithGameData.observe(viewLifecycleOwner) { showTables(it) }
        viewModel.getPlayDataList(gameId)
    }

    private fun showTables(items: List<TestDBTableViewModel.TestTableDataWithPlayer>) {
        viewBinding.vpTableTabs.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = items.size

            override fun createFragment(position: Int): Fragment = TestDBTabFragment(
                items[position],
                gameName,
                gameId,
            )
        }
        TabLayoutMediator(viewBinding.tlTableTabs, viewBinding.vpTableTabs) { tab, position ->
            val player = items[position].player
            tab.text = "${player.firstName ?: ""} ${player.lastName ?: ""}".trim()
        }.attach()
    }
}
