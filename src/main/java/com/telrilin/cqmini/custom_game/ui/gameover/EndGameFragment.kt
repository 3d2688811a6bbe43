/*
 * Shows the result screen for one game id. On first creation it asks the view model to load that
 * game's players, and an observer fills the result list and builds the title from the first
 * player, using that player's color. Cancel pops the back stack through the player selection
 * entry. Finish asks the view model to clear the game's presentation. A second observer pops this
 * fragment once the view model reports that game-play data was created.
 */
package com.telrilin.cqmini.custom_game.ui.gameover

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.ui.players.player_selection.PlayerSelectionFragment
import com.telrilin.cqmini.custom_game.ui.util.ResumedEventObserver
import com.telrilin.cqmini.databinding.FragmentEndGameBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EndGameFragment : Hilt_EndGameFragment<FragmentEndGameBinding>(){
    private val viewModel: EndGameViewModel by viewModels()
    private val adapter = ResultAdapter()

    /**
     * Lazy, so the arguments are read only after they are attached; the id is -1 when no id was
     * passed.
     */
    private val gameId by lazy {
        requireArguments().getLong(GAME_ID, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads only on a fresh start, because after recreation the view model still holds the
        // loaded data.
        if (savedInstanceState == null)
            viewModel.loadPlayers(gameId)
    }

    override fun onViewCreated() {
        setupRecyclerView()
        initListeners()
        initObservers()
    }

    private fun setupRecyclerView() {
        binding.rvPlayers.adapter = adapter
    }

    private fun initListeners() {
        binding.btnCancel.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack(PlayerSelectionFragment.FRAGMENT_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        binding.btnFinish.setOnClickListener {
            viewModel.clearPresentation(gameId)
            if (binding.cbChangePlayers.isChecked)
                // Pops through that entry only when the checkbox is checked; otherwise
                // clearPresentation is the only action.
                requireActivity().supportFragmentManager.popBackStack("PlayGameFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun initObservers() {
        viewModel.getPlayer().observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            // first() throws on an empty list, so each emission must hold at least one player;
            // that first entry is shown as the winner.
            setupTitle(it.first())
            adapter.submitList(it)
        })

        viewModel.getGamePlayDataCreated().observe(viewLifecycleOwner) {
            // Removes this fragment synchronously on every emission.
            parentFragmentManager.popBackStackImmediate()

        }
    }

    private fun setupTitle(player: Player) {
        binding.tvWinner.text = getString(R.string.end_game_winner, player.name)
        binding.titleBackgroundView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                player.color
            )
        )
        binding.imgProfile.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                player.color
            )
        )
    }

    companion object {
        private const val GAME_ID = "gameId"

        /**
         * The id stored here is the value gameId later reads.
         */
        @JvmStatic
        fun newInstance(gameId: Long) =
            EndGameFragment().apply {
                arguments = Bundle().apply {
                    putLong(GAME_ID, gameId)
                }
            }
    }
}
