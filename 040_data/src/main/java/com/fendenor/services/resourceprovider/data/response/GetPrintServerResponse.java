package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.QueryDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * ResponseContext for Message GetPrintServer* 
 * @generated
 */
 
public class GetPrintServerResponse implements Serializable {
	
	/**
	 * @generated
	 */
	public GetPrintServerResponse() {
	}
	
	private static final long serialVersionUID = -1474078L;


	/*
 	* @generated
 	*/
	QueryDetails resourceName;

	/*
 	* @generated
 	*/
 	public QueryDetails getResourceName()
	{
		return resourceName;
	}
	/*
 	* @generated
 	*/
	public void setResourceName(QueryDetails resourceName)
	{
		this.resourceName = resourceName;
	}

	/*
 	* @generated
 	*/
	String additionalInfo;

	/*
 	* @generated
 	*/
	public String getAdditionalInfo()
	{
		return additionalInfo;
	}
	/*
 	* @generated
 	*/
	public void setAdditionalInfo(String additionalInfo)
	{
		this.additionalInfo = additionalInfo;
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
