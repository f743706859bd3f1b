/*
 * Serializable wrapper that keeps BulkPayloadRequest items in an internal list and exposes them
 * only as arrays, copying in on construction or set and copying out on get.
 */
package com.fendenor.services.processengine.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BulkPayloadRequests implements Serializable {

	private static final long serialVersionUID = -817635195L;
	private List<BulkPayloadRequest> payload;

	public BulkPayloadRequests(BulkPayloadRequest[] payload) {
		init();
		// A null array makes Collections.addAll throw NullPointerException.
		Collections.addAll(this.payload, payload);
	}

	public BulkPayloadRequests() {
		init();
	}

	private void init() {
		this.payload = new ArrayList<BulkPayloadRequest>();
	}

	public BulkPayloadRequest[] getPayload() {
		// toArray builds a fresh array, so editing it leaves the list unchanged, and
		// setPayload(getPayload()) keeps the same items because the copy exists before clear runs.
		return this.payload.toArray(new BulkPayloadRequest[] {});
	}

	public void setPayload(BulkPayloadRequest[] newPayload) {
		// Clearing first makes this a full replacement: a two-item list set to a one-item array
		// ends with one item, not three.
		this.payload.clear();
		Collections.addAll(this.payload, newPayload);
	}

}
