/*
 * Carries a service's reply as a return code, the service name and an ordered list of response
 * messages, which default to empty strings and an empty list.
 */
package com.fendenor.services.trafix.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentResponse implements Serializable {

	private static final long serialVersionUID = 689358849L;	

    private String returnCode;
    private String serviceName;
    private List<ResponseMessages> responseMessages;

	/**
	 * Messages are copied from the array into the list in order; a null array makes
	 * Collections.addAll throw NullPointerException.
	 */
	public PaymentResponse(String newReturnCode, String newServiceName, ResponseMessages[] newResponseMessages) {
		super();

		init();

		returnCode = newReturnCode;
		serviceName = newServiceName;
		Collections.addAll(responseMessages, newResponseMessages);
	}

	public PaymentResponse() {
		super();

		init();

	}

	private void init() {
		returnCode = "";
		serviceName = "";
		responseMessages = new ArrayList<>();
	}

	public String getReturnCode() {
		return returnCode;
	}

	public String getServiceName() {
		return serviceName;
	}

	/**
	 * Builds a new array on each call, so callers cannot resize or reorder the stored list through
	 * the result.
	 */
	public ResponseMessages[] getResponseMessages() {
		return responseMessages.toArray(new ResponseMessages[0]);
	}

	public void setReturnCode(String newReturnCode) {
		returnCode = newReturnCode;
	}

	public void setServiceName(String newServiceName) {
		serviceName = newServiceName;
	}

	public void setResponseMessages(ResponseMessages[] newResponseMessages) {
		responseMessages.clear();
		Collections.addAll(responseMessages, newResponseMessages);
	}

}
