/*
 * Holds one response message as four strings, code, info, text and type, all empty by default and
 * each replaceable through its own setter.
 */
package com.fendenor.services.trafix.data;

import java.io.Serializable;

public class ResponseMessages implements Serializable {

	/**
	 * Serialization version identifier; keep it unchanged while serialized messages still need to
	 * be read back.
	 */
	private static final long serialVersionUID = 6454147690L;	

    private String messageCode;
    private String messageInfo;
    private String messageText;
    private String messageType;

	/**
	 * The four String parameters are matched by position only, so calls must pass them in the
	 * order code, info, text, type.
	 */
	public ResponseMessages(String newMessageCode, String newMessageInfo, String newMessageText, String newMessageType) {
		super();

		init();

		messageCode = newMessageCode;
		messageInfo = newMessageInfo;
		messageText = newMessageText;
		messageType = newMessageType;
	}

	public ResponseMessages() {
		super();

		init();

	}

	private void init() {
		messageCode = "";
		messageInfo = "";
		messageText = "";
		messageType = "";
	}

	public String getMessageCode() {
		return messageCode;
	}

	public String getMessageInfo() {
		return messageInfo;
	}

	public String getMessageText() {
		return messageText;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageCode(String newMessageCode) {
		messageCode = newMessageCode;
	}

	public void setMessageInfo(String newMessageInfo) {
		messageInfo = newMessageInfo;
	}

	public void setMessageText(String newMessageText) {
		messageText = newMessageText;
	}

	public void setMessageType(String newMessageType) {
		messageType = newMessageType;
	}

}
