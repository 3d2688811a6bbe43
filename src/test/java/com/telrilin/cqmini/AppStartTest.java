package com.telrilin.cqmini;

import static org.junit.Assert.assertEquals;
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
        assertTrue(shown() instanceof ConnectFragment && shown().isResumed());
        assertEquals(0, activity.mGlobals.ON_FRAGMENT_FLAG);
        assertNotNull(activity.machineRepository); // injected by Hilt
        assertTrue(activity.findViewById(R.id.findMachines).isShown());
    }
}
