/*
 * ItemTouchHelper asks this callback for vertical drag flags and checks canDropOver for each
 * candidate row. On each accepted step it calls onMove, which hands both adapter positions to the
 * contract. Returning true tells ItemTouchHelper the move happened, so onRowMoved has to reorder
 * the list for the rows to stay in step.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection.adapters

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the rows of a list be reordered by long-press drag, up or down; swiping is off. A row only
 * moves over rows of its own view type, so fixed rows such as an add button stay in place.
 */
class ItemDragCallback(private val contract: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    /**
     * The list that owns the rows; told of every move with the adapter positions.
     */
    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = current.itemViewType == target.itemViewType

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // bindingAdapterPosition is NO_POSITION (-1) for a holder that is not bound, and
        // onRowMoved receives it unchanged.
        contract.onRowMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    /**
     * Never reached, since swiping is disabled and the swipe flags are 0.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
