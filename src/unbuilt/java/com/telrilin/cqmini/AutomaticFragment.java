/*
 * Drives a screen with two numeric selectors, a clay count (0 to 100) and a clay interval (2 to
 * 15). Each selector has a down button, an up button and an edit text. Once the activity exists,
 * setupUIElements sizes those views and attaches their listeners. Every button press or typed
 * value goes through updateAutomaticSelector. That method reads the stored value from
 * currentAutoFlurryValues, steps or replaces it, clamps it, writes it back to the edit text and
 * the map, and copies it into the public fields auto_num_clays or auto_interval_clays.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class AutomaticFragment extends Fragment {

    /**
     * Set in onAttach; every view lookup below goes through the host activity rather than the
     * fragment's own view.
     */
    private MainActivity mainActivity;
    private AutomaticFragmentInterface interfaceImplementor;

    private final String BTN_ATUO_NUM_CLAYS_DOWN = "numClaysDownBtn";
    private final String BTN_ATUO_NUM_CLAYS_UP = "numClaysUpBtn";

    private final String BTN_ATUO_INT_CLAYS_DOWN = "intClaysDownBtn";
    private final String BTN_ATUO_INT_CLAYS_UP = "intClaysUpBtn";
    /**
     * Resource id names, resolved with getResId; the down/up pairs come first for num, then for
     * int.
     */
    private final String[] controlBtnsStrIDs = {BTN_ATUO_NUM_CLAYS_DOWN, BTN_ATUO_NUM_CLAYS_UP, BTN_ATUO_INT_CLAYS_DOWN, BTN_ATUO_INT_CLAYS_UP};

    private final String BTN_ATUO_EDIT_TXT_NUM = "numClaysSelector";
    private final String BTN_ATUO_EDIT_TXT_INT = "intClaysSelector";
    /**
     * Index 0 is the num selector and index 1 the int selector; updateAutomaticSelector's
     * arrayIndex selects from this array.
     */
    private final String[] editTxtStrIDs = {BTN_ATUO_EDIT_TXT_NUM, BTN_ATUO_EDIT_TXT_INT};

    /**
     * Passed as btnDirStr by the num buttons; updateAutomaticSelector parses btnDirStr only for
     * edit-text callers, so for buttons it reaches only the log line.
     */
    private final String incrementIndicator = "-111";
    /**
     * Keyed by edit-text id, holding the last clamped value shown in that edit text; it is seeded
     * in setupUIElements.
     */
    private final HashMap<String, Integer> currentAutoFlurryValues;
    /**
     * The defaults 0 and 2 match the values seeded into the map, so the fields and the map agree
     * before any input.
     */
    public int auto_num_clays = 0;
    public int auto_interval_clays = 2;

    /**
     * Scratch value reused by each updateAutomaticSelector call.
     */
    int autoScreenTempPosVal = 0;

    private final boolean METHOD_TRACE_DEBUGGING = false;


    public AutomaticFragment() {
        currentAutoFlurryValues = new HashMap<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_automatic, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are looked up through the activity, so this must run after the fragment's
        // layout is in the activity hierarchy.
        setupUIElements();

        mainActivity.mGlobals.updateContainersUI();
    }


    private void setupUIElements() {
        for (int i = 0; i < controlBtnsStrIDs.length; i++) {
            String btnStr = controlBtnsStrIDs[i];

            // Size the ImageButton:
            //      Resize idbtn1 based on screen dimensions (px) and button size (px)
            //      Get each pixel to dp conversion, but set each dimension to only
            //      the lowest dp multiple to keep buttons square and not stretch
            //      images
            mainActivity.mGlobals.setButtonSize(mainActivity.mGlobals.getResId(btnStr, R.id.class), 0);

            // Add a little padding to the button
            mainActivity.findViewById(mainActivity.mGlobals.getResId(btnStr, R.id.class)).setPadding(mainActivity.mGlobals.PADDING_BTN_ICON, mainActivity.mGlobals.PADDING_BTN_ICON, mainActivity.mGlobals.PADDING_BTN_ICON, mainActivity.mGlobals.PADDING_BTN_ICON);


            mainActivity.findViewById(mainActivity.mGlobals.getResId(btnStr, R.id.class)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Identity comparison holds because btnStr is taken from the same constant
                    // fields it is compared with.
                    if (btnStr == BTN_ATUO_NUM_CLAYS_DOWN || btnStr == BTN_ATUO_NUM_CLAYS_UP) {
                        updateAutomaticSelector(btnStr, incrementIndicator);
                    } else {
                        updateAutomaticSelector(btnStr, "0");
                    }

                }
            });

        }

        for (int i = 0; i < editTxtStrIDs.length; i++) {
            // The map key is seeded as 0 + i * 2, giving num 0 and int 2.
            String btnStr = editTxtStrIDs[i];

            // Get editTxt unit
            EditText editText = mainActivity.findViewById(mainActivity.mGlobals.getResId(btnStr, R.id.class));

            // record current value in the map
            currentAutoFlurryValues.put(btnStr, 0 + (i * 2));

            // Assure text size is seen
            mainActivity.mGlobals.setEditTextSize(editText, R.dimen.text_size_xxl);

            // Add listner to this digital input value
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                    // Only the GO action is handled; returning false for others leaves default
                    // editor handling in place.
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Uses the edit text's window token to dismiss the soft keyboard before
                        // the value is applied.
                        imm.hideSoftInputFromWindow(((EditText) mainActivity.findViewById(mainActivity.mGlobals.getResId(btnStr, R.id.class))).getWindowToken(), 0);

                        // The typed text is passed on and updateAutomaticSelector parses and clamps
                        // it.
                        updateAutomaticSelector(btnStr, v.getText().toString());
                        mainActivity.mGlobals.clearFocus();
                        return true;
                    }
                    return false;
                }
            });
        }
        setupSizing();
    }


    private void setupSizing() {
        mainActivity.mGlobals.setTextSize(R.id.numClaysSelectorTitleText, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.intClaysSelectorTitleText, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.numClaysSelectorInstText, R.dimen.text_size_xs);
        mainActivity.mGlobals.setTextSize(R.id.intClaysSelectorInstText, R.dimen.text_size_xs);
    }

    /**
     * Steps the num or int selector by one in the direction named by the button, or takes the typed
     * value from its edit text, clamps it, shows it, and stores it.
     */
    private void updateAutomaticSelector(String callingButtonStr, String btnDirStr) {
        int maxVal = 0;
        int minVal = 0;
        int arrayIndex = 0;

        // get Num or INT Flurry
        String buttonTitle = callingButtonStr.substring(0, 3);
        // get direction
        boolean btnSaysUp = callingButtonStr.substring(8, 10).equals("Up");

        switch (buttonTitle) {
            case "num":
                DebugLog.loge("Val: " + btnDirStr + ", " + "identifier: " + callingButtonStr + ", " + "NUM");

                arrayIndex = 0;
                maxVal = 100;
                minVal = 0;

                break;
            case "int":
                DebugLog.loge("Val: " + btnDirStr + ", " + "identifier: " + callingButtonStr + ", " + "INT");

                arrayIndex = 1;
                maxVal = 15;
                minVal = 2;

                break;
        }


        // get original value
        autoScreenTempPosVal = currentAutoFlurryValues.get(editTxtStrIDs[arrayIndex]);

        // Edit-text callers pass their own id, so typed text takes priority over the up/down test.
        if (callingButtonStr.equals(editTxtStrIDs[arrayIndex])) {
            try {
                // Empty or non-numeric text throws NumberFormatException and leaves the stored
                // value in place, which is then re-shown below.
                autoScreenTempPosVal = Integer.parseInt(btnDirStr.trim());
            } catch (NumberFormatException e) {
                // keep the stored value
            }
        } else if (btnSaysUp) {
            autoScreenTempPosVal++;
        } else {
            autoScreenTempPosVal--;
        }

        // clamp to the allowed range
        if (autoScreenTempPosVal > maxVal) {
            autoScreenTempPosVal = maxVal;
        } else if (autoScreenTempPosVal < minVal) {
            autoScreenTempPosVal = minVal;
        }

        // update this value to the edit text
        ((EditText) ((MainActivity) mainActivity).findViewById(((MainActivity) mainActivity).mGlobals.getResId(editTxtStrIDs[arrayIndex], R.id.class))).setText(Integer.toString(autoScreenTempPosVal));

        // Update this value in the dict
        currentAutoFlurryValues.put(editTxtStrIDs[arrayIndex], autoScreenTempPosVal);


        // store the new value
        switch (buttonTitle) {
            case "num":
                // Mirrors the clamped value into the public field for the selector that was
                // changed.
                auto_num_clays = autoScreenTempPosVal;
                break;
            case "int":
                auto_interval_clays = autoScreenTempPosVal;
                break;
        }


        DebugLog.loge("Num: " + auto_num_clays + ", INT: " + auto_interval_clays);
    }


    private void preparePacket(int num_clays, int auto_rand_clays, int interval_clays) {
    }


    public interface AutomaticFragmentInterface {
        void fromAutomaticFragment(String toastStr, byte[] message);
    }
}
