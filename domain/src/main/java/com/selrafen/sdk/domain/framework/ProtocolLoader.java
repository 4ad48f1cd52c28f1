package com.selrafen.sdk.domain.framework;

import com.selrafen.sdk.domain.ActivatorDomainPlugin;
import com.selrafen.sdk.protocol.api.IProtocolService;
import com.selrafen.sdk.protocol.api.ProtocolException;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * 
 * 
 * Utility class managing the dynamic loading (OSGI bundle) of the protocol plugins.
 *
 */
public class ProtocolLoader  {

	// extender pattern key to find the protocols
	public static final String protocolKey="SDK-ProtocolId"; 

	/**
	 * Scan all installed bundles and returns a list of OSGI extender 
	 * identifier corresponding to the installed protocols. 
	 * @return The list of OSGI extender identifier.
	 */
	public static List<String> getProtocolIds() {
		// Always returns a list, empty outside an OSGi framework.
		List<String> result = new ArrayList<String>();
		BundleContext bundleContext = ActivatorDomainPlugin.getContext();

		if (bundleContext != null)
		{
			// The bundle array is fetched twice per iteration, so concurrent bundle changes can
			// shift entries.
			for (int iBundle=0; iBundle<bundleContext.getBundles().length; iBundle++) { 	//scan the bundle list 
				Bundle bundle = bundleContext.getBundles()[iBundle]; 					    //take next bundle

				// The header value doubles as the protocol implementation class name.
				String pluginProtocolId = bundle.getHeaders().get(ProtocolLoader.protocolKey); 	//get the protocol extender id.

				if(pluginProtocolId!=null) {
					result.add(pluginProtocolId); 
				}			
			}
			return result;
		}
		else{
			
			return result;
		}
	}	

	/**
	 * Dynamically loads the protocol corresponding to the provide extender identifier.
	 * @param protocolId The OSGI extender identifier.
	 * @return The IProtocolService instance, <code>null</code> otherwise.
	 * @throws ProtocolException 
	 */
	@SuppressWarnings("unchecked")
	public static IProtocolService loadProtocol(String protocolId) throws ProtocolException{

		try {
			BundleContext bundleContext = ActivatorDomainPlugin.getContext();
			
			
			if (bundleContext != null)
			{
				for (int iBundle=0; iBundle<bundleContext.getBundles().length; iBundle++) { 	//scan the bundle list
					Bundle bundle = bundleContext.getBundles()[iBundle]; 					    //take next bundle

					String pluginProtocolId = bundle.getHeaders().get(ProtocolLoader.protocolKey); 	//get the protocol extender id.

					if(pluginProtocolId!=null) {
						// Case-insensitive match; the first bundle declaring a matching id is used
						// and its header text is the class loaded.
						if(pluginProtocolId.equalsIgnoreCase(protocolId)) {

							//dynamically load the needed protocol classes
							Class<?> serviceClass = bundle.loadClass(pluginProtocolId);
							
							//instantiation
							Object protocolImpl = serviceClass.newInstance();
							
							//return the protocol service
							return (IProtocolService)protocolImpl;
						}
					}			
				}
			}
			else{
				
				// Outside OSGi the id must be a fully qualified class name with a public
				// no-argument constructor.
				Class<IProtocolService> serviceClass = (Class<IProtocolService>) Class.forName(protocolId);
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
		// All exceptions and Errors are swallowed, so callers see null and never the declared
		// ProtocolException.
		return null;
	}	


}
