/*
 * Serializable pair of strings; init sets them to empty in both constructors, and the two-argument
 * constructor then overwrites them.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class CreateManual implements Serializable {

	private static final long serialVersionUID = 2667976867L;

	private String manualReference;

	private String systemOrProductId;

	/**
	 * Arguments are stored without checks, so a null replaces the empty default; the setters do
	 * the same.
	 */
	public CreateManual(String manualReference, String systemOrProductId) {
		init();
		this.manualReference = manualReference;
		this.systemOrProductId = systemOrProductId;
	}

	public CreateManual() {
		init();
	}

	private void init() {
		this.manualReference = "";
		this.systemOrProductId = "";
	}
	
	public String getManualReference() { return manualReference; }

	public String getSystemOrProductId() { return systemOrProductId; }


	public void setManualReference(String newManualReference) { this.manualReference = newManualReference; }

	public void setSystemOrProductId(String newSystemOrProductId) { this.systemOrProductId = newSystemOrProductId; }


}
