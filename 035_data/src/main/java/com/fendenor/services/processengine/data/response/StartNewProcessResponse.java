/*
 * Holds a new process instance and its response details as a serializable bean with plain
 * accessors and no validation.
 */
package com.fendenor.services.processengine.data.response;

import com.fendenor.services.processengine.data.T24Process;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class StartNewProcessResponse implements Serializable {
	
	/**
	 * Kept fixed so serialized forms stay compatible across rebuilds; altering it rejects older
	 * streams.
	 */
	private static final long serialVersionUID = 3558736467L;
	T24Process newProcessInstance;
	/**
	 * Stays null until setResponseDetails is called; the getter then returns that same reference.
	 */
	ResponseDetails responseDetails;
	
	/**
	 * @return the newProcessInstance
	 */
	public T24Process getNewProcessInstance() {
		return newProcessInstance;
	}
	/**
	 * @param newProcessInstance the newProcessInstance to set
	 */
	public void setNewProcessInstance(T24Process newProcessInstance) {
		this.newProcessInstance = newProcessInstance;
	}
	/**
	 * @return the responseDetails
	 */
	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}
	/**
	 * @param responseDetails the responseDetails to set
	 */
	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
	
}
