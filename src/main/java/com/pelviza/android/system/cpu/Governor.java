package com.pelviza.android.system.cpu;

import android.system.cpu.CPUHandler;
import android.util.Log;

import com.pelviza.android.system.cpu.exception.CPUException;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * <p>This class represents the Linux kernel's CPU governor. This is the
 * superclass of all the supported governors.</p>
 *
 * @see CPUManager#getGovernor()
 */
public abstract class Governor {

	// Templates.
	protected static final String PATH_GOVERNOR_SETTINGS =
			"/sys/devices/system/cpu/cpufreq/%s/";

	// Variables.
	protected GovernorType governorType;
	/**
	 * This is the same handler the manager uses, passed in so that governor-specific settings go
	 * through the same access path.
	 */
	protected CPUHandler handler;

	/**
	 * Class constructor. Instantiates a new {@code Governor} with the given
	 * parameters.
	 *
	 * @param governorType The governor type.
	 * @param handler      CPU handler for communication purposes.
	 */
	/* package */ Governor(GovernorType governorType, CPUHandler handler) {
		this.governorType = governorType;
		this.handler = handler;
	}

	/**
	 * Returns the type of this governor.
	 *
	 * @return The governor type.
	 *
	 * @see GovernorType
	 */
	public GovernorType getGovernorType() {
		return governorType;
	}

	/* Generates path to retrieve setting information. */
	protected String getSettingPath(String pathTemplate) {
		// The governor id fills the %s of the template. For example, an id of "interactive" gives
		// "/sys/devices/system/cpu/cpufreq/interactive/".
		return String.format(pathTemplate, governorType.getID());
	}

	/* Returns the log tag to use. */
	protected abstract String getTag();

	/* Attempts to read setting file. */
	protected String readFile(String path) throws CPUException {
		// Errors are logged under the subclass's tag. A missing file maps to code 1 and any other
		// failure to code 3.
		try {
			return handler.readFile(path);
		} catch (FileNotFoundException e) {
			Log.e(getTag(), e.getMessage());
			throw new CPUException(1);
		} catch (IOException e) {
			Log.e(getTag(), e.getMessage());
			throw new CPUException(3);
		}
	}

	/* Attempts to write setting file. */
	protected void writeFile(String path, String value) throws CPUException {
		// The error codes are the same as in readFile: 1 for a missing file, 3 for any other
		// failure.
		try {
			handler.writeFile(path, value);
		} catch (FileNotFoundException e) {
			Log.e(getTag(), e.getMessage());
			throw new CPUException(1);
		} catch (IOException e) {
			Log.e(getTag(), e.getMessage());
			throw new CPUException(3);
		}
	}
}
