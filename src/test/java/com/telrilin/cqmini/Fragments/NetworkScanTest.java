/*
 * Runs the channel scan from the Network screen with the gateway connected and no minis set up.
 * The toolbar button asks for confirmation, and yes() presses Begin. The test then waits until the
 * table no longer shows the empty channel-mask row before reading the table and the graph.
 */
package com.telrilin.cqmini.Fragments;

import static com.telrilin.cqmini.Fragments.MachineScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.jjoe64.graphview.GraphView;
import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the Network screen's toolbar button runs the gateway's channel scan and graphs the energy per channel. */
@RunWith(RobolectricTestRunner.class)
public class NetworkScanTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    @Test
    public void scanGraphsEnergyAndBestChannels() throws IOException {
        MainActivity activity = AppStart.launchConnected();
        MachineScreens.open(activity, R.id.settings_network);
        activity.findViewById(R.id.help_menu_button).performClick();
        MachineScreens.yes(); // "Begin"
        GraphView graph = activity.findViewById(R.id.ed_graph);
        LinearLayout table = activity.findViewById(R.id.network_info_scroll_view_container);
        // The condition is inverted here: null while "CM: -" is still shown, and true once the
        // results have replaced it.
        AppStart.await(() -> rows(table).contains("|CM: -|") ? null : true);
        assertEquals(1, MachineScreens.sent(166).size());
        // the table lists the current and recommended channel masks and each channel's reading
        String rows = rows(table);
        assertTrue(rows.contains("|Your Network Results|CM: 05555555555555555555555555|"));
        assertTrue(rows.contains("|Optimized Network Results|CM: 19CE318C739C6318E738C631CE|Average ED Level: -92.84|ED Rating: OK|"));
        assertTrue(rows.contains("|902.50 MHz -81|* 902.75 MHz -87|"));
        // the graph has the energy line over all 101 channels and a bar per recommended channel
        assertEquals(2, graph.getSeries().size());
        // The channels step by 0.25 MHz from 902.50, as the 902.50 and 902.75 entries show, so the
        // 101st channel is 902.5 + 100 × 0.25 = 927.5 MHz.
        assertEquals(927.5, graph.getSeries().get(0).getHighestValueX(), 0.001);
        assertEquals(-100, graph.getSeries().get(0).getLowestValueY(), 0.001);
        assertEquals(-90, graph.getSeries().get(1).getHighestValueY(), 0.001);
        // A height above zero shows the graph was laid out, not only given data.
        assertTrue(graph.getHeight() > 0);
    }
}
