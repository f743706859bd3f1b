/*
 * Converts a single agency id between a string field and the jVar, jVarClient and JDynArray
 * containers, storing it at attribute 1 of each. Each from-method overwrites the field and each
 * to-method builds a new container. toJVarClient(IAgency) writes straight from an IAgency object.
 * Constructors reset the field before parsing, and the get methods return an empty converter for
 * null input.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.IAgency;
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
 * Moves a single agency id between IAgency and the three multivalue formats; the id sits at
 * attribute 1.
 */
public class IAgencyConverter implements JVarObject, JVarClientObject, JDynObject {
	// Constants for each element of the Array
	final int	AGENCYID_INDEX	= 1;

	// Attributes
	private String agencyId;

	// Constructor/init
	public IAgencyConverter() {
		init();
	}

	/**
	 * The empty string set here is what toJVar, toJVarClient and toJDyn write when nothing has
	 * been parsed.
	 */
	private void init() {
		this.agencyId = "";
	}

	// Constructors from JVar
	public IAgencyConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	// Constructors from JVarClient
	public IAgencyConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	// Constructors from JDyn
	public IAgencyConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	// From jVar
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		this.agencyId = utils.getString(jv, AGENCYID_INDEX);
	}

	// To jVar
	public jVar toJVar() throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		jVar res = jVarFactory.get();
		utils.setValue(res, AGENCYID_INDEX, this.agencyId);
		return res;
	}

	/**
	 * A null jVar gives an empty converter; any other jVar goes through the parsing constructor
	 * and may throw InvalidNestLevelException.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null)
			return new IAgencyConverter();
		else
			return new IAgencyConverter(jv);
	}

	// From jVarClient
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		this.agencyId = JVarClientUtils.getInstance().getString(jv, AGENCYID_INDEX);
	}

	// To jVarClient
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient res = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(res, AGENCYID_INDEX, this.agencyId);
		return res;
	}

	/**
	 * Uses only the argument's getAgencyId and ignores this converter's own agencyId, so any
	 * instance, even an empty one, can serialise an IAgency.
	 */
	public jVarClient toJVarClient(IAgency iAgency) throws InvalidNestLevelException {
		jVarClient res = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(res, AGENCYID_INDEX, iAgency.getAgencyId());
		return res;
	}

	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null)
			return new IAgencyConverter();
		else
			return new IAgencyConverter(jv);
	}

	// From JDynArray
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		this.agencyId = JDynUtils.getInstance().getString(jd, AGENCYID_INDEX);
	}

	// To JDynArray
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray res = new JDynArray();
		JDynUtils.getInstance().setValue(res, AGENCYID_INDEX, this.agencyId);
		return res;
	}

	/**
	 * Always throws, so a call ends the conversion with msg wrapped in an
	 * InvalidNestLevelException.
	 */
	public void illegalNestLevel(String msg) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(msg);
	}

	/**
	 * Null gives an empty converter, so callers get a usable object that writes an empty id at
	 * attribute 1.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null)
			return new IAgencyConverter();
		else
			return new IAgencyConverter(jd);
	}
}
