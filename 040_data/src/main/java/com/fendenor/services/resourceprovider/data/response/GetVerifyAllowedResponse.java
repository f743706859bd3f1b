package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * ResponseContext for Message GetVerifyAllowed* 
 * @generated
 */
 
public class GetVerifyAllowedResponse implements Serializable {
	
	/**
	 * @generated
	 */
	public GetVerifyAllowedResponse() {
	}
	
	private static final long serialVersionUID = 1450756727L;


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
	Identifier allowVerify;

	/*
 	* @generated
 	*/
	public Identifier getAllowVerify()
	{
		return allowVerify;
	}
	/*
 	* @generated
 	*/
	public void setAllowVerify(Identifier allowVerify)
	{
		this.allowVerify = allowVerify;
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
