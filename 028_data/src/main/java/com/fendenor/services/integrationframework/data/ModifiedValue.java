/*
 * Wraps one serializable string value that starts empty and prints through toString, never as
 * null.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

public class ModifiedValue implements Serializable {

	private static final long serialVersionUID = -1696146012L;

	/**
	 * field - value : String.
	 */
	private String value;

	/**
	 * Constructor Method for ModifiedValue
	 */
	public ModifiedValue(String value) {
		init();

		this.value = value;
	}

	/**
	 * Zero Constructor Method for ModifiedValue
	 */
	public ModifiedValue() {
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
		// A null value, from the one-argument constructor or setValue, gives empty text instead of
		// a NullPointerException.
		return this.value!=null? this.value.toString():"";
	}
}
