package com.pelviza.android.system.cpu;

/**
 * This interface defines the contract to be implemented to listen
 * for updates on the observed CPU temperature.
 */
public interface ICPUTemperatureListener {

	/**
	 * Invoked when the CPU temperature has been updated.
	 * 
	 * @param newTemperature The new CPU temperature.
	 */
	public void onTemperatureUpdate(float newTemperature);
	
}
