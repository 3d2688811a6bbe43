/*
 * Shows a scoreboard dialog that lists the players of one game, read from the view model by the id
 * stored in the arguments. onViewCreated sets the size, background and outside-tap closing, then
 * calls setupAdapter and setupObservers. setupAdapter requests the players, and the observer then
 * passes each list it receives to the adapter.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.util.ResumedEventObserver
import com.telrilin.cqmini.databinding.DialogScoreboardBinding
import dagger.hilt.android.AndroidEntryPoint

private const val PERCENT_OF_SCREEN_WIDTH = 70
private const val PERCENT_OF_SCREEN_HEIGHT = 50
/**
 * Bundle key shared by the constructor that writes the id and the getter that reads it, so both
 * must use this same constant.
 */
private const val GAME_ID = "GameId"

@AndroidEntryPoint
class PlayersStatusDialog() : Hilt_PlayersStatusDialog() {

    // The id travels in the arguments, so the dialog that the system makes anew through the
    // no-argument constructor (rotation, process restore) still shows the same game.
    constructor(gameId: Long) : this() {
        arguments = Bundle().apply { putLong(GAME_ID, gameId) }
    }

    /**
     * Read again on each access; requireArguments throws if the dialog has no arguments, and a
     * missing key reads as 0.
     */
    private val gameId get() = requireArguments().getLong(GAME_ID)

    override val viewBinding by viewBinding(DialogScoreboardBinding::bind)
    private val viewModel by viewModels<PlayersScoreboardViewModel>()
    private val adapter = PlayersScoreboardAdapter()

    override val layoutResId: Int
        get() = R.layout.dialog_scoreboard

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWidthAndHeightPercent(PERCENT_OF_SCREEN_WIDTH, PERCENT_OF_SCREEN_HEIGHT)
        setBackground(R.drawable.bg_game_progress)
        dialog?.setCanceledOnTouchOutside(true)
        setupAdapter()
        setupObservers()
    }

    private fun setupObservers() {
        // Only deliver player list updates while the view lifecycle is resumed
        viewModel.players.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            adapter.submitList(it)
        })
    }

    private fun setupAdapter() {
        viewBinding.rvScoreboard.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        viewBinding.rvScoreboard.adapter = adapter
        // The requested players come back through viewModel.players, which setupObservers
        // subscribes to right after this call.
        viewModel.getPlayers(gameId)
    }
}
