/*
 * Drives the field setup list through one session in Robolectric and checks each step twice:
 * against the rows the ListView shows and against the Room tables read through FieldScreens. A
 * setup is created on the details screen, made active by a tap, renamed by a long press and
 * deleted through the swipe menu. Before the delete, a game row that refers to it is written. The
 * rows helper flattens the list into one sorted string, so the assertions do not depend on row
 * order. The row helper finds a setup's child index for the clicks, and each step waits on the
 * stored state before the next one reads it.
 */
package com.telrilin.cqmini.Fragments.field.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.Fragments.field.FieldScreens;
import com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsFragment;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The field setups list, opened from the drawer: create, activate, rename and delete setups. */
@RunWith(RobolectricTestRunner.class)
public class FieldSetupListTest {

    /**
     * Set by the test and read by every helper below, so a helper must only be called after
     * launch.
     */
    private MainActivity activity;

    @After
    public void stop() {
        // JUnit runs this even after a failed assertion, so FieldScreens.stop is reached on every
        // path.
        FieldScreens.stop();
    }

    @Test
    public void createActivateRenameAndDeleteFieldSetups() throws IOException {
        activity = FieldScreens.launch(false);
        openList();
        // the first start gives a "Default" setup with three slots, active, in both databases
        assertEquals("Default 3 active", rows());
        // The id comes back as text and is parsed once; at the end it is turned back into a string
        // to compare with the id read from field_setup after the delete.
        int defaultId = Integer.parseInt(AppStart.await(() -> FieldScreens.room(activity, "SELECT id FROM field_setup WHERE isActive = 1")));

        // a blank name and a taken name are refused; a new name opens its details, saved with one slot
        click(R.id.ContinueSetup);
        // With the name field still empty, Continue only shows this toast and stays on the list.
        assertEquals("Please, Enter Field Setup name.", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.EditTextFieldSetupName)).setText("Default");
        click(R.id.ContinueSetup);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("already exists"));
        ((EditText) activity.findViewById(R.id.EditTextFieldSetupName)).setText("Back field ");
        click(R.id.ContinueSetup);
        // Only a name that passed both checks replaces the list with the details screen.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FieldSetupDetailsFragment);
        click(R.id.btnAddMachineSlot);
        click(R.id.btnSave);
        // One added slot gives "Back field 1"; sorting puts it before "Default 3", and the new
        // setup is not yet active.
        assertEquals("Back field 1|Default 3 active", rows());
        // Kept as text because it is pasted into the SQL strings below.
        String backId = AppStart.await(() -> FieldScreens.room(activity, "SELECT id FROM field_setup WHERE name = 'Back field'"));

        // a tap makes it the active setup
        list().performItemClick(list().getChildAt(row("Back field")), row("Back field"), 0);
        assertEquals("Back field 1 active|Default 3", rows());
        // The lambda returns null until Room shows backId as active, so the read is repeated
        // instead of failing on the first try.
        AppStart.await(() -> backId.equals(FieldScreens.room(activity, "SELECT id FROM field_setup WHERE isActive = 1")) ? true : null);

        // a long press renames it
        list().getOnItemLongClickListener().onItemLongClick(list(), list().getChildAt(row("Back field")), row("Back field"), 0);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("North field");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The new name is awaited in Room before the list is read.
        AppStart.await(() -> "North field".equals(FieldScreens.room(activity, "SELECT name FROM field_setup WHERE id = " + backId)) ? true : null);
        // After sorting, "Default 3" comes before "North field 1 active", and the renamed setup
        // keeps its active mark.
        assertEquals("Default 3|North field 1 active", rows());

        // deleting it asks first when custom games use it; they go with it, and Default is active again
        FieldScreens.roomWrite(activity, "INSERT INTO game (name, fieldSetupId, gameTypeId, isCompetitionMode, isHomePosition, isSimpleMod,"
                + " isSimpleLevelMode, isGamePlayDataExist, currentNumberOfPlayers, gameDescription)"
                + " VALUES ('Evening round', " + backId + ", 1, 0, 0, 0, 0, 0, 0, '')");
        // Index 1 is the swipe menu item this test uses to delete the row.
        FieldScreens.swipeMenuClick(list(), row("North field"), 1);
        // The rename dialog stays the latest one until the prompt opens, so the wait returns only
        // a different dialog.
        AlertDialog ask = AppStart.await(() -> ShadowAlertDialog.getLatestAlertDialog() == rename ? null : ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(shadowOf(ask).getMessage().toString().contains("Evening round"));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With North field gone, Default is listed as active again.
        assertEquals("Default 3 active", rows());
        // Both must hold at once: no game still refers to backId, and the id read from field_setup
        // is the Default id.
        AppStart.await(() -> "0".equals(FieldScreens.room(activity, "SELECT count(*) FROM game WHERE fieldSetupId = " + backId))
                && String.valueOf(defaultId).equals(FieldScreens.room(activity, "SELECT id FROM field_setup")) ? true : null);

        // what the list shows is what is stored
        openList();
        assertEquals("Default 3 active", rows());
    }

    private void openList() {
        FieldScreens.openDrawerItem(activity, R.id.settings_field_setup);
    }

    private ListView list() {
        return activity.findViewById(R.id.savedListView);
    }

    private void click(int id) {
        // Searching from the decor view finds the id anywhere in the window, on the list and on
        // the details screen alike.
        FieldScreens.click(activity.getWindow().getDecorView(), id);
    }

    /** Each row as "name slots[ active]", sorted and joined by "|" (setups of one level come in no set order). */
    private String rows() {
        // Work posted to the main looper, such as adapter updates after a write, runs before the
        // rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.fieldSetupName)).getText() + " " + ((TextView) row.findViewById(R.id.machineSlotCount)).getText()
                    + (row.findViewById(R.id.fieldSetupActivetick).getVisibility() == View.VISIBLE ? " active" : ""));
        }
        // Sorting gives a fixed string even though rows of one level come in no set order.
        java.util.Collections.sort(rows);
        return String.join("|", rows);
    }

    /**
     * Returns the child index of the first row whose name text equals name exactly, so callers
     * pass the stored, trimmed name.
     */
    private int row(String name) {
        for (int i = 0; ; i++) {
            if (((TextView) list().getChildAt(i).findViewById(R.id.fieldSetupName)).getText().toString().equals(name)) return i;
        }
    }
}
