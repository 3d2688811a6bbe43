/*
 * Runs a full-screen dialog that edits the sets of one station. The arguments supply the station
 * under "DATA" and the ordered list of all stations under "AllStationsData". onAttach stores the
 * MainActivity, onCreateView wires the controls, and onActivityCreated finds the list view and
 * loads the station's sets from the database. The plus and minus buttons insert or delete a set in
 * the database and update the count field, the list and the adapter. Next and Previous step
 * through the station list and reload. The static list, count and list view are shared by all
 * instances, and each load replaces the list and the adapter.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Adapters.StationsSetsAdapter;
import com.telrilin.cqmini.DBGamesHelper;
import com.telrilin.cqmini.DataModels.StationsSetsModel;
import com.telrilin.cqmini.DataModels.StationsSetupModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.ArrayList;

public class StationsSetsModalFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Ordered list of all stations taken from the arguments; Next and Previous move through it by
     * position.
     */
    public static ArrayList<StationsSetupModel> allStationsData;
    /**
     * Read again from the count field on every plus or minus click.
     */
    public static int currentSets;
    private ImageButton minusSets;
    private EditText totalSets;
    private ImageButton plusSets;
    private boolean METHOD_TRACE_DEBUGGING = false;
    private boolean isFragmentLoaded = false;
    private DBGamesHelper dbHelper;
    private TextView StationName;
    private MainActivity mainActivity;
    private StationsSetsAdapter adapter;
    private LinearLayout targetDetailsSC;
    private LinearLayout footerLL;
    /**
     * Station whose sets are shown; Next and Previous replace it, and loads take its game ID.
     */
    private StationsSetupModel setDetails;
    private Button nextStation;
    private Button previousStation;
    /**
     * Replaced by a new list on every load; additions, removals and new adapters act on whichever
     * list it holds at the time.
     */
    public static ArrayList<StationsSetsModel> setupMenuSavedDataList;

    public static SwipeMenuListView savedListView;
    public View view;
    private Button dialogClose;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dbHelper = new DBGamesHelper(getActivity());
        // Replaced straight away by the "AllStationsData" argument two lines down.
        allStationsData=new ArrayList<>();
        view = inflater.inflate(R.layout.fragment_stations_sets_modal, container, false);
        // Requires arguments with a StationsSetupModel under "DATA" and a station list under
        // "AllStationsData"; both casts are unchecked.
        setDetails = (StationsSetupModel) getArguments().getSerializable("DATA");
        allStationsData=(ArrayList<StationsSetupModel>)getArguments().getSerializable("AllStationsData");
        minusSets = (ImageButton) view.findViewById(R.id.minusSets);
        totalSets = (EditText) view.findViewById(R.id.totalSets);
        plusSets = (ImageButton) view.findViewById(R.id.plusSets);
        StationName = (TextView) view.findViewById(R.id.StationName);
        StationName.setText(setDetails.getStationName());
        minusSets.setOnClickListener(this);
        plusSets.setOnClickListener(this);
        dialogClose = (Button) view.findViewById(R.id.closeTargets);
        dialogClose.setOnClickListener(this);
        targetDetailsSC = (LinearLayout) view.findViewById(R.id.targetDetailsSC);
        footerLL = (LinearLayout) view.findViewById(R.id.footerLL);
        targetDetailsSC.setVisibility(View.GONE);
        nextStation = (Button) view.findViewById(R.id.Next);
        previousStation = (Button) view.findViewById(R.id.Previous);
        nextStation.setOnClickListener(this);
        previousStation.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (METHOD_TRACE_DEBUGGING) {
            DebugLog.log("Method Started");
        }
        setupMenuSavedDataList = new ArrayList<StationsSetsModel>();

        // Must be found before the load below, because the load attaches its adapter to this view.
        savedListView = (SwipeMenuListView) view.findViewById(R.id.stationsSetsListView);
        mainActivity.mGlobals.updateContainersUI();
        // Load the saved sets of the current station from the database.
        loadStationSetsDataFromDatabase(setDetails.getGameID(), setDetails.getStationNo());
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.mainActivity = (MainActivity) activity;
        if (METHOD_TRACE_DEBUGGING) {
            DebugLog.log("Method Started");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plusSets: {
                addMinusSets(true);
            }
            break;
            case R.id.minusSets: {
                addMinusSets(false);
            }
            break;
            case R.id.closeTargets: {
                dismiss();
            }
            break;
            case R.id.Next: {
                nextStation();
            }
            break;

            case R.id.Previous:
                previousStation();
                break;
        }
    }


    /**
     * Finds the first entry whose station number equals the current one and that has an entry
     * after it, then shows and loads that next station. With station numbers [1, 2, 3], current 2
     * moves to 3, while current 3 stays because no entry follows it. If the current number is not
     * in the list, nothing changes.
     */
    private void nextStation() {
        if (allStationsData.size()>0) {

            for(int temp=0;temp<allStationsData.size();temp++)
            {


                if(allStationsData.get(temp).getStationNo()==setDetails.getStationNo()&&temp+1<allStationsData.size()){
                    int tempGameID=allStationsData.get(temp+1).getGameID();
                    int tempStationID=allStationsData.get(temp+1).getStationNo();

                    setDetails = allStationsData.get(temp+1);
                    StationName.setText(setDetails.getStationName());
                    loadStationSetsDataFromDatabase(tempGameID, tempStationID);

                    break;
                }

            }

        }
    }

    /**
     * Works like nextStation in the other direction: with [1, 2, 3], current 2 moves to 1 and
     * current 1 stays.
     */
    private void previousStation() {

        if (allStationsData.size()>0)
        {

            for(int temp=0;temp<allStationsData.size();temp++)
            {


                if(allStationsData.get(temp).getStationNo()==setDetails.getStationNo()&&temp-1>=0){
                    int tempGameID=allStationsData.get(temp-1).getGameID();
                    int tempStationID=allStationsData.get(temp-1).getStationNo();

                    setDetails = allStationsData.get(temp-1);
                    StationName.setText(setDetails.getStationName());
                    loadStationSetsDataFromDatabase(tempGameID, tempStationID);

                    break;
                }

            }
        }
    }

    /**
     * Adds set number count + 1, or deletes set number count, and updates the database, count
     * field, list and selection together.
     */
    private void addMinusSets(boolean isAdd) {

        StationsSetsModel set;
        // Falls back to the number of listed sets if the count field is empty or has been edited
        // to non-numeric text.
        try {
            currentSets = Integer.valueOf(totalSets.getText().toString());
        } catch (NumberFormatException e) {
            currentSets = setupMenuSavedDataList.size();
        }

        if (isAdd) {
            // For example, a field showing 2 creates set 3, named "Set # 3", with throw type 1 and
            // the description "Qty 1 Singles".
            currentSets = currentSets + 1;

            set = new StationsSetsModel();
            set.setGameID(setDetails.getGameID());
            set.setThrowtype(1);
            set.setSetNumber(currentSets);
            set.setDescription("Qty 1 Singles");
            set.setStationID(setDetails.getStationNo());
            totalSets.setText(Integer.toString(currentSets));
            // Inserted before the name and selection are set; the returned row ID is stored on the
            // set.
            int insertedGameTargetID = dbHelper.saveStationSet(set);
            set.setGameTargetID(insertedGameTargetID);
            set.setSetName("Set # " + currentSets);
            // Unselect the old selected set.
            for (StationsSetsModel temp : setupMenuSavedDataList) {
                temp.setSelectedSet(false);
            }
            set.setSelectedSet(true);

            // Appends the set and rebuilds the adapter, which also shows the new selection.
            addSetsView(set);

        } else {
            // A count of zero or less deletes nothing and leaves the field unchanged.
            if (currentSets > 0) {
                currentSets = currentSets - 1;
                // The count before decrementing is passed as the set to delete, e.g. going from 3
                // to 2 sends 3.
                dbHelper.deleteStationSet(setDetails.getGameID(), setDetails.getStationNo(), currentSets + 1);
                totalSets.setText(Integer.toString(currentSets));
                setupMenuSavedDataList.remove(setupMenuSavedDataList.size() - 1);

                // Unselect the old selected set.
                for (StationsSetsModel temp : setupMenuSavedDataList) {
                    temp.setSelectedSet(false);
                }
                // Skipped when the last remaining set was removed, for example going from 1 to 0.
                if (!setupMenuSavedDataList.isEmpty()) {
                    setupMenuSavedDataList.get(setupMenuSavedDataList.size() - 1).setSelectedSet(true);
                }

                // adapter is set by every load from the database, even with no sets.
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Each call builds a new adapter over the current list and attaches it, instead of notifying
     * the existing adapter.
     */
    private void addSetsView(StationsSetsModel data) {
        setupMenuSavedDataList.add(data);
        adapter = new StationsSetsAdapter(setupMenuSavedDataList, mainActivity, view, setDetails.getGameID());
        savedListView = (SwipeMenuListView) view.findViewById(R.id.stationsSetsListView);
        savedListView.setAdapter(adapter);
    }

    // Returns the name of the throw type to set in the description.
    private String getThrowTypeName(int throwtype) {
        // Codes outside 1 to 4 return an empty string, so the description then reads like "Qty 2
        // s".
        String returnValue = "";
        if (throwtype == 1) {
            returnValue = "Single";
        } else if (throwtype == 2) {
            returnValue = "Report Pair";
        } else if (throwtype == 3) {
            returnValue = "True Pair";
        } else if (throwtype == 4) {
            returnValue = "Following Pair";
        }
        return returnValue;
    }

    // Loads the saved sets of a station from the database and shows them in the list.
    public void loadStationSetsDataFromDatabase(int gameID, int stationID) {
        StationsSetsModel dataSaved;
        // A fresh list drops the previous station's sets and selection flags; the static field now
        // refers to this new list.
        setupMenuSavedDataList = new ArrayList<StationsSetsModel>();
        // Pull the station sets from the database.
        Cursor cursor = dbHelper.getStationsSetsSetup(gameID, stationID);
        // False for an empty result, which goes straight to a count of 0.
        if (cursor.moveToFirst()) {
            do {
                int targetQuantity = 0;
                dataSaved = new StationsSetsModel();
                // TargetQuantity may be null; it then stays 0.
                if (cursor.getString(cursor.getColumnIndex("TargetQuantity")) != null) {
                    targetQuantity = Integer.parseInt(cursor.getString(cursor.getColumnIndex("TargetQuantity")));
                }
                dataSaved.setTargetQuantity(targetQuantity);
                // The raw column text builds the name, so SetNumber 4 gives "Set # 4"; a
                // non-numeric value makes Integer.valueOf throw NumberFormatException.
                dataSaved.setSetNumber(Integer.valueOf(cursor.getString(cursor.getColumnIndex("SetNumber"))));
                dataSaved.setSetName("Set # " + cursor.getString(cursor.getColumnIndex("SetNumber")));
                // Taken from setDetails, not from the cursor; every caller here passes the game ID
                // of setDetails, so the two always match.
                dataSaved.setGameID(setDetails.getGameID());
                dataSaved.setThrowtype(Integer.valueOf(cursor.getString(cursor.getColumnIndex("ThrowTypeID"))));
                // The "Round" column is stored as the station ID.
                dataSaved.setStationID(Integer.valueOf(cursor.getString(cursor.getColumnIndex("Round"))));

                // The row's "ID" column becomes GameTargetID, the same field that new sets take
                // from the result of saveStationSet.
                dataSaved.setGameTargetID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID"))));
                // Description shows the quantity and the throw type.
                String description = "Qty " + dataSaved.getTargetQuantity() + " " + getThrowTypeName(dataSaved.getThrowtype()) + "s";
                // For example, quantity 3 with throw type 3 gives "Qty 3 True Pairs", and a null
                // quantity gives "Qty 0" followed by the type name.
                dataSaved.setDescription(description);
                setupMenuSavedDataList.add(dataSaved);
            }
            while (cursor.moveToNext());
        }
        // Shows the number of rows, not the highest set number: a station with sets 1, 2 and 4
        // shows 3, and a plus click then creates another set 4.
        totalSets.setText(String.valueOf(setupMenuSavedDataList.size()));
        // A new adapter is attached even with no rows, so the previous station's sets are cleared
        // from the screen.
        if (setupMenuSavedDataList.size() > 0) {
            // The first loaded set starts out selected.
            setupMenuSavedDataList.get(0).setSelectedSet(true);
        }
        // The adapter gets this dialog's view and the current game ID along with the list.
        adapter = new StationsSetsAdapter(setupMenuSavedDataList, mainActivity, view, setDetails.getGameID());
        savedListView.setAdapter(adapter);
        // With no set to edit, the details panel the adapter shows is hidden again, as at open.
        if (setupMenuSavedDataList.isEmpty()) {
            targetDetailsSC.setVisibility(View.GONE);
        }
    }

}
