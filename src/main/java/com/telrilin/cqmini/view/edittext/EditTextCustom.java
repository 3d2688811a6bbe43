/*
 * Custom text field used by several screens, whose behaviour on commit, cancel and keyboard hiding
 * depends on MainActivity's global ON_FRAGMENT_FLAG (values 5, 10 and 16 are handled). Gaining
 * focus records the current text in startingText. Done on the soft keyboard runs saveNewText,
 * which validates, clamps or reformats the entry and passes it to the active fragment. Back runs
 * cancelPressed, which restores startingText. Game recorder degree fields go through
 * stripDegreeValue, which leaves the clamped number in degIntValue for updateGameEntry to forward,
 * so that call order must be kept.
 */
package com.telrilin.cqmini.view.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.regex.Pattern;

public class EditTextCustom extends AppCompatEditText {

    /**
     * Text to restore on cancel; set when focus arrives and replaced each time an entry is
     * committed.
     */
    public String startingText = "";
    /**
     * Last clamped degree produced by stripDegreeValue, read later by updateGameEntry.
     */
    public int degIntValue = 0;
    /**
     * Selects which game recorder field cancelPressed restores under flag 10; the default 0
     * matches no case, so nothing is restored there.
     */
    public int FIELD_ID = 0;

    // Fields for Degree Entry
    Context context;
    /**
     * Bounds for stripDegreeValue; both stay 0 until setIntMinMax is called, and until then every
     * entry clamps to 0.
     */
    private int max = 0;
    private int min = 0;
    /**
     * Characters removed from degree text before it is parsed.
     */
    private final char[] allowedChars = {'°'};

    public EditTextCustom(Context context) {
        super(context);
        this.context = context;
        setupListeners();
    }

    public EditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupListeners();
    }

    /**
     * Keeps only ASCII letters, digits, '-', '_' and space, in their original order, then cuts the
     * result to maxLength. For example, "Game#1 ok!" becomes "Game1 ok", or "Game1" with maxLength
     * 5.
     */
    public static String safeChar(String s, int maxLength) {
        char[] validChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_ ".toCharArray();
        char[] charArray = s.toCharArray();
        StringBuilder result = new StringBuilder();
        for (char value : charArray) {
            for (char c : validChars) {
                if (value == c) {
                    result.append(c);
                }
            }
        }
        String cleanString = result.toString();
        // Truncation happens after filtering, so removed characters do not use up the length
        // budget.
        if (cleanString.length() > maxLength) {
            cleanString = cleanString.substring(0, maxLength);
        }
        return cleanString;
    }

    public void setupListeners() {
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false below leaves the default editor action handling in place after
                // the text is saved.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveNewText();
                    hideKeyboard();
                }
                return false;
            }
        });
        setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Captured before any editing so that cancelPressed and rejected commits can
                    // go back to it.
                    startingText = ((EditText) view).getText().toString();
                    final EditText thisET = (EditText) view;
                    // The cursor move is posted 20 ms later rather than run inside the focus
                    // callback, so the caret is placed at the end after the focus event has been
                    // handled.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            thisET.setSelection(thisET.getText().length());
                            DebugLog.loge("############## Focus " + thisET.getText().length());
                        }
                    }, 20);
                }
            }
        });

    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back is caught here, before the input method handles it, and returning true consumes it,
        // so Back acts as cancel instead of only closing the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DebugLog.loge("BACK PRESSED");
            this.cancelPressed();
            return true;
        }
        return false;

    }

    /**
     * Hides the keyboard first, then restores startingText into the view that matches the screen
     * flag. Under flag 10 FIELD_ID picks the field, and under flag 16 this view itself is
     * restored.
     */
    public void cancelPressed() {
        hideKeyboard();
        switch (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG) {
            case 5:
                MainActivity.instance.FRAGMENT_MINI.getM_name_title().setText(startingText);
                break;
            case 10:
                switch (FIELD_ID) {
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
            case 16:
                setText(startingText);
                break;
        }
    }

    public void saveNewText() {
        // Game recorder entries are handled only when FRAG_STATE is neither 2 nor 4; in those
        // states nothing below runs and the typed text stays.
        if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 10 &&
                MainActivity.instance.FRAGMENT_GAME_RECORDER.FRAG_STATE != 2 &&
                MainActivity.instance.FRAGMENT_GAME_RECORDER.FRAG_STATE != 4) {

            if (getId() == (R.id.game_name_field2)) {
                if (okToUpdateGameRecorder()) {
                    // The name is filtered and capped at 12 characters, shown, and stored on
                    // GAME_TEMP; when updates are not allowed the old text is put back.
                    startingText = safeChar(getText().toString(), 12);
                    setText(startingText);
                    MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name = startingText;
                } else {
                    setText(startingText);
                }
            } else if (getId() == (R.id.ftFieldRotDegree) || getId() == (R.id.ftFieldRolDegree) || getId() == (R.id.ftFieldTilDegree)) {
                if (okToUpdateGameRecorder()) {
                    // A lone minus sign is kept as typed and recorded. The early return stops it
                    // from being parsed and turned into min while a negative value is still being
                    // entered.
                    if (getText().toString().equals(Character.toString('-'))) {
                        setText(Character.toString('-'));
                        startingText = getText().toString();
                        return;
                    }
                    // Removes the degree sign, clamps the number to min..max and adds the sign
                    // back; updateGameEntry then sends the degIntValue set by this call.
                    String filteredStringRot = stripDegreeValue(getText().toString());
                    setText(filteredStringRot);
                    updateGameEntry(getId());
                } else {
                    setText(startingText);
                }
            }

        } else if (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG == 5) {
            String new_name = getText().toString();
            new_name = new_name.trim(); // remove all spaces from ends
            // The 12-character cap is applied after trimming but before the character check, so
            // characters past the twelfth are never checked.
            if (new_name.length() > 12) {
                new_name = new_name.substring(0, 12);
            }

            // Any character other than an ASCII letter or digit matches, including an inner space.
            // For example, "  Mini 2  " trims to "Mini 2" and is rejected, which reverts the
            // field.
            Pattern p = Pattern.compile("[^a-zA-Z0-9]");
            boolean hasSpecialChar = p.matcher(new_name).find();
            // check for special characters in name
            if (hasSpecialChar) {
                cancelPressed();
                MainActivity.instance.mGlobals.dialog_alert("Invalid Name", "The machine name cannot contain any special characters. Only letters and numbers are allowed.");
            } else if (new_name.length() < 1) {
                // An empty name only shows the alert; startingText and the fragment are left
                // unchanged.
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
                String new_degree = this.getText().toString();
                new_degree = new_degree.trim(); // remove all spaces from ends
                // Non-numeric input, a null tag or a tag shorter than 10 characters throws here or
                // below and ends in the catch. The catch leaves the text as typed and shows a
                // toast.
                int newDegreeInt = Integer.parseInt(new_degree);

                DebugLog.loge("Tag: " + ((EditTextCustom) this).getTag());

                int dIndex = -1;
                // The tag text from index 10 onward picks the column: "2", "3" and "4" map to
                // indices 0, 1 and 2, and anything else is not clamped.
                String colStr = ((EditTextCustom) this).getTag().toString().substring(10);
                switch (colStr) {
                    case "2":
                        dIndex = 0;
                        break;
                    case "3":
                        dIndex = 1;
                        break;
                    case "4":
                        dIndex = 2;
                        break;
                    default:
                        dIndex = -1;
                        break;
                }
                switch (dIndex) {
                    case 0: // KICK_TURN
                        if (newDegreeInt < 0)
                            newDegreeInt = 0;
                        else if (newDegreeInt > 360)
                            newDegreeInt = 360;
                        break;
                    case 1: // ROLL
                        if (newDegreeInt < -30)
                            newDegreeInt = -30;
                        else if (newDegreeInt > 30)
                            newDegreeInt = 30;
                        break;
                    case 2: // TILT
                        // Example: an entry of "75" in the column whose tag ends in "4" becomes
                        // 60, and that value is written back as the field text.
                        if (newDegreeInt < 40)
                            newDegreeInt = 40;
                        else if (newDegreeInt > 60)
                            newDegreeInt = 60;
                        break;
                }
                this.setText(String.valueOf(newDegreeInt));
            } catch (Exception e) {
                e.printStackTrace();
                MainActivity.instance.mGlobals.toast("ERROR! INVALID DEGREE ENTRY");
            }
        }
    }

    /**
     * Updates are allowed in FRAG_STATE 1, or in state 3 when the current game name is not one of
     * the demo game names.
     */
    private boolean okToUpdateGameRecorder() {
        return MainActivity.instance.FRAGMENT_GAME_RECORDER.FRAG_STATE == 1 ||
                (MainActivity.instance.FRAGMENT_GAME_RECORDER.FRAG_STATE == 3 &&
                        !MainActivity.instance.mGames.gamesNamesListDemos.contains(
                                MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name));
    }

    /**
     * For a degree field this forwards degIntValue, so stripDegreeValue must have run first; for
     * the name field it repeats the filtered save done in saveNewText.
     */
    public void updateGameEntry(int fieldID) {
        if (fieldID == (R.id.game_name_field2)) {
            if (okToUpdateGameRecorder()) {
                startingText = safeChar(getText().toString(), 12);
                setText(startingText);
                MainActivity.instance.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name = startingText;
            } else {
                setText(startingText);
            }
        } else if (fieldID == (R.id.ftFieldRotDegree)) {
            MainActivity.instance.FRAGMENT_GAME_RECORDER.forceAddClayRotateChange(degIntValue);
        } else if (fieldID == (R.id.ftFieldRolDegree)) {
            MainActivity.instance.FRAGMENT_GAME_RECORDER.forceAddClayRollChange(degIntValue);
        } else if (fieldID == (R.id.ftFieldTilDegree)) {
            MainActivity.instance.FRAGMENT_GAME_RECORDER.forceAddClayTiltChange(degIntValue);
        }
        // The committed text becomes the new cancel target, so a later Back restores this value
        // rather than the one captured at focus time.
        startingText = getText().toString();
    }

    public void setIntMinMax(int min, int max) {
        this.max = max;
        this.min = min;
    }

    /**
     * Example with min -30 and max 30: "45°" loses its degree sign, parses as 45, clamps to 30 and
     * returns "30°", while "abc" fails to parse and returns "-30°". In both cases degIntValue ends
     * up holding the number shown.
     */
    public String stripDegreeValue(String text) {
        try {
            String filteredString = ignoreCertainCharacters(text);
            int input = Integer.parseInt(filteredString);
            if (input > max) {
                degIntValue = max;
            } else if (input < min) {
                degIntValue = min;
            } else {
                degIntValue = input;
            }
            return Integer.toString(degIntValue) + '°';
        } catch (NumberFormatException e) {
            degIntValue = min;
            return Integer.toString(min) + '°';
        }
    }

    private String ignoreCertainCharacters(String text) {
        for (char c : allowedChars) {
            String s = Character.toString(c);
            text = text.replace(s, "");
        }
        return text;
    }

    /**
     * The window token comes from a view chosen by the screen flag. For other flag values no hide
     * request is made, but focus is still cleared through mGlobals.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) MainActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (MainActivity.instance.mGlobals.ON_FRAGMENT_FLAG) {
            case 5:
                imm.hideSoftInputFromWindow(MainActivity.instance.FRAGMENT_MINI.getM_name_title().getWindowToken(), 0);
                break;
            case 10:
                imm.hideSoftInputFromWindow(MainActivity.instance.FRAGMENT_GAME_RECORDER.myLSHeader.game_name_field2.getWindowToken(), 0);
                break;
            case 16:
                imm.hideSoftInputFromWindow(MainActivity.instance.FRAGMENT_FIST_PRES_SETUP.FistHeader.saveMenuBtn.getWindowToken(), 0);
                break;

        }
        MainActivity.instance.mGlobals.clearFocus();

    }
}
