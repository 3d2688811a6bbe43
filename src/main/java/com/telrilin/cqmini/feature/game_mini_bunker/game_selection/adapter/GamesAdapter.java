/*
 * Feeds an AdapterView with one row per MiniBunkerGameUiItem and reuses recycled row views through
 * view binding. The adapter keeps its own copy of the games, so the caller's list can change
 * freely and new data shows only after updateDataList. Each row's id is its game id, so the id
 * stays with the game when the order changes.
 */
package com.telrilin.cqmini.feature.game_mini_bunker.game_selection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telrilin.cqmini.databinding.ItemMiniBunkerGameBinding;
import com.telrilin.cqmini.feature.game_mini_bunker.game_selection.adapter.ui_model.MiniBunkerGameUiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The mini bunker game list: one row per game, showing its name.
 */
public class GamesAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<MiniBunkerGameUiItem> games = new ArrayList<>();

    public GamesAdapter(Context context, List<MiniBunkerGameUiItem> games) {
        this.inflater = LayoutInflater.from(context);
        this.games.addAll(games);
    }

    /**
     * The copy is replaced in full before the notify, so the view rereads count and rows only once
     * the new data is complete.
     */
    public void updateDataList(List<MiniBunkerGameUiItem> games) {
        this.games.clear();
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public MiniBunkerGameUiItem getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        return games.get(position).getGameId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already holds this row layout, so it is bound again instead of
        // inflated anew.
        ItemMiniBunkerGameBinding binding = convertView == null
                ? ItemMiniBunkerGameBinding.inflate(inflater, parent, false)
                : ItemMiniBunkerGameBinding.bind(convertView);
        binding.tvGameName.setText(getItem(position).getGameName());
        return binding.getRoot();
    }
}
