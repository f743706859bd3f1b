package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

/**
 * Pairs an EventMessage with a status and status text. The status values are free-form strings.
 */
public class EventMessageData implements Serializable {

	private static final long serialVersionUID = 2718226506L;

	/**
	 * field - eventMessage : EventMessage.
	 */
	private EventMessage eventMessage;
	/**
	 * field - status : String.
	 */
	private String status;
	/**
	 * field - statusMessage : String.
	 */
	private String statusMessage;

	/**
	 * Constructor Method for EventMessageData
	 */
	public EventMessageData(EventMessage eventMessage, String status,
			String statusMessage) {
		// Null arguments overwrite the defaults set by init.
		init();

		// Keeps a reference to the given EventMessage. It is shared with the caller, not copied.
		this.eventMessage = eventMessage;
		this.status = status;
		this.statusMessage = statusMessage;
	}

	/**
	 * Zero Constructor Method for EventMessageData
	 */
	public EventMessageData() {
		init();
	}

	private void init() {
		// This default lets getEventMessage return non-null for objects made with the no-argument
		// constructor.
		this.eventMessage = new EventMessage();
		this.status = "";
		this.statusMessage = "";
	}

	/**
	 * Getter Method For the Field - eventMessage
	 * 
	 * @return str : EventMessage
	 */
	public EventMessage getEventMessage() {
		// Returns the shared object, not a copy.
		return this.eventMessage;
	}

	/**
	 * Getter Method For the Field - status
	 * 
	 * @return str : String
	 */
	public String getStatus() {
		return this.status;
	}

	/**
	 * Getter Method For the Field - statusMessage
	 * 
	 * @return str : String
	 */
	public String getStatusMessage() {
		return this.statusMessage;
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
	 * Setter Method For the Field - status
	 * 
	 * @param String
	 *            (status)
	 * @return nothing
	 */
	public void setStatus(String newStatus) {
		this.status = newStatus;
	}

	/**
	 * Setter Method For the Field - statusMessage
	 * 
	 * @param String
	 *            (statusMessage)
	 * @return nothing
	 */
	public void setStatusMessage(String newStatusMessage) {
		this.statusMessage = newStatusMessage;
	}
}
