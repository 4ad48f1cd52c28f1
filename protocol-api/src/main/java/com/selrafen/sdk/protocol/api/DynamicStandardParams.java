/*
 * Addressing for one radio exchange: a target node, an optional router path, or a group id, each
 * nullable. toString always emits the node, exactly three router slots and the group id, giving
 * five semicolon-separated fields whatever the path length.
 */
package com.selrafen.sdk.protocol.api;

public class DynamicStandardParams {
	
	//****************************************************************************
	//* Attributes
	//****************************************************************************

	private IRadioAddress nodeAddress;
	private IRadioAddress[] routerPath;
	private Integer groupId;
	
	
	//****************************************************************************
	//* Public Methods
	//****************************************************************************
	
	public DynamicStandardParams() {
	}

	public DynamicStandardParams(IRadioAddress nodeAddress) {
		this.nodeAddress = nodeAddress;
	}
	
	public DynamicStandardParams(IRadioAddress nodeAddress, IRadioAddress[] routerPath) {
		this.nodeAddress = nodeAddress;
		this.routerPath = routerPath;
	}
	
	public DynamicStandardParams(Integer groupId) {
		this.groupId = groupId;
	}

	@Override
	public String toString() {
		String nodeAddressString = "";
		String routerPathString = "";
		String groupIdString = "";
		if (nodeAddress != null)
			nodeAddressString = nodeAddress.toString();
		if (routerPath != null && routerPath.length > 0) {
			// Only the first three hops are printed and extra entries are ignored; missing ones
			// leave empty slots, so a one-hop path A gives A;; for this part.
			for (int i=0; i<3; ++i) {
				if (routerPath.length > i) {
					String addInRouterPath = "";
					if (routerPath[i] != null)
						addInRouterPath = routerPath[i].toString();
					routerPathString = routerPathString.concat(addInRouterPath);
				}
				// Separators go only between slots; the outer ';' around the path come from the
				// return line.
				if (i != 2)
					routerPathString += ";";
			}
		}
		else
			routerPathString = ";;";
		if (groupId != null)
			groupIdString = Integer.toHexString(groupId);
		return nodeAddressString + ";" + routerPathString + ";" + groupIdString;
	}

	//****************************************************************************
	//* Getters / Setters
	//****************************************************************************

	public IRadioAddress getNodeAddress() {
		return nodeAddress;
	}

	public void setNodeAddress(IRadioAddress nodeAddress) {
		this.nodeAddress = nodeAddress;
	}

	public IRadioAddress[] getRouterPath() {
		return routerPath;
	}

	public void setRouterPath(IRadioAddress[] routerPath) {
		this.routerPath = routerPath;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}
	
}
