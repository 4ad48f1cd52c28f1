/*
 * Command sent to or received from the radio network, combining a payload with optional addressing
 * and expert parameters; the fields are protected so subclasses can set them directly.
 */
package com.selrafen.sdk.protocol.api;

public class RadioExchangeCommand extends Command {
	
	//****************************************************************************
	//* Attributes
	//****************************************************************************

	protected DynamicStandardParams dynamicStandardParams;
	protected DynamicExpertParams dynamicExpertParams;
	
	
	//****************************************************************************
	//* Public Methods
	//****************************************************************************
	
	public RadioExchangeCommand(IPayload payload) {
		// Both parameter sets stay null, and toString then prints empty fields for them.
		super(payload);
	}

	public RadioExchangeCommand(IPayload payload, DynamicStandardParams dynamicStandardParams) {
		super(payload);
		this.dynamicStandardParams = dynamicStandardParams;
	}
	
	public RadioExchangeCommand(IPayload payload, DynamicStandardParams dynamicStandardParams, DynamicExpertParams dynamicExpertParams) {
		super(payload);
		this.dynamicStandardParams = dynamicStandardParams;
		this.dynamicExpertParams = dynamicExpertParams;
	}

	@Override
	public String toString() {
		// Output is payload;standard;expert, each empty when absent; a payload printing P with no
		// parameters gives P;; while set parameters expand into their own fixed-slot records, so
		// the number of separators grows with what is present.
		return super.toString() + ";" + ((dynamicStandardParams != null) ? dynamicStandardParams.toString() : "") +
				";" + ((dynamicExpertParams != null) ? dynamicExpertParams.toString() : "");
	}

	//****************************************************************************
	//* Getters / Setters
	//****************************************************************************

	public DynamicStandardParams getDynamicStandardParams() {
		return dynamicStandardParams;
	}

	public void setDynamicStandardParams(DynamicStandardParams dynamicStandardParams) {
		this.dynamicStandardParams = dynamicStandardParams;
	}

	public DynamicExpertParams getDynamicExpertParams() {
		return dynamicExpertParams;
	}

	public void setDynamicExpertParams(DynamicExpertParams dynamicExpertParams) {
		this.dynamicExpertParams = dynamicExpertParams;
	}
	
}
