/*
 * An EditText subclass that saves its text when it gains focus, commits edits on the keyboard Done
 * action, and puts the saved text back when Back is pressed. What a commit or cancel does depends
 * on MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG. With 10 it edits the game recorder's name
 * and degree fields, with 5 it renames the machine through FRAGMENT_MINI, and with 16 it clamps a
 * plain integer degree by table column. startingText is the shared state: the focus listener fills
 * it, successful saves update it, and cancelPressed writes it back. Degree fields rely on
 * setIntMinMax having set the range before stripDegreeValue clamps into it.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

public class EditTextCustom extends androidx.appcompat.widget.AppCompatEditText {
    /**
     * Text from the moment of focus gain or from the last accepted save; cancelPressed restores
     * this value.
     */
    public  String startingText = "";
    /**
     * Last clamped degree produced by stripDegreeValue, which updateGameEntry forwards to the game
     * recorder.
     */
    public int degIntValue = 0;
    /**
     * Picks which game recorder field cancelPressed resets while the flag is 10; the default 0
     * resets none.
     */
    public int FIELD_ID = 0;
    /**
     * Bounds used by stripDegreeValue; both start at 0, so until setIntMinMax runs every degree
     * clamps to 0.
     */
    private int max = 0, min = 0;
    Context context;
    /**
     * Characters stripped before a degree is parsed, so "45°" parses as 45.
     */
    private final char[] allowedChars = {'\u00b0'};

    public EditTextCustom(Context context) {
        super(context);
        this.context = context;
        // Both constructors attach the same Done and focus listeners, whether the view is built in
        // code or inflated from a layout.
        setupListeners();
    }

    public EditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupListeners();
    }


    /**
     * Removes invalid characters.
     *
     * @param str Full string that may contain bad characters.
     * @param max Max allowed number of good characters. String will be cut off at this amount.
     * @return String modified to only contain good characters.
     */
    public static String safeChar(String str, int max) {
        // Only letters, digits, hyphen, underscore and space survive, in their original order; for
        // example "My.Game!" becomes "MyGame".
        char[] allowedCh = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_ ".toCharArray();
        char[] chars = str.toCharArray();
        StringBuilder newString = new StringBuilder();
        for (char ch : chars) {
            for (char allowed : allowedCh) {
                if (ch == allowed) {
                    newString.append(allowed);
                    break;
                }
            }
        }
        // Now that string is cleansed, ensure it does not exceed  length.
        String cleanString = newString.toString();
        // The cut happens after filtering, so max counts kept characters: "abc$defghijklmno" with
        // max 12 gives "abcdefghijkl". max must not be negative, or substring throws.
        if (cleanString.length() > max)
            cleanString = cleanString.substring(0, max);

        return cleanString;
    }

    public void setupListeners() {
        /**
         * Listener to handle keyboard 'Enter' key presses.
         */
        this.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action commits; returning false lets the default editor handling
                // run as well.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveNewText();
                    hideKeyboard();
                }
                return false;
            }
        });

        /**
         *  Handle onFocus.
         */
        this.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The snapshot is taken on focus gain only; losing focus neither commits nor
                    // restores anything.
                    startingText = ((EditText) v).getText().toString();
                    final EditText thisET = (EditText) v;
                    // Posted with a 20 ms delay, so it runs after the current focus event and then
                    // puts the cursor after the last character.
                    thisET.postDelayed(new Runnable() {

                        public void run() {
                            thisET.setSelection(thisET.getText().length());
                            DebugLog.loge("############## Focus " + thisET.getText().length());
                        }
                    }, 20);
                }
            }
        });
    }

    /***
     * Listen to see when the back button is pressed.
     ***/
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back is consumed here, before the keyboard sees it, and turned into a cancel that
        // restores startingText; all other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DebugLog.loge("BACK PRESSED");
            cancelPressed();
            return true;
        }
        return false;
    }

    public void cancelPressed() {
        hideKeyboard();
        // Flag 10 resets the recorder field chosen by FIELD_ID, 5 resets the machine title, and 16
        // resets this view; these target fragment fields rather than necessarily this view.
        switch (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG) {
            case 10:

                switch (this.FIELD_ID) {
                    case 1:
                        MainActivity.instance.FRAGMENT_GAME_RECORDER.myLSHeader.game_name_field2.setText(startingText);
                        break;
                    case 2:
                        MainActivity.instance.FRAGMENT_GAME_RECORDER.ftFieldRotDegree.setText(startingText);
                        break;
                    case 3:
                        MainActivity.instance.FRAGMENT_GAME_RECORDER.ftFieldRolDegree.setText(startingText);
                        break;
                    case 4:
                        MainActivity.instance.FRAGMENT_GAME_RECORDER.ftFieldTilDegree.setText(startingText);
                        break;
                    default:
                        break;
                }
                break;
            case 5:
                MainActivity.instance.FRAGMENT_MINI.m_name_title.setText(startingText);
                break;
            case 16:
                setText(startingText);
                break;
            default:
                break;
        }
    }

    public void saveNewText() {
        String new_name;
        String new_degree;
        int newDegreeInt;
        // The recorder branch needs FRAG_STATE other than 2 or 4. Otherwise control reaches the
        // else branch, which handles only flags 5 and 16, so with flag 10 in those states nothing
        // is saved.
        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 10 && MainActivity.instance.FRAGMENT_GAME_RECORDER.FRAG_STATE != 2 && MainActivity.instance.FRAGMENT_GAME_RECORDER.FRAG_STATE != 4) {

            switch (this.getId()) {
                case R.id.game_name_field2:
                    // When allowed, the name is cut down to 12 safe characters and stored in
                    // GAME_TEMP.game_name; otherwise the edit is reverted.
                    if (okToUpdateGameRecorder()) {
                        startingText = safeChar(getText().toString(), 12);
                        setText(startingText);
                        MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name = startingText;
                    } else
                        setText(startingText);
                    break;
                case R.id.ftFieldRotDegree:
                case R.id.ftFieldRolDegree:
                case R.id.ftFieldTilDegree:
                    if (okToUpdateGameRecorder()) {
                        // A lone "-" is neither parsed nor clamped; it is kept and becomes
                        // startingText.
                        if (getText().toString().equals(Character.toString('-'))) {
                            setText(Character.toString('-'));
                            startingText = getText().toString();
                        } else {
                            // Any other text is stripped, clamped and given a degree sign before
                            // being reported. For example, with min -30 and max 30, "45°" becomes
                            // "30°" and 30 is sent on.
                            String filteredStringRot = stripDegreeValue(getText().toString());
                            setText(filteredStringRot);
                            updateGameEntry(getId());
                        }
                    } else
                        setText(startingText);
                    break;
                default:
                    break;
            }

        } else {
            // The name is trimmed and cut to 12 characters before the checks, so only inner
            // characters can fail: "my mini" fails on its space. A special character cancels and
            // then alerts, an empty name only alerts and keeps the text, and an unchanged name
            // cancels.
            if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 5) {
                new_name = getText().toString();
                new_name = new_name.trim();
                if (new_name.length() > 12)
                    new_name = new_name.substring(0, 12);
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
                if (pattern.matcher(new_name).find()) {
                    cancelPressed();
                    MainActivity.instance.mGlobals.dialog_alert("Invalid Name", "The machine name cannot contain any special characters. Only letters and numbers are allowed.");
                } else if (new_name.length() < 1) {
                    MainActivity.instance.mGlobals.dialog_alert("Invalid Name", "The machine name cannot be empty.");
                } else if (new_name.equals(startingText)) {
                    cancelPressed();
                } else {
                    DebugLog.loge("#### New Name: " + new_name);
                    startingText = new_name;
                    MainActivity.instance.FRAGMENT_MINI.performNameChange(new_name, context, 0);
                    hideKeyboard();
                }

            } else if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 16) {
                try {
                    new_degree = getText().toString();
                    new_degree = new_degree.trim();
                    newDegreeInt = Integer.parseInt(new_degree);
                    int field = 0;
                    DebugLog.loge("Tag: " + this.getTag());
                    // The column comes from the tag text after index 10. A null or shorter tag
                    // throws, and the catch below reports it.
                    String colStr = this.getTag().toString().substring(10);
                    // Tag suffixes "2", "3" and "4" map to columns 0 to 2; any other suffix gives
                    // -1, which leaves the value unclamped.
                    switch (colStr) {
                        case "2":
                            field = 0;
                            break;
                        case "3":
                            field = 1;
                            break;
                        case "4":
                            field = 2;
                            break;
                        default:
                            field = -1;
                            break;
                    }
                    //*** Clamp the entered value to the range of the selected column.
                    switch (field) {
                        case 0:
                            if (newDegreeInt < 0)
                                newDegreeInt = 0;
                            else if (newDegreeInt > 360)
                                newDegreeInt = 360;
                            break;
                        case 1:
                            if (newDegreeInt < -30)
                                newDegreeInt = -30;
                            else if (newDegreeInt > 30)
                                newDegreeInt = 30;
                            break;
                        case 2:
                            if (newDegreeInt < 40)
                                newDegreeInt = 40;
                            else if (newDegreeInt > 60)
                                newDegreeInt = 60;
                            break;
                        default:
                            break;
                    }
                    // startingText is not updated on this path, so a later cancel restores the
                    // value from focus time.
                    setText(String.valueOf(newDegreeInt));

                } catch (Exception e) {
                    // Input that is not an integer, such as "12.5" or an empty field, lands here
                    // and leaves the text as typed.
                    e.printStackTrace();
                    MainActivity.instance.mGlobals.toast("ERROR! INVALID DEGREE ENTRY");
                }
            }
        }
    }

    private boolean okToUpdateGameRecorder() {
        // True in state 1, or in state 3 when the current game name is not a demo name; every
        // other state refuses edits.
        if (MainActivity.instance.FRAGMENT_GAME_RECORDER.FRAG_STATE == 1
                || (MainActivity.instance.FRAGMENT_GAME_RECORDER.FRAG_STATE == 3 && !MainActivity.instance.mGames.gamesNamesListDemos.contains(MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name)))
            return true;
        else
            return false;
    }

    /**
     * Performs appropriate tasks, depending on what field was updated. Only call this if the
     * EditText view was changed. DO NOT call this to simply repopulate field.
     */
    public void updateGameEntry(int fieldID) {
        // The degree cases send degIntValue, so stripDegreeValue must run first to set it for the
        // current text.
        switch (fieldID) {
            case R.id.game_name_field2:
                if (okToUpdateGameRecorder()) {
                    startingText = safeChar(getText().toString(), 12);
                    setText(startingText);
                    MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name = startingText;
                } else
                    setText(startingText);
                break;
            case R.id.ftFieldRotDegree:
                MainActivity.instance.FRAGMENT_GAME_RECORDER.forceAddClayRotateChange(degIntValue);
                break;
            case R.id.ftFieldRolDegree:
                MainActivity.instance.FRAGMENT_GAME_RECORDER.forceAddClayRollChange(degIntValue);
                break;
            case R.id.ftFieldTilDegree:
                MainActivity.instance.FRAGMENT_GAME_RECORDER.forceAddClayTiltChange(degIntValue);
                break;
            default:
                break;
        }

        // Whatever the field id, the current text becomes the new restore point.
        startingText = getText().toString();
    }

    /**
     * @Param: min, max: Need to set these values before setting new degree field.
     */
    public void setIntMinMax(int min, int max) {
        this.max = max;
        this.min = min;
    }

    public String stripDegreeValue(String str) {
        int i;
        try {
            // With min 0 and max 360, "400°" gives "360°", while "abc" throws inside parseInt and
            // falls back to min, giving "0°".
            i = Integer.parseInt(ignoreCertainCharacters(str));
            if (i > max)
                degIntValue = max;
            else if (i < min)
                degIntValue = min;
            else
                degIntValue = i;
            return Integer.toString(degIntValue) + "\u00b0";
        } catch (NumberFormatException e) {
            degIntValue = min;
            return Integer.toString(degIntValue) + "\u00b0";
        }
    }

    private String ignoreCertainCharacters(String str) {
        // Every occurrence of each listed character is removed, not just the first.
        for (char ch : allowedChars)
            str = str.replace(Character.toString(ch), "");

        return str;
    }

    /**
     * Makes the keyboard disappear.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) MainActivity.instance
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using a window token from the active fragment's view. Any other
        // flag skips hiding, but focus is still cleared.
        switch (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG) {
            case 10:
                imm.hideSoftInputFromWindow(MainActivity.instance.FRAGMENT_GAME_RECORDER.myLSHeader.game_name_field2.getWindowToken(), 0);
                break;
            case 5:
                imm.hideSoftInputFromWindow(MainActivity.instance.FRAGMENT_MINI.m_name_title.getWindowToken(), 0);
                break;
            case 16:
                imm.hideSoftInputFromWindow(MainActivity.instance.FRAGMENT_FIST_PRES_SETUP.FistHeader.saveMenuBtn.getWindowToken(), 0);
                break;
            default:
                break;
        }
        MainActivity.instance.mGlobals.clearFocus();
    }
}
