package com.fendenor.services.integrationframework.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serializable holder for one bulk message. The list field is never null after construction, but
 * the string fields can become null through the constructor or setters.
 */
public class BulkEventMessage implements Serializable {

	private static final long serialVersionUID = -1371647412L;

	/**
	 * field - bulkMessageId : String.
	 */
	private String bulkMessageId;
	/**
	 * field - eventIds : List<String>.
	 */
	private List<String> eventIds;
	/**
	 * field - eventData : String.
	 */
	private String eventData;

	/**
	 * Constructor Method for BulkEventMessage
	 */
	public BulkEventMessage(String bulkMessageId, String[] eventIds,
			String eventData) {
		// init must run first so that eventIds is an ArrayList before addAll. A null eventIds
		// array throws NullPointerException here.
		init();

		this.bulkMessageId = bulkMessageId;
		// This copies the elements, so later changes to the caller's array do not reach this
		// object. Duplicates and null elements are kept in order.
		Collections.addAll(this.eventIds, eventIds);
		this.eventData = eventData;
	}

	/**
	 * Zero Constructor Method for BulkEventMessage
	 */
	public BulkEventMessage() {
		init();
	}

	private void init() {
		this.bulkMessageId = "";
		this.eventIds = new ArrayList<String>();
		this.eventData = "";
	}

	/**
	 * Getter Method For the Field - bulkMessageId
	 * 
	 * @return str : String
	 */
	public String getBulkMessageId() {
		return this.bulkMessageId;
	}

	/**
	 * Getter Method For the Field - eventIds
	 * 
	 * @return str : String[]
	 */
	public String[] getEventIds() {
		// Returns a new array on each call, so edits to it never change the stored list. An empty
		// list gives a zero-length array.
		return this.eventIds.toArray(new String[0]);
	}

	/**
	 * Getter Method For the Field - eventData
	 * 
	 * @return str : String
	 */
	public String getEventData() {
		return this.eventData;
	}

	/**
	 * Setter Method For the Field - bulkMessageId
	 * 
	 * @param String
	 *            (bulkMessageId)
	 * @return nothing
	 */
	public void setBulkMessageId(String newBulkMessageId) {
		this.bulkMessageId = newBulkMessageId;
	}

	/**
	 * Setter Method For the Field - eventIds
	 * 
	 * @param String
	 *            [] (eventIds)
	 * @return nothing
	 */
	public void setEventIds(String[] newEventIds) {
		// The existing list is cleared first and then refilled. If newEventIds is null, addAll
		// throws after the clear and the list is left empty.
		this.eventIds.clear();
		Collections.addAll(this.eventIds, newEventIds);
	}

	/**
	 * Setter Method For the Field - eventData
	 * 
	 * @param String
	 *            (eventData)
	 * @return nothing
	 */
	public void setEventData(String newEventData) {
		this.eventData = newEventData;
	}
}
