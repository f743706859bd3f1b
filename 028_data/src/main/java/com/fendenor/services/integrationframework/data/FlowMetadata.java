package com.fendenor.services.integrationframework.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Flow description holding a list of FlowField objects. flowFields is never null after
 * construction, though its elements may be null.
 */
public class FlowMetadata implements Serializable {

	private static final long serialVersionUID = 1794991004L;

	/**
	 * field - flowName : String.
	 */
	private String flowName;
	/**
	 * field - flowSourceType : String.
	 */
	private String flowSourceType;
	/**
	 * field - flowSourceName : String.
	 */
	private String flowSourceName;
	/**
	 * field - flowAttributes : String.
	 */
	private String flowAttributes;
	/**
	 * field - flowFields : List<FlowField>.
	 */
	private List<FlowField> flowFields;
	/**
	 * field - flowXSLT : String.
	 */
	private String flowXSLT;

	/**
	 * Constructor Method for FlowMetadata
	 */
	public FlowMetadata(String flowName, String flowSourceType,
			String flowSourceName, String flowAttributes,
			FlowField[] flowFields, String flowXSLT) {
		// flowFields must be created before the addAll below. A null flowFields array throws
		// NullPointerException.
		init();

		this.flowName = flowName;
		this.flowSourceType = flowSourceType;
		this.flowSourceName = flowSourceName;
		this.flowAttributes = flowAttributes;
		// This copies the FlowField references only. The objects are shared, so changes to them
		// are visible through this metadata.
		Collections.addAll(this.flowFields, flowFields);
		this.flowXSLT = flowXSLT;
	}

	/**
	 * Zero Constructor Method for FlowMetadata
	 */
	public FlowMetadata() {
		init();
	}

	private void init() {
		this.flowName = "";
		this.flowSourceType = "";
		this.flowSourceName = "";
		this.flowAttributes = "";
		this.flowFields = new ArrayList<FlowField>();
		this.flowXSLT = "";
	}

	/**
	 * Getter Method For the Field - flowName
	 * 
	 * @return str : String
	 */
	public String getFlowName() {
		return this.flowName;
	}

	/**
	 * Getter Method For the Field - flowSourceType
	 * 
	 * @return str : String
	 */
	public String getFlowSourceType() {
		return this.flowSourceType;
	}

	/**
	 * Getter Method For the Field - flowSourceName
	 * 
	 * @return str : String
	 */
	public String getFlowSourceName() {
		return this.flowSourceName;
	}

	/**
	 * Getter Method For the Field - flowAttributes
	 * 
	 * @return str : String
	 */
	public String getFlowAttributes() {
		return this.flowAttributes;
	}

	/**
	 * Getter Method For the Field - flowFields
	 * 
	 * @return str : FlowField[]
	 */
	public FlowField[] getFlowFields() {
		// The array is new, but its FlowField elements are the stored objects themselves.
		return this.flowFields.toArray(new FlowField[0]);
	}

	/**
	 * Getter Method For the Field - flowXSLT
	 * 
	 * @return str : String
	 */
	public String getFlowXSLT() {
		return this.flowXSLT;
	}

	/**
	 * Setter Method For the Field - flowName
	 * 
	 * @param String
	 *            (flowName)
	 * @return nothing
	 */
	public void setFlowName(String newFlowName) {
		this.flowName = newFlowName;
	}

	/**
	 * Setter Method For the Field - flowSourceType
	 * 
	 * @param String
	 *            (flowSourceType)
	 * @return nothing
	 */
	public void setFlowSourceType(String newFlowSourceType) {
		this.flowSourceType = newFlowSourceType;
	}

	/**
	 * Setter Method For the Field - flowSourceName
	 * 
	 * @param String
	 *            (flowSourceName)
	 * @return nothing
	 */
	public void setFlowSourceName(String newFlowSourceName) {
		this.flowSourceName = newFlowSourceName;
	}

	/**
	 * Setter Method For the Field - flowAttributes
	 * 
	 * @param String
	 *            (flowAttributes)
	 * @return nothing
	 */
	public void setFlowAttributes(String newFlowAttributes) {
		this.flowAttributes = newFlowAttributes;
	}

	/**
	 * Setter Method For the Field - flowFields
	 * 
	 * @param FlowField
	 *            [] (flowFields)
	 * @return nothing
	 */
	public void setFlowFields(FlowField[] newFlowFields) {
		// Clear-then-fill. A null argument throws after the clear, leaving no fields.
		this.flowFields.clear();
		Collections.addAll(this.flowFields, newFlowFields);
	}

	/**
	 * Setter Method For the Field - flowXSLT
	 * 
	 * @param String
	 *            (flowXSLT)
	 * @return nothing
	 */
	public void setFlowXSLT(String newFlowXSLT) {
		this.flowXSLT = newFlowXSLT;
	}
}
