package com.pelviza.android.system.cpu;

import android.content.Context;
import android.system.cpu.CPUHandler;
import android.system.cpu.CPUTemperatureListenerImpl;
import android.util.Log;

import com.pelviza.android.system.cpu.exception.CPUException;
import com.pelviza.android.system.cpu.exception.CPUTemperatureException;
import com.pelviza.android.system.cpu.exception.NoSuchCoreException;
import com.pelviza.android.system.cpu.exception.UnsupportedCommandException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>The {@code CPUManager} is the class to interact with the CPU of the
 * device. Using this manager you can do the following operations:</p>
 *
 * <ul>
 *   <li>Get useful information like the hot/critical CPU temperature, number of
 *   CPU cores, maximum/minimum frequencies, current frequency, scaling
 *   frequencies, Linux kernel's governor, etc.</li>
 *   <li>Modify the frequencies or the Linux kernel's governor.</li>
 *   <li>Get the current CPU usage.</li>
 *   <li>Modify the hot/critical CPU temperatures.</li>
 *   <li>Subscribe a temperature listener to receive temperature updates.</li>
 * </ul>
 *
 * @see Governor
 * @see ICPUTemperatureListener
 */
public class CPUManager {

	private static final String TAG = "CPUManager";

	// Constants.
	private static final String PATTERN_END_LINE = "\\n";

	private static final String SETTING_VALUE_ENABLED = "1";
	private static final String SETTING_VALUE_DISABLED = "0";

	private static final String ERROR_MIN_SCALING_GREATER_THAN_MAX =
			"Minimum scaling frequency cannot be greater than the maximum scaling frequency.";
	private static final String ERROR_MAX_SCALING_SMALLER_THAN_MIN = 
			"Maximum scaling frequency cannot be smaller than the minimum scaling frequency.";
	private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
	private static final String ERROR_LISTENER_NULL = "Listener cannot be null";
	private static final String ERROR_UNSUPPORTED_GOVERNOR =
			"Unsupported governor type '%s'. See #getAvailableGovernorTypes().";
	private static final String ERROR_UNSUPPORTED_FREQUENCY =
			"Unsupported frequency '%s'KHz. See #getAvailableFrequencies(), " +
			"#getMinFrequency() and #getMaxFrequency.";
	private static final String ERROR_ENABLE_CORE_ZERO =
			"You cannot enable/disable core 0.";
	private static final String ERROR_INVALID_TEMP_INTERVAL =
			"Invalid interval value, cannot be less than " +
			CPUManager.MINIMUM_TEMP_INTERVAL + " milliseconds";

	// Paths.
	private static final String PATH_CORE = 
			"/sys/devices/system/cpu/cpu%s/";
	private static final String PATH_CORE_SETTINGS = 
			"/sys/devices/system/cpu/cpu%s/cpufreq/";

	// Settings.
	private static final String SETTING_CURRENT_FREQUENCY =
			PATH_CORE_SETTINGS + "cpuinfo_cur_freq";
	private static final String SETTING_CPU_ONLINE =
			PATH_CORE + "online";
	private static final String SETTING_MIN_FREQUENCY =
			PATH_CORE_SETTINGS + "cpuinfo_min_freq";
	private static final String SETTING_MAX_FREQUENCY =
			PATH_CORE_SETTINGS + "cpuinfo_max_freq";
	private static final String SETTING_MIN_SCALING_FREQUENCY =
			PATH_CORE_SETTINGS + "scaling_min_freq";
	private static final String SETTING_MAX_SCALING_FREQUENCY =
			PATH_CORE_SETTINGS + "scaling_max_freq";
	private static final String SETTING_SET_FREQUENCY =
			PATH_CORE_SETTINGS + "scaling_setspeed";
	private static final String SETTING_TRANSITION_LATENCY =
			PATH_CORE_SETTINGS + "cpuinfo_transition_latency";
	private static final String SETTING_AVAILABLE_FREQUENCIES =
			PATH_CORE_SETTINGS + "scaling_available_frequencies";
	private static final String SETTING_GOVERNOR =
			PATH_CORE_SETTINGS + "scaling_governor";
	private static final String SETTING_AVAILABLE_GOVERNORS =
			PATH_CORE_SETTINGS + "scaling_available_governors";
	private static final String SETTING_BOOST_PULSE =
			"/sys/devices/system/cpu/cpufreq/interactive/boostpulse";

	/**
	 * Constant for the minimum interval (in milliseconds) to register listeners
	 * on @link ICPUTemperatureListener using the @link
	 * #registerListener(ICPUTemperatureListener, long) method.
	 */
	public static final int MINIMUM_TEMP_INTERVAL = 1000;

	/**
	 * Default elapse value to pass to CPU usage getter methods indicating the
	 * period to observe and take the CPU usage measurement from.
	 */
	public static final int DEFAULT_USAGE_ELAPSE = 300;

	// Variables.
	private CPUHandler handler = null;

	// Cached variables.
	private int numberOfCores = -1;
	private ArrayList<Integer> availableFrequencies = new ArrayList<Integer>();
	private ArrayList<GovernorType> availableGovernorTypes = new ArrayList<GovernorType>();
	private Governor governor = null;

	private HashMap<ICPUTemperatureListener, CPUTemperatureListenerImpl> listeners =
			new HashMap<ICPUTemperatureListener, CPUTemperatureListenerImpl>();

	/**
	 * Class constructor.
	 *
	 * @param context The Android application context.
	 * 
	 * @throws NullPointerException If {@code context == null}.
	 *
	 * @see Context
	 */
	public CPUManager(Context context) {
		if (context == null) {
			Log.e(TAG, ERROR_CONTEXT_NULL);
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		}

		// Every sysfs and procfs access in this class goes through this handler, so it is fetched
		// once here and shared with each Governor that createGovernor builds.
		handler = (CPUHandler)context.getSystemService("cpu");
	}

	/* Throws exception if the given interval is less than minimum allowed. */
	private void checkInterval(long interval) {
		if (interval < MINIMUM_TEMP_INTERVAL) {
			Log.e(TAG, ERROR_INVALID_TEMP_INTERVAL);
			throw new IllegalArgumentException(ERROR_INVALID_TEMP_INTERVAL);
		}
	}

	/* Throws exception if the given listener is {@code null}. */
	private void checkListener(ICPUTemperatureListener listener) {
		if (listener == null) {
			Log.e(TAG, ERROR_LISTENER_NULL);
			throw new NullPointerException(ERROR_LISTENER_NULL);
		}
	}

	/* Returns a new Governor object given the governor type. */
	private Governor createGovernor(GovernorType type) {
		// The default label falls through to UNKNOWN, so any type without its own case still
		// yields a usable GovernorUnknown instead of leaving the variable unassigned.
		Governor governor;

		switch (type) {
		default:
		case UNKNOWN:
			governor = new GovernorUnknown(handler == null ? null : handler);
			break;
		case PERFORMANCE:
			governor = new GovernorPerformance(handler);
			break;
		case POWERSAVE:
			governor = new GovernorPowerSave(handler);
			break;
		case USERSPACE:
			governor = new GovernorUserSpace(handler);
			break;
		case ONDEMAND:
			governor = new GovernorOnDemand(handler);
			break;
		case CONSERVATIVE:
			governor = new GovernorConservative(handler);
			break;
		case INTERACTIVE:
			governor = new GovernorInteractive(handler);
			break;
		}

		return governor;
	}

	/* Generates path to retrieve setting information. */
	private String getSettingPath(String pathTemplate, int core) {
		// The core number fills the %s of the template, so core 2 with PATH_CORE_SETTINGS gives
		// "/sys/devices/system/cpu/cpu2/cpufreq/".
		return String.format(pathTemplate, core);
	}

	/* Attempts to read setting file. */
	private String readFile(String path) throws CPUException {
		// A missing file maps to CPUException code 1 and any other read failure to code 2, so
		// callers can tell an absent setting from an I/O error.
		try {
			return handler.readFile(path);
		} catch (FileNotFoundException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUException(1);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUException(2);
		}
	}

	/* Attempts to write setting file. */
	private void writeFile(String path, String value) throws CPUException {
		// A missing file maps to code 1 and any other write failure to code 3, which separates
		// write failures from read failures (code 2).
		try {
			handler.writeFile(path, value);
		} catch (FileNotFoundException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUException(1);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUException(3);
		}
	}

	/**
	 * Runs a pulse of high power in the CPU. This has an effect only on the
	 * interactive governor.
	 *
	 * @throws CPUException If there is any error trying to boost the CPU or
	 *                      to load the governor info.
	 * @throws UnsupportedCommandException If the running governor is not
	 *                                     {@code GovernorType.INTERACTIVE}.
	 */
	public void boostPulse()
			throws UnsupportedCommandException, CPUException {
		// Command only supported when using 'interactive' governor.
		if (getGovernor().getGovernorType() != GovernorType.INTERACTIVE) {
			UnsupportedCommandException e = new UnsupportedCommandException();
			Log.e(TAG, e.getMessage());
			throw e;
		}

		// Perform the boost pulse.
		writeFile(SETTING_BOOST_PULSE, SETTING_VALUE_ENABLED);
	}

	/**
	 * Disables the CPU core with the given ID.
	 *
	 * @param core The CPU core ID.
	 * 
	 * @throws NoSuchCoreException If the core ID does not exists.
	 * @throws CPUException If there is an error trying to disable the core.
	 * @throws IllegalArgumentException If {@code core < 1} (CPU core 0 cannot
	 *                                  be disabled).
	 */
	public void disableCore(int core) throws NoSuchCoreException, CPUException {
		// Cannot disable core 0 (always on).
		if (core < 1) {
			Log.e(TAG, ERROR_ENABLE_CORE_ZERO);
			throw new IllegalArgumentException(ERROR_ENABLE_CORE_ZERO);
		}

		// Disable the CPU core.
		if (core >= getNumberOfCores()) {
			NoSuchCoreException e = new NoSuchCoreException(core);
			Log.e(TAG, e.getMessage());
			throw e;
		}

		writeFile(getSettingPath(SETTING_CPU_ONLINE, core), SETTING_VALUE_DISABLED);
	}

	/**
	 * Enables the CPU core with the given ID.
	 *
	 * @param core CPU core ID.
	 * 
	 * @throws NoSuchCoreException If the core ID does not exists.
	 * @throws IllegalArgumentException If {@code core < 1} (CPU core 0 cannot
	 *                                  be enabled).
	 * @throws CPUException If there is an error trying to enable the core.
	 */
	public void enableCore(int core) throws NoSuchCoreException, CPUException {
		// Cannot enable core 0, it is always on.
		if (core < 1) {
			Log.e(TAG, ERROR_ENABLE_CORE_ZERO);
			throw new IllegalArgumentException(ERROR_ENABLE_CORE_ZERO);
		}

		// Enable the CPU core.
		if (core >= getNumberOfCores()) {
			NoSuchCoreException e = new NoSuchCoreException(core);
			Log.e(TAG, e.getMessage());
			throw e;
		}

		writeFile(getSettingPath(SETTING_CPU_ONLINE, core), SETTING_VALUE_ENABLED);
	}

	/**
	 * Returns a list with the available CPU frequencies.
	 *
	 * @return List with the available CPU frequencies.
	 * 
	 * @throws CPUException If there is an error loading the available
	 *                      frequencies data.
	 */
	public ArrayList<Integer> getAvailableFrequencies() throws CPUException {
		// A non-empty field list is returned as it is, without reading the file again.
		if (!availableFrequencies.isEmpty())
			return availableFrequencies;
		
		// Read available frequencies from the CPU.
		ArrayList<Integer> frequencies = new ArrayList<Integer>();
		// Only core 0's file is read, and its list is used as the one set of frequencies for the
		// whole CPU.
		String data = readFile(getSettingPath(SETTING_AVAILABLE_FREQUENCIES, 0));

		// Parse frequencies.
		for (String frequency : data.split(" ")) {
			// Tokens that are not plain integers are skipped, so the result can be empty but never
			// holds a bad value.
			try {
				frequencies.add(Integer.parseInt(frequency));
			} catch (NumberFormatException e) {}
		}

		return frequencies;
	}

	/**
	 * Returns the list of the available Linux kernel's governor types.
	 *
	 * @return List with the available governor types.
	 * 
	 * @throws CPUException If there is an error loading the available
	 *                      governor types.
	 *
	 * @see GovernorType
	 */
	public ArrayList<GovernorType> getAvailableGovernorTypes()
			throws CPUException {
		// A non-empty field list is returned as it is, without reading the file again.
		if (!availableGovernorTypes.isEmpty())
			return availableGovernorTypes;

		// Read available governors from the CPU.
		ArrayList<GovernorType> governorTypes = new ArrayList<GovernorType>();
		String data = readFile(getSettingPath(SETTING_AVAILABLE_GOVERNORS, 0));

		// Parse governors.
		for (String id : data.split(" "))
			if (GovernorType.getByID(id) != GovernorType.UNKNOWN)
				governorTypes.add(GovernorType.getByID(id));

		return governorTypes;
	}

	/**
	 * Returns the all cores CPU usage expressed as a percentage with a 300ms
	 * observation period.
	 *
	 * @return The CPU usage percentage (0~100).
	 * 
	 * @throws CPUException If there is an error loading the stats to calculate
	 *                      the CPU usage.
	 */
	public float getCPUUsage() throws CPUException {
		return getCPUUsage(DEFAULT_USAGE_ELAPSE);
	}

	/**
	 * Returns the all cores CPU usage in percentage, with an observation
	 * period of time.
	 *
	 * @param elapse The elapsed time between two points in time
	 *               (in milliseconds).
	 *
	 * @return The all cores CPU usage (0~100).
	 * 
	 * @throws CPUException If there is an error loading the stats to calculate
	 *                      the CPU usage.
	 */
	public float getCPUUsage(long elapse) throws CPUException {
		// Index 0 of the usage list is the aggregate "cpu" line. -1 signals that no stats were
		// available.
		ArrayList<Float> lstUsages = getUsage(elapse);
		if (lstUsages == null || lstUsages.size() == 0)
			return -1;
		return lstUsages.get(0);
	}

	/**
	 * Returns the CPU usage of the core with the given ID, in percentage,
	 * with a 300ms observation period.
	 *
	 * @param core The CPU core ID.
	 *
	 * @return The CPU usage (0~100).
	 * 
	 * @throws NoSuchCoreException If there is no core with the given ID.
	 * @throws CPUException If there is an error loading the stats to calculate
	 *                      the CPU usage.
	 */
	public float getCoreUsage(int core)
			throws NoSuchCoreException, CPUException {
		return getCoreUsage(core, DEFAULT_USAGE_ELAPSE);
	}

	/**
	 * Returns the CPU usage of the core with the given ID.
	 *
	 * @param core The CPU core ID.
	 * @param elapse The elapsed time between two points in time
	 *               (in milliseconds).
	 *
	 * @return The CPU usage (0~100).
	 * 
	 * @throws NoSuchCoreException If there is no core with the given ID.
	 * @throws CPUException If there is an error loading the stats to calculate
	 *                      the CPU usage.
	 */
	public float getCoreUsage(int core, long elapse)
			throws NoSuchCoreException, CPUException {

		// Check core ID is valid.
		if (core >= getNumberOfCores() || core < 0) {
			NoSuchCoreException e = new NoSuchCoreException(core);
			Log.e(TAG, e.getMessage());
			throw e;
		}

		ArrayList<Float> lstUsages = getUsage(elapse);
		// Per-core values are shifted by one because index 0 holds the aggregate. For core 1 the
		// list needs at least 3 entries, and index 2 is read.
		if (lstUsages == null || lstUsages.size() < (core + 2))
			return -1;
		return lstUsages.get(core + 1);
	}

	/**
	 * Returns the CPU critical temperature (in Celsius degrees).
	 *
	 * @return Current critical CPU temperature (in Celsius degrees).
	 *
	 * @throws CPUTemperatureException If there is an error trying to get
	 *                                 the critical temperature.
	 */
	public float getCriticalTemperature() throws CPUTemperatureException {
		// The false flag is passed to the handler unchanged, the same as in every other
		// temperature call in this class.
		try {
			return handler.getCriticalTemperature(false);
		} catch (FileNotFoundException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUTemperatureException(1);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUTemperatureException(2);
		}
	}

	/**
	 * Returns the current temperature of the CPU (in Celsius degrees).
	 *
	 * @return The current temperature of the CPU (in Celsius degrees).
	 *
	 * @throws CPUTemperatureException If there is an error trying to get
	 *                                 the temperature.
	 */
	public float getCurrentTemperature() throws CPUTemperatureException {
		try {
			return handler.getCurrentTemperature(false);
		} catch (FileNotFoundException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUTemperatureException(1);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUTemperatureException(2);
		}
	}

	/**
	 * Returns the CPU current frequency (in KHz).
	 *
	 * @return Current CPU frequency (in KHz).
	 * 
	 * @throws CPUException If there is an error loading the stats to obtain
	 *                      the current CPU frequency.
	 * 
	 * @see #getAvailableFrequencies()
	 */
	public int getFrequency() throws CPUException {
		// As with the other integer getters, text that does not parse gives -1 rather than an
		// exception.
		String data = readFile(getSettingPath(SETTING_CURRENT_FREQUENCY, 0));
		try {
			return Integer.parseInt(data);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Returns the Linux kernel's governor running in the CPU.
	 *
	 * @return The Linux kernel's governor running in the CPU.
	 * 
	 * @throws CPUException If there is an error loading the governor info.
	 *
	 * @see Governor
	 */
	public Governor getGovernor() throws CPUException {
		// After the first read, the governor is cached. A change made outside this instance is not
		// picked up until setGovernorType replaces the cache.
		if (governor != null)
			return governor;

		// Read the current governor from the CPU.
		String data = readFile(getSettingPath(SETTING_GOVERNOR, 0));

		// Text with no matching GovernorType yields a GovernorUnknown through the default branch
		// of createGovernor.
		governor = createGovernor(GovernorType.getByID(data));

		return governor;
	}

	/**
	 * Returns the type of the Linux kernel's governor running in the CPU.
	 *
	 * @return The type of Linux kernel's governor in use.
	 * 
	 * @throws CPUException If there is an error loading the governor type.
	 *
	 * @see GovernorType
	 */
	public GovernorType getGovernorType() throws CPUException {
		return getGovernor().getGovernorType();
	}

	/**
	 * Returns the CPU hot temperature (in Celsius degrees).
	 *
	 * @return Current CPU hot temperature (in Celsius degrees).
	 *
	 * @throws CPUTemperatureException If there is an error trying to get the 
	 *                                 hot temperature.
	 */
	public float getHotTemperature() throws CPUTemperatureException {
		try {
			return handler.getHotTemperature(false);
		} catch (FileNotFoundException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUTemperatureException(1);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUTemperatureException(2);
		}
	}

	/**
	 * Returns the maximum frequency (in KHz) of the CPU.
	 *
	 * @return Maximum frequency (in KHz) of the CPU.
	 * 
	 * @throws CPUException If there is an error loading the stats to obtain
	 *                      the maximum CPU frequency.
	 */
	public int getMaxFrequency() throws CPUException {
		String data = readFile(getSettingPath(SETTING_MAX_FREQUENCY, 0));

		try {
			return Integer.parseInt(data);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Returns the maximum scaling frequency of the CPU (in KHz).
	 *
	 * @return Maximum scaling frequency of the CPU (in KHz).
	 * 
	 * @throws CPUException If there is an error loading the stats to obtain
	 *                      the maximum scaling CPU frequency.
	 * 
	 * @see #getAvailableFrequencies()
	 */
	public int getMaxScalingFrequency() throws CPUException {
		String data = readFile(getSettingPath(SETTING_MAX_SCALING_FREQUENCY, 0));

		try {
			return Integer.parseInt(data);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Returns the minimum frequency of the CPU (in KHz).
	 *
	 * @return Minimum frequency of the CPU (in KHz).
	 * 
	 * @throws CPUException If there is an error loading the stats to obtain
	 *                      the minimum CPU frequency.
	 */
	public int getMinFrequency() throws CPUException {
		String data = readFile(getSettingPath(SETTING_MIN_FREQUENCY, 0));

		try {
			return Integer.parseInt(data);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Returns the minimum scaling frequency of the CPU (in KHz).
	 *
	 * @return Minimum scaling frequency of the CPU (in KHz).
	 * 
	 * @throws CPUException If there is an error loading the stats to obtain 
	 *                      the minimum scaling CPU frequency.
	 * 
	 * @see #getAvailableFrequencies()
	 */
	public int getMinScalingFrequency() throws CPUException {
		String data = readFile(getSettingPath(SETTING_MIN_SCALING_FREQUENCY, 0));

		try {
			return Integer.parseInt(data);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Returns the number of CPU cores.
	 *
	 * @return The number of CPU cores.
	 */
	public int getNumberOfCores() {
		// A cached count is used only when it is positive. Otherwise the handler is asked on every
		// call.
		if (numberOfCores > 0)
			return numberOfCores;

		return handler.getNumberOfCores();
	}

	/**
	 * Returns the CPU transition latency time (in nanoseconds).
	 *
	 * @return CPU transition latency time (in nanoseconds).
	 * 
	 * @throws CPUException If there is an error loading the stats to obtain
	 *                      the transition latency.
	 */
	public int getTransitionLatency() throws CPUException {
		try {
			return Integer.parseInt(readFile(getSettingPath(SETTING_TRANSITION_LATENCY, 0)));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Returns the CPU usage percent of each core with a 300ms
	 * observation period.
	 *
	 * @return List with the usage percentage (0~100) of 
	 *         each CPU core. The CPU usage of each core will start at index 1, 
	 *         index 0 will contain the result of accumulating the usage of
	 *         all cores.
	 * 
	 * @throws CPUException If there is an error loading the stats to calculate
	 *                      the CPU usage.
	 */
	public ArrayList<Float> getUsage() throws CPUException {
		return getUsage(DEFAULT_USAGE_ELAPSE);
	}

	/**
	 * Returns the CPU usage percent of each core with an observation period
	 * of time.
	 *
	 * @param elapse The elapsed time between two points in time
	 *               (in milliseconds).
	 *
	 * @return List with the usage percentage (0~100) of 
	 *         each CPU core. The CPU usage of each core will start at index 1, 
	 *         index 0 will contain the result of accumulating the usage of
	 *         all cores.
	 * 
	 * @throws CPUException If there is an error loading the stats to calculate
	 *                      the CPU usage.
	 */
	public ArrayList<Float> getUsage(long elapse) throws CPUException {
		// The list ends up with getNumberOfCores() + 1 entries: the aggregate first, then one
		// entry per core in id order.
		ArrayList<Float> lstUsages = new ArrayList<Float>();

		// Usage is derived from two /proc/stat snapshots taken elapse ms apart, so this call
		// blocks the caller for at least that long.
		String cpuInfo = CPUUtils.readSystemStats(handler);
		if (cpuInfo == null)
			return null;

		// An interrupted sleep is ignored, so the sampling window can be shorter than elapse.
		try {
			Thread.sleep(elapse);
		} catch (Exception ex) {}

		String cpuInfo2 = CPUUtils.readSystemStats(handler);
		if (cpuInfo2 == null)
			return null;

		// Both snapshots are split the same way, so matching positions refer to the same cpu line
		// in each.
		String []lstLines = cpuInfo.split(PATTERN_END_LINE);
		String []lstLines2 = cpuInfo2.split(PATTERN_END_LINE);
		// currentCPUPos advances only when a line is used, so a core missing from the stats does
		// not shift the cores after it. For example, with 4 cores and cpu2 offline the lines are
		// cpu, cpu0, cpu1, cpu3. At idx 3 the line "cpu3" does not match "cpu2", so 0 is recorded
		// and the position stays put. At idx 4 "cpu3" then matches.
		int currentCPUPos = 0;
		for (int idx=0; idx < getNumberOfCores() + 1; idx++) {
			String lineInfo;
			String lineInfo2;
			// The aggregate line and the cpu0 line are taken by position without checking the
			// prefix.
			if (idx < 2) {
				lineInfo = lstLines[idx].trim();
				lineInfo2 = lstLines2[idx];
			} else {
				// Cores missing from the stats (offline) report no usage.
				if (currentCPUPos < lstLines.length && lstLines[currentCPUPos].startsWith("cpu" + (idx - 1))) {
					lineInfo = lstLines[currentCPUPos].trim();
					lineInfo2 = lstLines2[currentCPUPos];
				} else {
					lstUsages.add((float)0);
					continue;
				}
			}

			// The first line was trimmed when it was picked and the second is trimmed here, so
			// both reach the parser without surrounding whitespace.
			float cpuUsage = CPUUtils.getSystemCpuUsage(lineInfo, lineInfo2.trim());
			lstUsages.add(cpuUsage);
			currentCPUPos++;
		}

		return lstUsages;
	}

	/**
	 * Determines whether a core is enabled or not.
	 *
	 * @param core CPU core ID.
	 *
	 * @return {@code true} if the given CPU core is enabled, {@code false}
	 *         otherwise.
	 *
	 * @throws NoSuchCoreException If there is no core with the given ID.
	 * @throws CPUException If there is an error loading the stats.
	 */
	public boolean isCoreEnabled(int core)
			throws NoSuchCoreException, CPUException {
		// Verify core number.
		if (core >= getNumberOfCores() || core < 0) {
			NoSuchCoreException e = new NoSuchCoreException(core);
			Log.e(TAG, e.getMessage());
			throw e;
		}

		String data = readFile(getSettingPath(SETTING_CPU_ONLINE, core));
		// A core counts as enabled only when the file content equals "1" exactly.
		return data.equals(SETTING_VALUE_ENABLED);
	}

	/**
	 * Subscribes a listener to receive the current CPU temperature in a given
	 * interval.
	 *
	 * @param listener Listener to receive temperature updates.
	 * @param interval The interval for listening (in milliseconds).
	 *
	 * @throws NullPointerException If {@code listener == null}.
	 * @throws IllegalArgumentException If {@code interval < 1000}.
	 *
	 * @see ICPUTemperatureListener
	 */
	public void registerListener(final ICPUTemperatureListener listener,
			long interval) {
		// Both checks run before any state changes, so a rejected call leaves nothing registered.
		checkListener(listener);
		checkInterval(interval);

		synchronized (listeners) {
			// Registering the same listener again is a no-op, even when the interval differs. The
			// first interval stays in effect.
			if (listeners.keySet().contains(listener))
				return;
		}

		// The handler works with its own listener type, so each public listener is wrapped, and
		// the map keeps the wrapper for unregisterListener.
		CPUTemperatureListenerImpl listenerImpl = new CPUTemperatureListenerImpl() {
			@Override
			public void onTemperatureUpdate(float temperature) {
				listener.onTemperatureUpdate(temperature);
			}
		};

		synchronized (listeners) {
			listeners.put(listener, listenerImpl);
		}

		// The handler is called outside the lock. The map entry already exists, so
		// unregisterListener can find the wrapper.
		handler.registerListener(listenerImpl, interval, false);
	}

	/**
	 * Sets the CPU critical temperature (in Celsius degrees).
	 *
	 * @param temperature New critical temperature for the CPU (in Celsius
	 *                    degrees).
	 *
	 * @return Critical CPU temperature (in Celsius degrees) set.
	 *
	 * @throws CPUTemperatureException If there is an error trying to set the
	 *                                 critical temperature.
	 * @throws IllegalArgumentException If {@code temperature <=
	 *                                        getHotTemperature()}.
	 *
	 * @see #getHotTemperature()
	 * @see #getCriticalTemperature()
	 */
	public float setCriticalTemperature(float temperature)
			throws CPUTemperatureException {
		// The critical temperature must be strictly above the current hot temperature, so a value
		// equal to it is rejected. Reading the hot value can itself throw CPUTemperatureException.
		if (temperature <= getHotTemperature()) {
			Log.e(TAG, "Invalid critical temperature value, cannot be equal or less than the hot temperature");
			throw new IllegalArgumentException(
					"Invalid critical temperature value, cannot be equal or less than " +
							"the hot temperature");
		}

		try {
			return handler.setCriticalTemperature(temperature, false);
		} catch (FileNotFoundException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUTemperatureException(1);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUTemperatureException(2);
		}
	}

	/**
	 * Sets a new CPU frequency (in KHz).
	 *
	 * @param frequency New CPU frequency (in KHz).
	 *
	 * @throws UnsupportedCommandException If the running governor is not
	 *                                     {@code GovernorType.USERSPACE}.
	 * @throws CPUException If there is an error trying to set the new
	 *                      frequency or by trying to load the governor info.
	 * @throws IllegalArgumentException If the given frequency is
	 *                                  unsupported.
	 *
	 * @see #getAvailableFrequencies()
	 */
	public void setFrequency(int frequency)
			throws UnsupportedCommandException, CPUException {
		// Verify governor type.
		if (getGovernor().getGovernorType() != GovernorType.USERSPACE) {
			UnsupportedCommandException e = new UnsupportedCommandException();
			Log.e(TAG, e.getMessage());
			throw e;
		}

		// Verify frequency.
		if (frequency < getMinFrequency() ||
				frequency > getMaxFrequency() ||
				!getAvailableFrequencies().contains(frequency)) {
			String error = String.format(ERROR_UNSUPPORTED_FREQUENCY.toString(), frequency);
			Log.e(TAG, error);
			throw new IllegalArgumentException(error);
		}

		// Set frequency.
		writeFile(getSettingPath(SETTING_SET_FREQUENCY, 0), "" + frequency);
	}

	/**
	 * Changes the Linux kernel's governor running in the CPU (available
	 * governors in {@link #getAvailableGovernorTypes()}).
	 *
	 * @param type New Linux kernel's governor type to set.
	 *
	 * @return The newly set CPU Governor.
	 *
	 * @throws CPUException If there is an error trying to set the new governor
	 *                      or to load the available governor types.
	 * @throws IllegalArgumentException If the given governor type is
	 *                                  unsupported.
	 *
	 * @see GovernorType
	 * @see #getAvailableGovernorTypes()
	 */
	public Governor setGovernorType(GovernorType type) throws CPUException {
		// The type is validated against the kernel's own list, so a known GovernorType that this
		// kernel lacks is still rejected.
		if (!getAvailableGovernorTypes().contains(type)) {
			String error = String.format(ERROR_UNSUPPORTED_GOVERNOR, type.getID());
			Log.e(TAG, error);
			throw new IllegalArgumentException(error);
		}

		// Create a new governor object.
		Governor newGovernor = createGovernor(type);

		// Set the new governor.
		writeFile(getSettingPath(SETTING_GOVERNOR, 0), newGovernor.getGovernorType().getID());
		// The cache is updated only after the write succeeds, so a failed write keeps the previous
		// governor cached.
		governor = newGovernor;

		return newGovernor;
	}

	/**
	 * Sets the new CPU hot temperature (in Celsius degrees).
	 *
	 * @param temperature CPU new hot temperature (in Celsius degrees).
	 *
	 * @return The set hot temperature (in Celsius degrees).
	 *
	 * @throws CPUTemperatureException If there is an error trying to set the
	 *                                 temperature.
	 * @throws IllegalArgumentException If {@code temperature >=
	 *                                        getCriticalTemperature()}.
	 *
	 * @see #getHotTemperature()
	 * @see #getCriticalTemperature()
	 */
	public float setHotTemperature(float temperature)
	        throws CPUTemperatureException {
		// The hot temperature must be strictly below the current critical temperature. Reading the
		// critical value can throw CPUTemperatureException.
		if (temperature >= getCriticalTemperature()) {
			Log.e(TAG, "Invalid hot temperature value, cannot be equal or greater than the critical temperature");
			throw new IllegalArgumentException(
					"Invalid hot temperature value, cannot be equal or greater than " +
							"the critical temperature");
		}

		try {
			return handler.setHotTemperature(temperature, false);
		} catch (FileNotFoundException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUTemperatureException(1);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			throw new CPUTemperatureException(2);
		}
	}

	/**
	 * Sets the maximum scaling frequency (in KHz) of the CPU.
	 *
	 * @param frequency The new maximum scaling frequency (in KHz) to set.
	 *
	 * @throws CPUException If there is an error trying to change the scaling
	 *                      maximum frequency.
	 * @throws IllegalArgumentException If the given frequency is
	 *                                  unsupported.
	 *
	 * @see #getAvailableFrequencies()
	 */
	public void setMaxScalingFrequency(int frequency) throws CPUException {
		// Verify frequency.
		if (frequency < getMinFrequency() ||
				frequency > getMaxFrequency() ||
				!getAvailableFrequencies().contains(frequency)) {
			String error = String.format(ERROR_UNSUPPORTED_FREQUENCY.toString(), frequency);
			Log.e(TAG, error);
			throw new IllegalArgumentException(error);
		}

		// The current minimum scaling frequency cannot be greater than the given maximum frequency.
		if (frequency < getMinScalingFrequency()) {
			String error = String.format(ERROR_MAX_SCALING_SMALLER_THAN_MIN, frequency);
			Log.e(TAG, error);
			throw new IllegalArgumentException(error);
		}

		writeFile(getSettingPath(SETTING_MAX_SCALING_FREQUENCY, 0), "" + frequency);
	}

	/**
	 * Sets the minimum scaling frequency of the CPU (in KHz).
	 *
	 * @param frequency New minimum scaling frequency to set (in KHz).
	 *
	 * @throws CPUException If there is an error trying to change the scaling
	 *                      minimum frequency.
	 * @throws IllegalArgumentException If the given frequency is
	 *                                  unsupported.
	 *
	 * @see #getAvailableFrequencies()
	 */
	public void setMinScalingFrequency(int frequency) throws CPUException {
		// Verify frequency.
		if (frequency < getMinFrequency() ||
				frequency > getMaxFrequency() ||
				!getAvailableFrequencies().contains(frequency)) {
			String error = String.format(ERROR_UNSUPPORTED_FREQUENCY.toString(), frequency);
			Log.e(TAG, error);
			throw new IllegalArgumentException(error);
		}

		// The current maximum scaling frequency cannot be less than the given minimum frequency.
		if (frequency > getMaxScalingFrequency()) {
			String error = String.format(ERROR_MIN_SCALING_GREATER_THAN_MAX, frequency);
			Log.e(TAG, error);
			throw new IllegalArgumentException(error);
		}

		writeFile(getSettingPath(SETTING_MIN_SCALING_FREQUENCY, 0), "" + frequency);
	}

	/**
	 * Unsubscribes a listener from receiving the current CPU temperature.
	 *
	 * @param listener Listener to unsubscribe.
	 *
	 * @throws NullPointerException If {@code listener == null}.
	 *
	 * @see ICPUTemperatureListener
	 */
	public void unregisterListener(ICPUTemperatureListener listener) {
		checkListener(listener);

		// The lookup, handler call and removal happen under one lock, so the wrapper passed to the
		// handler is the one stored for this listener. Unknown listeners are ignored.
		synchronized (listeners) {
			// Check that listener is registered.
			if (!listeners.keySet().contains(listener))
				return;

			// Unregister the listener.
			handler.unregisterListener(listeners.get(listener), false);
			listeners.remove(listener);
		}
	}
}
