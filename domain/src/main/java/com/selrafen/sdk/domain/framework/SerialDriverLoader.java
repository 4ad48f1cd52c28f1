package com.selrafen.sdk.domain.framework;

import com.selrafen.sdk.domain.ActivatorDomainPlugin;
import com.selrafen.sdk.serialdriver.api.ISerialDriverService;
import com.selrafen.sdk.serialdriver.api.SerialDriverException;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * 
 * 
 * Utility class managing the dynamic loading (OSGI bundle) of the serial driver plugins.
 *
 */
public class SerialDriverLoader  {

	// extender pattern key to find the serial drivers
	public static final String serialDriverKey="SDK-SerialDriverId"; 

	/**
	 * Scan all installed bundles and returns a list of OSGI extender 
	 * identifier corresponding to the installed serial drivers. 
	 * @return The list of OSGI extender identifier.
	 */
	public static List<String> getSerialDriverIds() {
		// Always returns a list, empty when there is no OSGi context.
		List<String> result = new ArrayList<String>();
		BundleContext bundleContext = ActivatorDomainPlugin.getContext();

		if (bundleContext != null)
		{

			// getBundles() is re-read each time round, so a bundle change mid-scan can skip or
			// repeat entries.
			for (int iBundle=0; iBundle<bundleContext.getBundles().length; iBundle++) { 	//scan the bundle list 
				Bundle bundle = bundleContext.getBundles()[iBundle]; 					    //take next bundle

				// The header value is the serial driver id and also the class name loaded below.
				String pluginSerialDriverId = bundle.getHeaders().get(SerialDriverLoader.serialDriverKey); 	//get the serial driver extender id.

				if(pluginSerialDriverId!=null) {
					result.add(pluginSerialDriverId); 
				}			
			}
			return result;
		}
		else{
			
			return result;
		}
	}	

	/**
	 * Dynamically loads the serial driver corresponding to the provide extender identifier.
	 * @param serialDriverId The OSGI extender identifier.
	 * @return The ISerialDriverService instance, <code>null</code> otherwise.
	 * @throws SerialDriverException 
	 */
	@SuppressWarnings("unchecked")
	public static ISerialDriverService loadSerialDriver(String serialDriverId) throws SerialDriverException{

		try {
			BundleContext bundleContext = ActivatorDomainPlugin.getContext();
			
			
			if (bundleContext != null)
			{
				for (int iBundle=0; iBundle<bundleContext.getBundles().length; iBundle++) { 	//scan the bundle list
					Bundle bundle = bundleContext.getBundles()[iBundle]; 					    //take next bundle

					String pluginSerialDriverId = bundle.getHeaders().get(SerialDriverLoader.serialDriverKey); 	//get the serial driver extender id.

					if(pluginSerialDriverId!=null) {
						// Matching ignores case, the first matching bundle wins, and its header
						// text is the class loaded.
						if(pluginSerialDriverId.equalsIgnoreCase(serialDriverId)) {

							//dynamically load the needed serial driver classes
							Class<?> serviceClass = bundle.loadClass(pluginSerialDriverId);
							
							//instantiation
							Object serialDriverImpl = serviceClass.newInstance();
							
							//return the serial driver service
							return (ISerialDriverService)serialDriverImpl;
						}
					}			
				}
			}
			else{
				
				// Without OSGi, the id is loaded as a class name from the caller's classpath and
				// needs a public no-argument constructor.
				Class<ISerialDriverService> serviceClass = (Class<ISerialDriverService>) Class.forName(serialDriverId);
				return serviceClass.newInstance();

			}

		} catch (ClassNotFoundException e) {

		} catch (InstantiationException e) {

		} catch (IllegalAccessException e) {

		}
		catch (Exception e) {

		}
		catch (Error e) {

		}
		// Failures of any kind, including ClassCastException and Errors, end here and return null;
		// SerialDriverException is never thrown.
		return null;
	}	


}
