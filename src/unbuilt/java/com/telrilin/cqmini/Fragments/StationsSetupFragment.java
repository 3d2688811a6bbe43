/*
 * Shows and edits the list of stations for one game, whose ID and name arrive as fragment
 * arguments. The plus and minus buttons add a database row and list entry or delete the highest
 * station, and keep the count field in step. The first time the fragment becomes visible,
 * loadStationsDataFromDatabase reads the stations and all their sets, then builds each station's
 * description and target total in memory. Tapping a station opens a modal editor, and closing it
 * reloads the list. The station list, count and sets are static, so every instance shares them.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Adapters.StationsSetupAdapter;
import com.telrilin.cqmini.DBGamesHelper;
import com.telrilin.cqmini.DataModels.StationsSetsModel;
import com.telrilin.cqmini.DataModels.StationsSetupModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.ArrayList;

public class StationsSetupFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Shared, static list that backs the adapter. It is replaced, not cleared, in
     * onActivityCreated and on every reload, so any code holding the old reference sees stale
     * data.
     */
    public static ArrayList<StationsSetupModel> setupMenuSavedDataList;
    public SwipeMenuListView savedListView;

    public View view;

    private ImageButton minusStations, plusStations;
    private EditText totalStations;
    public static int currentStations;
    /**
     * Every set of the game, rebuilt on each reload and matched to stations by station ID.
     */
    public static ArrayList<StationsSetsModel> StationsSets;
    private DBGamesHelper dbHelper;

    private StationsSetupAdapter adapter;

    private MainActivity mainActivity;

    private StationsSetsModalFragment alertDialog;

    private boolean METHOD_TRACE_DEBUGGING=true;
    /**
     * Guards setUserVisibleHint so the database load is queued only on the first visible call.
     */
    private boolean isFragmentLoaded=false;
    private int gameID=0;
    private String gameName="";

    public StationsSetupFragment() {

    }

    /**
     * The host must be a MainActivity, or the cast throws ClassCastException; later code reaches
     * the shared globals through this reference.
     */
    public void onAttach(Context activity){
        super.onAttach(activity);
        mainActivity=(MainActivity)activity;
        if(METHOD_TRACE_DEBUGGING){
            DebugLog.log("Method Started");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        dbHelper=new DBGamesHelper(getActivity());

        view =inflater.inflate(R.layout.fragment_stations_setup, container, false);

       // The arguments must hold a "GAMEDETAILS" string list with the numeric game ID at index 0
       // and the name at index 1. Missing arguments throw a NullPointerException, and a
       // non-numeric ID throws a NumberFormatException.
       ArrayList<String> params= getArguments().getStringArrayList("GAMEDETAILS");

        gameID =Integer.valueOf(params.get(0));
        gameName=params.get(1);

        minusStations = (ImageButton) view.findViewById(R.id.minusStations);
        totalStations = (EditText) view.findViewById(R.id.totalStations);
        plusStations = (ImageButton) view.findViewById(R.id.plusStations);

        minusStations.setOnClickListener(this);
        plusStations.setOnClickListener(this);

        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        if(METHOD_TRACE_DEBUGGING){
            DebugLog.log("Method Started");
        }

        setupMenuSavedDataList=new ArrayList<>();


        // The list view is looked up through the activity rather than this fragment's view, which
        // works only once the view is attached, as it is by this callback.
        savedListView = (SwipeMenuListView)getActivity().findViewById(R.id.stationsSetupListView);
        savedListView.setOnItemClickListener(this);

        mainActivity.mGlobals.updateContainersUI();

    }

    /**
     * The null check covers calls made before onAttach, which the pager may deliver. Setting
     * userSelect to false happens on every visibility change, not only the first.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(mainActivity !=null) mainActivity.mGlobals.userSelect =false;
        if(isVisibleToUser && !isFragmentLoaded) {
            // The task does nothing in the background, and its onPostExecute runs the load on the
            // main thread, so this only defers the load to a later main-thread turn.
            new LoadDataForActivity().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            isFragmentLoaded=true;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The position indexes straight into the shared list, which must match what the adapter
        // currently shows.
        StationsSetupModel dataModel=setupMenuSavedDataList.get(position);

        FragmentManager fm=mainActivity.getSupportFragmentManager();
        alertDialog = new StationsSetsModalFragment();

        Bundle args=new Bundle();
        args.putSerializable("DATA", dataModel);
        args.putSerializable("AllStationsData", setupMenuSavedDataList);
        alertDialog.setArguments(args);

        alertDialog.show(fm, "dialog");
        // Running pending transactions at once creates the dialog, so getDialog() below is
        // non-null when the dismiss listener is attached.
        fm.executePendingTransactions();

        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 32;

        alertDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                mainActivity.mGlobals.ON_FRAGMENT_FLAG = 32;
                // Reloading after dismissal picks up whatever the modal changed in the database
                // and rebuilds descriptions and totals.
                loadStationsDataFromDatabase();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.minusStations:
                addMinusStations(false);
                break;
            case R.id.plusStations:
                addMinusStations(true);
                break;
        }
    }

    /**
     * Adds or removes one station at the end. For example, with the field showing "3", plus saves
     * "Station 4" with SEQ 4 and shows 4. Minus deletes the rows for game and station 3, then
     * shows 2.
     */
    private void addMinusStations(boolean isAdd){
        // The count is reread from the text field on every press, so a value typed by hand becomes
        // the base; text that is not a whole number falls back to the number of stations listed.
        try {
            currentStations = Integer.valueOf(totalStations.getText().toString());
        } catch (NumberFormatException e) {
            currentStations = setupMenuSavedDataList.size();
        }
        if(isAdd){

            currentStations++;

            StationsSetupModel station=new StationsSetupModel();
            station.setGameID(gameID);
            station.setStationName("Station "+currentStations);
            station.setSEQ(currentStations);
            station.setDescription("Add new Sets");
            // The row ID returned by the insert becomes the station number, which sets later match
            // through their Round column.
            int insertedID=dbHelper.saveStations(station);
            station.setStationNo(insertedID);

            totalStations.setText(Integer.toString(currentStations));
            this.addStationsView(station);

        }else{
            // At zero the press is ignored, so the count never goes negative.
            if(currentStations >0){

                // Deletion uses the count before it is decremented, meaning the highest station
                // number shown.
                dbHelper.deleteRoundsTableData(gameID,currentStations);

                currentStations--;
                totalStations.setText(Integer.toString(currentStations));
                // Only the last list entry is dropped, matching the highest station number just
                // deleted; an empty list is left as it is.
                if(!setupMenuSavedDataList.isEmpty()) {
                    setupMenuSavedDataList.remove(setupMenuSavedDataList.size()-1);
                }
                if(adapter!=null) adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A new adapter is built on each addition instead of notifying the old one, so the view always
     * points at the current shared list.
     */
    private void addStationsView(StationsSetupModel station) {

        setupMenuSavedDataList.add(station);
        adapter = new StationsSetupAdapter(setupMenuSavedDataList, mainActivity);
        savedListView.setAdapter(adapter);

    }

    /**
     * Runs two queries, stations and then sets, and joins them in memory on station ID against the
     * sets' Round column. Numeric columns are read as strings and parsed, so a null value in any
     * of them except TargetQuantity throws a NumberFormatException.
     */
    public void loadStationsDataFromDatabase(){


        setupMenuSavedDataList=new ArrayList<>();

        Cursor cursor= dbHelper.getStationsSetup(gameID);

        if (cursor.moveToFirst()) {
            do {

                StationsSetupModel dataSaved = new StationsSetupModel();
                dataSaved.setSEQ(Integer.parseInt(cursor.getString(cursor.getColumnIndex("SEQ"))));
                dataSaved.setStationName(cursor.getString(cursor.getColumnIndex("Name")));
                dataSaved.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
                dataSaved.setNumberOfTargets(Integer.valueOf(cursor.getString(cursor.getColumnIndex("TotalTargets"))));
                dataSaved.setGameID(gameID);
                dataSaved.setGameName(gameName);
                dataSaved.setStationNo(Integer.valueOf(cursor.getString(cursor.getColumnIndex("ID"))));

                setupMenuSavedDataList.add(dataSaved);

            } while (cursor.moveToNext());

        }

        cursor= dbHelper.getStationsAllSetsSetup(gameID);

        StationsSets=new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {

                int targetQuantity=0;

                StationsSetsModel dataSaved = new StationsSetsModel();

                // A null TargetQuantity counts as 0 instead of failing the parse.
                if(cursor.getString(cursor.getColumnIndex("TargetQuantity"))!=null)
                    targetQuantity=Integer.parseInt(cursor.getString(cursor.getColumnIndex("TargetQuantity")));

                dataSaved.setTargetQuantity( targetQuantity);
                dataSaved.setSetNumber(Integer.valueOf(cursor.getString(cursor.getColumnIndex("SetNumber"))));
                dataSaved.setSetName("Set # "+cursor.getString(cursor.getColumnIndex("SetNumber")));
                dataSaved.setGameID(gameID);
                dataSaved.setThrowtype(Integer.valueOf(cursor.getString(cursor.getColumnIndex("ThrowTypeID"))));
                // The Round column holds the station's row ID, and the join below depends on it.
                dataSaved.setStationID(Integer.valueOf(cursor.getString(cursor.getColumnIndex("Round"))));
                dataSaved.setGameTargetID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID"))));


                StationsSets.add(dataSaved);


            } while (cursor.moveToNext());

        }



        // Compares every station with every set. For example, a station with 5 Single and 3 True
        // Pair gets the description "5 Single,3 True Pair" and a total of 5 + 3×2 = 11.
        for(StationsSetupModel station:setupMenuSavedDataList){
            String description="";
            int tempTotalTargets=0;
            for(StationsSetsModel set:StationsSets){
                if(station.getStationNo()==set.getStationID()){

                    // Entries are joined with a comma and no space. A code outside 1 to 4 still
                    // adds its quantity followed by an empty name, but adds nothing to the total.
                    if(description.equals(""))
                        description=String.valueOf(set.getTargetQuantity()+" "+getThrowTypeName(set.getThrowtype()));
                    else
                        description=description+","+String.valueOf(set.getTargetQuantity()+" "+getThrowTypeName(set.getThrowtype()));


                    // singles count one target each, the pair types two
                    if(set.getThrowtype()==1){

                        tempTotalTargets=tempTotalTargets+ set.getTargetQuantity();

                    }else if(set.getThrowtype()==2){

                        tempTotalTargets=tempTotalTargets+set.getTargetQuantity()*2;


                    }else if(set.getThrowtype()==3){

                        tempTotalTargets=tempTotalTargets+set.getTargetQuantity()*2;

                    }
                    else if(set.getThrowtype()==4){

                        tempTotalTargets=tempTotalTargets+set.getTargetQuantity()*2;

                    }


                }
            }


            // Replaces the Description and TotalTargets read from the station rows, so the stored
            // values are never shown.
            station.setDescription(description);

            station.setNumberOfTargets(tempTotalTargets);

        }

        // The count field follows the number of rows loaded, which the plus and minus buttons then
        // use as their base.
        totalStations.setText(String.valueOf(setupMenuSavedDataList.size()));

        // A new adapter is set even when the list is empty, so removed stations no longer show.
        adapter = new StationsSetupAdapter(setupMenuSavedDataList, mainActivity);
        savedListView.setAdapter(adapter);

    }

    /**
     * Maps throw-type codes 1 to 4 to display names, and any other code gives an empty string.
     */
    private String getThrowTypeName(int throwtype) {

        String returnValue = "";
        if(throwtype == 1){
            returnValue="Single";
        }else if(throwtype == 2){
            returnValue="Report Pair";
        }else if(throwtype == 3){
            returnValue="True Pair";
        }else if(throwtype == 4){
            returnValue="Following Pair";
        }

        return returnValue;
    }

    private class LoadDataForActivity extends AsyncTask<Void, Void, Void> {
        protected Void doInBackground(Void... args) {
            return null;
        }

        protected void onPostExecute(Void arg) {
            loadStationsDataFromDatabase();

        }

    }

}
