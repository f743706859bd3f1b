/*
 * Converts field-detail records between the FieldDetails data object and three multi-valued record
 * forms: jVar, jVarClient and JDynArray. Each of the eight string values sits at a fixed 1-based
 * position given by the index constants, and every reader and writer uses those same constants, so
 * a write and a later read agree on the layout. Single-record methods either fill or read this
 * converter's own fields, or work directly on a passed FieldDetails. List and array methods go
 * through temporary converters: the utils' object-list helpers build or place them, and
 * dataToConverter or dataFromConverter copies values across. Extra fieldNum and mvNum or valueNum
 * arguments address a record nested inside an enclosing record, and at the deepest JDynArray level
 * non-empty lists and arrays are refused with InvalidNestLevelException.
 */
package com.fendenor.services.inflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.inflow.data.FieldDetails;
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
 * Holds one field-details record as eight strings. It implements JVarObject, JVarClientObject and
 * JDynObject, so instances can be handed to the JVarUtils, JVarClientUtils and JDynUtils list and
 * array helpers, as the methods below do.
 */
public class FieldDetailsConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * These are the 1-based positions of the eight values inside a record, and readers and writers
	 * in all three forms share them. Changing one moves that value for both directions at once,
	 * and records written before the change would then be read at the wrong position. Example:
	 * fieldName is written to and read from position 1, and isResponseField from position 8.
	 */
	final int FIELDNAME_INDEX = 1;
	final int FIELDXMLNAME_INDEX = 2;
	final int FIELDXMLTYPE_INDEX = 3;
	final int ISMANDATORY_INDEX = 4;
	final int ISMAPPERONLYFIELD_INDEX = 5;
	final int MAPPINGDEFINITION_INDEX = 6;
	final int PWACTIVITYXMLNAME_INDEX = 7;
	final int ISRESPONSEFIELD_INDEX = 8;
	/**
	 * These are the eight values this converter carries. init sets each one to an empty string, so
	 * an unfilled converter writes empty values. The setters do accept null, though.
	 */
	private String fieldName;
	private String fieldXmlName;
	private String fieldXmlType;
	private String isMandatory;
	private String isMapperOnlyField;
	private String mappingDefinition;
	private String pwActivityXmlName;
	private String isResponseField;

	/**
	 * Every constructor calls this first. If a fromJVar, fromJVarClient or fromJDyn call then
	 * throws part way, the fields it has not reached stay empty strings rather than null.
	 */
	private void init(){
		fieldName = "";
		fieldXmlName = "";
		fieldXmlType = "";
		isMandatory = "";
		isMapperOnlyField = "";
		mappingDefinition = "";
		pwActivityXmlName = "";
		isResponseField = "";
	}

	/**
	 * Builds an empty converter. The list and array methods create these as targets for
	 * dataToConverter and as the object argument passed to the utils helpers.
	 */
	public FieldDetailsConverter() {
		init();
	}

	/**
	 * Builds a converter filled from a top-level jVar record. Any InvalidNestLevelException from
	 * fromJVar propagates out of the constructor.
	 */
	public FieldDetailsConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * Works like the jVar constructor but reads a jVarClient through fromJVarClient.
	 */
	public FieldDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}
	/**
	 * Works like the jVar constructor but reads a JDynArray through fromJDyn. get(JDynArray) uses
	 * it for non-null input.
	 */
	public FieldDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getFieldXmlName() {
		return fieldXmlName;
	}

	public String getFieldXmlType() {
		return fieldXmlType;
	}

	public String getIsMandatory() {
		return isMandatory;
	}

	public String getIsMapperOnlyField() {
		return isMapperOnlyField;
	}

	public String getMappingDefinition() {
		return mappingDefinition;
	}

	public String getPwActivityXmlName() {
		return pwActivityXmlName;
	}

	public String getIsResponseField() {
		return isResponseField;
	}

	public void setFieldName(String newFieldName) {
		fieldName = newFieldName;
	}

	public void setFieldXmlName(String newFieldXmlName) {
		fieldXmlName = newFieldXmlName;
	}

	public void setFieldXmlType(String newFieldXmlType) {
		fieldXmlType = newFieldXmlType;
	}

	public void setIsMandatory(String newIsMandatory) {
		isMandatory = newIsMandatory;
	}

	public void setIsMapperOnlyField(String newIsMapperOnlyField) {
		isMapperOnlyField = newIsMapperOnlyField;
	}

	public void setMappingDefinition(String newMappingDefinition) {
		mappingDefinition = newMappingDefinition;
	}

	public void setPwActivityXmlName(String newPwActivityXmlName) {
		pwActivityXmlName = newPwActivityXmlName;
	}

	public void setIsResponseField(String newIsResponseField) {
		isResponseField = newIsResponseField;
	}

	/**
	 * Copies all eight values from a FieldDetails into the given converter, pairing one getter
	 * with one setter each. It uses none of this instance's fields, so it can be called on any
	 * instance. A null getter result is stored as null, not replaced by the empty string from
	 * init.
	 */
	public void dataToConverter(FieldDetails source, FieldDetailsConverter target)
			throws InvalidNestLevelException {
		target.setFieldName(source.getFieldName());
		target.setFieldXmlName(source.getFieldXmlName());
		target.setFieldXmlType(source.getFieldXmlType());
		target.setIsMandatory(source.getIsMandatory());
		target.setIsMapperOnlyField(source.getIsMapperOnlyField());
		target.setMappingDefinition(source.getMappingDefinition());
		target.setPwActivityXmlName(source.getPwActivityXmlName());
		target.setIsResponseField(source.getIsResponseField());
	}

	/**
	 * Mirrors dataToConverter, copying the eight values from a converter into a FieldDetails. Both
	 * methods must list the same eight pairs, or a round trip loses a value.
	 */
	public void dataFromConverter(FieldDetailsConverter source, FieldDetails target)
			throws InvalidNestLevelException {
		target.setFieldName(source.getFieldName());
		target.setFieldXmlName(source.getFieldXmlName());
		target.setFieldXmlType(source.getFieldXmlType());
		target.setIsMandatory(source.getIsMandatory());
		target.setIsMapperOnlyField(source.getIsMapperOnlyField());
		target.setMappingDefinition(source.getMappingDefinition());
		target.setPwActivityXmlName(source.getPwActivityXmlName());
		target.setIsResponseField(source.getIsResponseField());
	}

	/**
	 * Appends one new converter per source element to targetList, in source order. targetList is
	 * not cleared first, so existing entries stay ahead of the new ones. An empty source adds
	 * nothing, and a null element reaches dataToConverter and fails there with
	 * NullPointerException.
	 */
	public void dataListToConverterList(List<FieldDetails> sourceList,
			List<FieldDetailsConverter> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			FieldDetailsConverter fieldDetailsConverter = new FieldDetailsConverter();
			dataToConverter(sourceList.get(i), fieldDetailsConverter);
			targetList.add(fieldDetailsConverter);
		}
	}

	/**
	 * Reverses dataListToConverterList: it appends a fresh FieldDetails per converter, in order,
	 * to targetList without clearing it. The fromJVar, fromJVarClient and fromJDyn list readers
	 * all end here.
	 */
	public void dataListFromConverterList(List<FieldDetailsConverter> sourceList,
			List<FieldDetails> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			FieldDetails fieldDetails = new FieldDetails();
			dataFromConverter(sourceList.get(i), fieldDetails);
			targetList.add(fieldDetails);
		}
	}

	/**
	 * Fills targetArray[i] for each source index i, so targetArray must be at least as long as
	 * sourceArray, and slots beyond that length are left untouched. Example: 2 sources copied into
	 * a length-3 target set slots 0 and 1 and leave slot 2 as it was.
	 */
	public void dataArrayToConverterArray(FieldDetails[] sourceArray,
			FieldDetailsConverter[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			FieldDetailsConverter fieldDetailsConverter = new FieldDetailsConverter();
			dataToConverter(sourceArray[i], fieldDetailsConverter);
			targetArray[i] = fieldDetailsConverter;
		}
	}

	/**
	 * Does the same index-for-index copy in the other direction. The array readers call it with a
	 * converter array sized from the record, so the caller's FieldDetails array must be at least
	 * that long or an ArrayIndexOutOfBoundsException is thrown. A null slot in sourceArray fails
	 * in dataFromConverter.
	 */
	public void dataArrayFromConverterArray(FieldDetailsConverter[] sourceArray,
			FieldDetails[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			FieldDetails fieldDetails = new FieldDetails();
			dataFromConverter(sourceArray[i], fieldDetails);
			targetArray[i] = fieldDetails;
		}
	}

	/**
	 * Reads positions 1 to 8 of a top-level jVar into this instance, overwriting every field. A
	 * fresh JVarUtils is created for each call.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		setFieldName(utils.getString(jv, FIELDNAME_INDEX));
		setFieldXmlName(utils.getString(jv, FIELDXMLNAME_INDEX));
		setFieldXmlType(utils.getString(jv, FIELDXMLTYPE_INDEX));
		setIsMandatory(utils.getString(jv, ISMANDATORY_INDEX));
		setIsMapperOnlyField(utils.getString(jv, ISMAPPERONLYFIELD_INDEX));
		setMappingDefinition(utils.getString(jv, MAPPINGDEFINITION_INDEX));
		setPwActivityXmlName(utils.getString(jv, PWACTIVITYXMLNAME_INDEX));
		setIsResponseField(utils.getString(jv, ISRESPONSEFIELD_INDEX));
	}

	/**
	 * Reads the same eight positions but fills the supplied FieldDetails, leaving this converter's
	 * own fields unchanged.
	 */
	public void fromJVar(FieldDetails fieldDetails, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		fieldDetails.setFieldName(utils.getString(jv, FIELDNAME_INDEX));
		fieldDetails.setFieldXmlName(utils.getString(jv, FIELDXMLNAME_INDEX));
		fieldDetails.setFieldXmlType(utils.getString(jv, FIELDXMLTYPE_INDEX));
		fieldDetails.setIsMandatory(utils.getString(jv, ISMANDATORY_INDEX));
		fieldDetails.setIsMapperOnlyField(utils.getString(jv, ISMAPPERONLYFIELD_INDEX));
		fieldDetails.setMappingDefinition(utils.getString(jv, MAPPINGDEFINITION_INDEX));
		fieldDetails.setPwActivityXmlName(utils.getString(jv, PWACTIVITYXMLNAME_INDEX));
		fieldDetails.setIsResponseField(utils.getString(jv, ISRESPONSEFIELD_INDEX));
	}

	/**
	 * Reads the record nested under field fieldNum: each value is looked up by fieldNum followed
	 * by its own index constant. Example: with fieldNum 3, fieldName is read at (3, 1) and
	 * isResponseField at (3, 8).
	 */
	public void fromJVar(FieldDetails fieldDetails, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		fieldDetails.setFieldName(utils.getString(jv, fieldNum, FIELDNAME_INDEX));
		fieldDetails.setFieldXmlName(utils.getString(jv, fieldNum, FIELDXMLNAME_INDEX));
		fieldDetails.setFieldXmlType(utils.getString(jv, fieldNum, FIELDXMLTYPE_INDEX));
		fieldDetails.setIsMandatory(utils.getString(jv, fieldNum, ISMANDATORY_INDEX));
		fieldDetails.setIsMapperOnlyField(utils.getString(jv, fieldNum, ISMAPPERONLYFIELD_INDEX));
		fieldDetails.setMappingDefinition(utils.getString(jv, fieldNum, MAPPINGDEFINITION_INDEX));
		fieldDetails.setPwActivityXmlName(utils.getString(jv, fieldNum, PWACTIVITYXMLNAME_INDEX));
		fieldDetails.setIsResponseField(utils.getString(jv, fieldNum, ISRESPONSEFIELD_INDEX));
	}

	/**
	 * Reads one level deeper: each value is looked up by fieldNum, then mvNum, then its index
	 * constant. For example, fieldNum 3 with mvNum 2 reads isMandatory at (3, 2, 4).
	 */
	public void fromJVar(FieldDetails fieldDetails, jVar jv, int fieldNum, int mvNum)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		fieldDetails.setFieldName(utils.getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
		fieldDetails.setFieldXmlName(utils.getString(jv, fieldNum, mvNum, FIELDXMLNAME_INDEX));
		fieldDetails.setFieldXmlType(utils.getString(jv, fieldNum, mvNum, FIELDXMLTYPE_INDEX));
		fieldDetails.setIsMandatory(utils.getString(jv, fieldNum, mvNum, ISMANDATORY_INDEX));
		fieldDetails.setIsMapperOnlyField(utils.getString(jv, fieldNum, mvNum, ISMAPPERONLYFIELD_INDEX));
		fieldDetails.setMappingDefinition(utils.getString(jv, fieldNum, mvNum, MAPPINGDEFINITION_INDEX));
		fieldDetails.setPwActivityXmlName(utils.getString(jv, fieldNum, mvNum, PWACTIVITYXMLNAME_INDEX));
		fieldDetails.setIsResponseField(utils.getString(jv, fieldNum, mvNum, ISRESPONSEFIELD_INDEX));
	}

	/**
	 * Lets JVarUtils.getJVarObjectList fill a temporary converter list from jv, passing a fresh
	 * converter as the object argument. It then appends one FieldDetails per converter to
	 * fieldDetailsList, and the caller's list is not cleared.
	 */
	public void fromJVar(List<FieldDetails> fieldDetailsList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<FieldDetailsConverter> fieldDetailsConverterList = new ArrayList<FieldDetailsConverter>();
		utils.getJVarObjectList(jv, fieldDetailsConverterList, new FieldDetailsConverter());
		dataListFromConverterList(fieldDetailsConverterList,fieldDetailsList);
	}

	/**
	 * Works like the list reader above, but the records are taken from field fieldNum of jv.
	 */
	public void fromJVar(List<FieldDetails> fieldDetailsList, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<FieldDetailsConverter> fieldDetailsConverterList = new ArrayList<FieldDetailsConverter>();
		utils.getJVarObjectList(jv, fieldNum, fieldDetailsConverterList, new FieldDetailsConverter());
		dataListFromConverterList(fieldDetailsConverterList,fieldDetailsList);
	}

	/**
	 * Sizes the temporary converter array with getNumberOfAttributes(jv), lets getJVarObjectArray
	 * fill it, then copies it slot by slot into fieldDetailsArray. Example: a jv with 4 attributes
	 * fills fieldDetailsArray[0] to [3], so that array needs length 4 or more.
	 */
	public void fromJVar(FieldDetails[] fieldDetailsArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		FieldDetailsConverter[] fieldDetailsConverterArray=new FieldDetailsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, fieldDetailsConverterArray, new FieldDetailsConverter());
		dataArrayFromConverterArray(fieldDetailsConverterArray,fieldDetailsArray);
	}

	/**
	 * Sizes the temporary array with getNumberOfValues(jv, fieldNum) instead, so the records come
	 * from the values of one field. fieldDetailsArray must be at least that long.
	 */
	public void fromJVar(FieldDetails[] fieldDetailsArray, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		FieldDetailsConverter[] fieldDetailsConverterArray=new FieldDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, fieldDetailsConverterArray, new FieldDetailsConverter());
		dataArrayFromConverterArray(fieldDetailsConverterArray,fieldDetailsArray);
	}

	/**
	 * Writes this instance's eight fields at positions 1 to 8 of a new jVar from jVarFactory and
	 * returns it. fromJVar(jVar) reads the same positions back.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, FIELDNAME_INDEX,fieldName);
		utils.setValue(jv, FIELDXMLNAME_INDEX,fieldXmlName);
		utils.setValue(jv, FIELDXMLTYPE_INDEX,fieldXmlType);
		utils.setValue(jv, ISMANDATORY_INDEX,isMandatory);
		utils.setValue(jv, ISMAPPERONLYFIELD_INDEX,isMapperOnlyField);
		utils.setValue(jv, MAPPINGDEFINITION_INDEX,mappingDefinition);
		utils.setValue(jv, PWACTIVITYXMLNAME_INDEX,pwActivityXmlName);
		utils.setValue(jv, ISRESPONSEFIELD_INDEX,isResponseField);
		return jv;
	}

	/**
	 * Uses the same layout as toJVar() but takes the values from the given FieldDetails, not from
	 * this converter's fields. Getter results are passed to setValue unchanged.
	 */
	public jVar toJVar(FieldDetails fieldDetails) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, FIELDNAME_INDEX,fieldDetails.getFieldName());
		utils.setValue(jv, FIELDXMLNAME_INDEX,fieldDetails.getFieldXmlName());
		utils.setValue(jv, FIELDXMLTYPE_INDEX,fieldDetails.getFieldXmlType());
		utils.setValue(jv, ISMANDATORY_INDEX,fieldDetails.getIsMandatory());
		utils.setValue(jv, ISMAPPERONLYFIELD_INDEX,fieldDetails.getIsMapperOnlyField());
		utils.setValue(jv, MAPPINGDEFINITION_INDEX,fieldDetails.getMappingDefinition());
		utils.setValue(jv, PWACTIVITYXMLNAME_INDEX,fieldDetails.getPwActivityXmlName());
		utils.setValue(jv, ISRESPONSEFIELD_INDEX,fieldDetails.getIsResponseField());
		return jv;
	}

	/**
	 * Writes each element as a whole converter at position i+1, since positions start at 1, so a
	 * list of 3 fills positions 1, 2 and 3. An empty list returns the new jVar with nothing set.
	 */
	public jVar toJVar(List<FieldDetails> fieldDetailsList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < fieldDetailsList.size(); i++) {
			FieldDetailsConverter fieldDetailsConverter = new FieldDetailsConverter();
			dataToConverter(fieldDetailsList.get(i), fieldDetailsConverter);
			utils.setValue(jv, (i+1), fieldDetailsConverter);	
		}
		return jv;
	}

	/**
	 * The array version of the list writer: element i goes to position i+1 via a temporary
	 * converter, so a null element fails in dataToConverter.
	 */
	public jVar toJVar(FieldDetails[] fieldDetailsArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < fieldDetailsArray.length; i++) {
			FieldDetailsConverter fieldDetailsConverter = new FieldDetailsConverter();
			dataToConverter(fieldDetailsArray[i], fieldDetailsConverter);
			utils.setValue(jv, (i+1), fieldDetailsConverter);	
		}
		return jv;
	}

	/**
	 * Returns a new converter instead of filling this one. A null jVar gives an empty converter
	 * whose fields are empty strings, not a null result.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv==null) return new FieldDetailsConverter();
		else return new FieldDetailsConverter(jv);
	}

	/**
	 * The jVarClient counterpart of fromJVar(jVar): it reads the same eight positions through the
	 * JVarClientUtils singleton into this instance's fields.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
		setFieldXmlName(JVarClientUtils.getInstance().getString(jv, FIELDXMLNAME_INDEX));
		setFieldXmlType(JVarClientUtils.getInstance().getString(jv, FIELDXMLTYPE_INDEX));
		setIsMandatory(JVarClientUtils.getInstance().getString(jv, ISMANDATORY_INDEX));
		setIsMapperOnlyField(JVarClientUtils.getInstance().getString(jv, ISMAPPERONLYFIELD_INDEX));
		setMappingDefinition(JVarClientUtils.getInstance().getString(jv, MAPPINGDEFINITION_INDEX));
		setPwActivityXmlName(JVarClientUtils.getInstance().getString(jv, PWACTIVITYXMLNAME_INDEX));
		setIsResponseField(JVarClientUtils.getInstance().getString(jv, ISRESPONSEFIELD_INDEX));
	}

	/**
	 * Fills the supplied FieldDetails from positions 1 to 8 of jv, leaving this converter
	 * unchanged.
	 */
	public void fromJVarClient(FieldDetails fieldDetails, jVarClient jv) throws InvalidNestLevelException {
		fieldDetails.setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
		fieldDetails.setFieldXmlName(JVarClientUtils.getInstance().getString(jv, FIELDXMLNAME_INDEX));
		fieldDetails.setFieldXmlType(JVarClientUtils.getInstance().getString(jv, FIELDXMLTYPE_INDEX));
		fieldDetails.setIsMandatory(JVarClientUtils.getInstance().getString(jv, ISMANDATORY_INDEX));
		fieldDetails.setIsMapperOnlyField(JVarClientUtils.getInstance().getString(jv, ISMAPPERONLYFIELD_INDEX));
		fieldDetails.setMappingDefinition(JVarClientUtils.getInstance().getString(jv, MAPPINGDEFINITION_INDEX));
		fieldDetails.setPwActivityXmlName(JVarClientUtils.getInstance().getString(jv, PWACTIVITYXMLNAME_INDEX));
		fieldDetails.setIsResponseField(JVarClientUtils.getInstance().getString(jv, ISRESPONSEFIELD_INDEX));
	}

	/**
	 * Reads each value at fieldNum followed by its index constant, as the nested jVar reader does.
	 * For example, fieldNum 2 reads fieldXmlType at (2, 3).
	 */
	public void fromJVarClient(FieldDetails fieldDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		fieldDetails.setFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDNAME_INDEX));
		fieldDetails.setFieldXmlName(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDXMLNAME_INDEX));
		fieldDetails.setFieldXmlType(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDXMLTYPE_INDEX));
		fieldDetails.setIsMandatory(JVarClientUtils.getInstance().getString(jv, fieldNum, ISMANDATORY_INDEX));
		fieldDetails.setIsMapperOnlyField(JVarClientUtils.getInstance().getString(jv, fieldNum, ISMAPPERONLYFIELD_INDEX));
		fieldDetails.setMappingDefinition(JVarClientUtils.getInstance().getString(jv, fieldNum, MAPPINGDEFINITION_INDEX));
		fieldDetails.setPwActivityXmlName(JVarClientUtils.getInstance().getString(jv, fieldNum, PWACTIVITYXMLNAME_INDEX));
		fieldDetails.setIsResponseField(JVarClientUtils.getInstance().getString(jv, fieldNum, ISRESPONSEFIELD_INDEX));
	}

	/**
	 * A three-level read by fieldNum, mvNum, then the index constant. For example, fieldNum 1 with
	 * mvNum 5 reads mappingDefinition at (1, 5, 6).
	 */
	public void fromJVarClient(FieldDetails fieldDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		fieldDetails.setFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
		fieldDetails.setFieldXmlName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDXMLNAME_INDEX));
		fieldDetails.setFieldXmlType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDXMLTYPE_INDEX));
		fieldDetails.setIsMandatory(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ISMANDATORY_INDEX));
		fieldDetails.setIsMapperOnlyField(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ISMAPPERONLYFIELD_INDEX));
		fieldDetails.setMappingDefinition(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, MAPPINGDEFINITION_INDEX));
		fieldDetails.setPwActivityXmlName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PWACTIVITYXMLNAME_INDEX));
		fieldDetails.setIsResponseField(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ISRESPONSEFIELD_INDEX));
	}

	/**
	 * Builds converters through JVarClientUtils.getJVarObjectList and appends the resulting
	 * FieldDetails to fieldDetailsList in that order, without clearing it.
	 */
	public void fromJVarClient(List<FieldDetails> fieldDetailsList, jVarClient jv) throws InvalidNestLevelException {
		List<FieldDetailsConverter> fieldDetailsConverterList = new ArrayList<FieldDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldDetailsConverterList, new FieldDetailsConverter());
		dataListFromConverterList(fieldDetailsConverterList,fieldDetailsList);
	}

	/**
	 * Works like the reader above, but the records come from field fieldNum of jv.
	 */
	public void fromJVarClient(List<FieldDetails> fieldDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<FieldDetailsConverter> fieldDetailsConverterList = new ArrayList<FieldDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, fieldDetailsConverterList, new FieldDetailsConverter());
		dataListFromConverterList(fieldDetailsConverterList,fieldDetailsList);
	}

	/**
	 * Takes the array length from getNumberOfAttributes(jv), so the caller's array must be at
	 * least that long for dataArrayFromConverterArray.
	 */
	public void fromJVarClient(FieldDetails[] fieldDetailsArray, jVarClient jv) throws InvalidNestLevelException {
		FieldDetailsConverter[] fieldDetailsConverterArray=new FieldDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldDetailsConverterArray, new FieldDetailsConverter());
		dataArrayFromConverterArray(fieldDetailsConverterArray,fieldDetailsArray);
	}

	/**
	 * Takes the array length from getNumberOfValues(jv, fieldNum), so one FieldDetails is produced
	 * per value of that field.
	 */
	public void fromJVarClient(FieldDetails[] fieldDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		FieldDetailsConverter[] fieldDetailsConverterArray=new FieldDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, fieldDetailsConverterArray, new FieldDetailsConverter());
		dataArrayFromConverterArray(fieldDetailsConverterArray,fieldDetailsArray);
	}

	/**
	 * Writes this instance's fields at positions 1 to 8 of a new jVarClient from
	 * jVarClientFactory, the layout fromJVarClient(jVarClient) reads.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX,fieldName);
		JVarClientUtils.getInstance().setValue(jv, FIELDXMLNAME_INDEX,fieldXmlName);
		JVarClientUtils.getInstance().setValue(jv, FIELDXMLTYPE_INDEX,fieldXmlType);
		JVarClientUtils.getInstance().setValue(jv, ISMANDATORY_INDEX,isMandatory);
		JVarClientUtils.getInstance().setValue(jv, ISMAPPERONLYFIELD_INDEX,isMapperOnlyField);
		JVarClientUtils.getInstance().setValue(jv, MAPPINGDEFINITION_INDEX,mappingDefinition);
		JVarClientUtils.getInstance().setValue(jv, PWACTIVITYXMLNAME_INDEX,pwActivityXmlName);
		JVarClientUtils.getInstance().setValue(jv, ISRESPONSEFIELD_INDEX,isResponseField);
		return jv;
	}

	/**
	 * Uses the same layout, but takes the values from a FieldDetails instead of this instance.
	 */
	public jVarClient toJVarClient(FieldDetails fieldDetails) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX,fieldDetails.getFieldName());
		JVarClientUtils.getInstance().setValue(jv, FIELDXMLNAME_INDEX,fieldDetails.getFieldXmlName());
		JVarClientUtils.getInstance().setValue(jv, FIELDXMLTYPE_INDEX,fieldDetails.getFieldXmlType());
		JVarClientUtils.getInstance().setValue(jv, ISMANDATORY_INDEX,fieldDetails.getIsMandatory());
		JVarClientUtils.getInstance().setValue(jv, ISMAPPERONLYFIELD_INDEX,fieldDetails.getIsMapperOnlyField());
		JVarClientUtils.getInstance().setValue(jv, MAPPINGDEFINITION_INDEX,fieldDetails.getMappingDefinition());
		JVarClientUtils.getInstance().setValue(jv, PWACTIVITYXMLNAME_INDEX,fieldDetails.getPwActivityXmlName());
		JVarClientUtils.getInstance().setValue(jv, ISRESPONSEFIELD_INDEX,fieldDetails.getIsResponseField());
		return jv;
	}

	/**
	 * Converts element i and writes it at position i+1. With an empty list, the returned
	 * jVarClient has nothing set.
	 */
	public jVarClient toJVarClient(List<FieldDetails> fieldDetailsList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < fieldDetailsList.size(); i++) {
			FieldDetailsConverter fieldDetailsConverter = new FieldDetailsConverter();
			dataToConverter(fieldDetailsList.get(i), fieldDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, (i+1), fieldDetailsConverter);	
		}
		return jv;
	}

	/**
	 * The array version: the same 1-based placement, with one temporary converter per element.
	 */
	public jVarClient toJVarClient(FieldDetails[] fieldDetailsArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < fieldDetailsArray.length; i++) {
			FieldDetailsConverter fieldDetailsConverter = new FieldDetailsConverter();
			dataToConverter(fieldDetailsArray[i], fieldDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, (i+1), fieldDetailsConverter);	
		}
		return jv;
	}

	/**
	 * The factory form for jVarClient: null gives an empty converter, and anything else gives a
	 * converter read through fromJVarClient.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv==null) return new FieldDetailsConverter();
		else return new FieldDetailsConverter(jv);
	}

	/**
	 * The JDynArray counterpart: it reads positions 1 to 8 through the JDynUtils singleton into
	 * this instance's fields.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		setFieldName(JDynUtils.getInstance().getString(jd,FIELDNAME_INDEX));
		setFieldXmlName(JDynUtils.getInstance().getString(jd,FIELDXMLNAME_INDEX));
		setFieldXmlType(JDynUtils.getInstance().getString(jd,FIELDXMLTYPE_INDEX));
		setIsMandatory(JDynUtils.getInstance().getString(jd,ISMANDATORY_INDEX));
		setIsMapperOnlyField(JDynUtils.getInstance().getString(jd,ISMAPPERONLYFIELD_INDEX));
		setMappingDefinition(JDynUtils.getInstance().getString(jd,MAPPINGDEFINITION_INDEX));
		setPwActivityXmlName(JDynUtils.getInstance().getString(jd,PWACTIVITYXMLNAME_INDEX));
		setIsResponseField(JDynUtils.getInstance().getString(jd,ISRESPONSEFIELD_INDEX));
	}

	/**
	 * Fills the given FieldDetails from positions 1 to 8 without touching this converter.
	 */
	public void fromJDyn(FieldDetails fieldDetails, JDynArray jd) throws InvalidNestLevelException {
		fieldDetails.setFieldName(JDynUtils.getInstance().getString(jd,FIELDNAME_INDEX));
		fieldDetails.setFieldXmlName(JDynUtils.getInstance().getString(jd,FIELDXMLNAME_INDEX));
		fieldDetails.setFieldXmlType(JDynUtils.getInstance().getString(jd,FIELDXMLTYPE_INDEX));
		fieldDetails.setIsMandatory(JDynUtils.getInstance().getString(jd,ISMANDATORY_INDEX));
		fieldDetails.setIsMapperOnlyField(JDynUtils.getInstance().getString(jd,ISMAPPERONLYFIELD_INDEX));
		fieldDetails.setMappingDefinition(JDynUtils.getInstance().getString(jd,MAPPINGDEFINITION_INDEX));
		fieldDetails.setPwActivityXmlName(JDynUtils.getInstance().getString(jd,PWACTIVITYXMLNAME_INDEX));
		fieldDetails.setIsResponseField(JDynUtils.getInstance().getString(jd,ISRESPONSEFIELD_INDEX));
	}

	/**
	 * Reads each value at fieldNum, then its index constant. For example, fieldNum 4 reads
	 * isMapperOnlyField at (4, 5).
	 */
	public void fromJDyn(FieldDetails fieldDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		fieldDetails.setFieldName(JDynUtils.getInstance().getString(jd,fieldNum,FIELDNAME_INDEX));
		fieldDetails.setFieldXmlName(JDynUtils.getInstance().getString(jd,fieldNum,FIELDXMLNAME_INDEX));
		fieldDetails.setFieldXmlType(JDynUtils.getInstance().getString(jd,fieldNum,FIELDXMLTYPE_INDEX));
		fieldDetails.setIsMandatory(JDynUtils.getInstance().getString(jd,fieldNum,ISMANDATORY_INDEX));
		fieldDetails.setIsMapperOnlyField(JDynUtils.getInstance().getString(jd,fieldNum,ISMAPPERONLYFIELD_INDEX));
		fieldDetails.setMappingDefinition(JDynUtils.getInstance().getString(jd,fieldNum,MAPPINGDEFINITION_INDEX));
		fieldDetails.setPwActivityXmlName(JDynUtils.getInstance().getString(jd,fieldNum,PWACTIVITYXMLNAME_INDEX));
		fieldDetails.setIsResponseField(JDynUtils.getInstance().getString(jd,fieldNum,ISRESPONSEFIELD_INDEX));
	}

	/**
	 * A three-level read by fieldNum, valueNum and the index constant. This is the single-record
	 * reader that the array overload taking valueNum calls.
	 */
	public void fromJDyn(FieldDetails fieldDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		fieldDetails.setFieldName(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FIELDNAME_INDEX));
		fieldDetails.setFieldXmlName(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FIELDXMLNAME_INDEX));
		fieldDetails.setFieldXmlType(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FIELDXMLTYPE_INDEX));
		fieldDetails.setIsMandatory(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,ISMANDATORY_INDEX));
		fieldDetails.setIsMapperOnlyField(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,ISMAPPERONLYFIELD_INDEX));
		fieldDetails.setMappingDefinition(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,MAPPINGDEFINITION_INDEX));
		fieldDetails.setPwActivityXmlName(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,PWACTIVITYXMLNAME_INDEX));
		fieldDetails.setIsResponseField(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,ISRESPONSEFIELD_INDEX));
	}

	/**
	 * Uses JDynUtils.getJDynObjectList to build the converters, then appends one FieldDetails per
	 * converter to fieldDetailsList without clearing it.
	 */
	public void fromJDyn(List<FieldDetails> fieldDetailsList, JDynArray jd) throws InvalidNestLevelException {
		List<FieldDetailsConverter> fieldDetailsConverterList = new ArrayList<FieldDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldDetailsConverterList, new FieldDetailsConverter());
		dataListFromConverterList(fieldDetailsConverterList,fieldDetailsList);
	}

	/**
	 * Works like the reader above, with the records taken from field fieldNum.
	 */
	public void fromJDyn(List<FieldDetails> fieldDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<FieldDetailsConverter> fieldDetailsConverterList = new ArrayList<FieldDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, fieldDetailsConverterList, new FieldDetailsConverter());
		dataListFromConverterList(fieldDetailsConverterList,fieldDetailsList);
	}

	/**
	 * Works like the reader above, with the records taken from value valueNum of field fieldNum.
	 */
	public void fromJDyn(List<FieldDetails> fieldDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<FieldDetailsConverter> fieldDetailsConverterList = new ArrayList<FieldDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum,valueNum, fieldDetailsConverterList, new FieldDetailsConverter());
		dataListFromConverterList(fieldDetailsConverterList,fieldDetailsList);
	}

	/**
	 * Sizes the temporary array from jd.getNumberOfAttributes(), so the caller's array needs at
	 * least that length.
	 */
	public void fromJDyn(FieldDetails[] fieldDetailsArray, JDynArray jd) throws InvalidNestLevelException {
		FieldDetailsConverter[] fieldDetailsConverterArray=new FieldDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldDetailsConverterArray, new FieldDetailsConverter());
		dataArrayFromConverterArray(fieldDetailsConverterArray,fieldDetailsArray);
	}

	/**
	 * Sizes the temporary array from jd.getNumberOfValues(fieldNum), giving one record per value
	 * of that field.
	 */
	public void fromJDyn(FieldDetails[] fieldDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		FieldDetailsConverter[] fieldDetailsConverterArray=new FieldDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, fieldDetailsConverterArray, new FieldDetailsConverter());
		dataArrayFromConverterArray(fieldDetailsConverterArray,fieldDetailsArray);
	}

	/**
	 * At this depth at most one record is read. It comes from (fieldNum, valueNum) and is stored
	 * in slot 0, so the caller's array needs length 1 whenever that place has sub-values.
	 */
	public void fromJDyn(FieldDetails[] fieldDetailsArray, JDynArray jd, int fieldNum,int valueNum) throws InvalidNestLevelException {
		// The bound is the smaller of 1 and the sub-value count, so the loop runs once when the
		// count is 1 or more and not at all when it is 0 or less. Example: 5 sub-values give
		// min(1, 5) = 1, so there is one pass with i = 1, writing index 0.
		for(int i=1;i<=Math.min(1,jd.getNumberOfSubValues(fieldNum, valueNum));i++){
			FieldDetails fieldDetails=new FieldDetails();
			fromJDyn(fieldDetails, jd,fieldNum,valueNum);
			fieldDetailsArray[i-1]=fieldDetails;
		}
	}

	/**
	 * Writes this instance's fields at positions 1 to 8 of a new JDynArray. Unlike
	 * toJDyn(FieldDetails), it passes the values to setValue as stored, without getStringValue.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd,FIELDNAME_INDEX, fieldName);
		JDynUtils.getInstance().setValue(jd,FIELDXMLNAME_INDEX, fieldXmlName);
		JDynUtils.getInstance().setValue(jd,FIELDXMLTYPE_INDEX, fieldXmlType);
		JDynUtils.getInstance().setValue(jd,ISMANDATORY_INDEX, isMandatory);
		JDynUtils.getInstance().setValue(jd,ISMAPPERONLYFIELD_INDEX, isMapperOnlyField);
		JDynUtils.getInstance().setValue(jd,MAPPINGDEFINITION_INDEX, mappingDefinition);
		JDynUtils.getInstance().setValue(jd,PWACTIVITYXMLNAME_INDEX, pwActivityXmlName);
		JDynUtils.getInstance().setValue(jd,ISRESPONSEFIELD_INDEX, isResponseField);
		return jd;
	}

	/**
	 * Passes each getter result through JDynUtils.getStringValue before setValue, so the value
	 * written is getStringValue's result, not the raw getter result.
	 */
	public JDynArray toJDyn(FieldDetails fieldDetails) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd,FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getFieldName()));
		JDynUtils.getInstance().setValue(jd,FIELDXMLNAME_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getFieldXmlName()));
		JDynUtils.getInstance().setValue(jd,FIELDXMLTYPE_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getFieldXmlType()));
		JDynUtils.getInstance().setValue(jd,ISMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getIsMandatory()));
		JDynUtils.getInstance().setValue(jd,ISMAPPERONLYFIELD_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getIsMapperOnlyField()));
		JDynUtils.getInstance().setValue(jd,MAPPINGDEFINITION_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getMappingDefinition()));
		JDynUtils.getInstance().setValue(jd,PWACTIVITYXMLNAME_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getPwActivityXmlName()));
		JDynUtils.getInstance().setValue(jd,ISRESPONSEFIELD_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getIsResponseField()));
		return jd;
	}

	/**
	 * Writes the record under field fieldNum of the caller's jd, with each value at (fieldNum,
	 * index constant). toJDyn(FieldDetails[]) calls it with fieldNum i+1 for each element.
	 */
	public void toJDyn(FieldDetails fieldDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd,fieldNum,FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getFieldName()));
		JDynUtils.getInstance().setValue(jd,fieldNum,FIELDXMLNAME_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getFieldXmlName()));
		JDynUtils.getInstance().setValue(jd,fieldNum,FIELDXMLTYPE_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getFieldXmlType()));
		JDynUtils.getInstance().setValue(jd,fieldNum,ISMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getIsMandatory()));
		JDynUtils.getInstance().setValue(jd,fieldNum,ISMAPPERONLYFIELD_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getIsMapperOnlyField()));
		JDynUtils.getInstance().setValue(jd,fieldNum,MAPPINGDEFINITION_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getMappingDefinition()));
		JDynUtils.getInstance().setValue(jd,fieldNum,PWACTIVITYXMLNAME_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getPwActivityXmlName()));
		JDynUtils.getInstance().setValue(jd,fieldNum,ISRESPONSEFIELD_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getIsResponseField()));
	}

	/**
	 * Writes the record at (fieldNum, valueNum, index constant) of jd. The array overload taking
	 * fieldNum calls it with valueNum i+1.
	 */
	public void toJDyn(FieldDetails fieldDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getFieldName()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,FIELDXMLNAME_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getFieldXmlName()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,FIELDXMLTYPE_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getFieldXmlType()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,ISMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getIsMandatory()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,ISMAPPERONLYFIELD_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getIsMapperOnlyField()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,MAPPINGDEFINITION_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getMappingDefinition()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,PWACTIVITYXMLNAME_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getPwActivityXmlName()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,ISRESPONSEFIELD_INDEX, JDynUtils.getInstance().getStringValue(fieldDetails.getIsResponseField()));
	}

	/**
	 * Converts the list into temporary converters and lets setJDynObjectList place them into a new
	 * JDynArray.
	 */
	public JDynArray toJDyn(List<FieldDetails> fieldDetailsList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<FieldDetailsConverter> fieldDetailsConverterList = new ArrayList<FieldDetailsConverter>();
		dataListToConverterList(fieldDetailsList,fieldDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,fieldDetailsConverterList);
		return jd;
	}

	/**
	 * Works like the writer above, but setJDynObjectList places the converters under field
	 * fieldNum of the caller's jd.
	 */
	public void toJDyn(List<FieldDetails> fieldDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<FieldDetailsConverter> fieldDetailsConverterList = new ArrayList<FieldDetailsConverter>();
		dataListToConverterList(fieldDetailsList,fieldDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,fieldNum,fieldDetailsConverterList);
	}

	/**
	 * No deeper level is available for a list of records. A non-empty list throws
	 * InvalidNestLevelException via illegalNestLevel, while an empty one only inserts an empty
	 * string at (fieldNum, valueNum, 1).
	 */
	public void toJDyn(List<FieldDetails> fieldDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if(fieldDetailsList.size() > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("",fieldNum, valueNum, 1); //Ensure existence of mv
	}

	/**
	 * Writes element i as a nested record under field i+1 of a new JDynArray, so 2 elements fill
	 * fields 1 and 2, each with its eight values.
	 */
	public JDynArray toJDyn(FieldDetails[] fieldDetailsArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < fieldDetailsArray.length; i++) {
			toJDyn(fieldDetailsArray[i],jd,i+1);
		}
		return jd;
	}

	/**
	 * Writes element i to (fieldNum, i+1), so each record takes one value of the given field.
	 * Existing values beyond the array length are not cleared.
	 */
	public void toJDyn(FieldDetails[] fieldDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < fieldDetailsArray.length; i++) {
			toJDyn(fieldDetailsArray[i],jd,fieldNum,i+1);
		}
	}

	/**
	 * The array form of the deepest writer: any element makes it throw, and an empty array inserts
	 * the empty placeholder instead.
	 */
	public void toJDyn(FieldDetails[] fieldDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if(fieldDetailsArray.length > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("",fieldNum, valueNum, 1); //Ensure existence of mv
	}

	/**
	 * Always throws InvalidNestLevelException with the given message and never returns normally.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * The JDynArray factory: null yields an empty converter, and anything else yields one filled
	 * by fromJDyn.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd==null) return new FieldDetailsConverter();
		else return new FieldDetailsConverter(jd);
	}

}
