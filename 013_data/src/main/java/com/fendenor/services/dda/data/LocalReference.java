/*
 * Pairs a local reference field name with an application name as two text values. Both are empty
 * until set by the two-argument constructor or the setters.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class LocalReference implements Serializable {

	private static final long serialVersionUID = -177557826L;
	
	private String	localRefFieldName;
	private String	applicationName;
	
	/**
	 * The field name comes first and the application name second. Both are Strings, so reversing
	 * them compiles.
	 */
	public LocalReference(String localRefFieldName, String applicationName)	{
		this.init();
		this.localRefFieldName = localRefFieldName;
		this.applicationName = applicationName;
	}
	
	public LocalReference()	{
		this.init();
	}

	private void init() {
		this.localRefFieldName = "";
		this.applicationName = "";
		
	}

	public String getLocalRefFieldName() {
		return this.localRefFieldName;
	}
	
	public String getApplicationName() {
		return this.applicationName;
	}
	
	public void setLocalRefFieldName(String newLocalRefFieldName) {
		this.localRefFieldName = newLocalRefFieldName;
	}
	
	public void setApplicationName(String newApplicationName) {
		this.applicationName = newApplicationName;
	}
}
