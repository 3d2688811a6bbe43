/*
 * Wraps one GPIO pin of the GPIO service handler, identified by the kernel number the handler
 * assigns. The port/pin constructor asks the handler for that number, turning the handler's
 * exception into a GPIOException. It then delegates to the kernel-number constructor, which drives
 * output pins to their initial level. The mode is fixed at construction and decides both whether
 * writing is allowed and which edge notifications reach the listener. At most one handler-side
 * listener is registered per object, and each setListener call replaces it.
 */
package com.pelviza.android.gpio;

import android.gpio.GPIOExceptionImpl;
import android.gpio.GPIOHandler;
import android.gpio.GPIOListenerImpl;
import android.util.Log;

/**
 * This class represents a GPIO pin in one of the {@link GPIOMode} modes. Output pins can be
 * written, every pin can be read, and pins in an interrupt mode tell a {@link IGPIOListener} of
 * the edges of their mode.
 * <p>Instances are created with the {@link GPIOManager}.</p>
 * 
 * @see GPIOManager
 * @see GPIOSample
 */
public class GPIO {

	// Constants.
	private static final String TAG = "GPIO";

	// Error messages.
	private static final String ERROR_VALUE_NULL = "GPIO value cannot be null";
	private static final String ERROR_NOT_OUTPUT = "GPIO is not in an output mode";

	// Variables.
	private final int kernelNumber;
	private final GPIOMode mode;
	private final GPIOHandler handler;
	/**
	 * The handler-side callback currently registered, or null. It is kept so the next setListener
	 * can unregister it.
	 */
	private GPIOListenerImpl listenerImpl;

	/**
	 * Creates a GPIO for the pin {@code pin} of the port {@code port}.
	 * 
	 * @throws GPIOException If the port or pin does not exist.
	 */
	GPIO(int port, int pin, GPIOMode mode, GPIOHandler handler) throws GPIOException {
		// kernelNumber runs before this object exists, so a missing port or pin throws before any
		// field is set.
		this(kernelNumber(port, pin, handler), mode, handler);
	}

	/**
	 * Creates a GPIO for the kernel number {@code kernelNumber}. An output mode sets the pin's
	 * value.
	 */
	GPIO(int kernelNumber, GPIOMode mode, GPIOHandler handler) {
		this.kernelNumber = kernelNumber;
		this.mode = mode;
		this.handler = handler;
		// Output modes double as the initial level: OUTPUT_HIGH writes HIGH and OUTPUT_LOW writes
		// LOW. Input and interrupt modes write nothing.
		if (mode == GPIOMode.OUTPUT_HIGH || mode == GPIOMode.OUTPUT_LOW)
			handler.setValue(kernelNumber, mode == GPIOMode.OUTPUT_HIGH ? GPIOValue.HIGH.getValue() : GPIOValue.LOW.getValue());
	}

	private static int kernelNumber(int port, int pin, GPIOHandler handler) throws GPIOException {
		try {
			return handler.createGPIO(port, pin);
		} catch (GPIOExceptionImpl e) {
			// Carries over the handler's GPIO number, type, message and cause, so callers see the
			// same details through the public exception type.
			throw new GPIOException(e.getGPIONumber(), e.getType(), e.getMessage(), e.getCause());
		}
	}

	/**
	 * Returns the kernel number of this GPIO.
	 * 
	 * @return The kernel number.
	 */
	public int getKernelNumber() {
		return kernelNumber;
	}

	/**
	 * Returns the mode of this GPIO.
	 * 
	 * @return The mode.
	 */
	public GPIOMode getMode() {
		return mode;
	}

	/**
	 * Reads the value of this GPIO.
	 * 
	 * @return The current value.
	 */
	public GPIOValue getValue() {
		// The handler's raw int is mapped back to a GPIOValue through getById.
		return GPIOValue.getById(handler.getValue(kernelNumber));
	}

	/**
	 * Writes the value of this GPIO.
	 * 
	 * @param value The value to write. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException If {@code value} is {@code null}.
	 * @throws GPIOException If this GPIO is not in an output mode ({@link GPIOException#WRITING_ERROR}).
	 */
	public void setValue(GPIOValue value) throws GPIOException {
		if (value == null) {
			Log.e(TAG, ERROR_VALUE_NULL);
			throw new NullPointerException(ERROR_VALUE_NULL);
		}
		// Only the two output modes can be written. Any other mode fails with WRITING_ERROR before
		// the handler is called.
		if (mode != GPIOMode.OUTPUT_HIGH && mode != GPIOMode.OUTPUT_LOW) {
			Log.e(TAG, ERROR_NOT_OUTPUT);
			throw new GPIOException(kernelNumber, GPIOException.WRITING_ERROR, ERROR_NOT_OUTPUT);
		}
		// This can move the level away from the one the mode set at construction; mode itself
		// never changes.
		handler.setValue(kernelNumber, value.getValue());
	}

	/**
	 * Sets the listener told of the edges of this GPIO's interrupt mode: rising edges, falling
	 * edges or both. It replaces the listener set before. In the other modes it is never called.
	 * 
	 * @param listener The listener, or {@code null} to remove the one set before.
	 */
	public void setListener(final IGPIOListener listener) {
		// The old callback is unregistered first, so passing null just clears it.
		if (listenerImpl != null)
			handler.unregisterListener(listenerImpl);
		listenerImpl = null;
		if (listener == null)
			return;
		listenerImpl = new GPIOListenerImpl() {
			@Override
			public void valueChanged(int kernel, int value) {
				// Edge filtering happens here, on every value the handler reports. Example: in
				// INTERRUPT_EDGE_RISING a HIGH is delivered and a LOW is dropped, while
				// INTERRUPT_EDGE_BOTH delivers both. The sample's time is taken when the callback
				// runs.
				GPIOValue newValue = GPIOValue.getById(value);
				if (mode == GPIOMode.INTERRUPT_EDGE_BOTH
						|| (mode == GPIOMode.INTERRUPT_EDGE_RISING && newValue == GPIOValue.HIGH)
						|| (mode == GPIOMode.INTERRUPT_EDGE_FALLING && newValue == GPIOValue.LOW))
					listener.valueChanged(new GPIOSample(GPIO.this, newValue, System.currentTimeMillis()));
			}
		};
		handler.registerListener(kernelNumber, listenerImpl);
	}
}
