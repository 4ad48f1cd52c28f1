package com.selrafen.sdk.protocol.api;

import com.selrafen.sdk.serialdriver.api.ISerialDriverService;
import com.selrafen.sdk.serialdriver.api.ISerialFrame;

import java.net.URL;

/**
 * Entry point to the radio protocol over a serial driver.
 */
public interface IProtocolService {

	/**
	 * API version, separate from the protocol version returned by getProtocolVersion.
	 */
	public final static int ApiVersion = 2;
	
	/**
	 * Method used to initialize the protocol instance.
	 * @throws ProtocolException on initialization failure
	 */
	void init() throws ProtocolException;
	
	/**
	 * Method used to initialize the protocol instance.
	 * @param driverFile The serial driver location
	 * @throws ProtocolException on initialization failure
	 */
	void init(URL driverFile) throws ProtocolException;
	
	/**
	 * Method used to open the interface with physical layer.
	 * @throws ProtocolException on opening failure
	 */
	void open() throws ProtocolException;
	
	/**
	 * Method used to close the interface with physical layer.
	 * @throws ProtocolException on closing failure
	 */
	void close() throws ProtocolException;
	
	/**
	 * Verify the status of the interface with physical layer.
	 * @return boolean true if the interface is opened, false else.
	 */
	boolean isOpen();
	
	/**
	 * Getter of the currently defined serial id, to select the driver which will be instantiated.
	 * @return String serialDriverId.
	 */
	String getSerialDriverId();

	/**
	 * Method used to set the SerialDriver id, to load from the list of available drivers
	 * @param serialDriverId String serial driver ID to load serial driver from.
	 * @throws ProtocolException
	 */
	void setSerialDriverId(String serialDriverId) throws ProtocolException;
	
	/**
	 * Method used to set the SerialDriver by its instance
	 * @param serialDriver instance of SerialDriver
	 * @throws ProtocolException
	 */
	void setSerialDriverInstance(ISerialDriverService serialDriver) throws ProtocolException;

	/**
	 * Send a frame in transparent mode to the modem (not verified by protocol).
	 * @param serialFrame Serial frame to send.
	 * @return CommandResponse command response.
	 * @throws ProtocolException
	 */
	CommandResponse sendTransparentMessage(ISerialFrame serialFrame) throws ProtocolException;

	/**
	 * Send an application message to the network (without reply wait).
	 * @param command Command to send.
	 * @return CommandResponse response command response.
	 * @throws ProtocolException
	 */
	CommandResponse sendApplicationMessage(RadioExchangeCommand command) throws ProtocolException;
	
	/**
	 * Send an application broadcast message to the network (without reply wait).
	 * @param command Command to send.
	 * @return CommandResponse response command response.
	 * @throws ProtocolException
	 */
	CommandResponse sendApplicationBroadcastMessage(RadioExchangeCommand command) throws ProtocolException;
	
	/**
	 * Send an application broadcast request, and wait for all results.
	 * The whole response includes all received responses from nodes.
	 * @param command Command to send.
	 * @return MulticastRequestResponse Multicast request response with commands.
	 * @throws ProtocolException
	 */
	MulticastRequestResponse sendApplicationBroadcastRequest(RadioExchangeCommand command) throws ProtocolException;
	
	/**
	 * Send an application request to the network, and wait for the result.
	 * @param command Command to send.
	 * @return RequestResponse Request response with command.
	 * @throws ProtocolException
	 */
	RequestResponse sendApplicationRequest(RadioExchangeCommand command) throws ProtocolException;

	/**
	 * Send an application response from an asynchronous event to the network.
	 * @param command Command to send.
	 * @return CommandResponse command response.
	 * @throws ProtocolException
	 */
	CommandResponse sendApplicationResponse(Command command) throws ProtocolException;

	/**
	 * Send a service message to the network (without reply wait).
	 * @param serviceId Node service id.
	 * @param command Command to send.
	 * @return CommandResponse response command response.
	 * @throws ProtocolException
	 */
	CommandResponse sendServiceMessage(NodeServiceId serviceId, RadioExchangeCommand command) throws ProtocolException;

	/**
	 * Send a service request to the network, and wait for the result.
	 * @param serviceId Node service id.
	 * @param command Command to send.
	 * @return RequestResponse Request response with command.
	 * @throws ProtocolException
	 */
	RequestResponse sendServiceRequest(NodeServiceId serviceId, RadioExchangeCommand command) throws ProtocolException;

	/**
	 * Write the radio parameters of the local node.
	 * @param radioSettingCommand The command containing the radio settings.
	 * @return CommandResponse response command response.
	 * @throws ProtocolException
	 */
	CommandResponse writeRadioParams(RadioSettingsCommand radioSettingCommand) throws ProtocolException;

	/**
	 * Read dynamic expert parameters of the local node.
	 * @return Local  node dynamic expert parameters response.
	 * @throws ProtocolException
	 */
	RadioSettingsResponse readDynamicExpertParams() throws ProtocolException;

	/**
	 * Read static standard parameters of the local node.
	 * @return Local node static standard parameters response.
	 * @throws ProtocolException
	 */
	RadioSettingsResponse readStaticStandardParams() throws ProtocolException;

	/**
	 * Read static expert parameters of the local node.
	 * @return Local node static expert parameters response.
	 * @throws ProtocolException
	 */
	RadioSettingsResponse readStaticExpertParams() throws ProtocolException;

	/**
	 * Request a service of the local node.
	 * @param command Command to send.
	 * @return LocalNodeServiceResponse local node service response.
	 * @throws ProtocolException
	 */
	LocalNodeServiceResponse requestLocalNodeService(LocalNodeServiceCommand command) throws ProtocolException;

	/**
	 * Add a protocol listener.
	 * @param protocolListener The listener to add.
	 */
	void addMessageListener(IProtocolListener protocolListener);
	
	/**
	 * Remove the protocol listener.
	 */
	void removeMessageListener();
	
	/**
	 * Add a protocol spy listener.
	 * @param protocolSpyListener The spy listener to add.
	 */
	void addSpyMessageListener(IProtocolSpyListener protocolSpyListener);
	
	/**
	 * Remove a protocol spy listener.
	 * @param protocolSpyListener The spy listener to remove.
	 */
	void removeSpyMessageListener(IProtocolSpyListener protocolSpyListener);

	/**
	 * This method is used to return the version of the protocol.
	 * @return The protocol version.
	 */
	int getProtocolVersion();
}
