/*
 * Pairs two XML texts, one for the event and one for the flow, held as plain strings. They start
 * empty under the no-arg constructor and are replaced as given by the full constructor or the
 * setters; nothing here parses or checks them.
 */
package com.fendenor.services.integrationflow.data;

import java.io.Serializable;

public class IntegrationFlowBaseAsXml implements Serializable {

	private static final long serialVersionUID = 3477054496L;

	private String eventXmlData;

	private String flowXmlData;

	public IntegrationFlowBaseAsXml(String eventXmlData, String flowXmlData) {
		init();
		this.eventXmlData = eventXmlData;
					this.flowXmlData = flowXmlData;
	}

	public IntegrationFlowBaseAsXml() {
		init();
	}

	private void init() {
		eventXmlData = "";
					flowXmlData = "";
	}

	public String getEventXmlData() {
		return eventXmlData;
	}

	public String getFlowXmlData() {
		return flowXmlData;
	}

	public void setEventXmlData(String newEventXmlData) {
		eventXmlData = newEventXmlData;
	}

	public void setFlowXmlData(String newFlowXmlData) {
		flowXmlData = newFlowXmlData;
	}
}
