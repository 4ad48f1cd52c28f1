package com.selrafen.sdk.protocol.api;

/**
 * Receives unsolicited traffic and state changes from the protocol.
 */
public interface IProtocolListener {

	/**
	 * Callback function when receiving a command from the network.
	 * @param command The received command.
	 */
	void receiveRadioExchangeCommand(RadioExchangeCommand command);
	
	/**
	 * Callback function when a protocol event occurs.
	 * @param protocolEvent The protocol event.
	 */
	void receiveEvent(ProtocolEvent protocolEvent);
	
}
