/*
 * Checks that SerialFrame prints and compares its bytes as upper-case hex, and refuses more than
 * 256 bytes whether it is built from text or by capacity.
 */
package com.selrafen.sdk.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SerialFrameTest {

	@Test
	public void hexTextAndBounds() {
		SerialFrame frame = new SerialFrame(2);
		frame.getBuffer().put((byte) 0x01).put((byte) 0xff);
		assertEquals("01FF", frame.toString());
		assertTrue(frame.equals(new SerialFrame("01ff")));

		// The format gives 512 spaces, each replaced by AB; the first 512 characters are 256
		// bytes, the longest text accepted.
		String longest = String.format("%512s", "").replace(" ", "AB");
		assertEquals(256, new SerialFrame(longest.substring(0, 512)).toString().length() / 2);
		try {
			new SerialFrame(longest.substring(0, 512) + "CD");
			throw new AssertionError("257 bytes accepted");
		} catch (IllegalArgumentException expected) {
		}
		try {
			new SerialFrame(257);
			throw new AssertionError("capacity 257 accepted");
		} catch (IllegalArgumentException expected) {
		}
	}
}
