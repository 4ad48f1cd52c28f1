/*
 * Checks that RadioAddress holds twelve hex characters, read in either case, printed in upper case
 * and compared by content. Its decimal constructor packs the digits into the same twelve
 * characters.
 */
package com.selrafen.sdk.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RadioAddressTest {

	@Test
	public void hexForm() {
		assertEquals("0123456789AB", new RadioAddress("0123456789ab").toString());
		assertEquals("000000000000", new RadioAddress().toString());
		assertTrue(new RadioAddress("0123456789ab").equals(new RadioAddress("0123456789AB")));
		try {
			// A text shorter than twelve characters is refused, not padded.
			new RadioAddress("0123456789");
			throw new AssertionError("10 hex characters accepted");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void decimalFormSplitsIntoFourTwoAndSixHexCharacters() {
		// 01234 | 56 | 12345678 -> 04d2 | 38 | bc614e
		assertEquals("04D238BC614E", new RadioAddress(12345612345678L).toString());
		try {
			// Sixteen digits are refused, while the fourteen above fit.
			new RadioAddress(1234567890123456L);
			throw new AssertionError("16 digits accepted");
		} catch (IllegalArgumentException expected) {
		}
	}
}
