package com.selrafen.sdk.example;

import com.selrafen.sdk.serialdriver.api.ISerialDriverListener;
import com.selrafen.sdk.serialdriver.api.ISerialDriverService;
import com.selrafen.sdk.serialdriver.api.ISerialFrame;
import com.selrafen.sdk.serialdriver.api.SerialDriverEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/**
 * Does the host's part: starts Apache Felix, installs and starts the SDK's bundles (the jars of the
 * folder "bundles" beside this class's jar), then drives the RS232 driver through them.
 * <p>
 * Usage: Example serialPort hexFrame
 */
public class Example {

	/**
	 * The serial driver API, exported by the system bundle so that the example's own code and the
	 * bundles share its types.
	 */
	private static final String SHARED_PACKAGES = "com.selrafen.sdk.serialdriver.api;version=1.0.0";

	/**
	 * The bundle found by this symbolic name is the one whose class loader resolves the domain
	 * classes.
	 */
	private static final String DOMAIN_BUNDLE = "com.selrafen.sdk.domain";

	/**
	 * Starts a framework and installs and starts every bundle of the folder.
	 */
	public static Framework startFramework(File bundleFolder) throws Exception {
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, SHARED_PACKAGES);
		// The cache sits beside the bundles folder and is wiped on first init, so installed
		// bundles from an earlier run are not reused.
		config.put(Constants.FRAMEWORK_STORAGE, new File(bundleFolder.getParentFile(), "felix-cache").getPath());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Framework framework = new FrameworkFactory().newFramework(config);
		framework.start();

		// If the folder does not exist, listFiles gives null and the loop below throws.
		File[] jars = bundleFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		List<Bundle> bundles = new ArrayList<Bundle>();
		// Every bundle is installed before any is started, so imports between bundles resolve
		// whatever order the folder lists them in.
		for (File jar : jars) {
			bundles.add(framework.getBundleContext().installBundle(jar.toURI().toString()));
		}
		for (Bundle bundle : bundles) {
			bundle.start();
		}
		return framework;
	}

	/**
	 * The domain bundle, whose classes hold the plug-in loaders and the SerialFrame.
	 */
	public static Bundle domainBundle(Framework framework) {
		for (Bundle bundle : framework.getBundleContext().getBundles()) {
			if (DOMAIN_BUNDLE.equals(bundle.getSymbolicName())) {
				return bundle;
			}
		}
		throw new IllegalStateException(DOMAIN_BUNDLE + " is not installed");
	}

	/**
	 * Calls a static method, whose parameters are strings, of a class of the domain bundle.
	 */
	public static Object callDomain(Framework framework, String className, String method, String... arguments)
			throws Exception {
		// Every parameter type is String, so only static methods taking nothing but strings can be
		// reached; the argument count picks the overload.
		Class<?>[] types = new Class<?>[arguments.length];
		Arrays.fill(types, String.class);
		// The class comes from the domain bundle's loader, not the example's class path; invoke
		// with a null target works only for static methods.
		return domainBundle(framework).loadClass(className).getMethod(method, types).invoke(null, (Object[]) arguments);
	}

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		// Exit status 2 marks a wrong argument count.
		if (args.length != 2) {
			System.err.println("usage: java -Djava.library.path=<native libraries> -jar example.jar <serial port> <hex frame>");
			System.exit(2);
		}
		// The bundles folder is found next to this jar, not in the working directory.
		File jar = new File(Example.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Framework framework = startFramework(new File(jar.getParentFile(), "bundles"));
		try {
			List<String> driverIds = (List<String>) callDomain(framework,
					"com.selrafen.sdk.domain.framework.SerialDriverLoader", "getSerialDriverIds");
			System.out.println("serial drivers: " + driverIds);
			System.out.println("serial ports: "
					+ callDomain(framework, "com.selrafen.sdk.domain.helper.SerialDriverHelper", "getSerialPortIds"));

			// The first listed driver is used; if no driver bundle is installed, get(0) throws.
			ISerialDriverService driver = (ISerialDriverService) callDomain(framework,
					"com.selrafen.sdk.domain.framework.SerialDriverLoader", "loadSerialDriver", driverIds.get(0));
			// init may take a port from the driver's properties file, and setting the port
			// afterwards makes the first argument win.
			driver.init();
			driver.setSerialPortId(args[0]);
			driver.addSerialDriverListener(new ISerialDriverListener() {
				public void receiveFrame(ISerialFrame incomingFrame) {
					System.out.println("received frame: " + incomingFrame);
				}

				public void receiveEvent(SerialDriverEvent serialDriverEvent) {
					System.out.println("event: " + serialDriverEvent);
				}
			});
			driver.open();
			// SerialFrame is not among the shared packages, so it is built by reflection through
			// the domain bundle; only its ISerialFrame interface is shared.
			ISerialFrame frame = (ISerialFrame) domainBundle(framework).loadClass("com.selrafen.sdk.domain.SerialFrame")
					.getConstructor(String.class).newInstance(args[1]);
			System.out.println("sent frame " + frame + ": " + driver.send(frame));
			// Leaves five seconds for replies and events to reach the listener before closing.
			Thread.sleep(5000);
			if (driver.isOpen()) {
				driver.close();
			}
		} finally {
			// Runs even when driver use throws; the wait for shutdown is capped at ten seconds.
			framework.stop();
			framework.waitForStop(10000);
		}
	}
}
