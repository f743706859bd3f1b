/*
 * Describes one contract field by four strings: its name, type, definition and source. Both
 * constructors start from empty strings through init. The getters and setters read and write the
 * fields directly, so null can be stored through the full constructor or a setter.
 */
package com.fendenor.services.integrationflow.data;

import java.io.Serializable;

public class ContractData implements Serializable {

	/**
	 * The fixed serialVersionUID keeps serialized instances readable across builds while it stays
	 * the same; changing it makes stored instances fail to deserialize.
	 */
	private static final long serialVersionUID = -3580666265L;

	private String fieldName;

	private String fieldType;

	private String fieldDefinition;

	private String fieldSource;

	public ContractData(String fieldName, String fieldType, String fieldDefinition, String fieldSource) {
		init();
		this.fieldName = fieldName;
					this.fieldType = fieldType;
					this.fieldDefinition = fieldDefinition;
					this.fieldSource = fieldSource;
	}

	public ContractData() {
		init();
	}

	private void init() {
		fieldName = "";
					fieldType = "";
					fieldDefinition = "";
					fieldSource = "";
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getFieldType() {
		return fieldType;
	}

	public String getFieldDefinition() {
		return fieldDefinition;
	}

	public String getFieldSource() {
		return fieldSource;
	}

	public void setFieldName(String newFieldName) {
		fieldName = newFieldName;
	}

	public void setFieldType(String newFieldType) {
		fieldType = newFieldType;
	}

	public void setFieldDefinition(String newFieldDefinition) {
		fieldDefinition = newFieldDefinition;
	}

	public void setFieldSource(String newFieldSource) {
		fieldSource = newFieldSource;
	}
}
