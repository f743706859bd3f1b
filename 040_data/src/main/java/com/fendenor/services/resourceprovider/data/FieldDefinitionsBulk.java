/*
 * Holds a set of field definitions as twenty-five separate lists, one per attribute. Every
 * constructor runs init first, so each list exists as an empty ArrayList. The full constructor and
 * each setter then copy an incoming array's elements into the matching list. Each getter copies
 * the list back out into a new array. Callers never hold the internal lists, though the arrays
 * they pass and receive share the same element references. Each list is filled and replaced on its
 * own, so nothing ties their lengths together.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FieldDefinitionsBulk implements Serializable {
	/**
	 * A fixed serial version lets instances serialized earlier still deserialize after compatible
	 * edits to the class; changing this number makes older streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -987491040L;
	/**
	 * Twenty-two of these lists hold strings and three hold Boolean values. All are ArrayLists
	 * created by init; after construction they are only cleared and refilled, never reassigned.
	 */
	private List<String> name;
	private List<String> fieldType;
	private List<Boolean> isMandatorySelectionField;
	private List<Boolean> isPrimaryKey;
	private List<String> selectionName;
	private List<String> dataType;
	private List<String> operands;
	private List<String> enumerationValues;
	private List<String> mvGroupName;
	private List<String> svGroupName;
	private List<String> inputAccess;
	private List<Boolean> isMandatory;
	private List<String> enumerationDescriptions;
	private List<String> fieldValue;
	private List<String> fieldNumber;
	private List<String> fieldEnrichment;
	/**
	 * Holds strings, not Boolean values like isMandatory, isPrimaryKey and
	 * isMandatorySelectionField, so its getter and setter use String arrays.
	 */
	private List<String> isLanguage;
	private List<String> languageCode;
	private List<String> promptText;
	private List<String> tooltip;
	private List<String> calculation;
	private List<String> ruleDefinition;
	private List<String> maxChar;
	private List<String> minChar;
	private List<String> in2Type;
	
	/**
	 * Takes one array per list, in the same order as the fields are declared, and copies each
	 * array element by element. The caller may reuse or change its arrays afterwards without
	 * affecting this object. A null array throws NullPointerException from Collections.addAll,
	 * while null elements inside an array are kept as they are.
	 */
	public FieldDefinitionsBulk(String[] name, String[] fieldType, Boolean[] isMandatorySelectionField, Boolean[] isPrimaryKey, String[] selectionName, String[] dataType, String[] operands, String[] enumerationValues, String[] mvGroupName, String[] svGroupName, String[] inputAccess, Boolean[] isMandatory, String[] enumerationDescriptions, String[] fieldValue, String[] fieldNumber, String[] fieldEnrichment, String[] isLanguage, String[] languageCode, String[] promptText, String[] tooltip, String[] calculation, String[] ruleDefinition, String[] maxChar, String[] minChar, String[] in2Type)
	{
		// Must come first: the addAll calls below write into the lists that init creates, and
		// without it they would hit null fields.
		init();
		Collections.addAll(this.name, name);
		Collections.addAll(this.fieldType, fieldType);
		Collections.addAll(this.isMandatorySelectionField, isMandatorySelectionField);
		Collections.addAll(this.isPrimaryKey, isPrimaryKey);
		Collections.addAll(this.selectionName, selectionName);
		Collections.addAll(this.dataType, dataType);
		Collections.addAll(this.operands, operands);
		Collections.addAll(this.enumerationValues, enumerationValues);
		Collections.addAll(this.mvGroupName, mvGroupName);
		Collections.addAll(this.svGroupName, svGroupName);
		Collections.addAll(this.inputAccess, inputAccess);
		Collections.addAll(this.isMandatory, isMandatory);
		Collections.addAll(this.enumerationDescriptions, enumerationDescriptions);
		Collections.addAll(this.fieldValue, fieldValue);
		Collections.addAll(this.fieldNumber, fieldNumber);
		Collections.addAll(this.fieldEnrichment, fieldEnrichment);
		Collections.addAll(this.isLanguage, isLanguage);
		Collections.addAll(this.languageCode, languageCode);
		Collections.addAll(this.promptText, promptText);
		Collections.addAll(this.tooltip, tooltip);
		Collections.addAll(this.calculation, calculation);
		Collections.addAll(this.ruleDefinition, ruleDefinition);
		Collections.addAll(this.maxChar, maxChar);
		Collections.addAll(this.minChar, minChar);
		Collections.addAll(this.in2Type, in2Type);
	}

	/**
	 * Gives an instance whose lists are all empty, so every getter returns a zero-length array
	 * rather than null until the setters fill it.
	 */
	public FieldDefinitionsBulk()
	{
		init();
	}
	
	/**
	 * Both constructors share this so that no list field is ever null. A new list added to the
	 * class needs its ArrayList created here, or its getter and setter will throw
	 * NullPointerException.
	 */
	private void init()
	{
		this.name = new ArrayList<String>();
		this.fieldType = new ArrayList<String>();
		this.isMandatorySelectionField = new ArrayList<Boolean>();
		this.isPrimaryKey = new ArrayList<Boolean>();
		this.selectionName = new ArrayList<String>();
		this.dataType = new ArrayList<String>();
		this.operands = new ArrayList<String>();
		this.enumerationValues = new ArrayList<String>();
		this.mvGroupName = new ArrayList<String>();
		this.svGroupName = new ArrayList<String>();
		this.inputAccess = new ArrayList<String>();
		this.isMandatory = new ArrayList<Boolean>();
		this.enumerationDescriptions = new ArrayList<String>();
		this.fieldValue = new ArrayList<String>();
		this.fieldNumber = new ArrayList<String>();
		this.fieldEnrichment = new ArrayList<String>();
		this.isLanguage = new ArrayList<String>();
		this.languageCode = new ArrayList<String>();
		this.promptText = new ArrayList<String>();
		this.tooltip = new ArrayList<String>();
		this.calculation = new ArrayList<String>();
		this.ruleDefinition = new ArrayList<String>();
		this.maxChar = new ArrayList<String>();
		this.minChar = new ArrayList<String>();
		this.in2Type = new ArrayList<String>();
	}
	
	/**
	 * Each getter copies its list into a fresh array sized to the list, so editing the returned
	 * array changes nothing here. With three names stored, for example, this returns a new String
	 * array of length 3.
	 */
	public String[] getName()
	{
		return this.name.toArray(new String[0]);
	}
	public String[] getFieldType()
	{
		return this.fieldType.toArray(new String[0]);
	}
	/**
	 * Elements come back as Boolean objects and may be null if a null was passed in, so unboxing
	 * them to boolean can throw.
	 */
	public Boolean[] getIsMandatorySelectionField()
	{
		return this.isMandatorySelectionField.toArray(new Boolean[0]);
	}
	public Boolean[] getIsPrimaryKey()
	{
		return this.isPrimaryKey.toArray(new Boolean[0]);
	}
	public String[] getSelectionName()
	{
		return this.selectionName.toArray(new String[0]);
	}
	public String[] getDataType()
	{
		return this.dataType.toArray(new String[0]);
	}
	public String[] getOperands()
	{
		return this.operands.toArray(new String[0]);
	}
	public String[] getEnumerationValues()
	{
		return this.enumerationValues.toArray(new String[0]);
	}
	public String[] getMvGroupName()
	{
		return this.mvGroupName.toArray(new String[0]);
	}
	public String[] getSvGroupName()
	{
		return this.svGroupName.toArray(new String[0]);
	}
	public String[] getInputAccess()
	{
		return this.inputAccess.toArray(new String[0]);
	}
	public Boolean[] getIsMandatory()
	{
		return this.isMandatory.toArray(new Boolean[0]);
	}
	public String[] getEnumerationDescriptions()
	{
		return this.enumerationDescriptions.toArray(new String[0]);
	}
	public String[] getFieldValue()
	{
		return this.fieldValue.toArray(new String[0]);
	}
	public String[] getFieldNumber()
	{
		return this.fieldNumber.toArray(new String[0]);
	}
	public String[] getFieldEnrichment()
	{
		return this.fieldEnrichment.toArray(new String[0]);
	}
	/**
	 * Returns strings, unlike the three Boolean-valued lists, because isLanguage is declared as a
	 * String list.
	 */
	public String[] getIsLanguage()
	{
		return this.isLanguage.toArray(new String[0]);
	}
	public String[] getLanguageCode()
	{
		return this.languageCode.toArray(new String[0]);
	}
	public String[] getPromptText()
	{
		return this.promptText.toArray(new String[0]);
	}
	public String[] getTooltip()
	{
		return this.tooltip.toArray(new String[0]);
	}
	public String[] getCalculation()
	{
		return this.calculation.toArray(new String[0]);
	}
	public String[] getRuleDefinition()
	{
		return this.ruleDefinition.toArray(new String[0]);
	}
	public String[] getMaxChar()
	{
		return this.maxChar.toArray(new String[0]);
	}
	public String[] getMinChar()
	{
		return this.minChar.toArray(new String[0]);
	}
	public String[] getIn2Type()
	{
		return this.in2Type.toArray(new String[0]);
	}
	/**
	 * Each setter replaces the list's contents rather than the list itself: it clears the list,
	 * then copies in the new elements. Calling setName with a two-element array after three names
	 * were stored leaves exactly two.
	 */
	public void setName(String[] name)
	{
		// Clearing runs before the copy, so a null argument first empties the list and then throws
		// NullPointerException from Collections.addAll, leaving this list empty.
		this.name.clear();
		Collections.addAll(this.name, name);
	}
	public void setFieldType(String[] fieldType)
	{
		this.fieldType.clear();
		Collections.addAll(this.fieldType, fieldType);
	}
	public void setIsMandatorySelectionField(Boolean[] isMandatorySelectionField)
	{
		this.isMandatorySelectionField.clear();
		Collections.addAll(this.isMandatorySelectionField, isMandatorySelectionField);
	}
	public void setIsPrimaryKey(Boolean[] isPrimaryKey)
	{
		this.isPrimaryKey.clear();
		Collections.addAll(this.isPrimaryKey, isPrimaryKey);
	}
	public void setSelectionName(String[] selectionName)
	{
		this.selectionName.clear();
		Collections.addAll(this.selectionName, selectionName);
	}
	public void setDataType(String[] dataType)
	{
		this.dataType.clear();
		Collections.addAll(this.dataType, dataType);
	}
	public void setOperands(String[] operands)
	{
		this.operands.clear();
		Collections.addAll(this.operands, operands);
	}
	public void setEnumerationValues(String[] enumerationValues)
	{
		this.enumerationValues.clear();
		Collections.addAll(this.enumerationValues, enumerationValues);
	}
	public void setMvGroupName(String[] mvGroupName)
	{
		this.mvGroupName.clear();
		Collections.addAll(this.mvGroupName, mvGroupName);
	}
	public void setSvGroupName(String[] svGroupName)
	{
		this.svGroupName.clear();
		Collections.addAll(this.svGroupName, svGroupName);
	}
	public void setInputAccess(String[] inputAccess)
	{
		this.inputAccess.clear();
		Collections.addAll(this.inputAccess, inputAccess);
	}
	/**
	 * An empty array is accepted and simply leaves the list empty, so getIsMandatory then returns
	 * a zero-length array.
	 */
	public void setIsMandatory(Boolean[] isMandatory)
	{
		this.isMandatory.clear();
		Collections.addAll(this.isMandatory, isMandatory);
	}
	public void setEnumerationDescriptions(String[] enumerationDescriptions)
	{
		this.enumerationDescriptions.clear();
		Collections.addAll(this.enumerationDescriptions, enumerationDescriptions);
	}
	public void setFieldValue(String[] fieldValue)
	{
		this.fieldValue.clear();
		Collections.addAll(this.fieldValue, fieldValue);
	}
	public void setFieldNumber(String[] fieldNumber)
	{
		this.fieldNumber.clear();
		Collections.addAll(this.fieldNumber, fieldNumber);
	}
	public void setFieldEnrichment(String[] fieldEnrichment)
	{
		this.fieldEnrichment.clear();
		Collections.addAll(this.fieldEnrichment, fieldEnrichment);
	}
	public void setIsLanguage(String[] isLanguage)
	{
		this.isLanguage.clear();
		Collections.addAll(this.isLanguage, isLanguage);
	}
	public void setLanguageCode(String[] languageCode)
	{
		this.languageCode.clear();
		Collections.addAll(this.languageCode, languageCode);
	}
	public void setPromptText(String[] promptText)
	{
		this.promptText.clear();
		Collections.addAll(this.promptText, promptText);
	}
	public void setTooltip(String[] tooltip)
	{
		this.tooltip.clear();
		Collections.addAll(this.tooltip, tooltip);
	}
	public void setCalculation(String[] calculation)
	{
		this.calculation.clear();
		Collections.addAll(this.calculation, calculation);
	}
	public void setRuleDefinition(String[] ruleDefinition)
	{
		this.ruleDefinition.clear();
		Collections.addAll(this.ruleDefinition, ruleDefinition);
	}
	public void setMaxChar(String[] maxChar)
	{
		this.maxChar.clear();
		Collections.addAll(this.maxChar, maxChar);
	}
	public void setMinChar(String[] minChar)
	{
		this.minChar.clear();
		Collections.addAll(this.minChar, minChar);
	}
	/**
	 * Like every other setter, this touches only its own list. After setIn2Type with five entries,
	 * the other lists keep whatever lengths they had.
	 */
	public void setIn2Type(String[] in2Type)
	{
		this.in2Type.clear();
		Collections.addAll(this.in2Type, in2Type);
	}

}
