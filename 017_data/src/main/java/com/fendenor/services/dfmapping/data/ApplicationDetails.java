package com.fendenor.services.dfmapping.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the application details configured in the T24 DF model
 *
 */
public class ApplicationDetails implements Serializable {

	/**
	 * The serialVersionUID must stay unchanged while serialized instances of this class exist, or
	 * reading them back fails with InvalidClassException.
	 */
	private static final long serialVersionUID = -2233732808l;

	//%region Property Details
	private String t24TableName;
	private List<String> fieldNames;
	//%endregion

	/**
	 * Instantiates an instance of the ApplicationDetails object.
	 */
	public ApplicationDetails(String t24TableName, String[] fieldNames) {
		// init() must run first, because the addAll below needs a non-null list to copy into.
		init();

		this.t24TableName = t24TableName;

		// The array's elements are copied into the list, so later changes to the caller's array do
		// not reach this object. A null array throws NullPointerException.
		Collections.addAll(this.fieldNames, fieldNames);
	}

	/**
	 * Default constructor.
	 */
	public ApplicationDetails() {
		init();
	}

	/**
	 * Common initializations for constructors.
	 */
	private void init() {
		t24TableName = "";

		fieldNames = new ArrayList<String>();
	}

	//%region Getters & Setters

	/**
	 * Returns the t24TableName.
	 * @return the name of the T24 table
	 */
	public String getT24TableName() {
		return t24TableName;
	}

	/**
	 * Returns the fieldNames.
	 * @return field name
	 */
	public String[] getFieldNames() {
		// This returns a new array each call, so changing it leaves the stored names untouched. An
		// empty list gives a zero-length array.
		return fieldNames.toArray(new String[0]);
	}

	/**
	 * Sets the t24TableName.
	 * @param newT24TableName name of the T24 table
	 */
	public void setT24TableName(String newT24TableName) {
		t24TableName = newT24TableName;
	}

	/**
	 * Sets the fieldNames.
	 * @param newFieldNames field name
	 */
	public void setFieldNames(String[] newFieldNames) {
		// The old names are cleared before adding, so the list is replaced rather than appended
		// to. A null argument throws after the clear and leaves the list empty.
		fieldNames.clear();

		Collections.addAll(fieldNames, newFieldNames);
	}

	//%endregion
}
