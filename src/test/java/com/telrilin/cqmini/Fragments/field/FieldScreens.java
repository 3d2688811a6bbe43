/*
 * Static helpers that work the field setup screens as a user would. They find views by id, click,
 * swipe list rows and advance the paused main looper. They also read and write the custom games'
 * SQLite file directly. launch sets a system property that stop clears, so every test that
 * launches through here must call stop afterwards. Most helpers end with idle, so a caller can
 * assert on the screen right after calling one.
 */
package com.telrilin.cqmini.Fragments.field;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.io.IOException;
import java.time.Duration;

/** What the field setup tests do on the screens as a user: drawer, clicks, swipe menus, steppers. */
public final class FieldScreens {

    /**
     * A system property read by Robolectric; launch sets it and stop clears it.
     */
    private static final String REAL_SPINNER_SELECTION = "robolectric.useRealSpinnerSelection";

    /**
     * Holds only static helpers and is never instantiated.
     */
    private FieldScreens() {
    }

    /** Launches the app, connected to the gateway stand-in (and its Mini 1 known) or not. */
    public static MainActivity launch(boolean connected) throws IOException {
        // a spinner reports a selection on its next layout, as on a device, not from setSelection
        System.setProperty(REAL_SPINNER_SELECTION, "true");
        if (!connected) return AppStart.launch();
        MainActivity activity = AppStart.launchConnected();
        // Returns only after the machines manager reports a connected machine.
        AppStart.await(() -> activity.machinesManager.hasConnectedMachines() ? true : null); // Mini 1 answers
        return activity;
    }

    public static void stop() {
        // Cleared so the real spinner selection does not carry into later tests in the same JVM.
        System.clearProperty(REAL_SPINNER_SELECTION);
        AppStart.api.stop();
    }

    /** Opens the first field setup of the list (Default) and puts the first machine in its first slot. */
    public static RecyclerView putMiniInFirstSlot(MainActivity activity) {
        openDrawerItem(activity, R.id.settings_field_setup);
        ListView setups = activity.findViewById(R.id.savedListView);
        AppStart.await(() -> setups.getChildCount() > 0 ? true : null); // the list loads in the background
        // Row 0, menu button 0, opens that setup's details with its slot list.
        swipeMenuClick(setups, 0, 0);
        RecyclerView slots = activity.findViewById(R.id.rvMachineSlots);
        ((Spinner) slots.getChildAt(0).findViewById(R.id.fsMachineName)).setSelection(1);
        idle(); // the selection arrives with the next layout
        return slots;
    }

    public static void openDrawerItem(MainActivity activity, int id) {
        // Triggers the drawer item's action directly, without opening or swiping the drawer.
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(id, 0);
        // The looper's idle() runs every task that is due now without moving the clock, unlike
        // this class's idle, which also moves the clock 50 ms.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View root, int id) {
        // performClick skips touch handling; idle then runs whatever the click posted.
        root.findViewById(id).performClick();
        idle();
    }

    /** Lets the main looper run what is due, and the next layout pass. */
    public static void idle() {
        // Moves the paused looper's clock 50 ms forward and runs every task due within that time,
        // including those posted with short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Types a value into a SetupSettingView's field. */
    public static void setSetting(View root, int id, int value) {
        ((EditText) root.findViewById(id).findViewById(R.id.etValue)).setText(String.valueOf(value));
    }

    /** Swipes a row to the left and clicks the button at index of the menu it shows. */
    public static void swipeMenuClick(ListView list, int position, int index) {
        list.setSelection(position); // scrolled into sight
        idle();
        // Child views are counted from the first visible row, so position 5 with row 3 at the top
        // is child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        // The drag starts 10 px inside the list's right edge, at the row's vertical middle.
        float x = list.getWidth() - 10;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Two moves, to 60 and then 250 px left of the start, end in an UP at the same spot: a
        // leftward swipe of 250 px.
        touch(list, MotionEvent.ACTION_MOVE, x - 60, y);
        touch(list, MotionEvent.ACTION_MOVE, x - 250, y);
        touch(list, MotionEvent.ACTION_UP, x - 250, y);
        ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(index).performClick();
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now; obtain takes the event from a pool, which is why
        // it is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static SQLiteDatabase roomDb(Context context) {
        // Opens the file named CQDatabase directly by its path rather than through Room; every
        // caller closes it.
        return SQLiteDatabase.openDatabase(context.getDatabasePath("CQDatabase").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** The custom games' (Room) database: the rows of a query, columns joined by ",", rows by "|"; null for none. */
    public static String room(Context context, String sql) {
        // The cursor and then the database close when the block ends, even if the query fails.
        try (SQLiteDatabase db = roomDb(context); Cursor c = db.rawQuery(sql, null)) {
            StringBuilder rows = new StringBuilder();
            while (c.moveToNext()) {
                // Example: rows (Mini 1, 1) and (Mini 2, 2) give "Mini 1,1|Mini 2,2"; a null
                // column is appended as the text null.
                for (int i = 0; i < c.getColumnCount(); i++) rows.append(i > 0 ? "," : "").append(c.getString(i));
                // The isLast check keeps a separator off the end.
                if (!c.isLast()) rows.append('|');
            }
            // An empty result returns null, which lets AppStart.await poll a query with != null.
            return rows.length() == 0 ? null : rows.toString();
        }
    }

    public static void roomWrite(Context context, String sql) {
        try (SQLiteDatabase db = roomDb(context)) {
            // Runs one statement; the database then closes.
            db.execSQL(sql);
        }
    }
}
