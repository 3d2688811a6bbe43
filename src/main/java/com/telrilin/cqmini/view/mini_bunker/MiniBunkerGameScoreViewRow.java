/*
 * One row of the score grid, with a header labelled with the row's number and five player cells.
 * The row number comes from the first attribute of the MiniBunkerGameScoreViewRow styleable. It is
 * read before init inflates the layout, so the header can show it. The one-argument constructor
 * skips this step and labels the row with 0. Cells take 0-based player indices, while the colour
 * lookup takes 1-based positions.
 */
package com.telrilin.cqmini.view.mini_bunker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telrilin.cqmini.DataModels.ThrowResult;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MiniBunkerGameScoreViewRow extends ConstraintLayout {

    private final List<AppCompatTextView> playerScoreViewsList = new ArrayList<>();
    private int rowNumber = 0;

    public MiniBunkerGameScoreViewRow(@NonNull Context context) {
        super(context);
        init();
    }

    public MiniBunkerGameScoreViewRow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getAttributes(attrs, 0);
        init();
    }

    public MiniBunkerGameScoreViewRow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(attrs, defStyleAttr);
        init();
    }

    private void getAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.MiniBunkerGameScoreViewRow, defStyleAttr, 0);

        try {
            // first attribute of the styleable holds the row number
            rowNumber = typedArray.getInteger(0, 0);
        } finally {
            // The TypedArray is recycled in finally so it is released even if reading the
            // attribute fails.
            typedArray.recycle();
        }
    }

    private void init() {
        inflate(getContext(), R.layout.layout_mini_bunker_game_score_view_row, this);

        AppCompatTextView tvHeader = findViewById(R.id.tvHeader);
        tvHeader.setText(getContext().getString(R.string.format_pass_num, rowNumber));

        playerScoreViewsList.add(findViewById(R.id.tvItem1));
        playerScoreViewsList.add(findViewById(R.id.tvItem2));
        playerScoreViewsList.add(findViewById(R.id.tvItem3));
        playerScoreViewsList.add(findViewById(R.id.tvItem4));
        playerScoreViewsList.add(findViewById(R.id.tvItem5));
    }

    public void makeActive(int playerNum) {
        // playerNum + 1 converts back to the 1-based position that getColorByPlayerPosition
        // expects, so index 0 gets the colour for position 1.
        playerScoreViewsList.get(playerNum).setBackgroundResource(UiUtils.getColorByPlayerPosition(playerNum + 1));
    }

    public void makeNotActive(int playerNum) {
        // Resets the cell to the grey-bordered drawable, ending the highlight set by makeActive.
        playerScoreViewsList.get(playerNum).setBackgroundResource(R.drawable.layout_border_all_grey);
    }

    public void setResult(int playerNum, ThrowResult throwResult) {
        // MISS turns the text red and SUCCESS turns it green; any other result leaves the current
        // colour unchanged.
        switch (throwResult) {
            case MISS:
                playerScoreViewsList.get(playerNum).setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                break;
            case SUCCESS:
                playerScoreViewsList.get(playerNum).setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                break;
        }

        // The cell shows the result's numeric id rather than its name, and this happens for every
        // result, including ones that keep their old colour.
        playerScoreViewsList.get(playerNum).setText(String.valueOf(throwResult.getId()));
    }

    public void clearResult() {
        for (AppCompatTextView view :
                playerScoreViewsList) {
            view.setText("");
        }
    }
}
