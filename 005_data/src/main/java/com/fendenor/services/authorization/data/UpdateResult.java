/*
 * Holds one serializable status string, which defaults to empty and is what toString returns.
 */
package com.fendenor.services.authorization.data;

import java.io.Serializable;

public class UpdateResult implements Serializable {

	private static final long serialVersionUID = 1594367013L;

	private String status;

	/**
	 * @param status
	 *            the updateresult result's status.
	 */
	public UpdateResult(String status) {
		init();
		// A null argument is stored as given and replaces the empty default set by init.
		this.status = status;
	}

	public UpdateResult() {
		init();
	}

	private void init() {
		status = "";
	}

	/**
	 *
	 * @return status
	 */
	public String getStatus() {
		return this.status;
	}

	/**
	 *
	 * @param newStatus
	 *            the value to set
	 */
	public void setStatus(String newStatus) {
		this.status = newStatus;
	}

	@Override
	public String toString() {
		// A null status, set through the constructor or setStatus, prints as an empty string.
		return this.status != null ? this.status.toString() : "";
	}

}
