/*
 * Exercises the ADC, CAN, GPIO, I2C, PWM and SPI managers, each built on a BoardContext that has
 * one platform handler registered under a short name such as "adc". Each test registers its
 * handler before constructing the manager. It then drives the peripheral through the objects the
 * manager creates. It asserts both the values that come back and the exceptions for out-of-range
 * arguments and absent hardware. Listener results go into a list checked right after the
 * triggering calls, or into a blocking queue where the test has to wait for delivery.
 */
package com.pelviza.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.adc.ADCHandler;
import android.app.Application;
import android.can.CANHandler;
import android.gpio.GPIOHandler;
import android.i2c.I2CHandler;
import android.pwm.PWMHandler;
import android.spi.SPIHandler;

import com.pelviza.android.adc.ADC;
import com.pelviza.android.adc.ADCManager;
import com.pelviza.android.adc.ADCSample;
import com.pelviza.android.adc.IADCListener;
import com.pelviza.android.can.CAN;
import com.pelviza.android.can.CANFilter;
import com.pelviza.android.can.CANFrame;
import com.pelviza.android.can.CANId;
import com.pelviza.android.can.CANManager;
import com.pelviza.android.gpio.GPIO;
import com.pelviza.android.gpio.GPIOException;
import com.pelviza.android.gpio.GPIOManager;
import com.pelviza.android.gpio.GPIOMode;
import com.pelviza.android.gpio.GPIOSample;
import com.pelviza.android.gpio.GPIOValue;
import com.pelviza.android.i2c.I2C;
import com.pelviza.android.i2c.I2CManager;
import com.pelviza.android.pwm.PWM;
import com.pelviza.android.pwm.PWMException;
import com.pelviza.android.pwm.PWMManager;
import com.pelviza.android.spi.SPI;
import com.pelviza.android.spi.SPIClockMode;
import com.pelviza.android.spi.SPIConfig;
import com.pelviza.android.spi.SPIManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** ADC, CAN, GPIO, I2C, PWM and SPI managers on the board's stand-in services. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PeripheralManagersTest {

	/**
	 * JUnit creates a new instance of the class for every test method, so each test starts from a
	 * fresh BoardContext and handlers registered by one test never reach another.
	 */
	private final BoardContext board = new BoardContext(RuntimeEnvironment.getApplication());

	@Test
	public void adcSamplesArePolledAndSentToListeners() throws Exception {
		// The assertions trace the handler's values: channel 1 reads 3300 at first and 4000 after
		// its reference voltage changes to 5000, and channel 0 reads 1250.
		board.with("adc", new ADCHandler(3300, 1250, 4000));
		ADCManager manager = new ADCManager(board);
		ADC adc = manager.createADC(1);
		assertEquals(3300, adc.getSample().getValue());
		adc.setReferenceVoltage(5000);
		assertEquals(4000, adc.getSample().getValue());

		// A thread-safe queue lets the listener add samples from whatever thread delivers them,
		// while the test blocks up to five seconds for the first one instead of checking at once.
		BlockingQueue<ADCSample> samples = new LinkedBlockingQueue<ADCSample>();
		IADCListener listener = samples::add;
		ADC adc0 = manager.createADC(0);
		adc0.registerListener(listener, 10);
		ADCSample sample = samples.poll(5, TimeUnit.SECONDS);
		adc0.unregisterListener(listener);
		assertEquals(1250, sample.getValue());
		assertSame(adc0, sample.getADC());

		// Negative channels and a listener argument of 0 fail at once with
		// IllegalArgumentException, while channel 2 is created without error and only its read
		// reports the absent hardware as IOException.
		assertThrows(IllegalArgumentException.class, () -> manager.createADC(-1));
		assertThrows(IllegalArgumentException.class, () -> adc.registerListener(listener, 0));
		assertThrows(IOException.class, () -> manager.createADC(2).getSample());
	}

	@Test
	public void canFramesReachTheListenerWhoseFiltersMatch() throws Exception {
		board.with("can", new CANHandler(1));
		CANManager manager = new CANManager(board);
		// Sender and receiver are two objects on the same interface 0, so frames written by one
		// reach the other's listener.
		CAN sender = manager.createCAN(0);
		CAN receiver = manager.createCAN(0);
		List<CANFrame> received = new ArrayList<CANFrame>();
		// A frame is kept when its id masked with 0x7F0 equals 0x120: 0x125 & 0x7F0 = 0x120
		// passes, 0x135 & 0x7F0 = 0x130 does not, and the extended-format 0x125 is not delivered
		// either, so exactly one frame is expected.
		receiver.setReceiveListener(received::add, new CANFilter[] {new CANFilter(new CANId(0x120, false), 0x7F0)});
		sender.write(new CANFrame(sender, new CANId(0x125, false), new byte[] {7}));
		sender.write(new CANFrame(sender, new CANId(0x135, false), new byte[] {8}));
		sender.write(new CANFrame(sender, new CANId(0x125, true), new byte[] {9}));
		receiver.removeReceiveListener();
		sender.write(new CANFrame(sender, new CANId(0x125, false), new byte[] {10}));

		// The count is read with no wait after the writes, so the test needs each matching frame
		// to reach the listener before write returns; the frame with data 10, written after
		// removal, goes nowhere.
		assertEquals(1, received.size());
		assertEquals(0x125, received.get(0).getId().getId());
		assertArrayEquals(new byte[] {7}, received.get(0).getData());
		// A delivered frame reports the receiving CAN, not the sender it was constructed with.
		assertSame(receiver, received.get(0).getCAN());
		// Interface 1 can be created, but writing on it fails with IOException.
		assertThrows(IOException.class, () -> manager.createCAN(1).write(new CANFrame(sender, new CANId(1, false), new byte[0])));
		assertThrows(IllegalArgumentException.class, () -> manager.createCAN(-1));
		// Standard ids and their masks must fit in 11 bits, so 0x800 is refused for them but
		// accepted as a mask once the id is extended; a 9-byte payload exceeds the classic CAN
		// limit of 8.
		assertThrows(IllegalArgumentException.class, () -> new CANId(0x800, false));
		assertThrows(IllegalArgumentException.class, () -> new CANFilter(new CANId(1, false), 0x800));
		assertEquals(0x800, new CANFilter(new CANId(1, true), 0x800).getMask());
		assertThrows(IllegalArgumentException.class, () -> new CANFrame(sender, new CANId(1, false), new byte[9]));
	}

	@Test
	public void gpioOutputsDriveThePinAndInterruptsReportTheirEdge() throws Exception {
		board.with("gpio", new GPIOHandler(2, 32));
		GPIOManager manager = new GPIOManager(board);
		GPIO out = manager.createGPIO(1, 3, GPIOMode.OUTPUT_LOW);
		// With 32 lines per port, kernel number 35 is port 1, index 3 (1 * 32 + 3 = 35), so the
		// rising-edge input watches the very line the output drives.
		GPIO in = manager.createGPIO(35, GPIOMode.INTERRUPT_EDGE_RISING);
		List<GPIOSample> samples = new ArrayList<GPIOSample>();
		in.setListener(samples::add);
		// HIGH then LOW makes one rising and one falling edge, and only the rising one is
		// reported, so one sample of HIGH is expected while the input afterwards reads LOW.
		out.setValue(GPIOValue.HIGH);
		out.setValue(GPIOValue.LOW);

		assertEquals(1, samples.size());
		assertEquals(GPIOValue.HIGH, samples.get(0).getValue());
		assertSame(in, samples.get(0).getGPIO());
		assertEquals(GPIOValue.LOW, in.getValue());
		// Writing to a pin created as an interrupt input fails with type WRITING_ERROR.
		assertEquals(GPIOException.WRITING_ERROR, assertThrows(GPIOException.class, () -> in.setValue(GPIOValue.HIGH)).getType());
	}

	@Test
	public void gpioManagerChecksArgumentsAndRewrapsPlatformErrors() {
		board.with("gpio", new GPIOHandler(2, 32));
		GPIOManager manager = new GPIOManager(board);
		// A negative port is refused even with a null mode, so the range check comes before the
		// null check; valid numbers with a null mode give NullPointerException.
		assertThrows(IllegalArgumentException.class, () -> manager.createGPIO(-1, 0, null));
		assertThrows(IllegalArgumentException.class, () -> manager.createGPIO(0, -1, GPIOMode.INPUT));
		assertThrows(NullPointerException.class, () -> manager.createGPIO(0, 0, null));
		assertThrows(IllegalArgumentException.class, () -> manager.createGPIO(-1, GPIOMode.INPUT));

		// Two ports of 32 lines give kernel numbers 0 to 63, so 64 is refused, as is index 32 on
		// port 1; both come back as GPIOException of type INVALID_GPIO, carrying the number and a
		// fixed message.
		GPIOException e = assertThrows(GPIOException.class, () -> manager.createGPIO(64, GPIOMode.INPUT));
		assertEquals(GPIOException.INVALID_GPIO, e.getType());
		assertEquals(64, e.getGPIONumber());
		assertEquals("GPIO 64 does not exist", e.getMessage());
		assertEquals(GPIOException.INVALID_GPIO, assertThrows(GPIOException.class, () -> manager.createGPIO(1, 32, GPIOMode.INPUT)).getType());
	}

	@Test
	public void i2cWritesAndReadsASlaveDevice() throws Exception {
		board.with("i2c", new I2CHandler(new int[] {0, 2}, 0x50));
		I2CManager manager = new I2CManager(board);
		assertArrayEquals(new int[] {0, 2}, manager.listInterfaces());
		I2C i2c = manager.createI2C(2);
		// The first byte of a write selects the register: 0x10 followed by 1, 2 stores them, and
		// 0x10 alone sets where the next read starts, so the two-byte read returns 1, 2.
		i2c.write(0x50, new byte[] {0x10, 1, 2});
		i2c.write(0x50, new byte[] {0x10});
		assertArrayEquals(new byte[] {1, 2}, i2c.read(0x50, 2));

		// No device answers at 0x51, which surfaces as IOException, while 128 lies outside the
		// 7-bit address range 0 to 127 and is an argument error.
		assertThrows(IOException.class, () -> i2c.read(0x51, 1));
		assertThrows(IllegalArgumentException.class, () -> i2c.write(128, new byte[1]));
		assertThrows(IllegalArgumentException.class, () -> manager.createI2C(-1));
	}

	@Test
	public void pwmSetsFrequencyAndDutyCycleOfValidChannels() throws Exception {
		board.with("pwm", new PWMHandler(2));
		PWMManager manager = new PWMManager(board);
		// Two channels give indices 0 and 1, so channel 2 below is not available.
		assertArrayEquals(new int[] {0, 1}, manager.listChannels());
		PWM pwm = manager.createPWM(1);
		// At 1000 Hz the period is 1000 us, so 25 percent is 250 us of high time.
		pwm.setFrequency(1000);
		pwm.setDutyCycle(25);
		pwm.setEnabled(true);
		assertEquals(1000, pwm.getFrequency());
		assertEquals(25.0, pwm.getDutyCycle(), 0.001);
		assertTrue(pwm.isEnabled());

		// A period of 10 us is shorter than the duty cycle of 250 us: the platform refuses it.
		assertEquals(PWMException.WRITING_ERROR, assertThrows(PWMException.class, () -> pwm.setFrequency(100000)).getType());
		PWMException e = assertThrows(PWMException.class, () -> manager.createPWM(2));
		assertEquals(PWMException.PWM_CHANNEL_NOT_AVAILABLE, e.getType());
		assertEquals(2, e.getPWMChannelIndex());
		// Negative channels and duty cycles above 100 percent are argument errors, not
		// PWMException.
		assertThrows(IllegalArgumentException.class, () -> manager.createPWM(-1));
		assertThrows(IllegalArgumentException.class, () -> pwm.setDutyCycle(101));
	}

	@Test
	public void spiListsInterfacesAndSlavesAndTransfers() throws Exception {
		// The interface list keeps the order of first appearance and drops the repeated "1.0",
		// giving 1, 0; interface 0 has slaves 0 and 1, and an unknown interface yields an empty
		// array rather than an exception.
		board.with("spi", new SPIHandler("1.0", "0.0", "0.1", "1.0"));
		SPIManager manager = new SPIManager(board);
		assertArrayEquals(new int[] {1, 0}, manager.listInterfaces());
		assertArrayEquals(new int[] {0, 1}, manager.listSlaveDevices(0));
		assertArrayEquals(new int[0], manager.listSlaveDevices(3));

		// Creating the SPI does not open it, and transfer before open fails with IOException.
		SPI spi = manager.createSPI(0, 1);
		assertThrows(IOException.class, () -> spi.transfer(new byte[] {1}));
		spi.open(new SPIConfig(SPIClockMode.CPOL_1_CPHA_1, 1000000, 8));
		// Each transfer returns the bytes sent by the one before, so the first reply is ignored
		// and the second returns 1, 2.
		spi.transfer(new byte[] {1, 2});
		assertArrayEquals(new byte[] {1, 2}, spi.transfer(new byte[] {3, 4}));
		// A 1 Hz clock makes a valid config, so the IOException comes from opening the absent
		// interface 2; a 0 Hz clock is refused when the config is constructed.
		assertThrows(IOException.class, () -> manager.createSPI(2, 0).open(new SPIConfig(SPIClockMode.CPOL_0_CPHA_0, 1, 8)));
		assertThrows(IllegalArgumentException.class, () -> manager.createSPI(0, -1));
		assertThrows(IllegalArgumentException.class, () -> new SPIConfig(SPIClockMode.CPOL_0_CPHA_0, 0, 8));
	}
}
