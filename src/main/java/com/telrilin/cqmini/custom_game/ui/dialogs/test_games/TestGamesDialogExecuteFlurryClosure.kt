/*
 * Runs the flurry test as the coroutine body launched by TestGamesDialog.executeFlurry. For each
 * set it pauses one second, then handles entries in order. A move entry resets the machine's local
 * state through the dialog and sends a move packet. A throw entry polls the machine's ready flag
 * before sending a throw packet, with no user tap involved. A toast is posted through the handler
 * when all sets are done.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_games

import android.os.Handler
import android.util.Log
import android.widget.Toast
import com.telrilin.cqmini.DataModels.FlurryTargetModel
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.utils.machines.MachinesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Implements the suspend function type taking a CoroutineScope, so an instance can be passed to
 * launch as its block.
 */
class TestGamesDialogExecuteFlurryClosure(
    private val listOfSets: Map<Int, List<TestGamesViewModel.TestGameModel>>,
    private val handler: Handler,
    private val dialog: TestGamesDialog,
    private val machinesManager: MachinesManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Keys 0 through size minus 1 are looked up; a missing key gives null and that set is
        // skipped.
        for (i in 0..listOfSets.size - 1) {
            val set = listOfSets[i]
            Log.d("TEST GAMES", "flurry set #$i / ${set?.size} \n delay before nextSet 5s")
            delay(1_000)
            set?.forEachIndexed { _, model ->
                if (!model.isThrow) {
                    Log.d("TEST GAMES", "flurry move")
                    dialog.resetLocalMachineVal(model.machineId, machinesManager)
                    val targetModel = FlurryTargetModel()
                    targetModel.roll = model.roll
                    targetModel.tilt = model.tilt
                    targetModel.rotate = model.rotate
                    targetModel.isShouldFire = model.isThrow
                    targetModel.machineId = model.machineId
                    MainActivity.instance.mGlobals.sendFlurryBLEPacket(
                        103, targetModel, true
                    )
                    delay(45)
                } else {
                    Log.d("TEST GAMES", "flurry waiting for position")
                    // Poll the machine every 100 ms until it is ready or 70 checks have passed
                    var n = 0
                    do {
                        // should is computed before the delay, so every pass sleeps 100 ms. Ready
                        // on the first check gives one 100 ms wait. Never ready gives 71 passes,
                        // about 7.1 s, and the throw is then sent anyway.
                        val should = n < 70 && !machinesManager.getConnectedMachineById(
                            model.machineId
                        ).M_IN_POSITION_AND_READY
                        println("TEST GAMES flurry wait ${machinesManager.getConnectedMachineById(model.machineId).M_IN_POSITION_AND_READY} / ${n >= 70}")
                        delay(100)
                        n++
                    } while (should)
                    delay(25)
                    Log.d("TEST GAMES", "flurry throw")
                    MainActivity.instance.mGlobals.sendNewBLEPacket(
                        6, model.machineId, true, true
                    )
                }
            }
        }
        // The toast is posted through the handler so that it is shown on that handler's thread,
        // and skipped if the dialog has been detached by the time the posted block runs.
        handler.post {
            val ctx = dialog.context ?: return@post
            Toast.makeText(ctx, "FLURRY END", Toast.LENGTH_SHORT).show()
        }
    }
}
