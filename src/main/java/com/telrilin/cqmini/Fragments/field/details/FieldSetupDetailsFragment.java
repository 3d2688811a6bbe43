/*
 * Edits the machine slots of one field setup or game level. onCreate reads the arguments packed by
 * getInstance, loads the slots and their control zones from the repository, and fills the
 * throw-percentage map; onCreateView then builds the slot list, header and optional flurry
 * settings around that data. Control zones live in a static map keyed by slot number, which other
 * screens read and change through the static methods. Reading a zone list or updating a zone
 * through them sets a static flag, and onDestroy then saves without navigating. Saving writes to
 * both the repository and the shared view model, and only succeeds when the shown percentages
 * total exactly 100.
 */
package com.telrilin.cqmini.Fragments.field.details;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.telrilin.cqmini.Adapters.FieldSetupDetailsRecyclerAdapter;
import com.telrilin.cqmini.DataModels.FieldSetupType;
import com.telrilin.cqmini.DataModels.database.ControlZoneModel;
import com.telrilin.cqmini.DataModels.database.FieldSetupModel;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.DataModels.database.MachineSlotModel;
import com.telrilin.cqmini.Fragments.FiStandParentContainerFragment;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.databinding.FragmentFieldSetupDetailsBinding;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameSQLiteRepository;
import com.telrilin.cqmini.ui.flurry.AdvancedSettingsFragment;
import com.telrilin.cqmini.utils.PercentageCalculationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FieldSetupDetailsFragment extends Fragment {
    private static final String EXTRA_FIELD_SETUP_ID = "extra_field_setup_id";
    private static final String EXTRA_FIELD_SETUP_NAME = "extra_field_setup_name";
    private static final String EXTRA_IS_FROM_MACHINES_SCREEN = "extra_is_from_machines_screen";
    private static final String EXTRA_HIDE_MACHINES_PERCENTAGE = "extra_hide_machines_percentage";
    private static final String EXTRA_GAME_ID = "extra_game_id";
    private static final String EXTRA_GAME_NAME = "extra_game_name";
    private static final String EXTRA_IS_FROM_GAME_SETS_SCREEN = "extra_is_from_game_sets_screen";
    private static final String EXTRA_GAME_TYPE_ID = "extra_game_type_id";
    /**
     * Static, so it outlives this fragment and is shared with every caller of the static
     * control-zone methods; loading puts entries per slot but never clears the map, so entries for
     * slot numbers absent from the current setup stay from earlier use.
     */
    private static final HashMap<Integer, List<ControlZoneModel>> controlZones = new HashMap<>();
    /**
     * Slot number to machine time percentage; both the total label and save validation sum only
     * this map, not the slot models, so it must be resynced whenever slots are added, removed or
     * re-weighted.
     */
    public static HashMap<Integer, Integer> totalTimePercentageMap = new HashMap<>();
    private FragmentFieldSetupDetailsBinding binding;
    private MainActivity mainActivity;
    private final List<MachineSlotModel> machineSlotsList = new ArrayList<>();
    /**
     * Database ids of removed slots that were already stored; they are only deleted from the
     * repository and view model when an existing setup is saved.
     */
    private final List<Integer> listOfMachineSlotsToDelete = new ArrayList<>();
    /**
     * Kept alongside the id list because the view model's throw-zone cleanup takes the removed
     * models as well as the id.
     */
    private final List<MachineSlotModel> listOfMachineSlotsModelsToDelete = new ArrayList<>();
    /**
     * Values above zero mean a stored setup that save updates; zero or below takes the create
     * path, and -1 together with LEVEL marks a new level for the split dialog.
     */
    private int fieldSetupId = 0;
    private String fieldSetupName = "";
    private boolean isFromFiStandMachinesScreen = false;
    private FieldSetupRepository fieldSetupRepository;
    private FlurryGameRepository flurryGameRepository;
    private boolean hideMachinePercentage = false;
    private int gameID = 0;
    private String gameName = "";
    private FieldSetupType fieldSetupType = null;
    private FieldSetupDetailsViewModel viewModel;
    private FlurryLevelSettings flurryLevelSettings;
    /**
     * Instance field rather than view state, so the split-percentage dialog is not offered again
     * when the view is rebuilt on return from the back stack.
     */
    private boolean dialogueAlreadySeen = false;
    private int gameTypeId;

    /**
     * Set by getControlZonesByMachineSlotId and updateControlZone, and cleared after a successful
     * save; onDestroy uses it to decide whether to save silently.
     */
    private static boolean isSomeUpdate = false;

    private FieldSetupDetailsRecyclerAdapter adapter;

    /**
     * Routes adapter callbacks back into this fragment: selection changes reach the flurry
     * settings view only for flurry levels, and percentage edits refresh the total label.
     */
    private final FieldSetupDetailsRecyclerAdapter.MachineSlotsInteractionListener machineSlotsInteractionListener =
            new FieldSetupDetailsRecyclerAdapter.MachineSlotsInteractionListener() {
        @Override
        public void onSelectedMachinesCountChanged(int machinesCount) {
            if (isFlurryLevelSetup()) {
                binding.flurryLevelSettingsView.onSelectedMachinesCountChanged(machinesCount);
            }
        }

        @Override
        public void onMachineClick(MachineSlotModel model) {
            navigateToControlZonesListFragment(model);
        }

        @Override
        public void onDeleteMachineClick(MachineSlotModel model) {
            showDeleteMachineSlotDialog(model);
        }

        @Override
        public void onMachineThrowPercentageChanged() {
            updateTotalThrowPercentage();
        }
    };

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException on attach.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flurryGameRepository = FlurryGameSQLiteRepository.getInstance(getActivity());
        fieldSetupRepository = FieldSetupRepositoryImpl.getInstance(getActivity());
        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(FieldSetupDetailsViewModel.class);
        // Arguments must be read first because loading depends on fieldSetupId and fieldSetupType.
        getArgs();
        loadFieldSetupDetailsFromDatabase();
        // Builds the percentage map from the slots just loaded, so the first total shown in
        // onCreateView matches the database.
        syncMachineSlotsAndTimeMap();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentFieldSetupDetailsBinding.inflate(inflater, container, false);
        setupContent();
        setupRecyclerView();
        implementListeners();
        binding.tvMachineSlotsCount.setText(String.valueOf(machineSlotsList.size()));

        // Flurry settings get the current selected-machine count and the settings loaded in
        // onCreate; later selection changes reach them through the interaction listener.
        if (isFlurryLevelSetup()) {
            binding.flurryLevelSettingsView.setupView(adapter.getSelectedMachinesCount(), flurryLevelSettings);
            binding.tvTotalTitle.setVisibility(View.VISIBLE);
        }

        // For a new level (id -1) with at least one selected machine, the user is offered an even
        // split once per fragment instance; with no selected machines there is nothing to split
        // and the dialog is skipped.
        if (!dialogueAlreadySeen) {
            if (fieldSetupType == FieldSetupType.LEVEL && fieldSetupId == -1) {
                if (adapter.getSelectedMachinesCount() > 0) {
                    showSetupPercentageDialog();
                    dialogueAlreadySeen = true;
                }
            }
        }

        updateTotalThrowPercentage();

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity.mGlobals.updateContainersUI();
    }

    private void getArgs() {
        if (getArguments() != null) {
            // Missing keys read as 0, false or null; with no arguments at all, fieldSetupType
            // stays null.
            fieldSetupId = getArguments().getInt(EXTRA_FIELD_SETUP_ID);
            fieldSetupName = getArguments().getString(EXTRA_FIELD_SETUP_NAME);
            isFromFiStandMachinesScreen = getArguments().getBoolean(EXTRA_IS_FROM_MACHINES_SCREEN);
            gameID = getArguments().getInt(EXTRA_GAME_ID);
            gameName = getArguments().getString(EXTRA_GAME_NAME);
            hideMachinePercentage = getArguments().getBoolean(EXTRA_HIDE_MACHINES_PERCENTAGE);
            boolean isFromGameSetsScreen = getArguments().getBoolean(EXTRA_IS_FROM_GAME_SETS_SCREEN);
            gameTypeId = getArguments().getInt(EXTRA_GAME_TYPE_ID);

            // Only the game-sets entry point yields LEVEL; every other caller edits a plain field
            // setup.
            if (isFromGameSetsScreen) {
                fieldSetupType = FieldSetupType.LEVEL;
            } else {
                fieldSetupType = FieldSetupType.FIELD_SETUP;
            }
        }
    }

    private void setupContent() {
        binding.layoutHeader.FiStandsubHeaderTitle.setText(requireContext()
                .getString(R.string.format_label_field_setup, fieldSetupName));

        // Hidden under the same two conditions that relax the 100% check in isChangesValid and
        // that the adapter receives in setupRecyclerView.
        if (isFromFiStandMachinesScreen || hideMachinePercentage) {
            binding.fieldSetupDetailsHeaderInclude.lvfsTimePercentageHoldingCount.setVisibility(View.GONE);
        }

        // Levels reuse the slots of a field setup, so slots cannot be added here; advanced and
        // flurry settings appear only when the global game type is TEAMFLURRY.
        if (fieldSetupType == FieldSetupType.LEVEL) {
            binding.btnAddMachineSlot.setVisibility(View.GONE);
            if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                binding.flurryLevelSettingsView.setVisibility(View.VISIBLE);
                binding.btnAdvancedSettings.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupRecyclerView() {
        adapter = new FieldSetupDetailsRecyclerAdapter(
                mainActivity,
                machineSlotsList,
                isFromFiStandMachinesScreen || hideMachinePercentage,
                fieldSetupType,
                machineSlotsInteractionListener
        );
        binding.rvMachineSlots.setAdapter(adapter);
    }

    private void implementListeners() {
        binding.layoutHeader.TextViewBack.setOnClickListener(view -> navigateBack());
        binding.layoutHeader.ImgViewBack.setOnClickListener(view -> navigateBack());
        binding.btnAddMachineSlot.setOnClickListener(view -> addMachineSlot());
        binding.btnSave.setOnClickListener(view -> onSaveClick(true));
        binding.btnUpdate.setOnClickListener(view -> onUpdateClick());
        binding.btnAdvancedSettings.setOnClickListener(view -> onAdvancedSettingsClick());
    }

    private void onUpdateClick() {
    }

    private void addMachineSlot() {
        // The count label is the source here; it holds a plain integer because it is always
        // written from an int, e.g. 3 becomes 4 before the new slot is appended.
        int tempPlus = Integer.parseInt(binding.tvMachineSlotsCount.getText().toString());
        tempPlus = (tempPlus + 1);
        int totalNoOfMachines = tempPlus;
        binding.tvMachineSlotsCount.setText(Integer.toString(totalNoOfMachines));
        addMachineView();
    }


    private void onAdvancedSettingsClick() {
        // Passes this screen's id, which is zero or -1 for a setup not yet saved.
        Fragment curFragment = AdvancedSettingsFragment.newInstance(fieldSetupId);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, curFragment);
        transaction.addToBackStack(AdvancedSettingsFragment.class.getName());
        transaction.commit();
    }

    private void navigateBack() {
        // Normally returns to the previous back-stack entry; when opened from the machines screen
        // it pushes a fresh parent container instead of popping.
        if (!isFromFiStandMachinesScreen) {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStackImmediate();
            }
        } else {
            goFieldSetupDetailsFragment();
        }
    }

    private void showSetupPercentageDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.dialog_title_split_throw_percentage_among_all_machines))
                .setPositiveButton("OK", (dialog, which) -> {
                    // Assigns the split to the slot models and then recomputes the label, which
                    // reads totalTimePercentageMap.
                    setEqualPercentages();
                    updateTotalThrowPercentage();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }

    private void setEqualPercentages() {
        // One share per selected machine, handed out in list order below.
        int[] percentages = PercentageCalculationUtils.calculateProportionalPercentages(adapter.getSelectedMachinesCount());

        int i = 0;

        // Only slots whose machine name matches a connected machine get a share, and each slot
        // takes at most one; slots left as "Empty Slot" or with no connected match keep their old
        // value. Example: with shares {50, 50} and slots A, Empty Slot, B all connected, A gets 50
        // and B gets 50.
        for (MachineSlotModel machineSlot : machineSlotsList) {
            for (Mini mini : mainActivity.machinesManager.getConnectedMachines()) {
                if (machineSlot.getMachineName().equals(mini.getName())) {
                    if (!machineSlot.getMachineName().equals("Empty Slot")) {
                        // Guards against more matching slots than shares; extra slots are left
                        // unchanged.
                        if (i < percentages.length) {
                            machineSlot.setMachineTimePercentage(percentages[i]);
                            i++;
                        }
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void syncMachineSlotsAndTimeMap() {
        // Rebuilt from scratch so removed slots leave no stale entry; a duplicate slot number
        // keeps only the later slot's value.
        totalTimePercentageMap.clear();
        for (MachineSlotModel model : machineSlotsList) {
            totalTimePercentageMap.put(model.getSlotNumber(), model.getMachineTimePercentage());
        }
    }

    private void onSaveClick(Boolean isNavBackActive) {
        // requireView inside hideKeyboard throws without a view, and onDestroy can call this after
        // the view is gone.
        if (isAdded() && getView() != null) {
            hideKeyboard();
        }
        List<Mini> minisList = mainActivity.machinesManager.getConnectedMachines();
        if (isChangesValid()) {
            // Existing setup: queued deletions run before the slot update, so removed slots and
            // their throw zones are gone before the remaining list is written.
            if (fieldSetupId > 0) {
                listOfMachineSlotsToDelete.forEach(machineSlotId -> {
                    fieldSetupRepository.deleteMachineSlot(machineSlotId);
                    viewModel.deleteMachineSlot(machineSlotId);
                    viewModel.deleteTZRelatedToSlot(listOfMachineSlotsModelsToDelete, machineSlotId, fieldSetupId);
                });
                fieldSetupRepository.updateMachineSlots(fieldSetupId, machineSlotsList);
                viewModel.saveSlot(fieldSetupId, machineSlotsList, minisList);

                // Each slot's zone list comes from the static map and may be null if a slot never
                // got an entry.
                machineSlotsList.forEach(machineSlot -> {
                    fieldSetupRepository.updateControlZones(fieldSetupId, machineSlot.getSlotNumber(),
                            controlZones.get(machineSlot.getSlotNumber()));
                    viewModel.updateDefaultThrowZone(fieldSetupId, machineSlot.getSlotNumber(),
                            controlZones.get(machineSlot.getSlotNumber()));
                });

                if (isFlurryLevelSetup()) {
                    flurryGameRepository.updateFlurryLevelSettings(fieldSetupId, binding.flurryLevelSettingsView.getSettings());
                }
            } else {
                // A new setup gets its id from the repository, and that id, not fieldSetupId, is
                // used for every write that follows.
                FieldSetupModel fieldSetupModel = fieldSetupRepository.createFieldSetup(fieldSetupName, gameTypeId);
                int createdFieldSetupId = fieldSetupModel.getId();
                viewModel.saveFieldSetup(fieldSetupModel);
                fieldSetupRepository.createMachineSlots(createdFieldSetupId, machineSlotsList);
                viewModel.saveSlot(createdFieldSetupId, machineSlotsList, minisList);

                machineSlotsList.forEach(machineSlot -> {
                    viewModel.saveDefaultThrowZone(createdFieldSetupId, machineSlot.getSlotNumber(),
                            controlZones.get(machineSlot.getSlotNumber()));

                    fieldSetupRepository.createControlZones(createdFieldSetupId, machineSlot.getSlotNumber(),
                            controlZones.get(machineSlot.getSlotNumber()));
                });

                if (isFlurryLevelSetup()) {
                    flurryGameRepository.updateFlurryLevelSettings(createdFieldSetupId, binding.flurryLevelSettingsView.getSettings());
                }
            }

            // Runs after both paths so the machines manager reloads the active setup's data from
            // what was just written.
            mainActivity.machinesManager.setupActiveFieldSetupMachinesData();

            // Cleared only on success; a failed validation leaves the flag set, so onDestroy tries
            // again.
            isSomeUpdate = false;

            if (isNavBackActive) {
                // A save triggered after the fragment was removed must not navigate.
                if (isAdded()) {
                    navigateBack();
                }
            }
        }
    }

    private boolean isChangesValid() {
        // Example: values 40 and 50 sum to 90 and fail, 60 and 50 sum to 110 and fail, and only
        // exactly 100 passes; with no slots the sum is 0 and fails.
        int totalPercentage = 0;
        for (int entry : totalTimePercentageMap.values()) {
            totalPercentage = totalPercentage + entry;
        }

        if (totalPercentage < 100 && !isFromFiStandMachinesScreen && !hideMachinePercentage) {
            mainActivity.mGlobals.toast("Combined Machine work time percentage must be 100%");
            return false;
        }

        if (totalPercentage > 100 && !isFromFiStandMachinesScreen && !hideMachinePercentage) {
            mainActivity.mGlobals.toast("Combined Machine work time percentage must be 100%");
            return false;
        }

        // Reached only after the percentage check passes; the flurry view then has the final say.
        if (isFlurryLevelSetup()) {
            return binding.flurryLevelSettingsView.isDataValid();
        }

        return true;
    }

    private Bundle setParametersForNextFragment() {
        Bundle args = new Bundle();
        ArrayList<String> parameters = new ArrayList<>();
        // Read by position in the next fragment: game id at 0, game name at 1 and the fixed "NO"
        // at 2.
        parameters.add(0, String.valueOf(gameID));
        parameters.add(1, String.valueOf(gameName));
        parameters.add(2, "NO");
        args.putStringArrayList("GAMEDETAILS", parameters);
        return args;
    }

    private void goFieldSetupDetailsFragment() {
        Bundle args = setParametersForNextFragment();
        Fragment currentFragment = new FiStandParentContainerFragment();
        currentFragment.setArguments(args);

        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, "fi_stand_parent_container_fragment");
        transaction.addToBackStack("fi_stand_parent_container_fragment");
        transaction.commit();

        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 21;
    }

    private void addMachineView() {
        MachineSlotModel data = new MachineSlotModel();
        data.setFieldSetupId(fieldSetupId);
        data.setGameId(gameID);

        int machineSlotNumber;

        // New numbers continue from the last slot in the list, not from the count. Example: slots
        // numbered 1, 2 and 5 give 6, and an empty list gives 1.
        if (this.machineSlotsList.size() == 0) {
            machineSlotNumber = 1;
        } else {
            machineSlotNumber = this.machineSlotsList.get(this.machineSlotsList.size() - 1).getSlotNumber() + 1;
        }

        data.setSlotNumber(machineSlotNumber);
        // Starts unassigned, at the origin, with zero holding count and zero time percentage, so
        // it adds nothing to the total until edited.
        data.setMachineName("Empty Slot");
        data.setxPosition(0);
        data.setyPosition(0);
        data.setzPosition(0);
        data.setClayHoldingCount(0);
        data.setMachineTimePercentage(0);
        this.machineSlotsList.add(data);
        adapter.notifyDataSetChanged();
        // Every new slot starts with one blank zone so save has a list to write for it.
        addDefaultThrowZone(machineSlotNumber);
    }

    private void addDefaultThrowZone(int machineSlotNumber) {
        List<ControlZoneModel> controlZoneModels = new ArrayList<>();
        ControlZoneModel controlZoneModel = new ControlZoneModel();
        controlZoneModel.setMachineSlotNumber(machineSlotNumber);
        controlZoneModels.add(controlZoneModel);

        // Replaces any existing entry under that number, including one left in the static map by
        // an earlier setup.
        controlZones.put(machineSlotNumber, new ArrayList<>(controlZoneModels));
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(FieldSetupDetailsFragment.this.requireView().getWindowToken(), 0);
    }

    private void showDeleteMachineSlotDialog(MachineSlotModel model) {
        TextView info = new TextView(mainActivity);
        info.setText(R.string.dialog_title_delete_mashine_slot);
        new AlertDialog.Builder(mainActivity).setTitle("Warning")
                .setView(info)
                .setPositiveButton("OK",
                        (dialog, which) -> onDeleteMachineSlotClick(model))
                .setNegativeButton("Cancel",
                        (dialog, which) -> dialog.cancel())
                .show();
    }

    private void onDeleteMachineSlotClick(MachineSlotModel model) {
        // Slots already stored in the database are deleted on save
        if (model.getId() > 0) {
            listOfMachineSlotsToDelete.add(model.getId());
            listOfMachineSlotsModelsToDelete.add(model);
        }
        machineSlotsList.remove(model);
        adapter.notifyDataSetChanged();
        // Resyncs the map so the removed slot's percentage no longer counts; the count label is
        // then set from the list size, which addMachineSlot later parses.
        syncMachineSlotsAndTimeMap();
        binding.tvMachineSlotsCount.setText(String.valueOf(machineSlotsList.size()));
    }


    public void loadFieldSetupDetailsFromDatabase() {
        machineSlotsList.clear();

        // A stored setup loads its own slots and zones.
        if (fieldSetupId > 0) {
            machineSlotsList.addAll(fieldSetupRepository.getMachineSlots(fieldSetupId));

            machineSlotsList.forEach(machineSlot ->
                    controlZones.put(machineSlot.getSlotNumber(),
                            fieldSetupRepository.getControlZones(fieldSetupId, machineSlot.getSlotNumber())));

        } else if (fieldSetupType == FieldSetupType.LEVEL) {
            // A new level has no slots of its own, so it starts from a copy of the active field
            // setup's slots and zones.
            int parentFieldSetup = fieldSetupRepository.getActiveFieldSetupId();

            machineSlotsList.addAll(fieldSetupRepository.getMachineSlots(parentFieldSetup));

            machineSlotsList.forEach(machineSlot ->
                    controlZones.put(machineSlot.getSlotNumber(),
                            fieldSetupRepository.getControlZones(parentFieldSetup, machineSlot.getSlotNumber())));
        }

        if (isFlurryLevelSetup()) {
            // Uses fieldSetupId even when the slots came from the parent setup.
            flurryLevelSettings = flurryGameRepository.getFlurryLevelSettings(fieldSetupId);
        }
    }

    private boolean isFlurryLevelSetup() {
        // True only for levels while the global game type is TEAMFLURRY; this gates the flurry
        // view, its validation and its saving.
        return fieldSetupType == FieldSetupType.LEVEL && Globals.GameType.equals(Globals.TEAMFLURRY);
    }

    private void navigateToControlZonesListFragment(MachineSlotModel model) {
        // Passes the slot number rather than the database id, matching the static map's keys; it
        // needs fieldSetupType, which is null when no arguments were given.
        Fragment fragment = FieldSetupControlZonesFragment
                .getInstance(fieldSetupId, fieldSetupName,
                        model.getSlotNumber(), model.getMachineName(), fieldSetupType.getId());

        mainActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, "field_setup_cs_fragment")
                .addToBackStack("field_setup_cs_fragment")
                .commit();

        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 26;
    }

    public static List<ControlZoneModel> getControlZonesByMachineSlotId(int machineSlotNumber) {
        // Creates an empty list for unknown slots and returns the live list from the map, so the
        // caller's edits change the map directly. Any call marks pending changes, even a read.
        if (!controlZones.containsKey(machineSlotNumber)) {
            controlZones.put(machineSlotNumber, new ArrayList<>());
        }
        isSomeUpdate = true;
        return controlZones.get(machineSlotNumber);
    }

    public static void addControlZone(ControlZoneModel controlZoneModel) {
        // Keys by getMachineSlotId and appends to an existing non-null list; otherwise it stores a
        // new one-element list.
        if (controlZones.containsKey(controlZoneModel.getMachineSlotId())
                && controlZones.get(controlZoneModel.getMachineSlotId()) != null) {
            Objects.requireNonNull(controlZones.get(controlZoneModel.getMachineSlotId())).add(controlZoneModel);
        } else {
            List<ControlZoneModel> controlZoneModels = new ArrayList<>();
            controlZoneModels.add(controlZoneModel);
            controlZones.put(controlZoneModel.getMachineSlotId(), new ArrayList<>(controlZoneModels));
        }
    }

    public static void updateControlZone(ControlZoneModel controlZoneModel) {
        if (controlZones.containsKey(controlZoneModel.getMachineSlotId())
                && controlZones.get(controlZoneModel.getMachineSlotId()) != null) {
            // Copies position values into every zone with the same zone number; the flag is only
            // set when a list exists for that slot.
            Objects.requireNonNull(controlZones.get(controlZoneModel.getMachineSlotId())).stream()
                    .filter(controlZone -> controlZone.getZoneNumber() == controlZoneModel.getZoneNumber())
                    .forEach(controlZone -> controlZone.updatePositionValues(controlZoneModel));
            isSomeUpdate = true;
        }
    }

    public static void deleteControlZone(ControlZoneModel dataModel) {
        if (controlZones.containsKey(dataModel.getMachineSlotId())) {
            // Removes by equality from that slot's list; a key mapped to null makes requireNonNull
            // throw NullPointerException.
            Objects.requireNonNull(controlZones.get(dataModel.getMachineSlotId())).remove(dataModel);
        }
    }

    private void updateTotalThrowPercentage() {
        int total = 0;
        for (Integer throwPercentage : totalTimePercentageMap.values()) {
            total += throwPercentage;
        }
        binding.tvTotalTitle.setText(String.valueOf(total) + "%");
        // Anything other than exactly 100 is shown in red, e.g. three shares of 33 give 99.
        if (total != 100) {
            binding.tvTotalTitle.setTextColor(getResources().getColor(R.color.red));
        } else {
            binding.tvTotalTitle.setTextColor(getResources().getColor(R.color.green));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Persist pending control zone changes without navigating
        if (isSomeUpdate) {
            onSaveClick(false);
        }
    }

    public static FieldSetupDetailsFragment getInstance(int fieldSetupId, String fieldSetupName,
                                                        boolean isFromFiStandMachinesScreen,
                                                        int gameId, String gameName,
                                                        boolean isFromGameSetsScreen,
                                                        boolean hideMachinePercentage,
                                                        int gameTypeId) {
        // Everything goes through the arguments bundle, so getArgs restores the same values when
        // the system recreates the fragment.
        FieldSetupDetailsFragment fragment = new FieldSetupDetailsFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_FIELD_SETUP_ID, fieldSetupId);
        bundle.putString(EXTRA_FIELD_SETUP_NAME, fieldSetupName);
        bundle.putBoolean(EXTRA_IS_FROM_MACHINES_SCREEN, isFromFiStandMachinesScreen);
        bundle.putInt(EXTRA_GAME_ID, gameId);
        bundle.putString(EXTRA_GAME_NAME, gameName);
        bundle.putBoolean(EXTRA_IS_FROM_GAME_SETS_SCREEN, isFromGameSetsScreen);
        bundle.putBoolean(EXTRA_HIDE_MACHINES_PERCENTAGE, hideMachinePercentage);
        bundle.putInt(EXTRA_GAME_TYPE_ID, gameTypeId);

        fragment.setArguments(bundle);

        return fragment;
    }
}
