package com.selrafen.sdk.protocol.api;

import java.nio.Buffer;

/**
 * Raw bytes of a command together with their readable and comparable forms.
 */
public interface IPayload {

	/**
	 * Getter for the raw byte buffer encapsulated in this Payload
	 * @return Raw byte buffer
	 */
	public Buffer getBuffer();

	/**
	 * Get the payload as a readable string
	 * @return Readable string
	 */
	public String toString();

	/**
	 * Allow the comparison of a payload with another one
	 * @param payload The other payload to compare with
	 * @return true if payloads are equals, false else
	 */
	public boolean equals(IPayload payload);

}
