/*
 * Builds a FlurryGameLevelSettingsView on a themed plain Application context and loads stored
 * settings for a machine count of 2. It presses the plus and minus buttons to check that each
 * stepper refuses a step that would break a rule, with a toast naming the rule. It then changes
 * the machine count and types into a delay field, to check that isDataValid catches what the
 * steppers cannot.
 */
package com.telrilin.cqmini.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.view.ContextThemeWrapper;

import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A flurry level's settings: the steppers keep shortest below longest and birds within the machines. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlurryGameLevelSettingsViewTest {

    /**
     * The app theme wrapper lets the view inflate its layout without an activity.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void steppersAndCheckHoldTheDelayOrderAndTheMachineCount() {
        FlurryGameLevelSettingsView view = new FlurryGameLevelSettingsView(context);
        FlurryLevelSettings stored = new FlurryLevelSettings();
        stored.setMaxSimultaneousBirds(2);
        stored.setShortestDelay(2);
        stored.setLongestDelay(3);
        // Start: 2 machines, 2 birds, delays 2 and 3.
        view.setupView(2, stored);
        assertTrue(view.isDataValid());

        // Shortest going from 2 to 3 would equal longest 3, so the step is refused.
        view.findViewById(R.id.ibPlusShortestDelay).performClick();
        assertEquals(context.getString(R.string.error_can_not_increment_shortest_delat), ShadowToast.getTextOfLatestToast());
        // Longest going from 3 to 2 would equal shortest 2, so this step is refused too.
        view.findViewById(R.id.ibMinusLongestDelay).performClick();
        assertEquals(context.getString(R.string.error_can_not_decrement_longest_delay), ShadowToast.getTextOfLatestToast());
        // Birds going from 2 to 3 would exceed the 2 machines.
        view.findViewById(R.id.ibPlusMaxSimBirds).performClick();
        assertEquals(context.getString(R.string.error_can_not_increment_simultaneous_birds_value), ShadowToast.getTextOfLatestToast());
        // Raising longest to 4 first leaves room for shortest to become 3.
        view.findViewById(R.id.ibPlusLongestDelay).performClick();
        view.findViewById(R.id.ibPlusShortestDelay).performClick();
        assertEquals("3 4", text(view, R.id.etShortestDelay) + " " + text(view, R.id.etLongestDelay));

        // a machine fewer than birds, or typed delays out of order, fail the check
        view.onSelectedMachinesCountChanged(1);
        assertFalse(view.isDataValid());
        assertEquals("Invalid simultaneous birds value", ShadowToast.getTextOfLatestToast());
        view.findViewById(R.id.ibMinusMaxSimBirds).performClick();
        ((EditText) view.findViewById(R.id.etShortestDelay)).setText("4");
        // With birds back at 1, a shortest of 4 equal to longest 4 still fails, so equal delays
        // are not valid.
        assertFalse(view.isDataValid());
        assertEquals("Shortest delay should be less then longest delay.", ShadowToast.getTextOfLatestToast());
        // The birds value returned is the one stepped down to 1 above.
        assertEquals(1, view.getSettings().getMaxSimultaneousBirds());
    }

    private static String text(FlurryGameLevelSettingsView view, int id) {
        return ((EditText) view.findViewById(id)).getText().toString();
    }
}
