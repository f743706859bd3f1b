/*
 * Maps a FieldDefinitions record to and from three positional containers: jVar, jVarClient and
 * JDynArray. Each of its twenty-five members has a fixed 1-based slot, 1 through 25. For each
 * container there are from* methods and to* methods. The from* methods read the slots either into
 * this converter's own fields or into a FieldDefinitions the caller supplies. The to* methods
 * build a new container or write into a given one one level down. Most list and array variants
 * pass each element through dataToConverter or dataFromConverter. The single-record overloads that
 * work at value depth set only slots 1 to 6 and then throw InvalidNestLevelException.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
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
 * This class is responsible to convert FieldDefinitions from and to a jVar or jVar Client  object.
 */
public class FieldDefinitionsConverter implements JVarObject, JVarClientObject, JDynObject{

	/**
	 * Slot numbers for the twenty-five members, in the same order as the field declarations below.
	 * Every from* and to* method in the class uses these as 1-based positions, so the name sits at
	 * 1, not 0. Changing one of them moves where that member is read and written in all three
	 * container kinds at once. Records already stored under the old number would then no longer
	 * line up with the new slot.
	 */
	final int NAME_INDEX = 1;
	final int FIELDTYPE_INDEX = 2;
	final int ISMANDATORYSELECTIONFIELD_INDEX = 3;
	final int ISPRIMARYKEY_INDEX = 4;
	final int SELECTIONNAME_INDEX = 5;
	final int DATATYPE_INDEX = 6;
	/**
	 * OPERANDS_INDEX is the first slot that holds a list. From here on, slots 9 to 12, 21, 23, 24
	 * and 25 hold single values. Slots 7, 8, 13 to 20 and 22 hold lists and are read with
	 * getStringList.
	 */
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
	 * ISLANGUAGE_INDEX holds a list of strings, not a Boolean. The other Is-prefixed slots 3, 4
	 * and 12 are read with getBoolean; this one is read with getStringList.
	 */
	final int ISLANGUAGE_INDEX = 17;
	final int LANGUAGECODE_INDEX = 18;
	final int PROMPTTEXT_INDEX = 19;
	final int TOOLTIP_INDEX = 20;
	final int CALCULATION_INDEX = 21;
	final int RULEDEFINITION_INDEX = 22;
	/**
	 * MAXCHAR and MINCHAR are kept as strings in slots 23 and 24. No numeric parsing or range
	 * check on them happens anywhere in this class.
	 */
	final int MAXCHAR_INDEX = 23;
	final int MINCHAR_INDEX = 24;
	/**
	 * IN2TYPE_INDEX is the highest slot, so a record written by any single-record to* method
	 * occupies slots 1 through 25.
	 */
	final int IN2TYPE_INDEX = 25;
	/**
	 * These fields are what toJVar, toJVarClient and toJDyn write out when called with no
	 * argument. They are also what the one-argument fromJVar, fromJVarClient and fromJDyn fill in,
	 * which is also what the three container constructors do.
	 */
	private String name;	//  1
	private String fieldType;	//  2
	/**
	 * Boxed Booleans. init sets them to false, but the setters accept null, and the to* methods
	 * then pass a null on unchanged.
	 */
	private Boolean isMandatorySelectionField;	//  3
	private Boolean isPrimaryKey;	//  4
	private String selectionName;	//  5
	private String dataType;	//  6
	/**
	 * The List fields are created once in init and never reassigned. Setters clear and refill them
	 * in place. Several from* overloads that fill a FieldDefinitions also use them as working
	 * buffers.
	 */
	private List<String> operands;	//  7
	private List<String> enumerationValues;	//  8
	private String mvGroupName;	//  9
	private String svGroupName;	//  10
	private String inputAccess;	//  11
	private Boolean isMandatory;	//  12
	private List<String> enumerationDescriptions;	//  13
	private List<String> fieldValue;	//  14
	/**
	 * fieldNumber is the list member at slot 15. The three-argument from* overloads take an int
	 * parameter with the same name, so inside them this list must be reached as this.fieldNumber.
	 */
	private List<String> fieldNumber;	//  15
	private List<String> fieldEnrichment;	//  16
	/**
	 * Entries stay as the exact text read from slot 17; nothing in this class turns them into
	 * Boolean values.
	 */
	private List<String> isLanguage;	//  17
	private List<String> languageCode;	//  18
	private List<String> promptText;	//  19
	private List<String> tooltip;	//  20
	private String calculation;	//  21
	private List<String> ruleDefinition;	//  22
	private String maxChar;	//  23
	private String minChar;	//  24
	private String in2Type;	//  25

	/**
	 * Yields the default record: empty strings, false flags and empty lists. The get methods
	 * return a converter built this way when given null.
	 */
	public FieldDefinitionsConverter() {
		init();
	}

	/**
	 * Must run before any setter or from* call. The list setters call clear() and addAll on the
	 * existing lists and would throw NullPointerException if a list were still null. Every
	 * constructor calls it as its first step.
	 */
	private void init() {
		this.name = "";
		this.fieldType = "";
		this.isMandatorySelectionField = false;
		this.isPrimaryKey = false;
		this.selectionName = "";
		this.dataType = "";
		// Each list member gets its own ArrayList, so no two members share storage, and clearing
		// one never empties another.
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
	 * Builds a converter already populated from a jVar by running init and then fromJVar. The
	 * constructor declares InvalidNestLevelException because fromJVar declares it.
	 */
	public FieldDefinitionsConverter(jVar jVarObject) throws InvalidNestLevelException {
		init();
		fromJVar(jVarObject);
	}

	/**
	 * Same pattern for a jVarClient. init comes first so that fromJVarClient finds every list
	 * present and empty.
	 */
	public FieldDefinitionsConverter(jVarClient jVarClientObject) throws InvalidNestLevelException {
		init();
		fromJVarClient(jVarClientObject);
	}

	/**
	 * Same pattern for a JDynArray, read through fromJDyn after init.
	 */
	public FieldDefinitionsConverter(JDynArray jDynIObject)	throws InvalidNestLevelException {
		init();
		fromJDyn(jDynIObject);
	}

	public String getName() {
		return this.name;
	}

	public String getFieldType() {
		return this.fieldType;
	}

	/**
	 * Returns the boxed value as stored. It is null if a caller set null, even though init starts
	 * it at false.
	 */
	public Boolean getIsMandatorySelectionField() {
		return this.isMandatorySelectionField;
	}

	public Boolean getIsPrimaryKey() {
		return this.isPrimaryKey;
	}

	public String getSelectionName() {
		return this.selectionName;
	}

	public String getDataType() {
		return this.dataType;
	}

	/**
	 * toArray builds a new array on each call, so changing the returned array does not reach the
	 * converter's list. An empty list gives a zero-length array, never null.
	 */
	public String[] getOperands() {
		return this.operands.toArray(new String[0]);
	}

	public String[] getEnumerationValues() {
		return this.enumerationValues.toArray(new String[0]);
	}

	public String getMvGroupName() {
		return this.mvGroupName;
	}

	public String getSvGroupName() {
		return this.svGroupName;
	}

	public String getInputAccess() {
		return this.inputAccess;
	}

	public Boolean getIsMandatory() {
		return this.isMandatory;
	}

	public String[] getEnumerationDescriptions() {
		return this.enumerationDescriptions.toArray(new String[0]);
	}

	public String[] getFieldValue() {
		return this.fieldValue.toArray(new String[0]);
	}

	public String[] getFieldNumber() {
		return this.fieldNumber.toArray(new String[0]);
	}

	public String[] getFieldEnrichment() {
		return this.fieldEnrichment.toArray(new String[0]);
	}

	public String[] getIsLanguage() {
		return this.isLanguage.toArray(new String[0]);
	}

	public String[] getLanguageCode() {
		return this.languageCode.toArray(new String[0]);
	}

	public String[] getPromptText() {
		return this.promptText.toArray(new String[0]);
	}

	public String[] getTooltip() {
		return this.tooltip.toArray(new String[0]);
	}

	public String getCalculation() {
		return this.calculation;
	}

	public String[] getRuleDefinition() {
		return this.ruleDefinition.toArray(new String[0]);
	}

	public String getMaxChar() {
		return this.maxChar;
	}

	public String getMinChar() {
		return this.minChar;
	}

	public String getIn2Type() {
		return this.in2Type;
	}

	/**
	 * Plain assignment with no null or length check. A null name is kept and later handed on by
	 * toJVar, toJVarClient and toJDyn.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public void setIsMandatorySelectionField(Boolean isMandatorySelectionField) {
		this.isMandatorySelectionField = isMandatorySelectionField;
	}

	public void setIsPrimaryKey(Boolean isPrimaryKey) {
		this.isPrimaryKey = isPrimaryKey;
	}

	public void setSelectionName(String selectionName) {
		this.selectionName = selectionName;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * Replaces the contents of the list rather than the list object, so references to the field
	 * stay valid. A null array first empties the list, and then Collections.addAll throws
	 * NullPointerException. Duplicate strings are kept as separate elements. Passing this
	 * converter's own operands.toArray(...) back in works because the array is built before
	 * clear() runs.
	 */
	public void setOperands(String[] originalArray) {
		this.operands.clear();
		Collections.addAll(this.operands, originalArray);
	}

	public void setEnumerationValues(String[] originalArray) {
		this.enumerationValues.clear();
		Collections.addAll(this.enumerationValues, originalArray);
	}

	public void setMvGroupName(String mvGroupName) {
		this.mvGroupName = mvGroupName;
	}

	public void setSvGroupName(String svGroupName) {
		this.svGroupName = svGroupName;
	}

	public void setInputAccess(String inputAccess) {
		this.inputAccess = inputAccess;
	}

	public void setIsMandatory(Boolean isMandatory) {
		this.isMandatory = isMandatory;
	}

	/**
	 * Kept separate from enumerationValues. Nothing here checks that the two lists have the same
	 * length or that their entries line up.
	 */
	public void setEnumerationDescriptions(String[] originalArray) {
		this.enumerationDescriptions.clear();
		Collections.addAll(this.enumerationDescriptions, originalArray);
	}

	public void setFieldValue(String[] originalArray) {
		this.fieldValue.clear();
		Collections.addAll(this.fieldValue, originalArray);
	}

	public void setFieldNumber(String[] originalArray) {
		this.fieldNumber.clear();
		Collections.addAll(this.fieldNumber, originalArray);
	}

	public void setFieldEnrichment(String[] originalArray) {
		this.fieldEnrichment.clear();
		Collections.addAll(this.fieldEnrichment, originalArray);
	}

	public void setIsLanguage(String[] originalArray) {
		this.isLanguage.clear();
		Collections.addAll(this.isLanguage, originalArray);
	}

	public void setLanguageCode(String[] originalArray) {
		this.languageCode.clear();
		Collections.addAll(this.languageCode, originalArray);
	}

	public void setPromptText(String[] originalArray) {
		this.promptText.clear();
		Collections.addAll(this.promptText, originalArray);
	}

	public void setTooltip(String[] originalArray) {
		this.tooltip.clear();
		Collections.addAll(this.tooltip, originalArray);
	}

	public void setCalculation(String calculation) {
		this.calculation = calculation;
	}

	public void setRuleDefinition(String[] originalArray) {
		this.ruleDefinition.clear();
		Collections.addAll(this.ruleDefinition, originalArray);
	}

	public void setMaxChar(String maxChar) {
		this.maxChar = maxChar;
	}

	public void setMinChar(String minChar) {
		this.minChar = minChar;
	}

	public void setIn2Type(String in2Type) {
		this.in2Type = in2Type;
	}

	/**
	 * This method allows to set Converter object from Data object.
	 */
	public void dataToConverter(FieldDefinitions data, FieldDefinitionsConverter converter) throws InvalidNestLevelException  {
		// Reads only its two arguments and never this instance's fields, so it can be called on
		// any converter, including a blank one. The array getters of data feed the list setters,
		// which copy the elements into converter's own lists. If data returned a null array, the
		// matching setter would clear that list and then throw.
		converter.setName(data.getName());
		converter.setFieldType(data.getFieldType());
		converter.setIsMandatorySelectionField(data.getIsMandatorySelectionField());
		converter.setIsPrimaryKey(data.getIsPrimaryKey());
		converter.setSelectionName(data.getSelectionName());
		converter.setDataType(data.getDataType());
		converter.setOperands(data.getOperands());
		converter.setEnumerationValues(data.getEnumerationValues());
		converter.setMvGroupName(data.getMvGroupName());
		converter.setSvGroupName(data.getSvGroupName());
		converter.setInputAccess(data.getInputAccess());
		converter.setIsMandatory(data.getIsMandatory());
		converter.setEnumerationDescriptions(data.getEnumerationDescriptions());
		converter.setFieldValue(data.getFieldValue());
		converter.setFieldNumber(data.getFieldNumber());
		converter.setFieldEnrichment(data.getFieldEnrichment());
		converter.setIsLanguage(data.getIsLanguage());
		converter.setLanguageCode(data.getLanguageCode());
		converter.setPromptText(data.getPromptText());
		converter.setTooltip(data.getTooltip());
		converter.setCalculation(data.getCalculation());
		converter.setRuleDefinition(data.getRuleDefinition());
		converter.setMaxChar(data.getMaxChar());
		converter.setMinChar(data.getMinChar());
		converter.setIn2Type(data.getIn2Type());
	}

	/**
	 * This method allows to set Data object from Converter object.
	 */
	public void dataFromConverter(FieldDefinitionsConverter converter, FieldDefinitions data) throws InvalidNestLevelException  {
		// Mirror of dataToConverter in the other direction. The converter's array getters return
		// freshly built arrays, so data never receives a reference to the converter's internal
		// lists.
		data.setName(converter.getName());
		data.setFieldType(converter.getFieldType());
		data.setIsMandatorySelectionField(converter.getIsMandatorySelectionField());
		data.setIsPrimaryKey(converter.getIsPrimaryKey());
		data.setSelectionName(converter.getSelectionName());
		data.setDataType(converter.getDataType());
		data.setOperands(converter.getOperands());
		data.setEnumerationValues(converter.getEnumerationValues());
		data.setMvGroupName(converter.getMvGroupName());
		data.setSvGroupName(converter.getSvGroupName());
		data.setInputAccess(converter.getInputAccess());
		data.setIsMandatory(converter.getIsMandatory());
		data.setEnumerationDescriptions(converter.getEnumerationDescriptions());
		data.setFieldValue(converter.getFieldValue());
		data.setFieldNumber(converter.getFieldNumber());
		data.setFieldEnrichment(converter.getFieldEnrichment());
		data.setIsLanguage(converter.getIsLanguage());
		data.setLanguageCode(converter.getLanguageCode());
		data.setPromptText(converter.getPromptText());
		data.setTooltip(converter.getTooltip());
		data.setCalculation(converter.getCalculation());
		data.setRuleDefinition(converter.getRuleDefinition());
		data.setMaxChar(converter.getMaxChar());
		data.setMinChar(converter.getMinChar());
		data.setIn2Type(converter.getIn2Type());
	}

	/**
	 * This method allows to set Converter object lists from Data object lists.
	 */
	public void dataListToConverterList(List<FieldDefinitions> data, List<FieldDefinitionsConverter> converter) throws InvalidNestLevelException {
		// Appends to converter without clearing it, so entries already there stay in front. An
		// empty data list adds nothing. Each element gets its own new converter, so the results
		// share no list objects with one another.
		for (int index = 0; index < data.size(); index++) {
			FieldDefinitionsConverter converterObject = new FieldDefinitionsConverter();
			dataToConverter(data.get(index), converterObject);
			converter.add(converterObject);
		}
	}

	/**
	 * This method allows to set Data object lists from Converter object lists.
	 */
	public void dataListFromConverterList(List<FieldDefinitionsConverter> converter, List<FieldDefinitions> data) throws InvalidNestLevelException {
		// Appends one new FieldDefinitions per converter to data and keeps whatever data already
		// held. Element order is kept: with an empty data list, converter.get(2) becomes
		// data.get(2), the third record.
		for (int index = 0; index < converter.size(); index++) {
			FieldDefinitions dataObject = new FieldDefinitions();
			dataFromConverter(converter.get(index), dataObject);
			data.add(dataObject);
		}
	}

	/**
	 * This method allows to set Converter object array from Data object array.
	 */
	public void dataArrayToConverterArray(FieldDefinitions[] data, FieldDefinitionsConverter[] converter) throws InvalidNestLevelException {
		// converter must be at least as long as data, or the assignment throws
		// ArrayIndexOutOfBoundsException. Slots beyond data.length are left as they were. For
		// example, data of length 2 fills only converter[0] and converter[1].
		for (int index = 0; index < data.length; index++) {
			FieldDefinitionsConverter converterObject = new FieldDefinitionsConverter();
			dataToConverter(data[index], converterObject);
			converter[index] = converterObject;
		}
	}

	/**
	 * This method allows to set Data object array from Converter object array.
	 */
	public void dataArrayFromConverterArray(FieldDefinitionsConverter[] converter, FieldDefinitions[] data) throws InvalidNestLevelException {
		// data must be at least converter.length long. Every converter slot is read, so a null
		// element in converter fails with NullPointerException at its first getter inside
		// dataFromConverter.
		for (int index = 0; index < converter.length; index++) {
			FieldDefinitions dataObject = new FieldDefinitions();
			dataFromConverter(converter[index], dataObject);
			data[index] = dataObject;
		}
	}

	/**
	 * This method allows to set the attributes of FieldDefinitionsConverter as JVar methods.
	 * This method allows to create FieldDefinitionsConverter object from jVar object.
	 * @param jVarObject the jVar object.
	 */
	public void fromJVar(jVar jVarObject) throws InvalidNestLevelException {
		// Fills this converter's own members slot by slot. Scalar members go straight through the
		// setters. For each list, JVarUtils first fills the field list directly, and the setter
		// then rewrites that list from an array copy of its own contents.
		JVarUtils jVarUtils = new JVarUtils();
			setName(jVarUtils.getString(jVarObject, NAME_INDEX));
			setFieldType(jVarUtils.getString(jVarObject, FIELDTYPE_INDEX));
			// Slots 3 and 4 are read with getBoolean, so turning the stored content into true or
			// false is left to JVarUtils.
			setIsMandatorySelectionField(jVarUtils.getBoolean(jVarObject, ISMANDATORYSELECTIONFIELD_INDEX));
			setIsPrimaryKey(jVarUtils.getBoolean(jVarObject, ISPRIMARYKEY_INDEX));
			setSelectionName(jVarUtils.getString(jVarObject, SELECTIONNAME_INDEX));
			setDataType(jVarUtils.getString(jVarObject, DATATYPE_INDEX));
			// Unlike the overloads that fill a FieldDefinitions, no clear() comes before these
			// reads. The constructors call this method right after init, when every list is still
			// empty. setOperands on the next line builds its array before clearing, so the values
			// read here survive the re-set.
			jVarUtils.getStringList(jVarObject, OPERANDS_INDEX, operands);
			setOperands(operands.toArray(new String[0]));
			jVarUtils.getStringList(jVarObject, ENUMERATIONVALUES_INDEX, enumerationValues);
			setEnumerationValues(enumerationValues.toArray(new String[0]));
			setMvGroupName(jVarUtils.getString(jVarObject, MVGROUPNAME_INDEX));
			setSvGroupName(jVarUtils.getString(jVarObject, SVGROUPNAME_INDEX));
			setInputAccess(jVarUtils.getString(jVarObject, INPUTACCESS_INDEX));
			setIsMandatory(jVarUtils.getBoolean(jVarObject, ISMANDATORY_INDEX));
			jVarUtils.getStringList(jVarObject, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
			setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
			jVarUtils.getStringList(jVarObject, FIELDVALUE_INDEX, fieldValue);
			setFieldValue(fieldValue.toArray(new String[0]));
			jVarUtils.getStringList(jVarObject, FIELDNUMBER_INDEX, fieldNumber);
			setFieldNumber(fieldNumber.toArray(new String[0]));
			jVarUtils.getStringList(jVarObject, FIELDENRICHMENT_INDEX, fieldEnrichment);
			setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
			jVarUtils.getStringList(jVarObject, ISLANGUAGE_INDEX, isLanguage);
			setIsLanguage(isLanguage.toArray(new String[0]));
			jVarUtils.getStringList(jVarObject, LANGUAGECODE_INDEX, languageCode);
			setLanguageCode(languageCode.toArray(new String[0]));
			jVarUtils.getStringList(jVarObject, PROMPTTEXT_INDEX, promptText);
			setPromptText(promptText.toArray(new String[0]));
			jVarUtils.getStringList(jVarObject, TOOLTIP_INDEX, tooltip);
			setTooltip(tooltip.toArray(new String[0]));
			// Slot 21 is a single string between the tooltip list and the rule definition list, so
			// it is read with getString rather than getStringList.
			setCalculation(jVarUtils.getString(jVarObject, CALCULATION_INDEX));
			jVarUtils.getStringList(jVarObject, RULEDEFINITION_INDEX, ruleDefinition);
			setRuleDefinition(ruleDefinition.toArray(new String[0]));
			setMaxChar(jVarUtils.getString(jVarObject, MAXCHAR_INDEX));
			setMinChar(jVarUtils.getString(jVarObject, MINCHAR_INDEX));
			setIn2Type(jVarUtils.getString(jVarObject, IN2TYPE_INDEX));
	}

	/**
	 * This method allows to set the attributes of FieldDefinitions as JVar methods.
	 * This method allows to fill FieldDefinitions object from jVar object.
	 * @param jVarObject the jVar object.
	 * @param fieldDefinitions FieldDefinitions object.
	 */
	public void fromJVar(FieldDefinitions fieldDefinitions, jVar jVarObject) throws InvalidNestLevelException {
		// Fills the caller's FieldDefinitions rather than this converter's members. The list
		// members still pass through this converter's list fields as buffers, so afterwards those
		// fields hold the lists just read, while the scalar fields keep their old values. Because
		// of this shared state, two calls on one instance must not overlap.
		JVarUtils jVarUtils = new JVarUtils();
		fieldDefinitions.setName(jVarUtils.getString(jVarObject,NAME_INDEX));
		fieldDefinitions.setFieldType(jVarUtils.getString(jVarObject,FIELDTYPE_INDEX));
		fieldDefinitions.setIsMandatorySelectionField(jVarUtils.getBoolean(jVarObject,ISMANDATORYSELECTIONFIELD_INDEX));
		fieldDefinitions.setIsPrimaryKey(jVarUtils.getBoolean(jVarObject,ISPRIMARYKEY_INDEX));
		fieldDefinitions.setSelectionName(jVarUtils.getString(jVarObject,SELECTIONNAME_INDEX));
		fieldDefinitions.setDataType(jVarUtils.getString(jVarObject,DATATYPE_INDEX));
		// Clearing first leaves the buffer empty before the read, so nothing from an earlier call
		// on this instance is carried into fieldDefinitions. The array handed over is a copy, so
		// later reuse of the buffer does not change what fieldDefinitions received.
		operands.clear();
		jVarUtils.getStringList(jVarObject,OPERANDS_INDEX, operands);;
		fieldDefinitions.setOperands(operands.toArray(new String[0]));
		enumerationValues.clear();
		jVarUtils.getStringList(jVarObject,ENUMERATIONVALUES_INDEX, enumerationValues);;
		fieldDefinitions.setEnumerationValues(enumerationValues.toArray(new String[0]));
		fieldDefinitions.setMvGroupName(jVarUtils.getString(jVarObject,MVGROUPNAME_INDEX));
		fieldDefinitions.setSvGroupName(jVarUtils.getString(jVarObject,SVGROUPNAME_INDEX));
		fieldDefinitions.setInputAccess(jVarUtils.getString(jVarObject,INPUTACCESS_INDEX));
		fieldDefinitions.setIsMandatory(jVarUtils.getBoolean(jVarObject,ISMANDATORY_INDEX));
		enumerationDescriptions.clear();
		jVarUtils.getStringList(jVarObject,ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);;
		fieldDefinitions.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
		fieldValue.clear();
		jVarUtils.getStringList(jVarObject,FIELDVALUE_INDEX, fieldValue);;
		fieldDefinitions.setFieldValue(fieldValue.toArray(new String[0]));
		// Here no parameter hides the field, so plain fieldNumber is the slot 15 list.
		fieldNumber.clear();
		jVarUtils.getStringList(jVarObject,FIELDNUMBER_INDEX, fieldNumber);;
		fieldDefinitions.setFieldNumber(fieldNumber.toArray(new String[0]));
		fieldEnrichment.clear();
		jVarUtils.getStringList(jVarObject,FIELDENRICHMENT_INDEX, fieldEnrichment);;
		fieldDefinitions.setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
		isLanguage.clear();
		jVarUtils.getStringList(jVarObject,ISLANGUAGE_INDEX, isLanguage);;
		fieldDefinitions.setIsLanguage(isLanguage.toArray(new String[0]));
		languageCode.clear();
		jVarUtils.getStringList(jVarObject,LANGUAGECODE_INDEX, languageCode);;
		fieldDefinitions.setLanguageCode(languageCode.toArray(new String[0]));
		promptText.clear();
		jVarUtils.getStringList(jVarObject,PROMPTTEXT_INDEX, promptText);;
		fieldDefinitions.setPromptText(promptText.toArray(new String[0]));
		tooltip.clear();
		jVarUtils.getStringList(jVarObject,TOOLTIP_INDEX, tooltip);;
		fieldDefinitions.setTooltip(tooltip.toArray(new String[0]));
		fieldDefinitions.setCalculation(jVarUtils.getString(jVarObject,CALCULATION_INDEX));
		ruleDefinition.clear();
		jVarUtils.getStringList(jVarObject,RULEDEFINITION_INDEX, ruleDefinition);;
		fieldDefinitions.setRuleDefinition(ruleDefinition.toArray(new String[0]));
		fieldDefinitions.setMaxChar(jVarUtils.getString(jVarObject,MAXCHAR_INDEX));
		fieldDefinitions.setMinChar(jVarUtils.getString(jVarObject,MINCHAR_INDEX));
		fieldDefinitions.setIn2Type(jVarUtils.getString(jVarObject,IN2TYPE_INDEX));
	}

	/**
	 * This method allows to set the attributes of FieldDefinitions as JVar methods.
	 * This method allows to fill FieldDefinitions object from jVar object.
	 * @param jVarObject the jVar object.
	 * @param fieldDefinitions FieldDefinitions object.
	 * @param fieldNumber  field number.
	 */
	public void fromJVar(FieldDefinitions fieldDefinitions, jVar jVarObject, int fieldNumber) throws InvalidNestLevelException {
		// Reads the record one level down. Each member index becomes the second coordinate under
		// attribute fieldNumber. For example, with fieldNumber 3 the name comes from (3, 1) and
		// the data type from (3, 6).
		JVarUtils jVarUtils = new JVarUtils();
		fieldDefinitions.setName(jVarUtils.getString(jVarObject,fieldNumber, NAME_INDEX));
		fieldDefinitions.setFieldType(jVarUtils.getString(jVarObject,fieldNumber, FIELDTYPE_INDEX));
		fieldDefinitions.setIsMandatorySelectionField(jVarUtils.getBoolean(jVarObject,fieldNumber, ISMANDATORYSELECTIONFIELD_INDEX));
		fieldDefinitions.setIsPrimaryKey(jVarUtils.getBoolean(jVarObject,fieldNumber, ISPRIMARYKEY_INDEX));
		fieldDefinitions.setSelectionName(jVarUtils.getString(jVarObject,fieldNumber, SELECTIONNAME_INDEX));
		fieldDefinitions.setDataType(jVarUtils.getString(jVarObject,fieldNumber, DATATYPE_INDEX));
		// The lists are read at the fieldNumber position into this converter's own list fields. This
		// overload therefore changes the converter's state as well as fieldDefinitions.
		operands.clear();
		jVarUtils.getStringList(jVarObject,fieldNumber, OPERANDS_INDEX, operands);;
		fieldDefinitions.setOperands(operands.toArray(new String[0]));
		enumerationValues.clear();
		jVarUtils.getStringList(jVarObject,fieldNumber, ENUMERATIONVALUES_INDEX, enumerationValues);;
		fieldDefinitions.setEnumerationValues(enumerationValues.toArray(new String[0]));
		fieldDefinitions.setMvGroupName(jVarUtils.getString(jVarObject,fieldNumber, MVGROUPNAME_INDEX));
		fieldDefinitions.setSvGroupName(jVarUtils.getString(jVarObject,fieldNumber, SVGROUPNAME_INDEX));
		fieldDefinitions.setInputAccess(jVarUtils.getString(jVarObject,fieldNumber, INPUTACCESS_INDEX));
		fieldDefinitions.setIsMandatory(jVarUtils.getBoolean(jVarObject,fieldNumber, ISMANDATORY_INDEX));
		enumerationDescriptions.clear();
		jVarUtils.getStringList(jVarObject,fieldNumber, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);;
		fieldDefinitions.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
		fieldValue.clear();
		jVarUtils.getStringList(jVarObject,fieldNumber, FIELDVALUE_INDEX, fieldValue);;
		fieldDefinitions.setFieldValue(fieldValue.toArray(new String[0]));
		// this. is needed here because the int parameter fieldNumber hides the list field of the
		// same name. The bare name on the next line is the parameter, which picks the attribute;
		// this.fieldNumber is the buffer.
		this.fieldNumber.clear();
		jVarUtils.getStringList(jVarObject,fieldNumber, FIELDNUMBER_INDEX, this.fieldNumber);;
		fieldDefinitions.setFieldNumber(this.fieldNumber.toArray(new String[0]));
		fieldEnrichment.clear();
		jVarUtils.getStringList(jVarObject,fieldNumber, FIELDENRICHMENT_INDEX, fieldEnrichment);;
		fieldDefinitions.setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
		isLanguage.clear();
		jVarUtils.getStringList(jVarObject,fieldNumber, ISLANGUAGE_INDEX, isLanguage);;
		fieldDefinitions.setIsLanguage(isLanguage.toArray(new String[0]));
		languageCode.clear();
		jVarUtils.getStringList(jVarObject,fieldNumber, LANGUAGECODE_INDEX, languageCode);;
		fieldDefinitions.setLanguageCode(languageCode.toArray(new String[0]));
		promptText.clear();
		jVarUtils.getStringList(jVarObject,fieldNumber, PROMPTTEXT_INDEX, promptText);;
		fieldDefinitions.setPromptText(promptText.toArray(new String[0]));
		tooltip.clear();
		jVarUtils.getStringList(jVarObject,fieldNumber, TOOLTIP_INDEX, tooltip);;
		fieldDefinitions.setTooltip(tooltip.toArray(new String[0]));
		fieldDefinitions.setCalculation(jVarUtils.getString(jVarObject,fieldNumber, CALCULATION_INDEX));
		ruleDefinition.clear();
		jVarUtils.getStringList(jVarObject,fieldNumber, RULEDEFINITION_INDEX, ruleDefinition);;
		fieldDefinitions.setRuleDefinition(ruleDefinition.toArray(new String[0]));
		fieldDefinitions.setMaxChar(jVarUtils.getString(jVarObject,fieldNumber, MAXCHAR_INDEX));
		fieldDefinitions.setMinChar(jVarUtils.getString(jVarObject,fieldNumber, MINCHAR_INDEX));
		fieldDefinitions.setIn2Type(jVarUtils.getString(jVarObject,fieldNumber, IN2TYPE_INDEX));
	}

	/**
	 * This method allows to set the attributes of FieldDefinitions as JVar methods.
	 * This method allows to fill FieldDefinitions object from jVar object.
	 * @param jVarObject the jVar object.
	 * @param fieldDefinitions FieldDefinitions object.
	 * @param fieldNumber  field number.
	 * @param valueNumber  value number.
	 */
	public void fromJVar(FieldDefinitions fieldDefinitions, jVar jVarObject, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// Reads only the six leading scalar members, slots 1 to 6, each from (fieldNumber,
		// valueNumber, slot). The call at the end always throws InvalidNestLevelException, so this
		// method never returns normally. fieldDefinitions keeps the six values already set when
		// the exception leaves.
		JVarUtils jVarUtils = new JVarUtils();
		fieldDefinitions.setName(jVarUtils.getString(jVarObject,fieldNumber, valueNumber, NAME_INDEX));
		fieldDefinitions.setFieldType(jVarUtils.getString(jVarObject,fieldNumber, valueNumber, FIELDTYPE_INDEX));
		fieldDefinitions.setIsMandatorySelectionField(jVarUtils.getBoolean(jVarObject,fieldNumber, valueNumber, ISMANDATORYSELECTIONFIELD_INDEX));
		fieldDefinitions.setIsPrimaryKey(jVarUtils.getBoolean(jVarObject,fieldNumber, valueNumber, ISPRIMARYKEY_INDEX));
		fieldDefinitions.setSelectionName(jVarUtils.getString(jVarObject,fieldNumber, valueNumber, SELECTIONNAME_INDEX));
		fieldDefinitions.setDataType(jVarUtils.getString(jVarObject,fieldNumber, valueNumber, DATATYPE_INDEX));
		// Reached on every call. The message names operands because slot 7 is the first list
		// member, and a list cannot be read from inside a single sub-value.
		illegalNestLevel("operands of type List<String> can not be converted from single sub-value");	
	}

	/**
	 * This method allows to set the list of FieldDefinitions objects from the attributes of FieldDefinitionsConverter objects as JVar methods.
	 * This method allows to create FieldDefinitionsConverter object from jVar object.
	 * @param jVarObject the jVar object.
	 * @param fieldDefinitionsList the list of FieldDefinitions objects.
	 */
	public void fromJVar(List<FieldDefinitions> fieldDefinitionsList, jVar jVarObject) throws InvalidNestLevelException {
		// A blank converter is handed to getJVarObjectList along with the empty temporary list.
		// The converters left in that list are then turned into new FieldDefinitions and appended
		// to fieldDefinitionsList, whose existing entries are kept.
		JVarUtils jVarUtils = new JVarUtils();
		List<FieldDefinitionsConverter> converterList = new ArrayList<FieldDefinitionsConverter>();
		jVarUtils.getJVarObjectList(jVarObject, converterList, new FieldDefinitionsConverter());
		dataListFromConverterList(converterList, fieldDefinitionsList);
	}

	/**
	 * This method allows to set the list of FieldDefinitions objects from the attributes of FieldDefinitionsConverter objects as JVar methods.
	 * This method allows to create FieldDefinitionsConverter object from jVar object.
	 * @param jVarObject the jVar object.
	 * @param fieldDefinitionsList the list of FieldDefinitions objects.
	 * @param fieldNumber  field number.
	 */
	public void fromJVar(List<FieldDefinitions> fieldDefinitionsList, jVar jVarObject, int fieldNumber) throws InvalidNestLevelException {
		// Same as the two-argument form, except that the records are collected from under
		// attribute fieldNumber of jVarObject.
		JVarUtils jVarUtils = new JVarUtils();
		List<FieldDefinitionsConverter> converterList = new ArrayList<FieldDefinitionsConverter>();
		jVarUtils.getJVarObjectList(jVarObject, fieldNumber, converterList, new FieldDefinitionsConverter());
		dataListFromConverterList(converterList, fieldDefinitionsList);
	}

	/**
	 * This method allows to set the array of FieldDefinitions objects from the attributes of FieldDefinitionsConverter objects as JVar methods.
	 * This method allows to create FieldDefinitionsConverter object from jVar object.
	 * @param jVarObject the jVar object.
	 * @param fieldDefinitionsArray the array of FieldDefinitions objects.
	 */
	public void fromJVar(FieldDefinitions[] fieldDefinitionsArray, jVar jVarObject) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// One converter slot per top-level attribute of jVarObject. fieldDefinitionsArray must be
		// at least that long, because dataArrayFromConverterArray writes one entry per slot. For
		// example, a jVar with 4 attributes needs an array of length 4 or more.
		FieldDefinitionsConverter[] converterArray = new FieldDefinitionsConverter[jVarUtils.getNumberOfAttributes(jVarObject)];
		jVarUtils.getJVarObjectArray(jVarObject, converterArray, new FieldDefinitionsConverter());
		dataArrayFromConverterArray(converterArray, fieldDefinitionsArray);
	}
	
	/**
	 * This method allows to set the array of FieldDefinitions objects from the attributes of FieldDefinitionsConverter objects as JVar methods.
	 * This method allows to create FieldDefinitionsConverter object from jVar object.
	 * @param jVarObject the jVar object.
	 * @param fieldDefinitionsArray the array of FieldDefinitions objects.
	 * @param fieldNumber  field number.
	 */
	public void fromJVar(FieldDefinitions[] fieldDefinitionsArray, jVar jVarObject, int fieldNumber) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// Sized to the number of values under attribute fieldNumber, one converter per value.
		FieldDefinitionsConverter[] converterArray = new FieldDefinitionsConverter[jVarUtils.getNumberOfValues(jVarObject, fieldNumber)];
		jVarUtils.getJVarObjectArray(jVarObject, fieldNumber, converterArray, new FieldDefinitionsConverter());
		// fieldDefinitionsArray must have room for one entry per value counted above, or the copy
		// throws ArrayIndexOutOfBoundsException.
		dataArrayFromConverterArray(converterArray, fieldDefinitionsArray);
	}
	

	/**
	 * This method allows to create the jVar object from FieldDefinitionsConverter attributes.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		// Writes this converter's own members, slots 1 to 25, into a new jVar obtained from
		// jVarFactory.get(). The list fields are passed as they are, so the result reflects
		// whatever the last setter or from* call left in them. That includes lists left behind by
		// a from* overload that filled a FieldDefinitions.
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		jVarUtils.setValue(jVarObject, NAME_INDEX, name);
		jVarUtils.setValue(jVarObject, FIELDTYPE_INDEX, fieldType);
		jVarUtils.setValue(jVarObject, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		jVarUtils.setValue(jVarObject, ISPRIMARYKEY_INDEX, isPrimaryKey);
		jVarUtils.setValue(jVarObject, SELECTIONNAME_INDEX, selectionName);
		jVarUtils.setValue(jVarObject, DATATYPE_INDEX, dataType);
		jVarUtils.setValue(jVarObject, OPERANDS_INDEX, operands);
		jVarUtils.setValue(jVarObject, ENUMERATIONVALUES_INDEX, enumerationValues);
		jVarUtils.setValue(jVarObject, MVGROUPNAME_INDEX, mvGroupName);
		jVarUtils.setValue(jVarObject, SVGROUPNAME_INDEX, svGroupName);
		jVarUtils.setValue(jVarObject, INPUTACCESS_INDEX, inputAccess);
		jVarUtils.setValue(jVarObject, ISMANDATORY_INDEX, isMandatory);
		jVarUtils.setValue(jVarObject, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		jVarUtils.setValue(jVarObject, FIELDVALUE_INDEX, fieldValue);
		// This is the slot 15 list member, since this method has no parameter named fieldNumber.
		jVarUtils.setValue(jVarObject, FIELDNUMBER_INDEX, fieldNumber);
		jVarUtils.setValue(jVarObject, FIELDENRICHMENT_INDEX, fieldEnrichment);
		jVarUtils.setValue(jVarObject, ISLANGUAGE_INDEX, isLanguage);
		jVarUtils.setValue(jVarObject, LANGUAGECODE_INDEX, languageCode);
		jVarUtils.setValue(jVarObject, PROMPTTEXT_INDEX, promptText);
		jVarUtils.setValue(jVarObject, TOOLTIP_INDEX, tooltip);
		jVarUtils.setValue(jVarObject, CALCULATION_INDEX, calculation);
		jVarUtils.setValue(jVarObject, RULEDEFINITION_INDEX, ruleDefinition);
		jVarUtils.setValue(jVarObject, MAXCHAR_INDEX, maxChar);
		jVarUtils.setValue(jVarObject, MINCHAR_INDEX, minChar);
		jVarUtils.setValue(jVarObject, IN2TYPE_INDEX, in2Type);	
		return jVarObject;
	}
	
	/**
	 * This method allows to set the jVar object from the attributes of FieldDefinitions as JVar methods.
	 */
	public jVar toJVar(FieldDefinitions fieldDefinitions) throws InvalidNestLevelException {
		// Does not touch this converter's fields. Each list member is wrapped with Arrays.asList,
		// which gives a fixed-size list view over the array returned by that getter.
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		jVarUtils.setValue(jVarObject,NAME_INDEX, fieldDefinitions.getName());
		jVarUtils.setValue(jVarObject,FIELDTYPE_INDEX, fieldDefinitions.getFieldType());
		jVarUtils.setValue(jVarObject,ISMANDATORYSELECTIONFIELD_INDEX, fieldDefinitions.getIsMandatorySelectionField());
		jVarUtils.setValue(jVarObject,ISPRIMARYKEY_INDEX, fieldDefinitions.getIsPrimaryKey());
		jVarUtils.setValue(jVarObject,SELECTIONNAME_INDEX, fieldDefinitions.getSelectionName());
		jVarUtils.setValue(jVarObject,DATATYPE_INDEX, fieldDefinitions.getDataType());
		jVarUtils.setValue(jVarObject,OPERANDS_INDEX, Arrays.asList(fieldDefinitions.getOperands()));
		jVarUtils.setValue(jVarObject,ENUMERATIONVALUES_INDEX, Arrays.asList(fieldDefinitions.getEnumerationValues()));
		jVarUtils.setValue(jVarObject,MVGROUPNAME_INDEX, fieldDefinitions.getMvGroupName());
		jVarUtils.setValue(jVarObject,SVGROUPNAME_INDEX, fieldDefinitions.getSvGroupName());
		jVarUtils.setValue(jVarObject,INPUTACCESS_INDEX, fieldDefinitions.getInputAccess());
		jVarUtils.setValue(jVarObject,ISMANDATORY_INDEX, fieldDefinitions.getIsMandatory());
		jVarUtils.setValue(jVarObject,ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(fieldDefinitions.getEnumerationDescriptions()));
		jVarUtils.setValue(jVarObject,FIELDVALUE_INDEX, Arrays.asList(fieldDefinitions.getFieldValue()));
		jVarUtils.setValue(jVarObject,FIELDNUMBER_INDEX, Arrays.asList(fieldDefinitions.getFieldNumber()));
		jVarUtils.setValue(jVarObject,FIELDENRICHMENT_INDEX, Arrays.asList(fieldDefinitions.getFieldEnrichment()));
		jVarUtils.setValue(jVarObject,ISLANGUAGE_INDEX, Arrays.asList(fieldDefinitions.getIsLanguage()));
		jVarUtils.setValue(jVarObject,LANGUAGECODE_INDEX, Arrays.asList(fieldDefinitions.getLanguageCode()));
		jVarUtils.setValue(jVarObject,PROMPTTEXT_INDEX, Arrays.asList(fieldDefinitions.getPromptText()));
		jVarUtils.setValue(jVarObject,TOOLTIP_INDEX, Arrays.asList(fieldDefinitions.getTooltip()));
		jVarUtils.setValue(jVarObject,CALCULATION_INDEX, fieldDefinitions.getCalculation());
		jVarUtils.setValue(jVarObject,RULEDEFINITION_INDEX, Arrays.asList(fieldDefinitions.getRuleDefinition()));
		jVarUtils.setValue(jVarObject,MAXCHAR_INDEX, fieldDefinitions.getMaxChar());
		jVarUtils.setValue(jVarObject,MINCHAR_INDEX, fieldDefinitions.getMinChar());
		jVarUtils.setValue(jVarObject,IN2TYPE_INDEX, fieldDefinitions.getIn2Type());
		return jVarObject;
	}
	
	/**
	 * This method allows to set the jVar object from the list of FieldDefinitions objects.
	 */
	public jVar toJVar(List<FieldDefinitions> fieldDefinitionsList) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		// Each record is first copied into a fresh converter and then stored whole at one
		// position. For example, a list of three records fills positions 1, 2 and 3. An empty list
		// returns the factory's jVar with nothing set.
		for (int index = 0; index < fieldDefinitionsList.size(); index++) {
			FieldDefinitionsConverter converter = new FieldDefinitionsConverter();
			dataToConverter(fieldDefinitionsList.get(index), converter);
			// The list index is 0-based but container positions are 1-based, hence index + 1.
			jVarUtils.setValue(jVarObject, index + 1, converter);
		}
		return jVarObject;
	}
	
	/**
	 * This method allows to set the jVar object from the array of FieldDefinitions objects.
	 */
	public jVar toJVar(FieldDefinitions[] fieldDefinitionsArray) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		// Array form of the list overload, with the same 1-based placement. A null element fails
		// with NullPointerException at its first getter inside dataToConverter.
		for (int index = 0; index < fieldDefinitionsArray.length; index++) {
			FieldDefinitionsConverter converter = new FieldDefinitionsConverter();
			dataToConverter(fieldDefinitionsArray[index], converter);
			jVarUtils.setValue(jVarObject, index + 1, converter);
		}
		return jVarObject;
	}
	
	/**
	 * Returns FieldDefinitionsConverter as JVarObject.
	 * 
	 */
	public JVarObject get(jVar object) throws InvalidNestLevelException {
		// Factory for the JVarObject interface. null gives a default record as built by init, and
		// anything else gives a converter filled through fromJVar. Each call returns a new
		// instance, never this one.
		if (object == null) {
			return new FieldDefinitionsConverter();
		} else {
			return new FieldDefinitionsConverter(object);
		}
	}

	/**
	 * This method allows to set the attributes of FieldDefinitionsConverter as JVarClient methods.
	 * This method allows to create FieldDefinitionsConverter object from jVarClient object.
	 * @param jVarClientObject the jVarClient object.
	 */
	public void fromJVarClient(jVarClient jVarClientObject) throws InvalidNestLevelException {
		// Uses the same slot layout as fromJVar(jVar), read through the JVarClientUtils instance.
		// This converter's own members are filled. Each list is again read into its field and then
		// re-set from a copy, with no clear() beforehand.
		setName(JVarClientUtils.getInstance().getString(jVarClientObject, NAME_INDEX));
		setFieldType(JVarClientUtils.getInstance().getString(jVarClientObject, FIELDTYPE_INDEX));
		setIsMandatorySelectionField(JVarClientUtils.getInstance().getBoolean(jVarClientObject, ISMANDATORYSELECTIONFIELD_INDEX));
		setIsPrimaryKey(JVarClientUtils.getInstance().getBoolean(jVarClientObject, ISPRIMARYKEY_INDEX));
		setSelectionName(JVarClientUtils.getInstance().getString(jVarClientObject, SELECTIONNAME_INDEX));
		setDataType(JVarClientUtils.getInstance().getString(jVarClientObject, DATATYPE_INDEX));
		JVarClientUtils.getInstance().getStringList(jVarClientObject, OPERANDS_INDEX, operands);		
		setOperands(operands.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jVarClientObject, ENUMERATIONVALUES_INDEX, enumerationValues);		
		setEnumerationValues(enumerationValues.toArray(new String[0]));
		setMvGroupName(JVarClientUtils.getInstance().getString(jVarClientObject, MVGROUPNAME_INDEX));
		setSvGroupName(JVarClientUtils.getInstance().getString(jVarClientObject, SVGROUPNAME_INDEX));
		setInputAccess(JVarClientUtils.getInstance().getString(jVarClientObject, INPUTACCESS_INDEX));
		setIsMandatory(JVarClientUtils.getInstance().getBoolean(jVarClientObject, ISMANDATORY_INDEX));
		JVarClientUtils.getInstance().getStringList(jVarClientObject, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);		
		setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jVarClientObject, FIELDVALUE_INDEX, fieldValue);		
		setFieldValue(fieldValue.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jVarClientObject, FIELDNUMBER_INDEX, fieldNumber);		
		setFieldNumber(fieldNumber.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jVarClientObject, FIELDENRICHMENT_INDEX, fieldEnrichment);		
		setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jVarClientObject, ISLANGUAGE_INDEX, isLanguage);		
		setIsLanguage(isLanguage.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jVarClientObject, LANGUAGECODE_INDEX, languageCode);		
		setLanguageCode(languageCode.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jVarClientObject, PROMPTTEXT_INDEX, promptText);		
		setPromptText(promptText.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jVarClientObject, TOOLTIP_INDEX, tooltip);		
		setTooltip(tooltip.toArray(new String[0]));
		setCalculation(JVarClientUtils.getInstance().getString(jVarClientObject, CALCULATION_INDEX));
		JVarClientUtils.getInstance().getStringList(jVarClientObject, RULEDEFINITION_INDEX, ruleDefinition);		
		setRuleDefinition(ruleDefinition.toArray(new String[0]));
		setMaxChar(JVarClientUtils.getInstance().getString(jVarClientObject, MAXCHAR_INDEX));
		setMinChar(JVarClientUtils.getInstance().getString(jVarClientObject, MINCHAR_INDEX));
		setIn2Type(JVarClientUtils.getInstance().getString(jVarClientObject, IN2TYPE_INDEX));	
	}

	/**
	 * This method allows to set the attributes of FieldDefinitions as JVarClient methods.
	 * This method allows to fill FieldDefinitions object from jVarClient object.
	 * @param jVarClientObject the jVarClient object.
	 * @param fieldDefinitions FieldDefinitions object.
	 */
	public void fromJVarClient(FieldDefinitions fieldDefinitions, jVarClient jVarClientObject) throws InvalidNestLevelException {
		// jVarClient counterpart of fromJVar(FieldDefinitions, jVar). It uses this converter's
		// lists as buffers in the same way and keeps the same clear-before-read order. The
		// converter's scalar fields stay as they were.
		fieldDefinitions.setName(JVarClientUtils.getInstance().getString(jVarClientObject, NAME_INDEX));
		fieldDefinitions.setFieldType(JVarClientUtils.getInstance().getString(jVarClientObject, FIELDTYPE_INDEX));
		fieldDefinitions.setIsMandatorySelectionField(JVarClientUtils.getInstance().getBoolean(jVarClientObject, ISMANDATORYSELECTIONFIELD_INDEX));
		fieldDefinitions.setIsPrimaryKey(JVarClientUtils.getInstance().getBoolean(jVarClientObject, ISPRIMARYKEY_INDEX));
		fieldDefinitions.setSelectionName(JVarClientUtils.getInstance().getString(jVarClientObject, SELECTIONNAME_INDEX));
		fieldDefinitions.setDataType(JVarClientUtils.getInstance().getString(jVarClientObject, DATATYPE_INDEX));
		operands.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, OPERANDS_INDEX, operands);		
		fieldDefinitions.setOperands(operands.toArray(new String[0]));
		enumerationValues.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, ENUMERATIONVALUES_INDEX, enumerationValues);		
		fieldDefinitions.setEnumerationValues(enumerationValues.toArray(new String[0]));
		fieldDefinitions.setMvGroupName(JVarClientUtils.getInstance().getString(jVarClientObject, MVGROUPNAME_INDEX));
		fieldDefinitions.setSvGroupName(JVarClientUtils.getInstance().getString(jVarClientObject, SVGROUPNAME_INDEX));
		fieldDefinitions.setInputAccess(JVarClientUtils.getInstance().getString(jVarClientObject, INPUTACCESS_INDEX));
		fieldDefinitions.setIsMandatory(JVarClientUtils.getInstance().getBoolean(jVarClientObject, ISMANDATORY_INDEX));
		enumerationDescriptions.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);		
		fieldDefinitions.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
		fieldValue.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, FIELDVALUE_INDEX, fieldValue);		
		fieldDefinitions.setFieldValue(fieldValue.toArray(new String[0]));
		fieldNumber.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, FIELDNUMBER_INDEX, fieldNumber);		
		fieldDefinitions.setFieldNumber(fieldNumber.toArray(new String[0]));
		fieldEnrichment.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, FIELDENRICHMENT_INDEX, fieldEnrichment);		
		fieldDefinitions.setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
		isLanguage.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, ISLANGUAGE_INDEX, isLanguage);		
		fieldDefinitions.setIsLanguage(isLanguage.toArray(new String[0]));
		languageCode.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, LANGUAGECODE_INDEX, languageCode);		
		fieldDefinitions.setLanguageCode(languageCode.toArray(new String[0]));
		promptText.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, PROMPTTEXT_INDEX, promptText);		
		fieldDefinitions.setPromptText(promptText.toArray(new String[0]));
		tooltip.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, TOOLTIP_INDEX, tooltip);		
		fieldDefinitions.setTooltip(tooltip.toArray(new String[0]));
		fieldDefinitions.setCalculation(JVarClientUtils.getInstance().getString(jVarClientObject, CALCULATION_INDEX));
		ruleDefinition.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, RULEDEFINITION_INDEX, ruleDefinition);		
		fieldDefinitions.setRuleDefinition(ruleDefinition.toArray(new String[0]));
		fieldDefinitions.setMaxChar(JVarClientUtils.getInstance().getString(jVarClientObject, MAXCHAR_INDEX));
		fieldDefinitions.setMinChar(JVarClientUtils.getInstance().getString(jVarClientObject, MINCHAR_INDEX));
		fieldDefinitions.setIn2Type(JVarClientUtils.getInstance().getString(jVarClientObject, IN2TYPE_INDEX));	
	}

	/**
	 * This method allows to set the attributes of FieldDefinitions as JVarClient methods.
	 * This method allows to fill FieldDefinitions object from jVarClient object.
	 * @param jVarClientObject the jVarClient object.
	 * @param fieldDefinitions FieldDefinitions object.
	 * @param fieldNumber  field number.
	 */
	public void fromJVarClient(FieldDefinitions fieldDefinitions, jVarClient jVarClientObject, int fieldNumber) throws InvalidNestLevelException {
		// Reads each member from (fieldNumber, slot) of jVarClientObject. For example, fieldNumber
		// 2 puts the name at (2, 1) and in2Type at (2, 25).
		fieldDefinitions.setName(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, NAME_INDEX));
		fieldDefinitions.setFieldType(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, FIELDTYPE_INDEX));
		fieldDefinitions.setIsMandatorySelectionField(JVarClientUtils.getInstance().getBoolean(jVarClientObject, fieldNumber, ISMANDATORYSELECTIONFIELD_INDEX));
		fieldDefinitions.setIsPrimaryKey(JVarClientUtils.getInstance().getBoolean(jVarClientObject, fieldNumber, ISPRIMARYKEY_INDEX));
		fieldDefinitions.setSelectionName(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, SELECTIONNAME_INDEX));
		fieldDefinitions.setDataType(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, DATATYPE_INDEX));
		operands.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, fieldNumber, OPERANDS_INDEX, operands);		
		fieldDefinitions.setOperands(operands.toArray(new String[0]));
		enumerationValues.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, fieldNumber, ENUMERATIONVALUES_INDEX, enumerationValues);		
		fieldDefinitions.setEnumerationValues(enumerationValues.toArray(new String[0]));
		fieldDefinitions.setMvGroupName(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, MVGROUPNAME_INDEX));
		fieldDefinitions.setSvGroupName(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, SVGROUPNAME_INDEX));
		fieldDefinitions.setInputAccess(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, INPUTACCESS_INDEX));
		fieldDefinitions.setIsMandatory(JVarClientUtils.getInstance().getBoolean(jVarClientObject, fieldNumber, ISMANDATORY_INDEX));
		enumerationDescriptions.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, fieldNumber, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);		
		fieldDefinitions.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
		fieldValue.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, fieldNumber, FIELDVALUE_INDEX, fieldValue);		
		fieldDefinitions.setFieldValue(fieldValue.toArray(new String[0]));
		// The parameter fieldNumber hides the list field here. The buffer is therefore
		// this.fieldNumber, and the bare name on the next line is the attribute position.
		this.fieldNumber.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, fieldNumber, FIELDNUMBER_INDEX, this.fieldNumber);		
		fieldDefinitions.setFieldNumber(this.fieldNumber.toArray(new String[0]));
		fieldEnrichment.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, fieldNumber, FIELDENRICHMENT_INDEX, fieldEnrichment);		
		fieldDefinitions.setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
		isLanguage.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, fieldNumber, ISLANGUAGE_INDEX, isLanguage);		
		fieldDefinitions.setIsLanguage(isLanguage.toArray(new String[0]));
		languageCode.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, fieldNumber, LANGUAGECODE_INDEX, languageCode);		
		fieldDefinitions.setLanguageCode(languageCode.toArray(new String[0]));
		promptText.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, fieldNumber, PROMPTTEXT_INDEX, promptText);		
		fieldDefinitions.setPromptText(promptText.toArray(new String[0]));
		tooltip.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, fieldNumber, TOOLTIP_INDEX, tooltip);		
		fieldDefinitions.setTooltip(tooltip.toArray(new String[0]));
		fieldDefinitions.setCalculation(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, CALCULATION_INDEX));
		ruleDefinition.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientObject, fieldNumber, RULEDEFINITION_INDEX, ruleDefinition);		
		fieldDefinitions.setRuleDefinition(ruleDefinition.toArray(new String[0]));
		fieldDefinitions.setMaxChar(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, MAXCHAR_INDEX));
		fieldDefinitions.setMinChar(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, MINCHAR_INDEX));
		fieldDefinitions.setIn2Type(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, IN2TYPE_INDEX));	
	}

	/**
	 * This method allows to set the attributes of FieldDefinitions as JVarClient methods.
	 * This method allows to fill FieldDefinitions object from jVarClient object.
	 * @param jVarClientObject the jVarClient object.
	 * @param fieldDefinitions FieldDefinitions object.
	 * @param fieldNumber  field number.
	 * @param valueNumber  value number.
	 */
	public void fromJVarClient(FieldDefinitions fieldDefinitions, jVarClient jVarClientObject, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// As in the jVar version, only slots 1 to 6 are read, each at (fieldNumber, valueNumber,
		// slot), before the exception thrown on every call.
		fieldDefinitions.setName(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, NAME_INDEX));
		fieldDefinitions.setFieldType(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, FIELDTYPE_INDEX));
		fieldDefinitions.setIsMandatorySelectionField(JVarClientUtils.getInstance().getBoolean(jVarClientObject, fieldNumber, valueNumber, ISMANDATORYSELECTIONFIELD_INDEX));
		fieldDefinitions.setIsPrimaryKey(JVarClientUtils.getInstance().getBoolean(jVarClientObject, fieldNumber, valueNumber, ISPRIMARYKEY_INDEX));
		fieldDefinitions.setSelectionName(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, SELECTIONNAME_INDEX));
		fieldDefinitions.setDataType(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, DATATYPE_INDEX));
		illegalNestLevel("operands of type List<String> can not be converted from single sub-value");	
	}

	/**
	 * This method allows to set the list of FieldDefinitions objects from the attributes of FieldDefinitionsConverter objects as JVarClient methods.
	 * This method allows to create FieldDefinitionsConverter object from jVarClient object.
	 * @param jVarClientObject the jVarClient object.
	 * @param fieldDefinitionsList the list of FieldDefinitions objects.
	 */
	public void fromJVarClient(List<FieldDefinitions> fieldDefinitionsList, jVarClient jVarClientObject) throws InvalidNestLevelException {
		// Records found by the utility are appended to fieldDefinitionsList. The temporary
		// converter list is not kept once the copy is done.
		List<FieldDefinitionsConverter> converterList = new ArrayList<FieldDefinitionsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject, converterList, new FieldDefinitionsConverter());
		dataListFromConverterList(converterList, fieldDefinitionsList);
	}

	/**
	 * This method allows to set the list of FieldDefinitions objects from the attributes of FieldDefinitionsConverter objects as JVarClient methods.
	 * This method allows to create FieldDefinitionsConverter object from jVarClient object.
	 * @param jVarClientObject the jVarClient object.
	 * @param fieldDefinitionsList the list of FieldDefinitions objects.
	 * @param fieldNumber  field number.
	 */
	public void fromJVarClient(List<FieldDefinitions> fieldDefinitionsList, jVarClient jVarClientObject, int fieldNumber) throws InvalidNestLevelException {
		// Collects the records stored under attribute fieldNumber; otherwise it works like the
		// two-argument overload.
		List<FieldDefinitionsConverter> converterList = new ArrayList<FieldDefinitionsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject, fieldNumber, converterList, new FieldDefinitionsConverter());
		dataListFromConverterList(converterList, fieldDefinitionsList);
	}

	/**
	 * This method allows to set the array of FieldDefinitions objects from the attributes of FieldDefinitionsConverter objects as JVarClient methods.
	 * This method allows to create FieldDefinitionsConverter object from jVarClient object.
	 * @param jVarClientObject the jVarClient object.
	 * @param fieldDefinitionsArray the array of FieldDefinitions objects.
	 */
	public void fromJVarClient(FieldDefinitions[] fieldDefinitionsArray, jVarClient jVarClientObject) throws InvalidNestLevelException {
		// Sized by the attribute count that JVarClientUtils reports. fieldDefinitionsArray needs
		// at least that many slots.
		FieldDefinitionsConverter[] converterArray = new FieldDefinitionsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarClientObject)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, converterArray, new FieldDefinitionsConverter());
		dataArrayFromConverterArray(converterArray, fieldDefinitionsArray);
	}
	
	/**
	 * This method allows to set the array of FieldDefinitions objects from the attributes of FieldDefinitionsConverter objects as JVarClient methods.
	 * This method allows to create FieldDefinitionsConverter object from jVarClient object.
	 * @param jVarClientObject the jVarClient object.
	 * @param fieldDefinitionsArray the array of FieldDefinitions objects.
	 * @param fieldNumber  field number.
	 */
	public void fromJVarClient(FieldDefinitions[] fieldDefinitionsArray, jVarClient jVarClientObject, int fieldNumber) throws InvalidNestLevelException {
		// Sized to the number of values under attribute fieldNumber.
		FieldDefinitionsConverter[] converterArray = new FieldDefinitionsConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarClientObject, fieldNumber)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, fieldNumber, converterArray, new FieldDefinitionsConverter());
		// Copies every converter slot into fieldDefinitionsArray at the same index, so that array
		// must hold at least as many entries as were counted above.
		dataArrayFromConverterArray(converterArray, fieldDefinitionsArray);
	}
	

	/**
	 * This method allows to create the jVarClient object from FieldDefinitionsConverter attributes.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Same 25-slot layout as toJVar(), built on a jVarClient obtained from jVarClientFactory.
		// fromJVarClient and toJVarClient use the same slot constants, so a member keeps its
		// position in both directions.
		jVarClient jVarClientObject = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVarClientObject, NAME_INDEX, name);
		JVarClientUtils.getInstance().setValue(jVarClientObject, FIELDTYPE_INDEX, fieldType);
		JVarClientUtils.getInstance().setValue(jVarClientObject, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		JVarClientUtils.getInstance().setValue(jVarClientObject, ISPRIMARYKEY_INDEX, isPrimaryKey);
		JVarClientUtils.getInstance().setValue(jVarClientObject, SELECTIONNAME_INDEX, selectionName);
		JVarClientUtils.getInstance().setValue(jVarClientObject, DATATYPE_INDEX, dataType);
		JVarClientUtils.getInstance().setValue(jVarClientObject, OPERANDS_INDEX, operands);
		JVarClientUtils.getInstance().setValue(jVarClientObject, ENUMERATIONVALUES_INDEX, enumerationValues);
		JVarClientUtils.getInstance().setValue(jVarClientObject, MVGROUPNAME_INDEX, mvGroupName);
		JVarClientUtils.getInstance().setValue(jVarClientObject, SVGROUPNAME_INDEX, svGroupName);
		JVarClientUtils.getInstance().setValue(jVarClientObject, INPUTACCESS_INDEX, inputAccess);
		JVarClientUtils.getInstance().setValue(jVarClientObject, ISMANDATORY_INDEX, isMandatory);
		JVarClientUtils.getInstance().setValue(jVarClientObject, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		JVarClientUtils.getInstance().setValue(jVarClientObject, FIELDVALUE_INDEX, fieldValue);
		// The slot 15 list member; no parameter hides it in this method.
		JVarClientUtils.getInstance().setValue(jVarClientObject, FIELDNUMBER_INDEX, fieldNumber);
		JVarClientUtils.getInstance().setValue(jVarClientObject, FIELDENRICHMENT_INDEX, fieldEnrichment);
		JVarClientUtils.getInstance().setValue(jVarClientObject, ISLANGUAGE_INDEX, isLanguage);
		JVarClientUtils.getInstance().setValue(jVarClientObject, LANGUAGECODE_INDEX, languageCode);
		JVarClientUtils.getInstance().setValue(jVarClientObject, PROMPTTEXT_INDEX, promptText);
		JVarClientUtils.getInstance().setValue(jVarClientObject, TOOLTIP_INDEX, tooltip);
		JVarClientUtils.getInstance().setValue(jVarClientObject, CALCULATION_INDEX, calculation);
		JVarClientUtils.getInstance().setValue(jVarClientObject, RULEDEFINITION_INDEX, ruleDefinition);
		JVarClientUtils.getInstance().setValue(jVarClientObject, MAXCHAR_INDEX, maxChar);
		JVarClientUtils.getInstance().setValue(jVarClientObject, MINCHAR_INDEX, minChar);
		JVarClientUtils.getInstance().setValue(jVarClientObject, IN2TYPE_INDEX, in2Type);	
		return jVarClientObject;
	}
	
	/**
	 * This method allows to set the jVarClient object from the attributes of FieldDefinitions as JVarClient methods.
	 */
	public jVarClient toJVarClient(FieldDefinitions fieldDefinitions) throws InvalidNestLevelException {
		// Reads only from fieldDefinitions. Each array getter result is wrapped by Arrays.asList,
		// a fixed-size view, so the utility receives that array's elements in their order.
		jVarClient jVarClientObject = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVarClientObject,NAME_INDEX, fieldDefinitions.getName());
		JVarClientUtils.getInstance().setValue(jVarClientObject,FIELDTYPE_INDEX, fieldDefinitions.getFieldType());
		JVarClientUtils.getInstance().setValue(jVarClientObject,ISMANDATORYSELECTIONFIELD_INDEX, fieldDefinitions.getIsMandatorySelectionField());
		JVarClientUtils.getInstance().setValue(jVarClientObject,ISPRIMARYKEY_INDEX, fieldDefinitions.getIsPrimaryKey());
		JVarClientUtils.getInstance().setValue(jVarClientObject,SELECTIONNAME_INDEX, fieldDefinitions.getSelectionName());
		JVarClientUtils.getInstance().setValue(jVarClientObject,DATATYPE_INDEX, fieldDefinitions.getDataType());
		JVarClientUtils.getInstance().setValue(jVarClientObject,OPERANDS_INDEX, Arrays.asList(fieldDefinitions.getOperands()));
		JVarClientUtils.getInstance().setValue(jVarClientObject,ENUMERATIONVALUES_INDEX, Arrays.asList(fieldDefinitions.getEnumerationValues()));
		JVarClientUtils.getInstance().setValue(jVarClientObject,MVGROUPNAME_INDEX, fieldDefinitions.getMvGroupName());
		JVarClientUtils.getInstance().setValue(jVarClientObject,SVGROUPNAME_INDEX, fieldDefinitions.getSvGroupName());
		JVarClientUtils.getInstance().setValue(jVarClientObject,INPUTACCESS_INDEX, fieldDefinitions.getInputAccess());
		JVarClientUtils.getInstance().setValue(jVarClientObject,ISMANDATORY_INDEX, fieldDefinitions.getIsMandatory());
		JVarClientUtils.getInstance().setValue(jVarClientObject,ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(fieldDefinitions.getEnumerationDescriptions()));
		JVarClientUtils.getInstance().setValue(jVarClientObject,FIELDVALUE_INDEX, Arrays.asList(fieldDefinitions.getFieldValue()));
		JVarClientUtils.getInstance().setValue(jVarClientObject,FIELDNUMBER_INDEX, Arrays.asList(fieldDefinitions.getFieldNumber()));
		JVarClientUtils.getInstance().setValue(jVarClientObject,FIELDENRICHMENT_INDEX, Arrays.asList(fieldDefinitions.getFieldEnrichment()));
		JVarClientUtils.getInstance().setValue(jVarClientObject,ISLANGUAGE_INDEX, Arrays.asList(fieldDefinitions.getIsLanguage()));
		JVarClientUtils.getInstance().setValue(jVarClientObject,LANGUAGECODE_INDEX, Arrays.asList(fieldDefinitions.getLanguageCode()));
		JVarClientUtils.getInstance().setValue(jVarClientObject,PROMPTTEXT_INDEX, Arrays.asList(fieldDefinitions.getPromptText()));
		JVarClientUtils.getInstance().setValue(jVarClientObject,TOOLTIP_INDEX, Arrays.asList(fieldDefinitions.getTooltip()));
		JVarClientUtils.getInstance().setValue(jVarClientObject,CALCULATION_INDEX, fieldDefinitions.getCalculation());
		JVarClientUtils.getInstance().setValue(jVarClientObject,RULEDEFINITION_INDEX, Arrays.asList(fieldDefinitions.getRuleDefinition()));
		JVarClientUtils.getInstance().setValue(jVarClientObject,MAXCHAR_INDEX, fieldDefinitions.getMaxChar());
		JVarClientUtils.getInstance().setValue(jVarClientObject,MINCHAR_INDEX, fieldDefinitions.getMinChar());
		JVarClientUtils.getInstance().setValue(jVarClientObject,IN2TYPE_INDEX, fieldDefinitions.getIn2Type());
		return jVarClientObject;
	}
	
	/**
	 * This method allows to set the jVarClient object from the list of FieldDefinitions objects.
	 */
	public jVarClient toJVarClient(List<FieldDefinitions> fieldDefinitionsList) throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();
		// The first record lands at position 1 and the n-th at position n. Each record goes
		// through its own fresh converter.
		for (int index = 0; index < fieldDefinitionsList.size(); index++) {
			FieldDefinitionsConverter converter = new FieldDefinitionsConverter();
			dataToConverter(fieldDefinitionsList.get(index), converter);
			JVarClientUtils.getInstance().setValue(jVarClientObject, index + 1, converter);
		}
		return jVarClientObject;
	}
	
	/**
	 * This method allows to set the jVarClient object from the array of FieldDefinitions objects.
	 */
	public jVarClient toJVarClient(FieldDefinitions[] fieldDefinitionsArray) throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();
		// Array counterpart of the list overload. An empty array returns the factory object with
		// nothing set.
		for (int index = 0; index < fieldDefinitionsArray.length; index++) {
			FieldDefinitionsConverter converter = new FieldDefinitionsConverter();
			dataToConverter(fieldDefinitionsArray[index], converter);
			JVarClientUtils.getInstance().setValue(jVarClientObject, index + 1, converter);
		}
		return jVarClientObject;
	}
	
	/**
	 * Returns FieldDefinitionsConverter as JVarClientObject.
	 * 
	 */
	public JVarClientObject get(jVarClient object) throws InvalidNestLevelException {
		// Same null handling as get(jVar): a null argument yields a usable default converter
		// rather than an error.
		if (object == null) {
			return new FieldDefinitionsConverter();
		} else {
			return new FieldDefinitionsConverter(object);
		}
	}

	/**
	 * This method allows to create the attributes of FieldDefinitionsConverter from JDynArray object.
	 * @param jDynIObject the JDynArray object.
	 */
	public void fromJDyn(JDynArray jDynIObject) throws InvalidNestLevelException {
		// JDynArray counterpart of fromJVar(jVar). It fills this converter's members from slots 1
		// to 25 through the JDynUtils instance. Each list is read into its field before being
		// re-set from a copy of itself.
		setName(JDynUtils.getInstance().getString(jDynIObject, NAME_INDEX));
		setFieldType(JDynUtils.getInstance().getString(jDynIObject, FIELDTYPE_INDEX));
		setIsMandatorySelectionField(JDynUtils.getInstance().getBoolean(jDynIObject, ISMANDATORYSELECTIONFIELD_INDEX));
		setIsPrimaryKey(JDynUtils.getInstance().getBoolean(jDynIObject, ISPRIMARYKEY_INDEX));
		setSelectionName(JDynUtils.getInstance().getString(jDynIObject, SELECTIONNAME_INDEX));
		setDataType(JDynUtils.getInstance().getString(jDynIObject, DATATYPE_INDEX));
		JDynUtils.getInstance().getStringList(jDynIObject, OPERANDS_INDEX, operands);		
		setOperands(operands.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDynIObject, ENUMERATIONVALUES_INDEX, enumerationValues);		
		setEnumerationValues(enumerationValues.toArray(new String[0]));
		setMvGroupName(JDynUtils.getInstance().getString(jDynIObject, MVGROUPNAME_INDEX));
		setSvGroupName(JDynUtils.getInstance().getString(jDynIObject, SVGROUPNAME_INDEX));
		setInputAccess(JDynUtils.getInstance().getString(jDynIObject, INPUTACCESS_INDEX));
		setIsMandatory(JDynUtils.getInstance().getBoolean(jDynIObject, ISMANDATORY_INDEX));
		JDynUtils.getInstance().getStringList(jDynIObject, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);		
		setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDynIObject, FIELDVALUE_INDEX, fieldValue);		
		setFieldValue(fieldValue.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDynIObject, FIELDNUMBER_INDEX, fieldNumber);		
		setFieldNumber(fieldNumber.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDynIObject, FIELDENRICHMENT_INDEX, fieldEnrichment);		
		setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDynIObject, ISLANGUAGE_INDEX, isLanguage);		
		setIsLanguage(isLanguage.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDynIObject, LANGUAGECODE_INDEX, languageCode);		
		setLanguageCode(languageCode.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDynIObject, PROMPTTEXT_INDEX, promptText);		
		setPromptText(promptText.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDynIObject, TOOLTIP_INDEX, tooltip);		
		setTooltip(tooltip.toArray(new String[0]));
		setCalculation(JDynUtils.getInstance().getString(jDynIObject, CALCULATION_INDEX));
		JDynUtils.getInstance().getStringList(jDynIObject, RULEDEFINITION_INDEX, ruleDefinition);		
		setRuleDefinition(ruleDefinition.toArray(new String[0]));
		setMaxChar(JDynUtils.getInstance().getString(jDynIObject, MAXCHAR_INDEX));
		setMinChar(JDynUtils.getInstance().getString(jDynIObject, MINCHAR_INDEX));
		setIn2Type(JDynUtils.getInstance().getString(jDynIObject, IN2TYPE_INDEX));	
	}

	/**
	 * This method allows to create the attributes of FieldDefinitions object from JDynArray object.
	 * @param fieldDefinitions the FieldDefinitions object.
	 * @param jDynIObject the JDynArray object.
	 */
	public void fromJDyn(FieldDefinitions fieldDefinitions, JDynArray jDynIObject) throws InvalidNestLevelException {
		// Fills the caller's record. The converter's lists are cleared and reused as buffers
		// exactly as in the jVar and jVarClient versions, so this call also leaves them holding
		// the lists just read.
		fieldDefinitions.setName(JDynUtils.getInstance().getString(jDynIObject, NAME_INDEX));
		fieldDefinitions.setFieldType(JDynUtils.getInstance().getString(jDynIObject, FIELDTYPE_INDEX));
		fieldDefinitions.setIsMandatorySelectionField(JDynUtils.getInstance().getBoolean(jDynIObject, ISMANDATORYSELECTIONFIELD_INDEX));
		fieldDefinitions.setIsPrimaryKey(JDynUtils.getInstance().getBoolean(jDynIObject, ISPRIMARYKEY_INDEX));
		fieldDefinitions.setSelectionName(JDynUtils.getInstance().getString(jDynIObject, SELECTIONNAME_INDEX));
		fieldDefinitions.setDataType(JDynUtils.getInstance().getString(jDynIObject, DATATYPE_INDEX));
		operands.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, OPERANDS_INDEX, operands);		
		fieldDefinitions.setOperands(operands.toArray(new String[0]));
		enumerationValues.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, ENUMERATIONVALUES_INDEX, enumerationValues);		
		fieldDefinitions.setEnumerationValues(enumerationValues.toArray(new String[0]));
		fieldDefinitions.setMvGroupName(JDynUtils.getInstance().getString(jDynIObject, MVGROUPNAME_INDEX));
		fieldDefinitions.setSvGroupName(JDynUtils.getInstance().getString(jDynIObject, SVGROUPNAME_INDEX));
		fieldDefinitions.setInputAccess(JDynUtils.getInstance().getString(jDynIObject, INPUTACCESS_INDEX));
		fieldDefinitions.setIsMandatory(JDynUtils.getInstance().getBoolean(jDynIObject, ISMANDATORY_INDEX));
		enumerationDescriptions.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);		
		fieldDefinitions.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
		fieldValue.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, FIELDVALUE_INDEX, fieldValue);		
		fieldDefinitions.setFieldValue(fieldValue.toArray(new String[0]));
		fieldNumber.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, FIELDNUMBER_INDEX, fieldNumber);		
		fieldDefinitions.setFieldNumber(fieldNumber.toArray(new String[0]));
		fieldEnrichment.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, FIELDENRICHMENT_INDEX, fieldEnrichment);		
		fieldDefinitions.setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
		isLanguage.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, ISLANGUAGE_INDEX, isLanguage);		
		fieldDefinitions.setIsLanguage(isLanguage.toArray(new String[0]));
		languageCode.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, LANGUAGECODE_INDEX, languageCode);		
		fieldDefinitions.setLanguageCode(languageCode.toArray(new String[0]));
		promptText.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, PROMPTTEXT_INDEX, promptText);		
		fieldDefinitions.setPromptText(promptText.toArray(new String[0]));
		tooltip.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, TOOLTIP_INDEX, tooltip);		
		fieldDefinitions.setTooltip(tooltip.toArray(new String[0]));
		fieldDefinitions.setCalculation(JDynUtils.getInstance().getString(jDynIObject, CALCULATION_INDEX));
		ruleDefinition.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, RULEDEFINITION_INDEX, ruleDefinition);		
		fieldDefinitions.setRuleDefinition(ruleDefinition.toArray(new String[0]));
		fieldDefinitions.setMaxChar(JDynUtils.getInstance().getString(jDynIObject, MAXCHAR_INDEX));
		fieldDefinitions.setMinChar(JDynUtils.getInstance().getString(jDynIObject, MINCHAR_INDEX));
		fieldDefinitions.setIn2Type(JDynUtils.getInstance().getString(jDynIObject, IN2TYPE_INDEX));	
	}

	/**
	 * This method allows to create the attributes of FieldDefinitions from JDynArray object.
	 * @param fieldDefinitions the FieldDefinitions object.
	 * @param jDynIObject the JDynArray object.
	 * @param fieldNumber  field number.
	 */
	public void fromJDyn(FieldDefinitions fieldDefinitions, JDynArray jDynIObject, int fieldNumber) throws InvalidNestLevelException {
		// Reads at (fieldNumber, slot). The int parameter hides the fieldNumber list, which is why
		// slot 15 below goes through this.fieldNumber.
		fieldDefinitions.setName(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, NAME_INDEX));
		fieldDefinitions.setFieldType(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, FIELDTYPE_INDEX));
		fieldDefinitions.setIsMandatorySelectionField(JDynUtils.getInstance().getBoolean(jDynIObject, fieldNumber, ISMANDATORYSELECTIONFIELD_INDEX));
		fieldDefinitions.setIsPrimaryKey(JDynUtils.getInstance().getBoolean(jDynIObject, fieldNumber, ISPRIMARYKEY_INDEX));
		fieldDefinitions.setSelectionName(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, SELECTIONNAME_INDEX));
		fieldDefinitions.setDataType(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, DATATYPE_INDEX));
		operands.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, fieldNumber, OPERANDS_INDEX, operands);		
		fieldDefinitions.setOperands(operands.toArray(new String[0]));
		enumerationValues.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, fieldNumber, ENUMERATIONVALUES_INDEX, enumerationValues);		
		fieldDefinitions.setEnumerationValues(enumerationValues.toArray(new String[0]));
		fieldDefinitions.setMvGroupName(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, MVGROUPNAME_INDEX));
		fieldDefinitions.setSvGroupName(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, SVGROUPNAME_INDEX));
		fieldDefinitions.setInputAccess(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, INPUTACCESS_INDEX));
		fieldDefinitions.setIsMandatory(JDynUtils.getInstance().getBoolean(jDynIObject, fieldNumber, ISMANDATORY_INDEX));
		enumerationDescriptions.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, fieldNumber, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);		
		fieldDefinitions.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
		fieldValue.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, fieldNumber, FIELDVALUE_INDEX, fieldValue);		
		fieldDefinitions.setFieldValue(fieldValue.toArray(new String[0]));
		this.fieldNumber.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, fieldNumber, FIELDNUMBER_INDEX, this.fieldNumber);		
		fieldDefinitions.setFieldNumber(this.fieldNumber.toArray(new String[0]));
		fieldEnrichment.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, fieldNumber, FIELDENRICHMENT_INDEX, fieldEnrichment);		
		fieldDefinitions.setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
		isLanguage.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, fieldNumber, ISLANGUAGE_INDEX, isLanguage);		
		fieldDefinitions.setIsLanguage(isLanguage.toArray(new String[0]));
		languageCode.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, fieldNumber, LANGUAGECODE_INDEX, languageCode);		
		fieldDefinitions.setLanguageCode(languageCode.toArray(new String[0]));
		promptText.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, fieldNumber, PROMPTTEXT_INDEX, promptText);		
		fieldDefinitions.setPromptText(promptText.toArray(new String[0]));
		tooltip.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, fieldNumber, TOOLTIP_INDEX, tooltip);		
		fieldDefinitions.setTooltip(tooltip.toArray(new String[0]));
		fieldDefinitions.setCalculation(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, CALCULATION_INDEX));
		ruleDefinition.clear();
		JDynUtils.getInstance().getStringList(jDynIObject, fieldNumber, RULEDEFINITION_INDEX, ruleDefinition);		
		fieldDefinitions.setRuleDefinition(ruleDefinition.toArray(new String[0]));
		fieldDefinitions.setMaxChar(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, MAXCHAR_INDEX));
		fieldDefinitions.setMinChar(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, MINCHAR_INDEX));
		fieldDefinitions.setIn2Type(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, IN2TYPE_INDEX));	
	}

	/**
	 * This method allows to create the attributes of FieldDefinitions from JDynArray object.
	 * @param fieldDefinitions the FieldDefinitions object.
	 * @param jDynIObject the JDynArray object.
	 * @param fieldNumber  field number.
	 * @param valueNumber  value number.
	 */
	public void fromJDyn(FieldDefinitions fieldDefinitions, JDynArray jDynIObject, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// Sets slots 1 to 6 from (fieldNumber, valueNumber, slot) and then always throws. The
		// message differs from the jVar and jVarClient versions, but the exception type is the
		// same.
		fieldDefinitions.setName(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, valueNumber, NAME_INDEX));
		fieldDefinitions.setFieldType(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, valueNumber, FIELDTYPE_INDEX));
		fieldDefinitions.setIsMandatorySelectionField(JDynUtils.getInstance().getBoolean(jDynIObject, fieldNumber, valueNumber, ISMANDATORYSELECTIONFIELD_INDEX));
		fieldDefinitions.setIsPrimaryKey(JDynUtils.getInstance().getBoolean(jDynIObject, fieldNumber, valueNumber, ISPRIMARYKEY_INDEX));
		fieldDefinitions.setSelectionName(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, valueNumber, SELECTIONNAME_INDEX));
		fieldDefinitions.setDataType(JDynUtils.getInstance().getString(jDynIObject, fieldNumber, valueNumber, DATATYPE_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");	
	}

	/**
	  * This method allows to create the list of FieldDefinitions objects from the JDynArray object.
	  * @param fieldDefinitionsList the list of FieldDefinitions objects.
	  * @param jDynIObject the JDynArray object.
	  */
	public void fromJDyn(List<FieldDefinitions> fieldDefinitionsList, JDynArray jDynIObject) throws InvalidNestLevelException {
		// getJDynObjectList receives a blank converter along with the empty temporary list. Every
		// converter it leaves there becomes a new FieldDefinitions appended to
		// fieldDefinitionsList.
		List<FieldDefinitionsConverter> converterList = new ArrayList<FieldDefinitionsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynIObject, converterList, new FieldDefinitionsConverter());
		dataListFromConverterList(converterList, fieldDefinitionsList);
	}

	/**
	  * This method allows to create the list of FieldDefinitions objects from the JDynArray object.
	  * @param fieldDefinitionsList the list of FieldDefinitions objects.
	  * @param jDynIObject the JDynArray object.
	  * @param fieldNumber  field number.
	  */
	public void fromJDyn(List<FieldDefinitions> fieldDefinitionsList, JDynArray jDynIObject, int fieldNumber) throws InvalidNestLevelException {
		List<FieldDefinitionsConverter> converterList = new ArrayList<FieldDefinitionsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynIObject, fieldNumber, converterList, new FieldDefinitionsConverter());
		dataListFromConverterList(converterList, fieldDefinitionsList);
	}

	/**
	  * This method allows to create the list of FieldDefinitions objects from the JDynArray object.
	  * @param fieldDefinitionsList the list of FieldDefinitions objects.
	  * @param jDynIObject the JDynArray object.
	  * @param fieldNumber  field number.
	  * @param valueNumber  value number.
	  */
	public void fromJDyn(List<FieldDefinitions> fieldDefinitionsList, JDynArray jDynIObject, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// Unlike the single-record four-argument fromJDyn, this list form does not throw by
		// itself. Whatever is found at (fieldNumber, valueNumber) is left to getJDynObjectList.
		List<FieldDefinitionsConverter> converterList = new ArrayList<FieldDefinitionsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynIObject, fieldNumber, valueNumber, converterList, new FieldDefinitionsConverter());
		dataListFromConverterList(converterList, fieldDefinitionsList);
	}

	/**
	  * This method allows to create the array of FieldDefinitions objects from the JDynArray object.
	  * @param fieldDefinitionsArray the array of FieldDefinitions objects.
	  * @param jDynIObject the JDynArray object.
	  */
	public void fromJDyn(FieldDefinitions[] fieldDefinitionsArray, JDynArray jDynIObject) throws InvalidNestLevelException {
		// Sized from the JDynArray's own attribute count, one converter per attribute.
		// fieldDefinitionsArray must be at least as long; for example, 5 attributes need 5 slots.
		FieldDefinitionsConverter[] converterArray = new FieldDefinitionsConverter[jDynIObject.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jDynIObject, converterArray, new FieldDefinitionsConverter());
		dataArrayFromConverterArray(converterArray, fieldDefinitionsArray);
	}

	/**
	  * This method allows to create the array of FieldDefinitions objects from the JDynArray object.
	  * @param fieldDefinitionsArray the array of FieldDefinitions objects.
	  * @param jDynIObject the JDynArray object.
	  * @param fieldNumber  field number.
	  */
	public void fromJDyn(FieldDefinitions[] fieldDefinitionsArray, JDynArray jDynIObject, int fieldNumber) throws InvalidNestLevelException {
		// One converter per value under attribute fieldNumber, as counted by the JDynArray itself.
		FieldDefinitionsConverter[] converterArray = new FieldDefinitionsConverter[jDynIObject.getNumberOfValues(fieldNumber)];
		JDynUtils.getInstance().getJDynObjectArray(jDynIObject, fieldNumber, converterArray, new FieldDefinitionsConverter());
		dataArrayFromConverterArray(converterArray, fieldDefinitionsArray);
	}

	/**
	  * This method allows to create the array of FieldDefinitions objects from the JDynArray object.
	  * @param fieldDefinitionsArray the array of FieldDefinitions objects.
	  * @param jDynIObject the JDynArray object.
	  * @param fieldNumber  field number.
	  * @param valueNumber  value number.
	  */
	public void fromJDyn(FieldDefinitions[] fieldDefinitionsArray, JDynArray jDynIObject, int fieldNumber, int valueNumber) throws InvalidNestLevelException {			
		// The bound is evaluated again on each pass. Each pass reads through the four-argument
		// fromJDyn, which ends by throwing InvalidNestLevelException. With zero sub-values at
		// (fieldNumber, valueNumber), the body never runs and the array is left as it was.
		for (int index = 1; index <= jDynIObject.getNumberOfSubValues(fieldNumber, valueNumber); index++) {
			FieldDefinitions data = new FieldDefinitions();
			fromJDyn(data, jDynIObject, fieldNumber, valueNumber);
			// Sub-values are numbered from 1, so sub-value index maps to array slot index - 1.
			fieldDefinitionsArray[index - 1] = data;
		}
	}

	/**
	 * This method allows to create the JDynArray object from FieldDefinitionsConverter attributes.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Writes this converter's members into a new JDynArray at slots 1 to 25. Unlike
		// toJDyn(FieldDefinitions), the scalars are passed as the raw field values, not through
		// getStringValue.
		JDynArray jDynArray = new JDynArray();
		JDynUtils.getInstance().setValue(jDynArray, NAME_INDEX, name);
		JDynUtils.getInstance().setValue(jDynArray, FIELDTYPE_INDEX, fieldType);
		JDynUtils.getInstance().setValue(jDynArray, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
		JDynUtils.getInstance().setValue(jDynArray, ISPRIMARYKEY_INDEX, isPrimaryKey);
		JDynUtils.getInstance().setValue(jDynArray, SELECTIONNAME_INDEX, selectionName);
		JDynUtils.getInstance().setValue(jDynArray, DATATYPE_INDEX, dataType);
		JDynUtils.getInstance().setValue(jDynArray, OPERANDS_INDEX, operands);
		JDynUtils.getInstance().setValue(jDynArray, ENUMERATIONVALUES_INDEX, enumerationValues);
		JDynUtils.getInstance().setValue(jDynArray, MVGROUPNAME_INDEX, mvGroupName);
		JDynUtils.getInstance().setValue(jDynArray, SVGROUPNAME_INDEX, svGroupName);
		JDynUtils.getInstance().setValue(jDynArray, INPUTACCESS_INDEX, inputAccess);
		JDynUtils.getInstance().setValue(jDynArray, ISMANDATORY_INDEX, isMandatory);
		JDynUtils.getInstance().setValue(jDynArray, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
		JDynUtils.getInstance().setValue(jDynArray, FIELDVALUE_INDEX, fieldValue);
		// The slot 15 list member; no parameter hides it in this method.
		JDynUtils.getInstance().setValue(jDynArray, FIELDNUMBER_INDEX, fieldNumber);
		JDynUtils.getInstance().setValue(jDynArray, FIELDENRICHMENT_INDEX, fieldEnrichment);
		JDynUtils.getInstance().setValue(jDynArray, ISLANGUAGE_INDEX, isLanguage);
		JDynUtils.getInstance().setValue(jDynArray, LANGUAGECODE_INDEX, languageCode);
		JDynUtils.getInstance().setValue(jDynArray, PROMPTTEXT_INDEX, promptText);
		JDynUtils.getInstance().setValue(jDynArray, TOOLTIP_INDEX, tooltip);
		JDynUtils.getInstance().setValue(jDynArray, CALCULATION_INDEX, calculation);
		JDynUtils.getInstance().setValue(jDynArray, RULEDEFINITION_INDEX, ruleDefinition);
		JDynUtils.getInstance().setValue(jDynArray, MAXCHAR_INDEX, maxChar);
		JDynUtils.getInstance().setValue(jDynArray, MINCHAR_INDEX, minChar);
		JDynUtils.getInstance().setValue(jDynArray, IN2TYPE_INDEX, in2Type);	
		return jDynArray;
	}
	
	/**
	 * This method allows to set the jDynArray object from the attributes of FieldDefinitions.
	 */
	public JDynArray toJDyn(FieldDefinitions data) throws InvalidNestLevelException {
		JDynArray jDynArray = new JDynArray();
		// Every scalar, the Booleans included, goes through JDynUtils.getStringValue before being
		// set. List members are handed over as Arrays.asList views of the getter arrays.
		JDynUtils.getInstance().setValue(jDynArray,NAME_INDEX, JDynUtils.getInstance().getStringValue(data.getName()));
		JDynUtils.getInstance().setValue(jDynArray,FIELDTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getFieldType()));
		JDynUtils.getInstance().setValue(jDynArray,ISMANDATORYSELECTIONFIELD_INDEX, JDynUtils.getInstance().getStringValue(data.getIsMandatorySelectionField()));
		JDynUtils.getInstance().setValue(jDynArray,ISPRIMARYKEY_INDEX, JDynUtils.getInstance().getStringValue(data.getIsPrimaryKey()));
		JDynUtils.getInstance().setValue(jDynArray,SELECTIONNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getSelectionName()));
		JDynUtils.getInstance().setValue(jDynArray,DATATYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getDataType()));
		JDynUtils.getInstance().setValue(jDynArray,OPERANDS_INDEX, Arrays.asList(data.getOperands()));
		JDynUtils.getInstance().setValue(jDynArray,ENUMERATIONVALUES_INDEX, Arrays.asList(data.getEnumerationValues()));
		JDynUtils.getInstance().setValue(jDynArray,MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getMvGroupName()));
		JDynUtils.getInstance().setValue(jDynArray,SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getSvGroupName()));
		JDynUtils.getInstance().setValue(jDynArray,INPUTACCESS_INDEX, JDynUtils.getInstance().getStringValue(data.getInputAccess()));
		JDynUtils.getInstance().setValue(jDynArray,ISMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(data.getIsMandatory()));
		JDynUtils.getInstance().setValue(jDynArray,ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(data.getEnumerationDescriptions()));
		JDynUtils.getInstance().setValue(jDynArray,FIELDVALUE_INDEX, Arrays.asList(data.getFieldValue()));
		JDynUtils.getInstance().setValue(jDynArray,FIELDNUMBER_INDEX, Arrays.asList(data.getFieldNumber()));
		JDynUtils.getInstance().setValue(jDynArray,FIELDENRICHMENT_INDEX, Arrays.asList(data.getFieldEnrichment()));
		JDynUtils.getInstance().setValue(jDynArray,ISLANGUAGE_INDEX, Arrays.asList(data.getIsLanguage()));
		JDynUtils.getInstance().setValue(jDynArray,LANGUAGECODE_INDEX, Arrays.asList(data.getLanguageCode()));
		JDynUtils.getInstance().setValue(jDynArray,PROMPTTEXT_INDEX, Arrays.asList(data.getPromptText()));
		JDynUtils.getInstance().setValue(jDynArray,TOOLTIP_INDEX, Arrays.asList(data.getTooltip()));
		JDynUtils.getInstance().setValue(jDynArray,CALCULATION_INDEX, JDynUtils.getInstance().getStringValue(data.getCalculation()));
		JDynUtils.getInstance().setValue(jDynArray,RULEDEFINITION_INDEX, Arrays.asList(data.getRuleDefinition()));
		JDynUtils.getInstance().setValue(jDynArray,MAXCHAR_INDEX, JDynUtils.getInstance().getStringValue(data.getMaxChar()));
		JDynUtils.getInstance().setValue(jDynArray,MINCHAR_INDEX, JDynUtils.getInstance().getStringValue(data.getMinChar()));
		JDynUtils.getInstance().setValue(jDynArray,IN2TYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getIn2Type()));
		return jDynArray;
	}

	/**
	 * This method allows to set the jDynArray object from the attributes of FieldDefinitions.
	 */
	public void toJDyn(FieldDefinitions data, JDynArray jDynArray, int fieldNumber) throws InvalidNestLevelException {
		// Writes one record one level down, at (fieldNumber, slot) for each member. It writes into
		// the caller's jDynArray instead of returning a new one. toJDyn(FieldDefinitions[]) calls
		// it with fieldNumber set to index + 1.
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,NAME_INDEX, JDynUtils.getInstance().getStringValue(data.getName()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,FIELDTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getFieldType()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,ISMANDATORYSELECTIONFIELD_INDEX, JDynUtils.getInstance().getStringValue(data.getIsMandatorySelectionField()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,ISPRIMARYKEY_INDEX, JDynUtils.getInstance().getStringValue(data.getIsPrimaryKey()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,SELECTIONNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getSelectionName()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,DATATYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getDataType()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,OPERANDS_INDEX, Arrays.asList(data.getOperands()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,ENUMERATIONVALUES_INDEX, Arrays.asList(data.getEnumerationValues()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getMvGroupName()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getSvGroupName()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,INPUTACCESS_INDEX, JDynUtils.getInstance().getStringValue(data.getInputAccess()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,ISMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(data.getIsMandatory()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(data.getEnumerationDescriptions()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,FIELDVALUE_INDEX, Arrays.asList(data.getFieldValue()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,FIELDNUMBER_INDEX, Arrays.asList(data.getFieldNumber()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,FIELDENRICHMENT_INDEX, Arrays.asList(data.getFieldEnrichment()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,ISLANGUAGE_INDEX, Arrays.asList(data.getIsLanguage()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,LANGUAGECODE_INDEX, Arrays.asList(data.getLanguageCode()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,PROMPTTEXT_INDEX, Arrays.asList(data.getPromptText()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,TOOLTIP_INDEX, Arrays.asList(data.getTooltip()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,CALCULATION_INDEX, JDynUtils.getInstance().getStringValue(data.getCalculation()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,RULEDEFINITION_INDEX, Arrays.asList(data.getRuleDefinition()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,MAXCHAR_INDEX, JDynUtils.getInstance().getStringValue(data.getMaxChar()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,MINCHAR_INDEX, JDynUtils.getInstance().getStringValue(data.getMinChar()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,IN2TYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getIn2Type()));
	}

	/**
	 * This method allows to set the jDynArray object from the attributes of FieldDefinitions.
	 */
	public void toJDyn(FieldDefinitions data, JDynArray jDynArray, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// Only slots 1 to 6 are written, at (fieldNumber, valueNumber, slot), before the exception
		// thrown on every call. The caller's jDynArray is left with those six entries already
		// written when the exception leaves.
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,valueNumber,NAME_INDEX, JDynUtils.getInstance().getStringValue(data.getName()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,valueNumber,FIELDTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getFieldType()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,valueNumber,ISMANDATORYSELECTIONFIELD_INDEX, JDynUtils.getInstance().getStringValue(data.getIsMandatorySelectionField()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,valueNumber,ISPRIMARYKEY_INDEX, JDynUtils.getInstance().getStringValue(data.getIsPrimaryKey()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,valueNumber,SELECTIONNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getSelectionName()));
		JDynUtils.getInstance().setValue(jDynArray,fieldNumber,valueNumber,DATATYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getDataType()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");	
	}

	/**
	  * This method allows to set the jDynArray object from the list of FieldDefinitions objects.
	  */
	public JDynArray toJDyn(List<FieldDefinitions> dataList) throws InvalidNestLevelException {
		// Converts each record to a fresh converter first, then hands the whole list to
		// setJDynObjectList together with the new array.
		JDynArray jDynArray = new JDynArray();
		List<FieldDefinitionsConverter> converterList = new ArrayList<FieldDefinitionsConverter>();
		dataListToConverterList(dataList, converterList);
		JDynUtils.getInstance().setJDynObjectList(jDynArray, converterList);
		return jDynArray;
	}

	/**
	  * This method allows to set the jDynArray object from the list of FieldDefinitions objects.
	  */
	public void toJDyn(List<FieldDefinitions> dataList, JDynArray jDynArray, int fieldNumber) throws InvalidNestLevelException {
		// Same as the one-argument form, except that the records go under attribute fieldNumber of
		// the caller's jDynArray.
		List<FieldDefinitionsConverter> converterList = new ArrayList<FieldDefinitionsConverter>();
		dataListToConverterList(dataList, converterList);
		JDynUtils.getInstance().setJDynObjectList(jDynArray, fieldNumber, converterList);
	}

	/**
	  * This method allows to set the jDynArray object from the list of FieldDefinitions objects.
	  */
	public void toJDyn(List<FieldDefinitions> dataList, JDynArray jDynArray, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// A record cannot be written below value depth, so a non-empty list throws at once and
		// nothing is written. An empty list instead inserts an empty string at (fieldNumber,
		// valueNumber, 1).
		if (dataList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jDynArray.insert("",fieldNumber, valueNumber, 1);
		}
	}

	/**
	  * This method allows to set the jDynArray object from the array of FieldDefinitions objects.
	  */
	public JDynArray toJDyn(FieldDefinitions[] dataArray) throws InvalidNestLevelException {
		// Record i goes to attribute i + 1 through the three-argument toJDyn. For example, a
		// two-element array fills attributes 1 and 2, with each record's members at values 1 to 25
		// of its attribute.
		JDynArray jDynArray = new JDynArray();
		for (int index = 0; index < dataArray.length; index++) {
			toJDyn(dataArray[index], jDynArray, index + 1);
		}
		return jDynArray;
	}

	/**
	  * This method allows to set the jDynArray object from the array of FieldDefinitions objects.
	  */
	public void toJDyn(FieldDefinitions[] dataArray, JDynArray jDynArray, int fieldNumber) throws InvalidNestLevelException {
		// Element i is written to value i + 1 of fieldNumber, as in the list overload.
		toJDyn(Arrays.asList(dataArray), jDynArray, fieldNumber);
	}

	/**
	  * This method allows to set the jDynArray object from the array of FieldDefinitions objects.
	  */
	public void toJDyn(FieldDefinitions[] dataArray, JDynArray jDynArray, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// Same rule as the list form: any element makes it throw, and a zero-length array inserts
		// an empty string at (fieldNumber, valueNumber, 1).
		if (dataArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jDynArray.insert("",fieldNumber, valueNumber, 1);
		}
	}

	/**
	 * Always throws InvalidNestLevelException with the given message. Every nest-level rejection
	 * in this class goes through this method.
	 */
	public void illegalNestLevel(String message) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(message);
	}

	/**
	 * Returns FieldDefinitionsConverter as JDynObject.
	 * 
	 */
	public JDynObject get(JDynArray object) throws InvalidNestLevelException {
		// JDynObject factory with the same null rule as the other two get methods. A non-null
		// array is read by the JDynArray constructor through fromJDyn after init.
		if (object == null) {
			return new FieldDefinitionsConverter();
		} else {
			return new FieldDefinitionsConverter(object);
		}
	}
}
