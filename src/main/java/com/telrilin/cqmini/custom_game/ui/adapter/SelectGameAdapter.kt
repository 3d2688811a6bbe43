/*
 * Shows a list of Game entries in a RecyclerView, one striped row each with name, type name and
 * level count. Taps on a row, its remove icon or its edit icon pass that row's Game to the
 * GameTypeSelectionController set through setOnGameTypeClickedListener. If no controller is set,
 * taps do nothing. updateData replaces the backing list in place and lets DiffUtil report the
 * changes to the view.
 */
package com.telrilin.cqmini.custom_game.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.ui.controllers.GameTypeSelectionController

/**
 * The list passed in is the adapter's backing store: updateData clears and refills this same
 * object, so a caller holding it sees every change.
 */
class SelectGameAdapter(
    private val listOfGameEntities: MutableList<Game>
) : RecyclerView.Adapter<SelectGameAdapter.ViewHolder>() {

    /**
     * Null until setOnGameTypeClickedListener is called. The click lambdas read it when tapped,
     * not when bound, so a listener set after rows are bound still gets their clicks.
     */
    private var controller: GameTypeSelectionController? = null

    inner class ViewHolder(
        view: View,
        controller: GameTypeSelectionController?
    ) : RecyclerView.ViewHolder(view) {
        val tvGameName: TextView = view.findViewById(R.id.tvGameName)
        val tvGameType: TextView = view.findViewById(R.id.tvGameType)
        val tvGameLevels: TextView = view.findViewById(R.id.tvGameLevels)
        val clController: View = view.findViewById(R.id.clContainer)
        val imgRemove: View = view.findViewById(R.id.imgRemove)
        val imgEdit: View = view.findViewById(R.id.imgEdit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_game_select_row_item, parent, false)
        return ViewHolder(v, controller)
    }

    override fun getItemCount(): Int {
        return listOfGameEntities.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvGameName.text = listOfGameEntities[position].name
        holder.tvGameType.text = listOfGameEntities[position].gameType.name
        holder.tvGameLevels.text = listOfGameEntities[position].numberOfLevels.toString()

        holder.clController.setOnClickListener {
            controller?.onGameClickListener(listOfGameEntities[position])
        }

        holder.imgRemove.setOnClickListener {
            controller?.onRemoveGameClickListener(listOfGameEntities[position])
        }

        holder.imgEdit.setOnClickListener {
            controller?.onEditGameClickListener(listOfGameEntities[position])
        }
        setRowColor(holder.clController, position)
    }

    inner class SelectGameDiffCallback(
        private val oldList: List<Game>,
        private val newList: List<Game>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * Any two Game objects of the same runtime class count as the same item. Contents then
         * match only when the hash codes below are equal.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean =
            oldList[oldItemPosition]::class.java == newList[newItemPosition]::class.java

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean =
            oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
    }

    private fun setRowColor(clController: View, position: Int) {
        // Even positions get light grey and odd ones white, so rows 0, 1 and 2 are grey, white and
        // grey.
        if(position % 2 == 0){
            clController.setBackgroundColor(ContextCompat.getColor(clController.context, R.color.xxlightgrey))
        } else {
            clController.setBackgroundColor(ContextCompat.getColor(clController.context, R.color.colorWhite))
        }
    }

    fun setOnGameTypeClickedListener(listener: GameTypeSelectionController) {
        this.controller = listener
    }

    fun updateData(newList: List<Game>) {
        // The diff must be computed before the clear below. The callback holds listOfGameEntities
        // itself, so clearing first would make the old list look empty.
        val diffResult = DiffUtil.calculateDiff(
            SelectGameDiffCallback(
                listOfGameEntities,
                newList
            )
        )
        listOfGameEntities.clear()
        listOfGameEntities.addAll(newList)
        // Updates are dispatched only once the list holds the new items, so rebound rows read the
        // new data.
        diffResult.dispatchUpdatesTo(this)

    }
}
