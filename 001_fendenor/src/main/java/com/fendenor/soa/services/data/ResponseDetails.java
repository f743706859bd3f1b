package com.fendenor.soa.services.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a service call: its return code (SUCCESS or FAILURE) and its responses.
 */
public class ResponseDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String SUCCESS = "SUCCESS";
	public static final String FAILURE = "FAILURE";

	private final List<Response> responses = new ArrayList<Response>();
	/**
	 * Starts at SUCCESS; only addError and setReturnCode change it, and reset restores it.
	 */
	private String returnCode = SUCCESS;
	private String serviceName;

	/** Adds an error; the return code becomes FAILURE. */
	public void addError(Response response) {
		responses.add(response);
		returnCode = FAILURE;
	}

	/** Adds a warning; the return code stays as it is. */
	public void addWarning(Response response) {
		responses.add(response);
	}

	/**
	 * @return the responses themselves, in the order they were added
	 */
	public Response[] getResponses() {
		// A new array on each call, but it holds the same Response objects, so changing one shows
		// in these details.
		return responses.toArray(new Response[0]);
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		// Taken as given, so this alone can turn FAILURE back into SUCCESS; addWarning never
		// changes the code.
		this.returnCode = returnCode;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	/** Drops every response and restores the return code SUCCESS. */
	public void reset() {
		responses.clear();
		returnCode = SUCCESS;
	}

	@Override
	public String toString() {
		return "ResponseDetails[returnCode=" + returnCode + ", serviceName=" + serviceName + ", responses=" + responses + "]";
	}
}
