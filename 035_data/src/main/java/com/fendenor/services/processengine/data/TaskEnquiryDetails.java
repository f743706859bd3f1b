/*
 * Serializable pair of strings: a name and a sleep time. The sleep time is stored as text, not a
 * number, so any conversion and unit handling happen wherever it is read. init gives both fields
 * an empty string in either constructor.
 */
package com.fendenor.services.processengine.data;

import java.io.Serializable;

public class TaskEnquiryDetails implements Serializable {

	private static final long serialVersionUID = -3625597643L;
	private String name;
	private String sleepTime;

	public TaskEnquiryDetails(String name, String sleepTime) {
		init();
		this.name = name;
		this.sleepTime = sleepTime;
	}

	public TaskEnquiryDetails() {
		init();
	}

	private void init() {
		this.name = "";
		this.sleepTime = "";
	}

	public String getName() {
		return this.name;
	}

	public String getSleepTime() {
		return this.sleepTime;
	}

	public void setName(String newName) {
		this.name = newName;
	}

	public void setSleepTime(String newSleepTime) {
		this.sleepTime = newSleepTime;
	}

}
