/*
 * Wraps a single string value that defaults to empty and can be replaced through the setter.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

public class Identifier implements Serializable{
	private static final long serialVersionUID = -1696146012L;
	private String value;

	public Identifier(String value)
	{
		init();
		this.value = value;
	}

	public Identifier()
	{
		init();
	}
	
	private void init()
	{
		this.value="";
	}
	
	public String getValue()
	{
		return this.value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Returns an empty string when value has been set to null, so printing an Identifier never
	 * yields the text null.
	 */
	public String toString()
	{
		return this.value != null ? this.value.toString():"";
	}
}
