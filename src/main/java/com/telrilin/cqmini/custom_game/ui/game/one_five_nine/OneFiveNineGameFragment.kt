/*
 * Runs the score screen for the oneFiveNine and dropZone game types. It shows the current player's
 * score table and lets them pull, enter a hit or miss for three targets, skip, or edit a finished
 * cell. The view model holds the game state: the fragment passes each user action to a view model
 * method and redraws from the LiveData it observes. The main controller, score controller and edit
 * containers are swapped as the player moves between pulling, entering scores and editing. Four
 * fields remember which table cell is highlighted and its colour before highlighting.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.telrilin.cqmini.R
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.ui.game.PlayerGamePlayDataModel
import com.telrilin.cqmini.custom_game.ui.util.PlayerScoreTableUtil
import com.telrilin.cqmini.custom_game.ui.util.ResumedEventObserver
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.custom_game.ui.util.makeVisible
import com.telrilin.cqmini.databinding.FragmentOneFiveNineGameBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OneFiveNineGameFragment :
    Hilt_OneFiveNineGameFragment<FragmentOneFiveNineGameBinding>() {

    /**
     * Set while the table is built, from the last cell the table builder reports; the Edit button
     * reopens editing on this cell and its data.
     */
    private var lastCell: View? = null
    private var lastGamePresentation: GamePresentation? = null
    /**
     * The cell painted orange for editing, and its colour before that, so the colour can be
     * restored when another cell is picked.
     */
    private var previousCell: TextView? = null
    private var previousCellBackgroundColor: Int? = null

    companion object {
        /**
         * Packs the game id and the no-machines flag into the arguments bundle under the keys
         * "gameId" and "noMachines".
         */
        @JvmStatic
        fun newInstance(gameId: Long, isNoMachines: Boolean): OneFiveNineGameFragment {
            return OneFiveNineGameFragment().apply {
                arguments = Bundle().apply {
                    putLong("gameId", gameId)
                    putBoolean("noMachines",isNoMachines)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: OneFiveNineGameViewModel.OneFiveNineGameViewModelAssistedFactory

    /**
     * Built lazily by the assisted factory with this game's id and flag; Hilt injects
     * viewModelFactory in onAttach, before the view model is first read.
     */
    private val viewModel: OneFiveNineGameViewModel by viewModels {
        OneFiveNineGameViewModel.provideFactory(viewModelFactory, gameId, isNoMachines)
    }

    override val viewModelType: OneFiveNineGameViewModel get() = viewModel

    /**
     * Listeners are wired here, but initUi waits for gameData because it depends on the game type.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG=23
        initListeners()
        initObservers()
        setupTestButtons()
    }


    /**
     * Reloads the game on every resume, so returning to this screen refreshes the player and table
     * observers.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadGame()
    }

    /**
     * Runs each time gameData emits. The targets label shows "0" until targetsCount reports. For
     * the two supported types it wires the score and edit controllers, whose repeated calls
     * replace the earlier listeners, and opens in the main controller state with the no-bird and
     * left/right parts hidden.
     */
    private fun initUi() {
        binding.footer.tvTargetsLeft.text = getString(R.string.game_target_remaining, "0")

        binding.mainController.btnNextEnterScore.makeGone()


        // Types are compared by enum name.
        if (viewModel.gameType.name == GameType.oneFiveNine.name||
            viewModel.gameType.name == GameType.dropZone.name) {
            setupScoreControllerListener()
            setupEditController()
            binding.mainController.btnSkip.makeVisible()
            binding.flMainControllerContainer.makeVisible()
            binding.flScoreControllerContainer.makeGone()
            binding.editControls.noBirdContainer.makeGone()


            binding.scoreController.leftBirdContainer.makeGone()
            binding.scoreController.leftRightContainer.makeGone()
        }
    }

    /**
     * Both toggle states and the next-set button report a pull as clicked; only the checked state
     * turns step test mode on and shows the next-set button.
     */
    private fun setupTestButtons(){
        binding.stepToggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.setStepTestMode(true)
                viewModel.setIsPullClicked(true)
                binding.btnStartaNextSet.makeVisible()
            } else {
                viewModel.setStepTestMode(false)
                viewModel.setIsPullClicked(true)
                binding.btnStartaNextSet.makeGone()
            }
        }

        binding.btnStartaNextSet.setOnClickListener {
            viewModel.setIsPullClicked(true)
        }
    }

    private fun initListeners() {
        binding.title.tvBack.setOnClickListener {
            parentFragmentManager.popBackStackImmediate()
        }

        binding.title.tvQuitGame.setOnClickListener {
            showQuitDialog()
        }

        binding.mainController.pull.setOnClickListener {
            startOneFiveNine()
        }

        binding.mainController.btnSkip.setOnClickListener {
            onSkipClicked()
        }

        binding.tvError.setOnClickListener { it.makeGone() }

        binding.mainController.btnEdit.setOnClickListener {
            onTableCellClicked(lastCell, lastGamePresentation)
        }

        binding.footer.tvScoreboard.setOnClickListener {
            showScoreboard()
        }

        binding.footer.tvMachineStatus.setOnClickListener {
            showAddClayDialog()
        }

        binding.footer.imgStatusInfo.setOnClickListener {
            Toast.makeText(requireContext(), "in progress..", Toast.LENGTH_SHORT).show()
        }

        binding.footer.imgWinningInfo.setOnClickListener {
            Toast.makeText(requireContext(), "in progress..", Toast.LENGTH_SHORT).show()

        }

        // Opens the database viewer for this game's name, or an empty name before gameData loads;
        // returning false leaves the long click unconsumed.
        binding.title.tvPlayerName.setOnLongClickListener {
            openDBViewerDialog(viewModel.gameData.value?.name.orEmpty())
            return@setOnLongClickListener false
        }


    }

    /**
     * After skipping, the score buttons are cleared and the main controller is shown again.
     */
    private fun onSkipClicked() {
        viewModel.skipPlayer()
        setOneFineNineScore()
    }

    /**
     * Runs the pull in the view model, then swaps the main controller for the score controller so
     * the three results can be entered.
     */
    private fun startOneFiveNine() {
        viewModel.executeOneFiveNine()
        showDropZoneOneFiveNine()
    }

    /**
     * The four player and target streams go through ResumedEventObserver; gameData uses a plain
     * observer and only rebuilds the base UI.
     */
    private fun initObservers() {
        viewModel.currentPlayer.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner){
            updateUiForCurrentPlayer(it)
        })

        viewModel.nextPlayer.observe(viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner){
                updateUiForNextPlayer(it)
            }
        )

        viewModel.targetsCount.observe(viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner){
                updateTargetsCount(it)
        })

        viewModel.currentPlayerProgress.observe(viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner){
                updatePlayerProgress(it)
            }
        )

        viewModel.gameData.observe(viewLifecycleOwner){
            initUi()
        }
    }

    /**
     * The pair is (done, total). A zero in either gives 0% and avoids dividing by zero; otherwise,
     * for example, (3, 9) gives 3 / 9.0 * 100 = 33.3, which is truncated to 33.
     */
    private fun updatePlayerProgress(progressData: Pair<Int,Int>) {
        if (progressData.first==0 || progressData.second==0) {
            binding.footer.progressBar.progress = 0
            binding.footer.tvCompleted.text = getString(
                R.string.completed_format,
                binding.footer.progressBar.progress.toString()
            )
        } else {
            binding.footer.progressBar.progress =
                ((progressData.first / progressData.second.toFloat()) * 100).toInt()

            binding.footer.tvCompleted.text = getString(
                R.string.completed_format,
                binding.footer.progressBar.progress.toString()
            )
        }
    }

    /**
     * Only the second value of the pair is shown as the remaining count.
     */
    private fun updateTargetsCount(targets: Pair<Int,Int>) {
        binding.footer.tvTargetsLeft.text = getString(
            R.string.game_target_remaining,
            targets.second.toString()
        )
    }

    private fun showDropZoneOneFiveNine() {
        binding.flMainControllerContainer.makeGone()
        binding.flScoreControllerContainer.makeVisible()
    }

    private fun setupEditController() {
        binding.editControls.btnClose.setOnClickListener {
            updateEditScore()
            binding.flMainControllerContainer.makeVisible()
            binding.flEditContainer.makeGone()
        }
    }

    /**
     * Opens the edit container for a finished cell. The cell is stored on the view model first, so
     * editScore later knows which cell to change. Only targets with shouldFire are indexed by
     * position. A targetsHit of 1 marks that button dead; anything else, including null targets,
     * marks it a loss. A null cell leaves the buttons in their previous state.
     */
    private fun setEditValues(gameCell: GamePresentation?) {
        val controller = binding.editControls
        binding.flMainControllerContainer.makeGone()
        binding.flEditContainer.makeVisible()
        viewModel.cellForEdit = gameCell


        gameCell?.let {
            val targets = it.targets?.filter { it.shouldFire }
            with(controller) {
                if (targets?.get(GameType.FIRST_TARGET_POS)?.targetsHit == 1) {
                    leftScoreButton.setIsDead()
                } else leftScoreButton.setIsLoss()

                if (targets?.get(GameType.SECOND_TARGET_POS)?.targetsHit == 1) {
                    centerScoreButton.setIsDead()
                } else centerScoreButton.setIsLoss()

                if (targets?.get(GameType.THIRD_TARGET_POS)?.targetsHit == 1) {
                    rightScoreButton.setIsDead()
                } else rightScoreButton.setIsLoss()
            }
        }
    }

    /**
     * A button with no state is sent as false, then the controllers return to the main state.
     */
    private fun updateEditScore() {
        val controller = binding.editControls
        viewModel.editScore(
            controller.leftScoreButton.currentState ?: false,
            controller.centerScoreButton.currentState ?: false,
            controller.rightScoreButton.currentState ?: false
        )
        setOneFineNineScore()
    }

    /**
     * Each score button checks whether all three results are in; the three no-bird buttons share
     * one handler.
     */
    private fun setupScoreControllerListener() {
        val scoreController = binding.scoreController
        scoreController.leftScoreButton.setupListener {
            isAllScoresEntered()
        }

        scoreController.centerScoreButton.setupListener {
            isAllScoresEntered()
        }

        scoreController.rightScoreButton.setupListener {
            isAllScoresEntered()
        }


        scoreController.noBirdLeft.noBirdBtn.setOnClickListener { onNoBirdClicked() }
        scoreController.noBirdCenter.noBirdBtn.setOnClickListener { onNoBirdClicked() }
        scoreController.noBirdRight.noBirdBtn.setOnClickListener { onNoBirdClicked() }


        scoreController.imgScoreInfo.setOnClickListener {
            showError(getString(R.string.game_score_entry_error))
        }
    }

    /**
     * Clears the entered results before telling the view model, then returns to the main
     * controller from either the score or the edit state.
     */
    private fun onNoBirdClicked() {
        clearAllBirdsScores()
        viewModel.noBirdClicked()
        binding.flEditContainer.makeGone()
        binding.flScoreControllerContainer.makeGone()
        binding.flMainControllerContainer.makeVisible()
    }

    /**
     * Submits only once all three buttons hold a state. For example, with left set and center
     * still null nothing happens; the click that sets the last of the three sends the score and
     * resets the controllers.
     */
    private fun isAllScoresEntered() {
        val scoreController = binding.scoreController
        if (scoreController.leftScoreButton.currentState != null &&
            scoreController.centerScoreButton.currentState != null &&
            scoreController.rightScoreButton.currentState != null
        ) {
            viewModel.updateDropZoneOneFineNineScore(
                scoreController.leftScoreButton.currentState ?: false,
                scoreController.centerScoreButton.currentState ?: false,
                scoreController.rightScoreButton.currentState ?: false
            )
            setOneFineNineScore()
        }
    }

    /**
     * Common reset after skip, scoring or editing: the buttons are cleared and only the main
     * controller is left showing.
     */
    private fun setOneFineNineScore() {
        clearAllBirdsScores()
        binding.flMainControllerContainer.makeVisible()
        binding.flScoreControllerContainer.makeGone()
        binding.flEditContainer.makeGone()

    }

    private fun clearAllBirdsScores() {
        val scoreController = binding.scoreController
        scoreController.leftScoreButton.clearView()
        scoreController.centerScoreButton.clearView()
        scoreController.rightScoreButton.clearView()
    }

    /**
     * Cancelling before starting restarts the two-second window, so a repeated error is not hidden
     * early by an earlier timer.
     */
    private fun showError(text: String) {
        errorTimer.cancel()
        binding.tvError.text = text
        binding.tvError.makeVisible()
        errorTimer.start()
    }

    /**
     * Runs for 2000 ms and ignores its 500 ms ticks. The isAdded check avoids touching the binding
     * if the timer finishes after the fragment has left.
     */
    private val errorTimer = object : CountDownTimer(2000, 500) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            if (isAdded) {
                binding.tvError.makeGone()
            }
        }
    }


    /**
     * With no next player the name is blanked, but the previous background colour stays.
     */
    private fun updateUiForNextPlayer(data: PlayerGamePlayDataModel?) {
        data?.let {
            binding.footer.tvNextPlayer.text = data.player.name
            binding.footer.tvNextPlayer.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    data.player.color
                )
            )
        } ?: let {
            binding.footer.tvNextPlayer.text =""
        }
    }

    /**
     * Redraws the header, colours, progress and table for the player now shooting. Progress is
     * targetsThrown / targetsCount, for example 6 of 15 gives 40. A zero count or zero thrown
     * shows 0%. The table is rebuilt before the Edit button is shown, so lastCell already points
     * at a cell of this table.
     */
    private fun updateUiForCurrentPlayer(playerGamePlayDataModel: PlayerGamePlayDataModel) {
        binding.flMainControllerContainer.makeVisible()
        val player = playerGamePlayDataModel.player

        binding.title.tvPlayerName.text = player.name
        binding.tvCurrentPlayerName.text = getString(R.string.game_player_shooting, player.name)

        setColorsForCurrentPlayer(player.color)

        if (player.targetsCount !=0 && player.targetsThrown!=0){
            binding.footer.progressBar.progress =
                ((player.targetsThrown.toFloat() / player.targetsCount) * 100).toInt()


            binding.footer.tvCompleted.text = getString(
                R.string.completed_format,
                binding.footer.progressBar.progress.toString()
            )
        }else{
            binding.footer.progressBar.progress = 0
            binding.footer.tvCompleted.text = getString(
                R.string.completed_format,
                binding.footer.progressBar.progress.toString()
            )
        }

        fillTable(playerGamePlayDataModel)

        // Edit is offered only once some progress is shown, meaning the player has thrown at least
        // one target.
        if (binding.footer.progressBar.progress != 0) {
            binding.mainController.btnEdit.makeVisible()
        } else {
            binding.mainController.btnEdit.makeGone()
        }

        // Asks the view model to update the next player's name after the current player's UI is
        // drawn.
        viewModel.updateNextPlayerName()
    }

    /**
     * The colour is a resource id, resolved by ContextCompat for each of the four views.
     */
    private fun setColorsForCurrentPlayer(color: Int) {
        binding.title.viewBackground.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                color
            )
        )
        binding.tvCurrentPlayerName.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                color
            )
        )
        binding.mainController.viewBackground.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                color
            )
        )
        binding.footer.tvTargetsLeft.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                color
            )
        )
    }


    /**
     * Clears the grid and adds the rows built by PlayerScoreTableUtil. The first callback handles
     * cell clicks; the second reports cells to remember, so the last one reported becomes lastCell
     * and the current previousCell.
     */
    private fun fillTable(gamePlayData: PlayerGamePlayDataModel) {
        binding.tlGameGrid.removeAllViews()

        PlayerScoreTableUtil.buildTableRows(
            requireContext(),
            gamePlayData,
            viewModel.gameType,
            { view, gameCell ->
                if(binding.flScoreControllerContainer.visibility != View.VISIBLE) {
                    onTableCellClicked(view, gameCell)
                }
            },
            { cell, gameCell ->
                (cell as TextView).run {
                    previousCell = this
                    // Reads the cell's background by casting it to ColorDrawable.
                    previousCellBackgroundColor = (background as ColorDrawable).color
                    lastCell = this
                    lastGamePresentation = gameCell
                }
            }
        ).forEach {
            binding.tlGameGrid.addView(it)
        }
    }

    /**
     * Only finished cells open for editing: the thrown count must equal the target count, or the
     * target count must be 0, and the thrown count must not be 0. For example, 3 of 3 opens, 1 of
     * 3 does nothing, and 0 of 0 does nothing.
     */
    private fun onTableCellClicked(view: View?, gameCell: GamePresentation?) {
        view?.let { cell ->
            (cell as TextView).run {
                if ((gameCell?.targetsCount == gameCell?.targetsThrownCount
                            || gameCell?.targetsCount == 0) && gameCell?.targetsThrownCount != 0) {
                    // Restores the old highlight's colour, then saves this cell's colour before
                    // painting it orange.
                    previousCellBackgroundColor?.let { previousCell?.setBackgroundColor(it) }
                    previousCell = this
                    previousCellBackgroundColor = (background as ColorDrawable).color
                    setBackgroundColor(
                        ResourcesCompat.getColor(
                            requireContext().resources,
                            R.color.orange,
                            null
                        )
                    )
                    setEditValues(gameCell)
                }
            }
        }
    }
}
