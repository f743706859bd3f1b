/*
 * Carries the settings of one application field as a serializable bean of strings, boxed integers
 * and Boolean flags, plus six string lists. Both constructors call init first, so every field
 * starts as an empty string, 0, false or a new empty ArrayList before any value is assigned. The
 * six lists are never handed out by reference: their getters build a new array from the list, and
 * their setters clear the list and copy the given array into it. As a result, outside code can
 * change the lists only through the constructor and setters. Scalar values are stored as given,
 * null included.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Java class for storing values for <b>metadata.appfields</b> parameters
 * 
 */
public class AppField implements Serializable {
	/**
	 * Fixed stream version id; a stream written with a different id makes deserialization throw
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -9353193515L;

	private String fieldname;
	/**
	 * Defaults to 0 in init; it is boxed, so the constructor or setter can store null here.
	 */
	private Integer fieldIndex;

	private String mvPart;
	private String svPart;
	private String mvGroupName;
	private String svGroupName;
	private Boolean isLanguageField;
	private Boolean isPrimaryKey;
	private Boolean isLocalReference;

	private String concatfileName;
	private String concatfileComponent;
	private String concatfileModule;
	private String checkfileName;
	private String checkfileComponent;
	private String checkfileModule;
	/**
	 * Backed by the ArrayList that init creates, and that same list is kept for the object's
	 * lifetime; the constructor and setCheckfileEnrichment only refill it.
	 */
	private List<String> checkfileEnrichment;
	private String relatedEnquiry;

	private String in2Type;
	private String typeModifiers;
	private String mask;

	private String inputAccess;
	private String inputManipulation;
	/**
	 * minLength and maxLength both default to 0, and neither is checked against the other, so any
	 * pair, including a minimum above the maximum, is stored as given.
	 */
	private Integer minLength;
	private Integer maxLength;
	private String mvSvExpansionAccess;

	/**
	 * enumerationValues and enumerationDescriptions are separate lists; nothing in this class ties
	 * their lengths together.
	 */
	private List<String> enumerationValues;
	private List<String> range;

	private String dynamicBehaviour;

	private Boolean isTextarea;
	private Boolean isImageUpload;
	private Boolean isMultiValidate;
	private Boolean isClear;
	private String alignment;
	private List<String> label;
	private List<String> tooltip;
	private String genOperation;

	private List<String> enumerationDescriptions;
	private Boolean isMandatory;

	public AppField() {
		init();
	}

	/**
	 * Takes the list-valued settings as String arrays and copies their elements into the lists
	 * that init just created, so later changes to a caller's array do not reach this object. Each
	 * array must be non-null, because Collections.addAll iterates it and throws
	 * NullPointerException otherwise. A zero-length array leaves its list empty. Scalar and
	 * Boolean arguments are assigned directly, so a null argument replaces the init default with
	 * null.
	 */
	public AppField(String fieldname, Integer fieldIndex,
			// column prefixes
			String mvPart, String svPart, String mvGroupName, String svGroupName,
			// language field, primary key & local reference
			Boolean isLanguageField, Boolean isPrimaryKey, Boolean isLocalReference,
			// concatfile data
			String concatfileName, String concatfileComponent, String concatfileModule,
			// checkfile data
			String checkfileName, String checkfileComponent, String checkfileModule, String[] checkfileEnrichment, String relatedEnquiry,
			// type
			String in2Type, String typeModifiers, String mask,
			// modifiers
			String inputAccess, String inputManipulation, Integer minLength, Integer maxLength, String mvSvExpansionAccess, String[] enumerationValues,
			String[] range, String dynamicBehaviour,
			// properties
			Boolean isTextarea, Boolean isImageUpload, Boolean isMultiValidate, Boolean isClear, String alignment, String[] label, String[] tooltip,
			String genOperation,
			// enums
			String[] enumerationDescriptions, Boolean isMandatory) {

		// Must run first: it creates the lists that the Collections.addAll calls below append to,
		// and without it those calls would fail on null lists.
		init();
		this.fieldname = fieldname;
		this.fieldIndex = fieldIndex;
		this.mvPart = mvPart;
		this.svPart = svPart;
		this.mvGroupName = mvGroupName;
		this.svGroupName = svGroupName;
		this.isLanguageField = isLanguageField;
		this.isPrimaryKey = isPrimaryKey;
		this.isLocalReference = isLocalReference;
		this.concatfileName = concatfileName;
		this.concatfileComponent = concatfileComponent;
		this.concatfileModule = concatfileModule;
		this.checkfileName = checkfileName;
		this.checkfileComponent = checkfileComponent;
		this.checkfileModule = checkfileModule;
		// Appends rather than replaces, which is correct here only because init has just left the
		// list empty. For example, an array of two names gives a list of size 2.
		Collections.addAll(this.checkfileEnrichment, checkfileEnrichment);
		this.relatedEnquiry = relatedEnquiry;
		this.in2Type = in2Type;
		this.typeModifiers = typeModifiers;
		this.mask = mask;
		this.inputAccess = inputAccess;
		this.inputManipulation = inputManipulation;
		this.minLength = minLength;
		this.maxLength = maxLength;
		this.mvSvExpansionAccess = mvSvExpansionAccess;
		Collections.addAll(this.enumerationValues, enumerationValues);
		Collections.addAll(this.range, range);
		this.dynamicBehaviour = dynamicBehaviour;
		this.isTextarea = isTextarea;
		this.isImageUpload = isImageUpload;
		this.isMultiValidate = isMultiValidate;
		this.isClear = isClear;
		this.alignment = alignment;
		Collections.addAll(this.label, label);
		Collections.addAll(this.tooltip, tooltip);
		this.genOperation = genOperation;
		Collections.addAll(this.enumerationDescriptions, enumerationDescriptions);
		this.isMandatory = isMandatory;

	}

	/**
	 * Gives every field its default: an empty string, 0, false, or a new empty ArrayList for each
	 * list field. The no-argument constructor relies on this alone, so no getter returns null
	 * until a setter or constructor argument stores null.
	 */
	private void init() {
		this.fieldname = "";
		this.fieldIndex = 0;
		this.mvPart = "";
		this.svPart = "";
		this.mvGroupName = "";
		this.svGroupName = "";
		this.isLanguageField = false;
		this.isPrimaryKey = false;
		this.isLocalReference = false;
		this.concatfileName = "";
		this.concatfileComponent = "";
		this.concatfileModule = "";
		this.checkfileName = "";
		this.checkfileComponent = "";
		this.checkfileModule = "";
		this.checkfileEnrichment = new ArrayList<String>();
		this.relatedEnquiry = "";
		this.in2Type = "";
		this.typeModifiers = "";
		this.mask = "";
		this.inputAccess = "";
		this.inputManipulation = "";
		this.minLength = 0;
		this.maxLength = 0;
		this.mvSvExpansionAccess = "";
		this.enumerationValues = new ArrayList<String>();
		this.range = new ArrayList<String>();
		this.dynamicBehaviour = "";
		this.isTextarea = false;
		this.isImageUpload = false;
		this.isMultiValidate = false;
		this.isClear = false;
		this.alignment = "";
		this.label = new ArrayList<String>();
		this.tooltip = new ArrayList<String>();
		this.genOperation = "";
		this.enumerationDescriptions = new ArrayList<String>();
		this.isMandatory = false;
	}

	public String getFieldname() {
		return this.fieldname;
	}

	public Integer getFieldIndex() {
		return this.fieldIndex;
	}

	public String getMvPart() {
		return this.mvPart;
	}

	public String getSvPart() {
		return this.svPart;
	}

	public String getMvGroupName() {
		return this.mvGroupName;
	}

	public String getSvGroupName() {
		return this.svGroupName;
	}

	public Boolean getIsLanguageField() {
		return this.isLanguageField;
	}

	public Boolean getIsPrimaryKey() {
		return this.isPrimaryKey;
	}

	public Boolean getIsLocalReference() {
		return this.isLocalReference;
	}

	public String getConcatfileName() {
		return this.concatfileName;
	}

	public String getConcatfileComponent() {
		return this.concatfileComponent;
	}

	public String getConcatfileModule() {
		return this.concatfileModule;
	}

	public String getCheckfileName() {
		return this.checkfileName;
	}

	public String getCheckfileComponent() {
		return this.checkfileComponent;
	}

	public String getCheckfileModule() {
		return this.checkfileModule;
	}

	/**
	 * Builds a new array from the list on each call, so changing the returned array leaves this
	 * object untouched. An empty list gives a zero-length array, never null.
	 */
	public String[] getCheckfileEnrichment() {
		return this.checkfileEnrichment.toArray(new String[0]);
	}

	public String getRelatedEnquiry() {
		return this.relatedEnquiry;
	}

	public String getIn2Type() {
		return this.in2Type;
	}

	public String getTypeModifiers() {
		return this.typeModifiers;
	}

	public String getMask() {
		return this.mask;
	}

	public String getInputAccess() {
		return this.inputAccess;
	}

	public String getInputManipulation() {
		return this.inputManipulation;
	}

	public Integer getMinLength() {
		return this.minLength;
	}

	public Integer getMaxLength() {
		return this.maxLength;
	}

	public String getMvSvExpansionAccess() {
		return this.mvSvExpansionAccess;
	}

	/**
	 * Same copy-out behaviour as getCheckfileEnrichment: a fresh array on each call.
	 */
	public String[] getEnumerationValues() {
		return this.enumerationValues.toArray(new String[0]);
	}

	public String[] getRange() {
		return this.range.toArray(new String[0]);
	}

	public String getDynamicBehaviour() {
		return this.dynamicBehaviour;
	}

	public Boolean getIsTextarea() {
		return this.isTextarea;
	}

	public Boolean getIsImageUpload() {
		return this.isImageUpload;
	}

	public Boolean getIsMultiValidate() {
		return this.isMultiValidate;
	}

	public Boolean getIsClear() {
		return this.isClear;
	}

	public String getAlignment() {
		return this.alignment;
	}

	public String[] getLabel() {
		return this.label.toArray(new String[0]);
	}

	public String[] getTooltip() {
		return this.tooltip.toArray(new String[0]);
	}

	public String getGenOperation() {
		return this.genOperation;
	}

	public String[] getEnumerationDescriptions() {
		return this.enumerationDescriptions.toArray(new String[0]);
	}

	public Boolean getIsMandatory() {
		return this.isMandatory;
	}

	public void setFieldname(String newFieldname) {
		this.fieldname = newFieldname;
	}

	public void setFieldIndex(Integer newFieldIndex) {
		this.fieldIndex = newFieldIndex;
	}

	public void setMvPart(String newMvPart) {
		this.mvPart = newMvPart;
	}

	public void setSvPart(String newSvPart) {
		this.svPart = newSvPart;
	}

	public void setMvGroupName(String newMvGroupName) {
		this.mvGroupName = newMvGroupName;
	}

	public void setSvGroupName(String newSvGroupName) {
		this.svGroupName = newSvGroupName;
	}

	public void setIsLanguageField(Boolean newIsLanguageField) {
		this.isLanguageField = newIsLanguageField;
	}

	public void setIsPrimaryKey(Boolean newIsPrimaryKey) {
		this.isPrimaryKey = newIsPrimaryKey;
	}

	public void setIsLocalReference(Boolean newIsLocalReference) {
		this.isLocalReference = newIsLocalReference;
	}

	public void setConcatfileName(String newConcatfileName) {
		this.concatfileName = newConcatfileName;
	}

	public void setConcatfileComponent(String newConcatfileComponent) {
		this.concatfileComponent = newConcatfileComponent;
	}

	public void setConcatfileModule(String newConcatfileModule) {
		this.concatfileModule = newConcatfileModule;
	}

	public void setCheckfileName(String newCheckfileName) {
		this.checkfileName = newCheckfileName;
	}

	public void setCheckfileComponent(String newCheckfileComponent) {
		this.checkfileComponent = newCheckfileComponent;
	}

	public void setCheckfileModule(String newCheckfileModule) {
		this.checkfileModule = newCheckfileModule;
	}

	/**
	 * Clears first and then copies, so the old contents are replaced, not merged. For example,
	 * setting ["A","B"] after ["C"] leaves exactly ["A","B"]. A null array throws
	 * NullPointerException after the clear, which leaves the list empty.
	 */
	public void setCheckfileEnrichment(String[] newCheckfileEnrichment) {
		this.checkfileEnrichment.clear();
		Collections.addAll(this.checkfileEnrichment, newCheckfileEnrichment);
	}

	public void setRelatedEnquiry(String newRelatedEnquiry) {
		this.relatedEnquiry = newRelatedEnquiry;
	}

	public void setIn2Type(String newIn2Type) {
		this.in2Type = newIn2Type;
	}

	public void setTypeModifiers(String newTypeModifiers) {
		this.typeModifiers = newTypeModifiers;
	}

	public void setMask(String newMask) {
		this.mask = newMask;
	}

	public void setInputAccess(String newInputAccess) {
		this.inputAccess = newInputAccess;
	}

	public void setInputManipulation(String newInputManipulation) {
		this.inputManipulation = newInputManipulation;
	}

	/**
	 * Stores the value without comparing it to maxLength.
	 */
	public void setMinLength(Integer newMinLength) {
		this.minLength = newMinLength;
	}

	public void setMaxLength(Integer newMaxLength) {
		this.maxLength = newMaxLength;
	}

	public void setMvSvExpansionAccess(String newMvSvExpansionAccess) {
		this.mvSvExpansionAccess = newMvSvExpansionAccess;
	}

	/**
	 * Replaces the list contents by clear-then-copy, as in setCheckfileEnrichment.
	 */
	public void setEnumerationValues(String[] newEnumerationValues) {
		this.enumerationValues.clear();
		Collections.addAll(this.enumerationValues, newEnumerationValues);
	}

	public void setRange(String[] newRange) {
		this.range.clear();
		Collections.addAll(this.range, newRange);
	}

	public void setDynamicBehaviour(String newDynamicBehaviour) {
		this.dynamicBehaviour = newDynamicBehaviour;
	}

	public void setIsTextarea(Boolean newIsTextarea) {
		this.isTextarea = newIsTextarea;
	}

	public void setIsImageUpload(Boolean newIsImageUpload) {
		this.isImageUpload = newIsImageUpload;
	}

	public void setIsMultiValidate(Boolean newIsMultiValidate) {
		this.isMultiValidate = newIsMultiValidate;
	}

	public void setIsClear(Boolean newIsClear) {
		this.isClear = newIsClear;
	}

	public void setAlignment(String newAlignment) {
		this.alignment = newAlignment;
	}

	/**
	 * Replaces the label list by clear-then-copy; a zero-length array empties it.
	 */
	public void setLabel(String[] newLabel) {
		this.label.clear();
		Collections.addAll(this.label, newLabel);
	}

	public void setTooltip(String[] newTooltip) {
		this.tooltip.clear();
		Collections.addAll(this.tooltip, newTooltip);
	}

	public void setGenOperation(String newGenOperation) {
		this.genOperation = newGenOperation;
	}

	/**
	 * Replaces the descriptions without checking them against enumerationValues.
	 */
	public void setEnumerationDescriptions(String[] newEnumerationDescriptions) {
		this.enumerationDescriptions.clear();
		Collections.addAll(this.enumerationDescriptions, newEnumerationDescriptions);
	}

	public void setIsMandatory(Boolean newIsMandatory) {
		this.isMandatory = newIsMandatory;
	}

}
