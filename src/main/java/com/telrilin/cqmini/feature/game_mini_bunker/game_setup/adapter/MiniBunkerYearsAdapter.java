/*
 * Shows the caller's MiniBunkerOlympicGameYear items in a RecyclerView, one item_text_view row
 * each, and passes each row's year with the one shared listener to MiniBunkerYearViewHolder.bind.
 * Unlike the schemes list, this listener also receives a view and a position.
 */
package com.telrilin.cqmini.feature.game_mini_bunker.game_setup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.DataModels.MiniBunkerOlympicGameYear;
import com.telrilin.cqmini.databinding.ItemTextViewBinding;

import java.util.List;

/**
 * A list of Olympic years, one text row each; a tap reports the row's view, year and position.
 */
public class MiniBunkerYearsAdapter extends RecyclerView.Adapter<MiniBunkerYearViewHolder> {

    public interface OnClickListener {
        void onClickListener(View view, MiniBunkerOlympicGameYear item, int position);
    }

    /**
     * The same list object the caller passed in; getItemCount and onBindViewHolder read it
     * directly on every layout, so the caller must notify after changing it.
     */
    private final List<MiniBunkerOlympicGameYear> items;
    private final OnClickListener listener;

    public MiniBunkerYearsAdapter(List<MiniBunkerOlympicGameYear> items, OnClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MiniBunkerYearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MiniBunkerYearViewHolder(ItemTextViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull MiniBunkerYearViewHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
