/*
 * Command addressed to a service of the local node, pairing a NodeServiceId with an optional
 * payload that holds the service value.
 */
package com.selrafen.sdk.protocol.api;

public class LocalNodeServiceCommand extends Command {
	
	//****************************************************************************
	//* Attributes
	//****************************************************************************

	private NodeServiceId serviceId = NodeServiceId.UNDEFINED;

	
	//****************************************************************************
	//* Public Methods
	//****************************************************************************
	
	public LocalNodeServiceCommand(NodeServiceId serviceId)  {
		// Passing null here replaces the UNDEFINED default with null; toString treats both as
		// unset.
		this.serviceId = serviceId;
	}

	public LocalNodeServiceCommand(NodeServiceId serviceId, IPayload serviceValue) {
		super(serviceValue);
		this.serviceId = serviceId;
	}

	@Override
	public String toString() {
		String serviceIdString = "";
		// UNDEFINED and null both print as an empty field, so the output is payload;service, for
		// example ;STACK_SERVICE when no payload is set.
		if (serviceId != null && serviceId != NodeServiceId.UNDEFINED)
			serviceIdString = serviceId.toString();
		return super.toString() + ";" + serviceIdString;
	}


	//****************************************************************************
	//* Getters / Setters
	//****************************************************************************

	public NodeServiceId getServiceId() {
		return serviceId;
	}

	public void setServiceId(NodeServiceId serviceId) {
		this.serviceId = serviceId;
	}

}
