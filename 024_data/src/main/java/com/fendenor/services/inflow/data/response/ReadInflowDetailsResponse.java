/*
 * Serializable holder that groups an InflowSchema, a ResponseDetails and ten arrays. The arrays
 * hold process names, attributes, T24FieldSourceDetails, two FieldDetails sets, and strings for
 * components, APIs, pwActivities, t24Objects and functions. No accessor checks or copies anything.
 * Every field is null until its setter runs, and each array stays shared with the caller that set
 * it.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.services.inflow.data.FieldDetails;
import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.services.inflow.data.T24FieldSourceDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ReadInflowDetailsResponse implements Serializable {

	/**
	 * Java serialization compares this value when reading an instance; any change makes earlier
	 * serialized forms fail to load.
	 */
	private static final long serialVersionUID = 3362888063L;

	/**
	 * An array despite the singular name; getProcessName returns it exactly as stored.
	 */
	String[] processName;
	String[] inflowAttributes;
	InflowSchema inflowSchema;
	ResponseDetails responseDetails;
	T24FieldSourceDetails[] t24FieldSourceDetails;
	FieldDetails[] fieldDetails;
	/**
	 * Same FieldDetails type as fieldDetails but a separate array; the two are set independently,
	 * and nothing keeps their lengths or order in step.
	 */
	FieldDetails[] t24ResponseFieldDetails;
	String[] componentDetails;
	String[] apiDetails;

	/**
	 * These three arrays have no counterpart in ReadInflowResponse, while that class's language
	 * list and T24ObjectDetails are absent here.
	 */
	String[] pwActivities;
	String[] t24Objects;
	String[] functions;
	
	public String[] getProcessName() {
		return processName;
	}

	public void setProcessName(String[] processName) {
		this.processName = processName;
	}

	public String[] getInflowAttributes() {
		return inflowAttributes;
	}

	public void setInflowAttributes(String[] inflowAttributes) {
		this.inflowAttributes = inflowAttributes;
	}

	public T24FieldSourceDetails[] getT24FieldSourceDetails() {
		return t24FieldSourceDetails;
	}

	public void setT24FieldSourceDetails(T24FieldSourceDetails[] t24FieldSourceDetails) {
		this.t24FieldSourceDetails = t24FieldSourceDetails;
	}

	public FieldDetails[] getFieldDetails() {
		return fieldDetails;
	}

	public void setFieldDetails(FieldDetails[] fieldDetails) {
		this.fieldDetails = fieldDetails;
	}
	
	public FieldDetails[] getT24ResponseFieldDetails() {
		return t24ResponseFieldDetails;
	}

	public void setT24ResponseFieldDetails(FieldDetails[] t24ResponseFieldDetails) {
		this.t24ResponseFieldDetails = t24ResponseFieldDetails;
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

	public String[] getPwActivities() {
		return pwActivities;
	}

	/**
	 * The bracket placement is only style; the parameter is an ordinary String[].
	 */
	public void setPwActivities(String []pwActivities) {
		this.pwActivities = pwActivities;
	}
	
	public String []getT24Objects() {
		return t24Objects;
	}

	public void setT24Objects(String[] t24Objects) {
		this.t24Objects = t24Objects;
	}

	public String[] getFunctions() {
		return functions;
	}

	public void setFunctions(String[] functions) {
		this.functions = functions;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
	
}
