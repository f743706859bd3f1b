/*
 * Converts one filter condition (field name, operand, value, value-from and value-to) between the
 * FilterCondition data object and three positional dynamic-array forms: jVar, jVarClient and
 * JDynArray. Each member sits at a fixed 1-based position from 1 to 5. The single-object readers
 * and writers use those positions at top level, and the fieldNum and valueNum overloads push the
 * same five positions one or two levels deeper. List and array overloads go through temporary
 * converter instances: reads fill converters through the matching utility class, then copy them
 * into new FilterCondition objects, and writes do the reverse. Methods that take a FilterCondition
 * argument ignore the instance's own five fields.
 */
package com.fendenor.services.sms.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.sms.data.FilterCondition;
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
import java.util.List;

/**
 * Holds one condition as five strings and serves as the element object for the jVar, jVarClient
 * and JDynArray utilities; the get overloads build a filled converter from a structure, or an
 * empty one when given null.
 */
public class FilterConditionConverter implements JVarObject,JVarClientObject,JDynObject{

/**
 * These positions are shared by every read and write in all three formats, so a record written by
 * a to method is read back from the same slots by the matching from method; changing one moves
 * that member for every caller at once.
 */
final int FIELDNAME_INDEX = 1;
final int OPERAND_INDEX = 2;
final int VALUE_INDEX = 3;
final int VALUEFROM_INDEX = 4;
final int VALUETO_INDEX = 5;

/**
 * Defaults are empty strings (set by init), so writing a freshly built converter stores five empty
 * strings rather than nulls.
 */
private String fieldName;
private String operand;
private String value;
private String valueFrom;
private String valueTo;

/**
 * Used by the list and array loops and as the fresh instance handed to the utility calls, so it
 * must leave every member at its empty default.
 */
public FilterConditionConverter(){
 super();
	init();
}

/**
 * Runs before any from method fills the fields, so a converter that is never filled still has all
 * five members non-null.
 */
private void init(){
 this.fieldName = "";
 this.operand = "";
 this.value = "";
 this.valueFrom = "";
 this.valueTo = "";
 }

/**
 * Starts from empty defaults and then reads positions 1 to 5 of the top level of jVarObject into
 * this instance; get(jVar) builds instances this way.
 */
public FilterConditionConverter(jVar jVarObject) throws InvalidNestLevelException{
 this();
 fromJVar(jVarObject);
}

/**
 * Same pattern as the jVar constructor, reading through JVarClientUtils.
 */
public FilterConditionConverter(jVarClient jVarClientObject) throws InvalidNestLevelException{
 this();
 fromJVarClient(jVarClientObject);
}

/**
 * Same pattern, reading through JDynUtils from the top level of the JDynArray.
 */
public FilterConditionConverter(JDynArray jDynObject) throws InvalidNestLevelException{
 this();
 fromJDyn(jDynObject);
}

public String getFieldName(){
	return this.fieldName;
}

public String getOperand(){
	return this.operand;
}

public String getValue(){
	return this.value;
}

public String getValueFrom(){
	return this.valueFrom;
}

public String getValueTo(){
	return this.valueTo;
}

/**
 * Setters store the argument unchanged, null included; only toJDyn(FilterCondition) and the deeper
 * toJDyn overloads pass values through getStringValue before writing.
 */
public void setFieldName(String fieldName){
	this.fieldName = fieldName;
}

public void setOperand(String operand){
	this.operand = operand;
}

public void setValue(String value){
	this.value = value;
}

public void setValueFrom(String valueFrom){
	this.valueFrom = valueFrom;
}

public void setValueTo(String valueTo){
	this.valueTo = valueTo;
}


/**
 * Copies the five members into converterObject, not into this, so any converter can run it for any
 * pair; a null dataObject raises NullPointerException at the first getter.
 */
public void dataToConverter(FilterCondition dataObject, FilterConditionConverter converterObject) throws InvalidNestLevelException{
	converterObject.setFieldName(dataObject.getFieldName());
	converterObject.setOperand(dataObject.getOperand());
	converterObject.setValue(dataObject.getValue());
	converterObject.setValueFrom(dataObject.getValueFrom());
	converterObject.setValueTo(dataObject.getValueTo());
}

/**
 * Reverse of dataToConverter: copies the five members from converterObject into the given data
 * object.
 */
public void dataFromConverter(FilterConditionConverter converterObject, FilterCondition dataObject) throws InvalidNestLevelException{
	dataObject.setFieldName(converterObject.getFieldName());
	dataObject.setOperand(converterObject.getOperand());
	dataObject.setValue(converterObject.getValue());
	dataObject.setValueFrom(converterObject.getValueFrom());
	dataObject.setValueTo(converterObject.getValueTo());
}

/**
 * Appends to converterList without clearing it and keeps source order, so element 0 of dataList
 * becomes the first added converter; an empty dataList adds nothing.
 */
public void dataListToConverterList(List<FilterCondition> dataList, List<FilterConditionConverter> converterList) throws InvalidNestLevelException{
 for (int i=0;i < dataList.size();i++) {
	 FilterConditionConverter converter = new FilterConditionConverter();
	 dataToConverter(dataList.get(i), converter);
	 converterList.add(converter);
 }
}

/**
 * Appends one new FilterCondition per converter to dataList in order; existing entries in dataList
 * stay in front of them.
 */
public void dataListFromConverterList(List<FilterConditionConverter> converterList, List<FilterCondition> dataList) throws InvalidNestLevelException{
 for (int i=0;i < converterList.size();i++) {
	 FilterCondition data = new FilterCondition();
	 dataFromConverter(converterList.get(i), data);
	 dataList.add(data);
 }
}
/**
 * Writes converterArray[i] for each i below dataArray.length, so converterArray needs at least
 * that many slots or an ArrayIndexOutOfBoundsException is thrown; extra slots are left untouched.
 */
public void dataArrayToConverterArray(FilterCondition[] dataArray, FilterConditionConverter[] converterArray) throws InvalidNestLevelException{
 for (int i=0;i < dataArray.length;i++) {
	 FilterConditionConverter converter = new FilterConditionConverter();
	 dataToConverter(dataArray[i], converter);
	 converterArray[i] = converter;
 }
}

/**
 * Walks the whole converterArray, so dataArray must be at least as long; the array fromJVar,
 * fromJVarClient and fromJDyn overloads size converterArray from the source structure, which
 * passes that size on to the caller's array.
 */
public void dataArrayFromConverterArray(FilterConditionConverter[] converterArray, FilterCondition[] dataArray) throws InvalidNestLevelException{
 for (int i=0;i < converterArray.length;i++) {
	 FilterCondition data = new FilterCondition();
	 dataFromConverter(converterArray[i], data);
	 dataArray[i] = data;
 }
}

/**
 * Fills this instance from top-level positions 1 to 5 of jVarObject, overwriting all five fields.
 */
public void fromJVar(jVar jVarObject) throws InvalidNestLevelException{
 JVarUtils utils = new JVarUtils();
 this.setFieldName(utils.getString(jVarObject, FIELDNAME_INDEX));
 this.setOperand(utils.getString(jVarObject, OPERAND_INDEX));
 this.setValue(utils.getString(jVarObject, VALUE_INDEX));
 this.setValueFrom(utils.getString(jVarObject, VALUEFROM_INDEX));
 this.setValueTo(utils.getString(jVarObject, VALUETO_INDEX));
}

/**
 * Same reads as the one-argument form but into dataObject; this instance is left unchanged.
 */
public void fromJVar(FilterCondition dataObject, jVar jVarObject) throws InvalidNestLevelException{
 JVarUtils utils = new JVarUtils();
 dataObject.setFieldName(utils.getString(jVarObject, FIELDNAME_INDEX));
 dataObject.setOperand(utils.getString(jVarObject, OPERAND_INDEX));
 dataObject.setValue(utils.getString(jVarObject, VALUE_INDEX));
 dataObject.setValueFrom(utils.getString(jVarObject, VALUEFROM_INDEX));
 dataObject.setValueTo(utils.getString(jVarObject, VALUETO_INDEX));
}

/**
 * fieldNum picks the attribute, and each field index is then read as a value within it.
 */
public void fromJVar(FilterCondition dataObject, jVar jVarObject, int fieldNum) throws InvalidNestLevelException{
 JVarUtils utils = new JVarUtils();
 // For fieldNum 3, the field name comes from (3,1), the operand from (3,2) and so on up to
 // value-to at (3,5).
 dataObject.setFieldName(utils.getString(jVarObject, fieldNum, FIELDNAME_INDEX));
 dataObject.setOperand(utils.getString(jVarObject, fieldNum, OPERAND_INDEX));
 dataObject.setValue(utils.getString(jVarObject, fieldNum, VALUE_INDEX));
 dataObject.setValueFrom(utils.getString(jVarObject, fieldNum, VALUEFROM_INDEX));
 dataObject.setValueTo(utils.getString(jVarObject, fieldNum, VALUETO_INDEX));
}

/**
 * fieldNum and valueNum narrow the position before the field index is applied.
 */
public void fromJVar(FilterCondition dataObject, jVar jVarObject, int fieldNum, int valueNum) throws InvalidNestLevelException{
 JVarUtils utils = new JVarUtils();
 // For fieldNum 2 and valueNum 4, the field name comes from (2,4,1) and value-to from (2,4,5).
 dataObject.setFieldName(utils.getString(jVarObject, fieldNum, valueNum, FIELDNAME_INDEX));
 dataObject.setOperand(utils.getString(jVarObject, fieldNum, valueNum, OPERAND_INDEX));
 dataObject.setValue(utils.getString(jVarObject, fieldNum, valueNum, VALUE_INDEX));
 dataObject.setValueFrom(utils.getString(jVarObject, fieldNum, valueNum, VALUEFROM_INDEX));
 dataObject.setValueTo(utils.getString(jVarObject, fieldNum, valueNum, VALUETO_INDEX));
}

/**
 * The utility fills converterList from the whole jVar, and the results are then appended to
 * dataObject as new FilterCondition objects; the caller's list is not cleared first.
 */
public void fromJVar(List<FilterCondition> dataObject, jVar jVarObject) throws InvalidNestLevelException{
 JVarUtils utils = new JVarUtils();
 List<FilterConditionConverter> converterList = new ArrayList<>();
 utils.getJVarObjectList(jVarObject, converterList, new FilterConditionConverter());
 dataListFromConverterList(converterList, dataObject);
}

/**
 * Same as the whole-jVar list read, but the utility only reads the entries under attribute
 * fieldNum.
 */
public void fromJVar(List<FilterCondition> dataObject, jVar jVarObject, int fieldNum) throws InvalidNestLevelException{
 JVarUtils utils = new JVarUtils();
 List<FilterConditionConverter> converterList = new ArrayList<>();
 utils.getJVarObjectList(jVarObject, fieldNum, converterList, new FilterConditionConverter());
 dataListFromConverterList(converterList, dataObject);
}

public void fromJVar(FilterCondition[] dataObject, jVar jVarObject) throws InvalidNestLevelException{
 JVarUtils utils = new JVarUtils();
 // One converter slot per attribute: a jVar with 3 attributes gives 3 converters, and dataObject
 // then needs at least 3 slots.
 FilterConditionConverter[] converterArray = new FilterConditionConverter[utils.getNumberOfAttributes(jVarObject)];
 utils.getJVarObjectArray(jVarObject, converterArray, new FilterConditionConverter());
 dataArrayFromConverterArray(converterArray, dataObject);
}

public void fromJVar(FilterCondition[] dataObject, jVar jVarObject, int fieldNum) throws InvalidNestLevelException{
 JVarUtils utils = new JVarUtils();
 // The sizing comes from the value count at fieldNum, so dataObject must have at least that many
 // slots.
 FilterConditionConverter[] converterArray = new FilterConditionConverter[utils.getNumberOfValues(jVarObject, fieldNum)];
 utils.getJVarObjectArray(jVarObject, fieldNum, converterArray, new FilterConditionConverter());
 // Each converter is copied into a new FilterCondition at the same index of dataObject.
 dataArrayFromConverterArray(converterArray,  dataObject);
}

/**
 * Writes this instance's fields into positions 1 to 5 of a new jVar from jVarFactory, the layout
 * fromJVar(jVar) reads back.
 */
public jVar toJVar() throws InvalidNestLevelException{
 JVarUtils utils = new JVarUtils();
 jVar jVarObject = jVarFactory.get();
 utils.setValue(jVarObject, FIELDNAME_INDEX, this.fieldName);
 utils.setValue(jVarObject, OPERAND_INDEX, this.operand);
 utils.setValue(jVarObject, VALUE_INDEX, this.value);
 utils.setValue(jVarObject, VALUEFROM_INDEX, this.valueFrom);
 utils.setValue(jVarObject, VALUETO_INDEX, this.valueTo);
 return jVarObject;
}

/**
 * Same layout as toJVar(), taken from dataObject; values go to setValue exactly as the getters
 * return them.
 */
public jVar toJVar(FilterCondition dataObject) throws InvalidNestLevelException{
 JVarUtils utils = new JVarUtils();
 jVar jVarObject = jVarFactory.get();
 utils.setValue(jVarObject, FIELDNAME_INDEX, dataObject.getFieldName());
 utils.setValue(jVarObject, OPERAND_INDEX, dataObject.getOperand());
 utils.setValue(jVarObject, VALUE_INDEX, dataObject.getValue());
 utils.setValue(jVarObject, VALUEFROM_INDEX, dataObject.getValueFrom());
 utils.setValue(jVarObject, VALUETO_INDEX, dataObject.getValueTo());
 return jVarObject;
}

/**
 * Element i is written as a whole converter at position i+1, so the first element lands at
 * position 1; an empty list returns the unfilled jVar from the factory.
 */
public jVar toJVar(List<FilterCondition> dataObjectList) throws InvalidNestLevelException{
 JVarUtils utils = new JVarUtils();
 jVar arrayData =  jVarFactory.get();
 for( int i=0;i < dataObjectList.size();i++) {
	 FilterConditionConverter converter = new FilterConditionConverter();
	 dataToConverter(dataObjectList.get(i), converter);
 	 utils.setValue(arrayData, (i+1), converter);
 }
 return arrayData;
}

/**
 * Array form of the list writer, with the same i+1 placement.
 */
public jVar toJVar(FilterCondition[] dataObjectArray) throws InvalidNestLevelException{
 JVarUtils utils = new JVarUtils();
 jVar arrayData =  jVarFactory.get();
 for( int i=0;i < dataObjectArray.length;i++) {
	 FilterConditionConverter converter = new FilterConditionConverter();
	 dataToConverter(dataObjectArray[i], converter);
 	 utils.setValue(arrayData, (i+1), converter);
 }
 return arrayData; 
}

/**
 * Null yields a converter holding five empty strings rather than null, so callers always get an
 * object back.
 */
public JVarObject get(jVar jVarObject) throws InvalidNestLevelException{
 if (jVarObject == null) {
	return new FilterConditionConverter();
 }
 else {
	return new FilterConditionConverter(jVarObject);
 }
}

/**
 * Reads positions 1 to 5 through the JVarClientUtils singleton into this instance, mirroring
 * fromJVar(jVar).
 */
public void fromJVarClient(jVarClient jVarClientObject) throws InvalidNestLevelException{
 this.setFieldName(JVarClientUtils.getInstance().getString(jVarClientObject, FIELDNAME_INDEX));
 this.setOperand(JVarClientUtils.getInstance().getString(jVarClientObject, OPERAND_INDEX));
 this.setValue(JVarClientUtils.getInstance().getString(jVarClientObject, VALUE_INDEX));
 this.setValueFrom(JVarClientUtils.getInstance().getString(jVarClientObject, VALUEFROM_INDEX));
 this.setValueTo(JVarClientUtils.getInstance().getString(jVarClientObject, VALUETO_INDEX));
}

/**
 * Writes into dataObject only; this instance is not changed.
 */
public void fromJVarClient(FilterCondition dataObject, jVarClient jVarClientObject) throws InvalidNestLevelException{
 dataObject.setFieldName(JVarClientUtils.getInstance().getString(jVarClientObject, FIELDNAME_INDEX));
 dataObject.setOperand(JVarClientUtils.getInstance().getString(jVarClientObject, OPERAND_INDEX));
 dataObject.setValue(JVarClientUtils.getInstance().getString(jVarClientObject, VALUE_INDEX));
 dataObject.setValueFrom(JVarClientUtils.getInstance().getString(jVarClientObject, VALUEFROM_INDEX));
 dataObject.setValueTo(JVarClientUtils.getInstance().getString(jVarClientObject, VALUETO_INDEX));
}

/**
 * Reads each member at (fieldNum, position), as the jVar version does; for fieldNum 3, value-to
 * comes from (3,5).
 */
public void fromJVarClient(FilterCondition dataObject, jVarClient jVarClientObject, int fieldNum) throws InvalidNestLevelException{
 dataObject.setFieldName(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNum, FIELDNAME_INDEX));
 dataObject.setOperand(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNum, OPERAND_INDEX));
 dataObject.setValue(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNum, VALUE_INDEX));
 dataObject.setValueFrom(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNum, VALUEFROM_INDEX));
 dataObject.setValueTo(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNum, VALUETO_INDEX));
}

/**
 * Three-level read: for fieldNum 2 and valueNum 4, operand comes from (2,4,2).
 */
public void fromJVarClient(FilterCondition dataObject, jVarClient jVarClientObject, int fieldNum, int valueNum) throws InvalidNestLevelException{
 dataObject.setFieldName(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNum, valueNum, FIELDNAME_INDEX));
 dataObject.setOperand(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNum, valueNum, OPERAND_INDEX));
 dataObject.setValue(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNum, valueNum, VALUE_INDEX));
 dataObject.setValueFrom(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNum, valueNum, VALUEFROM_INDEX));
 dataObject.setValueTo(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNum, valueNum, VALUETO_INDEX));
}

/**
 * The utility fills converterList from the whole jVarClient, and the results are then appended to
 * dataObject.
 */
public void fromJVarClient(List<FilterCondition> dataObject, jVarClient jVarClientObject) throws InvalidNestLevelException{
 List<FilterConditionConverter> converterList = new ArrayList<>();
 JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject, converterList, new FilterConditionConverter());
 dataListFromConverterList(converterList, dataObject);
}

/**
 * Reads only the entries under attribute fieldNum; the results are appended to dataObject in the
 * order the utility returns them.
 */
public void fromJVarClient(List<FilterCondition> dataObject, jVarClient jVarClientObject, int fieldNum) throws InvalidNestLevelException{
 List<FilterConditionConverter> converterList = new ArrayList<>();
 JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject, fieldNum, converterList, new FilterConditionConverter());
 dataListFromConverterList(converterList, dataObject);
}

public void fromJVarClient(FilterCondition[] dataObject, jVarClient jVarClientObject) throws InvalidNestLevelException{
 // Sized by the attribute count, so dataObject must have at least one slot per attribute.
 FilterConditionConverter[] converterArray = new FilterConditionConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarClientObject)];
 JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, converterArray, new FilterConditionConverter());
 dataArrayFromConverterArray(converterArray, dataObject);
}

public void fromJVarClient(FilterCondition[] dataObject, jVarClient jVarClientObject, int fieldNum) throws InvalidNestLevelException{
 // The caller's array must cover every value at fieldNum.
 FilterConditionConverter[] converterArray = new FilterConditionConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarClientObject, fieldNum)];
 JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, fieldNum, converterArray, new FilterConditionConverter());
 // Copies each converter into a new FilterCondition at the same index.
 dataArrayFromConverterArray(converterArray, dataObject);
}


/**
 * Writes this instance's fields into positions 1 to 5 of a new jVarClient from jVarClientFactory.
 */
public jVarClient toJVarClient() throws InvalidNestLevelException{
 jVarClient jVarClientObject = jVarClientFactory.get();
 JVarClientUtils.getInstance().setValue(jVarClientObject, FIELDNAME_INDEX, this.fieldName);
 JVarClientUtils.getInstance().setValue(jVarClientObject, OPERAND_INDEX, this.operand);
 JVarClientUtils.getInstance().setValue(jVarClientObject, VALUE_INDEX, this.value);
 JVarClientUtils.getInstance().setValue(jVarClientObject, VALUEFROM_INDEX, this.valueFrom);
 JVarClientUtils.getInstance().setValue(jVarClientObject, VALUETO_INDEX, this.valueTo);
 return jVarClientObject;
}

/**
 * Same layout, taken from dataObject rather than this instance.
 */
public jVarClient toJVarClient(FilterCondition dataObject) throws InvalidNestLevelException{
 jVarClient jVarClientObject = jVarClientFactory.get();
 JVarClientUtils.getInstance().setValue(jVarClientObject, FIELDNAME_INDEX, dataObject.getFieldName());
 JVarClientUtils.getInstance().setValue(jVarClientObject, OPERAND_INDEX, dataObject.getOperand());
 JVarClientUtils.getInstance().setValue(jVarClientObject, VALUE_INDEX, dataObject.getValue());
 JVarClientUtils.getInstance().setValue(jVarClientObject, VALUEFROM_INDEX, dataObject.getValueFrom());
 JVarClientUtils.getInstance().setValue(jVarClientObject, VALUETO_INDEX, dataObject.getValueTo());
 return jVarClientObject;
}

/**
 * Element i goes to position i+1 as a converter; an empty list returns the unfilled factory
 * object.
 */
public jVarClient toJVarClient(List<FilterCondition> dataObjectList) throws InvalidNestLevelException{
 jVarClient jVarClientObjectArray =  jVarClientFactory.get();
 for( int i=0;i < dataObjectList.size();i++) {
 	 FilterConditionConverter converter = new FilterConditionConverter();
 	 dataToConverter(dataObjectList.get(i), converter);
 	 JVarClientUtils.getInstance().setValue(jVarClientObjectArray, (i+1), converter);
 }
 return jVarClientObjectArray;
}

/**
 * Array form of the list writer, with the same 1-based placement.
 */
public jVarClient toJVarClient(FilterCondition[] dataObjectArray) throws InvalidNestLevelException{
 jVarClient jVarClientObjectArray =  jVarClientFactory.get();
 for( int i=0;i < dataObjectArray.length;i++) {
 	 FilterConditionConverter converter = new FilterConditionConverter();
 	 dataToConverter(dataObjectArray[i], converter);
 	 JVarClientUtils.getInstance().setValue(jVarClientObjectArray, (i+1), converter);
 }
 return jVarClientObjectArray; 
}

/**
 * Null gives an empty converter; otherwise the jVarClient constructor fills it from positions 1 to
 * 5.
 */
public JVarClientObject get(jVarClient jVarClientObject) throws InvalidNestLevelException{
 if (jVarClientObject == null) {
	return new FilterConditionConverter();
 }
 else {
	return new FilterConditionConverter(jVarClientObject);
 }
}

/**
 * Reads top-level positions 1 to 5 of d into this instance through the JDynUtils singleton.
 */
public void fromJDyn(JDynArray d) throws InvalidNestLevelException{
 this.setFieldName(JDynUtils.getInstance().getString(d, FIELDNAME_INDEX));
 this.setOperand(JDynUtils.getInstance().getString(d, OPERAND_INDEX));
 this.setValue(JDynUtils.getInstance().getString(d, VALUE_INDEX));
 this.setValueFrom(JDynUtils.getInstance().getString(d, VALUEFROM_INDEX));
 this.setValueTo(JDynUtils.getInstance().getString(d, VALUETO_INDEX));
}

/**
 * Writes into dataObject only; this instance is not changed.
 */
public void fromJDyn(FilterCondition dataObject, JDynArray d) throws InvalidNestLevelException{
 dataObject.setFieldName(JDynUtils.getInstance().getString(d, FIELDNAME_INDEX));
 dataObject.setOperand(JDynUtils.getInstance().getString(d, OPERAND_INDEX));
 dataObject.setValue(JDynUtils.getInstance().getString(d, VALUE_INDEX));
 dataObject.setValueFrom(JDynUtils.getInstance().getString(d, VALUEFROM_INDEX));
 dataObject.setValueTo(JDynUtils.getInstance().getString(d, VALUETO_INDEX));
}

/**
 * For fieldNum 3, the members come from values (3,1) to (3,5) of d.
 */
public void fromJDyn(FilterCondition dataObject, JDynArray d, int fieldNum) throws InvalidNestLevelException{
 dataObject.setFieldName(JDynUtils.getInstance().getString(d, fieldNum, FIELDNAME_INDEX));
 dataObject.setOperand(JDynUtils.getInstance().getString(d, fieldNum, OPERAND_INDEX));
 dataObject.setValue(JDynUtils.getInstance().getString(d, fieldNum, VALUE_INDEX));
 dataObject.setValueFrom(JDynUtils.getInstance().getString(d, fieldNum, VALUEFROM_INDEX));
 dataObject.setValueTo(JDynUtils.getInstance().getString(d, fieldNum, VALUETO_INDEX));
}

/**
 * For fieldNum 2 and valueNum 4, the members come from sub-values (2,4,1) to (2,4,5).
 */
public void fromJDyn(FilterCondition dataObject, JDynArray d, int fieldNum, int valueNum) throws InvalidNestLevelException{
 dataObject.setFieldName(JDynUtils.getInstance().getString(d, fieldNum, valueNum, FIELDNAME_INDEX));
 dataObject.setOperand(JDynUtils.getInstance().getString(d, fieldNum, valueNum, OPERAND_INDEX));
 dataObject.setValue(JDynUtils.getInstance().getString(d, fieldNum, valueNum, VALUE_INDEX));
 dataObject.setValueFrom(JDynUtils.getInstance().getString(d, fieldNum, valueNum, VALUEFROM_INDEX));
 dataObject.setValueTo(JDynUtils.getInstance().getString(d, fieldNum, valueNum, VALUETO_INDEX));
}

/**
 * The utility fills converterList from the whole of d, and the results are appended to dataObject.
 */
public void fromJDyn(List<FilterCondition> dataObject, JDynArray d) throws InvalidNestLevelException{
 List<FilterConditionConverter> converterList = new ArrayList<>();
 JDynUtils.getInstance().getJDynObjectList(d, converterList, new FilterConditionConverter());
 dataListFromConverterList(converterList, dataObject);
}

/**
 * Restricted to attribute fieldNum; results are appended after any entries already in dataObject.
 */
public void fromJDyn(List<FilterCondition> dataObject, JDynArray d, int fieldNum) throws InvalidNestLevelException{
 List<FilterConditionConverter> converterList = new ArrayList<>();
 JDynUtils.getInstance().getJDynObjectList(d, fieldNum, converterList, new FilterConditionConverter());
 dataListFromConverterList(converterList, dataObject);
}

/**
 * Restricted to the value at fieldNum, valueNum; results are appended to dataObject.
 */
public void fromJDyn(List<FilterCondition> dataObject, JDynArray d, int fieldNum, int valueNum) throws InvalidNestLevelException{
 List<FilterConditionConverter> converterList = new ArrayList<>();
 JDynUtils.getInstance().getJDynObjectList(d, fieldNum, valueNum, converterList, new FilterConditionConverter());
 dataListFromConverterList(converterList, dataObject);
}

public void fromJDyn(FilterCondition[] dataObject, JDynArray d) throws InvalidNestLevelException{
 // One slot per attribute of d, so d with 4 attributes needs a dataObject of at least 4 slots.
 FilterConditionConverter[] converterArray = new FilterConditionConverter[d.getNumberOfAttributes()];
 JDynUtils.getInstance().getJDynObjectArray(d, converterArray, new FilterConditionConverter());
 dataArrayFromConverterArray(converterArray, dataObject);
}

public void fromJDyn(FilterCondition[] dataObject, JDynArray d, int fieldNum) throws InvalidNestLevelException{
 // The caller's array must cover every value under fieldNum.
 FilterConditionConverter[] converterArray = new FilterConditionConverter[d.getNumberOfValues(fieldNum)];
 JDynUtils.getInstance().getJDynObjectArray(d, fieldNum, converterArray, new FilterConditionConverter());
 // Copies each converter into a new FilterCondition at the same index.
 dataArrayFromConverterArray(converterArray,  dataObject);
}

public void fromJDyn(FilterCondition[] dataObject, JDynArray d, int fieldNum, int valueNum) throws InvalidNestLevelException{
 // The sub-values at fieldNum, valueNum hold the members of one condition, so at most one entry is
 // read, into index 0. The caller's array must hold one entry when a sub-value is present.
 for (int i=1;i <= Math.min(1, d.getNumberOfSubValues(fieldNum, valueNum));i++) {
	 FilterCondition o = new FilterCondition();
	 fromJDyn(o, d, fieldNum, valueNum);
	 dataObject[i-1] = o;
 }
}

/**
 * Writes this instance's fields into positions 1 to 5 of a new JDynArray; unlike
 * toJDyn(FilterCondition), these values are not passed through getStringValue.
 */
public JDynArray toJDyn() throws InvalidNestLevelException{
 JDynArray d = new JDynArray();
 JDynUtils.getInstance().setValue(d, FIELDNAME_INDEX, this.fieldName);
 JDynUtils.getInstance().setValue(d, OPERAND_INDEX, this.operand);
 JDynUtils.getInstance().setValue(d, VALUE_INDEX, this.value);
 JDynUtils.getInstance().setValue(d, VALUEFROM_INDEX, this.valueFrom);
 JDynUtils.getInstance().setValue(d, VALUETO_INDEX, this.valueTo);
 return d;
}

/**
 * Each member is passed through JDynUtils.getStringValue before setValue, at the same positions 1
 * to 5 that fromJDyn(FilterCondition, JDynArray) reads.
 */
public JDynArray toJDyn(FilterCondition dataObject) throws InvalidNestLevelException{
 JDynArray d = new JDynArray();
 JDynUtils.getInstance().setValue(d, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getFieldName()));
 JDynUtils.getInstance().setValue(d, OPERAND_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getOperand()));
 JDynUtils.getInstance().setValue(d, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValue()));
 JDynUtils.getInstance().setValue(d, VALUEFROM_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValueFrom()));
 JDynUtils.getInstance().setValue(d, VALUETO_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValueTo()));
 return d;
}

/**
 * This writes into the caller's d at fieldNum rather than creating a new array. Existing content at
 * other positions is kept.
 */
public void toJDyn(FilterCondition dataObject, JDynArray d, int fieldNum) throws InvalidNestLevelException{
 // For fieldNum 2, the members land at values (2,1) to (2,5).
 JDynUtils.getInstance().setValue(d, fieldNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getFieldName()));
 JDynUtils.getInstance().setValue(d, fieldNum, OPERAND_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getOperand()));
 JDynUtils.getInstance().setValue(d, fieldNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValue()));
 JDynUtils.getInstance().setValue(d, fieldNum, VALUEFROM_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValueFrom()));
 JDynUtils.getInstance().setValue(d, fieldNum, VALUETO_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValueTo()));
}

/**
 * Writes into the caller's d at sub-values (fieldNum, valueNum, 1..5); for fieldNum 2 and valueNum
 * 3, value-to goes to (2,3,5).
 */
public void toJDyn(FilterCondition dataObject, JDynArray d, int fieldNum, int valueNum) throws InvalidNestLevelException{
 JDynUtils.getInstance().setValue(d, fieldNum, valueNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getFieldName()));
 JDynUtils.getInstance().setValue(d, fieldNum, valueNum, OPERAND_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getOperand()));
 JDynUtils.getInstance().setValue(d, fieldNum, valueNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValue()));
 JDynUtils.getInstance().setValue(d, fieldNum, valueNum, VALUEFROM_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValueFrom()));
 JDynUtils.getInstance().setValue(d, fieldNum, valueNum, VALUETO_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValueTo()));
}

/**
 * Converts the list into converters first, then lets setJDynObjectList lay them out in a new
 * JDynArray.
 */
public JDynArray toJDyn(List<FilterCondition> dataObjectList) throws InvalidNestLevelException{
 JDynArray d = new JDynArray();
 List<FilterConditionConverter> converterList = new ArrayList<>();
 dataListToConverterList(dataObjectList, converterList);
 JDynUtils.getInstance().setJDynObjectList(d, converterList);
 return d;
}

/**
 * Same conversion, but the utility places the converters under attribute fieldNum of the caller's
 * d instead of a new array.
 */
public void toJDyn(List<FilterCondition> dataObjectList, JDynArray d, int fieldNum) throws InvalidNestLevelException{
 List<FilterConditionConverter> converterList = new ArrayList<>();
 dataListToConverterList(dataObjectList, converterList);
 JDynUtils.getInstance().setJDynObjectList(d, fieldNum, converterList);
}

public void toJDyn(List<FilterCondition> dataObjectList, JDynArray d, int fieldNum, int valueNum) throws InvalidNestLevelException{
 // A list nested below sub-value level cannot hold objects, so any element raises
 // InvalidNestLevelException. An empty list only inserts an empty string at fieldNum, valueNum, position
 // 1, keeping that slot present in the dynamic array.
 if ( dataObjectList.size() > 0) 
	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
 else
  	d.insert("", fieldNum, valueNum, 1);
}

/**
 * Element i becomes attribute i+1 with its members as values 1 to 5: three elements fill
 * attributes 1 to 3.
 */
public JDynArray toJDyn(FilterCondition[] dataObjectArray) throws InvalidNestLevelException{
 JDynArray d = new JDynArray();
 for( int i=0;i < dataObjectArray.length;i++) {
	toJDyn(dataObjectArray[i], d, i+1);
 }
 return d; 
}

/**
 * Writes into the caller's d; three elements at fieldNum 4 go to values (4,1), (4,2) and (4,3),
 * each holding its members as sub-values 1 to 5.
 */
public void toJDyn(FilterCondition[] dataObjectArray, JDynArray d, int fieldNum) throws InvalidNestLevelException{
 for( int i=0;i < dataObjectArray.length;i++) {
  	// Elements become values 1..n under the fixed fieldNum, one level deeper than the no-argument
  	// array overload.
  	toJDyn(dataObjectArray[i], d, fieldNum, i+1);
 }
}

public void toJDyn(FilterCondition[] dataObjectArray, JDynArray d, int fieldNum, int valueNum) throws InvalidNestLevelException{
 // Same rule as the List overload: a non-empty array at this depth throws, and an empty one leaves
 // a single empty entry at fieldNum, valueNum, position 1.
 if ( dataObjectArray.length > 0) 
	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
 else
  	d.insert("", fieldNum, valueNum, 1);
}

/**
 * Always throws InvalidNestLevelException with msg; callers use it for lists or arrays requested
 * below sub-value depth.
 */
public void illegalNestLevel(String msg) throws InvalidNestLevelException{
	throw new InvalidNestLevelException(msg);
}

/**
 * Null yields an empty converter; otherwise the JDynArray constructor fills it from top-level
 * positions 1 to 5.
 */
public JDynObject get(JDynArray jDynObject) throws InvalidNestLevelException{
 if (jDynObject == null) {
	return new FilterConditionConverter();
 }
 else {
	return new FilterConditionConverter(jDynObject);
 }
}
}
