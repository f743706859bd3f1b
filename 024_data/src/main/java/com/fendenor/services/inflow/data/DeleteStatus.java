/*
 * Holds a status indicator and a status message as a serializable value. Both start as empty
 * strings unless the two-argument constructor supplies them. The setters replace them without
 * checks, so a stored null is returned as null.
 */
package com.fendenor.services.inflow.data;

public class DeleteStatus  implements java.io.Serializable
{
	private static final long serialVersionUID = 2550778456L;

	private String statusIndicator;

	private String statusMessage;



	public DeleteStatus(String inputStatusIndicator, String inputStatusMessage)
	{
		init();
		statusIndicator=inputStatusIndicator;
		statusMessage=inputStatusMessage;
	}

	public DeleteStatus()
	{
		init();
	}

	private void init()
	{
		statusIndicator="";
		statusMessage="";
	}


	public String getStatusIndicator()
	{
		return statusIndicator;
	}

	public String getStatusMessage()
	{
		return statusMessage;
	}

	public void setStatusIndicator(String newStatusIndicator)
	{
		statusIndicator=newStatusIndicator;
	}
	public void setStatusMessage(String newStatusMessage)
	{
		statusMessage=newStatusMessage;
	}
}
