/*
 * Builds a setup row for one player: an icon, a name and two drop-downs for the game year and the
 * scheme. Each spinner choice is written into the shared player model, and the listener is then
 * told about it. The host calls setupView first, which stores the listener, the model and the
 * in-progress flag. It may later switch the row with enablePlayer or disablePlayer, push names
 * through onNameUpdated and unlock it with onGameReset. Index 0 of both spinners is the select
 * label; the spinner position goes straight to parseById, and a model's getId is used as the
 * selection index.
 */
package com.telrilin.cqmini.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrilin.cqmini.DataModels.MiniBunkerOlympicGameYear;
import com.telrilin.cqmini.DataModels.MiniBunkerScheme;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;
import com.telrilin.cqmini.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a clickable view to set up player's details (icon, name, year and scheme of the game)
 */
public class PlayerSetupView extends ConstraintLayout {

    private AppCompatSpinner spinnerYear;
    private AppCompatSpinner spinnerScheme;

    private AppCompatImageView ivPlayer;
    private AppCompatTextView tvPlayerName;

    /**
     * Set only by setupView. The click handlers check it for null, while the spinner handlers rely
     * on isPlayerEnabled to gate their calls.
     */
    private OnPlayerViewInteractionListener listener;

    /**
     * Shared with the host: the spinner handlers change this object in place and pass it back
     * through the listener. It is null until a model is supplied and again after disablePlayer.
     */
    private MiniBunkerPlayerUiModel playerData;

    /**
     * Gates both spinner handlers and is passed with every click. It becomes true in setupView
     * with a model or in enablePlayer, and false in disablePlayer.
     */
    private boolean isPlayerEnabled = false;

    /**
     * While true, setupView keeps both spinners disabled, and a disabled scheme spinner keeps its
     * selection instead of going back to the label.
     */
    private boolean isGameInProgress;

    /**
     * Slot number read from the layout attributes, and used in the placeholder name. It stays 0
     * with the context-only constructor, which skips getAttributes.
     */
    private int position = 0;

    public PlayerSetupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributes(attrs, defStyleAttr);
        init();
    }

    public PlayerSetupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getAttributes(attrs, 0);
        init();
    }

    public PlayerSetupView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Reads the first attribute of the PlayerSetupView styleable by index, with 0 as the default.
     * The finally block recycles the TypedArray even if reading throws.
     */
    private void getAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.PlayerSetupView, defStyleAttr, 0);
        try {
            position = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }
    }

    private void init() {
        // Child views and adapters must exist before setupView or enablePlayer set any selection,
        // so all wiring happens here in the constructor.
        inflate(getContext(), R.layout.layout_player_setup_view, this);
        spinnerYear = findViewById(R.id.spinnerYear);
        spinnerScheme = findViewById(R.id.spinnerScheme);
        ivPlayer = findViewById(R.id.ivPlayer);
        tvPlayerName = findViewById(R.id.tvPlayerName);

        implementListeners();
        setupYearsSpinner();
        setupSchemesSpinner();
    }

    private void implementListeners() {
        // Clicks are forwarded for disabled rows too, along with the flag. The name click passes
        // the model, which is null for a row that was disabled.
        ivPlayer.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayerIconClick(isPlayerEnabled, position);
            }
        });
        tvPlayerName.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayerNameClick(isPlayerEnabled, playerData);
            }
        });
    }

    public void setupView(@Nullable MiniBunkerPlayerUiModel playerData,
                          boolean isGameInProgress,
                          @NonNull OnPlayerViewInteractionListener listener) {
        this.isGameInProgress = isGameInProgress;
        this.listener = listener;
        if (playerData != null) {
            this.playerData = playerData;
            isPlayerEnabled = true;
            displayPlayerData();
        } else {
            displayDefaultPlayerData();
        }
        setYearsSpinnerEnabled(isPlayerEnabled && !isGameInProgress);
        // Short-circuit evaluation reads getYear only when the player is enabled, so the model is
        // dereferenced only on that path.
        boolean isSchemeSpinnerEnabled = isPlayerEnabled
                && !isGameInProgress
                && this.playerData.getYear() != MiniBunkerOlympicGameYear.YEAR_NONE;
        setSchemesSpinnerEnabled(isSchemeSpinnerEnabled);
    }

    //region SPINNERS SETUP
    private void setupYearsSpinner() {
        // The label takes index 0, so the years start at index 1, and a selected position maps
        // directly to a year id.
        List<String> data = new ArrayList<>();
        data.add(getContext().getString(R.string.label_select));
        for (MiniBunkerOlympicGameYear year : MiniBunkerOlympicGameYear.getYears()) {
            data.add(year.getName());
        }
        spinnerYear.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, data));
        spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The tag holds the last position handled or set in code. This makes the callback
                // Android delivers after setSelection count as a repeat. Example: a model with
                // year id 3 sets tag 3 and selection 3, and the later callback for position 3
                // returns here.
                if (spinnerYear.getTag() != null && (Integer) spinnerYear.getTag() == position) {
                    // do not handle event if selected position == previous selected position
                    return;
                }
                // A disabled row never touches playerData here, which may be null.
                if (!isPlayerEnabled) {
                    return;
                }
                spinnerYear.setTag(position);
                playerData.setYear(MiniBunkerOlympicGameYear.parseById(position));
                listener.onYearSelected(playerData);
                // Choosing index 0 disables the scheme spinner, which also resets the scheme to
                // the label when no game runs.
                setSchemesSpinnerEnabled(position > 0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupSchemesSpinner() {
        List<String> data = new ArrayList<>();
        data.add(getContext().getString(R.string.label_select));
        for (MiniBunkerScheme scheme : MiniBunkerScheme.getSchemes()) {
            data.add(getContext().getString(R.string.format_scheme, scheme.getId()));
        }
        spinnerScheme.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, data));
        spinnerScheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // There is no repeat check here. The reset to index 0 in setSchemesSpinnerEnabled
                // also reaches this handler and, for an enabled player, stores parseById(0) and
                // notifies the listener.
                if (!isPlayerEnabled) {
                    return;
                }
                playerData.setScheme(MiniBunkerScheme.parseById(position));
                listener.onSchemeSelected(playerData);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    //endregion

    //region DISPLAY PLAYERS DATA
    private void displayPlayerData() {
        tvPlayerName.setText(playerData.getName());
        ivPlayer.setImageResource(UiUtils.getPlayerImageByPosition(playerData.getPosition()));
        // The tag is set before setSelection, so the year callback for this index is treated as a
        // repeat and neither rewrites the model nor notifies the listener again.
        spinnerYear.setTag(playerData.getYear().getId());
        spinnerYear.setSelection(playerData.getYear().getId(), false);
        spinnerScheme.setSelection(playerData.getScheme().getId(), false);
    }

    private void displayDefaultPlayerData() {
        // The placeholder name is formatted from the slot position; position 2, for example,
        // passes 2 into the format string.
        tvPlayerName.setText(getContext().getString(R.string.format_player_position, position));
        ivPlayer.setImageResource(R.drawable.ic_silhouette_grey);
    }

    public void disablePlayer() {
        isPlayerEnabled = false;
        playerData = null;
        displayDefaultPlayerData();
        // Tag and selection are reset together, so the callback for index 0 counts as a repeat.
        // isPlayerEnabled is already false, so no handler changes a model.
        spinnerYear.setTag(0);
        spinnerYear.setSelection(0, false);
        setYearsSpinnerEnabled(false);
        setSchemesSpinnerEnabled(false);
    }

    public void enablePlayer(@NonNull MiniBunkerPlayerUiModel playerData) {
        isPlayerEnabled = true;
        this.playerData = playerData;
        displayPlayerData();
        setYearsSpinnerEnabled(true);
        // The in-progress flag is not read here, so the year spinner is enabled, and the scheme
        // spinner too when a year is set, whatever the game state.
        setSchemesSpinnerEnabled(playerData.getYear() != MiniBunkerOlympicGameYear.YEAR_NONE);
    }
    //endregion

    //region HELPER METHODS
    private void setYearsSpinnerEnabled(boolean isEnabled) {
        spinnerYear.setEnabled(isEnabled);
    }

    private void setSchemesSpinnerEnabled(boolean isEnabled) {
        spinnerScheme.setEnabled(isEnabled);
        // During a game the chosen scheme stays on screen while locked. Otherwise setSelection(0)
        // fires the scheme handler, which resets an enabled player's scheme.
        if (!isEnabled && !isGameInProgress) {
            // select default value (none)
            spinnerScheme.setSelection(0);
        }
    }
    //endregion

    //region PUBLIC GETTERS AND SETTERS
    public MiniBunkerPlayerUiModel getPlayerData() {
        return playerData;
    }

    public int getPosition() {
        return position;
    }

    public boolean isPlayerEnabled() {
        return isPlayerEnabled;
    }

    //endregion

    /**
     * Validates player's setting.
     * In case when player enabled, users must select correct year of the olympic game and scheme,
     * otherwise a message is shown.
     * In case when player is not enabled - it's always valid.
     *
     * @return flag is true if player configuration is valid, and flag is false otherwise
     */
    public boolean isPlayerSettingsValid() {
        // Checks run in order and stop at the first failure, so at most one toast is shown:
        // missing model first, then year, then scheme.
        if (!isPlayerEnabled) {
            return true;
        }
        if (playerData == null) {
            Toast.makeText(getContext(), getContext().getString(R.string.error_invalid_player_settings), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (playerData.getYear() == null
                || playerData.getYear() == MiniBunkerOlympicGameYear.YEAR_NONE) {
            Toast.makeText(getContext(), getContext().getString(R.string.message_select_year), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (playerData.getScheme() == null
                || playerData.getScheme() == MiniBunkerScheme.SCHEME_NONE) {
            Toast.makeText(getContext(), getContext().getString(R.string.message_select_scheme), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void onNameUpdated(String newPlayerName) {
        // The shared model is updated in place, so playerData must be non-null, as it is for an
        // enabled player.
        playerData.setName(newPlayerName);
        tvPlayerName.setText(newPlayerName);
    }

    /**
     * Marks the game as no longer in progress and re-enables the spinners for an enabled player.
     */
    public void onGameReset() {
        isGameInProgress = false;
        setYearsSpinnerEnabled(isPlayerEnabled);
        // Since isGameInProgress was just cleared, this comes down to an enabled player with a
        // chosen year. A disabled player short-circuits before playerData is read.
        boolean isSchemesSpinnerEnabled = isPlayerEnabled
                && !isGameInProgress
                && playerData.getYear() != MiniBunkerOlympicGameYear.YEAR_NONE;
        setSchemesSpinnerEnabled(isSchemesSpinnerEnabled);
    }
}
