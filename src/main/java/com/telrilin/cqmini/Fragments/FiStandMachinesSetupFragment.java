/*
 * Shows and edits the list of machine slots for one game's stand setup, loaded from the games
 * database and displayed through a list adapter. The game ID and name arrive in the "GAMEDETAILS"
 * argument list in onCreateView. onActivityCreated creates the static row lists and finds the list
 * view, and the rows are reloaded from the database each time the fragment becomes visible. Typing
 * a new machine count and pressing Done grows or shrinks the shared row list to match. When the
 * database holds no rows, a dialog offers to open the field setup screen; the edit button opens
 * the field setup details screen for the loaded setup.
 */
package com.telrilin.cqmini.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telrilin.cqmini.Adapters.FiStandMachinesSetupAdapter;
import com.telrilin.cqmini.DataModels.FiStandGameSetsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsFragment;
import com.telrilin.cqmini.Fragments.field.setup.FieldSetupFragment;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * Acts as its own click listener for the edit button and as the editor-action listener for the
 * machine count field.
 */
public class FiStandMachinesSetupFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener {

    private final boolean isFragmentLoaded = false;

    private DBGamesHelper dbHelper;
    private ArrayList<String> parameters;

    private TextView FieldSetupName, lv_machineSelected;
    private TextView totalMachines;
    private MainActivity mainActivity;

    private final boolean METHOD_TRACE_DEBUGGING = false;

    private ImageView plusMachines, minusMachines;

    /**
     * Machine count last applied, either from the count field or from the database load;
     * onEditorAction compares a newly typed count against it to decide whether to trim rows or add
     * them.
     */
    private int TotalNoOfMachines;

    private Button onEditFieldSetup;
    public ListView savedListView;
    private FiStandMachinesSetupAdapter adapter;

    /**
     * Rows that back the list adapter. Being static, this list is shared by every instance of this
     * fragment, and onActivityCreated replaces it with a fresh list each time it runs.
     */
    public static ArrayList<FiStandMachinesSetupDataModel> setupSavedDataList;

    public static ArrayList<FiStandMachinesSetupDataModel> tempSetupSavedDataList;

    public FieldSetupFragment FRAGMENT_FIELD_SETUP;
    private FragmentTransaction transaction;
    public Fragment currentFragment;
    public View view;
    FiStandGameSetsDataModel gamesSetModel;

    /**
     * The game ID and name come from the fragment arguments; the field setup ID and name are
     * filled in by the database load and passed on when the details screen is opened.
     */
    private int gameID = 0;
    private String gameName = "";
    private int fieldSetupID = 0;
    private String fieldSetupName = "";

    // Copies an object graph by serializing and deserializing it; returns null on failure.
    public static Object deepClone(Object object) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            // Every object reachable from the argument must be Serializable; otherwise writeObject
            // throws and the catch returns null.
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException if the host is not a MainActivity; the stored
        // reference is used throughout for the machines manager, globals and views.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        dbHelper = new DBGamesHelper(getActivity());
        parameters = new ArrayList<String>();
        gamesSetModel = new FiStandGameSetsDataModel();

        view = inflater.inflate(R.layout.fragment_fi_stand_machines_setup, container, false);
        totalMachines = (TextView) view.findViewById(R.id.TotalMachines);
        totalMachines.setOnEditorActionListener(this);
        FieldSetupName = (TextView) view.findViewById(R.id.FieldSetupName);

        onEditFieldSetup = (Button) view.findViewById(R.id.onEditFieldSetup);

        lv_machineSelected = (TextView) view.findViewById(R.id.lv_machineSelected);

        // The selection label is shown only for the trap game type; for any other type it is
        // hidden and takes no space.
        if (Globals.GameType.equals(Globals.TRAPGAME)) {
            lv_machineSelected.setVisibility(View.VISIBLE);
        } else {
            lv_machineSelected.setVisibility(View.GONE);
        }

        onEditFieldSetup.setOnClickListener(this);

        // Arguments must hold a "GAMEDETAILS" string list whose first entry parses as the game ID
        // and whose second entry is the game name. A missing bundle or list ends in a
        // NullPointerException, and a non-numeric ID ends in a NumberFormatException.
        ArrayList<String> params = getArguments().getStringArrayList("GAMEDETAILS");
        gameID = Integer.valueOf(params.get(0));
        gameName = params.get(1);

        return view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Empty text is ignored; other text must parse as an integer, otherwise
            // NumberFormatException is thrown.
            if (TextUtils.isEmpty(totalMachines.getText())) {
                return false;
            }
            int tempCount = Integer.valueOf(totalMachines.getText().toString());
            // Shrinking removes rows from the end one at a time. With 5 machines applied and 3
            // typed, tempMachines is 2, so index 4 and then index 3 are removed, leaving slots 1
            // to 3. Each removal is skipped once the list is empty.
            if (TotalNoOfMachines > tempCount) {
                int tempMachines = TotalNoOfMachines - tempCount;
                for (int temp = 1; temp <= tempMachines; temp++) {
                    if (setupSavedDataList.size() > 0) {
                        setupSavedDataList.remove(TotalNoOfMachines - temp);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                int difference = tempCount - TotalNoOfMachines;
                // An equal or larger count goes to addMachineView, which reads the count field
                // again and compares it with the actual row count rather than with
                // TotalNoOfMachines.
                addMachineView();
            }

            // Stored only after the rows are adjusted, so the next edit is compared against this
            // count.
            TotalNoOfMachines = Integer.valueOf(totalMachines.getText().toString());
            hideKeyboard();
            // Returning true marks the Done action as consumed.
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These lists must exist before loadMachinesDataFromDatabase or the editor action runs,
        // since both use setupSavedDataList without a null check.
        setupSavedDataList = new ArrayList<FiStandMachinesSetupDataModel>();
        tempSetupSavedDataList = new ArrayList<FiStandMachinesSetupDataModel>();

        // The list view is looked up through the activity rather than this fragment's view, so it
        // must already be in the activity's view hierarchy at this point.
        savedListView = (ListView) getActivity().findViewById(R.id.machinesSetupListView);

        mainActivity.mGlobals.updateContainersUI();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onEditFieldSetup:

                goToFieldSetupDetailsFragment();

                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // mainActivity is null until onAttach runs, and this callback can arrive before that.
        if (mainActivity != null) {
            mainActivity.mGlobals.userSelect = false;
        }

        // Rows reload on every change to visible, which replaces any count changes held only in
        // the shared list.
        if (isVisibleToUser) {
            new LoadMachinesDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Does no background work; it only defers the database load to onPostExecute, which runs on
     * the main thread, so the query and the view updates both happen there.
     */
    private class LoadMachinesDataForActivity extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            loadMachinesDataFromDatabase();
        }
    }

    private void goToFieldSetupDetailsFragment() {
        ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText(R.string.screen_field_setup);

        // Passes the field setup ID and name recorded by the last database load, together with
        // this fragment's game ID and name.
        Fragment fragment = FieldSetupDetailsFragment.getInstance(fieldSetupID, fieldSetupName,
                true, gameID, gameName, false, false, -1);

        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // Adding the transaction to the back stack lets Back return to this screen.
        transaction.replace(R.id.fragment_container, fragment, "field_setup_details_fragment").addToBackStack("field_setup_details_fragment").commit();

        // ON_FRAGMENT_FLAG is set to 25 after the switch; the dialog path sets it to 24.
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 25;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the keyboard from this fragment's window and from the window of the currently
        // focused view.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }

    private void addMachineView() {
        String[] items;

        // Each new row's choices start with "Select", followed by the names of the connected
        // machines; for example, 2 connected machines give an array of 3. With no connected
        // machines, the only choice is "Empty Slot".
        if (mainActivity.machinesManager.hasConnectedMachines()) {
            items = new String[mainActivity.machinesManager.getConnectedMachinesCount() + 1];
            items[0] = "Select";

            int tempIndex = 1;
            for (Mini mini : mainActivity.machinesManager.getConnectedMachines()) {
                items[tempIndex] = mini.getName();

                tempIndex++;
            }
        } else {
            items = new String[]{"Empty Slot"};
        }

        int currentMachinesRows = setupSavedDataList.size();
        int currentTotalMachines = Integer.valueOf(totalMachines.getText().toString());

        // With 3 rows and 5 typed, 2 rows are appended with slot numbers 4 and 5, because each
        // slot number is the list size plus one at the moment it is added. Each new row starts as
        // "Select" at position 0,0.
        if (currentTotalMachines > currentMachinesRows) {
            int tempCount = currentTotalMachines - currentMachinesRows;

            if (tempCount > 0) {
                for (int temp = 0; temp < tempCount; temp++) {
                    FiStandMachinesSetupDataModel data = new FiStandMachinesSetupDataModel();

                    data.setGameID(gameID);
                    data.setAllConnectedMinis(items);
                    data.setGameName(gameName);
                    data.setMachineSlotNo(setupSavedDataList.size() + 1);
                    data.setMachineName("Select");
                    data.setxPos("0");
                    data.setyPos("0");

                    setupSavedDataList.add(data);
                }
            }
        } else if (currentTotalMachines < currentMachinesRows) {
            // When the typed count is below the row count, only the last row is removed, one per
            // call, however large the gap.
            setupSavedDataList.remove(setupSavedDataList.size() - 1);
            adapter.notifyDataSetChanged();
        }

        if (currentTotalMachines != currentMachinesRows) {
            // A new adapter is built only when the counts differed and rows remain; after a
            // removal, the existing adapter has already been notified.
            if (setupSavedDataList.size() > 0) {
                adapter = new FiStandMachinesSetupAdapter(setupSavedDataList, mainActivity);
                savedListView.setAdapter(adapter);
            }
        }
    }

    private void loadMachinesDataFromDatabase() {
        // Clearing first makes each load replace the rows rather than add to them.
        setupSavedDataList.clear();

        String[] items;
        boolean isMachineConnected = false;

        if (mainActivity.machinesManager.hasConnectedMachines()) {
            isMachineConnected = true;
            items = new String[mainActivity.machinesManager.getConnectedMachinesCount() + 1];
            items[0] = "Select";

            int tempIndex = 1;
            for (Mini mini : mainActivity.machinesManager.getConnectedMachines()) {
                items[tempIndex] = mini.getName();

                tempIndex++;
            }
        } else {
            items = new String[]{"Empty Slot"};
        }

        // The connected flag is passed to both queries, together with the game ID.
        Cursor cursor = dbHelper.getFiStandMachinesSetup(isMachineConnected, gameID);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    FiStandMachinesSetupDataModel dataSaved = new FiStandMachinesSetupDataModel();
                    dataSaved.setGameID(gameID);
                    dataSaved.setGameName(gameName);
                    dataSaved.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FieldSetupID"))));
                    dataSaved.setFieldSetupName(cursor.getString(cursor.getColumnIndex("FieldSetupName")));
                    dataSaved.setMachineSlotNo(Integer.parseInt(cursor.getString(cursor.getColumnIndex("machineSlotNo"))));
                    dataSaved.setMachineName(cursor.getString(cursor.getColumnIndex("machineName")));
                    dataSaved.setxPos(cursor.getString(cursor.getColumnIndex("xPos")));
                    dataSaved.setyPos(cursor.getString(cursor.getColumnIndex("yPos")));
                    dataSaved.setzPos(cursor.getString(cursor.getColumnIndex("zPos")));

                    // Blank positions are stored as "0", so each coordinate always holds a string.
                    if (TextUtils.isEmpty(dataSaved.getxPos())) {
                        dataSaved.setxPos("0");
                    }

                    if (TextUtils.isEmpty(dataSaved.getyPos())) {
                        dataSaved.setyPos("0");
                    }

                    if (TextUtils.isEmpty(dataSaved.getzPos())) {
                        dataSaved.setzPos("0");
                    }

                    // Only a stored value of 1 marks the machine as selected. Any other number
                    // clears the flag, and a null column leaves the model's default.
                    if (cursor.getString(cursor.getColumnIndex("IsMachineSelected")) != null) {
                        int isSelected = Integer.parseInt(cursor.getString(cursor.getColumnIndex("IsMachineSelected")));
                        dataSaved.setMachineSelected(isSelected == 1 ? true : false);
                    }

                    // Every row records the cursor's total row count, so with 4 rows each model
                    // gets 4.
                    dataSaved.setTotalMachines(cursor.getCount());
                    dataSaved.setAllConnectedMinis(items);
                    dataSaved.setTotalPresentation(Integer.parseInt(cursor.getString(cursor.getColumnIndex("TotalPresentation"))));
                    dataSaved.setTotalThrowsPerMachine(Integer.parseInt(cursor.getString(cursor.getColumnIndex("TotalThrowsPerMachine"))));

                    // These values are overwritten by each row, so the name shown and the ID used
                    // later come from the last row read.
                    fieldSetupName = dataSaved.getFieldSetupName();
                    FieldSetupName.setText(fieldSetupName);
                    fieldSetupID = dataSaved.getFieldSetupID();

                    setupSavedDataList.add(dataSaved);

                } while (cursor.moveToNext());
            }
        }

        if (setupSavedDataList.size() > 0) {

            // A second query overrides the throws per machine. Each of its rows sets
            // TotalThrowsPerMachine on every loaded row with the same slot number, and slots it
            // does not mention keep the value from the first query.
            Cursor tempCursor = dbHelper.getTotalThrowsForMachines(isMachineConnected, gameID);

            if (tempCursor.getCount() > 0) {
                if (tempCursor.moveToFirst()) {
                    do {
                        int slotID = Integer.parseInt(tempCursor.getString(tempCursor.getColumnIndex("SlotNumber")));
                        int totalThrows = Integer.parseInt(tempCursor.getString(tempCursor.getColumnIndex("TotalThrowsPerMachine")));

                        for (int temp = 0; temp < setupSavedDataList.size(); temp++) {
                            if (setupSavedDataList.get(temp).getMachineSlotNo() == slotID) {
                                setupSavedDataList.get(temp).setTotalThrowsPerMachine(totalThrows);
                            }
                        }
                    } while (tempCursor.moveToNext());
                }
            }

            // The count field and TotalNoOfMachines are set to the number of loaded rows, so later
            // edits compare against that count.
            totalMachines.setText(Integer.toString(setupSavedDataList.size()));
            TotalNoOfMachines = setupSavedDataList.size();

            adapter = new FiStandMachinesSetupAdapter(setupSavedDataList, mainActivity);
            savedListView.setAdapter(adapter);
        } else {
            // With no rows for this game there is nothing to edit, so the user is offered the
            // field setup screen instead.
            showAlertDialogNoFieldSetupActive();
        }
    }

    private void showAlertDialogNoFieldSetupActive() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Warning");

        TextView info = new TextView(mainActivity);
        info.setText("There is no active field setup configured, please click OK to configure the field setup.");
        builder.setView(info);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The new field setup fragment is stored in both FRAGMENT_FIELD_SETUP and
                // currentFragment before it replaces this fragment. The transaction is added to
                // the back stack and the flag is set to 24.
                FRAGMENT_FIELD_SETUP = new FieldSetupFragment();
                currentFragment = FRAGMENT_FIELD_SETUP;

                ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText(R.string.screen_field_setup);
                ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText(R.string.screen_field_setup);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, currentFragment, "field_setup_fragment");
                transaction.addToBackStack("field_setup_fragment");
                transaction.commit();

                mainActivity.mGlobals.ON_FRAGMENT_FLAG = 24;
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog and leaves the list empty.
                dialog.cancel();
            }

        });

        builder.show();
    }
}
