/*
 * Events passed to listeners about listening state, ignored commands and serial driver loss.
 */
package com.selrafen.sdk.protocol.api;

public enum ProtocolEvent {

	START_LISTENING,
	STOP_LISTENING,
	IGNORED_COMMAND_RECEIVED,
	SERIALDRIVER_DISCONNECTION
}
