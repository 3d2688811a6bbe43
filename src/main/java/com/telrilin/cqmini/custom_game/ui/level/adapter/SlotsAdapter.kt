/*
 * Shows each machine slot as a collapsible row holding its name, a slot percentage kept in step
 * between a text field and a seek bar, a running total of its throw zone percentages and a nested
 * list of those zones. The adapter keeps its own copy of the slots, and onBindViewHolder hands
 * each one to SlotsViewHolder.setData, which fills the views and wires every listener. User
 * actions leave through the constructor callbacks, tagged with the slot position captured at bind
 * time. A new slot list is applied with updateSlots, which diffs the old and new lists before
 * replacing the contents.
 */
package com.telrilin.cqmini.custom_game.ui.level.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.SlotWithThrowZones
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.custom_game.ui.util.toIntOrZero

/**
 * Arrow rotations in degrees: 360 draws the icon as at rest, and 270 turns it a quarter turn back.
 */
private const val EXPAND_ROTATION = 360F
private const val COLLAPSE_ROTATION = 270F

/**
 * Of the callbacks invoked directly here, onAddThrowZone and onChangeSlotPercentage get the slot
 * position first, while onExpandedClicked gets the new expanded state and then the position.
 */
class SlotsAdapter(
    private val listOfMachineSlots: MutableList<SlotWithThrowZones> = mutableListOf(),
    private val onThrowZoneConfig: (Int, Int) -> Unit,
    private val onAddThrowZone: (Int) -> Unit,
    private val onChangeThrowZonePercentage: (Int, Int, Int) -> Unit,
    private val onDeleteThrowZone: (Int, Int) -> Unit,
    private val onChangeThrowZoneName: (Int, Int, String) -> Unit,
    val onChangeSlotPercentage: (Int, Int) -> Unit,
    private val onExpandedClicked: (Boolean, Int) -> Unit,
    private val gameType: GameType,
) : RecyclerView.Adapter<SlotsAdapter.SlotsViewHolder>() {

    inner class SlotsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val llHeader: LinearLayoutCompat = view.findViewById(R.id.llSlotHeader)
        private val bottomDivider: View = view.findViewById(R.id.dividerTwo)
        private val ibCollapse: ImageButton = view.findViewById(R.id.ibCollapse)
        private val tvSlotName: TextView = view.findViewById(R.id.tvSlotName)
        private val rvThrowZones: RecyclerView = view.findViewById(R.id.rvThrowZones)
        private val gpCollapseContent: Group = view.findViewById(R.id.groupCollapseContent)
        private val tvThrowZoneTotalPercentage: TextView =
            view.findViewById(R.id.tvThrowZoneTotalPercentage)
        internal val etSlotPercentage: TextView = view.findViewById(R.id.etSlotPercentage)
        private val tvThrowZoneTotalPercentageTitle: TextView =
            view.findViewById(R.id.tvThrowZoneTotalPercentageTitle)
        private val btAddThrowZone: Button = view.findViewById(R.id.btAddThrowZone)
        private val tvClickToExpand: MaterialTextView = view.findViewById(R.id.tvClickToExpand)
        internal val seekBar: SeekBar = view.findViewById(R.id.seekBar)

        /**
         * Replaced on every setData call, so reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var throwZonesAdapter: ThrowZonesAdapter

        /**
         * Kept only so the next bind can detach it from etSlotPercentage.
         */
        private var slotPercentageWatcher: TextWatcher? = null

        /**
         * A fresh holder starts expanded until setData applies the slot's own state.
         */
        init {
            expand()
        }

        /**
         * Every listener set here captures the position of this bind, so each callback reports
         * that position.
         */
        fun setData(position: Int, slotWithThrowZones: SlotWithThrowZones, gameType: GameType) {

            ibCollapse.setOnClickListener { onCollapseClicked(position) }
            llHeader.setOnClickListener { onCollapseClicked(position) }
            btAddThrowZone.setOnClickListener { onAddThrowZone(position) }
            tvClickToExpand.setOnClickListener { onCollapseClicked(position) }
            // The watcher from the previous bind is removed before a new one is added, so one edit
            // reaches only the watcher bound with the current position.
            slotPercentageWatcher?.let { etSlotPercentage.removeTextChangedListener(it) }
            slotPercentageWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                // Fires for typed input and for text set by the seek bar. An edit of "45" sends 45
                // to onChangeSlotPercentage and moves the seek bar to 45. That programmatic move
                // has fromUser false, so it does not write the text back.
                override fun afterTextChanged(s: Editable) {
                    onChangeSlotPercentage(position,
                        s.toIntOrZero())
                    seekBar.progress = s.toIntOrZero()
                }

            }.also { etSlotPercentage.addTextChangedListener(it) }
            tvSlotName.text = slotWithThrowZones.slot.name
            // The watcher is already attached, so this assignment runs afterTextChanged once and
            // reports the stored percentage to onChangeSlotPercentage during binding.
            etSlotPercentage.text = slotWithThrowZones.slot.percentage.toString()
            etSlotPercentage.setSelectAllOnFocus(true)
            seekBar.progress = slotWithThrowZones.slot.percentage.toInt()
            tvThrowZoneTotalPercentageTitle.text =
                view.resources.getString(
                    R.string.slot_total_percentage_title,
                    slotWithThrowZones.slot.name
                )
            setThrowZoneTotalPercentage(slotWithThrowZones)

            // Each bind builds a new adapter over a copy of the slot's throw zones, passing the
            // slot position as size.
            throwZonesAdapter = ThrowZonesAdapter(
                size = position,
                mutableListOf<ThrowZone>().apply {
                    slotWithThrowZones.throwZones.forEach { add(it) }
                },
                onThrowZoneConfig = onThrowZoneConfig,
                onChangeThrowZonePercentage = onChangeThrowZonePercentage,
                onDeleteThrowZone = onDeleteThrowZone,
                onChangeThrowZoneName = onChangeThrowZoneName
            )
            rvThrowZones.adapter = throwZonesAdapter
            rvThrowZones.layoutManager = LinearLayoutManager(view.context,
                LinearLayoutManager.VERTICAL,
                false)
            // Only drags by the user copy the progress into the text field. The watcher then
            // forwards the value, so a drag and a typed edit reach onChangeSlotPercentage the same
            // way.
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    if (fromUser) etSlotPercentage.text = progress.toString()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
            // Rows start expanded from init, and a recycled holder may keep the state of a
            // previous row. Both the expanded and the collapsed case are applied here.
            if (slotWithThrowZones.isExtended) expand() else collapse()
            // For this game type the slot percentage cannot be edited, so both the field and the
            // seek bar are hidden.
            if (gameType == GameType.oneFiveNine) {
                etSlotPercentage.makeGone()
                seekBar.makeGone()
            }
        }

        /**
         * Sums the zone percentages in a Long. The badge turns green only when the total is
         * exactly 100: zones of 40, 35 and 25 give green, while 40 and 35 give 75 and red. With no
         * zones the sum is 0.
         */
        fun setThrowZoneTotalPercentage(slotWithThrowZones: SlotWithThrowZones) {
            var sumOfThrowZones = 0L
            slotWithThrowZones.throwZones.forEach {
                sumOfThrowZones += it.percentage
            }
            tvThrowZoneTotalPercentage.text =
                view.resources.getString(R.string.percentage_value, sumOfThrowZones.toString())
            tvThrowZoneTotalPercentage.setBackgroundResource(
                if (sumOfThrowZones.toInt() == 100)
                    R.drawable.bg_tz_percentage_green else R.drawable.bg_tz_percentage_red
            )
        }

        /**
         * Reads the visibility of rvThrowZones as the current state. This works as a toggle only
         * while that list is one of the views gpCollapseContent shows and hides. The callback
         * receives the state after the toggle.
         */
        private fun onCollapseClicked(position: Int) {
            if (rvThrowZones.visibility == View.VISIBLE) {
                collapse()
            } else {
                expand()
            }
            onExpandedClicked(rvThrowZones.visibility == View.VISIBLE, position)
        }

        /**
         * Shows the grouped content and the divider together, keeping the header's separator
         * consistent with the content.
         */
        private fun expand() {
            gpCollapseContent.visibility = View.VISIBLE
            bottomDivider.visibility = View.VISIBLE
            ibCollapse.rotation = EXPAND_ROTATION
        }

        private fun collapse() {
            gpCollapseContent.visibility = View.GONE
            bottomDivider.visibility = View.GONE
            ibCollapse.rotation = COLLAPSE_ROTATION
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SlotsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_machine_slot, parent, false)
        return SlotsViewHolder(view)
    }

    override fun getItemCount(): Int = listOfMachineSlots.size

    override fun onBindViewHolder(
        holder: SlotsViewHolder,
        position: Int,
    ) {
        holder.setData(position, listOfMachineSlots[position], gameType)
    }

    /**
     * The callback holds listOfMachineSlots itself as its old list, so the diff must be computed
     * before the list is cleared and refilled. Updates are dispatched only after the contents
     * match the new list, so the rebinds they trigger read the new slots.
     */
    fun updateSlots(newList: MutableList<SlotWithThrowZones>) {
        val diffCallback = SlotsDiffCallback(listOfMachineSlots, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        listOfMachineSlots.clear()
        listOfMachineSlots.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Compares the adapter's current slots with an incoming list on behalf of updateSlots.
     */
    inner class SlotsDiffCallback(
        private val oldList: List<SlotWithThrowZones>,
        private val newList: List<SlotWithThrowZones>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            return oldList[oldItemPosition]::class.java == newList[newItemPosition]::class.java
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            return oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
        }
    }
}
