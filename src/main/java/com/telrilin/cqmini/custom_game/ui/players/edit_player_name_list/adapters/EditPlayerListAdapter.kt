/*
 * Shows User rows in a RecyclerView, with a header row at adapter position 0 and each row showing
 * names, games played and alternating shading. setItemList replaces the backing list and a display
 * flag, then redraws everything. The flag chooses between one name column and separate first and
 * last name columns. Clicks on a row or on its remove area go to editUserListener with that row's
 * User. Set editUserListener before holders are created, because each item holder captures the
 * listener value when onCreateViewHolder builds it.
 */
package com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import com.telrilin.cqmini.custom_game.ui.players.player_selection.controllers.EditUserListener
import com.telrilin.cqmini.custom_game.ui.util.makeInvisible
import com.telrilin.cqmini.databinding.PlayersNameListFooterBinding
import com.telrilin.cqmini.databinding.PlayersNameListHeaderBinding
import com.telrilin.cqmini.databinding.PlayersNameListItemBinding

class EditPlayerListAdapter : RecyclerView.Adapter<EditPlayerListAdapter.PlayerHolder>() {
    /**
     * Private copy filled by setItemList. Adapter positions are one higher than indices here
     * because of the header row.
     */
    private val items = ArrayList<User>()
    /**
     * When true, rows show the single name field; when false, they show firstName and lastName. It
     * stays true until setItemList passes false.
     */
    private var isFlurry = true
    var editUserListener: EditUserListener? = null

    /**
     * Clears and then refills items, so an empty list leaves only the header row.
     * notifyDataSetChanged rebinds every visible row, including the header, with the new flag.
     */
    fun setItemList(list: List<User>, isFlurry: Boolean = true) {
        this.items.clear()
        this.items.addAll(list)
        this.isFlurry = isFlurry
        notifyDataSetChanged()
    }

    /**
     * The ordinals serve as the integer view types, so reordering these constants changes the
     * codes that getItemViewType returns and onCreateViewHolder expects.
     */
    enum class PlayerListAdapterViewTypes {
        HEADER,
        ITEM,
        FOOTER_ITEM
    }

    /**
     * The adapter calls the flag-only overload for the header and the User overload for other
     * rows. Each subclass overrides only the overload it uses, and the other one stays a no-op.
     */
    abstract class PlayerHolder(val view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(item: User, position: Int, isFlurry: Boolean) {}
        open fun bind(isFlurry: Boolean) {}

        class PlayerItemHolder(val itemView: View, val editUserListener: EditUserListener?) :
            PlayerHolder(itemView) {
            private val binding = PlayersNameListItemBinding.bind(view)

            override fun bind(
                item: User,
                position: Int,
                isFlurry: Boolean
            ) {
                if (isFlurry) {
                    binding.tvFirstName.text = item.name
                    binding.tvLastName.makeInvisible()
                    binding.secondDividerView.makeInvisible()
                } else {
                    binding.tvFirstName.text = item.firstName
                    binding.tvLastName.text = item.lastName
                }

                binding.tvOfGamePlayed.text = item.gamePlayed.toString()
                // Shading follows the item index, not the adapter position. Index 0 (adapter
                // position 1) gets xxlightgrey, index 1 gets xlightgrey, and so on.
                binding.llContainer.setBackgroundColor(
                    if (position % 2 == 0)
                        ContextCompat.getColor(itemView.context, R.color.xxlightgrey)
                    else
                        ContextCompat.getColor(itemView.context, R.color.xlightgrey)
                )

                // Listeners are reattached on every bind, so a recycled holder reports the User it
                // currently shows rather than the one it was first bound to.
                binding.root.setOnClickListener {
                    editUserListener?.onEditUserClicked(item)
                }

                binding.flRemoveContainer.setOnClickListener {
                    editUserListener?.onRemoveUser(item)
                }
            }

        }

        /**
         * Views change only when the flag is true; with false the header keeps its layout as
         * inflated.
         */
        class PlayerHeaderHolder(val itemView: View, isFlurry: Boolean) : PlayerHolder(itemView) {
            private val binding = PlayersNameListHeaderBinding.bind(view)
            override fun bind(isFlurry: Boolean) {
                if (isFlurry) {
                    binding.tvLastName.makeInvisible()
                    binding.secondDividerView.makeInvisible()
                    binding.tvFirstName.text = binding.root.context.getText(R.string.name)
                }
                super.bind(isFlurry)
            }
        }

        /**
         * Binds a User with first and last names and alternating shading only; it attaches no
         * click listeners.
         */
        class PlayerFooterHolder(val itemView: View) : PlayerHolder(itemView) {
            private val binding = PlayersNameListFooterBinding.bind(view)
            override fun bind(
                item: User,
                position: Int,
                isFlurry: Boolean
            ) {
                binding.tvFirstName.text = item.firstName
                binding.tvLastName.text = item.lastName
                binding.llContainer.setBackgroundColor(
                    if (position % 2 == 0)
                        ContextCompat.getColor(itemView.context, R.color.xxlightgrey)
                    else
                        ContextCompat.getColor(itemView.context, R.color.xlightgrey)
                )
            }
        }
    }

    /**
     * viewType must be one of the enum ordinals, and any other value throws. The header and item
     * holders receive isFlurry and editUserListener as they are at creation time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerHolder =
        with(parent.context) {
            when (viewType) {
                PlayerListAdapterViewTypes.HEADER.ordinal -> {
                    PlayerHolder.PlayerHeaderHolder(
                        LayoutInflater.from(this).inflate(
                            R.layout.players_name_list_header,
                            parent,
                            false
                        ),
                        isFlurry
                    )
                }

                PlayerListAdapterViewTypes.ITEM.ordinal -> {
                    PlayerHolder.PlayerItemHolder(
                        LayoutInflater.from(this).inflate(
                            R.layout.players_name_list_item,
                            parent,
                            false
                        ), editUserListener
                    )
                }

                PlayerListAdapterViewTypes.FOOTER_ITEM.ordinal -> {
                    PlayerHolder.PlayerFooterHolder(
                        LayoutInflater.from(this).inflate(
                            R.layout.players_name_list_footer,
                            parent,
                            false
                        )
                    )
                }

                else -> {
                    throw UnsupportedOperationException("$viewType PlayerSelectionViewType is not implemented")
                }
            }
        }

    // Position 0 is the header, so item positions are shifted by one.
    override fun onBindViewHolder(holder: PlayerHolder, position: Int) =
        if (getItemViewType(position) == PlayerListAdapterViewTypes.HEADER.ordinal) {
            // The header is given only the flag, with no User.
            holder.bind(isFlurry)
        } else
            holder.bind(items[position - 1], position - 1, isFlurry)

    /**
     * With three users, itemCount is 4 and positions run from 0 to 3. Position 0 is HEADER, and
     * positions 1 to 3 are ITEM, bound to items 0 to 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                PlayerListAdapterViewTypes.HEADER.ordinal
            }

            itemCount -> {
                PlayerListAdapterViewTypes.FOOTER_ITEM.ordinal
            }

            else -> {
                PlayerListAdapterViewTypes.ITEM.ordinal
            }
        }
    }

    /**
     * One extra slot is added for the header, so an empty list still gives a count of 1.
     */
    override fun getItemCount() = items.count() + 1
}
