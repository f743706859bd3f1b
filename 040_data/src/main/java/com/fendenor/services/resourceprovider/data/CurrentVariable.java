/*
 * Serializable name and value pair whose fields start as empty strings, so both getters return
 * non-null until a setter is given null.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

/**
 * Object that holds the name and value of a current variable.
 */
public class CurrentVariable implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String name;
	private String value;
	
	public CurrentVariable() {
		init();
	}
	
	private void init()
	{
		this.name = "";
		this.value = "";
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getValue()
	{
		return value;
	}
	
	/**
	 * Stores whatever is passed, null included, with no checks.
	 */
	public void setName(String newName)
	{
		this.name = newName;
	}
	
	public void setValue(String newValue)
	{
		this.value = newValue;
	}
}
