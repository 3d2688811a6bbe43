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
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameSQLiteRepository;
import android.database.Cursor;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.Adapters.SimpleItemTouchHelperCallback;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import android.os.SystemClock;
import android.widget.Toast;
import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.FlurryTargetModel;
import com.telrilin.cqmini.utils.FragmentUtils;
import com.telrilin.cqmini.utils.UiUtils;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.os.CountDownTimer;
import android.util.Log;
import java.util.Collections;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.utils.MachinesShuffleUtils;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.utils.ZoneShuffleUtils;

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
                            if (mainActivity.machinesManager.getConnectedMachineById(fiveStandMachinesToBeInPosition.get(0)) == null || mainActivity.machinesManager.getConnectedMachineById(fiveStandMachinesToBeInPosition.get(0)).M_IN_POSITION_THROW_STAGE == 3) {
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
                            if ((mainActivity.machinesManager.getConnectedMachineById(fiveStandMachinesToBeInPosition.get(0)) == null || mainActivity.machinesManager.getConnectedMachineById(fiveStandMachinesToBeInPosition.get(0)).M_IN_POSITION_THROW_STAGE == 3) &&
                                    (mainActivity.machinesManager.getConnectedMachineById(fiveStandMachinesToBeInPosition.get(1)) == null || mainActivity.machinesManager.getConnectedMachineById(fiveStandMachinesToBeInPosition.get(1)).M_IN_POSITION_THROW_STAGE == 3)) {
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
                if (!isReportPairMachineInPosition && mainActivity.machinesManager.getConnectedMachineById(lastReportPairMachineID) != null && mainActivity.machinesManager.getConnectedMachineById(lastReportPairMachineID).M_IN_POSITION_THROW_STAGE == 3 && System.currentTimeMillis() - startTime > PULL_VERIFY_CHECK_DELAY) {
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

    /**
     * Decrements by one the stored clay count of the setup entry whose machine name matches the
     * connected machine with this id, persists it, then refreshes the machine list. Example: a
     * count of 12 becomes 11, is saved through dbHelper and passed to the machines manager by
     * name.
     */
    public static void updateClayCountByMachine(int miniID) {
        for (FiStandMachinesSetupDataModel data : FiStandGameDetailsFragment.machineArrayList) {
            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                if (miniID == mini.getID()) {
                    if (mini.getName().equals(data.getMachineName())) {
                        // The count stops at zero and is never decremented below it; at zero
                        // nothing is saved and the machines manager is not told.
                        int tempCount = data.getClayCount();
                        if (tempCount > 0) {
                            tempCount--;
                            data.setClayCount(tempCount);
                            // dbHelper and mainActivity are static and only set in onCreateView
                            // and onAttach, so this must not be called before the fragment has
                            // been attached and created.
                            dbHelper.saveClayCount(data);
                            mainActivity.machinesManager.updateClayCount(mini.getName());
                            // This break leaves only the inner loop over connected machines, so
                            // the outer loop still checks the remaining setup entries, and another
                            // entry with the same machine name is also decremented.
                            break;
                        }
                    }
                }
            }
        }

        // The adapter refresh is posted to the UI thread because this method can run from a
        // background thread, and it runs even when no machine matched, which is why onResume can
        // pass an id that no connected machine has.
        MainActivity.instance.runOnUiThread(() -> {
            machineAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The static lists are recreated on each activity creation, so data from an earlier game
        // session is dropped before the background load fills them.
        autoPlayDataList = new ArrayList<FiStandAutoPlayDataModel>();
        tempAutoPlayDataList = new ArrayList<FiStandAutoPlayDataModel>();
        setupPresSavedDataList = new ArrayList<FiStandPresentationSetupDataModel>();
        setupSavedDataList = new ArrayList<TrapSkillLevelSetupDataModel>();
        // Both shift button timestamps start at the current time, so a press right after opening
        // is measured from now rather than from zero.
        TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS = System.currentTimeMillis();
        TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS = System.currentTimeMillis();
        gameDetailsFragment = new FiStandGameDetailsFragment();
        autoPlayListView = (ListView) getActivity().findViewById(R.id.gamePlayListView);
        machineList = (RecyclerView) getActivity().findViewById(R.id.machineList);

        mainActivity.mGlobals.updateContainersUI();

        // The auto play data is loaded on the shared thread pool so several AsyncTasks can run at
        // once instead of queueing on the serial executor.
        new FiStandAutoPlayFragment.LoadAutoPlayDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onStart() {
        super.onStart();
        vibratorManager = (Vibrator) MainActivity.instance.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // An id that matches no machine only refreshes the machine list
        new Handler().postDelayed(() -> {
            updateClayCountByMachine(-100);
        }, 3000);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Player positions are saved before a running flurry is stopped, so the order in which
        // they were left is kept even if the stop changes game state.
        updateGamePlayersPositions();
        if (getGameType() == GameType.TEAM_FLURRY) {
            onStopFlurryClick();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        dbHelper = new DBGamesHelper(getActivity());
        gameRepository = new GameRepository(getActivity());
        fieldSetupRepository = FieldSetupRepositoryImpl.getInstance(getActivity());
        flurryGameRepository = FlurryGameSQLiteRepository.getInstance(requireContext());

        view = inflater.inflate(R.layout.fragment_fi_stand_auto_play, container, false);

        // GAMEDETAILS must hold at least four strings in this order: game id, game name, trap type
        // and the use presentations flag. A missing bundle or list throws here, and a non-numeric
        // id or trap type throws NumberFormatException.
        ArrayList<String> params = getArguments()
                .getStringArrayList("GAMEDETAILS");
        gameID = Integer.parseInt(params.get(0));
        String gameName = params.get(1);
        trapType = Integer.parseInt(params.get(2));
        // Boolean.parseBoolean yields false for anything other than "true" in any case, including
        // null.
        trapUsePresentationsVal = Boolean.parseBoolean(params.get(3));

        mini_Moving_Message_Spinner = (LinearLayout) view.findViewById(R.id.mini_Moving_Message_Spinner);
        connectionStatusContainer = (LinearLayout) mainActivity.findViewById(R.id.connectionStatusContainer);
        // The activity's connection status bar is hidden while this screen is shown.
        connectionStatusContainer.setVisibility(View.GONE);
        // Initialize section
        LinearControlButtons = (LinearLayout) view.findViewById(R.id.LinearControlButtons);
        pullBtnContainer = (RelativeLayout) view.findViewById(R.id.pullBtnContainer);
        llFlurryControlButtons = (LinearLayout) view.findViewById(R.id.llFlurryControlButtons);
        LinearLayout gridLayout = (LinearLayout) view.findViewById(R.id.gridLayout);
        LinearLayout flurryContent = (LinearLayout) view.findViewById(R.id.flurryContent);
        svFlurryGameScore = view.findViewById(R.id.svFlurryGameScore);

        initBaseViews();

        // Drop zone and team flurry show the player list; it is hidden by default in
        // initBaseViews, which must run first so this switch can show it again.
        switch (getGameType()) {
            case DROP_ZONE:
            case TEAM_FLURRY: {
                recyclerViewBoxBirds.setVisibility(View.VISIBLE);
                recyclerViewHeaderTextView.setVisibility(View.VISIBLE);
                setupPlayersAdapter();
                break;
            }
        }

        initContainers();
        initHeader(gameName);
        initShooters();
        initControls();

        // common
        gridLayout.setVisibility(View.VISIBLE);
        flurryContent.setVisibility(View.GONE);

        // The most specific behavior
        if (getGameType() == GameType.TEAM_FLURRY) {
            gridLayout.setVisibility(View.GONE);
            flurryContent.setVisibility(View.VISIBLE);
            pullBtnContainer.setVisibility(View.INVISIBLE);
            recyclerViewHeaderTextView.setText("Player/Team Positions");
            llFlurryControlButtons.setVisibility(View.VISIBLE);
        }

        initUi(view);
        initUiState();
        initListeners();

        return view;
    }

    private void initBaseViews() {
        recyclerViewBoxBirds = (RecyclerView) view.findViewById(R.id.recyclerViewBoxBirds);
        recyclerViewHeaderTextView = (TextView) view.findViewById(R.id.recyclerViewHeaderTextView);

        recyclerViewHitMissViewPart1 = (LinearLayout) view.findViewById(R.id.recyclerViewHitMissViewPart1);
        recyclerViewHitMissViewPart2 = (LinearLayout) view.findViewById(R.id.recyclerViewHitMissViewPart2);

        OFNrecyclerViewHitMissViewPart1 = (LinearLayout) view.findViewById(R.id.OFNrecyclerViewHitMissViewPart1);
        scoring = (ConstraintLayout) view.findViewById(R.id.scoring);
        target1Group = (Group) view.findViewById(R.id.target1Group);
        target2Group = (Group) view.findViewById(R.id.target2Group);
        OFNrecyclerViewHitMissViewPart2 = (LinearLayout) view.findViewById(R.id.OFNrecyclerViewHitMissViewPart2);
        OFNrecyclerViewHitMissViewPart3 = (LinearLayout) view.findViewById(R.id.OFNrecyclerViewHitMissViewPart3);

        OFNrecyclerViewHitMissViewPart1Text = (LinearLayout) view.findViewById(R.id.OFNrecyclerViewHitMissViewPart1Text);
        OFNrecyclerViewHitMissViewPart2Text = (LinearLayout) view.findViewById(R.id.OFNrecyclerViewHitMissViewPart2Text);
        OFNrecyclerViewHitMissViewPart3Text = (LinearLayout) view.findViewById(R.id.OFNrecyclerViewHitMissViewPart3Text);
        OFNScoringHitMissNBBlock = (LinearLayout) view.findViewById(R.id.OFNScoringHitMissNBBlock);

        ImageButtonHitTargetPart1 = (ImageButton) view.findViewById(R.id.ImageButtonHitTargetPart1);
        ImageButtonMissTargetPart1 = (ImageButton) view.findViewById(R.id.ImageButtonMissTargetPart1);
        ImageButtonGunFailureTargetPart1 = (Button) view.findViewById(R.id.ImageButtonGunFailureTargetPart1);

        report = (TextView) view.findViewById(R.id.report);
        hit1 = (TextView) view.findViewById(R.id.hit1);
        loss1 = (TextView) view.findViewById(R.id.loss1);
        hit2 = (TextView) view.findViewById(R.id.hit2);
        loss2 = (TextView) view.findViewById(R.id.loss2);

        linearLayoutWrapperTarget1 = (LinearLayout) view.findViewById(R.id.linearLayoutWrapperTarget1);
        linearLayoutWrapperTarget2 = (LinearLayout) view.findViewById(R.id.linearLayoutWrapperTarget2);
        // The Y position is read in a posted runnable because it is only valid after layout; until
        // then targetHomePosition1 stays 0.
        linearLayoutWrapperTarget1.post(() -> targetHomePosition1 = linearLayoutWrapperTarget1.getY());

        ImageButtonHitTargetPart1.setOnClickListener(this);
        hit1.setOnClickListener(this);
        loss1.setOnClickListener(this);
        hit2.setOnClickListener(this);
        loss2.setOnClickListener(this);
        ImageButtonMissTargetPart1.setOnClickListener(this);
        ImageButtonGunFailureTargetPart1.setOnClickListener(this);
        report.setOnClickListener(this);

        ImageButtonHitTargetPart2 = (ImageButton) view.findViewById(R.id.ImageButtonHitTargetPart2);
        ImageButtonMissTargetPart2 = (ImageButton) view.findViewById(R.id.ImageButtonMissTargetPart2);
        ImageButtonGunFailureTargetPart2 = (Button) view.findViewById(R.id.ImageButtonGunFailureTargetPart2);
        skipCell = (ImageView) view.findViewById(R.id.skipCell);

        OFNImageButtonHitTargetPart1 = (ImageButton) view.findViewById(R.id.OFNImageButtonHitTargetPart1);
        OFNImageButtonMissTargetPart1 = (ImageButton) view.findViewById(R.id.OFNImageButtonMissTargetPart1);

        skipCell.setOnClickListener(this);
        OFNImageButtonHitTargetPart1.setOnClickListener(this);
        OFNImageButtonMissTargetPart1.setOnClickListener(this);

        OFNImageButtonHitTargetPart2 = (ImageButton) view.findViewById(R.id.OFNImageButtonHitTargetPart2);
        OFNImageButtonMissTargetPart2 = (ImageButton) view.findViewById(R.id.OFNImageButtonMissTargetPart2);

        OFNImageButtonHitTargetPart2.setOnClickListener(this);
        OFNImageButtonMissTargetPart2.setOnClickListener(this);

        OFNImageButtonHitTargetPart3 = (ImageButton) view.findViewById(R.id.OFNImageButtonHitTargetPart3);
        OFNImageButtonMissTargetPart3 = (ImageButton) view.findViewById(R.id.OFNImageButtonMissTargetPart3);

        OFNImageButtonHitTargetPart3.setOnClickListener(this);
        OFNImageButtonMissTargetPart3.setOnClickListener(this);

        OFNImageButtonGunFailureTarget = (Button) view.findViewById(R.id.OFNImageButtonGunFailureTarget);
        OFNImageButtonGunFailureTarget.setOnClickListener(this);

        LinearScoringOption = (LinearLayout) view.findViewById(R.id.LinearScoringOption);
        Button scoringButtonEnable = (Button) view.findViewById(R.id.scoringButtonEnable);

        // Five stand has no separate scoring toggle, so the button is hidden but keeps its space
        // in the layout.
        if (getGameType() != GameType.FIVE_STAND) {
            scoringButtonEnable.setOnClickListener(this);
        } else {
            scoringButtonEnable.setVisibility(View.INVISIBLE);
        }

        ImageButtonHitTargetPart2.setOnClickListener(this);
        ImageButtonMissTargetPart2.setOnClickListener(this);
        ImageButtonGunFailureTargetPart2.setOnClickListener(this);

        recyclerViewBoxBirds.setVisibility(View.GONE);
        recyclerViewHeaderTextView.setVisibility(View.GONE);
        recyclerViewHitMissViewPart1.setVisibility(View.GONE);
        recyclerViewHitMissViewPart2.setVisibility(View.GONE);
        // Scoring ends up visible; the GONE call just before has no lasting effect.
        scoring.setVisibility(View.GONE);
        scoring.setVisibility(View.VISIBLE);
        // The one-flurry-at-a-time hit and miss rows use INVISIBLE rather than GONE so they keep
        // their space and the layout does not shift when they appear.
        OFNrecyclerViewHitMissViewPart1.setVisibility(View.INVISIBLE);
        OFNrecyclerViewHitMissViewPart2.setVisibility(View.INVISIBLE);
        OFNrecyclerViewHitMissViewPart3.setVisibility(View.INVISIBLE);
        OFNrecyclerViewHitMissViewPart1Text.setVisibility(View.INVISIBLE);
        OFNrecyclerViewHitMissViewPart2Text.setVisibility(View.INVISIBLE);
        OFNrecyclerViewHitMissViewPart3Text.setVisibility(View.INVISIBLE);
        OFNScoringHitMissNBBlock.setVisibility(View.GONE);

        hit1.setClickable(true);
        hit1.setFocusable(true);
        loss1.setClickable(true);
        loss1.setFocusable(true);
        hit2.setClickable(true);
        hit2.setFocusable(true);
        loss2.setClickable(true);
        hit2.setFocusable(true);
        // The hit and loss labels start disabled and unselected; they are clickable, but stay
        // inert until scoring enables them.
        hit1.setEnabled(false);
        loss1.setEnabled(false);
        hit2.setEnabled(false);
        loss2.setEnabled(false);
        hit1.setSelected(false);
        loss1.setSelected(false);
        hit2.setSelected(false);
        loss2.setSelected(false);
    }

    /**
     * Shows or hides the player and detail containers by game type. Level and level score start
     * hidden and are then enabled only for the types that use them.
     */
    private void initContainers() {
        ConstraintLayout constraintPlayerImgLayout = (ConstraintLayout) view.findViewById(R.id.constraintPlayerImgLayout);
        ConstraintLayout constraintPlayerLayout = (ConstraintLayout) view.findViewById(R.id.constraintPlayerLayout);
        ConstraintLayout constraintPlayerLayoutLevel = (ConstraintLayout) view.findViewById(R.id.constraintPlayerLayoutLevel);
        ConstraintLayout constraintPlayerLayoutLevelScore = (ConstraintLayout) view.findViewById(R.id.constraintPlayerLayoutLevelScore);
        LinearLayout menuCurrentDetailsContainer = (LinearLayout) view.findViewById(R.id.menuCurrentDetailsContainer);
        LinearLayout truePairTimerContainer = (LinearLayout) view.findViewById(R.id.truePairTimerContainer);
        LinearLayout menuDetailsContainer = (LinearLayout) view.findViewById(R.id.menuDetailsContainer);
        LinearLayout currentThrowTypeLL = (LinearLayout) view.findViewById(R.id.currentThrowTypeLL);

        // These two start hidden; the default case shows the level score, and only the trap game
        // shows the level.
        constraintPlayerLayoutLevel.setVisibility(View.GONE);
        constraintPlayerLayoutLevelScore.setVisibility(View.GONE);

        switch (getGameType()) {
            case DROP_ZONE:
            case TEAM_FLURRY: {
                constraintPlayerImgLayout.setVisibility(View.GONE);
                constraintPlayerLayout.setVisibility(View.GONE);
                menuCurrentDetailsContainer.setVisibility(View.GONE);
                break;
            }
            default: {
                constraintPlayerImgLayout.setVisibility(View.VISIBLE);
                constraintPlayerLayout.setVisibility(View.VISIBLE);
                menuCurrentDetailsContainer.setVisibility(View.GONE);
                constraintPlayerLayoutLevelScore.setVisibility(View.VISIBLE);
            }
        }

        if (getGameType() == GameType.TRAP_GAME) {
            menuDetailsContainer.setVisibility(View.GONE);
            currentThrowTypeLL.setVisibility(View.GONE);
            constraintPlayerLayoutLevel.setVisibility(View.VISIBLE);
        }

        // The true pair timer is shown only for five stand; other types keep its space as
        // INVISIBLE.
        truePairTimerContainer.setVisibility(getGameType() != GameType.FIVE_STAND ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Binds the pull, no bird, skip and reset controls to this fragment's click handler and the
     * shooter and counter views. Both timer texts start invisible.
     */
    private void initControls() {
        noBirdBtn = (ImageView) view.findViewById(R.id.noBirdBtn);
        pullBtn = (ImageView) view.findViewById(R.id.pullBtn);
        skipBtn = (ImageView) view.findViewById(R.id.skipBtn);
        ImageView resetBtn = (ImageView) view.findViewById(R.id.resetBtn);

        targetThrown = (TextView) view.findViewById(R.id.targetThrown);
        targetRemaining = (TextView) view.findViewById(R.id.targetRemaining);
        timeRemaining = (TextView) view.findViewById(R.id.timeRemaining);

        machineClayInfoTxt = (TextView) view.findViewById(R.id.machineClayInfoTxt);

        noBirdBtn.setOnClickListener(this);
        pullBtn.setOnClickListener(this);
        skipBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);

        currentShooterSilhouette = (ImageView) view.findViewById(R.id.currentShooterSilhouette);
        currentShooterName = (TextView) view.findViewById(R.id.currentShooterName);
        currentThrowType = (ImageButton) view.findViewById(R.id.currentThrowType);
        currentStandLabel = (TextView) view.findViewById(R.id.currentStandLabel);
        currentOperationLabel = (TextView) view.findViewById(R.id.currentOperationLabel);
        txtTimerPart1 = (TextView) view.findViewById(R.id.txtTimerPart1);
        txtTimerPart2 = (TextView) view.findViewById(R.id.txtTimerPart2);

        txtTimerPart1.setVisibility(View.INVISIBLE);
        txtTimerPart2.setVisibility(View.INVISIBLE);
    }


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

	/**
	 * Loads hit/miss rows for one round and shooter and writes each result into every auto-play
	 * row. The value written is "1" only when IsHit is exactly 1, and "0" otherwise. Every numeric
	 * column is parsed from its string form, so a null or non-numeric value throws.
	 */
	private void loadGameScoreByGameIDAndRound( int roundID, int shooter){

		Cursor res = dbHelper.getGameScoreByGameIDAndRound(gameID,roundID, shooter );

		if(res.moveToFirst()) {

			do {
				GameScoreDataModel data = new GameScoreDataModel();

				String tempHit;

				int standID = Integer.parseInt(res.getString(res.getColumnIndex("StandID")));
				int shooterID =  Integer.parseInt(res.getString(res.getColumnIndex("ShooterID")));
				int round =  Integer.parseInt(res.getString(res.getColumnIndex("Round")));
				int isHit =  Integer.parseInt(res.getString(res.getColumnIndex("IsHit")));
				int isGunFailure =  Integer.parseInt(res.getString(res.getColumnIndex("IsGunFailure")));
				int gameTargetID =  Integer.parseInt(res.getString(res.getColumnIndex("GameTargetID")));

				if(isHit ==1){
					data.setHit(true);
					tempHit ="1";
				}
				else{
					data.setHit(false);
					tempHit ="0";

				}

				data.setIsgunFailure(isGunFailure == 1);
				data.setShooterID(shooterID);

				data.setRound(round);

				data.setStandID(standID);

				data.setGameTargetID(gameTargetID);

				data.setStandID(standID);

				// Mark the hit/miss for this stand in every auto-play row
				for(FiStandAutoPlayDataModel tempdata : tempAutoPlayDataList) {
					switch (data.getStandID()) {
						case 1:
							tempdata.setMenuRowStand1Part1(tempHit);
							break;
						case 2:
							tempdata.setMenuRowStand2Part1(tempHit);
							break;
						case 3:
							tempdata.setMenuRowStand3Part1(tempHit);
							break;
						case 4:
							tempdata.setMenuRowStand4Part1(tempHit);
							break;
						case 5:
							tempdata.setMenuRowStand5Part1(tempHit);
							break;
						case 6:
							tempdata.setMenuRowStand6Part1(tempHit);
							break;

					}
				}

			} while (res.moveToNext());
		}
	}




	/**
	 * Rebuilds the per-shooter score list for the current game, refreshes the stand labels, copies
	 * the totals onto the shooters, and then adds the box-bird slide values.
	 */
	public void loadGameScoreByGameID(){

		// Team flurry games skip this, leaving the score list and the labels as they were.
		if(Globals.GameType.equals(Globals.TEAMFLURRY)) {
			return;
		}

		GameScoreDetailsList.clear();

		Cursor res = dbHelper.getGameScoreByGameID(gameID);
		if(res.moveToFirst()) {

			do {
				int standID = Integer.parseInt(res.getString(res.getColumnIndex("StandID")));
				int shooterID =  Integer.parseInt(res.getString(res.getColumnIndex("ShooterID")));
				int round =  Integer.parseInt(res.getString(res.getColumnIndex("Round")));
				int hitCount =  Integer.parseInt(res.getString(res.getColumnIndex("HitCount")));
				int gunFailure =  Integer.parseInt(res.getString(res.getColumnIndex("GunFailure")));
				int totalSetCount =  Integer.parseInt(res.getString(res.getColumnIndex("TotalSetCount")));
				int slide =  Integer.parseInt(res.getString(res.getColumnIndex("Slide")));

				GameScoreDataModel data = new GameScoreDataModel();

				data.setShooterID(shooterID);

				data.setRound(round);
				data.setHitCount(hitCount);
				data.setGunFailure(gunFailure);
				data.setTotalSetCount(totalSetCount);
				data.setSlide(slide);

				data.setStandID(standID);

				GameScoreDetailsList.add(data);

			} while (res.moveToNext());
		}

		// Totals are reset before summing because the same stand objects are reused on every
		// reload; without this, scores would add up across calls.
		for (FiStandShooterPositions data : currentlyActiveStands) {
			data.setTotalScore(0);
			data.setTotalTargets(0);
		}

		// A stand label is rewritten after each matching score row, so it ends up showing the
		// running total after the last row. Stand numbers outside 1 to 6 update no label.
		for (FiStandShooterPositions data : currentlyActiveStands)   {
			for(GameScoreDataModel scoreData: GameScoreDetailsList){
				if(scoreData.getShooterID() == data.getPlayerNumber()){

					int tempTotalScore = data.getTotalScore();
					data.setTotalScore(tempTotalScore+ scoreData.getHitCount());

					int tempTotalTargets = data.getTotalTargets();
					data.setTotalTargets(tempTotalTargets+ scoreData.getTotalSetCount());

					data.setDisplayScore(data.getTotalScore() + " of " + data.getTotalTargets());

					switch (data.getStandNumber()) {
						case 1:
							txtShooter1LevelScore.setText(data.getDisplayScore());
							break;
						case 2:
							txtShooter2LevelScore.setText(data.getDisplayScore());
							break;
						case 3:
							txtShooter3LevelScore.setText(data.getDisplayScore());
							break;
						case 4:
							txtShooter4LevelScore.setText(data.getDisplayScore());
							break;
						case 5:
							txtShooter5LevelScore.setText(data.getDisplayScore());
							break;
						case 6:
							txtShooter6LevelScore.setText(data.getDisplayScore());
							break;
					}

				}
			}
		}


		// Copy the totals over to the matching shooters
		for (FiStandShooterPositions data : currentShootersList)   {
			for (FiStandShooterPositions data1 : currentlyActiveStands)   {
				if(data.getPlayerNumber() == data1.getPlayerNumber()){
					data.setTotalScore(data1.getTotalScore());
					data.setTotalTargets(data1.getTotalTargets());
					data.setDisplayScore(data1.getDisplayScore());
				}
			}
		}

		Cursor res1 = dbHelper.getBoxBirdsSlideInfo(gameID);
		if(res1.moveToFirst()) {

			do {
				int slideShooterID =  Integer.parseInt(res1.getString(res1.getColumnIndex("ShooterID")));
				int actualSlide =  Integer.parseInt(res1.getString(res1.getColumnIndex("Slide")));

				// Add the slide to the first score entry of this shooter
				for(GameScoreDataModel scoreData: GameScoreDetailsList) {
					if (scoreData.getShooterID() == slideShooterID) {
						int tempSlide = scoreData.getSlide();
						tempSlide += actualSlide;
						scoreData.setSlide(tempSlide);

						break;
					}
				}
			} while (res1.moveToNext());
		}
	}



	/**
	 * Rebuilds the players list from the database for the active field setup, carrying over
	 * scores, the active flag and the paused state.
	 */
	private void loadBoxBirdGamePlayers( boolean isInitialLoad) {
		PlayersDataModel data;

		// Snapshot taken before the shared list is cleared below, so the paused flags of the rows
		// being replaced can still be read while the new rows are built.
		ArrayList<PlayersDataModel> tempPLayersList = new ArrayList<PlayersDataModel>(playerArrayListAutoPlay);

		int position = 0;
		String name;
		String color;
		String yardage;
		String levelName;
		int ID;
		int skillLevelNumber;
		int standID;

		int tempPosition = 0;

		// The shared static list is emptied and refilled in place rather than replaced, so any
		// holder of the same list reference sees the new rows.
		playerArrayListAutoPlay.clear();

		Cursor cursorProgress = dbHelper.getShootersBoxBirds(gameID, fieldSetupRepository.getActiveFieldSetupId());

		if (cursorProgress.moveToFirst()) {
			do {
				ID = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("ID")));
				standID = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("StandID")));
				name = cursorProgress.getString(cursorProgress.getColumnIndex("Name"));
				levelName = cursorProgress.getString(cursorProgress.getColumnIndex("LevelName"));
				color = cursorProgress.getString(cursorProgress.getColumnIndex("Color"));
				// A null Position keeps the value from the previous row (or 0 for the first row),
				// so a shooter without a position inherits the one read before it.
				if (cursorProgress.getString(cursorProgress.getColumnIndex("Position")) != null) {
					position = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("Position")));
				}
				skillLevelNumber = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("SkillLevelNumber")));
				yardage = cursorProgress.getString(cursorProgress.getColumnIndex("Yardage"));

				data = new PlayersDataModel();
				data.setColor(color);
				data.setName(name);
				data.setPosition(position);
				data.setSkillLevelNumber(skillLevelNumber);
				data.setStandID(standID);
				data.setID(ID);
				data.setYardage(yardage);
				data.setAutoPlayScreen(true);
				data.setLevelName(levelName);
				data.setUseScore(cursorProgress.getInt(cursorProgress.getColumnIndex("UseScore")) == 1);

				// Totals are summed over every score row for this shooter, e.g. hit counts 3 and 4
				// against set counts 5 and 5 display "7 of 10". This depends on
				// GameScoreDetailsList having been filled by loadGameScoreByGameID first.
				for(GameScoreDataModel scoreData: GameScoreDetailsList){
					if(scoreData.getShooterID() ==data.getID()){

						int tempTotalScore = data.getTotalScore();
						data.setTotalScore(tempTotalScore+ scoreData.getHitCount());

						int tempTotalTargets = data.getTotalTargets();
						data.setTotalTargets(tempTotalTargets+ scoreData.getTotalSetCount());

						int tempSlide = data.getSlide();
						data.setSlide(tempSlide+ scoreData.getSlide());

						data.setDisplayScore(data.getTotalScore() + " of " + data.getTotalTargets());
						data.setSlide(data.getSlide());
					}
				}

				// Only rows whose position equals the shared playerPosition are marked active; if
				// several rows share it, tempPosition ends on the last one.
				if (position == playerPosition) {
					data.setActivePlayer(true);
					tempPosition = position;
				} else {
					data.setActivePlayer(false);
				}

				// Keep the paused state of players from the previous list
				for(PlayersDataModel playersDataModel: tempPLayersList){
					if(data.getID() == playersDataModel.getID() && playersDataModel.isPaused()){
						data.setPaused(true);
					}
				}

				playerArrayListAutoPlay.add(data);

			} while (cursorProgress.moveToNext());
		}



		// With no rows from the database, the adapter is not swapped and the list is not scrolled.
		if (playerArrayListAutoPlay.size() > 0) {
			playersAdapter.swap(playerArrayListAutoPlay);
			// A top player in position 7 scrolls to its own index; for every other position the
			// list scrolls two rows above the player so it has context. If no row matched
			// playerPosition, tempPosition stays 0 and the target becomes -2.
			if(tempPosition -1 ==6){
				recyclerViewBoxBirds.scrollToPosition(tempPosition);
			}
			else{
				recyclerViewBoxBirds.scrollToPosition(tempPosition-2);
			}
		}

	}
	/**
	 * The drag helper needs the adapter to exist first, since the callback is built around it.
	 */
	private void setupPlayersAdapter() {
		playersAdapter = new RecyclerListAdapter(getActivity(), this, playerArrayListAutoPlay, null, null, onPlayerClickListener);

		recyclerViewBoxBirds.setAdapter(playersAdapter);

		touchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(playersAdapter));
		touchHelper.attachToRecyclerView(recyclerViewBoxBirds);
	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

		// touchHelper is static, so this drags with whichever helper was created most recently.
		touchHelper.startDrag(viewHolder);
	}

	private boolean isFlurryDrop159GameOver() {
		return dbHelper.checkGameOverForFlurryDrop159(gameID);
	}

    public void loadAutoPlayDataFromDatabase() {

        playerPosition = 1;
        tempAutoPlayDataList.clear();
        autoPlayDataList.clear();
        currentlyActiveStands.clear();
        tempCurrentlyActiveStands.clear();
        currentlyAllStands.clear();

        int tempStandCount = 0, tempRoundsCount = 0;
        Cursor cursor = dbHelper.getFiStandMenuRoundsStandsCount(gameID);
        // Only the last row of the count query is kept, so with several rows the final StandCount
        // and RoundCount win; with no rows both stay 0 and no menu rows are built.
        if (cursor.moveToFirst()) {
            do {
                tempStandCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("StandCount")));
                tempRoundsCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("RoundCount")));
            } while (cursor.moveToNext());
        }


        // Every shooter image starts with tag 0 so that stands with no shooter row keep 0, while
        // stands that have a shooter get their stand number as tag below.
        imgShooter1.setTag(0);
        imgShooter2.setTag(0);
        imgShooter3.setTag(0);
        imgShooter4.setTag(0);
        imgShooter5.setTag(0);
        imgShooter6.setTag(0);

        // Shooters are appended to currentShootersList without clearing it first, so each call
        // adds the same shooters again.
        cursor = dbHelper.getShooters(gameID);
        if (cursor.moveToFirst()) {
            do {
                // Position stays 0 when the column is null.
                int position = 0;
                int playerID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
                int tempStandID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("StandID")));
                int tempSkillLevelNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SkillLevelNumber")));
                String tempShooterName = cursor.getString(cursor.getColumnIndex("Name"));

                if (cursor.getString(cursor.getColumnIndex("Position")) != null)
                    position = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Position")));

                // Only stand IDs 1 to 6 update a shooter slot on screen; any other ID is still
                // added to currentShootersList with no visible slot.
                if (tempStandID == 1) {
                    txtShooter1Level.setText(getSkillLevelNumberText(tempSkillLevelNumber));
                    txtShooter1.setText(tempShooterName);
                    imgShooter1.setImageResource(R.drawable.ic_silhouette);
                    imgShooter1.setTag(1);
                } else if (tempStandID == 2) {
                    txtShooter2Level.setText(getSkillLevelNumberText(tempSkillLevelNumber));
                    txtShooter2.setText(tempShooterName);
                    imgShooter2.setImageResource(R.drawable.ic_silhouette);
                    imgShooter2.setTag(2);
                } else if (tempStandID == 3) {
                    txtShooter3Level.setText(getSkillLevelNumberText(tempSkillLevelNumber));
                    txtShooter3.setText(tempShooterName);
                    imgShooter3.setImageResource(R.drawable.ic_silhouette);
                    imgShooter3.setTag(3);
                } else if (tempStandID == 4) {
                    txtShooter4Level.setText(getSkillLevelNumberText(tempSkillLevelNumber));
                    txtShooter4.setText(tempShooterName);
                    imgShooter4.setImageResource(R.drawable.ic_silhouette);
                    imgShooter4.setTag(4);
                } else if (tempStandID == 5) {
                    txtShooter5Level.setText(getSkillLevelNumberText(tempSkillLevelNumber));
                    txtShooter5.setText(tempShooterName);
                    imgShooter5.setImageResource(R.drawable.ic_silhouette);
                    imgShooter5.setTag(5);
                } else if (tempStandID == 6) {
                    txtShooter6Level.setText(getSkillLevelNumberText(tempSkillLevelNumber));
                    txtShooter6.setText(tempShooterName);
                    imgShooter6.setImageResource(R.drawable.ic_silhouette);
                    imgShooter6.setTag(6);
                }

                FiStandShooterPositions data = new FiStandShooterPositions();
                data.setStandNumber(tempStandID);
                // Player number is set equal to the stand number, so the first seat order matches
                // the stand order.
                data.setPlayerNumber(tempStandID);
                data.setPlayerName(tempShooterName);
                data.setPosition(position);
                data.setSkillLevelNumber(tempSkillLevelNumber);
                data.setPlayerId(playerID);
                currentShootersList.add(data);

            } while (cursor.moveToNext());
        }

        currentStands = tempStandCount;
        currentRounds = tempRoundsCount;
        // Menu rows are built only when both counts are positive; otherwise autoPlayDataList stays
        // empty and the whole progress and adapter block below is skipped.
        if (tempRoundsCount > 0 && tempStandCount > 0) {

            FiStandAutoPlayDataModel data;
            // Rounds and stands are 1-based here, so round r is stored at index r - 1 of
            // autoPlayDataList.
            for (int temp = 1; temp <= currentRounds; temp++) {
                data = new FiStandAutoPlayDataModel();
                // One data model per round collects the cells of every stand in that round.
                for (int index = 1; index <= currentStands; index++) {

                    ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList = new ArrayList<FiStandGameTargetDetailsDataModel>();
                    cursor = dbHelper.getFiStandMenuSetup(gameID, index, temp);

                    // These values are declared per stand, so a null column in a later row keeps
                    // the value from the row before it in the same stand rather than a default.
                    String tempPresentationIDPart1 = "", tempPresentationIDPart2 = "";
                    int tempPresentationNo = 0, tempThrowType = 0, tempTargetSequence = 0, tempStandID = 0, tempRoundNumber = 0, tempTargetCount = 0;
                    String tempStandName = "", tempRoundName = "";
                    boolean tempIsEnabled = true;
                    String tempMachineName = "", tempRotate = "0", tempTilt = "0", tempRoll = "0";
                    int tempMachineSlotID = 0, tempGameTargetID = 0;

                    if (cursor.moveToFirst()) {
                        do {
                            boolean tempIsDelay = false;
                            String tempDelayTime = "0";

                            FiStandGameTargetDetailsDataModel gameTargetDetails = new FiStandGameTargetDetailsDataModel();

                            if (cursor.getString(cursor.getColumnIndex("StandNo")) != null)
                                tempStandID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("StandNo")));

                            if (cursor.getString(cursor.getColumnIndex("RoundNo")) != null)
                                tempRoundNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex("RoundNo")));

                            if (cursor.getString(cursor.getColumnIndex("StandName")) != null)
                                tempStandName = cursor.getString(cursor.getColumnIndex("StandName"));

                            if (cursor.getString(cursor.getColumnIndex("RoundName")) != null)
                                tempRoundName = cursor.getString(cursor.getColumnIndex("RoundName"));

                            if (cursor.getString(cursor.getColumnIndex("PresentationNo")) != null) {
                                tempPresentationNo = Integer.parseInt(cursor.getString(cursor.getColumnIndex("PresentationNo")));
                                // The first non-null PresentationNo of a stand goes to Part1 and
                                // any later one overwrites Part2, so with three rows Part2 holds
                                // the third number.
                                if (tempPresentationIDPart1.isEmpty()) {
                                    tempPresentationIDPart1 = cursor.getString(cursor.getColumnIndex("PresentationNo"));
                                } else {
                                    //only two presentations per stand are kept
                                    tempPresentationIDPart2 = cursor.getString(cursor.getColumnIndex("PresentationNo"));
                                }
                            }
                            // For trap, ThrowTypeID is read only when SkillLevelNumber is
                            // non-null, and trapUsePresentationsVal decides whether the throw type
                            // comes from ThrowTypeID or from the skill level number.
                            if (getGameType() == GameType.TRAP_GAME) {
                                if (cursor.getString(cursor.getColumnIndex("SkillLevelNumber")) != null) {
                                    if (trapUsePresentationsVal)
                                        tempThrowType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ThrowTypeID")));
                                    else
                                        tempThrowType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SkillLevelNumber")));
                                }
                            } else {
                                if (cursor.getString(cursor.getColumnIndex("ThrowTypeID")) != null)
                                    tempThrowType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ThrowTypeID")));
                            }

                            if (cursor.getString(cursor.getColumnIndex("SEQ")) != null)
                                tempTargetSequence = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SEQ")));


                            if (cursor.getString(cursor.getColumnIndex("MachineName")) != null)
                                tempMachineName = cursor.getString(cursor.getColumnIndex("MachineName"));

                            if (cursor.getString(cursor.getColumnIndex("Rotate")) != null)
                                tempRotate = cursor.getString(cursor.getColumnIndex("Rotate"));

                            if (cursor.getString(cursor.getColumnIndex("Tilt")) != null)
                                tempTilt = cursor.getString(cursor.getColumnIndex("Tilt"));

                            if (cursor.getString(cursor.getColumnIndex("Roll")) != null)
                                tempRoll = cursor.getString(cursor.getColumnIndex("Roll"));

                            // A stand counts as active once any of its targets in any round has
                            // IsEnabled = 1; the lists below are searched by stand number, so each
                            // stand is added at most once.
                            if (cursor.getString(cursor.getColumnIndex("IsEnabled")) != null) {
                                int IsEnabled = Integer.parseInt(cursor.getString(cursor.getColumnIndex("IsEnabled")));
                                if (IsEnabled == 1) {
                                    tempIsEnabled = true;

                                    boolean standExists = false;
                                    // The loop does not break on a match; it only sets the flag,
                                    // so the result is the same either way.
                                    for (int tempVal = 0; tempVal < currentlyActiveStands.size(); tempVal++) {
                                        if (currentlyActiveStands.get(tempVal).getStandNumber() == index) {
                                            standExists = true;
                                        }
                                    }
                                    //currentlyActiveStands
                                    if (!standExists) {
                                        FiStandShooterPositions tempData = new FiStandShooterPositions();
                                        tempData.setStandNumber(index);
                                        tempData.setPlayerNumber(index);
                                        tempData.setComplete(false);
                                        tempData.setEnabled(tempIsEnabled);
                                        currentlyActiveStands.add(tempData);
                                    }
                                    if (!standExists) {
                                        FiStandShooterPositions tempData = new FiStandShooterPositions();
                                        tempData.setStandNumber(index);
                                        tempData.setPlayerNumber(index);
                                        tempData.setComplete(false);
                                        tempData.setEnabled(tempIsEnabled);
                                        tempCurrentlyActiveStands.add(tempData);
                                    }

                                } else {
                                    // The last row read sets tempIsEnabled for the rest of this
                                    // stand, and that value goes into every later target detail.
                                    tempIsEnabled = false;
                                }


                                // currentlyAllStands records each stand the first time it appears,
                                // enabled or not, using the enabled state of that first row.
                                boolean standCompleteExists = false;
                                for (int tempVal = 0; tempVal < currentlyAllStands.size(); tempVal++) {
                                    if (currentlyAllStands.get(tempVal).getStandNumber() == index) {
                                        standCompleteExists = true;
                                    }
                                }
                                //currentlyAllStands
                                if (!standCompleteExists) {
                                    FiStandShooterPositions tempData2 = new FiStandShooterPositions();
                                    tempData2.setStandNumber(index);
                                    tempData2.setPlayerNumber(index);
                                    tempData2.setComplete(false);
                                    tempData2.setEnabled(tempIsEnabled);
                                    currentlyAllStands.add(tempData2);
                                }

                            }
                            if (cursor.getString(cursor.getColumnIndex("IsDelay")) != null) {
                                int IsDelay = Integer.parseInt(cursor.getString(cursor.getColumnIndex("IsDelay")));
                                if (IsDelay == 1) {
                                    tempIsDelay = true;
                                }
                            }
                            if (cursor.getString(cursor.getColumnIndex("DelayTime")) != null)
                                tempDelayTime = cursor.getString(cursor.getColumnIndex("DelayTime"));

                            if (cursor.getString(cursor.getColumnIndex("MachineSlotID")) != null)
                                tempMachineSlotID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachineSlotID")));

                            if (cursor.getString(cursor.getColumnIndex("GameTargetID")) != null)
                                tempGameTargetID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("GameTargetID")));

                            // These round-level fields are written again for every target row, so
                            // the last row of the last stand sets StandNo, RoundNo, StandName and
                            // ThrowTypeID.
                            data.setGameID(gameID);
                            data.setRoundName(tempRoundName);
                            data.setThrowTypeID(tempThrowType);
                            data.setNumberOfStands(currentStands);
                            data.setNumberOfRounds(currentRounds);
                            data.setStandNo(tempStandID);
                            data.setRoundNo(tempRoundNumber);
                            data.setStandName(tempStandName);

                            gameTargetDetails.setMachineSlotID(tempMachineSlotID);
                            gameTargetDetails.setThrowTypeID(tempThrowType);
                            gameTargetDetails.setPresentationID(tempPresentationNo);
                            gameTargetDetails.setTargetSequence(tempTargetSequence);
                            gameTargetDetails.setRoundNumber(tempRoundNumber);
                            gameTargetDetails.setStandID(tempStandID);

                            // tempTargetCount counts targets within one stand and round starting
                            // at 1; for example, a stand with three rows gets counts 1, 2 and 3.
                            tempTargetCount++;
                            gameTargetDetails.setTargetCount(tempTargetCount);
                            gameTargetDetails.setEnabled(tempIsEnabled);
                            gameTargetDetails.setMachineName(tempMachineName);
                            gameTargetDetails.setRotate(tempRotate);
                            gameTargetDetails.setRoll(tempRoll);
                            gameTargetDetails.setTilt(tempTilt);
                            gameTargetDetails.setDelayTime(tempDelayTime);
                            gameTargetDetails.setDelay(tempIsDelay);
                            gameTargetDetails.setGameTargetID(tempGameTargetID);

                            gameTargetDetailsList.add(gameTargetDetails);


                            // A missing presentation number is shown as "0"; for example, with
                            // only presentation 4, Part1 is "4" and Part2 is "0", and the pair
                            // reads "4-0".
                            if (tempPresentationIDPart1.isEmpty()) {
                                tempPresentationIDPart1 = "0";
                            }

                            if (tempPresentationIDPart2.isEmpty()) {
                                tempPresentationIDPart2 = "0";
                            }

                            String tempPres1 = tempPresentationIDPart1, tempPres2 = tempPresentationIDPart2;

                            // Drop zone and trap show no presentation numbers in the menu row
                            boolean hidePresentations = getGameType() == GameType.DROP_ZONE || getGameType() == GameType.TRAP_GAME;
                            if (hidePresentations){
                                tempPres1 = "";
                                tempPres2 = "";
                            }

                            // The cell is rewritten after each target row, so the last row of the
                            // stand sets the text shown; the list reference is the same each time
                            // and keeps growing.
                            switch (index) {
                                case 1:
                                    menu_header_stand1.setText(tempStandName);

                                    // Throw type 3 packs both presentations into Part1 as "a-b"
                                    // and leaves Part2 unset; other types split them across Part1
                                    // and Part2.
                                    if (tempThrowType == 3) {
                                        data.setMenuRowStand1Part1(tempPres1 + "-" + tempPres2);
                                        data.setStand1Part1(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    } else {
                                        data.setMenuRowStand1Part1(tempPres1);
                                        data.setMenuRowStand1Part2(tempPres2);
                                        data.setStand1Part1(tempPresentationIDPart1);
                                        data.setStand1Part2(tempPresentationIDPart2);
                                    }

                                    // Throw type 2 also keeps the "a-b" pair in the PresNos
                                    // fields, together with the split form above.
                                    if (tempThrowType == 2) {
                                        data.setMenuRowStand1PresNos(tempPres1 + "-" + tempPres2);
                                        data.setStand1PresNos(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    }

                                    data.setGameTargetDetailsStand1(gameTargetDetailsList);
                                    break;

                                case 2:
                                    menu_header_stand2.setText(tempStandName);

                                    if (tempThrowType == 3) {
                                        data.setMenuRowStand2Part1(tempPres1 + "-" + tempPres2);
                                        data.setStand2Part1(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    } else {
                                        data.setMenuRowStand2Part1(tempPres1);
                                        data.setMenuRowStand2Part2(tempPres2);
                                        data.setStand2Part1(tempPresentationIDPart1);
                                        data.setStand2Part2(tempPresentationIDPart2);
                                    }

                                    if (tempThrowType == 2) {
                                        data.setMenuRowStand2PresNos(tempPres1 + "-" + tempPres2);
                                        data.setStand2PresNos(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    }

                                    data.setGameTargetDetailsStand2(gameTargetDetailsList);
                                    break;

                                case 3:
                                    menu_header_stand3.setText(tempStandName);

                                    if (tempThrowType == 3) {
                                        data.setMenuRowStand3Part1(tempPres1 + "-" + tempPres2);
                                        data.setStand3Part1(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    } else {
                                        data.setMenuRowStand3Part1(tempPres1);
                                        data.setMenuRowStand3Part2(tempPres2);
                                        data.setStand3Part1(tempPresentationIDPart1);
                                        data.setStand3Part2(tempPresentationIDPart2);
                                    }

                                    if (tempThrowType == 2) {
                                        data.setMenuRowStand3PresNos(tempPres1 + "-" + tempPres2);
                                        data.setStand3PresNos(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    }

                                    data.setGameTargetDetailsStand3(gameTargetDetailsList);
                                    break;

                                case 4:
                                    menu_header_stand4.setText(tempStandName);

                                    if (tempThrowType == 3) {
                                        data.setMenuRowStand4Part1(tempPres1 + "-" + tempPres2);
                                        data.setStand4Part1(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    } else {
                                        data.setMenuRowStand4Part1(tempPres1);
                                        data.setMenuRowStand4Part2(tempPres2);
                                        data.setStand4Part1(tempPresentationIDPart1);
                                        data.setStand4Part2(tempPresentationIDPart2);
                                    }

                                    if (tempThrowType == 2) {
                                        data.setMenuRowStand4PresNos(tempPres1 + "-" + tempPres2);
                                        data.setStand4PresNos(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    }

                                    data.setGameTargetDetailsStand4(gameTargetDetailsList);
                                    break;

                                case 5:
                                    menu_header_stand5.setText(tempStandName);

                                    if (tempThrowType == 3) {
                                        data.setMenuRowStand5Part1(tempPres1 + "-" + tempPres2);
                                        data.setStand5Part1(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    } else {
                                        data.setMenuRowStand5Part1(tempPres1);
                                        data.setMenuRowStand5Part2(tempPres2);
                                        data.setStand5Part1(tempPresentationIDPart1);
                                        data.setStand5Part2(tempPresentationIDPart2);
                                    }

                                    if (tempThrowType == 2) {
                                        data.setMenuRowStand5PresNos(tempPres1 + "-" + tempPres2);
                                        data.setStand5PresNos(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    }
                                    data.setGameTargetDetailsStand5(gameTargetDetailsList);
                                    break;

                                case 6:
                                    menu_header_stand6.setText(tempStandName);

                                    if (tempThrowType == 3) {
                                        data.setMenuRowStand6Part1(tempPres1 + "-" + tempPres2);
                                        data.setStand6Part1(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    } else {
                                        data.setMenuRowStand6Part1(tempPres1);
                                        data.setMenuRowStand6Part2(tempPres2);
                                        data.setStand6Part1(tempPresentationIDPart1);
                                        data.setStand6Part2(tempPresentationIDPart2);
                                    }

                                    if (tempThrowType == 2) {
                                        data.setMenuRowStand6PresNos(tempPres1 + "-" + tempPres2);
                                        data.setStand6PresNos(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    }
                                    data.setGameTargetDetailsStand6(gameTargetDetailsList);
                                    break;

                                default:
                                    break;
                            }

                            // Drop zone and trap collect the presentation numbers afresh for each target
                            if (hidePresentations) {
                                // The parts are cleared only for hidden-presentation types, so the
                                // next target starts fresh; five-stand keeps the first number
                                // across rows and changes only Part2.
                                tempPresentationIDPart1 = "";
                                tempPresentationIDPart2 = "";
                            }

                        } while (cursor.moveToNext());
                    }

                }

                // Rounds are appended in order, so the list index is always the round number minus
                // 1.
                autoPlayDataList.add(data);
            }
        }

        if (autoPlayDataList.size() > 0) {
            int tempStandNo = 0, tempRoundNo = 0, tempOffsetNo = 0;

            cursor = dbHelper.getGameProgress(gameID);
            // Only the last progress row is kept; with no row the values stay 0 and play starts
            // from the beginning.
            if (cursor.moveToFirst()) {
                do {
                    tempStandNo = Integer.parseInt(cursor.getString(cursor.getColumnIndex("StandID")));
                    tempRoundNo = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Round")));
                    tempOffsetNo = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ShooterOffsetNumber")));

                    if (cursor.getString(cursor.getColumnIndex("Position")) != null)
                        playerPosition = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Position")));
                } while (cursor.moveToNext());
            }


            if (getGameType() == GameType.DROP_ZONE) {

                // Each shooter whose skill level has zones gets its list stored by player ID;
                // shooters with no zone rows get no entry, and any earlier entry for that ID is
                // left as it was.
                for (FiStandShooterPositions currentlyActiveStand : currentShootersList) {
                    List<FieldSetupControlZoneDataModel> zoneDetailsList = new ArrayList<>();

                    cursor = dbHelper.getFieldSetupZonesByLevelAndGameTypeId(currentlyActiveStand.getSkillLevelNumber(), gametypeID);

                    if (cursor.moveToFirst()) {
                        do {
                            FieldSetupControlZoneDataModel zoneDetails = new FieldSetupControlZoneDataModel();
                            zoneDetails.setMachineSlotID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachineSlotID"))));
                            zoneDetails.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                            zoneDetails.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                            zoneDetails.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                            zoneDetails.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                            zoneDetails.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                            zoneDetails.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));
                            zoneDetails.setSpringEnd(cursor.getString(cursor.getColumnIndex("SpringEnd")));
                            zoneDetails.setSpringStart(cursor.getString(cursor.getColumnIndex("SpringStart")));
                            zoneDetails.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
                            zoneDetails.setFieldSetupName(cursor.getString(cursor.getColumnIndex("FieldSetupName")));
                            zoneDetails.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
                            zoneDetails.setZoneNo(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ZoneNo"))));
                            zoneDetails.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FieldSetupID"))));
                            zoneDetails.setPercentage(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Percentage"))));

                            zoneDetailsList.add(zoneDetails);
                        } while (cursor.moveToNext());

                        playerControlZones.put(currentlyActiveStand.getPlayerId(), zoneDetailsList);
                    }
                }

            }

            if (getGameType() == GameType.TRAP_GAME) {

                // The trap path reads the first target of stand 1 in round 1 and fails if that
                // stand has no rows; every random setup row is given that machine name.
                String tempMachine = autoPlayDataList.get(0).getGameTargetDetailsStand1().get(0).getMachineName();

                setupSavedDataList.clear();
                setupPresSavedDataList.clear();
                cursor = dbHelper.getTrapSetupConfigRandomall(gameID);

                if (cursor.moveToFirst()) {
                    do {
                        TrapSkillLevelSetupDataModel data = new TrapSkillLevelSetupDataModel();

                        data.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                        data.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                        data.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                        data.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                        data.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                        data.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));

                        int tempThrowType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ThrowType")));
                        data.setThrowType(tempThrowType);
                        data.setMachineName(tempMachine);
                        // setupSavedDataList and setupPresSavedDataList are cleared before they
                        // are refilled, like fieldSetupArrayLis just below.
                        setupSavedDataList.add(data);

                    } while (cursor.moveToNext());
                }


                cursor = dbHelper.getTrapPresentationProgress(gameID);
                if (cursor.moveToFirst()) {
                    do {
                        FiStandPresentationSetupDataModel data = new FiStandPresentationSetupDataModel();

                        data.setPresentationNo(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PresentationNo"))));
                        data.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
                        data.setRotate(cursor.getString(cursor.getColumnIndex("Rotate")));
                        data.setTilt(cursor.getString(cursor.getColumnIndex("Tilt")));
                        data.setRoll(cursor.getString(cursor.getColumnIndex("Roll")));
                        data.setSkillLevelNumber(Integer.parseInt(cursor.getString(cursor.getColumnIndex("SkillLevelNumber"))));
                        data.setShooterID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ShooterID"))));
                        data.setStandNumber(Integer.parseInt(cursor.getString(cursor.getColumnIndex("StandNumber"))));
                        data.setRoundNumber(Integer.parseInt(cursor.getString(cursor.getColumnIndex("RoundNumber"))));
                        data.setGameID(gameID);

                        setupPresSavedDataList.add(data);
                    } while (cursor.moveToNext());
                }

            } else if (getGameType() == GameType.DROP_ZONE) {

                // Cleared first so a reload does not duplicate the shared drop zone list.
                fieldSetupArrayLis.clear();


                cursor = dbHelper.getFieldSetupZones();

                if (cursor.moveToFirst()) {
                    do {
                        FieldSetupControlZoneDataModel data = new FieldSetupControlZoneDataModel();

                        data.setMachineSlotID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachineSlotID"))));
                        data.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                        data.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                        data.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                        data.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                        data.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                        data.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));
                        data.setSpringEnd(cursor.getString(cursor.getColumnIndex("SpringEnd")));
                        data.setSpringStart(cursor.getString(cursor.getColumnIndex("SpringStart")));
                        data.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
                        data.setFieldSetupName(cursor.getString(cursor.getColumnIndex("FieldSetupName")));
                        data.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
                        data.setZoneNo(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ZoneNo"))));
                        data.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FieldSetupID"))));
                        data.setPercentage(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Percentage"))));

                        fieldSetupArrayLis.add(data);

                    } while (cursor.moveToNext());
                }
            }


            // Saved progress holds a 1-based round, turned into a 0-based list index; for example,
            // Round 2 gives index 1. With no progress, play starts at round index 0.
            if (tempStandNo != 0 && tempRoundNo != 0) {
                playSelectedRoundNumber = tempRoundNo - 1;
                playSelectedStandNumber = tempStandNo;
                shooterOffset = tempOffsetNo;
                // For drop zone, the saved offset also serves as the round number of box birds.
                boxBirdsRoundNumber = tempOffsetNo;
            } else {
                shooterOffset = 0;
                playSelectedRoundNumber = 0;
                playSelectedStandNumber = 1;
            }

            switch (getGameType()) {
                case TRAP_GAME:
                case FIVE_STAND:
                    // The seats are turned once per saved offset, so an offset of 2 repeats the
                    // shift twice to restore the order before the game was left.
                    for (int temp = 0; temp < shooterOffset; temp++) {
                        moveShootersPositions();
                    }
                    break;
            }

            // With no saved stand, the default of 1 is replaced by the first active stand.
            if (tempStandNo == 0) {
                playSelectedStandNumber = getInitialActiveStand();
            }

            // The pair counter is set to 1 just before the check below, so getNextMiniReady always
            // runs for every type except team flurry.
            autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
            isPlayScreenStart = true;
            switch (getGameType()) {
                case TRAP_GAME:
                case FIVE_STAND:
                    setMenuDetails();
                    break;
                case DROP_ZONE:
                    loadBoxBirdGamePlayers(true);
                    break;
            }

            if (getGameType() != GameType.TEAM_FLURRY) {
                if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1)
                    getNextMiniReady(3, currentThrow);
            }


            autoPlayDataList.get(playSelectedRoundNumber).setPlaySelectedRoundnumber(playSelectedRoundNumber);
            autoPlayDataList.get(playSelectedRoundNumber).setPlaySelectedStandnumber(playSelectedStandNumber);

            // Stands numbered below the current stand are marked complete, so a resumed game skips
            // them.
            for (FiStandShooterPositions data : currentlyAllStands) {
                if (data.getStandNumber() < playSelectedStandNumber) {
                    data.setComplete(true);
                }
            }

            if (getGameType() == GameType.DROP_ZONE) {
                for (FiStandAutoPlayDataModel data : autoPlayDataList) {
                    data.setPlaySelectedStandnumber(playSelectedStandNumber);
                }

                // get throws for an index outside the list rather than returning null, so the
                // fallback to round 0 runs only when that slot holds null; the drop zone list
                // shows one round, picked by the offset.
                if (autoPlayDataList.get(shooterOffset) != null) {
                    tempAutoPlayDataList.add(autoPlayDataList.get(shooterOffset));
                } else {
                    tempAutoPlayDataList.add(autoPlayDataList.get(0));
                }
                adapter = new FiStandAutoPlayAdapter(tempAutoPlayDataList, mainActivity);
                autoPlayListView.setAdapter(adapter);
            } else {

                adapter = new FiStandAutoPlayAdapter(autoPlayDataList, mainActivity);
                autoPlayListView.setAdapter(adapter);

            }

        }

        // These run even when no rows were built, so the stand headers and player slots still
        // match the data.
        showHideStands();
        hideInactivePlayers();

        // Every shared machine entry is flagged for the auto play screen before its adapter is
        // built.
        for (FiStandMachinesSetupDataModel machine : FiStandGameDetailsFragment.machineArrayList) {
            machine.setAutoPlayScreen(true);
        }
        // Team flurry reads its seat position from its own progress table; the last row wins,
        // overriding the position set above.
        if(getGameType()==GameType.TEAM_FLURRY) {
            cursor = dbHelper.getGameProgressFlurry(gameID);
            if (cursor.moveToFirst()) {
                do {

                    if (cursor.getString(cursor.getColumnIndex("Position")) != null)
                        playerPosition = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Position")));
                } while (cursor.moveToNext());
            }
            loadBoxBirdGamePlayers(true);
        }

        // The machine adapter is rebuilt every time, even when no menu rows exist.
        machineAdapter = new MachinesAdapter(FiStandGameDetailsFragment.machineArrayList, mainActivity);
        machineList.setAdapter(machineAdapter);

    }

	/**
	 * Maps a skill level number to its label; 1 to 5 show as digits and 6 to 10 as named modes.
	 * Any other value gives an empty string.
	 */
	private String getSkillLevelNumberText(int skillLevelNumber) {
		String returnVal = "";

		switch (skillLevelNumber) {
			case 1:
				returnVal = "1";
				break;
			case 2:
				returnVal = "2";
				break;
			case 3:
				returnVal = "3";
				break;
			case 4:
				returnVal = "4";
				break;
			case 5:
				returnVal = "5";
				break;
			case 6:
				returnVal = "Wobble";
				break;
			case 7:
				returnVal = "Crazy Trap";
				break;
			case 8:
				returnVal = "2 Hole ATA";
				break;
			case 9:
				returnVal = "3 Hole ATA";
				break;
			case 10:
				returnVal = "International";
				break;
		}

		return returnVal;
	}

	/**
	 * Shows or hides the six shooter slots by stand number. INVISIBLE rather than GONE keeps each
	 * slot's space, so the other stands stay where they are. Stand numbers outside 1 to 6 are
	 * ignored.
	 */
	private void hideInactivePlayers() {
		for (int temp = 0; temp < currentlyAllStands.size(); temp++) {
			switch (currentlyAllStands.get(temp).getStandNumber()) {
				case 1:
					if (currentlyAllStands.get(temp).isEnabled()) {
						imgShooter1.setVisibility(View.VISIBLE);
						txtShooter1.setVisibility(View.VISIBLE);
						txtShooter1Level.setVisibility(View.VISIBLE);
						txtShooter1LevelScore.setVisibility(View.VISIBLE);
					} else {
						imgShooter1.setVisibility(View.INVISIBLE);
						txtShooter1.setVisibility(View.INVISIBLE);
						txtShooter1Level.setVisibility(View.INVISIBLE);
						txtShooter1LevelScore.setVisibility(View.INVISIBLE);
					}
					break;
				case 2:
					if (currentlyAllStands.get(temp).isEnabled()) {
						imgShooter2.setVisibility(View.VISIBLE);
						txtShooter2.setVisibility(View.VISIBLE);
						txtShooter2Level.setVisibility(View.VISIBLE);
						txtShooter2LevelScore.setVisibility(View.VISIBLE);
					} else {
						imgShooter2.setVisibility(View.INVISIBLE);
						txtShooter2.setVisibility(View.INVISIBLE);
						txtShooter2Level.setVisibility(View.INVISIBLE);
						txtShooter2LevelScore.setVisibility(View.INVISIBLE);
					}
					break;
				case 3:
					if (currentlyAllStands.get(temp).isEnabled()) {
						imgShooter3.setVisibility(View.VISIBLE);
						txtShooter3.setVisibility(View.VISIBLE);
						txtShooter3Level.setVisibility(View.VISIBLE);
						txtShooter3LevelScore.setVisibility(View.VISIBLE);
					} else {
						imgShooter3.setVisibility(View.INVISIBLE);
						txtShooter3.setVisibility(View.INVISIBLE);
						txtShooter3Level.setVisibility(View.INVISIBLE);
						txtShooter3LevelScore.setVisibility(View.INVISIBLE);
					}
					break;
				case 4:
					if (currentlyAllStands.get(temp).isEnabled()) {
						imgShooter4.setVisibility(View.VISIBLE);
						txtShooter4.setVisibility(View.VISIBLE);
						txtShooter4Level.setVisibility(View.VISIBLE);
						txtShooter4LevelScore.setVisibility(View.VISIBLE);
					} else {
						imgShooter4.setVisibility(View.INVISIBLE);
						txtShooter4.setVisibility(View.INVISIBLE);
						txtShooter4Level.setVisibility(View.INVISIBLE);
						txtShooter4LevelScore.setVisibility(View.INVISIBLE);
					}
					break;
				case 5:
					if (currentlyAllStands.get(temp).isEnabled()) {
						imgShooter5.setVisibility(View.VISIBLE);
						txtShooter5.setVisibility(View.VISIBLE);
						txtShooter5Level.setVisibility(View.VISIBLE);
						txtShooter5LevelScore.setVisibility(View.VISIBLE);
					} else {
						imgShooter5.setVisibility(View.INVISIBLE);
						txtShooter5.setVisibility(View.INVISIBLE);
						txtShooter5Level.setVisibility(View.INVISIBLE);
						txtShooter5LevelScore.setVisibility(View.INVISIBLE);
					}
					break;
				case 6:
					if (currentlyAllStands.get(temp).isEnabled()) {
						imgShooter6.setVisibility(View.VISIBLE);
						txtShooter6.setVisibility(View.VISIBLE);
						txtShooter6Level.setVisibility(View.VISIBLE);
						txtShooter6LevelScore.setVisibility(View.VISIBLE);
					} else {
						imgShooter6.setVisibility(View.INVISIBLE);
						txtShooter6.setVisibility(View.INVISIBLE);
						txtShooter6Level.setVisibility(View.INVISIBLE);
						txtShooter6LevelScore.setVisibility(View.INVISIBLE);
					}
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if(id == R.id.scoringButtonEnable) {
			enableScoringOptionOnManualButtonClick();
		} else if (id == R.id.ImgViewBack || id == R.id.TextViewBack || id == R.id.quit) {
			// The pop is delayed 100 ms and posted through a Handler, so it runs after the click
			// has finished being handled.
			new Handler().postDelayed(() -> {
				if (getFragmentManager() == null) return; // already popped by an earlier tap
				mainActivity.mGlobals.ON_FRAGMENT_FLAG = 22;
				getFragmentManager().popBackStackImmediate();
			}, 100);
		} else if (id == R.id.noBirdBtn) {
			isGameOver = false;
			onNoBirdclick(v);
		} else if (id == R.id.pullBtn) {
			onPullBtnClick();
		} else if (id == R.id.skipBtn) {
			onSkipBtnclick(v);
		} else if (id == R.id.ImageButtonHitTargetPart1 || v.getId() == R.id.hit1) {
			hit1.setSelected(true);
			targetHitMissCheck(true, false, true);
		} else if (id == R.id.ImageButtonMissTargetPart1 || v.getId() == R.id.loss1) {
			loss1.setSelected(true);
			targetHitMissCheck(false, false, true);
		} else if (id == R.id.ImageButtonGunFailureTargetPart1 || v.getId() == R.id.report) {
			targetHitMissCheck(false, true, true);
		} else if (id == R.id.ImageButtonHitTargetPart2 || v.getId() == R.id.hit2) {
			hit2.setSelected(true);
			targetHitMissCheck(true, false, false);
		} else if (id == R.id.ImageButtonMissTargetPart2 || v.getId() == R.id.loss2) {
			loss2.setSelected(true);
			targetHitMissCheck(false, false, false);
		} else if (id == R.id.ImageButtonGunFailureTargetPart2) {
			targetHitMissCheck(false, true, false);
		} else if (id == R.id.OFNImageButtonHitTargetPart1) {
			targetHitMissCheckOFN(true, false, 1);
		} else if (id == R.id.OFNImageButtonMissTargetPart1) {
			targetHitMissCheckOFN(false, false, 1);
		} else if (id == R.id.OFNImageButtonHitTargetPart2) {
			targetHitMissCheckOFN(true, false, 2);
		} else if (id == R.id.OFNImageButtonMissTargetPart2) {
			targetHitMissCheckOFN(false, false, 2);
		} else if (id == R.id.OFNImageButtonHitTargetPart3) {
			targetHitMissCheckOFN(true, false, 3);
		} else if (id == R.id.OFNImageButtonMissTargetPart3) {
			targetHitMissCheckOFN(false, false, 3);
		} else if (id == R.id.OFNImageButtonGunFailureTarget) {
			targetHitMissCheckOFN(false, true, 0);
		} else if (id == R.id.resetBtn) {
			resetSameGame();
		}
	}

	/**
	 * Clears progress for the same game ID and reloads it rather than creating a new game. The
	 * reload runs only after the database reset, so it reads the zeroed state.
	 */
	private void resetSameGame() {
		isGameOver = false;

		isPart1TargetMarked = false;
		isPart2TargetMarked = false;
		isPart3TargetMarked = false;

		dbHelper.updateCompetitionModeForReplay(gameID);

		dbHelper.deleteGameProgressTableData(gameID);
		dbHelper.updateGameDetailsForFlurry(gameID, 0, 0, 0, 0, 0, 0);

		// Only these game types also have their score table cleared; other types keep their score
		// rows.
		switch (getGameType()) {
			case DROP_ZONE:
			case TEAM_FLURRY:
				dbHelper.deleteGameScoreTableData(gameID);
				break;
		}

		new LoadAutoPlayDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Does nothing once the position has passed the last play entry, which is the finished state.
	 */
	private void startFlurryGame() {
		if (flurryGamePosition < FiStandGameDetailsFragment.flurryPlayData.size()) {
			executeFlurryStand(FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition));
		}
	}

	/**
	 * If an earlier stand thread is still running, this sets the shared stop flag before the new
	 * thread is created.
	 */
	private void executeFlurryStand(FlurryPlayModel playData) {
		if (flurryExecutionThread != null && flurryExecutionThread.isAlive()) {
			isFlurryStandShouldBeStopped.set(true);
		}

		// The countdown covers only subsequences not yet played. It adds the first target's delay
		// from each one after subsequence 0, because subsequence 0 fires without waiting. Example:
		// the resume position is 1, and subsequences 1 and 2 have delays 3 and 5, so the timer
		// starts at 8.
		final AtomicInteger totalTime = new AtomicInteger(0);
		playData.getTargets().forEach((subsequence, targets) -> {
			if (playData.getPlaySubsequencePosition() <= subsequence && subsequence > 0 && !targets.isEmpty()) {
				totalTime.set(totalTime.get() + targets.get(0).getDelay());
			}
		});
		startFlurryTimer(totalTime.get());

		// Plays the remaining subsequences in order, waiting each one's delay (in seconds) before firing
		flurryExecutionThread = new Thread(() -> {
			for (int subsequence : playData.getTargets().keySet()) {
				if (isFlurryStandShouldBeStopped.get()) {
					new Handler(Looper.getMainLooper()).post(this::onFlurryStandStopped);
					return;
				}

				// Subsequences below the saved position were already played before a stop, so a
				// resumed stand skips them.
				if (playData.getPlaySubsequencePosition() > subsequence) {
					continue;
				}

				List<FlurryTargetModel> targets = playData.getTargets().get(subsequence);
				if (targets != null && !targets.isEmpty()) {
					if (subsequence > 0) {
						int delay = targets.get(0).getDelay();
						// Sleeps one second at a time instead of sleeping for the whole delay at
						// once. This way the stop flag is checked at least every second. A delay
						// of 0 or less means no wait.
						for (int sleepTime = 1; sleepTime <= delay; sleepTime++) {
							if (isFlurryStandShouldBeStopped.get()) {
								new Handler(Looper.getMainLooper()).post(this::onFlurryStandStopped);
								return;
							}
							SystemClock.sleep(1000);
						}
					}

					for (FlurryTargetModel target : targets) {
						if (isFlurryStandShouldBeStopped.get()) {
							new Handler(Looper.getMainLooper()).post(this::onFlurryStandStopped);
							return;
						}

						// Only targets marked to fire count as a throw and update the thrown
						// counters on the main thread. A move-only target sends a different packet
						// and is not counted.
						if (target.isShouldFire()) {
							MainActivity.instance.mGlobals.sendFlurryBLEPacket(100, target, false);
							new Handler(Looper.getMainLooper()).post(this::onFlurryThrowPerformed);
						} else if (target.getMoveAllMachines()) {
							MainActivity.instance.mGlobals.sendFlurryBLEPacket(103, target, false);
						}
						// After each target, the position is moved past this subsequence and
						// saved. A stop or restart then resumes at the next subsequence and does
						// not repeat this one.
						if (playData.getPlaySubsequencePosition() <= subsequence) {
							playData.setPlaySubsequencePosition(subsequence + 1);
							flurryGameRepository.updateFlurryPlayData(gameID, playData);
						}
					}
				}
			}
			// Runs only if the loop ends without a stop, so a stopped stand never reaches the
			// finished state.
			new Handler(Looper.getMainLooper()).post(this::onFlurryStandFinished);
		});

		// The UI is switched to the running state before the thread starts, so Stop is visible as
		// soon as targets can be thrown.
		displayFlurryStartState();

		flurryExecutionThread.start();
	}

	/**
	 * Returns true only when the machine reports that it is ready to throw. Firmware must be later
	 * than 3.8.1, or the user sees a toast and false is returned. Throw stages 0 and 3 count as
	 * ready and 1 and 2 do not. Any other stage, or a machine that has answered but is not ready,
	 * triggers a status request and returns false.
	 */
	private boolean isMiniReadyToExecuteCommand(int miniId) {
		if (mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 8, 1, miniId)) {
			if (mainActivity.machinesManager.getConnectedMachineById(miniId).M_IN_POSITION_THROW_ID_TX
					== 1) {
				return true;
			} else if (mainActivity.machinesManager.getConnectedMachineById(miniId).M_IN_POSITION_RECEIVED_FIRST_RESPONSE) {
				if (mainActivity.machinesManager.getConnectedMachineById(miniId).M_IN_POSITION_AND_READY) {
					return true;
				} else {
					mainActivity.machinesManager.getConnectedMachineById(miniId).requestG2PStatusUpdate(miniId);
					return false;
				}
			} else {
				switch (mainActivity.machinesManager.getConnectedMachineById(miniId).M_IN_POSITION_THROW_STAGE) {
					case 0:
						return true;
					case 1:
						return false;
					case 2:
						return false;
					case 3:
						return true;
					default:
						mainActivity.machinesManager.getConnectedMachineById(miniId).requestG2PStatusUpdate(miniId);
						return false;
				}
			}
		} else {
			Toast.makeText(requireContext(), "Mini firmware version should be bigger then 3.8.1"
					, Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * Called on the main thread once for each fired target. Remaining is the count minus the new
	 * thrown total. Example: 10 targets with 3 thrown shows 7 remaining. The player's total target
	 * count also goes up by one on each throw.
	 */
	private void onFlurryThrowPerformed() {
		if (flurryGamePosition < FiStandGameDetailsFragment.flurryPlayData.size()) {
			int targetsThrown = FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getTargetsThrown() + 1;
			int targetsRemaining = FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getTargetsCount() - targetsThrown;
			FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).setTargetsThrown(targetsThrown);
			flurryGameRepository.updateFlurryPlayData(gameID, FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition));
			targetRemaining.setText(String.valueOf(targetsRemaining));
			targetThrown.setText(String.valueOf(targetsThrown));

			playerArrayListAutoPlay.stream()
					.filter(player -> player.getID() == FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getPlayerId())
					.forEach(player -> {
						player.setTotalTargets(player.getTotalTargets() + 1);
						player.setDisplayScore(player.getTotalScore() + " of " + player.getTotalTargets());
					});
			playersAdapter.notifyDataSetChanged();
		}
	}

	private void displayFlurryStartState() {
		rlStartContinue.setVisibility(View.GONE);
		rlNoBirdFlurry.setVisibility(View.GONE);
		rlStop.setVisibility(View.VISIBLE);
	}

	/**
	 * Changes the active player only if the player exists, is not paused, and is not already
	 * active. This avoids refreshing the list when nothing changes.
	 */
	private void updateActivePlayer(FlurryPlayModel playData) {
		Optional<PlayersDataModel> optionalPlayer = getPlayerById(playData.getPlayerId());
		if (optionalPlayer.isPresent() && !optionalPlayer.get().isPaused() && !optionalPlayer.get().isActivePlayer()) {
			playerArrayListAutoPlay.forEach(player -> player.setActivePlayer(player.getID() == playData.getPlayerId()));
			playersAdapter.notifyDataSetChanged();
		}
	}

	private Optional<PlayersDataModel> getPlayerById(int id) {
		return playerArrayListAutoPlay.stream().filter(player -> player.getID() == id).findFirst();
	}

	/**
	 * A player who enters scores is sent to the score entry view, and the position moves on only
	 * after a valid score is submitted. Other players move to the next position right away.
	 */
	private void onFlurryStandFinished() {
		Optional<PlayersDataModel> optionalPlayer = playerArrayListAutoPlay.stream()
				.filter(player -> player.getID() == FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getPlayerId())
				.findFirst();
		if (optionalPlayer.isPresent()) {
			PlayersDataModel player = optionalPlayer.get();
			if (player.isUseScore()) {
				llFlurryControlButtons.setVisibility(View.GONE);
				svFlurryGameScore.setVisibility(View.VISIBLE);
			} else {
				rlStartContinue.setVisibility(View.VISIBLE);
				rlNoBirdFlurry.setVisibility(View.GONE);
				rlStop.setVisibility(View.GONE);
				llFlurryControlButtons.setVisibility(View.VISIBLE);
				moveFlurryNextPosition();
			}
		}
	}

	/**
	 * Resets the stop flag after the thread has exited, so the next start or continue is not
	 * stopped at once. The button then reads as Continue.
	 */
	private void onFlurryStandStopped() {
		tvStartContinue.setText(R.string.game_continue);
		rlStartContinue.setVisibility(View.VISIBLE);
		rlNoBirdFlurry.setVisibility(View.GONE);
		rlStop.setVisibility(View.GONE);
		isFlurryStandShouldBeStopped.set(false);
	}

	private void setFlurryInitialUiState() {
		// Accepts a hit count from 0 up to the current entry's target count. Anything outside that
		// range shows an error and keeps the score view open.
		svFlurryGameScore.setupView(numberOfHits -> {
			if (numberOfHits < 0 || numberOfHits > FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getTargetsCount()) {
				UiUtils.showToast(getContext(), getString(R.string.message_number_of_hits_error, FiStandGameDetailsFragment
						.flurryPlayData.get(flurryGamePosition).getTargetsCount()));
				return;
			}
			FragmentUtils.hideKeyboard(this);
			svFlurryGameScore.setVisibility(View.GONE);
			rlStartContinue.setVisibility(View.VISIBLE);
			rlNoBirdFlurry.setVisibility(View.GONE);
			rlStop.setVisibility(View.GONE);
			llFlurryControlButtons.setVisibility(View.VISIBLE);

			if (flurryGamePosition < FiStandGameDetailsFragment.flurryPlayData.size()) {
				FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).setTargetsHit(numberOfHits);
				flurryGameRepository.updateFlurryPlayData(gameID, FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition));
				playerArrayListAutoPlay.stream()
						.filter(player -> player.getID() == FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition).getPlayerId())
						.forEach(player -> {
							player.setTotalScore(player.getTotalScore() + numberOfHits);
							player.setDisplayScore(player.getTotalScore() + " of " + player.getTotalTargets());
						});
				playersAdapter.notifyDataSetChanged();
			}
			moveFlurryNextPosition();
		});
		// On resume, this jumps to the first entry that still has targets left. It assumes seq is
		// 1-based and follows list order, so seq 3 becomes index 2. If every entry is complete,
		// the position is left unchanged.
		FiStandGameDetailsFragment.flurryPlayData.stream()
				.filter(playData -> playData.getTargetsCount() != playData.getTargetsThrown())
				.findFirst()
				.ifPresent(flurryPlayModel -> flurryGamePosition = flurryPlayModel.getSeq() - 1);
		// When resuming partway through, each player's score is rebuilt from the saved entries.
		// Only entries with at least one throw count toward it, and each adds its full target
		// count, not just the targets thrown.
		if (flurryGamePosition > 0) {
			playerArrayListAutoPlay.forEach(player -> {
				AtomicInteger numberOfHits = new AtomicInteger();
				AtomicInteger totalTargets = new AtomicInteger();
				FiStandGameDetailsFragment.flurryPlayData.stream()
						.filter(playData -> playData.getPlayerId() == player.getID() && playData.getTargetsThrown() > 0)
						.forEach(playData -> {
							numberOfHits.set(numberOfHits.get() + playData.getTargetsHit());
							totalTargets.set(totalTargets.get() + playData.getTargetsCount());
						});
				player.setTotalScore(numberOfHits.get());
				player.setTotalTargets(totalTargets.get());
				player.setDisplayScore(player.getTotalScore() + " of " + player.getTotalTargets());
			});
			playersAdapter.notifyDataSetChanged();
		}
		updateFlurryUiState();
	}

	/**
	 * Moves forward at least one entry and skips entries whose player is paused or missing from
	 * the list. Reaching the list size means every entry has been played, and the UI is then
	 * refreshed for that end state.
	 */
	private void moveFlurryNextPosition() {
		while (flurryGamePosition < FiStandGameDetailsFragment.flurryPlayData.size()) {
			flurryGamePosition++;
			if (flurryGamePosition == FiStandGameDetailsFragment.flurryPlayData.size()) {
				break;
			}

			FlurryPlayModel playData = FiStandGameDetailsFragment.flurryPlayData.get(flurryGamePosition);
			Optional<PlayersDataModel> player = getPlayerById(playData.getPlayerId());
			if (player.isPresent() && !player.get().isPaused()) {
				break;
			}
		}
		updateFlurryUiState();
	}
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

	/**
	 * Rebuilds every stand cell of autoPlayDataList from the database for the stands in
	 * currentlyActiveStands. All Part1 and Part2 cells are cleared first, so stands that return no
	 * rows show blank instead of keeping stale marks.
	 */
	private void assignGameScoreByPlayerAndStand() {

		for (FiStandAutoPlayDataModel tempdata : autoPlayDataList) {
			tempdata.setMenuRowStand1Part1("");
			tempdata.setMenuRowStand2Part1("");
			tempdata.setMenuRowStand3Part1("");
			tempdata.setMenuRowStand4Part1("");
			tempdata.setMenuRowStand5Part1("");
			tempdata.setMenuRowStand6Part1("");

			tempdata.setMenuRowStand1Part2("");
			tempdata.setMenuRowStand2Part2("");
			tempdata.setMenuRowStand3Part2("");
			tempdata.setMenuRowStand4Part2("");
			tempdata.setMenuRowStand5Part2("");
			tempdata.setMenuRowStand6Part2("");
		}

		// Runs one query per active stand and player pair. Stand IDs outside 1 to 6 fall through
		// the switch without changing anything.
		for (FiStandShooterPositions item : currentlyActiveStands) {
			Cursor res = dbHelper.getGameScoreByStandAndPlayer(gameID, item.getStandNumber(), item.getPlayerNumber());
			if (res.moveToFirst()) {
				do {
					GameScoreDataModel data = new GameScoreDataModel();
					// Every column is read as a string and parsed. A null or non-numeric value
					// throws NumberFormatException and stops the whole refresh.
					int standID = Integer.parseInt(res.getString(res.getColumnIndex("StandID")));
					int shooterID = Integer.parseInt(res.getString(res.getColumnIndex("ShooterID")));
					int round = Integer.parseInt(res.getString(res.getColumnIndex("Round")));
					int isHit = Integer.parseInt(res.getString(res.getColumnIndex("IsHit")));
					int isGunFailure = Integer.parseInt(res.getString(res.getColumnIndex("IsGunFailure")));
					int gameTargetID = Integer.parseInt(res.getString(res.getColumnIndex("GameTargetID")));
					int SEQ = Integer.parseInt(res.getString(res.getColumnIndex("SEQ")));
					int throwTypeID = Integer.parseInt(res.getString(res.getColumnIndex("ThrowTypeID")));

					// Round in the score rows is 1-based; the list index is 0-based, so round 1
					// lands in autoPlayDataList.get(0). A stored round of 0, or one past the list
					// size, throws IndexOutOfBoundsException.
					round = round - 1;
					String tempHit = "";
					if (isHit == 1) {
						data.setHit(true);
						tempHit = "1";
					} else {
						data.setHit(false);
						tempHit = "0";
					}

					boolean isFailure = false;
					if (isGunFailure == 1) {
						isFailure = true;
					}

					data.setIsgunFailure(isFailure);
					data.setShooterID(shooterID);
					data.setRound(round);
					data.setStandID(standID);
					data.setGameTargetID(gameTargetID);
					data.setStandID(standID);
					data.setSEQ(SEQ);

					// based on the standIds assign data
					switch (data.getStandID()) {
						case 1:
							if (throwTypeID == 2 || throwTypeID == 3) {
								// Throw type 2 keeps the two targets in separate cells: SEQ 1 goes
								// to Part1 and any other SEQ goes to Part2.
								if (throwTypeID == 2) {
									if (SEQ == 1)
										autoPlayDataList.get(round).setMenuRowStand1Part1(tempHit);
									else
										autoPlayDataList.get(round).setMenuRowStand1Part2(tempHit);
								} else if (throwTypeID == 3) {
									if (SEQ == 1) {
										autoPlayDataList.get(round).setMenuRowStand1Part1(tempHit);
									} else {
										// For throw type 3 the second target of the pair is
										// appended to Part1 rather than written to Part2, giving a
										// cell such as "1-0". This relies on the SEQ 1 row
										// arriving first; if it comes later it overwrites the
										// joined value with a single digit.
										String part1 = autoPlayDataList.get(round).getMenuRowStand1Part1();
										autoPlayDataList.get(round).setMenuRowStand1Part1(part1 + "-" + tempHit);
									}
								}
							} else {
								autoPlayDataList.get(round).setMenuRowStand1Part1(tempHit);
							}
							break;
						case 2:
							if (throwTypeID == 2 || throwTypeID == 3) {
								if (throwTypeID == 2) {
									if (SEQ == 1)
										autoPlayDataList.get(round).setMenuRowStand2Part1(tempHit);
									else
										autoPlayDataList.get(round).setMenuRowStand2Part2(tempHit);
								} else if (throwTypeID == 3) {
									if (SEQ == 1) {
										autoPlayDataList.get(round).setMenuRowStand2Part1(tempHit);
									} else {
										String part1 = autoPlayDataList.get(round).getMenuRowStand2Part1();
										autoPlayDataList.get(round).setMenuRowStand2Part1(part1 + "-" + tempHit);
									}
								}
							} else {
								autoPlayDataList.get(round).setMenuRowStand2Part1(tempHit);
							}
							break;
						case 3:
							if (throwTypeID == 2 || throwTypeID == 3) {
								if (throwTypeID == 2) {
									if (SEQ == 1)
										autoPlayDataList.get(round).setMenuRowStand3Part1(tempHit);
									else
										autoPlayDataList.get(round).setMenuRowStand3Part2(tempHit);
								} else if (throwTypeID == 3) {
									if (SEQ == 1) {
										autoPlayDataList.get(round).setMenuRowStand3Part1(tempHit);
									} else {
										String part1 = autoPlayDataList.get(round).getMenuRowStand3Part1();
										autoPlayDataList.get(round).setMenuRowStand3Part1(part1 + "-" + tempHit);
									}
								}
							} else {
								autoPlayDataList.get(round).setMenuRowStand3Part1(tempHit);
							}
							break;
						case 4:
							if (throwTypeID == 2 || throwTypeID == 3) {
								if (throwTypeID == 2) {
									if (SEQ == 1)
										autoPlayDataList.get(round).setMenuRowStand4Part1(tempHit);
									else
										autoPlayDataList.get(round).setMenuRowStand4Part2(tempHit);
								} else if (throwTypeID == 3) {
									if (SEQ == 1) {
										autoPlayDataList.get(round).setMenuRowStand4Part1(tempHit);
									} else {
										String part1 = autoPlayDataList.get(round).getMenuRowStand4Part1();
										autoPlayDataList.get(round).setMenuRowStand4Part1(part1 + "-" + tempHit);
									}
								}
							} else {
								autoPlayDataList.get(round).setMenuRowStand4Part1(tempHit);
							}
							break;
						case 5:
							if (throwTypeID == 2 || throwTypeID == 3) {
								if (throwTypeID == 2) {
									if (SEQ == 1)
										autoPlayDataList.get(round).setMenuRowStand5Part1(tempHit);
									else
										autoPlayDataList.get(round).setMenuRowStand5Part2(tempHit);
								} else if (throwTypeID == 3) {
									if (SEQ == 1) {
										autoPlayDataList.get(round).setMenuRowStand5Part1(tempHit);
									} else {
										String part1 = autoPlayDataList.get(round).getMenuRowStand5Part1();
										autoPlayDataList.get(round).setMenuRowStand5Part1(part1 + "-" + tempHit);
									}
								}
							} else {
								autoPlayDataList.get(round).setMenuRowStand5Part1(tempHit);
							}
							break;
						case 6:
							if (throwTypeID == 2 || throwTypeID == 3) {
								if (throwTypeID == 2) {
									if (SEQ == 1)
										autoPlayDataList.get(round).setMenuRowStand6Part1(tempHit);
									else
										autoPlayDataList.get(round).setMenuRowStand6Part2(tempHit);
								} else if (throwTypeID == 3) {
									if (SEQ == 1) {
										autoPlayDataList.get(round).setMenuRowStand6Part1(tempHit);
									} else {
										String part1 = autoPlayDataList.get(round).getMenuRowStand6Part1();
										autoPlayDataList.get(round).setMenuRowStand6Part1(part1 + "-" + tempHit);
									}
								}
							} else {
								autoPlayDataList.get(round).setMenuRowStand6Part1(tempHit);
							}
							break;
					}
				} while (res.moveToNext());

			}
		}
	}

	/**
	 * Builds the single summary row, tempAutoPlayDataList.get(0), from FullGameScoreDetailsList
	 * for the round shooterOffset + 1, counting only active players. The list adapter is replaced
	 * only when tempAutoPlayDataList is non-empty or at least one score matched.
	 */
	private void assignGameScoreByPlayer() {
		boolean isAssigned = false;
		if (tempAutoPlayDataList != null && tempAutoPlayDataList.size() > 0) {
			tempAutoPlayDataList.get(0).setMenuRowStand1Part1("");
			tempAutoPlayDataList.get(0).setMenuRowStand2Part1("");
			tempAutoPlayDataList.get(0).setMenuRowStand3Part1("");
			tempAutoPlayDataList.get(0).setMenuRowStand4Part1("");
			tempAutoPlayDataList.get(0).setMenuRowStand5Part1("");
			tempAutoPlayDataList.get(0).setMenuRowStand6Part1("");
		}
		for (PlayersDataModel playerData : playerArrayListAutoPlay) {
			// The three SEQ slots are reset for each player, so one player's marks never carry
			// over to the next. Inside a player they build up as more scores are read.
			String tempHit1 = "", tempHit2 = "", tempHit3 = "";
			for (GameScoreDataModel gameScoreData : FullGameScoreDetailsList) {
				// shooterOffset is 0-based and rounds are 1-based, so an offset of 0 selects round
				// 1.
				if (playerData.getID() == gameScoreData.getShooterID() && playerData.isActivePlayer() && ((shooterOffset + 1) == gameScoreData.getRound())) {
					isAssigned = true;

					if (gameScoreData.isHit()) {
						if (gameScoreData.getSEQ() == 1) tempHit1 = "1";
						else if (gameScoreData.getSEQ() == 2) tempHit2 = "1";
						else if (gameScoreData.getSEQ() == 3) tempHit3 = "1";
					} else {
						if (gameScoreData.getSEQ() == 1) tempHit1 = "0";
						else if (gameScoreData.getSEQ() == 2) tempHit2 = "0";
						else if (gameScoreData.getSEQ() == 3) tempHit3 = "0";
					}
					// based on the standIds assign data
					switch (gameScoreData.getStandID()) {
						case 1:
							if (!Globals.isForOneFiveNine) {
								// If isAssigned is true, this line assumes tempAutoPlayDataList is
								// non-null and has a first row; the guard above does not protect
								// these writes.
								tempAutoPlayDataList.get(0).setMenuRowStand1Part1(tempHit1);
							} else {
								// In this mode the stand cell shows all three sequence slots
								// joined, for example "1-0-" when only SEQ 1 and 2 have been read
								// so far. An empty slot still leaves its dash.
								tempAutoPlayDataList.get(0).setMenuRowStand1Part1(tempHit1 + "-" + tempHit2 + "-" + tempHit3);
							}
							break;
						case 2:
							if (!Globals.isForOneFiveNine) {
								tempAutoPlayDataList.get(0).setMenuRowStand2Part1(tempHit1);
							} else {
								tempAutoPlayDataList.get(0).setMenuRowStand2Part1(tempHit1 + "-" + tempHit2 + "-" + tempHit3);
							}
							break;
						case 3:
							if (!Globals.isForOneFiveNine) {
								tempAutoPlayDataList.get(0).setMenuRowStand3Part1(tempHit1);
							} else {
								tempAutoPlayDataList.get(0).setMenuRowStand3Part1(tempHit1 + "-" + tempHit2 + "-" + tempHit3);
							}
							break;
						case 4:
							if (!Globals.isForOneFiveNine) {
								tempAutoPlayDataList.get(0).setMenuRowStand4Part1(tempHit1);
							} else {
								tempAutoPlayDataList.get(0).setMenuRowStand4Part1(tempHit1 + "-" + tempHit2 + "-" + tempHit3);
							}
							break;
						case 5:
							if (!Globals.isForOneFiveNine) {
								tempAutoPlayDataList.get(0).setMenuRowStand5Part1(tempHit1);
							} else {
								tempAutoPlayDataList.get(0).setMenuRowStand5Part1(tempHit1 + "-" + tempHit2 + "-" + tempHit3);
							}
							break;
						case 6:
							if (!Globals.isForOneFiveNine) {
								tempAutoPlayDataList.get(0).setMenuRowStand6Part1(tempHit1);
							} else {
								tempAutoPlayDataList.get(0).setMenuRowStand6Part1(tempHit1 + "-" + tempHit2 + "-" + tempHit3);
							}
							break;
					}
				}
			}
		}

		// When nothing matched, the row is cleared again and rebound so the previous round's marks
		// disappear from the list.
		if (isAssigned) {
			adapter = new FiStandAutoPlayAdapter(tempAutoPlayDataList, mainActivity);
			autoPlayListView.setAdapter(adapter);

		} else {
			if (tempAutoPlayDataList != null && tempAutoPlayDataList.size() > 0) {
				tempAutoPlayDataList.get(0).setMenuRowStand1Part1("");
				tempAutoPlayDataList.get(0).setMenuRowStand2Part1("");
				tempAutoPlayDataList.get(0).setMenuRowStand3Part1("");
				tempAutoPlayDataList.get(0).setMenuRowStand4Part1("");
				tempAutoPlayDataList.get(0).setMenuRowStand5Part1("");
				tempAutoPlayDataList.get(0).setMenuRowStand6Part1("");

				adapter = new FiStandAutoPlayAdapter(tempAutoPlayDataList, mainActivity);
				autoPlayListView.setAdapter(adapter);
			}
		}
	}

	/**
	 * Clears only the Part1 cells of the row at boxBirdsRoundNumber. An index outside the list is
	 * ignored instead of throwing.
	 */
	private void resetRows() {
		if (boxBirdsRoundNumber < 0 || boxBirdsRoundNumber >= autoPlayDataList.size())
			return;
		autoPlayDataList.get(boxBirdsRoundNumber).setMenuRowStand1Part1("");
		autoPlayDataList.get(boxBirdsRoundNumber).setMenuRowStand2Part1("");
		autoPlayDataList.get(boxBirdsRoundNumber).setMenuRowStand3Part1("");
		autoPlayDataList.get(boxBirdsRoundNumber).setMenuRowStand4Part1("");
		autoPlayDataList.get(boxBirdsRoundNumber).setMenuRowStand5Part1("");
		autoPlayDataList.get(boxBirdsRoundNumber).setMenuRowStand6Part1("");
	}
	/**
	 * The vibration length comes from the global settings. Nothing happens while no Vibrator has
	 * been assigned.
	 */
	private void vibrateTablet() {
		int vibrateVal = Globals.globalSettings.getVibrate();
		if (vibratorManager != null) {
			vibratorManager.vibrate(vibrateVal);
		}
	}

	private void onPullBtnClick() {
		vibrateTablet();
		pullCommand();
	}

	private void adjustHitLossVisibilityOnType() {
		// The Y position that pushes target 1 down by its own height, used when only one target is
		// shown. For example, a home position of 200 and a height of 150 give 350.
		float firstTargetLayout = targetHomePosition1 + linearLayoutWrapperTarget1.getHeight();
		switch (globalThrowTypeID) {
			case 1:
				linearLayoutWrapperTarget2.setVisibility(View.INVISIBLE);
				linearLayoutWrapperTarget1.animate().y(firstTargetLayout).setDuration(1_000)
						.setInterpolator(new FastOutSlowInInterpolator()).start();
				break;
			case 2:
			case 3:
				// Target 1 is animated back to its home position only when target 2 was hidden,
				// which means it had been shifted down for a single throw. Throw type IDs other
				// than 1 to 3 leave the layout unchanged.
				if (linearLayoutWrapperTarget2.getVisibility() == View.INVISIBLE) {
					linearLayoutWrapperTarget1.animate().y(targetHomePosition1).setDuration(1_000)
							.setInterpolator(new FastOutSlowInInterpolator()).start();
				}
				linearLayoutWrapperTarget2.setVisibility(View.VISIBLE);
				break;
		}
	}

	private void adjustTargetTypeText() {
		// Throw type IDs other than 1, 2 and 3 leave the current label text unchanged.
		switch (globalThrowTypeID) {
			case 1:
				report.setText("Single");
				break;
			case 2:
				report.setText("Report");
				break;
			case 3:
				report.setText("True");
				break;
		}
	}

	private void refreshTargetString(String currThrowStr, int standNumber, int roundNumber) {
		String[] currThrows = getStrPresentationsFromDoublePair(currThrowStr, standNumber, roundNumber);
		// Type 1 shows one target, so only currThrows[0] is used. Types 2 and 3 need at least two
		// entries in the returned array.
		switch (globalThrowTypeID) {
			case 1:
				target1.setText(getResources().getString(R.string.target__, currThrows[0]));
				break;
			case 2:
			case 3:
				target1.setText(getResources().getString(R.string.target__, currThrows[0]));
				target2.setText(getResources().getString(R.string.target__, currThrows[1]));
				break;
		}
	}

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
                // A decimal text is read as a float here and its fraction dropped; the schedule
                // below rounds it.
                reverseTimer((int) Float.parseFloat(delayTimePart1)/1000, txtTimerPart1);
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
                reverseTimer((int) Float.parseFloat(delayTimePart2)/1000, txtTimerPart2);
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

        if ((getGameType() == GameType.FIVE_STAND || getGameType() == GameType.TRAP_GAME || (getGameType() == GameType.DROP_ZONE && !Globals.isForOneFiveNine)) && isNextStandMovementNeeded) {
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

    //throw the current target
    public void executeCurrentThrow(String _currentThrow) {
        int thisMiniID;

        // -1 means the throw name did not resolve to a mini. Nothing is sent, and the error toast
        // is shown.
        thisMiniID = getMiniIDForCurrentThrow(_currentThrow, false);
        if (thisMiniID != -1) {
            // Both fields record the mini just thrown, for the last-thrown and box and bird target
            // tracking.
            TS_THROW_MINI_ID = thisMiniID;
            boxBirdCurrentThroeRTarget = thisMiniID;

            // In accuracy mode, command 100 is sent, which by its comment turns power and clay
            // off. Otherwise command 4 is sent, with the third argument true rather than false.
            if (striveForMoreAccuracy)
            {
                _timeDelay_PacketSend = 0;
                if (getGameType() == GameType.DROP_ZONE) {
                    // Only in Drop Zone with this flag set are all connected machines fired. They
                    // are matched by name against the field setup list, so a connected mini
                    // missing from that list is skipped.
                    if(Globals.isForOneFiveNine) {
                        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                            for (FiStandMachinesSetupDataModel fieldSetupMachine : FiStandGameDetailsFragment.machineArrayList) {
                                if (fieldSetupMachine.getMachineName().equals(mini.getName())) {
                                    // Each matching connected machine is scheduled 60 ms after the
                                    // previous one, at 60, 120, 180 ms and so on, so packets to
                                    // several minis are not sent at the same moment.
                                    _timeDelay_PacketSend += 60;
                                    // The Handler is created inside runOnUiThread, so it binds to
                                    // the main looper. The delayed clay count update and packet
                                    // send run on the UI thread.
                                    mainActivity.runOnUiThread(() -> {
                                        new Handler().postDelayed(() -> {
                                            updateClayCountByMachine(mini.getID());
                                            MainActivity.instance.mGlobals.sendNewBLEPacket(100, mini.getID(), false, true); // 100 will send power and clay off
                                        }, _timeDelay_PacketSend);
                                    });
                                }
                            }
                        }
                    } else {
                        updateClayCountByMachine(thisMiniID);
                        MainActivity.instance.mGlobals.sendNewBLEPacket(100, thisMiniID, false,true); // 100 will send power and clay off
                    }
                } else {
                    updateClayCountByMachine(thisMiniID);
                    MainActivity.instance.mGlobals.sendNewBLEPacket(100, thisMiniID, false,true); // 100 will send power and clay off
                }
            } else {
                _timeDelay_PacketSend = 0;
                if (getGameType() == GameType.DROP_ZONE) {
                    if(Globals.isForOneFiveNine) {
                        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                            for (FiStandMachinesSetupDataModel fieldSetupMachine : FiStandGameDetailsFragment.machineArrayList) {
                                if (fieldSetupMachine.getMachineName().equals(mini.getName())) {
                                    _timeDelay_PacketSend += 60;
                                    mainActivity.runOnUiThread(() -> {
                                        new Handler().postDelayed(() -> {
                                            updateClayCountByMachine(mini.getID());
                                            MainActivity.instance.mGlobals.sendNewBLEPacket(4, mini.getID(), true, true);
                                        }, _timeDelay_PacketSend);
                                    });
                                }
                            }
                        }
                    } else {
                        updateClayCountByMachine(thisMiniID);
                        MainActivity.instance.mGlobals.sendNewBLEPacket(4, thisMiniID, true, true);
                    }
                } else {
                    updateClayCountByMachine(thisMiniID);
                    MainActivity.instance.mGlobals.sendNewBLEPacket(4, thisMiniID, true,true);
                }
            }

            // In Drop Zone, the next mini is readied 600 ms after the throw, so the G2P call
            // follows the throw packets. With staggered sends to many machines, this can come
            // before the later sends.
            if(getGameType() == GameType.DROP_ZONE) {
                mainActivity.runOnUiThread(() -> {
                    new Handler().postDelayed(() -> {
                        getNextMiniReady(0, "0");
                    }, 600);
                });
            }
        } else {
            mainActivity.mGlobals.toast("Error: Presentation Z " + _currentThrow);
        }
    }

    //get the next mini ready for the given throw
    public void getNextMiniReady(int prevPullNext, String _currentThrow) {
        int thisMiniID;

        showMiniMoveMessageAtBottom();

        // Drop Zone ignores the throw and press type and always begins the G2P call with id 0.
        if(getGameType() == GameType.DROP_ZONE) {
            beginG2PCall(0);
        } else {
            if ((thisMiniID = getMiniIDForCurrentThrow(_currentThrow, false)) != -1) {
                // Stores the mini to move on the fragment instance held by MainActivity, which may
                // differ from this one.
                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ID = thisMiniID;
                switch (prevPullNext) {
                    case 1:
                        // A previous press within 699 ms of the last accepted one is ignored, so a
                        // double tap cannot trigger two moves.
                        if ((System.currentTimeMillis() - TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS) > 699) {
                            TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS = System.currentTimeMillis();
                            beginG2PCall(thisMiniID);
                        }
                        break;
                    case 3:
                        // The first next press after entering the play screen is always accepted,
                        // whatever the time since the last press.
                        if (((System.currentTimeMillis() - TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS) > 699) || isPlayScreenStart) {
                            TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS = System.currentTimeMillis();
                            isPlayScreenStart = false; //turn it off
                            beginG2PCall(thisMiniID);
                        }
                        break;
                    default:
                        beginG2PCall(thisMiniID);
                        break;
                }
            } else {
                // Throw names holding "-" or ":" do not map to a mini and go to the TP path
                // instead of raising an error.
                if (_currentThrow.contains("-") || _currentThrow.contains(":")) {

                    runGetNextMiniReadyForTP();
                } else {
                    mainActivity.mGlobals.toast("Error: Presentation M " + _currentThrow);
                }
            }
        }
    }

    //get field - Skill - Level - setup saved values for the player's throw type
    private int getFieldSetupValues(String type) {
        int returnVal = 0;
        if (setupSavedDataList.size() > 0) {

            for (TrapSkillLevelSetupDataModel data : setupSavedDataList) {

                // If several saved entries share the player's throw type, the last one in the list
                // wins. With no match, or an empty list, the result is 0.
                if (playerThrowType == data.getThrowType()) {
                    switch (type) {
                        case "ROTATEMIN":
                            // Saved values are strings, and a non-numeric value throws
                            // NumberFormatException here.
                            returnVal = Integer.parseInt(data.getRotateStart());
                            break;
                        case "ROTATEMAX":
                            returnVal = Integer.parseInt(data.getRotateEnd());
                            break;
                        case "ROLLMIN":
                            returnVal = Integer.parseInt(data.getRollStart());
                            break;
                        case "ROLLMAX":
                            returnVal = Integer.parseInt(data.getRollEnd());
                            break;
                        case "TILTMIN":
                            returnVal = Integer.parseInt(data.getTiltStart());
                            break;
                        case "TILTMAX":
                            returnVal = Integer.parseInt(data.getTiltEnd());
                            break;
                    }
                }
            }
        }

        return returnVal;
    }

    //get this value from saved setup
    //for Trap Field use only
    private int getStartRotateValue() {
        int startRotate = 0;
        // Only Trap uses the saved range. Other games rotate over the full 0 to 359.
        if(getGameType() == GameType.TRAP_GAME) {
            startRotate = getFieldSetupValues("ROTATEMIN");
        }
        return startRotate;
    }

    //get this value from saved setup
    //for Trap Field use only
    private int getEndRotateValue() {
        int endRotate = 359;

        if(getGameType() == GameType.TRAP_GAME) {
            endRotate = getFieldSetupValues("ROTATEMAX");
        }

        return endRotate;
    }

    //get this value from saved setup
    //for Trap Field use only
    private int getStartRollValue() {
        // Outside Trap, roll defaults to the range -30 to 30.
        int startRoll = -30;
        if(getGameType() == GameType.TRAP_GAME) {
            startRoll = getFieldSetupValues("ROLLMIN");
        }
        return startRoll;
    }

    //get this value from saved setup
    //for Trap Field use only
    private int getEndRollValue() {
        int endRoll = 30;
        if(getGameType() == GameType.TRAP_GAME) {
            endRoll = getFieldSetupValues("ROLLMAX");
        }

        return endRoll;
    }

    //get this value from saved setup
    //for Trap Field use only
    private int getStartTiltValue() {
        // Outside Trap, tilt defaults to the range 40 to 60.
        int startTilt = 40;
        if(getGameType() == GameType.TRAP_GAME) {
            startTilt = getFieldSetupValues("TILTMIN");
        }

        return startTilt;
    }

    //get this value from saved setup
    //for Trap Field use only
    private int getEndTiltValue() {
        int endTilt = 60;
        if(getGameType() == GameType.TRAP_GAME) {
            endTilt = getFieldSetupValues("TILTMAX");
        }
        return endTilt;
    }


    //pick a random value within the range selected by user in setup
    private int generateRandomValues(String type) {
        int end = 0;
        int start = 0;

        // An unknown type leaves start and end at 0, so 0 is returned.
        if (type.equals("ROTATE")) {
            end = getEndRotateValue();
            start = getStartRotateValue();
        }

        if (type.equals("ROLL")) {
            end = getEndRollValue();
            start = getStartRollValue();
        }

        if (type.equals("TILT")) {
            end = getEndTiltValue();
            start = getStartTiltValue();
        }

        ArrayList<String> tempArrayList = new ArrayList<>();
        if (end > start) {
            for (int temp = start; temp <= end; temp++) {

                if (temp == 361) {
                    temp = 0;
                }
                tempArrayList.add(String.valueOf(temp));
            }
        } else if (end < start && end < 0) {
            // a negative end (roll only) is a signed range, walked upward from end to start
            for (int temp = end; temp <= start; temp++) {
                tempArrayList.add(String.valueOf(temp));
            }
        } else if (end < start) {
            // wrap-around range: end down to 0, then start up to 359
            for (int temp = end; temp <= start; temp--) {
                if (temp == -1) {
                    temp = start + 2;
                    for (int tempNext = start; tempNext <= 359; tempNext++) {
                        tempArrayList.add(String.valueOf(tempNext));
                    }
                } else {
                    tempArrayList.add(String.valueOf(temp));
                }
            }
        } else {
            tempArrayList.add(String.valueOf(end));
        }

        // Shuffling the whole list and taking the first entry gives each value in the range an
        // equal chance. The list is never empty, since the equal case adds one value.
        Collections.shuffle(tempArrayList);
        return Integer.parseInt(tempArrayList.get(0));
    }

    /**
     * Resolves the machine ID for the throw selected on the current stand and round, and returns
     * -1 when none can be found. Unless isForUpdateMiniPosition is true, it also writes the
     * rotate, roll and tilt values that the G2P and THROW steps use. When it is true, only the
     * lookup runs, and a DROP_ZONE game always returns -1.
     */
    public int getMiniIDForCurrentThrow(String _selectedThrow, boolean isForUpdateMiniPosition) {
        int standNumber = FiStandAutoPlayFragment.playSelectedStandNumber;
        int roundNumber = FiStandAutoPlayFragment.playSelectedRoundNumber;

        String tempMachineName = "";
        int throwTypeID = 0;
        // Only a numeric selection or an empty one is resolved. Any other text goes to the else
        // branch at the end and returns -1.
        if (mainActivity.mGlobals.isInteger(_selectedThrow) || _selectedThrow.equals("")) {

            // The stored pair counter is 1-based, so it is turned into a list index here. A
            // counter of 3 gives index 2, and a counter of 0 or below is treated as 1, so it gives
            // index 0 instead of -1.
            int tempPairCounter = autoPlayDataList.get(roundNumber).getPairCounter();
            if (tempPairCounter <= 0) {
                tempPairCounter = 1;
            }
            tempPairCounter--;

            // Only stands 1 to 6 are handled. Any other number leaves the machine name empty and
            // the throw type at 0.
            switch (standNumber) {
                case 1:
                    if (getGameType() == GameType.FIVE_STAND) {
                        if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1() != null) {
                            int size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().size();
                            for (int temp = 0; temp < size; temp++) {
                                String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(temp).getPresentationID());
                                // The loop does not stop at a match, so when presentation IDs
                                // repeat, the last matching entry sets the machine name.
                                if (_selectedThrow.equals(presNo)) {
                                    tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(temp).getMachineName();
                                    // In five-stand, the throw type comes from the fragment's
                                    // trapType field and not from the matched target.
                                    throwTypeID = trapType;
                                }
                            }
                        }
                    } else if (getGameType() == GameType.TRAP_GAME) {
                        // A trap game always uses the stand's first target. It also records that
                        // target's throw type in playerThrowType as a side effect, even when
                        // isForUpdateMiniPosition is true.
                        tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0).getMachineName();
                        throwTypeID = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0).getThrowTypeID();
                        playerThrowType = throwTypeID;
                    }
                    break;
                case 2:
                    if (getGameType() == GameType.FIVE_STAND) {
                        if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2() != null) {
                            int size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().size();
                            for (int temp = 0; temp < size; temp++) {
                                String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(temp).getPresentationID());
                                if (_selectedThrow.equals(presNo)) {
                                    tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(temp).getMachineName();
                                    throwTypeID = trapType;
                                }
                            }
                        }
                    } else if (getGameType() == GameType.TRAP_GAME) {
                        tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0).getMachineName();
                        throwTypeID = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0).getThrowTypeID();
                        playerThrowType = throwTypeID;
                    }
                    break;
                case 3:
                    if (getGameType() == GameType.FIVE_STAND) {
                        if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3() != null) {
                            int size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().size();
                            for (int temp = 0; temp < size; temp++) {
                                String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(temp).getPresentationID());
                                if (_selectedThrow.equals(presNo)) {
                                    tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(temp).getMachineName();
                                    throwTypeID = trapType;
                                }
                            }
                        }
                    } else if (getGameType() == GameType.TRAP_GAME) {
                        tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0).getMachineName();
                        throwTypeID = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0).getThrowTypeID();
                        playerThrowType = throwTypeID;
                    }
                    break;
                case 4:
                    if (getGameType() == GameType.FIVE_STAND) {
                        if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4() != null) {
                            int size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().size();
                            for (int temp = 0; temp < size; temp++) {
                                String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(temp).getPresentationID());
                                if (_selectedThrow.equals(presNo)) {
                                    tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(temp).getMachineName();
                                    throwTypeID = trapType;
                                }
                            }
                        }
                    } else if (getGameType() == GameType.TRAP_GAME) {
                        tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0).getMachineName();
                        throwTypeID = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0).getThrowTypeID();
                        playerThrowType = throwTypeID;
                    }
                    break;
                case 5:
                    if (getGameType() == GameType.FIVE_STAND) {
                        if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5() != null) {
                            int size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().size();
                            for (int temp = 0; temp < size; temp++) {
                                String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(temp).getPresentationID());
                                if (_selectedThrow.equals(presNo)) {
                                    tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(temp).getMachineName();
                                    throwTypeID = trapType;
                                }
                            }
                        }
                    } else if (getGameType() == GameType.TRAP_GAME) {
                        tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0).getMachineName();
                        throwTypeID = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0).getThrowTypeID();
                        playerThrowType = throwTypeID;
                    }
                    break;
                case 6:
                    if (getGameType() == GameType.FIVE_STAND) {
                        if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6() != null) {
                            int size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().size();
                            for (int temp = 0; temp < size; temp++) {
                                String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(temp).getPresentationID());
                                if (_selectedThrow.equals(presNo)) {
                                    tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(temp).getMachineName();
                                    throwTypeID = trapType;
                                }
                            }
                        }
                    } else if (getGameType() == GameType.TRAP_GAME) {
                        tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0).getMachineName();
                        throwTypeID = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0).getThrowTypeID();
                        playerThrowType = throwTypeID;
                    }
                    break;
            }

            if (!isForUpdateMiniPosition) {
                if (getGameType() == GameType.TRAP_GAME && !trapUsePresentationsVal) {
                    int rotate = 0, roll = 0, tilt = 0;

                    // The throw type decides which axes are randomised. Types 5, 8, 9 and 10
                    // randomise only rotate. Type 6 also randomises tilt, and type 7 randomises
                    // all three. Roll and tilt fall back to the field-setup minimums when they are
                    // not randomised. Any other type leaves all three at 0.
                    if (throwTypeID == 5 || throwTypeID == 8 || throwTypeID == 9 || throwTypeID == 10) {
                        rotate = generateRandomValues("ROTATE");
                        roll = getFieldSetupValues("ROLLMIN");
                        tilt = getFieldSetupValues("TILTMIN");
                    } else if (throwTypeID == 6) {
                        rotate = generateRandomValues("ROTATE");
                        tilt = generateRandomValues("TILT");
                        roll = getFieldSetupValues("ROLLMIN");
                    } else if (throwTypeID == 7) {
                        rotate = generateRandomValues("ROTATE");
                        tilt = generateRandomValues("TILT");
                        roll = generateRandomValues("ROLL");
                    }

                    // Go-to-position and throw receive the same angles, so the mini throws from
                    // the position it was sent to.
                    mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = rotate;
                    mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = roll;
                    mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = tilt;
                    mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = rotate;
                    mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = roll;
                    mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = tilt;
                } else if (trapUsePresentationsVal && getGameType() == GameType.TRAP_GAME) {
                    int tempPlayerNumber = 0;
                    // If several active stands share this number, the last one wins. If none
                    // matches, player 0 is used for the filter below.
                    for (int temp = 0; temp < currentlyActiveStands.size(); temp++) {
                        if (standNumber == currentlyActiveStands.get(temp).getStandNumber())
                            tempPlayerNumber = currentlyActiveStands.get(temp).getPlayerNumber();
                    }
                    ArrayList<FiStandPresentationSetupDataModel> filteredSetupPresSavedDataList = new ArrayList<>();
                    for (FiStandPresentationSetupDataModel data : setupPresSavedDataList) {
                        // Saved setup rows hold the round as roundNumber + 1, so list index 0
                        // matches saved round 1. A row must also match both the shooter and the
                        // stand to be used.
                        if (data.getShooterID() == tempPlayerNumber && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber + 1) {
                            filteredSetupPresSavedDataList.add(data);
                        }
                    }
                    // Only the first matching setup row is applied. If no row matches, a toast is
                    // shown and the previous position values stay in place.
                    if (filteredSetupPresSavedDataList.size() > 0) {
                        mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(filteredSetupPresSavedDataList.get(0).getRotate());
                        mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(filteredSetupPresSavedDataList.get(0).getRoll());
                        mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(filteredSetupPresSavedDataList.get(0).getTilt());
                        mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(filteredSetupPresSavedDataList.get(0).getRotate());
                        mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(filteredSetupPresSavedDataList.get(0).getRoll());
                        mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(filteredSetupPresSavedDataList.get(0).getTilt());
                    } else {
                        mainActivity.mGlobals.toast("No presentation assigned.");
                    }
                } else if (getGameType() == GameType.FIVE_STAND) {
                    // In five-stand, the angles come from the pair-counter index and not from the
                    // presentation matched above. The stand's list must therefore hold at least
                    // tempPairCounter + 1 entries, and each angle string must parse as an int.
                    switch (standNumber) {
                        case 1:
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(tempPairCounter).getTilt());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(tempPairCounter).getTilt());
                            break;
                        case 2:
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(tempPairCounter).getTilt());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(tempPairCounter).getTilt());
                            break;
                        case 3:
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(tempPairCounter).getTilt());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(tempPairCounter).getTilt());
                            break;
                        case 4:
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(tempPairCounter).getTilt());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(tempPairCounter).getTilt());
                            break;
                        case 5:
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(tempPairCounter).getTilt());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(tempPairCounter).getTilt());
                            break;
                        case 6:
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(tempPairCounter).getTilt());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(tempPairCounter).getTilt());
                            break;
                    }
                }
            }

            // A DROP_ZONE game picks its machine from the box-bird target queue, so the machine
            // name resolved above is not used here.
            if (getGameType() == GameType.DROP_ZONE) {
                if (!isForUpdateMiniPosition) {
                    int tempMachineID = 0;
                    // With presentations on, the first queued target is used and marked as shot in
                    // the database before the machine is returned. The mini position fields are
                    // not written on this path, so they keep whatever values they held before.
                    if (trapUsePresentationsVal && boxBirdTargetList.size() > 0) {
                        tempMachineID = boxBirdTargetList.get(0).getTargetMachineID();
                        dbHelper.updateShottedRandomData(gameID, boxBirdTargetList.get(0).getSEQ(), boxBirdTargetList.get(0).getShooterID());
                    }
                    // This is the fallback path, taken when presentations are off or the first
                    // target has no machine ID. It takes the first target's machine and copies the
                    // angles from the first list entry whose machine ID matches it.
                    if (tempMachineID == 0) {
                        if (boxBirdTargetList.isEmpty()) {
                            // With no queued targets there is nothing to throw, so the method
                            // reports that no machine was found.
                            return -1;
                        }
                        tempMachineID = boxBirdTargetList.get(0).getTargetMachineID();
                        for (BoxBirdTargetDataModel boxBirdData : boxBirdTargetList) {
                            if (boxBirdData.getMachineID() == tempMachineID) {
                                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = boxBirdData.getRotate();
                                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = boxBirdData.getRoll();
                                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = boxBirdData.getTilt();
                                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = boxBirdData.getRotate();
                                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = boxBirdData.getRoll();
                                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = boxBirdData.getTilt();
                                break;
                            }
                        }
                    }
                    return tempMachineID;
                }
            } else {
                // The machine is matched by name among the currently connected minis, and the
                // first match wins. If no connected mini has that name, the method returns -1.
                for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                    if (mini.getName().equals(tempMachineName)) {
                        return mini.getID();
                    }
                }
            }

        } else {
            // Selections that contain a dash return -1 without showing a toast. Any other
            // non-numeric selection shows an error toast first.
            if (!_selectedThrow.contains("-")) {
                mainActivity.mGlobals.toast("Error: Presentation X " + _selectedThrow);
            }

        }
        return -1;
    }

    /**
     * this method returns machineID for currentThrow for particular stand number and particular round number
     */

    public int getMachineNameCurrentThrow(String _selectedThrow, int standNumber, int roundNumber) {
        // Returns the connected machine id for the presentation on the given stand and round, or
        // -1 when no presentation matches or its machine is not connected.
        String tempMachineName = "";
        int size;
        if (autoPlayDataList.get(roundNumber).getPairCounter() <= 0) {

        }
        // Stands 1 to 6 each have their own target list; any other stand number leaves the name
        // empty and gives -1.
        switch (standNumber) {
            case 1:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1() != null) {
                    size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().size();
                    for (int temp = 0; temp < size; temp++) {
                        String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(temp).getPresentationID());
                        // The selected throw is compared as text with the presentation id; the
                        // last matching entry wins if ids repeat.
                        if (_selectedThrow.equals(presNo)) {
                            tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(temp).getMachineName();
                        }
                    }
                }
                break;
            case 2:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2() != null) {
                    size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().size();
                    for (int temp = 0; temp < size; temp++) {
                        String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(temp).getPresentationID());
                        if (_selectedThrow.equals(presNo)) {
                            tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(temp).getMachineName();
                        }
                    }
                }
                break;
            case 3:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3() != null) {
                    size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().size();
                    for (int temp = 0; temp < size; temp++) {
                        String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(temp).getPresentationID());
                        if (_selectedThrow.equals(presNo)) {
                            tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(temp).getMachineName();
                        }
                    }
                }
                break;
            case 4:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4() != null) {
                    size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().size();
                    for (int temp = 0; temp < size; temp++) {
                        String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(temp).getPresentationID());
                        if (_selectedThrow.equals(presNo)) {
                            tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(temp).getMachineName();
                        }
                    }
                }
                break;
            case 5:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5() != null) {
                    size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().size();
                    for (int temp = 0; temp < size; temp++) {
                        String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(temp).getPresentationID());
                        if (_selectedThrow.equals(presNo)) {
                            tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(temp).getMachineName();
                        }
                    }
                }
                break;
            case 6:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6() != null) {
                    size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().size();
                    for (int temp = 0; temp < size; temp++) {
                        String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(temp).getPresentationID());
                        if (_selectedThrow.equals(presNo)) {
                            tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(temp).getMachineName();
                        }
                    }
                }
                break;
        }

        // Machines are matched by name, so the first connected machine with that name gives the
        // id.
        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
            if (mini.getName().equals(tempMachineName)) {
                return mini.getID();
            }
        }
        return -1;
    }

    /**
     * this method gets the next minis ready for the double pair
     */

    public void runGetNextMiniReadyForTP() {
        // Readies both machines of a pair on the selected stand and round; if both presentations
        // map to the same machine, only the first is readied.
        boolean isSameMachineForReportPair = false;
        String[] currThrows = getStrPresentationsFromDoublePair(currentThrow,
                playSelectedStandNumber, playSelectedRoundNumber);
        int machineName1 = getMachineNameCurrentThrow(currThrows[0], playSelectedStandNumber, playSelectedRoundNumber);
        int machineName2 = getMachineNameCurrentThrow(currThrows[1], playSelectedStandNumber, playSelectedRoundNumber);

        // Both ids are -1 when neither machine is found, which also counts as the same machine, so
        // the second step is skipped.
        if (machineName1 == machineName2)
            isSameMachineForReportPair = true;

        // The pair counter is 1 while the first presentation is readied and 2 while the second is,
        // then goes back to 1.
        autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
        getNextMiniReady(2, currThrows[0]);
        if (!isSameMachineForReportPair) {
            // The second machine is readied 700 ms later on a timer thread, so the shared round
            // and stand fields are read again at that time and may have changed.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {

                    autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(2);
                    getNextMiniReady(2, currThrows[1]);
                    autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                }
            }, 700); // ready the second machine 700 ms later
        }
    }

    /**
     * This method returns presentation numbers. It is used for double pair
     */
    public String[] getStrPresentationsFromDoublePair(String tpString, int standNumber, int roundNumber) {
        // Slot 0 is set when the stand has one or two presentations and slot 1 only when it has
        // two; for any other count, or a stand number outside 1 to 6, both slots stay null.
        String[] bothTPPresentations = new String[2];

        switch (standNumber) {
            case 1:
                // Unlike the machine lookup, a null target list for the stand is not checked here
                // and throws.
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().size() == 1) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0).getPresentationID());
                }

                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().size() == 2) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0).getPresentationID());
                    bothTPPresentations[1] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(1).getPresentationID());
                }
                break;
            case 2:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().size() == 1) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0).getPresentationID());
                }

                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().size() == 2) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0).getPresentationID());
                    bothTPPresentations[1] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(1).getPresentationID());
                }
                break;
            case 3:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().size() == 1) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0).getPresentationID());
                }

                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().size() == 2) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0).getPresentationID());
                    bothTPPresentations[1] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(1).getPresentationID());
                }
                break;
            case 4:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().size() == 1) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0).getPresentationID());
                }

                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().size() == 2) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0).getPresentationID());
                    bothTPPresentations[1] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(1).getPresentationID());
                }
                break;

            case 5:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().size() == 1) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0).getPresentationID());
                }

                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().size() == 2) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0).getPresentationID());
                    bothTPPresentations[1] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(1).getPresentationID());
                }
                break;

            case 6:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().size() == 1) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0).getPresentationID());
                }

                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().size() == 2) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0).getPresentationID());
                    bothTPPresentations[1] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(1).getPresentationID());
                }
                break;
        }
        return bothTPPresentations;
    }

    /**
     * Starts go-to-position: resets each target machine's position state and sends packet 103,
     * either to one machine or, after setup of the shuffle utility, to all.
     */
    public void beginG2PCall(int tempMiniID) {
        // A tempMiniID of 0 means every connected machine; any other value addresses that one
        // machine alone.
        if (tempMiniID == 0) {
            int counter = 0;
            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                counter += 1;
                int tempMiniID1 = mini.getID();
                if (mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 8, 1, tempMiniID1)) {
                    // Flags are reset only when go-to-position was not called yet, so a machine
                    // already moving keeps its running state.
                    if (!mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_GO_TO_POSITION_WAS_CALLED) {
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_GO_TO_POSITION_WAS_CALLED = false;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_THROW_ERROR_COUNT = 0;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_RUNNING_GO_TO_POSITION = false;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_POSITION_AND_READY = false;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_POSITION_THROW_STAGE = 0;
                    }
                    // The setup and the broadcast packet run once, on the last connected machine,
                    // after every earlier machine has been checked and reset.
                    if (counter == MainActivity.instance.machinesManager.getConnectedMachinesCount()) {

                        List<Mini> minisData = MainActivity.instance.machinesManager.getConnectedMachines();
                        HashMap<Mini, Integer> miniWithPercentageMap = new HashMap<>();

                        try {
                            // Only the first player's skill level picks the machine time
                            // percentages, so with several players the others' levels are ignored;
                            // an empty player list throws here and is caught below.
                            int shooterLevel = playerArrayListAutoPlay.get(0).getSkillLevelNumber();
                            int gameTypeId = getGameType().getId();

                            // A Drop Zone game played in 159 mode reads its setup under the 159
                            // game type, so the shooter setup lookup uses that id instead.
                            if (gameTypeId == GameType.DROP_ZONE.getId() && Globals.isForOneFiveNine)
                                gameTypeId = GameType.ONE_FIVE_NINE.getId();

                            Cursor levelSetupIdCursor = dbHelper.getShooterSetupId(shooterLevel, gameTypeId);
                            if (levelSetupIdCursor.moveToFirst()) {
                                String levelSetupId = levelSetupIdCursor
                                        .getString(levelSetupIdCursor.getColumnIndex("ID"));
                                Cursor shootersMachineTimePercentageCursor = dbHelper
                                        .getShootersMachinePercentage(levelSetupId);
                                if (shootersMachineTimePercentageCursor.moveToFirst()) {
                                    do {
                                        String miniName = shootersMachineTimePercentageCursor
                                                .getString(shootersMachineTimePercentageCursor
                                                        .getColumnIndex("MachineID"));
                                        // The percentage column is read as text and parsed, so a
                                        // non-numeric value throws and ends the whole lookup
                                        // through the catch, leaving whatever was already put in
                                        // the map.
                                        int miniTimePercentage = Integer
                                                .parseInt(shootersMachineTimePercentageCursor.getString(
                                                        shootersMachineTimePercentageCursor.getColumnIndex("MachineTimePercentage")));

                                        for (Mini connectedMini : minisData) {
                                            // Rows are matched to connected machines by name, so a
                                            // stored machine with no connected match is skipped
                                            // and adds no entry to the map.
                                            if (connectedMini.getName().equals(miniName)) {
                                                miniWithPercentageMap.put(connectedMini, miniTimePercentage);
                                            }
                                        }
                                    } while (shootersMachineTimePercentageCursor.moveToNext());
                                }
                            }
                        } catch (Exception e) {
                            Log.e("TAG", "EXCEPTION: " + e.getMessage());
                        }

                        // Shuffle rounds are the stand count times the round count, e.g. 5 stands
                        // and 4 rounds give 20; both sizes must be set before the 103 packet is
                        // sent.
                        MachinesShuffleUtils.getInstance().setActiveGameRounds(currentlyAllStands.size() * currentRounds);
                        MachinesShuffleUtils.getInstance().setActiveGamePlayers(playerArrayListAutoPlay.size());
                        MachinesShuffleUtils.getInstance().setMiniWithPercentageMap(miniWithPercentageMap);

                        // Machine id 0 in this packet addresses the broadcast case, matching the
                        // tempMiniID of 0 that chose this branch.
                        MainActivity.instance.mGlobals.sendNewBLEPacket(103, 0, false, true);
                    }
                } else {
                    mainActivity.mGlobals.dialog_alert("Incompatible New Feature",
                            "Your Mini is not compatible with this feature.");
                }
            }
        } else {
            if (mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 8, 1, tempMiniID)) {
                // If go-to-position is already in progress for this machine, no packet is sent and
                // the user is told to wait.
                if (!mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_GO_TO_POSITION_WAS_CALLED) {
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_GO_TO_POSITION_WAS_CALLED = false;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_THROW_ERROR_COUNT = 0;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_RUNNING_GO_TO_POSITION = false;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_AND_READY = false;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_THROW_STAGE = 0;
                    MainActivity.instance.mGlobals.sendNewBLEPacket(103, tempMiniID, false, true);
                    DebugLog.log("1. MiniID: " + tempMiniID);
                } else {
                    mainActivity.mGlobals.toast("Please wait. Mini still running.");
                }
            }
        }
    }

    
    //////////////////////////////////////////////////////////////////////////
    // NON-MODULARIZED METHODS FOR ACTIVITY SPECIFIC FUNCTIONS
    //////////////////////////////////////////////////////////////////////////
    
    private String[] getTruePairDelayinformation(int standNumber, int roundNumber) {
        // Result layout: [0] first-part delay flag, [1] second-part delay flag, [2] first-part
        // delay time, [3] second-part delay time. Flags are stored as "true"/"false" strings, so
        // callers compare against "true".
        String[] delayInfo = new String[4];
        boolean isDelayPart1 = false;
        // Times stay "0" unless the matching flag is set. This keeps [2] and [3] parseable even
        // when there is no delay.
        String delayTimePart1 = "0";
        boolean isDelayPart2 = false;
        String delayTimePart2 = "0";
        
        // Only FIVE_STAND reads target data. Every other game type returns both flags false and
        // both times "0", so no timer is shown.
        if (getGameType() == GameType.FIVE_STAND) {
            switch (standNumber) {
                case 1:
                    // A true pair needs at least two target entries on the stand (indexes 0 and
                    // 1). With fewer, get(1) throws.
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
        
        
        delayInfo[0] = String.valueOf(isDelayPart1);
        delayInfo[1] = String.valueOf(isDelayPart2);
        delayInfo[2] = delayTimePart1;
        delayInfo[3] = delayTimePart2;
        
        return delayInfo;
    }

    private void setMenuDetails() {
        
        // Setting the Current Shooter Silhouette
        
        for (int tempVal = 0; tempVal < currentlyActiveStands.size(); tempVal++) {
            
            // Get the associated PlayerNumber based on the playSelectedStandNumber
            // and translate to the associated drawable resource desired!
            
            if (playSelectedStandNumber == currentlyActiveStands.get(tempVal).getStandNumber()) {
                
                // Determine correct name of drawable to associate to the
                // Silhouette Button
                int playNumber = currentlyActiveStands.get(tempVal).getPlayerNumber();
                // The drawable is found by name, "ic_silhouette_" plus the player number. For
                // example, player 3 gives "ic_silhouette_3", so a matching resource must exist for
                // every player number in use. If no active stand matches, the previous image stays
                // in place.
                currentShooterSilhouette.setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_" + playNumber));
            }
        }
        
        // The view id is found by name, for example "txtShooter2" for stand 2. The view is looked
        // up on the activity, not in this fragment, so it must be in the activity's current layout
        // or nxtTxtView is null.
        int nxtTextViewID = mainActivity.mGlobals.getIDResId("txtShooter" + playSelectedStandNumber);
        TextView nxtTxtView = (TextView) mainActivity.findViewById(nxtTextViewID);
        
        String tempPlayerName = nxtTxtView.getText().toString();
        currentShooterName.setText(tempPlayerName);
        
        // Stand Number
        String tempStandName = getStandName(playSelectedStandNumber);
        currentStandLabel.setText(tempStandName);
        
        //////// HIGHLIGHT THE SILHOUETTE [START] /////////////////
        
        // Browse through all Stands - Make the currently selected one highlighted.
        if (tempStandName.equals("1")) {
            imgShooter1.setImageResource(R.drawable.ic_silhouette_selected);
            
        } else {imgShooter1.setImageResource(R.drawable.ic_silhouette);}
        
        if (tempStandName.equals("2")) {
            imgShooter2.setImageResource(R.drawable.ic_silhouette_selected);
            
        } else {imgShooter2.setImageResource(R.drawable.ic_silhouette);}
        
        if (tempStandName.equals("3")) {
            imgShooter3.setImageResource(R.drawable.ic_silhouette_selected);
            
        } else {imgShooter3.setImageResource(R.drawable.ic_silhouette);}
        
        if (tempStandName.equals("4")) {
            imgShooter4.setImageResource(R.drawable.ic_silhouette_selected);
            
        } else {imgShooter4.setImageResource(R.drawable.ic_silhouette);}
        
        if (tempStandName.equals("5")) {
            imgShooter5.setImageResource(R.drawable.ic_silhouette_selected);
            
        } else {imgShooter5.setImageResource(R.drawable.ic_silhouette);}
        
        if (tempStandName.equals("6")) {
            imgShooter6.setImageResource(R.drawable.ic_silhouette_selected);
            
        } else {imgShooter6.setImageResource(R.drawable.ic_silhouette);}
        
        //////// HIGHLIGHT THE SILHOUETTE [END] /////////////////
        
        String tempRoundName = autoPlayDataList.get(playSelectedRoundNumber).getRoundName();
        // Must run before getThrowTypeID in this order only if that method depends on
        // globalThrowTypeID, which this call sets as a side effect.
        String tempPresentationNos = getPresentationNos(playSelectedStandNumber);
        
        int tempThrowTypeID = getThrowTypeID(playSelectedStandNumber, playSelectedRoundNumber);
        
        // Throw type ids: 1 single, 2 report pair, 3 true pair, 5 to 10 the trap variants. Any
        // other id, including 4, leaves the previous icon showing.
        if (tempThrowTypeID == 1) {
            currentThrowType.setImageResource(R.drawable.ic_5stand_single);
            
        } else if (tempThrowTypeID == 2) {
            currentThrowType.setImageResource(R.drawable.ic_5stand_report);
            
        } else if (tempThrowTypeID == 3) {
            currentThrowType.setImageResource(R.drawable.ic_5stand_true);
            
        } else if (tempThrowTypeID == 5) {
            currentThrowType.setImageResource(R.drawable.ic_standard_trap);
            
        } else if (tempThrowTypeID == 6) {
            currentThrowType.setImageResource(R.drawable.ic_wobble_trap);
            
        } else if (tempThrowTypeID == 7) {
            currentThrowType.setImageResource(R.drawable.ic_crazy_trap);
            
        } else if (tempThrowTypeID == 8) {
            currentThrowType.setImageResource(R.drawable.ic_two_hole_ata);
            
        } else if (tempThrowTypeID == 9) {
            currentThrowType.setImageResource(R.drawable.ic_three_hole_ata);
            
        } else if (tempThrowTypeID == 10) {
            currentThrowType.setImageResource(R.drawable.ic_international_trap);
        }
        
        // Check for Special Settings for TRUE PAIR of Pre Presentations
        // (detect the dash "-" character inbetween the two singles)
        
        if (tempThrowTypeID == 3 && tempPresentationNos.contains("-")) {
            String[] ps = tempPresentationNos.split("-");
            String p1 = ps[0];
            String p2 = ps[1];
            
            tempPresentationNos = p1 + ":" + p2;
        }
        
        currentOperationLabel.setText(tempRoundName + " " + tempPresentationNos);
        
        // currentThrow holds the colon form for true pairs, and refreshTargetString receives this
        // same form.
        currentThrow = tempPresentationNos;
        
        // For True-Pair related ThrowTypes
        // (enable or disable TrueTimer Objects)
        
        txtTimerPart1.setVisibility(View.INVISIBLE);
        txtTimerPart2.setVisibility(View.INVISIBLE);
        
        if (tempThrowTypeID == 3) {
            setMenuDetailsForTimer();
        }
        
        machineClayInfoTxt.setVisibility(View.INVISIBLE);
        
        // This must come after currentThrow is set above, because it is passed the value just
        // built.
        refreshTargetString(currentThrow, playSelectedStandNumber, playSelectedRoundNumber);
        
        adjustHitLossVisibilityOnType();
        adjustTargetTypeText();
    }
    
    /**
     * Shows each part's delay in milliseconds only when that part's flag is set.
     */
    private void setMenuDetailsForTimer() {
        txtTimerPart1.setVisibility(View.INVISIBLE);
        txtTimerPart2.setVisibility(View.INVISIBLE);

        String[] delayinfo = getTruePairDelayinformation(playSelectedStandNumber, playSelectedRoundNumber);
        
        if (delayinfo[0].equals("true")) {
            // The stored delay time may be a decimal; its fraction is dropped. A blank makes
            // parseFloat throw NumberFormatException.
            int delayPart1 = (int) Float.parseFloat(delayinfo[2]);
            
            int tempVal = delayPart1;
            
            txtTimerPart1.setText(tempVal + " ms");
            txtTimerPart1.setVisibility(View.VISIBLE);
        }
        
        if (delayinfo[1].equals("true")) {
            int delayPart2 = (int) Float.parseFloat(delayinfo[3]);
            
            int tempVal = delayPart2;
            
            txtTimerPart2.setText(tempVal + " ms");
            txtTimerPart2.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Returns the presentation text for the given stand in the selected round, or "" for a stand
     * outside 1 to 6. It always uses playSelectedRoundNumber, never a round passed in.
     */
    private String getPresentationNos(int standNo) {
        String presentationNos = "";
        
        switch(standNo) {
            case 1:
                globalThrowTypeID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand1().get(0).getThrowTypeID();

                // *** REPORT PAIR - PAIR COUNTER 1 TAKES THE PRE PRESENTATION NUMBERS,
                // OTHERWISE PART 2 ***

                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand1().get(0).getThrowTypeID() == 2) {
                    // Report pairs are shown in two steps. Pair counter 1 shows the
                    // pre-presentation numbers; any other counter value shows part 2. All other
                    // throw types always show part 1.
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand1PresNos();
                    } else {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand1Part2();
                    }
                } else {
                    presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand1Part1();
                }
                break;
                
            case 2:
                globalThrowTypeID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand2().get(0).getThrowTypeID();

                // *** REPORT PAIR - PAIR COUNTER 1 TAKES THE PRE PRESENTATION NUMBERS,
                // OTHERWISE PART 2 ***

                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand2().get(0).getThrowTypeID() == 2) {
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand2PresNos();
                    } else {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand2Part2();
                    }
                } else {
                    presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand2Part1();
                }
                break;
                
            case 3:
                globalThrowTypeID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand3().get(0).getThrowTypeID();

                // *** REPORT PAIR - PAIR COUNTER 1 TAKES THE PRE PRESENTATION NUMBERS,
                // OTHERWISE PART 2 ***

                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand3().get(0).getThrowTypeID() == 2) {
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand3PresNos();
                    } else {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand3Part2();
                    }
                } else {
                    presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand3Part1();
                }
                break;
                
            case 4:
                globalThrowTypeID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand4().get(0).getThrowTypeID();

                // *** REPORT PAIR - PAIR COUNTER 1 TAKES THE PRE PRESENTATION NUMBERS,
                // OTHERWISE PART 2 ***

                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand4().get(0).getThrowTypeID() == 2) {
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand4PresNos();
                    } else {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand4Part2();
                    }
                } else {
                    presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand4Part1();
                }
                break;
                
            case 5:
                globalThrowTypeID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand5().get(0).getThrowTypeID();

                // *** REPORT PAIR - PAIR COUNTER 1 TAKES THE PRE PRESENTATION NUMBERS,
                // OTHERWISE PART 2 ***

                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand5().get(0).getThrowTypeID() == 2) {
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand5PresNos();
                    } else {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand5Part2();
                    }
                } else {
                    presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand5Part1();
                }
                break;
                
            case 6:
                globalThrowTypeID = autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand6().get(0).getThrowTypeID();

                // *** REPORT PAIR - PAIR COUNTER 1 TAKES THE PRE PRESENTATION NUMBERS,
                // OTHERWISE PART 2 ***

                if (autoPlayDataList.get(playSelectedRoundNumber).getGameTargetDetailsStand6().get(0).getThrowTypeID() == 2) {
                    if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1) {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand6PresNos();
                    } else {
                        presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand6Part2();
                    }
                } else {
                    presentationNos = autoPlayDataList.get(playSelectedRoundNumber).getStand6Part1();
                }
                break;
        }
        
        return presentationNos;
    }
    
    /**
     * Returns the stand header's current display text, or "" for a stand number outside 1 to 6.
     */
    private String getStandName(int standNo) {
        String standName = "";
        
        switch(standNo) {
            case 1:
                standName = menu_header_stand1.getText().toString();
                break;
            case 2:
                standName = menu_header_stand2.getText().toString();
                break;
            case 3:
                standName = menu_header_stand3.getText().toString();
                break;
            case 4:
                standName = menu_header_stand4.getText().toString();
                break;
            case 5:
                standName = menu_header_stand5.getText().toString();
                break;
            case 6:
                standName = menu_header_stand6.getText().toString();
                break;
        }
        
        return standName;
    }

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
                final List<FlurryPlayModel> players = flurryGameRepository.getFlurryPlayData(gameID);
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
