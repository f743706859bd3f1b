/*
 * Stand-in for the TAFJ runtime's in-process jVar: a dynamic array (see JDynArray).
 */
package com.fendenor.tafj.common;

import com.jbase.jremote.JDynArray;

public class jVar extends JDynArray {

	public jVar() {
	}

	public jVar(String text) {
		super(text);
	}
}
