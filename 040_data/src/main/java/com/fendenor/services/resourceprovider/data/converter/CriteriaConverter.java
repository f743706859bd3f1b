/*
 * Maps a Criteria data object, made of four strings, to and from three positional encodings: jVar,
 * jVarClient and the jBASE JDynArray. In every encoding the four strings sit at positions 1 to 4,
 * in the order field, operand, value, relationship operand. They sit either at the top level or
 * nested under a caller-given fieldNum and multiFieldNum. Single-object readers and writers
 * address those positions directly. List and array forms first build intermediate
 * CriteriaConverter instances and copy them to or from Criteria through the dataTo/dataFrom
 * helpers, while the get methods act as per-element factories for those reads.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.Criteria;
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
 * Starts with all four strings empty; constructors that take an encoded value then fill them from
 * positions 1 to 4 of it. Implementing all three object interfaces lets a blank instance be handed
 * to JVarUtils, JVarClientUtils or JDynUtils as the element type for list and array reads.
 */
public class CriteriaConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * The positions are 1-based and shared by every reader and writer in all three encodings, so
	 * changing one constant moves that member in every format at once.
	 */
	final int FIELD_INDEX=1;    // Local definitions of attribute indexes
	final int OPERAND_INDEX=2;
	final int VALUE_INDEX=3;
	final int RELATIONSHIPOPERAND_INDEX=4;
	private String field;
	private String operand;
	private String value;
	private String relationshipOperand;

	// Resets all attributes to empty strings
	private void init() {
		this.field = "";
		this.operand = "";
		this.value = "";
		this.relationshipOperand = "";
	}

	/**
	 * Used as the blank element for list and array conversions and as the result of the get
	 * methods when given null.
	 */
	public CriteriaConverter() {
		super();
		this.init();
	}

	/**
	 * init runs first so any member not overwritten by fromJVar is an empty string rather than
	 * null; the four members are then read from positions 1 to 4 of jVarToImport.
	 */
	public CriteriaConverter(jVar jVarToImport) throws InvalidNestLevelException {
		this.init();
		this.fromJVar(jVarToImport);
	}

	/**
	 * Same pattern as the jVar constructor, reading through fromJVarClient.
	 */
	public CriteriaConverter(jVarClient jVarClientToImport) throws InvalidNestLevelException {
		this.init();
		this.fromJVarClient(jVarClientToImport);
	}

	/**
	 * Same pattern again, reading positions 1 to 4 of the JDynArray through fromJDyn.
	 */
	public CriteriaConverter(JDynArray jDynArrayToImport) throws InvalidNestLevelException {
		this.init();
		this.fromJDyn(jDynArrayToImport);
	}

	
	public String getField() {
		return this.field;
	}

	public String getOperand() {
		return this.operand;
	}

	public String getValue() {
		return this.value;
	}

	public String getRelationshipOperand() {
		return this.relationshipOperand;
	}

	public void setField(String newField) {
		this.field = newField;
	}

	public void setOperand(String newOperand) {
		this.operand = newOperand;
	}

	public void setValue(String newValue) {
		this.value = newValue;
	}

	public void setRelationshipOperand(String newRelationshipOperand) {
		this.relationshipOperand = newRelationshipOperand;
	}

	/**
	 * Copies the four strings of fromObj into toObj and never reads or changes this instance's own
	 * fields. A null fromObj or toObj throws NullPointerException.
	 */
	public void dataToConverter(Criteria fromObj, CriteriaConverter toObj) throws InvalidNestLevelException {
		toObj.setField(fromObj.getField());
		toObj.setOperand(fromObj.getOperand());
		toObj.setValue(fromObj.getValue());
		toObj.setRelationshipOperand(fromObj.getRelationshipOperand());
	}

	/**
	 * Reverse of dataToConverter, with the same null behaviour.
	 */
	public void dataFromConverter(CriteriaConverter fromObj, Criteria toObj) throws InvalidNestLevelException {
		toObj.setField(fromObj.getField());
		toObj.setOperand(fromObj.getOperand());
		toObj.setValue(fromObj.getValue());
		toObj.setRelationshipOperand(fromObj.getRelationshipOperand());
	}

	/**
	 * Appends one new converter per element, in order; toList keeps what it already held, so 3
	 * elements into a list of 2 leaves 5.
	 */
	public void dataListToConverterList(List<Criteria> fromList, List<CriteriaConverter> toList) throws InvalidNestLevelException {
		for (int i = 0; i < fromList.size(); i++) {
			CriteriaConverter elem = new CriteriaConverter();
			dataToConverter(fromList.get(i), elem);
			toList.add(elem);
		}
	}

	/**
	 * Appends one new Criteria per converter, keeping any earlier contents of toList.
	 */
	public void dataListFromConverterList(List<CriteriaConverter> fromList, List<Criteria> toList) throws InvalidNestLevelException {
		for (int i = 0; i < fromList.size(); i++) {
			Criteria elem = new Criteria();
			dataFromConverter(fromList.get(i), elem);
			toList.add(elem);
		}
	}

	/**
	 * Writes element i to toArray[i]. toArray must be at least fromArray.length long, or an
	 * ArrayIndexOutOfBoundsException is thrown, and any slots beyond that length are left as they
	 * were.
	 */
	public void dataArrayToConverterArray(Criteria fromArray[], CriteriaConverter toArray[]) throws InvalidNestLevelException {
		for (int i = 0; i < fromArray.length; i++) {
			CriteriaConverter elem = new CriteriaConverter();
			dataToConverter(fromArray[i], elem);
			toArray[i]= elem;
		}
	}

	/**
	 * Same indexing rule as above: toArray needs at least fromArray.length slots.
	 */
	public void dataArrayFromConverterArray(CriteriaConverter fromArray[], Criteria toArray[]) throws InvalidNestLevelException {
		for (int i = 0; i < fromArray.length; i++) {
			Criteria elem = new Criteria();
			dataFromConverter(fromArray[i], elem);
			toArray[i]= elem;
		}
	}

	// Reads the attributes of this converter from a jVar
	public void fromJVar(jVar in) throws InvalidNestLevelException {
		// A new JVarUtils is created on each call here and in the other jVar methods, whereas the
		// jVarClient and JDyn paths use the getInstance() objects.
		JVarUtils jVarUtils = new JVarUtils();
		this.setField(jVarUtils.getString(in, FIELD_INDEX));
		this.setOperand(jVarUtils.getString(in, OPERAND_INDEX));
		this.setValue(jVarUtils.getString(in, VALUE_INDEX));
		this.setRelationshipOperand(jVarUtils.getString(in, RELATIONSHIPOPERAND_INDEX));
	}

	/**
	 * Same reads as fromJVar(jVar), but into dataObj, leaving this converter's fields unchanged.
	 */
	public void fromJVar(Criteria dataObj, jVar in) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		dataObj.setField(jVarUtils.getString(in, FIELD_INDEX));
		dataObj.setOperand(jVarUtils.getString(in, OPERAND_INDEX));
		dataObj.setValue(jVarUtils.getString(in, VALUE_INDEX));
		dataObj.setRelationshipOperand(jVarUtils.getString(in, RELATIONSHIPOPERAND_INDEX));
	}

	/**
	 * Reads one level down: fieldNum 3 takes the four strings from (3,1) to (3,4).
	 */
	public void fromJVar(final Criteria dataObj, final jVar in, final int fieldNum) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		dataObj.setField(jVarUtils.getString(in, fieldNum, FIELD_INDEX));
		dataObj.setOperand(jVarUtils.getString(in, fieldNum, OPERAND_INDEX));
		dataObj.setValue(jVarUtils.getString(in, fieldNum, VALUE_INDEX));
		dataObj.setRelationshipOperand(jVarUtils.getString(in, fieldNum, RELATIONSHIPOPERAND_INDEX));
	}

	/**
	 * Reads two levels down: fieldNum 2 and multiFieldNum 5 take the strings from (2,5,1) to
	 * (2,5,4).
	 */
	public void fromJVar(final Criteria dataObj, final jVar in, final int fieldNum, final int multiFieldNum) throws InvalidNestLevelException{

		JVarUtils jVarUtils = new JVarUtils();
		dataObj.setField(jVarUtils.getString(in, fieldNum, multiFieldNum, FIELD_INDEX));
		dataObj.setOperand(jVarUtils.getString(in, fieldNum, multiFieldNum, OPERAND_INDEX));
		dataObj.setValue(jVarUtils.getString(in, fieldNum, multiFieldNum, VALUE_INDEX));
		dataObj.setRelationshipOperand(jVarUtils.getString(in, fieldNum, multiFieldNum, RELATIONSHIPOPERAND_INDEX));
	}

	/**
	 * The utility fills sourceList with converters, given a blank converter as the element type.
	 * Those converters are then copied into new Criteria appended to dataList, so earlier entries
	 * in dataList stay.
	 */
	public void fromJVar(final List<Criteria> dataList, final jVar in) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<CriteriaConverter> sourceList = new ArrayList<CriteriaConverter>();
		jVarUtils.getJVarObjectList(in, sourceList, new CriteriaConverter());
		dataListFromConverterList(sourceList, dataList);
	}

	/**
	 * Same as the list read above, but taking the elements from within fieldNum.
	 */
	public void fromJVar(final List<Criteria> dataList, final jVar in, final int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<CriteriaConverter> sourceList = new ArrayList<CriteriaConverter>();
		jVarUtils.getJVarObjectList(in, fieldNum, sourceList, new CriteriaConverter());
		dataListFromConverterList(sourceList, dataList);
	}

	/**
	 * sourceArray is sized by the number of top-level attributes in `in`. dataArray must be at
	 * least that long, because dataArrayFromConverterArray writes to it by the same indexes.
	 */
	public void fromJVar(final Criteria dataArray[], final jVar in) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		CriteriaConverter sourceArray[] = new CriteriaConverter[jVarUtils.getNumberOfAttributes(in)];
		jVarUtils.getJVarObjectArray(in, sourceArray, new CriteriaConverter());
		dataArrayFromConverterArray(sourceArray, dataArray);
	}

	/**
	 * Sized by the number of values within fieldNum; dataArray must be at least that long.
	 */
	public void fromJVar(final Criteria[] dataArray, final jVar in, final int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		CriteriaConverter sourceArray[] = new CriteriaConverter[jVarUtils.getNumberOfValues(in, fieldNum)];
		jVarUtils.getJVarObjectArray(in, fieldNum, sourceArray, new CriteriaConverter());
		dataArrayFromConverterArray(sourceArray, dataArray);
	}

	/**
	 * Writes this converter's own strings, not a Criteria's, into a fresh jVar from jVarFactory.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar out = jVarFactory.get();
		jVarUtils.setValue(out, FIELD_INDEX, this.field);
		jVarUtils.setValue(out, OPERAND_INDEX, this.operand);
		jVarUtils.setValue(out, VALUE_INDEX, this.value);
		jVarUtils.setValue(out, RELATIONSHIPOPERAND_INDEX, this.relationshipOperand);
		return (out);
	}

	/**
	 * Writes dataObj's strings straight to positions 1 to 4 without building an intermediate
	 * converter.
	 */
	public jVar toJVar(final Criteria dataObj) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar out = jVarFactory.get();
		jVarUtils.setValue(out, FIELD_INDEX, dataObj.getField());
		jVarUtils.setValue(out, OPERAND_INDEX, dataObj.getOperand());
		jVarUtils.setValue(out, VALUE_INDEX, dataObj.getValue());
		jVarUtils.setValue(out, RELATIONSHIPOPERAND_INDEX, dataObj.getRelationshipOperand());
		return(out);
	}

	/**
	 * Each element is turned into a converter and stored whole at position i + 1, so a list of two
	 * fills positions 1 and 2. An empty list returns the fresh jVar with nothing set.
	 */
	public jVar toJVar(final List<Criteria> dataList) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar out = jVarFactory.get();
		for (int i = 0; i < dataList.size(); i++) {
			CriteriaConverter elem = new CriteriaConverter();
			dataToConverter(dataList.get(i), elem);
			jVarUtils.setValue(out, i + 1, elem);
		}
		return (out);
	}

	/**
	 * Array form of the list writer above, with the same 1-based placement.
	 */
	public jVar toJVar(final Criteria dataArray[]) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar out = jVarFactory.get();
		for (int i = 0; i < dataArray.length; i++) {
			CriteriaConverter elem = new CriteriaConverter();
			dataToConverter(dataArray[i], elem);
			jVarUtils.setValue(out, i + 1, elem);
		}
		return (out);
	}

	/**
	 * Factory for list and array reads: null yields a converter with four empty strings, and any
	 * other jVar yields one filled from positions 1 to 4.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new CriteriaConverter();
		} else {
			return new CriteriaConverter(jv);
		}
	}

	/**
	 * Mirrors fromJVar(jVar) member by member, but reads through the JVarClientUtils instance.
	 */
	public void fromJVarClient(jVarClient in) throws InvalidNestLevelException {
		this.setField(JVarClientUtils.getInstance().getString(in, FIELD_INDEX));
		this.setOperand(JVarClientUtils.getInstance().getString(in, OPERAND_INDEX));
		this.setValue(JVarClientUtils.getInstance().getString(in, VALUE_INDEX));
		this.setRelationshipOperand(JVarClientUtils.getInstance().getString(in, RELATIONSHIPOPERAND_INDEX));
	}

	/**
	 * Same reads into dataObj; this converter is not changed.
	 */
	public void fromJVarClient(Criteria dataObj, jVarClient in) throws InvalidNestLevelException {
		dataObj.setField(JVarClientUtils.getInstance().getString(in, FIELD_INDEX));
		dataObj.setOperand(JVarClientUtils.getInstance().getString(in, OPERAND_INDEX));
		dataObj.setValue(JVarClientUtils.getInstance().getString(in, VALUE_INDEX));
		dataObj.setRelationshipOperand(JVarClientUtils.getInstance().getString(in, RELATIONSHIPOPERAND_INDEX));
	}

	/**
	 * Nested addressing matches the jVar forms: (fieldNum, 1..4) here and (fieldNum,
	 * multiFieldNum, 1..4) in the next method.
	 */
	public void fromJVarClient(final Criteria dataObj, final jVarClient in, final int fieldNum) throws InvalidNestLevelException{

		dataObj.setField(JVarClientUtils.getInstance().getString(in, fieldNum, FIELD_INDEX));
		dataObj.setOperand(JVarClientUtils.getInstance().getString(in, fieldNum, OPERAND_INDEX));
		dataObj.setValue(JVarClientUtils.getInstance().getString(in, fieldNum, VALUE_INDEX));
		dataObj.setRelationshipOperand(JVarClientUtils.getInstance().getString(in, fieldNum, RELATIONSHIPOPERAND_INDEX));
	}

	public void fromJVarClient(final Criteria dataObj, final jVarClient in, final int fieldNum, final int multiFieldNum) throws InvalidNestLevelException{

		dataObj.setField(JVarClientUtils.getInstance().getString(in, fieldNum, multiFieldNum, FIELD_INDEX));
		dataObj.setOperand(JVarClientUtils.getInstance().getString(in, fieldNum, multiFieldNum, OPERAND_INDEX));
		dataObj.setValue(JVarClientUtils.getInstance().getString(in, fieldNum, multiFieldNum, VALUE_INDEX));
		dataObj.setRelationshipOperand(JVarClientUtils.getInstance().getString(in, fieldNum, multiFieldNum, RELATIONSHIPOPERAND_INDEX));
	}

	/**
	 * Results are appended to dataList through dataListFromConverterList.
	 */
	public void fromJVarClient(List<Criteria> dataList, jVarClient in) throws InvalidNestLevelException {
		List<CriteriaConverter> sourceList = new ArrayList<CriteriaConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(in, sourceList, new CriteriaConverter());
		dataListFromConverterList(sourceList, dataList);
	}

	public void fromJVarClient(List<Criteria> dataList, jVarClient in, int fieldNum) throws InvalidNestLevelException {
		List<CriteriaConverter> sourceList = new ArrayList<CriteriaConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(in, fieldNum, sourceList, new CriteriaConverter());
		dataListFromConverterList(sourceList, dataList);
	}

	/**
	 * As with the jVar form, dataArray must hold at least as many entries as `in` has top-level
	 * attributes.
	 */
	public void fromJVarClient(Criteria dataArray[], jVarClient in) throws InvalidNestLevelException {
		CriteriaConverter sourceArray[] = new CriteriaConverter[JVarClientUtils.getInstance().getNumberOfAttributes(in)];
		JVarClientUtils.getInstance().getJVarObjectArray(in, sourceArray, new CriteriaConverter());
		dataArrayFromConverterArray(sourceArray, dataArray);
	}

	/**
	 * Sized by the values within fieldNum; dataArray must be at least that long.
	 */
	public void fromJVarClient(Criteria[] dataArray, jVarClient in, int fieldNum) throws InvalidNestLevelException {
		CriteriaConverter sourceArray[] = new CriteriaConverter[JVarClientUtils.getInstance().getNumberOfValues(in, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(in, fieldNum, sourceArray, new CriteriaConverter());
		dataArrayFromConverterArray(sourceArray, dataArray);
	}

	/**
	 * Builds a jVarClient from the jVarClient factory, filled with this converter's own four
	 * strings.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient out = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(out, FIELD_INDEX, this.field);
		JVarClientUtils.getInstance().setValue(out, OPERAND_INDEX, this.operand);
		JVarClientUtils.getInstance().setValue(out, VALUE_INDEX, this.value);
		JVarClientUtils.getInstance().setValue(out, RELATIONSHIPOPERAND_INDEX, this.relationshipOperand);
		return (out);
	}

	public jVarClient toJVarClient(final Criteria dataObj) throws InvalidNestLevelException {
		jVarClient out = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(out, FIELD_INDEX, dataObj.getField());
		JVarClientUtils.getInstance().setValue(out, OPERAND_INDEX, dataObj.getOperand());
		JVarClientUtils.getInstance().setValue(out, VALUE_INDEX, dataObj.getValue());
		JVarClientUtils.getInstance().setValue(out, RELATIONSHIPOPERAND_INDEX, dataObj.getRelationshipOperand());
		return(out);
	}

	/**
	 * Element i is stored whole at position i + 1; an empty list returns an empty jVarClient.
	 */
	public jVarClient toJVarClient(final List<Criteria> dataList) throws InvalidNestLevelException {
		jVarClient out = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
		for (int i = 0; i < dataList.size(); i++) {
			CriteriaConverter elem = new CriteriaConverter();
			dataToConverter(dataList.get(i), elem);
			JVarClientUtils.getInstance().setValue(out, i + 1, elem);
		}
		return (out);
	}

	public jVarClient toJVarClient(final Criteria dataArray[]) throws InvalidNestLevelException {
		jVarClient out = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
		for (int i = 0; i < dataArray.length; i++) {
			CriteriaConverter elem = new CriteriaConverter();
			dataToConverter(dataArray[i], elem);
			JVarClientUtils.getInstance().setValue(out, i + 1, elem);
		}
		return (out);
	}

	/**
	 * jVarClient factory, with the same null rule as the jVar one.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new CriteriaConverter();
		} else {
			return new CriteriaConverter(jv);
		}
	}

	/**
	 * Fills this converter from positions 1 to 4 of a JDynArray via JDynUtils.
	 */
	public void fromJDyn(JDynArray in) throws InvalidNestLevelException {
		this.setField(JDynUtils.getInstance().getString(in, FIELD_INDEX));
		this.setOperand(JDynUtils.getInstance().getString(in, OPERAND_INDEX));
		this.setValue(JDynUtils.getInstance().getString(in, VALUE_INDEX));
		this.setRelationshipOperand(JDynUtils.getInstance().getString(in, RELATIONSHIPOPERAND_INDEX));
	}

	/**
	 * Same reads into dataObj, leaving this converter unchanged.
	 */
	public void fromJDyn(Criteria dataObj, JDynArray in) throws InvalidNestLevelException {
		dataObj.setField(JDynUtils.getInstance().getString(in, FIELD_INDEX));
		dataObj.setOperand(JDynUtils.getInstance().getString(in, OPERAND_INDEX));
		dataObj.setValue(JDynUtils.getInstance().getString(in, VALUE_INDEX));
		dataObj.setRelationshipOperand(JDynUtils.getInstance().getString(in, RELATIONSHIPOPERAND_INDEX));
	}

	/**
	 * Values 1 to 4 of attribute fieldNum, e.g. fieldNum 2 reads (2,1) to (2,4).
	 */
	public void fromJDyn(Criteria dataObj, JDynArray in, int fieldNum) throws InvalidNestLevelException {

		dataObj.setField(JDynUtils.getInstance().getString(in, fieldNum, FIELD_INDEX));
		dataObj.setOperand(JDynUtils.getInstance().getString(in, fieldNum, OPERAND_INDEX));
		dataObj.setValue(JDynUtils.getInstance().getString(in, fieldNum, VALUE_INDEX));
		dataObj.setRelationshipOperand(JDynUtils.getInstance().getString(in, fieldNum, RELATIONSHIPOPERAND_INDEX));
	}

	/**
	 * Sub-values 1 to 4 under (fieldNum, multiFieldNum).
	 */
	public void fromJDyn(Criteria dataObj, JDynArray in, int fieldNum, int multiFieldNum) throws InvalidNestLevelException {

		dataObj.setField(JDynUtils.getInstance().getString(in, fieldNum, multiFieldNum, FIELD_INDEX));
		dataObj.setOperand(JDynUtils.getInstance().getString(in, fieldNum, multiFieldNum, OPERAND_INDEX));
		dataObj.setValue(JDynUtils.getInstance().getString(in, fieldNum, multiFieldNum, VALUE_INDEX));
		dataObj.setRelationshipOperand(JDynUtils.getInstance().getString(in, fieldNum, multiFieldNum, RELATIONSHIPOPERAND_INDEX));
	}

	/**
	 * Elements are appended to dataList after passing through intermediate converters.
	 */
	public void fromJDyn(List<Criteria> dataList, JDynArray in) throws InvalidNestLevelException {
		List<CriteriaConverter> sourceList = new ArrayList<CriteriaConverter>();
		JDynUtils.getInstance().getJDynObjectList(in, sourceList, new CriteriaConverter());
		dataListFromConverterList(sourceList, dataList);
	}

	public void fromJDyn(List<Criteria> dataList, JDynArray in, int fieldNum) throws InvalidNestLevelException {
		List<CriteriaConverter> sourceList = new ArrayList<CriteriaConverter>();
		JDynUtils.getInstance().getJDynObjectList(in, fieldNum, sourceList, new CriteriaConverter());
		dataListFromConverterList(sourceList, dataList);
	}

	/**
	 * Unlike the jVar and jVarClient paths, the JDyn path also reads a list two levels down, at
	 * fieldNum and multiFieldNum.
	 */
	public void fromJDyn(List<Criteria> dataList, JDynArray in, int fieldNum, int multiFieldNum) throws InvalidNestLevelException {
		List<CriteriaConverter> sourceList = new ArrayList<CriteriaConverter>();
		JDynUtils.getInstance().getJDynObjectList(in, fieldNum, multiFieldNum, sourceList, new CriteriaConverter());
		dataListFromConverterList(sourceList, dataList);
	}

	/**
	 * The size comes straight from the JDynArray's attribute count; dataArray must be at least
	 * that long.
	 */
	public void fromJDyn(Criteria dataArray[], JDynArray in) throws InvalidNestLevelException {
		CriteriaConverter sourceArray[] = new CriteriaConverter[in.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(in, sourceArray, new CriteriaConverter());
		dataArrayFromConverterArray(sourceArray, dataArray);
	}

	/**
	 * Sized by getNumberOfValues(fieldNum); dataArray must be at least that long.
	 */
	public void fromJDyn(Criteria[] dataArray, JDynArray in, int fieldNum) throws InvalidNestLevelException {
		CriteriaConverter sourceArray[] = new CriteriaConverter[in.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(in, fieldNum, sourceArray, new CriteriaConverter());
		dataArrayFromConverterArray(sourceArray, dataArray);
	}

	/**
	 * The sub-values at fieldNum, multiFieldNum hold the members of one criteria, so at most index
	 * 0 is filled; dataArray must hold it.
	 */
	public void fromJDyn(Criteria[] dataArray, JDynArray in, int fieldNum, int multiFieldNum) throws InvalidNestLevelException {
		// With 4 sub-values, Math.min(1, 4) is 1, so one pass with i = 1 writes dataArray[0]. With
		// 0 sub-values the bound is 0, so the loop is skipped and dataArray is left as it was.
		for (int i = 1; i <= Math.min(1, in.getNumberOfSubValues(fieldNum, multiFieldNum)); i++) {
			Criteria dataObj = new Criteria();
			fromJDyn(dataObj, in, fieldNum, multiFieldNum);
			dataArray[i - 1] = dataObj;
		}
	}

	/**
	 * Stores this converter's strings as they are, whereas the Criteria writers below pass each
	 * value through JDynUtils.getStringValue first.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray out = new JDynArray();
		JDynUtils.getInstance().setValue(out, FIELD_INDEX, this.field);
		JDynUtils.getInstance().setValue(out, OPERAND_INDEX, this.operand);
		JDynUtils.getInstance().setValue(out, VALUE_INDEX, this.value);
		JDynUtils.getInstance().setValue(out, RELATIONSHIPOPERAND_INDEX, this.relationshipOperand);
		return (out);
	}

	/**
	 * Top-level writer for one Criteria: values go to attributes 1 to 4 of a new JDynArray.
	 */
	public JDynArray toJDyn(final Criteria dataObj) throws InvalidNestLevelException {
		JDynArray out = new JDynArray();
		JDynUtils.getInstance().setValue(out, FIELD_INDEX, JDynUtils.getInstance().getStringValue(dataObj.getField()));
		JDynUtils.getInstance().setValue(out, OPERAND_INDEX, JDynUtils.getInstance().getStringValue(dataObj.getOperand()));
		JDynUtils.getInstance().setValue(out, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dataObj.getValue()));
		JDynUtils.getInstance().setValue(out, RELATIONSHIPOPERAND_INDEX, JDynUtils.getInstance().getStringValue(dataObj.getRelationshipOperand()));
		return (out);
	}

	/**
	 * Writes into the caller's array at values 1 to 4 of attribute fieldNum, e.g. fieldNum 2 fills
	 * (2,1) to (2,4).
	 */
	public void toJDyn(final Criteria dataObj, JDynArray out, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(out, fieldNum, FIELD_INDEX, JDynUtils.getInstance().getStringValue(dataObj.getField()));
		JDynUtils.getInstance().setValue(out, fieldNum, OPERAND_INDEX, JDynUtils.getInstance().getStringValue(dataObj.getOperand()));
		JDynUtils.getInstance().setValue(out, fieldNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dataObj.getValue()));
		JDynUtils.getInstance().setValue(out, fieldNum, RELATIONSHIPOPERAND_INDEX, JDynUtils.getInstance().getStringValue(dataObj.getRelationshipOperand()));
	}

	/**
	 * Writes at sub-values 1 to 4 under (fieldNum, multiFieldNum), the deepest level any method
	 * here addresses.
	 */
	public void toJDyn(final Criteria dataObj, JDynArray out, int fieldNum, int multiFieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(out, fieldNum, multiFieldNum, FIELD_INDEX, JDynUtils.getInstance().getStringValue(dataObj.getField()));
		JDynUtils.getInstance().setValue(out, fieldNum, multiFieldNum, OPERAND_INDEX, JDynUtils.getInstance().getStringValue(dataObj.getOperand()));
		JDynUtils.getInstance().setValue(out, fieldNum, multiFieldNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dataObj.getValue()));
		JDynUtils.getInstance().setValue(out, fieldNum, multiFieldNum, RELATIONSHIPOPERAND_INDEX, JDynUtils.getInstance().getStringValue(dataObj.getRelationshipOperand()));
	}

	/**
	 * Converts the list to converters and lets JDynUtils.setJDynObjectList lay them out in a new
	 * JDynArray. The array writer further down places each element itself at attribute i + 1.
	 */
	public JDynArray toJDyn(final List<Criteria> dataList) throws InvalidNestLevelException {
		JDynArray out = new JDynArray();
		List<CriteriaConverter> clientDataList = new ArrayList<CriteriaConverter>();
		dataListToConverterList(dataList, clientDataList);
		JDynUtils.getInstance().setJDynObjectList(out, clientDataList);
		return (out);
	}

	/**
	 * Same as above, but the list is laid out inside attribute fieldNum of the caller's array.
	 */
	public void toJDyn(final List<Criteria> dataList, final JDynArray out, final int fieldNum) throws InvalidNestLevelException {
		List<CriteriaConverter> clientDataList = new ArrayList<CriteriaConverter>();
		dataListToConverterList(dataList, clientDataList);
		JDynUtils.getInstance().setJDynObjectList(out, fieldNum, clientDataList);
	}

	/**
	 * A Criteria under (fieldNum, multiFieldNum) already uses the sub-value positions for its four
	 * strings, so list elements would need a further level that no setValue call here addresses.
	 * Any non-empty list therefore throws InvalidNestLevelException, and an empty list only
	 * inserts an empty string at sub-value 1.
	 */
	public void toJDyn(final List<Criteria> dataList, final JDynArray out, final int fieldNum, final int multiFieldNum) throws InvalidNestLevelException {
		if (dataList.size() > 0) {
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			out.insert("", fieldNum, multiFieldNum, 1);
		}
	}

	/**
	 * Element i goes to attribute i + 1 with its strings at values 1 to 4, so an array of two
	 * fills (1,1..4) and (2,1..4). An empty array returns an empty JDynArray.
	 */
	public JDynArray toJDyn(final Criteria dataObjArray[]) throws InvalidNestLevelException {
		JDynArray out = new JDynArray();
		for (int i = 0; i < dataObjArray.length; i++) {
			this.toJDyn(dataObjArray[i], out, i + 1);
		}
		return(out);
	}

	/**
	 * Element i goes to value i + 1 of attribute fieldNum, with its strings at sub-values 1 to 4;
	 * fieldNum 3 with two elements fills (3,1,1..4) and (3,2,1..4).
	 */
	public void toJDyn(final Criteria dataObjArray[], final JDynArray out, final int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < dataObjArray.length; i++) {
			this.toJDyn(dataObjArray[i], out, fieldNum, i + 1);
		}
	}

	/**
	 * Same rule as the list form at this depth: any element causes a throw, and an empty array
	 * only inserts an empty string at (fieldNum, multiFieldNum, 1).
	 */
	public void toJDyn(final Criteria dataObjArray[], final JDynArray out, final int fieldNum, final int multiFieldNum) throws InvalidNestLevelException {
		if (dataObjArray.length > 0) {
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			out.insert("", fieldNum, multiFieldNum, 1);
		}
	}

	/**
	 * Never returns normally, so no statement after a call to it in the writers above is reached.
	 */
	public void illegalNestLevel(String detailMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(detailMessage);
	}

	/**
	 * JDyn factory: null gives a converter with four empty strings; otherwise the strings are read
	 * from positions 1 to 4 of jd.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new CriteriaConverter();
		} else {
			return new CriteriaConverter(jd);
		}
	}
}
