/*
 * Pairs a processVariable name with a list of request payload strings. Arrays are copied in and
 * out, so the internal list stays private to the object.
 */
package com.fendenor.services.inflow.data;

import java.util.ArrayList;
import java.util.List;

public class Payload  implements java.io.Serializable
{
	private static final long serialVersionUID = -1552295279L;

	private String processVariable;

	private List<String> requestPayLoad;



	public Payload(String inputProcessVariable, String[] inputRequestPayLoad)
	{
		init();
		processVariable=inputProcessVariable;
		java.util.Collections.addAll(requestPayLoad,inputRequestPayLoad);
	}

	public Payload()
	{
		init();
	}

	private void init()
	{
		processVariable="";
		requestPayLoad=new ArrayList<String>();
	}


	public String getProcessVariable()
	{
		return processVariable;
	}

	public String[] getRequestPayLoad()
	{
		return requestPayLoad.toArray(new String[]{});
	}

	public void setProcessVariable(String newProcessVariable)
	{
		processVariable=newProcessVariable;
	}
	/**
	 * Replaces the whole list by clearing the old entries and then adding the new array's elements
	 * in order. A null array leaves the list empty and throws NullPointerException.
	 */
	public void setRequestPayLoad(String[] newRequestPayLoad)
	{
		requestPayLoad.clear();
		java.util.Collections.addAll(requestPayLoad, newRequestPayLoad);
	}
}
