/*
 * A setup screen's five player slots for one game. setupView must run first, because it sets the
 * repository, game id and in-progress flag that every later action uses. Each slot reports clicks
 * through the shared listener. An icon click creates or deletes the player's database record, a
 * name click opens a rename dialog, and year or scheme choices save the player's settings. Slots
 * are reached by position, as index position - 1, so the code relies on the nth slot in the list
 * holding position n.
 */
package com.telrilin.cqmini.view.mini_bunker;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrilin.cqmini.DataModels.database.GameShooter;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;
import com.telrilin.cqmini.mappers.GameShooterDBMapper;
import com.telrilin.cqmini.repository.database.mini_bunker.MiniBunkerGameRepository;
import com.telrilin.cqmini.repository.database.mini_bunker.MiniBunkerGameRepositoryImpl;
import com.telrilin.cqmini.utils.DateUtils;
import com.telrilin.cqmini.view.OnPlayerViewInteractionListener;
import com.telrilin.cqmini.view.PlayerSetupView;

import java.util.ArrayList;
import java.util.List;

public class MiniBunkerPlayersSetupView extends ConstraintLayout {

    /**
     * Upper bound for positions accepted in onPlayerIconClick, matching the five slots collected
     * in init.
     */
    private static final int PLAYERS_COUNT = 5;

    /**
     * Assigned only in setupView; any listener callback that reaches the repository needs
     * setupView to have run first.
     */
    private MiniBunkerGameRepository gameRepository;
    private int gameId;
    private final List<PlayerSetupView> playerViews = new ArrayList<>();
    /**
     * Set by setupView and cleared by onGameReset; while true, icon clicks only show a toast and
     * players cannot be added or removed.
     */
    private boolean isGameInProgress = false;

    public MiniBunkerPlayersSetupView(@NonNull Context context) {
        super(context);
        init();
    }

    public MiniBunkerPlayersSetupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MiniBunkerPlayersSetupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Slots are added in fixed order, so index 0 is playerView1; createPlayer, deletePlayer and
     * the rename dialog depend on this order.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_mini_bunker_players_setup_view, this);
        playerViews.add(findViewById(R.id.playerView1));
        playerViews.add(findViewById(R.id.playerView2));
        playerViews.add(findViewById(R.id.playerView3));
        playerViews.add(findViewById(R.id.playerView4));
        playerViews.add(findViewById(R.id.playerView5));
    }

    /**
     * Each slot gets the first loaded player whose position equals its own, or null if there is
     * none. For example, players at positions 2 and 4 fill slots 2 and 4, and the other three
     * receive null. All slots share the one listener.
     */
    public void setupView(int gameId, boolean isGameInProgress) {

        gameRepository = MiniBunkerGameRepositoryImpl.getInstance(getContext());
        this.gameId = gameId;
        this.isGameInProgress = isGameInProgress;
        List<MiniBunkerPlayerUiModel> players = gameRepository.getPlayers(gameId);

        for (PlayerSetupView playerView : playerViews) {
            MiniBunkerPlayerUiModel playerToSetup = null;
            for (MiniBunkerPlayerUiModel player : players) {
                if (playerView.getPosition() == player.getPosition()) {
                    playerToSetup = player;
                    break;
                }
            }
            playerView.setupView(playerToSetup, isGameInProgress, listener);
        }
    }

    /**
     * Disabled slots are skipped even if their settings are invalid. The first enabled slot with
     * invalid settings returns false at once, with no toast from this class. A toast is shown only
     * when no slot is enabled.
     */
    public boolean arePlayersSettingsValid() {
        int enabledPlayersCount = 0;
        for (PlayerSetupView playerView : playerViews) {
            if (playerView.isPlayerEnabled()) {
                enabledPlayersCount++;
                if (!playerView.isPlayerSettingsValid()) {
                    return false;
                }
            }
        }
        if (enabledPlayersCount == 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.message_select_at_least_one_player), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The id returned by the insert is stored on the record before mapping, so the slot's model
     * carries the database id that deletePlayer and the rename dialog later use.
     */
    private void createPlayer(int position) {
        GameShooter gameShooter = generateNewGameShooter(position);
        int id = gameRepository.createGameShooter(gameShooter);
        gameShooter.setId(id);
        playerViews.get(position - 1).enablePlayer(GameShooterDBMapper.mapToMiniBunkerPlayerUiModel(gameShooter));
    }

    /**
     * The id is read from the slot's current player data. The listener only calls this for an
     * enabled slot, which is expected to hold that data.
     */
    private void deletePlayer(int position) {
        gameRepository.deletePlayer(playerViews.get(position - 1).getPlayerData().getId());
        playerViews.get(position - 1).disablePlayer();
    }

    /**
     * The default name comes from a format string filled with the position, so position 3 yields
     * that format applied to 3.
     */
    private GameShooter generateNewGameShooter(int position) {
        GameShooter gameShooter = new GameShooter();
        gameShooter.setGameId(gameId);
        gameShooter.setName(getContext().getString(R.string.format_player_position, position));
        gameShooter.setPosition(position);
        gameShooter.setDeviceUpdatedDateTime(DateUtils.getCurrentDateTime());
        return gameShooter;
    }

    /**
     * The field is prefilled with the current name and the cursor is placed at its end.
     */
    private void showAlertDialogEditPlayerName(MiniBunkerPlayerUiModel player) {
        EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(player.getName());
        input.setSelection(player.getName().length());

        new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.label_player_name))
                .setView(input)
                .setPositiveButton(getContext().getString(R.string.label_ok), (dialog, which) -> {
                    String newPlayerName = input.getText().toString();
                    // Only an empty string is rejected, so a name of spaces is accepted. A
                    // rejected name leaves both the database and the slot unchanged.
                    if (newPlayerName.isEmpty()) {
                        Toast.makeText(getContext(), getContext().getString(R.string.message_player_name_can_not_be_empty), Toast.LENGTH_SHORT).show();
                    } else {
                        // The repository is updated before the slot, so the screen shows the new
                        // name only after it has been saved.
                        gameRepository.updateGameShooterName(player.getId(), newPlayerName);
                        playerViews.get(player.getPosition() - 1).onNameUpdated(newPlayerName);
                    }
                })
                .setNegativeButton(getContext().getString(R.string.label_cancel), (dialog, which) -> dialog.cancel())
                .show();
    }

    /**
     * Clears the in-progress flag so icon clicks toggle players again, then lets each slot reset
     * itself.
     */
    public void onGameReset() {
        isGameInProgress = false;
        for (PlayerSetupView playerView : playerViews) {
            playerView.onGameReset();
        }
    }

    /**
     * One instance is handed to all five slots in setupView. Callbacks identify the slot by
     * position or by player model.
     */
    private final OnPlayerViewInteractionListener listener = new OnPlayerViewInteractionListener() {
        @Override
        public void onPlayerIconClick(boolean isPlayerEnabled, int position) {
            // Positions outside 1..5 are ignored silently, which keeps the position - 1 indexing
            // inside the list.
            if (position > 0 && position <= PLAYERS_COUNT) {
                if (isGameInProgress) {
                    Toast.makeText(getContext(), getContext().getString(R.string.error_reset_players_game_in_progress), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Toggles the slot: an enabled slot loses its record and a disabled slot gets a
                // new one.
                if (isPlayerEnabled) {
                    deletePlayer(position);
                } else {
                    createPlayer(position);
                }
            }
        }

        @Override
        public void onPlayerNameClick(boolean isPlayerEnabled, MiniBunkerPlayerUiModel player) {
            if (isPlayerEnabled) {
                showAlertDialogEditPlayerName(player);
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.message_enable_player_to_edit), Toast.LENGTH_SHORT).show();
            }
        }

        // Both the year and scheme callbacks save the whole player model through the same
        // repository call.
        @Override
        public void onYearSelected(MiniBunkerPlayerUiModel player) {
            gameRepository.updatePlayerSettings(player);
        }

        @Override
        public void onSchemeSelected(MiniBunkerPlayerUiModel player) {
            gameRepository.updatePlayerSettings(player);
        }

    };


}
