package com.pelviza.android.system.cpu;

import android.system.cpu.CPUHandler;

/**
 * This class represents a 'Performance' governor.
 * <p>The 'Performance' governor is typically configured to set the CPU
 * statically to the maximum frequency within the borders of 'scaling_min_freq'
 * and 'scaling_max_freq'.</p>
 */
public class GovernorPerformance extends Governor {
	
	// Constants.
	private static final String TAG = "GovernorPerformance";

	/**
	 * Cpufreq driver constructor.
	 * 
	 * @param cpu The {@link CPUHandler} containing this governor.
	 */
	GovernorPerformance(CPUHandler cpu) {
		// This governor has no tunable settings, so the class adds nothing beyond its type and log
		// tag.
		super(GovernorType.PERFORMANCE, cpu);
	}
	
	@Override
	protected String getTag() {
		return TAG;
	}
}
