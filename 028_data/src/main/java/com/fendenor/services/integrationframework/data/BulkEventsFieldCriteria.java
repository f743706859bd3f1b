package com.fendenor.services.integrationframework.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the same fields as BulkEventsCriteria plus filter criteria and event ids. All four list
 * fields are never null.
 */
public class BulkEventsFieldCriteria implements Serializable {

	private static final long serialVersionUID = 3237885633L;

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
	 * field - filterCriteria : List<SelectionCriteria>.
	 */
	private List<SelectionCriteria> filterCriteria;
	/**
	 * field - adapterProductCode : String.
	 */
	private String adapterProductCode;
	/**
	 * field - postProcess : String.
	 */
	private String postProcess;
	/**
	 * field - eventIds : List<String>.
	 */
	private List<String> eventIds;

	/**
	 * Constructor Method for BulkEventsFieldCriteria
	 */
	public BulkEventsFieldCriteria(String[] eventNames, String bulkedBy,
			String bulkCount, String maxEventsCount, String[] eventCompanies,
			SelectionCriteria[] filterCriteria, String adapterProductCode,
			String postProcess, String[] eventIds) {
		// init creates the four lists that the addAll calls below depend on. Any null array
		// argument throws NullPointerException.
		init();

		Collections.addAll(this.eventNames, eventNames);
		this.bulkedBy = bulkedBy;
		this.bulkCount = bulkCount;
		this.maxEventsCount = maxEventsCount;
		Collections.addAll(this.eventCompanies, eventCompanies);
		// This copies the SelectionCriteria references only. The same criteria objects are shared
		// with the caller, so changes to them are seen here.
		Collections.addAll(this.filterCriteria, filterCriteria);
		this.adapterProductCode = adapterProductCode;
		this.postProcess = postProcess;
		// Event ids are copied last. If an earlier addAll throws, construction fails before this
		// point is reached.
		Collections.addAll(this.eventIds, eventIds);
	}

	/**
	 * Zero Constructor Method for BulkEventsFieldCriteria
	 */
	public BulkEventsFieldCriteria() {
		init();
	}

	private void init() {
		this.eventNames = new ArrayList<String>();
		this.bulkedBy = "";
		this.bulkCount = "";
		this.maxEventsCount = "";
		this.eventCompanies = new ArrayList<String>();
		this.filterCriteria = new ArrayList<SelectionCriteria>();
		this.adapterProductCode = "";
		this.postProcess = "";
		this.eventIds = new ArrayList<String>();
	}

	/**
	 * Getter Method For the Field - eventNames
	 * 
	 * @return str : String[]
	 */
	public String[] getEventNames() {
		// Returns a new array on each call. An empty list gives a zero-length array.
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
		return this.eventCompanies.toArray(new String[0]);
	}

	/**
	 * Getter Method For the Field - filterCriteria
	 * 
	 * @return str : SelectionCriteria[]
	 */
	public SelectionCriteria[] getFilterCriteria() {
		// The returned array is new, but its elements are the stored SelectionCriteria objects, so
		// changing them changes this object's state.
		return this.filterCriteria.toArray(new SelectionCriteria[0]);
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
	 * Getter Method For the Field - eventIds
	 * 
	 * @return str : String[]
	 */
	public String[] getEventIds() {
		// Gives a fresh array copy of the event ids.
		return this.eventIds.toArray(new String[0]);
	}

	/**
	 * Setter Method For the Field - eventNames
	 * 
	 * @param String
	 *            [] (eventNames)
	 * @return nothing
	 */
	public void setEventNames(String[] newEventNames) {
		// Clear happens before the fill, so a null argument throws and leaves eventNames empty.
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
		this.eventCompanies.clear();
		Collections.addAll(this.eventCompanies, newEventCompanies);
	}

	/**
	 * Setter Method For the Field - filterCriteria
	 * 
	 * @param SelectionCriteria
	 *            [] (filterCriteria)
	 * @return nothing
	 */
	public void setFilterCriteria(SelectionCriteria[] newFilterCriteria) {
		// Clear-then-fill. With a null argument the old criteria are lost before the exception is
		// thrown.
		this.filterCriteria.clear();
		Collections.addAll(this.filterCriteria, newFilterCriteria);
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

	/**
	 * Setter Method For the Field - eventIds
	 * 
	 * @param String
	 *            [] (eventIds)
	 * @return nothing
	 */
	public void setEventIds(String[] newEventIds) {
		// Same rule. The existing list instance is reused.
		this.eventIds.clear();
		Collections.addAll(this.eventIds, newEventIds);
	}
}
