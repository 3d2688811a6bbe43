package com.telrilin.cqmini.Fragments;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.RecyclerListAdapter;
import com.telrilin.cqmini.Adapters.SimpleItemTouchHelperCallback;
import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.GameScoreDataModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DataModels.SpinnerClassModel;
import com.telrilin.cqmini.DataModels.database.FlurryGameStandData;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.GameRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FiStandGameDetailsFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener,
        View.OnFocusChangeListener, TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener, OnStartDragListener,
        View.OnTouchListener, OnPlayerLevelUpdatedListener {

    ArrayList<GameScoreDataModel> GameScoreDetailsList = new ArrayList<>();
    ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel = new ArrayList<>();
    ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();

    /**
     * Static, so the value is shared by every instance of this fragment and passed to each
     * skill-level update.
     */
    public static boolean trapUsePresentationsVal;
    private boolean isSpinnerTouched = false;

    /**
     * Static and shared: every database read and write in this fragment uses this id.
     */
    public static int gameID = 0;
    /**
     * These static lists and map outlive the fragment, and resetFlurryPlayData clears and refills
     * them in place.
     */
    public static final List<FlurryGameStandData> flurryGameSetDataList = new ArrayList<>();
    public static final HashMap<Integer, FlurryLevelSettings> flurryGamePlayersLevelSettings = new HashMap<>();
    public static final List<FlurryPlayModel> flurryPlayData = new ArrayList<>();
    private Spinner spnShooter1, spnShooter2, spnShooter3, spnShooter4, spnShooter5, spnShooter6;
    private Spinner spnShooter1ThrowType, spnShooter2ThrowType, spnShooter3ThrowType, spnShooter4ThrowType,
            spnShooter5ThrowType, spnShooter6ThrowType;

    RecyclerListAdapter recyclerAdapter;
    ItemTouchHelper.Callback callback;
    ItemTouchHelper touchHelper;
    EditText playerName;

    private int gameTypeId = 0;
    private DBGamesHelper dbHelper;
    private GameRepository gameRepository;
    private FieldSetupRepository fieldSetupRepository;
    private FlurryGameRepository flurryGameRepository;
    private CheckBox trapUsePresentations;
    private int currentRounds, currentStands;

    private TextView numberOfPlayersValue;
    public static ArrayList<PlayersDataModel> playerArrayList = new ArrayList<>();

    public RecyclerView recyclerViewBoxBirds;

    private String getSpinnerVal(SpinnerClassModel data) {
        return String.valueOf(data.getValue());
    }

    private String getSpinnerText(SpinnerClassModel data) {
        return String.valueOf(data.getText());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selection events also fire when a spinner is first populated or set from code; only
        // after a real touch (see onTouch) is a change written to the database.
        if (!isSpinnerTouched) {
            return;
        }
        // Position 0 is skipped, so the first entry of each spinner never triggers an update.
        if (position > 0) {
            int skillLevelNumber;
            // The shooter number passed to the update is fixed per spinner: spnShooter1 and
            // spnShooter1ThrowType both write shooter 1, and so on up to 6. Adding a shooter means
            // adding both branches.
            if (parent.getId() == R.id.spnShooter1) {
                skillLevelNumber = Integer.parseInt(spnShooter1.getSelectedItem().toString());

                dbHelper.updateSKillLevelNumber(gameID, 1, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter2) {
                skillLevelNumber = Integer.parseInt(spnShooter2.getSelectedItem().toString());

                dbHelper.updateSKillLevelNumber(gameID, 2, skillLevelNumber, trapUsePresentationsVal);
            } else if (parent.getId() == R.id.spnShooter3) {
                skillLevelNumber = Integer.parseInt(spnShooter3.getSelectedItem().toString());

                dbHelper.updateSKillLevelNumber(gameID, 3, skillLevelNumber, trapUsePresentationsVal);


            } else if (parent.getId() == R.id.spnShooter4) {
                skillLevelNumber = Integer.parseInt(spnShooter4.getSelectedItem().toString());

                dbHelper.updateSKillLevelNumber(gameID, 4, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter5) {
                skillLevelNumber = Integer.parseInt(spnShooter5.getSelectedItem().toString());

                dbHelper.updateSKillLevelNumber(gameID, 5, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter6) {
                skillLevelNumber = Integer.parseInt(spnShooter6.getSelectedItem().toString());

                dbHelper.updateSKillLevelNumber(gameID, 6, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter1ThrowType) {
                // Throw-type spinners hold SpinnerClassModel items, so the stored number comes
                // from the item's value, not its display text; parseInt throws if that value is
                // not numeric.
                skillLevelNumber = Integer.parseInt(getSpinnerVal((SpinnerClassModel)spnShooter1ThrowType.getSelectedItem()));
                dbHelper.updateSKillLevelNumber(gameID, 1, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter2ThrowType) {
                skillLevelNumber = Integer.parseInt(getSpinnerVal((SpinnerClassModel)spnShooter2ThrowType.getSelectedItem()));
                dbHelper.updateSKillLevelNumber(gameID, 2, skillLevelNumber, trapUsePresentationsVal);


            } else if (parent.getId() == R.id.spnShooter3ThrowType) {
                skillLevelNumber = Integer.parseInt(getSpinnerVal((SpinnerClassModel)spnShooter3ThrowType.getSelectedItem()));
                dbHelper.updateSKillLevelNumber(gameID, 3, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter4ThrowType) {
                skillLevelNumber = Integer.parseInt(getSpinnerVal((SpinnerClassModel)spnShooter4ThrowType.getSelectedItem()));
                dbHelper.updateSKillLevelNumber(gameID, 4, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter5ThrowType) {
                skillLevelNumber = Integer.parseInt(getSpinnerVal((SpinnerClassModel)spnShooter5ThrowType.getSelectedItem()));
                dbHelper.updateSKillLevelNumber(gameID, 5, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter6ThrowType) {
                skillLevelNumber = Integer.parseInt(getSpinnerVal((SpinnerClassModel)spnShooter6ThrowType.getSelectedItem()));
                dbHelper.updateSKillLevelNumber(gameID, 6, skillLevelNumber, trapUsePresentationsVal);

            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the spinner still opens normally; the
        // flag stays true from then on for this fragment instance.
        isSpinnerTouched = true;
        return false;
    }

    /**
     * Rebuilds GameScoreDetailsList from scratch for the current gameID. Every column is read as a
     * string and parsed, so a null or non-numeric value throws. The cursor is not closed here.
     */
    private void loadGameScoreByGameID() {
        GameScoreDetailsList.clear();
        Cursor res = dbHelper.getGameScoreByGameID(gameID);
        GameScoreDataModel data;
        if (res.moveToFirst()) {
            do {
                int ShooterID = Integer.parseInt(res.getString(res.getColumnIndex("ShooterID")));
                int Round = Integer.parseInt(res.getString(res.getColumnIndex("Round")));
                int HitCount = Integer.parseInt(res.getString(res.getColumnIndex("HitCount")));
                int GunFailure = Integer.parseInt(res.getString(res.getColumnIndex("GunFailure")));
                int TotalSetCount = Integer.parseInt(res.getString(res.getColumnIndex("TotalSetCount")));
                int Slide = Integer.parseInt(res.getString(res.getColumnIndex("Slide")));

                data = new GameScoreDataModel();
                data.setShooterID(ShooterID);
                data.setRound(Round);
                data.setHitCount(HitCount);
                data.setGunFailure(GunFailure);
                data.setTotalSetCount(TotalSetCount);
                data.setSlide(Slide);

                GameScoreDetailsList.add(data);

            } while (res.moveToNext());
        }
    }

    /**
     * Rebuilds the shared static playerArrayList. With isFromResetClick false a new adapter and
     * drag helper are attached; with true the existing adapter is reused and only swapped, so it
     * must already exist.
     */
    private void loadBoxBirdGamePlayers(boolean isFromResetClick) {
        playerArrayList.clear();
        String ID, StandID, Name, Yardage, SkillLevelNumber, Color, LevelName;
        int Position = 0;
        Cursor cursorProgress = dbHelper.getShootersBoxBirds(gameID, fieldSetupRepository.getActiveFieldSetupId());
        if (cursorProgress.moveToFirst()) {
            do {
                ID = (cursorProgress.getString(cursorProgress.getColumnIndex("ID")));
                StandID = (cursorProgress.getString(cursorProgress.getColumnIndex("StandID")));
                Name = (cursorProgress.getString(cursorProgress.getColumnIndex("Name")));
                LevelName = (cursorProgress.getString(cursorProgress.getColumnIndex("LevelName")));
                Color = (cursorProgress.getString(cursorProgress.getColumnIndex("Color")));
                // A null Position keeps the previous row's value (0 for the first row), so players
                // without a position inherit the one read before them.
                if ((cursorProgress.getString(cursorProgress.getColumnIndex("Position"))) != null)
                    Position = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("Position")));
                SkillLevelNumber = (cursorProgress.getString(cursorProgress.getColumnIndex("SkillLevelNumber")));
                Yardage = (cursorProgress.getString(cursorProgress.getColumnIndex("Yardage")));


                PlayersDataModel data = new PlayersDataModel();
                data.setColor(Color);
                data.setName(Name);
                data.setPosition(Position);
                data.setSkillLevelNumber(Integer.parseInt(SkillLevelNumber));
                data.setStandID(Integer.parseInt(StandID));
                data.setID(Integer.parseInt(ID));
                data.setYardage(Yardage);
                data.setGameID(gameID);
                data.setLevelName(LevelName);
                boolean useScore = cursorProgress.getInt(cursorProgress.getColumnIndex("UseScore")) == 1;
                data.setUseScore(useScore);
                // Totals are summed over every score row for this shooter, e.g. rows with hits 3
                // and 4 out of 5 targets each give a display of "7 of 10". Players with no score
                // rows keep the model's defaults and no display text is set.
                for (GameScoreDataModel i : GameScoreDetailsList) {
                    if (i.getShooterID() == Integer.parseInt(ID)) {
                        data.setTotalScore(data.getTotalScore() + i.getHitCount());
                        data.setTotalTargets(data.getTotalTargets() + i.getTotalSetCount());
                        data.setSlide(data.getSlide() + i.getSlide());
                        data.setDisplayScore(data.getTotalScore() + " of " + data.getTotalTargets());
                        data.setSlide(data.getSlide());
                    }
                }
                playerArrayList.add(data);
            } while (cursorProgress.moveToNext());
        }

        if (!isFromResetClick) {
            recyclerAdapter = new RecyclerListAdapter(getActivity(), this, playerArrayList, this,
                    onItemInteractionListener,null);
            recyclerViewBoxBirds.setAdapter(recyclerAdapter);
            callback = new SimpleItemTouchHelperCallback(recyclerAdapter);
            touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(recyclerViewBoxBirds);
        }
        // With no players the count label is left unchanged and the adapter is not swapped.
        if (playerArrayList.size() > 0) {
            numberOfPlayersValue.setText(String.valueOf(playerArrayList.size()));
            if (isFromResetClick)
                recyclerAdapter.swap(playerArrayList);
        }
    }

    /**
     * All work runs in onPostExecute on the main thread, since it touches views; doInBackground
     * does nothing. Game type id must be set before the players and flurry data load.
     */
    private class LoadGameDetailsDataForActivity extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            setGameTypeID();
            loadGameDetailsDataFromDatabase();
            // Scores are loaded before players because the player totals are built from
            // GameScoreDetailsList.
            if (Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY)) {
                loadGameScoreByGameID();
                loadBoxBirdGamePlayers(false);
                if (Globals.GameType.equals(Globals.TEAMFLURRY))
                    loadFlurryPlayData();
            }
        }
    }

    /**
     * Maps Globals.GameType to gameTypeId: five stand 1, trap 2, box birds 3 (or 4 when
     * isForOneFiveNine), team flurry 5. An unmatched type leaves the previous value, initially 0.
     */
    private void setGameTypeID() {

        if (Globals.GameType.equals(Globals.BOXBIRDS)) {
            if (Globals.isForOneFiveNine) {
                gameTypeId = 4;
            } else {
                gameTypeId = 3;
            }
        }

        if (Globals.GameType.equals(Globals.FIVESTAND)) {
            gameTypeId = 1;
        }

        if (Globals.GameType.equals(Globals.TRAPGAME)) {
            gameTypeId = 2;
        }

        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            gameTypeId = 5;
        }
    }

    /**
     * Runs when the adapter reports a change to the player list; refreshes the player count and
     * regenerates presentations.
     */
    private RecyclerListAdapter.OnItemInteractionListener onItemInteractionListener =
            () -> {
                numberOfPlayersValue.setText(String.valueOf((playerArrayList.size())));
                generatePresentations();
            };

    @Override
    public void onPlayerLevelUpdated(PlayersDataModel player) {
        // For box birds, competition settings change only when presentations are in use: the
        // player's old entries are removed first, and new ones are generated only if validation
        // passes.
        if (Globals.GameType.equals(Globals.BOXBIRDS)) {
            if (trapUsePresentations.isChecked()) {
                deleteCompetitionModeForPlayer(player.getID());
                if (validateCompetitionMode()) {
                    generatePlayerCompetitionMode(player);
                }
            }
        }

        // For team flurry, a level change regenerates all play data for the game, not just this
        // player's.
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            if (validateCompetitionMode()) {
                resetFlurryPlayData(player);
            }
        }
    }

    /**
     * Stores the player's new level settings under the player ID, then deletes stored and
     * in-memory play data before regenerating it from the current players, rounds and stands; new
     * rows are collected into flurryPlayData.
     */
    private void resetFlurryPlayData(PlayersDataModel player) {
        flurryGamePlayersLevelSettings.put(player.getID(),
                flurryGameRepository.getFlurryLevelSettings(player.getSkillLevelNumber(), gameTypeId));
        flurryGameRepository.deleteFlurryPlayData(gameID);
        flurryPlayData.clear();

        gameRepository.generateFlurryGamePlayData(flurryGameSetDataList,
                flurryGamePlayersLevelSettings,
                gameID,
                playerArrayList,
                currentRounds,
                currentStands,
                fieldSetupArrayListLevel,
                flurryPlayData);
    }

    /**
     * Returns the rotation of every target on the given machine, in list order; duplicates are
     * kept and an unknown machine gives an empty list.
     */
    private ArrayList<Integer> getAllRotationsForMachine(int machineID) {
        ArrayList<Integer> rotation = new ArrayList<>();
        for (BoxBirdTargetDataModel i : boxBirdTargetList) {
            if (i.getMachineID() == machineID)
                rotation.add(Integer.valueOf(i.getRotate()));
        }
        return rotation;
    }

    /**
     * Filters the passed list, not the field of the same name, keeping order; an unknown machine
     * gives an empty list.
     */
    private ArrayList<BoxBirdTargetDataModel> getAllBoxBirdTargetsFromListForMachine(int machineID, ArrayList<BoxBirdTargetDataModel> boxBirdTargetList) {
        ArrayList<BoxBirdTargetDataModel> targetList = new ArrayList<>();
        for (BoxBirdTargetDataModel i : boxBirdTargetList) {
            if (i.getMachineID() == machineID)
                targetList.add(i);
        }
        return targetList;
    }
}
