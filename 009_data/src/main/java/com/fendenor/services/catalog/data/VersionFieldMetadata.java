/*
 * Serializable bean holding a field's name, two Boolean flags and two group names. Both
 * constructors run init first, giving empty names and false flags; the full constructor then
 * overwrites all five values, nulls included.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;

/**
 * Version field Metadata
 */
public class VersionFieldMetadata implements Serializable {

	private static final long serialVersionUID = 1368458094L;
	private String fieldName;

	/**
	 * multiLanguage and enrichment are Boolean, not boolean, so either can be null after the
	 * constructor or a setter; using one as an if condition then throws NullPointerException
	 * through unboxing.
	 */
	private Boolean multiLanguage;

	private Boolean enrichment;

	private String mvGroupName;

	private String svGroupName;

	public VersionFieldMetadata(String fieldName, Boolean multiLanguage
			, Boolean enrichment, String mvGroupName, String svGroupName) {
		super();

		this.init();

		this.fieldName = fieldName;
		this.multiLanguage = multiLanguage;
		this.enrichment = enrichment;
		this.mvGroupName = mvGroupName;
		this.svGroupName = svGroupName;

	}

	public VersionFieldMetadata() {
		super();

		init();
	}

	private void init() {
		this.fieldName = "";
		this.multiLanguage = false;
		this.enrichment = false;
		this.mvGroupName = "";
		this.svGroupName = "";
	}


	public String getFieldName() {
		return fieldName;
	}

	public Boolean getMultiLanguage() {
		return multiLanguage;
	}

	public Boolean getEnrichment() {
		return enrichment;
	}

	public String getMvGroupName() {
		return mvGroupName;
	}

	public String getSvGroupName() {
		return svGroupName;
	}


	public void setFieldName(String newFieldName) {
		fieldName = newFieldName;
	}

	public void setMultiLanguage(Boolean newMultiLanguage) {
		multiLanguage = newMultiLanguage;
	}

	public void setEnrichment(Boolean newEnrichment) {
		enrichment = newEnrichment;
	}

	public void setMvGroupName(String newMvGroupName) {
		mvGroupName = newMvGroupName;
	}

	public void setSvGroupName(String newSvGroupName) {
		svGroupName = newSvGroupName;
	}

}
