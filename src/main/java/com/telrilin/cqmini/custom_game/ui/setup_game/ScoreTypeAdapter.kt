/*
 * Spinner adapter over a mutable list of strings, where each row is an item_spinner_generic layout
 * with the string in tvItemName.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.telrilin.cqmini.R

class ScoreTypeAdapter(
    private val context: Context,
    private val listOfGameType: MutableList<String>
) : BaseAdapter() {
    override fun getCount(): Int {
        return listOfGameType.size
    }

    override fun getItem(position: Int): Any {
        return listOfGameType[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new view is inflated on every call, and convertView is not reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_spinner_generic, parent, false)
        val tvGameTypeName = view.findViewById<TextView>(R.id.tvItemName)
        tvGameTypeName.text = listOfGameType[position]

        return view
    }

    /**
     * Refills the very list passed to the constructor, so the caller sees the change too. Passing
     * that same list here would clear it before copying, leaving it empty.
     */
    fun updateList(newList: List<String>) {
        listOfGameType.clear()
        listOfGameType.addAll(newList)
        notifyDataSetChanged()
    }

}
