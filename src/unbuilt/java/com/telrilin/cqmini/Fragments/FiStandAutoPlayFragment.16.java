package com.telrilin.cqmini.Fragments;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.Adapters.FiStandAutoPlayAdapter;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.RecyclerListAdapter;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {

    private LinearLayout LinearScoringOption;
    public TextView hit1, hit2, loss1, loss2;
    int globalThrowTypeID = 0;
    boolean isSameMachineForReportPair = false;
    public static LinearLayout recyclerViewHitMissViewPart1, recyclerViewHitMissViewPart2;
    public static int currentRounds, currentStands, playSelectedStandNumber, playSelectedRoundNumber;
    public static ArrayList<PlayersDataModel> playerArrayListAutoPlay = new ArrayList<>();
    private static DBGamesHelper dbHelper;
    private static FiStandAutoPlayAdapter adapter;
    private static int gameID = 0;
    private static int shooterOffset = 0;
    private int boxBirdsRoundNumber = 0;
    public static int playerPosition = 1;
    private final ArrayList<FiStandShooterPositions> currentlyActiveStands = new ArrayList<>();
    private final ArrayList<FiStandShooterPositions> currentlyAllStands = new ArrayList<>();
    private boolean isPart1TargetMarked = false;
    private boolean isPart2TargetMarked = false;
    private boolean isPart3TargetMarked = false;
    private String targetHitTruePairPart1 = "";
    private String targetHitTruePairPart2 = "";
    private String targetHitPairPart1 = "";
    private String targetHitPairPart2 = "";
    private String targetHitPairPart3 = "";


    private boolean isNoBirdActive, isNoBirdNoScoreLock, isSetScored;
    public static ConstraintLayout scoring;
    public RecyclerView recyclerViewBoxBirds;
    public RecyclerListAdapter playersAdapter;
    private static MainActivity mainActivity;
    public String currentThrow = "";
    public static RelativeLayout pullBtnContainer;
    public static ArrayList<FiStandAutoPlayDataModel> tempAutoPlayDataList, autoPlayDataList;
    boolean isGameOver = false;

    private boolean boxBirdsMovePreviousPosition() {
        int tempVal;
        // Returns false only when the first player of round zero is already active; callers skip
        // updating the stand selection in that case.
        boolean isPreviousPositionAvailable = true;
        if (getGameType() == GameType.DROP_ZONE) { //Only drop zone moves back through players
            for (int temp = 0; temp < playerArrayListAutoPlay.size(); temp++) {//Search active position.
                if (playerArrayListAutoPlay.get(temp).isActivePlayer()) {
                    playerArrayListAutoPlay.get(temp).setActivePlayer(false);
                    // Step back to the player before the one just deactivated; temp becomes -1
                    // when the first player was active, which triggers the wrap to the previous
                    // round below.
                    temp--;
                    if (temp >= 0) {
                        playerArrayListAutoPlay.get(temp).setActivePlayer(true);
                        playerPosition = playerArrayListAutoPlay.get(temp).getPosition();
                        // The previous player's position decides how far to scroll; position 7
                        // scrolls to its own position, every other position scrolls two places
                        // back so the row stays in view.
                        if (playerArrayListAutoPlay.get(temp).getPosition() - 1 == 6) {
                            recyclerViewBoxBirds.scrollToPosition(playerArrayListAutoPlay.get(temp).getPosition());
                        } else {
                            recyclerViewBoxBirds.scrollToPosition(playerArrayListAutoPlay.get(temp).getPosition() - 2);
                        }

                        // Scores are loaded by one-based round: round index 0 and 1 both map to
                        // round 1, index n maps to n + 1.
                        tempVal = 1;
                        if (boxBirdsRoundNumber != 0)
                            tempVal = boxBirdsRoundNumber + 1;

                        loadGameScoreByGameIDAndRound(tempVal, playerArrayListAutoPlay.get(temp).getID());
                        break;
                    } else {
                        // The first player was active, so move back one round and make the last
                        // player active; offset and round are decremented together and restored
                        // together.
                        shooterOffset--;
                        boxBirdsRoundNumber--;
                        // Going below round zero is undone and the game progress table for this
                        // game is deleted, so the saved state restarts from the beginning.
                        if (boxBirdsRoundNumber < 0) {
                            shooterOffset++;
                            boxBirdsRoundNumber++;
                            mainActivity.mGlobals.toast("There is no previous position.");
                            isPreviousPositionAvailable = false;
                            dbHelper.deleteGameProgressTableData(gameID);
                            for (temp = 0; temp < playerArrayListAutoPlay.size(); temp++) {//Make the first player the active one.
                                if (playerArrayListAutoPlay.get(temp).isActivePlayer()) {
                                    playerArrayListAutoPlay.get(temp).setActivePlayer(false);
                                }
                                // The first player is marked active on every pass of this loop;
                                // get(0) throws on an empty list rather than returning null.
                                if (playerArrayListAutoPlay.get(0) != null) {
                                    playerArrayListAutoPlay.get(0).setActivePlayer(true);
                                }
                            }
                            return isPreviousPositionAvailable;

                        } else {
                            temp = playerArrayListAutoPlay.size() - 1;
                            playerArrayListAutoPlay.get(temp).setActivePlayer(true);
                            playerPosition = playerArrayListAutoPlay.get(temp).getPosition();
                            recyclerViewBoxBirds.scrollToPosition(playerArrayListAutoPlay.get(temp).getPosition() - 1);

                            // The temporary list holds only the current round's row, so it is
                            // cleared and refilled with the row for the new round.
                            tempAutoPlayDataList.clear();
                            resetRows();
                            tempAutoPlayDataList.add(autoPlayDataList.get(boxBirdsRoundNumber));
                            tempVal = 1;
                            if (boxBirdsRoundNumber != 0)
                                tempVal = boxBirdsRoundNumber + 1;
                            loadGameScoreByGameIDAndRound(tempVal, playerArrayListAutoPlay.get(temp).getID());
                        }
                        // Only the first active player matters; the loop stops after handling it.
                        break;
                    }
                }
            }
            playersAdapter.notifyDataSetChanged();
        }

        return isPreviousPositionAvailable;
    }

    /**
     * Moves scoring back one step: first to the first throw of a pair, otherwise to the previous
     * active stand, wrapping to the previous round or shooter rotation when already at the first
     * stand.
     */
    private void movePreviousPosition() {//If not first shooter then go to previous shooter
        boolean isPreviousPositionAvailable = true;
        int throwTypeID = 0;
        int previousStandNumber = playSelectedStandNumber;
        boolean isPreviousStandMovementNeeded = true;

        // Any marks made for the current target are dropped, because the position being left is
        // scored again from scratch.
        isPart1TargetMarked = false;
        isPart2TargetMarked = false;
        isPart3TargetMarked = false;
        targetHitTruePairPart1 = "";
        targetHitTruePairPart2 = "";
        targetHitPairPart1 = "";
        targetHitPairPart2 = "";
        targetHitPairPart3 = "";

        //Reset Target Hit Miss button details
        switch (getGameType()) {
            case DROP_ZONE:
            case TRAP_GAME:
            case FIVE_STAND:
            {
                // Hiding then showing the scoring view forces it to be laid out again with the hit
                // and miss rows collapsed.
                scoring.setVisibility(View.GONE);
                scoring.setVisibility(View.VISIBLE);
                recyclerViewHitMissViewPart1.setVisibility(View.GONE);
                recyclerViewHitMissViewPart2.setVisibility(View.GONE);
                LinearScoringOption.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }

        // Before the game is started and once a set is scored, there is nothing earlier to return
        // to unless a no-bird lock is in effect.
        if (!dbHelper.isGameStarted(gameID) && (!isNoBirdActive || !isNoBirdNoScoreLock) && isSetScored) {
            mainActivity.mGlobals.toast("There is no previous position.");
            return;
        }

        throwTypeID = getThrowTypeID(playSelectedStandNumber, playSelectedRoundNumber);
        // Throw type 2 is a pair. When the second throw of the pair is current, stepping back only
        // returns to the first throw and the stand stays the same.
        if (throwTypeID == 2) {
            if (previousStandNumber == playSelectedStandNumber) {
                if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 2) {
                    isPreviousStandMovementNeeded = false;
                    autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                }
            } else {
                autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
            }
        } else {
            autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
        }

        // An unscored set, or a locked no-bird, only resets the buttons of the current position;
        // the stand is not changed.
        if ((isNoBirdActive && isNoBirdNoScoreLock) || !isSetScored) {//If no bird is locked or the set is not scored then reset displayed data.
            //Reset Target Hit Miss button details
            hit1.setClickable(true);
            hit1.setFocusable(true);
            loss1.setClickable(true);
            loss1.setFocusable(true);
            hit2.setClickable(true);
            hit2.setFocusable(true);
            loss2.setClickable(true);
            hit2.setFocusable(true);
            hit1.setEnabled(false);
            loss1.setEnabled(false);
            hit2.setEnabled(false);
            loss2.setEnabled(false);
            hit1.setSelected(false);
            loss1.setSelected(false);
            hit2.setSelected(false);
            loss2.setSelected(false);
            autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);//Start again from the first throw of the pair
            isPreviousStandMovementNeeded = false;
            isPreviousPositionAvailable = true;

            String[] currThrows = getStrPresentationsFromDoublePair(currentThrow, playSelectedStandNumber, playSelectedRoundNumber);
            // The pull button is shown for a pair only when its two throws come from different
            // machines; a same-machine pair hides it.
            if (throwTypeID == 2) {
                int machineName1 = getMachineNameCurrentThrow(currThrows[0], playSelectedStandNumber, playSelectedRoundNumber);
                int machineName2 = getMachineNameCurrentThrow(currThrows[1], playSelectedStandNumber, playSelectedRoundNumber);
                if (machineName1 != machineName2) {
                    pullBtnContainer.setVisibility(View.VISIBLE);
                } else {
                    pullBtnContainer.setVisibility(View.INVISIBLE);
                }
            } else {
                pullBtnContainer.setVisibility(View.VISIBLE);
            }
        }
        if (isPreviousStandMovementNeeded) {
            //Reset Target Hit Miss button details
            hit1.setClickable(true);
            hit1.setFocusable(true);
            loss1.setClickable(true);
            loss1.setFocusable(true);
            hit2.setClickable(true);
            hit2.setFocusable(true);
            loss2.setClickable(true);
            hit2.setFocusable(true);
            hit1.setEnabled(false);
            loss1.setEnabled(false);
            hit2.setEnabled(false);
            loss2.setEnabled(false);
            hit1.setSelected(false);
            loss1.setSelected(false);
            hit2.setSelected(false);
            loss2.setSelected(false);
            pullBtnContainer.setVisibility(View.INVISIBLE);

            // The active stand list is searched from the end for the current stand so the previous
            // entry, or the wrap case at index 0, can be chosen.
            for (int temp = currentlyActiveStands.size() - 1; temp >= 0; temp--) {
                if (playSelectedStandNumber == currentlyActiveStands.get(temp).getStandNumber()) {
                    if (temp == 0) {
                        // At the first stand of round zero the whole rotation steps back: drop
                        // zone moves through players, other games move the shooters back a stand.
                        if (playSelectedRoundNumber == 0) {
                            if (playSelectedStandNumber == currentlyActiveStands.get(0).getStandNumber()) {
                                if (getGameType() == GameType.DROP_ZONE) {
                                    isPreviousPositionAvailable = boxBirdsMovePreviousPosition();
                                } else {
                                    shooterOffset--;
                                    // A shooter offset below zero means the first rotation is
                                    // already showing; the saved progress is deleted and the
                                    // method leaves without changing the selection.
                                    if (shooterOffset < 0) {
                                        shooterOffset = 0;
                                        mainActivity.mGlobals.toast("There is no previous position.");
                                        dbHelper.deleteGameProgressTableData(gameID);
                                        return;
                                    }
                                    // After the shooters step back, play resumes on the last round
                                    // of the previous rotation.
                                    playSelectedRoundNumber = currentRounds - 1;
                                    moveShootersPreviousPositions();
                                }
                                if (isPreviousPositionAvailable)
                                    playSelectedStandNumber = currentlyActiveStands.get(currentlyActiveStands.size() - 1).getStandNumber();
                            } else {
                                playSelectedStandNumber = currentlyActiveStands.get(currentlyActiveStands.size() - 1).getStandNumber();
                                playSelectedRoundNumber = playSelectedRoundNumber - 1;
                            }
                        } else {
                            // At the first stand of a later round, move to the last active stand
                            // of the previous round.
                            playSelectedStandNumber = currentlyActiveStands.get(currentlyActiveStands.size() - 1).getStandNumber();
                            playSelectedRoundNumber = playSelectedRoundNumber - 1;
                        }
                    } else {
                        playSelectedStandNumber = currentlyActiveStands.get(temp - 1).getStandNumber();
                    }
                    break;
                }
            }
            if (isPreviousPositionAvailable) {
                if (getThrowTypeID(playSelectedStandNumber, playSelectedRoundNumber) == 2) {
                    autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                } else {
                    autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                }
            }
        }

        if (isPreviousPositionAvailable) {
            // Only one row may carry the selected stand and round, so every row is cleared to -1
            // before marking the current one.
            for (int temp = 0; temp < autoPlayDataList.size(); temp++) {
                autoPlayDataList.get(temp).setPlaySelectedStandnumber(-1);
                autoPlayDataList.get(temp).setPlaySelectedRoundnumber(-1);
            }
            autoPlayDataList.get(playSelectedRoundNumber).setPlaySelectedRoundnumber(playSelectedRoundNumber);
            autoPlayDataList.get(playSelectedRoundNumber).setPlaySelectedStandnumber(playSelectedStandNumber);

            //update all shooters position for drop zone
            if (getGameType() == GameType.DROP_ZONE) {
                // In drop zone all rows share the same selected stand and round, so every row is
                // marked.
                for (FiStandAutoPlayDataModel data : autoPlayDataList) {
                    data.setPlaySelectedStandnumber(playSelectedStandNumber);
                    data.setPlaySelectedRoundnumber(playSelectedRoundNumber);
                }
            }
            if (getGameType() == GameType.FIVE_STAND || getGameType() == GameType.TRAP_GAME) {
                int MiniReady = 1;
                setMenuDetails();
                String currThrowStr = currentThrow;
                // The global throw type decides how the machines are readied: type 2 is a report
                // pair written with a dash, type 3 is a true double.
                if (globalThrowTypeID == 2) {
                    if (currentThrow.contains("-")) {//If current throw is double pair then.
                        int machineName1 = 0;
                        int machineName2 = 0;

                        String[] currThrows;
                        currThrows = getStrPresentationsFromDoublePair(currThrowStr, playSelectedStandNumber, playSelectedRoundNumber);
                        machineName1 = getMachineNameCurrentThrow(currThrows[0], playSelectedStandNumber, playSelectedRoundNumber);
                        machineName2 = getMachineNameCurrentThrow(currThrows[1], playSelectedStandNumber, playSelectedRoundNumber);
                        if (machineName1 != machineName2) {
                            isSameMachineForReportPair = false;
                        } else {
                            isSameMachineForReportPair = true;
                        }

                        final String[] finalCurrThrow = currThrows;
                        // On the second throw of a report pair only a same-machine pair needs the
                        // next target readied here.
                        if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 2) {//Second pair position
                            if (isSameMachineForReportPair) {
                                getNextMiniReady(MiniReady, finalCurrThrow[1]);
                            }
                        } else {
                            getNextMiniReady(MiniReady, finalCurrThrow[0]);

                            if (isSameMachineForReportPair == false) {
                                // A pair on two machines readies the second one 700 ms later; the
                                // pair counter is set to 2 only while that call runs and then set
                                // back to 1. The timer runs on a background thread.
                                new Timer().schedule(new TimerTask() {
                                    public void run() {
                                        autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(2);
                                        getNextMiniReady(1, finalCurrThrow[1]);
                                        autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                                    }
                                }, 700);//Ready the second throw after 700 ms
                            }

                        }
                    }
                } else if (globalThrowTypeID == 3) {//Actual double pairs selected
                    String[] currThrows = getStrPresentationsFromDoublePair(currentThrow, playSelectedStandNumber, playSelectedRoundNumber);
                    autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                    getNextMiniReady(MiniReady, currThrows[0]);
                    final String[] finalCurrThrow = currThrows;
                    new Timer().schedule(new TimerTask() {
                        public void run() {
                            autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(2);
                            getNextMiniReady(1, finalCurrThrow[1]);
                            autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                        }
                    }, 700);//Ready the second throw after 700 ms

                } else {//Other throw types
                    getNextMiniReady(MiniReady, currThrowStr);
                }
                makePullButtonVisibleInPosition();
                refreshTargetString(currentThrow, playSelectedStandNumber, playSelectedRoundNumber);
            }

            adapter.notifyDataSetChanged();
            saveGameProgress();
        }

        if (getGameType() == GameType.DROP_ZONE) {
            loadFullGameScoreDetails();
        }
    }

    /**
     * Returns the throw type of the first target at the given stand in the given round, or 0 for a
     * stand outside 1 to 6. An empty target list for the stand throws.
     */
    private int getThrowTypeID(int standNo, int roundNumber) {
        int throwTypeID = 0;
        switch (standNo) {
            case 1:
                throwTypeID = ((FiStandGameTargetDetailsDataModel) autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0)).getThrowTypeID();
                break;
            case 2:
                throwTypeID = ((FiStandGameTargetDetailsDataModel) autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0)).getThrowTypeID();
                break;
            case 3:
                throwTypeID = ((FiStandGameTargetDetailsDataModel) autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0)).getThrowTypeID();
                break;
            case 4:
                throwTypeID = ((FiStandGameTargetDetailsDataModel) autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0)).getThrowTypeID();
                break;
            case 5:
                throwTypeID = ((FiStandGameTargetDetailsDataModel) autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0)).getThrowTypeID();
                break;
            case 6:
                throwTypeID = ((FiStandGameTargetDetailsDataModel) autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0)).getThrowTypeID();
                break;
            default:
                break;
        }
        return throwTypeID;
    }

    /**
     * Rotates every shooter to the next active stand and moves names, levels and scores along with
     * them. Returns true and marks the game over when the offset has passed the last stand.
     */
    private boolean moveShootersPositions() {
        if (currentlyAllStands.size() - 1 < shooterOffset) {
            mainActivity.mGlobals.toast("Game Over");
            playSelectedRoundNumber = currentRounds - 1;
            isGameOver = true;
            return true;
        }
        String playerName = "";
        String LevelName = "";
        String LevelScore = "";

        for (int temp = 0; temp < currentlyAllStands.size(); temp++) {//Move each shooter to the next active stand and show or hide disabled ones.
            int playerNumber = currentlyAllStands.get(temp).getPlayerNumber();
            int standNumber = currentlyAllStands.get(temp).getStandNumber();

            // The first stand's texts are read once; after that each iteration carries forward the
            // texts displaced from the stand it just filled, so all shooters shift one stand.
            if (playerName == "") {
                int textViewID = mainActivity.mGlobals.getIDResId("txtShooter" + standNumber);
                TextView txtView = mainActivity.findViewById(textViewID);
                playerName = txtView.getText().toString();
            }
            if (LevelName == "") {
                int textViewID = mainActivity.mGlobals.getIDResId("txtShooter" + standNumber + "Level");
                TextView txtView = mainActivity.findViewById(textViewID);
                LevelName = txtView.getText().toString();
            }
            if (LevelScore == "") {
                int textViewID = mainActivity.mGlobals.getIDResId("txtShooter" + standNumber + "LevelScore");
                TextView txtView = mainActivity.findViewById(textViewID);
                LevelScore = txtView.getText().toString();
            }

            String tempPlayerName;
            String tempPlayerLevel;
            String tempPlayerLevelScore;
            // A shooter on the last stand or beyond wraps round to the first active stand.
            if (currentStands <= standNumber) {
                standNumber = nextActiveStand(1);
            } else {
                standNumber = nextActiveStand(standNumber + 1);
            }

            currentlyAllStands.get(temp).setStandNumber(standNumber);
            currentlyAllStands.get(temp).setPlayerNumber(playerNumber);

            int imageViewID;
            imageViewID = mainActivity.mGlobals.getIDResId("imgShooter" + standNumber);
            ImageView imgView = mainActivity.findViewById(imageViewID);
            if (currentlyAllStands.get(temp).isEnabled()) {
                imgView.setVisibility(View.VISIBLE);
                imgView.setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_" + playerNumber));
            } else {
                imgView.setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_grey"));
                imgView.setVisibility(View.INVISIBLE);
            }
            // The player number is stored on the image so the shooter at a stand can be looked up
            // later.
            imgView.setTag(playerNumber);

            int nxtTextViewID = mainActivity.mGlobals.getIDResId("txtShooter" + standNumber);
            TextView nxtTxtView = mainActivity.findViewById(nxtTextViewID);
            tempPlayerName = nxtTxtView.getText().toString();
            nxtTxtView.setText(playerName);

            int nxtTextViewLevelID = mainActivity.mGlobals.getIDResId("txtShooter" + standNumber + "Level");
            TextView nxtTxtViewLevel = mainActivity.findViewById(nxtTextViewLevelID);
            tempPlayerLevel = nxtTxtViewLevel.getText().toString();
            nxtTxtViewLevel.setText(LevelName);

            int nxtTextViewLevelScoreID = mainActivity.mGlobals.getIDResId("txtShooter" + standNumber + "LevelScore");
            TextView nxtTxtViewLevelScore = mainActivity.findViewById(nxtTextViewLevelScoreID);
            tempPlayerLevelScore = nxtTxtViewLevelScore.getText().toString();
            nxtTxtViewLevelScore.setText(LevelScore);

            if (currentlyAllStands.get(temp).isEnabled()) {
                nxtTxtView.setVisibility(View.VISIBLE);
                nxtTxtViewLevel.setVisibility(View.VISIBLE);
                nxtTxtViewLevelScore.setVisibility(View.VISIBLE);
            } else {
                nxtTxtView.setVisibility(View.INVISIBLE);
                nxtTxtViewLevel.setVisibility(View.INVISIBLE);
                nxtTxtViewLevelScore.setVisibility(View.INVISIBLE);
            }
            // The active stand list is kept in step with the new stand of the same player.
            for (int index = 0; index < currentlyActiveStands.size(); index++) {
                if (playerNumber == currentlyActiveStands.get(index).getPlayerNumber()) {
                    currentlyActiveStands.get(index).setStandNumber(standNumber);
                }
            }
            playerName = tempPlayerName;
            LevelName = tempPlayerLevel;
            LevelScore = tempPlayerLevelScore;
        }
        // Scores shown per stand must follow the players to their new stands in these game types.
        if (getGameType() == GameType.TRAP_GAME || getGameType() == GameType.FIVE_STAND) {//In simple five stand and trap game
            assignGameScoreByPlayerAndStand();//Reset score of user according to stand number.
        }
        return false;
    }

}
