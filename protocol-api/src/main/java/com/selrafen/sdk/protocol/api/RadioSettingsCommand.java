/*
 * Carries up to four radio parameter groups for the local node: dynamic standard, dynamic expert,
 * static standard and static expert. Each constructor fills one combination and leaves the rest
 * null. None of them sets the payload inherited from Command, so it prints empty unless setPayload
 * is called.
 */
package com.selrafen.sdk.protocol.api;

public class RadioSettingsCommand extends Command  {
	
	//****************************************************************************
	//* Attributes
	//****************************************************************************

	private DynamicStandardParams dynamicStandardParams;
	private DynamicExpertParams dynamicExpertParams;
	private StaticStandardParams staticStandardParams;
	private StaticExpertParams staticExpertParams;
	
	
	//****************************************************************************
	//* Public Methods
	//****************************************************************************
	
	public RadioSettingsCommand() {
	}

	public RadioSettingsCommand(DynamicStandardParams dynamicStandardParams, DynamicExpertParams dynamicExpertParams, 
				StaticStandardParams staticStandardParams, StaticExpertParams staticExpertParams) {
		this.dynamicStandardParams = dynamicStandardParams;
		this.dynamicExpertParams = dynamicExpertParams;
		this.staticStandardParams = staticStandardParams;
		this.staticExpertParams = staticExpertParams;
	}
	
	/**
	 * The single-argument constructors are chosen by static type, so a bare null argument is
	 * ambiguous and needs a cast.
	 */
	public RadioSettingsCommand(DynamicStandardParams dynamicStandardParams) {
		this.dynamicStandardParams = dynamicStandardParams;
	}

	public RadioSettingsCommand(DynamicExpertParams dynamicExpertParams) {
		this.dynamicExpertParams = dynamicExpertParams;
	}

	public RadioSettingsCommand(StaticStandardParams staticStandardParams) {
		this.staticStandardParams = staticStandardParams;
	}

	/**
	 * No constructor takes both dynamic groups alone; use the four-argument form with nulls, or
	 * the setters.
	 */
	public RadioSettingsCommand(StaticStandardParams staticStandardParams, StaticExpertParams staticExpertParams) {
		this.staticStandardParams = staticStandardParams;
		this.staticExpertParams = staticExpertParams;
	}

	@Override
	public String toString() {
		// Five fields are joined by ';': the payload, then the four groups in declaration order,
		// each empty when null; with nothing set the result is ;;;; and the dynamic groups add
		// their own internal separators when present.
		return super.toString() + ";" + ((dynamicStandardParams != null) ? dynamicStandardParams.toString() : "") + ";" + ((dynamicExpertParams != null) ? dynamicExpertParams.toString() : "") + ";" + 
				((staticStandardParams != null) ? staticStandardParams.toString() : "") + ";" + ((staticExpertParams != null) ? staticExpertParams.toString() : "");
	}

	//****************************************************************************
	//* Getters / Setters
	//****************************************************************************

	public DynamicStandardParams getDynamicStandardParams() {
		return dynamicStandardParams;
	}

	public void setDynamicStandardParams(
			DynamicStandardParams dynamicStandardParams) {
		this.dynamicStandardParams = dynamicStandardParams;
	}

	public DynamicExpertParams getDynamicExpertParams() {
		return dynamicExpertParams;
	}

	public void setDynamicExpertParams(DynamicExpertParams dynamicExpertParams) {
		this.dynamicExpertParams = dynamicExpertParams;
	}

	public StaticStandardParams getStaticStandardParams() {
		return staticStandardParams;
	}

	public void setStaticStandardParams(StaticStandardParams staticStandardParams) {
		this.staticStandardParams = staticStandardParams;
	}

	public StaticExpertParams getStaticExpertParams() {
		return staticExpertParams;
	}

	public void setStaticExpertParams(StaticExpertParams staticExpertParams) {
		this.staticExpertParams = staticExpertParams;
	}

}
