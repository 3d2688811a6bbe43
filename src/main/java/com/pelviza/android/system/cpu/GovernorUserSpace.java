package com.pelviza.android.system.cpu;

import android.system.cpu.CPUHandler;

/**
 * This class represents the 'UserSpace' scaling governor.
 * <p>When configured, this governor allows the user to set the CPU to a
 * specific frequency.</p>
 */
public class GovernorUserSpace extends Governor {
	
	// Constants.
	private static final String TAG = "GovernorUserSpace";

	/**
	 * Cpufreq driver constructor.
	 * 
	 * @param cpu The {@link CPUHandler} containing this governor.
	 */
	GovernorUserSpace(CPUHandler cpu) {
		// No frequency-setting methods are defined in this class, only the type and the log tag.
		super(GovernorType.USERSPACE, cpu);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
}
