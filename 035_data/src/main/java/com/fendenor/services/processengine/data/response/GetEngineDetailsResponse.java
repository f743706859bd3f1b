package com.fendenor.services.processengine.data.response;

import com.fendenor.services.processengine.data.BPMEngineDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * Both fields are written when this response is serialized, so BPMEngineDetails and
 * ResponseDetails must be serializable at runtime.
 */
public class GetEngineDetailsResponse implements Serializable{

	/**
	 * Changing this value stops previously serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 1114963911L;
	BPMEngineDetails engineDetails;
	ResponseDetails responseDetails;
	
	/**
	 * @return the engineDetails
	 */
	public BPMEngineDetails getEngineDetails() {
		return engineDetails;
	}
	/**
	 * @param engineDetails the engineDetails to set
	 */
	public void setEngineDetails(BPMEngineDetails engineDetails) {
		this.engineDetails = engineDetails;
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
