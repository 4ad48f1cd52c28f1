/*
 * Observer callbacks for frames in both directions, received and sent.
 */
package com.selrafen.sdk.serialdriver.api;

public interface ISerialDriverSpyListener {
	public void receivedFrame(ISerialFrame receivedFrame);
	
	public void sentFrame(ISerialFrame sentFrame);
}
