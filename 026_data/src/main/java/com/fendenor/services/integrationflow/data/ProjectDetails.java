/*
 * Wraps a project name string that starts empty and can be replaced through the constructor or the
 * setter.
 */
package com.fendenor.services.integrationflow.data;

import java.io.Serializable;

public class ProjectDetails implements Serializable {

	private static final long serialVersionUID = 1546801527L;

	private String projectName;

	public ProjectDetails(String projectName) {
		init();
		this.projectName = projectName;
	}

	public ProjectDetails() {
		init();
	}

	private void init() {
		projectName = "";
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String newProjectName) {
		projectName = newProjectName;
	}

	@Override
	public String toString() {
		// Returns the name, or an empty string if it was set to null.
		return null != projectName ? projectName.toString() : "";
	}
}
