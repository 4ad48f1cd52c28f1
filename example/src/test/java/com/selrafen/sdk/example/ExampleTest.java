/*
 * Runs the example's Felix start-up on the built bundles. The domain loaders, reached by
 * reflection across the bundle boundary, must find only the RS232 driver and no protocol or
 * profile. The driver loaded that way must take its port from the properties file beside the jars
 * and send a frame over a socat pseudo-terminal pair, which the test reads back on the other end.
 */
package com.selrafen.sdk.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.selrafen.sdk.serialdriver.api.ISerialDriverService;
import com.selrafen.sdk.serialdriver.api.ISerialFrame;
import com.selrafen.sdk.serialdriver.api.SendingStatus;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.launch.Framework;

public class ExampleTest {

	private static final String FRAMEWORK = "com.selrafen.sdk.domain.framework.";
	private static final String RS232_DRIVER = "com.selrafen.sdk.serialdriver.rs232driver.RS232Driver";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void bundlesInFelixFindAndDriveTheRs232Driver() throws Exception {
		String portA = new File(folder.getRoot(), "A").getPath();
		String portB = new File(folder.getRoot(), "B").getPath();
		// socat links two raw pseudo-terminals without echo at A and B; the driver opens A and the
		// test reads B as the device.
		Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + portA, "pty,raw,echo=0,link=" + portB)
				.inheritIO().start();
		// The bundles, and the driver's settings beside its jar, in a folder whose URL escapes a space.
		File bundles = new File(folder.newFolder("example home"), "bundles");
		bundles.mkdir();
		for (File jar : new File("target/bundles").listFiles()) {
			Files.copy(jar.toPath(), new File(bundles, jar.getName()).toPath());
		}
		// The properties file sits beside the driver's jar, and the argument-less init() below
		// picks up port A from it.
		Files.write(new File(bundles, "csrs232driver.properties").toPath(),
				("serialPortId=" + portA + "\n").getBytes(StandardCharsets.UTF_8));
		Framework framework = Example.startFramework(bundles);
		try {
			assertEquals(Collections.singletonList(RS232_DRIVER),
					Example.callDomain(framework, FRAMEWORK + "SerialDriverLoader", "getSerialDriverIds"));
			assertEquals(Collections.emptyList(), Example.callDomain(framework, FRAMEWORK + "ProtocolLoader", "getProtocolIds"));
			assertEquals(Collections.emptyList(), Example.callDomain(framework, FRAMEWORK + "ProfileLoader", "getProfileIds"));

			ISerialDriverService driver = (ISerialDriverService) Example.callDomain(framework,
					FRAMEWORK + "SerialDriverLoader", "loadSerialDriver", RS232_DRIVER);
			// Waits at most 100 polls of 50 ms, five seconds, for socat to create both links.
			for (int i = 0; i < 100 && !(new File(portA).exists() && new File(portB).exists()); i++) {
				Thread.sleep(50);
			}
			driver.init();
			assertEquals(portA, driver.getSerialPortId());
			driver.setSerialPortId(portA);
			driver.open();
			FileInputStream device = new FileInputStream(portB);
			// The frame is created from the domain bundle's own SerialFrame class and is handled
			// here only through the shared ISerialFrame interface.
			ISerialFrame frame = (ISerialFrame) Example.domainBundle(framework).loadClass("com.selrafen.sdk.domain.SerialFrame")
					.getConstructor(String.class).newInstance("0102A0FF");
			assertEquals(SendingStatus.OK_SERIALDRIVER_SUCCESS, driver.send(frame));
			byte[] bytes = new byte[4];
			// read may return fewer bytes than asked, so the loop adds each count until all four
			// have arrived.
			for (int read = 0; read < 4; read += device.read(bytes, read, 4 - read)) {
			}
			assertArrayEquals(new byte[] { 1, 2, (byte) 0xa0, (byte) 0xff }, bytes);
			device.close();
			driver.close();
		} finally {
			framework.stop();
			framework.waitForStop(10000);
			socat.destroy();
		}
	}
}
