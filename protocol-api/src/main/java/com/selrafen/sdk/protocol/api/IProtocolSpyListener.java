/*
 * Observer callbacks for radio exchange commands seen as received or as sent.
 */
package com.selrafen.sdk.protocol.api;

public interface IProtocolSpyListener {
	
	void receivedRadioExchangeCommand(RadioExchangeCommand command);

	void sentRadioExchangeCommand(RadioExchangeCommand command);
	
}
