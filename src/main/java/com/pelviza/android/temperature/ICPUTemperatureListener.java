package com.pelviza.android.temperature;

/**
 * Listener interface for receiving notifications when the
 * CPU temperature changes. 
 * 
 * @see CPUTemperatureManager
 */
@Deprecated
public interface ICPUTemperatureListener {

  /**
   * Invoked each time the temperature changes. 
   * 
   * @param temperature New temperature.
   */
  void onTemperatureUpdate(float temperature);
}
