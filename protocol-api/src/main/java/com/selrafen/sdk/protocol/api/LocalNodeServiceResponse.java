/*
 * Result of a local node service request: the inherited status, description and serial frame, plus
 * an optional LocalNodeServiceCommand.
 */
package com.selrafen.sdk.protocol.api;

public class LocalNodeServiceResponse extends CommandResponse {
	
	//****************************************************************************
	//* Attributes
	//****************************************************************************

	private LocalNodeServiceCommand command;

	
	//****************************************************************************
	//* Public Methods
	//****************************************************************************

	public LocalNodeServiceResponse(ResponseStatus status, String statusDescription) {
		super(status, statusDescription);
	}

	public LocalNodeServiceResponse(ResponseStatus status, LocalNodeServiceCommand command) {
		// Leaves statusDescription null, which the inherited toString prints as an empty field.
		super(status);
		this.command = command;
	}

	public LocalNodeServiceResponse(ResponseStatus status, String statusDescription, LocalNodeServiceCommand command) {
		super(status, statusDescription);
		this.command = command;
	}

	@Override
	public String toString() {
		// Appends the command after the inherited status;description;frame fields, so a null
		// command ends the string with a trailing ';'. Example: status string S alone gives S;;;.
		return super.toString() + ";" + ((command != null) ? command.toString() : "");
	}

	//****************************************************************************
	//* Getters / Setters
	//****************************************************************************

	public LocalNodeServiceCommand getCommand() {
		return command;
	}

	public void setCommand(LocalNodeServiceCommand command) {
		this.command = command;
	}
}
