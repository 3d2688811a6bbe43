/*
 * Drives a grid of rounds by stands for setting up a game, together with the editing panel that
 * sits beside it in the activity. Each row is one round, and each of up to six cells shows the
 * targets set for one stand. Tapping a cell, or pressing Next or Previous, records the selection
 * in roundNo, standNo and the two selected-cell fields. It then fills the panel's two presentation
 * spinners, delay checkboxes and throw-type radio group from that stand's target list. Panel edits
 * go first to the models in dataSet and then to DBGamesHelper, and the cell text is rebuilt before
 * notifyDataSetChanged redraws the rows. The panel handlers rely on getView having wired the
 * activity widgets and on a cell having been selected; the test action turns each target into
 * angles and a connected machine ID and calls sendNewBLEPacket.
 */
package com.telrilin.cqmini.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuSetupDataModel;
import com.telrilin.cqmini.DataModels.SpinnerClassModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Fragments.FiStandMenuSetupFragment;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.feature.setup_presentations.FiStandPresentationSetupFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts both as the ArrayAdapter for the round rows and as the single listener for clicks, focus
 * changes, editor actions, radio and checkbox changes, spinner selections and touches. Each
 * callback tells its source apart by view ID, so every handler shares the selection state held in
 * the fields below. A new widget that registers this adapter as its listener must be given an ID
 * that the handlers check for, or its events are ignored.
 */
public class FiStandMenuSetupAdapter extends ArrayAdapter<FiStandMenuSetupDataModel>
        implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Holds one model per round at a 0-based index, each with six per-stand target lists and six
     * cell strings. It is the same list that was handed to super, so changes made through it show
     * up in getItem and in the rows after notifyDataSetChanged.
     */
    private final ArrayList<FiStandMenuSetupDataModel> dataSet;
    /**
     * Owner activity, used for every findViewById on the panel, for toasts through mGlobals and
     * for the userSelect flag that onTouch sets and onItemSelected clears.
     */
    public MainActivity mainActivity;
    /**
     * Activity-level panel widgets, found in getView and nextEnableTargets rather than in each
     * row. The plus, minus and grid code read the text of targetCount back as the target count, so
     * it must always hold a whole number.
     */
    private EditText targetCount;
    private ImageButton minusTargets;
    private ImageButton plusTargets;
    private RadioGroup targetThrowType;
    private Spinner target1;
    private Spinner target2;
    /**
     * Spinner entries. Slot 0 is a placeholder with value 0, followed by one entry for each
     * presentation. getView and fillPresentationsToTargets rebuild it, and getPositionOfValue
     * searches it to turn a stored presentation number back into a spinner position.
     */
    SpinnerClassModel[] itemList;
    /**
     * Containers for the first target's controls, the second target's controls and the throw-type
     * group. showHideTargets toggles their visibility from currentTargets.
     */
    private RelativeLayout targetSet1;
    private RelativeLayout targetSet2;
    private RelativeLayout roundType;
    private LinearLayout targetDetails;
    private Button Next;
    private Button Previous;
    /**
     * Setup fields that hold the stand and round totals. Next and Previous parse them each time
     * and use them as the limits at which the selection wraps.
     */
    private EditText totalStands;
    private EditText totalRounds;
    /**
     * Target count of the selected stand. nextEnableTargets sets it from the list size, and the
     * plus and minus handlers set it from the count field. Loops over a stand's list use it as
     * their bound, so it must not exceed the size of that list.
     */
    private int currentTargets;
    private int currentStands;
    private int currentRounds;
    /**
     * 1-based round and stand of the selected cell, set by nextEnableTargets. Handlers index
     * dataSet with roundNo - 1, so a cell has to be selected before any panel handler runs.
     */
    private int roundNo;
    private int standNo;
    /**
     * 1-based stand of the highlighted cell. It is static, so every adapter instance shares it. It
     * starts at -1, which matches no stand, so getView paints no highlight until a cell is chosen.
     */
    public static int menuSelectedStandNumber = -1;
    /**
     * 0-based row index of the highlighted round; roundNo is the same round counted from 1.
     * assignTargetstoGrid writes the rebuilt text to the row at this index.
     */
    public int menuSelectedRoundNumber = -1;
    /**
     * Scratch list that the add paths append a new target to. nextEnableTargets resets it to an
     * empty list, so for a stand that has no targets yet, the appended list becomes that stand's
     * new list.
     */
    private ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList;

    /**
     * Delay controls for the two targets. The checkboxes set each target's isDelay flag, and the
     * text fields hold the delay in ms, which their TextWatchers save.
     */
    private CheckBox delayPresentation1;
    private CheckBox delayPresentation2;
    private EditText delayPresentationText1;
    private EditText delayPresentationText2;
    private TextView delayPresentationNote1;
    private TextView delayPresentationNote2;
    private LinearLayout delaySaying;
    /**
     * Target list of the selected stand. nextEnableTargets assigns it by reference, so it is the
     * model's own list, and callTestOnRow fires from it.
     */
    ArrayList<FiStandGameTargetDetailsDataModel> menuPresentationTestModeList = new ArrayList<>();
    /**
     * One spinner adapter shared by both presentation spinners, so a position given to
     * setSelection means the same entry in either spinner.
     */
    private MySpinnerAdapter adapter;

    /**
     * Holds the last text accepted in either name dialog.
     */
    private String m_Text = "";
    /**
     * Database helper for the game, built from the adapter's context in the constructor.
     */
    private final DBGamesHelper dbHelper;
    private View tempView;
    /**
     * Test-fire button, shown in FIVESTAND games and wired to callTestOnRow.
     */
    private ImageView pr_Menu_MoveFire;
    /**
     * Game ID copied from the row model on every getView call, so it holds the value of the last
     * row drawn. The database calls and stand renames use it.
     */
    private int gameID;
    public Fragment currentFragment;

    /**
     * Applies a throw-type choice to every target of the selected stand and to the database.
     * isPressed limits the handler to user taps, so setChecked calls made from code, here and in
     * nextEnableTargets, do not loop back into it. Example: picking True Pair maps to 3. The delay
     * controls are shown, delays are cleared, type 3 is set on each target and the cell is
     * rebuilt.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean flag = false;
        RadioButton checkedRadioButton = group.findViewById(checkedId);
        if (checkedRadioButton.isPressed()) {
            // Only FIVESTAND games check the pair. ValidationsTrueReport reads the radio button
            // that is now checked, so flag is true only when both spinners use presentations on
            // the same machine and True Pair is the new choice.
            if (Globals.GameType.equals(Globals.FIVESTAND)) {
                String valueTarget1 = getPresentationVal((SpinnerClassModel) target1.getSelectedItem());
                String valueTarget2 = getPresentationVal((SpinnerClassModel) getTarget2().getSelectedItem());
                flag = ValidationsTrueReport(Integer.parseInt(valueTarget1), Integer.parseInt(valueTarget2), null);
            }
            boolean isChecked = checkedRadioButton.isChecked();
            if (isChecked) {
                String throwTypeName = checkedRadioButton.getText().toString();
                // The numeric type comes from the button's label through
                // returnSelectedThrowTypeValue, so the label text decides the value that is
                // stored.
                int throwType = returnSelectedThrowTypeValue(throwTypeName);
                int temp;
                if (flag) {
                    // On a rejected True Pair, the group is switched to Report Pair and the
                    // handler returns before any model or database write.
                    if (throwType != 2) {
                        ((RadioButton) targetThrowType.findViewById(R.id.ReportPair)).setChecked(true);
                        showHideDelayUI(true);
                        return;
                    } else {
                        ((RadioButton) targetThrowType.findViewById(R.id.truePair)).setChecked(true);
                        showHideDelayUI(false);
                    }
                } else {
                    throwTypeName = checkedRadioButton.getText().toString();
                    // For an accepted choice, the delay controls are shown for any type other than
                    // Report Pair (2) and hidden for Report Pair.
                    showHideDelayUI(throwType != 2);
                }
                // Delays are cleared before the new type is stored: in the panel, in the stand's
                // models and in both database sequences.
                resetDelayValues(throwType);
                // Stamps the type on the first currentTargets entries of the stand's list for the
                // selected round. The list must hold at least that many entries, or get throws
                // IndexOutOfBoundsException.
                switch (standNo) {
                    case 1:
                        for (temp = 0; temp < currentTargets; temp++) {
                            dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(temp).setThrowTypeID(returnSelectedThrowTypeValue(throwTypeName));
                        }
                        break;
                    case 2:
                        for (temp = 0; temp < currentTargets; temp++) {
                            dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(temp).setThrowTypeID(returnSelectedThrowTypeValue(throwTypeName));
                        }
                        break;
                    case 3:
                        for (temp = 0; temp < currentTargets; temp++) {
                            dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(temp).setThrowTypeID(returnSelectedThrowTypeValue(throwTypeName));
                        }
                        break;
                    case 4:
                        for (temp = 0; temp < currentTargets; temp++) {
                            dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(temp).setThrowTypeID(returnSelectedThrowTypeValue(throwTypeName));
                        }
                        break;
                    case 5:
                        for (temp = 0; temp < currentTargets; temp++) {
                            dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(temp).setThrowTypeID(returnSelectedThrowTypeValue(throwTypeName));
                        }
                        break;
                    case 6:
                        for (temp = 0; temp < currentTargets; temp++) {
                            dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(temp).setThrowTypeID(returnSelectedThrowTypeValue(throwTypeName));
                        }
                        break;
                }
                // Grid text only describes one or two targets, so larger counts keep their current
                // cell text.
                if (currentTargets <= 2) {
                    assignTargetstoGrid();
                }
                // The database row for this stand, round and game gets the same type as the
                // models.
                dbHelper.updateGameTargetThrowTypeID(throwType, standNo, roundNo, gameID);
            }
        }
    }

    private Spinner getTarget2() {
        return target2;
    }

    /**
     * Returns the selected stand's target list for the selected round. A standNo outside 2 to 6,
     * including the initial 0, falls back to stand 1.
     */
    private ArrayList<FiStandGameTargetDetailsDataModel> getStandTargets() {
        switch (standNo) {
            case 2:
                return dataSet.get(roundNo - 1).getGameTargetDetailsStand2();
            case 3:
                return dataSet.get(roundNo - 1).getGameTargetDetailsStand3();
            case 4:
                return dataSet.get(roundNo - 1).getGameTargetDetailsStand4();
            case 5:
                return dataSet.get(roundNo - 1).getGameTargetDetailsStand5();
            case 6:
                return dataSet.get(roundNo - 1).getGameTargetDetailsStand6();
            default:
                return dataSet.get(roundNo - 1).getGameTargetDetailsStand1();
        }
    }

    /**
     * Per-row cells cached on the recycled row view. The header fields point at activity-level
     * views, so every holder refers to the same six headers.
     */
    private static class ViewHolder {
        TextView menu_row_stand1;
        TextView menu_row_stand2;
        TextView menu_row_stand3;
        TextView menu_row_stand4;
        TextView menu_row_stand5;
        TextView menu_row_stand6;
        TextView menu_header_stand1;
        TextView menu_header_stand2;
        TextView menu_header_stand3;
        TextView menu_header_stand4;
        TextView menu_header_stand5;
        TextView menu_header_stand6;
        TextView menu_row_roundname;
        ListView menuSetupListView;
    }

    /**
     * The context must be a MainActivity, because it is cast here and used for every panel lookup;
     * any other context makes construction throw ClassCastException.
     */
    public FiStandMenuSetupAdapter(ArrayList<FiStandMenuSetupDataModel> data, Context context) {
        super(context, R.layout.fi_stand_menu_table_row, data);
        this.dbHelper = new DBGamesHelper(context);
        mainActivity = (MainActivity) context;
        this.dataSet = data;
    }

    /**
     * Stores a presentation picked in either spinner for the selected stand. It acts only after
     * onTouch has set userSelect, and it clears the flag at once. As a result, setSelection calls
     * made from code, including the restores below, are not saved as user choices.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The length check skips the handler when no spinner entries have been built.
        if (mainActivity.mGlobals.userSelect && itemList.length > 0) {
            mainActivity.mGlobals.userSelect = false;
            String presentationValue = "";
            int seq = 0;
            boolean flag = false;
            // Spinner 1 is checked against spinner 2 only while the second target's controls are
            // visible, that is, when the stand has two targets.
            if (parent.getId() == R.id.EditTextPresentation1) {
                seq = 1;
                // The chosen entry's value is a presentation number, or 0 for the placeholder. It
                // is turned into text here and parsed back to an int for the model and the
                // database.
                presentationValue = getPresentationVal((SpinnerClassModel) ((Spinner) parent).getSelectedItem());
                if (targetSet2.getVisibility() == View.VISIBLE) {
                    String valueTarget2 = getPresentationVal((SpinnerClassModel) target2.getSelectedItem());
                    flag = ValidationsTrueReport(Integer.parseInt(presentationValue), Integer.parseInt(valueTarget2), parent);
                }
                // After a rejected pair every stand restores the earlier presentation and keeps
                // the stored value.
                if (standNo == 1) {
                    if (flag) {
                        int prevValue = dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).getPresentationID();
                        target1.setSelection(adapter.getPosition(getPositionOfValue(prevValue)));
                    } else {
                        // Target 0 of the stand takes the new presentation. Target 1 is handled in
                        // the branch for the second spinner.
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).setPresentationID(Integer.parseInt(presentationValue));
                    }
                } else if (flag) {
                    target1.setSelection(adapter.getPosition(getPositionOfValue(getStandTargets().get(0).getPresentationID())));
                } else if (standNo == 2) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(0).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 3) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(0).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 4) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(0).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 5) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(0).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 6) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(0).setPresentationID(Integer.parseInt(presentationValue));
                }
            } else if (parent.getId() == R.id.EditTextPresentation2) {
                // Spinner 2 is always checked against spinner 1. Example: both pick presentations
                // on one machine under True Pair. ValidationsTrueReport moves the spinner to the 0
                // entry, then the stored value is selected again, so the spinner ends on its old
                // presentation.
                seq = 2;
                presentationValue = getPresentationVal((SpinnerClassModel) ((Spinner) parent).getSelectedItem());
                String valueTarget1 = getPresentationVal((SpinnerClassModel) target1.getSelectedItem());
                flag = ValidationsTrueReport(Integer.parseInt(valueTarget1), Integer.parseInt(presentationValue), parent);
                if (standNo == 1) {
                    if (flag) {
                        int prevValue = dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).getPresentationID();
                        target2.setSelection(adapter.getPosition(getPositionOfValue(prevValue)));
                    } else {
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).setPresentationID(Integer.parseInt(presentationValue));
                    }
                } else if (flag) {
                    target2.setSelection(adapter.getPosition(getPositionOfValue(getStandTargets().get(1).getPresentationID())));
                } else if (standNo == 2) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(1).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 3) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(1).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 4) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(1).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 5) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(1).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 6) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(1).setPresentationID(Integer.parseInt(presentationValue));
                }
            }
            // A rejected value is not written, so the database keeps the same value as the model.
            if (!flag) {
                dbHelper.updateGameTargetPresentationNumber(standNo, roundNo, Integer.parseInt(presentationValue), gameID, seq);
            }
            // The cell is rebuilt from the spinners even after a rejection. By then the spinners
            // show the restored value.
            assignTargetstoGrid();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Marks the next spinner selection as a user choice for onItemSelected. Returning false
        // lets the spinner still handle the touch and open its list.
        mainActivity.mGlobals.userSelect = true;
        return false;
    }

    /**
     * Turns the delay of target 1 or 2 of the selected stand on or off. isPressed skips setChecked
     * calls made from code, such as those in nextEnableTargets and resetDelayValues, so loading a
     * stand never rewrites its delays.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            boolean checkedChange = ((CheckBox) buttonView).isChecked();
            String tempStandVal = "";
            int seq = 0;
            if (buttonView.getId() == R.id.delayPresentation1) {
                seq = 1;
                // Unchecking disables the field and sets its text to 0. The TextWatcher ignores
                // that text because the box is already unchecked.
                if (delayPresentation1.isChecked()) {
                    delayPresentationText1.setEnabled(true);
                } else {
                    delayPresentationText1.setEnabled(false);
                    delayPresentationText1.setText("0");
                }
                if (standNo == 1) {
                    // Only target 0's isDelay flag changes here. The cell text is then rebuilt
                    // from both targets' presentation IDs and from the delay fields' text, so the
                    // stand list must hold two entries.
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).setDelay(checkedChange);

                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).getPresentationID()));
                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).getPresentationID()));
                    String firstDelayVal = delayPresentationText1.getText().toString();
                    String secondDelayVal = delayPresentationText2.getText().toString();

                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).isDelay();
                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).isDelay();

                    // Cell format is first(delay):second(delay), and each part has brackets only
                    // while its delay is on. Example: presentations 4 and 7, with only the first
                    // delayed by 250, give 4(250):7.
                    if (isFirstDelayChecked) {
                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                    } else {
                        tempStandVal = firstPres + ":";
                    }

                    if (isSecondDelayChecked) {
                        tempStandVal = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                    } else {
                        tempStandVal = tempStandVal + secondPres;
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand1(tempStandVal);
                } else if (standNo == 2) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(0).setDelay(checkedChange);

                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(0).getPresentationID()));
                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(1).getPresentationID()));
                    String firstDelayVal = delayPresentationText1.getText().toString();
                    String secondDelayVal = delayPresentationText2.getText().toString();

                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(0).isDelay();
                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(1).isDelay();

                    if (isFirstDelayChecked) {
                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                    } else {
                        tempStandVal = firstPres + ":";
                    }

                    if (isSecondDelayChecked) {
                        tempStandVal = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                    } else {
                        tempStandVal = tempStandVal + secondPres;
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand2(tempStandVal);
                } else if (standNo == 3) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(0).setDelay(checkedChange);

                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(0).getPresentationID()));
                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(1).getPresentationID()));
                    String firstDelayVal = delayPresentationText1.getText().toString();
                    String secondDelayVal = delayPresentationText2.getText().toString();

                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(0).isDelay();
                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(1).isDelay();

                    if (isFirstDelayChecked) {
                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                    } else {
                        tempStandVal = firstPres + ":";
                    }

                    if (isSecondDelayChecked) {
                        tempStandVal = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                    } else {
                        tempStandVal = tempStandVal + secondPres;
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand3(tempStandVal);
                } else if (standNo == 4) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(0).setDelay(checkedChange);

                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(0).getPresentationID()));
                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(1).getPresentationID()));
                    String firstDelayVal = delayPresentationText1.getText().toString();
                    String secondDelayVal = delayPresentationText2.getText().toString();

                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(0).isDelay();
                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(1).isDelay();

                    if (isFirstDelayChecked) {
                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                    } else {
                        tempStandVal = firstPres + ":";
                    }

                    if (isSecondDelayChecked) {
                        tempStandVal = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                    } else {
                        tempStandVal = tempStandVal + secondPres;
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand4(tempStandVal);
                } else if (standNo == 5) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(0).setDelay(checkedChange);

                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(0).getPresentationID()));
                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(1).getPresentationID()));
                    String firstDelayVal = delayPresentationText1.getText().toString();
                    String secondDelayVal = delayPresentationText2.getText().toString();

                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(0).isDelay();
                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(1).isDelay();

                    if (isFirstDelayChecked) {
                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                    } else {
                        tempStandVal = firstPres + ":";
                    }

                    if (isSecondDelayChecked) {
                        tempStandVal = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                    } else {
                        tempStandVal = tempStandVal + secondPres;
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand5(tempStandVal);
                } else if (standNo == 6) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(0).setDelay(checkedChange);

                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(0).getPresentationID()));
                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(1).getPresentationID()));
                    String firstDelayVal = delayPresentationText1.getText().toString();
                    String secondDelayVal = delayPresentationText2.getText().toString();

                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(0).isDelay();
                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(1).isDelay();

                    if (isFirstDelayChecked) {
                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                    } else {
                        tempStandVal = firstPres + ":";
                    }

                    if (isSecondDelayChecked) {
                        tempStandVal = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                    } else {
                        tempStandVal = tempStandVal + secondPres;
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand6(tempStandVal);
                }

            } else if (buttonView.getId() == R.id.delayPresentation2) {
                // The second box changes target 1 of the stand's list and rebuilds the cell in the
                // same format, with the field disabled and set to 0 when it is unchecked.
                seq = 2;
                if (delayPresentation2.isChecked()) {
                    delayPresentationText2.setEnabled(true);
                } else {
                    delayPresentationText2.setEnabled(false);
                    delayPresentationText2.setText("0");
                }
                if (standNo == 1) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).setDelay(checkedChange);

                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).getPresentationID()));
                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).getPresentationID()));
                    String firstDelayVal = delayPresentationText1.getText().toString();
                    String secondDelayVal = delayPresentationText2.getText().toString();

                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).isDelay();
                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).isDelay();

                    if (isFirstDelayChecked) {
                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                    } else {
                        tempStandVal = firstPres + ":";
                    }

                    if (isSecondDelayChecked) {
                        tempStandVal = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                    } else {
                        tempStandVal = tempStandVal + secondPres;
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand1(tempStandVal);
                } else if (standNo == 2) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(1).setDelay(checkedChange);

                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(0).getPresentationID()));
                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(1).getPresentationID()));
                    String firstDelayVal = delayPresentationText1.getText().toString();
                    String secondDelayVal = delayPresentationText2.getText().toString();

                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(0).isDelay();
                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(1).isDelay();

                    if (isFirstDelayChecked) {
                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                    } else {
                        tempStandVal = firstPres + ":";
                    }

                    if (isSecondDelayChecked) {
                        tempStandVal = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                    } else {
                        tempStandVal = tempStandVal + secondPres;
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand2(tempStandVal);
                } else if (standNo == 3) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(1).setDelay(checkedChange);

                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(0).getPresentationID()));
                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(1).getPresentationID()));
                    String firstDelayVal = delayPresentationText1.getText().toString();
                    String secondDelayVal = delayPresentationText2.getText().toString();

                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(0).isDelay();
                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(1).isDelay();

                    if (isFirstDelayChecked) {
                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                    } else {
                        tempStandVal = firstPres + ":";
                    }

                    if (isSecondDelayChecked) {
                        tempStandVal = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                    } else {
                        tempStandVal = tempStandVal + secondPres;
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand3(tempStandVal);
                } else if (standNo == 4) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(1).setDelay(checkedChange);

                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(0).getPresentationID()));
                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(1).getPresentationID()));
                    String firstDelayVal = delayPresentationText1.getText().toString();
                    String secondDelayVal = delayPresentationText2.getText().toString();

                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(0).isDelay();
                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(1).isDelay();

                    if (isFirstDelayChecked) {
                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                    } else {
                        tempStandVal = firstPres + ":";
                    }

                    if (isSecondDelayChecked) {
                        tempStandVal = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                    } else {
                        tempStandVal = tempStandVal + secondPres;
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand4(tempStandVal);
                } else if (standNo == 5) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(1).setDelay(checkedChange);

                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(0).getPresentationID()));
                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(1).getPresentationID()));
                    String firstDelayVal = delayPresentationText1.getText().toString();
                    String secondDelayVal = delayPresentationText2.getText().toString();

                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(0).isDelay();
                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(1).isDelay();

                    if (isFirstDelayChecked) {
                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                    } else {
                        tempStandVal = firstPres + ":";
                    }

                    if (isSecondDelayChecked) {
                        tempStandVal = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                    } else {
                        tempStandVal = tempStandVal + secondPres;
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand5(tempStandVal);
                } else if (standNo == 6) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(1).setDelay(checkedChange);

                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(0).getPresentationID()));
                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(1).getPresentationID()));
                    String firstDelayVal = delayPresentationText1.getText().toString();
                    String secondDelayVal = delayPresentationText2.getText().toString();

                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(0).isDelay();
                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(1).isDelay();

                    if (isFirstDelayChecked) {
                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                    } else {
                        tempStandVal = firstPres + ":";
                    }

                    if (isSecondDelayChecked) {
                        tempStandVal = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                    } else {
                        tempStandVal = tempStandVal + secondPres;
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand6(tempStandVal);
                }
            }
            // The database gets the new flag with a delay time of 0. A typed delay is saved later
            // by the field's TextWatcher, which only saves while the box is checked.
            notifyDataSetChanged();
            dbHelper.updateGameTargetDelayValues(standNo, roundNo, gameID, seq, checkedChange, "0");
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on grid cells select a round and stand. Plus and minus change the target count,
        // Next and Previous step through the cells, the round name and headers open rename
        // dialogs, and the fire button runs a test.
        if (v.getId() == R.id.menu_row_stand1 || v.getId() == R.id.menu_row_stand2 || v.getId() == R.id.menu_row_stand3 ||
                v.getId() == R.id.menu_row_stand4 || v.getId() == R.id.menu_row_stand5 || v.getId() == R.id.menu_row_stand6) {
            setMenuTargetDetails(v);
        } else if (v.getId() == R.id.plusTargets) {
            // TEAMFLURRY games use the flurry counter, which has no upper limit. Other games go
            // through addMinusTargets, which caps the count at two.
            if (Globals.GameType.equals(Globals.TEAMFLURRY))
                incrementFlurryTargetsCounter();
            else
                addMinusTargets(true);
        } else if (v.getId() == R.id.minusTargets) {
            if (Globals.GameType.equals(Globals.TEAMFLURRY))
                decrementFlurryTargetsCounter();
            else
                addMinusTargets(false);
        } else if (v.getId() == R.id.Next) {
            moveNext();
        } else if (v.getId() == R.id.Previous) {
            movePrevious();
        } else if (v.getId() == R.id.menu_row_roundname) {
            // Headers carry no row tag, so each one passes its stand number to the dialog
            // directly.
            showAlertDialogRoundName(v);
        } else if (v.getId() == R.id.menu_header_stand1) {
            showAlertDialogStandName(v, 1);
        } else if (v.getId() == R.id.menu_header_stand2) {
            showAlertDialogStandName(v, 2);
        } else if (v.getId() == R.id.menu_header_stand3) {
            showAlertDialogStandName(v, 3);
        } else if (v.getId() == R.id.menu_header_stand4) {
            showAlertDialogStandName(v, 4);
        } else if (v.getId() == R.id.menu_header_stand5) {
            showAlertDialogStandName(v, 5);
        } else if (v.getId() == R.id.menu_header_stand6) {
            showAlertDialogStandName(v, 6);
        } else if (v.getId() == R.id.pr_Menu_MoveFire) {
            callTestOnRow();
        }
    }

    /**
     * Adds one target to the selected stand in TEAMFLURRY games, with no upper limit. The count is
     * read back from the count field, so the field and the list must agree. Example: field 3
     * becomes 4; a new target gets sequence and count 4 and throw type 1, and the cell shows 4.
     */
    private void incrementFlurryTargetsCounter() {
        int tempThrowTypeID = 0;
        // parseInt throws NumberFormatException unless the field holds a whole number.
        currentTargets = Integer.parseInt(targetCount.getText().toString());
        currentTargets = currentTargets + 1;
        targetCount.setText(Integer.toString(currentTargets));

        FiStandGameTargetDetailsDataModel gameTargetData;
        gameTargetData = new FiStandGameTargetDetailsDataModel();
        gameTargetData.setRoundNumber(roundNo);
        gameTargetData.setStandID(standNo);
        gameTargetData.setTargetSequence(currentTargets);
        gameTargetData.setTargetCount(currentTargets);
        gameTargetData.setThrowTypeID(1);

        tempThrowTypeID = 0;
        // The round's own throw type is set to 0, while the new target and the stand's first
        // target get 1.
        dataSet.get(roundNo - 1).setThrowTypeID(tempThrowTypeID);
        switch (standNo) {
            case 1:
                // An existing list is reused, and its first entry takes the new target's type.
                // Otherwise the target goes into the empty scratch list made by nextEnableTargets,
                // which then becomes the stand's list.
                if (dataSet.get(roundNo - 1).getGameTargetDetailsStand1() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand1().isEmpty()) {
                    gameTargetDetailsList = dataSet.get(roundNo - 1).getGameTargetDetailsStand1();
                    gameTargetDetailsList.get(0).setThrowTypeID(gameTargetData.getThrowTypeID());
                }
                gameTargetDetailsList.add(gameTargetData);
                dataSet.get(roundNo - 1).setGameTargetDetailsStand1(gameTargetDetailsList);
                // Flurry cells show only the number of targets, not presentations.
                dataSet.get(roundNo - 1).setMenuRowStand1(String.valueOf(currentTargets));
                break;
            case 2:
                if (dataSet.get(roundNo - 1).getGameTargetDetailsStand2() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand2().isEmpty()) {
                    gameTargetDetailsList = dataSet.get(roundNo - 1).getGameTargetDetailsStand2();
                    gameTargetDetailsList.get(0).setThrowTypeID(gameTargetData.getThrowTypeID());
                }
                gameTargetDetailsList.add(gameTargetData);
                dataSet.get(roundNo - 1).setGameTargetDetailsStand2(gameTargetDetailsList);
                dataSet.get(roundNo - 1).setMenuRowStand2(String.valueOf(currentTargets));
                break;
            case 3:
                if (dataSet.get(roundNo - 1).getGameTargetDetailsStand3() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand3().isEmpty()) {
                    gameTargetDetailsList = dataSet.get(roundNo - 1).getGameTargetDetailsStand3();
                    gameTargetDetailsList.get(0).setThrowTypeID(gameTargetData.getThrowTypeID());
                }
                gameTargetDetailsList.add(gameTargetData);
                dataSet.get(roundNo - 1).setGameTargetDetailsStand3(gameTargetDetailsList);
                dataSet.get(roundNo - 1).setMenuRowStand3(String.valueOf(currentTargets));
                break;
            case 4:
                if (dataSet.get(roundNo - 1).getGameTargetDetailsStand4() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand4().isEmpty()) {
                    gameTargetDetailsList = dataSet.get(roundNo - 1).getGameTargetDetailsStand4();
                    gameTargetDetailsList.get(0).setThrowTypeID(gameTargetData.getThrowTypeID());
                }
                gameTargetDetailsList.add(gameTargetData);
                dataSet.get(roundNo - 1).setGameTargetDetailsStand4(gameTargetDetailsList);
                dataSet.get(roundNo - 1).setMenuRowStand4(String.valueOf(currentTargets));
                break;
            case 5:
                if (dataSet.get(roundNo - 1).getGameTargetDetailsStand5() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand5().isEmpty()) {
                    gameTargetDetailsList = dataSet.get(roundNo - 1).getGameTargetDetailsStand5();
                    gameTargetDetailsList.get(0).setThrowTypeID(gameTargetData.getThrowTypeID());
                }
                gameTargetDetailsList.add(gameTargetData);
                dataSet.get(roundNo - 1).setGameTargetDetailsStand5(gameTargetDetailsList);
                dataSet.get(roundNo - 1).setMenuRowStand5(String.valueOf(currentTargets));
                break;
            case 6:
                if (dataSet.get(roundNo - 1).getGameTargetDetailsStand6() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand6().isEmpty()) {
                    gameTargetDetailsList = dataSet.get(roundNo - 1).getGameTargetDetailsStand6();
                    gameTargetDetailsList.get(0).setThrowTypeID(gameTargetData.getThrowTypeID());
                }
                gameTargetDetailsList.add(gameTargetData);
                dataSet.get(roundNo - 1).setGameTargetDetailsStand6(gameTargetDetailsList);
                dataSet.get(roundNo - 1).setMenuRowStand6(String.valueOf(currentTargets));
                break;
        }

        // Keeps the ID from the last row the cursor returns, or 0 when it returns none. The new
        // throw row is saved against that ID.
        Cursor cursorCount = dbHelper.getGameTargetID(gameTargetData.getStandID(), gameTargetData.getRoundNumber(), gameID);
        int gameTargetID = 0;
        if (cursorCount.moveToFirst()) {
            do {
                gameTargetID = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("ID")));
            } while (cursorCount.moveToNext());
        }
        dbHelper.saveGameTargetThrow(gameTargetData, gameTargetID);
        dbHelper.updateGameTargetThrowTypeID(gameTargetData.getThrowTypeID(), standNo, roundNo, gameID);
        notifyDataSetChanged();
    }

    /**
     * Removes the last target of the selected stand in TEAMFLURRY games and keeps at least one.
     * Example: field 3 becomes 2, index 2 is removed and the new last target gets type 0. Going
     * from 2 to 1, the remaining target gets type 1.
     */
    private void decrementFlurryTargetsCounter() {
        int tempThrowTypeID = 0;
        currentTargets = Integer.parseInt(targetCount.getText().toString());
        // A count of 1 or less is refused with a toast, and nothing else changes.
        if (currentTargets > 1) {
            currentTargets = currentTargets - 1;
            targetCount.setText(Integer.toString(currentTargets));
            if (currentTargets == 1) {
                tempThrowTypeID = 1;
            }
            switch (standNo) {
                case 1:
                    // Once the count has been lowered, index currentTargets is the old last entry.
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand1().remove(currentTargets);
                    if (dataSet.get(roundNo - 1).getGameTargetDetailsStand1() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand1().isEmpty()) {
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(currentTargets - 1).setThrowTypeID(tempThrowTypeID);
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand1(String.valueOf(currentTargets));
                    break;
                case 2:
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand2().remove(currentTargets);
                    if (dataSet.get(roundNo - 1).getGameTargetDetailsStand2() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand2().isEmpty()) {
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(currentTargets - 1).setThrowTypeID(tempThrowTypeID);
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand2(String.valueOf(currentTargets));
                    break;
                case 3:
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand3().remove(currentTargets);
                    if (dataSet.get(roundNo - 1).getGameTargetDetailsStand3() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand3().isEmpty()) {
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(currentTargets - 1).setThrowTypeID(tempThrowTypeID);
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand3(String.valueOf(currentTargets));
                    break;
                case 4:
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand4().remove(currentTargets);
                    if (dataSet.get(roundNo - 1).getGameTargetDetailsStand4() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand4().isEmpty()) {
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(currentTargets - 1).setThrowTypeID(tempThrowTypeID);
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand4(String.valueOf(currentTargets));
                    break;
                case 5:
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand5().remove(currentTargets);
                    if (dataSet.get(roundNo - 1).getGameTargetDetailsStand5() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand5().isEmpty()) {
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(currentTargets - 1).setThrowTypeID(tempThrowTypeID);
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand5(String.valueOf(currentTargets));
                    break;
                case 6:
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand6().remove(currentTargets);
                    if (dataSet.get(roundNo - 1).getGameTargetDetailsStand6() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand6().isEmpty()) {
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(currentTargets - 1).setThrowTypeID(tempThrowTypeID);
                    }
                    dataSet.get(roundNo - 1).setMenuRowStand6(String.valueOf(currentTargets));
                    break;
            }
            // The round's type and the database row follow the same value as the new last target.
            dataSet.get(roundNo - 1).setThrowTypeID(tempThrowTypeID);
            Cursor cursorCount = dbHelper.getGameTargetID(standNo, roundNo, gameID);
            int gameTargetID = 0;
            if (cursorCount.moveToFirst()) {
                do {
                    gameTargetID = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("ID")));
                } while (cursorCount.moveToNext());
            }
            dbHelper.deleteGameTargetThrowFlurryData(gameTargetID);
            dbHelper.updateGameTargetThrowTypeID(tempThrowTypeID, standNo, roundNo, gameID);
            notifyDataSetChanged();
        } else {
            mainActivity.mGlobals.toast("Minimum of 1 target needed.");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // On the keyboard's Done action, focus leaves both spinners and the keyboard is hidden.
        // Returning false leaves the event to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            target1.clearFocus();
            target2.clearFocus();
            hideKeyboard(v);
        }
        return false;
    }

    /**
     * Binds one round row. When a new row view is inflated, it also wires the activity-level
     * panel. That setup sits in the inflation branch, so it runs for each inflated row rather than
     * once per adapter.
     */
    @NonNull
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final FiStandMenuSetupDataModel dataModel = getItem(position);
        // A null row model throws AssertionError rather than drawing an empty row.
        if (dataModel == null)
            throw new AssertionError();
        gameID = dataModel.getGameID();
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Rows use the same layout that was given to super in the constructor.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.fi_stand_menu_table_row, parent, false);
            viewHolder.menu_row_roundname = convertView.findViewById(R.id.menu_row_roundname);
            viewHolder.menu_row_stand1 = convertView.findViewById(R.id.menu_row_stand1);
            viewHolder.menu_row_stand2 = convertView.findViewById(R.id.menu_row_stand2);
            viewHolder.menu_row_stand3 = convertView.findViewById(R.id.menu_row_stand3);
            viewHolder.menu_row_stand4 = convertView.findViewById(R.id.menu_row_stand4);
            viewHolder.menu_row_stand5 = convertView.findViewById(R.id.menu_row_stand5);
            viewHolder.menu_row_stand6 = convertView.findViewById(R.id.menu_row_stand6);

            // Headers belong to the activity, not to the row, and are stored in every holder so
            // the bind code below can attach click listeners.
            viewHolder.menu_header_stand1 = mainActivity.findViewById(R.id.menu_header_stand1);
            viewHolder.menu_header_stand2 = mainActivity.findViewById(R.id.menu_header_stand2);
            viewHolder.menu_header_stand3 = mainActivity.findViewById(R.id.menu_header_stand3);
            viewHolder.menu_header_stand4 = mainActivity.findViewById(R.id.menu_header_stand4);
            viewHolder.menu_header_stand5 = mainActivity.findViewById(R.id.menu_header_stand5);
            viewHolder.menu_header_stand6 = mainActivity.findViewById(R.id.menu_header_stand6);

            pr_Menu_MoveFire = mainActivity.findViewById(R.id.pr_Menu_MoveFire);
            pr_Menu_MoveFire.setOnClickListener(this);
            // The test-fire button is usable only in FIVESTAND games. INVISIBLE keeps its space in
            // the layout, so the panel does not shift.
            if (Globals.GameType.equals(Globals.FIVESTAND))
                pr_Menu_MoveFire.setVisibility(View.VISIBLE);
            else
                pr_Menu_MoveFire.setVisibility(View.INVISIBLE);


            // Both spinners and the delay controls are activity views shared by every row.
            target1 = mainActivity.findViewById(R.id.EditTextPresentation1);
            target2 = mainActivity.findViewById(R.id.EditTextPresentation2);
            delayPresentation1 = mainActivity.findViewById(R.id.delayPresentation1);
            delayPresentation2 = mainActivity.findViewById(R.id.delayPresentation2);
            delayPresentationText1 = mainActivity.findViewById(R.id.delayPresentationText1);
            delayPresentationText2 = mainActivity.findViewById(R.id.delayPresentationText2);
            delayPresentationNote1 = mainActivity.findViewById(R.id.delayPresentationNote1);
            delayPresentationNote2 = mainActivity.findViewById(R.id.delayPresentationNote2);
            delaySaying = mainActivity.findViewById(R.id.delaySaying);
            // Saves typed delays for target 0 of the selected stand. The isChecked and isFocused
            // checks keep setText calls from code, and text typed while the box is off, from being
            // saved.
            delayPresentationText1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    DebugLog.log(s.toString());
                    if (delayPresentation1.isChecked() && delayPresentationText1.isFocused()) {
                        // A lone dot is replaced by 0 so that Float.parseFloat does not throw on
                        // it.
                        if (delayPresentationText1.getText().toString().equals(".")) {
                            s = ("0");
                        }
                        // Empty text is ignored. Values over 10000 give a toast and are not saved.
                        // Example: 1500, with presentations 4 and 7 and only the first delayed,
                        // gives cell 4(1500):7; 12000 gives only the toast.
                        if (!s.toString().isEmpty() && Float.parseFloat(s.toString()) <= 10000) {
                            switch (standNo) {
                                case 1:
                                    // The raw text is stored as typed, for example 12.5, not as a
                                    // parsed number.
                                    dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).setDelayTime(s.toString());
                                    String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).getPresentationID()));
                                    String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).getPresentationID()));
                                    String firstDelayVal = delayPresentationText1.getText().toString();
                                    String secondDelayVal = delayPresentationText2.getText().toString();

                                    boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).isDelay();
                                    boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).isDelay();

                                    String tempStandVal, tempStandVal1;
                                    if (isFirstDelayChecked) {
                                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                                    } else {
                                        tempStandVal = firstPres + ":";
                                    }

                                    if (isSecondDelayChecked) {
                                        tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                                    } else {
                                        tempStandVal1 = tempStandVal + secondPres;
                                    }
                                    dataSet.get(roundNo - 1).setMenuRowStand1(tempStandVal1);
                                    break;
                                // Stands 2 to 6 repeat the same steps on their own list and cell.
                                case 2:
                                    dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(0).setDelayTime(s.toString());

                                    firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(0).getPresentationID()));
                                    secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(1).getPresentationID()));
                                    firstDelayVal = delayPresentationText1.getText().toString();
                                    secondDelayVal = delayPresentationText2.getText().toString();

                                    isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(0).isDelay();
                                    isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(1).isDelay();

                                    if (isFirstDelayChecked) {
                                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                                    } else {
                                        tempStandVal = firstPres + ":";
                                    }

                                    if (isSecondDelayChecked) {
                                        tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                                    } else {
                                        tempStandVal1 = tempStandVal + secondPres;
                                    }
                                    dataSet.get(roundNo - 1).setMenuRowStand2(tempStandVal1);
                                    break;
                                case 3:
                                    dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(0).setDelayTime(s.toString());

                                    firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(0).getPresentationID()));
                                    secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(1).getPresentationID()));
                                    firstDelayVal = delayPresentationText1.getText().toString();
                                    secondDelayVal = delayPresentationText2.getText().toString();

                                    isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(0).isDelay();
                                    isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(1).isDelay();

                                    if (isFirstDelayChecked) {
                                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                                    } else {
                                        tempStandVal = firstPres + ":";
                                    }

                                    if (isSecondDelayChecked) {
                                        tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                                    } else {
                                        tempStandVal1 = tempStandVal + secondPres;
                                    }
                                    dataSet.get(roundNo - 1).setMenuRowStand3(tempStandVal1);
                                    break;
                                case 4:
                                    dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(0).setDelayTime(s.toString());

                                    firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(0).getPresentationID()));
                                    secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(1).getPresentationID()));
                                    firstDelayVal = delayPresentationText1.getText().toString();
                                    secondDelayVal = delayPresentationText2.getText().toString();

                                    isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(0).isDelay();
                                    isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(1).isDelay();

                                    if (isFirstDelayChecked) {
                                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                                    } else {
                                        tempStandVal = firstPres + ":";
                                    }

                                    if (isSecondDelayChecked) {
                                        tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                                    } else {
                                        tempStandVal1 = tempStandVal + secondPres;
                                    }
                                    dataSet.get(roundNo - 1).setMenuRowStand4(tempStandVal1);
                                    break;
                                case 5:
                                    dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(0).setDelayTime(s.toString());

                                    firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(0).getPresentationID()));
                                    secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(1).getPresentationID()));
                                    firstDelayVal = delayPresentationText1.getText().toString();
                                    secondDelayVal = delayPresentationText2.getText().toString();

                                    isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(0).isDelay();
                                    isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(1).isDelay();

                                    if (isFirstDelayChecked) {
                                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                                    } else {
                                        tempStandVal = firstPres + ":";
                                    }

                                    if (isSecondDelayChecked) {
                                        tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                                    } else {
                                        tempStandVal1 = tempStandVal + secondPres;
                                    }
                                    dataSet.get(roundNo - 1).setMenuRowStand5(tempStandVal1);
                                    break;
                                case 6:
                                    dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(0).setDelayTime(s.toString());

                                    firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(0).getPresentationID()));
                                    secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(1).getPresentationID()));
                                    firstDelayVal = delayPresentationText1.getText().toString();
                                    secondDelayVal = delayPresentationText2.getText().toString();

                                    isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(0).isDelay();
                                    isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(1).isDelay();

                                    if (isFirstDelayChecked) {
                                        tempStandVal = firstPres + "(" + firstDelayVal + "):";
                                    } else {
                                        tempStandVal = firstPres + ":";
                                    }

                                    if (isSecondDelayChecked) {
                                        tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                                    } else {
                                        tempStandVal1 = tempStandVal + secondPres;
                                    }
                                    dataSet.get(roundNo - 1).setMenuRowStand6(tempStandVal1);
                                    break;
                            }

                            // The raw typed text is saved as the delay of target 1. Note that
                            // callTestOnRow later reads delays as decimals and drops the fraction.
                            dbHelper.updateGameTargetDelayValues(standNo, roundNo, gameID, 1, true, s.toString());
                        } else {
                            mainActivity.mGlobals.toast("Delay should be less than equal to 10000 milli seconds");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every text change redraws the rows, even when nothing was saved.
                    notifyDataSetChanged();
                }
            });
            // Follows the same rules for target 1 of the selected stand, with the same 10000 limit
            // and lone-dot handling.
            delayPresentationText2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    DebugLog.log(s.toString());
                    if (delayPresentation2.isChecked() && delayPresentationText2.isFocused()) {
                        if (delayPresentationText2.getText().toString().equals(".")) {
                            s = ("0");
                        }
                        if (!s.toString().isEmpty() && Float.parseFloat(s.toString()) <= 10000) {
                            switch (standNo) {
                                case 1:
                                    // A null stand list is skipped here, but a list that exists
                                    // must still hold two entries.
                                    if (dataSet.get(roundNo - 1).getGameTargetDetailsStand1() != null) {
                                        dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).setDelayTime(s.toString());
                                        String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).getPresentationID()));
                                        String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).getPresentationID()));
                                        String firstDelayVal = delayPresentationText1.getText().toString();
                                        String secondDelayVal = delayPresentationText2.getText().toString();

                                        boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).isDelay();
                                        boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).isDelay();

                                        String tempStandVal, tempStandVal1;
                                        if (isFirstDelayChecked) {
                                            tempStandVal = firstPres + "(" + firstDelayVal + "):";
                                        } else {
                                            tempStandVal = firstPres + ":";
                                        }

                                        if (isSecondDelayChecked) {
                                            tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                                        } else {
                                            tempStandVal1 = tempStandVal + secondPres;
                                        }
                                        dataSet.get(roundNo - 1).setMenuRowStand1(tempStandVal1);
                                    }
                                    break;
                                case 2:
                                    if (dataSet.get(roundNo - 1).getGameTargetDetailsStand2() != null) {
                                        dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(1).setDelayTime(s.toString());

                                        String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(0).getPresentationID()));
                                        String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(1).getPresentationID()));
                                        String firstDelayVal = delayPresentationText1.getText().toString();
                                        String secondDelayVal = delayPresentationText2.getText().toString();

                                        boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(0).isDelay();
                                        boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(1).isDelay();

                                        String tempStandVal, tempStandVal1;
                                        if (isFirstDelayChecked) {
                                            tempStandVal = firstPres + "(" + firstDelayVal + "):";
                                        } else {
                                            tempStandVal = firstPres + ":";
                                        }

                                        if (isSecondDelayChecked) {
                                            tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                                        } else {
                                            tempStandVal1 = tempStandVal + secondPres;
                                        }
                                        dataSet.get(roundNo - 1).setMenuRowStand2(tempStandVal1);
                                    }
                                    break;
                                case 3:
                                    if (dataSet.get(roundNo - 1).getGameTargetDetailsStand3() != null) {
                                        dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(1).setDelayTime(s.toString());
                                        String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(0).getPresentationID()));
                                        String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(1).getPresentationID()));
                                        String firstDelayVal = delayPresentationText1.getText().toString();
                                        String secondDelayVal = delayPresentationText2.getText().toString();

                                        boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(0).isDelay();
                                        boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(1).isDelay();

                                        String tempStandVal, tempStandVal1;
                                        if (isFirstDelayChecked) {
                                            tempStandVal = firstPres + "(" + firstDelayVal + "):";
                                        } else {
                                            tempStandVal = firstPres + ":";
                                        }

                                        if (isSecondDelayChecked) {
                                            tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                                        } else {
                                            tempStandVal1 = tempStandVal + secondPres;
                                        }
                                        dataSet.get(roundNo - 1).setMenuRowStand3(tempStandVal1);
                                    }
                                    break;
                                case 4:
                                    if (dataSet.get(roundNo - 1).getGameTargetDetailsStand4() != null) {
                                        dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(1).setDelayTime(s.toString());
                                        String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(0).getPresentationID()));
                                        String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(1).getPresentationID()));
                                        String firstDelayVal = delayPresentationText1.getText().toString();
                                        String secondDelayVal = delayPresentationText2.getText().toString();

                                        boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(0).isDelay();
                                        boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(1).isDelay();

                                        String tempStandVal, tempStandVal1;
                                        if (isFirstDelayChecked) {
                                            tempStandVal = firstPres + "(" + firstDelayVal + "):";
                                        } else {
                                            tempStandVal = firstPres + ":";
                                        }

                                        if (isSecondDelayChecked) {
                                            tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                                        } else {
                                            tempStandVal1 = tempStandVal + secondPres;
                                        }
                                        dataSet.get(roundNo - 1).setMenuRowStand4(tempStandVal1);
                                    }
                                    break;
                                case 5:
                                    if (dataSet.get(roundNo - 1).getGameTargetDetailsStand5() != null) {
                                        dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(1).setDelayTime(s.toString());
                                        String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(0).getPresentationID()));
                                        String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(1).getPresentationID()));
                                        String firstDelayVal = delayPresentationText1.getText().toString();
                                        String secondDelayVal = delayPresentationText2.getText().toString();

                                        boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(0).isDelay();
                                        boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(1).isDelay();

                                        String tempStandVal, tempStandVal1;
                                        if (isFirstDelayChecked) {
                                            tempStandVal = firstPres + "(" + firstDelayVal + "):";
                                        } else {
                                            tempStandVal = firstPres + ":";
                                        }

                                        if (isSecondDelayChecked) {
                                            tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                                        } else {
                                            tempStandVal1 = tempStandVal + secondPres;
                                        }
                                        dataSet.get(roundNo - 1).setMenuRowStand5(tempStandVal1);
                                    }
                                    break;
                                case 6:
                                    if (dataSet.get(roundNo - 1).getGameTargetDetailsStand6() != null) {
                                        dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(1).setDelayTime(s.toString());
                                        String firstPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(0).getPresentationID()));
                                        String secondPres = (String.valueOf(dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(1).getPresentationID()));
                                        String firstDelayVal = delayPresentationText1.getText().toString();
                                        String secondDelayVal = delayPresentationText2.getText().toString();

                                        boolean isFirstDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(0).isDelay();
                                        boolean isSecondDelayChecked = dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(1).isDelay();

                                        String tempStandVal, tempStandVal1;
                                        if (isFirstDelayChecked) {
                                            tempStandVal = firstPres + "(" + firstDelayVal + "):";
                                        } else {
                                            tempStandVal = firstPres + ":";
                                        }

                                        if (isSecondDelayChecked) {
                                            tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                                        } else {
                                            tempStandVal1 = tempStandVal + secondPres;
                                        }
                                        dataSet.get(roundNo - 1).setMenuRowStand6(tempStandVal1);
                                    }
                                    break;
                            }
                            // The typed value is saved as sequence 2 for this stand, round and
                            // game.
                            dbHelper.updateGameTargetDelayValues(standNo, roundNo, gameID, 2, true, s.toString());
                        } else {
                            mainActivity.mGlobals.toast("Delay should be less than equal to 10000 milli seconds");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    notifyDataSetChanged();
                }
            });

            // The adapter handles both delay boxes through its CompoundButton callback.
            delayPresentation1.setOnCheckedChangeListener(this);
            delayPresentation2.setOnCheckedChangeListener(this);
            // Spinner entries are built from a copy of the shared presentations list: the 0
            // placeholder first, then one entry per presentation, labelled number - machine/RT -
            // rotate/RL - roll/ TL - tilt. Example: presentation 2 on machine A, with rotate 10,
            // roll 0 and tilt 5, gives 2 - A/RT - 10/RL - 0/ TL - 5.
            List<PresentationUiData> presendata = new ArrayList<>(FiStandPresentationSetupFragment.presentations);
            if (!presendata.isEmpty()) {
                itemList = new SpinnerClassModel[presendata.size() + 1];
                SpinnerClassModel items;
                SpinnerClassModel tempItem = new SpinnerClassModel();
                tempItem.setText("0");
                tempItem.setValue(0);
                itemList[0] = tempItem;
                for (int temp = 1; temp <= presendata.size(); temp++) {
                    items = new SpinnerClassModel();
                    int val = presendata.get(temp - 1).getNumber();
                    items.setValue(val);
                    items.setText(presendata.get(temp - 1).getNumber() + " - "
                            + presendata.get(temp - 1).getMachineName() + "/RT - " + presendata.get(temp - 1).getRotate()
                            + "/RL - " + presendata.get(temp - 1).getRoll() + "/ TL - " + presendata.get(temp - 1).getTilt());
                    itemList[temp] = items;
                }
            } else {
                // With no presentations, only the placeholder exists, so both spinners offer just
                // 0.
                itemList = new SpinnerClassModel[1];
                SpinnerClassModel tempItem = new SpinnerClassModel();
                tempItem.setText("0");
                tempItem.setValue(0);
                itemList[0] = tempItem;
            }
            // Both spinners share this adapter until fillPresentationsToTargets replaces it on the
            // next selection.
            adapter = new MySpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, itemList);
            target1.setAdapter(adapter);
            target2.setAdapter(adapter);
            // The radio handler is attached here once the group is found. Other methods look the
            // group up again before reading it.
            targetThrowType = mainActivity.findViewById(R.id.targetThrowType);
            targetThrowType.setOnCheckedChangeListener(this);

            viewHolder.menuSetupListView = convertView.findViewById(R.id.menuSetupListView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Spinner listeners are set on every bind, not only when a row is inflated.
        target1.setOnTouchListener(this);
        target2.setOnTouchListener(this);
        target1.setOnItemSelectedListener(this);
        target2.setOnItemSelectedListener(this);

        viewHolder.menu_header_stand1.setOnClickListener(this);
        viewHolder.menu_header_stand2.setOnClickListener(this);
        viewHolder.menu_header_stand3.setOnClickListener(this);
        viewHolder.menu_header_stand4.setOnClickListener(this);
        viewHolder.menu_header_stand5.setOnClickListener(this);
        viewHolder.menu_header_stand6.setOnClickListener(this);

        // Each clickable cell carries its row position in its tag. The click handlers read it back
        // to find the round.
        viewHolder.menu_row_roundname.setTag(position);
        viewHolder.menu_row_roundname.setOnClickListener(this);

        viewHolder.menu_row_stand1.setTag(position);
        viewHolder.menu_row_stand1.setOnClickListener(this);

        viewHolder.menu_row_stand2.setTag(position);
        viewHolder.menu_row_stand2.setOnClickListener(this);

        viewHolder.menu_row_stand3.setTag(position);
        viewHolder.menu_row_stand3.setOnClickListener(this);

        viewHolder.menu_row_stand4.setTag(position);
        viewHolder.menu_row_stand4.setOnClickListener(this);

        viewHolder.menu_row_stand5.setTag(position);
        viewHolder.menu_row_stand5.setOnClickListener(this);

        viewHolder.menu_row_stand6.setTag(position);
        viewHolder.menu_row_stand6.setOnClickListener(this);

        // Recycled rows reset all six cells in both branches, so a highlight does not stay on a
        // row that is no longer selected. In the selected row, the chosen stand's cell is then
        // painted blue with white text.
        if (menuSelectedRoundNumber == position) {
            viewHolder.menu_row_stand1.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand2.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand3.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand4.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand5.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand6.setBackgroundResource(R.drawable.layout_border_all_grey);

            viewHolder.menu_row_stand1.setTextColor(Colors.DARK_GREY_STATIC);
            viewHolder.menu_row_stand2.setTextColor(Colors.DARK_GREY_STATIC);
            viewHolder.menu_row_stand3.setTextColor(Colors.DARK_GREY_STATIC);
            viewHolder.menu_row_stand4.setTextColor(Colors.DARK_GREY_STATIC);
            viewHolder.menu_row_stand5.setTextColor(Colors.DARK_GREY_STATIC);
            viewHolder.menu_row_stand6.setTextColor(Colors.DARK_GREY_STATIC);

            if (menuSelectedStandNumber == 1) {
                viewHolder.menu_row_stand1.setBackgroundColor(Colors.BLUE_STATIC);
                viewHolder.menu_row_stand1.setTextColor(Colors.WHITE_STATIC);
            } else if (menuSelectedStandNumber == 2) {
                viewHolder.menu_row_stand2.setBackgroundColor(Colors.BLUE_STATIC);
                viewHolder.menu_row_stand2.setTextColor(Colors.WHITE_STATIC);
            } else if (menuSelectedStandNumber == 3) {
                viewHolder.menu_row_stand3.setBackgroundColor(Colors.BLUE_STATIC);
                viewHolder.menu_row_stand3.setTextColor(Colors.WHITE_STATIC);
            } else if (menuSelectedStandNumber == 4) {
                viewHolder.menu_row_stand4.setBackgroundColor(Colors.BLUE_STATIC);
                viewHolder.menu_row_stand4.setTextColor(Colors.WHITE_STATIC);
            } else if (menuSelectedStandNumber == 5) {
                viewHolder.menu_row_stand5.setBackgroundColor(Colors.BLUE_STATIC);
                viewHolder.menu_row_stand5.setTextColor(Colors.WHITE_STATIC);
            } else if (menuSelectedStandNumber == 6) {
                viewHolder.menu_row_stand6.setBackgroundColor(Colors.BLUE_STATIC);
                viewHolder.menu_row_stand6.setTextColor(Colors.WHITE_STATIC);
            }
        } else {
            viewHolder.menu_row_stand1.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand2.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand3.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand4.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand5.setBackgroundResource(R.drawable.layout_border_all_grey);
            viewHolder.menu_row_stand6.setBackgroundResource(R.drawable.layout_border_all_grey);

            viewHolder.menu_row_stand1.setTextColor(Colors.DARK_GREY_STATIC);
            viewHolder.menu_row_stand2.setTextColor(Colors.DARK_GREY_STATIC);
            viewHolder.menu_row_stand3.setTextColor(Colors.DARK_GREY_STATIC);
            viewHolder.menu_row_stand4.setTextColor(Colors.DARK_GREY_STATIC);
            viewHolder.menu_row_stand5.setTextColor(Colors.DARK_GREY_STATIC);
            viewHolder.menu_row_stand6.setTextColor(Colors.DARK_GREY_STATIC);
        }

        // Panel views are looked up again on each bind. showHideTargets uses currentTargets from
        // the last selection.
        targetSet1 = mainActivity.findViewById(R.id.targetSet1);
        targetSet2 = mainActivity.findViewById(R.id.targetSet2);
        roundType = mainActivity.findViewById(R.id.roundType);
        showHideTargets();

        minusTargets = mainActivity.findViewById(R.id.minusTargets);
        targetCount = mainActivity.findViewById(R.id.targetCount);
        plusTargets = mainActivity.findViewById(R.id.plusTargets);

        // Next, Previous, plus and minus get this adapter as their click listener on every bind.
        Next = (Button) mainActivity.findViewById(R.id.Next);
        Previous = (Button) mainActivity.findViewById(R.id.Previous);
        Next.setOnClickListener(this);
        Previous.setOnClickListener(this);

        minusTargets.setOnClickListener(this);
        plusTargets.setOnClickListener(this);

        // String.valueOf turns a null cell value into the text null.
        viewHolder.menu_row_roundname.setText(String.valueOf(dataModel.getRoundName()));
        viewHolder.menu_row_stand1.setText(String.valueOf(dataModel.getMenuRowStand1()));
        viewHolder.menu_row_stand2.setText(String.valueOf(dataModel.getMenuRowStand2()));
        viewHolder.menu_row_stand3.setText(String.valueOf(dataModel.getMenuRowStand3()));
        viewHolder.menu_row_stand4.setText(String.valueOf(dataModel.getMenuRowStand4()));
        viewHolder.menu_row_stand5.setText(String.valueOf(dataModel.getMenuRowStand5()));
        viewHolder.menu_row_stand6.setText(String.valueOf(dataModel.getMenuRowStand6()));
        // Cells beyond the round's stand count are hidden after the texts are set.
        showHideRounds(viewHolder, dataModel);
        return convertView;
    }

    /**
     * When a presentation view loses focus, its text is parsed as a whole number and stored as
     * target 0 or target 1 of the selected stand. parseInt throws on empty or non-numeric text.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String presentationValue;
        if (v.getId() == R.id.EditTextPresentation1) {
            if (!hasFocus) {
                presentationValue = ((EditText) v).getText().toString();
                if (standNo == 1) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(0).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 2) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(0).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 3) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(0).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 4) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(0).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 5) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(0).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 6) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(0).setPresentationID(Integer.parseInt(presentationValue));
                }
            }
        } else if (v.getId() == R.id.EditTextPresentation2) {
            if (!hasFocus) {
                presentationValue = ((EditText) v).getText().toString();
                if (standNo == 1) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(1).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 2) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(1).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 3) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(1).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 4) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(1).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 5) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(1).setPresentationID(Integer.parseInt(presentationValue));
                } else if (standNo == 6) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(1).setPresentationID(Integer.parseInt(presentationValue));
                }
            }
        }
        // The grid is rebuilt on every focus change, whether focus was gained or lost.
        assignTargetstoGrid();
    }

    /**
     * Returns true only when both chosen presentations use the same machine and True Pair (3) is
     * checked; that is the one combination rejected. Under Report Pair (2), the same case only
     * gives a toast. Values of 0 or less never match, so the placeholder never triggers either
     * rule.
     */
    private boolean ValidationsTrueReport(int selectedValueTarget1, int selectedValueTarget2, AdapterView<?> parent) {
        boolean flag = false;
        boolean truePairValidationFlag = false;
        List<PresentationUiData> presendata = new ArrayList<PresentationUiData>(FiStandPresentationSetupFragment.presentations);
        String machineSlotTarget1 = "0";
        String machineSlotTarget2 = "0";
        // Machine names stay 0 until they are found, and the same-machine test passes once both
        // have been found. Example: presentations 3 and 5 both on machine B set the flag.
        for (int temp = 0; temp < presendata.size(); temp++) {
            if (selectedValueTarget1 > 0 && presendata.get(temp).getNumber() == selectedValueTarget1) {
                machineSlotTarget1 = presendata.get(temp).getMachineName();
            }
            if (selectedValueTarget2 > 0 && presendata.get(temp).getNumber() == selectedValueTarget2) {
                machineSlotTarget2 = presendata.get(temp).getMachineName();
            }

            if (!Objects.equals(machineSlotTarget1, "0") && !Objects.equals(machineSlotTarget2, "0")) {
                if (Objects.equals(machineSlotTarget1, machineSlotTarget2)) {
                    truePairValidationFlag = true;
                }
            }
        }

        // The throw type comes from the label of the radio button now checked. When none is
        // checked, it is 0 and neither rule applies.
        targetThrowType = mainActivity.findViewById(R.id.targetThrowType);
        int selectedRadioButtonID = targetThrowType.getCheckedRadioButtonId();
        int tempThrowTypeID = 0;
        if (selectedRadioButtonID != -1) {
            RadioButton selectedRadioButton = mainActivity.findViewById(selectedRadioButtonID);
            String selectedRadioButtonText = selectedRadioButton.getText().toString();
            tempThrowTypeID = returnSelectedThrowTypeValue(selectedRadioButtonText);
        }

        // The same machine under Report Pair only gives a warning and does not block the choice.
        if (truePairValidationFlag && tempThrowTypeID == 2) {
            mainActivity.mGlobals.toast("There will be a delay when using same machines for Report Pair.");
        }

        if (truePairValidationFlag && tempThrowTypeID == 3) {
            // When a spinner is passed in, it is moved to the 0 placeholder. Callers that pass
            // null, such as the radio handler, keep their spinner selections.
            if (parent != null) {
                parent.setSelection(adapter.getPosition(getPositionOfValue(0)));
            }
            mainActivity.mGlobals.toast("True Pair cannot use same machines.");
            flag = true;
        }
        return flag;
    }

    /**
     * Finds the spinner entry that holds a presentation number. Null slots are skipped, and when
     * nothing matches, a new empty model is returned instead of null.
     */
    private SpinnerClassModel getPositionOfValue(int value) {
        for (SpinnerClassModel item : itemList) {
            if (item != null && item.getValue() == value) {
                return item;
            }
        }
        return new SpinnerClassModel();
    }

    /**
     * The item must not be null. Its value comes back as a decimal string for the parseInt calls
     * in the handlers.
     */
    private String getPresentationVal(SpinnerClassModel item) {
        return (String.valueOf(item.getValue()));
    }

    /**
     * Renames the round of the tapped row. The row's number is stored in its model as position + 1
     * before the dialog opens, and the name is saved to the database under that number.
     */
    private void showAlertDialogRoundName(final View v) {
        final int position = (int) v.getTag();
        final FiStandMenuSetupDataModel dataModel = getItem(position);
        if (dataModel == null)
            throw new AssertionError();
        dataModel.setRoundNo(position + 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Set Name");
        final EditText input = new EditText(mainActivity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        TextView tempView = (TextView) v;
        input.setText(tempView.getText());
        // The new name starts as the current cell text, with the cursor placed at its end.
        input.setSelection(tempView.getText().length());
        builder.setView(input);
        builder.setPositiveButton("OK", (dialog, which) -> {
            m_Text = input.getText().toString();
            // Empty names are refused with a toast. The cell and the model change only when the
            // database reports at least one updated row.
            if (m_Text.isEmpty()) {
                mainActivity.mGlobals.toast("set name cannot be empty.");
            } else {
                int updatedRecords = dbHelper.saveFiStandRoundName(dataModel.getGameID(), m_Text, dataModel.getRoundNo());
                if (updatedRecords > 0) {
                    TextView tv = (TextView) v;
                    tv.setText(m_Text);
                    dataSet.get(position).setRoundName(m_Text);
                }
            }
        });
        // Cancel closes the dialog without saving anything.
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        builder.show();
    }

    /**
     * Renames a stand for the whole game, using the adapter's gameID. Only the header text changes
     * here; no row model is touched.
     */
    private void showAlertDialogStandName(final View v, final int standID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Stand Name");
        final EditText input = new EditText(mainActivity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        TextView tempView = (TextView) v;
        input.setText(tempView.getText());
        input.setSelection(tempView.getText().length());
        builder.setView(input);
        builder.setPositiveButton("OK", (dialog, which) -> {
            m_Text = input.getText().toString();
            if (m_Text.isEmpty()) {
                mainActivity.mGlobals.toast("Stand name cannot be empty.");
            } else {
                int updatedRecords = dbHelper.updateStandName(gameID, m_Text, standID);
                if (updatedRecords > 0) {
                    TextView tv = (TextView) v;
                    tv.setText(m_Text);
                }
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    //Hide Keyboard
    private void hideKeyboard(View v) {
        // Hides the soft keyboard for the window that holds the given view.
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Steps the selected cell back one stand, wrapping to the last stand of the previous round.
     * Example: with 5 stands, round index 2 stand 1 becomes round 1 stand 5. At round 0 stand 1,
     * the selection stays where it is and a toast appears.
     */
    private void movePrevious() {
        menuSelectedStandNumber--;
        totalStands = (EditText) mainActivity.findViewById(R.id.totalStands);
        totalRounds = (EditText) mainActivity.findViewById(R.id.totalRoundsMenu);
        // Stand and round totals come from the setup fields, which must hold whole numbers.
        currentStands = Integer.parseInt(totalStands.getText().toString());
        currentRounds = Integer.parseInt(totalRounds.getText().toString());
        if (menuSelectedStandNumber < 1) {
            menuSelectedStandNumber = currentStands;
            menuSelectedRoundNumber = menuSelectedRoundNumber - 1;
            if (menuSelectedRoundNumber < 0) {
                menuSelectedRoundNumber = menuSelectedRoundNumber + 1;
                menuSelectedStandNumber = 1;
                mainActivity.mGlobals.toast("No previous rounds available.");
                return;
            }
        }
        // The spinner adapter is rebuilt before nextEnableTargets selects entries, so the
        // positions it asks for match the current presentations.
        fillPresentationsToTargets();
        nextEnableTargets(menuSelectedStandNumber, menuSelectedRoundNumber);
    }

    /**
     * Steps forward one stand, wrapping to stand 1 of the next round. Example: with 4 stands and 3
     * rounds, round index 2 stand 4 moves to stand 5, which is past the end. Round 3 is past the
     * last round, so the selection returns to round 2 stand 4 with a toast.
     */
    private void moveNext() {
        menuSelectedStandNumber++;
        totalStands = (EditText) mainActivity.findViewById(R.id.totalStands);
        totalRounds = (EditText) mainActivity.findViewById(R.id.totalRoundsMenu);
        currentStands = Integer.parseInt(totalStands.getText().toString());
        currentRounds = Integer.parseInt(totalRounds.getText().toString());
        if (menuSelectedStandNumber > currentStands) {
            menuSelectedStandNumber = 1;
            menuSelectedRoundNumber = menuSelectedRoundNumber + 1;
            if (menuSelectedRoundNumber >= currentRounds) {
                menuSelectedStandNumber = currentStands;
                menuSelectedRoundNumber = menuSelectedRoundNumber - 1;
                mainActivity.mGlobals.toast("No more rounds available.");
                return;
            }
        }
        fillPresentationsToTargets();
        nextEnableTargets(menuSelectedStandNumber, menuSelectedRoundNumber);
    }

    /**
     * Returns the view for the child at a visible index. It turns that index into an adapter
     * position by adding the first visible position, and passes the existing child as the view to
     * reuse. Example: first visible 3 and index 1 call getView for position 4. Returns null past
     * the adapter's count.
     */
    public View getViewByPosition(int position, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();

        if (position + firstListItemPosition >= listView.getCount())
            return null;
        if (listView.getChildAt(position) != null)
            return listView.getAdapter().getView(position + firstListItemPosition, listView.getChildAt(position), listView);
        else
            return listView.getAdapter().getView(position + firstListItemPosition, null, listView);
    }

    /**
     * Selects the tapped cell. In FIVESTAND games with no presentations the tap is ignored,
     * because the spinners would have nothing to offer.
     */
    private void setMenuTargetDetails(View v) {
        if (Globals.GameType.equals(Globals.FIVESTAND) && FiStandPresentationSetupFragment.presentations.isEmpty())
            return;
        int position = (int) v.getTag();
        getItem(position);
        // The highlight uses this 0-based row, and nextEnableTargets turns it into a 1-based
        // roundNo. A view ID that matches no cell leaves the stand as it was.
        menuSelectedRoundNumber = position;
        if (R.id.menu_row_stand1 == v.getId()) {
            menuSelectedStandNumber = 1;
        } else if (R.id.menu_row_stand2 == v.getId()) {
            menuSelectedStandNumber = 2;
        } else if (R.id.menu_row_stand3 == v.getId()) {
            menuSelectedStandNumber = 3;
        } else if (R.id.menu_row_stand4 == v.getId()) {
            menuSelectedStandNumber = 4;
        } else if (R.id.menu_row_stand5 == v.getId()) {
            menuSelectedStandNumber = 5;
        } else if (R.id.menu_row_stand6 == v.getId()) {
            menuSelectedStandNumber = 6;
        }
        fillPresentationsToTargets();
        nextEnableTargets(menuSelectedStandNumber, position);
    }

    /**
     * Loads the chosen stand of the given 0-based round into the panel and shows the details area.
     * It sets roundNo and standNo, which every other handler relies on, and resets the scratch
     * list used by the add paths.
     */
    private void nextEnableTargets(int menuStandNo, int position) {
        ArrayList<FiStandGameTargetDetailsDataModel> tempGameDetails = null;
        gameTargetDetailsList = new ArrayList<>();
        // position is the 0-based dataSet index, while roundNo counts from 1.
        roundNo = position + 1;

        // A stand number outside 1 to 6 leaves the list null, and the panel is then shown as
        // having no targets.
        if (menuStandNo == 1) {
            standNo = 1;
            tempGameDetails = dataSet.get(position).getGameTargetDetailsStand1();
        }
        if (menuStandNo == 2) {
            standNo = 2;
            tempGameDetails = dataSet.get(position).getGameTargetDetailsStand2();
        }
        if (menuStandNo == 3) {
            standNo = 3;
            tempGameDetails = dataSet.get(position).getGameTargetDetailsStand3();
        }
        if (menuStandNo == 4) {
            standNo = 4;
            tempGameDetails = dataSet.get(position).getGameTargetDetailsStand4();
        }
        if (menuStandNo == 5) {
            standNo = 5;
            tempGameDetails = dataSet.get(position).getGameTargetDetailsStand5();
        }
        if (menuStandNo == 6) {
            standNo = 6;
            tempGameDetails = dataSet.get(position).getGameTargetDetailsStand6();
        }

        targetDetails = mainActivity.findViewById(R.id.targetDetails);
        targetDetails.setVisibility(View.VISIBLE);
        ScrollView trapContent = mainActivity.findViewById(R.id.trapContent);
        // TEAMFLURRY games hide the trap section.
        if (Globals.GameType.equals(Globals.TEAMFLURRY))
            trapContent.setVisibility(View.GONE);
        if (tempGameDetails != null) {
            // The test list is the stand's own list, so callTestOnRow sees later edits to it.
            menuPresentationTestModeList = tempGameDetails;
            currentTargets = tempGameDetails.size();
            // The count field shows the list size, and the plus and minus handlers read it back.
            targetCount.setText(Integer.toString(currentTargets));
            // BOXBIRDS games show only the count; spinners, delays and throw type keep whatever
            // they showed before.
            if (Globals.GameType.equals(Globals.BOXBIRDS))
                return;
            // Selections and setChecked calls here come from code. onItemSelected ignores them
            // unless a touch came first, and the checkbox and radio handlers ignore them because
            // no view is pressed.
            for (int temp = 0; temp < tempGameDetails.size(); temp++) {
                if (temp == 0) {
                    int miniPosition = adapter.getPosition(getPositionOfValue(tempGameDetails.get(0).getPresentationID()));
                    if (miniPosition < 0) {
                        target1.setSelection(adapter.getPosition(getPositionOfValue(tempGameDetails.get(0).getPresentationID())));
                    } else {
                        target1.setSelection(adapter.getPosition(getPositionOfValue(tempGameDetails.get(0).getPresentationID())));
                    }
                    // The delay box and text come from target 0, and the field is enabled only
                    // while its box is checked.
                    delayPresentation1.setChecked(tempGameDetails.get(0).isDelay());
                    delayPresentationText1.setText(String.valueOf(tempGameDetails.get(0).getDelayTime()));

                    delayPresentationText1.setEnabled(delayPresentation1.isChecked());
                }
                if (temp == 1 && tempGameDetails.get(1) != null) {
                    int miniPosition = adapter.getPosition(getPositionOfValue(tempGameDetails.get(1).getPresentationID()));
                    if (miniPosition < 0) {
                        target2.setSelection(adapter.getPosition(getPositionOfValue(tempGameDetails.get(1).getPresentationID())));
                    } else {
                        target2.setSelection(adapter.getPosition(getPositionOfValue(tempGameDetails.get(1).getPresentationID())));
                    }
                    delayPresentation2.setChecked(tempGameDetails.get(1).isDelay());
                    delayPresentationText2.setText(String.valueOf(tempGameDetails.get(1).getDelayTime()));

                    delayPresentationText2.setEnabled(delayPresentation2.isChecked());
                }
                // Each pass hides the delays and then applies that target's type, so the last
                // target's type decides the radio choice and the delay visibility. Type 2 checks
                // Report Pair and hides the delays; type 3 checks True Pair and shows them; any
                // other type leaves the radio as it was.
                showHideDelayUI(false);

                if (tempGameDetails.get(temp).getThrowTypeID() == 2) {
                    ((RadioButton) targetThrowType.findViewById(R.id.ReportPair)).setChecked(true);
                    showHideDelayUI(false);
                } else if (tempGameDetails.get(temp).getThrowTypeID() == 3) {
                    ((RadioButton) targetThrowType.findViewById(R.id.truePair)).setChecked(true);
                    showHideDelayUI(true);
                }
            }
        } else {
            // A stand with no list is shown as zero targets, with Report Pair checked and the
            // delays hidden.
            currentTargets = 0;
            targetCount.setText(Integer.toString(currentTargets));
            ((RadioButton) targetThrowType.findViewById(R.id.ReportPair)).setChecked(true);
            showHideDelayUI(false);
        }
        showHideTargets();
    }

    /**
     * Rebuilds the selected cell's text from the panel widgets, not from the models, then redraws.
     * Example: two targets under Report Pair with spinners on 3 and 6 give 3-6; under True Pair
     * the delay format gives, for instance, 3(200):6.
     */
    private void assignTargetstoGrid() {
        int selectedRadioButtonID;
        String tempValue = "";
        int tempThrowTypeID = 0;
        // The target count is read from the field, not from currentTargets.
        int countTargets = Integer.parseInt(targetCount.getText().toString());
        targetThrowType = mainActivity.findViewById(R.id.targetThrowType);
        selectedRadioButtonID = targetThrowType.getCheckedRadioButtonId();
        if (selectedRadioButtonID != -1) {
            RadioButton selectedRadioButton = mainActivity.findViewById(selectedRadioButtonID);
            String selectedRadioButtonText = selectedRadioButton.getText().toString();
            tempThrowTypeID = returnSelectedThrowTypeValue(selectedRadioButtonText);
        }
        // One target shows its presentation alone. Two targets under any type other than 2 or 3
        // leave the text empty, so the cell keeps its value. Zero targets, or more than two, give
        // 0.
        if (countTargets == 1) {
            tempValue = getPresentationVal((SpinnerClassModel) target1.getSelectedItem());
        } else if (countTargets == 2) {
            if (tempThrowTypeID == 2) {
                tempValue = getPresentationVal((SpinnerClassModel) target1.getSelectedItem()) + "-" + getPresentationVal((SpinnerClassModel) target2.getSelectedItem());
            } else if (tempThrowTypeID == 3) {
                String firstPres = getPresentationVal((SpinnerClassModel) target1.getSelectedItem());
                String secondPres = getPresentationVal((SpinnerClassModel) target2.getSelectedItem());
                String firstDelayVal = delayPresentationText1.getText().toString();
                String secondDelayVal = delayPresentationText2.getText().toString();

                boolean isFirstDelayChecked = delayPresentation1.isChecked();
                boolean isSecondDelayChecked = delayPresentation2.isChecked();

                String tempStandVal, tempStandVal1;
                if (isFirstDelayChecked) {
                    tempStandVal = firstPres + "(" + firstDelayVal + "):";
                } else {
                    tempStandVal = firstPres + ":";
                }

                if (isSecondDelayChecked) {
                    tempStandVal1 = tempStandVal + secondPres + "(" + secondDelayVal + ")";
                } else {
                    tempStandVal1 = tempStandVal + secondPres;
                }
                tempValue = tempStandVal1;
            }
        } else {
            tempValue = "0";
        }

        if (!tempValue.isEmpty()) {
            // The cell is addressed by the highlighted round index and stand. The selection code
            // keeps these in step with roundNo and standNo.
            switch (menuSelectedStandNumber) {
                case 1:
                    dataSet.get(menuSelectedRoundNumber).setMenuRowStand1(tempValue);
                    break;
                case 2:
                    dataSet.get(menuSelectedRoundNumber).setMenuRowStand2(tempValue);
                    break;
                case 3:
                    dataSet.get(menuSelectedRoundNumber).setMenuRowStand3(tempValue);
                    break;
                case 4:
                    dataSet.get(menuSelectedRoundNumber).setMenuRowStand4(tempValue);
                    break;
                case 5:
                    dataSet.get(menuSelectedRoundNumber).setMenuRowStand5(tempValue);
                    break;
                case 6:
                    dataSet.get(menuSelectedRoundNumber).setMenuRowStand6(tempValue);
                    break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * GONE removes the seven delay views from the layout, so they take no space, rather than
     * leaving a gap.
     */
    private void showHideDelayUI(boolean show) {
        if (show) {
            delayPresentation1.setVisibility(View.VISIBLE);
            delayPresentation2.setVisibility(View.VISIBLE);
            delayPresentationText1.setVisibility(View.VISIBLE);
            delayPresentationText2.setVisibility(View.VISIBLE);
            delayPresentationNote1.setVisibility(View.VISIBLE);
            delayPresentationNote2.setVisibility(View.VISIBLE);
            delaySaying.setVisibility(View.VISIBLE);
        } else {
            delayPresentation1.setVisibility(View.GONE);
            delayPresentation2.setVisibility(View.GONE);
            delayPresentationText1.setVisibility(View.GONE);
            delayPresentationText2.setVisibility(View.GONE);
            delayPresentationNote1.setVisibility(View.GONE);
            delayPresentationNote2.setVisibility(View.GONE);
            delaySaying.setVisibility(View.GONE);
        }
    }

    /**
     * Clears both delays of the selected stand in the panel, the models and the database. The
     * boxes are unchecked before the fields are set to 0, so the TextWatchers see an unchecked box
     * and save nothing.
     */
    private void resetDelayValues(int throwTypeID) {
        delayPresentation1.setChecked(false);
        delayPresentation2.setChecked(false);
        delayPresentationText1.setText("0");
        delayPresentationText2.setText("0");
        switch (standNo) {
            case 1:
                // Clears the first currentTargets entries, so the list must be at least that long.
                for (int temp = 0; temp < currentTargets; temp++) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(temp).setDelayTime("0");
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(temp).setDelay(false);
                }
                break;
            case 2:
                for (int temp = 0; temp < currentTargets; temp++) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(temp).setDelayTime("0");
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(temp).setDelay(false);
                }
                break;
            case 3:
                for (int temp = 0; temp < currentTargets; temp++) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(temp).setDelayTime("0");
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(temp).setDelay(false);
                }
                break;
            case 4:
                for (int temp = 0; temp < currentTargets; temp++) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(temp).setDelayTime("0");
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(temp).setDelay(false);
                }
                break;
            case 5:
                for (int temp = 0; temp < currentTargets; temp++) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(temp).setDelayTime("0");
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(temp).setDelay(false);
                }
                break;
            case 6:
                for (int temp = 0; temp < currentTargets; temp++) {
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(temp).setDelayTime("0");
                    dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(temp).setDelay(false);
                }
                break;
        }
        // Both sequences are cleared in the database, even when the stand has only one target.
        dbHelper.updateGameTargetDelayValues(standNo, roundNo, gameID, 1, false, "0");
        dbHelper.updateGameTargetDelayValues(standNo, roundNo, gameID, 2, false, "0");
    }

    /**
     * Maps a radio button label to its stored throw type: Report Pair 2, True Pair 3, Standard 5,
     * Wobble 6, Crazy Trap 7. Labels must match exactly, including case; anything else gives 0.
     */
    private int returnSelectedThrowTypeValue(String selectedThrowTypeName) {
        int returnValue = 0;
        if (selectedThrowTypeName.equals("Report Pair")) {
            returnValue = 2;
        } else if (selectedThrowTypeName.equals("True Pair")) {
            returnValue = 3;
        } else if (selectedThrowTypeName.equals("Standard")) {
            returnValue = 5;
        } else if (selectedThrowTypeName.equals("Wobble")) {
            returnValue = 6;
        } else if (selectedThrowTypeName.equals("Crazy Trap")) {
            returnValue = 7;
        }
        return returnValue;
    }

    /**
     * Rebuilds the spinner entries from the current presentations and gives both spinners the new
     * adapter. The spinners then show the new entries, with their selections set afterwards by the
     * caller.
     */
    private void fillPresentationsToTargets() {
        List<PresentationUiData> presendata = new ArrayList<>(FiStandPresentationSetupFragment.presentations);
        itemList = new SpinnerClassModel[presendata.size() + 1];
        // With no presentations, the array keeps a single null slot, which getPositionOfValue
        // skips when it searches.
        if (!presendata.isEmpty()) {
            SpinnerClassModel items;
            SpinnerClassModel tempItem = new SpinnerClassModel();
            tempItem.setText("0");
            tempItem.setValue(0);
            itemList[0] = tempItem;
            for (int temp = 1; temp <= presendata.size(); temp++) {
                items = new SpinnerClassModel();
                int val = presendata.get(temp - 1).getNumber();
                items.setValue(val);
                items.setText(presendata.get(temp - 1).getNumber() + " - "
                        + presendata.get(temp - 1).getMachineName() + "/RT - " + presendata.get(temp - 1).getRotate()
                        + "/RL - " + presendata.get(temp - 1).getRoll() + "/ TL - " + presendata.get(temp - 1).getTilt());
                itemList[temp] = items;
            }
        }
        adapter = new MySpinnerAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, itemList);
        target1.setAdapter(adapter);
        target2.setAdapter(adapter);
    }

    /**
     * Adds or removes a target of the selected stand in games other than TEAMFLURRY, keeping the
     * count between 1 and 2. Afterwards it sets the delay visibility and clears the delays for the
     * resulting type, then rebuilds the cell.
     */
    private void addMinusTargets(boolean addButtonClicked) {
        int tempThrowTypeID = 0;
        int selectedRadioButtonID;
        String selectedRadioButtonText;
        currentTargets = Integer.valueOf(targetCount.getText().toString());
        if (addButtonClicked) {
            currentTargets = currentTargets + 1;
            // A first target starts on the 0 entry with type 1. A second starts on the 0 entry
            // with the checked radio's type, or 0 when none is checked.
            if (currentTargets <= 2) {
                targetCount.setText(Integer.toString(currentTargets));

                FiStandGameTargetDetailsDataModel gameTargetData;
                gameTargetData = new FiStandGameTargetDetailsDataModel();
                gameTargetData.setRoundNumber(roundNo);
                gameTargetData.setStandID(standNo);
                gameTargetData.setTargetSequence(currentTargets);
                gameTargetData.setTargetCount(currentTargets);
                if (currentTargets == 1) {
                    target1.setAdapter(adapter);
                    target1.setSelection(adapter.getPosition(getPositionOfValue(0)));
                    gameTargetData.setThrowTypeID(1);
                    tempThrowTypeID = 1;
                } else if (currentTargets == 2) {
                    target2.setAdapter(adapter);
                    target2.setSelection(adapter.getPosition(getPositionOfValue(0)));
                    targetThrowType = mainActivity.findViewById(R.id.targetThrowType);
                    selectedRadioButtonID = targetThrowType.getCheckedRadioButtonId();
                    if (selectedRadioButtonID != -1) {
                        RadioButton selectedRadioButton = mainActivity.findViewById(selectedRadioButtonID);
                        selectedRadioButtonText = selectedRadioButton.getText().toString();
                        gameTargetData.setThrowTypeID(returnSelectedThrowTypeValue(selectedRadioButtonText));
                        tempThrowTypeID = returnSelectedThrowTypeValue(selectedRadioButtonText);
                    }
                } else {
                    tempThrowTypeID = 0;
                }

                // The round's type follows the new target's type, and an existing first target
                // gets the same type, so both targets of a pair agree.
                dataSet.get(roundNo - 1).setThrowTypeID(tempThrowTypeID);
                switch (standNo) {
                    case 1:
                        if (dataSet.get(roundNo - 1).getGameTargetDetailsStand1() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand1().isEmpty()) {
                            gameTargetDetailsList = dataSet.get(roundNo - 1).getGameTargetDetailsStand1();
                            gameTargetDetailsList.get(0).setThrowTypeID(gameTargetData.getThrowTypeID());
                        }
                        // For a stand with no list, the target goes into the empty scratch list
                        // from nextEnableTargets, which then becomes the stand's list.
                        gameTargetDetailsList.add(gameTargetData);
                        dataSet.get(roundNo - 1).setGameTargetDetailsStand1(gameTargetDetailsList);
                        break;
                    case 2:
                        if (dataSet.get(roundNo - 1).getGameTargetDetailsStand2() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand2().isEmpty()) {
                            gameTargetDetailsList = dataSet.get(roundNo - 1).getGameTargetDetailsStand2();
                            gameTargetDetailsList.get(0).setThrowTypeID(gameTargetData.getThrowTypeID());
                        }
                        gameTargetDetailsList.add(gameTargetData);
                        dataSet.get(roundNo - 1).setGameTargetDetailsStand2(gameTargetDetailsList);
                        break;
                    case 3:
                        if (dataSet.get(roundNo - 1).getGameTargetDetailsStand3() != null && dataSet.get(roundNo - 1).getGameTargetDetailsStand3().size() > 0) {
                            gameTargetDetailsList = dataSet.get(roundNo - 1).getGameTargetDetailsStand3();
                            gameTargetDetailsList.get(0).setThrowTypeID(gameTargetData.getThrowTypeID());
                        }
                        gameTargetDetailsList.add(gameTargetData);
                        dataSet.get(roundNo - 1).setGameTargetDetailsStand3(gameTargetDetailsList);
                        break;
                    case 4:
                        if (dataSet.get(roundNo - 1).getGameTargetDetailsStand4() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand4().isEmpty()) {
                            gameTargetDetailsList = dataSet.get(roundNo - 1).getGameTargetDetailsStand4();
                            gameTargetDetailsList.get(0).setThrowTypeID(gameTargetData.getThrowTypeID());
                        }
                        gameTargetDetailsList.add(gameTargetData);
                        dataSet.get(roundNo - 1).setGameTargetDetailsStand4(gameTargetDetailsList);
                        break;
                    case 5:
                        if (dataSet.get(roundNo - 1).getGameTargetDetailsStand5() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand5().isEmpty()) {
                            gameTargetDetailsList = dataSet.get(roundNo - 1).getGameTargetDetailsStand5();
                            gameTargetDetailsList.get(0).setThrowTypeID(gameTargetData.getThrowTypeID());
                        }
                        gameTargetDetailsList.add(gameTargetData);
                        dataSet.get(roundNo - 1).setGameTargetDetailsStand5(gameTargetDetailsList);
                        break;
                    case 6:
                        if (dataSet.get(roundNo - 1).getGameTargetDetailsStand6() != null && !dataSet.get(roundNo - 1).getGameTargetDetailsStand6().isEmpty()) {
                            gameTargetDetailsList = dataSet.get(roundNo - 1).getGameTargetDetailsStand6();
                            gameTargetDetailsList.get(0).setThrowTypeID(gameTargetData.getThrowTypeID());
                        }
                        gameTargetDetailsList.add(gameTargetData);
                        dataSet.get(roundNo - 1).setGameTargetDetailsStand6(gameTargetDetailsList);
                        break;
                }

                // The last ID the cursor returns, or 0, is the row the new throw is saved against.
                Cursor cursorCount = dbHelper.getGameTargetID(gameTargetData.getStandID(), gameTargetData.getRoundNumber(), gameID);
                int gameTargetID = 0;
                if (cursorCount.moveToFirst()) {
                    do {
                        gameTargetID = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("ID")));
                    } while (cursorCount.moveToNext());
                }
                dbHelper.saveGameTargetThrow(gameTargetData, gameTargetID);
                dbHelper.updateGameTargetThrowTypeID(gameTargetData.getThrowTypeID(), standNo, roundNo, gameID);
                showHideTargets();
            } else {
                // Over the cap, the count goes back to its old value, the field is left unchanged,
                // and the checked type is read so that the delay step below matches it. Example:
                // field 2 plus one is 3, which goes back to 2 with a toast.
                currentTargets = currentTargets - 1;
                targetThrowType = mainActivity.findViewById(R.id.targetThrowType);
                selectedRadioButtonID = targetThrowType.getCheckedRadioButtonId();
                if (selectedRadioButtonID != -1) {
                    RadioButton selectedRadioButton = mainActivity.findViewById(selectedRadioButtonID);
                    selectedRadioButtonText = selectedRadioButton.getText().toString();
                    tempThrowTypeID = returnSelectedThrowTypeValue(selectedRadioButtonText);
                }
                mainActivity.mGlobals.toast("Maximum of 2 targets allowed.");
            }
        } else {
            // Removing drops the second target and gives the remaining one type 1. Example: going
            // from 2 to 1 removes index 1. A count of 1 is refused with a toast.
            if (currentTargets > 1) {
                currentTargets = currentTargets - 1;
                targetCount.setText(Integer.toString(currentTargets));
                if (currentTargets == 1) {
                    tempThrowTypeID = 1;
                }
                switch (standNo) {
                    case 1:
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand1().remove(currentTargets);
                        if (dataSet.get(roundNo - 1).getGameTargetDetailsStand1() != null
                                && dataSet.get(roundNo - 1).getGameTargetDetailsStand1().size() > 0)
                            dataSet.get(roundNo - 1).getGameTargetDetailsStand1().get(currentTargets - 1).setThrowTypeID(tempThrowTypeID);
                        break;
                    case 2:
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand2().remove(currentTargets);
                        if (dataSet.get(roundNo - 1).getGameTargetDetailsStand2() != null
                                && dataSet.get(roundNo - 1).getGameTargetDetailsStand2().size() > 0)
                            dataSet.get(roundNo - 1).getGameTargetDetailsStand2().get(currentTargets - 1).setThrowTypeID(tempThrowTypeID);
                        break;
                    case 3:
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand3().remove(currentTargets);
                        if (dataSet.get(roundNo - 1).getGameTargetDetailsStand3() != null
                                && dataSet.get(roundNo - 1).getGameTargetDetailsStand3().size() > 0)
                            dataSet.get(roundNo - 1).getGameTargetDetailsStand3().get(currentTargets - 1).setThrowTypeID(tempThrowTypeID);
                        break;
                    case 4:
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand4().remove(currentTargets);
                        if (dataSet.get(roundNo - 1).getGameTargetDetailsStand4() != null
                                && dataSet.get(roundNo - 1).getGameTargetDetailsStand4().size() > 0)
                            dataSet.get(roundNo - 1).getGameTargetDetailsStand4().get(currentTargets - 1).setThrowTypeID(tempThrowTypeID);
                        break;
                    case 5:
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand5().remove(currentTargets);
                        if (dataSet.get(roundNo - 1).getGameTargetDetailsStand5() != null
                                && dataSet.get(roundNo - 1).getGameTargetDetailsStand5().size() > 0)
                            dataSet.get(roundNo - 1).getGameTargetDetailsStand5().get(currentTargets - 1).setThrowTypeID(tempThrowTypeID);
                        break;
                    case 6:
                        dataSet.get(roundNo - 1).getGameTargetDetailsStand6().remove(currentTargets);
                        if (dataSet.get(roundNo - 1).getGameTargetDetailsStand6() != null
                                && dataSet.get(roundNo - 1).getGameTargetDetailsStand6().size() > 0)
                            dataSet.get(roundNo - 1).getGameTargetDetailsStand6().get(currentTargets - 1).setThrowTypeID(tempThrowTypeID);
                        break;
                }
                dataSet.get(roundNo - 1).setThrowTypeID(tempThrowTypeID);
                Cursor cursorCount = dbHelper.getGameTargetID(standNo, roundNo, gameID);
                int gameTargetID = 0;
                if (cursorCount.moveToFirst()) {
                    do {
                        gameTargetID = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("ID")));
                    } while (cursorCount.moveToNext());
                }
                // Sequence 2 is deleted, matching the cap of two targets per stand on this path.
                dbHelper.deleteGameTargetThrowSequenceData(gameTargetID, 2);
                dbHelper.updateGameTargetThrowTypeID(tempThrowTypeID, standNo, roundNo, gameID);
                showHideTargets();
            } else {
                mainActivity.mGlobals.toast("Minimum of 1 target needed.");
            }
        }
        // These steps run on every path, including the refused ones. The delays are shown only for
        // True Pair (3), and are then cleared in the panel, the models and the database.
        showHideDelayUI((tempThrowTypeID == 3));
        resetDelayValues(tempThrowTypeID);
        // The grid is rebuilt whenever the count is within two.
        if (currentTargets <= 2) {
            assignTargetstoGrid();
        }
    }

    /**
     * Shows the target controls for currentTargets. 0 hides both target rows and the throw-type
     * group; 1 shows the first row and hides the group; 2 or 3 show both rows and the group. Any
     * other count leaves the rows as they were and shows the group.
     */
    private void showHideTargets() {
        roundType.setVisibility(View.VISIBLE);
        if (currentTargets == 1) {
            targetSet1.setVisibility(View.VISIBLE);
            targetSet2.setVisibility(View.GONE);
            roundType.setVisibility(View.GONE);
        }
        if (currentTargets == 2) {
            targetSet1.setVisibility(View.VISIBLE);
            targetSet2.setVisibility(View.VISIBLE);
        }
        if (currentTargets == 3) {
            targetSet1.setVisibility(View.VISIBLE);
            targetSet2.setVisibility(View.VISIBLE);
        }
        if (currentTargets == 0) {
            targetSet1.setVisibility(View.GONE);
            targetSet2.setVisibility(View.GONE);
            roundType.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one cell per stand of the round, for 1 to 6 stands. Any other stand count leaves the
     * cells as the recycled view had them; the round name is always shown.
     */
    private void showHideRounds(ViewHolder viewHolder, FiStandMenuSetupDataModel dataModel) {
        int currentStands = dataModel.getNumberOfStands();
        viewHolder.menu_row_roundname.setVisibility(View.VISIBLE);
        if (currentStands == 1) {
            viewHolder.menu_row_stand1.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand2.setVisibility(View.GONE);
            viewHolder.menu_row_stand3.setVisibility(View.GONE);
            viewHolder.menu_row_stand4.setVisibility(View.GONE);
            viewHolder.menu_row_stand5.setVisibility(View.GONE);
            viewHolder.menu_row_stand6.setVisibility(View.GONE);
        }
        if (currentStands == 2) {
            viewHolder.menu_row_stand1.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand2.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand3.setVisibility(View.GONE);
            viewHolder.menu_row_stand4.setVisibility(View.GONE);
            viewHolder.menu_row_stand5.setVisibility(View.GONE);
            viewHolder.menu_row_stand6.setVisibility(View.GONE);
        }
        if (currentStands == 3) {
            viewHolder.menu_row_stand1.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand2.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand3.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand4.setVisibility(View.GONE);
            viewHolder.menu_row_stand5.setVisibility(View.GONE);
            viewHolder.menu_row_stand6.setVisibility(View.GONE);
        }
        if (currentStands == 4) {
            viewHolder.menu_row_stand1.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand2.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand3.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand4.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand5.setVisibility(View.GONE);
            viewHolder.menu_row_stand6.setVisibility(View.GONE);
        }
        if (currentStands == 5) {
            viewHolder.menu_row_stand1.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand2.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand3.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand4.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand5.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand6.setVisibility(View.GONE);
        }
        if (currentStands == 6) {
            viewHolder.menu_row_stand1.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand2.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand3.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand4.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand5.setVisibility(View.VISIBLE);
            viewHolder.menu_row_stand6.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Test fires the current stand. With two targets, each one is scheduled on its own Timer
     * thread after its delay in ms. A single target fires at once on the calling thread. Delay
     * times may be decimals; the fraction is dropped.
     */
    public void callTestOnRow() {
        // Nothing fires when the selected stand has no targets, or when no cell has been chosen,
        // since the list starts empty.
        if (!menuPresentationTestModeList.isEmpty()) {
            if (menuPresentationTestModeList.size() > 1) {
                String machineName1 = menuPresentationTestModeList.get(0).getMachineName();
                String machineName2 = menuPresentationTestModeList.get(1).getMachineName();

                // Delays are parsed as decimals and cut to whole ms. Example: 250.7 and 0 fire
                // target 1 at 250 ms and target 2 at 700 ms.
                int tempDelay1 = (int) Float.parseFloat(menuPresentationTestModeList.get(0).getDelayTime());
                int tempDelay2 = (int) Float.parseFloat(menuPresentationTestModeList.get(1).getDelayTime());
                (new Timer()).schedule(new TimerTask() {
                    // Each Timer runs its task on its own background thread, so getAllRowValues
                    // and callMoveFireCommand run off the main thread here.
                    @Override
                    public void run() {
                        getAllRowValues(menuPresentationTestModeList.get(0));
                        callMoveFireCommand();
                    }
                }, tempDelay1);

                // the second target always fires 700 ms after its own delay
                if (machineName1.equals(machineName2))
                    tempDelay2 = tempDelay2 + 700;
                else
                    tempDelay2 = tempDelay2 + 700;

                (new Timer()).schedule(new TimerTask() {
                    @Override
                    public void run() {
                        getAllRowValues(menuPresentationTestModeList.get(1));
                        callMoveFireCommand();
                    }
                }, tempDelay2);
            } else {
                // A single target fires at once, on the calling thread, with no delay.
                getAllRowValues(menuPresentationTestModeList.get(0));
                callMoveFireCommand();
            }
        }
    }

    /**
     * Passes 100 and the machine ID chosen by getAllRowValues to sendNewBLEPacket, so it must run
     * after that call. It then logs the ID and the three angles.
     */
    private void callMoveFireCommand() {
        MainActivity.instance.mGlobals.sendNewBLEPacket(100, FiStandMenuSetupFragment.TS_MINI_ID, false, true);
        DebugLog.log("Mini ID: " + FiStandMenuSetupFragment.TS_MINI_ID);
        DebugLog.log("Mini Rot : " + FiStandMenuSetupFragment.TS_MINI_ROT);
        DebugLog.log("Mini Rol : " + FiStandMenuSetupFragment.TS_MINI_ROL);
        DebugLog.log("Mini Til : " + FiStandMenuSetupFragment.TS_MINI_TIL);
    }

    /**
     * Resolves a target to angles and a machine ID in the static fields of
     * FiStandMenuSetupFragment. Rotate, roll and tilt are copied from the presentation whose
     * number equals the target's presentation ID, and the last match wins. When nothing matches,
     * the target's existing strings are used.
     */
    public void getAllRowValues(FiStandGameTargetDetailsDataModel data) {
        ArrayList<PresentationUiData> presendata = new ArrayList<>(FiStandPresentationSetupFragment.presentations);

        for (PresentationUiData presentationData : presendata) {
            if (data.getPresentationID() == presentationData.getNumber()) {
                data.setRotate(String.valueOf(presentationData.getRotate()));
                data.setRoll(String.valueOf(presentationData.getRoll()));
                data.setTilt(String.valueOf(presentationData.getTilt()));
            }
        }

        // Integer.parseInt throws NumberFormatException if an angle string is not a whole number.
        FiStandMenuSetupFragment.TS_MINI_ROT = Integer.parseInt((data.getRotate()));
        FiStandMenuSetupFragment.TS_MINI_ROL = Integer.parseInt((data.getRoll()));
        FiStandMenuSetupFragment.TS_MINI_TIL = Integer.parseInt((data.getTilt()));
        // The ID is reset to 0 and then set to the last connected machine whose name equals the
        // target's machine name, so it stays 0 when no such machine is connected.
        FiStandMenuSetupFragment.TS_MINI_ID = 0;
        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
            if (mini.getName().equals(data.getMachineName())) {
                FiStandMenuSetupFragment.TS_MINI_ID = mini.getID();
            }
        }
    }

}
