/*
 * Carries the base settings of one integration flow: single strings such as the flow name, source
 * type and name, event priority, queue name and accounting type, plus three string lists for
 * attributes, companies and application links. Both constructors call init first, so every string
 * starts empty and every list exists. The full constructor then overwrites the strings and copies
 * each array into its list. The lists stay private to the object, since their getters return fresh
 * arrays and their setters clear and refill them.
 */
package com.fendenor.services.integrationflow.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntegrationFlowBase implements Serializable {

	private static final long serialVersionUID = 1459000150L;

	private String flowName;

	private String sourceType;

	private String sourceName;

	private List<String> attributes;

	private String eventPriority;

	private String queueName;

	private List<String> companiesList;

	private List<String> linkToApplication;

	private String accountingType;

	public IntegrationFlowBase(String flowName, String sourceType, String sourceName,
			String[] attributes, String eventPriority, String queueName, String[] companiesList,
			String[] linkToApplication, String accountingType) {
		// Without this call the three lists would still be null and the Collections.addAll calls
		// below would throw NullPointerException.
		init();
		this.flowName = flowName;
					this.sourceType = sourceType;
					this.sourceName = sourceName;
					Collections.addAll(this.attributes, attributes);
					this.eventPriority = eventPriority;
					this.queueName = queueName;
					Collections.addAll(this.companiesList, companiesList);
					Collections.addAll(this.linkToApplication, linkToApplication);
					this.accountingType = accountingType;
	}

	public IntegrationFlowBase() {
		init();
	}

	private void init() {
		flowName = "";
					sourceType = "";
					sourceName = "";
					attributes = new ArrayList<String>();
					eventPriority = "";
					queueName = "";
					companiesList = new ArrayList<String>();
					linkToApplication = new ArrayList<String>();
					accountingType = "";
	}

	public String getFlowName() {
		return flowName;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getSourceName() {
		return sourceName;
	}

	public String[] getAttributes() {
		// Returns a snapshot: with two stored attributes the result is a new String[2], and
		// writing into it does not change the stored list.
		return attributes.toArray(new String[] {});
	}

	public String getEventPriority() {
		return eventPriority;
	}

	public String getQueueName() {
		return queueName;
	}

	public String[] getCompaniesList() {
		return companiesList.toArray(new String[] {});
	}

	public String[] getLinkToApplication() {
		return linkToApplication.toArray(new String[] {});
	}

	public String getAccountingType() {
		return accountingType;
	}

	public void setFlowName(String newFlowName) {
		flowName = newFlowName;
	}

	public void setSourceType(String newSourceType) {
		sourceType = newSourceType;
	}

	public void setSourceName(String newSourceName) {
		sourceName = newSourceName;
	}

	public void setAttributes(String[] newAttributes) {
		attributes.clear();
		Collections.addAll(attributes, newAttributes);
	}

	public void setEventPriority(String newEventPriority) {
		eventPriority = newEventPriority;
	}

	public void setQueueName(String newQueueName) {
		queueName = newQueueName;
	}

	public void setCompaniesList(String[] newCompaniesList) {
		// Replaces the whole company list. An empty array clears it, and a null array throws
		// NullPointerException after the clear, leaving it empty.
		companiesList.clear();
		Collections.addAll(companiesList, newCompaniesList);
	}

	public void setLinkToApplication(String[] newLinkToApplication) {
		linkToApplication.clear();
		Collections.addAll(linkToApplication, newLinkToApplication);
	}

	public void setAccountingType(String newAccountingType) {
		accountingType = newAccountingType;
	}
}
