/*
 * Adapts a list of users into spinner rows that show each user's name. A fresh row is inflated
 * from the same layout for both the closed spinner and its drop-down. In the drop-down, the entry
 * at position 0 is squeezed to one pixel high, so it can still appear as the selected value while
 * staying out of the list. Every other entry gets the 64 dimension height.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.RecyclerView

import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import com.telrilin.cqmini.databinding.LayoutSpinnerPlayerRowBinding

class PlayersSpinnerAdapter(
        private val context: Context,
        textViewResourceId: Int,
        private val users: List<User>
) : ArrayAdapter<User?>(context, textViewResourceId, users) {
    val inflater: LayoutInflater = (context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

    /**
     * Count and item lookup read the constructor list directly, so an out-of-range position throws
     * from the list access.
     */
    override fun getCount(): Int {
        return users.size
    }

    override fun getItem(position: Int): User? {
        return users[position]
    }

    /**
     * Row ids are just positions, so an item's id shifts when the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createRowView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = inflater.inflate(R.layout.layout_spinner_player_row, parent, false)
        var binding = LayoutSpinnerPlayerRowBinding.bind(view)
        binding.tvName.text = users[position].name
        // The first entry is collapsed so it does not show in the drop-down list
        if (position == 0) {
            // Inflating with the parent gives the view layout params, so they exist before their
            // height is changed here.
            val params: ViewGroup.LayoutParams = view.layoutParams
            params.height = 1
            view.layoutParams = params
        } else {
            val params: ViewGroup.LayoutParams = view.layoutParams
            params.height = view.context.resources.getDimension(R.dimen.dimen_64)
                .toInt()
            view.layoutParams = params
        }
        return view
    }
    private fun createRowView(position: Int, parent: ViewGroup): View
    {

        /**
         * Inflate layout for each row
         */var view = inflater.inflate(R.layout.layout_spinner_player_row, parent, false)
        var binding = LayoutSpinnerPlayerRowBinding.bind(view)
        binding.tvName.text = users[position].name
        return view
    }


     class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }
}
