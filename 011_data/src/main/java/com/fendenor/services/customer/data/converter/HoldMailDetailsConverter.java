/*
 * Converts the four hold-mail strings (output, start, end and option) between plain fields and the
 * jVar, jVarClient and JDynArray containers. Each string takes one attribute, at positions 1 to 4.
 * For each format, a from-method overwrites the four fields and a to-method builds a fresh
 * container from them, always in the same position order. The jVarClient overloads move values
 * straight between a HoldMailDetails object and a container, bypassing the converter's fields.
 * Constructors reset the fields with init and then parse, and the three get methods return an
 * empty converter for null input or a parsed one otherwise.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.HoldMailDetails;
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
 * Moves the ADD.HOLD.MAIL details between the three multivalue formats, one field per attribute in
 * the order of HoldMailDetails.
 */
public class HoldMailDetailsConverter implements JVarObject, JVarClientObject, JDynObject {
	// Constants for each element of the Array
	final int	ADDHOLDOUTPUT_INDEX	= 1;
	final int	ADDHOLDMAILSTART_INDEX	= 2;
	final int	ADDHOLDMAILEND_INDEX	= 3;
	/**
	 * Positions must stay distinct and must match between reading and writing. For example, if
	 * start were written at 2 but read from 3, a round trip would swap start and end.
	 */
	final int	ADDHOLDMAILOPT_INDEX	= 4;

	// Attributes
	private String addHoldOutput;
	private String addHoldMailStart;
	private String addHoldMailEnd;
	/**
	 * All four fields hold "" after init, so a converter made without input writes four empty
	 * strings.
	 */
	private String addHoldMailOpt;

	// Constructor/init
	public HoldMailDetailsConverter() {
		init();
	}

	private void init() {
		this.addHoldOutput = "";
		this.addHoldMailStart = "";
		this.addHoldMailEnd = "";
		this.addHoldMailOpt = "";
	}

	// Constructors from JVar
	public HoldMailDetailsConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	// Constructors from JVarClient
	public HoldMailDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	// Constructors from JDyn
	public HoldMailDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	// From jVar
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Creates a new JVarUtils on each call, whereas the jVarClient and JDynArray paths use the
		// getInstance() helpers.
		final JVarUtils utils = new JVarUtils();
		this.addHoldOutput = utils.getString(jv, ADDHOLDOUTPUT_INDEX);
		this.addHoldMailStart = utils.getString(jv, ADDHOLDMAILSTART_INDEX);
		this.addHoldMailEnd = utils.getString(jv, ADDHOLDMAILEND_INDEX);
		this.addHoldMailOpt = utils.getString(jv, ADDHOLDMAILOPT_INDEX);
	}

	// To jVar
	public jVar toJVar() throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		jVar res = jVarFactory.get();
		utils.setValue(res, ADDHOLDOUTPUT_INDEX, this.addHoldOutput);
		utils.setValue(res, ADDHOLDMAILSTART_INDEX, this.addHoldMailStart);
		utils.setValue(res, ADDHOLDMAILEND_INDEX, this.addHoldMailEnd);
		utils.setValue(res, ADDHOLDMAILOPT_INDEX, this.addHoldMailOpt);
		return res;
	}

	/**
	 * A null jVar yields an empty converter; any other jVar is parsed, and a parse failure
	 * surfaces as InvalidNestLevelException.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null)
			return new HoldMailDetailsConverter();
		else
			return new HoldMailDetailsConverter(jv);
	}

	// From jVarClient
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		this.addHoldOutput = JVarClientUtils.getInstance().getString(jv, ADDHOLDOUTPUT_INDEX);
		this.addHoldMailStart = JVarClientUtils.getInstance().getString(jv, ADDHOLDMAILSTART_INDEX);
		this.addHoldMailEnd = JVarClientUtils.getInstance().getString(jv, ADDHOLDMAILEND_INDEX);
		this.addHoldMailOpt = JVarClientUtils.getInstance().getString(jv, ADDHOLDMAILOPT_INDEX);
	}

	/**
	 * Copies each attribute into the given HoldMailDetails through its setters and leaves this
	 * converter's own fields unchanged.
	 */
	public void fromJVarClient(HoldMailDetails holdMailDetails, jVarClient jv) throws InvalidNestLevelException {
		holdMailDetails.setAddHoldOutput(JVarClientUtils.getInstance().getString(jv, ADDHOLDOUTPUT_INDEX));
		holdMailDetails.setAddHoldMailStart(JVarClientUtils.getInstance().getString(jv, ADDHOLDMAILSTART_INDEX));
		holdMailDetails.setAddHoldMailEnd(JVarClientUtils.getInstance().getString(jv, ADDHOLDMAILEND_INDEX));
		holdMailDetails.setAddHoldMailOpt(JVarClientUtils.getInstance().getString(jv, ADDHOLDMAILOPT_INDEX));
	}

	// To jVarClient
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient res = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(res, ADDHOLDOUTPUT_INDEX, this.addHoldOutput);
		JVarClientUtils.getInstance().setValue(res, ADDHOLDMAILSTART_INDEX, this.addHoldMailStart);
		JVarClientUtils.getInstance().setValue(res, ADDHOLDMAILEND_INDEX, this.addHoldMailEnd);
		JVarClientUtils.getInstance().setValue(res, ADDHOLDMAILOPT_INDEX, this.addHoldMailOpt);
		return res;
	}

	/**
	 * Reads only the four getters of the given object, so the converter's fields play no part and
	 * even an empty converter can serialise any HoldMailDetails.
	 */
	public jVarClient toJVarClient(HoldMailDetails holdMailDetails) throws InvalidNestLevelException {
		jVarClient res = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(res, ADDHOLDOUTPUT_INDEX, holdMailDetails.getAddHoldOutput());
		JVarClientUtils.getInstance().setValue(res, ADDHOLDMAILSTART_INDEX, holdMailDetails.getAddHoldMailStart());
		JVarClientUtils.getInstance().setValue(res, ADDHOLDMAILEND_INDEX, holdMailDetails.getAddHoldMailEnd());
		JVarClientUtils.getInstance().setValue(res, ADDHOLDMAILOPT_INDEX, holdMailDetails.getAddHoldMailOpt());
		return res;
	}

	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null)
			return new HoldMailDetailsConverter();
		else
			return new HoldMailDetailsConverter(jv);
	}

	// From JDynArray
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		this.addHoldOutput = JDynUtils.getInstance().getString(jd, ADDHOLDOUTPUT_INDEX);
		this.addHoldMailStart = JDynUtils.getInstance().getString(jd, ADDHOLDMAILSTART_INDEX);
		this.addHoldMailEnd = JDynUtils.getInstance().getString(jd, ADDHOLDMAILEND_INDEX);
		this.addHoldMailOpt = JDynUtils.getInstance().getString(jd, ADDHOLDMAILOPT_INDEX);
	}

	// To JDynArray
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Returns a new JDynArray each call, with attributes 1 to 4 set in the same order as
		// toJVar and toJVarClient.
		JDynArray res = new JDynArray();
		JDynUtils.getInstance().setValue(res, ADDHOLDOUTPUT_INDEX, this.addHoldOutput);
		JDynUtils.getInstance().setValue(res, ADDHOLDMAILSTART_INDEX, this.addHoldMailStart);
		JDynUtils.getInstance().setValue(res, ADDHOLDMAILEND_INDEX, this.addHoldMailEnd);
		JDynUtils.getInstance().setValue(res, ADDHOLDMAILOPT_INDEX, this.addHoldMailOpt);
		return res;
	}

	/**
	 * Always throws, ending the conversion with msg wrapped in an InvalidNestLevelException.
	 */
	public void illegalNestLevel(String msg) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(msg);
	}

	/**
	 * Same null rule as the other two get methods, here for the JDynObject type.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null)
			return new HoldMailDetailsConverter();
		else
			return new HoldMailDetailsConverter(jd);
	}
}
