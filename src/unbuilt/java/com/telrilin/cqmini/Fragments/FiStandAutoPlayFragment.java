package com.telrilin.cqmini.Fragments;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.Adapters.FiStandAutoPlayAdapter;
import com.telrilin.cqmini.Adapters.MachinesAdapter;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.RecyclerListAdapter;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.GameScoreDataModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.GameRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;
import com.telrilin.cqmini.view.FlurryGameScoreSetupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {

    private static DBGamesHelper dbHelper;
    private static MainActivity mainActivity;
    /**
     * These lists and views are static, so they are shared by every instance of this fragment and
     * keep their contents after the fragment is recreated.
     */
    public static ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();
    public static ArrayList<PlayersDataModel> playerArrayListAutoPlay = new ArrayList<>();
    public static ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayLis = new ArrayList<>();
    public static boolean striveForMoreAccuracy = false;
    public static boolean isAfterPull = false;
    public static boolean isForNoBirdFlurry = false;

    public static Dialog mLoadingSpinnerDialog;
    static ArrayList<GameScoreDataModel> FullGameScoreDetailsList = new ArrayList<>();
    private static int gameID = 0;
    private static int shooterOffset = 0;
    public static int playerPosition = 1;
    public static int nextMachineIdToThrow = 0;
    public static boolean isNextMachineToThrowInPosition = false;
    public static HashMap<Integer, List<FieldSetupControlZoneDataModel>> playerControlZones = new HashMap<>();

    public static ArrayList<FiStandAutoPlayDataModel> autoPlayDataList;
    private static FiStandAutoPlayAdapter adapter;
    public static ListView autoPlayListView;
    public static ArrayList<FiStandAutoPlayDataModel> tempAutoPlayDataList;

    public static ItemTouchHelper touchHelper;
    public static Timer timer;
    public static TimerTask timerTask;

    public static LinearLayout recyclerViewHitMissViewPart1, recyclerViewHitMissViewPart2;


    public static RelativeLayout pullBtnContainer;
    public static int currentRounds, currentStands;
    boolean isGameOver = false;
    public static int playSelectedRoundNumber, playSelectedStandNumber;
    public static LinearLayout mini_Moving_Message_Spinner;
    public static TextView machineClayInfoTxt;
    public static LinearLayout LinearControlButtons;
    public static TextView targetRemaining, targetThrown;
    public static LinearLayout OFNrecyclerViewHitMissViewPart1, OFNrecyclerViewHitMissViewPart2, OFNrecyclerViewHitMissViewPart3,
            OFNrecyclerViewHitMissViewPart1Text,OFNrecyclerViewHitMissViewPart2Text,OFNrecyclerViewHitMissViewPart3Text;
    public static LinearLayout OFNScoringHitMissNBBlock,linearLayoutWrapperTarget1,linearLayoutWrapperTarget2;
    public static ConstraintLayout scoring;
    public static ArrayList<TrapSkillLevelSetupDataModel> setupSavedDataList;
    public static ConstraintLayout clPlayAgain;

    public static Group target1Group;
    public static  Group target2Group;

    public static RecyclerView machineList;



    public static MachinesAdapter machineAdapter;


    FiStandGameDetailsFragment gameDetailsFragment;
    private GameRepository gameRepository;
    private FieldSetupRepository fieldSetupRepository;
    private FlurryGameRepository flurryGameRepository;
    public String currentThrow="";
    public int TS_G2P_MINI_ID = 0;
    public int TS_G2P_MINI_ROT = 0;
    public int TS_G2P_MINI_ROL = 0;
    public int TS_G2P_MINI_TIL = 0;
    public int TS_THROW_MINI_ID = 0;
    public int TS_THROW_MINI_ROT = 0;
    public int TS_THROW_MINI_ROL = 0;
    public int TS_THROW_MINI_TIL = 0;
    public int boxBirdCurrentThroeRTarget = 0;
    ArrayList<GameScoreDataModel> GameScoreDetailsList = new ArrayList<>();
    long TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS = 0,
            TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS = 0;
    boolean isPlayScreenStart = false;
    int globalThrowTypeID = 0;

    private int lastReportPairMachineID;
    private String lastReportPairThrowStr;

    boolean isSameMachineForReportPair = false;
    private int reportPairCurrentThrowMachineID_2;

    //views
    public View view;
    public LinearLayout connectionStatusContainer;
    private ImageView FiStandsubHeaderBackImg;
    private LinearLayout LinearScoringOption;
    private ImageButton currentThrowType;
    private TextView currentOperationLabel;
    private TextView txtShooter5LevelScore;
    private TextView txtShooter6LevelScore;
    private TextView txtShooter1LevelScore;
    private TextView txtShooter2LevelScore;
    private TextView txtShooter3LevelScore;
    private TextView txtShooter4LevelScore;
    private TextView txtShooter5Level;
    private TextView txtShooter6Level;
    private TextView txtShooter1Level;
    private TextView txtShooter2Level;
    private TextView txtShooter3Level;
    private TextView txtShooter4Level;
    private TextView txtShooter5;
    private TextView txtShooter6;
    private TextView txtShooter1;
    private TextView txtShooter2;
    private TextView txtShooter3;
    private TextView txtShooter4;
    private TextView currentShooterName;
    private ImageView currentShooterSilhouette;
    private TextView currentStandLabel;

    private LinearLayout llFlurryControlButtons;
    private RelativeLayout rlNoBirdFlurry, rlStartContinue, rlStop;
    private ImageButton ibNoBirdFlurry, ibStartContinue, ibStop;
    private TextView tvStartContinue;
    private RadioGroup rgEndGameSelector;

    private ImageView imgShooter1, imgShooter2, imgShooter3, imgShooter4, imgShooter5, imgShooter6;
    private TextView menu_header_stand1, menu_header_stand2, menu_header_stand3, menu_header_stand4, menu_header_stand5, menu_header_stand6;

    private FlurryGameScoreSetupView svFlurryGameScore;

    private final ArrayList<FiStandShooterPositions> currentlyActiveStands = new ArrayList<>();
    private final ArrayList<FiStandShooterPositions> tempCurrentlyActiveStands = new ArrayList<>();
    private final ArrayList<FiStandShooterPositions> currentlyAllStands = new ArrayList<>();
    private final ArrayList<FiStandShooterPositions> currentShootersList = new ArrayList<>();
    private TextView rotation, target1, target2;
    public TextView report, hit1, loss1, hit2, loss2;
    public TextView recyclerViewHeaderTextView;
    private TextView timeRemaining;
    private TextView txtTimerPart1, txtTimerPart2;
    private ImageView pullBtn;
    private ImageView noBirdBtn;
    private ImageView skipBtn;
    public ImageView skipCell;

    private boolean isPart1TargetMarked = false, isPart2TargetMarked = false, isPart3TargetMarked = false;
    private String targetHitTruePairPart1 = "", targetHitTruePairPart2 = "", targetHitPairPart1 = "", targetHitPairPart2 = "", targetHitPairPart3 = "";

    public ImageButton ImageButtonHitTargetPart1, ImageButtonHitTargetPart2, ImageButtonMissTargetPart1, ImageButtonMissTargetPart2;

    public ImageButton OFNImageButtonHitTargetPart1, OFNImageButtonHitTargetPart2, OFNImageButtonHitTargetPart3, OFNImageButtonMissTargetPart1, OFNImageButtonMissTargetPart2, OFNImageButtonMissTargetPart3;
    public Button OFNImageButtonGunFailureTarget;

    public Button ImageButtonGunFailureTargetPart1, ImageButtonGunFailureTargetPart2;

    public RecyclerView recyclerViewBoxBirds;
    public RecyclerListAdapter playersAdapter;

    private int gametypeID = 0;
    private int trapType = 0;
    private int playerThrowType = 0;
    private int boxBirdsRoundNumber = 0;


    private Button btGo;

    private long startTime;







    private int _timeDelay_PacketSend = 0;

    private Timer countdown;

    private Thread runGameThread;
    private int flurryGamePosition = 0;
    /**
     * Atomic because this stop flag is shared with the flurry execution thread, not only the UI
     * thread.
     */
    private final AtomicBoolean isFlurryStandShouldBeStopped = new AtomicBoolean(false);
    private boolean isSkipButtonClicked = false;
    private Thread flurryExecutionThread;

    private long DOUBLE_THROW_SECOND_THROW_MIN_DELAY = 60;



    Vibrator vibratorManager;

    /**
     * Both handlers post to the main looper, so the poll runnables never run at the same time as
     * other UI callbacks.
     */
    private final Handler pullVerifyHandler = new Handler(Looper.getMainLooper());

    /**
     * Timeout, poll interval and initial guard, all in milliseconds, for the report pair wait.
     */
    private final long PULL_VERIFY_TIMEOUT_MS = 10000;
    private final long PULL_VERIFY_CHECK_INTERVAL = 20;
    private final long PULL_VERIFY_CHECK_DELAY = 30;

    private boolean isReportPairMachineInPosition = false;

    private int reportPairCurrentThrowMachineID_1;
    private long pullBtnMakeVisibleStartTime;
    private final Handler pullBtnVisibilityHandler = new Handler(Looper.getMainLooper());
    /**
     * Limits for the pull button wait, all in milliseconds: 10 s overall, 20 ms polling, a 30 ms
     * initial guard and a 700 ms hold after in position.
     */
    private final long PULL_BUTTON_MAKE_VISIBLE_TIMEOUT_MS = 10000;
    private final long PULL_BUTTON_MAKE_VISIBLE_CHECK_INTERVAL = 20;
    private final long PULL_BUTTON_MAKE_VISIBLE_CHECK_INITIAL_DELAY = 30;
    private final long PULL_BUTTON_MAKE_VISIBLE_IN_POSITION_HOLD_DELAY = 700;
    private boolean isMachineInPosition = false;
    private ArrayList<Integer> fiveStandMachinesToBeInPosition = new ArrayList<>();

    private boolean trapUsePresentationsVal;
    ArrayList<FiStandPresentationSetupDataModel> setupPresSavedDataList;

    private float targetHomePosition1;

    private boolean isNoBirdActive = false;
    private boolean isNoBirdNoScoreLock = false;
    private boolean isSetScored = true;

    // Polls until the machines of the current throw are in position (or the timeout elapses), then re-enables scoring
    private Runnable pullBtnReappearRunnable = new Runnable() {
        @Override
        public void run() {
            // The handler already runs on the main looper. The work is still posted through the
            // activity so the view updates go through MainActivity's UI thread.
            MainActivity.instance.runOnUiThread(() -> {
                // The first 30 ms after the start time are skipped so that a stage value left over
                // from the previous throw is not read as "in position" before the machine has
                // started moving.
                if (!isMachineInPosition && System.currentTimeMillis() - pullBtnMakeVisibleStartTime > PULL_BUTTON_MAKE_VISIBLE_CHECK_INITIAL_DELAY) {
                    // Only one or two machines are ever expected. For any other count
                    // isMachineInPosition never becomes true, so the runnable just polls until the
                    // 10 s timeout and then takes the same unlock path.
                    switch (fiveStandMachinesToBeInPosition.size()) {
                        case 1:
                            // Stage 3 of M_IN_POSITION_THROW_STAGE is the value this class treats
                            // as "machine in position".
                            if (mainActivity.machinesManager.getConnectedMachineById(fiveStandMachinesToBeInPosition.get(0)).M_IN_POSITION_THROW_STAGE == 3) {
                                isMachineInPosition = true;
                                // Resetting the start time here makes the 700 ms hold below count
                                // from the moment the machine reported in position. It also
                                // restarts the 10 s timeout window from this point.
                                pullBtnMakeVisibleStartTime = System.currentTimeMillis();
                            }
                            break;
                        case 2:

                            // For a pair, both machines must report stage 3 in the same poll. One
                            // machine in position on its own does not count.
                            if (mainActivity.machinesManager.getConnectedMachineById(fiveStandMachinesToBeInPosition.get(0)).M_IN_POSITION_THROW_STAGE == 3 &&
                                    mainActivity.machinesManager.getConnectedMachineById(fiveStandMachinesToBeInPosition.get(1)).M_IN_POSITION_THROW_STAGE == 3) {
                                isMachineInPosition = true;
                                pullBtnMakeVisibleStartTime = System.currentTimeMillis();
                            }
                            break;
                        default:
                            break;
                    }
                }
                // The hold delay lets the machine settle before scoring is offered. For example,
                // in position at t=500 ms means the pull button appears after t=1200 ms.
                if (isMachineInPosition && System.currentTimeMillis() - pullBtnMakeVisibleStartTime > PULL_BUTTON_MAKE_VISIBLE_IN_POSITION_HOLD_DELAY) {
                    // The hit and loss views are made clickable but left disabled and unselected.
                    // Scoring stays blocked until a later step enables them, and any mark from the
                    // previous throw is cleared.
                    hit1.setClickable(true);
                    hit1.setFocusable(true);
                    loss1.setClickable(true);
                    loss1.setFocusable(true);
                    hit2.setClickable(true);
                    hit2.setFocusable(true);
                    loss2.setClickable(true);
                    loss2.setFocusable(true);
                    hit1.setEnabled(false);
                    loss1.setEnabled(false);
                    hit2.setEnabled(false);
                    loss2.setEnabled(false);
                    hit1.setSelected(false);
                    loss1.setSelected(false);
                    hit2.setSelected(false);
                    loss2.setSelected(false);
                    pullBtnContainer.setVisibility(View.VISIBLE);
                    // Refreshing the list and re-applying the type-dependent visibility and text
                    // must follow the state reset above, or the views would show the previous
                    // throw's layout.
                    adapter.notifyDataSetChanged();
                    adjustHitLossVisibilityOnType();
                    adjustTargetTypeText();
                    // Removing this runnable stops any extra poll that was already queued, so the
                    // unlock runs once per wait.
                    pullBtnVisibilityHandler.removeCallbacks(this);
                } else {
                    // Polls every 20 ms. With the 10 s limit that is at most about 500 checks per
                    // wait, counted from the last reset of the start time.
                    if (System.currentTimeMillis() - pullBtnMakeVisibleStartTime < PULL_BUTTON_MAKE_VISIBLE_TIMEOUT_MS) {
                        // Keep checking after the interval
                        pullBtnVisibilityHandler.postDelayed(this, PULL_BUTTON_MAKE_VISIBLE_CHECK_INTERVAL);
                    } else {
                        // After the timeout the UI is unlocked exactly as on success, so the game
                        // is never left without a pull button when a machine does not report in
                        // position.
                        hit1.setClickable(true);
                        hit1.setFocusable(true);
                        loss1.setClickable(true);
                        loss1.setFocusable(true);
                        hit2.setClickable(true);
                        hit2.setFocusable(true);
                        loss2.setClickable(true);
                        loss2.setFocusable(true);
                        hit1.setEnabled(false);
                        loss1.setEnabled(false);
                        hit2.setEnabled(false);
                        loss2.setEnabled(false);
                        hit1.setSelected(false);
                        loss1.setSelected(false);
                        hit2.setSelected(false);
                        loss2.setSelected(false);
                        pullBtnContainer.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        adjustHitLossVisibilityOnType();
                        adjustTargetTypeText();
                        pullBtnVisibilityHandler.removeCallbacks(this);
                    }
                }
            });
        }
    };

    // Polls until the report pair machine is in position, then executes the stored throw
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            MainActivity.instance.runOnUiThread(() -> {
                // The same 30 ms guard as for the pull button applies, so a stale stage value is
                // ignored. The start time is reset on success, so the 700 ms settle wait below
                // counts from the in-position report.
                if (!isReportPairMachineInPosition && mainActivity.machinesManager.getConnectedMachineById(lastReportPairMachineID).M_IN_POSITION_THROW_STAGE == 3 && System.currentTimeMillis() - startTime > PULL_VERIFY_CHECK_DELAY) {
                    isReportPairMachineInPosition = true;
                    startTime = System.currentTimeMillis();
                }
                if (isReportPairMachineInPosition && System.currentTimeMillis() - startTime > 700L) {
                    // The throw string saved for the report pair is sent only after the machine
                    // has held position for 700 ms.
                    executeCurrentThrow(lastReportPairThrowStr);
                    pullVerifyHandler.removeCallbacks(this);
                } else {
                    // On timeout this poller just stops. Unlike the pull button wait, the stored
                    // throw is not executed.
                    if (System.currentTimeMillis() - startTime < PULL_VERIFY_TIMEOUT_MS) {
                        // Keep checking after the interval
                        pullVerifyHandler.postDelayed(this, PULL_VERIFY_CHECK_INTERVAL);
                    } else {
                        pullVerifyHandler.removeCallbacks(this);
                    }
                }
            });
        }
    };

    private final RecyclerListAdapter.OnPlayerClickListener onPlayerClickListener = new RecyclerListAdapter.OnPlayerClickListener() {
        @Override
        public void onItemSelectClicked(int playerId) {
            selectPlayer(playerId);
        }

        @Override
        public void onItemPauseClicked(int playerId) {
            onPausePlayerClick(playerId);
        }
    };

    /**
     * An empty public constructor is required so the framework can re-instantiate the fragment.
     */
    public FiStandAutoPlayFragment() {
    }

    /**
     * Starts a fresh wait for the report pair machine. Existing callbacks are removed before
     * posting so that only one poller runs and its start time is not overwritten halfway through.
     */
    private void beginWaitingForMachineInPosition() {
        isReportPairMachineInPosition = false;
        pullVerifyHandler.removeCallbacks(checkRunnable);
        startTime = System.currentTimeMillis();
        pullVerifyHandler.post(checkRunnable);
    }

    /**
     * Builds the list of machines that must be in position for the current throw, then starts the
     * pull button poller. Any poller still queued from an earlier throw is cancelled first.
     */
    private void makePullButtonVisibleInPosition() {
        isMachineInPosition = false;
        String[] currThrows = getStrPresentationsFromDoublePair(currentThrow, playSelectedStandNumber, playSelectedRoundNumber);
        fiveStandMachinesToBeInPosition.clear();

        // Throw type 3, or type 2 whose two presentations differ, needs two machines. A type 2
        // throw with both presentations equal uses one machine, so it is added only once and the
        // poller waits on a single machine.
        if (globalThrowTypeID==3 || (globalThrowTypeID==2 &&!currThrows[0].equals(currThrows[1]))) {
            fiveStandMachinesToBeInPosition.add(getMachineNameCurrentThrow(currThrows[0], playSelectedStandNumber, playSelectedRoundNumber));
            fiveStandMachinesToBeInPosition.add(getMachineNameCurrentThrow(currThrows[1], playSelectedStandNumber, playSelectedRoundNumber));

        } else {
            fiveStandMachinesToBeInPosition.add(getMachineNameCurrentThrow(currThrows[0], playSelectedStandNumber, playSelectedRoundNumber));
        }

        pullBtnVisibilityHandler.removeCallbacks(pullBtnReappearRunnable);
        // The start time must be set before posting, because the runnable measures both the
        // initial delay and the timeout from it.
        pullBtnMakeVisibleStartTime = System.currentTimeMillis();
        pullBtnVisibilityHandler.post(pullBtnReappearRunnable);

    }
}
