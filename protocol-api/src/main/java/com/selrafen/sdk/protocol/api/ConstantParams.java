/*
 * Groups three enums for the physical layer variants, the reception modes and twenty-two radio
 * channels; their constant names are what the parameter classes print in toString.
 */
package com.selrafen.sdk.protocol.api;

public class ConstantParams {

	public enum PhysicalLayer {
		MonoChannel_868Mhz_9600Bd,
		FHSS_868Mhz_9600Bd,
		MonoChannel_869Mhz500mW_19200Bd
	}
	
	public enum ReceptionMode {
		Unicast,
		Multicast,
		Broadcast
	}
	
	public enum RadioChannel {
		Channel_0,
		Channel_1,
		Channel_2,
		Channel_3,
		Channel_4,
		Channel_5,
		Channel_6,
		Channel_7,
		Channel_8,
		Channel_9,
		Channel_10,
		Channel_11,
		Channel_12,
		Channel_13,
		Channel_14,
		Channel_15,
		Channel_16,
		Channel_17,
		Channel_18,
		Channel_19,
		Channel_20,
		Channel_21
	}
	
}
