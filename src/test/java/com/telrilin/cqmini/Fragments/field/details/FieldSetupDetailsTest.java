package com.telrilin.cqmini.Fragments.field.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.DataModels.database.ControlZoneModel;
import com.telrilin.cqmini.Fragments.field.FieldScreens;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepository;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;
import com.telrilin.cqmini.standin.GatewayStandIn;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A field setup's details: slots mapped to machines, and its control zones with their ranges. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FieldSetupDetailsTest {

    /**
     * Each test assigns this through a launch before any helper runs, because every helper reads
     * it.
     */
    private MainActivity activity;

    @After
    public void stop() {
        // Ends the session that FieldScreens started, so the next test starts fresh.
        FieldScreens.stop();
    }

    @Test
    public void mapSlotAndAddEditAndSaveControlZones() throws IOException {
        openDefaultSlotZones();
        ListView zones = activity.findViewById(R.id.controlZonesSwipeListView);
        // The row reads zone number, mode, then the rotate, roll and tilt ranges. Slot 1 starts
        // with a single throw zone over the full default ranges.
        assertEquals("1 TZ 0-360 -30-30 40-60", zoneRow(zones, 0));

        // a no-throw zone is added and edited: out-of-range values are refused, then saved
        tap(R.id.btnAdNoThrowZone);
        // A new no-throw zone takes the same default ranges as the throw zone.
        assertEquals("2 NTZ 0-360 -30-30 40-60", zoneRow(zones, 1));
        assertEquals("1", ((TextView) activity.findViewById(R.id.totalNoThrowZoneCount)).getText().toString());
        // Row 1's first swipe action opens the zone editor in the fragment container.
        FieldScreens.swipeMenuClick(zones, 1, 0);
        View editor = activity.findViewById(R.id.fragment_container);
        FieldScreens.setSetting(editor, R.id.svRotateStart, 30);
        FieldScreens.setSetting(editor, R.id.svRotateEnd, 90);
        FieldScreens.setSetting(editor, R.id.svRollStart, -10);
        FieldScreens.setSetting(editor, R.id.svRollEnd, 10);
        FieldScreens.setSetting(editor, R.id.svTiltStart, 35);
        tap(R.id.modalDone);
        // A tilt start of 35 is below the 40 minimum, so Done keeps the editor open and shows the
        // bound in a toast.
        assertEquals("Start tilt should be equal to or greater than 40", ShadowToast.getTextOfLatestToast());
        FieldScreens.setSetting(editor, R.id.svTiltStart, 45);
        for (int i = 0; i < 5; i++) AppStart.tap(editor.findViewById(R.id.svTiltEnd).findViewById(R.id.btnMinus)); // 60 down to 55
        tap(R.id.modalDone);
        // The list is looked up again after Done because the screen holding it was shown anew.
        zones = activity.findViewById(R.id.controlZonesSwipeListView);
        assertEquals("2 NTZ 30-90 -10-10 45-55", zoneRow(zones, 1));

        // back on the details, Save stores the slot's machine and the zones
        click(R.id.ImgViewBack);
        click(R.id.btnSave);
        // The active setup id is the one Save has just written; slot 1's zones are stored in the
        // same order as the list shows them.
        FieldSetupRepository repository = FieldSetupRepositoryImpl.getInstance(activity);
        int id = repository.getActiveFieldSetupId();
        assertEquals("Mini 1", repository.getMachineSlots(id).get(0).getMachineName());
        List<ControlZoneModel> stored = repository.getControlZones(id, 1);
        assertEquals(2, stored.size());
        ControlZoneModel ntz = stored.get(1);
        assertEquals("NTZ 30 90 -10 10 45 55", ntz.getMode() + " " + ntz.getRotateStart() + " " + ntz.getRotateEnd()
                + " " + ntz.getRollStart() + " " + ntz.getRollEnd() + " " + ntz.getTiltStart() + " " + ntz.getTiltEnd());
        // and so does the custom games' database
        AppStart.await(() -> FieldScreens.room(activity, "SELECT s.name, s.machineId FROM slot s JOIN field_setup_slot f"
                + " ON f.slotId = s.id WHERE f.fieldSetupId = " + id + " AND s.slotNumber = 1") != null
                && FieldScreens.room(activity, "SELECT mode FROM default_throw_zone WHERE fieldSetupId = " + id
                + " AND machineSlotNumber = 1 AND rotateStart = 30 AND tiltEnd = 55") != null ? true : null);
        // FieldScreens.room joins the selected columns with a comma: slot name "Mini 1" and
        // machine id 1.
        assertEquals("Mini 1,1", FieldScreens.room(activity, "SELECT s.name, s.machineId FROM slot s JOIN field_setup_slot f"
                + " ON f.slotId = s.id WHERE f.fieldSetupId = " + id + " AND s.slotNumber = 1"));
    }

    @Test
    public void zoneEditorMovesAndThrowsTheMachine() throws IOException {
        activity = FieldScreens.launch(true);
        FieldScreens.putMiniInFirstSlot(activity);
        click(R.id.btnSave); // the machine is now in the active setup, so it can be targeted
        FieldScreens.swipeMenuClick(activity.findViewById(R.id.savedListView), 0, 0);
        FieldScreens.click(((RecyclerView) activity.findViewById(R.id.rvMachineSlots)).getChildAt(0), R.id.fsView);
        FieldScreens.swipeMenuClick(activity.findViewById(R.id.controlZonesSwipeListView), 0, 0);
        View editor = activity.findViewById(R.id.fragment_container);
        FieldScreens.setSetting(editor, R.id.svRotateStart, 45);
        FieldScreens.setSetting(editor, R.id.svTiltStart, 50);
        FieldScreens.setSetting(editor, R.id.svRotateEnd, 300);
        GatewayStandIn.Mini mini = AppStart.gateway.minis.get(1);
        // The clay count is taken first so that each throw below can be counted as one clay.
        int clays = mini.clays;

        tap(R.id.pr_start_Move); // go to the start position
        AppStart.await(() -> mini.lastCommand == 103 ? true : null);
        // Rotate 45 is sent as it stands. Tilt 50, halfway through 40..60, is scaled to 128.
        assertEquals("45 128", mini.rotate + " " + mini.tilt); // tilt 40..60 goes as 1..255
        tap(R.id.pr_end_Both); // go to the end position and throw
        AppStart.await(() -> mini.lastCommand == 100 ? true : null);
        // The end position uses rotate 300 and the untouched tilt end of 60, which is the top of
        // the range and goes as 255. Both moves there and throws, so one clay is used.
        assertEquals("300 255 " + (clays - 1), mini.rotate + " " + mini.tilt + " " + mini.clays);
        tap(R.id.pr_start_Fire); // throw where it stands
        AppStart.await(() -> mini.lastCommand == 4 ? true : null);
        // Fire throws without moving, so exactly one more clay is used, two in all.
        assertEquals(clays - 2, mini.clays);
    }

    @Test
    public void moveOnlyZoneResetsAndBoundsTheOtherZones() throws IOException {
        activity = FieldScreens.launch(false);
        FieldScreens.openDrawerItem(activity, R.id.settings_field_setup);
        FieldScreens.swipeMenuClick(activity.findViewById(R.id.savedListView), 0, 0);
        RecyclerView slots = activity.findViewById(R.id.rvMachineSlots);
        FieldScreens.click(slots.getChildAt(0), R.id.fsView);

        // a move-only zone, after confirming, clears the throw zone's ranges; a second one is refused
        tap(R.id.btnAddMoveZone);
        // Adding a move-only zone first asks for confirmation, and only the positive button goes
        // ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FieldScreens.idle();
        ListView zones = activity.findViewById(R.id.controlZonesSwipeListView);
        // The throw zone's ranges are all zeroed, and the new move-only zone takes the defaults.
        assertEquals("1 TZ 0-0 0-0 0-0|2 MOZ 0-360 -30-30 40-60", zoneRow(zones, 0) + "|" + zoneRow(zones, 1));
        tap(R.id.btnAddMoveZone);
        assertEquals("Only one Move only zone allowed.", ShadowToast.getTextOfLatestToast());

        // the move zone runs through north (350 to 10 degrees); a no-throw zone must stay inside it
        FieldScreens.swipeMenuClick(zones, 1, 0);
        // A start of 350 above an end of 10 makes a range that wraps through 0.
        FieldScreens.setSetting(shown(), R.id.svRotateStart, 350);
        FieldScreens.setSetting(shown(), R.id.svRotateEnd, 10);
        tap(R.id.modalDone);
        tap(R.id.btnAdNoThrowZone);
        // The new no-throw zone is the third row, position 2.
        FieldScreens.swipeMenuClick(activity.findViewById(R.id.controlZonesSwipeListView), 2, 0);
        FieldScreens.setSetting(shown(), R.id.svRotateStart, 355);
        FieldScreens.setSetting(shown(), R.id.svRotateEnd, 20);
        tap(R.id.modalDone);
        // An end of 20 lies past the move zone's end of 10, so the edit is refused.
        assertEquals("NTZ should be within the Move Zone From 350 to 10", ShadowToast.getTextOfLatestToast());
        // 355 to 5 lies within 350 to 10 on the wrapped range, so this edit is accepted.
        FieldScreens.setSetting(shown(), R.id.svRotateEnd, 5);
        tap(R.id.modalDone);
        assertEquals("3 NTZ 355-5 -30-30 40-60", zoneRow(activity.findViewById(R.id.controlZonesSwipeListView), 2));

        // testing a start outside the move zone sends nothing and resets it to 0, on screen as in what Done saves
        FieldScreens.swipeMenuClick(activity.findViewById(R.id.controlZonesSwipeListView), 2, 0);
        FieldScreens.setSetting(shown(), R.id.svRotateStart, 20);
        tap(R.id.pr_start_Both);
        // The start is read back from the editor instead of a fixed value, so the assertion checks
        // that the screen and the saved row agree.
        String start = ((TextView) shown().findViewById(R.id.svRotateStart).findViewById(R.id.etValue)).getText().toString();
        tap(R.id.modalDone);
        assertEquals("3 NTZ " + start + "-5 -30-30 40-60", zoneRow(activity.findViewById(R.id.controlZonesSwipeListView), 2));
    }

    private View shown() {
        // requireView throws if the fragment in the container has no view yet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
    }

    /** Connects, opens the Default setup, puts Mini 1 in slot 1 and opens that slot's zones. */
    private void openDefaultSlotZones() throws IOException {
        activity = FieldScreens.launch(true);
        RecyclerView slots = FieldScreens.putMiniInFirstSlot(activity);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FieldSetupDetailsFragment);
        // The Default setup offers three slots.
        assertEquals(3, slots.getAdapter().getItemCount());
        assertEquals("Mini 1", ((Spinner) slots.getChildAt(0).findViewById(R.id.fsMachineName)).getSelectedItem());
        // a machine in one slot is no longer offered for the others
        assertEquals(1, ((Spinner) slots.getChildAt(1).findViewById(R.id.fsMachineName)).getAdapter().getCount());
        // Clicking slot 1's view area replaces the details with that slot's control-zone list.
        FieldScreens.click(slots.getChildAt(0), R.id.fsView);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FieldSetupControlZonesFragment);
    }

    private void click(int id) {
        // Searches the whole window for the id and clicks it there. Unlike tap, it does not go
        // through AppStart.tap.
        FieldScreens.click(activity.getWindow().getDecorView(), id);
    }

    /** Taps a control of the zone screens as a user does. */
    private void tap(int id) {
        AppStart.tap(activity.findViewById(id));
        // Idles after each tap so that the toast, dialog or fragment it causes is in place before
        // the next assertion.
        FieldScreens.idle();
    }

    /** "zone mode rotate roll tilt" as the zone list shows them. */
    private static String zoneRow(ListView zones, int position) {
        // Passing a null convertView makes the adapter build a fresh row, so a position can be
        // read even when the ListView has not laid it out.
        View row = zones.getAdapter().getView(position, null, zones);
        return text(row, R.id.Cs_ZoneNo) + " " + text(row, R.id.Cs_Mode) + " " + text(row, R.id.Cs_RotateStart) + "-"
                + text(row, R.id.Cs_RotateEnd) + " " + text(row, R.id.Cs_RollStart) + "-" + text(row, R.id.Cs_RollEnd) + " "
                + text(row, R.id.Cs_TiltStart) + "-" + text(row, R.id.Cs_TiltEnd);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
