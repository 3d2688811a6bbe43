/*
 * Shows one editable row per machine slot of a field setup. Each row has a dropdown of connected
 * machines, x/y/z position fields and a time-percentage field. Edits are written straight into the
 * shared dataSet list and into the static FieldSetupDetailsFragment.totalTimePercentageMap, keyed
 * by slot number. A dropdown only offers machines that no other slot is using. Picking a machine
 * therefore calls notifyDataSetChanged, which rebinds every row so each dropdown is filtered
 * again. Row clicks, delete clicks, percentage edits and changes to the selected-machine count are
 * passed to the MachineSlotsInteractionListener.
 */
package com.telrilin.cqmini.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FieldSetupType;
import com.telrilin.cqmini.DataModels.database.MachineSlotModel;
import com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsFragment;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each row view is fully rewired in bind rather than once at creation, because the tags and
 * listeners depend on the bound position and model.
 */
public class FieldSetupDetailsRecyclerAdapter extends RecyclerView.Adapter<FieldSetupDetailsRecyclerAdapter.FieldSetupDetailsViewHolder> {

    /**
     * Receives row taps, delete taps, percentage changes and the count of slots holding a
     * connected machine.
     */
    private final MachineSlotsInteractionListener machineSlotsInteractionListener;
    /**
     * The caller's list is kept by reference, so setter calls made from row handlers change the
     * caller's models directly.
     */
    private final List<MachineSlotModel> dataSet;
    public MainActivity mainActivity;
    /**
     * When true, every row hides its time-percentage field.
     */
    private final boolean isFromFiStandMachinesScreen;
    /**
     * For LEVEL setups the delete button is hidden on every row.
     */
    private final FieldSetupType fieldSetupType;

    /**
     * Initialize the dataset of the Adapter
     *
     * @param dataSet -> List of {@link MachineSlotModel} to populate data set
     *                inside of the adapter.
     */
    public FieldSetupDetailsRecyclerAdapter(Context context, List<MachineSlotModel> dataSet, boolean isFromFiStandMachinesScreen, FieldSetupType fieldSetupType, MachineSlotsInteractionListener listener) {
        this.dataSet = dataSet;
        // The context must be a MainActivity; any other Context throws ClassCastException here.
        this.mainActivity = (MainActivity) context;
        this.isFromFiStandMachinesScreen = isFromFiStandMachinesScreen;
        this.machineSlotsInteractionListener = listener;
        this.fieldSetupType = fieldSetupType;
    }

    /**
     * Counts the slots whose machine name equals the name of some connected machine. The inner
     * break counts each slot at most once, even if two connected machines share a name. Example:
     * slots named "A", "Empty Slot" and "B" with A and B connected gives 2.
     */
    public int getSelectedMachinesCount() {
        int counter = 0;
        for (MachineSlotModel data : dataSet) {
            for (Mini mini : mainActivity.machinesManager.getConnectedMachines()) {
                if (data.getMachineName().equals(mini.getName())) {
                    counter += 1;
                    break;
                }
            }
        }
        return counter;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public FieldSetupDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.field_setup_details_rows, viewGroup, false);

        return new FieldSetupDetailsViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(FieldSetupDetailsViewHolder viewHolder, final int position) {

        // The position passed here is stored in view tags, and handlers later use it to index
        // dataSet.
        viewHolder.bind(dataSet.get(position), position, mainActivity);

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Holds the row's views and acts as the click, focus and editor-action listener for them. The
     * views are looked up again on every bind.
     */
    class FieldSetupDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener {
        /**
         * Backs the spinner's ArrayAdapter and is rebuilt on each bind. Spinner index i maps to
         * this list, and index 0 is always "Empty Slot".
         */
        private final List<String> machineNamesDropdownList = new ArrayList<>();
        private ConstraintLayout machinesListviewRow;
        /**
         * Model of the most recent bind, read by the click and percentage handlers.
         */
        private MachineSlotModel currentDataModel;
        private TextView fsView;
        private TextView MachineSlotNo;
        private Spinner MachineName;
        private EditText xPOS, yPOS, zPOS, fsTimePercentageHoldingCount;
        private ImageView actionDelete;

        public FieldSetupDetailsViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(final MachineSlotModel dataModel, final int position, Context context) {
            currentDataModel = dataModel;
            MachineSlotNo = itemView.findViewById(R.id.fsMachineSlotNo);
            MachineName = itemView.findViewById(R.id.fsMachineName);
            xPOS = itemView.findViewById(R.id.fsxPOS);
            yPOS = itemView.findViewById(R.id.fsyPOS);
            zPOS = itemView.findViewById(R.id.fszPOS);
            fsTimePercentageHoldingCount = itemView.findViewById(R.id.fsTimePercentageHoldingCount);
            fsView = itemView.findViewById(R.id.fsView);
            actionDelete = itemView.findViewById(R.id.actionDelete);
            machinesListviewRow = itemView.findViewById(R.id.fsmachinesListviewRow);
            itemView.setTag(this);
            // Alternating stripes: even positions get X_LIGHT_GREY_STATIC and odd positions get
            // XX_LIGHT_GREY_STATIC.
            if ((position % 2) == 0) {
                machinesListviewRow.setBackgroundColor(Colors.X_LIGHT_GREY_STATIC);
            } else {
                machinesListviewRow.setBackgroundColor(Colors.XX_LIGHT_GREY_STATIC);
            }

            machineNamesDropdownList.clear();
            machineNamesDropdownList.addAll(getFilteredMachineNames(dataModel));

            // Machine dropdown adapter
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, machineNamesDropdownList);
            MachineName.setAdapter(adapter);

            // Select onload
            String[] items = new String[mainActivity.machinesManager.getConnectedMachinesCount() + 1];
            items[0] = "Select";
            int tempIndex = 1;
            for (Mini mini : mainActivity.machinesManager.getConnectedMachines()) {
                items[tempIndex] = mini.getName();
                tempIndex++;
            }
            // getPosition returns -1 when the stored name is not in the filtered list, for example
            // when that machine is not connected or another slot already holds it.
            int position1 = adapter.getPosition(dataModel.getMachineName());
            // This flag swallows the first onItemSelected callback the Spinner delivers after
            // setSelection. Without it, each rebind would write the name back and call
            // notifyDataSetChanged again.
            AtomicBoolean isInitialSelection = new AtomicBoolean(true);
            // Example: the stored name is "M3" but only "M1" is connected. The model's name
            // becomes "Select" and the spinner shows index 0, "Empty Slot".
            if (position1 < 0) {
                if (mainActivity.machinesManager.hasConnectedMachines()) {
                    dataSet.get(position).setMachineName(items[0]);
                    MachineName.setSelection(0);
                } else {
                    MachineName.setSelection(adapter.getPosition(dataModel.getMachineName()));
                }
            } else {
                MachineName.setSelection(position1);
            }


            fsView.setOnClickListener(this);
            // Like the other tags set below, this holds the bind-time position used to find the
            // model in dataSet.
            fsView.setTag(position);

            actionDelete.setOnClickListener(this);
            actionDelete.setTag(position);

            MachineSlotNo.setText(String.valueOf(dataModel.getSlotNumber()));
            xPOS.setText(String.valueOf(dataModel.getxPosition()));
            xPOS.setTag(position);
            yPOS.setText(String.valueOf(dataModel.getyPosition()));
            yPOS.setTag(position);
            zPOS.setText(String.valueOf(dataModel.getzPosition()));
            zPOS.setTag(position);

            fsTimePercentageHoldingCount.setText(String.valueOf(dataModel.getMachineTimePercentage()));
            fsTimePercentageHoldingCount.setTag(position);

            // Seeds the shared map with this slot's percentage. The replace call in the text
            // watcher only updates keys that already exist, so this entry must be there first.
            FieldSetupDetailsFragment.totalTimePercentageMap.put(dataModel.getSlotNumber(), dataModel.getMachineTimePercentage());

            MachineName.setTag(position);
            MachineName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    // Ignore the selection callback fired when the spinner is first set up.
                    if (isInitialSelection.get()) {
                        isInitialSelection.set(false);
                        return;
                    }
                    // The row index comes from the spinner's tag, set to the bound position above.
                    int itemIndex = (int) adapterView.getTag();
                    dataSet.get(itemIndex).setMachineName(machineNamesDropdownList.get(i));
                    if (machineSlotsInteractionListener != null) {
                        machineSlotsInteractionListener.onSelectedMachinesCountChanged(getSelectedMachinesCount());
                    }
                    // A full refresh rebinds every row, so the newly chosen name drops out of the
                    // other rows' dropdowns and a freed name returns to them.
                    notifyDataSetChanged();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            xPOS.setOnFocusChangeListener(this);
            yPOS.setOnFocusChangeListener(this);
            zPOS.setOnFocusChangeListener(this);

            fsTimePercentageHoldingCount.setOnFocusChangeListener(this);
            fsTimePercentageHoldingCount.setOnEditorActionListener(this);
            if (isFromFiStandMachinesScreen) {
                fsTimePercentageHoldingCount.setVisibility(View.GONE);
            }

            if (fieldSetupType == FieldSetupType.LEVEL) {
                actionDelete.setVisibility(View.GONE);
            }

            // The save button belongs to the activity layout, not to the row. Every bind reassigns
            // its listener and tag, so the holder bound last becomes its listener. onClick below
            // only acts on the fsView and actionDelete ids.
            Button fiStandSubHeaderSave = mainActivity.findViewById(R.id.FiStandSubHeaderSave);
            fiStandSubHeaderSave.setOnClickListener(this);
            fiStandSubHeaderSave.setTag(position);

            // Commits each keystroke immediately. Empty text becomes 0, and text that is not an
            // integer is ignored.
            fsTimePercentageHoldingCount.addTextChangedListener(new TextWatcher() {

                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                public void afterTextChanged(Editable editable) {
                    int percentageNumber;
                    if (editable.toString().isEmpty()) {
                        percentageNumber = 0;
                    } else {
                        // Text that is not an integer is logged and the model keeps its old
                        // value; empty text counts as 0.
                        try {
                            percentageNumber = Integer.parseInt(editable.toString());
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                            return;
                        }
                    }
                    // Writes the map entry first, then the model, and only after both notifies the
                    // listener.
                    FieldSetupDetailsFragment.totalTimePercentageMap.replace(dataModel.getSlotNumber(), percentageNumber);
                    dataSet.get(position).setMachineTimePercentage(percentageNumber);
                    machineSlotsInteractionListener.onMachineThrowPercentageChanged();
                }
            });
        }

        // Returns names of the connected machines.
        private List<String> getDropdownMachineItems() {
            // Empty when no machine is connected, which leaves the dropdown with only "Empty
            // Slot".
            List<String> resultList = new ArrayList<>();
            if (mainActivity.machinesManager.hasConnectedMachines()) {
                for (Mini mini : mainActivity.machinesManager.getConnectedMachines()) {
                    resultList.add(mini.getName());
                }
            }
            return resultList;

        }

        // Returns list of available machines that are not selected in other slots of the field setup.
        private List<String> getFilteredMachineNames(MachineSlotModel currentFieldSetup) {
            // Keeps connected names that no other slot uses. Other slots are identified by slot
            // number, so the current slot keeps its own name. Example: connected B, A and C,
            // another slot holds C, and this slot holds A. The result is ["Empty Slot", "A", "B"],
            // sorted before "Empty Slot" is put first.
            List<String> resultList = new ArrayList<>();
            List<String> machineNamesList = getDropdownMachineItems();
            for (String machineName : machineNamesList) {
                boolean canAddMachineName = true;
                for (MachineSlotModel fieldSetupData : dataSet) {
                    if (fieldSetupData.getSlotNumber() == currentFieldSetup.getSlotNumber()) {
                        continue;
                    }
                    if (machineName.equals(fieldSetupData.getMachineName())) {
                        canAddMachineName = false;
                        break;
                    }
                }
                if (canAddMachineName) {
                    resultList.add(machineName);
                }
            }
            Collections.sort(resultList);
            resultList.add(0, "Empty Slot");
            return resultList;
        }

        private void hideKeyboard(View v) {
            InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard for the window that holds v.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();

            // The row tap hides the keyboard before passing the bound model, not the tag position,
            // to the listener.
            if (v.getId() == R.id.fsView) {
                hideKeyboard(v);
                machineSlotsInteractionListener.onMachineClick(currentDataModel);
            } else if (v.getId() == R.id.actionDelete) {
                machineSlotsInteractionListener.onDeleteMachineClick(currentDataModel);
            }
        }

        /**
         * Each field is committed when it loses focus. The tag index selects the model. Text that
         * is not an integer is logged and leaves the model unchanged.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == R.id.fsxPOS) {
                // For x, y and z, empty text also fails parsing, so an emptied field keeps the old
                // value rather than becoming 0.
                if (!hasFocus) {
                    int itemIndex = (int) v.getTag();
                    String xPos = ((EditText) v).getText().toString();
                    try {
                        dataSet.get(itemIndex).setxPosition(Integer.parseInt(xPos));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (v.getId() == R.id.fsyPOS) {
                if (!hasFocus) {
                    int itemIndex = (int) v.getTag();
                    String yPos = ((EditText) v).getText().toString();
                    try {
                        dataSet.get(itemIndex).setyPosition(Integer.parseInt(yPos));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (v.getId() == R.id.fszPOS) {
                if (!hasFocus) {
                    int itemIndex = (int) v.getTag();
                    String zPos = ((EditText) v).getText().toString();
                    try {
                        dataSet.get(itemIndex).setzPosition(Integer.parseInt(zPos));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (v.getId() == R.id.fsTimePercentageHoldingCount) {
                if (!hasFocus) {
                    int itemIndex = (int) v.getTag();
                    String machineTimePercentage = ((EditText) v).getText().toString();
                    int percentageNumber;
                    if (machineTimePercentage.isEmpty()) {
                        percentageNumber = 0;
                    } else {
                        // Like x, y and z, text that is not an integer is logged and the model
                        // keeps its old value.
                        try {
                            percentageNumber = Integer.parseInt(machineTimePercentage);
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                            return;
                        }
                    }
                    // Uses put, keyed by the bound model's slot number, while the model is found
                    // by the tag index.
                    FieldSetupDetailsFragment.totalTimePercentageMap.put(currentDataModel.getSlotNumber(), percentageNumber);
                    dataSet.get(itemIndex).setMachineTimePercentage(percentageNumber);
                }
            }
        }

        /**
         * The keyboard's Done action commits the percentage the same way a focus loss does and
         * hides the keyboard. It returns true to consume Done even when parsing fails. Other
         * actions return false and keep their default handling.
         */
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                int itemIndex = (int) v.getTag();
                String machineTimePercentage = ((EditText) v).getText().toString();
                int percentageNumber = 0;
                if (!machineTimePercentage.isEmpty()) {
                    try {
                        percentageNumber = Integer.parseInt(machineTimePercentage);
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        hideKeyboard(v);
                        return true;
                    }
                }
                FieldSetupDetailsFragment.totalTimePercentageMap.put(currentDataModel.getSlotNumber(), percentageNumber);
                dataSet.get(itemIndex).setMachineTimePercentage(percentageNumber);
                hideKeyboard(v);
                return true;
            }
            return false;
        }
    }

    /**
     * Callbacks the adapter raises. The adapter calls onSelectedMachinesCountChanged with
     * getSelectedMachinesCount() after each machine pick.
     */
    public interface MachineSlotsInteractionListener {
        void onMachineClick(MachineSlotModel clickedSlotData);

        void onMachineThrowPercentageChanged();

        void onDeleteMachineClick(MachineSlotModel data);

        void onSelectedMachinesCountChanged(int selectCount);
    }
}
