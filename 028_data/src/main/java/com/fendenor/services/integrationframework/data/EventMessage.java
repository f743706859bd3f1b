package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

/**
 * Holds the message text, id and signature as plain strings. Nothing here checks or verifies their
 * contents.
 */
public class EventMessage implements Serializable {

	private static final long serialVersionUID = -3608746204L;

	/**
	 * field - xmlMessage : String.
	 */
	private String xmlMessage;
	/**
	 * field - id : String.
	 */
	private String id;
	/**
	 * field - digitalSignature : String.
	 */
	private String digitalSignature;

	/**
	 * Constructor Method for EventMessage
	 */
	public EventMessage(String xmlMessage, String id, String digitalSignature) {
		// init sets every field to "". The constructor then replaces each one, so a null argument
		// gives a null field.
		init();

		this.xmlMessage = xmlMessage;
		this.id = id;
		this.digitalSignature = digitalSignature;
	}

	/**
	 * Zero Constructor Method for EventMessage
	 */
	public EventMessage() {
		init();
	}

	/**
	 * The no-argument constructor leaves every field as "", never null.
	 */
	private void init() {
		this.xmlMessage = "";
		this.id = "";
		this.digitalSignature = "";
	}

	/**
	 * Getter Method For the Field - xmlMessage
	 * 
	 * @return str : String
	 */
	public String getXmlMessage() {
		return this.xmlMessage;
	}

	/**
	 * Getter Method For the Field - id
	 * 
	 * @return str : String
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * Getter Method For the Field - digitalSignature
	 * 
	 * @return str : String
	 */
	public String getDigitalSignature() {
		return this.digitalSignature;
	}

	/**
	 * Setter Method For the Field - xmlMessage
	 * 
	 * @param String
	 *            (xmlMessage)
	 * @return nothing
	 */
	public void setXmlMessage(String newXmlMessage) {
		this.xmlMessage = newXmlMessage;
	}

	/**
	 * Setter Method For the Field - id
	 * 
	 * @param String
	 *            (id)
	 * @return nothing
	 */
	public void setId(String newId) {
		this.id = newId;
	}

	/**
	 * Setter Method For the Field - digitalSignature
	 * 
	 * @param String
	 *            (digitalSignature)
	 * @return nothing
	 */
	public void setDigitalSignature(String newDigitalSignature) {
		this.digitalSignature = newDigitalSignature;
	}
}
