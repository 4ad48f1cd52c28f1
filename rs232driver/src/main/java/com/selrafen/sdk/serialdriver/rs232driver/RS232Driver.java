package com.selrafen.sdk.serialdriver.rs232driver;

import com.selrafen.sdk.serialdriver.api.ISerialDriverListener;
import com.selrafen.sdk.serialdriver.api.ISerialDriverService;
import com.selrafen.sdk.serialdriver.api.ISerialDriverSpyListener;
import com.selrafen.sdk.serialdriver.api.ISerialFrame;
import com.selrafen.sdk.serialdriver.api.SendingStatus;
import com.selrafen.sdk.serialdriver.api.SerialDriverException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Implementation of ISerialDriverService, for the serial RS232.
 * 
 */

public class RS232Driver implements ISerialDriverService {
	
    static 
    {
    	// Runs once per class load; every native method below fails to link if the library is not
    	// found on java.library.path.
    	System.loadLibrary("csrs232driver");
    }
    
    // The handle, to identify the specific module instance, in jni layer :
    private int rs232handle;
    
	/**
	 * Constructor. Fails if the major version of the native driver is not the expected one.
	 */
    public RS232Driver()
    {
    	// 131072 is 0x020000, so after masking with 0xff0000 only a native library whose major
    	// version is 2 is accepted; minor and build bits are ignored.
    	if (131072 != (getDriverVersion()& 0xff0000))
    	{
    		throw new RuntimeException(SerialDriverException.SERIAL_DRIVER_VERSION_NOT_VALID);
    	}
    	
    	// The handle is only created once the version check passes, so a mismatched library never
    	// gets a module instance to destroy.
    	rs232handle=create();
    }
    
	/**
	 * Creates an instance of the RS232 module, and returns the returned handle.
	 */	
    private native int create();
    
	/**
	 * Destroys the specific instance of the RS232 module. 
	 */
	private native void destroy() throws SerialDriverException;
	
    @Override
    protected void finalize() throws Throwable
    {
    	// The native instance is released only when the object is collected; if destroy throws,
    	// super.finalize is skipped.
    	destroy();
    	super.finalize();
    }
    
	/**
	 * Inits the RS232 service using the native default init.
	 */
	private native void initNative() throws SerialDriverException;

	/**
	 * Inits the RS232 service from a specific property file.
	 * @param propUrl : the url of the property file to load to configure the driver.
	 */	
	public native void init(URL propUrl) throws SerialDriverException;	
	
	/**
	 * Inits the RS232 service. Calls init(URL) if the file containing driver initialization parameters is found (this file must be named "csrs232driver.properties" and 
	 * be present in the same folder than this driver). If it is not the case, calls initNative.
	 */
	public void init() throws SerialDriverException 
	{
		// Either value may be null under some class loaders or security settings, in which case
		// the driver's folder cannot be found and the default init is used.
		if((RS232Driver.class.getProtectionDomain() != null) && (RS232Driver.class.getProtectionDomain().getCodeSource() != null))
		{
			try 
			{
				// Resolved against the code source location, so for a jar the file is looked up in
				// the folder holding the jar, not inside it.
				URL url = new URL(RS232Driver.class.getProtectionDomain().getCodeSource().getLocation(),"csrs232driver.properties");
				// The URI decodes the URL's escapes, so a folder path with spaces or other escaped
				// characters still names the file.
				File propertyFile = new File(url.toURI());
				if(propertyFile.exists())
				{
					//The file containing driver initialization parameter is found, use it to init the driver.
					init(url);
				}
				else
				{
					//the file containing driver initialization parameter is not found in the same folder than this driver, use default init.
					initNative();
				}
			} 
			catch (MalformedURLException | URISyntaxException e) 
			{
				// A bad location is treated like a missing file rather than reported.
				initNative();
			}
		}
		else
		{
			initNative();
		}	
	}
	
	/**
	 * Opens the RS232 port.
	 */
	public native void open() throws SerialDriverException;
	
	/**
	 * Closes the RS232 port.
	 */
	public native void close() throws SerialDriverException;
	
	/**
	 * Returns true if the port is opened and false if not.
	 */
	public native boolean isOpen();
	
	/**
	 * Returns the serial port used.
	 */
	public native String getSerialPortId();
	
	/**
	 * Sends the frame and returns its SendingStatus.
	 */
	public native SendingStatus send(ISerialFrame frame) throws SerialDriverException;
	
	/**
	 * Adds an ISerialDriverListener on the rs232 driver.
	 */
	public native void addSerialDriverListener(ISerialDriverListener serialDriverListener);

	/**
	 * Remove the listener of the rs232 driver.
	 */
	public native void removeSerialDriverListener();
	
	/**
	 * Adds an ISerialDriverSpyListener on the rs232 driver.
	 */
	public native void addSerialDriverSpyListener(ISerialDriverSpyListener serialDriverSpyListener);

	/**
	 * Remove an ISerialDriverSpyListener on the driver.
	 */
	public native void removeSerialDriverSpyListener(ISerialDriverSpyListener serialDriverSpyListener);
	
	/**
	 * Returns the version of the RS232 driver. The major part is held in the bits 0xff0000.
	 */
	public native int getDriverVersion();
	
    /**
     * Sets the listening period.
     */
    public native void setListeningPeriodParam (int listeningPeriodInMs) throws SerialDriverException;    

    /**
     * Sets the serial port physical medium.
     */
    public native void setSerialPortId(String serialPortName) throws SerialDriverException;    

    /**
     * Gets the serial driver internal handler.
     */
    public native int getSerialDriverHandler();
    
    /**
     * Configures the serial port.
     */
    public native void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity) throws SerialDriverException;

    /**
     * Sets the pre calculated internal config of the serial port.
     */
    public native void setInternalConfig(int config) throws SerialDriverException;

    /**
     * Sets the flow control mode.
     */
    public native void setFlowControlModeParam(int rtsCtsMode, int dtrDsrMode) throws SerialDriverException;
}
