/*
 * Shows one player's icon, name and a score line built from two counters the view owns: successful
 * throws and total throws. setupView binds the model and shows the current counters.
 * updateScoreCounter adds one throw, setLoadedScore replaces both counters, and clearScore sets
 * both to zero. Each of these rewrites the text through the same format string, with successes
 * passed first.
 */
package com.telrilin.cqmini.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrilin.cqmini.DataModels.ThrowResult;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;
import com.telrilin.cqmini.utils.UiUtils;

public class PlayerView extends ConstraintLayout {

    private AppCompatImageView ivPlayer;
    private AppCompatTextView tvPlayer;
    private AppCompatTextView tvScore;

    /**
     * Slot number from the first attribute of the PlayerView styleable. It stays 0 with the
     * context-only constructor, which skips getAttributes.
     */
    private int position = 0;
    private MiniBunkerPlayerUiModel player;

    /**
     * These counters survive later setupView calls; only setLoadedScore and clearScore replace
     * them.
     */
    private int throwsCount = 0;
    private int successThrowsCount = 0;

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(attrs, defStyleAttr);
        init();
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getAttributes(attrs, 0);
        init();
    }

    /**
     * This constructor runs init, so the child views exist for setupView and the score methods.
     */
    public PlayerView(@NonNull Context context) {
        super(context);
        init();
    }

    private void getAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        // Recycling in the finally block returns the TypedArray even if reading the integer
        // throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.PlayerView, defStyleAttr, 0);
        try {
            position = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }
    }

    private void init() {
        inflate(getContext(), R.layout.layout_player_view, this);
        ivPlayer = findViewById(R.id.ivPlayer);
        tvPlayer = findViewById(R.id.tvPlayerName);
        tvScore = findViewById(R.id.tvScore);
    }

    public void setupView(@NonNull MiniBunkerPlayerUiModel player) {
        this.player = player;
        ivPlayer.setImageResource(UiUtils.getPlayerImageByPosition(player.getPosition()));
        tvPlayer.setText(player.getName());
        // The existing counters are shown, so a score loaded before setupView stays visible.
        tvScore.setText(getContext().getString(R.string.format_player_score, successThrowsCount, throwsCount));
    }

    public void updateScoreCounter(@NonNull ThrowResult throwResult) {
        throwsCount++;
        // The result's id is added to the success count. If two throws carry ids 1 and 0, the text
        // shows 1 success of 2 throws.
        successThrowsCount += throwResult.getId();
        tvScore.setText(getContext().getString(R.string.format_player_score, successThrowsCount, throwsCount));
    }

    public MiniBunkerPlayerUiModel getPlayer() {
        return player;
    }

    public int getPosition() {
        return position;
    }

    public void setLoadedScore(int throwsCount, int successThrowsCount) {
        // Both counters are overwritten, so later updateScoreCounter calls count on from these
        // totals.
        this.throwsCount = throwsCount;
        this.successThrowsCount = successThrowsCount;
        tvScore.setText(getContext().getString(R.string.format_player_score, successThrowsCount, this.throwsCount));
    }

    public void clearScore() {
        // Both counters go to zero, so the text formats as 0 successes of 0 throws.
        this.throwsCount = 0;
        this.successThrowsCount = 0;
        tvScore.setText(getContext().getString(R.string.format_player_score, successThrowsCount, throwsCount));
    }
}
