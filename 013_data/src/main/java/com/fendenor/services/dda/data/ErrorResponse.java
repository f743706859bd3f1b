/*
 * Serializable holder for three strings; init sets them to empty in both constructors before the
 * three-argument one overwrites them.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class ErrorResponse implements Serializable {

	private static final long serialVersionUID = -917733333L;

	private String error;

	private String errorDescription;

	private String restrictionWarnError;

	/**
	 * Arguments are stored as given, so an ErrorResponse can carry null fields; only the
	 * no-argument constructor guarantees that all three start empty.
	 */
	public ErrorResponse(String error, String errorDescription, String restrictionWarnError) {
		init();
		this.error = error;
		this.errorDescription = errorDescription;
		this.restrictionWarnError = restrictionWarnError;
	}

	public ErrorResponse() {
		init();
	}

	private void init() {
		this.error = "";
		this.errorDescription = "";
		this.restrictionWarnError = "";
	}
	
	public String getError() { return error; }

	public String getErrorDescription() { return errorDescription; }

	public String getRestrictionWarnError() { return restrictionWarnError; }


	public void setError(String newError) { this.error = newError; }

	public void setErrorDescription(String newErrorDescription) { this.errorDescription = newErrorDescription; }

	public void setRestrictionWarnError(String newRestrictionWarnError) { this.restrictionWarnError = newRestrictionWarnError; }


}
