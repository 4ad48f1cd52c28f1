/*
 * Mutable holder for per-exchange expert radio settings. Each field is a nullable wrapper, so an
 * unset value can be told apart from zero. Three constructors fill separate groups: wake-up
 * length, channel and power; response timeout alone; or broadcast session timeout and response
 * cap. toString flattens every field into one fixed-order, semicolon-terminated record with an
 * empty slot for each null, so a value's position identifies it. rssi is exposed only through its
 * getter.
 */
package com.selrafen.sdk.protocol.api;

import com.selrafen.sdk.protocol.api.ConstantParams.RadioChannel;
import com.selrafen.sdk.protocol.api.ConstantParams.ReceptionMode;

public class DynamicExpertParams {
	
	//****************************************************************************
	//* Attributes
	//****************************************************************************

	private Integer wakeupLength;
	private RadioChannel transmissionRadioChannel;
	private Float transmissionPowerLevel;
	private ReceptionMode receptionMode;
	private Integer responseTimeout;
	private Integer broadcastSessionTimeout;
	private Integer broadcastSessionMaxResponsesNb;
	
	/**
	 * Starts null and is printed in hexadecimal, unlike the decimal integer fields.
	 */
	private Integer rssi;
	
	
	//****************************************************************************
	//* Public Methods
	//****************************************************************************
	
	public DynamicExpertParams() {
	}

	/**
	 * Transmission settings only; every other field stays null.
	 */
	public DynamicExpertParams(Integer wakeupLength, RadioChannel radioChannel, Float transmissionPowerLevel) {
		this.wakeupLength = wakeupLength;
		this.transmissionRadioChannel = radioChannel;
		this.transmissionPowerLevel = transmissionPowerLevel;
	}

	/**
	 * Only the response timeout is set; the argument count, one Integer versus two, decides which
	 * timeout meaning applies.
	 */
	public DynamicExpertParams(Integer responseTimeout) {
		this.responseTimeout = responseTimeout;
	}

	/**
	 * Both arguments are Integer, so swapping session timeout and response cap still compiles.
	 */
	public DynamicExpertParams(Integer broadcastSessionTimeout, Integer broadcastSessionMaxResponsesNb) {
		this.broadcastSessionTimeout = broadcastSessionTimeout;
		this.broadcastSessionMaxResponsesNb = broadcastSessionMaxResponsesNb;
	}

	@Override
	public String toString() {
		// Each part defaults to empty, so a null field still keeps its slot between separators.
		String wakeupLengthString = "";
		String transmissionRadioChannelString = "";
		String transmissionPowerLevelString = "";
		String responseTimeoutString = "";
		String broadcastSessionTimeoutString = "";
		String broadcastSessionMaxResponsesNbString = "";
		String receptionModeString = "";
		String receptionRssi = "";
		if (wakeupLength != null)
			wakeupLengthString = Integer.toString(wakeupLength);
		// Example: rssi 255 prints as ff, not 255.
		if (rssi != null)
			receptionRssi = Integer.toHexString(rssi);
		if (receptionMode != null)
			receptionModeString = receptionMode.toString();
		if (transmissionRadioChannel != null)
			transmissionRadioChannelString = transmissionRadioChannel.toString();
		if (responseTimeout != null)
			responseTimeoutString = Integer.toString(responseTimeout);
		if (broadcastSessionTimeout != null)
			broadcastSessionTimeoutString = Integer.toString(broadcastSessionTimeout);
		if (broadcastSessionMaxResponsesNb != null)
			broadcastSessionMaxResponsesNbString = Integer.toString(broadcastSessionMaxResponsesNb);
		// Float.toString prints a power of 14 as 14.0.
		if (transmissionPowerLevel != null)
			transmissionPowerLevelString = transmissionPowerLevel.toString();
		// The order is wake-up length, channel, power, response timeout, broadcast timeout, max
		// responses, reception mode, rssi, which differs from the declaration order; with only
		// responseTimeout 500 set, the result is ;;;500;;;;; with a trailing separator.
		return wakeupLengthString + ";" + transmissionRadioChannelString + ";" + transmissionPowerLevelString + ";" + responseTimeoutString + ";" + 
				broadcastSessionTimeoutString + ";" + broadcastSessionMaxResponsesNbString + ";" + receptionModeString + ";" + receptionRssi + ";";
	}

	//****************************************************************************
	//* Getters / Setters
	//****************************************************************************

	public Integer getWakeupLength() {
		return wakeupLength;
	}

	public void setWakeupLength(Integer wakeupLength) {
		this.wakeupLength = wakeupLength;
	}

	public RadioChannel getTransmissionRadioChannel() {
		return transmissionRadioChannel;
	}

	public void setTransmissionRadioChannel(RadioChannel transmissionRadioChannel) {
		this.transmissionRadioChannel = transmissionRadioChannel;
	}

	public Integer getResponseTimeout() {
		return responseTimeout;
	}

	public void setResponseTimeout(Integer responseTimeout) {
		this.responseTimeout = responseTimeout;
	}

	public Integer getBroadcastSessionTimeout() {
		return broadcastSessionTimeout;
	}

	public void setBroadcastSessionTimeout(Integer broadcastSessionTimeout) {
		this.broadcastSessionTimeout = broadcastSessionTimeout;
	}

	public Integer getBroadcastSessionMaxResponsesNb() {
		return broadcastSessionMaxResponsesNb;
	}

	public void setBroadcastSessionMaxResponsesNb(Integer broadcastSessionMaxResponsesNb) {
		this.broadcastSessionMaxResponsesNb = broadcastSessionMaxResponsesNb;
	}

	public Float getTransmissionPowerLevel() {
		return transmissionPowerLevel;
	}

	public void setTransmissionPowerLevel(Float transmissionPowerLevel) {
		this.transmissionPowerLevel = transmissionPowerLevel;
	}

	public ReceptionMode getReceptionMode() {
		return receptionMode;
	}

	public void setReceptionMode(ReceptionMode receptionMode) {
		this.receptionMode = receptionMode;
	}

	public Integer getRssi() {
		return rssi;
	}

}
