package com.telrilin.cqmini.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.RecyclerListAdapter;
import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.FiStandGameDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.GameScoreDataModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DataModels.SpinnerClassModel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.DataModels.database.FlurryGameStandData;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.GameRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.telrilin.cqmini.Adapters.MySpinnerAdapter;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameSQLiteRepository;
import android.app.Dialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.telrilin.cqmini.DataModels.CompetitionModeDataModel;
import com.telrilin.cqmini.DataModels.MachineClayDataModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.mappers.CompetitionModeDataModelDBMapper;
import com.telrilin.cqmini.utils.ControlZonesUtils;
import com.telrilin.cqmini.utils.UiUtils;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import com.telrilin.cqmini.Adapters.MachinesAdapter;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import com.telrilin.cqmini.utils.FlurryGameUtils;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import android.app.ProgressDialog;
import com.telrilin.cqmini.utils.DataUtils;
import com.telrilin.cqmini.utils.MathUtils;
import java.util.concurrent.ThreadLocalRandom;
import com.telrilin.cqmini.utils.PositionalUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.MotionEvent;
import com.telrilin.cqmini.Adapters.SimpleItemTouchHelperCallback;

public class FiStandGameDetailsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, OnStartDragListener, View.OnTouchListener, OnPlayerLevelUpdatedListener {
    /**
     * Static player list for box-bird and team-flurry games, shared with RecyclerListAdapter and
     * other screens. Its order is the shooting order: onPause, onPlayClick and resetScores write
     * each index plus one back as the player's position. loadBoxBirdGamePlayers clears and refills
     * it on every load, so anything holding the old items keeps stale objects.
     */
    public static ArrayList<PlayersDataModel> playerArrayList = new ArrayList<>();
    /**
     * Field-setup machines rebuilt by loadGameDetailsDataFromDatabase. For trap games only rows
     * marked selected are kept; for every other game type all rows are kept. The level-free
     * generator matches connected machines against this list by name.
     */
    public static ArrayList<FiStandMachinesSetupDataModel> machineArrayList = new ArrayList<>();
    public static ArrayList<BoxBirdTargetDataModel> targetListNoncompModeFlurry = new ArrayList<>();
    /**
     * One entry per round, each holding per-stand presentation strings and target lists. It is
     * created in onActivityCreated and cleared at the start of loadGameDetailsDataFromDatabase, so
     * the load must not run before onActivityCreated.
     */
    public static ArrayList<FiStandGameDetailsDataModel> setupGameDetailsSavedDataList;
    /**
     * Set from the bundle in onCreateView and used as the game key for the database and repository
     * calls here. Being static, the last opened game's ID stays readable from other classes after
     * this screen is gone.
     */
    public static int gameID = 0;
    /**
     * Mirrors the presentations checkbox. It is read from the TrapUsePresentations column on
     * create, changed by onCheckedChanged, and forced to true for team flurry. For trap it picks
     * skill-level spinners over throw-type spinners; for box-bird and flurry it gates the
     * stored-target boundary check before play and the flurry copy path.
     */
    public static boolean trapUsePresentationsVal;
    /**
     * Unique flurry stands of the game, filled by loadFlurryPlayData.
     * generateRandomCompetitionModeFlurry takes the targets count of the first entry as birds per
     * set and returns early when this list is empty.
     */
    public static final List<FlurryGameStandData> flurryGameSetDataList = new ArrayList<>();
    /**
     * Flurry level settings keyed by player ID, giving each player's shortest and longest delay.
     * loadFlurryPlayersLevelSettings refreshes it for all players on load and resetFlurryPlayData
     * refreshes one player.
     */
    public static final HashMap<Integer, FlurryLevelSettings> flurryGamePlayersLevelSettings = new HashMap<>();
    /**
     * Flurry play rows for the game. loadFlurryPlayData uses them to restore running totals; the
     * reset paths clear this list right after asking the repository to delete the stored rows,
     * keeping memory and database in step.
     */
    public static final List<FlurryPlayModel> flurryPlayData = new ArrayList<>();
    public LinearLayout connectionStatusContainer;
    public FiStandParentContainerFragment FRAGMENT_FI_STAND_PARENT_CONTAINER;
    /**
     * Created fresh in each onCreateView and used as the destination of
     * navigateToAutoPlayFragment, so each visit passes its arguments to a new instance.
     */
    public FiStandAutoPlayFragment FRAGMENT_FI_STAND_AUTO_PLAY;
    public View view;
    ItemTouchHelper.Callback callback;
    AlertDialog dialogPlayerDetails;
    /**
     * Score rows of the game, loaded before the players so that loadBoxBirdGamePlayers can add
     * each player's hits and set counts into totals.
     */
    ArrayList<GameScoreDataModel> GameScoreDetailsList = new ArrayList<>();
    /**
     * All control zones from getFieldSetupZones with no level filtering; only the level-free
     * generators test candidate values against it.
     */
    ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayLis = new ArrayList<>();
    /**
     * Level control zones for this game type. Each item carries per-game throw counters for
     * rotate, roll and tilt that the generators raise and reset, and for flurry a per-machine
     * target count; the list is replaced on every load.
     */
    ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel = new ArrayList<>();
    /**
     * Old target values used to steer a new rotation away from a previous one. Each generator
     * clears it before starting, and while it is empty every chosen value is written unchanged.
     */
    ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList = new ArrayList<>();
    /**
     * Working list for the shooter being generated: one item per machine per stand and round,
     * created first and then given rotate, roll and tilt by the generators, which find it by
     * machine, stand and round before it is copied into competition-mode records.
     */
    ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();
    /**
     * Trap config for this game and trap type, held as strings. setRotateValueForTrap fills it,
     * the plus/minus handlers edit it and hand it to updateTrapConfigRandom, and getAllRowValues
     * parses it, so it must be loaded before any move or fire request.
     */
    TrapSkillLevelSetupDataModel slotDetails;
    Spinner spnPlayerYardage, spnPlayerLevel;
    LinearLayout linearspnPlayerYardage, linearspnPlayerLevel;
    TextView playerLevelText, playerNameText;
    EditText playerName;
    RecyclerListAdapter recyclerAdapter;
    ItemTouchHelper touchHelper;
    private FragmentTransaction transaction;
    public Fragment currentFragment;
    /**
     * Spinner item arrays pairing display text with an integer value; index 0 of each is a
     * 'select' placeholder whose value is 0, and that 0 is what the validators treat as no choice.
     */
    SpinnerClassModel[] itemsThrowType, itemsCustom, itemsCustomLevel;
    /**
     * Levels offered for this game type. The add-player dialog lists them, and
     * validateCompetitionMode uses them to decide whether a player's stored level still exists.
     */
    private final ArrayList<FieldSetupDataModel> playerLevels = new ArrayList<>();
    /**
     * One row per machine and level of the field setups for this game type. Generators take a
     * level's connected machines from it, and the flurry generator stores per-machine target
     * counts on it.
     */
    private final ArrayList<FieldSetupDataModel> levelWithMachines = new ArrayList<>();
    private ArrayList<String> parameters;
    private ArrayAdapter<String> adapterSpinner;
    private ArrayAdapter<SpinnerClassModel> adapterSpinnerThrowType;
    public RecyclerView machineList;
    public RecyclerView recyclerViewBoxBirds;
    private DBGamesHelper dbHelper;
    private TextView numberOfPlayersValue;
    private ImageView imgShooter1, imgShooter2, imgShooter3, imgShooter4, imgShooter5, imgShooter6;
    private TextView txtShooter1, txtShooter2, txtShooter3, txtShooter4, txtShooter5, txtShooter6;
    private Button btResetScores, btResetPresentations;
    private Spinner spnShooter1, spnShooter1ThrowType, spnShooter2, spnShooter2ThrowType,
            spnShooter3, spnShooter3ThrowType, spnShooter4, spnShooter4ThrowType,
            spnShooter5, spnShooter5ThrowType, spnShooter6, spnShooter6ThrowType;
    private ConstraintLayout spnShooterThrowTypeCL, spnShooterSkillLevelCL;
    private TextView txt_rotateStart, txt_rotateEnd, txt_tiltStart, txt_tiltEnd, txt_rollStart, txt_rollEnd, txt_springStart, txt_springEnd;
    private EditText txt_v_rotateStart, txt_v_rotateEnd, txt_v_tiltStart, txt_v_tiltEnd, txt_v_rollStart, txt_v_rollEnd, txt_v_springStart, txt_v_springEnd;
    private ImageButton minusRotateStart, minusRotateEnd, minusTiltStart, minusTiltEnd, minusRollStart, minusRollEnd, minusSpringStart, minusSpringEnd;
    private ImageButton plusRotateStart, plusRotateEnd, plusTiltStart, plusTiltEnd, plusRollStart, plusRollEnd, plusSpringStart, plusSpringEnd;
    private RadioGroup trapTypeRG;
    private RelativeLayout trapTypeRL;
    private CheckBox trapUsePresentations;
    private AppCompatCheckBox cbUseScore;
    private MainActivity mainActivity;
    /**
     * Inclusive ranges used by the plus/minus wrapping. Rotate stops at maxRotateVal minus one, so
     * it cycles 0 to 359; roll cycles -30 to 30 and tilt 40 to 60.
     */
    public int minRotateVal = 0, maxRotateVal = 360, minTiltVal = 40, maxTiltVal = 60, minRollVal = -30, maxRollVal = 30;
    private int trapType = 0;
    private String gameName = "";
    /**
     * One flag per stand slot, true while that stand's shooter is enabled. onClick toggles them,
     * the loader sets them from saved shooters, and for trap and five-stand games onPlayClick
     * needs at least one of them.
     */
    private boolean imgShooterFlag1 = false, imgShooterFlag2 = false, imgShooterFlag3 = false, imgShooterFlag4 = false, imgShooterFlag5 = false, imgShooterFlag6 = false;
    private FlurryGameRepository flurryGameRepository;
    private String m_Text = "";
    /**
     * Stays false until the user touches a shooter spinner, so the selection events raised by
     * setAdapter and setSelection during setup and loading do not reach the database writes in
     * onItemSelected. Nothing here sets it back to false.
     */
    private boolean isSpinnerTouched = false;
    /**
     * Stand and round counts read by the loader. They decide how many stand slots are shown and,
     * outside flurry, give the total targets per machine used for zone quotas, stands times
     * rounds.
     */
    private int currentStands, currentRounds;
    /**
     * Game type code set by setGameTypeID and passed to the level, control-zone and
     * flurry-settings queries; the load task sets it before calling the loader.
     */
    private int gameTypeId = 0;

    private GameRepository gameRepository;
    private FieldSetupRepository fieldSetupRepository;

    /**
     * Target machine ID and angles for the next move or fire packet, written together by
     * getAllRowValues; of these, only TS_MINI_ID is passed to sendNewBLEPacket here.
     */
    public static int TS_MINI_ID = 0;
    public static int TS_MINI_ROT = 0;
    public static int TS_MINI_TIL = 0;
    public static int TS_MINI_ROL = 0;

    /**
     * For trap games, the last field-setup machine marked selected during loading.
     * isAllMachinesHaveClays treats null as having clays, and the no-clay dialog reads its name.
     */
    private FiStandMachinesSetupDataModel selectedTrapMachine = null;


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must be MainActivity, since the cast fails otherwise; the machines manager and
        // globals used throughout the class come from it.
        mainActivity = (MainActivity) activity;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs the load every time the fragment starts, including on return from the auto-play
        // screen, so all lists and widgets are rebuilt from the database each time.
        new LoadGameDetailsDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Background step is empty; all loading happens back on the UI thread.
    private class LoadGameDetailsDataForActivity extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Order matters here: the game type code is needed by the level queries inside the
            // loader, scores must be loaded before players so their totals can be summed, and
            // flurry data comes last because it walks the player list and notifies the adapter
            // that loadBoxBirdGamePlayers creates.
            setGameTypeID();
            loadGameDetailsDataFromDatabase();
            if (Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY)) {
                loadGameScoreByGameID();
                loadBoxBirdGamePlayers(false);
                if(Globals.GameType.equals(Globals.TEAMFLURRY))
                {
                    loadFlurryPlayData();
                }


            }



        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag on the touch helper created in loadBoxBirdGamePlayers, which is only built
        // for box-bird and team-flurry games.
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Called by the adapter after the player list changes, for example after a removal; it
     * refreshes the count label and regenerates presentations for all players.
     */
    private RecyclerListAdapter.OnItemInteractionListener onItemInteractionListener = () -> {
        numberOfPlayersValue.setText(String.valueOf(playerArrayList.size()));
        generatePresentations();
    };

    @Override
    public void onPause() {
        super.onPause();
        // Writes each player's list index plus one as its position so a drag reorder survives
        // leaving the screen; an empty list writes nothing.
        if (playerArrayList.size() > 0) {
            for (int temp = 0; temp < playerArrayList.size(); temp++) {
                playerArrayList.get(temp).setPosition(temp + 1);
                dbHelper.updateGameplayers(playerArrayList.get(temp));
            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Helpers and repositories are created for each new view; the two singleton repositories
        // take the context through requireContext, which throws if the fragment is detached.
        dbHelper = new DBGamesHelper(getActivity());
        gameRepository = new GameRepository(getActivity());
        fieldSetupRepository = FieldSetupRepositoryImpl.getInstance(requireContext());
        flurryGameRepository = FlurryGameSQLiteRepository.getInstance(requireContext());
        parameters = new ArrayList<String>();

        FRAGMENT_FI_STAND_PARENT_CONTAINER = new FiStandParentContainerFragment();
        FRAGMENT_FI_STAND_AUTO_PLAY = new FiStandAutoPlayFragment();
        slotDetails = new TrapSkillLevelSetupDataModel();

        view = inflater.inflate(R.layout.fragment_fi_stand_game_details,
                container, false);
        //GET VALUES FROM BUNDLE
        Bundle bundle = this.getArguments();
        // The caller's bundle must hold GAMEDETAILS with the game ID at index 0 and the game name
        // at index 1; a missing bundle or list, or a non-numeric ID, throws here.
        ArrayList<String> list = bundle.getStringArrayList("GAMEDETAILS");

        gameID = Integer.parseInt(list.get(0));
        gameName = list.get(1);
        // If several game rows come back, the values of the last row win.
        Cursor cursor = dbHelper.getGameDetails(gameID);
        if(cursor.moveToFirst())
        {
            do
            {
                //LOAD UI VALUES
                int trapUsePresentationVal = Integer.parseInt(cursor.getString(cursor.getColumnIndex("TrapUsePresentations")));

                // Only a stored 1 turns presentations on; any other number means off.
                trapUsePresentationsVal = trapUsePresentationVal == 1;
                trapType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("TrapType")));
            }
            while (cursor.moveToNext());
        }


        // Hides the activity's connection-status bar while this screen is shown.
        connectionStatusContainer = mainActivity.findViewById(R.id.connectionStatusContainer);
        connectionStatusContainer.setVisibility(View.GONE);

        TextView subHeaderTitle = view.findViewById(R.id.FiStandsubHeaderTitle);
        subHeaderTitle.setText(gameName);

        TextView subHeaderBack = (TextView) view.findViewById(R.id.TextViewBack);
        subHeaderBack.setOnClickListener(this);

        ImageView subHeaderBackImg = (ImageView) view.findViewById(R.id.ImgViewBack);
        subHeaderBackImg.setOnClickListener(this);

        Button subHeaderSave= (Button) view.findViewById(R.id.FiStandSubHeaderSave);
        //GONE
        subHeaderSave.setVisibility(View.GONE);

        ImageView pr_start_Move = (ImageView) view.findViewById(R.id.pr_start_Move);
        ImageView  pr_start_Fire = (ImageView) view.findViewById(R.id.pr_start_Fire);

        ImageView  pr_end_Move = (ImageView) view.findViewById(R.id.pr_end_Move);
        ImageView pr_end_Fire = (ImageView) view.findViewById(R.id.pr_end_Fire);

        // The four position buttons send move or fire requests for the trap start or end position
        // through onClick.
        pr_end_Move.setOnClickListener(this);
        pr_end_Fire.setOnClickListener(this);
        pr_start_Move.setOnClickListener(this);
        pr_start_Fire.setOnClickListener(this);

        spnShooterSkillLevelCL = (ConstraintLayout) view.findViewById(R.id.spnShooterSkillLevelCL);

        spnShooterThrowTypeCL = (ConstraintLayout) view.findViewById(R.id.spnShooterThrowTypeCL);

        ConstraintLayout constraintPlayerImgViewLayout = (ConstraintLayout) view.findViewById(R.id.constraintPlayerImgViewLayout);
        ConstraintLayout constraintPlayerTextViewLayout = (ConstraintLayout) view.findViewById(R.id.constraintPlayerTextViewLayout);
        recyclerViewBoxBirds = view.findViewById(R.id.recyclerViewBoxBirds);
        TextView playerNotesTextView = view.findViewById(R.id.playerNotesTextView);
        TextView playerSelectionText = view.findViewById(R.id.playerSelectionText);

        imgShooter1 = (ImageView) view.findViewById(R.id.imgShooter1);

        imgShooter2 = (ImageView) view.findViewById(R.id.imgShooter2);

        imgShooter3 = (ImageView) view.findViewById(R.id.imgShooter3);

        imgShooter4 = (ImageView) view.findViewById(R.id.imgShooter4);

        imgShooter5 = (ImageView) view.findViewById(R.id.imgShooter5);

        imgShooter6 = (ImageView) view.findViewById(R.id.imgShooter6);

        //SHOOTERS
        cursor = dbHelper.getSkillLevelNumbersForGame(gameID);
        // The skill-level array has one slot more than the rows so index 0 can hold the 'select'
        // placeholder; checkSpinnerSelected later compares against that text.
        String[] items = new String[cursor.getCount() + 1];
        items[0] = "select";
        int counter = 1;
        if (cursor.moveToFirst())
        {
            do
            {
                items[counter] = cursor.getString(cursor.getColumnIndex("SkillLevelNumber"));
                counter ++;
            }
            while (cursor.moveToNext());
        }
        adapterSpinner = new ArrayAdapter<String>(view.getContext() ,android.R.layout.simple_spinner_dropdown_item , items);

        // Throw types offered for trap shooters. Their values match the codes returned by
        // returnSelectedThrowtypeValue (2 Hole ATA 8, 3 Hole ATA 9, International 10, Wobble 6,
        // Crazy Trap 7), and 0 marks no choice.
        itemsThrowType = new SpinnerClassModel[6];

        SpinnerClassModel model1 = new SpinnerClassModel();
        model1.setText("select");
        model1.setValue(0);
        itemsThrowType[0] = model1;


        SpinnerClassModel model2 = new SpinnerClassModel();
        model2.setText("2 Hole ATA");
        model2.setValue(8);
        itemsThrowType[1] = model2;

        model2 = new SpinnerClassModel();
        model2.setText("3 Hole ATA");
        model2.setValue(9);
        itemsThrowType[2] = model2;

        model2 = new SpinnerClassModel();
        model2.setText("International");
        model2.setValue(10);
        itemsThrowType[3] = model2;

        model2 = new SpinnerClassModel();
        model2.setText("Wobble");
        model2.setValue(6);
        itemsThrowType[4] = model2;

        SpinnerClassModel model3 = new SpinnerClassModel();
        model3.setText("Crazy Trap");
        model3.setValue(7);
        itemsThrowType[5] = model3;

        adapterSpinnerThrowType = new MySpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, itemsThrowType);

        spnShooter1 = (Spinner) view.findViewById(R.id.spnShooter1);
        spnShooter2 = (Spinner) view.findViewById(R.id.spnShooter2);
        spnShooter3 = (Spinner) view.findViewById(R.id.spnShooter3);
        spnShooter4 = (Spinner) view.findViewById(R.id.spnShooter4);
        spnShooter5 = (Spinner) view.findViewById(R.id.spnShooter5);
        spnShooter6 = (Spinner) view.findViewById(R.id.spnShooter6);

        spnShooter1ThrowType = (Spinner) view.findViewById(R.id.spnShooter1ThrowType);
        spnShooter2ThrowType = (Spinner) view.findViewById(R.id.spnShooter2ThrowType);
        spnShooter3ThrowType = (Spinner) view.findViewById(R.id.spnShooter3ThrowType);
        spnShooter4ThrowType = (Spinner) view.findViewById(R.id.spnShooter4ThrowType);
        spnShooter5ThrowType = (Spinner) view.findViewById(R.id.spnShooter5ThrowType);
        spnShooter6ThrowType = (Spinner) view.findViewById(R.id.spnShooter6ThrowType);

        //disable by default
        spnShooter1.setEnabled(false);
        // Every stand spinner starts disabled; a stand image click or a saved shooter enables it,
        // and checkSpinnerSelected only checks enabled spinners.
        spnShooter2.setEnabled(false);
        spnShooter3.setEnabled(false);
        spnShooter4.setEnabled(false);
        spnShooter5.setEnabled(false);
        spnShooter6.setEnabled(false);

        spnShooter1ThrowType.setEnabled(false);
        spnShooter2ThrowType.setEnabled(false);
        spnShooter3ThrowType.setEnabled(false);
        spnShooter4ThrowType.setEnabled(false);
        spnShooter5ThrowType.setEnabled(false);
        spnShooter6ThrowType.setEnabled(false);

        // The six skill spinners share one adapter and the six throw-type spinners share another,
        // so the loader can look up a position with one call per value.
        spnShooter1.setAdapter(adapterSpinner);
        spnShooter1.setSelection(0);

        spnShooter2.setAdapter(adapterSpinner);
        spnShooter2.setSelection(0);

        spnShooter3.setAdapter(adapterSpinner);
        spnShooter3.setSelection(0);

        spnShooter4.setAdapter(adapterSpinner);
        spnShooter4.setSelection(0);

        spnShooter5.setAdapter(adapterSpinner);
        spnShooter5.setSelection(0);

        spnShooter6.setAdapter(adapterSpinner);
        spnShooter6.setSelection(0);

        spnShooter1ThrowType.setAdapter(adapterSpinnerThrowType);
        spnShooter1ThrowType.setSelection(0);

        spnShooter2ThrowType.setAdapter(adapterSpinnerThrowType);
        spnShooter2ThrowType.setSelection(0);

        spnShooter3ThrowType.setAdapter(adapterSpinnerThrowType);
        spnShooter3ThrowType.setSelection(0);

        spnShooter4ThrowType.setAdapter(adapterSpinnerThrowType);
        spnShooter4ThrowType.setSelection(0);

        spnShooter5ThrowType.setAdapter(adapterSpinnerThrowType);
        spnShooter5ThrowType.setSelection(0);

        spnShooter6ThrowType.setAdapter(adapterSpinnerThrowType);
        spnShooter6ThrowType.setSelection(0);

        imgShooter1.setOnClickListener(this);

        imgShooter2.setOnClickListener(this);

        imgShooter3.setOnClickListener(this);

        imgShooter4.setOnClickListener(this);

        imgShooter5.setOnClickListener(this);

        imgShooter6.setOnClickListener(this);

        // These touch listeners only raise isSpinnerTouched, which lets onItemSelected save
        // selections from then on.
        spnShooter1.setOnTouchListener(this);
        spnShooter2.setOnTouchListener(this);
        spnShooter3.setOnTouchListener(this);
        spnShooter4.setOnTouchListener(this);
        spnShooter5.setOnTouchListener(this);
        spnShooter6.setOnTouchListener(this);

        spnShooter1ThrowType.setOnTouchListener(this);
        spnShooter2ThrowType.setOnTouchListener(this);
        spnShooter3ThrowType.setOnTouchListener(this);
        spnShooter4ThrowType.setOnTouchListener(this);
        spnShooter5ThrowType.setOnTouchListener(this);
        spnShooter6ThrowType.setOnTouchListener(this);

        // Both spinner kinds report to one onItemSelected, which tells them apart by view ID.
        spnShooter1.setOnItemSelectedListener(this);
        spnShooter2.setOnItemSelectedListener(this);
        spnShooter3.setOnItemSelectedListener(this);
        spnShooter4.setOnItemSelectedListener(this);
        spnShooter5.setOnItemSelectedListener(this);
        spnShooter6.setOnItemSelectedListener(this);

        spnShooter1ThrowType.setOnItemSelectedListener(this);
        spnShooter2ThrowType.setOnItemSelectedListener(this);
        spnShooter3ThrowType.setOnItemSelectedListener(this);
        spnShooter4ThrowType.setOnItemSelectedListener(this);
        spnShooter5ThrowType.setOnItemSelectedListener(this);
        spnShooter6ThrowType.setOnItemSelectedListener(this);


        txtShooter1 = (TextView) view.findViewById(R.id.txtShooter1);
        txtShooter2 = (TextView) view.findViewById(R.id.txtShooter2);
        txtShooter3 = (TextView) view.findViewById(R.id.txtShooter3);
        txtShooter4 = (TextView) view.findViewById(R.id.txtShooter4);
        txtShooter5 = (TextView) view.findViewById(R.id.txtShooter5);
        txtShooter6 = (TextView) view.findViewById(R.id.txtShooter6);

        txtShooter1.setOnClickListener(this);
        txtShooter2.setOnClickListener(this);
        txtShooter3.setOnClickListener(this);
        txtShooter4.setOnClickListener(this);
        txtShooter5.setOnClickListener(this);
        txtShooter6.setOnClickListener(this);


        Button addPlayers = view.findViewById(R.id.addPlayers);
        addPlayers.setOnClickListener(this);


        TextView numberOfPlayersText = view.findViewById(R.id.numberOfPlayersText);
        numberOfPlayersValue = view.findViewById(R.id.numberOfPlayersValue);

        //CHECKBOX
        trapUsePresentations  = (CheckBox) view.findViewById(R.id.trapUsePresentations);
        // The checkbox and the radio group both report to this fragment; their handlers act only
        // on presses, so the setChecked calls made below do not trigger resets.
        trapUsePresentations.setOnCheckedChangeListener(this);
        RelativeLayout trapUsePresentationsRL = (RelativeLayout) view.findViewById(R.id.trapUsePresentationsRL);
        trapUsePresentations = (CheckBox) view.findViewById(R.id.trapUsePresentations);
        trapTypeRL= (RelativeLayout) view.findViewById(R.id.trapTypeRL);
        trapTypeRG = (RadioGroup) view.findViewById(R.id.trapTypeRG);
        trapTypeRG.setOnCheckedChangeListener(this);



        minusRotateStart = (ImageButton) view.findViewById(R.id.minusRotateStart);
        minusRotateEnd = (ImageButton) view.findViewById(R.id.minusRotateEnd);
        plusRotateStart = (ImageButton) view.findViewById(R.id.plusRotateStart);
        plusRotateEnd = (ImageButton) view.findViewById(R.id.plusRotateEnd);

        minusRollStart = (ImageButton) view.findViewById(R.id.minusRollStart);
        minusRollEnd = (ImageButton) view.findViewById(R.id.minusRollEnd);
        plusRollStart = (ImageButton) view.findViewById(R.id.plusRollStart);
        plusRollEnd = (ImageButton) view.findViewById(R.id.plusRollEnd);

        minusTiltStart = (ImageButton) view.findViewById(R.id.minusTiltStart);
        minusTiltEnd = (ImageButton) view.findViewById(R.id.minusTiltEnd);
        plusTiltStart = (ImageButton) view.findViewById(R.id.plusTiltStart);
        plusTiltEnd = (ImageButton) view.findViewById(R.id.plusTiltEnd);

        minusSpringStart = (ImageButton) view.findViewById(R.id.minusSpringStart);
        minusSpringEnd = (ImageButton) view.findViewById(R.id.minusSpringEnd);
        plusSpringStart = (ImageButton) view.findViewById(R.id.plusSpringStart);
        plusSpringEnd = (ImageButton) view.findViewById(R.id.plusSpringEnd);

        txt_v_rotateStart = (EditText) view.findViewById(R.id.txt_v_rotateStart);
        txt_v_rotateEnd = (EditText) view.findViewById(R.id.txt_v_rotateEnd);
        txt_v_rollStart = (EditText) view.findViewById(R.id.txt_v_rollStart);
        txt_v_rollEnd = (EditText) view.findViewById(R.id.txt_v_rollEnd);
        txt_v_tiltStart = (EditText) view.findViewById(R.id.txt_v_tiltStart);
        txt_v_tiltEnd = (EditText) view.findViewById(R.id.txt_v_tiltEnd);
        txt_v_springStart = (EditText) view.findViewById(R.id.txt_v_springStart);
        txt_v_springEnd = (EditText) view.findViewById(R.id.txt_v_springEnd);

        txt_rotateStart = (TextView) view.findViewById(R.id.txt_rotateStart);
        txt_rotateEnd = (TextView) view.findViewById(R.id.txt_rotateEnd);
        txt_rollStart = (TextView) view.findViewById(R.id.txt_rollStart);
        txt_rollEnd = (TextView) view.findViewById(R.id.txt_rollEnd);
        txt_tiltStart = (TextView) view.findViewById(R.id.txt_tiltStart);
        txt_tiltEnd = (TextView) view.findViewById(R.id.txt_tiltEnd);
        txt_springStart = (TextView) view.findViewById(R.id.txt_springStart);
        txt_springEnd = (TextView) view.findViewById(R.id.txt_springEnd);

        // Focus changes reach onFocusChange, which does nothing; typed angle values are applied
        // through the editor Done action instead.
        txt_v_rotateStart.setOnFocusChangeListener(this);
        txt_v_rotateEnd.setOnFocusChangeListener(this);
        txt_v_rollStart.setOnFocusChangeListener(this);
        txt_v_rollEnd.setOnFocusChangeListener(this);
        txt_v_tiltStart.setOnFocusChangeListener(this);
        txt_v_tiltEnd.setOnFocusChangeListener(this);

        txt_v_springStart.setOnFocusChangeListener(this);
        txt_v_springEnd.setOnFocusChangeListener(this);

        txt_v_rotateStart.setOnEditorActionListener(this);
        txt_v_rotateEnd.setOnEditorActionListener(this);
        txt_v_rollStart.setOnEditorActionListener(this);
        txt_v_rollEnd.setOnEditorActionListener(this);
        txt_v_tiltStart.setOnEditorActionListener(this);
        txt_v_tiltEnd.setOnEditorActionListener(this);

        txt_v_springStart.setOnEditorActionListener(this);
        txt_v_springEnd.setOnEditorActionListener(this);

        minusRotateStart.setOnClickListener(this);
        minusRotateEnd.setOnClickListener(this);
        plusRotateStart.setOnClickListener(this);
        plusRotateEnd.setOnClickListener(this);

        minusRollStart.setOnClickListener(this);
        minusRollEnd.setOnClickListener(this);
        plusRollStart.setOnClickListener(this);
        plusRollEnd.setOnClickListener(this);

        minusTiltStart.setOnClickListener(this);
        minusTiltEnd.setOnClickListener(this);
        plusTiltStart.setOnClickListener(this);
        plusTiltEnd.setOnClickListener(this);

        minusSpringStart.setOnClickListener(this);
        minusSpringEnd.setOnClickListener(this);
        plusSpringStart.setOnClickListener(this);
        plusSpringEnd.setOnClickListener(this);

        setOnClickListeners();

        recyclerViewBoxBirds.setVisibility(View.GONE);
        addPlayers.setVisibility(View.GONE);

        numberOfPlayersText.setVisibility(View.GONE);
        numberOfPlayersValue.setVisibility(View.GONE);

        // Visibility depends on Globals.GameType. Trap shows the super-trap checkbox and, unless
        // presentations are on, the trap-type radio group; five-stand hides both; box-bird and
        // flurry show the competition-mode checkbox and the player list in place of the six stand
        // slots.
        if(Globals.GameType.equals(Globals.TRAPGAME))
        {
            trapUsePresentations.setText("Super Trap (Repeatable Targets)");
            trapTypeRL.setVisibility(View.VISIBLE);
            trapUsePresentations.setVisibility(View.VISIBLE);
            trapUsePresentationsRL.setVisibility(View.VISIBLE);
            // With presentations on, trap shooters pick a skill level; otherwise they pick a throw
            // type.
            if(trapUsePresentationsVal == true)
            {
                spnShooterSkillLevelCL.setVisibility(View.VISIBLE);
                spnShooterThrowTypeCL.setVisibility(View.GONE);
            }
            else
            {
                spnShooterSkillLevelCL.setVisibility(View.GONE);
                spnShooterThrowTypeCL.setVisibility(View.VISIBLE);
            }

            if(trapUsePresentationsVal == true)
            {
                trapUsePresentations.setChecked(true);
                trapTypeRL.setVisibility(View.GONE);
            }
            else{
                trapUsePresentations.setChecked(false);
                trapTypeRL.setVisibility(View.VISIBLE);
            }
            // Also checks the saved trap-type radio button and loads that type's config into
            // slotDetails and the angle fields.
            showHideRotateRollTiltSpringUIElementsForTRAP(trapType);
        }
        else   if(Globals.GameType.equals(Globals.FIVESTAND))
        {
            trapTypeRL.setVisibility(View.GONE);
            trapUsePresentations.setVisibility(View.GONE);
            trapUsePresentationsRL.setVisibility(View.GONE);
            spnShooterSkillLevelCL.setVisibility(View.GONE);
            spnShooterThrowTypeCL.setVisibility(View.GONE);
        }
        else if(Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY))
        {

            trapUsePresentations.setText("Competition Mode (Repeatable Targets)");
            // Set before the listener can act, and without a press, so onCheckedChanged ignores
            // it.
            trapUsePresentations.setChecked(trapUsePresentationsVal);
            trapTypeRL.setVisibility(View.GONE);
            trapUsePresentations.setVisibility(View.VISIBLE);
            trapUsePresentationsRL.setVisibility(View.VISIBLE);
            spnShooterSkillLevelCL.setVisibility(View.GONE);
            spnShooterThrowTypeCL.setVisibility(View.GONE);
            constraintPlayerImgViewLayout.setVisibility(View.GONE);
            constraintPlayerTextViewLayout.setVisibility(View.GONE);
            playerNotesTextView.setText("Long Press on Person Image to Re-Order Position");
            recyclerViewBoxBirds.setVisibility(View.VISIBLE);
            addPlayers.setVisibility(View.VISIBLE);
            numberOfPlayersText.setVisibility(View.VISIBLE);
            numberOfPlayersValue.setVisibility(View.VISIBLE);
        }

        // Team flurry and the 1-5-9 variant label players as teams.
        if(Globals.GameType.equals(Globals.TEAMFLURRY) || Globals.isForOneFiveNine)
        {
            playerSelectionText.setText("Player/Team Selection");
            numberOfPlayersText.setText("# of Players/Teams");
            addPlayers.setText("ADD PLAYERS/TEAMS");
        }


        // The reset buttons are bound after the checkbox exists because their handlers read its
        // state on click.
        initUi(view);
        initListeners(view);

        // Runs after the game-type branch above, so for team flurry it overrides the checkbox
        // shown there and forces presentations on.
        if(Globals.GameType.equals(Globals.TEAMFLURRY))
        {
            trapUsePresentations.setVisibility(View.GONE);
            trapUsePresentationsVal = true;
        }
        else
        {
            trapUsePresentations.setVisibility(View.VISIBLE);
        }

        return view;
    }



    private void setOnClickListeners() {
        view.findViewById(R.id.gamePlay).setOnClickListener(v -> onPlayClick());
    }

    private void onPlayClick() {
        // Checks run in a fixed order and stop at the first failure: a connected machine,
        // positions saved, three machines for 1-5-9, players present, stands or levels chosen,
        // clays loaded, level zones inside the active setup, and stored targets inside level
        // zones. Each of the last three shows a dialog whose OK continues toward play.
        if (mainActivity.machinesManager.getConnectedMachinesCount() <= 0) {
            mainActivity.mGlobals.dialog_need_minis_connection();
            return;
        }

        // Positions are saved before validation, so the player order is kept even when play does
        // not start.
        if (playerArrayList.size() > 0) {
            for (int temp = 0; temp < playerArrayList.size(); temp++) {
                playerArrayList.get(temp).setPosition(temp + 1);
                dbHelper.updateGameplayers(playerArrayList.get(temp));
            }
        }
        // The 1-5-9 variant needs at least three connected machines.
        if( Globals.isForOneFiveNine  && mainActivity.machinesManager.getConnectedMachinesCount() < 3) {
            mainActivity.mGlobals.toast("Please, connect at least 3 machines to play 1-5-9 game.");
            return;
        }
        // Parsed as (neither box-bird nor flurry) or (players exist): trap and five-stand always
        // pass here, while box-bird and flurry with an empty list fall through to the add-player
        // message.
        if (!Globals.GameType.equals(Globals.BOXBIRDS) && !Globals.GameType.equals(Globals.TEAMFLURRY) || (playerArrayList.size() > 0)) {
            // Trap and five-stand need at least one enabled stand; box-bird and flurry pass
            // through the player-count clause instead.
            if ((imgShooterFlag1) || (imgShooterFlag2) || (imgShooterFlag3)
                    || (imgShooterFlag4) || (imgShooterFlag5) || (imgShooterFlag6)
                    || (Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY)) && (playerArrayList.size() > 0)) {
                if (checkSpinnerSelected()) {
                    // When clays are missing, the dialog's OK continues with the same boundary
                    // checks, so this path can still reach play.
                    if (isAllMachinesHaveClays()) {
                        List<FieldSetupControlZoneDataModel> levelsOutOfBoundaries = getLevelsNotInActiveFieldSetupBoundaries();
                        if (!levelsOutOfBoundaries.isEmpty()) {
                            setupAndShowOutOfBoundariesErrorDialog(levelsOutOfBoundaries);
                        } else if (trapUsePresentationsVal && isGameTargetsOutOfLevelBoundaries()) {
                            showTargetsOutOfLevelBoundariesDialog();
                        } else {
                            navigateToAutoPlayFragment();
                        }
                    } else {
                        showMiniWithNoClayDialog();
                    }
                } else {
                    if (trapUsePresentationsVal) {
                        mainActivity.mGlobals.toast("Please, select level for the players.");
                    } else {
                        mainActivity.mGlobals.toast("Please, select level for the players.");
                    }
                }
            } else {
                mainActivity.mGlobals.toast("Please, select atleast one player.");
            }
        } else {
            // Team flurry and 1-5-9 games ask for a team rather than a player.
            if (!Globals.GameType.equals(Globals.TEAMFLURRY) && !Globals.isForOneFiveNine) {
                mainActivity.mGlobals.toast("Please, add at least one player.");
            } else {
                mainActivity.mGlobals.toast("Please, add at least one Team.");
            }
        }
    }

    /**
     * OK starts play despite the warning; Cancel only closes the dialog.
     */
    private void showTargetsOutOfLevelBoundariesDialog() {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_levels_out_of_boundaries, null);
        TextView tvDescription = view.findViewById(R.id.tvDescription);
        tvDescription.setText(getString(R.string.error_targets_boundaries));

        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.error_validation))
                .setView(view)
                .setPositiveButton(getString(R.string.label_ok), (dialog, which) -> {
                    dialog.cancel();
                    navigateToAutoPlayFragment();
                })
                .setNegativeButton(getString(R.string.label_cancel), (dialog, which) -> dialog.cancel())
                .show();
    }

    /**
     * For each player, every stored competition record for that player and level must lie inside
     * at least one of the level's control zones; the first record that fits none returns true at
     * once. Players without records are skipped, and a level with no zones makes any of its
     * records count as outside.
     */
    private boolean isGameTargetsOutOfLevelBoundaries() {
        for (PlayersDataModel player : playerArrayList){
            List<FieldSetupControlZoneDataModel> levelControlZones = fieldSetupRepository.getLevelControlZones(player.getSkillLevelNumber(), gameTypeId);
            List<CompetitionModeDataModel> competitionDataList = CompetitionModeDataModelDBMapper.mapToCompetitionModeDataList(
                    dbHelper.getCompetitionModeRecordsByPlayerAndLevel(gameID, player.getID(), player.getSkillLevelNumber())
            );
            if (!competitionDataList.isEmpty()) {
                for ( CompetitionModeDataModel competitionModel : competitionDataList ) {
                    boolean isCompetitionModelInBoundaries = false;
                    for ( FieldSetupControlZoneDataModel levelControlZone : levelControlZones ) {
                        if ( ControlZonesUtils.isCompetitionModelInLevelBoundaries(competitionModel, levelControlZone) ) {
                            isCompetitionModelInBoundaries = true;
                            break;
                        }
                    }
                    if ( !isCompetitionModelInBoundaries ) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds the warning from one line per zone, for example 'Zone 2, for machine M1 from level
     * A'. With one zone the line sits between the question and 'is out of boundaries.'; with
     * several the count comes first. An empty list shows nothing, which is why the callers check
     * for it.
     */
    private void setupAndShowOutOfBoundariesErrorDialog(List<FieldSetupControlZoneDataModel> levelsOutOfBoundaries) {
        StringBuilder messageBuilder = new StringBuilder();
        StringBuilder controlZonesBuilder = new StringBuilder();

        for (FieldSetupControlZoneDataModel levelControlZone : levelsOutOfBoundaries) {
            controlZonesBuilder.append("\n")
                    .append("Zone ").append(levelControlZone.getZoneNo()).append(", ")
                    .append("for machine ").append(levelControlZone.getMachineName())
                    .append(" from level ").append(levelControlZone.getFieldSetupName());
        }

        if (levelsOutOfBoundaries.size() == 1){
            messageBuilder.append("Do you want to start game?")
                    .append(controlZonesBuilder)
                    .append(" is out of boundaries.");
            showLevelsOutOfBoundariesErrorDialog(messageBuilder.toString());
        }
        else if (levelsOutOfBoundaries.size() > 1){
            messageBuilder.append("Do you want to start game? ")
                    .append(levelsOutOfBoundaries.size())
                    .append(" control zones are out of boundaries:")
                    .append(controlZonesBuilder);
            showLevelsOutOfBoundariesErrorDialog(messageBuilder.toString());
        }
    }

    /**
     * On OK the stored-target check still runs when presentations are on, so a second warning can
     * follow this one before play starts.
     */
    private void showLevelsOutOfBoundariesErrorDialog(String messageBuilder) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_levels_out_of_boundaries, null);
        TextView tvDescription = view.findViewById(R.id.tvDescription);
        tvDescription.setText(messageBuilder);
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.error_validation))
                .setView(view)
                .setPositiveButton(getString(R.string.label_ok), (dialog, which) -> {
                    dialog.cancel();
                    if (trapUsePresentationsVal && isGameTargetsOutOfLevelBoundaries()) {
                        showTargetsOutOfLevelBoundariesDialog();
                    } else {
                        navigateToAutoPlayFragment();
                    }
                })
                .setNegativeButton(getString(R.string.label_cancel), (dialog, which) -> dialog.cancel())
                .show();
    }

    /**
     * For each player, compares each of the player's level zones with the active setup zone that
     * has the same slot ID and zone number, and collects those ControlZonesUtils reports as
     * outside. Only the first match is tested, level zones with no match are not reported, and two
     * players on the same level add the same zones twice.
     */
    private List<FieldSetupControlZoneDataModel> getLevelsNotInActiveFieldSetupBoundaries(){
        List<FieldSetupControlZoneDataModel> outOfBoundariesControlZones = new ArrayList<>();
        List<FieldSetupControlZoneDataModel> activeFieldSetupControlZones = fieldSetupRepository.getActiveFieldSetupControlZones();

        for (PlayersDataModel player : playerArrayList) {
            List<FieldSetupControlZoneDataModel> levelControlZones = fieldSetupRepository.getLevelControlZones(player.getSkillLevelNumber(), gameTypeId);

            for (FieldSetupControlZoneDataModel levelControlZone : levelControlZones) {
                for (FieldSetupControlZoneDataModel activeFieldSetupControlZone : activeFieldSetupControlZones) {
                    if (levelControlZone.getMachineSlotID() == activeFieldSetupControlZone.getMachineSlotID() &&
                            levelControlZone.getZoneNo() == activeFieldSetupControlZone.getZoneNo()) {
                        if (ControlZonesUtils.isLevelOutOfFieldSetupBoundaries(levelControlZone, activeFieldSetupControlZone)) {
                            outOfBoundariesControlZones.add(levelControlZone);
                        }
                        break;
                    }
                }
            }
        }
        return outOfBoundariesControlZones;
    }

    /**
     * Trap games check only the selected machine and pass when none is selected. Other games fail
     * when any connected machine's name matches an active-setup clay row with a count of 0;
     * machines that are not connected are not checked.
     */
    private boolean isAllMachinesHaveClays(){
        if (Globals.GameType.equals(Globals.TRAPGAME)){
            return selectedTrapMachine == null || selectedTrapMachine.getClayCount() != 0;
        } else {
            for (Mini mini : ((MainActivity) requireActivity()).machinesManager.getConnectedMachines()) {
                // The clay rows are fetched again for each connected machine.
                for (MachineClayDataModel machineData : dbHelper.getMachineClayDataFromActiveFieldSetup()) {
                    if (mini.getName().equals(machineData.getMachineName()) && machineData.getClayCount() == 0) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Uses the same matching as isAllMachinesHaveClays, so the dialog names the machines that
     * failed that check.
     */
    private List<MachineClayDataModel> getMachinesWithNoClays(){
        List<MachineClayDataModel> machineClayDataModels = new ArrayList<>();
        for (Mini mini : ((MainActivity) requireActivity()).machinesManager.getConnectedMachines()) {
            for (MachineClayDataModel machineData : dbHelper.getMachineClayDataFromActiveFieldSetup()) {
                if (mini.getName().equals(machineData.getMachineName()) && machineData.getClayCount() == 0) {
                    machineClayDataModels.add(machineData);
                }
            }
        }
        return machineClayDataModels;
    }

    private void showMiniWithNoClayDialog(){
        View dialogView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_dialog_machine_with_no_clays, null);
        AppCompatTextView tvDescription = dialogView.findViewById(R.id.tvDescription);
        AppCompatButton btnOk = dialogView.findViewById(R.id.btnOk);
        AppCompatButton btnCancel = dialogView.findViewById(R.id.btnCancel);

        Dialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.dialog_title_machine_clays_details))
                .setView(dialogView)
                .create();

        // For trap, selectedTrapMachine is not null here, because isAllMachinesHaveClays only
        // fails for trap when it is set.
        if (Globals.GameType.equals(Globals.TRAPGAME)) {
            tvDescription.setText(getString(
                    R.string.format_dialog_description_machine_with_no_clays,
                    selectedTrapMachine.getMachineName())
            );
        } else {
            List<MachineClayDataModel> machineClayDataModels = getMachinesWithNoClays();
            // Several machines are joined with commas, for example 'A, B, C'; exactly one uses the
            // single-machine text, and none leaves the description as inflated.
            if (machineClayDataModels.size() > 1) {
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < machineClayDataModels.size(); i++) {
                    builder.append(machineClayDataModels.get(i).getMachineName());
                    if (i < machineClayDataModels.size() - 1) {
                        builder.append(", ");
                    }
                }

                tvDescription.setText(getString(
                        R.string.format_dialog_description_several_machines_with_no_clays,
                        builder));
            } else if (!machineClayDataModels.isEmpty()) {
                tvDescription.setText(getString(
                        R.string.format_dialog_description_machine_with_no_clays,
                        machineClayDataModels.get(0).getMachineName()));
            }
        }

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        // OK skips the clay check and continues with the boundary checks in the same order as
        // onPlayClick.
        btnOk.setOnClickListener(view -> {
            dialog.dismiss();
            List<FieldSetupControlZoneDataModel> levelsOutOfBoundaries = getLevelsNotInActiveFieldSetupBoundaries();
            if (!levelsOutOfBoundaries.isEmpty()) {
                setupAndShowOutOfBoundariesErrorDialog(levelsOutOfBoundaries);
            } else if (trapUsePresentationsVal && isGameTargetsOutOfLevelBoundaries()) {
                showTargetsOutOfLevelBoundariesDialog();
            } else{
                navigateToAutoPlayFragment();
            }
        });
        dialog.show();
    }

    private void navigateToAutoPlayFragment(){
        Bundle args = new Bundle();
        // parameters is a field and add with an index inserts, so each call puts the four current
        // values at indexes 0 to 3 and pushes the entries of earlier calls further back.
        parameters.add(0, String.valueOf(gameID));
        parameters.add(1, String.valueOf(gameName));
        parameters.add(2, String.valueOf(trapType));
        parameters.add(3, String.valueOf(trapUsePresentationsVal));
        args.putStringArrayList("GAMEDETAILS", parameters);
        currentFragment = FRAGMENT_FI_STAND_AUTO_PLAY;
        currentFragment.setArguments(args);
        transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // Replaces this fragment and adds a back-stack entry, so back returns here and onStart
        // reloads everything.
        transaction.replace(R.id.fragment_container, currentFragment, "fi_stand_auto_play_fragment");
        transaction.addToBackStack("fi_stand_auto_play_fragment");
        transaction.commit();
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 23;
    }

    private void initUi(View view) {
        btResetScores = view.findViewById(R.id.btResetScores);
        btResetPresentations = view.findViewById(R.id.btResetPresentations);
    }

    private void initListeners(View view) {
        // Each reset reads competition mode from the checkbox at click time.
        btResetScores.setOnClickListener(button -> {
            resetScores(trapUsePresentations.isChecked());

            UiUtils.showToast(button.getContext(),
                    button.getResources().getString(R.string.details_scores_reset_complete));
        });

        btResetPresentations.setOnClickListener(button -> {
            resetPresentations(trapUsePresentations.isChecked());

            UiUtils.showToast(button.getContext(),
                    button.getResources().getString(R.string.details_presentations_reset_complete));
        });
    }

    private void addNewPlayer(PlayersDataModel data) {
        // The same shared list is handed to the adapter again so the new row is shown.
        playerArrayList.add(data);
        recyclerAdapter.swap(playerArrayList);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        final boolean METHOD_TRACE_DEBUGGING = false;
        super.onActivityCreated(savedInstanceState);
        if (METHOD_TRACE_DEBUGGING) {
            DebugLog.log("Method Started");
        }
        // Created here, before the load task posted from onStart runs, because the loader clears
        // and fills it.
        setupGameDetailsSavedDataList = new ArrayList<>();
        // players view
        machineList = getActivity().findViewById(R.id.machineList);
        mainActivity.mGlobals.updateContainersUI();
    }

    @Override
    public void onClick(View view) {
        // Hides the soft keyboard first, so a typed angle value does not leave the keyboard open
        // after any button press.
        hideKeyboard();
        if (view.getId() == R.id.ImgViewBack || view.getId() == R.id.TextViewBack) {
            // Popping is posted with a short delay; the null check covers a fragment already
            // removed by an earlier tap.
            new Handler().postDelayed(() -> {
                if (getFragmentManager() == null) return; // already popped by an earlier tap
                getFragmentManager().popBackStackImmediate();
            }, 100L);
        } else if (view.getId() == R.id.imgShooter1) {
            // Stands cannot be toggled while the game has a stand and round in progress.
            if (checkGameProgress()) {
                UiUtils.showToast(
                        requireContext(),
                        getString(R.string.message_game_in_progress)
                );
                return;
            }
            // Disabling a stand resets both spinners to the placeholder and removes the shooter
            // row through deleteShooterName; enabling saves a row with the label's current name
            // and the stand's color.
            if (imgShooterFlag1){
                imgShooterFlag1 = false;
                spnShooter1.setEnabled(false);
                spnShooter1.setSelection(0);
                spnShooter1ThrowType.setEnabled(false);
                spnShooter1ThrowType.setSelection(0);
                imgShooter1.setImageResource(R.drawable.ic_silhouette_grey);
                deleteShooterName(1);
            }
            else{
                imgShooterFlag1 = true;
                spnShooter1.setEnabled(true);
                spnShooter1ThrowType.setEnabled(true);
                imgShooter1.setImageResource(R.drawable.ic_silhouette_1);
                String shooterName = txtShooter1.getText().toString();
                setShooterName(1, shooterName, "orange");
            }
        }
        else if (view.getId() == R.id.imgShooter2) {
            if (checkGameProgress()) {
                UiUtils.showToast(
                        requireContext(),
                        getString(R.string.message_game_in_progress)
                );
                return;
            }
            if (imgShooterFlag2){
                imgShooterFlag2 = false;
                spnShooter2.setEnabled(false);
                spnShooter2.setSelection(0);
                spnShooter2ThrowType.setEnabled(false);
                spnShooter2ThrowType.setSelection(0);
                imgShooter2.setImageResource(R.drawable.ic_silhouette_grey);
                deleteShooterName(2);
            }
            else{
                imgShooterFlag2 = true;
                spnShooter2.setEnabled(true);
                spnShooter2ThrowType.setEnabled(true);
                imgShooter2.setImageResource(R.drawable.ic_silhouette_2);
                String shooterName = txtShooter2.getText().toString();
                setShooterName(2, shooterName, "green");
            }
        }
        else if (view.getId() == R.id.imgShooter3) {
            if (checkGameProgress()) {
                UiUtils.showToast(
                        requireContext(),
                        getString(R.string.message_game_in_progress)
                );
                return;
            }
            if (imgShooterFlag3){
                imgShooterFlag3 = false;
                spnShooter3.setEnabled(false);
                spnShooter3.setSelection(0);
                spnShooter3ThrowType.setEnabled(false);
                spnShooter3ThrowType.setSelection(0);
                imgShooter3.setImageResource(R.drawable.ic_silhouette_grey);
                deleteShooterName(3);
            }
            else{
                imgShooterFlag3 = true;
                spnShooter3.setEnabled(true);
                spnShooter3ThrowType.setEnabled(true);
                imgShooter3.setImageResource(R.drawable.ic_silhouette_3);
                String shooterName = txtShooter3.getText().toString();
                setShooterName(3, shooterName, "red");
            }
        }
        else if (view.getId() == R.id.imgShooter4) {
            if (checkGameProgress()) {
                UiUtils.showToast(
                        requireContext(),
                        getString(R.string.message_game_in_progress)
                );
                return;
            }
            if (imgShooterFlag4){
                imgShooterFlag4 = false;
                spnShooter4.setEnabled(false);
                spnShooter4.setSelection(0);
                spnShooter4ThrowType.setEnabled(false);
                spnShooter4ThrowType.setSelection(0);
                imgShooter4.setImageResource(R.drawable.ic_silhouette_grey);
                deleteShooterName(4);
            }
            else{
                imgShooterFlag4 = true;
                spnShooter4.setEnabled(true);
                spnShooter4ThrowType.setEnabled(true);
                imgShooter4.setImageResource(R.drawable.ic_silhouette_4);
                String shooterName = txtShooter4.getText().toString();
                setShooterName(4, shooterName, "darkblue");
            }
        }
        else if (view.getId() == R.id.imgShooter5) {
            if (checkGameProgress()) {
                UiUtils.showToast(
                        requireContext(),
                        getString(R.string.message_game_in_progress)
                );
                return;
            }
            if (imgShooterFlag5){
                imgShooterFlag5 = false;
                spnShooter5.setEnabled(false);
                spnShooter5.setSelection(0);
                spnShooter5ThrowType.setEnabled(false);
                spnShooter5ThrowType.setSelection(0);
                imgShooter5.setImageResource(R.drawable.ic_silhouette_grey);
                deleteShooterName(5);
            }
            else{
                imgShooterFlag5 = true;
                spnShooter5.setEnabled(true);
                spnShooter5ThrowType.setEnabled(true);
                imgShooter5.setImageResource(R.drawable.ic_silhouette_5);
                String shooterName = txtShooter5.getText().toString();
                setShooterName(5, shooterName, "purple");
            }
        }
        else if (view.getId() == R.id.imgShooter6) {
            if (checkGameProgress()) {
                UiUtils.showToast(
                        requireContext(),
                        getString(R.string.message_game_in_progress)
                );
                return;
            }
            if (imgShooterFlag6){
                imgShooterFlag6 = false;
                spnShooter6.setEnabled(false);
                spnShooter6.setSelection(0);
                spnShooter6ThrowType.setEnabled(false);
                spnShooter6ThrowType.setSelection(0);
                imgShooter6.setImageResource(R.drawable.ic_silhouette_grey);
                deleteShooterName(6);
            }
            else{
                imgShooterFlag6 = true;
                spnShooter6.setEnabled(true);
                spnShooter6ThrowType.setEnabled(true);
                imgShooter6.setImageResource(R.drawable.ic_silhouette_6);
                String shooterName = txtShooter6.getText().toString();
                setShooterName(6, shooterName, "teal");
            }
        }
        else if (view.getId() == R.id.txtShooter1) {
            // Names can only be edited on enabled stands, because the rename updates an existing
            // shooter row by game and stand.
            if (imgShooterFlag1){
                showAlertDialogPlayerName(1, view);
            }
            else
                mainActivity.mGlobals.toast("Please, enable the player to edit the player name.");
        }
        else if (view.getId() == R.id.txtShooter2) {
            if (imgShooterFlag2){
                showAlertDialogPlayerName(2, view);
            }
            else
                mainActivity.mGlobals.toast("Please, enable the player to edit the player name.");
        }
        else if (view.getId() == R.id.txtShooter3) {
            if (imgShooterFlag3){
                showAlertDialogPlayerName(3, view);
            }
            else
                mainActivity.mGlobals.toast("Please, enable the player to edit the player name.");
        }
        else if (view.getId() == R.id.txtShooter4) {
            if (imgShooterFlag4){
                showAlertDialogPlayerName(4, view);
            }
            else
                mainActivity.mGlobals.toast("Please, enable the player to edit the player name.");
        }
        else if (view.getId() == R.id.txtShooter5) {
            if (imgShooterFlag5){
                showAlertDialogPlayerName(5, view);
            }
            else
                mainActivity.mGlobals.toast("Please, enable the player to edit the player name.");
        }
        else if (view.getId() == R.id.txtShooter6) {
            if (imgShooterFlag6){
                showAlertDialogPlayerName(6, view);
            }
            else
                mainActivity.mGlobals.toast("Please, enable the player to edit the player name.");
        }else if (view.getId() == R.id.minusRollStart){
            // The angle buttons pass (add, start, typed) flags; typed is false here, so the value
            // steps by one with wrap-around.
            AddMinusRoll(false, true,false);
        }
        else if (view.getId() == R.id.plusRollStart){
            AddMinusRoll(true,true,false);
        }
        else if (view.getId() == R.id.minusTiltStart){
            AddMinusTilt(false,true ,false);
        }
        else if (view.getId() == R.id.plusTiltStart){
            AddMinusTilt(true,true,false);
        }
        else if (view.getId() == R.id.minusRotateStart){
            AddMinusRotate(false,true,false);
        }
        else if (view.getId() == R.id.plusRotateStart){
            AddMinusRotate(true,true,false);
        }
        else if (view.getId() == R.id.minusSpringStart || view.getId() == R.id.plusSpringStart || view.getId() == R.id.minusSpringEnd || view.getId() == R.id.plusSpringEnd){
            mainActivity.mGlobals.toast("Work is in progress");
        }
        else if (view.getId() == R.id.minusRollEnd){
            AddMinusRoll(false,false,false);
        }
        else if (view.getId() == R.id.plusRollEnd){
            AddMinusRoll(true,false,false);
        }
        else if (view.getId() == R.id.plusRollEnd){
            AddMinusRoll(true,false,false);
        }
        else if (view.getId() == R.id.minusTiltEnd){
            AddMinusTilt(false,false ,false);
        }
        else if (view.getId() == R.id.plusTiltEnd){
            AddMinusTilt(true,false,false);
        }
        else if (view.getId() == R.id.minusRotateEnd){
            AddMinusRotate(false,false,false);
        }
        else if (view.getId() == R.id.plusRotateEnd){
            AddMinusRotate(true,false,false);
        }
        else if (view.getId() == R.id.minusSpringEnd || view.getId() == R.id.plusSpringEnd){
            mainActivity.mGlobals.toast("Work is in progress");
        }
        else if (view.getId() == R.id.pr_end_Move){
            // Move and fire use the end or start values from slotDetails; see callG2POnRow and
            // callFireOnRow.
            callG2POnRow(false);
        }
        else if (view.getId() == R.id.pr_end_Fire){
            callFireOnRow(false);
        }
        else if (view.getId() == R.id.pr_start_Move){
            callG2POnRow(true);
        } else if (view.getId() == R.id.pr_start_Fire){
            callFireOnRow(true);
        } else if (view.getId() == R.id.addPlayers){

                showAlertDialogAddPlayer();

        }
    }

    private void resetScores(boolean isCompetitionMode) {
        // Runs for every game type: game progress is cleared and updateGameDetailsForFlurry is
        // called with zeros.
        dbHelper.deleteGameProgressTableData(gameID);
        dbHelper.updateGameDetailsForFlurry(gameID, 0, 0, 0,
                0, 0, 0);

        if (Globals.GameType.equals(Globals.BOXBIRDS)
                || Globals.GameType.equals(Globals.TRAPGAME)
                || Globals.GameType.equals(Globals.FIVESTAND)
                || Globals.GameType.equals(Globals.TEAMFLURRY)) {
            // Score rows are removed for the four listed game types only.
            dbHelper.deleteGameScoreTableData(gameID);

            if (isCompetitionMode){
                // In competition mode presentations are not deleted here;
                // updateCompetitionModeForReplay is called on them instead.
                dbHelper.updateCompetitionModeForReplay(gameID);
            }

            if (Globals.GameType.equals(Globals.BOXBIRDS)
                    || Globals.GameType.equals(Globals.TEAMFLURRY)) {
                // Positions are saved before reloading players, so the reloaded list keeps the
                // current order.
                for (int temp = 0; temp < playerArrayList.size(); temp++) {
                    playerArrayList.get(temp).setPosition(temp + 1);
                    dbHelper.updateGameplayers(playerArrayList.get(temp));
                }

                loadGameScoreByGameID();
                // The reset flag makes the reload reuse the existing adapter through swap.
                loadBoxBirdGamePlayers(true);

                if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                    flurryGameRepository.resetFlurryScoreData(gameID);
                }
            }
        }
    }

    private void resetPresentations(boolean isCompetitionMode) {
        // Scores are always reset first. Presentations are then rebuilt only for box-bird in
        // competition mode and for flurry in either mode.
        resetScores(isCompetitionMode);

        if ((Globals.GameType.equals(Globals.BOXBIRDS)
                || Globals.GameType.equals(Globals.TEAMFLURRY))
                && (isCompetitionMode || Globals.GameType.equals(Globals.TEAMFLURRY))) {

            // Flurry drops its stored and in-memory play data; box-bird drops its competition
            // records and the rotate counters.
            if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                flurryGameRepository.deleteFlurryPlayData(gameID);
                flurryPlayData.clear();
            } else {
                deleteCompetitionMode();
            }

            // Regeneration runs only when every player still has a valid level; otherwise
            // presentations stay deleted.
            if (validateCompetitionMode()) {
                gameRepository.generateAllPlayersCompetitionMode(
                        gameID,
                        flurryGameSetDataList,
                        flurryGamePlayersLevelSettings,
                        playerArrayList,
                        levelWithMachines,
                        fieldSetupArrayListLevel,
                        boxBirdTargetList,
                        copyBoxBirdTargetList,
                        flurryPlayData
                );
            }
        }
    }

    public void showAlertDialogAddPlayer() {

        // Builds a fresh dialog on each call and keeps its widgets in fields so onAddPlayerClick
        // can read them.
        View dialog_layoutView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_player_details,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        if (Globals.GameType.equals(Globals.TEAMFLURRY))
            builder.setTitle("Player/Team Details");
        else
            builder.setTitle("Player Details");
        builder.setView(dialog_layoutView);

        playerName = dialog_layoutView.findViewById(R.id.playerName);
        spnPlayerYardage = dialog_layoutView.findViewById(R.id.spnPlayerYardage);
        spnPlayerLevel = dialog_layoutView.findViewById(R.id.spnPlayerLevel);
        linearspnPlayerYardage = dialog_layoutView.findViewById(R.id.linearspnPlayerYardage);
        linearspnPlayerLevel = dialog_layoutView.findViewById(R.id.linearspnPlayerLevel);
        playerNameText = dialog_layoutView.findViewById(R.id.playerNameText);
        playerLevelText = dialog_layoutView.findViewById(R.id.playerLevelText);

        cbUseScore = dialog_layoutView.findViewById(R.id.cbUseScore);

        // The use-score box exists only for team flurry; yardage is hidden for team flurry and
        // 1-5-9.
        if (Globals.GameType.equals(Globals.TEAMFLURRY))
            cbUseScore.setVisibility(View.VISIBLE);
        else
            cbUseScore.setVisibility(View.GONE);

        if (Globals.isForOneFiveNine)
            linearspnPlayerYardage.setVisibility(View.GONE);
        else
            linearspnPlayerYardage.setVisibility(View.VISIBLE);

        if (Globals.GameType.equals(Globals.TEAMFLURRY) || Globals.isForOneFiveNine) {
            playerNameText.setText("Player/Team Name");
            playerLevelText.setText("Player/Team Level");
            linearspnPlayerYardage.setVisibility(View.GONE);
        }

        dialog_layoutView.findViewById(R.id.btnOk).setOnClickListener(view -> onAddPlayerClick());
        dialog_layoutView.findViewById(R.id.btnCancel).setOnClickListener(view -> dialogPlayerDetails.dismiss());

        // Yardage choices are fixed at 30 to 35, each with its own number as value, after the
        // placeholder.
        itemsCustom = new SpinnerClassModel[7];
        SpinnerClassModel tempItem = new SpinnerClassModel();
        tempItem.setText("select");
        tempItem.setValue(0);
        itemsCustom[0] = tempItem;
        tempItem = new SpinnerClassModel();
        tempItem.setText("30");
        tempItem.setValue(30);
        itemsCustom[1] = tempItem;
        tempItem = new SpinnerClassModel();
        tempItem.setText("31");
        tempItem.setValue(31);
        itemsCustom[2] = tempItem;
        tempItem = new SpinnerClassModel();
        tempItem.setText("32");
        tempItem.setValue(32);
        itemsCustom[3] = tempItem;
        tempItem = new SpinnerClassModel();
        tempItem.setText("33");
        tempItem.setValue(33);
        itemsCustom[4] = tempItem;
        tempItem = new SpinnerClassModel();
        tempItem.setText("34");
        tempItem.setValue(34);
        itemsCustom[5] = tempItem;
        tempItem = new SpinnerClassModel();
        tempItem.setText("35");
        tempItem.setValue(35);
        itemsCustom[6] = tempItem;

        ArrayAdapter<SpinnerClassModel> adapterSpinnerCustom = new MySpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, itemsCustom);

        spnPlayerYardage.setAdapter(adapterSpinnerCustom);
        spnPlayerYardage.setSelection(0);

        // The level spinner lists playerLevels with each level number as value, so the loader must
        // have filled playerLevels; with none, only the placeholder is offered and the level check
        // below always fails.
        itemsCustomLevel = new SpinnerClassModel[playerLevels.size() + 1];
        SpinnerClassModel tempItemLevel = new SpinnerClassModel();
        tempItemLevel.setText("select");
        tempItemLevel.setValue(0);
        itemsCustomLevel[0] = tempItemLevel;
        int counter = 0;
        for (FieldSetupDataModel data : playerLevels) {
            counter++;
            tempItemLevel = new SpinnerClassModel();
            tempItemLevel.setText(data.getFieldSetupName());
            tempItemLevel.setValue(data.getLevel());
            itemsCustomLevel[counter] = tempItemLevel;
        }
        adapterSpinnerCustom = new MySpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, itemsCustomLevel);
        spnPlayerLevel.setAdapter(adapterSpinnerCustom);
        spnPlayerLevel.setSelection(0);

        dialogPlayerDetails = builder.create();
        dialogPlayerDetails.show();
    }

    /**
     * Validates in order: name, yardage (skipped for 1-5-9 and flurry), then level, showing the
     * first failing message and leaving the dialog open.
     */
    private void onAddPlayerClick() {
        String tempPlayerName = playerName.getText().toString();
        if (tempPlayerName.isEmpty()) {
            if (Globals.GameType.equals(Globals.TEAMFLURRY) || (Globals.GameType.equals(Globals.BOXBIRDS) && Globals.isForOneFiveNine))
                mainActivity.mGlobals.toast("Please, enter Team Name.");
            else
                mainActivity.mGlobals.toast("Please, enter Player Name.");
            return;
        }
        SpinnerClassModel yardageObj = (SpinnerClassModel) spnPlayerYardage.getSelectedItem();
        // Yardage is 0 when the placeholder is chosen, which counts as missing only for games that
        // show the yardage spinner.
        int playerYardage = Integer.parseInt(getSpinnerVal(yardageObj));
        if (playerYardage == 0 && !Globals.isForOneFiveNine && !Globals.GameType.equals(Globals.TEAMFLURRY)) {
            mainActivity.mGlobals.toast("Please, select Player Yardage.");
            return;
        }
        SpinnerClassModel lvlObj = (SpinnerClassModel) spnPlayerLevel.getSelectedItem();
        int playerLevel = Integer.parseInt(getSpinnerVal(lvlObj));
        String playerLevelName = getSpinnerText(lvlObj);
        if (playerLevel == 0) {
            if (Globals.GameType.equals(Globals.TEAMFLURRY) || (Globals.GameType.equals(Globals.BOXBIRDS) && Globals.isForOneFiveNine))
                mainActivity.mGlobals.toast("Please, select Team Level.");
            else
                mainActivity.mGlobals.toast("Please, select Player Level.");
            return;
        }
        boolean useScore = cbUseScore.isChecked(); //use score
        // New players go to the end of the order, so with three players the new one gets position
        // 4.
        int playerPosition = playerArrayList.size() + 1;
        // Box-bird and flurry players are all saved on stand 1 with the orange color; a positive
        // result is used as the new player's ID.
        int updatedRecords = dbHelper.saveFiStandShooterName(gameID, 1, tempPlayerName, String.valueOf(playerYardage), "orange", playerPosition, playerLevel, useScore);
        if (updatedRecords > 0) {
            // Non-flurry players get presentations generated at once, whatever the checkbox state;
            // flurry instead rebuilds play data for all players below.
            if (!Globals.GameType.equals(Globals.TEAMFLURRY))
                generateRandomCompetitionMode(updatedRecords, playerLevel);
            PlayersDataModel data = new PlayersDataModel();
            data.setColor("orange");
            data.setName(tempPlayerName);
            data.setPosition(playerPosition);
            data.setSkillLevelNumber(playerLevel);
            data.setStandID(1);
            data.setID(updatedRecords);
            data.setAutoPlayScreen(false);
            data.setYardage(String.valueOf(playerYardage));
            data.setLevelName(playerLevelName);
            if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                data.setUseScore(useScore);
            }

            addNewPlayer(data);
            numberOfPlayersValue.setText(String.valueOf(playerArrayList.size()));
            if (Globals.GameType.equals(Globals.TEAMFLURRY))
                resetFlurryPlayData(data);
        }
        // The dialog closes even when the save returns 0 and no player is added.
        dialogPlayerDetails.dismiss();
    }

    /**
     * For trap, only enabled spinners are checked: skill spinners by their 'select' text when
     * presentations are on, throw-type spinners by value 0 otherwise. Five-stand always passes.
     */
    private boolean checkSpinnerSelected() {
        boolean flag = true;
        if (Globals.GameType.equals(Globals.TRAPGAME)) {
            if (trapUsePresentationsVal) {
                String skillLevel1 = spnShooter1.getSelectedItem().toString();
                String skillLevel2 = spnShooter2.getSelectedItem().toString();
                String skillLevel3 = spnShooter3.getSelectedItem().toString();
                String skillLevel4 = spnShooter4.getSelectedItem().toString();
                String skillLevel5 = spnShooter5.getSelectedItem().toString();
                String skillLevel6 = spnShooter6.getSelectedItem().toString();
                if (spnShooter1.isEnabled() && skillLevel1.toUpperCase().equals("SELECT"))
                    flag = false;
                if (spnShooter2.isEnabled() && skillLevel2.toUpperCase().equals("SELECT"))
                    flag = false;
                if (spnShooter3.isEnabled() && skillLevel3.toUpperCase().equals("SELECT"))
                    flag = false;
                if (spnShooter4.isEnabled() && skillLevel4.toUpperCase().equals("SELECT"))
                    flag = false;
                if (spnShooter5.isEnabled() && skillLevel5.toUpperCase().equals("SELECT"))
                    flag = false;
                if (spnShooter6.isEnabled() && skillLevel6.toUpperCase().equals("SELECT"))
                    flag = false;
            } else {
                SpinnerClassModel throwTypeObject1 = (SpinnerClassModel) spnShooter1ThrowType.getSelectedItem();
                int throwType1 = Integer.parseInt(getSpinnerVal(throwTypeObject1));
                SpinnerClassModel throwTypeObject2 = (SpinnerClassModel) spnShooter2ThrowType.getSelectedItem();
                int throwType2 = Integer.parseInt(getSpinnerVal(throwTypeObject2));
                SpinnerClassModel throwTypeObject3 = (SpinnerClassModel) spnShooter3ThrowType.getSelectedItem();
                int throwType3 = Integer.parseInt(getSpinnerVal(throwTypeObject3));
                SpinnerClassModel throwTypeObject4 = (SpinnerClassModel) spnShooter4ThrowType.getSelectedItem();
                int throwType4 = Integer.parseInt(getSpinnerVal(throwTypeObject4));
                SpinnerClassModel throwTypeObject5 = (SpinnerClassModel) spnShooter5ThrowType.getSelectedItem();
                int throwType5 = Integer.parseInt(getSpinnerVal(throwTypeObject5));
                SpinnerClassModel throwTypeObject6 = (SpinnerClassModel) spnShooter6ThrowType.getSelectedItem();
                int throwType6 = Integer.parseInt(getSpinnerVal(throwTypeObject6));
                if (spnShooter1ThrowType.isEnabled() && throwType1 == 0) {
                    flag = false;
                }
                if (spnShooter2ThrowType.isEnabled() && throwType2 == 0) {
                    flag = false;
                }
                if (spnShooter3ThrowType.isEnabled() && throwType3 == 0) {
                    flag = false;
                }
                if (spnShooter4ThrowType.isEnabled() && throwType4 == 0) {
                    flag = false;
                }
                if (spnShooter5ThrowType.isEnabled() && throwType5 == 0) {
                    flag = false;
                }
                if (spnShooter6ThrowType.isEnabled() && throwType6 == 0) {
                    flag = false;
                }
            }
        }

        // Box-bird and flurry pass only if validateCompetitionMode succeeds, which can also reset
        // missing levels to 0 as a side effect.
        if ((Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY)) && !validateCompetitionMode())
            flag = false;

        return flag;
    }

    private void generatePresentations() {
        // Rebuilds presentations for all players through the repository, sharing this class's
        // lists as its working storage.
        gameRepository.generateAllPlayersCompetitionMode(gameID, flurryGameSetDataList, flurryGamePlayersLevelSettings
                , playerArrayList, levelWithMachines, fieldSetupArrayListLevel
                , boxBirdTargetList, copyBoxBirdTargetList, flurryPlayData);
    }

    public void AddMinusRotate(boolean isAdd, boolean isStart, boolean isEditText) {
        int tempValue = 0;
        // Reads the start or end field, treating empty text as 0.
        if (isStart && !TextUtils.isEmpty(txt_v_rotateStart.getText().toString()))
            tempValue = Integer.parseInt(txt_v_rotateStart.getText().toString());
        else if (!isStart && !TextUtils.isEmpty(txt_v_rotateEnd.getText().toString()))
            tempValue = Integer.parseInt(txt_v_rotateEnd.getText().toString());

        // Button presses step by one and wrap: 359 plus one gives 0 and 0 minus one gives 359.
        // Typed values are taken as they are, with no wrap or range check.
        if (!isEditText && isAdd) {
            tempValue = tempValue >= maxRotateVal - 1 ? minRotateVal : ++tempValue;
        } else if (!isEditText) {
            tempValue = tempValue <= minRotateVal ? maxRotateVal - 1 : --tempValue;
        }

        if (isStart) {
            txt_v_rotateStart.setText(String.valueOf(tempValue));
            slotDetails.setRotateStart(String.valueOf(tempValue));
        } else {
            txt_v_rotateEnd.setText(String.valueOf(tempValue));
            slotDetails.setRotateEnd(String.valueOf(tempValue));
        }

        // The new value is handed to updateTrapConfigRandom and the machine is then sent to the
        // matching position.
        dbHelper.updateTrapConfigRandom(slotDetails);
        callG2POnRow(isStart);
    }

    public void setRotateValueForTrap(int trapTypeVal) {
        this.slotDetails.setGameID(gameID);
        // Loads the config for this game and type into slotDetails; with several rows the last one
        // wins.
        Cursor cursor = dbHelper.getTrapSetupConfigRandom(gameID, trapTypeVal);
        if (cursor.moveToFirst()) {
            do {
                slotDetails.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                slotDetails.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                slotDetails.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                slotDetails.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                slotDetails.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                slotDetails.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));
                int throwType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ThrowType")));
                slotDetails.setThrowType(throwType);
            } while (cursor.moveToNext());
        }
        // trap types 8, 9 and 10 have a fixed rotate end
        if (trapTypeVal == 8 || trapTypeVal == 9 || trapTypeVal == 10) {
            // For these types the edit fields are refreshed from the loaded config; for other
            // types the fields keep their current text.
            txt_v_rotateEnd.setText(slotDetails.getRotateEnd());
            txt_v_rotateStart.setText(slotDetails.getRotateStart());
            txt_v_rollEnd.setText(slotDetails.getRollEnd());
            txt_v_rollStart.setText(slotDetails.getRollStart());
            txt_v_tiltEnd.setText(slotDetails.getTiltEnd());
            txt_v_tiltStart.setText(slotDetails.getTiltStart());
            minusRotateEnd.setVisibility(View.GONE);
            plusRotateEnd.setVisibility(View.GONE);
        } else {
            minusRotateEnd.setVisibility(View.VISIBLE);
            plusRotateEnd.setVisibility(View.VISIBLE);
        }
    }

    public void setRotateEndValueForTrap(int trapTypeVal) {
        int tempConfigVal = 0;
        // rotate end is rotate start plus a fixed offset for trap types 8, 9 and 10
        if (trapTypeVal == 8 || trapTypeVal == 9 || trapTypeVal == 10) {
            if (trapTypeVal == 8) {
                tempConfigVal = 34;
            }
            if (trapTypeVal == 9) {
                tempConfigVal = 44;
            }
            if (trapTypeVal == 10) {
                tempConfigVal = 45;
            }
            // Example for type 9: a rotate start of 340 plus 44 gives 384, which is over 359 and
            // becomes 24. The end value is shown but not stored in the database here.
            int tempVal = Integer.parseInt(slotDetails.getRotateStart()) + tempConfigVal;
            if (tempVal > 359)
                tempVal = tempVal - 360;
            slotDetails.setRotateEnd(String.valueOf(tempVal));
            txt_v_rotateEnd.setText(slotDetails.getRotateEnd());
            minusRotateEnd.setVisibility(View.GONE);
            plusRotateEnd.setVisibility(View.GONE);
        } else {
            minusRotateEnd.setVisibility(View.VISIBLE);
            plusRotateEnd.setVisibility(View.VISIBLE);
        }
    }

    public void AddMinusRoll(boolean isAdd, boolean isStart, boolean isEditText) {
        int tempValue = 0;
        if (isStart && !TextUtils.isEmpty(txt_v_rollStart.getText().toString()))
            tempValue = Integer.parseInt(txt_v_rollStart.getText().toString());
        else if (!isStart && !TextUtils.isEmpty(txt_v_rollEnd.getText().toString()))
            tempValue = Integer.parseInt(txt_v_rollEnd.getText().toString());

        // Same pattern as rotate with the range -30 to 30: 30 plus one wraps to -30 and -30 minus
        // one wraps to 30.
        if (!isEditText && isAdd) {
            tempValue = tempValue >= maxRollVal ? minRollVal : ++tempValue;
        } else if (!isEditText) {
            tempValue = tempValue <= minRollVal ? maxRollVal : --tempValue;
        }

        if (isStart) {
            txt_v_rollStart.setText(String.valueOf(tempValue));
            slotDetails.setRollStart(String.valueOf(tempValue));
        } else {
            txt_v_rollEnd.setText(String.valueOf(tempValue));
            slotDetails.setRollEnd(String.valueOf(tempValue));
        }

        dbHelper.updateTrapConfigRandom(slotDetails);
        callG2POnRow(isStart);
    }

    public void AddMinusTilt(boolean isAdd, boolean isStart, boolean isEditText) {
        int tempValue = 0;
        if (isStart) {
            if (!TextUtils.isEmpty(txt_v_tiltStart.getText().toString()))
                tempValue = Integer.parseInt(txt_v_tiltStart.getText().toString());
        } else {
            if (!TextUtils.isEmpty(txt_v_tiltEnd.getText().toString()))
                tempValue = Integer.parseInt(txt_v_tiltEnd.getText().toString());
        }

        // Same pattern with the range 40 to 60: 60 plus one gives 40 and 40 minus one gives 60;
        // typed values are kept as entered.
        if (!isEditText) {
            if (isAdd)
                tempValue = tempValue >= maxTiltVal ? minTiltVal : ++tempValue;
            else
                tempValue = tempValue <= minTiltVal ? maxTiltVal : --tempValue;
        }

        if (isStart) {
            txt_v_tiltStart.setText(String.valueOf(tempValue));
            slotDetails.setTiltStart(String.valueOf(tempValue));
        } else {
            txt_v_tiltEnd.setText(String.valueOf(tempValue));
            slotDetails.setTiltEnd(String.valueOf(tempValue));
        }

        dbHelper.updateTrapConfigRandom(slotDetails);
        callG2POnRow(isStart);
    }

    public void callFireOnRow(boolean isForStartPosition) {
        // Loads the chosen position into the static values, then targets only the trap machine
        // before sending. It differs from callG2POnRow in packet type and in the first flag being
        // true.
        getAllRowValues(isForStartPosition);
        mainActivity.machinesManager.unTargetAllMinis();
        mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
        MainActivity.instance.mGlobals.sendNewBLEPacket(4, TS_MINI_ID, true, true);
    }

    public void callG2POnRow(boolean isForStartPosition) {
        getAllRowValues(isForStartPosition);
        // Un-targets every machine so only the trap machine gets the command; TS_MINI_ID is 0 when
        // that machine is not connected.
        mainActivity.machinesManager.unTargetAllMinis();
        mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
        MainActivity.instance.mGlobals.sendNewBLEPacket(103, TS_MINI_ID, false, true);
    }

    public void getAllRowValues(boolean isForStartPosition) {
        // Parses slotDetails strings, so setRotateValueForTrap must have filled them; a blank or
        // null value throws NumberFormatException.
        if(isForStartPosition) {
            TS_MINI_ROT = Integer.parseInt(slotDetails.getRotateStart());
            TS_MINI_ROL = Integer.parseInt(slotDetails.getRollStart());
            TS_MINI_TIL = Integer.parseInt(slotDetails.getTiltStart());
        }
        else
        {
            TS_MINI_ROT = Integer.parseInt(slotDetails.getRotateEnd());
            TS_MINI_ROL = Integer.parseInt(slotDetails.getRollEnd());
            TS_MINI_TIL = Integer.parseInt(slotDetails.getTiltEnd());
        }
        // The ID comes from the connected machine whose name equals the trap machine name, the
        // last match winning, or 0 when none matches.
        TS_MINI_ID = 0;
        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
            if (mini.getName().equals(slotDetails.getMachineName())) {
                TS_MINI_ID = mini.getID();
            }
        }
    }

    private boolean checkGameProgress() {
        boolean isGameInProgress = false;
        int standID = 0;
        int roundID = 0;
        Cursor cursorProgress = dbHelper.getGameProgress(gameID);
        // Only the last progress row counts; the game is in progress when its stand and round are
        // both non-zero.
        if (cursorProgress.moveToFirst()) {
            do {
                standID = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("StandID")));
                roundID = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("Round")));
            } while (cursorProgress.moveToNext());
        }
        if (standID != 0 && roundID != 0) {
            isGameInProgress = true;
        }
        return isGameInProgress;
    }

    private void showAlertDialogPlayerName(final int standID, final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Player Name");

        final EditText input = new EditText(mainActivity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        TextView tempView = (TextView) v;
        input.setText(tempView.getText());
        input.setSelection(tempView.getText().length());
        builder.setView(input);
        // An empty name is rejected with a message; otherwise the label changes only when the
        // update reports at least one row changed.
        builder.setPositiveButton("OK", (dialog, which) -> {
            m_Text = input.getText().toString();
            if (m_Text.isEmpty()) {
                mainActivity.mGlobals.toast("Player name cannot be empty");
            } else {
                int updatedRecords = updateShooterName(gameID, standID, m_Text);
                if (updatedRecords > 0) {
                    TextView tv = (TextView) v;
                    tv.setText(m_Text);
                }
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        builder.show();
    }

    private int updateShooterName(int gameID, int standID, String shooterName) {
        return dbHelper.updateShooterName(gameID, standID, shooterName);
    }

    private void setShooterName(int standID, String shooterName, String color) {
        // Saves the stand shooter with yardage '0', position 0, level 0 and use-score on; the
        // level is set later through the stand's spinners.
        dbHelper.saveFiStandShooterName(gameID, standID, shooterName, "0", color, 0, 0, true);
    }

    private void deleteShooterName(int standID) {
        dbHelper.deleteShooterName(gameID, standID);
    }

    private Bundle setParametersForNextFragment() {
        Bundle args = new Bundle();
        // Like navigateToAutoPlayFragment, this inserts at the front of the shared parameters
        // list, here with 'NO' at index 2.
        parameters.add(0, String.valueOf(gameID));
        parameters.add(1, gameName);
        parameters.add(2, "NO");
        args.putStringArrayList("GAMEDETAILS", parameters);
        return args;
    }

    private void goToNextFragment() {
        Bundle args = setParametersForNextFragment();
        // currentFragment must already hold the destination before this is called.
        currentFragment.setArguments(args);
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, "fi_stand_parent_container_fragment");
        transaction.addToBackStack("fi_stand_parent_container_fragment");
        transaction.commit();
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 21;
    }


    private void showHideStands() {
        // Shows the first currentStands stand images and labels and hides the rest; a count of 0
        // or above 6 leaves visibility unchanged. For trap it also shows the matching skill or
        // throw-type spinners, while the other spinner set sits in a container hidden elsewhere.
        if (currentStands == 1) {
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

            if(Globals.GameType.equals(Globals.TRAPGAME)) {
                if (trapUsePresentationsVal == true) {
                    spnShooter1.setVisibility(View.VISIBLE);
                    spnShooter2.setVisibility(View.GONE);
                    spnShooter3.setVisibility(View.GONE);
                    spnShooter4.setVisibility(View.GONE);
                    spnShooter5.setVisibility(View.GONE);
                    spnShooter6.setVisibility(View.GONE);
                } else {
                    spnShooter1ThrowType.setVisibility(View.VISIBLE);
                    spnShooter2ThrowType.setVisibility(View.GONE);
                    spnShooter3ThrowType.setVisibility(View.GONE);
                    spnShooter4ThrowType.setVisibility(View.GONE);
                    spnShooter5ThrowType.setVisibility(View.GONE);
                    spnShooter6ThrowType.setVisibility(View.GONE);
                }
            }
        }

        if (currentStands == 2) {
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

            if(Globals.GameType.equals(Globals.TRAPGAME)) {
                if (trapUsePresentationsVal == true) {
                    spnShooter1.setVisibility(View.VISIBLE);
                    spnShooter2.setVisibility(View.VISIBLE);
                    spnShooter3.setVisibility(View.GONE);
                    spnShooter4.setVisibility(View.GONE);
                    spnShooter5.setVisibility(View.GONE);
                    spnShooter6.setVisibility(View.GONE);
                } else {
                    spnShooter1ThrowType.setVisibility(View.VISIBLE);
                    spnShooter2ThrowType.setVisibility(View.VISIBLE);
                    spnShooter3ThrowType.setVisibility(View.GONE);
                    spnShooter4ThrowType.setVisibility(View.GONE);
                    spnShooter5ThrowType.setVisibility(View.GONE);
                    spnShooter6ThrowType.setVisibility(View.GONE);
                }
            }
        }

        if (currentStands == 3) {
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

            if(Globals.GameType.equals(Globals.TRAPGAME)) {
                if (trapUsePresentationsVal == true) {
                    spnShooter1.setVisibility(View.VISIBLE);
                    spnShooter2.setVisibility(View.VISIBLE);
                    spnShooter3.setVisibility(View.VISIBLE);
                    spnShooter4.setVisibility(View.GONE);
                    spnShooter5.setVisibility(View.GONE);
                    spnShooter6.setVisibility(View.GONE);
                } else{
                    spnShooter1ThrowType.setVisibility(View.VISIBLE);
                    spnShooter2ThrowType.setVisibility(View.VISIBLE);
                    spnShooter3ThrowType.setVisibility(View.VISIBLE);
                    spnShooter4ThrowType.setVisibility(View.GONE);
                    spnShooter5ThrowType.setVisibility(View.GONE);
                    spnShooter6ThrowType.setVisibility(View.GONE);
                }
            }
        }

        if (currentStands == 4) {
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

            if(Globals.GameType.equals(Globals.TRAPGAME)) {
                if (trapUsePresentationsVal == true) {
                    spnShooter1.setVisibility(View.VISIBLE);
                    spnShooter2.setVisibility(View.VISIBLE);
                    spnShooter3.setVisibility(View.VISIBLE);
                    spnShooter4.setVisibility(View.VISIBLE);
                    spnShooter5.setVisibility(View.GONE);
                    spnShooter6.setVisibility(View.GONE);
                } else {
                    spnShooter1ThrowType.setVisibility(View.VISIBLE);
                    spnShooter2ThrowType.setVisibility(View.VISIBLE);
                    spnShooter3ThrowType.setVisibility(View.VISIBLE);
                    spnShooter4ThrowType.setVisibility(View.VISIBLE);
                    spnShooter5ThrowType.setVisibility(View.GONE);
                    spnShooter6ThrowType.setVisibility(View.GONE);
                }
            }
        }

        if (currentStands == 5) {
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

            if(Globals.GameType.equals(Globals.TRAPGAME)) {
                if (trapUsePresentationsVal == true) {
                    spnShooter1.setVisibility(View.VISIBLE);
                    spnShooter2.setVisibility(View.VISIBLE);
                    spnShooter3.setVisibility(View.VISIBLE);
                    spnShooter4.setVisibility(View.VISIBLE);
                    spnShooter5.setVisibility(View.VISIBLE);
                    spnShooter6.setVisibility(View.GONE);
                } else {
                    spnShooter1ThrowType.setVisibility(View.VISIBLE);
                    spnShooter2ThrowType.setVisibility(View.VISIBLE);
                    spnShooter3ThrowType.setVisibility(View.VISIBLE);
                    spnShooter4ThrowType.setVisibility(View.VISIBLE);
                    spnShooter5ThrowType.setVisibility(View.VISIBLE);
                    spnShooter6ThrowType.setVisibility(View.GONE);
                }
            }
        }

        if (currentStands == 6) {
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

            if(Globals.GameType.equals(Globals.TRAPGAME)) {
                if (trapUsePresentationsVal == true) {
                    spnShooter1.setVisibility(View.VISIBLE);
                    spnShooter2.setVisibility(View.VISIBLE);
                    spnShooter3.setVisibility(View.VISIBLE);
                    spnShooter4.setVisibility(View.VISIBLE);
                    spnShooter5.setVisibility(View.VISIBLE);
                    spnShooter6.setVisibility(View.VISIBLE);
                } else {
                    spnShooter1ThrowType.setVisibility(View.VISIBLE);
                    spnShooter2ThrowType.setVisibility(View.VISIBLE);
                    spnShooter3ThrowType.setVisibility(View.VISIBLE);
                    spnShooter4ThrowType.setVisibility(View.VISIBLE);
                    spnShooter5ThrowType.setVisibility(View.VISIBLE);
                    spnShooter6ThrowType.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    // Returns the throw-type item with the given value, or an empty model if none matches.
    private SpinnerClassModel getPositionOfValue(int data) {
        // Returns the instance stored in itemsThrowType, so the adapter's position lookup finds it
        // by equality.
        for (SpinnerClassModel d : itemsThrowType) {
            if (d.getValue() == data)
                return d;
        }
        return (new SpinnerClassModel());
    }

    public void loadGameDetailsDataFromDatabase(){
        // Rebuilds screen state in steps: stand and round counts, saved shooters for the six
        // slots, a per-round table of presentations per stand, machines, all control zones, player
        // levels, level machines and level zones, then stand visibility. It needs onCreateView and
        // onActivityCreated to have run and gameTypeId to be set.
        setupGameDetailsSavedDataList.clear();
        boolean isMachineConnected = mainActivity.machinesManager.hasConnectedMachines();

        // Dynamic Rows according to stands and rounds
        int tempStandCount = 0,tempRoundsCount=0;
        // With several rows, the last counts are kept.
        Cursor cursorCount = dbHelper.getFiStandMenuRoundsStandsCount(gameID);
        // read the stand and round counts
        if (cursorCount.moveToFirst()) {
            do {
                tempStandCount = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("StandCount")));
                tempRoundsCount = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("RoundCount")));
            } while (cursorCount.moveToNext());
        }

        Cursor cursorShooterCount = dbHelper.getShooters(gameID);
        // fill the shooter views of each stand
        if (cursorShooterCount.moveToFirst()) {
            do {
                // A shooter's stored number feeds both spinners: the skill spinner matches it as
                // text, the throw-type spinner as a value, and no match selects the placeholder.
                // For example 8 selects a level '8' if one exists and '2 Hole ATA'.
                int tempStandID =  Integer.parseInt(cursorShooterCount.getString(cursorShooterCount.getColumnIndex("StandID")));
                String tempShooterName = cursorShooterCount.getString(cursorShooterCount.getColumnIndex("Name"));
                int skillLevelNumber = Integer.parseInt(cursorShooterCount.getString(cursorShooterCount.getColumnIndex("SkillLevelNumber")));
                if (tempStandID == 1) {
                    imgShooterFlag1 = true;
                    txtShooter1.setText(tempShooterName);
                    imgShooter1.setImageResource(R.drawable.ic_silhouette_1);
                    spnShooter1.setEnabled(true);
                    if (adapterSpinner.getPosition(String.valueOf(skillLevelNumber)) >= 0) {
                        spnShooter1.setSelection(adapterSpinner.getPosition(String.valueOf(skillLevelNumber)));
                    } else {
                        spnShooter1.setSelection(0);
                    }
                    spnShooter1ThrowType.setEnabled(true);
                    if (adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)) >= 0) {
                        spnShooter1ThrowType.setSelection(adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)));
                    } else {
                        spnShooter1ThrowType.setSelection(0);
                    }
                } else if (tempStandID == 2) {
                    imgShooterFlag2 = true;
                    txtShooter2.setText(tempShooterName);
                    imgShooter2.setImageResource(R.drawable.ic_silhouette_2);
                    spnShooter2.setEnabled(true);
                    if (adapterSpinner.getPosition(String.valueOf(skillLevelNumber)) >= 0) {
                        spnShooter2.setSelection(adapterSpinner.getPosition(String.valueOf(skillLevelNumber)));
                    } else {
                        spnShooter2.setSelection(0);
                    }
                    spnShooter2ThrowType.setEnabled(true);
                    if (adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)) >= 0) {
                        spnShooter2ThrowType.setSelection(adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)));
                    } else {
                        spnShooter2ThrowType.setSelection(0);
                    }
                } else if (tempStandID == 3) {
                    imgShooterFlag3 = true;
                    txtShooter3.setText(tempShooterName);
                    imgShooter3.setImageResource(R.drawable.ic_silhouette_3);
                    spnShooter3.setEnabled(true);
                    if (adapterSpinner.getPosition(String.valueOf(skillLevelNumber)) >= 0) {
                        spnShooter3.setSelection(adapterSpinner.getPosition(String.valueOf(skillLevelNumber)));
                    } else {
                        spnShooter3.setSelection(0);
                    }
                    spnShooter3ThrowType.setEnabled(true);
                    if (adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)) >= 0) {
                        spnShooter3ThrowType.setSelection(adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)));
                    } else {
                        spnShooter3ThrowType.setSelection(0);
                    }
                } else if (tempStandID == 4) {
                    imgShooterFlag4 = true;
                    txtShooter4.setText(tempShooterName);
                    imgShooter4.setImageResource(R.drawable.ic_silhouette_4);
                    spnShooter4.setEnabled(true);
                    if (adapterSpinner.getPosition(String.valueOf(skillLevelNumber)) >= 0) {
                        spnShooter4.setSelection(adapterSpinner.getPosition(String.valueOf(skillLevelNumber)));
                    } else {
                        spnShooter4.setSelection(0);
                    }

                    spnShooter4ThrowType.setEnabled(true);
                    if (adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)) >= 0) {
                        spnShooter4ThrowType.setSelection(adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)));
                    } else {
                        spnShooter4ThrowType.setSelection(0);
                    }
                } else if (tempStandID == 5) {
                    imgShooterFlag5 = true;
                    txtShooter5.setText(tempShooterName);
                    imgShooter5.setImageResource(R.drawable.ic_silhouette_5);
                    spnShooter5.setEnabled(true);
                    if (adapterSpinner.getPosition(String.valueOf(skillLevelNumber)) >= 0) {
                        spnShooter5.setSelection(adapterSpinner.getPosition(String.valueOf(skillLevelNumber)));
                    } else {
                        spnShooter5.setSelection(0);
                    }
                    spnShooter5ThrowType.setEnabled(true);
                    if (adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)) >= 0) {
                        spnShooter5ThrowType.setSelection(adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)));
                    } else {
                        spnShooter5ThrowType.setSelection(0);
                    }
                } else if (tempStandID == 6) {
                    imgShooterFlag6 = true;
                    txtShooter6.setText(tempShooterName);
                    imgShooter6.setImageResource(R.drawable.ic_silhouette_6);
                    spnShooter6.setEnabled(true);
                    if (adapterSpinner.getPosition(String.valueOf(skillLevelNumber)) >= 0) {
                        spnShooter6.setSelection(adapterSpinner.getPosition(String.valueOf(skillLevelNumber)));
                    } else {
                        spnShooter6.setSelection(0);
                    }
                    spnShooter6ThrowType.setEnabled(true);
                    if (adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)) >= 0) {
                        spnShooter6ThrowType.setSelection(adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)));
                    } else {
                        spnShooter6ThrowType.setSelection(0);
                    }
                }
            } while (cursorShooterCount.moveToNext());
        }
        // Stored before the rows are built so showHideStands at the end uses them.
        currentStands=tempStandCount;
        currentRounds=tempRoundsCount;
        // Builds one model per round; inside it each stand gets its own target list from
        // getFiStandMenuSetup. Nothing is built unless both counts are positive.
        if(tempRoundsCount>0&&tempStandCount>0){
            for(int temp=1;temp<=currentRounds;temp++){
                FiStandGameDetailsDataModel data=new FiStandGameDetailsDataModel();
                ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList;
                for(int index=1;index<=currentStands;index++) {
                    gameTargetDetailsList = new ArrayList<FiStandGameTargetDetailsDataModel>();
                    Cursor c = dbHelper.getFiStandMenuSetup(gameID, index,temp);
                    // Presentation numbers of one stand are joined with dashes in row order, so
                    // rows 3, 5, 7 give '3-5-7'. A null number sets the text to '0', and a later
                    // number is appended to it, giving for example '0-5'.
                    String tempPresentationID = "";
                    // These values are not reset between rows, so a null column keeps the previous
                    // row's value within the stand.
                    int presenID = 0, throwTypeID = 0, seq = 0, tempStandID = 0, tempRoundID = 0;
                    String tempRoundName="";
                    int tempTargetCount = 0;
                    int machineSlotID = 0;
                    String machineName = "";
                    // looping through all rows and adding to list
                    if (c.moveToFirst()) {
                        do {
                            FiStandGameTargetDetailsDataModel details = new FiStandGameTargetDetailsDataModel();
                            if(c.getString(c.getColumnIndex("StandNo"))!=null){
                                tempStandID = Integer.parseInt(c.getString(c.getColumnIndex("StandNo")));
                            }

                            if(c.getString(c.getColumnIndex("RoundNo"))!=null) {
                                tempRoundID = Integer.parseInt(c.getString(c.getColumnIndex("RoundNo")));
                            }

                            if(c.getString(c.getColumnIndex("RoundName"))!=null) {
                                tempRoundName = c.getString(c.getColumnIndex("RoundName"));
                            }

                            if(c.getString(c.getColumnIndex("PresentationNo"))!=null) {
                                presenID = Integer.parseInt(c.getString(c.getColumnIndex("PresentationNo")));
                                if (tempPresentationID.isEmpty()) {
                                    tempPresentationID = c.getString(c.getColumnIndex("PresentationNo"));
                                } else {
                                    tempPresentationID = tempPresentationID + "-" + c.getString(c.getColumnIndex("PresentationNo"));
                                }
                            }else{
                                tempPresentationID="0";
                            }

                            if(c.getString(c.getColumnIndex("ThrowTypeID"))!=null) {
                                throwTypeID = Integer.parseInt(c.getString(c.getColumnIndex("ThrowTypeID")));
                            }

                            if(c.getString(c.getColumnIndex("SEQ"))!=null) {
                                seq = Integer.parseInt(c.getString(c.getColumnIndex("SEQ")));
                            }

                            if(c.getString(c.getColumnIndex("MachineSlotID"))!=null) {
                                machineSlotID = Integer.parseInt(c.getString(c.getColumnIndex("MachineSlotID")));
                            }

                            if(c.getString(c.getColumnIndex("MachineName"))!=null) {
                                machineName = c.getString(c.getColumnIndex("MachineName"));
                            }

                            // The round-level fields are set on every row, so the model ends with
                            // the stand and round numbers of the last row read.
                            data.setTrapType(trapType);
                            data.setRoundName(tempRoundName);
                            data.setNumberOfStands(currentStands);
                            data.setNumberOfRounds(currentRounds);
                            data.setStandNo(tempStandID);
                            data.setRoundNo(tempRoundID);

                            details.setMachineName(machineName);
                            details.setMachineSlotID(machineSlotID);
                            details.setThrowTypeID(throwTypeID);
                            details.setPresentationID(presenID);
                            details.setTargetSequence(seq);
                            details.setRoundNumber(tempRoundID);
                            details.setStandID(tempStandID);

                            // Counts targets within the stand: the first row gets 1, the second 2,
                            // and so on.
                            tempTargetCount = tempTargetCount + 1;
                            details.setTargetCount(tempTargetCount);
                            gameTargetDetailsList.add(details);

                            // The same list object is stored again on each row, so the model holds
                            // the full list once the cursor is done.
                            switch (index) {
                                case 1:
                                    data.setMenuRowStand1(tempPresentationID);
                                    data.setGameTargetDetailsStand1(gameTargetDetailsList);
                                    break;
                                case 2:
                                    data.setMenuRowStand2(tempPresentationID);
                                    data.setGameTargetDetailsStand2(gameTargetDetailsList);
                                    break;
                                case 3:
                                    data.setMenuRowStand3(tempPresentationID);
                                    data.setGameTargetDetailsStand3(gameTargetDetailsList);
                                    break;
                                case 4:
                                    data.setMenuRowStand4(tempPresentationID);
                                    data.setGameTargetDetailsStand4(gameTargetDetailsList);
                                    break;
                                case 5:
                                    data.setMenuRowStand5(tempPresentationID);
                                    data.setGameTargetDetailsStand5(gameTargetDetailsList);
                                    break;
                                case 6:
                                    data.setMenuRowStand6(tempPresentationID);
                                    data.setGameTargetDetailsStand6(gameTargetDetailsList);
                                    break;
                            }
                        } while (c.moveToNext());
                    }
                }
                // Added even when no stand returned rows, so the list has one entry per round.
                setupGameDetailsSavedDataList.add(data);
            }
        }

        if(setupGameDetailsSavedDataList.size()>0){
            if (Globals.GameType.equals(Globals.TRAPGAME)) {
                // Trap games take their machine name from round 1, stand 1, first target, so that
                // stand needs at least one setup row.
                String machineName = setupGameDetailsSavedDataList.get(0).getGameTargetDetailsStand1().get(0).getMachineName();
                this.slotDetails.setMachineName(machineName);
            }
        }

        machineArrayList.clear();

        Cursor c = dbHelper.getFieldSeupMachines();
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                String machineID = c.getString(c.getColumnIndex("MachineID"));
                int slotNumber = Integer.parseInt(c.getString(c.getColumnIndex("SlotNumber")));
                int position=0;
                int fieldSetupID = Integer.parseInt(c.getString(c.getColumnIndex("FieldSetupID")));
                int clayCount=0;
                // A null clay count is read as 0, which the clay check treats as empty.
                if(c.getString(c.getColumnIndex("ClayCount"))!=null){
                    clayCount = Integer.parseInt(c.getString(c.getColumnIndex("ClayCount")));
                }
                int isSelectedValue = Integer.parseInt(c.getString(c.getColumnIndex("IsMachineSelected")));

                FiStandMachinesSetupDataModel machinesDetails = new FiStandMachinesSetupDataModel();

                machinesDetails.setMachineName(machineID);
                machinesDetails.setMachineSlotNo(slotNumber);
                machinesDetails.setFieldSetupID(fieldSetupID);
                machinesDetails.setClayCount(clayCount);
                machinesDetails.setGameID(gameID);
                machinesDetails.setPosition(position);
                machinesDetails.setMachineSelected(isSelectedValue==1?true:false);
                int machineTimePercentage = Integer.parseInt(c.getString(c.getColumnIndex("MachineTimePercentage")));
                machinesDetails.setMachineTimePercentage(machineTimePercentage);

                // Trap games keep only selected machines, pass each to updateMachineSelected with
                // the connection state, and remember the last one for the clay check.
                if (Globals.GameType.equals(Globals.TRAPGAME)) {
                    if(isSelectedValue==1) {
                        machineArrayList.add(machinesDetails);
                        dbHelper.updateMachineSelected(isMachineConnected,machinesDetails);
                        this.selectedTrapMachine=machinesDetails;
                    }
                }else{
                    machineArrayList.add(machinesDetails);
                }

            } while (c.moveToNext());
        }

        // A new adapter is set on every load.
        MachinesAdapter machinesAdapter = new MachinesAdapter(machineArrayList, mainActivity);
        machineList.setAdapter(machinesAdapter);

        // These unfiltered zones back the level-free generators only.
        fieldSetupArrayLis.clear();

        //get the saved data from database
        Cursor cur = dbHelper.getFieldSetupZones();

        // looping through all rows and adding to list
        if (cur.moveToFirst()) {
            do {
                FieldSetupControlZoneDataModel slotDetails = new FieldSetupControlZoneDataModel();
 int machineSlotNo = Integer.parseInt(cur.getString(cur.getColumnIndex("MachineSlotID")));

                slotDetails.setMachineSlotID(machineSlotNo);
                slotDetails.setRollEnd(cur.getString(cur.getColumnIndex("RollEnd")));
                slotDetails.setRollStart(cur.getString(cur.getColumnIndex("RollStart")));
                slotDetails.setRotateEnd(cur.getString(cur.getColumnIndex("RotateEnd")));
                slotDetails.setRotateStart(cur.getString(cur.getColumnIndex("RotateStart")));
                slotDetails.setTiltEnd(cur.getString(cur.getColumnIndex("TiltEnd")));
                slotDetails.setTiltStart(cur.getString(cur.getColumnIndex("TiltStart")));
                slotDetails.setSpringEnd(cur.getString(cur.getColumnIndex("SpringEnd")));
                slotDetails.setSpringStart(cur.getString(cur.getColumnIndex("SpringStart")));
                slotDetails.setMode(cur.getString(cur.getColumnIndex("Mode")));
                slotDetails.setFieldSetupName(cur.getString(cur.getColumnIndex("FieldSetupName")));
                slotDetails.setMachineName(cur.getString(cur.getColumnIndex("MachineName")));
                slotDetails.setZoneNo(Integer.parseInt(cur.getString(cur.getColumnIndex("ZoneNo"))));
                slotDetails.setFieldSetupID(Integer.parseInt((cur.getString(cur.getColumnIndex("FieldSetupID")))));
                slotDetails.setPercentage(Integer.parseInt((cur.getString(cur.getColumnIndex("Percentage")))));


                fieldSetupArrayLis.add(slotDetails);
            } while (cur.moveToNext());
        }

        // The query already takes gameTypeId, and each row is checked against it again before
        // being added.
        playerLevels.clear();

            Cursor c2 = dbHelper.getFieldSetupPlayerLevel(gameTypeId);

            if (c2.moveToFirst()) {
                do {

                    FieldSetupDataModel dataSaved = new FieldSetupDataModel();

                    dataSaved.setMachineName(c2.getString(c2.getColumnIndex("MachineID")));
                    dataSaved.setLevel(Integer.parseInt(c2.getString(c2.getColumnIndex("Level"))));
                    dataSaved.setFieldSetupID(Integer.parseInt(c2.getString(c2.getColumnIndex("FieldSetupID"))));
                    dataSaved.setFieldSetupName(c2.getString(c2.getColumnIndex("Name")));
                    dataSaved.setMachineSlotsCount(Integer.parseInt(c2.getString(c2.getColumnIndex("MachinesSlotsCount"))));

                    int tempActiveVal = Integer.parseInt(c2.getString(c2.getColumnIndex("IsActive")));
                    dataSaved.setGametypeID(Integer.parseInt(c2.getString(c2.getColumnIndex("GameTypeID"))));
                    dataSaved.setActive(tempActiveVal == 1);

                    if(dataSaved.getGametypeID()==gameTypeId) {
                        playerLevels.add(dataSaved);
                    }
                } while (c2.moveToNext());
            }



        levelWithMachines.clear();

        Cursor c3 = dbHelper.getAllFieldSetupWithMachines(gameTypeId);

        if (c3.moveToFirst()) {
            do {

                FieldSetupDataModel dataSaved = new FieldSetupDataModel();

                dataSaved.setMachineName(c3.getString(c3.getColumnIndex("MachineID")));
                dataSaved.setLevel(Integer.parseInt(c3.getString(c3.getColumnIndex("Level"))));
                // Here the field setup ID comes from the ID column of the joined result.
                dataSaved.setFieldSetupID(Integer.parseInt(c3.getString(c3.getColumnIndex("ID"))));
                dataSaved.setFieldSetupName(c3.getString(c3.getColumnIndex("Name")));

                int tempActiveVal = Integer.parseInt(c3.getString(c3.getColumnIndex("IsActive")));

                dataSaved.setActive(tempActiveVal == 1);


                levelWithMachines.add(dataSaved);

            } while (c3.moveToNext());
        }



        fieldSetupArrayListLevel.clear();

                // The level zones are replaced as a whole on each load, so throw counters on the
                // old objects are dropped with them.
                fieldSetupArrayListLevel.addAll(gameRepository.getFieldSetupControlZonesWithLevel(gameTypeId));


        // Runs last because it needs currentStands from above.
        showHideStands();
    }

    private void loadFlurryPlayData() {
        // Reloads flurry stands, level settings and play data in that order, then restores running
        // scores for a game already under way.
        flurryGameSetDataList.clear();
        flurryGameSetDataList.addAll(FlurryGameUtils.filterUniqueFlurryGameStands(flurryGameRepository.getFlurryGameStands(gameID)));
        loadFlurryPlayersLevelSettings();
        flurryPlayData.clear();
        flurryPlayData.addAll(flurryGameRepository.getFlurryPlayData(gameID));
        AtomicInteger flurryGamePosition = new AtomicInteger(0);
        // The first play row whose thrown count differs from its target count gives the resume
        // point as its sequence minus one; if every row is complete, none is found and the point
        // stays 0.
        flurryPlayData.stream().filter(flurryPlayModel -> (flurryPlayModel.getTargetsCount() != flurryPlayModel.getTargetsThrown())).findFirst().ifPresent(flurryPlayModel -> {
            flurryGamePosition.set(flurryPlayModel.getSeq() - 1);
        });
        // Totals are only recomputed when the resume point is above 0. For a player with thrown
        // rows of 3 hits of 5 and 2 hits of 5, the display becomes '5 of 10'; totals use each
        // row's target count, not the number thrown.
        if (flurryGamePosition.get() > 0) {
            playerArrayList.forEach(player -> {
                AtomicInteger numberOfHits = new AtomicInteger();
                AtomicInteger totalTargets = new AtomicInteger();
                flurryPlayData.stream().filter(flurryPlayModel -> (flurryPlayModel.getPlayerId() == player.getID()) && (flurryPlayModel.getTargetsThrown() > 0)).forEach(flurryPlayModel -> {
                    numberOfHits.set(numberOfHits.get() + flurryPlayModel.getTargetsHit());
                    totalTargets.set(totalTargets.get() + flurryPlayModel.getTargetsCount());
                });
                player.setTotalScore(numberOfHits.get());
                player.setTotalTargets(totalTargets.get());
                player.setDisplayScore(player.getTotalScore() + " of " + player.getTotalTargets());
            });
            // Needs the adapter created by loadBoxBirdGamePlayers, which the load task runs first.
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    private void loadFlurryPlayersLevelSettings() {
        flurryGamePlayersLevelSettings.clear();
        // Settings are looked up by each player's level and the game type code and stored under
        // the player ID, so players sharing a level each get their own entry.
        for (PlayersDataModel playersDataModel : playerArrayList) {
            flurryGamePlayersLevelSettings.put(playersDataModel.getID(), flurryGameRepository.getFlurryLevelSettings(playersDataModel.getSkillLevelNumber(), gameTypeId));
        }
    }

    private void showHideRotateRollTiltSpringUIElementsForTRAP(int type) {
        // Shows the angle controls each trap type can change: types 5, 8, 9 and 10 show only start
        // roll and tilt, wobble (6) adds tilt end, crazy (7) shows every end. INVISIBLE keeps
        // hidden fields' space so the layout does not shift. Other codes change no controls.
        switch (type) {
            case 8:
            case 9:
            case 10:
            case 5: {
                // International, 2 Hole ATA, 3 Hole ATA
                switch (type) {
                    case 8:
                        ((RadioButton) trapTypeRG.findViewById(R.id.twoHoleATA)).setChecked(true);
                        break;
                    case 9:
                        ((RadioButton) trapTypeRG.findViewById(R.id.threeHoleATA)).setChecked(true);
                        break;
                    case 10:
                        ((RadioButton) trapTypeRG.findViewById(R.id.International)).setChecked(true);
                        break;
                }
                minusRotateStart.setVisibility(View.VISIBLE);
                plusRotateStart.setVisibility(View.VISIBLE);
                minusRotateEnd.setVisibility(View.VISIBLE);
                plusRotateEnd.setVisibility(View.VISIBLE);

                minusRollStart.setVisibility(View.VISIBLE);
                plusRollStart.setVisibility(View.VISIBLE);
                minusRollEnd.setVisibility(View.INVISIBLE);
                plusRollEnd.setVisibility(View.INVISIBLE);

                minusTiltStart.setVisibility(View.VISIBLE);
                plusTiltStart.setVisibility(View.VISIBLE);
                minusTiltEnd.setVisibility(View.INVISIBLE);
                plusTiltEnd.setVisibility(View.INVISIBLE);

                minusSpringStart.setVisibility(View.VISIBLE);
                plusSpringStart.setVisibility(View.VISIBLE);
                minusSpringEnd.setVisibility(View.VISIBLE);
                plusSpringEnd.setVisibility(View.VISIBLE);

                txt_v_rotateStart.setVisibility(View.VISIBLE);
                txt_v_rotateEnd.setVisibility(View.VISIBLE);

                txt_v_rollStart.setVisibility(View.VISIBLE);
                txt_v_rollEnd.setVisibility(View.INVISIBLE);

                txt_v_tiltStart.setVisibility(View.VISIBLE);
                txt_v_tiltEnd.setVisibility(View.INVISIBLE);

                txt_v_springStart.setVisibility(View.VISIBLE);
                txt_v_springEnd.setVisibility(View.VISIBLE);

                txt_rotateStart.setVisibility(View.VISIBLE);
                txt_rotateEnd.setVisibility(View.VISIBLE);

                // Roll Angles
                txt_rollStart.setVisibility(View.VISIBLE);
                txt_rollStart.setText("Roll");
                txt_rollEnd.setVisibility(View.INVISIBLE);

                // Tilt Angles
                txt_tiltStart.setVisibility(View.VISIBLE);
                txt_tiltStart.setText("Tilt");
                txt_tiltEnd.setVisibility(View.INVISIBLE);

                // Spring Angles
                txt_springStart.setVisibility(View.VISIBLE);
                txt_springEnd.setVisibility(View.VISIBLE);
            }
            break;
            case 6: // Wobble
            {
                ((RadioButton) trapTypeRG.findViewById(R.id.wobble)).setChecked(true);
                minusRotateStart.setVisibility(View.VISIBLE);
                plusRotateStart.setVisibility(View.VISIBLE);
                minusRotateEnd.setVisibility(View.VISIBLE);
                plusRotateEnd.setVisibility(View.VISIBLE);

                minusRollStart.setVisibility(View.VISIBLE);
                plusRollStart.setVisibility(View.VISIBLE);
                minusRollEnd.setVisibility(View.INVISIBLE);
                plusRollEnd.setVisibility(View.INVISIBLE);

                minusTiltStart.setVisibility(View.VISIBLE);
                plusTiltStart.setVisibility(View.VISIBLE);
                minusTiltEnd.setVisibility(View.VISIBLE);
                plusTiltEnd.setVisibility(View.VISIBLE);

                minusSpringStart.setVisibility(View.VISIBLE);
                plusSpringStart.setVisibility(View.VISIBLE);
                minusSpringEnd.setVisibility(View.VISIBLE);
                plusSpringEnd.setVisibility(View.VISIBLE);

                txt_v_rotateStart.setVisibility(View.VISIBLE);
                txt_v_rotateEnd.setVisibility(View.VISIBLE);

                txt_v_rollStart.setVisibility(View.VISIBLE);
                txt_v_rollEnd.setVisibility(View.INVISIBLE);

                txt_v_tiltStart.setVisibility(View.VISIBLE);
                txt_v_tiltEnd.setVisibility(View.VISIBLE);

                txt_v_springStart.setVisibility(View.VISIBLE);
                txt_v_springEnd.setVisibility(View.VISIBLE);

                txt_rotateStart.setVisibility(View.VISIBLE);
                txt_rotateEnd.setVisibility(View.VISIBLE);

                // Roll Angles
                txt_rollStart.setVisibility(View.VISIBLE);
                txt_rollStart.setText("Roll");
                txt_rollEnd.setVisibility(View.INVISIBLE);

                // Tilt Angles
                txt_tiltStart.setVisibility(View.VISIBLE);
                txt_tiltStart.setText("Tilt Start");
                txt_tiltEnd.setVisibility(View.VISIBLE);
                txt_tiltEnd.setText("Tilt End");

                // Spring Angles
                txt_springStart.setVisibility(View.VISIBLE);
                txt_springEnd.setVisibility(View.VISIBLE);
            }
            break;
            case 7: // Crazy
            {
                ((RadioButton) trapTypeRG.findViewById(R.id.crazy)).setChecked(true);
                minusRotateStart.setVisibility(View.VISIBLE);
                plusRotateStart.setVisibility(View.VISIBLE);
                minusRotateEnd.setVisibility(View.VISIBLE);
                plusRotateEnd.setVisibility(View.VISIBLE);

                minusRollStart.setVisibility(View.VISIBLE);
                plusRollStart.setVisibility(View.VISIBLE);
                minusRollEnd.setVisibility(View.VISIBLE);
                plusRollEnd.setVisibility(View.VISIBLE);

                minusTiltStart.setVisibility(View.VISIBLE);
                plusTiltStart.setVisibility(View.VISIBLE);
                minusTiltEnd.setVisibility(View.VISIBLE);
                plusTiltEnd.setVisibility(View.VISIBLE);

                minusSpringStart.setVisibility(View.VISIBLE);
                plusSpringStart.setVisibility(View.VISIBLE);
                minusSpringEnd.setVisibility(View.VISIBLE);
                plusSpringEnd.setVisibility(View.VISIBLE);

                txt_v_rotateStart.setVisibility(View.VISIBLE);
                txt_v_rotateEnd.setVisibility(View.VISIBLE);

                txt_v_rollStart.setVisibility(View.VISIBLE);
                txt_v_rollEnd.setVisibility(View.VISIBLE);

                txt_v_tiltStart.setVisibility(View.VISIBLE);
                txt_v_tiltEnd.setVisibility(View.VISIBLE);

                txt_v_springStart.setVisibility(View.VISIBLE);
                txt_v_springEnd.setVisibility(View.VISIBLE);

                txt_rotateStart.setVisibility(View.VISIBLE);
                txt_rotateEnd.setVisibility(View.VISIBLE);

                // Roll Angles
                txt_rollStart.setVisibility(View.VISIBLE);
                txt_rollStart.setText("Roll start");
                txt_rollEnd.setVisibility(View.VISIBLE);
                txt_rollEnd.setText("Roll End");

                // Tilt Angles
                txt_tiltStart.setVisibility(View.VISIBLE);
                txt_tiltStart.setText("Tilt Start");
                txt_tiltEnd.setVisibility(View.VISIBLE);
                txt_tiltEnd.setText("Tilt End");

                // Spring Angles
                txt_springStart.setVisibility(View.VISIBLE);
                txt_springEnd.setVisibility(View.VISIBLE);
            }
            break;
        }
        // Runs for every type, so the config for the type is loaded even when no controls changed.
        setRotateValueForTrap(type);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs the fragment's view to exist, because the window token comes from it.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    private void generateRandomCompetitionModewithoutSkillLevel(int shooterID) {

        // Builds level-0 presentations for one shooter. If the first player in the list already
        // has records, they are copied to this shooter unchanged; otherwise new ones are generated
        // for each round and stand and saved.
        copyBoxBirdTargetList.clear();
        boxBirdTargetList.clear();

        int playerID = 0;
        // With an empty player list the source ID is 0.
        if (playerArrayList.size() > 0) {
            playerID = playerArrayList.get(0).getID();
        }

        int tempMachineID = 0, tempRotate = 0, tempRoll = 0, tempTilt = 0, tempSEQ = 0, tempTargetMachineID = 0;
        Cursor res = dbHelper.getCompetitionModeRecords(gameID, playerID);
        if (res.getCount() > 0) {
            if (res.moveToFirst()) {
                do {
                    // Copy the stored records of the first player to this shooter
                    tempMachineID = Integer.parseInt(res.getString(res.getColumnIndex("MachineID")));
                    // Stand, round and slot are saved as 0 and status as false; the copied
                    // sequence numbers carry the order.
                    tempRotate = Integer.parseInt(res.getString(res.getColumnIndex("Rotate")));
                    tempRoll = Integer.parseInt(res.getString(res.getColumnIndex("Roll")));
                    tempTilt = Integer.parseInt(res.getString(res.getColumnIndex("Tilt")));
                    tempSEQ = Integer.parseInt(res.getString(res.getColumnIndex("SEQ")));
                    // A null target machine keeps the value read from an earlier row, since the
                    // variable lives outside the loop.
                    if (res.getString(res.getColumnIndex("TargetMachineID")) != null) {
                        tempTargetMachineID = Integer.parseInt(res.getString(res.getColumnIndex("TargetMachineID")));
                    }

                    CompetitionModeDataModel compData = new CompetitionModeDataModel();
                    compData.setGameID(gameID);
                    compData.setShooterID(shooterID);
                    compData.setLevel(0);
                    compData.setStandNumber(0);
                    compData.setRoundNumber(0);
                    compData.setStatus(false);
                    compData.setMachineSlotID(0);
                    compData.setMachineID(tempMachineID);
                    compData.setRotate(tempRotate);
                    compData.setTilt(tempTilt);
                    compData.setRoll(tempRoll);
                    compData.setSpring(0);
                    compData.setSEQ(tempSEQ);
                    compData.setTargetMachineID(tempTargetMachineID);
                    dbHelper.saveCompetitionModeByStandRound(compData);

                } while (res.moveToNext());
            }
        } else {
            // SEQ counts stands across rounds, so with 3 stands round 2 stand 1 gets 4.
            int SEQ = 0;
            for (int round = 1; round <= currentRounds; round++) {
                for (int stand = 1; stand <= currentStands; stand++) {
                    SEQ++;
                    // Candidate target machines are connected machines that appear in
                    // machineArrayList; one machine is added once per matching row.
                    ArrayList<String> tempArrayListMachines = new ArrayList<>();
                    for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                        for (FiStandMachinesSetupDataModel data : machineArrayList) {
                            if (data.getMachineName().equals(mini.getName())) {
                                tempArrayListMachines.add(String.valueOf(mini.getID()));
                            }
                        }
                    }

                    // Shuffle and take the first machine as the target machine
                    int targetMachineID = -1;
                    // With no candidates the target machine ID stays -1.
                    if (!tempArrayListMachines.isEmpty()) {
                        Collections.shuffle(tempArrayListMachines);
                        targetMachineID = Integer.parseInt(tempArrayListMachines.get(0));
                    }

                    // One target per matching machine for this stand and round; its angles are
                    // chosen right after it is added, because the generators find it by machine,
                    // stand and round.
                    for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                        for (FiStandMachinesSetupDataModel fieldSetupMachine : machineArrayList) {
                            if (fieldSetupMachine.getMachineName().equals(mini.getName())) {
                                BoxBirdTargetDataModel data = new BoxBirdTargetDataModel();
                                data.setMachineID(mini.getID());
                                data.setSEQ(SEQ);
                                data.setShooterID(shooterID);
                                data.setStandNumber(stand);
                                data.setRoundNumber(round);
                                data.setTargetMachineID(targetMachineID);

                                boxBirdTargetList.add(data);

                                generateRandomValuesRotateWithoutPlayerLevel("ROTATE", mini.getID(), stand, round);
                                generateRandomValuesTiltWithoutPlayerLevel("TILT", mini.getID(), stand, round);
                                generateRandomValuesRollWithoutPlayerLevel("ROLL", mini.getID(), stand, round);
                            }
                        }
                    }
                    // With an empty copy list this loop changes nothing.
                    for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                        for (BoxBirdTargetDataModel copy : copyBoxBirdTargetList) {
                            if (copy.getMachineID() == data.getMachineID()) {
                                if (copy.getOldRotate() != data.getRotate()) {
                                    data.setOldRotate(data.getRotate());
                                }
                                if (copy.getOldRoll() != data.getRoll()) {
                                    data.setOldRoll(data.getRoll());
                                }
                                if (copy.getOldTilt() != data.getTilt()) {
                                    data.setOldTilt(data.getTilt());
                                }
                            }
                        }
                    }
                }
            }

            // Stand and round are saved as 0 and level as 0; the sequence number carries the
            // order.
            if (boxBirdTargetList.size() > 0) {
                for (BoxBirdTargetDataModel details : boxBirdTargetList) {
                    CompetitionModeDataModel compData = new CompetitionModeDataModel();
                    compData.setGameID(gameID);
                    compData.setShooterID(details.getShooterID());
                    compData.setLevel(0);
                    compData.setStandNumber(0);
                    compData.setRoundNumber(0);
                    compData.setStatus(false);
                    compData.setMachineSlotID(0);
                    compData.setMachineID(details.getMachineID());
                    compData.setRotate(details.getRotate());
                    compData.setTilt(details.getTilt());
                    compData.setRoll(details.getRoll());
                    compData.setSpring(details.getSpring());
                    compData.setSEQ(details.getSEQ());
                    compData.setTargetMachineID(details.getTargetMachineID());
                    dbHelper.saveCompetitionModeByStandRound(compData);
                }
            }
        }
    }

    public void generateRandomCompetitionModeFlurry(int shooterID, int level){

        // Zone counters are reset so each player's quotas start from zero.
        for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
            fsData.setThrowZoneCount(0);
            fsData.setThrowZoneCountTilt(0);
            fsData.setThrowZoneCountRoll(0);
        }
        // The progress dialog is shown and dismissed on the calling thread, including on the early
        // return below.
        ProgressDialog progressDialog = new ProgressDialog(mainActivity);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("generating level presentations...");
        progressDialog.show();


        copyBoxBirdTargetList.clear();
        boxBirdTargetList.clear();

        boolean recordsExists = dbHelper.checkCompetitionModeByPlayerAndLevel(gameID, shooterID, level);
        if(!recordsExists){

            Cursor res = dbHelper.getCompetitionModeRecordsByLevel(gameID, level);
            // Copying needs both existing records for the level and presentations turned on;
            // otherwise the split path below runs.
            if(res.getCount() > 0 && trapUsePresentationsVal){

                if (res.moveToFirst()) {
                    ArrayList<CompetitionModeDataModel> seenItems=new ArrayList<CompetitionModeDataModel>();
                    // Keeps the last non-null target machine across rows
                    int tempTargetMachineID = 0;
                    do {
                         int tempMachineID = 0, tempRotate = 0,tempTilt = 0,tempRoll = 0, tempSEQ = 0,tempDelay = 0;

                        tempMachineID = Integer.parseInt(res.getString(res.getColumnIndex("MachineID")));
                        tempRotate = Integer.parseInt(res.getString(res.getColumnIndex("Rotate")));
                        tempRoll = Integer.parseInt(res.getString(res.getColumnIndex("Roll")));
                        tempTilt = Integer.parseInt(res.getString(res.getColumnIndex("Tilt")));
                        tempSEQ = Integer.parseInt(res.getString(res.getColumnIndex("SEQ")));
                        tempDelay = Integer.parseInt(res.getString(res.getColumnIndex("Delay")));
                        if(res.getString(res.getColumnIndex("TargetMachineID")) != null){
                            tempTargetMachineID = Integer.parseInt(res.getString(res.getColumnIndex("TargetMachineID")));
                        }


                        CompetitionModeDataModel compData = new CompetitionModeDataModel();
                        compData.setGameID(gameID);
                        compData.setShooterID(shooterID);
                        compData.setLevel(level);
                        compData.setStandNumber(0);
                        compData.setRoundNumber(0);
                        compData.setStatus(false);
                        compData.setMachineSlotID(0);
                        compData.setMachineID(tempMachineID);
                        compData.setRotate(tempRotate);
                        compData.setTilt(tempTilt);
                        compData.setRoll(tempRoll);
                        compData.setSpring(0);
                        compData.setSEQ(tempSEQ);
                        compData.setDelay(tempDelay);
                        compData.setTargetMachineID(tempTargetMachineID);
                        // Records that DataUtils finds already present in seenItems are not saved.
                        if (DataUtils.isCompModelNotDuplicate(compData,seenItems)) {
                            dbHelper.saveCompetitionModeByStandRound(compData);
                        }

                    } while (res.moveToNext());
                }

            }

            else{


                int birdsPerSet = 0;
                if (flurryGameSetDataList.isEmpty()){
                    progressDialog.dismiss();
                    return;
                }

                // Uses the target count of the first stand as birds per set for every machine
                // split.
                birdsPerSet = flurryGameSetDataList.get(0).getTargetsCount();

                    // Candidates are connected machines that have a row for this level in
                    // levelWithMachines.
                    ArrayList<String> tempArrayListMachines = new ArrayList<>();
                    for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                        for (FieldSetupDataModel data : levelWithMachines) {

                            if(data.getMachineName().equals(mini.getName()) && data.getLevel() == level){
                                tempArrayListMachines.add(String.valueOf(mini.getID()));
                            }
                        }
                    }


                    if (tempArrayListMachines.size() > 0){

                        // Integer division: 10 birds on 3 machines gives 3 each, 9 in total, and
                        // the remaining 1 goes to the first level entry below, which then gets 4.
                        int perMachineTargets = birdsPerSet / tempArrayListMachines.size();
                        int totalTargets = tempArrayListMachines.size() * perMachineTargets;


                        for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
                            if(level == fsData.getLevel()){
                                fsData.setPerMachineCount(perMachineTargets);

                            }
                        }
                        for (FieldSetupDataModel fieldSetupMachine: levelWithMachines){
                            if(level == fieldSetupMachine.getLevel()){
                                fieldSetupMachine.setPerMachineCount(perMachineTargets);
                            }

                        }

                        // Give the remainder to the first machine of the level
                        int diff = birdsPerSet - totalTargets;
                        // The remainder is added separately to the first matching zone and to the
                        // first matching machine row, which need not be the same machine.
                        if (diff > 0){

                            for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
                                if(level == fsData.getLevel()){

                                    int tempExistingCount = fsData.getPerMachineCount();
                                    fsData.setPerMachineCount(tempExistingCount+diff);
                                    break;

                                }
                            }
                            for (FieldSetupDataModel fieldSetupMachine: levelWithMachines){
                                if(level == fieldSetupMachine.getLevel()){

                                    int tempExistingCount = fieldSetupMachine.getPerMachineCount();
                                    fieldSetupMachine.setPerMachineCount(tempExistingCount+diff);
                                    break;

                                }

                            }



                        }



                        // Defaults of 1 and 2 apply when the player has no level settings.
                        int delay = 0, shortestDelay = 1, longestDelay = 2;
                        int round = 1;

                        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                            for (FieldSetupDataModel fieldSetupMachine: levelWithMachines){
                                if(fieldSetupMachine.getMachineName().equals(mini.getName()) && fieldSetupMachine.getLevel() == level){

                                    int machineTargetCount = fieldSetupMachine.getPerMachineCount();
                                    // Sequence and stand both restart at 1 for each machine and
                                    // the round is always 1, so each machine's targets are
                                    // numbered on their own.
                                    int SEQ = 0;

                                    for (int temp = 1; temp <= machineTargetCount; temp++) {
                                        SEQ++;

                                        BoxBirdTargetDataModel data = new BoxBirdTargetDataModel();
                                        data.setMachineID(mini.getID());
                                        data.setSEQ(SEQ);
                                        data.setShooterID(shooterID);
                                        data.setStandNumber(temp);
                                        data.setRoundNumber(round);
                                        // In flurry each target names its own machine as target
                                        // machine.
                                        data.setTargetMachineID(mini.getID());

                                        boxBirdTargetList.add(data);

                                        generateRandomValuesRotate(mini.getID(), temp, round, level);

                                        generateRandomValuesTilt(mini.getID(), temp, round, level);

                                        generateRandomValuesRoll(mini.getID(), temp, round, level);

                                    }

                                    for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                                        for (BoxBirdTargetDataModel copy : copyBoxBirdTargetList) {
                                            if (copy.getMachineID() == data.getMachineID()) {

                                                if (copy.getOldRotate() != data.getRotate()) {
                                                    data.setOldRotate(data.getRotate());
                                                }
                                                if (copy.getOldRoll() != data.getRoll()) {
                                                    data.setOldRoll(data.getRoll());
                                                }
                                                if (copy.getOldTilt() != data.getTilt()) {
                                                    data.setOldTilt(data.getTilt());
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }


                        FlurryLevelSettings settings = FiStandGameDetailsFragment.flurryGamePlayersLevelSettings.get(shooterID);
                        if (settings != null) {
                            longestDelay = settings.getLongestDelay();
                            shortestDelay = settings.getShortestDelay();
                        }



                        if (boxBirdTargetList.size() > 0) {
                            // One delay is drawn for the whole set, inclusive of both bounds: with
                            // 1 and 3 it is 1, 2 or 3.
                            delay = ThreadLocalRandom.current().nextInt(shortestDelay, longestDelay + 1);


                            ArrayList<Integer> tempDelayList = new ArrayList<Integer>();
                            if(Globals.GameType.equals(Globals.TEAMFLURRY)){
                                for(int temp = shortestDelay; temp <= longestDelay; temp++){
                                    tempDelayList.add(temp);
                                }
                            }

                            for (BoxBirdTargetDataModel details : boxBirdTargetList) {
                                Collections.shuffle(tempDelayList);

                                CompetitionModeDataModel compData = new CompetitionModeDataModel();
                                compData.setGameID(gameID);
                                compData.setShooterID(details.getShooterID());
                                compData.setLevel(level);
                                compData.setStandNumber(0);
                                compData.setRoundNumber(0);
                                compData.setStatus(false);
                                compData.setMachineSlotID(0);
                                compData.setMachineID(details.getMachineID());
                                compData.setRotate(details.getRotate());
                                compData.setTilt(details.getTilt());
                                compData.setRoll(details.getRoll());
                                compData.setSpring(details.getSpring());
                                compData.setSEQ(details.getSEQ());
                                compData.setTargetMachineID(details.getTargetMachineID());
                                compData.setDelay(delay);
                                dbHelper.saveCompetitionModeByStandRound(compData);
                            }
                        }
                    }


                }

            }

        // Dismissed on every path that does not return early.
        progressDialog.dismiss();
    }

    public void generateRandomCompetitionMode(int shooterID, int level){

        for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
            fsData.setThrowZoneCount(0);
            fsData.setThrowZoneCountTilt(0);
            fsData.setThrowZoneCountRoll(0);
        }
        ProgressDialog progressDialog = new ProgressDialog(mainActivity);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("generating level presentations...");
        progressDialog.show();



        copyBoxBirdTargetList.clear();
        boxBirdTargetList.clear();

        boolean recordsExists = dbHelper.checkCompetitionModeByPlayerAndLevel(gameID, shooterID, level);
        if(!recordsExists){

                Cursor res = dbHelper.getCompetitionModeRecordsByLevel(gameID, level);
                // If another shooter has records for the level, that shooter's records are copied
                // with their sequence numbers shuffled; otherwise new targets are generated.
                if(res.getCount() > 0){
                    if (res.moveToFirst()) {
                        // Reuse the presentations of a shooter that already has this level, with a shuffled sequence
                        int levelShooterID = Integer.parseInt(res.getString(res.getColumnIndex("ShooterID")));
                        // Only the shooter of the first record is used as the source.
                        Cursor curs = dbHelper.getCompetitionModeRecordsByPlayerAndLevel(gameID, levelShooterID, level);

                        if (curs.getCount() > 0) {
                            if (curs.moveToFirst()) {
                                ArrayList<CompetitionModeDataModel> compDataList = new ArrayList<CompetitionModeDataModel>();
                                do {
                                    int tempTargetMachineID = 0;

                                    int tempMachineID = Integer.parseInt(curs.getString(curs.getColumnIndex("MachineID")));
                                    int tempRotate = Integer.parseInt(curs.getString(curs.getColumnIndex("Rotate")));
                                    int tempRoll = Integer.parseInt(curs.getString(curs.getColumnIndex("Roll")));
                                    int tempTilt = Integer.parseInt(curs.getString(curs.getColumnIndex("Tilt")));
                                    int tempSEQ = Integer.parseInt(curs.getString(curs.getColumnIndex("SEQ")));

                                    if (curs.getString(curs.getColumnIndex("TargetMachineID")) != null) {
                                        tempTargetMachineID = Integer.parseInt(curs.getString(curs.getColumnIndex("TargetMachineID")));
                                    }


                                    CompetitionModeDataModel compData = new CompetitionModeDataModel();
                                    compData.setGameID(gameID);
                                    compData.setShooterID(shooterID);
                                    compData.setLevel(level);
                                    compData.setStandNumber(0);
                                    compData.setRoundNumber(0);
                                    compData.setStatus(false);
                                    compData.setMachineSlotID(0);
                                    compData.setMachineID(tempMachineID);
                                    compData.setRotate(tempRotate);
                                    compData.setTilt(tempTilt);
                                    compData.setRoll(tempRoll);
                                    compData.setSpring(0);
                                    compData.setSEQ(tempSEQ);
                                    compData.setTargetMachineID(tempTargetMachineID);

                                    compDataList.add(compData);
                                } while (curs.moveToNext());


                                // The highest sequence number sets how many distinct numbers are
                                // shuffled.
                                CompetitionModeDataModel max = Collections.max(compDataList,
                                        (first, second) -> {
                                            if (first.getSEQ() > second.getSEQ())
                                                return 1;
                                            else if (first.getSEQ() < second.getSEQ())
                                                return -1;
                                            return 0;
                                        });


                                // Records are treated as consecutive groups of this size, one
                                // group per sequence. With 2 machines and shuffled numbers 3, 1,
                                // 2, records one and two get 3, three and four get 1, five and six
                                // get 2.
                                int machines = dbHelper.countCompetitionModeMachinesByGameAndLevel(gameID, level);

                                ArrayList<Integer> listOfInts = new ArrayList<Integer>();
                                for (int i = 1; i <= max.getSEQ(); i++) {
                                    listOfInts.add(i);
                                }

                                Collections.shuffle(listOfInts);

                                int seqCounter = 0;
                                int indexCounter = 0;
                                for (CompetitionModeDataModel data : compDataList) {
                                    if (indexCounter < listOfInts.size()) {
                                        data.setSEQ(listOfInts.get(indexCounter));
                                        seqCounter++;
                                        if (seqCounter == machines) {
                                            seqCounter = 0;
                                            indexCounter++;
                                        }
                                    }
                                }

                                // Sorted by the new sequence before saving, so records are stored
                                // in ascending sequence order.
                                Collections.sort(compDataList, (first, second) -> {
                                    if (first.getSEQ() > second.getSEQ())
                                        return 1;
                                    else if (first.getSEQ() < second.getSEQ())
                                        return -1;
                                    return 0;
                                });

                                for (CompetitionModeDataModel data : compDataList) {
                                    dbHelper.saveCompetitionModeByStandRound(data);
                                }


                            }

                        }
                    }
                }

                else{

                    int targetMachineID, SEQ = 0;





                    // SEQ grows by one per stand across rounds: with 5 stands, round 2 stand 3
                    // gets 8.
                    for (int round = 1; round <= currentRounds; round++) {

                        for (int stand = 1; stand<= currentStands; stand++) {
                            SEQ++;

                            ArrayList<String> tempArrayListMachines = new ArrayList<>();
                            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                                for (FieldSetupDataModel data : levelWithMachines) {

                                    if(data.getMachineName().equals(mini.getName()) && data.getLevel() == level){
                                        tempArrayListMachines.add(String.valueOf(mini.getID()));
                                    }
                                }
                            }


                            // All machines on a stand share one target machine, drawn from the
                            // level's connected machines, or -1 if there are none.
                            targetMachineID = -1;
                            if (tempArrayListMachines.size() > 0){
                                Collections.shuffle(tempArrayListMachines);
                                targetMachineID = Integer.parseInt(tempArrayListMachines.get(0));
                            }

                            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                                for (FieldSetupDataModel fieldSetupMachine: levelWithMachines){
                                    if(fieldSetupMachine.getMachineName().equals(mini.getName()) && fieldSetupMachine.getLevel() == level){

                                        BoxBirdTargetDataModel data = new BoxBirdTargetDataModel();
                                        data.setMachineID(mini.getID());
                                        data.setSEQ(SEQ);
                                        data.setShooterID(shooterID);
                                        data.setStandNumber(stand);
                                        data.setRoundNumber(round);
                                        data.setTargetMachineID(targetMachineID);

                                        boxBirdTargetList.add(data);

                                        // Chooses rotate, roll and tilt for the target just added;
                                        // it must exist first because the apply methods find it by
                                        // machine, stand and round.
                                        generateRandomRotationRollTilt(mini.getID(), stand, round, level);
                                    }
                                }
                            }



                            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                                for (BoxBirdTargetDataModel copy : copyBoxBirdTargetList) {
                                    if (copy.getMachineID() == data.getMachineID()) {
                                        DebugLog.log("Old Random Rotate " + copy.getOldRotate() + " Roll "+copy.getOldRoll() + " Tilt "+copy.getOldTilt() + " machineID "+copy.getMachineID());
                                        if (copy.getOldRotate() != data.getRotate()) {
                                            data.setOldRotate(data.getRotate());
                                        }
                                        if (copy.getOldRoll() != data.getRoll()) {
                                            data.setOldRoll(data.getRoll());
                                        }
                                        if (copy.getOldTilt() != data.getTilt()) {
                                            data.setOldTilt(data.getTilt());
                                        }
                                    }
                                }
                            }

                        }
                    }

                    // Stand, round and slot are saved as 0 with the level attached; the sequence
                    // number carries the order.
                    if (boxBirdTargetList.size() > 0) {
                        for (BoxBirdTargetDataModel details : boxBirdTargetList) {
                            CompetitionModeDataModel compData = new CompetitionModeDataModel();
                            compData.setGameID(gameID);
                            compData.setShooterID(details.getShooterID());
                            compData.setLevel(level);
                            compData.setStandNumber(0);
                            compData.setRoundNumber(0);
                            compData.setStatus(false);
                            compData.setMachineSlotID(0);
                            compData.setMachineID(details.getMachineID());
                            compData.setRotate(details.getRotate());
                            compData.setTilt(details.getTilt());
                            compData.setRoll(details.getRoll());
                            compData.setSpring(details.getSpring());
                            compData.setSEQ(details.getSEQ());
                            compData.setTargetMachineID(details.getTargetMachineID());
                            dbHelper.saveCompetitionModeByStandRound(compData);
                        }
                    }
                }
        }

        progressDialog.dismiss();
    }

    private boolean isDegreeAlreadyExistsInArray(int degree, int machineID) {
        // True when this machine already has a target at the given rotation, so the level-free
        // rotate generator does not repeat a rotation on one machine.
        boolean flag = false;
        if (boxBirdTargetList.size() > 0) {
            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                if (data.getRotate() == degree && data.getMachineID() == machineID) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    private void generateRandomValuesRotateWithoutPlayerLevel(String type, int machineID, int standNumber, int roundNumber) {

        // Candidates are the degrees of the fixed range 0 to 359 that pass the level-free
        // field-setup test and are not yet used by this machine; with these getters the end is
        // above the start, so the first branch is the one taken.
        int randomVal = 0;
        int end = getEndRotateValue();
        int start = getStartRotateValue();
        ArrayList<String> tempArrayList = new ArrayList<String>();

        if (end > start)
        {

            for (int temp = start; temp <= end; temp++) {
                if (temp == 361) {
                    temp = 0;
                }
                if (isDegreeWithinFieldSetupwithoutPlayerLevel(temp, machineID, type) && !isDegreeAlreadyExistsInArray(temp, machineID)) {
                    tempArrayList.add(String.valueOf(temp));
                }
            }

        } else if (end < start){
            // Range wraps past 0: walk down to 0, then add start..359
            for (int temp = end; temp <= start; temp--){
                // Setting temp to start plus two makes the next decrement leave it at start plus
                // one, which ends the loop.
                if(temp == -1){
                    temp = (start + 2);
                    for(int tempNext = start; tempNext <= 359; tempNext++){
                        if (isDegreeWithinFieldSetupwithoutPlayerLevel(tempNext, machineID, type) && !isDegreeAlreadyExistsInArray(tempNext, machineID)) {
                            tempArrayList.add(String.valueOf(tempNext));
                        }
                    }
                } else {
                    if(isDegreeWithinFieldSetupwithoutPlayerLevel(temp, machineID, type) && !isDegreeAlreadyExistsInArray(temp, machineID)){
                        tempArrayList.add(String.valueOf(temp));
                    }
                }
            }

        } else if (end == start)
        {
            if (isDegreeWithinFieldSetupwithoutPlayerLevel(end, machineID, type) && !isDegreeAlreadyExistsInArray(end, machineID)) {
                tempArrayList.add(String.valueOf(end));
            }
        }

        Collections.shuffle(tempArrayList);
        // A random candidate is written to the target for this machine, stand and round, or 0 when
        // there are none. While copyBoxBirdTargetList is empty, as after the generators' clears,
        // the pick is written unchanged.
        if (tempArrayList.size() > 0){
            randomVal = Integer.parseInt(tempArrayList.get(0));
            if (copyBoxBirdTargetList.size() > 0) {
                for (BoxBirdTargetDataModel copy : copyBoxBirdTargetList) {
                    if (copy.getMachineID() == machineID) {
                        int oldVal = copy.getOldRotate();
                        if (!MathUtils.checkDifferenceValues(oldVal, randomVal)) {
                            int result;
                            for (int temp = 0; temp < tempArrayList.size(); temp++) {
                                result = 0;
                                int newVal = Integer.parseInt(tempArrayList.get(temp));
                                if (oldVal <= newVal) {
                                    result = (newVal - oldVal);
                                }
                                if (oldVal >= newVal) {
                                    result = (oldVal - newVal);
                                }
                                if (result >= 5) {
                                    randomVal = result;
                                }
                                for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                                    if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                                        data.setRotate(randomVal);
                                    }
                                }
                            }

                        } else {
                            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                                if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                                    data.setRotate(randomVal);
                                }
                            }
                        }
                    }
                }
            } else {
                for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                    if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                        data.setRotate(randomVal);
                    }
                }
            }
        } else {
            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                    data.setRotate(randomVal);
                }
            }
        }

    }
	
	private void generateRandomValuesRollWithoutPlayerLevel(String type, int machineID, int standNumber, int roundNumber){
		// Fixed range -30 to 30, so only the first branch runs with these getters; each value
		// passing the level-free field-setup test is a candidate, and repeats on a machine are
		// allowed for roll.
		int randomVal =0;
		int end = getEndRollValue();
		int start = getStartRollValue();
		int temp = 0;
		int tempNext = 0;
		ArrayList<String> tempArrayList = new ArrayList<>();


		if(end > start) {
			for (temp = start; temp <= end; temp++)
			{
				if (temp == 361)
				{
					temp = 0;
				}

				if (isDegreeWithinFieldSetupwithoutPlayerLevel(temp ,machineID , type)) {
					tempArrayList.add(String.valueOf(temp));
				}
			}
		}
		else if(end < start && end < 0){
			// A negative end is a signed range, walked upward from end to start.
			for (temp = end; temp <= start; temp++)
			{
				if (isDegreeWithinFieldSetupwithoutPlayerLevel(temp ,machineID , type)) {
					tempArrayList.add(String.valueOf(temp));
				}
			}
		}
		else if(end < start){
			// Wrapped range for a non-negative end: counts down from end to 0, then adds start
			// through 359. End 10 with start 350 gives 10 down to 0 and 350 to 359.
			for (temp = end; temp <= start; temp--)
			{
				if (temp == -1) {
					temp = start + 2;
					for (tempNext = start; tempNext <= 359; tempNext ++)
					{
						if (isDegreeWithinFieldSetupwithoutPlayerLevel(tempNext, machineID, type))
						{
							tempArrayList.add(String.valueOf(tempNext));
						}
					}
				}
				else {
					if (isDegreeWithinFieldSetupwithoutPlayerLevel(temp ,machineID , type)) {
						tempArrayList.add(String.valueOf(temp));
					}
				}
			}
		}
		else if(end == start){
			if (isDegreeWithinFieldSetupwithoutPlayerLevel(end ,machineID , type)) {
				tempArrayList.add(String.valueOf(end));
			}
		}

		// With no candidates the roll written is 0.
		Collections.shuffle(tempArrayList);

		if (tempArrayList.size() > 0){
			randomVal = Integer.parseInt(tempArrayList.get(0));

			if (copyBoxBirdTargetList.size() > 0){
				for (BoxBirdTargetDataModel copy : copyBoxBirdTargetList){
					if (copy.getMachineID() == machineID){
						for (BoxBirdTargetDataModel data : boxBirdTargetList){
							if (data.getMachineID() == machineID &&
									data.getStandNumber() == standNumber &&
									data.getRoundNumber() == roundNumber){

								data.setRoll(randomVal);
							}
						}
					}
				}
			}else{
				for (BoxBirdTargetDataModel data : boxBirdTargetList){
					if (data.getMachineID() == machineID &&
							data.getStandNumber() == standNumber &&
							data.getRoundNumber() == roundNumber){

						data.setRoll(randomVal);
					}
				}
			}
		}else{
			for (BoxBirdTargetDataModel data : boxBirdTargetList){
				if (data.getMachineID() == machineID &&
						data.getStandNumber() == standNumber &&
						data.getRoundNumber() == roundNumber){

					data.setRoll(randomVal);
				}
			}
		}
	}

	private void generateRandomValuesTiltWithoutPlayerLevel(String type, int machineID, int standNumber, int roundNumber){
		// Fixed range 40 to 60, with the same candidate rules and 0 fallback as the roll version.
		int randomVal =0;
		int end = getEndTiltValue();
		int start = getStartTiltValue();
		int temp = 0;
		int tempNext = 0;
		ArrayList<String> tempArrayList = new ArrayList<>();


		if(end > start) {
			for (temp = start; temp <= end; temp++)
			{
				if (temp == 361)
				{
					temp = 0;
				}

				if (isDegreeWithinFieldSetupwithoutPlayerLevel(temp ,machineID , type)) {
					tempArrayList.add(String.valueOf(temp));
				}
			}
		}
		else if(end < start){
			// Same wrap as roll: end 10 with start 350 gives 10 down to 0 and 350 to 359.
			for (temp = end; temp <= start; temp--)
			{
				if (temp == -1) {
					temp = start + 2;
					for (tempNext = start; tempNext <= 359; tempNext ++)
					{
						if (isDegreeWithinFieldSetupwithoutPlayerLevel(tempNext, machineID, type))
						{
							tempArrayList.add(String.valueOf(tempNext));
						}
					}
				}
				else {
					if (isDegreeWithinFieldSetupwithoutPlayerLevel(temp ,machineID , type)) {
						tempArrayList.add(String.valueOf(temp));
					}
				}
			}
		}
		else if(end == start){
			if (isDegreeWithinFieldSetupwithoutPlayerLevel(end ,machineID , type)) {
				tempArrayList.add(String.valueOf(end));
			}
		}

		Collections.shuffle(tempArrayList);

		if (tempArrayList.size() > 0){
			randomVal = Integer.parseInt(tempArrayList.get(0));

			if (copyBoxBirdTargetList.size() > 0){
				for (BoxBirdTargetDataModel copy : copyBoxBirdTargetList){
					if (copy.getMachineID() == machineID){
						for (BoxBirdTargetDataModel data : boxBirdTargetList){
							if (data.getMachineID() == machineID &&
									data.getStandNumber() == standNumber &&
									data.getRoundNumber() == roundNumber){

								data.setTilt(randomVal);
							}
						}
					}
				}
			}else{
				for (BoxBirdTargetDataModel data : boxBirdTargetList){
					if (data.getMachineID() == machineID &&
							data.getStandNumber() == standNumber &&
							data.getRoundNumber() == roundNumber){

						data.setTilt(randomVal);
					}
				}
			}
		}else{
			for (BoxBirdTargetDataModel data : boxBirdTargetList){
				if (data.getMachineID() == machineID &&
						data.getStandNumber() == standNumber &&
						data.getRoundNumber() == roundNumber){

					data.setTilt(randomVal);
				}
			}
		}
	}

	private int getRandomValueBasedOnThrowZonePercentage(ArrayList<Integer> tempArrayList, int machineID, int level){

		String tempMachineName = "";
		for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
			if (mini.getID() == machineID) {
				tempMachineName = mini.getName();
				break;
			}
		}


		int tempShuffledValue = 0;
		ArrayList<FieldSetupControlZoneDataModel> currentControlZones = new ArrayList<>();
		for (FieldSetupControlZoneDataModel data : fieldSetupArrayListLevel) {
            if (data.getMachineName().equals(tempMachineName) && data.getLevel() == level) {
                currentControlZones.add(data);
            }
        }

		ArrayList<Integer> rotationsForThisMachine = getAllRotationsForMachine(machineID);
		for(FieldSetupControlZoneDataModel data : currentControlZones){
			tempArrayList.clear();
			int totalTargets;
			if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
				totalTargets = data.getPerMachineCount();
			}else{
				// Outside flurry the total is stands times rounds, so 5 stands and 4 rounds give
				// 20.
				totalTargets = currentStands * currentRounds;
			}

			int percentage = data.getPercentage();
			int totalThrowsPerThrowZone = totalTargets * percentage / 100;
			if(data.getThrowZoneCount() < totalThrowsPerThrowZone){

				int start = Integer.parseInt(data.getRotateStart());
				int end = Integer.parseInt(data.getRotateEnd());
				// Rotations this machine already has in the current list are excluded.
				ArrayList<Integer> randomRotations = PositionalUtils.genListOfRotationsFromRangeWithExceptions(start, end, rotationsForThisMachine);
				tempArrayList.addAll(randomRotations);

				if(tempArrayList.size() > 0) {
					int rngIndex = PositionalUtils.getRandomNumberFromRange(tempArrayList.size());
					tempShuffledValue = tempArrayList.get(rngIndex);
					data.setThrowZoneCount(data.getThrowZoneCount() + 1);

					break;
				}
			}
		}

		// When no zone could supply a value, a random zone of this machine is used without a quota
		// check. A picked rotation of 0 also takes this path, since 0 marks no choice.
		if (tempShuffledValue == 0){
			int rngIndex = PositionalUtils.getRandomNumberFromRange(currentControlZones.size());
			FieldSetupControlZoneDataModel rngControlZone = currentControlZones.get(rngIndex);
			int start = Integer.parseInt(rngControlZone.getRotateStart());
			int end = Integer.parseInt(rngControlZone.getRotateEnd());
			ArrayList<Integer> randomRotations = PositionalUtils.genListOfRotationsFromRangeWithExceptions(start, end, rotationsForThisMachine);
			tempArrayList.addAll(randomRotations);

			rngIndex = PositionalUtils.getRandomNumberFromRange(tempArrayList.size());
			rngControlZone.setThrowZoneCount(rngControlZone.getThrowZoneCount()+1);
			tempShuffledValue = tempArrayList.get(rngIndex);
		}
		return tempShuffledValue;
	}

	private int getRandomValueBasedOnThrowZonePercentageRoll(ArrayList<Integer> tempArrayList, int machineID, int level){
		// Roll version of the quota choice: the first zone of this machine and level under its
		// roll quota gives a random roll from its range. It returns 0 when no zone qualifies, with
		// no fallback.
		int start;
		int end;

		String tempMachineName = "";
		for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
			if (mini.getID() == machineID) {
				tempMachineName = mini.getName();
				break;
			}
		}

		int tempShuffledValue = 0;
		for(FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel){
			if (fsData.getMachineName().equals(tempMachineName) && fsData.getLevel() == level) {
				tempArrayList.clear();

				int TotalTargets ;

				if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
					TotalTargets = fsData.getPerMachineCount();
				}else{
					TotalTargets = currentStands * currentRounds;
				}

				int percentage = fsData.getPercentage();
				int totalThrowsPerThrowZone = TotalTargets * percentage /100;
				if(fsData.getThrowZoneCountRoll() < totalThrowsPerThrowZone) {
					start = Integer.parseInt(fsData.getRollStart());
					end = Integer.parseInt(fsData.getRollEnd());

					if(end > start) {
						for (int temp = start; temp <= end; temp++) {

							if (temp == 361) {
								temp = 0;
							}
							tempArrayList.add(temp);
						}
					}
					else if (end < start){
						// A range whose end is below start and negative is walked upward, so end
						// -10 with start 10 gives -10 to 10.
						if (end < 0) {
							for (int temp = end; temp <= start; temp++) {

								if (temp == 361) {
									temp = 0;
								}
								tempArrayList.add(temp);
							}
						}
						else {
							// Otherwise the range wraps: end 10 with start 350 gives 10 down to 0
							// and 350 to 359.
							for (int temp = end; temp <= start; temp--) {
								if (temp == -1) {
									temp = start + 2;
									for (int tempNext = start; tempNext <= 359; tempNext++) {

										tempArrayList.add(tempNext);
									}
								} else {
									tempArrayList.add(temp);
								}
							}
						}
					}
					else{
						// Equal ends give a single candidate.
						tempArrayList.add(end);
					}

					if (tempArrayList.size() > 0) {
						Collections.shuffle(tempArrayList);
						tempShuffledValue = tempArrayList.get(0);

						if(fsData.getThrowZoneCountRoll() < totalThrowsPerThrowZone) {
							int tempTargetCount = fsData.getThrowZoneCountRoll();
							fsData.setThrowZoneCountRoll(tempTargetCount + 1);
							return  tempShuffledValue;
						}
					}
				}
			}

		}

		return tempShuffledValue;
	}
	
	private int getRandomValueBasedOnThrowZonePercentageTilt(ArrayList<String> tempArrayList, int machineID, int level){
		// Tilt version with string candidates: same quota and wrap handling, without the negative
		// case, and 0 when no zone qualifies.
		int start;
		int end;

		String tempMachineName = "";
		for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
			if (mini.getID() == machineID) {
				tempMachineName = mini.getName();
				break;
			}
		}
				
		int tempShuffledValue = 0;
		for(FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel){
			if (fsData.getMachineName().equals(tempMachineName) && fsData.getLevel() == level) {
				tempArrayList.clear();

				int TotalTargets ;
				if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
					TotalTargets = fsData.getPerMachineCount();
				}else{
					TotalTargets = currentStands * currentRounds;
				}

				int percentage = fsData.getPercentage();
				int totalThrowsPerThrowZone = TotalTargets * percentage /100;
				if(fsData.getThrowZoneCountTilt() < totalThrowsPerThrowZone) {
					start = Integer.parseInt(fsData.getTiltStart());
					end = Integer.parseInt(fsData.getTiltEnd());

					if(end > start) {
						for (int temp = start; temp <= end; temp++) {

							if (temp == 361) {
								temp = 0;
							}
							tempArrayList.add(String.valueOf(temp));
						}
					}
					else if (end < start){
						for (int temp = end; temp <= start; temp--) {

							if (temp == -1) {
								temp = start + 2;
								for (int tempNext = start; tempNext <= 359; tempNext ++) {

									tempArrayList.add(String.valueOf(tempNext));
								}
							}
							else {
								tempArrayList.add(String.valueOf(temp));
							}
						}
					}
					else if(end == start){
						tempArrayList.add(String.valueOf(end));
					}

					if (tempArrayList.size() > 0) {
						Collections.shuffle(tempArrayList);
						tempShuffledValue = Integer.parseInt(tempArrayList.get(0));

						if(fsData.getThrowZoneCountTilt() < totalThrowsPerThrowZone) {
							int tempTargetCount = fsData.getThrowZoneCountTilt();
							fsData.setThrowZoneCountTilt(tempTargetCount + 1);
                            return tempShuffledValue;
						}
					}
				}
			}

		}

		return tempShuffledValue;
	}

	private void generateRandomRotationRollTilt(int machineId, int stand, int round, int level) {
        // Chooses all three angles for one target. A machine that is no longer connected is
        // skipped, leaving the target's values as created.
        Mini machine = mainActivity.machinesManager.getConnectedMachineById(machineId);
        if (machine == null) {
            return;
        }

        ArrayList<FieldSetupControlZoneDataModel> currentControlZones = new ArrayList<>();
        for (FieldSetupControlZoneDataModel data : fieldSetupArrayListLevel) {
            if (data.getMachineName().equals(machine.getName()) && data.getLevel() == level) {
                currentControlZones.add(data);
            }
        }
		ArrayList<Integer> rotationsHolderList = new ArrayList<>();
		ArrayList<Integer> rollsHolderList = new ArrayList<>();
		ArrayList<Integer> tiltsHolderList = new ArrayList<>();

        // Rotations already given to this machine are excluded so it does not repeat a rotation
        // within one shooter's set.
        ArrayList<Integer> existingRotations = getAllRotationsForMachine(machineId);

		Integer rotation = null;
		Integer roll = null;
		Integer tilt = null;

		// Zones are tried in order and each pass reassigns all three values, so the loop ends only
		// at a zone that yields all three under quota.
		for (FieldSetupControlZoneDataModel controlZone : currentControlZones) {
            rotation = generateRotationBasedOnPercentage(controlZone, rotationsHolderList, existingRotations);
            roll = generateRollBasedOnPercentage(controlZone, rollsHolderList);
			tilt = generateTiltBasedOnPercentage(controlZone, tiltsHolderList);
			if (rotation != null && roll != null && tilt != null){
				break;
			}
		}


		// Any value still null is taken from one random zone of the machine, without a quota
		// check.
		if (rotation == null || roll == null || tilt == null){
			int rngIndexControlZone = PositionalUtils.getRandomNumberFromRange(currentControlZones.size());
			if (rotation == null){
				rotation = generateRotation(currentControlZones.get(rngIndexControlZone), existingRotations);
			}
			if (roll == null){
				roll =  generateRoll(currentControlZones.get(rngIndexControlZone));
			}
			if (tilt == null){
				tilt = generateTilt(currentControlZones.get(rngIndexControlZone));
			}
		}

        // The holder list passed on is the candidate list of the last zone tried.
        applyRotation(machineId, stand, round, rotation, rotationsHolderList);
        applyRoll(machineId, stand, round, roll);
		applyTilt(machineId, stand, round, tilt);
	}

    private Integer generateRotationBasedOnPercentage(FieldSetupControlZoneDataModel controlZone, ArrayList<Integer> holderList, ArrayList<Integer> existingRotations) {
        // Returns null when the zone has used its quota or no unused rotation remains; otherwise
        // counts the throw and returns a random candidate. For example 15 targets at 40% allow 6
        // throws from this zone.
        holderList.clear();
        int totalTargets;
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            totalTargets = controlZone.getPerMachineCount();
        } else {
            totalTargets = currentStands * currentRounds;
        }
        int percentage = controlZone.getPercentage();
        int throwsPerZone = totalTargets * percentage / 100;
        if (controlZone.getThrowZoneCount() < throwsPerZone) {
            int rotateStart = Integer.parseInt(controlZone.getRotateStart());
            int rotateEnd = Integer.parseInt(controlZone.getRotateEnd());
            ArrayList<Integer> rangeOfPossibleRotations =
                    PositionalUtils.genListOfRotationsFromRangeWithExceptions(rotateStart, rotateEnd, existingRotations);

            if (rangeOfPossibleRotations.size() > 0) {
				holderList.addAll(rangeOfPossibleRotations);
                controlZone.setThrowZoneCount(controlZone.getThrowZoneCount() + 1);
                int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRotations.size());
                return rangeOfPossibleRotations.get(rngIndex);
            }
        }
        return null;
    }

    private Integer generateRollBasedOnPercentage(FieldSetupControlZoneDataModel controlZone,  ArrayList<Integer> holderList) {
        // Roll counterpart: rolls may repeat, and the roll counter is kept apart from the rotate
        // counter.
        holderList.clear();
        int totalTargets;
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            totalTargets = controlZone.getPerMachineCount();
        } else {
            totalTargets = currentStands * currentRounds;
        }
        int percentage = controlZone.getPercentage();
        int throwsPerZone = totalTargets * percentage / 100;

        if (controlZone.getThrowZoneCountRoll() < throwsPerZone) {
            int rollStart = Integer.parseInt(controlZone.getRollStart());
            int rollEnd = Integer.parseInt(controlZone.getRollEnd());
            ArrayList<Integer> rangeOfRolls =
                    PositionalUtils.genListOfRollsFromRange(rollStart, rollEnd);

            if (rangeOfRolls.size() > 0) {
				holderList.addAll(rangeOfRolls);
                controlZone.setThrowZoneCountRoll(controlZone.getThrowZoneCountRoll() + 1);
                int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfRolls.size());
                return rangeOfRolls.get(rngIndex);
            }
        }
        return null;
    }

    private Integer generateTiltBasedOnPercentage(FieldSetupControlZoneDataModel controlZone,  ArrayList<Integer> holderList) {
        // Tilt counterpart with its own counter.
        holderList.clear();
        int totalTargets;
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            totalTargets = controlZone.getPerMachineCount();
        } else {
            totalTargets = currentStands * currentRounds;
        }
        int percentage = controlZone.getPercentage();
        int throwsPerZone = totalTargets * percentage / 100;

        if (controlZone.getThrowZoneCountTilt() < throwsPerZone) {
            int tiltStart = Integer.parseInt(controlZone.getTiltStart());
            int tiltEnd = Integer.parseInt(controlZone.getTiltEnd());
            ArrayList<Integer> rangeOfTilts =
                    PositionalUtils.genListOfTiltsFromRange(tiltStart, tiltEnd);

            if (rangeOfTilts.size() > 0) {
				holderList.addAll(rangeOfTilts);
                controlZone.setThrowZoneCountTilt(controlZone.getThrowZoneCountTilt() + 1);
                int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfTilts.size());
                return rangeOfTilts.get(rngIndex);
            }
        }
        return null;
    }

    private Integer generateRotation(FieldSetupControlZoneDataModel controlZone, ArrayList<Integer> existingRotations) {
        // Fallback without a quota check; the counter still rises, so it can pass the zone's
        // quota.
        int rotateStart = Integer.parseInt(controlZone.getRotateStart());
        int rotateEnd = Integer.parseInt(controlZone.getRotateEnd());
        ArrayList<Integer> rangeOfPossibleRotations =
                PositionalUtils.genListOfRotationsFromRangeWithExceptions(rotateStart, rotateEnd, existingRotations);

        controlZone.setThrowZoneCount(controlZone.getThrowZoneCount() + 1);
        int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRotations.size());
        return rangeOfPossibleRotations.get(rngIndex);
    }

    private Integer generateRoll(FieldSetupControlZoneDataModel controlZone) {
        int rollStart = Integer.parseInt(controlZone.getRollStart());
        int rollEnd = Integer.parseInt(controlZone.getRollEnd());
        ArrayList<Integer> rangeOfPossibleRolls =
                PositionalUtils.genListOfRollsFromRange(rollStart, rollEnd);

        controlZone.setThrowZoneCountRoll(controlZone.getThrowZoneCountRoll() + 1);
        int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRolls.size());
        return rangeOfPossibleRolls.get(rngIndex);
    }

    private Integer generateTilt(FieldSetupControlZoneDataModel controlZone) {
        int tiltStart = Integer.parseInt(controlZone.getTiltStart());
        int tiltEnd = Integer.parseInt(controlZone.getTiltEnd());
        ArrayList<Integer> rangeOfPossibleTilts =
                PositionalUtils.genListOfTiltsFromRange(tiltStart, tiltEnd);

        controlZone.setThrowZoneCountTilt(controlZone.getThrowZoneCountTilt() + 1);
        int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleTilts.size());
        return rangeOfPossibleTilts.get(rngIndex);
    }

    private void applyRotation(int machineId, int stand, int round, Integer newRotation, ArrayList<Integer> rangeOfRotations) {
        // While copyBoxBirdTargetList is empty the new rotation is used unchanged; it is then set
        // on the target for this machine, stand and round.
        int newRotate = newRotation;
        if (copyBoxBirdTargetList.size() > 0) {
            ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargets = getAllBoxBirdTargetsFromListForMachine(machineId, copyBoxBirdTargetList);
            for (BoxBirdTargetDataModel data : copyBoxBirdTargets) {
                int oldRotate = data.getOldRotate();
                if (!MathUtils.checkDifferenceValues(oldRotate, newRotation)) {
                    for (int i = 0; i < rangeOfRotations.size(); i++) {
                        int result = 0;
                        int temp = rangeOfRotations.get(i);
                        if (oldRotate <= temp) {
                            result = temp - oldRotate;
                        } else if (oldRotate >= temp) {
                            result = oldRotate - temp;
                        }
                        if (result >= 5) {
                            newRotate = result;
                        }
                    }
                }
            }
        }
        for (BoxBirdTargetDataModel data :
                boxBirdTargetList) {
            if (data.getMachineID() == machineId && data.getStandNumber() == stand && data.getRoundNumber() == round) {
                data.setRotate(newRotate);
            }
        }
    }

    private void applyRoll(int machineId, int stand, int round, Integer roll) {
        // Sets the roll on the target created for this machine, stand and round.
        for (BoxBirdTargetDataModel data :
                boxBirdTargetList) {
            if (data.getMachineID() == machineId && data.getStandNumber() == stand && data.getRoundNumber() == round) {
                data.setRoll(roll);
            }
        }
    }

    private void applyTilt(int machineId, int stand, int round, Integer tilt) {
        for (BoxBirdTargetDataModel data :
                boxBirdTargetList) {
            if (data.getMachineID() == machineId && data.getStandNumber() == stand && data.getRoundNumber() == round) {
                data.setTilt(tilt);
            }
        }
    }

    private void generateRandomValuesRotate(int machineID, int standNumber, int roundNumber, int level) {
        // Rotation from the quota chooser, written to the matching target; with an empty copy list
        // it is written unchanged.
        ArrayList<Integer> tempArrayList = new ArrayList<Integer>();
        int randomVal = getRandomValueBasedOnThrowZonePercentage(tempArrayList, machineID, level);
        if (copyBoxBirdTargetList.size() > 0) {
            for (BoxBirdTargetDataModel copy :
                    copyBoxBirdTargetList) {
                if (copy.getMachineID() == machineID) {
                    int oldVal = copy.getOldRotate();
                    if (!MathUtils.checkDifferenceValues(oldVal, randomVal)) {
                        int result = 0;
                        for (int temp = 0; temp < tempArrayList.size(); temp++) {
                            result = 0;
                            int newVal = tempArrayList.get(temp);
                            if (oldVal <= newVal)
                                result = newVal - oldVal;
                            if (oldVal >= newVal)
                                result = oldVal - newVal;

                            if (result >= 5 ) {
                                randomVal = result;
                            }
                            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                                if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                                    data.setRotate(randomVal);
                                }
                            }
                        }
                    } else {
                        for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                            if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                                data.setRotate(randomVal);
                            }
                        }
                    }
                }
            }
        } else {
            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                    data.setRotate(randomVal);
                }
            }
        }
    }

    private void generateRandomValuesRoll(int machineID, int standNumber, int roundNumber, int level) {
        // Writes the roll from the quota chooser, which is 0 when no zone qualifies.
        ArrayList<Integer> tempArrayList = new ArrayList<Integer>();
        int randomVal = getRandomValueBasedOnThrowZonePercentageRoll(tempArrayList, machineID, level);

        if (copyBoxBirdTargetList.size() > 0) {
            for (BoxBirdTargetDataModel copy :
                    copyBoxBirdTargetList) {
                if (copy.getMachineID() == machineID) {
                    for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                        if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                            data.setRoll(randomVal);
                        }
                    }
                }
            }
        } else {
            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                    data.setRoll(randomVal);
                }
            }
        }
    }

    private void generateRandomValuesTilt(int machineID, int standNumber, int roundNumber, int level) {
        // Writes the tilt from the quota chooser, which is 0 when no zone qualifies.
        ArrayList<String> tempArrayList = new ArrayList<String>();
        int randomVal = getRandomValueBasedOnThrowZonePercentageTilt(tempArrayList, machineID, level);
        if (copyBoxBirdTargetList.size() > 0) {
            for (BoxBirdTargetDataModel copy :
                    copyBoxBirdTargetList) {
                if (copy.getMachineID() == machineID) {
                    for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                        if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                            data.setTilt(randomVal);
                        }
                    }
                }
            }
        } else {
            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                    data.setTilt(randomVal);
                }
            }
        }
    }

    private int getStartRotateValue() {
        // These fixed ranges feed the level-free generators and match the plus/minus limits.
        return 0;
    }

    private int getEndRotateValue() {
        return 359;
    }

    private int getStartRollValue() {
        return -30;
    }

    private int getEndRollValue() {
        return 30;
    }

    private int getStartTiltValue() {
        return 40;
    }

    private int getEndTiltValue() {
        return 60;
    }

    private boolean isDegreeWithinFieldSetupwithoutPlayerLevel(int number, int machineID, String type) {
        // Checks a value against every zone of the given machine: a TZ zone must contain it, an
        // NTZ zone must not, and the first failing zone returns false. An empty zone list, or
        // zones of other machines only, give true. type is compared with ==, so callers pass the
        // literals 'ROTATE', 'ROLL' or 'TILT', which Java interns.
        boolean flag = false;
        if (fieldSetupArrayLis.size() > 0) {
            for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayLis) {
                // Zone machines are matched by name to a connected machine ID; a zone whose
                // machine is not connected gets 0.
                int tempMachineName = 0;
                for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                    if (mini.getName().equals(fsData.getMachineName())) {
                        tempMachineName = mini.getID();
                        break;
                    }
                }

                if (tempMachineName == machineID) {
                    if (fsData.getMode().equals("TZ")) {
                        int startPoint = 0;
                        int endPoint = 0;

                        if (type == "ROTATE") {
                            startPoint = Integer.parseInt(fsData.getRotateStart());
                            endPoint = Integer.parseInt(fsData.getRotateEnd());
                        }
                        if (type == "ROLL") {
                            startPoint = Integer.parseInt(fsData.getRollStart());
                            endPoint = Integer.parseInt(fsData.getRollEnd());
                        }
                        if (type == "TILT") {
                            startPoint = Integer.parseInt(fsData.getTiltStart());
                            endPoint = Integer.parseInt(fsData.getTiltEnd());
                        }
                        //if field setup is not set, accept the value
                        if (startPoint == 0 && endPoint == 0) {
                            flag = true;
                        } else {
                            if (isBetween(number, (float) startPoint, (float) endPoint))
                                flag = true;
                            else
                                return false;
                        }
                    }
                    if (fsData.getMode().equals("NTZ")) {
                        int startPoint = 0;
                        int endPoint = 0;

                        if (type == "ROTATE") {
                            startPoint = Integer.parseInt(fsData.getRotateStart());
                            endPoint = Integer.parseInt(fsData.getRotateEnd());
                        }
                        if (type == "ROLL") {
                            startPoint = Integer.parseInt(fsData.getRollStart());
                            endPoint = Integer.parseInt(fsData.getRollEnd());
                        }
                        if (type == "TILT") {
                            startPoint = Integer.parseInt(fsData.getTiltStart());
                            endPoint = Integer.parseInt(fsData.getTiltEnd());
                        }
                        if (!isBetween(number, (float) startPoint, (float) endPoint))
                            flag = true;
                        else
                            return false;
                    }
                } else {
                    flag = true;
                }
            }
        } else {
            return true;
        }
        return flag;
    }

    /* Checks the value against the machine's throw zones for this level. While a throw zone
     * has fewer throws than its percentage of all targets, a value inside it is counted
     * and accepted, a value outside it is rejected. */
    private boolean isDegreeWithinFieldSetup(int number, int machineID, String type, int level) {
        boolean flag = true;
        if (fieldSetupArrayListLevel.size() > 0) {
            for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
                int tempMachineName = 0;
                for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                    if (mini.getName().equals(fsData.getMachineName())) {
                        tempMachineName = mini.getID();
                        break;
                    }
                }

                if (tempMachineName == machineID && fsData.getLevel() == level) {
                    // The quota here is stands times rounds for every game type. NTZ zones and
                    // zones at their quota are skipped, and a value no zone decides is accepted.
                    int TotalTargets = currentStands * currentRounds;
                    int percentage = fsData.getPercentage();
                    int totalThrowsPerThrowZone = (TotalTargets * percentage) / 100;
                    int throwcount = 0;
                    if (type == "ROTATE") {
                        throwcount = fsData.getThrowZoneCount();
                    }
                    if (type == "ROLL") {
                        throwcount = fsData.getThrowZoneCountRoll();
                    }
                    if (type == "TILT") {
                        throwcount = fsData.getThrowZoneCountTilt();
                    }
                    if (throwcount < totalThrowsPerThrowZone && fsData.getMode().equals("TZ")) {
                        int startPoint = 0;
                        int endPoint = 0;
                        if (type == "ROTATE") {
                            startPoint = Integer.parseInt(fsData.getRotateStart());
                            endPoint = Integer.parseInt(fsData.getRotateEnd());
                        }
                        if (type == "ROLL") {
                            startPoint = Integer.parseInt(fsData.getRollStart());
                            endPoint = Integer.parseInt(fsData.getRollEnd());
                        }
                        if (type == "TILT") {
                            startPoint = Integer.parseInt(fsData.getTiltStart());
                            endPoint = Integer.parseInt(fsData.getTiltEnd());
                        }

                        if (isBetween(number, (float) startPoint, (float) endPoint)) {
                            if (type == "ROTATE") {
                                fsData.setThrowZoneCount(fsData.getThrowZoneCount() + 1);
                            }
                            if (type == "TILT") {
                                fsData.setThrowZoneCountTilt(fsData.getThrowZoneCountTilt() + 1);
                            }
                            if (type == "ROLL") {
                                fsData.setThrowZoneCountRoll(fsData.getThrowZoneCountRoll() + 1);
                            }
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        } else {
            return true;
        }
        return flag;
    }

    private boolean isBetween(float mid, float start, float end) {
        // Measures clockwise from start modulo 360. Start 350, end 10: value 5 gives 15 against a
        // range of 20 and is inside; value 20 gives 30 and is outside. Negative roll ranges work
        // the same: start -10, end 10, value 0 gives 10 of 20.
        float degree = mid - start >= 0 ?
                mid - start :
                mid - start + 360;
        float finalRange = end - start >= 0 ?
                end - start :
                end - start + 360;
        return degree <= finalRange;
    }

    private void deleteCompetitionMode() {
        // Calls deletecompetitionModeData for the game; only the rotate counters of level zones
        // are reset, roll and tilt counters are left as they are.
        dbHelper.deletecompetitionModeData(gameID);
        for (FieldSetupControlZoneDataModel model :
                fieldSetupArrayListLevel) {
            model.setThrowZoneCount(0);
        }
    }

    private void deleteCompetitionModeForPlayer(int playerId) {
        // Same as deleteCompetitionMode for one player's records, still resetting every zone's
        // rotate counter.
        dbHelper.deleteCompetitionModePlayerData(gameID, playerId);
        for (FieldSetupControlZoneDataModel model :
                fieldSetupArrayListLevel) {
            model.setThrowZoneCount(0);
        }
    }

    private void generatePlayerCompetitionMode(PlayersDataModel player) {
        // Flurry players use the flurry generator; every other game type uses the standard one.
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            generateRandomCompetitionModeFlurry(player.getID(), player.getSkillLevelNumber());
        } else {
            generateRandomCompetitionMode(player.getID(), player.getSkillLevelNumber());
        }
    }

    /**
     * Check if Players Level Field Setup exists
     *
     * @return return true if all players has setup and validated
     */
    private boolean validateCompetitionMode() {
        boolean isAllowGeneration = true;
        for (PlayersDataModel player : playerArrayList) {
            boolean isExists = false;
            for (FieldSetupDataModel level : playerLevels) {
                if (level.getLevel() == player.getSkillLevelNumber()) {
                    isExists = true;
                    break;
                }
            }

            // Side effect: a player whose level is not in playerLevels is reset to level 0 in the
            // database and in memory, so the check below refuses generation.
            if (!isExists) {
                dbHelper.resetGamePlayersLevel(gameID, player.getSkillLevelNumber());
                player.setSkillLevelNumber(0);
            }
        }
        for (PlayersDataModel player :
                playerArrayList) {
            if (player.getSkillLevelNumber() == 0) {
                isAllowGeneration = false;
                break;
            }
        }

        return isAllowGeneration;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // isPressed filters out setChecked calls from code, including the revert below, so only
        // user taps act here.
        if(buttonView.isPressed())
        {
            // Scores are always reset as competition mode, whatever the new state.
            resetScores(true);
            trapUsePresentationsVal = isChecked;
            if(Globals.GameType.equals(Globals.BOXBIRDS)|| Globals.GameType.equals(Globals.TEAMFLURRY)){
                if(isChecked){

                    // Both states delete presentations and regenerate them if every player has a
                    // level; otherwise the box is unchecked and players without a level are named,
                    // for example 'Players A, C does not have level selected...'.
                    deleteCompetitionMode();
                    if (validateCompetitionMode()) {
                        gameRepository.generateAllPlayersCompetitionMode(gameID, flurryGameSetDataList, flurryGamePlayersLevelSettings, playerArrayList, levelWithMachines, fieldSetupArrayListLevel, boxBirdTargetList, copyBoxBirdTargetList, flurryPlayData);
                    } else {
                        trapUsePresentationsVal = false;
                        trapUsePresentations.setChecked(false);
                        // The array is sized for all players; unused slots stay null and are
                        // skipped when joining.
                        String[] noLevelplayerNames = new String[playerArrayList.size()];
                        int noLevelCount = 0;
                        for (PlayersDataModel player :
                                playerArrayList) {
                            if (player.getSkillLevelNumber() == 0) {
                                noLevelplayerNames[noLevelCount++] = player.getName();
                            }
                        }

                        String validationString = "";
                        for (String noLevelplayerName :
                                noLevelplayerNames) {
                            if (noLevelplayerName == null) {
                                continue;
                            }
                            if (validationString == null || validationString.equals("")) {
                                validationString = noLevelplayerName;
                            } else {
                                validationString += ", " + noLevelplayerName;
                            }
                        }
                        mainActivity.mGlobals.toast("Players "
                                + validationString +
                                " does not have level selected, please edit the player to set level.");
                    }

                }else {
                    deleteCompetitionMode();
                    if (validateCompetitionMode()) {
                        gameRepository.generateAllPlayersCompetitionMode(gameID, flurryGameSetDataList, flurryGamePlayersLevelSettings, playerArrayList, levelWithMachines, fieldSetupArrayListLevel, boxBirdTargetList, copyBoxBirdTargetList, flurryPlayData);
                    } else {
                        trapUsePresentationsVal = false;
                        trapUsePresentations.setChecked(false);
                        String[] noLevelplayerNames = new String[playerArrayList.size()];
                        int noLevelCount = 0;
                        for (PlayersDataModel player :
                                playerArrayList) {
                            if (player.getSkillLevelNumber() == 0) {
                                noLevelplayerNames[noLevelCount++] = player.getName();
                            }
                        }

                        String validationString = "";
                        for (String noLevelplayerName :
                                noLevelplayerNames) {
                            if (noLevelplayerName == null) {
                                continue;
                            }
                            if (validationString == null || validationString.equals("")) {
                                validationString = noLevelplayerName;
                            } else {
                                validationString += ", " + noLevelplayerName;
                            }
                        }
                        mainActivity.mGlobals.toast("Players "
                                + validationString +
                                " does not have level selected, please edit the player to set level.");
                    }
                }

            }
            else{
                // For trap, presentations on hides the trap-type group and shows skill spinners;
                // off does the reverse.
                if(isChecked) {
                    trapTypeRL.setVisibility(View.GONE);
                } else {
                    trapTypeRL.setVisibility(View.VISIBLE);
                }
                if(trapUsePresentationsVal){
                    spnShooterSkillLevelCL.setVisibility(View.VISIBLE);
                    spnShooterThrowTypeCL.setVisibility(View.GONE);
                } else {
                    spnShooterSkillLevelCL.setVisibility(View.GONE);
                    spnShooterThrowTypeCL.setVisibility(View.VISIBLE);
                }
                //sql reset all skill levels to 0
                dbHelper.resetSkillLevelNumber(gameID);
                spnShooter1.setSelection(0);
                spnShooter2.setSelection(0);
                spnShooter3.setSelection(0);
                spnShooter4.setSelection(0);
                spnShooter5.setSelection(0);
                spnShooter6.setSelection(0);

                spnShooter1ThrowType.setSelection(0);
                spnShooter2ThrowType.setSelection(0);
                spnShooter3ThrowType.setSelection(0);
                spnShooter4ThrowType.setSelection(0);
                spnShooter5ThrowType.setSelection(0);
                spnShooter6ThrowType.setSelection(0);
            }
            showHideStands();
            // Saved last, so a reverted validation failure stores false.
            dbHelper.updateGameTrapUsePresentationsFlag(gameID, trapUsePresentationsVal);

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        RadioButton MyRadioButton = group.findViewById(checkedId);
        // Acts only on user presses. The label is mapped to a code, the angle controls are
        // updated, the code is stored and its config loaded before trapType changes.
        if(MyRadioButton.isPressed())
        {
            boolean isChecked = MyRadioButton.isChecked();
            if(isChecked)
            {
                String trapTypeName = MyRadioButton.getText().toString();
                int tempTrapType = returnSelectedThrowtypeValue(trapTypeName);
                showHideRotateRollTiltSpringUIElementsForTRAP(tempTrapType);
                dbHelper.updateGameTrapType(gameID,tempTrapType);
                setRotateValueForTrap(tempTrapType);
                trapType = tempTrapType;
            }
        }
    }

    private int returnSelectedThrowtypeValue(String selectedThrowTypeName){
        // Labels must match the radio button texts exactly; an unknown label gives 0.
        int returnValue=0;
        switch (selectedThrowTypeName){
            case "Standard":
                returnValue = 5;
                break;
            case "Wobble":
                returnValue = 6;
                break;
            case "Crazy Trap":
                returnValue = 7;
                break;
            case "2 Hole ATA":
                returnValue = 8;
                break;
            case "3 Hole ATA":
                returnValue = 9;
                break;
            case "International":
                returnValue = 10;
                break;
        }
        return returnValue;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {}

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on an angle field applies the typed value without stepping (typed flag true),
        // stores it and moves the machine. Returning false lets the default action, such as
        // closing the keyboard, still run.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                int id = v.getId();

                if (id == R.id.txt_v_rotateStart)
                    AddMinusRotate(false, true, true);
                else if (id == R.id.txt_v_rotateEnd)
                    AddMinusRotate(false, false, true);
                else if (id == R.id.txt_v_rollStart)
                    AddMinusRoll(false, true, true);
                else if (id == R.id.txt_v_rollEnd)
                    AddMinusRoll(false, false, true);
                else if (id == R.id.txt_v_tiltStart)
                    AddMinusTilt(false, true, true);
                else if (id == R.id.txt_v_tiltEnd)
                    AddMinusTilt(false, false, true);

                break;

        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {}

    private String getSpinnerVal(SpinnerClassModel data) {
        // Returns the model's value as text; callers parse it back to int.
        return String.valueOf(data.getValue());
    }

    private String getSpinnerText(SpinnerClassModel data) {
        return String.valueOf(data.getText());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Ignored until the user has touched a spinner, and for the placeholder at position 0, so
        // picking 'select' leaves the stored value as it was.
        if (!isSpinnerTouched) {
            return;
        }
        if (position > 0) {
            int skillLevelNumber;
            if (parent.getId() == R.id.spnShooter1) {
                // Skill spinners store the level parsed from their text; throw-type spinners store
                // the item value; both write the same per-stand number.
                skillLevelNumber = Integer.parseInt(spnShooter1.getSelectedItem().toString());

                dbHelper.updateSKillLevelNumber(gameID, 1, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter2) {
                skillLevelNumber = Integer.parseInt(spnShooter2.getSelectedItem().toString());

                dbHelper.updateSKillLevelNumber(gameID, 2, skillLevelNumber, trapUsePresentationsVal);
            } else if (parent.getId() == R.id.spnShooter3) {
                skillLevelNumber = Integer.parseInt(spnShooter3.getSelectedItem().toString());

                dbHelper.updateSKillLevelNumber(gameID, 3, skillLevelNumber, trapUsePresentationsVal);


            } else if (parent.getId() == R.id.spnShooter4) {
                skillLevelNumber = Integer.parseInt(spnShooter4.getSelectedItem().toString());

                dbHelper.updateSKillLevelNumber(gameID, 4, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter5) {
                skillLevelNumber = Integer.parseInt(spnShooter5.getSelectedItem().toString());

                dbHelper.updateSKillLevelNumber(gameID, 5, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter6) {
                skillLevelNumber = Integer.parseInt(spnShooter6.getSelectedItem().toString());

                dbHelper.updateSKillLevelNumber(gameID, 6, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter1ThrowType) {
                skillLevelNumber = Integer.parseInt(getSpinnerVal((SpinnerClassModel)spnShooter1ThrowType.getSelectedItem()));
                dbHelper.updateSKillLevelNumber(gameID, 1, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter2ThrowType) {
                skillLevelNumber = Integer.parseInt(getSpinnerVal((SpinnerClassModel)spnShooter2ThrowType.getSelectedItem()));
                dbHelper.updateSKillLevelNumber(gameID, 2, skillLevelNumber, trapUsePresentationsVal);


            } else if (parent.getId() == R.id.spnShooter3ThrowType) {
                skillLevelNumber = Integer.parseInt(getSpinnerVal((SpinnerClassModel)spnShooter3ThrowType.getSelectedItem()));
                dbHelper.updateSKillLevelNumber(gameID, 3, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter4ThrowType) {
                skillLevelNumber = Integer.parseInt(getSpinnerVal((SpinnerClassModel)spnShooter4ThrowType.getSelectedItem()));
                dbHelper.updateSKillLevelNumber(gameID, 4, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter5ThrowType) {
                skillLevelNumber = Integer.parseInt(getSpinnerVal((SpinnerClassModel)spnShooter5ThrowType.getSelectedItem()));
                dbHelper.updateSKillLevelNumber(gameID, 5, skillLevelNumber, trapUsePresentationsVal);

            } else if (parent.getId() == R.id.spnShooter6ThrowType) {
                skillLevelNumber = Integer.parseInt(getSpinnerVal((SpinnerClassModel)spnShooter6ThrowType.getSelectedItem()));
                dbHelper.updateSKillLevelNumber(gameID, 6, skillLevelNumber, trapUsePresentationsVal);

            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the spinner handle the touch and open as usual.
        isSpinnerTouched = true;
        return false;
    }

    private void loadGameScoreByGameID() {
        // Loads every score row of the game; each listed column must hold a number.
        GameScoreDetailsList.clear();
        Cursor res = dbHelper.getGameScoreByGameID(gameID);
        GameScoreDataModel data;
        if (res.moveToFirst()) {
            do {
                int ShooterID = Integer.parseInt(res.getString(res.getColumnIndex("ShooterID")));
                int Round = Integer.parseInt(res.getString(res.getColumnIndex("Round")));
                int HitCount = Integer.parseInt(res.getString(res.getColumnIndex("HitCount")));
                int GunFailure = Integer.parseInt(res.getString(res.getColumnIndex("GunFailure")));
                int TotalSetCount = Integer.parseInt(res.getString(res.getColumnIndex("TotalSetCount")));
                int Slide = Integer.parseInt(res.getString(res.getColumnIndex("Slide")));

                data = new GameScoreDataModel();
                data.setShooterID(ShooterID);
                data.setRound(Round);
                data.setHitCount(HitCount);
                data.setGunFailure(GunFailure);
                data.setTotalSetCount(TotalSetCount);
                data.setSlide(Slide);

                GameScoreDetailsList.add(data);

            } while (res.moveToNext());
        }
    }

    private void loadBoxBirdGamePlayers(boolean isFromResetClick) {
        // Refills the shared player list for the game and the active field setup, adding each
        // player's score rows into totals: rows of 8 of 10 and 7 of 10 give '15 of 20'.
        playerArrayList.clear();
        String ID, StandID, Name, Yardage, SkillLevelNumber, Color, LevelName;
        int Position = 0;
        Cursor cursorProgress = dbHelper.getShootersBoxBirds(gameID, fieldSetupRepository.getActiveFieldSetupId());
        if (cursorProgress.moveToFirst()) {
            do {
                ID = (cursorProgress.getString(cursorProgress.getColumnIndex("ID")));
                StandID = (cursorProgress.getString(cursorProgress.getColumnIndex("StandID")));
                Name = (cursorProgress.getString(cursorProgress.getColumnIndex("Name")));
                LevelName = (cursorProgress.getString(cursorProgress.getColumnIndex("LevelName")));
                Color = (cursorProgress.getString(cursorProgress.getColumnIndex("Color")));
                // Position is declared outside the loop, so a null value keeps the previous
                // player's position.
                if ((cursorProgress.getString(cursorProgress.getColumnIndex("Position"))) != null)
                    Position = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("Position")));
                SkillLevelNumber = (cursorProgress.getString(cursorProgress.getColumnIndex("SkillLevelNumber")));
                Yardage = (cursorProgress.getString(cursorProgress.getColumnIndex("Yardage")));


                PlayersDataModel data = new PlayersDataModel();
                data.setColor(Color);
                data.setName(Name);
                data.setPosition(Position);
                data.setSkillLevelNumber(Integer.parseInt(SkillLevelNumber));
                data.setStandID(Integer.parseInt(StandID));
                data.setID(Integer.parseInt(ID));
                data.setYardage(Yardage);
                data.setGameID(gameID);
                data.setLevelName(LevelName);
                boolean useScore = cursorProgress.getInt(cursorProgress.getColumnIndex("UseScore")) == 1;
                data.setUseScore(useScore);
                for (GameScoreDataModel i : GameScoreDetailsList) {
                    if (i.getShooterID() == Integer.parseInt(ID)) {
                        data.setTotalScore(data.getTotalScore() + i.getHitCount());
                        data.setTotalTargets(data.getTotalTargets() + i.getTotalSetCount());
                        data.setSlide(data.getSlide() + i.getSlide());
                        data.setDisplayScore(data.getTotalScore() + " of " + data.getTotalTargets());
                        data.setSlide(data.getSlide());
                    }
                }
                playerArrayList.add(data);
            } while (cursorProgress.moveToNext());
        }

        // The adapter and touch helper are created on the first load only; the reset path reuses
        // them through swap.
        if (!isFromResetClick) {
            recyclerAdapter = new RecyclerListAdapter(getActivity(), this, playerArrayList, this,
                    onItemInteractionListener,null);
            recyclerViewBoxBirds.setAdapter(recyclerAdapter);
            callback = new SimpleItemTouchHelperCallback(recyclerAdapter);
            touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(recyclerViewBoxBirds);
        }
        // The count label and the reset swap run only when at least one player was loaded.
        if (playerArrayList.size() > 0) {
            numberOfPlayersValue.setText(String.valueOf(playerArrayList.size()));
            if (isFromResetClick)
                recyclerAdapter.swap(playerArrayList);
        }
    }

    private void setGameTypeID() {

        if (Globals.GameType.equals(Globals.BOXBIRDS)) {
            if (Globals.isForOneFiveNine) {
                gameTypeId = 4;
            } else {
                gameTypeId = 3;
            }
        }

        if (Globals.GameType.equals(Globals.FIVESTAND)) {
            gameTypeId = 1;
        }

        if (Globals.GameType.equals(Globals.TRAPGAME)) {
            gameTypeId = 2;
        }

        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            gameTypeId = 5;
        }
    }

    @Override
    public void onPlayerLevelUpdated(PlayersDataModel player) {
        // Called by the adapter when a player's level changes. Box-bird regenerates that player's
        // presentations only in competition mode; flurry rebuilds play data for all players. Both
        // require every player to have a valid level.
        if (Globals.GameType.equals(Globals.BOXBIRDS)) {
            if (trapUsePresentations.isChecked()) {
                deleteCompetitionModeForPlayer(player.getID());
                if (validateCompetitionMode()) {
                    generatePlayerCompetitionMode(player);
                }
            }
        }

        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            if (validateCompetitionMode()) {
                resetFlurryPlayData(player);
            }
        }
    }

    private void resetFlurryPlayData(PlayersDataModel player) {
        // Refreshes this player's level settings, then deletes and regenerates the whole game's
        // flurry play data, so adding or editing one player rebuilds every player's rows.
        flurryGamePlayersLevelSettings.put(player.getID(),
                flurryGameRepository.getFlurryLevelSettings(player.getSkillLevelNumber(), gameTypeId));
        flurryGameRepository.deleteFlurryPlayData(gameID);
        flurryPlayData.clear();

        gameRepository.generateFlurryGamePlayData(flurryGameSetDataList,
                flurryGamePlayersLevelSettings,
                gameID,
                playerArrayList,
                currentRounds,
                currentStands,
                fieldSetupArrayListLevel,
                flurryPlayData);
    }

    private ArrayList<Integer> getAllRotationsForMachine(int machineID) {
        // Used to exclude rotations already given to a machine in the current shooter's list.
        ArrayList<Integer> rotation = new ArrayList<>();
        for (BoxBirdTargetDataModel i : boxBirdTargetList) {
            if (i.getMachineID() == machineID)
                rotation.add(Integer.valueOf(i.getRotate()));
        }
        return rotation;
    }

    private ArrayList<BoxBirdTargetDataModel> getAllBoxBirdTargetsFromListForMachine(int machineID, ArrayList<BoxBirdTargetDataModel> boxBirdTargetList) {
        // Filters the list passed in, which is not the field of the same name.
        ArrayList<BoxBirdTargetDataModel> targetList = new ArrayList<>();
        for (BoxBirdTargetDataModel i : boxBirdTargetList) {
            if (i.getMachineID() == machineID)
                targetList.add(i);
        }
        return targetList;
    }
}
