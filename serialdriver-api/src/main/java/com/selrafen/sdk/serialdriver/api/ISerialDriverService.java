/*
 * Contract for a serial driver service. It covers library initialisation, port selection and
 * parameters, opening and closing, and sending frames. It also covers registering one main
 * listener and any number of spy listeners that watch traffic. Failures surface as the checked
 * SerialDriverException.
 */
package com.selrafen.sdk.serialdriver.api;

import java.net.URL;

public interface ISerialDriverService {
	
	/**
	 * This is a compile-time constant, so it is inlined into every class that reads it.
	 */
	public final static int ApiVersion = 2;
	
	public void open() throws SerialDriverException;
	public void close() throws SerialDriverException;
	public boolean isOpen();
	
	public void init() throws SerialDriverException;
	public void init(URL serialDriverLibPath) throws SerialDriverException;
	
	public String getSerialPortId();
	public void setSerialPortId(String serialPortId) throws SerialDriverException;
	public void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity) throws SerialDriverException;
	public void setListeningPeriodParam(int listeningPeriodParam) throws SerialDriverException;
	public void setFlowControlModeParam(int rtsCtsMode, int dtrDsrMode) throws SerialDriverException;
	public void setInternalConfig(int internalConfigParam) throws SerialDriverException;
	
	/**
	 * This returns a SendingStatus rather than void, so each send reports an outcome besides any
	 * thrown exception.
	 */
	public SendingStatus send(ISerialFrame serialFrame) throws SerialDriverException;
	
	public void addSerialDriverListener(ISerialDriverListener serialDriverListener);
	/**
	 * Unlike spy removal, this takes no argument, so it names no listener to remove.
	 */
	public void removeSerialDriverListener();
	public void addSerialDriverSpyListener(ISerialDriverSpyListener serialDriverSpyListener);
	public void removeSerialDriverSpyListener(ISerialDriverSpyListener serialDriverSpyListener);
	
	public int getDriverVersion();
	public int getSerialDriverHandler();
}
