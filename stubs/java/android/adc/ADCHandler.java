// Stand-in for the board's ADC platform service ("adc" system service), which only the board's
// own Android has. The board's analog inputs (mV, one per channel) are given to the constructor;
// a reading is the input limited by the channel's reference voltage.
package android.adc;

import java.io.IOException;
import java.util.Arrays;

public class ADCHandler {

	private final int[] inputs;
	private final int[] references;

	public ADCHandler(int referenceVoltage, int... inputs) {
		this.inputs = inputs.clone();
		this.references = new int[inputs.length];
		Arrays.fill(references, referenceVoltage);
	}

	public synchronized int read(int channel) throws IOException {
		checkChannel(channel);
		return Math.min(inputs[channel], references[channel]);
	}

	public synchronized void setReferenceVoltage(int channel, int voltage) throws IOException {
		checkChannel(channel);
		references[channel] = voltage;
	}

	private void checkChannel(int channel) throws IOException {
		if (channel >= inputs.length)
			throw new IOException("ADC channel " + channel + " does not exist");
	}
}
