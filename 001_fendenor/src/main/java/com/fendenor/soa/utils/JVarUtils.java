/*
 * Gives jVar callers the JDynUtils conversions. Because a jVar is passed straight to JDynUtils's
 * JDynArray methods, most readers and writers here delegate to the shared JDynUtils instance, so
 * booleans, integers, lists and null keep the same stored form. What this class adds is nested
 * records. Each JVarObject reader shifts the stored text's marks down one level for an attribute
 * or two for a value, wraps the result in a new jVar and lets the factory's get build the object.
 * The record writer shifts a record's marks up one level before replacing an attribute.
 */
package com.fendenor.soa.utils;

import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.tafj.common.jVar;
import com.jbase.jremote.JDynArray;

import java.util.List;

/**
 * Reads and writes Java values at the positions of a jVar, in the same form as {@link JDynUtils}.
 */
public class JVarUtils {

	private final JDynUtils jDynUtils = JDynUtils.getInstance();

	public String getString(jVar jv, int attribute) {
		return jv.get(attribute);
	}

	public String getString(jVar jv, int attribute, int value) {
		return jv.get(attribute, value);
	}

	public String getString(jVar jv, int attribute, int value, int subValue) {
		return jv.get(attribute, value, subValue);
	}

	public Boolean getBoolean(jVar jv, int attribute) {
		return jDynUtils.getBoolean(jv, attribute);
	}

	public Boolean getBoolean(jVar jv, int attribute, int value) {
		return jDynUtils.getBoolean(jv, attribute, value);
	}

	public Boolean getBoolean(jVar jv, int attribute, int value, int subValue) {
		return jDynUtils.getBoolean(jv, attribute, value, subValue);
	}

	public Integer getInteger(jVar jv, int attribute) {
		return jDynUtils.getInteger(jv, attribute);
	}

	public Integer getInteger(jVar jv, int attribute, int value) {
		return jDynUtils.getInteger(jv, attribute, value);
	}

	public Integer getInteger(jVar jv, int attribute, int value, int subValue) {
		return jDynUtils.getInteger(jv, attribute, value, subValue);
	}

	public void getStringList(jVar jv, int attribute, List<String> list) {
		jDynUtils.getStringList(jv, attribute, list);
	}

	public void getStringList(jVar jv, int attribute, int value, List<String> list) {
		jDynUtils.getStringList(jv, attribute, value, list);
	}

	public void getBooleanList(jVar jv, int attribute, List<Boolean> list) {
		jDynUtils.getBooleanList(jv, attribute, list);
	}

	public void getBooleanList(jVar jv, int attribute, int value, List<Boolean> list) {
		jDynUtils.getBooleanList(jv, attribute, value, list);
	}

	public int getNumberOfAttributes(jVar jv) {
		return jv.getNumberOfAttributes();
	}

	public int getNumberOfValues(jVar jv, int attribute) {
		return jv.getNumberOfValues(attribute);
	}

	/** Reads each attribute as a record, through the factory's get. */
	public <T extends JVarObject> void getJVarObjectList(jVar jv, List<T> list, T factory) throws InvalidNestLevelException {
		// Records are appended after whatever the list already holds; unlike the string and
		// boolean lists, a null list is not skipped once there is an attribute to add.
		for (int a = 1; a <= jv.getNumberOfAttributes(); a++) {
			list.add(record(factory, jv.get(a), 1));
		}
	}

	/** Reads each value of the attribute as a record, through the factory's get. */
	public <T extends JVarObject> void getJVarObjectList(jVar jv, int attribute, List<T> list, T factory) throws InvalidNestLevelException {
		for (int v = 1; v <= jv.getNumberOfValues(attribute); v++) {
			list.add(record(factory, jv.get(attribute, v), 2));
		}
	}

	public <T extends JVarObject> void getJVarObjectArray(jVar jv, T[] array, T factory) throws InvalidNestLevelException {
		// The array's length, not the jVar's, sets how many records are read: element i comes from
		// attribute i + 1, so an array of 3 reads attributes 1 to 3.
		for (int i = 0; i < array.length; i++) {
			array[i] = record(factory, jv.get(i + 1), 1);
		}
	}

	public <T extends JVarObject> void getJVarObjectArray(jVar jv, int attribute, T[] array, T factory) throws InvalidNestLevelException {
		for (int i = 0; i < array.length; i++) {
			array[i] = record(factory, jv.get(attribute, i + 1), 2);
		}
	}

	public void setValue(jVar jv, int attribute, String value) {
		jDynUtils.setValue(jv, attribute, value);
	}

	public void setValue(jVar jv, int attribute, Boolean value) {
		jDynUtils.setValue(jv, attribute, value);
	}

	public void setValue(jVar jv, int attribute, Integer value) {
		jDynUtils.setValue(jv, attribute, value);
	}

	/** Stores the elements as the values of the attribute. */
	public void setValue(jVar jv, int attribute, List<?> values) {
		jDynUtils.setValue(jv, attribute, values);
	}

	public void setValue(jVar jv, int attribute, JVarObject record) throws InvalidNestLevelException {
		setValue(jv, attribute, record.toJVar());
	}

	/** Stores a whole record at the attribute, one level down. */
	public void setValue(jVar jv, int attribute, jVar record) {
		// A record with attributes X and Y stored at attribute 3 becomes attribute 3 holding
		// values X and Y; the attribute-level readers here, which shift by one, read it back.
		jv.replace(JDynArray.shiftMarks(record.toString(), 1), attribute);
	}

	@SuppressWarnings("unchecked")
	private <T extends JVarObject> T record(T factory, String text, int levels) throws InvalidNestLevelException {
		// The unchecked cast relies on the factory's get returning an object of the factory's own
		// type.
		return (T) factory.get(new jVar(JDynArray.shiftMarks(text, -levels)));
	}
}
