/*
 * Builds one BoardContext with a handler for every peripheral and system service, then uses each
 * manager in turn and prints what it reads back instead of asserting. The CPU handler takes its
 * readings from a map of sysfs paths to file contents, and the memory handler reads the host's
 * /proc/meminfo. The serial permission is granted to the application up front. Each section
 * follows the call order the tests check: an I2C register is written before it is read, SPI is
 * opened before transferring, and the cloud connector connects before sending.
 */
package com.pelviza.android.example;

import static org.robolectric.Shadows.shadowOf;

import android.adc.ADCHandler;
import android.app.Application;
import android.can.CANHandler;
import android.cloudconnector.CloudConnectorHandler;
import android.gpio.GPIOHandler;
import android.i2c.I2CHandler;
import android.net.ethernet.EthernetHandler;
import android.pwm.PWMHandler;
import android.serial.SerialPortHandler;
import android.spi.SPIHandler;
import android.system.cpu.CPUHandler;
import android.system.gpu.GPUHandler;
import android.system.memory.MemoryHandler;
import android.watchdog.WatchdogHandler;

import com.pelviza.android.BoardContext;
import com.pelviza.android.adc.ADCManager;
import com.pelviza.android.can.CAN;
import com.pelviza.android.can.CANFrame;
import com.pelviza.android.can.CANId;
import com.pelviza.android.can.CANManager;
import com.pelviza.android.can.ICANListener;
import com.pelviza.android.cloudconnector.CloudConnectorManager;
import com.pelviza.android.cloudconnector.DataPoint;
import com.pelviza.android.cloudconnector.DataStream;
import com.pelviza.android.ethernet.EthernetConfiguration;
import com.pelviza.android.ethernet.EthernetConnectionMode;
import com.pelviza.android.ethernet.EthernetManager;
import com.pelviza.android.gpio.GPIO;
import com.pelviza.android.gpio.GPIOManager;
import com.pelviza.android.gpio.GPIOMode;
import com.pelviza.android.gpio.GPIOValue;
import com.pelviza.android.i2c.I2C;
import com.pelviza.android.i2c.I2CManager;
import com.pelviza.android.pwm.PWM;
import com.pelviza.android.pwm.PWMManager;
import com.pelviza.android.serial.SerialPort;
import com.pelviza.android.serial.SerialPortManager;
import com.pelviza.android.spi.SPI;
import com.pelviza.android.spi.SPIClockMode;
import com.pelviza.android.spi.SPIConfig;
import com.pelviza.android.spi.SPIManager;
import com.pelviza.android.system.cpu.CPUManager;
import com.pelviza.android.system.gpu.GPUManager;
import com.pelviza.android.system.memory.MemoryManager;
import com.pelviza.android.watchdog.SystemWatchdogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Example: a board (the stand-in platform services behind a Context) and the SDK's managers on it.
 * Not a test; run it with {@code mvn -q test -Dtest=BoardExample -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoardExample {

	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The permission must be held before openSerialPort, which otherwise throws
		// SecurityException.
		shadowOf(app).grantPermissions("com.pelviza.android.permission.SERIAL");
		// Keys are full sysfs paths and values are the contents returned for them, from which the
		// CPU manager reports governors, frequency and temperatures.
		Map<String, String> sysfs = new HashMap<String, String>();
		String cpufreq = "/sys/devices/system/cpu/cpu0/cpufreq/";
		sysfs.put(cpufreq + "scaling_governor", "interactive");
		sysfs.put(cpufreq + "scaling_available_governors", "interactive ondemand userspace performance");
		sysfs.put(cpufreq + "cpuinfo_cur_freq", "996000");
		sysfs.put("/sys/class/thermal/thermal_zone0/temp", "47500");
		sysfs.put("/sys/class/thermal/thermal_zone0/trip_point_0_temp", "85000");
		sysfs.put("/sys/class/thermal/thermal_zone0/trip_point_1_temp", "100000");

		// with returns a BoardContext, so the registrations chain, and each key is the name one
		// manager's handler is registered under.
		BoardContext board = new BoardContext(app)
				.with("adc", new ADCHandler(3300, 1250, 4000))
				.with("can", new CANHandler(2))
				.with("gpio", new GPIOHandler(4, 32))
				.with("i2c", new I2CHandler(new int[] {0, 2}, 0x50))
				.with("pwm", new PWMHandler(2))
				.with("spi", new SPIHandler("0.0", "0.1", "1.0"))
				.with("serial_port", new SerialPortHandler("/dev/ttymxc1", "/dev/ttymxc4"))
				.with("eth", new EthernetHandler("eth0", "00:04:F3:00:00:01"))
				.with("cpu", new CPUHandler(4, sysfs))
				.with("gpu", new GPUHandler(256, 64))
				.with("memory", new MemoryHandler(new File("/proc/meminfo")))
				.with("watchdog", new WatchdogHandler())
				.with("cloud_connector", new CloudConnectorHandler("00000000-00000000-0004F3FF-FF000001"));

		System.out.println("ADC channel 1: " + new ADCManager(board).createADC(1).getSample().getValue() + " mV");

		CANManager canManager = new CANManager(board);
		CAN receiver = canManager.createCAN(0);
		// The listener is set before the sender writes, since a frame written while no listener is
		// set is not delivered, as the CAN test shows after removeReceiveListener.
		receiver.setReceiveListener(new ICANListener() {
			public void frameReceived(CANFrame frame) {
				System.out.println("CAN received id 0x" + Integer.toHexString(frame.getId().getId()) + ": " + Arrays.toString(frame.getData()));
			}
		}, null);
		// Sender and receiver share interface 0, so the frame written next is the one the listener
		// prints.
		CAN sender = canManager.createCAN(0);
		sender.write(new CANFrame(sender, new CANId(0x123, false), new byte[] {1, 2, 3}));

		GPIOManager gpioManager = new GPIOManager(board);
		GPIO led = gpioManager.createGPIO(1, 5, GPIOMode.OUTPUT_LOW);
		led.setValue(GPIOValue.HIGH);
		System.out.println("GPIO " + led.getKernelNumber() + ": " + led.getValue().getDescription());

		I2CManager i2cManager = new I2CManager(board);
		I2C i2c = i2cManager.createI2C(0);
		// The first byte selects register 0x10: this write stores 42, 43 there and the next only
		// sets the read position, so the read returns them.
		i2c.write(0x50, new byte[] {0x10, 42, 43});
		i2c.write(0x50, new byte[] {0x10});
		System.out.println("I2C interfaces " + Arrays.toString(i2cManager.listInterfaces()) + ", EEPROM 0x10: " + Arrays.toString(i2c.read(0x50, 2)));

		PWM pwm = new PWMManager(board).createPWM(1);
		pwm.setFrequency(1000);
		pwm.setDutyCycle(25);
		pwm.setEnabled(true);
		System.out.println("PWM 1: " + pwm.getFrequency() + " Hz, " + pwm.getDutyCycle() + " %, enabled " + pwm.isEnabled());

		SPIManager spiManager = new SPIManager(board);
		SPI spi = spiManager.createSPI(0, 1);
		spi.open(new SPIConfig(SPIClockMode.CPOL_0_CPHA_0, 1000000, 8));
		// This transfer's reply is dropped, and the next transfer returns these bytes, 5 and 6, as
		// the SPI test shows.
		spi.transfer(new byte[] {5, 6});
		System.out.println("SPI interfaces " + Arrays.toString(spiManager.listInterfaces()) + ", slaves of 0 " + Arrays.toString(spiManager.listSlaveDevices(0))
				+ ", transfer back: " + Arrays.toString(spi.transfer(new byte[] {0, 0})));
		spi.close();

		SerialPortManager serialManager = new SerialPortManager(board);
		// The port loops data back, so the five bytes written return on the input stream within
		// the 500 ms receive timeout, and n is their count.
		SerialPort port = serialManager.openSerialPort("/dev/ttymxc4", 115200, 8, 1, SerialPort.PARITY_NONE, SerialPort.FLOWCONTROL_NONE, 500);
		port.getOutputStream().write("hello".getBytes());
		byte[] buffer = new byte[16];
		int n = port.getInputStream().read(buffer);
		System.out.println("Serial ports " + Arrays.toString(serialManager.listSerialPorts()) + ", " + port.getName() + " at " + port.getBaudRate()
				+ " baud read back: " + new String(buffer, 0, n));
		port.close();

		EthernetManager ethernet = new EthernetManager(board);
		EthernetConfiguration config = new EthernetConfiguration();
		config.setConnectionMode(EthernetConnectionMode.STATIC);
		config.setIpAddress(InetAddress.getByName("192.168.1.20"));
		// A netmask is set where the tests set a gateway, and getIp reads back the static address
		// once configureInterface has applied it.
		config.setNetMask(InetAddress.getByName("255.255.255.0"));
		ethernet.configureInterface(config);
		System.out.println("Ethernet " + ethernet.getInterfaceName() + " " + ethernet.getMacAddress() + ": " + ethernet.getConnectionMode()
				+ " " + ethernet.getIp().getHostAddress() + ", connected " + ethernet.isConnected());

		CPUManager cpu = new CPUManager(board);
		System.out.println("CPU: " + cpu.getNumberOfCores() + " cores, " + cpu.getFrequency() + " kHz, governor " + cpu.getGovernorType()
				+ " of " + cpu.getAvailableGovernorTypes() + ", " + cpu.getCurrentTemperature() + " C (hot " + cpu.getHotTemperature()
				+ ", critical " + cpu.getCriticalTemperature() + ")");

		GPUManager gpu = new GPUManager(board);
		System.out.println("GPU multiplier " + gpu.setMultiplier(128) + ", minimum " + gpu.getMinMultiplier());

		MemoryManager memory = new MemoryManager(board);
		// Byte counts are divided by 1024 * 1024 = 1,048,576 to print megabytes, and integer
		// division drops the remainder.
		System.out.println("Memory: " + memory.getTotalMemory() / (1024 * 1024) + " MB total, " + memory.getAvailableMemory() / (1024 * 1024) + " MB available");

		SystemWatchdogManager watchdog = new SystemWatchdogManager(board);
		// For a 100 ms request, init returns the minimum timeout, as the watchdog test checks.
		System.out.println("System watchdog timeout " + watchdog.init(100) + " ms, running " + watchdog.isRunning());

		CloudConnectorManager cloud = new CloudConnectorManager(board);
		// connect comes first because sending while disconnected throws
		// UnsupportedOperationException.
		cloud.connect();
		cloud.sendDataPoint(new DataPoint(21.5, new DataStream("temperature", "C", null)));
		System.out.println("Cloud connector " + cloud.getDeviceID() + " connected " + cloud.isConnected());
	}
}
