/*
 * Moves six string values between a converter instance and jVar, jVarClient and JDynArray records,
 * each value tied to one fixed attribute position. Construction clears the values and, when a
 * record is given, fills them from it; the three get methods choose the blank or the filled
 * constructor by a null check. For lists, incoming jVarClient data passes through converters
 * gathered by getJVarObjectList and is copied into new T24ObjectDetails, while outgoing
 * T24ObjectDetails are copied into fresh converters and written one per attribute. The to-methods
 * only read the values and leave the converter as it was.
 */
package com.fendenor.services.inflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.inflow.data.T24ObjectDetails;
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
 * Maps one T24ObjectDetails onto a positional record and back, for jVar, jVarClient and
 * JDynArray. A list of them is one record per attribute, its six fields as values.
 */
public class T24ObjectDetailsConverter implements JVarObject, JVarClientObject, JDynObject {


	// Attribute indexes

	final  int PWACTIVITYNAME_INDEX = 1;
	/**
	 * One-based positions used by every read and write. Here isEnq sits at 6, after t24ObjectType,
	 * so a record laid out for T24FieldSourceDetailsConverter, with isEnq at 3, would put that
	 * flag into t24AppOrVersion when read through this class.
	 */
	final  int PWACTIVITYXMLNAME_INDEX = 2;
	final  int T24APPORVERSION_INDEX = 3;
	final  int T24FUNCTION_INDEX = 4;
	final  int T24OBJECTTYPE_INDEX = 5;
	final  int ISENQ_INDEX = 6;

	// Attribute values

	private String pwActivityName;
	/**
	 * Empty strings until a from-method or a list copy fills them; the list methods set and read
	 * them directly on other instances.
	 */
	private String pwActivityXmlName;
	private String t24AppOrVersion;
	private String t24Function;
	private String t24ObjectType;
	private String isEnq;


	/**
	 * Blank converter with all six values empty; returned by get for a null record and passed to
	 * getJVarObjectList as the element type.
	 */
	public T24ObjectDetailsConverter() {
		init();
	}

	/**
	 * Runs before any read, so a converter starts with empty strings and not null in every field.
	 */
	private void init() {
		this.pwActivityName = "";
		this.pwActivityXmlName = "";
		this.t24AppOrVersion = "";
		this.t24Function = "";
		this.t24ObjectType = "";
		this.isEnq = "";
	}

	/**
	 * Fills all six values from jv by position; an InvalidNestLevelException from the read reaches
	 * the caller of the constructor.
	 */
	public T24ObjectDetailsConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * Reads the six positions through the shared JVarClientUtils instance.
	 */
	public T24ObjectDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * Reads the six positions through the shared JDynUtils instance.
	 */
	public T24ObjectDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}


	// *****  JVar methods

	public void fromJVar( jVar jv)  throws InvalidNestLevelException {
		// A new JVarUtils per call, unlike the other two formats, which use getInstance.
		JVarUtils utils = new JVarUtils();
		this.pwActivityName = utils.getString(jv, PWACTIVITYNAME_INDEX);
		this.pwActivityXmlName = utils.getString(jv, PWACTIVITYXMLNAME_INDEX);
		this.t24AppOrVersion = utils.getString(jv, T24APPORVERSION_INDEX);
		this.t24Function = utils.getString(jv, T24FUNCTION_INDEX);
		this.t24ObjectType = utils.getString(jv, T24OBJECTTYPE_INDEX);
		this.isEnq = utils.getString(jv, ISENQ_INDEX);
	}

	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Starts from the record jVarFactory.get() returns and fills positions 1 to 6 in index
		// order, which is not the order the fields are declared in.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, PWACTIVITYNAME_INDEX, pwActivityName);
		utils.setValue(jv, PWACTIVITYXMLNAME_INDEX, pwActivityXmlName);
		utils.setValue(jv, T24APPORVERSION_INDEX, t24AppOrVersion);
		utils.setValue(jv, T24FUNCTION_INDEX, t24Function);
		utils.setValue(jv, T24OBJECTTYPE_INDEX, t24ObjectType);
		utils.setValue(jv, ISENQ_INDEX, isEnq);
		return jv;
	}

	/**
	 * A null jv yields a blank converter instead of a read; any other jv is read through the jVar
	 * constructor.
	 */
	public JVarObject get( jVar jv) throws InvalidNestLevelException {
		if( jv == null ) {
			return new T24ObjectDetailsConverter();
		} else {
			return new T24ObjectDetailsConverter(jv);
		}
	}


	// *****  JVarClient methods

	public void fromJVarClient( jVarClient jv ) throws InvalidNestLevelException {
		// Each value comes from its own position, so the order of these lines doesn't matter; only
		// the index constants decide the layout.
		this.pwActivityName = JVarClientUtils.getInstance().getString( jv, PWACTIVITYNAME_INDEX);
		this.pwActivityXmlName = JVarClientUtils.getInstance().getString( jv, PWACTIVITYXMLNAME_INDEX);
		this.t24AppOrVersion = JVarClientUtils.getInstance().getString( jv, T24APPORVERSION_INDEX);
		this.t24Function = JVarClientUtils.getInstance().getString( jv, T24FUNCTION_INDEX);
		this.t24ObjectType = JVarClientUtils.getInstance().getString( jv, T24OBJECTTYPE_INDEX);
		this.isEnq = JVarClientUtils.getInstance().getString( jv, ISENQ_INDEX);
	}

	// Adds one data object per attribute of jv to t24ObjectDetailsList

	public void fromJVarClient( List<T24ObjectDetails> t24ObjectDetailsList, jVarClient jv) throws InvalidNestLevelException {
		List<T24ObjectDetailsConverter> t24ObjectDetailsConverterList = new ArrayList<T24ObjectDetailsConverter>();
		// The blank converter gives the utility a JVarClientObject of this type; whatever
		// converters it leaves in the local list are copied in list order into new
		// T24ObjectDetails. The caller's list is only appended to, so anything already in it stays
		// in front.
		JVarClientUtils.getInstance().getJVarObjectList(jv, t24ObjectDetailsConverterList, new T24ObjectDetailsConverter() );
		for (T24ObjectDetailsConverter t24ObjectDetailsConverter : t24ObjectDetailsConverterList) {
			T24ObjectDetails t24ObjectDetails = new T24ObjectDetails();
			t24ObjectDetails.setPwActivityName(t24ObjectDetailsConverter.pwActivityName);
			t24ObjectDetails.setPwActivityXmlName(t24ObjectDetailsConverter.pwActivityXmlName);
			t24ObjectDetails.setT24AppOrVersion(t24ObjectDetailsConverter.t24AppOrVersion);
			t24ObjectDetails.setT24Function(t24ObjectDetailsConverter.t24Function);
			t24ObjectDetails.setT24ObjectType(t24ObjectDetailsConverter.t24ObjectType);
			t24ObjectDetails.setIsEnq(t24ObjectDetailsConverter.isEnq);
			t24ObjectDetailsList.add(t24ObjectDetails);
		}
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Built from jVarClientFactory.get() and filled in index order, the same layout toJVar and
		// toJDyn use.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, PWACTIVITYNAME_INDEX, pwActivityName);
		JVarClientUtils.getInstance().setValue(jv, PWACTIVITYXMLNAME_INDEX, pwActivityXmlName);
		JVarClientUtils.getInstance().setValue(jv, T24APPORVERSION_INDEX, t24AppOrVersion);
		JVarClientUtils.getInstance().setValue(jv, T24FUNCTION_INDEX, t24Function);
		JVarClientUtils.getInstance().setValue(jv, T24OBJECTTYPE_INDEX, t24ObjectType);
		JVarClientUtils.getInstance().setValue(jv, ISENQ_INDEX, isEnq);
		return jv;
	}

	// jVarClient output of list of data objects: element i at attribute i+1

	public jVarClient toJVarClient( List<T24ObjectDetails> t24ObjectDetailsList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Each data object is copied into its own fresh converter and written as one nested record
		// at attribute i+1, so with two objects the second lands at attribute 2. An empty list
		// returns the factory's record with nothing set.
		for( int i = 0; i < t24ObjectDetailsList.size(); i++ ) {
			T24ObjectDetailsConverter t24ObjectDetailsConverter = new T24ObjectDetailsConverter();
			t24ObjectDetailsConverter.pwActivityName = t24ObjectDetailsList.get(i).getPwActivityName();
			t24ObjectDetailsConverter.pwActivityXmlName = t24ObjectDetailsList.get(i).getPwActivityXmlName();
			t24ObjectDetailsConverter.t24AppOrVersion = t24ObjectDetailsList.get(i).getT24AppOrVersion();
			t24ObjectDetailsConverter.t24Function = t24ObjectDetailsList.get(i).getT24Function();
			t24ObjectDetailsConverter.t24ObjectType = t24ObjectDetailsList.get(i).getT24ObjectType();
			t24ObjectDetailsConverter.isEnq = t24ObjectDetailsList.get(i).getIsEnq();
			JVarClientUtils.getInstance().setValue(jv, i+1, t24ObjectDetailsConverter);
		}
		return jv;
	}

	/**
	 * Null gives a blank converter; any other jv is read through the jVarClient constructor.
	 */
	public JVarClientObject get( jVarClient jv) throws InvalidNestLevelException {
		if( jv == null ) {
			return new T24ObjectDetailsConverter();
		} else {
			return new T24ObjectDetailsConverter(jv);
		}
	}


	// *****  JDyn methods

	public void fromJDyn( JDynArray jd) throws InvalidNestLevelException {
		// Same six positions as fromJVar, read through the shared JDynUtils instance.
		this.pwActivityName = JDynUtils.getInstance().getString( jd, PWACTIVITYNAME_INDEX);
		this.pwActivityXmlName = JDynUtils.getInstance().getString( jd, PWACTIVITYXMLNAME_INDEX);
		this.t24AppOrVersion = JDynUtils.getInstance().getString( jd, T24APPORVERSION_INDEX);
		this.t24Function = JDynUtils.getInstance().getString( jd, T24FUNCTION_INDEX);
		this.t24ObjectType = JDynUtils.getInstance().getString( jd, T24OBJECTTYPE_INDEX);
		this.isEnq = JDynUtils.getInstance().getString( jd, ISENQ_INDEX);
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		// A new JDynArray on every call, filled in index order.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, PWACTIVITYNAME_INDEX, pwActivityName);
		JDynUtils.getInstance().setValue(jd, PWACTIVITYXMLNAME_INDEX, pwActivityXmlName);
		JDynUtils.getInstance().setValue(jd, T24APPORVERSION_INDEX, t24AppOrVersion);
		JDynUtils.getInstance().setValue(jd, T24FUNCTION_INDEX, t24Function);
		JDynUtils.getInstance().setValue(jd, T24OBJECTTYPE_INDEX, t24ObjectType);
		JDynUtils.getInstance().setValue(jd, ISENQ_INDEX, isEnq);
		return jd;
	}

	/**
	 * Always throws InvalidNestLevelException with errorMessage; it never returns normally.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * A null array gives a blank converter; any other is read through the JDynArray constructor.
	 */
	public JDynObject get( JDynArray jd) throws InvalidNestLevelException {
		if( jd == null ) {
			return new T24ObjectDetailsConverter();
		} else {
			return new T24ObjectDetailsConverter(jd);
		}
	}

}
