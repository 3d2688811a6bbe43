package com.pelviza.android.system.cpu;

import android.system.cpu.CPUHandler;
import android.util.Log;

import com.pelviza.android.system.cpu.exception.CPUException;

/**
 * This class gives access to the {@link GovernorOnDemand} and
 * {@link GovernorConservative} governor configuration options.
 */
public abstract class GovernorCommonBase extends Governor {

	// Constants.
	private static final String SETTING_IGNORE_NICE_LOAD = "/sys/devices/system/cpu/cpufreq/%s/ignore_nice_load";
	/**
	 * Each path holds a %s that getSettingPath fills in, so the same template serves both the
	 * ondemand and the conservative governor.
	 */
	private static final String SETTING_SAMPLING_DOWN_FACTOR = "/sys/devices/system/cpu/cpufreq/%s/sampling_down_factor";
	private static final String SETTING_SAMPLING_RATE = "/sys/devices/system/cpu/cpufreq/%s/sampling_rate";
	private static final String SETTING_SAMPLING_RATE_MIN = "/sys/devices/system/cpu/cpufreq/%s/sampling_rate_min";
	private static final String SETTING_UP_THRESHOLD = "/sys/devices/system/cpu/cpufreq/%s/up_threshold";
	
	/**
	 * The upper bound comes from the subclass, so the message is formatted with it when the check
	 * fails.
	 */
	private static final String ERROR_SAMPLING_DOWN_FACTOR = "'Sampling down factor' value must be between 1 and %d.";
	/**
	 * Only the lower bound varies; the upper bound matches MAX_SAMPLING_RATE, and the two must be
	 * kept in step by hand.
	 */
	private static final String ERROR_SAMPLING_RATE = "'Sampling rate' value must be between %d and 4294967295.";
	private static final String ERROR_UP_THRESHOLD = "'Up threshold' value must be between %d and 100.";
	
	/**
	 * Maximum allowed value for the 'Sampling Rate' setting.
	 */
	public static final long MAX_SAMPLING_RATE = 4294967295L;
	
	/**
	 * Governor base constructor.
	 * 
	 * @param type Governor type.
	 * @param cpuHandler Governor's CPU handler.
	 */
	GovernorCommonBase(GovernorType type, CPUHandler cpuHandler) {
		super(type, cpuHandler);
	}
	
	/**
	 * Disables the 'Ignore Nice Load' setting.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #enableIgnoreNiceLoad()
	 * @see #getIgnoreNiceLoad()
	 */
	public void disableIgnoreNiceLoad() throws CPUException {
		writeFile(getSettingPath(SETTING_IGNORE_NICE_LOAD), "0");
	}
	
	/**
	 * Enables option for 'Ignore Nice Load' governor setting.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #disableIgnoreNiceLoad()
	 * @see #getIgnoreNiceLoad()
	 */
	public void enableIgnoreNiceLoad() throws CPUException {
		writeFile(getSettingPath(SETTING_IGNORE_NICE_LOAD), "1");
	}
	
	/**
	 * Returns the current value of the 'Ignore Nice Load' governor setting.
	 * 
	 * @return If true, 'Ignore Nice Load' is enabled. False otherwise.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #disableIgnoreNiceLoad()
	 * @see #enableIgnoreNiceLoad()
	 */
	public boolean getIgnoreNiceLoad() throws CPUException {
		// Any content other than exactly "1" reads as disabled, including "0", an empty string or
		// text with stray whitespace.
		return readFile(getSettingPath(SETTING_IGNORE_NICE_LOAD)).equals("1");
	}
	
	/**
	 * Returns the minimum sampling rate accepted by the 'Sampling Rate' option.
	 * 
	 * @return The minimum accepted 'Sampling Rate' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #setSamplingRate(long)
	 */
	public long getMinSamplingRate() throws CPUException {
		String rate = readFile(getSettingPath(SETTING_SAMPLING_RATE_MIN));
		
		try {
			// A value that does not parse as a long is reported as -1 instead of throwing, so
			// callers cannot tell a read of -1 apart from a parse failure.
			return Long.parseLong(rate);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	/**
	 * Returns the current value of the 'Sampling Down Factor' governor setting.
	 * 
	 * @return The current 'Sampling Down Factor' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getSamplingDownFactorMaxValue()
	 * @see #setSamplingDownFactor(int)
	 */
	public int getSamplingDownFactor() throws CPUException {
		String downFactor = readFile(getSettingPath(SETTING_SAMPLING_DOWN_FACTOR));
		
		try {
			// An unparsable value is returned as -1; setSamplingDownFactor never writes a value
			// below 1, so -1 is never a stored setting written here.
			return Integer.parseInt(downFactor);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	/**
	 * Returns the maximum value accepted by the 'Sampling Down Factor' setting.
	 * 
	 * @return The maximum value accepted by the 'Sampling Down Factor' option.
	 * 
	 * @see #getSamplingDownFactor()
	 * @see #setSamplingDownFactor(int)
	 */
	protected abstract int getSamplingDownFactorMaxValue();
	
	/**
	 * Returns the current value of the 'Sampling Rate' governor setting.
	 * 
	 * @return The 'Sampling Rate' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getMinSamplingRate()
	 * @see #setSamplingRate(long)
	 */
	public long getSamplingRate() throws CPUException {
		String rate = readFile(getSettingPath(SETTING_SAMPLING_RATE));
		
		try {
			return Long.parseLong(rate);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	/**
	 * Returns the current value of the 'Up Threshold' governor setting.
	 * 
	 * @return The 'Up Threshold' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getUpThresholdMinValue()
	 * @see #setUpThreshold(int)
	 */
	public int getUpThreshold() throws CPUException {
		String upThreshold = readFile(getSettingPath(SETTING_UP_THRESHOLD));
		
		try {
			// -1 signals a parse failure; setUpThreshold never writes a value below 1.
			return Integer.parseInt(upThreshold);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	/**
	 * Returns the minimum value accepted by the 'Up Threshold' setting.
	 * 
	 * @return The minimum value accepted by the 'Up Threshold' setting.
	 * 
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getUpThreshold()
	 * @see #setUpThreshold(int)
	 */
	protected abstract int getUpThresholdMinValue() throws CPUException;
	
	/**
	 * Sets the 'Sampling Down Factor' governor setting.
	 * <p>This setting controls the number of measurements the governor should
	 * report the load to be low before actually deciding that the load is low
	 * and lowering the speed.</p>
	 * 
	 * @param downFactor 'Sampling Down Factor' value to be configured. This
	 *                   value must be between 1 and the maximum allowed value.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported or if
	 *                                  the value is incorrect.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getSamplingDownFactor()
	 * @see #getSamplingDownFactorMaxValue()
	 */
	public void setSamplingDownFactor(int downFactor) throws CPUException {
		// The maximum comes from the subclass: 10 for conservative, 100000 for ondemand.
		int maxValue = getSamplingDownFactorMaxValue();
		// Both bounds are inclusive, so 1 and maxValue are accepted.
		if (downFactor < 1 || downFactor > maxValue) {
			String error = String.format(ERROR_SAMPLING_DOWN_FACTOR, maxValue);
			Log.e(getTag(), error);
			throw new IllegalArgumentException(error);
		}
		
		writeFile(getSettingPath(SETTING_SAMPLING_DOWN_FACTOR), "" + downFactor);
	}
	
	/**
	 * Sets the 'Sampling Rate' governor setting.
	 * <p>This setting controls the rate at which the kernel makes a decision on
	 * how to adjust the frequency.</p>
	 * 
	 * @param rate Sampling rate value to be configured.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported or if
	 *                                  the value is incorrect.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getMinSamplingRate()
	 * @see #getSamplingRate()
	 */
	public void setSamplingRate(long rate) throws CPUException {
		// If the minimum file cannot be parsed, min is -1, and then any rate from -1 up to
		// MAX_SAMPLING_RATE passes this check.
		long min = getMinSamplingRate();
		// The long parameter lets values above Integer.MAX_VALUE, up to 2^32 - 1, reach this
		// check.
		if (rate < min || rate > MAX_SAMPLING_RATE) {
			String error = String.format(ERROR_SAMPLING_RATE, min);
			Log.e(getTag(), error);
			throw new IllegalArgumentException(error);
		}
		
		writeFile(getSettingPath(SETTING_SAMPLING_RATE), "" + rate);
	}
	
	/**
	 * Sets the 'Up Threshold' governor setting.
	 * <p>This setting controls the percentage of CPU usage above which the
	 * CPU speed is increased.</p>
	 * 
	 * @param upThreshold 'Up Threshold' value to be configured. This value
	 *                    must be greater than the minimum allowed value and
	 *                    not greater than 100.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported or if
	 *                                  the value is incorrect.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getUpThreshold()
	 * @see #getUpThresholdMinValue()
	 */
	public void setUpThreshold(int upThreshold) throws CPUException {
		// For conservative the minimum is the current down threshold, so every call reads that
		// file first.
		int minValue = getUpThresholdMinValue();
		// The lower bound is exclusive: with a minimum of 10, the value 10 is rejected and 11 is
		// the smallest accepted. The message text says "between", which does not show this.
		if (upThreshold <= minValue || upThreshold > 100) {
			String error = String.format(ERROR_UP_THRESHOLD, minValue);
			Log.e(getTag(), error);
			throw new IllegalArgumentException(error);
		}
		
		writeFile(getSettingPath(SETTING_UP_THRESHOLD), "" + upThreshold);
	}
}
