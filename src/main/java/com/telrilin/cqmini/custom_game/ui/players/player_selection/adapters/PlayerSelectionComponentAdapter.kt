/*
 * Drives a RecyclerView holding one row per PlayerSelectionItem, followed by a single trailing
 * add-player button that is not stored in the list. getItemCount adds one for the button, and
 * getItemViewType gives the button type only to the last position. Row holders pass user actions
 * to the PlayerSelectionComponentController: delete, the show-score toggle, player and difficulty
 * picks, and the add click. Each holder captures the controller when it is created, so
 * playerSelectionController must be set before the first layout. Drag reordering arrives through
 * onRowMoved, which reorders playersList and then notifies the controller.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.ui.players.player_selection.controllers.PlayerSelectionComponentController
import com.telrilin.cqmini.custom_game.ui.players.player_selection.models.PlayerSelectionItem
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.databinding.ItemPlayerSelectionBinding
import com.telrilin.cqmini.databinding.LayoutAddNewPlayerButtonBinding

import java.util.Collections

class PlayerSelectionComponentAdapter(private val gameType: GameType) :
    RecyclerView.Adapter<PlayerSelectionComponentAdapter.PlayerSelectionComponentHolder>(),
    ItemDragCallback.ItemTouchHelperContract {

    /**
     * The ordinals 0 and 1 are the values returned by getItemViewType and matched by the literal
     * branches in onCreateViewHolder.
     */
    enum class PlayerSelectionViewTypes {
        PLAYER_SELECTION, ADD_NEW_PLAYER
    }

    /**
     * Holds only selection items; the add button's position is always playersList.size.
     */
    private var playersList = ArrayList<PlayerSelectionItem>()

    /**
     * Read only in onCreateViewHolder, so holders created before it is assigned keep null and drop
     * their events.
     */
    var playerSelectionController: PlayerSelectionComponentController? = null

    abstract class PlayerSelectionComponentHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Player rows override this overload and the add button overrides the no-argument one; the
         * default of each does nothing.
         */
        open fun bind(item: PlayerSelectionItem) {}

        open fun bind() {}

        class PlayerSelectionHolder(
            itemView: View,
            private val controller: PlayerSelectionComponentController?,
            private val gameType: GameType
        ) :
            PlayerSelectionComponentHolder(itemView) {
            private val binding: ItemPlayerSelectionBinding =
                ItemPlayerSelectionBinding.bind(itemView)

            override fun bind(item: PlayerSelectionItem) {
                binding.ivPlayer.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        view.context,
                        item.iconColor
                    )
                )

                // The lambda captures the item passed to this bind, so a click deletes whatever
                // item the row last showed.
                binding.ibDelete.setOnClickListener {
                    controller?.deletePlayerSelection(item)
                }

                // When the item has no player, the checkbox is not set here.
                item.player?.let {
                    binding.cbShowScore.isChecked = it.isShowScore
                }

                // Reports the holder's current adapter position at click time rather than
                // item.index.
                binding.cbShowScore.setOnCheckedChangeListener { _, isChecked ->
                    controller?.onShowScoreChanged(isChecked, absoluteAdapterPosition)
                }

                // Visibility is set on every bind, so a recycled view does not keep the state of
                // the item it last showed.
                if (item.isHideScoreButton) {
                    binding.llScoreContainer.makeGone()
                } else {
                    binding.llScoreContainer.visibility = View.VISIBLE
                }

                // Only these two game types hide the score checkbox and move the centre guideline
                // to 90% of the width.
                if (gameType == GameType.oneFiveNine || gameType == GameType.dropZone){
                    binding.cbShowScore.makeGone()
                    binding.guidelineCenter.setGuidelinePercent(0.90f)
                }

                setupPlayerSpinner(item, binding.spFirstPlayer)
                setupDifficultySpinner(item, binding.spDifficulty)
            }

            private fun setupDifficultySpinner(
                item: PlayerSelectionItem,
                spDifficulty: AppCompatSpinner
            ) {
                val context = itemView.context
                val adapter = DifficultySpinnerAdapter(
                    context,
                    android.R.layout.simple_spinner_dropdown_item,
                    item.levels
                )
                spDifficulty.adapter = adapter
                // A stored position of 0 is treated as "nothing remembered yet", so the player's
                // saved levelId is looked up. For example, with level ids [1, 3, 5] and levelId 5,
                // index 2 is selected and stored. If no level matches, the spinner stays on the
                // placeholder at 0.
                if (item.selectedLevelPosition == 0) {
                    item.levels.firstOrNull {
                        it.id == item.player?.levelId
                    }?.let {
                        spDifficulty.setSelection(item.levels.indexOf(it))
                        item.selectedLevelPosition = item.levels.indexOf(it)
                    }
                } else {
                    spDifficulty.setSelection(item.selectedLevelPosition)
                }
                spDifficulty.onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Position 0 is the placeholder level and is never sent. Other positions
                        // go to the controller as spinner positions, not level ids, and
                        // selectedLevelPosition is not updated here.
                        if (position == 0) {
                            return
                        }
                        controller?.selectDifficulty(item.index, position)
                    }
                }
            }

            private fun setupPlayerSpinner(
                item: PlayerSelectionItem,
                spFirstPlayer: AppCompatSpinner
            ) {
                val context = itemView.context
                val adapter = PlayersSpinnerAdapter(
                    context,
                    android.R.layout.simple_spinner_dropdown_item,
                    item.users
                )
                spFirstPlayer.adapter = adapter
                // Same restore rule as the difficulty spinner, matching the player's userId
                // against the users list.
                if (item.selectedPlayerPosition == 0) {
                    item.users.firstOrNull {
                        it.id == item.player?.userId
                    }?.let {
                        spFirstPlayer.setSelection(item.users.indexOf(it))
                        item.selectedPlayerPosition = item.users.indexOf(it)
                    }
                } else {
                    spFirstPlayer.setSelection(item.selectedPlayerPosition)
                }
                spFirstPlayer.onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Skips the placeholder and any repeat of the stored position. For
                        // example, with selectedPlayerPosition 2, a callback reporting 2 returns
                        // without calling selectPlayer again.
                        if (position == 0 || item.selectedPlayerPosition == position) {
                            return
                        }
                        controller?.selectPlayer(
                            item.index,
                            item.users[position].id
                        )
                        // Storing the position here is what lets the check above drop repeated
                        // callbacks for the same user.
                        item.selectedPlayerPosition = position

                        // Users without a first name are teams
                        if (item.users[position].firstName.isEmpty()) {
                            // The icon changes only when a new user is picked; bind itself only
                            // tints the icon.
                            binding.ivPlayer.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    binding.root.context.resources, R.drawable.ic_team_icon, null
                                )
                            )
                        } else {
                            binding.ivPlayer.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    binding.root.context.resources, R.drawable.ic_player, null
                                )
                            )
                        }
                    }
                }
            }
        }

        class AddPlayerViewHolderComponent(
            itemView: View,
            private val controller: PlayerSelectionComponentController?
        ) : PlayerSelectionComponentHolder(itemView) {
            private val binding: LayoutAddNewPlayerButtonBinding =
                LayoutAddNewPlayerButtonBinding.bind(
                    view
                )

            override fun bind() {
                binding.llContainer.setOnClickListener {
                    controller?.addNewSelectionComponent()
                }
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row, the add button included.
     */
    fun submitList(list: List<PlayerSelectionItem>) {
        playersList.clear()
        playersList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * first is the list index and second the replacement item. removeAt throws if the index is
     * outside the list. No notify call is made, so the row shows the new item only when it is next
     * bound.
     */
    fun updateSelectedItem(item: Pair<Int, PlayerSelectionItem>) {
        playersList.removeAt(item.first)
        playersList.add(item.first, item.second)
    }

    /**
     * Removes the given item by equality, then every item whose player is null, and redraws all
     * rows.
     */
    fun removePlayer(playerId: PlayerSelectionItem) {
        playersList.remove(playerId)
        playersList.removeAll { item ->
            item.player == null
        }
        notifyDataSetChanged()
    }

    fun addEmptyPlayer(item : PlayerSelectionItem) {
        playersList.add(item)
        // With n items after the add, the new item sits at n-1 and the add button moves to n;
        // notifying position n-1 inserts the new row and shifts the button down.
        notifyItemInserted(playersList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerSelectionComponentHolder {
        val context = parent.context
        // The literals 0 and 1 equal the PLAYER_SELECTION and ADD_NEW_PLAYER ordinals.
        return when (viewType) {
            0 -> {
                PlayerSelectionComponentHolder.PlayerSelectionHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_player_selection, parent, false),
                    playerSelectionController,
                    gameType
                )
            }

            1 -> {
                PlayerSelectionComponentHolder.AddPlayerViewHolderComponent(
                    LayoutInflater.from(context).inflate(R.layout.layout_add_new_player_button, parent, false),
                    playerSelectionController
                )
            }

            else -> {
                // getItemViewType returns only the two ordinals above, so this branch runs only
                // for a view type that adapter itself never produces.
                throw UnsupportedOperationException("$viewType PlayerSelectionViewType is not implemented")
            }
        }
    }

    /**
     * The button's position equals playersList.size, so only the PLAYER_SELECTION branch indexes
     * the list.
     */
    override fun onBindViewHolder(holder: PlayerSelectionComponentHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            PlayerSelectionViewTypes.PLAYER_SELECTION.ordinal -> {
                val item = playersList[position]
                holder.bind(item)
            }

            PlayerSelectionViewTypes.ADD_NEW_PLAYER.ordinal -> {
                holder.bind()
            }
        }
    }

    // The last row is always the "add new player" button
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            PlayerSelectionViewTypes.ADD_NEW_PLAYER.ordinal
        } else {
            PlayerSelectionViewTypes.PLAYER_SELECTION.ordinal
        }
    }

    /**
     * The extra one is the add button, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = playersList.size + 1


    /**
     * Adjacent swaps shift every item between the two positions by one. Moving 1 to 3 in [A, B, C,
     * D] swaps (1,2) then (2,3), giving [A, C, D, B]. Both positions must index playersList, so
     * the button row can be neither source nor target. The controller receives the same positions
     * before the RecyclerView animates the move.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(playersList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(playersList, i, i - 1)
            }
        }
        this.playerSelectionController?.onItemMoved(fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

}
