/*
 * Shows two number selectors, a clay count and a clay interval, each changed by a down button, an
 * up button, or by typing a value and pressing the keyboard's Go action. Once the host activity is
 * created, setupUIElements finds each control through the activity by its id name, sizes it,
 * attaches listeners and seeds currentAutoFlurryValues with starting values. Every press or Go
 * action goes to updateAutomaticSelector. That method steps or parses the value, clamps it to the
 * selector's range, and writes it to the editor, the map and auto_num_clays or
 * auto_interval_clays. The map must be seeded before any update runs, since each update reads it
 * first.
 */
package com.telrilin.cqmini.Fragments;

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

import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.HashMap;

public class AutomaticFragment extends Fragment {
    /**
     * Set in onAttach and used for every view lookup, through findViewById together with
     * mGlobals.getResId.
     */
    private MainActivity mainActivity;
    /**
     * View id names, resolved at run time with getResId against R.id, so they must match the
     * layout's ids; updateAutomaticSelector also reads their first three characters to pick the
     * selector.
     */
    private final String BTN_ATUO_NUM_CLAYS_DOWN= "numClaysDownBtn";
    private final String BTN_ATUO_NUM_CLAYS_UP= "numClaysUpBtn";
    private final String BTN_ATUO_INT_CLAYS_DOWN= "intClaysDownBtn";
    private final String BTN_ATUO_INT_CLAYS_UP= "intClaysUpBtn";
    private final String[] controlBtnsStrIDs = {BTN_ATUO_NUM_CLAYS_DOWN, BTN_ATUO_NUM_CLAYS_UP, BTN_ATUO_INT_CLAYS_DOWN, BTN_ATUO_INT_CLAYS_UP};

    private final String BTN_ATUO_EDIT_TXT_NUM= "numClaysSelector";
    private final String BTN_ATUO_EDIT_TXT_INT= "intClaysSelector";
    private final String[] editTxtStrIDs = {BTN_ATUO_EDIT_TXT_NUM, BTN_ATUO_EDIT_TXT_INT};
    /**
     * Passed as the value for count button presses; for button identifiers updateAutomaticSelector
     * only logs this value and takes the step direction from the identifier.
     */
    private final String incrementIndicator = "-111";
    /**
     * Last clamped values, copied after each update; the interval starts at 2, matching both its
     * map seed and its minimum.
     */
    public int auto_num_clays = 0;
    public int auto_interval_clays = 2;
    int autoScreenTempPosVal = 0;

    private final boolean METHOD_TRACE_DEBUGGING = false;

    /**
     * Keyed by editor id name; holds the current value of each selector so its two buttons and its
     * editor change one shared number.
     */
    private final HashMap<String, Integer> currentAutoFlurryValues = new HashMap<>();

    private AutomaticFragmentInterface interfaceImplementor;
    public interface AutomaticFragmentInterface{
        void fromAutomaticFragment(String methodName, byte[] values);
    }// END Standard Interface Pattern

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }// END onAttach()

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_automatic, container, false);
    }// END onCreateView()

    @Override//---------------------------------------------------------------------------------------------------------------------------------
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity, so this runs here, once the fragment's view is
        // part of the activity's layout, rather than in onCreateView.
        setupUIElements();
        mainActivity.mGlobals.updateContainersUI();
    }// END onActivityCreated()

    private void setupUIElements(){
        for(int i=0; i < controlBtnsStrIDs.length; i++){
            final String btnStr = controlBtnsStrIDs[i];
            mainActivity.mGlobals.setButtonSize(mainActivity.mGlobals.getResId(btnStr, R.id.class),0);
            mainActivity.findViewById(mainActivity.mGlobals.getResId( btnStr, R.id.class)).setPadding(mainActivity.mGlobals.PADDING_BTN_ICON, mainActivity.mGlobals.PADDING_BTN_ICON, mainActivity.mGlobals.PADDING_BTN_ICON, mainActivity.mGlobals.PADDING_BTN_ICON);
            mainActivity.findViewById(mainActivity.mGlobals.getResId( btnStr, R.id.class)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The == check compares references, which holds because btnStr comes from
                    // controlBtnsStrIDs, built from these same constant fields.
                    if(btnStr == BTN_ATUO_NUM_CLAYS_DOWN || btnStr == BTN_ATUO_NUM_CLAYS_UP) updateAutomaticSelector(btnStr, incrementIndicator);
                    else updateAutomaticSelector(btnStr, "0");
                }
            });// END button click
        }// END loop

        for(int i=0; i < editTxtStrIDs.length; i++){
            final String btnStr = editTxtStrIDs[i];
            final EditText editTxt = (EditText) mainActivity.findViewById(mainActivity.mGlobals.getResId(btnStr, R.id.class));
            // i*2 seeds 0 for the count (index 0) and 2 for the interval (index 1), matching the
            // field defaults; updateAutomaticSelector unboxes this entry, so without the seed it
            // would throw NullPointerException.
            currentAutoFlurryValues.put(btnStr, i*2);

            mainActivity.mGlobals.setEditTextSize(editTxt, R.dimen.text_size_xxl);
            editTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Go action is handled; returning false for others leaves them to the
                    // editor's default handling.
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(((EditText) mainActivity.findViewById(mainActivity.mGlobals.getResId(btnStr, R.id.class))).getWindowToken(), 0);
                        // The editor's id name is passed as identifier, which makes
                        // updateAutomaticSelector parse the text instead of stepping.
                        updateAutomaticSelector(btnStr, v.getText().toString());
                        mainActivity.mGlobals.clearFocus();
                        return true;
                    }
                    return false;
                }
            });// END IME ACTION GO Changed
        }// END loop

        setupSizing();
    }// END setupUIElements()

    private void setupSizing() {
        mainActivity.mGlobals.setTextSize(R.id.numClaysSelectorTitleText, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.intClaysSelectorTitleText, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.numClaysSelectorInstText, R.dimen.text_size_xs);
        mainActivity.mGlobals.setTextSize(R.id.intClaysSelectorInstText, R.dimen.text_size_xs);
    }// END setupSizing()

    /**
     * Steps one selector by one, or sets it to the typed value from its editor, and clamps it to
     * that selector's range. It then shows the result,
     * stores it in the map and copies it to the matching public field.
     */
    private  void updateAutomaticSelector(String identifier, String val){
        // Characters 8 and 9 must spell "Up" to step upward, as in "numClaysUpBtn" and
        // "intClaysUpBtn". Any other button identifier steps down, so renamed ids must keep this layout.
        boolean increment = (identifier.substring(8,10).equals("Up"));

        int max_value = 0, min_value = 0;
        int selectorID = 0;
        // Picks the range and map key from the first three characters: num gives 0 to 100 and
        // index 0, int gives 2 to 15 and index 1; any other prefix keeps both bounds at 0 and
        // index 0.
        switch (identifier.substring(0,3)){
            case "num":
                DebugLog.loge("Val: " + val + ", identifier: " + identifier + ", NUM");
                max_value = 100;
                selectorID = 0;
                break;
            case "int":
                DebugLog.loge("Val: " + val + ", identifier: " + identifier + ", INT");
                max_value = 15;
                min_value = 2;
                selectorID = 1;
                break;
        }// END switch

        // Starts from the stored value, so a step or an unparsable typed value works from the last
        // clamped number.
        autoScreenTempPosVal = currentAutoFlurryValues.get(editTxtStrIDs[selectorID]);
        // Only an editor's own id name matches here; button names never do, so presses always step
        // by one.
        if(identifier.equals(editTxtStrIDs[selectorID])){
            // Typed value from the editor; text that is not a number keeps the current value.
            try { autoScreenTempPosVal = Integer.parseInt(val.trim()); } catch (NumberFormatException e) { }
        }
        else if(increment) autoScreenTempPosVal++;
        else autoScreenTempPosVal--;

        // Example: the interval at 15 plus an Up press becomes 16 and is cut to 15; typing -5 into
        // the count gives -5, raised to 0.
        if(autoScreenTempPosVal > max_value) autoScreenTempPosVal = max_value;
        else if(autoScreenTempPosVal < min_value) autoScreenTempPosVal = min_value;
        ((EditText) mainActivity.findViewById(mainActivity.mGlobals.getResId(editTxtStrIDs[selectorID], R.id.class))).setText(Integer.toString(autoScreenTempPosVal));
        currentAutoFlurryValues.put(editTxtStrIDs[selectorID], autoScreenTempPosVal);

        //	Store the changed value in the matching field
        switch (identifier.substring(0,3)){
            case "num":
                auto_num_clays = autoScreenTempPosVal;
                break;
            case "int":
                auto_interval_clays = autoScreenTempPosVal;
                break;
        }// END switch

        DebugLog.loge("Num: " + auto_num_clays + ", INT: " + auto_interval_clays);
    }// END updateAutomaticSelector()

    private void preparePacket(int mode, int numClays, int intClays){
    }//END preparePacket();
}// END AutomaticFragment
