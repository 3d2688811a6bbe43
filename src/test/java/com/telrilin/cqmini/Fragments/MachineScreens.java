/*
 * Helpers the screen tests share: launching with minis set into field-setup slots, opening drawer
 * screens, answering dialogs, tapping the machine bar and reading what the gateway received. Every
 * helper that acts on the UI ends by idling Robolectric's main looper, so posted work such as
 * fragment transactions and click handlers has run before the caller asserts. Packets are read
 * from AppStart.gateway.received, where byte 1 is the command code and, for sent, bytes 2 and 3
 * form the target id.
 */
package com.telrilin.cqmini.Fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.io.IOException;

import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the machine-screen job tests. */
public class MachineScreens {

    /** Starts the app connected to the gateway, with Mini 1 in slot 1 of the active field setup. */
    public static MainActivity launchWithMiniInSlot() throws IOException {
        return launchWithMinisInSlots(1);
    }

    /** Starts the app connected to the gateway with minis 1..count adopted, in slots 1..count. */
    public static MainActivity launchWithMinisInSlots(int count) throws IOException {
        MainActivity activity = AppStart.launchConnected();
        DBGamesHelper db = new DBGamesHelper(activity);
        for (int id = 1; id <= count; id++) {
            // Mini 1 is not added here, only written into slot 1, so it must already be connected
            // by launchConnected; the count awaited below includes it.
            if (id > 1) AppStart.gateway.addMini(id, "Mini " + id, true);
            ContentValues slot = new ContentValues();
            slot.put("MachineID", "Mini " + id);
            db.updateMachineSlot(db.getActiveFieldSetupId(), id, slot);
        }
        // Slots are written to the database first. Once every mini is connected,
        // setupActiveFieldSetupMachinesData reads them, and the second await holds until all count
        // minis are targeted.
        AppStart.await(() -> activity.machinesManager.getConnectedMachinesCount() == count ? true : null);
        activity.machinesManager.setupActiveFieldSetupMachinesData();
        AppStart.await(() -> activity.machinesManager.getTargetMachinesCount() == count ? true : null);
        return activity;
    }

    public static void open(MainActivity activity, int drawerItem) {
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(drawerItem, 0);
        // The drawer's screen change is posted, so the new screen exists only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the positive button of the latest alert dialog (platform or AppCompat). */
    public static void yes() {
        // Idling first lets a dialog posted by the last click be shown. The cast follows the
        // dialog's type, platform or AppCompat, because the two AlertDialog classes are unrelated
        // types.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive button's listener posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The commands the gateway got with this code, in order, as a list of target ids. */
    public static java.util.List<Integer> sent(int command) {
        java.util.List<Integer> targets = new java.util.ArrayList<>();
        for (byte[] p : AppStart.gateway.received) {
            // Masking with 0xFF reads each byte as 0 to 255 before the shift, so bytes 0x00 0x02
            // give target 2 and 0x01 0x00 give 256. Packets shorter than 4 bytes are skipped.
            if (p.length >= 4 && (p[1] & 0xFF) == command) targets.add(((p[2] & 0xFF) << 8) | (p[3] & 0xFF));
        }
        return targets;
    }

    /** The rows of a list container, each as its texts with single spaces, between "|". */
    public static String rows(android.view.ViewGroup list) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder("|");
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            // Trimming and collapsing whitespace turns a row's texts into one line with single
            // spaces, such as "902.50 MHz -81". The "|" on each side lets callers match whole rows
            // with contains.
            shown.append(row.toString().trim().replaceAll("\\s+", " ")).append("|");
        }
        return shown.toString();
    }

    public static void texts(android.view.View view, StringBuilder shown) {
        // Only TextViews with some text add to the row, so blank labels contribute nothing.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).length() > 0) shown.append(((android.widget.TextView) view).getText()).append(' ');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts(((android.view.ViewGroup) view).getChildAt(i), shown);
        }
    }

    /** Taps a button of the machine bar: 0 is "All", then the minis in slot order. */
    public static void tapBar(MainActivity activity, int index) {
        androidx.recyclerview.widget.RecyclerView bar = activity.findViewById(R.id.rv_machine_order);
        // getChildAt only reaches item views the RecyclerView has laid out, so the index counts
        // from the first item shown.
        bar.getChildAt(index).findViewById(R.id.machine_item_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The packets the gateway got with this command, in order. */
    public static java.util.List<byte[]> packets(int command) {
        java.util.List<byte[]> found = new java.util.ArrayList<>();
        // Unlike sent, only two bytes are needed here, so short packets with a matching code are
        // kept too.
        for (byte[] p : AppStart.gateway.received) if (p.length >= 2 && (p[1] & 0xFF) == command) found.add(p);
        return found;
    }
}
