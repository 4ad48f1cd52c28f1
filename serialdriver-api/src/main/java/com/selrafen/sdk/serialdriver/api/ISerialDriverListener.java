/*
 * Callbacks through which a client receives incoming frames and driver events.
 */
package com.selrafen.sdk.serialdriver.api;

public interface ISerialDriverListener {
	
	public void receiveFrame(ISerialFrame incomingFrame);
	
	public void receiveEvent(SerialDriverEvent serialDriverEvent);
		
}
