/*
 * Checks the background loop service. The test takes the LOOP_START intent the app sent on connect
 * and starts a service instance with it. It waits until the phone-side RSSI has reached the
 * activity and its signal icon, then stops the loop with a second instance built from a LOOP_STOP
 * intent and checks that nothing more is sent. infiniteLoopTimerRunning is static, so both
 * instances share it, and the test resets it afterwards.
 */
package com.telrilin.cqmini.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the background loop the app starts on connect: RSSI every 3 s, stopped by LOOP_STOP. */
@RunWith(RobolectricTestRunner.class)
public class BkgLoopServiceTest {

    @After
    public void stop() {
        // Cleared so that a loop left running cannot carry into the next test.
        BkgLoopService.infiniteLoopTimerRunning = false;
        AppStart.api.stop();
    }

    private static long rssiBroadcasts() {
        // Counts every such broadcast since launch; the count only grows, so the test compares
        // snapshots of it.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> BkgLoopService.ACTION_CALL_UPDATE_BLE_RSSI.equals(i.getAction())).count();
    }

    @Test
    public void loopReadsTheSignalUntilStopped() throws IOException {
        MainActivity activity = AppStart.launchConnected();
        Intent start; // the app started the loop on connect (after stopping it on resume)
        // Each call takes the next recorded service start, and intents with any other action are
        // passed over.
        do start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!BkgLoopService.LOOP_START.equals(start.getAction()));
        // Creates the service and delivers the start intent as start command id 1.
        Robolectric.buildService(BkgLoopService.class, start).create().startCommand(0, 1);
        // AppStart.gateway reports 85, and the app must store it as -85.
        AppStart.gateway.rssiToPhone = 85;
        // a round's broadcast may be handled before its reading lands: the next round shows it
        AppStart.await(() -> activity.mGateway.G_BLE_RSSI_APP_RX == -85 && rssiBroadcasts() > 0
                && shadowOf(activity.findViewById(R.id.gateway_conn_strength).getBackground()).getCreatedFromResId()
                        == R.drawable.ic_signal_1 ? true : null);

        Intent stop = new Intent(activity, BkgLoopService.class).setAction(BkgLoopService.LOOP_STOP);
        Robolectric.buildService(BkgLoopService.class, stop).create().startCommand(0, 2);
        AppStart.await(() -> BkgLoopService.infiniteLoopTimerRunning ? null : true);
        long sent = rssiBroadcasts();
        // A loop still running would carry this new value to the app; the final checks expect -85
        // to remain.
        AppStart.gateway.rssiToPhone = 50;
        try {
            Thread.sleep(3300); // longer than one 3 s round of the stopped loop
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Lets the main looper deliver any broadcast posted while the thread slept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(sent, rssiBroadcasts());
        assertEquals(-85, activity.mGateway.G_BLE_RSSI_APP_RX);
    }
}
