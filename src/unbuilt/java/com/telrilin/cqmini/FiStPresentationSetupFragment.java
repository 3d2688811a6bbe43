package com.telrilin.cqmini;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a grid with one header row plus one row per presentation and eight columns per row:
 * number, mini select, rotate, roll, tilt, then three action buttons. Cells are found again later
 * through their string tags, so any tag format change must match the lookups.
 */
public class FiStPresentationSetupFragment extends Fragment {

    private MainActivity mainActivity;
    /** Debugging Method Trace Flag */
    private final boolean METHOD_TRACE_DEBUGGING = false;

    /** Holds the contents of the Menu Bar at the Top of the screen */
    public FiStHeaderController FistHeader;

    // References to the Scroll View from the XML
    public ScrollView pres_setup_grid_scrollview;

    // The White Space Table that we add our rows to
    private LinearLayout presGrid;

    // A single row
    private LinearLayout presGridRowHolder;

    // The height of each of our rows
    int PRES_ROW_HEIGHT;

    // The New Spinner Object
    Spinner newSpinner;

    /** Values of the row last read from the table */
    public int TS_MINI_ID = 0;
    public int TS_MINI_ROT = 0;
    public int TS_MINI_ROL = 0;
    public int TS_MINI_TIL = 0;

    // Required empty public constructor
    public FiStPresentationSetupFragment() {

    }

    /** Called when the Fragment is first attached to a parent activity */
    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);

        // Keep a reference to the parent activity
        mainActivity = (MainActivity) ctx;
    }

    /** Called when the Fragment is created */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_fi_st_presentation_setup, container,
                false);

        return rootView;
    }

    /** Called when the Activity was created */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity.mGlobals.updateContainersUI();
        setupUIElements();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Load the table after a short delay, see onDelayedResume
        mainActivity.mGlobals.runDelayedFrontendTask(11, 500);
    }

    /** Delayed onResume used to prevent lag from calling Fragment - use mGlobals.runDelayedFrontendTask */
    public void onDelayedResume()
    {
        // Recreate the header controller each time we arrive at this fragment
        FistHeader = new FiStHeaderController(mainActivity);

        loadTableData(mainActivity.mGlobals.CURRENT_MENU_ID);

        FistHeader.enableDisableHeader(true, true);
    }

    /** Called when the Activity stopped */
    @Override
    public void onStop() {
        super.onStop();

        // Any header call after the fragment stops, such as rebuildMenuSpinner, would throw until
        // onDelayedResume runs again.
        FistHeader = null;
    }

    /** Sets up all the UI Elements */
    private void setupUIElements() {

        // Get a reference to our scrollview from the layout
        pres_setup_grid_scrollview = mainActivity
                .findViewById(R.id.pres_setup_grid_scrollview);

        // Build the presentation table
        buildPresentationGrid();

    }

    /** Dynamically Build the Presentation Grid */
    private void buildPresentationGrid() {

        // The table that we will hold all of our rows
        presGrid = new LinearLayout(mainActivity);
        presGrid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams presGridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        presGrid.setLayoutParams(presGridLayoutParams);
        presGrid.setGravity(Gravity.CENTER);

        // Now add the important presGrid to our scrollview as the only child
        pres_setup_grid_scrollview.addView(presGrid);

        // Build the rows
        // the number of presentations plus one for the header row
        buildPresentationRows(mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS+1);
    }

    /** Build the Presentation Rows for the xml white space Table
     * @param numberOfRows -- The number of rows that we are building */
    private void buildPresentationRows(final int numberOfRows) {

        for (int r=0; r < numberOfRows; r++) {

            // The row container that holds all of the columns and their elements
            presGridRowHolder = new LinearLayout(mainActivity);
            presGridRowHolder.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams rowHolderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            presGridRowHolder.setLayoutParams(rowHolderParams);
            presGridRowHolder.setGravity(Gravity.CENTER);
            // The column weights add up to 800: 120+200+85*3+75*3.
            presGridRowHolder.setWeightSum(800);

            // The width (layout weight) of each of our columns
            int[] columnWidths = new int[]{120, 200, 85, 85, 85, 75, 75, 75};

            for (int c=0; c<8; c++)
            {
                presGridRowHolder.addView(buildCell(r, c, numberOfRows, columnWidths[c]));
            }

            // Now add this row holder to the presGrid
            presGrid.addView(presGridRowHolder);
        }

    }

    /** Builds a specific cell in the row
     *
     *  @param r       - the row
     *  @param c       - the column
     *  @param rows    - the number of total rows
     *  @param columnWidth - the width of this column
     * @return the cell container holding the view for this column */
    private RelativeLayout buildCell(int r, int c, int rows, int columnWidth)
    {
        // Get the cell container that holds the view for this column
        final RelativeLayout newCellContainer = getCellContainer(r, c, rows, columnWidth);

        // Build out this row -------------------------------------------------------------------------------------
        if (r == 0 || (r > 0 && c == 0))
        {
            newCellContainer.addView(getNewTextView(r, c));
        }
        else
        {
            // Dynamically create the elements for each column

            // Add the spinner select
            if (c == 1)
            {
                newCellContainer.addView(getNewMiniSelectSpinner(r));
            }

            // Add the inputs
            else if (c < 5)
            {
                newCellContainer.addView(getEditTextView(r, c));
            } else if (c < 6)
            {
                newCellContainer.addView(getNewImageButton(r, c, 1));
            }
            else if (c < 7)
            {
                newCellContainer.addView(getNewImageButton(r, c, 2));
            } else
            {
                newCellContainer.addView(getNewImageButton(r, c, 3));
            }

        }
        return newCellContainer;
    }

    /** Get the relative cell layout
     */
    private RelativeLayout getCellContainer(int r, int c, int rows, int columnWidth)
    {
        // The row height is a tenth of the canvas height and is recomputed for each cell. Spinners
        // and edit texts use 80% of it, so this must run before they are built.
        PRES_ROW_HEIGHT = mainActivity.mGlobals.CANVAS_HEIGHT / 10;

        // Create the layout
        RelativeLayout relativeLayoutClass = new RelativeLayout(mainActivity);

        LinearLayout.LayoutParams relLayoutlp = new LinearLayout.LayoutParams(0, PRES_ROW_HEIGHT, columnWidth);
        relativeLayoutClass.setLayoutParams(relLayoutlp);

        // Add the padding to the cell
        // Left, Top, Right, Bottom
        if ((r > 0 && c == 5) || (r > 0 && c == 6) || (r > 0 && c == 7)) // Action Buttons
            relativeLayoutClass.setPadding(10, 30, 10, 30);
        else if (r > 0 && c == 1) // Mini Select
             relativeLayoutClass.setPadding(0, 0, 0, 0);
        else
            relativeLayoutClass.setPadding(0, 20, 0, 20);

        relativeLayoutClass.setGravity(Gravity.CENTER);

        // Set the border
        setBkgOnCell(relativeLayoutClass, r, c, rows);

        return relativeLayoutClass;
    }

    /** Gets a new button
     * @param row - the row of the cell
     * @param buttonType -- which of the Three buttons, test - G2P - or fire
     * @return */
    private ImageButton getNewImageButton(int row, int col, int buttonType)
    {

        ImageButton newButton = new ImageButton(mainActivity);

        switch (buttonType)
        {
            case 1:
                newButton.setImageResource(R.drawable.ic_rotate_align);
                break;
            case 2:
                newButton.setImageResource(R.drawable.ic_accuracy_mode);
                break;
            case 3:
                newButton.setImageResource(R.drawable.ic_target);
                break;
            default:
                break;
        }

        // Set the layout and the image
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        buttonLayoutParams.gravity = Gravity.CENTER;

        newButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        newButton.setAdjustViewBounds(true);

        newButton.setLayoutParams(buttonLayoutParams);

        // set the background
        newButton.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_delete_game));
        // Every button gets the same tag ending in "_5" whatever its column, so the three buttons
        // of a row cannot be told apart by tag. Lookups only use tags "_1" to "_4".
        newButton.setTag("pcell_" + row + "_5");

        // Padding around the icon
        newButton.setPadding(10, 10, 10, 10);

        // Change the button color
        mainActivity.mGlobals.setIconColor(newButton, Colors.WHITE_STATIC);

        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buttonType and row are captured from the method parameters, so each button keeps
                // the row it was built for.
                try {
                switch (buttonType)
                {
                    case 1:
                        callTestOnRow(row);
                        break;
                    case 2:
                        callG2POnRow(row);
                        break;
                    case 3:
                        callFireOnRow(row);
                        break;
                    default:
                        break;
                }
                } catch (NumberFormatException e) {
                    DebugLog.log("Row " + row + " has an empty or incomplete value");
                }
            }
        });

        return newButton;
    }

    /** Builds a spinner holding all the minis */
    private Spinner getNewMiniSelectSpinner(int row)
    {
        // -------------------------------------------------------------------------
        // Setup the drop down CUSTOM VIEW
        // ------------------------------------------------------------------------

        newSpinner = new Spinner(mainActivity);

        // Style the selected item view of the spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mainActivity,
                android.R.layout.simple_spinner_item, mainActivity.mMachines.AllMyMinisList) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                TextView tv = (TextView) v;
                if(tv != null) {

                    tv.setTextColor(Colors.GREY_STATIC);
                    tv.setEllipsize(TextUtils.TruncateAt.END);

                    if (mainActivity.mGlobals.isTablet())
                        tv.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs_tablet));
                    else
                        tv.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs));
                }

                return v;
            }

        };

        // 80% of the row height. It depends on PRES_ROW_HEIGHT having been set by getCellContainer
        // for this row.
        newSpinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (PRES_ROW_HEIGHT * .8f)));

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        newSpinner.setGravity(Gravity.CENTER);
        newSpinner.setPadding(0, 0, 0, 0);
        newSpinner.setAdapter(adapter);
        newSpinner.setTag("pcell_" + row + "_" + 1);
        return newSpinner;
    }

    /** Build a table cell edit text and place it into the weirdly formatted table
     * @param r - the row
     * @param c - the column
     * */
    private EditTextCustom getEditTextView(final int r, final int c)
    {
        // A new editText
        final EditTextCustom et = new EditTextCustom(mainActivity);

        // Set the text of the edit text
        et.setText("0");
        et.setTextColor(Colors.BLUE_STATIC);

        if (mainActivity.mGlobals.isTablet())
            et.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs_tablet));
        else
            et.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs));

        et.setGravity(Gravity.CENTER);
        et.setSingleLine(true);
        et.setEllipsize(TextUtils.TruncateAt.END);
        et.setPadding(0, 0, 0, 0);
        // Edit texts and text views both use the "pcell_t_row_col" tag. getAllRowValues and
        // loadTableData read values back by this tag.
        et.setTag("pcell_t_" + r + "_" + c);
        et.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_none));

        et.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (PRES_ROW_HEIGHT * .8f)));

        et.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Only the roll column accepts a minus sign; its header gives a range of -30 to 30.
        if (c == 3)
            et.setRawInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED); // (-) sign for the roll
        else
            et.setInputType(InputType.TYPE_CLASS_NUMBER);

        et.setImeOptions(EditorInfo.IME_ACTION_DONE);

        return et;
    }

    /** Build a table cell text view and place it into the weirdly formatted table
     * @param r - the row
     * @param c - the column
     * */
    private TextView getNewTextView (int r, int c)
    {
        // A new text view
        TextView newTextView = new TextView(mainActivity);

        // Set the text of this text view
        setTextOnCell(newTextView, r, c);

        if (r == 0)
            newTextView.setTextColor(Colors.BLUE_STATIC);
        else
            newTextView.setTextColor(Colors.GREY_STATIC);

        if (mainActivity.mGlobals.isTablet())
            newTextView.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs_tablet));
        else
            newTextView.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs));

        newTextView.setGravity(Gravity.CENTER);
        newTextView.setSingleLine(false);
        newTextView.setEllipsize(TextUtils.TruncateAt.END);
        newTextView.setPadding(0, 0, 0, 0);
        newTextView.setTag("pcell_t_" + r + "_" + c);

        return newTextView;
    }

    /** This sets the background (just the border) on a view
     * @param newTextView
     * @param r
     * @param c
     */
    private void setBkgOnCell(RelativeLayout newTextView, int r, int c, int rows) {

        // Every row but the last one gets a bottom border
        if (r < (rows-1))
        {
            // all columns but the last one also have a right border
            if (c < 7)
                newTextView.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_right_bottom));
            else
                newTextView.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_bottom));
        }
        // The last row
        else
        {
            if (c < 7)
                newTextView.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_right));
            else
                newTextView.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_none));
        }
    }


    /** Sets the text on the table that are not EdittText or buttons
     * @param newTextView
     * @param r
     * @param c
     */
    private void setTextOnCell(TextView newTextView, int r, int c) {

        // The top Row
        if (r == 0)
        {
            switch (c)
            {
                case 0:
                    newTextView.setText("Presentation");
                    break;
                case 1:
                    newTextView.setText("Mini");
                    break;
                case 2:
                    newTextView.setText("Rotate\n(0-360)");
                    break;
                case 3:
                    newTextView.setText("Roll\n(-30-30)");
                    break;
                case 4:
                    newTextView.setText("Tilt\n(40-60)");
                    break;
                case 5:
                    newTextView.setText("Move &\nFire");
                    break;
                case 6:
                    newTextView.setText("Move\nOnly");
                    break;
                case 7:
                    newTextView.setText("Fire\nOnly");
                    break;
                default:
                    break;
            }
        }
        // The row numbers in column 0
        else {
            if (c == 0) {
                newTextView.setText(String.valueOf(r));
            }
        }
    }

    /** This will send the BLE Packet according to the on screen data in this row for a TEST command.
     * @param row - which row we are sending this packet according to
     */
    public void callTestOnRow(int row)
    {
        // First set all the temp variables
        getAllRowValues(row);

        // Set all minis to not target and then ONLY target the one for this row
        mainActivity.mMachines.unTargetAllMinis();
        mainActivity.mMachines.targetMini(TS_MINI_ID);

        // Send the packet
        MainActivity.instance.mGlobals.sendNewBLEPacket(100, TS_MINI_ID, false, true);

        // Log the row values
        DebugLog.log("Row: " + row);
        DebugLog.log("Mini ID: " + TS_MINI_ID);
        DebugLog.log("Mini Rot: " + TS_MINI_ROT);
        DebugLog.log("Mini Rol: " + TS_MINI_ROL);
        DebugLog.log("Mini Til: " + TS_MINI_TIL);
    }

    /** This will send the BLE Packet according to the on screen data in this row for a G2P command.
     * @param row - which row we are sending this packet according to
     */
    public void callG2POnRow(int row)
    {
        // First set all the temp variables
        getAllRowValues(row);

        // Set all minis to not target and then ONLY target the one for this row
        mainActivity.mMachines.unTargetAllMinis();
        mainActivity.mMachines.targetMini(TS_MINI_ID);

        // Send the packet
        MainActivity.instance.mGlobals.sendNewBLEPacket(103, TS_MINI_ID, false, true);

        // Log the row values
        DebugLog.log("Row: " + row);
        DebugLog.log("Mini ID: " + TS_MINI_ID);
        DebugLog.log("Mini Rot: " + TS_MINI_ROT);
        DebugLog.log("Mini Rol: " + TS_MINI_ROL);
        DebugLog.log("Mini Til: " + TS_MINI_TIL);
    }

    /** This will send the BLE Packet according to the on screen data in this row for a FIRE command.
     * @param row - which row we are sending this packet according to
     */
    public void callFireOnRow(int row)
    {
        // First set all the temp variables
        getAllRowValues(row);

        // Set all minis to not target and then ONLY target the one for this row
        mainActivity.mMachines.unTargetAllMinis();
        mainActivity.mMachines.targetMini(TS_MINI_ID);

        // Send the packet
        MainActivity.instance.mGlobals.sendNewBLEPacket(4, TS_MINI_ID, true, true);

        // Log the row values
        DebugLog.log("Row: " + row);
        DebugLog.log("Mini ID: " + TS_MINI_ID);
        DebugLog.log("Mini Rot: " + TS_MINI_ROT);
        DebugLog.log("Mini Rol: " + TS_MINI_ROL);
        DebugLog.log("Mini Til: " + TS_MINI_TIL);
    }

    /** Gets all the data inputs from the row specified and stores them in the global variables
     * @param row
     */
    public void getAllRowValues(int row) {

        // The spinner holding the name of the mini for this row
        Spinner miniNameSpinner = (Spinner) pres_setup_grid_scrollview.findViewWithTag("pcell_" + row + "_1");

        // So we'll just check each mini against the spinner's value to get the ID
        for (Map.Entry m : MainActivity.instance.mMachines.AllMyMinis.entrySet()) {
            if (mainActivity.mMachines.AllMyMinis.get((int) m.getKey()).M_NAME.equals(miniNameSpinner.getSelectedItem().toString()))
                TS_MINI_ID = (int) m.getKey();
        }

        // Throws NumberFormatException when a cell is empty or holds only "-", since the input
        // type allows clearing the text.
        TS_MINI_ROT = Integer.parseInt(((EditText) pres_setup_grid_scrollview.findViewWithTag("pcell_t_" + row + "_2")).getText().toString());
        TS_MINI_ROL = Integer.parseInt(((EditText) pres_setup_grid_scrollview.findViewWithTag("pcell_t_" + row + "_3")).getText().toString());
        TS_MINI_TIL = Integer.parseInt(((EditText) pres_setup_grid_scrollview.findViewWithTag("pcell_t_" + row + "_4")).getText().toString());
    }

    /** Rebuilds the menu spinner after saving a menu
     * @param menuName
     */
    public void rebuildMenuSpinner(String menuName)
    {
        // The header must exist; this throws after onStop.
        FistHeader.loadSavedMenusIntoTitleSpinner();

        // Rebuild the spinner that contains the names of the menus and set it to the name we just saved
        FistHeader.menuTitleText.setSelection(mainActivity.mGlobals.getSpinnerItemIndex(FistHeader.menuTitleText, menuName));
    }

    /** Gets the mini select spinner of a row */
    private Spinner getSpinnerAtRow(int row)
    {
        return ((Spinner) pres_setup_grid_scrollview
                .findViewWithTag("pcell_" + row + "_" + 1));
    }


    /** Loads the menu into the table. If a mini of the menu is not among the known minis,
     * the presentations are mapped onto the known minis and mapping mode is switched on. */
    public void loadTableData(int MENU_ID) {

        // Prepare the database to pop out a new menu
        mainActivity.mGlobals.FIST_DB_Helper.loadMenu(MENU_ID);

        // Load that data into the header
        if (FistHeader != null)
            FistHeader.loadTableDataIntoHeader(MENU_ID);

        // Reset the mapping flag
        mainActivity.mGlobals.CURRENT_PRESENTATION_NEEDED_MAPPING = false;

        // Only false if the mapping failed because there were not enough minis
        boolean MAPPED_SUCCESSFUL = true;

        // Set once the presentations have been mapped onto the known minis
        boolean mappingStarted = false;

        // The different minis that are in the current menu
        List<Integer> minisInCurrentMenu = FistHeader.getDifferentMinisInCurrentMenu();

        for (int r = 0; r< (mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS); r++)
        {
            // Whether the mini of this presentation was found among the known minis
            boolean foundMiniInRow = false;

            int theMiniInTheTable = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(r)[0];

            // All known mini ids
            List<Integer> connectedMinis = new ArrayList<>();

            for (Map.Entry m : mainActivity.mMachines.AllMyMinis.entrySet()) {

                connectedMinis.add((int) m.getKey());

                // The spinner is selected by the mini's name, so the adapter must list names
                // exactly as M_NAME holds them.
                if ((int) m.getKey() == theMiniInTheTable) // if we have a mini that matches the current table mini we are loading
                {
                    getSpinnerAtRow(r + 1).setSelection(mainActivity.mGlobals.getSpinnerItemIndex(getSpinnerAtRow(r + 1), mainActivity.mMachines.AllMyMinis.get((int) m.getKey()).M_NAME));
                    foundMiniInRow = true;
                }
            }

            // The menu contains a mini that is not known, so we need to switch to mapping mode
            if (!foundMiniInRow)
            {
                mainActivity.mGlobals.CURRENT_PRESENTATION_NEEDED_MAPPING = true;

                // If we don't have enough minis
                if (connectedMinis.size() < minisInCurrentMenu.size()){
                    FistHeader.alert_notEnoughMinis(connectedMinis.size(), minisInCurrentMenu.size());
                    MAPPED_SUCCESSFUL = false;
                    break;
                }

                // The first time, map every mini in the menu onto a known mini
                if (!mappingStarted) {
                    // Mapping runs once per load and rewrites every presentation, including rows
                    // already filled above. Later rows that miss a match go through the else
                    // branch using the rewritten ids.
                    HashMap<Integer, Integer> tableMiniMap = new HashMap<>();

                    // Associate each different mini in the menu with a known mini, in order
                    for (int x = 0; x < minisInCurrentMenu.size(); x++) {
                        // The pairing follows list order: the x-th distinct menu mini maps to the
                        // x-th known mini in map iteration order.
                        tableMiniMap.put(minisInCurrentMenu.get(x), connectedMinis.get(x));
                    }

                    // For every presentation set the correlating mapped mini
                    for (int e = 0; e < mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS; e++)
                    {
                        // The index of this presentation's mini in the list of different minis
                        int miniInPresentationIndex = 0;

                        for (int m=0; m<minisInCurrentMenu.size(); m++)
                        {
                            // This compares Integer objects with ==, so it relies on the values
                            // falling in the cached boxed range.
                            if (minisInCurrentMenu.get(m) == mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(e)[0])
                            {
                                // this is the corresponding index for the mini
                                miniInPresentationIndex = m;
                            }
                        }

                        // Change the mini in the presentation to the mapped mini
                        mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(e)[0] = tableMiniMap.get(minisInCurrentMenu.get(miniInPresentationIndex));
                    }

                    // Now we'll set the spinner of this row
                    getSpinnerAtRow(r + 1).setSelection(mainActivity.mGlobals.getSpinnerItemIndex(getSpinnerAtRow(r + 1), mainActivity.mMachines.AllMyMinis.get(mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(r)[0]).M_NAME));

                    mappingStarted = true;
                }
                else // the presentations were already mapped
                {
                    // find the mini name to change it, same thing just change the selection
                    for (Map.Entry m : mainActivity.mMachines.AllMyMinis.entrySet()) {
                        if ((int) m.getKey() == theMiniInTheTable) // if we have a mini that matches the current table mini we are loading
                        {
                            getSpinnerAtRow(r + 1).setSelection(mainActivity.mGlobals.getSpinnerItemIndex(getSpinnerAtRow(r + 1), mainActivity.mMachines.AllMyMinis.get((int) m.getKey()).M_NAME));
                        }
                    }
                }

            }

            // Set the rotate, roll and tilt into columns 2 to 4
            for (int c=1; c<4; c++)
            {
                ((EditText) pres_setup_grid_scrollview.findViewWithTag("pcell_t_" + (r + 1) + "_" + (c + 1))).setText(String.valueOf(mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(r)[c]));
            }
        }

        if (MAPPED_SUCCESSFUL)
        {
            // This will make sure that the header up top stays correct, set map / mapped
            if (FistHeader != null)
                FistHeader.loadTableDataIntoHeader(MENU_ID);
        }

        // lets make sure the global arraylist is kept up to date
        if (MAPPED_SUCCESSFUL)
            updateAllGlobalDataWithOnScreenData();
    }

    /** Updates the Global Arraylist */
    public void updateAllGlobalDataWithOnScreenData()
    {
        // If there are at least 2 minis connected
        if (mainActivity.mMachines.getNumberOfConnectedMachines() >= 2) {

            // After we load the global arrays with data from the slots, we'll change this so it will show the correct alerts
            mainActivity.mGlobals.CURRENT_PRESENTATION_MAPPED_AND_SAVED = true;

            for (int r = 0; r < mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS; r++) {

                // The name of the mini selected in this row
                String sMINI_NAME = getSpinnerAtRow(r + 1).getSelectedItem().toString();

                // So we'll just check each mini against the spinner's value to get the ID
                for (Map.Entry m : mainActivity.mMachines.AllMyMinis.entrySet()) {
                    if (mainActivity.mMachines.AllMyMinis.get((int) m.getKey()).M_NAME.equals(sMINI_NAME))
                        mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(r)[0] = (int) m.getKey();
                }

                // Rotate, roll and tilt are in columns 2 to 4
                for (int c = 1; c <= 3; c++) {
                    // The same parse rule applies here: an empty or lone "-" cell throws.
                    mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(r)[c] = Integer.parseInt(((EditText) pres_setup_grid_scrollview.findViewWithTag("pcell_t_" + (r + 1) + "_" + (c + 1))).getText().toString());
                }
            }

            // If we had loaded a menu that needed mapping, the on screen values are now stored
            if (mainActivity.mGlobals.CURRENT_MENU_ID != 0 && mainActivity.mGlobals.CURRENT_PRESENTATION_NEEDED_MAPPING) {
                mainActivity.mGlobals.CURRENT_PRESENTATION_NEEDED_MAPPING = false;
            }
        }

        DebugLog.log("Menu Name: " + mainActivity.mGlobals.CURRENT_MENU_ID);
    }
}
