/*
 * Wraps a single error string for a reservation reversal in a serializable object, with toString
 * exposing that string.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class ReverseReservation implements Serializable {
	
	
	private static final long serialVersionUID = -1711333829L;
	
	private String error = "";

	public ReverseReservation(
		String error
	) {
		
		this.init();
		
		this.error = error;
}

	public ReverseReservation() {
		
		this.init();
	}

	private void init() {
		
		this.error = "";
	}

	public String getError() {
		return this.error;
	}

	public void setError(String newError) {
		this.error = newError;
	}

	/**
	 * Returns an empty string rather than null when error was set to null, so concatenating or
	 * logging the object never shows "null".
	 */
	@Override
	public String toString() {

        return (this.error != null) ? this.error.toString() : "";
    }
}
