/*
 * Serializable record of eight text attributes describing one field: its name, XML name and XML
 * type, a mapping definition, a pwActivityXmlName, and three flags held as strings. Every
 * attribute starts as an empty string and is replaced only by the eight-argument constructor or a
 * setter, with no validation, so a stored null comes back as null.
 */
package com.fendenor.services.inflow.data;

public class FieldDetails  implements java.io.Serializable
{
	private static final long serialVersionUID = 3186567306L;

	private String fieldName;

	private String fieldXmlName;

	private String fieldXmlType;

	/**
	 * isMandatory, isMapperOnlyField and isResponseField are flags kept as strings. The class
	 * neither parses nor restricts their values, so the meaning of each value is agreed between
	 * the code that writes it and the code that reads it.
	 */
	private String isMandatory;

	private String isMapperOnlyField;

	private String mappingDefinition;

	private String pwActivityXmlName;

	private String isResponseField;


	/**
	 * All eight parameters are strings in field order, so swapping two arguments still compiles
	 * but stores the values in the wrong fields; check each argument against its parameter name.
	 */
	public FieldDetails(String inputFieldName, String inputFieldXmlName, String inputFieldXmlType, String inputIsMandatory, String inputIsMapperOnlyField, String inputMappingDefinition, String inputPwActivityXmlName, String inputIsResponseField)
	{
		init();
		fieldName=inputFieldName;
		fieldXmlName=inputFieldXmlName;
		fieldXmlType=inputFieldXmlType;
		isMandatory=inputIsMandatory;
		isMapperOnlyField=inputIsMapperOnlyField;
		mappingDefinition=inputMappingDefinition;
		pwActivityXmlName=inputPwActivityXmlName;
		isResponseField=inputIsResponseField;
	}

	public FieldDetails()
	{
		init();
	}

	private void init()
	{
		fieldName="";
		fieldXmlName="";
		fieldXmlType="";
		isMandatory="";
		isMapperOnlyField="";
		mappingDefinition="";
		pwActivityXmlName="";
		isResponseField="";
	}


	public String getFieldName()
	{
		return fieldName;
	}

	public String getFieldXmlName()
	{
		return fieldXmlName;
	}

	public String getFieldXmlType()
	{
		return fieldXmlType;
	}

	public String getIsMandatory()
	{
		return isMandatory;
	}

	public String getIsMapperOnlyField()
	{
		return isMapperOnlyField;
	}

	public String getMappingDefinition()
	{
		return mappingDefinition;
	}

	public String getPwActivityXmlName()
	{
		return pwActivityXmlName;
	}

	public String getIsResponseField()
	{
		return isResponseField;
	}

	public void setFieldName(String newFieldName)
	{
		fieldName=newFieldName;
	}
	public void setFieldXmlName(String newFieldXmlName)
	{
		fieldXmlName=newFieldXmlName;
	}
	public void setFieldXmlType(String newFieldXmlType)
	{
		fieldXmlType=newFieldXmlType;
	}
	public void setIsMandatory(String newIsMandatory)
	{
		isMandatory=newIsMandatory;
	}
	public void setIsMapperOnlyField(String newIsMapperOnlyField)
	{
		isMapperOnlyField=newIsMapperOnlyField;
	}
	public void setMappingDefinition(String newMappingDefinition)
	{
		mappingDefinition=newMappingDefinition;
	}
	public void setPwActivityXmlName(String newPwActivityXmlName)
	{
		pwActivityXmlName=newPwActivityXmlName;
	}
	public void setIsResponseField(String newIsResponseField)
	{
		isResponseField=newIsResponseField;
	}
}
