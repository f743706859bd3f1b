/*
 * Converts a record of 25 list-valued properties between a plain FieldDefinitionsBulk bean and
 * three positional container formats: jVar, jVarClient and JDynArray. Each property has a fixed
 * one-based position given by the *_INDEX constants. Reads pass the instance lists to a format
 * helper and then copy them into this converter or into a target bean. Writes push each list into
 * a fresh container at its position. List and array overloads build one converter per element
 * through dataToConverter or dataFromConverter and place the elements at one-based positions.
 * Overloads that would nest an object deeper than a format allows end in InvalidNestLevelException
 * via illegalNestLevel.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.fendenor.tafj.common.jVarFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One instance serves as the JVarObject, JVarClientObject and JDynObject for this record. Its own
 * lists act as the data holder for the no-argument to* methods and as scratch buffers for the
 * bean-based from* overloads. Instances are not shared between threads by anything shown, and
 * every method that reads into the lists mutates them.
 */
public class FieldDefinitionsBulkConverter implements JVarObject, JVarClientObject, JDynObject
{
	/**
	 * Positions are one-based and fixed, so the same index is used for reading and writing in all
	 * three formats. Changing a value here moves that property in every format at once and breaks
	 * data written with the old layout. The constants are instance fields, not static.
	 */
	final int NAME_INDEX = 1;
	final int FIELDTYPE_INDEX = 2;
	final int ISMANDATORYSELECTIONFIELD_INDEX = 3;
	/**
	 * The Boolean properties are isMandatorySelectionField, isPrimaryKey and isMandatory. They are
	 * read with getBooleanList rather than getStringList, so a new Boolean property needs both a
	 * Boolean list and the Boolean helper call in every from* method.
	 */
	final int ISPRIMARYKEY_INDEX = 4;
	final int SELECTIONNAME_INDEX = 5;
	final int DATATYPE_INDEX = 6;
	final int OPERANDS_INDEX = 7;
	final int ENUMERATIONVALUES_INDEX = 8;
	final int MVGROUPNAME_INDEX = 9;
	final int SVGROUPNAME_INDEX = 10;
	final int INPUTACCESS_INDEX = 11;
	final int ISMANDATORY_INDEX = 12;
	final int ENUMERATIONDESCRIPTIONS_INDEX = 13;
	final int FIELDVALUE_INDEX = 14;
	final int FIELDNUMBER_INDEX = 15;
	final int FIELDENRICHMENT_INDEX = 16;
	/**
	 * isLanguage is held as a String list and read with getStringList, unlike the three Boolean
	 * properties, so its values pass through unparsed.
	 */
	final int ISLANGUAGE_INDEX = 17;
	final int LANGUAGECODE_INDEX = 18;
	final int PROMPTTEXT_INDEX = 19;
	final int TOOLTIP_INDEX = 20;
	final int CALCULATION_INDEX = 21;
	final int RULEDEFINITION_INDEX = 22;
	final int MAXCHAR_INDEX = 23;
	final int MINCHAR_INDEX = 24;
	/**
	 * Highest position in use. A property added after this needs its own index, list field, init
	 * entry, getter, setter and a line in every from*, to* and data* method, or the formats fall
	 * out of step.
	 */
	final int IN2TYPE_INDEX = 25;

	/**
	 * Every list is created in init() and never left null by the code shown. Getters and setters
	 * work on these lists in place rather than replacing them.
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
	 * Starts with all 25 lists empty. The get(...) factories return an instance built this way
	 * when given null, and the list and array overloads use it as a fresh target for each element.
	 */
	public FieldDefinitionsBulkConverter(){
		init();
	}
	/**
	 * Replaces every list with a new empty ArrayList instead of clearing the old one. A list
	 * obtained earlier by a helper call is therefore no longer the one this converter holds. The
	 * constructors call it before reading, and the bean-based from* overloads call it so that
	 * leftovers from an earlier read do not leak into the next bean.
	 */
	private void init(){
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
	 * init() must run before fromJVar, because fromJVar hands the list fields to the helper and
	 * they would otherwise still be null.
	 */
	public FieldDefinitionsBulkConverter(jVar jv) throws InvalidNestLevelException
	{
		init();
		this.fromJVar(jv);
	}

	/**
	 * Same order as the jVar constructor: the lists are created first, then filled from the
	 * client-side value.
	 */
	public FieldDefinitionsBulkConverter(jVarClient jv) throws InvalidNestLevelException
	{
		init();
		this.fromJVarClient(jv);
	}

	/**
	 * The get(JDynArray) factory uses this constructor for any non-null array, so every JDynArray
	 * element read through the list helpers passes through fromJDyn(JDynArray).
	 */
	public FieldDefinitionsBulkConverter(JDynArray jd) throws InvalidNestLevelException
	{
		init();
		this.fromJDyn(jd);
	}

	/**
	 * toArray(new String[0]) allocates a new array sized to the list. Changing the returned array
	 * does not change this converter. An empty list yields a zero-length array, never null.
	 */
	public String[] getName()
	{
		return name.toArray(new String[0]);
	}

	public String[] getFieldType()
	{
		return fieldType.toArray(new String[0]);
	}

	/**
	 * Returns boxed Booleans, so an element can be null if a null was stored through the setter or
	 * the helper put one in the list.
	 */
	public Boolean[] getIsMandatorySelectionField()
	{
		return isMandatorySelectionField.toArray(new Boolean[0]);
	}

	public Boolean[] getIsPrimaryKey()
	{
		return isPrimaryKey.toArray(new Boolean[0]);
	}

	public String[] getSelectionName()
	{
		return selectionName.toArray(new String[0]);
	}

	public String[] getDataType()
	{
		return dataType.toArray(new String[0]);
	}

	public String[] getOperands()
	{
		return operands.toArray(new String[0]);
	}

	public String[] getEnumerationValues()
	{
		return enumerationValues.toArray(new String[0]);
	}

	public String[] getMvGroupName()
	{
		return mvGroupName.toArray(new String[0]);
	}

	public String[] getSvGroupName()
	{
		return svGroupName.toArray(new String[0]);
	}

	public String[] getInputAccess()
	{
		return inputAccess.toArray(new String[0]);
	}

	public Boolean[] getIsMandatory()
	{
		return isMandatory.toArray(new Boolean[0]);
	}

	public String[] getEnumerationDescriptions()
	{
		return enumerationDescriptions.toArray(new String[0]);
	}

	public String[] getFieldValue()
	{
		return fieldValue.toArray(new String[0]);
	}

	public String[] getFieldNumber()
	{
		return fieldNumber.toArray(new String[0]);
	}

	public String[] getFieldEnrichment()
	{
		return fieldEnrichment.toArray(new String[0]);
	}

	/**
	 * Returned as strings because the property is stored as a String list. Callers that need a
	 * boolean must interpret the text themselves.
	 */
	public String[] getIsLanguage()
	{
		return isLanguage.toArray(new String[0]);
	}

	public String[] getLanguageCode()
	{
		return languageCode.toArray(new String[0]);
	}

	public String[] getPromptText()
	{
		return promptText.toArray(new String[0]);
	}

	public String[] getTooltip()
	{
		return tooltip.toArray(new String[0]);
	}

	public String[] getCalculation()
	{
		return calculation.toArray(new String[0]);
	}

	public String[] getRuleDefinition()
	{
		return ruleDefinition.toArray(new String[0]);
	}

	public String[] getMaxChar()
	{
		return maxChar.toArray(new String[0]);
	}

	public String[] getMinChar()
	{
		return minChar.toArray(new String[0]);
	}

	public String[] getIn2Type()
	{
		return in2Type.toArray(new String[0]);
	}

	/**
	 * Clears first, then adds the array's elements in order, keeping duplicates and null elements.
	 * A null array makes Collections.addAll throw NullPointerException after the clear has already
	 * emptied the list. The array is copied element by element, so later changes to it do not
	 * affect this converter.
	 */
	public void setName(String[] newName)
	{
		name.clear();
		Collections.addAll(name, newName);
	}

	public void setFieldType(String[] newFieldType)
	{
		fieldType.clear();
		Collections.addAll(fieldType, newFieldType);
	}

	/**
	 * Same clear-then-add rule as the String setters. Example: passing {true, null, false} leaves
	 * a three-element list with a null in the middle, which toJVar and the other writers then pass
	 * on unchanged.
	 */
	public void setIsMandatorySelectionField(Boolean[] newIsMandatorySelectionField)
	{
		isMandatorySelectionField.clear();
		Collections.addAll(isMandatorySelectionField, newIsMandatorySelectionField);
	}

	public void setIsPrimaryKey(Boolean[] newIsPrimaryKey)
	{
		isPrimaryKey.clear();
		Collections.addAll(isPrimaryKey, newIsPrimaryKey);
	}

	public void setSelectionName(String[] newSelectionName)
	{
		selectionName.clear();
		Collections.addAll(selectionName, newSelectionName);
	}

	public void setDataType(String[] newDataType)
	{
		dataType.clear();
		Collections.addAll(dataType, newDataType);
	}

	public void setOperands(String[] newOperands)
	{
		operands.clear();
		Collections.addAll(operands, newOperands);
	}

	public void setEnumerationValues(String[] newEnumerationValues)
	{
		enumerationValues.clear();
		Collections.addAll(enumerationValues, newEnumerationValues);
	}

	public void setMvGroupName(String[] newMvGroupName)
	{
		mvGroupName.clear();
		Collections.addAll(mvGroupName, newMvGroupName);
	}

	public void setSvGroupName(String[] newSvGroupName)
	{
		svGroupName.clear();
		Collections.addAll(svGroupName, newSvGroupName);
	}

	public void setInputAccess(String[] newInputAccess)
	{
		inputAccess.clear();
		Collections.addAll(inputAccess, newInputAccess);
	}

	public void setIsMandatory(Boolean[] newIsMandatory)
	{
		isMandatory.clear();
		Collections.addAll(isMandatory, newIsMandatory);
	}

	public void setEnumerationDescriptions(String[] newEnumerationDescriptions)
	{
		enumerationDescriptions.clear();
		Collections.addAll(enumerationDescriptions, newEnumerationDescriptions);
	}

	public void setFieldValue(String[] newFieldValue)
	{
		fieldValue.clear();
		Collections.addAll(fieldValue, newFieldValue);
	}

	public void setFieldNumber(String[] newFieldNumber)
	{
		fieldNumber.clear();
		Collections.addAll(fieldNumber, newFieldNumber);
	}

	public void setFieldEnrichment(String[] newFieldEnrichment)
	{
		fieldEnrichment.clear();
		Collections.addAll(fieldEnrichment, newFieldEnrichment);
	}

	public void setIsLanguage(String[] newIsLanguage)
	{
		isLanguage.clear();
		Collections.addAll(isLanguage, newIsLanguage);
	}

	public void setLanguageCode(String[] newLanguageCode)
	{
		languageCode.clear();
		Collections.addAll(languageCode, newLanguageCode);
	}

	public void setPromptText(String[] newPromptText)
	{
		promptText.clear();
		Collections.addAll(promptText, newPromptText);
	}

	public void setTooltip(String[] newTooltip)
	{
		tooltip.clear();
		Collections.addAll(tooltip, newTooltip);
	}

	public void setCalculation(String[] newCalculation)
	{
		calculation.clear();
		Collections.addAll(calculation, newCalculation);
	}

	public void setRuleDefinition(String[] newRuleDefinition)
	{
		ruleDefinition.clear();
		Collections.addAll(ruleDefinition, newRuleDefinition);
	}

	public void setMaxChar(String[] newMaxChar)
	{
		maxChar.clear();
		Collections.addAll(maxChar, newMaxChar);
	}

	public void setMinChar(String[] newMinChar)
	{
		minChar.clear();
		Collections.addAll(minChar, newMinChar);
	}

	public void setIn2Type(String[] newIn2Type)
	{
		in2Type.clear();
		Collections.addAll(in2Type, newIn2Type);
	}

	/**
	 * Copies all 25 properties from the bean into target through target's setters, so each target
	 * list is cleared and refilled. It works only on its arguments and never touches this
	 * instance's lists. If a bean getter returns null, the matching setter throws after clearing
	 * that list, and the later properties are left as they were.
	 */
	public void dataToConverter( FieldDefinitionsBulk source, FieldDefinitionsBulkConverter target) throws InvalidNestLevelException
	{
		target.setName(source.getName());
		target.setFieldType(source.getFieldType());
		target.setIsMandatorySelectionField(source.getIsMandatorySelectionField());
		target.setIsPrimaryKey(source.getIsPrimaryKey());
		target.setSelectionName(source.getSelectionName());
		target.setDataType(source.getDataType());
		target.setOperands(source.getOperands());
		target.setEnumerationValues(source.getEnumerationValues());
		target.setMvGroupName(source.getMvGroupName());
		target.setSvGroupName(source.getSvGroupName());
		target.setInputAccess(source.getInputAccess());
		target.setIsMandatory(source.getIsMandatory());
		target.setEnumerationDescriptions(source.getEnumerationDescriptions());
		target.setFieldValue(source.getFieldValue());
		target.setFieldNumber(source.getFieldNumber());
		target.setFieldEnrichment(source.getFieldEnrichment());
		target.setIsLanguage(source.getIsLanguage());
		target.setLanguageCode(source.getLanguageCode());
		target.setPromptText(source.getPromptText());
		target.setTooltip(source.getTooltip());
		target.setCalculation(source.getCalculation());
		target.setRuleDefinition(source.getRuleDefinition());
		target.setMaxChar(source.getMaxChar());
		target.setMinChar(source.getMinChar());
		target.setIn2Type(source.getIn2Type());
	}

	/**
	 * Reverse of dataToConverter. The converter's getters hand the bean fresh arrays, so the bean
	 * shares no list or array with source. The bean setters' own rules decide what null or empty
	 * arrays do there.
	 */
	public void dataFromConverter( FieldDefinitionsBulkConverter source, FieldDefinitionsBulk target) throws InvalidNestLevelException
	{
		target.setName(source.getName());
		target.setFieldType(source.getFieldType());
		target.setIsMandatorySelectionField(source.getIsMandatorySelectionField());
		target.setIsPrimaryKey(source.getIsPrimaryKey());
		target.setSelectionName(source.getSelectionName());
		target.setDataType(source.getDataType());
		target.setOperands(source.getOperands());
		target.setEnumerationValues(source.getEnumerationValues());
		target.setMvGroupName(source.getMvGroupName());
		target.setSvGroupName(source.getSvGroupName());
		target.setInputAccess(source.getInputAccess());
		target.setIsMandatory(source.getIsMandatory());
		target.setEnumerationDescriptions(source.getEnumerationDescriptions());
		target.setFieldValue(source.getFieldValue());
		target.setFieldNumber(source.getFieldNumber());
		target.setFieldEnrichment(source.getFieldEnrichment());
		target.setIsLanguage(source.getIsLanguage());
		target.setLanguageCode(source.getLanguageCode());
		target.setPromptText(source.getPromptText());
		target.setTooltip(source.getTooltip());
		target.setCalculation(source.getCalculation());
		target.setRuleDefinition(source.getRuleDefinition());
		target.setMaxChar(source.getMaxChar());
		target.setMinChar(source.getMinChar());
		target.setIn2Type(source.getIn2Type());
	}

	/**
	 * Appends to targetList without clearing it, so existing entries stay in front. Calling twice
	 * with the same source doubles the output. Each element gets its own new converter, so
	 * converters never share lists.
	 */
	public void dataListToConverterList( List<FieldDefinitionsBulk> sourceList, List<FieldDefinitionsBulkConverter> targetList) throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceList.size(); i++) {
			FieldDefinitionsBulkConverter fieldDefinitionsBulkConverter = new FieldDefinitionsBulkConverter();
			dataToConverter(sourceList.get(i), fieldDefinitionsBulkConverter);
			targetList.add(fieldDefinitionsBulkConverter);
		}
	}

	/**
	 * Appends one new FieldDefinitionsBulk per converter in source order. An empty source list
	 * leaves targetList unchanged.
	 */
	public void dataListFromConverterList( List<FieldDefinitionsBulkConverter> sourceList, List<FieldDefinitionsBulk> targetList) throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceList.size(); i++) {
			FieldDefinitionsBulk fieldDefinitionsBulk = new FieldDefinitionsBulk();
			dataFromConverter(sourceList.get(i), fieldDefinitionsBulk);
			targetList.add(fieldDefinitionsBulk);
		}
	}

	/**
	 * Writes targetArray[i] for every i below sourceArray.length, so targetArray must be at least
	 * that long or an ArrayIndexOutOfBoundsException is thrown part way through. Slots past the
	 * source length keep their old values.
	 */
	public void dataArrayToConverterArray(FieldDefinitionsBulk[] sourceArray, FieldDefinitionsBulkConverter[] targetArray) throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceArray.length; i++) {
			FieldDefinitionsBulkConverter fieldDefinitionsBulkConverter = new FieldDefinitionsBulkConverter();
			dataToConverter(sourceArray[i], fieldDefinitionsBulkConverter);
			targetArray[i] = fieldDefinitionsBulkConverter;
		}
	}

	/**
	 * Same length rule as dataArrayToConverterArray. A null converter slot in sourceArray makes
	 * dataFromConverter throw when it calls the first getter.
	 */
	public void dataArrayFromConverterArray(FieldDefinitionsBulkConverter[] sourceArray, FieldDefinitionsBulk[] targetArray) throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceArray.length; i++) {
			FieldDefinitionsBulk fieldDefinitionsBulk = new FieldDefinitionsBulk();
			dataFromConverter(sourceArray[i], fieldDefinitionsBulk);
			targetArray[i] = fieldDefinitionsBulk;
		}
	}

	/**
	 * Fills this converter's own lists from jv. Unlike the bean-based overloads it does not call
	 * init(), so the lists go to the helper with whatever they already hold. Through the
	 * constructor they start empty.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jvarUtils = new JVarUtils();

		// The helper receives the live list field and fills it. The value sits at position
		// NAME_INDEX of jv.
		jvarUtils.getStringList(jv, NAME_INDEX, name);
		// Round-trips the list through its setter. The toArray copy is taken before setName clears
		// the list, so the contents survive. Example: a filled list of ["A","B"] becomes array
		// {"A","B"}, then is cleared and refilled as ["A","B"].
		setName(name.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDTYPE_INDEX, fieldType);
		setFieldType(fieldType.toArray( new String[0]));

		// Boolean properties go through getBooleanList, so the helper decides how stored text
		// becomes a Boolean.
		jvarUtils.getBooleanList(jv, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		setIsMandatorySelectionField(isMandatorySelectionField.toArray( new Boolean[0]));

		jvarUtils.getBooleanList(jv, ISPRIMARYKEY_INDEX, isPrimaryKey);
		setIsPrimaryKey(isPrimaryKey.toArray( new Boolean[0]));

		jvarUtils.getStringList(jv, SELECTIONNAME_INDEX, selectionName);
		setSelectionName(selectionName.toArray( new String[0]));

		jvarUtils.getStringList(jv, DATATYPE_INDEX, dataType);
		setDataType(dataType.toArray( new String[0]));

		jvarUtils.getStringList(jv, OPERANDS_INDEX, operands);
		setOperands(operands.toArray( new String[0]));

		jvarUtils.getStringList(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
		setEnumerationValues(enumerationValues.toArray( new String[0]));

		jvarUtils.getStringList(jv, MVGROUPNAME_INDEX, mvGroupName);
		setMvGroupName(mvGroupName.toArray( new String[0]));

		jvarUtils.getStringList(jv, SVGROUPNAME_INDEX, svGroupName);
		setSvGroupName(svGroupName.toArray( new String[0]));

		jvarUtils.getStringList(jv, INPUTACCESS_INDEX, inputAccess);
		setInputAccess(inputAccess.toArray( new String[0]));

		jvarUtils.getBooleanList(jv, ISMANDATORY_INDEX, isMandatory);
		setIsMandatory(isMandatory.toArray( new Boolean[0]));

		jvarUtils.getStringList(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		setEnumerationDescriptions(enumerationDescriptions.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDVALUE_INDEX, fieldValue);
		setFieldValue(fieldValue.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDNUMBER_INDEX, fieldNumber);
		setFieldNumber(fieldNumber.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDENRICHMENT_INDEX, fieldEnrichment);
		setFieldEnrichment(fieldEnrichment.toArray( new String[0]));

		// isLanguage is read as plain strings even though its name reads like a flag.
		jvarUtils.getStringList(jv, ISLANGUAGE_INDEX, isLanguage);
		setIsLanguage(isLanguage.toArray( new String[0]));

		jvarUtils.getStringList(jv, LANGUAGECODE_INDEX, languageCode);
		setLanguageCode(languageCode.toArray( new String[0]));

		jvarUtils.getStringList(jv, PROMPTTEXT_INDEX, promptText);
		setPromptText(promptText.toArray( new String[0]));

		jvarUtils.getStringList(jv, TOOLTIP_INDEX, tooltip);
		setTooltip(tooltip.toArray( new String[0]));

		jvarUtils.getStringList(jv, CALCULATION_INDEX, calculation);
		setCalculation(calculation.toArray( new String[0]));

		jvarUtils.getStringList(jv, RULEDEFINITION_INDEX, ruleDefinition);
		setRuleDefinition(ruleDefinition.toArray( new String[0]));

		jvarUtils.getStringList(jv, MAXCHAR_INDEX, maxChar);
		setMaxChar(maxChar.toArray( new String[0]));

		jvarUtils.getStringList(jv, MINCHAR_INDEX, minChar);
		setMinChar(minChar.toArray( new String[0]));

		// The last of the 25 reads. Every position from 1 to 25 is visited exactly once, in index
		// order.
		jvarUtils.getStringList(jv, IN2TYPE_INDEX, in2Type);
		setIn2Type(in2Type.toArray( new String[0]));
	}

	/**
	 * Decodes jv into the given bean instead of into this converter. The lists still serve as
	 * buffers, so after the call this converter holds the same values that were passed to the
	 * bean.
	 */
	public void fromJVar(FieldDefinitionsBulk fieldDefinitionsBulk, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jvarUtils = new JVarUtils();
		// Resets the buffers so that values from an earlier call cannot reach this bean. Without
		// it the helper would get lists that may still hold the previous record's entries.
		init();

		// Filled from position NAME_INDEX at the top level of jv. The fieldNum overload below
		// reads the same property one level down.
		jvarUtils.getStringList(jv, NAME_INDEX, name);
		// The bean receives a new array copied from the buffer, so later reads into this converter
		// do not change it.
		fieldDefinitionsBulk.setName(name.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDTYPE_INDEX, fieldType);
		fieldDefinitionsBulk.setFieldType(fieldType.toArray( new String[0]));

		jvarUtils.getBooleanList(jv, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		fieldDefinitionsBulk.setIsMandatorySelectionField(isMandatorySelectionField.toArray( new Boolean[0]));

		jvarUtils.getBooleanList(jv, ISPRIMARYKEY_INDEX, isPrimaryKey);
		fieldDefinitionsBulk.setIsPrimaryKey(isPrimaryKey.toArray( new Boolean[0]));

		jvarUtils.getStringList(jv, SELECTIONNAME_INDEX, selectionName);
		fieldDefinitionsBulk.setSelectionName(selectionName.toArray( new String[0]));

		jvarUtils.getStringList(jv, DATATYPE_INDEX, dataType);
		fieldDefinitionsBulk.setDataType(dataType.toArray( new String[0]));

		jvarUtils.getStringList(jv, OPERANDS_INDEX, operands);
		fieldDefinitionsBulk.setOperands(operands.toArray( new String[0]));

		jvarUtils.getStringList(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
		fieldDefinitionsBulk.setEnumerationValues(enumerationValues.toArray( new String[0]));

		jvarUtils.getStringList(jv, MVGROUPNAME_INDEX, mvGroupName);
		fieldDefinitionsBulk.setMvGroupName(mvGroupName.toArray( new String[0]));

		jvarUtils.getStringList(jv, SVGROUPNAME_INDEX, svGroupName);
		fieldDefinitionsBulk.setSvGroupName(svGroupName.toArray( new String[0]));

		jvarUtils.getStringList(jv, INPUTACCESS_INDEX, inputAccess);
		fieldDefinitionsBulk.setInputAccess(inputAccess.toArray( new String[0]));

		jvarUtils.getBooleanList(jv, ISMANDATORY_INDEX, isMandatory);
		fieldDefinitionsBulk.setIsMandatory(isMandatory.toArray( new Boolean[0]));

		jvarUtils.getStringList(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		fieldDefinitionsBulk.setEnumerationDescriptions(enumerationDescriptions.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDVALUE_INDEX, fieldValue);
		fieldDefinitionsBulk.setFieldValue(fieldValue.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDNUMBER_INDEX, fieldNumber);
		fieldDefinitionsBulk.setFieldNumber(fieldNumber.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDENRICHMENT_INDEX, fieldEnrichment);
		fieldDefinitionsBulk.setFieldEnrichment(fieldEnrichment.toArray( new String[0]));

		jvarUtils.getStringList(jv, ISLANGUAGE_INDEX, isLanguage);
		fieldDefinitionsBulk.setIsLanguage(isLanguage.toArray( new String[0]));

		jvarUtils.getStringList(jv, LANGUAGECODE_INDEX, languageCode);
		fieldDefinitionsBulk.setLanguageCode(languageCode.toArray( new String[0]));

		jvarUtils.getStringList(jv, PROMPTTEXT_INDEX, promptText);
		fieldDefinitionsBulk.setPromptText(promptText.toArray( new String[0]));

		jvarUtils.getStringList(jv, TOOLTIP_INDEX, tooltip);
		fieldDefinitionsBulk.setTooltip(tooltip.toArray( new String[0]));

		jvarUtils.getStringList(jv, CALCULATION_INDEX, calculation);
		fieldDefinitionsBulk.setCalculation(calculation.toArray( new String[0]));

		jvarUtils.getStringList(jv, RULEDEFINITION_INDEX, ruleDefinition);
		fieldDefinitionsBulk.setRuleDefinition(ruleDefinition.toArray( new String[0]));

		jvarUtils.getStringList(jv, MAXCHAR_INDEX, maxChar);
		fieldDefinitionsBulk.setMaxChar(maxChar.toArray( new String[0]));

		jvarUtils.getStringList(jv, MINCHAR_INDEX, minChar);
		fieldDefinitionsBulk.setMinChar(minChar.toArray( new String[0]));

		jvarUtils.getStringList(jv, IN2TYPE_INDEX, in2Type);
		fieldDefinitionsBulk.setIn2Type(in2Type.toArray( new String[0]));
	}

	/**
	 * Reads a record stored inside field fieldNum of jv. Each property is addressed by fieldNum
	 * together with its own index as the next level down. Example: with fieldNum 3, name comes
	 * from position 3 then NAME_INDEX, i.e. 3/1, and in2Type from 3/25.
	 */
	public void fromJVar(FieldDefinitionsBulk fieldDefinitionsBulk, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jvarUtils = new JVarUtils();
		init();

		// Same buffer-then-copy pattern as the two-argument overload, with fieldNum passed as the
		// outer position.
		jvarUtils.getStringList(jv, fieldNum, NAME_INDEX, name);
		fieldDefinitionsBulk.setName(name.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, FIELDTYPE_INDEX, fieldType);
		fieldDefinitionsBulk.setFieldType(fieldType.toArray( new String[0]));

		jvarUtils.getBooleanList(jv, fieldNum, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		fieldDefinitionsBulk.setIsMandatorySelectionField(isMandatorySelectionField.toArray( new Boolean[0]));

		jvarUtils.getBooleanList(jv, fieldNum, ISPRIMARYKEY_INDEX, isPrimaryKey);
		fieldDefinitionsBulk.setIsPrimaryKey(isPrimaryKey.toArray( new Boolean[0]));

		jvarUtils.getStringList(jv, fieldNum, SELECTIONNAME_INDEX, selectionName);
		fieldDefinitionsBulk.setSelectionName(selectionName.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, DATATYPE_INDEX, dataType);
		fieldDefinitionsBulk.setDataType(dataType.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, OPERANDS_INDEX, operands);
		fieldDefinitionsBulk.setOperands(operands.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, ENUMERATIONVALUES_INDEX, enumerationValues);
		fieldDefinitionsBulk.setEnumerationValues(enumerationValues.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, MVGROUPNAME_INDEX, mvGroupName);
		fieldDefinitionsBulk.setMvGroupName(mvGroupName.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, SVGROUPNAME_INDEX, svGroupName);
		fieldDefinitionsBulk.setSvGroupName(svGroupName.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, INPUTACCESS_INDEX, inputAccess);
		fieldDefinitionsBulk.setInputAccess(inputAccess.toArray( new String[0]));

		jvarUtils.getBooleanList(jv, fieldNum, ISMANDATORY_INDEX, isMandatory);
		fieldDefinitionsBulk.setIsMandatory(isMandatory.toArray( new Boolean[0]));

		jvarUtils.getStringList(jv, fieldNum, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		fieldDefinitionsBulk.setEnumerationDescriptions(enumerationDescriptions.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, FIELDVALUE_INDEX, fieldValue);
		fieldDefinitionsBulk.setFieldValue(fieldValue.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, FIELDNUMBER_INDEX, fieldNumber);
		fieldDefinitionsBulk.setFieldNumber(fieldNumber.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, FIELDENRICHMENT_INDEX, fieldEnrichment);
		fieldDefinitionsBulk.setFieldEnrichment(fieldEnrichment.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, ISLANGUAGE_INDEX, isLanguage);
		fieldDefinitionsBulk.setIsLanguage(isLanguage.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, LANGUAGECODE_INDEX, languageCode);
		fieldDefinitionsBulk.setLanguageCode(languageCode.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, PROMPTTEXT_INDEX, promptText);
		fieldDefinitionsBulk.setPromptText(promptText.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, TOOLTIP_INDEX, tooltip);
		fieldDefinitionsBulk.setTooltip(tooltip.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, CALCULATION_INDEX, calculation);
		fieldDefinitionsBulk.setCalculation(calculation.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, RULEDEFINITION_INDEX, ruleDefinition);
		fieldDefinitionsBulk.setRuleDefinition(ruleDefinition.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, MAXCHAR_INDEX, maxChar);
		fieldDefinitionsBulk.setMaxChar(maxChar.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, MINCHAR_INDEX, minChar);
		fieldDefinitionsBulk.setMinChar(minChar.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, IN2TYPE_INDEX, in2Type);
		fieldDefinitionsBulk.setIn2Type(in2Type.toArray( new String[0]));
	}

	/**
	 * Placing a whole record at one sub-value position would need a further level for its list
	 * properties, so this overload never reads. It always throws, and the bean is left untouched.
	 */
	public void fromJVar(FieldDefinitionsBulk fieldDefinitionsBulk, jVar jv, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		JVarUtils jvarUtils = new JVarUtils();

		// The message names only the name property, but the exception is raised before any
		// property is read.
		illegalNestLevel("name of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Decodes jv as a sequence of records and appends them to the given list. Existing entries in
	 * the list are kept, because dataListFromConverterList only adds.
	 */
	public void fromJVar( List<FieldDefinitionsBulk> fieldDefinitionsBulkList, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jvarUtils = new JVarUtils();

		List<FieldDefinitionsBulkConverter> fieldDefinitionsBulkConverterList = new ArrayList<FieldDefinitionsBulkConverter>();
		// A new empty converter of this type is passed to the helper with the list to be filled.
		// Its get(jVar) method returns an empty converter for null and otherwise builds one from
		// the value.
		jvarUtils.getJVarObjectList(jv, fieldDefinitionsBulkConverterList, new FieldDefinitionsBulkConverter());
		// Converts each decoded converter into a new bean. The temporary converter list is then
		// dropped.
		dataListFromConverterList(fieldDefinitionsBulkConverterList, fieldDefinitionsBulkList);
	}

	/**
	 * As the previous overload, but the records are taken from within position valueNumber of jv
	 * rather than from its top level.
	 */
	public void fromJVar( List<FieldDefinitionsBulk> fieldDefinitionsBulkList, jVar jv, int valueNumber) throws InvalidNestLevelException
	{
		JVarUtils jvarUtils = new JVarUtils();

		List<FieldDefinitionsBulkConverter> fieldDefinitionsBulkConverterList = new ArrayList<FieldDefinitionsBulkConverter>();
		jvarUtils.getJVarObjectList(jv, valueNumber, fieldDefinitionsBulkConverterList, new FieldDefinitionsBulkConverter());
		dataListFromConverterList(fieldDefinitionsBulkConverterList, fieldDefinitionsBulkList);
	}

	/**
	 * Fills a caller-supplied bean array. The array must be at least as long as jv's attribute
	 * count, or dataArrayFromConverterArray throws ArrayIndexOutOfBoundsException part way through
	 * the copy.
	 */
	public void fromJVar(FieldDefinitionsBulk[] fieldDefinitionsBulkArray, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jvarUtils = new JVarUtils();

		// The converter array is sized to the number of attributes in jv, so there is one record
		// per attribute. Example: jv with 4 attributes gives a four-slot array, and the target
		// array needs at least 4 slots.
		FieldDefinitionsBulkConverter[] fieldDefinitionsBulkConverterArray = new FieldDefinitionsBulkConverter[jvarUtils.getNumberOfAttributes(jv)];
		jvarUtils.getJVarObjectArray(jv, fieldDefinitionsBulkConverterArray, new FieldDefinitionsBulkConverter());
		// Copies converter i into bean slot i. Target slots beyond the count keep their old
		// contents.
		dataArrayFromConverterArray(fieldDefinitionsBulkConverterArray, fieldDefinitionsBulkArray);
	}

	/**
	 * Same as the previous array overload, with the record count and the records taken from within
	 * position valueNumber of jv.
	 */
	public void fromJVar(FieldDefinitionsBulk[] fieldDefinitionsBulkArray, jVar jv, int valueNumber) throws InvalidNestLevelException
	{
		JVarUtils jvarUtils = new JVarUtils();

		// Sized by getNumberOfValues(jv, valueNumber), so the length depends on how many entries
		// sit under that position, not on the whole value.
		FieldDefinitionsBulkConverter[] fieldDefinitionsBulkConverterArray = new FieldDefinitionsBulkConverter[jvarUtils.getNumberOfValues(jv, valueNumber)];
		jvarUtils.getJVarObjectArray(jv, valueNumber, fieldDefinitionsBulkConverterArray, new FieldDefinitionsBulkConverter());
		dataArrayFromConverterArray(fieldDefinitionsBulkConverterArray, fieldDefinitionsBulkArray);
	}

	/**
	 * Writes this converter's own lists into a new jVar, one property per position. Lists are
	 * written as they are, so an empty list produces whatever the helper writes for no entries.
	 */
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils jvarUtils = new JVarUtils();
		// Each call starts from a new container from jVarFactory, so repeated calls do not build
		// on earlier output.
		jVar jv = jVarFactory.get();

		// Position NAME_INDEX receives the whole name list. The helper decides how list elements
		// are laid out beneath that position.
		jvarUtils.setValue(jv, NAME_INDEX, name);
		jvarUtils.setValue(jv, FIELDTYPE_INDEX, fieldType);
		jvarUtils.setValue(jv, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		jvarUtils.setValue(jv, ISPRIMARYKEY_INDEX, isPrimaryKey);
		jvarUtils.setValue(jv, SELECTIONNAME_INDEX, selectionName);
		jvarUtils.setValue(jv, DATATYPE_INDEX, dataType);
		jvarUtils.setValue(jv, OPERANDS_INDEX, operands);
		jvarUtils.setValue(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
		jvarUtils.setValue(jv, MVGROUPNAME_INDEX, mvGroupName);
		jvarUtils.setValue(jv, SVGROUPNAME_INDEX, svGroupName);
		jvarUtils.setValue(jv, INPUTACCESS_INDEX, inputAccess);
		jvarUtils.setValue(jv, ISMANDATORY_INDEX, isMandatory);
		jvarUtils.setValue(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		jvarUtils.setValue(jv, FIELDVALUE_INDEX, fieldValue);
		jvarUtils.setValue(jv, FIELDNUMBER_INDEX, fieldNumber);
		jvarUtils.setValue(jv, FIELDENRICHMENT_INDEX, fieldEnrichment);
		jvarUtils.setValue(jv, ISLANGUAGE_INDEX, isLanguage);
		jvarUtils.setValue(jv, LANGUAGECODE_INDEX, languageCode);
		jvarUtils.setValue(jv, PROMPTTEXT_INDEX, promptText);
		jvarUtils.setValue(jv, TOOLTIP_INDEX, tooltip);
		jvarUtils.setValue(jv, CALCULATION_INDEX, calculation);
		jvarUtils.setValue(jv, RULEDEFINITION_INDEX, ruleDefinition);
		jvarUtils.setValue(jv, MAXCHAR_INDEX, maxChar);
		jvarUtils.setValue(jv, MINCHAR_INDEX, minChar);
		jvarUtils.setValue(jv, IN2TYPE_INDEX, in2Type);

		return jv;
	}

	/**
	 * Encodes a bean directly without touching this converter's lists. A null array from any bean
	 * getter makes Arrays.asList throw NullPointerException, and the partially built jVar is then
	 * lost.
	 */
	public jVar toJVar( FieldDefinitionsBulk fieldDefinitionsBulk) throws InvalidNestLevelException
	{
		JVarUtils jvarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		// Arrays.asList wraps the bean's array without copying it. The wrapper lives only for this
		// call.
		jvarUtils.setValue(jv, NAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getName()));
		jvarUtils.setValue(jv, FIELDTYPE_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldType()));
		jvarUtils.setValue(jv, ISMANDATORYSELECTIONFIELD_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsMandatorySelectionField()));
		jvarUtils.setValue(jv, ISPRIMARYKEY_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsPrimaryKey()));
		jvarUtils.setValue(jv, SELECTIONNAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getSelectionName()));
		jvarUtils.setValue(jv, DATATYPE_INDEX, Arrays.asList(fieldDefinitionsBulk.getDataType()));
		jvarUtils.setValue(jv, OPERANDS_INDEX, Arrays.asList(fieldDefinitionsBulk.getOperands()));
		jvarUtils.setValue(jv, ENUMERATIONVALUES_INDEX, Arrays.asList(fieldDefinitionsBulk.getEnumerationValues()));
		jvarUtils.setValue(jv, MVGROUPNAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getMvGroupName()));
		jvarUtils.setValue(jv, SVGROUPNAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getSvGroupName()));
		jvarUtils.setValue(jv, INPUTACCESS_INDEX, Arrays.asList(fieldDefinitionsBulk.getInputAccess()));
		jvarUtils.setValue(jv, ISMANDATORY_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsMandatory()));
		jvarUtils.setValue(jv, ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(fieldDefinitionsBulk.getEnumerationDescriptions()));
		jvarUtils.setValue(jv, FIELDVALUE_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldValue()));
		jvarUtils.setValue(jv, FIELDNUMBER_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldNumber()));
		jvarUtils.setValue(jv, FIELDENRICHMENT_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldEnrichment()));
		jvarUtils.setValue(jv, ISLANGUAGE_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsLanguage()));
		jvarUtils.setValue(jv, LANGUAGECODE_INDEX, Arrays.asList(fieldDefinitionsBulk.getLanguageCode()));
		jvarUtils.setValue(jv, PROMPTTEXT_INDEX, Arrays.asList(fieldDefinitionsBulk.getPromptText()));
		jvarUtils.setValue(jv, TOOLTIP_INDEX, Arrays.asList(fieldDefinitionsBulk.getTooltip()));
		jvarUtils.setValue(jv, CALCULATION_INDEX, Arrays.asList(fieldDefinitionsBulk.getCalculation()));
		jvarUtils.setValue(jv, RULEDEFINITION_INDEX, Arrays.asList(fieldDefinitionsBulk.getRuleDefinition()));
		jvarUtils.setValue(jv, MAXCHAR_INDEX, Arrays.asList(fieldDefinitionsBulk.getMaxChar()));
		jvarUtils.setValue(jv, MINCHAR_INDEX, Arrays.asList(fieldDefinitionsBulk.getMinChar()));
		jvarUtils.setValue(jv, IN2TYPE_INDEX, Arrays.asList(fieldDefinitionsBulk.getIn2Type()));

		return jv;
	}

	/**
	 * Encodes a list of beans as consecutive one-based positions of a new jVar. An empty list
	 * returns an empty container.
	 */
	public jVar toJVar( List<FieldDefinitionsBulk> fieldDefinitionsBulkList) throws InvalidNestLevelException
	{
		JVarUtils jvarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// A fresh converter per element keeps one bean's values from mixing into the next.
		for (int i = 0; i < fieldDefinitionsBulkList.size(); i++){
			FieldDefinitionsBulkConverter fieldDefinitionsBulkConverter = new FieldDefinitionsBulkConverter();
			dataToConverter(fieldDefinitionsBulkList.get(i), fieldDefinitionsBulkConverter);
			// The position is i + 1 because the format counts from 1. Example: three beans go to
			// positions 1, 2 and 3, the layout that fromJVar(FieldDefinitionsBulk[], jVar) sizes
			// by attribute count.
			jvarUtils.setValue(jv, i + 1, fieldDefinitionsBulkConverter);
		}

		return jv;
	}

	/**
	 * Array form of the list encoder. Element i goes to position i + 1, and a null element makes
	 * dataToConverter throw at its first getter.
	 */
	public jVar toJVar( FieldDefinitionsBulk[] fieldDefinitionsBulkArray) throws InvalidNestLevelException
	{
		JVarUtils jvarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < fieldDefinitionsBulkArray.length; i++){
			FieldDefinitionsBulkConverter fieldDefinitionsBulkConverter = new FieldDefinitionsBulkConverter();
			dataToConverter(fieldDefinitionsBulkArray[i], fieldDefinitionsBulkConverter);
			jvarUtils.setValue(jv, i + 1, fieldDefinitionsBulkConverter);
		}

		return jv;
	}

	/**
	 * Factory used when instances of this type are built from nested jVar values. A null value
	 * yields an empty converter instead of an exception, so missing nested records decode as
	 * records with all 25 lists empty.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException
	{
		// Guards the constructor, which would otherwise pass null straight to fromJVar.
		if (jv == null)
		{
			return new FieldDefinitionsBulkConverter();
		}
		return new FieldDefinitionsBulkConverter(jv);
	}

	/**
	 * Client-side counterpart of fromJVar(jVar). It likewise skips init(), so the lists keep prior
	 * content when the helper receives them. Through the jVarClient constructor they start empty.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		// The helper comes from getInstance() rather than from new, unlike the jVar path, which
		// builds a fresh JVarUtils on each call.
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();

		jvarUtils.getStringList(jv, NAME_INDEX, name);
		setName(name.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDTYPE_INDEX, fieldType);
		setFieldType(fieldType.toArray( new String[0]));

		jvarUtils.getBooleanList(jv, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		setIsMandatorySelectionField(isMandatorySelectionField.toArray( new Boolean[0]));

		jvarUtils.getBooleanList(jv, ISPRIMARYKEY_INDEX, isPrimaryKey);
		setIsPrimaryKey(isPrimaryKey.toArray( new Boolean[0]));

		jvarUtils.getStringList(jv, SELECTIONNAME_INDEX, selectionName);
		setSelectionName(selectionName.toArray( new String[0]));

		jvarUtils.getStringList(jv, DATATYPE_INDEX, dataType);
		setDataType(dataType.toArray( new String[0]));

		jvarUtils.getStringList(jv, OPERANDS_INDEX, operands);
		setOperands(operands.toArray( new String[0]));

		jvarUtils.getStringList(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
		setEnumerationValues(enumerationValues.toArray( new String[0]));

		jvarUtils.getStringList(jv, MVGROUPNAME_INDEX, mvGroupName);
		setMvGroupName(mvGroupName.toArray( new String[0]));

		jvarUtils.getStringList(jv, SVGROUPNAME_INDEX, svGroupName);
		setSvGroupName(svGroupName.toArray( new String[0]));

		jvarUtils.getStringList(jv, INPUTACCESS_INDEX, inputAccess);
		setInputAccess(inputAccess.toArray( new String[0]));

		jvarUtils.getBooleanList(jv, ISMANDATORY_INDEX, isMandatory);
		setIsMandatory(isMandatory.toArray( new Boolean[0]));

		jvarUtils.getStringList(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		setEnumerationDescriptions(enumerationDescriptions.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDVALUE_INDEX, fieldValue);
		setFieldValue(fieldValue.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDNUMBER_INDEX, fieldNumber);
		setFieldNumber(fieldNumber.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDENRICHMENT_INDEX, fieldEnrichment);
		setFieldEnrichment(fieldEnrichment.toArray( new String[0]));

		jvarUtils.getStringList(jv, ISLANGUAGE_INDEX, isLanguage);
		setIsLanguage(isLanguage.toArray( new String[0]));

		jvarUtils.getStringList(jv, LANGUAGECODE_INDEX, languageCode);
		setLanguageCode(languageCode.toArray( new String[0]));

		jvarUtils.getStringList(jv, PROMPTTEXT_INDEX, promptText);
		setPromptText(promptText.toArray( new String[0]));

		jvarUtils.getStringList(jv, TOOLTIP_INDEX, tooltip);
		setTooltip(tooltip.toArray( new String[0]));

		jvarUtils.getStringList(jv, CALCULATION_INDEX, calculation);
		setCalculation(calculation.toArray( new String[0]));

		jvarUtils.getStringList(jv, RULEDEFINITION_INDEX, ruleDefinition);
		setRuleDefinition(ruleDefinition.toArray( new String[0]));

		jvarUtils.getStringList(jv, MAXCHAR_INDEX, maxChar);
		setMaxChar(maxChar.toArray( new String[0]));

		jvarUtils.getStringList(jv, MINCHAR_INDEX, minChar);
		setMinChar(minChar.toArray( new String[0]));

		jvarUtils.getStringList(jv, IN2TYPE_INDEX, in2Type);
		setIn2Type(in2Type.toArray( new String[0]));
	}

	/**
	 * Client-side counterpart of the bean-based fromJVar. It decodes into the bean and leaves the
	 * same values in this converter's lists.
	 */
	public void fromJVarClient(FieldDefinitionsBulk fieldDefinitionsBulk, jVarClient jv) throws InvalidNestLevelException
	{
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();
		// Resets the buffers before reading so that an earlier record cannot leak into this bean.
		init();

		jvarUtils.getStringList(jv, NAME_INDEX, name);
		fieldDefinitionsBulk.setName(name.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDTYPE_INDEX, fieldType);
		fieldDefinitionsBulk.setFieldType(fieldType.toArray( new String[0]));

		jvarUtils.getBooleanList(jv, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		fieldDefinitionsBulk.setIsMandatorySelectionField(isMandatorySelectionField.toArray( new Boolean[0]));

		jvarUtils.getBooleanList(jv, ISPRIMARYKEY_INDEX, isPrimaryKey);
		fieldDefinitionsBulk.setIsPrimaryKey(isPrimaryKey.toArray( new Boolean[0]));

		jvarUtils.getStringList(jv, SELECTIONNAME_INDEX, selectionName);
		fieldDefinitionsBulk.setSelectionName(selectionName.toArray( new String[0]));

		jvarUtils.getStringList(jv, DATATYPE_INDEX, dataType);
		fieldDefinitionsBulk.setDataType(dataType.toArray( new String[0]));

		jvarUtils.getStringList(jv, OPERANDS_INDEX, operands);
		fieldDefinitionsBulk.setOperands(operands.toArray( new String[0]));

		jvarUtils.getStringList(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
		fieldDefinitionsBulk.setEnumerationValues(enumerationValues.toArray( new String[0]));

		jvarUtils.getStringList(jv, MVGROUPNAME_INDEX, mvGroupName);
		fieldDefinitionsBulk.setMvGroupName(mvGroupName.toArray( new String[0]));

		jvarUtils.getStringList(jv, SVGROUPNAME_INDEX, svGroupName);
		fieldDefinitionsBulk.setSvGroupName(svGroupName.toArray( new String[0]));

		jvarUtils.getStringList(jv, INPUTACCESS_INDEX, inputAccess);
		fieldDefinitionsBulk.setInputAccess(inputAccess.toArray( new String[0]));

		jvarUtils.getBooleanList(jv, ISMANDATORY_INDEX, isMandatory);
		fieldDefinitionsBulk.setIsMandatory(isMandatory.toArray( new Boolean[0]));

		jvarUtils.getStringList(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		fieldDefinitionsBulk.setEnumerationDescriptions(enumerationDescriptions.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDVALUE_INDEX, fieldValue);
		fieldDefinitionsBulk.setFieldValue(fieldValue.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDNUMBER_INDEX, fieldNumber);
		fieldDefinitionsBulk.setFieldNumber(fieldNumber.toArray( new String[0]));

		jvarUtils.getStringList(jv, FIELDENRICHMENT_INDEX, fieldEnrichment);
		fieldDefinitionsBulk.setFieldEnrichment(fieldEnrichment.toArray( new String[0]));

		jvarUtils.getStringList(jv, ISLANGUAGE_INDEX, isLanguage);
		fieldDefinitionsBulk.setIsLanguage(isLanguage.toArray( new String[0]));

		jvarUtils.getStringList(jv, LANGUAGECODE_INDEX, languageCode);
		fieldDefinitionsBulk.setLanguageCode(languageCode.toArray( new String[0]));

		jvarUtils.getStringList(jv, PROMPTTEXT_INDEX, promptText);
		fieldDefinitionsBulk.setPromptText(promptText.toArray( new String[0]));

		jvarUtils.getStringList(jv, TOOLTIP_INDEX, tooltip);
		fieldDefinitionsBulk.setTooltip(tooltip.toArray( new String[0]));

		jvarUtils.getStringList(jv, CALCULATION_INDEX, calculation);
		fieldDefinitionsBulk.setCalculation(calculation.toArray( new String[0]));

		jvarUtils.getStringList(jv, RULEDEFINITION_INDEX, ruleDefinition);
		fieldDefinitionsBulk.setRuleDefinition(ruleDefinition.toArray( new String[0]));

		jvarUtils.getStringList(jv, MAXCHAR_INDEX, maxChar);
		fieldDefinitionsBulk.setMaxChar(maxChar.toArray( new String[0]));

		jvarUtils.getStringList(jv, MINCHAR_INDEX, minChar);
		fieldDefinitionsBulk.setMinChar(minChar.toArray( new String[0]));

		jvarUtils.getStringList(jv, IN2TYPE_INDEX, in2Type);
		fieldDefinitionsBulk.setIn2Type(in2Type.toArray( new String[0]));
	}

	/**
	 * Reads a record nested inside field fieldNum of the client value, with each property at
	 * fieldNum then its own index. Example: the isPrimaryKey property comes from fieldNum/4.
	 */
	public void fromJVarClient(FieldDefinitionsBulk fieldDefinitionsBulk, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();
		init();

		jvarUtils.getStringList(jv, fieldNum, NAME_INDEX, name);
		fieldDefinitionsBulk.setName(name.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, FIELDTYPE_INDEX, fieldType);
		fieldDefinitionsBulk.setFieldType(fieldType.toArray( new String[0]));

		jvarUtils.getBooleanList(jv, fieldNum, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		fieldDefinitionsBulk.setIsMandatorySelectionField(isMandatorySelectionField.toArray( new Boolean[0]));

		jvarUtils.getBooleanList(jv, fieldNum, ISPRIMARYKEY_INDEX, isPrimaryKey);
		fieldDefinitionsBulk.setIsPrimaryKey(isPrimaryKey.toArray( new Boolean[0]));

		jvarUtils.getStringList(jv, fieldNum, SELECTIONNAME_INDEX, selectionName);
		fieldDefinitionsBulk.setSelectionName(selectionName.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, DATATYPE_INDEX, dataType);
		fieldDefinitionsBulk.setDataType(dataType.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, OPERANDS_INDEX, operands);
		fieldDefinitionsBulk.setOperands(operands.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, ENUMERATIONVALUES_INDEX, enumerationValues);
		fieldDefinitionsBulk.setEnumerationValues(enumerationValues.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, MVGROUPNAME_INDEX, mvGroupName);
		fieldDefinitionsBulk.setMvGroupName(mvGroupName.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, SVGROUPNAME_INDEX, svGroupName);
		fieldDefinitionsBulk.setSvGroupName(svGroupName.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, INPUTACCESS_INDEX, inputAccess);
		fieldDefinitionsBulk.setInputAccess(inputAccess.toArray( new String[0]));

		jvarUtils.getBooleanList(jv, fieldNum, ISMANDATORY_INDEX, isMandatory);
		fieldDefinitionsBulk.setIsMandatory(isMandatory.toArray( new Boolean[0]));

		jvarUtils.getStringList(jv, fieldNum, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		fieldDefinitionsBulk.setEnumerationDescriptions(enumerationDescriptions.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, FIELDVALUE_INDEX, fieldValue);
		fieldDefinitionsBulk.setFieldValue(fieldValue.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, FIELDNUMBER_INDEX, fieldNumber);
		fieldDefinitionsBulk.setFieldNumber(fieldNumber.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, FIELDENRICHMENT_INDEX, fieldEnrichment);
		fieldDefinitionsBulk.setFieldEnrichment(fieldEnrichment.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, ISLANGUAGE_INDEX, isLanguage);
		fieldDefinitionsBulk.setIsLanguage(isLanguage.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, LANGUAGECODE_INDEX, languageCode);
		fieldDefinitionsBulk.setLanguageCode(languageCode.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, PROMPTTEXT_INDEX, promptText);
		fieldDefinitionsBulk.setPromptText(promptText.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, TOOLTIP_INDEX, tooltip);
		fieldDefinitionsBulk.setTooltip(tooltip.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, CALCULATION_INDEX, calculation);
		fieldDefinitionsBulk.setCalculation(calculation.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, RULEDEFINITION_INDEX, ruleDefinition);
		fieldDefinitionsBulk.setRuleDefinition(ruleDefinition.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, MAXCHAR_INDEX, maxChar);
		fieldDefinitionsBulk.setMaxChar(maxChar.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, MINCHAR_INDEX, minChar);
		fieldDefinitionsBulk.setMinChar(minChar.toArray( new String[0]));

		jvarUtils.getStringList(jv, fieldNum, IN2TYPE_INDEX, in2Type);
		fieldDefinitionsBulk.setIn2Type(in2Type.toArray( new String[0]));
	}

	/**
	 * Always throws and never reads, because a record cannot sit at a single sub-value position.
	 * Unlike the jVar version it creates no helper before throwing.
	 */
	public void fromJVarClient(FieldDefinitionsBulk fieldDefinitionsBulk, jVarClient jv, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		illegalNestLevel("name of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Decodes a sequence of records from the client value and appends them to the list without
	 * removing existing entries.
	 */
	public void fromJVarClient( List<FieldDefinitionsBulk> fieldDefinitionsBulkList, jVarClient jv) throws InvalidNestLevelException
	{
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();

		List<FieldDefinitionsBulkConverter> fieldDefinitionsBulkConverterList = new ArrayList<FieldDefinitionsBulkConverter>();
		jvarUtils.getJVarObjectList(jv, fieldDefinitionsBulkConverterList, new FieldDefinitionsBulkConverter());
		dataListFromConverterList(fieldDefinitionsBulkConverterList, fieldDefinitionsBulkList);
	}

	/**
	 * Takes the records from within position valueNumber of the client value instead of from its
	 * top level.
	 */
	public void fromJVarClient( List<FieldDefinitionsBulk> fieldDefinitionsBulkList, jVarClient jv, int valueNumber) throws InvalidNestLevelException
	{
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();

		List<FieldDefinitionsBulkConverter> fieldDefinitionsBulkConverterList = new ArrayList<FieldDefinitionsBulkConverter>();
		jvarUtils.getJVarObjectList(jv, valueNumber, fieldDefinitionsBulkConverterList, new FieldDefinitionsBulkConverter());
		dataListFromConverterList(fieldDefinitionsBulkConverterList, fieldDefinitionsBulkList);
	}

	/**
	 * The target array must hold at least as many slots as the client value has attributes.
	 * Otherwise the copy throws ArrayIndexOutOfBoundsException after filling the earlier slots.
	 */
	public void fromJVarClient(FieldDefinitionsBulk[] fieldDefinitionsBulkArray, jVarClient jv) throws InvalidNestLevelException
	{
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();

		// One converter slot per attribute. Example: 2 attributes give 2 records, written into
		// target slots 0 and 1.
		FieldDefinitionsBulkConverter[] fieldDefinitionsBulkConverterArray = new FieldDefinitionsBulkConverter[jvarUtils.getNumberOfAttributes(jv)];
		jvarUtils.getJVarObjectArray(jv, fieldDefinitionsBulkConverterArray, new FieldDefinitionsBulkConverter());
		dataArrayFromConverterArray(fieldDefinitionsBulkConverterArray, fieldDefinitionsBulkArray);
	}

	/**
	 * Sized by the number of entries under valueNumber, and the target array must be at least that
	 * long.
	 */
	public void fromJVarClient(FieldDefinitionsBulk[] fieldDefinitionsBulkArray, jVarClient jv, int valueNumber) throws InvalidNestLevelException
	{
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();

		FieldDefinitionsBulkConverter[] fieldDefinitionsBulkConverterArray = new FieldDefinitionsBulkConverter[jvarUtils.getNumberOfValues(jv, valueNumber)];
		jvarUtils.getJVarObjectArray(jv, valueNumber, fieldDefinitionsBulkConverterArray, new FieldDefinitionsBulkConverter());
		dataArrayFromConverterArray(fieldDefinitionsBulkConverterArray, fieldDefinitionsBulkArray);
	}

	/**
	 * Writes this converter's lists into a new jVarClient at their fixed positions. getInstance()
	 * is called again for each property rather than once per call.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();

		// Each list goes to the position of its constant, so the positions match the ones
		// fromJVarClient reads from.
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, name);
		JVarClientUtils.getInstance().setValue(jv, FIELDTYPE_INDEX, fieldType);
		JVarClientUtils.getInstance().setValue(jv, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		JVarClientUtils.getInstance().setValue(jv, ISPRIMARYKEY_INDEX, isPrimaryKey);
		JVarClientUtils.getInstance().setValue(jv, SELECTIONNAME_INDEX, selectionName);
		JVarClientUtils.getInstance().setValue(jv, DATATYPE_INDEX, dataType);
		JVarClientUtils.getInstance().setValue(jv, OPERANDS_INDEX, operands);
		JVarClientUtils.getInstance().setValue(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
		JVarClientUtils.getInstance().setValue(jv, MVGROUPNAME_INDEX, mvGroupName);
		JVarClientUtils.getInstance().setValue(jv, SVGROUPNAME_INDEX, svGroupName);
		JVarClientUtils.getInstance().setValue(jv, INPUTACCESS_INDEX, inputAccess);
		JVarClientUtils.getInstance().setValue(jv, ISMANDATORY_INDEX, isMandatory);
		JVarClientUtils.getInstance().setValue(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		JVarClientUtils.getInstance().setValue(jv, FIELDVALUE_INDEX, fieldValue);
		JVarClientUtils.getInstance().setValue(jv, FIELDNUMBER_INDEX, fieldNumber);
		JVarClientUtils.getInstance().setValue(jv, FIELDENRICHMENT_INDEX, fieldEnrichment);
		JVarClientUtils.getInstance().setValue(jv, ISLANGUAGE_INDEX, isLanguage);
		JVarClientUtils.getInstance().setValue(jv, LANGUAGECODE_INDEX, languageCode);
		JVarClientUtils.getInstance().setValue(jv, PROMPTTEXT_INDEX, promptText);
		JVarClientUtils.getInstance().setValue(jv, TOOLTIP_INDEX, tooltip);
		JVarClientUtils.getInstance().setValue(jv, CALCULATION_INDEX, calculation);
		JVarClientUtils.getInstance().setValue(jv, RULEDEFINITION_INDEX, ruleDefinition);
		JVarClientUtils.getInstance().setValue(jv, MAXCHAR_INDEX, maxChar);
		JVarClientUtils.getInstance().setValue(jv, MINCHAR_INDEX, minChar);
		JVarClientUtils.getInstance().setValue(jv, IN2TYPE_INDEX, in2Type);

		return jv;
	}

	/**
	 * Encodes a bean without using this converter's lists. Any null array from the bean makes
	 * Arrays.asList throw NullPointerException before the container is returned.
	 */
	public jVarClient toJVarClient( FieldDefinitionsBulk fieldDefinitionsBulk) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getName()));
		JVarClientUtils.getInstance().setValue(jv, FIELDTYPE_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldType()));
		JVarClientUtils.getInstance().setValue(jv, ISMANDATORYSELECTIONFIELD_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsMandatorySelectionField()));
		JVarClientUtils.getInstance().setValue(jv, ISPRIMARYKEY_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsPrimaryKey()));
		JVarClientUtils.getInstance().setValue(jv, SELECTIONNAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getSelectionName()));
		JVarClientUtils.getInstance().setValue(jv, DATATYPE_INDEX, Arrays.asList(fieldDefinitionsBulk.getDataType()));
		JVarClientUtils.getInstance().setValue(jv, OPERANDS_INDEX, Arrays.asList(fieldDefinitionsBulk.getOperands()));
		JVarClientUtils.getInstance().setValue(jv, ENUMERATIONVALUES_INDEX, Arrays.asList(fieldDefinitionsBulk.getEnumerationValues()));
		JVarClientUtils.getInstance().setValue(jv, MVGROUPNAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getMvGroupName()));
		JVarClientUtils.getInstance().setValue(jv, SVGROUPNAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getSvGroupName()));
		JVarClientUtils.getInstance().setValue(jv, INPUTACCESS_INDEX, Arrays.asList(fieldDefinitionsBulk.getInputAccess()));
		JVarClientUtils.getInstance().setValue(jv, ISMANDATORY_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsMandatory()));
		JVarClientUtils.getInstance().setValue(jv, ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(fieldDefinitionsBulk.getEnumerationDescriptions()));
		JVarClientUtils.getInstance().setValue(jv, FIELDVALUE_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldValue()));
		JVarClientUtils.getInstance().setValue(jv, FIELDNUMBER_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldNumber()));
		JVarClientUtils.getInstance().setValue(jv, FIELDENRICHMENT_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldEnrichment()));
		JVarClientUtils.getInstance().setValue(jv, ISLANGUAGE_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsLanguage()));
		JVarClientUtils.getInstance().setValue(jv, LANGUAGECODE_INDEX, Arrays.asList(fieldDefinitionsBulk.getLanguageCode()));
		JVarClientUtils.getInstance().setValue(jv, PROMPTTEXT_INDEX, Arrays.asList(fieldDefinitionsBulk.getPromptText()));
		JVarClientUtils.getInstance().setValue(jv, TOOLTIP_INDEX, Arrays.asList(fieldDefinitionsBulk.getTooltip()));
		JVarClientUtils.getInstance().setValue(jv, CALCULATION_INDEX, Arrays.asList(fieldDefinitionsBulk.getCalculation()));
		JVarClientUtils.getInstance().setValue(jv, RULEDEFINITION_INDEX, Arrays.asList(fieldDefinitionsBulk.getRuleDefinition()));
		JVarClientUtils.getInstance().setValue(jv, MAXCHAR_INDEX, Arrays.asList(fieldDefinitionsBulk.getMaxChar()));
		JVarClientUtils.getInstance().setValue(jv, MINCHAR_INDEX, Arrays.asList(fieldDefinitionsBulk.getMinChar()));
		JVarClientUtils.getInstance().setValue(jv, IN2TYPE_INDEX, Arrays.asList(fieldDefinitionsBulk.getIn2Type()));

		return jv;
	}

	/**
	 * List form. Each bean becomes a converter placed at position i + 1, so an empty list returns
	 * an empty container.
	 */
	public jVarClient toJVarClient( List<FieldDefinitionsBulk> fieldDefinitionsBulkList) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < fieldDefinitionsBulkList.size(); i++){
			FieldDefinitionsBulkConverter fieldDefinitionsBulkConverter = new FieldDefinitionsBulkConverter();
			dataToConverter(fieldDefinitionsBulkList.get(i), fieldDefinitionsBulkConverter);
			// The one-based offset matches the array readers, which size their arrays by attribute
			// count. Example: bean 0 at position 1 is later read back into slot 0.
			JVarClientUtils.getInstance().setValue(jv, i + 1, fieldDefinitionsBulkConverter);
		}

		return jv;
	}

	/**
	 * Array form of the client list encoder, with the same one-based placement and the same
	 * failure on a null element.
	 */
	public jVarClient toJVarClient( FieldDefinitionsBulk[] fieldDefinitionsBulkArray) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < fieldDefinitionsBulkArray.length; i++){
			FieldDefinitionsBulkConverter fieldDefinitionsBulkConverter = new FieldDefinitionsBulkConverter();
			dataToConverter(fieldDefinitionsBulkArray[i], fieldDefinitionsBulkConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, fieldDefinitionsBulkConverter);
		}

		return jv;
	}

	/**
	 * A null client value yields an empty converter instead of reaching fromJVarClient with null.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	{
		if (jv == null)
		{
			return new FieldDefinitionsBulkConverter();
		}
		return new FieldDefinitionsBulkConverter(jv);
	}

	/**
	 * Same flow as fromJVar(jVar), reading the JDynArray through JDynUtils. Without a prior init()
	 * the lists keep any earlier content when handed to the helper.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
	{
		JDynUtils jdynUtils = JDynUtils.getInstance();

		jdynUtils.getStringList(jd, NAME_INDEX, name);
		setName(name.toArray( new String[0]));

		jdynUtils.getStringList(jd, FIELDTYPE_INDEX, fieldType);
		setFieldType(fieldType.toArray( new String[0]));

		jdynUtils.getBooleanList(jd, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		setIsMandatorySelectionField(isMandatorySelectionField.toArray( new Boolean[0]));

		jdynUtils.getBooleanList(jd, ISPRIMARYKEY_INDEX, isPrimaryKey);
		setIsPrimaryKey(isPrimaryKey.toArray( new Boolean[0]));

		jdynUtils.getStringList(jd, SELECTIONNAME_INDEX, selectionName);
		setSelectionName(selectionName.toArray( new String[0]));

		jdynUtils.getStringList(jd, DATATYPE_INDEX, dataType);
		setDataType(dataType.toArray( new String[0]));

		jdynUtils.getStringList(jd, OPERANDS_INDEX, operands);
		setOperands(operands.toArray( new String[0]));

		jdynUtils.getStringList(jd, ENUMERATIONVALUES_INDEX, enumerationValues);
		setEnumerationValues(enumerationValues.toArray( new String[0]));

		jdynUtils.getStringList(jd, MVGROUPNAME_INDEX, mvGroupName);
		setMvGroupName(mvGroupName.toArray( new String[0]));

		jdynUtils.getStringList(jd, SVGROUPNAME_INDEX, svGroupName);
		setSvGroupName(svGroupName.toArray( new String[0]));

		jdynUtils.getStringList(jd, INPUTACCESS_INDEX, inputAccess);
		setInputAccess(inputAccess.toArray( new String[0]));

		jdynUtils.getBooleanList(jd, ISMANDATORY_INDEX, isMandatory);
		setIsMandatory(isMandatory.toArray( new Boolean[0]));

		jdynUtils.getStringList(jd, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		setEnumerationDescriptions(enumerationDescriptions.toArray( new String[0]));

		jdynUtils.getStringList(jd, FIELDVALUE_INDEX, fieldValue);
		setFieldValue(fieldValue.toArray( new String[0]));

		jdynUtils.getStringList(jd, FIELDNUMBER_INDEX, fieldNumber);
		setFieldNumber(fieldNumber.toArray( new String[0]));

		jdynUtils.getStringList(jd, FIELDENRICHMENT_INDEX, fieldEnrichment);
		setFieldEnrichment(fieldEnrichment.toArray( new String[0]));

		jdynUtils.getStringList(jd, ISLANGUAGE_INDEX, isLanguage);
		setIsLanguage(isLanguage.toArray( new String[0]));

		jdynUtils.getStringList(jd, LANGUAGECODE_INDEX, languageCode);
		setLanguageCode(languageCode.toArray( new String[0]));

		jdynUtils.getStringList(jd, PROMPTTEXT_INDEX, promptText);
		setPromptText(promptText.toArray( new String[0]));

		jdynUtils.getStringList(jd, TOOLTIP_INDEX, tooltip);
		setTooltip(tooltip.toArray( new String[0]));

		jdynUtils.getStringList(jd, CALCULATION_INDEX, calculation);
		setCalculation(calculation.toArray( new String[0]));

		jdynUtils.getStringList(jd, RULEDEFINITION_INDEX, ruleDefinition);
		setRuleDefinition(ruleDefinition.toArray( new String[0]));

		jdynUtils.getStringList(jd, MAXCHAR_INDEX, maxChar);
		setMaxChar(maxChar.toArray( new String[0]));

		jdynUtils.getStringList(jd, MINCHAR_INDEX, minChar);
		setMinChar(minChar.toArray( new String[0]));

		jdynUtils.getStringList(jd, IN2TYPE_INDEX, in2Type);
		setIn2Type(in2Type.toArray( new String[0]));
	}

	/**
	 * Decodes a JDynArray into the given bean, leaving the same values in this converter's
	 * buffers.
	 */
	public void fromJDyn(FieldDefinitionsBulk fieldDefinitionsBulk, JDynArray jd) throws InvalidNestLevelException
	{
		JDynUtils jdynUtils = JDynUtils.getInstance();
		// Fresh buffers for each call, as in the jVar and client versions.
		init();

		jdynUtils.getStringList(jd, NAME_INDEX, name);
		fieldDefinitionsBulk.setName(name.toArray( new String[0]));

		jdynUtils.getStringList(jd, FIELDTYPE_INDEX, fieldType);
		fieldDefinitionsBulk.setFieldType(fieldType.toArray( new String[0]));

		jdynUtils.getBooleanList(jd, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		fieldDefinitionsBulk.setIsMandatorySelectionField(isMandatorySelectionField.toArray( new Boolean[0]));

		jdynUtils.getBooleanList(jd, ISPRIMARYKEY_INDEX, isPrimaryKey);
		fieldDefinitionsBulk.setIsPrimaryKey(isPrimaryKey.toArray( new Boolean[0]));

		jdynUtils.getStringList(jd, SELECTIONNAME_INDEX, selectionName);
		fieldDefinitionsBulk.setSelectionName(selectionName.toArray( new String[0]));

		jdynUtils.getStringList(jd, DATATYPE_INDEX, dataType);
		fieldDefinitionsBulk.setDataType(dataType.toArray( new String[0]));

		jdynUtils.getStringList(jd, OPERANDS_INDEX, operands);
		fieldDefinitionsBulk.setOperands(operands.toArray( new String[0]));

		jdynUtils.getStringList(jd, ENUMERATIONVALUES_INDEX, enumerationValues);
		fieldDefinitionsBulk.setEnumerationValues(enumerationValues.toArray( new String[0]));

		jdynUtils.getStringList(jd, MVGROUPNAME_INDEX, mvGroupName);
		fieldDefinitionsBulk.setMvGroupName(mvGroupName.toArray( new String[0]));

		jdynUtils.getStringList(jd, SVGROUPNAME_INDEX, svGroupName);
		fieldDefinitionsBulk.setSvGroupName(svGroupName.toArray( new String[0]));

		jdynUtils.getStringList(jd, INPUTACCESS_INDEX, inputAccess);
		fieldDefinitionsBulk.setInputAccess(inputAccess.toArray( new String[0]));

		jdynUtils.getBooleanList(jd, ISMANDATORY_INDEX, isMandatory);
		fieldDefinitionsBulk.setIsMandatory(isMandatory.toArray( new Boolean[0]));

		jdynUtils.getStringList(jd, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		fieldDefinitionsBulk.setEnumerationDescriptions(enumerationDescriptions.toArray( new String[0]));

		jdynUtils.getStringList(jd, FIELDVALUE_INDEX, fieldValue);
		fieldDefinitionsBulk.setFieldValue(fieldValue.toArray( new String[0]));

		jdynUtils.getStringList(jd, FIELDNUMBER_INDEX, fieldNumber);
		fieldDefinitionsBulk.setFieldNumber(fieldNumber.toArray( new String[0]));

		jdynUtils.getStringList(jd, FIELDENRICHMENT_INDEX, fieldEnrichment);
		fieldDefinitionsBulk.setFieldEnrichment(fieldEnrichment.toArray( new String[0]));

		jdynUtils.getStringList(jd, ISLANGUAGE_INDEX, isLanguage);
		fieldDefinitionsBulk.setIsLanguage(isLanguage.toArray( new String[0]));

		jdynUtils.getStringList(jd, LANGUAGECODE_INDEX, languageCode);
		fieldDefinitionsBulk.setLanguageCode(languageCode.toArray( new String[0]));

		jdynUtils.getStringList(jd, PROMPTTEXT_INDEX, promptText);
		fieldDefinitionsBulk.setPromptText(promptText.toArray( new String[0]));

		jdynUtils.getStringList(jd, TOOLTIP_INDEX, tooltip);
		fieldDefinitionsBulk.setTooltip(tooltip.toArray( new String[0]));

		jdynUtils.getStringList(jd, CALCULATION_INDEX, calculation);
		fieldDefinitionsBulk.setCalculation(calculation.toArray( new String[0]));

		jdynUtils.getStringList(jd, RULEDEFINITION_INDEX, ruleDefinition);
		fieldDefinitionsBulk.setRuleDefinition(ruleDefinition.toArray( new String[0]));

		jdynUtils.getStringList(jd, MAXCHAR_INDEX, maxChar);
		fieldDefinitionsBulk.setMaxChar(maxChar.toArray( new String[0]));

		jdynUtils.getStringList(jd, MINCHAR_INDEX, minChar);
		fieldDefinitionsBulk.setMinChar(minChar.toArray( new String[0]));

		jdynUtils.getStringList(jd, IN2TYPE_INDEX, in2Type);
		fieldDefinitionsBulk.setIn2Type(in2Type.toArray( new String[0]));
	}

	/**
	 * Reads a record stored within field fieldNum of the JDynArray, with each property at fieldNum
	 * then its index. This is the layout toJDyn(bean, jd, fieldNumber) writes, so the two
	 * round-trip. Example: a bean written with fieldNumber 2 has its name at 2/1.
	 */
	public void fromJDyn(FieldDefinitionsBulk fieldDefinitionsBulk, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		JDynUtils jdynUtils = JDynUtils.getInstance();
		init();

		jdynUtils.getStringList(jd, fieldNum, NAME_INDEX, name);
		fieldDefinitionsBulk.setName(name.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, FIELDTYPE_INDEX, fieldType);
		fieldDefinitionsBulk.setFieldType(fieldType.toArray( new String[0]));

		jdynUtils.getBooleanList(jd, fieldNum, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		fieldDefinitionsBulk.setIsMandatorySelectionField(isMandatorySelectionField.toArray( new Boolean[0]));

		jdynUtils.getBooleanList(jd, fieldNum, ISPRIMARYKEY_INDEX, isPrimaryKey);
		fieldDefinitionsBulk.setIsPrimaryKey(isPrimaryKey.toArray( new Boolean[0]));

		jdynUtils.getStringList(jd, fieldNum, SELECTIONNAME_INDEX, selectionName);
		fieldDefinitionsBulk.setSelectionName(selectionName.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, DATATYPE_INDEX, dataType);
		fieldDefinitionsBulk.setDataType(dataType.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, OPERANDS_INDEX, operands);
		fieldDefinitionsBulk.setOperands(operands.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, ENUMERATIONVALUES_INDEX, enumerationValues);
		fieldDefinitionsBulk.setEnumerationValues(enumerationValues.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, MVGROUPNAME_INDEX, mvGroupName);
		fieldDefinitionsBulk.setMvGroupName(mvGroupName.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, SVGROUPNAME_INDEX, svGroupName);
		fieldDefinitionsBulk.setSvGroupName(svGroupName.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, INPUTACCESS_INDEX, inputAccess);
		fieldDefinitionsBulk.setInputAccess(inputAccess.toArray( new String[0]));

		jdynUtils.getBooleanList(jd, fieldNum, ISMANDATORY_INDEX, isMandatory);
		fieldDefinitionsBulk.setIsMandatory(isMandatory.toArray( new Boolean[0]));

		jdynUtils.getStringList(jd, fieldNum, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		fieldDefinitionsBulk.setEnumerationDescriptions(enumerationDescriptions.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, FIELDVALUE_INDEX, fieldValue);
		fieldDefinitionsBulk.setFieldValue(fieldValue.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, FIELDNUMBER_INDEX, fieldNumber);
		fieldDefinitionsBulk.setFieldNumber(fieldNumber.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, FIELDENRICHMENT_INDEX, fieldEnrichment);
		fieldDefinitionsBulk.setFieldEnrichment(fieldEnrichment.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, ISLANGUAGE_INDEX, isLanguage);
		fieldDefinitionsBulk.setIsLanguage(isLanguage.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, LANGUAGECODE_INDEX, languageCode);
		fieldDefinitionsBulk.setLanguageCode(languageCode.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, PROMPTTEXT_INDEX, promptText);
		fieldDefinitionsBulk.setPromptText(promptText.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, TOOLTIP_INDEX, tooltip);
		fieldDefinitionsBulk.setTooltip(tooltip.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, CALCULATION_INDEX, calculation);
		fieldDefinitionsBulk.setCalculation(calculation.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, RULEDEFINITION_INDEX, ruleDefinition);
		fieldDefinitionsBulk.setRuleDefinition(ruleDefinition.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, MAXCHAR_INDEX, maxChar);
		fieldDefinitionsBulk.setMaxChar(maxChar.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, MINCHAR_INDEX, minChar);
		fieldDefinitionsBulk.setMinChar(minChar.toArray( new String[0]));

		jdynUtils.getStringList(jd, fieldNum, IN2TYPE_INDEX, in2Type);
		fieldDefinitionsBulk.setIn2Type(in2Type.toArray( new String[0]));
	}

	/**
	 * Always throws. A record would need more levels than a single sub-value position provides, so
	 * the bean is left untouched.
	 */
	public void fromJDyn(FieldDefinitionsBulk fieldDefinitionsBulk, JDynArray jd, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Decodes a sequence of records from the JDynArray and appends them to the list, keeping
	 * existing entries.
	 */
	public void fromJDyn( List<FieldDefinitionsBulk> fieldDefinitionsBulkList, JDynArray jd) throws InvalidNestLevelException
	{
		JDynUtils jdynUtils = JDynUtils.getInstance();

		List<FieldDefinitionsBulkConverter> fieldDefinitionsBulkConverterList = new ArrayList<FieldDefinitionsBulkConverter>();
		jdynUtils.getJDynObjectList(jd, fieldDefinitionsBulkConverterList, new FieldDefinitionsBulkConverter());
		dataListFromConverterList(fieldDefinitionsBulkConverterList, fieldDefinitionsBulkList);
	}

	/**
	 * Reads the records from within field fieldNumber. This is the counterpart of toJDyn(List, jd,
	 * fieldNumber), which writes them there with setJDynObjectList.
	 */
	public void fromJDyn( List<FieldDefinitionsBulk> fieldDefinitionsBulkList, JDynArray jd, int fieldNumber) throws InvalidNestLevelException
	{
		JDynUtils jdynUtils = JDynUtils.getInstance();

		List<FieldDefinitionsBulkConverter> fieldDefinitionsBulkConverterList = new ArrayList<FieldDefinitionsBulkConverter>();
		jdynUtils.getJDynObjectList(jd, fieldNumber, fieldDefinitionsBulkConverterList, new FieldDefinitionsBulkConverter());
		dataListFromConverterList(fieldDefinitionsBulkConverterList, fieldDefinitionsBulkList);
	}

	/**
	 * Passes both positions to the helper. Whether records can be found that deep is the helper's
	 * decision, since this class cannot write a non-empty list there.
	 */
	public void fromJDyn( List<FieldDefinitionsBulk> fieldDefinitionsBulkList, JDynArray jd, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		JDynUtils jdynUtils = JDynUtils.getInstance();

		List<FieldDefinitionsBulkConverter> fieldDefinitionsBulkConverterList = new ArrayList<FieldDefinitionsBulkConverter>();
		jdynUtils.getJDynObjectList(jd, fieldNumber, valueNumber, fieldDefinitionsBulkConverterList, new FieldDefinitionsBulkConverter());
		dataListFromConverterList(fieldDefinitionsBulkConverterList, fieldDefinitionsBulkList);
	}

	/**
	 * The target array must be at least as long as the JDynArray's attribute count, or the copy
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void fromJDyn(FieldDefinitionsBulk[] fieldDefinitionsBulkArray, JDynArray jd) throws InvalidNestLevelException
	{
		JDynUtils jdynUtils = JDynUtils.getInstance();

		// The count comes from the JDynArray itself here, not from the helper as on the jVar
		// paths. Example: an array built by toJDyn(FieldDefinitionsBulk[]) from 3 beans has 3
		// attributes, so 3 slots are filled.
		FieldDefinitionsBulkConverter[] fieldDefinitionsBulkConverterArray = new FieldDefinitionsBulkConverter[jd.getNumberOfAttributes()];
		jdynUtils.getJDynObjectArray(jd, fieldDefinitionsBulkConverterArray, new FieldDefinitionsBulkConverter());
		dataArrayFromConverterArray(fieldDefinitionsBulkConverterArray, fieldDefinitionsBulkArray);
	}

	/**
	 * Sized by the number of values in field fieldNumber, and the target array must be at least
	 * that long.
	 */
	public void fromJDyn(FieldDefinitionsBulk[] fieldDefinitionsBulkArray, JDynArray jd, int fieldNumber) throws InvalidNestLevelException
	{
		JDynUtils jdynUtils = JDynUtils.getInstance();

		// One converter per value of field fieldNumber. The helper fills the slots in order from
		// the first value.
		FieldDefinitionsBulkConverter[] fieldDefinitionsBulkConverterArray = new FieldDefinitionsBulkConverter[jd.getNumberOfValues(fieldNumber)];
		jdynUtils.getJDynObjectArray(jd, fieldNumber, fieldDefinitionsBulkConverterArray, new FieldDefinitionsBulkConverter());
		dataArrayFromConverterArray(fieldDefinitionsBulkConverterArray, fieldDefinitionsBulkArray);
	}

	/**
	 * Works by sub-value count rather than through a helper. When the count at
	 * fieldNumber/valueNumber is 0 the loop never runs and the array is left as given. Otherwise
	 * the first pass reaches the four-argument fromJDyn, which always throws
	 * InvalidNestLevelException.
	 */
	public void fromJDyn(FieldDefinitionsBulk[] fieldDefinitionsBulkArray, JDynArray jd, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		// The loop counter starts at 1 to match one-based sub-value numbering. Slots are filled at
		// i - 1.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNumber, valueNumber); i++){
			FieldDefinitionsBulk fieldDefinitionsBulk = new FieldDefinitionsBulk();
			// The call passes the same fieldNumber and valueNumber on every pass and does not use
			// i.
			fromJDyn(fieldDefinitionsBulk, jd, fieldNumber, valueNumber);
			fieldDefinitionsBulkArray[i - 1] = fieldDefinitionsBulk;
		}
	}

	/**
	 * Writes this converter's own lists into a new JDynArray at their fixed positions. The result
	 * is what the get(JDynArray) path reads back through fromJDyn.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, NAME_INDEX, name);
		JDynUtils.getInstance().setValue(jd, FIELDTYPE_INDEX, fieldType);
		JDynUtils.getInstance().setValue(jd, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		JDynUtils.getInstance().setValue(jd, ISPRIMARYKEY_INDEX, isPrimaryKey);
		JDynUtils.getInstance().setValue(jd, SELECTIONNAME_INDEX, selectionName);
		JDynUtils.getInstance().setValue(jd, DATATYPE_INDEX, dataType);
		JDynUtils.getInstance().setValue(jd, OPERANDS_INDEX, operands);
		JDynUtils.getInstance().setValue(jd, ENUMERATIONVALUES_INDEX, enumerationValues);
		JDynUtils.getInstance().setValue(jd, MVGROUPNAME_INDEX, mvGroupName);
		JDynUtils.getInstance().setValue(jd, SVGROUPNAME_INDEX, svGroupName);
		JDynUtils.getInstance().setValue(jd, INPUTACCESS_INDEX, inputAccess);
		JDynUtils.getInstance().setValue(jd, ISMANDATORY_INDEX, isMandatory);
		JDynUtils.getInstance().setValue(jd, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		JDynUtils.getInstance().setValue(jd, FIELDVALUE_INDEX, fieldValue);
		JDynUtils.getInstance().setValue(jd, FIELDNUMBER_INDEX, fieldNumber);
		JDynUtils.getInstance().setValue(jd, FIELDENRICHMENT_INDEX, fieldEnrichment);
		JDynUtils.getInstance().setValue(jd, ISLANGUAGE_INDEX, isLanguage);
		JDynUtils.getInstance().setValue(jd, LANGUAGECODE_INDEX, languageCode);
		JDynUtils.getInstance().setValue(jd, PROMPTTEXT_INDEX, promptText);
		JDynUtils.getInstance().setValue(jd, TOOLTIP_INDEX, tooltip);
		JDynUtils.getInstance().setValue(jd, CALCULATION_INDEX, calculation);
		JDynUtils.getInstance().setValue(jd, RULEDEFINITION_INDEX, ruleDefinition);
		JDynUtils.getInstance().setValue(jd, MAXCHAR_INDEX, maxChar);
		JDynUtils.getInstance().setValue(jd, MINCHAR_INDEX, minChar);
		JDynUtils.getInstance().setValue(jd, IN2TYPE_INDEX, in2Type);

		return jd;
	}

	/**
	 * Encodes a bean as a standalone JDynArray with each property at its top-level position. A
	 * null array from any getter throws NullPointerException in Arrays.asList.
	 */
	public JDynArray toJDyn( FieldDefinitionsBulk fieldDefinitionsBulk) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, NAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getName()));
		JDynUtils.getInstance().setValue(jd, FIELDTYPE_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldType()));
		JDynUtils.getInstance().setValue(jd, ISMANDATORYSELECTIONFIELD_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsMandatorySelectionField()));
		JDynUtils.getInstance().setValue(jd, ISPRIMARYKEY_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsPrimaryKey()));
		JDynUtils.getInstance().setValue(jd, SELECTIONNAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getSelectionName()));
		JDynUtils.getInstance().setValue(jd, DATATYPE_INDEX, Arrays.asList(fieldDefinitionsBulk.getDataType()));
		JDynUtils.getInstance().setValue(jd, OPERANDS_INDEX, Arrays.asList(fieldDefinitionsBulk.getOperands()));
		JDynUtils.getInstance().setValue(jd, ENUMERATIONVALUES_INDEX, Arrays.asList(fieldDefinitionsBulk.getEnumerationValues()));
		JDynUtils.getInstance().setValue(jd, MVGROUPNAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getMvGroupName()));
		JDynUtils.getInstance().setValue(jd, SVGROUPNAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getSvGroupName()));
		JDynUtils.getInstance().setValue(jd, INPUTACCESS_INDEX, Arrays.asList(fieldDefinitionsBulk.getInputAccess()));
		JDynUtils.getInstance().setValue(jd, ISMANDATORY_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsMandatory()));
		JDynUtils.getInstance().setValue(jd, ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(fieldDefinitionsBulk.getEnumerationDescriptions()));
		JDynUtils.getInstance().setValue(jd, FIELDVALUE_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldValue()));
		JDynUtils.getInstance().setValue(jd, FIELDNUMBER_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldNumber()));
		JDynUtils.getInstance().setValue(jd, FIELDENRICHMENT_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldEnrichment()));
		JDynUtils.getInstance().setValue(jd, ISLANGUAGE_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsLanguage()));
		JDynUtils.getInstance().setValue(jd, LANGUAGECODE_INDEX, Arrays.asList(fieldDefinitionsBulk.getLanguageCode()));
		JDynUtils.getInstance().setValue(jd, PROMPTTEXT_INDEX, Arrays.asList(fieldDefinitionsBulk.getPromptText()));
		JDynUtils.getInstance().setValue(jd, TOOLTIP_INDEX, Arrays.asList(fieldDefinitionsBulk.getTooltip()));
		JDynUtils.getInstance().setValue(jd, CALCULATION_INDEX, Arrays.asList(fieldDefinitionsBulk.getCalculation()));
		JDynUtils.getInstance().setValue(jd, RULEDEFINITION_INDEX, Arrays.asList(fieldDefinitionsBulk.getRuleDefinition()));
		JDynUtils.getInstance().setValue(jd, MAXCHAR_INDEX, Arrays.asList(fieldDefinitionsBulk.getMaxChar()));
		JDynUtils.getInstance().setValue(jd, MINCHAR_INDEX, Arrays.asList(fieldDefinitionsBulk.getMinChar()));
		JDynUtils.getInstance().setValue(jd, IN2TYPE_INDEX, Arrays.asList(fieldDefinitionsBulk.getIn2Type()));

		return jd;
	}

	/**
	 * Writes a bean into an existing JDynArray under field fieldNumber, with each property one
	 * level down at its own index. Entries elsewhere in jd are not touched by this method. The
	 * array encoder uses it to place one bean per field.
	 */
	public void toJDyn( FieldDefinitionsBulk fieldDefinitionsBulk, JDynArray jd, int fieldNumber) throws InvalidNestLevelException
	{
		JDynUtils jdynUtils = JDynUtils.getInstance();

		// Position fieldNumber then NAME_INDEX. Example: fieldNumber 2 puts the name list at 2/1
		// and in2Type at 2/25, which is the layout fromJDyn(bean, jd, fieldNum) reads.
		jdynUtils.setValue(jd, fieldNumber, NAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getName()));
		jdynUtils.setValue(jd, fieldNumber, FIELDTYPE_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldType()));
		jdynUtils.setValue(jd, fieldNumber, ISMANDATORYSELECTIONFIELD_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsMandatorySelectionField()));
		jdynUtils.setValue(jd, fieldNumber, ISPRIMARYKEY_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsPrimaryKey()));
		jdynUtils.setValue(jd, fieldNumber, SELECTIONNAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getSelectionName()));
		jdynUtils.setValue(jd, fieldNumber, DATATYPE_INDEX, Arrays.asList(fieldDefinitionsBulk.getDataType()));
		jdynUtils.setValue(jd, fieldNumber, OPERANDS_INDEX, Arrays.asList(fieldDefinitionsBulk.getOperands()));
		jdynUtils.setValue(jd, fieldNumber, ENUMERATIONVALUES_INDEX, Arrays.asList(fieldDefinitionsBulk.getEnumerationValues()));
		jdynUtils.setValue(jd, fieldNumber, MVGROUPNAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getMvGroupName()));
		jdynUtils.setValue(jd, fieldNumber, SVGROUPNAME_INDEX, Arrays.asList(fieldDefinitionsBulk.getSvGroupName()));
		jdynUtils.setValue(jd, fieldNumber, INPUTACCESS_INDEX, Arrays.asList(fieldDefinitionsBulk.getInputAccess()));
		jdynUtils.setValue(jd, fieldNumber, ISMANDATORY_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsMandatory()));
		jdynUtils.setValue(jd, fieldNumber, ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(fieldDefinitionsBulk.getEnumerationDescriptions()));
		jdynUtils.setValue(jd, fieldNumber, FIELDVALUE_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldValue()));
		jdynUtils.setValue(jd, fieldNumber, FIELDNUMBER_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldNumber()));
		jdynUtils.setValue(jd, fieldNumber, FIELDENRICHMENT_INDEX, Arrays.asList(fieldDefinitionsBulk.getFieldEnrichment()));
		jdynUtils.setValue(jd, fieldNumber, ISLANGUAGE_INDEX, Arrays.asList(fieldDefinitionsBulk.getIsLanguage()));
		jdynUtils.setValue(jd, fieldNumber, LANGUAGECODE_INDEX, Arrays.asList(fieldDefinitionsBulk.getLanguageCode()));
		jdynUtils.setValue(jd, fieldNumber, PROMPTTEXT_INDEX, Arrays.asList(fieldDefinitionsBulk.getPromptText()));
		jdynUtils.setValue(jd, fieldNumber, TOOLTIP_INDEX, Arrays.asList(fieldDefinitionsBulk.getTooltip()));
		jdynUtils.setValue(jd, fieldNumber, CALCULATION_INDEX, Arrays.asList(fieldDefinitionsBulk.getCalculation()));
		jdynUtils.setValue(jd, fieldNumber, RULEDEFINITION_INDEX, Arrays.asList(fieldDefinitionsBulk.getRuleDefinition()));
		jdynUtils.setValue(jd, fieldNumber, MAXCHAR_INDEX, Arrays.asList(fieldDefinitionsBulk.getMaxChar()));
		jdynUtils.setValue(jd, fieldNumber, MINCHAR_INDEX, Arrays.asList(fieldDefinitionsBulk.getMinChar()));
		jdynUtils.setValue(jd, fieldNumber, IN2TYPE_INDEX, Arrays.asList(fieldDefinitionsBulk.getIn2Type()));
	}

	/**
	 * Always throws. A record cannot be placed inside a single value of a field, and jd is not
	 * modified.
	 */
	public void toJDyn( FieldDefinitionsBulk fieldDefinitionsBulk, JDynArray jd, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Converts each bean to its own converter and lets setJDynObjectList lay them out in a new
	 * JDynArray. An empty list still returns a new, empty JDynArray.
	 */
	public JDynArray toJDyn( List<FieldDefinitionsBulk> fieldDefinitionsBulkList) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();

		List<FieldDefinitionsBulkConverter> fieldDefinitionsBulkConverterList = new ArrayList<FieldDefinitionsBulkConverter>();
		// Append semantics do not matter here because the converter list starts empty.
		dataListToConverterList(fieldDefinitionsBulkList, fieldDefinitionsBulkConverterList);
		// The helper receives converter objects rather than beans, so it can call each one's
		// JDynObject methods.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldDefinitionsBulkConverterList);

		return jd;
	}

	/**
	 * Writes the list's records into field fieldNumber of an existing JDynArray. This is the
	 * counterpart of fromJDyn(List, jd, fieldNumber).
	 */
	public void toJDyn( List<FieldDefinitionsBulk> fieldDefinitionsBulkList, JDynArray jd, int fieldNumber) throws InvalidNestLevelException
	{
		JDynUtils jdynUtils = JDynUtils.getInstance();

		List<FieldDefinitionsBulkConverter> fieldDefinitionsBulkConverterList = new ArrayList<FieldDefinitionsBulkConverter>();
		dataListToConverterList(fieldDefinitionsBulkList, fieldDefinitionsBulkConverterList);
		jdynUtils.setJDynObjectList(jd, fieldNumber, fieldDefinitionsBulkConverterList);
	}

	/**
	 * Records cannot be nested at fieldNumber/valueNumber. A non-empty list therefore throws,
	 * while an empty one only reserves the position with an empty entry.
	 */
	public void toJDyn( List<FieldDefinitionsBulk> fieldDefinitionsBulkList, JDynArray jd, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		// Any element at all is too deep, regardless of its content. Example: a one-element list
		// throws before anything is written to jd.
		if (fieldDefinitionsBulkList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// Inserts an empty string at fieldNumber, valueNumber and sub-value 1. Positions after
			// the insertion point are shifted by the JDynArray's insert behaviour rather than
			// overwritten.
			jd.insert("", fieldNumber, valueNumber, 1);
		}
	}

	/**
	 * Unlike the list encoder, which uses setJDynObjectList, this places bean i in field i + 1
	 * through toJDyn(bean, jd, i + 1). Each record's properties therefore sit one level down
	 * inside that field. Example: two beans give fields 1 and 2, with the second bean's name at
	 * 2/1.
	 */
	public JDynArray toJDyn( FieldDefinitionsBulk[] fieldDefinitionsBulkArray) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		for (int i = 0; i < fieldDefinitionsBulkArray.length; i++){
			// A null element makes Arrays.asList or the bean's getter fail inside the per-bean
			// writer, and the JDynArray is then discarded.
			toJDyn(fieldDefinitionsBulkArray[i], jd, i + 1);
		}

		return jd;
	}

	/**
	 * Delegates to the list overload, so an array and a list with the same contents produce the
	 * same layout in field fieldNumber.
	 */
	public void toJDyn( FieldDefinitionsBulk[] fieldDefinitionsBulkArray, JDynArray jd, int fieldNumber) throws InvalidNestLevelException
	{
		// Arrays.asList gives a fixed-size list view of the array without copying it. The list
		// overload only reads from it.
		toJDyn(Arrays.asList(fieldDefinitionsBulkArray), jd, fieldNumber);
	}

	/**
	 * Same rule as the list form: a non-empty array throws and an empty one gets an empty entry
	 * inserted at the position.
	 */
	public void toJDyn( FieldDefinitionsBulk[] fieldDefinitionsBulkArray, JDynArray jd, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		if (fieldDefinitionsBulkArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// The empty-entry insert is identical to the list version's, so empty arrays and empty
			// lists leave jd in the same state.
			jd.insert("", fieldNumber, valueNumber, 1);
		}
	}

	/**
	 * Always throws and never returns normally. A statement placed after a call to it in a caller
	 * would not run, even though the method is declared void.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * JDynArray factory used when this type is built from nested JDynArray values. Null gives an
	 * empty converter, and anything else is decoded through the JDynArray constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException
	{
		if (jd == null)
		{
			return new FieldDefinitionsBulkConverter();
		}
		return new FieldDefinitionsBulkConverter(jd);
	}
}
