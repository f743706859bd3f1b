package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.ActivityFieldMetadata;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * GetAAActivityMetadata operation
 */
public class GetAAActivityMetadataResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1981479174L;
	
	/**
	 * Starts as null, which differs from an empty array; callers must handle both.
	 */
	ActivityFieldMetadata[] activityMetadata;
	ResponseDetails responseDetails;
	
	/**
	 * Returns the stored array itself, so writes through the result change this response.
	 */
	public ActivityFieldMetadata[] getActivityMetadata() {
		return activityMetadata;
	}
	/**
	 * @param activityMetadata
	 * Set the activityMetadata instance
	 */
	public void setActivityMetadata(ActivityFieldMetadata[] activityMetadata) {
		// Keeps the caller's array itself, so later writes to its elements show through the
		// getter.
		this.activityMetadata = activityMetadata;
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
