/*
 * Stand-in for a TAFJ session: a runtime obtained for it is bound to it.
 */
package com.fendenor.tafj.common;

public class jSession {
}
