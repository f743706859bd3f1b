/*
 * Serializable record of sixteen string fields describing a task: ids, name, version, priority,
 * description, comment, creator, assigned user and group, due date, owning process instance and
 * name, start and end times, status and process variables. No field is parsed, validated or tied
 * to another, so consistency between, for example, status and endTime depends on whoever fills the
 * object. init sets all sixteen fields to empty strings and runs in both constructors, so the
 * no-argument form gives a fully non-null object ready for setters.
 */
package com.fendenor.services.processengine.data;

import java.io.Serializable;

public class Task implements Serializable {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 2541673391L;
	private String taskId;
	private String taskName;
	private String t24Version;
	private String priority;
	private String description;
	private String taskComment;
	private String creatorId;
	private String assignedUserID;
	private String dueDate;
	private String processInstanceId;
	private String startTime;
	private String status;
	private String processName;
	/**
	 * Held as one string, not a map; any structure inside it is encoded and decoded by the caller.
	 */
	private String processVariables;
	private String endTime;
	private String assignedGroupId;

	/**
	 * All sixteen parameters are Strings, so their order is the only guard against misplacement;
	 * passing startTime and endTime swapped compiles and is stored as given.
	 */
	public Task(String taskId, String taskName, String t24Version, String priority, String description,
			String taskComment, String creatorId, String assignedUserID, String dueDate, String processInstanceId,
			String startTime, String status, String processName, String processVariables, String endTime,
			String assignedGroupId) {
		// Every field is overwritten right after init, so a null argument leaves that field null
		// rather than "".
		init();
		this.taskId = taskId;
		this.taskName = taskName;
		this.t24Version = t24Version;
		this.priority = priority;
		this.description = description;
		this.taskComment = taskComment;
		this.creatorId = creatorId;
		this.assignedUserID = assignedUserID;
		this.dueDate = dueDate;
		this.processInstanceId = processInstanceId;
		this.startTime = startTime;
		this.status = status;
		this.processName = processName;
		this.processVariables = processVariables;
		this.endTime = endTime;
		this.assignedGroupId = assignedGroupId;
	}

	public Task() {
		init();
	}

	/**
	 * A field added to the class needs a default here too, or the no-argument constructor leaves
	 * it null while the rest read "".
	 */
	private void init() {
		this.taskId = "";
		this.taskName = "";
		this.t24Version = "";
		this.priority = "";
		this.description = "";
		this.taskComment = "";
		this.creatorId = "";
		this.assignedUserID = "";
		this.dueDate = "";
		this.processInstanceId = "";
		this.startTime = "";
		this.status = "";
		this.processName = "";
		this.processVariables = "";
		this.endTime = "";
		this.assignedGroupId = "";
	}

	public String getTaskId() {
		return this.taskId;
	}

	public String getTaskName() {
		return this.taskName;
	}

	public String getT24Version() {
		return this.t24Version;
	}

	public String getPriority() {
		return this.priority;
	}

	public String getDescription() {
		return this.description;
	}

	public String getTaskComment() {
		return this.taskComment;
	}

	public String getCreatorId() {
		return this.creatorId;
	}

	/**
	 * Under JavaBeans naming this accessor yields the property assignedUserID, while the group
	 * accessor yields assignedGroupId.
	 */
	public String getAssignedUserID() {
		return this.assignedUserID;
	}

	public String getDueDate() {
		return this.dueDate;
	}

	public String getProcessInstanceId() {
		return this.processInstanceId;
	}

	public String getStartTime() {
		return this.startTime;
	}

	public String getStatus() {
		return this.status;
	}

	public String getProcessName() {
		return this.processName;
	}

	public String getProcessVariables() {
		return this.processVariables;
	}

	public String getEndTime() {
		return this.endTime;
	}

	public String getAssignedGroupId() {
		return this.assignedGroupId;
	}

	public void setTaskId(String newTaskId) {
		this.taskId = newTaskId;
	}

	public void setTaskName(String newTaskName) {
		this.taskName = newTaskName;
	}

	public void setT24Version(String newT24Version) {
		this.t24Version = newT24Version;
	}

	public void setPriority(String newPriority) {
		this.priority = newPriority;
	}

	public void setDescription(String newDescription) {
		this.description = newDescription;
	}

	public void setTaskComment(String newTaskComment) {
		this.taskComment = newTaskComment;
	}

	public void setCreatorId(String newCreatorId) {
		this.creatorId = newCreatorId;
	}

	public void setAssignedUserID(String newAssignedUserID) {
		this.assignedUserID = newAssignedUserID;
	}

	public void setDueDate(String newDueDate) {
		this.dueDate = newDueDate;
	}

	public void setProcessInstanceId(String newProcessInstanceId) {
		this.processInstanceId = newProcessInstanceId;
	}

	public void setStartTime(String newStartTime) {
		this.startTime = newStartTime;
	}

	/**
	 * Status is free text; setting it does not touch endTime or any other field.
	 */
	public void setStatus(String newStatus) {
		this.status = newStatus;
	}

	public void setProcessName(String newProcessName) {
		this.processName = newProcessName;
	}

	public void setProcessVariables(String newProcessVariables) {
		this.processVariables = newProcessVariables;
	}

	public void setEndTime(String newEndTime) {
		this.endTime = newEndTime;
	}

	/**
	 * Stored as given, null included; the group id is independent of assignedUserID, so setting
	 * one leaves the other unchanged.
	 */
	public void setAssignedGroupId(String newAssignedGroupId) {
		this.assignedGroupId = newAssignedGroupId;
	}

}
