// Stand-in for the board's PWM platform service ("pwm" system service), which only the board's
// own Android has. It keeps each channel's period and duty cycle (ns) and whether it is enabled;
// as the kernel does, it refuses a duty cycle longer than the period.
package android.pwm;

import java.io.IOException;

public class PWMHandler {

	private final long[] periods;
	private final long[] dutyCycles;
	private final boolean[] enabled;

	public PWMHandler(int channels) {
		periods = new long[channels];
		dutyCycles = new long[channels];
		enabled = new boolean[channels];
	}

	public boolean isValidChannel(int channel) {
		return channel >= 0 && channel < periods.length;
	}

	public int[] listChannels() {
		int[] channels = new int[periods.length];
		for (int i = 0; i < channels.length; i++)
			channels[i] = i;
		return channels;
	}

	public synchronized long getPeriod(int channel) {
		return periods[channel];
	}

	public synchronized void setPeriod(int channel, long period) throws IOException {
		if (period < dutyCycles[channel])
			throw new IOException("Invalid argument: period " + period + " ns is shorter than the duty cycle");
		periods[channel] = period;
	}

	public synchronized long getDutyCycle(int channel) {
		return dutyCycles[channel];
	}

	public synchronized void setDutyCycle(int channel, long dutyCycle) throws IOException {
		if (dutyCycle > periods[channel])
			throw new IOException("Invalid argument: duty cycle " + dutyCycle + " ns is longer than the period");
		dutyCycles[channel] = dutyCycle;
	}

	public synchronized boolean isEnabled(int channel) {
		return enabled[channel];
	}

	public synchronized void setEnabled(int channel, boolean enable) {
		enabled[channel] = enable;
	}
}
