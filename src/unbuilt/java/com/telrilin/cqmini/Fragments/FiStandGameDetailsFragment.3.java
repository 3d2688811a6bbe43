package com.telrilin.cqmini.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.RecyclerListAdapter;
import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.DataModels.CompetitionModeDataModel;
import com.telrilin.cqmini.DataModels.FiStandGameDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.MachineClayDataModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.mappers.CompetitionModeDataModelDBMapper;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.utils.ControlZonesUtils;
import com.telrilin.cqmini.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Game details screen for the FiStand modes; playing only starts after a chain of checks:
 * connected machines, players, selected level, clays, field-setup boundaries and target
 * boundaries.
 */
public class FiStandGameDetailsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener, TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, OnStartDragListener, View.OnTouchListener,
        OnPlayerLevelUpdatedListener {

    /**
     * Static, so this list and the players list outlive any one fragment instance and are shared
     * by every instance.
     */
    public static ArrayList<FiStandGameDetailsDataModel> setupGameDetailsSavedDataList;
    public static ArrayList<PlayersDataModel> playerArrayList = new ArrayList<PlayersDataModel>();
    public FiStandAutoPlayFragment FRAGMENT_FI_STAND_AUTO_PLAY;
    public static int gameID = 0;

    //----------------------view------------------------------
    public View view;
    public Fragment currentFragment;
    public RecyclerView machineList;
    private int trapType = 0;
    private String gameName = "";
    private  FragmentTransaction transaction;
    private MainActivity mainActivity;
    private DBGamesHelper dbHelper;
    RecyclerListAdapter recyclerAdapter;
    public static boolean trapUsePresentationsVal;
    private ArrayList<String> parameters;
    private boolean imgShooterFlag1 = false;
    private boolean imgShooterFlag2 = false;
    private boolean imgShooterFlag3 = false;
    private boolean imgShooterFlag4 = false;
    private boolean imgShooterFlag5 = false;
    private boolean imgShooterFlag6 = false;
    private FieldSetupRepository fieldSetupRepository;
    private int gameTypeId = 0;
    private FiStandMachinesSetupDataModel selectedTrapMachine = null;



    private void setOnClickListeners() {
        view.findViewById(R.id.gamePlay).setOnClickListener(v -> onPlayClick());
    }

    /**
     * Check order matters: player positions are saved before the 1-5-9 machine count is checked,
     * so a rejected 1-5-9 start still writes the new player order.
     */
    private void onPlayClick() {
        if (mainActivity.machinesManager.getConnectedMachinesCount() <= 0) {
            mainActivity.mGlobals.dialog_need_minis_connection();
            return;
        }

        // Positions are 1-based and follow the current list order, so a drag reorder is stored as
        // the play order.
        if (playerArrayList.size() > 0) {
            for (int temp = 0; temp < playerArrayList.size(); temp++) {
                playerArrayList.get(temp).setPosition(temp + 1);
                dbHelper.updateGameplayers(playerArrayList.get(temp));
            }
        }
        // A 1-5-9 game needs at least 3 connected machines; with 1 or 2 connected the game does
        // not start.
        if( Globals.isForOneFiveNine  && mainActivity.machinesManager.getConnectedMachinesCount() < 3) {
            mainActivity.mGlobals.toast("Please, connect at least 3 machines to play 1-5-9 game.");
            return;
        }
        // Because && binds tighter than ||, this reads (not box birds and not team flurry) or
        // (players exist). Box birds and team flurry with an empty list fall to the "add" messages
        // below.
        if (!Globals.GameType.equals(Globals.BOXBIRDS) && !Globals.GameType.equals(Globals.TEAMFLURRY) || (playerArrayList.size() > 0)) {
            // Passes if any shooter flag is set, or if the game is box birds or team flurry with
            // at least one player.
            if ((imgShooterFlag1) || (imgShooterFlag2) || (imgShooterFlag3)
                    || (imgShooterFlag4) || (imgShooterFlag5) || (imgShooterFlag6)
                    || (Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY)) && (playerArrayList.size() > 0)) {
                if (checkSpinnerSelected()) {
                    if (isAllMachinesHaveClays()) {
                        List<FieldSetupControlZoneDataModel> levelsOutOfBoundaries = getLevelsNotInActiveFieldSetupBoundaries();
                        if (!levelsOutOfBoundaries.isEmpty()) {
                            setupAndShowOutOfBoundariesErrorDialog(levelsOutOfBoundaries);
                        } else if (trapUsePresentationsVal && isGameTargetsOutOfLevelBoundaries()) {
                            showTargetsOutOfLevelBoundariesDialog();
                        } else {
                            navigateToAutoPlayFragment();
                        }
                    } else {
                        showMiniWithNoClayDialog();
                    }
                } else {
                    if (trapUsePresentationsVal) {
                        mainActivity.mGlobals.toast("Please, select level for the players.");
                    } else {
                        mainActivity.mGlobals.toast("Please, select level for the players.");
                    }
                }
            } else {
                mainActivity.mGlobals.toast("Please, select atleast one player.");
            }
        } else {
            // 1-5-9 and team flurry games ask for a team rather than a player.
            if (!Globals.GameType.equals(Globals.TEAMFLURRY) && !Globals.isForOneFiveNine) {
                mainActivity.mGlobals.toast("Please, add at least one player.");
            } else {
                mainActivity.mGlobals.toast("Please, add at least one Team.");
            }
        }
    }

    /**
     * Warning only: OK still starts the game, Cancel stays on this screen.
     */
    private void showTargetsOutOfLevelBoundariesDialog() {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_levels_out_of_boundaries, null);
        TextView tvDescription = view.findViewById(R.id.tvDescription);
        tvDescription.setText(getString(R.string.error_targets_boundaries));

        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.error_validation))
                .setView(view)
                .setPositiveButton(getString(R.string.label_ok), (dialog, which) -> {
                    dialog.cancel();
                    navigateToAutoPlayFragment();
                })
                .setNegativeButton(getString(R.string.label_cancel), (dialog, which) -> dialog.cancel())
                .show();
    }

    /**
     * Returns true as soon as one stored competition record of any player lies in none of that
     * player's level control zones. Players without records are skipped. A player with records but
     * no level zones makes this return true.
     */
    private boolean isGameTargetsOutOfLevelBoundaries() {
        for (PlayersDataModel player : playerArrayList){
            List<FieldSetupControlZoneDataModel> levelControlZones = fieldSetupRepository.getLevelControlZones(player.getSkillLevelNumber(), gameTypeId);
            List<CompetitionModeDataModel> competitionDataList = CompetitionModeDataModelDBMapper.mapToCompetitionModeDataList(
                    dbHelper.getCompetitionModeRecordsByPlayerAndLevel(gameID, player.getID(), player.getSkillLevelNumber())
            );
            if (!competitionDataList.isEmpty()) {
                for ( CompetitionModeDataModel competitionModel : competitionDataList ) {
                    boolean isCompetitionModelInBoundaries = false;
                    for ( FieldSetupControlZoneDataModel levelControlZone : levelControlZones ) {
                        if ( ControlZonesUtils.isCompetitionModelInLevelBoundaries(competitionModel, levelControlZone) ) {
                            isCompetitionModelInBoundaries = true;
                            break;
                        }
                    }
                    if ( !isCompetitionModelInBoundaries ) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The text differs for one zone and for several. With an empty list no dialog is shown.
     */
    private void setupAndShowOutOfBoundariesErrorDialog(List<FieldSetupControlZoneDataModel> levelsOutOfBoundaries) {
        StringBuilder messageBuilder = new StringBuilder();
        StringBuilder controlZonesBuilder = new StringBuilder();

        for (FieldSetupControlZoneDataModel levelControlZone : levelsOutOfBoundaries) {
            controlZonesBuilder.append("\n")
                    .append("Zone ").append(levelControlZone.getZoneNo()).append(", ")
                    .append("for machine ").append(levelControlZone.getMachineName())
                    .append(" from level ").append(levelControlZone.getFieldSetupName());
        }

        if (levelsOutOfBoundaries.size() == 1){
            // For one zone the zone line comes between the question and " is out of boundaries.",
            // e.g. "Do you want to start game?\nZone 2, for machine A from level B is out of
            // boundaries."
            messageBuilder.append("Do you want to start game?")
                    .append(controlZonesBuilder)
                    .append(" is out of boundaries.");
            showLevelsOutOfBoundariesErrorDialog(messageBuilder.toString());
        }
        else if (levelsOutOfBoundaries.size() > 1){
            messageBuilder.append("Do you want to start game? ")
                    .append(levelsOutOfBoundaries.size())
                    .append(" control zones are out of boundaries:")
                    .append(controlZonesBuilder);
            showLevelsOutOfBoundariesErrorDialog(messageBuilder.toString());
        }
    }

    /**
     * After OK the target boundary check still runs, so both warnings can appear one after the
     * other before play starts.
     */
    private void showLevelsOutOfBoundariesErrorDialog(String messageBuilder) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_levels_out_of_boundaries, null);
        TextView tvDescription = view.findViewById(R.id.tvDescription);
        tvDescription.setText(messageBuilder);
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.error_validation))
                .setView(view)
                .setPositiveButton(getString(R.string.label_ok), (dialog, which) -> {
                    dialog.cancel();
                    if (trapUsePresentationsVal && isGameTargetsOutOfLevelBoundaries()) {
                        showTargetsOutOfLevelBoundariesDialog();
                    } else {
                        navigateToAutoPlayFragment();
                    }
                })
                .setNegativeButton(getString(R.string.label_cancel), (dialog, which) -> dialog.cancel())
                .show();
    }

    /**
     * A level zone is compared only with the active field setup zone that has the same machine
     * slot and zone number. Level zones with no such match are never reported. The same zone can
     * be listed twice if two players share a level.
     */
    private List<FieldSetupControlZoneDataModel> getLevelsNotInActiveFieldSetupBoundaries(){
        List<FieldSetupControlZoneDataModel> outOfBoundariesControlZones = new ArrayList<>();
        List<FieldSetupControlZoneDataModel> activeFieldSetupControlZones = fieldSetupRepository.getActiveFieldSetupControlZones();

        for (PlayersDataModel player : playerArrayList) {
            List<FieldSetupControlZoneDataModel> levelControlZones = fieldSetupRepository.getLevelControlZones(player.getSkillLevelNumber(), gameTypeId);

            for (FieldSetupControlZoneDataModel levelControlZone : levelControlZones) {
                for (FieldSetupControlZoneDataModel activeFieldSetupControlZone : activeFieldSetupControlZones) {
                    if (levelControlZone.getMachineSlotID() == activeFieldSetupControlZone.getMachineSlotID() &&
                            levelControlZone.getZoneNo() == activeFieldSetupControlZone.getZoneNo()) {
                        if (ControlZonesUtils.isLevelOutOfFieldSetupBoundaries(levelControlZone, activeFieldSetupControlZone)) {
                            outOfBoundariesControlZones.add(levelControlZone);
                        }
                        // Only the first matching active zone is used for each level zone.
                        break;
                    }
                }
            }
        }
        return outOfBoundariesControlZones;
    }

    /**
     * Trap games look only at the selected trap machine. With no machine selected the check
     * passes. Other games fail if any connected mini, matched by name, has a clay count of 0 in
     * the active field setup.
     */
    private boolean isAllMachinesHaveClays(){
        if (Globals.GameType.equals(Globals.TRAPGAME)){
            return selectedTrapMachine == null || selectedTrapMachine.getClayCount() != 0;
        } else {
            for (Mini mini : ((MainActivity) requireActivity()).machinesManager.getConnectedMachines()) {
                // The clay data is read again for every connected mini.
                for (MachineClayDataModel machineData : dbHelper.getMachineClayDataFromActiveFieldSetup()) {
                    if (mini.getName().equals(machineData.getMachineName()) && machineData.getClayCount() == 0) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Uses the same name match as isAllMachinesHaveClays, so the dialog lists exactly the machines
     * that failed that check.
     */
    private List<MachineClayDataModel> getMachinesWithNoClays(){
        List<MachineClayDataModel> machineClayDataModels = new ArrayList<>();
        for (Mini mini : ((MainActivity) requireActivity()).machinesManager.getConnectedMachines()) {
            for (MachineClayDataModel machineData : dbHelper.getMachineClayDataFromActiveFieldSetup()) {
                if (mini.getName().equals(machineData.getMachineName()) && machineData.getClayCount() == 0) {
                    machineClayDataModels.add(machineData);
                }
            }
        }
        return machineClayDataModels;
    }

    private void showMiniWithNoClayDialog(){
        View dialogView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_dialog_machine_with_no_clays, null);
        AppCompatTextView tvDescription = dialogView.findViewById(R.id.tvDescription);
        AppCompatButton btnOk = dialogView.findViewById(R.id.btnOk);
        AppCompatButton btnCancel = dialogView.findViewById(R.id.btnCancel);

        Dialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.dialog_title_machine_clays_details))
                .setView(dialogView)
                .create();

        // Reached only after isAllMachinesHaveClays returned false, which for trap games means
        // selectedTrapMachine is not null here.
        if (Globals.GameType.equals(Globals.TRAPGAME)) {
            tvDescription.setText(getString(
                    R.string.format_dialog_description_machine_with_no_clays,
                    selectedTrapMachine.getMachineName())
            );
        } else {
            List<MachineClayDataModel> machineClayDataModels = getMachinesWithNoClays();
            if (machineClayDataModels.size() > 1) {
                StringBuilder builder = new StringBuilder();

                // Names are joined with ", ", e.g. "A, B, C" for three machines.
                for (int i = 0; i < machineClayDataModels.size(); i++) {
                    builder.append(machineClayDataModels.get(i).getMachineName());
                    if (i < machineClayDataModels.size() - 1) {
                        builder.append(", ");
                    }
                }

                tvDescription.setText(getString(
                        R.string.format_dialog_description_several_machines_with_no_clays,
                        builder));
            } else if (!machineClayDataModels.isEmpty()) {
                tvDescription.setText(getString(
                        R.string.format_dialog_description_machine_with_no_clays,
                        machineClayDataModels.get(0).getMachineName()));
            }
        }

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        // OK goes on despite the missing clays and runs the same boundary checks as onPlayClick.
        btnOk.setOnClickListener(view -> {
            dialog.dismiss();
            List<FieldSetupControlZoneDataModel> levelsOutOfBoundaries = getLevelsNotInActiveFieldSetupBoundaries();
            if (!levelsOutOfBoundaries.isEmpty()) {
                setupAndShowOutOfBoundariesErrorDialog(levelsOutOfBoundaries);
            } else if (trapUsePresentationsVal && isGameTargetsOutOfLevelBoundaries()) {
                showTargetsOutOfLevelBoundariesDialog();
            } else{
                navigateToAutoPlayFragment();
            }
        });
        dialog.show();
    }

    /**
     * The auto play fragment reads the game id, name, trap type and presentations flag from the
     * first four entries of "GAMEDETAILS".
     */
    private void navigateToAutoPlayFragment(){
        Bundle args = new Bundle();
        // add(index, ...) inserts rather than replaces, so earlier entries move right each time
        // this runs and the list keeps growing.
        parameters.add(0, String.valueOf(gameID));
        parameters.add(1, String.valueOf(gameName));
        parameters.add(2, String.valueOf(trapType));
        parameters.add(3, String.valueOf(trapUsePresentationsVal));
        args.putStringArrayList("GAMEDETAILS", parameters);
        currentFragment = FRAGMENT_FI_STAND_AUTO_PLAY;
        currentFragment.setArguments(args);
        transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, "fi_stand_auto_play_fragment");
        // Added to the back stack so that Back returns to this details screen.
        transaction.addToBackStack("fi_stand_auto_play_fragment");
        transaction.commit();
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 23;
    }

    private Button btResetScores, btResetPresentations;
    private CheckBox trapUsePresentations;

    private void initUi(View view) {
        btResetScores = view.findViewById(R.id.btResetScores);
        btResetPresentations = view.findViewById(R.id.btResetPresentations);
    }

    private void initListeners(View view) {
        // Both reset buttons pass the current state of the presentations checkbox to their reset.
        btResetScores.setOnClickListener(button -> {
            resetScores(trapUsePresentations.isChecked());

            UiUtils.showToast(button.getContext(),
                    button.getResources().getString(R.string.details_scores_reset_complete));
        });

        btResetPresentations.setOnClickListener(button -> {
            resetPresentations(trapUsePresentations.isChecked());

            UiUtils.showToast(button.getContext(),
                    button.getResources().getString(R.string.details_presentations_reset_complete));
        });
    }

    /**
     * The adapter gets the same shared static list after the add, so the two stay in step.
     */
    private void addNewPlayer(PlayersDataModel data) {
        playerArrayList.add(data);
        recyclerAdapter.swap(playerArrayList);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        final boolean METHOD_TRACE_DEBUGGING = false;
        super.onActivityCreated(savedInstanceState);
        if (METHOD_TRACE_DEBUGGING) {
            DebugLog.log("Method Started");
        }
        // The saved details list is new each time the activity is created, so earlier saved
        // details are dropped.
        setupGameDetailsSavedDataList = new ArrayList<>();
        // players view
        machineList = getActivity().findViewById(R.id.machineList);
        mainActivity.mGlobals.updateContainersUI();
    }

}
