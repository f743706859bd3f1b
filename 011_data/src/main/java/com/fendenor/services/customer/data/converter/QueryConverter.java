/*
 * Converts a query description (file name, sort and mode strings, plus ten list members) between
 * the Query class and three positional record formats: jVar, jVarClient and JDynArray. Inside one
 * record each member keeps a fixed 1-based position from the *_INDEX constants. A converter can
 * carry the values itself, which is how the constructors and the no-argument from and to methods
 * use it. It can also read straight into a passed Query, borrowing its own lists as scratch
 * buffers. List and array overloads build one intermediate QueryConverter per element through the
 * data* copy methods.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.Query;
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
 * Implements the jVar, jVarClient and JDynArray object interfaces, each served by its own from, to
 * and get(...) family below. No member is static, so every instance carries its own lists. Methods
 * that borrow those lists as buffers change the instance they are called on.
 */
public class QueryConverter implements  JVarObject, JVarClientObject, JDynObject 
 { 
	 
	// member variable positions
	final int FILENAME_INDEX = 1;
	/**
	 * The constants from FILENAME_INDEX = 1 up to 13 give the 1-based slot of each member inside
	 * one query record. Readers and writers in all three formats share them, so changing one value
	 * moves that member in every format at once, and records written with the old layout no longer
	 * line up.
	 */
	final int FIELDS_INDEX = 2;
	final int OPERANDS_INDEX = 3;
	final int DATA_INDEX = 4;	
	final int OPENBRACKET_INDEX = 5;
	final int CLOSEBRACKET_INDEX = 6;
	final int JOINS_INDEX = 7;
	final int SORT_INDEX = 8;
	final int OPTIONALFIELDS_INDEX = 9;
	final int LISTSIZE_INDEX = 10;
	final int PRESELECTLIST_INDEX = 11;
	final int FILETYPE_INDEX = 12;
	final int DASMODE_INDEX = 13;
	
	
	/**
	 * The three scalar members start as empty strings and are replaced, not merged, by their
	 * setters; a null passed to a setter is kept as null.
	 */
	private String fileName;
	/**
	 * The ten list members are created once in init() and never reassigned. Setters clear and
	 * refill the same list object, and the from* methods hand these lists to the utility readers
	 * as buffers.
	 */
	private List<String> fields;
	private List<String> operands;
	private List<String> data;
	private List<String> openBracket;
	private List<String> closeBracket;
	private List<String> joins;
	private String sort;
	private List<String> optionalFields;
	private List<String> listSize;
	private List<String> preSelectList;
	private List<String> fileType;
	private String dasMode;
 
	/**
	 * default constructor initilize variable
	 */
	public QueryConverter() {
		// init() runs first in every constructor so the lists exist before any from* method reads
		// into them.
		init();
	}
	
	/**
	 * default values set for the element
	 */
	private void init() {
		// Gives every member a non-null empty value, so getters and to* methods on a fresh
		// converter see empty strings and empty lists rather than null.
		fileName = "";
		fields = new ArrayList<String>();
		operands = new  ArrayList<String>();
		data = new ArrayList<String>();
		openBracket = new ArrayList<String>();
		closeBracket = new  ArrayList<String>();
		joins = new  ArrayList<String>();
		sort = "";
		optionalFields = new  ArrayList<String>();
		listSize = new  ArrayList<String>();
		preSelectList = new  ArrayList<String>();
		fileType = new  ArrayList<String>();
		dasMode = "";
		
	}
	
 
 	/**
 	 * for JVarObject
 	 */
	public QueryConverter(jVar jv) throws InvalidNestLevelException { 
		// Used by get(jVar) for non-null input; afterwards the record's values sit in this
		// converter's own members.
		init();
		fromJVar(jv);
	} 

 	/**
 	 * for JVarClientObject
 	 */
 	public QueryConverter(jVarClient jv) throws InvalidNestLevelException { 
		// Used by get(jVarClient) for non-null input, leaving the client record's values in this
		// converter's members.
		init();
		fromJVarClient(jv);
	} 

 	/**
 	 * for JDynObject
 	 */
 	public QueryConverter(JDynArray jd) throws InvalidNestLevelException { 
 		// Used by get(JDynArray) for non-null input, leaving the array's values in this
 		// converter's members.
 		init();
 		fromJDyn(jd); 
 	} 
 	
	// public getters 

	/**
	 * get value for FileName
	 * return fileName
	 */
	public String getFileName() {
		return fileName;
	}
 
	/**
	 * get value for Fields
	 * return fields
	 */
	public String[] getFields() {
		// toArray with a zero-length argument hands back a new array, so callers may change the
		// result without touching the internal list. An empty list yields an empty array, never
		// null; every list getter below works the same way.
		return fields.toArray(new String[0]);
	}

	/**
	 * get value for Operands
	 * return operands
	 */
	public String[] getOperands() {
		return operands.toArray(new String[0]);
	}
	
	/**
	 * get value for Data
	 * return data
	 */
	public String[] getData() {
		return data.toArray(new String[0]);
	}
	
	/**
	 * get value for OpenBracket
	 * return openBracket
	 */
	public String[] getOpenBracket() {
		return openBracket.toArray(new String[0]);
	}
	
	/**
	 * get value for CloseBracket
	 * return closeBracket
	 */
	public String[] getCloseBracket() {
		return closeBracket.toArray(new String[0]);
	}
	
	/**
	 * get value for Joins
	 * return joins
	 */
	public String[] getJoins() {
		return joins.toArray(new String[0]);
	}
	
	/**
	 * get value for Sort
	 * return sort
	 */
	public String getSort() {
		return sort;
	}
	
	/**
	 * get value for OptionalFields
	 * return optionalFields
	 */
	public String[] getOptionalFields() {
		return optionalFields.toArray(new String[0]);
	}
	
	/**
	 * get value for ListSize
	 * return listSize
	 */
	public String[] getListSize() {
		return listSize.toArray(new String[0]);
	}
	
	/**
	 * get value for PreSelectList
	 * return preSelectList
	 */
	public String[] getPreSelectList() {
		return preSelectList.toArray(new String[0]);
	}
	
	/**
	 * get value for FileType
	 * return fileType
	 */
	public String[] getFileType() {
		return fileType.toArray(new String[0]);
	}
	
	/**
	 * get value for DasMode
	 * return dasMode
	 */
	public String getDasMode() {
		return dasMode;
	}
	
	// public setters 

	/**
	 * Write value for FileName
	 * Parameter - newFileName
	 */
	public void setFileName(String newFileName) {
		// Stores the reference as given, including null; the no-argument to* writers then pass
		// that value on unchanged.
		fileName = newFileName;
	}
	
	/**
	 * Write value for Fields
	 * Parameter - newFields
	 */
	public void setFields(String[] newFields) {
		// Clears before adding so the list ends up equal to the argument. A null array makes
		// Collections.addAll throw NullPointerException after the clear, leaving the list empty.
		// Every list setter below follows this pattern.
		fields.clear();
		Collections.addAll(fields, newFields);
	}
	
	/**
	 * Write value for Operands
	 * Parameter - newOperands
	 */
	public void setOperands(String[] newOperands) {
		operands.clear();
		Collections.addAll(operands, newOperands);
	}
	
	/**
	 * Write value for Data
	 * Parameter - newData
	 */
	public void setData(String[] newData) {
		data.clear();
		Collections.addAll(data, newData);
	}
	
	/**
	 * Write value for OpenBracket
	 * Parameter - newOpenBracket
	 */
	public void setOpenBracket(String[] newOpenBracket) {
		openBracket.clear();
		Collections.addAll(openBracket, newOpenBracket);
	}
	
	/**
	 * Write value for CloseBracket
	 * Parameter - newCloseBracket
	 */
	public void setCloseBracket(String[] newCloseBracket) {
		closeBracket.clear();
		Collections.addAll(closeBracket, newCloseBracket);
	}
	
	/**
	 * Write value for Joins
	 * Parameter - newJoins
	 */
	public void setJoins(String[] newJoins) {
		joins.clear();
		Collections.addAll(joins, newJoins);
	}
	
	/**
	 * Write value for Sort
	 * Parameter - newSort
	 */
	public void setSort(String newSort) {
		sort = newSort;
	}
	
	/**
	 * Write value for OptionalFields
	 * Parameter - newOptionalFields
	 */
	public void setOptionalFields(String[] newOptionalFields) {
		optionalFields.clear();
		Collections.addAll(optionalFields, newOptionalFields);
	}
	
	/**
	 * Write value for ListSize
	 * Parameter - newListSize
	 */
	public void setListSize(String[] newListSize) {
		listSize.clear();
		Collections.addAll(listSize, newListSize);
	}
	
	/**
	 * Write value for PreSelectList
	 * Parameter - newPreSelectList
	 */
	public void setPreSelectList(String[] newPreSelectList) {
		preSelectList.clear();
		Collections.addAll(preSelectList, newPreSelectList);
	}
	
	/**
	 * Write value for FileType
	 * Parameter - newFileType
	 */
	public void setFileType(String[] newFileType) {
		fileType.clear();
		Collections.addAll(fileType, newFileType);
	}
	
	/**
	 * Write value for DasMode
	 * Parameter - newDasMode
	 */
	public void setDasMode(String newDasMode) {
		dasMode = newDasMode;
	}
	
 
	/**
	 * Copies all thirteen members from a Query into a converter through public getters and
	 * setters, so the target's lists are cleared and refilled rather than appended to. No state of
	 * this instance is used, so target may be this or any other converter.
	 */
	public void dataToConverter(Query source, QueryConverter target) throws InvalidNestLevelException {
		
		target.setFileName(source.getFileName());
		 
		target.setFields(source.getFields());
		 
		target.setOperands(source.getOperands());
		 
		target.setData(source.getData());
		 
		target.setOpenBracket(source.getOpenBracket());
		 
		target.setCloseBracket(source.getCloseBracket());
		 
		target.setJoins(source.getJoins());
		 
		target.setSort(source.getSort());
		 
		target.setOptionalFields(source.getOptionalFields());
		 
		target.setListSize(source.getListSize());
		 
		target.setPreSelectList(source.getPreSelectList());
		 
		target.setFileType(source.getFileType());
		 
		target.setDasMode(source.getDasMode());
	}
	 
	/**
	 * Reverse of dataToConverter. Each list reaches the Query as a fresh array from the
	 * converter's getters, so later changes to the converter's lists do not reach the Query
	 * through those arrays.
	 */
	public void dataFromConverter(QueryConverter source, Query target) throws InvalidNestLevelException {
		
		target.setFileName(source.getFileName());
		 
		target.setFields(source.getFields());
		 
		target.setOperands(source.getOperands());
		 
		target.setData(source.getData());
		 
		target.setOpenBracket(source.getOpenBracket());
		 
		target.setCloseBracket(source.getCloseBracket());
		 
		target.setJoins(source.getJoins());
		 
		target.setSort(source.getSort());
		 
		target.setOptionalFields(source.getOptionalFields());
		 
		target.setListSize(source.getListSize());
		 
		target.setPreSelectList(source.getPreSelectList());
		 
		target.setFileType(source.getFileType());
		 
		target.setDasMode(source.getDasMode());
	}

	public void dataListToConverterList(List<Query> sourceList, List<QueryConverter> targetList) throws InvalidNestLevelException {
		// Appends one new converter per Query in source order. targetList is not cleared first, so
		// existing entries stay ahead of the new ones; an empty source adds nothing.
		for (int i=0; i< sourceList.size(); i++) {
			QueryConverter queryConverter = new QueryConverter();
			dataToConverter(sourceList.get(i), queryConverter);
			targetList.add(queryConverter);
		}
	}

	public void dataListFromConverterList(List<QueryConverter> sourceList, List<Query> targetList) throws InvalidNestLevelException {
		for (int i=0; i< sourceList.size(); i++) {
			Query query = new Query();
			dataFromConverter(sourceList.get(i), query);
			targetList.add(query);
		}
	}

	public void dataArrayToConverterArray(Query[] sourceArray, QueryConverter[] targetArray) throws InvalidNestLevelException {
		// Writes targetArray[i] for each source index, so targetArray must be at least as long as
		// sourceArray. Otherwise an ArrayIndexOutOfBoundsException stops the copy part way; extra
		// slots keep their old contents.
		for (int i=0; i< sourceArray.length; i++) {
			QueryConverter queryConverter = new QueryConverter();
			dataToConverter(sourceArray[i], queryConverter);
			targetArray[i] = queryConverter;
		}
	}

	public void dataArrayFromConverterArray(QueryConverter[] sourceArray, Query[] targetArray) throws InvalidNestLevelException {
		for (int i=0; i< sourceArray.length; i++) {
			Query query = new Query();
			dataFromConverter(sourceArray[i], query);
			targetArray[i] = query;
		}
	}
	
	// -----------
	// JVar Methods
	// -----------
	
	// Converting from TAFJ
	
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Fills this converter's own members from a jVar record, reading each member at its
		// *_INDEX position. JVarUtils.getStringList receives the member's own list as its buffer,
		// and the matching setter then replaces the list with that same content.
		JVarUtils utils = new JVarUtils();
		
		setFileName(utils.getString(jv, FILENAME_INDEX));
		
		utils.getStringList(jv, FIELDS_INDEX, fields);		
        // toArray runs before setFields clears the list, so the snapshot survives the clear and
        // becomes the list's new content.
        setFields(fields.toArray(new String[0]));
		
		utils.getStringList(jv, OPERANDS_INDEX, operands);		
        setOperands(operands.toArray(new String[0]));
		
		utils.getStringList(jv, DATA_INDEX, data);		
        setData(data.toArray(new String[0]));
		
		utils.getStringList(jv, OPENBRACKET_INDEX, openBracket);		
        setOpenBracket(openBracket.toArray(new String[0]));
		
		utils.getStringList(jv, CLOSEBRACKET_INDEX, closeBracket);		
        setCloseBracket(closeBracket.toArray(new String[0]));
		
		utils.getStringList(jv, JOINS_INDEX, joins);		
        setJoins(joins.toArray(new String[0]));
		
		setSort(utils.getString(jv, SORT_INDEX));
		
		utils.getStringList(jv, OPTIONALFIELDS_INDEX, optionalFields);		
        setOptionalFields(optionalFields.toArray(new String[0]));
		
		utils.getStringList(jv, LISTSIZE_INDEX, listSize);		
        setListSize(listSize.toArray(new String[0]));
		
		utils.getStringList(jv, PRESELECTLIST_INDEX, preSelectList);		
        setPreSelectList(preSelectList.toArray(new String[0]));
		
		utils.getStringList(jv, FILETYPE_INDEX, fileType);		
        setFileType(fileType.toArray(new String[0]));
		
		setDasMode(utils.getString(jv, DASMODE_INDEX));
	} 
	 
	/**
	 * Reads a jVar record straight into the given Query instead of into this converter. The list
	 * members act only as scratch buffers, so after the call they hold the values just read. This
	 * converter's fileName, sort and dasMode stay as they were.
	 */
	public void fromJVar(Query query, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils(); 
		
		query.setFileName(utils.getString(jv, FILENAME_INDEX));
		
		// The buffer is cleared before each read so values left by an earlier call are not handed
		// on to the Query.
		fields.clear();
		utils.getStringList(jv, FIELDS_INDEX, fields);		
		query.setFields(fields.toArray(new String[0]));
		
		operands.clear();
		utils.getStringList(jv, OPERANDS_INDEX, operands);		
		query.setOperands(operands.toArray(new String[0]));
		
		data.clear();
		utils.getStringList(jv, DATA_INDEX, data);		
		query.setData(data.toArray(new String[0]));
		
		openBracket.clear();
		utils.getStringList(jv, OPENBRACKET_INDEX, openBracket);		
		query.setOpenBracket(openBracket.toArray(new String[0]));
		
		closeBracket.clear();
		utils.getStringList(jv, CLOSEBRACKET_INDEX, closeBracket);		
		query.setCloseBracket(closeBracket.toArray(new String[0]));
		
		joins.clear();
		utils.getStringList(jv, JOINS_INDEX, joins);		
		query.setJoins(joins.toArray(new String[0]));
		
		query.setSort(utils.getString(jv, SORT_INDEX));
		
		optionalFields.clear();
		utils.getStringList(jv, OPTIONALFIELDS_INDEX, optionalFields);		
		query.setOptionalFields(optionalFields.toArray(new String[0]));
		
		listSize.clear();
		utils.getStringList(jv, LISTSIZE_INDEX, listSize);		
		query.setListSize(listSize.toArray(new String[0]));
		
		preSelectList.clear();
		utils.getStringList(jv, PRESELECTLIST_INDEX, preSelectList);		
		query.setPreSelectList(preSelectList.toArray(new String[0]));
		
		fileType.clear();
		utils.getStringList(jv, FILETYPE_INDEX, fileType);		
		query.setFileType(fileType.toArray(new String[0]));
		
		query.setDasMode(utils.getString(jv, DASMODE_INDEX));
	} 
	
	/**
	 * Works like the two-argument form, but every member is addressed one level down, at position
	 * *_INDEX inside field fieldNum. For example, with fieldNum 4 the fields list is read from
	 * field 4, position FIELDS_INDEX 2.
	 */
	public void fromJVar(Query query, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		
		query.setFileName(utils.getString(jv, fieldNum, FILENAME_INDEX));
		
		fields.clear();
		utils.getStringList(jv, fieldNum, FIELDS_INDEX, fields);		
        query.setFields(fields.toArray(new String[0]));
		
		operands.clear();
		utils.getStringList(jv, fieldNum, OPERANDS_INDEX, operands);		
        query.setOperands(operands.toArray(new String[0]));
		
		data.clear();
		utils.getStringList(jv, fieldNum, DATA_INDEX, data);		
        query.setData(data.toArray(new String[0]));
		
		openBracket.clear();
		utils.getStringList(jv, fieldNum, OPENBRACKET_INDEX, openBracket);		
        query.setOpenBracket(openBracket.toArray(new String[0]));
		
		closeBracket.clear();
		utils.getStringList(jv, fieldNum, CLOSEBRACKET_INDEX, closeBracket);		
        query.setCloseBracket(closeBracket.toArray(new String[0]));
		
		joins.clear();
		utils.getStringList(jv, fieldNum, JOINS_INDEX, joins);		
        query.setJoins(joins.toArray(new String[0]));
		
		query.setSort(utils.getString(jv, fieldNum, SORT_INDEX));
		
		optionalFields.clear();
		utils.getStringList(jv, fieldNum, OPTIONALFIELDS_INDEX, optionalFields);		
        query.setOptionalFields(optionalFields.toArray(new String[0]));
		
		listSize.clear();
		utils.getStringList(jv, fieldNum, LISTSIZE_INDEX, listSize);		
        query.setListSize(listSize.toArray(new String[0]));
		
		preSelectList.clear();
		utils.getStringList(jv, fieldNum, PRESELECTLIST_INDEX, preSelectList);		
        query.setPreSelectList(preSelectList.toArray(new String[0]));
		
		fileType.clear();
		utils.getStringList(jv, fieldNum, FILETYPE_INDEX, fileType);		
        query.setFileType(fileType.toArray(new String[0]));
		
		query.setDasMode(utils.getString(jv, fieldNum, DASMODE_INDEX));
	}
	
	public void fromJVar(Query query, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		
		// Only the file name is read at this depth. illegalNestLevel then throws, so the method
		// never returns normally and the Query comes back with just its file name changed.
		query.setFileName(utils.getString(jv, fieldNum, mvNum, FILENAME_INDEX));
		
		illegalNestLevel("fields of type List<String> can not be converted from single sub-value");
	}
 
	public void fromJVar(List<Query> queryList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<QueryConverter> queryConverterList = new ArrayList<QueryConverter>();
		// The helper fills a temporary converter list from the record, given an empty
		// QueryConverter as the element instance. Each converter is then copied into a new Query
		// and appended to queryList, which is not cleared first.
		utils.getJVarObjectList(jv, queryConverterList, new QueryConverter());
		dataListFromConverterList(queryConverterList, queryList);
	} 
	
	public void fromJVar(List<Query> queryList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<QueryConverter> queryConverterList = new ArrayList<QueryConverter>();
		// Same as the whole-record form, with the elements taken from beneath field fieldNum.
		utils.getJVarObjectList(jv, fieldNum, queryConverterList, new QueryConverter());
		dataListFromConverterList(queryConverterList, queryList);
	}
	
	public void fromJVar(Query[] queryArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The temporary array is sized from the attribute count of the record before the helper
		// fills it. queryArray must be at least that long, since dataArrayFromConverterArray
		// writes one slot per converter.
		QueryConverter[] queryConverterArray = new QueryConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, queryConverterArray, new QueryConverter());
		dataArrayFromConverterArray(queryConverterArray, queryArray);
	}
	
	public void fromJVar(Query[] queryArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Sized from the value count of field fieldNum, with the same length requirement on
		// queryArray as the whole-record form.
		QueryConverter[] queryConverterArray = new QueryConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, queryConverterArray, new QueryConverter());
		dataArrayFromConverterArray(queryConverterArray, queryArray);
	}

	
	// Converting to TAFJ
	
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Writes this converter's current members into a new jVar from jVarFactory, one per
		// *_INDEX position. List members are passed as the list objects themselves, and scalars as
		// stored, including null.
		jVar jv = jVarFactory.get();
		
		utils.setValue(jv, FILENAME_INDEX, fileName);
		
		utils.setValue(jv, FIELDS_INDEX, fields);		
		
		utils.setValue(jv, OPERANDS_INDEX, operands);		
		
		utils.setValue(jv, DATA_INDEX, data);		
		
		utils.setValue(jv, OPENBRACKET_INDEX, openBracket);		
		
		utils.setValue(jv, CLOSEBRACKET_INDEX, closeBracket);		
		
		utils.setValue(jv, JOINS_INDEX, joins);		
		
		utils.setValue(jv, SORT_INDEX, sort);
		
		utils.setValue(jv, OPTIONALFIELDS_INDEX, optionalFields);		
		
		utils.setValue(jv, LISTSIZE_INDEX, listSize);		
		
		utils.setValue(jv, PRESELECTLIST_INDEX, preSelectList);		
		
		utils.setValue(jv, FILETYPE_INDEX, fileType);		
		
		utils.setValue(jv, DASMODE_INDEX, dasMode);
		
		return jv;
	}
		
	public jVar toJVar(Query query) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get(); 
		
		// Builds the record from the Query's getters rather than from this converter's members;
		// this converter's state is neither read nor changed.
		utils.setValue(jv, FILENAME_INDEX, query.getFileName());
		
		// Arrays.asList wraps the array returned by the getter without copying it, and throws
		// NullPointerException if that getter returns null.
		utils.setValue(jv, FIELDS_INDEX, Arrays.asList(query.getFields()));		
				
		utils.setValue(jv, OPERANDS_INDEX, Arrays.asList(query.getOperands()));		
				
		utils.setValue(jv, DATA_INDEX, Arrays.asList(query.getData()));		
				
		utils.setValue(jv, OPENBRACKET_INDEX, Arrays.asList(query.getOpenBracket()));		
				
		utils.setValue(jv, CLOSEBRACKET_INDEX, Arrays.asList(query.getCloseBracket()));		
				
		utils.setValue(jv, JOINS_INDEX, Arrays.asList(query.getJoins()));		
				
		utils.setValue(jv, SORT_INDEX, query.getSort());
		
		utils.setValue(jv, OPTIONALFIELDS_INDEX, Arrays.asList(query.getOptionalFields()));		
				
		utils.setValue(jv, LISTSIZE_INDEX, Arrays.asList(query.getListSize()));		
				
		utils.setValue(jv, PRESELECTLIST_INDEX, Arrays.asList(query.getPreSelectList()));		
				
		utils.setValue(jv, FILETYPE_INDEX, Arrays.asList(query.getFileType()));		
				
		utils.setValue(jv, DASMODE_INDEX, query.getDasMode());
		
		return jv;
	}
	
	public jVar toJVar(List<Query> queryList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		// Each query becomes a converter stored as the whole value at position i+1, so positions
		// are 1-based: three queries land at positions 1, 2 and 3. An empty list returns the new
		// jVar without any value set.
		for (int i=0; i< queryList.size(); i++) {
			QueryConverter queryConverter = new QueryConverter();
			dataToConverter(queryList.get(i), queryConverter);
			utils.setValue(jv, i+1, queryConverter);
		}
		
		return jv;
	}
	
	public jVar toJVar(Query[] queryArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		
		// Array counterpart of the list form, with the same 1-based placement of each converted
		// query.
		for (int i=0; i< queryArray.length; i++) {
			QueryConverter queryConverter = new QueryConverter();
			dataToConverter(queryArray[i], queryConverter);
			utils.setValue(jv, i+1, queryConverter);
		}
		
		return jv;
	}
	
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// Factory for the JVarObject interface. A null record gives an empty converter; any other
		// record gives a converter filled by fromJVar through the jVar constructor.
		if (jv == null) {
			return new QueryConverter();
		} else {
			return new QueryConverter(jv);
		}
	}

	// ----------------
	// JVarClient Methods
	// ----------------
	
	// Converting from TAFJClient
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Mirrors fromJVar(jVar) for jVarClient records, reading each member through
		// JVarClientUtils.getInstance() instead of a local utility object. The positions and the
		// snapshot-then-set order are the same.
		setFileName(JVarClientUtils.getInstance().getString(jv, FILENAME_INDEX));
		
		JVarClientUtils.getInstance().getStringList(jv, FIELDS_INDEX, fields);		
        setFields(fields.toArray(new String[0]));
        
		JVarClientUtils.getInstance().getStringList(jv, OPERANDS_INDEX, operands);		
        setOperands(operands.toArray(new String[0]));
        
		JVarClientUtils.getInstance().getStringList(jv, DATA_INDEX, data);		
        setData(data.toArray(new String[0]));
        
		JVarClientUtils.getInstance().getStringList(jv, OPENBRACKET_INDEX, openBracket);		
        setOpenBracket(openBracket.toArray(new String[0]));
        
		JVarClientUtils.getInstance().getStringList(jv, CLOSEBRACKET_INDEX, closeBracket);		
        setCloseBracket(closeBracket.toArray(new String[0]));
        
		JVarClientUtils.getInstance().getStringList(jv, JOINS_INDEX, joins);		
        setJoins(joins.toArray(new String[0]));
		
		setSort(JVarClientUtils.getInstance().getString(jv, SORT_INDEX));
		
		JVarClientUtils.getInstance().getStringList(jv, OPTIONALFIELDS_INDEX, optionalFields);		
        setOptionalFields(optionalFields.toArray(new String[0]));
        
		JVarClientUtils.getInstance().getStringList(jv, LISTSIZE_INDEX, listSize);		
        setListSize(listSize.toArray(new String[0]));
        
		JVarClientUtils.getInstance().getStringList(jv, PRESELECTLIST_INDEX, preSelectList);		
        setPreSelectList(preSelectList.toArray(new String[0]));
        
		JVarClientUtils.getInstance().getStringList(jv, FILETYPE_INDEX, fileType);		
        setFileType(fileType.toArray(new String[0]));
        
		setDasMode(JVarClientUtils.getInstance().getString(jv, DASMODE_INDEX));
	} 
	
	/**
	 * Reads straight into the Query, borrowing this converter's lists as cleared scratch buffers
	 * as the jVar form does; this converter's scalars are left alone.
	 */
	public void fromJVarClient(Query query, jVarClient jv) throws InvalidNestLevelException {
		query.setFileName(JVarClientUtils.getInstance().getString(jv, FILENAME_INDEX));
		
		fields.clear();
		JVarClientUtils.getInstance().getStringList(jv, FIELDS_INDEX, fields);		
		query.setFields(fields.toArray(new String[0]));
		
		operands.clear();
		JVarClientUtils.getInstance().getStringList(jv, OPERANDS_INDEX, operands);		
		query.setOperands(operands.toArray(new String[0]));
		
		data.clear();
		JVarClientUtils.getInstance().getStringList(jv, DATA_INDEX, data);		
		query.setData(data.toArray(new String[0]));
		
		openBracket.clear();
		JVarClientUtils.getInstance().getStringList(jv, OPENBRACKET_INDEX, openBracket);		
		query.setOpenBracket(openBracket.toArray(new String[0]));
		
		closeBracket.clear();
		JVarClientUtils.getInstance().getStringList(jv, CLOSEBRACKET_INDEX, closeBracket);		
		query.setCloseBracket(closeBracket.toArray(new String[0]));
		
		joins.clear();
		JVarClientUtils.getInstance().getStringList(jv, JOINS_INDEX, joins);		
		query.setJoins(joins.toArray(new String[0]));
		
		query.setSort(JVarClientUtils.getInstance().getString(jv, SORT_INDEX));
		
		optionalFields.clear();
		JVarClientUtils.getInstance().getStringList(jv, OPTIONALFIELDS_INDEX, optionalFields);		
		query.setOptionalFields(optionalFields.toArray(new String[0]));
		
		listSize.clear();
		JVarClientUtils.getInstance().getStringList(jv, LISTSIZE_INDEX, listSize);		
		query.setListSize(listSize.toArray(new String[0]));
		
		preSelectList.clear();
		JVarClientUtils.getInstance().getStringList(jv, PRESELECTLIST_INDEX, preSelectList);		
		query.setPreSelectList(preSelectList.toArray(new String[0]));
		
		fileType.clear();
		JVarClientUtils.getInstance().getStringList(jv, FILETYPE_INDEX, fileType);		
		query.setFileType(fileType.toArray(new String[0]));
		
		query.setDasMode(JVarClientUtils.getInstance().getString(jv, DASMODE_INDEX));
	} 
	
	/**
	 * Addresses each member at position *_INDEX inside field fieldNum of the client record,
	 * reusing this converter's lists as cleared buffers.
	 */
	public void fromJVarClient(Query query, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		query.setFileName(JVarClientUtils.getInstance().getString(jv, fieldNum, FILENAME_INDEX));
		
		fields.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, FIELDS_INDEX, fields);		
        query.setFields(fields.toArray(new String[0]));
        
		operands.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, OPERANDS_INDEX, operands);		
        query.setOperands(operands.toArray(new String[0]));
        
		data.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, DATA_INDEX, data);		
        query.setData(data.toArray(new String[0]));
        
		openBracket.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, OPENBRACKET_INDEX, openBracket);		
        query.setOpenBracket(openBracket.toArray(new String[0]));
        
		closeBracket.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, CLOSEBRACKET_INDEX, closeBracket);		
        query.setCloseBracket(closeBracket.toArray(new String[0]));
        
		joins.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, JOINS_INDEX, joins);		
        query.setJoins(joins.toArray(new String[0]));
		
		query.setSort(JVarClientUtils.getInstance().getString(jv, fieldNum, SORT_INDEX));
		
		optionalFields.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, OPTIONALFIELDS_INDEX, optionalFields);		
        query.setOptionalFields(optionalFields.toArray(new String[0]));
        
		listSize.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, LISTSIZE_INDEX, listSize);		
        query.setListSize(listSize.toArray(new String[0]));
        
		preSelectList.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, PRESELECTLIST_INDEX, preSelectList);		
        query.setPreSelectList(preSelectList.toArray(new String[0]));
        
		fileType.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, FILETYPE_INDEX, fileType);		
        query.setFileType(fileType.toArray(new String[0]));
        
		query.setDasMode(JVarClientUtils.getInstance().getString(jv, fieldNum, DASMODE_INDEX));
	}
	
	public void fromJVarClient(Query query, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		// Reads only the file name at this depth and then throws through illegalNestLevel, so the
		// Query keeps just that one change.
		query.setFileName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FILENAME_INDEX));
		
		illegalNestLevel("fields of type List<String> can not be converted from single sub-value");
	}

	public void fromJVarClient(List<Query> queryList, jVarClient jv) throws InvalidNestLevelException {
		List<QueryConverter> queryConverterList = new ArrayList<QueryConverter>();
		// Builds converters from the whole client record, then appends one new Query per converter
		// to queryList in the same order.
		JVarClientUtils.getInstance().getJVarObjectList(jv, queryConverterList, new QueryConverter());
		dataListFromConverterList(queryConverterList, queryList);
	} 
	
	public void fromJVarClient(List<Query> queryList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<QueryConverter> queryConverterList = new ArrayList<QueryConverter>();
		// Same as the whole-record form, taking the elements from beneath field fieldNum of the
		// client record.
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, queryConverterList, new QueryConverter());
		dataListFromConverterList(queryConverterList, queryList);
	}
	
	public void fromJVarClient(Query[] queryArray, jVarClient jv) throws InvalidNestLevelException {
		// The array length comes from the attribute count of the client record; queryArray needs
		// at least that many slots.
		QueryConverter[] queryConverterArray = new QueryConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, queryConverterArray, new QueryConverter());
		dataArrayFromConverterArray(queryConverterArray, queryArray);
	}
	
	public void fromJVarClient(Query[] queryArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// Sized from the value count of field fieldNum; the same slot requirement on queryArray
		// applies.
		QueryConverter[] queryConverterArray = new QueryConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, queryConverterArray, new QueryConverter());
		dataArrayFromConverterArray(queryConverterArray, queryArray);
	}

	
	// Converting to TAFJClient
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Writes this converter's members into a new jVarClient from jVarClientFactory at the
		// shared positions, as the mirror of toJVar().
		jVarClient jv = jVarClientFactory.get();
		
		JVarClientUtils.getInstance().setValue(jv, FILENAME_INDEX, fileName);
		
		JVarClientUtils.getInstance().setValue(jv, FIELDS_INDEX, fields);		
		
		JVarClientUtils.getInstance().setValue(jv, OPERANDS_INDEX, operands);		
		
		JVarClientUtils.getInstance().setValue(jv, DATA_INDEX, data);		
		
		JVarClientUtils.getInstance().setValue(jv, OPENBRACKET_INDEX, openBracket);		
		
		JVarClientUtils.getInstance().setValue(jv, CLOSEBRACKET_INDEX, closeBracket);		
		
		JVarClientUtils.getInstance().setValue(jv, JOINS_INDEX, joins);		
		
		JVarClientUtils.getInstance().setValue(jv, SORT_INDEX, sort);
		
		JVarClientUtils.getInstance().setValue(jv, OPTIONALFIELDS_INDEX, optionalFields);		
		
		JVarClientUtils.getInstance().setValue(jv, LISTSIZE_INDEX, listSize);
		
		JVarClientUtils.getInstance().setValue(jv, PRESELECTLIST_INDEX, preSelectList);		
		
		JVarClientUtils.getInstance().setValue(jv, FILETYPE_INDEX, fileType);		
		
		JVarClientUtils.getInstance().setValue(jv, DASMODE_INDEX, dasMode);
		
		return jv;
	}

	public jVarClient toJVarClient(Query query) throws InvalidNestLevelException {
		// Like toJVar(Query): values come from the Query's getters, list arrays are wrapped by
		// Arrays.asList, and this converter's state is not used.
		jVarClient jv = jVarClientFactory.get();
		
		JVarClientUtils.getInstance().setValue(jv, FILENAME_INDEX, query.getFileName());
		
		JVarClientUtils.getInstance().setValue(jv, FIELDS_INDEX, Arrays.asList(query.getFields()));		
		
		JVarClientUtils.getInstance().setValue(jv, OPERANDS_INDEX, Arrays.asList(query.getOperands()));		
		
		JVarClientUtils.getInstance().setValue(jv, DATA_INDEX, Arrays.asList(query.getData()));		
		
		JVarClientUtils.getInstance().setValue(jv, OPENBRACKET_INDEX, Arrays.asList(query.getOpenBracket()));		
		
		JVarClientUtils.getInstance().setValue(jv, CLOSEBRACKET_INDEX, Arrays.asList(query.getCloseBracket()));		
		
		JVarClientUtils.getInstance().setValue(jv, JOINS_INDEX, Arrays.asList(query.getJoins()));		
		
		JVarClientUtils.getInstance().setValue(jv, SORT_INDEX, query.getSort());
		
		JVarClientUtils.getInstance().setValue(jv, OPTIONALFIELDS_INDEX, Arrays.asList(query.getOptionalFields()));		
		
		JVarClientUtils.getInstance().setValue(jv, LISTSIZE_INDEX, Arrays.asList(query.getListSize()));		
		
		JVarClientUtils.getInstance().setValue(jv, PRESELECTLIST_INDEX, Arrays.asList(query.getPreSelectList()));		
		
		JVarClientUtils.getInstance().setValue(jv, FILETYPE_INDEX, Arrays.asList(query.getFileType()));		
		
		JVarClientUtils.getInstance().setValue(jv, DASMODE_INDEX, query.getDasMode());
		
		return jv;
	}

	public jVarClient toJVarClient(List<Query> queryList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		// Query i is stored as a converter at position i+1, so the first query sits at position 1
		// and an empty list leaves the new record unset.
		for (int i=0; i< queryList.size(); i++) {
			QueryConverter queryConverter = new QueryConverter();
			dataToConverter(queryList.get(i), queryConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, queryConverter);
		}
		
		return jv;
	}
	
	public jVarClient toJVarClient(Query[] queryArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		
		for (int i=0; i< queryArray.length; i++) {
			QueryConverter queryConverter = new QueryConverter();
			dataToConverter(queryArray[i], queryConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, queryConverter);
		}
		
		return jv;
	}
	
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// JVarClientObject factory. It returns an empty converter for null, otherwise one filled
		// by fromJVarClient.
		if (jv == null) {
			return new QueryConverter();
		} else {
			return new QueryConverter(jv);
		}
	}

 
	
	// -----------
	// JDyn Methods
	// -----------
	
	// Converting from JDyn
	
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// JDynArray counterpart of fromJVar(jVar), filling this converter's members from the
		// dynamic array by position through JDynUtils.getInstance().
		setFileName(JDynUtils.getInstance().getString(jd, FILENAME_INDEX));
		
		JDynUtils.getInstance().getStringList(jd, FIELDS_INDEX, fields);		
        setFields(fields.toArray(new String[0]));
        
		JDynUtils.getInstance().getStringList(jd, OPERANDS_INDEX, operands);		
        setOperands(operands.toArray(new String[0]));
        
		JDynUtils.getInstance().getStringList(jd, DATA_INDEX, data);		
        setData(data.toArray(new String[0]));
        
		JDynUtils.getInstance().getStringList(jd, OPENBRACKET_INDEX, openBracket);		
        setOpenBracket(openBracket.toArray(new String[0]));
        
		JDynUtils.getInstance().getStringList(jd, CLOSEBRACKET_INDEX, closeBracket);		
        setCloseBracket(closeBracket.toArray(new String[0]));
        
		JDynUtils.getInstance().getStringList(jd, JOINS_INDEX, joins);		
        setJoins(joins.toArray(new String[0]));
		
		setSort(JDynUtils.getInstance().getString(jd, SORT_INDEX));
		
		JDynUtils.getInstance().getStringList(jd, OPTIONALFIELDS_INDEX, optionalFields);		
        setOptionalFields(optionalFields.toArray(new String[0]));
        
		JDynUtils.getInstance().getStringList(jd, LISTSIZE_INDEX, listSize);		
        setListSize(listSize.toArray(new String[0]));
        
		JDynUtils.getInstance().getStringList(jd, PRESELECTLIST_INDEX, preSelectList);		
        setPreSelectList(preSelectList.toArray(new String[0]));
        
		JDynUtils.getInstance().getStringList(jd, FILETYPE_INDEX, fileType);		
        setFileType(fileType.toArray(new String[0]));
        
		setDasMode(JDynUtils.getInstance().getString(jd, DASMODE_INDEX));
	} 
	
	/**
	 * Reads into the Query using this converter's cleared lists as buffers; this converter's
	 * scalars are not touched.
	 */
	public void fromJDyn(Query query, JDynArray jd) throws InvalidNestLevelException {
		query.setFileName(JDynUtils.getInstance().getString(jd, FILENAME_INDEX));
		
		fields.clear();
		JDynUtils.getInstance().getStringList(jd, FIELDS_INDEX, fields);		
		query.setFields(fields.toArray(new String[0]));
		
		operands.clear();
		JDynUtils.getInstance().getStringList(jd, OPERANDS_INDEX, operands);		
		query.setOperands(operands.toArray(new String[0]));
		
		data.clear();
		JDynUtils.getInstance().getStringList(jd, DATA_INDEX, data);		
		query.setData(data.toArray(new String[0]));
		
		openBracket.clear();
		JDynUtils.getInstance().getStringList(jd, OPENBRACKET_INDEX, openBracket);		
		query.setOpenBracket(openBracket.toArray(new String[0]));
		
		closeBracket.clear();
		JDynUtils.getInstance().getStringList(jd, CLOSEBRACKET_INDEX, closeBracket);		
		query.setCloseBracket(closeBracket.toArray(new String[0]));
		
		joins.clear();
		JDynUtils.getInstance().getStringList(jd, JOINS_INDEX, joins);		
		query.setJoins(joins.toArray(new String[0]));
		
		query.setSort(JDynUtils.getInstance().getString(jd, SORT_INDEX));
		
		optionalFields.clear();
		JDynUtils.getInstance().getStringList(jd, OPTIONALFIELDS_INDEX, optionalFields);		
		query.setOptionalFields(optionalFields.toArray(new String[0]));
		
		listSize.clear();
		JDynUtils.getInstance().getStringList(jd, LISTSIZE_INDEX, listSize);		
		query.setListSize(listSize.toArray(new String[0]));
		
		preSelectList.clear();
		JDynUtils.getInstance().getStringList(jd, PRESELECTLIST_INDEX, preSelectList);		
		query.setPreSelectList(preSelectList.toArray(new String[0]));
		
		fileType.clear();
		JDynUtils.getInstance().getStringList(jd, FILETYPE_INDEX, fileType);		
		query.setFileType(fileType.toArray(new String[0]));
		
		query.setDasMode(JDynUtils.getInstance().getString(jd, DASMODE_INDEX));
	} 
	
	/**
	 * Every member is taken from inside field fieldNum, at position *_INDEX beneath it, with the
	 * same clear-then-read buffer handling.
	 */
	public void fromJDyn(Query query, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		query.setFileName(JDynUtils.getInstance().getString(jd, fieldNum, FILENAME_INDEX));
		
		fields.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, FIELDS_INDEX, fields);		
        query.setFields(fields.toArray(new String[0]));
        
		operands.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, OPERANDS_INDEX, operands);		
        query.setOperands(operands.toArray(new String[0]));
        
		data.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, DATA_INDEX, data);		
        query.setData(data.toArray(new String[0]));
        
		openBracket.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, OPENBRACKET_INDEX, openBracket);		
        query.setOpenBracket(openBracket.toArray(new String[0]));
        
		closeBracket.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, CLOSEBRACKET_INDEX, closeBracket);		
        query.setCloseBracket(closeBracket.toArray(new String[0]));
        
		joins.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, JOINS_INDEX, joins);		
        query.setJoins(joins.toArray(new String[0]));
		
		query.setSort(JDynUtils.getInstance().getString(jd, fieldNum, SORT_INDEX));
		
		optionalFields.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, OPTIONALFIELDS_INDEX, optionalFields);		
        query.setOptionalFields(optionalFields.toArray(new String[0]));
        
		listSize.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, LISTSIZE_INDEX, listSize);		
        query.setListSize(listSize.toArray(new String[0]));
        
		preSelectList.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, PRESELECTLIST_INDEX, preSelectList);		
        query.setPreSelectList(preSelectList.toArray(new String[0]));
        
		fileType.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, FILETYPE_INDEX, fileType);		
        query.setFileType(fileType.toArray(new String[0]));
        
		query.setDasMode(JDynUtils.getInstance().getString(jd, fieldNum, DASMODE_INDEX));
	}
	
	public void fromJDyn(Query query, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Sets the file name from position FILENAME_INDEX under field fieldNum, value valueNum,
		// then throws, so no other member of the Query is read.
		query.setFileName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FILENAME_INDEX));
		
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public void fromJDyn(List<Query> queryList, JDynArray jd) throws InvalidNestLevelException {
		List<QueryConverter> queryConverterList = new ArrayList<QueryConverter>();
		// Converters are built from the whole array, then copied into new Query objects appended
		// to queryList.
		JDynUtils.getInstance().getJDynObjectList(jd, queryConverterList, new QueryConverter());
		dataListFromConverterList(queryConverterList, queryList);
	} 
	
	public void fromJDyn(List<Query> queryList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<QueryConverter> queryConverterList = new ArrayList<QueryConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, queryConverterList, new QueryConverter());
		dataListFromConverterList(queryConverterList, queryList);
	}
	
	public void fromJDyn(List<Query> queryList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<QueryConverter> queryConverterList = new ArrayList<QueryConverter>();
		// Unlike the single-Query form at this depth, this overload raises no nesting error of its
		// own. It passes fieldNum and valueNum to getJDynObjectList and copies whatever converters
		// come back.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, queryConverterList, new QueryConverter());
		dataListFromConverterList(queryConverterList, queryList);
	}
	
	public void fromJDyn(Query[] queryArray, JDynArray jd) throws InvalidNestLevelException {
		// The array is sized from jd.getNumberOfAttributes(); queryArray must have at least that
		// many slots.
		QueryConverter[] queryConverterArray = new QueryConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, queryConverterArray, new QueryConverter());
		dataArrayFromConverterArray(queryConverterArray, queryArray);
	}
	
	public void fromJDyn(Query[] queryArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Sized from the number of values in field fieldNum, with the same slot requirement on
		// queryArray.
		QueryConverter[] queryConverterArray = new QueryConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, queryConverterArray, new QueryConverter());
		dataArrayFromConverterArray(queryConverterArray, queryArray);
	}
	
	public void fromJDyn(Query[] queryArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Loops once per sub-value of field fieldNum, value valueNum, calling the four-argument
		// fromJDyn, which throws after reading the file name. With zero sub-values the loop never
		// runs and queryArray is left as it was. With one or more, the first call throws before
		// any slot is written.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			Query query = new Query();
			this.fromJDyn(query, jd, fieldNum, valueNum);
			queryArray[i - 1] = query;
		}
	}

	// Converting to JDyn
	
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Writes this converter's members into a new JDynArray by position. Scalars are stored as
		// held, whereas toJDyn(Query) first passes them through getStringValue.
		JDynArray jd = new JDynArray();
		
		JDynUtils.getInstance().setValue(jd, FILENAME_INDEX, fileName);
		
		JDynUtils.getInstance().setValue(jd, FIELDS_INDEX, fields);		
		
		JDynUtils.getInstance().setValue(jd, OPERANDS_INDEX, operands);		
		
		JDynUtils.getInstance().setValue(jd, DATA_INDEX, data);		
		
		JDynUtils.getInstance().setValue(jd, OPENBRACKET_INDEX, openBracket);		
		
		JDynUtils.getInstance().setValue(jd, CLOSEBRACKET_INDEX, closeBracket);		
		
		JDynUtils.getInstance().setValue(jd, JOINS_INDEX, joins);		
		
		JDynUtils.getInstance().setValue(jd, SORT_INDEX, sort);
		
		JDynUtils.getInstance().setValue(jd, OPTIONALFIELDS_INDEX, optionalFields);		
		
		JDynUtils.getInstance().setValue(jd, LISTSIZE_INDEX, listSize);
		
		JDynUtils.getInstance().setValue(jd, PRESELECTLIST_INDEX, preSelectList);		
		
		JDynUtils.getInstance().setValue(jd, FILETYPE_INDEX, fileType);		
		
		JDynUtils.getInstance().setValue(jd, DASMODE_INDEX, dasMode);
		
		return jd;
	}

	public JDynArray toJDyn(Query query) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		
		// Scalar values pass through JDynUtils.getStringValue before being stored, while list
		// members go in as Arrays.asList views of the Query's arrays.
		JDynUtils.getInstance().setValue(jd, FILENAME_INDEX, JDynUtils.getInstance().getStringValue(query.getFileName()));
		
		JDynUtils.getInstance().setValue(jd, FIELDS_INDEX, Arrays.asList(query.getFields()));		
		
		JDynUtils.getInstance().setValue(jd, OPERANDS_INDEX, Arrays.asList(query.getOperands()));		
		
		JDynUtils.getInstance().setValue(jd, DATA_INDEX, Arrays.asList(query.getData()));		
		
		JDynUtils.getInstance().setValue(jd, OPENBRACKET_INDEX, Arrays.asList(query.getOpenBracket()));		
		
		JDynUtils.getInstance().setValue(jd, CLOSEBRACKET_INDEX, Arrays.asList(query.getCloseBracket()));		
		
		JDynUtils.getInstance().setValue(jd, JOINS_INDEX, Arrays.asList(query.getJoins()));		
		
		JDynUtils.getInstance().setValue(jd, SORT_INDEX, JDynUtils.getInstance().getStringValue(query.getSort()));
		
		JDynUtils.getInstance().setValue(jd, OPTIONALFIELDS_INDEX, Arrays.asList(query.getOptionalFields()));		
		
		JDynUtils.getInstance().setValue(jd, LISTSIZE_INDEX, Arrays.asList(query.getListSize()));		
		
		JDynUtils.getInstance().setValue(jd, PRESELECTLIST_INDEX, Arrays.asList(query.getPreSelectList()));		
		
		JDynUtils.getInstance().setValue(jd, FILETYPE_INDEX, Arrays.asList(query.getFileType()));		
		
		JDynUtils.getInstance().setValue(jd, DASMODE_INDEX, JDynUtils.getInstance().getStringValue(query.getDasMode()));
		
		return jd;
	}
	
	public void toJDyn(Query query, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Writes the Query beneath field fieldNum of an existing array, each member at position
		// *_INDEX under that field. toJDyn(Query[]) calls this once per element with fieldNum set
		// to i+1.
		JDynUtils.getInstance().setValue(jd, fieldNum, FILENAME_INDEX, JDynUtils.getInstance().getStringValue(query.getFileName()));
		
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDS_INDEX, Arrays.asList(query.getFields()));		
		
		JDynUtils.getInstance().setValue(jd, fieldNum, OPERANDS_INDEX, Arrays.asList(query.getOperands()));		
		
		JDynUtils.getInstance().setValue(jd, fieldNum, DATA_INDEX, Arrays.asList(query.getData()));		
		
		JDynUtils.getInstance().setValue(jd, fieldNum, OPENBRACKET_INDEX, Arrays.asList(query.getOpenBracket()));		
		
		JDynUtils.getInstance().setValue(jd, fieldNum, CLOSEBRACKET_INDEX, Arrays.asList(query.getCloseBracket()));		
		
		JDynUtils.getInstance().setValue(jd, fieldNum, JOINS_INDEX, Arrays.asList(query.getJoins()));		
		
		JDynUtils.getInstance().setValue(jd, fieldNum, SORT_INDEX, JDynUtils.getInstance().getStringValue(query.getSort()));
		
		JDynUtils.getInstance().setValue(jd, fieldNum, OPTIONALFIELDS_INDEX, Arrays.asList(query.getOptionalFields()));		
		
		JDynUtils.getInstance().setValue(jd, fieldNum, LISTSIZE_INDEX, Arrays.asList(query.getListSize()));		
		
		JDynUtils.getInstance().setValue(jd, fieldNum, PRESELECTLIST_INDEX, Arrays.asList(query.getPreSelectList()));		
		
		JDynUtils.getInstance().setValue(jd, fieldNum, FILETYPE_INDEX, Arrays.asList(query.getFileType()));		
		
		JDynUtils.getInstance().setValue(jd, fieldNum, DASMODE_INDEX, JDynUtils.getInstance().getStringValue(query.getDasMode()));
	}
	
	public void toJDyn(Query query, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Stores only the file name at this depth and then throws, so jd is left holding that one
		// value under fieldNum and valueNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FILENAME_INDEX, JDynUtils.getInstance().getStringValue(query.getFileName()));
				
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public JDynArray toJDyn(List<Query> queryList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		
		List<QueryConverter> queryConverterList = new ArrayList<QueryConverter>();
		// Each Query first becomes a converter, then setJDynObjectList writes the converter list
		// into the new array.
		dataListToConverterList(queryList, queryConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, queryConverterList);
		
		return jd;
	}

	public void toJDyn(List<Query> queryList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<QueryConverter> queryConverterList = new ArrayList<QueryConverter>();
		dataListToConverterList(queryList, queryConverterList);
		// Same conversion as the whole-array form, writing the converter list beneath field
		// fieldNum of the caller's array.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, queryConverterList);
	}
	
	public void toJDyn(List<Query> queryList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Any non-empty list throws, since objects cannot be nested this deep; an empty list is
		// not an error.
		if (queryList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// In the empty case an empty string is inserted at field fieldNum, value valueNum,
			// sub-value 1.
			jd.insert("", fieldNum, valueNum, 1);	
		}
	}

	public JDynArray toJDyn(Query[] queryArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		
		for (int i = 0; i < queryArray.length; i++) {
			// Query i fills field i+1 of the new array, so two queries occupy fields 1 and 2, each
			// with its members at positions 1 to 13 beneath it. This path differs from
			// toJDyn(List), which goes through setJDynObjectList instead.
			this.toJDyn(queryArray[i], jd, i + 1);
		}
		
		return jd;
	}
	
	public void toJDyn(Query[] queryArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Each Query goes to value i + 1 under fieldNum, through the list form.
		this.toJDyn(Arrays.asList(queryArray), jd, fieldNum);
	}
	
	public void toJDyn(Query[] queryArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Same rule as the list form: a non-empty array throws, and an empty one inserts an empty
		// string at fieldNum, valueNum, sub-value 1.
		if (queryArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}
	
	
	// for all methods
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// Always throws and never returns. Callers in this class place it last, so nothing after
		// it would run. The jVar and jVarClient paths pass one message text, the JDynArray paths
		// another.
		throw new InvalidNestLevelException(errorMessage);
	}
	
	
	// for JDynObject
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// JDynObject factory. A null array gives an empty converter; any other array gives a
		// converter filled by fromJDyn through the JDynArray constructor.
		if (jd == null) {
			return new QueryConverter();
		} else {
			return new QueryConverter(jd);
		}
	}
}
