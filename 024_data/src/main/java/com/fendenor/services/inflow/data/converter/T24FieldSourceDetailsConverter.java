/*
 * Copies four string values between a converter instance and three positional record types, each
 * value tied to a fixed attribute position. Every constructor first clears the values to empty
 * strings and, when given a record, then reads them from it; each get method picks the blank or
 * the reading constructor by a null check. The two list methods link to T24FieldSourceDetails data
 * objects: incoming records go through converters and are copied into new data objects, and
 * outgoing data objects are copied into fresh converters before being written. The to-methods only
 * read the values, so a converter can be written any number of times.
 */
package com.fendenor.services.inflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.inflow.data.T24FieldSourceDetails;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Maps one T24FieldSourceDetails onto a positional record and back, for jVar, jVarClient and
 * JDynArray. The flag isEnq sits before t24Function here, the opposite of T24ObjectDetailsConverter.
 */
public class T24FieldSourceDetailsConverter implements JVarObject, JVarClientObject, JDynObject {


	// Attribute indexes

	final  int PWACTIVITYNAME_INDEX = 1;
	/**
	 * Positions are one-based and shared by every from and to method, so a value goes out and
	 * comes back at the same slot; changing one moves that value in all three formats, and the
	 * other end of the exchange has to move with it.
	 */
	final  int T24APPORVERSION_INDEX = 2;
	final  int ISENQ_INDEX = 3;
	final  int T24FUNCTION_INDEX = 4;

	// Attribute values

	private String pwActivityName;
	/**
	 * Empty strings until a from-method or a list copy fills them; the list methods set and read
	 * them directly on other instances of this class.
	 */
	private String t24AppOrVersion;
	private String isEnq;
	private String t24Function;


	/**
	 * Blank converter with four empty values; get returns one for a null record, and the list
	 * reader hands one to getJVarObjectList.
	 */
	public T24FieldSourceDetailsConverter() {
		init();
	}

	/**
	 * Each constructor calls this before reading, so the values start as empty strings rather than
	 * null.
	 */
	private void init() {
		this.pwActivityName = "";
		this.t24AppOrVersion = "";
		this.isEnq = "";
		this.t24Function = "";
	}

	/**
	 * Any InvalidNestLevelException from reading jv reaches the caller of the constructor.
	 */
	public T24FieldSourceDetailsConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	public T24FieldSourceDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	public T24FieldSourceDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}


	// *****  JVar methods

	public void fromJVar( jVar jv)  throws InvalidNestLevelException {
		// A new JVarUtils per call, while the jVarClient and JDynArray paths use the shared
		// getInstance objects.
		JVarUtils utils = new JVarUtils();
		this.pwActivityName = utils.getString(jv, PWACTIVITYNAME_INDEX);
		this.t24AppOrVersion = utils.getString(jv, T24APPORVERSION_INDEX);
		this.isEnq = utils.getString(jv, ISENQ_INDEX);
		this.t24Function = utils.getString(jv, T24FUNCTION_INDEX);
	}

	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Starts from the record jVarFactory.get() returns and sets attributes 1 to 4 in index
		// order.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, PWACTIVITYNAME_INDEX, pwActivityName);
		utils.setValue(jv, T24APPORVERSION_INDEX, t24AppOrVersion);
		utils.setValue(jv, ISENQ_INDEX, isEnq);
		utils.setValue(jv, T24FUNCTION_INDEX, t24Function);
		return jv;
	}

	/**
	 * A null jv gives a blank converter instead of a read; any other jv is read through the jVar
	 * constructor.
	 */
	public JVarObject get( jVar jv) throws InvalidNestLevelException {
		if( jv == null ) {
			return new T24FieldSourceDetailsConverter();
		} else {
			return new T24FieldSourceDetailsConverter(jv);
		}
	}


	// *****  JVarClient methods

	public void fromJVarClient( jVarClient jv ) throws InvalidNestLevelException {
		this.pwActivityName = JVarClientUtils.getInstance().getString( jv, PWACTIVITYNAME_INDEX);
		this.t24AppOrVersion = JVarClientUtils.getInstance().getString( jv, T24APPORVERSION_INDEX);
		this.isEnq = JVarClientUtils.getInstance().getString( jv, ISENQ_INDEX);
		this.t24Function = JVarClientUtils.getInstance().getString( jv, T24FUNCTION_INDEX);
	}

	// Adds one data object per attribute of jv to t24FieldSourceDetailsList

	public void fromJVarClient( List<T24FieldSourceDetails> t24FieldSourceDetailsList, jVarClient jv) throws InvalidNestLevelException {
		List<T24FieldSourceDetailsConverter> t24FieldSourceDetailsConverterList = new ArrayList<T24FieldSourceDetailsConverter>();
		// The blank converter is the JVarClientObject the utility works with; the converters it
		// leaves in the local list are then copied, in list order, into new data objects. The
		// caller's list is appended to, not cleared, so entries already in it stay ahead of the
		// new ones.
		JVarClientUtils.getInstance().getJVarObjectList(jv, t24FieldSourceDetailsConverterList, new T24FieldSourceDetailsConverter() );
		for (T24FieldSourceDetailsConverter t24FieldSourceDetailsConverter : t24FieldSourceDetailsConverterList) {
			T24FieldSourceDetails t24FieldSourceDetails = new T24FieldSourceDetails();
			t24FieldSourceDetails.setPwActivityName(t24FieldSourceDetailsConverter.pwActivityName);
			t24FieldSourceDetails.setT24AppOrVersion(t24FieldSourceDetailsConverter.t24AppOrVersion);
			t24FieldSourceDetails.setIsEnq(t24FieldSourceDetailsConverter.isEnq);
			t24FieldSourceDetails.setT24Function(t24FieldSourceDetailsConverter.t24Function);
			t24FieldSourceDetailsList.add(t24FieldSourceDetails);
		}
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, PWACTIVITYNAME_INDEX, pwActivityName);
		JVarClientUtils.getInstance().setValue(jv, T24APPORVERSION_INDEX, t24AppOrVersion);
		JVarClientUtils.getInstance().setValue(jv, ISENQ_INDEX, isEnq);
		JVarClientUtils.getInstance().setValue(jv, T24FUNCTION_INDEX, t24Function);
		return jv;
	}

	// jVarClient output of list of data objects: element i at attribute i+1

	public jVarClient toJVarClient( List<T24FieldSourceDetails> t24FieldSourceDetailsList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Each element goes into its own fresh converter, which is written as one nested record,
		// so a list of three puts the last element at attribute 3. An empty list returns the
		// factory's record with nothing set.
		for( int i = 0; i < t24FieldSourceDetailsList.size(); i++ ) {
			T24FieldSourceDetailsConverter t24FieldSourceDetailsConverter = new T24FieldSourceDetailsConverter();
			t24FieldSourceDetailsConverter.pwActivityName = t24FieldSourceDetailsList.get(i).getPwActivityName();
			t24FieldSourceDetailsConverter.t24AppOrVersion = t24FieldSourceDetailsList.get(i).getT24AppOrVersion();
			t24FieldSourceDetailsConverter.isEnq = t24FieldSourceDetailsList.get(i).getIsEnq();
			t24FieldSourceDetailsConverter.t24Function = t24FieldSourceDetailsList.get(i).getT24Function();
			JVarClientUtils.getInstance().setValue(jv, i+1, t24FieldSourceDetailsConverter);
		}
		return jv;
	}

	/**
	 * Same null rule as the jVar get: null gives a blank converter, anything else is read.
	 */
	public JVarClientObject get( jVarClient jv) throws InvalidNestLevelException {
		if( jv == null ) {
			return new T24FieldSourceDetailsConverter();
		} else {
			return new T24FieldSourceDetailsConverter(jv);
		}
	}


	// *****  JDyn methods

	public void fromJDyn( JDynArray jd) throws InvalidNestLevelException {
		// Reads the same four positions as fromJVar, through the shared JDynUtils instance.
		this.pwActivityName = JDynUtils.getInstance().getString( jd, PWACTIVITYNAME_INDEX);
		this.t24AppOrVersion = JDynUtils.getInstance().getString( jd, T24APPORVERSION_INDEX);
		this.isEnq = JDynUtils.getInstance().getString( jd, ISENQ_INDEX);
		this.t24Function = JDynUtils.getInstance().getString( jd, T24FUNCTION_INDEX);
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		// A new JDynArray on every call, filled in index order.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, PWACTIVITYNAME_INDEX, pwActivityName);
		JDynUtils.getInstance().setValue(jd, T24APPORVERSION_INDEX, t24AppOrVersion);
		JDynUtils.getInstance().setValue(jd, ISENQ_INDEX, isEnq);
		JDynUtils.getInstance().setValue(jd, T24FUNCTION_INDEX, t24Function);
		return jd;
	}

	/**
	 * Always throws, with errorMessage as the message; it never returns normally.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * A null array gives a blank converter; any other is read through the JDynArray constructor.
	 */
	public JDynObject get( JDynArray jd) throws InvalidNestLevelException {
		if( jd == null ) {
			return new T24FieldSourceDetailsConverter();
		} else {
			return new T24FieldSourceDetailsConverter(jd);
		}
	}

}
