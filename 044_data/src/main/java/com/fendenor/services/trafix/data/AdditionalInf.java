/*
 * Holds four text values for one entry, a code, a type line sequence, a tag and a line, as a
 * mutable, serializable bean with a plain getter and setter for each. Both constructors start from
 * init, so an object built without arguments reports "" for every field rather than null.
 */
package com.fendenor.services.trafix.data;

import java.io.Serializable;

public class AdditionalInf implements Serializable {
	
    /**
     * Java stores this value in each serialized stream and compares it on read, so changing it
     * makes streams written earlier fail to deserialize.
     */
    private static final long serialVersionUID = -1868013131L;
    
	private String additionalInformationCode;
	private String additionalInfTypeLineSequence;
	private String additionalInfTag;
	private String additionalInfLine;
	
	public AdditionalInf (
		String newAdditionalInformationCode,
		String newAdditionalInfTypeLineSequence,
		String newAdditionalInfTag,
		String newAdditionalInfLine) {
	
		// init runs first, but every field is then overwritten, so a null argument is stored as
		// null.
		init();
		additionalInformationCode = newAdditionalInformationCode;
		additionalInfTypeLineSequence = newAdditionalInfTypeLineSequence;
		additionalInfTag = newAdditionalInfTag;
		additionalInfLine = newAdditionalInfLine;
	}
	
	public AdditionalInf() {
		init();
	}
	
	private void init() {
		additionalInformationCode = "";
		additionalInfTypeLineSequence = "";
		additionalInfTag = "";
		additionalInfLine = "";
	}
	

	public String getAdditionalInformationCode() {
		return additionalInformationCode;
	}
	
	public String getAdditionalInfTypeLineSequence() {
		return additionalInfTypeLineSequence;
	}
	
	public String getAdditionalInfTag() {
		return additionalInfTag;
	}
	
	public String getAdditionalInfLine() {
		return additionalInfLine;
	}
	
	public void setAdditionalInformationCode(String newAdditionalInformationCode) {
		additionalInformationCode = newAdditionalInformationCode;
	}
	
	public void setAdditionalInfTypeLineSequence(String newAdditionalInfTypeLineSequence) {
		additionalInfTypeLineSequence = newAdditionalInfTypeLineSequence;
	}
	
	public void setAdditionalInfTag(String newAdditionalInfTag) {
		additionalInfTag = newAdditionalInfTag;
	}
	
	public void setAdditionalInfLine(String newAdditionalInfLine) {
		additionalInfLine = newAdditionalInfLine;
	}
}
