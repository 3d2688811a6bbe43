package com.telrilin.cqmini.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;
import com.telrilin.cqmini.utils.MachinesShuffleUtils;
import com.telrilin.cqmini.utils.ZoneShuffleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {
    public static LinearLayout mini_Moving_Message_Spinner;
    public static ConstraintLayout clPlayAgain;
    public static Dialog mLoadingSpinnerDialog;
    private static MainActivity mainActivity;
    public static ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();
    public static Timer timer;
    public static TimerTask timerTask;
    private static int gameID = 0; // Stores current game id
    private int gametypeID = 0; // Stores current game type id. Like 1,2,3,4,5
    private final ArrayList<FiStandShooterPositions> currentlyActiveStands = new ArrayList<>();
    private final ArrayList<FiStandShooterPositions> currentlyAllStands = new ArrayList<>();
    private final ArrayList<FiStandShooterPositions> currentShootersList = new ArrayList<>();
    private final AtomicBoolean isFlurryStandShouldBeStopped = new AtomicBoolean(false);
    private final Handler pullVerifyHandler = new Handler(Looper.getMainLooper());
    private LinearLayout llFlurryControlButtons;
    private RelativeLayout rlStartContinue;
    private TextView tvStartContinue;
    private Thread flurryExecutionThread;
    private Runnable checkRunnable;
    private LinearLayout LinearScoringOption;
    private FlurryGameRepository flurryGameRepository;

    public void showLoadingSpinnerDialog(int layoutID) {
        mainActivity.runOnUiThread(() -> {
            try {
                // Home and Search key events are consumed so they do not reach the spinner dialog,
                // which is also set as not cancelable.
                DialogInterface.OnKeyListener keyListener = (arg0, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true; // Consume the event
                    }
                    return false;
                };

                mLoadingSpinnerDialog = new AlertDialog.Builder(MainActivity.instance).create();
                mLoadingSpinnerDialog.setCancelable(false);
                mLoadingSpinnerDialog.setOnKeyListener(keyListener);
                mLoadingSpinnerDialog.show();
                // setContentView is called after show(), and the transparent background below is
                // applied after both.
                mLoadingSpinnerDialog.setContentView(layoutID);
                mLoadingSpinnerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Colors.CLEAR_STATIC));

            } catch (Exception e) {
                e.printStackTrace();

            }
        });
    }

    private void setGameTypeID() {
        // Drop Zone maps to 4 when Globals.isForOneFiveNine is set and to 3 otherwise; a type not
        // listed here leaves the previous ID unchanged.
        if (getGameType() == GameType.DROP_ZONE) {
            if (Globals.isForOneFiveNine)
                gametypeID = 4;
            else
                gametypeID = 3;
        }
        if (getGameType() == GameType.FIVE_STAND) {
            gametypeID = 1;
        }
        if (getGameType() == GameType.TRAP_GAME) {
            gametypeID = 2;
        }
        if (getGameType() == GameType.TEAM_FLURRY) {
            gametypeID = 5;
        }
    }

    public void setEndGameUiVisibility(boolean isShow) {
        final boolean isFlurryGame = getGameType() == GameType.TEAM_FLURRY;
        // Flurry buttons show only during a Flurry game while the end-of-game view is hidden; the
        // main button row shows only for non-Flurry games in the same state.
        int flurryControlButtonsVisibility = (isFlurryGame && !isShow) ? View.VISIBLE : View.GONE;
        int mainButtonsRowVisibility = (isFlurryGame || isShow) ? View.GONE : View.VISIBLE;
        llFlurryControlButtons.setVisibility(flurryControlButtonsVisibility);
        if (mainButtonsRowVisibility == View.VISIBLE) {
            mini_Moving_Message_Spinner.isShown();
        }
        LinearScoringOption.setVisibility(mainButtonsRowVisibility);
        clPlayAgain.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setFlurryGameStartedUi(boolean isFlurryGameStartedOrContinued) {
        rlStartContinue.setVisibility(isFlurryGameStartedOrContinued ? View.INVISIBLE : View.VISIBLE);
    }

    public void setFlurryGameStoppedUi(boolean isFlurryGameStopped) {
        rlStartContinue.setVisibility(isFlurryGameStopped ? View.VISIBLE : View.INVISIBLE);
        // The button label reads "continue" after a stop and "start" otherwise.
        tvStartContinue.setText(isFlurryGameStopped ? R.string.game_continue : R.string.game_start);
    }

    private GameType getGameType() {
        return mainActivity.getGameType();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The shuffled machine and zone lists are cleared on stop so the next game builds new
        // ones.
        MachinesShuffleUtils.getInstance().clearShuffledMinisList();
        ZoneShuffleUtils.getInstance().clearShuffledZones();
        // The thread is only flagged to stop and is not joined, so it may keep running briefly
        // after the reference is cleared below.
        if (flurryExecutionThread != null && flurryExecutionThread.isAlive()) {
            isFlurryStandShouldBeStopped.set(true);
        }
        flurryExecutionThread = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending pull-verify checks are removed so they cannot run against a view that no longer
        // exists.
        pullVerifyHandler.removeCallbacks(checkRunnable);
    }

    private class LoadAutoPlayDataForActivity extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // The game type ID must be set before the database loads that follow it.
            setGameTypeID();
            loadAutoPlayDataFromDatabase();
            loadGameScoreByGameID();
            if (getGameType() == GameType.DROP_ZONE || getGameType() == GameType.TEAM_FLURRY) {
                loadBoxBirdGamePlayers(true);
                loadFullGameScoreDetails();
            } else if ((getGameType() == GameType.TRAP_GAME || getGameType() == GameType.FIVE_STAND)) {
                assignGameScoreByPlayerAndStand(); // Assigns current score for player to their stand
            }

            if (getGameType() == GameType.TEAM_FLURRY) {
                // The shared Flurry play data is cleared before it is refilled, so entries from an
                // earlier game are not kept.
                FiStandGameDetailsFragment.flurryPlayData.clear();
                final ArrayList<HashMap<String, String>> players = flurryGameRepository.getFlurryPlayData(gameID);
                FiStandGameDetailsFragment.flurryPlayData.addAll(players);
                setFlurryInitialUiState();
            }
        }
    }

    /**
     * Rotates every shooter one active stand back, then redraws each stand's silhouette, name,
     * level and score under the new numbering.
     */
    private void moveShootersPreviousPositions() {
        for (int j = 0;
             j < currentlyAllStands.size();
             j++) {
            int currentShooterNumber = currentlyAllStands.get(j).getPlayerNumber();
            int prevStandNumber = currentlyAllStands.get(j).getStandNumber();
            // The stand number is 1-based, so subtracting 1 passes the stand before this one to
            // previousActiveStand; for example, a shooter on stand 3 asks about stand 2.
            prevStandNumber = previousActiveStand(prevStandNumber - 1);// sets to previous stand
            currentlyAllStands.get(j).setStandNumber(prevStandNumber);// update to all stand
            currentlyAllStands.get(j).setPlayerNumber(currentShooterNumber);// update to all  stand
            int prevShooterImageResID = mainActivity.mGlobals.getIDResId("imgShooter" + prevStandNumber);// image view of the previous stand
            ImageView imgView = mainActivity.findViewById(prevShooterImageResID);

            if (currentlyAllStands.get(j).isEnabled()) {
                imgView.setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_" + currentShooterNumber));
            } else {
                imgView.setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_grey"));
            }


            // update textview with player name
            for (FiStandShooterPositions shooterData : currentShootersList) {

                // find the shooter data of the player on this stand
                if (shooterData.getPlayerNumber() == currentlyAllStands.get(j).getPlayerNumber()) {
                    // setting Previous Stands Names
                    int shooterTextResID = mainActivity.mGlobals.getIDResId("txtShooter" + prevStandNumber);
                    TextView textView = mainActivity.findViewById(shooterTextResID);
                    textView.setText(shooterData.getPlayerName());

                    // setting level text
                    shooterTextResID = mainActivity.mGlobals.getIDResId("txtShooter" + prevStandNumber + "Level");
                    textView = mainActivity.findViewById(shooterTextResID);
                    textView.setText(getSkillLevelNumberText(shooterData.getSkillLevelNumber()));

                    // setting points
                    shooterTextResID = mainActivity.mGlobals.getIDResId("txtShooter" + prevStandNumber + "LevelScore");
                    textView = mainActivity.findViewById(shooterTextResID);
                    textView.setText(shooterData.getDisplayScore());
                }
            }

            // The tag records which player now occupies this stand's image, so later lookups can
            // go by player number rather than by stand.
            imgView.setTag(currentShooterNumber);

            // Every active stand is marked complete on each outer pass, but only the entry whose
            // player matches this shooter gets the new stand number.
            for (int i = 0; i < currentlyActiveStands.size(); i++) {

                // mark every currently active stand as complete
                currentlyActiveStands.get(i).setComplete(true);

                if (currentShooterNumber == currentlyActiveStands.get(i).getPlayerNumber()) {

                    // updating the stand number of this player's active stand
                    currentlyActiveStands.get(i).setStandNumber(prevStandNumber);
                }
            }
        }

        // Only enabled stands are marked complete here; disabled stands keep their previous state.
        for (FiStandShooterPositions allStandShooterData : currentlyAllStands) {
            if (allStandShooterData.isEnabled()) {
                allStandShooterData.setComplete(true);
            }
        }

        // Trap and Five Stand scores are tied to player and stand, so they must be reassigned
        // after every shooter has moved.
        if (getGameType() == GameType.TRAP_GAME || getGameType() == GameType.FIVE_STAND) {
            assignGameScoreByPlayerAndStand();
        }

        hideInactivePlayers();
    }

    private void showMiniMoveDialogWithTimer() {
        showLoadingSpinnerDialog(R.layout.dialog_minimoving_spinner);
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // In Drop Zone every box bird target is marked as no longer in position once the
                // move wait ends; other game types leave the targets untouched.
                if (getGameType() == GameType.DROP_ZONE) {
                    if (boxBirdTargetList.size() > 0) {
                        for (BoxBirdTargetDataModel targetDataModel : boxBirdTargetList) {
                            targetDataModel.setMachineInPosition(false);
                        }
                    }
                }
                // This runs on the Timer thread, not the main thread, and uses the static dialog
                // field, so a later showLoadingSpinnerDialog call can replace the dialog this task
                // dismisses.
                mLoadingSpinnerDialog.dismiss();
            }
        };
        // The dialog closes only when this task fires, 10000 ms (10 seconds) after scheduling;
        // nothing else in this class dismisses it early.
        timer.schedule(timerTask, 10000);

    }
}
