package com.fendenor.services.catalog.data;

import java.io.Serializable;

/**
 * This class represents a wrapper for the Boolean data type.
 * Exists class wraps a Boolean status
 */

public class Exists implements Serializable {

	private static final long serialVersionUID = 836883452L;

	private Boolean status;

	/**
	 * Stores the argument as given, so null is possible; only the no-arg constructor guarantees
	 * false.
	 */
	public Exists(Boolean status) {
		super();

		init();

		this.status = status;
	}

	public Exists() {
		super();

		init();
	}

	private void init() {
		this.status = false;
	}

	public Boolean getStatus() {
		return this.status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// A null status renders as an empty string, not "null".
		return (this.status != null) ? this.status.toString() : "";
	}
}
