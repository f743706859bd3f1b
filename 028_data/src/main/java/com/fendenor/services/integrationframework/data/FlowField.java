package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

/**
 * Describes one field of a flow: its XML name, type, definition and source. All are plain strings,
 * and none is checked here.
 */
public class FlowField implements Serializable {

	private static final long serialVersionUID = -599319532L;

	/**
	 * field - fieldXmlName : String.
	 */
	private String fieldXmlName;
	/**
	 * field - fieldType : String.
	 */
	private String fieldType;
	/**
	 * field - t24FieldDefinition : String.
	 */
	private String t24FieldDefinition;
	/**
	 * field - fieldSource : String.
	 */
	private String fieldSource;

	/**
	 * Constructor Method for FlowField
	 */
	public FlowField(String fieldXmlName, String fieldType,
			String t24FieldDefinition, String fieldSource) {
		// init supplies "" defaults. The assignments below replace every field, so null arguments
		// end up as null fields.
		init();

		this.fieldXmlName = fieldXmlName;
		this.fieldType = fieldType;
		this.t24FieldDefinition = t24FieldDefinition;
		this.fieldSource = fieldSource;
	}

	/**
	 * Zero Constructor Method for FlowField
	 */
	public FlowField() {
		init();
	}

	/**
	 * The no-argument constructor leaves all four fields as "", never null.
	 */
	private void init() {
		this.fieldXmlName = "";
		this.fieldType = "";
		this.t24FieldDefinition = "";
		this.fieldSource = "";
	}

	/**
	 * Getter Method For the Field - fieldXmlName
	 * 
	 * @return str : String
	 */
	public String getFieldXmlName() {
		return this.fieldXmlName;
	}

	/**
	 * Getter Method For the Field - fieldType
	 * 
	 * @return str : String
	 */
	public String getFieldType() {
		return this.fieldType;
	}

	/**
	 * Getter Method For the Field - t24FieldDefinition
	 * 
	 * @return str : String
	 */
	public String getT24FieldDefinition() {
		// Returns the stored string exactly as it was set. Nothing is parsed or checked.
		return this.t24FieldDefinition;
	}

	/**
	 * Getter Method For the Field - fieldSource
	 * 
	 * @return str : String
	 */
	public String getFieldSource() {
		return this.fieldSource;
	}

	/**
	 * Setter Method For the Field - fieldXmlName
	 * 
	 * @param String
	 *            (fieldXmlName)
	 * @return nothing
	 */
	public void setFieldXmlName(String newFieldXmlName) {
		this.fieldXmlName = newFieldXmlName;
	}

	/**
	 * Setter Method For the Field - fieldType
	 * 
	 * @param String
	 *            (fieldType)
	 * @return nothing
	 */
	public void setFieldType(String newFieldType) {
		this.fieldType = newFieldType;
	}

	/**
	 * Setter Method For the Field - t24FieldDefinition
	 * 
	 * @param String
	 *            (t24FieldDefinition)
	 * @return nothing
	 */
	public void setT24FieldDefinition(String newT24FieldDefinition) {
		this.t24FieldDefinition = newT24FieldDefinition;
	}

	/**
	 * Setter Method For the Field - fieldSource
	 * 
	 * @param String
	 *            (fieldSource)
	 * @return nothing
	 */
	public void setFieldSource(String newFieldSource) {
		this.fieldSource = newFieldSource;
	}
}
