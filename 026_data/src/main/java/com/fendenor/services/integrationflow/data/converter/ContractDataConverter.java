/*
 * Maps a four-field contract record (name, type, definition, source) between the ContractData bean
 * and three nested multi-value containers: jVar, jVarClient and JDynArray. Each container family
 * reads and writes at three depths. With no position, the fields fill attributes 1 to 4. With a
 * field number, they fill values 1 to 4 of that attribute. With a field and value number, they
 * fill sub-values 1 to 4 of that value. Lists and arrays of records sit one level higher, one
 * record per attribute or value, and mostly pass through converter instances because the container
 * utilities accept converter objects.
 */
package com.fendenor.services.integrationflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationflow.data.ContractData;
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

public class ContractDataConverter implements JVarObject, JVarClientObject, JDynObject {

	// field index :
	final int FIELDNAME_INDEX = 1;
	/**
	 * Every reader and writer below uses these same four positions, so a record written by any
	 * method reads back through the matching one; changing a constant moves that field in all
	 * three container formats at once.
	 */
	final int FIELDTYPE_INDEX = 2;
	final int FIELDDEFINITION_INDEX = 3;
	final int FIELDSOURCE_INDEX = 4;

	//fields :
	private String fieldName;
	/**
	 * Holds one record's values for the instance-level readers and writers. They start as empty
	 * strings through init, and each fromJVar, fromJVarClient or fromJDyn call on this instance
	 * overwrites all four.
	 */
	private String fieldType;
	private String fieldDefinition;
	private String fieldSource;

	//constructors :
	public ContractDataConverter() {
		// A blank converter holds empty strings, not null, so toJVar, toJVarClient or toJDyn on it
		// passes four empty strings to the container writers.
		init();
	}

	private void init() {
		this.fieldName = "";	
		this.fieldType = "";	
		this.fieldDefinition = "";	
		this.fieldSource = "";	
	}

	//constructors :
	public ContractDataConverter(jVar jv) throws InvalidNestLevelException {
		// Fields are reset first and then overwritten from attributes 1 to 4 of the jVar. If the
		// read fails, the exception leaves the constructor and no instance is returned.
		init();
		fromJVar(jv);
	}

	//constructors :
	public ContractDataConverter(jVarClient jv) throws InvalidNestLevelException {
		// Same sequence as the jVar constructor, reading attributes 1 to 4 through
		// JVarClientUtils.
		init();
		fromJVarClient(jv);
	}

	//constructors :
	public ContractDataConverter(JDynArray jd) throws InvalidNestLevelException {
		// Same sequence again, reading attributes 1 to 4 of the JDynArray through JDynUtils.
		init();
		fromJDyn(jd);
	}

	//accessor methods ;
	public String getFieldName() {
		return this.fieldName;
	}

	public String getFieldType() {
		return this.fieldType;
	}

	public String getFieldDefinition() {
		return this.fieldDefinition;
	}

	public String getFieldSource() {
		return this.fieldSource;
	}

	public void setFieldName(String newFieldName) {
		this.fieldName = newFieldName;
	}

	public void setFieldType(String newFieldType) {
		this.fieldType = newFieldType;
	}

	public void setFieldDefinition(String newFieldDefinition) {
		this.fieldDefinition = newFieldDefinition;
	}

	public void setFieldSource(String newFieldSource) {
		this.fieldSource = newFieldSource;
	}

	/**
	 * Copies the four string references from the bean onto the given converter. The fields of the
	 * instance this is called on are never touched, so any converter, even a blank one, can serve
	 * as the call target. Both arguments must be non-null.
	 */
	public void dataToConverter(ContractData source, ContractDataConverter target) throws InvalidNestLevelException {
		
		target.setFieldName(source.getFieldName());
		target.setFieldType(source.getFieldType());
		target.setFieldDefinition(source.getFieldDefinition());
		target.setFieldSource(source.getFieldSource());
	}

	/**
	 * Reverse of dataToConverter: copies the converter's four values onto the bean, again without
	 * using this instance's own fields.
	 */
	public void dataFromConverter(ContractDataConverter source, ContractData target) throws InvalidNestLevelException {
		
		target.setFieldName(source.getFieldName());
		target.setFieldType(source.getFieldType());
		target.setFieldDefinition(source.getFieldDefinition());
		target.setFieldSource(source.getFieldSource());
	}

	public void dataListToConverterList(List<ContractData> sourceList, List<ContractDataConverter> targetList) throws InvalidNestLevelException {
		// Appends rather than replaces: entries already in targetList stay. For example, a target
		// holding 2 entries ends with 5 after converting 3 sources.
		for (int i = 0; i < sourceList.size(); i++) {
			ContractDataConverter contractDataConverter = new ContractDataConverter();
			dataToConverter(sourceList.get(i), contractDataConverter);
			targetList.add(contractDataConverter);
		}
	}

	public void dataListFromConverterList(List<ContractDataConverter> sourceList, List<ContractData> targetList) throws InvalidNestLevelException {
		// Appends one new bean per converter, in source order, keeping whatever targetList held
		// before.
		for (int i = 0; i < sourceList.size(); i++) {
			ContractData contractData = new ContractData();
			dataFromConverter(sourceList.get(i), contractData);
			targetList.add(contractData);
		}
	}

	public void dataArrayToConverterArray(ContractData[] sourceArray, ContractDataConverter[] targetArray) throws InvalidNestLevelException {
		// Fills slot i for each source slot i, so targetArray must be at least as long as
		// sourceArray, or an ArrayIndexOutOfBoundsException is thrown partway. Slots past
		// sourceArray.length keep their old contents, and a null source element fails inside
		// dataToConverter.
		for (int i = 0; i < sourceArray.length; i++) {
			ContractDataConverter contractDataConverter = new ContractDataConverter();
			dataToConverter(sourceArray[i], contractDataConverter);
			targetArray[i] = contractDataConverter;
		}
	}

	public void dataArrayFromConverterArray(ContractDataConverter[] sourceArray, ContractData[] targetArray) throws InvalidNestLevelException {
		// Same length rule as the forward copy: targetArray needs at least sourceArray.length
		// slots, and each slot receives a fresh bean.
		for (int i = 0; i < sourceArray.length; i++) {
			ContractData contractData = new ContractData();
			dataFromConverter(sourceArray[i], contractData);
			targetArray[i] = contractData;
		}
	}


	/**********   jVar METHODS **********/

	//FromJVar methods ;
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Reads attributes 1 to 4 into this instance. A new JVarUtils is created per call here,
		// while the client and JDyn paths go through getInstance().
		JVarUtils utils = new JVarUtils();
		setFieldName(utils.getString(jv, FIELDNAME_INDEX));
		setFieldType(utils.getString(jv, FIELDTYPE_INDEX));
		setFieldDefinition(utils.getString(jv, FIELDDEFINITION_INDEX));
		setFieldSource(utils.getString(jv, FIELDSOURCE_INDEX));
	}

	public void fromJVar(ContractData contractData, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Same top-level positions as fromJVar(jVar), but the values land in the given bean, and
		// this converter's own fields are left unchanged.
		contractData.setFieldName(utils.getString(jv, FIELDNAME_INDEX));
		contractData.setFieldType(utils.getString(jv, FIELDTYPE_INDEX));
		contractData.setFieldDefinition(utils.getString(jv, FIELDDEFINITION_INDEX));
		contractData.setFieldSource(utils.getString(jv, FIELDSOURCE_INDEX));
	}

	public void fromJVar(ContractData contractData, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// One level down: the record comes from values 1 to 4 inside attribute fieldNum. For
		// example, with fieldNum 3, the field type is read from value 2 of attribute 3.
		contractData.setFieldName(utils.getString(jv, fieldNum, FIELDNAME_INDEX));
		contractData.setFieldType(utils.getString(jv, fieldNum, FIELDTYPE_INDEX));
		contractData.setFieldDefinition(utils.getString(jv, fieldNum, FIELDDEFINITION_INDEX));
		contractData.setFieldSource(utils.getString(jv, fieldNum, FIELDSOURCE_INDEX));
	}

	//FromJVarMultivalued methods ;
	public void fromJVar(ContractData contractData, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Two levels down: the record comes from sub-values 1 to 4 of value mvNum in attribute
		// fieldNum.
		contractData.setFieldName(utils.getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
		contractData.setFieldType(utils.getString(jv, fieldNum, mvNum, FIELDTYPE_INDEX));
		contractData.setFieldDefinition(utils.getString(jv, fieldNum, mvNum, FIELDDEFINITION_INDEX));
		contractData.setFieldSource(utils.getString(jv, fieldNum, mvNum, FIELDSOURCE_INDEX));
	}



	//getList methods ;
	public void fromJVar(List<ContractData> contractDataList, jVar jv)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		// A blank converter is handed to the utility together with the list to fill. The
		// converters collected there are then copied into new ContractData beans appended to
		// contractDataList, so the caller's list is added to, not cleared.
		List<ContractDataConverter> contractDataConverterList = new ArrayList<ContractDataConverter>();
		utils.getJVarObjectList(jv, contractDataConverterList, new ContractDataConverter());
		dataListFromConverterList(contractDataConverterList, contractDataList);
	}

	public void fromJVar(List<ContractData> contractDataList, jVar jv, int fieldNum)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		List<ContractDataConverter> contractDataConverterList = new ArrayList<ContractDataConverter>();
		// Same flow, but the records are taken from the values of attribute fieldNum rather than
		// from the top-level attributes.
		utils.getJVarObjectList(jv, fieldNum, contractDataConverterList, new ContractDataConverter());
		dataListFromConverterList(contractDataConverterList, contractDataList);
	}

	//getDynArray methods ;
	public void fromJVar(ContractData[] contractDataArray, jVar jv)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		// The temporary array is sized by the attribute count of jv, and
		// dataArrayFromConverterArray then writes every one of those slots. contractDataArray must
		// therefore hold at least that many; for example, a jv with 5 attributes needs an array of
		// length 5 or more.
		ContractDataConverter[] contractDataConverterArray = new ContractDataConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, contractDataConverterArray, new ContractDataConverter());
		dataArrayFromConverterArray(contractDataConverterArray, contractDataArray);
	}

	public void fromJVar(ContractData[] contractDataArray, jVar jv, int fieldNum)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		// Sized by the number of values in attribute fieldNum instead; the same minimum-length
		// rule applies to contractDataArray.
		ContractDataConverter[] contractDataConverterArray = new ContractDataConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, contractDataConverterArray, new ContractDataConverter());
		dataArrayFromConverterArray(contractDataConverterArray, contractDataArray);
	}

	//toJVar methods ;
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Writes this instance's fields into attributes 1 to 4 of a jVar freshly obtained from
		// jVarFactory.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, FIELDNAME_INDEX, this.fieldName);
		utils.setValue(jv, FIELDTYPE_INDEX, this.fieldType);
		utils.setValue(jv, FIELDDEFINITION_INDEX, this.fieldDefinition);
		utils.setValue(jv, FIELDSOURCE_INDEX, this.fieldSource);
		return jv;
	}

	public jVar toJVar(ContractData contractData) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Same layout as toJVar(), with the values taken from the given bean instead of this
		// instance.
		utils.setValue(jv, FIELDNAME_INDEX, contractData.getFieldName());
		utils.setValue(jv, FIELDTYPE_INDEX, contractData.getFieldType());
		utils.setValue(jv, FIELDDEFINITION_INDEX, contractData.getFieldDefinition());
		utils.setValue(jv, FIELDSOURCE_INDEX, contractData.getFieldSource());
		return jv;
	}


	//toList methods ;
	public jVar toJVar(List<ContractData> contractDataList) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Element i is written as a whole converter at attribute i + 1, so a 3-element list fills
		// attributes 1, 2 and 3. An empty list returns the jVar exactly as the factory supplied
		// it.
		for (int i = 0; i < contractDataList.size(); i++) {
			ContractDataConverter contractDataConverter = new ContractDataConverter();
			dataToConverter(contractDataList.get(i), contractDataConverter);
			utils.setValue(jv, i + 1, contractDataConverter);	
		}
		return jv;
	}

	//toJVarArray methods ;
	public jVar toJVar(ContractData[] contractDataArray) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Same layout as the list writer: array slot 0 lands in attribute 1. A null slot fails
		// inside dataToConverter before anything is written for it.
		for (int i = 0; i < contractDataArray.length; i++) {
			ContractDataConverter contractDataConverter = new ContractDataConverter();
			dataToConverter(contractDataArray[i], contractDataConverter);
			utils.setValue(jv, i + 1, contractDataConverter);	
		}
		return jv;
	}

	//JVarObject methods ;
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// Null input yields a blank converter rather than an error; otherwise the new converter is
		// filled through the jVar constructor from attributes 1 to 4.
		if (jv == null)  {
			return new ContractDataConverter();
		} else {
			return new ContractDataConverter(jv);
		}
	}


	/**********  jVarClient METHODS **********/

	//FromJVarClient methods ;
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Client-side counterpart of fromJVar(jVar): reads attributes 1 to 4 into this instance
		// through JVarClientUtils.getInstance().
		setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
		setFieldType(JVarClientUtils.getInstance().getString(jv, FIELDTYPE_INDEX));
		setFieldDefinition(JVarClientUtils.getInstance().getString(jv, FIELDDEFINITION_INDEX));
		setFieldSource(JVarClientUtils.getInstance().getString(jv, FIELDSOURCE_INDEX));
	}

	public void fromJVarClient(ContractData contractData, jVarClient jv) throws InvalidNestLevelException {
		// Same top-level positions, written into the bean instead of this converter.
		contractData.setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
		contractData.setFieldType(JVarClientUtils.getInstance().getString(jv, FIELDTYPE_INDEX));
		contractData.setFieldDefinition(JVarClientUtils.getInstance().getString(jv, FIELDDEFINITION_INDEX));
		contractData.setFieldSource(JVarClientUtils.getInstance().getString(jv, FIELDSOURCE_INDEX));
	}

	public void fromJVarClient(ContractData contractData, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// One level down: values 1 to 4 within attribute fieldNum supply the four fields.
		contractData.setFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDNAME_INDEX));
		contractData.setFieldType(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDTYPE_INDEX));
		contractData.setFieldDefinition(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDDEFINITION_INDEX));
		contractData.setFieldSource(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDSOURCE_INDEX));
	}

	//FromJVarClientMultivalued methods ;
	public void fromJVarClient(ContractData contractData, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		// Two levels down: sub-values 1 to 4 within value mvNum of attribute fieldNum.
		contractData.setFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
		contractData.setFieldType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDTYPE_INDEX));
		contractData.setFieldDefinition(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDDEFINITION_INDEX));
		contractData.setFieldSource(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDSOURCE_INDEX));
	}


	//getList methods ;

	/**
	 * This method reconstructs a list of repeating objects from the given jVarClient and delineates the data into a List<ContractData>
	 * @param contractDataList a domain List that the data will be transposed into
	 * @param jv the input jVarClient
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<ContractData> contractDataList, jVarClient jv)
			throws InvalidNestLevelException {

		// Converters are gathered by the utility first and only then copied into beans, so
		// contractDataList is appended to in the order the utility fills the temporary list.
		List<ContractDataConverter> contractDataConverterList = new ArrayList<ContractDataConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, contractDataConverterList, new ContractDataConverter());
		dataListFromConverterList(contractDataConverterList, contractDataList);
	}

	/**
	 * This method reconstructs a List of objects from a multi-valued jVarClient field and delineates
	 * the data into a java.util.List<ContractData>.
	 * @param contractDataList a domain List that the data will be transposed into
	 * @param jv the input jVarClient
	 * @param fieldNum the field holding the objects
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<ContractData> contractDataList, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {

		List<ContractDataConverter> contractDataConverterList = new ArrayList<ContractDataConverter>();
		// Same two-step flow, drawing the records from the values of attribute fieldNum.
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, contractDataConverterList, new ContractDataConverter());
		dataListFromConverterList(contractDataConverterList, contractDataList);
	}

	//getDynArray methods ;
	public void fromJVarClient(ContractData[] contractDataArray, jVarClient jv)
			throws InvalidNestLevelException {

		// Sized by the attribute count of jv; contractDataArray must have at least that many
		// slots, because every converter slot is copied across.
		ContractDataConverter[] contractDataConverterArray = new ContractDataConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, contractDataConverterArray, new ContractDataConverter());
		dataArrayFromConverterArray(contractDataConverterArray, contractDataArray);
	}

	public void fromJVarClient(ContractData[] contractDataArray, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {

		// Sized by the value count of attribute fieldNum, with the same minimum-length rule for
		// contractDataArray.
		ContractDataConverter[] contractDataConverterArray = new ContractDataConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, contractDataConverterArray, new ContractDataConverter());
		dataArrayFromConverterArray(contractDataConverterArray, contractDataArray);
	}

	//toJVarClient methods ;
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Writes this instance's fields into attributes 1 to 4 of a client jVar obtained from
		// jVarClientFactory.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, this.fieldName);
		JVarClientUtils.getInstance().setValue(jv, FIELDTYPE_INDEX, this.fieldType);
		JVarClientUtils.getInstance().setValue(jv, FIELDDEFINITION_INDEX, this.fieldDefinition);
		JVarClientUtils.getInstance().setValue(jv, FIELDSOURCE_INDEX, this.fieldSource);
		return jv;
	}

	public jVarClient toJVarClient(ContractData contractData) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Same layout, with values read from the bean's getters.
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, contractData.getFieldName());
		JVarClientUtils.getInstance().setValue(jv, FIELDTYPE_INDEX, contractData.getFieldType());
		JVarClientUtils.getInstance().setValue(jv, FIELDDEFINITION_INDEX, contractData.getFieldDefinition());
		JVarClientUtils.getInstance().setValue(jv, FIELDSOURCE_INDEX, contractData.getFieldSource());
		return jv;
	}

	/**
	 * This method constructs a repeating objects jVarClient from a List of POJO 
	 * type ContractData.
	 * 
	 * @param contractDataList the POJOs to transpose
	 * @return the jVarClient holding one object per attribute
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(List<ContractData> contractDataList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Attribute i + 1 receives element i as a converter; the one-object-per-attribute layout
		// in the JavaDoc follows from this index.
		for (int i = 0; i < contractDataList.size(); i++) {
			ContractDataConverter contractDataConverter = new ContractDataConverter();
			dataToConverter(contractDataList.get(i), contractDataConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, contractDataConverter);	
		}
		return jv;
	}

	//toJVarClientArray methods ;
	public jVarClient toJVarClient(ContractData[] contractDataArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Array counterpart of the list writer: slot 0 goes to attribute 1, and a null slot fails
		// in dataToConverter.
		for (int i = 0; i < contractDataArray.length; i++) {
			ContractDataConverter contractDataConverter = new ContractDataConverter();
			dataToConverter(contractDataArray[i], contractDataConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, contractDataConverter);	
		}
		return jv;
	}

	//JVarClientObject methods ;
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// Null input gives a blank converter; otherwise the client constructor reads attributes 1
		// to 4.
		if (jv == null)  {
			return new ContractDataConverter();
		} else {
			return new ContractDataConverter(jv);
		}
	}

	/**********   JDynArray METHODS **********/

	//FromJDyn methods ;
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Reads attributes 1 to 4 of the JDynArray into this instance through
		// JDynUtils.getInstance().
		setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
		setFieldType(JDynUtils.getInstance().getString(jd, FIELDTYPE_INDEX));
		setFieldDefinition(JDynUtils.getInstance().getString(jd, FIELDDEFINITION_INDEX));
		setFieldSource(JDynUtils.getInstance().getString(jd, FIELDSOURCE_INDEX));
	}

	public void fromJDyn(ContractData contractData, JDynArray jd) throws InvalidNestLevelException {
		contractData.setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
		contractData.setFieldType(JDynUtils.getInstance().getString(jd, FIELDTYPE_INDEX));
		contractData.setFieldDefinition(JDynUtils.getInstance().getString(jd, FIELDDEFINITION_INDEX));
		contractData.setFieldSource(JDynUtils.getInstance().getString(jd, FIELDSOURCE_INDEX));
	}

	public void fromJDyn(ContractData contractData, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// One level down: the four fields come from values 1 to 4 of attribute fieldNum.
		contractData.setFieldName(JDynUtils.getInstance().getString(jd, fieldNum, FIELDNAME_INDEX));
		contractData.setFieldType(JDynUtils.getInstance().getString(jd, fieldNum, FIELDTYPE_INDEX));
		contractData.setFieldDefinition(JDynUtils.getInstance().getString(jd, fieldNum, FIELDDEFINITION_INDEX));
		contractData.setFieldSource(JDynUtils.getInstance().getString(jd, fieldNum, FIELDSOURCE_INDEX));
	}

	//FromJDynMultivalued methods ;
	public void fromJDyn(ContractData contractData, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Two levels down: sub-values 1 to 4 of value valueNum in attribute fieldNum.
		contractData.setFieldName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDNAME_INDEX));
		contractData.setFieldType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDTYPE_INDEX));
		contractData.setFieldDefinition(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDDEFINITION_INDEX));
		contractData.setFieldSource(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDSOURCE_INDEX));
	}



	//fromJDynRepeatingObjectJList methods ;
	public void fromJDyn(List<ContractData> contractDataList, JDynArray jd) throws InvalidNestLevelException {

		List<ContractDataConverter> contractDataConverterList = new ArrayList<ContractDataConverter>();
		// The utility fills the converter list from jd's attributes; those converters are then
		// copied into new beans appended to contractDataList.
		JDynUtils.getInstance().getJDynObjectList(jd, contractDataConverterList, new ContractDataConverter());
		dataListFromConverterList(contractDataConverterList, contractDataList);
	}

	public void fromJDyn(List<ContractData> contractDataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		List<ContractDataConverter> contractDataConverterList = new ArrayList<ContractDataConverter>();
		// Same flow, reading the records from the values of attribute fieldNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, contractDataConverterList, new ContractDataConverter());
		dataListFromConverterList(contractDataConverterList, contractDataList);
	}

	public void fromJDyn(List<ContractData> contractDataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		List<ContractDataConverter> contractDataConverterList = new ArrayList<ContractDataConverter>();
		// Deepest list reader: the utility is given both fieldNum and valueNum, and whatever
		// converters it returns are appended as beans.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, contractDataConverterList, new ContractDataConverter());
		dataListFromConverterList(contractDataConverterList, contractDataList);
	}

	//fromJDynRepeatingObjectArray methods ;
	public void fromJDyn(ContractData[] contractDataArray, JDynArray jd) throws InvalidNestLevelException {


		// Sized from jd's own attribute count, so contractDataArray needs at least
		// jd.getNumberOfAttributes() slots.
		ContractDataConverter[] contractDataConverterArray = new ContractDataConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, contractDataConverterArray, new ContractDataConverter());
		dataArrayFromConverterArray(contractDataConverterArray, contractDataArray);

	}

	public void fromJDyn(ContractData[] contractDataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {


		// Sized from the value count of attribute fieldNum; contractDataArray needs at least that
		// many slots.
		ContractDataConverter[] contractDataConverterArray = new ContractDataConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, contractDataConverterArray, new ContractDataConverter());
		dataArrayFromConverterArray(contractDataConverterArray, contractDataArray);
	}

	public void fromJDyn(ContractData[] contractDataArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		// The sub-values hold one record, so the loop runs at most once and stores into slot
		// i - 1, that is slot 0. The array passed in must then already hold at least one slot.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			ContractData contractData = new ContractData();
			fromJDyn(contractData, jd, fieldNum, valueNum);
			contractDataArray[i - 1] = contractData;
		}
	}

	//ToJDyn methods ;
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Builds a new JDynArray with this instance's fields at attributes 1 to 4. Unlike the bean
		// writers below, the values are set directly, not passed through getStringValue.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, this.fieldName);
		JDynUtils.getInstance().setValue(jd, FIELDTYPE_INDEX, this.fieldType);
		JDynUtils.getInstance().setValue(jd, FIELDDEFINITION_INDEX, this.fieldDefinition);
		JDynUtils.getInstance().setValue(jd, FIELDSOURCE_INDEX, this.fieldSource);
		return jd;
	}

	public JDynArray toJDyn(ContractData contractData) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Each bean value goes through getStringValue before being placed at attributes 1 to 4 of
		// a new array.
		JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(contractData.getFieldName()));
		JDynUtils.getInstance().setValue(jd, FIELDTYPE_INDEX, JDynUtils.getInstance().getStringValue(contractData.getFieldType()));
		JDynUtils.getInstance().setValue(jd, FIELDDEFINITION_INDEX, JDynUtils.getInstance().getStringValue(contractData.getFieldDefinition()));
		JDynUtils.getInstance().setValue(jd, FIELDSOURCE_INDEX, JDynUtils.getInstance().getStringValue(contractData.getFieldSource()));
		return jd;
	}


	public void toJDyn(ContractData contractData, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Writes into the caller's jd rather than a new array: the record occupies values 1 to 4
		// of attribute fieldNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(contractData.getFieldName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDTYPE_INDEX, JDynUtils.getInstance().getStringValue(contractData.getFieldType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDDEFINITION_INDEX, JDynUtils.getInstance().getStringValue(contractData.getFieldDefinition()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDSOURCE_INDEX, JDynUtils.getInstance().getStringValue(contractData.getFieldSource()));
	}

	public void toJDyn(ContractData contractData, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Deepest single-record writer: the record occupies sub-values 1 to 4 of value valueNum in
		// attribute fieldNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(contractData.getFieldName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDTYPE_INDEX, JDynUtils.getInstance().getStringValue(contractData.getFieldType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDDEFINITION_INDEX, JDynUtils.getInstance().getStringValue(contractData.getFieldDefinition()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDSOURCE_INDEX, JDynUtils.getInstance().getStringValue(contractData.getFieldSource()));
	}

	public JDynArray toJDyn(List<ContractData> contractDataList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		// Unlike the array writer further down, a list goes through converter objects and
		// setJDynObjectList, which decides where each record is placed in jd.
		List<ContractDataConverter> contractDataConverterList = new ArrayList<ContractDataConverter>();
		dataListToConverterList(contractDataList, contractDataConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, contractDataConverterList);
		return jd;
	}

	public void toJDyn(List<ContractData> contractDataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		List<ContractDataConverter> contractDataConverterList = new ArrayList<ContractDataConverter>();
		// Same converter route, placing the records under attribute fieldNum of the caller's jd.
		dataListToConverterList(contractDataList, contractDataConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, contractDataConverterList);
	}


	public void toJDyn(List<ContractData> contractDataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// At this depth each record's four fields would already need the sub-value level, so any
		// non-empty list is refused with InvalidNestLevelException. An empty list instead inserts
		// an empty string at sub-value 1 of value valueNum in attribute fieldNum.
		if (contractDataList.size() > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	public JDynArray toJDyn(ContractData[] contractDataArray)  throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Each bean goes straight into attribute i + 1 through toJDyn(ContractData, JDynArray,
		// int), with no converter objects. For example, slot 0 fills values 1 to 4 of attribute 1.
		for (int i = 0; i < contractDataArray.length; i++) {
			toJDyn(contractDataArray[i], jd, i + 1);
		}
		return jd;
	}


	public void toJDyn(ContractData[] contractDataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Slot i goes to value i + 1 of attribute fieldNum, with its fields as sub-values 1 to 4.
		// For example, slot 1 lands in value 2.
		for (int i = 0; i < contractDataArray.length; i++) {
			toJDyn(contractDataArray[i], jd, fieldNum, i + 1);
		}
	}

	public void toJDyn(ContractData[] contractDataArray, JDynArray jd, int fieldNum, int valueNum)  throws InvalidNestLevelException {
		// Same rule as the list form: a non-empty array throws, while an empty one inserts an
		// empty sub-value at the given position.
		if (contractDataArray.length > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// Always throws, so no statement after a call to this method in the writers above is
		// reached.
		throw new InvalidNestLevelException(errorMessage);
	}

	//JDynObject methods ;
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// Null input returns a blank converter; otherwise the JDynArray constructor fills the new
		// instance from attributes 1 to 4.
		if (jd == null)  {
			return new ContractDataConverter();
		} else {
			return new ContractDataConverter(jd);
		}
	}

}
