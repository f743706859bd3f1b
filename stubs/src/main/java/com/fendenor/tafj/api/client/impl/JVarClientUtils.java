/*
 * Stand-in for the TAFJ client's jVarClient utilities: reads and writes Java values at the positions
 * of a jVarClient. A record stored at an attribute takes one level of marks: its attributes become
 * that attribute's values. Booleans are stored as 1 or 0; null is stored as an empty string.
 */
package com.fendenor.tafj.api.client.impl;

import com.fendenor.tafj.api.client.jVarClient;
import com.jbase.jremote.JDynArray;

import java.util.List;

public class JVarClientUtils {

	private static final JVarClientUtils INSTANCE = new JVarClientUtils();

	public static JVarClientUtils getInstance() {
		return INSTANCE;
	}

	public jVarClient toJVar(String value) {
		return new jVarClient(value);
	}

	/** Element i of the list is stored at attribute i + 1. */
	public jVarClient toJVar(List<String> values) {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; values != null && i < values.size(); i++) {
			setValue(jv, i + 1, values.get(i));
		}
		return jv;
	}

	public jVarClient toJVar(Boolean value) {
		return new jVarClient(text(value));
	}

	public String getString(jVarClient jv) {
		return jv.toString();
	}

	public String getString(jVarClient jv, int attribute) {
		return jv.get(attribute);
	}

	public String getString(jVarClient jv, int attribute, int value) {
		return jv.get(attribute, value);
	}

	public String getString(jVarClient jv, int attribute, int value, int subValue) {
		return jv.get(attribute, value, subValue);
	}

	public Boolean getBoolean(jVarClient jv, int attribute) {
		return toBoolean(jv.get(attribute));
	}

	public Boolean getBoolean(jVarClient jv, int attribute, int value) {
		return toBoolean(jv.get(attribute, value));
	}

	public Boolean getBoolean(jVarClient jv, int attribute, int value, int subValue) {
		return toBoolean(jv.get(attribute, value, subValue));
	}

	public Integer getInteger(jVarClient jv, int attribute) {
		return toInteger(jv.get(attribute));
	}

	public Integer getInteger(jVarClient jv, int attribute, int value) {
		return toInteger(jv.get(attribute, value));
	}

	public Integer getInteger(jVarClient jv, int attribute, int value, int subValue) {
		return toInteger(jv.get(attribute, value, subValue));
	}

	/** Adds every attribute to the list; a null list is left alone. */
	public void getStringList(jVarClient jv, List<String> list) {
		for (int a = 1; list != null && a <= jv.getNumberOfAttributes(); a++) {
			list.add(jv.get(a));
		}
	}

	/** Adds the values of the attribute to the list; a null list is left alone. */
	public void getStringList(jVarClient jv, int attribute, List<String> list) {
		for (int v = 1; list != null && v <= jv.getNumberOfValues(attribute); v++) {
			list.add(jv.get(attribute, v));
		}
	}

	/** Adds the sub-values of the value to the list; a null list is left alone. */
	public void getStringList(jVarClient jv, int attribute, int value, List<String> list) {
		for (int s = 1; list != null && s <= jv.getNumberOfSubValues(attribute, value); s++) {
			list.add(jv.get(attribute, value, s));
		}
	}

	public void getBooleanList(jVarClient jv, int attribute, List<Boolean> list) {
		for (int v = 1; list != null && v <= jv.getNumberOfValues(attribute); v++) {
			list.add(toBoolean(jv.get(attribute, v)));
		}
	}

	public void getBooleanList(jVarClient jv, int attribute, int value, List<Boolean> list) {
		for (int s = 1; list != null && s <= jv.getNumberOfSubValues(attribute, value); s++) {
			list.add(toBoolean(jv.get(attribute, value, s)));
		}
	}

	public int getNumberOfAttributes(jVarClient jv) {
		return jv.getNumberOfAttributes();
	}

	public int getNumberOfValues(jVarClient jv, int attribute) {
		return jv.getNumberOfValues(attribute);
	}

	/** Reads each attribute as a record, through the factory's get. */
	@SuppressWarnings("unchecked")
	public <T extends JVarClientObject> void getJVarObjectList(jVarClient jv, List<T> list, T factory) {
		for (int a = 1; a <= jv.getNumberOfAttributes(); a++) {
			list.add((T) factory.get(new jVarClient(JDynArray.shiftMarks(jv.get(a), -1))));
		}
	}

	/** Reads each value of the attribute as a record, through the factory's get. */
	@SuppressWarnings("unchecked")
	public <T extends JVarClientObject> void getJVarObjectList(jVarClient jv, int attribute, List<T> list, T factory) {
		for (int v = 1; v <= jv.getNumberOfValues(attribute); v++) {
			list.add((T) factory.get(new jVarClient(JDynArray.shiftMarks(jv.get(attribute, v), -2))));
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends JVarClientObject> void getJVarObjectArray(jVarClient jv, T[] array, T factory) {
		for (int i = 0; i < array.length; i++) {
			array[i] = (T) factory.get(new jVarClient(JDynArray.shiftMarks(jv.get(i + 1), -1)));
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends JVarClientObject> void getJVarObjectArray(jVarClient jv, int attribute, T[] array, T factory) {
		for (int i = 0; i < array.length; i++) {
			array[i] = (T) factory.get(new jVarClient(JDynArray.shiftMarks(jv.get(attribute, i + 1), -2)));
		}
	}

	public void setValue(jVarClient jv, int attribute, String value) {
		jv.replace(value, attribute);
	}

	public void setValue(jVarClient jv, int attribute, Boolean value) {
		jv.replace(text(value), attribute);
	}

	public void setValue(jVarClient jv, int attribute, Integer value) {
		jv.replace(text(value), attribute);
	}

	/** Stores the elements as the values of the attribute. */
	public void setValue(jVarClient jv, int attribute, List<?> values) {
		StringBuilder joined = new StringBuilder();
		for (int i = 0; values != null && i < values.size(); i++) {
			joined.append(i > 0 ? String.valueOf(JDynArray.VM) : "").append(text(values.get(i)));
		}
		jv.replace(joined.toString(), attribute);
	}

	public void setValue(jVarClient jv, int attribute, JVarClientObject record) {
		setValue(jv, attribute, record.toJVarClient());
	}

	/** Stores a whole record at the attribute, one level down. */
	public void setValue(jVarClient jv, int attribute, jVarClient record) {
		jv.replace(JDynArray.shiftMarks(record.toString(), 1), attribute);
	}

	private static String text(Object value) {
		if (value instanceof Boolean) {
			return ((Boolean) value) ? "1" : "0";
		}
		return value == null ? "" : value.toString();
	}

	private static Boolean toBoolean(String text) {
		return text.isEmpty() ? null : Boolean.valueOf("1".equals(text) || "true".equalsIgnoreCase(text));
	}

	private static Integer toInteger(String text) {
		return text.trim().isEmpty() ? null : Integer.valueOf(text.trim());
	}
}
