package com.selrafen.sdk.domain.framework;

import com.selrafen.sdk.domain.ActivatorDomainPlugin;
import com.selrafen.sdk.profile.api.IApplicationProfile;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * 
 * 
 * Utility class managing the dynamic loading (OSGI bundle) of the profile plugins.
 *
 */
public class ProfileLoader  {

	// extender pattern key to find the profiles
	public static final String profileKey="SDK-ProfileId"; 

	/**
	 * Scan all installed bundles and returns a list of OSGI extender 
	 * identifier corresponding to the installed profiles. 
	 * @return The list of OSGI extender identifier.
	 */
	public static List<String> getProfileIds() {
		// Always returns a list, empty when no OSGi context is available.
		List<String> result = new ArrayList<String>();
		BundleContext bundleContext = ActivatorDomainPlugin.getContext();

		if (bundleContext != null)
		{
			// getBundles() is called again on each iteration, so bundles installed or removed
			// during the scan can shift indexes.
			for (int iBundle=0; iBundle<bundleContext.getBundles().length; iBundle++) { 	//scan the bundle list 
				Bundle bundle = bundleContext.getBundles()[iBundle]; 					    //take next bundle

				// The manifest header value is both the profile id and the class name loaded
				// below.
				String pluginProfileId = bundle.getHeaders().get(ProfileLoader.profileKey); 	//get the profile extender id.

				if(pluginProfileId!=null) {
					result.add(pluginProfileId); 
				}			
			}
			return result;
		}
		else{
			
			return result;
		}
	}	

	/**
	 * Dynamically loads the profile corresponding to the provide extender identifier.
	 * @param profileId The OSGI extender identifier.
	 * @return The IApplicationProfile instance, <code>null</code> otherwise.
	 */
	@SuppressWarnings("unchecked")
	public static IApplicationProfile loadProfile(String profileId){

		try {
			BundleContext bundleContext = ActivatorDomainPlugin.getContext();
			
			
			if (bundleContext != null)
			{
				for (int iBundle=0; iBundle<bundleContext.getBundles().length; iBundle++) { 	//scan the bundle list
					Bundle bundle = bundleContext.getBundles()[iBundle]; 					    //take next bundle

					String pluginProfileId = bundle.getHeaders().get(ProfileLoader.profileKey); 	//get the profile extender id.

					if(pluginProfileId!=null) {
						// The id match ignores case, but loadClass uses the header value as
						// written, and the first matching bundle wins.
						if(pluginProfileId.equalsIgnoreCase(profileId)) {

							//dynamically load the needed profile classes
							Class<?> serviceClass = bundle.loadClass(pluginProfileId);
							
							//instantiation
							Object profileImpl = serviceClass.newInstance();
							
							//return the applicative profile
							return (IApplicationProfile)profileImpl;
						}
					}			
				}
			}
			else{
				
				// Without an OSGi context the id is treated as a fully qualified class name on the
				// plain classpath.
				Class<IApplicationProfile> serviceClass = (Class<IApplicationProfile>) Class.forName(profileId);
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
		// Every failure, including a wrong type cast or a linkage Error, ends here and yields
		// null.
		return null;
	}	


}
