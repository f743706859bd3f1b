package com.fendenor.services.processengine.data.response;

import com.fendenor.services.processengine.data.Task;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class SignalProcessInstanceResponse implements Serializable {
	
	private static final long serialVersionUID = 1878973916L;
	
	/**
	 * Null until setPendingTasks runs, which is a different state from an empty array.
	 */
	Task[] pendingTasks;
	ResponseDetails responseDetails;
	
	/**
	 * @return the pendingTasks
	 */
	public Task[] getPendingTasks() {
		// Hands out the stored array, not a copy.
		return pendingTasks;
	}
	/**
	 * @param pendingTasks the pendingTasks to set
	 */
	public void setPendingTasks(Task[] pendingTasks) {
		this.pendingTasks = pendingTasks;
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
