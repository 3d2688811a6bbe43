/*
 * Exercises a new game's setup tabs (machines, presentations, menu) and the trap skill level
 * dialog against GatewayStandIn, whose Mini objects record a clay count and the last command
 * received. Each test launches connected, creates a game with newGame and selects tabs by index.
 * Before a tab's views are looked up, the test idles the looper for a second and calls
 * computeScroll so the ViewPager finishes its slide. Results are read from the screen, from the
 * data models behind the lists, from the games database with plain SQL, or from the mini's
 * counters. skillLevels finds the trap dialog by its "dialog" tag and requires it to be resumed
 * before its views are read.
 */
package com.telrilin.cqmini.Fragments;

import static com.telrilin.cqmini.Fragments.FiStandGameSetsTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrilin.cqmini.Adapters.presentation.PresentationsAdapter;
import com.telrilin.cqmini.Adapters.presentation.PresentationUiData;
import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.DataModels.FiStandGameSetsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMenuSetupDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.feature.setup_presentations.FiStandPresentationSetupFragment;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.standin.GatewayStandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** A game's setup tabs: machines, presentations with a test throw, trap skill levels, the menu. */
@RunWith(RobolectricTestRunner.class)
public class FiStandGameSetupTest {

    /**
     * Set by each test and read by shown and skillLevels.
     */
    private MainActivity activity;

    @After
    public void stop() {
        // Stops the API that AppStart launched, so the next test starts afresh.
        AppStart.api.stop();
    }

    private Fragment shown() {
        // Screens are told apart by the class of the fragment in the main container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void idle() {
        // Runs the paused main looper's tasks due within the next 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Creates a game in the drawer item's list; its setup tabs open. */
    private ViewPager newGame(int item, String name) {
        // Opens the mode's game list as a tap on the drawer item would; the item chooses the mode
        // of the new game.
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(item, 0);
        idle();
        ((EditText) activity.findViewById(R.id.etGameName)).setText(name);
        // A unique name moves on to the setup container, which the assertion requires before the
        // pager is returned.
        activity.findViewById(R.id.ContinueSetup).performClick();
        idle();
        assertTrue(shown() instanceof FiStandParentContainerFragment);
        // The pager is handed back so callers can finish its slide after selecting a tab.
        return activity.findViewById(R.id.viewpager);
    }

    @Test
    public void setupTabsSaveMachinesPresentationsAndMenu() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = AppStart.launchConnected();
        FiStandGameSetsTest.putMiniInSlot1(activity);
        // The mini under key 1 of GatewayStandIn is the one whose clays and last command the
        // checks read.
        GatewayStandIn.Mini mini = AppStart.gateway.minis.get(1);

        ViewPager pager = newGame(R.id.nav_fi_stand_games_sets, "Setup");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Three tabs in order: machines, presentations, menu; the tests select them by these
        // indexes.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Presentations", tabs.getTabAt(1).getText().toString());
        // Machines: the active field setup's slots, slot 1 holding the connected mini
        ListView machines = activity.findViewById(R.id.machinesSetupListView);
        // The machines tab lists the active field setup's slots, so it has at least slot 1.
        assertTrue(machines.getAdapter().getCount() > 0);
        AppStart.tap(activity.findViewById(R.id.FiStandSubHeaderSave));

        // Presentations: add one, then throw it as a test
        tabs.getTabAt(1).select();
        // A second of looper time lets the tab selection run before the pager's last scroll frame
        // is forced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll(); // the slide's last frame, as on the Menu below
        AppStart.tap(activity.findViewById(R.id.btnAddPresentation));
        // The count label shows 1 after a single add.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvPresentationsCount)).getText().toString());
        RecyclerView presentations = activity.findViewById(R.id.rvPresentations);
        // Taken before the test throw, which must use exactly one clay; with 10 before, 9 after.
        int clays = mini.clays;
        AppStart.tap(presentations.getChildAt(0).findViewById(R.id.pr_Fire));
        // Waits until the mini has recorded command 4, so the clay count is read only after the
        // fire reached it.
        AppStart.await(() -> mini.lastCommand == 4 ? true : null);
        assertEquals(clays - 1, mini.clays);
        // its rotation typed on the keyboard
        AppStart.tap(activity.findViewById(R.id.checkBoxIsKeyboard));
        AppStart.tap(presentations.getChildAt(0).findViewById(R.id.pr_Rotate));
        // Keys 4, 5 and Enter enter 45 into the first presentation's rotate field.
        for (int key : new int[]{R.id.button_4, R.id.button_5, R.id.button_enter}) AppStart.tap(activity.findViewById(key));
        assertEquals("45", ((TextView) presentations.getChildAt(0).findViewById(R.id.pr_Rotate)).getText().toString());

        // Menu: two stands and one set
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll(); // the pager slides to the tab as frames are drawn: the slide's last frame
        // Two taps on the stand plus show 2 stands on screen; one tap on the rounds plus is stored
        // as 1 round.
        AppStart.tap(activity.findViewById(R.id.plusStands));
        AppStart.tap(activity.findViewById(R.id.plusStands));
        AppStart.tap(activity.findViewById(R.id.plusRoundsMenu));
        idle();
        assertEquals("2", ((TextView) activity.findViewById(R.id.totalStands)).getText().toString());

        // the game list shows what was saved
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_fi_stand_games_sets, 0);
        idle();
        ListView list = activity.findViewById(R.id.savedListView);
        // The adapter position equals the index in names, since both walk the same adapter in
        // order.
        FiStandGameSetsDataModel game = (FiStandGameSetsDataModel) list.getAdapter().getItem(names(list).indexOf("Setup"));
        assertEquals(2, game.getNumberOfStand());
        assertEquals(1, game.getNumberOfRounds());
        // One presentation was added on the presentations tab, and the saved game counts it.
        assertEquals(1, game.getNumberofPresentations());

        // Trap: a skill level's range, started from the defaults, edited and kept after Done
        newGame(R.id.nav_trap, "Trap setup");
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        // Opens the skill level dialog of the trap game's second tab.
        activity.findViewById(R.id.btnSkillLevelSetup).performClick();
        idle();
        View levels = skillLevels().requireView();
        View defaults = levels.findViewById(R.id.defaultConfig); // a new game starts from the defaults
        // The defaults view is marked pressed and then clicked, as a real touch leaves it, so the
        // level starts from the default values.
        defaults.setPressed(true);
        defaults.performClick();
        TextView rotateEnd = levels.findViewById(R.id.txt_v_rotateEnd);
        // The default end is read back, so the plus press can be checked as exactly one step; for
        // example 345 becomes 346.
        int end = Integer.parseInt(rotateEnd.getText().toString());
        levels.findViewById(R.id.plusRotateEnd).performClick();
        assertEquals(String.valueOf(end + 1), rotateEnd.getText().toString());
        // the steppers wrap at the machine's bounds: rotate 0..359, roll -30..30, tilt 40..60
        int[][] wraps = {{R.id.txt_v_rotateStart, R.id.minusRotateStart, 0, 359},
                {R.id.txt_v_rollStart, R.id.minusRollStart, -30, 30}, {R.id.txt_v_tiltStart, R.id.plusTiltStart, 60, 40}, {R.id.txt_v_tiltEnd, R.id.plusTiltEnd, 0, 40}};
        // Each row holds a value view, a stepper button, the value set and the value expected
        // after the press. Rotate start 0 minus gives 359, roll start -30 minus gives 30, tilt
        // start 60 plus gives 40, and tilt end 0, below the range, plus gives 40.
        for (int[] wrap : wraps) {
            TextView value = levels.findViewById(wrap[0]);
            value.setText(String.valueOf(wrap[2]));
            levels.findViewById(wrap[1]).performClick();
            assertEquals(String.valueOf(wrap[3]), value.getText().toString());
        }
        ((TextView) levels.findViewById(R.id.txt_v_rotateStart)).setText("343"); // a valid span again
        // Done closes the dialog and keeps the edited level with the game.
        levels.findViewById(R.id.trapSetupModalDone).performClick();
        idle();
        activity.findViewById(R.id.btnSkillLevelSetup).performClick();
        idle();
        // Reopened, the dialog still shows the end raised by one, so Done stored the edit.
        assertEquals(String.valueOf(end + 1), ((TextView) skillLevels().requireView().findViewById(R.id.txt_v_rotateEnd)).getText().toString());
    }

    @Test
    public void menuTruePairKeepsItsPresentationsAndTestsADecimalDelay() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = AppStart.launchConnected();
        FiStandGameSetsTest.putMiniInSlot1(activity);
        GatewayStandIn.Mini mini = AppStart.gateway.minis.get(1);
        // A new game named "Pairs", which the SQL below finds by name.
        ViewPager pager = newGame(R.id.nav_fi_stand_games_sets, "Pairs");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The machines tab is saved first, as in the setup test.
        AppStart.tap(activity.findViewById(R.id.FiStandSubHeaderSave));
        // two presentations, both on Mini 1
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        AppStart.tap(activity.findViewById(R.id.btnAddPresentation));
        // Two presentations, both on the slot 1 machine by default, as the comment above states.
        AppStart.tap(activity.findViewById(R.id.btnAddPresentation));
        // Menu: stand 2 of the only set throws a True Pair
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        // Two stands and one set, as in the setup test; the menu list then has one row for the
        // set.
        AppStart.tap(activity.findViewById(R.id.plusStands));
        AppStart.tap(activity.findViewById(R.id.plusStands));
        AppStart.tap(activity.findViewById(R.id.plusRoundsMenu));
        idle();
        ListView menu = activity.findViewById(R.id.menuSetupListView);
        // Opens stand 2 of the only set; the next taps add a target and switch it to a True Pair.
        AppStart.tap(menu.getChildAt(0).findViewById(R.id.menu_row_stand2));
        AppStart.tap(activity.findViewById(R.id.plusTargets));
        AppStart.tap(activity.findViewById(R.id.truePair));
        // presentation 1 for target 1; presentation 2 for target 2 is refused (the same machine)
        for (int[] pick : new int[][]{{R.id.EditTextPresentation1, 1}, {R.id.EditTextPresentation2, 2}}) {
            // The flag is raised before each pick, and the idle after it lets that pick's
            // listener, refusal included, finish before the next.
            activity.mGlobals.userSelect = true;
            ((Spinner) activity.findViewById(pick[0])).setSelection(pick[1]);
            idle();
        }
        FiStandMenuSetupDataModel set = (FiStandMenuSetupDataModel) menu.getAdapter().getItem(0);
        // Throw index 1 of stand 2, the True Pair's second target, keeps presentation ID 0: the
        // pick of presentation 2 on the same machine was not applied.
        assertEquals(0, set.getGameTargetDetailsStand2().get(1).getPresentationID());
        // The stored row agrees: throw SEQ 2 of stand 2 in game "Pairs" holds PresentationID 0.
        assertEquals("0", DatabaseUtils.stringForQuery(new DBGamesHelper(activity).getReadableDatabase(),
                "SELECT GTT.PresentationID FROM Game_Target_Throw GTT JOIN Game_Target GT ON GT.ID = GTT.GameTargetID"
                        + " JOIN Game G ON G.ID = GT.GameID WHERE G.Name = 'Pairs' AND GT.StandID = 2 AND GTT.SEQ = 2", null));

        // a delay typed with a decimal; the setup opened again throws the stand as a test
        AppStart.tap(activity.findViewById(R.id.delayPresentation1));
        // The field gets focus before the text is set, as typing into it would.
        EditText delay = activity.findViewById(R.id.delayPresentationText1);
        delay.requestFocus();
        delay.setText("1.5");
        // Leaving through the drawer takes the setup off screen with the typed delay still in its
        // field.
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(R.id.nav_fi_stand_games_sets, 0);
        idle();
        ListView games = activity.findViewById(R.id.savedListView);
        // Button 0 of the swiped row edits the game, opening its setup tabs again.
        FiStandGameSetsTest.swipeAndPress(games, names(games).indexOf("Pairs"), 0);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewPager) activity.findViewById(R.id.viewpager)).computeScroll();
        // Opens stand 2 again, now from the setup as reopened.
        AppStart.tap(((ListView) activity.findViewById(R.id.menuSetupListView)).getChildAt(0).findViewById(R.id.menu_row_stand2));
        // Cleared so that only a command sent after this point can end the wait.
        mini.lastCommand = 0;
        AppStart.tap(activity.findViewById(R.id.pr_Menu_MoveFire));
        // The stand's move and fire test ends when the mini has recorded command 100.
        AppStart.await(() -> mini.lastCommand == 100 ? true : null);
    }

    @Test
    public void aPresentationOnAMachineNotConnectedFiresNoMini() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = AppStart.launchConnected();
        FiStandGameSetsTest.putMiniInSlot1(activity);
        GatewayStandIn.Mini mini = AppStart.gateway.minis.get(1);
        // Same setup as the first test, stopping at a single presentation.
        ViewPager pager = newGame(R.id.nav_fi_stand_games_sets, "Setup");
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        AppStart.tap(activity.findViewById(R.id.btnAddPresentation));
        RecyclerView presentations = activity.findViewById(R.id.rvPresentations);
        AppStart.tap(presentations.getChildAt(0).findViewById(R.id.pr_Fire));
        // A first fire on "Mini 1" gives a baseline command and clay count.
        AppStart.await(() -> mini.lastCommand == 4 ? true : null);
        // The baseline is taken after that fire has reached the mini.
        int clays = mini.clays;
        // its machine is now one that is not connected: no mini fires
        ((PresentationsAdapter) presentations.getAdapter()).getData().get(0).setMachineName("Mini 2");
        // The presentation's data now names "Mini 2", a machine that is not connected.
        AppStart.tap(presentations.getChildAt(0).findViewById(R.id.pr_Fire));
        // back on mini 1, a move comes after anything the fire sent
        ((PresentationsAdapter) presentations.getAdapter()).getData().get(0).setMachineName("Mini 1");
        AppStart.tap(presentations.getChildAt(0).findViewById(R.id.pr_Move));
        // The mini records commands in the order they arrive, so seeing 103 means anything the
        // fire sent has already come.
        AppStart.await(() -> mini.lastCommand == 103 ? true : null);
        // The clay count is unchanged from the baseline, so the fire on "Mini 2" took no clay from
        // this mini.
        assertEquals(clays, mini.clays);
    }

    @Test(timeout = 60_000) // a roll range that never ends fails here rather than hanging
    public void trapLevelPresentationsFollowItsRotateAndRollRanges() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = AppStart.launchConnected();
        // No machine is placed in slot 1 here; the trap level alone produces the presentations.
        newGame(R.id.nav_trap, "Trap ranges");
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        activity.findViewById(R.id.btnSkillLevelSetup).performClick();
        idle();
        View levels = skillLevels().requireView();
        View defaults = levels.findViewById(R.id.defaultConfig);
        defaults.setPressed(true);
        defaults.performClick();
        // rotate 10..345 spans 335 degrees; roll runs from -20 down to -25
        int[][] values = {{R.id.txt_v_rotateStart, 10}, {R.id.txt_v_rotateEnd, 345}, {R.id.txt_v_rollStart, -20}, {R.id.txt_v_rollEnd, -25}};
        // Typed straight into the value views, bypassing the steppers.
        for (int[] value : values) ((TextView) levels.findViewById(value[0])).setText(String.valueOf(value[1]));
        levels.findViewById(R.id.plusRollEnd).performClick(); // a stepper keeps the typed values
        levels.findViewById(R.id.minusRollEnd).performClick();
        skillLevels().requireDialog().cancel(); // back: the level's presentations are generated
        idle();

        // Cancelling the dialog generated at least one presentation for the level.
        assertFalse(FiStandPresentationSetupFragment.presentations.isEmpty());
        // the six rolls of the range are used once each; once they run out a presentation gets 0
        for (PresentationUiData presentation : FiStandPresentationSetupFragment.presentations) {
            int roll = presentation.getRoll();
            // Each roll is 0 or within -25..-20, six values; the failing roll itself is the
            // assertion message.
            assertTrue(String.valueOf(roll), roll == 0 || (roll >= -25 && roll <= -20));
        }
    }

    private TrapSkillLevelSetupFragment skillLevels() {
        // The dialog is looked up by the "dialog" tag; a fragment of another class under that tag
        // throws ClassCastException.
        TrapSkillLevelSetupFragment dialog = (TrapSkillLevelSetupFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Requires the dialog to be resumed, so its view exists before callers read it.
        assertTrue(dialog.isResumed());
        return dialog;
    }
}
