package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

/**
 * An EventMessage with its creation time, kept as an unparsed string.
 */
public class EventRecord implements Serializable {

	private static final long serialVersionUID = -626387268L;

	/**
	 * field - eventMessage : EventMessage.
	 */
	private EventMessage eventMessage;
	/**
	 * field - creationTime : String.
	 */
	private String creationTime;

	/**
	 * Constructor Method for EventRecord
	 */
	public EventRecord(EventMessage eventMessage, String creationTime) {
		init();

		// Stores the caller's object by reference. Passing null replaces the default set by init.
		this.eventMessage = eventMessage;
		this.creationTime = creationTime;
	}

	/**
	 * Zero Constructor Method for EventRecord
	 */
	public EventRecord() {
		init();
	}

	private void init() {
		// Objects made with the no-argument constructor hold an empty EventMessage, not null.
		this.eventMessage = new EventMessage();
		this.creationTime = "";
	}

	/**
	 * Getter Method For the Field - eventMessage
	 * 
	 * @return str : EventMessage
	 */
	public EventMessage getEventMessage() {
		// Returns the stored object itself, so callers' changes to it affect this record.
		return this.eventMessage;
	}

	/**
	 * Getter Method For the Field - creationTime
	 * 
	 * @return str : String
	 */
	public String getCreationTime() {
		return this.creationTime;
	}

	/**
	 * Setter Method For the Field - eventMessage
	 * 
	 * @param EventMessage
	 *            (eventMessage)
	 * @return nothing
	 */
	public void setEventMessage(EventMessage newEventMessage) {
		this.eventMessage = newEventMessage;
	}

	/**
	 * Setter Method For the Field - creationTime
	 * 
	 * @param String
	 *            (creationTime)
	 * @return nothing
	 */
	public void setCreationTime(String newCreationTime) {
		this.creationTime = newCreationTime;
	}
}
