package com.fendenor.services.integrationframework.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Criteria for a single event name. recordCount is a string and is never checked or parsed here.
 * eventCompanies is never null after construction.
 */
public class EventCriteria implements Serializable {

	private static final long serialVersionUID = -707062976L;

	/**
	 * field - eventName : String.
	 */
	private String eventName;
	/**
	 * field - recordCount : String.
	 */
	private String recordCount;
	/**
	 * field - eventCompanies : List<String>.
	 */
	private List<String> eventCompanies;
	/**
	 * field - adapterProductCode : String.
	 */
	private String adapterProductCode;
	/**
	 * field - postProcess : String.
	 */
	private String postProcess;

	/**
	 * Constructor Method for EventCriteria
	 */
	public EventCriteria(String eventName, String recordCount,
			String[] eventCompanies, String adapterProductCode,
			String postProcess) {
		// This creates eventCompanies before the addAll call. Without it, that call would throw
		// NullPointerException on a null list.
		init();

		this.eventName = eventName;
		this.recordCount = recordCount;
		// A null eventCompanies array throws. Duplicates and null elements are kept in their given
		// order.
		Collections.addAll(this.eventCompanies, eventCompanies);
		this.adapterProductCode = adapterProductCode;
		this.postProcess = postProcess;
	}

	/**
	 * Zero Constructor Method for EventCriteria
	 */
	public EventCriteria() {
		init();
	}

	private void init() {
		this.eventName = "";
		this.recordCount = "";
		this.eventCompanies = new ArrayList<String>();
		this.adapterProductCode = "";
		this.postProcess = "";
	}

	/**
	 * Getter Method For the Field - eventName
	 * 
	 * @return str : String
	 */
	public String getEventName() {
		return this.eventName;
	}

	/**
	 * Getter Method For the Field - recordCount
	 * 
	 * @return str : String
	 */
	public String getRecordCount() {
		return this.recordCount;
	}

	/**
	 * Getter Method For the Field - eventCompanies
	 * 
	 * @return str : String[]
	 */
	public String[] getEventCompanies() {
		// Gives a copy, so edits to the returned array do not reach the criteria.
		return this.eventCompanies.toArray(new String[0]);
	}

	/**
	 * Getter Method For the Field - adapterProductCode
	 * 
	 * @return str : String
	 */
	public String getAdapterProductCode() {
		return this.adapterProductCode;
	}

	/**
	 * Getter Method For the Field - postProcess
	 * 
	 * @return str : String
	 */
	public String getPostProcess() {
		return this.postProcess;
	}

	/**
	 * Setter Method For the Field - eventName
	 * 
	 * @param String
	 *            (eventName)
	 * @return nothing
	 */
	public void setEventName(String newEventName) {
		this.eventName = newEventName;
	}

	/**
	 * Setter Method For the Field - recordCount
	 * 
	 * @param String
	 *            (recordCount)
	 * @return nothing
	 */
	public void setRecordCount(String newRecordCount) {
		this.recordCount = newRecordCount;
	}

	/**
	 * Setter Method For the Field - eventCompanies
	 * 
	 * @param String
	 *            [] (eventCompanies)
	 * @return nothing
	 */
	public void setEventCompanies(String[] newEventCompanies) {
		// The list is cleared before the fill. A null argument throws and leaves the list empty.
		this.eventCompanies.clear();
		Collections.addAll(this.eventCompanies, newEventCompanies);
	}

	/**
	 * Setter Method For the Field - adapterProductCode
	 * 
	 * @param String
	 *            (adapterProductCode)
	 * @return nothing
	 */
	public void setAdapterProductCode(String newAdapterProductCode) {
		this.adapterProductCode = newAdapterProductCode;
	}

	/**
	 * Setter Method For the Field - postProcess
	 * 
	 * @param String
	 *            (postProcess)
	 * @return nothing
	 */
	public void setPostProcess(String newPostProcess) {
		this.postProcess = newPostProcess;
	}
}
