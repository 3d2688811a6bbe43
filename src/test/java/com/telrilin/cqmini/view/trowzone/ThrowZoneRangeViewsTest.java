/*
 * Drives RollView and TiltView through setupListener, setLimits and setCurrentProgress. For the
 * roll view it also sends touch events to the RangeSeekBar after a fixed measure and layout. Every
 * report goes through hear, which stores the larger value first, and the checks look at the last
 * entry or at the count. The indicator texts of the bar's thumbs are compared with the app's
 * format strings.
 */
package com.telrilin.cqmini.view.trowzone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.jaygoo.widget.RangeSeekBar;
import com.telrilin.cqmini.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The roll and tilt views turn their range seek bar's thumbs into degrees, larger first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThrowZoneRangeViewsTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Reports in arrival order; each entry holds the larger value, then the smaller.
     */
    private final List<int[]> heard = new ArrayList<>();

    /**
     * Matches a Kotlin function type, so it returns Unit.INSTANCE.
     */
    private Unit hear(int larger, int smaller) {
        heard.add(new int[] {larger, smaller});
        return Unit.INSTANCE;
    }

    @Test
    public void rollThumbDraggedPastTheOtherReportsDegrees() {
        RollView roll = new RollView(context);
        roll.setupListener(this::hear);
        roll.setLimits(-30, 30);
        roll.setCurrentProgress(-10, 20);
        // Set as -10 and 20, reported as 20 then -10.
        assertArrayEquals(new int[] {20, -10}, heard.get(heard.size() - 1));

        // a 224 px bar: the 24 px thumbs' centres run from x 12 (-30 degrees) to x 212 (30 degrees)
        RangeSeekBar bar = roll.findViewById(R.id.rangeSeekBar);
        bar.measure(View.MeasureSpec.makeMeasureSpec(224, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 224, 60);
        // x 80 maps to (80 - 12) / 200 * 60 - 30, about -10, so the down event grabs the -10
        // thumb.
        touch(bar, MotionEvent.ACTION_DOWN, 80);
        // Dragged to x 212, the 30 degree end, past the other thumb at 20.
        touch(bar, MotionEvent.ACTION_MOVE, 212);
        touch(bar, MotionEvent.ACTION_UP, 212);
        // The thumbs now stand at 20 and 30, reported as 30 then 20, and the left thumb's label
        // reads 30.
        assertArrayEquals(new int[] {30, 20}, heard.get(heard.size() - 1));
        assertEquals(context.getString(R.string.setup_game_rotate_in_degree_format, 30),
                bar.getLeftSeekBar().getIndicatorText());
    }

    @Test
    public void tiltOrdersReversedLimitsAndIgnoresProgressOutsideThem() {
        TiltView tilt = new TiltView(context);
        tilt.setupListener(this::hear);
        // The limits are given reversed, 60 then 40.
        tilt.setLimits(60, 40);
        tilt.setCurrentProgress(55, 45);
        // Progress of 55 and 45 lies inside 40 to 60 and is reported larger first.
        assertArrayEquals(new int[] {55, 45}, heard.get(heard.size() - 1));
        RangeSeekBar bar = tilt.findViewById(R.id.rangeSeekBar);
        assertEquals(context.getString(R.string.setup_min_tilt, 45), bar.getLeftSeekBar().getIndicatorText());

        // beyond the limits the bar refuses the progress: nothing is reported, the labels say so
        int before = heard.size();
        // 70 lies above the upper limit of 60.
        tilt.setCurrentProgress(45, 70);
        assertEquals(before, heard.size());
        assertEquals(context.getString(R.string.setup_max_tilt, 70), bar.getRightSeekBar().getIndicatorText());
    }

    private static void touch(View view, int action, float x) {
        // y 40 falls inside the 60 px bar height; both timestamps are the current uptime and the
        // meta state is 0.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 40, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
