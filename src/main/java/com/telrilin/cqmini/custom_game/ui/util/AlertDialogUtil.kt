/*
 * Builds and shows the app's dialogs: confirm prompts with one, two or three actions, a plain
 * error notice, and a text prompt for naming a mini. Each helper makes a fresh builder, wires the
 * caller's lambdas to button clicks and shows the dialog at once, returning nothing. The naming
 * prompt checks the typed text against the names of machines connected through the activity's
 * machinesManager before handing it on.
 */
package com.telrilin.cqmini.custom_game.ui.util

import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.R

object AlertDialogUtil {

    /**
     * Two-button confirm: only the positive button runs caller code, and Cancel just closes the
     * dialog.
     */
    fun showDefaultAlertDialog(
        context: Context,
        title: String,
        text: String,
        positiveButtonText: Int = R.string.ok,
        positiveAction: () -> Unit
    ) {
        context.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setTitle(title)
                setMessage(text)
                setPositiveButton(context.getString(positiveButtonText)) { _, _ ->
                    positiveAction()
                }
                setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
                }
            }
            builder.show()
        }
    }

    /**
     * When dismissAction is given, it runs on every dismissal. Because a button click also
     * dismisses the dialog, it fires after positiveAction or negativeAction as well.
     */
    fun showDefaultAlertDialog(
        context: Context,
        title: String,
        text: String,
        positiveButtonText: Int = R.string.ok,
        negativeButtonText: Int = R.string.cancel,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
        dismissAction: (() -> Unit)? = null
    ) {
        context.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setTitle(title)
                setMessage(text)
                setPositiveButton(context.getString(positiveButtonText)) { _, _ ->
                    positiveAction()
                }
                setNegativeButton(context.getString(negativeButtonText)) { _, _ ->
                    negativeAction()
                }
                setOnDismissListener {
                    dismissAction?.invoke()
                }
            }
            builder.show()
        }
    }

    /**
     * Three-button variant: OK, Cancel and a neutral button (labelled by neutralButtonText) that
     * offers a third way out, such as opening another screen.
     */
    fun showDefaultAlertDialog(
        context: Context,
        title: String,
        text: String,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit,
        onNeutralClick: () -> Unit,
        neutralButtonText: Int = R.string.screen_field_setup
    ) {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(text)
            setPositiveButton(context.getString(R.string.ok)) { _, _ -> onPositiveClick() }
            setNegativeButton(context.getString(R.string.cancel)) { _, _ -> onNegativeClick() }
            setNeutralButton(context.getString(neutralButtonText)) { _, _ -> onNeutralClick() }
        }.show()
    }

    /**
     * Material-styled error notice whose defaults are read from string resources through the same
     * context. Its single OK is set as the negative button and only closes the dialog.
     */
    fun showErrorAlertDialog(
        context: Context,
        title: String = context.getString(R.string.alert_dialog_title_error),
        body: String = context.getString(R.string.alert_dialog_body_error)
    ) {
        MaterialAlertDialogBuilder(context).apply {
            setTitle(title)
            setMessage(body)
            setNegativeButton(context.getString(R.string.ok)) { _, _ -> }
        }.show()
    }

    fun showAlertDialogMiniName(activity: MainActivity, hint: String, positiveAction: (String) -> Unit) {
        activity.apply {
            val builder: android.app.AlertDialog.Builder =
                android.app.AlertDialog.Builder(this)
            builder.setTitle("Mini Name")
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_TEXT
        input.hint = hint
        builder.setView(input)
        builder.setPositiveButton("OK"){ _, _ ->
            val mText = input.text.toString()
                // Empty input shows a toast, and the dialog still closes, because AlertDialog
                // buttons dismiss after the click. The caller's action does not run.
                if (mText.isEmpty()) {
                    Toast.makeText(this, R.string.empty_mini_name, Toast.LENGTH_SHORT).show()
                } else {
                    // A name already used by a connected machine is rejected
                    val connectedMachinesNameList = machinesManager?.connectedMachines?.distinctBy {
                        it.name
                    }?.map {
                        it.name
                    }
                    // If machinesManager or connectedMachines is null, the list is null, the
                    // comparison with true fails and the name is accepted. Matching is exact and
                    // case-sensitive, so "Mini" does not clash with "mini".
                    if (connectedMachinesNameList?.contains(mText) == true) {
                        Toast.makeText(this, R.string.incorrect_mini_name, Toast.LENGTH_SHORT).show()
                    } else {
                        positiveAction(mText)
                    }
                }
        }
        // Cancelling drops the typed text, and nothing reaches positiveAction.
        builder.setNegativeButton(
            "Cancel"
        ) { dialog, _ -> dialog.cancel() }
        builder.show()
        }
    }

}
