package com.telrilin.cqmini.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;

/**
 * Shooting-stand auto-play screen. Records hit or miss results for a target,
 * updates the score table and the on-screen controls, and decides whether to
 * advance or roll back the shooter position.
 */
public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {
    public static ArrayList<FiStandAutoPlayDataModel> autoPlayDataList, tempAutoPlayDataList;
    public static ArrayList<PlayersDataModel> playerArrayListAutoPlay = new ArrayList<>();
    public String currentThrow = "";
    public static int currentStands, playSelectedStandNumber, playSelectedRoundNumber;
    public static LinearLayout recyclerViewHitMissViewPart1, recyclerViewHitMissViewPart2;
    public static ConstraintLayout scoring;
    public static LinearLayout LinearControlButtons;
    public static LinearLayout mini_Moving_Message_Spinner;
    // for save game score
    private static DBGamesHelper dbHelper;
    private static MainActivity mainActivity;
    private static int gameID = 0;
    private static int shooterOffset = 0;
    int globalThrowTypeID = 0;
    boolean isGameOver = false;
    public TextView hit1, hit2, loss1, loss2;// buttons
    private final ArrayList<FiStandShooterPositions> currentlyActiveStands = new ArrayList<>();
    private boolean isPart1TargetMarked = false, isPart2TargetMarked = false;
    private String targetHitTruePairPart1 = "", targetHitTruePairPart2 = "";
    private boolean trapUsePresentationsVal;
    private boolean isNoBirdActive,
            isNoBirdNoScoreLock,
            isSetScored;


    //function that marks an active stand with a hit or a miss
    public void targetHitMissCheck(boolean trueValue, boolean gunFailure, boolean isPart1Cycling) {
        //mark which part of the current stand was scored
        if (isPart1Cycling) {
            // These flags are only set in this method, never cleared. For paired throw types, the
            // pair counts as complete once both are true.
            isPart1TargetMarked = true;
        } else {
            isPart2TargetMarked = true;
        }

        // Score codes are "0" for a miss, "1" for a hit and "" for a gun failure. The gun-failure
        // check comes second, so a gun failure overrides a hit even when trueValue is also true.
        String targetHitorMiss = "0";
        if (trueValue) {//hit
            targetHitorMiss = "1";
        }
        if (gunFailure) {//gun failure
            targetHitorMiss = "";//gun failure
        }

        if (isPart1Cycling) {//1st pair of hit or miss
            // The scored part's hit and miss buttons are disabled so the same part cannot be
            // marked twice.
            hit1.setClickable(false);
            hit1.setFocusable(false);
            loss1.setClickable(false);
            loss1.setFocusable(false);
        }
        if (!isPart1Cycling) {//2nd pair of hit or miss
            hit2.setClickable(false);
            hit2.setFocusable(false);
            loss2.setClickable(false);
            loss2.setFocusable(false);
        }

        //take note of who's the current player acting as the shooter at the moment
        int currPlayerNum = 0;
        int targetID = 0;
        int currRound = 1;

        //throw types 2 and 3 score a pair of targets: lock and hide the marked part
        if (globalThrowTypeID == 2 || globalThrowTypeID == 3) {
            if (isPart1Cycling && isPart1TargetMarked) {
                hit1.setClickable(false);
                hit1.setFocusable(false);
                loss1.setClickable(false);
                loss1.setFocusable(false);
                recyclerViewHitMissViewPart1.setVisibility(View.GONE);

                //if trap var = 4, then save 1st and 2nd part of MissHit on a global variable
                if (globalThrowTypeID == 3 && targetHitTruePairPart1 == "") {
                    targetHitTruePairPart1 = targetHitorMiss;
                }
            }
            if (!isPart1Cycling && isPart2TargetMarked) {
                hit2.setClickable(false);
                hit2.setFocusable(false);
                loss2.setClickable(false);
                loss2.setFocusable(false);
                recyclerViewHitMissViewPart2.setVisibility(View.GONE);

                //if trap var = 4, then save 1st and 2nd part of MissHit on a global variable
                if (globalThrowTypeID == 3 && targetHitTruePairPart2 == "") {
                    targetHitTruePairPart2 = targetHitorMiss;
                }
            }
        }
        // In a drop-zone game, the shooter is the active player. If several players are active,
        // the last one in the list wins.
        if (getGameType() == GameType.DROP_ZONE) {
            //drop game
            for (PlayersDataModel data : playerArrayListAutoPlay) {
                if (data.isActivePlayer())
                    currPlayerNum = data.getID();
            }
            for (FiStandAutoPlayDataModel playDataModel : tempAutoPlayDataList) {
                switch (playDataModel.getPlaySelectedStandnumber()) {
                    case 1:
                        targetID = tempAutoPlayDataList.get(0).getGameTargetDetailsStand1().get(0).getGameTargetID();
                        // In a drop-zone game, results always go to the Part1 column of the row at
                        // shooterOffset. The target id always comes from the first row of
                        // tempAutoPlayDataList.
                        autoPlayDataList.get(shooterOffset).setMenuRowStand1Part1(targetHitorMiss);
                        break;
                    case 2:
                        targetID = tempAutoPlayDataList.get(0).getGameTargetDetailsStand2().get(0).getGameTargetID();
                        autoPlayDataList.get(shooterOffset).setMenuRowStand2Part1(targetHitorMiss);
                        break;
                    case 3:
                        targetID = tempAutoPlayDataList.get(0).getGameTargetDetailsStand3().get(0).getGameTargetID();
                        autoPlayDataList.get(shooterOffset).setMenuRowStand3Part1(targetHitorMiss);
                        break;
                    case 4:
                        targetID = tempAutoPlayDataList.get(0).getGameTargetDetailsStand4().get(0).getGameTargetID();
                        autoPlayDataList.get(shooterOffset).setMenuRowStand4Part1(targetHitorMiss);
                        break;
                    case 5:
                        targetID = tempAutoPlayDataList.get(0).getGameTargetDetailsStand5().get(0).getGameTargetID();
                        autoPlayDataList.get(shooterOffset).setMenuRowStand5Part1(targetHitorMiss);
                        break;
                    case 6:
                        targetID = tempAutoPlayDataList.get(0).getGameTargetDetailsStand6().get(0).getGameTargetID();
                        autoPlayDataList.get(shooterOffset).setMenuRowStand6Part1(targetHitorMiss);
                        break;
                }
            }
        } else {
            //get the id of the current player acting as a shooter
            for (FiStandShooterPositions data : currentlyActiveStands) {
                // In other games, the shooter is the player assigned to the stand that matches
                // playSelectedStandNumber. If no stand matches, the score is saved under player 0.
                if (playSelectedStandNumber == data.getStandNumber()) {
                    currPlayerNum = data.getPlayerNumber();
                }
            }
            //get the GameTargetID of the current stand that is marked
            for (FiStandAutoPlayDataModel dataModel : autoPlayDataList) {
                switch (playSelectedStandNumber) {
                    case 1:
                        // playSelectedRoundNumber is used directly as a row index, so it must be
                        // within the bounds of autoPlayDataList.
                        targetID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand1().get(0).getGameTargetID();
                        if (globalThrowTypeID == 3) {//if like is old trap 4
                            // For throw type 3, both parts of the pair are written as one string,
                            // such as "1-0" for a hit then a miss. When only part 1 is marked so
                            // far, the cell reads "1-" until part 2 fills in.
                            autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand1Part1(targetHitTruePairPart1 + "-" + targetHitTruePairPart2);
                        } else { // normal trap and trap 1/5 part 2
                            // For throw type 2, part 2 of the pair goes to the Part2 column. Every
                            // other single mark goes to Part1.
                            if (globalThrowTypeID == 2 && !isPart1Cycling) {
                                autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand1Part2(targetHitorMiss);
                            } else {
                                autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand1Part1(targetHitorMiss);
                            }
                        }
                        break;
                    case 2:
                        targetID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand2().get(0).getGameTargetID();
                        if (globalThrowTypeID == 3) {//if like is old trap 4
                            autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand2Part1(targetHitTruePairPart1 + "-" + targetHitTruePairPart2);
                        } else { // normal trap
                            if (globalThrowTypeID == 2 && !isPart1Cycling) {
                                autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand2Part2(targetHitorMiss);
                            } else {
                                autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand2Part1(targetHitorMiss);
                            }
                        }
                        break;
                    case 3:
                        targetID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand3().get(0).getGameTargetID();
                        if (globalThrowTypeID == 3) {//if like is old trap 4
                            autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand3Part1(targetHitTruePairPart1 + "-" + targetHitTruePairPart2);
                        } else { // normal trap
                            if (globalThrowTypeID == 2 && !isPart1Cycling) {
                                autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand3Part2(targetHitorMiss);
                            } else {
                                autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand3Part1(targetHitorMiss);
                            }
                        }
                        break;
                    case 4:
                        targetID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand4().get(0).getGameTargetID();
                        if (globalThrowTypeID == 3) {//if like is old trap 4
                            autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand4Part1(targetHitTruePairPart1 + "-" + targetHitTruePairPart2);
                        } else { // normal trap
                            if (globalThrowTypeID == 2 && !isPart1Cycling) {
                                autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand4Part2(targetHitorMiss);
                            } else {
                                autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand4Part1(targetHitorMiss);
                            }
                        }
                        break;
                    case 5:
                        targetID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand5().get(0).getGameTargetID();
                        if (globalThrowTypeID == 3) {//if like is old trap 4
                            autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand5Part1(targetHitTruePairPart1 + "-" + targetHitTruePairPart2);
                        } else { // normal trap
                            if (globalThrowTypeID == 2 && !isPart1Cycling) {
                                autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand5Part2(targetHitorMiss);
                            } else {
                                autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand5Part1(targetHitorMiss);
                            }
                        }
                        break;
                    case 6:
                        targetID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand6().get(0).getGameTargetID();
                        if (globalThrowTypeID == 3) {//if like is old trap 4
                            autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand6Part1(targetHitTruePairPart1 + "-" + targetHitTruePairPart2);
                        } else { // normal trap
                            if (globalThrowTypeID == 2 && !isPart1Cycling) {
                                autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand6Part2(targetHitorMiss);
                            } else {
                                autoPlayDataList.get(playSelectedRoundNumber).setMenuRowStand6Part1(targetHitorMiss);
                            }
                        }
                        break;

                }
            }
        }
        //trap handle to saving score
        int part1or2 = 1;
        if (globalThrowTypeID == 2 || globalThrowTypeID == 3) {
            if (!isPart1Cycling) {
                part1or2 = 2;
            }
        }

        //save the player score/miss score
        dbHelper.saveGameScore(currPlayerNum, targetID, trueValue, gunFailure, gameID, part1or2);

        //update the game score gridview
        loadGameScoreByGameID();

        //for drop game. basically this will check if there are no more players/shooters left
        //if there are no players left, then it means the game has reached its end
        if (getGameType() == GameType.DROP_ZONE) {
            //update stuff
            this.loadBoxBirdGamePlayers(false);

            // The drop-zone game ends only when three things are true: the shooter offset has
            // reached the last row of autoPlayDataList, the last player in playerArrayListAutoPlay
            // is still active, and the selected stand equals currentStands. If that last player is
            // inactive, the game is not ended here.
            if (autoPlayDataList.size() - 1 == shooterOffset) {
                if (!playerArrayListAutoPlay.get(playerArrayListAutoPlay.size() - 1).isActivePlayer()) {
                    //do nothing
                } else if (playSelectedStandNumber == currentStands) {
                    isGameOver = true;
                }
            }
        }
        if (getGameType() == GameType.FIVE_STAND) {
            if (globalThrowTypeID == 2) {//trap1/5
                // For throw type 2 in five-stand, the target string refreshes and the no-bird
                // state resets only after both parts are marked.
                if (isPart1TargetMarked && isPart2TargetMarked) {
                    //this refreshes the gui
                    refreshTargetString(currentThrow,
                            playSelectedStandNumber,
                            playSelectedRoundNumber);

                    isNoBirdActive = false;
                    isNoBirdNoScoreLock = false;
                    isSetScored = true;
                }
            } else if (globalThrowTypeID == 3) {//trap 4
                // Throw type 3 resets the no-bird state once both parts are marked but does not
                // refresh the target string here.
                if (isPart1TargetMarked && isPart2TargetMarked) {
                    isNoBirdActive = false;
                    isNoBirdNoScoreLock = false;
                    isSetScored = true;
                }
            } else {
                //trap 2/3
                //this refreshes the gui
                refreshTargetString(currentThrow,
                        playSelectedStandNumber,
                        playSelectedRoundNumber);

                isNoBirdActive = false;
                isNoBirdNoScoreLock = false;
                isSetScored = true;
            }
        }
        //for paired throw types, go on only once both parts are marked
        if (globalThrowTypeID != 2 && globalThrowTypeID != 3
                || isPart1TargetMarked == true && isPart2TargetMarked == true) {
            //if gun failure, then stay, if not game over, move to the next position
            if (!gunFailure) {
                // isGameOver is only set in the drop-zone check above. In other game types this
                // branch depends on earlier state.
                if (isGameOver) {
                    scoring.setVisibility(View.GONE);//required when user marks error then next button to refresh table values
                    scoring.setVisibility(View.VISIBLE);

                    recyclerViewHitMissViewPart1.setVisibility(View.GONE);
                    recyclerViewHitMissViewPart2.setVisibility(View.GONE);
                    // The control buttons are shown only while the moving-message spinner is not
                    // on screen.
                    if (!mini_Moving_Message_Spinner.isShown()) {
                        LinearControlButtons.setVisibility(View.VISIBLE);
                    }

                    //give a notice to the user via toast that the game is over!
                    mainActivity.mGlobals.toast("Game Over");
                } else {
                    if (globalThrowTypeID == 3) {//trap 4
                        //lets check if the both part of miss/hit throw has a data
                        if (targetHitTruePairPart1 != "" && targetHitTruePairPart2 != "") {
                            moveNextPosition();
                        } else {
                            scoring.setVisibility(View.GONE);//required when user marks error then next button to refresh table values
                            scoring.setVisibility(View.VISIBLE);
                            recyclerViewHitMissViewPart1.setVisibility(View.GONE);
                            recyclerViewHitMissViewPart2.setVisibility(View.GONE);
                            if (!mini_Moving_Message_Spinner.isShown()) {
                                LinearControlButtons.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {//move next -> if like is now 1,2, or 5 trap
                        moveNextPosition();
                    }
                }
            } else {
                // A gun failure does not advance the shooter. For throw type 2, it steps back one
                // position so the pair is shot again.
                if (globalThrowTypeID == 2) {
                    movePreviousPosition();
                }

                scoring.setVisibility(View.GONE);
                scoring.setVisibility(View.VISIBLE);
                recyclerViewHitMissViewPart1.setVisibility(View.GONE);
                recyclerViewHitMissViewPart2.setVisibility(View.GONE);
                if (!mini_Moving_Message_Spinner.isShown()) {
                    LinearControlButtons.setVisibility(View.VISIBLE);
                }
            }

            // When presentations are off, the in-memory game-over flag drives the end-game
            // controls. When they are on, the database check decides instead.
            if (getGameType() == GameType.DROP_ZONE && !trapUsePresentationsVal) {
                //if presentations is NOT turned on
                //this hides the next button as well as the errors and the undo button
                //when the game has reached its end
                this.setEndGameUiVisibility(isGameOver);
            } else if (getGameType() == GameType.DROP_ZONE || getGameType() == GameType.TEAM_FLURRY) {
                //for drop game with presentations, or team flurry
                //check if there is a game over
                boolean respCheckGameOver = dbHelper.checkGameOverForFlurryDrop159(gameID);

                //treated as game over only when presentations are turned on
                this.setEndGameUiVisibility(respCheckGameOver && trapUsePresentationsVal);
            }
        }
    }

}
