package com.telrilin.cqmini.Adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener for start dragging for RecyclerView
 */
public interface OnStartDragListener {
    /**
     * Starts dragging an item in given ViewHolder
     *
     * @param viewHolder The ViewHolder to start dragging
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
