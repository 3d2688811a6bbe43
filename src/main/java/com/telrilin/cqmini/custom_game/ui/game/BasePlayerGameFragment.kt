/*
 * Shared base for in-game player screens: a subclass supplies the view binding and a
 * BasePlayerGameViewModel, and once the view is created this class ties that view model's event
 * LiveData to UI reactions. A clays-ended event raises an alert whose confirmation opens the
 * add-clays dialog, clay updates are passed to that dialog while it is held, and a true game-over
 * event moves to the end-game screen. It also opens the scoreboard, DB viewer and quit dialogs for
 * the current game and gives a short haptic click. Quitting waits for the play data reset before
 * popping the back stack.
 */
package com.telrilin.cqmini.custom_game.ui.game

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.telrilin.cqmini.Globals
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.R
import com.telrilin.cqmini.core.BaseBindingFragment
import com.telrilin.cqmini.custom_game.ui.dialogs.QuitGameDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersStatusDialog
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableDialog
import com.telrilin.cqmini.custom_game.ui.gameover.EndGameFragment
import com.telrilin.cqmini.custom_game.ui.navigateToNextFragmentWithinActivity
import com.telrilin.cqmini.custom_game.ui.util.AlertDialogUtil
import com.telrilin.cqmini.custom_game.ui.util.ResumedEventObserver
import kotlinx.coroutines.launch

abstract class BasePlayerGameFragment<V: ViewBinding>: BaseBindingFragment<V>() {

    /**
     * Stays null until showAddClayDialog first builds a dialog; updateClay does nothing while it
     * is null.
     */
    private var dialog: AddClaysDialog? = null

    /**
     * Yields -1 when the arguments lack GAME_ID; requireArguments throws if the fragment has no
     * arguments at all.
     */
    val gameId: Long by lazy { requireArguments().getLong(GAME_ID, -1) }
    val isNoMachines: Boolean by lazy { requireArguments().getBoolean(NO_MACHINES) }
    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * MainActivity.
     */
    val globals: Globals by lazy { (requireActivity() as MainActivity).mGlobals }
    abstract val viewModelType: BasePlayerGameViewModel

    companion object {
        const val GAME_ID = "gameId"
        const val HALF_SEC = 500L
        const val TWO_SEC = 2000L
        const val NO_MACHINES = "noMachines"
    }

    override fun onViewCreated() {
        initObservers()
    }

    private fun initObservers() {
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are re-added on each view creation.
        viewModelType.isClaysEnds.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            onClaysEnds()
        })

        viewModelType.updateClay.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) { updateClay(it) })

        // Only a true value navigates; false events are dropped.
        viewModelType.gameOver.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            if (it) {
                openGameOverScreen()
            }
        })
    }

    fun openDBViewerDialog(gameName: String) {
        val dialog = TestDBTableDialog(gameId, gameName)
        dialog.show(childFragmentManager, dialog.tag)
    }

    private fun openGameOverScreen() {
        requireActivity().navigateToNextFragmentWithinActivity(EndGameFragment.newInstance(gameId))
    }

    fun showScoreboard() {
        val dialog = PlayersStatusDialog(gameId)
        dialog.show(childFragmentManager, dialog.tag)
    }

    open fun showQuitDialog() {
        val dialog = QuitGameDialog()
        dialog.setListener { isYesClicked ->
            if (isYesClicked) {
                // The inner launch is joined so the reset completes before the parent manager's
                // top back stack entry is popped.
                lifecycleScope.launch {
                    launch {
                        viewModelType.resetGamePlayData()
                    }.join()
                    parentFragmentManager.popBackStackImmediate()
                }
            }
        }
        dialog.show(childFragmentManager, dialog.tag)
    }

    open fun onClaysEnds() {
        AlertDialogUtil.showDefaultAlertDialog(
            requireContext(),
            getString(R.string.machine_status),
            getString(R.string.machine_status_reset_clays_ends_error)
        ) { showAddClayDialog() }
    }

    fun showAddClayDialog() {
        // Nothing happens in offline mode or when the view model has no field setup id.
        if (globals.IS_OFFLINE_MODE.not()) {
            viewModelType.getFieldSetupId()?.let { fieldSetupID ->
                dialog = AddClaysDialog(fieldSetupID)
                dialog?.setCloseListener { isClosed, isError ->
                    if (isClosed) {
                        // Reloads machines for the same field setup whenever the dialog reports
                        // closed, whatever isError says.
                        viewModelType.loadMachines(fieldSetupID)
                    }
                }
                // Not cancelable, so the dialog can only be left through its own close path, which
                // triggers the reload above.
                dialog?.isCancelable = false
                dialog?.show(childFragmentManager, dialog?.tag)
            }
        }
    }

    private fun updateClay(value: Long) {
        // Passes the current field setup id to the held dialog, not the emitted value; it is
        // skipped if either one is null.
        viewModelType.getFieldSetupId()?.let {
            dialog?.updateClay(it)
        }
    }

    fun vibrate() {
        // API 31 and later reach the default vibrator through VibratorManager; older releases use
        // VIBRATOR_SERVICE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
        } else {
            val v = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // void vibrate (VibrationEffect vibe)
                v.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
            } else {
                // Predefined effects need API 29, so older devices get a fixed 200 ms vibration.
                v.vibrate(200)
            }
        }
    }
}
