package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * ResponseContext for Message GetRelFileForApplication* 
 * @generated
 */
 
public class GetRelFileForApplicationResponse implements Serializable {
	
	/**
	 * @generated
	 */
	public GetRelFileForApplicationResponse() {
	}
	
	private static final long serialVersionUID = -727974286L;


	/*
 	* @generated
 	*/
	Identifier resourceName;

	/*
 	* @generated
 	*/
 	public Identifier getResourceName()
	{
		return resourceName;
	}
	/*
 	* @generated
 	*/
	public void setResourceName(Identifier resourceName)
	{
		this.resourceName = resourceName;
	}

	/*
 	* @generated
 	*/
	String[] relFile;

	/*
 	* @generated
 	*/
	public String[] getRelFile()
	{
		return relFile;
	}
	/*
 	* @generated
 	*/
	public void setRelFile(String[] relFile)
	{
		this.relFile = relFile;
	}

	/*
 	* @generated
 	*/
 	public ResponseDetails getResponseDetails()
	{
		return responseDetails;
	}
	/*
 	* @generated
 	*/
	public void setResponseDetails(ResponseDetails responseDetails)
	{
		this.responseDetails = responseDetails;
	}

	/*
 	* @generated
 	*/
	ResponseDetails responseDetails;

	
}
