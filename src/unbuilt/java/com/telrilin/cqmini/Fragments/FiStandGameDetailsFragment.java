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

/**
 * Fragment showing game details for the Fi-Stand games. Player, machine and Flurry lists are
 * static, so they outlive this fragment instance and are shared with any code that reads them
 * through the class.
 */
public class FiStandGameDetailsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, OnStartDragListener, View.OnTouchListener, OnPlayerLevelUpdatedListener {
    /**
     * Static and mutable: this order is persisted as 1-based positions in onPause, and edits here
     * are seen by every holder of the class.
     */
    public static ArrayList<PlayersDataModel> playerArrayList = new ArrayList<>();
    public static ArrayList<FiStandMachinesSetupDataModel> machineArrayList = new ArrayList<>();
    public static ArrayList<BoxBirdTargetDataModel> targetListNoncompModeFlurry = new ArrayList<>();
    public static ArrayList<FiStandGameDetailsDataModel> setupGameDetailsSavedDataList;
    public static int gameID = 0;
    public static boolean trapUsePresentationsVal;
    /**
     * Final references that are never reassigned; contents are changed in place, so callers
     * holding the list keep seeing updates.
     */
    public static final List<FlurryGameStandData> flurryGameSetDataList = new ArrayList<>();
    /**
     * Keyed by an int per player; a duplicate key replaces that player's earlier settings.
     */
    public static final HashMap<Integer, FlurryLevelSettings> flurryGamePlayersLevelSettings = new HashMap<>();
    public static final List<FlurryPlayModel> flurryPlayData = new ArrayList<>();
    public LinearLayout connectionStatusContainer;
    public FiStandParentContainerFragment FRAGMENT_FI_STAND_PARENT_CONTAINER;
    public FiStandAutoPlayFragment FRAGMENT_FI_STAND_AUTO_PLAY;
    public View view;
    ItemTouchHelper.Callback callback;
    AlertDialog dialogPlayerDetails;
    ArrayList<GameScoreDataModel> GameScoreDetailsList = new ArrayList<>();
    ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayLis = new ArrayList<>();
    ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel = new ArrayList<>();
    ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList = new ArrayList<>();
    ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();
    TrapSkillLevelSetupDataModel slotDetails;
    Spinner spnPlayerYardage, spnPlayerLevel;
    LinearLayout linearspnPlayerYardage, linearspnPlayerLevel;
    TextView playerLevelText, playerNameText;
    EditText playerName;
    RecyclerListAdapter recyclerAdapter;
    ItemTouchHelper touchHelper;
    private FragmentTransaction transaction;
    public Fragment currentFragment;
    SpinnerClassModel[] itemsThrowType, itemsCustom, itemsCustomLevel;
    private final ArrayList<FieldSetupDataModel> playerLevels = new ArrayList<>();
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
     * Bounds for the rotate, tilt and roll inputs, in the same units as the values entered; roll
     * is symmetric around zero, from -30 to 30.
     */
    public int minRotateVal = 0, maxRotateVal = 360, minTiltVal = 40, maxTiltVal = 60, minRollVal = -30, maxRollVal = 30;
    private int trapType = 0;
    private String gameName = "";
    private boolean imgShooterFlag1 = false, imgShooterFlag2 = false, imgShooterFlag3 = false, imgShooterFlag4 = false, imgShooterFlag5 = false, imgShooterFlag6 = false;
    private FlurryGameRepository flurryGameRepository;
    private String m_Text = "";
    private boolean isSpinnerTouched = false;
    private int currentStands, currentRounds;
    private int gameTypeId = 0;

    private GameRepository gameRepository;
    private FieldSetupRepository fieldSetupRepository;

    public static int TS_MINI_ID = 0;
    public static int TS_MINI_ROT = 0;
    public static int TS_MINI_TIL = 0;
    public static int TS_MINI_ROL = 0;

    private FiStandMachinesSetupDataModel selectedTrapMachine = null;


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not MainActivity; later code relies on
        // this reference being set before onStart.
        mainActivity = (MainActivity) activity;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on the shared thread pool instead of the default serial executor, so it is not
        // queued behind other AsyncTasks in the app.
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
            // Game type ID is set before the database load, which reads details for the current
            // game.
            setGameTypeID();
            loadGameDetailsDataFromDatabase();
            // Scores and players are loaded only for Box Birds and Team Flurry; other game types
            // just get the game details.
            if (Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY)) {
                // Scores load before the players so the players can be shown with their scores.
                loadGameScoreByGameID();
                loadBoxBirdGamePlayers(false);
                if(Globals.GameType.equals(Globals.TEAMFLURRY))
                {
                    // Flurry play data is loaded only after the players, and only for Team Flurry.
                    loadFlurryPlayData();
                }


            }



        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Manual drag start from a row's handle; touchHelper must already be attached to the list
        // or this throws NullPointerException.
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Called after rows are added, removed or moved: refreshes the player count and rebuilds
     * presentations so both match the new list.
     */
    private RecyclerListAdapter.OnItemInteractionListener onItemInteractionListener = () -> {
        numberOfPlayersValue.setText(String.valueOf(playerArrayList.size()));
        generatePresentations();
    };

    @Override
    public void onPause() {
        super.onPause();
        // An empty list skips the loop, so no database writes happen.
        if (playerArrayList.size() > 0) {
            for (int temp = 0; temp < playerArrayList.size(); temp++) {
                // Positions are 1-based: index 0 is stored as position 1. They are renumbered on
                // every pause so the saved order matches any drag reordering.
                playerArrayList.get(temp).setPosition(temp + 1);
                // One update per player on the UI thread during onPause; the time taken grows with
                // the number of players.
                dbHelper.updateGameplayers(playerArrayList.get(temp));
            }
        }
    }
}
