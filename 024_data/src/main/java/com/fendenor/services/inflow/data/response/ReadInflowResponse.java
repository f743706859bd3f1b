/*
 * Serializable holder that groups an InflowSchema, a ResponseDetails and eight arrays: process
 * names, languages, attributes, T24ObjectDetails, two FieldDetails sets, and component and API
 * strings. Every accessor stores or returns the reference directly. Fields therefore start null,
 * and arrays stay shared with whoever set them.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.services.inflow.data.FieldDetails;
import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.services.inflow.data.T24ObjectDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ReadInflowResponse implements Serializable {

	/**
	 * A negative value is valid; Java serialization only needs the writer and the reader to hold
	 * the same number.
	 */
	private static final long serialVersionUID = -114889576L;

	/**
	 * An array under a singular name; the accessors keep the same singular form.
	 */
	String[] processName;
	String[] languageList;
	String[] inflowAttributes;
	InflowSchema inflowSchema;
	ResponseDetails responseDetails;
	T24ObjectDetails[] t24ObjectDetails;
	FieldDetails[] fieldDetails;
	/**
	 * The lower-case f carries into getResponsefieldDetails and setResponsefieldDetails, so
	 * bean-style introspection sees the property as responsefieldDetails.
	 */
	FieldDetails[] responsefieldDetails;
	String[] componentDetails;
	String[] apiDetails;

	public String[] getProcessName() {
		return processName;
	}

	public void setProcessName(String[] processName) {
		this.processName = processName;
	}

	public String[] getLanguageList() {
		return languageList;
	}

	public void setLanguageList(String[] languageList) {
		this.languageList = languageList;
	}

	public String[] getInflowAttributes() {
		return inflowAttributes;
	}

	public void setInflowAttributes(String[] inflowAttributes) {
		this.inflowAttributes = inflowAttributes;
	}

	public T24ObjectDetails[] getT24ObjectDetails() {
		return t24ObjectDetails;
	}

	public void setT24ObjectDetails(T24ObjectDetails[] t24ObjectDetails) {
		this.t24ObjectDetails = t24ObjectDetails;
	}

	public FieldDetails[] getFieldDetails() {
		return fieldDetails;
	}

	public void setFieldDetails(FieldDetails[] fieldDetails) {
		this.fieldDetails = fieldDetails;
	}
	
	public FieldDetails[] getResponsefieldDetails() {
		return responsefieldDetails;
	}

	public void setResponsefieldDetails(FieldDetails[] responsefieldDetails) {
		this.responsefieldDetails = responsefieldDetails;
	}

	public String[] getComponentDetails() {
		return componentDetails;
	}

	public void setComponentDetails(String[] componentDetails) {
		this.componentDetails = componentDetails;
	}
	
	public String[] getApiDetails() {
		return apiDetails;
	}

	public void setApiDetails(String[] apiDetails) {
		this.apiDetails = apiDetails;
	}

	public InflowSchema getInflowSchema() {
		return inflowSchema;
	}

	public void setInflowSchema(InflowSchema inflowSchema) {
		this.inflowSchema = inflowSchema;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
