/*
 * Serializable record of four strings (pwActivityName, t24AppOrVersion, isEnq and t24Function).
 * All start empty and change only through the four-argument constructor or the setters.
 */
package com.fendenor.services.inflow.data;

public class T24FieldSourceDetails  implements java.io.Serializable
{
	private static final long serialVersionUID = -822775069L;

	private String pwActivityName;

	private String t24AppOrVersion;

	/**
	 * isEnq is a flag kept as a string; nothing here checks or converts it, so any text, including
	 * null, is stored and returned unchanged.
	 */
	private String isEnq;

	private String t24Function;



	/**
	 * Here isEnq comes before t24Function, the reverse of T24ObjectDetails, so match arguments by
	 * name when moving calls between the two.
	 */
	public T24FieldSourceDetails(String inputPwActivityName, String inputT24AppOrVersion, String inputIsEnq, String inputT24Function)
	{
		init();
		pwActivityName=inputPwActivityName;
		t24AppOrVersion=inputT24AppOrVersion;
		isEnq=inputIsEnq;
		t24Function=inputT24Function;
	}

	public T24FieldSourceDetails()
	{
		init();
	}

	private void init()
	{
		pwActivityName="";
		t24AppOrVersion="";
		isEnq="";
		t24Function="";
	}


	public String getPwActivityName()
	{
		return pwActivityName;
	}

	public String getT24AppOrVersion()
	{
		return t24AppOrVersion;
	}

	public String getIsEnq()
	{
		return isEnq;
	}

	public String getT24Function()
	{
		return t24Function;
	}

	public void setPwActivityName(String newPwActivityName)
	{
		pwActivityName=newPwActivityName;
	}
	public void setT24AppOrVersion(String newT24AppOrVersion)
	{
		t24AppOrVersion=newT24AppOrVersion;
	}
	public void setIsEnq(String newIsEnq)
	{
		isEnq=newIsEnq;
	}
	public void setT24Function(String newT24Function)
	{
		t24Function=newT24Function;
	}
}
