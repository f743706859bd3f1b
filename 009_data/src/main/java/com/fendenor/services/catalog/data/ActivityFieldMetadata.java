/*
 * Holds one activity-field metadata entry as a serializable bean of four strings and two Boolean
 * flags, read and written through plain getters and setters. Both constructors run init first, so
 * a no-argument instance holds empty strings and false flags rather than nulls. The full
 * constructor then overwrites every field, so null arguments are stored as null.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;

/**
 * Java class for storing values for <b>metadata.activityfields</b> parameters
 * 
 */
public class ActivityFieldMetadata implements Serializable {
	/**
	 * Fixed stream version id; a stream written with a different id makes deserialization throw
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2862165366L;

	private String property;
	private String fieldName;
	private Boolean multiLanguage;
	private Boolean enrichment;
	private String mvGroupName;
	private String svGroupName;

	public ActivityFieldMetadata() {
		init();
	}

	public ActivityFieldMetadata(String property, String fieldName, Boolean multiLanguage, Boolean enrichment, String mvGroupName, String svGroupName) {
		init();
		this.property = property;
		this.fieldName = fieldName;
		this.multiLanguage = multiLanguage;
		this.enrichment = enrichment;
		this.mvGroupName = mvGroupName;
		this.svGroupName = svGroupName;
	}

	/**
	 * Supplies the defaults; both constructors call it before any other assignment.
	 */
	private void init() {
		this.property = "";
		this.fieldName = "";
		this.multiLanguage = false;
		this.enrichment = false;
		this.mvGroupName = "";
		this.svGroupName = "";
	}

	public String getProperty() {
		return this.property;
	}

	public String getFieldName() {
		return this.fieldName;
	}

	/**
	 * Returns the boxed flag, which is null only if null was passed to the constructor or setter.
	 */
	public Boolean getMultiLanguage() {
		return this.multiLanguage;
	}
	
	public Boolean getEnrichment() {
		return this.enrichment;
	}
	
	public String getMvGroupName() {
		return this.mvGroupName;
	}	
	
	public String getSvGroupName() {
		return this.svGroupName;
	}
	
	public void setProperty(String newProperty) {
		this.property = newProperty;
	}

	public void setFieldName(String newFieldName) {
		this.fieldName = newFieldName;
	}
	
	public void setMultiLanguage(Boolean newMultiLanguage) {
		this.multiLanguage = newMultiLanguage;
	}

	public void setEnrichment(Boolean newEnrichment) {
		this.enrichment = newEnrichment;
	}
	
	public void setMvGroupName(String newMvGroupName) {
		this.mvGroupName = newMvGroupName;
	}
	
	public void setSvGroupName(String newSvGroupName) {
		this.svGroupName = newSvGroupName;
	}
}
