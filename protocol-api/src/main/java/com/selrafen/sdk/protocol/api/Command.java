/*
 * Base command type that carries an optional payload, which subclasses reuse through super calls
 * and whose string form begins each subclass's semicolon-separated output.
 */
package com.selrafen.sdk.protocol.api;

public class Command {

	//****************************************************************************
	//* Attributes
	//****************************************************************************

	protected IPayload payload = null;

	
	//****************************************************************************
	//* Public Methods
	//****************************************************************************

	public Command() {
	}

	public Command (IPayload payload) {
		this.payload = payload;
	}

	@Override
	public String toString() {
		// With no payload this returns an empty string, so subclasses still emit an empty leading
		// field before their first ';'.
		return (payload != null) ? payload.toString() : "";
	}

	//****************************************************************************
	//* Getters / Setters
	//****************************************************************************

	public IPayload getPayload() {
		return payload;
	}

	public void setPayload(IPayload payload) {
		this.payload = payload;
	}

}
