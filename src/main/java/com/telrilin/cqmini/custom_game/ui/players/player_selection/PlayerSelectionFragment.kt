/*
 * Shows and edits the list of players for one custom game, passed in as a parcelable argument, and
 * starts that game. Rows live in a drag-reorderable RecyclerView. Row actions go through the
 * controller object to the view model, and view-model LiveData events come back through
 * ResumedEventObserver to update the adapter, the progress overlay and the game labels. Play
 * checks the players, the machine connection and then either play-data generation or the clay
 * count. That result leads to AddClaysDialog, a no-machines dialog or straight into the game
 * screen for the game type. onAttach must run before initUi, because the action-bar title and the
 * offline checks read mainActivity.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrilin.cqmini.BuildConfig
import com.telrilin.cqmini.Fragments.field.setup.FieldSetupFragment
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.ui.navigateToNextFragmentWithinActivity
import com.telrilin.cqmini.custom_game.ui.dialogs.QuitGameDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysDialog
import com.telrilin.cqmini.custom_game.ui.game.drop_zone.DropZoneGameFragment
import com.telrilin.cqmini.custom_game.ui.game.flurry.FurryGameFragment
import com.telrilin.cqmini.custom_game.ui.game.one_five_nine.OneFiveNineGameFragment
import com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.EditPlayerNameListFragment
import com.telrilin.cqmini.custom_game.ui.players.player_selection.adapters.ItemDragCallback
import com.telrilin.cqmini.custom_game.ui.players.player_selection.adapters.PlayerSelectionComponentAdapter
import com.telrilin.cqmini.custom_game.ui.players.player_selection.controllers.PlayerSelectionComponentController
import com.telrilin.cqmini.custom_game.ui.players.player_selection.models.PlayerSelectionItem
import com.telrilin.cqmini.custom_game.ui.util.AlertDialogUtil
import com.telrilin.cqmini.custom_game.ui.util.ResumedEventObserver
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.custom_game.ui.util.makeVisible
import com.telrilin.cqmini.databinding.FragmentPlayerSelectionBinding
import com.telrilin.cqmini.utils.LinearLayoutManagerWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlayerSelectionFragment :
    Hilt_PlayerSelectionFragment<FragmentPlayerSelectionBinding>() {
    /**
     * Set in onAttach. initUi and every offline-mode check read it through it, so they need
     * onAttach to have run first.
     */
    private var mainActivity: MainActivity? = null

    /**
     * Read lazily from the bundle written by newInstance. It is null if the fragment was built
     * without that argument, which is why every use goes through safe calls.
     */
    private val gameEntity by lazy {
        requireArguments().getParcelable<Game>(GAME)
    }
    /**
     * Hilt injects this assisted factory. The view model is built on first access from it, and
     * viewModels scopes it to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: PlayerSelectionViewModel.PlayerSelectionViewModelAssistedFactory
    // Without a game argument the view model gets Long.MIN_VALUE as game id
    private val viewModel: PlayerSelectionViewModel by viewModels {
        PlayerSelectionViewModel.provideFactory(viewModelFactory, gameEntity?.id ?: Long.MIN_VALUE)
    }
    private var adapter: PlayerSelectionComponentAdapter? = null

    /**
     * Handed to the adapter in initUi. Row events reach the view model only through this object,
     * and deletion also updates the adapter directly.
     */
    private val playerSelectionComponentController = object : PlayerSelectionComponentController {
        override fun addNewSelectionComponent() {
            // Scrolls to the current item count, which is the index the next row will take: with 3
            // rows it scrolls to position 3.
            binding.rvPlayerSelectionItems.smoothScrollToPosition(adapter!!.itemCount)
            viewModel.addNewSelectionComponent()
        }

        override fun selectPlayer(playerIndex: Int, userId: Long) {
            viewModel.selectPlayer(playerIndex, userId)
        }

        override fun selectDifficulty(playerIndex: Int, difficultyPos: Int) {
            viewModel.selectLevel(playerIndex, difficultyPos)
        }

        override fun deletePlayerSelection(playerId: PlayerSelectionItem) {
            // The row leaves the adapter at once, before the view model is told, so the list
            // changes without waiting for an event.
            adapter?.removePlayer(playerId)
            viewModel.deletePlayerSelection(playerId)
        }

        override fun onItemMoved(fromPos: Int, toPos: Int) {
            viewModel.onItemMoved(fromPos, toPos)
        }

        override fun onShowScoreChanged(isShowScore: Boolean, position: Int) {
            viewModel.onShowScoreChanged(isShowScore, position)
        }

    }

    /**
     * UI goes first so the adapter exists before any observer submits lists to it.
     */
    override fun onViewCreated() {
        initUi()
        initListeners()
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        // Clearing the pool on each start means no row view cached before the stop is reused.
        binding.rvPlayerSelectionItems.recycledViewPool.clear()
    }

    private fun showQuitDialog() {
        val dialog = QuitGameDialog()

        // Only a Yes answer acts; No does nothing here.
        dialog.setListener { isYesClicked ->
            if (isYesClicked) {
                // Same call as the Play path but with both flags true. The overlay is hidden right
                // away instead of waiting for a zero progress value.
                viewModel.generateGamePlayData(true, true)
                binding.flProgressContainer.makeGone()
            }
        }

        dialog.show(childFragmentManager, dialog.tag)
    }

    private fun initUi() {
        val onCustomActionbarActivity = mainActivity

        (onCustomActionbarActivity?.findViewById<View>(R.id.actionbar_title) as TextView).text =
            getString(R.string.player_selection_title, gameEntity?.name)
        // setupAdapter always assigns an adapter, so the let block below always runs.
        setupAdapter()
        adapter?.let {
            val callback = ItemDragCallback(it)
            val touchHelper = ItemTouchHelper(callback)
            touchHelper.attachToRecyclerView(binding.rvPlayerSelectionItems)
            val mLayoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.rvPlayerSelectionItems.layoutManager = mLayoutManager
            binding.rvPlayerSelectionItems.adapter = adapter
            // Row events reach the view model only once this controller is set.
            adapter?.playerSelectionController = playerSelectionComponentController
        }
        // One-five-nine and drop-zone games have no score title. The centre guideline moves to 90
        // percent of its parent.
        if (gameEntity?.gameType == GameType.oneFiveNine || gameEntity?.gameType == GameType.dropZone) {
            binding.tvScoreTitle.makeGone()
            binding.guidelineCenter.setGuidelinePercent(GUIDELINE_NINETY)
        }

    }

    private fun setupAdapter() {
        val selectGameType = gameEntity?.gameType
        // A missing game type falls back to flurry, so the adapter always gets a type.
        adapter = PlayerSelectionComponentAdapter(selectGameType ?: GameType.flurry)
    }

    private fun initListeners() {
        binding.apply {
            btnSetup.setOnClickListener {
                // The flag passed along is true only for flurry games, compared by enum name.
                // it.id is the clicked button's view id.
                requireActivity().navigateToNextFragmentWithinActivity(
                    EditPlayerNameListFragment.newInstance(
                        it.id,
                        gameEntity?.gameType?.name == GameType.flurry.name
                    )
                )
            }
            btnCancel.setOnClickListener {
                // Pops the activity back stack immediately, returning to the previous screen.
                activity?.supportFragmentManager?.popBackStackImmediate()
            }
            btnPlay.setOnClickListener {
                onPlayClicked()
            }
            // Calls the view model directly. Unlike the controller path, it does not scroll the
            // list.
            llAddPlayerContainer.setOnClickListener { viewModel.addNewSelectionComponent() }
            progressView.tvQuitGame.setOnClickListener { showQuitDialog() }
        }
    }

    private fun onPlayClicked() {
        // Play needs at least one active player and a level for every player; otherwise only a
        // toast is shown.
        if (viewModel.getActivePlayersCount() > 0 && viewModel.isAllPlayersHaveSelectedLevel()) {
            if (isMachineConnected()) {
                // New play data is generated when players changed or the reset box is checked.
                // Otherwise only the clay count is validated.
                if (viewModel.isPlayersChanged() || binding.cbReset.isChecked) {
                    Toast.makeText(
                        requireContext(),
                        R.string.generating_play_data_toast,
                        Toast.LENGTH_SHORT
                    ).show()
                    // The first flag is the inverse of the reset box: a checked box passes false.
                    viewModel.generateGamePlayData(!binding.cbReset.isChecked, false)
                } else {
                    viewModel.validateClaysCountForGame()
                }
            }
        } else {
            Toast.makeText(requireContext(), R.string.add_players_toast, Toast.LENGTH_SHORT)
                .show()
        }
    }

    // Debug builds skip the gateway connection check
    private fun isMachineConnected(): Boolean {
        if (BuildConfig.DEBUG) return true
        val mMain = requireActivity() as MainActivity
        // Any nonzero ON_FRAGMENT_FLAG counts as not connected. The gateway dialog is shown and
        // Play stops there.
        if (mMain.mGlobals.ON_FRAGMENT_FLAG != 0) {
            mMain.mGlobals.dialog_need_gateway_connection()
            return false
        }
        return true
    }

    private fun initObservers() {
        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Each handler is wrapped in ResumedEventObserver.
        viewModel.playersSelection.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) { setUpSelectPlayersComponent(it) }
        )

        viewModel.playerToAdd.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                adapter?.addEmptyPlayer(it)
            }
        )

        viewModel.playerToUpdate.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                adapter?.updateSelectedItem(it)
            }
        )

        viewModel.gameProgress.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) { setupProgress(it) }
        )

        viewModel.showAddClaysDialog.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                // Only true opens the dialog; false is ignored.
                if (it) showAddClayDialog()
            }
        )

        viewModel.incorrectFieldSetupError.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) { showIncorrectFieldSetupError(it) }
        )

        viewModel.gamePlayDataCreated.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                if (it) {
                    // The same three steps run on every path into a game here: onNextScreenOpened,
                    // clear the reset box, open the game.
                    viewModel.onNextScreenOpened()
                    binding.cbReset.isChecked = false
                    openPlayGameFragment()
                }
            }
        )

        viewModel.game.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                // The competition and home-position labels show only when their flag is set, and
                // the description is replaced on each event.
                binding.tvIsCompetition.visibility =
                    if (it.isCompetitionMode) View.VISIBLE else View.GONE
                binding.tvIsHomePosition.visibility =
                    if (it.isHomePosition) View.VISIBLE else View.GONE
                binding.tvDesc.text = it.gameDescription
            }
        )
    }

    private fun showIncorrectFieldSetupError(fieldSetup: FieldSetup) {
        // Nothing is shown when mainActivity or mGlobals is null, or in offline mode.
        mainActivity?.mGlobals?.let {
            if (!it.IS_OFFLINE_MODE) {
                // Positive uses PlayerSelectionFragmentShowIncorrectFieldSetupErrorClosure.
                // Negative clicks Cancel, popping the back stack. Neutral opens
                // FieldSetupFragment.
                AlertDialogUtil.showDefaultAlertDialog(
                    requireContext(),
                    getString(R.string.screen_field_setup),
                    getString(R.string.play_game_field_error, fieldSetup.name),
                    onPositiveClick = PlayerSelectionFragmentShowIncorrectFieldSetupErrorClosure,
                    onNegativeClick = { binding.btnCancel.callOnClick() },
                    onNeutralClick = { activity?.navigateToNextFragmentWithinActivity(FieldSetupFragment()) }
                )
            }
        }
    }

    private fun setupProgress(progress: Int?) {
        // Null or 0 hides the overlay. Any other value shows it: 40 sets the bar to 40 and formats
        // the text with "40".
        if (progress == null || progress == 0) {
            binding.flProgressContainer.makeGone()
        } else {
            binding.flProgressContainer.makeVisible()
            binding.progressView.progressBar.progress = progress
            binding.progressView.tvCompleted.text =
                getString(R.string.completed_format, progress.toString())
        }
    }

    private fun showAddClayDialog() {
        // A null activity or globals makes this false == check fail (null == false is false), so
        // it takes the offline branch.
        if (mainActivity?.mGlobals?.IS_OFFLINE_MODE == false) {
            // -1 is passed when the game has no field setup id.
            val dialog = AddClaysDialog(gameEntity?.fieldSetupId ?: -1)
            // Both flags are checked separately. Closed opens the game; error dismisses and shows
            // the no-machines dialog; if both are true, both run.
            dialog.setCloseListener { isClosed, isError ->
                if (isClosed) {
                    viewModel.onNextScreenOpened()
                    binding.cbReset.isChecked = false
                    openPlayGameFragment()
                }
                if (isError) {
                    dialog.dismiss()
                    showNoMachinesDialog()
                }
            }
            dialog.show(childFragmentManager, dialog.tag)
        } else {
            viewModel.onNextScreenOpened()
            binding.cbReset.isChecked = false
            // The offline path opens the game with isNoMachined true.
            openPlayGameFragment(true)
        }
    }

    private fun openPlayGameFragment(isNoMachined: Boolean = false) {
        // Chooses by the view model's game type name, and any other type opens nothing. Drop zone
        // uses its own back-stack tag, while the other two share "PlayGameFragment".
        when (viewModel.gameType.name) {
            GameType.flurry.name -> {
                requireActivity().navigateToNextFragmentWithinActivity(
                    FurryGameFragment.newInstance(viewModel.gameId, isNoMachined),
                    "PlayGameFragment"
                )
            }

            GameType.oneFiveNine.name -> {
                requireActivity().navigateToNextFragmentWithinActivity(
                    OneFiveNineGameFragment.newInstance(viewModel.gameId, isNoMachined),
                    "PlayGameFragment"
                )
            }

            GameType.dropZone.name -> {
                requireActivity().navigateToNextFragmentWithinActivity(
                    DropZoneGameFragment.newInstance(viewModel.gameId, isNoMachined),
                    "DropZoneGameFragment"
                )
            }
        }
    }

    private fun showNoMachinesDialog() {
        if (mainActivity?.mGlobals?.IS_OFFLINE_MODE == false) {
            // After the game_continue and ok labels, the first lambda opens the game without
            // machines and the second opens field setup.
            AlertDialogUtil.showDefaultAlertDialog(
                requireContext(),
                getString(R.string.machine_status),
                getString(R.string.machine_status_no_machines_error),
                R.string.game_continue,
                R.string.ok,
                {
                    viewModel.onNextScreenOpened()
                    binding.cbReset.isChecked = false
                    openPlayGameFragment(true)
                },
                { requireActivity().navigateToNextFragmentWithinActivity(FieldSetupFragment()) }
            )
        } else {
            // Offline, no dialog is shown and the game opens without machines.
            viewModel.onNextScreenOpened()
            binding.cbReset.isChecked = false
            openPlayGameFragment(true)
        }
    }

    private fun setUpSelectPlayersComponent(playerItems: List<PlayerSelectionItem>) {
        adapter?.submitList(playerItems)
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // The host must be a MainActivity; any other activity makes this cast throw.
        mainActivity = activity as MainActivity?
    }

    override fun onResume() {
        super.onResume()
        // Each resume empties the list and then asks the view model to reload the game. Rows come
        // back only through later view-model events.
        adapter?.submitList(mutableListOf())
        viewModel.loadGame()
    }


    companion object {
        /**
         * Bundle key written by newInstance and read by gameEntity; both must use it.
         */
        private const val GAME = "com.telrilin.cqmini.custom_game.ui.players.player_selection.GAME"
        const val GUIDELINE_NINETY = 0.90f
        val FRAGMENT_NAME = "PlayerSelectionFragment"

        @JvmStatic
        fun newInstance(gameEntityType: Game): PlayerSelectionFragment {
            val args = Bundle()
            val fragment = PlayerSelectionFragment()
            args.putParcelable(GAME, gameEntityType)
            fragment.arguments = args
            return fragment
        }

    }

}
