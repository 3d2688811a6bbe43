/*
 * Keeps the app's machines ("minis"), both discovered and adopted, and draws a bar with one button
 * per adopted mini plus an "All" button under the reserved id 254. A button's background shows
 * whether its mini is targeted. Clicks go through targetMini or targetAllMinis, which flip each
 * Mini's targeted flag, recount num_targeted_machines, set allMachinesTargeted and recolour the
 * All button. When ON_FRAGMENT_FLAG is 4, these methods also call TTTFragment.addOrRemoveZones and
 * count only minis whose names match entries in TTTFragment.machineSlotArrayList. AllMyMinis is
 * the source for the sorted id list and the name list, which are rebuilt after each change. Views
 * are built on the calling thread but attached and recoloured through runOnUiThread.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.telrilin.cqmini.DataModels.TTTMachineSlotDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Machines {

    /**
     * Set only by updateNumberOfConnectedMachines, to the size of AllMyMinis; getOneTargetedMini
     * and targetOneMini do nothing useful while it is below 1.
     */
    public int num_connected_machines = 0;
    private final MainActivity mainActivity;
    /**
     * Recounted by targetAllMinis and targetMini; unTargetAllMinis leaves it unchanged.
     */
    public int num_targeted_machines = 0;
    /**
     * Drives the All button's colour, and targetAllMinis reads it to decide whether to check or
     * uncheck everything.
     */
    public boolean allMachinesTargeted = false;
    /**
     * Adopted minis keyed by id; the LinkedHashMap keeps insertion order, which sets iteration
     * order, the "first" mini in targetOneMini and the fourth slot in isThisTheFourthAndLastMini.
     */
    public LinkedHashMap<Integer, Mini> AllMyMinis = new LinkedHashMap<>();
    /**
     * Adopted ids in ascending order, rebuilt from AllMyMinis.
     */
    public ArrayList<Integer> AllMyMinisArray = new ArrayList<>();
    /**
     * Adopted mini names without duplicates; rebuildMinisArray only appends to it, and only
     * updateNewMiniName clears it.
     */
    public List<String> AllMyMinisList = new ArrayList<>();
    /**
     * Minis reported by foundMini that have not been adopted yet; they get no bar button.
     */
    public LinkedHashMap<Integer, Mini> AllDiscoveredMinis = new LinkedHashMap<>();
    /**
     * Button containers keyed by mini id; key 254 holds the All button.
     */
    public LinkedHashMap<Integer, LinearLayout> MinisButtons = new LinkedHashMap<Integer, LinearLayout>();
    public LinkedHashMap<Integer, TextView> MinisButtonLabels = new LinkedHashMap<Integer, TextView>();
    /**
     * Scratch label text written by addMachineButton before the label view is built.
     */
    private String buttonNameHolder = "";
    private final TTTFragment tttFragemnt = new TTTFragment();
    /**
     * Iteration state shared by several methods; a nested call such as targetMini inside
     * targetOneMini replaces it.
     */
    private Map.Entry miniInstance;
    private Iterator minisIterator;
    /**
     * Set only by clicks while ON_FRAGMENT_FLAG is 4; it decides whether targetAllMachinesButton
     * tells the TTT fragment about an all-zones change.
     */
    private boolean isAllButtonClicked = false;

    public Machines(MainActivity context) {
        mainActivity = context;
    }

    public void setup() {
    }

    /**
     * Records a mini as discovered only; it stays out of AllMyMinis and the bar.
     */
    public void foundMini(int _mID, String _mName, int _mWifiSSIDLen, int _mWifiPasswordLen, int _mGUIBarHeight) {
        createMiniInstance(_mID, _mName, _mWifiSSIDLen, _mWifiPasswordLen, _mGUIBarHeight, false);
    }

    /**
     * The id must already be in AllDiscoveredMinis, otherwise get returns null and this throws.
     * The same Mini object moves across with its GUI-bar flag cleared, and no button is built
     * here.
     */
    public void adoptMini(int _mID) {
        AllDiscoveredMinis.get(_mID).setHasGUIBar(false);
        AllMyMinis.put(_mID, AllDiscoveredMinis.get(_mID));
        rebuildMinisArray();
        AllDiscoveredMinis.remove(_mID);
    }

    /**
     * Removes the mini from the adopted map and rebuilds the id list; its bar button is not
     * removed here.
     */
    public void disownMini(int _mID) {
        AllMyMinis.remove(_mID);
        rebuildMinisArray();
        removeAllConnectedMinis();
    }

    public void addMini(int _mID, String _mName, int _mWifiSSIDLen, int _mWifiPasswordLen, int _mGUIBarHeight) {
        // When nothing is adopted yet, the All button is created first so it sits before the mini
        // buttons in the bar.
        if (AllMyMinis.size() < 1) {
            addMachineButton(254, true);
        }
        // A repeated id replaces the existing Mini in the map.
        createMiniInstance(_mID, _mName, _mWifiSSIDLen, _mWifiPasswordLen, _mGUIBarHeight, true);//create and add to allmyminis
        buildMiniBarButton(_mID);
    }

    private void createMiniInstance(int _mID, String _mName, int _mWifiSSIDLen, int _mWifiPasswordLen, int _mGUIBarHeight, boolean _adopted) {
        // Adopted minis go to AllMyMinis and refresh the derived lists; discovered ones only go to
        // AllDiscoveredMinis.
        if (_adopted) {
            AllMyMinis.put(_mID, new Mini(_mID, _mName, _mWifiSSIDLen, _mWifiPasswordLen, _mGUIBarHeight));
            rebuildMinisArray();
        } else {
            AllDiscoveredMinis.put(_mID, new Mini(_mID, _mName, _mWifiSSIDLen, _mWifiPasswordLen, _mGUIBarHeight));
        }
    }

    /**
     * Ids are unique map keys, so the array check never filters anything. The name check does
     * filter: two minis both named "Mill" produce a single "Mill" entry.
     */
    private void rebuildMinisArray() {
        AllMyMinisArray.clear();
        for (Map.Entry<Integer, Mini> entry : AllMyMinis.entrySet()) {
            int key = entry.getKey();
            if (!AllMyMinisArray.contains(key) ) {
                AllMyMinisArray.add(key);
            }
            if (!AllMyMinisList.contains(AllMyMinis.get(key).M_NAME)) {
                AllMyMinisList.add(AllMyMinis.get(key).M_NAME);
            }
        }
        sortMinisArray();

    }

    /**
     * Sorts ids ascending by subtraction; for example [7, 3, 12] becomes [3, 7, 12].
     */
    private void sortMinisArray() {
        Collections.sort(AllMyMinisArray, new Comparator<Integer>() {
            @Override
            public int compare(final Integer object1, final Integer object2) {
                return object1 - object2;
            }
        } );
    }


    public void removeAllConnectedMinis() {
    }


    /**
     * Toggles every mini based on the previous allMachinesTargeted value. On the TTT fragment
     * (flag 4), only minis whose name matches a slot change their flag, yet every button is
     * recoloured.
     */
    public void targetAllMinis() {

        //update all machines button color
        //update each minis button bkg color and set target to true

        minisIterator = AllMyMinis.entrySet().iterator();
        boolean _oldAllMachinesTargeted = allMachinesTargeted;

        if (_oldAllMachinesTargeted) {
            allMachinesTargeted = false;
            //uncheck all
            while (minisIterator.hasNext()) {
                miniInstance = (Map.Entry) minisIterator.next();
                if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4) {
                    for (TTTMachineSlotDataModel machineSlotDataModel : TTTFragment.machineSlotArrayList) {
                        if (machineSlotDataModel.getMachineName().equals(AllMyMinis.get((int) miniInstance.getKey()).M_NAME)) {
                            AllMyMinis.get((int) miniInstance.getKey()).setTargeted(false);
                        }
                    }
                } else {
                    AllMyMinis.get((int) miniInstance.getKey()).setTargeted(false);
                }
                colorMiniButtonOff((int) miniInstance.getKey());
            }
        } else {//check all
            allMachinesTargeted = true;
            while (minisIterator.hasNext()) {
                miniInstance = (Map.Entry) minisIterator.next();
                if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4) {
                    for (TTTMachineSlotDataModel machineSlotDataModel : TTTFragment.machineSlotArrayList) {
                        if (machineSlotDataModel.getMachineName().equals(AllMyMinis.get((int) miniInstance.getKey()).M_NAME)) {
                            AllMyMinis.get((int) miniInstance.getKey()).setTargeted(true);
                        }
                    }
                } else {
                    AllMyMinis.get((int) miniInstance.getKey()).setTargeted(true);
                }
                colorMiniButtonOn((int) miniInstance.getKey());
            }
        }
        // Recount the minis that are actually targeted after the toggle.
        num_targeted_machines = 0;
        for (Mini mini : AllMyMinis.values()) {
            if (mini.getTargeted()) {
                num_targeted_machines++;
            }
        }
        targetAllMachinesButton();
    }

    /**
     * Clears every flag and colours each mini button and the All button off.
     */
    public void unTargetAllMinis() {
        minisIterator = AllMyMinis.entrySet().iterator();
        allMachinesTargeted = false;
        while (minisIterator.hasNext()) {
            miniInstance = (Map.Entry) minisIterator.next();
            AllMyMinis.get((int) miniInstance.getKey()).setTargeted(false);
            colorMiniButtonOff((int) miniInstance.getKey());
        }
        colorMiniButtonOff(254);
    }

    public void targetMini(int _miniID) {


        // Ids that are not adopted, including 254, are ignored.
        if (!AllMyMinis.containsKey(_miniID)) {
            return;
        }

        // toggle this mini's target state
        if (AllMyMinis.get(_miniID).getTargeted()) {
            AllMyMinis.get(_miniID).setTargeted(false);
            if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4) {
                tttFragemnt.addOrRemoveZones(false, AllMyMinis.get(_miniID).M_NAME, mainActivity, false, false);
            }
            colorMiniButtonOff(_miniID);
        } else {
            AllMyMinis.get(_miniID).setTargeted(true);
            if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4) {
                tttFragemnt.addOrRemoveZones(true, AllMyMinis.get(_miniID).M_NAME, mainActivity, false, false);
            }
            colorMiniButtonOn(_miniID);
        }

        // On the TTT fragment, a mini is counted once for each slot whose name matches it. All
        // counts as targeted when the count equals the slot count minus one; for example, 4 slots
        // with 3 matching targeted minis sets allMachinesTargeted.
        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4) {
            num_targeted_machines = 0;
            for (TTTMachineSlotDataModel machineSlotDataModel : TTTFragment.machineSlotArrayList) {
                minisIterator = AllMyMinis.entrySet().iterator();
                while (minisIterator.hasNext()) {
                    miniInstance = (Map.Entry) minisIterator.next();
                    if (machineSlotDataModel.getMachineName().equals(AllMyMinis.get((int) miniInstance.getKey()).M_NAME)) {
                        if (AllMyMinis.get((int) miniInstance.getKey()).getTargeted()) {
                            num_targeted_machines++;
                        }
                    }
                }
            }
            if (num_targeted_machines == TTTFragment.machineSlotArrayList.size()-1) {
                allMachinesTargeted = true;
                targetAllMachinesButton();
            } else {
                allMachinesTargeted = false;
                targetAllMachinesButton();
            }
        } else {

            // Elsewhere every mini counts, so 3 targeted out of 3 adopted sets
            // allMachinesTargeted, and 2 of 3 clears it.
            minisIterator = AllMyMinis.entrySet().iterator();
            num_targeted_machines = 0;
            while (minisIterator.hasNext()) {
                miniInstance = (Map.Entry) minisIterator.next();
                if (AllMyMinis.get((int) miniInstance.getKey()).getTargeted()) {
                    num_targeted_machines++;
                }
            }

            if (num_targeted_machines == AllMyMinis.size()) {
                allMachinesTargeted = true;
                targetAllMachinesButton();
            } else {
                allMachinesTargeted = false;
                targetAllMachinesButton();
            }
        }
    }

    /**
     * Returns 0 when the counters show nothing targeted or nothing connected. Otherwise it returns
     * the first targeted id in insertion order, or 1 if no flag is actually set.
     */
    public int getOneTargetedMini() {

        if (num_targeted_machines < 1 || num_connected_machines < 1) {
            return 0;
        }

        minisIterator = AllMyMinis.entrySet().iterator();
        while (minisIterator.hasNext()) {
            miniInstance = (Map.Entry) minisIterator.next();
            if (AllMyMinis.get((int) miniInstance.getKey()).getTargeted()) {
                return (int) miniInstance.getKey();
            }
        }
        return 1;
    }

    /**
     * Clears all targets, then toggles the first adopted mini on, in insertion order. It returns
     * false only when no machines are counted as connected.
     */
    public boolean targetOneMini() {
        unTargetAllMinis();
        boolean _found = false;
        if (num_connected_machines < 1) {
            return _found;
        }
        minisIterator = AllMyMinis.entrySet().iterator();
        while (minisIterator.hasNext()) {
            miniInstance = (Map.Entry) minisIterator.next();
            if (!_found) {
                targetMini((int) miniInstance.getKey());
                _found = true;
            }
        }
        return _found;
    }

    /**
     * Colours the All button. On the TTT fragment, and only after the All button was the last one
     * clicked, it also passes the new all-state as the last argument to addOrRemoveZones.
     */
    private void targetAllMachinesButton() {
        if (allMachinesTargeted) {
            if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4) {
                if (isAllButtonClicked) {

                    tttFragemnt.addOrRemoveZones(false, "", mainActivity, true, true);

                }
            }
            colorMiniButtonOn(254);
        } else {

            if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4) {
                if (isAllButtonClicked) {
                    tttFragemnt.addOrRemoveZones(false, "", mainActivity, true, false);
                }
            }
            colorMiniButtonOff(254);
        }
    }

    /**
     * Makes sure the All button exists before adding this mini's button, then refreshes
     * num_connected_machines.
     */
    public void buildMiniBarButton(int _mID) {
        if (!MinisButtons.containsKey(254)) {
            addMachineButton(254, true);
        }
        addMachineButton(_mID, false);
        updateNumberOfConnectedMachines();
    }

    /**
     * For a mini id, that id must already be in AllMyMinis, since its name is read from there.
     */
    public void addMachineButton(final int thisMinisID, boolean _isAllMinisButton) {

        final LinearLayout machineBarButtonContainer = new LinearLayout(mainActivity);
        machineBarButtonContainer.setId(thisMinisID);
        machineBarButtonContainer.setOrientation(LinearLayout.VERTICAL);

        if (_isAllMinisButton) {
            buttonNameHolder = mainActivity.getString(R.string.all);
            // The All button is a tenth of the canvas width and a mini button a fifth; both are 7%
            // of the canvas height. For a 1000x600 canvas, the All button is 100x42 and a mini
            // button is 200x42.
            machineBarButtonContainer.setLayoutParams(new LinearLayout.LayoutParams((mainActivity.mGlobals.CANVAS_WIDTH / 10), ((int) (mainActivity.mGlobals.CANVAS_HEIGHT * .07))));
        } else {
            buttonNameHolder = AllMyMinis.get(thisMinisID).getName();
            machineBarButtonContainer.setLayoutParams(new LinearLayout.LayoutParams((mainActivity.mGlobals.CANVAS_WIDTH / 5), ((int) (mainActivity.mGlobals.CANVAS_HEIGHT * .07))));
        }
        machineBarButtonContainer.setClickable(true);
        machineBarButtonContainer.setGravity(Gravity.CENTER);

        // Only attaching to the window-bound container is posted to the UI thread; the views are
        // built on the calling thread.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout) mainActivity.findViewById(R.id.machines_bar_buttons_container)).addView(machineBarButtonContainer);
            }
        });

        MinisButtons.put(thisMinisID, machineBarButtonContainer);
        colorMiniButtonOff(thisMinisID);
        Context ctx = mainActivity.getApplicationContext();
        final TextView newTextView = new TextView(ctx);
        newTextView.setText(buttonNameHolder);
        // The label shares its container's id, so both views carry the mini id.
        newTextView.setId(thisMinisID);

        newTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        newTextView.setText(buttonNameHolder);

        newTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        newTextView.setTextColor(mainActivity.mColors.WHITE);
        newTextView.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_s));

        MinisButtonLabels.put(thisMinisID, newTextView);

        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                machineBarButtonContainer.addView(newTextView);
            }
        });

        machineBarButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On fragments 2 and 5 the bar selects a single mini: all others are cleared first
                // and the All button does nothing. Fragment 5 then reloads settings for the chosen
                // mini.
                if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 5 || //settings fragment
                        MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 2) {
                    if (thisMinisID != 254) {
                        unTargetAllMinis();
                        targetMini(thisMinisID);
                        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 5) {// update settings fragment
                            MainActivity.instance.FRAGMENT_MINI.updateSettings(thisMinisID);
                        }
                    }
                } else {//other fragments
                    // On other fragments, All toggles every mini and a mini button toggles only
                    // that mini; on flag 4 this also records which kind was clicked.
                    if (thisMinisID == 254) {//select all button
                        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4) {//ttt
                            isAllButtonClicked = true;
                        }
                        targetAllMinis();
                    } else {
                        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 4) {
                            isAllButtonClicked = false;
                        }
                        targetMini(thisMinisID);
                    }
                }
            }
        });

        // A long press opens the rename dialog for this button's id, including id 254.
        machineBarButtonContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MainActivity.instance.mGlobals.toast("Long Click");
                showInputDialog(thisMinisID);
                return true;
            }
        });


        // the All button is not targeted itself
        if (thisMinisID != 254) {
            targetMini(thisMinisID);
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it or pressing back; OK passes the raw
     * text to updateNewMiniName for validation.
     */
    public void showInputDialog(final int _mID) {

        // inflate the input dialog view
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(mainActivity);
        View promptView = layoutInflaterAndroid.inflate(R.layout.input_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mainActivity);
        alertDialogBuilder.setView(promptView);

        final EditText editText = (EditText) promptView.findViewById(R.id.edittext);
        // setup a dialog window
        alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mainActivity.mGlobals.toast("Hello, " + editText.getText() + " mID:" + _mID);
                        updateNewMiniName(_mID, editText.getText().toString());
                    }
                })

                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        // create an alert dialog
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();

    }

    /**
     * Trims, cuts the name to 12 characters, then rejects anything that is not a letter or digit,
     * and finally rejects an empty result. For example, " Router7 " becomes "Router7", "Lathe-01"
     * is refused, and "ABCDEFGHIJKLM!" is cut to its first 12 letters before the check and so
     * passes.
     */
    public void updateNewMiniName(int machineNameTargetID, String newName) {
        String newNameHolder = newName.trim();
        if (newNameHolder.length() > 12) {
            newNameHolder = newNameHolder.substring(0, 12);
        }
        // No special characters
        Pattern p = Pattern.compile("[^a-zA-Z0-9]");
        boolean hasSpecialChar = p.matcher(newNameHolder).find();
        if (hasSpecialChar) {
            MainActivity.instance.mGlobals.dialog_alert("Invalid Name", "The machine name cannot contain any special characters. Only letters and numbers are allowed.");
            return;
        }
        if(newNameHolder.length() < 1) {
            MainActivity.instance.mGlobals.dialog_alert("Invalid Name", "The machine name cannot be empty.");
            return;
        }
        // Sets the global rename flags before calling performNameChange, then relabels the bar
        // button directly.
        mainActivity.mGlobals.isForMachineNameChange = true;
        MainActivity.instance.mGlobals.machineNameTargetID = machineNameTargetID;
        mainActivity.FRAGMENT_MINI.performNameChange(newNameHolder, mainActivity, machineNameTargetID);
        mainActivity.mMachines.MinisButtonLabels.get(machineNameTargetID).setText(newNameHolder);//change button name

        // On fragment 7 the machines list is wiped and requested again. Elsewhere, the id and name
        // lists are rebuilt here with the name list cleared first, unlike rebuildMinisArray; names
        // are read from AllMyMinis, which this method does not change.
        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 7) {
            MachinesFragment.wipeAllMyMinis();
            MachinesFragment.callingMachinesRequest();
        } else {
            AllMyMinisArray.clear();
            AllMyMinisList.clear();
            for (Map.Entry<Integer, Mini> entry : AllMyMinis.entrySet()) {
                int key = entry.getKey();
                if (!AllMyMinisArray.contains(key) ) {
                    AllMyMinisArray.add(key);
                }
                if (!AllMyMinisList.contains(AllMyMinis.get(key).M_NAME)) {
                    AllMyMinisList.add(AllMyMinis.get(key).M_NAME);
                }
            }
            sortMinisArray();
        }
    }

    /**
     * Removes the views on the calling thread and forgets all button and label references.
     */
    public void removeAllMiniBarButtons() {
        if (((LinearLayout) mainActivity.findViewById(R.id.machines_bar_buttons_container)).getChildCount() > 0) {
            ((LinearLayout) mainActivity.findViewById(R.id.machines_bar_buttons_container)).removeAllViews();
        }
        MinisButtons.clear();
        MinisButtonLabels.clear();
    }

    /**
     * When nothing is adopted, the whole bar is cleared. Otherwise only this container is
     * detached, and it must still have a parent; its MinisButtons entry is kept.
     */
    public void removeMiniBarButton(int _mID) {
        if (AllMyMinis.size() < 1) {
            removeAllMiniBarButtons();
        } else {
            ((ViewGroup) MinisButtons.get(_mID).getParent()).removeView(MinisButtons.get(_mID));
        }
    }


    /**
     * Posted to the UI thread, so the button is looked up when the runnable runs and skipped if it
     * is gone by then. Orange means targeted.
     */
    private void colorMiniButtonOn(final int _miniID) {
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(MinisButtons.get(_miniID) == null) {
                    return;
                }
                if (isThisTheFourthAndLastMini(_miniID)) {
                    MinisButtons.get(_miniID).setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_orange_nborder));
                } else {
                    MinisButtons.get(_miniID).setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_orange_rborder));
                }
            }
        });
    }

    /**
     * Same lookup as colorMiniButtonOn, but blue means untargeted.
     */
    private void colorMiniButtonOff(final int _miniID) {
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(MinisButtons.get(_miniID) == null) {
                    return;
                }
                if (isThisTheFourthAndLastMini(_miniID)) {
                    MinisButtons.get(_miniID).setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_blue_nborder));
                } else {
                    MinisButtons.get(_miniID).setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.button_blue_rborder));
                }
            }
        });
    }

    /**
     * True only when exactly four minis are adopted and this id is the fourth in insertion order.
     * For ids inserted as 5, 2, 9, 7, only 7 qualifies, and that button gets the variant without a
     * border.
     */
    private boolean isThisTheFourthAndLastMini(int _miniID) {
        if (AllMyMinis.size() == 4) {
            ArrayList<Mini> minis = new ArrayList<Mini>(AllMyMinis.values());
            Mini mini = minis.get(3);
            if (_miniID == mini.getID()) {
                return true;
            }
        }
        return false;
    }


    /**
     * The connected count is simply the number of adopted minis.
     */
    public void updateNumberOfConnectedMachines() {
        num_connected_machines = AllMyMinis.size();
    }

    public int getNumberOfConnectedMachines() {
        return num_connected_machines;
    }

    /**
     * Only empties AllMyMinis; the id and name lists, buttons and counters stay as they were.
     */
    public void clearAllMachines() {
        AllMyMinis.clear();
    }


}
