/*
 * Runs the in-game screen for one game: it reads the game id and no-machines flag from its
 * arguments, builds its view model from them, and turns view-model LiveData into UI changes. There
 * are two play modes. Flurry runs a countdown stand with stop, no-bird and enter-score controls.
 * One-five-nine and drop zone switch to a score controller whose bird buttons report each result
 * back to the view model. A score table is rebuilt for each current-player emission, and finished
 * cells open an edit panel. Pausing on stop, clay refills and the quit and game-over navigation
 * also pass through the view model.
 */
package com.telrilin.cqmini.custom_game.ui.game

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.ui.dialogs.QuitGameDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersStatusDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableDialog
import com.telrilin.cqmini.custom_game.ui.gameover.EndGameFragment
import com.telrilin.cqmini.custom_game.ui.navigateToNextFragmentWithinActivity
import com.telrilin.cqmini.custom_game.ui.util.AlertDialogUtil
import com.telrilin.cqmini.custom_game.ui.util.PlayerScoreTableUtil
import com.telrilin.cqmini.custom_game.ui.util.ResumedEventObserver
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.custom_game.ui.util.makeVisible
import com.telrilin.cqmini.databinding.FragmentPlayGameBinding
import com.telrilin.cqmini.utils.UiUtils

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt injects the assisted factory before the view model is first requested, and the base class
 * is parameterised with this screen's view binding.
 */
@AndroidEntryPoint
class PlayGameFragment :
    Hilt_PlayGameFragment<FragmentPlayGameBinding>() {

    @Inject
    lateinit var viewModelFactory: PlayGameViewModel.PlayGameViewModelAssistedFactory
    /**
     * The factory lambda runs on first access, which reads the lazy gameId and isNoMachines from
     * the arguments, so the arguments bundle must be set by then, as newInstance does.
     */
    internal val viewModel: PlayGameViewModel by viewModels {
        PlayGameViewModel.provideFactory(
            viewModelFactory,
            gameId,
            isNoMachines
        )
    }

    private val gameId: Long by lazy {
        // Falls back to -1 when the bundle has no game id, so a fragment created without
        // newInstance passes -1 to the view model.
        requireArguments().getLong(GAME_ID, -1)
    }

    private val isNoMachines: Boolean by lazy {
        requireArguments().getBoolean(NO_MACHINES)
    }


    /**
     * Hook from the base class that runs once the binding exists. Listeners are attached before
     * observers, so any emission delivered to an observer finds its buttons already wired.
     */
    override fun onViewCreated() {
        MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG = 23
        initListeners()
        initObservers()
        setupTestButtons()
    }
    /**
     * Sets up a listener for the toggle button in the test section of the UI.
     * This controls the test mode ("step through sets") and handles UI visibility/state changes accordingly.
     */
    private fun setupTestButtons() {
        // Both branches mark pull as clicked; they differ only in the step-mode flag and whether
        // the next-set button is shown.
        binding.stepToggleButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Step test mode on
                viewModel.setStepTestMode(true)
                viewModel.setIsPullClicked(true)
                binding.btnStartaNextSet.makeVisible() // Show button to proceed to next set
            } else {
                // Step test mode off
                viewModel.setStepTestMode(false)
                viewModel.setIsPullClicked(true)
                binding.btnStartaNextSet.makeGone() // Hide button when test mode is off
            }
        }
        binding.btnStartaNextSet.setOnClickListener {
            viewModel.setIsPullClicked(true) // Trigger the game to start or continue
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not only on first display, so returning from a dialog or
        // another screen refreshes the game state and re-drives the observers.
        viewModel.loadGame()
    }

    /**
     * Runs on each gameData emission, so listeners are re-registered each time; setOnClickListener
     * replaces any earlier listener. Game types other than the three handled here leave the
     * controls as the layout defines them.
     */
    private fun initUi() {
        binding.footer.tvTargetsLeft.text = getString(R.string.game_target_remaining, "0")
        binding.mainController.btnNextEnterScore.makeGone()
        if (viewModel.gameType.name == GameType.flurry.name) {
            binding.score.llFlurryContainer.makeVisible()
            binding.mainController.btnSkip.makeGone()
        } else if (viewModel.gameType.name == GameType.oneFiveNine.name || viewModel.gameType.name == GameType.dropZone.name) {
            setupScoreControllerListener()
            setupEditController()
            binding.score.llFlurryContainer.makeGone()
            binding.mainController.btnSkip.makeVisible()
            binding.flMainControllerContainer.makeVisible()
            binding.flScoreControllerContainer.makeGone()
        }
    }

    private fun openDBViewerDialog() {
        val dialog = TestDBTableDialog(gameId, viewModel.gameData.value?.name ?: "")
        dialog.show(childFragmentManager, dialog.tag)
    }

    private fun initListeners() {
        binding.title.tvBack.setOnClickListener {
            // Pops immediately rather than scheduling, so the back press takes effect before this
            // listener returns.
            parentFragmentManager.popBackStackImmediate()
        }
        binding.title.tvQuitGame.setOnClickListener {
            showQuitDialog()
        }
        binding.mainController.pull.setOnClickListener {
            onPullClicked()
        }
        binding.mainController.btnSkip.setOnClickListener {
            onSkipClicked()
        }
        binding.mainController.ibNoBirdFlurry.setOnClickListener {
            onNoFlurryBirdClicked()
        }
        binding.mainController.ibStop.setOnClickListener {
            onStopPauseClicked()
        }
        binding.mainController.btnNextEnterScore.setOnClickListener {
            onNextEnterScoreClicked()
        }
        binding.flurryControls.btnNextTeamPlayer.setOnClickListener {
            onNextTeamClicked()
        }
        binding.tvError.setOnClickListener {
            it.makeGone()
        }
        binding.mainController.btnEdit.setOnClickListener {
            binding.flEditContainer.makeVisible()
            binding.flMainControllerContainer.makeGone()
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
        // Returning false leaves the long press unconsumed after opening the table viewer.
        binding.title.tvPlayerName.setOnLongClickListener {
            openDBViewerDialog()
            false
        }
    }

    /**
     * The same button either opens the flurry hit-entry panel, for a player whose score is shown,
     * or moves straight on to the next player or team.
     */
    private fun onNextEnterScoreClicked() {
        val isShowScore = viewModel.currentPlayer.value?.player?.isShowScore == true
        if(isShowScore) {
            showFlurryEditContainer()
        } else {
            onNextTeamClicked()
        }
    }

    /**
     * For a scored player the picked hit count must not exceed the thrown count shown on screen.
     * For example, with 5 thrown, picking 6 shows the error toast with 5 and nothing is saved.
     * Otherwise the view model just advances to the next player.
     */
    private fun onNextTeamClicked() {
        val isShowScore = viewModel.currentPlayer.value?.player?.isShowScore == true
        if(isShowScore) {
            if(binding.flurryControls.etFlurryTargetsHit.currentValue <= binding.score.tvThrown.text.toString().toInt()) {
                viewModel.updatePlayerScore(binding.flurryControls.etFlurryTargetsHit.currentValue)
            } else {
                UiUtils.showToast(
                    requireContext(),
                    getString(R.string.message_number_of_hits_error, binding.score.tvThrown.text.toString().toInt())
                )
            }
        } else {
            viewModel.setNextPlayerToPlay()
        }
    }

    /**
     * Stops the stand in the view model and cancels the local countdown, then restores the pull
     * button. onStop and onClaysEnds reuse this path.
     */
    private fun onStopPauseClicked() {
        viewModel.stopFlurryStand()
        flurryTimer?.cancel()
        changeFlurryPlayUiState(false)
    }

    /**
     * Unlike stop, this leaves the play controls in place and only reports the missing bird after
     * halting the stand and timer.
     */
    private fun onNoFlurryBirdClicked() {
        viewModel.stopFlurryStand()
        flurryTimer?.cancel()
        viewModel.noFlurryBird()
    }

    private fun onSkipClicked() {
        viewModel.skipPlayer()
        setDropZoneOneFineNineScore()
    }

    /**
     * Gives haptic feedback first, then starts a flurry stand or a one-five-nine/drop-zone throw
     * depending on the game type.
     */
    private fun onPullClicked() {
        vibrate()
        if (viewModel.gameType.name == GameType.flurry.name) {
            startFlurryGame()
        } else {
            startDropZoneOneFiveNine()
        }
    }

    fun vibrate() {
        // API 31 and above get the default vibrator from VibratorManager. API 29–30 use the legacy
        // Vibrator with a predefined click. Older versions fall back to a 200 ms one-shot
        // vibration.
        if(Build.VERSION.SDK_INT >= 31) {
            val vibratorManager = requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
        } else {
            val v = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if(Build.VERSION.SDK_INT >= 29) {
                v.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
            } else {
                v.vibrate(200)
            }
        }
    }

    private fun startDropZoneOneFiveNine() {
        viewModel.executeDropZoneOneFiveNine()
        // Passing null matches none of the position cases and is not zero, so all bird containers
        // stay hidden until targetsCount emits the remaining count.
        showDropZoneOneFiveNine(null)
    }

    private fun initObservers() {
        // Each observer except gameData is wrapped in ResumedEventObserver, tied to the view
        // lifecycle owner.
        viewModel.gameOver.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            if(it) {
                openGameOverScreen()
            }
        })
        viewModel.currentPlayer.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            updateUiForCurrentPlayer(it)
        })
        viewModel.nextPlayer.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            updateUiForNextPlayer(it)
        })
        viewModel.timerTime.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            startFlurryTime(it)
        })
        viewModel.isClaysEnds.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            onClaysEnds()
        })
        viewModel.isStopFlurryTimer.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            if(it) { flurryTimer?.cancel() }
        })
        viewModel.targetsCount.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            updateTargetsCount(it)
        })
        viewModel.currentPlayerProgress.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            updatePlayerProgress(it)
        })
        // Plain observer, so initUi runs again for every gameData update.
        viewModel.gameData.observe(viewLifecycleOwner) {
            initUi()
        }
    }

    /**
     * The pair is (done, total) and becomes a whole percentage by truncation. For example, 3 of 8
     * gives 37.5, shown as 37. If either value is zero, the bar is set to 0 and no division takes
     * place.
     */
    private fun updatePlayerProgress(progressData: Pair<Int, Int>) {
        if(progressData.first != 0 && progressData.second != 0) {
            binding.footer.progressBar.progress = (progressData.first.toFloat() / progressData.second * 100).toInt()
            binding.footer.tvCompleted.text =
                getString(R.string.completed_format, binding.footer.progressBar.progress.toString())
        } else {
            binding.footer.progressBar.progress = 0
            binding.footer.tvCompleted.text =
                getString(R.string.completed_format, binding.footer.progressBar.progress.toString())
        }
    }


    //thrown remaining

    private fun updateTargetsCount(targets: Pair<Int, Int>) {
        // The pair is (thrown, remaining): second feeds the remaining label and the footer, and
        // first feeds the thrown label.
        binding.score.tvRemaining.text = targets.second.toString()
        binding.score.tvThrown.text = targets.first.toString()
        binding.footer.tvTargetsLeft.text =  getString(R.string.game_target_remaining, targets.second.toString())
        if (viewModel.gameType.name == GameType.flurry.name) {
            // A flurry set with nothing left resets the time label and offers the next button,
            // whose label depends on whether the current player's score is shown.
            if (targets.second == 0) {
                binding.score.tvTimeLeft.text = getString(R.string.game_timer_default)
                binding.mainController.btnNextEnterScore.makeVisible()
                binding.mainController.btnNextEnterScore.text = if(viewModel.currentPlayer.value?.player?.isShowScore == true) {
                    getString(R.string.game_next_player_btn)
                } else {
                    getString(R.string.game_next_player_or_team)
                }

            } else {
                binding.mainController.btnNextEnterScore.makeGone()
            }
        } else {
            // The other game types reuse the remaining count to decide which bird buttons to show.
            showDropZoneOneFiveNine(targets.second)
        }
    }

    /**
     * Swaps the main controller for the score controller and hides all bird containers before
     * showing any, so containers from a previous throw never linger.
     */
    private fun showDropZoneOneFiveNine(targetsLeft: Int?) {
        val scoreController = binding.scoreController
        binding.flMainControllerContainer.makeGone()
        binding.flScoreControllerContainer.makeVisible()
        hideAllEnterBirdContainers()
        with(scoreController) {
            if(viewModel.gameType == GameType.oneFiveNine) {
                // For one-five-nine, the remaining count is matched against the position
                // constants. A first-position match shows left, center and right, a
                // second-position match shows left and center, and a third-position match shows
                // left only. Any other value shows none.
                when(targetsLeft) {
                    GameType.FIRST_TARGET_POS -> {
                        llLeftContainer.makeVisible()
                        llCenterContainer.makeVisible()
                        llRightContainer.makeVisible()

                    }
                    GameType.SECOND_TARGET_POS -> {
                        llLeftContainer.makeVisible()
                        llCenterContainer.makeVisible()
                    }
                    GameType.THIRD_TARGET_POS -> {
                        llLeftContainer.makeVisible()
                    }
                }
            } else if(viewModel.gameType == GameType.dropZone) {
                // Drop zone has a single bird in the center container, shown once no targets
                // remain.
                if(targetsLeft == 0) {
                    llCenterContainer.makeVisible()
                }
            }
        }
    }

    private fun hideAllEnterBirdContainers() {
        val scoreController = binding.scoreController
        with(scoreController) {
            llLeftContainer.makeGone()
            llCenterContainer.makeGone()
            llRightContainer.makeGone()
        }
    }

    private fun setupEditController() {
        val editController = binding.editControls
        with(editController) {
            btnClose.setOnClickListener {
                updateEditScore()
                binding.flMainControllerContainer.makeVisible()
                binding.flEditContainer.makeGone()
            }
        }
    }

    /**
     * Stores the cell in the view model even when it is null, and the edit panel is already shown
     * before the null check returns. A target with targetsHit equal to 1 puts its button in the
     * dead state; any other value gives loss.
     */
    private fun setEditValues(cell: GamePresentation?) {
        val editController = binding.editControls
        binding.flMainControllerContainer.makeGone()
        binding.flEditContainer.makeVisible()
        with(editController) {
            viewModel.cellForEdit = cell
            if(cell == null) { return }
            if(viewModel.gameType == GameType.dropZone) {
                if (cell.targets.first().targetsHit == 1) {
                    centerScoreButton.setIsDead()

                } else {
                    centerScoreButton.setIsLoss()
                }
            } else if(viewModel.gameType == GameType.oneFiveNine) {
                // One-five-nine reads its three targets by the position constants as list indexes,
                // so the cell must hold a target at each of those indexes.
                if (cell.targets[GameType.FIRST_TARGET_POS].targetsHit == 1) {
                    leftScoreButton.setIsDead()
                } else {
                    leftScoreButton.setIsLoss()
                }
                if (cell.targets[GameType.SECOND_TARGET_POS].targetsHit == 1) {
                    centerScoreButton.setIsDead()
                } else {
                    centerScoreButton.setIsLoss()
                }
                if (cell.targets[GameType.THIRD_TARGET_POS].targetsHit == 1) {
                    rightScoreButton.setIsDead()
                } else {
                    rightScoreButton.setIsLoss()
                }
            }

        }
    }

    /**
     * A button still in the null state is saved as false. Drop zone sends only the center result,
     * and one-five-nine sends left, center and right in order.
     */
    private fun updateEditScore() {
        val editController = binding.editControls
        with(editController) {
            if(viewModel.gameType == GameType.dropZone) {
                viewModel.editScore(centerScoreButton.currentState ?: false)
            } else if(viewModel.gameType == GameType.oneFiveNine) {
                viewModel.editScore(
                    leftScoreButton.currentState ?:  false,
                    centerScoreButton.currentState ?: false,
                    rightScoreButton.currentState ?: false
                )

            }
        }
        // Clears the bird buttons and shows the main controller again. The close listener hides
        // the edit panel afterwards.
        setDropZoneOneFineNineScore()
    }

    private fun setupScoreControllerListener() {
        val scoreController = binding.scoreController
        with(scoreController) {
            // Every score button re-checks completeness on change, so the score is submitted as
            // soon as the last required button gets a state.
            leftScoreButton.setupListener {
                isAllScoresEntered()
            }
            centerScoreButton.setupListener {
                isAllScoresEntered()
            }
            rightScoreButton.setupListener {
                isAllScoresEntered()
            }
            noBirdLeft.noBirdBtn.setOnClickListener {
                // Clears the button before reporting the missing bird so a half-entered state is
                // not left behind.
                leftScoreButton.clearView()
                viewModel.noBirdClicked(GameType.FIRST_TARGET_POS)

            }
            noBirdCenter.noBirdBtn.setOnClickListener {
                centerScoreButton.clearView()
                // Drop zone's only bird is in the center container but counts as the first target
                // position, while one-five-nine maps the center to the second.
                if(viewModel.gameType.name == GameType.oneFiveNine.name) {
                    viewModel.noBirdClicked(GameType.SECOND_TARGET_POS)
                } else {
                    viewModel.noBirdClicked(GameType.FIRST_TARGET_POS)
                }
            }
            noBirdRight.noBirdBtn.setOnClickListener {
                rightScoreButton.clearView()
                viewModel.noBirdClicked(GameType.THIRD_TARGET_POS)
            }
            imgBirdInfo.setOnClickListener {
                showError(getString(R.string.game_no_bird_entry_error))
            }
            imgScoreInfo.setOnClickListener { showError(getString(R.string.game_score_entry_error)) }
        }
    }

    /**
     * One-five-nine submits only once all three buttons hold a non-null state. Drop zone submits
     * as soon as the center button has one, with false filled in for left and right.
     */
    private fun isAllScoresEntered() {
        val scoreController = binding.scoreController
        if(viewModel.gameType.name == GameType.oneFiveNine.name) {
            val leftScore = scoreController.leftScoreButton.currentState
            val centerScore = scoreController.centerScoreButton.currentState
            val rightScore = scoreController.rightScoreButton.currentState
            if(leftScore == null || centerScore == null || rightScore == null) {
                //do nothing
            } else {
                viewModel.updateDropZoneOneFineNineScore(leftScore, centerScore, rightScore)
                setDropZoneOneFineNineScore()
            }
        } else if(viewModel.gameType.name == GameType.dropZone.name) {
            if(scoreController.centerScoreButton.currentState == null) {
                //do nothing
            } else {
                viewModel.updateDropZoneOneFineNineScore(false, scoreController.centerScoreButton.currentState!!, false)
                setDropZoneOneFineNineScore()

            }
        }
    }

    /**
     * Shared exit from score entry: reset the three bird buttons, show the main controller and
     * hide the score controller.
     */
    private fun setDropZoneOneFineNineScore() {
        clearAllBirdsScores()
        binding.flMainControllerContainer.makeVisible()
        binding.flScoreControllerContainer.makeGone()
    }

    private fun clearAllBirdsScores() {
        val scoreController = binding.scoreController
        scoreController.leftScoreButton.clearView()
        scoreController.centerScoreButton.clearView()
        scoreController.rightScoreButton.clearView()
    }

    private fun showError(text: String) {
        // Cancelling first restarts the two-second window, so a second error shown within that
        // time stays up for a full two seconds.
        errorTimer.cancel()
        binding.tvError.text = text
        binding.tvError.makeVisible()
        errorTimer.start()
    }

    /**
     * Runs for two seconds with half-second ticks that do nothing; only the finish matters.
     */
    private val errorTimer = object : CountDownTimer(TWO_SEC, HALF_SEC) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // The timer can finish after the fragment has left its activity, so the label is only
            // hidden while the fragment is added.
            if (isAdded)
                binding.tvError.makeGone()
        }
    }

    /**
     * Halts any running flurry stand before showing the alert, whose confirm action opens the clay
     * refill dialog.
     */
    private fun onClaysEnds() {
        onStopPauseClicked()
        AlertDialogUtil.showDefaultAlertDialog(
            requireContext(),
            getString(R.string.machine_status),
            getString(R.string.machine_status_reset_clays_ends_error)
        ) {
            showAddClayDialog()
        }
    }
    private var dialog: AddClaysDialog? = null
    private fun showAddClayDialog() {
        // Without a field setup id, no refill dialog is shown.
        val fieldId = viewModel.getFieldSetupId() ?: return
        dialog = AddClaysDialog(fieldId).apply {
            setCloseListener { isClosed, _ ->
                if(isClosed) {
                    // The qualified receiver is needed because inside apply, this refers to the
                    // dialog. Machines are reloaded for the same field only when the close
                    // callback reports isClosed.
                    this@PlayGameFragment.viewModel.loadMachines(fieldId)
                }
            }
        }
        // Non-cancelable, so the dialog cannot be dismissed by back or outside touch and the close
        // listener is the way out.
        dialog?.isCancelable = false
        dialog?.show(childFragmentManager, dialog?.tag)
    }

    /**
     * A null model blanks the name but leaves the previous background color in place.
     */
    private fun updateUiForNextPlayer(data: PlayerGamePlayDataModel?) {
        if(data != null) {
            binding.footer.tvNextPlayer.text = data.player.name
            binding.footer.tvNextPlayer.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    data.player.color
                )
            )
        } else {
            binding.footer.tvNextPlayer.text = ""
        }
    }

    /**
     * color is a color resource id, resolved through ContextCompat, and the same color is applied
     * to the header, name bar, each controller panel and the footer label.
     */
    private fun setColorsForCurrentPlayer(color: Int) {
        binding.title.viewBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.tvCurrentPlayerName.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.flurryControls.viewBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.editControls.viewBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.scoreController.viewBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.mainController.viewBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.footer.tvTargetsLeft.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }


    /**
     * Holds the running flurry countdown, so stop, no-bird, the view-model stop signal and a new
     * timer can each cancel it.
     */
    private var flurryTimer: CountDownTimer? = null
    /**
     * Requires a non-null model. Each new current player resets the controls to the pull state,
     * recolors the screen, refreshes the target counts and progress, and rebuilds the score table.
     * The next-player name is then requested from the view model.
     */
    private fun updateUiForCurrentPlayer(playerGamePlayDataModel: PlayerGamePlayDataModel?) {
        changeFlurryPlayUiState(false)
        binding.flMainControllerContainer.makeVisible()
        binding.flFlurryEditContainer.makeGone()
        with(playerGamePlayDataModel!!) {
            setColorsForCurrentPlayer(player.color)
            binding.title.tvPlayerName.text = player.name
            binding.tvCurrentPlayerName.text =
                getString(R.string.game_player_shooting, player.name)
            updateFlurryTargetsView(this)
            with(player) {
                // Same guard as updatePlayerProgress: with no targets or none thrown the bar is 0;
                // otherwise, for example, 4 thrown of 10 gives 40.
                if(targetsCount == 0 || targetsThrown == 0) {
                    binding.footer.progressBar.progress = 0
                    binding.footer.tvCompleted.text =
                        getString(R.string.completed_format, binding.footer.progressBar.progress.toString())
                } else {
                    binding.footer.progressBar.progress = (targetsThrown.toFloat() / targetsCount * 100).toInt()
                    binding.footer.tvCompleted.text =
                        getString(R.string.completed_format, binding.footer.progressBar.progress.toString())
                }
            }
            fillTable(this)
        }
        viewModel.updateNextPlayerName()
    }

    /**
     * Resets the hit picker to 0 each time the panel opens, so a value from the previous player is
     * not carried over.
     */
    private fun showFlurryEditContainer() {
        changeFlurryPlayUiState(false)
        binding.flMainControllerContainer.makeGone()
        binding.mainController.btnNextEnterScore.makeGone()
        binding.flFlurryEditContainer.makeVisible()
        val flurryControls = binding.flurryControls
        with(flurryControls) {
            etFlurryTargetsHit.value = 0
            if(viewModel.currentPlayer.value?.player?.isShowScore == true) {
                clTargetHitContainer.makeVisible()
                val constraintSet = ConstraintSet()
                constraintSet.clone(root)
                // With the hit picker shown, the next button's top constraint is cleared. When the
                // picker is gone, the button is pinned to the top of the panel so it does not
                // float in the empty space.
                constraintSet.clear(btnNextTeamPlayer.id, ConstraintSet.TOP)
                constraintSet.applyTo(root)
            } else {
                clTargetHitContainer.makeGone()
                val constraintSet = ConstraintSet()
                constraintSet.clone(root)
                constraintSet.connect(
                    btnNextTeamPlayer.id,
                    ConstraintSet.TOP,
                    root.id,
                    ConstraintSet.TOP
                )
                constraintSet.applyTo(root)
            }
        }
    }

    /**
     * Runs the set in the view model and marks pull as clicked before switching to play controls,
     * which hide pull and show stop and no-bird.
     */
    private fun startFlurryGame() {
        viewModel.executeSet(false)
        viewModel.setIsPullClicked(true)
        changeFlurryPlayUiState(true)
    }

    private fun changeFlurryPlayUiState(isPlayState: Boolean) {
        if (isPlayState) {
            binding.mainController.rlNoBirdFlurry.makeVisible()
            binding.mainController.rlStop.makeVisible()
            binding.mainController.pull.makeGone()
        } else {
            binding.mainController.rlNoBirdFlurry.makeGone()
            binding.mainController.rlStop.makeGone()
            binding.mainController.pull.makeVisible()
        }
    }

    private fun startFlurryTime(time: Long) {
        // Each new timer cancels the previous one before replacing the field, so cancel always
        // reaches the only running timer.
        flurryTimer?.cancel()
        // The new CountDownTimer is built from the emitted time and this fragment.
        flurryTimer = PlayGameFragmentStartFlurryTimeClosure(time, this)
        flurryTimer!!.start()
    }

    private fun updateFlurryTargetsView(playerGamePlayDataModel: PlayerGamePlayDataModel) {
        with(playerGamePlayDataModel) {
            val player = playerGamePlayDataModel.player
            val gamePlayData = playerGamePlayDataModel.gamePlayData
            // When the player's position has moved past the last set, the last set is shown
            // instead. For example, with 3 sets and position 3, index 2 is used. Only targets with
            // shouldFire set are counted, split into thrown and not yet thrown.
            val targetsThrown = if (gamePlayData.size > player.currentGamePosition) {
                gamePlayData[player.currentGamePosition].targets.count { it.targetsThrown && it.shouldFire }
            } else {
                gamePlayData[player.currentGamePosition-1].targets.count { it.targetsThrown && it.shouldFire }
            }
            binding.score.tvThrown.text = targetsThrown.toString()
            val nextTargetsCount = if (gamePlayData.size > player.currentGamePosition) {
                gamePlayData[player.currentGamePosition].targets.count { !it.targetsThrown && it.shouldFire }
            } else {
                gamePlayData[player.currentGamePosition-1].targets.count { !it.targetsThrown && it.shouldFire }
            }
            binding.score.tvRemaining.text =
                nextTargetsCount.toString()
            // The maximum adds the player's thrown total to the remaining count for the set, for
            // example 6 thrown plus 4 remaining gives out of 10. A team entry shows the minus
            // placeholder instead of a score.
            if (player.isShowScore) {
                //flurry
                binding.score.tvCurrentScore.text = playerGamePlayDataModel.player.score.toString()
                binding.score.tvMaxScore.text =
                    getString(R.string.game_out_max, (player.targetsThrown + nextTargetsCount).toString())
            } else {
                //flurry team
                binding.score.tvCurrentScore.text = getString(R.string.game_minus)
                binding.score.tvMaxScore.text =
                    getString(R.string.game_out_max, (player.targetsThrown + nextTargetsCount).toString())
            }

            restoreGameUiUpdate(nextTargetsCount)
        }
    }

    /**
     * On restore, a set with nothing left shows the next button. In flurry it also switches to
     * play controls, which hide pull so a finished set is not started again.
     */
    private fun restoreGameUiUpdate(nextTargetsCount: Int) {
        if (nextTargetsCount == 0) {
            binding.mainController.btnNextEnterScore.makeVisible()
            binding.mainController.btnNextEnterScore.text = if(viewModel.currentPlayer.value?.player?.isShowScore == true) {
                getString(R.string.game_next_player_btn)
            } else {
                getString(R.string.game_next_player_or_team)
            }
            if(viewModel.gameType.name == GameType.flurry.name) {
                changeFlurryPlayUiState(true)
            }
        }
        // Shows the starting timer value as minutes and seconds, each taken modulo 60. For
        // example, 90000 ms gives 1 and 30.
        val timeString = String.format(
            getString(R.string.game_timer_format),
            TimeUnit.MILLISECONDS.toMinutes(viewModel.getInitialTimerValue()).rem(60),
            TimeUnit.MILLISECONDS.toSeconds(viewModel.getInitialTimerValue()).rem(60)
        )
        binding.score.tvTimeLeft.text = timeString
    }


    private fun fillTable(gamePlayData: PlayerGamePlayDataModel) {
        // The table is rebuilt from scratch, and the highlight tracking variables are local to
        // this call, so a rebuild forgets which cell was selected.
        binding.tlGameGrid.removeAllViews()
        var previousCell: TextView? = null
        var previousCellBackgroundColor: Int? = null
        val rows = PlayerScoreTableUtil.buildTableRows(
            requireContext(),
            gamePlayData,
            viewModel.gameType,
            { cell, gameCell ->
                val currentCell = cell as TextView
                if(viewModel.gameType != GameType.flurry) {
                    // Cells respond only while the main controller or the edit panel is visible,
                    // so nothing can be picked in the middle of score entry. Flurry tables never
                    // respond.
                    if(binding.flMainControllerContainer.visibility == View.VISIBLE || binding.flEditContainer.visibility == View.VISIBLE) {
                        // A cell qualifies when all its targets are thrown or it has none. A null
                        // cell also passes, because both safe calls give null, and it then opens
                        // the edit panel with no cell.
                        if ((gameCell?.targetsCount == gameCell?.targetsThrownCount) || (gameCell != null && gameCell.targetsCount == 0)) {
                            // Restores the previous selection's saved color before the new cell is
                            // recorded and painted orange, so at most one cell stays highlighted.
                            if (previousCell != null && previousCellBackgroundColor != null) {
                                previousCell?.setBackgroundColor(previousCellBackgroundColor!!)
                            }
                            previousCell = currentCell
                            // Assumes the cell's background is a ColorDrawable when reading its
                            // color.
                            previousCellBackgroundColor = (currentCell.background as ColorDrawable).color
                            currentCell.setBackgroundColor(ResourcesCompat.getColor(requireContext().resources, R.color.orange, null))
                            setEditValues(gameCell)
                        }
                    } else {
                        //not clickable
                    }
                }

            },
            null
        )
        for (row in rows) {
            binding.tlGameGrid.addView(row)
        }

    }

    private fun showScoreboard() {
        val dialog = PlayersStatusDialog(gameId)
        dialog.show(childFragmentManager, dialog.tag)
    }

    private fun showQuitDialog() {
        val dialog = QuitGameDialog()
        dialog.setListener { isYesClicked ->
            if(isYesClicked) {
                // The quit work runs as a coroutine in the fragment's lifecycle scope, which is
                // cancelled when the fragment is destroyed.
                lifecycleScope.launch(block = PlayGameFragmentShowQuitDialogClosure1x1(this))
            }
        }
        dialog.show(childFragmentManager, dialog.tag)
    }

    private fun openGameOverScreen() {
        // Replaces this screen with the end-game screen for the same game id whenever gameOver
        // emits true.
        requireActivity().navigateToNextFragmentWithinActivity(
            EndGameFragment.newInstance(gameId)
        )
    }

    /**
     * The argument keys must match between newInstance and the lazy readers. The two durations
     * feed the error-label timer.
     */
    companion object {
        const val FRAGMENT_NAME = "PlayGameFragment"
        private const val GAME_ID = "gameId"
        private const val NO_MACHINES = "noMachines"
        private const val HALF_SEC = 500L
        private const val TWO_SEC = 2000L

        @JvmStatic
        fun newInstance(
           gameId: Long,
            isNoMachines: Boolean
        ) = PlayGameFragment().apply {
            arguments = Bundle().apply {
                putLong(GAME_ID, gameId)
                putBoolean(NO_MACHINES, isNoMachines)
            }
        }
    }

    /**
     * Leaving the screen pauses the stand and cancels the countdown before the lifecycle moves on,
     * so the timer does not keep running in the background.
     */
    override fun onStop() {
        onStopPauseClicked()
        super.onStop()
    }
}
