package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * Object that holds the attributes of one field definitions-based
 * Server Response.
 */ 
public class FieldDefinitions implements Serializable {
	/**
	 * The serialization id is fixed by hand, so any change to the field layout needs this value
	 * revisited.
	 */
	private static final long serialVersionUID = -987491054L;
	
	private String name;
	private String fieldType;
	private Boolean isMandatorySelectionField;
	private Boolean isPrimaryKey;
	private String selectionName;
	private String dataType;
	private List<String> operands;
	private List<String> enumerationValues;
	private String mvGroupName;
	private String svGroupName;
	private String inputAccess;
	private Boolean isMandatory;
	private List<String> enumerationDescriptions;
	private List<String> fieldValue;
	/**
	 * fieldNumber is held as strings here, unlike the Integer field numbers used in
	 * ExpansionDetail.
	 */
	private List<String> fieldNumber;
	private List<String> fieldEnrichment;
	private List<String> isLanguage;
	private List<String> languageCode;
	private List<String> promptText;
	private List<String> tooltip;
	private String calculation;
	private List<String> ruleDefinition;
	/**
	 * maxChar and minChar are strings, so callers must parse them before any numeric comparison.
	 */
	private String maxChar;
	private String minChar;
	private String in2Type;

	
	/**
	 * The eleven array arguments are each copied into their own list in argument order. Any null
	 * array throws NullPointerException partway through, after the earlier fields are set. The
	 * lists are kept separately, and nothing checks that they have matching lengths.
	 */
	public FieldDefinitions(String name, String fieldType, Boolean isMandatorySelectionField, Boolean isPrimaryKey, String selectionName,
			String dataType, String[] operands, String[] enumerationValues, String mvGroupName, String svGroupName,
			String inputAccess, Boolean isMandatory, String[] enumerationDescriptions, String[] fieldValue,
			String[] fieldNumber, String[] fieldEnrichment, String[] isLanguage, String[] languageCode, String[] promptText,
			String[] tooltip, String calculation, String[] ruleDefinition, String maxChar, String minChar, String in2Type) {
		// Default values from attributes.
        init();
        this.name = name;
        this.fieldType = fieldType;
        this.isMandatorySelectionField = isMandatorySelectionField;
        this.isPrimaryKey = isPrimaryKey;
        this.selectionName = selectionName;
        this.dataType = dataType;
        // The operands and enumeration values are appended to the fresh lists that init created,
        // so later changes to the caller's arrays do not reach this object.
        Collections.addAll(this.operands, operands);
        Collections.addAll(this.enumerationValues, enumerationValues);
        this.mvGroupName = mvGroupName;
        this.svGroupName = svGroupName;
        this.inputAccess = inputAccess;
        this.isMandatory = isMandatory;
        // Nothing checks that enumerationDescriptions has the same length or order as
        // enumerationValues. Callers that pair them by index must supply matching arrays.
        Collections.addAll(this.enumerationDescriptions, enumerationDescriptions);
        // fieldValue, fieldNumber and fieldEnrichment are copied independently of each other. Any
        // pairing by index relies on the caller passing arrays of equal length.
        Collections.addAll(this.fieldValue, fieldValue);
        Collections.addAll(this.fieldNumber, fieldNumber);
        Collections.addAll(this.fieldEnrichment, fieldEnrichment);
        // isLanguage and languageCode are copied separately, so a language flag and its code line
        // up only if the caller builds both arrays in the same order.
        Collections.addAll(this.isLanguage, isLanguage);
        Collections.addAll(this.languageCode, languageCode);
        Collections.addAll(this.promptText, promptText);	
        Collections.addAll(this.tooltip, tooltip);
        this.calculation = calculation;
        Collections.addAll(this.ruleDefinition, ruleDefinition);
        this.maxChar = maxChar;
        this.minChar = minChar;
        this.in2Type = in2Type;
	}
	
	public FieldDefinitions() {
		// Default values from the attributes' definitions.
        init();
	}
	
	/**
	 * init gives every list a new, empty instance and every scalar a non-null default, so a
	 * freshly built object never returns null from a getter.
	 */
	private void init()
    {
		this.name = "";
        this.fieldType = "";
        this.isMandatorySelectionField = false;
        this.isPrimaryKey = false;
        this.selectionName = "";
        this.dataType = "";
        this.operands = new ArrayList<String>();
        this.enumerationValues = new ArrayList<String>();
        this.mvGroupName = "";
        this.svGroupName = "";
        this.inputAccess = "";
        this.isMandatory = false;
        this.enumerationDescriptions = new ArrayList<String>();
        this.fieldValue = new ArrayList<String>();
        this.fieldNumber = new ArrayList<String>();
        this.fieldEnrichment = new ArrayList<String>();
        this.isLanguage = new ArrayList<String>();
        this.languageCode = new ArrayList<String>();
        this.promptText = new ArrayList<String>();	
        this.tooltip = new ArrayList<String>();
        this.calculation = "";
        this.ruleDefinition = new ArrayList<String>();
        this.maxChar = "";
        this.minChar = "";
        this.in2Type = "";
    }
	
	/**
	 * Get's the name.
	 *
	 * @return The name.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Get's the fieldType.
	 *
	 * @return The fieldType.
	 */
	public String getFieldType() {
		return fieldType;
	}
	
	/**
	 * Get's if field is a mandatory selection field.
	 *
	 * @return isMandatorySelectionField.
	 */
	public Boolean getIsMandatorySelectionField() {
		return isMandatorySelectionField;
	}
	
	/**
	 * Get's if field is the primary key of the application.
	 *
	 * @return isPrimaryKey.
	 */
	public Boolean getIsPrimaryKey() {
		return isPrimaryKey;
	}
	
	/**
	 * Get's selectionName.
	 *
	 * @return The selectionName.
	 */
	public String getSelectionName() {
		return selectionName;
	}
	
	/**
	 * Get's data type.
	 *
	 * @return The data type.
	 */
	public String getDataType() {
		return dataType;
	}
	
	/**
	 * Get's operands.
	 *
	 * @return All the operands.
	 */
	public String[] getOperands() {
		// Each array getter returns a new copy of its list, so callers may change the result
		// freely. An empty list gives a zero-length array, not null.
		return operands.toArray(new String[0]);
	}
	
	/**
	 * Get's enumerationValues.
	 *
	 * @return enumerationValues.
	 */
	public String[] getEnumerationValues() {
		return enumerationValues.toArray(new String[0]);
	}
	
	/**
	 * Get's mvGroupName.
	 *
	 * @return mvGroupName.
	 */
	public String getMvGroupName() {
		return mvGroupName;
	}
	
	/**
	 * Get's svGroupName.
	 *
	 * @return svGroupName.
	 */
	public String getSvGroupName() {
		return svGroupName;
	}
	
	/**
	 * Get's the inputAccess.
	 *
	 * @return the input access.
	 */
	public String getInputAccess() {
		return inputAccess;
	}
	
	/**
	 * Get's if field is mandatory.
	 *
	 * @return isMandatory.
	 */
	public Boolean getIsMandatory() {
		return isMandatory;
	}
	
	/**
	 * Get's enumerationDescriptions.
	 *
	 * @return enumerationDescriptions.
	 */
	public String[] getEnumerationDescriptions() {
		return enumerationDescriptions.toArray(new String[0]);
	}
	
	/**
	 * Get's fieldValue.
	 *
	 * @return fieldValue.
	 */
	public String[] getFieldValue() {
		return fieldValue.toArray(new String[0]);
	}
	
	/**
	 * Get's fieldNumber.
	 *
	 * @return fieldNumber.
	 */
	public String[] getFieldNumber() {
		return fieldNumber.toArray(new String[0]);
	}
	
	/**
	 * Get's fieldEnrichment.
	 *
	 * @return fieldEnrichment.
	 */
	public String[] getFieldEnrichment() {
		return fieldEnrichment.toArray(new String[0]);
	}
	
	/**
	 * Get's isLanguage.
	 *
	 * @return isLanguage.
	 */
	public String[] getIsLanguage() {
		return isLanguage.toArray(new String[0]);
	}
	
	/**
	 * Get's languageCode.
	 *
	 * @return languageCode.
	 */
	public String[] getLanguageCode() {
		return languageCode.toArray(new String[0]);
	}
	
	/**
	 * Get's promptText.
	 *
	 * @return promptText.
	 */
	public String[] getPromptText() {
		return promptText.toArray(new String[0]);
	}
	
	/**
	 * Get's tooltip.
	 *
	 * @return tooltip.
	 */
	public String[] getTooltip() {
		return tooltip.toArray(new String[0]);
	}
	
	/**
	 * Get's calculation.
	 *
	 * @return calculation.
	 */
	public String getCalculation() {
		return calculation;
	}
	
	/**
	 * Get's ruleDefinition.
	 *
	 * @return ruleDefinition.
	 */
	public String[] getRuleDefinition() {
		return ruleDefinition.toArray(new String[0]);
	}
	
	/**
	 * Get's maxChar.
	 * It is the maximum number of characters a field can have.
	 *
	 * @return maxChar.
	 */
	public String getMaxChar() {
		return maxChar;
	}
	
	/**
	 * Get's minChar.
	 * It is the minimum number of characters a field can have.
	 *
	 * @return minChar.
	 */
	public String getMinChar() {
		return minChar;
	}
	
	/**
	 * Get's in2Type.
	 *
	 * @return in2Type.
	 */
	public String getIn2Type() {
		return in2Type;
	}
	
	/**
	 * Set's name
	 *
	 * @param newName The name
	 */
	public void setName(String newName) {
		this.name = newName;
	}
	
	/**
	 * Set's fieldType
	 *
	 * @param newFieldType The fieldType
	 */
	public void setFieldType(String newFieldType) {
		this.fieldType = newFieldType;
	}
	
	/**
	 * Set's isMandatorySelectionField
	 *
	 * @param newIsMandatorySelectionField The isMandatorySelectionField
	 */
	public void setIsMandatorySelectionField(Boolean newIsMandatorySelectionField) {
		this.isMandatorySelectionField = newIsMandatorySelectionField;
	}
	
	/**
	 * Set's isPrimaryKey
	 *
	 * @param newIsPrimaryKey The isPrimaryKey
	 */
	public void setIsPrimaryKey(Boolean newIsPrimaryKey) {
		this.isPrimaryKey = newIsPrimaryKey;
	}
	
	/**
	 * Set's selectionName
	 *
	 * @param newSelectionName The selection name
	 */
	public void setSelectionName(String newSelectionName) {
		this.selectionName = newSelectionName;
	}
	
	/**
	 * Set's dataType
	 *
	 * @param newDataType The dataType
	 */
	public void setDataType(String newDataType) {
		this.dataType = newDataType;
	}
	
	/**
	 * Set's operands
	 *
	 * @param newOperands The operands
	 */
	public void setOperands(String[] newOperands) {
		// Every array setter clears its list before copying, so it replaces and never appends. A
		// null argument throws after the clear and leaves that list empty.
		this.operands.clear();
		Collections.addAll(this.operands, newOperands);
	}
	
	/**
	 * Set's enumerationValues
	 *
	 * @param newEnumerationValues The enumerationValues
	 */
	public void setEnumerationValues(String[] newEnumerationValues) {
		this.enumerationValues.clear();
		Collections.addAll(this.enumerationValues, newEnumerationValues);
	}
	
	/**
	 * Set's mvGroupName
	 *
	 * @param newMvGroupName The mvGroupName
	 */
	public void setMvGroupName(String newMvGroupName) {
		this.mvGroupName = newMvGroupName;
	}
	
	/**
	 * Set's svGroupName
	 *
	 * @param newSvGroupName The svGroupName
	 */
	public void setSvGroupName(String newSvGroupName) {
		this.svGroupName = newSvGroupName;
	}
	
	/**
	 * Set's inputAccess
	 *
	 * @param newInputAccess The inputAccess
	 */
	public void setInputAccess(String newInputAccess) {
		this.inputAccess = newInputAccess;
	}
	
	/**
	 * Set's isMandatory
	 *
	 * @param newIsMandatory The isMandatory
	 */
	public void setIsMandatory(Boolean newIsMandatory) {
		this.isMandatory = newIsMandatory;
	}
	
	/**
	 * Set's enumerationDescriptions
	 *
	 * @param newEnumerationDescriptions The enumeration description.
	 */
	public void setEnumerationDescriptions(String[] newEnumerationDescriptions) {
		this.enumerationDescriptions.clear();
		Collections.addAll(this.enumerationDescriptions, newEnumerationDescriptions);
	}
	
	/**
	 * Set's fieldValue
	 *
	 * @param newFieldValue The field value
	 */
	public void setFieldValue(String[] newFieldValue) {
		this.fieldValue.clear();
		Collections.addAll(this.fieldValue, newFieldValue);
	}
	
	/**
	 * Set's fieldNumber
	 *
	 * @param newFieldNumber The fieldNumber
	 */
	public void setFieldNumber(String[] newFieldNumber) {
		this.fieldNumber.clear();
		Collections.addAll(this.fieldNumber, newFieldNumber);
	}
	
	/**
	 * Set's fieldEnrichment
	 *
	 * @param newFieldEnrichment The fieldEnrichment
	 */
	public void setFieldEnrichment(String[] newFieldEnrichment) {
		this.fieldEnrichment.clear();
		Collections.addAll(this.fieldEnrichment, newFieldEnrichment);
	}
	
	/**
	 * Set's isLanguage
	 *
	 * @param newIsLanguage The isLanguage
	 */
	public void setIsLanguage(String[] newIsLanguage) {
		this.isLanguage.clear();
		Collections.addAll(this.isLanguage, newIsLanguage);
	}
	
	/**
	 * Set's languageCode
	 *
	 * @param newLanguageCode The languageCode
	 */
	public void setLanguageCode(String[] newLanguageCode) {
		this.languageCode.clear();
		Collections.addAll(this.languageCode, newLanguageCode);
	}
	
	/**
	 * Set's promptText
	 *
	 * @param newPromptText The promptText
	 */
	public void setPromptText(String[] newPromptText) {
		this.promptText.clear();
		Collections.addAll(this.promptText, newPromptText);
	}
	
	/**
	 * Set's tooltip
	 *
	 * @param newTooltip The tooltip
	 */
	public void setTooltip(String[] newTooltip) {
		this.tooltip.clear();
		Collections.addAll(this.tooltip, newTooltip);
	}
	
	/**
	 * Set's calculation
	 *
	 * @param newCalculation The calculation
	 */
	public void setCalculation(String newCalculation) {
		this.calculation = newCalculation;
	}
	
	/**
	 * Set's ruleDefinition
	 *
	 * @param newRuleDefinition The ruleDefinition
	 */
	public void setRuleDefinition(String[] newRuleDefinition) {
		this.ruleDefinition.clear();
		Collections.addAll(this.ruleDefinition, newRuleDefinition);
	}
	
	/**
	 * Set's maxChar
	 *
	 * @param newMaxChar The maximum character length
	 */
	public void setMaxChar(String newMaxChar) {
		// The value is stored unparsed, so a non-numeric or empty string is accepted here.
		this.maxChar = newMaxChar;
	}
	
	/**
	 * Set's minChar
	 *
	 * @param newMinChar The minimum character length
	 */
	public void setMinChar(String newMinChar) {
		this.minChar = newMinChar;
	}
	
	/**
	 * Set's in2Type
	 *
	 * @param newIn2Type The in2Type
	 */
	public void setIn2Type(String newIn2Type) {
		this.in2Type = newIn2Type;
	}
}
