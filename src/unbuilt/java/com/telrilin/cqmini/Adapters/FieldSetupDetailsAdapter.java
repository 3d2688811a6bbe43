/*
 * Binds a list of field-setup machine slots to editable list rows: each row shows a slot number, a
 * spinner of connected machines, x/y/z positions, a clay holding count, a time percentage, and
 * view and delete controls. The adapter itself is the listener for every widget in a row. Each
 * widget carries its row position as a tag, which the listeners use to write edits back into the
 * shared dataSet list and then save the whole list through DBGamesHelper. Time percentages are
 * also copied, by position, into FieldSetupDetailsFragment.totalTimePercentageMap. The view
 * control saves and then opens a FieldSetupControlZones fragment for the row, the delete control
 * removes the slot after a confirmation, and the header Save button commits the last focused field
 * before saving.
 */
package com.telrilin.cqmini.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FieldSetupDetailsDatamodel;
import com.telrilin.cqmini.Fragments.FieldSetupControlZones;
import com.telrilin.cqmini.Fragments.FieldSetupDetailsFragment;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.Objects;

public class FieldSetupDetailsAdapter extends ArrayAdapter<FieldSetupDetailsDatamodel>
        implements View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, TextView.OnEditorActionListener {
    public MainActivity mainActivity;
    /**
     * The same list is handed to the ArrayAdapter superclass, so removing from it and calling
     * notifyDataSetChanged changes what the list shows.
     */
    private final ArrayList<FieldSetupDetailsDatamodel> dataSet;
    public ListView savedListView;
    /**
     * The most recent EditText to gain or lose focus; the header Save uses it to commit a value
     * whose focus-loss callback has not yet run.
     */
    private EditText lastFocusEditText;
    private TextView totalMachines;
    /**
     * Reused across navigations to build the argument list for the control-zones fragment.
     */
    private final ArrayList<String> parameters = new ArrayList<>();
    private final DBGamesHelper dbHelper;
    public Fragment currentFragment;
    /**
     * Replaced with a new instance on every getView call, so navigation uses the instance from the
     * most recent row bind.
     */
    public FieldSetupControlZones FRAGMENT_FIELD_SETUP_CONTROL_ZONE;
    private ArrayAdapter<String> adapter;
    /**
     * When true, getView hides each row's time-percentage field.
     */
    private boolean isFromFiStandMachinesScreen;

    public FieldSetupDetailsAdapter(ArrayList<FieldSetupDetailsDatamodel> data, Context context, boolean isFromFiStandMachinesScreen) {
        super(context, R.layout.field_setup_details_rows, data);
        this.dbHelper = new DBGamesHelper(context);
        // The context must be a MainActivity, because the adapter reaches into its views,
        // machinesManager, mGlobals and fragment manager.
        this.mainActivity = (MainActivity) context;
        this.dataSet = data;
        this.savedListView = mainActivity.findViewById(R.id.fssavedListView);
        this.isFromFiStandMachinesScreen = isFromFiStandMachinesScreen;
    }

    @Override
    public void onClick(View view) {
        // Every view routed here must carry an Integer position tag, because the tag is unboxed
        // before the switch; the header Save button is tagged in getView for this reason.
        int position = (Integer) view.getTag();
        Object object = getItem(position);
        FieldSetupDetailsDatamodel dataModel = (FieldSetupDetailsDatamodel) object;
        switch (view.getId()) {
            case R.id.fsView -> {
                hideKeyboard(view);
                dbHelper.updateFieldSetupDetails(dataSet);
                // Navigation is posted to run 100 ms later, after the keyboard hide request and
                // the database write have been issued.
                new Handler().postDelayed(() -> goToNextFragment(dataModel), 100);
            }
            case R.id.actionDelete -> showAlertDialogDeleteMachineSlot(dataModel, position);
            case R.id.FiStandSubHeaderSave -> {
                // Copies the last focused field's current text into its row's model, since the
                // field may still hold focus and so its focus-loss handler has not yet stored the
                // edit.
                if (lastFocusEditText != null) {
                    int lastPosition = (Integer) lastFocusEditText.getTag();
                    if (R.id.fsxPOS == lastFocusEditText.getId()) {
                        dataSet.get(lastPosition).setxPos(lastFocusEditText.getText().toString());
                    }
                    if (R.id.fsyPOS == lastFocusEditText.getId()) {
                        dataSet.get(lastPosition).setyPos(lastFocusEditText.getText().toString());
                    }
                    if (R.id.fszPOS == lastFocusEditText.getId()) {
                        dataSet.get(lastPosition).setzPos(lastFocusEditText.getText().toString());
                    }
                    if (R.id.fsCLayHoldingCount == lastFocusEditText.getId()) {
                        dataSet.get(lastPosition).setClayHoldingCount(lastFocusEditText.getText().toString());
                    }
                    if (R.id.fsTimePercentageHoldingCount == lastFocusEditText.getId()) {
                        String timePercentageHoldingCount = lastFocusEditText.getText().toString();
                        try {
                            // An empty field counts as 0; "40" stores 40 in both the map and the
                            // model, while text such as "4a" throws, is caught, and leaves both
                            // unchanged.
                            int percentage = timePercentageHoldingCount.isEmpty() ? 0 : Integer.parseInt(timePercentageHoldingCount);
                            FieldSetupDetailsFragment.totalTimePercentageMap.put(lastPosition, percentage);
                            dataSet.get(lastPosition).setMachineTimePercentage(String.valueOf(percentage));
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                    }
                    lastFocusEditText.getText();
                }
                // The whole list is written, not just the edited row, so every pending edit is
                // persisted together.
                dbHelper.updateFieldSetupDetails(dataSet);
                mainActivity.mGlobals.toast("Saved Successfully");
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's tag is the row position set in getView; position here is the index chosen
        // inside that row's spinner.
        int tag = (int) parent.getTag();
        FieldSetupDetailsDatamodel dataModel = getItem(tag);
        String[] items = dataModel.getAllConnectedMinis();
        boolean isSameMachineExists = false;
        ArrayList<FieldSetupDetailsDatamodel> listArray = dataSet;
        for (int i = 0; i < listArray.size(); i++) {
            // A machine is treated as a conflict only if it is a real machine ("No Machines" is
            // exempt), differs from this row's current machine, and is already assigned to some
            // row. For example, choosing "B" when another row holds "B" is rejected, but
            // re-choosing this row's own machine is accepted.
            if (!Objects.equals(items[position], "No Machines")) {
                if (!Objects.equals(items[position], dataModel.getMachineName())) {
                    if (Objects.equals(items[position], listArray.get(i).getMachineName())) {
                        isSameMachineExists = true;
                        break;
                    }
                }
            }
        }
        if (isSameMachineExists) {
            mainActivity.mGlobals.toast("Same Machine cannot be used in multiple slots.");
            // On a conflict, the spinner is moved back to the row's current machine name and the
            // model is left unchanged.
            parent.setSelection(adapter.getPosition(dataModel.getMachineName()));
        } else {
            dataSet.get(tag).setMachineName(items[position]);
        }
    }

    @Override
    public void onFocusChange(View view, boolean gainFocus) {
        // Recorded on both focus gain and focus loss, so the header Save always knows the latest
        // field that was touched.
        lastFocusEditText = (EditText) view;
        switch (view.getId()) {
            case R.id.fsxPOS -> {
                // Each field's text is copied into its row's model only when focus leaves it, so
                // typing alone does not change the model.
                if (!gainFocus) {
                    int position = (Integer) view.getTag();
                    String xPOS = lastFocusEditText.getText().toString();
                    dataSet.get(position).setxPos(xPOS);
                }
            }
            case R.id.fsyPOS -> {
                if (!gainFocus) {
                    int position = (Integer) view.getTag();
                    String yPOS = lastFocusEditText.getText().toString();
                    dataSet.get(position).setyPos(yPOS);
                }
            }
            case R.id.fszPOS -> {
                if (!gainFocus) {
                    int position = (Integer) view.getTag();
                    String zPOS = lastFocusEditText.getText().toString();
                    dataSet.get(position).setzPos(zPOS);
                }
            }
            case R.id.fsCLayHoldingCount -> {
                if (!gainFocus) {
                    int position = (Integer) view.getTag();
                    String clayHoldingCount = lastFocusEditText.getText().toString();
                    dataSet.get(position).setClayHoldingCount(clayHoldingCount);
                }
            }
            case R.id.fsTimePercentageHoldingCount -> {
                if (!gainFocus) {
                    int position = (Integer) view.getTag();
                    String timePercentageHoldingCount = lastFocusEditText.getText().toString();
                    // An empty field is stored as 0 in both the percentage map and the model.
                    int percentage = timePercentageHoldingCount.isEmpty() ? 0 : Integer.parseInt(timePercentageHoldingCount);
                    FieldSetupDetailsFragment.totalTimePercentageMap.put(position, percentage);
                    dataSet.get(position).setMachineTimePercentage(String.valueOf(percentage));
                }
            }
        }
        // This runs on every focus change, whether focus was gained or lost, and saves the entire
        // list.
        dbHelper.updateFieldSetupDetails(dataSet);
    }

    private void showAlertDialogDeleteMachineSlot(FieldSetupDetailsDatamodel dataModel, int position) {
        // Looked up when the dialog opens so that the OK handler can refresh the machine count
        // shown by the activity.
        totalMachines = mainActivity.findViewById(R.id.fstotalMachines);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mainActivity);
        dialogBuilder.setTitle("Warning");
        TextView tv = new TextView(mainActivity);
        tv.setText("Are you sure you want to delete this Machine.");
        dialogBuilder.setView(tv);
        dialogBuilder.setPositiveButton("OK", (dialog, whichButton) -> {
            // The database row is identified by slot number together with field setup id. It is
            // deleted before the slot is removed from the in-memory list at the captured position.
            dbHelper.deleteFieldSetupDetail(dataModel.getMachineSlotNo(), dataModel.getFieldSetupID());
            dataSet.remove(position);
            notifyDataSetChanged();
            totalMachines.setText(String.valueOf(dataSet.size()));
        });
        dialogBuilder.setNegativeButton("Cancel", (dialog, whichButton) -> dialog.cancel());
        AlertDialog finalinfoDialog = dialogBuilder.create();
        finalinfoDialog.show();
    }

    private Bundle setParametersForNextFragment(FieldSetupDetailsDatamodel dataModel) {
        Bundle bundle = new Bundle();
        // Inserting at indexes 0 to 3 puts the field setup id, field setup name, slot number and
        // machine name, in that order, at the front of the list sent under "FIELDSETUPDETAILS".
        parameters.add(0, String.valueOf(dataModel.getFieldSetupID()));
        parameters.add(1, String.valueOf(dataModel.getFieldSetupName()));
        parameters.add(2, String.valueOf(dataModel.getMachineSlotNo()));
        parameters.add(3, String.valueOf(dataModel.getMachineName()));
        bundle.putStringArrayList("FIELDSETUPDETAILS", parameters);
        return bundle;
    }

    private void goToNextFragment(FieldSetupDetailsDatamodel dataModel) {
        Bundle bundle = setParametersForNextFragment(dataModel);
        this.currentFragment = FRAGMENT_FIELD_SETUP_CONTROL_ZONE;
        // Uses the fragment instance created by the latest getView call; replacing the container
        // and adding to the back stack lets Back return to this list.
        currentFragment.setArguments(bundle);
        FragmentManager fm = mainActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, currentFragment, "field_setup_cs_fragment");
        ft.addToBackStack("field_setup_cs_fragment");
        ft.commit();
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 26;
    }

    /**
     * Caches the row's child views in the row's tag, so recycled rows skip the findViewById
     * lookups.
     */
    private static class ViewHolder {
        TextView MachineSlotNo, fsView;
        EditText xPOS, yPOS, zPOS, fsCLayHoldingCount, fsTimePercentageHoldingCount;
        Spinner MachineName;
        ImageView actionDelete;
        ConstraintLayout machinesListviewRow;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new control-zones fragment is created on each bind and kept in the field that
        // goToNextFragment reads.
        FRAGMENT_FIELD_SETUP_CONTROL_ZONE = new FieldSetupControlZones();
        FieldSetupDetailsDatamodel dataModel = getItem(position);
        ViewHolder viewHolder;
        View fieldSetupRow = convertView;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            fieldSetupRow = inflater.inflate(R.layout.field_setup_details_rows, parent, false);
            viewHolder.MachineSlotNo = fieldSetupRow.findViewById(R.id.fsMachineSlotNo);
            viewHolder.MachineName = fieldSetupRow.findViewById(R.id.fsMachineName);
            viewHolder.xPOS = fieldSetupRow.findViewById(R.id.fsxPOS);
            viewHolder.yPOS = fieldSetupRow.findViewById(R.id.fsyPOS);
            viewHolder.zPOS = fieldSetupRow.findViewById(R.id.fszPOS);
            viewHolder.fsCLayHoldingCount = fieldSetupRow.findViewById(R.id.fsCLayHoldingCount);
            viewHolder.fsTimePercentageHoldingCount = fieldSetupRow.findViewById(R.id.fsTimePercentageHoldingCount);
            viewHolder.fsView = fieldSetupRow.findViewById(R.id.fsView);
            viewHolder.actionDelete = fieldSetupRow.findViewById(R.id.actionDelete);
            viewHolder.machinesListviewRow = fieldSetupRow.findViewById(R.id.fsmachinesListviewRow);
            fieldSetupRow.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rows alternate background shades: even positions use X_LIGHT_GREY_STATIC and odd
        // positions use XX_LIGHT_GREY_STATIC.
        if (position % 2 == 0) {
            viewHolder.machinesListviewRow.setBackgroundColor(Colors.X_LIGHT_GREY_STATIC);
        } else {
            viewHolder.machinesListviewRow.setBackgroundColor(Colors.XX_LIGHT_GREY_STATIC);
        }
        // Each bind builds a fresh spinner adapter from the row's connected-machine list and
        // stores it in the adapter field, which onItemSelected also uses.
        adapter = new ArrayAdapter<>(fieldSetupRow.getContext(), android.R.layout.simple_spinner_dropdown_item, dataModel.getAllConnectedMinis());
        viewHolder.MachineName.setAdapter(adapter);
        // "Select" followed by the names of all connected machines
        String[] result = new String[mainActivity.machinesManager.getConnectedMachinesCount() + 1];
        result[0] = "Select";
        int i = 1;
        for (Mini miniObj : mainActivity.machinesManager.getConnectedMachines()) {
            result[i++] = miniObj.getName();
        }
        // A negative result means the saved machine name is not among the row's options. If
        // machines are connected, the model is reset to "Select" and the spinner to index 0.
        int spinnerPosition = adapter.getPosition(dataModel.getMachineName());
        if (spinnerPosition < 0) {
            if (mainActivity.machinesManager.hasConnectedMachines()) {
                dataSet.get(position).setMachineName(result[0]);
                viewHolder.MachineName.setSelection(0);
            } else {
                viewHolder.MachineName.setSelection(adapter.getPosition(dataModel.getMachineName()));
            }
        } else {
            viewHolder.MachineName.setSelection(spinnerPosition);
        }
        viewHolder.fsView.setOnClickListener(this);
        // Positions are re-tagged on every bind because recycled rows may now show a different
        // position.
        viewHolder.fsView.setTag(position);
        viewHolder.actionDelete.setOnClickListener(this);
        viewHolder.actionDelete.setTag(position);
        viewHolder.MachineSlotNo.setText(String.valueOf(dataModel.getMachineSlotNo()));
        viewHolder.xPOS.setText(String.valueOf(dataModel.getxPos()));
        viewHolder.xPOS.setTag(position);
        viewHolder.yPOS.setText(String.valueOf(dataModel.getyPos()));
        viewHolder.yPOS.setTag(position);
        viewHolder.zPOS.setText(String.valueOf(dataModel.getzPos()));
        viewHolder.zPOS.setTag(position);
        viewHolder.fsCLayHoldingCount.setText(String.valueOf(dataModel.getClayHoldingCount()));
        viewHolder.fsCLayHoldingCount.setTag(position);
        viewHolder.fsTimePercentageHoldingCount.setText(dataModel.getMachineTimePercentage());
        viewHolder.fsTimePercentageHoldingCount.setTag(position);
        // The stored time percentage must be an integer string here, since it is parsed without a
        // fallback; binding a row also refreshes its entry in the shared percentage map.
        FieldSetupDetailsFragment.totalTimePercentageMap.put(position, Integer.parseInt(dataModel.getMachineTimePercentage()));
        viewHolder.MachineName.setTag(position);
        // The listeners are attached after the selection is set and the tags are assigned, so
        // callbacks read this row's position.
        viewHolder.MachineName.setOnItemSelectedListener(this);
        viewHolder.xPOS.setOnFocusChangeListener(this);
        viewHolder.yPOS.setOnFocusChangeListener(this);
        viewHolder.zPOS.setOnFocusChangeListener(this);
        viewHolder.fsCLayHoldingCount.setOnFocusChangeListener(this);
        viewHolder.fsTimePercentageHoldingCount.setOnFocusChangeListener(this);
        viewHolder.fsTimePercentageHoldingCount.setOnEditorActionListener(this);

        if (isFromFiStandMachinesScreen) {
            viewHolder.fsTimePercentageHoldingCount.setVisibility(View.GONE);
        }
        // The Save button belongs to the activity, not to the row, so each bind re-attaches this
        // adapter and tags the button with the last bound position.
        Button FiStandSubHeaderSave = mainActivity.findViewById(R.id.FiStandSubHeaderSave);
        FiStandSubHeaderSave.setOnClickListener(this);
        FiStandSubHeaderSave.setTag(position);
        return fieldSetupRow;
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given view's window token, so the view passed in must be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action commits the percentage and hides the keyboard. It returns true to
        // consume the event; any other action returns false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            EditText editText = (EditText) v;
            int position = (Integer) editText.getTag();
            String timePercentageHoldingCount = editText.getText().toString();
            // An empty field counts as 0, as in the focus and Save paths, but unlike Save a
            // non-numeric value is not caught here.
            int percentage = timePercentageHoldingCount.isEmpty() ? 0 : Integer.parseInt(timePercentageHoldingCount);
            FieldSetupDetailsFragment.totalTimePercentageMap.put(position, percentage);
            dataSet.get(position).setMachineTimePercentage(String.valueOf(percentage));
            hideKeyboard(v);
            return true;
        }
        return false;
    }
}
