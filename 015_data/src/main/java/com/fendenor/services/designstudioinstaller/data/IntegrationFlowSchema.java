/*
 * Serializable holder for one schema string, which starts empty and is read back as text through
 * toString.
 */
package com.fendenor.services.designstudioinstaller.data;

import java.io.Serializable;

public class IntegrationFlowSchema implements Serializable {

	private static final long serialVersionUID = -1421192030L;
	private String flowSchema;

	public IntegrationFlowSchema(String flowSchema) {
		init();
		this.flowSchema = flowSchema;
	}

	public IntegrationFlowSchema() {
		init();
	}

	private void init() {
		this.flowSchema = "";
	}

	public String getFlowSchema() {
		return flowSchema;
	}

	public void setFlowSchema(String newFlowSchema) {
		this.flowSchema = newFlowSchema;
	}

	@Override
	public String toString() {
		// A null schema, which the constructor or setter can store, prints as an empty string
		// instead of throwing.
		return flowSchema != null ? flowSchema.toString()
				: "";
	}
}
