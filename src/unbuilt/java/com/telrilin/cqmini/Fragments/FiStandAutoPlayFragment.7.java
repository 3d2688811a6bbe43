package com.telrilin.cqmini.Fragments;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.Adapters.FiStandAutoPlayAdapter;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.RecyclerListAdapter;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;

import java.util.ArrayList;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {
    private static MainActivity mainActivity;
    private static FiStandAutoPlayAdapter adapter;
    private static DBGamesHelper dbHelper;

    private static int gameID = 0;
    public static int currentStands = 0;
    private static int shooterOffset = 0;
    boolean isGameOver = false;

    public static int playSelectedStandNumber;

    private boolean isPart1TargetMarked = false, isPart2TargetMarked = false, isPart3TargetMarked = false;

    private String targetHitPairPart1 = "";
    private String targetHitPairPart2 = "";
    private String targetHitPairPart3 = "";

    public static TextView targetRemaining;
    public static TextView targetThrown;

    public RecyclerListAdapter playersAdapter;
    public static LinearLayout LinearControlButtons;
    public static ConstraintLayout scoring;
    public static LinearLayout OFNScoringHitMissNBBlock;
    public static LinearLayout OFNrecyclerViewHitMissViewPart1;
    public static LinearLayout OFNrecyclerViewHitMissViewPart2;
    public static LinearLayout OFNrecyclerViewHitMissViewPart3;
    public static LinearLayout OFNrecyclerViewHitMissViewPart1Text;
    public static LinearLayout OFNrecyclerViewHitMissViewPart2Text;
    public static LinearLayout OFNrecyclerViewHitMissViewPart3Text;
    public static ArrayList<PlayersDataModel> playerArrayListAutoPlay = new ArrayList<>();
    public static LinearLayout mini_Moving_Message_Spinner;
    private Thread flurryExecutionThread;
    private boolean trapUsePresentationsVal;
    private int flurryGamePosition = 0;
    private Timer countdown;
    private TextView timeRemaining;
    public static ArrayList<FiStandAutoPlayDataModel> autoPlayDataList;
    public static ArrayList<FiStandAutoPlayDataModel> tempAutoPlayDataList;

    private final AtomicBoolean isFlurryStandShouldBeStopped = new AtomicBoolean(false);
    /**
     * Past the last entry the end-game views are shown instead of player and target counts.
     */
    private void updateFlurryUiState() {
        if (flurryGamePosition < FiStandGameDetailsFragment.flurryPlayData.size()) {
            // Remaining is count minus thrown, e.g. 10 targets with 4 thrown shows 6.
            int targetsRemaining =
                    FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getTargetsCount() -
                            FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getTargetsThrown();
            updateActivePlayer(FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition));
            targetRemaining.setText(String.valueOf(targetsRemaining));
            targetThrown.setText(String.valueOf(FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getTargetsThrown()));
        } else {
            setEndGameUiVisibility(true);
        }
    }

    /**
     * Steps back one flurry entry and removes its hits and thrown targets from that player's
     * totals, then clears the entry and stores it, so the throw can be played again.
     */
    private void onFlurryNoBirdClick() {
        // At position 0 there is nothing to undo, so the call does nothing.
        if (flurryGamePosition > 0){
            --flurryGamePosition;
            playerArrayListAutoPlay.stream()
                    .filter(player -> player.getID() == FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getPlayerId())
                    .forEach(player -> {
                        // Totals are reduced by the stored values before they are reset to 0
                        // below; swapping the order would subtract nothing.
                        player.setTotalScore(player.getTotalScore() -
                                FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getTargetsHit());
                        player.setTotalTargets(player.getTotalTargets() -
                                FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getTargetsThrown());
                        player.setDisplayScore(player.getTotalScore() +
                                " of " + player.getTotalTargets());
                    });
            playersAdapter.notifyDataSetChanged();
            FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).setTargetsHit(0);
            FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).setTargetsThrown(0);
            FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).setPlaySubsequencePosition(0);
            flurryGameRepository.updateFlurryPlayData(gameID, FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition));
            updateFlurryUiState();
        }
    }

    private Boolean checkIfUnpausedPlayerExists() {
        return playerArrayListAutoPlay.stream().anyMatch(player -> !player.isPaused());
    }

    /**
     * Skips forward to the next entry whose player is not paused; with every player paused it
     * jumps to the end, which shows the end-game views.
     */
    private void onFlurryPauseActivePlayer() {
        boolean isNotAllPlayersPaused = checkIfUnpausedPlayerExists();
        if (!isNotAllPlayersPaused) {
            flurryGamePosition = FiStandGameDetailsFragment.flurryPlayData.size();
            updateFlurryUiState();
            return;
        }
        while (flurryGamePosition < FiStandGameDetailsFragment.flurryPlayData.size()) {
            ++flurryGamePosition;
            // Stops at size so the get below never reads past the end; updateFlurryUiState then
            // treats this as the end of play.
            if (flurryGamePosition == FiStandGameDetailsFragment.flurryPlayData.size())
                break;
            FlurryPlayModel playData = FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition);
            Optional<PlayersDataModel> player = getPlayerById(playData.getPlayerId());
            // An entry whose player id matches no player is skipped like a paused one.
            if (player.isPresent() && !player.get().isPaused()) {
               break;
            }
        }
        updateFlurryUiState();
    }

    private FlurryGameRepository flurryGameRepository;

    /**
     * The flag only asks a running flurry thread to stop; the packet is sent whether or not a
     * thread runs.
     */
    private void onStopFlurryClick() {
        if (flurryExecutionThread != null && flurryExecutionThread.isAlive()) {
            isFlurryStandShouldBeStopped.set(true);
        }
        MainActivity.instance.mGlobals.sendNewBLEPacket(0x88, 0xFE, true, true);
    }

    /**
     * Safe to call before any timer was started.
     */
    private void stopTimer() {
        if (countdown != null)
            countdown.cancel();
    }

    /**
     * Counts down once a second from time, first tick at once; 90 shows "01:30", then "01:29".
     */
    private void startFlurryTimer(int time) {
        AtomicInteger countdownTime = new AtomicInteger(time);
        final TimerTask countdownTask = new TimerTask() {
            @Override
            public void run() {
                MainActivity.instance.runOnUiThread(() -> {
                    // The tick that cancels still draws the current value, so 0 shows "00:00" and
                    // no later tick runs.
                    if (countdownTime.get() == 0 || isFlurryStandShouldBeStopped.get()) {
                        cancel();
                    }
                    String time = String.format("%02d:%02d", countdownTime.get()/60, countdownTime.get()%60);
                    timeRemaining.setText(String.valueOf(time));
                    // Decremented after drawing, so the first tick shows the full starting time.
                    countdownTime.getAndDecrement();
                });
            }
        };
        countdown = new Timer();
        countdown.schedule(countdownTask, 0, 1000);
    }

    /**
     * Records a hit, miss or no-bird for one part (1 to 3) of the active shooter's throw; other
     * part numbers mark nothing but still save a score.
     */
    public void targetHitMissCheckOFN(boolean isHit, boolean isNoBird, int partNo) {
        if (partNo == 1) {
            isPart1TargetMarked = true;
        } else if (partNo == 2) {
            isPart2TargetMarked = true;
        } else if (partNo == 3) {
            isPart3TargetMarked = true;
        }
        int playerId = 0, targetId = 0;

        // "1" marks a hit, "0" a miss and "" a no-bird; "" also means "not yet marked" in the part
        // fields.
        String targetHitPair = "0";
        if (isHit == true) {
            targetHitPair = "1";
        } else {
            targetHitPair = "0";
        }

        if (isNoBird == true) {
            targetHitPair = "";
        }
        //Part 1
        if (partNo == 1 && isPart1TargetMarked) {
            // Switching to INVISIBLE and back to VISIBLE in one pass leaves the block visible.
            scoring.setVisibility(View.INVISIBLE);
            scoring.setVisibility(View.VISIBLE);
            FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart1.setVisibility(View.INVISIBLE);
            FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart1Text.setVisibility(View.INVISIBLE);
            // Each part's result is written once per throw: a second mark for the same part keeps
            // the first value until the no-bird branch clears all three back to "".
            if (targetHitPairPart1 == "")
                targetHitPairPart1 = targetHitPair;
        }

        //Part 2
        if (partNo == 2 && isPart2TargetMarked) {
            scoring.setVisibility(View.INVISIBLE);
            scoring.setVisibility(View.VISIBLE);
            FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart2.setVisibility(View.INVISIBLE);
            FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart2Text.setVisibility(View.INVISIBLE);
            if (targetHitPairPart2 == "")
                targetHitPairPart2 = targetHitPair;
        }

        //Part 3
        if (partNo == 3 && isPart3TargetMarked) {
            scoring.setVisibility(View.INVISIBLE);
            scoring.setVisibility(View.VISIBLE);
            FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart3.setVisibility(View.INVISIBLE);
            FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart3Text.setVisibility(View.INVISIBLE);
            if (targetHitPairPart3 == "")
                targetHitPairPart3 = targetHitPair;
        }

        // If several players are flagged active, the last one in the list is used; with none, id 0
        // is saved.
        for (PlayersDataModel dataModel : playerArrayListAutoPlay) {
            if (dataModel.isActivePlayer() == true) {
                playerId = dataModel.getID();
            }
        }

        for (FiStandAutoPlayDataModel demo : tempAutoPlayDataList) {

            // Only the row at shooterOffset is written; targetId always comes from the first
            // entry's stand list, whatever entry is being looped over.
            switch (demo.getPlaySelectedStandnumber()) {
                case 1:
                    targetId = tempAutoPlayDataList.get(0).getGameTargetDetailsStand1().get(0).getGameTargetID();
                    // The row text joins the three part results with dashes, e.g. hit, miss, hit
                    // gives "1-0-1"; a part not yet marked shows as empty, e.g. "1--".
                    autoPlayDataList.get(shooterOffset).setMenuRowStand1Part1(targetHitPairPart1 + "-" + targetHitPairPart2 + "-" + targetHitPairPart3);
                    break;
                case 2:
                    targetId = tempAutoPlayDataList.get(0).getGameTargetDetailsStand2().get(0).getGameTargetID();
                    autoPlayDataList.get(shooterOffset).setMenuRowStand2Part1(targetHitPairPart1 + "-" + targetHitPairPart2 + "-" + targetHitPairPart3);
                    break;
                case 3:
                    targetId = tempAutoPlayDataList.get(0).getGameTargetDetailsStand3().get(0).getGameTargetID();
                    autoPlayDataList.get(shooterOffset).setMenuRowStand3Part1(targetHitPairPart1 + "-" + targetHitPairPart2 + "-" + targetHitPairPart3);
                    break;
                case 4:
                    targetId = tempAutoPlayDataList.get(0).getGameTargetDetailsStand4().get(0).getGameTargetID();
                    autoPlayDataList.get(shooterOffset).setMenuRowStand4Part1(targetHitPairPart1 + "-" + targetHitPairPart2 + "-" + targetHitPairPart3);

                    break;
                case 5:
                    targetId = tempAutoPlayDataList.get(0).getGameTargetDetailsStand5().get(0).getGameTargetID();
                    autoPlayDataList.get(shooterOffset).setMenuRowStand5Part1(targetHitPairPart1 + "-" + targetHitPairPart2 + "-" + targetHitPairPart3);
                    break;
                case 6:
                    targetId = tempAutoPlayDataList.get(0).getGameTargetDetailsStand6().get(0).getGameTargetID();
                    autoPlayDataList.get(shooterOffset).setMenuRowStand6Part1(targetHitPairPart1 + "-" + targetHitPairPart2 + "-" + targetHitPairPart3);
                    break;
            }
        }
        // The score is saved before reloading, so the reload and player list reflect this throw.
        dbHelper.saveGameScore(playerId, targetId, isHit, isNoBird, gameID, partNo);
        loadGameScoreByGameID();
        loadBoxBirdGamePlayers(false);

        //check for game over
        if ((autoPlayDataList.size() - 1) == shooterOffset && playerArrayListAutoPlay.get(playerArrayListAutoPlay.size() - 1).isActivePlayer() == true && playSelectedStandNumber == currentStands) {
            isGameOver = true;
        }

        // for recyclerview only
        if (!isPart1TargetMarked || isPart2TargetMarked != true || isPart3TargetMarked != true) {
            adapter.notifyDataSetChanged();
            if (isNoBird != true)
                return;

        }

        //hide the hit/miss views
        if (isNoBird != true) {
            if (isGameOver == true) {
                isPart1TargetMarked = false;
                isPart2TargetMarked = false;
                isPart3TargetMarked = false;
                scoring.setVisibility(View.INVISIBLE);
                scoring.setVisibility(View.VISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart1.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart2.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart3.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart1Text.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart2Text.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart3Text.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNScoringHitMissNBBlock.setVisibility(View.GONE);
                mainActivity.mGlobals.toast("Game Over");
            } else if (targetHitPairPart1 != "" && targetHitPairPart2 != "" && targetHitPairPart3 != "") {

                scoring.setVisibility(View.INVISIBLE);
                scoring.setVisibility(View.VISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart1.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart2.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart3.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart1Text.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart2Text.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart3Text.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNScoringHitMissNBBlock.setVisibility(View.GONE);
                moveNextPosition();
            } else {
                scoring.setVisibility(View.INVISIBLE);
                scoring.setVisibility(View.VISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart1.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart2.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart3.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart1Text.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart2Text.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart3Text.setVisibility(View.INVISIBLE);
                FiStandAutoPlayFragment.OFNScoringHitMissNBBlock.setVisibility(View.GONE);
                if (!mini_Moving_Message_Spinner.isShown())
                    LinearControlButtons.setVisibility(View.VISIBLE);
            }
        } else {
            // A no-bird discards the results of all three parts so the whole throw is repeated
            // with the same shooter.
            targetHitPairPart1 = "";
            targetHitPairPart2 = "";
            targetHitPairPart3 = "";
            scoring.setVisibility(View.INVISIBLE);
            scoring.setVisibility(View.VISIBLE);
            FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart1.setVisibility(View.INVISIBLE);
            FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart2.setVisibility(View.INVISIBLE);
            FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart3.setVisibility(View.INVISIBLE);
            FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart1Text.setVisibility(View.INVISIBLE);
            FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart2Text.setVisibility(View.INVISIBLE);
            FiStandAutoPlayFragment.OFNrecyclerViewHitMissViewPart3Text.setVisibility(View.INVISIBLE);
            FiStandAutoPlayFragment.OFNScoringHitMissNBBlock.setVisibility(View.GONE);
            if (!mini_Moving_Message_Spinner.isShown())
                LinearControlButtons.setVisibility(View.VISIBLE);
        }
        // The end-game views show only when the stored game state reports over and presentations
        // are in use; otherwise this call hides them.
        boolean isGameIsOverBasedOnFlurryDropValue = dbHelper.checkGameOverForFlurryDrop159(gameID);
        boolean showEndContextImmediately = isGameIsOverBasedOnFlurryDropValue && trapUsePresentationsVal;
        setEndGameUiVisibility(showEndContextImmediately);
    }
}
