/*
 * Runs the play screen for drop-zone and one-five-nine games and keeps it in step with
 * DropZoneGameViewModel. onViewCreated wires the listeners and LiveData observers, and onResume
 * calls loadGame, whose emissions then drive the UI: gameData runs initUi, and the player, target
 * and progress streams redraw the header, footer and score table. The screen switches between
 * three controller containers: main (pull, skip, edit), score entry and edit, and it shows one at
 * a time. Four fields shared between fillTable, onTableCellClicked and the edit button track the
 * highlighted table cell and the background colour it will get back.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.ui.game.PlayerGamePlayDataModel
import com.telrilin.cqmini.custom_game.ui.util.PlayerScoreTableUtil
import com.telrilin.cqmini.custom_game.ui.util.ResumedEventObserver
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.custom_game.ui.util.makeVisible
import com.telrilin.cqmini.databinding.FragmentDropZoneGameBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DropZoneGameFragment : Hilt_DropZoneGameFragment<FragmentDropZoneGameBinding>() {
    /**
     * Created lazily on first access from the injected assisted factory, so it must not be read
     * before Hilt has injected viewModelFactory.
     */
    private val viewModel: DropZoneGameViewModel by viewModels {
        DropZoneGameViewModel.provideFactory(
            viewModelFactory, gameId, isNoMachines
        )
    }

    override val viewModelType: DropZoneGameViewModel
        get() = viewModel

    /**
     * The last cell reported by the table builder's second callback, and its data. The edit button
     * reopens this cell through onTableCellClicked.
     */
    private var lastCell: View? = null
    private var lastGamePresentation: GamePresentation? = null
    /**
     * The highlighted cell and its colour before highlighting, so the next selection can restore
     * it.
     */
    private var previousCell: TextView? = null
    private var previousCellBackgroundColor: Int? = null
    /**
     * Fires once, 2000 ms after start. Ticks every 500 ms do nothing; only onFinish matters.
     */
    private val errorTimer = object : CountDownTimer(2000, 500) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // The timer can outlive the view, so the binding is touched only while the fragment is
            // still added.
            if (isAdded) {
                binding.tvError.makeGone()
            }
        }
    }

    companion object {
        const val FRAGMENT_NAME = "DropZoneGameFragment"

        @JvmStatic
        fun newInstance(gameId: Long, isNoMachines: Boolean): DropZoneGameFragment {
            return DropZoneGameFragment().apply {
                arguments = Bundle().apply {
                    putLong("gameId", gameId)
                    putBoolean("noMachines", isNoMachines)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: DropZoneGameViewModel.DropZoneGameViewModelAssistedFactory
    override fun onViewCreated() {
        super.onViewCreated()
        // Sets a global flag to 23 before listeners and observers are installed.
        MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG = 23
        initListeners()
        initObservers()
        setupTestButtons()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadGame()
    }

    /**
     * Runs on every gameData emission. It resets the targets label to "0" until targetsCount emits
     * again. For game types other than oneFiveNine and dropZone (compared by enum name), only that
     * reset and hiding btnNextEnterScore happen: no score or edit listeners are wired.
     */
    private fun initUi() {
        binding.footer.tvTargetsLeft.text =
            getString(R.string.game_target_remaining, "0")
        binding.mainController.btnNextEnterScore.makeGone()
        if (viewModel.gameType.name == GameType.oneFiveNine.name || viewModel.gameType.name == GameType.dropZone.name) {
            setupScoreControllerListener()
            setupEditController()
            binding.mainController.btnSkip.makeVisible()
            binding.mainController.rlNoBirdFlurry.makeGone()
            binding.mainController.rlStop.makeGone()
            binding.flMainControllerContainer.makeVisible()
            binding.flScoreControllerContainer.makeGone()
            binding.scoreController.llLeftContainer.makeGone()
            binding.editControls.llLeftContainer.makeGone()
            binding.editControls.llRightContainer.makeGone()
            binding.scoreController.llRightContainer.makeGone()
            binding.scoreController.tvCenterTitle.makeGone()
        }
    }

    private fun setupTestButtons() {
        val fragment = this
        // Both branches set pull-clicked to true. Only step mode shows the button that sets it
        // again on each press.
        binding.stepToggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                fragment.viewModel.setStepTestMode(true)
                fragment.viewModel.setIsPullClicked(true)
                binding.btnStartaNextSet.makeVisible()
            } else {
                fragment.viewModel.setStepTestMode(false)
                fragment.viewModel.setIsPullClicked(true)
                binding.btnStartaNextSet.makeGone()
            }
        }
        binding.btnStartaNextSet.setOnClickListener {
            fragment.viewModel.setIsPullClicked(true)
        }
    }

    private fun initListeners() {
        binding.title.tvBack.setOnClickListener {
            // Pops the back stack synchronously rather than scheduling the pop.
            parentFragmentManager.popBackStackImmediate()
        }
        binding.title.tvQuitGame.setOnClickListener {
            showQuitDialog()
        }
        binding.mainController.pull.setOnClickListener {
            startDropZoneOneFiveNine()
        }
        binding.mainController.btnSkip.setOnClickListener {
            onSkipClicked()
        }
        binding.mainController.btnNextEnterScore.setOnClickListener {
            viewModel.setNextPlayerToPlay()
        }
        binding.tvError.setOnClickListener { it.makeGone() }
        binding.mainController.btnEdit.setOnClickListener {
            // Goes through the same completeness check as a tap on the cell. If no cell has been
            // recorded yet, lastCell is null and nothing happens.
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
        binding.title.tvPlayerName.setOnLongClickListener {
            // Returns false, so the long click is not consumed. A game with no loaded data passes
            // an empty name.
            openDBViewerDialog(viewModel.gameData.value?.name ?: "")
            false
        }
    }

    private fun onSkipClicked() {
        // After the skip, the score buttons are cleared and the main controller is shown again.
        viewModel.skipPlayer()
        setDropZoneScore()
    }

    private fun startDropZoneOneFiveNine() {
        // The view model acts first, then the score-entry container replaces the main controller.
        // The targetsLeft argument is not read there.
        viewModel.executeDropZoneOneFiveNine()
        showDropZoneOneFiveNine(null)
    }

    private fun initObservers() {
        // The player, target and progress streams are wrapped in ResumedEventObserver tied to the
        // view lifecycle. gameData uses a plain observer.
        viewModel.currentPlayer.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                it?.let { updateUiForCurrentPlayer(it) }
            })
        viewModel.nextPlayer.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                updateUiForNextPlayer(it)
            })
        viewModel.targetsCount.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                updateTargetsCount(it)
            })
        viewModel.currentPlayerProgress.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                updatePlayerProgress(it)
            })
        viewModel.gameData.observe(
            viewLifecycleOwner,
        ) {
            initUi()
        }
    }

    /**
     * Percentage as first / second × 100, truncated. For example, (3, 12) gives 3 / 12.0 × 100 =
     * 25. If either value is 0, the bar is set to 0 instead of dividing.
     */
    private fun updatePlayerProgress(data: Pair<Int, Int>) {
        if (data.first != 0 && data.second != 0) {
            binding.footer.progressBar.progress = (data.first / data.second.toFloat() * 100).toInt()
            binding.footer.tvCompleted.text =
                getString(R.string.completed_format, binding.footer.progressBar.progress.toString())
        } else {
            binding.footer.progressBar.progress = 0
            binding.footer.tvCompleted.text =
                getString(R.string.completed_format, binding.footer.progressBar.progress.toString())
        }
    }

    /**
     * Only the second value of the pair is shown as the remaining count.
     */
    private fun updateTargetsCount(data: Pair<Int, Int>) {
        binding.footer.tvTargetsLeft.text = getString(
            R.string.game_target_remaining, data.second.toString()
        )
    }

    private fun showDropZoneOneFiveNine(targetsLeft: Int?) {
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
     * Storing the cell in cellForEdit before the close button calls editScore lets the view model
     * know which cell is being edited. The centre button is preset from the first target:
     * targetsHit 1 means dead, anything else means loss. targets must be non-empty, because
     * first() throws on an empty list.
     */
    private fun setEditValues(gameCell: GamePresentation?) {
        binding.apply {
            binding.flMainControllerContainer.makeGone()
            binding.flEditContainer.makeVisible()
            viewModel.cellForEdit = gameCell
            gameCell?.apply {
                if (targets.first().targetsHit == 1) editControls.centerScoreButton.setIsDead()
                else editControls.centerScoreButton.setIsLoss()
            }
        }
    }

    private fun updateEditScore() {
        // A centre button with no state is sent as false.
        viewModel.editScore(binding.editControls.centerScoreButton.currentState ?: false)
        setDropZoneScore()
    }

    /**
     * Tapping the centre score button runs isAllScoresEntered. The no-bird button clears that
     * button, reports to the view model and returns to the main controller, closing the edit panel
     * too.
     */
    private fun setupScoreControllerListener() {
        binding.apply {
            scoreController.centerScoreButton.setupListener { isAllScoresEntered() }
            scoreController.noBirdCenter.noBirdBtn.setOnClickListener {
                scoreController.centerScoreButton.clearView()
                viewModel.noBirdClicked()
                flEditContainer.makeGone()
                flScoreControllerContainer.makeGone()
                flMainControllerContainer.makeVisible()
            }
            scoreController.imgBirdInfo.setOnClickListener {
                showError(getString(R.string.game_no_bird_entry_error))
            }
            scoreController.imgScoreInfo.setOnClickListener {
                showError(getString(R.string.game_score_entry_error))
            }
        }
    }

    /**
     * Nothing is sent until the centre button has a state. Once it does, that state becomes
     * isCenterDead, and the score controller is cleared and hidden.
     */
    private fun isAllScoresEntered() {
        binding.apply {
            scoreController.centerScoreButton.currentState?.apply {
                viewModel.updateDropZoneOneFineNineScore(isCenterDead = this)
                setDropZoneScore()
            }
        }
    }

    /**
     * Shared reset after scoring, skipping and editing. It clears all three bird buttons and shows
     * the main controller.
     */
    private fun setDropZoneScore() {
        clearAllBirdsScores()
        binding.apply {
            flMainControllerContainer.makeVisible()
            flScoreControllerContainer.makeGone()
        }
    }

    private fun clearAllBirdsScores() {
        binding.apply {
            scoreController.leftScoreButton.clearView()
            scoreController.centerScoreButton.clearView()
            scoreController.rightScoreButton.clearView()
        }
    }

    private fun showError(text: String) {
        // Cancelling first lets each new message get the full 2 seconds, even if an earlier one is
        // still showing.
        errorTimer.cancel()
        binding.tvError.text = text
        binding.tvError.makeVisible()
        errorTimer.start()
    }

    private fun updateUiForNextPlayer(player: PlayerGamePlayDataModel?) {
        if (player != null) {
            binding.footer.tvNextPlayer.text = player.player.name
            binding.footer.tvNextPlayer.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), player.player.color
                )
            )
        } else {
            // With no next player, the label is blanked but keeps its last background colour.
            binding.footer.tvNextPlayer.text = ""
        }
    }

    /**
     * colorResId is a colour resource id, resolved through ContextCompat for the six views that
     * carry the current player's colour.
     */
    private fun setColorsForCurrentPlayer(colorResId: Int) {
        binding.apply {
            title.viewBackground.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), colorResId
                )
            )
            tvCurrentPlayerName.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), colorResId
                )
            )
            editControls.viewBackground.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), colorResId
                )
            )
            scoreController.viewBackground.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), colorResId
                )
            )
            mainController.viewBackground.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), colorResId
                )
            )
            footer.tvTargetsLeft.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), colorResId
                )
            )
        }
    }

    private fun updateUiForCurrentPlayer(player: PlayerGamePlayDataModel) {
        binding.apply {
            flMainControllerContainer.makeVisible()
            setColorsForCurrentPlayer(player.player.color)
            title.tvPlayerName.text = player.player.name
            tvCurrentPlayerName.text = getString(R.string.game_player_shooting, player.player.name)
            player.player.apply {
                // Progress is targetsThrown / targetsCount × 100, truncated. For example, 7 of 20
                // gives 35. Zero on either side gives 0 and avoids dividing by zero.
                if (targetsCount != 0 && targetsThrown != 0) {
                    binding.footer.progressBar.progress =
                        (targetsThrown.toFloat() / targetsCount * 100).toInt()
                    binding.footer.tvCompleted.text = getString(
                        R.string.completed_format,
                        binding.footer.progressBar.progress.toString()
                    )
                } else {
                    binding.footer.progressBar.progress = 0
                    binding.footer.tvCompleted.text = getString(
                        R.string.completed_format,
                        binding.footer.progressBar.progress.toString()
                    )
                }
            }
            fillTable(player)
            // The edit button is offered only after some progress, since a player who has thrown
            // nothing has no completed cell to edit.
            if (binding.footer.progressBar.progress != 0) {
                binding.mainController.btnEdit.makeVisible()
            } else {
                binding.mainController.btnEdit.makeGone()
            }
        }
        // Called after the table is drawn, so the next-player update follows the current player's
        // redraw.
        viewModel.updateNextPlayerName()
    }

    private fun fillTable(gamePlayData: PlayerGamePlayDataModel) {
        // The table is rebuilt from scratch each time, so old rows must be removed first or they
        // would stack.
        binding.tlGameGrid.removeAllViews()
        val rows = PlayerScoreTableUtil.buildTableRows(
            requireContext(),
            gamePlayData,
            viewModel.gameType,
            { v, gameCell ->
                if (binding.flScoreControllerContainer.visibility != View.VISIBLE) {
                    onTableCellClicked(v, gameCell)
                }
            },
            { currentView, gameCell ->
                previousCell = currentView as TextView
                // The cell's background must be a ColorDrawable, or this cast throws.
                previousCellBackgroundColor =
                    (previousCell!!.background as ColorDrawable).color
                lastCell = previousCell
                lastGamePresentation = gameCell

            }
        )

        rows.forEach {
            binding.tlGameGrid.addView(it)
        }
    }

    private fun onTableCellClicked(
        v: View?, gameCell: GamePresentation?
    ) {
        v?.apply {
            val currentView = v as TextView
            // A missing cell passes the check as well and is handed on as null
            if ((gameCell?.targetsCount == gameCell?.targetsThrownCount || gameCell?.targetsCount == 0) && gameCell?.targetsThrownCount != 0) {
                // Restores the earlier cell before remembering the new one, so only one cell stays
                // orange.
                if (previousCell != null && previousCellBackgroundColor != null) {
                    previousCell?.setBackgroundColor(previousCellBackgroundColor!!)
                }
                previousCell = currentView
                // Saved before painting orange, so the cell's original colour is what gets
                // restored later.
                previousCellBackgroundColor = (previousCell!!.background as ColorDrawable).color
                currentView.setBackgroundColor(
                    ResourcesCompat.getColor(
                        requireContext().resources, R.color.orange, null
                    )
                )
                setEditValues(gameCell)
            }
        }
    }
}
