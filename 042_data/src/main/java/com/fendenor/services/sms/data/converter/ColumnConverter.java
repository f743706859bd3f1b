/*
 * Converts a Column's single column name between the service-side Column object and three
 * positional record types: jVar, jVarClient and JDynArray. Each record type has its own group of
 * from, to and get methods covering one element, a List and an array, some at a given field, value
 * or subvalue position. Single elements are read from or written to position COLUMNNAME_INDEX, and
 * list and array writes place element i at position i + 1. Most list and array reads first fill
 * temporary ColumnConverter instances through the utility classes and then copy each one into a
 * new Column.
 */
package com.fendenor.services.sms.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.sms.data.Column;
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
 * Each instance holds one columnName, but only the no-argument from methods and toJVar(),
 * toJVarClient() and toJDyn() touch it; every other method works only on the Column, list, array
 * or record passed in, so any instance can serve as a helper.
 */
@SuppressWarnings("unchecked")
public class ColumnConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Position of the column name inside a record; it is also the innermost index in nested calls,
	 * so getString(record, fieldPosition, COLUMNNAME_INDEX) reads field fieldPosition, value 1.
	 */
	final int COLUMNNAME_INDEX = 1;

	private String columnName;

	/**
	 * A converter built this way has the name "" until a setter or a from method fills it.
	 */
	public ColumnConverter() {
		init();
	}

	/**
	 * Called first by every constructor so the name is "" rather than null, including when a get
	 * method is handed a null record.
	 */
	private void init() {
		columnName = "";
	}

	/**
	 * Exceptions from the read propagate, so no half-built converter is returned.
	 */
	public ColumnConverter(jVar t24Data) throws InvalidNestLevelException {
		init();
		fromJVar(t24Data);
	}

	public ColumnConverter(jVarClient t24Data) throws InvalidNestLevelException {
		init();
		fromJVarClient(t24Data);
	}

	public ColumnConverter(JDynArray t24Data) throws InvalidNestLevelException {
		init();
		fromJDyn(t24Data);
	}

	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String newColumnName) { 
		columnName = newColumnName;
	}
	/**
	 * Uses only its arguments, not this instance's name; dataFromConverter below is the mirror
	 * copy.
	 */
	public void dataToConverter(Column service, ColumnConverter converter) throws InvalidNestLevelException {
		converter.setColumnName(service.getColumnName());
	}
	public void dataFromConverter(ColumnConverter converter, Column service) throws InvalidNestLevelException {
		service.setColumnName(converter.getColumnName());
	}
	/**
	 * Appends one new converter per Column in order and keeps anything already in converterList;
	 * an empty serviceList adds nothing.
	 */
	public void dataListToConverterList(List<Column> serviceList, List<ColumnConverter> converterList) throws InvalidNestLevelException {
		for (int i = 0; i < serviceList.size(); i++) {
			ColumnConverter converter = new ColumnConverter();
			dataToConverter(serviceList.get(i), converter);
			converterList.add(converter);
		}
	}
	/**
	 * Each converter produces a fresh Column appended to serviceList, so existing entries stay
	 * ahead of the new ones.
	 */
	public void dataListFromConverterList(List<ColumnConverter> converterList, List<Column> serviceList) throws InvalidNestLevelException {
		for (int i = 0; i < converterList.size(); i++) {
			Column service = new Column();
			dataFromConverter(converterList.get(i), service);
			serviceList.add(service);
		}
	}
	/**
	 * Fills slots 0 to serviceArray.length - 1; converterArray must be at least that long or an
	 * ArrayIndexOutOfBoundsException is thrown, and any extra slots are left unchanged.
	 */
	public void dataArrayToConverterArray(Column[] serviceArray, ColumnConverter[] converterArray) throws InvalidNestLevelException {
		for (int i = 0; i < serviceArray.length; i++) {
			ColumnConverter converter = new ColumnConverter();
			dataToConverter(serviceArray[i], converter);
			converterArray[i] = converter;
		}
	}
	/**
	 * serviceArray must be at least as long as converterArray, and a null slot in converterArray
	 * makes dataFromConverter throw a NullPointerException.
	 */
	public void dataArrayFromConverterArray(ColumnConverter[] converterArray, Column[] serviceArray) throws InvalidNestLevelException {
		for (int i = 0; i < converterArray.length; i++) {
			Column service = new Column();
			dataFromConverter(converterArray[i], service);
			serviceArray[i] = service;
		}
	}

	// JVar methods
	public void fromJVar(jVar jVarObject) throws InvalidNestLevelException {
		// Fills this converter's own name, unlike the overloads that follow, which write into the
		// Column they are given.
		JVarUtils utils = new JVarUtils();
		setColumnName(utils.getString(jVarObject, COLUMNNAME_INDEX));
	}

	public void fromJVar(Column service, jVar jVarObject) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		service.setColumnName(utils.getString(jVarObject, COLUMNNAME_INDEX));
	}

	public void fromJVar(Column service, jVar jVarObject, int fieldPosition) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Reads position COLUMNNAME_INDEX inside the element at fieldPosition, one level deeper
		// than the overload above.
		service.setColumnName(utils.getString(jVarObject, fieldPosition, COLUMNNAME_INDEX));
	}

	public void fromJVar(Column service, jVar jVarObject, int fieldPosition, int valuePosition) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Three-level read: field fieldPosition, value valuePosition, then position
		// COLUMNNAME_INDEX.
		service.setColumnName(utils.getString(jVarObject, fieldPosition, valuePosition, COLUMNNAME_INDEX));
	}

	public void fromJVar(List<Column> serviceList, jVar jVarObject) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<ColumnConverter> converterList = new ArrayList<ColumnConverter>();
		// The utility fills converterList from the record; the converters are then copied into new
		// Columns appended to serviceList.
		utils.getJVarObjectList(jVarObject, converterList, new ColumnConverter());
		dataListFromConverterList(converterList, serviceList);
	}

	public void fromJVar(List<Column> serviceList, jVar jVarObject, int fieldPosition) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<ColumnConverter> converterList = new ArrayList<ColumnConverter>();
		utils.getJVarObjectList(jVarObject, fieldPosition, converterList, new ColumnConverter());
		dataListFromConverterList(converterList, serviceList);
	}

	public void fromJVar(Column[] serviceArray, jVar jVarObject) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The temporary array is sized by the record's attribute count, so serviceArray must hold
		// at least that many elements.
		ColumnConverter[] converterArray = new ColumnConverter[utils.getNumberOfAttributes(jVarObject)];
		utils.getJVarObjectArray(jVarObject, converterArray, new ColumnConverter());
		dataArrayFromConverterArray(converterArray, serviceArray);
	}

	public void fromJVar(Column[] serviceArray, jVar jVarObject, int fieldPosition) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Sized by the number of values at fieldPosition, e.g. 3 values there means 3 converters
		// and 3 Columns written to serviceArray[0..2].
		ColumnConverter[] converterArray = new ColumnConverter[utils.getNumberOfValues(jVarObject, fieldPosition)];
		utils.getJVarObjectArray(jVarObject, fieldPosition, converterArray, new ColumnConverter());
		dataArrayFromConverterArray(converterArray, serviceArray);
	}

	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		// Writes this converter's own name; toJVar(Column) below writes the given Column's name
		// instead.
		utils.setValue(jVarObject, COLUMNNAME_INDEX, columnName);
		return jVarObject;
	}

	public jVar toJVar(Column service) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		utils.setValue(jVarObject, COLUMNNAME_INDEX, service.getColumnName());
		return jVarObject;
	}

	public jVar toJVar(List<Column> serviceList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		for (int i = 0; i < serviceList.size(); i++) {
			ColumnConverter converter = new ColumnConverter();
			dataToConverter(serviceList.get(i), converter);
			// Element i goes to position i + 1, so three Columns land at positions 1, 2 and 3.
			// Each is stored as a converter object rather than as a bare string, and an empty list
			// returns an empty new record.
			utils.setValue(jVarObject, i + 1, converter);
		}
		return jVarObject;
	}

	public jVar toJVar(Column[] serviceArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		for (int i = 0; i < serviceArray.length; i++) {
			ColumnConverter converter = new ColumnConverter();
			dataToConverter(serviceArray[i], converter);
			utils.setValue(jVarObject, i + 1, converter);
		}
		return jVarObject;
	}

	public JVarObject get(jVar t24Data) throws InvalidNestLevelException {
		// A null record yields a converter with the name "" instead of passing null into the
		// reading constructor.
		if (t24Data==null)
		{
			return (new ColumnConverter());
		}
		return (new ColumnConverter(t24Data));
	}

	// JVarClient methods
	public void fromJVarClient(jVarClient jVarClientObject) throws InvalidNestLevelException {
		// The jVarClient methods follow the jVar ones step for step but use the
		// JVarClientUtils.getInstance() helper instead of creating a new utility object on each
		// call.
		setColumnName(JVarClientUtils.getInstance().getString(jVarClientObject, COLUMNNAME_INDEX));
	}

	public void fromJVarClient(Column service, jVarClient jVarClientObject) throws InvalidNestLevelException {
		service.setColumnName(JVarClientUtils.getInstance().getString(jVarClientObject, COLUMNNAME_INDEX));
	}

	public void fromJVarClient(Column service, jVarClient jVarClientObject, int fieldPosition) throws InvalidNestLevelException {
		service.setColumnName(JVarClientUtils.getInstance().getString(jVarClientObject, fieldPosition, COLUMNNAME_INDEX));
	}

	public void fromJVarClient(Column service, jVarClient jVarClientObject, int fieldPosition, int valuePosition) throws InvalidNestLevelException {
		service.setColumnName(JVarClientUtils.getInstance().getString(jVarClientObject, fieldPosition, valuePosition, COLUMNNAME_INDEX));
	}

	public void fromJVarClient(List<Column> serviceList, jVarClient jVarClientObject) throws InvalidNestLevelException {
		List<ColumnConverter> converterList = new ArrayList<ColumnConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject, converterList, new ColumnConverter());
		dataListFromConverterList(converterList, serviceList);
	}

	public void fromJVarClient(List<Column> serviceList, jVarClient jVarClientObject, int fieldPosition) throws InvalidNestLevelException {
		List<ColumnConverter> converterList = new ArrayList<ColumnConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject, fieldPosition, converterList, new ColumnConverter());
		dataListFromConverterList(converterList, serviceList);
	}

	public void fromJVarClient(Column[] serviceArray, jVarClient jVarClientObject) throws InvalidNestLevelException {
		// Sized by the attribute count, exactly as in the jVar array read.
		ColumnConverter[] converterArray = new ColumnConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarClientObject)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, converterArray, new ColumnConverter());
		dataArrayFromConverterArray(converterArray, serviceArray);
	}

	public void fromJVarClient(Column[] serviceArray, jVarClient jVarClientObject, int fieldPosition) throws InvalidNestLevelException {
		// Sized by the number of values at fieldPosition before the utility fills the converters.
		ColumnConverter[] converterArray = new ColumnConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarClientObject, fieldPosition)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, fieldPosition, converterArray, new ColumnConverter());
		dataArrayFromConverterArray(converterArray, serviceArray);
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVarClientObject, COLUMNNAME_INDEX, columnName);
		return jVarClientObject;
	}

	public jVarClient toJVarClient(Column service) throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVarClientObject, COLUMNNAME_INDEX, service.getColumnName());
		return jVarClientObject;
	}

	public jVarClient toJVarClient(List<Column> serviceList) throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();
		for (int i = 0; i < serviceList.size(); i++) {
			ColumnConverter converter = new ColumnConverter();
			dataToConverter(serviceList.get(i), converter);
			// Column i goes to position i + 1, matching the jVar list write.
			JVarClientUtils.getInstance().setValue(jVarClientObject, i + 1, converter);
		}
		return jVarClientObject;
	}

	public jVarClient toJVarClient(Column[] serviceArray) throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();
		for (int i = 0; i < serviceArray.length; i++) {
			ColumnConverter converter = new ColumnConverter();
			dataToConverter(serviceArray[i], converter);
			JVarClientUtils.getInstance().setValue(jVarClientObject, i + 1, converter);
		}
		return jVarClientObject;
	}

	public JVarClientObject get(jVarClient jVarClientObject) throws InvalidNestLevelException {
		// A null client record gives a blank converter, as the jVar get does.
		if (jVarClientObject==null)
		{
			return (new ColumnConverter());
		}
		return (new ColumnConverter(jVarClientObject));
	}

	// JDyn methods
	public void fromJDyn(JDynArray jDynObject) throws InvalidNestLevelException {
		// The JDynArray methods go through the JDynUtils.getInstance() helper and add deeper-level
		// variants that the other two record types lack.
		setColumnName(JDynUtils.getInstance().getString(jDynObject, COLUMNNAME_INDEX));
	}

	public void fromJDyn(Column service, JDynArray jDynObject) throws InvalidNestLevelException {
		service.setColumnName(JDynUtils.getInstance().getString(jDynObject, COLUMNNAME_INDEX));
	}

	public void fromJDyn(Column service, JDynArray jDynObject, int fieldPosition) throws InvalidNestLevelException {
		service.setColumnName(JDynUtils.getInstance().getString(jDynObject, fieldPosition, COLUMNNAME_INDEX));
	}

	public void fromJDyn(Column service, JDynArray jDynObject, int fieldPosition, int valuePosition) throws InvalidNestLevelException {
		service.setColumnName(JDynUtils.getInstance().getString(jDynObject, fieldPosition, valuePosition, COLUMNNAME_INDEX));
	}

	public void fromJDyn(List<Column> serviceList, JDynArray jDynObject) throws InvalidNestLevelException {
		List<ColumnConverter> converterList = new ArrayList<ColumnConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynObject, converterList, new ColumnConverter());
		dataListFromConverterList(converterList, serviceList);
	}

	public void fromJDyn(List<Column> serviceList, JDynArray jDynObject, int fieldPosition) throws InvalidNestLevelException {
		List<ColumnConverter> converterList = new ArrayList<ColumnConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynObject, fieldPosition, converterList, new ColumnConverter());
		dataListFromConverterList(converterList, serviceList);
	}

	public void fromJDyn(List<Column> serviceList, JDynArray jDynObject, int fieldPosition, int valuePosition) throws InvalidNestLevelException {
		List<ColumnConverter> converterList = new ArrayList<ColumnConverter>();
		// Three-level list read at fieldPosition and valuePosition; only the JDynArray group has
		// this form.
		JDynUtils.getInstance().getJDynObjectList(jDynObject, fieldPosition, valuePosition, converterList, new ColumnConverter());
		dataListFromConverterList(converterList, serviceList);
	}

	public void fromJDyn(Column[] serviceArray, JDynArray jDynObject) throws InvalidNestLevelException {
		// Sized by the JDynArray's own attribute count rather than through the utility class.
		ColumnConverter[] converterArray = new ColumnConverter[jDynObject.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jDynObject, converterArray, new ColumnConverter());
		dataArrayFromConverterArray(converterArray, serviceArray);
	}

	public void fromJDyn(Column[] serviceArray, JDynArray jDynObject, int fieldPosition) throws InvalidNestLevelException {
		ColumnConverter[] converterArray = new ColumnConverter[jDynObject.getNumberOfValues(fieldPosition)];
		JDynUtils.getInstance().getJDynObjectArray(jDynObject, fieldPosition, converterArray, new ColumnConverter());
		dataArrayFromConverterArray(converterArray, serviceArray);
	}

	public void fromJDyn(Column[] serviceArray, JDynArray jDynObject, int fieldPosition, int valuePosition) throws InvalidNestLevelException {
		// Unlike the other array reads, this one uses no converters: each subvalue at
		// fieldPosition and valuePosition is read as a plain string into a new Column. Subvalue i,
		// counted from 1, goes to serviceArray[i - 1], so 2 subvalues fill slots 0 and 1. The
		// count is read again on every pass, and serviceArray must be at least that long.
		for (int i = 1; i<=jDynObject.getNumberOfSubValues(fieldPosition, valuePosition); i++) { 
			Column temp = new Column();
			temp.setColumnName(JDynUtils.getInstance().getString(jDynObject, fieldPosition, valuePosition, i));
			serviceArray[i - 1] = temp;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jDynObject = new JDynArray();
		// Stores this converter's name directly, while the Column-based writers below pass the
		// name through getStringValue first.
		JDynUtils.getInstance().setValue(jDynObject, COLUMNNAME_INDEX, columnName);
		return jDynObject;
	}

	public JDynArray toJDyn(Column service) throws InvalidNestLevelException {
		JDynArray jDynObject = new JDynArray();
		JDynUtils.getInstance().setValue(jDynObject, COLUMNNAME_INDEX, JDynUtils.getInstance().getStringValue(service.getColumnName()));
		return jDynObject;
	}

	public void toJDyn(Column service, JDynArray jDynObject, int fieldPosition) throws InvalidNestLevelException {
		// Writes into an existing record at field fieldPosition, value COLUMNNAME_INDEX; the array
		// writer below calls it with field i + 1.
		JDynUtils.getInstance().setValue(jDynObject, fieldPosition, COLUMNNAME_INDEX, JDynUtils.getInstance().getStringValue(service.getColumnName()));
	}

	public void toJDyn(Column service, JDynArray jDynObject, int fieldPosition, int valuePosition) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jDynObject, fieldPosition, valuePosition, COLUMNNAME_INDEX, JDynUtils.getInstance().getStringValue(service.getColumnName()));
	}

	public JDynArray toJDyn(List<Column> serviceList) throws InvalidNestLevelException {
		JDynArray jDynObject = new JDynArray();
		List<ColumnConverter> converterList = new ArrayList<ColumnConverter>();
		// The Columns are turned into converters first, and setJDynObjectList then writes the
		// whole list into the new record.
		dataListToConverterList(serviceList, converterList);
		JDynUtils.getInstance().setJDynObjectList(jDynObject, converterList);
		return jDynObject;
	}

	public void toJDyn(List<Column> serviceList, JDynArray jDynObject, int fieldPosition) throws InvalidNestLevelException {
		List<ColumnConverter> converterList = new ArrayList<ColumnConverter>();
		dataListToConverterList(serviceList, converterList);
		// Writes the converted list under fieldPosition of the caller's record instead of building
		// a new one.
		JDynUtils.getInstance().setJDynObjectList(jDynObject, fieldPosition, converterList);
		}	

	public void toJDyn(List<Column> serviceList, JDynArray jDynObject, int fieldPosition, int valuePosition) throws InvalidNestLevelException {
		// At this depth no object can be nested: any Column in the list makes illegalNestLevel
		// throw InvalidNestLevelException. An empty list only inserts an empty string at subvalue
		// 1 of fieldPosition and valuePosition.
		if (serviceList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
		jDynObject.insert("", fieldPosition, valuePosition, 1);
		}
	}

	public JDynArray toJDyn(Column[] serviceArray) throws InvalidNestLevelException {
		JDynArray jDynObject = new JDynArray();
		for (int i = 0; i < serviceArray.length; i++) {
			// Column i is written to field i + 1, value 1, so two Columns end up at (1,1) and
			// (2,1).
			toJDyn(serviceArray[i], jDynObject, i + 1);
		}	
		return jDynObject;	
		}	

	public void toJDyn(Column[] serviceArray, JDynArray jDynObject, int fieldPosition) throws InvalidNestLevelException {
		for (int i = 0; i < serviceArray.length; i++) {
			// Column i goes to value i + 1 under fieldPosition, so with fieldPosition 4 and two
			// Columns the names sit at (4,1,1) and (4,2,1).
			toJDyn(serviceArray[i], jDynObject, fieldPosition, i + 1);
		}	
	}	

	public void toJDyn(Column[] serviceArray, JDynArray jDynObject, int fieldPosition, int valuePosition) throws InvalidNestLevelException {
		// Same rule as the list form: a non-empty array throws InvalidNestLevelException, and an
		// empty one inserts an empty string at subvalue 1.
		if (serviceArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jDynObject.insert("", fieldPosition, valuePosition, 1);
		}
	}

	public void illegalNestLevel(String message) throws InvalidNestLevelException {
		// Always throws, so a caller never continues past this call.
		throw new InvalidNestLevelException(message);
	}

	public JDynObject get(JDynArray t24Data) throws InvalidNestLevelException {
		// A null JDynArray yields a blank converter; otherwise the name is read at position
		// COLUMNNAME_INDEX by the JDynArray constructor.
		if (t24Data==null)
		{
			return (new ColumnConverter());
		}
		return (new ColumnConverter(t24Data));
	}

}
