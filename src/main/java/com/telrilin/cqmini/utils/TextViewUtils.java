/*
 * Builds the two centered, white text views that show a machine's name and its clay count, each
 * full width with wrapped height inside a LinearLayout.
 */
package com.telrilin.cqmini.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrilin.cqmini.R;

public class TextViewUtils {

    /**
     * The view id is set to the slot id so the name label can be looked up by that id. The
     * clay-count view gets no id.
     */
    public static TextView createMachineNameTextView(Context context, int machineSlotId, String machineName) {
        final TextView tv = new TextView(context);
        tv.setId(machineSlotId);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setText(machineName);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        // getDimension returns pixels, and dividing by density turns them back into dp.
        // setTextSize takes that number as sp, so a 14dp dimension shows as 14sp and follows the
        // user's font scale.
        tv.setTextSize(context.getResources().getDimension(R.dimen.text_size_s) / context.getResources().getDisplayMetrics().density);

        return tv;
    }

    public static TextView createMachineClayCountTextView(Context context, int clayCount) {
        final TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setText(context.getString(R.string.format_clay_count, clayCount));
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv.setTextSize(context.getResources().getDimension(R.dimen.text_size_s) / context.getResources().getDisplayMetrics().density);

        return tv;
    }
}
