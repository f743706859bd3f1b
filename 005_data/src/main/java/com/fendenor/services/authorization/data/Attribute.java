package com.fendenor.services.authorization.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plain serializable holder for one named attribute; list fields are copied in and out as arrays
 * so callers never share the internal list.
 */
public class Attribute implements Serializable {

	private static final long serialVersionUID = -3489906902L;

	private String name;
	private List<String> value;
	private Boolean multi;
	private String type;
	private String datatype;

	/**
	 * The Attribute data class models the Attribute data item used to hold an
	 * Attribute object.
	 * 
	 * @param name
	 *            the Attribute object's name.
	 * @param value
	 *            the value array of the Attribute object.
	 * @param multi
	 *            the multi value boolean.
	 * @param type
	 *            the Attribute object's type.
	 * @param datatype
	 *            the Attribute object's datatype.
	 */
	public Attribute(String name, String[] value, Boolean multi, String type, String datatype) {
		// init must run first so the value list exists before addAll; a null value array makes
		// addAll throw a NullPointerException.
		init();
		this.name = name;
		Collections.addAll(this.value, value);
		this.multi = multi;
		this.type = type;
		this.datatype = datatype;
	}

	/**
	 * The Attribute data class models the Attribute data item used to hold an
	 * Attribute object.
	 */
	public Attribute() {
		init();
	}

	/**
	 * Defaults give empty strings, an empty list and false, so a no-arg instance never returns
	 * null until a setter stores one.
	 */
	private void init() {
		name = "";
		value = new ArrayList<>();
		multi = false;
		type = "";
		datatype = "";
	}

	/**
	 *
	 * @return name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 *
	 * @return value
	 */
	public String[] getValue() {
		// Returns a fresh array each call; changing it does not alter this attribute, and an empty
		// list gives a zero-length array.
		return this.value.toArray(new String[0]);
	}

	/**
	 *
	 * @return multi
	 */
	public Boolean getMulti() {
		return this.multi;
	}

	/**
	 *
	 * @return type
	 */
	public String getType() {
		return this.type;
	}

	/**
	 *
	 * @return datatype
	 */
	public String getDatatype() {
		return this.datatype;
	}

	/**
	 *
	 * @param newName
	 *            the value to set
	 */
	public void setName(String newName) {
		this.name = newName;
	}

	/**
	 *
	 * @param newValue
	 *            the value to set
	 */
	public void setValue(String[] newValue) {
		// Clears before adding, so the new array replaces the old values rather than appending; a
		// null array throws after the clear, leaving the list empty.
		this.value.clear();
		Collections.addAll(this.value, newValue);
	}

	/**
	 *
	 * @param newMulti
	 *            the value to set
	 */
	public void setMulti(Boolean newMulti) {
		this.multi = newMulti;
	}

	/**
	 *
	 * @param newType
	 *            the value to set
	 */
	public void setType(String newType) {
		this.type = newType;
	}

	/**
	 *
	 * @param newDatatype
	 *            the value to set
	 */
	public void setDatatype(String newDatatype) {
		this.datatype = newDatatype;
	}
}
