/*
 * Holds one changed field as a name, two Integer positions mv and sv, and its old and new string
 * values. It is built either fully through the constructor or empty and then filled through the
 * setters, and no value is checked.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

/**
 * 
 * Object that holds the old and new value of a changed field.
 */
public class ChangedField implements Serializable {
	private static final long serialVersionUID = -5207139157L;

	private String name;
	private Integer mv;
	private Integer sv;
	private String oldValue;
	private String newValue;

	public ChangedField(String name, Integer mv, Integer sv, String oldValue, String newValue) {
		// Default values from attributes.
		init();
		// init runs first, but each argument then replaces its default, so a null passed here is
		// stored and returned as null.
		this.name = name;
		this.mv = mv;
		this.sv = sv;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public ChangedField() {
		// Default values from the attributes' definitions.
		init();
	}

	/**
	 * Gives every member a non-null default of empty strings and zeros, so a no-argument instance
	 * never returns null until a setter stores one.
	 */
	private void init()
	{
		this.name = "";
		this.mv = 0;
		this.sv = 0;
		this.oldValue = "";
		this.newValue = "";
	}

	public String getName()
	{
		return name;
	}

	public Integer getMv()
	{
		return mv;
	}

	public Integer getSv()
	{
		return sv;
	}

	public String getOldValue()
	{
		return oldValue;
	}

	public String getNewValue()
	{
		return newValue;
	}

	public void setName(String newName)
	{
		this.name = newName;
	}

	public void setMv(Integer newMv)
	{
		this.mv = newMv;
	}

	public void setSv(Integer newSv)
	{
		this.sv = newSv;
	}

	public void setOldValue(String newOldValue)
	{
		this.oldValue = newOldValue;
	}

	public void setNewValue(String newNewValue)
	{
		this.newValue = newNewValue;
	}
}
