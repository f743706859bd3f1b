/*
 * Serializable pair of strings: a process variable name and a request payload, each with a getter
 * and setter. init runs in both constructors, so a default-constructed instance holds two empty
 * strings rather than nulls. The two-argument constructor then replaces them with whatever it
 * receives, nulls included.
 */
package com.fendenor.services.processengine.data;

import java.io.Serializable;

public class BulkPayloadRequest implements Serializable {

	private static final long serialVersionUID = -1552295280L;
	private String processVariable;
	private String requestPayLoad;

	public BulkPayloadRequest(String processVariable, String requestPayLoad) {
		init();
		this.processVariable = processVariable;
		this.requestPayLoad = requestPayLoad;
	}

	public BulkPayloadRequest() {
		init();
	}

	private void init() {
		this.processVariable = "";
		this.requestPayLoad = "";
	}

	public String getProcessVariable() {
		return this.processVariable;
	}

	public String getRequestPayLoad() {
		return this.requestPayLoad;
	}

	public void setProcessVariable(String newProcessVariable) {
		this.processVariable = newProcessVariable;
	}

	public void setRequestPayLoad(String newRequestPayLoad) {
		this.requestPayLoad = newRequestPayLoad;
	}

}
