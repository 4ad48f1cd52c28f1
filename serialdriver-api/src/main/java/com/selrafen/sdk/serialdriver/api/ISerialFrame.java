/*
 * Serial frame contract: contents as a Buffer, text form, comparison.
 */
package com.selrafen.sdk.serialdriver.api;

import java.nio.Buffer;

public interface ISerialFrame {
	
	public Buffer getBuffer();
	public String toString();
	/**
	 * This overloads rather than overrides Object.equals, so calls typed as Object still use the
	 * Object version.
	 */
	public boolean equals(ISerialFrame otherSerialFrame);
}
