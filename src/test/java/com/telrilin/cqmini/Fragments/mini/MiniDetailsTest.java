/*
 * Opens the Mini screen for the mini put in the slot at launch and checks the details it shows. It
 * then presses the toolbar button and waits for the listed memory use to change. The rows helper
 * reads the RecyclerView through its adapter, so every item is checked, not only those laid out on
 * screen.
 */
package com.telrilin.cqmini.Fragments.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.Fragments.MachineScreens;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the Mini screen shows the targeted mini's details, and its toolbar button refreshes them. */
@RunWith(RobolectricTestRunner.class)
public class MiniDetailsTest {

    @After
    public void stop() {
        AppStart.api.stop();
    }

    /** The info rows the list holds, as "first second" joined by "|". */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static String rows(MainActivity activity) {
        // Posted binds and updates run first, so the adapter's count and data are current.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is made and bound for each position, because the list's children
            // cover only the rows laid out on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            shown.append("|");
            texts(row.itemView, shown);
        }
        // Each text is followed by a space, and replacing " |" removes the last space of each row:
        // texts "ID:" and "1" give "|ID: 1 " and then "|ID: 1|".
        return shown.append("|").toString().replace(" |", "|");
    }

    private static void texts(View view, StringBuilder shown) {
        // A text is added with its space before any children are walked, so texts come in
        // depth-first view order.
        if (view instanceof TextView) shown.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), shown);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTargetedMiniAndRefreshes() throws IOException {
        MainActivity activity = MachineScreens.launchWithMiniInSlot();
        MachineScreens.open(activity, R.id.settings_mini);
        // The details are read only after sent(177) holds 1.
        AppStart.await(() -> MachineScreens.sent(177).contains(1) ? true : null);
        String rows = rows(activity);
        for (String row : new String[]{"ID: 1", "Firmware: v3.9.0", "Machine State: Connected (Not Armed)", "Arm Safety Status: Safety OFF"}) {
            // The row itself is the failure message, and the bars on both sides stop a longer row
            // from matching.
            assertTrue(row, rows.contains("|" + row + "|"));
        }
        assertEquals("Mini 1", text(activity, R.id.m_name_title));
        assertEquals("12.3v", text(activity, R.id.m_display_batt_voltage));
        assertEquals("50%", text(activity, R.id.m_display_batt_percentage));

        // the toolbar button asks the mini for all its data; its memory use is then listed
        assertTrue(rows.contains("|Dynamic (Heap) SRAM Used: 0B|"));
        activity.findViewById(R.id.help_menu_button).performClick();
        // The whole list is rebuilt on each try until the row shows 12000B.
        AppStart.await(() -> rows(activity).contains("|Dynamic (Heap) SRAM Used: 12000B|") ? true : null);
        // The refresh must have sent its request with 1 as the first value.
        assertEquals(1, (int) MachineScreens.sent(81).get(0));
    }
}
