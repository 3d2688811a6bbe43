/*
 * Edits a Team Flurry level, which opens in the same field setup details and zone screens. The
 * main test first saves Mini 1 into the active setup and creates Level A. It then splits the throw
 * time and gives two throw zones percentages that must total 100. It also checks the flurry delay
 * limits and reads back what the repositories stored. Last, it narrows the field setup's own zone
 * past the level's zones to get the warning. The other tests open Advanced Settings from a level
 * and check that a percentage that is not a number keeps the last value.
 */
package com.telrilin.cqmini.Fragments.field.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.DataModels.database.ControlZoneModel;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.Fragments.field.FieldScreens;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.repository.database.field_setup.FieldSetupRepositoryImpl;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameSQLiteRepository;
import com.telrilin.cqmini.ui.flurry.AdvancedSettingsFragment;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A Team Flurry level edited as a field setup: machine split, zone percentages, flurry settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FlurryLevelTest {

    /**
     * Set by each test; the private helpers read it.
     */
    private MainActivity activity;

    @After
    public void stop() {
        // Clears the spinner property and stops AppStart.api.
        FieldScreens.stop();
    }

    @Test
    public void newLevelSplitsMachinesAndStoresZonePercentagesAndFlurrySettings() throws IOException {
        activity = FieldScreens.launch(true);
        FieldScreens.putMiniInFirstSlot(activity);
        // Saved first, so the active setup has a machine when the level opens.
        click(R.id.btnSave);
        RecyclerView slots = newLevel();

        // the active setup has one machine: the level offers to give it the whole throw time
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the confirmation posted before the totals are read.
        FieldScreens.idle();
        assertEquals("100%", text(activity.getWindow().getDecorView(), R.id.tvTotalTitle));
        // Slot 1 holds all 100 percent of the throw time.
        assertEquals("100", text(slots.getChildAt(0), R.id.fsTimePercentageHoldingCount));

        // the level's throw zones share 100 percent
        FieldScreens.click(slots.getChildAt(0), R.id.fsView);
        // Adds a second throw zone next to the default one.
        tap(R.id.btnAddThrowZone);
        ListView zones = activity.findViewById(R.id.controlZonesSwipeListView);
        // Each zone shows 100 until it is edited.
        assertEquals("100 100", text(zones.getAdapter().getView(0, null, zones), R.id.Cs_Percentage) + " "
                + text(zones.getAdapter().getView(1, null, zones), R.id.Cs_Percentage));
        // Zone 1 at 40, with zone 0 still at 100, makes a total of 140.
        editZone(1, 40);
        click(R.id.ImgViewBack);
        // The total of 140 keeps the zone list open and shows this toast.
        assertEquals("All Combined Throw Zone Percentage should be 100.", ShadowToast.getTextOfLatestToast());
        // 60 + 40 = 100, so the next back click is accepted.
        editZone(0, 60);
        click(R.id.ImgViewBack);

        // the flurry settings are checked, then stored with the level
        View settings = activity.findViewById(R.id.flurryLevelSettingsView);
        // Back on the level's details, the flurry settings are visible.
        assertTrue(settings.isShown());
        ((EditText) settings.findViewById(R.id.etShortestDelay)).setText("2");
        ((EditText) settings.findViewById(R.id.etLongestDelay)).setText("12");
        click(R.id.btnSave);
        // A longest delay of 12 seconds is refused; the 5 typed next is accepted.
        assertEquals("Longest delay is too long. Make it less then 10 seconds", ShadowToast.getTextOfLatestToast());
        ((EditText) settings.findViewById(R.id.etLongestDelay)).setText("5");
        // One plus tap raises the minimum rotate degrees to 1.
        FieldScreens.click(settings, R.id.ibPlusRotateDegree);
        click(R.id.btnSave);
        ListView levels = activity.findViewById(R.id.savedListViewLevel);
        // Level A is the first item of the saved levels list.
        FieldSetupDataModel level = (FieldSetupDataModel) levels.getItemAtPosition(0);
        assertEquals("Level A", level.getFieldSetupName());
        FlurryLevelSettings stored = FlurryGameSQLiteRepository.getInstance(activity).getFlurryLevelSettings(level.getFieldSetupID());
        // Max simultaneous birds is 1, the delays are 2 and 5 as typed, and rotate degrees is 1
        // from the single plus tap.
        assertEquals("1 2 5 1", stored.getMaxSimultaneousBirds() + " " + stored.getShortestDelay() + " "
                + stored.getLongestDelay() + " " + stored.getMinRotateDegrees());
        List<ControlZoneModel> levelZones = FieldSetupRepositoryImpl.getInstance(activity).getControlZones(level.getFieldSetupID(), 1);
        // Zones of slot 1 in list order: 60, then 40.
        assertEquals("60 40", levelZones.get(0).getPercentage() + " " + levelZones.get(1).getPercentage());

        // narrowing the field setup's zone past the level's asks first, naming the level's zone
        FieldScreens.openDrawerItem(activity, R.id.settings_field_setup);
        // Opens the Default field setup again, this time from the field setup list.
        FieldScreens.swipeMenuClick(activity.findViewById(R.id.savedListView), 0, 0);
        FieldScreens.click(((RecyclerView) activity.findViewById(R.id.rvMachineSlots)).getChildAt(0), R.id.fsView);
        FieldScreens.swipeMenuClick(activity.findViewById(R.id.controlZonesSwipeListView), 0, 0);
        // A range of 30 to 90 no longer contains the level's zone, which was set to 10 to 20.
        FieldScreens.setSetting(shown().requireView(), R.id.svRotateStart, 30);
        FieldScreens.setSetting(shown().requireView(), R.id.svRotateEnd, 90);
        tap(R.id.modalDone);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog names the zone number, the machine and the level that would fall outside.
        assertEquals("Do you want to save changes?\nZone 1, for machine Mini 1 from level Level A will be out of boundaries.",
                text(shadowOf(ask).getView(), R.id.tvDescription));
        // Confirming closes the editor and leaves the zone list in the container.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FieldScreens.idle();
        assertTrue(shown() instanceof FieldSetupControlZonesFragment);
    }

    @Test
    public void advancedSettingsPageOpensFromALevelAndGoesBack() throws IOException {
        // Offline, since a level opens without a machine.
        activity = FieldScreens.launch(false);
        newLevel();
        click(R.id.btnAdvancedSettings);
        assertTrue(shown() instanceof AdvancedSettingsFragment);
        // The subheader is the field setup format string filled with an empty name.
        assertEquals(activity.getString(R.string.format_label_field_setup, ""), text(shown().requireView(), R.id.FiStandsubHeaderTitle));
        click(R.id.ImgViewBack);
        // Back returns to the level's details.
        assertTrue(shown() instanceof FieldSetupDetailsFragment);
    }

    @Test
    public void percentageThatIsNotANumberKeepsTheOldValue() throws IOException {
        activity = FieldScreens.launch(false);
        // Slot 1's time percentage field on a new level.
        EditText percentage = newLevel().getChildAt(0).findViewById(R.id.fsTimePercentageHoldingCount);
        // The field must take focus for the clearFocus below to end an edit.
        assertTrue(percentage.requestFocus());
        percentage.setText("30");
        // A lone minus sign cannot be read as a number.
        percentage.setText("-"); // the start of a negative number
        // The value is checked on leaving the field; totalTimePercentageMap still holds 30 under
        // key 1.
        percentage.clearFocus();
        FieldScreens.idle();
        assertEquals(30, (int) FieldSetupDetailsFragment.totalTimePercentageMap.get(1));
    }

    /** Team Flurry game sets: a new level opens its details. */
    private RecyclerView newLevel() {
        // The Team Flurry drawer item opens the screen with the level name field.
        FieldScreens.openDrawerItem(activity, R.id.nav_team_flurry);
        ((EditText) activity.findViewById(R.id.etLevelName)).setText("Level A");
        // Continue creates the level and opens its details.
        click(R.id.ContinueLevel);
        assertTrue(shown() instanceof FieldSetupDetailsFragment);
        return activity.findViewById(R.id.rvMachineSlots);
    }

    /** Opens a zone of the list, gives it a rotate range inside the setup's and a percentage. */
    private void editZone(int position, int percentage) {
        FieldScreens.swipeMenuClick(activity.findViewById(R.id.controlZonesSwipeListView), position, 0);
        View editor = shown().requireView();
        // A level's zone editor shows the percentage setting.
        assertTrue(editor.findViewById(R.id.svPercentage).isShown());
        FieldScreens.setSetting(editor, R.id.svRotateStart, 10);
        // 10 to 20 lies inside the Default setup's 0 to 360.
        FieldScreens.setSetting(editor, R.id.svRotateEnd, 20);
        for (int i = 0; i < 5; i++) AppStart.tap(editor.findViewById(R.id.svTiltStart).findViewById(R.id.btnPlus)); // 40 up to 45
        // Five taps from 40 reach 45, so each tap adds one.
        assertEquals("45", text(editor.findViewById(R.id.svTiltStart), R.id.etValue));
        // A tilt end of 50 keeps the range within 40 to 60.
        FieldScreens.setSetting(editor, R.id.svTiltEnd, 50);
        FieldScreens.setSetting(editor, R.id.svPercentage, percentage);
        tap(R.id.modalDone);
        // Done was accepted if the zone list is back in the container.
        assertTrue(shown() instanceof FieldSetupControlZonesFragment);
    }

    private androidx.fragment.app.Fragment shown() {
        // Returns null when the container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void click(int id) {
        // Looks the id up in the whole window.
        FieldScreens.click(activity.getWindow().getDecorView(), id);
    }

    /** Taps a control of the zone screens as a user does. */
    private void tap(int id) {
        AppStart.tap(activity.findViewById(id));
        FieldScreens.idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
