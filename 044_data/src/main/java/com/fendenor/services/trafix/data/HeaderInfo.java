package com.fendenor.services.trafix.data;

import java.io.Serializable;

/**
 * 
 * This is HeaderInfo Message :- TRAFIX
 * 
 */
public class HeaderInfo implements Serializable {

	/**
	 * TRAFIX header information object
	 */

	//Variables
	private String serviceTypeID;
	/**
	 * Both fields default to empty strings, never null, unless a caller passes null.
	 */
	private String endToEndRef;

	/**
	 * The Serial Version UID
	 */
	private static final long serialVersionUID = -780240034L;


	/**
	 * Create an HeaderInfo using the expected parameters
	 * @param serviceTypeID
	 * @param endToEndRef
	 */
	public HeaderInfo(String serviceTypeID, String endToEndRef) {
		// Runs init first so the instance starts from empty strings before the arguments, which
		// may be null, are stored.
		this.init();
		this.serviceTypeID = serviceTypeID;
		this.endToEndRef = endToEndRef;

	}

	/**
	 * Create a default HeaderInfo
	 */
	public HeaderInfo() {
		init();
	}

	/**
	 * Initialize the HeaderInfo
	 */
	private void init() {
		// Empty strings rather than null let callers read a default header without null checks.
		this.serviceTypeID = "";
		this.endToEndRef = "";
	}

	/**
	 * Getter for ServiceTypeID
	 * @return ServiceTypeID
	 */
	public String getServiceTypeID() {
		return this.serviceTypeID;
	}
	/**
	 * Getter for EndToEndRef
	 * @return EndToEndRef
	 */
	public String getEndToEndRef() {
		return this.endToEndRef;
	}

	/**
	 * Setter for ServiceTypeID
	 * @param newServiceTypeID
	 */
	public void setServiceTypeID(String newServiceTypeID) {
		serviceTypeID = newServiceTypeID;
	}
	/**
	 * Setter for EndToEndRef
	 * @param newEndToEndRef
	 */
	public void setEndToEndRef(String newEndToEndRef) {
		endToEndRef = newEndToEndRef;
	}

}
