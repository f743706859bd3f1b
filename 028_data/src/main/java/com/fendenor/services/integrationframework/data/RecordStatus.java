package com.fendenor.services.integrationframework.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Company id with parallel event id and status lists. Nothing here makes the two lists the same
 * length.
 */
public class RecordStatus implements Serializable {

	private static final long serialVersionUID = -421702540L;

	/**
	 * field - companyId : String.
	 */
	private String companyId;
	/**
	 * field - eventIds : List<String>.
	 */
	private List<String> eventIds;
	/**
	 * field - recordStatus : List<String>.
	 */
	private List<String> recordStatus;

	/**
	 * Constructor Method for RecordStatus
	 */
	public RecordStatus(String companyId, String[] eventIds,
			String[] recordStatus) {
		init();

		this.companyId = companyId;
		// A null eventIds array throws here, before recordStatus has been filled.
		Collections.addAll(this.eventIds, eventIds);
		// This is filled separately from eventIds. Lengths can differ, for example two ids with
		// one status.
		Collections.addAll(this.recordStatus, recordStatus);
	}

	/**
	 * Zero Constructor Method for RecordStatus
	 */
	public RecordStatus() {
		init();
	}

	private void init() {
		this.companyId = "";
		this.eventIds = new ArrayList<String>();
		this.recordStatus = new ArrayList<String>();
	}

	/**
	 * Getter Method For the Field - companyId
	 * 
	 * @return str : String
	 */
	public String getCompanyId() {
		return this.companyId;
	}

	/**
	 * Getter Method For the Field - eventIds
	 * 
	 * @return str : String[]
	 */
	public String[] getEventIds() {
		return this.eventIds.toArray(new String[0]);
	}

	/**
	 * Getter Method For the Field - recordStatus
	 * 
	 * @return str : String[]
	 */
	public String[] getRecordStatus() {
		return this.recordStatus.toArray(new String[0]);
	}

	/**
	 * Setter Method For the Field - companyId
	 * 
	 * @param String
	 *            (companyId)
	 * @return nothing
	 */
	public void setCompanyId(String newCompanyId) {
		this.companyId = newCompanyId;
	}

	/**
	 * Setter Method For the Field - eventIds
	 * 
	 * @param String
	 *            [] (eventIds)
	 * @return nothing
	 */
	public void setEventIds(String[] newEventIds) {
		this.eventIds.clear();
		Collections.addAll(this.eventIds, newEventIds);
	}

	/**
	 * Setter Method For the Field - recordStatus
	 * 
	 * @param String
	 *            [] (recordStatus)
	 * @return nothing
	 */
	public void setRecordStatus(String[] newRecordStatus) {
		// This replaces only the statuses. eventIds is left as it was, so the two lists can fall
		// out of step.
		this.recordStatus.clear();
		Collections.addAll(this.recordStatus, newRecordStatus);
	}
}
