/*
 * Shows a spinner of game types, a list of saved games and a list of games in progress, all fed by
 * CustomGameViewModel through LiveData. onViewCreated attaches the adapters, wires the click
 * callbacks, binds the observers to the view lifecycle and then starts one game-type fetch. Saved
 * games are fetched again on every onResume, so the lists reload when the user comes back from
 * another screen. Taps either call the view model (edit, remove, reset) or open SetupGameFragment
 * or PlayerSelectionFragment. The bottom banner is disabled when the setup screen opens and
 * enabled again in onResume.
 */
package com.telrilin.cqmini.custom_game.ui

import android.view.View
import androidx.fragment.app.viewModels
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.model.GameInProgress
import com.telrilin.cqmini.custom_game.model.state.State
import com.telrilin.cqmini.custom_game.ui.adapter.ContinueGameAdapter
import com.telrilin.cqmini.custom_game.ui.adapter.GameTypeAdapter
import com.telrilin.cqmini.custom_game.ui.adapter.SelectGameAdapter
import com.telrilin.cqmini.custom_game.ui.controllers.ContinueGameSelectionController
import com.telrilin.cqmini.custom_game.ui.controllers.GameTypeSelectionController
import com.telrilin.cqmini.custom_game.ui.players.player_selection.PlayerSelectionFragment
import com.telrilin.cqmini.custom_game.ui.setup_game.SetupGameFragment
import com.telrilin.cqmini.custom_game.ui.util.AlertDialogUtil
import com.telrilin.cqmini.databinding.FragmentCustomGameBinding
import com.telrilin.cqmini.repository.preferences.PreferencesRepository
import com.telrilin.cqmini.repository.preferences.PreferencesRepositoryImpl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomGameFragment : Hilt_CustomGameFragment<FragmentCustomGameBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes but not removal of the fragment.
     */
    private val viewModel: CustomGameViewModel by viewModels()

    /**
     * Lazy because requireContext() only works once the fragment is attached; the first access
     * happens in initUi.
     */
    private val selectGameTypeAdapter: GameTypeAdapter by lazy { GameTypeAdapter(requireContext(), mutableListOf()) }

    private val selectGameAdapter: SelectGameAdapter by lazy { SelectGameAdapter(mutableListOf()) }

    private val continueGameAdapter: ContinueGameAdapter by lazy { ContinueGameAdapter(mutableListOf()) }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * MainActivity.
     */
    val gateway by lazy {
        (requireActivity() as MainActivity).mGateway
    }

    /**
     * Observers are registered before fetchGameTypes, so they are in place when the fetch starts.
     */
    override fun onViewCreated() {
        initUi()
        initListeners()
        initObservers()
        fetchGameTypes()
    }

    private fun initUi() {
        binding.spSetup.adapter = selectGameTypeAdapter
        binding.rvSelectGame.adapter = selectGameAdapter
        binding.rvContinueGame.adapter = continueGameAdapter
        (requireActivity() as MainActivity).mGlobals?.hideAllContainers()
    }

    private fun initListeners() {
        binding.btnSetup.setOnClickListener {
            viewModel.beginGameCreationFlow(
                gameType = binding.spSetup.selectedItem as GameType
            )
            navigateToNextFragmentWithinActivity(
                activity = requireActivity(),
                fragment = SetupGameFragment.newInstance()
            )
            gateway.disableBottomBanner()
        }

        selectGameAdapter.setOnGameTypeClickedListener(object : GameTypeSelectionController {
            override fun onGameClickListener(item: Game) {
                navigateToNextFragmentWithinActivity(
                    activity = requireActivity(),
                    fragment = PlayerSelectionFragment.newInstance(item),
                    fragmentName = PlayerSelectionFragment.FRAGMENT_NAME
                )
            }

            override fun onEditGameClickListener(item: Game) {
                // No navigation happens here; the view model answers through openNextScreen, which
                // initObservers turns into SetupGameFragment.newInstance(true).
                viewModel.editGame(item.id)
            }

            override fun onRemoveGameClickListener(item: Game) {
                // The game is removed only from the dialog's positive action.
                AlertDialogUtil.showDefaultAlertDialog(
                    context = requireContext(),
                    title = getString(R.string.warning_delete_game_title),
                    text = getString(R.string.warning_delete_game_details),
                    positiveAction = { viewModel.onRemoveGame(item) }
                )
            }

        })

        continueGameAdapter.setOnContinueGameClickedListener(object : ContinueGameSelectionController {
            override fun onRemoveGameClickListener(item: GameInProgress) {
                AlertDialogUtil.showDefaultAlertDialog(
                    context = requireContext(),
                    title = getString(R.string.warning_reset_game_title),
                    text = getString(R.string.warning_reset_game_details),
                    positiveAction = { viewModel.resetGameInProgress(item.gameModel) }
                )
            }

            override fun onResumeGameClicked(item: GameInProgress) {
                navigateToNextFragmentWithinActivity(
                    activity = requireActivity(),
                    fragment = PlayerSelectionFragment.newInstance(item.gameModel),
                    fragmentName = PlayerSelectionFragment.FRAGMENT_NAME
                )
            }

        })
    }

    private fun initObservers() {
        viewModel.gameTypes.observe(viewLifecycleOwner) { state ->
            if (state == State.Loading) {
                showLoadingUi()
            } else if (state is State.Success) {
                selectGameTypeAdapter.updateList(state.data)
                showDataUi()
            }
        }

        viewModel.games.observe(viewLifecycleOwner) { state ->
            if (state is State.Success) {
                selectGameAdapter.updateData(state.data)
            }
        }

        viewModel.gamesInProgress.observe(viewLifecycleOwner) { games ->
            continueGameAdapter.updateData(games)
        }

        viewModel.openNextScreen.observe(viewLifecycleOwner) { openScreen ->
            if(openScreen) {
                navigateToNextFragmentWithinActivity(
                    activity = requireActivity(),
                    fragment = SetupGameFragment.newInstance(true)
                )
                gateway.disableBottomBanner()
            }
        }
    }

    private fun fetchGameTypes() {
        // isFirstOpen is read before updateAppWasOpened records the open. So the first launch
        // passes true, and every later call passes false.
        val preferencesRepository: PreferencesRepository = PreferencesRepositoryImpl.getInstance(requireContext())
        viewModel.fetchGameTypes(isFirstOpen = preferencesRepository.isFirstOpen())
        preferencesRepository.updateAppWasOpened()
    }

    /**
     * Runs on the first resume too, so fetchGames follows the initial fetchGameTypes. Enabling the
     * banner here undoes disableBottomBanner after returning from setup.
     */
    override fun onResume() {
        viewModel.fetchGames()
        gateway.enableBottomBanner()
        super.onResume()
    }

    /**
     * The loading group and the data group are always set to opposite visibility.
     */
    private fun showDataUi(){
        binding.layoutLoading.groupLoading.visibility = View.GONE
        binding.groupData.visibility = View.VISIBLE
    }

    /**
     * Hides the data group while the game types are loading.
     */
    private fun showLoadingUi() {
        binding.layoutLoading.groupLoading.visibility = View.VISIBLE
        binding.groupData.visibility = View.GONE
    }

    /**
     * The factory takes no arguments, so the fragment needs no bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance() = CustomGameFragment()
    }
}
