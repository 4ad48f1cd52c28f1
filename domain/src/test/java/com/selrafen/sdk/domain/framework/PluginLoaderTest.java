/*
 * Checks the plug-in loaders outside OSGi: no serial driver ids are found, a profile is created
 * from its class name, and an unknown class name gives null.
 */
package com.selrafen.sdk.domain.framework;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selrafen.sdk.profile.api.IApplicationProfile;

import org.junit.Test;

public class PluginLoaderTest {

	public static class TestProfile implements IApplicationProfile {
	}

	@Test
	public void outsideOsgiPluginsAreLoadedByClassName() throws Exception {
		assertTrue(SerialDriverLoader.getSerialDriverIds().isEmpty());
		assertTrue(ProfileLoader.loadProfile(TestProfile.class.getName()) instanceof TestProfile);
		assertNull(ProfileLoader.loadProfile("com.selrafen.sdk.NoSuchProfile"));
	}
}
