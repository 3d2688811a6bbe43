/*
 * Shows the control zones of the active field setup and lets the user target machine slots,
 * redrawing the zones of every targeted slot. Two static lists hold the shared state:
 * machineSlotArrayList holds the slots loaded from the database, and setupSavedDataList holds the
 * zone rows of the slots now targeted. onActivityCreated resets both lists, reads the active field
 * setup and loads the slots. continueTBuilder then creates TBuilder2 at the measured container
 * size. Each slot click, or each addOrRemoveZones call, edits setupSavedDataList through
 * checkForActiveFieldSetup or by removing rows, then hands both lists to a TTTBuilder's setupField
 * to draw them.
 */
package com.telrilin.cqmini.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.TTTMachineSlotDataModel;
import com.telrilin.cqmini.DataModels.presentations.PresentationSingleDataModel;
import com.telrilin.cqmini.Fragments.field.setup.FieldSetupFragment;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.TTTBuilder;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Slot buttons register this fragment as their click listener, and each button's tag carries its
 * machine slot ID.
 */
public class TTTFragment extends Fragment  implements View.OnClickListener {

    /**
     * Drawing builder that assignData uses. continueTBuilder replaces it on each call, and under
     * flag 21 assignData creates it lazily if it is still null.
     */
    public TTTBuilder TBuilder2;
    /**
     * Static, so it is shared by every instance. assignData treats index 0 as the "all machines"
     * slot, whose ID is "0", and the remaining entries as single slots.
     */
    public static ArrayList<TTTMachineSlotDataModel> machineSlotArrayList;
    private DBGamesHelper dbHelper;
    /**
     * Zone rows drawn for the targeted slots. checkForActiveFieldSetup only appends to it, so each
     * caller that rebuilds it clears it first to avoid duplicate rows.
     */
    public static ArrayList<FieldSetupControlZoneDataModel> setupSavedDataList;
    /**
     * Holds a shallow copy of setupSavedDataList, taken at the end of each
     * checkForActiveFieldSetup call.
     */
    ArrayList<FieldSetupControlZoneDataModel> tempFullList;
    private MainActivity mainActivity;
    public int ttt_rotate_pos = 0, ttt_roll_pos = 0, ttt_tilt_pos = 0;
    private final boolean METHOD_TRACE_DEBUGGING = false;
    public Globals mGlobals;
    public boolean isAllMachinesClicked = false;
    /**
     * Maps a slot ID to its button layout in insertion order. An ID with no entry is skipped when
     * the buttons are colored.
     */
    public LinkedHashMap<Integer, LinearLayout> MinisButtons = new LinkedHashMap<>();
    /**
     * Stays 0 until checkForActiveFieldSetupCount reads the active setup ID.
     * checkForActiveFieldSetup passes it as the setup filter for every zone query.
     */
    public int fieldSetupID = 0;
    public String fieldSetupName = "";
    public FieldSetupFragment FRAGMENT_FIELD_SETUP;
    public Fragment currentFragment;

    @Override
    public void onClick(View v) {
        // String.valueOf turns a null tag into "null", which matches no slot, so such a click only
        // redraws the current zones.
        String machineSlotID = String.valueOf(v.getTag());

        assignData(machineSlotID);
    }

    /**
     * Toggles the targeting of one slot, or of all slots when the ID is "0", keeps the all slot
     * and the button colors in step, and then redraws the field.
     */
    public void assignData(String machineSlotID) {
        if (!machineSlotID.equals("0")) {
            for (TTTMachineSlotDataModel data : machineSlotArrayList) {
                if (data.getMachineSlotID().equals(machineSlotID)) {
                    // Untargeting a single slot means not every slot is targeted anymore, so the
                    // all slot at index 0 is switched off as well.
                    if (data.isTargeted()) {
                        data.setTargeted(false);
                        colorMiniButtonOff(Integer.parseInt(data.getMachineSlotID()));

                        machineSlotArrayList.get(0).setTargeted(false);
                        colorMiniButtonOff(0);

                        if (setupSavedDataList.size() > 0) {
                            // The loop runs over a copy because removing from the list being
                            // iterated would throw ConcurrentModificationException.
                            ArrayList<FieldSetupControlZoneDataModel> tempData = new ArrayList<>(setupSavedDataList);
                            for (FieldSetupControlZoneDataModel s : tempData) {
                                if (data.getMachineSlotID().equals(String.valueOf(s.getMachineSlotID()))) {
                                    setupSavedDataList.remove(s);
                                }
                            }
                        }
                        // Only one slot can match the ID, so the scan stops here once that slot is
                        // switched off.
                        break;
                    } else {
                        data.setTargeted(true);
                        colorMiniButtonOn(Integer.parseInt(machineSlotID));

                        // The counter starts at 1 to count the all slot, which is still untargeted
                        // at this point. Example: with 4 entries (the all slot plus 3), two slots
                        // already targeted and a third now targeted, the counter is 1 + 3 = 4,
                        // which equals the size, so the all slot is switched on too.
                        int counter = 1;
                        for (TTTMachineSlotDataModel tempData : machineSlotArrayList) {
                            if (tempData.isTargeted()) {
                                counter++;
                            }
                        }
                        if (counter == machineSlotArrayList.size()) {
                            machineSlotArrayList.get(0).setTargeted(true);
                            colorMiniButtonOn(0);
                        }
                        // Appends the zone rows of the newly targeted slot to setupSavedDataList.
                        checkForActiveFieldSetup(machineSlotID);
                    }
                }
            }
        } else {
            for (TTTMachineSlotDataModel data : machineSlotArrayList) {
                if (data.getMachineSlotID().equals(machineSlotID)) {
                    if (data.isTargeted()) {
                        data.setTargeted(false);
                        // Switching the all slot off clears every zone and every slot's targeting,
                        // the all slot included.
                        setupSavedDataList.clear();
                        for (TTTMachineSlotDataModel tempData : machineSlotArrayList) {
                            tempData.setTargeted(false);
                            colorMiniButtonOff(Integer.parseInt(tempData.getMachineSlotID()));
                        }
                    } else {
                        data.setTargeted(true);
                        // The list is cleared first so that reloading every slot, "0" included,
                        // does not stack on rows already present.
                        setupSavedDataList.clear();
                        for (TTTMachineSlotDataModel tempData : machineSlotArrayList) {
                            checkForActiveFieldSetup(tempData.getMachineSlotID());
                            tempData.setTargeted(true);
                            colorMiniButtonOn(Integer.parseInt(tempData.getMachineSlotID()));
                        }
                    }
                }
            }
        }
        // On flag 21 the builder may not exist yet, so it is created lazily with the saved
        // container size. The zone list is then rebuilt from every slot that is still targeted.
        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21) {
            if (TBuilder2 == null) {
                TBuilder2 = new TTTBuilder(mainActivity, (TextView) mainActivity.findViewById(R.id.tttFieldRotDegree), (TextView) mainActivity.findViewById(R.id.tttFieldRolDegree), (TextView) mainActivity.findViewById(R.id.tttFieldTilDegree), (RelativeLayout) mainActivity.findViewById(R.id.tttFieldContainer));
                TBuilder2.testWidth = PresentationSingleDataModel.getInstance().getZoneContainerWidth();
                TBuilder2.testHeight = PresentationSingleDataModel.getInstance().getZoneContainerHeight();
            }
            // Rebuilding from the targeted flags replaces the rows that the branches above
            // appended, so each targeted slot ends with exactly one set of rows.
            setupSavedDataList.clear();
            for (TTTMachineSlotDataModel slot : machineSlotArrayList) {
                if (slot.isTargeted()) {
                    checkForActiveFieldSetup(slot.getMachineSlotID());
                }
            }
        }

        // Outside flag 21, TBuilder2 must already have been created by continueTBuilder before any
        // slot is toggled.
        TBuilder2.setupField(setupSavedDataList, machineSlotArrayList);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity must be a MainActivity, otherwise this cast throws ClassCastException.
        this.mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ttt, container, false);
    }

    @Deprecated
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Recreates the static lists so that slots and zones left by an earlier instance are not
        // shown again.
        super.onActivityCreated(savedInstanceState);

        machineSlotArrayList = new ArrayList<>();
        setupSavedDataList = new ArrayList<>();
        tempFullList = new ArrayList<>();

        mainActivity.mGlobals.isUsingSetupWizard = false;

        // dbHelper must exist before checkForActiveFieldSetupCount runs, because that method
        // queries through it.
        dbHelper = new DBGamesHelper(mainActivity);

        mainActivity.mGlobals.updateContainersUI();

        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG != 21) {
            mainActivity.mGlobals.beginImageBuilder(R.id.tttFieldContainer, null);
        }

        setupSizing();
        checkForActiveFieldSetupCount(true);
    }

    /**
     * Returns the ActiveFieldSetupID of the last row, or 0 when the cursor has no rows. As a side
     * effect it also sets mainActivity and replaces dbHelper.
     */
    private int getFieldSetupID(MainActivity act) {
        int fieldSetupID = 0;
        this.mainActivity = act;
        dbHelper = new DBGamesHelper(mainActivity);
        Cursor cursor = dbHelper.checkForActiveFieldSetup();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    fieldSetupID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ActiveFieldSetupID")));
                } while (cursor.moveToNext());
            }
        }
        return fieldSetupID;
    }

    /**
     * Reads ActiveCount, the setup ID and the setup name from the last row, and sets the action
     * bar title for the game type. On the initial load it loads the slots only when ActiveCount is
     * above 0; on a later call it loads them whenever a row exists. When there are no rows, it
     * shows the dialog instead.
     */
    private void checkForActiveFieldSetupCount(boolean isInitialLoad) {

        int activeCount = 0;
        Cursor cursor = dbHelper.checkForActiveFieldSetup();

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    activeCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ActiveCount")));
                    // The setup ID is stored before setupMachineSlotsData runs, so the zone
                    // queries there are filtered by this setup.
                    fieldSetupID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ActiveFieldSetupID")));
                    String tempName = cursor.getString(cursor.getColumnIndex("FieldSetupName"));

                    // An empty name keeps the previous fieldSetupName and leaves the title as it
                    // was.
                    if (!TextUtils.isEmpty(tempName)) {
                        fieldSetupName = tempName;

                        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21) {
                            if (Globals.GameType.equals(Globals.FIVESTAND)) {
                                ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText("5 Stand - Field " + fieldSetupName);
                            }
                            if (Globals.GameType.equals(Globals.TRAPGAME)) {
                                ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText("TRAP - Field " + fieldSetupName);
                            }
                            if (Globals.GameType.equals(Globals.BOXBIRDS)) {
                                if (Globals.isForOneFiveNine) {
                                    ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText("1-5-9 - Field " + fieldSetupName);
                                } else {
                                    ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText("Drop Zone - Field " + fieldSetupName);
                                }
                            }
                        } else {
                            ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText("Tap-To-Throw - Field " + fieldSetupName);
                        }
                    }
                } while (cursor.moveToNext());
            }

            if (isInitialLoad) {
                if (activeCount > 0) {
                    setupMachineSlotsData();
                } else {
                    showAlertDialogNoFieldSetupActive();
                }
            } else {
                setupMachineSlotsData();
            }
        } else {
            showAlertDialogNoFieldSetupActive();
        }
    }

    private void setupMachineSlotsData() {
        // addAll appends to the list, which onActivityCreated has just emptied, so the slots are
        // not duplicated on the first load.
        machineSlotArrayList.addAll(dbHelper.getMachineSlotDataFromActiveFieldSetupForTTTGame());

        // Loads zones only for slots whose machine name matches a connected machine that
        // machinesManager marks as targeted. It does not set the slots' targeted flags or draw
        // anything; drawing waits for continueTBuilder.
        setupSavedDataList.clear();
        for (TTTMachineSlotDataModel data : machineSlotArrayList) {
            String slotNumber = data.getMachineSlotID();
            String MachineName = data.getMachineName();
            for (Mini mini : mainActivity.machinesManager.getConnectedMachines()) {
                if (mini.getName().equals(MachineName)) {
                    if (mainActivity.machinesManager.isMachineTargeted(mini.getID())) {
                        checkForActiveFieldSetup(slotNumber);
                    }
                }
            }
        }
    }

    private void setupSizing() {
        // Under flag 21 the degree labels use the smaller text size, and in any other mode they
        // use the medium size.
        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21) {
            mainActivity.mGlobals.setTextSize(R.id.tttFieldRotDegree, R.dimen.text_size_s);
            mainActivity.mGlobals.setTextSize(R.id.tttFieldRolDegree, R.dimen.text_size_s);
            mainActivity.mGlobals.setTextSize(R.id.tttFieldTilDegree, R.dimen.text_size_s);
        } else {
            mainActivity.mGlobals.setTextSize(R.id.tttFieldRotDegree, R.dimen.text_size_m);
            mainActivity.mGlobals.setTextSize(R.id.tttFieldRolDegree, R.dimen.text_size_m);
            mainActivity.mGlobals.setTextSize(R.id.tttFieldTilDegree, R.dimen.text_size_m);
        }
    }

    /**
     * Takes the measured container size and stores it in PresentationSingleDataModel, so that
     * assignData and addOrRemoveZones can fall back to it later. If no machines are connected, or
     * flag 21 is set, every slot is targeted and its zones are loaded. Otherwise the rows from
     * setupMachineSlotsData are kept as they are. It then draws the field and attaches the touch
     * listener.
     */
    public void continueTBuilder(int zoneContainerWidth, int zoneContainerHeight, MainActivity mainActivity, List<PresentationUiData> presentationUiData) {
        this.mainActivity = mainActivity;
        mainActivity.findViewById(R.id.ttt_values_container).setBackgroundColor(Colors.WHITE_STATIC);
        TBuilder2 = new TTTBuilder(mainActivity, (TextView) mainActivity.findViewById(R.id.tttFieldRotDegree), (TextView) mainActivity.findViewById(R.id.tttFieldRolDegree), (TextView) mainActivity.findViewById(R.id.tttFieldTilDegree), (RelativeLayout) mainActivity.findViewById(R.id.tttFieldContainer));
        TBuilder2.testWidth = zoneContainerWidth;
        TBuilder2.testHeight = zoneContainerHeight;
        PresentationSingleDataModel.getInstance().setZoneContainerHeight(zoneContainerHeight);
        PresentationSingleDataModel.getInstance().setZoneContainerWidth(zoneContainerWidth);

        // Rows are appended here without clearing setupSavedDataList first.
        if (!mainActivity.machinesManager.hasConnectedMachines()) {
            if (machineSlotArrayList.size() > 0) {
                for (TTTMachineSlotDataModel data : machineSlotArrayList) {
                    data.setTargeted(true);
                    colorMiniButtonOn(Integer.parseInt(data.getMachineSlotID()));
                    checkForActiveFieldSetup(data.getMachineSlotID());
                }
                isAllMachinesClicked = true;
            }
        } else {
            if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21) {
                if (machineSlotArrayList.size() > 0) {
                    for (TTTMachineSlotDataModel data : machineSlotArrayList) {
                        data.setTargeted(true);
                        colorMiniButtonOn(Integer.parseInt(data.getMachineSlotID()));
                        checkForActiveFieldSetup(data.getMachineSlotID());
                    }
                    isAllMachinesClicked = true;
                }
            }
        }
        TBuilder2.setupField(setupSavedDataList, machineSlotArrayList);
        // The touch listener is attached only after setupField has drawn the zones it applies to.
        TBuilder2.fieldTouchListener(presentationUiData);
    }

    /**
     * Edits the zone list by machine name rather than by slot, and draws with a temporary builder
     * that is not kept in TBuilder2. It changes neither the slots' targeted flags nor the button
     * colors. When isAll is true, isAddZone and machineName are ignored.
     */
    public void addOrRemoveZones(boolean isAddZone, String machineName, MainActivity mainActivity, boolean isAll, boolean onOrOff) {
        this.mainActivity = mainActivity;

        final TTTBuilder TBuilderTemp = new TTTBuilder(this.mainActivity, (TextView) this.mainActivity.findViewById(R.id.tttFieldRotDegree), (TextView) this.mainActivity.findViewById(R.id.tttFieldRolDegree), (TextView) this.mainActivity.findViewById(R.id.tttFieldTilDegree), (RelativeLayout) this.mainActivity.findViewById(R.id.tttFieldContainer));

        final View parentContainer = this.mainActivity.findViewById(R.id.tttFieldContainer);
        // Before layout the measured size is 0, so each dimension falls back to the size that
        // continueTBuilder stored.
        TBuilderTemp.testHeight = parentContainer.getMeasuredHeight();
        TBuilderTemp.testWidth = parentContainer.getMeasuredWidth();

        if (TBuilderTemp.testHeight == 0) {
            TBuilderTemp.testHeight = PresentationSingleDataModel.getInstance().getZoneContainerHeight();
        }

        if (TBuilderTemp.testWidth == 0) {
            TBuilderTemp.testWidth = PresentationSingleDataModel.getInstance().getZoneContainerWidth();
        }

        if (isAll) {
            if (onOrOff) {
                setupSavedDataList.clear();
                for (TTTMachineSlotDataModel data : machineSlotArrayList) {
                    String slotNumber = data.getMachineSlotID();
                    String MachineName = data.getMachineName();
                    // With isAll and onOrOff both true, zones are reloaded for every slot whose
                    // machine name matches a connected machine, whether or not that machine is
                    // targeted.
                    for (Mini mini : this.mainActivity.machinesManager.getConnectedMachines()) {
                        if (mini.getName().equals(MachineName)) {
                            checkForActiveFieldSetup(slotNumber);
                        }
                    }
                }
            } else {
                setupSavedDataList.clear();
            }
        } else {
            if (isAddZone) {
                boolean isFieldSetupAvailbleForThisMachine = false;
                // Every slot assigned to the named machine is loaded. If none matches, only the
                // toast is shown and the field is redrawn unchanged.
                for (TTTMachineSlotDataModel data : machineSlotArrayList) {
                    String slotNumber = data.getMachineSlotID();
                    String MachineName = data.getMachineName();
                    if (MachineName.equals(machineName)) {
                        isFieldSetupAvailbleForThisMachine = true;
                        checkForActiveFieldSetup(slotNumber);
                    }
                }
                if (!isFieldSetupAvailbleForThisMachine) {
                    this.mainActivity.mGlobals.toast("This Machine is not assigned to a machine slot number.");
                }
            } else {
                // The loop runs over a copy, so every row of the named machine can be removed
                // without a ConcurrentModificationException.
                ArrayList<FieldSetupControlZoneDataModel> tempData = new ArrayList<>(setupSavedDataList);
                for (FieldSetupControlZoneDataModel data : tempData) {
                    if (data.getMachineName().equals(machineName)) {
                        setupSavedDataList.remove(data);
                    }
                }
            }
        }

        TBuilderTemp.setupField(setupSavedDataList, machineSlotArrayList);
    }

    /**
     * Queries the zone rows for one slot in the current fieldSetupID and appends one model per row
     * to setupSavedDataList, without clearing the list. Integer.parseInt throws
     * NumberFormatException if MachineSlotID or FieldSetupID is null or not numeric.
     */
    public void checkForActiveFieldSetup(String machineSlotID) {
        dbHelper = new DBGamesHelper(mainActivity);
        Cursor cursor = dbHelper.getFieldSetupDetails(machineSlotID, fieldSetupID);
        if (cursor.moveToFirst()) {
            do {
                FieldSetupControlZoneDataModel dataSaved = new FieldSetupControlZoneDataModel();
                dataSaved.setMachineSlotID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachineSlotID"))));
                dataSaved.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                dataSaved.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                dataSaved.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                dataSaved.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                dataSaved.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                dataSaved.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));
                dataSaved.setSpringEnd(cursor.getString(cursor.getColumnIndex("SpringEnd")));
                dataSaved.setSpringStart(cursor.getString(cursor.getColumnIndex("SpringStart")));
                dataSaved.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
                dataSaved.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
                dataSaved.setFieldSetupName(cursor.getString(cursor.getColumnIndex("FieldSetupName")));
                dataSaved.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FieldSetupID"))));

                setupSavedDataList.add(dataSaved);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // clone copies only the list, so both lists share the same model objects.
        tempFullList = (ArrayList<FieldSetupControlZoneDataModel>) setupSavedDataList.clone();

    }

    /**
     * Posts the change to the UI thread through MainActivity.instance, so it can be called from
     * any thread. requireContext throws IllegalStateException if the fragment is detached by the
     * time the runnable runs.
     */
    private void colorMiniButtonOff(int miniID) {
        MainActivity.instance.runOnUiThread(() -> {
            if (MinisButtons.get(miniID) != null)
                MinisButtons.get(miniID).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.button_blue_rborder));
        });
    }

    /**
     * Same as colorMiniButtonOff, but applies the orange border that marks a targeted slot.
     */
    private void colorMiniButtonOn(int miniID) {
        MainActivity.instance.runOnUiThread(() -> {
            if (MinisButtons.get(miniID) != null)
                MinisButtons.get(miniID).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.button_orange_rborder));
        });
    }

    /**
     * OK opens FieldSetupFragment in fragment_container, puts it on the back stack so Back returns
     * here, and sets flag 24. Cancel only closes the dialog, which leaves the slot list empty.
     */
    private void showAlertDialogNoFieldSetupActive() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);

        builder.setTitle("Warning");

        final TextView info = new TextView(mainActivity);
        info.setText("There is no active field setup configured, please click OK to configure the field setup.");
        builder.setView(info);

        builder.setPositiveButton("OK", (dialog, which) -> {
            currentFragment = FRAGMENT_FIELD_SETUP = new FieldSetupFragment();

            ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText(R.string.screen_field_setup);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, currentFragment, "field_setup_fragment");
            transaction.addToBackStack("field_setup_fragment");
            transaction.commit();

            mainActivity.mGlobals.ON_FRAGMENT_FLAG = 24;
        });

        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
        });

        builder.show();
    }
}
