package com.selrafen.sdk.domain;

import com.selrafen.sdk.domain.helper.StreamFrameHelper;
import com.selrafen.sdk.protocol.api.IPayload;

import java.nio.ByteBuffer;

/**
 * Frame payload held in a ByteBuffer, at most 2560 bytes; the hex-string constructor wraps a heap
 * array, the capacity constructor allocates a direct buffer.
 */
public class Payload implements IPayload {

	private final static int PAYLOAD_MAX_LENGTH = 2560; /* 2560 bytes max */
	private byte[] byteArray;
	private ByteBuffer buffer;

	/**
	 * default capacity value (buffer initialisation)
	 * 
	 * @param capacity
	 *            byte array size
	 */
	public Payload(int capacity) {
		// Only the upper bound is checked; a negative capacity is left to
		// ByteBuffer.allocateDirect, which rejects it.
		if(capacity > PAYLOAD_MAX_LENGTH){throw new IllegalArgumentException("out of bounds capacity value (" + PAYLOAD_MAX_LENGTH + " bytes max)");}
		buffer = ByteBuffer.allocateDirect(capacity);
	}

	/**
	 * constructor with hexadecimal string convert automatically to bytes values
	 * 
	 * @param hexaFrame
	 */
	public Payload(String hexaFrame) {
		if (!StreamFrameHelper.isHexadecimalFrame(hexaFrame)) {
			throw new IllegalArgumentException("format exception (hexadecimal characters)");
		}
		byteArray = StreamFrameHelper.hexToByte(hexaFrame);
		// The limit is in bytes, so the hex string may hold up to 5120 characters.
		if(byteArray.length > PAYLOAD_MAX_LENGTH){throw new IllegalArgumentException("out of bounds capacity value (" + PAYLOAD_MAX_LENGTH + " bytes max)");}
		buffer = ByteBuffer.wrap(byteArray);
	}

	/**
	 * compare hexa string frames is case insensitive for hexa characters : abcdef == ABCDEF
	 * 
	 * @param frame
	 *            expected for comparison
	 * @return a boolean value if both frames has same characters (except case)
	 */
	public boolean equals(IPayload frame) {
		// Comparison goes through the hex text, so two payloads with equal bytes are equal
		// whatever the hex case; this overloads rather than overrides Object.equals.
		if (frame != null && frame instanceof Payload && frame.toString() != null && this.toString() != null) {
			return (this.toString().equalsIgnoreCase(frame.toString()));
		} else
			return false;
		
	}

	/**
	 * frame is encoded in ASCII Hex (1 byte encoded on 2 ASCII characters in hexadecimal) : max packet length 2560 bytes, max 5120
	 * hexadecimal characters
	 * 
	 * @return the byte array to string conversion
	 */
	public synchronized String toString() {
		
		// A wrapped buffer exposes its whole backing array, so the full array is converted
		// regardless of position or limit.
		if(buffer.hasArray()){
			return StreamFrameHelper.byteToHex(buffer.array()); 
		}else{
			// clear() resets position to 0 so get() copies the whole capacity; this moves the
			// caller's position and limit, hence the synchronized method.
			buffer.clear();
			byteArray = new byte[buffer.capacity()];
			buffer.get(byteArray);
			return StreamFrameHelper.byteToHex(byteArray); 
		}
	}

	public ByteBuffer getBuffer() {
		return buffer;
	}
}
