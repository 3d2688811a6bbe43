/*
 * Shows players as a ranked scoreboard, one row per player, in the order they were submitted.
 * submitList feeds the held list and redraws everything. onBindViewHolder hands each player to a
 * holder, which fills in the name, the score, the tinted icon and a 1-based position.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.ui.util.makeVisible
import com.telrilin.cqmini.databinding.ItemScoreboardBinding

class PlayersScoreboardAdapter : RecyclerView.Adapter<PlayersScoreboardAdapter.ScoreboardViewHolder>() {
    private val playersList: ArrayList<Player> = ArrayList()
    fun submitList(list: List<Player>) {
        // The new items are added to those already held instead of replacing them, so submitting
        // the same players twice lists them twice.
        playersList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The bind methods are empty here so a subclass overrides only the one it needs; the adapter
     * calls only bind(item).
     */
    abstract class ScoreboardViewHolder(val view: View) : RecyclerView.ViewHolder(
        view
    ) {
        open fun bind(item: Player) {}
        open fun bind() {}
        class PlayerSelectionHolder(private val itemView: View) : ScoreboardViewHolder(
            itemView
        ) {
            private val binding: ItemScoreboardBinding = ItemScoreboardBinding.bind(
                view
            )

            override fun bind(item: Player) {
                // The star depends on the row's adapter position, so the rank comes from the list
                // order and not from comparing scores.
                if (absoluteAdapterPosition==0){
                    binding.imgStar.makeVisible()
                }
                // item.color is used as a color resource id and resolved against the row's
                // context.
                binding.ivPlayer.imageTintList= ColorStateList.valueOf(ContextCompat.getColor(view.context, item.color))
                binding.tvPlayerName.text = item.name
                binding.tvScore.text = item.score.toString()
                // Positions are shown 1-based, so adapter position 2 displays 3.
                binding.tvPosition.text=(absoluteAdapterPosition+1).toString()

            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreboardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every row gets this same holder type, because getItemViewType is not overridden.
        return ScoreboardViewHolder.PlayerSelectionHolder(inflater.inflate(
            R.layout.item_scoreboard,
            parent,
            false
        ))

    }
    override fun onBindViewHolder(holder: ScoreboardViewHolder, position: Int) {
        val item = playersList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return playersList.size
    }
}
