package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

/**
 * Wraps an EventMessage with its event name and creation time. Only the no-argument constructor
 * guarantees a non-null eventMessage.
 */
public class EventDetails implements Serializable {

	private static final long serialVersionUID = -2403277004L;

	/**
	 * field - eventMessage : EventMessage.
	 */
	private EventMessage eventMessage;
	/**
	 * field - eventName : String.
	 */
	private String eventName;
	/**
	 * field - creationTime : String.
	 */
	private String creationTime;

	/**
	 * Constructor Method for EventDetails
	 */
	public EventDetails(EventMessage eventMessage, String eventName,
			String creationTime) {
		// The init defaults are overwritten right away. Null arguments are stored as they are.
		init();

		// Stores the caller's EventMessage object, not a copy, so later changes to it are visible
		// here.
		this.eventMessage = eventMessage;
		this.eventName = eventName;
		this.creationTime = creationTime;
	}

	/**
	 * Zero Constructor Method for EventDetails
	 */
	public EventDetails() {
		init();
	}

	private void init() {
		this.eventMessage = new EventMessage();
		this.eventName = "";
		this.creationTime = "";
	}

	/**
	 * Getter Method For the Field - eventMessage
	 * 
	 * @return str : EventMessage
	 */
	public EventMessage getEventMessage() {
		// Returns the stored object itself, so callers can change this object's message through
		// it.
		return this.eventMessage;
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
		// Accepts null, which replaces the default empty message.
		this.eventMessage = newEventMessage;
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
