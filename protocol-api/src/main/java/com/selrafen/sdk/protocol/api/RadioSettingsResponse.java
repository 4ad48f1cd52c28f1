/*
 * Response to a radio settings read or write, holding the inherited status fields and optionally a
 * RadioSettingsCommand with the parameter groups.
 */
package com.selrafen.sdk.protocol.api;

public class RadioSettingsResponse extends CommandResponse {
	
	//****************************************************************************
	//* Attributes
	//****************************************************************************

	private RadioSettingsCommand command = null;

	
	//****************************************************************************
	//* Public Methods
	//****************************************************************************

	public RadioSettingsResponse(ResponseStatus status, String statusDescription) {
		super(status, statusDescription);
	}

	public RadioSettingsResponse(ResponseStatus status, RadioSettingsCommand command) {
		// This status-only constructor leaves statusDescription null, which prints as an empty
		// field.
		super(status);
		this.command = command;
	}

	public RadioSettingsResponse(ResponseStatus status, String statusDescription, RadioSettingsCommand command) {
		super(status, statusDescription);
		this.command = command;
	}

	@Override
	public String toString() {
		// Appends the command's record after status;description;frame, and a null command leaves a
		// trailing ';'. Example: status string S with no description, frame or command gives S;;;.
		return super.toString() + ";" + ((command != null) ? command.toString() : "");
	}

	//****************************************************************************
	//* Getters / Setters
	//****************************************************************************

	public RadioSettingsCommand getCommand() {
		return command;
	}

	public void setCommand(RadioSettingsCommand command) {
		this.command = command;
	}

}
