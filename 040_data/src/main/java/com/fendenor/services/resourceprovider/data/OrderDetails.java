/*
 * Pairs a field string with a direction string, both empty until set. The values are stored
 * exactly as given, with no check against any fixed set of directions.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

public class OrderDetails implements Serializable {
	private static final long serialVersionUID = -186433313L;
	private String field;
	private String direction;
	public OrderDetails(String field, String direction)
	{
		init();
		this.field = field;
		this.direction = direction;
	}
	public OrderDetails()
	{
		init();
	}
	
	private void init()
	{
		this.field = "";
		this.direction = "";
	}
	
	public String getField()
	{
		return this.field;
	}
	public String getDirection()
	{
		return this.direction;
	}
	public void setField(String field)
	{
		this.field = field;
	}
	public void setDirection(String direction)
	{
		this.direction = direction;
	}
}
