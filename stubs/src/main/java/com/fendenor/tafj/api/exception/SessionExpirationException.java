/*
 * Stand-in for the TAFJ client exception raised when the runtime session has expired.
 */
package com.fendenor.tafj.api.exception;

public class SessionExpirationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SessionExpirationException(String message) {
		super(message);
	}
}
