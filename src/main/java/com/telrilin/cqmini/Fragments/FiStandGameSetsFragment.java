/*
 * Shows the saved games and, for some game types, the saved levels of the active field setup. It
 * lets the user name a new game or level and then opens the next setup screen. onCreateView
 * inflates the layout, picks header labels from Globals.GameType and sets the action bar title
 * from the active field setup. Each onResume runs a task whose onPostExecute sets gametypeID and
 * reloads both lists from DBGamesHelper. Both swipe menus feed onMenuItemClick, which tells the
 * lists apart by the id of the first menu item, then opens the row or deletes it from the database
 * and the list.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Adapters.FiStandGameSetsAdapter;
import com.telrilin.cqmini.Adapters.FieldLevelAdapter;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FiStandGameSetsDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsFragment;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameSQLiteRepository;

import java.util.ArrayList;

/**
 * Implements the swipe-menu listener itself, so the games list and the levels list share one click
 * handler.
 */
public class FiStandGameSetsFragment extends Fragment implements SwipeMenuListView.OnMenuItemClickListener {
    /**
     * Rebuilt on every onCreateView. It is the only fragment that game navigation goes to, through
     * currentFragment.
     */
    public FiStandParentContainerFragment FRAGMENT_FI_STAND_PARENT_CONTAINER;
    /**
     * Must be assigned before goToNextFragment runs, because that method sets arguments on it and
     * puts it in the container.
     */
    public Fragment currentFragment;
    public View view, headerView;
    public SwipeMenuListView savedListView, savedListViewLevel;
    private AppCompatEditText etGameName, etLevelName;
    private Button continueSetup, btnContinueSetupLevel;
    private FiStandGameSetsAdapter adapter;
    private FieldLevelAdapter adapterLevel;
    /**
     * Backing list handed to the games adapter, so a menu position from onMenuItemClick indexes
     * straight into it.
     */
    private ArrayList<FiStandGameSetsDataModel> setupSavedDataList;
    /**
     * Levels of the current game type that were created from the active field setup, in cursor
     * order. The level adapter shows this same list.
     */
    private ArrayList<FieldSetupDataModel> setupSavedDataListLevel;
    /**
     * Made once in onAttach and reused for each newly saved game. Only its id and name are filled
     * before navigation.
     */
    private FiStandGameSetsDataModel savedData;
    private FieldSetupDataModel savedDataLevel;
    /**
     * Created in onCreateView and filled by setParametersForNextFragment, which inserts at the
     * front.
     */
    private ArrayList<String> parameters;
    private FragmentTransaction transaction;
    private DBGamesHelper dbHelper;
    private FlurryGameRepository flurryGameRepository;
    private FieldSetupRepository fieldSetupRepository;
    /**
     * Every row flagged IsActive = 1, of any game type, collected by loadFieldSetupFromDatabase.
     */
    private ArrayList<FieldSetupDataModel> activeFieldSetup;
    private LinearLayout levelContainer;
    private TextView txt_MachineCount, txt_StandsCount, txt_SetsCount, txt_ClaysCount, txt_PresentationCount;
    private MainActivity mainActivity;

    private final boolean METHOD_TRACE_DEBUGGING = false;
    private boolean isFragmentLoaded = false;
    /**
     * Stays 0 until setGameTypeID runs in the loader's onPostExecute. After that it is 1 to 5 for
     * the known game types.
     */
    private int gametypeID = 0;


    /**
     * Games-list menu: edit at index 0 and delete at index 1. Both items carry id 1, which
     * onMenuItemClick reads from item 0 to recognise this list.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem openItem = new SwipeMenuItem(mainActivity);
            openItem.setBackground(new ColorDrawable(Colors.BLUE_STATIC));
            // dp2px reads getResources(), so menus are only built while the fragment is attached.
            // 90 dp becomes 90 × density pixels.
            openItem.setWidth(dp2px(90));
            openItem.setIcon(R.drawable.ic_edit_white);
            openItem.setTitleColor(Colors.ORANGE_STATIC);
            openItem.setId(1);
            menu.addMenuItem(openItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mainActivity);
            deleteItem.setBackground(new ColorDrawable(Colors.RED_STATIC));
            deleteItem.setWidth(dp2px(90));
            deleteItem.setIcon(R.drawable.ic_delete_white);
            deleteItem.setId(1);
            menu.addMenuItem(deleteItem);
        }
    };
    /**
     * Same two-item layout as creator, but with id 2 so clicks are routed to the levels list.
     */
    SwipeMenuCreator creatorLevel = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem openItem = new SwipeMenuItem(mainActivity);
            openItem.setBackground(new ColorDrawable(Colors.BLUE_STATIC));
            openItem.setWidth(dp2px(90));
            openItem.setIcon(R.drawable.ic_edit_white);
            openItem.setTitleColor(Colors.ORANGE_STATIC);
            openItem.setId(2);
            menu.addMenuItem(openItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mainActivity);
            deleteItem.setBackground(new ColorDrawable(Colors.RED_STATIC));
            deleteItem.setWidth(dp2px(90));
            deleteItem.setIcon(R.drawable.ic_delete_white);
            deleteItem.setId(2);
            menu.addMenuItem(deleteItem);
        }
    };

    @Override
    public void onAttach(Context activity) {
        // The host must be a MainActivity; the cast fails with ClassCastException otherwise.
        // savedData and savedDataLevel start empty on each attach.
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
        savedData = new FiStandGameSetsDataModel();
        savedDataLevel = new FieldSetupDataModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A fresh parent container per view, so a game opened after the view is recreated gets a
        // new, unattached fragment.
        FRAGMENT_FI_STAND_PARENT_CONTAINER = new FiStandParentContainerFragment();

        dbHelper = new DBGamesHelper(getActivity());
        flurryGameRepository = FlurryGameSQLiteRepository.getInstance(getActivity());
        fieldSetupRepository = FieldSetupRepositoryImpl.getInstance(getActivity());
        parameters = new ArrayList<String>();
        view = inflater.inflate(R.layout.fragment_fi_stand_game_sets, container, false);

        headerView = view.findViewById(R.id.fi_stand_gamesets_header_include);

        txt_MachineCount = (TextView) headerView.findViewById(R.id.txt_MachineCount);
        txt_StandsCount = (TextView) headerView.findViewById(R.id.txt_StandsCount);
        txt_SetsCount = (TextView) headerView.findViewById(R.id.txt_SetsCount);
        txt_ClaysCount = (TextView) headerView.findViewById(R.id.txt_ClaysCount);
        txt_PresentationCount = (TextView) headerView.findViewById(R.id.txt_PresentationCount);

        txt_StandsCount.setVisibility(View.VISIBLE);
        txt_SetsCount.setVisibility(View.VISIBLE);
        txt_ClaysCount.setVisibility(View.VISIBLE);
        txt_PresentationCount.setVisibility(View.VISIBLE);

        // Box birds games reuse the stands column for birds. Every other type shows stands; sets
        // is the same label for all.
        if (Globals.GameType.equals(Globals.BOXBIRDS)) {
            txt_StandsCount.setText("# of Birds");
            txt_SetsCount.setText("# of Sets");
        } else {
            txt_StandsCount.setText("# of Stands");
            txt_SetsCount.setText("# of Sets");
        }
        // Team flurry hides the four count columns set visible above, leaving only the machine
        // count.
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            txt_StandsCount.setVisibility(View.GONE);
            txt_SetsCount.setVisibility(View.GONE);
            txt_ClaysCount.setVisibility(View.GONE);
            txt_PresentationCount.setVisibility(View.GONE);
        }
        // Box birds outside 1-5-9 hides the machine column instead, so that mode shows stands,
        // sets, clays and presentations.
        if (Globals.GameType.equals(Globals.BOXBIRDS) && !Globals.isForOneFiveNine) {
            txt_MachineCount.setVisibility(View.GONE);
        }
        continueSetup = (Button) view.findViewById(R.id.ContinueSetup);
        etGameName = (AppCompatEditText) view.findViewById(R.id.etGameName);
        btnContinueSetupLevel = (Button) view.findViewById(R.id.ContinueLevel);
        etLevelName = (AppCompatEditText) view.findViewById(R.id.etLevelName);
        savedListView = (SwipeMenuListView) view.findViewById(R.id.savedListView);
        savedListViewLevel = view.findViewById(R.id.savedListViewLevel);
        savedListView.setOnMenuItemClickListener(this);
        savedListViewLevel.setOnMenuItemClickListener(this);
        levelContainer = view.findViewById(R.id.levelContainer);

        // Every row with a non-empty name overwrites the title, so the last such row decides it. A
        // game type outside the four handled leaves the title unchanged.
        Cursor cursor = dbHelper.checkForActiveFieldSetup();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String fieldSetupName = cursor.getString(cursor.getColumnIndex("FieldSetupName"));
                    if (!TextUtils.isEmpty(fieldSetupName)) {
                        if (Globals.GameType.equals(Globals.TRAPGAME)) {
                            ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText("TRAP - Field " + fieldSetupName);
                        } else if (Globals.GameType.equals(Globals.FIVESTAND)) {
                            ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText("5 Stand - Field " + fieldSetupName);
                        } else if (Globals.GameType.equals(Globals.BOXBIRDS)) {
                            // Box birds shares one GameType value between two modes;
                            // isForOneFiveNine chooses the title prefix.
                            if (Globals.isForOneFiveNine) {
                                ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText("1-5-9 - Field " + fieldSetupName);
                            } else {
                                ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText("Drop Zone - Field " + fieldSetupName);
                            }
                        } else if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                            ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText("Flurry - Field " + fieldSetupName);
                        }
                    }
                } while (cursor.moveToNext());
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        implementListeners();
    }

    private void implementListeners() {
        // The button and the keyboard's Done action both reach the same handler, so validation
        // cannot be skipped by either path.
        btnContinueSetupLevel.setOnClickListener(v -> {
            onContinueSetupLevelClick();
        });
        etLevelName.setOnEditorActionListener((v, actionId, event) -> {
            // A null KeyEvent means the call came from an IME action rather than a hardware key.
            // Only Done is consumed; other actions return false to keep default handling.
            if (event == null) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onContinueSetupLevelClick();
                    return true;
                }
            }
            return false;
        });
        // Games use the same two entry points as levels, routed to onContinueSetupGameClick.
        continueSetup.setOnClickListener(v -> {
            onContinueSetupGameClick();
        });
        etGameName.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onContinueSetupGameClick();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // doInBackground does nothing, so all loading happens in onPostExecute on the main thread.
        // Both lists are rebuilt on every resume, which picks up edits made on screens opened from
        // here.
        new LoadGamesDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets the shared Globals refresh the activity's containers once the host activity exists.
        mainActivity.mGlobals.updateContainersUI();
    }

    private void onContinueSetupGameClick() {
        // Nothing is written or navigated to unless the name field is non-empty.
        if (validateScreen()) {
            hideKeyboard();
            saveGameNameToDB();
        }
    }

    private void onContinueSetupLevelClick() {
        // Levels hang off a field setup, so creation stops with a toast while the repository
        // reports no active setup (id 0).
        if (fieldSetupRepository.getActiveFieldSetupId() == 0) {
            Toast.makeText(requireContext(), "Please create active field setup first", Toast.LENGTH_SHORT).show();
            return;
        }
        if (validateLevelScreen()) {
            hideKeyboard();
            // The duplicate check uses the trimmed name and the current gametypeID, so the same
            // level name may exist under another game type.
            boolean isLevelNameAlreadyExists = dbHelper.isLevelNameExists(etLevelName.getText().toString().trim(), gametypeID);
            if (!isLevelNameAlreadyExists) {
                String levelName = etLevelName.getText().toString().trim();
                // The level is not stored here. Only its name goes to FieldSetupDetailsFragment,
                // with id -1 marking a new level.
                etLevelName.setText("");
                Toast.makeText(mainActivity, "Moved to the next fragment 3", Toast.LENGTH_SHORT).show();
                navigateToLevelSettings(levelName);
            } else {
                mainActivity.mGlobals.toast("Level name already exists, please change the Level name.");
            }
        }
    }

    /**
     * Checks the raw text, before trimming; an empty field shows a toast and returns false.
     */
    private Boolean validateLevelScreen() {
        String gameName = etLevelName.getText().toString();
        if (gameName.isEmpty()) {
            mainActivity.mGlobals.toast("Please, Enter Level name.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Inserts a level row under the active field setup id and records the new id, name and type in
     * savedDataLevel. It links the level to the first active setup found.
     */
    private void saveLevelNameToDB() {

        boolean isLevelNameAlreadyExists = dbHelper.isLevelNameExists(etLevelName.getText().toString().trim(), gametypeID);
        if (!isLevelNameAlreadyExists) {
            String levelName = etLevelName.getText().toString().trim();
            int activeFieldSetupId = dbHelper.getActiveFieldSetupId();
            int insertedGameID = dbHelper.saveLevelName(levelName, gametypeID, activeFieldSetupId);
            savedDataLevel.setFieldSetupID(insertedGameID);
            savedDataLevel.setFieldSetupName(levelName);
            savedDataLevel.setGametypeID(gametypeID);
            etLevelName.setText("");
            // activeFieldSetup is built by loadFieldSetupFromDatabase, so that load has to have
            // run first.
            if (activeFieldSetup.size() > 0) {
                dbHelper.saveActiveFieldSetupForLevels(activeFieldSetup.get(0).getFieldSetupID(), insertedGameID);
            }


        } else {
            mainActivity.mGlobals.toast("Level name already exists, please change the Level name.");
        }
    }

    /**
     * Reads every field setup row. Active ones are gathered into activeFieldSetup, and only
     * matching levels go into the list bound to savedListViewLevel.
     */
    public void loadFieldSetupFromDatabase() {
        setupSavedDataListLevel = new ArrayList<FieldSetupDataModel>();
        activeFieldSetup = new ArrayList<FieldSetupDataModel>();
        int activeFieldSetupId = dbHelper.getActiveFieldSetupId();
        Cursor cursor = dbHelper.getFieldSetup();
        if (cursor.moveToFirst()) {
            do {
                FieldSetupDataModel dataSaved = new FieldSetupDataModel();
                // Numeric columns are read as strings and parsed, so a null or non-numeric value
                // throws NumberFormatException and stops the load.
                dataSaved.setLevel(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Level"))));
                dataSaved.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FieldSetupID"))));
                dataSaved.setFieldSetupName((cursor.getString(cursor.getColumnIndex("Name"))));
                dataSaved.setMachineSlotsCount(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachinesSlotsCount"))));
                int tempActiveVal = Integer.parseInt(cursor.getString(cursor.getColumnIndex("IsActive")));
                dataSaved.setGametypeID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("GameTypeID"))));
                dataSaved.setCreatedFromSetupId(cursor.getInt(cursor.getColumnIndex("CreatedFromSetup")));

                // Active rows are collected whatever their game type, before the level filter
                // below.
                if (tempActiveVal == 1) {
                    dataSaved.setActive(true);
                    activeFieldSetup.add(dataSaved);
                } else {
                    dataSaved.setActive(false);
                }
                // Example: with gametypeID 5 and active setup 7, a row with GameTypeID 5 and
                // CreatedFromSetup 7 is listed, but one with CreatedFromSetup 0 is not.
                if (dataSaved.getGametypeID() == gametypeID &&
                        dataSaved.getCreatedFromSetupId() == activeFieldSetupId)
                    setupSavedDataListLevel.add(dataSaved);
            } while (cursor.moveToNext());
        }


        // A new adapter is made only for a non-empty result. When the query returns nothing, the
        // list keeps whatever adapter it already had.
        if (setupSavedDataListLevel.size() > 0) {
            adapterLevel = new FieldLevelAdapter(setupSavedDataListLevel, mainActivity, gametypeID);
            savedListViewLevel.setAdapter(adapterLevel);
        }
        // The menu creator and left swipe are set on every load, whether or not an adapter was
        // attached.
        savedListViewLevel.setMenuCreator(creatorLevel);
        savedListViewLevel.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mainActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs getView() to be non-null, which holds for the click and editor callbacks that call
        // it.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    private Boolean validateScreen() {
        String gameName = etGameName.getText().toString();
        if (gameName.isEmpty()) {
            mainActivity.mGlobals.toast("Please, Enter game name.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Loads the games of the current type, maps each row into a data model and binds the list to
     * savedListView.
     */
    public void loadGamesFromDatabase() {
        setupSavedDataList = new ArrayList<FiStandGameSetsDataModel>();
        String gameTypeName = "";

        // Maps GameType to the name stored in the game-type table. Box birds splits into
        // ONEFIVENINE or BOXBIRDS by isForOneFiveNine.
        if (Globals.GameType.equals(Globals.TRAPGAME)) {
            gameTypeName = Globals.TRAPGAME;
        } else if (Globals.GameType.equals(Globals.FIVESTAND)) {
            gameTypeName = Globals.FIVESTAND;
        } else if (Globals.GameType.equals(Globals.BOXBIRDS)) {
            if (Globals.isForOneFiveNine) {
                gameTypeName = Globals.ONEFIVENINE;
            } else gameTypeName = Globals.BOXBIRDS;
        } else if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            gameTypeName = Globals.TEAMFLURRY;
        }

        // Local id looked up by name; it is separate from the gametypeID field that setGameTypeID
        // sets.
        int gameTypeID = dbHelper.getGameType(gameTypeName);
        Cursor cursor = dbHelper.getFiStandGames(gameTypeID);
        if (cursor.moveToFirst()) {
            do {
                FiStandGameSetsDataModel dataSaved = new FiStandGameSetsDataModel();

                boolean flag = false;
                // Only the value 1 counts as true; any other number leaves the flag false.
                if (Integer.parseInt(cursor.getString(cursor.getColumnIndex("TrapUsePresentations"))) == 1) {
                    flag = true;
                }
                dataSaved.setTrapUsePresentations(flag);
                dataSaved.setTrapType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("TrapType"))));
                dataSaved.setGameID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("GameID"))));
                dataSaved.setGameName((cursor.getString(cursor.getColumnIndex("GameName"))));
                dataSaved.setNumberOfMachines(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachinesCount"))));
                dataSaved.setNumberOfStand(Integer.parseInt(cursor.getString(cursor.getColumnIndex("StandsCount"))));
                dataSaved.setNumberOfRounds(Integer.parseInt(cursor.getString(cursor.getColumnIndex("RoundsCount"))));
                dataSaved.setNumberOfClays(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ClaysCount"))));
                if (Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY)) {
                    // These game types derive presentations from machines, stands and rounds
                    int machineCount = dataSaved.getNumberOfMachines();
                    int standCount = dataSaved.getNumberOfStand();
                    int roundCount = dataSaved.getNumberOfRounds();
                    // Example: 3 machines, 5 stands and 4 rounds give 5 × 4 = 20 clays and 3 × 20
                    // = 60 presentations. The clay total is not stored on the model.
                    int totalClays = standCount * roundCount;
                    int totalPresentations = machineCount * totalClays;
                    dataSaved.setNumberofPresentations(totalPresentations);
                } else {
                    // Other game types use the presentation count saved in the row as is.
                    dataSaved.setNumberofPresentations(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PresentationsCount"))));
                }
                setupSavedDataList.add(dataSaved);
            } while (cursor.moveToNext());
        }


        if (setupSavedDataList.size() > 0) {
            adapter = new FiStandGameSetsAdapter(setupSavedDataList, mainActivity);
            savedListView.setAdapter(adapter);
        }
        savedListView.setMenuCreator(creator);
        savedListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    }

    /**
     * Converts density-independent pixels using the current display metrics, then truncates. At
     * density 2.0, 90 dp becomes 180 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        // The keyboard is closed first, because both actions may move to another screen or change
        // the list.
        hideKeyboard();
        // Menu item id 1 belongs to the games list, id 2 to the levels list
        switch (index) {
            case 0:

                // Index 0 is edit. The games list opens its row in the parent container; the
                // levels list opens the level settings.
                if (menu.getMenuItem(0).getId() == 1) {
                    currentFragment = FRAGMENT_FI_STAND_PARENT_CONTAINER;
                    FiStandGameSetsDataModel dataModel = setupSavedDataList.get(position);

                    // The row's model is captured now and navigation runs 100 ms later on the main
                    // thread.
                    new Handler().postDelayed(() -> {
                        goToNextFragment(dataModel);
                    }, 100);
                } else {
                    goToNextFragmentLevel(setupSavedDataListLevel.get(position));
                }
                break;
            case 1:
                if (menu.getMenuItem(0).getId() == 1) {
                    // Competition-mode data for the game is deleted before the game row. The row
                    // is then removed at the same position and the adapter refreshed.
                    int gameId = setupSavedDataList.get(position).getGameID();
                    dbHelper.deletecompetitionModeData(gameId);
                    dbHelper.deleteGames(gameId);
                    setupSavedDataList.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    // Flurry keeps extra level settings in its own repository, removed before the
                    // level row itself.
                    if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                        flurryGameRepository.deleteFlurryLevelSettings(setupSavedDataListLevel.get(position).getFieldSetupID());
                    }
                    dbHelper.deleteLevel(setupSavedDataListLevel.get(position).getFieldSetupID());
                    setupSavedDataListLevel.remove(position);
                    adapterLevel.notifyDataSetChanged();
                }
                break;
        }
        // Returning false lets the swipe menu close itself after the click.
        return false;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isFragmentLoaded) {
                isFragmentLoaded = true;
            }
        }
    }

    /**
     * Packs the game id, its name and "YES" under GAMEDETAILS. Because parameters is a field and
     * values are inserted at 0, 1 and 2, earlier entries shift right and the first three always
     * belong to the latest call.
     */
    private Bundle setParametersForNextFragment(FiStandGameSetsDataModel dataModel) {
        Bundle args = new Bundle();

        parameters.add(0, String.valueOf(dataModel.getGameID()));
        parameters.add(1, String.valueOf(dataModel.getGameName()));
        parameters.add(2, "YES");
        args.putStringArrayList("GAMEDETAILS", parameters);
        return args;
    }

    /**
     * Opens level settings for a new level: id -1 and the typed name. The current gametypeID is
     * passed so the details screen matches this list.
     */
    private void navigateToLevelSettings(String levelName) {
        mainActivity.mGlobals.isForLevelFieldSetup = true;
        Fragment fragment = FieldSetupDetailsFragment.getInstance(
                -1,
                levelName,
                false,
                0,
                "",
                true,
                false,
                this.gametypeID);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, "field_setup_details_fragment");
        transaction.addToBackStack("field_setup_details_fragment");
        transaction.commit();
        // Flag 25 is shared with goToNextFragmentLevel, so both level paths report the same screen
        // to Globals.
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 25;
    }

    /**
     * Opens an existing level by its stored id and name. The fourth argument is -1 here where the
     * new-level path passes 0.
     */
    private void goToNextFragmentLevel(FieldSetupDataModel dataModel) {
        mainActivity.mGlobals.isForLevelFieldSetup = true;
        Fragment fragment = FieldSetupDetailsFragment.getInstance(
                dataModel.getFieldSetupID(),
                dataModel.getFieldSetupName(),
                false,
                -1,
                "",
                true,
                false,
                this.gametypeID);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, "field_setup_details_fragment");
        transaction.addToBackStack("field_setup_details_fragment");
        transaction.commit();
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 25;
    }

    /**
     * Clears isForLevelFieldSetup so the next screen treats this as a game, not a level. It relies
     * on currentFragment already pointing at the parent container.
     */
    private void goToNextFragment(FiStandGameSetsDataModel dataModel) {
        mainActivity.mGlobals.isForLevelFieldSetup = false;
        Bundle args = setParametersForNextFragment(dataModel);

        currentFragment.setArguments(args);

        // Replaces the shared container and adds the step to the back stack, so Back returns here
        // and onResume reloads the lists.
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, "fi_stand_parent_container_fragment");
        transaction.addToBackStack("fi_stand_parent_container_fragment");
        transaction.commit();
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 21;
    }

    /**
     * Stores a new game under the current type and opens its setup in the parent container.
     */
    private void saveGameNameToDB() {
        String gameType = Globals.GameType;
        // Box birds in 1-5-9 mode is saved under ONEFIVENINE; every other case keeps
        // Globals.GameType, matching the names used by loadGamesFromDatabase.
        if (Globals.GameType.equals(Globals.BOXBIRDS)) {
            if (Globals.isForOneFiveNine) {
                gameType = Globals.ONEFIVENINE;
            } else gameType = Globals.GameType;
        } else {
            gameType = Globals.GameType;
        }
        // Duplicates are matched on the trimmed name within the same game type string.
        boolean isGameAlreadyExists = dbHelper.isGameExists(etGameName.getText().toString().trim(), gameType);
        if (!isGameAlreadyExists) {
            int gameID = 0;
            String gameName = etGameName.getText().toString().trim();
            // Passing 0 as the id lets the helper insert a new row. The id it returns becomes
            // savedData's game id for navigation.
            int insertedGameID = dbHelper.saveFiStandGameName(gameID, gameName, gameType);
            savedData.setGameID(insertedGameID);
            savedData.setGameName(gameName);

            currentFragment = FRAGMENT_FI_STAND_PARENT_CONTAINER;
            etGameName.setText("");
            // Navigation waits 100 ms, the same delay used when editing an existing game.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    goToNextFragment(savedData);
                }
            }, 100);

        } else {
            mainActivity.mGlobals.toast("Game name already exists, please change the game name.");
        }
    }

    /**
     * Maps the game type to its id: five stand 1, trap 2, drop zone 3, 1-5-9 4, team flurry 5. The
     * level section is shown only for box birds and team flurry.
     */
    private void setGameTypeID() {
        // Hidden first, so any type outside the two with levels keeps it hidden. Such a type also
        // keeps the previous gametypeID.
        this.levelContainer.setVisibility(View.GONE);
        if (Globals.GameType.equals(Globals.BOXBIRDS)) {
            this.levelContainer.setVisibility(View.VISIBLE);
            if (Globals.isForOneFiveNine) {
                this.gametypeID = 4;
            } else this.gametypeID = 3;
        }
        if (Globals.GameType.equals(Globals.FIVESTAND)) {
            this.gametypeID = 1;
        }
        if (Globals.GameType.equals(Globals.TRAPGAME)) {
            this.gametypeID = 2;
        }
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            this.levelContainer.setVisibility(View.VISIBLE);
            this.gametypeID = 5;
        }
    }

    /**
     * A task with no background work; it only runs the three loads in order on the main thread
     * after the task completes.
     */
    private class LoadGamesDataForActivity extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // gametypeID must be set before the level load, which filters on it, and before any
            // level created from this screen.
            setGameTypeID();
            loadGamesFromDatabase();
            loadFieldSetupFromDatabase();
        }
    }
}
