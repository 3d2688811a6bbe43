/*
 * Replays the sets of test moves from the view model to connected machines over BLE, driven by two
 * buttons. The dropzone button starts a coroutine that walks each set and sends a move packet for
 * each non-throw entry. At each throw entry it shows the pull button and waits for a tap before
 * sending a throw packet, and taps during a run only raise the pull flag. The flurry button hands
 * the same sets to TestGamesDialogExecuteFlurryClosure, which calls back into
 * resetLocalMachineVal. onDestroyView cancels the dropzone job and clears both flags.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_games

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telrilin.cqmini.DataModels.FlurryTargetModel
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.custom_game.ui.util.makeVisible
import com.telrilin.cqmini.databinding.DialogTestGamesBinding
import com.telrilin.cqmini.utils.machines.MachinesManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Percentages passed to setWidthAndHeightPercent in onViewCreated, width first.
 */
private const val PERCENT_OF_SCREEN_HEIGHT = 100
private const val PERCENT_OF_SCREEN_WIDTH = 100

@AndroidEntryPoint
class TestGamesDialog : Hilt_TestGamesDialog() {

    private val viewModel: TestGamesViewModel by viewModels()
    override val viewBinding by viewBinding(DialogTestGamesBinding::bind)

    /**
     * True from the start of executeDropZone until its coroutine finishes every set or the view is
     * destroyed; the dropzone button reads it to choose between starting a run and signalling a
     * pull.
     */
    private var isDropZoneRunning = false
    /**
     * Raised by a dropzone tap during a run; the coroutine polls it at each throw entry and lowers
     * it once the throw packet is sent.
     */
    private var isDropZOnePullClicked = false
    /**
     * Kept so onDestroyView can cancel the dropzone run; the flurry coroutine is not stored.
     */
    private var dropZoneJob: Job? = null

    override val layoutResId: Int get() = R.layout.dialog_test_games

    /**
     * Cancelling the job stops the run at its next delay, including the wait for a pull tap, and
     * resetting the flags makes a recreated view start idle.
     */
    override fun onDestroyView() {
        dropZoneJob?.cancel()
        dropZoneJob = null
        isDropZoneRunning = false
        isDropZOnePullClicked = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWidthAndHeightPercent(PERCENT_OF_SCREEN_WIDTH, PERCENT_OF_SCREEN_HEIGHT)
        setBackground(R.drawable.bg_game_progress)

        MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG = 23

        viewBinding.btnPullDropzone.setOnClickListener {
            if (isDropZoneRunning) {
                isDropZOnePullClicked = true
                Log.d("TEST GAMES", "dropzone PULL clicked")
            } else {
                executeDropZone()
                Log.d("TEST GAMES", "dropzone execute")
            }
        }
        viewBinding.btnPullFlurry.setOnClickListener {
            Log.d("TEST GAMES", "flurry execute")
            executeFlurry()
        }
    }

    private fun executeDropZone() {
        val machinesManager = MainActivity.instance.machinesManager

        val listOfSets = viewModel.getSets()
        val handler = Handler(Looper.getMainLooper())

        // Set before the launch so a second tap arriving while the coroutine starts is taken as a
        // pull rather than starting a parallel run.
        isDropZoneRunning = true

        dropZoneJob = GlobalScope.launch {
            // Keys are looked up as 0 through size minus 1; a set missing under one of those keys
            // comes back null and is skipped.
            for (numOfSet in 0 until listOfSets.size) {
                val listTestGameModel = listOfSets[numOfSet]
                Log.d("TEST GAMES", "dropzone set #$numOfSet / ${listTestGameModel?.size}")
                delay(1000)
                listTestGameModel?.forEach { testGameModel ->
                    if (!testGameModel.isThrow) {

                        Log.d("TEST GAMES", "dropzone move")
                        val flurryTargetModel = FlurryTargetModel()
                        flurryTargetModel.roll = testGameModel.roll
                        flurryTargetModel.tilt = testGameModel.tilt
                        flurryTargetModel.rotate = testGameModel.rotate
                        // Always false here, since this branch only handles entries that are not
                        // throws.
                        flurryTargetModel.isShouldFire = testGameModel.isThrow
                        flurryTargetModel.machineId = testGameModel.machineId

                        MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                            103,
                            flurryTargetModel,
                            true
                        )
                        delay(45)
                    } else {
                        // The coroutine runs on GlobalScope's default background dispatcher, so
                        // view changes are posted to the main looper, and skipped once the view is
                        // gone.
                        handler.post {
                            if (view == null) return@post
                            viewBinding.btnPullDropzone.makeGone()
                        }
                        Log.d("TEST GAMES", "dropzone waiting imitation")

                        delay(500)
                        handler.post {
                            if (view == null) return@post
                            viewBinding.btnPullDropzone.makeVisible()
                        }
                        // wait until the user presses the pull button
                        while (!isDropZOnePullClicked) {
                            // delay is cancellable, so cancelling dropZoneJob ends this wait even
                            // if no tap ever comes.
                            delay(100)
                        }

                        Log.d("TEST GAMES", "dropzone throw")

                        MainActivity.instance.mGlobals.sendNewBLEPacket(
                            4,
                            testGameModel.machineId,
                            true,
                            true
                        )
                        // Lowered after the throw so the next throw entry waits for a new tap.
                        isDropZOnePullClicked = false
                    }
                }
            }

            handler.post {
                // Skipped if the dialog has been detached by the time this posted block runs.
                val ctx = context ?: return@post
                Toast.makeText(ctx, "DROPZONE END", Toast.LENGTH_SHORT).show()
            }

            // Cleared after every set is done, or when the view is destroyed, so the next tap
            // starts a fresh run.
            isDropZoneRunning = false

        }
    }

    /**
     * No job or running flag is kept here, so each tap launches another independent run.
     */
    private fun executeFlurry() {
        val machinesManager = MainActivity.instance.machinesManager

        val listOfSets = viewModel.getSets()
        val handler = Handler(Looper.getMainLooper())

        GlobalScope.launch(
            block = TestGamesDialogExecuteFlurryClosure(listOfSets, handler, this, machinesManager)
        )
    }

    /**
     * Fetches the machine by id again for each field and clears its position and throw state
     * before each flurry move, so the flurry closure's wait cannot pass on a ready flag left true
     * by an earlier move.
     */
    fun resetLocalMachineVal(machineId: Int, machinesManager: MachinesManager) {
        machinesManager.getConnectedMachineById(machineId).M_IN_GO_TO_POSITION_WAS_CALLED = false
        machinesManager.getConnectedMachineById(machineId).M_IN_THROW_ERROR_COUNT = 0
        machinesManager.getConnectedMachineById(machineId)
            .M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false
        machinesManager.getConnectedMachineById(machineId)
            .M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false
        machinesManager.getConnectedMachineById(machineId)
            .M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false
        machinesManager.getConnectedMachineById(machineId).M_RUNNING_GO_TO_POSITION = false
        machinesManager.getConnectedMachineById(machineId).M_IN_POSITION_AND_READY = false
        machinesManager.getConnectedMachineById(machineId).M_IN_POSITION_THROW_STAGE = 0
    }

}
