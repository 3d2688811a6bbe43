package com.pelviza.android.watchdog;

import android.app.PendingIntent;
import android.content.Context;
import android.watchdog.WatchdogHandler;

/**
 * Manager class for application watchdogs.
 */
public class ApplicationWatchdogManager {
  
  /**
   * Context for the manager.
   */
  private Context context;

  /**
   * Watchdog handler.
   */
  private WatchdogHandler handler;

  /**
   * Minimum watchdog timeout in milliseconds.
   */
  public static final long MINIMUM_WATCHDOG_TIMEOUT = 500l; /*milliseconds*/

  /**
   * Constructor for the {@code ApplicationWatchdogManager}.
   * 
   * @param context The calling application context.
   * 
   * @throws NullPointerException if the provided context is {@code null}.
   */
  public ApplicationWatchdogManager(Context context) {
    // The context is required because every handler call below passes it to identify this
    // application's watchdog.
    if (context == null)
      throw new NullPointerException("Calling application context cannot be null");
    // The context is kept for the manager's lifetime, since each operation sends it again instead
    // of holding a registration handle.
    this.context = context;
    // The handler is looked up under the "watchdog" service name, the same one the system watchdog
    // manager uses.
    handler = (WatchdogHandler)context.getSystemService("watchdog");
  }

  /**
   * Returns the watchdog timeout in milliseconds for this application.
   * <p>The timeout is the maximum amount of time to elapse between two consecutive 'refresh' calls 
   * before triggering the watchdog expiration.</p>
   * 
   * @return The watchdog timeout in milliseconds.
   * 
   * @see #init(long, PendingIntent) 
   */
  public long getTimeout() {
    // The timeout is read from the handler on each call and is not cached here.
    return handler.getApplicationWatchdogTimeout(context);
  }

  /**
   * Initializes the application watchdog.
   * <p>A watchdog timer will be triggered for this application after the provided 
   * timeout elapses between '{@code init}' or '{@code refresh}' calls. Upon expiration, the provided Pending
   * Intent will be sent.</p>
   * <p>A watchdog timeout must be at least {@code MINIMUM_WATCHDOG_TIMEOUT}.</p>
   * 
   * @param timeout The maximum amount of time that may elapse without calling '{@code refresh}', in milliseconds.
   * @param intent The pending intent to be sent in case the watchdog expires.
   * 
   * @see #refresh()
   * @see #stop()
   * @see #MINIMUM_WATCHDOG_TIMEOUT
   */
  public void init(long timeout, PendingIntent intent) {
    // This method passes the timeout and intent on as given and does not compare the timeout with
    // MINIMUM_WATCHDOG_TIMEOUT itself.
    handler.registerApplication(context, timeout, intent);
  }
  
  /**
   * Checks if the application watchdog is running.
   * 
   * @return {@code true} if watchdog is running for this application, {@code false} otherwise.
   * 
   * @see #getTimeout() 
   */
  public boolean isRunning() {
    // The running state comes from the handler for this context, so it reflects init and stop
    // calls made through any manager with the same context.
    return handler.isApplicationWatchdogRunning(context);
  }

  /**
   * Refreshes the application watchdog.
   * <p>A watchdog timer will be triggered for this application after the previously configured 
   * timeout elapses between '{@code init}' or '{@code refresh}' calls.</p>
   * 
   * @see #init(long, PendingIntent) 
   */
  public void refresh() {
    // Refreshing restarts the configured timeout. The intent is sent only if no refresh arrives
    // within it.
    handler.refreshApplicationWatchdog(context);
  }

  /**
   * Stops and unregisters the application watchdog.
   */
  public void stop() {
    // After this call, later refresh calls have no registration to act on until init is called
    // again.
    handler.unregisterApplication(context);
  }
}
