// Stand-in for the board's firmware update platform service ("firmware_update" system service),
// which only the board's own Android has. The board's file system is a folder given to the
// constructor: every path is taken inside it ("/cache" and "/data" are the default partitions),
// so nothing outside that folder is read, copied or wiped. An update is not flashed: the package
// is copied and read through, and the steps are reported to the listener.
package android.firmwareupdate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FirmwareUpdateHandler {

	private final File root;

	public FirmwareUpdateHandler(File root) {
		this.root = root;
	}

	public void installApplication(String path, boolean copy) throws IOException {
		File apk = existing(path);
		if (copy)
			copyInto(apk, "/data/app");
	}

	public void installUpdatePackage(String path, FirmwareUpdateListenerImpl listener, boolean copy, String extra) {
		try {
			File pkg = existing(path);
			if (copy) {
				listener.updatePackageCopyStarted();
				pkg = copyInto(pkg, "/cache");
				listener.updatePackageCopyFinished();
			}
			listener.verifyStarted();
			long read = 0;
			byte[] buffer = new byte[8192];
			InputStream in = new FileInputStream(pkg);
			try {
				for (int n; (n = in.read(buffer)) > 0; ) {
					read += n;
					listener.verifyProgress((int) (read * 100 / pkg.length()));
				}
			} finally {
				in.close();
			}
			listener.verifyFinished();
			listener.updateStarted();
		} catch (IOException e) {
			listener.onError(e.getMessage());
		}
	}

	public void wipeCache(String partition) throws IOException {
		wipe(existing(partition == null ? "/cache" : partition));
	}

	public void wipeUserData(String partition, boolean showUI) throws IOException {
		wipe(existing(partition == null ? "/data" : partition));
	}

	private File existing(String path) throws IOException {
		File file = new File(root, path);
		if (!file.exists() || !file.getCanonicalPath().startsWith(root.getCanonicalPath()))
			throw new FileNotFoundException(path + " does not exist");
		return file;
	}

	private File copyInto(File file, String dir) throws IOException {
		File target = new File(new File(root, dir), file.getName());
		target.getParentFile().mkdirs();
		return Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING).toFile();
	}

	private void wipe(File dir) throws IOException {
		File[] files = dir.listFiles();
		if (files == null)
			throw new IOException(dir + " is not a partition");
		for (File file : files) {
			if (file.isDirectory())
				wipe(file);
			if (!file.delete())
				throw new IOException("Cannot delete " + file);
		}
	}
}
