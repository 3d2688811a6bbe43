package com.pelviza.android.gpio;

/**
 * A GPIOSample represents an immutable sample of the state of a GPIO pin.
 * It consists of a timestamp in milliseconds, a GPIO object, and the value
 * in the form of a {@link GPIOValue} that the gpio had at the instant the
 * sample was read.
 */
public class GPIOSample {

	private GPIO gpio;
	private GPIOValue value;
	private long timestamp;

	/**
	 * Class constructor. Instantiates a new {@code GPIOSample} with the
	 * provided GPIO, value, and timestamp.
	 * 
	 * @param gpio GPIO belonging to this {@code GPIOSample}. It cannot be 
	 *             {@code null}.
	 * @param value Value contained in the GPIO at the time the sample was read.
	 *              It cannot be {@code null}.
	 * @param timestamp Time at which the sample was read in milliseconds. It
	 *                  cannot be a negative number.
	 *
	 * @throws NullPointerException if {@code gpio} or {@code value} is 
	 *                              {@code null}.
	 * @throws IllegalArgumentException if {@code timestamp} is a negative 
	 *                                  number.
	 */
	protected GPIOSample(GPIO gpio, GPIOValue value, long timestamp) {
		// All checks run before any field is set, in the order gpio, value, timestamp. A rejected
		// sample is never half-built.
		if (gpio == null)
			throw new NullPointerException("GPIO cannot be null");
		if (value == null)
			throw new NullPointerException("Value cannot be null");
		// Zero is accepted. Only negative timestamps are rejected.
		if (timestamp < 0)
			throw new IllegalArgumentException("Timestamp must be greater than -1");

		// There are no setters and these fields are only assigned here. That is what makes the
		// sample immutable even though the fields are not final.
		this.gpio = gpio;
		this.value = value;
		this.timestamp = timestamp;
	}

	/**
	 * Returns the {@code GPIO} reference this sample was taken from.
	 *
	 * @return The GPIO reference this sample was taken from.
	 */
	public GPIO getGPIO() {
		return this.gpio;
	}

	/**
	 * Accessor for the timestamp in milliseconds on when this sample was taken.
	 *
	 * @return The timestamp in milliseconds on when this sample was taken.
	 */
	public long getTimestamp() {
		return this.timestamp;
	}

	/**
	 * Returns resulting GPIO value.
	 *
	 * @return The resulting GPIO value.
	 */
	public GPIOValue getValue() {
		return this.value;
	}
}
