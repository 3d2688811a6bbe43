package com.pelviza.android.watchdog;

import android.content.Context;
import android.watchdog.WatchdogHandler;

/**
 * System watchdog manager class, allows initializing the system watchdog
 * and refreshing it to prevent watchdog expiration.
 */
public class SystemWatchdogManager {
  
  /**
   * The watchdog handler.
   */
  private WatchdogHandler handler;
  
  /**
   * Minimum watchdog timeout in milliseconds.
   */
  public static final long MINIMUM_WATCHDOG_TIMEOUT = 500L; /*milliseconds*/
  
  /**
   * Constructor for the {@code SystemWatchdogManager}.
   * 
   * @param context The calling application context.
   * 
   * @throws NullPointerException if the provided context is {@code null}.
   */
  public SystemWatchdogManager(Context context) {
    // The context is needed only to look up the service. It is not stored, because the system
    // watchdog calls do not identify an application.
    if (context == null)
      throw new NullPointerException("Calling application context cannot be null");
    // The handler is looked up under the "watchdog" service name, the same one
    // ApplicationWatchdogManager uses.
    handler = (WatchdogHandler)context.getSystemService("watchdog");
  }
  
  /**
   * Returns the system watchdog's timeout in milliseconds.
   * <p>The timeout is the maximum amount of time to elapse between two consecutive 
   * 'refresh' calls before triggering the watchdog expiration.</p>
   * 
   * @return The watchdog timeout in milliseconds.
   * 
   * @see #init(long)
   */
  public long getTimeout() {
    // The timeout is read from the handler on each call and is not cached here.
    return handler.getSystemWatchdogTimeout();
  }

  /**
   * Initializes the system watchdog.
   * <p>The system watchdog timer will be triggered after the 
   * provided timeout elapses between '{@code init}' or '{@code refresh}' 
   * calls.</p>
   * <p>A watchdog timeout must be at least {@code MINIMUM_WATCHDOG_TIMEOUT}.</p>
   * 
   * @param timeout The maximum amount of time that may elapse without calling 
   *  '{@code refresh}', in milliseconds.
   *  
   * @return The timeout that applies to the system watchdog.
   * 
   * @see #refresh()
   * @see #MINIMUM_WATCHDOG_TIMEOUT
   */
  public long init(long timeout) {
    // The handler's return value is the timeout in force, which callers should use instead of
    // assuming their request was applied.
    return handler.initSystemWatchdog(timeout);
  }
  
  /**
   * Checks if the system watchdog is running.
   * 
   * @return {@code true} if the system watchdog is running,
   *  {@code false} otherwise.
   * 
   * @see #getTimeout() 
   */
  public boolean isRunning() {
    // The running state is read from the handler each time.
    return handler.isSystemWatchdogRunning();
  }
  
  /**
   * Refreshes the system watchdog.
   * <p>A watchdog timer will be triggered after the previously configured 
   * timeout elapses between '{@code init}' or '{@code refresh}' calls.</p>
   * 
   * @see #init(long)
   */
  public void refresh() {
    // Refreshing restarts the timeout last set by init. It must be called within that timeout to
    // prevent expiration.
    handler.refreshSystemWatchdog();
  }
}
