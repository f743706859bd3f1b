/*
 * Converts a posting restriction between plain fields and the jVar, jVarClient and JDynArray
 * containers. It holds a restriction string at attribute 1 and a dispoExempt string at attribute
 * 2. The from-methods overwrite both fields in position order, and the to-methods build new
 * containers from them. The jVarClient overloads read from or write to a PostingRestriction
 * directly and leave the converter's fields alone. Constructors call init before parsing, and the
 * get methods serve as null-tolerant factories for each of the three interfaces.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.PostingRestriction;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.fendenor.tafj.common.jVarFactory;

/**
 * Moves a PostingRestriction between the three multivalue formats: restriction at attribute 1,
 * dispoExempt at attribute 2.
 */
public class PostingRestrictionConverter implements JVarObject, JVarClientObject, JDynObject {
	// Constants for each element of the Array
	final int	RESTRICTION_INDEX	= 1;
	/**
	 * The same positions are used to read and write in all three formats, so a restriction written
	 * by toJDyn comes back from fromJDyn in the restriction field and not in dispoExempt.
	 */
	final int	DISPOEXEMPT_INDEX	= 2;

	// Attributes
	private String restriction;
	private String dispoExempt;

	// Constructor/init
	public PostingRestrictionConverter() {
		init();
	}

	private void init() {
		this.restriction = "";
		// Both fields start empty, so a converter made from a null container writes empty strings
		// at attributes 1 and 2.
		this.dispoExempt = "";
	}

	// Constructors from JVar
	public PostingRestrictionConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	// Constructors from JVarClient
	public PostingRestrictionConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	// Constructors from JDyn
	public PostingRestrictionConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	// From jVar
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		this.restriction = utils.getString(jv, RESTRICTION_INDEX);
		// Fields are overwritten one after the other. If reading attribute 2 throws, restriction
		// already holds the newly read value.
		this.dispoExempt = utils.getString(jv, DISPOEXEMPT_INDEX);
	}

	// To jVar
	public jVar toJVar() throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		jVar res = jVarFactory.get();
		utils.setValue(res, RESTRICTION_INDEX, this.restriction);
		utils.setValue(res, DISPOEXEMPT_INDEX, this.dispoExempt);
		return res;
	}

	/**
	 * A null jVar gives an empty converter; any other jVar is parsed by the matching constructor.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null)
			return new PostingRestrictionConverter();
		else
			return new PostingRestrictionConverter(jv);
	}

	// From jVarClient
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		this.restriction = JVarClientUtils.getInstance().getString(jv, RESTRICTION_INDEX);
		this.dispoExempt = JVarClientUtils.getInstance().getString(jv, DISPOEXEMPT_INDEX);
	}

	/**
	 * Writes into the passed PostingRestriction through its setters and stores nothing in this
	 * converter.
	 */
	public void fromJVarClient(PostingRestriction postingRestriction, jVarClient jv) throws InvalidNestLevelException {
		postingRestriction.setRestriction(JVarClientUtils.getInstance().getString(jv, RESTRICTION_INDEX));
		postingRestriction.setDispoExempt(JVarClientUtils.getInstance().getString(jv, DISPOEXEMPT_INDEX));
	}

	// To jVarClient
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient res = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(res, RESTRICTION_INDEX, this.restriction);
		JVarClientUtils.getInstance().setValue(res, DISPOEXEMPT_INDEX, this.dispoExempt);
		return res;
	}

	/**
	 * Values come only from the argument's getters; the converter's own restriction and
	 * dispoExempt are not read.
	 */
	public jVarClient toJVarClient(PostingRestriction postingRestriction) throws InvalidNestLevelException {
		jVarClient res = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(res, RESTRICTION_INDEX, postingRestriction.getRestriction());
		JVarClientUtils.getInstance().setValue(res, DISPOEXEMPT_INDEX, postingRestriction.getDispoExempt());
		return res;
	}

	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null)
			return new PostingRestrictionConverter();
		else
			return new PostingRestrictionConverter(jv);
	}

	// From JDynArray
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		this.restriction = JDynUtils.getInstance().getString(jd, RESTRICTION_INDEX);
		this.dispoExempt = JDynUtils.getInstance().getString(jd, DISPOEXEMPT_INDEX);
	}

	// To JDynArray
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray res = new JDynArray();
		JDynUtils.getInstance().setValue(res, RESTRICTION_INDEX, this.restriction);
		JDynUtils.getInstance().setValue(res, DISPOEXEMPT_INDEX, this.dispoExempt);
		return res;
	}

	/**
	 * Always throws, ending the conversion with msg wrapped in an InvalidNestLevelException.
	 */
	public void illegalNestLevel(String msg) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(msg);
	}

	/**
	 * Null gives an empty converter, which writes empty strings at both positions.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null)
			return new PostingRestrictionConverter();
		else
			return new PostingRestrictionConverter(jd);
	}
}
