/*
 * Pairs two XSLT texts, one for the event and one for the flow, kept as unchecked strings. Both
 * start empty, and the full constructor or the setters store the given values, null included.
 */
package com.fendenor.services.integrationflow.data;

import java.io.Serializable;

public class IntegrationFlowBaseAsXslt implements Serializable {

	private static final long serialVersionUID = -1555078156L;

	private String eventXslt;

	private String flowXslt;

	public IntegrationFlowBaseAsXslt(String eventXslt, String flowXslt) {
		init();
		this.eventXslt = eventXslt;
					this.flowXslt = flowXslt;
	}

	public IntegrationFlowBaseAsXslt() {
		init();
	}

	private void init() {
		eventXslt = "";
					flowXslt = "";
	}

	public String getEventXslt() {
		return eventXslt;
	}

	public String getFlowXslt() {
		return flowXslt;
	}

	public void setEventXslt(String newEventXslt) {
		eventXslt = newEventXslt;
	}

	public void setFlowXslt(String newFlowXslt) {
		flowXslt = newFlowXslt;
	}
}
