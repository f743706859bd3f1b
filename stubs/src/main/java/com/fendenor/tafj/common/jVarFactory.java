/*
 * Stand-in for the TAFJ runtime's jVar factory.
 */
package com.fendenor.tafj.common;

public class jVarFactory {

	/** Returns a new, empty jVar. */
	public static jVar get() {
		return new jVar();
	}
}
