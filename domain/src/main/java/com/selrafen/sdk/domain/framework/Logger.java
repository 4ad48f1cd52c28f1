package com.selrafen.sdk.domain.framework;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Logger backed by the native "csdomain" library. It is configured from a
 * "cslogger.properties" file next to the code source when present, otherwise
 * with the native default configuration.
 */
public class Logger {
	
	static{
		// The native library must load before any native method is called; failure throws
		// UnsatisfiedLinkError when the class initialises.
		System.loadLibrary("csdomain");
	}
	
	public Logger(){
		init();
	}
	
	public void init(){
		// The code source can be absent, for example for classes from the bootstrap loader, so
		// both levels are null-checked.
		if(Logger.class.getProtectionDomain() != null && Logger.class.getProtectionDomain().getCodeSource() != null){
			try {
				// Resolves the properties file relative to the code source location, i.e. beside a
				// jar or inside a class directory.
				URL url = new URL(Logger.class.getProtectionDomain().getCodeSource().getLocation(), "cslogger.properties");
				// The URI decodes the URL's escapes, such as %20 for a space in the folder path.
				File propertyFile = new File(url.toURI());
				if(propertyFile.exists()){
					init(url);
				}else{
					initNative();
				}
			} catch (MalformedURLException | URISyntaxException e) {
				// A bad URL falls back to the native default configuration, as a missing file
				// does.
				initNative();
			}
		}else{
			initNative();
		}
	}
	
	private native void initNative();
	
	public native void init(URL url);
	
	public native void debug(String logtext);
	public native void info(String logtext);
	public native void warn(Object logentity);
	public native void error(String logtext);
	public native void fatal(String logtext);
}
