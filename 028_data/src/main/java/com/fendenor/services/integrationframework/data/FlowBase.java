package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

/**
 * Name and source of a flow as plain strings. Both fields are "" by default but can be set to
 * null.
 */
public class FlowBase implements Serializable {

	private static final long serialVersionUID = -1188529112L;

	/**
	 * field - flowName : String.
	 */
	private String flowName;
	/**
	 * field - flowSource : String.
	 */
	private String flowSource;

	/**
	 * Constructor Method for FlowBase
	 */
	public FlowBase(String flowName, String flowSource) {
		// init runs first so that the no-argument and full constructors share the same defaults.
		// The arguments then replace those defaults, nulls included.
		init();

		this.flowName = flowName;
		this.flowSource = flowSource;
	}

	/**
	 * Zero Constructor Method for FlowBase
	 */
	public FlowBase() {
		init();
	}

	private void init() {
		this.flowName = "";
		this.flowSource = "";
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
	 * Getter Method For the Field - flowSource
	 * 
	 * @return str : String
	 */
	public String getFlowSource() {
		return this.flowSource;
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
	 * Setter Method For the Field - flowSource
	 * 
	 * @param String
	 *            (flowSource)
	 * @return nothing
	 */
	public void setFlowSource(String newFlowSource) {
		this.flowSource = newFlowSource;
	}
}
