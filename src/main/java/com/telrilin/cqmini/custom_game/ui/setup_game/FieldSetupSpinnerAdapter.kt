/*
 * Shows FieldSetupWithSlots entries in a spinner. The closed view and each dropdown row both
 * inflate layout_spinner_player_row and display fieldSetup.name. Count, items and ids all read the
 * constructor list, which is also handed to ArrayAdapter.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.FieldSetupWithSlots
import com.telrilin.cqmini.databinding.LayoutSpinnerPlayerRowBinding

class FieldSetupSpinnerAdapter(
    private val context: Context,
    textViewResourceId: Int,
    private val fieldSetupList: List<FieldSetupWithSlots>
) :
    ArrayAdapter<FieldSetupWithSlots>(context, textViewResourceId, fieldSetupList) {
    /**
     * Inflater shared by both row builders, taken from the constructor context.
     */
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return fieldSetupList.size
    }

    override fun getItem(position: Int): FieldSetupWithSlots {
        return fieldSetupList[position]
    }

    /**
     * Ids equal positions, so an id names a slot in the list, not a particular field setup.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * convertView is ignored, so every call inflates a new row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createRowView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = inflater.inflate(R.layout.layout_spinner_player_row, parent, false)
        val binding = LayoutSpinnerPlayerRowBinding.bind(row)
        binding.tvName.text = fieldSetupList[position].fieldSetup.name

        // Inflating with a parent and attachToRoot false fills in layout params. They are read and
        // written back here so dropdown rows take the dimen_64 height, while the closed view keeps
        // the layout's own height.
        val layoutParams = row.layoutParams
        layoutParams.height = row.context.resources.getDimension(R.dimen.dimen_64).toInt()
        row.layoutParams = layoutParams
        return row
    }

    private fun createRowView(position: Int, parent: ViewGroup): View {
        val row: View
        row = inflater.inflate(R.layout.layout_spinner_player_row, parent, false)
        val binding = LayoutSpinnerPlayerRowBinding.bind(row)
        binding.tvName.text = fieldSetupList[position].fieldSetup.name
        return row
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
