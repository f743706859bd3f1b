package com.fendenor.services.processengine.data.response;

import com.fendenor.services.processengine.data.T24Process;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetProcessInstancesByBusinessDataResponse implements Serializable{
	
	private static final long serialVersionUID = 735862430L;
	
	T24Process[] processes;
	ResponseDetails responseDetails;
	
	/**
	 * @return the processes
	 */
	public T24Process[] getProcesses() {
		// Returns the stored array itself, so changes the caller makes alter this response.
		return processes;
	}
	/**
	 * @param processes the processes to set
	 */
	public void setProcesses(T24Process[] processes) {
		// Keeps the caller's array rather than a copy, so later edits to it show here.
		this.processes = processes;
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
