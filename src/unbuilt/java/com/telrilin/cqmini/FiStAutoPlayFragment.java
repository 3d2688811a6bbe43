/*
 * Runs an automatic play screen with a grid of presentation spinners for singles, report pairs and
 * true pairs, plus a row of shooter silhouettes, and drives connected Minis through that grid.
 * onResume fills the label, item and colour tables, and onDelayedResume then reads them to build
 * the grid and load the saved menu. buildCellMap flattens the grid into cellSequence, with one
 * entry per cell per shooter offset, and currentCellTracker walks that list. goToCell,
 * placeShootersAtStations and updateUI must run in that order so shooter numbers match the new
 * offset. The Begin/Pull, no-bird and skip buttons move the tracker and send BLE packets through
 * mGlobals to ready or fire each presentation's Mini.
 */
package com.telrilin.cqmini;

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

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps the play position (currentCellTracker and the stand, round, offset and shooter it implies)
 * in fields beside the grid views, and most methods read and write those fields directly instead
 * of passing values.
 */
public class FiStAutoPlayFragment extends Fragment {
    private MainActivity mainActivity;
    /**
     * Static, so every instance shares it; when true, executeCurrentThrow sends packet code 100
     * instead of code 4.
     */
    public static boolean striveForMoreAccuracy = false;
    /**
     * Created in onDelayedResume and set to null in onStop; goToNextThrow and goToPreviousThrow do
     * nothing while it is null.
     */
    public FiStHeaderController FistHeader;
    public ScrollView auto_play_menu_grid_scrollview;
    private RelativeLayout noBirdBtnContainer, skipBtnContainer;
    private TextView pullBtnLabel, currentStandLabel, currentOperationLabel;
    private ImageButton pullBtn, currentShooterSilhouette;
    private LinearLayout menuGrid;
    /**
     * Round values follow cellSequence: 1 singles, 2 report pairs, 3 true pairs. These are also
     * the keys of menuTableRowLabels, so the details label can look them up directly.
     */
    public int currentRound = 1;
    public boolean currentRoundDbl = false;
    public int currentStand = 1;
    /**
     * Text of the current cell's spinner: either a presentation number such as 6 or a true pair
     * such as 3-7.
     */
    public String currentThrow = "6";
    public int currentShooter = 1;
    /**
     * Rotation step from 0 to CURRENT_MENU_NUM_STANDS-1, copied from the current cellSequence
     * entry by goToCell.
     */
    public int currentShooterOffset = 0;
    /**
     * Mini ID and the values from columns 1 to 3 of CURRENT_PRESENTATIONS for the last
     * presentation passed to executeCurrentThrow.
     */
    public int TS_THROW_MINI_ID = 0;
    public int TS_THROW_MINI_ROT = 0;
    public int TS_THROW_MINI_ROL = 0;
    public int TS_THROW_MINI_TIL = 0;
    /**
     * The same four values for the last presentation that getNextMiniReady looked up, set even
     * when the throttle then skips the call.
     */
    public int TS_G2P_MINI_ID = 0;
    public int TS_G2P_MINI_ROT = 0;
    public int TS_G2P_MINI_ROL = 0;
    public int TS_G2P_MINI_TIL = 0;
    private final boolean METHOD_TRACE_DEBUGGING = false;
    /**
     * 0 before Begin is pressed and 1 once play has started; changeSpinnerState enables spinners
     * only in state 0.
     */
    public int menu_state = 0;
    /**
     * Separate clocks throttle getNextMiniReady for direction 3 and direction 1. onActivityCreated
     * sets both to the current time, so a throttled call within 699 ms of creation is dropped.
     */
    long TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS = 0;
    long TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS = 0;
    /**
     * Limits updateSelectedMiniInMachinesbar to one run per 200 ms.
     */
    long TIME_PREVIOUS_UPDATE_MINI_BAR = 0;
    /**
     * Play order built by buildCellMap. Readers cast each field by its position, for example index
     * 4 for the spinner key.
     */
    LinkedList<Object[]> cellSequence = new LinkedList<>();
    /**
     * Last value of CURRENT_MENU_SKIP_SINGLES that enableSinglesRow applied; updateUI compares
     * against it so it reacts only to a change.
     */
    int lastUpdatedSinglesRow = 0;
    /**
     * Offset already applied to startingActiveStands, so placeShootersAtStations rotates by the
     * difference only.
     */
    int lastShiftOffset = 0;
    /**
     * True while a dialog started by showMinisMovingDialog is up; a timer clears it 50 ms after
     * the dialog's duration.
     */
    boolean dialogIsShowing = false;

    /**
     * Silhouette buttons keyed by their column, which is the stand number 1 to 6.
     */
    private final SparseArray<ImageButton> shooterSilhouettes = new SparseArray<>();
    /**
     * The 24 cell spinners keyed by creation order: 0-5 singles, 6-17 report pairs with two per
     * stand, and 18-23 true pairs. presentationSpinnerContainers uses the same keys.
     */
    private final SparseArray<Spinner> presentationSpinners = new SparseArray<>();
    /**
     * Next key to hand out while spinners are built; buildFistTable resets it to 0.
     */
    private int cellIndexTracker = 0;
    private final SparseArray<RelativeLayout> presentationSpinnerContainers = new SparseArray<>();
    /**
     * Text views keyed by row; row 1 is the singles title that enableSinglesRow recolours. Each
     * header cell overwrites key 0 in turn.
     */
    private final SparseArray<TextView> roundTitles = new SparseArray<>();
    /**
     * Maps shooter numbers 1 to 6 to colour resource IDs, so looking up any other number yields 0.
     */
    private final SparseIntArray shooterColors = new SparseIntArray();
    /**
     * Position in cellSequence, not a spinner key; getCurrentCellIndex converts it.
     */
    private int currentCellTracker = 0;
    /**
     * Maps each stand to the shooter standing there for the current offset;
     * placeShootersAtStations fills it.
     */
    private final SparseIntArray shooterPlacements = new SparseIntArray();
    /**
     * Stands that still hold a marked shooter after rotation; hideAndChangeUnusedSpinners colours
     * only their cells.
     */
    private final List<Integer> currentlyActiveStands = new ArrayList<>();
    private final SparseIntArray shooterPlacementsOffsets = new SparseIntArray();
    /**
     * Stands the user marked in the Shooters row. placeShootersAtStations rotates it in place, and
     * buildCellMap replaces it.
     */
    private final List<Integer> startingActiveStands = new ArrayList<>();
    /**
     * Lowest marked stand, set by getFirstShooterStand; buildCellMap uses it to shift where the
     * report-pair and true-pair rows start.
     */
    private int starting_stand = 1;
    /**
     * Maps each column to a letter and a number; the shown code reads only the number at index 1.
     */
    private final SparseArray<String[]> menuTableHeaderLabels = new SparseArray<>();
    private final SparseArray<String> menuTableRowLabels = new SparseArray<>();
    /**
     * Choices 1 to 25 for singles and report-pair cells; the true-pair list beside it holds
     * ordered pairs instead.
     */
    private final List<String> cellPresentationSpinnerItems = new ArrayList<>();
    private final List<String> cellPresentation_TP_SpinnerItems = new ArrayList<>();
    private final int useStandLetterLabels = 1;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not MainActivity causes a ClassCastException here; every other method
        // reaches globals and machines through this field.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fi_st_auto_play, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity.mGlobals.updateContainersUI();
        TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS = System.currentTimeMillis();
        TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();

        mainActivity.mGlobals.showLoadingSpinnerDialogForTime(2000, 16);
        // Builds the sequence early, but the clear of startingActiveStands further down leaves no
        // stands marked for the first placeShootersAtStations call in onDelayedResume.
        buildCellMap();

        // These tables must be filled before buildFistTable runs, because header cells, row titles
        // and spinner adapters read them.
        menuTableHeaderLabels.clear();
        menuTableHeaderLabels.put(0, new String[]{"",""});
        menuTableHeaderLabels.put(1, new String[]{"A","1"});
        menuTableHeaderLabels.put(2, new String[]{"B","2"});
        menuTableHeaderLabels.put(3, new String[]{"C","3"});
        menuTableHeaderLabels.put(4, new String[]{"D","4"});
        menuTableHeaderLabels.put(5, new String[]{"E","5"});
        menuTableHeaderLabels.put(6, new String[]{"F","6"});

        menuTableRowLabels.clear();
        menuTableRowLabels.put(1, getString(R.string.Single));
        menuTableRowLabels.put(2, getString(R.string.Report_Pair));
        menuTableRowLabels.put(3, getString(R.string.True_Pair));
        menuTableRowLabels.put(4, getString(R.string.Shooters));

        cellPresentationSpinnerItems.clear();
        for(int i=1; i<=25; i++) cellPresentationSpinnerItems.add(String.valueOf(i));

        cellPresentation_TP_SpinnerItems.clear();
        // Adds every ordered pair except equal ones; for example i=3, j=7 adds 3-7, and 5-5 is
        // skipped. That gives 25*24 = 600 items.
        for(int i=1; i<=25; i++) for (int j=1; j<=25; j++) if(i!=j) cellPresentation_TP_SpinnerItems.add(i + "-" + j);

        shooterColors.clear();
        shooterColors.put(1, R.color.orange);
        shooterColors.put(2, R.color.green);
        shooterColors.put(3, R.color.red);
        shooterColors.put(4, R.color.darkblue);
        shooterColors.put(5, R.color.purple);
        shooterColors.put(6, R.color.teal);

        // Clears the stands that buildCellMap just filled, so no shooters count as placed until a
        // rebuild or a tap on a silhouette.
        startingActiveStands.clear();

        shooterPlacementsOffsets.clear();
        shooterPlacementsOffsets.put(1, 0);
        shooterPlacementsOffsets.put(2, 0);
        shooterPlacementsOffsets.put(3, 0);
        shooterPlacementsOffsets.put(4, 0);
        shooterPlacementsOffsets.put(5, 0);
        shooterPlacementsOffsets.put(6, 0);

        auto_play_menu_grid_scrollview = mainActivity.findViewById(R.id.auto_play_menu_grid_scrollview);

        mainActivity.mGlobals.runDelayedFrontendTask(11, 200);

        noBirdBtnContainer = mainActivity.findViewById(R.id.noBirdBtnContainer);
        skipBtnContainer = mainActivity.findViewById(R.id.skipBtnContainer);
        pullBtnLabel = mainActivity.findViewById(R.id.pullBtnLabel);
        pullBtn = mainActivity.findViewById(R.id.pullBtn);
    }

    /**
     * Builds the grid views, places shooters, wires the buttons, creates the header and loads the
     * current menu. setupUIElements runs before FistHeader exists, and its path through updateUI
     * does not touch the header.
     */
    public void onDelayedResume() {
        buildFistTable();

        placeShootersAtStations(true);
        setupUIElements(true);

        FistHeader = new FiStHeaderController(mainActivity);
        loadTableData(mainActivity.mGlobals.CURRENT_MENU_ID);

        menu_state = 0;
        changeMenuState();
    }

    @Override
    public void onStop() {
        super.onStop();

        // After this, goToNextThrow and goToPreviousThrow return early, so timer tasks still
        // pending cannot move the tracker.
        FistHeader = null;
    }


    // * Setup * //
    private void setupUIElements(boolean resetCells) {
        currentShooterSilhouette =  mainActivity.findViewById(R.id.currentShooterSilhouette);
        currentStandLabel =  mainActivity.findViewById(R.id.currentStandLabel);
        currentOperationLabel =  mainActivity.findViewById(R.id.currentOperationLabel);

        currentShooterSilhouette.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { click_currentShooterSilhouette(); }});
        ImageButton noBirdBtn = mainActivity.findViewById(R.id.noBirdBtn);
        noBirdBtn.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { click_noBird(); }});
        // This local shadows the pullBtn field found in onResume; both come from the same view ID.
        ImageButton pullBtn = mainActivity.findViewById(R.id.pullBtn);
        pullBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Blocks the button until enough stands are marked. For example, with
                // CURRENT_MENU_NUM_PLAYERS at 3 and one stand marked, the alert asks for 2 more
                // shooters.
                if (startingActiveStands.size() < mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS) {
                    mainActivity.mGlobals.dialog_alert("Shooters need to be placed at their stands", "In the \"Shooters\" row of the grid, please click the stands where shooters are located.\n\nThis menu needs " + (mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS - startingActiveStands.size()) + " more shooters placed at their stands.");
                } else if (menu_state == 0) {
                    // The first press records the lowest marked stand, switches to play state and
                    // readies the first Mini. The dialog opened here makes the nested
                    // showMinisMovingDialog calls do nothing while it is up.
                    getFirstShooterStand();
                    menu_state = 1;
                    showMinisMovingDialog(3000);
                    changeMenuState();
                    click_currentShooterSilhouette();
                } else {
                    click_pull();
                }
            }});
        ImageButton skipBtn = mainActivity.findViewById(R.id.skipBtn);
        skipBtn.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { click_skip(true, getCurrentCellIndex()); }});

        mainActivity.mGlobals.setButtonSize(R.id.noBirdBtn, 1);
        mainActivity.mGlobals.setButtonSize(R.id.pullBtn, 3);
        mainActivity.mGlobals.setButtonSize(R.id.skipBtn, 1);
        mainActivity.mGlobals.setTextSize(R.id.noBirdBtnLabel, R.dimen.text_size_s);
        mainActivity.mGlobals.setTextSize(R.id.pullBtnLabel, R.dimen.text_size_s);
        mainActivity.mGlobals.setTextSize(R.id.skipBtnLabel, R.dimen.text_size_s);

        noBirdBtn.setPadding(mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON);
        pullBtn.setPadding(mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON);
        skipBtn.setPadding(mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON, mainActivity.mGlobals.PADDING_LARGE_BTN_ICON);

        updateUI(resetCells);
    }

    /**
     * State 0 hides the no-bird and skip buttons, labels the main button Begin and greys every
     * spinner while leaving them editable. Otherwise the buttons show and the label becomes Pull.
     * In that case spinner enablement changes only the next time changeSpinnerState runs.
     */
    public void changeMenuState() { // 0 Begin, 1: Pull
        if (menu_state == 0) {
            noBirdBtnContainer.setVisibility(View.INVISIBLE);
            skipBtnContainer.setVisibility(View.INVISIBLE);
            pullBtnLabel.setText(getString(R.string.Begin));
            mainActivity.mGlobals.changeIcon(pullBtn, R.drawable.ic_play);
            for (int i = 0; i < presentationSpinners.size(); i++) changeSpinnerState(i, 3, Colors.LIGHT_GREY_STATIC);
            FistHeader.enableDisableHeader(false, true);
        } else {
            noBirdBtnContainer.setVisibility(View.VISIBLE);
            skipBtnContainer.setVisibility(View.VISIBLE);
            pullBtnLabel.setText(getString(R.string.Pull));
            mainActivity.mGlobals.changeIcon(pullBtn, R.drawable.ic_target);
            FistHeader.enableDisableHeader(false, false);
        }
    }

    /**
     * In the report-pair round it readies the current cell's presentation at once, then the next
     * cell's 700 ms later, so both birds of the pair are prepared before the pull. Other rounds
     * ready only the current throw, throttled as a next press.
     */
    public void click_currentShooterSilhouette() {
        if (currentRound == 2) {
            int CELL_INDEX_CURRENT = getCurrentCellIndex();
            String currentDoublePresentationString = presentationSpinners.get(CELL_INDEX_CURRENT).getSelectedItem().toString();
            // Even keys 6 to 16 are the first bird of each pair, so the moving dialog appears only
            // when a new pair starts.
            if (CELL_INDEX_CURRENT == 6 || CELL_INDEX_CURRENT == 8 || CELL_INDEX_CURRENT == 10 || CELL_INDEX_CURRENT == 12 || CELL_INDEX_CURRENT == 14 || CELL_INDEX_CURRENT == 16) showMinisMovingDialog(3500);
            getNextMiniReady(2, currentDoublePresentationString);
            // The delayed task runs on a Timer thread, not the UI thread.
            new Timer().schedule(new TimerTask() { @Override public void run() {
                getNextMiniReady(2, presentationSpinners.get(getNextCellIndex()).getSelectedItem().toString()); // Give the first call a head start
            }}, 700);
        } else {
            getNextMiniReady(3, currentThrow);  // Act like you clicked next
        }
    }

    /**
     * click_pull advances the tracker after firing, so stepping back returns to the cell just
     * thrown. That cell's Mini is then readied again, throttled as a previous press.
     */
    public void click_noBird() {
        showMinisMovingDialog(2000);
        goToPreviousThrow();  // Act like you clicked prev
        getNextMiniReady(1, currentThrow);
    }

    /**
     * Fires the current cell and then advances. A true pair such as 4-9 fires 4 at once and 9
     * after 10 ms. After the first bird of a report pair the tracker moves straight to the second
     * cell. Otherwise click_skip advances 1300 ms later and readies the next Mini.
     */
    public void click_pull() {
        int CELL_INDEX_CURRENT = getCurrentCellIndex();
        String currentPresentationString = presentationSpinners.get(CELL_INDEX_CURRENT).getSelectedItem().toString();

        if (currentPresentationString.contains("-")) {
            // True pair: fire the second presentation shortly after the first
            final String currThrows[] = getStrPresentationsFromTruePair(currentPresentationString);
            executeCurrentThrow(currThrows[0]);

            new Timer().schedule(new TimerTask() { @Override public void run() {
                executeCurrentThrow(currThrows[1]);
            }}, 10);
        } else {
            executeCurrentThrow(currentPresentationString);
        }

        if (CELL_INDEX_CURRENT == 6 || CELL_INDEX_CURRENT == 8 || CELL_INDEX_CURRENT == 10 || CELL_INDEX_CURRENT == 12 || CELL_INDEX_CURRENT == 14 || CELL_INDEX_CURRENT == 16) {    // Or go straight to the 2nd presentation
            goToNextThrow();
        } else {
            showMinisMovingDialog(4000);
            // click_skip updates views, so the Timer callback hands it to runOnUiThread.
            new Timer().schedule(new TimerTask() { @Override public void run() {
                mainActivity.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        click_skip(false, CELL_INDEX_CURRENT);
                    } });
            }}, 1300);
        }
    }

    /**
     * Advances one cell and readies its Mini as a throttled next press. If the new cell is the
     * first bird of a report pair, the second bird's presentation is readied 700 ms later without
     * throttling.
     */
    public void click_skip(boolean getReady, int CELL_INDEX_CURRENT) {
        if (getReady) showMinisMovingDialog(3500);

        goToNextThrow();
        getNextMiniReady(3, currentThrow);

        if (!currentRoundDbl && currentRound == 2) {
            new Timer().schedule(new TimerTask() { @Override public void run() {
                getNextMiniReady(2, presentationSpinners.get(getNextCellIndex()).getSelectedItem().toString());  // Attempt to start moving mini for pull
            }}, 700);
        }
    }


    /**
     * Loads the menu into globals and sets each spinner from CURRENT_MENU_SETUP. If fewer Minis
     * are connected than the menu uses, each spinner is set to its first item instead.
     */
    public void loadTableData(int menuID) {
        mainActivity.mGlobals.FIST_DB_Helper.loadMenu(menuID);
        if (FistHeader != null) FistHeader.loadTableDataIntoHeader(menuID);

        // * Attempt to apply the saved global data at startup * //
        int menuGood = 1;
        if (FistHeader != null) {
            List<Integer> minisInString = FistHeader.getDifferentMinisInCurrentMenu();
            // For example, a menu that uses 3 different Minis with only 2 connected shows the
            // alert and resets every cell.
            if (mainActivity.mMachines.getNumberOfConnectedMachines() < minisInString.size()) {
                FistHeader.alert_notEnoughMinis(mainActivity.mMachines.getNumberOfConnectedMachines(), minisInString.size());
                menuGood = 0;
            }
        }

        // Spinner keys map to setup rows: 0-5 to round 0, 6-17 to round 1 at index key-6, and
        // 18-23 to round 2 at index key-18. Key 9, for example, reads CURRENT_MENU_SETUP[1][3].
        for (int cellIndex = 0; cellIndex < presentationSpinners.size(); cellIndex++) {
            Spinner currentSpinner = presentationSpinners.get(cellIndex);
            int round;
            int stand = cellIndex;

            if (cellIndex < 6) {
                round = 0;
            } else if (cellIndex < 18) {
                round = 1;
                stand = cellIndex-6;
            } else {
                round = 2;
                stand = cellIndex-18;
            }

            if (menuGood == 1) {
                currentSpinner.setSelection(mainActivity.mGlobals.getSpinnerItemIndex( currentSpinner, mainActivity.mGlobals.CURRENT_MENU_SETUP[round][stand] ));
            } else {
                currentSpinner.setSelection(0);
            }
        }

        // Rereads the current throw text from the new selections without rebuilding the sequence.
        updateCurrentShooterAndThrow();
        updateUI(false);
    }


    // * Update UI * //
    public void updateUI(boolean restartCellSequence) {
        // Reads shooter and throw before any rebuild. When restarting, buildCellMap and
        // goToCell(0) reset the position, and the steps below then use the new entry.
        updateCurrentShooterAndThrow();
        if (restartCellSequence) {
            buildCellMap();
            currentCellTracker = 0;
            goToCell(currentCellTracker);
        }

        // Must follow goToCell, so that shooterPlacements reflects the entry's offset before the
        // labels and colours read it.
        placeShootersAtStations(false);

        updateCurrentDetailsSection();

        updateGridHighlightedCell();

        // Only a change of the global skip flag calls enableSinglesRow, and any value other than 1
        // enables the row. That method sets lastUpdatedSinglesRow before it calls updateUI again,
        // so the nested call does not repeat the step.
        if (lastUpdatedSinglesRow != mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES) {
            enableSinglesRow((mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES == 1 ? false : true));
        }

        updateSelectedMiniInMachinesbar();
    }

    /**
     * Colours the current spinner and its container with the current shooter's colour and resets
     * all the others. Keys 5, 17 and 23 end their rows and get only a bottom border, matching the
     * layout from buildMenuCell.
     */
    private void updateGridHighlightedCell() {
        DebugLog.loge("2. Update Highlighted Cells. Offset: " + currentShooterOffset);
        int currentSpinnerIndex = getCurrentCellIndex();
        for (int i=0; i<presentationSpinners.size(); i++) {
            if (i==currentSpinnerIndex) {
                presentationSpinners.get(i).setBackgroundResource(shooterColors.get(currentShooter));
                presentationSpinnerContainers.get(i).setBackgroundResource(shooterColors.get(currentShooter));
            } else {
                if (i==5 || i==17 || i==23) {
                    presentationSpinners.get(i).setBackground(ContextCompat.getDrawable(mainActivity,R.drawable.button_clear));
                    presentationSpinnerContainers.get(i).setBackground(ContextCompat.getDrawable(mainActivity,R.drawable.border_bottom));
                } else {
                    presentationSpinners.get(i).setBackground(ContextCompat.getDrawable(mainActivity,R.drawable.button_clear));
                    presentationSpinnerContainers.get(i).setBackground(ContextCompat.getDrawable(mainActivity,R.drawable.border_right_bottom));
                }
            }
        }
        hideAndChangeUnusedSpinners();
    }


    /**
     * Spinners absent from every cellSequence entry are turned white and disabled. Then each entry
     * is checked: while too few stands are marked, all its cells go grey. Otherwise the current
     * cell gets state 4, cells of active stands at the current offset take their shooter's colour,
     * and cells of stands without a shooter go grey.
     */
    private void hideAndChangeUnusedSpinners() {
        DebugLog.loge("3. Hide Unused Spinners. Offset: " + currentShooterOffset);

        for(int i=0; i<presentationSpinners.size(); i++) {
            boolean foundCellThatShouldBeUsed = false;
            for(Object[] cellSeqObj : cellSequence) {
                if (i == (int)cellSeqObj[4]) foundCellThatShouldBeUsed = true;
            }
            if (foundCellThatShouldBeUsed == false) changeSpinnerState(i, 1, Colors.WHITE_STATIC);
        }

        for(Object[] cellSeqObj : cellSequence) {
            if (startingActiveStands.size() < mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS) {
                changeSpinnerState((int)cellSeqObj[4], 3, Colors.LIGHT_GREY_STATIC);
            } else {
                if (currentlyActiveStands.contains((int)cellSeqObj[0])) {
                    // Matches by spinner key, so every entry for the current cell sets state 4,
                    // whatever its offset.
                    if ((int)cellSequence.get(currentCellTracker)[4] == (int)cellSeqObj[4]) {
                        changeSpinnerState((int)cellSeqObj[4], 4, Colors.WHITE_STATIC);
                    } else {
                        // Entries for other offsets leave the cell as earlier steps set it, so
                        // only the active rotation paints shooter colours.
                        if ((int)cellSeqObj[3] == currentShooterOffset) {
                            changeSpinnerState((int)cellSeqObj[4], 2, ContextCompat.getColor(mainActivity.getApplicationContext(), shooterColors.get((int)cellSeqObj[5])));
                        }
                    }
                } else {
                    changeSpinnerState((int)cellSeqObj[4], 3, Colors.LIGHT_GREY_STATIC);
                }
            }
        }
    }

    /**
     * Un-targets every Mini and targets the one for the current throw. For a true pair both halves
     * are targeted, the second only when it maps to a different Mini.
     */
    private void updateSelectedMiniInMachinesbar() {
        if (System.currentTimeMillis() - TIME_PREVIOUS_UPDATE_MINI_BAR > 200) {
            TIME_PREVIOUS_UPDATE_MINI_BAR = System.currentTimeMillis();
            if (currentThrow.contains("-")) {
                final String currThrows[] = getStrPresentationsFromTruePair(currentThrow);
                mainActivity.mMachines.unTargetAllMinis();
                mainActivity.mMachines.targetMini(getMiniIDForCurrentThrow(currThrows[0]));
                if (getMiniIDForCurrentThrow(currThrows[0]) != getMiniIDForCurrentThrow(currThrows[1]))
                    mainActivity.mMachines.targetMini(getMiniIDForCurrentThrow(currThrows[1]));
            } else {
                // getMiniIDForCurrentThrow returns -1 for a bad number. Any exception thrown
                // inside this block is printed rather than passed on.
                try {
                    int miniID = getMiniIDForCurrentThrow(currentThrow);
                    mainActivity.mMachines.unTargetAllMinis();
                    mainActivity.mMachines.targetMini(miniID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the current shooter's silhouette, the word Stand followed by the header number for
     * currentStand, and the round's row label followed by the throw text.
     */
    private void updateCurrentDetailsSection() {
        updateCurrentShooterAndThrow();
        mainActivity.mGlobals.changeIcon(currentShooterSilhouette, mainActivity.mGlobals.getDrawableResId("ic_silhouette_" + currentShooter));
        // menuTableHeaderLabels has keys 0 to 6 only, so a stand outside that range gets null
        // here.
        String currentStandText = getString(R.string.Stand) + " " + menuTableHeaderLabels.get(currentStand)[1];
        currentStandLabel.setText( currentStandText );
        String operationLabelText = menuTableRowLabels.get(currentRound) + " " + currentThrow;
        currentOperationLabel.setText(operationLabelText);
    }

    /**
     * Turns the position in cellSequence into the spinner key stored at index 4 of its entry.
     */
    public int getCurrentCellIndex() {
        return ((int)cellSequence.get(currentCellTracker)[4]);
    }
    public int getNextCellIndex() {
        // Wrap around to the first cell after the last one
        if (currentCellTracker == cellSequence.size()-1) {
            return ((int)cellSequence.get(0)[4]);
        } else {
            return ((int)cellSequence.get(currentCellTracker+1)[4]);
        }
    }

    /**
     * Rotates the marked stands by the change in offset, then records which shooter stands where
     * and updates the silhouette icons. Passing true first resets both offsets to 0, so no
     * rotation happens.
     */
    public void placeShootersAtStations(boolean alertContainerChange) {
        if (alertContainerChange) {
            this.currentShooterOffset = 0;
            this.lastShiftOffset = 0;
        }

        DebugLog.loge("1. Place Shooters At Stations. Offset: " + currentShooterOffset);

        final List<Integer> startingActiveStandsCopy = new ArrayList<>();
        // For example, with 6 stands, marked stands 2 and 5 and a shiftAmt of 1 become 3 and 6,
        // because (5+6+1)%6 is 0. A shiftAmt of -1 turns 2 into 1.
        int shiftAmt = this.currentShooterOffset - this.lastShiftOffset;
        this.lastShiftOffset = this.currentShooterOffset;
        for(int i=0; i<startingActiveStands.size(); i++) startingActiveStandsCopy.add(startingActiveStands.get(i));
        // The list is cleared and refilled from a copy because each call shifts the stands already
        // stored. Only the change in offset since the last shift is applied.
        startingActiveStands.clear();
        for(int i=0; i<startingActiveStandsCopy.size(); i++) { // Offset the cells using the save list
            // Rotates the remembered stands by the change in offset, using the same wrap rule as
            // buildCellMap. A remainder of 0 maps to the last stand.
            int offsetAmt = (startingActiveStandsCopy.get(i) + mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS + shiftAmt) % mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
            if (offsetAmt <= 0) offsetAmt = offsetAmt + mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
            startingActiveStands.add(offsetAmt);
            DebugLog.loge("SO:" + currentShooterOffset + " -> " + offsetAmt);
        }
        shooterPlacements.clear();
        currentlyActiveStands.clear();

        // Walks the stands from highest to lowest, handing out shooter numbers from N-offset
        // downwards and wrapping from 1 to N. With 6 stands and offset 2, stands 6 to 1 get
        // shooters 4, 3, 2, 1, 6, 5, the same numbers buildCellMap derives through
        // getCurrentShooterNumber.
        int shooter_silhouette_state = mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS - currentShooterOffset;
        for (int standLoop = mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS; standLoop >= 1; standLoop--) {
            shooterPlacements.put(standLoop,shooter_silhouette_state);

            // Only stands still marked after rotation show a numbered silhouette and count as
            // active; the rest show the white icon.
            if (startingActiveStands.contains(standLoop)) {  // Shooter present and will shoot
                DebugLog.loge(standLoop+" : Y");
                mainActivity.mGlobals.changeIcon(shooterSilhouettes.get(standLoop), mainActivity.mGlobals.getDrawableResId("ic_silhouette_" + shooter_silhouette_state));
                if (currentlyActiveStands.contains(standLoop) == false) currentlyActiveStands.add(standLoop);
            } else {  // Blank
                DebugLog.loge(standLoop+" : Z");
                mainActivity.mGlobals.changeIcon(shooterSilhouettes.get(standLoop), mainActivity.mGlobals.getDrawableResId("ic_silhouette_white"));
            }

            if (shooter_silhouette_state <= 1) shooter_silhouette_state = mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
            else shooter_silhouette_state = shooter_silhouette_state - 1;
        }
    }


    /**
     * Writes the global skip flag and its mirror, greys the six singles cells and recolours the
     * singles title. The sequence only gains or drops singles at the next buildCellMap, which
     * reads the same flag.
     */
    public void enableSinglesRow(boolean enable) {
        if (enable) {  // Enable Singles Row
            mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = 0;
            lastUpdatedSinglesRow = 0;
            for(int i=0; i<6; i++) changeSpinnerState(i, 3, Colors.LIGHT_GREY_STATIC);
            roundTitles.get(1).setTextColor(Colors.BLUE_STATIC);
        } else { // Disable Singles Row
            mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES = 1;
            lastUpdatedSinglesRow = 1;
            for(int i=0; i<6; i++) changeSpinnerState(i, 3, Colors.LIGHT_GREY_STATIC);
            roundTitles.get(1).setTextColor(Colors.LIGHT_GREY_STATIC);

            // If singles are turned off before play while the round is 1, the stand and round
            // fields jump to stand 1 of the report-pair round and the screen is redrawn.
            if (menu_state == 0 && currentRound == 1) {
                currentStand = 1;
                currentRound = 2;
                currentRoundDbl = false;
                updateCurrentShooterAndThrow();
                updateUI(false);
            }
        }
        hideAndChangeUnusedSpinners();
    }

    /**
     * Reloads the saved menu titles into the header spinner and reselects the one named menuTitle;
     * FistHeader must not be null.
     */
    public void rebuildMenuSpinner(String menuTitle) {
        FistHeader.loadSavedMenusIntoTitleSpinner();  // Rebuild the spinner
        FistHeader.menuTitleText.setSelection( mainActivity.mGlobals.getSpinnerItemIndex( FistHeader.menuTitleText, menuTitle) ); // Select the menu that was just changed
    }

    // States: 1 hidden, 2 shooter color, 3 light grey, 4 current cell
    private void changeSpinnerState(int cellIndex, int spinnerState, int color) {
        // The last argument to setSpinnerTextColor is 1 for the shooter-colour and current-cell
        // states and 0 for the others.
        switch (spinnerState) {
            case 1: mainActivity.mGlobals.setSpinnerTextColor( presentationSpinners.get(cellIndex), color, 0); break;
            case 4: mainActivity.mGlobals.setSpinnerTextColor( presentationSpinners.get(cellIndex), color, 1); break;
            case 3: mainActivity.mGlobals.setSpinnerTextColor( presentationSpinners.get(cellIndex), color, 0); break;
            case 2: mainActivity.mGlobals.setSpinnerTextColor( presentationSpinners.get(cellIndex), color, 1); break;
        }

        // Hidden cells are always disabled. Other states stay editable only while menu_state is 0,
        // so the grid locks once play starts.
        switch (spinnerState) {
            case 1: presentationSpinners.get(cellIndex).setEnabled(false); break;
            case 4:
            case 3:
            case 2: presentationSpinners.get(cellIndex).setEnabled(menu_state == 0 ? true : false ); break;
        }
    }

    /**
     * Reverses the loading done by loadTableData, writing each spinner's current text back into
     * CURRENT_MENU_SETUP with the same key-to-row mapping.
     */
    public void updateAllGlobalDataWithOnScreenData() {
        for (int cellIndex = 0; cellIndex < presentationSpinners.size(); cellIndex++) {
            String selectedPresentation = presentationSpinners.get(cellIndex).getSelectedItem().toString();
            int round;
            int stand = cellIndex;
            if (cellIndex < 6) {
                round = 0;
            } else if (cellIndex < 18) {
                round = 1;
                stand = cellIndex-6;
            } else {
                round = 2;
                stand = cellIndex-18;
            }
            mainActivity.mGlobals.CURRENT_MENU_SETUP[round][stand] = selectedPresentation;
        }
    }


    // * Throw Shifting Logic * //
    private void updateCurrentShooterAndThrow() {
        // shooterPlacements must already match the current offset, which is why shiftThrow runs
        // placeShootersAtStations first.
        currentShooter = shooterPlacements.get(currentStand);
        currentThrow = presentationSpinners.get(getCurrentCellIndex()).getSelectedItem().toString();
    }

    /**
     * newCellTracker is a position in cellSequence, not a spinner key. After the move it redraws
     * and readies the Mini as click_currentShooterSilhouette does. The dialog opened first
     * suppresses that method's own dialog.
     */
    public void moveToTappedCell(int newCellTracker) {  // Move to specific cell when user taps grid cell
        showMinisMovingDialog(3500);
        currentCellTracker = newCellTracker;
        goToCell(newCellTracker);

        placeShootersAtStations(false);
        updateCurrentShooterAndThrow();
        updateUI(false);
        click_currentShooterSilhouette();
    }

    /**
     * Loads stand, round, pair flag and offset from the entry. The currentShooter read here still
     * uses the previous offset's placements until placeShootersAtStations runs.
     */
    public void goToCell(int currentCellTracker) {
        currentStand = (int)cellSequence.get(currentCellTracker)[0];
        currentRound = (int)cellSequence.get(currentCellTracker)[1];
        currentRoundDbl = (boolean)cellSequence.get(currentCellTracker)[2];
        currentShooterOffset = (int)cellSequence.get(currentCellTracker)[3];
        currentShooter = shooterPlacements.get(currentStand);
    }

    public void goToNextThrow() {  // Move to next throw for NEXT button
        if (FistHeader == null) return;
        currentCellTracker++;
        // Wraps from the last entry back to position 0; goToPreviousThrow wraps the other way, to
        // the last entry.
        if (currentCellTracker == cellSequence.size()) currentCellTracker = 0;
        shiftThrow();
    }

    public void goToPreviousThrow() {  // Move to previous throw for PREV button
        if (FistHeader == null) return;
        currentCellTracker--;
        if (currentCellTracker < 0) currentCellTracker = cellSequence.size()-1;
        shiftThrow();
    }

    /**
     * Order matters here. goToCell sets the offset, placeShootersAtStations rotates stands and
     * rebuilds placements for it, and then the current shooter and throw are reread before the
     * redraw.
     */
    public void shiftThrow() {
        goToCell(currentCellTracker);

        placeShootersAtStations(false);
        updateCurrentShooterAndThrow();
        updateUI(false);
    }


    // * Get and Execute Presentations * //
    public void executeCurrentThrow(String strPresentationNumber) {
        int miniID = getMiniIDForCurrentThrow(strPresentationNumber);
        if (miniID != -1) {
            TS_THROW_MINI_ID = miniID;
            TS_THROW_MINI_ROT = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(Integer.parseInt(strPresentationNumber) - 1)[1];
            TS_THROW_MINI_ROL = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(Integer.parseInt(strPresentationNumber) - 1)[2];
            TS_THROW_MINI_TIL = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(Integer.parseInt(strPresentationNumber) - 1)[3];
            if (striveForMoreAccuracy) {
                MainActivity.instance.mGlobals.sendNewBLEPacket(100, miniID, false, true);
                DebugLog.logi("Execute Presentation (TTT): " + strPresentationNumber + ", " + TS_THROW_MINI_ID + ", " + TS_THROW_MINI_ROT + ", " + TS_THROW_MINI_ROL + ", " + TS_THROW_MINI_TIL);
            } else {
                MainActivity.instance.mGlobals.sendNewBLEPacket(4, miniID, true, true);
                DebugLog.logi("Execute Presentation (Fire): " + strPresentationNumber + ", " + TS_THROW_MINI_ID + ", " + TS_THROW_MINI_ROT + ", " + TS_THROW_MINI_ROL + ", " + TS_THROW_MINI_TIL);
            }

        } else {
            mainActivity.mGlobals.toast("Error: Presentation Z " + strPresentationNumber);
        }
    }

    // direction: 1 previous, 3 next (both rate limited), anything else calls immediately
    public void getNextMiniReady(int direction, String strPresentationNumber) {
        // A true-pair string has no Mini of its own, so the lookup returns -1 and the pair is
        // split so that both halves are readied.
        int miniID = getMiniIDForCurrentThrow(strPresentationNumber);

        if (miniID != -1) {
            TS_G2P_MINI_ID = miniID;
            TS_G2P_MINI_ROT = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(Integer.parseInt(strPresentationNumber) - 1)[1];
            TS_G2P_MINI_ROL = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(Integer.parseInt(strPresentationNumber) - 1)[2];
            TS_G2P_MINI_TIL = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(Integer.parseInt(strPresentationNumber) - 1)[3];
            switch (direction) {
                case 1:
                    // Previous and next keep separate clocks, so a next press does not throttle a
                    // previous one.
                    if (System.currentTimeMillis() - TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS > 699) {
                        TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS = System.currentTimeMillis();
                        beginG2PCall(miniID);
                        DebugLog.logi("Call Setup for Presentation: " + strPresentationNumber + ", " + TS_G2P_MINI_ID + ", " + TS_G2P_MINI_ROT + ", " + TS_G2P_MINI_ROL + ", " + TS_G2P_MINI_TIL);
                    }
                    break;
                default:
                    beginG2PCall(miniID);
                    DebugLog.logi("Call Setup for Presentation: " + strPresentationNumber + ", " + TS_G2P_MINI_ID + ", " + TS_G2P_MINI_ROT + ", " + TS_G2P_MINI_ROL + ", " + TS_G2P_MINI_TIL);
                    break;
                case 3:
                    if (System.currentTimeMillis() - TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS > 699) {
                        TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS = System.currentTimeMillis();
                        beginG2PCall(miniID);
                        DebugLog.logi("Call Setup for Presentation: " + strPresentationNumber + ", " + TS_G2P_MINI_ID + ", " + TS_G2P_MINI_ROT + ", " + TS_G2P_MINI_ROL + ", " + TS_G2P_MINI_TIL);
                    }
                    break;
            }
        } else {
            if (strPresentationNumber.contains("-")) {
                runGetNextMiniReadyForTP();
            } else {
                mainActivity.mGlobals.toast("Error: Presentation M " + strPresentationNumber);
            }
        }
    }

    /**
     * Splits currentThrow, not any argument, then readies its first half at once and the second
     * 700 ms later, both without throttling.
     */
    public void runGetNextMiniReadyForTP() {
        showMinisMovingDialog(3500);

        final String currThrows[] = getStrPresentationsFromTruePair(currentThrow);
        getNextMiniReady(2, currThrows[0]);
        new Timer().schedule(new TimerTask() { @Override public void run() {
            getNextMiniReady(2, currThrows[1]); // Give the first call a head start
        }}, 700);
    }

    /**
     * Returns the raw halves of a string such as 12-3 as {"12","3"}. The int parse only feeds the
     * debug log, and a parse failure is logged rather than thrown. Input without a dash gives a
     * one-element array, while callers read indices 0 and 1.
     */
    public String[] getStrPresentationsFromTruePair(String atxtTruePair) {
        String[] tPresentations = atxtTruePair.split("-");
        int[] currThrows = {0, 0};

        if (tPresentations.length == 2) {
            try {
                currThrows[0] = Integer.parseInt(tPresentations[0]);
                currThrows[1] = Integer.parseInt(tPresentations[1]);
                DebugLog.log("Pres 1: " + currThrows[0]);
                DebugLog.log("Pres 2: " + currThrows[1]);
            } catch (Exception e) {
                DebugLog.loge("TextView Sizing Fail: " + e.getMessage());
                e.printStackTrace();
            }
        }

        return tPresentations;
    }


    // * Send BLE Packets * //
    public int getMiniIDForCurrentThrow(String str) {
        if (mainActivity.mGlobals.isInteger(str)) {
            int int_presentationNumber = Integer.parseInt(str);
            if (int_presentationNumber >= 1 && int_presentationNumber <= mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS) {
                return mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(int_presentationNumber - 1)[0];
            } else {
                mainActivity.mGlobals.toast("Error: Presentation Y " + str);
                return -1;
            }
        } else {
            if (!str.contains("-")) mainActivity.mGlobals.toast("Error: Presentation X " + str);
            return -1;
        }
    }

    /**
     * Acts only when the firmware check passes and M_IN_GO_TO_POSITION_WAS_CALLED is false for
     * this Mini. It then clears that Mini's position flags and throw counters and sends packet
     * 103; otherwise it shows a toast or an alert and sends nothing.
     */
    public void beginG2PCall(int miniID) {
        // Check firmware version here and alert if will not work
        if (mainActivity.mGlobals.isFWVersionLaterThan_MINI(3,8,1, miniID)) {
            // The flags are reset before the packet is sent, so no stale response flags remain
            // from an earlier call.
            if (mainActivity.mMachines.AllMyMinis.get(miniID).M_IN_GO_TO_POSITION_WAS_CALLED == false) {
                mainActivity.mMachines.AllMyMinis.get(miniID).M_IN_GO_TO_POSITION_WAS_CALLED = false;
                mainActivity.mMachines.AllMyMinis.get(miniID).M_IN_THROW_ERROR_COUNT = 0;
                mainActivity.mMachines.AllMyMinis.get(miniID).M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false;
                mainActivity.mMachines.AllMyMinis.get(miniID).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false;
                mainActivity.mMachines.AllMyMinis.get(miniID).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false;
                mainActivity.mMachines.AllMyMinis.get(miniID).M_RUNNING_GO_TO_POSITION = false;
                mainActivity.mMachines.AllMyMinis.get(miniID).M_IN_POSITION_AND_READY = false;
                mainActivity.mMachines.AllMyMinis.get(miniID).M_IN_POSITION_THROW_STAGE = 0;

                MainActivity.instance.mGlobals.sendNewBLEPacket(103, miniID, false, true);
                DebugLog.log("1. MiniID: " + miniID);
            } else {
                mainActivity.mGlobals.toast("Please wait. Mini still running.");
            }
        } else {
            mainActivity.mGlobals.dialog_alert("Incompatible New Feature", "Your Mini is not compatible with this feature.");
        }
    }

    // * Misc * //
    private void showMinisMovingDialog(int dialogTime) {
        if (!dialogIsShowing) {
            MainActivity.instance.mGlobals.showLoadingSpinnerDialogForTime(dialogTime, 11);
            dialogIsShowing = true;
            new Timer().schedule(new TimerTask() {
                @Override public void run() { dialogIsShowing = false; }
            }, dialogTime + 50);
        }
    }

    /**
     * Rebuilds the grid from scratch, clearing the view maps and resetting cellIndexTracker so the
     * new spinners get keys 0-23 again. Row weights 60 plus 4 times 110 add up to the weight sum
     * of 500 set on menuGrid.
     */
    private void buildFistTable() {
        if (auto_play_menu_grid_scrollview == null) auto_play_menu_grid_scrollview = mainActivity.findViewById(R.id.auto_play_menu_grid_scrollview);
        auto_play_menu_grid_scrollview.removeAllViews();

        shooterSilhouettes.clear();
        presentationSpinners.clear();
        presentationSpinnerContainers.clear();
        roundTitles.clear();
        cellIndexTracker = 0;

        menuGrid = new LinearLayout(mainActivity);
        menuGrid.setOrientation(LinearLayout.VERTICAL);
        menuGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        menuGrid.setWeightSum(500);
        menuGrid.setGravity(Gravity.CENTER);
        menuGrid.setBackgroundColor(getResources().getColor(R.color.darkgreen));
        auto_play_menu_grid_scrollview.addView(menuGrid);

        int[] rowHeightWeights = {60, 110, 110, 110, 110};
        buildMenuRows(rowHeightWeights);
    }

    /**
     * Always builds 5 rows of 7 columns: header, singles, report pairs, true pairs and shooters.
     * In row 2 the running count ninjaLoop, 1 to 12, is passed as the column, so buildMenuCell
     * sees doubles columns 1 to 12.
     */
    private void buildMenuRows(int[] rowHeightWeights) {
        // The doubles row holds two half-width cells per stand
        int ninjaLoop = 1;
        for (int row = 0; row < 5; row++) {
            LinearLayout menuGridRow = new LinearLayout(mainActivity);
            menuGridRow.setOrientation(LinearLayout.HORIZONTAL);
            menuGridRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, rowHeightWeights[row]));
            menuGridRow.setGravity(Gravity.CENTER);
            // With 6 stands the sum is 700, matching seven cells of weight 100, or the title cell
            // plus 12 halves of 50.
            menuGridRow.setWeightSum((mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS+1)*100);
            for (int col = 0; col < 7; col++) {
                if (row == 2 && col >= 1) {
                    menuGridRow.addView( buildMenuCell(row, ninjaLoop, 50) ); ninjaLoop++;
                    menuGridRow.addView( buildMenuCell(row, ninjaLoop, 50) ); ninjaLoop++;
                } else {
                    menuGridRow.addView( buildMenuCell(row, col, 100) );
                }
            }
            menuGrid.addView(menuGridRow);
        }
    }

    /**
     * The last column, 6 or 12 in the doubles row, gets only a bottom border; the shooters row
     * gets right borders except the last; other cells get both. Row 0 and column 0 get text and
     * row 4 gets a silhouette. Every other cell stores its container under the current
     * cellIndexTracker before getNewPresSelectSpinner uses and advances that key, so both maps
     * share keys.
     */
    private RelativeLayout buildMenuCell(int row, int col, int cellWeight) {
        RelativeLayout cellLayout = new RelativeLayout(mainActivity);
        cellLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, cellWeight));
        cellLayout.setPadding(0,0,0,0);
        cellLayout.setGravity(Gravity.CENTER);

        if (row < 4) {
            if (col >= 6 && ( row == 2 ? col >= 12 : true )) {
                cellLayout.setBackground(ContextCompat.getDrawable(mainActivity,R.drawable.border_bottom));
            } else {
                cellLayout.setBackground(ContextCompat.getDrawable(mainActivity,R.drawable.border_right_bottom));
            }
        } else {
            if (col < 6) {
                cellLayout.setBackground(ContextCompat.getDrawable(mainActivity,R.drawable.border_right));
            } else {
                cellLayout.setBackground(ContextCompat.getDrawable(mainActivity,R.drawable.border_none));
            }
        }

        if (row == 0 || col == 0) {
            cellLayout.addView( getNewTextView(row, col) );
        } else {
            if (row == 4 && col >= 1) {
                cellLayout.addView( getShooterSilhouette(row, col) );
            } else {
                presentationSpinnerContainers.put(cellIndexTracker, cellLayout);

                if (row == 3) {  // True Pair
                    cellLayout.addView( getNewPresSelectSpinner(row, col, cellPresentation_TP_SpinnerItems) );
                } else {  // Singles and Doubles
                    cellLayout.addView( getNewPresSelectSpinner(row, col, cellPresentationSpinnerItems) );
                }
            }
        }

        return cellLayout;
    }

    /**
     * Header cells show the stand number from menuTableHeaderLabels, and the corner cell uses key
     * 0's empty label. Column 0 shows the row's label. Each text view is stored in roundTitles
     * under its row.
     */
    private TextView getNewTextView(int row, int col) {
        TextView textView = new TextView(mainActivity);


        if (row == 0) {
            textView.setText(menuTableHeaderLabels.get(col)[1]);
        } else if (col == 0) {
            textView.setText(menuTableRowLabels.get(row));
        }

        if (!(row == 0 || col == 0)) {
            textView.setTextColor(Colors.GREY_STATIC);
        } else {
            textView.setTextColor(Colors.BLUE_STATIC);
        }

        if (row == 0) textView.setTextSize(mainActivity.mGlobals.getTextSize(R.dimen.text_size_s));
        else textView.setTextSize(mainActivity.mGlobals.getTextSize(R.dimen.text_size_xs));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(false);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(0, 0, 0, 0);
        textView.setTag("cell_" + row + "_" + col);
        roundTitles.put(row, textView);
        return textView;
    }

    /**
     * Each button starts with the numbered icon for its column and keeps its own isActive flag,
     * separate from the list. A click toggles the column's stand in startingActiveStands.
     */
    private ImageButton getShooterSilhouette(int row, final int col)  {
        final ImageButton mImageButton = new ImageButton(mainActivity);
        mImageButton.setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_" + col));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mImageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageButton.setAdjustViewBounds(true);
        mImageButton.setLayoutParams(params);
        mImageButton.setClickable(true);
        mImageButton.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_clear));
        mImageButton.setTag("cell_" + row + "_" + col);
        mImageButton.setPadding(20, 20, 20, 20);
        mImageButton.setOnClickListener(new View.OnClickListener() {
            boolean isActive = false;
            @Override public void onClick(View view) {
                // Adding is allowed only while fewer than CURRENT_MENU_NUM_PLAYERS stands are
                // marked, and removing while the count is at or below it. For example, with 2
                // players and stands 1 and 4 marked, tapping stand 3 does nothing and tapping
                // stand 4 unmarks it.
                if (startingActiveStands.size() < mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS || (isActive && startingActiveStands.size() == mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS) ) {
                    // Allow checking or unchecking
                    if (isActive) {
                        ((ImageButton) view).setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_white"));
                        isActive = false;
                        // Integer.valueOf makes remove drop the value col rather than the element
                        // at index col.
                        if (startingActiveStands.contains(col)) startingActiveStands.remove(Integer.valueOf(col));
                    } else {
                        ((ImageButton) view).setImageResource(mainActivity.mGlobals.getDrawableResId("ic_silhouette_large"));
                        isActive = true;
                        if (!startingActiveStands.contains(col)) startingActiveStands.add(col);
                    }
                }
            }
        });

        shooterSilhouettes.put(col, mImageButton);

        return mImageButton;
    }

    /**
     * Takes the minimum of the marked stands, starting from 6, so an empty list gives 6.
     * buildCellMap reads the result only the next time it runs.
     */
    private void getFirstShooterStand() {
        int min = 6;
        for(int standIndex : startingActiveStands) if (standIndex < min) min = standIndex;
        starting_stand = min;
        DebugLog.loge("Starting Stand: " + starting_stand);
    }

    /**
     * Spinner keys follow creation order, which buildMenuRows fixes as singles, then doubles, then
     * true pairs. The adapter's getView styles only the closed spinner's text, and the drop-down
     * keeps the platform layout.
     */
    private Spinner getNewPresSelectSpinner(int row, int col, List<String> presentationList) {
        CustomSpinner spinner_current = new CustomSpinner(mainActivity, cellIndexTracker, row, col, mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS);

        ArrayAdapter<String> adapterPres = new ArrayAdapter<String>(mainActivity, android.R.layout.simple_spinner_item, presentationList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextColor(Colors.DARK_GREY_STATIC);
                tv.setSingleLine();
                if (mainActivity.mGlobals.isTablet()) tv.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs_tablet));
                else tv.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs));
                return v;
            }
        };

        adapterPres.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_current.setGravity(Gravity.CENTER);
        spinner_current.setPadding(0, 0, 0, 0);
        spinner_current.setAdapter(adapterPres);
        spinner_current.setTag("cell_" + row + "_" + col);
        spinner_current.setBackground(null);
        spinner_current.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        spinner_current.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        presentationSpinners.put(cellIndexTracker, spinner_current);
        cellIndexTracker++;
        return spinner_current;
    }



    /**
     * Computes (stand-offset) mod N, kept non-negative. With 6 stands, stand 2 at offset 3 gives
     * -1 and then 5, while stand 3 at offset 3 gives 0, which buildCellMap turns into 6.
     */
    public int getCurrentShooterNumber(int forThisStand, int offset) {
        int noBirdAdjustmentLoop = (forThisStand-offset) % mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
        if (noBirdAdjustmentLoop<0) noBirdAdjustmentLoop += mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
        return noBirdAdjustmentLoop;
    }

    /**
     * For each offset from 0 to N-1 it walks the 24 spinner keys row by row, starting each row at
     * a stand that moves with the offset. It keeps only cells whose stand exists in the menu. With
     * 6 stands, starting_stand 1 and singles on, offset 0 yields keys 0-23 in order with shooter
     * equal to stand. Offset 1 starts each row at stand 2 and wraps to stand 1 at the end.
     */
    public void buildCellMap() {
        currentCellTracker = 0;
        cellSequence.clear();

        startingActiveStands.clear();
        // Marks stands 0 to N-1 and discards earlier marks. The wrap below turns 0 into N, so the
        // rotated list covers stands 1 to N for every offset.
        for(int i=0; i<mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS; i++) startingActiveStands.add(i);

        // Each entry: [stand, round, roundIsDouble, shooterOffset, spinner position, shooter number]
        int starting_stand_posIndex = starting_stand - 1;
        int dIndex = 0;
        for (int shooterOffset = 0; shooterOffset <mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS; shooterOffset++) {
            List<Integer> myStartingStands = new ArrayList<>();
            for(int i=0; i<startingActiveStands.size(); i++) { // Offset the cells using the save list
                int offsetAmt = (startingActiveStands.get(i) + mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS + shooterOffset) % mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
                if (offsetAmt <= 0) offsetAmt = offsetAmt + mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
                myStartingStands.add(offsetAmt);
            }
            boolean sequenceStandsSet = true;
            boolean sequenceDoubleStandsSet = true;
            boolean sequenceTrueStandsSet = true;
            for (int cellIndex = 0; cellIndex < 24; cellIndex++) {
                int dRound;
                boolean addThisCell = true;

                // The first rotated stand number is used directly as a key, so a stand k in that
                // slot starts the row at key k, which is stand k+1. Key 6 wraps to 0.
                if (cellIndex <= 5) {
                    if (sequenceStandsSet) {
                        sequenceStandsSet = false;
                        dIndex = myStartingStands.get(0);
                    } else {
                        dIndex++;
                    }
                    if (dIndex > 5) dIndex -= 6;

                    dRound = 1;
                    // Disable Singles Row If Activated
                    if (mainActivity.mGlobals.CURRENT_MENU_SKIP_SINGLES == 1) addThisCell = false;

                } else if (cellIndex > 5 && cellIndex <= 17) {
                    // Report pairs start two keys per stand further along and wrap from 18 back to
                    // 6. With 6 stands the largest start is 6+10+10=26, and one subtraction gives
                    // 14.
                    if (sequenceDoubleStandsSet) {
                        sequenceDoubleStandsSet = false;
                        dIndex = cellIndex + (2*starting_stand_posIndex) + (2*shooterOffset);
                    } else {
                        dIndex += 1;
                    }
                    if (dIndex > 17) dIndex -= 12;

                    dRound = 2;

                } else {
                    // True pairs work the same way with one key per stand, wrapping from 24 back
                    // to 18.
                    if (sequenceTrueStandsSet) {
                        sequenceTrueStandsSet = false;
                        dIndex = cellIndex + starting_stand_posIndex + shooterOffset;
                    } else {
                        dIndex += 1;
                    }
                    if (dIndex > 23) dIndex -= 6;

                    dRound = 3;
                }

                // ** Figure out stand number for this index ** //
                int dStandConverted;
                // Maps a key to its stand: 0-5 are singles, 6-17 use two keys per stand and 18-23
                // one. Any other value falls to stand 6.
                switch (dIndex) {
                    case 0: case 6: case 7: case 18: dStandConverted = 1; break;
                    case 1: case 8: case 9: case 19: dStandConverted = 2; break;
                    case 2: case 10: case 11: case 20: dStandConverted = 3; break;
                    case 3: case 12: case 13: case 21: dStandConverted = 4; break;
                    case 4: case 14: case 15: case 22: dStandConverted = 5; break;
                    case 5: case 16: case 17: case 23: default: dStandConverted = 6; break;
                }

                // Skip stands beyond the number used in this menu
                if ( dStandConverted > mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS) addThisCell = false;

                // Odd cells in the doubles row are the second throw of a pair
                boolean dRoundDbl = dRound == 2 && (dIndex % 2 != 0);

                // A result of 0 stands for shooter N. Since every stand is in the rotated list,
                // cells drop out here only when the list lacks the shooter number.
                int sequenceShooterNumber = getCurrentShooterNumber(dStandConverted, shooterOffset);
                if (myStartingStands.size() > 0) {
                    if (sequenceShooterNumber == 0) sequenceShooterNumber = sequenceShooterNumber + mainActivity.mGlobals.CURRENT_MENU_NUM_STANDS;
                    if (!myStartingStands.contains(sequenceShooterNumber)) {
                        DebugLog.loge("Exclude " + sequenceShooterNumber);
                        addThisCell = false;
                    }
                } else {
                    if (sequenceShooterNumber == 0 || sequenceShooterNumber > mainActivity.mGlobals.CURRENT_MENU_NUM_PLAYERS) addThisCell = false;
                }

                if (addThisCell) {
                    Object[] arrObjPlus = new Object[]{dStandConverted, dRound, dRoundDbl, shooterOffset, dIndex, sequenceShooterNumber};
                    cellSequence.add(arrObjPlus);
                }
            }
        }

        // Debug Output Sequence
        StringBuilder cellSequenceString = new StringBuilder();
        cellSequenceString.append("\n");
        for (int i = 0; i < cellSequence.size(); i++) {
            cellSequenceString.append(i); cellSequenceString.append(" -> ");
            cellSequenceString.append("ST:" + cellSequence.get(i)[0]); cellSequenceString.append(",   ");
            cellSequenceString.append("RD:" + cellSequence.get(i)[1]); cellSequenceString.append(",   ");
            cellSequenceString.append("SO:" + cellSequence.get(i)[3]); cellSequenceString.append(",   ");
            cellSequenceString.append("IX:" + cellSequence.get(i)[4]); cellSequenceString.append(",   ");
            cellSequenceString.append("SN:" + cellSequence.get(i)[5]);
            cellSequenceString.append("\n");
        }
        DebugLog.loge(cellSequenceString.toString());
    }
}
