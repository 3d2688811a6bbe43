/*
 * Wraps one ADC channel of the ADC service handler. Each sample is read through the handler on
 * demand and stamped with the current time. Periodic delivery gives each registered listener its
 * own daemon Timer, kept in a map keyed by listener. That map is guarded by its own lock, so
 * registering and unregistering may be called from any thread. The timer task calls getSample, so
 * each listener runs on its own timer's thread.
 */
package com.pelviza.android.adc;

import android.adc.ADCHandler;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class represents an ADC channel. Samples can be read by polling with {@link #getSample()}
 * or received periodically by registering an {@code IADCListener}.
 * <p>Instances are created with {@link ADCManager#createADC(int)}.</p>
 * 
 * @see ADCManager
 * @see ADCSample
 * @see IADCListener
 */
public class ADC {

	// Constants.
	private static final String TAG = "ADC";

	// Error messages.
	private static final String ERROR_INTERVAL = "Interval must be greater than 0";

	// Variables.
	private final int channel;
	private final ADCHandler handler;
	/**
	 * One Timer per listener. A key being present is what turns a second registration into a
	 * no-op, and removing the key is what stops delivery.
	 */
	private final HashMap<IADCListener, Timer> listeners = new HashMap<IADCListener, Timer>();

	/**
	 * Creates a new ADC for the given channel.
	 * 
	 * @param channel The channel number of this ADC.
	 * @param handler The ADC service handler.
	 */
	ADC(int channel, ADCHandler handler) {
		this.channel = channel;
		this.handler = handler;
	}

	/**
	 * Returns the channel number of this ADC.
	 * 
	 * @return The channel number.
	 */
	public int getChannel() {
		return channel;
	}

	/**
	 * Reads a sample from this ADC.
	 * 
	 * @return The sample read, in mV, with the time it was taken.
	 * 
	 * @throws IOException If the channel cannot be read.
	 */
	public ADCSample getSample() throws IOException {
		// The timestamp is taken after the handler read returns, so it marks the end of the read
		// rather than its start.
		return new ADCSample(this, handler.read(channel), System.currentTimeMillis());
	}

	/**
	 * Sets the reference voltage of this ADC. Sample values range from 0mV to this voltage.
	 * 
	 * @param voltage The reference voltage in mV.
	 * 
	 * @throws IOException If the reference voltage cannot be set.
	 */
	public void setReferenceVoltage(int voltage) throws IOException {
		handler.setReferenceVoltage(channel, voltage);
	}

	/**
	 * Registers a listener that receives a sample of this ADC every {@code interval} milliseconds.
	 * Registering a listener again has no effect.
	 * 
	 * @param listener The listener to register.
	 * @param interval The time between samples in milliseconds. It must be greater than 0.
	 * 
	 * @throws IllegalArgumentException If {@code interval} is less than 1.
	 */
	public void registerListener(final IADCListener listener, long interval) {
		// The interval is checked before the map is touched, so a rejected call leaves no entry
		// behind.
		if (interval < 1) {
			Log.e(TAG, ERROR_INTERVAL);
			throw new IllegalArgumentException(ERROR_INTERVAL);
		}
		Timer timer;
		// Check and insert happen under one lock, so two concurrent registrations of the same
		// listener create only one timer. Scheduling happens after the lock is released.
		synchronized (listeners) {
			if (listeners.containsKey(listener))
				return;
			// A daemon timer does not keep the process alive. Its thread name is the tag plus the
			// channel, e.g. ADC3 for channel 3.
			timer = new Timer(TAG + channel, true);
			listeners.put(listener, timer);
		}
		// The first sample is taken at delay 0, then every interval ms at a fixed rate. A failed
		// read is only logged, so the timer keeps running and the listener just misses that
		// sample.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				try {
					listener.sampleReceived(getSample());
				} catch (IOException e) {
					Log.e(TAG, e.getMessage());
				}
			}
		}, 0, interval);
	}

	/**
	 * Stops sending samples to the given listener.
	 * 
	 * @param listener The listener to unregister.
	 */
	public void unregisterListener(IADCListener listener) {
		// Removal and cancel happen under the same lock as registration. A listener that was never
		// registered returns null and nothing is cancelled.
		synchronized (listeners) {
			Timer timer = listeners.remove(listener);
			if (timer != null)
				timer.cancel();
		}
	}
}
