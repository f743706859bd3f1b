/*
 * Converts Row data objects to and from three native multi-value containers (jVar, jVarClient and
 * JDynArray) through a RowConverter that holds an etag string and a list of string values. A
 * single-row conversion reads or writes the etag at position 1 and the values at position 2 of the
 * container, or one level deeper under a field number. List and array reads first collect
 * RowConverter instances from the container and then copy each into a new Row. List and array
 * writes copy rows into converters and store them at 1-based positions. The instance field values
 * doubles as a scratch buffer for the Row-reading overloads, so those calls replace the
 * converter's own values. Every single-Row conversion at sub-value depth ends in
 * InvalidNestLevelException, and list or array writes at that depth accept only empty input.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.Row;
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
 * An instance is both a value holder (etag plus values) and the converter for Row objects; the
 * Row-taking methods never read or write this.etag, but the Row readers reuse this.values as a
 * buffer.
 */
public class RowConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * These are the 1-based positions inside a native record: etag at 1 and values at 2. Every
	 * read and write path uses them, so changing one changes the layout on both sides.
	 */
	final int ETAG_INDEX = 1;
	final int VALUES_INDEX = 2;
	private String etag;
	/**
	 * This list is never null after init. setValues clears and refills it, and the Row-reading
	 * overloads clear it and use it as a buffer before copying it into the row.
	 */
	private List<String> values;

	// Default constructor method
	public RowConverter() {
		// Every constructor calls init before reading, because the from* methods call toArray and
		// clear on this.values and would throw NullPointerException on a null list.
		init();
	}

	private void init() {
		// The etag starts as an empty string rather than null, so a fresh converter written with
		// toJVar, toJVarClient or toJDyn stores an empty etag.
		this.etag = "";
		this.values = new ArrayList<String>();
	}

	// Constructor based on jVar
	public RowConverter(jVar jVarInstance) throws InvalidNestLevelException {
		init();
		// The converter starts from empty state and is then filled from the record, so its
		// contents come only from jVarInstance.
		fromJVar(jVarInstance);
	}

	// Constructor based on jVarClient
	public RowConverter(jVarClient jVarClientInstance) throws InvalidNestLevelException {
		init();
		fromJVarClient(jVarClientInstance);
	}

	// Constructor based on JDynArray
	public RowConverter(JDynArray jDynArrayInstance) throws InvalidNestLevelException {
		init();
		fromJDyn(jDynArrayInstance);
	}

	// ******************************************************************
	// Getter and setter methods
	// ******************************************************************
	public String getEtag() {
		return this.etag;
	}

	public String[] getValues() {
		// Returns a new array on each call, so changes to the returned array do not reach the
		// list.
		return this.values.toArray(new String[0]);
	}

	public void setEtag(String etag) {
		this.etag = etag;
	}

	public void setValues(String[] values) {
		// Clearing first makes the list hold exactly the given elements. A null array makes
		// Collections.addAll throw NullPointerException after the list has already been emptied.
		this.values.clear();
		Collections.addAll(this.values, values);
	}

	// ******************************************************************
	// Converting (native) method for DATA object
	// ******************************************************************
	public void dataToConverter(Row row, RowConverter rowConverter) throws InvalidNestLevelException {
		// Copies both fields from row into rowConverter. The receiver's own state is not used, so
		// any instance can serve as the converter here.
		rowConverter.setEtag(row.getEtag());
		rowConverter.setValues(row.getValues());
	}

	public void dataFromConverter(RowConverter rowConverter, Row row) throws InvalidNestLevelException {
		row.setEtag(rowConverter.getEtag());
		row.setValues(rowConverter.getValues());
	}

	public void dataListToConverterList(List<Row> rowList, List<RowConverter> rowConverterList) throws InvalidNestLevelException {
		// Appends to rowConverterList without clearing it, so existing entries stay ahead of the
		// new ones, with one new converter per row in the same order.
		for (int i = 0; i < rowList.size(); i++) {
			RowConverter rowConverter = new RowConverter();
			dataToConverter(rowList.get(i), rowConverter);
			rowConverterList.add(rowConverter);
		}
	}

	public void dataListFromConverterList(List<RowConverter> rowConverterList, List<Row> rowList) throws InvalidNestLevelException {
		// Appends one new Row per converter to rowList and keeps any rows already there in front.
		for (int i = 0; i < rowConverterList.size(); i++) {
			Row row = new Row();
			dataFromConverter(rowConverterList.get(i), row);
			rowList.add(row);
		}
	}

	public void dataArrayToConverterArray(Row[] rowArray, RowConverter[] rowConverterArray) throws InvalidNestLevelException {
		// rowConverterArray must be at least rowArray.length long, or
		// ArrayIndexOutOfBoundsException is thrown; any extra slots keep their previous contents.
		for (int i = 0; i < rowArray.length; i++) {
			RowConverter rowConverter = new RowConverter();
			dataToConverter(rowArray[i], rowConverter);
			rowConverterArray[i] = rowConverter;
		}
	}

	public void dataArrayFromConverterArray(RowConverter[] rowConverterArray, Row[] rowArray) throws InvalidNestLevelException {
		// rowArray must be at least as long as rowConverterArray; slot i always receives a new Row
		// built from converter i.
		for (int i = 0; i < rowConverterArray.length; i++) {
			Row row = new Row();
			dataFromConverter(rowConverterArray[i], row);
			rowArray[i] = row;
		}
	}

	// ******************************************************************
	// Implementation (native) of JVarObject
	// ******************************************************************
	// Extracting jVar native object
	@Override
	public void fromJVar(jVar jVarInstance) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Reads the etag from position 1, lets the utils fill this.values from position 2, then
		// rebuilds the list through setValues from an array copy.
		this.setEtag(utils.getString(jVarInstance, ETAG_INDEX));
		utils.getStringList(jVarInstance, VALUES_INDEX, this.values);
		this.setValues(this.values.toArray(new String[0]));
	}

	// fromJVar methods for DATA objects
	public void fromJVar(Row row, jVar jVarInstance) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		row.setEtag(utils.getString(jVarInstance, ETAG_INDEX));
		// Clearing first keeps earlier buffer contents out of the row. Afterwards this converter's
		// values equal the row's values.
		this.values.clear();
		utils.getStringList(jVarInstance, VALUES_INDEX, this.values);
		row.setValues(this.values.toArray(new String[0]));
	}

	public void fromJVar(Row row, jVar jVarInstance, int fieldNumber) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Uses the same layout one level down: the etag and the values are read at positions 1 and
		// 2 under fieldNumber.
		row.setEtag(utils.getString(jVarInstance, fieldNumber, ETAG_INDEX));
		this.values.clear();
		utils.getStringList(jVarInstance, fieldNumber, VALUES_INDEX, this.values);
		row.setValues(this.values.toArray(new String[0]));
	}

	// Note: this is not possible to extract a List<String> from a single subValue
	public void fromJVar(Row row, jVar jVarInstance, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The etag is stored into row before the exception is thrown, so a caller that catches it
		// holds a row with the etag set and the values unchanged.
		row.setEtag(utils.getString(jVarInstance, fieldNumber, valueNumber, ETAG_INDEX));
		illegalNestLevel("values of type List<String> can not be converted from single sub-value");
	}

	public void fromJVar(List<Row> rowList, jVar jVarInstance) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<RowConverter> rowConverterList = new ArrayList<RowConverter>();
		// The utils fill the empty list with one converter per element of the record. Those
		// converters are then copied into new Row objects appended to rowList.
		utils.getJVarObjectList(jVarInstance, rowConverterList, new RowConverter());
		dataListFromConverterList(rowConverterList, rowList);
	}

	public void fromJVar(List<Row> rowList, jVar jVarInstance, int fieldNumber) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<RowConverter> rowConverterList = new ArrayList<RowConverter>();
		// Same as the whole-record list read, limited to the elements under fieldNumber.
		utils.getJVarObjectList(jVarInstance, fieldNumber, rowConverterList, new RowConverter());
		dataListFromConverterList(rowConverterList, rowList);
	}

	public void fromJVar(Row[] rowArray, jVar jVarInstance) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The array is sized from the attribute count, and rowArray must be at least that long.
		// For example, a record with 3 attributes needs rowArray.length of at least 3.
		RowConverter[] rowConverterArray = new RowConverter[utils.getNumberOfAttributes(jVarInstance)];
		utils.getJVarObjectArray(jVarInstance, rowConverterArray, new RowConverter());
		dataArrayFromConverterArray(rowConverterArray, rowArray);
	}

	public void fromJVar(Row[] rowArray, jVar jVarInstance, int fieldNumber) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Sized from the number of values under fieldNumber, so each value at that position
		// becomes one Row.
		RowConverter[] rowConverterArray = new RowConverter[utils.getNumberOfValues(jVarInstance, fieldNumber)];
		utils.getJVarObjectArray(jVarInstance, fieldNumber, rowConverterArray, new RowConverter());
		dataArrayFromConverterArray(rowConverterArray, rowArray);
	}

	// Constructing jVar native object based on current object
	@Override
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jVarInstance = jVarFactory.get();
		// The etag goes to position 1 and the whole values list to position 2 of a new record, the
		// layout the from* readers expect.
		utils.setValue(jVarInstance, ETAG_INDEX, this.etag);
		utils.setValue(jVarInstance, VALUES_INDEX, this.values);
		return jVarInstance;
	}

	// toJVar methods for DATA objects
	public jVar toJVar(Row row) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jVarInstance = jVarFactory.get();
		utils.setValue(jVarInstance, ETAG_INDEX, row.getEtag());
		// Wraps the array returned by row.getValues as a fixed-size list, so the row is written
		// without building a RowConverter.
		utils.setValue(jVarInstance, VALUES_INDEX, Arrays.asList(row.getValues()));
		return jVarInstance;
	}

	public jVar toJVar(List<Row> rowList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jVarInstance = jVarFactory.get();
		// Rows go to positions 1 to n, each stored as a converter. For example, a list of three
		// rows fills positions 1, 2 and 3, and an empty list returns an empty jVar.
		for (int rowIndex = 0; rowIndex < rowList.size(); rowIndex++) {
			RowConverter rowConverter = new RowConverter();
			dataToConverter(rowList.get(rowIndex), rowConverter);
			utils.setValue(jVarInstance, (rowIndex + 1), rowConverter);
		}
		return jVarInstance;

	}

	public jVar toJVar(Row[] rowArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jVarInstance = jVarFactory.get();
		// Same 1-based placement as the list variant: rowArray[0] goes to position 1.
		for (int rowIndex = 0; rowIndex < rowArray.length; rowIndex++) {
			RowConverter rowConverter = new RowConverter();
			dataToConverter(rowArray[rowIndex], rowConverter);
			utils.setValue(jVarInstance, (rowIndex + 1), rowConverter);
		}
		return jVarInstance;
	}

	// Returns RowConverter based on jVar
	@Override
	public JVarObject get(jVar jVarInstance) throws InvalidNestLevelException {
		// A null input yields an empty converter rather than an exception, with an empty etag and
		// no values.
		if (jVarInstance == null) {
			return new RowConverter();
		}
		return new RowConverter(jVarInstance);
	}

	// ******************************************************************
	// Implementation (native) of JVarClientObject
	// ******************************************************************
	// Extracting jVarClient native object
	@Override
	public void fromJVarClient(jVarClient jVarClientInstance) throws InvalidNestLevelException {
		// Same steps as fromJVar(jVar), done through the shared JVarClientUtils instance instead
		// of a new JVarUtils.
		this.setEtag(JVarClientUtils.getInstance().getString(jVarClientInstance, ETAG_INDEX));
		JVarClientUtils.getInstance().getStringList(jVarClientInstance, VALUES_INDEX, this.values);
		this.setValues(this.values.toArray(new String[0]));
	}

	// fromJVarClient methods for DATA objects
	public void fromJVarClient(Row row, jVarClient jVarClientInstance) throws InvalidNestLevelException {
		row.setEtag(JVarClientUtils.getInstance().getString(jVarClientInstance, ETAG_INDEX));
		// Clears the buffer so that only values read from the record reach the row. Afterwards
		// this converter's values match the row's.
		this.values.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientInstance, VALUES_INDEX, this.values);
		row.setValues(this.values.toArray(new String[0]));
	}

	public void fromJVarClient(Row row, jVarClient jVarClientInstance, int fieldNumber) throws InvalidNestLevelException {
		// The etag and the values are read at positions 1 and 2 under fieldNumber.
		row.setEtag(JVarClientUtils.getInstance().getString(jVarClientInstance, fieldNumber, ETAG_INDEX));
		this.values.clear();
		JVarClientUtils.getInstance().getStringList(jVarClientInstance, fieldNumber, VALUES_INDEX, this.values);
		row.setValues(this.values.toArray(new String[0]));
	}

	// Note: this is not possible to extract a List<String> from a single subValue
	public void fromJVarClient(Row row, jVarClient jVarClientInstance, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// The row's etag is already set when the exception leaves this method.
		row.setEtag(JVarClientUtils.getInstance().getString(jVarClientInstance, fieldNumber, valueNumber, ETAG_INDEX));
		illegalNestLevel("values of type List<String> can not be converted from single sub-value");
	}

	public void fromJVarClient(List<Row> rowList, jVarClient jVarClientInstance) throws InvalidNestLevelException {
		List<RowConverter> rowConverterList = new ArrayList<RowConverter>();
		// Collects one converter per element, then appends one Row per converter to rowList.
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientInstance, rowConverterList, new RowConverter());
		dataListFromConverterList(rowConverterList, rowList);
	}

	public void fromJVarClient(List<Row> rowList, jVarClient jVarClientInstance, int fieldNumber) throws InvalidNestLevelException {
		List<RowConverter> rowConverterList = new ArrayList<RowConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientInstance, fieldNumber, rowConverterList, new RowConverter());
		dataListFromConverterList(rowConverterList, rowList);
	}

	public void fromJVarClient(Row[] rowArray, jVarClient jVarClientInstance) throws InvalidNestLevelException {
		// rowArray must hold at least as many slots as the record has attributes.
		RowConverter[] rowConverterArray = new RowConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarClientInstance)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientInstance, rowConverterArray, new RowConverter());
		dataArrayFromConverterArray(rowConverterArray, rowArray);
	}

	public void fromJVarClient(Row[] rowArray, jVarClient jVarClientInstance, int fieldNumber) throws InvalidNestLevelException {
		// The array is sized from the number of values under fieldNumber, so each value there
		// becomes one Row.
		RowConverter[] rowConverterArray = new RowConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarClientInstance, fieldNumber)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientInstance, fieldNumber, rowConverterArray, new RowConverter());
		dataArrayFromConverterArray(rowConverterArray, rowArray);
	}

	// Constructing jVarClient native object based on current object
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jVarClientInstance = jVarClientFactory.get();
		// Writes the etag to position 1 and this.values to position 2 of a fresh jVarClient.
		JVarClientUtils.getInstance().setValue(jVarClientInstance, ETAG_INDEX, this.etag);
		JVarClientUtils.getInstance().setValue(jVarClientInstance, VALUES_INDEX, this.values);
		return jVarClientInstance;
	}

	// toJVarClient methods for DATA objects
	public jVarClient toJVarClient(Row row) throws InvalidNestLevelException {
		jVarClient jVarInstance = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVarInstance, ETAG_INDEX, row.getEtag());
		// The row is written directly from its getters, without a converter.
		JVarClientUtils.getInstance().setValue(jVarInstance, VALUES_INDEX, Arrays.asList(row.getValues()));
		return jVarInstance;
	}

	public jVarClient toJVarClient(List<Row> rowList) throws InvalidNestLevelException {
		jVarClient jVarInstance = jVarClientFactory.get();
		for (int rowIndex = 0; rowIndex < rowList.size(); rowIndex++) {
			RowConverter rowConverter = new RowConverter();
			dataToConverter(rowList.get(rowIndex), rowConverter);
			// Row i is stored as a converter at position i + 1, the same 1-based scheme as
			// toJVar(List).
			JVarClientUtils.getInstance().setValue(jVarInstance, (rowIndex + 1), rowConverter);
		}
		return jVarInstance;

	}

	public jVarClient toJVarClient(Row[] rowArray) throws InvalidNestLevelException {
		jVarClient jVarInstance = jVarClientFactory.get();
		for (int rowIndex = 0; rowIndex < rowArray.length; rowIndex++) {
			RowConverter rowConverter = new RowConverter();
			dataToConverter(rowArray[rowIndex], rowConverter);
			JVarClientUtils.getInstance().setValue(jVarInstance, (rowIndex + 1), rowConverter);
		}
		return jVarInstance;
	}

	// Returns RowConverter based on jVarClient
	@Override
	public JVarClientObject get(jVarClient jVarClientInstance) throws InvalidNestLevelException {
		// Null input gives an empty converter instead of an exception.
		if (jVarClientInstance == null) {
			return new RowConverter();
		}
		return new RowConverter(jVarClientInstance);
	}

	// ******************************************************************
	// Implementation (native) of JDynObject
	// ******************************************************************
	// Extracting jDynArray native object
	@Override
	public void fromJDyn(JDynArray jDynInstance) throws InvalidNestLevelException {
		// Same sequence as the jVar reader: etag from position 1, values from position 2, then the
		// list is rebuilt through setValues.
		this.setEtag(JDynUtils.getInstance().getString(jDynInstance, ETAG_INDEX));
		JDynUtils.getInstance().getStringList(jDynInstance, VALUES_INDEX, this.values);
		this.setValues(this.values.toArray(new String[0]));
	}

	// fromJDyn methods for DATA objects
	public void fromJDyn(Row row, JDynArray jDynInstance) throws InvalidNestLevelException {
		row.setEtag(JDynUtils.getInstance().getString(jDynInstance, ETAG_INDEX));
		// Uses this.values as a buffer, so this converter's own values are replaced by the row's
		// values.
		this.values.clear();
		JDynUtils.getInstance().getStringList(jDynInstance, VALUES_INDEX, this.values);
		row.setValues(this.values.toArray(new String[0]));
	}

	public void fromJDyn(Row row, JDynArray jDynInstance, int fieldNumber) throws InvalidNestLevelException {
		// Reads at positions 1 and 2 beneath fieldNumber.
		row.setEtag(JDynUtils.getInstance().getString(jDynInstance, fieldNumber, ETAG_INDEX));
		this.values.clear();
		JDynUtils.getInstance().getStringList(jDynInstance, fieldNumber, VALUES_INDEX, this.values);
		row.setValues(this.values.toArray(new String[0]));
	}

	// Note: this is not possible to extract a List<String> from a single subValue
	public void fromJDyn(Row row, JDynArray jDynInstance, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// The etag is stored into row before illegalNestLevel throws.
		row.setEtag(JDynUtils.getInstance().getString(jDynInstance, fieldNumber, valueNumber, ETAG_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public void fromJDyn(List<Row> rowList, JDynArray jDynInstance) throws InvalidNestLevelException {
		List<RowConverter> rowConverterList = new ArrayList<RowConverter>();
		// One converter is created per element of the record and then copied into a new Row
		// appended to rowList.
		JDynUtils.getInstance().getJDynObjectList(jDynInstance, rowConverterList, new RowConverter());
		dataListFromConverterList(rowConverterList, rowList);
	}

	public void fromJDyn(List<Row> rowList, JDynArray jDynInstance, int fieldNumber) throws InvalidNestLevelException {
		List<RowConverter> rowConverterList = new ArrayList<RowConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynInstance, fieldNumber, rowConverterList, new RowConverter());
		dataListFromConverterList(rowConverterList, rowList);

	}

	public void fromJDyn(List<Row> rowList, JDynArray jDynInstance, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		List<RowConverter> rowConverterList = new ArrayList<RowConverter>();
		// At sub-value depth the whole list read is left to the utils; unlike the single-row
		// overload, this method does not call illegalNestLevel itself.
		JDynUtils.getInstance().getJDynObjectList(jDynInstance, fieldNumber, valueNumber, rowConverterList, new RowConverter());
		dataListFromConverterList(rowConverterList, rowList);
	}

	public void fromJDyn(Row[] rowArray, JDynArray jDynInstance) throws InvalidNestLevelException {
		// The size comes from jDynInstance.getNumberOfAttributes directly rather than through the
		// utils; rowArray must be at least that long.
		RowConverter[] rowConverterArray = new RowConverter[jDynInstance.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jDynInstance, rowConverterArray, new RowConverter());
		dataArrayFromConverterArray(rowConverterArray, rowArray);
	}

	public void fromJDyn(Row[] rowArray, JDynArray jDynInstance, int fieldNumber) throws InvalidNestLevelException {
		// One converter per value under fieldNumber; rowArray must hold that many slots.
		RowConverter[] rowConverterArray = new RowConverter[jDynInstance.getNumberOfValues(fieldNumber)];
		JDynUtils.getInstance().getJDynObjectArray(jDynInstance, fieldNumber, rowConverterArray, new RowConverter());
		dataArrayFromConverterArray(rowConverterArray, rowArray);
	}

	public void fromJDyn(Row[] rowArray, JDynArray jDynInstance, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// With zero sub-values the loop body never runs and rowArray is left unchanged. Otherwise
		// the first pass calls the single-row sub-value reader, which raises
		// InvalidNestLevelException.
		for (int counter = 1; counter <= jDynInstance.getNumberOfSubValues(fieldNumber, valueNumber); counter++) {
			Row row = new Row();
			fromJDyn(row, jDynInstance, fieldNumber, valueNumber);
			rowArray[counter - 1] = row;
		}
	}

	// Constructing jDynArray native object based on current object
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jDynInstance = new JDynArray();
		// Writes the etag to position 1 and the values to position 2 of a new JDynArray.
		JDynUtils.getInstance().setValue(jDynInstance, ETAG_INDEX, this.etag);
		JDynUtils.getInstance().setValue(jDynInstance, VALUES_INDEX, this.values);
		return jDynInstance;
	}

	// toJDyn methods for DATA objects
	public JDynArray toJDyn(Row row) throws InvalidNestLevelException {
		JDynArray jDynInstance = new JDynArray();
		// The etag passes through getStringValue before it is stored, unlike in the jVar and
		// jVarClient writers.
		JDynUtils.getInstance().setValue(jDynInstance, ETAG_INDEX, JDynUtils.getInstance().getStringValue(row.getEtag()));
		JDynUtils.getInstance().setValue(jDynInstance, VALUES_INDEX, Arrays.asList(row.getValues()));
		return jDynInstance;
	}

	public void toJDyn(Row row, JDynArray jDynInstance, int fieldNumber) throws InvalidNestLevelException {
		// Writes into the existing record under fieldNumber: the etag goes to value 1 and the
		// values to value 2 of that field.
		JDynUtils.getInstance().setValue(jDynInstance, fieldNumber, ETAG_INDEX, JDynUtils.getInstance().getStringValue(row.getEtag()));
		JDynUtils.getInstance().setValue(jDynInstance, fieldNumber, VALUES_INDEX, Arrays.asList(row.getValues()));
	}

	// Note: this is not possible to set a List<String> on a single subValue
	public void toJDyn(Row row, JDynArray jDynInstance, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// The etag is written into jDynInstance before the exception, so the record is already
		// modified when the caller sees InvalidNestLevelException.
		JDynUtils.getInstance().setValue(jDynInstance, fieldNumber, valueNumber, ETAG_INDEX, JDynUtils.getInstance().getStringValue(row.getEtag()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public JDynArray toJDyn(List<Row> rowList) throws InvalidNestLevelException {
		JDynArray jDynInstance = new JDynArray();
		List<RowConverter> rowConverterList = new ArrayList<RowConverter>();
		// Rows are first copied into converters in order, then the utils store the whole converter
		// list in the new record.
		dataListToConverterList(rowList, rowConverterList);
		JDynUtils.getInstance().setJDynObjectList(jDynInstance, rowConverterList);
		return jDynInstance;
	}

	public void toJDyn(List<Row> rowList, JDynArray jDynInstance, int fieldNumber) throws InvalidNestLevelException {
		List<RowConverter> rowConverterList = new ArrayList<RowConverter>();
		dataListToConverterList(rowList, rowConverterList);
		// Same as the whole-record list writer, placed under fieldNumber of the given record.
		JDynUtils.getInstance().setJDynObjectList(jDynInstance, fieldNumber, rowConverterList);
	}

	public void toJDyn(List<Row> rowList, JDynArray jDynInstance, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// Only an empty list is accepted at this depth; any row makes it throw before anything is
		// written.
		if (rowList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// Insert an empty placeholder so the value and sub-value delimiters are still formed
			jDynInstance.insert("", fieldNumber, valueNumber, 1);
		}
	}

	public JDynArray toJDyn(Row[] rowArray) throws InvalidNestLevelException {
		JDynArray jDynInstance = new JDynArray();
		// Each row goes into its own field through the three-argument writer: rowArray[0] goes to
		// field 1 and rowArray[1] to field 2, each with its etag at value 1 and its values at
		// value 2.
		for (int rowIndex = 0; rowIndex < rowArray.length; rowIndex++) {
			toJDyn(rowArray[rowIndex], jDynInstance, rowIndex + 1);
		}
		return jDynInstance;

	}

	public void toJDyn(Row[] rowArray, JDynArray jDynInstance, int fieldNumber) throws InvalidNestLevelException {
		// Row i goes to value i + 1 of fieldNumber, as in the list variant. An empty array
		// leaves jDynInstance unchanged.
		toJDyn(Arrays.asList(rowArray), jDynInstance, fieldNumber);
	}

	public void toJDyn(Row[] rowArray, JDynArray jDynInstance, int fieldNumber, int valueNumber) throws InvalidNestLevelException {
		// Only an empty array is accepted at this depth; a non-empty one throws before
		// jDynInstance is touched.
		if (rowArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// Insert an empty placeholder so the value and sub-value delimiters are still formed
			jDynInstance.insert("", fieldNumber, valueNumber, 1);
		}
	}

	// Throw illegal nest level exception with specified issue description
	public void illegalNestLevel(String issue) throws InvalidNestLevelException {
		// Never returns normally; every caller in this class uses it as its final action.
		throw new InvalidNestLevelException(issue);
	}

	// Returns RowConverter based on jDynArray
	@Override
	public JDynObject get(JDynArray jDynInstance) throws InvalidNestLevelException {
		// A null input gives an empty converter instead of an exception.
		if (jDynInstance == null) {
			return new RowConverter();
		}
		return new RowConverter(jDynInstance);
	}

}
