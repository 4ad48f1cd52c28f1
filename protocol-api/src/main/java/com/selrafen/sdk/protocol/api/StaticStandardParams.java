package com.selrafen.sdk.protocol.api;

/**
 * Represent parameters related to static configuration (non-volatile) of standard level transceiver
 * 
 */
public class StaticStandardParams {
	
	/**
	 * Semicolon-separated values; unset parameters give empty fields
	 */
	public String toString() {
		// Unset parameters stay empty so each of the five fields keeps its position.
		String firstScanEnableActivationValue = "";
		String firstScanActivityPeriodValue = "";
		String switchingModeOnRadioAddressActivationValue = "";
		String radioAckActivationValue = "";
		String receptionGroupIdValue = "";
		
		if(radioAckActivation != null) radioAckActivationValue = radioAckActivation.toString();
		
		if(firstScanEnableActivation != null) firstScanEnableActivationValue = firstScanEnableActivation.toString();
		if(firstScanActivityPeriod != null) firstScanActivityPeriodValue = Integer.toString(firstScanActivityPeriod.intValue());
		if(switchingModeOnRadioAddressActivation != null) switchingModeOnRadioAddressActivationValue = switchingModeOnRadioAddressActivation.toString();
		// The group id is printed in hexadecimal with no prefix, e.g. 18 gives "12"; the activity
		// period above stays decimal.
		if(receptionGroupId != null) receptionGroupIdValue = Integer.toHexString(receptionGroupId.intValue());
		
		// Field order is first scan enable, activity period, switching mode, radio ack, group id,
		// which is not the order the values are filled in. With everything unset the result is
		// ";;;;".
		return firstScanEnableActivationValue + ";" + firstScanActivityPeriodValue + ";" 
			+ switchingModeOnRadioAddressActivationValue +  ";" + radioAckActivationValue + ";" + receptionGroupIdValue;
	}
	
	/**
	 * Radio Ack
	 */
	private Boolean radioAckActivation;
	
	
	/**
	 * GET the  radio ack activation
	 */
	public Boolean getRadioAckActivation() {
		return radioAckActivation;
	}
	
	/**
	 * SET the  radio Ack activation
	 * @param activate
	 */
	public void setRadioAckActivation(Boolean activate) {
		this.radioAckActivation = activate;
	}
	
	
	/**
	 * First scan
	 */
	private Boolean firstScanEnableActivation;
	
	private Integer firstScanActivityPeriod;
	
	/**
	 * GET the first scan enable activation
	 */
	public Boolean getFirstScanEnableActivation() {
		return firstScanEnableActivation;
	}

	/**
	 * SET the first scan enable activation
	 * @param enable
	 */
	public void setFirstScanEnableActivation(Boolean enable) {
		this.firstScanEnableActivation = enable;
	}
	
	/**
	 * Switching Mode
	 */
	private Boolean switchingModeOnRadioAddressActivation;
	
	
	public Boolean getSwitchingModeOnRadioAddressActivation() {
		return switchingModeOnRadioAddressActivation;
	}

	public void setSwitchingModeOnRadioAddressActivation(Boolean activation) {
		this.switchingModeOnRadioAddressActivation = activation;
	}
	
	/**
	 * Reception Group ID
	 */
	private Integer receptionGroupId;
	
	public Integer getReceptionGroupId() {
		return receptionGroupId;
	}

	public void setReceptionGroupId(Integer id) {
		this.receptionGroupId = id;
	}
	
	
	/**
	 * GET the first scan Activity Period
	 */
	public Integer getFirstScanActivityPeriod() {
		return firstScanActivityPeriod;
	}

	/**
	 * SET the first scan Activity Period
	 * @param period
	 */
	public void setFirstScanActivityPeriod(Integer period) {
		this.firstScanActivityPeriod = period;
	}
}
