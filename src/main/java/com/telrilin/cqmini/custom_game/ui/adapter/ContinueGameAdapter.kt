/*
 * Shows games in progress in a RecyclerView, one row per game with its name, type name and player
 * names on alternating grey and white backgrounds. The adapter owns a mutable list; updateData
 * diffs it against a new list, swaps the contents and dispatches only the changes. Row and
 * remove-icon taps go to a controller set through setOnContinueGameClickedListener.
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
import com.telrilin.cqmini.custom_game.domain.model.GameInProgress
import com.telrilin.cqmini.custom_game.ui.controllers.ContinueGameSelectionController

/**
 * Adapter to populate all games in progress
 */
class ContinueGameAdapter(
    private val dataSet: MutableList<GameInProgress>
) :
    RecyclerView.Adapter<ContinueGameAdapter.ViewHolder>() {

    /**
     * Stays null until a listener is set, and the safe calls drop any tap made before then.
     */
    private var controller: ContinueGameSelectionController? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.custom_game_continue_row_item, parent, false
            )
        )

    override fun getItemCount() = dataSet.size

    fun updateData(newList: List<GameInProgress>) {
        // The diff must be computed before the list is cleared, because the callback holds dataSet
        // itself as the old list and that same object is mutated next.
        val diffResult = DiffUtil.calculateDiff(GameInProgressDiffCallback(dataSet, newList))
        dataSet.clear()
        dataSet.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class GameInProgressDiffCallback(
        private val oldList: List<GameInProgress>,
        private val newList: List<GameInProgress>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Matches items by runtime class alone, so any two entries of the same class count as the
         * same item and real differences are left to areContentsTheSame.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition]::class.java == newList[newItemPosition]::class.java
        }

        /**
         * Equal hash codes count as equal contents, so a row is rebound only when its item's hash
         * changes.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].hashCode() == newList[newItemPosition].hashCode()
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvGameName: TextView = view.findViewById(R.id.tvGameName)
        val tvGameType: TextView = view.findViewById(R.id.tvGameType)
        val tvGameLevels: TextView = view.findViewById(R.id.tvGameLevels)
        val imgRemove: View = view.findViewById(R.id.imgRemove)
        val clController: View = view.findViewById(R.id.clContainer)
    }

    fun setOnContinueGameClickedListener(listener: ContinueGameSelectionController) {
        this.controller = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvGameName.text = dataSet[position].gameName
        holder.tvGameType.text = dataSet[position].type.name
        holder.tvGameLevels.text = dataSet[position].playersName

        // The lambdas index dataSet when tapped, so the controller receives whatever item sits at
        // this position at click time.
        holder.imgRemove.setOnClickListener { controller?.onRemoveGameClickListener(dataSet[position]) }
        setRowColor(holder.clController, position)
        holder.clController.setOnClickListener { controller?.onResumeGameClicked(dataSet[position]) }
    }

    private fun setRowColor(clController: View, position: Int) {
        // Even positions get light grey and odd positions white, e.g. rows 0, 1, 2 are grey,
        // white, grey.
        if (position % 2 == 0)
            clController.setBackgroundColor(
                ContextCompat.getColor(clController.context, R.color.xxlightgrey)
            )
        else
            clController.setBackgroundColor(
                ContextCompat.getColor(clController.context, R.color.colorWhite)
            )
    }
}
