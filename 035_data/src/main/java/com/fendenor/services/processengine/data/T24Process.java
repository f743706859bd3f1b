/*
 * Serializable record of six strings describing one process instance: its instance id, start and
 * end dates, status, definition id and an image URL. init fills every field with an empty string,
 * and the six-argument constructor runs it before assigning. Dates and status are kept as plain
 * text, with no parsing or validation.
 */
package com.fendenor.services.processengine.data;

import java.io.Serializable;

public class T24Process implements Serializable {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -1230688271L;
	private String processInstanceId;
	private String startDate;
	/**
	 * These capitalised fields are reached through getEndDate/getStatus and setEndDate/setStatus.
	 * Renaming a field changes the default serialized form.
	 */
	private String EndDate;
	private String Status;
	private String procesDefinitionId;
	private String processImageUrl;

	/**
	 * Every argument is a String matched only by position, so swapping startDate and EndDate at a
	 * call site still compiles and is stored as given.
	 */
	public T24Process(String processInstanceId, String startDate, String EndDate, String Status,
			String procesDefinitionId, String processImageUrl) {
		init();
		this.processInstanceId = processInstanceId;
		this.startDate = startDate;
		this.EndDate = EndDate;
		this.Status = Status;
		this.procesDefinitionId = procesDefinitionId;
		this.processImageUrl = processImageUrl;
	}

	public T24Process() {
		init();
	}

	private void init() {
		this.processInstanceId = "";
		this.startDate = "";
		this.EndDate = "";
		this.Status = "";
		this.procesDefinitionId = "";
		this.processImageUrl = "";
	}

	public String getProcessInstanceId() {
		return this.processInstanceId;
	}

	public String getStartDate() {
		return this.startDate;
	}

	public String getEndDate() {
		return this.EndDate;
	}

	public String getStatus() {
		return this.Status;
	}

	public String getProcesDefinitionId() {
		return this.procesDefinitionId;
	}

	public String getProcessImageUrl() {
		return this.processImageUrl;
	}

	public void setProcessInstanceId(String newProcessInstanceId) {
		this.processInstanceId = newProcessInstanceId;
	}

	public void setStartDate(String newStartDate) {
		this.startDate = newStartDate;
	}

	public void setEndDate(String newEndDate) {
		this.EndDate = newEndDate;
	}

	public void setStatus(String newStatus) {
		this.Status = newStatus;
	}

	public void setProcesDefinitionId(String newProcesDefinitionId) {
		this.procesDefinitionId = newProcesDefinitionId;
	}

	public void setProcessImageUrl(String newProcessImageUrl) {
		this.processImageUrl = newProcessImageUrl;
	}

}
