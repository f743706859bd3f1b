/*
 * Serializable holder for one string recording whether an operation completed successfully; the
 * value is text, not a boolean, and is stored exactly as given.
 */
package com.fendenor.services.processengine.data;

import java.io.Serializable;

public class OperationState implements Serializable {

	private static final long serialVersionUID = 1552807877L;
	private String completedSuccessfully;

	public OperationState(String completedSuccessfully) {
		init();
		this.completedSuccessfully = completedSuccessfully;
	}

	public OperationState() {
		init();
	}

	private void init() {
		this.completedSuccessfully = "";
	}

	public String getCompletedSuccessfully() {
		return this.completedSuccessfully;
	}

	public void setCompletedSuccessfully(String newCompletedSuccessfully) {
		this.completedSuccessfully = newCompletedSuccessfully;
	}

	@Override
	public String toString() {
		// A null value, which the constructor or setter can store, prints as an empty string
		// instead of "null".
		return (this.completedSuccessfully != null) ? this.completedSuccessfully.toString() : "";
	}

}
