/*
 * Serializable holder that pairs a FundsAvailable result with ResponseDetails; nothing is checked
 * or copied, so each getter returns exactly what the matching setter last stored, or null.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.FundsAvailable;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CheckFundsResponse implements Serializable {
	/**
	 * Changing this value breaks deserialization of streams written with the old one.
	 */
	private static final long serialVersionUID = -532079327L;
	FundsAvailable outCheckFunds;
	ResponseDetails responseDetails; 

	public FundsAvailable getOutCheckFunds() {
		return outCheckFunds;
	}

	public void setOutCheckFunds(FundsAvailable outCheckFunds) {
		this.outCheckFunds = outCheckFunds;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	} 
}
