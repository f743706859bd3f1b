/*
 * Wraps one String in a serializable holder that defaults to an empty string; toString returns the
 * value itself, or an empty string when it is null.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;

public class CompDetails implements Serializable {
	private static final long serialVersionUID = -1696146012L;

	private String value;

	public CompDetails(String pValue) {
		init();
		value = pValue;
	}

	public CompDetails() {
		init();
	}

	private void init() {
		this.value = "";
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String newValue) {
		this.value = newValue;
	}
	
	@Override
	public String toString() {
		return value != null ? value.toString() : "";
	}
	
}
