// Stand-in for the board's watchdog platform service ("watchdog" system service), which only the
// board's own Android has. The system watchdog keeps its timeout (limited to what the hardware
// takes) and runs from init on; the stand-in cannot reset the board, so expiry does nothing. An
// application watchdog is kept per package: if it is not refreshed within its timeout, its
// PendingIntent is sent and it stops.
package android.watchdog;

import android.app.PendingIntent;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class WatchdogHandler {

	private static final long MIN_TIMEOUT = 500, MAX_SYSTEM_TIMEOUT = 128000;

	private long systemTimeout;
	private boolean systemRunning;
	private final Timer timer = new Timer("watchdog", true);
	private final Map<String, Long> timeouts = new HashMap<String, Long>();
	private final Map<String, PendingIntent> intents = new HashMap<String, PendingIntent>();
	private final Map<String, TimerTask> tasks = new HashMap<String, TimerTask>();

	public synchronized long initSystemWatchdog(long timeout) {
		systemTimeout = Math.min(Math.max(timeout, MIN_TIMEOUT), MAX_SYSTEM_TIMEOUT);
		systemRunning = true;
		return systemTimeout;
	}

	public void refreshSystemWatchdog() {
		// The hardware counter restarts; nothing to keep.
	}

	public synchronized boolean isSystemWatchdogRunning() {
		return systemRunning;
	}

	public synchronized long getSystemWatchdogTimeout() {
		return systemTimeout;
	}

	public synchronized void registerApplication(Context context, long timeout, PendingIntent intent) {
		String name = context.getPackageName();
		timeouts.put(name, Math.max(timeout, MIN_TIMEOUT));
		intents.put(name, intent);
		refreshApplicationWatchdog(context);
	}

	public synchronized void refreshApplicationWatchdog(Context context) {
		final String name = context.getPackageName();
		if (!timeouts.containsKey(name))
			return;
		TimerTask old = tasks.get(name);
		if (old != null)
			old.cancel();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				PendingIntent intent;
				synchronized (WatchdogHandler.this) {
					if (tasks.get(name) != this)
						return;
					intent = intents.get(name);
					unregister(name);
				}
				try {
					if (intent != null)
						intent.send();
				} catch (PendingIntent.CanceledException e) {
					// The application cancelled it.
				}
			}
		};
		tasks.put(name, task);
		timer.schedule(task, timeouts.get(name));
	}

	public synchronized void unregisterApplication(Context context) {
		unregister(context.getPackageName());
	}

	private void unregister(String name) {
		TimerTask task = tasks.remove(name);
		if (task != null)
			task.cancel();
		timeouts.remove(name);
		intents.remove(name);
	}

	public synchronized boolean isApplicationWatchdogRunning(Context context) {
		return timeouts.containsKey(context.getPackageName());
	}

	public synchronized long getApplicationWatchdogTimeout(Context context) {
		Long timeout = timeouts.get(context.getPackageName());
		return timeout == null ? 0 : timeout;
	}
}
