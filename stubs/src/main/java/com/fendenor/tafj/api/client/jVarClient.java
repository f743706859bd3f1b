/*
 * Stand-in for the TAFJ client's jVarClient, the value type of every routine argument: a dynamic
 * array (see JDynArray) that the routine reads and writes in place. A routine writes positions
 * with set(field, value, subValue, text), or assigns the argument's whole value, an empty one
 * included, with set(text), as a routine that gives back a shorter result must.
 */
package com.fendenor.tafj.api.client;

import com.jbase.jremote.JDynArray;

public class jVarClient extends JDynArray {

	public jVarClient() {
	}

	public jVarClient(String text) {
		super(text);
	}

	/** Assigns the whole value: the text replaces every field, value and sub-value held before. */
	public void set(String text) {
		this.text = text == null ? "" : text;
	}

	/** Writes text at field, value and sub-value, creating the positions up to it. */
	public void set(int field, int value, int subValue, String text) {
		replace(text, field, value, subValue);
	}
}
