package com.telrilin.cqmini.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class Utils {

    /**
     * Returns a value from 0 up to max_value minus one; max_value must be positive or nextInt
     * throws.
     */
    public static Integer getRandomNumberFromRange( final int max_value ){
        Random r = new Random();
        return r.nextInt(max_value);
    }

    public static ArrayList<Integer> genListOfRotationsFromRangeWithExceptions(final int first_angle, final int second_angle, final ArrayList<Integer> exceptions ) {
        ArrayList<Integer> rotations = new ArrayList<>();

        // Ascending range: past ROTATION_MAX the counter restarts at 0.
        if (first_angle < second_angle ) {
            // if the starting angle is smaller than the final angle then go from first angle up to second angle
            for (int i = first_angle; i <= second_angle; i++) {
                if ( i > Constants.ROTATION_MAX) {
                    i = 0;
                }
                if ( !exceptions.contains(i) ) {
                    rotations.add(i);
                }
            }
        } else if (first_angle > second_angle) {
            // The loop counts down from second_angle, so the condition i <= first_angle stays true
            // until i drops under ROTATION_MIN and is moved past first_angle.
            for (int i = second_angle; i <= first_angle; i--) {

                // go from the second angle down to the minimum angle value before crossing 0
                if ( i < Constants.ROTATION_MIN ) {
                    // jump past the first angle so the outer loop ends
                    i = ( first_angle + 2 );
                    // process from the first angle up to the maximum angle at this point
                    for ( int j = first_angle; j < Constants.ROTATION_MAX; j++ ){
                        if ( !exceptions.contains(j) ) {
                            rotations.add(j);
                        }
                    }
                }
                else {
                    if ( !exceptions.contains(i) ) {
                        rotations.add(i);
                    }
                }
            }
        } else if ( !exceptions.contains(second_angle) ) {
            rotations.add(second_angle);
        }
        return rotations;
    }

    public static ArrayList<Integer> genListOfRollsFromRange(final int first_angle, final int second_angle) {
        ArrayList<Integer> rollAngles = new ArrayList<>();

        if (second_angle > first_angle ) {
            // CW direction
            for (int i = first_angle; i <= second_angle; i++) {
                // At 361 the counter restarts at 0; the loop then runs on up to second_angle, so
                // if second_angle is 361 or more it never ends.
                if ( i == 361) {
                    i = 0;
                }
                rollAngles.add(i);
            }
        } else if (second_angle < first_angle) {
            // CCW direction
            if ( second_angle < 0 ) {
                // go from the negative second_angle up to first_angle
                for (int i = second_angle; i <= first_angle; i++) {
                    if ( i == 361 ) {
                        i = 0;
                    }
                    rollAngles.add(i);
                }
            }
            else {
                for (int i = second_angle; i <= first_angle; i--) {
                    // go from the second angle down to the minimum angle value before crossing 0
                    if ( i == -1 ) {
                        // jump past the first angle so the outer loop ends
                        i = ( first_angle + 2 );
                        // process from the first angle up to 359 at this point
                        for ( int j = first_angle; j <= 359; j++ ){
                            rollAngles.add(j);
                        }
                    }
                    else {
                        rollAngles.add(i);
                    }
                }
            }
        } else {
            rollAngles.add(second_angle);
        }
        return rollAngles;
    }

    public static ArrayList<Integer> genListOfTiltsFromRange(final int first_angle, final int second_angle) {
        ArrayList<Integer> tiltAngles = new ArrayList<>();

        if (second_angle > first_angle ) {
            // CW direction
            for (int i = first_angle; i <= second_angle; i++) {
                // At 361 the counter restarts at 0; if second_angle is 361 or more the loop never
                // ends.
                if ( i == 361) {
                    i = 0;
                }
                tiltAngles.add(i);
            }
        } else if (second_angle < first_angle) {
            // CCW direction
            for (int i = second_angle; i <= first_angle; i--) {
                // go from the second angle down to the minimum angle value before crossing 0
                if ( i < 0 ) {
                    // jump past the first angle so the outer loop ends
                    i = ( first_angle + 2 );
                    // process from the first angle up to 359 at this point
                    for ( int j = first_angle; j <= 359; j++ ){
                        tiltAngles.add(j);
                    }
                }
                else {
                    tiltAngles.add(i);
                }
            }
        } else {
            tiltAngles.add(second_angle);
        }
        return tiltAngles;
    }

    public static void showToast( final Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
