/*
 * Serializable holder for a String array of result values and a ResponseDetails, with no
 * validation in any accessor.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetEnrichmentsResponse implements Serializable {
	
	private static final long serialVersionUID = 484290645L;
		
	ResponseDetails responseDetails;
	/**
	 * This C-style declaration has the same type as String[]; the field stays null until
	 * setResultValue is called.
	 */
	String resultValue[];
	
	public String[] getResultValue() {
		return resultValue;
	}
	public void setResultValue(String[] resultValue) {
		this.resultValue = resultValue;
	}
	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}
	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

	
}
