/*
 * Each test starts a fresh socat pair, loads the driver by class name and writes every listener
 * and spy callback as a line of text into one queue. next() then checks the order of events,
 * frames and sent frames. The tests cover both directions, long bursts, hang-up, parameter and
 * state errors, and settings read from a properties file.
 */
package com.selrafen.sdk.serialdriver.rs232driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selrafen.sdk.domain.SerialFrame;
import com.selrafen.sdk.domain.framework.SerialDriverLoader;
import com.selrafen.sdk.serialdriver.api.ISerialDriverListener;
import com.selrafen.sdk.serialdriver.api.ISerialDriverService;
import com.selrafen.sdk.serialdriver.api.ISerialDriverSpyListener;
import com.selrafen.sdk.serialdriver.api.ISerialFrame;
import com.selrafen.sdk.serialdriver.api.SendingStatus;
import com.selrafen.sdk.serialdriver.api.SerialDriverEvent;
import com.selrafen.sdk.serialdriver.api.SerialDriverException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The driver on a socat pseudo-terminal pair: it opens A, the test plays the device on B.
 */
public class RS232DriverTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Process socat;
	private String portA;
	private String portB;
	private ISerialDriverService driver;
	/**
	 * The callbacks fill this queue and next() drains it with a timeout; every entry starts with
	 * event, frame, received or sent.
	 */
	private final BlockingQueue<String> heard = new LinkedBlockingQueue<String>();

	@Before
	public void setUp() throws Exception {
		portA = new File(folder.getRoot(), "A").getPath();
		portB = new File(folder.getRoot(), "B").getPath();
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + portA, "pty,raw,echo=0,link=" + portB)
				.inheritIO().start();
		// Waits at most five seconds for both links to appear; if they don't, the loop ends
		// silently.
		for (int i = 0; i < 100 && !(new File(portA).exists() && new File(portB).exists()); i++) {
			Thread.sleep(50);
		}
		driver = SerialDriverLoader.loadSerialDriver(RS232Driver.class.getName());
		driver.init();
		// The listener gets events and whole incoming frames, while the spy sees each frame
		// received and each frame sent.
		driver.addSerialDriverListener(new ISerialDriverListener() {
			public void receiveFrame(ISerialFrame incomingFrame) {
				heard.add("frame " + incomingFrame);
			}

			public void receiveEvent(SerialDriverEvent serialDriverEvent) {
				heard.add("event " + serialDriverEvent);
			}
		});
		driver.addSerialDriverSpyListener(new ISerialDriverSpyListener() {
			public void receivedFrame(ISerialFrame receivedFrame) {
				heard.add("received " + receivedFrame);
			}

			public void sentFrame(ISerialFrame sentFrame) {
				heard.add("sent " + sentFrame);
			}
		});
	}

	@After
	public void tearDown() throws Exception {
		// close() on a closed driver throws SERIALDRIVER_NOT_OPEN, so the driver is closed only
		// when it is open.
		if (driver.isOpen()) {
			driver.close();
		}
		socat.destroy();
		socat.waitFor();
	}

	private String next() throws InterruptedException {
		// Returns null when nothing arrives within five seconds, so a missing entry fails the
		// equality check rather than blocking the test.
		return heard.poll(5, TimeUnit.SECONDS);
	}

	@Test
	public void framesGoBothWaysThroughThePort() throws Exception {
		driver.setSerialPortId(portA);
		driver.open();
		assertTrue(driver.isOpen());
		assertEquals("event START_LISTENING", next());

		FileInputStream device = new FileInputStream(portB);
		assertEquals(SendingStatus.OK_SERIALDRIVER_SUCCESS, driver.send(new SerialFrame("0102A0FF")));
		assertEquals("sent 0102A0FF", next());
		byte[] bytes = new byte[4];
		// read can return only part of the four bytes, so the loop keeps filling the rest of the
		// array.
		for (int read = 0; read < 4; read += device.read(bytes, read, 4 - read)) {
		}
		assertArrayEquals(new byte[] { 1, 2, (byte) 0xa0, (byte) 0xff }, bytes);
		device.close();

		FileOutputStream deviceOut = new FileOutputStream(portB);
		deviceOut.write(new byte[] { 0x11, 0x22, 0x33 });
		// The three bytes arrive as one frame, and the listener's entry comes before the spy's.
		assertEquals("frame 112233", next());
		assertEquals("received 112233", next());

		// A burst longer than a SerialFrame holds comes in frames of 256 bytes at most.
		byte[] burst = new byte[300];
		deviceOut.write(burst);
		deviceOut.close();
		// 600 zeros: the 300 zero bytes come as 256 bytes, 512 characters, then the remaining 44
		// bytes, 88 characters.
		String zeros = String.format("%600s", "").replace(' ', '0');
		assertEquals("frame " + zeros.substring(0, 512), next());
		assertEquals("received " + zeros.substring(0, 512), next());
		assertEquals("frame " + zeros.substring(0, 88), next());
		assertEquals("received " + zeros.substring(0, 88), next());

		driver.close();
		assertFalse(driver.isOpen());
		assertEquals("event STOP_LISTENING", next());
	}

	@Test
	public void hangUpClosesTheDriver() throws Exception {
		driver.setSerialPortId(portA);
		driver.open();
		assertEquals("event START_LISTENING", next());
		// When socat is killed, the driver reports SERIALPORT_DISCONNECTION and is no longer open.
		socat.destroy();
		assertEquals("event SERIALPORT_DISCONNECTION", next());
		assertFalse(driver.isOpen());
	}

	@Test
	public void errorPaths() throws Exception {
		// Right after init() no port is set, so open() fails.
		assertNull(driver.getSerialPortId());
		assertFailure(SerialDriverException.SERIALPORT_NOT_AVAILABLE, () -> driver.open());
		// A path that does not exist is refused when it is set, not when the port is opened.
		assertFailure(SerialDriverException.PARAM_SERIALPORTID_NOT_EXIST, () -> driver.setSerialPortId(portA + "x"));
		// A regular file exists, so setting it passes, but opening it fails.
		driver.setSerialPortId(folder.newFile("not-a-tty").getPath());
		assertFailure(SerialDriverException.SERIALPORT_NOT_AVAILABLE, () -> driver.open());
		assertFailure(SerialDriverException.SERIALDRIVER_NOT_OPEN, () -> driver.close());

		// send reports these failures as SendingStatus values instead of throwing.
		assertEquals(SendingStatus.KO_SERIALDRIVER_NOT_OPEN, driver.send(new SerialFrame("01")));
		assertEquals(SendingStatus.KO_SERIALFRAME_REQUIRED, driver.send(null));

		// The failure keys show that the first value is the baud rate and the fourth the parity;
		// 12345 and 3 are refused.
		assertFailure(SerialDriverException.PARAM_BAUDRATE_NOT_VALID, () -> driver.setSerialPortParams(12345, 8, 1, 0));
		assertFailure(SerialDriverException.PARAM_PARITY_NOT_VALID, () -> driver.setSerialPortParams(9600, 8, 1, 3));
		assertFailure(SerialDriverException.PARAM_FLOWCONTROLOUT_NOT_VALID, () -> driver.setFlowControlModeParam(0, 2));
		assertFailure(SerialDriverException.PARAM_LISTENINGPERIOD_NOT_VALID, () -> driver.setListeningPeriodParam(0));
		assertFailure(SerialDriverException.PARAM_NOT_VALID, () -> driver.setInternalConfig(3));

		driver.setSerialPortId(portA);
		driver.open();
		assertFailure(SerialDriverException.SERIALDRIVER_ALREADY_OPEN, () -> driver.open());
	}

	@Test
	public void initFromPropertiesFile() throws Exception {
		File properties = folder.newFile("csrs232driver.properties");
		// Spaces around = and lines starting with # are accepted; parity 2 gives even parity,
		// which stty shows as parenb -parodd.
		Files.write(properties.toPath(), ("# device\nserialPortId = " + portA + "\nbaudRate=115200\nparity=2\n"
				+ "listeningPeriod=20\n").getBytes(StandardCharsets.UTF_8));
		driver.init(properties.toURI().toURL());
		assertEquals(portA, driver.getSerialPortId());
		driver.open();
		// The \A delimiter makes next() return the whole stty output for A.
		String settings = new Scanner(new ProcessBuilder("stty", "-a", "-F", portA).start().getInputStream()).useDelimiter("\\A").next();
		assertTrue(settings, settings.contains("speed 115200 baud") && settings.contains("parenb -parodd"));

		// The file now holds only dataBits=9, and init fails on that value.
		Files.write(properties.toPath(), "dataBits=9\n".getBytes(StandardCharsets.UTF_8));
		assertFailure(SerialDriverException.PARAM_DATABIT_NOT_VALID, () -> driver.init(properties.toURI().toURL()));
	}

	/**
	 * Unlike Runnable, this lets the calls throw checked exceptions.
	 */
	private interface Call {
		void run() throws Exception;
	}

	/**
	 * Passes only when the call throws SerialDriverException with the expected key as its message;
	 * any other exception propagates, and a call that returns normally fails.
	 */
	private static void assertFailure(String key, Call call) throws Exception {
		try {
			call.run();
		} catch (SerialDriverException e) {
			assertEquals(key, e.getMessage());
			return;
		}
		throw new AssertionError("no " + key);
	}
}
