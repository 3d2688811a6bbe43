/*
 * Stateless static helpers. The two position lookups return resource ids, not colour values or
 * drawables, so callers still resolve them through resources.
 */
package com.telrilin.cqmini.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

import com.telrilin.cqmini.R;

/**
 * Small screen helpers: short toasts, dp to pixels, and the colour and silhouette that mark a
 * player by position (1 is the first player).
 */
public class UiUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static int convertDpToPx(Context context, int dp) {
        // applyDimension multiplies by the display density and Math.round gives whole pixels: at
        // density 1.5, 15 dp is 22.5 and rounds to 23 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** Colour resource of the player at this position, in the players' colour order. */
    public static int getColorByPlayerPosition(int position) {
        // Positions 1 to 4 each have a colour; 0, negatives and 5 upward all share grey.
        switch (position) {
            case 1:
                return R.color.regular_red;
            case 2:
                return R.color.blue;
            case 3:
                return R.color.green;
            case 4:
                return R.color.purple;
            default:
                return R.color.grey;
        }
    }

    /** Silhouette drawable of the player at this position. */
    public static int getPlayerImageByPosition(int position) {
        // Positions 1 to 5 have their own silhouette; every other position, 6 included, gets the
        // sixth.
        switch (position) {
            case 1:
                return R.drawable.ic_silhouette_1;
            case 2:
                return R.drawable.ic_silhouette_2;
            case 3:
                return R.drawable.ic_silhouette_3;
            case 4:
                return R.drawable.ic_silhouette_4;
            case 5:
                return R.drawable.ic_silhouette_5;
            default:
                return R.drawable.ic_silhouette_6;
        }
    }
}
