package com.selrafen.sdk.protocol.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a broadcast request, holding one command per node that replied.
 */
public class MulticastRequestResponse extends CommandResponse {

	//****************************************************************************
	//* Attributes
	//****************************************************************************

	private List<RadioExchangeCommand> commands = new ArrayList<RadioExchangeCommand>();

	
	//****************************************************************************
	//* Public Methods
	//****************************************************************************

	/**
	 * Constructor.
	 * @param status The status of the request/response command.
	 * @param statusDescription Description of the status returned.
	 */
	public MulticastRequestResponse(ResponseStatus status, String statusDescription) {
		super(status, statusDescription);
	}

	/**
	 * Constructor.
	 * @param status The status of the request/response command.
	 * @param commands The network command responses.
	 */
	public MulticastRequestResponse(ResponseStatus status, List<RadioExchangeCommand> commands) {
		super(status);
		this.commands = commands;
	}

	/**
	 * Constructor.
	 * @param status The status of the request/response command.
	 * @param statusDescription Description of the status returned.
	 * @param commands The network command responses.
	 */
	public MulticastRequestResponse(ResponseStatus status, String statusDescription, List<RadioExchangeCommand> commands) {
		super(status, statusDescription);
		this.commands = commands;
	}

	/**
	 * Adds ";" before each reply, so zero replies add nothing and the field count changes with the
	 * reply count.
	 */
	@Override
	public String toString() {
		String commandString = "";
		if (commands != null) {
			for (RadioExchangeCommand command : commands) {
				// A null element in the list makes this line throw.
				commandString += ";" + command.toString();
			}
		}
		return  super.toString() + commandString;
	}

	
	//****************************************************************************
	//* Getters / Setters
	//****************************************************************************

	public List<RadioExchangeCommand> getCommands() {
		return commands;
	}

	public void setCommands(List<RadioExchangeCommand> commands) {
		this.commands = commands;
	}

}
