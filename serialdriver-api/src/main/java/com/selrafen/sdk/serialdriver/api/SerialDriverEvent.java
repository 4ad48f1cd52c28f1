/*
 * Kinds of status notifications passed to receiveEvent.
 */
package com.selrafen.sdk.serialdriver.api;

public enum SerialDriverEvent {
	START_LISTENING,
	STOP_LISTENING,
	IGNORED_FRAME_RECEIVED,
	SERIALPORT_DISCONNECTION;
}
