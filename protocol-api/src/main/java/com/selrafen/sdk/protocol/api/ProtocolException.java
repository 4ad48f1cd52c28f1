/*
 * Checked exception whose message is one of the code strings below, so callers can compare
 * getMessage against these constants to tell failures apart.
 */
package com.selrafen.sdk.protocol.api;

public class ProtocolException extends Exception {
	
	//****************************************************************************
	//* Attributes
	//****************************************************************************

	private static final long serialVersionUID = -3383593082125651133L;

	// error codes, passed as the exception message
    public static String PROTOCOL_ALREADY_OPEN = "PROTOCOL_ALREADY_OPEN";
    public static String PROTOCOL_ALREADY_IN_USE = "PROTOCOL_ALREADY_IN_USE";
    public static String SERIALDRIVER_NOT_AVAILABLE = "SERIALDRIVER_NOT_AVAILABLE";
    public static String SERIALDRIVER_ID_NOT_EXIST = "SERIALDRIVER_ID_NOT_EXIST";
    public static String UNEXPECTED_ERROR = "UNEXPECTED_ERROR";
    public static String UNSUPPORTED_SERVICE = "UNSUPPORTED_SERVICE";
    public static String PROTOCOL_SETTING_ERROR = "PROTOCOL_SETTING_ERROR"; 
    public static String PROTOCOL_VERSION_NOT_VALID = "PROTOCOL_VERSION_NOT_VALID"; 

    
    //****************************************************************************
	//* Public Methods
	//****************************************************************************
	
	public ProtocolException(String code) {
		// The code becomes the message; any string is accepted, not only the listed constants.
		super(code);
	}

	@Override
	public String toString() {
		// Returns the bare code without the class-name prefix that Throwable.toString adds; a null
		// code makes this line throw NullPointerException.
		return this.getMessage().toString();
	}

}
