/*
 * Bundles a schema text with its name and target namespace, three string lists about imported
 * schemas, and three nested SchemaDocument objects labelled batch, multi and batch-multi. Both
 * constructors run init first, which creates the lists and fresh empty SchemaDocument instances.
 * The full constructor then copies arrays into the lists and assigns the documents. The two kinds
 * of members are shared differently: string lists are copied in and out as arrays, while
 * SchemaDocument objects are stored and returned by reference.
 */
package com.fendenor.services.integrationflow.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntegrationFlowSchema implements Serializable {

	private static final long serialVersionUID = 2473517392L;

	private String schema;

	private String schemaName;

	private String targetNamespace;

	private List<String> importedNamespaces;

	private List<String> importedSchemaNames;

	private List<String> importedSchemaDocuments;

	private SchemaDocument batchSchema;

	private SchemaDocument multiSchema;

	private SchemaDocument batchMultiSchema;

	public IntegrationFlowSchema(String schema, String schemaName, String targetNamespace,
			String[] importedNamespaces, String[] importedSchemaNames, String[] importedSchemaDocuments,
			SchemaDocument batchSchema, SchemaDocument multiSchema, SchemaDocument batchMultiSchema) {
		// init must precede the Collections.addAll calls below, which need the three lists to
		// exist. The empty SchemaDocument objects it creates are then replaced by the given ones,
		// so passing null leaves a document field null.
		init();
		this.schema = schema;
					this.schemaName = schemaName;
					this.targetNamespace = targetNamespace;
					Collections.addAll(this.importedNamespaces, importedNamespaces);
					Collections.addAll(this.importedSchemaNames, importedSchemaNames);
					Collections.addAll(this.importedSchemaDocuments, importedSchemaDocuments);
					this.batchSchema = batchSchema;
					this.multiSchema = multiSchema;
					this.batchMultiSchema = batchMultiSchema;
	}

	public IntegrationFlowSchema() {
		init();
	}

	private void init() {
		schema = "";
					schemaName = "";
					targetNamespace = "";
					importedNamespaces = new ArrayList<String>();
					importedSchemaNames = new ArrayList<String>();
					importedSchemaDocuments = new ArrayList<String>();
					batchSchema = new SchemaDocument();
					multiSchema = new SchemaDocument();
					batchMultiSchema = new SchemaDocument();
	}

	public String getSchema() {
		return schema;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public String getTargetNamespace() {
		return targetNamespace;
	}

	/**
	 * Each imported list is copied out on its own; any pairing of entries by index across the
	 * three lists is left to callers.
	 */
	public String[] getImportedNamespaces() {
		return importedNamespaces.toArray(new String[] {});
	}

	public String[] getImportedSchemaNames() {
		return importedSchemaNames.toArray(new String[] {});
	}

	public String[] getImportedSchemaDocuments() {
		return importedSchemaDocuments.toArray(new String[] {});
	}

	public SchemaDocument getBatchSchema() {
		// Returns the stored object itself, not a copy, so calling setSchemaContent on the result
		// changes this schema's batch document.
		return batchSchema;
	}

	public SchemaDocument getMultiSchema() {
		return multiSchema;
	}

	public SchemaDocument getBatchMultiSchema() {
		return batchMultiSchema;
	}

	public void setSchema(String newSchema) {
		schema = newSchema;
	}

	public void setSchemaName(String newSchemaName) {
		schemaName = newSchemaName;
	}

	public void setTargetNamespace(String newTargetNamespace) {
		targetNamespace = newTargetNamespace;
	}

	public void setImportedNamespaces(String[] newImportedNamespaces) {
		importedNamespaces.clear();
		Collections.addAll(importedNamespaces, newImportedNamespaces);
	}

	public void setImportedSchemaNames(String[] newImportedSchemaNames) {
		importedSchemaNames.clear();
		Collections.addAll(importedSchemaNames, newImportedSchemaNames);
	}

	public void setImportedSchemaDocuments(String[] newImportedSchemaDocuments) {
		importedSchemaDocuments.clear();
		Collections.addAll(importedSchemaDocuments, newImportedSchemaDocuments);
	}

	public void setBatchSchema(SchemaDocument newBatchSchema) {
		// Stores the given reference, so later changes the caller makes to that SchemaDocument
		// show through this object.
		batchSchema = newBatchSchema;
	}

	public void setMultiSchema(SchemaDocument newMultiSchema) {
		multiSchema = newMultiSchema;
	}

	public void setBatchMultiSchema(SchemaDocument newBatchMultiSchema) {
		batchMultiSchema = newBatchMultiSchema;
	}
}
