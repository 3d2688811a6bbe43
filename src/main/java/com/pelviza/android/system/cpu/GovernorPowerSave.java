package com.pelviza.android.system.cpu;

import android.system.cpu.CPUHandler;

/**
 * This class represents the 'Power Save' governor.
 * <p>Typically, the 'Power Save' governor is configured to set the CPU
 * statically to the lowest frequency within the borders of 'scaling_min_freq'
 * and 'scaling_max_freq'.</p>
 */
public class GovernorPowerSave extends Governor {
	
	// Constants.
	private static final String TAG = "GovernorPowerSave";

	/**
	 * Cpufreq driver constructor.
	 * 
	 * @param cpu The {@link CPUHandler} containing this governor.
	 */
	GovernorPowerSave(CPUHandler cpu) {
		// There are no tunable settings; only the type and the log tag differ from the base.
		super(GovernorType.POWERSAVE, cpu);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
}
