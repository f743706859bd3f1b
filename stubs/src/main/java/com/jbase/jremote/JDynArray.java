/*
 * Stand-in for jRemote's JDynArray (the jBASE client library is not available here): a working
 * dynamic array of attributes, values and sub-values, 1-based, kept as text with the usual marks.
 */
package com.jbase.jremote;

import java.util.ArrayList;
import java.util.List;

public class JDynArray {

	/** Attribute (field) mark. */
	public static final char FM = '\u00FE';
	/** Value mark. */
	public static final char VM = '\u00FD';
	/** Sub-value mark. */
	public static final char SM = '\u00FC';
	/** The lowest mark a record nested below sub-value level can still carry. */
	private static final char LOWEST_MARK = '\u00F8';

	protected String text;

	public JDynArray() {
		this("");
	}

	public JDynArray(String text) {
		this.text = text == null ? "" : text;
	}

	public String get(int attribute) {
		return part(text, FM, attribute);
	}

	public String get(int attribute, int value) {
		return part(get(attribute), VM, value);
	}

	public String get(int attribute, int value, int subValue) {
		return part(get(attribute, value), SM, subValue);
	}

	/** Replaces an attribute, padding the array with empty attributes up to it. */
	public void replace(String newText, int attribute) {
		text = put(text, FM, attribute, newText);
	}

	public void replace(String newText, int attribute, int value) {
		replace(put(get(attribute), VM, value, newText), attribute);
	}

	public void replace(String newText, int attribute, int value, int subValue) {
		replace(put(get(attribute, value), SM, subValue, newText), attribute, value);
	}

	/**
	 * Inserts a sub-value before sub-value subValue of (attribute, value), shifting the later ones.
	 * The positions up to it are created when missing.
	 */
	public void insert(String newText, int attribute, int value, int subValue) {
		String subValues = get(attribute, value);
		if (subValues.isEmpty() && subValue <= 1) {
			replace(newText, attribute, value);
			return;
		}
		List<String> parts = split(subValues, SM);
		while (parts.size() < subValue - 1) {
			parts.add("");
		}
		parts.add(Math.max(subValue - 1, 0), newText == null ? "" : newText);
		replace(String.join(String.valueOf(SM), parts), attribute, value);
	}

	public int getNumberOfAttributes() {
		return count(text, FM);
	}

	public int getNumberOfValues(int attribute) {
		return count(get(attribute), VM);
	}

	public int getNumberOfSubValues(int attribute, int value) {
		return count(get(attribute, value), SM);
	}

	@Override
	public String toString() {
		return text;
	}

	/**
	 * Moves every mark in the text the given number of levels down (a record stored inside an
	 * attribute or value) or, when levels is negative, up (a stored record taken out again).
	 */
	public static String shiftMarks(String text, int levels) {
		StringBuilder shifted = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			boolean mark = levels > 0 ? c >= LOWEST_MARK && c <= FM : c >= LOWEST_MARK + levels && c <= FM + levels;
			shifted.append(mark ? (char) (c - levels) : c);
		}
		return shifted.toString();
	}

	private static List<String> split(String text, char mark) {
		List<String> parts = new ArrayList<String>();
		int start = 0;
		for (int i = text.indexOf(mark); i >= 0; i = text.indexOf(mark, start)) {
			parts.add(text.substring(start, i));
			start = i + 1;
		}
		parts.add(text.substring(start));
		return parts;
	}

	private static String part(String text, char mark, int position) {
		List<String> parts = split(text, mark);
		return position >= 1 && position <= parts.size() ? parts.get(position - 1) : "";
	}

	private static String put(String text, char mark, int position, String newText) {
		List<String> parts = split(text, mark);
		while (parts.size() < position) {
			parts.add("");
		}
		parts.set(position - 1, newText == null ? "" : newText);
		return String.join(String.valueOf(mark), parts);
	}

	private static int count(String text, char mark) {
		return text.isEmpty() ? 0 : split(text, mark).size();
	}
}
