package com.fendenor.services.integrationframework.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pairs one company id with its event ids. The list is never null, but companyId can be set to
 * null.
 */
public class EventCompanyAndId implements Serializable {

	private static final long serialVersionUID = -455991139L;

	/**
	 * field - companyId : String.
	 */
	private String companyId;
	/**
	 * field - eventIds : List<String>.
	 */
	private List<String> eventIds;

	/**
	 * Constructor Method for EventCompanyAndId
	 */
	public EventCompanyAndId(String companyId, String[] eventIds) {
		init();

		this.companyId = companyId;
		// A null eventIds array throws NullPointerException. The elements are copied, not the
		// array itself.
		Collections.addAll(this.eventIds, eventIds);
	}

	/**
	 * Zero Constructor Method for EventCompanyAndId
	 */
	public EventCompanyAndId() {
		init();
	}

	private void init() {
		this.companyId = "";
		this.eventIds = new ArrayList<String>();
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
		// Callers get a copy, so the stored ids can only change through setEventIds.
		return this.eventIds.toArray(new String[0]);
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
		// Clearing first means a null argument leaves the list empty after the exception.
		this.eventIds.clear();
		Collections.addAll(this.eventIds, newEventIds);
	}
}
