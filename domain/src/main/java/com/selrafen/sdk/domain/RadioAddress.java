package com.selrafen.sdk.domain;

import com.selrafen.sdk.domain.helper.StreamFrameHelper;
import com.selrafen.sdk.protocol.api.IRadioAddress;

import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * Radio address of 6 bytes, built from 12 hex characters or from a decimal number of up to 15
 * digits.
 */
public class RadioAddress implements IRadioAddress, Serializable {

	
	private static final long serialVersionUID = -7483206212554081448L;
	private static final int RADIO_ADDRESS_LENGTH = 12; /* 12 hexadecimal characters length */
	private byte[] byteArray;
	private ByteBuffer buffer;

	/**
	 * radio address is encoded on 12 hexadecimal characters
	 */
	public RadioAddress() {
			// Two hex characters make one byte, so the address holds 6 bytes.
			this.buffer = ByteBuffer.allocateDirect(RADIO_ADDRESS_LENGTH / 2);
	}

	/**
	 * radio address is base ascii hex, encoded on 12 hexadecimal characters
	 * two hexadecimal characters are converted to one byte
	 * 
	 * @param hexAddress
	 *            note: need 12 hexadecimal characters length with leading 0
	 */
	public RadioAddress(String hexAddress) {
		// Length is checked before the hex check, so a short but valid hex string is rejected with
		// the same message.
		if(hexAddress==null || hexAddress.length() != RADIO_ADDRESS_LENGTH){
			throw new IllegalArgumentException("format exception (" + RADIO_ADDRESS_LENGTH + " hexadecimal characters)");
		}

		if (!StreamFrameHelper.isHexadecimalFrame(hexAddress))
			throw new IllegalArgumentException("format exception (" + RADIO_ADDRESS_LENGTH + " hexadecimal characters)");
		
		this.byteArray = StreamFrameHelper.hexToByte(hexAddress);
		this.buffer = ByteBuffer.wrap(byteArray);
	}

	/**
	 * @param decimalAddress
	 *            is 15 decimal characters or convert string of these decimal number on 4-2-6 hexadecimal characters, required leading 0
	 */
	public RadioAddress(long decimalAddress) {

		String hexaAddress = null;
		
		/* value is a long type, max value is 2^63 - 1 = 9 223 372 036 854 775 807 or 19 decimal characters */
		String decimalRadioAdressAll;
		// Negative values keep their minus sign here, which later makes Long.toHexString produce
		// 16 characters and an over-long address, refused below.
		decimalRadioAdressAll = Long.toString(decimalAddress);

		/* address must be 15 decimal characters */
		if (decimalRadioAdressAll.length() > 15){
			throw new IllegalArgumentException("format exception (15 decimal characters)");
		}

		/* the 0 are important "00059640512422" <> "59640512422" */
		decimalRadioAdressAll = String.format("%15s", decimalRadioAdressAll);
		decimalRadioAdressAll = decimalRadioAdressAll.replace(" ", "0");

		try {
			/* split the decimal address into 5, 2 and 8 digit parts */
			String decimalRadioAdressSubString1 = decimalRadioAdressAll.substring(0, 5);
			// Example 012345612345678 splits into 01234, 56 and 12345678.
			String decimalRadioAdressSubString2 = decimalRadioAdressAll.substring(5, 7);
			String decimalRadioAdressSubString3 = decimalRadioAdressAll.substring(7, 15);
			
			long firstPart = Long.parseLong(decimalRadioAdressSubString1);
			long secondPart = Long.parseLong(decimalRadioAdressSubString2);
			long thirdPart = Long.parseLong(decimalRadioAdressSubString3);
			
			// Each part is padded to 4, 2 and 6 hex characters: 1234 -> 04d2, 56 -> 38, 12345678
			// -> bc614e, giving 04d238bc614e.
			String hexaAddress1 = Long.toHexString(firstPart);
			// Padding never truncates: a first part above 65535 (0xffff) or a third part above
			// 16777215 (0xffffff) yields more than 12 characters, e.g. 99999 -> 1869f, and is
			// refused below.
			hexaAddress1 = String.format("%4s", hexaAddress1);
			hexaAddress1 = hexaAddress1.replace(" ", "0");
			String hexaAddress2 =  Long.toHexString(secondPart);
			hexaAddress2 = String.format("%2s", hexaAddress2);
			hexaAddress2 = hexaAddress2.replace(" ", "0");
			String hexaAddress3 =  Long.toHexString(thirdPart);
			hexaAddress3 = String.format("%6s", hexaAddress3);
			hexaAddress3 = hexaAddress3.replace(" ", "0");
			
			hexaAddress = hexaAddress1 + hexaAddress2 + hexaAddress3;
			if (hexaAddress.length() != RADIO_ADDRESS_LENGTH)
				throw new IllegalArgumentException("format exception (15 decimal characters)");
			
		} catch (Exception e) {
			throw new IllegalArgumentException("format exception (15 decimal characters)");
		}

		byte[] bytesAddress = StreamFrameHelper.hexToByte(hexaAddress);
		this.buffer = ByteBuffer.wrap(bytesAddress);
	}

	public ByteBuffer getBuffer() {
		return buffer;
	}

	public synchronized String toString(){
		if(buffer.hasArray())
			return StreamFrameHelper.byteToHex(buffer.array());
		else {
			// clear() rewinds the buffer so get() reads its whole capacity; it changes the shared
			// buffer state, hence synchronized.
			buffer.clear();
			byteArray = new byte[buffer.capacity()];
			buffer.get(byteArray);
			return StreamFrameHelper.byteToHex(byteArray);
		}
	}

	/**
	 * Case-insensitive comparison of the hex forms; overload of equals, not an override of
	 * Object.equals.
	 */
	public boolean equals(IRadioAddress radioAddress) {
		if (radioAddress != null && radioAddress instanceof RadioAddress 
			&& radioAddress.toString() != null 
			&& this.toString() != null) {
				return (this.toString().equalsIgnoreCase(radioAddress.toString()));
			} 
		else{
			return false;
		}
	}
}
