/*
 * Identifies a node service; UNDEFINED marks a command with no service chosen.
 */
package com.selrafen.sdk.protocol.api;

public enum NodeServiceId {
	UNDEFINED,
	STACK_SERVICE,
	SDP_SERVICE,
	FIRMWARE_UPGRADE_SERVICE
}
