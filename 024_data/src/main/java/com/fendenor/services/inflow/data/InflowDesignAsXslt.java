/*
 * Wraps one design XSLT string as a serializable value; toString returns that text.
 */
package com.fendenor.services.inflow.data;

public class InflowDesignAsXslt  implements java.io.Serializable
{
	private static final long serialVersionUID = -1837450028L;

	private String designXslt;



	public InflowDesignAsXslt(String inputDesignXslt)
	{
		init();
		designXslt=inputDesignXslt;
	}

	public InflowDesignAsXslt()
	{
		init();
	}

	private void init()
	{
		designXslt="";
	}


	public String getDesignXslt()
	{
		return designXslt;
	}

	public void setDesignXslt(String newDesignXslt)
	{
		designXslt=newDesignXslt;
	}

	/**
	 * A null value, which can come only from the constructor argument or the setter, yields an
	 * empty string instead of null.
	 */
	public String toString()
	{
		return (designXslt != null ? designXslt.toString(): "");
	}
}
