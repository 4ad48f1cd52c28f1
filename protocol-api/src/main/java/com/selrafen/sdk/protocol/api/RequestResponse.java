package com.selrafen.sdk.protocol.api;

/**
 * Represent a status and a command response
 *
 */
public class RequestResponse extends CommandResponse{
	
	/** Command received from Radio Mode exchanges */
	private RadioExchangeCommand receivedCommand = null;
		
	public String toString() {
		// A null command still leaves the trailing separator, so the text always ends with ";"
		// plus the command text or nothing.
		return super.toString() + ";" + (receivedCommand != null ? receivedCommand.toString() : "");
	}
		
	public RequestResponse(ResponseStatus status, String description) {
		super(status, description);
	}
	
	/**
	 * Uses the status-only parent constructor, so no description is set here.
	 */
	public RequestResponse(ResponseStatus status,
			RadioExchangeCommand command) {
		super(status);
		receivedCommand = command;
	}
	
	public RequestResponse(ResponseStatus status, String description, 
			RadioExchangeCommand command) {
		super(status, description);
		receivedCommand = command;
	}
	
	/**
	 * Returns the command received
	 * @return the command
	 */
	public RadioExchangeCommand getCommand() {
		return receivedCommand;
	}

	/**
	 * Sets the command
	 * @param command the command to set
	 */
	public void setCommand(RadioExchangeCommand command) {
		this.receivedCommand = command;
	}
}
