/*
 * Feeds a spinner-style list of game types, showing each type's name in a generic row, with the
 * position as the item id. updateList replaces the held list in place and notifies the view to
 * redraw.
 */
package com.telrilin.cqmini.custom_game.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType

class GameTypeAdapter(
    private val context: Context,
    private val listOfGameType: MutableList<GameType>
) : BaseAdapter() {

	override fun getCount() = listOfGameType.size

    override fun getItem(position: Int): Any = listOfGameType[position]

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call, and convertView is never reused.
        val rowView =
            LayoutInflater.from(context).inflate(R.layout.item_spinner_generic, parent, false)
        val tvGameTypeName: TextView = rowView.findViewById(R.id.tvItemName)

        tvGameTypeName.text = listOfGameType[position].name
        return rowView
    }

    fun updateList(newList: List<GameType>) {
        listOfGameType.clear()
        listOfGameType.addAll(newList)
        notifyDataSetChanged()
    }
}
