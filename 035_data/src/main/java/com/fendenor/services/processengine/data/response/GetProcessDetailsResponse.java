/*
 * Carries one process instance together with a response-details object as a serializable bean,
 * filled through its setters and read back through its getters.
 */
package com.fendenor.services.processengine.data.response;

import com.fendenor.services.processengine.data.T24Process;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetProcessDetailsResponse implements Serializable{

	/**
	 * A fixed version id; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -1777117680L;
	
	/**
	 * Package-private with no initializer, so it stays null until the setter runs.
	 */
	T24Process processInstanceDetails;
	ResponseDetails responseDetails;
	
	/**
	 * @return the processInstanceDetails
	 */
	public T24Process getProcessInstanceDetails() {
		return processInstanceDetails;
	}
	/**
	 * @param processInstanceDetails the processInstanceDetails to set
	 */
	public void setProcessInstanceDetails(T24Process processInstanceDetails) {
		this.processInstanceDetails = processInstanceDetails;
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
