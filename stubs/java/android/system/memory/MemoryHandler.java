// Stand-in for the board's memory platform service ("memory" system service), which only the
// board's own Android has. It reads the board's meminfo file (the path given to the constructor,
// in the /proc/meminfo format) on each call and returns the amounts in bytes.
package android.system.memory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class MemoryHandler {

	private final File meminfo;

	public MemoryHandler(File meminfo) {
		this.meminfo = meminfo;
	}

	public long getTotalMemory() throws IOException {
		return read("MemTotal");
	}

	public long getFreeMemory() throws IOException {
		return read("MemFree");
	}

	public long getAvailableMemory() throws IOException {
		return read("MemAvailable");
	}

	public long getCachedMemory() throws IOException {
		return read("Cached");
	}

	private long read(String key) throws IOException {
		for (String line : Files.readAllLines(meminfo.toPath())) {
			String[] fields = line.trim().split("[:\\s]+");
			if (fields.length > 1 && fields[0].equals(key))
				return Long.parseLong(fields[1]) * 1024;
		}
		throw new IOException(key + " not found in " + meminfo);
	}
}
