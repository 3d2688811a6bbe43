/*
 * Shows the caller's MiniBunkerScheme items in a RecyclerView, one item_text_view row each, and
 * hands each row's scheme and the one shared listener to MiniBunkerSchemeViewHolder.bind. The list
 * is held by reference and not copied, so later changes to it appear only after the caller
 * notifies this adapter.
 */
package com.telrilin.cqmini.feature.game_mini_bunker.game_setup.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.DataModels.MiniBunkerScheme;
import com.telrilin.cqmini.databinding.ItemTextViewBinding;

import java.util.List;

/**
 * A list of mini bunker schemes, one text row each; a tap on a row reports its scheme.
 */
public class MiniBunkerSchemesAdapter extends RecyclerView.Adapter<MiniBunkerSchemeViewHolder> {

    public interface OnClickListener {
        void onClickListener(MiniBunkerScheme item);
    }

    private final List<MiniBunkerScheme> items;
    private final OnClickListener listener;

    public MiniBunkerSchemesAdapter(List<MiniBunkerScheme> items, OnClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MiniBunkerSchemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself; the holder gets only the root view.
        return new MiniBunkerSchemeViewHolder(ItemTextViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull MiniBunkerSchemeViewHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
