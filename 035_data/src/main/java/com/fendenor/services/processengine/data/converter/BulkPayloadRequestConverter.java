/*
 * Converts BulkPayloadRequest objects, each carrying two strings (processVariable and
 * requestPayLoad), to and from three positional record types: jVar, jVarClient and JDynArray. A
 * converter instance keeps its own copy of the two strings, so it can stand in for a single
 * request. Its get methods let the utility classes build fresh converters from records while
 * reading lists or arrays. Reading takes the two members from positions 1 and 2 of a record, or of
 * a nested level inside it. List and array reads first fill converters, then copy them into
 * requests through dataListFromConverterList or dataArrayFromConverterArray. Writing runs the
 * other way, placing element i at position i+1.
 */
package com.fendenor.services.processengine.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.processengine.data.BulkPayloadRequest;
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
 * Implements all three record interfaces so that one class serves as holder, reader and writer for
 * each format, and as the template that the utility classes receive for list and array reads.
 */
public class BulkPayloadRequestConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Each constructor sets both fields to empty strings before anything else, but the setters and
	 * the copy methods accept whatever value they are given, including null.
	 */
	private String processVariable;
	private String requestPayLoad;

	/**
	 * These are the member positions shared by every read and write in every format, so
	 * processVariable is always at 1 and requestPayLoad at 2. Changing either one moves where all
	 * three formats look for that member.
	 */
	final int PROCESSVARIABLE_INDEX = 1;
	final int REQUESTPAYLOAD_INDEX = 2;

	//---------------------------------------------------------------------------------------
	// Constructors
	//---------------------------------------------------------------------------------------
	public BulkPayloadRequestConverter() {
		// With no record to read, the fields stay as the empty strings that init sets.
		init();
	}

	/**
	 * Resets both fields to the empty string; every constructor calls it first.
	 */
	private void init() {
		this.processVariable = "";
		this.requestPayLoad = "";
	}

	public BulkPayloadRequestConverter(jVar jv) throws InvalidNestLevelException {
		// Sets empty defaults, then overwrites both fields from positions 1 and 2 of the jVar
		// through fromJVar.
		init();
		fromJVar(jv);
	}
	
	public BulkPayloadRequestConverter(jVarClient jv) throws InvalidNestLevelException {
		// Same sequence as the jVar constructor, reading through fromJVarClient instead.
		init();
		fromJVarClient(jv);
	}
	
	public BulkPayloadRequestConverter(JDynArray jd) throws InvalidNestLevelException {
		// Same sequence again, reading the JDynArray through fromJDyn.
		init();
		fromJDyn(jd);
	}

	//---------------------------------------------------------------------------------------
	// Get and Set Methods
	//---------------------------------------------------------------------------------------
	public String getProcessVariable() { return this.processVariable; }
	public String getRequestPayLoad() { return this.requestPayLoad; }

	public void setProcessVariable(String newProcessVariable) { this.processVariable = newProcessVariable; }
	public void setRequestPayLoad(String newRequestPayLoad) { this.requestPayLoad = newRequestPayLoad; }

	//---------------------------------------------------------------------------------------
	// Data Conversions
	//---------------------------------------------------------------------------------------
	public void dataToConverter(BulkPayloadRequest source, BulkPayloadRequestConverter target) throws InvalidNestLevelException {
		// Copies both string references from the request to the target converter and leaves the
		// receiving instance's own fields untouched. A null source or target throws
		// NullPointerException here.
		target.setProcessVariable( source.getProcessVariable() );
		target.setRequestPayLoad( source.getRequestPayLoad() );
	}

	public void dataFromConverter(BulkPayloadRequestConverter source, BulkPayloadRequest target) throws InvalidNestLevelException {
		// Mirror of dataToConverter: moves both strings from the converter into the request, so a
		// read converter can be turned into a plain data object.
		target.setProcessVariable( source.getProcessVariable() );
		target.setRequestPayLoad( source.getRequestPayLoad() );
	}

	//---------------------------------------------------------------------------------------
	// List conversions
	//---------------------------------------------------------------------------------------
	public void dataListToConverterList(List<BulkPayloadRequest> sourceList, List<BulkPayloadRequestConverter> targetList) throws InvalidNestLevelException {
		// Appends one new converter per source element, in order, without clearing targetList
		// first. For example, a 2-element source and a target that already holds 1 item leave the
		// target with 3. An empty source changes nothing.
		for(int i=0;i<sourceList.size();i++) {
			BulkPayloadRequestConverter bulkPayloadRequestConverter = new BulkPayloadRequestConverter();
			this.dataToConverter( sourceList.get(i), bulkPayloadRequestConverter );
			targetList.add( bulkPayloadRequestConverter );
		}
	}

	public void dataListFromConverterList(List<BulkPayloadRequestConverter> sourceList, List<BulkPayloadRequest> targetList) throws InvalidNestLevelException {
		// Appends one new request per converter, in source order. The list read methods below rely
		// on this to deliver their results into the caller's list.
		for(int i=0;i<sourceList.size();i++) {
			BulkPayloadRequest bulkPayloadRequest = new BulkPayloadRequest();
			this.dataFromConverter( sourceList.get(i), bulkPayloadRequest );
			targetList.add( bulkPayloadRequest );
		}
	}

	//---------------------------------------------------------------------------------------
	// Array conversions
	//---------------------------------------------------------------------------------------
	public void dataArrayToConverterArray(BulkPayloadRequest[] sourceArray, BulkPayloadRequestConverter[] targetArray) throws InvalidNestLevelException {
		// Fills targetArray by matching index. If targetArray is shorter than sourceArray,
		// ArrayIndexOutOfBoundsException is thrown after the earlier slots are written; any slots
		// beyond sourceArray.length keep their old contents.
		for (int i = 0; i < sourceArray.length; i++) {
			BulkPayloadRequestConverter bulkPayloadRequestConverter = new BulkPayloadRequestConverter();
			this.dataToConverter( sourceArray[i], bulkPayloadRequestConverter );
			targetArray[i] = bulkPayloadRequestConverter;
		}
	}

	public void dataArrayFromConverterArray(BulkPayloadRequestConverter[] sourceArray, BulkPayloadRequest[] targetArray) throws InvalidNestLevelException {
		// Same index-for-index fill in the other direction. The array reads below call it with a
		// temporary array sized from the record, so the caller's array must be at least that long.
		for (int i=0; i< sourceArray.length; i++) {
			BulkPayloadRequest bulkPayloadRequest = new BulkPayloadRequest();
			this.dataFromConverter( sourceArray[i], bulkPayloadRequest );
			targetArray[i] = bulkPayloadRequest;
		}
	}

	//---------------------------------------------------------------------------------------
	// jVar Conversions
	//---------------------------------------------------------------------------------------
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Reads positions 1 and 2 of the whole jVar into this instance. The jVar constructor calls
		// it, and through it so does get(jVar).
		JVarUtils utils = new JVarUtils();
		this.setProcessVariable( utils.getString(jv, PROCESSVARIABLE_INDEX) );
		this.setRequestPayLoad( utils.getString(jv, REQUESTPAYLOAD_INDEX) );
	}

	public void fromJVar(BulkPayloadRequest bulkPayloadRequest, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Fills the supplied request instead of this converter, so the converter's own fields stay
		// unchanged.
		bulkPayloadRequest.setProcessVariable( utils.getString(jv, PROCESSVARIABLE_INDEX) );
		bulkPayloadRequest.setRequestPayLoad( utils.getString(jv, REQUESTPAYLOAD_INDEX) );
	}

	public void fromJVar(BulkPayloadRequest bulkPayloadRequest, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Two-level addressing: fieldNum picks the outer position and the member index picks the
		// inner one, so a request stored at field 3 is read from (3,1) and (3,2).
		bulkPayloadRequest.setProcessVariable( utils.getString(jv, fieldNum, PROCESSVARIABLE_INDEX) );
		bulkPayloadRequest.setRequestPayLoad( utils.getString(jv, fieldNum, REQUESTPAYLOAD_INDEX) );
	}

	public void fromJVar(BulkPayloadRequest bulkPayloadRequest, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Three-level addressing: the members are read from (fieldNum, mvNum, 1) and (fieldNum,
		// mvNum, 2).
		bulkPayloadRequest.setProcessVariable( utils.getString(jv, fieldNum, mvNum, PROCESSVARIABLE_INDEX) );
		bulkPayloadRequest.setRequestPayLoad( utils.getString(jv, fieldNum, mvNum, REQUESTPAYLOAD_INDEX) );
	}

	public void fromJVar(java.util.List<BulkPayloadRequest> bulkPayloadRequestList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Converters are gathered into a temporary list first. The blank converter passed
		// alongside implements get(jVar), which makes a filled converter from a record or an empty
		// one from null.
		java.util.List<BulkPayloadRequestConverter> bulkPayloadRequestConverterList = new ArrayList<BulkPayloadRequestConverter>();
		utils.getJVarObjectList( jv, bulkPayloadRequestConverterList, new BulkPayloadRequestConverter() );
		// Only the converted requests reach the caller, and they are appended to whatever
		// bulkPayloadRequestList already holds.
		this.dataListFromConverterList(bulkPayloadRequestConverterList, bulkPayloadRequestList);
	}

	public void fromJVar(java.util.List<BulkPayloadRequest> bulkPayloadRequestList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		java.util.List<BulkPayloadRequestConverter> bulkPayloadRequestConverterList = new ArrayList<BulkPayloadRequestConverter>();
		// Same as the whole-record list read, but it reads only the entries under field fieldNum.
		utils.getJVarObjectList( jv, fieldNum, bulkPayloadRequestConverterList, new BulkPayloadRequestConverter() );
		this.dataListFromConverterList(bulkPayloadRequestConverterList, bulkPayloadRequestList);
	}

	public void fromJVar(BulkPayloadRequest[] bulkPayloadRequestArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The temporary array is sized by the jVar's attribute count. With 3 attributes, three
		// converters are read and copied into bulkPayloadRequestArray[0] to [2], so the caller's
		// array needs at least 3 slots.
		BulkPayloadRequestConverter[] bulkPayloadRequestConverterArray = new BulkPayloadRequestConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray( jv, bulkPayloadRequestConverterArray, new BulkPayloadRequestConverter() );
		this.dataArrayFromConverterArray(bulkPayloadRequestConverterArray, bulkPayloadRequestArray);
	}

	public void fromJVar(BulkPayloadRequest[] bulkPayloadRequestArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Here the size comes from the number of values in field fieldNum, so the caller's array
		// must hold at least that many requests.
		BulkPayloadRequestConverter[] bulkPayloadRequestConverterArray = new BulkPayloadRequestConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray( jv, fieldNum, bulkPayloadRequestConverterArray, new BulkPayloadRequestConverter() );
		this.dataArrayFromConverterArray(bulkPayloadRequestConverterArray, bulkPayloadRequestArray);
	}

	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Each call starts from a new jVar from jVarFactory, then writes this instance's two
		// fields to positions 1 and 2.
		jVar jv = jVarFactory.get();
		utils.setValue( jv, PROCESSVARIABLE_INDEX, this.processVariable );
		utils.setValue( jv, REQUESTPAYLOAD_INDEX, this.requestPayLoad );
		return jv;
	}

	public jVar toJVar(BulkPayloadRequest bulkPayloadRequest) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Writes the given request's strings, not this converter's, into a new jVar at positions 1
		// and 2.
		jVar jv = jVarFactory.get();
		utils.setValue( jv, PROCESSVARIABLE_INDEX, bulkPayloadRequest.getProcessVariable() );
		utils.setValue( jv, REQUESTPAYLOAD_INDEX, bulkPayloadRequest.getRequestPayLoad() );
		return jv;
	}

	public jVar toJVar(List<BulkPayloadRequest> bulkPayloadRequestList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Request i is wrapped in a converter and written whole at position i+1, so a 2-element
		// list fills positions 1 and 2 with one request each. An empty list returns the new jVar
		// with nothing set.
		for (int i=0; i < bulkPayloadRequestList.size(); i++) {
			BulkPayloadRequestConverter bulkPayloadRequestConverter = new BulkPayloadRequestConverter();
			this.dataToConverter( bulkPayloadRequestList.get(i), bulkPayloadRequestConverter );
			utils.setValue(jv, i+1, bulkPayloadRequestConverter);
		}
		return jv;
	}

	public jVar toJVar(BulkPayloadRequest[] bulkPayloadRequestArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Array form of the list writer, with the same i+1 positions. A null element throws
		// NullPointerException in dataToConverter.
		for (int i=0; i < bulkPayloadRequestArray.length; i++) {
			BulkPayloadRequestConverter bulkPayloadRequestConverter = new BulkPayloadRequestConverter();
			this.dataToConverter( bulkPayloadRequestArray[i], bulkPayloadRequestConverter );
			utils.setValue(jv, i+1, bulkPayloadRequestConverter);
		}
		return jv;
	}

	/**
	 * Factory half of JVarObject, which the utility readers reach through the blank template
	 * converter. A null record gives a converter with empty strings; otherwise the converter is
	 * read from the record. The receiver's own fields play no part.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new BulkPayloadRequestConverter();
		} else {
			return new BulkPayloadRequestConverter(jv);
		}
	}

	//---------------------------------------------------------------------------------------
	// jVarClient Conversions
	//---------------------------------------------------------------------------------------
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// jVarClient reads go through the JVarClientUtils singleton and use the same positions as
		// the jVar reads.
		this.setProcessVariable( JVarClientUtils.getInstance().getString(jv, PROCESSVARIABLE_INDEX ) );
		this.setRequestPayLoad( JVarClientUtils.getInstance().getString(jv, REQUESTPAYLOAD_INDEX ) );
	}

	public void fromJVarClient(BulkPayloadRequest bulkPayloadRequest, jVarClient jv) throws InvalidNestLevelException {
		// Fills the supplied request from positions 1 and 2 and leaves this converter unchanged.
		bulkPayloadRequest.setProcessVariable( JVarClientUtils.getInstance().getString(jv, PROCESSVARIABLE_INDEX) );
		bulkPayloadRequest.setRequestPayLoad( JVarClientUtils.getInstance().getString(jv, REQUESTPAYLOAD_INDEX) );
	}

	public void fromJVarClient(BulkPayloadRequest bulkPayloadRequest, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// Members are read from (fieldNum, 1) and (fieldNum, 2).
		bulkPayloadRequest.setProcessVariable(	JVarClientUtils.getInstance().getString(jv, fieldNum, PROCESSVARIABLE_INDEX) );
		bulkPayloadRequest.setRequestPayLoad( 	JVarClientUtils.getInstance().getString(jv, fieldNum, REQUESTPAYLOAD_INDEX) );
	}

	public void fromJVarClient(BulkPayloadRequest bulkPayloadRequest, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		// Members are read from (fieldNum, mvNum, 1) and (fieldNum, mvNum, 2).
		bulkPayloadRequest.setProcessVariable( 	JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PROCESSVARIABLE_INDEX) );
		bulkPayloadRequest.setRequestPayLoad( 	JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, REQUESTPAYLOAD_INDEX) );
	}

	public void fromJVarClient(java.util.List<BulkPayloadRequest> bulkPayloadRequestList, jVarClient jv) throws InvalidNestLevelException {
		java.util.List<BulkPayloadRequestConverter> bulkPayloadRequestConverterList = new ArrayList<BulkPayloadRequestConverter>();
		// Builds converters with this class as the template, then appends the resulting requests
		// to the caller's list.
		JVarClientUtils.getInstance().getJVarObjectList( jv, bulkPayloadRequestConverterList, new BulkPayloadRequestConverter() );
		this.dataListFromConverterList(bulkPayloadRequestConverterList, bulkPayloadRequestList);
	}

	public void fromJVarClient(java.util.List<BulkPayloadRequest> bulkPayloadRequestList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		java.util.List<BulkPayloadRequestConverter> bulkPayloadRequestConverterList = new ArrayList<BulkPayloadRequestConverter>();
		// Reads only the entries under field fieldNum before appending the requests.
		JVarClientUtils.getInstance().getJVarObjectList( jv, fieldNum, bulkPayloadRequestConverterList, new BulkPayloadRequestConverter() );
		this.dataListFromConverterList(bulkPayloadRequestConverterList, bulkPayloadRequestList);
	}

	public void fromJVarClient(BulkPayloadRequest[] bulkPayloadRequestArray, jVarClient jv) throws InvalidNestLevelException {
		// The number of attributes in the record sets the temporary array length, which the
		// caller's array must match or exceed.
		BulkPayloadRequestConverter[] bulkPayloadRequestConverterArray = new BulkPayloadRequestConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, bulkPayloadRequestConverterArray, new BulkPayloadRequestConverter() );
		this.dataArrayFromConverterArray(bulkPayloadRequestConverterArray, bulkPayloadRequestArray);
	}

	public void fromJVarClient(BulkPayloadRequest[] bulkPayloadRequestArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// The number of values in field fieldNum sets the length here.
		BulkPayloadRequestConverter[] bulkPayloadRequestConverterArray = new BulkPayloadRequestConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, fieldNum, bulkPayloadRequestConverterArray, new BulkPayloadRequestConverter() );
		this.dataArrayFromConverterArray(bulkPayloadRequestConverterArray, bulkPayloadRequestArray);
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Writes this instance's fields into a new jVarClient from jVarClientFactory.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue( jv, PROCESSVARIABLE_INDEX, this.processVariable );
		JVarClientUtils.getInstance().setValue( jv, REQUESTPAYLOAD_INDEX, this.requestPayLoad );
		return jv;
	}

	public jVarClient toJVarClient(BulkPayloadRequest bulkPayloadRequest) throws InvalidNestLevelException {
		// Uses the request's strings and ignores this converter's fields.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue( jv, PROCESSVARIABLE_INDEX, bulkPayloadRequest.getProcessVariable() );
		JVarClientUtils.getInstance().setValue( jv, REQUESTPAYLOAD_INDEX, bulkPayloadRequest.getRequestPayLoad() );
		return jv;
	}

	public jVarClient toJVarClient(List<BulkPayloadRequest> bulkPayloadRequestList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Request i is written as a whole converter at position i+1. An empty list yields an empty
		// new jVarClient.
		for (int i=0; i < bulkPayloadRequestList.size(); i++) {
			BulkPayloadRequestConverter bulkPayloadRequestConverter = new BulkPayloadRequestConverter();
			this.dataToConverter( bulkPayloadRequestList.get(i), bulkPayloadRequestConverter );
			JVarClientUtils.getInstance().setValue(jv, i+1, bulkPayloadRequestConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(BulkPayloadRequest[] bulkPayloadRequestArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Array form with the same i+1 layout.
		for (int i=0; i < bulkPayloadRequestArray.length; i++) {
			BulkPayloadRequestConverter bulkPayloadRequestConverter = new BulkPayloadRequestConverter();
			this.dataToConverter( bulkPayloadRequestArray[i], bulkPayloadRequestConverter );
			JVarClientUtils.getInstance().setValue(jv, i+1, bulkPayloadRequestConverter);
		}
		return jv;
	}

	/**
	 * jVarClient factory: null gives a blank converter; otherwise the converter is read through
	 * fromJVarClient.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new BulkPayloadRequestConverter();
		} else {
			return new BulkPayloadRequestConverter(jv);
		}
	}

	//---------------------------------------------------------------------------------------
	// jDynArray Conversions
	//---------------------------------------------------------------------------------------
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// JDynArray reads use the JDynUtils singleton with the same positions 1 and 2.
		this.setProcessVariable( JDynUtils.getInstance().getString(jd, PROCESSVARIABLE_INDEX ) );
		this.setRequestPayLoad( JDynUtils.getInstance().getString(jd, REQUESTPAYLOAD_INDEX ) );
	}

	public void fromJDyn(BulkPayloadRequest bulkPayloadRequest, JDynArray jd) throws InvalidNestLevelException {
		// Fills the supplied request rather than this converter.
		bulkPayloadRequest.setProcessVariable( JDynUtils.getInstance().getString(jd, PROCESSVARIABLE_INDEX) );
		bulkPayloadRequest.setRequestPayLoad( JDynUtils.getInstance().getString(jd, REQUESTPAYLOAD_INDEX) );
	}

	public void fromJDyn(BulkPayloadRequest bulkPayloadRequest, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Members are read from (fieldNum, 1) and (fieldNum, 2) of the dynamic array.
		bulkPayloadRequest.setProcessVariable( JDynUtils.getInstance().getString(jd, fieldNum, PROCESSVARIABLE_INDEX) );
		bulkPayloadRequest.setRequestPayLoad( JDynUtils.getInstance().getString(jd, fieldNum, REQUESTPAYLOAD_INDEX) );
	}

	public void fromJDyn(BulkPayloadRequest bulkPayloadRequest, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Members are read from (fieldNum, valueNum, 1) and (fieldNum, valueNum, 2), the deepest
		// level that toJDyn writes a request to.
		bulkPayloadRequest.setProcessVariable( JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PROCESSVARIABLE_INDEX) );
		bulkPayloadRequest.setRequestPayLoad( JDynUtils.getInstance().getString(jd, fieldNum, valueNum, REQUESTPAYLOAD_INDEX) );
	}

	public void fromJDyn(java.util.List<BulkPayloadRequest> bulkPayloadRequestList, JDynArray jd) throws InvalidNestLevelException {
		java.util.List<BulkPayloadRequestConverter> bulkPayloadRequestConverterList = new ArrayList<BulkPayloadRequestConverter>();
		// Converters are read with this class as the template and then appended to the caller's
		// list as requests.
		JDynUtils.getInstance().getJDynObjectList( jd, bulkPayloadRequestConverterList, new BulkPayloadRequestConverter() );
		this.dataListFromConverterList(bulkPayloadRequestConverterList, bulkPayloadRequestList);
	}

	public void fromJDyn(java.util.List<BulkPayloadRequest> bulkPayloadRequestList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		java.util.List<BulkPayloadRequestConverter> bulkPayloadRequestConverterList = new ArrayList<BulkPayloadRequestConverter>();
		// Restricts the list read to the entries under field fieldNum.
		JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, bulkPayloadRequestConverterList, new BulkPayloadRequestConverter() );
		this.dataListFromConverterList(bulkPayloadRequestConverterList, bulkPayloadRequestList);
	}

	public void fromJDyn(java.util.List<BulkPayloadRequest> bulkPayloadRequestList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		java.util.List<BulkPayloadRequestConverter> bulkPayloadRequestConverterList = new ArrayList<BulkPayloadRequestConverter>();
		// Restricts the list read to value valueNum of field fieldNum.
		JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, valueNum, bulkPayloadRequestConverterList, new BulkPayloadRequestConverter() );
		this.dataListFromConverterList(bulkPayloadRequestConverterList, bulkPayloadRequestList);
	}

	public void fromJDyn(BulkPayloadRequest[] bulkPayloadRequestArray, JDynArray jd) throws InvalidNestLevelException {
		// Sized by the dynamic array's own attribute count: with 2 attributes, requests land in
		// bulkPayloadRequestArray[0] and [1].
		BulkPayloadRequestConverter[] bulkPayloadRequestConverterArray = new BulkPayloadRequestConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray( jd, bulkPayloadRequestConverterArray, new BulkPayloadRequestConverter() );
		this.dataArrayFromConverterArray(bulkPayloadRequestConverterArray, bulkPayloadRequestArray);
	}

	public void fromJDyn(BulkPayloadRequest[] bulkPayloadRequestArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Sized by the number of values in field fieldNum.
		BulkPayloadRequestConverter[] bulkPayloadRequestConverterArray = new BulkPayloadRequestConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray( jd, fieldNum, bulkPayloadRequestConverterArray, new BulkPayloadRequestConverter() );
		this.dataArrayFromConverterArray(bulkPayloadRequestConverterArray, bulkPayloadRequestArray);
	}

	public void fromJDyn(BulkPayloadRequest[] bulkPayloadRequestArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Stays null when the sub-value count is zero; the loop then never runs and the array is
		// left untouched.
		BulkPayloadRequest bulkPayloadRequest = null;
		// The sub-values at fieldNum, valueNum hold the members of a single request, so at most
		// one entry is read, and it goes to index 0 of the target array.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			bulkPayloadRequest = new BulkPayloadRequest();
			// Always reads (fieldNum, valueNum, 1) and (fieldNum, valueNum, 2), whatever i is,
			// because i can only be 1.
			this.fromJDyn(bulkPayloadRequest, jd, fieldNum, valueNum);
			// This writes to index 0, so the target array needs at least one slot whenever
			// sub-values exist.
			bulkPayloadRequestArray[i-1]= bulkPayloadRequest;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Writes this instance's fields directly into a new JDynArray at attributes 1 and 2.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue( jd, PROCESSVARIABLE_INDEX, this.processVariable );
		JDynUtils.getInstance().setValue( jd, REQUESTPAYLOAD_INDEX, this.requestPayLoad );
		return jd;
	}


	public JDynArray toJDyn(BulkPayloadRequest bulkPayloadRequest) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Unlike the no-argument form, each value passes through getStringValue before it is set.
		JDynUtils.getInstance().setValue( jd, PROCESSVARIABLE_INDEX, JDynUtils.getInstance().getStringValue(bulkPayloadRequest.getProcessVariable()) );
		JDynUtils.getInstance().setValue( jd, REQUESTPAYLOAD_INDEX, JDynUtils.getInstance().getStringValue(bulkPayloadRequest.getRequestPayLoad()) );
		return jd;
	}
	
	public void toJDyn(BulkPayloadRequest bulkPayloadRequest, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Places a request under one attribute, so fieldNum 2 receives (2,1) and (2,2). The array
		// writers call this with fieldNum = i+1.
		JDynUtils.getInstance().setValue( jd, fieldNum, PROCESSVARIABLE_INDEX, JDynUtils.getInstance().getStringValue(bulkPayloadRequest.getProcessVariable()) );
		JDynUtils.getInstance().setValue( jd, fieldNum, REQUESTPAYLOAD_INDEX, JDynUtils.getInstance().getStringValue(bulkPayloadRequest.getRequestPayLoad()) );
	}
	
	public void toJDyn(BulkPayloadRequest bulkPayloadRequest, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Places a request at the deepest level: (fieldNum, valueNum, 1) and (fieldNum, valueNum,
		// 2).
		JDynUtils.getInstance().setValue( jd, fieldNum, valueNum, PROCESSVARIABLE_INDEX, JDynUtils.getInstance().getStringValue(bulkPayloadRequest.getProcessVariable()) );
		JDynUtils.getInstance().setValue( jd, fieldNum, valueNum, REQUESTPAYLOAD_INDEX, JDynUtils.getInstance().getStringValue(bulkPayloadRequest.getRequestPayLoad()) );
	}
	
	


	public JDynArray toJDyn(java.util.List<BulkPayloadRequest> bulkPayloadRequestList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Wraps each request in a converter and hands the whole list to setJDynObjectList.
		java.util.List<BulkPayloadRequestConverter> bulkPayloadRequestConverterList = new ArrayList<BulkPayloadRequestConverter>();
		this.dataListToConverterList(bulkPayloadRequestList, bulkPayloadRequestConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, bulkPayloadRequestConverterList);
		return jd;
	}

	public void toJDyn(java.util.List<BulkPayloadRequest> bulkPayloadRequestList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Same wrapping, but the list is written under field fieldNum of an existing array.
		java.util.List<BulkPayloadRequestConverter> bulkPayloadRequestConverterList = new ArrayList<BulkPayloadRequestConverter>();
		this.dataListToConverterList(bulkPayloadRequestList, bulkPayloadRequestConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, bulkPayloadRequestConverterList);
	}

	public void toJDyn(java.util.List<BulkPayloadRequest> bulkPayloadRequestList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// A request at (fieldNum, valueNum) already uses the sub-value level, so a non-empty list
		// has nowhere deeper to go and throws InvalidNestLevelException. An empty list only
		// inserts an empty string at sub-value 1.
		if (bulkPayloadRequestList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}
	/**
	 * Request i fills attribute i+1. For two requests that gives (1,1), (1,2), (2,1) and (2,2); an
	 * empty array returns an empty JDynArray.
	 */
	public JDynArray toJDyn(BulkPayloadRequest[] bulkPayloadRequestArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i=0; i < bulkPayloadRequestArray.length; i++) {
			toJDyn(bulkPayloadRequestArray[i],jd,i+1);
		}
		return jd;
	}
	
	

	public void toJDyn(BulkPayloadRequest[] bulkPayloadRequestArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for (int i=0; i < bulkPayloadRequestArray.length; i++) {
			// Request i goes to value i+1 of field fieldNum. With fieldNum 4 and two requests, the
			// writes land at (4,1,1), (4,1,2), (4,2,1) and (4,2,2).
			toJDyn(bulkPayloadRequestArray[i],jd,fieldNum,i+1);
		}
	}

	public void toJDyn(BulkPayloadRequest[] bulkPayloadRequestArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Array counterpart of the three-level list writer: any element throws
		// InvalidNestLevelException, and an empty array inserts an empty string at sub-value 1.
		if (bulkPayloadRequestArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);	
		}
	}

	/**
	 * Always throws. The callers above depend on that to skip the insert branch when input is
	 * present.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * JDynArray factory: null gives a blank converter; otherwise the converter is filled through
	 * fromJDyn.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new BulkPayloadRequestConverter();
		}else {
			return new BulkPayloadRequestConverter(jd);
		}
	}
}
