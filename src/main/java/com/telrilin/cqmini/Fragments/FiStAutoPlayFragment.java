/*
 * Runs an automatic shooting session over a 24-cell grid of presentation spinners. Cells 0-5 are
 * singles, 6-17 are report-pair halves (two per stand) and 18-23 are true pairs, and below them is
 * a row of stand silhouettes the user taps to place shooters. buildCellMap turns the grid into
 * cellSequence, an ordered list of entries that currentCellTracker walks forward and back with
 * wraparound. Each step copies an entry into the current* fields through goToCell, shifts the
 * placed shooters by the offset change, and repaints labels, highlights and the machines bar
 * through updateUI, whose internal order matters. The button handlers send go-to-position (103)
 * and throw (4 or 100) packets to the minis, several of them after Timer delays. Setup is split
 * between onResume and onDelayedResume, and the table must be built before anything reads
 * presentationSpinners.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.CustomSpinner;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.FiStHeaderController;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the whole auto-play state in fields shared by click handlers and java.util.Timer
 * callbacks. The delayed steps run on Timer threads; click_pull posts its delayed click_skip back
 * to the UI thread with runOnUiThread.
 */
public class FiStAutoPlayFragment extends Fragment {

    /**
     * Set from field 1 of a cellSequence entry by goToCell: 1 is singles, 2 is report pair, 3 is
     * true pair. It also keys menuTableRowLabels for the operation label.
     */
    public int currentRound = 1;            // 1-3

    /**
     * True for odd cell indexes 7, 9, ..., 17, which buildCellMap marks as the second throw of a
     * stand's report pair. click_skip treats false in round 2 as a first half and readies the
     * partner mini ahead of time.
     */
    public boolean currentRoundDbl = false;    // Second throw of a report pair

    /**
     * Stand number taken from field 0 of the current entry; it keys both shooterPlacements and
     * menuTableHeaderLabels.
     */
    public int currentStand = 1;            // 1-6

    /**
     * Text of the current cell's selected spinner item: a number such as "12", or a true-pair
     * string such as "3-7". updateCurrentShooterAndThrow refreshes it.
     */
    public String currentThrow = "6";       // 1-25

    /**
     * Shooter number standing at currentStand, read from shooterPlacements, so it already reflects
     * currentShooterOffset. It picks the silhouette icon and the highlight color.
     */
    public int currentShooter = 1;          // 1-6 - Uses offset

    /**
     * Rotation step 0..CURRENT_MENU_NUM_STANDS-1 taken from field 3 of the current entry.
     * placeShootersAtStations shifts the shooters by how much it changed since its previous call.
     */
    public int currentShooterOffset = 0;    // This gets incremented each time the Shooter's Positions are moved up

    /**
     * Mini id and elements 1, 2 and 3 of the presentation-table entry for the last throw handed to
     * executeCurrentThrow.
     */
    public int TS_THROW_MINI_ID = 0;
    public int TS_THROW_MINI_ROT = 0;
    public int TS_THROW_MINI_ROL = 0;
    public int TS_THROW_MINI_TIL = 0;

    /**
     * The same four values for the last go-to-position request from getNextMiniReady. They are
     * overwritten even when the debounce then drops that request.
     */
    public int TS_G2P_MINI_ID = 0;
    public int TS_G2P_MINI_ROT = 0;
    public int TS_G2P_MINI_ROL = 0;
    public int TS_G2P_MINI_TIL = 0;

    // 0-> Display, 1-> Playing
    public int menu_state = 0;

    /**
     * Timestamps for the 699 ms debounce in getNextMiniReady: mode 3 checks NEXT and mode 1 checks
     * PREV. The mini-bar timestamp limits updateSelectedMiniInMachinesbar to one run per 200 ms.
     */
    long TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS = 0;
    long TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS = 0;
    long TIME_PREVIOUS_UPDATE_MINI_BAR = 0;

    // References
    private final boolean METHOD_TRACE_DEBUGGING = false;
    /**
     * Host activity captured in onAttach. Nearly every method reaches the shared globals, the
     * machines manager and the views through it.
     */
    private MainActivity mainActivity;
    /**
     * Created in onDelayedResume and cleared in onStop. goToNextThrow and goToPreviousThrow do
     * nothing while it is null, and changeMenuState and rebuildMenuSpinner must not run while it
     * is null.
     */
    public FiStHeaderController FistHeader;
    /**
     * Silhouette buttons of the Shooters row, keyed by stand 1..6.
     */
    private final SparseArray<ImageButton> shooterSilhouettes = new SparseArray<>();
    /**
     * Presentation spinners keyed by cell index 0..23 in build order: 0-5 singles, 6-17
     * report-pair halves, 18-23 true pairs.
     */
    private final SparseArray<Spinner> presentationSpinners = new SparseArray<>();
    /**
     * Next cell index handed out while the table is built. buildMenuCell registers the container
     * under the current value before getNewPresSelectSpinner registers the spinner and increments
     * it, so a spinner and its container share one key.
     */
    private int cellIndexTracker = 0;
    private final SparseArray<RelativeLayout> presentationSpinnerContainers = new SparseArray<>();
    /**
     * Label TextViews keyed by grid row. The seven row-0 headers each overwrite key 0, while key 1
     * holds the singles title that enableSinglesRow recolors.
     */
    private final SparseArray<TextView> roundTitles = new SparseArray<>();
    /**
     * Maps shooter number 1..6 to a color resource id. It is used directly as a background
     * resource and, through ContextCompat.getColor, as a text color.
     */
    private final SparseIntArray shooterColors = new SparseIntArray();
    /**
     * Position in cellSequence, not a cell index. goToCell and getCurrentCellIndex read the entry
     * at this position.
     */
    private int currentCellTracker = 0;
    /**
     * Maps stand to shooter number; placeShootersAtStations rebuilds it for the current offset.
     */
    private final SparseIntArray shooterPlacements = new SparseIntArray();
    /**
     * Stands that hold a shooter after the latest shift. hideAndChangeUnusedSpinners greys out the
     * cells of every other stand.
     */
    private final List<Integer> currentlyActiveStands = new ArrayList<>();
    private final SparseIntArray shooterPlacementsOffsets = new SparseIntArray();
    /**
     * Stands the user tapped in the Shooters row. placeShootersAtStations rewrites them in place
     * as the offset changes. Play is allowed only when their count reaches
     * CURRENT_MENU_NUM_PLAYERS.
     */
    private final List<Integer> startingActiveStands = new ArrayList<>();
    /**
     * Lowest tapped stand, set by getFirstShooterStand when play begins. buildCellMap uses it to
     * choose where rounds 2 and 3 of each offset start.
     */
    private int starting_stand = 1;


    // Layout Elements
    public ScrollView auto_play_menu_grid_scrollview;
    private ImageButton currentShooterSilhouette;
    private TextView currentStandLabel;
    private TextView currentOperationLabel;
    private TextView pullBtnLabel;
    private ImageButton pullBtn;
    private RelativeLayout noBirdBtnContainer;
    private RelativeLayout skipBtnContainer;

    // Cell Labels
    private final SparseArray<String[]> menuTableHeaderLabels = new SparseArray<>();
    /**
     * Maps row number 1..4 to its row title; the title also prefixes the operation label in
     * updateCurrentDetailsSection.
     */
    private final SparseArray<String> menuTableRowLabels = new SparseArray<>();
    /**
     * Choices "1" to "25" for the single and report-pair cells.
     */
    private final List<String> cellPresentationSpinnerItems = new ArrayList<>(); // Used as items in spinners
    /**
     * Every ordered pair of two different presentations, 25 × 24 = 600 entries such as "1-2" and
     * "2-1", for the true-pair row.
     */
    private final List<String> cellPresentation_TP_SpinnerItems = new ArrayList<>(); // Used as items in spinners
    private final int useStandLetterLabels = 1;

    /**
     * Static switch that executeCurrentThrow reads to choose between packet 100 and packet 4.
     */
    public static boolean striveForMoreAccuracy = false;
    private LinearLayout menuGrid;
    /**
     * Ordered play path built by buildCellMap. Each cell index appears once per shooter offset.
     */
    public LinkedList<Object[]> cellSequence = new LinkedList<>();

    // Update spinners
    int lastUpdatedSinglesRow = 0;
    /**
     * Offset value that startingActiveStands currently reflects, so placeShootersAtStations shifts
     * only by the difference.
     */
    int lastShiftOffset = 0;
    /**
     * Lets overlapping showMinisMovingDialog requests show a single dialog; a timer clears it.
     */
    boolean dialogIsShowing = false;


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host activity is MainActivity.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fi_st_auto_play, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set the Background for this Activity
        mainActivity.mGlobals.updateContainersUI();

        // Starting both shift timestamps at creation time means getNextMiniReady drops mode 1 and
        // mode 3 requests during the first 699 ms.
        TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS = System.currentTimeMillis();
        TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();

        mainActivity.mGlobals.showLoadingSpinnerDialogForTime(2000, 16);

        // Re/Build a List of all the Cells (0->23, used as Tag indexes) in the order they should be clicked
        buildCellMap();

        // Column headers
        menuTableHeaderLabels.clear();
        menuTableHeaderLabels.put(0, new String[]{"", ""});
        menuTableHeaderLabels.put(1, new String[]{"A", "1"});
        menuTableHeaderLabels.put(2, new String[]{"B", "2"});
        menuTableHeaderLabels.put(3, new String[]{"C", "3"});
        menuTableHeaderLabels.put(4, new String[]{"D", "4"});
        menuTableHeaderLabels.put(5, new String[]{"E", "5"});
        menuTableHeaderLabels.put(6, new String[]{"F", "6"});

        // Row headers
        menuTableRowLabels.clear();
        menuTableRowLabels.put(1, getString(R.string.Single));
        menuTableRowLabels.put(2, getString(R.string.Report_Pair));
        menuTableRowLabels.put(3, getString(R.string.True_Pair));
        menuTableRowLabels.put(4, getString(R.string.Shooters));

        // Presentation spinner items
        cellPresentationSpinnerItems.clear();
        // These lists must be filled before buildFistTable hands them to the spinner adapters in
        // onDelayedResume.
        for (int i = 1; i <= 25; ++i) {
            cellPresentationSpinnerItems.add(String.valueOf(i));
        }

        // True Pair spinner items (every combination of two different presentations)
        cellPresentation_TP_SpinnerItems.clear();
        for (int i = 1; i <= 25; ++i) {
            for (int x = 1; x <= 25; ++x) {
                if (i != x) {
                    cellPresentation_TP_SpinnerItems.add(i + "-" + x);
                }
            }
        }

        // Shooter colors
        shooterColors.clear();
        shooterColors.put(1, R.color.orange);
        shooterColors.put(2, R.color.green);
        shooterColors.put(3, R.color.red);
        shooterColors.put(4, R.color.darkblue);
        shooterColors.put(5, R.color.purple);
        shooterColors.put(6, R.color.teal);

        // Clearing the placed stands means the user must tap the shooter positions again after
        // every resume before Begin is accepted.
        startingActiveStands.clear();
        shooterPlacementsOffsets.clear();
        shooterPlacementsOffsets.put(1, 0);
        shooterPlacementsOffsets.put(2, 0);
        shooterPlacementsOffsets.put(3, 0);
        shooterPlacementsOffsets.put(4, 0);
        shooterPlacementsOffsets.put(5, 0);
        shooterPlacementsOffsets.put(6, 0);

        auto_play_menu_grid_scrollview = mainActivity.findViewById(R.id.auto_play_menu_grid_scrollview);

        // The rest of the setup runs delayed (onDelayedResume)
        mainActivity.mGlobals.runDelayedFrontendTask(11, 200);

        // changeMenuState, run from onDelayedResume, reads these views, so they have to be looked
        // up before that delayed task runs.
        noBirdBtnContainer = mainActivity.findViewById(R.id.noBirdBtnContainer);
        skipBtnContainer = mainActivity.findViewById(R.id.skipBtnContainer);
        pullBtnLabel = mainActivity.findViewById(R.id.pullBtnLabel);
        pullBtn = mainActivity.findViewById(R.id.pullBtn);
    }

    public void onDelayedResume() {
        // Order matters here. The table must exist before placeShootersAtStations and updateUI
        // touch silhouettes and spinners. Right after onResume's clear no stands are placed, so
        // the placement step paints every silhouette white and resets the offset to 0. FistHeader
        // must then exist before loadTableData fills it and changeMenuState enables or disables
        // it.
        buildFistTable();

        // Highlight current shooter's starting position
        placeShootersAtStations(true);

        // Setup UI
        setupUIElements(true);

        FistHeader = new FiStHeaderController(mainActivity);

        loadTableData(mainActivity.mGlobals.CURRENT_MENU_ID);

        // Change Menu State
        menu_state = 0;
        changeMenuState();
    }

    @Override
    public void onStop(){
        super.onStop();
        // Clearing the header turns goToNextThrow and goToPreviousThrow, including calls from
        // pending timer callbacks, into no-ops.
        FistHeader = null;
    }

    private void setupUIElements(boolean resetOffset) {
        // Get Layout Elements
        currentShooterSilhouette = mainActivity.findViewById(R.id.currentShooterSilhouette);
        currentStandLabel = mainActivity.findViewById(R.id.currentStandLabel);
        currentOperationLabel = mainActivity.findViewById(R.id.currentOperationLabel);

        // When Current Shootersilhouette is clicked
        currentShooterSilhouette.setOnClickListener(v -> click_currentShooterSilhouette());


        // Setup Play Controls & UI Elements
        // -----------------------------------------------------------------------------------------
        ImageButton noBirdBtn = mainActivity.findViewById(R.id.noBirdBtn);
        noBirdBtn.setOnClickListener(v -> click_noBird());

        ImageButton pullBtn = mainActivity.findViewById(R.id.pullBtn);
        pullBtn.setOnClickListener(v -> {
            // Play needs CURRENT_MENU_NUM_PLAYERS tapped stands, and the alert reports the
            // shortfall. For example, with 4 players and 1 stand placed it asks for 3 more.
            if (startingActiveStands.size() < mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS) {
                // Need more shooters' stands selected
                mainActivity.mGlobals.dialog_alert("Shooters need to be placed at their stands", "In the \"Shooters\" row of the grid, please click the stands where shooters are located.\n\nThis menu needs " + (mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS - startingActiveStands.size()) + " more shooters placed at their stands.");
            } else {
                // The first press begins play: it fixes the starting stand, switches to the
                // playing state and readies the first throw's mini. Every later press fires the
                // current cell.
                if (menu_state == 0) {
                    getFirstShooterStand();
                    menu_state = 1;

                    showMinisMovingDialog(3000);

                    changeMenuState();
                    // Start the auto-shoot cycle and iterate
                    click_currentShooterSilhouette();
                } else {
                    click_pull();
                }
            }
        });

        ImageButton skipBtn = mainActivity.findViewById(R.id.skipBtn);
        // Skip advances without firing and requests the moving dialog.
        skipBtn.setOnClickListener(v -> click_skip(true, getCurrentCellIndex()));

        // Set Button Image Size
        mainActivity.mGlobals.setButtonSize(R.id.noBirdBtn, 1);
        mainActivity.mGlobals.setButtonSize(R.id.pullBtn, 3);
        mainActivity.mGlobals.setButtonSize(R.id.skipBtn, 1);

        mainActivity.mGlobals.setTextSize(R.id.noBirdBtnLabel, R.dimen.text_size_s);
        mainActivity.mGlobals.setTextSize(R.id.pullBtnLabel, R.dimen.text_size_s);
        mainActivity.mGlobals.setTextSize(R.id.skipBtnLabel, R.dimen.text_size_s);

        // Set Button Image Padding
        noBirdBtn.setPadding(mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON);
        pullBtn.setPadding(mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON);
        skipBtn.setPadding(mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON);

        // With resetOffset true, updateUI rebuilds cellSequence and returns to its first entry.
        updateUI(resetOffset);
    }

    public void changeMenuState() {
        // Display state hides no-bird and skip and leaves the spinners editable, because state 3
        // enables them while menu_state is 0. The play branch leaves spinner states to the next
        // hideAndChangeUnusedSpinners pass, which then disables editing. Both branches dereference
        // FistHeader.
        if (menu_state == 0) {
            // Display
            noBirdBtnContainer.setVisibility(View.INVISIBLE);
            skipBtnContainer.setVisibility(View.INVISIBLE);
            pullBtnLabel.setText(getString(R.string.Begin));
            mainActivity.mGlobals.changeIcon(pullBtn, R.drawable.ic_play);
            for(int spinner = 0; spinner < presentationSpinners.size(); ++spinner){
                changeSpinnerState(spinner, 3, Colors.LIGHT_GREY_STATIC);
            }
            FistHeader.enableDisableHeader(false, true);
        } else {
            noBirdBtnContainer.setVisibility(View.VISIBLE);
            skipBtnContainer.setVisibility(View.VISIBLE);
            pullBtnLabel.setText(getString(R.string.Pull));
            mainActivity.mGlobals.changeIcon(pullBtn, R.drawable.ic_target);
            FistHeader.enableDisableHeader(false, false);
        }
    }

    public void click_currentShooterSilhouette() {
        // All Logic for getting the pucks to the next positions goes here
        if (currentRound == 2) {
            int CELL_INDEX_CURRENT = getCurrentCellIndex();
            // In Round 2, we need to pull this and the next targets on the next loop
            String currThrowStr_1 = presentationSpinners.get(CELL_INDEX_CURRENT).getSelectedItem().toString();
            // Even indexes 6-16 are the first halves of report pairs; only these round-2 cells get
            // the longer moving dialog here.
            if(CELL_INDEX_CURRENT == 6 || CELL_INDEX_CURRENT == 8 || CELL_INDEX_CURRENT == 10 ||
                    CELL_INDEX_CURRENT == 12 || CELL_INDEX_CURRENT == 14 || CELL_INDEX_CURRENT == 16){
                showMinisMovingDialog(3500);
            }
            getNextMiniReady(2, currThrowStr_1);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    String currThrowStr_2 = presentationSpinners.get(getNextCellIndex()).getSelectedItem().toString();
                    getNextMiniReady(2, currThrowStr_2);
                }
            }, 700);
        } else {
            // Mode 3 is debounced: a second call within 699 ms of the last accepted one is
            // dropped.
            getNextMiniReady(3, currentThrow);
        }
    }

    public void click_noBird() {
        showMinisMovingDialog(2000);
        // click_pull advances after firing, so stepping back returns to the throw just fired. Mode
        // 1 then readies it again under the previous-press debounce.
        goToPreviousThrow();

        // Play Setup for the Shooter's next throw
        getNextMiniReady(1, currentThrow);
    }

    public void click_pull() {
        // Fires the presentation of the current cell
        int CELL_INDEX_CURRENT = getCurrentCellIndex();
        String currThrowStr = presentationSpinners.get(CELL_INDEX_CURRENT).getSelectedItem().toString(); // Split this if it is a TP
        // Check for TP here
        if(currThrowStr.contains("-")){
            // Its a TP
            String[] currThrows = getStrPresentationsFromTruePair(currThrowStr);
            executeCurrentThrow(currThrows[0]);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    executeCurrentThrow(currThrows[1]);
                }
            }, 10);
        } else{
            // Just normal throw
            executeCurrentThrow(currThrowStr);
        }

        // Go to the next cell after executing
        if(CELL_INDEX_CURRENT == 6 || CELL_INDEX_CURRENT == 8 || CELL_INDEX_CURRENT == 10 ||
                CELL_INDEX_CURRENT == 12 || CELL_INDEX_CURRENT == 14 || CELL_INDEX_CURRENT == 16){
            // First throw of a report pair: the second mini was already readied
            goToNextThrow();
        } else {
            // Singles, second halves and true pairs wait 1300 ms after firing, then advance and
            // ready the next mini on the UI thread. CELL_INDEX_CURRENT was captured before any
            // move.
            showMinisMovingDialog(4000);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            click_skip(false, CELL_INDEX_CURRENT);
                        }
                    });
                }
            }, 1300);
        }
    }

    public void click_skip(boolean showDialog, int CELL_INDEX_CURRENT) {
        if(showDialog) {
            showMinisMovingDialog(3500);
        }
        // Moves one entry forward, wrapping to 0 after the last entry, and then readies the new
        // current throw in debounced mode 3.
        goToNextThrow();
        getNextMiniReady(3, currentThrow);

        // Landing on the first half of a report pair also readies its second half 700 ms later, as
        // click_currentShooterSilhouette does.
        if(!currentRoundDbl && currentRound == 2){
            // Get the next mini ready after a short delay to let the current mini start moving
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    String currThrowStr_2 = presentationSpinners.get(getNextCellIndex()).getSelectedItem().toString();
                    getNextMiniReady(2, currThrowStr_2);
                }
            }, 700);
        }
    }


    public void loadTableData(int menuID) {
        // Load the menu
        mainActivity.mGlobals.FIST_DB_Helper.loadMenu(menuID);
        if (FistHeader != null) {
            FistHeader.loadTableDataIntoHeader(menuID);
        }

        // Check if we need to block the game because there aren't enough connected Minis
        boolean enoughMinis = true;

        // The game is blocked when fewer machines are connected than distinct minis the menu uses,
        // for example 2 connected for a menu on 3 minis. Every spinner is then reset to its first
        // item.
        if (FistHeader != null) {
            List<Integer> diffMinisInMenu = FistHeader.getDifferentMinisInCurrentMenu();

            if (mainActivity.machinesManager.getConnectedMachinesCount() < diffMinisInMenu.size()) {
                FistHeader.alert_notEnoughMinis(mainActivity.machinesManager.getConnectedMachinesCount(), diffMinisInMenu.size());
                enoughMinis = false;
            }
        }

        // Presentation Spinner
        for (int i = 0; i < presentationSpinners.size(); ++i) {
            // The cell index maps to CURRENT_MENU_SETUP[row][column]: cells 0-5 to row 0, cells
            // 6-17 to row 1 columns 0-11, and cells 18-23 to row 2. For example, cell 9 (stand 2,
            // second half) reads [1][3].
            Spinner tempSpinner = presentationSpinners.get(i);
            int tempRound; // Based on Cell number
            int tempStand; // Based on Cell number
            // Get Round and Stand from Cell number
            if (i < 6) {
                tempRound = 0;
                tempStand = i;
            } else if(i < 18) {
                tempRound = 1;
                tempStand = (i-6);
            } else {
                tempRound = 2;
                tempStand = (i-18);
            }

            if (enoughMinis) {
                tempSpinner.setSelection(mainActivity.mGlobals.getSpinnerItemIndex(tempSpinner, mainActivity.mGlobals.CURRENT_MENU_SETUP[tempRound][tempStand]));
            } else {
                tempSpinner.setSelection(0);
            }
        }

        // Current Shooter & Throw
        updateCurrentShooterAndThrow();

        // Repaints without a reset, so the current position in cellSequence is kept.
        updateUI(false);
    }

    // The order in which these functions are called is VERY important
    public void updateUI(boolean resetOffset){
        // Reads the throw at the position as it was before any reset. updateCurrentDetailsSection
        // reads shooter and throw again after placement, so the labels use the shifted placements.
        updateCurrentShooterAndThrow();

        // Place Shooter bump offset to first stand / reset
        if(resetOffset) {
            // A reset rebuilds cellSequence, picking up CURRENT_MENU_SKIP_SINGLES and
            // starting_stand, and moves to entry 0.
            buildCellMap();
            currentCellTracker = 0;
            goToCell(0);
        }
        // Update labels and place shooters at their compatible stands
        placeShootersAtStations(false);

        // Details section
        // --------------------------------------------------------------------------------------------------------
        updateCurrentDetailsSection();

        // Update Cell colors for Highlighted Cells
        // --------------------------------------------------------------------------------------------------------
        updateGridHighlightedCell();

        // Enable/Disable singles row
        // -------------------------------------------------------------------------------------------------------
        if(lastUpdatedSinglesRow != mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES) {
            // Toggles only when the global flag has changed since the last toggle.
            // enableSinglesRow records the new value first, which stops its own updateUI(true)
            // call from toggling again.
            enableSinglesRow((mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES != 1));
        }

        // Update Bar
        updateSelectedMiniInMachinesbar();
    }

    // Update Highlighted Cells ----------------------------------------------------------------------------------------
    private void updateGridHighlightedCell() {
        DebugLog.loge("2. Update Highlighted Cells. Offset: " + currentShooterOffset);
        // The current cell gets the current shooter's color. Cells 5, 17 and 23 are the right
        // edges of their rows and get the bottom-only border that buildMenuCell gave them; the
        // rest get the right-and-bottom border.
        int currentRoundCellIndex = getCurrentCellIndex();
        for (int i = 0; i < presentationSpinners.size(); ++i) {
            if (i == currentRoundCellIndex) {
                // Show this highlighted round
                presentationSpinners.get(i).setBackgroundResource(shooterColors.get(currentShooter));
                presentationSpinnerContainers.get(i).setBackgroundResource(shooterColors.get(currentShooter));
            } else {
                // Clear all other cells (including disabled cells)
                if (i == 5 || i == 17 || i == 23) { // Right NORMAL Border lines that should be on the very right side of the grid
                    presentationSpinners.get(i).setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_clear)); // Clear
                    presentationSpinnerContainers.get(i).setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_bottom));
                } else {
                    // Default grid
                    presentationSpinners.get(i).setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_clear));
                    presentationSpinnerContainers.get(i).setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_right_bottom));
                }
            }
        }

        // Spinner text states are applied after the backgrounds.
        hideAndChangeUnusedSpinners();
    }

    // Hide Unused Stands ----------------------------------------------------------------------------------------------
    private void hideAndChangeUnusedSpinners() {
        // Hide all the Cells that should be disabled/Set disabled
        DebugLog.loge("3. Hide Unused Spinners. Offset: " + currentShooterOffset);
        // Cells whose index never appears in cellSequence, such as disabled singles or stands
        // beyond CURRENT_MENU_NUM_STANDS, are hidden and disabled.
        for (int presSpinnerIndex = 0; presSpinnerIndex < presentationSpinners.size(); presSpinnerIndex++) {
            boolean foundCellIndex = false;
            for (Object[] cSeq : cellSequence) {
                if (presSpinnerIndex == (int) cSeq[4]) {
                    foundCellIndex = true;
                    break;
                }
            }
            if (!foundCellIndex) {
                changeSpinnerState(presSpinnerIndex, 1, Colors.WHITE_STATIC);
            }
        }

        // Change Individual Spinners ---------
        for (Object[] cSeq : cellSequence) {
            // Each cell index appears once per offset, so one cell may be restyled several times.
            // Entries that match neither the current cell nor currentShooterOffset leave the cell
            // as it was. Until enough stands are placed, every listed cell is greyed.
            if (startingActiveStands.size() < mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS) {
                // Disable all spinners in the grid
                changeSpinnerState((int) cSeq[4], 3, Colors.LIGHT_GREY_STATIC);
            } else {
                // All shooters are placed => only enable shooters at their own stands
                if (currentlyActiveStands.contains((int) cSeq[0])) {
                    // Highlight Current Cell loaded into the mini
                    if ((int) cellSequence.get(currentCellTracker)[4] == (int) cSeq[4]) {
                        changeSpinnerState((int) cSeq[4], 4, Colors.WHITE_STATIC);
                    } else {
                        // Upcoming cells of the current offset show in the color of the shooter
                        // number stored in the entry.
                        if ((int) cSeq[3] == (int) currentShooterOffset) {
                            changeSpinnerState((int) cSeq[4], 2, ContextCompat.getColor(mainActivity.getApplicationContext(), shooterColors.get((int) cSeq[5])));
                        }
                    }
                } else {
                    // All shooters that are not currently in a position to be shooting for the current stand should be disabled
                    changeSpinnerState((int) cSeq[4], 3, Colors.LIGHT_GREY_STATIC);
                }
            }
        }
    }

    // Update Selected Minis in the MachinesBar ------------------------------------------------------------------------
    private void updateSelectedMiniInMachinesbar() {
        // Runs at most once per 200 ms. A call 150 ms after the last accepted run is skipped, and
        // it does not restart the window.
        if(System.currentTimeMillis() - TIME_PREVIOUS_UPDATE_MINI_BAR > 200) {
            TIME_PREVIOUS_UPDATE_MINI_BAR = System.currentTimeMillis();

            // Set Mini targets
            if (currentThrow.contains("-")) {
                // Its a TP
                String[] presentationsTargeted = getStrPresentationsFromTruePair(currentThrow);

                // Unselect all others
                mainActivity.machinesManager.unTargetAllMinis();

                // Select wherever current throw is at
                mainActivity.machinesManager.changeTargetStatus(getMiniIDForCurrentThrow(presentationsTargeted[0]));

                // Select 2nd Thrower if not the same thrower
                if(getMiniIDForCurrentThrow(presentationsTargeted[0]) != getMiniIDForCurrentThrow(presentationsTargeted[1])){
                    // When both halves of a true pair use the same mini, that mini is targeted
                    // only once.
                    mainActivity.machinesManager.changeTargetStatus(getMiniIDForCurrentThrow(presentationsTargeted[1]));
                }
            } else {
                ///// Just normal throw
                try {
                    // Targeted Mini
                    int targetedMini = getMiniIDForCurrentThrow(currentThrow);

                    // Unselect all others
                    mainActivity.machinesManager.unTargetAllMinis();

                    // Select
                    mainActivity.machinesManager.changeTargetStatus(targetedMini);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Update Current Details Section ----------------------------------------------------------------------------------
    private void updateCurrentDetailsSection() {
        updateCurrentShooterAndThrow();

        //change Image
        mainActivity.mGlobals.changeIcon(currentShooterSilhouette, mainActivity.mGlobals.getDrawableResId("ic_silhouette_" + currentShooter));
        // Header labels hold {letter, number}, and element 1 supplies the number. For example,
        // stand 3 reads as the Stand string followed by 3.
        String standLabel = getString(R.string.Stand) + " " + menuTableHeaderLabels.get(currentStand)[1];
        currentStandLabel.setText(standLabel);
        // The operation label is the round's row title followed by the throw value, which for a
        // true pair is a string such as "3-7".
        String roundLabel = menuTableRowLabels.get(currentRound) + " " + currentThrow;
        currentOperationLabel.setText(roundLabel);
    }

    public int getCurrentCellIndex() {
        // Assumes cellSequence is non-empty and that currentCellTracker lies inside it; otherwise
        // LinkedList.get throws.
        return (int) cellSequence.get(currentCellTracker)[4];
    }

    public int getNextCellIndex() {
        // Past the last entry the next cell wraps to entry 0, matching goToNextThrow.
        if (currentCellTracker == (cellSequence.size() - 1)) {
            return (int) cellSequence.get(0)[4];
        }
        return (int) cellSequence.get(currentCellTracker + 1)[4];
    }

    public void placeShootersAtStations(boolean resetOffset) {
        // resetOffset zeroes both offsets, so no shift is applied on this call.
        if(resetOffset){
            currentShooterOffset = 0;
            lastShiftOffset = 0;
        }
        DebugLog.loge("1. Place Shooters At Stations. Offset: " + currentShooterOffset);
        List<Integer> temp_startingActiveStands = new ArrayList<>();
        // Only the change in offset since the last call is applied
        int shiftAmt = currentShooterOffset - lastShiftOffset;
        lastShiftOffset = currentShooterOffset;

        // Copy the stands before shifting them
        for (int i = 0; i < startingActiveStands.size(); ++i) {
            temp_startingActiveStands.add(startingActiveStands.get(i));
        }
        // startingActiveStands is overwritten with the shifted stands. Only the change in offset
        // since the last call is applied, so repeated calls at one offset keep them in place.
        startingActiveStands.clear();
        // Shift the active stands
        for (int i = 0; i < temp_startingActiveStands.size(); ++i) {
            // Adding CURRENT_MENU_NUM_STANDS keeps the dividend positive for shifts down to
            // -(N-1), and a result of 0 means stand N. With 6 stands, stand 5 shifted by 2 gives
            // (5+6+2)%6 = 1, and stand 1 shifted by -1 gives 0, which becomes 6.
            int offsetStand = (temp_startingActiveStands.get(i) + mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS + shiftAmt) % mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS; // 0-based offset index
            // 0 is 6
            if (offsetStand <= 0) {
                offsetStand += mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
            }
            startingActiveStands.add(offsetStand);
            DebugLog.loge("SO:" + currentShooterOffset + " -> " + offsetStand);
        }

        shooterPlacements.clear();
        currentlyActiveStands.clear();
        // Shooter numbers are dealt from stand N downward, starting at N minus the offset and
        // wrapping from 1 back to N. With 6 stands and offset 2, stands 6 to 1 get shooters 4, 3,
        // 2, 1, 6, 5.
        int standShooterNumber = mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS - currentShooterOffset;
        for (int stand = mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS; stand >= 1; --stand) {
            shooterPlacements.put(stand, standShooterNumber);
            if (startingActiveStands.contains(stand)) {
                DebugLog.loge(stand + " : Y");
                // Placed stands show their shooter's numbered silhouette, and all other stands a
                // white one.
                mainActivity.mGlobals.changeIcon(shooterSilhouettes.get(stand), mainActivity.mGlobals.getDrawableResId("ic_silhouette_" + standShooterNumber));
                // This determines how many shooters as well as what stands the shooters shoot for.
                if (!currentlyActiveStands.contains(stand)) {
                    currentlyActiveStands.add(stand);
                }
            } else {
                DebugLog.loge(stand + " : Z");
                mainActivity.mGlobals.changeIcon(shooterSilhouettes.get(stand), mainActivity.mGlobals.getDrawableResId("ic_silhouette_white"));
            }
            // Go to the next Shooter to place at the next station anti-clockwise (descending) (decrement)
            if (standShooterNumber <= 1) {
                standShooterNumber = mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
            } else {
                standShooterNumber -= 1;
            }
        }
    }


    public void enableSinglesRow(boolean enable){
        if(enable){
            // Writes the global skip flag and lastUpdatedSinglesRow together, so updateUI sees no
            // pending change.
            mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = 0;
            lastUpdatedSinglesRow = 0;

            // Enable the singles row
            // Set Color on Title and each button
            for (int i = 0; i < 6; ++i) {
                changeSpinnerState(i, 3, Colors.LIGHT_GREY_STATIC);
            }
            // Enabling does not rebuild cellSequence; the singles cells rejoin it on the next
            // buildCellMap.
            roundTitles.get(1).setTextColor(Colors.BLUE_STATIC);
        } else{
            mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = 1;
            lastUpdatedSinglesRow = 1;

            // Disable the singles row
            // Set Color on Title and each button
            for (int i = 0; i < 6; ++i) {
                changeSpinnerState(i, 3, Colors.LIGHT_GREY_STATIC);
            }
            roundTitles.get(1).setTextColor(Colors.LIGHT_GREY_STATIC);

            // While displaying the grid and sitting on the singles round,
            // move to the first cell of the report pair round
            if(menu_state == 0 && currentRound == 1) {
                // updateUI(true) then rebuilds the sequence with singles excluded and loads entry
                // 0, whose fields then set the current stand and round.
                currentStand = 1;    // 1-6
                currentRound = 2;    // 1-3
                currentRoundDbl = false;

                updateCurrentShooterAndThrow();
                updateUI(true);
            }
        }

        // Repaints, so singles cells missing from cellSequence are hidden.
        hideAndChangeUnusedSpinners();
    }


    public void rebuildMenuSpinner(String selectedItemName) {
        // The previously chosen menu is looked up by name in the reloaded title spinner and
        // selected again.
        FistHeader.loadSavedMenusIntoTitleSpinner();

        // Choose the previous Menu
        FistHeader.menuTitleText.setSelection(mainActivity.mGlobals.getSpinnerItemIndex(FistHeader.menuTitleText, selectedItemName));
    }


    // States: 1 = hidden, 3 = inactive, 2 = upcoming cell of the current shooter, 4 = current cell
    private void changeSpinnerState(int spinnerIndex, int spinnerState, int color){
        // The first switch sets the text color, passing 0 as the third argument for states 1 and 3
        // and 1 for states 2 and 4. The second switch sets editability: state 1 is disabled, and
        // states 2, 3 and 4 are enabled only while menu_state is 0. Any other state value changes
        // nothing.
        switch(spinnerState){
            case 1:
            case 3:
                mainActivity.mGlobals.setSpinnerTextColor(presentationSpinners.get(spinnerIndex), color, 0);
                break;
            case 2:
            case 4:
                mainActivity.mGlobals.setSpinnerTextColor(presentationSpinners.get(spinnerIndex), color, 1);
                break;
            default:
                break;
        }

        switch(spinnerState){
            case 1:
                presentationSpinners.get(spinnerIndex).setEnabled(false);
                break;
            case 3:
            case 2:
            case 4:
                presentationSpinners.get(spinnerIndex).setEnabled((menu_state == 0)); // Only editable while displaying
                break;
            default:
                break;
        }
    }

    public void updateAllGlobalDataWithOnScreenData() {
        // Inverse of the mapping in loadTableData: it writes each cell's selected text back into
        // CURRENT_MENU_SETUP, so cell 20, for example, goes to [2][2].
        for (int i = 0; i < presentationSpinners.size(); ++i) {
            String tempCellValue = presentationSpinners.get(i).getSelectedItem().toString();

            int tempRound; // Based on Cell number
            int tempStand; // Based on Cell number
            // Get Round and Stand from Cell number
            if (i < 6) {
                tempRound = 0;
                tempStand = i;
            } else if(i < 18) {
                tempRound = 1;
                tempStand = (i-6);
            } else {
                tempRound = 2;
                tempStand = (i-18);
            }

            mainActivity.mGlobals.CURRENT_MENU_SETUP[tempRound][tempStand] = tempCellValue;
        }
    }


    // /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // CHAGES CAUSED BY BUTTON CLICKS
    // /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void updateCurrentShooterAndThrow(){
        // SparseIntArray.get returns 0 for a stand with no placement, so this reads 0 until
        // placeShootersAtStations has filled shooterPlacements.
        currentShooter = shooterPlacements.get(currentStand); // Requires non-offset correction
        currentThrow = presentationSpinners.get(getCurrentCellIndex()).getSelectedItem().toString();
    }

    public void moveToTappedCell(int cellTrackerIndex){
        // Jumps straight to a sequence position, runs the same steps as shiftThrow, then readies
        // that cell's mini.
        showMinisMovingDialog(3500);

        currentCellTracker = cellTrackerIndex;
        goToCell(cellTrackerIndex);
        placeShootersAtStations(false);
        updateCurrentShooterAndThrow();
        updateUI(false);
        click_currentShooterSilhouette();
    }

    public void goToCell(int cellIndex){
        // Copies one cellSequence entry into the current* fields. currentShooter comes from the
        // placements as last built, before the new offset is applied, which is why callers follow
        // with placeShootersAtStations and updateCurrentShooterAndThrow.
        currentStand = (int) cellSequence.get(cellIndex)[0];
        currentRound = (int) cellSequence.get(cellIndex)[1];
        currentRoundDbl = (boolean) cellSequence.get(cellIndex)[2];
        currentShooterOffset = (int) cellSequence.get(cellIndex)[3];
        currentShooter = shooterPlacements.get(currentStand);
    }

    public void goToNextThrow(){
        // Returns without moving while FistHeader is null, that is, before onDelayedResume creates
        // it or after onStop clears it.
        if(FistHeader == null){
            return;
        }
        // 1. Go to next cell if available otherwise go to first cell
        if(++currentCellTracker == cellSequence.size()) {
            // Reset
            currentCellTracker = 0;
        }

        // With 6 stands and singles on the sequence has 144 entries, so position 143 wraps to 0
        // before shiftThrow applies the new position.
        shiftThrow();
    }

    public void goToPreviousThrow(){
        if(FistHeader == null){
            return;
        }
        // 1. Go to previous cell if available otherwise go to last cell
        if(--currentCellTracker < 0) {
            // Reset
            currentCellTracker = cellSequence.size() - 1;
        }

        // From position 0 the tracker wraps to the last entry.
        shiftThrow();
    }

    public void shiftThrow() {
        // Order matters here. The entry's offset must be in currentShooterOffset before
        // placeShootersAtStations shifts the stands by the change, and the placements must be
        // rebuilt before currentShooter is read again.
        goToCell(currentCellTracker);
        placeShootersAtStations(false);
        updateCurrentShooterAndThrow();
        updateUI(false);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Executions and Calculations
    // /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void executeCurrentThrow(String _currentThrow) {
        // Detect what type of throw it is
        int thisMiniID = getMiniIDForCurrentThrow(_currentThrow);
        // Presentation n uses CURRENT_PRESENTATIONS entry n-1: element 0 is the mini id, and
        // elements 1-3 are recorded in the TS_THROW fields before the packet is sent. click_pull
        // splits true pairs before calling, so a single number is expected here.
        if(thisMiniID != -1) {
            TS_THROW_MINI_ID = thisMiniID;
            TS_THROW_MINI_ROT = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(Integer.parseInt(_currentThrow) - 1)[1];
            TS_THROW_MINI_ROL = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(Integer.parseInt(_currentThrow) - 1)[2];
            TS_THROW_MINI_TIL = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(Integer.parseInt(_currentThrow) - 1)[3];

            // Execute Throw
            if (striveForMoreAccuracy) {
                // Throw using the Time_To_Throw  (100)  for GETTING READY FIRST
                MainActivity.instance.mGlobals.sendNewBLEPacket(100, thisMiniID, false, true);
                DebugLog.logi("Execute Presentation (TTT): " + _currentThrow + ", " + TS_THROW_MINI_ID + ", " + TS_THROW_MINI_ROT + ", " + TS_THROW_MINI_ROL + ", " + TS_THROW_MINI_TIL);
            } else {
                // Throw using FireHard  (4)  for THROWING
                MainActivity.instance.mGlobals.sendNewBLEPacket(4, thisMiniID, true, true);
                DebugLog.logi("Execute Presentation (Fire): " + _currentThrow + ", " + TS_THROW_MINI_ID + ", " + TS_THROW_MINI_ROT + ", " + TS_THROW_MINI_ROL + ", " + TS_THROW_MINI_TIL);
            }
        }else{
            mainActivity.mGlobals.toast("Error: Presentation Z " + _currentThrow);
        }
    }

    public void getNextMiniReady(int prevPullNext, String _currentThrow) {
        // prevPullNext picks the debounce: 1 uses the previous-press timestamp, 3 the next-press
        // one, and any other value (2 in this file) sends at once. Debounced modes drop requests
        // within 699 ms; for example, a request accepted at 1000 ms blocks one at 1500 ms but not
        // one at 1800 ms. A dash string that yields no mini id is readied as a true pair.
        int thisMiniID = getMiniIDForCurrentThrow(_currentThrow);

        if(thisMiniID != -1) {
            TS_G2P_MINI_ID = thisMiniID;
            TS_G2P_MINI_ROT = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(Integer.parseInt(_currentThrow) - 1)[1];
            TS_G2P_MINI_ROL = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(Integer.parseInt(_currentThrow) - 1)[2];
            TS_G2P_MINI_TIL = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(Integer.parseInt(_currentThrow) - 1)[3];

            switch(prevPullNext){
                case 1:
                    // Previous
                    if(System.currentTimeMillis() - TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS > 699) {
                        TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS = System.currentTimeMillis();

                        beginG2PCall(thisMiniID);

                        DebugLog.logi("Call Setup for Presentation: " + _currentThrow + ", " + TS_G2P_MINI_ID + ", " + TS_G2P_MINI_ROT + ", " + TS_G2P_MINI_ROL + ", " + TS_G2P_MINI_TIL);
                    }
                    break;
                case 3:
                    // Next
                    if(System.currentTimeMillis() - TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS > 699) {
                        TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS = System.currentTimeMillis();

                        beginG2PCall(thisMiniID);

                        DebugLog.logi("Call Setup for Presentation: " + _currentThrow + ", " + TS_G2P_MINI_ID + ", " + TS_G2P_MINI_ROT + ", " + TS_G2P_MINI_ROL + ", " + TS_G2P_MINI_TIL);
                    }
                    break;
                default:
                    beginG2PCall(thisMiniID);
                    DebugLog.logi("Call Setup for Presentation: " + _currentThrow + ", " + TS_G2P_MINI_ID + ", " + TS_G2P_MINI_ROT + ", " + TS_G2P_MINI_ROL + ", " + TS_G2P_MINI_TIL);
                    break;
            }
        } else if(_currentThrow.contains("-")) {
            // Its a TP
            runGetNextMiniReadyForTP(_currentThrow);
        } else{
            mainActivity.mGlobals.toast("Error: Presentation M " + _currentThrow);
        }
    }

    /**
     * Readies both minis of the current cell's true pair.
     */
    public void runGetNextMiniReadyForTP() {
        runGetNextMiniReadyForTP(currentThrow);
    }

    private void runGetNextMiniReadyForTP(String tpThrow) {
        // Both halves use mode 2, so neither is debounced; the second half follows 700 ms later on
        // a Timer thread.
        showMinisMovingDialog(3500);
        String[] currThrows = getStrPresentationsFromTruePair(tpThrow);

        // Send G2P Packets
        getNextMiniReady(2, currThrows[0]);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                getNextMiniReady(2, currThrows[1]);
            }
        }, 700);
    }

    public String[] getStrPresentationsFromTruePair(String tpString){
        // Returns the split strings themselves; the int parsing only feeds the debug log, and a
        // parse failure is logged and ignored. "3-7" returns {"3", "7"}, and a string without a
        // dash returns a one-element array.
        String[] bothTPPresentations = tpString.split("-");
        int[] finalArr = new int[]{0,0};
        if(bothTPPresentations.length == 2){
            try{
                finalArr[0] = Integer.parseInt(bothTPPresentations[0]);
                finalArr[1] = Integer.parseInt(bothTPPresentations[1]);
                DebugLog.log("Pres 1: " + finalArr[0]);     // 1st
                DebugLog.log("Pres 2: " + finalArr[1]);     // 2nd
            } catch (Exception e){
                DebugLog.loge("TextView Sizing Fail: " + e.getMessage());
                e.printStackTrace();
            }
        }
        return bothTPPresentations;
    }

    public int getMiniIDForCurrentThrow(String _selectedThrow) {
        // Valid numbers run from 1 to FIST_NUMBER_OF_PRESENATIONS and map to element 0 of entry
        // n-1. Out-of-range numbers and other non-numeric strings return -1 with a toast; strings
        // containing a dash return -1 silently so the true-pair path can take over.
        if(mainActivity.mGlobals.isInteger(_selectedThrow)){
            int currentThrowInt = Integer.parseInt(_selectedThrow);
            if (currentThrowInt >= 1 && currentThrowInt <= mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS) {
                return mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(currentThrowInt - 1)[0];
            } else {
                mainActivity.mGlobals.toast("Error: Presentation Y " + _selectedThrow);
                return -1;
            }
        }else{
            // True Pairs have no single mini
            if(!_selectedThrow.contains("-")){
                mainActivity.mGlobals.toast("Error: Presentation X " + _selectedThrow);
            }
            return -1;
        }
    }

    public void beginG2PCall(int tempMiniID){
        // Go-to-position needs mini firmware later than the 3, 8, 1 passed here; otherwise only an
        // alert is shown.
        if(mainActivity.mGlobals.isFWVersionLaterThan_MINI(3,8,1,tempMiniID)) {
            // See if this mini calling Go To Position has already called it
            if(!mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_GO_TO_POSITION_WAS_CALLED) {
                // Reset
                mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_GO_TO_POSITION_WAS_CALLED = false;
                // Puts the machine's position and throw tracking fields back to their starting
                // values before packet 103 is sent.
                mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_THROW_ERROR_COUNT = 0;
                mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false;
                mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false;
                mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false;
                mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_RUNNING_GO_TO_POSITION = false;
                mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_AND_READY = false;
                mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_THROW_STAGE = 0;
                
                MainActivity.instance.mGlobals.sendNewBLEPacket(103, tempMiniID, false, true);
                DebugLog.log("1. MiniID: " + tempMiniID);
            }else{
                // A mini whose go-to-position flag is still set gets no new request.
                mainActivity.mGlobals.toast("Please wait. Mini still running.");
            }
        } else {
            mainActivity.mGlobals.dialog_alert("Incompatible New Feature", "Your Mini is not compatible with this feature.");
        }
    }
    
    private void showMinisMovingDialog(int dialogShowTime){
        // Requests made while a dialog is up are ignored rather than extending it. The flag clears
        // 50 ms after the shown time, so a 3500 ms dialog started at t=0 blocks new ones until
        // t=3550.
        if(!dialogIsShowing) {
            MainActivity.instance.mGlobals.showLoadingSpinnerDialogForTime(dialogShowTime, 11);
            dialogIsShowing = true;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    dialogIsShowing = false;
                }
            }, (dialogShowTime + 50));
        }
    }


    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Build Menu Table
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void buildFistTable() {
        if(auto_play_menu_grid_scrollview == null){
            // Looks the scroll view up here if onResume has not already done so.
            auto_play_menu_grid_scrollview = mainActivity.findViewById(R.id.auto_play_menu_grid_scrollview);
        }
        auto_play_menu_grid_scrollview.removeAllViews();

        // Clearing every view map and cellIndexTracker restarts the spinner indexes at 0, so
        // repeated builds reuse keys 0..23.
        shooterSilhouettes.clear();
        presentationSpinners.clear();
        presentationSpinnerContainers.clear();
        roundTitles.clear();
        cellIndexTracker = 0;

        // Setup Parent grid
        menuGrid = new LinearLayout(mainActivity);
        menuGrid.setOrientation(LinearLayout.VERTICAL);
        menuGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The weight sum of 500 equals the row weights 60 + 4 × 110 in buildMenuRows.
        menuGrid.setWeightSum(500);
        menuGrid.setGravity(Gravity.CENTER);
        menuGrid.setBackgroundColor(getResources().getColor(R.color.darkgreen));
        auto_play_menu_grid_scrollview.addView(menuGrid);

        // Setup and Fill the Rows
        buildMenuRows();
    }

    private void buildMenuRows() {
        // Weight to give each row and its elements
        int[] rowHeightWeights = new int[]{60, 110, 110, 110, 110};
        // There are 5 rows and 7 columns
        // Row 0 and column 0 are the labels
        int pos = 0;
        for (int r = 0; r < 5; ++r) {
            LinearLayout menuGridRowHolder = new LinearLayout(mainActivity);
            menuGridRowHolder.setOrientation(LinearLayout.HORIZONTAL);
            menuGridRowHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, rowHeightWeights[r]));
            menuGridRowHolder.setGravity(Gravity.CENTER);
            // Each row's weight sum is (stands + 1) × 100. With 6 stands that is 700, which
            // matches a 100 label column plus six 100 cells or twelve 50 half cells.
            menuGridRowHolder.setWeightSum((mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS + 1) * 100);

            for (int c = 0; c < 7; ++c) {
                // Row 2 numbers its half cells as columns 1..12 through pos, so buildMenuCell
                // treats col 12 as that row's right edge.
                if(r == 2 && c >= 1){
                    // Report Pair row
                    // Create 2 cells, first half = 0-49.999% and second half = 50-99.999%
                    menuGridRowHolder.addView(buildMenuCell(r, ++pos, 50));
                    menuGridRowHolder.addView(buildMenuCell(r, ++pos, 50));
                } else {
                    menuGridRowHolder.addView(buildMenuCell(r, c, 100));
                }
            }

            // Add to grid
            menuGrid.addView(menuGridRowHolder);
        }
    }

    private RelativeLayout buildMenuCell(int row, int col, int weight) {
        RelativeLayout _cell_container = new RelativeLayout(mainActivity);
        _cell_container.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight));
        _cell_container.setPadding(0, 0, 0, 0);
        _cell_container.setGravity(Gravity.CENTER);

        // Set Background
        if (row < 4) {
            // The last column has no right border
            if (col >= 6 && !(row == 2 && col < 12)) {
                // Right-edge cells (col 6, or col 12 in the report-pair row) get only a bottom
                // border.
                _cell_container.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_bottom)); // Bottom Border Line
            } else {
                _cell_container.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_right_bottom)); // Normal default border lines
            }
        } else {
            // Round has nothing to the right
            if (col < 6) {
                _cell_container.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_right)); // Normal right Border lines
            } else {
                _cell_container.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_none)); // No borders here
            }
        }

        // If a Label Row or column, Add a TextView
        if (row == 0 || col == 0) {
            _cell_container.addView(getNewTextView(row, col));
        } else {
            if (row == 4 && col >= 1) {
                // Shooter Row
                // Add in an image
                _cell_container.addView(getShooterSilhouette(row, col));

            } else {
                // Add in an Spinner
                presentationSpinnerContainers.put(cellIndexTracker, _cell_container);

                // Row 3 gets the 600 true-pair strings; rows 1 and 2 get the plain 1-25 list.
                if (row == 3) {
                    _cell_container.addView(getNewPresSelectSpinner(row, col, cellPresentation_TP_SpinnerItems));
                } else {
                    _cell_container.addView(getNewPresSelectSpinner(row, col, cellPresentationSpinnerItems));
                }
            }
        }

        return _cell_container;
    }

    // Cell Builders
    private TextView getNewTextView(int row, int col) {
        // Configure Label
        TextView newTV = new TextView(mainActivity);
        // Row 0 shows element 1 of the header pair, the stand number; the row titles come from
        // menuTableRowLabels.
        if (row == 0) {
            // Column Header
            newTV.setText(menuTableHeaderLabels.get(col)[1]);
        } else if (col == 0) {
            // Row Header
            newTV.setText(menuTableRowLabels.get(row));
        }

        if (row == 0 || col == 0) {
            newTV.setTextColor(Colors.BLUE_STATIC);
        } else {
            newTV.setTextColor(Colors.GREY_STATIC);
        }
        if (row == 0) {
            newTV.setTextSize(mainActivity.mGlobals.getTextSize(R.dimen.text_size_s));
        } else {
            newTV.setTextSize(mainActivity.mGlobals.getTextSize(R.dimen.text_size_xs));
        }
        newTV.setGravity(Gravity.CENTER);
        newTV.setSingleLine(false);
        newTV.setEllipsize(TextUtils.TruncateAt.END);
        newTV.setPadding(0, 0, 0, 0);
        newTV.setTag("cell_" + row + "_" + col);

        // Keyed by row, so the seven row-0 headers overwrite each other under key 0.
        roundTitles.put(row, newTV);

        return newTV;
    }

    private ImageButton getShooterSilhouette(int row, int col) {
        ImageButton _image_button = new ImageButton(mainActivity);
        // large silhouette image
        _image_button.setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_" + col));

        LinearLayout.LayoutParams iconlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        iconlayoutParams.gravity = Gravity.CENTER;
        _image_button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        _image_button.setAdjustViewBounds(true);
        _image_button.setLayoutParams(iconlayoutParams);

        _image_button.setClickable(true);
        _image_button.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_clear));
        _image_button.setTag("cell_" + row + "_" + col);
        _image_button.setPadding(20, 20, 20, 20);
        final int thisShooterNum = col;
        _image_button.setOnClickListener(new View.OnClickListener() {
            // Per-button toggle state, independent of the silhouette icon that
            // placeShootersAtStations later paints.
            boolean isActive = false;

            @Override
            public void onClick(View v) {
                // All positions need to be set before they can be toggled individually
                if (startingActiveStands.size() < mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS || isActive && startingActiveStands.size() == mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS) {
                    // While fewer stands than CURRENT_MENU_NUM_PLAYERS are placed, any button
                    // toggles. Once the count is reached, only an active button may be turned off,
                    // so these clicks never push the list past the player count.
                    if (isActive) {
                        // Remove ability
                        ((ImageButton) v).setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_white"));
                        isActive = false;
                        // remove from Active Stands
                        if (startingActiveStands.contains(thisShooterNum)) {
                            // The cast to Object makes List.remove drop the stand value rather
                            // than the element at that index.
                            startingActiveStands.remove((Object) thisShooterNum);
                        }
                    } else {
                        ((ImageButton) v).setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_large"));
                        isActive = true;
                        // Add to Active Stands
                        if (!startingActiveStands.contains(thisShooterNum)) {
                            startingActiveStands.add(thisShooterNum);
                        }
                    }
                }
            }
        });
        shooterSilhouettes.put(col, _image_button);
        return _image_button;
    }

    private void getFirstShooterStand() {
        // Starts from 6, so an empty list yields stand 6; stands {4, 2, 5} yield 2.
        int lowestStand = 6;
        for (int stnd : startingActiveStands) {
            if (stnd < lowestStand) {
                lowestStand = stnd;
            }
        }
        starting_stand = lowestStand;
        DebugLog.loge("Starting Stand: " + starting_stand);
    }

    private Spinner getNewPresSelectSpinner(int row, final int col, List<String> listItems) {
        // The spinner receives its cell index here, before the increment at registration below.
        CustomSpinner cellPresentationSpinner = new CustomSpinner(mainActivity, cellIndexTracker, row, col, mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mainActivity, android.R.layout.simple_spinner_item, listItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextColor(Colors.DARK_GREY_STATIC);
                tv.setSingleLine();
                if (mainActivity.mGlobals.isTablet()) {
                    tv.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs_tablet));
                } else {
                    tv.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs));
                }
                return v;
            }

        };

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        cellPresentationSpinner.setGravity(Gravity.CENTER);
        cellPresentationSpinner.setPadding(0, 0, 0, 0);
        cellPresentationSpinner.setAdapter(dataAdapter);
        cellPresentationSpinner.setTag("cell_" + row + "_" + col);
        cellPresentationSpinner.setBackground(null);
        cellPresentationSpinner.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        cellPresentationSpinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        presentationSpinners.put(cellIndexTracker++, cellPresentationSpinner);

        return cellPresentationSpinner;
    }

    public int getCurrentShooterNumber(int currentStand, int shooterOffset) {
        // The result lies in 0..N-1, and 0 stands for shooter N. For example, stand 2 at offset 3
        // with 6 stands gives (2-3)%6 = -1, plus 6 = 5.
        int currentShooterNumber = (currentStand - shooterOffset) % mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
        if (currentShooterNumber < 0) {
            currentShooterNumber += mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
        }
        return currentShooterNumber;
    }

    // Creates A sequenced list of choices for which to traverse.
    // It is also used for stepping forward and backward.
    // Each entry: {stand, round, second throw of report pair, shooter offset, cell index, shooter number}
    public void buildCellMap() {
        currentCellTracker = 0;
        cellSequence.clear();
        // The map is built over all stands 0..CURRENT_MENU_NUM_STANDS-1, kept in a local list so
        // the shooter placements the user chose are left as they are.
        List<Integer> allStands = new ArrayList<>();
        // Confirm all Stands are active
        for(int temp = 0; temp < mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS; ++temp){
            allStands.add(temp);
        }

        int cellPosition = 0;
        // The start offset moves where rounds 2 and 3 begin, while round 1 begins at each offset's
        // own position.
        int shooterStartOffset = starting_stand - 1;
        // Produces one block of up to 24 entries for each offset 0..N-1, so 6 stands with singles
        // on give 144 entries.
        for (int sOffset = 0; sOffset < mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS; ++sOffset) {
            boolean startR1 = true;
            boolean startR2 = true;
            boolean startR3 = true;
            List<Integer> temp_activeStands = new ArrayList<>();
            // Set Shifted Stands
            for (int s = 0; s < allStands.size(); ++s) {
                // Rotates 0..N-1 by sOffset into 1..N. With 6 stands and sOffset 0 the list is [6,
                // 1, 2, 3, 4, 5], and its element 0 starts round 1.
                int offsetStand = (allStands.get(s) + mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS + sOffset) % mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS; // 0-based offset index
                // 0 is 6
                if (offsetStand <= 0) {
                    offsetStand += mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
                }
                temp_activeStands.add(offsetStand);
            }

            // Find the Cell Round & Stand from the cell_index
            for (int x = 0; x < 24; ++x) {
                int cellRound;
                int standTracker;
                boolean currentRoundDblTracker = false;
                int currentCellIndexTracker;
                int currentShooterTracker;
                // Correct Cell stand and number based on the x index
                boolean isActiveCell = true;
                if (x <= 5) {
                    if (startR1) {
                        // With 6 stands, element 0 is sOffset, or 6 when sOffset is 0, which the >
                        // 5 check folds to cell 0. The singles then run sOffset, sOffset+1, ...,
                        // wrapping after cell 5.
                        cellPosition = temp_activeStands.get(0); // Set the cellPosition to the current sOffset equivalent
                        startR1 = false;
                    } else {
                        ++cellPosition;
                    }
                    if(cellPosition > 5){
                        cellPosition = cellPosition - 6;
                    }
                    cellRound = 1;
                    if(mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES == 1){
                        // Singles are disabled
                        isActiveCell = false;
                    }

                } else if (x > 5 && x <= 17) {
                    if (startR2) {
                        // Round 2 starts at cell 6 + 2 × (start offset + sOffset) and steps by
                        // one, wrapping from 18 back to 6. Because the start is even, each first
                        // half is directly followed by its own second half. For example, starting
                        // stand 1 with sOffset 1 gives 8, 9, ..., 17, 6, 7.
                        cellPosition = (x + (shooterStartOffset * 2) + (sOffset * 2));
                        startR2 = false;
                    } else {
                        ++cellPosition;
                    }
                    if(cellPosition > 17){
                        cellPosition = cellPosition - 12;
                    }
                    cellRound = 2;
                } else {
                    if (startR3) {
                        // Round 3 starts at cell 18 + start offset + sOffset and wraps from 24
                        // back to 18. For example, starting stand 1 with sOffset 2 gives 20..23,
                        // 18, 19.
                        cellPosition = (x + shooterStartOffset + sOffset);
                        startR3 = false;
                    } else {
                        ++cellPosition;
                    }
                    if(cellPosition > 23){
                        cellPosition = cellPosition - 6;
                    }
                    cellRound = 3;
                }

                // Cell index (tag index 0-23) of this step
                currentCellIndexTracker = cellPosition;

                // Determine what stand based on the cell index
                switch (currentCellIndexTracker) {
                    // Maps a cell index to its stand. Singles and true pairs have one cell per
                    // stand, and report-pair halves two per stand (6-7 stand 1, 8-9 stand 2, and
                    // so on); the default covers cells 5, 16, 17 and 23.
                    case 0:
                    case 6:
                    case 7:
                    case 18:
                        standTracker = 1;
                        break;
                    case 1:
                    case 8:
                    case 9:
                    case 19:
                        standTracker = 2;
                        break;
                    case 2:
                    case 10:
                    case 11:
                    case 20:
                        standTracker = 3;
                        break;
                    case 3:
                    case 12:
                    case 13:
                    case 21:
                        standTracker = 4;
                        break;
                    case 4:
                    case 14:
                    case 15:
                    case 22:
                        standTracker = 5;
                        break;
                    default:
                        standTracker = 6;
                        break;
                }

                // See if the stand tracker's cell should be included at all
                if(standTracker > mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS){
                    // Cell is not needed
                    isActiveCell = false;
                }

                // Odd cell indexes in round 2 are the second throw of a report pair
                if (cellRound == 2) {
                    if ((currentCellIndexTracker % 2) != 0) {
                        currentRoundDblTracker = true;
                    }
                }

                // Double Shooter Condition
                currentShooterTracker = getCurrentShooterNumber(standTracker, sOffset);
                // Shooter 0 from getCurrentShooterNumber is read as shooter N and then checked
                // against the rotated stand list. For example, stand 6 at offset 0 gives 0, which
                // becomes 6.
                if (temp_activeStands.size() > 0) {
                    // makeshift modulo for special cases
                    if (currentShooterTracker == 0) {
                        currentShooterTracker += mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
                    }
                    if(!temp_activeStands.contains(currentShooterTracker)){
                        DebugLog.loge("Exclude " + currentShooterTracker);
                        isActiveCell = false;
                    }
                } else {
                    // Not valid, we have to have a shooter
                    if(currentShooterTracker == 0 || currentShooterTracker > mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS){
                        isActiveCell = false;
                    }
                }

                if (isActiveCell) {
                    // Inactive cells are left out entirely, which is how
                    // hideAndChangeUnusedSpinners knows to hide them.
                    cellSequence.add(new Object[]{standTracker, cellRound, currentRoundDblTracker, sOffset, currentCellIndexTracker, currentShooterTracker});
                }
            }
        }
        // Dumps the finished sequence to the error log, one line per position.
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        for (int seqIndex = 0; seqIndex < cellSequence.size(); ++seqIndex) {
            sb.append(seqIndex).append(" -> ");
            sb.append("ST:").append(cellSequence.get(seqIndex)[0]).append(",   ");
            sb.append("RD:").append(cellSequence.get(seqIndex)[1]).append(",   ");
            sb.append("SO:").append(cellSequence.get(seqIndex)[3]).append(",   ");
            sb.append("IX:").append(cellSequence.get(seqIndex)[4]).append(",   ");
            sb.append("SN:").append(cellSequence.get(seqIndex)[5]).append("\n");
        }
        DebugLog.loge(sb.toString());
    }
}
