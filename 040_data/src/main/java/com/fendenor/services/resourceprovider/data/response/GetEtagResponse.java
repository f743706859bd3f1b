package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * ResponseContext for Message GetEtag* 
 * @generated
 */
 
public class GetEtagResponse implements Serializable {
	
	/**
	 * @generated
	 */
	public GetEtagResponse() {
	}
	
	private static final long serialVersionUID = -14896763L;


	/*
 	* @generated
 	*/
	Identifier etag;

	/*
 	* @generated
 	*/
 	public Identifier getEtag()
	{
		return etag;
	}
	/*
 	* @generated
 	*/
	public void setEtag(Identifier etag)
	{
		this.etag = etag;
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
