/*
 * Holds a project name as a serializable value, empty by default, with toString returning the
 * name.
 */
package com.fendenor.services.inflow.data;

public class InflowProjectDetails  implements java.io.Serializable
{
	private static final long serialVersionUID = 1546801527L;

	private String projectName;



	public InflowProjectDetails(String inputProjectName)
	{
		init();
		projectName=inputProjectName;
	}

	public InflowProjectDetails()
	{
		init();
	}

	private void init()
	{
		projectName="";
	}


	public String getProjectName()
	{
		return projectName;
	}

	public void setProjectName(String newProjectName)
	{
		projectName=newProjectName;
	}

	/**
	 * Null is reported as an empty string, so code that prints the object never gets the text
	 * null.
	 */
	public String toString()
	{
		return (projectName != null ? projectName.toString(): "");
	}
}
