package com.selrafen.sdk.profile.api;

/**
 * Application profile plug-in, loaded by ProfileLoader from the bundle that names its class in the
 * SDK-ProfileId header (or by class name outside OSGi).
 */
public interface IApplicationProfile {
}
