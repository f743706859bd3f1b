/*
 * Holds sixteen separate lists of strings, each filled from a caller's array and read back as a
 * new array. Both constructors run init first, so every list exists before anything is copied into
 * it. No method ever reassigns a list reference, so each getter returns an array and never null.
 * Setters replace a list's whole contents rather than appending to it. Nothing ties the lists to
 * each other, so they may differ in length.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class represents the EnqFields data
 */

public class EnqFields implements Serializable {

	/**
	 * Java serialization compares this value with the one stored in a stream, so changing it makes
	 * objects serialized beforehand fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 217682909L;

	/**
	 * Each list field is an ArrayList made in init, so it keeps insertion order and duplicates,
	 * and it is written out with the object because ArrayList is serializable.
	 */
	private List<String> name;
	private List<String> operation;
	private List<String> column;
	private List<String> line;
	private List<String> lengthMask;
	private List<String> conversion;
	private List<String> type;
	private List<String> displayBreak;
	private List<String> fieldLabel;
	private List<String> section;
	private List<String> attribs;
	private List<String> targetField;
	private List<String> columnWidth;
	private List<String> singleMulti;
	private List<String> displayType;
	private List<String> comments;

	/**
	 * Every array is copied element by element, so later changes to a caller's array do not reach
	 * this object. Null elements are stored as they are, but a null array makes Collections.addAll
	 * throw NullPointerException and the constructor fails.
	 */
	public EnqFields(String[] name, String[] operation, String[] column, String[] line, String[] lengthMask, String[] conversion, String[] type,
			String[] displayBreak, String[] fieldLabel, String[] section, String[] attribs, String[] targetField, String[] columnWidth,
			String[] singleMulti, String[] displayType, String[] comments) {
		super();
		
		// Must run before the copies below, because the list fields start out null and
		// Collections.addAll on a null collection would throw.
		init();

		Collections.addAll(this.name, name);
		Collections.addAll(this.operation, operation);
		Collections.addAll(this.column, column);
		Collections.addAll(this.line, line);
		Collections.addAll(this.lengthMask, lengthMask);
		Collections.addAll(this.conversion, conversion);
		Collections.addAll(this.type, type);
		Collections.addAll(this.displayBreak, displayBreak);
		Collections.addAll(this.fieldLabel, fieldLabel);
		Collections.addAll(this.section, section);
		Collections.addAll(this.attribs, attribs);
		Collections.addAll(this.targetField, targetField);
		Collections.addAll(this.columnWidth, columnWidth);
		Collections.addAll(this.singleMulti, singleMulti);
		Collections.addAll(this.displayType, displayType);
		Collections.addAll(this.comments, comments);
	}

	/**
	 * Gives an object whose sixteen lists are all empty, so every getter returns a zero-length
	 * array until a setter fills it.
	 */
	public EnqFields() {
		super();
		
		init();
	}
	
	/**
	 * This is the only place the list fields are assigned. It is private and called once from each
	 * constructor.
	 */
	private void init() {
		this.name = new ArrayList<String>();
		this.operation = new ArrayList<String>();
		this.column = new ArrayList<String>();
		this.line = new ArrayList<String>();
		this.lengthMask = new ArrayList<String>();
		this.conversion = new ArrayList<String>();
		this.type = new ArrayList<String>();
		this.displayBreak = new ArrayList<String>();
		this.fieldLabel = new ArrayList<String>();
		this.section = new ArrayList<String>();
		this.attribs = new ArrayList<String>();
		this.targetField = new ArrayList<String>();
		this.columnWidth = new ArrayList<String>();
		this.singleMulti = new ArrayList<String>();
		this.displayType = new ArrayList<String>();
		this.comments = new ArrayList<String>();
	}

	/**
	 * Passing a zero-length array makes ArrayList.toArray allocate a new array of the list's size,
	 * so the caller gets a copy it can change freely. For example, after setName(new String[]
	 * {"A", "B"}) this returns a new two-element array {"A", "B"}.
	 */
	public String[] getName() {
		return this.name.toArray(new String[0]);
	}

	public String[] getOperation() {
		return this.operation.toArray(new String[0]);
	}

	public String[] getColumn() {
		return this.column.toArray(new String[0]);
	}

	public String[] getLine() {
		return this.line.toArray(new String[0]);
	}

	public String[] getLengthMask() {
		return this.lengthMask.toArray(new String[0]);
	}

	public String[] getConversion() {
		return this.conversion.toArray(new String[0]);
	}

	public String[] getType() {
		return this.type.toArray(new String[0]);
	}

	public String[] getDisplayBreak() {
		return this.displayBreak.toArray(new String[0]);
	}

	public String[] getFieldLabel() {
		return this.fieldLabel.toArray(new String[0]);
	}

	public String[] getSection() {
		return this.section.toArray(new String[0]);
	}

	public String[] getAttribs() {
		return this.attribs.toArray(new String[0]);
	}

	public String[] getTargetField() {
		return this.targetField.toArray(new String[0]);
	}

	public String[] getColumnWidth() {
		return this.columnWidth.toArray(new String[0]);
	}

	public String[] getSingleMulti() {
		return this.singleMulti.toArray(new String[0]);
	}

	public String[] getDisplayType() {
		return this.displayType.toArray(new String[0]);
	}

	public String[] getComments() {
		return this.comments.toArray(new String[0]);
	}

	/**
	 * Clearing first makes this a replace, not an append: calling it with {"X"} after {"A", "B"}
	 * leaves only "X", and an empty array empties the list. A null array throws
	 * NullPointerException from Collections.addAll after the clear, so the list is left empty.
	 */
	public void setName(String name[]) {
		this.name.clear();
		Collections.addAll(this.name, name);
	}

	public void setOperation(String[] operation) {
		this.operation.clear();
		Collections.addAll(this.operation, operation);
	}

	public void setColumn(String[] column) {
		this.column.clear();
		Collections.addAll(this.column, column);
	}

	public void setLine(String[] line) {
		this.line.clear();
		Collections.addAll(this.line, line);
	}

	public void setLengthMask(String[] lengthMask) {
		this.lengthMask.clear();
		Collections.addAll(this.lengthMask, lengthMask);
	}

	public void setConversion(String[] conversion) {
		this.conversion.clear();
		Collections.addAll(this.conversion, conversion);
	}

	public void setType(String[] type) {
		this.type.clear();
		Collections.addAll(this.type, type);
	}

	public void setDisplayBreak(String[] displayBreak) {
		this.displayBreak.clear();
		Collections.addAll(this.displayBreak, displayBreak);
	}

	public void setFieldLabel(String[] fieldLabel) {
		this.fieldLabel.clear();
		Collections.addAll(this.fieldLabel, fieldLabel);
	}

	public void setSection(String[] section) {
		this.section.clear();
		Collections.addAll(this.section, section);
	}

	public void setAttribs(String[] attribs) {
		this.attribs.clear();
		Collections.addAll(this.attribs, attribs);
	}

	public void setTargetField(String[] targetField) {
		this.targetField.clear();
		Collections.addAll(this.targetField, targetField);
	}

	public void setColumnWidth(String[] columnWidth) {
		this.columnWidth.clear();
		Collections.addAll(this.columnWidth, columnWidth);
	}

	public void setSingleMulti(String[] singleMulti) {
		this.singleMulti.clear();
		Collections.addAll(this.singleMulti, singleMulti);
	}

	public void setDisplayType(String[] displayType) {
		this.displayType.clear();
		Collections.addAll(this.displayType, displayType);
	}

	/**
	 * Like every setter here, this keeps the same list object and only swaps its contents, so an
	 * array returned earlier by getComments is not affected.
	 */
	public void setComments(String[] comments) {
		this.comments.clear();
		Collections.addAll(this.comments, comments);
	}

}
