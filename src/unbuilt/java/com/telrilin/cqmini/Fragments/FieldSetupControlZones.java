/*
 * Shows and edits the control zones of one field setup on one machine slot: move-only (MOZ),
 * no-throw (NTZ) and throw (TZ) zones. The zones are kept in a shared static list, grouped in that
 * order, shown in a swipe list and written to the database as they are added, edited or deleted.
 * onActivityCreated creates the static lists, onCreateView reads the setup and machine from the
 * arguments and wires the buttons, and onStart starts a task whose onPostExecute reloads the zones
 * and the machine's active zones. The add buttons go through addControlZones, which allows one
 * move-only zone and may ask before resetting angle values. Swipe items open an edit dialog or
 * delete a zone, and leaving is allowed only when the throw-zone percentages sum to 100 or the
 * setup has no level.
 */
package com.telrilin.cqmini.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Adapters.FieldSetupControlZoneAdapter;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;

public class FieldSetupControlZones extends Fragment implements View.OnClickListener, SwipeMenuListView.OnMenuItemClickListener {
    private final boolean METHOD_TRACE_DEBUGGING = false;
    private Context mContext;

    /**
     * Kept as a field so the dismiss listener can be attached to its dialog after show() has run.
     */
    private FieldSetupDetailsModalFragment alertDialog;
    public View view;
    private MainActivity mainActivity;
    private FieldSetupControlZones fieldSetupControlZones;

    private TextView FiStandsubHeaderTitle, FiStandsubHeaderBack;
    private ImageView FiStandsubHeaderBackImg;
    private Button FiStandSubHeaderSave;

    /**
     * Filled from the FIELDSETUPDETAILS argument list in onCreateView; fieldSetupID and
     * machineSlotNo select the rows read from and written to the database.
     */
    private int fieldSetupID = 0;
    private String fieldSetupName = "";
    private int machineSlotNo = 0;
    private String machineName = "";
    /**
     * Set when a MOZ row is loaded or added and cleared when one is deleted; passed to the edit
     * dialog as ISMOVEONLYAVAILABLE.
     */
    private boolean isMoveOnlyZoneAvailable = false;
    /**
     * Number of NTZ rows, shown in totalNoThrowZoneCount; restarts at 0 on each reload and moves
     * by one on each NTZ add or delete.
     */
    private int tempNTZCount = 0;
    private TextView totalNoThrowZoneCount;
    private Button onMoveOnlyClick, onNoThrowZoneClick, onThrowZoneClick;
    private FieldSetupControlZoneAdapter adapter;

    private ArrayList<String> parameters;
    /**
     * The zones of this setup and machine in MOZ, NTZ, TZ order; the three temp lists are scratch
     * buckets for that grouping and are emptied after each use. Being static, they are shared by
     * every instance and by validateControlZonePercentage.
     */
    public static ArrayList<FieldSetupControlZoneDataModel> setupSavedDataList, tempSetupSavedDataListMOZ, tempSetupSavedDataListNTZ, tempSetupSavedDataListTZ;
    /**
     * Zones of the active field setup for this machine; onClick checks them before adding a MOZ or
     * TZ when a level field setup is in use.
     */
    public static ArrayList<FieldSetupControlZoneDataModel> activeFieldSetupControlzonesByMachine = new ArrayList<>();

    public SwipeMenuListView savedListView;
    private DBGamesHelper dbHelper;

    public static boolean allowFieldSetupControlZoneToLeave = false;

    public View listHeaderView;
    private TextView lvCs_Percentage;

    /**
     * Adds up the percentages of TZ rows and returns false unless the sum is exactly 100: TZ rows
     * of 40 and 60 pass, 40 and 50 fail. An empty list returns true, and setupSavedDataList must
     * be non-null, so this only works after onActivityCreated or a reload has created it.
     */
    public static boolean validateControlZonePercentage(){
        boolean isEqualTo100 = true;
        int tempInt  = 0;
        if(setupSavedDataList.size()>0){
            for(FieldSetupControlZoneDataModel data : setupSavedDataList){
                if(data.getMode().equals("TZ")){
                    tempInt += data.getPercentage();
                }
            }
            if(tempInt!=100){
                isEqualTo100 = false;
            }
        }

        // Zones without a level skip the percentage check
        if(setupSavedDataList.size()>0) {
            // The first row's level stands for the whole list, because addZone copies it into each
            // new zone; level 0 overrides a failed sum.
            if (setupSavedDataList.get(0).getLevel() == 0) {
                isEqualTo100 = true;
                return isEqualTo100;
            }
        }

        return isEqualTo100;
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // The host must be MainActivity, or this cast throws ClassCastException; mGlobals and
        // machinesManager are reached through it.
        mainActivity = (MainActivity) mContext;
        this.mContext = mContext;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this fragment reloads the zones from the
        // database; the loading itself happens in the task's onPostExecute on the UI thread.
        new LoadFieldSetupControlZoneForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lists are created here, before onStart triggers the first load that fills the temp
        // buckets.
        setupSavedDataList = new ArrayList<>();
        tempSetupSavedDataListMOZ = new ArrayList<>();
        tempSetupSavedDataListNTZ = new ArrayList<>();
        tempSetupSavedDataListTZ = new ArrayList<>();
        mainActivity.mGlobals.updateContainersUI();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_field_setup_control_zones, container, false);


        // The header is an included layout; its percentage column is shown only when the zones
        // have a level above 0.
        listHeaderView = view.findViewById(R.id.field_setup_control_zone_header_include);
        lvCs_Percentage = listHeaderView.findViewById(R.id.lvCs_Percentage);

        dbHelper = new DBGamesHelper(getActivity());
        parameters = new ArrayList<>();
        // Expects at least four strings: setup ID, setup name, slot number and machine name. ID
        // and slot must be integer strings, or Integer.valueOf throws NumberFormatException.
        ArrayList<String> detailsList = getArguments().getStringArrayList("FIELDSETUPDETAILS");
        fieldSetupID = Integer.valueOf(detailsList.get(0));
        fieldSetupName = detailsList.get(1);
        machineSlotNo = Integer.valueOf(detailsList.get(2));
        machineName = String.valueOf(detailsList.get(3));

        FiStandsubHeaderTitle = (TextView) view.findViewById(R.id.FiStandsubHeaderTitle);

        // With machines connected the title names the machine; otherwise it shows the slot number.
        if(mainActivity.machinesManager.hasConnectedMachines()) {
            FiStandsubHeaderTitle.setText("Control Zones Setup - " + fieldSetupName + " - " + machineName);
        } else {
            FiStandsubHeaderTitle.setText("Control Zones Setup - " + fieldSetupName + " - " + machineSlotNo);
        }


        FiStandsubHeaderBack = (TextView) view.findViewById(R.id.TextViewBack);
        FiStandsubHeaderBack.setOnClickListener(this);
        FiStandsubHeaderBackImg = (ImageView) view.findViewById(R.id.ImgViewBack);
        FiStandsubHeaderBackImg.setOnClickListener(this);

        FiStandSubHeaderSave = (Button) view.findViewById(R.id.FiStandSubHeaderSave);
        // Save stays hidden because each add, edit and delete writes to the database itself.
        FiStandSubHeaderSave.setVisibility(View.GONE);

        totalNoThrowZoneCount = (TextView) view.findViewById(R.id.totalNoThrowZoneCount);
        onMoveOnlyClick = (Button) view.findViewById(R.id.onMoveOnlyClick);
        onNoThrowZoneClick = (Button) view.findViewById(R.id.onNoThrowZoneClick);
        onThrowZoneClick = (Button) view.findViewById(R.id.onThrowZoneClick);

        onMoveOnlyClick.setOnClickListener(this);
        onNoThrowZoneClick.setOnClickListener(this);
        onThrowZoneClick.setOnClickListener(this);

        savedListView = view.findViewById(R.id.csSavedListView);
        // Swipe actions arrive in onMenuItemClick as index 0 for edit and 1 for delete, matching
        // the item order in creator.
        savedListView.setOnMenuItemClickListener(this);

        // set creator
        savedListView.setMenuCreator(creator);

        // set swipe direction
        savedListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onClick(View v) {
        hideKeyboard();
        // Counts MOZ rows for the move-only button and TZ rows for the throw-zone button.
        int tzCount = 0;
        switch (v.getId()) {
            case R.id.TextViewBack:
            case R.id.ImgViewBack:
                // Leaves only with valid percentages; the pop runs 100 ms later and is skipped if
                // the fragment no longer has a fragment manager by then.
                if(validateControlZonePercentage()){
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (getFragmentManager() != null) {
                                getFragmentManager().popBackStackImmediate();
                            }
                        }
                    }, 100);
                }else{
                    mainActivity.mGlobals.toast("All Combined Throw Zone Percentage should be 100.");
                }
                break;

            case R.id.onMoveOnlyClick:
                // On a level field setup a MOZ can be added only if the machine's active setup has
                // at least one; otherwise the button always proceeds.
                for(FieldSetupControlZoneDataModel data : activeFieldSetupControlzonesByMachine){
                    if(data.getMode().equals("MOZ")){
                        tzCount +=1;
                    }
                }
                if(tzCount>0 || !mainActivity.mGlobals.isForLevelFieldSetup) {
                    addControlZones("MOZ");
                }else{
                    mainActivity.mGlobals.toast("Active field setup does not have a move only zone.");
                }
                break;

            case R.id.onNoThrowZoneClick:
                // No-throw zones skip the active-setup check.
                addControlZones("NTZ");
                break;

            case R.id.onThrowZoneClick:
                // Same rule as the move-only button, applied to TZ rows.
                for(FieldSetupControlZoneDataModel data : activeFieldSetupControlzonesByMachine){
                    if(data.getMode().equals("TZ")){
                        tzCount +=1;
                    }
                }
                if(tzCount>0 || !mainActivity.mGlobals.isForLevelFieldSetup) {
                    addControlZones("TZ");
                }else {
                    mainActivity.mGlobals.toast("Active field setup does not have a throw zone.");
                }
                break;

        }
    }

    /**
     * Refuses a second MOZ. When the first MOZ is requested while NTZ or TZ rows exist, it asks
     * for confirmation, since confirming resets their angle values; every other request adds the
     * zone at once.
     */
    private void addControlZones(String mode){
        boolean showAlert = false;
        if(checkForMoveOnlyZone()){
            if(mode.equals("MOZ")){
                mainActivity.mGlobals.toast("Only one Move only zone allowed.");
                return;
            }
        }else{
            if(setupSavedDataList.size()>0) {
                if (mode.equals("MOZ")) {
                    for (FieldSetupControlZoneDataModel data : setupSavedDataList) {
                        if (data.getMode().equals("NTZ") || data.getMode().equals("TZ")) {
                            showAlert = true;
                            break;
                        }
                    }
                }
            }
        }
        if(showAlert){
            showAlertDialogResetNTZValues(mode);
        }else{
            addZone(mode);
        }

    }

    /**
     * Adds new Control Zones and automatically saves them into database
     *
     * @param mode - zone Mode (NTZ, TZ, MOZ)
     */
    public void addZone(String mode) {
        FieldSetupControlZoneDataModel controlZoneDataModel = new FieldSetupControlZoneDataModel();
        controlZoneDataModel.setFieldSetupID(fieldSetupID);
        controlZoneDataModel.setFieldSetupName(fieldSetupName);
        controlZoneDataModel.setMachineName(machineName);

        // Zone number is 1 for an empty list, otherwise the database's last zone number for this
        // setup plus one, so a last number of 3 gives 4.
        if(setupSavedDataList.size()==0){
            controlZoneDataModel.setZoneNo(1);
        }else{
            controlZoneDataModel.setZoneNo(dbHelper.getFieldSetupLastZoneNo(fieldSetupID)+1);
        }

        if(mode.equals("MOZ")){
            isMoveOnlyZoneAvailable = true;
            controlZoneDataModel.setMode("MOZ");
        }else if(mode.equals("NTZ")){
            // Only NTZ updates the counter label; MOZ sets the move-only flag instead.
            tempNTZCount = tempNTZCount + 1;
            totalNoThrowZoneCount.setText(String.valueOf(tempNTZCount));
            controlZoneDataModel.setMode("NTZ");
        }else if(mode.equals("TZ")){
            controlZoneDataModel.setMode("TZ");
        }

        controlZoneDataModel.setMachineSlotID(machineSlotNo);

        // A new zone takes the first row's level; with an empty list it keeps the model's default
        // level.
        if(setupSavedDataList.size()>0) {
            controlZoneDataModel.setLevel(setupSavedDataList.get(0).getLevel());
        }
        setupSavedDataList.add(controlZoneDataModel);

        // Always true after the add. Regroups the list into MOZ, NTZ, TZ order while keeping the
        // order within each group, so [TZ1, NTZ2, NTZ3] becomes [NTZ2, NTZ3, TZ1]; a row with any
        // other mode is not put back.
        if(setupSavedDataList.size()>0){
            for(FieldSetupControlZoneDataModel dataa : setupSavedDataList){
                if(dataa.getMode().equals("MOZ")){
                    tempSetupSavedDataListMOZ.add(dataa);
                }else if(dataa.getMode().equals("NTZ")){
                    tempSetupSavedDataListNTZ.add(dataa);
                }else if(dataa.getMode().equals("TZ")){
                    tempSetupSavedDataListTZ.add(dataa);
                }
            }
            setupSavedDataList.clear();
            setupSavedDataList.addAll(tempSetupSavedDataListMOZ);
            setupSavedDataList.addAll(tempSetupSavedDataListNTZ);
            setupSavedDataList.addAll(tempSetupSavedDataListTZ);
            tempSetupSavedDataListNTZ.clear();
            tempSetupSavedDataListMOZ.clear();
            tempSetupSavedDataListTZ.clear();
            // The adapter is rebuilt on the regrouped shared list and set on the list view.
            adapter = new FieldSetupControlZoneAdapter(FieldSetupControlZones.setupSavedDataList, mainActivity);
            savedListView.setAdapter(adapter);
        }
        // The database write comes after the list update, so the row is already listed before it
        // is saved.
        dbHelper.saveFieldSetupControlZone(controlZoneDataModel);
    }

    /**
     * OK adds the zone first, then zeroes rotate, roll, tilt and spring start and end on every NTZ
     * and TZ row and writes each row back. Cancel adds nothing.
     */
    private void showAlertDialogResetNTZValues(final String insertMode){
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Warning");

        final TextView message = new TextView(mainActivity);
        message.setText("Adding move only zone will reset the throw zone values.");

        builder.setView(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                addZone(insertMode);
                for(FieldSetupControlZoneDataModel data : setupSavedDataList){
                    if(data.getMode().equals("NTZ") || data.getMode().equals("TZ")){
                        data.setRotateStart("0");
                        data.setRotateEnd("0");
                        data.setRollStart("0");
                        data.setRollEnd("0");
                        data.setTiltStart("0");
                        data.setTiltEnd("0");
                        data.setSpringStart("0");
                        data.setSpringEnd("0");
                        dbHelper.updateFieldSetupControlZone(data);
                    }
                }
                // Refreshes the adapter that addZone has just set, so the zeroed values show.
                adapter.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * Checks if there is already an existing Move Only Zone
     * @return (boolean) true or false
     */
    private boolean checkForMoveOnlyZone(){
        // Scans every row and returns true if any of them is MOZ; an empty list gives false.
        boolean hasMoveOnlyZone = false;
        for (int i = 0; i<setupSavedDataList.size(); i++){
            if(setupSavedDataList.get(i).getMode().equals("MOZ")){
                hasMoveOnlyZone = true;
            }
        }
        return  hasMoveOnlyZone;
    }

    private void hideKeyboard(){
        InputMethodManager inputManager = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() must be non-null, so this only works while the fragment's view exists.
        inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Builds the same two swipe items for every row, edit first and delete second; onMenuItemClick
     * relies on this order for its index values.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "edit" item
            SwipeMenuItem editItem = new SwipeMenuItem(
                    mainActivity);
            // set item background
            editItem.setBackground(new ColorDrawable(Colors.BLUE_STATIC));
            // set item width
            editItem.setWidth(dp2px(90));
            // set a icon
            editItem.setIcon(R.drawable.ic_edit_white);
            // set item title font color
            editItem.setTitleColor(Colors.ORANGE_STATIC);
            // add to menu
            menu.addMenuItem(editItem);

            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    mainActivity);
            // set item background
            deleteItem.setBackground(new ColorDrawable(Colors.RED_STATIC));
            // set item width
            deleteItem.setWidth(dp2px(90));
            // set a icon
            deleteItem.setIcon(R.drawable.ic_delete_white);
            // add to menu
            menu.addMenuItem(deleteItem);


        }


    };

    /**
     * Converts dp to pixels for the screen density: 90 dp at density 2.0 gives 180 px, and the
     * cast truncates any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * onMenuItemClick handles whatever swipe menu is clicked. E.g. Edit or delete
     * @param position position of the zone in the list
     * @param menu the swipe menu
     * @param index 0 for edit, 1 for delete
     * @return false to close the menu
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // position indexes the grouped shared list, which is the list the adapter shows.
        final FieldSetupControlZoneDataModel dataModel = setupSavedDataList.get(position);
        hideKeyboard();
        switch (index) {
            case 0:

                fieldSetupControlZones = new FieldSetupControlZones();
                FragmentManager fm = mainActivity.getSupportFragmentManager();
                alertDialog = new FieldSetupDetailsModalFragment();
                Bundle bundle = new Bundle();
                // The dialog gets the row and whether a move-only zone already exists.
                bundle.putBoolean("ISMOVEONLYAVAILABLE", isMoveOnlyZoneAvailable);
                bundle.putSerializable("DATA", dataModel);
                alertDialog.setArguments(bundle);
                alertDialog.show(fm, "dialog");
                // Runs the pending show transaction now so getDialog() below returns the created
                // dialog instead of null.
                fm.executePendingTransactions();
                // ON_FRAGMENT_FLAG is 27 while the edit dialog is open and goes back to 26 when it
                // is dismissed.
                mainActivity.mGlobals.ON_FRAGMENT_FLAG = 27;

                alertDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 26;
                        // If the dialog was not left through its close control, the row is saved
                        // and the list regrouped into MOZ, NTZ, TZ order. After a close, the list
                        // is reloaded from the database instead, so the list again matches the
                        // saved rows.
                        if(!dataModel.isIscloseClicked()){
                            dbHelper.updateFieldSetupControlZone(dataModel);
                            if(FieldSetupControlZones.setupSavedDataList.size()>0){
                                for(FieldSetupControlZoneDataModel dataa : FieldSetupControlZones.setupSavedDataList){
                                    if(dataa.getMode().equals("MOZ")){
                                        FieldSetupControlZones.tempSetupSavedDataListMOZ.add(dataa);
                                    }else if(dataa.getMode().equals("NTZ")){
                                        FieldSetupControlZones.tempSetupSavedDataListNTZ.add(dataa);
                                    }else if(dataa.getMode().equals("TZ")){
                                        FieldSetupControlZones.tempSetupSavedDataListTZ.add(dataa);
                                    }
                                }
                                FieldSetupControlZones.setupSavedDataList.clear();
                                FieldSetupControlZones.setupSavedDataList.addAll(FieldSetupControlZones.tempSetupSavedDataListMOZ);
                                FieldSetupControlZones.setupSavedDataList.addAll(FieldSetupControlZones.tempSetupSavedDataListNTZ);
                                FieldSetupControlZones.setupSavedDataList.addAll(FieldSetupControlZones.tempSetupSavedDataListTZ);
                                FieldSetupControlZones.tempSetupSavedDataListNTZ.clear();
                                FieldSetupControlZones.tempSetupSavedDataListTZ.clear();
                                FieldSetupControlZones.tempSetupSavedDataListMOZ.clear();
                                adapter = new FieldSetupControlZoneAdapter(FieldSetupControlZones.setupSavedDataList, mainActivity);
                                savedListView.setAdapter(adapter);
                            }
                        }else{
                            loadFieldSetupDetailsFromDatabase();
                        }


                    }
                });



                break;
            case 1:
                // Delete clears the move-only flag for a MOZ row, removes the row from the
                // database and the list, and lowers the NTZ count for an NTZ row.
                if(dataModel.getMode().equals("MOZ")){
                    isMoveOnlyZoneAvailable = false;
                }
                dbHelper.deleteFieldSetupControlZone(dataModel);
                setupSavedDataList.remove(position);

                if(dataModel.getMode().equals("NTZ")){
                    tempNTZCount = tempNTZCount - 1;
                }
                // The label is rewritten for every delete, whether or not the count changed.
                totalNoThrowZoneCount.setText(String.valueOf(tempNTZCount));
                adapter.notifyDataSetChanged();
                break;
        }
        // false : close the menu; true : not close the menu
        return false;
    }

    /**
     * Load active field setup control zones for the machine
     */
    private void loadActiveFieldSetupControlZones(String machineSlotNo){
        // Clears and refills the static active list from getFieldSetupDetails for this slot and
        // setup ID, using a new helper bound to the activity. MachineSlotID and FieldSetupID must
        // hold integer strings, or parseInt throws.
        activeFieldSetupControlzonesByMachine.clear();
        dbHelper = new DBGamesHelper(mainActivity);
        Cursor controlZoneCursor = dbHelper.getFieldSetupDetails(machineSlotNo, fieldSetupID);
        // An empty cursor leaves the list empty, so on a level field setup the MOZ and TZ buttons
        // then refuse to add.
        if(controlZoneCursor.moveToFirst()) {
            do {
                FieldSetupControlZoneDataModel controlZoneDataModel = new FieldSetupControlZoneDataModel();

                controlZoneDataModel.setMachineSlotID(Integer.parseInt(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("MachineSlotID"))));
                controlZoneDataModel.setRollEnd(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("RollEnd")));
                controlZoneDataModel.setRollStart(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("RollStart")));
                controlZoneDataModel.setRotateEnd(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("RotateEnd")));
                controlZoneDataModel.setRotateStart(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("RotateStart")));
                controlZoneDataModel.setTiltEnd(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("TiltEnd")));
                controlZoneDataModel.setTiltStart(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("TiltStart")));
                controlZoneDataModel.setSpringEnd(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("SpringEnd")));
                controlZoneDataModel.setSpringStart(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("SpringStart")));
                controlZoneDataModel.setMode(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("Mode")));
                controlZoneDataModel.setMachineName(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("MachineName")));
                controlZoneDataModel.setFieldSetupName(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("FieldSetupName")));
                controlZoneDataModel.setFieldSetupID(Integer.parseInt(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("FieldSetupID"))));



                activeFieldSetupControlzonesByMachine.add(controlZoneDataModel);
            }while(controlZoneCursor.moveToNext());
        }




    }

    /**
     * Loads the saved control zones of this field setup and machine into the list
     */
    public void loadFieldSetupDetailsFromDatabase(){
        // Rebuilds state from the database: a new list replaces the shared one, the NTZ count
        // restarts at 0, and the list view is looked up again through the activity. ZoneNo,
        // MachineSlotID, Percentage and Level must hold integer strings.
        setupSavedDataList = new ArrayList<>();
        tempNTZCount = 0;
        savedListView = (SwipeMenuListView) getActivity().findViewById(R.id.csSavedListView);
        Cursor controlZoneCursor = dbHelper.getFieldSetupControlZone(machineSlotNo, fieldSetupID);

        if(controlZoneCursor.moveToFirst()){
            do{
                FieldSetupControlZoneDataModel controlZoneDataModel = new FieldSetupControlZoneDataModel();

                controlZoneDataModel.setZoneNo(Integer.parseInt(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("ZoneNo"))));
                controlZoneDataModel.setMachineSlotID(Integer.parseInt(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("MachineSlotID"))));
                controlZoneDataModel.setRollEnd(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("RollEnd")));
                controlZoneDataModel.setRollStart(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("RollStart")));
                controlZoneDataModel.setRotateEnd(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("RotateEnd")));
                controlZoneDataModel.setRotateStart(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("RotateStart")));
                controlZoneDataModel.setTiltEnd(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("TiltEnd")));
                controlZoneDataModel.setTiltStart(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("TiltStart")));
                controlZoneDataModel.setSpringEnd(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("SpringEnd")));
                controlZoneDataModel.setSpringStart(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("SpringStart")));
                controlZoneDataModel.setMode(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("Mode")));
                controlZoneDataModel.setMachineName(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("MachineName")));

                controlZoneDataModel.setPercentage(Integer.valueOf(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("Percentage"))));
                controlZoneDataModel.setLevel(Integer.valueOf(controlZoneCursor.getString(controlZoneCursor.getColumnIndex("Level"))));

                // Name and ID come from the fragment's arguments, not from the cursor.
                controlZoneDataModel.setFieldSetupName(fieldSetupName);
                controlZoneDataModel.setFieldSetupID(fieldSetupID);

                // Only sets the move-only flag here; a reload with no MOZ row leaves its earlier
                // value.
                if(controlZoneDataModel.getMode().equals("MOZ")){
                    isMoveOnlyZoneAvailable = true;
                } else if(controlZoneDataModel.getMode().equals("NTZ")){
                    tempNTZCount = tempNTZCount + 1;
                }

                // Each row overwrites the visibility, so the last row read decides it; with no
                // rows the header keeps its current state.
                if(controlZoneDataModel.getLevel()>0){
                    lvCs_Percentage.setVisibility(View.VISIBLE);
                }else{
                    lvCs_Percentage.setVisibility(View.GONE);
                }

                setupSavedDataList.add(controlZoneDataModel);
            }while (controlZoneCursor.moveToNext());
        }

        totalNoThrowZoneCount.setText(String.valueOf(tempNTZCount));

        // Same MOZ, NTZ, TZ grouping as addZone. With no rows, the adapter and list view keep
        // whatever they showed before.
        if(setupSavedDataList.size()>0) {
            for(FieldSetupControlZoneDataModel data : setupSavedDataList){
                if(data.getMode().equals("MOZ")){
                    tempSetupSavedDataListMOZ.add(data);
                }else if(data.getMode().equals("NTZ")){
                    tempSetupSavedDataListNTZ.add(data);
                }else if(data.getMode().equals("TZ")){
                    tempSetupSavedDataListTZ.add(data);
                }
            }
            setupSavedDataList.clear();
            setupSavedDataList.addAll(tempSetupSavedDataListMOZ);
            setupSavedDataList.addAll(tempSetupSavedDataListNTZ);
            setupSavedDataList.addAll(tempSetupSavedDataListTZ);
            tempSetupSavedDataListNTZ.clear();
            tempSetupSavedDataListTZ.clear();
            tempSetupSavedDataListMOZ.clear();
            adapter = new FieldSetupControlZoneAdapter(setupSavedDataList, mainActivity);
            savedListView.setAdapter(adapter);
        }

        // The active zones load last, so the MOZ and TZ checks in onClick see them only after this
        // reload has finished.
        loadActiveFieldSetupControlZones(String.valueOf(machineSlotNo));
    }

    /**
     * Only onPostExecute does work, calling the reload on the UI thread; the earlier steps do
     * nothing.
     */
    private class LoadFieldSetupControlZoneForActivity extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            loadFieldSetupDetailsFromDatabase();
        }
    }


}
