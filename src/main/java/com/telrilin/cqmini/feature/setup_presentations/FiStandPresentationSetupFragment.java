/*
 * Lists a game's presentations (rotate, roll and tilt values tied to a machine slot) in a
 * RecyclerView, saves each change through PresentationsRepository, and sends a chosen presentation
 * to one connected machine over BLE through the activity's globals. The game id, name and type
 * come from the arguments built by newInstance, and the type decides which controls are shown. The
 * static presentations list is refilled from the repository whenever the fragment becomes visible
 * or the skill level changes, and that list is handed to the adapter. For trap games, closing the
 * skill level modal returns its settings. Each modified level is then wiped from the database and
 * refilled with 25 generated presentations. Their values are random picks from the configured
 * ranges, kept more than that level's MMD away from the previous pick whenever a candidate allows
 * it.
 */
package com.telrilin.cqmini.feature.setup_presentations;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.Adapters.listener.OnPresentationInteractionListener;
import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.Adapters.presentation.PresentationsAdapter;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.MachineDataModel;
import com.telrilin.cqmini.DataModels.PresentationParameterType;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.DataModels.presentations.PresentationSingleDataModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Fragments.FiStandMachinesSetupFragment;
import com.telrilin.cqmini.Fragments.TrapSkillLevelSetupFragment;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.MyKeyboard;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.database.presentations.PresentationsRepository;
import com.telrilin.cqmini.repository.database.presentations.PresentationsRepositoryImpl;
import com.telrilin.cqmini.utils.SimpleOnItemSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class FiStandPresentationSetupFragment extends Fragment {

    /**
     * Static, so it is shared by every instance: updatePresentationsData refills it, adding or
     * generating appends to it, and deleting removes from it. The same list object is passed to
     * the adapter.
     */
    public static List<PresentationUiData> presentations = new ArrayList<>();

    private PresentationsRepository presentationsRepository;

    private TextView tvLabelLevel, tvPresentationsCount;

    private MainActivity mainActivity;

    private Button btnSkillLevelSetup, btnAddPresentation;

    /**
     * Per axis, the values already picked during the current generation run, stored as strings.
     * Candidates found here are excluded, and the last entry is the previous pick used for the
     * distance check. Each list is cleared after the pick made with key 24, which is the 25th
     * presentation of a run.
     */
    private ArrayList<String> rotateAddedRandomArrayList, rollAddedRandomArrayList, tiltAddedRandomArrayList;

    private Spinner spinnerSkillLevel;

    private CheckBox cbIsKeyboardSelected;

    /**
     * Holds the TTT zone view, which is shown instead of MyKeyboard when keyboard mode is off.
     */
    private FrameLayout llContainerTTTZone;

    private RecyclerView rvPresentations;

    private PresentationsAdapter adapter;

    private DBGamesHelper dbHelper;

    private MyKeyboard keyboard;

    /**
     * Skill level settings used for generation: the rotate, roll and tilt start and end values as
     * strings, plus the MMD values. Set to an empty model in onActivityCreated and replaced by
     * each entry in getTrapSetupDetails.
     */
    private TrapSkillLevelSetupDataModel slotDetails;

    /**
     * Connected machines that match a slot of the active field setup. loadMachinesData appends
     * them once, the adapter receives this list, and its first entry supplies the defaults for a
     * new presentation.
     */
    private final List<MachineDataModel> machines = new ArrayList<>();

    private GameType gameType;

    /**
     * Skill level chosen in the spinner (1 to 5), used as the filter when presentations are
     * reloaded. It stays 0 until the spinner reports a selection.
     */
    private int level = 0;

    /**
     * Set to a fresh list in each onCreateView, then replaced by the list the skill level modal
     * returns.
     */
    public static ArrayList<TrapSkillLevelSetupDataModel> trapSetupSavedDataList;

    //Determine if the Fragment has been  attached to a Activity so we don't have to make a lot of null checks
    private boolean isAttached = false;
    /**
     * Set on the first visible hint after attach; later visible hints hide the soft keyboard
     * instead.
     */
    private boolean isFragmentLoaded = false;

    private int gameID = 0;

    private String gameName = "";

    /**
     * Mirrors the check box and decides which input a parameter click opens: MyKeyboard or the TTT
     * zone view.
     */
    private boolean isKeyboardSelected = false;

    /**
     * Taken from the selected entry of FiStandMachinesSetupFragment.setupSavedDataList and stamped
     * on generated trap presentations.
     */
    private int slotNumber = 0;
    private String machineName = "";

    /**
     * Passed to the adapter; each callback handles one row action.
     */
    public final OnPresentationInteractionListener listener = new OnPresentationInteractionListener() {
        @Override
        public void onDeletePresentationClick(PresentationUiData dataModel) {
            showAlertDialogDeletePresentation(dataModel);
        }

        @Override
        public void onPresentationDataUpdated(PresentationUiData presentation) {
            // Saves edits made in a row straight to the repository without reloading the list.
            presentationsRepository.updatePresentation(presentation);
        }

        @Override
        public void onPresentationParamItemClick(PresentationUiData presentation, PresentationParameterType type) {

            // Marks the clicked parameter in the adapter before an input is shown for it.
            adapter.updateSelections(presentation, type);

            if (isKeyboardSelected) {
                llContainerTTTZone.setVisibility(View.GONE);

                keyboard.setVisibility(View.VISIBLE);
                keyboard.setupViewContent(presentation);
            } else {
                llContainerTTTZone.setVisibility(View.VISIBLE);

                keyboard.setVisibility(View.GONE);

                mainActivity.mGlobals.presentationMachineNameTTT = presentation.getMachineName();

                // The first click after the flag is reset (in onActivityCreated and onDestroy)
                // builds the image from all adapter data. Later clicks clear the zones first, then
                // add zones for this machine when any machine is connected, or only assign its
                // name otherwise.
                if (!mainActivity.mGlobals.isPresentationLayoutLoaded) {
                    mainActivity.mGlobals.isPresentationLayoutLoaded = true;
                    mainActivity.mGlobals.beginImageBuilder(R.id.tttFieldContainer, adapter.getData());
                } else {
                    mainActivity.FRAGMENT_TTT.addOrRemoveZones(false, "", mainActivity, true, false);

                    if (mainActivity.machinesManager.hasConnectedMachines()) {
                        mainActivity.FRAGMENT_TTT.addOrRemoveZones(true, presentation.getMachineName(), mainActivity, false, false);
                    } else {
                        mainActivity.FRAGMENT_TTT.assignData(presentation.getMachineName());
                    }
                }
            }
        }

        @Override
        public void onFireClick(PresentationUiData presentation) {
            // Fire, move and both follow the same steps: copy the row into the shared singleton,
            // target only that machine, then send a packet code with the machine id. Fire passes
            // true as the third argument where move and both pass false.
            setupDataForMachinePacket(presentation);

            // All machines are untargeted first so only one stays targeted. The id passed on is
            // the one setupDataForMachinePacket stored, which is 0 when the name matched no
            // connected machine.
            mainActivity.machinesManager.unTargetAllMinis();
            mainActivity.machinesManager.changeTargetStatus(PresentationSingleDataModel.getInstance().getMiniId());
            mainActivity.mGlobals.sendNewBLEPacket(4, PresentationSingleDataModel.getInstance().getMiniId(), true, true);
        }

        @Override
        public void onMoveClick(PresentationUiData presentation) {
            setupDataForMachinePacket(presentation);

            mainActivity.machinesManager.unTargetAllMinis();
            mainActivity.machinesManager.changeTargetStatus(PresentationSingleDataModel.getInstance().getMiniId());
            mainActivity.mGlobals.sendNewBLEPacket(103, PresentationSingleDataModel.getInstance().getMiniId(), false, true);
        }

        @Override
        public void onBothClick(PresentationUiData presentation) {
            setupDataForMachinePacket(presentation);

            mainActivity.machinesManager.unTargetAllMinis();
            mainActivity.machinesManager.changeTargetStatus(PresentationSingleDataModel.getInstance().getMiniId());
            mainActivity.mGlobals.sendNewBLEPacket(100, PresentationSingleDataModel.getInstance().getMiniId(), false, true);
        }
    };

    /**
     * Copies a presentation into the shared PresentationSingleDataModel before a machine packet is
     * sent. Rotate outside 0..360, roll outside -30..30 or tilt outside 40..60 is not copied,
     * which leaves the previous value in place. With a blank machine name the id is set to 0. If
     * the name matches no connected machine, the id is set to 0.
     */
    public void setupDataForMachinePacket(PresentationUiData data) {
        if (data.getRotate() >= 0 && data.getRotate() <= 360) {
            PresentationSingleDataModel.getInstance().setMiniRotation(data.getRotate());
        }

        if (data.getRoll() >= -30 && data.getRoll() <= 30) {
            PresentationSingleDataModel.getInstance().setMiniRoll(data.getRoll());
        }

        if (data.getTilt() >= 40 && data.getTilt() <= 60) {
            PresentationSingleDataModel.getInstance().setMiniTilt(data.getTilt());
        }

        // The loop does not break, so if two connected machines share the name, the later one's id
        // is kept.
        if (data.getMachineName() != null && !data.getMachineName().equals("")) {
            PresentationSingleDataModel.getInstance().setMiniId(0);
            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                if (mini.getName().equals(data.getMachineName())) {
                    PresentationSingleDataModel.getInstance().setMiniId(mini.getID());
                }
            }
        } else {
            PresentationSingleDataModel.getInstance().setMiniId(0);
        }
    }

    /**
     * A single modal instance is kept for the fragment's lifetime; each show replaces its
     * arguments.
     */
    TrapSkillLevelSetupFragment alertDialog = new TrapSkillLevelSetupFragment();

    /**
     * Asks for confirmation, then deletes the row by game id and presentation number.
     */
    private void showAlertDialogDeletePresentation(final PresentationUiData dataModel) {

        final TextView info = new TextView(requireContext());
        info.setText("Are you sure you want to delete this presentation.");

        new AlertDialog.Builder(requireContext())
                .setTitle("Warning")
                .setView(info)
                .setPositiveButton(getString(R.string.label_ok), (dialog, whichButton) -> {
                    // The repository is changed first; only then are the static list and the
                    // adapter trimmed and the count refreshed from the adapter.
                    presentationsRepository.deletePresentation(gameID, dataModel.getNumber());
                    presentationsRepository.updatePresentationAssignments(gameID);

                    presentations.remove(dataModel);
                    adapter.removeItem(dataModel);
                    tvPresentationsCount.setText(String.valueOf(adapter.getItemCount()));

                })
                .setNegativeButton(getString(R.string.label_cancel), (dialog, whichButton) -> dialog.cancel())
                .show();
    }

    /**
     * Shortest angle between two degree values, between 0 and 180. Example: alpha 350, beta 10
     * gives |10-350| = 340, which is over 180, so 360-340 = 20. Alpha 10, beta 100 gives 90.
     */
    private static int distance(int alpha, int beta) {
        int phi = Math.abs(beta - alpha) % 360;
        // This is either the distance or 360 - distance
        return phi > 180 ? 360 - phi : phi;

    }

    /**
     * Orders setup models by presentation number, ascending.
     */
    private static class PresentationCompare implements Comparator<FiStandPresentationSetupDataModel> {

        @Override
        public int compare(FiStandPresentationSetupDataModel e1, FiStandPresentationSetupDataModel e2) {
            Integer val1 = e1.getPresentationNo();
            Integer val2 = e2.getPresentationNo();

            return val1.compareTo(val2);

        }

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) activity;

        isAttached = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        dbHelper = new DBGamesHelper(getActivity());
        presentationsRepository = PresentationsRepositoryImpl.getInstance(requireContext());

        // Must run before setupContentVisibility, which reads gameType.
        getArgs();

        // The static list is reset each time the view is created.
        trapSetupSavedDataList = new ArrayList<>();

        View view = inflater.inflate(R.layout.fragment_fi_stand_presentation_setup, container, false);
        btnAddPresentation = (Button) view.findViewById(R.id.btnAddPresentation);
        btnSkillLevelSetup = (Button) view.findViewById(R.id.btnSkillLevelSetup);
        tvPresentationsCount = (TextView) view.findViewById(R.id.tvPresentationsCount);

        spinnerSkillLevel = (Spinner) view.findViewById(R.id.spinnerSkillLevel);
        tvLabelLevel = (TextView) view.findViewById(R.id.tvLabelLevel);

        cbIsKeyboardSelected = view.findViewById(R.id.checkBoxIsKeyboard);

        llContainerTTTZone = view.findViewById(R.id.llContainerTTTZone);

        rvPresentations = view.findViewById(R.id.rvPresentations);

        keyboard = view.findViewById(R.id.keyboard);

        implementListeners();

        setupSkillLevelsSpinner();
        setupContentVisibility();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is built only once the view exists, because loadMachinesData needs the
        // activity and the adapter is attached to rvPresentations.
        setupPresentations();
    }

    /**
     * If several machines are marked selected, the last one in the list wins.
     */
    private void setupSelectedMachineData() {
        for (FiStandMachinesSetupDataModel machineData : FiStandMachinesSetupFragment.setupSavedDataList) {
            if (machineData.isMachineSelected()) {
                machineName = machineData.getMachineName();
                slotNumber = machineData.getMachineSlotNo();
            }
        }
    }

    private void setupPresentations() {
        loadMachinesData();

        adapter = new PresentationsAdapter(machines, listener);
        rvPresentations.setAdapter(adapter);
    }

    /**
     * Each connected machine is paired with the first database slot of the same name, and machines
     * with no match are skipped. With no connected machines, a single placeholder with id -1 and
     * slot 0 is added. Entries are appended, so this list reflects only a single call.
     */
    private void loadMachinesData() {
        List<Mini> connectedMachines = ((MainActivity) requireActivity()).machinesManager.getConnectedMachines();

        final List<MachineDataModel> machinesData = dbHelper.getMachineSlotDataFromActiveFieldSetup();

        if (connectedMachines.isEmpty()) {
            machines.add(new MachineDataModel(-1, "Empty Slot", 0));
        } else {
            for (Mini mini : connectedMachines) {
                for (MachineDataModel machineDataModel : machinesData) {
                    if (mini.getName().equals(machineDataModel.getName())) {
                        machines.add(new MachineDataModel(mini.getID(), mini.getName(), machineDataModel.getSlotId()));
                        break;
                    }
                }
            }
        }
    }

    /**
     * FIVE_STAND shows only the add button. TRAP_GAME shows the skill level button, label and
     * spinner. Any other type, or null, hides all four.
     */
    private void setupContentVisibility() {
        btnAddPresentation.setVisibility(gameType == GameType.FIVE_STAND ? View.VISIBLE : View.GONE);
        btnSkillLevelSetup.setVisibility(gameType == GameType.TRAP_GAME ? View.VISIBLE : View.GONE);

        tvLabelLevel.setVisibility(gameType == GameType.TRAP_GAME ? View.VISIBLE : View.GONE);
        spinnerSkillLevel.setVisibility(gameType == GameType.TRAP_GAME ? View.VISIBLE : View.GONE);
    }

    /**
     * Without arguments the defaults stay in place: id 0, an empty name and a null type.
     */
    private void getArgs() {
        if (getArguments() != null) {
            gameID = getArguments().getInt("extra_game_id");
            gameName = getArguments().getString("extra_game_name");
            gameType = (GameType) getArguments().getSerializable("extra_game_type");
        }
    }

    /**
     * Position maps to level directly: position 0 gives level 1 and position 4 gives level 5.
     */
    private void setupSkillLevelsSpinner() {
        Integer[] skillLevelItems = new Integer[]{1, 2, 3, 4, 5};
        spinnerSkillLevel.setAdapter(new ArrayAdapter<Integer>(requireContext(), android.R.layout.simple_spinner_dropdown_item, skillLevelItems));
        spinnerSkillLevel.setSelection(0);
        spinnerSkillLevel.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                onSkillLevelItemSelected(skillLevelItems[position]);
            }
        });
    }

    private void onSkillLevelItemSelected(int skillLevel) {
        level = skillLevel;
        updatePresentationsData();
        tvPresentationsCount.setText(String.valueOf(adapter.getItemCount()));
    }

    private void updatePresentationsData() {
        // The static list is cleared and refilled in place, then the same list is passed to the
        // adapter.
        presentations.clear();
        presentations.addAll(presentationsRepository.getPresentationsWithMachineSlotData(gameID, level));
        adapter.updateData(presentations);
    }

    private void implementListeners() {
        btnAddPresentation.setOnClickListener(v -> onAddNewPresentationClick());
        btnSkillLevelSetup.setOnClickListener(v -> showSkillLevelTrapSetupModal());

        // The flag follows every change, but the views are hidden and the selections cleared only
        // when the user pressed the box, not when it was set from code.
        cbIsKeyboardSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isKeyboardSelected = isChecked;
            if (buttonView.isPressed()) {
                llContainerTTTZone.setVisibility(View.GONE);
                keyboard.setVisibility(View.GONE);
                adapter.removeSelections();
            }
        });
    }

    /**
     * A new presentation takes the next number from the adapter and the first machine's slot and
     * name, or slot 0 when there are no machines. The stored id is assigned before it is added to
     * the lists.
     */
    private void onAddNewPresentationClick() {
        // adapter.getNumberForNewPresentation supplies the number.
        PresentationUiData presentation = new PresentationUiData(adapter.getNumberForNewPresentation());
        presentation.setMachineSlotNumber(!machines.isEmpty() ? machines.get(0).getSlotId() : 0);
        presentation.setMachineName(!machines.isEmpty() ? machines.get(0).getName() : "");

        long id = presentationsRepository.createNewPresentation(presentation, gameID);
        presentation.setId(id);
        presentations.add(presentation);
        adapter.addPresentation(presentation);
        tvPresentationsCount.setText(String.valueOf(adapter.getItemCount()));
    }

    /**
     * Saves a presentation edited elsewhere, then refreshes its row in the adapter.
     */
    public void onPresentationUpdated(PresentationUiData presentation) {
        presentationsRepository.updatePresentation(presentation);
        adapter.onPresentationUpdated(presentation);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Generation reads these lists and slotDetails, so they must exist before the skill level
        // modal can return settings.
        rotateAddedRandomArrayList = new ArrayList<>();
        rollAddedRandomArrayList = new ArrayList<>();
        tiltAddedRandomArrayList = new ArrayList<>();

        slotDetails = new TrapSkillLevelSetupDataModel();

        mainActivity.mGlobals.updateContainersUI();
        // Cleared so that the first parameter click rebuilds the TTT image.
        mainActivity.mGlobals.isPresentationLayoutLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mainActivity is null before onAttach, which is why it is checked here.
        if(mainActivity != null) mainActivity.mGlobals.userSelect = false;

        if (isAttached) {
            if (isVisibleToUser && !isFragmentLoaded) {
                isFragmentLoaded = true;
            } else if (isVisibleToUser) {
                hideKeyboard();
            }
        }

        // On every visible hint, a trap game first reads the selected machine and updates its trap
        // presentations for that slot, and then every game type reloads the list for the current
        // level.
        if (isVisibleToUser) {
            Globals.isFromMenuSetupScreen = false;

            if (gameType == GameType.TRAP_GAME) {
                setupSelectedMachineData();
                presentationsRepository.updateTrapPresentations(gameID, slotNumber);
            }

            updatePresentationsData();
            tvPresentationsCount.setText(String.valueOf(adapter.getItemCount()));
        }
    }

    private void showSkillLevelTrapSetupModal() {
        // Sends the game id and name to the modal as a Serializable under the key DATA.
        FragmentManager fm = requireActivity().getSupportFragmentManager();

        //Pass the game details in the modal
        Bundle args = new Bundle();
        TrapSkillLevelSetupDataModel dataModel = new TrapSkillLevelSetupDataModel();
        dataModel.setGameID(gameID);
        dataModel.setGameName(gameName);
        args.putSerializable("DATA", dataModel);

        alertDialog.setArguments(args);

        alertDialog.show(fm, "dialog");
        // Running the pending transactions right away lets the modal create its dialog, so
        // getDialog returns it before the listeners below are attached.
        fm.executePendingTransactions();

        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 28;

        // Dismiss and cancel both reset the flag and process whatever list the modal saved in its
        // static field.
        alertDialog.getDialog().setOnDismissListener(dialogInterface -> {
            mainActivity.mGlobals.ON_FRAGMENT_FLAG = 21;
            getTrapSetupDetails(TrapSkillLevelSetupFragment.trapSetupSavedDataList);
        });

        alertDialog.getDialog().setOnCancelListener(dialogInterface -> {
            mainActivity.mGlobals.ON_FRAGMENT_FLAG = 21;
            getTrapSetupDetails(TrapSkillLevelSetupFragment.trapSetupSavedDataList);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainActivity.mGlobals.isPresentationLayoutLoaded = false;
    }

    /**
     * Hides the soft keyboard from the fragment's root window and also from the focused view, if
     * there is one.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Parses the matching string field of slotDetails into an int. A type with no case returns 0,
     * and a non-numeric field makes Integer.valueOf throw NumberFormatException.
     */
    private int getFieldSetupValues(String type) {
        int returnVal = 0;

        switch (type) {
            case "ROTATEMIN":
                returnVal = Integer.valueOf(slotDetails.getRotateStart());
                break;
            case "ROTATEMAX":
                returnVal = Integer.valueOf(slotDetails.getRotateEnd());
                break;
            case "ROLLMIN":
                returnVal = Integer.valueOf(slotDetails.getRollStart());
                break;
            case "ROLLMAX":
                returnVal = Integer.valueOf(slotDetails.getRollEnd());
                break;
            case "TILTMIN":
                returnVal = Integer.valueOf(slotDetails.getTiltStart());
                break;
            case "TILTMAX":
                returnVal = Integer.valueOf(slotDetails.getTiltEnd());
                break;
        }

        return returnVal;
    }

    /**
     * Each of these six getters reads one bound through getFieldSetupValues.
     */
    private int getStartRotateValue() {
        int startRotate = getFieldSetupValues("ROTATEMIN");
        return startRotate;
    }

    private int getEndRotateValue() {
        int endRotate = getFieldSetupValues("ROTATEMAX");

        return endRotate;
    }

    private int getStartRollValue() {
        int startRoll = getFieldSetupValues("ROLLMIN");
        return startRoll;
    }

    private int getEndRollValue() {
        int endRoll = getFieldSetupValues("ROLLMAX");

        return endRoll;
    }

    private int getStartTiltValue() {
        int startTilt = getFieldSetupValues("TILTMIN");
        return startTilt;
    }

    private int getEndTiltValue() {
        int endTilt = getFieldSetupValues("TILTMAX");

        return endTilt;
    }

    /**
     * Scans every entry with no early exit and returns true if any entry parses to number; an
     * empty list gives false. The roll and tilt checks below work the same way.
     */
    private boolean isRotateRandomNumberAlreadyAdded(int number) {
        boolean flag = false;

        if (rotateAddedRandomArrayList.size() > 0) {
            for (int temp = 0; temp < rotateAddedRandomArrayList.size(); temp++) {
                if (Integer.valueOf(rotateAddedRandomArrayList.get(temp)) == number) {
                    flag = true;
                }
            }
        }

        return flag;
    }

    private boolean isRollRandomNumberAlreadyAdded(int number) {
        boolean flag = false;

        if (rollAddedRandomArrayList.size() > 0) {
            for (int temp = 0; temp < rollAddedRandomArrayList.size(); temp++) {
                if (Integer.valueOf(rollAddedRandomArrayList.get(temp)) == number) {
                    flag = true;
                }
            }
        }

        return flag;
    }

    private boolean isTiltRandomNumberAlreadyAdded(int number) {
        boolean flag = false;

        if (tiltAddedRandomArrayList.size() > 0) {
            for (int temp = 0; temp < tiltAddedRandomArrayList.size(); temp++) {
                if (Integer.valueOf(tiltAddedRandomArrayList.get(temp)) == number) {
                    flag = true;
                }
            }
        }

        return flag;
    }

    /**
     * Builds the candidate values in the configured range that were not yet picked, picks one with
     * the axis's MMD helper, and records it. When start equals end, the single value end is the
     * only candidate, unless it was already picked.
     */
    private int generateRandomValues(String type, int key) {
        int end = 0, start = 0, randomVal = 0;

        new Random();

        if (type == "ROTATE") {
            end = getEndRotateValue();
            start = getStartRotateValue();
        }

        if (type == "ROLL") {
            end = getEndRollValue();
            start = getStartRollValue();

        }

        if (type == "TILT") {
            end = getEndTiltValue();
            start = getStartTiltValue();
        }


        ArrayList<String> tempArrayList = new ArrayList<String>();

        if (type == "ROTATE") {
            // An ascending range gives start..end. Example: start 10, end 20 gives 10 to 20, less
            // any values already picked.
            if (end > start) {
                for (int temp=start; temp<=end; temp++) {
                    if (temp == 361) {
                        temp = 0;
                    }

                    if (!isRotateRandomNumberAlreadyAdded(temp)) {
                        tempArrayList.add(String.valueOf(temp));
                    }
                }
            } else if (end < start) {
                for (int temp=end; temp<=start; temp--) {
                    if (temp == 0) {
                        temp = start + 2;

                        for (int tempNext=start; tempNext<=360; tempNext++) {
                            if (!isRotateRandomNumberAlreadyAdded(tempNext)) {
                                tempArrayList.add(String.valueOf(tempNext));
                            }
                        }
                    } else {
                        if (!isRotateRandomNumberAlreadyAdded(temp)) {
                            tempArrayList.add(String.valueOf(temp));
                        }
                    }
                }
            } else {
                if (!isRotateRandomNumberAlreadyAdded(end)) {
                    tempArrayList.add(String.valueOf(end));
                }
            }
        } else if (type == "ROLL") {
            if (end > start) {
                for (int temp=start; temp<=end; temp++) {
                    if (temp == 361) {
                        temp = 0;
                    }

                    if (!isRollRandomNumberAlreadyAdded(temp)) {
                        tempArrayList.add(String.valueOf(temp));
                    }
                }
            } else if (end < start && end < 0) {
                // A negative end is a signed range, walked upward from end to start.
                for (int temp=end; temp<=start; temp++) {
                    if (!isRollRandomNumberAlreadyAdded(temp)) {
                        tempArrayList.add(String.valueOf(temp));
                    }
                }
            } else if (end < start) {
                for (int temp=end; temp<=start; temp--) {
                    if (temp == -1) {
                        temp = start + 2;

                        for (int tempNext=start; tempNext<=359; tempNext++) {
                            if (!isRollRandomNumberAlreadyAdded(tempNext)) {
                                tempArrayList.add(String.valueOf(tempNext));
                            }
                        }
                    } else {
                        if (!isRollRandomNumberAlreadyAdded(temp)) {
                            tempArrayList.add(String.valueOf(temp));
                        }
                    }
                }
            } else {
                if (!isRollRandomNumberAlreadyAdded(end)) {
                    tempArrayList.add(String.valueOf(end));
                }
            }
        } else if (type == "TILT") {
            if (end > start) {
                for (int temp=start; temp<=end; temp++) {
                    if (temp == 361) {
                        temp = 0;
                    }

                    if (!isTiltRandomNumberAlreadyAdded(temp)) {
                        tempArrayList.add(String.valueOf(temp));
                    }
                }
            } else if (end < start) {
                for (int temp=end; temp<=start; temp--) {
                    if (temp == -1) {
                        temp = start + 2;

                        for (int tempNext=start; tempNext<=359; tempNext++) {
                            if (!isTiltRandomNumberAlreadyAdded(tempNext)) {
                                tempArrayList.add(String.valueOf(tempNext));
                            }
                        }
                    } else {
                        if (!isTiltRandomNumberAlreadyAdded(temp)) {
                            tempArrayList.add(String.valueOf(temp));
                        }
                    }
                }
            } else {
                if (!isTiltRandomNumberAlreadyAdded(end)) {
                    tempArrayList.add(String.valueOf(end));
                }
            }
        }


        // The pick is recorded after it is chosen, so the next call measures distance from it. Key
        // 24 clears the history, so the next skill level starts fresh.
        if (type == "ROTATE") {
            randomVal = returnNextMMDRandomNumber(tempArrayList);
            rotateAddedRandomArrayList.add(String.valueOf(randomVal));
            if (key == 24) {
                rotateAddedRandomArrayList.clear();
            }
        } else if (type == "ROLL") {
            randomVal = returnNextRollMMDRandomNumber(tempArrayList);
            rollAddedRandomArrayList.add(String.valueOf(randomVal));
            if (key == 24) {
                rollAddedRandomArrayList.clear();
            }
        } else if (type == "TILT") {
            randomVal = returnNextTiltMMDRandomNumber(tempArrayList);
            tiltAddedRandomArrayList.add(String.valueOf(randomVal));
            if (key == 24) {
                tiltAddedRandomArrayList.clear();
            }
        }


        DebugLog.log("random val " + randomVal);


        return randomVal;
    }


    /**
     * Shuffles, then takes the first candidate. If a previous pick exists and that candidate is
     * closer to it than MMD, the shuffled list is scanned for the first value strictly farther
     * away. Example: previous 100, MMD 30, first 110 (distance 10), scan finds 200 (distance 100),
     * so 200 is returned. If no value qualifies, the result stays 0 and falls back to the first
     * candidate. With no empty check, the list must hold at least one candidate.
     */
    private int returnNextMMDRandomNumber(ArrayList<String> tempArrayListData) {
        Collections.shuffle(tempArrayListData);
        int randomNumber = Integer.parseInt(tempArrayListData.get(0));
        int returnRandomNumber = 0;

        int MMDValue = slotDetails.getMMD();

        //get previous added random value
        if (rotateAddedRandomArrayList.size() > 0) {
            int previousRandomVal = Integer.valueOf(rotateAddedRandomArrayList.get(rotateAddedRandomArrayList.size() - 1));

            //get the difference of 2 numbers between previous value and new random value

            int diff = distance(previousRandomVal, randomNumber);

            //find whether difference is smaller than mmd

            if (MMDValue > diff) {
                for (int temp = 0; temp < tempArrayListData.size(); temp++) {
                    int tempNumber = Integer.valueOf(tempArrayListData.get(temp));

                    diff = distance(previousRandomVal, tempNumber);

                    if (MMDValue < diff) {
                        //this value is greater than mmd so add this value.
                        returnRandomNumber = tempNumber;
                        break;
                    }
                }
            } else {
                returnRandomNumber = randomNumber;
            }
        } else {
            returnRandomNumber = randomNumber;
        }

        if (returnRandomNumber == 0) {
            returnRandomNumber = randomNumber;
        }

        return returnRandomNumber;
    }


    /**
     * Same selection as the rotate helper, using the roll MMD and roll history; an empty candidate
     * list returns 0.
     */
    private int returnNextRollMMDRandomNumber(ArrayList<String> tempArrayListData) {
        Collections.shuffle(tempArrayListData);
        int returnRandomNumber = 0;

        if (tempArrayListData.size() > 0) {
            int randomNumber = Integer.parseInt(tempArrayListData.get(0));


            int MMDValue = slotDetails.getRollMMD();

            //get previous added random value
            if (rollAddedRandomArrayList.size() > 0) {
                int previousRandomVal = Integer.valueOf(rollAddedRandomArrayList.get(rollAddedRandomArrayList.size() - 1));

                //get the difference of 2 numbers between previous value and new random value
                int diff = distance(previousRandomVal, randomNumber);

                //find whether difference is smaller than mmd
                if (MMDValue > diff) {
                    for (int temp = 0; temp < tempArrayListData.size(); temp++) {
                        int tempNumber = Integer.valueOf(tempArrayListData.get(temp));
                        diff = distance(previousRandomVal, tempNumber);

                        if (MMDValue < diff) {
                            //this value is greater than mmd so add this value.
                            returnRandomNumber = tempNumber;
                            break;
                        }
                    }
                } else {
                    returnRandomNumber = randomNumber;
                }
            } else {
                returnRandomNumber = randomNumber;
            }

            if (returnRandomNumber == 0) {
                returnRandomNumber = randomNumber;
            }
        }


        return returnRandomNumber;
    }

    /**
     * Same selection, using the tilt MMD and tilt history; an empty candidate list returns the
     * starting value 45.
     */
    private int returnNextTiltMMDRandomNumber(ArrayList<String> tempArrayListData) {
        Collections.shuffle(tempArrayListData);
        int returnRandomNumber = 45;

        if (tempArrayListData.size() > 0) {
            int randomNumber = Integer.parseInt(tempArrayListData.get(0));

            int MMDValue = slotDetails.getTiltMMD();

            //get previous added random value
            if (tiltAddedRandomArrayList.size() > 0) {
                int previousRandomVal = Integer.valueOf(tiltAddedRandomArrayList.get(tiltAddedRandomArrayList.size() - 1));

                //get the difference of 2 numbers between previous value and new random value
                int diff = distance(previousRandomVal, randomNumber);

                //find whether difference is smaller than mmd

                if (MMDValue > diff) {
                    for (int temp = 0; temp < tempArrayListData.size(); temp++) {
                        int tempNumber = Integer.valueOf(tempArrayListData.get(temp));

                        diff = distance(previousRandomVal, tempNumber);

                        if (MMDValue < diff) {
                            //this value is greater than mmd so add this value.
                            returnRandomNumber = tempNumber;
                            break;
                        }
                    }
                } else {
                    returnRandomNumber = randomNumber;
                }
            } else {
                returnRandomNumber = randomNumber;
            }

            if (returnRandomNumber == 0) {
                returnRandomNumber = randomNumber;
            }
        }
        return returnRandomNumber;
    }

    /**
     * Acts only for trap games. It replaces the static list with the one the modal returned and
     * regenerates presentations for each modified skill level.
     */
    public void getTrapSetupDetails(ArrayList<TrapSkillLevelSetupDataModel> dataList) {

        if (gameType == GameType.TRAP_GAME) {

            trapSetupSavedDataList = new ArrayList<TrapSkillLevelSetupDataModel>();

            trapSetupSavedDataList = dataList;

            if (trapSetupSavedDataList.size() > 0) {

                // Skill level numbers are compared as strings, so the order is lexicographic: 10
                // would sort before 2.
                Collections.sort(trapSetupSavedDataList, (lhs, rhs) -> String.valueOf(lhs.getSkillLevelNumber()).compareTo(String.valueOf(rhs.getSkillLevelNumber())));

                for (TrapSkillLevelSetupDataModel data : trapSetupSavedDataList) {
                    // slotDetails is replaced for every entry, modified or not, so the generation
                    // below reads that level's ranges and MMD values.
                    slotDetails = data;

                    if (data.isModified()) {
                        //delete the presentation data of the selected skill level of the game
                        dbHelper.deletePresentationWithSkillLevelTableData(gameID, data.getSkillLevelNumber());

                        //delete the trap presentation data of the selected skill level of that game
                        dbHelper.deleteTrapPresentationByGameID(gameID, data.getSkillLevelNumber());

                        //Presentations are only generated when the rotate range and MMD allow it.
                        int rotateStart = Integer.parseInt(slotDetails.getRotateStart());
                        int rotateEnd = Integer.parseInt(slotDetails.getRotateEnd());

                        // An ascending range uses its plain width; otherwise the shortest circular
                        // distance is used. Example: start 10, end 100 gives 90. Start 300, end 30
                        // gives 270, which becomes 90.
                        int diffVal = rotateEnd > rotateStart ? rotateEnd - rotateStart : distance(rotateStart, rotateEnd);

                        int MMD = slotDetails.getMMD();

                        // The range must be wider than 25 and wider than MMD. Example: width 90
                        // with MMD 40 passes, while width 20 fails whatever the MMD.
                        if (diffVal > 25 && MMD < diffVal) {
                            // Keys 0 to 24 make 25 presentations; key 24 also clears the
                            // picked-value histories.
                            for (int temp = 0; temp < 25; temp++) {
                                generateNewPresentation(temp);
                            }

                            tvPresentationsCount.setText(String.valueOf(adapter.getItemCount()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Roll, rotate and tilt are drawn in that order from the current slotDetails. The machine name
     * and slot come from the last setupSelectedMachineData call, made when the fragment last
     * became visible. Each row is saved before it is added, so it carries its stored id.
     */
    private void generateNewPresentation(int key) {
        PresentationUiData presentation = new PresentationUiData(adapter.getNumberForNewPresentation());
        presentation.setRoll(generateRandomValues("ROLL", key));
        presentation.setRotate(generateRandomValues("ROTATE", key));
        presentation.setTilt(generateRandomValues("TILT", key));
        presentation.setMachineName(machineName);
        presentation.setMachineSlotNumber(slotNumber);
        presentation.setSkillLevel(slotDetails.getSkillLevelNumber());

        long id = presentationsRepository.createNewPresentation(presentation, gameID);
        presentation.setId(id);
        presentations.add(presentation);
        adapter.addPresentation(presentation);
        hideKeyboard();
    }

    /**
     * The bundle keys must match the ones getArgs reads.
     */
    public static FiStandPresentationSetupFragment newInstance(int gameId, String gameName, GameType gameType) {
        FiStandPresentationSetupFragment fragment = new FiStandPresentationSetupFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("extra_game_id", gameId);
        bundle.putString("extra_game_name", gameName);
        bundle.putSerializable("extra_game_type", gameType);

        fragment.setArguments(bundle);

        return fragment;
    }
}
