/*
 * Serializable container for response lines, kept in a single list created by init and passed to
 * and from callers as string arrays.
 */
package com.fendenor.services.designstudioinstaller.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class T24ResponseMsg implements Serializable {

	private static final long serialVersionUID = -810850229L;
	private List<String> t24Response;

	public T24ResponseMsg(String[] t24Response) {
		init();
		Collections.addAll(this.t24Response, t24Response);
	}

	public T24ResponseMsg() {
		init();
	}

	private void init() {
		this.t24Response = new ArrayList<String>();
	}

	public String[] getT24Response() {
		return t24Response.toArray(new String[] {});
	}

	public void setT24Response(String[] newT24Response) {
		// Clearing first makes the setter replace the contents rather than append, while keeping
		// the same list instance.
		this.t24Response.clear();
		Collections.addAll(this.t24Response, newT24Response);
	}
}
