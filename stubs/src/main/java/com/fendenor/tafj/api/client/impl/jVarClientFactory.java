/*
 * Stand-in for the TAFJ client's jVarClient factory.
 */
package com.fendenor.tafj.api.client.impl;

import com.fendenor.tafj.api.client.jVarClient;

public class jVarClientFactory {

	/** Returns a new, empty jVarClient. */
	public static jVarClient get() {
		return new jVarClient();
	}
}
