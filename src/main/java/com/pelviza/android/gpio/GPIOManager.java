package com.pelviza.android.gpio;

import android.content.Context;
import android.gpio.GPIOExceptionImpl;
import android.gpio.GPIOHandler;
import android.util.Log;

/**
 * This class provides access to the platform GPIOs. GPIO pins can be created
 * from this Manager to manage communications with the GPIO.
 */
public class GPIOManager  {
	
	private static final String TAG = "GPIOManager";
	private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
	private static final String ERROR_PORT_INDEX = "GPIO base port index must be greater than -1";
	private static final String ERROR_PIN_INDEX = "GPIO pin index must be greater than -1";
	private static final String ERROR_MODE_NULL = "GPIO mode cannot be null";
	private static final String ERROR_KERNEL_NUMBER = "GPIO kernel number must be greater than -1";

	private GPIOHandler handler;

	/**
	 * Constructor of the GPIO Manager class.
	 * 
	 * @param context The context for GPIO Manager. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException if {@code context} is {@code null}.
	 */
	public GPIOManager(Context context)
	{
		if (context == null) {
			Log.e(TAG, ERROR_CONTEXT_NULL);
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		}

		this.handler = (GPIOHandler)context.getSystemService("gpio");
	}

	/**
	 * Tries to create a GPIO pin object for the GPIO port {@code port} and pin number
	 * {@code pin} with the mode {@code mode}.
	 * 
	 * @param port The GPIO port base index where pins start.
	 * @param pin The pin index within the GPIO port base.
	 * @param mode The {@link GPIOMode} mode in which to set the GPIO pin.
	 * 
	 * @return The GPIO instance for the GPIO port {@code port} and pin number 
	 *		   {@code pin} with the mode {@code mode}.
	 *  
	 * @throws GPIOException if the GPIO can't be created.
	 * @throws IllegalArgumentException if {@code port} or {@code pin} are negative.
	 * @throws NullPointerException if {@code mode} is {@code null}.
	 */
	public GPIO createGPIO(int port, int pin, GPIOMode mode) throws GPIOException {
		
		// Checks run in the order port, pin, mode, and only the first failure is reported. For
		// example, port -1 with a null mode throws IllegalArgumentException, not
		// NullPointerException.
		if (port < 0) {
			Log.e(TAG, ERROR_PORT_INDEX);
			throw new IllegalArgumentException(ERROR_PORT_INDEX);
		} else if (pin < 0) {
			Log.e(TAG, ERROR_PIN_INDEX);
			throw new IllegalArgumentException(ERROR_PIN_INDEX);
		} else if (mode == null) {
			Log.e(TAG, ERROR_MODE_NULL);
			throw new NullPointerException(ERROR_MODE_NULL);
		}

		// The handler validates the port and pin before the GPIO is built. If it throws, no GPIO
		// object is created.
		try {
			/* Check if the port and pin are correct. */
			handler.createGPIO(port, pin);
			return new GPIO(port, pin, mode, this.handler);
		} catch (GPIOExceptionImpl e) {
			// Rewraps the backing exception as the public GPIOException and keeps number, type,
			// message and cause. Callers therefore only ever see GPIOException.
			throw new GPIOException(e.getGPIONumber(), e.getType(), e.getMessage(), e.getCause());
		}
	}

	/**
	 * Tries to create a GPIO pin object for the kernel number {@code kernel} with the mode 
	 * {@code mode}.
	 * 
	 * @param kernel The specific GPIO kernel number to use.
	 * @param mode The {@link GPIOMode} mode in which to set the GPIO pin.
	 * 
	 * @return The GPIO instance for the the kernel number {@code kernel} with the mode 
	 * 		   {@code mode}.
	 *  
	 * @throws GPIOException if the GPIO can't be created.
	 * @throws IllegalArgumentException if {@code kernel} is negative.
	 * @throws NullPointerException if {@code mode} is {@code null}.
	 */
	public GPIO createGPIO(int kernel, GPIOMode mode) throws GPIOException {
		
		// Zero is a valid kernel number. Only negative values are rejected.
		if (kernel < 0) {
			Log.e(TAG, ERROR_KERNEL_NUMBER);
			throw new IllegalArgumentException(ERROR_KERNEL_NUMBER);
		} else if (mode == null) {
			Log.e(TAG, ERROR_MODE_NULL);
			throw new NullPointerException(ERROR_MODE_NULL);
		}

		try {
			/* Check if the kernel number is correct. */
			handler.createGPIO(kernel);
			return new GPIO(kernel, mode, this.handler);
		} catch (GPIOExceptionImpl e) {
			throw new GPIOException(e.getGPIONumber(), e.getType(), e.getMessage(), e.getCause());
		}
	}
}
