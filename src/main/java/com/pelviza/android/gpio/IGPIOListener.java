package com.pelviza.android.gpio;

/**
 * Interface for the GPIO listeners. Common way to process interrupts received on
 * GPIOs.
 */
public interface IGPIOListener {

	/**
	 * Notification of a value change in an input GPIO pin resulting in 
	 * either rising or falling edge interrupt.
	 * 
	 * @param sample the new value the GPIO pin has taken and other related 
	 * 		  information (GPIO in question, timestamp, etc.) in the form
	 * 		  of a {@link GPIOSample}.
	 */
	public void valueChanged (GPIOSample sample);
}
