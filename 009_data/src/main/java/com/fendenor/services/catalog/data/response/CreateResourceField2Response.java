package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.IntegerWrapper;
import com.fendenor.services.catalog.data.ResourceField;
import com.fendenor.services.catalog.data.StringWrapper;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * CreateResourceField2 operation
 */
public class CreateResourceField2Response implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -231727305L;
	/**
	 * All five fields are package-private and start as null; each setter fills one independently,
	 * so any subset may be unset when the response is returned.
	 */
	StringWrapper mvGroupName;
	StringWrapper svGroupName;
	/**
	 * Held as a wrapper object rather than an int, so an unset depth stays null instead of reading
	 * as zero.
	 */
	IntegerWrapper groupDepth;
	ResourceField resourceField;
	ResponseDetails responseDetails;

	/**
	 * @return mvGroupName
	 */
	public StringWrapper getMvGroupName() {
		return mvGroupName;
	}
	/**
	 * @param mvGroupName
	 * Set the mvGroupName instance
	 */
	public void setMvGroupName(StringWrapper mvGroupName) {
		// Stores the wrapper reference as given; no copy is taken, so later changes to it show
		// through here.
		this.mvGroupName = mvGroupName;
	}

	/**
	 * @return svGroupName
	 */
	public StringWrapper getSvGroupName() {
		return svGroupName;
	}
	/**
	 * @param svGroupName
	 * Set the svGroupName instance
	 */
	public void setSvGroupName(StringWrapper svGroupName) {
		this.svGroupName = svGroupName;
	}

	/**
	 * @return groupDepth
	 */
	public IntegerWrapper getGroupDepth() {
		return groupDepth;
	}
	/**
	 * @param groupDepth
	 * Set the groupDepth instance
	 */
	public void setGroupDepth(IntegerWrapper groupDepth) {
		this.groupDepth = groupDepth;
	}

	/**
	 * @return resourceField
	 */
	public ResourceField getResourceField() {
		return resourceField;
	}
	/**
	 * @param resourceField
	 * Set the resourceField instance
	 */
	public void setResourceField(ResourceField resourceField) {
		// Stores the reference as given; null is accepted.
		this.resourceField = resourceField;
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
