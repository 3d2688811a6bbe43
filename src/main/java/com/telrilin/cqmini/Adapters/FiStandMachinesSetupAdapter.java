/*
 * Lists machine slots with their positions and counts, and lets the user change a slot's machine,
 * tick one machine in trap games, and edit x and y positions. Each edit is written into the
 * backing dataSet models. Spinner choices are written after a duplicate-machine check, and x and y
 * text is written when a field loses focus; the done key clears that focus. Checkbox taps are
 * stored at once and then persisted for every row through the database helper. Row positions
 * travel in view tags, so getView refreshes those tags on every bind.
 */
package com.telrilin.cqmini.Adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.Fragments.FiStandMachinesSetupFragment;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class FiStandMachinesSetupAdapter extends ArrayAdapter<FiStandMachinesSetupDataModel> implements
        View.OnFocusChangeListener, TextView.OnEditorActionListener, AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {

    private ArrayAdapter<String> adapter;

    public ListView machinesSetupListView;

    /**
     * The x and y fields of the most recently inflated row; onEditorAction clears focus on these.
     */
    private TextView xPOS, yPOS;
    private View view;
    public MainActivity mainActivity;
    private final Context mContext;

    private final DBGamesHelper dbHelper;

    private static class ViewHolder {

        TextView MachineSlotNo, MachineName, xPOS, yPOS, zPOS, TotalPresentation, TotalThrowsPerMachine;
        CheckBox selectedMachine;
        ConstraintLayout machinesListviewRow;
    }

    private final ArrayList<FiStandMachinesSetupDataModel> dataSet;

    /**
     * The context is cast to MainActivity, so any other context throws ClassCastException.
     */
    public FiStandMachinesSetupAdapter(ArrayList<FiStandMachinesSetupDataModel> data, Context context) {
        super(context, R.layout.fi_stand_machines_setup_rows, data);
        dbHelper = new DBGamesHelper(context);
        mainActivity = (MainActivity) context;
        this.dataSet = data;
        this.mContext = context;;
    }

    /**
     * Handle the Machine name changes from Spinner on each slot.
     * when changed, update the same into dataset model.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The spinner's tag must hold the Integer row position, or this cast fails.
        int rowPosition = (int) parent.getTag();

        Object object = getItem(rowPosition);
        FiStandMachinesSetupDataModel dataModel = (FiStandMachinesSetupDataModel) object;
        // The selected index is used to index this array, so the spinner's entries must follow the
        // same order.
        String[] items = dataModel.getAllConnectedMinis();

        // Duplicates are checked against setupSavedDataList read through a new fragment instance,
        // not against this adapter's dataSet.
        FiStandMachinesSetupFragment fiStandMachinesSetupFragment = new FiStandMachinesSetupFragment();
        ArrayList<FiStandMachinesSetupDataModel> machinesData = fiStandMachinesSetupFragment.setupSavedDataList;

        boolean isSameMachineUsed = false; //false -> same machine is not found in setupSavedDataList.

        /*
            Check the selected machine is in any other slot or not?
            if exists display warning
            else replace the old one with new machine name in dataSet
         */
        for (int temp = 0; temp < machinesData.size(); temp++) {

            // Compares the strings by value. "Empty Slot" and reselecting the current machine are
            // never treated as duplicates.
            if ((!"Empty Slot".equals(items[position])) && (!items[position].equals(
                    dataModel.getMachineName()))) {
                // Example: if slot 2 picks M1 while a saved entry for slot 1 is already M1, the
                // loop flags a duplicate and stops.
                if (items[position].equals(machinesData.get(temp).getMachineName())) {
                    //The machine slot already taken by another slot.
                    isSameMachineUsed = true;
                    break;
                }
            }
        }

        if (isSameMachineUsed) {
            /*
                The selected machine is selected by anyother slot.
             */
            mainActivity.mGlobals.toast("Same Machine cannot be used in multiple slots.");
            // Rolls the spinner back to the row's current machine, looked up in the same items
            // the selection was read from.
            parent.setSelection(Arrays.asList(items).indexOf(dataModel.getMachineName()));
        } else {
            // Updates only the in-memory model; nothing is written to the database and the list is
            // not redrawn here.
            dataSet.get(rowPosition).setMachineName(items[position]);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // isPressed limits this to user touches, so setChecked calls made while binding in getView
        // do not run the updates below.
        if (buttonView.isPressed()) {

            // Acts like a radio group: checking one row clears all others. With row 0 selected,
            // tapping row 2 leaves only row 2 selected, while unchecking leaves no row selected.
            if (isChecked) {

                dataSet.get((Integer) buttonView.getTag()).setMachineSelected(isChecked);

                for (int i = 0; i < dataSet.size(); i++) {

                    if (i != (Integer) buttonView.getTag()) {
                        if (dataSet.get(i).isMachineSelected()) {
                            dataSet.get(i).setMachineSelected(false);
                        }
                    }
                }
            } else {
                dataSet.get((Integer) buttonView.getTag()).setMachineSelected(isChecked);
            }

            // Every row is written, not only the one tapped, so the database matches the cleared
            // rows too.
            boolean isMachineConnected = mainActivity.machinesManager.hasConnectedMachines();

            for (FiStandMachinesSetupDataModel data: dataSet) {
                dbHelper.updateMachineSelected(isMachineConnected, data);
            }

            // Redraws so the other rows' checkboxes show as unchecked.
            notifyDataSetChanged();
        }

    }

    /**
     * Clears focus from the position fields when the done action is pressed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Clearing focus fires onFocusChange with hasFocus false, which saves the typed value into
        // the model.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            xPOS.clearFocus();
            yPOS.clearFocus();
        }

        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        return false;
    }

    /**
     * To hide the keyboard
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) mainActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        FiStandMachinesSetupDataModel dataModel = getItem(position);
        ViewHolder viewHolder;

        // A new row is inflated and its child views looked up once, then kept in the tag for
        // reuse.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.fi_stand_machines_setup_rows, parent, false);
            viewHolder.MachineSlotNo = (TextView) convertView.findViewById(R.id.MachineSlotNo);
            viewHolder.MachineName = (TextView) convertView.findViewById(R.id.MachineName);
            viewHolder.xPOS = (TextView) convertView.findViewById(R.id.xPOS);
            viewHolder.yPOS = (TextView) convertView.findViewById(R.id.yPOS);
            viewHolder.zPOS = (TextView) convertView.findViewById(R.id.zPOS);
            viewHolder.TotalPresentation = (TextView) convertView.findViewById(R.id.TotalPresentation);
            viewHolder.TotalThrowsPerMachine = (TextView) convertView.findViewById(R.id.TotalThrowsPerMachine);

            viewHolder.selectedMachine = (CheckBox) convertView.findViewById(R.id.selectedMachine);

            // The selection checkbox appears only for trap games, and its listener is attached
            // only then.
            if (Globals.GameType.equals(Globals.TRAPGAME)) {

                viewHolder.selectedMachine.setVisibility(View.VISIBLE);
                // The tag is set here and refreshed on every bind, so a recycled row gets its
                // current position.
                viewHolder.selectedMachine.setTag(position);
                viewHolder.selectedMachine.setOnCheckedChangeListener(this);

            } else {
                viewHolder.selectedMachine.setVisibility(View.GONE);
            }

            // Overwritten each time a row is inflated, so these refer to the newest row rather
            // than to any given row.
            xPOS = (TextView) convertView.findViewById(R.id.xPOS);
            yPOS = (TextView) convertView.findViewById(R.id.yPOS);
            viewHolder.machinesListviewRow = (ConstraintLayout) convertView.findViewById(R.id.machinesListviewRow);

            // Listeners are attached once per inflated row; they find the right model through the
            // tags set on each bind.
            xPOS.setOnEditorActionListener(this);
            yPOS.setOnEditorActionListener(this);
            xPOS.setOnFocusChangeListener(this);
            yPOS.setOnFocusChangeListener(this);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Even positions get X_LIGHT_GREY_STATIC and odd positions get XX_LIGHT_GREY_STATIC.
        if (position % 2 == 0) {
            viewHolder.machinesListviewRow.setBackgroundColor(Colors.X_LIGHT_GREY_STATIC);
        } else {
            viewHolder.machinesListviewRow.setBackgroundColor(Colors.XX_LIGHT_GREY_STATIC);
        }

        viewHolder.MachineName.setText(String.valueOf(dataModel.getMachineName()));
        viewHolder.MachineSlotNo.setText(String.valueOf(dataModel.getMachineSlotNo()));

        viewHolder.xPOS.setText(String.valueOf(dataModel.getxPos()));
        viewHolder.yPOS.setText(String.valueOf(dataModel.getyPos()));
        // Refreshed on every bind so that, for a recycled row, onFocusChange writes into the model
        // now shown rather than a stale one.
        viewHolder.xPOS.setTag(position);
        viewHolder.yPOS.setTag(position);
        viewHolder.zPOS.setText(String.valueOf(dataModel.getzPos()));

        viewHolder.TotalPresentation.setText(String.valueOf(dataModel.getTotalPresentation()));
        viewHolder.TotalThrowsPerMachine.setText(String.valueOf(dataModel.getTotalThrowsPerMachine()));

        if (Globals.GameType.equals(Globals.TRAPGAME)) {
            viewHolder.selectedMachine.setTag(position);
            // Bound from the model; the isPressed check in onCheckedChanged keeps this call from
            // rewriting the database.
            viewHolder.selectedMachine.setChecked(dataModel.isMachineSelected());
        }

        return convertView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // The view is picked by id, and the text is stored as the raw string with no number check;
        // the view must be an EditText for the cast.
        if (v.getId() == R.id.xPOS) {

            if (!hasFocus) {

                int position = (int) v.getTag();
                String xPOSdata = ((EditText) v).getText().toString();
                dataSet.get(position).setxPos(xPOSdata);
            }

        } else if (v.getId() == R.id.yPOS) {

            if (!hasFocus) {

                int position = (int) v.getTag();
                String yPOSdata = ((EditText) v).getText().toString();
                dataSet.get(position).setyPos(yPOSdata);
            }
        }
    }

}
