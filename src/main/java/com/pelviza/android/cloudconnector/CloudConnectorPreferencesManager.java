package com.pelviza.android.cloudconnector;

import android.cloudconnector.CloudConnectorHandler;

import java.util.regex.Pattern;

/**
 * Typed front end over the connector's key/value preferences. Connection settings are stored as
 * strings under the PARAM_ keys through the handler. The application directory, device ID and
 * System Monitor settings go through dedicated handler calls instead. Setters validate before
 * writing, so nothing is stored when they throw.
 */
public class CloudConnectorPreferencesManager {
	/**
	 * Preference keys. If one is renamed, values already stored under the old key are no longer
	 * found by the getters.
	 */
	private static final String PARAM_URL = "url";

	private static final String PARAM_ENABLE_AUTO_CONNECT = "enable_auto_connect";
	private static final String PARAM_ENABLE_COMPRESSION = "enable_compression";
	private static final String PARAM_ENABLE_RECONNECT = "enable_reconnect";
	private static final String PARAM_ENABLE_SECURE_CONNECTION = "enable_secure_connection";

	private static final String PARAM_RECONNECT_TIME = "reconnect_time";
	private static final String PARAM_VENDOR_ID = "vendor_id";

	private static final String PARAM_DEVICE_TYPE = "device_type";
	private static final String PARAM_CONTACT = "contact";
	private static final String PARAM_DESCRIPTION = "description";

	/**
	 * Default enable compression value.
	 */
	public static final boolean DEFAULT_ENABLE_COMPRESSION = false;

	/**
	 * Default enable auto connect value.
	 */
	public static final boolean DEFAULT_ENABLE_AUTO_CONNECT = false;

	/**
	 * Default enable reconnect value.
	 */
	public static final boolean DEFAULT_ENABLE_RECONNECT = true;

	/**
	 * Default enable secure connection value.
	 */
	public static final boolean DEFAULT_ENABLE_SECURE_CONNECTION = false;

	/**
	 * Vendor identifier regex.
	 */
	private String VENDOR_ID_PATTERN = "0x[0-9a-fA-F]{8}";

	/**
	 * Default reconnect time in seconds.
	 */
	public static final int DEFAULT_RECONNECT_TIME = 10;

	/**
	 * Allowed minimum value for reconnect time.
	 */
	public static final int RECONNECT_TIME_MINIMUM_VALUE = 1;

	/**
	 * Allowed maximum value for reconnect time.
	 */
	public static final int RECONNECT_TIME_MAXIMUM_VALUE = (Short.MAX_VALUE);

	/**
	 * Allowed maximum Device Name length.
	 */
	public static final int DEVICE_NAME_MAXIMUM_LENGTH = 255;

	/**
	 * Allowed maximum Device Contact Information length.
	 */
	public static final int CONTACT_MAXIMUM_LENGTH = 63;

	/**
	 * Allowed maximum Device Description length.
	 */
	public static final int DESCRIPTION_MAXIMUM_LENGTH = 63;

	/**
	 * Minimum value allowed for the sample rate used by the System Monitor
	 * module.
	 */
	public static final int MINIMUM_SAMPLE_RATE = 5;

	/**
	 * Maximum value allowed for the number of samples to store before uploading
	 * to Device Cloud when using the System Monitor module.
	 */
	public static final int MAXIMUM_UPLOAD_SAMPLES_SIZE = 250;

	private static final String ERROR_NULL_URL = "URL cannot be null";
	private static final String ERROR_NULL_APP_DIR = "Applications directory cannot be null";
	private static final String ERROR_NULL_VENDOR_ID = "Vendor ID cannot be null";
	private static final String ERROR_NULL_NAME = "Device name cannot be null";
	private static final String ERROR_NULL_CONTACT = "Device contact information cannot be null";
	private static final String ERROR_NULL_DESCRIPTION = "Device description cannot be null";

	private static final String ERROR_INVALID_VENDOR_ID = "Vendor ID is invalid, it must follow this format: 0x01234567";
	/**
	 * The bounds in this text match RECONNECT_TIME_MINIMUM_VALUE and RECONNECT_TIME_MAXIMUM_VALUE
	 * (Short.MAX_VALUE, 32767), so change them together.
	 */
	private static final String ERROR_INVALID_RECONNECT_TIME = "Reconnect time must be between 1 and 32767 seconds.";
	private static final String ERROR_EMPTY_NAME = "Device name cannot be empty";
	private static final String ERROR_INVALID_NAME = "Device name is invalid, it must be between 1 and 255 characters.";
	private static final String ERROR_INVALID_CONTACT = "Device contact information is invalid, it must be between 1 and 63 characters.";
	private static final String ERROR_INVALID_DESCRIPTION = "Device description is invalid, it must be between 1 and 63 characters.";

	private static final String ERROR_INVALID_SYSTEM_MONITOR_SAMPLE_RATE = "Sample rate must be equal or greater than 5 seconds";
	private static final String ERROR_INVALID_SYSTEM_MONITOR_UPLOAD_SAMPLES_SIZE = "The number of samples to store before uploading must be greater than 0 and lower than 250";

	private CloudConnectorHandler handler;

	/**
	 * Hidden no-argument constructor. Every instance needs a handler, because all reads and writes
	 * go through it.
	 */
	private CloudConnectorPreferencesManager() {
		/* Do not allow instantiation from other classes. */
	}

	/**
	 * Package-private, so only code in this package builds the manager. A null handler is not
	 * rejected here; each public method would then throw NullPointerException on first use.
	 */
	CloudConnectorPreferencesManager(CloudConnectorHandler handler) {
		this.handler = handler;
	}

	/**
	 * The typed getters below treat a null result as unset and return their default.
	 */
	private String readPreference(String key) {
		return handler.readPreference(key);
	}

	private void writePreference(String key, String value) {
		handler.writePreference(key, value);
	}

	/**
	 * Enables or disables the System Monitor module depending on the provided
	 * {@code enabled} value.
	 *
	 * @param enabled
	 *            Whether or not to enable the System Monitor module.
	 *
	 * @see #enableSystemMonitorCPULoadSampling(boolean)
	 * @see #enableSystemMonitorCPUTemperatureSampling(boolean)
	 * @see #enableSystemMonitorMemorySampling(boolean)
	 * @see #getSystemMonitorSampleRate()
	 * @see #getSystemMonitorUploadSamplesSize()
	 * @see #setSystemMonitorSampleRate(int)
	 * @see #setSystemMonitorUploadSamplesSize(int)
	 *
	 */
	public void enableSystemMonitor(boolean enabled) {
		handler.enableSystemMonitor(enabled);
	}

	/**
	 * Enables or disables the logging of the CPU Load sampling task for the
	 * System Monitor module depending on the provided {@code enabled} value.
	 *
	 * @param enabled
	 *            Whether or not to log CPU Load samples.
	 *
	 * @see #enableSystemMonitor(boolean)
	 * @see #enableSystemMonitorCPUTemperatureSampling(boolean)
	 * @see #enableSystemMonitorMemorySampling(boolean)
	 *
	 */
	public void enableSystemMonitorCPULoadSampling(boolean enabled) {
		handler.enableSystemMonitorCPULoadSampling(enabled);
	}

	/**
	 * Enables or disables the logging of the CPU Temperature sampling task for
	 * the System Monitor module depending on the provided {@code enabled}
	 * value.
	 *
	 * @param enabled
	 *            Whether or not to log CPU Temperature samples.
	 *
	 * @see #enableSystemMonitor(boolean)
	 * @see #enableSystemMonitorCPULoadSampling(boolean)
	 * @see #enableSystemMonitorMemorySampling(boolean)
	 *
	 */
	public void enableSystemMonitorCPUTemperatureSampling(boolean enabled) {
		handler.enableSystemMonitorCPUTemperatureSampling(enabled);
	}

	/**
	 * Enables or disables the logging of the Memory sampling task for the
	 * System Monitor module depending on the provided {@code enabled} value.
	 *
	 * @param enabled
	 *            Whether or not to log Memory samples.
	 *
	 * @see #enableSystemMonitor(boolean)
	 * @see #enableSystemMonitorCPULoadSampling(boolean)
	 * @see #enableSystemMonitorCPUTemperatureSampling(boolean)
	 *
	 */
	public void enableSystemMonitorMemorySampling(boolean enabled) {
		handler.enableSystemMonitorMemorySampling(enabled);
	}

	/**
	 * Returns the configured application update directory in which applications
	 * are received.
	 *
	 * @return The application update directory.
	 *
	 * @see #setAppUpdateDirectory(String)
	 *
	 */
	public String getAppUpdateDirectory() {
		return handler.getAppUpdateDirectory();
	}

	/**
	 * Returns the device contact information.
	 *
	 * @return The device contact information.
	 *
	 * @see #setDeviceContactInformation(String)
	 *
	 */
	public String getDeviceContactInformation() {
		return readPreference(PARAM_CONTACT);
	}

	/**
	 * Returns the description of the current device.
	 *
	 * @return The description of the current device.
	 *
	 * @see #setDeviceDescription(String)
	 *
	 */
	public String getDeviceDescription() {
		return readPreference(PARAM_DESCRIPTION);
	}

	/**
	 * Returns the unique Cloud Connector ID of the device
	 *
	 * @return The unique Cloud Connector ID of the device
	 */
	public String getDeviceID() {
		return handler.getDeviceID();
	}

	/**
	 * Returns the name that will be used in Device Cloud as Device Type.
	 *
	 * @return The name that will be used in Device Cloud as Device Type.
	 */
	public String getDeviceName() {
		return readPreference(PARAM_DEVICE_TYPE);
	}

	/**
	 * Returns the current value for reconnect time in seconds.
	 *
	 * @return The current value of the reconnect time in seconds, or
	 *         {@link #DEFAULT_RECONNECT_TIME} if the value is not set or could
	 *         not be read from the preferences.
	 *
	 * @see #setReconnectTime(int)
	 *
	 */
	public int getReconnectTime() {
		// Null, or text that Integer.parseInt rejects such as "abc" or "12.5", yields
		// DEFAULT_RECONNECT_TIME (10). A parsed value is not range-checked, so a stored number
		// outside 1..32767 is returned as it is.
		String value = readPreference(PARAM_RECONNECT_TIME);
		if (value != null) {
			try {
				return Integer.parseInt(value);
			} catch (Exception e) {
				return DEFAULT_RECONNECT_TIME;
			}
		}
		return DEFAULT_RECONNECT_TIME;
	}

	/**
	 * Returns the value of the sample rate, in seconds, used by the System
	 * Monitor module.
	 *
	 * @return The value of the sample rate, in seconds, used by the System
	 *         Monitor module.
	 *
	 * @see #setSystemMonitorSampleRate(int)
	 *
	 * @see #enableSystemMonitor(boolean)
	 * @see #getSystemMonitorUploadSamplesSize()
	 * @see #setSystemMonitorUploadSamplesSize(int)
	 *
	 */
	public int getSystemMonitorSampleRate() {
		return handler.getSystemMonitorSampleRate();
	}

	/**
	 * Returns the value of the number of samples to store before uploading them
	 * to Device Cloud with the System Monitor module.
	 *
	 * @return The value of the number of samples to store before uploading to
	 *         Device Cloud.
	 *
	 * @see #setSystemMonitorUploadSamplesSize(int)
	 *
	 * @see #enableSystemMonitor(boolean)
	 * @see #getSystemMonitorSampleRate()
	 * @see #setSystemMonitorSampleRate(int)
	 *
	 */
	public int getSystemMonitorUploadSamplesSize() {
		return handler.getSystemMonitorUploadSamplesSize();
	}

	/**
	 * Returns the URL to connect with.
	 *
	 * @return The URL string.
	 *
	 * @see #setURL(String)
	 *
	 */
	public String getURL() {
		return readPreference(PARAM_URL);
	}

	/**
	 * Returns the Vendor ID string.
	 *
	 * @return The Vendor ID.
	 *
	 * @see #setVendorID(String)
	 *
	 */
	public String getVendorID() {
		return readPreference(PARAM_VENDOR_ID);
	}

	/**
	 * Returns if the auto connect feature is enabled.
	 *
	 * @return True if the auto connect feature is enabled.
	 *
	 * @see #setAutoConnectEnabled(boolean)
	 *
	 */
	public boolean isAutoConnectEnabled() {
		// Boolean.parseBoolean returns true only for "true" in any letter case. Any other non-null
		// text reads as false, not as DEFAULT_ENABLE_AUTO_CONNECT.
		String value = readPreference(PARAM_ENABLE_AUTO_CONNECT);
		if (value != null) {
			try {
				return Boolean.parseBoolean(value);
			} catch (Exception e) {
				return DEFAULT_ENABLE_AUTO_CONNECT;
			}
		}
		return DEFAULT_ENABLE_AUTO_CONNECT;
	}

	/**
	 * Returns if the compression is enabled.
	 *
	 * @return True if the compression is enabled.
	 *
	 * @see #setCompressionEnabled(boolean)
	 *
	 */
	public boolean isCompressionEnabled() {
		String value = readPreference(PARAM_ENABLE_COMPRESSION);
		if (value != null) {
			try {
				return Boolean.parseBoolean(value);
			} catch (Exception e) {
				return DEFAULT_ENABLE_COMPRESSION;
			}
		}
		return DEFAULT_ENABLE_COMPRESSION;
	}

	/**
	 * Returns if the auto reconnect feature is enabled.
	 *
	 * @return True if the auto reconnect feature is enabled.
	 *
	 * @see #setReconnectEnabled(boolean)
	 *
	 */
	public boolean isReconnectEnabled() {
		// Any non-null value other than "true" reads as false, even though
		// DEFAULT_ENABLE_RECONNECT is true. Only a missing value yields true.
		String value = readPreference(PARAM_ENABLE_RECONNECT);
		if (value != null) {
			try {
				return Boolean.parseBoolean(value);
			} catch (Exception e) {
				return DEFAULT_ENABLE_RECONNECT;
			}
		}
		return DEFAULT_ENABLE_RECONNECT;
	}

	/**
	 * Returns if the secure connection is enabled.
	 *
	 * @return True if the secure connection is enabled.
	 *
	 * @see #setSecureConnectionEnabled(boolean)
	 *
	 */
	public boolean isSecureConnectionEnabled() {
		// Any non-null text other than "true", in any case, reads as false.
		String value = readPreference(PARAM_ENABLE_SECURE_CONNECTION);
		if (value != null) {
			try {
				return Boolean.parseBoolean(value);
			} catch (Exception e) {
				return DEFAULT_ENABLE_SECURE_CONNECTION;
			}
		}
		return DEFAULT_ENABLE_SECURE_CONNECTION;
	}

	/**
	 * Returns whether the CPU Load sampling is enabled or not for the System
	 * Monitor module.
	 *
	 * @return {@code true} if the CPU Load sampling is enabled, {@code false}
	 *         otherwise.
	 *
	 * @see #isSystemMonitorEnabled()
	 * @see #isSystemMonitorCPUTemperatureSamplingEnabled()
	 * @see #isSystemMonitorMemorySamplingEnabled()
	 *
	 * @see #enableSystemMonitor(boolean)
	 * @see #enableSystemMonitorCPULoadSampling(boolean)
	 * @see #enableSystemMonitorCPUTemperatureSampling(boolean)
	 * @see #enableSystemMonitorMemorySampling(boolean)
	 *
	 */
	public boolean isSystemMonitorCPULoadSamplingEnabled() {
		return handler.isSystemMonitorCPULoadSamplingEnabled();
	}

	/**
	 * Returns whether the CPU Temperature sampling is enabled or not for the
	 * System Monitor module.
	 *
	 * @return {@code true} if the CPU Temperature sampling is enabled,
	 *         {@code false} otherwise.
	 *
	 * @see #isSystemMonitorEnabled()
	 * @see #isSystemMonitorCPULoadSamplingEnabled()
	 * @see #isSystemMonitorMemorySamplingEnabled()
	 *
	 * @see #enableSystemMonitor(boolean)
	 * @see #enableSystemMonitorCPULoadSampling(boolean)
	 * @see #enableSystemMonitorCPUTemperatureSampling(boolean)
	 * @see #enableSystemMonitorMemorySampling(boolean)
	 *
	 */
	public boolean isSystemMonitorCPUTemperatureSamplingEnabled() {
		return handler.isSystemMonitorCPUTemperatureSamplingEnabled();
	}

	/**
	 * Returns whether the System Monitor module is enabled or disabled.
	 *
	 * @return {@code true} if the System Monitor module is enabled,
	 *         {@code false} otherwise.
	 *
	 * @see #enableSystemMonitor(boolean)
	 *
	 */
	public boolean isSystemMonitorEnabled() {
		return handler.isSystemMonitorEnabled();
	}

	/**
	 * Returns whether the Memory sampling is enabled or not for the System
	 * Monitor module.
	 *
	 * @return {@code true} if the Memory sampling is enabled, {@code false}
	 *         otherwise.
	 *
	 * @see #isSystemMonitorEnabled()
	 * @see #isSystemMonitorCPULoadSamplingEnabled()
	 * @see #isSystemMonitorCPUTemperatureSamplingEnabled()
	 *
	 * @see #enableSystemMonitor(boolean)
	 * @see #enableSystemMonitorCPULoadSampling(boolean)
	 * @see #enableSystemMonitorCPUTemperatureSampling(boolean)
	 * @see #enableSystemMonitorMemorySampling(boolean)
	 *
	 */
	public boolean isSystemMonitorMemorySamplingEnabled() {
		return handler.isSystemMonitorMemorySamplingEnabled();
	}

	/**
	 * Set the directory that will be used to store the update files depending
	 * on the provided {@code path} value.
	 *
	 * @param path
	 *            The system directory to store the update files.
	 *
	 * @throws NullPointerException
	 *             if the param {@code path} is null.
	 *
	 * @see #getAppUpdateDirectory()
	 *
	 */
	public void setAppUpdateDirectory(String path) {
		// Only null is rejected. Empty text, or a path that does not exist, is passed to the
		// handler unchanged.
		if (path == null)
			throw new NullPointerException(ERROR_NULL_APP_DIR);

		handler.setAppUpdateDirectory(path);
	}

	/**
	 * Sets if auto connect feature is enabled or disabled depending on the
	 * provided {@code enable} value. If enabled, the connector connects
	 * automatically to the cloud.
	 *
	 * @param enabled
	 *            Whether or not to enable auto connect feature.
	 *
	 * @see #isAutoConnectEnabled()
	 *
	 */
	public void setAutoConnectEnabled(boolean enabled) {
		// Stores "true" or "false", the form that isAutoConnectEnabled parses back.
		writePreference(PARAM_ENABLE_AUTO_CONNECT, enabled + "");
	}

	/**
	 * Sets if data compression is enabled or disabled depending on the provided
	 * {@code enable} value.
	 *
	 * @param enabled
	 *            Whether or not to set compression.
	 *
	 * @see #isCompressionEnabled()
	 *
	 */
	public void setCompressionEnabled(boolean enabled) {
		writePreference(PARAM_ENABLE_COMPRESSION, enabled + "");
	}

	/**
	 * Sets the device contact information depending on the provided
	 * {@code contact}.
	 * @param contact The device contact information. Maximum: 63 characters
	 *
	 * @throws NullPointerException if {@code contact} is {@code null}.
	 * @throws IllegalArgumentException if {@code contact} is longer than
	 *                                  63 characters.
	 * @see #getDeviceContactInformation()
	 */
	public void setDeviceContactInformation(String contact) {
		// Only the upper bound is checked, so an empty string is stored. Length counts UTF-16
		// chars, so 63 is a char limit, not a byte limit.
		if (contact == null)
			throw new NullPointerException(ERROR_NULL_CONTACT);
		if (contact.length() > CONTACT_MAXIMUM_LENGTH)
			throw new IllegalArgumentException(ERROR_INVALID_CONTACT);

		writePreference(PARAM_CONTACT, contact);
	}

	/**
	 * Sets the device description depending on the provided {@code description}.
	 * @param description The description of the device. Maximum: 63 characters
	 *
	 * @throws NullPointerException if {@code description} is {@code null}.
	 * @throws IllegalArgumentException if {@code description} is longer than
	 *                                  63 characters.
	 *
	 * @see #getDeviceDescription()
	 */
	public void setDeviceDescription(String description) {
		if (description == null)
			throw new NullPointerException(ERROR_NULL_DESCRIPTION);
		// As with the contact, only the 63-char upper bound is checked and an empty string is
		// stored.
		if (description.length() > DESCRIPTION_MAXIMUM_LENGTH)
			throw new IllegalArgumentException(ERROR_INVALID_DESCRIPTION);

		writePreference(PARAM_DESCRIPTION, description);
	}

	/**
	 * Sets the name that will be used in Device Cloud as Device Type depending
	 * on the provided {@code name}.
	 *
	 * @throws NullPointerException if {@code name} is {@code null}.
	 * @throws IllegalArgumentException if {@code name} is empty or is not
	 *                                  between 1 and 255 characters long.
	 *
	 * @see #getDeviceName()
	 */
	public void setDeviceName(String name) {
		if (name == null)
			throw new NullPointerException(ERROR_NULL_NAME);
		// A whitespace-only name such as "   " is rejected as empty. A name with surrounding
		// spaces is stored untrimmed, and the spaces count toward its length.
		if (name.length() == 0 || name.trim().length() == 0)
			throw new IllegalArgumentException(ERROR_EMPTY_NAME);
		// This check comes after the empty test, so an empty name always gets ERROR_EMPTY_NAME
		// rather than the length message.
		if (name.length() > DEVICE_NAME_MAXIMUM_LENGTH) {
			throw new IllegalArgumentException(ERROR_INVALID_NAME);
		}

		writePreference(PARAM_DEVICE_TYPE, name);
	}

	/**
	 * Sets if reconnect feature is enabled or disabled depending on the
	 * provided {@code enable} value. If enabled, the connector tries to
	 * reconnect when it loses the connection.
	 *
	 * @param enabled
	 *            Whether or not to enable reconnect feature.
	 *
	 * @see #isReconnectEnabled()
	 *
	 */
	public void setReconnectEnabled(boolean enabled) {
		// Stores "true" or "false", which isReconnectEnabled reads back.
		writePreference(PARAM_ENABLE_RECONNECT, enabled + "");
	}

	/**
	 * Sets the value of the reconnect time in seconds.
	 *
	 * @param time
	 *            The reconnect time in seconds. Maximum: 32767.
	 *
	 * @throws IllegalArgumentException
	 *             if {@code time} is lower than 1 or greater than 32767.
	 *
	 * @see #getReconnectTime()
	 *
	 */
	public void setReconnectTime(int time) {
		// Both bounds are inclusive: 1 and 32767 are accepted, while 0 and 32768 throw.
		if (time < RECONNECT_TIME_MINIMUM_VALUE || time > RECONNECT_TIME_MAXIMUM_VALUE) {
			throw new IllegalArgumentException(ERROR_INVALID_RECONNECT_TIME);
		}
		// Stored as decimal text, so 30 becomes "30", which getReconnectTime reads back with
		// Integer.parseInt.
		writePreference(PARAM_RECONNECT_TIME, time + "");
	}

	/**
	 * Sets if the secure connection is enabled or disabled depending on the
	 * provided {@code enabled} value.
	 *
	 * @param enabled
	 *            Whether or not to enable secure connection.
	 *
	 * @see #isSecureConnectionEnabled()
	 *
	 */
	public void setSecureConnectionEnabled(boolean enabled) {
		writePreference(PARAM_ENABLE_SECURE_CONNECTION, enabled + "");
	}

	/**
	 * Sets the value of the sample rate used by the System Monitor module.
	 * <p>
	 * Available values for sample rate go from 5 seconds to infinite.
	 *
	 * @param sampleRate
	 *            The sample rate in seconds.
	 *
	 * @throws IllegalArgumentException
	 *             if {@code sampleRate} is lower than 5 seconds.
	 *
	 * @see #getSystemMonitorSampleRate()
	 *
	 * @see #enableSystemMonitor(boolean)
	 * @see #getSystemMonitorUploadSamplesSize()
	 * @see #setSystemMonitorUploadSamplesSize(int)
	 *
	 */
	public void setSystemMonitorSampleRate(int sampleRate) {
		// There is no upper bound; any value from 5 to Integer.MAX_VALUE is handed to the handler.
		if (sampleRate < MINIMUM_SAMPLE_RATE)
			throw new IllegalArgumentException(ERROR_INVALID_SYSTEM_MONITOR_SAMPLE_RATE);

		handler.setSystemMonitorSampleRate(sampleRate);
	}

	/**
	 * Sets the value of the number of samples to store before uploading them to
	 * Device Cloud with the System Monitor module.
	 * <p>
	 * Available values for the number of samples go from 1 to 250.
	 *
	 * @param samplesToUpload
	 *            The number of samples to store before uploading to Device
	 *            Cloud.
	 *
	 * @throws IllegalArgumentException
	 *             if {@code samplesToUpload} is lower than 1 or greater than
	 *             250.
	 *
	 * @see #getSystemMonitorUploadSamplesSize()
	 *
	 * @see #enableSystemMonitor(boolean)
	 * @see #getSystemMonitorSampleRate()
	 * @see #setSystemMonitorSampleRate(int)
	 *
	 */
	public void setSystemMonitorUploadSamplesSize(int samplesToUpload) {
		// The range is inclusive, 1..250, so 250 itself is accepted.
		if (samplesToUpload < 1 || samplesToUpload > MAXIMUM_UPLOAD_SAMPLES_SIZE)
			throw new IllegalArgumentException(ERROR_INVALID_SYSTEM_MONITOR_UPLOAD_SAMPLES_SIZE);

		handler.setSystemMonitorUploadSamplesSize(samplesToUpload);
	}

	/**
	 * Sets the URL to connect the cloud, depending on the provided {@code url}.
	 *
	 * @param url
	 *            The URL to connect with.
	 *
	 * @throws NullPointerException
	 *             if {@code url} is null.
	 *
	 * @see #getURL()
	 *
	 */
	public void setURL(String url) {
		// Only null is rejected. The URL is not parsed, so any text is stored.
		if (url == null)
			throw new NullPointerException(ERROR_NULL_URL);

		writePreference(PARAM_URL, url);
	}

	/**
	 * Sets the Vendor ID depending on the provided {@code vendorId}. Make sure
	 * the provided value follows the required format.
	 *
	 * @param vendorId
	 *            The vendor identifier. It must follow the form: 0x12345678
	 *
	 * @throws NullPointerException
	 *             if {@code vendorId} is {@code null}.
	 * @throws IllegalArgumentException
	 *             if {@code vendorId} has not the right form.
	 *
	 * @see #getVendorID()
	 *
	 */
	public void setVendorID(String vendorId) {
		if (vendorId == null)
			throw new NullPointerException(ERROR_NULL_VENDOR_ID);
		// Pattern.matches must match the whole string: lowercase "0x" followed by exactly eight
		// hex digits of either case. "0x01234567" and "0xABCDEF01" pass; "0X01234567", "0x1234567"
		// and "0x012345678" fail. The pattern is recompiled on every call.
		if (!Pattern.matches(VENDOR_ID_PATTERN, vendorId))
			throw new IllegalArgumentException(ERROR_INVALID_VENDOR_ID);

		writePreference(PARAM_VENDOR_ID, vendorId);
	}
}
