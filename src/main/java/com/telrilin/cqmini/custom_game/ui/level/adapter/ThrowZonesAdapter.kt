/*
 * Keeps one mutable list that drives binding and is refilled in place by updateThrowZones. Each
 * row holder wires its listeners once at creation and reads bindingAdapterPosition when an event
 * fires, so recycled or moved rows report their current index. The percentage field and seek bar
 * are linked: a drag writes the field, and the field's watcher moves the bar and reports the
 * value. isBinding keeps bind's own writes out of the callbacks.
 */
package com.telrilin.cqmini.custom_game.ui.level.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.ui.util.toIntOrZero
import com.telrilin.cqmini.databinding.RowThrowZoneBinding

/**
 * Throw zone rows of one machine slot: name, percentage (field and seek bar), the angles dialog
 * and delete. Every callback gets the slot index (size) first and the row's throw zone index
 * second. Values shown by binding are not reported back; only user edits are.
 */
class ThrowZonesAdapter(
    private val size: Int,
    private val listOfThrowZones: MutableList<ThrowZone>,
    private val onThrowZoneConfig: (Int, Int) -> Unit,
    private val onChangeThrowZonePercentage: (Int, Int, Int) -> Unit,
    private val onDeleteThrowZone: (Int, Int) -> Unit,
    private val onChangeThrowZoneName: (Int, Int, String) -> Unit,
) : RecyclerView.Adapter<ThrowZonesAdapter.ThrowZoneViewHolder>() {

    /**
     * inner, so the row's listeners can reach the adapter's callbacks and size.
     */
    inner class ThrowZoneViewHolder(private val binding: RowThrowZoneBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * True only while bind runs; setText fires text watchers synchronously, and the watchers
         * skip their callbacks while it is set.
         */
        private var isBinding = false

        init {
            // A row being removed can report RecyclerView.NO_POSITION, which is -1, and that value
            // is forwarded as is.
            binding.btSetAngles.setOnClickListener { onThrowZoneConfig(size, bindingAdapterPosition) }
            binding.ibDelete.setOnClickListener { onDeleteThrowZone(size, bindingAdapterPosition) }
            binding.etThrowZoneName.doAfterTextChanged {
                if (!isBinding) onChangeThrowZoneName(size, bindingAdapterPosition, it.toString())
            }
            binding.tvThrowZonePercentage.doAfterTextChanged {
                if (!isBinding) {
                    // Progress set from code arrives at the seek bar listener with fromUser false,
                    // so it does not write the field back and no loop forms.
                    binding.seekBar.progress = it.toIntOrZero()
                    onChangeThrowZonePercentage(size, bindingAdapterPosition, it.toIntOrZero())
                }
            }
            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only drags are copied into the field, whose watcher reports the change.
                    if (fromUser) binding.tvThrowZonePercentage.setText(progress.toString())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }

        fun bind(throwZone: ThrowZone) {
            isBinding = true
            // Text is only replaced when it differs, so a row being typed in keeps its cursor.
            if (binding.etThrowZoneName.text.toString() != throwZone.name) binding.etThrowZoneName.setText(throwZone.name)
            // Compared as text, so a zone whose percentage string is unchanged leaves the field
            // and its cursor alone.
            val percentage = throwZone.percentage.toString()
            if (binding.tvThrowZonePercentage.text.toString() != percentage) binding.tvThrowZonePercentage.setText(percentage)
            // Set even when the text matched; it arrives with fromUser false, so it neither
            // rewrites the field nor reports.
            binding.seekBar.progress = throwZone.percentage.toInt()
            isBinding = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThrowZoneViewHolder =
        ThrowZoneViewHolder(RowThrowZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = listOfThrowZones.size

    override fun onBindViewHolder(holder: ThrowZoneViewHolder, position: Int) {
        // Reads from the shared list, which updateThrowZones refills before dispatching, so binds
        // caused by the dispatch see the new zones.
        holder.bind(listOfThrowZones[position])
    }

    /**
     * Replaces the rows with the given zones; only rows whose zone changed are bound again.
     */
    fun updateThrowZones(newList: List<ThrowZone>) {
        // The snapshot must come before clear, because listOfThrowZones is the list being refilled
        // and the diff's old side needs the previous contents.
        val oldList = listOfThrowZones.map { it.copy() }
        listOfThrowZones.clear()
        listOfThrowZones.addAll(newList)
        // calculateDiff runs synchronously on the calling thread, and dispatchUpdatesTo sends the
        // inserts, removals and changes it found to this adapter.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = newList.size

            // Rows are matched by position only, so old [A, B, C] against new [A, C] gives
            // position 1 changed from B to C and position 2 removed.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItemPosition == newItemPosition

            // Zones equal under ThrowZone's equals keep their rows; any difference rebinds that
            // row through onBindViewHolder.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition] == newList[newItemPosition]
        }).dispatchUpdatesTo(this)
    }
}
