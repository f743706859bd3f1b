package com.fendenor.services.trafix.data;

import java.io.Serializable;

/**
 * 
 * This is HistoryLog Message 
 * 
 */
public class HistoryLog implements Serializable {

	/**
	 * This is history log object
	 */

	//Variables
	private String eventType;
	/**
	 * Both fields default to empty strings and are stored as given, so null is only possible if a
	 * caller passes it.
	 */
	private String eventDescription;

	/**
	 * The Serial Version UID
	 */
	private static final long serialVersionUID = -1511053732L;


	/**
	 * Create an HistoryLog using the expected parameters
	 * @param eventType
	 * @param eventDescription
	 */
	public HistoryLog(String eventType, String eventDescription) {
		// Runs init first so the instance starts from empty strings before the arguments are
		// stored.
		this.init();
		this.eventType = eventType;
		this.eventDescription = eventDescription;

	}

	/**
	 * Create a default HistoryLog
	 */
	public HistoryLog() {
		init();
	}

	/**
	 * Initialize the HistoryLog
	 */
	private void init() {
		// Empty strings rather than null let a default log entry be read without null checks.
		this.eventType = "";
		this.eventDescription = "";
	}

	/**
	 * Getter for EventType
	 * @return EventType
	 */
	public String getEventType() {
		return this.eventType;
	}
	/**
	 * Getter for EventDescription
	 * @return EventDescription
	 */
	public String getEventDescription() {
		return this.eventDescription;
	}

	/**
	 * Setter for EventType
	 * @param newEventType
	 */
	public void setEventType(String newEventType) {
		eventType = newEventType;
	}
	/**
	 * Setter for EventDescription
	 * @param newEventDescription
	 */
	public void setEventDescription(String newEventDescription) {
		eventDescription = newEventDescription;
	}

}
