package com.telrilin.cqmini.Fragments;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.Adapters.MachinesAdapter;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.DataModels.FiStandGameDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.DataModels.SpinnerClassModel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.GameRepository;

import java.util.ArrayList;

/**
 * Fragment for the stand game details. Loads the saved stand game details,
 * shooter spinners, machine lists and field setup data from the database into the
 * fragment's fields and views.
 */
public class FiStandGameDetailsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener,
        TextView.OnEditorActionListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener, OnStartDragListener,
        View.OnTouchListener, OnPlayerLevelUpdatedListener {

    /**
     * These lists are static, so every instance shares them. They are replaced each time data is
     * loaded.
     */
    public static ArrayList<FiStandGameDetailsDataModel> setupGameDetailsSavedDataList;
    public static ArrayList<FiStandMachinesSetupDataModel> machineArrayList = new ArrayList<>();
    public RecyclerView machineList;
     /**
      * This is the game whose data is loaded. Because it is static, it is shared across instances.
      */
     public static int gameID=0;

    private MainActivity mainActivity;
    ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayLis = new ArrayList<>();
    ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel = new ArrayList<>();
    private final ArrayList<FieldSetupDataModel> playerLevels= new ArrayList<>();
    private final ArrayList<FieldSetupDataModel> levelWithMachines= new ArrayList<>();

    /**
     * These are set from the counts of the last load. They decide how many round and stand rows
     * are built.
     */
    private int currentStands, currentRounds;
    private int trapType = 0;
    /**
     * Each flag is set to true once a shooter row for that stand has been loaded. Loading never
     * sets a flag back to false.
     */
    private boolean imgShooterFlag1 = false;
    private boolean imgShooterFlag2 = false;
    private boolean imgShooterFlag3 = false;
    private boolean imgShooterFlag4 = false;
    private boolean imgShooterFlag5 = false;
    private boolean imgShooterFlag6 = false;

    private ImageView imgShooter1;
    private ImageView imgShooter2;
    private ImageView imgShooter3;
    private ImageView imgShooter4;
    private ImageView imgShooter5;
    private ImageView imgShooter6;

    private TextView txtShooter1;
    private TextView txtShooter2;
    private TextView txtShooter3;
    private TextView txtShooter4;
    private TextView txtShooter5;
    private TextView txtShooter6;

    private Spinner spnShooter1;
    private Spinner spnShooter2;
    private Spinner spnShooter3;
    private Spinner spnShooter4;
    private Spinner spnShooter5;
    private Spinner spnShooter6;

    private Spinner spnShooter1ThrowType;
    private Spinner spnShooter2ThrowType;
    private Spinner spnShooter3ThrowType;
    private Spinner spnShooter4ThrowType;
    private Spinner spnShooter5ThrowType;
    private Spinner spnShooter6ThrowType;

    private int gameTypeId=0;

    private ArrayAdapter<String> adapterSpinner;
    private ArrayAdapter<SpinnerClassModel> adapterSpinnerThrowType;

    private DBGamesHelper dbHelper;
    private GameRepository gameRepository;
    private FiStandMachinesSetupDataModel selectedTrapMachine=null;


    TrapSkillLevelSetupDataModel slotDetails;

    /**
     * Rebuilds every list this fragment shows for gameID from the database: stand game rows,
     * shooter spinners, machines, control zones and player levels. Each list is cleared before it
     * is refilled, so calling this twice does not duplicate entries. setupGameDetailsSavedDataList
     * must already be created, since it is cleared here without a null check.
     */
    public void loadGameDetailsDataFromDatabase(){
        setupGameDetailsSavedDataList.clear();
        boolean isMachineConnected = mainActivity.machinesManager.hasConnectedMachines();

        // Dynamic Rows according to stands and rounds
        int tempStandCount = 0,tempRoundsCount=0;
        Cursor cursorCount = dbHelper.getFiStandMenuRoundsStandsCount(gameID);
        // read the stand and round counts
        if (cursorCount.moveToFirst()) {
            do {
                tempStandCount = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("StandCount")));
                tempRoundsCount = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("RoundCount")));
            } while (cursorCount.moveToNext());
        }

        Cursor cursorShooterCount = dbHelper.getShooters(gameID);
        // fill the shooter views of each stand
        if (cursorShooterCount.moveToFirst()) {
            do {
                int tempStandID =  Integer.parseInt(cursorShooterCount.getString(cursorShooterCount.getColumnIndex("StandID")));
                String tempShooterName = cursorShooterCount.getString(cursorShooterCount.getColumnIndex("Name"));
                int skillLevelNumber = Integer.parseInt(cursorShooterCount.getString(cursorShooterCount.getColumnIndex("SkillLevelNumber")));
                // Stand IDs 1 to 6 each fill their own set of views. Any other StandID is read and
                // then ignored.
                if (tempStandID == 1) {
                    imgShooterFlag1 = true;
                    txtShooter1.setText(tempShooterName);
                    imgShooter1.setImageResource(R.drawable.ic_silhouette_1);
                    spnShooter1.setEnabled(true);
                    // If the skill level is not among the spinner's string items, the first item
                    // is selected instead.
                    if (adapterSpinner.getPosition(String.valueOf(skillLevelNumber)) >= 0) {
                        spnShooter1.setSelection(adapterSpinner.getPosition(String.valueOf(skillLevelNumber)));
                    } else {
                        spnShooter1.setSelection(0);
                    }
                    spnShooter1ThrowType.setEnabled(true);
                    // The throw type spinner is matched through
                    // getPositionOfValue(skillLevelNumber), using the same skill level as the
                    // spinner above. If there is no match, it falls back to the first item.
                    if (adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)) >= 0) {
                        spnShooter1ThrowType.setSelection(adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)));
                    } else {
                        spnShooter1ThrowType.setSelection(0);
                    }
                } else if (tempStandID == 2) {
                    imgShooterFlag2 = true;
                    txtShooter2.setText(tempShooterName);
                    imgShooter2.setImageResource(R.drawable.ic_silhouette_2);
                    spnShooter2.setEnabled(true);
                    if (adapterSpinner.getPosition(String.valueOf(skillLevelNumber)) >= 0) {
                        spnShooter2.setSelection(adapterSpinner.getPosition(String.valueOf(skillLevelNumber)));
                    } else {
                        spnShooter2.setSelection(0);
                    }
                    spnShooter2ThrowType.setEnabled(true);
                    if (adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)) >= 0) {
                        spnShooter2ThrowType.setSelection(adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)));
                    } else {
                        spnShooter2ThrowType.setSelection(0);
                    }
                } else if (tempStandID == 3) {
                    imgShooterFlag3 = true;
                    txtShooter3.setText(tempShooterName);
                    imgShooter3.setImageResource(R.drawable.ic_silhouette_3);
                    spnShooter3.setEnabled(true);
                    if (adapterSpinner.getPosition(String.valueOf(skillLevelNumber)) >= 0) {
                        spnShooter3.setSelection(adapterSpinner.getPosition(String.valueOf(skillLevelNumber)));
                    } else {
                        spnShooter3.setSelection(0);
                    }
                    spnShooter3ThrowType.setEnabled(true);
                    if (adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)) >= 0) {
                        spnShooter3ThrowType.setSelection(adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)));
                    } else {
                        spnShooter3ThrowType.setSelection(0);
                    }
                } else if (tempStandID == 4) {
                    imgShooterFlag4 = true;
                    txtShooter4.setText(tempShooterName);
                    imgShooter4.setImageResource(R.drawable.ic_silhouette_4);
                    spnShooter4.setEnabled(true);
                    if (adapterSpinner.getPosition(String.valueOf(skillLevelNumber)) >= 0) {
                        spnShooter4.setSelection(adapterSpinner.getPosition(String.valueOf(skillLevelNumber)));
                    } else {
                        spnShooter4.setSelection(0);
                    }

                    spnShooter4ThrowType.setEnabled(true);
                    if (adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)) >= 0) {
                        spnShooter4ThrowType.setSelection(adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)));
                    } else {
                        spnShooter4ThrowType.setSelection(0);
                    }
                } else if (tempStandID == 5) {
                    imgShooterFlag5 = true;
                    txtShooter5.setText(tempShooterName);
                    imgShooter5.setImageResource(R.drawable.ic_silhouette_5);
                    spnShooter5.setEnabled(true);
                    if (adapterSpinner.getPosition(String.valueOf(skillLevelNumber)) >= 0) {
                        spnShooter5.setSelection(adapterSpinner.getPosition(String.valueOf(skillLevelNumber)));
                    } else {
                        spnShooter5.setSelection(0);
                    }
                    spnShooter5ThrowType.setEnabled(true);
                    if (adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)) >= 0) {
                        spnShooter5ThrowType.setSelection(adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)));
                    } else {
                        spnShooter5ThrowType.setSelection(0);
                    }
                } else if (tempStandID == 6) {
                    imgShooterFlag6 = true;
                    txtShooter6.setText(tempShooterName);
                    imgShooter6.setImageResource(R.drawable.ic_silhouette_6);
                    spnShooter6.setEnabled(true);
                    if (adapterSpinner.getPosition(String.valueOf(skillLevelNumber)) >= 0) {
                        spnShooter6.setSelection(adapterSpinner.getPosition(String.valueOf(skillLevelNumber)));
                    } else {
                        spnShooter6.setSelection(0);
                    }
                    spnShooter6ThrowType.setEnabled(true);
                    if (adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)) >= 0) {
                        spnShooter6ThrowType.setSelection(adapterSpinnerThrowType.getPosition(getPositionOfValue(skillLevelNumber)));
                    } else {
                        spnShooter6ThrowType.setSelection(0);
                    }
                }
            } while (cursorShooterCount.moveToNext());
        }
        currentStands=tempStandCount;
        currentRounds=tempRoundsCount;
        // One FiStandGameDetailsDataModel is built per round, and each round holds the target
        // lists of stands 1 to currentStands. For example, 2 rounds and 3 stands give 2 list
        // entries and 6 setup queries.
        if(tempRoundsCount>0&&tempStandCount>0){
            for(int temp=1;temp<=currentRounds;temp++){
                FiStandGameDetailsDataModel data=new FiStandGameDetailsDataModel();
                ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList;
                for(int index=1;index<=currentStands;index++) {
                    gameTargetDetailsList = new ArrayList<FiStandGameTargetDetailsDataModel>();
                    Cursor c = dbHelper.getFiStandMenuSetup(gameID, index,temp);
                    String tempPresentationID = "";
                    // These values are reset for each stand. Inside the row loop, a null column
                    // keeps the value from the previous row of the same stand rather than going
                    // back to zero.
                    int presenID = 0, throwTypeID = 0, seq = 0, tempStandID = 0, tempRoundID = 0;
                    String tempRoundName="";
                    int tempTargetCount = 0;
                    int machineSlotID = 0;
                    String machineName = "";
                    // looping through all rows and adding to list
                    if (c.moveToFirst()) {
                        do {
                            FiStandGameTargetDetailsDataModel details = new FiStandGameTargetDetailsDataModel();
                            if(c.getString(c.getColumnIndex("StandNo"))!=null){
                                tempStandID = Integer.parseInt(c.getString(c.getColumnIndex("StandNo")));
                            }

                            if(c.getString(c.getColumnIndex("RoundNo"))!=null) {
                                tempRoundID = Integer.parseInt(c.getString(c.getColumnIndex("RoundNo")));
                            }

                            if(c.getString(c.getColumnIndex("RoundName"))!=null) {
                                tempRoundName = c.getString(c.getColumnIndex("RoundName"));
                            }

                            if(c.getString(c.getColumnIndex("PresentationNo"))!=null) {
                                presenID = Integer.parseInt(c.getString(c.getColumnIndex("PresentationNo")));
                                // Presentation numbers are joined with "-" in cursor order, so
                                // rows with 3, 1 and 4 give the menu text "3-1-4".
                                if (tempPresentationID.isEmpty()) {
                                    tempPresentationID = c.getString(c.getColumnIndex("PresentationNo"));
                                } else {
                                    tempPresentationID = tempPresentationID + "-" + c.getString(c.getColumnIndex("PresentationNo"));
                                }
                            }else{
                                // A row with no PresentationNo replaces the whole text built so
                                // far with "0". Later rows then append to it, so the result can
                                // begin with "0-".
                                tempPresentationID="0";
                            }

                            if(c.getString(c.getColumnIndex("ThrowTypeID"))!=null) {
                                throwTypeID = Integer.parseInt(c.getString(c.getColumnIndex("ThrowTypeID")));
                            }

                            if(c.getString(c.getColumnIndex("SEQ"))!=null) {
                                seq = Integer.parseInt(c.getString(c.getColumnIndex("SEQ")));
                            }

                            if(c.getString(c.getColumnIndex("MachineSlotID"))!=null) {
                                machineSlotID = Integer.parseInt(c.getString(c.getColumnIndex("MachineSlotID")));
                            }

                            if(c.getString(c.getColumnIndex("MachineName"))!=null) {
                                machineName = c.getString(c.getColumnIndex("MachineName"));
                            }

                            // These round-level fields are written again for each row, so the
                            // values from the last row read for the last stand with rows are the
                            // ones that remain on data.
                            data.setTrapType(trapType);
                            data.setRoundName(tempRoundName);
                            data.setNumberOfStands(currentStands);
                            data.setNumberOfRounds(currentRounds);
                            data.setStandNo(tempStandID);
                            data.setRoundNo(tempRoundID);

                            details.setMachineName(machineName);
                            details.setMachineSlotID(machineSlotID);
                            details.setThrowTypeID(throwTypeID);
                            details.setPresentationID(presenID);
                            details.setTargetSequence(seq);
                            details.setRoundNumber(tempRoundID);
                            details.setStandID(tempStandID);

                            // tempTargetCount counts rows for this stand only, so the targets of
                            // each stand are numbered 1, 2, 3 and so on in cursor order.
                            tempTargetCount = tempTargetCount + 1;
                            details.setTargetCount(tempTargetCount);
                            gameTargetDetailsList.add(details);

                            // The setter runs again for every row, so after the loop the stand
                            // holds the complete joined text and the same list object. Stand
                            // indexes above 6 match no case and are dropped. A stand with no rows
                            // never calls a setter, so that stand keeps whatever the new data
                            // object starts with.
                            switch (index) {
                                case 1:
                                    data.setMenuRowStand1(tempPresentationID);
                                    data.setGameTargetDetailsStand1(gameTargetDetailsList);
                                    break;
                                case 2:
                                    data.setMenuRowStand2(tempPresentationID);
                                    data.setGameTargetDetailsStand2(gameTargetDetailsList);
                                    break;
                                case 3:
                                    data.setMenuRowStand3(tempPresentationID);
                                    data.setGameTargetDetailsStand3(gameTargetDetailsList);
                                    break;
                                case 4:
                                    data.setMenuRowStand4(tempPresentationID);
                                    data.setGameTargetDetailsStand4(gameTargetDetailsList);
                                    break;
                                case 5:
                                    data.setMenuRowStand5(tempPresentationID);
                                    data.setGameTargetDetailsStand5(gameTargetDetailsList);
                                    break;
                                case 6:
                                    data.setMenuRowStand6(tempPresentationID);
                                    data.setGameTargetDetailsStand6(gameTargetDetailsList);
                                    break;
                            }
                        } while (c.moveToNext());
                    }
                }
                setupGameDetailsSavedDataList.add(data);
            }
        }

        // In a trap game, the machine name of the first target of stand 1 in round 1 is copied to
        // slotDetails. This requires that round to have at least one target row for stand 1, and
        // slotDetails must already be set.
        if(setupGameDetailsSavedDataList.size()>0){
            if (Globals.GameType.equals(Globals.TRAPGAME)) {
                String machineName = setupGameDetailsSavedDataList.get(0).getGameTargetDetailsStand1().get(0).getMachineName();
                this.slotDetails.setMachineName(machineName);
            }
        }

        machineArrayList.clear();

        Cursor c = dbHelper.getFieldSeupMachines();
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                String machineID = c.getString(c.getColumnIndex("MachineID"));
                int slotNumber = Integer.parseInt(c.getString(c.getColumnIndex("SlotNumber")));
                // Every machine starts at position 0 here.
                int position=0;
                int fieldSetupID = Integer.parseInt(c.getString(c.getColumnIndex("FieldSetupID")));
                int clayCount=0;
                // A null ClayCount is treated as 0. The other numeric columns are parsed without a
                // null check.
                if(c.getString(c.getColumnIndex("ClayCount"))!=null){
                    clayCount = Integer.parseInt(c.getString(c.getColumnIndex("ClayCount")));
                }
                int isSelectedValue = Integer.parseInt(c.getString(c.getColumnIndex("IsMachineSelected")));

                FiStandMachinesSetupDataModel machinesDetails = new FiStandMachinesSetupDataModel();

                machinesDetails.setMachineName(machineID);
                machinesDetails.setMachineSlotNo(slotNumber);
                machinesDetails.setFieldSetupID(fieldSetupID);
                machinesDetails.setClayCount(clayCount);
                machinesDetails.setGameID(gameID);
                machinesDetails.setPosition(position);
                machinesDetails.setMachineSelected(isSelectedValue==1?true:false);
                int machineTimePercentage = Integer.parseInt(c.getString(c.getColumnIndex("MachineTimePercentage")));
                machinesDetails.setMachineTimePercentage(machineTimePercentage);

                // A trap game keeps only the machines marked as selected. Each one is written back
                // through updateMachineSelected using the current connection state. If several are
                // selected, the last one read becomes selectedTrapMachine. Other game types list
                // every machine, selected or not.
                if (Globals.GameType.equals(Globals.TRAPGAME)) {
                    if(isSelectedValue==1) {
                        machineArrayList.add(machinesDetails);
                        dbHelper.updateMachineSelected(isMachineConnected,machinesDetails);
                        this.selectedTrapMachine=machinesDetails;
                    }
                }else{
                    machineArrayList.add(machinesDetails);
                }

            } while (c.moveToNext());
        }

        // A new adapter is attached on every load, so the RecyclerView shows the list as it is at
        // this point.
        MachinesAdapter machinesAdapter = new MachinesAdapter(machineArrayList, mainActivity);
        machineList.setAdapter(machinesAdapter);

        fieldSetupArrayLis.clear();

        //get the saved data from database
        Cursor cur = dbHelper.getFieldSetupZones();

        // looping through all rows and adding to list
        if (cur.moveToFirst()) {
            do {
                // This local slotDetails hides the field of the same name. The field is left
                // unchanged in this loop.
                FieldSetupControlZoneDataModel slotDetails = new FieldSetupControlZoneDataModel();
 int machineSlotNo = Integer.parseInt(cur.getString(cur.getColumnIndex("MachineSlotID")));

                slotDetails.setMachineSlotID(machineSlotNo);
                slotDetails.setRollEnd(cur.getString(cur.getColumnIndex("RollEnd")));
                slotDetails.setRollStart(cur.getString(cur.getColumnIndex("RollStart")));
                slotDetails.setRotateEnd(cur.getString(cur.getColumnIndex("RotateEnd")));
                slotDetails.setRotateStart(cur.getString(cur.getColumnIndex("RotateStart")));
                slotDetails.setTiltEnd(cur.getString(cur.getColumnIndex("TiltEnd")));
                slotDetails.setTiltStart(cur.getString(cur.getColumnIndex("TiltStart")));
                slotDetails.setSpringEnd(cur.getString(cur.getColumnIndex("SpringEnd")));
                slotDetails.setSpringStart(cur.getString(cur.getColumnIndex("SpringStart")));
                slotDetails.setMode(cur.getString(cur.getColumnIndex("Mode")));
                slotDetails.setFieldSetupName(cur.getString(cur.getColumnIndex("FieldSetupName")));
                slotDetails.setMachineName(cur.getString(cur.getColumnIndex("MachineName")));
                slotDetails.setZoneNo(Integer.parseInt(cur.getString(cur.getColumnIndex("ZoneNo"))));
                slotDetails.setFieldSetupID(Integer.parseInt((cur.getString(cur.getColumnIndex("FieldSetupID")))));
                slotDetails.setPercentage(Integer.parseInt((cur.getString(cur.getColumnIndex("Percentage")))));


                fieldSetupArrayLis.add(slotDetails);
            } while (cur.moveToNext());
        }

        playerLevels.clear();

            // The query already receives gameTypeId. Rows are still filtered again on GameTypeID,
            // so only levels of the current game type reach playerLevels.
            Cursor c2 = dbHelper.getFieldSetupPlayerLevel(gameTypeId);

            if (c2.moveToFirst()) {
                do {

                    FieldSetupDataModel dataSaved = new FieldSetupDataModel();

                    dataSaved.setMachineName(c2.getString(c2.getColumnIndex("MachineID")));
                    dataSaved.setLevel(Integer.parseInt(c2.getString(c2.getColumnIndex("Level"))));
                    dataSaved.setFieldSetupID(Integer.parseInt(c2.getString(c2.getColumnIndex("FieldSetupID"))));
                    dataSaved.setFieldSetupName(c2.getString(c2.getColumnIndex("Name")));
                    dataSaved.setMachineSlotsCount(Integer.parseInt(c2.getString(c2.getColumnIndex("MachinesSlotsCount"))));

                    int tempActiveVal = Integer.parseInt(c2.getString(c2.getColumnIndex("IsActive")));
                    dataSaved.setGametypeID(Integer.parseInt(c2.getString(c2.getColumnIndex("GameTypeID"))));
                    dataSaved.setActive(tempActiveVal == 1);

                    if(dataSaved.getGametypeID()==gameTypeId) {
                        playerLevels.add(dataSaved);
                    }
                } while (c2.moveToNext());
            }



        levelWithMachines.clear();

        // Unlike the query above, this one adds every returned row without filtering on game type.
        // FieldSetupID is read from the ID column here, not from FieldSetupID.
        Cursor c3 = dbHelper.getAllFieldSetupWithMachines(gameTypeId);

        if (c3.moveToFirst()) {
            do {

                FieldSetupDataModel dataSaved = new FieldSetupDataModel();

                dataSaved.setMachineName(c3.getString(c3.getColumnIndex("MachineID")));
                dataSaved.setLevel(Integer.parseInt(c3.getString(c3.getColumnIndex("Level"))));
                dataSaved.setFieldSetupID(Integer.parseInt(c3.getString(c3.getColumnIndex("ID"))));
                dataSaved.setFieldSetupName(c3.getString(c3.getColumnIndex("Name")));

                int tempActiveVal = Integer.parseInt(c3.getString(c3.getColumnIndex("IsActive")));

                dataSaved.setActive(tempActiveVal == 1);


                levelWithMachines.add(dataSaved);

            } while (c3.moveToNext());
        }



        fieldSetupArrayListLevel.clear();

                // The zone list is refilled from the repository for the current gameTypeId, not
                // from a cursor.
                fieldSetupArrayListLevel.addAll(gameRepository.getFieldSetupControlZonesWithLevel(gameTypeId));


        // This runs last, so showing or hiding stands uses the currentStands value just loaded.
        showHideStands();
    }



}
