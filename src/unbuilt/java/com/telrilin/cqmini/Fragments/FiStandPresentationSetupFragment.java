/*
 * Manages a game's presentation list, where each row holds rotate, roll and tilt angles, a machine
 * and a skill level, for five-stand or trap games, and keeps it in step with DBGamesHelper. Rows
 * live in the static setupPresSavedDataList, and each screen refresh builds a new
 * FiStandPresentationSetupAdapter over it, filtered by the spinner's skill level for trap games.
 * Machine choices come from the static slot list owned by FiStandMachinesSetupFragment, which
 * loadConnectedMachines fills from the database when it is empty. Closing the trap skill-level
 * dialog deletes each modified level's rows and regenerates 25 random presentations whose
 * successive angles aim to stay apart by at least the level's MMD. onActivityCreated must run
 * before the first visible load, because it creates the lists that loading and generation use.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Adapters.FiStandPresentationSetupAdapter;
import com.telrilin.cqmini.Adapters.listener.OnPresentationInteractionListener;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.utils.SimpleOnItemSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class FiStandPresentationSetupFragment extends Fragment {
    private Button btnAddPresentation, btnSkillLevelSetup, btnSave;
    private TextView tvPresentationsCount, tvLabelLevel;
    private Spinner spinnerSkillLevel;

    private MainActivity mainActivity;
    private DBGamesHelper dbHelper;
    private FiStandPresentationSetupAdapter adapter;
    private SwipeMenuListView listViewPresentations;
    private CheckBox cbIsKeyboardSelected;
    private LinearLayout llContainerTTTZone, llContainerKeyboard;

    /**
     * Angles already handed out in the current batch of 25, kept as decimal strings, one list per
     * axis; generateRandomValues leaves these out of its candidates and clears each list after
     * batch index 24.
     */
    private ArrayList<String> rotateAddedRandomArrayList, rollAddedRandomArrayList, tiltAddedRandomArrayList;

    /**
     * Skill-level settings that the random generator reads: angle ranges, the MMD values per axis
     * and the skill level number. getTrapSetupDetails swaps it to each modified level before
     * generating that level.
     */
    private TrapSkillLevelSetupDataModel slotDetails;

    /**
     * isAttached lets setUserVisibleHint skip work until onAttach has stored mainActivity;
     * isFragmentLoaded picks a full database load the first time the fragment is shown and a
     * lighter machine refresh on later showings.
     */
    private boolean isAttached = false;
    private boolean isFragmentLoaded = false;
    /**
     * Delay, in milliseconds, before recreateAdapterWithUpdatedData scrolls to the selected row.
     */
    private static final int SCROLL_DELAY = 300;

    /**
     * These defaults stay in place when the fragment gets no arguments; gameType then remains
     * null, and every type-specific view is hidden.
     */
    private int gameID = 0;
    private String gameName = "";
    private GameType gameType;
    private boolean isKeyboardSelected = false;
    /**
     * The static lists are shared by every instance and by other classes; onActivityCreated
     * replaces the two presentation lists with new empty ones.
     */
    public static ArrayList<FiStandPresentationSetupDataModel> setupPresSavedDataList;
    public static ArrayList<FiStandPresentationSetupDataModel> tempSetupPresSavedDataList;
    public static ArrayList<TrapSkillLevelSetupDataModel> trapSetupSavedDataList;
    /**
     * Collects the number of each deleted presentation. This class only appends to it and never
     * resets it.
     */
    public static ArrayList<Integer> deletedPresentations = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws; its mGlobals and machinesManager
        // are used throughout.
        mainActivity = (MainActivity) context;
        isAttached = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dbHelper = new DBGamesHelper(getActivity());
        // Arguments are read before inflation so that setupContentVisibility, called below, can
        // use gameType.
        getArgs();
        // Cleared on every view creation; getTrapSetupDetails later replaces it with the dialog's
        // list.
        trapSetupSavedDataList = new ArrayList<>();

        View rootView = inflater.inflate(R.layout.fragment_fi_stand_presentation_setup, container, false);
        btnAddPresentation = rootView.findViewById(R.id.btnAddPresentation);
        btnSkillLevelSetup = rootView.findViewById(R.id.btnSkillLevelSetup);
        btnSave = rootView.findViewById(R.id.btnSave);
        tvPresentationsCount = rootView.findViewById(R.id.tvPresentationsCount);
        spinnerSkillLevel = rootView.findViewById(R.id.spinnerSkillLevel);
        tvLabelLevel = rootView.findViewById(R.id.tvLabelLevel);
        listViewPresentations = rootView.findViewById(R.id.listViewPresentations);
        cbIsKeyboardSelected = rootView.findViewById(R.id.checkBoxIsKeyboard);
        llContainerTTTZone = rootView.findViewById(R.id.llContainerTTTZone);
        llContainerKeyboard = rootView.findViewById(R.id.llContainerKeyboard);

        // These calls need the views found above; the spinner's first selection callback filters
        // setupPresSavedDataList, which onActivityCreated creates.
        implementListeners();
        setupSkillLevelsSpinner();
        setupContentVisibility();

        return rootView;
    }

    private void setupContentVisibility() {
        // Five-stand games add and save rows by hand, while trap games manage rows per skill level
        // through the dialog and the spinner. With a null gameType every view here stays hidden.
        btnAddPresentation.setVisibility(gameType == GameType.FIVE_STAND ? View.VISIBLE : View.GONE);
        btnSave.setVisibility(gameType == GameType.FIVE_STAND ? View.VISIBLE : View.GONE);

        btnSkillLevelSetup.setVisibility(gameType == GameType.TRAP_GAME ? View.VISIBLE : View.GONE);
        tvLabelLevel.setVisibility(gameType == GameType.TRAP_GAME ? View.VISIBLE : View.GONE);
        spinnerSkillLevel.setVisibility(gameType == GameType.TRAP_GAME ? View.VISIBLE : View.GONE);
    }

    private void getArgs() {
        if (getArguments() != null) {
            gameID = getArguments().getInt("extra_game_id");
            gameName = getArguments().getString("extra_game_name");
            gameType = (GameType) getArguments().getSerializable("extra_game_type");
        }
    }

    private void setupSkillLevelsSpinner() {
        final Integer[] skillLevelItems = new Integer[]{1, 2, 3, 4, 5};
        // Offers skill levels 1 to 5, with level 1 selected first.
        spinnerSkillLevel.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, skillLevelItems));
        spinnerSkillLevel.setSelection(0);
        spinnerSkillLevel.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(final int position) {
                // Maps the selected position to its level: position 0 is level 1, and position 4
                // is level 5.
                onSkillLevelItemSelected(skillLevelItems[position]);
            }
        });
    }

    private void onSkillLevelItemSelected(final int skillLevel) {
        // Builds a new list holding only this level's rows, so the adapter sees the same model
        // objects but never the shared list itself.
        final ArrayList<FiStandPresentationSetupDataModel> data = new ArrayList<>();
        for (final FiStandPresentationSetupDataModel item : setupPresSavedDataList) {
            if (item.getSkillLevelNumber() == skillLevel) {
                data.add(item);
            }
        }
        adapter = new FiStandPresentationSetupAdapter(data, requireContext(), listener);
        adapter.setIsKeyboardSelected(isKeyboardSelected);
        listViewPresentations.setAdapter(adapter);
    }

    private void implementListeners() {
        btnSave.setOnClickListener(view -> onSaveClick());
        // false with -1 creates a row with angles "0" and no random generation; the size argument
        // is only read when random values are generated.
        btnAddPresentation.setOnClickListener(view -> addPresentationView(false, -1));
        btnSkillLevelSetup.setOnClickListener(view -> showSkillLevelTrapSetupModal());
        // The keyboard flag is always forwarded to the adapter when one exists. Hiding the zone and keyboard
        // panels and clearing selections happens only on a real tap, not when the box is checked
        // from code.
        cbIsKeyboardSelected.setOnCheckedChangeListener((view, isChecked) -> {
            isKeyboardSelected = isChecked;
            if (adapter != null) adapter.setIsKeyboardSelected(isChecked);
            if (view.isPressed()) {
                llContainerTTTZone.setVisibility(View.GONE);
                llContainerKeyboard.setVisibility(View.GONE);
                if (adapter != null) adapter.removeSelections();
            }
        });
    }

    private void onSaveClick() {
        // Saves only the rows the current adapter holds, one database update per row.
        if (adapter != null && adapter.getData() != null) {
            for (final FiStandPresentationSetupDataModel item : adapter.getData()) {
                dbHelper.updatePresentations(item);
            }
        }
    }

    /**
     * Replaces the adapter with one over the given rows, using the activity as context. When
     * isChanged is true, selection must be a valid index into data, because that row is passed to
     * the adapter's callG2POnRow before the adapter is attached.
     */
    public void recreateAdapterWithUpdatedData(final ArrayList<FiStandPresentationSetupDataModel> data, final boolean isSelection, final int selection, final boolean isChanged) {
        adapter = new FiStandPresentationSetupAdapter(data, mainActivity, listener);
        adapter.setIsKeyboardSelected(isKeyboardSelected);
        if (isChanged) {
            adapter.callG2POnRow(data.get(selection));
        }
        listViewPresentations.setAdapter(adapter);

        if (isSelection) {
            // Handler posts the scroll SCROLL_DELAY (300 ms) later, after the list has received
            // the new adapter.
            new Handler().postDelayed(() -> listViewPresentations.smoothScrollToPosition(selection), SCROLL_DELAY);
        }
    }

    public final OnPresentationInteractionListener listener = new OnPresentationInteractionListener() {
        @Override
        public void onPresentationDeleted(FiStandPresentationSetupDataModel model) {
            // The count is read from the shared list, not from the adapter's possibly filtered
            // list.
            tvPresentationsCount.setText(String.valueOf(setupPresSavedDataList.size()));
            // The deleted row's presentation number is stored so that other code can act on it.
            deletedPresentations.add(model.getPresentationNo());
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView and resets every working list, so any presentations from an
        // earlier activity are dropped until the next database load.
        setupPresSavedDataList = new ArrayList<>();
        tempSetupPresSavedDataList = new ArrayList<>();
        rotateAddedRandomArrayList = new ArrayList<>();
        rollAddedRandomArrayList = new ArrayList<>();
        tiltAddedRandomArrayList = new ArrayList<>();
        slotDetails = new TrapSkillLevelSetupDataModel();
        mainActivity.mGlobals.updateContainersUI();
        mainActivity.mGlobals.isPresentationLayoutLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Cleared on each visibility change, whether shown or hidden.
        if (mainActivity != null)
            mainActivity.mGlobals.userSelect = false;

        if (isAttached) {
            // On the first showing after attach, the database is loaded in full; that load ends
            // with loadConnectedMachines, so later showings call only that refresh to pick up slot
            // changes.
            if (isVisibleToUser && !isFragmentLoaded) {
                loadPresentationsDataFromDatabase();
                isFragmentLoaded = true;
            } else if (isVisibleToUser) {
                hideKeyboard();
                loadConnectedMachines();
            }
        }
        // Cleared on each showing, even before the fragment is attached.
        if (isVisibleToUser)
            Globals.isFromMenuSetupScreen = false;
    }


    private void showSkillLevelTrapSetupModal() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        TrapSkillLevelSetupFragment editNameDialogFragment = new TrapSkillLevelSetupFragment();
        final Bundle args = new Bundle();
        final TrapSkillLevelSetupDataModel model = new TrapSkillLevelSetupDataModel();
        model.setGameID(gameID);
        model.setGameName(gameName);
        args.putSerializable("DATA", model);
        editNameDialogFragment.setArguments(args);
        editNameDialogFragment.show(fm, "dialog");
        // show() commits the fragment transaction asynchronously; executing pending transactions
        // at once creates the dialog, so getDialog() below is not null.
        fm.executePendingTransactions();

        // The flag holds one value while the dialog is open and is set back when it closes.
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 28;
        editNameDialogFragment.getDialog().setOnDismissListener(dialogInterface -> {
            mainActivity.mGlobals.ON_FRAGMENT_FLAG = 21;
            // The dialog leaves its results in its static trapSetupSavedDataList, and they are
            // read here only after it has been dismissed.
            getTrapSetupDetails(TrapSkillLevelSetupFragment.trapSetupSavedDataList);
        });
    }

    private void loadConnectedMachines() {
        // Single-entry placeholder given to slots loaded here; the real choices are built below.
        final String[] emptyConnectedMinis = new String[]{""};
        // This is the same list object that the machines fragment holds, so rows added below are
        // seen there too.
        final ArrayList<FiStandMachinesSetupDataModel> mInitialSlots = FiStandMachinesSetupFragment.setupSavedDataList;
        boolean isConnected = mainActivity.machinesManager.hasConnectedMachines();

        // Reads slots from the database only when no slots are already loaded. Each model records
        // the cursor's row count as its total.
        if (mInitialSlots.size() <= 0) {
            final Cursor cursor = dbHelper.getFiStandMachinesSetup(isConnected, gameID);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    final FiStandMachinesSetupDataModel model = new FiStandMachinesSetupDataModel();
                    model.setGameID(gameID);
                    model.setGameName(gameName);
                    model.setMachineSlotNo(Integer.parseInt(cursor.getString(cursor.getColumnIndex("machineSlotNo"))));
                    model.setMachineName(cursor.getString(cursor.getColumnIndex("machineName")));
                    model.setxPos(cursor.getString(cursor.getColumnIndex("xPos")));
                    model.setyPos(cursor.getString(cursor.getColumnIndex("yPos")));
                    model.setTotalMachines(cursor.getCount());
                    model.setAllConnectedMinis(emptyConnectedMinis);
                    mInitialSlots.add(model);
                } while (cursor.moveToNext());
            }
        }

        String[] allConnectedMachines;

        // Choices are "Select" followed by one entry per slot: machine names while machines are
        // connected, and slot numbers otherwise. For two slots numbered 1 and 2, not connected,
        // this gives ["Select","1","2"].
        if (mInitialSlots.size() > 0) {
            if (mainActivity.machinesManager.hasConnectedMachines()) {
                allConnectedMachines = new String[mInitialSlots.size() + 1];
                allConnectedMachines[0] = "Select";
                for (int i = 1; i <= mInitialSlots.size(); i++) {
                    allConnectedMachines[i] = mInitialSlots.get(i - 1).getMachineName();
                }
            } else {
                allConnectedMachines = new String[mInitialSlots.size() + 1];
                allConnectedMachines[0] = "Select";
                for (int i = 1; i <= mInitialSlots.size(); i++) {
                    allConnectedMachines[i] = Integer.toString(mInitialSlots.get(i - 1).getMachineSlotNo());
                }
            }
        } else {
            allConnectedMachines = new String[]{"No Machine Slots"};
        }

        // Each presentation gets the new choices. For trap games its machine is also set to the
        // first selected slot, given by name or by slot number in the same way as the choices.
        for (int i = 0; i < setupPresSavedDataList.size(); i++) {
            FiStandPresentationSetupDataModel model = setupPresSavedDataList.get(i);
            model.setAllConnectedMinis(allConnectedMachines);

            for (FiStandMachinesSetupDataModel item : mInitialSlots) {
                if ((gameType == GameType.TRAP_GAME) && item.isMachineSelected()) {
                    if (mainActivity.machinesManager.hasConnectedMachines()) {
                        setupPresSavedDataList.get(i).setMachineName(item.getMachineName());
                    } else {
                        setupPresSavedDataList.get(i).setMachineName(String.valueOf(item.getMachineSlotNo()));
                    }
                    break;
                }
            }
        }

        if (setupPresSavedDataList.size() > 0) {
            // The trap list shows only rows matching the spinner's level; the five-stand list
            // shows the shared list itself. Nothing is rebound when the list is empty.
            if (gameType == GameType.TRAP_GAME) {
                final int skillLevel = Integer.parseInt(spinnerSkillLevel.getSelectedItem().toString());
                ArrayList<FiStandPresentationSetupDataModel> data = new ArrayList<>();

                for (FiStandPresentationSetupDataModel item : setupPresSavedDataList) {
                    if (item.getSkillLevelNumber() == skillLevel) {
                        data.add(item);
                    }
                }

                adapter = new FiStandPresentationSetupAdapter(data, requireContext(), listener);
            } else {
                adapter = new FiStandPresentationSetupAdapter(setupPresSavedDataList, requireContext(), listener);
            }

            adapter.setIsKeyboardSelected(isKeyboardSelected);
            listViewPresentations.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainActivity.mGlobals.isPresentationLayoutLoaded = false;
    }

    private void hideKeyboard() {
        // Hides the soft keyboard for the fragment's window and, if some view has focus, for that
        // view's window too. It needs an attached activity and a created view.
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        if (getActivity().getCurrentFocus() != null) {
            mgr.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Turns one of slotDetails' range strings into an int, chosen by the action key. An unknown
     * key gives 0, and text that is not numeric throws NumberFormatException.
     */
    private int getFieldSetupValues(String action) {
        int value = 0;

        switch (action) {
            case "ROTATEMIN":
                value = Integer.valueOf(slotDetails.getRotateStart());
                break;
            case "ROTATEMAX":
                value = Integer.valueOf(slotDetails.getRotateEnd());
                break;
            case "ROLLMIN":
                value = Integer.valueOf(slotDetails.getRollStart());
                break;
            case "ROLLMAX":
                value = Integer.valueOf(slotDetails.getRollEnd());
                break;
            case "TILTMIN":
                value = Integer.valueOf(slotDetails.getTiltStart());
                break;
            case "TILTMAX":
                value = Integer.valueOf(slotDetails.getTiltEnd());
                break;
        }
        return value;
    }

    /*GETTING START AND END VALUES*/
    private int getStartRotateValue() {
        final int value = getFieldSetupValues("ROTATEMIN");
        return value;
    }

    private int getEndRotateValue() {
        final int value = getFieldSetupValues("ROTATEMAX");
        return value;
    }

    private int getStartRollValue() {
        final int value = getFieldSetupValues("ROLLMIN");
        return value;
    }

    private int getEndRollValue() {
        final int value = getFieldSetupValues("ROLLMAX");
        return value;
    }

    private int getStartTiltValue() {
        final int value = getFieldSetupValues("TILTMIN");
        return value;
    }

    private int getEndTiltValue() {
        final int value = getFieldSetupValues("TILTMAX");
        return value;
    }

    private boolean isRotateRandomNumberAlreadyAdded(int number) {
        boolean isFound = (false);
        if (rotateAddedRandomArrayList.size() > 0) {
            for (int i = 0; i < rotateAddedRandomArrayList.size(); i++) {
                // The parsed value is unboxed, so this compares numbers and not object identity.
                if (Integer.valueOf(rotateAddedRandomArrayList.get(i)) == number) {
                    isFound = true;
                }
            }
        }
        return isFound;
    }

    private boolean isRollRandomNumberAlreadyAdded(int number) {
        boolean isFound = (false);
        if (rollAddedRandomArrayList.size() > 0) {
            for (int i = 0; i < rollAddedRandomArrayList.size(); i++) {
                if (Integer.valueOf(rollAddedRandomArrayList.get(i)) == number) {
                    isFound = true;
                }
            }
        }
        return isFound;
    }

    private boolean isTiltRandomNumberAlreadyAdded(int number) {
        boolean isFound = (false);
        if (tiltAddedRandomArrayList.size() > 0) {
            for (int i = 0; i < tiltAddedRandomArrayList.size(); i++) {
                if (Integer.valueOf(tiltAddedRandomArrayList.get(i)) == number) {
                    isFound = true;
                }
            }
        }
        return isFound;
    }

    /**
     * Builds the list of candidate angles for one axis from slotDetails' start and end, leaving
     * out those already used in this batch. It then picks one with the axis's MMD rule and records
     * it. Calls for the same axis within one batch therefore return distinct values while
     * candidates remain.
     */
    private int generateRandomValues(String type, int index) {
        new Random();
        int endValue = 0, startValue = 0;

        if (type == "ROTATE") {
            endValue = getEndRotateValue();
            startValue = getStartRotateValue();
        }

        if (type == "ROLL") {
            endValue = getEndRollValue();
            startValue = getStartRollValue();
        }

        if (type == "TILT") {
            endValue = getEndTiltValue();
            startValue = getStartTiltValue();
        }

        ArrayList<String> allValues = new ArrayList<String>();

        if (type == "ROTATE") {
            // Range that runs upward: start to end, both included. For 90 to 150 that is 61
            // candidates.
            if (endValue > startValue) {
                for (int i = startValue; i <= endValue; i++) {
                    if (i == 361) {
                        i = 0;
                    }
                    if (!isRotateRandomNumberAlreadyAdded(i)) {
                        allValues.add(String.valueOf(i));
                    }
                }
            } else if (endValue < startValue) {
                // Range that wraps through 0: the loop walks down from end until it reaches 0,
                // then jumps past start so it ends after adding start to 360. For start 350 and
                // end 10 it collects 10 down to 1, then 350 to 360.
                for (int i = endValue; i <= startValue; i--) {
                    if (i == 0) {
                        i = startValue + 2;
                        for (int j = startValue; j <= 360; j++) {
                            if (!isRotateRandomNumberAlreadyAdded(j)) {
                                allValues.add(String.valueOf(j));
                            }
                        }
                    } else if (!isRotateRandomNumberAlreadyAdded(i)) {
                        allValues.add(String.valueOf(i));
                    }
                }
            } else if (!isRotateRandomNumberAlreadyAdded(endValue)) {
                allValues.add(String.valueOf(endValue));
            }
        }
        /*ROLL*/ else if (type == "ROLL") {
            if (endValue > startValue) {
                for (int i = startValue; i <= endValue; i++) {
                    if (i == 361) {
                        i = 0;
                    }
                    if (!isRollRandomNumberAlreadyAdded(i)) {
                        allValues.add(String.valueOf(i));
                    }
                }
            } else if (endValue < startValue && endValue < 0) {
                // A negative end is a signed range, walked upward from end to start.
                for (int i = endValue; i <= startValue; i++) {
                    if (!isRollRandomNumberAlreadyAdded(i)) {
                        allValues.add(String.valueOf(i));
                    }
                }
            } else if (endValue < startValue) {//NOTE: in roll max allowed value is 359 and min is -1
                // Wrapping roll range: the loop walks down from end until it reaches -1, then adds
                // start to 359. For start 300 and end 20 it collects 20 down to 0, then 300 to
                // 359.
                for (int i = endValue; i <= startValue; i--) {
                    if (i == -1) {
                        i = startValue + 2;
                        for (int j = startValue; j <= 359; j++) {
                            if (!isRollRandomNumberAlreadyAdded(j)) {
                                allValues.add(String.valueOf(j));
                            }
                        }
                    } else if (!isRollRandomNumberAlreadyAdded(i)) {
                        allValues.add(String.valueOf(i));
                    }
                }
            } else if (!isRollRandomNumberAlreadyAdded(endValue)) {
                allValues.add(String.valueOf(endValue));
            }
        }
        /*TILT*/ else if (type == "TILT") {
            if (endValue > startValue) {
                for (int i = startValue; i <= endValue; i++) {
                    if (i == 361) {
                        i = 0;
                    }
                    if (!isTiltRandomNumberAlreadyAdded(i)) {
                        allValues.add(String.valueOf(i));
                    }
                }
            } else if (endValue < startValue) {//NOTE: in tilt max allowed value is 359 and min is -1
                // Wrapping tilt range, built like roll: end down to 0, then start to 359.
                for (int i = endValue; i <= startValue; i--) {
                    if (i == -1) {
                        i = startValue + 2;
                        for (int j = startValue; j <= 359; j++) {
                            if (!isTiltRandomNumberAlreadyAdded(j)) {
                                allValues.add(String.valueOf(j));
                            }
                        }
                    } else if (!isTiltRandomNumberAlreadyAdded(i)) {
                        allValues.add(String.valueOf(i));
                    }
                }
            } else if (!isTiltRandomNumberAlreadyAdded(endValue)) {
                allValues.add(String.valueOf(endValue));
            }
        }

        int finalValue = 0;

        if (type == "ROTATE") {
            finalValue = returnNextMMDRandomNumber(allValues);
            rotateAddedRandomArrayList.add(String.valueOf(finalValue));
            // Index 24 is the last call of a 25-row batch, so used values are forgotten and the
            // next batch may reuse them.
            if (index == 24) {
                rotateAddedRandomArrayList.clear();
            }
        } else if (type == "ROLL") {
            finalValue = returnNextRollMMDRandomNumber(allValues);
            rollAddedRandomArrayList.add(String.valueOf(finalValue));
            if (index == 24) {
                rollAddedRandomArrayList.clear();
            }
        } else if (type == "TILT") {
            finalValue = returnNextTiltMMDRandomNumber(allValues);
            tiltAddedRandomArrayList.add(String.valueOf(finalValue));
            if (index == 24) {
                tiltAddedRandomArrayList.clear();
            }
        }

        DebugLog.log("random val " + finalValue);

        return finalValue;
    }


    /**
     * Shortest angular gap on a 360-degree circle: distance(350, 10) gives 340, which is over 180,
     * so the result is 360 - 340 = 20; distance(10, 100) gives 90.
     */
    private static int distance(int a, int b) {
        int diff = Math.abs(b - a) % 360;
        return diff > 180 ? 360 - diff : diff;
    }

    /**
     * Shuffles the candidates and takes the first. If the previous rotate is closer to it than the
     * MMD, it scans for the first candidate farther than the MMD. It needs at least one candidate,
     * because get(0) on an empty list throws.
     */
    private int returnNextMMDRandomNumber(ArrayList<String> allValues) {
        Collections.shuffle(allValues);
        int firstMMDNum = Integer.parseInt(allValues.get(0));
        int slotMMDNum = slotDetails.getMMD();
        int finalNum = 0;

        if (rotateAddedRandomArrayList.size() > 0) {
            int lastAddedNum = Integer.valueOf(rotateAddedRandomArrayList.get(rotateAddedRandomArrayList.size() - 1));
            // Example with MMD 30 and previous 100: a first pick of 110 is only 10 away, so the
            // scan may pick 200, which is 100 away.
            if (slotMMDNum > distance(lastAddedNum, firstMMDNum)) {
                for (int i = 0; i < allValues.size(); i++) {
                    if (slotMMDNum < distance(lastAddedNum, Integer.valueOf(allValues.get(i)))) {
                        finalNum = Integer.valueOf(allValues.get(i));
                        break;
                    }
                }
            } else {
                finalNum = firstMMDNum;
            }
        } else {
            finalNum = firstMMDNum;
        }

        // A scan that finds nothing, or that finds 0, leaves finalNum at 0, so the first shuffled
        // candidate is used instead.
        return finalNum != 0 ? finalNum : firstMMDNum;
    }

    /**
     * Same selection as rotate, but using the roll MMD and roll history; an empty candidate list
     * returns 0.
     */
    private int returnNextRollMMDRandomNumber(final ArrayList<String> allValues) {
        Collections.shuffle(allValues);
        int finalNum = 0;
        if (allValues.size() > 0) {
            int firstMMDNum = Integer.parseInt(allValues.get(0));
            final int slotMMDNum = slotDetails.getRollMMD();
            if (rollAddedRandomArrayList.size() > 0) {
                final int lastAddedNum = Integer.valueOf(rollAddedRandomArrayList.get(rollAddedRandomArrayList.size() - 1));
                if (slotMMDNum > distance(lastAddedNum, firstMMDNum)) {
                    for (int i = 0; i < allValues.size(); i++) {
                        if (slotMMDNum < distance(lastAddedNum, Integer.valueOf(allValues.get(i)))) {
                            finalNum = Integer.valueOf(allValues.get(i));
                            break;
                        }
                    }
                } else {
                    finalNum = firstMMDNum;
                }
            } else {
                finalNum = firstMMDNum;
            }
            return finalNum != 0 ? finalNum : firstMMDNum;
        }
        return finalNum;
    }

    private int returnNextTiltMMDRandomNumber(final ArrayList<String> allValues) {
        Collections.shuffle(allValues);
        // Same selection as rotate, using the tilt MMD and tilt history; 45 is returned when there
        // are no candidates.
        int finalNum = 45;
        if (allValues.size() > 0) {
            final int firstMMDNum = Integer.parseInt(allValues.get(0));
            final int slotMMDNum = slotDetails.getTiltMMD();
            if (tiltAddedRandomArrayList.size() > 0) {
                final int lastAddedNum = Integer.valueOf(tiltAddedRandomArrayList.get(tiltAddedRandomArrayList.size() - 1));
                if (slotMMDNum > distance(lastAddedNum, firstMMDNum)) {
                    for (int i = 0; i < allValues.size(); i++) {
                        if (slotMMDNum < distance(lastAddedNum, Integer.valueOf(allValues.get(i)))) {
                            finalNum = Integer.valueOf(allValues.get(i));
                            break;
                        }
                    }
                } else {
                    finalNum = firstMMDNum;
                }
            } else {
                finalNum = firstMMDNum;
            }
            return finalNum != 0 ? finalNum : firstMMDNum;
        }
        return finalNum;
    }

    /**
     * Adds one presentation to the shared list and writes it to the database. isRandomWrite
     * selects generated angles from slotDetails, and size is the batch index passed on to the
     * generator.
     */
    private void addPresentationView(final boolean isRandomWrite, final int size) {
        hideKeyboard();
        final ArrayList<FiStandMachinesSetupDataModel> mInitialSlots = FiStandMachinesSetupFragment.setupSavedDataList;
        String[] allConnectedMachines;
        // Machine "0" and slot 0 are kept when no slot is selected.
        String machineName = "0";
        int slotNumber = 0;

        if (mInitialSlots.size() > 0) {
            if (mainActivity.machinesManager.hasConnectedMachines()) {
                allConnectedMachines = new String[mInitialSlots.size() + 1];
                allConnectedMachines[0] = "Select";
                for (int i = 1; i <= mInitialSlots.size(); i++) {
                    allConnectedMachines[i] = mInitialSlots.get(i - 1).getMachineName();
                    // The loop does not stop early, so when several slots are selected the last
                    // one gives the name and slot number.
                    if (mInitialSlots.get(i - 1).isMachineSelected()) {
                        machineName = mInitialSlots.get(i - 1).getMachineName();
                        slotNumber = mInitialSlots.get(i - 1).getMachineSlotNo();
                    }
                }
            } else {
                allConnectedMachines = new String[mInitialSlots.size() + 1];
                allConnectedMachines[0] = "Select";
                for (int i = 1; i <= mInitialSlots.size(); i++) {
                    allConnectedMachines[i] = Integer.toString(mInitialSlots.get(i - 1).getMachineSlotNo());
                    // Without connected machines, the selected slot is recorded only for trap
                    // games.
                    if (gameType == GameType.TRAP_GAME) {
                        if (mInitialSlots.get(i - 1).isMachineSelected()) {
                            machineName = mInitialSlots.get(i - 1).getMachineName();
                            slotNumber = mInitialSlots.get(i - 1).getMachineSlotNo();
                        }
                    }
                }
            }
        } else {
            allConnectedMachines = new String[]{"No Machine Slots"};
        }

        final FiStandPresentationSetupDataModel model = new FiStandPresentationSetupDataModel();

        int count = 0;
        // The new number is one above the highest existing number, or 1 for an empty list. Within
        // one regeneration the numbers keep rising across levels: 1 to 25, then 26 to 50.
        if (setupPresSavedDataList.size() > 0) {
            FiStandPresentationSetupDataModel max = Collections.max(setupPresSavedDataList, new PresentationCompare());
            count = max.getPresentationNo();
        } else {
            count = setupPresSavedDataList.size();
        }

        // Presentation numbers are not compacted, so gaps left by deletions stay.
        model.setPresentationNo(count + 1);
        model.setAllConnectedMinis(allConnectedMachines);
        model.setGameName(gameName);
        model.setGameID(gameID);
        model.setSlotNumber(String.valueOf(slotNumber));

        // Angles are generated in the order roll, rotate, tilt. The skill level is copied only for
        // generated rows.
        if (isRandomWrite) {
            model.setRoll(String.valueOf(generateRandomValues("ROLL", size)));
            model.setRotate(String.valueOf(generateRandomValues("ROTATE", size)));
            model.setTilt(String.valueOf(generateRandomValues("TILT", size)));
            model.setMachineName(machineName);
            model.setSkillLevelNumber(slotDetails.getSkillLevelNumber());
        } else {
            model.setRoll("0");
            model.setRotate("0");
            model.setTilt("0");
            model.setMachineName(machineName);
        }

        // For trap games the machine name is replaced by the first selected slot, given by name
        // when machines are connected and by slot number otherwise. Five-stand rows always get
        // "0".
        if (gameType == GameType.TRAP_GAME) {
            if (mInitialSlots.size() > 0)
                for (final FiStandMachinesSetupDataModel item : mInitialSlots) {
                    if (item.isMachineSelected()) {
                        if (mainActivity.machinesManager.hasConnectedMachines()) {
                            model.setMachineName(item.getMachineName());
                        } else {
                            model.setMachineName(String.valueOf(item.getMachineSlotNo()));
                        }
                        break;
                    }
                }
        } else {
            model.setMachineName("0");
        }

        // The row joins the shared list before the save, so trap rows are also counted in the next
        // presentation number.
        setupPresSavedDataList.add(model);
        if (gameType == GameType.FIVE_STAND) {
            tvPresentationsCount.setText(String.valueOf(setupPresSavedDataList.size()));
            if (setupPresSavedDataList.size() > 0) {
                adapter = new FiStandPresentationSetupAdapter(setupPresSavedDataList, requireContext(), listener);
                adapter.setIsKeyboardSelected(isKeyboardSelected);
                listViewPresentations.setAdapter(adapter);
            }
            // Keeps the list pinned to the bottom so the newly added five-stand row can be seen.
            listViewPresentations.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            listViewPresentations.setStackFromBottom(true);
        }

        // Every new row is stored immediately, whatever the game type.
        dbHelper.savePresentations(model, gameID);
    }

    /**
     * Rebuilds the shared list from the game's stored presentations, binds it and then refreshes
     * the machine choices. It needs the view, because the count label and spinner are used.
     */
    public void loadPresentationsDataFromDatabase() {
        // Replaces the shared list instead of clearing it, so any adapter built earlier keeps the
        // old list.
        setupPresSavedDataList = new ArrayList<>();

        final ArrayList<FiStandMachinesSetupDataModel> mInitialSlots = FiStandMachinesSetupFragment.setupSavedDataList;
        String[] allConnectedMachines;

        // These choices always hold slot numbers; loadConnectedMachines, at the end, replaces them
        // with names while machines are connected.
        if (mInitialSlots.size() > 0) {
            allConnectedMachines = new String[mInitialSlots.size() + 1];
            allConnectedMachines[0] = "Select";
            for (int i = 1; i <= mInitialSlots.size(); i++) {
                allConnectedMachines[i] = Integer.toString(mInitialSlots.get(i - 1).getMachineSlotNo());
            }
        } else {
            allConnectedMachines = new String[]{"No Machines"};
        }

        final Cursor cursor = dbHelper.getFiStandPresentationSetup(gameID);

        // An empty cursor leaves the list empty; the count shows 0 and no adapter is set.
        if (cursor.moveToFirst()) {
            do {
                final FiStandPresentationSetupDataModel model = new FiStandPresentationSetupDataModel();
                model.setPresentationNo(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PresentationNo"))));
                // A null machine name or slot number is stored as "0", the same default that new
                // rows use.
                if (cursor.getString(cursor.getColumnIndex("MachineName")) != null) {
                    model.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
                } else {
                    model.setMachineName("0");
                }

                if (cursor.getString(cursor.getColumnIndex("SlotNumber")) != null) {
                    model.setSlotNumber(cursor.getString(cursor.getColumnIndex("SlotNumber")));
                } else {
                    model.setSlotNumber("0");
                }

                model.setRotate(cursor.getString(cursor.getColumnIndex("Rotate")));
                model.setTilt(cursor.getString(cursor.getColumnIndex("Tilt")));
                model.setRoll(cursor.getString(cursor.getColumnIndex("Roll")));
                // A skill level that is not numeric or is null makes parseInt throw.
                model.setSkillLevelNumber(Integer.parseInt(cursor.getString(cursor.getColumnIndex("SkillLevelNumber"))));
                model.setAllConnectedMinis(allConnectedMachines);
                model.setGameID(gameID);
                model.setGameName(gameName);
                setupPresSavedDataList.add(model);
            } while (cursor.moveToNext());
        }

        tvPresentationsCount.setText(String.valueOf(setupPresSavedDataList.size()));
        if (setupPresSavedDataList.size() > 0) {
            if (gameType == GameType.TRAP_GAME) {
                int skillLevel = Integer.parseInt(spinnerSkillLevel.getSelectedItem().toString());
                ArrayList<FiStandPresentationSetupDataModel> data = new ArrayList<>();

                for (FiStandPresentationSetupDataModel item : setupPresSavedDataList) {
                    if (item.getSkillLevelNumber() == skillLevel) {
                        data.add(item);
                    }
                }

                adapter = new FiStandPresentationSetupAdapter(data, requireContext(), listener);
            } else {
                adapter = new FiStandPresentationSetupAdapter(setupPresSavedDataList, requireContext(), listener);
            }
            adapter.setIsKeyboardSelected(isKeyboardSelected);
            listViewPresentations.setAdapter(adapter);
        }

        // This also sets trap rows' machine names from the selected slot and binds the adapter
        // again.
        loadConnectedMachines();
    }

    /**
     * Runs only for trap games. For each modified skill level it deletes that level's stored rows
     * and may generate a new batch, then reloads everything from the database.
     */
    public void getTrapSetupDetails(final ArrayList<TrapSkillLevelSetupDataModel> model) {
        if (gameType == GameType.TRAP_GAME) {
            trapSetupSavedDataList = new ArrayList<>();
            trapSetupSavedDataList = model;

            if (trapSetupSavedDataList.size() > 0) {
                // Sorts by skill level compared as decimal text, so levels are regenerated in that
                // order.
                Collections.sort(trapSetupSavedDataList, (m1, m2) -> String
                        .valueOf(m1.getSkillLevelNumber())
                        .compareTo(String.valueOf(m2.getSkillLevelNumber())));

                // Emptied so presentation numbering for the regenerated rows starts at 1.
                setupPresSavedDataList.clear();
                int numberOfPres = 0;

                for (TrapSkillLevelSetupDataModel item : trapSetupSavedDataList) {
                    // Must be set before generation, because the generator and addPresentationView
                    // read the range, the MMD and the level from slotDetails.
                    slotDetails = item;
                    if (item.isModified()) {
                        // Both deletes run even when no new batch is generated for the level.
                        dbHelper.deletePresentationWithSkillLevelTableData(gameID, item.getSkillLevelNumber());
                        dbHelper.deleteTrapPresentationByGameID(gameID, item.getSkillLevelNumber());
                        // The span is end minus start when end is above start, for example 90 to
                        // 150 gives 60 and 10 to 350 gives 340; a range wrapping through 0 uses the
                        // angular distance, so 350 to 10 gives 20. A batch is generated only
                        // when the span exceeds 25 and the MMD is below the span. Otherwise the
                        // deleted level is left without presentations.
                        int rs = Integer.parseInt(slotDetails.getRotateStart()), re = Integer.parseInt(slotDetails.getRotateEnd());
                        numberOfPres = re > rs ? re - rs : distance(rs, re);
                        final int degreesPerShoot = slotDetails.getMMD();
                        if (numberOfPres > 25 && degreesPerShoot < numberOfPres) {
                            for (int i = 0; i < 25; i++) {
                                addPresentationView(true, i);
                            }
                        }
                    }
                }
                // Only a scratch list during generation; the rows are already in the database and
                // are read back by the next call.
                setupPresSavedDataList.clear();
            }
            loadPresentationsDataFromDatabase();
        }
    }

    /**
     * The argument keys here must match those read in getArgs.
     */
    public static FiStandPresentationSetupFragment newInstance(int gameID, String gameName, GameType gameType) {
        FiStandPresentationSetupFragment f = new FiStandPresentationSetupFragment();
        Bundle args = new Bundle();
        args.putInt("extra_game_id", gameID);
        args.putString("extra_game_name", gameName);
        args.putSerializable("extra_game_type", gameType);
        f.setArguments(args);
        return f;
    }

    /**
     * Orders rows by presentation number; addPresentationView uses it with Collections.max to find
     * the highest number.
     */
    private static class PresentationCompare implements Comparator<FiStandPresentationSetupDataModel> {
        @Override
        public int compare(FiStandPresentationSetupDataModel lhs, FiStandPresentationSetupDataModel rhs) {
            return Integer.valueOf(lhs.getPresentationNo())
                    .compareTo(Integer.valueOf(rhs.getPresentationNo()));
        }
    }
}
