package com.telrilin.cqmini.Fragments;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.telrilin.cqmini.Adapters.MySpinnerAdapter;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.DataModels.SpinnerClassModel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.GameRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameSQLiteRepository;

import java.util.ArrayList;

public class FiStandGameDetailsFragment extends Fragment implements View.OnClickListener
        , CompoundButton.OnCheckedChangeListener
        , RadioGroup.OnCheckedChangeListener
        , View.OnFocusChangeListener
        , TextView.OnEditorActionListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, OnStartDragListener, View.OnTouchListener
        , OnPlayerLevelUpdatedListener
{

    private TextView txtShooter1;
    private TextView txtShooter2;
    private TextView txtShooter3;
    private TextView txtShooter4;
    private TextView txtShooter5;
    private TextView txtShooter6;

    private CheckBox trapUsePresentations;

    private ImageButton minusRotateStart, minusRotateEnd, plusRotateStart, plusRotateEnd;
    private ImageButton minusRollStart, minusRollEnd, plusRollStart, plusRollEnd;
    private ImageButton minusTiltStart, minusTiltEnd, plusTiltStart, plusTiltEnd;
    private ImageButton minusSpringStart, minusSpringEnd, plusSpringStart, plusSpringEnd;


    //EDIT TEXTS
    private EditText txt_v_rotateStart, txt_v_rotateEnd;
    private EditText txt_v_rollStart, txt_v_rollEnd;
    private EditText txt_v_tiltStart, txt_v_tiltEnd;
    private EditText txt_v_springStart, txt_v_springEnd;



    //TEXT VIEWS
    private TextView txt_rotateStart, txt_rotateEnd;
    private TextView txt_rollStart, txt_rollEnd;
    private TextView txt_tiltStart, txt_tiltEnd;
    private TextView txt_springStart, txt_springEnd;

    private RelativeLayout trapTypeRL;
    private RadioGroup trapTypeRG;

    private ImageView imgShooter1,imgShooter2,imgShooter3,imgShooter4,
            imgShooter5,imgShooter6;


    /**
     * Static, so the id loaded here is shared across every instance of this fragment and survives
     * after the view is destroyed; the last fragment created wins.
     */
    public static int gameID=0;
    private String gameName = "";
    private int trapType = 0;
    /**
     * Static and shared like gameID; later code in this method may overwrite it (team flurry
     * forces it to true) regardless of what the database row said.
     */
    public static boolean trapUsePresentationsVal = false;

    TrapSkillLevelSetupDataModel slotDetails;
    private TextView numberOfPlayersValue;

    private DBGamesHelper dbHelper;
    private GameRepository gameRepository;
    private FlurryGameRepository flurryGameRepository;
    private FieldSetupRepository fieldSetupRepository ;

    public FiStandParentContainerFragment FRAGMENT_FI_STAND_PARENT_CONTAINER;
    public FiStandAutoPlayFragment FRAGMENT_FI_STAND_AUTO_PLAY;

    public View view;

    private Spinner spnShooter1,spnShooter2,spnShooter3,
            spnShooter4,spnShooter5,spnShooter6;

    private Spinner spnShooter1ThrowType,spnShooter2ThrowType,spnShooter3ThrowType,
            spnShooter4ThrowType,spnShooter5ThrowType,spnShooter6ThrowType;

    private ConstraintLayout  spnShooterSkillLevelCL,spnShooterThrowTypeCL;

    private ArrayList<String> parameters;
    private ArrayAdapter<String> adapterSpinner;
    private ArrayAdapter<SpinnerClassModel> adapterSpinnerThrowType;
    SpinnerClassModel itemsThrowType[];

    private MainActivity mainActivity;

    public RecyclerView recyclerViewBoxBirds;

    public LinearLayout connectionStatusContainer;



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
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
        ArrayList<String> list = bundle.getStringArrayList("GAMEDETAILS");

        // Index 0 must hold the numeric game id and index 1 the display name; a non-numeric id
        // throws NumberFormatException before any view is wired.
        gameID = Integer.parseInt(list.get(0));
        gameName = list.get(1);
        Cursor cursor = dbHelper.getGameDetails(gameID);
        // With no row for the game, both flags keep their previous values, which for the static
        // flag means whatever an earlier game left behind.
        if(cursor.moveToFirst())
        {
            // If several rows come back, the last row's values win because each pass overwrites
            // the same fields.
            do
            {
                //LOAD UI VALUES
                int trapUsePresentationVal = Integer.parseInt(cursor.getString(cursor.getColumnIndex("TrapUsePresentations")));

                trapUsePresentationsVal = trapUsePresentationVal == 1;
                trapType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("TrapType")));
            }
            while (cursor.moveToNext());
        }


        // mainActivity must already be assigned before the view is created; it is not set anywhere
        // in this method, so a null here throws.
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
        // One extra slot is reserved so index 0 can hold the "select" placeholder; with 3 skill
        // levels the array has 4 entries, and with none it holds only the placeholder.
        String[] items = new String[cursor.getCount() + 1];
        items[0] = "select";
        int counter = 1;
        if (cursor.moveToFirst())
        {
            do
            {
                // Skill level numbers fill slots 1..count in cursor order, so spinner position n
                // maps to the n-th row returned.
                items[counter] = cursor.getString(cursor.getColumnIndex("SkillLevelNumber"));
                counter ++;
            }
            while (cursor.moveToNext());
        }
        // One adapter instance is shared by all six skill-level spinners, so a change to its data
        // shows in every one of them.
        adapterSpinner = new ArrayAdapter<String>(view.getContext() ,android.R.layout.simple_spinner_dropdown_item , items);

        // Fixed size of 6 must match the number of entries filled below; adding a throw type
        // without growing the array throws ArrayIndexOutOfBoundsException.
        itemsThrowType = new SpinnerClassModel[6];

        // Position 0 with value 0 is the placeholder, so a selection whose value is 0 means
        // nothing chosen.
        SpinnerClassModel model1 = new SpinnerClassModel();
        model1.setText("select");
        model1.setValue(0);
        itemsThrowType[0] = model1;


        SpinnerClassModel model2 = new SpinnerClassModel();
        // The value stored is a code, not the list position: position 1 carries 8, so any code
        // reading the selection must use the model's value, not the index.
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

        // Likewise shared by all six throw-type spinners.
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

        spnShooter1.setAdapter(adapterSpinner);
        // Selecting position 0 makes each spinner start on the placeholder rather than the first
        // real entry.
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

        // Listeners are attached after setSelection(0), but Spinner still reports the initial
        // selection asynchronously, so onItemSelected may fire once per spinner with position 0
        // during layout.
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

        // Which controls show depends on the global game type; a type matching none of the
        // branches leaves the trap and presentation views with their layout defaults, while the
        // player list and add button stay hidden.
        if(Globals.GameType.equals(Globals.TRAPGAME))
        {
            trapUsePresentations.setText("Super Trap (Repeatable Targets)");
            trapTypeRL.setVisibility(View.VISIBLE);
            trapUsePresentations.setVisibility(View.VISIBLE);
            trapUsePresentationsRL.setVisibility(View.VISIBLE);
            // With repeatable targets on, the shooter rows pick a skill level; with them off, they
            // pick a throw type. Only one of the two groups is visible at a time.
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

            // Trap type choices only apply when repeatable targets are off, so the radio group is
            // hidden while the box is checked.
            if(trapUsePresentationsVal == true)
            {
                trapUsePresentations.setChecked(true);
                trapTypeRL.setVisibility(View.GONE);
            }
            else{
                trapUsePresentations.setChecked(false);
                trapTypeRL.setVisibility(View.VISIBLE);
            }
            // Run after the checkbox state is set so the rotate, roll, tilt and spring controls
            // reflect the stored trap type.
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

        // Only relabels text; it can apply on top of any game type branch, since isForOneFiveNine
        // is checked separately from the game type.
        if(Globals.GameType.equals(Globals.TEAMFLURRY) || Globals.isForOneFiveNine)
        {
            playerSelectionText.setText("Player/Team Selection");
            numberOfPlayersText.setText("# of Players/Teams");
            addPlayers.setText("ADD PLAYERS/TEAMS");
        }


        // Runs after the game-type layout is set, so anything these calls change in visibility or
        // listeners overrides the choices above.
        initUi(view);
        initListeners(view);

        // Placed last so it wins over the earlier branches: team flurry always hides the checkbox
        // and forces repeatable targets on, even if the stored value was off.
        if(Globals.GameType.equals(Globals.TEAMFLURRY))
        {
            trapUsePresentations.setVisibility(View.GONE);
            // Set after the checkbox was already ticked from the old value, so the hidden checkbox
            // and this flag can disagree.
            trapUsePresentationsVal = true;
        }
        else
        {
            trapUsePresentations.setVisibility(View.VISIBLE);
        }

        return view;
    }




}
