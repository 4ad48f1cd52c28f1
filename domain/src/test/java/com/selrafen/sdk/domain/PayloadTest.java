/*
 * Checks that Payload reads hex in either case, prints it in upper case, compares by content, and
 * refuses non-hex text and a capacity of 2561.
 */
package com.selrafen.sdk.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PayloadTest {

	@Test
	public void hexTextAndBounds() {
		Payload payload = new Payload("0aff");
		assertEquals("0AFF", payload.toString());
		assertTrue(payload.equals(new Payload("0AFF")));
		assertFalse(payload.equals(new Payload("0AFE")));

		Payload allocated = new Payload(3);
		allocated.getBuffer().put((byte) 0x12);
		// Only the first byte was written, so the other two of the three allocated bytes print as
		// zeros.
		assertEquals("120000", allocated.toString());

		try {
			new Payload("0G");
			throw new AssertionError("non-hex text accepted");
		} catch (IllegalArgumentException expected) {
		}
		try {
			new Payload(2561);
			throw new AssertionError("capacity 2561 accepted");
		} catch (IllegalArgumentException expected) {
		}
	}
}
