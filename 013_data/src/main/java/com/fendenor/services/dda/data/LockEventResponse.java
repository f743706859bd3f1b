/*
 * Wraps one reservation reference string, which is empty until set, and prints it as its toString.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class LockEventResponse implements Serializable {

	private static final long serialVersionUID = 1953754386L;
	
	private String	reservationReference;
	
	public LockEventResponse(String reservationReference)	{
		this.init();
		this.reservationReference = reservationReference;
	}
	
	public LockEventResponse()	{
		this.init();
	}

	private void init() {
		this.reservationReference = "";
		
	}

	public String getReservationReference() {
		return this.reservationReference;
	}
	
	public void setReservationReference(String newReservationReference) {
		this.reservationReference = newReservationReference;
	}
	
	/**
	 * Returns an empty string instead of null when the reference was set to null, so string
	 * concatenation and logging show nothing rather than "null".
	 */
	public String toString() {
		return this.reservationReference != null ? this.reservationReference.toString() : "";
	}
}
