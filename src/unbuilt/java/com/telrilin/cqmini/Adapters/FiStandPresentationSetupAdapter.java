/*
 * Binds presentation setups to list rows, each with a number, a machine spinner, rotate, tilt and
 * roll cells, and test, move, fire and delete icons. getView tags every interactive view with its
 * row position and registers this adapter as its listener, so each callback reads the tag to find
 * its row in dataSet. Touching a rotate, tilt or roll cell either binds the custom keyboard to it
 * or highlights it and shows the zone picker. A spinner pick updates the row's machine and slot
 * and saves the row. The icons load the row into the PresentationSingleDataModel singleton and
 * send one mini a BLE packet, or confirm a delete.
 */
package com.telrilin.cqmini.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrilin.cqmini.Adapters.listener.OnPresentationInteractionListener;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.presentations.PresentationSingleDataModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Fragments.FiStandMachinesSetupFragment;
import com.telrilin.cqmini.Fragments.FiStandPresentationSetupFragment;
import com.telrilin.cqmini.Fragments.TTTFragment;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.MyKeyboard;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the click, touch, editor and spinner listener for every row, which is why
 * each callback starts by reading the row position from the view's tag.
 */
public class FiStandPresentationSetupAdapter extends ArrayAdapter<FiStandPresentationSetupDataModel> implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, AdapterView.OnItemSelectedListener, View.OnTouchListener {

    /**
     * Created in the constructor and used for slot lookups by machine name, saving a row after a
     * machine pick, counting associated rounds and deleting a presentation.
     */
    private final DBGamesHelper dbHelper;
    /**
     * The constructor casts its Context to this type, so the adapter must be built with a
     * MainActivity; it is used to find the keyboard and zone containers, reach machinesManager and
     * mGlobals, and show dialogs.
     */
    public MainActivity mainActivity;
    /**
     * Raised by a touch on a machine spinner and read in onItemSelected, which also decides when
     * it drops.
     */
    boolean userSelect = false;
    /**
     * Holds only the spinner adapter of the row bound most recently, because getView replaces it
     * for every row.
     */
    private ArrayAdapter<String> adapter;
    /**
     * The same list passed to super, so getItem(i) and dataSet.get(i) return the same model; edits
     * made here appear after notifyDataSetChanged.
     */
    private final ArrayList<FiStandPresentationSetupDataModel> dataSet;
    /**
     * May be null; told after a presentation is deleted.
     */
    private final OnPresentationInteractionListener listener;

    /**
     * Set only when getView inflates a new row, so it refers to the last inflated row, whose
     * rotate, tilt and roll fields onEditorAction unfocuses.
     */
    private View view;
    /**
     * Set by onFocusChange and read by updateLastFocusEditTextToDataSet, which copies its text
     * into the row named by its tag.
     */
    private EditText lastFocusEditText;
    /**
     * Chooses what a touch on rotate, tilt or roll opens: true binds the custom keyboard, false
     * shows the zone picker.
     */
    private boolean isKeyboardSelected = false;

    /**
     * Provides a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    private static class ViewHolder {

        TextView presentationNo;
        Spinner machineName;
        TextView rotate, tilt, roll;

        ImageView both, move, fire, actionDelete;
        /**
         * Looked up again on every getView call, not only when the row is inflated.
         */
        ConstraintLayout presentationListviewRow;
    }

    /**
     * The list is held by reference by both ArrayAdapter and dataSet, so later changes to it by
     * the caller change the rows shown here.
     */
    public FiStandPresentationSetupAdapter(ArrayList<FiStandPresentationSetupDataModel> data, Context context, OnPresentationInteractionListener listener) {
        super(context, R.layout.fi_stand_presentation_listview_row, data);
        // Setup DB
        dbHelper = new DBGamesHelper(context);
        // Instance of Main Activity
        mainActivity = (MainActivity) context;
        this.dataSet = data;
        this.listener = listener;
    }

    /**
     * Applies the machine chosen in a row's spinner to that presentation and saves it.
     *
     * @param allConnectedDevices the row's machine spinner
     * @param position            position of the chosen machine
     */
    @Override
    public void onItemSelected(AdapterView<?> allConnectedDevices, View view, int position, long l) {
        // Spinners fire onItemSelected while getView sets their selection. This flag is only
        // raised by a touch on a machine spinner, so programmatic selections are ignored until the
        // user has touched one. It is cleared once a pick has been handled.
        if (userSelect) {
            // The spinner's tag is its row position, set in getView; connectedMinis holds that
            // row's spinner entries, so position indexes into it.
            int getPosition = (int) allConnectedDevices.getTag();
            String[] connectedMinis = getItem(getPosition).getAllConnectedMinis();

            ArrayList<FiStandMachinesSetupDataModel> dataSetMachine = new ArrayList<>();
            // Reads the machines setup list kept in a static field on
            // FiStandMachinesSetupFragment, which pairs machine names with slot numbers.
            dataSetMachine = FiStandMachinesSetupFragment.setupSavedDataList;

            // Records whether the row's machine was found in the machines list; false together
            // with a real machine chosen makes the pick be reset below.
            boolean MachineMapExists = false;

            // With machines connected and a machine already on the row, the row's current name is
            // searched for in the machines list and its slot copied from there; the loop stops at
            // the first match, otherwise the flag ends false.
            if (mainActivity.machinesManager.hasConnectedMachines()) {
                if (!dataSet.get(getPosition).getMachineName().equals("0")) {
                    for (int m = 0; m < dataSetMachine.size(); m++) {
                        if (dataSet.get(getPosition).getMachineName().equals(dataSetMachine.get(m).getMachineName())) {
                            dataSet.get(getPosition).setMachineName(String.valueOf(dataSetMachine.get(m).getMachineName()));
                            dataSet.get(getPosition).setSlotNumber(String.valueOf(dataSetMachine.get(m).getMachineSlotNo()));
                            MachineMapExists = true;
                            break;
                        } else {
                            MachineMapExists = false;
                        }
                    }
                } else {
                    // The row had no machine ("0"), so the chosen entry is taken as is, with its
                    // slot read from the database.
                    dataSet.get(getPosition).setMachineName(connectedMinis[position]);
                    dataSet.get(getPosition).setSlotNumber(String.valueOf(dbHelper.getMachineSlotNumberByMachineName(connectedMinis[position])));
                    MachineMapExists = true;
                }
            } else {
                // Without connected machines there is no mapping to check, so the chosen entry is
                // accepted.
                dataSet.get(getPosition).setMachineName(connectedMinis[position]);
                dataSet.get(getPosition).setSlotNumber(String.valueOf(dbHelper.getMachineSlotNumberByMachineName(connectedMinis[position])));
                MachineMapExists = true;
            }

            // Example: the row holds a name absent from the machines list and the user picks a
            // real machine, so MachineMapExists is false, a toast shows and the spinner goes back
            // to entry 0. Picking "Select" instead clears the row to "0".
            if (!connectedMinis[position].equals("Select")) {
                if (!MachineMapExists) {
                    mainActivity.mGlobals.toast("No Machine slot mapped to the selected machine.");
                    allConnectedDevices.setSelection(0);
                }
            } else {
                dataSet.get(getPosition).setMachineName("0");
                dataSet.get(getPosition).setSlotNumber("0");
            }

            // Trap games expect one machine for every presentation. Example: row 0 holds machine A
            // and the user picks machine B on row 1; row 0's name differs from B, so the flag is
            // set, a toast shows and the spinner is set back to entry 0. If no other row holds a
            // different machine, the pick is stored.
            if (Globals.GameType.equals(Globals.TRAPGAME)) {
                boolean machineSelectedFlag = false;
                for (int i = 0; i < dataSet.size(); i++) {
                    if ((connectedMinis[position] != "Select") && (dataSet.get(i).getMachineName() != "0") && (dataSet.get(i).getMachineName() != "Select") && (!dataSet.get(i).getMachineName().equals(connectedMinis[position])))
                    {
                        machineSelectedFlag = true;
                        break;
                    }
                }
                if (!machineSelectedFlag) {
                    dataSet.get(getPosition).setMachineName(connectedMinis[position]);
                    dataSet.get(getPosition).setSlotNumber(String.valueOf(dbHelper.getMachineSlotNumberByMachineName(connectedMinis[position])));
                } else {
                    mainActivity.mGlobals.toast("All presentations should have same machine for trap game.");
                    allConnectedDevices.setSelection(0);
                }
            } else {
                dataSet.get(getPosition).setMachineName(connectedMinis[position]);
                dataSet.get(getPosition).setSlotNumber(String.valueOf(dbHelper.getMachineSlotNumberByMachineName(connectedMinis[position])));
            }

            // When the row's name is in the machines list, its slot is taken from that list,
            // overriding the slot read from the database.
            for (FiStandMachinesSetupDataModel fiStandMachinesSetupDataModel : dataSetMachine) {
                if (dataSet.get(getPosition).getMachineName().equals(fiStandMachinesSetupDataModel.getMachineName())) {
                    dataSet.get(getPosition).setMachineName(String.valueOf(fiStandMachinesSetupDataModel.getMachineName()));
                    dataSet.get(getPosition).setSlotNumber(String.valueOf(fiStandMachinesSetupDataModel.getMachineSlotNo()));
                    break;
                }
            }
            // "Select" is the spinner's placeholder entry and is stored as "0" for both name and
            // slot.
            if (dataSet.get(getPosition).getMachineName().equals("Select")) {
                dataSet.get(getPosition).setMachineName("0");
                dataSet.get(getPosition).setSlotNumber("0");
            }

            // Publishes this adapter's list to the fragment's static field, so after any pick the
            // fragment and deletePresentation work on the same list object.
            FiStandPresentationSetupFragment.setupPresSavedDataList = dataSet;

            // Only the touched row is written to the database, with the values settled above.
            dbHelper.updatePresentations(dataSet.get(getPosition));

            // After the save the in-memory row is set to the spinner's entry again, so when
            // "Select" was picked the model holds "Select" while the database row holds "0".
            dataSet.get(getPosition).setMachineName(connectedMinis[position]);
            dataSet.get(getPosition).setSlotNumber(String.valueOf(dbHelper.getMachineSlotNumberByMachineName(connectedMinis[position])));
            // getSelectedItemPosition already reports a selection set by setSelection, so when the
            // pick was reset to entry 0 above the flag stays raised and the callback for entry 0
            // is handled as well; a pick that stayed put lowers it.
            userSelect = allConnectedDevices.getSelectedItemPosition() != position;
        }
    }

    /**
     * Required by the spinner listener interface; a spinner losing its selection leaves the row
     * unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> allConnectedDevices) {

    }

    /**
     * Shared by the rotate, tilt and roll cells and the machine spinner of every row; each touched
     * view must carry the Integer row tag set in getView.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        MyKeyboard mKeyboard = mainActivity.findViewById(R.id.keyboard);
        LinearLayout llContainerKeyboard = (LinearLayout) mainActivity.findViewById(R.id.llContainerKeyboard);
        LinearLayout llContainerTTTZone = (LinearLayout) mainActivity.findViewById(R.id.llContainerTTTZone);

        // Built from the touched view so the custom keyboard can write into it when keyboard mode
        // is on.
        InputConnection ic = view.onCreateInputConnection(new EditorInfo());
        getItem((int) view.getTag());
        // The system soft keyboard is hidden on every touch, since these cells are edited through
        // the custom keyboard or the zone picker.
        hideKeyboard(view);
        TTTFragment tttFragment = new TTTFragment();

        // Only ACTION_DOWN does work; after its inner switch it falls through to the ACTION_UP
        // break.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (view.getId()) {
                    case R.id.pr_Rotate:
                        DebugLog.log("ROTATE ");

                        // Field code 1 is passed here, 2 for tilt and 3 for roll, the same numbers
                        // stored as selectedType.
                        if (isKeyboardSelected) {
                            llContainerTTTZone.setVisibility(View.GONE);
                            llContainerKeyboard.setVisibility(View.VISIBLE);
                            mKeyboard.setInputConnection(ic, 1, (int) view.getTag(), dataSet);
                        } else {
                            llContainerTTTZone.setVisibility(View.VISIBLE);
                            llContainerKeyboard.setVisibility(View.GONE);
                            // Every row's selection is cleared before this one is marked, so at
                            // most one row holds a nonzero selectedType; getView draws the
                            // highlight from it.
                            int pos = (int) view.getTag();
                            for (FiStandPresentationSetupDataModel data : dataSet) {
                                data.setSelectedRowIndex(0);
                                data.setSelectedType(0);
                            }
                            dataSet.get(pos).setSelectedType(1);//set method to "edit" opertation
                            dataSet.get(pos).setSelectedRowIndex(pos);//set method to pass current row selected
                            FiStandPresentationSetupAdapter.this.notifyDataSetChanged();

                            pos = (int) view.getTag();
                            FiStandPresentationSetupDataModel data = dataSet.get(pos);
                            // The zone picker gets the slot number when no machines are connected
                            // and the machine name when they are.
                            String machineSlotName = data.getSlotNumber();

                            if (mainActivity.machinesManager.hasConnectedMachines()) {
                                machineSlotName = data.getMachineName();
                            }

                            mainActivity.mGlobals.presentationMachineNameTTT = machineSlotName;

                            // The first touch builds the field image and sets the flag; later
                            // touches call addOrRemoveZones with false and an empty name, then
                            // with true and this machine when machines are connected, or pass the
                            // value to assignData otherwise.
                            if (!mainActivity.mGlobals.isPresentationLayoutLoaded) {
                                mainActivity.mGlobals.isPresentationLayoutLoaded = true;
                                mainActivity.mGlobals.beginImageBuilder(R.id.tttFieldContainer, dataSet);
                            } else {
                                //we panned already... do what we need
                                tttFragment.addOrRemoveZones(false, "", mainActivity, true, false);
                                if (mainActivity.machinesManager.hasConnectedMachines()) {
                                    tttFragment.addOrRemoveZones(true, machineSlotName, mainActivity, false, false);
                                } else {
                                    tttFragment.assignData(machineSlotName);
                                }
                            }
                        }
                        break;

                    // Same flow as the rotate case, with field code and selectedType 2.
                    case R.id.pr_Tilt:
                        DebugLog.log("TILT ");

                        if (isKeyboardSelected) {
                            llContainerTTTZone.setVisibility(View.GONE);
                            llContainerKeyboard.setVisibility(View.VISIBLE);
                            mKeyboard.setInputConnection(ic, 2, (int) view.getTag(), dataSet);
                        } else {
                            llContainerTTTZone.setVisibility(View.VISIBLE);
                            llContainerKeyboard.setVisibility(View.GONE);
                            int pos = (int) view.getTag();
                            for (FiStandPresentationSetupDataModel data : dataSet) {
                                data.setSelectedRowIndex(0);
                                data.setSelectedType(0);
                            }
                            dataSet.get(pos).setSelectedType(2);//set method to "edit" opertation
                            dataSet.get(pos).setSelectedRowIndex(pos);//set method to pass current row selected
                            FiStandPresentationSetupAdapter.this.notifyDataSetChanged();

                            pos = (int) view.getTag();
                            FiStandPresentationSetupDataModel data = dataSet.get(pos);
                            String machineSlotName = data.getSlotNumber();

                            if (mainActivity.machinesManager.hasConnectedMachines()) {
                                machineSlotName = data.getMachineName();
                            }

                            mainActivity.mGlobals.presentationMachineNameTTT = machineSlotName;

                            if (!mainActivity.mGlobals.isPresentationLayoutLoaded) {
                                mainActivity.mGlobals.isPresentationLayoutLoaded = true;
                                mainActivity.mGlobals.beginImageBuilder(R.id.tttFieldContainer, dataSet);
                            } else {
                                //we panned already... do what we need
                                tttFragment.addOrRemoveZones(false, "", mainActivity, true, false);
                                if (mainActivity.machinesManager.hasConnectedMachines()) {
                                    tttFragment.addOrRemoveZones(true, machineSlotName, mainActivity, false, false);
                                } else {
                                    tttFragment.assignData(machineSlotName);
                                }
                            }
                        }
                        break;

                    // Same flow as the rotate case, with field code and selectedType 3.
                    case R.id.pr_Roll:
                        DebugLog.log("ROLL ");

                        if (isKeyboardSelected) {
                            llContainerTTTZone.setVisibility(View.GONE);
                            llContainerKeyboard.setVisibility(View.VISIBLE);
                            mKeyboard.setInputConnection(ic, 3, (int) view.getTag(), dataSet);
                        } else {
                            llContainerTTTZone.setVisibility(View.VISIBLE);
                            llContainerKeyboard.setVisibility(View.GONE);
                            int pos = (int) view.getTag();
                            for (FiStandPresentationSetupDataModel data : dataSet) {
                                data.setSelectedRowIndex(0);
                                data.setSelectedType(0);
                            }
                            dataSet.get(pos).setSelectedType(3);//set method to "edit" opertation
                            dataSet.get(pos).setSelectedRowIndex(pos);//set method to pass current row selected
                            FiStandPresentationSetupAdapter.this.notifyDataSetChanged();

                            pos = (int) view.getTag();
                            FiStandPresentationSetupDataModel data = dataSet.get(pos);
                            String machineSlotName = data.getSlotNumber();

                            if (mainActivity.machinesManager.hasConnectedMachines()) {
                                machineSlotName = data.getMachineName();
                            }

                            mainActivity.mGlobals.presentationMachineNameTTT = machineSlotName;

                            if (!mainActivity.mGlobals.isPresentationLayoutLoaded) {
                                mainActivity.mGlobals.isPresentationLayoutLoaded = true;
                                mainActivity.mGlobals.beginImageBuilder(R.id.tttFieldContainer, dataSet);
                            } else {
                                //we panned already... do what we need
                                tttFragment.addOrRemoveZones(false, "", mainActivity, true, false);
                                if (mainActivity.machinesManager.hasConnectedMachines()) {
                                    tttFragment.addOrRemoveZones(true, machineSlotName, mainActivity, false, false);
                                } else {
                                    tttFragment.assignData(machineSlotName);
                                }
                            }
                        }
                        break;

                    // Only arms onItemSelected; the spinner still opens because onTouch returns
                    // false.
                    case R.id.pr_MachineName:
                        userSelect = true;
                        break;
                }
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;

        }
        // Returning false leaves the event unconsumed, so the views keep their normal touch and
        // click handling.
        return false;
    }

    /**
     * Returns the live list, not a copy, so changes through it affect this adapter.
     */
    public List<FiStandPresentationSetupDataModel> getData() {
        return dataSet;
    }

    /**
     * Counts the rounds that use this presentation so the confirmation text can warn about them.
     */
    private void deletePresentation(int listPosition) {
        ArrayList<FiStandPresentationSetupDataModel> dataSetPres = new ArrayList<>();
        // The list handed on for removal is the fragment's static list, which is this adapter's
        // own list once onItemSelected has stored it there.
        dataSetPres = FiStandPresentationSetupFragment.setupPresSavedDataList;

        FiStandPresentationSetupDataModel dataModel = getItem(listPosition);
        Cursor allAssociatedRecord = dbHelper.getAssociatedPresentationsCount(dataModel.getPresentationNo(), dataModel.getGameID());

        int Count = 0;
        // Each cursor row overwrites Count, so the value from the last row is used; an empty
        // cursor leaves 0 and the plainer warning.
        if (allAssociatedRecord.getCount() > 0 && allAssociatedRecord.moveToFirst()) {
            do {
                Count = Integer.parseInt(allAssociatedRecord.getString(allAssociatedRecord.getColumnIndex("AssociatedCount")));
            } while (allAssociatedRecord.moveToNext());
        }
        showAlertDialogDeletePresentation(dataModel, listPosition, dataSetPres, Count);
    }

    /**
     * Nothing is deleted until OK is tapped; Cancel only closes the dialog.
     */
    private void showAlertDialogDeletePresentation(FiStandPresentationSetupDataModel dataModel, int listPosition, ArrayList<FiStandPresentationSetupDataModel> dataSetPres, int Count) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Warning");

        final TextView textView = new TextView(mainActivity);
        if (Count > 0) {
            textView.setText("Are you sure you want to delete this presentation which is assoicated with the rounds.");
        } else {
            textView.setText("Are you sure you want to delete this presentation.");
        }
        builder.setView(textView);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The database row goes first, then the list entry at the same position, then the
                // list is redrawn and the listener gets the removed model.
                dbHelper.deletePresentation(dataModel.getGameID(), dataModel.getPresentationNo());
                dataSetPres.remove(listPosition);

                FiStandPresentationSetupAdapter.this.notifyDataSetChanged();

                if (listener != null) {
                    listener.onPresentationDeleted(dataModel);
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Handles only the Done action; other actions pass through untouched.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        switch (actionId) {

            case EditorInfo.IME_ACTION_DONE:
                // view is the last inflated row, so these calls reach that row's fields, which
                // need not be v's row.
                view.findViewById(R.id.pr_Rotate).clearFocus();
                view.findViewById(R.id.pr_Tilt).clearFocus();
                view.findViewById(R.id.pr_Roll).clearFocus();
                hideKeyboard(v);
                break;
        }
        // Returning false lets the default editor handling run as well.
        return false;
    }

    /**
     * Reads the row from the clicked view's tag and hides the soft keyboard before dispatching;
     * clicks on rotate, tilt and roll also reach here but match no case.
     */
    @Override
    public void onClick(View view) {

        MyKeyboard mKeyboard = (MyKeyboard) mainActivity.findViewById(R.id.keyboard);
        InputConnection ic = view.onCreateInputConnection(new EditorInfo());
        int pos = (int) view.getTag();
        FiStandPresentationSetupDataModel model = getItem(pos);
        hideKeyboard(view);
        ViewHolder viewHolder = null;
        switch (view.getId()) {
            case R.id.pr_Both:
                callTestOnRow(model);
                break;
            case R.id.pr_Move:
                callG2POnRow(model);
                break;
            case R.id.pr_Fire:
                callFireOnRow(model);
                break;
            case R.id.actionDelete:
                deletePresentation(pos);
                break;
        }
    }

    /**
     * Reuses convertView when given, taking its ViewHolder from the tag; every value, style and
     * listener is then set again, since a recycled row may have shown another position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FiStandPresentationSetupDataModel dataModel = getItem(position);
        FiStandPresentationSetupAdapter.ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new FiStandPresentationSetupAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.fi_stand_presentation_listview_row, parent, false);

            view = convertView;

            viewHolder.presentationNo = (TextView) convertView.findViewById(R.id.pr_presentationNo);
            viewHolder.machineName = (Spinner) convertView.findViewById(R.id.pr_MachineName);
            viewHolder.rotate = (TextView) convertView.findViewById(R.id.pr_Rotate);
            viewHolder.tilt = (TextView) convertView.findViewById(R.id.pr_Tilt);
            viewHolder.roll = (TextView) convertView.findViewById(R.id.pr_Roll);

            viewHolder.both = (ImageView) convertView.findViewById(R.id.pr_Both);
            viewHolder.move = (ImageView) convertView.findViewById(R.id.pr_Move);
            viewHolder.fire = (ImageView) convertView.findViewById(R.id.pr_Fire);
            viewHolder.actionDelete = (ImageView) convertView.findViewById(R.id.actionDelete);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All three cells are reset to grey before the selected one is painted blue, so a recycled
        // row does not keep an old highlight.
        viewHolder.rotate.setRawInputType(InputType.TYPE_CLASS_TEXT);
        viewHolder.rotate.setTextIsSelectable(true);
        viewHolder.tilt.setRawInputType(InputType.TYPE_CLASS_TEXT);
        viewHolder.tilt.setTextIsSelectable(true);
        viewHolder.roll.setRawInputType(InputType.TYPE_CLASS_TEXT);
        viewHolder.roll.setTextIsSelectable(true);


        viewHolder.rotate.setBackgroundResource(R.drawable.layout_border_all_grey);
        viewHolder.rotate.setTextColor(Colors.DARK_GREY_STATIC);
        viewHolder.tilt.setBackgroundResource(R.drawable.layout_border_all_grey);
        viewHolder.tilt.setTextColor(Colors.DARK_GREY_STATIC);
        viewHolder.roll.setBackgroundResource(R.drawable.layout_border_all_grey);
        viewHolder.roll.setTextColor(Colors.DARK_GREY_STATIC);

        // Example: touching tilt on row 2 leaves every row at type 0 and index 0 except row 2,
        // which has type 2 and index 2, so only row 2's tilt cell turns blue; the type check keeps
        // row 0 from matching the cleared index 0.
        if (dataModel.getSelectedType() == 1 && position == dataModel.getSelectedRowIndex()) {
            viewHolder.rotate.setBackgroundColor(Colors.BLUE_STATIC);
            viewHolder.rotate.setTextColor(Colors.WHITE_STATIC);
        }
        if (dataModel.getSelectedType() == 2 && position == dataModel.getSelectedRowIndex()) {
            viewHolder.tilt.setBackgroundColor(Colors.BLUE_STATIC);
            viewHolder.tilt.setTextColor(Colors.WHITE_STATIC);
        }
        if (dataModel.getSelectedType() == 3 && position == dataModel.getSelectedRowIndex()) {
            viewHolder.roll.setBackgroundColor(Colors.BLUE_STATIC);
            viewHolder.roll.setTextColor(Colors.WHITE_STATIC);
        }

        viewHolder.presentationListviewRow = (ConstraintLayout) convertView.findViewById(R.id.presentationListviewRow);

        // Rows 0, 2, 4 use X_LIGHT_GREY_STATIC and rows 1, 3, 5 use XX_LIGHT_GREY_STATIC, giving
        // alternating stripes.
        if (position % 2 == 0) {
            viewHolder.presentationListviewRow.setBackgroundColor(Colors.X_LIGHT_GREY_STATIC);
        } else {
            viewHolder.presentationListviewRow.setBackgroundColor(Colors.XX_LIGHT_GREY_STATIC);
        }

        // Each row gets its own spinner adapter over its model's connected-mini list, so rows can
        // offer different entries.
        adapter = new ArrayAdapter<>(convertView.getContext(), android.R.layout.simple_spinner_dropdown_item, dataModel.getAllConnectedMinis());
        viewHolder.machineName.setAdapter(adapter);

        FiStandMachinesSetupFragment fragment = new FiStandMachinesSetupFragment();
        ArrayList<FiStandMachinesSetupDataModel> dataSetMachine = new ArrayList<>();
        dataSetMachine = FiStandMachinesSetupFragment.setupSavedDataList;
        String name = "";

        // Picks the entry to show: in a five-stand game with machines connected, a row named "No
        // Machines" or "Select" in any case shows the machine whose slot matches the row's slot;
        // without machines the slot number is looked up; other games use the machine name.
        if (Globals.GameType.equals(Globals.FIVESTAND)) {
            if (mainActivity.machinesManager.hasConnectedMachines()) {
                if (dataModel.getMachineName().toUpperCase().equals("NO MACHINES") || dataModel.getMachineName().toUpperCase().equals("SELECT")) {
                    for (int i = 0; i < dataSetMachine.size(); i++) {
                        if (dataModel.getSlotNumber().equals(dataSetMachine.get(i).getMachineSlotNo())) {
                            name = dataSetMachine.get(i).getMachineName();
                            break;
                        }
                    }
                }
            } else {
                name = dataModel.getSlotNumber();
            }
        } else {
            name = dataModel.getMachineName();
        }

        // ArrayAdapter.getPosition returns -1 when the name is not an entry, for example when name
        // stayed empty, and the row's machine name is then tried instead.
        int spinnerPosition = adapter.getPosition(name);

        if (spinnerPosition < 0) {
            viewHolder.machineName.setSelection(adapter.getPosition(dataModel.getMachineName()));
        } else {
            viewHolder.machineName.setSelection(spinnerPosition);
        }

        // Trap games show the row's machine but do not let it be changed from the spinner.
        if (Globals.GameType.equals(Globals.TRAPGAME)) {
            viewHolder.machineName.setEnabled(false);
        }

        viewHolder.presentationNo.setText(String.valueOf(dataModel.getPresentationNo()));
        viewHolder.rotate.setText(String.valueOf(dataModel.getRotate()));
        viewHolder.tilt.setText(String.valueOf(dataModel.getTilt()));
        viewHolder.roll.setText(String.valueOf(dataModel.getRoll()));

        // onTouch, onClick, onEditorAction and onItemSelected read these tags as the row index; a
        // recycled view must get its new position or its callbacks would act on the old row.
        viewHolder.rotate.setTag(position); // This line is important.
        viewHolder.tilt.setTag(position); // This line is important.
        viewHolder.roll.setTag(position); // This line is important.

        viewHolder.both.setOnClickListener(this);
        viewHolder.both.setTag(position);
        viewHolder.move.setOnClickListener(this);
        viewHolder.move.setTag(position);
        viewHolder.fire.setOnClickListener(this);
        viewHolder.fire.setTag(position);
        viewHolder.actionDelete.setOnClickListener(this);
        viewHolder.actionDelete.setTag(position);

        // The cells get click, touch and editor listeners; touch does the editing work, while
        // click only hides the keyboard.
        viewHolder.rotate.setOnClickListener(this);
        viewHolder.tilt.setOnClickListener(this);
        viewHolder.roll.setOnClickListener(this);
        viewHolder.rotate.setOnTouchListener(this);
        viewHolder.tilt.setOnTouchListener(this);
        viewHolder.roll.setOnTouchListener(this);

        viewHolder.rotate.setOnEditorActionListener(this);
        viewHolder.tilt.setOnEditorActionListener(this);
        viewHolder.roll.setOnEditorActionListener(this);
        viewHolder.machineName.setTag(position);
        viewHolder.machineName.setOnItemSelectedListener(this);
        // The touch listener raises userSelect, which onItemSelected needs before it acts on a
        // pick.
        viewHolder.machineName.setOnTouchListener(this);

        return convertView;
    }

    /**
     * Copies the last focused field's text into the matching rotate, tilt or roll value of the row
     * in its tag; does nothing when no field has been focused yet.
     */
    private void updateLastFocusEditTextToDataSet() {
        if (lastFocusEditText != null) {
            int row = (int) lastFocusEditText.getTag();

            if (R.id.pr_Rotate == lastFocusEditText.getId()) {
                dataSet.get(row).setRotate(lastFocusEditText.getText().toString());
            }
            if (R.id.pr_Tilt == lastFocusEditText.getId()) {
                dataSet.get(row).setTilt(lastFocusEditText.getText().toString());
            }
            if (R.id.pr_Roll == lastFocusEditText.getId()) {
                dataSet.get(row).setRoll(lastFocusEditText.getText().toString());
            }
        }
    }

    /**
     * Hides the system soft keyboard for the window that holds the given view.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Records the view as the last focused field whether it gained or lost focus; the view must be
     * an EditText with an Integer tag for the cast and the later read to work.
     */
    @Override
    public void onFocusChange(View view, boolean gainFocus) {

        EditText editTextedit = (EditText) view;
        lastFocusEditText = editTextedit;

        switch (view.getId()) {
            case R.id.pr_Rotate:
                int pos = (int) view.getTag();
                String et = editTextedit.getText().toString();

                break;
            case R.id.pr_Tilt:
                pos = (int) view.getTag();
                et = editTextedit.getText().toString();

                break;
            case R.id.pr_Roll:
                pos = (int) view.getTag();
                et = editTextedit.getText().toString();

                break;
        }
    }

    /**
     * getAllRowValues must run first, since the command is sent to the mini id it leaves in the
     * singleton.
     */
    public void callTestOnRow(FiStandPresentationSetupDataModel model) {
        //First get values that we got in the row... and save them to singleDataModel
        getAllRowValues(model);
        //Now untarget all minis and send the test command to the row's machine
        mainActivity.machinesManager.unTargetAllMinis();
        mainActivity.machinesManager.targetMini(PresentationSingleDataModel.getInstance().getMiniId());
        // Sends command 100 to the single targeted mini; the logs show the values taken from the
        // row.
        MainActivity.instance.mGlobals.sendNewBLEPacket(100, PresentationSingleDataModel.getInstance().getMiniId(), false, true);
        DebugLog.log("Mini ID: " + PresentationSingleDataModel.getInstance().getMiniId());
        DebugLog.log("Mini Rot: " + PresentationSingleDataModel.getInstance().getMiniRotation());
        DebugLog.log("Mini Rol: " + PresentationSingleDataModel.getInstance().getMiniRoll());
        DebugLog.log("Mini Til: " + PresentationSingleDataModel.getInstance().getMiniTilt());
    }

    /**
     * Same steps as callTestOnRow, with command 103.
     */
    public void callG2POnRow(FiStandPresentationSetupDataModel model) {
        getAllRowValues(model);
        mainActivity.machinesManager.unTargetAllMinis();
        mainActivity.machinesManager.targetMini(PresentationSingleDataModel.getInstance().getMiniId());
        MainActivity.instance.mGlobals.sendNewBLEPacket(103, PresentationSingleDataModel.getInstance().getMiniId(), false, true);
        DebugLog.log("Mini ID: " + PresentationSingleDataModel.getInstance().getMiniId());
        DebugLog.log("Mini Rot: " + PresentationSingleDataModel.getInstance().getMiniRotation());
        DebugLog.log("Mini Rol: " + PresentationSingleDataModel.getInstance().getMiniRoll());
        DebugLog.log("Mini Til: " + PresentationSingleDataModel.getInstance().getMiniTilt());
    }

    /**
     * Same steps as callTestOnRow, with command 4 and the third argument true instead of false.
     */
    public void callFireOnRow(FiStandPresentationSetupDataModel model) {
        getAllRowValues(model);
        mainActivity.machinesManager.unTargetAllMinis();
        mainActivity.machinesManager.targetMini(PresentationSingleDataModel.getInstance().getMiniId());
        MainActivity.instance.mGlobals.sendNewBLEPacket(4, PresentationSingleDataModel.getInstance().getMiniId(), true, true);
        DebugLog.log("Mini ID: " + PresentationSingleDataModel.getInstance().getMiniId());
        DebugLog.log("Mini Rot: " + PresentationSingleDataModel.getInstance().getMiniRotation());
        DebugLog.log("Mini Rol: " + PresentationSingleDataModel.getInstance().getMiniRoll());
        DebugLog.log("Mini Til: " + PresentationSingleDataModel.getInstance().getMiniTilt());
    }

    /**
     * Empty fields are skipped, so the singleton keeps whatever value an earlier row left;
     * non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    public void getAllRowValues(FiStandPresentationSetupDataModel model) {
        //this method will get all current values in the currenr row and set them to singeDataModel
        if (!TextUtils.isEmpty(model.getRotate())) {
            int rot = Integer.parseInt(model.getRotate());
            PresentationSingleDataModel.getInstance().setMiniRotation(rot);
        }

        if (!TextUtils.isEmpty(model.getRoll())) {
            int rol = Integer.parseInt(model.getRoll());
            PresentationSingleDataModel.getInstance().setMiniRoll(rol);
        }
        if (!TextUtils.isEmpty(model.getTilt())) {
            int til = Integer.parseInt(model.getTilt());
            PresentationSingleDataModel.getInstance().setMiniTilt(til);
        }

        FiStandMachinesSetupFragment fragment = new FiStandMachinesSetupFragment();
        ArrayList<FiStandMachinesSetupDataModel> dataSetMachine = new ArrayList<>();
        dataSetMachine = FiStandMachinesSetupFragment.setupSavedDataList;
        String miniName = "";

        // Both game types take the row's machine name.
        if (Globals.GameType.equals(Globals.FIVESTAND)) {
            miniName = model.getMachineName();
        } else {
            miniName = model.getMachineName();
        }

        // The name is compared to "" by reference. If no connected mini has this name, the
        // mini id is reset to 0.
        if ((miniName != null) && (miniName != "")) {
            PresentationSingleDataModel.getInstance().setMiniId(0);
            // The loop does not stop at a match, so with duplicate names the id of the last
            // matching connected mini is kept.
            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                if (mini.getName().equals(miniName)) {
                    PresentationSingleDataModel.getInstance().setMiniId(mini.getID());
                }
            }
        } else {
            PresentationSingleDataModel.getInstance().setMiniId(0);
        }

    }

    /**
     * Clears the highlighted cell in every row and redraws, the same reset onTouch does before
     * marking a new cell.
     */
    public void removeSelections() {
        for (FiStandPresentationSetupDataModel data : dataSet) {
            data.setSelectedRowIndex(0);
            data.setSelectedType(0);
        }
        FiStandPresentationSetupAdapter.this.notifyDataSetChanged();
    }

    /**
     * Takes effect on the next touch of a rotate, tilt or roll cell; whatever is already showing
     * stays as it is.
     */
    public void setIsKeyboardSelected(boolean val) {
        isKeyboardSelected = val;
    }

}
