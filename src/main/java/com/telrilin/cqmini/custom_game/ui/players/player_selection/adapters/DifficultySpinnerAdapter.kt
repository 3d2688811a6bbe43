/*
 * Supplies Level rows to a spinner, with both the closed spinner and each drop-down entry inflated
 * from layout_spinner_player_row and showing the level's name. The two paths differ only in
 * height. Drop-down entries at position 0 are set to one pixel high, and every other entry gets
 * the dimen_64 height. A new view is inflated on every call and convertView is never reused, so
 * heights set for one position never carry over to another.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.RecyclerView

import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.databinding.LayoutSpinnerPlayerRowBinding

class DifficultySpinnerAdapter(
    private val context: Context,
    textViewResourceId: Int,
    private val levels: List<Level>,
) : ArrayAdapter<Level>(context, textViewResourceId, levels) {

    val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Counts from the same levels list given to the superclass, so getItem can index it for any
     * position below this count.
     */
    override fun getCount(): Int {
        return levels.size
    }

    override fun getItem(position: Int): Level {
        return levels[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Ignores convertView and inflates a fresh row each time, so the closed spinner keeps the
     * layout's own height.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createRowView(position, parent)
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return inflater.inflate(
            R.layout.layout_spinner_player_row, parent, false
        ).let { view->
            LayoutSpinnerPlayerRowBinding.bind(view).apply {
                tvName.text = levels[position].name
                // The first entry is collapsed so it does not show in the drop-down
                if (position == 0){
                    // Reassigning layoutParams after changing the height makes the view request a
                    // new layout with that height.
                    view.layoutParams.apply {
                        height = 1
                        view.layoutParams = this
                    }
                } else {
                    view.layoutParams.apply {
                        // getDimension returns pixels for the current screen density as a float,
                        // and toInt drops any fraction.
                        height = view.context.resources.getDimension(R.dimen.dimen_64).toInt()
                        view.layoutParams = this
                    }
                }
            }
            view
        }
    }

    private fun createRowView(
        position: Int,
        parent: ViewGroup
    ): View {
        return inflater.inflate(
            R.layout.layout_spinner_player_row, parent, false
        ).let { view ->
            LayoutSpinnerPlayerRowBinding.bind(view).apply {
                tvName.text = levels[position].name
            }
            view
        }
    }

}
