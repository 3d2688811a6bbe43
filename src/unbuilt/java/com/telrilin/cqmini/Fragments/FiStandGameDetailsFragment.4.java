package com.telrilin.cqmini.Fragments;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.MySpinnerAdapter;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DataModels.SpinnerClassModel;
import com.telrilin.cqmini.DataModels.database.FlurryGameStandData;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.GameRepository;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;
import com.telrilin.cqmini.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FiStandGameDetailsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener, TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, OnStartDragListener,
        View.OnTouchListener, OnPlayerLevelUpdatedListener {

    SpinnerClassModel[] itemsCustom;
    SpinnerClassModel[] itemsCustomLevel;
    Spinner spnPlayerYardage, spnPlayerLevel;

    public static ArrayList<PlayersDataModel> playerArrayList = new ArrayList<>();
    public static int gameID = 0;

    public static final List<FlurryGameStandData> flurryGameSetDataList = new ArrayList<>();
    public static final HashMap<Integer, FlurryLevelSettings> flurryGamePlayersLevelSettings = new HashMap<>();
    public static final List<FlurryPlayModel> flurryPlayData = new ArrayList<>();

    private DBGamesHelper dbHelper;
    private FlurryGameRepository flurryGameRepository;
    private GameRepository gameRepository;

    private MainActivity mainActivity;

    AlertDialog dialogPlayerDetails;

    ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel = new ArrayList<>();
    ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList = new ArrayList<>();
    ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();
    private final ArrayList<FieldSetupDataModel> playerLevels = new ArrayList<>();
    private final ArrayList<FieldSetupDataModel> levelWithMachines = new ArrayList<>();

    /** UI control flags and Spinners on the main FI Stand screen */
    private TextView txtShooter1, txtShooter2, txtShooter3, txtShooter4, txtShooter5, txtShooter6;
    private Spinner spnShooter1, spnShooter2, spnShooter3, spnShooter4, spnShooter5, spnShooter6;
    private Spinner spnShooter1ThrowType, spnShooter2ThrowType, spnShooter3ThrowType, spnShooter4ThrowType, spnShooter5ThrowType, spnShooter6ThrowType;
    private ImageView imgShooter1, imgShooter2, imgShooter3, imgShooter4, imgShooter5, imgShooter6;
    private boolean imgShooterFlag1 = false;
    private boolean imgShooterFlag2 = false;
    private boolean imgShooterFlag3 = false;
    private boolean imgShooterFlag4 = false;
    private boolean imgShooterFlag5 = false;
    private boolean imgShooterFlag6 = false;

    @Override
    public void onClick(View view) {
        hideKeyboard();
        if (view.getId() == R.id.ImgViewBack || view.getId() == R.id.TextViewBack) {
            // Deferred by 100 ms so the keyboard hidden just above can close before the fragment
            // is popped; popBackStackImmediate runs synchronously inside the posted callback.
            new Handler().postDelayed(() -> {
                getFragmentManager().popBackStackImmediate();
            }, 100L);
        } else if (view.getId() == R.id.imgShooter1) {
            // While a game is in progress a shooter cannot be switched on or off; the toast
            // explains why and the tap is ignored, so shooter state stays fixed mid-game.
            if (checkGameProgress()) {
                UiUtils.showToast(
                        requireContext(),
                        getString(R.string.message_game_in_progress)
                );
                return;
            }
            // Each shooter slot toggles between on and off. Turning it off disables both spinners,
            // resets them to index 0 and removes the saved name; turning it on only re-enables the
            // spinners and keeps their current selection.
            if (imgShooterFlag1){
                imgShooterFlag1 = false;
                spnShooter1.setEnabled(false);
                spnShooter1.setSelection(0);
                spnShooter1ThrowType.setEnabled(false);
                spnShooter1ThrowType.setSelection(0);
                imgShooter1.setImageResource(R.drawable.ic_silhouette_grey);
                deleteShooterName(1);
            }
            else{
                imgShooterFlag1 = true;
                spnShooter1.setEnabled(true);
                spnShooter1ThrowType.setEnabled(true);
                imgShooter1.setImageResource(R.drawable.ic_silhouette_1);
                String shooterName = txtShooter1.getText().toString();
                // The slot number and the colour string go together: 1 orange, 2 green, 3 red, 4
                // darkblue, 5 purple, 6 teal. The same pairing has to be kept in every branch
                // below.
                setShooterName(1, shooterName, "orange");
            }
        }
        else if (view.getId() == R.id.imgShooter2) {
            if (checkGameProgress()) {
                UiUtils.showToast(
                        requireContext(),
                        getString(R.string.message_game_in_progress)
                );
                return;
            }
            if (imgShooterFlag2){
                imgShooterFlag2 = false;
                spnShooter2.setEnabled(false);
                spnShooter2.setSelection(0);
                spnShooter2ThrowType.setEnabled(false);
                spnShooter2ThrowType.setSelection(0);
                imgShooter2.setImageResource(R.drawable.ic_silhouette_grey);
                deleteShooterName(2);
            }
            else{
                imgShooterFlag2 = true;
                spnShooter2.setEnabled(true);
                spnShooter2ThrowType.setEnabled(true);
                imgShooter2.setImageResource(R.drawable.ic_silhouette_2);
                String shooterName = txtShooter2.getText().toString();
                setShooterName(2, shooterName, "green");
            }
        }
        else if (view.getId() == R.id.imgShooter3) {
            if (checkGameProgress()) {
                UiUtils.showToast(
                        requireContext(),
                        getString(R.string.message_game_in_progress)
                );
                return;
            }
            if (imgShooterFlag3){
                imgShooterFlag3 = false;
                spnShooter3.setEnabled(false);
                spnShooter3.setSelection(0);
                spnShooter3ThrowType.setEnabled(false);
                spnShooter3ThrowType.setSelection(0);
                imgShooter3.setImageResource(R.drawable.ic_silhouette_grey);
                deleteShooterName(3);
            }
            else{
                imgShooterFlag3 = true;
                spnShooter3.setEnabled(true);
                spnShooter3ThrowType.setEnabled(true);
                imgShooter3.setImageResource(R.drawable.ic_silhouette_3);
                String shooterName = txtShooter3.getText().toString();
                setShooterName(3, shooterName, "red");
            }
        }
        else if (view.getId() == R.id.imgShooter4) {
            if (checkGameProgress()) {
                UiUtils.showToast(
                        requireContext(),
                        getString(R.string.message_game_in_progress)
                );
                return;
            }
            if (imgShooterFlag4){
                imgShooterFlag4 = false;
                spnShooter4.setEnabled(false);
                spnShooter4.setSelection(0);
                spnShooter4ThrowType.setEnabled(false);
                spnShooter4ThrowType.setSelection(0);
                imgShooter4.setImageResource(R.drawable.ic_silhouette_grey);
                deleteShooterName(4);
            }
            else{
                imgShooterFlag4 = true;
                spnShooter4.setEnabled(true);
                spnShooter4ThrowType.setEnabled(true);
                imgShooter4.setImageResource(R.drawable.ic_silhouette_4);
                String shooterName = txtShooter4.getText().toString();
                setShooterName(4, shooterName, "darkblue");
            }
        }
        else if (view.getId() == R.id.imgShooter5) {
            if (checkGameProgress()) {
                UiUtils.showToast(
                        requireContext(),
                        getString(R.string.message_game_in_progress)
                );
                return;
            }
            if (imgShooterFlag5){
                imgShooterFlag5 = false;
                spnShooter5.setEnabled(false);
                spnShooter5.setSelection(0);
                spnShooter5ThrowType.setEnabled(false);
                spnShooter5ThrowType.setSelection(0);
                imgShooter5.setImageResource(R.drawable.ic_silhouette_grey);
                deleteShooterName(5);
            }
            else{
                imgShooterFlag5 = true;
                spnShooter5.setEnabled(true);
                spnShooter5ThrowType.setEnabled(true);
                imgShooter5.setImageResource(R.drawable.ic_silhouette_5);
                String shooterName = txtShooter5.getText().toString();
                setShooterName(5, shooterName, "purple");
            }
        }
        else if (view.getId() == R.id.imgShooter6) {
            if (checkGameProgress()) {
                UiUtils.showToast(
                        requireContext(),
                        getString(R.string.message_game_in_progress)
                );
                return;
            }
            if (imgShooterFlag6){
                imgShooterFlag6 = false;
                spnShooter6.setEnabled(false);
                spnShooter6.setSelection(0);
                spnShooter6ThrowType.setEnabled(false);
                spnShooter6ThrowType.setSelection(0);
                imgShooter6.setImageResource(R.drawable.ic_silhouette_grey);
                deleteShooterName(6);
            }
            else{
                imgShooterFlag6 = true;
                spnShooter6.setEnabled(true);
                spnShooter6ThrowType.setEnabled(true);
                imgShooter6.setImageResource(R.drawable.ic_silhouette_6);
                String shooterName = txtShooter6.getText().toString();
                setShooterName(6, shooterName, "teal");
            }
        }
        else if (view.getId() == R.id.txtShooter1) {
            // A name can be edited only while its slot is on. Tapping the name of a slot that is
            // off only shows a toast.
            if (imgShooterFlag1){
                showAlertDialogPlayerName(1, view);
            }
            else
                mainActivity.mGlobals.toast("Please, enable the player to edit the player name.");
        }
        else if (view.getId() == R.id.txtShooter2) {
            if (imgShooterFlag2){
                showAlertDialogPlayerName(2, view);
            }
            else
                mainActivity.mGlobals.toast("Please, enable the player to edit the player name.");
        }
        else if (view.getId() == R.id.txtShooter3) {
            if (imgShooterFlag3){
                showAlertDialogPlayerName(3, view);
            }
            else
                mainActivity.mGlobals.toast("Please, enable the player to edit the player name.");
        }
        else if (view.getId() == R.id.txtShooter4) {
            if (imgShooterFlag4){
                showAlertDialogPlayerName(4, view);
            }
            else
                mainActivity.mGlobals.toast("Please, enable the player to edit the player name.");
        }
        else if (view.getId() == R.id.txtShooter5) {
            if (imgShooterFlag5){
                showAlertDialogPlayerName(5, view);
            }
            else
                mainActivity.mGlobals.toast("Please, enable the player to edit the player name.");
        }
        else if (view.getId() == R.id.txtShooter6) {
            if (imgShooterFlag6){
                showAlertDialogPlayerName(6, view);
            }
            else
                mainActivity.mGlobals.toast("Please, enable the player to edit the player name.");
        }else if (view.getId() == R.id.minusRollStart){
            // The arguments are (increase, isStart, third flag). The start-row buttons pass true
            // as the second argument and the end-row buttons pass false.
            AddMinusRoll(false, true,false);
        }
        else if (view.getId() == R.id.plusRollStart){
            AddMinusRoll(true,true,false);
        }
        else if (view.getId() == R.id.minusTiltStart){
            AddMinusTilt(false,true ,false);
        }
        else if (view.getId() == R.id.plusTiltStart){
            AddMinusTilt(true,true,false);
        }
        else if (view.getId() == R.id.minusRotateStart){
            AddMinusRotate(false,true,false);
        }
        else if (view.getId() == R.id.plusRotateStart){
            AddMinusRotate(true,true,false);
        }
        else if (view.getId() == R.id.minusSpringStart || view.getId() == R.id.plusSpringStart || view.getId() == R.id.minusSpringEnd || view.getId() == R.id.plusSpringEnd){
            mainActivity.mGlobals.toast("Work is in progress");
        }
        else if (view.getId() == R.id.minusRollEnd){
            AddMinusRoll(false,false,false);
        }
        else if (view.getId() == R.id.plusRollEnd){
            AddMinusRoll(true,false,false);
        }
        else if (view.getId() == R.id.plusRollEnd){
            AddMinusRoll(true,false,false);
        }
        else if (view.getId() == R.id.minusTiltEnd){
            AddMinusTilt(false,false ,false);
        }
        else if (view.getId() == R.id.plusTiltEnd){
            AddMinusTilt(true,false,false);
        }
        else if (view.getId() == R.id.minusRotateEnd){
            AddMinusRotate(false,false,false);
        }
        else if (view.getId() == R.id.plusRotateEnd){
            AddMinusRotate(true,false,false);
        }
        else if (view.getId() == R.id.minusSpringEnd || view.getId() == R.id.plusSpringEnd){
            mainActivity.mGlobals.toast("Work is in progress");
        }
        else if (view.getId() == R.id.pr_end_Move){
            // The move and fire buttons take true for the start row and false for the end row.
            callG2POnRow(false);
        }
        else if (view.getId() == R.id.pr_end_Fire){
            callFireOnRow(false);
        }
        else if (view.getId() == R.id.pr_start_Move){
            callG2POnRow(true);
        } else if (view.getId() == R.id.pr_start_Fire){
            callFireOnRow(true);
        } else if (view.getId() == R.id.addPlayers){

                showAlertDialogAddPlayer();

        }
    }

    /**
     * Clears the stored progress and resets the flurry game details to zeros for the current
     * gameID. Per-player score data is deleted only for the box birds, trap, five stand and team
     * flurry game types.
     */
    private void resetScores(boolean isCompetitionMode) {
        dbHelper.deleteGameProgressTableData(gameID);
        dbHelper.updateGameDetailsForFlurry(gameID, 0, 0, 0,
                0, 0, 0);

        if (Globals.GameType.equals(Globals.BOXBIRDS)
                || Globals.GameType.equals(Globals.TRAPGAME)
                || Globals.GameType.equals(Globals.FIVESTAND)
                || Globals.GameType.equals(Globals.TEAMFLURRY)) {
            dbHelper.deleteGameScoreTableData(gameID);

            if (isCompetitionMode){
                dbHelper.updateCompetitionModeForReplay(gameID);
            }

            if (Globals.GameType.equals(Globals.BOXBIRDS)
                    || Globals.GameType.equals(Globals.TEAMFLURRY)) {
                // Renumbers positions from 1 in list order, so players end up as 1..n with no
                // gaps, and writes each player back to the database before scores and players are
                // reloaded.
                for (int temp = 0; temp < playerArrayList.size(); temp++) {
                    playerArrayList.get(temp).setPosition(temp + 1);
                    dbHelper.updateGameplayers(playerArrayList.get(temp));
                }

                loadGameScoreByGameID();
                loadBoxBirdGamePlayers(true);

                if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                    flurryGameRepository.resetFlurryScoreData(gameID);
                }
            }
        }
    }

    /**
     * Scores are always reset first. The presentation list is then rebuilt only for team flurry,
     * which always rebuilds it, or for box birds in competition mode.
     */
    private void resetPresentations(boolean isCompetitionMode) {
        resetScores(isCompetitionMode);

        if ((Globals.GameType.equals(Globals.BOXBIRDS)
                || Globals.GameType.equals(Globals.TEAMFLURRY))
                && (isCompetitionMode || Globals.GameType.equals(Globals.TEAMFLURRY))) {

            // Team flurry clears its play data in both the database and the shared static list.
            // Box birds deletes its competition-mode data instead.
            if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                flurryGameRepository.deleteFlurryPlayData(gameID);
                flurryPlayData.clear();
            } else {
                deleteCompetitionMode();
            }

            // Regeneration runs only when validateCompetitionMode passes. Otherwise the old data
            // stays deleted and nothing new is generated. The shared static collections are passed
            // in, and the results are written into them.
            if (validateCompetitionMode()) {
                gameRepository.generateAllPlayersCompetitionMode(
                        gameID,
                        flurryGameSetDataList,
                        flurryGamePlayersLevelSettings,
                        playerArrayList,
                        levelWithMachines,
                        fieldSetupArrayListLevel,
                        boxBirdTargetList,
                        copyBoxBirdTargetList,
                        flurryPlayData
                );
            }
        }
    }

    // Player name, yardage and level dialog

    LinearLayout linearspnPlayerLevel, linearspnPlayerYardage;
    EditText playerName;
    TextView playerNameText, playerLevelText;
    private AppCompatCheckBox cbUseScore;

    /**
     * Builds and shows the player details dialog. It fills the yardage and level spinners and
     * keeps a reference in dialogPlayerDetails, so the Cancel button and onAddPlayerClick can act
     * on it.
     */
    public void showAlertDialogAddPlayer() {

        View dialog_layoutView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_player_details,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        if (Globals.GameType.equals(Globals.TEAMFLURRY))
            builder.setTitle("Player/Team Details");
        else
            builder.setTitle("Player Details");
        builder.setView(dialog_layoutView);

        playerName = dialog_layoutView.findViewById(R.id.playerName);
        spnPlayerYardage = dialog_layoutView.findViewById(R.id.spnPlayerYardage);
        spnPlayerLevel = dialog_layoutView.findViewById(R.id.spnPlayerLevel);
        linearspnPlayerYardage = dialog_layoutView.findViewById(R.id.linearspnPlayerYardage);
        linearspnPlayerLevel = dialog_layoutView.findViewById(R.id.linearspnPlayerLevel);
        playerNameText = dialog_layoutView.findViewById(R.id.playerNameText);
        playerLevelText = dialog_layoutView.findViewById(R.id.playerLevelText);

        cbUseScore = dialog_layoutView.findViewById(R.id.cbUseScore);

        if (Globals.GameType.equals(Globals.TEAMFLURRY))
            cbUseScore.setVisibility(View.VISIBLE);
        else
            cbUseScore.setVisibility(View.GONE);

        // The yardage row is hidden for the isForOneFiveNine setup. The check just below also
        // hides it for team flurry, so in those cases the visibility set here does not last.
        if (Globals.isForOneFiveNine)
            linearspnPlayerYardage.setVisibility(View.GONE);
        else
            linearspnPlayerYardage.setVisibility(View.VISIBLE);

        // Team flurry and the isForOneFiveNine setup both use "Player/Team" labels and never show
        // a yardage row.
        if (Globals.GameType.equals(Globals.TEAMFLURRY) || Globals.isForOneFiveNine) {
            playerNameText.setText("Player/Team Name");
            playerLevelText.setText("Player/Team Level");
            linearspnPlayerYardage.setVisibility(View.GONE);
        }

        dialog_layoutView.findViewById(R.id.btnOk).setOnClickListener(view -> onAddPlayerClick());
        // The listener reads dialogPlayerDetails when it is clicked. That field is set only after
        // builder.create() further down, which happens before the dialog can be shown or clicked.
        dialog_layoutView.findViewById(R.id.btnCancel).setOnClickListener(view -> dialogPlayerDetails.dismiss());

        // Seven entries: index 0 is the "select" placeholder with value 0, and indexes 1 to 6 map
        // to yardages 30 to 35. For example, selection 3 has value 32. A value of 0 therefore
        // means nothing was chosen.
        itemsCustom = new SpinnerClassModel[7];
        SpinnerClassModel tempItem = new SpinnerClassModel();
        tempItem.setText("select");
        tempItem.setValue(0);
        itemsCustom[0] = tempItem;
        tempItem = new SpinnerClassModel();
        tempItem.setText("30");
        tempItem.setValue(30);
        itemsCustom[1] = tempItem;
        tempItem = new SpinnerClassModel();
        tempItem.setText("31");
        tempItem.setValue(31);
        itemsCustom[2] = tempItem;
        tempItem = new SpinnerClassModel();
        tempItem.setText("32");
        tempItem.setValue(32);
        itemsCustom[3] = tempItem;
        tempItem = new SpinnerClassModel();
        tempItem.setText("33");
        tempItem.setValue(33);
        itemsCustom[4] = tempItem;
        tempItem = new SpinnerClassModel();
        tempItem.setText("34");
        tempItem.setValue(34);
        itemsCustom[5] = tempItem;
        tempItem = new SpinnerClassModel();
        tempItem.setText("35");
        tempItem.setValue(35);
        itemsCustom[6] = tempItem;

        ArrayAdapter<SpinnerClassModel> adapterSpinnerCustom = new MySpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, itemsCustom);

        spnPlayerYardage.setAdapter(adapterSpinnerCustom);
        spnPlayerYardage.setSelection(0);

        // The array is one longer than playerLevels so that index 0 can hold the "select"
        // placeholder. For example, 4 levels give an array of 5 entries, and each level i is
        // stored at index i+1. If playerLevels is empty, only the placeholder is offered.
        itemsCustomLevel = new SpinnerClassModel[playerLevels.size() + 1];
        SpinnerClassModel tempItemLevel = new SpinnerClassModel();
        tempItemLevel.setText("select");
        tempItemLevel.setValue(0);
        itemsCustomLevel[0] = tempItemLevel;
        int counter = 0;
        for (FieldSetupDataModel data : playerLevels) {
            counter++;
            tempItemLevel = new SpinnerClassModel();
            tempItemLevel.setText(data.getFieldSetupName());
            // The stored value is the level number from each setup, not its position in the list,
            // so levels that are missing or out of order still map to the correct level.
            tempItemLevel.setValue(data.getLevel());
            itemsCustomLevel[counter] = tempItemLevel;
        }
        adapterSpinnerCustom = new MySpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, itemsCustomLevel);
        spnPlayerLevel.setAdapter(adapterSpinnerCustom);
        spnPlayerLevel.setSelection(0);

        // The dialog is recreated each time this method runs, and the spinner and text fields
        // above are reassigned to the views of the new dialog.
        dialogPlayerDetails = builder.create();
        dialogPlayerDetails.show();
    }
}
