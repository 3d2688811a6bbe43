/*
 * Builds a grid of presentations in which each row pairs a connected mini, picked in a spinner,
 * with Rotate, Roll and Tilt numbers and three action buttons, and moves data between that grid
 * and the shared CURRENT_PRESENTATIONS list in the globals. The grid is built once in
 * onActivityCreated, with a header row plus one row per presentation, and cells are found later
 * only by string tags of the form pcell_row_col for spinners and pcell_t_row_col for text cells,
 * so builders and readers must agree on them. onDelayedResume creates the header controller and
 * calls loadTableData, which fills the rows and maps saved mini IDs onto connected minis when a
 * saved one is missing. Each row button reads its row into the TS_MINI_* fields, retargets that
 * mini and sends a packet, and updateAllGlobalDataWithOnScreenData copies the grid back into the
 * globals.
 */
package com.telrilin.cqmini.Fragments;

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

import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.FiStHeaderController;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.edittext.EditTextCustom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FiStPresentationSetupFragment extends Fragment {

    private final boolean METHOD_TRACE_DEBUGGING = false;
    private MainActivity   mainActivity;
    /**
     * Created in onDelayedResume and set to null in onStop, so rebuildMenuSpinner, which uses it
     * without a null check, must only run between those two calls.
     */
    public FiStHeaderController FistHeader;
    public ScrollView pres_setup_grid_scrollview;
    /**
     * presGridRowHolder is reassigned for every row, so after building it refers only to the last
     * row added.
     */
    private LinearLayout   presGrid, presGridRowHolder;
    Spinner                newSpinner;
    /**
     * Recomputed by every getCellContainer call as a tenth of the canvas height; the spinner and
     * edit text builders size themselves to 80% of it, which works because buildCell always
     * creates the container before the control.
     */
    int                    PRES_ROW_HEIGHT;

    /**
     * Scratch values for the one row being acted on, written by getAllRowValues and read by the
     * three call*OnRow methods; they are shared by all rows, not kept per row.
     */
    public int TS_MINI_ID, TS_MINI_ROT, TS_MINI_ROL, TS_MINI_TIL;

    public FiStPresentationSetupFragment() {
        TS_MINI_ID = 0; TS_MINI_ROT = 0; TS_MINI_ROL = 0;TS_MINI_TIL = 0;
    }

    //  ******************************************************************
    //  * ANDROID METHODS                                                *
    //  ******************************************************************
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must be a MainActivity or this cast throws ClassCastException; every later
        // method reaches the globals and the machines manager through this reference.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fi_st_presentation_setup, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The grid is built here, once per view creation, so each later resume refills the
        // existing cells instead of adding more rows.
        mainActivity.mGlobals.updateContainersUI();
        setupUIElements();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is loaded here; the grid is filled by onDelayedResume through loadTableData.
        mainActivity.mGlobals.runDelayedFrontendTask(11, 500);
    }

    public void onDelayedResume() {
        FistHeader = new FiStHeaderController(mainActivity);
        // The table is loaded while the new header exists, because loadTableData calls methods on
        // FistHeader.
        loadTableData(mainActivity.mGlobals.CURRENT_MENU_ID);
        FistHeader.enableDisableHeader(true, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        FistHeader = null;
    }
    //  ******************************************************************
    //  * /ANDROID METHODS                                               *
    //  ******************************************************************
    //  **********************************
    //  * PRIVATE                        *
    //  **********************************
    private void setupUIElements(){
        // Looked up through the activity rather than the fragment view, which finds it because the
        // inflated layout is attached to the activity by this point.
        pres_setup_grid_scrollview = mainActivity.findViewById(R.id.pres_setup_grid_scrollview);

        buildPresentationGrid();
    }

    private void buildPresentationGrid() {
        presGrid = new LinearLayout(mainActivity);
        presGrid.setOrientation(LinearLayout.VERTICAL);
        presGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        presGrid.setGravity(Gravity.CENTER);
        // A ScrollView accepts only one direct child, so presGrid must be its sole child and
        // building the grid twice into the same scroll view would throw IllegalStateException.
        pres_setup_grid_scrollview.addView(presGrid);

        // For example, 6 presentations give 7 rows: row 0 is the header, and row r holds
        // presentation index r-1.
        buildPresentationRows(mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS+1); //+1 so that we have the header row.
    }

    private void buildPresentationRows(int numberOfPresentations) {
        for(int r = 0; r < numberOfPresentations; r++) {
            presGridRowHolder = new LinearLayout(mainActivity);
            presGridRowHolder.setOrientation(LinearLayout.HORIZONTAL);
            presGridRowHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            presGridRowHolder.setGravity(Gravity.CENTER);
            // 800 equals the sum of cellWeights (120+200+3*85+3*75), so each weight is a share of
            // the row width; the spinner column gets 200/800, a quarter.
            presGridRowHolder.setWeightSum(800f);

            int[] cellWeights = {120, 200, 85, 85, 85, 75, 75, 75};

            // Eight columns: 0 label, 1 mini spinner, 2 to 4 Rotate, Roll and Tilt, 5 to 7
            // buttons; the count must match the length of cellWeights.
            for(int c = 0; c < 8; c++) {
                presGridRowHolder.addView(buildCell(r,c,numberOfPresentations,cellWeights[c]));
            }
            presGrid.addView(presGridRowHolder);
        }
    }

    private RelativeLayout buildCell(int row, int col, int numberOfPresentations, int weight) {
        RelativeLayout _cell_container = getCellContainer(row,col,numberOfPresentations,weight);

        // Every header cell is a text label, and column 0 of a data row shows only the row number.
        if ((row == 0 || (row > 0 && col == 0))) { //Top and left most column has text views in it.
            _cell_container.addView(getNewTextView(row,col));
        }else {
            switch (col) {
                case 1:
                    _cell_container.addView(getNewMiniSelectSpinner(row));
                    break;
                case 2:
                case 3:
                case 4:
                    _cell_container.addView(getEditTextView(row,col)); //  2,3,4
                    break;
                case 5:
                    _cell_container.addView(getNewImageButton(row,col,1));
                    break;
                case 6:
                    _cell_container.addView(getNewImageButton(row,col,2));
                    break;
                default:
                    // Only column 7 reaches this branch.
                    _cell_container.addView(getNewImageButton(row,col,3)); // All others get an image button
                    break;

            }
        }

        return _cell_container;
    }

    private RelativeLayout getCellContainer(int row,int col, int numberOfPresentations, int weight) {
        PRES_ROW_HEIGHT = mainActivity.mGlobals.CANVAS_HEIGHT / 10;
        RelativeLayout _cell_container = new RelativeLayout(mainActivity);

        // Width 0 with a weight lets the row split its width by the weights instead of by content.
        _cell_container.setLayoutParams(new LinearLayout.LayoutParams(0, PRES_ROW_HEIGHT, weight));

        // Button cells get 10 side and 30 top and bottom padding, the spinner cell none, and every
        // other cell 20 top and bottom.
        if((row > 0 && col == 5) || (row > 0 && col == 6) || (row > 0 && col == 7)) {
            _cell_container.setPadding(10, 30, 10, 30);
        }else if(row > 0 && col == 1) {
            _cell_container.setPadding(0, 0,0,0);
        }else{
            _cell_container.setPadding(0, 20, 0, 20);
        }
        _cell_container.setGravity(Gravity.CENTER);
        setBkgOnCell(_cell_container,row,col,numberOfPresentations);
        return _cell_container;
    }

    private ImageButton getNewImageButton(int row, int col, int btnType) {
        // Builds all three row buttons: type 1 for column 5, 2 for column 6, 3 for column 7; any
        // other type gets no image and a click does nothing.
        ImageButton _delete_button = new ImageButton(mainActivity);
        switch(btnType) {
            case 1:
                _delete_button.setImageResource(R.drawable.ic_rotate_align);
                break;
            case 2:
                _delete_button.setImageResource(R.drawable.ic_accuracy_mode);
                break;
            case 3:
                _delete_button.setImageResource(R.drawable.ic_target);
                break;
        }
        LinearLayout.LayoutParams iconlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        iconlayoutParams.gravity = Gravity.CENTER;
        _delete_button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        _delete_button.setAdjustViewBounds(true);
        _delete_button.setLayoutParams(iconlayoutParams);
        _delete_button.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_delete_game));
        // The tag always ends in _5 whatever col is, so a row's three buttons share one tag;
        // nothing in this class looks buttons up by it.
        _delete_button.setTag("pcell_" + row + "_5");
        _delete_button.setPadding(10,10,10,10);
        mainActivity.mGlobals.setIconColor(_delete_button, Colors.WHITE_STATIC);

        // Final copies captured by the anonymous click listener below.
        final int iRow = row;
        final int fIsTest = btnType;

        _delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(fIsTest) {
                    case 1:
                        callTestOnRow(iRow);
                        break;
                    case 2:
                        callG2POnRow(iRow);
                        break;
                    case 3:
                        callFireOnRow(iRow);
                        break;
                }

            }
        });

        return _delete_button;

    }

    private void setBkgOnCell(RelativeLayout layout, int row, int col, int numPresentations) {
        // The last row, numPresentations - 1, gets no bottom border and column 7 no right border;
        // with 7 rows, rows 0 to 5 get a bottom border.
        if(row < numPresentations - 1) {
            if(col < 7 ) {
                layout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_right_bottom));
            }else{
                layout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_bottom));
            }
        }else{
            if(col < 7 ) {
                layout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_right));
            }else{
                layout.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_none));
            }
        }
    }

    /**
     * The adapter holds the names of the minis connected when the grid was built; nothing in this
     * class refreshes it, so minis that connect later are missing until the view is rebuilt, and
     * with none connected the spinner is empty and selects nothing.
     */
    private Spinner getNewMiniSelectSpinner(int row) {
        newSpinner = new Spinner(mainActivity);
        List<String> connectedMiniNames = new ArrayList<String>();

        for(Mini mini : mainActivity.machinesManager.getConnectedMachines()) {
            connectedMiniNames.add(mini.getName());
        }

        // Adapter
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mainActivity, android.R.layout.simple_spinner_item, connectedMiniNames) {
            // Styles only the item shown in the closed spinner; dropdown rows use the dropdown
            // resource set below and are not restyled here.
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                // The simple_spinner_item layout's root is a TextView, which makes this cast hold.
                TextView tv = (TextView) v;

                if(tv != null) {
                    tv.setTextColor(Colors.GREY_STATIC);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    if(mainActivity.mGlobals.isTablet()) {
                        tv.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs_tablet));
                    }else{
                        tv.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs));
                    }
                }

                return v;
            }
        };

        newSpinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(PRES_ROW_HEIGHT*.8f)));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Apply the adapter to the Spinner
        newSpinner.setGravity(Gravity.CENTER);
        newSpinner.setPadding(0, 0, 0, 0);
        newSpinner.setAdapter(dataAdapter);
        // getSpinnerAtRow and getAllRowValues find the spinner by this pcell_row_1 tag.
        newSpinner.setTag("pcell_"+row+"_1");

        return newSpinner;
    }

    private EditTextCustom getEditTextView(int row, int col) {
        EditTextCustom newETV = new EditTextCustom(mainActivity);
        // Starts at "0" so a row parses as numbers even before any data is loaded into it.
        newETV.setText("0");
        newETV.setTextColor(Colors.BLUE_STATIC);
        if (mainActivity.mGlobals.isTablet()) {
            newETV.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs_tablet));
        } else {
            newETV.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs));
        }
        newETV.setGravity(Gravity.CENTER);
        newETV.setSingleLine(true);

        newETV.setEllipsize(TextUtils.TruncateAt.END);
        newETV.setPadding(0, 0, 0, 0);
        // Column 2 is Rotate, 3 Roll and 4 Tilt; loadTableData and
        // updateAllGlobalDataWithOnScreenData reach value index x through the tag for column x+1.
        newETV.setTag("pcell_t_" + row + "_" + col);
        newETV.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.border_none));
        newETV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(PRES_ROW_HEIGHT*.8f)));
        newETV.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Only the Roll column allows a minus sign, in line with its header range that goes below
        // zero; the header ranges are not checked against entered values anywhere here.
        if(col == 3) {
            newETV.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }else {
            newETV.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        newETV.setImeOptions(EditorInfo.IME_ACTION_DONE);

        return newETV;
    }

    private TextView getNewTextView(int row, int col) {
        TextView newTV = new TextView(mainActivity);
        setTextOnCell(newTV,row,col);

        // Header labels are blue and row numbers grey.
        if(row == 0 ) {
            newTV.setTextColor(Colors.BLUE_STATIC);
        }else {
            newTV.setTextColor(Colors.GREY_STATIC);
        }

        if(mainActivity.mGlobals.isTablet()) {
            newTV.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs_tablet));
        }else{
            newTV.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_xs));
        }

        newTV.setGravity(Gravity.CENTER);
        newTV.setSingleLine(false);
        newTV.setEllipsize(TextUtils.TruncateAt.END);
        newTV.setPadding(0, 0, 0, 0);
        newTV.setTag("pcell_t_"+row+"_"+col);

        return newTV;
    }

    private void setTextOnCell(TextView tv, int row, int col) {
        // Header text for each of the eight columns; data rows only set text in column 0.
        if (row == 0) {  // We are on the Header Row

            switch (col) {
                case 0:
                    tv.setText("Presentation");
                    break;
                case 1:
                    tv.setText("Mini");
                    break;
                case 2:
                    tv.setText("Rotate\n(0-360)");
                    break;
                case 3:
                    tv.setText("Roll\n(-30-30)");
                    break;
                case 4:
                    tv.setText("Tilt\n(40-60)");
                    break;
                case 5:
                    tv.setText("Move &\nFire");
                    break;
                case 6:
                    tv.setText("Move\nOnly");
                    break;
                case 7:
                    tv.setText("Fire\nOnly");
                    break;
            }
        }else{
            if(col == 0) {
                // The shown number is the row index, one more than the presentation index.
                tv.setText(String.valueOf(row));
            }
        }
    }

    /**
     * Returns without sending anything when readRowValues fails; otherwise targets only this row's
     * mini and sends packet 100 with its ID. The Move Only and Fire Only handlers below follow the
     * same steps and differ only in the packet arguments.
     */
    public void callTestOnRow(int rowNumber) {
        //Find minis BT ID by spinner name selected

        if(!readRowValues(rowNumber)) {
            return;
        }

        mainActivity.machinesManager.unTargetAllMinis();
        mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);

        // Sent through the static MainActivity.instance rather than the attached mainActivity
        // field.
        MainActivity.instance.mGlobals.sendNewBLEPacket(100, TS_MINI_ID, false, true);

        //  Debugging
        DebugLog.log("Row: " + rowNumber);
        DebugLog.log("Mini ID: " + TS_MINI_ID);
        DebugLog.log("Mini Rot: " + TS_MINI_ROT);
        DebugLog.log("Mini Rol: " + TS_MINI_ROL);
        DebugLog.log("Mini Til: " + TS_MINI_TIL);
    }

    public void callG2POnRow(int rowNumber) {
        //Find minis BT ID by spinner name selected

        if(!readRowValues(rowNumber)) {
            return;
        }

        mainActivity.machinesManager.unTargetAllMinis();
        mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);

        // Same steps as callTestOnRow with packet 103.
        MainActivity.instance.mGlobals.sendNewBLEPacket(103, TS_MINI_ID, false, true);

        //  Debugging
        DebugLog.log("Row: " + rowNumber);
        DebugLog.log("Mini ID: " + TS_MINI_ID);
        DebugLog.log("Mini Rot: " + TS_MINI_ROT);
        DebugLog.log("Mini Rol: " + TS_MINI_ROL);
        DebugLog.log("Mini Til: " + TS_MINI_TIL);
    }

    public void callFireOnRow(int rowNumber) {

        if(!readRowValues(rowNumber)) {
            return;
        }

        mainActivity.machinesManager.unTargetAllMinis();
        mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);

        // Same steps with packet 4, and the third argument true where the other two handlers pass
        // false.
        MainActivity.instance.mGlobals.sendNewBLEPacket(4, TS_MINI_ID, true, true);

        //  Debugging
        DebugLog.log("Row: " + rowNumber);
        DebugLog.log("Mini ID: " + TS_MINI_ID);
        DebugLog.log("Mini Rot: " + TS_MINI_ROT);
        DebugLog.log("Mini Rol: " + TS_MINI_ROL);
        DebugLog.log("Mini Til: " + TS_MINI_TIL);
    }

    /**
     * Reads one grid row back into the TS_MINI_* fields. Integer.parseInt throws
     * NumberFormatException on an empty or non-numeric cell, so a cleared Rotate, Roll or Tilt box
     * makes this method throw. TS_MINI_ID is only overwritten when a connected mini's name
     * matches the spinner text; otherwise it keeps the previous row's ID.
     */
    public void getAllRowValues(int rowNumber) {
        // For a row with no spinner, such as row 0 whose column 1 is a text view, this returns
        // null.
        Spinner TS_tempSpinner = (Spinner) pres_setup_grid_scrollview.findViewWithTag("pcell_"+rowNumber+"_1");

        for(Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
            // getSelectedItem() is null when the spinner's adapter is empty, and then matches no mini.
            if(mini.getName().equals(TS_tempSpinner.getSelectedItem())) {
                TS_MINI_ID = mini.getID();
            }
        }

        TS_MINI_ROT = Integer.parseInt(((EditText)pres_setup_grid_scrollview.findViewWithTag("pcell_t_"+rowNumber+"_2")).getText().toString());
        TS_MINI_ROL = Integer.parseInt(((EditText)pres_setup_grid_scrollview.findViewWithTag("pcell_t_"+rowNumber+"_3")).getText().toString());
        TS_MINI_TIL = Integer.parseInt(((EditText)pres_setup_grid_scrollview.findViewWithTag("pcell_t_"+rowNumber+"_4")).getText().toString());
    }

    /**
     * Returns false when the spinner's selection matches no connected mini's name, which includes
     * an empty spinner whose selection is null, or when a number cell fails to parse. On a parse
     * failure getAllRowValues may already have changed TS_MINI_ID and earlier number fields, for
     * example a bad Roll cell after Rotate has been stored.
     */
    private boolean readRowValues(int rowNumber) {
        boolean miniConnected = false;
        for(Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
            // The spinner selection is compared as an Object with String.equals, so only an exact
            // name match counts.
            if(mini.getName().equals(getSpinnerAtRow(rowNumber).getSelectedItem())) {
                miniConnected = true;
            }
        }
        if(!miniConnected) {
            return false;
        }
        // Parsing errors are turned into a false result here, so the button handlers return
        // quietly instead of throwing.
        try {
            getAllRowValues(rowNumber);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    //  **********************************
    //  * /PRIVATE                       *
    //  **********************************
    //  **********************************
    //  * PUBLIC                         *
    //  **********************************
    public void rebuildMenuSpinner(String selectedItemName) {
        FistHeader.loadSavedMenusIntoTitleSpinner();

        // Selects, in the reloaded title spinner, the index the globals find for selectedItemName.
        FistHeader.menuTitleText.setSelection(mainActivity.mGlobals.getSpinnerItemIndex(FistHeader.menuTitleText, selectedItemName));
    }

    private Spinner getSpinnerAtRow(int row) {
        // Returns null for row 0 or for a row beyond the last presentation, since no spinner
        // carries such a tag.
        return (Spinner) pres_setup_grid_scrollview.findViewWithTag("pcell_"+row+"_1");
    }

    /**
     * Fills each data row from CURRENT_PRESENTATIONS. If a row's saved mini is not connected, the
     * whole list is remapped once onto the connected minis, or the load stops with an alert when
     * fewer minis are connected than the menu uses. Only a full pass reloads the header and writes
     * the grid back into the globals.
     */
    public void loadTableData(int menuID) {
        //Set Menu ID and Data into globals
        //Update table
        mainActivity.mGlobals.FIST_DB_Helper.loadMenu(menuID);

        if(FistHeader != null){
            FistHeader.loadTableDataIntoHeader(menuID);
        }

        //First we load data in from the menu

        mainActivity.mGlobals.CURRENT_PRESENTATION_NEEDED_MAPPING = false;

        boolean countContinue = true;

        boolean mapOnce = false;

        // The distinct mini IDs in the menu; their order matters, since the mapping below pairs
        // them by position with the connected minis.
        List<Integer> diffMinisInMenu = FistHeader.getDifferentMinisInCurrentMenu();

        for(int i = 0; i < mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS; i++) {
            // Element 0 of each entry is the mini ID and elements 1 to 3 are the Rotate, Roll and
            // Tilt values.
            int thisMiniID = mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(i)[0];
            boolean foundMini = false;

            // Rebuilt on every row, so it ends up holding the ID of every connected mini in the
            // order getConnectedMachines returns them.
            List<Integer> diffMinisInConnectedMinis = new ArrayList<>();

            for(Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                if(mini.getID() == thisMiniID) {
                    foundMini = true;
                    //Need to Set and Save the Spinner Text here incase we need to "Re-Map Minis"
                    Spinner tempMiniSpinner = getSpinnerAtRow(i+1); //i+1 is because we are always on row 1 or greater, not 0, because 0 is the header;
                    tempMiniSpinner.setSelection(mainActivity.mGlobals.getSpinnerItemIndex(tempMiniSpinner, mini.getName()));

                }

                //Collect the IDs of all connected minis
                diffMinisInConnectedMinis.add(mini.getID());
            }

            if(!foundMini) {
                mainActivity.mGlobals.CURRENT_PRESENTATION_NEEDED_MAPPING = true;

                // For example, a menu using 3 distinct minis with 2 connected shows the alert and
                // breaks: earlier rows stay filled, later rows keep their old values, and the
                // header reload and write-back are skipped.
                if(diffMinisInConnectedMinis.size() < diffMinisInMenu.size()) {
                    //Launch An Alert Dialog. Not Enough Minis Connected
                    FistHeader.alert_notEnoughMinis(diffMinisInConnectedMinis.size(), diffMinisInMenu.size());
                    countContinue = false;
                    break;
                } else {
                    // Map the menu's minis onto the connected ones

                    if(!mapOnce) {
                        //Replace the IDs in the array 1 to 1 with the minis that are connected.
                        //Loop through all different minis in the menu, and change their ID's to actual minis connected.

                        HashMap<Integer,Integer> miniMappings = new HashMap<>();

                        // Pairs by position: menu minis [7, 9] with connected minis [3, 5, 8] give
                        // 7 to 3 and 9 to 5, with 8 unused; the size check above keeps get(m) in
                        // range.
                        for(int m = 0; m < diffMinisInMenu.size(); m++) { //Loop Through minis to build out the mappings. MiniSavedInID,MiniActuallyConnectedID
                            miniMappings.put(diffMinisInMenu.get(m), diffMinisInConnectedMinis.get(m));
                        }

                        for(int presIndex = 0; presIndex < mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS; presIndex++) {

                            // Stays 0 when an ID is not among the menu's distinct minis, so such
                            // an entry takes the first mapping.
                            int foundIndex = 0;

                            for(int x = 0; x < diffMinisInMenu.size(); x++) { //find the right mapping
                                if(diffMinisInMenu.get(x) == mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(presIndex)[0]) {
                                    foundIndex = x;
                                }
                            }

                            mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(presIndex)[0] = miniMappings.get(diffMinisInMenu.get(foundIndex));

                        }
                        mapOnce = true;

                        // Sets only this row's spinner, to this row's mapped mini. Other rows pick
                        // up their mapped minis when their own iteration reaches the found-mini branch.
                        Spinner tempMiniSpinner = getSpinnerAtRow(i+1);
                        tempMiniSpinner.setSelection(mainActivity.mGlobals.getSpinnerItemIndex(tempMiniSpinner, mainActivity.machinesManager.getConnectedMachineById(mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(i)[0]).M_NAME));

                    } else {
                        for(Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                            if(mini.getID() == thisMiniID) {
                                //Need to Set and Save the Spinner Text here incase we need to "Re-Map Minis"
                                Spinner tempMiniSpinner = getSpinnerAtRow(i+1); //i+1 is because we are always on row 1 or greater, not 0, because 0 is the header;
                                tempMiniSpinner.setSelection(mainActivity.mGlobals.getSpinnerItemIndex(tempMiniSpinner, mini.getName()));
                            }
                        }
                    }

                }
            }

            // Writes values 1 to 3 into columns 2 to 4 of row i+1; for instance x = 1 puts Rotate
            // into pcell_t_(i+1)_2.
            for(int x = 1; x <= 3; x++) {
                String etVal = String.valueOf(mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(i)[x]);
                ((EditText)pres_setup_grid_scrollview.findViewWithTag("pcell_t_"+(i+1)+"_"+(x+1))).setText(etVal);
            }
        }

        // Reached only when no alert stopped the loop; the header is reloaded because the mapping
        // may have changed the IDs it shows.
        if(countContinue) {
            if(FistHeader != null){
                FistHeader.loadTableDataIntoHeader(menuID);
            }

            updateAllGlobalDataWithOnScreenData();
        }
    }

    public void updateAllGlobalDataWithOnScreenData() {
        // With fewer than two connected minis the globals are left as they are and the saved flag
        // is not set.
        if(mainActivity.machinesManager.getConnectedMachinesCount() >= 2){

            // Set before the loop, so if a cell fails to parse, parseInt throws out of this method
            // with the flag already true and earlier rows already written.
            mainActivity.mGlobals.CURRENT_PRESENTATION_MAPPED_AND_SAVED = true;

            //Loop through presentations and set the array from onscreen objects
            for(int i = 0; i < mainActivity.mGlobals.FIST_NUMBER_OF_PRESENATIONS; i++) {
                // A spinner built before any machine connected is empty and selects nothing; its
                // row then keeps the mini ID already stored.
                Object thisMiniName = getSpinnerAtRow(i+1).getSelectedItem();

                for(Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                    // A spinner built before any mini connected selects nothing, so its row keeps
                    // the mini ID already stored.
                    if(mini.getName().equals(thisMiniName)) {
                        mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(i)[0] = mini.getID();
                    }
                }

                for(int x = 1; x <= 3; x++) {
                    // Empty or non-numeric cells throw NumberFormatException here; nothing in this
                    // method catches it.
                    mainActivity.mGlobals.CURRENT_PRESENTATIONS.get(i)[x] = Integer.parseInt(((EditText)pres_setup_grid_scrollview.findViewWithTag("pcell_t_"+(i+1)+"_"+(x+1))).getText().toString());
                }
            }

            // The mapping flag is cleared only when a menu is loaded, that is when CURRENT_MENU_ID
            // is not 0.
            if(mainActivity.mGlobals.CURRENT_MENU_ID != 0 && mainActivity.mGlobals.CURRENT_PRESENTATION_NEEDED_MAPPING){
                mainActivity.mGlobals.CURRENT_PRESENTATION_NEEDED_MAPPING = false;
            }
        }

        DebugLog.log("Menu Name: " + mainActivity.mGlobals.CURRENT_MENU_ID);
    }

    //  **********************************
    //  * /PUBLIC                        *
    //  **********************************

}
