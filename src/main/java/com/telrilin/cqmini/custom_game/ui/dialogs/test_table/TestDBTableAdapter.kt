/*
 * Displays target rows in a RecyclerView and lets the user edit seven values of each row in place.
 * submitList replaces the contents and redraws every row. Binding fills a row's fields, colors the
 * row by firing state or set parity, and attaches listeners to the editable fields. When a field
 * is confirmed from the keyboard or loses focus with a changed value, the holder writes all
 * editable fields back into the same row object and passes it to the listener given to the
 * adapter, which decides what saving means.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_table

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableViewModel.TestTargetTableData
import com.telrilin.cqmini.custom_game.ui.util.toIntOrZero
import com.telrilin.cqmini.databinding.ItemTestDbRowBinding

/**
 * saveRowListener receives a row object after its editable fields have been written back from the
 * screen; the adapter does no saving itself.
 */
class TestDBTableAdapter(private val saveRowListener: (TestTargetTableData) -> Unit) :
    RecyclerView.Adapter<TestDBTableAdapter.TargetRowViewHolder>() {
    /**
     * The rows in this list are the caller's own instances, since only references are copied into
     * it, so edits made in a row change those objects directly.
     */
    private var targetList: ArrayList<TestTargetTableData> = ArrayList<TestTargetTableData>()
    /**
     * Replaces the contents wholesale and redraws every row, because no per-item difference is
     * computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<TestTargetTableData>) {
        targetList.clear()
        targetList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Exposes the backing list itself rather than a copy, so changes made through it reach the
     * RecyclerView only with the next notify.
     */
    val machineList: ArrayList<TestTargetTableData>
        get() = targetList

    /**
     * viewType is ignored: every row uses the same layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TargetRowViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_test_db_row, parent, false)
        return TargetRowViewHolder.TargetRowHolder(view)
    }

    /**
     * Binding runs again for each recycled holder and sets all listeners anew, so a holder never
     * keeps listeners that point at the row it showed before.
     */
    override fun onBindViewHolder(holder: TargetRowViewHolder, position: Int) {
        val `object` = targetList[position]
        holder.bind(`object`, saveRowListener)
    }

    override fun getItemCount(): Int {
        return targetList.size
    }

    /**
     * The base bind overloads do nothing; only the two-argument one is overridden, and it is the
     * one onBindViewHolder calls.
     */
    abstract class TargetRowViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        open fun bind(item: TestTargetTableData, saveRowListener: (TestTargetTableData) -> Unit) {}
        open fun bind() {}

        class TargetRowHolder(private val itemView: View) : TargetRowViewHolder(itemView) {
            /**
             * Bound once per holder and reused for every row the holder is recycled for.
             */
            private val binding: ItemTestDbRowBinding = ItemTestDbRowBinding.bind(view)

            @SuppressLint("SetTextI18n")
            override fun bind(
                item: TestTargetTableData,
                saveRowListener: (TestTargetTableData) -> Unit
            ) {
                // Sequence, set, position and the two time columns are display only: they get no
                // listeners and are not in enableEditButtons.
                binding.tvSeqNum.text = item.rowNum.toString()
                binding.tvSetNum.text = item.setSeq.toString()
                binding.tvPosition.text = item.position.toString()
                binding.tvMachineName.setText(item.slotNumber.toString())
                binding.tvDelay.setText(item.delay.toString())
                binding.tvRotate.setText(item.rotate.toString())
                binding.tvRoll.setText(item.roll.toString())
                binding.tvTilt.setText(item.tilt.toString())
                // Booleans appear as 1 or 0 so they can be edited as numbers; onRowChanged treats
                // exactly 1 as true, so typing 2 turns firing off.
                binding.tvToThrow.setText((if (item.shouldFire) 1 else 0).toString())
                binding.tvIsMoveAll.setText((if (item.moveAll) 1 else 0).toString())
                binding.tvTimeRemaining.text = item.remainingTime.toString()
                binding.tvTimeInCell.text = item.timeInCell.toString()
                setupFocusListeners(item, saveRowListener)
                enableEditButtons()
                // Color precedence: a firing simultaneous row is dark green, any other firing row
                // is light blue, and non-firing rows alternate by set parity (setIndex 4 white, 5
                // light grey), so consecutive sets form bands.
                if (item.isSimultaneous && item.shouldFire) {
                    binding.container.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.darkgreen_progress
                        )
                    )
                } else if (item.shouldFire) {
                    binding.container.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.light_blue
                        )
                    )
                } else {
                    if (item.setIndex % 2 == 0) {
                        binding.container.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context, R.color.white
                            )
                        )
                    } else {
                        binding.container.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context, R.color.lightgrey
                            )
                        )
                    }

                }
            }

            /**
             * Runs on each bind and enables the seven editable fields; nothing in the adapter
             * disables them.
             */
            private fun enableEditButtons() {
                binding.tvDelay.isEnabled = true
                binding.tvRotate.isEnabled = true
                binding.tvRoll.isEnabled = true
                binding.tvTilt.isEnabled = true
                binding.tvToThrow.isEnabled = true
                binding.tvMachineName.isEnabled = true
                binding.tvIsMoveAll.isEnabled = true
            }

            /**
             * Each editable field saves on two triggers, a keyboard action and loss of focus, and
             * both first compare the row's stored value as text with the field text. Because a
             * save writes the value back into the row, a second trigger right after finds them
             * equal: delay 3 edited to 5 and confirmed with Done saves once, and the later focus
             * loss compares 5 with 5 and does nothing.
             */
            private fun setupFocusListeners(
                item: TestTargetTableData,
                saveRowListener: (TestTargetTableData) -> Unit
            ) {
                binding.tvDelay.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent.KEYCODE_ENTER) {
                        if (item.delay.toString() != binding.tvDelay.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                    // Returning false leaves the action unconsumed, so the editor still runs its
                    // default handling for it.
                    false
                }
                // Catches edits the user leaves by moving to another field without pressing a
                // keyboard action.
                binding.tvDelay.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        if (item.delay.toString() != binding.tvDelay.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                }

                binding.tvRotate.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent.KEYCODE_ENTER) {
                        if (item.rotate.toString() != binding.tvRotate.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                    false
                }
                binding.tvRotate.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        if (item.rotate.toString() != binding.tvRotate.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                }
                binding.tvRoll.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent.KEYCODE_ENTER) {
                        if (item.roll.toString() != binding.tvRoll.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                    false
                }
                binding.tvRoll.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        if (item.roll.toString() != binding.tvRoll.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                }
                binding.tvTilt.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent.KEYCODE_ENTER) {
                        if (item.tilt.toString() != binding.tvTilt.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                    false
                }
                binding.tvTilt.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        if (item.tilt.toString() != binding.tvTilt.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                }
                binding.tvToThrow.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent.KEYCODE_ENTER) {
                        // The stored boolean is turned into the same 1 or 0 text that bind
                        // displayed, so an untouched field compares equal.
                        if ((if (item.shouldFire) 1 else 0).toString() != binding.tvToThrow.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                    false
                }
                binding.tvToThrow.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        if ((if (item.shouldFire) 1 else 0).toString() != binding.tvToThrow.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                }
                binding.tvIsMoveAll.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent.KEYCODE_ENTER) {
                        if ((if (item.moveAll) 1 else 0).toString() != binding.tvIsMoveAll.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                    false
                }
                binding.tvIsMoveAll.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        if ((if (item.moveAll) 1 else 0).toString() != binding.tvIsMoveAll.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                }
                binding.tvMachineName.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent.KEYCODE_ENTER) {
                        if (item.slotNumber.toString() != binding.tvMachineName.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                    false
                }
                binding.tvMachineName.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        if (item.slotNumber.toString() != binding.tvMachineName.text.toString()) {
                            onRowChanged(item, saveRowListener)
                        }
                    }
                }
            }

            /**
             * Reads every editable field back, not just the one that triggered, so one save
             * carries the whole row as it currently appears on screen.
             */
            private fun onRowChanged(
                item: TestTargetTableData,
                saveRowListener: (TestTargetTableData) -> Unit
            ) {
                // The row is changed in place, so the adapter's list already holds the new values
                // before the listener runs.
                item.delay = binding.tvDelay.text.toIntOrZero()
                item.rotate = binding.tvRotate.text.toIntOrZero()
                item.roll = binding.tvRoll.text.toIntOrZero()
                item.tilt = binding.tvTilt.text.toIntOrZero()
                item.shouldFire = binding.tvToThrow.text.toIntOrZero() == 1
                item.moveAll = binding.tvIsMoveAll.text.toIntOrZero() == 1
                // The field is parsed as an Int and widened to the Long slot number.
                item.slotNumber = binding.tvMachineName.text.toIntOrZero().toLong()
                // absoluteAdapterPosition is zero-based, so the first row reports Row #0 while its
                // sequence column shows rowNum.
                Toast.makeText(
                    binding.root.context,
                    "Row #${absoluteAdapterPosition} saved locally",
                    Toast.LENGTH_SHORT
                ).show()
                // Called last, after the row update and the toast, with the same object that sits
                // in the adapter's list.
                saveRowListener.invoke(item)
            }

        }
    }
}
