package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * GetAAActivities operation
 */
public class GetAAActivitiesResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -151756442L;
	/**
	 * Starts as null, which differs from an empty array; callers must handle both.
	 */
	ReturnList[] activityList;
	ResponseDetails responseDetails;

	/**
	 * @return ReturnList[]
	 */
	public ReturnList[] getActivityList() {
		return activityList;
	}

	/**
	 * @param activityList
	 * Set the activityList instance
	 */
	public void setActivityList(ReturnList[] activityList) {
		// Keeps the caller's array itself, so later writes to its elements show through the
		// getter.
		this.activityList = activityList;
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
