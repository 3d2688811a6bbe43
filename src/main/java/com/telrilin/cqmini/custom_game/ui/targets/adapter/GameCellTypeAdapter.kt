/*
 * Feeds a list of GameCellType entries to a spinner-style AdapterView, showing each entry's name
 * in an inflated item_spinner_generic row. The adapter keeps the caller's mutable list itself, so
 * updateList swaps its contents in place and then asks the view to redraw.
 */
package com.telrilin.cqmini.custom_game.ui.targets.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCellType

class GameCellTypeAdapter(
    private val context: Context,
    private val listOfGameCellType: MutableList<GameCellType>
) : BaseAdapter() {

    override fun getCount(): Int {
        return listOfGameCellType.size
    }

    override fun getItem(position: Int): Any {
        return listOfGameCellType[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are plain positions, so the same GameCellType can get a different id after
        // updateList changes the list's order.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_spinner_generic,
            parent,
            false
        )
        val tvItemName = view.findViewById<TextView>(R.id.tvItemName)
        tvItemName.text = listOfGameCellType[position].name
        return view
    }

    fun updateList(newList: List<GameCellType>) {
        listOfGameCellType.clear()
        listOfGameCellType.addAll(newList)
        notifyDataSetChanged()
    }
}
