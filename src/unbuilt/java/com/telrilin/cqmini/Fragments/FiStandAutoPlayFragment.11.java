package com.telrilin.cqmini.Fragments;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.Adapters.FiStandAutoPlayAdapter;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.RecyclerListAdapter;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener
{

    public static RelativeLayout pullBtnContainer;
    public static LinearLayout mini_Moving_Message_Spinner, recyclerViewHitMissViewPart1, recyclerViewHitMissViewPart2;
    public static ArrayList<FiStandAutoPlayDataModel> autoPlayDataList, tempAutoPlayDataList;
    public static ArrayList<PlayersDataModel> playerArrayListAutoPlay = new ArrayList<>();
    public static int currentRounds,
            currentStands,
            playSelectedRoundNumber,
            playSelectedStandNumber;
    public static ConstraintLayout scoring;
    public static LinearLayout LinearControlButtons;
    private static MainActivity mainActivity;
    private static FiStandAutoPlayAdapter adapter;
    private static DBGamesHelper dbHelper;
    private static int gameID = 0;
    private static int shooterOffset = 0;
    public static int playerPosition = 1;
    public RecyclerView recyclerViewBoxBirds;
    public RecyclerListAdapter playersAdapter;
    public String currentThrow = "";
    int globalThrowTypeID = 0;
    boolean isSameMachineForReportPair = false;
    boolean isGameOver = false;
    private ImageView skipBtn, noBirdBtn, pullBtn;
    private int boxBirdsRoundNumber = 0;
    private int reportPairCurrentThrowMachineID_1, reportPairCurrentThrowMachineID_2;
    private LinearLayout LinearScoringOption;
    private final ArrayList<FiStandShooterPositions> currentlyActiveStands = new ArrayList<>();
    private final ArrayList<FiStandShooterPositions> currentlyAllStands = new ArrayList<>();
    private boolean isPart1TargetMarked = false, isPart2TargetMarked = false, isPart3TargetMarked = false;
    private String targetHitTruePairPart1 = "", targetHitTruePairPart2 = "", targetHitPairPart1 = "", targetHitPairPart2 = "", targetHitPairPart3 = "";
    private boolean isNoBirdActive, isSkipButtonClicked = false, isNoBirdNoScoreLock, isSetScored;

    /**
     * The sequence flags a skip, clears any no-bird state and counts the set as scored before
     * advancing. moveNextPosition reads isSkipButtonClicked to restart a pair at part 1.
     */
    private void onSkipBtnclick(View v) {
        updateGamePlayersPositions();
        isSkipButtonClicked = true;
        isNoBirdActive = false;
        isNoBirdNoScoreLock = false;
        isSetScored = true;
        moveNextPosition();
    }

    /**
     * Same player-position update as skip. It then steps back so the throw can be repeated.
     */
    private void onNoBirdclick(View v) {
        updateGamePlayersPositions();
        isNoBirdActive = true;
        movePreviousPosition();
    }

    /**
     * Maps 0 to the last stand count, so stepping back from before stand 1 wraps to currentStands.
     * Values 1 to 6 pass through unchanged, and anything else yields 0.
     */
    private int previousActiveStand(int prevStandNo) {
        int returnStandNo = 0;
        switch (prevStandNo) {
            case 0:
                returnStandNo = currentStands;
                break;
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
                returnStandNo = prevStandNo;
                break;
            default:
                break;
        }
        return returnStandNo;
    }

    /**
     * Recurses into stand n+1 whenever stand n has no target details in the selected round. Stand
     * 6 empty falls to default, returns 0, then tries stand 1, so the search wraps. If no stand 1
     * to 6 has details in this round, the recursion never ends and overflows the stack.
     */
    private int nextActiveStand(int nextStandNo) {
        int returnStandNo = 0;
        switch (nextStandNo) {
            case 1:
                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand1() != null) {
                    returnStandNo = nextStandNo;
                }
                break;
            case 2:
                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand2() != null) {
                    returnStandNo = nextStandNo;
                }
                break;
            case 3:
                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand3() != null) {
                    returnStandNo = nextStandNo;
                }
                break;
            case 4:
                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand4() != null) {
                    returnStandNo = nextStandNo;
                }
                break;
            case 5:
                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand5() != null) {
                    returnStandNo = nextStandNo;
                }
                break;
            case 6:
                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand6() != null) {
                    returnStandNo = nextStandNo;
                }
                break;
            default:
                break;
        }
        // A zero here means "not usable", so the search moves on. A stand number of 0 is never
        // returned.
        if (returnStandNo == 0) {
            returnStandNo = nextActiveStand(returnStandNo + 1);
        }
        return returnStandNo;
    }

    private void saveGameProgress() {
        Log.i("FIVE_STAND_GAME", "[saveGameProgress] playSelectedStandNumber: " + playSelectedStandNumber + ", playSelectedRoundNumber: " + playSelectedRoundNumber + ", shooterOffset: " + shooterOffset + ", playerPosition: " + playerPosition);
        dbHelper.saveGameProgress(playSelectedStandNumber, playSelectedRoundNumber, gameID, shooterOffset, playerPosition);
    }

    /**
     * Only acts in DROP_ZONE. It deactivates every player and then activates the one whose ID
     * matches. If no ID matches, the local position stays 0 and the first player becomes active.
     * The static playerPosition field is shadowed here and left unchanged.
     */
    private void selectPlayer(int playerId) {
        if (getGameType() != GameType.DROP_ZONE) return;

        int val;

        for (val = 0; val < playerArrayListAutoPlay.size(); val++) {
            if (playerArrayListAutoPlay.get(val).isActivePlayer()) {
                playerArrayListAutoPlay.get(val).setActivePlayer(false);
            }
        }

        // Keeps the last match if IDs repeat.
        int playerPosition = 0;
        for (val = 0; val < playerArrayListAutoPlay.size(); val++) {
            if (playerArrayListAutoPlay.get(val).getID() == playerId) {
                playerPosition = val;
            }
        }

        playerArrayListAutoPlay.get(playerPosition).setActivePlayer(true);

        if (playerArrayListAutoPlay.get(playerPosition).getPosition() - 1 == 6) {
            recyclerViewBoxBirds.scrollToPosition(playerArrayListAutoPlay.get(playerPosition).getPosition());
        } else {
            recyclerViewBoxBirds.scrollToPosition(playerArrayListAutoPlay.get(playerPosition).getPosition() - 2);
        }

        resetRows();
        loadGameScoreByGameIDAndRound(boxBirdsRoundNumber + 1, playerArrayListAutoPlay.get(playerPosition).getID());

        for (FiStandAutoPlayDataModel data : autoPlayDataList) {
            data.setPlaySelectedStandnumber(playSelectedStandNumber);
            data.setPlaySelectedRoundnumber(playSelectedRoundNumber);
        }
        saveGameProgress();
        adapter.notifyDataSetChanged();
        playersAdapter.notifyDataSetChanged();
    }

    /**
     * Advances play by one throw. For a pair on the same stand, the first call only moves the pair
     * counter from 1 to 2 and leaves stand and round alone. The pair flags and hit strings are
     * cleared up front, so each call starts with no part of a pair marked.
     */
    private void moveNextPosition() {
        boolean isNextStandMovementNeeded = true;
        int previousStandNumber;

        previousStandNumber = playSelectedStandNumber;
        isSameMachineForReportPair = false;
        isPart1TargetMarked = false;
        isPart2TargetMarked = false;
        isPart3TargetMarked = false;
        targetHitTruePairPart1 = "";
        targetHitTruePairPart2 = "";
        targetHitPairPart1 = "";
        targetHitPairPart2 = "";
        targetHitPairPart3 = "";
        // Hiding and then showing again makes the scoring panel visible in every case, whatever
        // state it was in before.
        scoring.setVisibility(View.GONE);
        scoring.setVisibility(View.VISIBLE);
        recyclerViewHitMissViewPart1.setVisibility(View.GONE);
        recyclerViewHitMissViewPart2.setVisibility(View.GONE);
        LinearScoringOption.setVisibility(View.GONE);

        // if its game over do nothing
        if (!isGameOver) {
            //if the current stand throw is pair
            if (getThrowTypeID(playSelectedStandNumber, playSelectedRoundNumber) == 2) {
                // pressed skip button, so start again at part 1 of the pair
                if (isSkipButtonClicked) {
                    autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                    isSkipButtonClicked = false;
                }
                // it was part1 in pair, now mark part2 in pair
                else if (previousStandNumber == playSelectedStandNumber) {
                    //get current part in pair if it is 1 mark pair 2
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        isNextStandMovementNeeded = false;
                        autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(2);
                    }
                }
                //after pair part 2 go to part 1 of next
                else {
                    //set pair part 1
                    autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                }
            }
            // other than pair targets - move to next shoot-able stand
            else {
                isSkipButtonClicked = false;
                autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
            }

            if (isNextStandMovementNeeded) {
                // Steps to the next entry in currentlyActiveStands. Past the last entry it wraps
                // to the first and advances the round. After the last round it either rotates
                // shooters (shooterOffset++) and restarts at round 0, or, in DROP_ZONE, hands the
                // turn to the next player. If the current stand is not in the list, nothing moves.
                for (int temp = 0; temp < currentlyActiveStands.size(); temp++) {
                    if (playSelectedStandNumber == currentlyActiveStands.get(temp).getStandNumber()) {
                        if (currentlyActiveStands.size() == (temp + 1)) {
                            playSelectedStandNumber = currentlyActiveStands.get(0).getStandNumber();
                            // Last round reached. Whether the game ends is decided by
                            // moveShootersPositions or by boxBirdsDataonMoveNextPosition, not
                            // here.
                            if ((currentRounds - 1) == playSelectedRoundNumber) {
                                playSelectedStandNumber = currentlyActiveStands.get(0).getStandNumber();
                                if (getGameType() == GameType.DROP_ZONE) {
                                    boxBirdsDataonMoveNextPosition();
                                } else {
                                    playSelectedRoundNumber = 0;
                                    shooterOffset++;
                                    isGameOver = moveShootersPositions();
                                    playSelectedStandNumber = currentlyActiveStands.get(0).getStandNumber();
                                }
                                if (isGameOver) {
                                    mainActivity.mGlobals.toast("Game Over");
                                    scoring.setVisibility(View.GONE);
                                    scoring.setVisibility(View.VISIBLE);
                                    recyclerViewHitMissViewPart1.setVisibility(View.GONE);
                                    recyclerViewHitMissViewPart2.setVisibility(View.GONE);
                                    if (!mini_Moving_Message_Spinner.isShown()) {
                                        LinearControlButtons.setVisibility(View.VISIBLE);
                                        pullBtnContainer.setVisibility(View.VISIBLE);
                                    }
                                    noBirdBtn.setEnabled(false);
                                    pullBtn.setEnabled(false);
                                    skipBtn.setEnabled(false);
                                }
                            } else {
                                if (getGameType() == GameType.DROP_ZONE) {
                                    boxBirdsDataonMoveNextPosition();
                                } else {
                                    playSelectedRoundNumber = playSelectedRoundNumber + 1;
                                }
                            }
                        } else {
                            playSelectedStandNumber = currentlyActiveStands.get(temp + 1).getStandNumber();
                        }
                        break;
                    }
                }

                if (!isGameOver) {
                    //get whether the stand throw is set to pair
                    if (getThrowTypeID(playSelectedStandNumber, playSelectedRoundNumber) == 2) {
                        // isNextStandMovementNeeded is always true inside this block, so a pair on
                        // the new stand always starts at part 1. The later branches are never
                        // taken.
                        if (isNextStandMovementNeeded) {
                            autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                        } else if (previousStandNumber == playSelectedStandNumber) {
                            autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(2);
                        } else {
                            autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                        }
                    } else {
                        autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                    }

                    switch (getGameType()) {
                        case TRAP_GAME:
                        case FIVE_STAND:
                            setMenuDetails();
                            break;
                    }
                }
            }

            if (!isGameOver) {
                // Every model is first reset to -1 and then overwritten with the current stand and
                // round by the loop below. All entries end up holding the same selection, which is
                // then persisted.
                for (int temp = 0; temp < autoPlayDataList.size(); temp++) {
                    autoPlayDataList.get(temp).setPlaySelectedStandnumber(-1);
                    autoPlayDataList.get(temp).setPlaySelectedRoundnumber(-1);
                }

                autoPlayDataList.get(playSelectedRoundNumber).setPlaySelectedRoundnumber(playSelectedRoundNumber);

                autoPlayDataList.get(playSelectedRoundNumber).setPlaySelectedStandnumber(playSelectedStandNumber);

                for (FiStandAutoPlayDataModel data : autoPlayDataList) {
                    data.setPlaySelectedStandnumber(playSelectedStandNumber);
                    data.setPlaySelectedRoundnumber(playSelectedRoundNumber);
                }
                saveGameProgress();

                // If the newly active player is paused, that player's turn is passed on straight
                // away through onSkipPlayerBtnClick.
                boolean isPaused = false;
                for (PlayersDataModel playersDataModel : playerArrayListAutoPlay) {
                    if (playersDataModel.isActivePlayer() && playersDataModel.isPaused()) {
                        isPaused = true;
                        break;
                    }
                }

                if (isPaused) {
                    onSkipPlayerBtnClick();
                }

                if (getGameType() == GameType.FIVE_STAND || getGameType() == GameType.TRAP_GAME) {
                    // CHECK IF PULL NEXT OR PREVIOUS THROWS

                    final String currThrowStr = currentThrow;
                    // The throwTypeId is 2 . then it is a pair throw
                    if (this.globalThrowTypeID == 2) {
                        //check if it is double pairs like "B-R"
                        if (currentThrow.contains("-")) {
                            final String[] currThrows = this.getStrPresentationsFromDoublePair(currThrowStr, playSelectedStandNumber, playSelectedRoundNumber);
                            final int machineName1 = this.getMachineNameCurrentThrow(currThrows[0], playSelectedStandNumber, playSelectedRoundNumber);
                            final int machineName2 = this.getMachineNameCurrentThrow(currThrows[1], playSelectedStandNumber, playSelectedRoundNumber);
                            // When both halves of a report pair come from the same machine, only
                            // one throw can be readied at a time. The second half is then queued
                            // only after part 2 is reached. Different machines get both halves
                            // readied up front, 700 ms apart.
                            isSameMachineForReportPair = machineName1 == machineName2;
                            if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 2) {
                                if (isSameMachineForReportPair) {
                                    //set the previous pair details
                                    reportPairCurrentThrowMachineID_1 = machineName1;
                                    reportPairCurrentThrowMachineID_2 = machineName2;

                                    // The 50 ms delay lets the current UI pass finish first. The
                                    // runnable goes back to the UI thread and does nothing once
                                    // the fragment is detached from its activity.
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            //do nothing if no activity is set
                                            if (null == getActivity()) {
                                                return;
                                            }
                                            getActivity().runOnUiThread(() -> getNextMiniReady(2, currThrows[1]));
                                        }
                                    }, 50);

                                }
                            } else {
                                this.getNextMiniReady(2, currThrows[0]);


                                if (!isSameMachineForReportPair)
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(2);
                                            getNextMiniReady(2, currThrows[1]);
                                            autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                                        }
                                    }, 700);
                            }
                        }
                    } else if (this.globalThrowTypeID == 3) {
                        // Throw type 3 always splits the throw into two parts. It readies part 1
                        // now and part 2 after 700 ms, using the same temporary counter flip as
                        // above.
                        final String[] currThrows = this.getStrPresentationsFromDoublePair(currentThrow, playSelectedStandNumber, playSelectedRoundNumber);
                        autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                        this.getNextMiniReady(2, currThrows[0]);

                        final Timer timer2 = new Timer();
                        timer2.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(2);
                                getNextMiniReady(2, currThrows[1]);
                                autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                            }
                        }, 700);
                    } else {
                        this.getNextMiniReady(3, currThrowStr);
                    }
                }
            }
        } else {
            mainActivity.mGlobals.toast("Game Over");
        }

        if (getGameType() == GameType.DROP_ZONE) {
            loadFullGameScoreDetails();
        }

        // The return value is discarded, so this call matters only for any side effects it has.
        getStrPresentationsFromDoublePair(currentThrow, playSelectedStandNumber, playSelectedRoundNumber);

        if (!isNextStandMovementNeeded) {
            adapter.notifyDataSetChanged();
        }

        if (getGameType() == GameType.FIVE_STAND && isNextStandMovementNeeded) {
            makePullButtonVisibleInPosition();
        }
    }

    /**
     * Hands the turn to the next player in list order. After the last player, the round advances
     * and play returns to the first player. If no round is left, the increments are undone, the
     * last player stays active, and the game ends. The method returns early here, so
     * playersAdapter is not notified on game over.
     */
    private void boxBirdsDataonMoveNextPosition() {
        for (int val = 0; val < playerArrayListAutoPlay.size(); val++) {
            if (playerArrayListAutoPlay.get(val).isActivePlayer()) {
                playerArrayListAutoPlay.get(val).setActivePlayer(false);
                if ((val + 1) < playerArrayListAutoPlay.size()) {
                    playerArrayListAutoPlay.get(val + 1).setActivePlayer(true);
                    playerPosition = playerArrayListAutoPlay.get(val + 1).getPosition();
                    // A position of 7 scrolls to the position itself. Others scroll two rows back,
                    // which keeps some earlier rows on screen.
                    if (playerArrayListAutoPlay.get(val + 1).getPosition() - 1 == 6) {
                        recyclerViewBoxBirds.scrollToPosition(playerArrayListAutoPlay.get(val + 1).getPosition());
                    } else {
                        recyclerViewBoxBirds.scrollToPosition(playerArrayListAutoPlay.get(val + 1).getPosition() - 2);
                    }

                    resetRows();
                    loadGameScoreByGameIDAndRound(boxBirdsRoundNumber + 1, playerArrayListAutoPlay.get(val + 1).getID());
                } else {
                    shooterOffset++;
                    boxBirdsRoundNumber = boxBirdsRoundNumber + 1;
                    // Rounds are indexed 0..size-1. Example: with 3 rounds, going past round index
                    // 2 gives 3, which is >= size, so the game is over.
                    if (autoPlayDataList.size() <= boxBirdsRoundNumber){
                        shooterOffset--;
                        boxBirdsRoundNumber = boxBirdsRoundNumber - 1;
                        playerArrayListAutoPlay.get(playerArrayListAutoPlay.size() - 1).setActivePlayer(true);
                        playerPosition = playerArrayListAutoPlay.get(playerArrayListAutoPlay.size() - 1).getPosition();
                        isGameOver = true;
                        mainActivity.mGlobals.toast("Game Over");
                        scoring.setVisibility(View.GONE);
                        scoring.setVisibility(View.VISIBLE);
                        recyclerViewHitMissViewPart1.setVisibility(View.GONE);
                        recyclerViewHitMissViewPart2.setVisibility(View.GONE);
                        if (!mini_Moving_Message_Spinner.isShown()) LinearControlButtons.setVisibility(View.VISIBLE);
                        noBirdBtn.setEnabled(false);
                        pullBtn.setEnabled(false);
                        skipBtn.setEnabled(false);
                        return;
                    }
                    playerArrayListAutoPlay.get(0).setActivePlayer(true);
                    playerPosition = playerArrayListAutoPlay.get(0).getPosition();
                    recyclerViewBoxBirds.scrollToPosition(playerArrayListAutoPlay.get(0).getPosition() - 1);
                    // tempAutoPlayDataList is left holding only the data for the new round.
                    tempAutoPlayDataList.clear();
                    resetRows();
                    tempAutoPlayDataList.add(autoPlayDataList.get(boxBirdsRoundNumber));
                    loadGameScoreByGameIDAndRound(boxBirdsRoundNumber + 1, playerArrayListAutoPlay.get(0).getID());
                }
                break;
            }
        }
        playersAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the stand number of the first enabled stand in list order, or 0 if none is enabled.
     */
    private int getInitialActiveStand() {
        int standNo = 0;
        for (int temp = 0; temp < currentlyAllStands.size(); temp++) {
            if (currentlyAllStands.get(temp).isEnabled()) {
                standNo = currentlyAllStands.get(temp).getStandNumber();
                break;
            }

        }
        return standNo;
    }

}
