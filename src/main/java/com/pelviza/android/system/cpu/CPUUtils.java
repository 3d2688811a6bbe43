package com.pelviza.android.system.cpu;

import android.system.cpu.CPUHandler;
import android.util.Log;

import com.pelviza.android.system.cpu.exception.CPUException;

import java.io.FileNotFoundException;
import java.io.IOException;

public class CPUUtils {

	final private static String TAG = "CPUUtils";

	private static final String FILE_SYSTEM_STAT = "/proc/stat";

	/**
	 * Columns 1 to 3 (user, nice, system) count as work time. Column 0 is the "cpu" label.
	 */
	private static final int LAST_WORK_TIME_COLUMN_INDEX = 3;

	/* Calculates the cpu usage only for one line of the "system stat" file.
	 * 
	 * cpu postfix, user, nice, system, idle, iowait, irq, softirq, steal, guest
	 * cpu 492938 2705 155775 20686254 5380 4485 8096 0 0 0
	 * 
	 * At first the algo calculates the total time and the work time for both
	 * strings, then makes a subtraction of the work times/total times and
	 * calculates the percentage
	 */
	public static float getSystemCpuUsage(String oldValues, String newValues) {
		// The aggregate line has two spaces after "cpu". Collapsing them keeps the label at index
		// 0 and the counters from index 1 onward.
		oldValues = oldValues.replace("  ", " ");
		String[] lstAppOldTimes = oldValues.split(" ");
		long systemWorkTime = getSystemWorkTime(lstAppOldTimes);
		long systemTotalTime = getSystemTotalTime(lstAppOldTimes);
		
		newValues = newValues.replace("  ", " ");
		String[] lstAppNewTimes = newValues.split(" ");
		long appSystemWorkTime = getSystemWorkTime(lstAppNewTimes);
		long appSystemTotalTime = getSystemTotalTime(lstAppNewTimes);
		
		// Any unparsable counter in either line gives -1 instead of a percentage.
		if (systemWorkTime < 0 || systemTotalTime < 0 || appSystemWorkTime < 0 || appSystemTotalTime < 0)
			return -1;
		
		// Example: old work 100 and total 1000, new work 160 and total 1200, give 60 / 200 * 100 =
		// 30. This is float division, so equal totals give NaN or infinity instead of an
		// exception.
		return ((float)(appSystemWorkTime - systemWorkTime) / (float)(appSystemTotalTime - systemTotalTime)) * (float)100; 
	}

	/* Calculates the total time for one line of a "system stat" file */
	private static long getSystemTotalTime(String []lstSystemTimes) {
        long systemTotal = 0;

        // Every column after the label is summed, idle and iowait included.
        for (int idx=1; idx < lstSystemTimes.length; idx++) {
        	try {
            	systemTotal += Long.parseLong(lstSystemTimes[idx]);
        	} catch (NumberFormatException nfe) {
        		systemTotal = -1;
        		break;
        	}
        }
        
        return systemTotal;
	}

	/* Calculates the work time for one line of a "system stat" file */
	private static long getSystemWorkTime(String []lstSystemTimes) {
        long systemWorkTime = 0;

        // Only indexes 1 to LAST_WORK_TIME_COLUMN_INDEX are summed.
        for (int idx=1; idx <= LAST_WORK_TIME_COLUMN_INDEX; idx++) {
        	try {
            	systemWorkTime += Long.parseLong(lstSystemTimes[idx]);
        	} catch (NumberFormatException nfe) {
        		systemWorkTime = -1;
        		break;
        	}
        }
        
        return systemWorkTime;
	}

	/**
	 * Reads and returns all the system statistics for this boot.
	 * 
	 * @return A string with the system statistics.
	 */
	public static String readSystemStats(CPUHandler handler)
			throws CPUException {
		// A missing /proc/stat gives code 1 and any other read failure code 3.
		try {
			return handler.readFile(FILE_SYSTEM_STAT);
		} catch (FileNotFoundException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUException(1);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUException(3);
		}
	}

}
