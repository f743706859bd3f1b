/*
 * Carries the properties of one application program as a serializable bean of ten strings and two
 * string lists. Both constructors run init first, so the defaults are empty strings and empty
 * ArrayLists, and the full constructor then copies its two arrays into those lists. The function
 * lists are exposed only as freshly built arrays and are changed only by the constructor and by
 * setters that clear and refill them. So a returned array never gives outside code a way to alter
 * this object.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Java class for storing values for <b>metadata.appproperties</b> parameters
 * 
 */
public class AppProperties implements Serializable {
	/**
	 * Fixed stream version id; a stream written with a different id makes deserialization throw
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -2724433098L;

	private String name;
	private String pgmScreenTitle;
	private String pgmDescription;
	private String module;
	private String component;
	private String pgmType;
	private String classification;
	private String nonStopOperation;
	/**
	 * allowedFunctions and blockedFunctions are independent lists; nothing here stops one entry
	 * from appearing in both lists or repeating within one.
	 */
	private List<String> allowedFunctions;
	private List<String> blockedFunctions;
	private String additionalInfo;
	private String fileSuffixes;
	
	public AppProperties() {
		init();
	}

	public AppProperties(String name, String pgmScreenTitle, String pgmDescription, String module, String component, String pgmType, String classification,
			String nonStopOperation, String[] allowedFunctions, String[] blockedFunctions, String additionalInfo, String fileSuffixes) {
		// Must precede the addAll calls, which append to the lists that init creates. A null array
		// argument makes those calls throw NullPointerException.
		init();
		this.name = name;
		this.pgmScreenTitle = pgmScreenTitle;
		this.pgmDescription = pgmDescription;
		this.module = module;
		this.component = component;
		this.pgmType = pgmType;
		this.classification = classification;
		this.nonStopOperation = nonStopOperation;
		Collections.addAll(this.allowedFunctions, allowedFunctions);
		Collections.addAll(this.blockedFunctions, blockedFunctions);
		this.additionalInfo = additionalInfo;
		this.fileSuffixes = fileSuffixes;
	}

	/**
	 * Defaults shared by both constructors: an instance built with no arguments returns empty
	 * strings and zero-length arrays.
	 */
	private void init() {
		this.name = "";
		this.pgmScreenTitle = "";
		this.pgmDescription = "";
		this.module = "";
		this.component = "";
		this.pgmType = "";
		this.classification = "";
		this.nonStopOperation = "";
		this.allowedFunctions = new ArrayList<>();
		this.blockedFunctions = new ArrayList<>();
		this.additionalInfo = "";
		this.fileSuffixes = "";
	}

	public String getName() {
		return this.name;
	}

	public String getPgmScreenTitle() {
		return this.pgmScreenTitle;
	}

	public String getPgmDescription() {
		return this.pgmDescription;
	}

	public String getModule() {
		return this.module;
	}

	public String getComponent() {
		return this.component;
	}

	public String getPgmType() {
		return this.pgmType;
	}

	public String getClassification() {
		return this.classification;
	}

	public String getNonStopOperation() {
		return this.nonStopOperation;
	}

	/**
	 * Returns a new array on every call; an empty list gives a zero-length array.
	 */
	public String[] getAllowedFunctions() {
		return this.allowedFunctions.toArray(new String[0]);
	}

	public String[] getBlockedFunctions() {
		return this.blockedFunctions.toArray(new String[0]);
	}

	public String getAdditionalInfo() {
		return this.additionalInfo;
	}

	public String getFileSuffixes() {
		return this.fileSuffixes;
	}

	public void setName(String newName) {
		this.name = newName;
	}

	public void setPgmScreenTitle(String newPgmScreenTitle) {
		this.pgmScreenTitle = newPgmScreenTitle;
	}

	public void setPgmDescription(String newPgmDescription) {
		this.pgmDescription = newPgmDescription;
	}

	public void setModule(String newModule) {
		this.module = newModule;
	}

	public void setComponent(String newComponent) {
		this.component = newComponent;
	}

	public void setPgmType(String newPgmType) {
		this.pgmType = newPgmType;
	}

	public void setClassification(String newClassification) {
		this.classification = newClassification;
	}

	public void setNonStopOperation(String newNonStopOperation) {
		this.nonStopOperation = newNonStopOperation;
	}

	/**
	 * Replaces rather than merges: setting ["A"] after ["B","C"] leaves exactly ["A"]. A null
	 * array throws after the clear, leaving the list empty.
	 */
	public void setAllowedFunctions(String[] newAllowedFunctions) {
		this.allowedFunctions.clear();
		Collections.addAll(this.allowedFunctions, newAllowedFunctions);
	}

	public void setBlockedFunctions(String[] newBlockedFunctions) {
		this.blockedFunctions.clear();
		Collections.addAll(this.blockedFunctions, newBlockedFunctions);
	}

	public void setAdditionalInfo(String newAdditionalInfo) {
		this.additionalInfo = newAdditionalInfo;
	}

	public void setFileSuffixes(String newFileSuffixes) {
		this.fileSuffixes = newFileSuffixes;
	}

}
