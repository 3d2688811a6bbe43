package com.pelviza.android.system.cpu;

import android.system.cpu.CPUHandler;
import android.util.Log;

import com.pelviza.android.system.cpu.exception.CPUException;

/**
 * This class gives access to the 'conservative' governor configuration options.
 * <p>The 'conservative' governor is a dynamic governor that sets the CPU speed
 * depending on usage. It gracefully increases and decreases the CPU speed
 * rather than jumping to max speed the moment there is any load on the CPU.</p>
 * 
 * @see GovernorCommonBase
 */
public class GovernorConservative extends GovernorCommonBase {
	
	// Constants.
	private static final String TAG = "GovernorConservative"; 
	
	/**
	 * These paths are filled with the governor name by getSettingPath, the same way as the base
	 * class paths.
	 */
	private static final String SETTING_DOWN_THRESHOLD = "/sys/devices/system/cpu/cpufreq/%s/down_threshold";
	private static final String SETTING_FREQ_STEP = "/sys/devices/system/cpu/cpufreq/%s/freq_step";
	
	/**
	 * The upper bound shown is the up threshold read at the time of the call.
	 */
	private static final String ERROR_DOWN_THRESHOLD = "'Down threshold' value must be between %d and %d.";
	private static final String ERROR_FREQ_STEP = "'Frequency step' value must be between 0 and 100.";
	
	/**
	 * Minimum value for the 'Down Threshold' governor setting.
	 * 
	 * @see #getDownThreshold()
	 * @see #setDownThreshold(int)
	 */
	public static final int MIN_DOWN_THRESHOLD = 11;
	
	/**
	 * Maximum value for the 'Sampling Down Factor' governor setting.
	 * 
	 * @see #getSamplingDownFactor()
	 * @see #setSamplingDownFactor(int)
	 */
	public static final int MAX_SAMPLING_DOWN_FACTOR = 10;
	
	/**
	 * Package access constructor.
	 * 
	 * @param cpu The {@link CPUHandler} containing this governor.
	 */
	GovernorConservative(CPUHandler cpu) {
		super(GovernorType.CONSERVATIVE, cpu);
	}
	
	/**
	 * Returns the current value of the 'Down Threshold' setting.
	 * 
	 * @return The 'Down Threshold' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #MIN_DOWN_THRESHOLD
	 * @see #getUpThreshold()
	 * @see #setDownThreshold(int)
	 */
	public int getDownThreshold() throws CPUException {
		String downThreshold = readFile(getSettingPath(SETTING_DOWN_THRESHOLD));
		try {
			return Integer.parseInt(downThreshold);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	/**
	 * Returns the current 'Frequency Step' setting value.
	 * 
	 * @return The 'Frequency Step' value, or -1 on error.
	 * 
	 * @throws IllegalArgumentException if this operation is not supported.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #setFreqStep(int)
	 */
	public int getFreqStep() throws CPUException {
		String freqStep = readFile(getSettingPath(SETTING_FREQ_STEP));
		
		try {
			return Integer.parseInt(freqStep);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	@Override
	protected int getSamplingDownFactorMaxValue() {
		return MAX_SAMPLING_DOWN_FACTOR;
	}

	@Override
	protected String getTag() {
		return TAG;
	}
	
	@Override
	protected int getUpThresholdMinValue() throws CPUException {
		// The up threshold must be strictly greater than the current down threshold, so the order
		// of updates matters. To raise both, set up first; to lower both, set down first.
		return getDownThreshold();
	}
	
	/**
	 * Sets the 'Down Threshold' governor setting.
	 * <p>This setting controls the percentage of CPU usage that the system must
	 * go under in order for the CPU speed to be conservatively lowered. This
	 * is where 'conservative' and 'powersave' governors differ as 'powersave'
	 * lowers the speed to the lowest frequency.</p>
	 * 
	 * @param downThreshold 'Down Threshold' value to be configured. This value
	 *                      must be between {@link #MIN_DOWN_THRESHOLD} and the
	 *                      configured 'Up Threshold' value.
	 *                      
	 * @throws IllegalArgumentException if this operation is not supported or if
	 *                                  the value is incorrect.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getDownThreshold()
	 * @see #getUpThreshold()
	 * @see #MIN_DOWN_THRESHOLD
	 */
	public void setDownThreshold(int downThreshold) throws CPUException {
		// If the up threshold file cannot be parsed, upThreshold is -1 and every down threshold is
		// rejected.
		int upThreshold = getUpThreshold();
		// The range is 11 inclusive up to upThreshold exclusive. With up at 80, the values 11
		// through 79 are accepted.
		if (downThreshold < MIN_DOWN_THRESHOLD || downThreshold >= upThreshold) {
			String error = String.format(ERROR_DOWN_THRESHOLD, MIN_DOWN_THRESHOLD, upThreshold);
			Log.e(getTag(), error);
			throw new IllegalArgumentException(error);
		}
		
		writeFile(getSettingPath(SETTING_DOWN_THRESHOLD), "" + downThreshold);
	}
	
	/**
	 * Sets the 'Frequency Step' governor setting.
	 * <p>This setting determines by how much the CPU speed scales up or down
	 * relative to the maximum frequency the CPU can support. If this value is
	 * set to 5%, for example, and the maximum CPU frequency is 600 MHz, the
	 * CPU speed scales up or down based on a multiple of 30 MHz (which is 5%
	 * of 600 MHz).</p>
	 * 
	 * @param freqStep Frequency Step value to be configured. This setting must
	 *                 be between 0 and 100.
	 *                 
	 * @throws IllegalArgumentException if this operation is not supported or if
	 *                                  the value is incorrect.
	 * @throws NullPointerException if cpufreq is not enabled in the kernel.
	 * @throws CPUException if there is any error trying to execute this action.
	 * 
	 * @see #getFreqStep()
	 */
	public void setFreqStep(int freqStep) throws CPUException {
		// Both 0 and 100 are accepted.
		if (freqStep < 0 || freqStep > 100) {
			Log.e(getTag(), ERROR_FREQ_STEP);
			throw new IllegalArgumentException(ERROR_FREQ_STEP);
		}
		
		writeFile(getSettingPath(SETTING_FREQ_STEP), "" + freqStep);
	}
	
	@Override
	public void setSamplingDownFactor(int downFactor) throws CPUException {
		// This override only delegates to the base class, which checks against
		// MAX_SAMPLING_DOWN_FACTOR of 10.
		super.setSamplingDownFactor(downFactor);
	}
	
	@Override
	public void setUpThreshold(int upThreshold) throws CPUException {
		// This override only delegates; the base class rejects values at or below the current down
		// threshold.
		super.setUpThreshold(upThreshold);
	}
}
