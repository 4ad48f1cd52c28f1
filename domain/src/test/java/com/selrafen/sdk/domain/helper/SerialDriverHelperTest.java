/*
 * Checks that the serial port ids are exactly the full /dev paths of the nodes whose names start
 * with ttyS, ttyUSB, ttyACM or ttyAMA.
 */
package com.selrafen.sdk.domain.helper;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class SerialDriverHelperTest {

	@Test
	public void serialPortIdsAreTheSerialDeviceNodes() {
		List<String> expected = new ArrayList<String>();
		for (String name : new File("/dev").list()) {
			if (name.matches("tty(S|USB|ACM|AMA).*")) {
				expected.add("/dev/" + name);
			}
		}
		List<String> ids = SerialDriverHelper.getSerialPortIds();
		// Comparing the sizes as well as the sets catches duplicate ids, which the set comparison
		// alone would hide.
		assertEquals(expected.size(), ids.size());
		assertEquals(new HashSet<String>(expected), new HashSet<String>(ids));
	}
}
