/*
 * Resolves the app's colour resources into packed ARGB ints through the activity's application
 * context, so other code can use them without a Context. Each instance gets its own copies in
 * instance fields. Constructing one also rewrites the shared static fields, which other classes
 * read directly, such as ClayOnScreen for its paint colour. The static fields stay 0, which is
 * fully transparent, until the first Colors is constructed, so code that reads them must run after
 * that.
 */
package com.telrilin.cqmini;

import androidx.core.content.ContextCompat;

public class Colors {

    /**
     * The instance copies cover only part of the static set: purple, teal and the two extra-light
     * greys exist only as statics.
     */
    public int BLUE;
    public int DARK_BLUE;
    public int GREEN;
    public int DARK_GREEN;
    public int ORANGE;
    public int DARK_ORANGE;
    public int WHITE;

    public int LIGHT_GREY;
    public int DARK_GREY;
    public int GREY;
    public int BLACK;
    public int CLEAR;
    public int RED;

    /**
     * Shared copies filled in by the constructor; a later construction overwrites them.
     */
    public static int BLUE_STATIC;
    public static int DARK_BLUE_STATIC;
    public static int GREEN_STATIC;
    public static int DARK_GREEN_STATIC;
    public static int ORANGE_STATIC;
    public static int DARK_ORANGE_STATIC;
    public static int WHITE_STATIC;
    public static int LIGHT_GREY_STATIC;
    public static int X_LIGHT_GREY_STATIC;
    public static int XX_LIGHT_GREY_STATIC;
    public static int DARK_GREY_STATIC;
    public static int GREY_STATIC;
    public static int BLACK_STATIC;
    public static int CLEAR_STATIC;
    public static int RED_STATIC;

    public static int PURPLE_STATIC;
    public static int TEAL_STATIC;

    /**
     * Each construction reads every resource again from the application context's current
     * configuration.
     */
    public Colors(MainActivity mainActivity) {
        BLUE = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.blue);
        DARK_BLUE = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.darkblue);
        GREEN = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.green);
        DARK_GREEN = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.darkgreen);
        ORANGE = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.orange);
        DARK_ORANGE = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.darkorange);
        WHITE = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.white);
        LIGHT_GREY = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.lightgrey);
        DARK_GREY = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.darkgrey);
        GREY = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.grey);
        BLACK = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.black);
        CLEAR = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.clear);
        RED = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.red);

        // Repeats the same lookups for the static fields, so the instance and static values agree
        // after construction.
        BLUE_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.blue);
        DARK_BLUE_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.darkblue);
        GREEN_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.green);
        DARK_GREEN_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.darkgreen);
        ORANGE_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.orange);
        DARK_ORANGE_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.darkorange);
        WHITE_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.white);
        LIGHT_GREY_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.lightgrey);
        X_LIGHT_GREY_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.xlightgrey);
        XX_LIGHT_GREY_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.xxlightgrey);
        DARK_GREY_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.darkgrey);
        GREY_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.grey);
        BLACK_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.black);
        CLEAR_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.clear);
        RED_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.red);
        PURPLE_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.purple);
        TEAL_STATIC = ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.teal);
    }
}
