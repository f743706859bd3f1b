/*
 * Wraps one Boolean in a serializable holder that defaults to false and prints as its text form,
 * or as an empty string when the value is null.
 */
package com.fendenor.services.catalog.data;

import java.io.Serializable;

public class BooleanWrapper implements Serializable {
	private static final long serialVersionUID = 1841337723L;

	private Boolean value;

	public BooleanWrapper(Boolean pValue) {
		init();
		value = pValue;
	}

	public BooleanWrapper() {
		init();
	}

	private void init() {
		this.value = false;
	}

	public Boolean getValue() {
		return this.value;
	}

	public void setValue(Boolean newValue) {
		this.value = newValue;
	}
	
	@Override
	public String toString() {
		// The value can be null only through the constructor argument or setValue.
		return value != null ? value.toString() : "";
	}

}
