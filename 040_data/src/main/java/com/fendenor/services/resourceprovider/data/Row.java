/*
 * Holds an etag string and a list of value strings. The constructor and setValues copy the values
 * in from an array, and getValues copies them out into a new array. A Row built with etag e and
 * values a and b returns a fresh two-element array on each call.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Row implements Serializable {
	private static final long serialVersionUID = -141959522L;
	private String etag;
	private List<String> values;
	public Row(String etag, String[] values)
	{
		init();
		this.etag = etag;
		Collections.addAll(this.values, values);
	}
	public Row()
	{
		init();
	}
	
	private void init()
	{
		this.etag = "";
		this.values = new ArrayList<String>();
	}
	public String getEtag()
	{
		return this.etag;
	}
	public String[] getValues()
	{
		return this.values.toArray(new String[0]);
	}
	public void setEtag(String etag)
	{
		this.etag = etag;
	}
	public void setValues(String[] values)
	{
		this.values.clear();
		Collections.addAll(this.values, values);
	}
	
}
