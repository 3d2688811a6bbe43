package com.pelviza.android.temperature;

import android.content.Context;
import android.system.cpu.CPUHandler;
import android.system.cpu.CPUTemperatureListenerImpl;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

/**
 * Manager class which allows to listen for CPU temperature changes.
 * 
 * <p>There are three different temperatures:</p>
 * <ul>
 *   <li>The <b>current</b> temperature is the one reported by the sensor.
 *   <li>The <b>hot</b> temperature is the maximum temperature before 
 *     adopting a cooling policy indicated by the provider.</li>
 *   <li>The <b>critical</b> temperature is the maximum temperature before 
 *     switching off the system.</li>
 * </ul>
 * 
 * <p>Using an {@code ICPUTemperatureListener} users can be informed about when
 * the temperature changes.</p>
 * 
 * @see com.pelviza.android.temperature.ICPUTemperatureListener
 */
@Deprecated
public class CPUTemperatureManager {

  /**
   * Tag for the manager name in the logs.
   */
  private static final String TAG = "CPUTemperatureManager";

  /**
   * Attribute for invalid context errors.
   */
  private static final String ERROR_CONTEXT_NULL = "Context cannot be null";

  /**
   * Attribute to describe if the listener is not valid.
   */
  private static final String ERROR_LISTENER_NULL = "Listener cannot be null";

  /**
   * Attribute that specifies the minimum value of the interval.
   */
  @Deprecated
  public static final int MINIMUM_INTERVAL = 1000;

  /**
   * Attribute for invalid interval errors.
   */
  private static final String ERROR_INVALID_INTERVAL = "Invalid interval value, cannot be less than "
    + MINIMUM_INTERVAL + " milliseconds";

  /**
   * Hashmap with the temperature listener associated with the
   * {@code ICPUTemperatureListener} to manage the receipt of events.
   */
  private HashMap<ICPUTemperatureListener, CPUTemperatureListenerImpl> listeners;

  /**
   * Internal CPU handler for system services.
   */
  private CPUHandler handler;

  /**
   * Constructor for {@code CPUTemperatureManager}.
   * 
   * @param context The context to start this manager.
   */
  @Deprecated
  public CPUTemperatureManager(Context context) {
    // The map is created before the context check, so every constructed manager has a non-null
    // map.
    listeners = new HashMap<ICPUTemperatureListener, CPUTemperatureListenerImpl>();
    if (context == null) {
      Log.e(TAG, ERROR_CONTEXT_NULL);
      throw new NullPointerException(ERROR_CONTEXT_NULL);
    }
    // The handler is looked up under the "cpu" service name. All reads, writes and listener
    // registrations go through it.
    handler = (CPUHandler) context.getSystemService("cpu");
  }

  /**
   * Check if the interval is correct.
   * 
   * @param interval Interval value to be set.
   */
  private void checkInterval(long interval) {
    // The bound is inclusive, so exactly 1000 ms is accepted and 999 ms is rejected.
    if (interval < MINIMUM_INTERVAL) {
      Log.e(TAG, ERROR_INVALID_INTERVAL);
      throw new IllegalArgumentException(ERROR_INVALID_INTERVAL);
    }
  }

  /**
   * Checks if the listener is not valid.
   * 
   * @param listener The listener to be notified.
   */
  private void checkListener(ICPUTemperatureListener listener) {
    if (listener == null) {
      Log.e(TAG, ERROR_LISTENER_NULL);
      throw new NullPointerException(ERROR_LISTENER_NULL);
    }
  }

  /**
   * Gets the critical temperature. The critical temperature is the 
   * maximum temperature before switching the system off.
   * 
   * @return Critical temperature in degrees Celsius (°C).
   * 
   * @throws IOException Exception if a problem occurs.
   * 
   * @see #getHotTemperature()
   */
  @Deprecated
  public float getCriticalTemperature() throws IOException {
    // The flag argument is passed the same way by every handler call in this class.
    return handler.getCriticalTemperature(true);
  }

  /**
   * Gets the current temperature reported by the sensor.
   * 
   * @return The current temperature in degrees Celsius (°C).
   * 
   * @throws IOException Exception if a problem occurs.
   */
  @Deprecated
  public float getCurrentTemperature() throws IOException {
    return handler.getCurrentTemperature(true);
  }

  /**
   * Gets the hot temperature. The hot temperature is the maximum temperature 
   * before adopting a cooling policy indicated by the provider.
   * 
   * @return Hot temperature in degrees Celsius (°C).
   * 
   * @throws IOException Exception if a problem occurs.
   * 
   * @see #getCriticalTemperature()
   */
  @Deprecated
  public float getHotTemperature() throws IOException {
    return handler.getHotTemperature(true);
  }

  /**
   * Registers a temperature listener to receive notifications each time the
   * temperature changes with the specified time interval.
   * 
   * <p>A listener that is already registered is ignored.</p>
   * 
   * @param listener The listener to be registered.
   * @param interval The interval in milliseconds to check if the temperature
   *                 changed.
   * 
   * @throws NullPointerException if listener is null.
   * @throws IllegalArgumentException if interval is less than 
   *                                  {@code MINIMUM_INTERVAL}.
   * 
   * @see ICPUTemperatureListener
   * 
   * @see #unregisterListener(ICPUTemperatureListener)
   */
  @Deprecated
  public void registerListener(final ICPUTemperatureListener listener,
                                       long interval) {
    // Both arguments are checked before the map is locked, so invalid input throws without
    // touching the registered set.
    checkListener(listener);
    checkInterval(interval);
    CPUTemperatureListenerImpl listenerImpl;
    // The map is the lock for every access to itself, in both registration and unregistration.
    synchronized (listeners) {
      // A second registration of the same listener returns here, so the handler never gets a
      // duplicate wrapper and the first interval stays in place.
      if (listeners.keySet()
                   .contains(listener)) {
        // Listener already registered.
        return;
      }
    }
    // The handler calls back through its own listener type. This wrapper forwards each update to
    // the public interface.
    listenerImpl = new CPUTemperatureListenerImpl() {
      
      @Override
      public void onTemperatureUpdate(float temperature) {
        listener.onTemperatureUpdate(temperature);
      }
    };
    synchronized (listeners) {
      // The wrapper is stored under its listener so unregisterListener can give the handler the
      // same instance it registered.
      listeners.put(listener, listenerImpl);
    }
      // Registration with the handler happens after the map entry is added and outside the lock.
      handler.registerListener(listenerImpl, interval, true);
  }

  /**
   * Sets the critical temperature. The critical temperature is the 
   * maximum temperature before switching the system off.
   * 
   * <p>The critical temperature cannot be <b>lesser or equal</b> than the hot
   * temperature or it will cause an exception.</p>
   * 
   * @param temperature Temperature in degrees Celsius (°C).
   * 
   * @throws IOException Exception if a problem occurs.
   * 
   * @throws IllegalArgumentException if the specified temperature is lesser 
   *                                  or equal than the hot temperature.
   * 
   * @see #getCriticalTemperature()
   * 
   * @see #setHotTemperature(float)
   */
  @Deprecated
  public void setCriticalTemperature(float temperature) throws IOException {
    // Critical must be strictly above the hot value read now. For example, with hot at 80, a
    // critical of 80 is rejected and 80.5 is accepted.
    if (temperature <= getHotTemperature()) {
      String err = "Invalid critical temperature value, cannot be equal or less than the hot temperature";
      Log.e(TAG, err);
      throw new IllegalArgumentException(err);
    }
    // This write happens only after the check passes, so a rejected value leaves the critical
    // temperature unchanged.
    handler.setCriticalTemperature(temperature, true);
  }

  /**
   * Sets the hot temperature. 
   * 
   * <p>The hot temperature is the maximum temperature before adopting a cooling
   * policy indicated by the provider. The critical temperature 
   * cannot be <b>lesser or equal</b> than the provided temperature or 
   * it will cause an exception.</p>
   * 
   * @param temperature Temperature in degrees Celsius (°C).
   * 
   * @throws IOException Exception if a problem occurs.
   * 
   * @throws IllegalArgumentException if the specified temperature is greater or 
   *                                  equal than the critical temperature.
   * 
   * @see #getHotTemperature()
   * 
   * @see #setCriticalTemperature(float)
   */
  @Deprecated
  public void setHotTemperature(float temperature) throws IOException {
    // Hot must be strictly below the critical value read now. To raise both values, set critical
    // first. For example, hot 80 and critical 90 moving to 95 and 105 fails if hot is set first,
    // because 95 is not below 90.
    if (temperature >= getCriticalTemperature()) {
      String err = "Invalid hot temperature value, cannot be equal or greater than the critical temperature";
      Log.e(TAG, err);
      throw new IllegalArgumentException(err);
    }
    handler.setHotTemperature(temperature, true);

  }

  /**
   * Unregisters a temperature listener from the system.
   * 
   * @param listener The listener to be unregistered.
   * 
   * @throws NullPointerException if listener is null.
   * 
   * @see ICPUTemperatureListener
   * 
   * @see #registerListener(ICPUTemperatureListener, long)
   */
  @Deprecated
  public void unregisterListener(ICPUTemperatureListener listener) {
    // Unregistering a listener that was never registered, or was already removed, does nothing.
    checkListener(listener);
    synchronized (listeners) {
      if (listeners.keySet()
                   .contains(listener)) {
        // The handler is unregistered and the entry removed while the lock is held, so a
        // concurrent register cannot see a half-removed listener.
        handler.unregisterListener(listeners.get(listener), true);
        listeners.remove(listener);
      }
    }
  }
}
