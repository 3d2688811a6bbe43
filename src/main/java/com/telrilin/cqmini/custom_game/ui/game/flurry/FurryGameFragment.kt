/*
 * Runs the flurry game screen. Button listeners call a FlurryGameViewModel built from the game id
 * and the no-machines flag, and the screen is redrawn from that view model's LiveData through
 * ResumedEventObserver wrappers. Pressing pull starts a set and swaps the pull button for the stop
 * and no-bird controls, and each timer value the view model posts becomes a countdown held in
 * flurryTimer. When no targets remain, the next/enter-score button appears and the current
 * player's isShowScore flag decides whether hits are entered or the turn simply passes. Stop,
 * onStop and onClaysEnds all stop the stand in the view model and cancel the countdown.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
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
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.ui.dialogs.QuitGameDialog
import com.telrilin.cqmini.custom_game.ui.game.PlayerGamePlayDataModel
import com.telrilin.cqmini.custom_game.ui.util.PlayerScoreTableUtil
import com.telrilin.cqmini.custom_game.ui.util.ResumedEventObserver
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.custom_game.ui.util.makeVisible
import com.telrilin.cqmini.databinding.FragmentFlurryGameBinding
import com.telrilin.cqmini.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FurryGameFragment : Hilt_FurryGameFragment<FragmentFlurryGameBinding>() {

    @Inject
    lateinit var viewModelFactory: FlurryGameViewModel.FlurryGameViewModelAssistedFactory

    /**
     * Created lazily on first access and scoped to this fragment, so the game id and no-machines
     * flag are passed to the factory only once.
     */
    internal val viewModel: FlurryGameViewModel by viewModels {
        FlurryGameViewModel.provideFactory(viewModelFactory, gameId, isNoMachines)
    }

    /**
     * Hands the same view model to the base class under the type it expects.
     */
    override val viewModelType: FlurryGameViewModel
        get() = viewModel

    companion object {
        @JvmStatic
        fun newInstance(gameId: Long, isNoMachines: Boolean): FurryGameFragment {
            return FurryGameFragment().apply {
                arguments = Bundle().apply {
                    putLong("gameId", gameId)
                    putBoolean("noMachines", isNoMachines)
                }
            }
        }
    }

    /**
     * The fragment's countdown reference, null until the first timerTime value arrives. Every
     * cancel path reaches the timer through this field.
     */
    private var flurryTimer: CountDownTimer? = null

    /**
     * The base setup runs first because every step after it reads binding.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG = 23
        initListeners()
        initObservers()
        setupTestButtons()
    }

    private fun setupTestButtons() {
        // Both branches mark the pull as clicked. Only the on state shows the manual next-set
        // button, so in step test mode each further set is started by hand.
        binding.stepToggleButton.setOnCheckedChangeListener { _, isChecked ->
            // We enter test mode if the toggle is set to true.
            if(isChecked) {
                viewModel.setStepTestMode(true)

                viewModel.setIsPullClicked(true)
                //this shows the button for starting the next set manually
                binding.btnStartaNextSet.makeVisible()
            } else {
                viewModel.setStepTestMode(false)
                viewModel.setIsPullClicked(true)
                binding.btnStartaNextSet.makeGone()
            }
        }

        // Each press repeats the setIsPullClicked(true) call that the toggle makes.
        binding.btnStartaNextSet.setOnClickListener {
            viewModel.setIsPullClicked(true)
        }
    }

    /**
     * Reloads the game on every resume. By this point onStop has already stopped the stand and
     * cancelled any countdown.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadGame()
    }

    /**
     * Two-second timer that hides the error label when it finishes and does nothing on its ticks.
     */
    private val errorTimer = object : CountDownTimer(2000L, 500L) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // The isAdded check keeps onFinish from touching binding after the fragment has been
            // detached.
            if (isAdded) {
                binding.tvError.makeGone()
            }
        }
    }

    /**
     * Runs on each gameData emission. It zeroes the targets-left label, hides the next/enter-score
     * and skip buttons and shows the flurry score block, and later targetsCount values overwrite
     * the label.
     */
    private fun initUi() {
        binding.footer.tvTargetsLeft.text = getString(R.string.game_target_remaining, "0")
        binding.mainController.btnNextEnterScore.makeGone()
        binding.score.llFlurryContainer.makeVisible()
        binding.mainController.btnSkip.makeGone()
    }

    private fun initListeners() {
        // Back pops the stack immediately and skips the quit dialog.
        binding.title.tvBack.setOnClickListener { parentFragmentManager.popBackStackImmediate() }
        binding.title.tvQuitGame.setOnClickListener { showQuitDialog() }
        binding.mainController.pull.setOnClickListener { onPullClicked() }
        binding.mainController.btnSkip.setOnClickListener { onSkipClicked() }
        binding.mainController.ibNoBirdFlurry.setOnClickListener { onNoFlurryBirdClicked() }
        binding.mainController.ibStop.setOnClickListener { onStopPauseClicked() }
        binding.mainController.btnNextEnterScore.setOnClickListener { onNextEnterScoreClicked() }
        binding.flurryControls.btnNextTeamPlayer.setOnClickListener { onNextTeamClicked() }
        binding.tvError.setOnClickListener {
            it.makeGone()
        }
        binding.mainController.btnEdit.setOnClickListener {
            // Hides the whole main controller. updateUiForCurrentPlayer shows it again when the
            // next player arrives.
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
        // Opens the database viewer for the current game, passing an empty name if game data has
        // not loaded yet. Returning false leaves the long click unconsumed.
        binding.title.tvPlayerName.setOnLongClickListener{
            val gameName = viewModel.gameData.value?.name ?: ""
            openDBViewerDialog(gameName)
            false
        }
    }

    /**
     * When score is shown, hits must first be entered in the edit panel. Otherwise the turn passes
     * straight on.
     */
    private fun onNextEnterScoreClicked() {
        if (viewModel.getCurrentPlayer().value?.player?.isShowScore == true) showFlurryEditContainer()
        else onNextTeamClicked()
    }

    /**
     * The entered hits must not exceed the number in tvThrown. For example, with 5 thrown, any
     * value from 0 to 5 is saved, and 6 shows a toast naming 5. Players without score display skip
     * this check and go straight to the next player.
     */
    private fun onNextTeamClicked() {
        if (viewModel.getCurrentPlayer().value?.player?.isShowScore == true) {
            if (binding.flurryControls.etFlurryTargetsHit.getCurrentValue() <= binding.score.tvThrown.text.toString().toInt()
            ) {
                viewModel.updatePlayerScore(binding.flurryControls.etFlurryTargetsHit.getCurrentValue())
            } else {
                UiUtils.showToast(
                    requireContext(), getString(
                        R.string.message_number_of_hits_error,
                        binding.score.tvThrown.text.toString().toInt()
                    )
                )
            }
        } else {
            viewModel.setNextPlayerToPlay()
        }
    }

    /**
     * The view model stops the stand first, then the local countdown is cancelled, then the pull
     * button comes back.
     */
    private fun onStopPauseClicked() {
        viewModel.stopFlurryStand()
        flurryTimer?.cancel()
        changeFlurryPlayUiState(false)
    }

    /**
     * Works like stop but leaves the control layout as it is and reports the no-bird event after
     * the countdown is cancelled.
     */
    private fun onNoFlurryBirdClicked() {
        viewModel.stopFlurryStand()
        flurryTimer?.cancel()
        viewModel.noFlurryBird()
    }

    private fun onSkipClicked() {
        viewModel.skipPlayer()
    }

    private fun onPullClicked() {
        vibrate()
        startFlurryGame()
    }

    /**
     * Each observer except gameData is wrapped in ResumedEventObserver tied to the view lifecycle.
     * The gameData observer only resets the UI.
     */
    private fun initObservers() {
        viewModel.getCurrentPlayer().observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                updateUiForCurrentPlayer(it)
            }
        )
        viewModel.getNextPlayer().observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                updateUiForNextPlayer(it)
            }
        )
        viewModel.timerTime.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                startFlurryTime(it)
            }
        )
        viewModel.isStopFlurryTimer.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                // A true value cancels the running countdown and false is ignored, so a new
                // countdown starts only through timerTime.
                if (it) {
                    flurryTimer?.cancel()
                }
            }
        )
        viewModel.targetsCount.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner){
                updateTargetsCount(it)
            }
        )
        viewModel.currentPlayerProgress.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner){
                updatePlayerProgress(it)
            }
        )

        viewModel.gameData.observe(viewLifecycleOwner, FurryGameFragmentSamAndroidxLifecycleObserverClosure0 {
            initUi()
        })

    }

    /**
     * The pair is read as (done, total). A zero on either side gives 0 percent; otherwise the
     * ratio is scaled and truncated, so (3, 8) gives 37.5 and then 37.
     */
    private fun updatePlayerProgress(progressData: Pair<Int, Int>) {
        if(progressData.first == 0 || progressData.second == 0){
            binding.footer.progressBar.progress = 0
            binding.footer.tvCompleted.text =
                getString(R.string.completed_format, binding.footer.progressBar.progress.toString())
        } else {
            binding.footer.progressBar.progress =  (progressData.first / progressData.second.toFloat() * 100).toInt()
            binding.footer.tvCompleted.text =
                getString(R.string.completed_format, binding.footer.progressBar.progress.toString())
        }
    }

    /**
     * The pair is read as (thrown, remaining). The string comparison matches only the Int 0; at
     * zero the time label goes back to its default and the next button appears with text chosen by
     * isShowScore.
     */
    private fun updateTargetsCount(targets: Pair<Int, Int>) {
        binding.score.tvRemaining.text = targets.second.toString()
        binding.score.tvThrown.text = targets.first.toString()
        binding.footer.tvTargetsLeft.text = getString(R.string.game_target_remaining, targets.second.toString())

        if (targets.second.toString() == "0") {
            val timerDefault = getString(R.string.game_timer_default)
            binding.score.tvTimeLeft.text = timerDefault

            binding.mainController.btnNextEnterScore.makeVisible()
            binding.mainController.btnNextEnterScore.text =
                if (viewModel.getCurrentPlayer().value?.player?.isShowScore == true) getString(R.string.game_next_player_btn)
                else getString(R.string.game_next_player_or_team)
        } else {
            binding.mainController.btnNextEnterScore.makeGone()
        }
    }

    /**
     * Stops the stand and the countdown before the base class handles the out-of-clays case.
     */
    override fun onClaysEnds() {
        onStopPauseClicked()
        super.onClaysEnds()
    }
    private fun updateUiForNextPlayer(data: PlayerGamePlayDataModel?) {
        // A null next player clears the name but keeps the previous background colour.
        if (data != null) {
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
     * color is a colour resource id and is resolved once for each of the five tinted views.
     */
    private fun setColorsForCurrentPlayer(color: Int) {
        binding.title.viewBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.tvCurrentPlayerName.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.flurryControls.viewBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.mainController.viewBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        binding.footer.tvTargetsLeft.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    /**
     * Counts the targets that should fire in the player's current round: thrown ones for tvThrown
     * and unthrown ones for tvRemaining. When currentGamePosition has reached the end of
     * gamePlayData, for example position 3 with 3 rounds, index 2 is read instead.
     */
    private fun updateFlurryTargetsView(playerGamePlayDataModel: PlayerGamePlayDataModel) {
        //if the current position is past the recorded game data
        //we fall back to the previous round
        val targetsThrownCount = if (playerGamePlayDataModel.gamePlayData.size > playerGamePlayDataModel.player.currentGamePosition) {
            playerGamePlayDataModel.gamePlayData[playerGamePlayDataModel.player.currentGamePosition].targets
                .filter { it.targetsThrown && it.shouldFire }.size
        } else {
            playerGamePlayDataModel.gamePlayData[playerGamePlayDataModel.player.currentGamePosition-1].targets
                .filter { it.targetsThrown && it.shouldFire }.size
        }

        binding.score.tvThrown.text = targetsThrownCount.toString()
        val nextTargetsCount = if (playerGamePlayDataModel.gamePlayData.size > playerGamePlayDataModel.player.currentGamePosition) {
            playerGamePlayDataModel.gamePlayData[playerGamePlayDataModel.player.currentGamePosition].targets
                .filter { it.targetsThrown == false && it.shouldFire }.size
        } else {
            playerGamePlayDataModel.gamePlayData[playerGamePlayDataModel.player.currentGamePosition-1].targets
                .filter { it.targetsThrown == false && it.shouldFire }.size
        }

        binding.score.tvRemaining.text = nextTargetsCount.toString()
        // The max is the targets thrown so far plus those still to come in this round, so 10
        // thrown and 4 remaining shows 14. Without score display the current score shows a minus
        // sign.
        if(playerGamePlayDataModel.player.isShowScore) {
            binding.score.tvCurrentScore.text = playerGamePlayDataModel.player.score.toString()
            binding.score.tvMaxScore.text =
                getString(
                    R.string.game_out_max,
                    (playerGamePlayDataModel.player.targetsThrown + nextTargetsCount).toString()
                )
        } else {
            binding.score.tvCurrentScore.text = getString(R.string.game_minus)
            binding.score.tvMaxScore.text =
                getString(
                    R.string.game_out_max,
                    (playerGamePlayDataModel.player.targetsThrown + nextTargetsCount).toString()
                )
        }

        //when next targets count is 0 then we are finished the round
        //so we want to update the UI accordingly
        restoreGameUiUpdate(nextTargetsCount)
    }

    /**
     * With zero targets remaining, the next button appears and, in flurry games only, the stop and
     * no-bird controls replace pull.
     */
    private fun restoreGameUiUpdate(nextTargetsCount: Int) {


        if (nextTargetsCount == 0) {
            binding.mainController.btnNextEnterScore.makeVisible()
            binding.mainController.btnNextEnterScore.text =
                if (viewModel.getCurrentPlayer().value?.player?.isShowScore == true) getString(R.string.game_next_player_btn)
                else getString(R.string.game_next_player_or_team)

            if (viewModel.gameType.name == GameType.flurry.name) {
                changeFlurryPlayUiState(true)
            }
        }

        //we are going to update the time left
        val timeLeft = viewModel.getInitialTimerValue()
        // Shows minutes and seconds, each taken modulo 60. For example, 125000 ms gives 2 and 5,
        // while 3660000 ms gives 1 and 0 because hours are dropped.
        val timerFormat: String = getString(R.string.game_timer_format)
        val timeRemaining = String.format(
            timerFormat,
            (TimeUnit.MILLISECONDS.toMinutes(timeLeft) % 60),
            (TimeUnit.MILLISECONDS.toSeconds(timeLeft) % 60)
        )
        binding.score.tvTimeLeft.text = timeRemaining
    }

    /**
     * Runs for each current-player emission. It resets the controls to the pull state, recolours
     * the views, updates the counts and progress, rebuilds the table and asks for the next
     * player's name. updateFlurryTargetsView can switch back to the play state when no targets
     * remain.
     */
    private fun updateUiForCurrentPlayer(playerGamePlayDataModel: PlayerGamePlayDataModel) {
        changeFlurryPlayUiState(false) //means we want to show the pull button and to hide the stop/no bird button
        binding.flMainControllerContainer.makeVisible()
        binding.flFlurryEditContainer.makeGone()

        setColorsForCurrentPlayer(playerGamePlayDataModel.player.color)

        binding.title.tvPlayerName.text = playerGamePlayDataModel.player.name
        binding.tvCurrentPlayerName.text = getString(R.string.game_player_shooting, playerGamePlayDataModel.player.name)

        playerGamePlayDataModel.player.let { player ->
            //update the flurry targets view
            updateFlurryTargetsView(playerGamePlayDataModel)

            // Uses the same percentage rule as updatePlayerProgress but with the player's own
            // totals, so 6 of 24 gives 25.
            if (player.targetsCount == 0 || player.targetsThrown == 0) {
                binding.footer.progressBar.progress = 0
                binding.footer.tvCompleted.text =
                    getString(R.string.completed_format, binding.footer.progressBar.progress.toString())
            }
            else {
                binding.footer.progressBar.progress =  (player.targetsThrown / player.targetsCount.toFloat() * 100).toInt()
                binding.footer.tvCompleted.text =
                    getString(R.string.completed_format, binding.footer.progressBar.progress.toString())
            }
        }

        fillTable(playerGamePlayDataModel)
        viewModel.updateNextPlayerName()
    }

    /**
     * The hit entry resets to 0 each time the panel opens. With score shown, the input is visible
     * and the button's top constraint is cleared; otherwise the input is hidden and the button is
     * pinned to the panel's top.
     */
    private fun showFlurryEditContainer() {
        changeFlurryPlayUiState(false)
        binding.flMainControllerContainer.makeGone()
        binding.mainController.btnNextEnterScore.makeGone()
        binding.flFlurryEditContainer.makeVisible()
        binding.flurryControls.etFlurryTargetsHit.setValue(0)

        if (viewModel.getCurrentPlayer().value?.player?.isShowScore == true
        ) {
            binding.flurryControls.clTargetHitContainer.makeVisible()
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.flurryControls.root)
            constraintSet.clear(binding.flurryControls.btnNextTeamPlayer.id, ConstraintSet.TOP)
            constraintSet.applyTo(binding.flurryControls.root)
        } else {
            binding.flurryControls.clTargetHitContainer.makeGone()
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.flurryControls.root)
            constraintSet.connect(
                binding.flurryControls.btnNextTeamPlayer.id,
                ConstraintSet.TOP,
                binding.flurryControls.root.id,
                ConstraintSet.TOP
            )
            constraintSet.applyTo(binding.flurryControls.root)
        }
    }

    /**
     * executeSet(false) is called before the pull flag is set, and the UI switches to the play
     * state without waiting for the view model.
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
        // Each new timer value cancels the previous timer before replacing the reference, so
        // stop, no-bird or isStopFlurryTimer always reach the only running timer.
        flurryTimer?.cancel()
        flurryTimer = FurryGameFragmentStartFlurryTimeClosure(time, this)
        flurryTimer?.start()
    }

    /**
     * Clears the table and rebuilds it on each call. The click lambda captures previousCell and
     * its colour, so only one cell stays highlighted per build.
     */
    private fun fillTable(gamePlayData: PlayerGamePlayDataModel) {
        binding.tlGameGrid.removeAllViews()
        var previousCell: TextView? = null
        var previousCellBackgroundColor: Int? = null
        val context = requireContext()
        val rows = PlayerScoreTableUtil.buildTableRows(
            context,
            gamePlayData,
            viewModel.gameType,
            /* onTargetClicked = */ { view, gameCell ->
                val currentCell = view as TextView
                // Selection applies only to non-flurry games, and only while the main controller
                // is visible and the cell is empty or fully thrown. The old cell gets its colour
                // back and the new one turns orange.
                if (viewModel.gameType !=  GameType.flurry) {
                    if (binding.flMainControllerContainer.visibility == View.VISIBLE && (gameCell?.targetsCount == gameCell?.targetsThrownCount || gameCell == null || gameCell.targetsCount == 0)) { // check if shooter is selecting
                        previousCell?.let { cell ->
                            previousCellBackgroundColor?.let { color ->
                                cell.setBackgroundColor(color)
                            }
                        }
                        previousCell = currentCell

                        val background = currentCell.background as ColorDrawable
                        previousCellBackgroundColor = background.color

                        currentCell.setBackgroundColor(
                            ResourcesCompat.getColor(
                                requireContext().resources,
                                R.color.orange,
                                null
                            )
                        )
                    }
                }
            },
            null
        )

        rows.forEach { tableRow ->
            binding.tlGameGrid.addView(tableRow)
        }
    }

    override fun showQuitDialog() {
        // The dialog is shown through the child fragment manager, so it belongs to this fragment.
        val dialog = QuitGameDialog()
        dialog.setListener { isYesClicked ->
            if (isYesClicked) {
                // The quit runs in the fragment lifecycle scope and is cancelled if the fragment is
                // destroyed.
                lifecycleScope.launch(block = FurryGameFragmentShowQuitDialogClosure1x1(this@FurryGameFragment))
            }
        }
        dialog.show(childFragmentManager, dialog.tag)
    }

    /**
     * Leaving the screen stops the stand and cancels the countdown before the base onStop runs.
     */
    override fun onStop() {
        onStopPauseClicked()
        super.onStop()
    }
}
