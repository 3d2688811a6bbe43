/*
 * Covers the GPU, memory, watchdog, Ethernet, firmware update and cloud connector managers, each
 * on a BoardContext given only the handlers its test needs. The files these handlers read, a
 * meminfo listing and a board root with sdcard and cache folders, are created in a
 * TemporaryFolder. This lets tests change or delete them. Listener interfaces are implemented by
 * recorder, a dynamic proxy that appends each called method's name to a list. Tests then assert on
 * the order of callbacks.
 */
package com.pelviza.android;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.cloudconnector.CloudConnectorHandler;
import android.content.Intent;
import android.firmwareupdate.FirmwareUpdateHandler;
import android.net.ethernet.EthernetHandler;
import android.system.gpu.GPUHandler;
import android.system.memory.MemoryHandler;
import android.watchdog.WatchdogHandler;

import com.pelviza.android.cloudconnector.BinaryDataPoint;
import com.pelviza.android.cloudconnector.CloudConnectorManager;
import com.pelviza.android.cloudconnector.CloudConnectorPreferencesManager;
import com.pelviza.android.cloudconnector.DataPoint;
import com.pelviza.android.cloudconnector.DataStream;
import com.pelviza.android.cloudconnector.ICloudConnectorEventListener;
import com.pelviza.android.ethernet.EthernetConfiguration;
import com.pelviza.android.ethernet.EthernetConnectionMode;
import com.pelviza.android.ethernet.EthernetManager;
import com.pelviza.android.firmwareupdate.FirmwareUpdateManager;
import com.pelviza.android.firmwareupdate.IFirmwareUpdateListener;
import com.pelviza.android.system.gpu.GPUManager;
import com.pelviza.android.system.memory.MemoryManager;
import com.pelviza.android.watchdog.ApplicationWatchdogManager;
import com.pelviza.android.watchdog.SystemWatchdogManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** GPU, memory, watchdog, Ethernet, firmware update and cloud connector managers on the board's stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemManagersTest {

	/**
	 * TemporaryFolder creates a fresh directory before each test and deletes it afterwards, so the
	 * meminfo file and firmware root never outlive a test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();
	private final BoardContext board = new BoardContext(app);

	/* A listener of the given interface that records the names of the methods called on it. */
	private static <T> T recorder(Class<T> type, List<String> calls) {
		// Every call on the proxy reaches this handler. Interface methods are logged by name and
		// return null, which suits listener methods returning void but would fail on unboxing for
		// a primitive return type.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			// equals, hashCode and toString are answered by identity and a fixed name rather than
			// logged, so registering, comparing or printing the listener adds nothing to the
			// recorded calls.
			if (method.getDeclaringClass() == Object.class)
				return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "recorder";
			calls.add(method.getName());
			return null;
		}));
	}

	@Test
	public void gpuAndMemoryReportTheBoardsValues() throws Exception {
		File meminfo = folder.newFile("meminfo");
		// The file gives kB and the manager reports bytes, so 1000 kB becomes 1000 * 1024 =
		// 1,024,000.
		Files.write(meminfo.toPath(), asList("MemTotal:    1000 kB", "MemFree:      200 kB", "MemAvailable: 500 kB", "Cached:       300 kB"));
		board.with("gpu", new GPUHandler(256, 64)).with("memory", new MemoryHandler(meminfo));
		GPUManager gpu = new GPUManager(board);
		// setMultiplier returns the multiplier in force, here the requested 128.
		assertEquals(128, gpu.setMultiplier(128));
		assertEquals(128, gpu.getMultiplier());
		MemoryManager memory = new MemoryManager(board);
		assertEquals(1000 * 1024, memory.getTotalMemory());
		assertEquals(500 * 1024, memory.getAvailableMemory());
		assertEquals(300 * 1024, memory.getCachedMemory());
		// Deleting the file makes the next read fail, which shows the manager reads it on each
		// call rather than once at construction.
		meminfo.delete();
		assertThrows(IOException.class, memory::getFreeMemory);
	}

	@Test
	public void watchdogsRunWithTheTimeoutInForce() throws Exception {
		board.with("watchdog", new WatchdogHandler());
		SystemWatchdogManager system = new SystemWatchdogManager(board);
		assertFalse(system.isRunning());
		// init returns the timeout actually in force, and a 100 ms request comes back as the
		// minimum timeout.
		assertEquals(SystemWatchdogManager.MINIMUM_WATCHDOG_TIMEOUT, system.init(100));
		assertTrue(system.isRunning());

		ApplicationWatchdogManager application = new ApplicationWatchdogManager(board);
		// This PendingIntent is what the application watchdog broadcasts on expiry, as the last
		// assertion reads back.
		PendingIntent intent = PendingIntent.getBroadcast(app, 0, new Intent("watchdog.EXPIRED"), PendingIntent.FLAG_IMMUTABLE);
		application.init(60000, intent);
		assertTrue(application.isRunning());
		assertEquals(60000, application.getTimeout());
		application.refresh();
		application.stop();
		assertFalse(application.isRunning());
		application.init(500, intent);
		// 1500 ms is three times the 500 ms timeout with no refresh, enough for the watchdog to
		// expire, stop and send its broadcast.
		Thread.sleep(1500);
		assertFalse(application.isRunning());
		assertEquals("watchdog.EXPIRED", shadowOf(app).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void ethernetAppliesStaticAndDhcpConfigurations() throws Exception {
		board.with("eth", new EthernetHandler("eth0", "00:04:F3:00:00:01"));
		EthernetManager ethernet = new EthernetManager(board);
		EthernetConfiguration config = new EthernetConfiguration();
		config.setConnectionMode(EthernetConnectionMode.STATIC);
		config.setIpAddress(InetAddress.getByName("192.168.1.20"));
		config.setGateway(InetAddress.getByName("192.168.1.1"));
		// Only address and gateway are set, and the manager reads both back once
		// configureInterface has applied them.
		ethernet.configureInterface(config);
		assertEquals(EthernetConnectionMode.STATIC, ethernet.getConnectionMode());
		assertEquals("192.168.1.20", ethernet.getIp().getHostAddress());
		assertEquals("192.168.1.1", ethernet.getGateway().getHostAddress());

		// The same configuration object is reused with the mode switched to DHCP; its static
		// address stays set, yet getIp then returns null.
		config.setConnectionMode(EthernetConnectionMode.DHCP);
		assertEquals(EthernetConnectionMode.DHCP, config.getConnectionMode());
		ethernet.configureInterface(config);
		assertNull(ethernet.getIp());
		ethernet.setEnabled(false);
		assertFalse(ethernet.isConnected());
	}

	@Test
	public void firmwareUpdateReportsItsStepsAndWipesPartitions() throws Exception {
		// Paths given to the manager, such as /sdcard/update.zip, are expected under this root,
		// and the package is a file of 20000 zero bytes.
		File root = folder.newFolder("board");
		new File(root, "sdcard").mkdirs();
		new File(root, "cache").mkdirs();
		Files.write(new File(root, "sdcard/update.zip").toPath(), new byte[20000]);
		board.with("firmware_update", new FirmwareUpdateHandler(root));
		FirmwareUpdateManager firmware = new FirmwareUpdateManager(board);
		List<String> steps = new ArrayList<String>();
		IFirmwareUpdateListener listener = recorder(IFirmwareUpdateListener.class, steps);

		firmware.installUpdatePackage("/sdcard/update.zip", listener, true, null);
		// Only the first three and the last two callbacks are fixed, and whatever the listener
		// hears in between is not checked.
		assertEquals(asList("updatePackageCopyStarted", "updatePackageCopyFinished", "verifyStarted"), steps.subList(0, 3));
		assertEquals(asList("verifyFinished", "updateStarted"), steps.subList(steps.size() - 2, steps.size()));
		steps.clear();
		// A package that does not exist is reported through onError alone instead of being thrown.
		firmware.installUpdatePackage("/sdcard/missing.zip", listener, false, null);
		assertEquals(asList("onError"), steps);
		// A null path throws at once with this message, even with a null listener.
		assertEquals("Update package path cannot be null",
				assertThrows(NullPointerException.class, () -> firmware.installUpdatePackage(null, null, false, null)).getMessage());

		// The cache folder starts empty from mkdirs and holds one entry after the installs, and
		// wipeCache empties it; wipeUserData is expected to fail with IOException, and only sdcard
		// and cache exist under the root.
		assertEquals(1, new File(root, "cache").list().length);
		firmware.wipeCache();
		assertEquals(0, new File(root, "cache").list().length);
		assertThrows(IOException.class, firmware::wipeUserData);
	}

	@Test
	public void cloudConnectorSendsDataPointsOnlyWhileConnected() {
		board.with("cloud_connector", new CloudConnectorHandler("device-1"));
		CloudConnectorManager cloud = new CloudConnectorManager(board);
		List<String> events = new ArrayList<String>();
		ICloudConnectorEventListener listener = recorder(ICloudConnectorEventListener.class, events);
		cloud.registerEventListener(listener);
		// The listener is registered twice, yet each event appears once in the list, so a
		// duplicate registration is not called twice.
		cloud.registerEventListener(listener);
		DataStream stream = new DataStream("temperature");

		// Sending before connect throws UnsupportedOperationException and records no event.
		assertThrows(UnsupportedOperationException.class, () -> cloud.sendDataPoint(new DataPoint(1, stream)));
		cloud.connect();
		cloud.sendDataPoint(new DataPoint(21.5, stream));
		// An empty list and a binary payload of 64 * 1024 + 1 = 65,537 bytes are refused, so one
		// byte over 64 KiB is enough to fail.
		assertThrows(IllegalArgumentException.class, () -> cloud.sendDataPoints(new ArrayList<DataPoint>()));
		assertThrows(IllegalArgumentException.class, () -> cloud.sendBinaryDataPoint(new BinaryDataPoint(new byte[64 * 1024 + 1], stream)));
		// Unregistering before disconnect keeps any disconnect callback out of the list, which
		// ends with the send success.
		cloud.unregisterEventListener(listener);
		cloud.disconnect();
		assertEquals(asList("connected", "sendDataPointsSuccess"), events);
		assertEquals("device-1", cloud.getDeviceID());
	}

	@Test
	public void cloudPreferencesAreCheckedAndReadBack() {
		board.with("cloud_connector", new CloudConnectorHandler("device-1"));
		CloudConnectorManager cloud = new CloudConnectorManager(board);
		CloudConnectorPreferencesManager preferences = cloud.getPreferencesManager();
		// A fresh preferences manager starts at the default reconnect time with reconnect enabled.
		assertEquals(CloudConnectorPreferencesManager.DEFAULT_RECONNECT_TIME, preferences.getReconnectTime());
		assertTrue(preferences.isReconnectEnabled());
		preferences.setReconnectTime(30);
		preferences.setReconnectEnabled(false);
		assertEquals(30, preferences.getReconnectTime());
		assertFalse(preferences.isReconnectEnabled());
		assertThrows(IllegalArgumentException.class, () -> preferences.setReconnectTime(32768));

		cloud.setVendorID("0x0123ABCD");
		assertEquals("0x0123ABCD", cloud.getVendorID());
		// The vendor ID prefix must be lowercase 0x, and the same digits after 0X are refused.
		assertThrows(IllegalArgumentException.class, () -> cloud.setVendorID("0X0123ABCD"));
		// A device name made only of spaces is refused.
		assertThrows(IllegalArgumentException.class, () -> preferences.setDeviceName("   "));
		assertThrows(IllegalArgumentException.class, () -> preferences.setSystemMonitorSampleRate(4));
		preferences.setSystemMonitorUploadSamplesSize(250);
		assertEquals(250, preferences.getSystemMonitorUploadSamplesSize());
		// 250 is accepted and 251 refused, which puts the upper limit for the upload sample size
		// at 250.
		assertThrows(IllegalArgumentException.class, () -> preferences.setSystemMonitorUploadSamplesSize(251));
	}
}
