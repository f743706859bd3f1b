package com.fendenor.services.integrationframework.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serializable criteria object. Counts are held as strings and are never parsed here, so "10" and
 * "abc" are stored alike. Both list fields are never null.
 */
public class BulkEventsCriteria implements Serializable {

	private static final long serialVersionUID = 2763898089L;

	/**
	 * field - eventNames : List<String>.
	 */
	private List<String> eventNames;
	/**
	 * field - bulkedBy : String.
	 */
	private String bulkedBy;
	/**
	 * field - bulkCount : String.
	 */
	private String bulkCount;
	/**
	 * field - maxEventsCount : String.
	 */
	private String maxEventsCount;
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
	 * Constructor Method for BulkEventsCriteria
	 */
	public BulkEventsCriteria(String[] eventNames, String bulkedBy,
			String bulkCount, String maxEventsCount, String[] eventCompanies,
			String adapterProductCode, String postProcess) {
		// The lists must exist before the addAll calls below. A null eventNames or eventCompanies
		// array throws NullPointerException.
		init();

		// The array contents are copied in order with duplicates kept. The caller's array is not
		// retained.
		Collections.addAll(this.eventNames, eventNames);
		this.bulkedBy = bulkedBy;
		this.bulkCount = bulkCount;
		this.maxEventsCount = maxEventsCount;
		Collections.addAll(this.eventCompanies, eventCompanies);
		this.adapterProductCode = adapterProductCode;
		this.postProcess = postProcess;
	}

	/**
	 * Zero Constructor Method for BulkEventsCriteria
	 */
	public BulkEventsCriteria() {
		init();
	}

	private void init() {
		this.eventNames = new ArrayList<String>();
		this.bulkedBy = "";
		this.bulkCount = "";
		this.maxEventsCount = "";
		this.eventCompanies = new ArrayList<String>();
		this.adapterProductCode = "";
		this.postProcess = "";
	}

	/**
	 * Getter Method For the Field - eventNames
	 * 
	 * @return str : String[]
	 */
	public String[] getEventNames() {
		// Gives a fresh copy of the list, so changing the returned array leaves the criteria
		// unchanged.
		return this.eventNames.toArray(new String[0]);
	}

	/**
	 * Getter Method For the Field - bulkedBy
	 * 
	 * @return str : String
	 */
	public String getBulkedBy() {
		return this.bulkedBy;
	}

	/**
	 * Getter Method For the Field - bulkCount
	 * 
	 * @return str : String
	 */
	public String getBulkCount() {
		return this.bulkCount;
	}

	/**
	 * Getter Method For the Field - maxEventsCount
	 * 
	 * @return str : String
	 */
	public String getMaxEventsCount() {
		return this.maxEventsCount;
	}

	/**
	 * Getter Method For the Field - eventCompanies
	 * 
	 * @return str : String[]
	 */
	public String[] getEventCompanies() {
		// A fresh copy again. An empty list yields a zero-length array, never null.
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
	 * Setter Method For the Field - eventNames
	 * 
	 * @param String
	 *            [] (eventNames)
	 * @return nothing
	 */
	public void setEventNames(String[] newEventNames) {
		// The list is cleared before the addAll. A null argument therefore throws and leaves the
		// list empty rather than unchanged.
		this.eventNames.clear();
		Collections.addAll(this.eventNames, newEventNames);
	}

	/**
	 * Setter Method For the Field - bulkedBy
	 * 
	 * @param String
	 *            (bulkedBy)
	 * @return nothing
	 */
	public void setBulkedBy(String newBulkedBy) {
		this.bulkedBy = newBulkedBy;
	}

	/**
	 * Setter Method For the Field - bulkCount
	 * 
	 * @param String
	 *            (bulkCount)
	 * @return nothing
	 */
	public void setBulkCount(String newBulkCount) {
		this.bulkCount = newBulkCount;
	}

	/**
	 * Setter Method For the Field - maxEventsCount
	 * 
	 * @param String
	 *            (maxEventsCount)
	 * @return nothing
	 */
	public void setMaxEventsCount(String newMaxEventsCount) {
		this.maxEventsCount = newMaxEventsCount;
	}

	/**
	 * Setter Method For the Field - eventCompanies
	 * 
	 * @param String
	 *            [] (eventCompanies)
	 * @return nothing
	 */
	public void setEventCompanies(String[] newEventCompanies) {
		// Same clear-then-fill rule. The list object itself is reused, not replaced.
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
