/*
 * Serializable holder for three parts, an ErrorResponse in oErrorFlag, AccountingEntries and
 * ResponseDetails, each set and read independently, so any combination of them may be null.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.AccountingEntries;
import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ProcessAccountingResponse implements Serializable {
	/**
	 * The value is too large for an int, so the L suffix is required; changing it breaks reading
	 * older serialized instances.
	 */
	private static final long serialVersionUID = 6383559584L;

	ErrorResponse oErrorFlag;
	AccountingEntries oAccountingEntries;
	ResponseDetails responseDetails;

	public ErrorResponse getOErrorFlag() {
		return oErrorFlag;
	}

	public void setOErrorFlag(ErrorResponse oErrorFlag) {
		this.oErrorFlag = oErrorFlag;
	}

	/**
	 * Returns the stored reference, not a copy, so changes made through it affect this response.
	 */
	public AccountingEntries getOAccountingEntries() {
		return oAccountingEntries;
	}

	public void setOAccountingEntries(AccountingEntries oAccountingEntries) {
		this.oAccountingEntries = oAccountingEntries;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	} 	 
}
