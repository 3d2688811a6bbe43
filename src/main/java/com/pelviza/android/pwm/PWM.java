/*
 * Wraps one PWM channel of the PWM service handler, which works in whole nanoseconds. Frequency is
 * turned into a period and the duty cycle into an on-time, and reading converts back. Values read
 * can therefore differ from those set, because of integer division and rounding. The duty cycle is
 * computed from the current period, so the frequency should be set first; setFrequency leaves the
 * stored on-time untouched, so a later frequency change alters the percentage read back.
 */
package com.pelviza.android.pwm;

import android.pwm.PWMHandler;
import android.util.Log;

import java.io.IOException;

/**
 * This class represents a PWM channel: a signal of a frequency and a duty cycle (the percentage
 * of each period the signal is high), which is generated while the channel is enabled.
 * <p>Instances are created with {@link PWMManager#createPWM(int)}.</p>
 * 
 * @see PWMManager
 * @see PWMException
 */
public class PWM {

	// Constants.
	private static final String TAG = "PWM";
	/**
	 * Used both for the period conversion and as the upper frequency bound: above 10^9 Hz the
	 * period would fall below 1 ns.
	 */
	private static final long NANOS_PER_SECOND = 1000000000L;

	// Error messages.
	private static final String ERROR_FREQUENCY = "Frequency must be between 1 and 1000000000 Hz";
	private static final String ERROR_DUTY_CYCLE = "Duty cycle must be between 0 and 100";

	// Variables.
	private final int channel;
	private final PWMHandler handler;

	/**
	 * Creates a new PWM for the given channel.
	 * 
	 * @param channel The PWM channel number.
	 * @param handler The PWM service handler.
	 */
	PWM(int channel, PWMHandler handler) {
		this.channel = channel;
		this.handler = handler;
	}

	/**
	 * Returns the channel number of this PWM.
	 * 
	 * @return The channel number.
	 */
	public int getChannel() {
		return channel;
	}

	/**
	 * Sets the frequency of the signal.
	 * 
	 * @param frequency The frequency in Hz.
	 * 
	 * @throws IllegalArgumentException If {@code frequency} is not between 1 and 1000000000.
	 * @throws PWMException If the frequency cannot be set ({@link PWMException#WRITING_ERROR}),
	 *         for example when the current duty cycle is longer than the new period.
	 */
	public void setFrequency(long frequency) throws PWMException {
		if (frequency < 1 || frequency > NANOS_PER_SECOND) {
			Log.e(TAG, ERROR_FREQUENCY);
			throw new IllegalArgumentException(ERROR_FREQUENCY);
		}
		try {
			// The period is 10^9 / frequency, truncated. For example, 3 Hz gives 333333333 ns and
			// 1 kHz gives 1000000 ns.
			handler.setPeriod(channel, NANOS_PER_SECOND / frequency);
		} catch (IOException e) {
			// The IOException is wrapped as WRITING_ERROR, keeping the channel and the cause.
			throw new PWMException(channel, PWMException.WRITING_ERROR, e.getMessage(), e);
		}
	}

	/**
	 * Returns the frequency of the signal.
	 * 
	 * @return The frequency in Hz, 0 if none is set.
	 */
	public long getFrequency() {
		long period = handler.getPeriod(channel);
		// A zero period means none is set and avoids division by zero. A period of 333333333 ns
		// reads back as 3 Hz.
		return period == 0 ? 0 : NANOS_PER_SECOND / period;
	}

	/**
	 * Sets the duty cycle of the signal, as a percentage of its period.
	 * 
	 * @param percentage The duty cycle, from 0 to 100.
	 * 
	 * @throws IllegalArgumentException If {@code percentage} is not between 0 and 100.
	 * @throws PWMException If the duty cycle cannot be set ({@link PWMException#WRITING_ERROR}).
	 */
	public void setDutyCycle(double percentage) throws PWMException {
		if (percentage < 0 || percentage > 100) {
			Log.e(TAG, ERROR_DUTY_CYCLE);
			throw new IllegalArgumentException(ERROR_DUTY_CYCLE);
		}
		try {
			// The on-time is round(period * percentage / 100). For example, a period of 1000000 ns
			// at 25.5 gives 255000 ns. With no period set, the period is 0 and 0 is written.
			handler.setDutyCycle(channel, Math.round(handler.getPeriod(channel) * percentage / 100));
		} catch (IOException e) {
			throw new PWMException(channel, PWMException.WRITING_ERROR, e.getMessage(), e);
		}
	}

	/**
	 * Returns the duty cycle of the signal, as a percentage of its period.
	 * 
	 * @return The duty cycle, from 0 to 100; 0 if no frequency is set.
	 */
	public double getDutyCycle() {
		long period = handler.getPeriod(channel);
		// An on-time of 255000 in a period of 1000000 reads back as 25.5. The zero check avoids
		// dividing by an unset period.
		return period == 0 ? 0 : handler.getDutyCycle(channel) * 100.0 / period;
	}

	/**
	 * Starts or stops generating the signal.
	 * 
	 * @param enable {@code true} to start it, {@code false} to stop it.
	 */
	public void setEnabled(boolean enable) {
		handler.setEnabled(channel, enable);
	}

	/**
	 * Indicates whether the signal is being generated.
	 * 
	 * @return {@code true} if the channel is enabled, {@code false} otherwise.
	 */
	public boolean isEnabled() {
		return handler.isEnabled(channel);
	}
}
