package com.fendenor.services.trafix.data;

import java.io.Serializable;

/**
 * 
 * This is Information Message
 * 
 */
public class Information implements Serializable {

	// Variables
	private String informationCode;
	/**
	 * Held as text, so any ordering by this value is string order: "10" sorts before "9" unless
	 * the values are zero-padded.
	 */
	private String informationTypeLineSequence;
	private String informationTag;
	private String instructionCode;
	private String countryCode;
	private String informationLine;

	/**
	 * The Serial Version UID
	 */
	private static final long serialVersionUID = -435639246L;

	/**
	 * Create an Information using the expected parameters
	 * @param informationCode
	 * @param informationTypeLineSequence
	 * @param informationTag
	 * @param instructionCode
	 * @param countryCode
	 * @param informationLine
	 */
	public Information(String informationCode, String informationTypeLineSequence, String informationTag, String instructionCode, String countryCode, String informationLine) {
		// Runs init first so every field starts as an empty string before the arguments, which may
		// be null, are stored.
		this.init();
		this.informationCode = informationCode;
		this.informationTypeLineSequence = informationTypeLineSequence;
		this.informationTag = informationTag;
		this.instructionCode = instructionCode;
		this.countryCode = countryCode;
		// All six parameters are Strings; swapping two in a call compiles silently and misplaces
		// data.
		this.informationLine = informationLine;

	}

	/**
	 * Create a default Information
	 */
	public Information() {
		// A default instance holds only empty strings, never null.
		init();
	}

	/**
	 * Initialize the Information
	 */
	private void init() {
		// Any new field must also be reset here, or a default instance leaves it null.
		this.informationCode = "";
		this.informationTypeLineSequence = "";
		this.informationTag = "";
		this.instructionCode = "";
		this.countryCode = "";
		this.informationLine = "";
	}

	/**
	 * Getter for InformationCode
	 * @return InformationCode
	 */
	public String getInformationCode() {
		return this.informationCode;
	}
	/**
	 * Getter for InformationTypeLineSequence
	 * @return InformationTypeLineSequence
	 */
	public String getInformationTypeLineSequence() {
		return this.informationTypeLineSequence;
	}
	/**
	 * Getter for InformationTag
	 * @return InformationTag
	 */
	public String getInformationTag() {
		return this.informationTag;
	}
	/**
	 * Getter for InstructionCode
	 * @return InstructionCode
	 */
	public String getInstructionCode() {
		return this.instructionCode;
	}
	/**
	 * Getter for CountryCode
	 * @return CountryCode
	 */
	public String getCountryCode() {
		return this.countryCode;
	}
	/**
	 * Getter for InformationLine
	 * @return InformationLine
	 */
	public String getInformationLine() {
		return this.informationLine;
	}

	/**
	 * Setter for InformationCode
	 * @param newInformationCode
	 */
	public void setInformationCode(String newInformationCode) {
		informationCode = newInformationCode;
	}
	/**
	 * Setter for InformationTypeLineSequence
	 * @param newInformationTypeLineSequence
	 */
	public void setInformationTypeLineSequence(String newInformationTypeLineSequence) {
		informationTypeLineSequence = newInformationTypeLineSequence;
	}
	/**
	 * Setter for InformationTag
	 * @param newInformationTag
	 */
	public void setInformationTag(String newInformationTag) {
		informationTag = newInformationTag;
	}
	/**
	 * Setter for InstructionCode
	 * @param newInstructionCode
	 */
	public void setInstructionCode(String newInstructionCode) {
		instructionCode = newInstructionCode;
	}
	/**
	 * Setter for CountryCode
	 * @param newCountryCode
	 */
	public void setCountryCode(String newCountryCode) {
		countryCode = newCountryCode;
	}
	/**
	 * Setter for InformationLine
	 * @param newInformationLine
	 */
	public void setInformationLine(String newInformationLine) {
		// Stores the reference unchecked; null is accepted and returned as is.
		informationLine = newInformationLine;
	}

}
