/*
 * Edits one control zone of a field setup or level for one machine slot, working on a new
 * ControlZoneModel built from the one passed in the arguments. onAttach stores the MainActivity,
 * onCreate reads the arguments and the repository, and onCreateView loads the saved zones for the
 * slot, fills the title and hint, and wires sliders whose callbacks write straight into
 * controlZone. Done runs range checks, then type-specific containment checks built on the circular
 * isBetween test, and saves through FieldSetupDetailsFragment.updateControlZone and pops the back
 * stack only when they pass; for FIELD_SETUP a confirmation dialog can take over the save. The
 * start and end test, move and fire buttons copy one row of angles into static fields, target the
 * machine whose name matches, and send a BLE packet.
 */
package com.telrilin.cqmini.Fragments.field.details;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupType;
import com.telrilin.cqmini.DataModels.database.ControlZoneModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.databinding.FragmentControlZoneBinding;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;
import com.telrilin.cqmini.utils.ControlZonesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Must be created with getInstance so its arguments hold the field setup id, name, type id,
 * machine name, move-only flag and the serialized control zone; with no arguments getArgs returns
 * early and controlZone stays null.
 */
public class ControlZoneFragment extends Fragment {

    private FragmentControlZoneBinding binding;
    /**
     * Working model that every slider callback writes into and that validation, the move-only
     * checks and the row buttons read; it reaches FieldSetupDetailsFragment only when a save
     * happens.
     */
    private ControlZoneModel controlZone;
    private int fieldSetupId;
    private String fieldSetupName;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreate and onCreateView, so
     * every later use finds it assigned.
     */
    private MainActivity mainActivity;
    private final int tempPreviousRotateStartValue = 0;
    private final int tempPreviousRotateEndValue = 0;
    /**
     * Compared with each connected Mini's name in getAllRowValues to find the ID to target, and
     * shown in the title while machines are connected.
     */
    private String machineName;
    /**
     * Saved zones for this machine slot and field setup, reloaded in onCreateView; only the LEVEL
     * checks in onDoneClick read it.
     */
    private final List<FieldSetupControlZoneDataModel> activeFieldSetupControlzonesByMachine = new ArrayList<>();
    private FieldSetupType fieldSetupType;
    private FieldSetupRepository fieldSetupRepository;

    private static final String EXTRA_FIELD_SETUP_ID = "extra_field_setup_id";
    private static final String EXTRA_FIELD_SETUP_NAME = "extra_field_setup_name";
    private static final String EXTRA_CONTROL_ZONE = "extra_control_zone";
    private static final String EXTRA_FIELD_SETUP_TYPE_ID = "extra_field_setup_type_id";
    private static final String EXTRA_MACHINE_NAME = "extra_machine_name";
    private static final String EXTRA_IS_MOVE_ONLY_AVAILABLE = "extra_is_move_only_available";
    /**
     * Comes from the arguments; when true, an "NTZ" zone gets the move-only hint and its row
     * buttons must first pass returnIsNTZInMOnlyZone.
     */
    private boolean isMoveOnlyZoneAvailable = false;

    public ControlZoneFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before any view exists, because onCreateView uses controlZone,
        // fieldSetupType and the other fields right away.
        getArgs();
        fieldSetupRepository = FieldSetupRepositoryImpl.getInstance(requireContext());
    }

    private void getArgs() {
        if (getArguments() == null) return;
        fieldSetupId = getArguments().getInt(EXTRA_FIELD_SETUP_ID);
        fieldSetupName = getArguments().getString(EXTRA_FIELD_SETUP_NAME);
        fieldSetupType = FieldSetupType.parseById(getArguments().getInt(EXTRA_FIELD_SETUP_TYPE_ID));
        machineName = getArguments().getString(EXTRA_MACHINE_NAME);
        isMoveOnlyZoneAvailable = getArguments().getBoolean(EXTRA_IS_MOVE_ONLY_AVAILABLE);
        // Edits go to a new ControlZoneModel built from the deserialized one, not to that instance
        // itself.
        ControlZoneModel controlZoneModel = (ControlZoneModel) getArguments().getSerializable(EXTRA_CONTROL_ZONE);
        controlZone = new ControlZoneModel(controlZoneModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentControlZoneBinding.inflate(inflater, container, false);
        // Loading here refreshes the saved-zone list each time the view is rebuilt, before any
        // Done click can read it.
        loadActiveFieldSetupControlZones(String.valueOf(controlZone.getMachineSlotId()));
        binding.modalDone.setOnClickListener(view -> onDoneClick());
        binding.modalClose.setOnClickListener(view -> navigateBack());
        // With machines connected the title ends in the machine name; otherwise it ends in the
        // zone's machine slot id.
        if (mainActivity.machinesManager.hasConnectedMachines()) {
            binding.fieldSetupModalTitle.setText("Zone # " + controlZone.getZoneNumber() + " - " + controlZone.getMode() + " - " + fieldSetupName + " - " + machineName);
        } else {
            binding.fieldSetupModalTitle.setText("Zone # " + controlZone.getZoneNumber() + " - " + controlZone.getMode() + " - " + fieldSetupName + " - " + controlZone.getMachineSlotId());
        }
        // Only for an "NTZ" zone with move-only available: each "MOZ" zone of the slot supplies
        // its rotate range, which fills rotateStart or rotateEnd only while that value is still 0,
        // so the first such zone sets the prefill while the hint shows the last one's range.
        // Example: a zone at 0 and 0 with one "MOZ" zone 90 to 180 becomes 90 to 180, and the hint
        // reads 90 and 180.
        if (isMoveOnlyZoneAvailable) {
            if (controlZone.getMode().equals("NTZ")) {
                int tempMoveOnlyStart = 0;
                int tempMoveOnlyEnd = 0;
                for (ControlZoneModel zone : getControlZones()) {
                    if (zone.getMode().equals("MOZ")) {
                        if (!controlZone.getMode().equals("MOZ")) {
                            tempMoveOnlyStart = zone.getRotateStart();
                            tempMoveOnlyEnd = zone.getRotateEnd();
                            if (controlZone.getRotateStart() == 0) {
                                controlZone.setRotateStart(tempMoveOnlyStart);
                            }
                            if (controlZone.getRotateEnd() == 0) {
                                controlZone.setRotateEnd(tempMoveOnlyEnd);
                            }
                        }
                    }
                }
                // When no "MOZ" zone exists the hint still shows, with 0 and 0.
                binding.moveOnlyZoneTextView.setText("You are assoicated with a move only zone , please set your rotate value between " + tempMoveOnlyStart + " and " + tempMoveOnlyEnd);
                binding.moveOnlyZoneTextView.setVisibility(View.VISIBLE);
            }
        }
        // The percentage slider and bar appear only for LEVEL, though isControlZoneValid checks
        // the percentage for every type.
        if (fieldSetupType == FieldSetupType.LEVEL) {
            binding.svPercentage.setVisibility(View.VISIBLE);
            binding.llPercentageBar.setVisibility(View.VISIBLE);
        } else {
            binding.svPercentage.setVisibility(View.GONE);
            binding.llPercentageBar.setVisibility(View.GONE);
        }
        binding.prStartBoth.setOnClickListener(view -> callTestOnRow(true));
        binding.prEndBoth.setOnClickListener(view -> callTestOnRow(false));
        binding.prStartMove.setOnClickListener(view -> callG2POnRow(true));
        binding.prEndMove.setOnClickListener(view -> callG2POnRow(false));
        binding.prStartFire.setOnClickListener(view -> callFireOnRow(true));
        binding.prEndFire.setOnClickListener(view -> callFireOnRow(false));
        // The sliders are set up after the move-only prefill so the rotate sliders open on the
        // prefilled values; the rotate, roll, tilt and percentage bounds passed here are the same
        // ones isControlZoneValid enforces.
        binding.svRotateStart.setupView(controlZone.getRotateStart(), 0, 360, value -> controlZone.setRotateStart(value), false);
        binding.svRollStart.setupView(controlZone.getRollStart(), -30, 30, value -> controlZone.setRollStart(value), true);
        binding.svTiltStart.setupView(controlZone.getTiltStart(), 40, 60, value -> controlZone.setTiltStart(value), false);
        // Spring gets 0 to 0 as bounds, and isControlZoneValid does not check spring at all.
        binding.svSpringStart.setupView(controlZone.getSpringStart(), 0, 0, value -> controlZone.setSpringStart(value), false);
        binding.svRotateEnd.setupView(controlZone.getRotateEnd(), 0, 360, value -> controlZone.setRotateEnd(value), false);
        binding.svRollEnd.setupView(controlZone.getRollEnd(), -30, 30, value -> controlZone.setRollEnd(value), true);
        binding.svTiltEnd.setupView(controlZone.getTiltEnd(), 40, 60, value -> controlZone.setTiltEnd(value), false);
        binding.svSpringEnd.setupView(controlZone.getSpringEnd(), 0, 0, value -> controlZone.setSpringEnd(value), false);
        binding.svPercentage.setupView(controlZone.getPercentage(), 0, 100, value -> controlZone.setPercentage(value), false);
        return binding.getRoot();
    }

    private List<ControlZoneModel> getControlZones() {
        // Read anew on every call, so each check sees the slot's zones as
        // FieldSetupDetailsFragment holds them at that moment.
        return FieldSetupDetailsFragment.getControlZonesByMachineSlotId(controlZone.getMachineSlotId());
    }

    private void onDoneClick() {
        hideKeyboard();
        // Range checks come first and stop here with a single toast; after that, flag gathers
        // failures from the containment checks so all of them run before the save decision.
        if (!isControlZoneValid()) return;
        boolean flag = false;
        int tempMoveOnlyStart = 0, tempMoveOnlyEnd = 0;
        // For FIELD_SETUP, a zone whose mode is not "MOZ" must lie wholly inside every "MOZ" zone
        // of the slot: its rotate arc is expanded to whole degrees and each degree is tested with
        // isBetween.
        for (ControlZoneModel zone : getControlZones()) {
            if (fieldSetupType == FieldSetupType.FIELD_SETUP) {
                if (zone.getMode().equals("MOZ")) {
                    if (!controlZone.getMode().equals("MOZ")) {
                        tempMoveOnlyStart = zone.getRotateStart();
                        tempMoveOnlyEnd = zone.getRotateEnd();
                        int tempNoThrowStart = 0, tempNoThrowEnd = 0;
                        tempNoThrowStart = controlZone.getRotateStart();
                        tempNoThrowEnd = controlZone.getRotateEnd();
                        ArrayList<String> tempArrayList = new ArrayList<>();
                        // Ascending arc, taken degree by degree. Example: start 10, end 20 gives
                        // 10 through 20.
                        if (tempNoThrowEnd > tempNoThrowStart) {
                            for (int temp = tempNoThrowStart; temp <= tempNoThrowEnd; temp++) {
                                if (temp == 361)
                                    temp = 0;
                                tempArrayList.add(String.valueOf(temp));
                            }
                        } else if (tempNoThrowEnd < tempNoThrowStart) {
                            // End below start means the arc wraps through 0: the loop counts down
                            // from end to 0, at -1 adds start through 359, then sets temp above
                            // start so the loop ends. Example: start 350, end 10 gives 10 down to
                            // 0, then 350 to 359.
                            for (int temp = tempNoThrowEnd; temp <= tempNoThrowStart; temp--) {
                                if (temp == -1) {
                                    temp = tempNoThrowStart + 2;
                                    for (int tempNext = tempNoThrowStart; tempNext <= 359; tempNext++) {
                                        tempArrayList.add(String.valueOf(tempNext));
                                    }
                                } else {
                                    tempArrayList.add(String.valueOf(temp));
                                }
                            }
                        }
                        // Equal start and end add no degrees, so that zone passes this check.
                        if (tempArrayList.size() > 0) {
                            for (int index = 0; index < tempArrayList.size(); index++) {
                                // The break stops at the first degree outside this "MOZ" zone,
                                // giving one toast per zone; the outer loop still goes on to the
                                // other zones.
                                if (!isBetween(Integer.valueOf(tempArrayList.get(index)), tempMoveOnlyStart, tempMoveOnlyEnd)) {
                                    mainActivity
                                            .mGlobals
                                            .toast(controlZone.getMode() + " should be within the Move Zone From " + tempMoveOnlyStart + " to " + tempMoveOnlyEnd);
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For LEVEL, a "TZ" or "MOZ" zone must have both rotate ends inside at least one saved
        // zone of the same mode from the active field setup; each miss records that saved zone's
        // bounds, so the toast shows the last miss.
        boolean TZAlreadyExists = false;
        boolean MOZAlreadyExists = false;
        String tempMode = "";
        int startVal = 0;
        int endVal = 0;
        for (FieldSetupControlZoneDataModel zone : activeFieldSetupControlzonesByMachine) {
            if (fieldSetupType == FieldSetupType.LEVEL) {
                if (zone.getMode().equals("TZ")) {
                    if (controlZone.getMode().equals("TZ")) {
                        // Saved rotate values are strings from the cursor and are parsed here; a
                        // non-numeric value makes Integer.parseInt throw NumberFormatException.
                        int tempStart = Integer.parseInt(zone.getRotateStart());
                        int tempEnd = Integer.parseInt(zone.getRotateEnd());
                        // Example: saved 300 to 60, edited 330 to 30: isBetween(330, 300, 60)
                        // gives 30 <= 120 and isBetween(30, 300, 60) gives 90 <= 120, so the zone
                        // counts as inside.
                        if (isBetween(controlZone.getRotateStart(), tempStart, tempEnd) && isBetween(controlZone.getRotateEnd(), tempStart, tempEnd)) {
                            TZAlreadyExists = true;
                        } else {
                            tempMode = controlZone.getMode();
                            startVal = tempStart;
                            endVal = tempEnd;
                        }
                    }
                }
                if (zone.getMode().equals("MOZ")) {
                    if (controlZone.getMode().equals("MOZ")) {
                        int tempStart = Integer.parseInt(zone.getRotateStart());
                        int tempEnd = Integer.parseInt(zone.getRotateEnd());
                        if (isBetween(controlZone.getRotateStart(), tempStart, tempEnd) && isBetween(controlZone.getRotateEnd(), tempStart, tempEnd)) {
                            MOZAlreadyExists = true;
                        } else {
                            tempMode = controlZone.getMode();
                            startVal = tempStart;
                            endVal = tempEnd;
                        }
                    }
                }
            }
        }
        // With no saved zone of the same mode, tempMode stays empty and both bounds stay 0, and
        // the toast shows exactly that.
        if (fieldSetupType == FieldSetupType.LEVEL) {
            if (!TZAlreadyExists) {
                if (controlZone.getMode().equals("TZ")) {
                    mainActivity.mGlobals.toast(tempMode + " should be within the Field setup throw zones From " + startVal + " to " + endVal);
                    flag = true;
                }
            }
            if (!MOZAlreadyExists) {
                if (controlZone.getMode().equals("MOZ")) {
                    mainActivity.mGlobals.toast(tempMode + " should be within the Field setup Move only zones From " + startVal + " to " + endVal);
                    flag = true;
                }
            }
        }
        // For FIELD_SETUP, child level zones are checked last, and only when flag is still false.
        // When any of them would fall outside, this returns without saving. The dialog's OK button
        // then decides whether to save.
        if (fieldSetupType == FieldSetupType.FIELD_SETUP) {
            if (!flag && areChildLevelsNotInBoundaries()) return;
        }
        if (!flag) {
            // Saving hands the edited model back and closes the fragment; after any failure the
            // fragment stays open on the current values.
            FieldSetupDetailsFragment.updateControlZone(controlZone);
            navigateBack();
        }
    }

    private boolean isControlZoneValid() {
        // Checks run in a fixed order and stop at the first failure, so only one message shows.
        // Bounds are inclusive: rotate 0 to 360, roll -30 to 30, tilt 40 to 60, percentage 0 to
        // 100.
        if (controlZone.getRotateStart() < 0) {
            Toast.makeText(requireContext(), "Start rotate should be equal to or greater than 0", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (controlZone.getRotateStart() > 360) {
            Toast.makeText(requireContext(), "Start rotate should be equal to or less than 360", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (controlZone.getRotateEnd() < 0) {
            Toast.makeText(requireContext(), "End rotate should be equal to or greater than 0", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (controlZone.getRotateEnd() > 360) {
            Toast.makeText(requireContext(), "End rotate should be equal to or less than 360", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (controlZone.getRollStart() < -30) {
            Toast.makeText(requireContext(), "Start roll should be equal to or greater than -30", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (controlZone.getRollStart() > 30) {
            Toast.makeText(requireContext(), "Start roll should be equal to or less than 30", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (controlZone.getRollEnd() < -30) {
            Toast.makeText(requireContext(), "End roll should be equal to or greater than -30", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (controlZone.getRollEnd() > 30) {
            Toast.makeText(requireContext(), "End roll should be equal to or less than 30", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (controlZone.getTiltStart() < 40) {
            Toast.makeText(requireContext(), "Start tilt should be equal to or greater than 40", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (controlZone.getTiltStart() > 60) {
            Toast.makeText(requireContext(), "Start tilt should be equal to or less than 60", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (controlZone.getTiltEnd() < 40) {
            Toast.makeText(requireContext(), "End tilt should be equal to or greater than 40", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (controlZone.getTiltEnd() > 60) {
            Toast.makeText(requireContext(), "End tilt should be equal to or less than 60", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (controlZone.getPercentage() < 0 || controlZone.getPercentage() > 100) {
            Toast.makeText(requireContext(), "Percentage value is invalid.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the fragment view's window token, so the view must exist; it is called only from
        // the Done click.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    private void navigateBack() {
        // getFragmentManager is null when the fragment is not attached, and popBackStackImmediate
        // removes the fragment before the click handler returns.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStackImmediate();
        }
    }

    private boolean areChildLevelsNotInBoundaries() {
        // Level zones under this field setup are narrowed to the same zone number and machine
        // slot, and ControlZonesUtils decides for each one whether the edited zone would leave it
        // out of bounds.
        List<FieldSetupControlZoneDataModel> levelsControlZonesList = fieldSetupRepository.getLevelsControlZonesOfParentFieldSetup(this.fieldSetupId);
        StringBuilder messageBuilder = new StringBuilder();
        StringBuilder controlZonesBuilder = new StringBuilder();
        // AtomicInteger lets the forEach lambda increment a counter; a plain local int cannot be
        // changed there because lambdas capture only effectively final locals.
        AtomicInteger zonesCount = new AtomicInteger();
        levelsControlZonesList.stream()
                .filter(levelControlZone ->
                        levelControlZone.getZoneNo() == this.controlZone.getZoneNumber() &&
                        levelControlZone.getMachineSlotID() == this.controlZone.getMachineSlotId())
                .forEach(
                    levelControlZone -> {
                        if (ControlZonesUtils.isLevelOutOfFieldSetupBoundaries(levelControlZone, controlZone)) {
                            zonesCount.getAndIncrement();
                            controlZonesBuilder.append("\n")
                                .append("Zone ").append(levelControlZone.getZoneNo())
                                .append(", for machine ").append(levelControlZone.getMachineName())
                                .append(" from level ").append(levelControlZone.getFieldSetupName());
                        }
                    });
        // One hit puts the single zone description between the question and the closing phrase;
        // several hits put the count first and then list the zones one per line. Example: two hits
        // give "... 2 control zones will be out of boundaries:" followed by two lines.
        if (zonesCount.get() == 1) {
            messageBuilder.append("Do you want to save changes?")
                    .append(controlZonesBuilder)
                    .append(" will be out of boundaries.");
            showErrorDialog(messageBuilder.toString());
        } else if (zonesCount.get() > 1) {
            messageBuilder.append("Do you want to save changes? ")
                    .append(zonesCount.get())
                    .append(" control zones will be out of boundaries:")
                    .append(controlZonesBuilder);
            showErrorDialog(messageBuilder.toString());
        }
        // True means the dialog is now showing and the caller must not save; false means no child
        // level zone is affected.
        return zonesCount.get() > 0;
    }

    private void showErrorDialog(String message) {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View view = inflater.inflate(R.layout.dialog_levels_out_of_boundaries, null);
        TextView tvDescription = view.findViewById(R.id.tvDescription);
        tvDescription.setText(message);
        // OK saves the current controlZone and closes the fragment, the same as a passing Done;
        // Cancel only closes the dialog, so editing goes on.
        new AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.error_validation))
            .setView(view)
            .setPositiveButton(getString(R.string.label_ok), (dialog, which) -> {
                FieldSetupDetailsFragment.updateControlZone(controlZone);
                dialog.dismiss();
                navigateBack();
            })
            .setNegativeButton(getString(R.string.label_cancel), (dialog, which) -> {
                dialog.cancel();
            })
            .show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity.mGlobals.updateContainersUI();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) activity;
    }

    private void loadActiveFieldSetupControlZones(String machineSlotID) {
        // Clearing first keeps a rebuilt view from adding the same rows twice.
        activeFieldSetupControlzonesByMachine.clear();
        DBGamesHelper dbHelper = new DBGamesHelper(mainActivity);
        // Each row is mapped column by column by name; MachineSlotID and FieldSetupID are parsed
        // to ints while the angles stay strings, which onDoneClick parses later.
        Cursor cursor = dbHelper.getFieldSetupDetails(machineSlotID, fieldSetupId);
        // moveToFirst is false for an empty result, leaving the list empty, so the LEVEL checks
        // then find no matching zone.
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
                activeFieldSetupControlzonesByMachine.add(dataSaved);
            } while (cursor.moveToNext());
        }
    }

    /**
     * Returns true for any mode other than "NTZ". For "NTZ" it is true only when both rotate
     * values are non-zero and the chosen end lies inside some "MOZ" zone of the slot; otherwise
     * false, which makes the row buttons reset that rotate value. Example: zone 100 to 150 with a
     * "MOZ" zone 90 to 180 gives true for either end; a start of 0 gives false.
     */
    public boolean returnIsNTZInMOnlyZone(boolean isStart) {
        boolean flag = false;
        if (controlZone.getMode().equals("NTZ")) {
            for (ControlZoneModel zone : getControlZones()) {
                if (zone.getMode().equals("MOZ")) {
                    if (!controlZone.getMode().equals("MOZ")) {
                        int tempMoveOnlyStart = zone.getRotateStart();
                        int tempMoveOnlyEnd = zone.getRotateEnd();
                        int tempNoThrowStart = 0, tempNoThrowEnd = 0;
                        tempNoThrowStart = controlZone.getRotateStart();
                        tempNoThrowEnd = controlZone.getRotateEnd();
                        // Zero counts as unset here, as in the onCreateView prefill, which
                        // replaces only a 0.
                        if (tempNoThrowStart != 0 && tempNoThrowEnd != 0) {
                            if (isStart) {
                                if (isBetween(tempNoThrowStart, tempMoveOnlyStart, tempMoveOnlyEnd))
                                    return true;
                            } else {
                                if (isBetween(tempNoThrowEnd, tempMoveOnlyStart, tempMoveOnlyEnd))
                                    return true;
                            }
                        }
                    }
                }
            }
            return flag;
        } else {
            return true;
        }
    }

    /**
     * Tests whether mid lies on the arc running upward from start to end, wrapping past 360, with
     * both ends included. Example: start 350, end 20, mid 5 gives 15 <= 30, true; mid 30 gives 40
     * > 30, false. When start equals end, only a mid equal to start passes.
     */
    private boolean isBetween(float mid, float start, float end) {

        // Calculate the differences in a circular manner
        // to handle the wrap-around case
        float diffMid = mid - start < 0 ? mid - start + 360 : mid - start;
        float diffEnd = end - start < 0 ? end - start + 360 : end - start;

        // Check if the difference from start to mid is less
        // than the difference from start to end
        return diffMid <= diffEnd;
    }

    /**
     * Static, so these keep the last row values set by any instance, beyond the life of the
     * fragment; getAllRowValues refills them before each packet.
     */
    public static int TS_MINI_ID = 0;
    public static int TS_MINI_ROT = 0;
    public static int TS_MINI_ROL = 0;
    public static int TS_MINI_TIL = 0;

    /**
     * getAllRowValues runs first so TS_MINI_ID is the current machine; all machines are
     * untargeted, that one is targeted, and then packet code 100 is sent. With move-only on and
     * returnIsNTZInMOnlyZone false, nothing is sent and the chosen rotate value goes back to 0
     * with its slider reset.
     */
    public void callTestOnRow(boolean isForStartPosition) {
        if (isMoveOnlyZoneAvailable) {
            boolean isNTZInMoveOnyZone = returnIsNTZInMOnlyZone(isForStartPosition);
            if (isNTZInMoveOnyZone) {
                getAllRowValues(isForStartPosition);
                mainActivity.machinesManager.unTargetAllMinis();
                mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
                MainActivity.instance.mGlobals.sendNewBLEPacket(100, TS_MINI_ID, false, true);
                DebugLog.log("Mini ID: " + TS_MINI_ID);
                DebugLog.log("Mini Rot : " + TS_MINI_ROT);
                DebugLog.log("Mini Rol : " + TS_MINI_ROL);
                DebugLog.log("Mini Til : " + TS_MINI_TIL);
            } else {
                if (isForStartPosition) {
                    controlZone.setRotateStart(0);
                    binding.svRotateStart.setDefaultValue();
                } else {
                    controlZone.setRotateEnd(0);
                    binding.svRotateEnd.setDefaultValue();
                }
            }
        } else {
            getAllRowValues(isForStartPosition);
            mainActivity.machinesManager.unTargetAllMinis();
            mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
            MainActivity.instance.mGlobals.sendNewBLEPacket(100, TS_MINI_ID, false, true);
            DebugLog.log("Mini ID: " + TS_MINI_ID);
            DebugLog.log("Mini Rot : " + TS_MINI_ROT);
            DebugLog.log("Mini Rol : " + TS_MINI_ROL);
            DebugLog.log("Mini Til : " + TS_MINI_TIL);
        }
    }

    /**
     * Same flow and same reset as callTestOnRow, but sends packet code 103.
     */
    public void callG2POnRow(boolean isForStartPosition) {
        if (isMoveOnlyZoneAvailable) {
            boolean isNTZInMoveOnyZone = returnIsNTZInMOnlyZone(isForStartPosition);
            if (isNTZInMoveOnyZone) {
                getAllRowValues(isForStartPosition);
                mainActivity.machinesManager.unTargetAllMinis();
                mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
                MainActivity.instance.mGlobals.sendNewBLEPacket(103, TS_MINI_ID, false, true);
                DebugLog.log("Mini ID: " + TS_MINI_ID);
                DebugLog.log("Mini Rot start: " + TS_MINI_ROT);
                DebugLog.log("Mini Rol start: " + TS_MINI_ROL);
                DebugLog.log("Mini Til start: " + TS_MINI_TIL);
            } else {
                if (isForStartPosition) {
                    controlZone.setRotateStart(0);
                    binding.svRotateStart.setDefaultValue();
                } else {
                    controlZone.setRotateEnd(0);
                    binding.svRotateEnd.setDefaultValue();
                }
            }
        } else {
            getAllRowValues(isForStartPosition);
            mainActivity.machinesManager.unTargetAllMinis();
            mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
            MainActivity.instance.mGlobals.sendNewBLEPacket(103, TS_MINI_ID, false, true);
            DebugLog.log("Mini ID: " + TS_MINI_ID);
            DebugLog.log("Mini Rot start: " + TS_MINI_ROT);
            DebugLog.log("Mini Rol start: " + TS_MINI_ROL);
            DebugLog.log("Mini Til start: " + TS_MINI_TIL);
        }
    }

    /**
     * Same flow and same reset as callTestOnRow, but sends packet code 4 with the third argument
     * true.
     */
    public void callFireOnRow(boolean isForStartPosition) {
        if (isMoveOnlyZoneAvailable) {
            boolean isNTZInMoveOnyZone = returnIsNTZInMOnlyZone(isForStartPosition);
            if (isNTZInMoveOnyZone) {
                getAllRowValues(isForStartPosition);
                mainActivity.machinesManager.unTargetAllMinis();
                mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
                MainActivity.instance.mGlobals.sendNewBLEPacket(4, TS_MINI_ID, true, true);
                DebugLog.log("Mini ID: " + TS_MINI_ID);
                DebugLog.log("Mini Rot start: " + TS_MINI_ROT);
                DebugLog.log("Mini Rol start: " + TS_MINI_ROL);
                DebugLog.log("Mini Til start: " + TS_MINI_TIL);
            } else {
                if (isForStartPosition) {
                    controlZone.setRotateStart(0);
                    binding.svRotateStart.setDefaultValue();
                } else {
                    controlZone.setRotateEnd(0);
                    binding.svRotateEnd.setDefaultValue();
                }
            }
        } else {
            getAllRowValues(isForStartPosition);
            mainActivity.machinesManager.unTargetAllMinis();
            mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
            MainActivity.instance.mGlobals.sendNewBLEPacket(4, TS_MINI_ID, true, true);
            DebugLog.log("Mini ID: " + TS_MINI_ID);
            DebugLog.log("Mini Rot start: " + TS_MINI_ROT);
            DebugLog.log("Mini Rol start: " + TS_MINI_ROL);
            DebugLog.log("Mini Til start: " + TS_MINI_TIL);
        }
    }

    public void getAllRowValues(boolean isForStartPosition) {
        if (isForStartPosition) {
            TS_MINI_ROT = controlZone.getRotateStart();
            TS_MINI_ROL = controlZone.getRollStart();
            TS_MINI_TIL = controlZone.getTiltStart();
        } else {
            TS_MINI_ROT = controlZone.getRotateEnd();
            TS_MINI_ROL = controlZone.getRollEnd();
            TS_MINI_TIL = controlZone.getTiltEnd();
        }
        // Reset to 0 first, so with no connected machine named machineName the ID stays 0; when
        // several machines share the name, the last one in the list wins.
        TS_MINI_ID = 0;
        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
            if (mini.getName().equals(machineName)) {
                TS_MINI_ID = mini.getID();
            }
        }
    }

    /**
     * The keys match those getArgs reads; the ControlZoneModel travels serialized, and
     * fieldSetupTypeId is turned back into a FieldSetupType by parseById.
     */
    public static ControlZoneFragment getInstance(
            int fieldSetupID,
            String fieldSetupName,
            ControlZoneModel controlZoneModel,
            int fieldSetupTypeId,
            String machineName,
            boolean isMoveOnlyAvailable
    ) {
        ControlZoneFragment fragment = new ControlZoneFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_FIELD_SETUP_ID, fieldSetupID);
        args.putString(EXTRA_FIELD_SETUP_NAME, fieldSetupName);
        args.putSerializable(EXTRA_CONTROL_ZONE, controlZoneModel);
        args.putInt(EXTRA_FIELD_SETUP_TYPE_ID, fieldSetupTypeId);
        args.putString(EXTRA_MACHINE_NAME, machineName);
        args.putBoolean(EXTRA_IS_MOVE_ONLY_AVAILABLE, isMoveOnlyAvailable);
        fragment.setArguments(args);
        return fragment;
    }
}
