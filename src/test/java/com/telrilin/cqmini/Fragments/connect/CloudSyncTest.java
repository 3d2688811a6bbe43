/*
 * Runs the Connect screen's Cloud Sync against AppStart.api. Without a signed-in user the button
 * only shows a toast. After sign-up, a sync puts the local Default setup into the user's cloud
 * rows. A second POST, sent as if from another device, adds a setup that the next sync writes into
 * the local Field_Setup table. sync() waits for the two progress dialogs each sync shows, so the
 * assertions see finished work.
 */
package com.telrilin.cqmini.Fragments.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.Fragments.AccountTest;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Connect screen's Cloud Sync: uploads the signed-in user's changed rows, then downloads the cloud's. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    private MainActivity activity;

    @Before
    public void launch() throws IOException {
        // Each test gets a fresh activity before it runs.
        activity = AppStart.launch();
    }

    @After
    public void stop() {
        AppStart.api.stop();
    }

    /** Syncs and waits until the upload's and then the download's progress dialogs have closed. */
    private void sync() {
        // ShadowDialog keeps every dialog shown so far, so the count is taken before the click and
        // the wait looks for exactly two more.
        int before = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.CloudSyncData).performClick();
        // Done when the second new dialog has closed; for example, with 3 shown before, it waits
        // for 5 with the latest one no longer showing.
        AppStart.await(() -> ShadowDialog.getShownDialogs().size() == before + 2 && !ShadowDialog.getLatestDialog().isShowing() ? true : null);
    }

    @Test
    public void syncAsksForSignInThenUploadsAndDownloads() throws IOException {
        // Signed out, the click gives only this toast.
        assertEquals("Please login to proceed with sync with cloud.", AccountTest.clickForToast(activity, R.id.CloudSyncData));
        AccountTest.signUp(activity, "ann@example.com", "secret1");
        sync();
        assertTrue(AppStart.api.rowsOf("ann@example.com", "CloudFieldSetupList").stream()
                .anyMatch(row -> row.get("Name").getAsString().equals("Default")));

        // Another device of the same user uploads a field setup; the next sync brings it down.
        HttpURLConnection other = (HttpURLConnection) new URL(AppStart.api.url() + "/api/CloudSyncData").openConnection();
        // Posts straight to the endpoint the app syncs with, under DeviceID tablet, so the row did
        // not come from this device's upload.
        other.setRequestMethod("POST");
        other.setDoOutput(true);
        other.getOutputStream().write(("{\"CloudFieldSetupList\": [{\"UserID\": \"ann@example.com\", \"DeviceID\": \"tablet\","
                + " \"ID\": 777, \"Name\": \"Club\", \"IsActive\": false, \"IsDeleted\": false, \"UpdatedWhen\": \"2026-01-01T00:00:00Z\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        // The server must accept the upload before the app's sync can fetch it.
        assertEquals(200, other.getResponseCode());
        sync();
        // Looks up the row by both ID and UserID; the cursor closes when the try block ends.
        try (Cursor club = new DBGamesHelper(activity).getReadableDatabase()
                .rawQuery("SELECT Name FROM Field_Setup WHERE ID = ? AND UserID = ?", new String[]{"777", "ann@example.com"})) {
            assertTrue(club.moveToFirst());
            assertEquals("Club", club.getString(0));
        }
    }
}
