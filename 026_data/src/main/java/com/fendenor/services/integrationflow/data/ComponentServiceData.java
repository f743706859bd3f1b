/*
 * Holds the description of one service operation call: a service name, an operation name, and
 * eight independent string lists for outputs, inputs, input values and parameters. Both
 * constructors run init first, so every list exists and every string starts empty. The full
 * constructor then copies each given array into its list. List getters hand out a fresh array and
 * list setters replace the list contents, so callers never share the backing lists. Each list is
 * stored on its own, so their lengths can differ.
 */
package com.fendenor.services.integrationflow.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComponentServiceData implements Serializable {

	private static final long serialVersionUID = 5557523948L;

	private String serviceName;

	private String operationName;

	private List<String> outputName;

	private List<String> outputType;

	private List<String> inputName;

	private List<String> inputType;

	private List<String> inputValue;

	private List<String> parameterName;

	private List<String> parameterDirection;

	private List<String> parametertype;

	public ComponentServiceData(String serviceName, String operationName, String[] outputName,
			String[] outputType, String[] inputName, String[] inputType, String[] inputValue,
			String[] parameterName, String[] parameterDirection, String[] parametertype) {
		// init must run first because the Collections.addAll calls below need the lists to exist;
		// without it they would throw NullPointerException. Its empty strings only survive in the
		// no-arg constructor, since the two name fields are overwritten here.
		init();
		this.serviceName = serviceName;
					this.operationName = operationName;
					// Each array is copied element by element, so later edits to the caller's
					// array do not reach this object. A null array throws NullPointerException
					// here, while null elements are stored as they are.
					Collections.addAll(this.outputName, outputName);
					Collections.addAll(this.outputType, outputType);
					Collections.addAll(this.inputName, inputName);
					Collections.addAll(this.inputType, inputType);
					Collections.addAll(this.inputValue, inputValue);
					Collections.addAll(this.parameterName, parameterName);
					Collections.addAll(this.parameterDirection, parameterDirection);
					Collections.addAll(this.parametertype, parametertype);
	}

	public ComponentServiceData() {
		init();
	}

	private void init() {
		serviceName = "";
					operationName = "";
					outputName = new ArrayList<String>();
					outputType = new ArrayList<String>();
					inputName = new ArrayList<String>();
					inputType = new ArrayList<String>();
					inputValue = new ArrayList<String>();
					parameterName = new ArrayList<String>();
					parameterDirection = new ArrayList<String>();
					parametertype = new ArrayList<String>();
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getOperationName() {
		return operationName;
	}

	public String[] getOutputName() {
		// toArray with a zero-length array allocates a new array sized to the list, so three
		// stored names give a fresh String[3], and changing it leaves the list untouched.
		return outputName.toArray(new String[] {});
	}

	public String[] getOutputType() {
		return outputType.toArray(new String[] {});
	}

	public String[] getInputName() {
		return inputName.toArray(new String[] {});
	}

	public String[] getInputType() {
		return inputType.toArray(new String[] {});
	}

	public String[] getInputValue() {
		return inputValue.toArray(new String[] {});
	}

	public String[] getParameterName() {
		return parameterName.toArray(new String[] {});
	}

	public String[] getParameterDirection() {
		return parameterDirection.toArray(new String[] {});
	}

	public String[] getParametertype() {
		return parametertype.toArray(new String[] {});
	}

	public void setServiceName(String newServiceName) {
		serviceName = newServiceName;
	}

	public void setOperationName(String newOperationName) {
		operationName = newOperationName;
	}

	public void setOutputName(String[] newOutputName) {
		// Clearing before adding makes this a replacement, not an append: a list of two entries
		// set to a one-element array ends with one entry. A null array throws after the clear,
		// leaving the list empty.
		outputName.clear();
		Collections.addAll(outputName, newOutputName);
	}

	public void setOutputType(String[] newOutputType) {
		outputType.clear();
		Collections.addAll(outputType, newOutputType);
	}

	public void setInputName(String[] newInputName) {
		inputName.clear();
		Collections.addAll(inputName, newInputName);
	}

	public void setInputType(String[] newInputType) {
		inputType.clear();
		Collections.addAll(inputType, newInputType);
	}

	public void setInputValue(String[] newInputValue) {
		inputValue.clear();
		Collections.addAll(inputValue, newInputValue);
	}

	public void setParameterName(String[] newParameterName) {
		parameterName.clear();
		Collections.addAll(parameterName, newParameterName);
	}

	public void setParameterDirection(String[] newParameterDirection) {
		parameterDirection.clear();
		Collections.addAll(parameterDirection, newParameterDirection);
	}

	public void setParametertype(String[] newParametertype) {
		parametertype.clear();
		Collections.addAll(parametertype, newParametertype);
	}
}
