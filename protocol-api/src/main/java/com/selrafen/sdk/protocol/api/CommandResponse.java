package com.selrafen.sdk.protocol.api;

import com.selrafen.sdk.serialdriver.api.ISerialFrame;

/**
 * Result of a protocol call: a status, an optional description and the optional serial frame, all
 * nullable.
 */
public class CommandResponse {
	
	//****************************************************************************
	//* Attributes
	//****************************************************************************

	private ResponseStatus status;
	private String statusDescription;
	/**
	 * Only set through the setter; no constructor fills it, so it stays null unless the caller
	 * attaches the frame.
	 */
	private ISerialFrame serialFrame = null;

	
	//****************************************************************************
	//* Public Methods
	//****************************************************************************

	/**
	 * Constructor.
	 * @param status The response status.
	 */
	public CommandResponse(ResponseStatus status) {
		this.status = status;
	}

	/**
	 * Constructor.
	 * @param status The response status.
	 * @param statusDescription Description of the status returned.
	 */
	public CommandResponse(ResponseStatus status, String statusDescription) {
		this.status = status;
		this.statusDescription = statusDescription;
	}

	/**
	 * Always three fields separated by ";", with empty text for any null part, e.g. "OK;;" when
	 * only the status is set.
	 */
	@Override
	public String toString() {
		String statusString = "";
		String statusDescriptionString = "";
		String serialFrameString = "";
		if (status != null)
			statusString = status.toString();
		if (statusDescription != null)
			statusDescriptionString = statusDescription;
		if (serialFrame != null)
			serialFrameString = serialFrame.toString();
		// Subclasses append ";" plus their own fields to this string, so the field order here
		// fixes the positions of theirs.
		return statusString + ";" + statusDescriptionString + ";" + serialFrameString;
	}

	//****************************************************************************
	//* Getters / Setters
	//****************************************************************************

	/**
	 * Getter for status.
	 * @return ResponseStatus The status of the request/response command.
	 */
	public ResponseStatus getStatus() {
		return status;
	}

	/**
	 * Setter for status.
	 * @param status The status of the request/response command.
	 */
	public void setStatus(ResponseStatus status) {
		this.status = status;
	}

	/**
	 * Getter for statusDescription.
	 * @return String The description of the status.
	 */
	public String getStatusDescription() {
		return statusDescription;
	}

	/**
	 * Setter for statusDescription.
	 * @param statusDescription The description of the status.
	 */
	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}

	/**
	 * Getter for serialFrame.
	 * @return ISerialFrame The serial frame of the response.
	 */
	public ISerialFrame getSerialFrame() {
		return serialFrame;
	}

	/**
	 * Setter for serialFrame.
	 * @param serialFrame The serial frame of the response.
	 */
	public void setSerialFrame(ISerialFrame serialFrame) {
		this.serialFrame = serialFrame;
	}

}
