/*
 * Gathers a query's parameters into one serializable object. It holds scalar settings such as
 * name, rowNo, noRows and the inline-count values, plus four lists of Criteria, selection strings,
 * OrderDetails and DynamicAttrib entries. init gives every field a non-null default, and the full
 * constructor then overwrites the scalars and appends each array's elements into the lists.
 * Setters clear and refill the lists and getters return fresh arrays, while the element objects
 * themselves stay shared with callers.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueryDetails implements Serializable {
	private static final long serialVersionUID = 34570387L;
	private String name;
	/**
	 * Starts at 0 from init, but the constructor and setter store any Integer given, null
	 * included. A caller unboxing getRowNo would then get a NullPointerException.
	 */
	private Integer rowNo;
	private Integer noRows;
	private List<Criteria> filter;
	private List<String> selection;
	private List<OrderDetails> ordering;
	private String recordStatusType;
	private String resourceType;
	/**
	 * A boxed Boolean defaulting to false; passing null through the constructor or setter replaces
	 * that default with null.
	 */
	private Boolean inlineCountRequired;
	private Integer inlineCountValue;
	private String queryToken;
	private List<DynamicAttrib> dynamicAttribs;
	private Boolean isInDropdownRequest;
	public QueryDetails(String name, Integer rowNo, Integer noRows, Criteria[] filter, String[] selection, OrderDetails[] ordering, String recordStatusType, String resourceType, Boolean inlineCountRequired, Integer inlineCountValue, String queryToken, DynamicAttrib[] dynamicAttribs, Boolean isInDropdownRequest)
	{
		// Must run before the addAll calls, which append into the lists it creates. A null array
		// for filter, selection, ordering or dynamicAttribs throws NullPointerException there.
		init();
		this.name = name;
		this.rowNo = rowNo;
		this.noRows = noRows;
		Collections.addAll(this.filter, filter);
		Collections.addAll(this.selection, selection);
		Collections.addAll(this.ordering, ordering);
		this.recordStatusType = recordStatusType;
		this.resourceType = resourceType;
		this.inlineCountRequired = inlineCountRequired;
		this.inlineCountValue = inlineCountValue;
		this.queryToken = queryToken;
		Collections.addAll(this.dynamicAttribs, dynamicAttribs);
		this.isInDropdownRequest = isInDropdownRequest;
	}
	public QueryDetails()
	{
		init();
	}

	private void init()
	{
		this.name = "";
		this.rowNo = 0;
		this.noRows = 0;
		this.filter = new ArrayList<Criteria>();
		this.selection = new ArrayList<String>();
		this.ordering = new ArrayList<OrderDetails>();
		this.recordStatusType = "";
		this.resourceType = "";
		this.inlineCountRequired = false;
		this.inlineCountValue = 0;
		this.queryToken = "";
		this.dynamicAttribs = new ArrayList<DynamicAttrib>();
		this.isInDropdownRequest = false;
	}
	
	public String getName()
	{
		return this.name;
	}
	public Integer getRowNo()
	{
		return this.rowNo;
	}
	public Integer getNoRows()
	{
		return this.noRows;
	}
	/**
	 * Returns a new array on each call, so resizing or reordering it does not change the filter,
	 * but the Criteria objects in it are the same instances held here.
	 */
	public Criteria[] getFilter()
	{
		return this.filter.toArray(new Criteria[0]);
	}
	public String[] getSelection()
	{
		return this.selection.toArray(new String[0]);
	}
	public OrderDetails[] getOrdering()
	{
		return this.ordering.toArray(new OrderDetails[0]);
	}
	public String getRecordStatusType()
	{
		return this.recordStatusType;
	}
	public String getResourceType()
	{
		return this.resourceType;
	}
	public Boolean getInlineCountRequired()
	{
		return this.inlineCountRequired;
	}
	public Integer getInlineCountValue()
	{
		return this.inlineCountValue;
	}
	public String getQueryToken()
	{
		return this.queryToken;
	}
	public DynamicAttrib[] getDynamicAttribs()
	{
		return this.dynamicAttribs.toArray(new DynamicAttrib[0]);
	}
	public Boolean getIsInDropdownRequest()
	{
		return this.isInDropdownRequest;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	public void setRowNo(Integer rowNo)
	{
		this.rowNo = rowNo;
	}
	public void setNoRows(Integer noRows)
	{
		this.noRows = noRows;
	}
	public void setFilter(Criteria[] filter)
	{
		this.filter.clear();
		Collections.addAll(this.filter, filter);
	}
	public void setSelection(String[] selection)
	{
		this.selection.clear();
		Collections.addAll(this.selection, selection);
	}
	/**
	 * Clears first, then appends: setOrdering with a and b after three earlier entries leaves
	 * exactly a and b, in that order.
	 */
	public void setOrdering(OrderDetails[] ordering)
	{
		this.ordering.clear();
		Collections.addAll(this.ordering, ordering);
	}
	public void setRecordStatusType(String recordStatusType)
	{
		this.recordStatusType = recordStatusType;
	}
	public void setResourceType(String resourceType)
	{
		this.resourceType = resourceType;
	}
	public void setInlineCountRequired(Boolean inlineCountRequired)
	{
		this.inlineCountRequired = inlineCountRequired;
	}
	public void setInlineCountValue(Integer inlineCountValue)
	{
		this.inlineCountValue = inlineCountValue;
	}
	public void setQueryToken(String queryToken)
	{
		this.queryToken = queryToken;
	}
	public void setDynamicAttribs(DynamicAttrib[] dynamicAttribs)
	{
		this.dynamicAttribs.clear();
		Collections.addAll(this.dynamicAttribs, dynamicAttribs);
	}
	public void setIsInDropdownRequest(Boolean isInDropdownRequest)
	{
		this.isInDropdownRequest = isInDropdownRequest;
	}

}
