/*
 * Serializable wrapper for an ordered series of message lines; they are accepted and returned as
 * arrays but stored in a list that init creates once and no method replaces.
 */
package com.fendenor.services.designstudioinstaller.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfsMessage implements Serializable {

	private static final long serialVersionUID = -876629185L;
	private List<String> OFSMessage;

	public OfsMessage(String[] OFSMessage) {
		init();
		Collections.addAll(this.OFSMessage, OFSMessage);
	}

	public OfsMessage() {
		init();
	}

	private void init() {
		this.OFSMessage = new ArrayList<String>();
	}

	public String[] getOFSMessage() {
		// Each call builds a fresh array, so changes a caller makes to it never reach the stored
		// list.
		return OFSMessage.toArray(new String[] {});
	}

	public void setOFSMessage(String[] newOFSMessage) {
		this.OFSMessage.clear();
		Collections.addAll(this.OFSMessage, newOFSMessage);
	}
}
