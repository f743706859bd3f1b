/*
 * Serializable record of six strings describing an object: pwActivityName and pwActivityXmlName,
 * t24AppOrVersion, t24Function, t24ObjectType and the isEnq flag. Each starts as an empty string,
 * and the six-argument constructor or a setter replaces it as given, with no checks.
 */
package com.fendenor.services.inflow.data;

public class T24ObjectDetails  implements java.io.Serializable
{
	private static final long serialVersionUID = 358883556L;

	private String pwActivityName;

	private String pwActivityXmlName;

	private String t24AppOrVersion;

	private String t24Function;

	/**
	 * Stored as free text, so the class puts no limit on which object types may appear.
	 */
	private String t24ObjectType;

	private String isEnq;



	/**
	 * All six parameters are strings, so a call with arguments in the wrong order still compiles.
	 * Here t24Function comes before t24ObjectType and isEnq, unlike T24FieldSourceDetails, where
	 * isEnq comes before t24Function.
	 */
	public T24ObjectDetails(String inputPwActivityName, String inputPwActivityXmlName, String inputT24AppOrVersion, String inputT24Function, String inputT24ObjectType, String inputIsEnq)
	{
		init();
		pwActivityName=inputPwActivityName;
		pwActivityXmlName=inputPwActivityXmlName;
		t24AppOrVersion=inputT24AppOrVersion;
		t24Function=inputT24Function;
		t24ObjectType=inputT24ObjectType;
		isEnq=inputIsEnq;
	}

	public T24ObjectDetails()
	{
		init();
	}

	private void init()
	{
		pwActivityName="";
		pwActivityXmlName="";
		t24AppOrVersion="";
		t24Function="";
		t24ObjectType="";
		isEnq="";
	}


	public String getPwActivityName()
	{
		return pwActivityName;
	}

	public String getPwActivityXmlName()
	{
		return pwActivityXmlName;
	}

	public String getT24AppOrVersion()
	{
		return t24AppOrVersion;
	}

	public String getT24Function()
	{
		return t24Function;
	}

	public String getT24ObjectType()
	{
		return t24ObjectType;
	}

	public String getIsEnq()
	{
		return isEnq;
	}

	public void setPwActivityName(String newPwActivityName)
	{
		pwActivityName=newPwActivityName;
	}
	public void setPwActivityXmlName(String newPwActivityXmlName)
	{
		pwActivityXmlName=newPwActivityXmlName;
	}
	public void setT24AppOrVersion(String newT24AppOrVersion)
	{
		t24AppOrVersion=newT24AppOrVersion;
	}
	public void setT24Function(String newT24Function)
	{
		t24Function=newT24Function;
	}
	public void setT24ObjectType(String newT24ObjectType)
	{
		t24ObjectType=newT24ObjectType;
	}
	public void setIsEnq(String newIsEnq)
	{
		isEnq=newIsEnq;
	}
}
