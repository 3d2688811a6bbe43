/*
 * Launches the app, makes the gateway report two unadopted minis, taps Auto and answers each
 * dialog by title. answer() idles, checks the latest alert's title so a different dialog fails at
 * once, clicks the button and idles again. The test then waits for the gateway link, checks the
 * wizard started on the machines screen, adopts all the minis found and waits for the wizard to
 * finish.
 */
package com.telrilin.cqmini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.Fragments.machine.MachinesFragment;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: the Auto button connects to the gateway found and runs the setup wizard for its minis. */
@RunWith(RobolectricTestRunner.class)
public class AutoSetupWizardTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    private static void answer(String title, int button) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void autoConnectsTheGatewayAndSetsUpItsMini() throws IOException {
        MainActivity activity = AppStart.launch();
        // The minis are changed before Auto is tapped, so the scan and the wizard see both as new.
        AppStart.gateway.minis.get(1).adopted = false; // two new minis in range
        AppStart.gateway.addMini(2, "Mini 2", false);
        activity.findViewById(R.id.auto_button).performClick();
        answer("Auto Setup", DialogInterface.BUTTON_POSITIVE);
        answer("Quick Auto-Setup", DialogInterface.BUTTON_POSITIVE);
        // no device list: after the scan the app links to the gateway it found and starts the wizard
        AppStart.await(() -> activity.mGateway.isConnected ? true : null);
        assertTrue(activity.mGlobals.isUsingSetupWizard);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof MachinesFragment);
        // The discovery dialog shows only after the minis answer in real time, so this waits for a
        // showing alert with a title.
        AppStart.await(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().length() > 0 && ShadowAlertDialog.getLatestAlertDialog().isShowing() ? true : null);
        answer("Minis Discovered!", DialogInterface.BUTTON_POSITIVE); // adopt all
        AppStart.await(() -> !activity.mGlobals.isUsingSetupWizard ? true : null);
        // Both minis are connected after "adopt all", and mini 2 under its name from the gateway.
        assertEquals(2, activity.machinesManager.getConnectedMachinesCount());
        assertEquals("Mini 2", activity.machinesManager.getConnectedMachineById(2).getName());
        assertEquals(4, activity.mGlobals.ON_FRAGMENT_FLAG); // the wizard ends on the Tap-To-Throw screen
    }
}
