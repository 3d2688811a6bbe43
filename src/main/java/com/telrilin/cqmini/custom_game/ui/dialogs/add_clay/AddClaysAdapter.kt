/*
 * Shows one row per Machine, each with the machine name and an editable clay count. Edits are
 * written straight into the Machine objects held in machineList, so a caller reading that list
 * later sees the counts the user typed. submitList replaces the whole list and redraws every row,
 * and each row is bound by PlayerSelectionHolder.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.add_clay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import com.telrilin.cqmini.custom_game.ui.util.makeVisible
import com.telrilin.cqmini.databinding.ItemAddClaysBinding

class AddClaysAdapter :
    RecyclerView.Adapter<AddClaysAdapter.AddClayViewHolder>() {

    /**
     * Public so the dialog can pass it to validation; it holds the same Machine instances the rows
     * mutate.
     */
    val machineList: ArrayList<Machine> = arrayListOf()


    fun submitList(list: List<Machine>) {
        machineList.clear()
        machineList.addAll(list)
        // No diffing is done, so every visible row is rebound after each submit.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddClayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.item_add_clays,
            parent,
            false
        )
        // One holder type serves every row, whatever viewType is.
        return AddClayViewHolder.PlayerSelectionHolder(view)
    }

    override fun onBindViewHolder(
        holder: AddClayViewHolder,
        position: Int
    ) {
        holder.bind(machineList[position])
    }

    override fun getItemCount(): Int = machineList.size

    abstract class AddClayViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        open fun bind() {}
        open fun bind(item: Machine) {}


        class PlayerSelectionHolder(
            itemView: View
        ) : AddClayViewHolder(itemView) {

            private val binding = ItemAddClaysBinding.bind(view)

            override fun bind(item: Machine) {
                with(binding) {
                    // The clays-left title only belongs above the first row.
                    if (absoluteAdapterPosition == 0) {
                        tvClaysLeftTitle.makeVisible()
                    }
                    etBirdsPetSet.setValue(item.clayCount)
                    // Reset restores the default clay count
                    btnResetCount.setOnClickListener {
                        binding.etBirdsPetSet.setValue(300)
                    }
                    // Writes back into the bound Machine, so clayCount changes without any call to
                    // submitList.
                    etBirdsPetSet.setupListener {
                        item.clayCount = it
                    }
                    tvMachineName.text = item.name
                }
            }
        }
    }

}
