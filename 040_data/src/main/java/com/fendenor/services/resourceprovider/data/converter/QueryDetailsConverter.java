/*
 * Converts a QueryDetails query description to and from three multi-valued record forms: jVar,
 * jVarClient and JDynArray. Each of the thirteen fields has a fixed 1-based attribute position.
 * Scalar fields are written and read directly through JVarUtils, JVarClientUtils or JDynUtils,
 * while the filter, ordering and dynamic-attribute lists are handed to CriteriaConverter,
 * OrderDetailsConverter and DynamicAttribConverter. An instance holds its own copy of every field.
 * The overloads that take a QueryDetails reuse this instance's four lists as scratch buffers, so
 * they overwrite its state. List and array overloads build one converter per element and copy
 * between converters and data objects with the dataTo/dataFrom helpers.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.Criteria;
import com.fendenor.services.resourceprovider.data.DynamicAttrib;
import com.fendenor.services.resourceprovider.data.OrderDetails;
import com.fendenor.services.resourceprovider.data.QueryDetails;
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

public class QueryDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

    // Attribute positions of each field in the dynamic array representation
	final int NAME_INDEX = 1;
	/**
	 * Positions run without gaps from 1 to 13. Every to and from method, in all three formats,
	 * must use the same number for a field, or a value written in one slot is read back as a
	 * different field.
	 */
	final int ROWNO_INDEX = 2;
	final int NOROWS_INDEX = 3;
	final int FILTER_INDEX = 4;
	final int SELECTION_INDEX = 5;
	final int ORDERING_INDEX = 6;
	final int RECORDSTATUSTYPE_INDEX = 7;
	final int RESOURCETYPE_INDEX = 8;
	final int INLINECOUNTREQUIRED_INDEX = 9;
	final int INLINECOUNTVALUE_INDEX = 10;
	final int QUERYTOKEN_INDEX = 11;
	final int DYNAMICATTRIBS_INDEX = 12;
	final int ISINDROPDOWNREQUEST_INDEX = 13;

	/**
	 * init sets these defaults: empty strings, zeros, false and empty lists. The getters therefore
	 * return non-null values until a setter is given null.
	 */
	private java.lang.String name;
	private java.lang.Integer rowNo;
	private java.lang.Integer noRows;
	/**
	 * The four list fields belong to this converter. Setters copy array contents into them and
	 * getters copy them out to new arrays. The QueryDetails-based from-methods clear and refill
	 * them as temporary storage.
	 */
	private java.util.List<Criteria> filter;
	private java.util.List<java.lang.String> selection;
	private java.util.List<OrderDetails> ordering;
	private java.lang.String recordStatusType;
	private java.lang.String resourceType;
	private java.lang.Boolean inlineCountRequired;
	private java.lang.Integer inlineCountValue;
	private java.lang.String queryToken;
	private java.util.List<DynamicAttrib> dynamicAttribs;
	private java.lang.Boolean isInDropdownRequest;

	/**
	 * Builds a converter with the init defaults. The get methods return one of these when given a
	 * null source.
	 */
	public QueryDetailsConverter() {
		init();
	}
	
	/**
	 * Kept separate from the constructors so that every constructor starts from the same empty
	 * state before any format is read into it.
	 */
	private void init() {
		name = "";
		rowNo = 0;
		noRows = 0;
		filter = new ArrayList<Criteria>();
		selection = new ArrayList<java.lang.String>();
		ordering = new ArrayList<OrderDetails>();
		recordStatusType = "";
		resourceType = "";
		inlineCountRequired = false;
		inlineCountValue = 0;
		queryToken = "";
		dynamicAttribs = new ArrayList<DynamicAttrib>();
		isInDropdownRequest = false;
	}

	/**
	 * The lists are empty after init, so fromJVar fills them from the jVar alone.
	 */
	public QueryDetailsConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}
	
	/**
	 * Same pattern as the jVar constructor, but reads through JVarClientUtils.
	 */
	public QueryDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}
	
	/**
	 * Same pattern again for a JDynArray, going through fromJDyn.
	 */
	public QueryDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}
	
	public java.lang.String getName() {
		return name;
	}
	

	public java.lang.Integer getRowNo() {
		return rowNo;
	}
	

	public java.lang.Integer getNoRows() {
		return noRows;
	}
	

	/**
	 * toArray returns a new array on each call, so changing the array leaves the list alone. The
	 * Criteria objects inside it are still shared.
	 */
	public Criteria[] getFilter() {
		return filter.toArray(new Criteria[0]);
	}
	

	/**
	 * Returns a fresh array copy of the selection list. An empty list gives a zero-length array,
	 * never null.
	 */
	public java.lang.String[] getSelection() {
		return selection.toArray(new java.lang.String[0]);
	}
	

	/**
	 * Copies the ordering list out as a new array, as getFilter does.
	 */
	public OrderDetails[] getOrdering() {
		return ordering.toArray(new OrderDetails[0]);
	}
	

	public java.lang.String getRecordStatusType() {
		return recordStatusType;
	}
	

	public java.lang.String getResourceType() {
		return resourceType;
	}
	

	public java.lang.Boolean getInlineCountRequired() {
		return inlineCountRequired;
	}
	

	public java.lang.Integer getInlineCountValue() {
		return inlineCountValue;
	}
	

	public java.lang.String getQueryToken() {
		return queryToken;
	}
	

	/**
	 * Returns a fresh array copy of the dynamic-attribute list, as the other list getters do.
	 */
	public DynamicAttrib[] getDynamicAttribs() {
		return dynamicAttribs.toArray(new DynamicAttrib[0]);
	}
	
	public java.lang.Boolean getIsInDropdownRequest() {
		return isInDropdownRequest;
	}
	

	/**
	 * The scalar setters store the value as given, with no null check, so passing null replaces
	 * the init default with null.
	 */
	public void setName(java.lang.String newName) {
		this.name = newName;
	}
	

	public void setRowNo(java.lang.Integer newRowNo) {
		this.rowNo = newRowNo;
	}
	

	public void setNoRows(java.lang.Integer newNoRows) {
		this.noRows = newNoRows;
	}
	

	/**
	 * The list is cleared before copying. The array argument is built before the call, so passing
	 * this converter's own filter.toArray(...) keeps its contents. A null array empties the list
	 * and then makes Collections.addAll throw NullPointerException.
	 */
	public void setFilter(Criteria[] newFilter) {
		this.filter.clear();
		Collections.addAll(this.filter, newFilter);
	}
	

	/**
	 * Same clear-then-copy rule as setFilter. Duplicates and null elements are kept as they appear
	 * in the array.
	 */
	public void setSelection(java.lang.String[] newSelection) {
		this.selection.clear();
		Collections.addAll(this.selection, newSelection);
	}
	

	/**
	 * Same clear-then-copy rule as setFilter, for the ordering list.
	 */
	public void setOrdering(OrderDetails[] newOrdering) {
		this.ordering.clear();
		Collections.addAll(this.ordering, newOrdering);
	}
	

	public void setRecordStatusType(java.lang.String newRecordStatusType) {
		this.recordStatusType = newRecordStatusType;
	}
	

	public void setResourceType(java.lang.String newResourceType) {
		this.resourceType = newResourceType;
	}
	

	public void setInlineCountRequired(java.lang.Boolean newInlineCountRequired) {
		this.inlineCountRequired = newInlineCountRequired;
	}
	

	public void setInlineCountValue(java.lang.Integer newInlineCountValue) {
		this.inlineCountValue = newInlineCountValue;
	}
	

	public void setQueryToken(java.lang.String newQueryToken) {
		this.queryToken = newQueryToken;
	}
	

	/**
	 * Same clear-then-copy rule as setFilter, for the dynamic attributes.
	 */
	public void setDynamicAttribs(DynamicAttrib[] newDynamicAttribs) {
		this.dynamicAttribs.clear();
		Collections.addAll(this.dynamicAttribs, newDynamicAttribs);
	}
	
	public void setIsInDropdownRequest(java.lang.Boolean newIsInDropdownRequest) {
		this.isInDropdownRequest = newIsInDropdownRequest;
	}
	
	// Design Note: Setting individual data object attributes so that entire list is
	// not replaced
	public void dataToConverter(QueryDetails dataObject, QueryDetailsConverter dataConverter) throws InvalidNestLevelException {
		// Fills the converter passed in, not this one. List fields go through the array setters,
		// so dataConverter keeps its own list objects but holds the same element references as
		// dataObject.
		dataConverter.setName(dataObject.getName());
		dataConverter.setRowNo(dataObject.getRowNo());
		dataConverter.setNoRows(dataObject.getNoRows());
		// begin filter
		dataConverter.setFilter(dataObject.getFilter());
		// end filter
		// begin selection
		dataConverter.setSelection(dataObject.getSelection());
		// end selection
		// begin ordering
		dataConverter.setOrdering(dataObject.getOrdering());
		// end ordering
		dataConverter.setRecordStatusType(dataObject.getRecordStatusType());
		dataConverter.setResourceType(dataObject.getResourceType());
		dataConverter.setInlineCountRequired(dataObject.getInlineCountRequired());
		dataConverter.setInlineCountValue(dataObject.getInlineCountValue());
		dataConverter.setQueryToken(dataObject.getQueryToken());
		// begin dynamicAttribs
		dataConverter.setDynamicAttribs(dataObject.getDynamicAttribs());
		// end dynamicAttribs
		dataConverter.setIsInDropdownRequest(dataObject.getIsInDropdownRequest());
	}

	// Design Note: Setting individual data object attributes so that entire list is
	// not replaced
	public void dataFromConverter(QueryDetailsConverter dataConverter, QueryDetails dataObject) throws InvalidNestLevelException {
		// The reverse copy. Each list getter on the converter makes a new array, so dataObject
		// never receives the converter's internal lists.
		dataObject.setName(dataConverter.getName());
		dataObject.setRowNo(dataConverter.getRowNo());
		dataObject.setNoRows(dataConverter.getNoRows());
		// begin filter
		dataObject.setFilter(dataConverter.getFilter());
		// end filter
		// begin selection
		dataObject.setSelection(dataConverter.getSelection());
		// end selection
		// begin ordering
		dataObject.setOrdering(dataConverter.getOrdering());
		// end ordering
		dataObject.setRecordStatusType(dataConverter.getRecordStatusType());
		dataObject.setResourceType(dataConverter.getResourceType());
		dataObject.setInlineCountRequired(dataConverter.getInlineCountRequired());
		dataObject.setInlineCountValue(dataConverter.getInlineCountValue());
		dataObject.setQueryToken(dataConverter.getQueryToken());
		// begin dynamicAttribs
		dataObject.setDynamicAttribs(dataConverter.getDynamicAttribs());
		// end dynamicAttribs
		dataObject.setIsInDropdownRequest(dataConverter.getIsInDropdownRequest());
	}

	/**
	 * Appends to converterList without clearing it. Output element i comes from input element i,
	 * and an empty dataList leaves converterList unchanged.
	 */
	public void dataListToConverterList(java.util.List<QueryDetails> dataList, java.util.List<QueryDetailsConverter> converterList) throws InvalidNestLevelException {
		for (int i = 0; i < dataList.size(); i++) {
			QueryDetailsConverter queryDetailsConverter = new QueryDetailsConverter();
			dataToConverter(dataList.get(i), queryDetailsConverter);
			converterList.add(queryDetailsConverter);
		}
	}
	
	/**
	 * Appends one new QueryDetails per converter to dataList, in order. Existing entries of
	 * dataList stay in place.
	 */
	public void dataListFromConverterList(java.util.List<QueryDetailsConverter> converterList, java.util.List<QueryDetails> dataList) throws InvalidNestLevelException {
		for (int i = 0; i < converterList.size(); i++) {
			QueryDetails queryDetails = new QueryDetails();
			dataFromConverter(converterList.get(i), queryDetails);
			dataList.add(queryDetails);
		}
	}

	/**
	 * converterArray must be at least as long as dataArray, or the loop throws
	 * ArrayIndexOutOfBoundsException. Index i in one array matches index i in the other.
	 */
	public void dataArrayToConverterArray(QueryDetails[] dataArray, QueryDetailsConverter[] converterArray) throws InvalidNestLevelException {
		for (int i = 0; i < dataArray.length; i++) {
			QueryDetailsConverter queryDetailsConverter = new QueryDetailsConverter();
			dataToConverter(dataArray[i], queryDetailsConverter);
			converterArray[i] = queryDetailsConverter;
		}
	}

	/**
	 * dataArray must be at least as long as converterArray. For example, three converters fill
	 * dataArray[0] to dataArray[2] and leave any later slots untouched.
	 */
	public void dataArrayFromConverterArray(QueryDetailsConverter[] converterArray, QueryDetails[] dataArray) throws InvalidNestLevelException {
		for (int i = 0; i < converterArray.length; i++) {
			QueryDetails queryDetails = new QueryDetails();
			dataFromConverter(converterArray[i], queryDetails);
			dataArray[i] = queryDetails;
		}
	}

	/**
	 * Loads this converter from a jVar, one field per attribute position.
	 */
	@Override
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// A new JVarUtils is created on each call and keeps no state between calls.
		JVarUtils util = new JVarUtils();
		setName(util.getString(jv, NAME_INDEX));
		setRowNo(util.getInteger(jv, ROWNO_INDEX));
		setNoRows(util.getInteger(jv, NOROWS_INDEX));
		CriteriaConverter filterObject = new CriteriaConverter();
		// The nested converter reads attribute 4 into this converter's filter list. The next line
		// then re-copies it through setFilter, which takes its array snapshot before it clears the
		// list.
		filterObject.fromJVar(filter, jv, FILTER_INDEX);
		setFilter(filter.toArray(new Criteria[0]));		
		// The selection strings are read straight into the selection list, then re-set from a
		// snapshot as with the filter.
		util.getStringList(jv, SELECTION_INDEX, selection);
		setSelection(selection.toArray(new java.lang.String[0]));
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		orderingObject.fromJVar(ordering, jv, ORDERING_INDEX);
		setOrdering(ordering.toArray(new OrderDetails[0]));		
		setRecordStatusType(util.getString(jv, RECORDSTATUSTYPE_INDEX));
		setResourceType(util.getString(jv, RESOURCETYPE_INDEX));
		setInlineCountRequired(util.getBoolean(jv, INLINECOUNTREQUIRED_INDEX));
		setInlineCountValue(util.getInteger(jv, INLINECOUNTVALUE_INDEX));
		setQueryToken(util.getString(jv, QUERYTOKEN_INDEX));
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		// Dynamic attributes come from position 12 and follow the same read-then-re-set pattern as
		// filter and ordering.
		dynamicAttribsObject.fromJVar(dynamicAttribs, jv, DYNAMICATTRIBS_INDEX);
		setDynamicAttribs(dynamicAttribs.toArray(new DynamicAttrib[0]));		
		setIsInDropdownRequest(util.getBoolean(jv, ISINDROPDOWNREQUEST_INDEX));
	}
	
	/**
	 * Fills data rather than this converter. The instance lists are cleared before each nested
	 * read so that entries from an earlier call do not flow into data. After the call they still
	 * hold the values last read.
	 */
	public void fromJVar(QueryDetails data, jVar jv) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		data.setName(util.getString(jv, NAME_INDEX));
		data.setRowNo(util.getInteger(jv, ROWNO_INDEX));
		data.setNoRows(util.getInteger(jv, NOROWS_INDEX));
		CriteriaConverter filterObject = new CriteriaConverter();
		// This clear must come before the nested read. Removing it would carry criteria left from
		// previous use into data.getFilter().
		filter.clear();
		filterObject.fromJVar(filter, jv, FILTER_INDEX);
		data.setFilter(filter.toArray(new Criteria[0]));
		selection.clear();
		util.getStringList(jv, SELECTION_INDEX, selection);
		data.setSelection(selection.toArray(new java.lang.String[0]));
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		ordering.clear();
		orderingObject.fromJVar(ordering, jv, ORDERING_INDEX);
		data.setOrdering(ordering.toArray(new OrderDetails[0]));
		data.setRecordStatusType(util.getString(jv, RECORDSTATUSTYPE_INDEX));
		data.setResourceType(util.getString(jv, RESOURCETYPE_INDEX));
		data.setInlineCountRequired(util.getBoolean(jv, INLINECOUNTREQUIRED_INDEX));
		data.setInlineCountValue(util.getInteger(jv, INLINECOUNTVALUE_INDEX));
		data.setQueryToken(util.getString(jv, QUERYTOKEN_INDEX));
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		dynamicAttribs.clear();
		dynamicAttribsObject.fromJVar(dynamicAttribs, jv, DYNAMICATTRIBS_INDEX);
		data.setDynamicAttribs(dynamicAttribs.toArray(new DynamicAttrib[0]));
		data.setIsInDropdownRequest(util.getBoolean(jv, ISINDROPDOWNREQUEST_INDEX));
	}

	/**
	 * Reads name, row number and row count from within attribute fieldNum, using their positions
	 * one level deeper. It then always throws, because the filter list cannot be held at that
	 * depth. On return by exception, data has only those three fields set.
	 */
	public void fromJVar(QueryDetails data, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		data.setName(util.getString(jv, fieldNum, NAME_INDEX));
		data.setRowNo(util.getInteger(jv, fieldNum, ROWNO_INDEX));
		data.setNoRows(util.getInteger(jv, fieldNum, NOROWS_INDEX));
		illegalNestLevel("filter of type List<Criteria> can not be converted from single multi-value");
	}

	/**
	 * Same as the multi-value overload, one level deeper again. The three scalars are set on data
	 * before the exception is raised.
	 */
	public void fromJVar(QueryDetails data, jVar jv, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		data.setName(util.getString(jv, fieldNum, valueNum, NAME_INDEX));
		data.setRowNo(util.getInteger(jv, fieldNum, valueNum, ROWNO_INDEX));
		data.setNoRows(util.getInteger(jv, fieldNum, valueNum, NOROWS_INDEX));
		illegalNestLevel("filter of type List<Criteria> can not be converted from single sub-value");
	}
	
	/**
	 * The utility fills converterList from the jVar, given a blank QueryDetailsConverter as the
	 * element type. The results are then copied into new QueryDetails objects and appended to
	 * dataList.
	 */
	public void fromJVar(java.util.List<QueryDetails> dataList, jVar jv) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		java.util.List<QueryDetailsConverter> converterList = new ArrayList<QueryDetailsConverter>();
		util.getJVarObjectList(jv, converterList, new QueryDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}
	
	/**
	 * Same as the whole-jVar list overload, but the elements are taken from within attribute
	 * fieldNum.
	 */
	public void fromJVar(java.util.List<QueryDetails> dataList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		java.util.List<QueryDetailsConverter> converterList = new ArrayList<QueryDetailsConverter>();
		util.getJVarObjectList(jv, fieldNum, converterList, new QueryDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	/**
	 * The array is sized by the jVar's attribute count. With 3 attributes it writes dataArray[0]
	 * to dataArray[2], so dataArray must have at least that many slots.
	 */
	public void fromJVar(QueryDetails[] dataArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		QueryDetailsConverter[] converterArray = new QueryDetailsConverter[util.getNumberOfAttributes(jv)];
		util.getJVarObjectArray(jv, converterArray, new QueryDetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}
	
	/**
	 * The array is sized by the number of values in attribute fieldNum, and dataArray must be at
	 * least that long.
	 */
	public void fromJVar(QueryDetails[] dataArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		QueryDetailsConverter[] converterArray = new QueryDetailsConverter[util.getNumberOfValues(jv, fieldNum)];
		util.getJVarObjectArray(jv, fieldNum, converterArray, new QueryDetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * Each nested list is first turned into its own jVar by its converter and then stored at its
	 * position. Selection is stored directly as the string list.
	 */
	@Override
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		jVar jv = jVarFactory.get();
		util.setValue(jv, NAME_INDEX, name);
		util.setValue(jv, ROWNO_INDEX, rowNo);
		util.setValue(jv, NOROWS_INDEX, noRows);
		CriteriaConverter filterObject = new CriteriaConverter();
		util.setValue(jv, FILTER_INDEX, filterObject.toJVar(filter));
		util.setValue(jv, SELECTION_INDEX, selection);
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		util.setValue(jv, ORDERING_INDEX, orderingObject.toJVar(ordering));
		util.setValue(jv, RECORDSTATUSTYPE_INDEX, recordStatusType);
		util.setValue(jv, RESOURCETYPE_INDEX, resourceType);
		util.setValue(jv, INLINECOUNTREQUIRED_INDEX, inlineCountRequired);
		util.setValue(jv, INLINECOUNTVALUE_INDEX, inlineCountValue);
		util.setValue(jv, QUERYTOKEN_INDEX, queryToken);
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		util.setValue(jv, DYNAMICATTRIBS_INDEX, dynamicAttribsObject.toJVar(dynamicAttribs));
		util.setValue(jv, ISINDROPDOWNREQUEST_INDEX, isInDropdownRequest);
		return jv;
	}
	
	/**
	 * The same layout as the instance toJVar, read from data. Arrays.asList wraps the selection
	 * array as a fixed-size view without copying it.
	 */
	public jVar toJVar(QueryDetails data) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		jVar jv = jVarFactory.get();
		util.setValue(jv, NAME_INDEX, data.getName());
		util.setValue(jv, ROWNO_INDEX, data.getRowNo());
		util.setValue(jv, NOROWS_INDEX, data.getNoRows());
		CriteriaConverter filterObject = new CriteriaConverter();
		util.setValue(jv, FILTER_INDEX, filterObject.toJVar(data.getFilter()));
		util.setValue(jv, SELECTION_INDEX, Arrays.asList(data.getSelection()));
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		util.setValue(jv, ORDERING_INDEX, orderingObject.toJVar(data.getOrdering()));
		util.setValue(jv, RECORDSTATUSTYPE_INDEX, data.getRecordStatusType());
		util.setValue(jv, RESOURCETYPE_INDEX, data.getResourceType());
		util.setValue(jv, INLINECOUNTREQUIRED_INDEX, data.getInlineCountRequired());
		util.setValue(jv, INLINECOUNTVALUE_INDEX, data.getInlineCountValue());
		util.setValue(jv, QUERYTOKEN_INDEX, data.getQueryToken());
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		util.setValue(jv, DYNAMICATTRIBS_INDEX, dynamicAttribsObject.toJVar(data.getDynamicAttribs()));
		util.setValue(jv, ISINDROPDOWNREQUEST_INDEX, data.getIsInDropdownRequest());
		return jv;
	}

	/**
	 * Element i goes to attribute i + 1. A two-item list fills attributes 1 and 2, and an empty
	 * list returns the new jVar with nothing set.
	 */
	public jVar toJVar(java.util.List<QueryDetails> dataList) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < dataList.size(); i++) {
			QueryDetailsConverter queryDetailsConverter = new QueryDetailsConverter();
			dataToConverter(dataList.get(i), queryDetailsConverter);
			util.setValue(jv, i + 1, queryDetailsConverter);
		}
		return jv;
	}
	
	/**
	 * Array form of the list overload. dataArray[0] lands in attribute 1, and so on.
	 */
	public jVar toJVar(QueryDetails[] dataArray) throws InvalidNestLevelException {
		JVarUtils util = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < dataArray.length; i++) {
			QueryDetailsConverter queryDetailsConverter = new QueryDetailsConverter();
			dataToConverter(dataArray[i], queryDetailsConverter);
			util.setValue(jv, i + 1, queryDetailsConverter);
		}
		return jv;
	}

	/**
	 * A null jVar gives a converter with the init defaults. Otherwise the jVar constructor parses
	 * it.
	 */
	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new QueryDetailsConverter();
		} else {
			return new QueryDetailsConverter(jv);
		}
	}
	
	/**
	 * Mirrors fromJVar(jVar) field for field. JVarClientUtils is taken through getInstance on each
	 * use rather than being created here.
	 */
	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
		setRowNo(JVarClientUtils.getInstance().getInteger(jv, ROWNO_INDEX));
		setNoRows(JVarClientUtils.getInstance().getInteger(jv, NOROWS_INDEX));
		CriteriaConverter filterObject = new CriteriaConverter();
		// Fills the filter list from position 4 and then re-sets it from a snapshot, as in the
		// jVar version.
		filterObject.fromJVarClient(filter, jv, FILTER_INDEX);
		setFilter(filter.toArray(new Criteria[0]));		
		JVarClientUtils.getInstance().getStringList(jv, SELECTION_INDEX, selection);
		setSelection(selection.toArray(new java.lang.String[0]));
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		orderingObject.fromJVarClient(ordering, jv, ORDERING_INDEX);
		setOrdering(ordering.toArray(new OrderDetails[0]));		
		setRecordStatusType(JVarClientUtils.getInstance().getString(jv, RECORDSTATUSTYPE_INDEX));
		setResourceType(JVarClientUtils.getInstance().getString(jv, RESOURCETYPE_INDEX));
		setInlineCountRequired(JVarClientUtils.getInstance().getBoolean(jv, INLINECOUNTREQUIRED_INDEX));
		setInlineCountValue(JVarClientUtils.getInstance().getInteger(jv, INLINECOUNTVALUE_INDEX));
		setQueryToken(JVarClientUtils.getInstance().getString(jv, QUERYTOKEN_INDEX));
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		dynamicAttribsObject.fromJVarClient(dynamicAttribs, jv, DYNAMICATTRIBS_INDEX);
		setDynamicAttribs(dynamicAttribs.toArray(new DynamicAttrib[0]));		
		setIsInDropdownRequest(JVarClientUtils.getInstance().getBoolean(jv, ISINDROPDOWNREQUEST_INDEX));
	}
	
	/**
	 * Writes into data, using this converter's lists as scratch. Each list is cleared before its
	 * nested read.
	 */
	public void fromJVarClient(QueryDetails data, jVarClient jv) throws InvalidNestLevelException {
		data.setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
		data.setRowNo(JVarClientUtils.getInstance().getInteger(jv, ROWNO_INDEX));
		data.setNoRows(JVarClientUtils.getInstance().getInteger(jv, NOROWS_INDEX));
		CriteriaConverter filterObject = new CriteriaConverter();
		filter.clear();
		filterObject.fromJVarClient(filter, jv, FILTER_INDEX);
		data.setFilter(filter.toArray(new Criteria[0]));		
		selection.clear();
		JVarClientUtils.getInstance().getStringList(jv, SELECTION_INDEX, selection);
		data.setSelection(selection.toArray(new java.lang.String[0]));
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		ordering.clear();
		orderingObject.fromJVarClient(ordering, jv, ORDERING_INDEX);
		data.setOrdering(ordering.toArray(new OrderDetails[0]));		
		data.setRecordStatusType(JVarClientUtils.getInstance().getString(jv, RECORDSTATUSTYPE_INDEX));
		data.setResourceType(JVarClientUtils.getInstance().getString(jv, RESOURCETYPE_INDEX));
		data.setInlineCountRequired(JVarClientUtils.getInstance().getBoolean(jv, INLINECOUNTREQUIRED_INDEX));
		data.setInlineCountValue(JVarClientUtils.getInstance().getInteger(jv, INLINECOUNTVALUE_INDEX));
		data.setQueryToken(JVarClientUtils.getInstance().getString(jv, QUERYTOKEN_INDEX));
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		dynamicAttribs.clear();
		dynamicAttribsObject.fromJVarClient(dynamicAttribs, jv, DYNAMICATTRIBS_INDEX);
		data.setDynamicAttribs(dynamicAttribs.toArray(new DynamicAttrib[0]));
		data.setIsInDropdownRequest(JVarClientUtils.getInstance().getBoolean(jv, ISINDROPDOWNREQUEST_INDEX));
	}

	/**
	 * Sets the three scalars from within attribute fieldNum and then always throws
	 * InvalidNestLevelException.
	 */
	public void fromJVarClient(QueryDetails data, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		data.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, NAME_INDEX));
		data.setRowNo(JVarClientUtils.getInstance().getInteger(jv, fieldNum, ROWNO_INDEX));
		data.setNoRows(JVarClientUtils.getInstance().getInteger(jv, fieldNum, NOROWS_INDEX));
		illegalNestLevel("filter of type List<Criteria> can not be converted from single multi-value");
	}

	/**
	 * Sub-value depth. It sets the three scalars and then always throws.
	 */
	public void fromJVarClient(QueryDetails data, jVarClient jv, int fieldNum, int valueNum) throws InvalidNestLevelException {
		data.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, NAME_INDEX));
		data.setRowNo(JVarClientUtils.getInstance().getInteger(jv, fieldNum, valueNum, ROWNO_INDEX));
		data.setNoRows(JVarClientUtils.getInstance().getInteger(jv, fieldNum, valueNum, NOROWS_INDEX));
		illegalNestLevel("filter of type List<Criteria> can not be converted from single sub-value");
	}
	
	/**
	 * Builds converters from each attribute, then appends a new QueryDetails for each one to
	 * dataList.
	 */
	public void fromJVarClient(java.util.List<QueryDetails> dataList, jVarClient jv) throws InvalidNestLevelException {
		java.util.List<QueryDetailsConverter> converterList = new ArrayList<QueryDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, converterList, new QueryDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}
	
	/**
	 * Same as the whole-record list overload, but the elements come from within attribute
	 * fieldNum.
	 */
	public void fromJVarClient(java.util.List<QueryDetails> dataList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		java.util.List<QueryDetailsConverter> converterList = new ArrayList<QueryDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, converterList, new QueryDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	/**
	 * Sized by the attribute count. dataArray needs at least that many slots.
	 */
	public void fromJVarClient(QueryDetails[] dataArray, jVarClient jv) throws InvalidNestLevelException {
		QueryDetailsConverter[] converterArray = new QueryDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, converterArray, new QueryDetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}
	
	/**
	 * Sized by the value count of fieldNum. dataArray needs at least that many slots.
	 */
	public void fromJVarClient(QueryDetails[] dataArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		QueryDetailsConverter[] converterArray = new QueryDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, converterArray, new QueryDetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * Builds a jVarClient from the factory and writes each field at its position. Nested lists
	 * become their own jVarClient values first.
	 */
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, name);
		JVarClientUtils.getInstance().setValue(jv, ROWNO_INDEX, rowNo);
		JVarClientUtils.getInstance().setValue(jv, NOROWS_INDEX, noRows);
		CriteriaConverter filterObject = new CriteriaConverter();
		JVarClientUtils.getInstance().setValue(jv, FILTER_INDEX, filterObject.toJVarClient(filter));
		JVarClientUtils.getInstance().setValue(jv, SELECTION_INDEX, selection);
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		JVarClientUtils.getInstance().setValue(jv, ORDERING_INDEX, orderingObject.toJVarClient(ordering));
		JVarClientUtils.getInstance().setValue(jv, RECORDSTATUSTYPE_INDEX, recordStatusType);
		JVarClientUtils.getInstance().setValue(jv, RESOURCETYPE_INDEX, resourceType);
		JVarClientUtils.getInstance().setValue(jv, INLINECOUNTREQUIRED_INDEX, inlineCountRequired);
		JVarClientUtils.getInstance().setValue(jv, INLINECOUNTVALUE_INDEX, inlineCountValue);
		JVarClientUtils.getInstance().setValue(jv, QUERYTOKEN_INDEX, queryToken);
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		JVarClientUtils.getInstance().setValue(jv, DYNAMICATTRIBS_INDEX, dynamicAttribsObject.toJVarClient(dynamicAttribs));
		JVarClientUtils.getInstance().setValue(jv, ISINDROPDOWNREQUEST_INDEX, isInDropdownRequest);
		return jv;
	}
	
	/**
	 * Same layout as toJVarClient(), taken from data. The selection array is wrapped as a list
	 * view.
	 */
	public jVarClient toJVarClient(QueryDetails data) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, data.getName());
		JVarClientUtils.getInstance().setValue(jv, ROWNO_INDEX, data.getRowNo());
		JVarClientUtils.getInstance().setValue(jv, NOROWS_INDEX, data.getNoRows());
		CriteriaConverter filterObject = new CriteriaConverter();
		JVarClientUtils.getInstance().setValue(jv, FILTER_INDEX, filterObject.toJVarClient(data.getFilter()));
		JVarClientUtils.getInstance().setValue(jv, SELECTION_INDEX, Arrays.asList(data.getSelection()));
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		JVarClientUtils.getInstance().setValue(jv, ORDERING_INDEX, orderingObject.toJVarClient(data.getOrdering()));
		JVarClientUtils.getInstance().setValue(jv, RECORDSTATUSTYPE_INDEX, data.getRecordStatusType());
		JVarClientUtils.getInstance().setValue(jv, RESOURCETYPE_INDEX, data.getResourceType());
		JVarClientUtils.getInstance().setValue(jv, INLINECOUNTREQUIRED_INDEX, data.getInlineCountRequired());
		JVarClientUtils.getInstance().setValue(jv, INLINECOUNTVALUE_INDEX, data.getInlineCountValue());
		JVarClientUtils.getInstance().setValue(jv, QUERYTOKEN_INDEX, data.getQueryToken());
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		JVarClientUtils.getInstance().setValue(jv, DYNAMICATTRIBS_INDEX, dynamicAttribsObject.toJVarClient(data.getDynamicAttribs()));
		JVarClientUtils.getInstance().setValue(jv, ISINDROPDOWNREQUEST_INDEX, data.getIsInDropdownRequest());
		return jv;
	}

	/**
	 * Writes list element i at attribute i + 1 through a temporary converter. An empty list
	 * returns the new jVarClient as it came from the factory.
	 */
	public jVarClient toJVarClient(java.util.List<QueryDetails> dataList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < dataList.size(); i++) {
			QueryDetailsConverter queryDetailsConverter = new QueryDetailsConverter();
			dataToConverter(dataList.get(i), queryDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, queryDetailsConverter);
		}
		return jv;
	}
	
	/**
	 * Array form of the list overload, with the same one-based placement.
	 */
	public jVarClient toJVarClient(QueryDetails[] dataArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < dataArray.length; i++) {
			QueryDetailsConverter queryDetailsConverter = new QueryDetailsConverter();
			dataToConverter(dataArray[i], queryDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, queryDetailsConverter);
		}
		return jv;
	}

	/**
	 * Returns a blank converter for a null jVarClient. Otherwise it parses the jVarClient through
	 * the constructor.
	 */
	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new QueryDetailsConverter();
		} else {
			return new QueryDetailsConverter(jv);
		}
	}
	

	/**
	 * Loads this converter from a JDynArray. The structure is the same as fromJVar, with JDynUtils
	 * doing the reads.
	 */
	@Override
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
		setRowNo(JDynUtils.getInstance().getInteger(jd, ROWNO_INDEX));
		setNoRows(JDynUtils.getInstance().getInteger(jd, NOROWS_INDEX));
		CriteriaConverter filterObject = new CriteriaConverter();
		filterObject.fromJDyn(filter, jd, FILTER_INDEX);
		setFilter(filter.toArray(new Criteria[0]));		
		JDynUtils.getInstance().getStringList(jd, SELECTION_INDEX, selection);
		setSelection(selection.toArray(new java.lang.String[0]));
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		orderingObject.fromJDyn(ordering, jd, ORDERING_INDEX);
		setOrdering(ordering.toArray(new OrderDetails[0]));		
		setRecordStatusType(JDynUtils.getInstance().getString(jd, RECORDSTATUSTYPE_INDEX));
		setResourceType(JDynUtils.getInstance().getString(jd, RESOURCETYPE_INDEX));
		setInlineCountRequired(JDynUtils.getInstance().getBoolean(jd, INLINECOUNTREQUIRED_INDEX));
		setInlineCountValue(JDynUtils.getInstance().getInteger(jd, INLINECOUNTVALUE_INDEX));
		setQueryToken(JDynUtils.getInstance().getString(jd, QUERYTOKEN_INDEX));
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		dynamicAttribsObject.fromJDyn(dynamicAttribs, jd, DYNAMICATTRIBS_INDEX);
		setDynamicAttribs(dynamicAttribs.toArray(new DynamicAttrib[0]));		
		setIsInDropdownRequest(JDynUtils.getInstance().getBoolean(jd, ISINDROPDOWNREQUEST_INDEX));
	}
	
	/**
	 * Writes into data, using this converter's lists as scratch buffers. Each list is cleared
	 * before its nested read.
	 */
	public void fromJDyn(QueryDetails data, JDynArray jd) throws InvalidNestLevelException {
		data.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
		data.setRowNo(JDynUtils.getInstance().getInteger(jd, ROWNO_INDEX));
		data.setNoRows(JDynUtils.getInstance().getInteger(jd, NOROWS_INDEX));
		CriteriaConverter filterObject = new CriteriaConverter();
		filter.clear();
		filterObject.fromJDyn(filter, jd, FILTER_INDEX);
		data.setFilter(filter.toArray(new Criteria[0]));		
		selection.clear();
		JDynUtils.getInstance().getStringList(jd, SELECTION_INDEX, selection);
		data.setSelection(selection.toArray(new java.lang.String[0]));
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		ordering.clear();
		orderingObject.fromJDyn(ordering, jd, ORDERING_INDEX);
		data.setOrdering(ordering.toArray(new OrderDetails[0]));		
		data.setRecordStatusType(JDynUtils.getInstance().getString(jd, RECORDSTATUSTYPE_INDEX));
		data.setResourceType(JDynUtils.getInstance().getString(jd, RESOURCETYPE_INDEX));
		data.setInlineCountRequired(JDynUtils.getInstance().getBoolean(jd, INLINECOUNTREQUIRED_INDEX));
		data.setInlineCountValue(JDynUtils.getInstance().getInteger(jd, INLINECOUNTVALUE_INDEX));
		data.setQueryToken(JDynUtils.getInstance().getString(jd, QUERYTOKEN_INDEX));
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		dynamicAttribs.clear();
		dynamicAttribsObject.fromJDyn(dynamicAttribs, jd, DYNAMICATTRIBS_INDEX);
		data.setDynamicAttribs(dynamicAttribs.toArray(new DynamicAttrib[0]));
		data.setIsInDropdownRequest(JDynUtils.getInstance().getBoolean(jd, ISINDROPDOWNREQUEST_INDEX));
	}

	/**
	 * Unlike the jVar and jVarClient versions, this depth is supported. All thirteen fields are
	 * read from within attribute fieldNum, and fieldNum is also passed to each nested list
	 * converter.
	 */
	public void fromJDyn(QueryDetails data, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		data.setName(JDynUtils.getInstance().getString(jd, fieldNum, NAME_INDEX));
		data.setRowNo(JDynUtils.getInstance().getInteger(jd, fieldNum, ROWNO_INDEX));
		data.setNoRows(JDynUtils.getInstance().getInteger(jd, fieldNum, NOROWS_INDEX));
		CriteriaConverter filterObject = new CriteriaConverter();
		filter.clear();
		filterObject.fromJDyn(filter, jd, fieldNum, FILTER_INDEX);
		data.setFilter(filter.toArray(new Criteria[0]));
		selection.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, SELECTION_INDEX, selection);
		data.setSelection(selection.toArray(new java.lang.String[0]));
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		ordering.clear();
		orderingObject.fromJDyn(ordering, jd, fieldNum, ORDERING_INDEX);
		data.setOrdering(ordering.toArray(new OrderDetails[0]));
		data.setRecordStatusType(JDynUtils.getInstance().getString(jd, fieldNum, RECORDSTATUSTYPE_INDEX));
		data.setResourceType(JDynUtils.getInstance().getString(jd, fieldNum, RESOURCETYPE_INDEX));
		data.setInlineCountRequired(JDynUtils.getInstance().getBoolean(jd, fieldNum, INLINECOUNTREQUIRED_INDEX));
		data.setInlineCountValue(JDynUtils.getInstance().getInteger(jd, fieldNum, INLINECOUNTVALUE_INDEX));
		data.setQueryToken(JDynUtils.getInstance().getString(jd, fieldNum, QUERYTOKEN_INDEX));
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		dynamicAttribs.clear();
		dynamicAttribsObject.fromJDyn(dynamicAttribs, jd, fieldNum, DYNAMICATTRIBS_INDEX);
		data.setDynamicAttribs(dynamicAttribs.toArray(new DynamicAttrib[0]));
		data.setIsInDropdownRequest(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISINDROPDOWNREQUEST_INDEX));
	}

	/**
	 * At value depth it reads the three scalars and then always throws, so data is left partly
	 * filled.
	 */
	public void fromJDyn(QueryDetails data, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		data.setName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NAME_INDEX));
		data.setRowNo(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, ROWNO_INDEX));
		data.setNoRows(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, NOROWS_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
	/**
	 * Builds converters from the JDynArray through JDynUtils and appends the matching QueryDetails
	 * objects to dataList.
	 */
	public void fromJDyn(java.util.List<QueryDetails> dataList, JDynArray jd) throws InvalidNestLevelException {
		java.util.List<QueryDetailsConverter> converterList = new ArrayList<QueryDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, converterList, new QueryDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}
	
	/**
	 * Same pattern as the whole-array list overload, reading the elements from within attribute
	 * fieldNum.
	 */
	public void fromJDyn(java.util.List<QueryDetails> dataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		java.util.List<QueryDetailsConverter> converterList = new ArrayList<QueryDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, converterList, new QueryDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	/**
	 * Reads at value depth within fieldNum and valueNum. The parsing itself is left to JDynUtils.
	 */
	public void fromJDyn(java.util.List<QueryDetails> dataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		java.util.List<QueryDetailsConverter> converterList = new ArrayList<QueryDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, converterList, new QueryDetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	/**
	 * The array length comes from the JDynArray's own attribute count, and dataArray must be at
	 * least that long.
	 */
	public void fromJDyn(QueryDetails[] dataArray, JDynArray jd) throws InvalidNestLevelException {
		QueryDetailsConverter[] converterArray = new QueryDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, converterArray, new QueryDetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}
	
	/**
	 * Sized by the value count of fieldNum. dataArray needs at least that many slots.
	 */
	public void fromJDyn(QueryDetails[] dataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		QueryDetailsConverter[] converterArray = new QueryDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, converterArray, new QueryDetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	/**
	 * Each pass calls fromJDyn(data, jd, fieldNum, valueNum), which always throws. So with any
	 * sub-values present the first pass raises InvalidNestLevelException. With zero sub-values the
	 * loop does not run and dataArray is untouched.
	 */
	public void fromJDyn(QueryDetails[] dataArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			QueryDetails data = new QueryDetails();
			fromJDyn(data, jd, fieldNum, valueNum);
			dataArray[i - 1] = data;
		}
	}

	/**
	 * Scalars are set at their positions. The nested converters write straight into jd at
	 * positions 4, 6 and 12 instead of returning a value to be stored.
	 */
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, name);
		JDynUtils.getInstance().setValue(jd, ROWNO_INDEX, rowNo);
		JDynUtils.getInstance().setValue(jd, NOROWS_INDEX, noRows);
		CriteriaConverter filterObject = new CriteriaConverter();
		filterObject.toJDyn(filter, jd, FILTER_INDEX);
		JDynUtils.getInstance().setValue(jd, SELECTION_INDEX, selection);
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		orderingObject.toJDyn(ordering, jd, ORDERING_INDEX);
		JDynUtils.getInstance().setValue(jd, RECORDSTATUSTYPE_INDEX, recordStatusType);
		JDynUtils.getInstance().setValue(jd, RESOURCETYPE_INDEX, resourceType);
		JDynUtils.getInstance().setValue(jd, INLINECOUNTREQUIRED_INDEX, inlineCountRequired);
		JDynUtils.getInstance().setValue(jd, INLINECOUNTVALUE_INDEX, inlineCountValue);
		JDynUtils.getInstance().setValue(jd, QUERYTOKEN_INDEX, queryToken);
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		dynamicAttribsObject.toJDyn(dynamicAttribs, jd, DYNAMICATTRIBS_INDEX);
		JDynUtils.getInstance().setValue(jd, ISINDROPDOWNREQUEST_INDEX, isInDropdownRequest);
		return jd;
	}
	
	/**
	 * Each scalar from data is turned into a string with getStringValue before it is set. The
	 * nested lists are again written directly into jd.
	 */
	public JDynArray toJDyn(QueryDetails data) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, JDynUtils.getInstance().getStringValue(data.getName()));
		JDynUtils.getInstance().setValue(jd, ROWNO_INDEX, JDynUtils.getInstance().getStringValue(data.getRowNo()));
		JDynUtils.getInstance().setValue(jd, NOROWS_INDEX, JDynUtils.getInstance().getStringValue(data.getNoRows()));
		CriteriaConverter filterObject = new CriteriaConverter();
		filterObject.toJDyn(data.getFilter(), jd, FILTER_INDEX);
		JDynUtils.getInstance().setValue(jd, SELECTION_INDEX, Arrays.asList(data.getSelection()));
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		orderingObject.toJDyn(data.getOrdering(), jd, ORDERING_INDEX);
		JDynUtils.getInstance().setValue(jd, RECORDSTATUSTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getRecordStatusType()));
		JDynUtils.getInstance().setValue(jd, RESOURCETYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getResourceType()));
		JDynUtils.getInstance().setValue(jd, INLINECOUNTREQUIRED_INDEX, JDynUtils.getInstance().getStringValue(data.getInlineCountRequired()));
		JDynUtils.getInstance().setValue(jd, INLINECOUNTVALUE_INDEX, JDynUtils.getInstance().getStringValue(data.getInlineCountValue()));
		JDynUtils.getInstance().setValue(jd, QUERYTOKEN_INDEX, JDynUtils.getInstance().getStringValue(data.getQueryToken()));
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		dynamicAttribsObject.toJDyn(data.getDynamicAttribs(), jd, DYNAMICATTRIBS_INDEX);
		JDynUtils.getInstance().setValue(jd, ISINDROPDOWNREQUEST_INDEX, JDynUtils.getInstance().getStringValue(data.getIsInDropdownRequest()));
		return jd;
	}
	
	/**
	 * Writes every field as a value inside attribute fieldNum, at the same position numbers.
	 * Nested converters get fieldNum too, matching the read in fromJDyn(data, jd, fieldNum).
	 */
	public void toJDyn(QueryDetails data, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(data.getName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ROWNO_INDEX, JDynUtils.getInstance().getStringValue(data.getRowNo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NOROWS_INDEX, JDynUtils.getInstance().getStringValue(data.getNoRows()));
		CriteriaConverter filterObject = new CriteriaConverter();
		filterObject.toJDyn(data.getFilter(), jd, fieldNum, FILTER_INDEX);
		JDynUtils.getInstance().setValue(jd, fieldNum, SELECTION_INDEX, Arrays.asList(data.getSelection()));
		OrderDetailsConverter orderingObject = new OrderDetailsConverter();
		orderingObject.toJDyn(data.getOrdering(), jd, fieldNum, ORDERING_INDEX);
		JDynUtils.getInstance().setValue(jd, fieldNum, RECORDSTATUSTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getRecordStatusType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESOURCETYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getResourceType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, INLINECOUNTREQUIRED_INDEX, JDynUtils.getInstance().getStringValue(data.getInlineCountRequired()));
		JDynUtils.getInstance().setValue(jd, fieldNum, INLINECOUNTVALUE_INDEX, JDynUtils.getInstance().getStringValue(data.getInlineCountValue()));
		JDynUtils.getInstance().setValue(jd, fieldNum, QUERYTOKEN_INDEX, JDynUtils.getInstance().getStringValue(data.getQueryToken()));
		DynamicAttribConverter dynamicAttribsObject = new DynamicAttribConverter();
		dynamicAttribsObject.toJDyn(data.getDynamicAttribs(), jd, fieldNum, DYNAMICATTRIBS_INDEX);
		JDynUtils.getInstance().setValue(jd, fieldNum, ISINDROPDOWNREQUEST_INDEX, JDynUtils.getInstance().getStringValue(data.getIsInDropdownRequest()));
	}
	
	/**
	 * The three scalars are written at sub-value depth before anything else. Then the
	 * CriteriaConverter's nest-level check runs, and the check on the next line always throws.
	 */
	public void toJDyn(QueryDetails data, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(data.getName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ROWNO_INDEX, JDynUtils.getInstance().getStringValue(data.getRowNo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NOROWS_INDEX, JDynUtils.getInstance().getStringValue(data.getNoRows()));
		CriteriaConverter filterObject = new CriteriaConverter();
		filterObject.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Converts every element to a converter first, then hands the whole list to JDynUtils to lay
	 * out in the new JDynArray.
	 */
	public JDynArray toJDyn(java.util.List<QueryDetails> dataList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		java.util.List<QueryDetailsConverter> converterList = new ArrayList<QueryDetailsConverter>();
		dataListToConverterList(dataList, converterList);
		JDynUtils.getInstance().setJDynObjectList(jd, converterList);
		return jd;
	}
	
	/**
	 * Same as the whole-array list overload, but the list is laid out within attribute fieldNum of
	 * the given jd.
	 */
	public void toJDyn(java.util.List<QueryDetails> dataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		java.util.List<QueryDetailsConverter> converterList = new ArrayList<QueryDetailsConverter>();
		dataListToConverterList(dataList, converterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, converterList);
	}

	/**
	 * Objects cannot be nested this deep. Only an empty list is accepted, and it inserts an empty
	 * string at sub-value 1 of fieldNum and valueNum. For example, an empty list with 5 and 2 puts
	 * "" at 5.2.1, while a one-item list throws.
	 */
	public void toJDyn(java.util.List<QueryDetails> dataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (dataList.size() > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);
	}

	/**
	 * Element i is written with the attribute-depth overload at fieldNum i + 1. Two elements fill
	 * attributes 1 and 2, each holding that element's thirteen fields as values.
	 */
	public JDynArray toJDyn(QueryDetails[] dataArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < dataArray.length; i++)
			toJDyn(dataArray[i], jd, i + 1);
		return jd;
	}
	
	/**
	 * Element i goes to value i + 1 of fieldNum, written as in the list overload.
	 */
	public void toJDyn(QueryDetails[] dataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Arrays.asList wraps the array without copying it, so the list overload reads the
		// caller's array directly.
		toJDyn(Arrays.asList(dataArray), jd, fieldNum);
	}
	
	/**
	 * Same rule as the list form. An empty array inserts "" at sub-value 1, and a non-empty array
	 * throws.
	 */
	public void toJDyn(QueryDetails[] dataArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (dataArray.length > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);
	}

	/**
	 * Always throws with the given message and never returns normally, so no statement after a
	 * call to it runs.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Returns a blank converter for a null JDynArray. Otherwise it parses the array through the
	 * JDynArray constructor.
	 */
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new QueryDetailsConverter();
		} else {
			return new QueryDetailsConverter(jd);
		}
	}
}
