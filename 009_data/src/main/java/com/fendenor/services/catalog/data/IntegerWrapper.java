/*
 * Wraps one Integer that defaults to 0 and can be set to any value, including null; it prints as
 * its decimal text, or as "" when null.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;

/**
 * This class represents a wrapper for the Integer data type 
 */

public class IntegerWrapper implements Serializable {

	private static final long serialVersionUID = -560289135L;

	private Integer value;

	public IntegerWrapper(Integer value) {
		super();

		init();

		this.value = value;
	}

	public IntegerWrapper() {
		super();

		init();
	}

	private void init() {
		this.value = 0;
	}

	public Integer getValue() {
		return this.value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// For example, new IntegerWrapper(null) prints "" and new IntegerWrapper(7) prints "7".
		return (this.value != null) ? this.value.toString() : "";
	}
}
