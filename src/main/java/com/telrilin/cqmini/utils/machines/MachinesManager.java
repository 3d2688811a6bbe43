/*
 * Ties the shared connected and discovered machine lists to the machine bar in
 * R.id.rv_machine_order. New machines arrive through foundMini or addMini and move between the
 * lists through adoptMini and disownMini. Each of these changes to the connected list rebuilds the
 * bar from the active field setup through setupActiveFieldSetupMachinesData. Taps on the bar come
 * back through machineOrderListener, which sets targets in the adapter and, under fragment flag 4,
 * updates the zones of its TTTFragment. Clay counts are read through the database helper and
 * written to the field setup and the adapter, and the edit dialog also saves them through the
 * machine repository.
 */
package com.telrilin.cqmini.utils.machines;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.Adapters.MachinesOrderAdapter;
import com.telrilin.cqmini.DataModels.MachineDataModel;
import com.telrilin.cqmini.DataModels.MachineOrderModel;
import com.telrilin.cqmini.Fragments.TTTFragment;
import com.telrilin.cqmini.Fragments.machine.MachinesFragment;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine;
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;
import com.telrilin.cqmini.repository.preferences.PreferencesRepository;
import com.telrilin.cqmini.repository.preferences.PreferencesRepositoryImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class MachinesManager implements ConnectedMachinesManager, DiscoveredMachinesManager {
    private final MainActivity mainActivity;
    MachineRepository machineRepository;
    private final DBGamesHelper dbHelper;
    private final FieldSetupRepository fieldSetupRepository;
    private final MachinesOrderAdapter machinesOrderAdapter;
    /**
     * Created along with the manager; every zone change under flag 4 goes through this one
     * instance.
     */
    private final TTTFragment tttFragemnt = new TTTFragment();
    /**
     * Holds the latest clay-count dialog; its buttons read this field when clicked so they can
     * dismiss it.
     */
    private AlertDialog updateClayCountDialog;

    /**
     * machineOrderListener is an instance field initializer, so it is already set when the
     * constructor body passes it to the adapter. The clay-count display preference is read once
     * here; later changes go through changeClayCountVisibility.
     */
    public MachinesManager(final MainActivity act, MachineRepository machineRepository) {
        mainActivity = act;
        final PreferencesRepository preferencesRepository = PreferencesRepositoryImpl.getInstance(act.getApplicationContext());
        dbHelper = new DBGamesHelper(act.getApplicationContext());
        fieldSetupRepository = FieldSetupRepositoryImpl.getInstance(act.getApplicationContext());
        machinesOrderAdapter = new MachinesOrderAdapter(machineOrderListener, act, preferencesRepository.shouldDisplayClayCount());
        this.machineRepository = machineRepository;
    }

    /**
     * Writes the new count to the field setup first, then mirrors it in the adapter and redraws.
     * The games call this from their background dispatcher: the machine bar is redrawn on the UI
     * thread, the only one that may touch its views.
     */
    public void updateMachine(String name, int clayCountVal, int machineId){
        fieldSetupRepository.updateClayCount(name, clayCountVal);
        mainActivity.runOnUiThread(() -> {
        machinesOrderAdapter.updateClayCount(machineId, clayCountVal);
machinesOrderAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Only records the machine as discovered; the bar is not rebuilt.
     */
    public void foundMini(int mID, String mName, int ver, int subver, int build) {
        createMiniInstance(mID, mName, ver, subver, build, false);
    }

    /**
     * Moves a discovered machine to the connected list. Its GUI bar flag is cleared, the connected
     * list is re-sorted, a Machine built from its name, ID and firmware is saved, the discovered
     * entry is dropped and the bar is rebuilt. The ID must already be in the discovered list.
     */
    public void adoptMini(int mID) {
        Mini mini = getDiscoveredMachineById(mID);
        getDiscoveredMachineById(mID).setHasGUIBar(false);
        addConnectedMachine(getDiscoveredMachineById(mID));
        sortConnectedMachinesById();
        Machine machine = new Machine(mini.getName(), mID, mini.getFirmware(), 0, null);
        machineRepository.saveMachineJava(machine);
        removeDiscoveredMachine(mID);
        // Runs on the caller's thread here; the method posts only its view lookup to the UI
        // thread.
        setupActiveFieldSetupMachinesData();
    }

    /**
     * Drops the machine from the connected list and rebuilds the bar; the saved Machine record is
     * not touched.
     */
    public void disownMini(int mID) {
        removeConnectedMachine(mID);
        sortConnectedMachinesById();
        setupActiveFieldSetupMachinesData();
    }

    /**
     * Adds the machine straight to the connected list, then passes its ID and name to the adapter
     * on the UI thread.
     */
    public void addMini(int mID, String mName, int ver, int subver, int build) {
        createMiniInstance(mID, mName, ver, subver, build, true);

        mainActivity.runOnUiThread(()->machinesOrderAdapter.updateMachineId(mID,mName));
    }

    /**
     * Nothing checks for an existing entry with the same ID, so each call appends a new Mini. Only
     * the connected path sorts the list and rebuilds the bar.
     */
    private void createMiniInstance(int mID, String name, int ver, int subver, int build, boolean isConnected) {
        Mini mini = new Mini(mID, name, ver, subver, build);
        if (isConnected) {
            addConnectedMachine(mini);
            sortConnectedMachinesById();
            mainActivity.runOnUiThread(this::setupActiveFieldSetupMachinesData);
        } else {
            addDiscoveredMachine(mini);
        }
    }

    /**
     * Set by the All entry and cleared by a single-machine tap, both only under flag 4. It decides
     * whether changeTTTZonesAfterAllMachinesTargetStatusChange touches the zones.
     */
    private boolean isAllButtonClicked = false;

    private final MachinesOrderAdapter.OnMachineOrderClickListener machineOrderListener = new MachinesOrderAdapter.OnMachineOrderClickListener() {
        @Override
        public void onAllMachineClick() {
            // Under flags 5 and 2 the bar allows only one target at a time, so the All entry is
            // ignored.
            if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 5 ||
                    MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 2)
                return;

            if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4)
                isAllButtonClicked = true;
            toggleAllMachinesTargetStatus();
        }

        @Override
        public void onMachineClick(MachineOrderModel machineData) {
            // Entries built with an ID of 0 only show a toast when tapped.
            if (machineData.getMachineId() == 0) {
                Toast.makeText(mainActivity, mainActivity.getString(R.string.error_machine_not_connected), Toast.LENGTH_SHORT).show();
                return;
            }

            // Single-selection mode: all targets are cleared and then the tapped machine is
            // targeted. Flag 5 also reloads the mini fragment's settings for that machine.
            if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 5 ||
                    MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 2) {
                unTargetAllMinis();
                changeTargetStatus(machineData.getMachineId());
                if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 5)
                    MainActivity.instance.FRAGMENT_MINI.updateSettings(machineData.getMachineId());
                return;
            }

            if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4)
                isAllButtonClicked = false;
            changeTargetStatus(machineData.getMachineId());
        }

        @Override
        public void onMachineLongClick(MachineOrderModel machine) {
            // A long press opens the clay-count editor for that entry.
            displayUpdateClayCountDialog(machine);
        }
    };

    /**
     * The adapter's targets change on the UI thread; the zone update after it acts only under flag
     * 4 after an All tap.
     */
    public void toggleAllMachinesTargetStatus() {
        MainActivity.instance.runOnUiThread(machinesOrderAdapter::toggleTargetStatusForAllMachines);
        changeTTTZonesAfterAllMachinesTargetStatusChange();
    }

    public void unTargetAllMinis() {
        MainActivity.instance.runOnUiThread(() -> machinesOrderAdapter.setTargetStatusForAllMachines(false));
    }

    /**
     * IDs that are not in the connected list are ignored. Under flag 4 this machine's zones are
     * added or removed according to its target state, found by its M_NAME. The all-machines zone
     * update that follows acts only after an All tap.
     */
    public void changeTargetStatus(final int thisMinisID) {
        if (!hasConnectedMachineById(thisMinisID))
            return;

        MainActivity.instance.runOnUiThread(() -> machinesOrderAdapter.changeTargetStatusForMachine(thisMinisID, getConnectedMachines()));

        if(MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4) {
            tttFragemnt.addOrRemoveZones(isMachineTargeted(thisMinisID), getConnectedMachineById(thisMinisID).M_NAME, mainActivity, false, false );
        }
        changeTTTZonesAfterAllMachinesTargetStatusChange();
    }

    /**
     * Delegates to the adapter with the current connected list; the adapter decides what comes
     * back for zero or several targets.
     */
    public int getOneTargetedMini() {
        return machinesOrderAdapter.getTargetMachineId(getConnectedMachines());
    }

    public boolean isMachineTargeted(int id) {
        return machinesOrderAdapter.isMachineTargeted(id);
    }

    public int getTargetMachinesCount() {
        return machinesOrderAdapter.getTargetMachinesCount();
    }

    /**
     * Targets only the first connected machine in list order. That order is ascending ID after any
     * add or adopt, so connected IDs 2, 5, 9 target 2 only. Returns false when no machine is
     * connected. Both the untarget and the target go through runOnUiThread, so they run in that
     * order.
     */
    public boolean targetOneMini() {
        unTargetAllMinis();

        boolean oneTargeted = false;
        if (getConnectedMachinesCount() >= 1) {
            for (Mini mini : getConnectedMachines()) {
                if (!oneTargeted) {
                    oneTargeted = true;
                    changeTargetStatus(mini.getID());
                }
            }
            return oneTargeted;
        }
        return false;
    }

    /**
     * Acts only under flag 4 after the All entry was tapped. It passes an empty name, sets the
     * all-machines argument, and reports whether every connected machine is now targeted.
     */
    private void changeTTTZonesAfterAllMachinesTargetStatusChange() {
        if(MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4) {
            if(isAllButtonClicked) {
                tttFragemnt.addOrRemoveZones(false, "", mainActivity, true, machinesOrderAdapter.isAllConnectedMachinesTargeted(getConnectedMachines()));
            }
        }
    }

    /**
     * Re-reads the stored clay count for a machine name and gives it to the adapter under the ID
     * of the last connected machine with that name. An unknown name does nothing.
     */
    public void updateClayCount(String name) {
        int clayCount = getClayCount(name);
        int id = -1;
        for (Mini mini : getConnectedMachines()) {
             if (mini.getName().equals(name)) {
                id = mini.getID();
             }
        }
        if (id == -1) return;
        machinesOrderAdapter.updateClayCount(id, clayCount);
    }

    public void changeClayCountVisibility(Boolean shouldDisplay){
        machinesOrderAdapter.updateClayCountDisplaying(shouldDisplay);
    }

    /**
     * Renames every adapter entry with this ID in place, then redraws the whole list.
     */
    public void updateMachineNameOnBottomList(String name, int machineId){
        machinesOrderAdapter.getMachineList().forEach(it ->{
            if(it.getMachineId() == machineId){
                it.setMachineName(name);
            }
        });
        machinesOrderAdapter.notifyDataSetChanged();
    }

    /**
     * Reads every row for the name and keeps the last non-null ClayCount, so it returns 0 when
     * there are no rows or all of them are null. A non-numeric value makes parseInt throw. The
     * cursor is closed after the loop.
     */
    private int getClayCount(String machineName) {
        int clayCount = 0;
        Cursor cursor = dbHelper.getCLayCountFromActiveFieldSetupByMachineName(machineName);
        if (cursor.moveToFirst()) {
            do {
                String clayCountS = cursor.getString(cursor.getColumnIndex("ClayCount"));
                if (clayCountS != null)
                    clayCount = Integer.parseInt(clayCountS);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return clayCount;
    }

    /**
     * Rebuilds the bar from the active field setup. The adapter is attached once on the UI thread,
     * while the database reads and the adapter data update run on the caller's thread.
     */
    public void setupActiveFieldSetupMachinesData() {
        mainActivity.runOnUiThread(() -> {
            final RecyclerView rvMachinesOrder = mainActivity.findViewById(R.id.rv_machine_order);
            if (rvMachinesOrder.getAdapter() == null)
                rvMachinesOrder.setAdapter(machinesOrderAdapter);
        });

        // Empty Slot entries are dropped; if nothing is left, the bar is cleared and no All entry
        // is added.
        List<MachineDataModel> machinesDataList = dbHelper.getMachineSlotDataFromActiveFieldSetup();
        Iterator<MachineDataModel> iterator = machinesDataList.iterator();
        while (iterator.hasNext())
            if (iterator.next().getName().equals("Empty Slot"))
                iterator.remove();
        if (machinesDataList.isEmpty()) {
            machinesOrderAdapter.clearData();
            return;
        }

        List<MachineOrderModel> machineOrderModelList = new ArrayList<>();
        // The All entry always comes first, with ID 254 and a clay count of 0.
        machineOrderModelList.add(new MachineOrderModel(mainActivity.getString(R.string.all), 254, 0, true));

        // Loops over a copy, so changes to the shared list during the loop cannot affect it.
        List<Mini> localConnectedMachines = new ArrayList<>(connectedMachines);
        // Slot order sets bar order. Each slot takes the first connected machine with the same
        // name, and slots without one are skipped. Example: slots A, Empty Slot, B, C with
        // connected B (ID 3) and A (ID 1) give All, A(1), B(3).
        for (MachineDataModel machineDataModel : machinesDataList) {
            for (Mini mini : localConnectedMachines) {
                if (mini.getName().equals(machineDataModel.getName())) {
                    int clayCount = getClayCount(machineDataModel.getName());
                    // The last argument is false only for ID 0, which is the case onMachineClick
                    // rejects.
                    MachineOrderModel machineOrderModel = new MachineOrderModel(machineDataModel.getName(), mini.getID(), clayCount, mini.getID() != 0);
                    machineOrderModelList.add(machineOrderModel);
                    break;
                }
            }
        }
        machinesOrderAdapter.updateData(machineOrderModelList);
    }

    public void removeActiveFieldSetupMachinesData() {
        machinesOrderAdapter.clearData();
    }

    /**
     * Shows an editor for one machine's clay count, with a reset button labelled with the slot's
     * clay holding count.
     */
    private void displayUpdateClayCountDialog(MachineOrderModel machine) {
            View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_clay_details, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity)
                    .setTitle("Clay Count Details")
                    .setView(dialogView);

        // Read once when the dialog opens; the reset button later writes this same value.
        int clayHoldingCount = fieldSetupRepository.getMachineSlotFromActiveFieldSetup(machine.getMachineName()).getClayHoldingCount();
        EditText etClayCount = dialogView.findViewById(R.id.clayCount);
        Button btnResetClayCount = dialogView.findViewById(R.id.resetClayCount);
        btnResetClayCount.setText(mainActivity.getString(R.string.reset_clay_count,clayHoldingCount));

        dialogView.findViewById(R.id.btnOk).setOnClickListener(view -> {

            String clayCountVal = etClayCount.getText().toString();
            // Empty input only shows a toast and leaves the dialog open.
            if (clayCountVal.isEmpty()) {
                mainActivity.mGlobals.toast("Machine Clay Count cannot be empty.");
            } else {
                int clayCount = 0;
                try {
                    clayCount = Integer.parseInt(clayCountVal);
                    // Accepts 0 to 999 inclusive. For example, 1000 or -5 are rejected and the
                    // field is cleared, while abc fails parsing and the text stays.
                    if (clayCount > 999 || clayCount < 0) {
                        Toast.makeText(mainActivity, "Machine Clay Count can only be between 0 to 999", Toast.LENGTH_LONG).show();
                        etClayCount.setText("");
                        return;
                    }
                } catch (NumberFormatException ex) {
                    mainActivity.mGlobals.toast("Cannot parse clay count value.");
                    return;
                }
                // A valid value goes to the machine repository, the field setup and the adapter
                // before the dialog closes.
                machineRepository.decrementClayCountInBackground(machine.getMachineId(), clayCount);
                fieldSetupRepository.updateClayCount(machine.getMachineName(), clayCount);
                machinesOrderAdapter.updateClayCount(machine.getMachineId(), clayCount);
                machinesOrderAdapter.notifyDataSetChanged();
                if (updateClayCountDialog != null) {
                    updateClayCountDialog.dismiss();
                }
            }
        });

        dialogView.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            if (updateClayCountDialog != null) {
                updateClayCountDialog.dismiss();
            }
        });

        // Reset writes the holding count to the field setup and the adapter only; the machine
        // repository is not called.
        btnResetClayCount.setOnClickListener(view ->{
            fieldSetupRepository.updateClayCount(machine.getMachineName(), clayHoldingCount);
            machinesOrderAdapter.updateClayCount(machine.getMachineId(), clayHoldingCount);
            machinesOrderAdapter.notifyDataSetChanged();

            if (updateClayCountDialog != null) {
                updateClayCountDialog.dismiss();
            }
        });

        // The field is set before the dialog is shown, and the button listeners read it when
        // clicked, so they dismiss this dialog.
        updateClayCountDialog = builder.create();
        updateClayCountDialog.show();
    }

    //region Mini Name change Input Dialog

    public void showInputDialog(int mID) {
        // A non-cancelable prompt. OK shows the typed text in a toast and passes it untrimmed to
        // updateNewMiniName, which does the checks.
        View promptView = LayoutInflater.from(mainActivity).inflate(R.layout.input_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mainActivity);
        alertDialogBuilder.setView(promptView);

        final EditText editText = promptView.findViewById(R.id.edittext);
        // setup a dialog window
        final int _mID = mID;
        alertDialogBuilder.setCancelable(false).setPositiveButton("OK", (dialog, id) -> {
                    mainActivity.mGlobals.toast("Hello, " + editText.getText() + " mID:" + _mID);
                    updateNewMiniName(_mID, editText.getText().toString());
                }
        ).setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Trims the name, cuts it to 12 characters, then allows only ASCII letters and digits, so
     * inner spaces fail. Example: Station12345678 becomes Station12345 and is accepted, while Trap
     * House 1 is rejected for its spaces. The special-character check runs first, and a blank name
     * then fails the length check.
     */
    public void updateNewMiniName(int miniID, String newName) {
        String s = newName.trim();
        if (s.length() > 12) s = s.substring(0, 12);

        Pattern p = Pattern.compile("[^a-zA-Z0-9]");
        boolean hasSpecialChar = p.matcher(s).find();

        if (hasSpecialChar) {
            MainActivity.instance.mGlobals.dialog_alert("Invalid Name", "The machine name cannot contain any special characters. Only letters and numbers are allowed.");
        } else if (s.length() < 1) {
            MainActivity.instance.mGlobals.dialog_alert("Invalid Name", "The machine name cannot be empty.");
        } else {
            // These globals are set before performNameChange is called.
            mainActivity.mGlobals.isForMachineNameChange = true;
            MainActivity.instance.mGlobals.machineNameTargetID = miniID;
            mainActivity.FRAGMENT_MINI.performNameChange(s,  mainActivity, miniID);
            machinesOrderAdapter.updateMiniName(miniID, s);
            // Under flag 7 the machines fragment's list is wiped and requested again; otherwise
            // only the connected list is re-sorted.
            if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 7) {
                MachinesFragment.wipeAllMyMinis();
                MachinesFragment.callingMachinesRequest();
            } else {
                sortConnectedMachinesById();
            }
        }
    }
    //endregion
}
