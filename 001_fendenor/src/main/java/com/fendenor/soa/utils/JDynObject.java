package com.fendenor.soa.utils;

import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.jbase.jremote.JDynArray;

/**
 * An object that reads and writes itself as a JDynArray.
 */
public interface JDynObject {

	void fromJDyn(JDynArray jDynArray) throws InvalidNestLevelException;

	/**
	 * JDynUtils nests the result by raising its marks one level for an attribute and two for a
	 * value.
	 */
	JDynArray toJDyn() throws InvalidNestLevelException;

	/** Returns a new object read from the array, or an empty one when it is null. */
	JDynObject get(JDynArray jDynArray) throws InvalidNestLevelException;

	/** Refuses nesting beyond attribute, value and sub-value; always throws. */
	void illegalNestLevel(String errorMessage) throws InvalidNestLevelException;
}
