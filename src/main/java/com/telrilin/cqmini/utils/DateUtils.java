/*
 * Formats the current Date with a new SimpleDateFormat on each call, so no formatter is shared
 * between threads.
 */
package com.telrilin.cqmini.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * The current time as the database stores update times, in DBGamesHelper's
     * getCurrentTimeUsingDate format.
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date());
    }
}
