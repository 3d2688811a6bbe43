/*
 * Binds one Olympic game year to a list row, showing its name in the tvItem text and reporting
 * taps to the adapter's listener with the tapped view, the year and the row position.
 */
package com.telrilin.cqmini.feature.game_mini_bunker.game_setup.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.DataModels.MiniBunkerOlympicGameYear;
import com.telrilin.cqmini.R;

public class MiniBunkerYearViewHolder extends RecyclerView.ViewHolder {
    private final AppCompatTextView tvYear;

    public MiniBunkerYearViewHolder(View itemView) {
        super(itemView);
        tvYear = itemView.findViewById(R.id.tvItem);
    }

    public void bind(MiniBunkerOlympicGameYear item, MiniBunkerYearsAdapter.OnClickListener listener) {
        tvYear.setText(item.getName());
        tvYear.setOnClickListener(v -> {
            if(listener != null) {
                // getLayoutPosition runs when the tap happens, not at bind time, so the reported
                // position reflects where the row sits at that moment.
                listener.onClickListener(tvYear, item, getLayoutPosition());
            }
        });
    }
}
