/*
 * Carries four text attributes of a field (name, xmlDataType, isMandatory and aaProperty) as a
 * serializable value, with no logic beyond storing and returning them.
 */
package com.fendenor.services.inflow.data;

public class EditableFieldDetails  implements java.io.Serializable
{
	private static final long serialVersionUID = -802291594L;

	private String name;

	private String xmlDataType;

	/**
	 * Kept as a string, not a boolean, and nothing here checks or converts its content, so the
	 * code that sets it and the code that reads it decide what counts as mandatory.
	 */
	private String isMandatory;

	private String aaProperty;



	public EditableFieldDetails(String inputName, String inputXmlDataType, String inputIsMandatory, String inputAaProperty)
	{
		// init runs first so every field has a defined value, then all four are overwritten; null
		// arguments are stored as null.
		init();
		name=inputName;
		xmlDataType=inputXmlDataType;
		isMandatory=inputIsMandatory;
		aaProperty=inputAaProperty;
	}

	public EditableFieldDetails()
	{
		init();
	}

	private void init()
	{
		name="";
		xmlDataType="";
		isMandatory="";
		aaProperty="";
	}


	public String getName()
	{
		return name;
	}

	public String getXmlDataType()
	{
		return xmlDataType;
	}

	public String getIsMandatory()
	{
		return isMandatory;
	}

	public String getAaProperty()
	{
		return aaProperty;
	}

	public void setName(String newName)
	{
		name=newName;
	}
	public void setXmlDataType(String newXmlDataType)
	{
		xmlDataType=newXmlDataType;
	}
	public void setIsMandatory(String newIsMandatory)
	{
		isMandatory=newIsMandatory;
	}
	public void setAaProperty(String newAaProperty)
	{
		aaProperty=newAaProperty;
	}
}
