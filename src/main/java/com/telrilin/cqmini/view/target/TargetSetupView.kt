/*
 * A view that edits settings for one selected game cell and forwards each edit to an
 * OnTargetSetupListener. updateView fills the title, progress and inputs from a GameCell, while
 * setupSettingsWindow wires the inputs to the listener and must run before any edit is reported.
 * currentCellNum is shared between them so that each birds-per-set change marks progress for the
 * cell last shown. The two state methods apply makeGone to different groups of controls.
 */
package com.telrilin.cqmini.view.target

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCellType
import com.telrilin.cqmini.custom_game.ui.targets.adapter.GameCellTypeAdapter
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.databinding.ViewTargetSetupBinding

class TargetSetupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this LinearLayout's child.
     */
    private val binding = ViewTargetSetupBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnTargetSetupListener? = null
    /**
     * Zero-based column of the shown cell, e.g. gameColumn 3 gives 2; null when updateView gets a
     * null cell.
     */
    private var currentCellNum: Int? = null

    private lateinit var gameCellTypeAdapter: GameCellTypeAdapter

    /**
     * The adapter starts empty and is filled later through updateTargetSpinner.
     */
    init {
        setupSpinnersListener()
        gameCellTypeAdapter = GameCellTypeAdapter(context, arrayListOf())
        binding.setupView.spTargetType.setAdapter(gameCellTypeAdapter)
    }

    fun setupListener(listener: OnTargetSetupListener) {
        this.listener = listener
    }

    fun updateView(gameCell: GameCell?, progress: ArrayList<Boolean>) {
        // With a null cell, Kotlin's nullable toString puts the text "null" into both format
        // arguments.
        binding.setupView.tvTargetSettingsTitle.text = context.resources.getString(
            R.string.target_and_set_format,
            gameCell?.gameRow.toString(),
            gameCell?.gameColumn.toString()
        )
        currentCellNum = gameCell?.gameColumn?.minus(1)

        binding.setupView.progress.setupProgress(progress)
        updateSelectedValues(gameCell)
    }

    fun updateTargetSpinner(listOfGameCellType: List<GameCellType>) {
        gameCellTypeAdapter.updateList(listOfGameCellType)
    }

    fun setFlurryTargetState() {
        binding.setupView.apply {
            llNumOfRepeats.makeGone()
            llType.makeGone()
            progress.makeGone()
            llSpinnerContainer.makeGone()
            btnShowMore.makeGone()
        }
    }

    fun setOneFineNineState() {
        binding.setupView.apply {
            spPresentationType.makeGone()
            progress.makeGone()
            llTargetsContainer.makeGone()
            btnShowMore.makeGone()
        }
    }

    /**
     * Clicking the presentation-type spinner shows a toast instead of reporting a value.
     */
    fun updateSecondSpinner() {
        binding.setupView.spPresentationType.setOnClickListener {
            Toast.makeText(context, "In progress..", Toast.LENGTH_LONG).show()
        }
    }

    private fun setupSpinnersListener() {
    }

    private fun updateSelectedValues(selectedCell: GameCell?) {
        if (selectedCell == null) return

        binding.setupView.apply {
            // Only the first target supplies repeat count and delay, and the number of targets is
            // shown as birds per set; an empty list leaves the inputs unchanged.
            if(selectedCell.listOfTargets.isNotEmpty()){
                etRepeat.setValue(selectedCell.listOfTargets.first().repeatCount.toInt())
                etBirdsPetSet.setValue(selectedCell.listOfTargets.size)
                etBirdsPetSet.setMaxLength(2)
                etDelayMs.setText(selectedCell.listOfTargets.first().delay.toString())
            }
        }
    }

    fun setupSettingsWindow(minimumBirdsPerCell: Int) {
        binding.setupView.apply {
            etDelayMs.setSelectAllOnFocus(true)
            // Passes the threshold check to the progress view, e.g. with a minimum of 3, entering
            // 2 sends false and 3 sends true.
            etBirdsPetSet.setupListener { listener?.birdsPerSet(it)
                progress.updateProgressForCell(currentCellNum, it >= minimumBirdsPerCell)
            }
            etRepeat.setupListener { listener?.repeatCount(it) }
            etDelayMs.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The delay is forwarded only while the checkbox is checked; empty or
                    // non-numeric text makes toInt throw, which is swallowed, so nothing is sent.
                    try {
                        if (cbDelay.isChecked) {
                            listener?.delayMs(s.toString().toInt())
                        }
                    } catch (_: Exception) {
                    }
                }
            })

            // Unchecking reports a delay of 0, and checking reports whatever number the field
            // holds.
            cbDelay.setOnCheckedChangeListener { buttonView, isChecked ->
                try {
                    if (isChecked) {
                        listener?.delayMs(etDelayMs.text.toString().toInt())
                    } else {
                        listener?.delayMs(0)
                    }
                } catch (e: java.lang.Exception) {
                }
            }

            btnShowMore.setOnClickListener {
                listener?.onShowMoreClicked()
            }
        }
    }

    /**
     * Every callback uses a safe call, so after this edits are no longer reported.
     */
    fun detachListener() {
        listener = null
    }

    /**
     * Clearing the delay text while checked sends nothing because toInt fails; unchecking then
     * reports 0 if the checkbox was checked and a listener is attached.
     */
    fun clearSettingsValues() {
        binding.setupView.etBirdsPetSet.clearValue()
        binding.setupView.etRepeat.clearValue()
        binding.setupView.etDelayMs.setText("")
        binding.setupView.cbDelay.isChecked = false
    }
}
