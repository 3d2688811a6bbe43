/*
 * Builds two SetupSettingView instances, a tilt of 40 within 40 to 60 and a roll of 0 within -30
 * to 30. Every value they report through the listener passed to setupView is recorded. Button
 * presses and typed text both report through that listener.
 */
package com.telrilin.cqmini.view.setup_setting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.view.ContextThemeWrapper;

import com.telrilin.cqmini.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The zone editor's stepper: plus and minus wrap at the limits; typed values go through as typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SetupSettingViewTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void steppingWrapsAroundTheLimitsAndTypedValuesAreReported() {
        SetupSettingView tilt = new SetupSettingView(context);
        List<Integer> heard = new ArrayList<>();
        // Value 40 with limits 40 and 60, so the value starts at the lower limit.
        tilt.setupView(40, 40, 60, heard::add, false);
        EditText value = tilt.findViewById(R.id.etValue);

        // Minus at 40 wraps to 60 and reports it.
        tilt.findViewById(R.id.btnMinus).performClick();
        assertEquals("60", value.getText().toString());
        assertEquals(60, (int) heard.get(heard.size() - 1));
        // Plus at 60 wraps back to 40.
        tilt.findViewById(R.id.btnPlus).performClick();
        assertEquals("40", value.getText().toString());
        // From 40, plus gives 41.
        tilt.findViewById(R.id.btnPlus).performClick();
        assertEquals(41, (int) heard.get(heard.size() - 1));

        // typed values are not clamped here (the zone editor checks them on Done); text that is no
        // number reports nothing
        value.setText("75");
        assertEquals(75, (int) heard.get(heard.size() - 1));
        // The count is taken first so that the empty text can be shown to add no entry.
        int before = heard.size();
        value.setText("");
        assertEquals(before, heard.size());

        SetupSettingView roll = new SetupSettingView(context);
        // The roll instance shares the same list, so only its last entry is checked.
        roll.setupView(0, -30, 30, heard::add, true);
        ((EditText) roll.findViewById(R.id.etValue)).setText("-10");
        assertEquals(-10, (int) heard.get(heard.size() - 1));
    }
}
