package com.pelviza.android.system.cpu;

import android.system.cpu.CPUHandler;

/**
 * This class represents a 'unknown' frequency scaling governor.
 */
public class GovernorUnknown extends Governor {
	
	// Constants.
	private static final String TAG = "GovernorUnknown";
	
	/**
	 * Cpufreq driver constructor.
	 * 
	 * @param cpu The {@link CPUHandler} containing this governor.
	 */
	GovernorUnknown(CPUHandler cpu) {
		// This is used for any governor whose ID does not map to a known type.
		super(GovernorType.UNKNOWN, cpu);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
}
