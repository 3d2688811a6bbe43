/*
 * Draws a throwing field and a bar of slot buttons, and keeps the static list of saved control
 * zones in step with the slots the user has selected. The flow runs in this order: onAttach stores
 * the host activity, onActivityCreated creates the shared lists and reads the active field setup
 * id, continueTBuilder builds the TTTBuilder and fills the slot bar, and slot taps then reach
 * assignData. Each selection change reloads zone rows from DBGamesHelper into setupSavedDataList
 * through checkForActiveFieldSetup and passes that list, with machineSlotArrayList, to
 * TTTBuilder.setupField for redrawing. Button colour changes are posted to the UI thread.
 */
package com.telrilin.cqmini;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.TTTMachineSlotDataModel;
import com.telrilin.cqmini.Fragments.FiStandPresentationSetupFragment;
import com.telrilin.cqmini.Fragments.FieldSetupFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class TTTFragment extends Fragment implements View.OnClickListener {

    LinearLayout machines_bar_buttons_container;
    public int ttt_rotate_pos = 0;
    public int ttt_roll_pos = 0;
    public int ttt_tilt_pos = 0;
    public boolean isAllMachinesClicked = false;
    /**
     * Slot bar containers keyed by numeric slot number; filled only when the fragment builds its
     * own slot buttons, so colour calls for other ids do nothing.
     */
    public LinkedHashMap<Integer, LinearLayout> MinisButtons = new LinkedHashMap<>();
    public LinkedHashMap<Integer, TextView> MinisButtonLabels = new LinkedHashMap<>();
    public Globals mGlobals;
    private final boolean METHOD_TRACE_DEBUGGING = false;
    /**
     * Active setup id read by checkForActiveFieldSetupCount; every zone query in
     * checkForActiveFieldSetup filters on it, so it must be loaded before slots are selected.
     */
    public int fieldSetupID = 0;
    public TTTBuilder TBuilder2;
    /**
     * Zones currently handed to TTTBuilder.setupField; static, so every instance shares it, and
     * onActivityCreated replaces it with an empty list.
     */
    public static ArrayList<FieldSetupControlZoneDataModel> setupSavedDataList;
    private DBGamesHelper dbHelper;
    /**
     * Slot rows read by loadMachineSlotsBottom; assignData treats index 0 as the All slot whose id
     * is "0".
     */
    public static ArrayList<TTTMachineSlotDataModel> machineSlotArrayList;
    public String fieldSetupName = "";
    private MainActivity mainActivity;
    private TTTFragmentInterface interfaceImplementor;
    private String buttonNameHolder = "";
    private String firstSlotNumber = "0";
    public FieldSetupFragment FRAGMENT_FIELD_SETUP;
    public Fragment currentFragment;
    /**
     * Shallow copy of setupSavedDataList, taken after each zone load.
     */
    ArrayList<FieldSetupControlZoneDataModel> tempFullList;

    private Map.Entry MINSLOT;
    private Iterator SLT;

    @Override
    public void onClick(View view) {
        // The tag holds the slot number string that loadMachineSlotsBottom set on the button.
        String theSpot = String.valueOf(view.getTag());
        assignData(theSpot);
    }

    /**
     * Toggles one slot, or every slot when the id is "0", recolours the buttons and redraws the
     * field. TBuilder2 must already exist from continueTBuilder unless ON_FRAGMENT_FLAG is 21,
     * because only that branch creates it here.
     */
    public void assignData(String _theSpot) {		// SLOT BUTTON CLICK;

        // Any slot other than All: find its row and flip its targeted state.
        if(!_theSpot.equals("0")){
			for (TTTMachineSlotDataModel machine : machineSlotArrayList) {
				if (machine.getMachineSlotID().equals(_theSpot)) {
					if (machine.isTargeted()) {
						machine.setTargeted(false);
						colorMiniButtonOff(Integer.valueOf(machine.getMachineSlotID()));
						// Clearing any single slot also clears the All slot, since not every slot
						// is selected any more.
						machineSlotArrayList.get(0).setTargeted(false);
						colorMiniButtonOff(0);
						if (setupSavedDataList.size() > 0) {
							// Removal works on a copy, because removing from setupSavedDataList
							// while iterating it directly would throw
							// ConcurrentModificationException.
							ArrayList<FieldSetupControlZoneDataModel> tempList = new ArrayList<>();
							for (FieldSetupControlZoneDataModel fi_setups : setupSavedDataList) {
								tempList.add(fi_setups);
							}
							for (FieldSetupControlZoneDataModel removeFieldSetup : tempList) {
								String listSlot = String.valueOf(removeFieldSetup.getMachineSlotID());
								// Zone slot ids are ints and slot ids are strings, so the
								// comparison is made on the string form.
								if (machine.getMachineSlotID().equals(String.valueOf(listSlot))) {
									setupSavedDataList.remove(removeFieldSetup);
								}
							}
						}
						break;
					} else {
						machine.setTargeted(true);
						colorMiniButtonOn(Integer.valueOf(_theSpot));

						// The count starts at 1 to stand in for the All entry, which is still
						// untargeted here. Example: four rows (All plus three slots); after the
						// third slot is selected, three rows are targeted, so the count is 1 + 3 =
						// 4, which equals the size, and All is lit too.
						int targetedMachineCount = 1;
						for (TTTMachineSlotDataModel machineSlot : machineSlotArrayList) {
							if (machineSlot.isTargeted()) {
								targetedMachineCount++;
							}
						}
						if (targetedMachineCount == machineSlotArrayList.size()) {
							machineSlotArrayList.get(0).setTargeted(true);
							colorMiniButtonOn(0);
						}
						// Appends the newly selected slot's zones to what is already drawn.
						checkForActiveFieldSetup(_theSpot);
					}
				}
			}
		}
        else {
            // The All slot: selecting it selects every slot, and clearing it clears every slot.
            for (TTTMachineSlotDataModel machine : machineSlotArrayList) {
                if (machine.getMachineSlotID().equals(_theSpot)) {
                    if (machine.isTargeted()) {
                        machine.setTargeted(false);
                        // Clearing the list before the per-slot loads keeps zones already loaded
                        // from being listed twice.
                        setupSavedDataList.clear();
                        for (TTTMachineSlotDataModel machineSlot : machineSlotArrayList) {
                            machineSlot.setTargeted(false);
                            colorMiniButtonOff(Integer.valueOf(machineSlot.getMachineSlotID()));
                        }
                    } else {
                        machine.setTargeted(true);
                        setupSavedDataList.clear();
                        for (TTTMachineSlotDataModel machineSlot : machineSlotArrayList) {
                            String getSlotID = machineSlot.getMachineSlotID();
                            checkForActiveFieldSetup(getSlotID);
                            machineSlot.setTargeted(true);
                            colorMiniButtonOn(Integer.valueOf(machineSlot.getMachineSlotID()));
                        }
                    }
                }
            }
        }
        // When ON_FRAGMENT_FLAG is 21, the builder is created on first use, sized from the
        // dimensions continueTBuilder stored on the presentation setup fragment. The zone list is
        // then rebuilt from the clicked slot alone, whatever its new targeted state.
        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21)
        {
            if(TBuilder2 == null) {
                TBuilder2 = new TTTBuilder(mainActivity,
                        mainActivity.findViewById(R.id.tttFieldRotDegree),
                        mainActivity.findViewById(R.id.tttFieldRolDegree),
                        mainActivity.findViewById(R.id.tttFieldTilDegree),
                        mainActivity.findViewById(R.id.tttFieldContainer));
                TBuilder2.testWidth = mainActivity.FRAGMENT_FI_STAND_PRESENTATION_SETUP.TTTWIDTH;
                TBuilder2.testHeight = mainActivity.FRAGMENT_FI_STAND_PRESENTATION_SETUP.TTTHEIGHT;
            }
            setupSavedDataList.clear();
            checkForActiveFieldSetup(_theSpot);
        }
        // Redraws with the current zone list and slot states.
        TBuilder2.setupField(setupSavedDataList, machineSlotArrayList);
    }
    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     *
     *	Lifecycle Methods
     *
     * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * */

    public interface TTTFragmentInterface {
         /**
          * Passes text and its raw bytes from this fragment to an implementor.
          */
         void fromTTTFragment(String contents, byte[] contentByte);
    }

    @Override
    public void onAttach(Context _ctx) {

        super.onAttach(_ctx);
        // The host must be MainActivity; any other context makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) _ctx;
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle savedInstanceState)
    {
        View vw = _inflater.inflate(R.layout.fragment_ttt, _container, false);

        return vw;
    }

    @Override
    public void onActivityCreated(Bundle _bundle)
    {
        super.onActivityCreated(_bundle);

        // Fresh static lists mean that recreating the fragment drops the slots and zones held by
        // an earlier instance.
        machineSlotArrayList = new ArrayList<>();
        setupSavedDataList = new ArrayList<>();
        tempFullList = new ArrayList<>();
        mainActivity.mGlobals.isUsingSetupWizard = false;

        dbHelper = new DBGamesHelper(mainActivity);
        mainActivity.mGlobals.updateContainersUI();

        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG != 21)
        {
            // The image builder is started only outside the ON_FRAGMENT_FLAG 21 mode, where
            // TTTBuilder is set up elsewhere.
            mainActivity.mGlobals.beginImageBuilder(R.id.tttFieldContainer, null);
        }
        setupSizing();
        // Loads fieldSetupID and the title, and warns when no active setup exists.
        checkForActiveFieldSetupCount(true);
    }

    @Override
    public void onDestroyView()
    {
    super.onDestroyView();

        // Both branches empty the bar. When minis are known, the machine buttons are rebuilt: All
        // first (id 254, flagged true), then one untargeted button per mini.
        if (mainActivity.mMachines.AllMyMinisList.size() <= 0) {
            removeAllMiniBarButtons();
        }
        else
        {
            removeAllMiniBarButtons();
            MainActivity.instance.mMachines.addMachineButton(254, true);
            for (Map.Entry MINSLOT : MainActivity.instance.mMachines.AllMyMinis.entrySet()) {
                mainActivity.mMachines.AllMyMinis.get(((Mini) MINSLOT.getValue()).getID()).setTargeted(false);
                int resetId = mainActivity.mMachines.AllMyMinis.get(((Mini)MINSLOT.getValue()).getID()).M_ID;
                MainActivity.instance.mMachines.addMachineButton(resetId, false);
            }
        }
    }

    /**
     * Returns the ActiveFieldSetupID from the last row of the active setup query, or 0 when there
     * are no rows. It also replaces mainActivity and dbHelper so it can run from continueTBuilder.
     */
    private int getFieldSetupID(MainActivity ma) {
        mainActivity = ma;
        int id = 0;

        dbHelper = new DBGamesHelper(mainActivity);
        Cursor cursor = dbHelper.checkForActiveFieldSetup();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    int activeFieldSetupID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ActiveFieldSetupID")));
                    id = activeFieldSetupID;
                } while (cursor.moveToNext());
            }
        }
        return id;
    }

    /**
     * Reads the active setup count, id and name. When several rows come back, the last row wins.
     */
    private void checkForActiveFieldSetupCount(boolean isDialogRequired)
    {

        int count = 0;
        Cursor cursor = dbHelper.checkForActiveFieldSetup();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    count = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ActiveCount")));
                    fieldSetupID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ActiveFieldSetupID")));
                    String nameCheck = cursor.getString(cursor.getColumnIndex("FieldSetupName"));
                    if(!TextUtils.isEmpty(nameCheck)) {
                        fieldSetupName =nameCheck;
                        // In mode 21 the title prefix follows Globals.GameType, with BOXBIRDS
                        // split by isForOneFiveNine. The title is left unchanged if no game type
                        // matches.
                        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21) {
                            if (Globals.GameType.equals(Globals.FIVESTAND)) {
                                TextView titleView = mainActivity.findViewById(R.id.actionbar_title);
                                titleView.setText("5 Stand - Field " + fieldSetupName);
                            }
                            if (Globals.GameType.equals(Globals.TRAPGAME)) {
                                TextView titleView = mainActivity.findViewById(R.id.actionbar_title);
                                titleView.setText("TRAP - Field " + fieldSetupName);
                            }
                            if (Globals.GameType.equals(Globals.BOXBIRDS)) {
                                if (Globals.isForOneFiveNine) {
                                    TextView titleView = mainActivity.findViewById(R.id.actionbar_title);
                                    titleView.setText("1-5-9 - Field " + fieldSetupName);
                                } else {
                                    TextView titleView = mainActivity.findViewById(R.id.actionbar_title);
                                    titleView.setText("Drop Zone - Field " + fieldSetupName);
                                }
                            }
                        } else {
                            TextView titleView = mainActivity.findViewById(R.id.actionbar_title);
                                titleView.setText("Tap-To-Throw - Field " + fieldSetupName);
                        }
                    }
                } while (cursor.moveToNext());
            }
            // The warning is shown when the query returns no rows at all, or, only if the caller
            // asks for it, when the rows report a count of zero or less.
            if(isDialogRequired) {
                if (count <= 0) {
                    showAlertDialogNoFieldSetupActive();
                }
            }
        }
        else {
            showAlertDialogNoFieldSetupActive();
        }
    }

    private void setupSizing() {
        // The three degree read-outs use small text in mode 21 and medium text otherwise.
        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21)
        {
            mainActivity.mGlobals.setTextSize(R.id.tttFieldRotDegree, R.dimen.text_size_s);
            mainActivity.mGlobals.setTextSize(R.id.tttFieldRolDegree, R.dimen.text_size_s);
            mainActivity.mGlobals.setTextSize(R.id.tttFieldTilDegree, R.dimen.text_size_s);
        }
        else
        {
            mainActivity.mGlobals.setTextSize(R.id.tttFieldRotDegree, R.dimen.text_size_m);
            mainActivity.mGlobals.setTextSize(R.id.tttFieldRolDegree, R.dimen.text_size_m);
            mainActivity.mGlobals.setTextSize(R.id.tttFieldTilDegree, R.dimen.text_size_m);
        }
    }

    /**
     * Builds TBuilder2 at the given size, fills the slot bar, selects slots and draws the field
     * with touch handling for control_zone_data.
     */
    public void continueTBuilder(int width, int height, MainActivity ma, ArrayList<FiStandPresentationSetupDataModel> control_zone_data) {
        FiStandPresentationSetupFragment presentationFragment = new FiStandPresentationSetupFragment();
        mainActivity = ma;
        mainActivity.findViewById(R.id.ttt_values_container).setBackgroundColor(Colors.WHITE_STATIC);
        int reset_value= mainActivity.mGlobals.ON_FRAGMENT_FLAG;
        TBuilder2 = new TTTBuilder(mainActivity,
                mainActivity.findViewById(R.id.tttFieldRotDegree),
                mainActivity.findViewById(R.id.tttFieldRolDegree),
                mainActivity.findViewById(R.id.tttFieldTilDegree),
                mainActivity.findViewById(R.id.tttFieldContainer));

        TBuilder2.testWidth = width;
        TBuilder2.testHeight = height;
        // Saving the size on the presentation setup fragment lets assignData and addOrRemoveZones
        // size later builders the same way.
        mainActivity.FRAGMENT_FI_STAND_PRESENTATION_SETUP.TTTHEIGHT=height;
        mainActivity.FRAGMENT_FI_STAND_PRESENTATION_SETUP.TTTWIDTH=width;

            int id = getFieldSetupID(ma);
        // Slots are loaded only when an active setup id greater than 0 exists. With none,
        // machineSlotArrayList stays as it was and nothing is selected.
        if(id>0) {
            loadMachineSlotsBottom();
        }

        // With no minis in AllMyMinisList, or in mode 21 with minis present, every slot (All
        // included) is targeted, lit and has its zones loaded, so the field opens with all zones
        // shown.
        if (mainActivity.mMachines.AllMyMinisList.size() <= 0) {
            if (machineSlotArrayList.size() > 0) {
                for (TTTMachineSlotDataModel machineSlot : machineSlotArrayList) {
                    machineSlot.setTargeted(true);
                    colorMiniButtonOn(Integer.valueOf(machineSlot.getMachineSlotID()));
                    String getSlotID = machineSlot.getMachineSlotID();
                    checkForActiveFieldSetup(getSlotID);
                }
                isAllMachinesClicked = true;
            }
        }
        else {
            if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 21) {
                if (machineSlotArrayList.size() > 0) {
                    for (TTTMachineSlotDataModel machineSlot : machineSlotArrayList) {
                        machineSlot.setTargeted(true);
                        colorMiniButtonOn(Integer.valueOf(machineSlot.getMachineSlotID()));
                        String getSlotID = machineSlot.getMachineSlotID();
                        checkForActiveFieldSetup(getSlotID);
                    }
                    isAllMachinesClicked = true;
                }
            }
        }

        if(setupSavedDataList.size()>0){
        }
        TBuilder2.setupField(setupSavedDataList, machineSlotArrayList);
        // The touch listener is attached after setupField, so it works on the field as just drawn.
        TBuilder2.fieldTouchListener(control_zone_data);
    }

    /**
     * Rebuilds the zone list for one machine or for all machines and draws it with a throwaway
     * TTTBuilder, leaving TBuilder2 untouched.
     */
    public void addOrRemoveZones(boolean isByMachineName, String machineName, MainActivity ma, boolean isAll, boolean isFromOnActivityCreated) {

        mainActivity = ma;
        TTTBuilder tempBuilder2 = new TTTBuilder(mainActivity,
                mainActivity.findViewById(R.id.tttFieldRotDegree),
                mainActivity.findViewById(R.id.tttFieldRolDegree),
                mainActivity.findViewById(R.id.tttFieldTilDegree),
                mainActivity.findViewById(R.id.tttFieldContainer));
        View field = mainActivity.findViewById(R.id.tttFieldContainer);
        // Measured size is 0 before layout, so the stored presentation setup size is used instead.
        // Example: an unmeasured view gives 0 × 0, which becomes TTTWIDTH × TTTHEIGHT.
        tempBuilder2.testHeight = field.getMeasuredHeight();
        tempBuilder2.testWidth = field.getMeasuredWidth();
        if(tempBuilder2.testHeight==0){
            tempBuilder2.testHeight = mainActivity.FRAGMENT_FI_STAND_PRESENTATION_SETUP.TTTHEIGHT;
        }
        if(tempBuilder2.testWidth==0){
            tempBuilder2.testWidth = mainActivity.FRAGMENT_FI_STAND_PRESENTATION_SETUP.TTTWIDTH;
        }

        boolean foundSlotWithName = false;
        if (isAll) {
            // Coming from activity creation, the list is rebuilt from the slots whose machine name
            // is found in AllMyMinisList. Otherwise isAll just empties it.
            if(isFromOnActivityCreated) {
                setupSavedDataList.clear();
                for (TTTMachineSlotDataModel readSlots : machineSlotArrayList) {
                    String slotString = readSlots.getMachineSlotID();
                    String machineString = readSlots.getMachineName();

                for (int i = 0; i < mainActivity.mMachines.AllMyMinisList.size(); i++) {
                    if (mainActivity.mMachines.AllMyMinisList.get(i).equals(machineString)) {
                        checkForActiveFieldSetup(slotString);
                    }
                }
                }
            }
            else{
                setupSavedDataList.clear();
            }
        }
        else {
            // Appends the zones of every slot assigned to machineName without a duplicate check,
            // so adding the same machine twice lists its zones twice.
            if (isByMachineName) {
                for (TTTMachineSlotDataModel machineSlot : machineSlotArrayList) {
                    String getSlotID = machineSlot.getMachineSlotID();
                    if (machineSlot.getMachineName().equals(machineName)) {
                        checkForActiveFieldSetup(getSlotID);
                        foundSlotWithName = true;
                    }
                }
                if (!foundSlotWithName) {
                    mainActivity.mGlobals.toast("This Machine is not assigned to a machine slot number.");
                }
            } else {
                // Removes by machine name, working on a copy of the list to avoid modifying it
                // during iteration.
                ArrayList<FieldSetupControlZoneDataModel> tempList = new ArrayList<>();
                for (FieldSetupControlZoneDataModel label_holder : setupSavedDataList) {
                    tempList.add(label_holder);
                }
                for (FieldSetupControlZoneDataModel removeZone : tempList) {
                    String slotString = removeZone.getMachineName();
                    if (slotString.equals(machineName)) {
                        setupSavedDataList.remove(removeZone);
                    }
                }
            }
        }
        int k = setupSavedDataList.size();
        tempBuilder2.setupField(setupSavedDataList, machineSlotArrayList);
    }

    /**
     * Appends every saved zone row for the slot under the current fieldSetupID to
     * setupSavedDataList, then snapshots the list. A slot with no rows adds nothing.
     */
    public void checkForActiveFieldSetup(String getSlotID) {

        Cursor cursor;
        dbHelper = new DBGamesHelper(mainActivity);
        cursor = dbHelper.getFieldSetupDetails(getSlotID, fieldSetupID);

        if (cursor.moveToFirst())
        {
            do {

                FieldSetupControlZoneDataModel zone = new FieldSetupControlZoneDataModel();
                int MachineSlotID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachineSlotID")));
                zone.setMachineSlotID(MachineSlotID);
                zone.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                zone.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                zone.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                zone.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                zone.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                zone.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));
                zone.setSpringEnd(cursor.getString(cursor.getColumnIndex("SpringEnd")));
                zone.setSpringStart(cursor.getString(cursor.getColumnIndex("SpringStart")));
                zone.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
                zone.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
                zone.setFieldSetupName(cursor.getString(cursor.getColumnIndex("FieldSetupName")));
                // This local shadows the field, so reading rows never changes the active setup id.
                int fieldSetupID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("FieldSetupID")));
                zone.setFieldSetupID(fieldSetupID);
                setupSavedDataList.add(zone);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        // ArrayList.clone copies the list but not the zone objects, so both lists share the same
        // models.
        tempFullList = (ArrayList<FieldSetupControlZoneDataModel>) setupSavedDataList.clone();
    }

    /**
     * Untargets every mini, then reads each slot row into machineSlotArrayList. It either builds a
     * clickable slot button per row or asks mMachines for the matching machine button. Rows are
     * appended, so the list should be empty beforehand.
     */
    private void loadMachineSlotsBottom() {
        removeAllMiniBarButtons();

            for (Map.Entry MINSLOT : MainActivity.instance.mMachines.AllMyMinis.entrySet()) {
                mainActivity.mMachines.AllMyMinis.get(((Mini) MINSLOT.getValue()).getID()).setTargeted(false);
            }

        dbHelper = new DBGamesHelper(mainActivity);
        Cursor machineSlots = dbHelper.getFieldSetupMachineSlots();
        if (machineSlots.moveToFirst()) {
            do {
                String slotNumber = machineSlots.getString(machineSlots.getColumnIndex("SlotNumber"));
                String machineName = machineSlots.getString(machineSlots.getColumnIndex("MachineID"));

                TTTMachineSlotDataModel slot = new TTTMachineSlotDataModel();
                slot.setMachineSlotID(slotNumber);
                slot.setMachineName(machineName);
                machineSlotArrayList.add(slot);

                if(firstSlotNumber=="0")
                {
                    firstSlotNumber=slotNumber;
                }

                if (mainActivity.mMachines.AllMyMinisList.size() <= 0) {


                    // Own buttons are built only when no minis are known. Slot numbers must parse
                    // as integers, since they become view ids and MinisButtons keys.
                    final LinearLayout machineBarButtonContainer = new LinearLayout(mainActivity);
                    machineBarButtonContainer.setId(Integer.valueOf(slotNumber));
                    machineBarButtonContainer.setOrientation(LinearLayout.VERTICAL);
                    machineBarButtonContainer.setTag(slotNumber);
                    machineBarButtonContainer.setOnClickListener(this::onClick);
                    if (machineName.equals("All")) {
                        buttonNameHolder = mainActivity.getString(R.string.all);
                        // The All button is a tenth of the canvas width and other slots a fifth,
                        // each 7% of the canvas height. Example: on a 1000 × 600 canvas, All is
                        // 100 × 42 and a slot is 200 × 42.
                        machineBarButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(mainActivity.mGlobals.CANVAS_WIDTH / 10, (int) (mainActivity.mGlobals.CANVAS_HEIGHT * 0.07)));
                    } else {
                        buttonNameHolder = slotNumber;
                             machineBarButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(mainActivity.mGlobals.CANVAS_WIDTH / 5, (int) (mainActivity.mGlobals.CANVAS_HEIGHT * 0.07)));
                    }
                    machineBarButtonContainer.setClickable(true);
                    machineBarButtonContainer.setGravity(Gravity.CENTER);

                    // The view is added through runOnUiThread, since view changes must happen on
                    // the UI thread.
                    mainActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            LinearLayout testContainer = mainActivity.findViewById(R.id.machines_bar_buttons_container);
                            testContainer.addView(machineBarButtonContainer);
                    }
                    });

                    // Registering the button here lets colorMiniButtonOn and colorMiniButtonOff
                    // find it by slot number. It starts in the off colour.
                    MinisButtons.put(Integer.parseInt(slotNumber), machineBarButtonContainer);
                    colorMiniButtonOff(Integer.valueOf(slotNumber));

                    final TextView button = new TextView(mainActivity.getApplicationContext());
                    button.setText(buttonNameHolder);
                    button.setId(Integer.valueOf(slotNumber));
                    button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    button.setText(buttonNameHolder);
                    button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    button.setTextColor(mainActivity.mColors.WHITE);
                    button.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_s));
                    MinisButtonLabels.put(Integer.valueOf(slotNumber), button);

                    mainActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            machineBarButtonContainer.addView(button);
                        }
                    });
                }
                else {

                    // A slot row names its machine in the MachineID column. The last mini whose
                    // name matches supplies the button id, and 254 is kept as the no-match value,
                    // so unmatched slots get no button.
                    if(!machineName.toLowerCase().equals("all")) {
                        int mID = 254;
                        for (Map.Entry MINSLOT : MainActivity.instance.mMachines.AllMyMinis.entrySet()) {
                            if (machineName.equals(mainActivity.mMachines.AllMyMinis.get(((Mini) MINSLOT.getValue()).getID()).getName()))
                            {
                                mID = mainActivity.mMachines.AllMyMinis.get(((Mini)MINSLOT.getValue()).getID()).M_ID;
                             }
                        }
                        if(mID!=254) {
                            MainActivity.instance.mMachines.addMachineButton(mID, false);
                        }
                    }
                    else
                    {
                        // An "All" row, matched case-insensitively, adds button 254 flagged true,
                        // the same call onDestroyView makes for All.
                        MainActivity.instance.mMachines.addMachineButton(254, true);
                    }
                }
            }
            while (machineSlots.moveToNext());
        }
    }

    /**
     * Empties the bar view and both maps so later colour calls cannot reach removed buttons.
     */
    public void removeAllMiniBarButtons() {
        LinearLayout parentLayout = (LinearLayout) mainActivity.findViewById(R.id.machines_bar_buttons_container);
        if (parentLayout.getChildCount() > 0) {
            parentLayout.removeAllViews();
        }
        MinisButtons.clear();
        MinisButtonLabels.clear();
    }


    /**
     * Posts the off drawable (blue border) to the slot's button on the UI thread. Ids with no
     * registered button are ignored.
     */
    private void colorMiniButtonOff(final int _miniID) {

        MainActivity.instance.runOnUiThread(new Runnable() {
            public void run() {
				if ( MinisButtons.get(_miniID) != null )
				{
                    MinisButtons.get(_miniID).setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_blue_rborder));
                }
            }
        });
    }

    /**
     * Same as colorMiniButtonOff but with the orange border drawable that marks a targeted slot.
     */
    private void colorMiniButtonOn(final int _miniID) {

        MainActivity.instance.runOnUiThread(new Runnable() {
            public void run() {
				if ( MinisButtons.get(_miniID) != null )
				{
                    MinisButtons.get(_miniID).setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_orange_rborder));
                }
            }
        });
    }

    /**
     * OK replaces fragment_container with a new FieldSetupFragment on the back stack, retitles the
     * bar and sets ON_FRAGMENT_FLAG to 24. Cancel only dismisses the dialog.
     */
    private void showAlertDialogNoFieldSetupActive() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mainActivity);

        alertDialog.setTitle("Warning");

        final TextView edittext = new TextView(mainActivity);
        edittext.setText("There is no active field setup configured, please click OK to configure the field setup.");
        alertDialog.setView(edittext);

        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                FRAGMENT_FIELD_SETUP = new FieldSetupFragment();
                currentFragment = FRAGMENT_FIELD_SETUP;
                TextView titleView = (TextView) mainActivity.findViewById(R.id.actionbar_title);
                titleView.setText(R.string.screen_field_setup);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fragment_container, currentFragment, "field_setup_fragment");
                ft.addToBackStack("field_setup_fragment");
                ft.commit();
                mainActivity.mGlobals.ON_FRAGMENT_FLAG = 24;
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
}
