/*
 * Translates selection criteria between SelectionCriteria data objects and three multivalue record
 * forms: jVar, jVarClient and JDynArray. Each criterion has five string members, and each member
 * always sits at the same 1-based position, 1 to 5, given by the index constants. Depending on the
 * overload, those positions are attributes of the whole record, values inside one field, or
 * sub-values inside one field.value, so the caller picks the nesting level by passing zero, one or
 * two position numbers. List and array overloads read or write one criterion per attribute or
 * value and route each one through a temporary converter instance. The get methods build a
 * converter from a record, or a blank one for null, and a blank converter is what the list and
 * array readers hand to the utility classes.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.SelectionCriteria;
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
 * Instances serve two roles: a carrier of one criterion's five strings, and a helper whose
 * overloads that take a SelectionCriteria, list or array never read or change this object's own
 * fields.
 */
public class SelectionCriteriaConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * 1-based positions of the five members within whichever level an overload addresses. Reading
	 * and writing share these constants, so changing one moves that member in both directions and
	 * in all three record forms at once.
	 */
	final int FILTEREDEVENTNAME_INDEX = 1;
	final int FILTERFIELD_INDEX = 2;
	final int FILTEROPERATOR_INDEX = 3;
	final int FILTERVALUE_INDEX = 4;
	final int FILTERGROUPTYPE_INDEX = 5;
	/**
	 * Hold one criterion only when the object is used as a carrier; the getters and the
	 * no-argument toJVar, toJVarClient and toJDyn read them.
	 */
	private String filteredEventName;
	private String filterField;
	private String filterOperator;
	private String filterValue;
	private String filterGroupType;
	/**
	 * Blank converter with five empty strings; the list and array readers pass one of these as a
	 * prototype.
	 */
	public SelectionCriteriaConverter() {
		this.init();
	}
	/**
	 * Runs first in every constructor, so a blank converter never holds null; the from* readers
	 * called afterwards overwrite all five members.
	 */
	private void init() {
		filteredEventName = "";
		filterField = "";
		filterOperator = "";
		filterValue = "";
		filterGroupType = "";
	}
	/**
	 * Fills the members from attributes 1 to 5 of jv; an InvalidNestLevelException from the reader
	 * propagates out of the constructor.
	 */
	public SelectionCriteriaConverter(jVar jv) throws InvalidNestLevelException {
		this.init();
		fromJVar(jv);
	}
	/**
	 * Same as the jVar constructor, but the five members come from a jVarClient.
	 */
	public SelectionCriteriaConverter(jVarClient jv) throws InvalidNestLevelException {
		this.init();
		fromJVarClient(jv);
	}
	/**
	 * Same as the jVar constructor, but the five members come from attributes 1 to 5 of a
	 * JDynArray.
	 */
	public SelectionCriteriaConverter(JDynArray jd) throws InvalidNestLevelException {
		this.init();
		fromJDyn(jd);
	}
	public String getFilteredEventName() {
		return filteredEventName;
	}
	public String getFilterField() {
		return filterField;
	}
	public String getFilterOperator() {
		return filterOperator;
	}
	public String getFilterValue() {
		return filterValue;
	}
	public String getFilterGroupType() {
		return filterGroupType;
	}

	/**
	 * The setters store the value exactly as given, null included; no trimming or checking happens
	 * here.
	 */
	public void setFilteredEventName(String newFilteredEventName) {
		filteredEventName = newFilteredEventName;
	}
	public void setFilterField(String newFilterField) {
		filterField = newFilterField;
	}
	public void setFilterOperator(String newFilterOperator) {
		filterOperator = newFilterOperator;
	}
	public void setFilterValue(String newFilterValue) {
		filterValue = newFilterValue;
	}
	public void setFilterGroupType(String newFilterGroupType) {
		filterGroupType = newFilterGroupType;
	}
	/**
	 * Copies the five members from source into target, sharing the same String objects. This
	 * instance's own fields are not read or changed, so any converter, even a blank one, can act
	 * as the helper.
	 */
	public void dataToConverter(SelectionCriteria source, SelectionCriteriaConverter target) throws InvalidNestLevelException {
		target.setFilteredEventName(source.getFilteredEventName());
		target.setFilterField(source.getFilterField());
		target.setFilterOperator(source.getFilterOperator());
		target.setFilterValue(source.getFilterValue());
		target.setFilterGroupType(source.getFilterGroupType());
	}
	/**
	 * Reverse of dataToConverter: fills an existing SelectionCriteria from a converter,
	 * overwriting all five members.
	 */
	public void dataFromConverter(SelectionCriteriaConverter source, SelectionCriteria target) throws InvalidNestLevelException {
		target.setFilteredEventName(source.getFilteredEventName());
		target.setFilterField(source.getFilterField());
		target.setFilterOperator(source.getFilterOperator());
		target.setFilterValue(source.getFilterValue());
		target.setFilterGroupType(source.getFilterGroupType());
	}
	/**
	 * Appends one new converter per source element in source order. targetList is not cleared
	 * first, so two calls on the same target double its contents; an empty source leaves the
	 * target unchanged.
	 */
	public void dataListToConverterList(List<SelectionCriteria> sourceList, List<SelectionCriteriaConverter> targetList) throws InvalidNestLevelException {
		SelectionCriteriaConverter selectionCriteriaConverter;
		for (int i=0 ; i < sourceList.size() ; i++) {
			selectionCriteriaConverter = new SelectionCriteriaConverter();
			dataToConverter(sourceList.get(i), selectionCriteriaConverter);
			targetList.add(selectionCriteriaConverter);
		}
	}
	/**
	 * Appends one new SelectionCriteria per converter in order; as with the forward copy, the
	 * target list is only added to, never cleared.
	 */
	public void dataListFromConverterList(List<SelectionCriteriaConverter> sourceList, List<SelectionCriteria> targetList) throws InvalidNestLevelException {
		SelectionCriteria selectionCriteria;
		for (int i=0 ; i < sourceList.size() ; i++) {
			selectionCriteria = new SelectionCriteria();
			dataFromConverter(sourceList.get(i), selectionCriteria);
			targetList.add(selectionCriteria);
		}
	}
	/**
	 * Writes target slot i for each source index i, so targetArray must be at least as long as
	 * sourceArray or an ArrayIndexOutOfBoundsException stops the copy part-way; extra target slots
	 * keep their old contents.
	 */
	public void dataArrayToConverterArray(SelectionCriteria[] sourceArray, SelectionCriteriaConverter[] targetArray) throws InvalidNestLevelException {
		SelectionCriteriaConverter selectionCriteriaConverter;
		for (int i=0 ; i < sourceArray.length ; i++) {
			selectionCriteriaConverter = new SelectionCriteriaConverter();
			dataToConverter(sourceArray[i], selectionCriteriaConverter);
			targetArray[i] = selectionCriteriaConverter;
		}
	}
	/**
	 * Same slot-by-slot copy in the other direction, with the same length precondition on
	 * targetArray.
	 */
	public void dataArrayFromConverterArray(SelectionCriteriaConverter[] sourceArray, SelectionCriteria[] targetArray) throws InvalidNestLevelException {
		SelectionCriteria selectionCriteria;
		for (int i=0 ; i < sourceArray.length ; i++) {
			selectionCriteria = new SelectionCriteria();
			dataFromConverter(sourceArray[i], selectionCriteria);
			targetArray[i] = selectionCriteria;
		}
	}
     
	// ----- JVar -----

	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Fills this converter's own fields from attributes 1 to 5 of jv, in index order; a fresh
		// JVarUtils is made per call.
		JVarUtils utils = new JVarUtils();
		setFilteredEventName(utils.getString(jv, FILTEREDEVENTNAME_INDEX));
		setFilterField(utils.getString(jv, FILTERFIELD_INDEX));
		setFilterOperator(utils.getString(jv, FILTEROPERATOR_INDEX));
		setFilterValue(utils.getString(jv, FILTERVALUE_INDEX));
		setFilterGroupType(utils.getString(jv, FILTERGROUPTYPE_INDEX));
	}

	/**
	 * Top-level read into the caller's object: member k comes from attribute k, so for example
	 * filterOperator comes from attribute 3.
	 */
	public void fromJVar(SelectionCriteria selectionCriteria, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		selectionCriteria.setFilteredEventName(utils.getString(jv, FILTEREDEVENTNAME_INDEX));
		selectionCriteria.setFilterField(utils.getString(jv, FILTERFIELD_INDEX));
		selectionCriteria.setFilterOperator(utils.getString(jv, FILTEROPERATOR_INDEX));
		selectionCriteria.setFilterValue(utils.getString(jv, FILTERVALUE_INDEX));
		selectionCriteria.setFilterGroupType(utils.getString(jv, FILTERGROUPTYPE_INDEX));
	}
	/**
	 * One level down: the criterion lives inside field fieldNum and its members are that field's
	 * values, so with fieldNum 7 filterValue comes from 7.4.
	 */
	public void fromJVar(SelectionCriteria selectionCriteria, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		selectionCriteria.setFilteredEventName(utils.getString(jv, fieldNum, FILTEREDEVENTNAME_INDEX));
		selectionCriteria.setFilterField(utils.getString(jv, fieldNum, FILTERFIELD_INDEX));
		selectionCriteria.setFilterOperator(utils.getString(jv, fieldNum, FILTEROPERATOR_INDEX));
		selectionCriteria.setFilterValue(utils.getString(jv, fieldNum, FILTERVALUE_INDEX));
		selectionCriteria.setFilterGroupType(utils.getString(jv, fieldNum, FILTERGROUPTYPE_INDEX));
	}
	/**
	 * Two levels down: the members are the sub-values of fieldNum.mvNum, so filterGroupType comes
	 * from fieldNum.mvNum.5.
	 */
	public void fromJVar(SelectionCriteria selectionCriteria, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		selectionCriteria.setFilteredEventName(utils.getString(jv, fieldNum, mvNum, FILTEREDEVENTNAME_INDEX));
		selectionCriteria.setFilterField(utils.getString(jv, fieldNum, mvNum, FILTERFIELD_INDEX));
		selectionCriteria.setFilterOperator(utils.getString(jv, fieldNum, mvNum, FILTEROPERATOR_INDEX));
		selectionCriteria.setFilterValue(utils.getString(jv, fieldNum, mvNum, FILTERVALUE_INDEX));
		selectionCriteria.setFilterGroupType(utils.getString(jv, fieldNum, mvNum, FILTERGROUPTYPE_INDEX));
	}
	/**
	 * Reads many criteria into a temporary converter list, using a blank converter as prototype,
	 * then appends SelectionCriteria copies to the caller's list, which is not cleared first.
	 */
	public void fromJVar(List<SelectionCriteria> selectionCriteriaList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<SelectionCriteriaConverter> selectionCriteriaConverterList = new ArrayList<SelectionCriteriaConverter>();
		utils.getJVarObjectList(jv, selectionCriteriaConverterList, new SelectionCriteriaConverter());
		dataListFromConverterList(selectionCriteriaConverterList, selectionCriteriaList);
	}
	/**
	 * Same as the list reader above, but the entries are read from within field fieldNum instead
	 * of from the whole record.
	 */
	public void fromJVar(List<SelectionCriteria> selectionCriteriaList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<SelectionCriteriaConverter> selectionCriteriaConverterList = new ArrayList<SelectionCriteriaConverter>();
		utils.getJVarObjectList(jv, fieldNum, selectionCriteriaConverterList, new SelectionCriteriaConverter());

		dataListFromConverterList(selectionCriteriaConverterList, selectionCriteriaList);
	}
	public void fromJVar(SelectionCriteria[] selectionCriteriaArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The converter array is sized by jv's attribute count, and the copy then writes that many
		// slots, so selectionCriteriaArray must be at least that long or the copy throws part-way.
		SelectionCriteriaConverter[] selectionCriteriaConverterArray = new SelectionCriteriaConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, selectionCriteriaConverterArray, new SelectionCriteriaConverter());

		dataArrayFromConverterArray(selectionCriteriaConverterArray, selectionCriteriaArray);
	}
	public void fromJVar(SelectionCriteria[] selectionCriteriaArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Sized by the number of values in field fieldNum; the caller's array must have at least
		// that many slots.
		SelectionCriteriaConverter[] selectionCriteriaConverterArray = new SelectionCriteriaConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, selectionCriteriaConverterArray, new SelectionCriteriaConverter());

		dataArrayFromConverterArray(selectionCriteriaConverterArray, selectionCriteriaArray);
	}
	/**
	 * Writes this converter's own fields to attributes 1 to 5 of a new jVar from jVarFactory.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, FILTEREDEVENTNAME_INDEX, filteredEventName);
		utils.setValue(jv, FILTERFIELD_INDEX, filterField);
		utils.setValue(jv, FILTEROPERATOR_INDEX, filterOperator);
		utils.setValue(jv, FILTERVALUE_INDEX, filterValue);
		utils.setValue(jv, FILTERGROUPTYPE_INDEX, filterGroupType);
		return jv;
	}
	/**
	 * Writes the given criterion's members, not this object's fields, to attributes 1 to 5 of a
	 * new jVar.
	 */
	public jVar toJVar(SelectionCriteria selectionCriteria) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, FILTEREDEVENTNAME_INDEX, selectionCriteria.getFilteredEventName());
		utils.setValue(jv, FILTERFIELD_INDEX, selectionCriteria.getFilterField());
		utils.setValue(jv, FILTEROPERATOR_INDEX, selectionCriteria.getFilterOperator());
		utils.setValue(jv, FILTERVALUE_INDEX, selectionCriteria.getFilterValue());
		utils.setValue(jv, FILTERGROUPTYPE_INDEX, selectionCriteria.getFilterGroupType());
		return jv;
	}
	/**
	 * Each element becomes a temporary converter that is stored whole at attribute i+1, so the
	 * first criterion lands at attribute 1 and the third at attribute 3; an empty list returns the
	 * new jVar with nothing set.
	 */
	public jVar toJVar(List<SelectionCriteria> selectionCriteriaList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		SelectionCriteriaConverter selectionCriteriaConverter;
		for (int i=0; i < selectionCriteriaList.size(); i++) {
			selectionCriteriaConverter = new SelectionCriteriaConverter();
			dataToConverter(selectionCriteriaList.get(i), selectionCriteriaConverter);
			utils.setValue(jv, i+1, selectionCriteriaConverter);
		}
		return jv;
	}
	/**
	 * Same one-criterion-per-attribute layout as the list writer, taking elements in array order.
	 */
	public jVar toJVar(SelectionCriteria[] selectionCriteriaArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		SelectionCriteriaConverter selectionCriteriaConverter;
		for (int i=0; i < selectionCriteriaArray.length; i++) {
			selectionCriteriaConverter = new SelectionCriteriaConverter();
			dataToConverter(selectionCriteriaArray[i], selectionCriteriaConverter);
			utils.setValue(jv, i+1, selectionCriteriaConverter);
		}
		return jv;
	}
	/**
	 * Returns a blank converter for null, otherwise a new converter filled from attributes 1 to 5
	 * of jv.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null)
			return new SelectionCriteriaConverter();
		else
			return new SelectionCriteriaConverter(jv);
	}

	// ----- jVarClient -----

	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Same position mapping as fromJVar, reading through the JVarClientUtils instance, which
		// is fetched again for each member.
		setFilteredEventName(JVarClientUtils.getInstance().getString(jv, FILTEREDEVENTNAME_INDEX));
		setFilterField(JVarClientUtils.getInstance().getString(jv, FILTERFIELD_INDEX));
		setFilterOperator(JVarClientUtils.getInstance().getString(jv, FILTEROPERATOR_INDEX));
		setFilterValue(JVarClientUtils.getInstance().getString(jv, FILTERVALUE_INDEX));
		setFilterGroupType(JVarClientUtils.getInstance().getString(jv, FILTERGROUPTYPE_INDEX));
	}

	/**
	 * Top-level read into the caller's object from attributes 1 to 5 of jv, member k from
	 * attribute k.
	 */
	public void fromJVarClient(SelectionCriteria selectionCriteria, jVarClient jv) throws InvalidNestLevelException {
		selectionCriteria.setFilteredEventName(JVarClientUtils.getInstance().getString(jv, FILTEREDEVENTNAME_INDEX));
		selectionCriteria.setFilterField(JVarClientUtils.getInstance().getString(jv, FILTERFIELD_INDEX));
		selectionCriteria.setFilterOperator(JVarClientUtils.getInstance().getString(jv, FILTEROPERATOR_INDEX));
		selectionCriteria.setFilterValue(JVarClientUtils.getInstance().getString(jv, FILTERVALUE_INDEX));
		selectionCriteria.setFilterGroupType(JVarClientUtils.getInstance().getString(jv, FILTERGROUPTYPE_INDEX));
	}
	/**
	 * Members are the values of field fieldNum, so filterField comes from fieldNum.2.
	 */
	public void fromJVarClient(SelectionCriteria selectionCriteria, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		selectionCriteria.setFilteredEventName(JVarClientUtils.getInstance().getString(jv, fieldNum, FILTEREDEVENTNAME_INDEX));
		selectionCriteria.setFilterField(JVarClientUtils.getInstance().getString(jv, fieldNum, FILTERFIELD_INDEX));
		selectionCriteria.setFilterOperator(JVarClientUtils.getInstance().getString(jv, fieldNum, FILTEROPERATOR_INDEX));
		selectionCriteria.setFilterValue(JVarClientUtils.getInstance().getString(jv, fieldNum, FILTERVALUE_INDEX));
		selectionCriteria.setFilterGroupType(JVarClientUtils.getInstance().getString(jv, fieldNum, FILTERGROUPTYPE_INDEX));
	}
	/**
	 * Members are the sub-values of fieldNum.mvNum, so filteredEventName comes from
	 * fieldNum.mvNum.1.
	 */
	public void fromJVarClient(SelectionCriteria selectionCriteria, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		selectionCriteria.setFilteredEventName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FILTEREDEVENTNAME_INDEX));
		selectionCriteria.setFilterField(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FILTERFIELD_INDEX));
		selectionCriteria.setFilterOperator(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FILTEROPERATOR_INDEX));
		selectionCriteria.setFilterValue(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FILTERVALUE_INDEX));
		selectionCriteria.setFilterGroupType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FILTERGROUPTYPE_INDEX));
	}
	/**
	 * Reads entries into a temporary converter list with a blank prototype, then appends
	 * SelectionCriteria copies to the caller's list without clearing it.
	 */
	public void fromJVarClient(List<SelectionCriteria> selectionCriteriaList, jVarClient jv) throws InvalidNestLevelException {
		List<SelectionCriteriaConverter> selectionCriteriaConverterList = new ArrayList<SelectionCriteriaConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, selectionCriteriaConverterList, new SelectionCriteriaConverter());
		dataListFromConverterList(selectionCriteriaConverterList, selectionCriteriaList);
	}
	/**
	 * Same as the list reader above, with the entries taken from within field fieldNum.
	 */
	public void fromJVarClient(List<SelectionCriteria> selectionCriteriaList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<SelectionCriteriaConverter> selectionCriteriaConverterList = new ArrayList<SelectionCriteriaConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, selectionCriteriaConverterList, new SelectionCriteriaConverter());
		dataListFromConverterList(selectionCriteriaConverterList, selectionCriteriaList);
	}
	public void fromJVarClient(SelectionCriteria[] selectionCriteriaArray, jVarClient jv) throws InvalidNestLevelException {
		// Sized by jv's attribute count; the caller's array must be at least that long or the
		// slot-by-slot copy throws.
		SelectionCriteriaConverter[] selectionCriteriaConverterArray = new SelectionCriteriaConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, selectionCriteriaConverterArray, new SelectionCriteriaConverter());
		dataArrayFromConverterArray(selectionCriteriaConverterArray, selectionCriteriaArray);
	}
	public void fromJVarClient(SelectionCriteria[] selectionCriteriaArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// Sized by the value count of field fieldNum, with the same length precondition on the
		// caller's array.
		SelectionCriteriaConverter[] selectionCriteriaConverterArray = new SelectionCriteriaConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, selectionCriteriaConverterArray, new SelectionCriteriaConverter());
		dataArrayFromConverterArray(selectionCriteriaConverterArray, selectionCriteriaArray);
	}
	/**
	 * Writes this converter's own fields to attributes 1 to 5 of a new jVarClient from
	 * jVarClientFactory.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FILTEREDEVENTNAME_INDEX, filteredEventName);
		JVarClientUtils.getInstance().setValue(jv, FILTERFIELD_INDEX, filterField);
		JVarClientUtils.getInstance().setValue(jv, FILTEROPERATOR_INDEX, filterOperator);
		JVarClientUtils.getInstance().setValue(jv, FILTERVALUE_INDEX, filterValue);
		JVarClientUtils.getInstance().setValue(jv, FILTERGROUPTYPE_INDEX, filterGroupType);
		return jv;
	}
	/**
	 * Writes the given criterion's members rather than this object's fields.
	 */
	public jVarClient toJVarClient(SelectionCriteria selectionCriteria) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FILTEREDEVENTNAME_INDEX, selectionCriteria.getFilteredEventName());
		JVarClientUtils.getInstance().setValue(jv, FILTERFIELD_INDEX, selectionCriteria.getFilterField());
		JVarClientUtils.getInstance().setValue(jv, FILTEROPERATOR_INDEX, selectionCriteria.getFilterOperator());
		JVarClientUtils.getInstance().setValue(jv, FILTERVALUE_INDEX, selectionCriteria.getFilterValue());
		JVarClientUtils.getInstance().setValue(jv, FILTERGROUPTYPE_INDEX, selectionCriteria.getFilterGroupType());
		return jv;
	}
	/**
	 * Stores each element, wrapped in a temporary converter, at attribute i+1 of a new jVarClient;
	 * an empty list returns it with nothing set.
	 */
	public jVarClient toJVarClient(List<SelectionCriteria> selectionCriteriaList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		SelectionCriteriaConverter selectionCriteriaConverter;
		for (int i=0; i < selectionCriteriaList.size(); i++) {
			selectionCriteriaConverter = new SelectionCriteriaConverter();
			dataToConverter(selectionCriteriaList.get(i), selectionCriteriaConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, selectionCriteriaConverter);
		}
		return jv;
	}
	/**
	 * Same one-criterion-per-attribute layout as the list writer, in array order.
	 */
	public jVarClient toJVarClient(SelectionCriteria[] selectionCriteriaArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		SelectionCriteriaConverter selectionCriteriaConverter;
		for (int i=0; i < selectionCriteriaArray.length; i++) {
			selectionCriteriaConverter = new SelectionCriteriaConverter();
			dataToConverter(selectionCriteriaArray[i], selectionCriteriaConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, selectionCriteriaConverter);
		}
		return jv;
	}
	/**
	 * Returns a blank converter for null, otherwise one read from jv.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null)
			return new SelectionCriteriaConverter();
		else
			return new SelectionCriteriaConverter(jv);
	}

	// ----- JDyn -----

	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Fills this converter's own fields from attributes 1 to 5 of jd through the JDynUtils
		// instance.
		setFilteredEventName(JDynUtils.getInstance().getString(jd, FILTEREDEVENTNAME_INDEX));
		setFilterField(JDynUtils.getInstance().getString(jd, FILTERFIELD_INDEX));
		setFilterOperator(JDynUtils.getInstance().getString(jd, FILTEROPERATOR_INDEX));
		setFilterValue(JDynUtils.getInstance().getString(jd, FILTERVALUE_INDEX));
		setFilterGroupType(JDynUtils.getInstance().getString(jd, FILTERGROUPTYPE_INDEX));
	}
	/**
	 * Top-level read into the caller's object, member k from attribute k of jd.
	 */
	public void fromJDyn(SelectionCriteria selectionCriteria, JDynArray jd) throws InvalidNestLevelException {
		selectionCriteria.setFilteredEventName(JDynUtils.getInstance().getString(jd, FILTEREDEVENTNAME_INDEX));
		selectionCriteria.setFilterField(JDynUtils.getInstance().getString(jd, FILTERFIELD_INDEX));
		selectionCriteria.setFilterOperator(JDynUtils.getInstance().getString(jd, FILTEROPERATOR_INDEX));
		selectionCriteria.setFilterValue(JDynUtils.getInstance().getString(jd, FILTERVALUE_INDEX));
		selectionCriteria.setFilterGroupType(JDynUtils.getInstance().getString(jd, FILTERGROUPTYPE_INDEX));
	}
	/**
	 * Members are the values of field fieldNum, so with fieldNum 3 filterOperator comes from 3.3.
	 */
	public void fromJDyn(SelectionCriteria selectionCriteria, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		selectionCriteria.setFilteredEventName(JDynUtils.getInstance().getString(jd, fieldNum, FILTEREDEVENTNAME_INDEX));
		selectionCriteria.setFilterField(JDynUtils.getInstance().getString(jd, fieldNum, FILTERFIELD_INDEX));
		selectionCriteria.setFilterOperator(JDynUtils.getInstance().getString(jd, fieldNum, FILTEROPERATOR_INDEX));
		selectionCriteria.setFilterValue(JDynUtils.getInstance().getString(jd, fieldNum, FILTERVALUE_INDEX));
		selectionCriteria.setFilterGroupType(JDynUtils.getInstance().getString(jd, fieldNum, FILTERGROUPTYPE_INDEX));
	}
	/**
	 * Members are the sub-values of fieldNum.valueNum, so filterValue comes from
	 * fieldNum.valueNum.4.
	 */
	public void fromJDyn(SelectionCriteria selectionCriteria, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		selectionCriteria.setFilteredEventName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FILTEREDEVENTNAME_INDEX));
		selectionCriteria.setFilterField(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FILTERFIELD_INDEX));
		selectionCriteria.setFilterOperator(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FILTEROPERATOR_INDEX));
		selectionCriteria.setFilterValue(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FILTERVALUE_INDEX));
		selectionCriteria.setFilterGroupType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FILTERGROUPTYPE_INDEX));
	}
	/**
	 * Reads entries via a blank prototype into a temporary list, then appends SelectionCriteria
	 * copies to the caller's list, which is not cleared.
	 */
	public void fromJDyn(List<SelectionCriteria> selectionCriteriaList, JDynArray jd) throws InvalidNestLevelException {
		List<SelectionCriteriaConverter> selectionCriteriaConverterList = new ArrayList<SelectionCriteriaConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, selectionCriteriaConverterList, new SelectionCriteriaConverter());
		dataListFromConverterList(selectionCriteriaConverterList, selectionCriteriaList);
	}
	/**
	 * Same as the list reader above, with the entries taken from within field fieldNum.
	 */
	public void fromJDyn(List<SelectionCriteria> selectionCriteriaList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<SelectionCriteriaConverter> selectionCriteriaConverterList = new ArrayList<SelectionCriteriaConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, selectionCriteriaConverterList, new SelectionCriteriaConverter());
		dataListFromConverterList(selectionCriteriaConverterList, selectionCriteriaList);
	}
	/**
	 * Reading at sub-value level is accepted here, whereas the matching list writer throws for any
	 * non-empty list.
	 */
	public void fromJDyn(List<SelectionCriteria> selectionCriteriaList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<SelectionCriteriaConverter> selectionCriteriaConverterList = new ArrayList<SelectionCriteriaConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, selectionCriteriaConverterList, new SelectionCriteriaConverter());
		dataListFromConverterList(selectionCriteriaConverterList, selectionCriteriaList);
	}
	public void fromJDyn(SelectionCriteria[] selectionCriteriaArray,  JDynArray jd) throws InvalidNestLevelException {
		// Sized by jd's attribute count; the caller's array must have at least that many slots or
		// the copy throws part-way.
		SelectionCriteriaConverter[] selectionCriteriaConverterArray = new SelectionCriteriaConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, selectionCriteriaConverterArray, new SelectionCriteriaConverter());
		dataArrayFromConverterArray(selectionCriteriaConverterArray, selectionCriteriaArray);		
	}
	public void fromJDyn(SelectionCriteria[] selectionCriteriaArray,  JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Sized by the value count of field fieldNum, with the same length precondition on the
		// caller's array.
		SelectionCriteriaConverter[] selectionCriteriaConverterArray = new SelectionCriteriaConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, selectionCriteriaConverterArray, new SelectionCriteriaConverter());

		dataArrayFromConverterArray(selectionCriteriaConverterArray, selectionCriteriaArray);		
	}
	/**
	 * The sub-values of fieldNum.valueNum hold the members of one entry, so at most one entry is
	 * written, into slot 0.
	 */
	public void fromJDyn(SelectionCriteria[] selectionCriteriaArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		SelectionCriteria selectionCriteria;
		// The bound is min(1, n): with n = 0 sub-values the loop never runs and the array is left
		// untouched; with n = 5 it runs once. Each pass reads the whole fieldNum.valueNum, not one
		// sub-value.
		for (int subValueNum=1 ; subValueNum <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)) ; subValueNum++) {
			selectionCriteria = new SelectionCriteria();
			fromJDyn(selectionCriteria, jd, fieldNum, valueNum);
			selectionCriteriaArray[subValueNum-1] = selectionCriteria;
		}
	}
	/**
	 * Writes this converter's own fields as attributes 1 to 5 of a new JDynArray, passing the
	 * strings directly.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, FILTEREDEVENTNAME_INDEX, filteredEventName);
		JDynUtils.getInstance().setValue(jd, FILTERFIELD_INDEX, filterField);
		JDynUtils.getInstance().setValue(jd, FILTEROPERATOR_INDEX, filterOperator);
		JDynUtils.getInstance().setValue(jd, FILTERVALUE_INDEX, filterValue);
		JDynUtils.getInstance().setValue(jd, FILTERGROUPTYPE_INDEX, filterGroupType);
		return jd;
	}
	/**
	 * Unlike the no-argument form, each member is passed through getStringValue before being set
	 * at its attribute.
	 */
	public JDynArray toJDyn(SelectionCriteria selectionCriteria) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, FILTEREDEVENTNAME_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilteredEventName()));
		JDynUtils.getInstance().setValue(jd, FILTERFIELD_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilterField()));
		JDynUtils.getInstance().setValue(jd, FILTEROPERATOR_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilterOperator()));
		JDynUtils.getInstance().setValue(jd, FILTERVALUE_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilterValue()));
		JDynUtils.getInstance().setValue(jd, FILTERGROUPTYPE_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilterGroupType()));
		return jd;
	}
	/**
	 * Writes the criterion into an existing jd as values 1 to 5 of field fieldNum, so with
	 * fieldNum 2 filterField goes to 2.2.
	 */
	public void toJDyn(SelectionCriteria selectionCriteria, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, FILTEREDEVENTNAME_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilteredEventName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FILTERFIELD_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilterField()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FILTEROPERATOR_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilterOperator()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FILTERVALUE_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilterValue()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FILTERGROUPTYPE_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilterGroupType()));
	}
	/**
	 * Writes the members as sub-values 1 to 5 of fieldNum.valueNum in the caller's jd.
	 */
	public void toJDyn(SelectionCriteria selectionCriteria, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FILTEREDEVENTNAME_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilteredEventName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FILTERFIELD_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilterField()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FILTEROPERATOR_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilterOperator()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FILTERVALUE_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilterValue()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FILTERGROUPTYPE_INDEX, JDynUtils.getInstance().getStringValue(selectionCriteria.getFilterGroupType()));
	}
	/**
	 * Converts the list to converters first, then hands the whole converter list to
	 * setJDynObjectList on a new JDynArray.
	 */
	public JDynArray toJDyn(List<SelectionCriteria> selectionCriteriaList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<SelectionCriteriaConverter> selectionCriteriaConverterList = new ArrayList<SelectionCriteriaConverter>();
		dataListToConverterList(selectionCriteriaList, selectionCriteriaConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, selectionCriteriaConverterList);
		return jd;
	}
	/**
	 * Same conversion as the list writer above, but the list is placed within field fieldNum of
	 * the caller's jd.
	 */
	public void toJDyn(List<SelectionCriteria> selectionCriteriaList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<SelectionCriteriaConverter> selectionCriteriaConverterList = new ArrayList<SelectionCriteriaConverter>();
		dataListToConverterList(selectionCriteriaList, selectionCriteriaConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, selectionCriteriaConverterList);
	}
	/**
	 * A non-empty list always ends in InvalidNestLevelException, because its members would need a
	 * level below sub-values; an empty list instead inserts an empty string at
	 * fieldNum.valueNum.1.
	 */
	public void toJDyn(List<SelectionCriteria> selectionCriteriaList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// objects cannot be nested below sub-value level
		if (selectionCriteriaList.size() > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum , 1);
	}
	/**
	 * Element i goes to field i+1 with its members as values 1 to 5, so the second criterion's
	 * filterValue lands at 2.4.
	 */
	public JDynArray toJDyn(SelectionCriteria[] selectionCriteriaArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < selectionCriteriaArray.length; i++) {
			// Delegates to the field-level writer, which fills an existing jd, so all elements
			// share the one JDynArray.
			toJDyn(selectionCriteriaArray[i], jd, (i+1))           ;
		}
		return jd;
	}
	/**
	 * Element i goes to value i+1 of field fieldNum with its members as sub-values, so the first
	 * criterion's filterOperator lands at fieldNum.1.3.
	 */
	public void toJDyn(SelectionCriteria[] selectionCriteriaArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < selectionCriteriaArray.length; i++) {
			toJDyn(selectionCriteriaArray[i], jd, fieldNum, i+1)           ;
		}
	}
	/**
	 * Same rule as the list form: any element throws InvalidNestLevelException, and an empty array
	 * inserts an empty string at fieldNum.valueNum.1.
	 */
	public void toJDyn(SelectionCriteria[] selectionCriteriaArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// objects cannot be nested below sub-value level
		if (selectionCriteriaArray.length > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum , 1);
	}
	/**
	 * Always throws; it never returns normally, so the insert in the callers' else branches runs
	 * only for empty input.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}
	/**
	 * Returns a blank converter for null, otherwise a new converter filled from attributes 1 to 5
	 * of jd.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null)
			return new SelectionCriteriaConverter();
		else
			return new SelectionCriteriaConverter(jd);
	}
}
