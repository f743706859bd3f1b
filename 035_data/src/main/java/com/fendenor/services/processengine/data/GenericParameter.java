/*
 * Serializable name/value pair of strings. init sets both fields to empty strings before the
 * two-argument constructor assigns its arguments. As a result, a field is null only after an
 * explicit null argument or a setter call with null.
 */
package com.fendenor.services.processengine.data;

import java.io.Serializable;

public class GenericParameter implements Serializable {

	private static final long serialVersionUID = -1218156030L;
	private String paramName;
	private String paramValue;

	public GenericParameter(String paramName, String paramValue) {
		init();
		this.paramName = paramName;
		this.paramValue = paramValue;
	}

	public GenericParameter() {
		init();
	}

	private void init() {
		this.paramName = "";
		this.paramValue = "";
	}

	public String getParamName() {
		return this.paramName;
	}

	public String getParamValue() {
		return this.paramValue;
	}

	public void setParamName(String newParamName) {
		this.paramName = newParamName;
	}

	public void setParamValue(String newParamValue) {
		this.paramValue = newParamValue;
	}

}
