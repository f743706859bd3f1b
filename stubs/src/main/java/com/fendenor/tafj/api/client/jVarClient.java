/*
 * Stand-in for the TAFJ client's jVarClient, the value type of every routine argument: a dynamic
 * array (see JDynArray) that the routine reads and writes in place.
 */
package com.fendenor.tafj.api.client;

import com.jbase.jremote.JDynArray;

public class jVarClient extends JDynArray {

	public jVarClient() {
	}

	public jVarClient(String text) {
		super(text);
	}

	/** Writes text at field, value and sub-value, creating the positions up to it. */
	public void set(int field, int value, int subValue, String text) {
		replace(text, field, value, subValue);
	}
}
