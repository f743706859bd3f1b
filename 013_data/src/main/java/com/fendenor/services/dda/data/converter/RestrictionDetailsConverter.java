/*
 * Carries a RestrictionDetails record as eleven strings and copies it to and from jVar, jVarClient
 * and JDynArray forms, each property at the fixed attribute position given by its constant. The
 * converter can hold the values itself: a constructor or from method fills them, and the matching
 * to method writes them out. Alternatively, the overloads that take a RestrictionDetails pass
 * values straight between a record and the caller's bean and leave the converter's own fields
 * alone. The get factories return a new converter read from a source.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.RestrictionDetails;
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
 * A converter for com.fendenor.services.dda.data.RestrictionDetails
 * 
 * It moves RestrictionDetails data to and from jVar, jVarClient and JDynArray values. Besides the members
 * of its three interfaces it holds only the conversions the DDA service calls.
 */ 
public class RestrictionDetailsConverter implements JVarObject, JVarClientObject, JDynObject {
	
	// positions of the fields in the flat record
	final int DEBITRESTRICTTYPE_INDEX = 1;
	/**
	 * Positions run 1 to 11 in declaration order and are shared by all three forms, so changing
	 * one moves that property in every read and write at once. The DDA test's getAccountRestrict
	 * routine writes type, error list, decision and description type at 1, 6, 10 and 11.
	 */
	final int DEBITRESTRICTDESC_INDEX = 2;
	final int CREDITRESTRICTTYPE_INDEX = 3;
	final int CREDITRESTRICTDESC_INDEX = 4;
	final int RESTRICTIONWARNERROR_INDEX = 5;
	final int DEBITRESTRICTERRORLIST_INDEX = 6;
	final int DEBITRESTRICTOVERRIDELIST_INDEX = 7;
	final int CREDITRESTRICTERRORLIST_INDEX = 8;
	final int CREDITRESTRICTOVERRIDELIST_INDEX = 9;
	final int OVERALLDECISION_INDEX = 10;
	final int OVERALLDESCTYPE_INDEX = 11;
	
	// converter fields
	private String debitRestrictType;
	/**
	 * One field per position, used only by the converter's own from and to methods, never by the
	 * bean overloads.
	 */
	private String debitRestrictDesc;
	private String creditRestrictType;
	private String creditRestrictDesc;
	private String restrictionWarnError;
	private String debitRestrictErrorList;
	private String debitRestrictOverrideList;
	private String creditRestrictErrorList;
	private String creditRestrictOverrideList;
	private String overAllDecision;
	private String overAllDescType;
	
	// blank constructor initialises fields
	public RestrictionDetailsConverter() {
		// Produces the all-empty converter that the get factories return for a null source.
		init();
	}
	
	/**
	 * Fields start as empty strings, not null, so a converter built with no source, or from a null
	 * source in get, writes empty fields.
	 */
	private void init() {
		debitRestrictType = "";
		debitRestrictDesc = "";
		creditRestrictType = "";
		creditRestrictDesc = "";
		restrictionWarnError = "";
		debitRestrictErrorList = "";
		debitRestrictOverrideList = "";
		creditRestrictErrorList = "";
		creditRestrictOverrideList = "";
		overAllDecision = "";
		overAllDescType = "";
	}
	
	// JVar specific constructor
	public RestrictionDetailsConverter(jVar jSrc) throws InvalidNestLevelException {
		// init runs first, then fromJVar assigns all eleven fields, so the built converter holds
		// what the source gave at each position.
		init();
		fromJVar(jSrc);
	}
	
	// JVarClient specific constructor
	public RestrictionDetailsConverter(jVarClient jSrc) throws InvalidNestLevelException {
		// Same steps as the jVar constructor, but reads through the JVarClientUtils singleton.
		init();
		fromJVarClient(jSrc);
	}
	
	// JDyn specific constructor
	public RestrictionDetailsConverter(JDynArray jSrc) throws InvalidNestLevelException {
		// Same steps again, read through the JDynUtils singleton.
		init();
		fromJDyn(jSrc);
	}
	
	
	/**
	 * Creates a new JVarUtils on each call, whereas the jVarClient and JDynArray paths share
	 * getInstance singletons.
	 */
	public void fromJVar(jVar j) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		// Each property comes from its own attribute position; what a missing position yields is
		// left to JVarUtils.getString.
		debitRestrictType = utils.getString(j, DEBITRESTRICTTYPE_INDEX);
		debitRestrictDesc = utils.getString(j, DEBITRESTRICTDESC_INDEX);
		creditRestrictType = utils.getString(j, CREDITRESTRICTTYPE_INDEX);
		creditRestrictDesc = utils.getString(j, CREDITRESTRICTDESC_INDEX);
		restrictionWarnError = utils.getString(j, RESTRICTIONWARNERROR_INDEX);
		debitRestrictErrorList = utils.getString(j, DEBITRESTRICTERRORLIST_INDEX);
		debitRestrictOverrideList = utils.getString(j, DEBITRESTRICTOVERRIDELIST_INDEX);
		creditRestrictErrorList = utils.getString(j, CREDITRESTRICTERRORLIST_INDEX);
		creditRestrictOverrideList = utils.getString(j, CREDITRESTRICTOVERRIDELIST_INDEX);
		overAllDecision = utils.getString(j, OVERALLDECISION_INDEX);
		overAllDescType = utils.getString(j, OVERALLDESCTYPE_INDEX);
	}
	
	
	/**
	 * Takes a new jVar from jVarFactory and writes every position in ascending order, empty
	 * strings included.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		jVar j = jVarFactory.get();
		utils.setValue(j, DEBITRESTRICTTYPE_INDEX, debitRestrictType);
		utils.setValue(j, DEBITRESTRICTDESC_INDEX, debitRestrictDesc);
		utils.setValue(j, CREDITRESTRICTTYPE_INDEX, creditRestrictType);
		utils.setValue(j, CREDITRESTRICTDESC_INDEX, creditRestrictDesc);
		utils.setValue(j, RESTRICTIONWARNERROR_INDEX, restrictionWarnError);
		utils.setValue(j, DEBITRESTRICTERRORLIST_INDEX, debitRestrictErrorList);
		utils.setValue(j, DEBITRESTRICTOVERRIDELIST_INDEX, debitRestrictOverrideList);
		utils.setValue(j, CREDITRESTRICTERRORLIST_INDEX, creditRestrictErrorList);
		utils.setValue(j, CREDITRESTRICTOVERRIDELIST_INDEX, creditRestrictOverrideList);
		utils.setValue(j, OVERALLDECISION_INDEX, overAllDecision);
		utils.setValue(j, OVERALLDESCTYPE_INDEX, overAllDescType);
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarObject get(jVar j) throws InvalidNestLevelException {
		if (j == null) {
			return new RestrictionDetailsConverter();
		} else {
			// The source is read into a separate new converter, so the converter get is called on
			// keeps its own fields unchanged.
			return new RestrictionDetailsConverter(j);
		}
	}
	
	
	/**
	 * Overwrites the converter's own eleven fields; the overload below fills a bean instead.
	 */
	public void fromJVarClient(jVarClient j) throws InvalidNestLevelException {
		
		debitRestrictType = JVarClientUtils.getInstance().getString(j, DEBITRESTRICTTYPE_INDEX);
		debitRestrictDesc = JVarClientUtils.getInstance().getString(j, DEBITRESTRICTDESC_INDEX);
		creditRestrictType = JVarClientUtils.getInstance().getString(j, CREDITRESTRICTTYPE_INDEX);
		creditRestrictDesc = JVarClientUtils.getInstance().getString(j, CREDITRESTRICTDESC_INDEX);
		restrictionWarnError = JVarClientUtils.getInstance().getString(j, RESTRICTIONWARNERROR_INDEX);
		debitRestrictErrorList = JVarClientUtils.getInstance().getString(j, DEBITRESTRICTERRORLIST_INDEX);
		debitRestrictOverrideList = JVarClientUtils.getInstance().getString(j, DEBITRESTRICTOVERRIDELIST_INDEX);
		creditRestrictErrorList = JVarClientUtils.getInstance().getString(j, CREDITRESTRICTERRORLIST_INDEX);
		creditRestrictOverrideList = JVarClientUtils.getInstance().getString(j, CREDITRESTRICTOVERRIDELIST_INDEX);
		overAllDecision = JVarClientUtils.getInstance().getString(j, OVERALLDECISION_INDEX);
		overAllDescType = JVarClientUtils.getInstance().getString(j, OVERALLDESCTYPE_INDEX);
	}
	
	
	/**
	 * Fills the caller's RestrictionDetails through its setters and leaves the converter's fields
	 * as they were, so one converter can copy any number of records without carrying values from
	 * one to the next.
	 */
	public void fromJVarClient(RestrictionDetails restrictionDetails, jVarClient j) throws InvalidNestLevelException {
		
		restrictionDetails.setDebitRestrictType(JVarClientUtils.getInstance().getString(j, DEBITRESTRICTTYPE_INDEX));
		restrictionDetails.setDebitRestrictDesc(JVarClientUtils.getInstance().getString(j, DEBITRESTRICTDESC_INDEX));
		restrictionDetails.setCreditRestrictType(JVarClientUtils.getInstance().getString(j, CREDITRESTRICTTYPE_INDEX));
		restrictionDetails.setCreditRestrictDesc(JVarClientUtils.getInstance().getString(j, CREDITRESTRICTDESC_INDEX));
		restrictionDetails.setRestrictionWarnError(JVarClientUtils.getInstance().getString(j, RESTRICTIONWARNERROR_INDEX));
		restrictionDetails.setDebitRestrictErrorList(JVarClientUtils.getInstance().getString(j, DEBITRESTRICTERRORLIST_INDEX));
		restrictionDetails.setDebitRestrictOverrideList(JVarClientUtils.getInstance().getString(j, DEBITRESTRICTOVERRIDELIST_INDEX));
		restrictionDetails.setCreditRestrictErrorList(JVarClientUtils.getInstance().getString(j, CREDITRESTRICTERRORLIST_INDEX));
		restrictionDetails.setCreditRestrictOverrideList(JVarClientUtils.getInstance().getString(j, CREDITRESTRICTOVERRIDELIST_INDEX));
		restrictionDetails.setOverAllDecision(JVarClientUtils.getInstance().getString(j, OVERALLDECISION_INDEX));
		restrictionDetails.setOverAllDescType(JVarClientUtils.getInstance().getString(j, OVERALLDESCTYPE_INDEX));
	}
	
	
	/**
	 * Writes the converter's own fields, so every position is empty unless a constructor or from
	 * method filled it first.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(j, DEBITRESTRICTTYPE_INDEX, debitRestrictType);
		JVarClientUtils.getInstance().setValue(j, DEBITRESTRICTDESC_INDEX, debitRestrictDesc);
		JVarClientUtils.getInstance().setValue(j, CREDITRESTRICTTYPE_INDEX, creditRestrictType);
		JVarClientUtils.getInstance().setValue(j, CREDITRESTRICTDESC_INDEX, creditRestrictDesc);
		JVarClientUtils.getInstance().setValue(j, RESTRICTIONWARNERROR_INDEX, restrictionWarnError);
		JVarClientUtils.getInstance().setValue(j, DEBITRESTRICTERRORLIST_INDEX, debitRestrictErrorList);
		JVarClientUtils.getInstance().setValue(j, DEBITRESTRICTOVERRIDELIST_INDEX, debitRestrictOverrideList);
		JVarClientUtils.getInstance().setValue(j, CREDITRESTRICTERRORLIST_INDEX, creditRestrictErrorList);
		JVarClientUtils.getInstance().setValue(j, CREDITRESTRICTOVERRIDELIST_INDEX, creditRestrictOverrideList);
		JVarClientUtils.getInstance().setValue(j, OVERALLDECISION_INDEX, overAllDecision);
		JVarClientUtils.getInstance().setValue(j, OVERALLDESCTYPE_INDEX, overAllDescType);
		return j;
	}
	
	
	/**
	 * Reads every property from the given bean through its getters and ignores the converter's
	 * fields; each getter is called on the bean, so it must be non-null.
	 */
	public jVarClient toJVarClient(RestrictionDetails restrictionDetails) throws InvalidNestLevelException {
	
		jVarClient j = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(j, DEBITRESTRICTTYPE_INDEX, restrictionDetails.getDebitRestrictType());
		JVarClientUtils.getInstance().setValue(j, DEBITRESTRICTDESC_INDEX, restrictionDetails.getDebitRestrictDesc());
		JVarClientUtils.getInstance().setValue(j, CREDITRESTRICTTYPE_INDEX, restrictionDetails.getCreditRestrictType());
		JVarClientUtils.getInstance().setValue(j, CREDITRESTRICTDESC_INDEX, restrictionDetails.getCreditRestrictDesc());
		JVarClientUtils.getInstance().setValue(j, RESTRICTIONWARNERROR_INDEX, restrictionDetails.getRestrictionWarnError());
		JVarClientUtils.getInstance().setValue(j, DEBITRESTRICTERRORLIST_INDEX, restrictionDetails.getDebitRestrictErrorList());
		JVarClientUtils.getInstance().setValue(j, DEBITRESTRICTOVERRIDELIST_INDEX, restrictionDetails.getDebitRestrictOverrideList());
		JVarClientUtils.getInstance().setValue(j, CREDITRESTRICTERRORLIST_INDEX, restrictionDetails.getCreditRestrictErrorList());
		JVarClientUtils.getInstance().setValue(j, CREDITRESTRICTOVERRIDELIST_INDEX, restrictionDetails.getCreditRestrictOverrideList());
		JVarClientUtils.getInstance().setValue(j, OVERALLDECISION_INDEX, restrictionDetails.getOverAllDecision());
		// Overall decision and description type go last, at 10 and 11; for the large debit in the
		// DDA test these carry REJECT and the company GB0010001.
		JVarClientUtils.getInstance().setValue(j, OVERALLDESCTYPE_INDEX, restrictionDetails.getOverAllDescType());
		return j;
	}
	
	
	// a null source gives a converter of empty fields
	public JVarClientObject get(jVarClient j) throws InvalidNestLevelException {
		if (j == null) {
			return new RestrictionDetailsConverter();
		} else {
			return new RestrictionDetailsConverter(j);
		}
	}
	
	
	/**
	 * Uses the same eleven positions as the other forms, read through the shared JDynUtils
	 * instance.
	 */
	public void fromJDyn(JDynArray j) throws InvalidNestLevelException {
		
		debitRestrictType = JDynUtils.getInstance().getString(j, DEBITRESTRICTTYPE_INDEX);
		debitRestrictDesc = JDynUtils.getInstance().getString(j, DEBITRESTRICTDESC_INDEX);
		creditRestrictType = JDynUtils.getInstance().getString(j, CREDITRESTRICTTYPE_INDEX);
		creditRestrictDesc = JDynUtils.getInstance().getString(j, CREDITRESTRICTDESC_INDEX);
		restrictionWarnError = JDynUtils.getInstance().getString(j, RESTRICTIONWARNERROR_INDEX);
		debitRestrictErrorList = JDynUtils.getInstance().getString(j, DEBITRESTRICTERRORLIST_INDEX);
		debitRestrictOverrideList = JDynUtils.getInstance().getString(j, DEBITRESTRICTOVERRIDELIST_INDEX);
		creditRestrictErrorList = JDynUtils.getInstance().getString(j, CREDITRESTRICTERRORLIST_INDEX);
		creditRestrictOverrideList = JDynUtils.getInstance().getString(j, CREDITRESTRICTOVERRIDELIST_INDEX);
		overAllDecision = JDynUtils.getInstance().getString(j, OVERALLDECISION_INDEX);
		overAllDescType = JDynUtils.getInstance().getString(j, OVERALLDESCTYPE_INDEX);
	}
	
	
	/**
	 * Builds a new JDynArray on each call and fills positions 1 to 11 in order from the
	 * converter's fields.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		
		JDynArray j = new JDynArray();
		JDynUtils.getInstance().setValue(j, DEBITRESTRICTTYPE_INDEX, debitRestrictType);
		JDynUtils.getInstance().setValue(j, DEBITRESTRICTDESC_INDEX, debitRestrictDesc);
		JDynUtils.getInstance().setValue(j, CREDITRESTRICTTYPE_INDEX, creditRestrictType);
		JDynUtils.getInstance().setValue(j, CREDITRESTRICTDESC_INDEX, creditRestrictDesc);
		JDynUtils.getInstance().setValue(j, RESTRICTIONWARNERROR_INDEX, restrictionWarnError);
		JDynUtils.getInstance().setValue(j, DEBITRESTRICTERRORLIST_INDEX, debitRestrictErrorList);
		JDynUtils.getInstance().setValue(j, DEBITRESTRICTOVERRIDELIST_INDEX, debitRestrictOverrideList);
		JDynUtils.getInstance().setValue(j, CREDITRESTRICTERRORLIST_INDEX, creditRestrictErrorList);
		JDynUtils.getInstance().setValue(j, CREDITRESTRICTOVERRIDELIST_INDEX, creditRestrictOverrideList);
		JDynUtils.getInstance().setValue(j, OVERALLDECISION_INDEX, overAllDecision);
		JDynUtils.getInstance().setValue(j, OVERALLDESCTYPE_INDEX, overAllDescType);
		return j;
	}
	
	
	// always throws: objects cannot nest below a sub-value
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}
	
	
	// a null source gives a converter of empty fields
	public JDynObject get(JDynArray j) throws InvalidNestLevelException {
		if (j == null) {
			return new RestrictionDetailsConverter();
		} else {
			return new RestrictionDetailsConverter(j);
		}
	}
}
