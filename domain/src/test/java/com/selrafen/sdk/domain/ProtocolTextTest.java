/*
 * Checks the semicolon-separated text of a RequestResponse and of DynamicStandardParams. Empty
 * values still keep their separators, so each later field stays at a fixed position whether or not
 * the earlier ones are set.
 */
package com.selrafen.sdk.domain;

import static org.junit.Assert.assertEquals;

import com.selrafen.sdk.protocol.api.DynamicExpertParams;
import com.selrafen.sdk.protocol.api.DynamicStandardParams;
import com.selrafen.sdk.protocol.api.IRadioAddress;
import com.selrafen.sdk.protocol.api.RadioExchangeCommand;
import com.selrafen.sdk.protocol.api.RequestResponse;
import com.selrafen.sdk.protocol.api.ResponseStatus;

import org.junit.Test;

public class ProtocolTextTest {

	@Test
	public void requestResponseTextKeepsEveryFieldInPlace() {
		DynamicStandardParams route = new DynamicStandardParams(new RadioAddress("0123456789AB"),
				new IRadioAddress[] { new RadioAddress("111111111111") });
		// The expert params built from 20 show up as 20 among the trailing expert fields of the
		// text.
		RadioExchangeCommand command = new RadioExchangeCommand(new Payload("0102"), route, new DynamicExpertParams(20));
		RequestResponse response = new RequestResponse(ResponseStatus.OK_PROTOCOL_SUCCESS, "done", command);

		// status;description;frame ; payload ; node;router1;router2;router3;group ; 8 expert fields
		assertEquals("OK_PROTOCOL_SUCCESS;done;" + ";0102" + ";0123456789AB;111111111111;;;" + ";;;;20;;;;;",
				response.toString());
		// Without routers the three router slots are still there, so the group id stays fifth.
		assertEquals(";;;;1f", new DynamicStandardParams(31).toString());
	}
}
