/*
 * Serializable holder for one process variable name and a list of payload strings. The list is
 * filled by copying from arrays and read back as a new array, so callers never hold the internal
 * list itself.
 */
package com.fendenor.services.processengine.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayloadRequests implements Serializable {

	private static final long serialVersionUID = -1552295279L;
	private String processVariable;
	private List<String> requestPayLoad;

	public PayloadRequests(String processVariable, String[] requestPayLoad) {
		init();
		this.processVariable = processVariable;
		// Elements are appended in array order; a null array throws NullPointerException.
		Collections.addAll(this.requestPayLoad, requestPayLoad);
	}

	public PayloadRequests() {
		init();
	}

	private void init() {
		this.processVariable = "";
		this.requestPayLoad = new ArrayList<String>();
	}

	public String getProcessVariable() {
		return this.processVariable;
	}

	public String[] getRequestPayLoad() {
		// Each call returns a new array; for payloads "a" and "b" it returns a fresh two-element
		// array that callers may modify freely.
		return this.requestPayLoad.toArray(new String[] {});
	}

	public void setProcessVariable(String newProcessVariable) {
		this.processVariable = newProcessVariable;
	}

	public void setRequestPayLoad(String[] newRequestPayLoad) {
		// Clear then add replaces the contents; if addAll throws on a null array, the list has
		// already been emptied.
		this.requestPayLoad.clear();
		Collections.addAll(this.requestPayLoad, newRequestPayLoad);
	}

}
