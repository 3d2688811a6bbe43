package com.pelviza.android.system.cpu;

import android.system.cpu.CPUHandler;

import com.pelviza.android.system.cpu.exception.CPUException;

/**
 * This class gives access to the 'ondemand' governor configuration options.
 * <p>The 'on demand' governor is a dynamic governor that sets the CPU speed
 * depending on usage. Set to max speed the moment there is any load on the CPU,
 * it then decreases speed in incremental steps if the CPU is not in use.</p>
 * 
 * @see GovernorCommonBase
 */
public class GovernorOnDemand extends GovernorCommonBase {
	
	// Constants.
	private static final String TAG = "GovernorOnDemand";

	/**
	 * Minimum value for the 'Up Threshold' governor setting.
	 * 
	 * @see #getUpThreshold()
	 * @see #setUpThreshold(int)
	 */
	public static final int MIN_UP_THRESHOLD = 10;
	
	/**
	 * Maximum value for the 'Sampling Down Factor' governor setting.
	 * 
	 * @see #getSamplingDownFactor()
	 * @see #setSamplingDownFactor(int)
	 */
	public static final int MAX_SAMPLING_DOWN_FACTOR = 100000;
	
	/**
	 * Package access constructor.
	 * 
	 * @param cpu The {@link CPUHandler} containing this governor.
	 */
	GovernorOnDemand(CPUHandler cpu) {
		// The type passed up here decides which governor directory getSettingPath fills into the
		// setting paths.
		super(GovernorType.ONDEMAND, cpu);
	}

	@Override
	protected int getSamplingDownFactorMaxValue() {
		return MAX_SAMPLING_DOWN_FACTOR;
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}

	/**
	 * This is a fixed floor, not one read from the device as in the conservative governor. With
	 * it, setUpThreshold accepts 11 through 100.
	 */
	@Override
	protected int getUpThresholdMinValue() throws CPUException {
		return MIN_UP_THRESHOLD;
	}
	
	/**
	 * This override only delegates; the limit comes from MAX_SAMPLING_DOWN_FACTOR of 100000.
	 */
	@Override
	public void setSamplingDownFactor(int downFactor) throws CPUException {
		super.setSamplingDownFactor(downFactor);
	}
	
	@Override
	public void setUpThreshold(int upThreshold) throws CPUException {
		super.setUpThreshold(upThreshold);
	}
}
