package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * GetAAProductLinePropertyClass operation
 */
public class GetAAProductLinePropertyClassResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1916603446L;
	/**
	 * The capitalised field name is part of the serialized form; renaming it breaks
	 * deserialization of existing instances even though the accessor names stay the same.
	 */
	ReturnList[] PropertyClassApplications;
	/**
	 * Starts as null independently of the other array, so one may be set while the other is not.
	 */
	ReturnList[] propertyclassModule;
	ResponseDetails responseDetails;

	/**
	 * @return ReturnList[]
	 */
	public ReturnList[] getPropertyClassApplications() {
		return PropertyClassApplications;
	}

	/**
	 * @param PropertyClassApplications
	 * Set the PropertyClassApplications instance
	 */
	public void setPropertyClassApplications(ReturnList[] PropertyClassApplications) {
		// Keeps the caller's array itself, so later writes to its elements show through the
		// getter.
		this.PropertyClassApplications = PropertyClassApplications;
	}

	/**
	 * @return ReturnList[]
	 */
	public ReturnList[] getPropertyclassModule() {
		return propertyclassModule;
	}

	/**
	 * @param propertyclassModule
	 * Set the propertyclassModule instance
	 */
	public void setPropertyclassModule(ReturnList[] propertyclassModule) {
		// Keeps the caller's array itself, so later writes to its elements show through the
		// getter.
		this.propertyclassModule = propertyclassModule;
	}

	/**
	 * @return ResponseDetails
	 */
	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	/**
	 * @param responseDetails
	 * Set the responseDetails instance
	 */
	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
