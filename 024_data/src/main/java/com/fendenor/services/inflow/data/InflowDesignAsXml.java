/*
 * Wraps one design XML string as a serializable value whose toString returns the text itself.
 */
package com.fendenor.services.inflow.data;

public class InflowDesignAsXml  implements java.io.Serializable
{
	private static final long serialVersionUID = 383492342L;

	private String designXmlData;



	public InflowDesignAsXml(String inputDesignXmlData)
	{
		init();
		designXmlData=inputDesignXmlData;
	}

	public InflowDesignAsXml()
	{
		init();
	}

	private void init()
	{
		designXmlData="";
	}


	public String getDesignXmlData()
	{
		return designXmlData;
	}

	public void setDesignXmlData(String newDesignXmlData)
	{
		designXmlData=newDesignXmlData;
	}

	/**
	 * Returns an empty string rather than "null" when null was stored, so concatenating the object
	 * never inserts the word null.
	 */
	public String toString()
	{
		return (designXmlData != null ? designXmlData.toString(): "");
	}
}
