/*
 * Makes the connect fail by starting the gateway without its link service, waits for the "BLE
 * Error" dialog and presses Yes. Yes schedules a restart and exits the app. A SecurityManager is
 * therefore installed first that turns System.exit into a NoExit exception. The test asserts that
 * exception, removes the manager and then checks that the scheduled alarm's saved intent targets
 * MainActivity.
 */
package com.telrilin.cqmini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.io.IOException;
import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: a gateway without the link service gives the BLE error dialog, whose Yes restarts the app. */
@RunWith(RobolectricTestRunner.class)
public class RestartAfterBleErrorTest {

    /** Turns the app's System.exit into an exception so the test runner lives on. */
    private static class NoExit extends SecurityException {
    }

    @After
    public void stop() {
        // Removing the manager here covers a test that fails before its own reset, so later tests
        // can exit normally.
        System.setSecurityManager(null);
        AppStart.api.stop();
    }

    @Test
    @SuppressWarnings("removal")
    public void bleErrorOffersARestartThatSchedulesTheAppAndExits() throws IOException {
        MainActivity activity = AppStart.launch();
        AppStart.gateway.withoutService();
        activity.findViewById(R.id.scan_button).performClick();
        AppStart.pickGateway(activity);
        // Polls until the latest dialog is the one titled "BLE Error"; contentEquals is used
        // because the title is a CharSequence.
        AlertDialog error = AppStart.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && "BLE Error".contentEquals(shadowOf(d).getTitle()) ? d : null;
        });
        assertFalse(activity.mGateway.isConnected);
        // The failed connect leaves the gateway not connected and APP_STATE at 2.
        assertEquals(2, activity.mGlobals.APP_STATE);

        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing stops the exit, and the exception reaches assertThrows through
                // performClick or the idle call.
                throw new NoExit();
            }
        });
        assertThrows(NoExit.class, () -> {
            error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling inside the lambda also catches an exit that was posted rather than made
            // inside the click.
            shadowOf(Looper.getMainLooper()).idle();
        });
        // Removed right after the click, so nothing that runs later is stopped from exiting.
        System.setSecurityManager(null);
        // The next scheduled alarm is the restart the click set; its operation is a PendingIntent
        // whose saved intent can be read back.
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(MainActivity.class.getName(), shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
        // Drains what the click left on the main looper before teardown.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
