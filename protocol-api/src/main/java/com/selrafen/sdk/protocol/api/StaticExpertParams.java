/*
 * Holds the expert-level static settings as nullable wrapper or enum references, where null means
 * "not set", and flattens them into one positional text record. The getters and setters only read
 * and write their own field, with no validation and no effect on other fields. toString is the
 * single place that combines them. It emits 17 semicolon-separated fields in a fixed order that
 * differs from the field declaration order. Unset values become empty fields, so the field count
 * stays the same however many values are set.
 */
package com.selrafen.sdk.protocol.api;

/**
 * Represent parameters related to static configuration (non-volatile) of expert level transceiver
 * 
 */
public class StaticExpertParams {
	
	/**
	 * Semicolon-separated values; unset parameters give empty fields
	 */
	public String toString() {
		
		// Every local starts empty so that a null parameter still keeps its slot; with nothing set
		// at all, the result is just 16 semicolons.
		String physicalConfigOnFirstScanValue = "";
		String radioChannelOnFirstScanValue = "";
		String sensitivityReductionFactorOnFirstScanValue = "";
		String secondScanEnableActivationValue = "";
		String activityPeriodOnSecondScanValue = ""; 
		String physicalConfigOnSecondScanValue = "";
		String radioChannelOnSecondScanValue = "";
		String sensitivityReductionFactorOnSecondScanValue = "";
		String complexScanEnableActivationValue = "";
		String nbScanOnValue = "";
		String nbScanOffValue = "";
		
		String cwupTransmissionActivationValue = "";
		String cwupAutoSelectionActivationValue = "";
		String cwupRequestOnlyActivationValue = "";
		String cwupOnlyActivationValue = "";
		String radioCRCActivationValue = "";
		
		String frequencyHoppingChannelTableValue = "";
		
		// Boolean flags are rendered through Boolean.toString, giving "true" or "false" rather
		// than 1 or 0.
		if(secondScanEnableActivation != null) secondScanEnableActivationValue = secondScanEnableActivation.toString();
		if(complexScanEnableActivation != null) complexScanEnableActivationValue = complexScanEnableActivation.toString();
		if(radioCRCActivation != null) radioCRCActivationValue = radioCRCActivation.toString();
		if(cwupTransmissionActivation != null) cwupTransmissionActivationValue = cwupTransmissionActivation.toString();
		if(cwupAutoSelectionActivation != null) cwupAutoSelectionActivationValue = cwupAutoSelectionActivation.toString();
		if(cwupRequestOnlyActivation != null) cwupRequestOnlyActivationValue = cwupRequestOnlyActivation.toString();
		if(cwupOnlyActivation != null) cwupOnlyActivationValue = cwupOnlyActivation.toString();
		
		// The physical-layer and radio-channel values are written with their own toString, so
		// changing how those types print changes this record.
		if(firstScanPhysicalConfig != null) physicalConfigOnFirstScanValue = firstScanPhysicalConfig.toString();
		if(firstScanRadioChannel != null) radioChannelOnFirstScanValue = firstScanRadioChannel.toString();
		// Sensitivity reduction factors are written in lowercase hexadecimal with no prefix or
		// padding: 26 becomes "1a" and -1 becomes "ffffffff".
		if(firstScanSensitivityReductionFactor != null) sensitivityReductionFactorOnFirstScanValue = Integer.toHexString(firstScanSensitivityReductionFactor.intValue());
		
		// The activity period and nbScanOn are written in decimal, so the same number 26 appears
		// as "26" here but as "1a" in a sensitivity field.
		if(secondScanActivityPeriod  != null) activityPeriodOnSecondScanValue = Integer.toString(secondScanActivityPeriod .intValue());
		if(secondScanPhysicalConfig != null) physicalConfigOnSecondScanValue = secondScanPhysicalConfig.toString();
		if(secondScanRadioChannel != null) radioChannelOnSecondScanValue = secondScanRadioChannel.toString();
		if(secondScanSensitivityReductionFactor != null) sensitivityReductionFactorOnSecondScanValue = Integer.toHexString(secondScanSensitivityReductionFactor.intValue());
		if(nbScanOn != null) nbScanOnValue = Integer.toString(nbScanOn.intValue());
		// nbScanOff is a Long and is printed with Long.toString, so values beyond the int range
		// print in full in decimal.
		if(nbScanOff != null) nbScanOffValue = Long.toString(nbScanOff.longValue());
		
		// The channel table is copied verbatim; being the last field, any semicolons inside it
		// only add fields at the tail.
		if(frequencyHoppingChannelTable != null) frequencyHoppingChannelTableValue = frequencyHoppingChannelTable;
		
		// The order is first-scan triple, second-scan enable, second-scan quartet, complex scan,
		// the four complex-wakeup flags, nbScanOn, nbScanOff, radio CRC, then the channel table.
		// Inserting or reordering a term shifts every later field.
		return physicalConfigOnFirstScanValue + ";" + radioChannelOnFirstScanValue + ";" + sensitivityReductionFactorOnFirstScanValue 
			+ ";" + secondScanEnableActivationValue + ";" + activityPeriodOnSecondScanValue + ";" + physicalConfigOnSecondScanValue 
			+ ";" + radioChannelOnSecondScanValue + ";" + sensitivityReductionFactorOnSecondScanValue + ";" + complexScanEnableActivationValue 
			+ ";" + cwupTransmissionActivationValue + ";" + cwupAutoSelectionActivationValue + ";" + cwupRequestOnlyActivationValue + ";"  
			+ cwupOnlyActivationValue + ";" + nbScanOnValue + ";" + nbScanOffValue + ";" + radioCRCActivationValue + ";" + frequencyHoppingChannelTableValue;
	}
	
	/**
	 * Second scan
	 */
	private Boolean secondScanEnableActivation;
	
	
	/**
	 * GET the second scan enable activation
	 */
	public Boolean getSecondScanEnableActivation() {
		return secondScanEnableActivation;
	}

	/**
	 * SET the second scan enable activation
	 * @param enable
	 */
	public void setSecondScanEnableActivation(Boolean enable) {
		// Passing null clears the flag, which makes its field empty in toString.
		this.secondScanEnableActivation = enable;
	}
	
	/**
	 * Complex Scan
	 */
	private Boolean complexScanEnableActivation;
	
	/**
	 * GET the complex scan enable activation
	 */
	public Boolean getComplexScanEnableActivation() {
		return complexScanEnableActivation;
	}

	/**
	 * SET the complex scan enable activation
	 * @param enable
	 */
	public void setComplexScanEnableActivation(Boolean enable) {
		this.complexScanEnableActivation = enable;
	}
	
	
	/**
	 * Radio CRC
	 */
	private Boolean radioCRCActivation;
	
	/**
	 * GET the radio CRC activation
	 */
	public Boolean getRadioCRCActivation() {
		return radioCRCActivation;
	}
	
	/**
	 * SET the radio CRC activation
	 * @param activate
	 */
	public void setRadioCRCActivation(Boolean activate) {
		// Radio CRC is declared here but printed in the sixteenth position, after the scan counts.
		this.radioCRCActivation = activate;
	}

	/**
	 * Complex Wakeup
	 */
	private Boolean cwupTransmissionActivation;
	
	/**
	 * Complex Wakeup Auto Selection
	 */
	private Boolean cwupAutoSelectionActivation;
	
	/**
	 * Complex Wakeup Request Only
	 */
	private Boolean cwupRequestOnlyActivation;
	
	/**
	 * Complex Wakeup Only
	 */
	private Boolean cwupOnlyActivation;
	
	
	/**
	 * GET the cwup transmission activation
	 */
	public Boolean getCwupTransmissionActivation() {
		return cwupTransmissionActivation;
	}
	
	/**
	 * SET the cwup transmission activation
	 * @param activate
	 */
	public void setCwupTransmissionActivation(Boolean activate) {
		// The four complex-wakeup flags are independent Booleans; no combination of them is
		// checked or rejected here.
		this.cwupTransmissionActivation = activate;
	}
	
	
	/**
	 * GET the automatic complex wakeup request selection activation
	 */
	public Boolean getCwupAutoSelectionActivation() {
		return cwupAutoSelectionActivation;
	}
	
	/**
	 * SET the automatic complex wakeup request selection activation
	 * @param activate
	 */
	public void setCwupAutoSelectionActivation(Boolean activate) {
		this.cwupAutoSelectionActivation = activate;
	}
	
	
	/**
	 * GET the mechanism that require a complex wakeup request before a transmission
	 */
	public Boolean getCwupRequestOnlyActivation() {
		return cwupRequestOnlyActivation;
	}
	
	/**
	 * SET the mechanism that require a complex wakeup request before a transmission
	 * @param activate
	 */
	public void setCwupRequestOnlyActivation(Boolean activate) {
		this.cwupRequestOnlyActivation = activate;
	}
	
	/**
	 * GET the complex wakeup only activation
	 */
	public Boolean getCwupOnlyActivation() {
		return cwupOnlyActivation;
	}
	
	/**
	 * SET the complex wakeup only activation
	 * @param activate
	 */
	public void setCwupOnlyActivation(Boolean activate) {
		this.cwupOnlyActivation = activate;
	}
	
	/**
	 * First scan
	 */
	private ConstantParams.PhysicalLayer firstScanPhysicalConfig;
	private ConstantParams.RadioChannel firstScanRadioChannel;
	/**
	 * Stored as entered; only toString turns it into hexadecimal, so the getter returns the plain
	 * integer.
	 */
	private Integer firstScanSensitivityReductionFactor;
	
	public ConstantParams.PhysicalLayer getFirstScanPhysicalConfig() {
		return firstScanPhysicalConfig;
	}

	public void setFirstScanPhysicalConfig(ConstantParams.PhysicalLayer config) {
		// A null config is accepted and later shows as an empty first field.
		this.firstScanPhysicalConfig = config;
	}
	
	public ConstantParams.RadioChannel getFirstScanRadioChannel() {
		return firstScanRadioChannel;
	}

	public void setFirstScanRadioChannel(ConstantParams.RadioChannel channel) {
		this.firstScanRadioChannel = channel;
	}
	
	public Integer getFirstScanSensitivityReductionFactor() {
		return firstScanSensitivityReductionFactor;
	}

	public void setFirstScanSensitivityReductionFactor(Integer factor) {
		this.firstScanSensitivityReductionFactor = factor;
	}

	/**
	 * Second scan parameters
	 */
	private Integer secondScanActivityPeriod;
	private ConstantParams.PhysicalLayer secondScanPhysicalConfig;
	private ConstantParams.RadioChannel secondScanRadioChannel;
	/**
	 * Printed in hex like the first-scan factor, unlike the decimal activity period declared
	 * beside it.
	 */
	private Integer secondScanSensitivityReductionFactor;
	
	public Integer getSecondScanActivityPeriod() {
		return secondScanActivityPeriod;
	}

	public void setSecondScanActivityPeriod(Integer period) {
		// The period is printed in decimal and is not range-checked; negative values are kept and
		// shown with a minus sign.
		this.secondScanActivityPeriod = period;
	}

	public ConstantParams.PhysicalLayer getSecondScanPhysicalConfig() {
		return secondScanPhysicalConfig;
	}

	public void setSecondScanPhysicalConfig(ConstantParams.PhysicalLayer config) {
		this.secondScanPhysicalConfig = config;
	}
	
	public ConstantParams.RadioChannel getSecondScanRadioChannel() {
		return secondScanRadioChannel;
	}

	public void setSecondScanRadioChannel(ConstantParams.RadioChannel channel) {
		this.secondScanRadioChannel = channel;
	}
	
	public Integer getSecondScanSensitivityReductionFactor() {
		return secondScanSensitivityReductionFactor;
	}

	public void setSecondScanSensitivityReductionFactor(Integer factor) {
		this.secondScanSensitivityReductionFactor = factor;
	}
	
	/**
	 * The scan-on count is an Integer, while the scan-off count below is a Long, so the two
	 * setters take different wrapper types.
	 */
	private Integer nbScanOn;
	private Long nbScanOff;
	
	public Integer getNbScanOn() {
		return nbScanOn;
	}

	public void setNbScanOn(Integer nbScanOn) {
		this.nbScanOn = nbScanOn;
	}
	
	public Long getNbScanOff() {
		return nbScanOff;
	}

	public void setNbScanOff(Long nbScanOff) {
		// A null count clears the value and leaves the fifteenth field empty.
		this.nbScanOff = nbScanOff;
	}

	/**
	 * Frequency Hopping channel numbers
	 */
	private String frequencyHoppingChannelTable;
	
	
	/**
	 * GET the channel numbers
	 */
	public String getFrequencyHoppingChannelTable() {
		// Returns the stored string itself, which may be null when never set.
		return frequencyHoppingChannelTable;
	}
	
	/**
	 * SET the channel numbers
	 * @param channelTable
	 */
	public void setFrequencyHoppingChannelTable(String channelTable) {
		// The table string is stored unchanged, with no check on its format or separators.
		this.frequencyHoppingChannelTable = channelTable;
	}
	
}
