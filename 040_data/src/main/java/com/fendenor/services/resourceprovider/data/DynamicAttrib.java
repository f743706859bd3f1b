package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

/**
 * 
 * Object that holds a column name and its value.
 */
public class DynamicAttrib implements Serializable {
	/**
	 * The serialization id is fixed by hand, so any change to the field layout needs this value
	 * revisited.
	 */
	private static final long serialVersionUID = -2555717118L;
	
	private String colName;
	private String value;
	
	/**
	 * The column name and value are stored as given; nulls replace the empty-string defaults.
	 */
	public DynamicAttrib(String colName, String value) {
		// Default values from attributes.
        init();
        this.colName = colName;
        this.value = value;
	}
	
	public DynamicAttrib() {
		// Default values from the attributes' definitions.
        init();
	}
	
	private void init()
    {
        this.colName = "";
        this.value = "";
    }
	
	public String getColName()
	{
		return colName;
	}
	
	public String getValue()
	{
		return value;
	}
	
	public void setColName(String newColName)
	{
		this.colName = newColName;
	}
	
	public void setValue(String newValue)
	{
		this.value = newValue;
	}
}
