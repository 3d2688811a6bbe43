/*
 * Grid of five score rows, taken from the layout in order so that the list index equals the throw
 * number. Each throw's 1-based player position becomes a 0-based column. activeThrow remembers the
 * highlighted cell, so displayActivePosition can un-highlight it before highlighting the new one.
 * Results are written per cell, either one at a time through setResult or in bulk when a round's
 * data is loaded.
 */
package com.telrilin.cqmini.view.mini_bunker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrilin.cqmini.DataModels.MiniBunkerThrowDataModel;
import com.telrilin.cqmini.DataModels.ThrowResult;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerGameUiModel;

import java.util.ArrayList;
import java.util.List;

public class MiniBunkerGameScoreView extends ConstraintLayout {

    private final List<MiniBunkerGameScoreViewRow> throwViews = new ArrayList<>();
    private MiniBunkerThrowDataModel activeThrow = null;

    public MiniBunkerGameScoreView(@NonNull Context context) {
        super(context);
        init();
    }

    public MiniBunkerGameScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MiniBunkerGameScoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_mini_bunker_game_score_view, this);

        throwViews.add(findViewById(R.id.rowView1));
        throwViews.add(findViewById(R.id.rowView2));
        throwViews.add(findViewById(R.id.rowView3));
        throwViews.add(findViewById(R.id.rowView4));
        throwViews.add(findViewById(R.id.rowView5));
    }

    public void setupView(MiniBunkerGameUiModel game) {
    }

    /**
     * Example: a throw with throwNum 2 and player position 3 highlights the third cell of
     * rowView3. A throw number outside 0..4 or a position outside 1..5 throws
     * IndexOutOfBoundsException.
     */
    public void displayActivePosition(MiniBunkerThrowDataModel throwData) {
        if (activeThrow != null) {
            throwViews.get(activeThrow.getThrowNum()).makeNotActive(activeThrow.getPlayerPosition() - 1);
        }

        activeThrow = throwData;
        throwViews.get(activeThrow.getThrowNum()).makeActive(activeThrow.getPlayerPosition() - 1);
    }

    /**
     * When shouldClearResults is true, the given throw's result is not written and every row is
     * cleared instead.
     */
    public void setResult(MiniBunkerThrowDataModel throwData, boolean shouldClearResults) {
        if (shouldClearResults) {
            clearResults();
        } else {
            throwViews.get(throwData.getThrowNum())
                    .setResult(throwData.getPlayerPosition() - 1, throwData.getThrowResult());
        }
    }

    /**
     * Only text is cleared; text colours and active highlights set earlier remain.
     */
    public void clearResults() {
        for (MiniBunkerGameScoreViewRow rowView :
                throwViews) {
            rowView.clearResult();
        }
    }

    public void onScoresForCurrentRoundLoaded(List<MiniBunkerThrowDataModel> throwDataForCurrentRound) {
        for (MiniBunkerThrowDataModel throwData :
                throwDataForCurrentRound) {
            // Throws still marked NONE are skipped, so their cells keep whatever they already
            // show.
            if (throwData.getThrowResult() != ThrowResult.NONE) {
                throwViews.get(throwData.getThrowNum())
                        .setResult(throwData.getPlayerPosition() - 1, throwData.getThrowResult());
            }
        }
    }
}
