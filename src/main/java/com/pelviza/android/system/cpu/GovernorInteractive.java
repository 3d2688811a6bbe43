package com.pelviza.android.system.cpu;

import android.system.cpu.CPUHandler;
import android.util.Log;

import com.pelviza.android.system.cpu.exception.CPUException;

/**
 * This class gives access to the 'interactive' governor configuration options.
 * <p>The 'interactive' governor is a dynamic governor that sets the CPU speed
 * depending on usage, but is more aggressive when scaling the CPU speed up in
 * response to CPU-intensive activity.</p>
 */
public class GovernorInteractive extends Governor {
	
	// Constants.
	private static final String TAG = "GovernorInteractive";
	
	/**
	 * Every path carries a %s slot for the governor directory, filled in by getSettingPath.
	 */
	private static final String SETTING_ABOVE_HI_SPEED_DELAY = "/sys/devices/system/cpu/cpufreq/%s/above_hispeed_delay";
	private static final String SETTING_BOOST = "/sys/devices/system/cpu/cpufreq/%s/boost";
	private static final String SETTING_BOOST_PULSE_DURATION = "/sys/devices/system/cpu/cpufreq/%s/boostpulse_duration";
	private static final String SETTING_GO_HI_SPEED_LOAD = "/sys/devices/system/cpu/cpufreq/%s/go_hispeed_load";
	private static final String SETTING_HI_SPEED_FREQ = "/sys/devices/system/cpu/cpufreq/%s/hispeed_freq";
	private static final String SETTING_MIN_SAMPLE_TIME = "/sys/devices/system/cpu/cpufreq/%s/min_sample_time";
	private static final String SETTING_TIMER_RATE = "/sys/devices/system/cpu/cpufreq/%s/timer_rate";
	private static final String SETTING_TIMER_SLACK = "/sys/devices/system/cpu/cpufreq/%s/timer_slack";
	
	/**
	 * The bounds written in these messages are literal text. They must be kept in step by hand
	 * with the MAX_ constants below and with the checks in the setters.
	 */
	private static final String ERROR_ABOVE_HI_SPEED_DELAY = "'Above high speed delay' value must be between 0 and 4294967295.";
	private static final String ERROR_BOOST_PULSE_DURATION = "'Boost pulse duration' value must be between 0 and 2147483647.";
	private static final String ERROR_GO_HI_SPEED_LOAD = "'High speed load' value must be between 0 and 100.";
	private static final String ERROR_HI_SPEED_FREQ = "'High speed frequency' value must be greater than -1.";
	private static final String ERROR_MIN_SAMPLE_TIME = "'Minimum sample time' value must be between 0 and 4294967295.";
	private static final String ERROR_TIMER_RATE = "'Timer rate' value must be between 0 and 4294967295.";
	/**
	 * Timer slack is the only setting here whose range admits -1, so a returned -1 from
	 * getTimerSlack is ambiguous: it can be the stored value or a parse failure.
	 */
	private static final String ERROR_TIMER_SLACK = "'Timer slack' value must be between -1 and 2147483647.";
	
	/**
	 * Max value allowed by the 'Above High Speed Delay' governor setting.
	 * 
	 * @see #setAboveHiSpeedDelay(long)
	 * @see #getAboveHiSpeedDelay()
	 */
	public static final long MAX_ABOVE_HIGH_SPEED_DELAY = 4294967295L;
	
	/**
	 * Max value allowed by the 'Boost Pulse Duration' governor setting.
	 * 
	 * @see #setBoostPulseDuration(long)
	 * @see #getBoostPulseDuration()
	 */
	public static final long MAX_BOOSTPULSE_DURATION = 2147483647L;
	
	/**
	 * Max value allowed by the 'Minimum Sample Time' governor setting.
	 * 
	 * @see #setMinSampleTime(long)
	 * @see #getMinSampleTime()
	 */
	public static final long MAX_MIN_SAMPLE_TIME = 4294967295L;
	
	/**
	 * Max value allowed by the 'Timer Rate' governor setting.
	 * 
	 * @see #setTimerRate(long)
	 * @see #getTimerRate()
	 */
	public static final long MAX_TIMER_RATE = 4294967295L;
	
	/**
	 * Max value allowed by the 'Timer Slack' governor setting.
	 * 
	 * @see #setTimerSlack(long)
	 * @see #getTimerSlack()
	 */
	public static final long MAX_TIMER_SLACK = 2147483647L;
	
	/**
	 * Package access constructor.
	 * 
	 * @param cpu The {@link CPUHandler} containing this governor.
	 **/
	GovernorInteractive(CPUHandler cpu) {
		super(GovernorType.INTERACTIVE, cpu);
	}
	
	/**
	 * Disables the 'Boost' interactive governor option.
	 * <p>By default, the interactive driver has a boost-on-wake that
	 * respects the userspace settings. You can disable boost at all and
	 * use the driver exclusively from userspace.</p>
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #enableBoost()
	 */
	public void disableBoost() throws CPUException {
		// The same file is read back by getBoost, which treats only the exact string "1" as
		// enabled.
		writeFile(getSettingPath(SETTING_BOOST), "0");
	}
	
	/**
	 * Enables the 'Boost' interactive governor option.
	 * <p>By default, the interactive driver has a boost-on-wake that
	 * respects the userspace settings. You can disable boost at all and
	 * use the driver exclusively from userspace.</p>
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #disableBoost()
	 */
	public void enableBoost() throws CPUException {
		writeFile(getSettingPath(SETTING_BOOST), "1");
	}
	
	/**
	 * Returns the 'Above High Speed Delay' setting value.
	 * 
	 * @return The 'Above High Speed Delay' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #setAboveHiSpeedDelay(long)
	 */
	public long getAboveHiSpeedDelay() throws CPUException {
		String aboveHiSpeedDelay = readFile(getSettingPath(SETTING_ABOVE_HI_SPEED_DELAY));
		try {
			return Long.parseLong(aboveHiSpeedDelay);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	/**
	 * Returns the 'Boost' governor setting value.
	 * 
	 * @return True if 'boost' is enabled, false otherwise.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #disableBoost()
	 * @see #enableBoost()
	 */
	public boolean getBoost() throws CPUException {
		// Any content other than exactly "1" reads as false.
		return readFile(getSettingPath(SETTING_BOOST)).equals("1");
	}
	
	/**
	 * Returns the 'Boost Pulse Duration' setting value.
	 * 
	 * @return The 'Boost Pulse Duration' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #setBoostPulseDuration(long)
	 */
	public long getBoostPulseDuration() throws CPUException {
		String boostPulseDuration = readFile(getSettingPath(SETTING_BOOST_PULSE_DURATION));
		try {
			return Long.parseLong(boostPulseDuration);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	/**
	 * Returns the 'High Speed Load' setting value.
	 * 
	 * @return The 'High Speed Load' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #setGoHiSpeedLoad(int)
	 */
	public int getGoHiSpeedLoad() throws CPUException {
		String goHiSpeedLoad = readFile(getSettingPath(SETTING_GO_HI_SPEED_LOAD));
		try {
			return Integer.parseInt(goHiSpeedLoad);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	/**
	 * Returns the 'High Speed Frequency' setting value.
	 * 
	 * @return The 'High Speed Frequency' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #setHiSpeedFreq(int)
	 */
	public int getHiSpeedFreq() throws CPUException {
		String hiSpeedFreq = readFile(getSettingPath(SETTING_HI_SPEED_FREQ));
		try {
			// Parsed as an int, so a frequency stored above Integer.MAX_VALUE would come back as
			// -1.
			return Integer.parseInt(hiSpeedFreq);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	/**
	 * Returns the 'Minimum Sample Time' setting value.
	 * 
	 * @return The 'Minimum Sample Time' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #setMinSampleTime(long)
	 */
	public long getMinSampleTime() throws CPUException {
		String minSampleTime = readFile(getSettingPath(SETTING_MIN_SAMPLE_TIME));
		try {
			return Long.parseLong(minSampleTime);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
	
	/**
	 * Returns the 'Timer Rate' setting value.
	 * 
	 * @return The 'Timer Rate' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #setTimerRate(long)
	 */
	public long getTimerRate() throws CPUException {
		String timerRate = readFile(getSettingPath(SETTING_TIMER_RATE));
		try {
			return Long.parseLong(timerRate);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	/**
	 * Returns the 'Timer Slack' setting value.
	 * 
	 * @return The 'Timer Slack' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #setTimerSlack(long)
	 */
	public long getTimerSlack() throws CPUException {
		String timerSlack = readFile(getSettingPath(SETTING_TIMER_SLACK));
		try {
			return Long.parseLong(timerSlack);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	/**
	 * Sets the 'Above High Speed Delay' setting.
	 * <p>This setting value defines the minimum amount of time to spend at the
	 * current frequency before ramping up to a higher frequency.</p>
	 * 
	 * @param delay 'Above High Speed Delay' value to be configured. This value
	 *              should be between 0 and the maximum allowed value.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported or if
	 *                                  the value is incorrect.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getAboveHiSpeedDelay()
	 */
	public void setAboveHiSpeedDelay(long delay) throws CPUException {
		// Both bounds are inclusive.
		if (delay < 0 || delay > MAX_ABOVE_HIGH_SPEED_DELAY) {
			Log.e(getTag(), ERROR_ABOVE_HI_SPEED_DELAY);
			throw new IllegalArgumentException(ERROR_ABOVE_HI_SPEED_DELAY);
		}
		
		writeFile(getSettingPath(SETTING_ABOVE_HI_SPEED_DELAY), "" + delay);
	}
	
	/**
	 * Sets the number of microseconds to be used as 'Boost Pulse Duration'.
	 * <p>When a frame update of the screen is happening, the screen driver
	 * boosts the cpufreq to the 'hispeed_freq' for 'Boost Pulse Duration'
	 * microseconds.</p>
	 * 
	 * @param duration 'Boost Pulse Duration' value to be configured. This value
	 *              should be between 0 and the maximum allowed value.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported or if
	 *                                  the value is incorrect.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getBoostPulseDuration()
	 */
	public void setBoostPulseDuration(long duration) throws CPUException {
		if (duration < 0 || duration > MAX_BOOSTPULSE_DURATION) {
			Log.e(getTag(), ERROR_BOOST_PULSE_DURATION);
			throw new IllegalArgumentException(ERROR_BOOST_PULSE_DURATION);
		}
		
		writeFile(getSettingPath(SETTING_BOOST_PULSE_DURATION), "" + duration);
	}
	
	/**
	 * Sets the 'High Speed Load' setting.
	 * <p>This setting value defines the CPU load at which the governor should
	 * consider the current frequency as 'high enough'.</p>
	 * 
	 * @param load 'High Speed Load' value to be configured. This value
	 *              should be between 0 and 100.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported or if
	 *                                  the value is incorrect.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getGoHiSpeedLoad()
	 */
	public void setGoHiSpeedLoad(int load) throws CPUException {
		if (load < 0 || load > 100) {
			Log.e(getTag(), ERROR_GO_HI_SPEED_LOAD);
			throw new IllegalArgumentException(ERROR_GO_HI_SPEED_LOAD);
		}
		
		writeFile(getSettingPath(SETTING_GO_HI_SPEED_LOAD), "" + load);
	}
	
	/**
	 * Sets the frequency to use as 'scale up' when a high CPU load is detected.
	 * <p>If the CPU load is above the allowed value when the CPU is running at
	 * its current frequency, CPU speed will be stepped up to the 'High Speed
	 * Frequency' setting. It must be greater than -1.</p>
	 * 
	 * @param freq 'High Speed Frequency' value to be configured. This value
	 *             must be greater than -1.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported or if
	 *                                  the value is incorrect.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getHiSpeedFreq()
	 */
	public void setHiSpeedFreq(int freq) throws CPUException {
		// Zero is accepted; only negative values are rejected, and there is no upper bound beyond
		// the int range.
		if (freq < 0) {
			Log.e(getTag(), ERROR_HI_SPEED_FREQ);
			throw new IllegalArgumentException(ERROR_HI_SPEED_FREQ);
		}
		
		writeFile(getSettingPath(SETTING_HI_SPEED_FREQ), "" + freq);
	}
	
	/**
	 * Sets the 'Minimum Sample Time' setting.
	 * <p>This setting value determines the minimum amount of time in
	 * microseconds that the system will ramp down to a frequency lower than
	 * the current one.</p>
	 * 
	 * @param sampleTime 'Minimum Sample Time' value to be configured. This
	 *                   value should be between 0 and the maximum allowed
	 *                   value.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported or if
	 *                                  the value is incorrect.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getMinSampleTime()
	 */
	public void setMinSampleTime(long sampleTime) throws CPUException {
		if (sampleTime < 0 || sampleTime > MAX_MIN_SAMPLE_TIME) {
			Log.e(getTag(), ERROR_MIN_SAMPLE_TIME);
			throw new IllegalArgumentException(ERROR_MIN_SAMPLE_TIME);
		}
		
		writeFile(getSettingPath(SETTING_MIN_SAMPLE_TIME), "" + sampleTime);
	}
	
	/**
	 * Sets the 'Timer Rate' setting.
	 * <p>This setting determines how often the timer interrupt fires to
	 * evaluate the current CPU performance. A shorter sample time allows the
	 * CPU frequency to react more quickly to CPU load changes, but will result
	 * in more overhead for taking action (which takes CPU time).</p>
	 * 
	 * @param rate 'Timer Rate' value to be configured. This value should be
	 *             between 0 and the maximum allowed value.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported or if
	 *                                  the value is incorrect.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getTimerRate()
	 */
	public void setTimerRate(long rate) throws CPUException {
		if (rate < 0 || rate > MAX_TIMER_RATE) {
			Log.e(getTag(), ERROR_TIMER_RATE);
			throw new IllegalArgumentException(ERROR_TIMER_RATE);
		}
		
		writeFile(getSettingPath(SETTING_TIMER_RATE), "" + rate);
	}
	
	/**
	 * Sets the 'Timer Slack' setting.
	 * <p>This setting controls the allowed inaccuracy amount for any timer used
	 * in the interactive governor before it goes to sleep.</p>
	 * 
	 * @param slack 'Timer Slack' value to be configured. This value should be
	 *              between -1 and the maximum allowed value.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported or if
	 *                                  the value is incorrect.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getTimerSlack()
	 */
	public void setTimerSlack(long slack) throws CPUException {
		// The lower bound here is -1, not 0 as in the other setters.
		if (slack < -1 || slack > MAX_TIMER_SLACK) {
			Log.e(getTag(), ERROR_TIMER_SLACK);
			throw new IllegalArgumentException(ERROR_TIMER_SLACK);
		}
		
		// The value is written as its decimal string, so -1 is written as "-1".
		writeFile(getSettingPath(SETTING_TIMER_SLACK), "" + slack);
	}
}
