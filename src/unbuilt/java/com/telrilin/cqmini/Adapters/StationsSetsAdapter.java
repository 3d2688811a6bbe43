/*
 * Drives the list of station sets for one game together with a shared edit panel, where each row
 * shows a set's number and description. The panel edits the selected set's throw type, target
 * quantity, two presentation spinners and their delays. The constructor takes every panel widget
 * from the given view, registers this adapter as their listener and fills both spinners from one
 * presentation list. A row click marks a set as selected and redraws the list, and getView then
 * loads that set's rows from the database into the panel through getSetDetails. Each panel handler
 * writes its change straight to the database for selectedSetDataModel, so a set must be selected
 * before any panel control is used.
 */
package com.telrilin.cqmini.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DBGamesHelper;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.SpinnerClassModel;
import com.telrilin.cqmini.DataModels.StationsSetsModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Fragments.FiStandPresentationSetupFragment;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One instance listens to row clicks, the throw type radio group, both delay checkboxes, both
 * spinners' selections and touches, and the quantity buttons. Handlers that share a listener type
 * tell their sources apart by view id.
 */
public class StationsSetsAdapter extends ArrayAdapter<StationsSetsModel>  implements View.OnClickListener, AdapterView.OnItemClickListener
        ,RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemSelectedListener, View.OnTouchListener{

    private DBGamesHelper dbHelper;
    /**
     * Entries shared by both target spinners. Index 0 is always the "0" entry with value 0, and
     * each later index holds one presentation.
     */
    SpinnerClassModel[] itemList;
    /**
     * Found in the panel view. getView installs this adapter as its item click listener.
     */
    public SwipeMenuListView stationsSetsListView;
    /**
     * The same list handed to the ArrayAdapter superclass, so description and selection changes
     * made here show after notifyDataSetChanged.
     */
    private ArrayList<StationsSetsModel> dataSet;
    private Context mContext;
    /**
     * The panel view given to the constructor. ValidationsTrueReport looks up the checked radio
     * button in it.
     */
    private View ModalView;
    private View view;
    private int gameID;
    private static class ViewHolder {
        TextView setNumber;
        TextView description;
        ConstraintLayout setsListviewRow;
    }
    /**
     * Static, so it is shared by every instance and replaced with a new empty list by each
     * constructor. getSetDetails appends one model per database row each time it runs.
     */
    public static ArrayList<StationsSetsModel> setupSetsDetails;
    private ArrayList<String> parameters;
    private EditText delayPresentationText1, delayPresentationText2, targetQuantity;
    private Spinner target1, target2;
    private CheckBox delayPresentation1, delayPresentation2;
    private RadioGroup targetThrowType;
    private Button pr_Menu_MoveFire;
    private ImageButton minusTargetsQuantity, plusTargetsQuantity;
    private TextView SetName, delayPresentationNote1, delayPresentationNote2;
    /**
     * The set that every panel handler reads and writes. It is null until onItemClick or getView
     * assigns it.
     */
    StationsSetsModel selectedSetDataModel;
    private RelativeLayout targetSet1,targetSet2;
    private ConstraintLayout targetDetailCL;
    private RelativeLayout targetDetailRL;
    private LinearLayout targetDetailsSC, footerLL;
    public MainActivity mainActivity;
    /**
     * One adapter backs both spinners. Positions are found by passing it the itemList entry that
     * getPositionOfValue returns.
     */
    private MySpinnerAdapter adapter;
    public Fragment currentFragment;
    /**
     * getView runs for every row on every redraw, so this flag keeps the delay text watchers from
     * being added more than once.
     */
    private boolean delayWatchersAdded;
    /**
     * The context must be a MainActivity, because it is cast below, and the view must contain
     * every panel widget id looked up here. Both the target details and the footer are made
     * visible at once.
     */
    public StationsSetsAdapter(ArrayList<StationsSetsModel> data, Context context, View view, final int gameID) {
        super(context, R.layout.stations_sets_listview_row, data);
        this.ModalView = view;
        this.gameID = gameID;
        setupSetsDetails= new ArrayList<>();
        parameters= new ArrayList<>();
        this.dbHelper = new DBGamesHelper(context);
        this.mainActivity= (MainActivity) context;
        this.dataSet = data;
        this.mContext=context;

        stationsSetsListView = (SwipeMenuListView) view.findViewById(R.id.stationsSetsListView);
        targetDetailsSC= (LinearLayout)view.findViewById(R.id.targetDetailsSC);
        targetDetailsSC.setVisibility(View.VISIBLE);
        footerLL= (LinearLayout)view.findViewById(R.id.footerLL);
        footerLL.setVisibility(View.VISIBLE);

        target1= (Spinner)view.findViewById(R.id.EditTextPresentation1);
        target2= (Spinner)view.findViewById(R.id.EditTextPresentation2);
        delayPresentation1= (CheckBox)view.findViewById(R.id.delayPresentation1);
        delayPresentation2= (CheckBox)view.findViewById(R.id.delayPresentation2);
        delayPresentationText1= (EditText)view.findViewById(R.id.delayPresentationText1);
        delayPresentationText2= (EditText)view.findViewById(R.id.delayPresentationText2);
        targetThrowType= (RadioGroup) view.findViewById(R.id.targetThrowTypeSC);
        targetThrowType.setOnCheckedChangeListener(this);
        pr_Menu_MoveFire=(Button)view.findViewById(R.id.pr_Menu_MoveFire);
        minusTargetsQuantity= (ImageButton)view.findViewById(R.id.minusTargetsQuantity);
        plusTargetsQuantity= (ImageButton)view.findViewById(R.id.plusTargetsQuantity);
        minusTargetsQuantity.setOnClickListener(this);
        plusTargetsQuantity.setOnClickListener(this);
        targetQuantity= (EditText)view.findViewById(R.id.targetQuantity);
        SetName= (TextView)view.findViewById(R.id.SetName);
        delayPresentationNote1= (TextView)view.findViewById(R.id.delayPresentationNote1);
        delayPresentationNote2= (TextView)view.findViewById(R.id.delayPresentationNote2);
        targetSet1= (RelativeLayout)view.findViewById(R.id.targetSet1);
        targetSet2= (RelativeLayout)view.findViewById(R.id.targetSet2);
        // A touch sets the shared userSelect flag, so onItemSelected saves only selections that
        // follow a touch and ignores selections made by setSelection in code.
        target1.setOnTouchListener(this);
        target2.setOnTouchListener(this);
        target1.setOnItemSelectedListener(this);
        target2.setOnItemSelectedListener(this);
        delayPresentation1.setOnCheckedChangeListener(this);
        delayPresentation2.setOnCheckedChangeListener(this);
        targetDetailCL= (ConstraintLayout)view.findViewById(R.id.targetDetailCL);
        targetDetailRL=  (RelativeLayout)view.findViewById(R.id.targetDetailRL);
        // This runs last because it needs dbHelper, gameID and both spinners, all of which are
        // assigned above.
        fillPresentationsToTargets();
    }
    /**
     * Queries every throw-sequence row for the selected set's game target id and builds a model
     * from each row. Each row rewrites the set name, quantity, throw type radio and target
     * visibility. The SEQ 1 row fills target 1 and delay 1, and the SEQ 2 row fills target 2 and
     * delay 2. SetNumber, ThrowTypeID, Round, SEQ and ID are parsed with no null check, so they
     * must hold integer text. Null IsDelay, DelayTime, PresentationID or TargetQuantity fall back
     * to false, "0", 0 and 0.
     */
    public void getSetDetails(){
        Cursor cursor = dbHelper.getSetDetails(selectedSetDataModel.getGameTargetID());
        if (cursor.moveToFirst()) {
            do {
                boolean isDelay = false;
                String delayTime = "0";
                int presenID=0;
                int tempTargetQuantity=0;
                StationsSetsModel dataSaved  = new StationsSetsModel();
                dataSaved.setSetNumber(Integer.valueOf(cursor.getString(cursor.getColumnIndex("SetNumber"))));
                dataSaved.setSetName("Set # "+cursor.getString(cursor.getColumnIndex("SetNumber")));
                dataSaved.setGameID(selectedSetDataModel.getGameID());
                dataSaved.setThrowtype(Integer.valueOf(cursor.getString(cursor.getColumnIndex("ThrowTypeID"))));
                dataSaved.setStationID(Integer.valueOf(cursor.getString(cursor.getColumnIndex("Round"))));

                // The delay counts as on only when IsDelay parses to exactly 1; "0" or "2" both
                // give false.
                if(cursor.getString(cursor.getColumnIndex("IsDelay"))!=null){
                    int tempDelay = Integer.parseInt(cursor.getString(cursor.getColumnIndex("IsDelay")));
                    if(tempDelay==1){
                        isDelay=true;
                    }
                }

                if(cursor.getString(cursor.getColumnIndex("DelayTime"))!=null){
                    delayTime=cursor.getString(cursor.getColumnIndex("DelayTime"));
                }
                if(cursor.getString(cursor.getColumnIndex("PresentationID"))!=null){
                    presenID= Integer.parseInt(cursor.getString(cursor.getColumnIndex("PresentationID")));
                }

                dataSaved.setSEQ(Integer.parseInt(cursor.getString(cursor.getColumnIndex("SEQ"))));
                dataSaved.setPresentationNo(presenID);
                dataSaved.setDelay(isDelay);
                dataSaved.setDelayTime(delayTime);
                dataSaved.setGameTargetID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID"))));
                if(cursor.getString(cursor.getColumnIndex("TargetQuantity"))!=null) {
                    tempTargetQuantity = Integer.parseInt(cursor.getString(cursor.getColumnIndex("TargetQuantity")));
                }
                dataSaved.setTargetQuantity(tempTargetQuantity);
                // No space is added between the quantity and the name, so quantity 3 with throw
                // type 2 gives "Qty 3Report Pair".
                String description ="Qty "+dataSaved.getTargetQuantity()+getThrowTypeName(dataSaved.getThrowtype());
                dataSaved.setDescription(description);
                targetQuantity.setText(String.valueOf(dataSaved.getTargetQuantity())); //set targets quantity to selected set
                setupSetsDetails.add(dataSaved);

                SetName.setText(dataSaved.getSetName());
                int throwType = dataSaved.getThrowtype();
                // Checking a radio button in code does not count as a press, so the radio group
                // handler leaves the database alone here. Types 3 and 4 show the delay controls,
                // types 1 and 2 hide them, and any other value leaves the radio group and delay
                // controls as they were.
                if(throwType==1){
                    ((RadioButton) targetThrowType.findViewById(R.id.single)).setChecked(true);
                    showHideDelayUI(false);
                }else if(throwType==2){
                    ((RadioButton) targetThrowType.findViewById(R.id.ReportPair)).setChecked(true);
                    showHideDelayUI(false);
                }else if(throwType==3){
                    ((RadioButton) targetThrowType.findViewById(R.id.truePair)).setChecked(true);
                    showHideDelayUI(true);
                }else if(throwType==4){
                    ((RadioButton) targetThrowType.findViewById(R.id.FollowingPair)).setChecked(true);
                    showHideDelayUI(true);
                }

                showHideTargets(throwType);

                // getPositionOfValue returns the matching itemList entry itself, so getPosition
                // finds its index in the shared adapter.
                if(dataSaved.getSEQ()==1){
                    int miniPosition= adapter.getPosition(getPositionOfValue(dataSaved.getPresentationNo()));
                    if(miniPosition <0){
                        target1.setSelection(adapter.getPosition(getPositionOfValue(dataSaved.getPresentationNo())));
                    }else{
                        target1.setSelection(adapter.getPosition(getPositionOfValue(dataSaved.getPresentationNo())));
                    }
                    // A checkbox checked in code is not pressed, so the checkbox handler does not
                    // write this loaded value back.
                    delayPresentation1.setChecked(dataSaved.isDelay());
                    if (!delayPresentationText1.getText().toString().equals(String.valueOf(dataSaved.getDelayTime())))
                        delayPresentationText1.setText(String.valueOf(dataSaved.getDelayTime()));
                    // The delay text can be edited only while its checkbox is on.
                    if(delayPresentation1.isChecked()){
                        delayPresentationText1.setEnabled(true);
                    }else{
                        delayPresentationText1.setEnabled(false);
                    }
                }
                if(dataSaved.getSEQ()==2){
                    int miniPosition= adapter.getPosition(getPositionOfValue(dataSaved.getPresentationNo()));
                    if(miniPosition <0){
                        target2.setSelection(adapter.getPosition(getPositionOfValue(dataSaved.getPresentationNo())));
                    }else{
                        target2.setSelection(adapter.getPosition(getPositionOfValue(dataSaved.getPresentationNo())));
                    }
                    delayPresentation2.setChecked(dataSaved.isDelay());
                    if (!delayPresentationText2.getText().toString().equals(String.valueOf(dataSaved.getDelayTime())))
                        delayPresentationText2.setText(String.valueOf(dataSaved.getDelayTime()));
                    if(delayPresentation2.isChecked()){
                        delayPresentationText2.setEnabled(true);
                    }else{
                        delayPresentationText2.setEnabled(false);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
    /**
     * Maps throw type ids 1 to 4 to the radio labels, the reverse of returnSelectedThrowtypeValue.
     * Any other id gives an empty string.
     */
    private String getThrowTypeName(int throwtype){
        String returnValue="";
        if(throwtype==1){returnValue="Single";}
        else if(throwtype==2){returnValue="Report Pair";}
        else if(throwtype==3){returnValue="True Pair";}
        else if(throwtype==4){returnValue="Following Pair";}
        return returnValue;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.minusTargetsQuantity:
                addMinusTargetsQuantity(false);
                break;
            case R.id.plusTargetsQuantity:
                addMinusTargetsQuantity(true);
                break;
        }
    }

    /**
     * A blank or non-numeric quantity field counts as 0. The count never goes below
     * 0, but the current value is saved even when minus was pressed at 0.
     */
    private void addMinusTargetsQuantity(boolean isAdd) {
        int currentQuantity;
        try {
            currentQuantity= Integer.valueOf(targetQuantity.getText().toString());
        } catch (NumberFormatException e) {
            currentQuantity = 0;
        }
        if(isAdd){
            currentQuantity = currentQuantity +1;
            targetQuantity.setText(Integer.toString(currentQuantity));
        }else{
            if(currentQuantity>0){
                currentQuantity= currentQuantity -1;
                targetQuantity.setText(Integer.toString(currentQuantity));
            }
        }
        // The model and the database both get the new count. Every row with the same game target
        // id then gets a rebuilt description; for example, 2 with throw type 1 gives "Qty 2
        // Singles".
        selectedSetDataModel.setTargetQuantity(currentQuantity);
        dbHelper.updateGameTargetQuantitySportingClays(selectedSetDataModel.getGameID(),currentQuantity,selectedSetDataModel.getGameTargetID());

        for(StationsSetsModel data: dataSet){
            if(data.getGameTargetID()==selectedSetDataModel.getGameTargetID()){
                data.setDescription("Qty "+currentQuantity+" "+ getThrowTypeName(selectedSetDataModel.getThrowtype())+"s");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Acts only when the checked button is pressed by the user. The setChecked calls in
     * getSetDetails and below therefore never re-enter the save path.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checkedRadioButton = (RadioButton)group.findViewById(checkedId);

        if(checkedRadioButton.isPressed())
        {
            targetDetailCL.setVisibility(View.VISIBLE);
            targetDetailRL.setVisibility(View.VISIBLE);
            boolean isChecked = checkedRadioButton.isChecked();
            String valueTarget1 = getPresentationVal((SpinnerClassModel)target1.getSelectedItem());
            String valueTarget2 = getPresentationVal((SpinnerClassModel)target2.getSelectedItem());
            // The radio group already reports the new button as checked, so the check runs against
            // the new throw type. With True Pair and both spinners on the same machine it returns
            // true. parent is null, so the check does not move a spinner itself; the lines below
            // move both spinners to 0 and store 0 for sequences 1 and 2.
            boolean flag = ValidationsTrueReport(Integer.valueOf(valueTarget1),Integer.valueOf(valueTarget2),null);

            if(flag){
                target1.setSelection(adapter.getPosition(getPositionOfValue(0)));
                target2.setSelection(adapter.getPosition(getPositionOfValue(0)));
                dbHelper.updateGameTargetPresentationNumberSportingClays(selectedSetDataModel.getGameTargetID(),0,1);
                dbHelper.updateGameTargetPresentationNumberSportingClays(selectedSetDataModel.getGameTargetID(),0,2);
            }

            if (isChecked) {
                int throwType=0;
                String throwTypeName = checkedRadioButton.getText().toString();
                // The id comes from the button's label. A label that matches none of the four
                // names gives 0, no branch below runs, and 0 is stored as the throw type.
                throwType = returnSelectedThrowtypeValue(throwTypeName);

                // Switching to Single deletes the sequence 2 row. Switching from Single to any
                // pair type adds a second row. A change between pair types keeps both rows. These
                // checks read the old throw type, which holds because setThrowtype runs only
                // afterwards.
                if(throwType==1){
                    ((RadioButton) targetThrowType.findViewById(R.id.single)).setChecked(true);
                    showHideDelayUI(false);
                    dbHelper.deleteGameTargetThrowSequenceData(selectedSetDataModel.getGameTargetID(),2);
                }else if(throwType==2){
                    ((RadioButton) targetThrowType.findViewById(R.id.ReportPair)).setChecked(true);
                    showHideDelayUI(false);
                    if(selectedSetDataModel.getThrowtype()==1){
                        dbHelper.saveSecondTargetGameThrowTarget(selectedSetDataModel.getGameTargetID());
                    }
                }else if(throwType==3){
                    ((RadioButton) targetThrowType.findViewById(R.id.truePair)).setChecked(true);
                    showHideDelayUI(true);
                    if(selectedSetDataModel.getThrowtype()==1){
                        dbHelper.saveSecondTargetGameThrowTarget(selectedSetDataModel.getGameTargetID());
                    }
                }else if(throwType==4){
                    ((RadioButton) targetThrowType.findViewById(R.id.FollowingPair)).setChecked(true);
                    showHideDelayUI(true);
                    if(selectedSetDataModel.getThrowtype()==1){
                        dbHelper.saveSecondTargetGameThrowTarget(selectedSetDataModel.getGameTargetID());
                    }
                }
                showHideTargets(throwType);

                // The new type is stored by set number, station and game, not by game target id.
                dbHelper.updateGameTargetThrowTypeIDSportingClays(throwType,selectedSetDataModel.getSetNumber(),selectedSetDataModel.getStationID(),selectedSetDataModel.getGameID());
                selectedSetDataModel.setThrowtype(throwType);

                for(StationsSetsModel data: dataSet){
                    if(data.getGameTargetID()==selectedSetDataModel.getGameTargetID()){
                        data.setDescription("Qty "+selectedSetDataModel.getTargetQuantity()+" "+ getThrowTypeName(selectedSetDataModel.getThrowtype())+"s");
                    }
                }
                notifyDataSetChanged();
                // Any change of throw type turns both delays off and sets them to "0", on screen
                // and in the database.
                resetDelayValues();
            }
        }
    }

    /**
     * Builds the spinner entries from setupPresSavedDataList, which is read through a new
     * FiStandPresentationSetupFragment. If that list is empty, the game's presentations are loaded
     * from the database and appended to it first. The "0" entry is always placed first, so both
     * spinners can show no presentation.
     */
    private void fillPresentationsToTargets(){
        FiStandPresentationSetupFragment presFragment = new FiStandPresentationSetupFragment();
        ArrayList<FiStandPresentationSetupDataModel> presendata = presFragment.setupPresSavedDataList;
        // Sized one larger than the list; for example, 3 presentations give 4 entries, and index 1
        // holds list item 0.
        itemList =new SpinnerClassModel[presendata.size()+1];
        if( presendata.size()>0){
            SpinnerClassModel tempItem = new SpinnerClassModel();
            tempItem.setText("0");
            tempItem.setValue(0);
            itemList[0]= tempItem;

            for(int temp=1;temp<= presendata.size();temp++){
                SpinnerClassModel items = new SpinnerClassModel();
                int val = presendata.get(temp-1).getPresentationNo();
                items.setValue(val);
                // Rotate, roll and tilt are trimmed for the label, so they must not be null. The
                // entry's value is the presentation number, which is what callers store.
                items.setText(presendata.get(temp-1).getPresentationNo()+" - "+presendata.get(temp-1).getMachineName()+"/RT - "+presendata.get(temp-1).getRotate().trim()+"/RL - "+presendata.get(temp-1).getRoll().trim()+"/ TL - "+presendata.get(temp-1).getTilt().trim());
                itemList[temp]= items;
            }
        }else{
            // No presentations were loaded yet, so they are read for this game from the database.
            Cursor cursor = dbHelper.getFiStandPresentationSetup(gameID);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        FiStandPresentationSetupDataModel dataSaved  = new FiStandPresentationSetupDataModel();
                        dataSaved.setPresentationNo(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PresentationNo"))));
                        dataSaved.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
                        dataSaved.setRotate(cursor.getString(cursor.getColumnIndex("Rotate")));
                        dataSaved.setTilt(cursor.getString(cursor.getColumnIndex("Tilt")));
                        dataSaved.setRoll(cursor.getString(cursor.getColumnIndex("Roll")));
                        presFragment.setupPresSavedDataList.add(dataSaved);
                    } while (cursor.moveToNext());
                }
                presendata = presFragment.setupPresSavedDataList;
                // The array is sized again now that the loaded presentations are known.
                itemList =new SpinnerClassModel[presendata.size()+1];

                SpinnerClassModel tempItem = new SpinnerClassModel();
                tempItem.setText("0");
                tempItem.setValue(0);
                itemList[0]= tempItem;
                for(int temp=1;temp<= presendata.size();temp++){
                    SpinnerClassModel items = new SpinnerClassModel();
                    int val = presendata.get(temp-1).getPresentationNo();
                    items.setValue(val);
                    items.setText(presendata.get(temp-1).getPresentationNo()+" - "+presendata.get(temp-1).getMachineName()+"/RT - "+presendata.get(temp-1).getRotate().trim()+"/RL - "+presendata.get(temp-1).getRoll().trim()+"/ TL - "+presendata.get(temp-1).getTilt().trim());
                    itemList[temp]= items;
                }
            }else{
                // No presentations in the list or the database leaves the one-entry array holding
                // only "0".
                SpinnerClassModel tempItem = new SpinnerClassModel();
                tempItem.setText("0");
                tempItem.setValue(0);
                itemList[0]= tempItem;
            }
        }
        // Set the adapter to the spinner
        adapter = new MySpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item,itemList);
        // Both spinners share one adapter and so list the same entries.
        target1.setAdapter(adapter);
        target2.setAdapter(adapter);

    }
    /**
     * Shows or hides both delay checkboxes, texts and notes together. GONE also frees their layout
     * space.
     */
    private void showHideDelayUI(boolean isShow){
        if(isShow){
            delayPresentation1.setVisibility(View.VISIBLE);
            delayPresentation2.setVisibility(View.VISIBLE);
            delayPresentationText1.setVisibility(View.VISIBLE);
            delayPresentationText2.setVisibility(View.VISIBLE);
            delayPresentationNote1.setVisibility(View.VISIBLE);
            delayPresentationNote2.setVisibility(View.VISIBLE);
        }else{
            delayPresentation1.setVisibility(View.GONE);
            delayPresentation2.setVisibility(View.GONE);
            delayPresentationText1.setVisibility(View.GONE);
            delayPresentationText2.setVisibility(View.GONE);
            delayPresentationNote1.setVisibility(View.GONE);
            delayPresentationNote2.setVisibility(View.GONE);
        }
    }
    /**
     * Matches the label exactly and by case. Any other text gives 0.
     */
    private int returnSelectedThrowtypeValue(String selectedThrowTypeName){
        int returnValue=0;
        if(selectedThrowTypeName.equals("Single")){returnValue=1;}
        else if(selectedThrowTypeName.equals("Report Pair")){returnValue=2;}
        else if(selectedThrowTypeName.equals("True Pair")){returnValue=3;}
        else if(selectedThrowTypeName.equals("Following Pair")){returnValue=4;}
        return returnValue;
    }

    /**
     * The clicked set becomes the current one at once, so handlers have a target before the
     * redraw. After every set's flag is cleared and the clicked one is marked, the redraw lets
     * getView highlight the row and load its details.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object object = getItem(position);
        StationsSetsModel dataModel = (StationsSetsModel) object;
        selectedSetDataModel= (StationsSetsModel) object;
        SetName.setText(dataModel.getSetName());
        for(StationsSetsModel model: dataSet){
            model.setSelectedSet(false);
        }
        dataModel.setSelectedSet(true);
        notifyDataSetChanged();
    }

    /**
     * Single shows only the first target, and the three pair types show both. Any other value
     * leaves both targets as they were.
     */
    private void showHideTargets(int throwType){
        if(throwType==1){
            targetSet1.setVisibility(View.VISIBLE);
            targetSet2.setVisibility(View.GONE);
        }
        if(throwType==2){
            targetSet1.setVisibility(View.VISIBLE);
            targetSet2.setVisibility(View.VISIBLE);
        }
        if(throwType==3){
            targetSet1.setVisibility(View.VISIBLE);
            targetSet2.setVisibility(View.VISIBLE);
        }
        if(throwType==4){
            targetSet1.setVisibility(View.VISIBLE);
            targetSet2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only on a user press. Turning a delay off disables its text and sets it to "0". The
     * database always gets delay text "0" here, whether the box was turned on or off; the text
     * watcher stores a typed value later.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        if(buttonView.isPressed()){
            boolean checked = ((CheckBox) buttonView).isChecked();
            int seq=0;
            switch (buttonView.getId()) {
                case R.id.delayPresentation1:
                    seq=1;
                    if(delayPresentation1.isChecked()){
                        delayPresentationText1.setEnabled(true);
                    }else{
                        delayPresentationText1.setEnabled(false);
                        delayPresentationText1.setText("0");
                    }
                    break;
                case R.id.delayPresentation2:
                    seq=2;
                    if(delayPresentation2.isChecked()){
                        delayPresentationText2.setEnabled(true);
                    }else{
                        delayPresentationText2.setEnabled(false);
                        delayPresentationText2.setText("0");
                    }
                    break;
            }
            dbHelper.updateGameTargetDelayValuesSportingClays(selectedSetDataModel.getGameTargetID(),seq,checked,"0");
        }
    }

    /**
     * Both checkboxes are changed in code, so their handler does not run its save. Both sequences
     * are written to the database here directly.
     */
    private void resetDelayValues() {
        delayPresentation1.setChecked(false);
        delayPresentation2.setChecked(false);
        delayPresentationText1.setText("0");
        delayPresentationText2.setText("0");
        dbHelper.updateGameTargetDelayValuesSportingClays(selectedSetDataModel.getGameTargetID(),1,false,"0");
        dbHelper.updateGameTargetDelayValuesSportingClays(selectedSetDataModel.getGameTargetID(),2,false,"0");
    }

    /**
     * Saves only when a touch just set userSelect, and clears the flag at once. Any spinner reset
     * that ValidationsTrueReport makes later is therefore not saved a second time.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(mainActivity.mGlobals.userSelect){
            mainActivity.mGlobals.userSelect=false;
            String presentationValue="";
            int seq=0;
            switch (parent.getId()) {
                case R.id.EditTextPresentation1:
                    seq=1;
                    Spinner spinner= (Spinner) parent;
                    SpinnerClassModel selectedValue =(SpinnerClassModel)spinner.getSelectedItem();
                    presentationValue = getPresentationVal(selectedValue);

                   // Target 1 is checked against target 2 only while the second target is shown,
                   // which happens for the pair types. For example, presentations 2 and 5 on the
                   // same machine under True Pair move this spinner back to 0.
                   if(targetSet2.getVisibility()==View.VISIBLE)
                   {
                       String valueTarget2 = getPresentationVal((SpinnerClassModel)target2.getSelectedItem());
                       if(ValidationsTrueReport(Integer.valueOf(presentationValue),Integer.valueOf(valueTarget2),parent)){
                           presentationValue="0";
                       }
                   }
                    break;
                case R.id.EditTextPresentation2:
                    seq=2;
                    Spinner spinner2= (Spinner) parent;
                    SpinnerClassModel selectedValue2 =(SpinnerClassModel)spinner2.getSelectedItem();
                    presentationValue = getPresentationVal(selectedValue2);
                    String valueTarget1 = getPresentationVal((SpinnerClassModel)target1.getSelectedItem());
                    if(ValidationsTrueReport(Integer.valueOf(valueTarget1),Integer.valueOf(presentationValue),parent)){
                        presentationValue="0";
                    }
                    break;
            }
            // The chosen presentation number is saved for this set's sequence, 1 or 2. The save
            // saves 0 when the True Pair check has just moved the spinner back to 0.
            dbHelper.updateGameTargetPresentationNumberSportingClays(selectedSetDataModel.getGameTargetID(),Integer.valueOf(presentationValue),seq);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Returns false so the spinner still handles the touch and opens its list.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        mainActivity.mGlobals.userSelect=true;
        return false;
    }
    /**
     * The entry's numeric value as text; callers parse it back with Integer.valueOf.
     */
    private String getPresentationVal(SpinnerClassModel data){
        return String.valueOf(data.getValue());
    }

    /**
     * Finds the machine name for each presentation number. A value of 0, or a number not in the
     * list, keeps the "0" placeholder, which never counts as a match. The checked radio label then
     * decides the result. Report Pair on a shared machine only shows a warning and returns false.
     * True Pair on a shared machine moves parent to the "0" entry, when parent is given, shows a
     * message and returns true. For example, presentations 2 and 5 on the same machine under True
     * Pair give true.
     */
    private boolean ValidationsTrueReport(int selectedValueTarget1, int selectedValueTarget2, AdapterView<?> parent){
        String machineSlotTarget1="0",machineSlotTarget2="0";
        boolean flag=false, resultFlag=false;
        FiStandPresentationSetupFragment presFragment = new FiStandPresentationSetupFragment();
        ArrayList<FiStandPresentationSetupDataModel> presendata = presFragment.setupPresSavedDataList;
        for(int temp=0;temp<presendata.size();temp++){
            if(selectedValueTarget1>0 && presendata.get(temp).getPresentationNo() == selectedValueTarget1){
                machineSlotTarget1 = presendata.get(temp).getMachineName();
            }
            if(selectedValueTarget2>0 && presendata.get(temp).getPresentationNo() == selectedValueTarget2){
                machineSlotTarget2 = presendata.get(temp).getMachineName();
            }
            // This runs after each list entry, so a match counts whatever order the two
            // presentations appear in.
            if(!"0".equals(machineSlotTarget1) && !"0".equals(machineSlotTarget2) && Objects.equals(machineSlotTarget1, machineSlotTarget2)){
                flag=true;
            }
        }
        int tempThrowTypeID=0;
        int selectedRadioButtonID = targetThrowType.getCheckedRadioButtonId();
        if (selectedRadioButtonID != -1){
            RadioButton selectedRadioButton = (RadioButton)ModalView.findViewById(selectedRadioButtonID);
            String selectedRadioButtonText = selectedRadioButton.getText().toString();
            tempThrowTypeID = returnSelectedThrowtypeValue(selectedRadioButtonText);
        }
        if(flag && tempThrowTypeID==2){
            mainActivity.mGlobals.toast("There will be a delay when using same machines for Report Pair.");
        }
        if(flag && tempThrowTypeID==3){
            if(parent!=null){
                parent.setSelection(adapter.getPosition(getPositionOfValue(0)));
            }
            mainActivity.mGlobals.toast("True Pair cannot use same machines.");
            resultFlag=true;
        }
        return resultFlag;
    }

    /**
     * Returns the first entry whose value matches, so with duplicate values the earlier one wins.
     * With no match it returns a new model that is not in itemList.
     */
    private SpinnerClassModel getPositionOfValue(int value){
        for(SpinnerClassModel data: itemList){
            if(data.getValue()==value){
                return data;
            }
        }
        return new SpinnerClassModel();
    }
    /**
     * Reuses row views through ViewHolder and fills the set number and description. Rows alternate
     * two grey backgrounds by position, and the selected row is drawn orange with white text
     * instead.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StationsSetsModel dataModel = getItem(position);
        final ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.stations_sets_listview_row, parent, false);
            view=convertView;

            viewHolder.setNumber = (TextView) convertView.findViewById(R.id.pr_SetNumber);
            viewHolder.description = (TextView) convertView.findViewById(R.id.pr_Description);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setsListviewRow= (ConstraintLayout) convertView.findViewById(R.id.setsListviewRow);
        // Even positions, starting at 0, get the lighter grey and odd positions the other. The
        // selected-row colors below overwrite these.
        if(position%2==0){
            viewHolder.setsListviewRow.setBackgroundColor(Colors.X_LIGHT_GREY_STATIC);
        }else{
            viewHolder.setsListviewRow.setBackgroundColor(Colors.XX_LIGHT_GREY_STATIC);
        }
        viewHolder.setNumber.setText(String.valueOf(dataModel.getSetNumber()));
        viewHolder.description.setText(String.valueOf(dataModel.getDescription()));
        //text colors
        viewHolder.setNumber.setTextColor(Colors.BLACK_STATIC);
        viewHolder.description.setTextColor(Colors.BLACK_STATIC);

        // The tag ends up holding the position of the last row drawn.
        stationsSetsListView.setTag(Integer.valueOf(position));
        stationsSetsListView.setOnItemClickListener(this);
        // The highlighted row becomes the current set and its stored details are loaded into the
        // edit panel. This runs whenever the row is drawn, not only when it is first clicked; a
        // delay text that already shows the stored value is left as it is, so its watcher, which
        // redraws the list, doesn't fire again.
        if(dataModel.isSelectedSet()){
            viewHolder.setsListviewRow.setBackgroundColor(Colors.ORANGE_STATIC);
            viewHolder.setNumber.setTextColor(Colors.WHITE_STATIC);
            viewHolder.description.setTextColor(Colors.WHITE_STATIC);
            selectedSetDataModel=dataModel;
            getSetDetails();
        }
        //text changed listener
        if(!delayWatchersAdded){
        delayWatchersAdded=true;
        delayPresentationText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence c, int start, int before, int count) {
                DebugLog.log(c.toString());
                if(delayPresentation1.isChecked() && delayPresentationText1.isFocused()){
                    if(delayPresentationText1.getText().toString().equals(".")){
                        c="0";
                    }
                    if(!c.toString().isEmpty() && Float.parseFloat(c.toString())<=10000){
                        dbHelper.updateGameTargetDelayValuesSportingClays(selectedSetDataModel.getGameTargetID(),1,true,c.toString());
                    }else{
                        mainActivity.mGlobals.toast("Delay should be less than equal to 10000 milli seconds");
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s)
            {
                notifyDataSetChanged();
            }
        });
        // Does the same for the second delay, storing it as sequence 2.
        delayPresentationText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence c, int start, int before, int count) {
                DebugLog.log(c.toString());
                if(delayPresentation2.isChecked() && delayPresentationText2.isFocused()){
                    if(delayPresentationText2.getText().toString().equals(".")){
                        c="0";
                    }
                    if(!c.toString().isEmpty() && Float.parseFloat(c.toString())<=10000){
                        dbHelper.updateGameTargetDelayValuesSportingClays(selectedSetDataModel.getGameTargetID(),2,true,c.toString());
                    }else{
                        mainActivity.mGlobals.toast("Delay should be less than equal to 10000 milli seconds");
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s)
            {
                notifyDataSetChanged();
            }
        });
        }
        // Return the completed view to render on screen
        return convertView;
    }
}
