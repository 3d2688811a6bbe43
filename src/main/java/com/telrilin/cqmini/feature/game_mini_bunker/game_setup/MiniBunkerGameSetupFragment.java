/*
 * Shows one game's setup, meaning its name, players, target machine and tilt, loaded from the
 * repository by the game id in the fragment arguments. Each change to the machine or the tilt is
 * written to the repository as soon as it is made, and the in-memory model is updated alongside
 * it. Whether the game is in progress comes from its stored progress and is passed to the players
 * view; resetting the scores clears it. Play runs a chain of checks and, when they pass or the
 * user accepts a machine without clays, asks the parent container to open the game screen.
 */
package com.telrilin.cqmini.feature.game_mini_bunker.game_setup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.DataModels.database.GameProgress;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.feature.game_mini_bunker.MiniBunkerGameContainerFragment;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerGameUiModel;
import com.telrilin.cqmini.repository.database.mini_bunker.MiniBunkerGameRepository;
import com.telrilin.cqmini.repository.database.mini_bunker.MiniBunkerGameRepositoryImpl;
import com.telrilin.cqmini.utils.FragmentUtils;
import com.telrilin.cqmini.utils.SimpleOnItemSelectedListener;
import com.telrilin.cqmini.utils.UiUtils;
import com.telrilin.cqmini.view.mini_bunker.MiniBunkerPlayersSetupView;

import java.util.ArrayList;

public class MiniBunkerGameSetupFragment extends Fragment {
    private MiniBunkerGameUiModel game;
    private GameProgress gameProgress;
    private Spinner spinnerActiveMachine;
    private AppCompatEditText etTilt;
    private AppCompatImageButton btnIncrementTilt, btnDecrementTilt;
    private DBGamesHelper db;
    private ImageView ivBack;
    private TextView tvBack, tvGameName;
    private AppCompatButton btnPlay;
    private AppCompatButton btnResetScores;
    /**
     * Name of the machine shown in the spinner, used to look up clay data and in the no-clays
     * dialog text. It stays empty until the saved machine is found or the user picks one.
     */
    private String selectedMachineName = "";
    private MiniBunkerPlayersSetupView svMiniBunkerPlayers;
    private MiniBunkerGameRepository gameRepository;
    /**
     * True while stored progress has a target id above zero. It is set once on load and cleared by
     * a score reset.
     */
    private boolean isGameInProgress;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before listeners and content use them, and the repository is fetched
        // before setupContent reads from it.
        initViews(view);
        gameRepository = MiniBunkerGameRepositoryImpl.getInstance(requireContext());
        db = new DBGamesHelper(requireContext());
        implementListeners();
        setupContent();
    }

    private void initViews(View view) {
        tvBack = view.findViewById(R.id.TextViewBack);
        ivBack = view.findViewById(R.id.ImgViewBack);
        tvGameName = view.findViewById(R.id.FiStandsubHeaderTitle);
        svMiniBunkerPlayers = view.findViewById(R.id.svMiniBunkerPlayers);
        spinnerActiveMachine = view.findViewById(R.id.spinnerActiveMachine);
        btnDecrementTilt = view.findViewById(R.id.btnDecrementTilt);
        btnIncrementTilt = view.findViewById(R.id.btnIncrementTilt);
        etTilt = view.findViewById(R.id.etTilt);
        btnPlay = view.findViewById(R.id.btnPlay);
        btnResetScores = view.findViewById(R.id.btnResetScores);
    }

    private void implementListeners() {
        // Both back views hand off to the activity's own back handling.
        tvBack.setOnClickListener(v -> requireActivity().onBackPressed());
        ivBack.setOnClickListener(v -> requireActivity().onBackPressed());
        btnDecrementTilt.setOnClickListener(v -> decrementTilt());
        btnIncrementTilt.setOnClickListener(v -> incrementTilt());
        // Only the IME Done action commits a typed tilt; returning false for other actions leaves
        // them to the default handling.
        etTilt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onTiltChangeActionDone();
                return true;
            }
            return false;
        });
        btnPlay.setOnClickListener(v -> onPlayClick());
        btnResetScores.setOnClickListener(v -> onResetScoresClick());
    }

    private void setupContent() {
        // Without arguments nothing is loaded, and the views keep their layout contents.
        if (getArguments() == null) return;
        game = gameRepository.getGameSettings(getArguments().getInt("extra_game_id"));
        gameProgress = gameRepository.getGameProgress(game.getId());
        // A target id above zero marks a started game; for example, 3 gives true and 0 gives
        // false.
        isGameInProgress = gameProgress.getGameTargetId() > 0;
        tvGameName.setText(game.getName());

        svMiniBunkerPlayers.setupView(game.getId(), isGameInProgress);
        setupMachinesSpinner();
        etTilt.setText(String.valueOf(game.getTilt()));
    }

    private void setupMachinesSpinner() {
        ArrayList<Mini> machines = new ArrayList<>();
        // Position 0 is a placeholder with id 0, so an unset machine shows the select label.
        // Validation later rejects any machine id of 0 or less.
        machines.add(new Mini(0, getString(R.string.label_select)));
        machines.addAll(((MainActivity) requireActivity()).machinesManager.getConnectedMachines());
        int selectedPosition = 0;
        // Finds the first entry whose id equals the saved machine id. For example, saved id 7 with
        // connected machines 5 and 7 selects position 2. If nothing matches, position 0 stays
        // selected and the name keeps its previous value.
        for (int i = 0; i < machines.size(); i++) {
            if (game.getMachineId() == machines.get(i).getID()) {
                selectedPosition = i;
                selectedMachineName = machines.get(i).getName();
                break;
            }
        }
        spinnerActiveMachine.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, machines));
        spinnerActiveMachine.setSelection(selectedPosition);
        spinnerActiveMachine.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Each selection, the placeholder included, is stored at once, so the saved
                // machine follows the spinner.
                game.setMachineId(machines.get(position).getID());
                selectedMachineName = machines.get(position).getName();
                gameRepository.updateSelectedMachine(game.getId(), game.getMachineId());
            }
        });
    }

    private void decrementTilt() {
        // Tilt moves in steps of one within 40 to 60. At 40 a decrement only shows the limit
        // toast, and nothing is stored.
        if (game.getTilt() <= 40) {
            Toast.makeText(requireContext(), getString(R.string.format_error_tilt_value_too_small, 40), Toast.LENGTH_SHORT).show();
            return;
        }
        // The model, the repository and the field are updated together so the shown value matches
        // the stored one.
        game.setTilt(game.getTilt() - 1);
        gameRepository.updateTilt(game.getId(), game.getTilt());
        etTilt.setText(String.valueOf(game.getTilt()));
    }

    private void incrementTilt() {
        // Mirrors decrementTilt at the upper bound: a tilt of 60 blocks further increments.
        if (game.getTilt() >= 60) {
            Toast.makeText(requireContext(), getString(R.string.format_error_tilt_value_too_big, 60), Toast.LENGTH_SHORT).show();
            return;
        }
        game.setTilt(game.getTilt() + 1);
        gameRepository.updateTilt(game.getId(), game.getTilt());
        etTilt.setText(String.valueOf(game.getTilt()));
    }

    private void onTiltChangeActionDone() {
        // Empty text is reported before parsing, so an empty field never reaches parseInt.
        if (etTilt.getText() == null || etTilt.getText().toString().isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.error_tilt_value_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            int newTilt = Integer.parseInt(etTilt.getText().toString());
            // Values outside 40 to 60 keep the previous tilt in the model and the repository while
            // the field still shows the typed text. For example, 61 only shows the range toast.
            if (newTilt >= 40 && newTilt <= 60) {
                game.setTilt(newTilt);
                gameRepository.updateTilt(game.getId(), game.getTilt());
                etTilt.clearFocus();
                // Focus and keyboard are dropped only after a valid value is saved.
                FragmentUtils.hideKeyboard(this);
            } else {
                Toast.makeText(requireContext(), getString(R.string.format_error_tilt_value, 40, 60), Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException ex) {
            // Text that does not parse as an int, such as a number too large for int, leaves the
            // tilt unchanged.
            Toast.makeText(requireContext(), getString(R.string.error_illegal_value), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

    private void onPlayClick() {
        if (isGameSettingsValid()) {
            navigateToMiniBunkerGameFragment();
        }
    }

    private void navigateToMiniBunkerGameFragment() {
        if (getParentFragment() instanceof MiniBunkerGameContainerFragment) {
            ((MiniBunkerGameContainerFragment) getParentFragment()).navigateToMiniBunkerGameFragment(game.getId());
        }
    }

    private boolean isSelectedMachineHasClays() {
        // Looks up clay data for the selected machine by name in the active field setup; a clay
        // count of 0 gives false.
        return db.getMachineClayDataFromActiveFieldSetupByName(selectedMachineName).getClayCount() != 0;
    }

    private boolean isGameSettingsValid() {
        // The checks run in order: connected machines, player settings, a chosen machine, tilt
        // range, then clays. The first failure stops the rest, and no message is shown here when
        // the player check fails.
        if (((MainActivity) requireActivity()).machinesManager.getConnectedMachinesCount() <= 0) {
            ((MainActivity) requireActivity()).mGlobals.dialog_need_minis_connection();
            return false;
        }
        if (!svMiniBunkerPlayers.arePlayersSettingsValid()) {
            return false;
        }
        if (game.getMachineId() <= 0) {
            Toast.makeText(requireContext(), getString(R.string.message_select_machine), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (game.getTilt() < 40 || game.getTilt() > 60) {
            Toast.makeText(requireContext(), getString(R.string.format_error_tilt_value), Toast.LENGTH_SHORT).show();
            return false;
        }
        // A machine without clays does not block play outright, because the dialog lets the user
        // continue.
        if (!isSelectedMachineHasClays()) {
            showMiniWithNoClayDialog();
            return false;
        }
        return true;
    }

    private void showMiniWithNoClayDialog() {
        // Inflated with a null parent because the dialog supplies the container once the view is
        // set.
        View layout = LayoutInflater.from(requireContext()).inflate(R.layout.layout_dialog_machine_with_no_clays, null);
        AppCompatTextView tvDescription = layout.findViewById(R.id.tvDescription);
        AppCompatButton btnOk = layout.findViewById(R.id.btnOk);
        AppCompatButton btnCancel = layout.findViewById(R.id.btnCancel);
        Dialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.dialog_title_machine_clays_details))
                .setView(layout)
                .create();
        tvDescription.setText(getString(R.string.format_dialog_description_machine_with_no_clays, selectedMachineName));
        // These buttons belong to the custom layout, not to the dialog, so each one has to dismiss
        // it explicitly.
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            // Going ahead skips nothing further, since this dialog is reached only after every
            // other check has passed.
            navigateToMiniBunkerGameFragment();
        });
        dialog.show();
    }


    private void onResetScoresClick() {
        // Progress is reset in the repository before the local flag and the players view are
        // updated, so both reflect the stored state.
        gameRepository.resetGameProgress(gameProgress.getId(), game.getId());
        isGameInProgress = false;
        svMiniBunkerPlayers.onGameReset();
        UiUtils.showToast(requireContext(), getString(R.string.message_scores_reset_complete));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mini_bunker_game_setup, container, false);
    }

    public static MiniBunkerGameSetupFragment newInstance(int gameId) {
        MiniBunkerGameSetupFragment fragment = new MiniBunkerGameSetupFragment();
        Bundle args = new Bundle();
        // The key must match the one setupContent reads.
        args.putInt("extra_game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }
}
