/*
 * Shows and edits the control zones of one machine slot in a field setup, as a swipeable list.
 * Zone data is read each time through the static lookup on FieldSetupDetailsFragment, and every
 * add or delete goes through that class before the adapter is told to refresh. The three add
 * buttons pass through repository or type checks into addControlZone and then addZone.
 * Left-swiping a row gives an edit action that opens ControlZoneFragment and a delete action.
 * Leaving the screen is blocked until the throw-zone percentages pass validation. getInstance
 * packs the arguments that onCreate unpacks before onCreateView uses them for the header and
 * columns.
 */
package com.telrilin.cqmini.Fragments.field.details;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Adapters.FieldSetupControlZoneAdapter;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FieldSetupType;
import com.telrilin.cqmini.DataModels.database.ControlZoneModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.databinding.FragmentFieldSetupControlZonesBinding;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FieldSetupControlZonesFragment extends Hilt_FieldSetupControlZonesFragment implements SwipeMenuListView.OnMenuItemClickListener {
    /**
     * Bundle keys shared by getInstance and getArgs, so both sides must use these same constants.
     */
    private static final String EXTRA_FIELD_SETUP_ID = "extra_field_setup_id";
    private static final String EXTRA_FIELD_SETUP_NAME = "extra_field_setup_name";
    private static final String EXTRA_MACHINE_SLOT_NUMBER = "extra_machine_slot_number";
    private static final String EXTRA_MACHINE_NAME = "extra_machine_name";
    private static final String EXTRA_FIELD_SETUP_TYPE_ID = "extra_field_setup_type_id";

    private MainActivity mainActivity;

    private FragmentFieldSetupControlZonesBinding binding;

    private FieldSetupRepository fieldSetupRepository;
    private FieldSetupDetailsViewModel viewModel;
    private FieldSetupControlZoneAdapter adapter;

    /**
     * Builds each row's swipe menu with two items in a fixed order: edit at index 0 and delete at
     * index 1, which the switch in onMenuItemClick relies on. It uses mainActivity, so it can only
     * run after onAttach.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "open" item
            SwipeMenuItem openItem = new SwipeMenuItem(
                    mainActivity);
            // set item background
            openItem.setBackground(new ColorDrawable(Colors.BLUE_STATIC));
            // set item width
            openItem.setWidth(dp2px(90));
            // set item icon
            openItem.setIcon(R.drawable.ic_edit_white);
            // set item title font color
            openItem.setTitleColor(Colors.ORANGE_STATIC);
            // add to menu
            menu.addMenuItem(openItem);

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
     * Defaults kept when the fragment has no arguments bundle; in that case fieldSetupType stays
     * null.
     */
    private int fieldSetupId = 0;
    private String fieldSetupName = "";
    private int machineSlotNo = 0;
    private String machineName = "";
    private FieldSetupType fieldSetupType = null;
    /**
     * Local state only: isMoveOnlyZoneAvailable is set or cleared when an MOZ is added or deleted
     * here and is passed to ControlZoneFragment; tempNTZCount is NTZ adds minus NTZ deletes in
     * this screen and is shown in totalNoThrowZoneCount.
     */
    private boolean isMoveOnlyZoneAvailable = false;
    private int tempNTZCount = 0;
    /**
     * FIELD_SETUP type always passes. Any other type, including null, sums the percentage of the
     * TZ-mode zones, and the sum must be exactly 100; an empty list passes. Example: TZ 60 + TZ 40
     * + NTZ 30 gives 100 and is valid, while a single TZ 60 is not.
     */
    public boolean validateControlZonePercentage(){
        if(this.fieldSetupType == FieldSetupType.FIELD_SETUP){
            return true;
        }else{
            boolean isValidated = true;
            if(!getControlZones().isEmpty()){
                int tempPercentage = 0;
                for (ControlZoneModel data : getControlZones()){
                    if(data.getMode().equals("TZ")){
                        tempPercentage += data.getPercentage();
                    }
                }
                if(tempPercentage != 100){
                    isValidated = false;
                }
            }
            return isValidated;
        }
    }

    @Override
    public void onAttach(@NonNull Context activity) {

        super.onAttach(activity);
        // The host must be a MainActivity; any other host makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fieldSetupRepository = FieldSetupRepositoryImpl.getInstance(requireActivity());
        // Using the activity as the owner gives the activity-scoped FieldSetupDetailsViewModel
        // rather than one tied to this fragment.
        viewModel = new ViewModelProvider(requireActivity()).get(FieldSetupDetailsViewModel.class);
        // Arguments are read here so they are set before onCreateView builds the header and picks
        // column visibility.
        getArgs();
    }

    private void getArgs() {
        if (getArguments() != null) {
            this.fieldSetupId = getArguments().getInt(EXTRA_FIELD_SETUP_ID);
            this.fieldSetupName = getArguments().getString(EXTRA_FIELD_SETUP_NAME);
            this.machineSlotNo = getArguments().getInt(EXTRA_MACHINE_SLOT_NUMBER);
            this.machineName = getArguments().getString(EXTRA_MACHINE_NAME);
            this.fieldSetupType = FieldSetupType.parseById(getArguments().getInt(EXTRA_FIELD_SETUP_TYPE_ID));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity.mGlobals.updateContainersUI();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentFieldSetupControlZonesBinding.inflate(inflater, container, false);
        // When any machine is connected the header shows the machine name; otherwise it shows the
        // slot number.
        if(mainActivity.machinesManager.hasConnectedMachines()){
            binding.layoutHeader.FiStandsubHeaderTitle.setText("Control Zones Setup - "+this.fieldSetupName+" - "+this.machineName);
        }else{
            binding.layoutHeader.FiStandsubHeaderTitle.setText("Control Zones Setup - "+this.fieldSetupName+" - "+this.machineSlotNo);
        }
        binding.layoutHeader.ImgViewBack.setOnClickListener(view -> onBackClick());
        binding.layoutHeader.TextViewBack.setOnClickListener(view -> onBackClick());
        binding.layoutHeader.FiStandSubHeaderSave.setVisibility(View.GONE);

        binding.btnAddMoveZone.setOnClickListener(view -> onAddMoveZoneClick());
        binding.btnAdNoThrowZone.setOnClickListener(view -> onAddNoThrowZoneClick());
        binding.btnAddThrowZone.setOnClickListener(view -> onAddThrowZoneCLick());

        setupRecyclerView();

        // The percentage column is shown only for LEVEL field setups.
        if(this.fieldSetupType == FieldSetupType.LEVEL){
            binding.fieldSetupControlZoneHeaderInclude.lvCsPercentage.setVisibility(View.VISIBLE);
        }else{
            binding.fieldSetupControlZoneHeaderInclude.lvCsPercentage.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        adapter = new FieldSetupControlZoneAdapter(getControlZones(), mainActivity, this.fieldSetupType);
        binding.controlZonesSwipeListView.setAdapter(adapter);
        // Swipe-menu taps are sent to this fragment's onMenuItemClick, and the menu opens with a
        // left swipe.
        binding.controlZonesSwipeListView.setOnMenuItemClickListener(this);
        binding.controlZonesSwipeListView.setMenuCreator(creator);
        binding.controlZonesSwipeListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    }

    private List<ControlZoneModel> getControlZones() {
        // Zones are looked up by machine slot number, so this list reflects whatever
        // FieldSetupDetailsFragment holds for the slot at the time of the call.
        return FieldSetupDetailsFragment.getControlZonesByMachineSlotId(this.machineSlotNo);
    }

    private void onBackClick() {
        hideKeyboard();
        // Back is refused with a toast until validation passes; popBackStackImmediate pops the
        // fragment synchronously.
        if(validateControlZonePercentage()){
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStackImmediate();
            }
        }else{
            mainActivity.mGlobals.toast("All Combined Throw Zone Percentage should be 100.");
        }
    }

    private void onAddMoveZoneClick() {
        int countMOZ = 0;
        // Counts MOZ zones stored in the repository for the active field setup and this slot, not
        // in the in-memory list. If there are none and mGlobals.isForLevelFieldSetup is set, the
        // add is refused.
        List<ControlZoneModel> controlZones = fieldSetupRepository.getControlZones(fieldSetupRepository.getActiveFieldSetupId(), this.machineSlotNo);
        for(ControlZoneModel zone: controlZones){
            if(zone.getMode().equals("MOZ")){
                countMOZ++;
            }
        }

        //check if active fieldsetup has move only zone
        if(countMOZ <= 0 && mainActivity.mGlobals.isForLevelFieldSetup) {
            mainActivity.mGlobals.toast("Active field setup does not have a move only zone.");
        }else{
            addControlZone("MOZ");
        }

    }

    private void onAddNoThrowZoneClick() {
        addControlZone("NTZ");
    }

    private void onAddThrowZoneCLick() {
        int countTZ = 0;
        // Same pattern for throw zones, but the refusal depends on this screen's fieldSetupType
        // being LEVEL.
        List<ControlZoneModel> controlZones = fieldSetupRepository.getControlZones(fieldSetupRepository.getActiveFieldSetupId(), this.machineSlotNo);
        for(ControlZoneModel zone: controlZones){
            if(zone.getMode().equals("TZ")){
                countTZ++;
            }
        }

        //check if active fieldsetup has throw zone
        if(countTZ <= 0 && this.fieldSetupType == FieldSetupType.LEVEL) {
            mainActivity.mGlobals.toast("Active field setup does not have a throw zone.");
        }else{
            addControlZone("TZ");
        }

    }

    private void addControlZone(String mode) {

        // Only one MOZ may exist, checked against the in-memory list.
        if(isMoveControlZoneExists() && mode.equals("MOZ")) {
            mainActivity.mGlobals.toast("Only one Move only zone allowed.");
            return;
        }

        boolean isInterrupted = false;
        // Adding an MOZ while any NTZ or TZ exists needs confirmation. The dialog adds the zone
        // itself on OK, so isInterrupted stops a second add here.
        if(getControlZones().size() > 0){
            if(mode.equals("MOZ")){
                for (ControlZoneModel data : getControlZones()){
                    if(data.getMode().equals("NTZ") || data.getMode().equals("TZ")){
                        isInterrupted = true;
                        showAlertDialogResetNTZValues(mode);
                        break;
                    }
                }
            }
        }
        if(!isInterrupted){
            addZone(mode);
        }
    }
    /**
     * The new zone number is the highest existing number plus one. For example, numbers 1, 2 and 5
     * give 6, and an empty list gives 1.
     */
    public void addZone(String mode){
        ControlZoneModel controlZoneModel = new ControlZoneModel();
        controlZoneModel.setMachineSlotId(this.machineSlotNo);
        controlZoneModel.setMode(mode);
        int maxZoneNumber = 0;
        for (ControlZoneModel zoneModel : getControlZones()){
            if(zoneModel.getZoneNumber() > maxZoneNumber){
                maxZoneNumber = zoneModel.getZoneNumber();
            }
        }
        controlZoneModel.setZoneNumber(maxZoneNumber+1);

        if(mode.equals("MOZ")){
            this.isMoveOnlyZoneAvailable = true;
        }else if(mode.equals("NTZ")){
            tempNTZCount++;
            binding.totalNoThrowZoneCount.setText(String.valueOf(tempNTZCount));
        }

        // The zone is added through FieldSetupDetailsFragment's static store first, then the
        // adapter is refreshed.
        FieldSetupDetailsFragment.addControlZone(controlZoneModel);
        adapter.notifyDataSetChanged();
    }
    private void showAlertDialogResetNTZValues(String mode){
        TextView info = new TextView(mainActivity);
        info.setText("Adding move only zone will reset the throw zone values.");
        new AlertDialog.Builder(mainActivity)
                .setTitle("Warning")
                .setView(info)
                .setPositiveButton("OK", (dialog, which) -> {
                    // The MOZ is added first, then every NTZ and TZ has its rotate, roll, tilt and
                    // spring start and end set to 0, while the new MOZ is left unchanged. These
                    // changes touch only the in-memory models. Cancel closes the dialog without
                    // adding anything.
                    addZone(mode);
                    for (ControlZoneModel data : getControlZones()){
                        if(data.getMode().equals("NTZ") || data.getMode().equals("TZ")){
                            data.setRotateStart(0);
                            data.setRotateEnd(0);
                            data.setRollStart(0);
                            data.setRollEnd(0);
                            data.setTiltStart(0);
                            data.setTiltEnd(0);
                            data.setSpringStart(0);
                            data.setSpringEnd(0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();

    }
    private boolean isMoveControlZoneExists(){
        return getControlZones().stream().anyMatch(controlZone -> controlZone.getMode().equals("MOZ"));
    }
    // Hide Virtual keyboard if visible
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs getView() to be non-null, so it is only valid while the fragment's view exists.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    private int dp2px(int dp) {
        // Converts dp to pixels using the display density; for example, 90 dp at density 2.0 gives
        // 180 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        // The position indexes the current list, and the slot number is set on the model before
        // either action uses it.
        ControlZoneModel dataModel = getControlZones().get(position);
        dataModel.setMachineSlotNumber(this.machineSlotNo);
        hideKeyboard();

        switch (index) {
            case 0:
                navigateToControlZoneDetails(dataModel);
                break;
            case 1:
                deleteControlZone(dataModel);
                break;
        }
        return false;
    }
    private void navigateToControlZoneDetails(ControlZoneModel controlZoneModel) {

        // Calls fieldSetupType.getId(), so the type must be non-null when this is reached.
        Fragment fragment = ControlZoneFragment.getInstance(this.fieldSetupId, this.fieldSetupName, controlZoneModel, this.fieldSetupType.getId(), this.machineName, this.isMoveOnlyZoneAvailable);
        mainActivity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, ControlZoneFragment.class.getSimpleName())
                .addToBackStack(ControlZoneFragment.class.getSimpleName())
                .commit();

        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 27;
    }
    private void deleteControlZone(ControlZoneModel dataModel) {

        if(dataModel.getMode().equals("MOZ")){
            this.isMoveOnlyZoneAvailable = false;
        }else if(dataModel.getMode().equals("NTZ")){
            tempNTZCount--;
            binding.totalNoThrowZoneCount.setText(String.valueOf(tempNTZCount));
        }

        // Zones with an id above 0 are also deleted from the repository and the view model; zones
        // with id 0 or below are only removed from the in-memory list below.
        if (dataModel.getId() > 0) {
            fieldSetupRepository.deleteControlZone(dataModel.getId());
            viewModel.deleteControlZone(dataModel.getId());
        }

        FieldSetupDetailsFragment.deleteControlZone(dataModel);
        adapter.notifyDataSetChanged();
    }

    /**
     * Pairs with getArgs: each value is stored under the matching EXTRA_ key.
     */
    public static FieldSetupControlZonesFragment getInstance(int fieldSetupID, String fieldSetupName, int machineSlotNumber, String machineName, int fieldSetupTypeId) {

        FieldSetupControlZonesFragment fragment = new FieldSetupControlZonesFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(EXTRA_FIELD_SETUP_ID, fieldSetupID);
        bundle.putString(EXTRA_FIELD_SETUP_NAME, fieldSetupName);
        bundle.putInt(EXTRA_MACHINE_SLOT_NUMBER, machineSlotNumber);
        bundle.putString(EXTRA_MACHINE_NAME, machineName);
        bundle.putInt(EXTRA_FIELD_SETUP_TYPE_ID, fieldSetupTypeId);

        fragment.setArguments(bundle);
        return fragment;
    }

}
