/*
 * Stand-in for the TAFJ runtime exception of the same name, thrown out of TAFJRuntime.callJBC.
 */
package com.fendenor.tafj.common.exception;

public class MissingSubroutineRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MissingSubroutineRuntimeException(String message) {
		super(message);
	}
}
