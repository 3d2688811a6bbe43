/*
 * Exercises the Settings screen in two states of the WRITE_SETTINGS app op, set through the
 * Robolectric shadow of AppOpsManager. Without the grant, opening Settings shows a request dialog.
 * Its positive button starts the system's manage-write-settings screen for this package; after its
 * negative button, the timeout spinner and brightness bar no longer change the system values. With
 * the grant no dialog appears. The test then checks timeout, brightness, the vibration length and
 * its limits, and the clay counter on Mini 1's machine-bar button, reading some of them back after
 * reopening Settings.
 */
package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.Fragments.field.FieldScreens;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawer's Settings: screen timeout and brightness (system settings), vibration, the clay counter. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set at the start of each test; the helpers below read it, so they must not run before it is
     * set.
     */
    private MainActivity activity;

    @After
    public void stop() {
        AppStart.api.stop();
    }

    private void openSettings() {
        FieldScreens.openDrawerItem(activity, R.id.nav_settings);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idles so the click's posted work has run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void allowWriteSettings(int mode) {
        // Only this app's uid and package get the mode: MODE_DEFAULT acts as not granted in the
        // first test, and MODE_ALLOWED as granted in the second.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), mode);
    }

    /** The Mini 1 button's clay count on the machine bar. */
    private View clayCount() {
        // Idling first lets the bar rebind its items after a settings change, before the count
        // view is looked up.
        FieldScreens.idle();
        RecyclerView bar = activity.findViewById(R.id.rv_machine_order);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((TextView) bar.getChildAt(i).findViewById(R.id.tv_machine_name)).getText().toString().equals("Mini 1")) {
                return bar.getChildAt(i).findViewById(R.id.tv_machine_clay_count);
            }
        }
        // The bar is searched by name rather than by position, because the "All" button comes
        // before the minis.
        throw new AssertionError("Mini 1 is not on the machine bar");
    }

    private void answer(int button) {
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The title check makes sure the button pressed belongs to the write-settings request and
        // not to some other dialog.
        assertEquals(activity.getString(R.string.dialog_title_allow_write_settings), shadowOf(ask).getTitle().toString());
        ask.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutTheWriteGrantTheScreenAsksForItThenLocksTimeoutAndBrightness() throws IOException {
        activity = AppStart.launch();
        ContentResolver system = activity.getContentResolver();
        // 60000 ms is written first, so any change made by the screen would show in the later
        // read.
        Settings.System.putInt(system, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        allowWriteSettings(AppOpsManager.MODE_DEFAULT); // as installed: not granted
        openSettings();
        answer(DialogInterface.BUTTON_POSITIVE);
        // getNextStartedActivity gives the intent the positive button started; its data is
        // "package:" followed by this app's package name.
        Intent grant = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.getAction());
        assertEquals("package:" + activity.getPackageName(), grant.getDataString());

        openSettings(); // back without the grant: asked again, and Cancel locks the controls
        answer(DialogInterface.BUTTON_NEGATIVE);
        Spinner timeout = activity.findViewById(R.id.spinnerScreenTimeout);
        assertFalse(timeout.isEnabled());
        // Position 3 and progress 40 are tried on the locked controls; the system timeout must
        // stay 60000, and brightness must not become 40.
        timeout.setSelection(3);
        ((SeekBar) activity.findViewById(R.id.seekBarBrightness)).setProgress(40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, Settings.System.getInt(system, Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertNotEquals(40, Settings.System.getInt(system, Settings.System.SCREEN_BRIGHTNESS, 0));
    }

    @Test
    public void withTheGrantTimeoutBrightnessVibrationAndClayCounterApply() throws IOException {
        // Mini 1 connected and in the active field setup, so the machine bar shows it with its clays
        activity = FieldScreens.launch(true);
        FieldScreens.putMiniInFirstSlot(activity);
        // Saving the field setup puts Mini 1 on the machine bar, where clayCount searches for it.
        click(R.id.btnSave);
        ContentResolver system = activity.getContentResolver();
        Settings.System.putInt(system, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        openSettings();
        // An unchanged latest alert dialog shows that opening Settings asked for nothing once the
        // grant is allowed.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

        Spinner timeout = activity.findViewById(R.id.spinnerScreenTimeout);
        // Position 2 matches the 60000 ms written above; moving to position 3 gives 120000 ms, two
        // minutes.
        assertEquals(2, timeout.getSelectedItemPosition()); // 1 minute
        timeout.setSelection(3);
        ((SeekBar) activity.findViewById(R.id.seekBarBrightness)).setProgress(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(120000, Settings.System.getInt(system, Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertEquals(200, Settings.System.getInt(system, Settings.System.SCREEN_BRIGHTNESS, 0));
        // The window brightness is the 0 to 255 system value scaled to 0 to 1: 200 / 255 ≈ 0.784.
        assertEquals(200 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001);

        EditText vibration = activity.findViewById(R.id.etVibration);
        assertEquals("250", vibration.getText().toString());
        // The start value 250 becomes 300 after one increment, a step of 50, and the test button
        // vibrates for those 300 ms.
        click(R.id.btnIncrementVibration);
        click(R.id.btnTestVibration);
        assertEquals(300, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        vibration.setText("2050");
        // 2050 is over the 2000 limit, so a toast reports it.
        vibration.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("The vibration must not be above 2000", ShadowToast.getTextOfLatestToast());
        vibration.setText("50");
        vibration.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // From 50 a decrement would go below the 50 limit. The toast reports it, and reopening
        // Settings still shows 50 in both the field and Globals.globalSettings.
        click(R.id.btnDecrementVibration);
        assertEquals("The vibration must not be below 50", ShadowToast.getTextOfLatestToast());
        openSettings();
        assertEquals("50", ((EditText) activity.findViewById(R.id.etVibration)).getText().toString());
        assertEquals(50, Globals.globalSettings.getVibrate());

        CheckBox counter = activity.findViewById(R.id.cbDisplayClayCounter);
        assertTrue(counter.isChecked());
        assertEquals(View.VISIBLE, clayCount().getVisibility());
        // Unchecking hides the count on the bar. Reopening shows the choice was kept, and checking
        // again makes the count visible.
        counter.performClick();
        assertEquals(View.GONE, clayCount().getVisibility());
        openSettings();
        counter = activity.findViewById(R.id.cbDisplayClayCounter);
        assertFalse(counter.isChecked());
        counter.performClick();
        assertEquals(View.VISIBLE, clayCount().getVisibility());
    }
}
