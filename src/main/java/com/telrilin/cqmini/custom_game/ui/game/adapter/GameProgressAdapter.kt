/*
 * Feeds a RecyclerView with one row per player selection item plus one trailing button row.
 * getItemCount adds one to the list size. getItemViewType marks the last position as HEADER and
 * every other position as PLAYER_SCORE. onCreateViewHolder inflates the layout and holder for that
 * type, and onBindViewHolder calls the item-taking bind for player rows and the no-argument bind
 * for the trailing row. View types are enum ordinals, so both sides compare the same
 * PlayerScoreTypes values.
 */
package com.telrilin.cqmini.custom_game.ui.game.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.players.player_selection.models.PlayerSelectionItem
import com.telrilin.cqmini.databinding.ItemPlayerSelectionBinding
import com.telrilin.cqmini.databinding.LayoutAddNewPlayerButtonBinding

class GameProgressAdapter: RecyclerView.Adapter<GameProgressAdapter.PlayerScoreViewHolder>() {
    /**
     * A position p below the list size binds playersList[p]; the position equal to the size is the
     * button row.
     */
    private val playersList: MutableList<PlayerSelectionItem> = mutableListOf()

    fun submitList(list: MutableList<PlayerSelectionItem>){
    }
    /**
     * Declares both bind overloads with empty defaults so onBindViewHolder can call either one
     * through the base type; each holder overrides only the overload its row uses.
     */
    abstract class PlayerScoreViewHolder(
        val view: View
    ): RecyclerView.ViewHolder(view){
        class AddPlayerViewHolderComponent(private val itemView: View): PlayerScoreViewHolder(itemView){
            private val binding: LayoutAddNewPlayerButtonBinding
            init {
                binding = LayoutAddNewPlayerButtonBinding.bind(view)
            }

            override fun bind() {
                binding.run {

                }
            }
        }
        class PlayerSelectionHolder(private val itemView: View):
            PlayerScoreViewHolder(itemView)
        {
            private val binding: ItemPlayerSelectionBinding

            init {
                binding = ItemPlayerSelectionBinding.bind(view)
            }

            override fun bind(item: PlayerSelectionItem) {
                binding.run {
                }
            }
        }
        open fun bind() {}
        open fun bind(item: PlayerSelectionItem) {}

    }
    enum class PlayerScoreTypes {
        PLAYER_SCORE,
        HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerScoreViewHolder {
        val context = parent.context
        return when(viewType){
            PlayerScoreTypes.PLAYER_SCORE.ordinal -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_player_selection, parent, false)
                PlayerScoreViewHolder.PlayerSelectionHolder(view)
            }
            PlayerScoreTypes.HEADER.ordinal -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_add_new_player_button, parent, false)
                PlayerScoreViewHolder.AddPlayerViewHolderComponent(view)
            }
            else -> {
                // getItemViewType returns only the two ordinals above, so this is reached only if
                // that mapping changes.
                throw UnsupportedOperationException("$viewType PlayerScoreTypes is not implemented")
            }
        }
    }

    override fun onBindViewHolder(holder: PlayerScoreViewHolder, position: Int) {
        when(getItemViewType(position)){
            PlayerScoreTypes.PLAYER_SCORE.ordinal -> {
                holder.bind(playersList[position])
            }
            PlayerScoreTypes.HEADER.ordinal -> {
                holder.bind()
            }
        }
    }

    // The extra last item is the add-player button
    override fun getItemViewType(position: Int): Int =
        when(position){
            // With 3 players itemCount is 4, so position 3 is HEADER and positions 0 to 2 are
            // player rows; an empty list gives a single HEADER at position 0.
            itemCount-1 -> PlayerScoreTypes.HEADER.ordinal
            else -> PlayerScoreTypes.PLAYER_SCORE.ordinal
        }

    override fun getItemCount(): Int = playersList.size+1

}
