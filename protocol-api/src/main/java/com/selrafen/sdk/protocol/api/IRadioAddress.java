package com.selrafen.sdk.protocol.api;

import java.nio.Buffer;

/**
 * Raw bytes of a node address together with readable and comparable forms.
 */
public interface IRadioAddress {

	/**
	 * Getter for the raw byte buffer
	 * @return Raw byte buffer
	 */
	public Buffer getBuffer();

	/**
	 * Get the address as a readable string
	 * @return Readable string
	 */
	public String toString();

	/**
	 * Allows the comparison of address with another one
	 * @param address The other address to compare with
	 * @return true if addresses are equals, false else
	 */
	public boolean equals(IRadioAddress address);

}
