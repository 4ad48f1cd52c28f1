package com.selrafen.sdk.domain;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Activator of the domain bundle: keeps the bundle context that the plug-in loaders scan.
 */
public class ActivatorDomainPlugin implements BundleActivator {

	/**
	 * Static so the loaders can read it without an activator instance. It is set on start and
	 * cleared on stop.
	 */
	private static BundleContext context;

	/**
	 * @return the context of the started domain bundle, <code>null</code> outside OSGi.
	 */
	public static BundleContext getContext() {
		return context;
	}

	public void start(BundleContext bundleContext) throws Exception {
		context = bundleContext;
	}

	public void stop(BundleContext bundleContext) throws Exception {
		context = null;
	}
}
