/*
 * Shows the end-of-game results for the game whose id arrives in the fragment arguments. Creating
 * the view binds the list adapter, asks the view model to load that game's players, then registers
 * observers. Each delivered player list fills the adapter, and its first entry supplies the winner
 * title and colors. Finish either opens the custom game setup or asks the view model to reset the
 * game. The view model's gamePlayDataCreated signal then pops this screen off the back stack.
 */
package com.telrilin.cqmini.custom_game.ui.ending

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.ui.CustomGameFragment
import com.telrilin.cqmini.custom_game.ui.util.ResumedEventObserver
import com.telrilin.cqmini.custom_game.ui.util.UiUtil
import com.telrilin.cqmini.databinding.FragmentEndGameBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EndGameFragment : Hilt_EndGameFragment() {

    companion object {
        /**
         * Argument key written by newInstance and read by the lazy gameId, so both sides must use
         * this same constant.
         */
        private const val GAME_ID = "gameId"

        @JvmStatic
        fun newInstance(gameId: Long): EndGameFragment =
            EndGameFragment().apply {
                arguments = Bundle().apply {
                    putLong(GAME_ID, gameId)
                }
            }
    }

    private lateinit var binding: FragmentEndGameBinding

    private val viewModel: EndGameViewModel by viewModels()
    private val adapter: ResultAdapter = ResultAdapter()
    /**
     * Evaluated once on first access. It falls back to -1 when the arguments are null or lack the
     * key.
     */
    private val gameId: Long by lazy { arguments?.getLong(GAME_ID, -1) ?: -1 }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEndGameBinding.inflate(inflater, container, false)

        initUi()
        initListeners()
        initObservers()

        return binding.root
    }

    private fun initUi() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.rvPlayers.adapter = adapter
        // Loading starts before initObservers registers, and the player observer then receives
        // whatever result the view model publishes.
        viewModel.loadPlayers(gameId)
    }

    private fun initListeners() {
        binding.btnCancel.setOnClickListener {
            MainActivity.instance.onBackPressed()
        }
        binding.btnFinish.setOnClickListener {
            // When checked, the custom game setup opens in place of resetting this game, so the
            // reset request is never sent.
            if (binding.cbChangePlayers.isChecked) {
                UiUtil.navigateToNextFragmentWithinActivity(
                    requireActivity(),
                    CustomGameFragment.newInstance()
                )
            } else {
                viewModel.resetPresentation(gameId)
            }
        }
    }

    private fun initObservers() {
        viewModel.player.observe(viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) { list ->
                setupTitle(list.first())
                adapter.submitList(list)
            }
        )
        // Reacts to the reset requested in the Finish handler and removes this screen
        // synchronously.
        viewModel.gamePlayDataCreated.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStackImmediate()
        }
    }

    private fun setupTitle(leader: Player) {
        // leader.color is treated as a color resource id and resolved against the current context
        // for both the background and the profile tint.
        binding.tvWinner.text = getString(R.string.end_game_winner, leader.name)
        binding.titleBackgroundView.setBackgroundColor(
            ContextCompat.getColor(requireContext(), leader.color)
        )
        binding.imgProfile.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), leader.color)
        )
    }

}
