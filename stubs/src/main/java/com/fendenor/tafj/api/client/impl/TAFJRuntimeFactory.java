/*
 * Stand-in for the TAFJ runtime factory: each call gives a new runtime, bound to the session when
 * one is given.
 */
package com.fendenor.tafj.api.client.impl;

import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.common.jSession;

public class TAFJRuntimeFactory {

	public static TAFJRuntime getTAFJRuntime() {
		return new TAFJRuntime(null);
	}

	public static TAFJRuntime getTAFJRuntime(jSession session) {
		return new TAFJRuntime(session);
	}
}
