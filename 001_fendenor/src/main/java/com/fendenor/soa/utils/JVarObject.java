package com.fendenor.soa.utils;

import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.tafj.common.jVar;

/**
 * An object that reads and writes itself as a jVar.
 */
public interface JVarObject {

	void fromJVar(jVar jv) throws InvalidNestLevelException;

	/**
	 * Nested into a parent by JVarUtils.setValue, which raises its marks one level.
	 */
	jVar toJVar() throws InvalidNestLevelException;

	/** Returns a new object read from jv, or an empty one when jv is null. */
	JVarObject get(jVar jv) throws InvalidNestLevelException;
}
