package com.fendenor.services.authorization.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serializable holder for a list of header strings, exposed only as copied arrays.
 */
public class AuthzHeader implements Serializable {

	private static final long serialVersionUID = 1265577665L;

	private List<String> header;

	/**
	 * The AuthzHeader data class models the AuthzHeader data item used to hold
	 * an AuthzHeader object.
	 * 
	 * @param header
	 *            the authzheader's header array.
	 */
	public AuthzHeader(String[] header) {
		init();
		// Relies on init having created the list; a null header array throws a
		// NullPointerException.
		Collections.addAll(this.header, header);
	}

	/**
	 * The AuthzHeader data class models the AuthzHeader data item used to hold
	 * an AuthzHeader object.
	 */
	public AuthzHeader() {
		init();
	}

	private void init() {
		header = new ArrayList<>();
	}

	/**
	 *
	 * @return header
	 */
	public String[] getHeader() {
		return this.header.toArray(new String[0]);
	}

	/**
	 *
	 * @param newHeader
	 *            the value to set
	 */
	public void setHeader(String[] newHeader) {
		// Replace, not append; a null array throws after the list is already cleared.
		this.header.clear();
		Collections.addAll(this.header, newHeader);
	}
}
