/*
 * Holds four single strings and three lists of strings, filled by the long constructor or by
 * setters. Both constructors run init first, which sets the strings to "" and creates the empty
 * lists. Lists are copied in from arrays and out to new arrays, so callers never share the
 * internal lists.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class represents the link information
 */

public class Link implements Serializable {

	private static final long serialVersionUID = 6721169943L;

	private String resourceName;
	private String resourceType;
	private String action;
	private String recordId;
	private List<String> paramNames;
	private List<String> paramOperators;
	/**
	 * Nothing ties the three param lists together, so their lengths may differ, and code that
	 * matches them by index has to check the sizes itself.
	 */
	private List<String> paramValues;

	/**
	 * A null array for any param list makes Collections.addAll throw NullPointerException, while
	 * null single strings are stored as given.
	 */
	public Link(String resourceName, String resourceType, String action,
			String recordId, String[] paramNames, String[] paramOperators,
			String[] paramValues) {
		super();

		// Must precede the addAll calls, which need the lists to exist; the "" defaults it sets
		// are overwritten just below.
		init();

		this.resourceName = resourceName;
		this.resourceType = resourceType;
		this.action = action;
		this.recordId = recordId;

		Collections.addAll(this.paramNames, paramNames);
		Collections.addAll(this.paramOperators, paramOperators);
		Collections.addAll(this.paramValues, paramValues);
	}

	public Link() {
		super();
		
		init();
	}
	
	private void init() {
		this.resourceName = "";
		this.resourceType = "";
		this.action = "";
		this.recordId = "";

		this.paramNames = new ArrayList<String>();
		this.paramOperators = new ArrayList<String>();
		this.paramValues = new ArrayList<String>();
	}

	public String getResourceName() {
		return this.resourceName;
	}

	public String getResourceType() {
		return this.resourceType;
	}

	public String getAction() {
		return this.action;
	}

	public String getRecordId() {
		return this.recordId;
	}

	/**
	 * Reads the field without this., which still refers to the field because no local variable
	 * shadows it; the result is a new array each call.
	 */
	public String[] getParamNames() {
		return paramNames.toArray(new String[0]);
	}

	public String[] getParamOperators() {
		return paramOperators.toArray(new String[0]);
	}

	public String[] getParamValues() {
		return paramValues.toArray(new String[0]);
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	/**
	 * Replaces rather than appends: the list is cleared, then refilled from the array in order,
	 * and an empty array leaves it empty.
	 */
	public void setParamNames(String[] paramNames) {
		this.paramNames.clear();
		Collections.addAll(this.paramNames, paramNames);
	}

	public void setParamOperators(String[] paramOperators) {
		this.paramOperators.clear();
		Collections.addAll(this.paramOperators, paramOperators);
	}

	public void setParamValues(String[] paramValues) {
		this.paramValues.clear();
		Collections.addAll(this.paramValues, paramValues);
	}
}
