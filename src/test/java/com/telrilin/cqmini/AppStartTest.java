/*
 * Starts the app through AppStart.launch() before each test and stops its api after. shown() reads
 * the fragment currently in fragment_container. The tests check the first screen and its controls,
 * and check that an empty permission result leaves the activity running. They also walk the drawer
 * with performIdentifierAction, checking each item's fragment class, resumed state and action bar
 * title, then require that every visible menu item was covered.
 */
package com.telrilin.cqmini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.Fragments.CalibrateFragment;
import com.telrilin.cqmini.Fragments.CommandsFragment;
import com.telrilin.cqmini.Fragments.FiStandGameSetsFragment;
import com.telrilin.cqmini.Fragments.GameBuilderFragment;
import com.telrilin.cqmini.Fragments.GameRecorderFragment;
import com.telrilin.cqmini.Fragments.GamesFragment;
import com.telrilin.cqmini.Fragments.GatewayFragment;
import com.telrilin.cqmini.Fragments.LoginFragment;
import com.telrilin.cqmini.Fragments.NetworkFragment;
import com.telrilin.cqmini.Fragments.PositionalControlFragment;
import com.telrilin.cqmini.Fragments.SettingsFragment;
import com.telrilin.cqmini.Fragments.SpeedControlFragment;
import com.telrilin.cqmini.Fragments.TTTFragment;
import com.telrilin.cqmini.Fragments.connect.ConnectFragment;
import com.telrilin.cqmini.Fragments.field.setup.FieldSetupFragment;
import com.telrilin.cqmini.Fragments.machine.MachinesFragment;
import com.telrilin.cqmini.Fragments.mini.MiniFragment;
import com.telrilin.cqmini.custom_game.ui.CustomGameFragment;
import com.telrilin.cqmini.feature.game_mini_bunker.MiniBunkerGameContainerFragment;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts to the Connect screen, and the drawer opens every screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private MainActivity activity;

    @Before
    public void launch() throws IOException {
        activity = AppStart.launch();
    }

    @After
    public void stop() {
        AppStart.api.stop();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void startsOnTheConnectScreen() {
        // isResumed shows the fragment transaction has finished and the screen is live, not only
        // added.
        assertTrue(shown() instanceof ConnectFragment && shown().isResumed());
        // ON_FRAGMENT_FLAG is 0 on the Connect screen; the wizard test expects 4 on Tap-To-Throw.
        assertEquals(0, activity.mGlobals.ON_FRAGMENT_FLAG);
        assertNotNull(activity.machineRepository); // injected by Hilt
        assertTrue(activity.findViewById(R.id.findMachines).isShown());
        assertEquals("Offline Mode, Auto Setup", ((TextView) activity.findViewById(R.id.cbOfflineMode)).getText() + ", " + ((TextView) activity.findViewById(R.id.auto_button_text)).getText());
    }

    @Test
    public void aCancelledPermissionRequestIsIgnored() {
        // Request code 1 with empty arrays, which is the result a cancelled request gives.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]); // empty, as on a cancel
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void everyDrawerItemOpensItsScreen() {
        // The throw and game-set screens title themselves with the game and the active field setup.
        Object[][] screens = {
                {R.id.nav_commands, CommandsFragment.class, R.string.screen_commands},
                {R.id.nav_speed_control, SpeedControlFragment.class, R.string.screen_speed_control},
                {R.id.nav_game_recorder, GameRecorderFragment.class, R.string.record_a_game},
                {R.id.nav_positional_control, PositionalControlFragment.class, R.string.screen_positional_control},
                {R.id.nav_throw, TTTFragment.class, "Tap-To-Throw - Field Default"},
                {R.id.nav_custom_game, CustomGameFragment.class, R.string.custom_game_fragment_toolbar},
                {R.id.nav_trap, FiStandGameSetsFragment.class, "TRAP - Field Default"},
                {R.id.nav_fi_stand_games_sets, FiStandGameSetsFragment.class, "5 Stand - Field Default"},
                {R.id.nav_team_flurry, FiStandGameSetsFragment.class, "Flurry - Field Default"},
                {R.id.nav_mini_bunker, MiniBunkerGameContainerFragment.class, R.string.screen_mini_bunker},
                {R.id.nav_one_five_nine, FiStandGameSetsFragment.class, "1-5-9 - Field Default"},
                {R.id.nav_box_birds, FiStandGameSetsFragment.class, "Drop Zone - Field Default"},
                {R.id.settings_machines, MachinesFragment.class, R.string.screen_machines},
                {R.id.settings_games, GamesFragment.class, R.string.screen_games},
                {R.id.settings_mini, MiniFragment.class, R.string.screen_mini},
                {R.id.settings_calibrate, CalibrateFragment.class, R.string.screen_calibration},
                {R.id.settings_field_setup, FieldSetupFragment.class, R.string.screen_field_setup},
                {R.id.settings_network, NetworkFragment.class, R.string.screen_network},
                {R.id.settings_gateway, GatewayFragment.class, R.string.screen_gateway},
                {R.id.nav_settings, SettingsFragment.class, R.string.screen_settings},
                {R.id.nav_login, LoginFragment.class, R.string.screen_signin},
                {R.id.hidden_view_game_builder, GameBuilderFragment.class, R.string.screen_tttgb},
                {R.id.nav_connect, ConnectFragment.class, ""},
        };
        android.view.Menu drawer = activity.mMenu.NAV_VIEW.getMenu();
        Set<Integer> opened = new HashSet<>();
        for (Object[] screen : screens) {
            int id = (int) screen[0];
            String item = activity.getResources().getResourceEntryName(id);
            // Runs the activity's handling of the item as a tap on it would, with no flags.
            drawer.performIdentifierAction(id, 0);
            // Lets the fragment transaction commit before the fragment and the title are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(item, ((Class<?>) screen[1]).isInstance(shown()) && shown().isResumed());
            // An Integer is looked up as a string resource and a String is used as it is; the
            // Connect screen's title is empty.
            String title = screen[2] instanceof String ? (String) screen[2] : activity.getString((int) screen[2]);
            assertEquals(item, title, ((TextView) activity.findViewById(R.id.actionbar_title)).getText().toString());
            opened.add(id);
        }
        // The privacy policy item opens a browser activity with ACTION_VIEW instead of a fragment.
        drawer.performIdentifierAction(R.id.settings_privacy_policy, 0);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        opened.add(R.id.settings_privacy_policy);
        opened.add(R.id.dev_hidden); // the developers' tap counter opens no screen
        // Hidden items may stay unopened; a visible item that is neither in the table nor added
        // above fails, with its title as the message.
        for (int i = 0; i < drawer.size(); i++) {
            MenuItem item = drawer.getItem(i);
            assertTrue(item.getTitle().toString(), !item.isVisible() || opened.contains(item.getItemId()));
        }
    }
}
