/*
 * The in-game display of up to five players and their hit counts. setupView binds each loaded
 * player to the slot with the same position, makes that slot visible, and then totals any loaded
 * scores per player. updateScoreCounter applies one new throw to the matching slot, and
 * clearScores resets every slot.
 */
package com.telrilin.cqmini.view.mini_bunker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrilin.cqmini.DataModels.MiniBunkerThrowDataModel;
import com.telrilin.cqmini.DataModels.database.GameScore;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;
import com.telrilin.cqmini.view.PlayerView;

import java.util.ArrayList;
import java.util.List;

public class MiniBunkerPlayersView extends ConstraintLayout {

    /**
     * Filled in layout order by init; slots are matched by their position, not by index.
     */
    private final List<PlayerView> playerViews = new ArrayList<>();

    public MiniBunkerPlayersView(@NonNull Context context) {
        super(context);
        init();
    }

    public MiniBunkerPlayersView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MiniBunkerPlayersView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_mini_bunker_players_view, this);
        playerViews.add(findViewById(R.id.playerView1));
        playerViews.add(findViewById(R.id.playerView2));
        playerViews.add(findViewById(R.id.playerView3));
        playerViews.add(findViewById(R.id.playerView4));
        playerViews.add(findViewById(R.id.playerView5));
    }

    /**
     * Slots with no matching player are neither set up nor hidden; they keep whatever visibility
     * the layout gives them.
     */
    public void setupView(List<MiniBunkerPlayerUiModel> players, List<GameScore> scores) {

        for (PlayerView playerView : playerViews) {
            MiniBunkerPlayerUiModel playerToSetup = null;
            for (MiniBunkerPlayerUiModel player : players) {
                if (playerView.getPosition() == player.getPosition()) {
                    playerToSetup = player;
                    break;
                }
            }
            if (playerToSetup != null) {
                playerView.setupView(playerToSetup);
                playerView.setVisibility(View.VISIBLE);
            }
        }

        // With no loaded scores, the slots keep their current counters.
        if (scores == null || scores.isEmpty()) {
            return;
        }

        // For each player, scores are matched by shooter id and each score's isHit value is added
        // to the hit total. For example, three scores with values 1, 0 and 1 give throwsCount 3
        // and successThrowsCount 2. Scores whose shooter id matches no player are ignored.
        for (int i = 0; i < players.size(); i++) {
            int throwsCount = 0;
            int successThrowsCount = 0;
            int playerPosition = players.get(i).getPosition();
            for (GameScore score : scores) {
                if (score.getShooterId() == players.get(i).getId()) {
                    throwsCount++;
                    successThrowsCount += score.isHit();
                }
            }
            for (PlayerView playerView : playerViews) {
                if (playerView.getPosition() == playerPosition) {
                    playerView.setLoadedScore(throwsCount, successThrowsCount);
                    break;
                }
            }
        }
    }

    /**
     * Only the first slot with the throw's position is updated; if no slot matches, nothing
     * happens.
     */
    public void updateScoreCounter(MiniBunkerThrowDataModel throwData) {
        for (PlayerView playerView : playerViews) {
            if (playerView.getPosition() == throwData.getPlayerPosition()) {
                playerView.updateScoreCounter(throwData.getThrowResult());
                break;
            }
        }
    }

    public void clearScores() {
        for (PlayerView playerView : playerViews) {
            playerView.clearScore();
        }
    }
}
