package com.fendenor.services.processengine.data.response;

import com.fendenor.services.processengine.data.FullSeqResponse;
import com.fendenor.services.processengine.data.Task;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class StartInflowProcessResponse implements Serializable{
	
	/**
	 * Changing this breaks deserialization of instances written with the old value.
	 */
	private static final long serialVersionUID = 3657355787L;
	Task task;
	/**
	 * C-style array declaration. The type is FullSeqResponse[], matching the getter and setter.
	 */
	FullSeqResponse fullSeqResponse[];
	ResponseDetails responseDetails;
	
	/**
	 * @return the task
	 */
	public Task getTask() {
		return task;
	}
	/**
	 * @param task the task to set
	 */
	public void setTask(Task task) {
		this.task = task;
	}
	/**
	 * @return the fullSeqResponse
	 */
	public FullSeqResponse[] getFullSeqResponse() {
		// Returns the stored array, not a copy, so callers share it with this response.
		return fullSeqResponse;
	}
	/**
	 * @param fullSeqResponse the fullSeqResponse to set
	 */
	public void setFullSeqResponse(FullSeqResponse[] fullSeqResponse) {
		this.fullSeqResponse = fullSeqResponse;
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
