/*
 * Wraps a single error string, empty by default, which toString returns.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class UpdateReserveResp implements Serializable {
	private static final long serialVersionUID = -1711333829L;

	public UpdateReserveResp(String error) {
		super();
		init();
		this.error = error;
	}

	public UpdateReserveResp() {
		super();
		init();
	}

	private void init () {
		error = "";	
	}

	// Attribute 'error'
	public String getError() {
   	return error;
  	}
	private String error;

	public void setError (String newError) {
		this.error = newError;
	}
	
	/**
	 * Gives "" when error is null, as after setError(null) or new UpdateReserveResp(null);
	 * otherwise it returns the string itself.
	 */
	public String toString() {
		return error != null ? error.toString() : "";
	}
	
}
