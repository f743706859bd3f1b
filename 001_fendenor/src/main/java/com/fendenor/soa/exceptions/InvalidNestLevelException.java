package com.fendenor.soa.exceptions;

/**
 * Raised when an object would be nested in a dynamic array deeper than attribute, value and
 * sub-value allow.
 */
public class InvalidNestLevelException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so a throws clause naming it obliges no caller to catch it.
	 */
	public InvalidNestLevelException(String message) {
		super(message);
	}
}
