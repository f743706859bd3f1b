/*
 * Stand-in for the TAFJ runtime exception of the same name, thrown out of TAFJRuntime.callJBC.
 */
package com.fendenor.tafj.common.exception;

public class StatementRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public StatementRuntimeException(String message) {
		super(message);
	}
}
