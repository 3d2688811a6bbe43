/*
 * Lets the user set how many stands (up to six) and how many rounds ("Set N") a game has, and
 * shows one list row per round with one cell per stand. The plus and minus buttons go through
 * onClick to addMinusStands and addMinusRounds. Each change updates the static counters
 * currentStands and currentRounds, writes to the database through DBGamesHelper, edits the shared
 * setupMenuSavedDataList and rebinds the ListView adapter. When the page first becomes visible,
 * setUserVisibleHint starts LoadMenuDataForActivity, whose onPostExecute calls
 * loadMenuDataFromDatabase to rebuild the list from stored rows. Globals.GameType decides which
 * panels are visible and what default cell text and throw type new rows get.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.Adapters.FiStandMenuSetupAdapter;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuRoundsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuStandsDataModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Owns the stands/rounds setup screen for the game whose id arrives in the "GAMEDETAILS" argument.
 * Its static counters and lists are reachable through the class as well as through this instance.
 */
public class FiStandMenuSetupFragment extends Fragment implements View.OnClickListener {

    /**
     * A compile-time true constant, so the DebugLog trace calls it guards are always made.
     */
    private final boolean methodTraceDebugging = true;
    private MainActivity mainActivity;
    /**
     * Mirrors the number in the totalStands field. addMinusStands keeps it between 0 and 6, and it
     * bounds every per-stand loop and switch below.
     */
    public static int currentStands;
    /**
     * Set from the database count in loadMenuDataFromDatabase and stepped by addMinusRounds;
     * addRoundsView writes it into every round model.
     */
    public static int currentRounds;//No of rounds initially zero.
    private int currentTargets;
    /**
     * One model per round, where index i holds round i+1. Each model carries the display text and
     * the target detail list for every stand. The adapter is built over this same list object, so
     * in-place edits show after notifyDataSetChanged.
     */
    public static ArrayList<FiStandMenuSetupDataModel> setupMenuSavedDataList;
    public static ArrayList<FiStandMenuSetupDataModel> tempSetupMenuSavedDataList;
    private EditText totalStands, totalRoundsMenu;
    public ListView savedListView;
    public View view;
    public static int TS_MINI_ID = 0;
    public static int TS_MINI_ROT = 0;
    public static int TS_MINI_ROL = 0;
    public static int TS_MINI_TIL = 0;
    private DBGamesHelper dbHelper;
    private FiStandMenuSetupAdapter adapter;
    private RelativeLayout relLayoutTextInfo;
    private TextView menuHeaderStand1,menuHeaderStand2,menuHeaderStand3,menuHeaderStand4,menuHeaderStand5,menuHeaderStand6;
    private View fiStandMenuHeader;
    /**
     * Guards the one-time database load started from setUserVisibleHint; onStart also reads it to
     * decide whether the header is shown.
     */
    private boolean isFragmentLoaded = false;
    private LinearLayout targetDetails;
    /**
     * Parsed from the first "GAMEDETAILS" argument in onCreateView. Every DBGamesHelper call here
     * is keyed by it.
     */
    private int gameID = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
        if (methodTraceDebugging) {
            DebugLog.log("Method Started");
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public FiStandMenuSetupFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dbHelper = new DBGamesHelper(getActivity());
        view = inflater.inflate(R.layout.fragment_fi_stand_menu_setup, container, false);


        // Requires a "GAMEDETAILS" string list whose first element is a numeric game id. Missing
        // arguments throw NullPointerException, and non-numeric text throws NumberFormatException.
        ArrayList<String> gamesDetailsList = getArguments().getStringArrayList("GAMEDETAILS");
        gameID = Integer.parseInt(gamesDetailsList.get(0));

        ImageButton minusStands = view.findViewById(R.id.minusStands);
        totalStands = view.findViewById(R.id.totalStands);
        ImageButton plusStands = view.findViewById(R.id.plusStands);
        ImageButton minusRoundsMenu = view.findViewById(R.id.minusRoundsMenu);
        totalRoundsMenu = view.findViewById(R.id.totalRoundsMenu);
        ImageButton plusRoundsMenu = view.findViewById(R.id.plusRoundsMenu);

        TextView standsTextView = view.findViewById(R.id.standsTextView);
        relLayoutTextInfo = view.findViewById(R.id.relLayoutTextInfo);

        // The included header row whose six titles label the stand columns; showHideStands shows
        // only as many as there are stands.
        fiStandMenuHeader = (View)view.findViewById(R.id.fi_stand_menu_header);
        menuHeaderStand1 = fiStandMenuHeader.findViewById(R.id.menu_header_stand1);
        menuHeaderStand2 = fiStandMenuHeader.findViewById(R.id.menu_header_stand2);
        menuHeaderStand3 = fiStandMenuHeader.findViewById(R.id.menu_header_stand3);
        menuHeaderStand4 = fiStandMenuHeader.findViewById(R.id.menu_header_stand4);
        menuHeaderStand5 = fiStandMenuHeader.findViewById(R.id.menu_header_stand5);
        menuHeaderStand6 = fiStandMenuHeader.findViewById(R.id.menu_header_stand6);

        LinearLayout targetDetailsHeader = view.findViewById(R.id.targetDetailsHeader);
        ConstraintLayout targetDetailCL = view.findViewById(R.id.targetDetailCL);
        RelativeLayout roundType = view.findViewById(R.id.roundType);


        // Trap and box-birds games hide the target detail header, its panel and the round-type
        // block; every other game type shows them.
        if (Globals.GameType.equals(Globals.TRAPGAME) || Globals.GameType.equals(Globals.BOXBIRDS)) {
            targetDetailsHeader.setVisibility(View.GONE);
            targetDetailCL.setVisibility(View.GONE);
            roundType.setVisibility(View.GONE);
        } else {
            targetDetailsHeader.setVisibility(View.VISIBLE);
            targetDetailCL.setVisibility(View.VISIBLE);
            roundType.setVisibility(View.VISIBLE);
        }


        Button hideTargets = view.findViewById(R.id.closeTargets);

        // All five buttons share this fragment as listener, and onClick tells them apart by view
        // id.
        hideTargets.setOnClickListener(this);
        minusStands.setOnClickListener(this);
        plusStands.setOnClickListener(this);
        minusRoundsMenu.setOnClickListener(this);
        plusRoundsMenu.setOnClickListener(this);

        // For box-birds games the stands counter is relabelled as birds per set.
        if (Globals.GameType.equals(Globals.BOXBIRDS)) {
            standsTextView.setText("Number of Birds/Set");
        }

        // For team flurry the target count field is disabled. In that mode the cells show how many
        // targets a stand has, as loadMenuDataFromDatabase and addMinusStands set them, rather
        // than presentation numbers.
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            EditText etTargetCount = (EditText) view.findViewById(R.id.targetCount);
            etTargetCount.setEnabled(false);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (methodTraceDebugging) {
            DebugLog.log("Method Started");
        }

        setupMenuSavedDataList = new ArrayList<>();
        tempSetupMenuSavedDataList = new ArrayList<>();
        savedListView = Objects.requireNonNull(getActivity()).findViewById(R.id.menuSetupListView);

        mainActivity.mGlobals.updateContainersUI();
        // The target details panel lives in the activity layout and starts hidden; hideDetails
        // hides it again after each change.
        targetDetails = mainActivity.findViewById(R.id.targetDetails);
        targetDetails.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.minusStands) {
            addMinusStands(false);
        } else if (v.getId() == R.id.plusStands) {
            addMinusStands(true);
        } else if (v.getId() == R.id.minusRoundsMenu) {
            addMinusRounds(false);
        } else if (v.getId() == R.id.plusRoundsMenu) {
            addMinusRounds(true);
        } else if (v.getId() == R.id.closeTargets) {
            new FiStandMenuSetupAdapter(setupMenuSavedDataList, mainActivity);
            // Setting the adapter's static selected stand to -1 clears any stand selection before
            // the details panel is closed and the cells are restyled.
            FiStandMenuSetupAdapter.menuSelectedStandNumber = -1;
            hideTargetDetails();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mainActivity != null) {
            mainActivity.mGlobals.userSelect = false;
        }
        if (isVisibleToUser && isFragmentLoaded == false) {
            // doInBackground does nothing, so loadMenuDataFromDatabase runs in onPostExecute on
            // the main thread, where view access is allowed. The fragment's views and
            // savedListView must therefore exist by the time it fires.
            new LoadMenuDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // The flag is set right away, so a second visible hint arriving before the load
            // finishes starts no second load.
            isFragmentLoaded = true;
        }

        if (isVisibleToUser) {
            // Marks the menu setup screen as current while it is visible; onStop clears the mark.
            Globals.isFromMenuSetupScreen = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFragmentLoaded && currentStands > 0) {
            showUIElements();
            showHideStands();
        } else {
            hideUIElements();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Globals.isFromMenuSetupScreen = false;
    }

    /**
     * Hides the info text block and the stand header together; used when no stands exist.
     */
    private void hideUIElements() {
        relLayoutTextInfo.setVisibility(View.GONE);
        fiStandMenuHeader.setVisibility(View.GONE);
    }

    private void showUIElements() {
        relLayoutTextInfo.setVisibility(View.VISIBLE);
        fiStandMenuHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the first currentStands header titles and hides the rest. For example, with 3 stands,
     * titles 1 to 3 are visible and 4 to 6 are gone. With 0 or any value above 6, no title
     * changes, and the header itself is not hidden here.
     */
    private void showHideStands() {
        if(currentStands > 0) {
            fiStandMenuHeader.setVisibility(View.VISIBLE);
        }

        if(currentStands == 1) {
            menuHeaderStand1.setVisibility(View.VISIBLE);
            menuHeaderStand2.setVisibility(View.GONE);
            menuHeaderStand3.setVisibility(View.GONE);
            menuHeaderStand4.setVisibility(View.GONE);
            menuHeaderStand5.setVisibility(View.GONE);
            menuHeaderStand6.setVisibility(View.GONE);
        }

        if(currentStands == 2) {
            menuHeaderStand1.setVisibility(View.VISIBLE);
            menuHeaderStand2.setVisibility(View.VISIBLE);
            menuHeaderStand3.setVisibility(View.GONE);
            menuHeaderStand4.setVisibility(View.GONE);
            menuHeaderStand5.setVisibility(View.GONE);
            menuHeaderStand6.setVisibility(View.GONE);
        }

        if(currentStands == 3) {
            menuHeaderStand1.setVisibility(View.VISIBLE);
            menuHeaderStand2.setVisibility(View.VISIBLE);
            menuHeaderStand3.setVisibility(View.VISIBLE);
            menuHeaderStand4.setVisibility(View.GONE);
            menuHeaderStand5.setVisibility(View.GONE);
            menuHeaderStand6.setVisibility(View.GONE);
        }

        if(currentStands == 4) {
            menuHeaderStand1.setVisibility(View.VISIBLE);
            menuHeaderStand2.setVisibility(View.VISIBLE);
            menuHeaderStand3.setVisibility(View.VISIBLE);
            menuHeaderStand4.setVisibility(View.VISIBLE);
            menuHeaderStand5.setVisibility(View.GONE);
            menuHeaderStand6.setVisibility(View.GONE);
        }

        if(currentStands == 5) {
            menuHeaderStand1.setVisibility(View.VISIBLE);
            menuHeaderStand2.setVisibility(View.VISIBLE);
            menuHeaderStand3.setVisibility(View.VISIBLE);
            menuHeaderStand4.setVisibility(View.VISIBLE);
            menuHeaderStand5.setVisibility(View.VISIBLE);
            menuHeaderStand6.setVisibility(View.GONE);
        }

        if(currentStands == 6) {
            menuHeaderStand1.setVisibility(View.VISIBLE);
            menuHeaderStand2.setVisibility(View.VISIBLE);
            menuHeaderStand3.setVisibility(View.VISIBLE);
            menuHeaderStand4.setVisibility(View.VISIBLE);
            menuHeaderStand5.setVisibility(View.VISIBLE);
            menuHeaderStand6.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the throw type given to newly seeded targets: 5 when gameType is Globals.TRAPGAME or
     * Globals.BOXBIRDS compared with ==, otherwise 1.
     */
    private int getThrowTypeIDForInitialSetup(String gameType){
        int throwTypeVal = 1;
        if(gameType == Globals.TRAPGAME || gameType == Globals.BOXBIRDS){
            throwTypeVal = 5;
        }
        return throwTypeVal;
    }

    /**
     * Adds or removes the highest stand, then brings every round's cells in line with the new
     * count. Plus saves a stand record, up to a maximum of 6. Minus deletes the last stand's
     * records and clears that stand's targets in every round. Any stand at or below the count that
     * has no targets then gets one default target, which is also saved. Finally a new adapter is
     * bound and selection styling is reset.
     */
    private void addMinusStands(boolean isAdd) {

        try {
            String presentationNo = "0";
            int temp;
            // The count is re-read from the text field, so manual edits count. Non-numeric text
            // throws NumberFormatException, which the outer catch reports.
            currentStands = Integer.valueOf(totalStands.getText().toString());
            if (isAdd) {
                FiStandMenuStandsDataModel stands = null;
                stands = new FiStandMenuStandsDataModel();
                currentStands = currentStands + 1;
                // Example: at 6 stands, plus makes 7, which fails this test. The count goes back
                // to 6 and a toast is shown, and nothing is saved.
                if (currentStands <= 6) {
                    totalStands.setText(Integer.toString(currentStands));
                    // The stand's name and SEQ are both its 1-based number as text, for example
                    // "4" for the fourth stand.
                    stands.setName(String.valueOf(currentStands));
                    stands.setSEQ(String.valueOf(currentStands));
                    stands.setGameID(gameID);
                    dbHelper.saveStands(stands);
                } else {
                    currentStands = currentStands - 1;
                    mainActivity.mGlobals.toast("Maximum of 6 stands allowed.");
                }
            } else if (currentStands > 0) {
                // The records are deleted while currentStands still holds the 1-based number of
                // the stand being removed, and it is decremented only afterwards.
                dbHelper.deleteStandsTableData(gameID, currentStands);

                for (temp = 0; temp < setupMenuSavedDataList.size(); temp++) {

                    // Clears the removed stand's in-memory target list in every round so it
                    // matches the deleted rows. The seeding loop below skips that stand because it
                    // is now above the count.
                    switch (currentStands) {
                        case 1:
                            if (setupMenuSavedDataList.get(temp).getGameTargetDetailsStand1() != null) {
                                if (setupMenuSavedDataList.get(temp).getGameTargetDetailsStand1().size() > 0) {
                                    setupMenuSavedDataList.get(temp).getGameTargetDetailsStand1().clear();
                                }
                            }
                            break;
                        case 2:
                            if (setupMenuSavedDataList.get(temp).getGameTargetDetailsStand2() != null) {
                                if (setupMenuSavedDataList.get(temp).getGameTargetDetailsStand2().size() > 0) {
                                    setupMenuSavedDataList.get(temp).getGameTargetDetailsStand2().clear();
                                }
                            }
                            break;
                        case 3:
                            if (setupMenuSavedDataList.get(temp).getGameTargetDetailsStand3() != null) {
                                if (setupMenuSavedDataList.get(temp).getGameTargetDetailsStand3().size() > 0) {
                                    setupMenuSavedDataList.get(temp).getGameTargetDetailsStand3().clear();
                                }
                            }
                            break;
                        case 4:
                            if (setupMenuSavedDataList.get(temp).getGameTargetDetailsStand4() != null) {
                                if (setupMenuSavedDataList.get(temp).getGameTargetDetailsStand4().size() > 0) {
                                    setupMenuSavedDataList.get(temp).getGameTargetDetailsStand4().clear();
                                }
                            }
                            break;
                        case 5:
                            if (setupMenuSavedDataList.get(temp).getGameTargetDetailsStand5() != null) {
                                if (setupMenuSavedDataList.get(temp).getGameTargetDetailsStand5().size() > 0) {
                                    setupMenuSavedDataList.get(temp).getGameTargetDetailsStand5().clear();
                                }
                            }
                            break;
                        case 6:
                            if (setupMenuSavedDataList.get(temp).getGameTargetDetailsStand6() != null) {
                                if (setupMenuSavedDataList.get(temp).getGameTargetDetailsStand6().size() > 0) {
                                    setupMenuSavedDataList.get(temp).getGameTargetDetailsStand6().clear();
                                }
                            }
                            break;
                    }
                }

                // Removes the per-round target rows stored for the removed stand number.
                dbHelper.deleteGameStandRoundTableData(gameID,currentStands);

                currentStands = currentStands - 1;
                totalStands.setText(Integer.toString(currentStands));
            }

            // With no stands left, rounds cannot hold anything. The list is emptied, the rounds
            // field is set to "0" and every round row for the game is deleted.
            if (currentStands > 0) {
                showUIElements();
            } else {
                hideUIElements();
                setupMenuSavedDataList.clear();
                totalRoundsMenu.setText("0");
                dbHelper.deleteAllRoundsTableData(gameID);
            }
            showHideStands();

            // Seeds defaults for round temp+1. Each stand at or below the count whose cell text or
            // target list is missing or empty gets one target with presentation 0, sequence 1 and
            // count 1, saved through saveMenuStandRoundData. For example, going from 2 to 3 stands
            // with 2 rounds saves two rows, for stand 3 in round 1 and in round 2. Stands 1 and 2
            // keep their existing targets.
            for (temp = 0; temp < setupMenuSavedDataList.size(); temp++) {
                FiStandMenuSetupDataModel tempData = setupMenuSavedDataList.get(temp);
                if ((tempData.getMenuRowStand1() == null || tempData.getGameTargetDetailsStand1() == null || tempData.getGameTargetDetailsStand1().isEmpty()) && currentStands >= 1) {

                    // Team flurry cells show a target count, which is "1" for the single seeded
                    // target; other games show the presentation number "0".
                    if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                        tempData.setMenuRowStand1("1");
                    } else {
                        tempData.setMenuRowStand1(presentationNo);
                    }

                    FiStandGameTargetDetailsDataModel gameTargetData = new FiStandGameTargetDetailsDataModel();
                    gameTargetData.setPresentationID(Integer.valueOf((presentationNo)));
                    gameTargetData.setRoundNumber(temp + 1);
                    gameTargetData.setStandID(1);
                    gameTargetData.setTargetSequence(1);
                    gameTargetData.setTargetCount(1);
                    gameTargetData.setThrowTypeID(getThrowTypeIDForInitialSetup(Globals.GameType));

                    ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList = new ArrayList<>();
                    gameTargetDetailsList.add(gameTargetData);
                    tempData.setGameTargetDetailsStand1(gameTargetDetailsList);
                    dbHelper.saveMenuStandRoundData(gameTargetData, gameID);
                }

                // Same seeding for stand 2, done only when at least two stands exist.
                if ((tempData.getMenuRowStand2() == null || tempData.getGameTargetDetailsStand2() == null || tempData.getGameTargetDetailsStand2().isEmpty()) && (currentStands >= 2)) {

                    if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                        tempData.setMenuRowStand2("1");
                    } else {
                        tempData.setMenuRowStand2(presentationNo);
                    }

                    FiStandGameTargetDetailsDataModel gameTargetData = new FiStandGameTargetDetailsDataModel();
                    gameTargetData.setPresentationID(Integer.valueOf((presentationNo)));
                    gameTargetData.setRoundNumber(temp + 1);
                    gameTargetData.setStandID(2);
                    gameTargetData.setTargetSequence(1);
                    gameTargetData.setTargetCount(1);
                    gameTargetData.setThrowTypeID(getThrowTypeIDForInitialSetup(Globals.GameType));

                    ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList = new ArrayList<>();
                    gameTargetDetailsList.add(gameTargetData);
                    tempData.setGameTargetDetailsStand2(gameTargetDetailsList);
                    dbHelper.saveMenuStandRoundData(gameTargetData, gameID);
                }

                // Same seeding for stand 3, done only when at least three stands exist.
                if ((tempData.getMenuRowStand3() == null || tempData.getGameTargetDetailsStand3() == null || tempData.getGameTargetDetailsStand3().isEmpty()) && (currentStands >= 3)) {

                    if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                        tempData.setMenuRowStand3("1");
                    } else {
                        tempData.setMenuRowStand3(presentationNo);
                    }

                    FiStandGameTargetDetailsDataModel gameTargetData = new FiStandGameTargetDetailsDataModel();
                    gameTargetData.setPresentationID(Integer.valueOf((presentationNo)));
                    gameTargetData.setRoundNumber(temp + 1);
                    gameTargetData.setStandID(3);
                    gameTargetData.setTargetSequence(1);
                    gameTargetData.setTargetCount(1);
                    gameTargetData.setThrowTypeID(getThrowTypeIDForInitialSetup(Globals.GameType));

                    ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList = new ArrayList<>();
                    gameTargetDetailsList.add(gameTargetData);
                    tempData.setGameTargetDetailsStand3(gameTargetDetailsList);
                    dbHelper.saveMenuStandRoundData(gameTargetData, gameID);
                }

                // Same seeding for stand 4, done only when at least four stands exist.
                if ((tempData.getMenuRowStand4() == null || tempData.getGameTargetDetailsStand4() == null || tempData.getGameTargetDetailsStand4().isEmpty()) && (currentStands >= 4)) {

                    if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                        tempData.setMenuRowStand4("1");
                    } else {
                        tempData.setMenuRowStand4(presentationNo);
                    }
                    FiStandGameTargetDetailsDataModel gameTargetData = new FiStandGameTargetDetailsDataModel();
                    gameTargetData.setPresentationID(Integer.valueOf((presentationNo)));
                    gameTargetData.setRoundNumber(temp + 1);
                    gameTargetData.setStandID(4);
                    gameTargetData.setTargetSequence(1);
                    gameTargetData.setTargetCount(1);
                    gameTargetData.setThrowTypeID(getThrowTypeIDForInitialSetup(Globals.GameType));

                    ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList = new ArrayList<>();
                    gameTargetDetailsList.add(gameTargetData);
                    tempData.setGameTargetDetailsStand4(gameTargetDetailsList);
                    dbHelper.saveMenuStandRoundData(gameTargetData, gameID);
                }

                // Same seeding for stand 5, done only when at least five stands exist.
                if ((tempData.getMenuRowStand5() == null || tempData.getGameTargetDetailsStand5() == null || tempData.getGameTargetDetailsStand5().size() == 0) && (currentStands >= 5)) {

                    if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                        tempData.setMenuRowStand5("1");
                    } else {
                        tempData.setMenuRowStand5(presentationNo);
                    }

                    FiStandGameTargetDetailsDataModel gameTargetData = new FiStandGameTargetDetailsDataModel();
                    gameTargetData.setPresentationID(Integer.valueOf((presentationNo)));
                    gameTargetData.setRoundNumber(temp + 1);
                    gameTargetData.setStandID(5);
                    gameTargetData.setTargetSequence(1);
                    gameTargetData.setTargetCount(1);
                    gameTargetData.setThrowTypeID(getThrowTypeIDForInitialSetup(Globals.GameType));

                    ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList = new ArrayList<>();
                    gameTargetDetailsList.add(gameTargetData);
                    tempData.setGameTargetDetailsStand5(gameTargetDetailsList);
                    dbHelper.saveMenuStandRoundData(gameTargetData, gameID);
                }

                // Same seeding for stand 6, done only when all six stands exist.
                if ((tempData.getMenuRowStand6() == null || tempData.getGameTargetDetailsStand6() == null || tempData.getGameTargetDetailsStand6().size() == 0) && (currentStands >= 6)) {

                    if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                        tempData.setMenuRowStand6("1");
                    } else {
                        tempData.setMenuRowStand6(presentationNo);
                    }

                    FiStandGameTargetDetailsDataModel gameTargetData = new FiStandGameTargetDetailsDataModel();
                    gameTargetData.setPresentationID(Integer.valueOf((presentationNo)));
                    gameTargetData.setRoundNumber(temp + 1);
                    gameTargetData.setStandID(6);
                    gameTargetData.setTargetSequence(1);
                    gameTargetData.setTargetCount(1);
                    gameTargetData.setThrowTypeID(getThrowTypeIDForInitialSetup(Globals.GameType));

                    ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList = new ArrayList<>();
                    gameTargetDetailsList.add(gameTargetData);
                    tempData.setGameTargetDetailsStand6(gameTargetDetailsList);
                    dbHelper.saveMenuStandRoundData(gameTargetData, gameID);
                }

                // Every round model records the new stand count, which the adapter can use to
                // decide how many cells a row shows.
                tempData.setNumberOfStands(currentStands);
                setupMenuSavedDataList.set(temp, tempData);
            }
            // A new adapter is bound instead of only notifying, so the row layout is rebuilt for
            // the changed stand count.
            adapter = new FiStandMenuSetupAdapter(setupMenuSavedDataList, mainActivity);
            savedListView.setAdapter(adapter);

            adapter.notifyDataSetChanged();
            hideTargetDetails();
        } catch (Exception ex) {
            mainActivity.mGlobals.ExeptionMessageBox("frag", ex.getMessage());
        }
    }

    /**
     * Adds or removes the last round, and needs at least one stand; otherwise only a toast is
     * shown. A parse failure reports and returns before the details panel is hidden.
     */
    private void addMinusRounds(boolean isAdd) {

        if (currentStands > 0) {
            try {
                currentRounds = Integer.valueOf(totalRoundsMenu.getText().toString());
            } catch (NumberFormatException ex) {
                mainActivity.mGlobals.ExeptionMessageBox("frag", ex.getMessage());
                return;
            }
            if (isAdd) {
                // Example: with 2 rounds, plus saves a round named "Set 3" with SEQ "3", sets the
                // field to 3 and appends the matching list row through addRoundsView.
                currentRounds = currentRounds + 1;
                FiStandMenuRoundsDataModel rounds;
                rounds = new FiStandMenuRoundsDataModel();
                rounds.setGameID(gameID);
                rounds.setName("Set " + currentRounds);
                rounds.setSEQ(String.valueOf(currentRounds));
                dbHelper.saveRounds(rounds);
                totalRoundsMenu.setText(Integer.toString(currentRounds));
                addRoundsView();
            } else {
                if (currentRounds > 0) {
                    // Deletes the last round, number currentRounds, from both round tables before
                    // decrementing. This path expects setupMenuSavedDataList to hold currentRounds
                    // entries and the adapter to be set already, so the last list element is that
                    // round.
                    dbHelper.deleteRoundsTableData(gameID, currentRounds);
                    dbHelper.deleteGameRoundsTableData(gameID,currentRounds);
                    currentRounds = currentRounds - 1;
                    totalRoundsMenu.setText(Integer.toString(currentRounds));
                    setupMenuSavedDataList.remove(setupMenuSavedDataList.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            mainActivity.mGlobals.toast("Minimum one stand is required.");
        }
        hideTargetDetails();
    }

    /**
     * Closes the details panel and resets the look of every row the list currently has laid out.
     * Each cell gets a grey border, the first cell (the round name) gets blue text and the others
     * dark grey. This removes any selection highlight. Each row must be a ConstraintLayout whose
     * children are all TextViews, or the casts throw.
     */
    private void hideTargetDetails() {
        hideDetails();
        for (int temp = 0; temp < savedListView.getChildCount(); temp++) {
            ConstraintLayout constraintLayout = (ConstraintLayout) savedListView.getChildAt(temp);
            TextView textView;
            for (int index = 0; index < constraintLayout.getChildCount(); index++) {
                textView = (TextView) constraintLayout.getChildAt(index);
                textView.setBackgroundResource(R.drawable.layout_border_all_grey);
                if (index == 0) {
                    textView.setTextColor(Colors.BLUE_STATIC);
                } else {
                    textView.setTextColor(Colors.DARK_GREY_STATIC);
                }
            }
        }
        // Makes sure an adapter exists before notifyDataSetChanged, for calls that come before any
        // rows were loaded or added.
        if (adapter == null) {
            adapter = new FiStandMenuSetupAdapter(setupMenuSavedDataList, mainActivity);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks up the activity's target details panel again on each call, so it works even before
     * onActivityCreated has cached it.
     */
    private void hideDetails() {
        targetDetails = mainActivity.findViewById(R.id.targetDetails);
        targetDetails.setVisibility(View.GONE);
    }

    /**
     * Builds the model for a newly added round and appends it. The round number is the list size
     * plus 1: with 2 rounds listed, the new one is "Set 3" with round number 3. Cell text is
     * filled for all six stands, but target lists are created only for stands 1 to currentStands.
     * The round is then saved, the counts on all rounds are updated and a fresh adapter is bound.
     */
    private void addRoundsView() {
        FiStandMenuSetupDataModel data = new FiStandMenuSetupDataModel();
        data.setGameID(gameID);
        data.setRoundName("Set " + (setupMenuSavedDataList.size() + 1));
        String presentationNo = "0";

        if(Globals.GameType.equals(Globals.TEAMFLURRY)){
            data.setMenuRowStand1("1");
            data.setMenuRowStand2("1");
            data.setMenuRowStand3("1");
            data.setMenuRowStand4("1");
            data.setMenuRowStand5("1");
            data.setMenuRowStand6("1");
        } else {
            data.setMenuRowStand1(presentationNo);
            data.setMenuRowStand2(presentationNo);
            data.setMenuRowStand3(presentationNo);
            data.setMenuRowStand4(presentationNo);
            data.setMenuRowStand5(presentationNo);
            data.setMenuRowStand6(presentationNo);
        }
        data.setNumberOfRounds(currentRounds);
        data.setNumberOfStands(currentStands);
        data.setThrowTypeID(getThrowTypeIDForInitialSetup(Globals.GameType));

        // The list size has to equal currentRounds minus 1 here, so this number matches the "Set
        // N" record that addMinusRounds just saved.
        int tempRoundNo = setupMenuSavedDataList.size() + 1;

        // Each existing stand gets one default target with presentation 0, sequence 1, count 1 and
        // the game type's initial throw type.
        for (int temp = 1; temp <= currentStands; temp++) {
            FiStandGameTargetDetailsDataModel gameTargetData = new FiStandGameTargetDetailsDataModel();
            gameTargetData.setPresentationID(Integer.valueOf((presentationNo)));
            gameTargetData.setRoundNumber(tempRoundNo);
            gameTargetData.setStandID(temp);
            gameTargetData.setTargetSequence(1);
            gameTargetData.setTargetCount(1);
            gameTargetData.setThrowTypeID(getThrowTypeIDForInitialSetup(Globals.GameType));

            ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList = new ArrayList<>();
            gameTargetDetailsList.add(gameTargetData);

            switch (temp) {
                case 1:
                    data.setGameTargetDetailsStand1(gameTargetDetailsList);
                    break;
                case 2:
                    data.setGameTargetDetailsStand2(gameTargetDetailsList);
                    break;
                case 3:
                    data.setGameTargetDetailsStand3(gameTargetDetailsList);
                    break;
                case 4:
                    data.setGameTargetDetailsStand4(gameTargetDetailsList);
                    break;
                case 5:
                    data.setGameTargetDetailsStand5(gameTargetDetailsList);
                    break;
                case 6:
                    data.setGameTargetDetailsStand6(gameTargetDetailsList);
                    break;
            }
        }
        setupMenuSavedDataList.add(data);

        // Every round model gets the new round and stand counts, not just the one added.
        for (int temp = 0; temp < setupMenuSavedDataList.size(); temp++) {
            setupMenuSavedDataList.get(temp).setNumberOfRounds(currentRounds);
            setupMenuSavedDataList.get(temp).setNumberOfStands(currentStands);
        }
        dbHelper.saveMenuRoundsData(data, gameID);

        adapter = new FiStandMenuSetupAdapter(setupMenuSavedDataList, mainActivity);
        savedListView.setAdapter(adapter);
    }


    /**
     * Rebuilds the round list from the database. It reads the stand and round counts, then queries
     * the stored target rows for each (stand, round) pair. Those rows become one model per round,
     * holding each stand's target list and its cell text. It also sets the stand header titles and
     * binds the adapter.
     */
    public void loadMenuDataFromDatabase() {
        try {

            String delayTime = "0";
            int tempStandCount = 0, tempRoundsCount = 0;

            String presentationNoColumn = "PresentationNo";
            String standNoColumn = "StandNo";
            String standNameColumn = "StandName";
            String roundNameColumn = "RoundName";
            String throwTypeColumn = "ThrowTypeID";
            String isDelayColumn = "IsDelay";
            String rollColumn = "Roll";
            String tiltColumn = "Tilt";

            // If the count query returns several rows, the last one wins; with no rows, both
            // counts stay 0. The values are parsed from text, so non-numeric content throws and is
            // reported by the catch.
            Cursor cursorCount = dbHelper.getFiStandMenuRoundsStandsCount(gameID);
            if (cursorCount.moveToFirst()) {
                do {
                    tempStandCount = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("StandCount")));
                    tempRoundsCount = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("RoundCount")));
                } while (cursorCount.moveToNext());

            }
            cursorCount.close();

            // The fields and static counters take the stored counts even when they are 0.
            totalStands.setText(Integer.toString(tempStandCount));
            totalRoundsMenu.setText(Integer.toString(tempRoundsCount));
            currentStands = tempStandCount;
            currentRounds = tempRoundsCount;

            // Only when both counts are positive are models built; otherwise
            // setupMenuSavedDataList is left as it was.
            if (tempRoundsCount > 0 && tempStandCount > 0) {

                for (int temp = 1; temp <= currentRounds; temp++) {
                    FiStandMenuSetupDataModel data = new FiStandMenuSetupDataModel();

                    for (int index = 1; index <= currentStands; index++) {

                        ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList = new ArrayList<>();
                        // One query per stand and round, so 3 stands and 4 rounds make 12 queries.
                        // Each query's rows are the targets of one cell, in query order.
                        Cursor cursor = dbHelper.getFiStandMenuSetup(gameID, index, temp);

                        // Per-cell accumulators. firstPres builds the cell text across rows, and
                        // rotate, roll and tilt start at "0" and keep the previous row's value
                        // when a later row's column is null.
                        String firstPres = "";
                        int presenID = 0;
                        int throwTypeID = 0;
                        int seq = 0;
                        int tempStandID = 0;
                        int tempRoundID = 0;
                        String tempStandName = "", tempRoundName = "";
                        int tempTargetCount = 0;
                        String rotate = delayTime;
                        String roll = delayTime;
                        String tilt = delayTime;
                        String machineName = "";

                        if (cursor.moveToFirst()) {
                            do {

                                // Each row becomes one details object. A null column leaves the
                                // matching accumulator at the value from an earlier row of this
                                // cell.
                                FiStandGameTargetDetailsDataModel details = new FiStandGameTargetDetailsDataModel();
                                boolean isDelay = false;
                                if (cursor.getString(cursor.getColumnIndex(standNoColumn)) != null) {
                                    tempStandID = Integer.parseInt(cursor.getString(cursor.getColumnIndex(standNoColumn)));
                                }

                                if (cursor.getString(cursor.getColumnIndex("RoundNo")) != null) {
                                    tempRoundID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("RoundNo")));
                                }

                                if (cursor.getString(cursor.getColumnIndex(standNameColumn)) != null) {
                                    tempStandName = cursor.getString(cursor.getColumnIndex(standNameColumn));
                                }

                                if (cursor.getString(cursor.getColumnIndex(roundNameColumn)) != null) {
                                    tempRoundName = cursor.getString(cursor.getColumnIndex(roundNameColumn));
                                }

                                if (cursor.getString(cursor.getColumnIndex(throwTypeColumn)) != null) {
                                    throwTypeID = Integer.parseInt(cursor.getString(cursor.getColumnIndex(throwTypeColumn)));
                                }

                                if (cursor.getString(cursor.getColumnIndex("SEQ")) != null) {
                                    seq = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SEQ")));
                                }

                                // IsDelay is true only when the stored value parses to 1; any
                                // other number gives false, and a null value leaves it false.
                                if (cursor.getString(cursor.getColumnIndex(isDelayColumn)) != null) {
                                    int tempDelay = Integer.parseInt(cursor.getString(cursor.getColumnIndex(isDelayColumn)));
                                    if(tempDelay == 1){
                                        isDelay = true;
                                    }else{
                                        isDelay = false;
                                    }
                                }

                                // Per-row delay time, falls back to "0" when the column is empty
                                String rowDelayTime = delayTime;
                                if (cursor.getString(cursor.getColumnIndex("DelayTime")) != null) {
                                    rowDelayTime = cursor.getString(cursor.getColumnIndex("DelayTime"));
                                }

                                // Builds the cell text from this row's presentation number and the
                                // throw type just read. Example: the first row is "4" with throw
                                // type 3 and delay "2", giving "4(2):". A second row "7" with
                                // throw type 3 and no delay gives "4(2):7". If that second row has
                                // throw type 2 instead, the result is "4(2):-7". When the first
                                // row's throw type is not 3, it contributes just "4".
                                if (cursor.getString(cursor.getColumnIndex(presentationNoColumn)) != null) {
                                    presenID = Integer.parseInt(cursor.getString(cursor.getColumnIndex(presentationNoColumn)));
                                    String delayVal = null;
                                    if (firstPres.isEmpty()) {
                                        firstPres = cursor.getString(cursor.getColumnIndex(presentationNoColumn));
                                        if(throwTypeID == 3){
                                            delayVal = rowDelayTime;
                                            if(isDelay){
                                                firstPres = firstPres + "(" + delayVal + "):";
                                            }else{
                                                firstPres = firstPres + ":";
                                            }
                                        }

                                    } else {
                                        if(throwTypeID == 2){
                                            firstPres = firstPres + "-" + cursor.getString(cursor.getColumnIndex(presentationNoColumn));
                                        }else {
                                            String tempStandVal = firstPres;
                                            String secondPresen = cursor.getString(cursor.getColumnIndex(presentationNoColumn));
                                            delayVal = rowDelayTime;

                                            if(isDelay){
                                                firstPres = tempStandVal + secondPresen + "(" + delayVal + ")";
                                            }else{
                                                firstPres = tempStandVal + secondPresen;
                                            }
                                        }
                                    }
                                }

                                if (cursor.getString(cursor.getColumnIndex("Rotate")) != null) {
                                    rotate = cursor.getString(cursor.getColumnIndex("Rotate"));
                                }

                                if (cursor.getString(cursor.getColumnIndex(rollColumn)) != null) {
                                    roll = cursor.getString(cursor.getColumnIndex(rollColumn));
                                }

                                if (cursor.getString(cursor.getColumnIndex(tiltColumn)) != null) {
                                    tilt = cursor.getString(cursor.getColumnIndex(tiltColumn));
                                }

                                if (cursor.getString(cursor.getColumnIndex("MachineName")) != null) {
                                    machineName = cursor.getString(cursor.getColumnIndex("MachineName"));
                                }


                                // The round model's name, throw type and stand and round numbers
                                // are overwritten on every row, so the last row read for the round
                                // decides them.
                                data.setGameID(gameID);
                                data.setRoundName(tempRoundName);
                                data.setThrowTypeID(throwTypeID);
                                data.setNumberOfStands(currentStands);
                                data.setNumberOfRounds(currentRounds);
                                data.setStandNo(tempStandID);
                                data.setRoundNo(tempRoundID);

                                details.setThrowTypeID(throwTypeID);
                                details.setPresentationID(presenID);
                                details.setTargetSequence(seq);
                                details.setRoundNumber(tempRoundID);
                                details.setStandID(tempStandID);
                                // Counts the rows in this cell, so each target's count is its
                                // 1-based position: the third row gets 3.
                                tempTargetCount++;
                                details.setTargetCount(tempTargetCount);
                                details.setDelayTime(rowDelayTime);
                                details.setDelay(isDelay);
                                details.setRotate(rotate);
                                details.setRoll(roll);
                                details.setTilt(tilt);
                                details.setMachineName(machineName);
                                gameTargetDetailsList.add(details);
                                // A cell whose rows carry no presentation number shows "0".
                                if(firstPres.isEmpty()){
                                    firstPres = delayTime;
                                }

                                // The cell text and the shared list object are set again on every
                                // row, so the text after the last row is what shows. The stand
                                // title is shared across rounds, so the last round read for each
                                // stand sets it. Team flurry cells show the number of rows instead
                                // of presentation numbers.
                                switch (index) {
                                    case 1:
                                        menuHeaderStand1.setText(tempStandName);
                                        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                                            data.setMenuRowStand1(String.valueOf(tempTargetCount));
                                        } else {
                                            data.setMenuRowStand1(firstPres);
                                        }
                                        data.setGameTargetDetailsStand1(gameTargetDetailsList);
                                        break;
                                    case 2:
                                        menuHeaderStand2.setText(tempStandName);
                                        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                                            data.setMenuRowStand2(String.valueOf(tempTargetCount));
                                        } else {
                                            data.setMenuRowStand2(firstPres);
                                        }
                                        data.setGameTargetDetailsStand2(gameTargetDetailsList);
                                        break;
                                    case 3:
                                        menuHeaderStand3.setText(tempStandName);
                                        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                                            data.setMenuRowStand3(String.valueOf(tempTargetCount));
                                        } else {
                                            data.setMenuRowStand3(firstPres);
                                        }
                                        data.setGameTargetDetailsStand3(gameTargetDetailsList);
                                        break;
                                    case 4:
                                        menuHeaderStand4.setText(tempStandName);
                                        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                                            data.setMenuRowStand4(String.valueOf(tempTargetCount));
                                        } else {
                                            data.setMenuRowStand4(firstPres);
                                        }
                                        data.setGameTargetDetailsStand4(gameTargetDetailsList);
                                        break;
                                    case 5:
                                        menuHeaderStand5.setText(tempStandName);
                                        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                                            data.setMenuRowStand5(String.valueOf(tempTargetCount));
                                        } else {
                                            data.setMenuRowStand5(firstPres);
                                        }
                                        data.setGameTargetDetailsStand5(gameTargetDetailsList);
                                        break;
                                    case 6:
                                        menuHeaderStand6.setText(tempStandName);
                                        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                                            data.setMenuRowStand6(String.valueOf(tempTargetCount));
                                        } else {
                                            data.setMenuRowStand6(firstPres);
                                        }
                                        data.setGameTargetDetailsStand6(gameTargetDetailsList);
                                        break;
                                }
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }
                    // Appended in round order, so index i holds round i+1 only if the list was
                    // empty before the load.
                    setupMenuSavedDataList.add(data);
                }
            }

            // The adapter is bound and the header trimmed only when rounds were loaded; with none,
            // the list view keeps its previous adapter.
            if (!setupMenuSavedDataList.isEmpty()) {
                for (FiStandMenuSetupDataModel model : setupMenuSavedDataList) {
                    adapter = new FiStandMenuSetupAdapter(setupMenuSavedDataList, mainActivity);
                    savedListView.setAdapter(adapter);
                }
                showHideStands();
            }
        } catch (Exception ex) {
            mainActivity.mGlobals.ExeptionMessageBox("Menu setup fragment", ex.getMessage());
        }
    }

    /**
     * Runs the database load as an AsyncTask with an empty background step. onPostExecute
     * therefore does all the work on the main thread, after a pass through the thread pool.
     */
    private class LoadMenuDataForActivity extends AsyncTask<Void, Void, Void> {

        public LoadMenuDataForActivity() {

        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            loadMenuDataFromDatabase();
        }
    }
}
