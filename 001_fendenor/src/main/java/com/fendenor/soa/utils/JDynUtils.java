package com.fendenor.soa.utils;

import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.jbase.jremote.JDynArray;

import java.util.List;

/**
 * Reads and writes Java values at the positions of a JDynArray. A record stored in an attribute
 * takes one level of marks (its attributes become that attribute's values), in a value two.
 * Booleans are stored as 1 or 0, null as an empty string.
 */
public class JDynUtils {

	/**
	 * Holds no state, so one instance is shared by every caller, JVarUtils included.
	 */
	private static final JDynUtils INSTANCE = new JDynUtils();

	public static JDynUtils getInstance() {
		return INSTANCE;
	}

	public String getString(JDynArray jd, int attribute) {
		return jd.get(attribute);
	}

	public String getString(JDynArray jd, int attribute, int value) {
		return jd.get(attribute, value);
	}

	public String getString(JDynArray jd, int attribute, int value, int subValue) {
		return jd.get(attribute, value, subValue);
	}

	public Boolean getBoolean(JDynArray jd, int attribute) {
		return toBoolean(jd.get(attribute));
	}

	public Boolean getBoolean(JDynArray jd, int attribute, int value) {
		return toBoolean(jd.get(attribute, value));
	}

	public Boolean getBoolean(JDynArray jd, int attribute, int value, int subValue) {
		return toBoolean(jd.get(attribute, value, subValue));
	}

	public Integer getInteger(JDynArray jd, int attribute) {
		return toInteger(jd.get(attribute));
	}

	public Integer getInteger(JDynArray jd, int attribute, int value) {
		return toInteger(jd.get(attribute, value));
	}

	public Integer getInteger(JDynArray jd, int attribute, int value, int subValue) {
		return toInteger(jd.get(attribute, value, subValue));
	}

	/** Adds the values of the attribute to the list; a null list is left alone. */
	public void getStringList(JDynArray jd, int attribute, List<String> list) {
		// A null list stops the loop before anything is read.
		for (int v = 1; list != null && v <= jd.getNumberOfValues(attribute); v++) {
			list.add(jd.get(attribute, v));
		}
	}

	/** Adds the sub-values of the value to the list; a null list is left alone. */
	public void getStringList(JDynArray jd, int attribute, int value, List<String> list) {
		for (int s = 1; list != null && s <= jd.getNumberOfSubValues(attribute, value); s++) {
			list.add(jd.get(attribute, value, s));
		}
	}

	public void getBooleanList(JDynArray jd, int attribute, List<Boolean> list) {
		for (int v = 1; list != null && v <= jd.getNumberOfValues(attribute); v++) {
			list.add(toBoolean(jd.get(attribute, v)));
		}
	}

	public void getBooleanList(JDynArray jd, int attribute, int value, List<Boolean> list) {
		for (int s = 1; list != null && s <= jd.getNumberOfSubValues(attribute, value); s++) {
			list.add(toBoolean(jd.get(attribute, value, s)));
		}
	}

	/** Reads each attribute as a record, through the factory's get. */
	public <T extends JDynObject> void getJDynObjectList(JDynArray jd, List<T> list, T factory) throws InvalidNestLevelException {
		// Marks are lowered one level, so the attribute's values become the record's attributes.
		for (int a = 1; a <= jd.getNumberOfAttributes(); a++) {
			list.add(record(factory, jd.get(a), 1));
		}
	}

	/** Reads each value of the attribute as a record, through the factory's get. */
	public <T extends JDynObject> void getJDynObjectList(JDynArray jd, int attribute, List<T> list, T factory) throws InvalidNestLevelException {
		// Lowered two levels, so the value's sub-values become the record's attributes.
		for (int v = 1; v <= jd.getNumberOfValues(attribute); v++) {
			list.add(record(factory, jd.get(attribute, v), 2));
		}
	}

	/** Reads each sub-value of the value as a record, through the factory's get. */
	public <T extends JDynObject> void getJDynObjectList(JDynArray jd, int attribute, int value, List<T> list, T factory) throws InvalidNestLevelException {
		for (int s = 1; s <= jd.getNumberOfSubValues(attribute, value); s++) {
			list.add(record(factory, jd.get(attribute, value, s), 3));
		}
	}

	public <T extends JDynObject> void getJDynObjectArray(JDynArray jd, T[] array, T factory) throws InvalidNestLevelException {
		// The array's length, not the data, sets how many records are read; attributes beyond it
		// are ignored.
		for (int i = 0; i < array.length; i++) {
			array[i] = record(factory, jd.get(i + 1), 1);
		}
	}

	public <T extends JDynObject> void getJDynObjectArray(JDynArray jd, int attribute, T[] array, T factory) throws InvalidNestLevelException {
		for (int i = 0; i < array.length; i++) {
			array[i] = record(factory, jd.get(attribute, i + 1), 2);
		}
	}

	/** Writes element i of the list as a record at attribute i + 1. */
	public void setJDynObjectList(JDynArray jd, List<? extends JDynObject> list) throws InvalidNestLevelException {
		for (int i = 0; i < list.size(); i++) {
			// Marks go up one level so the whole record sits in attribute i + 1.
			jd.replace(JDynArray.shiftMarks(list.get(i).toJDyn().toString(), 1), i + 1);
		}
	}

	/** Writes element i of the list as a record at value i + 1 of the attribute. */
	public void setJDynObjectList(JDynArray jd, int attribute, List<? extends JDynObject> list) throws InvalidNestLevelException {
		for (int i = 0; i < list.size(); i++) {
			// Marks go up two levels, so the record's attributes become sub-values of value i + 1.
			jd.replace(JDynArray.shiftMarks(list.get(i).toJDyn().toString(), 2), attribute, i + 1);
		}
	}

	/** The stored form of a value. */
	public StringBuilder getStringValue(String value) {
		// Null and empty both store as empty text, so reading gives back "" for either.
		return new StringBuilder(value == null ? "" : value);
	}

	public StringBuilder getStringValue(Boolean value) {
		// E.g. TRUE stores 1, FALSE 0 and null empty text, which toBoolean reads back as null.
		return new StringBuilder(value == null ? "" : value ? "1" : "0");
	}

	public StringBuilder getStringValue(Integer value) {
		return new StringBuilder(value == null ? "" : value.toString());
	}

	public void setValue(JDynArray jd, int attribute, CharSequence value) {
		jd.replace(value == null ? "" : value.toString(), attribute);
	}

	public void setValue(JDynArray jd, int attribute, Boolean value) {
		jd.replace(getStringValue(value).toString(), attribute);
	}

	public void setValue(JDynArray jd, int attribute, Integer value) {
		jd.replace(getStringValue(value).toString(), attribute);
	}

	/** Stores the elements as the values of the attribute. */
	public void setValue(JDynArray jd, int attribute, List<?> values) {
		// E.g. [a, true, 7, null] stores a, 1, 7 and an empty value, joined by value marks.
		jd.replace(join(values, JDynArray.VM), attribute);
	}

	public void setValue(JDynArray jd, int attribute, int value, CharSequence text) {
		jd.replace(text == null ? "" : text.toString(), attribute, value);
	}

	/** Stores the elements as the sub-values of the value. */
	public void setValue(JDynArray jd, int attribute, int value, List<?> values) {
		jd.replace(join(values, JDynArray.SM), attribute, value);
	}

	public void setValue(JDynArray jd, int attribute, int value, int subValue, CharSequence text) {
		jd.replace(text == null ? "" : text.toString(), attribute, value, subValue);
	}

	@SuppressWarnings("unchecked")
	private <T extends JDynObject> T record(T factory, String text, int levels) throws InvalidNestLevelException {
		// Lowers the marks by the nesting levels so the text reads as a record of its own; the
		// unchecked cast assumes the factory's get returns the factory's own type, else the caller
		// gets ClassCastException.
		return (T) factory.get(new JDynArray(JDynArray.shiftMarks(text, -levels)));
	}

	/**
	 * Elements other than String, Boolean, Integer or null throw ClassCastException at the String
	 * cast.
	 */
	private String join(List<?> values, char mark) {
		StringBuilder joined = new StringBuilder();
		// A null list joins to empty text.
		for (int i = 0; values != null && i < values.size(); i++) {
			Object element = values.get(i);
			// The mark goes only before the second and later elements; e.g. [x, y] with VM gives
			// x, VM, y.
			joined.append(i > 0 ? String.valueOf(mark) : "")
					.append(element instanceof Boolean ? getStringValue((Boolean) element)
							: element instanceof Integer ? getStringValue((Integer) element) : getStringValue((String) element));
		}
		return joined.toString();
	}

	/**
	 * Empty gives null; "1" or "true" in any case gives true; any other text gives false, e.g.
	 * "0", "Y" or " ". A null text throws NullPointerException.
	 */
	private Boolean toBoolean(String text) {
		return text.isEmpty() ? null : Boolean.valueOf("1".equals(text) || "true".equalsIgnoreCase(text));
	}

	/**
	 * Surrounding blanks are ignored and a blank text gives null; e.g. " 42 " gives 42, while
	 * "4.2" or a number outside int range throws NumberFormatException.
	 */
	private Integer toInteger(String text) {
		return text.trim().isEmpty() ? null : Integer.valueOf(text.trim());
	}
}
