package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

/**
 * 
 * Object that holds the value of one field at a multi value and sub value position.
 */
public class Field implements Serializable {
	/**
	 * The serialization id is fixed by hand, so any change to the field layout needs this value
	 * revisited.
	 */
	private static final long serialVersionUID = 815699360L;

	private String name;
	private Integer mv;
	private Integer sv;
	private String value;
	private String enrichment;
	private Integer originalMv;
	private Integer originalSv;
	private String langCode;
	
	/**
	 * mv and sv, and originalMv and originalSv, are set separately, so the current position can
	 * differ from the original position. Nothing keeps the two pairs consistent.
	 */
	public Field(String name, Integer mv, Integer sv, String value, String enrichment, Integer originalMv,
			 Integer originalSv, String langCode) {
		// Default values from attributes.
        init();
        this.name = name;
        this.mv = mv;
        this.sv = sv;
        this.value = value;
        this.enrichment = enrichment;
        this.originalMv = originalMv;
        this.originalSv = originalSv;
        this.langCode = langCode;
	}
	
	public Field() {
		// Default values from the attributes' definitions.
        init();
	}
	
	private void init() {
		this.name = "";
		this.mv = 0;
		this.sv = 0;
		this.value = "";
		this.enrichment = "";
		// The original positions default to 0, the same as mv and sv, so a Field built with the
		// no-argument constructor cannot tell an unset original position from a position of 0.
		this.originalMv = 0;
		this.originalSv = 0;
		this.langCode = "";
	}
	
	/**
	 * Get's the name of the field.
	 *
	 * @return The name field.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Get's the multi value index of the field.
	 *
	 * @return The mv field.
	 */
	public Integer getMv() {
		return mv;
	}
	
	/**
	 * Get's the sub value index of the field.
	 *
	 * @return The sv field.
	 */
	public Integer getSv() {
		return sv;
	}
		
	/**
	 * Get's a field's data entry.
	 *
	 * @return The value field.
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Get's a field's enrichment value if any.
	 *
	 * @return The enrichment field.
	 */
	public String getEnrichment() {
		return enrichment;
	}
	
	/**
	 * Get's a field's original multi value index position.
	 *
	 * @return The originalMv field.
	 */
	public Integer getOriginalMv() {
		return originalMv;
	}
	
	/**
	 * Get's a field's original sub value index position.
	 *
	 * @return The originalSv field.
	 */
	public Integer getOriginalSv() {
		return originalSv;
	}
	
	/**
	 * Get's a field's langCode.
	 *
	 * @return The langCode field.
	 */
	public String getLangCode() {
		return langCode;
	}
	
	public void setName(String newName) {
		this.name = newName;
	}
	
	public void setMv(Integer newMv) {
		this.mv = newMv;
	}
	
	public void setSv(Integer newSv) {
		this.sv = newSv;
	}
	
	public void setValue(String newValue) {
		this.value = newValue;
	}
	
	public void setEnrichment(String newEnrichment) {
		this.enrichment = newEnrichment;
	}
	
	public void setOriginalMv(Integer newOriginalMv) {
		this.originalMv = newOriginalMv;
	}
	
	public void setOriginalSv(Integer newOriginalSv) {
		this.originalSv = newOriginalSv;
	}
	
	public void setLangCode(String newLangCode) {
		this.langCode = newLangCode;
	}
}
