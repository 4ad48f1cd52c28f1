/*
 * Holds a serial frame of at most 256 bytes in a ByteBuffer, created either empty with a given
 * capacity as a direct buffer, or from a hexadecimal string as an array-backed buffer. toString
 * renders the bytes as hex, and equals compares those hex renderings ignoring case.
 */
package com.selrafen.sdk.domain;

import com.selrafen.sdk.domain.helper.StreamFrameHelper;
import com.selrafen.sdk.serialdriver.api.ISerialFrame;

import java.nio.ByteBuffer;

public class SerialFrame implements ISerialFrame {

	
	private final static int SERIALFRAME_MAX_LENGTH = 256;
	private byte[] byteArray;
	private ByteBuffer buffer;
	
	/**
	 * default capacity value (buffer initialisation)
	 * @param capacity byte array size
	 */
	public SerialFrame(int capacity) {
		if(capacity > SERIALFRAME_MAX_LENGTH){
			throw new IllegalArgumentException("out of bounds capacity value (" + capacity + ">" + SERIALFRAME_MAX_LENGTH + " bytes max)");
		}
		buffer = ByteBuffer.allocateDirect(capacity);
	}

	
	public SerialFrame(String hexFrame){
		
		if(!StreamFrameHelper.isHexadecimalFrame(hexFrame)){
			throw new IllegalArgumentException("format exception (hexadecimal characters)");
		}
		
		byteArray = StreamFrameHelper.hexToByte(hexFrame);
		
		// Two hex characters make one byte, so at most 512 characters pass this check.
		if(byteArray.length > SERIALFRAME_MAX_LENGTH){
			throw new IllegalArgumentException("out of bounds capacity value (" + SERIALFRAME_MAX_LENGTH + " bytes max)");
		}
		
		buffer = ByteBuffer.wrap(byteArray);
	}
	
	public synchronized String toString(){
		// Direct buffers from the capacity constructor expose no array, so the else branch copies
		// them out instead.
		if(buffer.hasArray()){
			return StreamFrameHelper.byteToHex(buffer.array());
		}
		else{
			// clear sets position to zero so get copies all capacity bytes, but it also resets the
			// position and limit that getBuffer callers see.
			buffer.clear();
			byteArray = new byte[buffer.capacity()];
			buffer.get(byteArray);
			return StreamFrameHelper.byteToHex(byteArray);
		}
	}
	

	public boolean equals(ISerialFrame frame) {
		if (frame != null && frame instanceof SerialFrame && frame.toString() != null && this.toString() != null) {
			return (this.toString().equalsIgnoreCase(frame.toString()));
		} else
			return false;
	}
	
	public ByteBuffer getBuffer(){
		return buffer;
	}
}
