/*
 * Bundles schema data for a request and a response. For each side it holds the schema text, its
 * name and target namespace, plus a matching container schema with its name and namespace, and
 * three lists about imported schemas. Plain string fields are stored and returned exactly as
 * given. The three lists belong to the object: they are created once in init, filled from arrays,
 * and handed out only as fresh array copies, so outside code never holds the internal lists. The
 * three imported lists are filled independently, and nothing here checks their lengths against
 * each other.
 */
package com.fendenor.services.inflow.data;

import java.util.ArrayList;
import java.util.List;

public class InflowSchema  implements java.io.Serializable
{
	/**
	 * A fixed serialVersionUID keeps previously written streams readable after recompiling;
	 * changing it makes deserialization of those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6698686130L;

	private String requestSchema;

	private String requestSchemaName;

	private String requestTargetNamespace;

	private String responseSchema;

	private String responseSchemaName;

	private String responseTargetNamespace;

	/**
	 * Lists rather than arrays, so the setters can clear and refill them in place. They are never
	 * null, because init creates them before any constructor body or setter touches them.
	 */
	private List<String> importedNamespaces;

	private List<String> importedSchemaNames;

	private List<String> importedSchemaDocuments;

	private String containerRequestSchema;

	private String containerRequestSchemaName;

	private String containerRequestSchemaNamespace;

	private String containerResponseSchema;

	private String containerResponseSchemaName;

	private String containerResponseSchemaNamespace;


	public InflowSchema(String inputRequestSchema, String inputRequestSchemaName, String inputRequestTargetNamespace, String inputResponseSchema, String inputResponseSchemaName, String inputResponseTargetNamespace, String[] inputImportedNamespaces, String[] inputImportedSchemaNames, String[] inputImportedSchemaDocuments, String inputContainerRequestSchema, String inputContainerRequestSchemaName, String inputContainerRequestSchemaNamespace, String inputContainerResponseSchema, String inputContainerResponseSchemaName, String inputContainerResponseSchemaNamespace)
	{
		// init must run before the three addAll calls because it creates the lists they fill;
		// without it those calls would throw NullPointerException on a null list.
		init();
		requestSchema=inputRequestSchema;
		requestSchemaName=inputRequestSchemaName;
		requestTargetNamespace=inputRequestTargetNamespace;
		responseSchema=inputResponseSchema;
		responseSchemaName=inputResponseSchemaName;
		responseTargetNamespace=inputResponseTargetNamespace;
		// Each array is copied element by element, so later changes to the caller's array do not
		// reach this object. A null array makes Collections.addAll throw NullPointerException, and
		// null elements are kept as entries.
		java.util.Collections.addAll(importedNamespaces,inputImportedNamespaces);
		java.util.Collections.addAll(importedSchemaNames,inputImportedSchemaNames);
		java.util.Collections.addAll(importedSchemaDocuments,inputImportedSchemaDocuments);
		containerRequestSchema=inputContainerRequestSchema;
		containerRequestSchemaName=inputContainerRequestSchemaName;
		containerRequestSchemaNamespace=inputContainerRequestSchemaNamespace;
		containerResponseSchema=inputContainerResponseSchema;
		containerResponseSchemaName=inputContainerResponseSchemaName;
		containerResponseSchemaNamespace=inputContainerResponseSchemaNamespace;
	}

	public InflowSchema()
	{
		init();
	}

	private void init()
	{
		requestSchema="";
		requestSchemaName="";
		requestTargetNamespace="";
		responseSchema="";
		responseSchemaName="";
		responseTargetNamespace="";
		importedNamespaces=new ArrayList<String>();
		importedSchemaNames=new ArrayList<String>();
		importedSchemaDocuments=new ArrayList<String>();
		containerRequestSchema="";
		containerRequestSchemaName="";
		containerRequestSchemaNamespace="";
		containerResponseSchema="";
		containerResponseSchemaName="";
		containerResponseSchemaNamespace="";
	}


	public String getRequestSchema()
	{
		return requestSchema;
	}

	public String getRequestSchemaName()
	{
		return requestSchemaName;
	}

	public String getRequestTargetNamespace()
	{
		return requestTargetNamespace;
	}

	public String getResponseSchema()
	{
		return responseSchema;
	}

	public String getResponseSchemaName()
	{
		return responseSchemaName;
	}

	public String getResponseTargetNamespace()
	{
		return responseTargetNamespace;
	}

	/**
	 * toArray with an empty array allocates a new String array of the list's size, so each call
	 * returns a separate copy. For example, with two namespaces stored, two calls give two
	 * distinct length-2 arrays, and editing one changes neither the other nor the list.
	 */
	public String[] getImportedNamespaces()
	{
		return importedNamespaces.toArray(new String[]{});
	}

	public String[] getImportedSchemaNames()
	{
		return importedSchemaNames.toArray(new String[]{});
	}

	public String[] getImportedSchemaDocuments()
	{
		return importedSchemaDocuments.toArray(new String[]{});
	}

	public String getContainerRequestSchema()
	{
		return containerRequestSchema;
	}

	public String getContainerRequestSchemaName()
	{
		return containerRequestSchemaName;
	}

	public String getContainerRequestSchemaNamespace()
	{
		return containerRequestSchemaNamespace;
	}

	public String getContainerResponseSchema()
	{
		return containerResponseSchema;
	}

	public String getContainerResponseSchemaName()
	{
		return containerResponseSchemaName;
	}

	public String getContainerResponseSchemaNamespace()
	{
		return containerResponseSchemaNamespace;
	}

	public void setRequestSchema(String newRequestSchema)
	{
		requestSchema=newRequestSchema;
	}
	public void setRequestSchemaName(String newRequestSchemaName)
	{
		requestSchemaName=newRequestSchemaName;
	}
	public void setRequestTargetNamespace(String newRequestTargetNamespace)
	{
		requestTargetNamespace=newRequestTargetNamespace;
	}
	public void setResponseSchema(String newResponseSchema)
	{
		responseSchema=newResponseSchema;
	}
	public void setResponseSchemaName(String newResponseSchemaName)
	{
		responseSchemaName=newResponseSchemaName;
	}
	public void setResponseTargetNamespace(String newResponseTargetNamespace)
	{
		responseTargetNamespace=newResponseTargetNamespace;
	}
	/**
	 * Clearing first replaces the entries rather than appending: setting {"a","b"} and then {"c"}
	 * leaves just one entry. If the new array is null, the clear has already run, so the list is
	 * left empty when the exception is thrown.
	 */
	public void setImportedNamespaces(String[] newImportedNamespaces)
	{
		importedNamespaces.clear();
		java.util.Collections.addAll(importedNamespaces, newImportedNamespaces);
	}
	public void setImportedSchemaNames(String[] newImportedSchemaNames)
	{
		importedSchemaNames.clear();
		java.util.Collections.addAll(importedSchemaNames, newImportedSchemaNames);
	}
	public void setImportedSchemaDocuments(String[] newImportedSchemaDocuments)
	{
		importedSchemaDocuments.clear();
		java.util.Collections.addAll(importedSchemaDocuments, newImportedSchemaDocuments);
	}
	public void setContainerRequestSchema(String newContainerRequestSchema)
	{
		containerRequestSchema=newContainerRequestSchema;
	}
	public void setContainerRequestSchemaName(String newContainerRequestSchemaName)
	{
		containerRequestSchemaName=newContainerRequestSchemaName;
	}
	public void setContainerRequestSchemaNamespace(String newContainerRequestSchemaNamespace)
	{
		containerRequestSchemaNamespace=newContainerRequestSchemaNamespace;
	}
	public void setContainerResponseSchema(String newContainerResponseSchema)
	{
		containerResponseSchema=newContainerResponseSchema;
	}
	public void setContainerResponseSchemaName(String newContainerResponseSchemaName)
	{
		containerResponseSchemaName=newContainerResponseSchemaName;
	}
	public void setContainerResponseSchemaNamespace(String newContainerResponseSchemaNamespace)
	{
		containerResponseSchemaNamespace=newContainerResponseSchemaNamespace;
	}
}
