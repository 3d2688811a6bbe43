/*
 * Edits one control-zone slot of a field setup in a full-screen dialog: start and end rows of
 * rotate, roll, tilt and spring, plus a target percentage for levelled slots. Every edit writes
 * straight into slotDetails, and the step and preview buttons push the chosen row to the slot's
 * machine through getAllRowValues and the static TS_MINI_* fields. On Done the slot is checked
 * against the saved rows in FieldSetupControlZones.setupSavedDataList and against this machine's
 * zones loaded into activeFieldSetupControlzonesByMachine, and only a passing slot replaces its
 * saved row. onAttach must run before onCreateView, which reads mainActivity.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A single instance acts as the listener for every widget. onClick dispatches on the view id,
 * onLongClick starts the repeat loop for held step buttons, and onTouch clears a field showing "0"
 * before the user types into it.
 */
public class FieldSetupDetailsModalFragment extends DialogFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener
{
    /**
     * Holds the inflated layout, which onCreateView assigns and returns. The widget lookups below
     * all go through it.
     */
    public View view;
    /**
     * Set in onAttach and read in onCreateView, onClick and the command methods, so it is null
     * until the fragment is attached.
     */
    private MainActivity mainActivity;
    private final boolean METHOD_TRACE_DEBUGGING = false;

    /**
     * The slot being edited. It is read from the "DATA" argument, every step and every copy from
     * the text fields writes into it, and on a successful Done this same object goes into the
     * saved list.
     */
    FieldSetupControlZoneDataModel slotDetails;

    private ArrayAdapter<String> adapter;
    private DBGamesHelper dbHelper;
    private Button dialogDone, dialogClose;
    private TextView moveOnlyZoneTextView, txt_v_xPos, txt_v_yPos;
    private Spinner spnr_Mode,spnr_MachineName;
    /**
     * Rotate bounds used by the step buttons. Stepping wraps within 0..359, so 360 acts only as
     * the upper limit and is never shown by a step.
     */
    public int minRotateVal = 0;
    public int maxRotateVal = 360;

    /**
     * Tilt bounds applied only by the step buttons. Typed tilt values are copied into the slot
     * without any range check.
     */
    public int minTiltVal = 40;
    public int maxTiltVal = 60;

    /**
     * Roll bounds used by the step buttons, inclusive at both ends, so a step can show -30 and 30.
     */
    public int minRollVal = -30;
    public int maxRollVal = 30;

    private EditText txt_v_rotateStart;
    private EditText txt_v_rotateEnd;
    private EditText txt_v_rollStart;
    private EditText txt_v_rollEnd;
    private EditText txt_v_tiltStart;
    private EditText txt_v_tiltEnd;
    private EditText txt_v_springStart;
    private EditText txt_v_springEnd;
    private EditText txt_v_set_percentage;
    private ImageButton plusRotateStart;
    private ImageButton minusRotateStart;
    private ImageButton plusRollStart;
    private ImageButton minusRollStart;
    private ImageButton plusTiltStart;
    private ImageButton minusTiltStart;
    private ImageButton plusSpringStart;
    private ImageButton minusSpringStart;
    private ImageButton plusSetPercentage;
    private ImageButton minusSetPercentage;
    private ImageButton plusRotateEnd;
    private ImageButton minusRotateEnd;
    private ImageButton plusRollEnd;
    private ImageButton minusRollEnd;
    private ImageButton plusTiltEnd;
    private ImageButton minusTiltEnd;
    private ImageButton plusSpringEnd;
    private ImageButton minusSpringEnd;
    private ImageView pr_start_Both, pr_start_Move, pr_start_Fire, pr_end_Both, pr_end_Move, pr_end_Fire;
    private TextView txt_v_MachineSLotNumber;
    /**
     * Static, so every instance of this dialog shares it. Each onCreateView clears and refills it
     * for the slot's machine, and the Done checks read it to find that machine's throw and
     * move-only zones.
     */
    public static ArrayList<FieldSetupControlZoneDataModel> activeFieldSetupControlzonesByMachine = new ArrayList<>();
    private TextView fieldSetupModalTitle;
    /**
     * Copied from slotDetails in onCreateView. It is not read again by the shown methods after
     * that.
     */
    private int fieldSetupID = 0;
    private String fieldSetupName = "";
    /**
     * Comes from the "ISMOVEONLYAVAILABLE" argument. When true, rotate steps and the three preview
     * commands run returnIsNTZInMOnlyZone before they act.
     */
    private boolean isMoveOnlyZoneAvailable = false;
    private TextView txt_set_percentage;
    /**
     * Wrap bounds for the percentage step buttons, inclusive at both ends.
     */
    private final int minPercentage = 0;
    private final int maxPercentage = 100;
    private LinearLayout LLpercentageBar;

    /**
     * Shortest angular distance between two headings on a 360 circle, always in the range 0..180.
     * Example: start 350, end 10 gives a difference of 340, which folds to 20.
     */
    public static int distance(int start, int end)
    {
        // The absolute value is taken before the modulo, so the result is never negative. Example:
        // start 10, end 370 gives 360 % 360 = 0, so the two headings count as equal.
        int diff = Math.abs(end - start) % 360;
        return diff > 180 ? 360 - diff : diff;
    }

    @Override public void onStart()
    {
        super.onStart();
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is built, which is why this runs in onCreate
        // and not in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.FullScreenDialogStyle);
    }

    @Override public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the DialogFragment places the returned view in its own
        // dialog window.
        view = inflater.inflate(R.layout.fragment_field_setup_details_modal,container,false);
        String machineSlotID;

        // Requires a "DATA" argument holding the slot. It is a required precondition, and without
        // it this line fails.
        slotDetails = (FieldSetupControlZoneDataModel) getArguments().getSerializable("DATA");
        // The slot id is turned into text because the database query takes it as a string.
        machineSlotID = String.valueOf(slotDetails.getMachineSlotID());

        // The machine's zones are loaded before any listener is attached, so the list is ready
        // before any click can run the Done checks.
        loadActiveFieldSetupControlZones(machineSlotID);

        // Bundle.getBoolean returns false when the key is absent, so the move-only checks are off
        // unless the caller sets this flag.
        isMoveOnlyZoneAvailable = getArguments().getBoolean("ISMOVEONLYAVAILABLE");

        fieldSetupID = slotDetails.getFieldSetupID();
        fieldSetupName = slotDetails.getFieldSetupName();

        dialogDone = view.findViewById(R.id.modalDone);
        dialogClose = view.findViewById(R.id.modalClose);
        dialogClose.setOnClickListener(this);
        dialogDone.setOnClickListener(this);
        fieldSetupModalTitle = view.findViewById(R.id.fieldSetupModalTitle);

        //set title

        if (mainActivity.machinesManager.hasConnectedMachines())
        {
            fieldSetupModalTitle.setText("Zone # " + slotDetails.getZoneNo() + " - " + slotDetails.getMode() + " - " + fieldSetupName + " - " + slotDetails.getMachineName());
        }
        else
        {
            fieldSetupModalTitle.setText("Zone # " + slotDetails.getZoneNo() + " - " + slotDetails.getMode() + " - " + fieldSetupName + " - " + slotDetails.getMachineSlotID());
        }

        txt_v_rotateStart = view.findViewById(R.id.txt_v_rotateStart);
        txt_v_rotateEnd = view.findViewById(R.id.txt_v_rotateEnd);
        txt_v_rollStart = view.findViewById(R.id.txt_v_rollStart);
        txt_v_rollEnd = view.findViewById(R.id.txt_v_rollEnd);
        txt_v_tiltStart = view.findViewById(R.id.txt_v_tiltStart);
        txt_v_tiltEnd = view.findViewById(R.id.txt_v_tiltEnd);
        txt_v_springStart = view.findViewById(R.id.txt_v_springStart);
        txt_v_springEnd = view.findViewById(R.id.txt_v_springEnd);
        txt_v_set_percentage = view.findViewById(R.id.txt_v_set_percentage);
        txt_set_percentage = view.findViewById(R.id.txt_set_percentage);
        LLpercentageBar = view.findViewById(R.id.LLpercentageBar);
        moveOnlyZoneTextView = view.findViewById(R.id.moveOnlyZoneTextView);

        // The hint stays hidden except for an NTZ slot opened with the move-only flag set, the one
        // case where it is filled in below.
        moveOnlyZoneTextView.setVisibility(View.GONE);
        if (isMoveOnlyZoneAvailable)
        {
            // For an NTZ slot, rotate values still at 0 are filled in from the move-only zone. If
            // several MOZ rows exist, the last one sets the hint range.
            if (slotDetails.getMode().equals("NTZ"))
            {
                // These stay 0 when no saved MOZ row exists, and the hint then reads "between 0
                // and 0".
                int rotateStart = 0;
                int rotateEnd = 0;

                for (int i = 0; i < FieldSetupControlZones.setupSavedDataList.size(); i++)
                {
                    if (FieldSetupControlZones.setupSavedDataList.get(i).getMode().equals("MOZ"))
                    {
                        if (!slotDetails.getMode().equals("MOZ"))
                        {
                            // The saved rotate strings are parsed as integers, so a non-numeric
                            // saved value throws here while the view is being built.
                            rotateStart = Integer.valueOf(FieldSetupControlZones.setupSavedDataList.get(i).getRotateStart());
                            rotateEnd = Integer.valueOf(FieldSetupControlZones.setupSavedDataList.get(i).getRotateEnd());

                            // Example: a slot with rotate start "0" and a MOZ row from 90 to 270
                            // gets a start of "90". This happens before the text fields are filled
                            // at the end of onCreateView, so the fields show the filled-in values.
                            if (slotDetails.getRotateStart().equals("0"))
                            {
                                slotDetails.setRotateStart(String.valueOf(rotateStart));
                            }

                            if (slotDetails.getRotateEnd().equals("0"))
                            {
                                slotDetails.setRotateEnd(String.valueOf(rotateEnd));
                            }
                        }
                    }
                }
                moveOnlyZoneTextView.setText("You are assoicated with a move only zone , please set your rotate value between " + rotateStart + " and " + rotateEnd);
                moveOnlyZoneTextView.setVisibility(View.VISIBLE);
            }
        }

        pr_start_Both = view.findViewById(R.id.pr_start_Both);
        pr_start_Move = view.findViewById(R.id.pr_start_Move);
        pr_start_Fire = view.findViewById(R.id.pr_start_Fire);

        pr_end_Both = view.findViewById(R.id.pr_end_Both);
        pr_end_Move = view.findViewById(R.id.pr_end_Move);
        pr_end_Fire = view.findViewById(R.id.pr_end_Fire);

        minusRollStart = view.findViewById(R.id.minusRollStart);
        plusRollStart = view.findViewById(R.id.plusRollStart);

        minusTiltStart = view.findViewById(R.id.minusTiltStart);
        plusTiltStart = view.findViewById(R.id.plusTiltStart);

        minusRotateStart = view.findViewById(R.id.minusRotateStart);
        plusRotateStart = view.findViewById(R.id.plusRotateStart);

        minusSpringStart = view.findViewById(R.id.minusSpringStart);
        plusSpringStart = view.findViewById(R.id.plusSpringStart);

        minusRollEnd = view.findViewById(R.id.minusRollEnd);
        plusRollEnd = view.findViewById(R.id.plusRollEnd);

        minusTiltEnd = view.findViewById(R.id.minusTiltEnd);
        plusTiltEnd = view.findViewById(R.id.plusTiltEnd);

        minusRotateEnd = view.findViewById(R.id.minusRotateEnd);
        plusRotateEnd = view.findViewById(R.id.plusRotateEnd);

        minusSpringEnd = view.findViewById(R.id.minusSpringEnd);
        plusSpringEnd = view.findViewById(R.id.plusSpringEnd);

        minusSetPercentage = view.findViewById(R.id.minusSetPercentage);
        plusSetPercentage = view.findViewById(R.id.plusSetPercentage);

        // The percentage controls are shown only for slots with a positive level.
        if (slotDetails.getLevel() > 0)
        {
            minusSetPercentage.setVisibility(View.VISIBLE);
            plusSetPercentage.setVisibility(View.VISIBLE);
            txt_v_set_percentage.setVisibility(View.VISIBLE);
            txt_set_percentage.setVisibility(View.VISIBLE);
            LLpercentageBar.setVisibility(View.VISIBLE);
        }
        else
        {
            minusSetPercentage.setVisibility(View.GONE);
            plusSetPercentage.setVisibility(View.GONE);
            txt_v_set_percentage.setVisibility(View.GONE);
            txt_set_percentage.setVisibility(View.GONE);
            LLpercentageBar.setVisibility(View.GONE);
        }

        // Start-row step buttons. Spring buttons are wired here too, but they only show a toast.
        minusRollStart.setOnClickListener(this);
        plusRollStart.setOnClickListener(this);

        minusTiltStart.setOnClickListener(this);
        plusTiltStart.setOnClickListener(this);

        minusRotateStart.setOnClickListener(this);
        plusRotateStart.setOnClickListener(this);

        minusSpringStart.setOnClickListener(this);
        plusSpringStart.setOnClickListener(this);

        minusSetPercentage.setOnClickListener(this);
        plusSetPercentage.setOnClickListener(this);

        // Each editable field clears itself on touch when it holds "0". See onTouch.
        txt_v_rotateStart.setOnTouchListener(this);
        txt_v_rotateEnd.setOnTouchListener(this);
        txt_v_rollStart.setOnTouchListener(this);
        txt_v_rollEnd.setOnTouchListener(this);
        txt_v_tiltStart.setOnTouchListener(this);
        txt_v_tiltEnd.setOnTouchListener(this);
        txt_v_springStart.setOnTouchListener(this);
        txt_v_springEnd.setOnTouchListener(this);
        txt_v_set_percentage.setOnTouchListener(this);

        minusRollEnd.setOnClickListener(this);
        plusRollEnd.setOnClickListener(this);

        minusTiltEnd.setOnClickListener(this);
        plusTiltEnd.setOnClickListener(this);

        minusRotateEnd.setOnClickListener(this);
        plusRotateEnd.setOnClickListener(this);

        minusSpringEnd.setOnClickListener(this);
        plusSpringEnd.setOnClickListener(this);

        // Only rotate, roll and tilt get a long-press repeat. Spring and percentage buttons
        // respond to single clicks only.
        minusRollStart.setOnLongClickListener(this);
        plusRollStart.setOnLongClickListener(this);

        minusTiltStart.setOnLongClickListener(this);
        plusTiltStart.setOnLongClickListener(this);

        minusRotateStart.setOnLongClickListener(this);
        plusRotateStart.setOnLongClickListener(this);

        minusRollEnd.setOnLongClickListener(this);
        plusRollEnd.setOnLongClickListener(this);

        minusTiltEnd.setOnLongClickListener(this);
        plusTiltEnd.setOnLongClickListener(this);

        minusRotateEnd.setOnLongClickListener(this);
        plusRotateEnd.setOnLongClickListener(this);

        // Preview buttons for the end row, then for the start row. Both sends command 100, Move
        // sends 103 and Fire sends 4, all for the selected row only.
        pr_end_Both.setOnClickListener(this);
        pr_end_Move.setOnClickListener(this);
        pr_end_Fire.setOnClickListener(this);

        pr_start_Both.setOnClickListener(this);
        pr_start_Move.setOnClickListener(this);
        pr_start_Fire.setOnClickListener(this);

        // The fields are filled from slotDetails after the NTZ defaults above have been applied,
        // so they show those values.
        txt_v_rotateStart.setText(slotDetails.getRotateStart());
        txt_v_rotateEnd.setText(slotDetails.getRotateEnd());
        txt_v_rollStart.setText(slotDetails.getRollStart());
        txt_v_rollEnd.setText(slotDetails.getRollEnd());
        txt_v_tiltStart.setText(slotDetails.getTiltStart());
        txt_v_tiltEnd.setText(slotDetails.getTiltEnd());
        txt_v_springStart.setText(slotDetails.getSpringStart());
        txt_v_springEnd.setText(slotDetails.getSpringEnd());
        // The percentage is filled in even when its controls are hidden for a slot with no level.
        txt_v_set_percentage.setText(String.valueOf(slotDetails.getPercentage()));

        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The new instance is kept in fieldSetupControlZones. The dialog's own code reads the
        // saved rows through the class's static setupSavedDataList.
        this.fieldSetupControlZones=new FieldSetupControlZones();
        // Runs once the host activity is created, asking the activity's globals to update its
        // container views.
        this.mainActivity.mGlobals.updateContainersUI();
    }

    /**
     * mainActivity is captured here and is used throughout onCreateView, so the host must be a
     * MainActivity.
     */
    @Override public void onAttach(Context context)
    {
        super.onAttach(context);
        mainActivity = ((MainActivity) context);
    }

    // handle button clicks
    @Override public void onClick(View v)
    {
        // Every click except Close first copies the text fields into slotDetails, so validation
        // and device commands act on the typed values and not just on button changes.
        if (v.getId() != R.id.modalClose)
        {
            setStartEndPostionValues();
        }

        // This runs on every click, including steps and previews, so the soft keyboard closes
        // whenever any button is pressed.
        hideKeyboard();

        Intent intent = new Intent();
        switch (v.getId())
        {
            case R.id.modalClose:
                // Close restores the rotate values recorded before the first edit. If no edit was
                // recorded, those fields stay 0 and both rotate values are reset to "0".
                slotDetails.setIscloseClicked(true);
                slotDetails.setRotateEnd(String.valueOf(tempPreviousRotateEndValue));
                slotDetails.setRotateStart(String.valueOf(tempPreviousRotateStartValue));
                // Close never touches setupSavedDataList. Only the rotate values are rolled back
                // in slotDetails, and edits to roll, tilt, spring or percentage stay in the
                // object.
                dismiss();
                break;
            case R.id.modalDone:
                // Marks that this slot left the dialog through Done and not Close.
                slotDetails.setIscloseClicked(false);
                intent.putExtra("listdata",slotDetails);

                // The percentages of all saved TZ rows are summed, with this slot's saved entry
                // replaced by the edited value, because the edited slotDetails has not been
                // written back yet.
                int totalPercentage = slotDetails.getMode().equals("TZ") ? Integer.valueOf(slotDetails.getPercentage()) : 0;
                for (int i = 0; i < FieldSetupControlZones.setupSavedDataList.size(); i++)
                {
                    if (FieldSetupControlZones.setupSavedDataList.get(i).getMode().equals("TZ") && FieldSetupControlZones.setupSavedDataList.get(i).getZoneNo() != slotDetails.getZoneNo())
                    {
                        // Example: this TZ slot is set to 40, and two other saved TZ rows hold 30
                        // and 35. The total is 105, which is above 100, so the save is refused.
                        totalPercentage = totalPercentage + Integer.valueOf(FieldSetupControlZones.setupSavedDataList.get(i).getPercentage());
                    }
                }

                // This is an early return that keeps the dialog open, and it skips the remaining
                // checks and the write-back.
                if (totalPercentage > 100)
                {
                    mainActivity.mGlobals.toast("Combined Throw Zone Target Percentage cannot be greater than 100%");
                    return;
                }

                // Each check below sets this flag instead of returning, so one Done press can show
                // several toasts, and any one failure keeps the dialog open.
                boolean fromToInvalid_inMoveZone = false;
                for (int i = 0; i < FieldSetupControlZones.setupSavedDataList.size(); i++)
                {
                    // The move-only containment check runs only for slots with no level (level <=
                    // 0). Slots with a level are checked against the active field setup's zones
                    // further down.
                    if (slotDetails.getLevel() <= 0)
                    {
                        if (FieldSetupControlZones.setupSavedDataList.get(i).getMode().equals("MOZ"))
                        {
                            if (!slotDetails.getMode().equals("MOZ"))
                            {
                                int rotateStart = Integer.valueOf(FieldSetupControlZones.setupSavedDataList.get
                                        (i).getRotateStart());
                                int rotateEnd = Integer.valueOf(FieldSetupControlZones.setupSavedDataList.get
                                        (i).getRotateEnd());

                                // These are the values copied from the text fields at the top of
                                // onClick. Typed text that is not a whole number throws here.
                                int slotDetailsStartPoint = Integer.valueOf(slotDetails.getRotateStart());
                                int slotDetailsEndPoint = Integer.valueOf(slotDetails.getRotateEnd());

                                ArrayList<String> rotRemaining = new ArrayList<>();
                                // The slot's arc from start to end is expanded into every whole
                                // degree it covers. When start equals end, neither branch runs,
                                // the list stays empty, and the move-zone check passes by default.
                                if (slotDetailsEndPoint > slotDetailsStartPoint)
                                {
                                    // Example: start 30, end 40 adds 30 through 40, which is 11
                                    // entries.
                                    for (int jj = slotDetailsStartPoint; jj <= slotDetailsEndPoint; jj++)
                                    {
                                        // From 361 on the added value starts again at 0, which can
                                        // only happen if the entered end is above 360. Values
                                        // 0..360 are added unchanged.
                                        int deg = jj;
                                        if (deg >= 361)
                                        {
                                            deg = deg % 361;
                                        }
                                        rotRemaining.add(String.valueOf(deg));
                                    }
                                }
                                else if (slotDetailsEndPoint < slotDetailsStartPoint)
                                {
                                    // walk down from the end to 0, then cover start..359 and leave the loop
                                    for (int jjj = slotDetailsEndPoint; jjj <= slotDetailsStartPoint; jjj--)
                                    {
                                        if (jjj == -1)
                                        {
                                            // Example: start 350, end 10. The loop adds 10 down to
                                            // 0, then reaches -1 and adds 350 through 359. Setting
                                            // jjj to start + 2 makes the decrement leave start +
                                            // 1, which fails jjj <= start and ends the loop.
                                            jjj = slotDetailsStartPoint + 2;
                                            for (int rotd = slotDetailsStartPoint; rotd <= 359; rotd++)
                                            {
                                                rotRemaining.add(String.valueOf(rotd));
                                            }
                                        }
                                        else
                                        {
                                            rotRemaining.add(String.valueOf(jjj));
                                        }

                                    }
                                }
                                if (rotRemaining.size() > 0)
                                {
                                    for (int k = 0; k < rotRemaining.size(); k++)
                                    {
                                        // Every degree of this zone's arc must lie on the
                                        // move-only zone's arc. The first degree outside it shows
                                        // a toast and fails the save.
                                        if (!isBetween(Integer.valueOf(rotRemaining.get(k)),rotateStart,rotateEnd))
                                        {
                                            mainActivity.mGlobals.toast(slotDetails.getMode() + " should be within the Move Zone From " + rotateStart + " to " + rotateEnd );
                                            fromToInvalid_inMoveZone = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                boolean isTZZoneSet = false;
                boolean isMOZoneSet = false;
                String mode = "";
                int rotateStart = 0;
                int rotateEnd = 0;

                // For a levelled slot, its start and end must both fall on the arc of a
                // matching-mode zone from the active setup for this machine. rotateStart and
                // rotateEnd hold the last matched zone's values, and the toast below uses them.
                // When several zones match, one fit is enough.
                for (FieldSetupControlZoneDataModel sGL : activeFieldSetupControlzonesByMachine)
                {
                    // For a slot with level 0 or below this loop does nothing, and the three flags
                    // and values keep their initial values.
                    if (slotDetails.getLevel() > 0)
                    {
                        if (sGL.getMode().equals("TZ") && slotDetails.getMode().equals("TZ"))
                        {
                            rotateStart = Integer.valueOf(sGL.getRotateStart());
                            rotateEnd = Integer.valueOf(sGL.getRotateEnd());

                            // Example: a zone from 300 to 60 and a slot from 350 to 20. Start 350
                            // has offset 50 and end 20 has offset 80, both within the wrapped
                            // range of 120, so isTZZoneSet becomes true.
                            if (isBetween(Float.valueOf(slotDetails.getRotateStart()),rotateStart,rotateEnd))
                            {
                                if (isBetween(Float.valueOf(slotDetails.getRotateEnd()),rotateStart,rotateEnd))
                                {
                                    isTZZoneSet = true;
                                }
                                else
                                {
                                    // mode is set to the slot's own mode only so that the toast
                                    // below has a label. It does not decide pass or fail.
                                    mode = slotDetails.getMode();
                                }
                            }
                            else
                            {
                                mode = slotDetails.getMode();
                            }
                        }

                        // The same containment test as above, but for a MOZ slot against the
                        // machine's move-only zones.
                        if (sGL.getMode().equals("MOZ") && slotDetails.getMode().equals("MOZ"))
                        {
                            rotateStart = Integer.valueOf(sGL.getRotateStart());
                            rotateEnd = Integer.valueOf(sGL.getRotateEnd());

                            if (isBetween(Float.valueOf(slotDetails.getRotateStart()),rotateStart,rotateEnd))
                            {
                                if (isBetween(Float.valueOf(slotDetails.getRotateEnd()),rotateStart,rotateEnd))
                                {
                                    isMOZoneSet = true;
                                }
                                else
                                {
                                    mode = slotDetails.getMode();
                                }
                            }
                            else
                            {
                                mode = slotDetails.getMode();
                            }
                        }
                    }
                }

                // A levelled slot fails when no zone of its mode contained both of its ends. A
                // match from any single zone overrides misses on the others, because each flag is
                // only ever set to true.
                if (slotDetails.getLevel() > 0)
                {
                    // mode is only set when a zone of the same mode was found but the slot did not
                    // fit it. If no zone matched at all, the message starts with an empty mode and
                    // reports the range as 0 to 0.
                    if (!isTZZoneSet)
                    {
                        if (slotDetails.getMode().equals("TZ"))
                        {
                            mainActivity.mGlobals.toast(mode + " should be within the Field setup throw zones From " + rotateStart + " to " + rotateEnd);
                            fromToInvalid_inMoveZone = true;
                        }
                    }
                    if (!isMOZoneSet)
                    {
                        if (slotDetails.getMode().equals("MOZ"))
                        {
                            mainActivity.mGlobals.toast(mode + " should be within the Field setup Move only zones From " + rotateStart + " to " + rotateEnd);
                            fromToInvalid_inMoveZone = true;
                        }
                    }
                }

                // mode is reassigned here, so the zone-count checks below always use the slot's
                // own mode. They no longer use the value set by the range checks.
                mode = slotDetails.getMode();

                // A MOZ slot needs at least one move-only zone in the machine's active setup. This
                // holds for every level, unlike the range checks above.
                if (mode.equals("MOZ"))
                {
                    int count = 0;
                    for (FieldSetupControlZoneDataModel sGL : activeFieldSetupControlzonesByMachine)
                    {
                        if (sGL.getMode().equals("MOZ"))
                        {
                            count++;
                        }
                    }

                    if (count <= 0)
                    {
                        mainActivity.mGlobals.toast("Active field setup does not have a move only zone.");
                        fromToInvalid_inMoveZone = true;
                    }
                }

                // Likewise, a TZ slot fails when the machine's active setup has no throw zone.
                // This includes the case where the database returned no rows.
                if (mode.equals("TZ"))
                {
                    int count = 0;
                    for (FieldSetupControlZoneDataModel sGL : activeFieldSetupControlzonesByMachine)
                    {
                        if (sGL.getMode().equals("TZ"))
                        {
                            count++;
                        }
                    }

                    if (count <= 0)
                    {
                        mainActivity.mGlobals.toast("Active field setup does not have a throw zone.");
                        fromToInvalid_inMoveZone = true;
                    }
                }


                // Only a fully valid slot replaces the saved row with the same zone number, and
                // the list is then kept sorted by zone. If no row has that zone number, the slot
                // is not added and the dialog still closes.
                if (!fromToInvalid_inMoveZone)
                {
                    for (int i = 0; i < FieldSetupControlZones.setupSavedDataList.size(); i++)
                    {
                        if (FieldSetupControlZones.setupSavedDataList.get(i).getZoneNo() == slotDetails.getZoneNo())
                        {
                            // The old row is removed and slotDetails is appended at the end, so
                            // the sort below is needed to put it back at its zone position.
                            FieldSetupControlZones.setupSavedDataList.remove(i);
                            FieldSetupControlZones.setupSavedDataList.add(slotDetails);
                            break;
                        }
                    }

                    // List.sort is stable, so rows that share a zone number keep their relative
                    // order.
                    FieldSetupControlZones.setupSavedDataList.sort(Comparator.comparing(FieldSetupControlZoneDataModel::getZoneNo));

                    // On failure this is skipped and the dialog stays open with the toasts shown,
                    // so the user can correct the values and press Done again.
                    dismiss();
                }
                break;

            // Percentage steps change the text and the model only. They send no command to the
            // machine.
            case R.id.minusSetPercentage:
                AddMinusPercentage(false);
                break;

            case R.id.plusSetPercentage:
                AddMinusPercentage(true);
                break;

            case R.id.minusRollStart:
                AddMinusRoll(false,true);
                break;

            case R.id.plusRollStart:
                AddMinusRoll(true,true);
                break;

            case R.id.minusTiltStart:
                AddMinusTilt(false,true);
                break;

            case R.id.plusTiltStart:
                AddMinusTilt(true,true);
                break;

            case R.id.minusRotateStart:
                AddMinusRotate(false,true);
                break;

            case R.id.plusRotateStart:
                AddMinusRotate(true,true);
                break;

            // Spring step buttons change no value. The spring fields can only be edited by typing.
            case R.id.minusSpringStart:
                mainActivity.mGlobals.toast("Work is in progress");
                break;

            case R.id.plusSpringStart:
                mainActivity.mGlobals.toast("Work is in progress");
                break;

            case R.id.minusRollEnd:
                AddMinusRoll(false,false);
                break;

            case R.id.plusRollEnd:
                AddMinusRoll(true,false);
                break;

            case R.id.minusTiltEnd:
                AddMinusTilt(false,false);
                break;

            case R.id.plusTiltEnd:
                AddMinusTilt(true,false);
                break;

            case R.id.minusRotateEnd:
                AddMinusRotate(false,false);
                break;

            case R.id.plusRotateEnd:
                AddMinusRotate(true,false);
                break;

            case R.id.minusSpringEnd:
                mainActivity.mGlobals.toast("Work is in progress");
                break;

            case R.id.plusSpringEnd:
                mainActivity.mGlobals.toast("Work is in progress");
                break;

            // The end-row preview buttons pass false and the start-row ones pass true. This flag
            // selects which row getAllRowValues reads.
            case R.id.pr_end_Both:
                callTestOnRow(false);
                break;

            case R.id.pr_end_Move:
                callG2POnRow(false);
                break;

            case R.id.pr_end_Fire:
                callFireOnRow(false);
                break;

            case R.id.pr_start_Both:
                callTestOnRow(true);
                break;

            case R.id.pr_start_Move:
                callG2POnRow(true);
                break;

            case R.id.pr_start_Fire:
                callFireOnRow(true);
                break;
        }
    }

    /**
     * Replaces the shared static list with this machine's zones from the database. fieldSetupID is
     * still 0 here because it is assigned only after this call in onCreateView. The cursor is not
     * closed.
     */
    private void loadActiveFieldSetupControlZones(String machineSlotID)
    {
        // The list is cleared first so that rows loaded for an earlier slot do not remain.
        activeFieldSetupControlzonesByMachine.clear();
        dbHelper = new DBGamesHelper(mainActivity);
        Cursor cursor = dbHelper.getFieldSetupDetails(machineSlotID,fieldSetupID);
        // moveToFirst returns false on an empty result, and the list is then left empty. The
        // zone-count checks on Done then report that the setup has no zones.
        if (cursor.moveToFirst())
        {
            do
            {
                FieldSetupControlZoneDataModel obj = new FieldSetupControlZoneDataModel();

                // MachineSlotID and FieldSetupID must be numeric strings, or parseInt throws while
                // building the list.
                obj.setMachineSlotID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachineSlotID"))));
                obj.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                obj.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                obj.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                obj.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                obj.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                obj.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));
                obj.setSpringEnd(cursor.getString(cursor.getColumnIndex("SpringEnd")));
                obj.setSpringStart(cursor.getString(cursor.getColumnIndex("SpringStart")));
                obj.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
                obj.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
                obj.setFieldSetupName(cursor.getString(cursor.getColumnIndex("FieldSetupName")));
                obj.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FieldSetupID"))));
                // Only the columns read above are set on each row. Level, zone number and
                // percentage keep whatever defaults the model has.
                activeFieldSetupControlzonesByMachine.add(obj);
            }
            while (cursor.moveToNext());

        }
    }

    FieldSetupControlZones fieldSetupControlZones;

    /**
     * This returns true when the rotate change is allowed, and false only for an NTZ slot whose
     * start and end are both non-zero and whose selected row lies off every MOZ arc. Non-NTZ slots
     * always pass. An NTZ slot with a 0 endpoint also passes, because 0 is treated as unset.
     */
    public boolean returnIsNTZInMOnlyZone(boolean isStartRow)
    {
        // true is the "allowed" result, and the early returns hand it back unchanged.
        boolean fromToInvalid_inMoveZone = true;
        int rotateStart;
        int rotateEnd;
        int eP;
        int sP;
        if (slotDetails.getMode().equals("NTZ"))
        {
            // 0 is treated as unset, so a slot with a 0 endpoint passes, with or without MOZ rows.
            if (Integer.valueOf(slotDetails.getRotateStart()) == 0 || Integer.valueOf(slotDetails.getRotateEnd()) == 0)
            {
                return fromToInvalid_inMoveZone;
            }
            for (int i = 0; i < FieldSetupControlZones.setupSavedDataList.size(); i++)
            {
                if (FieldSetupControlZones.setupSavedDataList.get(i).getMode().equals("MOZ"))
                {
                    if (!slotDetails.getMode().equals("MOZ"))
                    {
                        rotateStart = Integer.valueOf(FieldSetupControlZones.setupSavedDataList.get(i).getRotateStart());
                        rotateEnd = Integer.valueOf(FieldSetupControlZones.setupSavedDataList.get(i).getRotateEnd());

                        sP = Integer.valueOf(slotDetails.getRotateStart());
                        eP = Integer.valueOf(slotDetails.getRotateEnd());

                        if (sP != 0 && eP != 0)
                        {
                            // Only the row being edited is tested. The other row's value does not
                            // affect the result.
                            if (isStartRow)
                            {
                                // The first MOZ row whose arc holds the value allows the change.
                                // Example: with MOZ rows 90..180 and 200..270, a start of 220
                                // passes through the second row.
                                if (isBetween(sP, rotateStart, rotateEnd))
                                {
                                    return fromToInvalid_inMoveZone;
                                }
                            }
                            else
                            {
                                if (isBetween(eP, rotateStart, rotateEnd))
                                {
                                    return fromToInvalid_inMoveZone;
                                }
                            }
                        }
                    }
                }
            }

            // Reached only for an NTZ slot whose selected rotate lies on no saved MOZ arc,
            // including the case where no MOZ row exists at all.
            fromToInvalid_inMoveZone = false;
        }

        return fromToInvalid_inMoveZone;
    }

    public void AddMinusPercentage(boolean isAdd)
    {
        // An empty field counts as 0. Text that is not a whole number makes Integer.valueOf throw.
        int currentVal = 0;
        if (!TextUtils.isEmpty(txt_v_set_percentage.getText().toString()))
        {
            currentVal = Integer.valueOf(txt_v_set_percentage.getText().toString());
        }

        if (isAdd)
        {
            // Percentage wraps between 0 and 100, so 100 plus one gives 0 and 0 minus one gives
            // 100.
            if (currentVal < maxPercentage)
            {
                txt_v_set_percentage.setText(String.valueOf(currentVal + 1));
                slotDetails.setPercentage(currentVal + 1);
            }
            else
            {
                txt_v_set_percentage.setText(String.valueOf(0));
                slotDetails.setPercentage(0);
            }
        }
        else
        {
            if (currentVal > minPercentage)
            {
                txt_v_set_percentage.setText(String.valueOf(currentVal - 1));
                slotDetails.setPercentage(currentVal - 1);
            }
            else
            {
                txt_v_set_percentage.setText(String.valueOf(maxPercentage));
                slotDetails.setPercentage(maxPercentage);
            }
        }
    }

    public void AddMinusRoll(boolean isAdd,boolean isStartRow)
    {
        // An empty field counts as 0. Example: -30 minus one wraps to 30, and a typed 45 plus one
        // jumps to -30.
        int currentVal = 0;

        if (isStartRow)
        {
            if (!TextUtils.isEmpty(txt_v_rollStart.getText().toString()))
            {
                currentVal = Integer.valueOf(txt_v_rollStart.getText().toString());
            }
        }
        else
        {
            if (!TextUtils.isEmpty(txt_v_rollEnd.getText().toString()))
            {
                currentVal = Integer.valueOf(txt_v_rollEnd.getText().toString());
            }
        }

        if (isAdd)
        {
            // Roll wraps between -30 and 30 inclusive, so 30 plus one gives -30.
            currentVal = currentVal >= maxRollVal ? minRollVal : currentVal + 1;
        }
        else
        {
            currentVal = currentVal <= minRollVal ? maxRollVal : currentVal - 1;
        }

        if (isStartRow)
        {
            txt_v_rollStart.setText(String.valueOf(currentVal));
            slotDetails.setRollStart(String.valueOf(currentVal));
        }
        else
        {
            txt_v_rollEnd.setText(String.valueOf(currentVal));
            slotDetails.setRollEnd(String.valueOf(currentVal));
        }

        // Every roll, tilt or rotate step immediately sends a move command for that row, so the
        // machine follows the edited values live.
        callG2POnRow(isStartRow);
    }

    public void AddMinusTilt(boolean isAdd,boolean isStartRow)
    {
        int currentVal = 0;

        if (isStartRow)
        {
            if (!TextUtils.isEmpty(txt_v_tiltStart.getText().toString()))
            {
                currentVal = Integer.valueOf(txt_v_tiltStart.getText().toString());
            }
        }
        else
        {
            if (!TextUtils.isEmpty(txt_v_tiltEnd.getText().toString()))
            {
                currentVal = Integer.valueOf(txt_v_tiltEnd.getText().toString());
            }
        }

        if (isAdd)
        {
            // Tilt wraps between 40 and 60. An empty field starts from 0, which is below the
            // range, so one press down gives 60 and one press up gives 1.
            currentVal = currentVal >= maxTiltVal ? minTiltVal : currentVal + 1;
        }
        else
        {
            // A typed value above the range also wraps when stepped. Example: 75 plus one gives
            // 40.
            currentVal = currentVal <= minTiltVal ? maxTiltVal : currentVal - 1;
        }

        if (isStartRow)
        {
            txt_v_tiltStart.setText(String.valueOf(currentVal));
            slotDetails.setTiltStart(String.valueOf(currentVal));
        }
        else
        {
            txt_v_tiltEnd.setText(String.valueOf(currentVal));
            slotDetails.setTiltEnd(String.valueOf(currentVal));
        }

        // Tilt steps send a move command just as roll steps do, even when the value has only
        // wrapped.
        callG2POnRow(isStartRow);
    }

    public void AddMinusRotate(boolean isAdd,boolean isStartRow)
    {
        int currentVal = 0;

        if (isStartRow)
        {
            if (!TextUtils.isEmpty(txt_v_rotateStart.getText().toString()))
            {
                currentVal = Integer.valueOf(txt_v_rotateStart.getText().toString());
            }
        }
        else
        {
            if (!TextUtils.isEmpty(txt_v_rotateEnd.getText().toString()))
            {
                currentVal = Integer.valueOf(txt_v_rotateEnd.getText().toString());
            }
        }

        // Kept so that a rejected step can put the model back to the value before this single
        // step, not the value from before editing began.
        int previousVal = currentVal;

        if (isAdd)
        {
            // Rotate wraps within 0..359. Example: 359 plus one gives 0, and 0 minus one gives
            // 359. The value maxRotateVal itself is never produced.
            currentVal = currentVal >= maxRotateVal - 1 ? minRotateVal : currentVal + 1;
        }
        else
        {
            currentVal = currentVal <= minRotateVal ? maxRotateVal - 1 : currentVal - 1;
        }

        if (isStartRow)
        {
            // The stepped value is written before the zone check because returnIsNTZInMOnlyZone
            // reads the rotate values from slotDetails.
            slotDetails.setRotateStart(String.valueOf(currentVal));
        }
        else
        {
            slotDetails.setRotateEnd(String.valueOf(currentVal));
        }

        if (isMoveOnlyZoneAvailable)
        {
            // The new rotate value is already written into slotDetails, so the zone check tests
            // the value it would become. If it is rejected, the model reverts to previousVal and
            // the text field is left unchanged.
            boolean isNTZInMOnlyZone = returnIsNTZInMOnlyZone(isStartRow);

            if (isNTZInMOnlyZone)
            {
                if (isStartRow)
                {
                    txt_v_rotateStart.setText(String.valueOf(currentVal));
                    slotDetails.setRotateStart(String.valueOf(currentVal));
                }
                else
                {
                    txt_v_rotateEnd.setText(String.valueOf(currentVal));
                    slotDetails.setRotateEnd(String.valueOf(currentVal));
                }

                // callG2POnRow runs the same zone check again on the values that just passed it,
                // so the move command goes out.
                callG2POnRow(isStartRow);
            }
            else
            {
                if (isStartRow)
                {
                    slotDetails.setRotateStart(String.valueOf(previousVal));
                }
                else
                {
                    slotDetails.setRotateEnd(String.valueOf(previousVal));
                }
            }
        }
        else
        {
            // Without a move-only zone no rotate check is done, and every step updates the field,
            // the model and the machine.
            if (isStartRow)
            {
                txt_v_rotateStart.setText(String.valueOf(currentVal));
                slotDetails.setRotateStart(String.valueOf(currentVal));
            }
            else
            {
                txt_v_rotateEnd.setText(String.valueOf(currentVal));
                slotDetails.setRotateEnd(String.valueOf(currentVal));
            }

            callG2POnRow(isStartRow);
        }
    }

    /**
     * Filled in by setStartEndPostionValues with the slot's rotate values before the first typed
     * edit. Close and the rejected commands write these back into slotDetails.
     */
    private int tempPreviousRotateStartValue = 0;
    private int tempPreviousRotateEndValue = 0;

    /**
     * Sends command 100 to the machine named in the slot, using the selected row's rotate, roll
     * and tilt. When the zone check fails, nothing is sent and the row's rotate reverts to its
     * pre-edit value.
     */
    public void callTestOnRow(boolean isStartRow)
    {
        if (isMoveOnlyZoneAvailable)
        {
            boolean isNTZInMOnlyZone = returnIsNTZInMOnlyZone(isStartRow);

            if (isNTZInMOnlyZone)
            {
                // getAllRowValues has to run first, because it sets TS_MINI_ID, which targetMini
                // and the packet call then use.
                getAllRowValues(isStartRow);
                // Clears the targets on every machine and then targets only the slot's machine
                // before the packet is sent.
                mainActivity.machinesManager.unTargetAllMinis();
                mainActivity.machinesManager.targetMini(TS_MINI_ID);
                MainActivity.instance.mGlobals.sendNewBLEPacket(100,TS_MINI_ID,false,true);
                DebugLog.log("Mini ID: " + TS_MINI_ID);
                DebugLog.log("Mini Rot : " + TS_MINI_ROT);
                DebugLog.log("Mini Rol : " + TS_MINI_ROL);
                DebugLog.log("Mini Til : " + TS_MINI_TIL);
            }
            else
            {
                if (isStartRow)
                {
                    // On rejection the model's rotate returns to the value captured before editing
                    // began, but the text field keeps what it showed. The next click copies the
                    // field back in.
                    slotDetails.setRotateStart(String.valueOf(tempPreviousRotateStartValue));
                }
                else
                {
                    slotDetails.setRotateEnd(String.valueOf(tempPreviousRotateEndValue));
                }
            }
        }
        else
        {
            getAllRowValues(isStartRow);
            mainActivity.machinesManager.unTargetAllMinis();
            mainActivity.machinesManager.targetMini(TS_MINI_ID);
            MainActivity.instance.mGlobals.sendNewBLEPacket(100,TS_MINI_ID,false,true);
            DebugLog.log("Mini ID: " + TS_MINI_ID);
            DebugLog.log("Mini Rot : " + TS_MINI_ROT);
            DebugLog.log("Mini Rol : " + TS_MINI_ROL);
            DebugLog.log("Mini Til : " + TS_MINI_TIL);
        }
    }

    /**
     * Same flow as callTestOnRow, but it sends command 103, which is used for moving the machine
     * to the row's position.
     */
    public void callG2POnRow(boolean isStartRow)
    {
        if (isMoveOnlyZoneAvailable)
        {
            // Roll and tilt steps also end up here. For an NTZ slot whose selected rotate lies on
            // no MOZ arc, such a step sends nothing and resets that row's rotate in the model.
            boolean isNTZInMOnlyZone = returnIsNTZInMOnlyZone(isStartRow);

            if (isNTZInMOnlyZone)
            {
                getAllRowValues(isStartRow);
                mainActivity.machinesManager.unTargetAllMinis();
                mainActivity.machinesManager.targetMini(TS_MINI_ID);
                MainActivity.instance.mGlobals.sendNewBLEPacket(103,TS_MINI_ID,false,true);
                DebugLog.log("Mini ID: " + TS_MINI_ID);
                DebugLog.log("Mini Rot start: " + TS_MINI_ROT);
                DebugLog.log("Mini Rol start: " + TS_MINI_ROL);
                DebugLog.log("Mini Til start: " + TS_MINI_TIL);
            }
            else
            {
                if (isStartRow)
                {
                    slotDetails.setRotateStart(String.valueOf(tempPreviousRotateStartValue));
                }
                else
                {
                    slotDetails.setRotateEnd(String.valueOf(tempPreviousRotateEndValue));
                }
            }
        }
        else
        {
            getAllRowValues(isStartRow);
            mainActivity.machinesManager.unTargetAllMinis();
            mainActivity.machinesManager.targetMini(TS_MINI_ID);
            MainActivity.instance.mGlobals.sendNewBLEPacket(103,TS_MINI_ID,false,true);
            DebugLog.log("Mini ID: " + TS_MINI_ID);
            DebugLog.log("Mini Rot start: " + TS_MINI_ROT);
            DebugLog.log("Mini Rol start: " + TS_MINI_ROL);
            DebugLog.log("Mini Til start: " + TS_MINI_TIL);
        }
    }

    /**
     * Same flow as callTestOnRow, but it sends command 4 with the first flag set.
     */
    public void callFireOnRow(boolean isStartRow)
    {
        if (isMoveOnlyZoneAvailable)
        {
            boolean isNTZInMOnlyZone = returnIsNTZInMOnlyZone(isStartRow);

            if (isNTZInMOnlyZone)
            {
                getAllRowValues(isStartRow);
                mainActivity.machinesManager.unTargetAllMinis();
                mainActivity.machinesManager.targetMini(TS_MINI_ID);
                // Unlike the other two commands, this one passes true as its first flag, with the
                // same machine targeting and row values.
                MainActivity.instance.mGlobals.sendNewBLEPacket(4,TS_MINI_ID,true,true);
                DebugLog.log("Mini ID: " + TS_MINI_ID);
                DebugLog.log("Mini Rot start: " + TS_MINI_ROT);
                DebugLog.log("Mini Rol start: " + TS_MINI_ROL);
                DebugLog.log("Mini Til start: " + TS_MINI_TIL);
            }
            else
            {
                if (isStartRow)
                {
                    slotDetails.setRotateStart(String.valueOf(tempPreviousRotateStartValue));
                }
                else
                {
                    slotDetails.setRotateEnd(String.valueOf(tempPreviousRotateEndValue));
                }
            }
        }
        else
        {
            getAllRowValues(isStartRow);
            mainActivity.machinesManager.unTargetAllMinis();
            mainActivity.machinesManager.targetMini(TS_MINI_ID);
            MainActivity.instance.mGlobals.sendNewBLEPacket(4,TS_MINI_ID,true,true);
            DebugLog.log("Mini ID: " + TS_MINI_ID);
            DebugLog.log("Mini Rot start: " + TS_MINI_ROT);
            DebugLog.log("Mini Rol start: " + TS_MINI_ROL);
            DebugLog.log("Mini Til start: " + TS_MINI_TIL);
        }
    }

    /**
     * These static fields are shared by every instance and are overwritten by each command, so
     * they only describe the most recent send.
     */
    public static int TS_MINI_ROT;
    public static int TS_MINI_ROL;
    public static int TS_MINI_TIL;
    public static int TS_MINI_ID;

    /**
     * Loads the selected row into the shared static TS_MINI_* fields before any packet is sent,
     * because the send path reads them from there. The row values must be numeric, or
     * Integer.valueOf throws.
     */
    public void getAllRowValues(boolean isStartRow)
    {
        if (isStartRow)
        {
            // Rotate, roll and tilt for the selected row are parsed from the model's strings.
            // Spring and percentage are not included.
            TS_MINI_ROT = Integer.valueOf(slotDetails.getRotateStart());
            TS_MINI_ROL = Integer.valueOf(slotDetails.getRollStart());
            TS_MINI_TIL = Integer.valueOf(slotDetails.getTiltStart());
        }
        else
        {
            TS_MINI_ROT = Integer.valueOf(slotDetails.getRotateEnd());
            TS_MINI_ROL = Integer.valueOf(slotDetails.getRollEnd());
            TS_MINI_TIL = Integer.valueOf(slotDetails.getTiltEnd());
        }

        //set machineID - according to machineName.
        TS_MINI_ID = 0;
        // The loop does not stop at the first match, so if two connected machines share a name,
        // the one listed last is used.
        for (Mini machines : MainActivity.instance.machinesManager.getConnectedMachines())
        {
            if (machines.getName().equals(slotDetails.getMachineName()))
            {
                TS_MINI_ID = machines.getID();
            }
        }
    }

    private void setStartEndPostionValues()
    {
        // An empty field is stored as "0". The rotate "0" counts as unset in
        // returnIsNTZInMOnlyZone.
        if (txt_v_rotateStart.getText().toString().equals(""))
        {
            slotDetails.setRotateStart("0");
        }
        else
        {
            // The pre-edit rotate value is captured once, the first time through. Because 0 also
            // means "not captured", a real starting value of 0 is captured again on every click.
            // Close and the rejected moves roll back to this value.
            if (tempPreviousRotateStartValue == 0)
            {
                // This reads the model before it is overwritten by the typed text. Example: the
                // model holds 120 and the user types 150 and presses Done. The captured value is
                // 120 and the model becomes "150".
                tempPreviousRotateStartValue = Integer.valueOf(slotDetails.getRotateStart());
            }
            // A long press goes through onLongClick and not onClick, so repeated steps from a held
            // button do not pass through this copy.
            slotDetails.setRotateStart(txt_v_rotateStart.getText().toString());
        }

        if (txt_v_rotateEnd.getText().toString().equals(""))
        {
            slotDetails.setRotateEnd("0");
        }
        else
        {
            if (tempPreviousRotateEndValue == 0)
            {
                tempPreviousRotateEndValue = Integer.valueOf(slotDetails.getRotateEnd());
            }
            slotDetails.setRotateEnd(txt_v_rotateEnd.getText().toString());
        }

        if (txt_v_rollStart.getText().toString().equals(""))
        {
            slotDetails.setRollStart("0");
        }
        else
        {
            slotDetails.setRollStart(txt_v_rollStart.getText().toString());
        }

        if (txt_v_rollEnd.getText().toString().equals(""))
        {
            slotDetails.setRollEnd("0");
        }
        else
        {
            slotDetails.setRollEnd(txt_v_rollEnd.getText().toString());
        }

        if (txt_v_tiltStart.getText().toString().equals(""))
        {
            slotDetails.setTiltStart("0");
        }
        else
        {
            slotDetails.setTiltStart(txt_v_tiltStart.getText().toString());
        }

        if (txt_v_tiltEnd.getText().toString().equals(""))
        {
            slotDetails.setTiltEnd("0");
        }
        else
        {
            slotDetails.setTiltEnd(txt_v_tiltEnd.getText().toString());
        }

        if (txt_v_springStart.getText().toString().equals(""))
        {
            slotDetails.setSpringStart("0");
        }
        else
        {
            slotDetails.setSpringStart(txt_v_springStart.getText().toString());
        }

        if (txt_v_springEnd.getText().toString().equals(""))
        {
            slotDetails.setSpringEnd("0");
        }
        else
        {
            slotDetails.setSpringEnd(txt_v_springEnd.getText().toString());
        }

        if (txt_v_set_percentage.getText().toString().equals(""))
        {
            slotDetails.setPercentage(0);
        }
        else
        {
            // Integer.valueOf throws if the field holds text that is not a whole number.
            slotDetails.setPercentage(Integer.valueOf(txt_v_set_percentage.getText().toString()));
        }
    }

    private void hideKeyboard()
    {
        // The system service is looked up through the activity, so this needs mainActivity to be
        // set.
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Relies on getView() still being attached, which holds while the dialog is handling
        // clicks.
        imm.hideSoftInputFromWindow(getView().getWindowToken(),0);
    }

    /**
     * A Handler made without a Looper posts to the looper of the thread that builds the fragment,
     * so the repeat steps run on that thread.
     */
    private final Handler mHandler = new Handler();

    /**
     * While any step button stays pressed, its step repeats every 100 ms. removeCallbacks first
     * keeps at most one pending repeat, but if two buttons are held, each run posts twice.
     */
    private final Runnable incrementRunnable = new Runnable()
    {
        @Override public void run()
        {
            mHandler.removeCallbacks(incrementRunnable);

            // Each pressed button gets one step per run. Example: holding plus-rotate for about
            // one second gives roughly ten steps, each sending its own move command.
            if (plusRotateStart.isPressed())
            {
                AddMinusRotate(true,true);
                mHandler.postDelayed(incrementRunnable,100);
            }

            if (minusRotateStart.isPressed())
            {
                AddMinusRotate(false,true);
                mHandler.postDelayed(incrementRunnable,100);
            }

            if (plusRollStart.isPressed())
            {
                AddMinusRoll(true,true);
                mHandler.postDelayed(incrementRunnable,100);
            }


            if (minusRollStart.isPressed())
            {
                AddMinusRoll(false,true);
                mHandler.postDelayed(incrementRunnable,100);
            }

            if (plusTiltStart.isPressed())
            {
                AddMinusTilt(true,true);
                mHandler.postDelayed(incrementRunnable,100);
            }

            if (minusTiltStart.isPressed())
            {
                AddMinusTilt(false,true);
                mHandler.postDelayed(incrementRunnable,100);
            }

            if (plusRotateEnd.isPressed())
            {
                AddMinusRotate(true,false);
                mHandler.postDelayed(incrementRunnable,100);
            }

            if (minusRotateEnd.isPressed())
            {
                AddMinusRotate(false,false);
                mHandler.postDelayed(incrementRunnable,100);
            }

            if (plusRollEnd.isPressed())
            {
                AddMinusRoll(true,false);
                mHandler.postDelayed(incrementRunnable,100);
            }


            if (minusRollEnd.isPressed())
            {
                AddMinusRoll(false,false);
                mHandler.postDelayed(incrementRunnable,100);
            }

            if (plusTiltEnd.isPressed())
            {
                AddMinusTilt(true,false);
                mHandler.postDelayed(incrementRunnable,100);
            }

            if (minusTiltEnd.isPressed())
            {
                AddMinusTilt(false,false);
                mHandler.postDelayed(incrementRunnable,100);
            }
        }
    };

    @Override public boolean onLongClick(View view)
    {
        // A long press starts the repeat loop. The loop ends by itself once the button is
        // released, because no button is pressed any more and nothing gets reposted.
        mHandler.postDelayed(incrementRunnable,0);
        // Returning true consumes the long click, so Android does not also deliver an onClick for
        // the same press.
        return true;
    }

    @Override public boolean onTouch(View v,MotionEvent event)
    {
        // onTouch fires for every motion event of a touch. After the first event has cleared a
        // "0", the later ones find an empty field and leave it as it is.
        String val = "";
        switch(v.getId()){
            case R.id.txt_v_rotateStart:
                //A zero value is cleared so the user can type straight away
                val = txt_v_rotateStart.getText().toString().equals("0") ? "" : txt_v_rotateStart.getText().toString();
                txt_v_rotateStart.setText(val);
                // The cursor is moved to the end of whatever text remains, so typing appends to
                // it.
                txt_v_rotateStart.setSelection(txt_v_rotateStart.getText().length());
                break;
            case R.id.txt_v_rotateEnd:
                val = txt_v_rotateEnd.getText().toString().equals("0") ? "" : txt_v_rotateEnd.getText().toString();
                txt_v_rotateEnd.setText(val);
                txt_v_rotateEnd.setSelection(txt_v_rotateEnd.getText().length());
                break;
            case R.id.txt_v_rollStart:
                val = txt_v_rollStart.getText().toString().equals("0") ? "" : txt_v_rollStart.getText().toString();
                txt_v_rollStart.setText(val);
                txt_v_rollStart.setSelection(txt_v_rollStart.getText().length());
                break;
            case R.id.txt_v_rollEnd:
                val = txt_v_rollEnd.getText().toString().equals("0") ? "" : txt_v_rollEnd.getText().toString();
                txt_v_rollEnd.setText(val);
                txt_v_rollEnd.setSelection(txt_v_rollEnd.getText().length());
                break;
            case R.id.txt_v_tiltStart:
                val = txt_v_tiltStart.getText().toString().equals("0") ? "" : txt_v_tiltStart.getText().toString();
                txt_v_tiltStart.setText(val);
                txt_v_tiltStart.setSelection(txt_v_tiltStart.getText().length());
                break;
            case R.id.txt_v_tiltEnd:
                val = txt_v_tiltEnd.getText().toString().equals("0") ? "" : txt_v_tiltEnd.getText().toString();
                txt_v_tiltEnd.setText(val);
                txt_v_tiltEnd.setSelection(txt_v_tiltEnd.getText().length());
                break;
            case R.id.txt_v_springStart:
                val = txt_v_springStart.getText().toString().equals("0") ? "" : txt_v_springStart.getText().toString();
                txt_v_springStart.setText(val);
                txt_v_springStart.setSelection(txt_v_springStart.getText().length());
                break;
            case R.id.txt_v_springEnd:
                val = txt_v_springEnd.getText().toString().equals("0") ? "" : txt_v_springEnd.getText().toString();
                txt_v_springEnd.setText(val);
                txt_v_springEnd.setSelection(txt_v_springEnd.getText().length());
                break;
            case R.id.txt_v_set_percentage:
                val = txt_v_set_percentage.getText().toString().equals("0") ? "" : txt_v_set_percentage.getText().toString();
                txt_v_set_percentage.setText(val);
                txt_v_set_percentage.setSelection(txt_v_set_percentage.getText().length());
                break;
        }
        // Returning false lets the EditText still handle the touch, so focus and the keyboard work
        // normally after the field is cleared.
        return false;

    }

    // true when x lies on the arc going from lower up to upper, wrapping past 360
    private boolean isBetween(float x, float lower, float upper) {
        // A negative range means the arc wraps past 360. Adding 360 turns it into the arc length.
        // Example: lower 300, upper 60 gives a range of 120.
        float range = upper - lower;
        float offset = x - lower;
        // Example with lower 300 and upper 60: x 350 has offset 50, which is within 120, so true.
        // x 100 has offset -200, which becomes 160, so false. When lower equals upper, the range
        // is 0 and only x equal to lower passes.
        return (offset < 0.0F ? offset + 360.0F : offset) <= (range < 0.0F ? range + 360.0F : range);
    }
}
