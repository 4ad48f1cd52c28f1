/*
 * Checked exception for serial driver failures. Its message carries one of the dotted key strings
 * declared here, grouped by service, listener, serial port, parameter and version.
 */
package com.selrafen.sdk.serialdriver.api;

public class SerialDriverException extends Exception {
	/**
	 * A fixed serialisation id keeps serialised instances readable while it is unchanged.
	 */
	private static final long serialVersionUID = -7960837077869971861L;
	/**
	 * These keys are static but not final, so every read sees the field's current value instead of
	 * an inlined constant.
	 */
	public static String SENDING_FAILURE = "serialDriver.service.sendingFailure";
	public static String SERIALFRAME_REQUIRED = "serialDriver.service.serialFrameRequired";
	public static String SERIALDRIVER_NOT_OPEN = "serialDriver.service.notOpen";
	public static String SERIALDRIVER_ALREADY_IN_USE = "serialDriver.service.alreadyInUse";
	public static String SERIALDRIVER_ALREADY_OPEN = "serialDriver.service.alreadyOpen";
	public static String SERIALDRIVER_LISTENER_ALREADY_REGISTERED = "serialDriver.listener.alreadyRegistered";
	public static String SERIALDRIVER_LISTENER_NOT_REGISTERED = "serialDriver.listener.notRegistered";
	public static String SERIALDRIVER_MAX_SPY_LISTENER_EXCEED = "serialDriver.listener.maxSpyListenerExceed";
	public static String SERIALPORT_DISCONNECTED = "serialDriver.serialPort.disconnected";
	public static String SERIALPORT_UNEXPECTED_ERROR = "serialDriver.serialPort.unexpectedError";
	public static String SERIALPORT_NOT_AVAILABLE = "serialDriver.serialPort.notAvailable";
	public static String PARAM_SERIALPORTID_NOT_EXIST = "serialDriver.param.notExist";
	public static String PARAM_BAUDRATE_NOT_VALID = "serialDriver.param.baudrate.notValid";
	public static String PARAM_DATABIT_NOT_VALID = "serialDriver.param.dataBits.notValid";
	public static String PARAM_STOPBIT_NOT_VALID = "serialDriver.param.stopBits.notValid";
	public static String PARAM_PARITY_NOT_VALID = "serialDriver.param.parity.notValid";
	public static String PARAM_FLOWCONTROLIN_NOT_VALID = "serialDriver.param.flowControlIn.notValid";
	public static String PARAM_FLOWCONTROLOUT_NOT_VALID = "serialDriver.param.flowControlOut.notValid";
	public static String PARAM_LISTENINGPERIOD_NOT_VALID = "serialDriver.param.listeningPeriod.notValid";
	public static String PARAM_NOT_VALID = "serialDriver.param.notValid";
	public static String SERIAL_DRIVER_VERSION_NOT_VALID = "serialDriver.version.notValid";
	
	/**
	 * The message is stored as given and returned by getMessage.
	 */
	public SerialDriverException(String message) {
		super(message);
	}

	/**
	 * This returns only the message, without the class-name prefix that Throwable.toString adds.
	 * With a null message the inner toString call throws NullPointerException.
	 */
	@Override
	public String toString() {
		return this.getMessage().toString();
	}
}
