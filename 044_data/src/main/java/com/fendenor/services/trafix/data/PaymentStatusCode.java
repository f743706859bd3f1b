/*
 * Records one status entry as three strings: a status code, a processed indicator and a process
 * ID, each an empty string when built without arguments.
 */
package com.fendenor.services.trafix.data;

import java.io.Serializable;

public class PaymentStatusCode implements Serializable {

	private static final long serialVersionUID = 836124611L;	

    private String statusCode;
    private String processedIndicator;
    private String processID;

	/**
	 * Arguments are taken in field order and stored without checks, so a null value stays null
	 * even though init runs before them.
	 */
	public PaymentStatusCode(String newStatusCode, String newProcessedIndicator, String newProcessID) {
		super();

		init();

		statusCode = newStatusCode;
		processedIndicator = newProcessedIndicator;
		processID = newProcessID;
	}

	public PaymentStatusCode() {
		super();

		init();

	}

	private void init() {
		statusCode = "";
		processedIndicator = "";
		processID = "";
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getProcessedIndicator() {
		return processedIndicator;
	}

	public String getProcessID() {
		return processID;
	}

	public void setStatusCode(String newStatusCode) {
		statusCode = newStatusCode;
	}

	public void setProcessedIndicator(String newProcessedIndicator) {
		processedIndicator = newProcessedIndicator;
	}

	public void setProcessID(String newProcessID) {
		processID = newProcessID;
	}

}
