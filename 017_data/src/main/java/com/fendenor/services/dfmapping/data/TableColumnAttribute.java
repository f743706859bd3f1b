package com.fendenor.services.dfmapping.data;

import java.io.Serializable;

/**
 * This pojo class represents the schema of a T24 application column.
 *
 */
public class TableColumnAttribute implements Serializable {

	/**
	 * The serialVersionUID must stay fixed so that serialized column attributes can still be read.
	 */
	private static final long serialVersionUID = 21690134l;

	//%region Property Details
	private String columnName;
	/**
	 * The column number is held as a String, so callers must parse it themselves before doing any
	 * arithmetic.
	 */
	private String columnNo;
	private String columnDataType;
	/**
	 * isLanguageType is a Boolean object, so it can hold null if null is passed in. Unboxing a
	 * null throws NullPointerException.
	 */
	private Boolean isLanguageType;
	private String multiValueType;
	//%endregion

	/**
	 * Instantiates an instance of the TableColumnAttribute object.
	 */
	public TableColumnAttribute(String columnName, String columnNo, String columnDataType, Boolean isLanguageType,
			String multiValueType) {
		// init() runs first, but every field it sets is then overwritten by the arguments below,
		// nulls included.
		init();

		this.columnName = columnName;
		this.columnNo = columnNo;
		this.columnDataType = columnDataType;
		this.isLanguageType = isLanguageType;
		this.multiValueType = multiValueType;
	}

	/**
	 * Default constructor.
	 */
	public TableColumnAttribute() {
		init();
	}

	/**
	 * Common initializations for constructors.
	 */
	private void init() {
		columnName = "";
		columnNo = "";
		columnDataType = "";
		// A default-built column is not a language type.
		isLanguageType = false;
		multiValueType = "";
	}

	//%region Getters & Setters

	/**
	 * Returns the columnName.
	 * @return the DF column name
	 */
	public String getColumnName() {
		return columnName;
	}

	/**
	 * Returns the columnNo.
	 * @return the T24 column number
	 */
	public String getColumnNo() {
		return columnNo;
	}

	/**
	 * Returns the columnDataType.
	 * @return the column data type
	 */
	public String getColumnDataType() {
		return columnDataType;
	}

	/**
	 * Returns the isLanguageType.
	 * @return is language type or not
	 */
	public Boolean getIsLanguageType() {
		return isLanguageType;
	}

	/**
	 * Returns the multiValueType.
	 * @return the multivalue/multisubvalue type
	 */
	public String getMultiValueType() {
		return multiValueType;
	}

	/**
	 * Sets the columnName.
	 * @param newColumnName the DF column name
	 */
	public void setColumnName(String newColumnName) {
		columnName = newColumnName;
	}

	/**
	 * Sets the columnNo.
	 * @param newColumnNo the T24 column number
	 */
	public void setColumnNo(String newColumnNo) {
		columnNo = newColumnNo;
	}

	/**
	 * Sets the columnDataType.
	 * @param newColumnDataType the column data type
	 */
	public void setColumnDataType(String newColumnDataType) {
		columnDataType = newColumnDataType;
	}

	/**
	 * Sets the isLanguageType.
	 * @param newIsLanguageType is language type or not
	 */
	public void setIsLanguageType(Boolean newIsLanguageType) {
		isLanguageType = newIsLanguageType;
	}

	/**
	 * Sets the multiValueType.
	 * @param newMultiValueType the multivalue/multisubvalue type
	 */
	public void setMultiValueType(String newMultiValueType) {
		multiValueType = newMultiValueType;
	}

	//%endregion
}
