/*
 * Stand-in for the TAFJ client's contract of an object that reads and writes itself as a jVarClient.
 */
package com.fendenor.tafj.api.client.impl;

import com.fendenor.tafj.api.client.jVarClient;

public interface JVarClientObject {

	void fromJVarClient(jVarClient jv);

	jVarClient toJVarClient();

	/** Returns a new object read from jv, or an empty one when jv is null. */
	JVarClientObject get(jVarClient jv);
}
