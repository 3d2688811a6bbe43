/*
 * Each test fills the files map with sysfs paths and their contents, builds a CPUManager on board,
 * and checks parsed values, range checks and what is written back. The map is shared with the
 * CPUHandler registered under the name cpu, so writes made through the manager can be read
 * straight from it. JUnit makes a new instance for each test method, so every test starts with an
 * empty map.
 */
package com.pelviza.android;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.system.cpu.CPUHandler;

import com.pelviza.android.system.cpu.CPUManager;
import com.pelviza.android.system.cpu.CPUUtils;
import com.pelviza.android.system.cpu.GovernorConservative;
import com.pelviza.android.system.cpu.GovernorType;
import com.pelviza.android.system.cpu.ICPUTemperatureListener;
import com.pelviza.android.system.cpu.exception.CPUException;
import com.pelviza.android.system.cpu.exception.CPUTemperatureException;
import com.pelviza.android.system.cpu.exception.NoSuchCoreException;
import com.pelviza.android.system.cpu.exception.UnsupportedCommandException;
import com.pelviza.android.temperature.CPUTemperatureManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** CPU manager (and the older temperature manager) on the board's stand-in sysfs files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CPUManagerTest {

	private static final String CPU0 = "/sys/devices/system/cpu/cpu0/cpufreq/";
	private static final String CONSERVATIVE = "/sys/devices/system/cpu/cpufreq/conservative/";
	private static final String THERMAL = "/sys/class/thermal/thermal_zone0/";

	private final Map<String, String> files = new HashMap<String, String>();
	/**
	 * With this handler the tests expect cores 0 and 1 to exist and index 2 to be missing.
	 */
	private final BoardContext board = new BoardContext(RuntimeEnvironment.getApplication()).with("cpu", new CPUHandler(2, files));

	@Test
	public void governorIsParsedAndOnlyAnAvailableOneIsSet() throws Exception {
		files.put(CPU0 + "scaling_governor", "conservative");
		// bogus matches no GovernorType and is expected to be dropped, with the others kept in
		// file order.
		files.put(CPU0 + "scaling_available_governors", "conservative bogus userspace performance");
		files.put(CONSERVATIVE + "down_threshold", "20");
		files.put(CONSERVATIVE + "up_threshold", "80");
		CPUManager cpu = new CPUManager(board);
		GovernorConservative governor = (GovernorConservative) cpu.getGovernor();
		assertEquals(asList(GovernorType.CONSERVATIVE, GovernorType.USERSPACE, GovernorType.PERFORMANCE), cpu.getAvailableGovernorTypes());
		// With down_threshold at 20, an up threshold of 20 is refused and 21 accepted, so up must
		// be strictly above down; a down threshold of 21 is then refused by the same rule.
		assertThrows(IllegalArgumentException.class, () -> governor.setUpThreshold(20));
		governor.setUpThreshold(21);
		assertEquals(21, governor.getUpThreshold());
		assertThrows(IllegalArgumentException.class, () -> governor.setDownThreshold(21));
		assertThrows(IllegalArgumentException.class, () -> governor.setSamplingDownFactor(11));

		// INTERACTIVE is refused because it is not in the available list read above.
		assertThrows(IllegalArgumentException.class, () -> cpu.setGovernorType(GovernorType.INTERACTIVE));
		assertThrows(UnsupportedCommandException.class, cpu::boostPulse);
		// Switching is expected to write the lower-case name into scaling_governor and to return a
		// governor of the new type.
		assertEquals(GovernorType.USERSPACE, cpu.setGovernorType(GovernorType.USERSPACE).getGovernorType());
		assertEquals("userspace", files.get(CPU0 + "scaling_governor"));
		// A new manager reads the changed file; the capitalised name is expected to match no type
		// and give UNKNOWN.
		files.put(CPU0 + "scaling_governor", "Performance");
		assertEquals(GovernorType.UNKNOWN, new CPUManager(board).getGovernorType());
	}

	@Test
	public void frequenciesAreParsedAndCheckedAgainstTheLimits() throws Exception {
		files.put(CPU0 + "scaling_governor", "userspace");
		files.put(CPU0 + "scaling_available_frequencies", "396000 792000 996000 ");
		files.put(CPU0 + "cpuinfo_min_freq", "396000");
		files.put(CPU0 + "cpuinfo_max_freq", "996000");
		files.put(CPU0 + "scaling_max_freq", "792000");
		files.put(CPU0 + "scaling_setspeed", "396000");
		// An unreadable current frequency is expected as -1 rather than an exception; the trailing
		// space above must not add a fourth entry.
		files.put(CPU0 + "cpuinfo_cur_freq", "n/a");
		CPUManager cpu = new CPUManager(board);
		assertEquals(asList(396000, 792000, 996000), cpu.getAvailableFrequencies());
		assertEquals(-1, cpu.getFrequency());
		cpu.setFrequency(792000);
		assertEquals("792000", files.get(CPU0 + "scaling_setspeed"));
		// 500000 is not a listed frequency and is refused; a minimum of 996000 is refused because
		// it is above scaling_max_freq of 792000.
		assertThrows(IllegalArgumentException.class, () -> cpu.setFrequency(500000));
		assertThrows(IllegalArgumentException.class, () -> cpu.setMinScalingFrequency(996000));
		// The map has no transition latency file, so the exception type names a missing file.
		assertEquals(CPUException.SETTING_FILE_NOT_FOUND, assertThrows(CPUException.class, cpu::getTransitionLatency).getType());
	}

	@Test
	public void coresAreCheckedAndUsageIsParsed() throws Exception {
		files.put("/sys/devices/system/cpu/cpu1/online", "0");
		CPUManager cpu = new CPUManager(board);
		// Core 0 is expected to refuse enabling, and the missing core 2 reports its own index;
		// core 1 starts disabled because its online file holds 0.
		assertThrows(IllegalArgumentException.class, () -> cpu.enableCore(0));
		assertEquals(2, assertThrows(NoSuchCoreException.class, () -> cpu.disableCore(2)).getCoreIndex());
		assertFalse(cpu.isCoreEnabled(1));
		cpu.enableCore(1);
		assertTrue(cpu.isCoreEnabled(1));
		assertThrows(NoSuchCoreException.class, () -> cpu.getCoreUsage(-1));

		// Usage comes from two snapshots: totals 1000 and 1200 differ by 200 and idle 900 and 1040
		// by 140, so 60 of 200 is busy, 30 percent. An unparseable field gives -1.
		assertEquals(30f, CPUUtils.getSystemCpuUsage("cpu  100 0 0 900", "cpu  160 0 0 1040"), 0.001f);
		assertEquals(-1f, CPUUtils.getSystemCpuUsage("cpu0 1 x 0 0", "cpu0 2 2 0 0"), 0f);
	}

	@Test
	@SuppressWarnings("deprecation")
	public void temperaturesKeepHotBelowCriticalAndAreReported() throws Exception {
		// Thermal files hold millidegrees, so 47500 reads as 47.5; trip point 1 sets the critical
		// limit of 100 that the hot limit must stay below.
		files.put(THERMAL + "temp", "47500");
		files.put(THERMAL + "trip_point_0_temp", "85000");
		files.put(THERMAL + "trip_point_1_temp", "100000");
		CPUManager cpu = new CPUManager(board);
		assertEquals(47.5f, cpu.getCurrentTemperature(), 0f);
		// Hot must be strictly below critical: 100 is refused and 90 is accepted and returned,
		// after which critical must stay above 90.
		assertThrows(IllegalArgumentException.class, () -> cpu.setHotTemperature(100));
		assertEquals(90f, cpu.setHotTemperature(90), 0f);
		assertThrows(IllegalArgumentException.class, () -> cpu.setCriticalTemperature(90));

		BlockingQueue<Float> updates = new LinkedBlockingQueue<Float>();
		ICPUTemperatureListener listener = updates::add;
		// An interval of 999 is refused and 1000 accepted; poll waits up to 5 seconds for the
		// first reading.
		assertThrows(IllegalArgumentException.class, () -> cpu.registerListener(listener, 999));
		cpu.registerListener(listener, 1000);
		assertEquals(47.5f, updates.poll(5, TimeUnit.SECONDS), 0f);
		cpu.unregisterListener(listener);

		// The older manager reads the same files, so it sees the hot limit of 90 set through
		// CPUManager and applies the same hot-below-critical rule.
		CPUTemperatureManager temperatures = new CPUTemperatureManager(board);
		assertEquals(90f, temperatures.getHotTemperature(), 0f);
		temperatures.setCriticalTemperature(95);
		assertThrows(IllegalArgumentException.class, () -> temperatures.setHotTemperature(95));
		com.pelviza.android.temperature.ICPUTemperatureListener oldListener = updates::add;
		temperatures.registerListener(oldListener, 1000);
		assertEquals(47.5f, updates.poll(5, TimeUnit.SECONDS), 0f);
		temperatures.unregisterListener(oldListener);

		files.remove(THERMAL + "temp");
		assertEquals(CPUTemperatureException.TEMPERATURE_FILE_NOT_FOUND,
				assertThrows(CPUTemperatureException.class, cpu::getCurrentTemperature).getType());
	}
}
