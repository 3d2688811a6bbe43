package com.telrilin.cqmini.Fragments;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.Adapters.FiStandAutoPlayAdapter;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.RecyclerListAdapter;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {

    private TextView txtTimerPart1, txtTimerPart2;
    private LinearLayout LinearScoringOption;
    public static LinearLayout recyclerViewHitMissViewPart1,recyclerViewHitMissViewPart2;
    public static ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();
    public static ArrayList<PlayersDataModel> playerArrayListAutoPlay = new ArrayList<>();
    public static ArrayList<FiStandAutoPlayDataModel> autoPlayDataList;
    public static LinearLayout LinearControlButtons,OFNrecyclerViewHitMissViewPart1,OFNrecyclerViewHitMissViewPart2,OFNrecyclerViewHitMissViewPart3,
    OFNrecyclerViewHitMissViewPart1Text,OFNrecyclerViewHitMissViewPart2Text,OFNrecyclerViewHitMissViewPart3Text,OFNScoringHitMissNBBlock;
    public static ConstraintLayout scoring;
    public static RelativeLayout pullBtnContainer;
    public static Group target1Group,target2Group;
    public TextView hit1,hit2,loss1,loss2;
    private static FiStandAutoPlayAdapter adapter;
    public static LinearLayout mini_Moving_Message_Spinner;
    public RecyclerListAdapter playersAdapter;
    public static int playSelectedRoundNumber, playSelectedStandNumber;
    public String currentThrow = "";
    int globalThrowTypeID = 0;
    public static boolean isAfterPull = false;
    boolean isSameMachineForReportPair = false;
    boolean isGameOver = false;
    private int gametypeID = 0;
    private int lastReportPairMachineID;
    private String lastReportPairThrowStr;
    private final ArrayList<FiStandShooterPositions> currentlyActiveStands = new ArrayList<>();
    private boolean isPart1TargetMarked = false;
    private boolean isPart2TargetMarked = false;
    private boolean isPart3TargetMarked = false;
    public static Timer timer;
    public static TimerTask timerTask;
    private long DOUBLE_THROW_SECOND_THROW_MIN_DELAY = 60;
    private boolean isNoBirdActive;
    private boolean isNoBirdNoScoreLock;
    private boolean isSetScored;

    private void pullCommand() {
        // This flag marks that a pull has happened, and isSetScored is cleared so this pull can be
        // scored once.
        isAfterPull = true;
        isSetScored = false;

        updateGamePlayersPositions();

        // These copies hold the stand, round and throw string as they were at the moment of the
        // pull. All later splitting and lookups in this method use these copies rather than the
        // fields refreshTargetString is handed.
        final int standNumber = playSelectedStandNumber;
        final int roundNumber = playSelectedRoundNumber;
        String currThrowStr = currentThrow;
        refreshTargetString(currentThrow, playSelectedStandNumber, playSelectedRoundNumber);

        //throw type 2 with a '-' delimited pair in the current throw string
        if (globalThrowTypeID == 2 && currentThrow.contains("-")) {

            final String[] currThrows = getStrPresentationsFromDoublePair(currThrowStr, standNumber, roundNumber);
            //the pair counter selects the first or the second presentation of the pair
            if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                currThrowStr = currThrows[0];
            } else {
                currThrowStr = currThrows[1];
            }

            //check whether both presentations of the pair use the same machine
            int machineName1 = getMachineNameCurrentThrow(currThrows[0], standNumber, roundNumber);
            int machineName2 = getMachineNameCurrentThrow(currThrows[1], standNumber, roundNumber);
            // Comparing the two machine ids records whether one machine has to throw both halves
            // of the report pair.
            isSameMachineForReportPair = (machineName1 == machineName2);
        }

        //an active no bird locks scoring for this pull
        if (isNoBirdActive) {
            isNoBirdNoScoreLock = true;
        }

        // A ':' in the throw string marks a pair whose two parts each have their own optional
        // delay; a '-' marks a report pair, whose second part waits for its machine.
        if (currentThrow.contains(":")) {
            final String[] currThrows = getStrPresentationsFromDoublePair(currThrowStr, standNumber, roundNumber);
            boolean isDelayPart1 = false;
            String delayTimePart1 = "0";
            boolean isDelayPart2 = false;
            String delayTimePart2 = "0";
            // Per-part delays apply only in FIVE_STAND. In other game types, both parts use the
            // no-delay path.
            if (getGameType() == GameType.FIVE_STAND) {
                //check if we want to delay the throws and for how long
                switch (standNumber) {
                    case 1:
                        // Each stand's target details must hold at least two entries: index 0 for
                        // part 1 and index 1 for part 2.
                        isDelayPart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0).isDelay();
                        if (isDelayPart1) {
                            delayTimePart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0).getDelayTime();
                        }
                        isDelayPart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(1).isDelay();
                        if (isDelayPart2) {
                            delayTimePart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(1).getDelayTime();
                        }
                        break;
                    case 2:
                        isDelayPart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0).isDelay();
                        if (isDelayPart1) {
                            delayTimePart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0).getDelayTime();
                        }
                        isDelayPart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(1).isDelay();
                        if (isDelayPart2) {
                            delayTimePart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(1).getDelayTime();
                        }
                        break;
                    case 3:
                        isDelayPart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0).isDelay();
                        if (isDelayPart1) {
                            delayTimePart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0).getDelayTime();
                        }
                        isDelayPart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(1).isDelay();
                        if (isDelayPart2) {
                            delayTimePart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(1).getDelayTime();
                        }
                        break;
                    case 4:
                        isDelayPart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0).isDelay();
                        if (isDelayPart1) {
                            delayTimePart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0).getDelayTime();
                        }
                        isDelayPart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(1).isDelay();
                        if (isDelayPart2) {
                            delayTimePart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(1).getDelayTime();
                        }
                        break;
                    case 5:
                        isDelayPart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0).isDelay();
                        if (isDelayPart1) {
                            delayTimePart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0).getDelayTime();
                        }
                        isDelayPart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(1).isDelay();
                        if (isDelayPart2) {
                            delayTimePart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(1).getDelayTime();
                        }
                        break;
                    case 6:
                        isDelayPart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0).isDelay();
                        if (isDelayPart1) {
                            delayTimePart1 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0).getDelayTime();
                        }
                        isDelayPart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(1).isDelay();
                        if (isDelayPart2) {
                            delayTimePart2 = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(1).getDelayTime();
                        }
                        break;
                }
            }

            if (isDelayPart1) {
                // The countdown is given whole seconds, so integer division drops the remainder: a
                // delay of 1500 ms shows a 1 s countdown while the throw still fires at 1500 ms.
                // The text must parse as an int here, even though the schedule below reads it with
                // parseDouble.
                reverseTimer(Integer.parseInt(delayTimePart1)/1000, txtTimerPart1);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's background thread, so the throw is posted
                        // to the UI thread.
                        MainActivity.instance.runOnUiThread(() -> executeCurrentThrow(currThrows[0]));
                    }
                }, Math.round(Double.parseDouble(delayTimePart1)));
            } else {
                executeCurrentThrow(currThrows[0]);
            }

            if (isDelayPart2) {//delay for Part 2
                reverseTimer(Integer.parseInt(delayTimePart2)/1000, txtTimerPart2);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        MainActivity.instance.runOnUiThread(() -> executeCurrentThrow(currThrows[1]));
                    }
                }, Math.abs(Math.round(Double.parseDouble(delayTimePart2)) - Math.round(Double.parseDouble(delayTimePart1)))
                        >= DOUBLE_THROW_SECOND_THROW_MIN_DELAY ? Math.round(Double.parseDouble(delayTimePart2))
                        : DOUBLE_THROW_SECOND_THROW_MIN_DELAY);
            } else {
                // With no delay on part 2, it still fires at least 60 ms after part 1, so the two
                // presentations of the pair never go out in the same instant.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        MainActivity.instance.runOnUiThread(() -> executeCurrentThrow(currThrows[1]));
                    }
                }, DOUBLE_THROW_SECOND_THROW_MIN_DELAY);
            }
        } else if (currentThrow.contains("-")) { //report pair

            final String[] currThrows = getStrPresentationsFromDoublePair(currThrowStr, standNumber, roundNumber);
            //when pair counter is 1, no need to wait and just disclose the target
            if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                executeCurrentThrow(currThrows[0]);
            } else {
                //remember the second throw of the pair and wait for its machine to be in position
                lastReportPairMachineID = getMachineNameCurrentThrow(currThrows[1], standNumber, roundNumber);
                lastReportPairThrowStr = currThrows[1];
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // This runs 30 ms after the pull; the fragment may have been detached by
                        // then, and in that case the wait is not started.
                        if (getActivity() == null)
                            return;

                        beginWaitingForMachineInPosition();
                    }
                }, 30);
            }
        } else {
            executeCurrentThrow(currThrowStr);
        }

        // Throw types 2 and 3 score two targets, so both hit and loss pairs are enabled. Type 2
        // shows scoring only on the second presentation of the pair (counter 2); after the first
        // presentation it just advances.
        if (globalThrowTypeID == 2 || globalThrowTypeID == 3) {
            if (globalThrowTypeID == 2) {
                if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 2) {
                    scoring.setVisibility(View.VISIBLE);
                   target1Group.setVisibility(View.VISIBLE);
                   target2Group.setVisibility(View.VISIBLE);
                    hit1.setEnabled(true);
                    hit2.setEnabled(true);
                    loss1.setEnabled(true);
                    loss2.setEnabled(true);
                    pullBtnContainer.setVisibility(View.INVISIBLE);
                    LinearScoringOption.setVisibility(View.GONE);
                } else {
                    moveNextPosition();
                }
            } else {
                // Type 3 clears the marks of all three parts, so a new pull starts with nothing
                // scored.
                isPart1TargetMarked = false;
                isPart2TargetMarked = false;
                isPart3TargetMarked = false;
                scoring.setVisibility(View.VISIBLE);
                hit1.setEnabled(true);
                hit2.setEnabled(true);
                loss1.setEnabled(true);
                loss2.setEnabled(true);
                pullBtnContainer.setVisibility(View.INVISIBLE);
                LinearScoringOption.setVisibility(View.GONE);
            }
        } else {
            // In OneFiveNine mode, scoring goes through the three-part views, so the part 1 hit
            // and loss buttons are disabled.
            if (Globals.isForOneFiveNine) {
                scoring.setVisibility(View.VISIBLE);
                OFNrecyclerViewHitMissViewPart1.setVisibility(View.VISIBLE);
                OFNrecyclerViewHitMissViewPart2.setVisibility(View.VISIBLE);
                OFNrecyclerViewHitMissViewPart3.setVisibility(View.VISIBLE);
                OFNrecyclerViewHitMissViewPart1Text.setVisibility(View.VISIBLE);
                OFNrecyclerViewHitMissViewPart2Text.setVisibility(View.VISIBLE);
                OFNrecyclerViewHitMissViewPart3Text.setVisibility(View.VISIBLE);
                OFNScoringHitMissNBBlock.setVisibility(View.VISIBLE);
                recyclerViewHitMissViewPart1.setVisibility(View.GONE);
                hit1.setEnabled(false);
                loss1.setEnabled(false);
            } else {
                scoring.setVisibility(View.VISIBLE);
                hit1.setEnabled(true);
                hit2.setEnabled(false);
                loss1.setEnabled(true);
                loss2.setEnabled(false);
            }
            // Single-target throws never score a second target, whichever branch ran above.
            hit2.setEnabled(false);
            loss2.setEnabled(false);
            recyclerViewHitMissViewPart2.setVisibility(View.GONE);
            pullBtnContainer.setVisibility(View.INVISIBLE);
            LinearScoringOption.setVisibility(View.GONE);
        }
    }

    private void showMiniMoveMessageAtBottom() {
        MainActivity.instance.runOnUiThread(() -> mini_Moving_Message_Spinner.setVisibility(View.VISIBLE));
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer fires off the main thread, and views may only be touched on the UI
                // thread.
                MainActivity.instance.runOnUiThread(() -> {
                    //change state of machines here
                    if (getGameType() == GameType.DROP_ZONE) {
                        if (boxBirdTargetList.size() > 0) {
                            for (BoxBirdTargetDataModel data : boxBirdTargetList)
                                data.setMachineInPosition(false);
                        }
                    }
                    LinearControlButtons.setVisibility(View.VISIBLE);
                    mini_Moving_Message_Spinner.setVisibility(View.GONE);
                });
            }
        };
        // The moving message stays up for 10000 ms. After that, the control buttons return and, in
        // DROP_ZONE, every box bird is marked as not in position.
        timer.schedule(timerTask, 10000);
    }

    /**
     * This mirrors the scoring layout set in pullCommand, for a throw started by a manual button
     * instead of a pull.
     */
    private void enableScoringOptionOnManualButtonClick() {
        if (globalThrowTypeID == 2 || globalThrowTypeID == 3) {
            if (globalThrowTypeID == 2) {
                if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 2) {
                    scoring.setVisibility(View.VISIBLE);
                    hit1.setEnabled(true);
                    hit2.setEnabled(true);
                    loss1.setEnabled(true);
                    loss2.setEnabled(true);
                    pullBtnContainer.setVisibility(View.INVISIBLE);
                    LinearScoringOption.setVisibility(View.GONE);
                } else {
                    moveNextPosition();
                }
            } else {
                isPart1TargetMarked = false;
                isPart2TargetMarked = false;
                isPart3TargetMarked = false;
                scoring.setVisibility(View.VISIBLE);
                hit1.setEnabled(true);
                hit2.setEnabled(true);
                loss1.setEnabled(true);
                loss2.setEnabled(true);
                pullBtnContainer.setVisibility(View.INVISIBLE);
                LinearScoringOption.setVisibility(View.GONE);
            }
        } else {
            if (Globals.isForOneFiveNine) {
                scoring.setVisibility(View.VISIBLE);
                hit1.setEnabled(true);
                hit2.setEnabled(true);
                loss1.setEnabled(true);
                loss2.setEnabled(true);
                OFNrecyclerViewHitMissViewPart1.setVisibility(View.VISIBLE);
                OFNrecyclerViewHitMissViewPart2.setVisibility(View.VISIBLE);
                OFNrecyclerViewHitMissViewPart3.setVisibility(View.VISIBLE);
                OFNrecyclerViewHitMissViewPart1Text.setVisibility(View.VISIBLE);
                OFNrecyclerViewHitMissViewPart2Text.setVisibility(View.VISIBLE);
                OFNrecyclerViewHitMissViewPart3Text.setVisibility(View.VISIBLE);
                OFNScoringHitMissNBBlock.setVisibility(View.VISIBLE);

                scoring.setVisibility(View.GONE);
                scoring.setVisibility(View.VISIBLE);
                recyclerViewHitMissViewPart1.setVisibility(View.GONE);
                recyclerViewHitMissViewPart2.setVisibility(View.GONE);
                pullBtnContainer.setVisibility(View.INVISIBLE);
                LinearScoringOption.setVisibility(View.GONE);
            } else {
                scoring.setVisibility(View.VISIBLE);
                hit1.setEnabled(true);
                hit2.setEnabled(false);
                loss1.setEnabled(true);
                loss2.setEnabled(false);
                pullBtnContainer.setVisibility(View.INVISIBLE);
                LinearScoringOption.setVisibility(View.GONE);
            }
        }

        // In OneFiveNine mode this always runs last, so the two-part hit and miss views end up
        // hidden whichever branch ran above.
        if (Globals.isForOneFiveNine) {
            scoring.setVisibility(View.GONE);
            scoring.setVisibility(View.VISIBLE);
            recyclerViewHitMissViewPart1.setVisibility(View.GONE);
            recyclerViewHitMissViewPart2.setVisibility(View.GONE);
            pullBtnContainer.setVisibility(View.INVISIBLE);
            LinearScoringOption.setVisibility(View.GONE);
        }
    }

    public void reverseTimer(int Seconds, final TextView tv) {
        // Seconds is widened to long before multiplying, so large values do not overflow int. The
        // text updates every 100 ms and ends at "000 ms".
        new CountDownTimer(Seconds * 1000L, 100) {
            public void onTick(long millisUntilFinished) {
                String sDuration = millisUntilFinished + " ms";
                tv.setText(sDuration);
            }

            public void onFinish() {
                tv.setText("000 ms");
            }
        }.start();
    }

    /**
     * This toggles the pause state of the player with the matching id. Pausing the active player
     * first passes play on, so the turn does not stay with a paused player.
     */
    private void onPausePlayerClick(int playerId) {
        for (PlayersDataModel player : playerArrayListAutoPlay) {

            if (player.getID() == playerId) {

                if (player.isPaused()) {
                    player.setPaused(false);
                    updatePlayerPausedViewState(player, false);
                } else {
                    if (player.isActivePlayer()) {
                        // In TEAM_FLURRY, the flurry pause handling runs before the skip moves the
                        // turn.
                        if (gametypeID == GameType.TEAM_FLURRY.getId()) {
                            onFlurryPauseActivePlayer();
                        }
                        onSkipPlayerBtnClick();
                    }

                    player.setPaused(true);
                    updatePlayerPausedViewState(player, true);
                }
            }
        }
        // The adapter is refreshed once, after the loop, instead of once per player.
        playersAdapter.notifyDataSetChanged();
    }

    private void updatePlayerPausedViewState(PlayersDataModel player, boolean isPaused) {
        if (isPaused) playersAdapter.makePlayerPaused(player);
        else playersAdapter.makePlayerResume(player);
    }

    /**
     * This advances the turn to the next position and saves progress. It repeats while the new
     * active player is paused and the game is not over.
     */
    private void onSkipPlayerBtnClick() {
        updateGamePlayersPositions();
        boxBirdsDataonMoveNextPosition();

        PlayersDataModel activePlayer = null;

        for (int i = 0; i < playerArrayListAutoPlay.size(); i++) {
            if (playerArrayListAutoPlay.get(i).isActivePlayer()) {
                activePlayer = playerArrayListAutoPlay.get(i);
                // The pair counter is reset to 1, so the next shooter begins from the first
                // presentation of a pair.
                autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                break;
            }
        }

        //we set the selected stand number for target
        playSelectedStandNumber = currentlyActiveStands.get(0).getStandNumber();
        // Every round entry gets the same stand and round, so saved progress matches the current
        // selection.
        for (FiStandAutoPlayDataModel data : autoPlayDataList) {
            data.setPlaySelectedStandnumber(playSelectedStandNumber);
            data.setPlaySelectedRoundnumber(playSelectedRoundNumber);
        }

        saveGameProgress();
        adapter.notifyDataSetChanged();

        //skip further while the new active player is paused
        if (activePlayer != null && activePlayer.isPaused() && !isGameOver)
            onSkipPlayerBtnClick();
    }
}
