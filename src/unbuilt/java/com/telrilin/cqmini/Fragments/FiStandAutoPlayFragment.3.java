package com.telrilin.cqmini.Fragments;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.DataModels.GameScoreDataModel;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.GameRepository;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;

import java.util.ArrayList;

/**
 * Several fields below are static, so their state outlives this fragment's view and is shared with
 * every other instance.
 */
@SuppressWarnings("ALL")
public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {
    public View view;

    private Button btGo;
    private RadioGroup rgEndGameSelector;
    /**
     * Static so that other classes can reach the play-again panel. It holds the view of the most
     * recently created fragment.
     */
    public static ConstraintLayout clPlayAgain;
    private static DBGamesHelper dbHelper;
    private GameRepository gameRepository;
    private FlurryGameRepository flurryGameRepository;
    private TextView txtShooter1, txtShooter2, txtShooter3, txtShooter4, txtShooter5, txtShooter6;
    private ImageView imgShooter1, imgShooter2, imgShooter3, imgShooter4, imgShooter5, imgShooter6, FiStandsubHeaderBackImg;
    private TextView txtShooter1Level, txtShooter2Level, txtShooter3Level, txtShooter4Level, txtShooter5Level, txtShooter6Level;
    private TextView txtShooter1LevelScore, txtShooter2LevelScore, txtShooter3LevelScore, txtShooter4LevelScore, txtShooter5LevelScore, txtShooter6LevelScore;
    public static int currentStands;
    private static int gameID = 0;
    private int gametypeID = 0;

    /**
     * These static lists feed presentation regeneration in restartGameWithDifferentPresentations
     * and keep their contents between games until they are replaced.
     */
    public static ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();
    public static ArrayList<PlayersDataModel> playerArrayListAutoPlay = new ArrayList<>();
    public static ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayLis = new ArrayList<>();

    private TextView target1, target2, rotation;
    private TextView menu_header_stand1, menu_header_stand2, menu_header_stand3, menu_header_stand4, menu_header_stand5, menu_header_stand6;
    private boolean isPart1TargetMarked = false, isPart2TargetMarked = false, isPart3TargetMarked = false;

    static ArrayList<GameScoreDataModel> FullGameScoreDetailsList = new ArrayList<>();

    private RelativeLayout rlStartContinue, rlNoBirdFlurry, rlStop;
    private ImageButton ibStartContinue, ibStop, ibNoBirdFlurry;
    private TextView tvStartContinue;

    boolean isGameOver = false;


    /**
     * Hides Save and shows Quit. The back text, back image and Quit all route to this fragment's
     * onClick.
     */
    private void initHeader(String gameName) {
        View fiStHeaderInclude = view.findViewById(R.id.fist_header_include);
        Button mFiStandsubHeaderSave = fiStHeaderInclude.findViewById(R.id.FiStandSubHeaderSave);
        mFiStandsubHeaderSave.setVisibility(View.GONE);

        /* Header title */
        TextView mFiStandsubHeaderTitle = fiStHeaderInclude.findViewById(R.id.FiStandsubHeaderTitle);
        mFiStandsubHeaderTitle.setText(gameName);

        TextView fiStandsubHeaderBack = fiStHeaderInclude.findViewById(R.id.TextViewBack);
        fiStandsubHeaderBack.setOnClickListener(this);
        ConstraintLayout quit = fiStHeaderInclude.findViewById(R.id.quit);
        quit.setVisibility(View.VISIBLE);
        quit.setOnClickListener(this);
        FiStandsubHeaderBackImg = fiStHeaderInclude.findViewById(R.id.ImgViewBack);
        FiStandsubHeaderBackImg.setOnClickListener(this);


        View fiStandMenuHeader = view.findViewById(R.id.fi_stand_menu_header);
        menu_header_stand1 = fiStandMenuHeader.findViewById(R.id.menu_header_stand1);
        menu_header_stand2 = fiStandMenuHeader.findViewById(R.id.menu_header_stand2);
        menu_header_stand3 = fiStandMenuHeader.findViewById(R.id.menu_header_stand3);
        menu_header_stand4 = fiStandMenuHeader.findViewById(R.id.menu_header_stand4);
        menu_header_stand5 = fiStandMenuHeader.findViewById(R.id.menu_header_stand5);
        menu_header_stand6 = fiStandMenuHeader.findViewById(R.id.menu_header_stand6);
    }

    private void initShooters() {
        imgShooter1 = view.findViewById(R.id.imgShooter1);
        imgShooter2 = view.findViewById(R.id.imgShooter2);
        imgShooter3 = view.findViewById(R.id.imgShooter3);
        imgShooter4 = view.findViewById(R.id.imgShooter4);
        imgShooter5 = view.findViewById(R.id.imgShooter5);
        imgShooter6 = view.findViewById(R.id.imgShooter6);
        txtShooter1 = view.findViewById(R.id.txtShooter1);
        txtShooter2 = view.findViewById(R.id.txtShooter2);
        txtShooter3 = view.findViewById(R.id.txtShooter3);
        txtShooter4 = view.findViewById(R.id.txtShooter4);
        txtShooter5 = view.findViewById(R.id.txtShooter5);
        txtShooter6 = view.findViewById(R.id.txtShooter6);

        //Targets
        target1 = view.findViewById(R.id.target1);
        target2 = view.findViewById(R.id.target2);
        rotation = view.findViewById(R.id.rotation);

        //Level texts
        txtShooter1Level = view.findViewById(R.id.txtShooter1Level);
        txtShooter2Level = view.findViewById(R.id.txtShooter2Level);
        txtShooter3Level = view.findViewById(R.id.txtShooter3Level);
        txtShooter4Level = view.findViewById(R.id.txtShooter4Level);
        txtShooter5Level = view.findViewById(R.id.txtShooter5Level);
        txtShooter6Level = view.findViewById(R.id.txtShooter6Level);

        //Level score text
        txtShooter1LevelScore = view.findViewById(R.id.txtShooter1LevelScore);
        txtShooter2LevelScore = view.findViewById(R.id.txtShooter2LevelScore);
        txtShooter3LevelScore = view.findViewById(R.id.txtShooter3LevelScore);
        txtShooter4LevelScore = view.findViewById(R.id.txtShooter4LevelScore);
        txtShooter5LevelScore = view.findViewById(R.id.txtShooter5LevelScore);
        txtShooter6LevelScore = view.findViewById(R.id.txtShooter6LevelScore);

    }

    private void initUi(View view) {
        clPlayAgain = view.findViewById(R.id.clPlayAgain);
        btGo = view.findViewById(R.id.btGo);
        rgEndGameSelector = view.findViewById(R.id.rgEndGameSelector);
        rlStartContinue = view.findViewById(R.id.rlStartContinue);
        rlNoBirdFlurry = view.findViewById(R.id.rlNoBirdFlurry);
        rlStop = view.findViewById(R.id.rlStop);
        ibStartContinue = view.findViewById(R.id.ibStartContinue);
        tvStartContinue = view.findViewById(R.id.tvStartContinue);
        ibStop = view.findViewById(R.id.ibStop);
        ibNoBirdFlurry = view.findViewById(R.id.ibNoBirdFlurry);
    }

    private void initUiState() {
        // Stop and no-bird are hidden until a flurry game has started.
        rlNoBirdFlurry.setVisibility(View.GONE);
        rlStop.setVisibility(View.GONE);
    }

    private void initListeners() {
        btGo.setOnClickListener(v -> {
            // If no radio button is checked, indexOfChild returns -1 and no case runs, but the
            // end-game panel has already been hidden by the line before the switch.
            int selectedRadioButton = rgEndGameSelector.getCheckedRadioButtonId();
            View rbSelectedOption = view.findViewById(selectedRadioButton);
            // The cases below depend on the order of the children in rgEndGameSelector: replay,
            // replay with different presentation, pick player. Reordering the layout changes which
            // action each option runs.
            int selectedPosition = rgEndGameSelector.indexOfChild(rbSelectedOption);
            setEndGameUiVisibility(false);
            switch (selectedPosition) {
                case 0: //replay
                    restartGame();
                    break;

                case 1: //replay with different presentation
                    restartGameWithDifferentPresentations();
                    break;

                case 2: //pick player
                    goToPlayerSelectionScreen();
                    break;
            }
        });
        // Each lambda parameter shadows the view field; the handlers do not use it.
        ibStartContinue.setOnClickListener(view -> startFlurryGame());
        ibStop.setOnClickListener(view -> onStopFlurryClick());
        ibNoBirdFlurry.setOnClickListener(view -> onFlurryNoBirdClick());
    }

    /**
     * Team flurry only resets its flurry scores and reloads; the part-marked flags and the
     * isGameOver flag are reset only on the other branch.
     */
    private void restartGame() {
        if (getGameType() == GameType.TEAM_FLURRY) {
            flurryGameRepository.resetFlurryScoreData(gameID);
            new LoadAutoPlayDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            isGameOver = false;
            isPart1TargetMarked = false;
            isPart2TargetMarked = false;
            isPart3TargetMarked = false;

            // Competition mode is updated before progress rows are deleted, and both happen before
            // the reload below, so the reload reads the cleared state.
            dbHelper.updateCompetitionModeForReplay(gameID);
            dbHelper.deleteGameProgressTableData(gameID);

            // Only drop zone also deletes its score rows and puts the start/continue controls back
            // in the not-started state.
            if (getGameType() == GameType.DROP_ZONE) {
                dbHelper.deleteGameScoreTableData(gameID);
                setFlurryGameStartedUi(false);
            }

            new LoadAutoPlayDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void restartGameWithDifferentPresentations() {
        boolean isCompetitionMode = gameRepository.isGameCompetitionMode(gameID);
        ArrayList<FieldSetupDataModel> levelWithMachines = gameRepository.getLevelWithMachinesByGameTypeId(gametypeID);
        ArrayList<FieldSetupControlZoneDataModel> listOfFieldSetupControlZoneDataModel = gameRepository.getFieldSetupControlZonesWithLevel(gametypeID);

        // Presentations are regenerated only in competition mode or team flurry. The old ones are
        // deleted first, so the restartGame reload below picks up the new set. For other game
        // types this behaves like a plain replay.
        if (isCompetitionMode || getGameType() == GameType.TEAM_FLURRY) {
            gameRepository.deleteCompetitionModeForGame(gameID, fieldSetupArrayLis);
            // The empty list passed here is a fresh instance on every call, so nothing from
            // earlier rounds is carried into generation.
            gameRepository.generateAllPlayersCompetitionMode(gameID, FiStandGameDetailsFragment.flurryGameSetDataList, FiStandGameDetailsFragment.flurryGamePlayersLevelSettings, playerArrayListAutoPlay, levelWithMachines, listOfFieldSetupControlZoneDataModel, boxBirdTargetList, new ArrayList<>(), FiStandGameDetailsFragment.flurryPlayData);
        }
        restartGame();
    }

    private void goToPlayerSelectionScreen() {
        // This reuses the header back button's click handler, so initHeader must have run first,
        // or FiStandsubHeaderBackImg is null.
        FiStandsubHeaderBackImg.performClick();
    }

    /**
     * Positions are 1-based and follow the current order of playerArrayListAutoPlay. For example,
     * three players get positions 1, 2 and 3, and each one is written to the database in turn.
     */
    private void updateGamePlayersPositions() {
        if (playerArrayListAutoPlay.size() > 0) {
            for (int temp = 0; temp < playerArrayListAutoPlay.size(); temp++) {
                playerArrayListAutoPlay.get(temp).setPosition(temp + 1);
                dbHelper.updateGameplayers(playerArrayListAutoPlay.get(temp));
            }
        }
    }

    /*****************************************************************************************************************
     *************************************** Shooters and Stands Functions ********************************************
     *****************************************************************************************************************/
    private void showHideStands() {
        // currentStands is expected to be 1 to 6. Stand N shows headers, images, names, levels and
        // scores 1..N and hides the rest. Any other value leaves every view unchanged.
        if (currentStands == 1) {
            menu_header_stand1.setVisibility(View.VISIBLE);
            menu_header_stand2.setVisibility(View.GONE);
            menu_header_stand3.setVisibility(View.GONE);
            menu_header_stand4.setVisibility(View.GONE);
            menu_header_stand5.setVisibility(View.GONE);
            menu_header_stand6.setVisibility(View.GONE);

            imgShooter1.setVisibility(View.VISIBLE);
            imgShooter2.setVisibility(View.GONE);
            imgShooter3.setVisibility(View.GONE);
            imgShooter4.setVisibility(View.GONE);
            imgShooter5.setVisibility(View.GONE);
            imgShooter6.setVisibility(View.GONE);

            txtShooter1.setVisibility(View.VISIBLE);
            txtShooter2.setVisibility(View.GONE);
            txtShooter3.setVisibility(View.GONE);
            txtShooter4.setVisibility(View.GONE);
            txtShooter5.setVisibility(View.GONE);
            txtShooter6.setVisibility(View.GONE);

            txtShooter1Level.setVisibility(View.VISIBLE);
            txtShooter2Level.setVisibility(View.GONE);
            txtShooter3Level.setVisibility(View.GONE);
            txtShooter4Level.setVisibility(View.GONE);
            txtShooter5Level.setVisibility(View.GONE);
            txtShooter6Level.setVisibility(View.GONE);

            txtShooter1LevelScore.setVisibility(View.VISIBLE);
            txtShooter2LevelScore.setVisibility(View.GONE);
            txtShooter3LevelScore.setVisibility(View.GONE);
            txtShooter4LevelScore.setVisibility(View.GONE);
            txtShooter5LevelScore.setVisibility(View.GONE);
            txtShooter6LevelScore.setVisibility(View.GONE);

        }
        if (currentStands == 2) {
            menu_header_stand1.setVisibility(View.VISIBLE);
            menu_header_stand2.setVisibility(View.VISIBLE);
            menu_header_stand3.setVisibility(View.GONE);
            menu_header_stand4.setVisibility(View.GONE);
            menu_header_stand5.setVisibility(View.GONE);
            menu_header_stand6.setVisibility(View.GONE);

            imgShooter1.setVisibility(View.VISIBLE);
            imgShooter2.setVisibility(View.VISIBLE);
            imgShooter3.setVisibility(View.GONE);
            imgShooter4.setVisibility(View.GONE);
            imgShooter5.setVisibility(View.GONE);
            imgShooter6.setVisibility(View.GONE);

            txtShooter1.setVisibility(View.VISIBLE);
            txtShooter2.setVisibility(View.VISIBLE);
            txtShooter3.setVisibility(View.GONE);
            txtShooter4.setVisibility(View.GONE);
            txtShooter5.setVisibility(View.GONE);
            txtShooter6.setVisibility(View.GONE);

            txtShooter1Level.setVisibility(View.VISIBLE);
            txtShooter2Level.setVisibility(View.VISIBLE);
            txtShooter3Level.setVisibility(View.GONE);
            txtShooter4Level.setVisibility(View.GONE);
            txtShooter5Level.setVisibility(View.GONE);
            txtShooter6Level.setVisibility(View.GONE);

            txtShooter1LevelScore.setVisibility(View.VISIBLE);
            txtShooter2LevelScore.setVisibility(View.VISIBLE);
            txtShooter3LevelScore.setVisibility(View.GONE);
            txtShooter4LevelScore.setVisibility(View.GONE);
            txtShooter5LevelScore.setVisibility(View.GONE);
            txtShooter6LevelScore.setVisibility(View.GONE);
        }
        if (currentStands == 3) {
            menu_header_stand1.setVisibility(View.VISIBLE);
            menu_header_stand2.setVisibility(View.VISIBLE);
            menu_header_stand3.setVisibility(View.VISIBLE);
            menu_header_stand4.setVisibility(View.GONE);
            menu_header_stand5.setVisibility(View.GONE);
            menu_header_stand6.setVisibility(View.GONE);

            imgShooter1.setVisibility(View.VISIBLE);
            imgShooter2.setVisibility(View.VISIBLE);
            imgShooter3.setVisibility(View.VISIBLE);
            imgShooter4.setVisibility(View.GONE);
            imgShooter5.setVisibility(View.GONE);
            imgShooter6.setVisibility(View.GONE);

            txtShooter1.setVisibility(View.VISIBLE);
            txtShooter2.setVisibility(View.VISIBLE);
            txtShooter3.setVisibility(View.VISIBLE);
            txtShooter4.setVisibility(View.GONE);
            txtShooter5.setVisibility(View.GONE);
            txtShooter6.setVisibility(View.GONE);

            txtShooter1Level.setVisibility(View.VISIBLE);
            txtShooter2Level.setVisibility(View.VISIBLE);
            txtShooter3Level.setVisibility(View.VISIBLE);
            txtShooter4Level.setVisibility(View.GONE);
            txtShooter5Level.setVisibility(View.GONE);
            txtShooter6Level.setVisibility(View.GONE);

            txtShooter1LevelScore.setVisibility(View.VISIBLE);
            txtShooter2LevelScore.setVisibility(View.VISIBLE);
            txtShooter3LevelScore.setVisibility(View.VISIBLE);
            txtShooter4LevelScore.setVisibility(View.GONE);
            txtShooter5LevelScore.setVisibility(View.GONE);
            txtShooter6LevelScore.setVisibility(View.GONE);
        }
        if (currentStands == 4) {
            menu_header_stand1.setVisibility(View.VISIBLE);
            menu_header_stand2.setVisibility(View.VISIBLE);
            menu_header_stand3.setVisibility(View.VISIBLE);
            menu_header_stand4.setVisibility(View.VISIBLE);
            menu_header_stand5.setVisibility(View.GONE);
            menu_header_stand6.setVisibility(View.GONE);

            imgShooter1.setVisibility(View.VISIBLE);
            imgShooter2.setVisibility(View.VISIBLE);
            imgShooter3.setVisibility(View.VISIBLE);
            imgShooter4.setVisibility(View.VISIBLE);
            imgShooter5.setVisibility(View.GONE);
            imgShooter6.setVisibility(View.GONE);

            txtShooter1.setVisibility(View.VISIBLE);
            txtShooter2.setVisibility(View.VISIBLE);
            txtShooter3.setVisibility(View.VISIBLE);
            txtShooter4.setVisibility(View.VISIBLE);
            txtShooter5.setVisibility(View.GONE);
            txtShooter6.setVisibility(View.GONE);

            txtShooter1Level.setVisibility(View.VISIBLE);
            txtShooter2Level.setVisibility(View.VISIBLE);
            txtShooter3Level.setVisibility(View.VISIBLE);
            txtShooter4Level.setVisibility(View.VISIBLE);
            txtShooter5Level.setVisibility(View.GONE);
            txtShooter6Level.setVisibility(View.GONE);

            txtShooter1LevelScore.setVisibility(View.VISIBLE);
            txtShooter2LevelScore.setVisibility(View.VISIBLE);
            txtShooter3LevelScore.setVisibility(View.VISIBLE);
            txtShooter4LevelScore.setVisibility(View.VISIBLE);
            txtShooter5LevelScore.setVisibility(View.GONE);
            txtShooter6LevelScore.setVisibility(View.GONE);
        }
        if (currentStands == 5) {
            menu_header_stand1.setVisibility(View.VISIBLE);
            menu_header_stand2.setVisibility(View.VISIBLE);
            menu_header_stand3.setVisibility(View.VISIBLE);
            menu_header_stand4.setVisibility(View.VISIBLE);
            menu_header_stand5.setVisibility(View.VISIBLE);
            menu_header_stand6.setVisibility(View.GONE);

            imgShooter1.setVisibility(View.VISIBLE);
            imgShooter2.setVisibility(View.VISIBLE);
            imgShooter3.setVisibility(View.VISIBLE);
            imgShooter4.setVisibility(View.VISIBLE);
            imgShooter5.setVisibility(View.VISIBLE);
            imgShooter6.setVisibility(View.GONE);

            txtShooter1.setVisibility(View.VISIBLE);
            txtShooter2.setVisibility(View.VISIBLE);
            txtShooter3.setVisibility(View.VISIBLE);
            txtShooter4.setVisibility(View.VISIBLE);
            txtShooter5.setVisibility(View.VISIBLE);
            txtShooter6.setVisibility(View.GONE);

            txtShooter1Level.setVisibility(View.VISIBLE);
            txtShooter2Level.setVisibility(View.VISIBLE);
            txtShooter3Level.setVisibility(View.VISIBLE);
            txtShooter4Level.setVisibility(View.VISIBLE);
            txtShooter5Level.setVisibility(View.VISIBLE);
            txtShooter6Level.setVisibility(View.GONE);

            txtShooter1LevelScore.setVisibility(View.VISIBLE);
            txtShooter2LevelScore.setVisibility(View.VISIBLE);
            txtShooter3LevelScore.setVisibility(View.VISIBLE);
            txtShooter4LevelScore.setVisibility(View.VISIBLE);
            txtShooter5LevelScore.setVisibility(View.VISIBLE);
            txtShooter6LevelScore.setVisibility(View.GONE);
        }

        if (currentStands == 6) {
            menu_header_stand1.setVisibility(View.VISIBLE);
            menu_header_stand2.setVisibility(View.VISIBLE);
            menu_header_stand3.setVisibility(View.VISIBLE);
            menu_header_stand4.setVisibility(View.VISIBLE);
            menu_header_stand5.setVisibility(View.VISIBLE);
            menu_header_stand6.setVisibility(View.VISIBLE);

            imgShooter1.setVisibility(View.VISIBLE);
            imgShooter2.setVisibility(View.VISIBLE);
            imgShooter3.setVisibility(View.VISIBLE);
            imgShooter4.setVisibility(View.VISIBLE);
            imgShooter5.setVisibility(View.VISIBLE);
            imgShooter6.setVisibility(View.VISIBLE);

            txtShooter1.setVisibility(View.VISIBLE);
            txtShooter2.setVisibility(View.VISIBLE);
            txtShooter3.setVisibility(View.VISIBLE);
            txtShooter4.setVisibility(View.VISIBLE);
            txtShooter5.setVisibility(View.VISIBLE);
            txtShooter6.setVisibility(View.VISIBLE);

            txtShooter1Level.setVisibility(View.VISIBLE);
            txtShooter2Level.setVisibility(View.VISIBLE);
            txtShooter3Level.setVisibility(View.VISIBLE);
            txtShooter4Level.setVisibility(View.VISIBLE);
            txtShooter5Level.setVisibility(View.VISIBLE);
            txtShooter6Level.setVisibility(View.VISIBLE);

            txtShooter1LevelScore.setVisibility(View.VISIBLE);
            txtShooter2LevelScore.setVisibility(View.VISIBLE);
            txtShooter3LevelScore.setVisibility(View.VISIBLE);
            txtShooter4LevelScore.setVisibility(View.VISIBLE);
            txtShooter5LevelScore.setVisibility(View.VISIBLE);
            txtShooter6LevelScore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the shared score list from the database for gameID. Player scores are assigned only
     * when at least one row was read.
     */
    public void loadFullGameScoreDetails() {
        // The list is static and shared, so it is cleared first; otherwise rows from an earlier
        // load would be counted twice.
        FullGameScoreDetailsList.clear();
        Cursor res = dbHelper.getFullGameScoreByGameID(gameID);
        if (res.moveToFirst()) {
            do {
                GameScoreDataModel data = new GameScoreDataModel();

                // Every column is read as text and parsed. A null or non-numeric value throws
                // NumberFormatException and stops the load partway through.
                int SEQ = Integer.parseInt(res.getString(res.getColumnIndex("SEQ")));
                int standID = Integer.parseInt(res.getString(res.getColumnIndex("StandID")));
                int shooterID = Integer.parseInt(res.getString(res.getColumnIndex("ShooterID")));
                int round = Integer.parseInt(res.getString(res.getColumnIndex("Round")));
                int isHit = Integer.parseInt(res.getString(res.getColumnIndex("IsHit")));
                int isGunFailure = Integer.parseInt(res.getString(res.getColumnIndex("IsGunFailure")));
                int gameTargetID = Integer.parseInt(res.getString(res.getColumnIndex("GameTargetID")));

                // Only the value 1 counts as a hit or a gun failure; any other number counts as
                // false.
                data.setHit(isHit == 1);

                boolean isGunFailed = false;
                if (isGunFailure == 1)
                    isGunFailed = true;
                data.setIsgunFailure(isGunFailed);
                data.setSEQ(SEQ);
                data.setShooterID(shooterID);
                data.setRound(round);
                data.setStandID(standID);
                data.setGameTargetID(gameTargetID);
                data.setStandID(standID);
                FullGameScoreDetailsList.add(data);
            } while (res.moveToNext());
        }

        if (FullGameScoreDetailsList.size() > 0) {
            assignGameScoreByPlayer();
        }
    }

}
