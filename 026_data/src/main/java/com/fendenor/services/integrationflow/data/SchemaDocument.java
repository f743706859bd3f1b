/*
 * Holds one named schema as two strings, its name and its content, both empty after the no-arg
 * constructor. IntegrationFlowSchema keeps three of these and shares them by reference, so changes
 * made through these setters show wherever the same instance is held.
 */
package com.fendenor.services.integrationflow.data;

import java.io.Serializable;

public class SchemaDocument implements Serializable {

	private static final long serialVersionUID = 596325322L;

	private String schemaName;

	private String schemaContent;

	public SchemaDocument(String schemaName, String schemaContent) {
		init();
		this.schemaName = schemaName;
					this.schemaContent = schemaContent;
	}

	public SchemaDocument() {
		init();
	}

	private void init() {
		schemaName = "";
					schemaContent = "";
	}

	public String getSchemaName() {
		return schemaName;
	}

	public String getSchemaContent() {
		return schemaContent;
	}

	public void setSchemaName(String newSchemaName) {
		schemaName = newSchemaName;
	}

	public void setSchemaContent(String newSchemaContent) {
		schemaContent = newSchemaContent;
	}
}
