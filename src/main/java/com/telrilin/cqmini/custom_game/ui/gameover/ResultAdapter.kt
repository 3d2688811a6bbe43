/*
 * Shows a game-over scoreboard in which each row holds a player's name and score, with background
 * colors alternating by adapter position. Rows come from an internal list filled through
 * submitList, and every row uses the one holder type built from item_game_over.
 */
package com.telrilin.cqmini.custom_game.ui.gameover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.databinding.ItemGameOverBinding

class ResultAdapter : RecyclerView.Adapter<ResultAdapter.PlayerScoreViewHolder>() {

    private val playersList = ArrayList<Player>()

    /**
     * Appends to the rows already held rather than replacing them, so a second call shows both
     * lists; the full redraw follows because no per-item change is reported.
     */
    fun submitList(list: List<Player>) {
        playersList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerScoreViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_game_over, parent, false)
        return PlayerScoreViewHolder.PlayerSelectionHolder(view)
    }

    override fun onBindViewHolder(holder: PlayerScoreViewHolder, position: Int) {
        holder.bind(playersList[position])
    }

    override fun getItemCount(): Int = playersList.size

    abstract class PlayerScoreViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Does nothing here; the holder below overrides only the Player overload.
         */
        open fun bind() {}
        open fun bind(item: Player) {}

        class PlayerSelectionHolder constructor(private val itemView: View) :
            PlayerScoreViewHolder(itemView) {

            /**
             * Binds to the view passed up to the base class, which is the same item view given to
             * this holder.
             */
            private val binding = ItemGameOverBinding.bind(view)
            override fun bind(item: Player) {
                binding.apply {
                    tvPlayerName.text = item.name
                    tvScore.text = item.score.toString()
                    setRowColor(root, absoluteAdapterPosition)
                }
            }

            // Alternate row backgrounds for readability
            private fun setRowColor(clController: View, position: Int) {
                // Even positions get light grey and odd ones white, so rows 0, 1 and 2 read grey,
                // white, grey.
                if (position % 2 == 0)
                    clController.setBackgroundColor(
                        ContextCompat.getColor(
                            clController.context,
                            R.color.xxlightgrey
                        )
                    )
                else
                    clController.setBackgroundColor(
                        ContextCompat.getColor(
                            clController.context,
                            R.color.colorWhite
                        )
                    )
            }

        }
    }
}
