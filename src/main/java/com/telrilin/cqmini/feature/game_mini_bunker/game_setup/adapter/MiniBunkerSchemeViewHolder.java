/*
 * Binds one mini-bunker scheme to a list row: the tvItem text shows the scheme id through the
 * format_scheme string resource, and a tap passes the scheme back to the adapter's listener.
 */
package com.telrilin.cqmini.feature.game_mini_bunker.game_setup.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.DataModels.MiniBunkerScheme;
import com.telrilin.cqmini.R;

public class MiniBunkerSchemeViewHolder extends RecyclerView.ViewHolder {

    private final AppCompatTextView tvScheme;

    public MiniBunkerSchemeViewHolder(View itemView) {
        super(itemView);
        tvScheme = itemView.findViewById(R.id.tvItem);
    }

    /**
     * Each bind replaces the previous click handler, so a recycled row reports only its current
     * scheme; with a null listener taps do nothing.
     */
    public void bind(MiniBunkerScheme item, MiniBunkerSchemesAdapter.OnClickListener listener) {
        tvScheme.setText(tvScheme.getContext().getString(R.string.format_scheme, item.getId()));
        tvScheme.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickListener(item);
            }
        });
    }
}
