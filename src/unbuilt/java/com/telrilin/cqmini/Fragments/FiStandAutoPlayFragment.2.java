package com.telrilin.cqmini.Fragments;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.telrilin.cqmini.Adapters.MachinesAdapter;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.GameRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameSQLiteRepository;
import com.telrilin.cqmini.view.FlurryGameScoreSetupView;

import java.util.ArrayList;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {

    public static ArrayList<FiStandAutoPlayDataModel> autoPlayDataList;
    public static ArrayList<FiStandAutoPlayDataModel> tempAutoPlayDataList;
    public static ArrayList<TrapSkillLevelSetupDataModel> setupSavedDataList;
    public static TextView machineClayInfoTxt;
    public static MachinesAdapter machineAdapter;
    public static LinearLayout OFNrecyclerViewHitMissViewPart1;
    public static LinearLayout OFNrecyclerViewHitMissViewPart1Text;
    public static LinearLayout OFNrecyclerViewHitMissViewPart2;
    public static LinearLayout OFNrecyclerViewHitMissViewPart2Text;
    public static LinearLayout OFNrecyclerViewHitMissViewPart3;
    public static LinearLayout OFNrecyclerViewHitMissViewPart3Text;
    public static LinearLayout OFNScoringHitMissNBBlock;
    public static Group target1Group;
    public static Group target2Group;
    public static LinearLayout LinearControlButtons;
    public static LinearLayout linearLayoutWrapperTarget1;
    public static LinearLayout linearLayoutWrapperTarget2;
    public static LinearLayout mini_Moving_Message_Spinner;
    public static LinearLayout recyclerViewHitMissViewPart1;
    public static LinearLayout recyclerViewHitMissViewPart2;
    public static RelativeLayout pullBtnContainer;
    public static ConstraintLayout scoring;
    public static ListView autoPlayListView;
    public static RecyclerView machineList;
    public static TextView targetThrown;
    public static TextView targetRemaining;
    private static int gameID = 0;
    private static MainActivity mainActivity;
    private static DBGamesHelper dbHelper;
    public View view;
    public ImageButton ImageButtonHitTargetPart1, ImageButtonMissTargetPart1,
            ImageButtonHitTargetPart2, ImageButtonMissTargetPart2;
    public Button ImageButtonGunFailureTargetPart1, ImageButtonGunFailureTargetPart2,
            OFNImageButtonGunFailureTarget;
    public ImageView skipCell;
    public ImageButton OFNImageButtonHitTargetPart1, OFNImageButtonMissTargetPart1,
            OFNImageButtonHitTargetPart2, OFNImageButtonMissTargetPart2,
            OFNImageButtonHitTargetPart3, OFNImageButtonMissTargetPart3;
    public TextView hit1, loss1, hit2, loss2, report, recyclerViewHeaderTextView;
    public RecyclerView recyclerViewBoxBirds;
    ArrayList<FiStandPresentationSetupDataModel> setupPresSavedDataList;
    FiStandGameDetailsFragment gameDetailsFragment;
    Vibrator vibratorManager;
    public LinearLayout connectionStatusContainer;
    long TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS = 0;
    long TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS = 0;
    private FieldSetupRepository fieldSetupRepository;
    private GameRepository gameRepository;
    private FlurryGameRepository flurryGameRepository;
    private LinearLayout llFlurryControlButtons;
    private LinearLayout LinearScoringOption;
    private ImageView noBirdBtn;
    private ImageView pullBtn;
    private ImageView skipBtn;
    private ImageView currentShooterSilhouette;
    private TextView timeRemaining;
    private TextView currentShooterName;
    private ImageButton currentThrowType;
    private TextView currentStandLabel;
    private TextView currentOperationLabel;
    private TextView txtTimerPart1;
    private TextView txtTimerPart2;
    private FlurryGameScoreSetupView svFlurryGameScore;
    private float targetHomePosition1;
    private int trapType = 0;
    private boolean trapUsePresentationsVal;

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
}
