/*
 * Converts a signal result made of two strings, a name and a status, between the SignalResult data
 * object and three positional record forms: jVar, jVarClient and JDynArray. Wherever a single
 * result is read or written, position 1 holds the name and position 2 the status. The converter
 * carries the same two fields itself, so one instance can be parsed into, serialised, or copied to
 * and from a SignalResult. List and array conversions wrap each element in a fresh converter via
 * dataToConverter or dataFromConverter and hand those converters to the matching utility class.
 * The get methods build a new converter from a record, or an empty one for null.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.SignalResult;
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
 * Implements the three conversion interfaces, so one class serves jVar, jVarClient and JDynArray
 * callers alike; most methods work only on their arguments and ignore this instance's fields.
 */
public class SignalResultConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Position of the name within a record or nested group. These constants are per-instance
	 * finals rather than static ones, so they are reached through an instance.
	 */
	final int SIGNALNAME_INDEX = 1;
	/**
	 * Position of the status, always one past the name.
	 */
	final int SIGNALSTATUS_INDEX = 2;
	
	/**
	 * Both fields start as empty strings via init, so a freshly built converter serialises as two
	 * empty positions rather than nulls.
	 */
	private String signalName;
	private String signalStatus;

	/**
	 * Empty converter, also the value get returns when it receives a null record.
	 */
	public SignalResultConverter() {
		init();
	}

	/**
	 * Runs before any parsing in every constructor, so a parse that fails midway leaves "" rather
	 * than null in the fields it did not reach.
	 */
	private void init() {
	    signalName ="";
	    signalStatus ="";
	}

	/**
	 * Parses both positions of the record at once; any InvalidNestLevelException from the utility
	 * propagates out of the constructor.
	 */
	public SignalResultConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	public SignalResultConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	public SignalResultConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String getSignalName() {
		return this.signalName;
	}
	
	public String getSignalStatus() {
		return this.signalStatus;
	}
	
	public void setSignalName(String newSignalName) {
		signalName = newSignalName;
	}

	public void setSignalStatus(String newSignalStatus) {
		signalStatus = newSignalStatus;
	}

	//Data Object to Converter Object Converters (signalResult)
	public void dataToConverter(SignalResult source, SignalResultConverter target) throws InvalidNestLevelException {

		// Copies both fields from source to target without touching this instance, so any
		// converter can act as the copier.
		target.setSignalName(source.getSignalName());
		target.setSignalStatus(source.getSignalStatus());
	}

	//Converter Object to Data Object Converters (signalResult)
	public void dataFromConverter(SignalResultConverter source, SignalResult target) throws InvalidNestLevelException {

		// Reverse copy of dataToConverter; the target keeps no link to the source converter.
		target.setSignalName(source.getSignalName());
		target.setSignalStatus(source.getSignalStatus());
	}


	//Data Object List to Converter Object List Converters (signalResult)

	public void dataListToConverterList(List<SignalResult> sourceList, List<SignalResultConverter> targetList) throws InvalidNestLevelException {
		// Appends to targetList without clearing it, so existing entries stay and an empty source
		// adds nothing; each element gets its own new converter.
		for (int i = 0; i < sourceList.size(); i++)
		{
			SignalResultConverter signalResultConverter = new SignalResultConverter();
			dataToConverter(sourceList.get(i), signalResultConverter);
			targetList.add(signalResultConverter);
		}
	}

	//Converter Object List to Data Object List Converters (signalResult)

	public void dataListFromConverterList(List<SignalResultConverter> sourceList, List<SignalResult> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++)
		{
			SignalResult signalResult = new SignalResult();
			dataFromConverter(sourceList.get(i), signalResult);
			targetList.add(signalResult);
		}
	}

	//Data Object Array to Converter Object Array Converters (signalResult)

	public void dataArrayToConverterArray(SignalResult[] sourceArray, SignalResultConverter[] targetArray) throws InvalidNestLevelException {
		// Writes by index, so targetArray must be at least as long as sourceArray or an
		// ArrayIndexOutOfBoundsException is thrown; slots past sourceArray.length are left as they
		// were.
		for (int i = 0; i < sourceArray.length; i++)
		{
			SignalResultConverter signalResultConverter = new SignalResultConverter();
			dataToConverter(sourceArray[i], signalResultConverter);
			targetArray[i] = signalResultConverter;
		}
	}

	//Converter Object Array to Data Object Array Converters (signalResult)

	public void dataArrayFromConverterArray(SignalResultConverter[] sourceArray, SignalResult[] targetArray) throws InvalidNestLevelException {
		// Same index rule as the forward array copy: slot i of the target always receives a new
		// SignalResult built from slot i of the source.
		for (int i = 0; i < sourceArray.length; i++)
		{
			SignalResult signalResult = new SignalResult();
			dataFromConverter(sourceArray[i], signalResult);
			targetArray[i] = signalResult;
		}
	}

	//jVar Converters (signalResult)
	public void fromJVar(jVar jv) throws InvalidNestLevelException {

		// Fills this converter from positions 1 and 2 of the whole record, overwriting both
		// fields.
		JVarUtils utils = new JVarUtils();
		setSignalName(utils.getString(jv, SIGNALNAME_INDEX));
		setSignalStatus(utils.getString(jv, SIGNALSTATUS_INDEX));
	}

	public void fromJVar(SignalResult signalResult, jVar jv) throws InvalidNestLevelException {

		// Same reads as fromJVar(jv) but stores into the given SignalResult instead of this
		// converter.
		JVarUtils utils = new JVarUtils();
		signalResult.setSignalName(utils.getString(jv, SIGNALNAME_INDEX));
		signalResult.setSignalStatus(utils.getString(jv, SIGNALSTATUS_INDEX));
	}

	public void fromJVar(SignalResult signalResult, jVar jv, int fieldNum) throws InvalidNestLevelException {

		// fieldNum is passed ahead of the name and status positions, so both strings are read from
		// inside that field rather than from the top level.
		JVarUtils utils = new JVarUtils();
		signalResult.setSignalName(utils.getString(jv, fieldNum, SIGNALNAME_INDEX));
		signalResult.setSignalStatus(utils.getString(jv, fieldNum, SIGNALSTATUS_INDEX));
	}

	public void fromJVar(SignalResult signalResult, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

		// Adds mvNum as a second outer position; the name and status positions are always the
		// innermost ones.
		JVarUtils utils = new JVarUtils();
		signalResult.setSignalName(utils.getString(jv, fieldNum, mvNum, SIGNALNAME_INDEX));
		signalResult.setSignalStatus(utils.getString(jv, fieldNum, mvNum, SIGNALSTATUS_INDEX));
	}

	public void fromJVar(List<SignalResult> signalResultList, jVar jv) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		List<SignalResultConverter> signalResultConverterList = new ArrayList<SignalResultConverter>();
		// The utility fills the temporary converter list from jv; the next line turns each
		// converter into a SignalResult appended to signalResultList.
		utils.getJVarObjectList(jv, signalResultConverterList, new SignalResultConverter());
		dataListFromConverterList(signalResultConverterList, signalResultList);
	}

	public void fromJVar(List<SignalResult> signalResultList, jVar jv, int fieldNum) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		List<SignalResultConverter> signalResultConverterList = new ArrayList<SignalResultConverter>();
		// Same as the list read above, but the elements are taken from within field fieldNum.
		utils.getJVarObjectList(jv, fieldNum, signalResultConverterList, new SignalResultConverter());
		dataListFromConverterList(signalResultConverterList, signalResultList);
	}

	public void fromJVar(SignalResult[] signalResultArray, jVar jv) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		// Converter array is sized to the record's attribute count, and the copy then writes by
		// index, so signalResultArray needs at least that many slots: a record with 3 attributes
		// fills slots 0 to 2.
		SignalResultConverter[] signalResultConverterArray = new SignalResultConverter [utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, signalResultConverterArray, new SignalResultConverter());
		dataArrayFromConverterArray(signalResultConverterArray, signalResultArray);
	}

	public void fromJVar(SignalResult[] signalResultArray, jVar jv, int fieldNum) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		// Here the size is the number of values in field fieldNum, so the target array must hold
		// that many entries.
		SignalResultConverter[] signalResultConverterArray = new SignalResultConverter [utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, signalResultConverterArray, new SignalResultConverter());
		dataArrayFromConverterArray(signalResultConverterArray, signalResultArray);
	}

	public jVar toJVar() throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		// Writes this converter's own fields, name at 1 and status at 2, into a new jVar from the
		// factory.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, SIGNALNAME_INDEX, signalName);
		utils.setValue(jv, SIGNALSTATUS_INDEX, signalStatus);
		return jv;
	}

	public jVar toJVar(SignalResult signalResult) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		// Same layout as toJVar(), but taken from the given SignalResult rather than this
		// instance.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, SIGNALNAME_INDEX, signalResult.getSignalName());
		utils.setValue(jv, SIGNALSTATUS_INDEX, signalResult.getSignalStatus());
		return jv;
	}


	public jVar toJVar(List<SignalResult> signalResultList) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		// Element i goes to position i + 1 because record positions start at 1: a two-element list
		// fills positions 1 and 2, each with a converter carrying that element's name and status.
		for (int i = 0 ; i < signalResultList.size(); i++){
			SignalResultConverter signalResultConverter = new SignalResultConverter();
			dataToConverter(signalResultList.get(i), signalResultConverter);
			utils.setValue(jv, i + 1, signalResultConverter);
		}
		return jv;
	}

	public jVar toJVar(SignalResult[] signalResultArray) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		// Array form of the list writer: same 1-based placement, and an empty array yields an
		// empty jVar.
		for (int i = 0 ; i < signalResultArray.length; i++){
			SignalResultConverter signalResultConverter = new SignalResultConverter();
			dataToConverter(signalResultArray[i], signalResultConverter);
			utils.setValue(jv, i + 1, signalResultConverter);
		}	
		return jv;
	}

	public JVarObject get(jVar jv) throws InvalidNestLevelException {

		// A null record yields an empty converter with "" fields instead of an exception.
		if (jv == null){
			return new SignalResultConverter();
		}

		return new SignalResultConverter(jv);
	}

	//jVarClient Converters (signalResult)
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

		// jVarClient mirror of fromJVar(jv); the shared utility instance is looked up through
		// getInstance on every call.
		setSignalName(JVarClientUtils.getInstance().getString(jv, SIGNALNAME_INDEX));
		setSignalStatus(JVarClientUtils.getInstance().getString(jv, SIGNALSTATUS_INDEX));
	}

	public void fromJVarClient(SignalResult signalResult, jVarClient jv) throws InvalidNestLevelException {

		signalResult.setSignalName(JVarClientUtils.getInstance().getString(jv, SIGNALNAME_INDEX));
		signalResult.setSignalStatus(JVarClientUtils.getInstance().getString(jv, SIGNALSTATUS_INDEX));
	}

	public void fromJVarClient(SignalResult signalResult, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		// fieldNum is the outer position and the name and status positions are read inside it,
		// matching the jVar variant.
		signalResult.setSignalName(JVarClientUtils.getInstance().getString(jv, fieldNum, SIGNALNAME_INDEX));
		signalResult.setSignalStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, SIGNALSTATUS_INDEX));
	}

	public void fromJVarClient(SignalResult signalResult, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

		signalResult.setSignalName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SIGNALNAME_INDEX));
		signalResult.setSignalStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SIGNALSTATUS_INDEX));
	}

	public void fromJVarClient(List<SignalResult> signalResultList, jVarClient jv) throws InvalidNestLevelException {

		List<SignalResultConverter> signalResultConverterList = new ArrayList<SignalResultConverter>();
		// Same flow as the jVar list read: fill temporary converters, then append converted data
		// objects to signalResultList.
		JVarClientUtils.getInstance().getJVarObjectList(jv, signalResultConverterList, new SignalResultConverter());
		dataListFromConverterList(signalResultConverterList, signalResultList);
	}

	public void fromJVarClient(List<SignalResult> signalResultList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		List<SignalResultConverter> signalResultConverterList = new ArrayList<SignalResultConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, signalResultConverterList, new SignalResultConverter());
		dataListFromConverterList(signalResultConverterList, signalResultList);
	}

	public void fromJVarClient(SignalResult[] signalResultArray, jVarClient jv) throws InvalidNestLevelException {

		// Sized by the client record's attribute count; signalResultArray must be at least that
		// long for the index-based copy.
		SignalResultConverter[] signalResultConverterArray = new SignalResultConverter [JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, signalResultConverterArray, new SignalResultConverter());
		dataArrayFromConverterArray(signalResultConverterArray, signalResultArray);
	}

	public void fromJVarClient(SignalResult[] signalResultArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		// Sized by the value count of field fieldNum in the client record.
		SignalResultConverter[] signalResultConverterArray = new SignalResultConverter [JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, signalResultConverterArray, new SignalResultConverter());
		dataArrayFromConverterArray(signalResultConverterArray, signalResultArray);
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {

		// Builds a new jVarClient from this converter's fields, name at 1 and status at 2.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, SIGNALNAME_INDEX, signalName);
		JVarClientUtils.getInstance().setValue(jv, SIGNALSTATUS_INDEX, signalStatus);
		return jv;
	}

	public jVarClient toJVarClient(SignalResult signalResult) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, SIGNALNAME_INDEX, signalResult.getSignalName());
		JVarClientUtils.getInstance().setValue(jv, SIGNALSTATUS_INDEX, signalResult.getSignalStatus());
		return jv;
	}


	public jVarClient toJVarClient(List<SignalResult> signalResultList) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();

		// Element i lands at position i + 1, so the first element is at 1 and an empty list gives
		// an empty client record.
		for (int i = 0 ; i < signalResultList.size(); i++){
			SignalResultConverter signalResultConverter = new SignalResultConverter();
			dataToConverter(signalResultList.get(i), signalResultConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, signalResultConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(SignalResult[] signalResultArray) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();

		// Array version of the client list writer, with the same 1-based positions.
		for (int i = 0 ; i < signalResultArray.length; i++){
			SignalResultConverter signalResultConverter = new SignalResultConverter();
			dataToConverter(signalResultArray[i], signalResultConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, signalResultConverter);
		}	
		return jv;
	}

	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {

		// A null client record gives an empty converter, as in the jVar get.
		if (jv == null){
			return new SignalResultConverter();
		}

		return new SignalResultConverter(jv);
	}
	//JDyn Converters (signalResult)
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

		// Reads positions 1 and 2 of the JDynArray into this converter's fields.
		setSignalName(JDynUtils.getInstance().getString(jd, SIGNALNAME_INDEX));
		setSignalStatus(JDynUtils.getInstance().getString(jd, SIGNALSTATUS_INDEX));
	}

	public void fromJDyn(SignalResult signalResult, JDynArray jd) throws InvalidNestLevelException {

		signalResult.setSignalName(JDynUtils.getInstance().getString(jd, SIGNALNAME_INDEX));
		signalResult.setSignalStatus(JDynUtils.getInstance().getString(jd, SIGNALSTATUS_INDEX));
	}

	public void fromJDyn(SignalResult signalResult, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		signalResult.setSignalName(JDynUtils.getInstance().getString(jd, fieldNum, SIGNALNAME_INDEX));
		signalResult.setSignalStatus(JDynUtils.getInstance().getString(jd, fieldNum, SIGNALSTATUS_INDEX));
	}

	public void fromJDyn(SignalResult signalResult, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		// valueNum narrows the read to one value inside fieldNum, and the name and status are its
		// subvalues 1 and 2.
		signalResult.setSignalName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SIGNALNAME_INDEX));
		signalResult.setSignalStatus(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SIGNALSTATUS_INDEX));
	}

	public void fromJDyn(List<SignalResult> signalResultList, JDynArray jd) throws InvalidNestLevelException {

		List<SignalResultConverter> signalResultConverterList = new ArrayList<SignalResultConverter>();
		// Fills temporary converters from the top level of jd, then appends the matching
		// SignalResults to signalResultList.
		JDynUtils.getInstance().getJDynObjectList(jd, signalResultConverterList, new SignalResultConverter());
		dataListFromConverterList(signalResultConverterList, signalResultList);
	}

	public void fromJDyn(List<SignalResult> signalResultList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		List<SignalResultConverter> signalResultConverterList = new ArrayList<SignalResultConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, signalResultConverterList, new SignalResultConverter());
		dataListFromConverterList(signalResultConverterList, signalResultList);
	}

	public void fromJDyn(List<SignalResult> signalResultList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		List<SignalResultConverter> signalResultConverterList = new ArrayList<SignalResultConverter>();
		// Reads the list from within field fieldNum, value valueNum; the utility receives both
		// outer positions.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, signalResultConverterList, new SignalResultConverter());
		dataListFromConverterList(signalResultConverterList, signalResultList);
	}

	public void fromJDyn(SignalResult[] signalResultArray, JDynArray jd) throws InvalidNestLevelException {

		// Sized straight from the JDynArray's attribute count, so signalResultArray must hold at
		// least that many entries.
		SignalResultConverter[] signalResultConverterArray = new SignalResultConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, signalResultConverterArray, new SignalResultConverter());
		dataArrayFromConverterArray(signalResultConverterArray, signalResultArray);	
	}

	public void fromJDyn(SignalResult[] signalResultArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// Sized by the number of values in fieldNum; the copy writes slots 0 to count minus 1.
		SignalResultConverter[] signalResultConverterArray = new SignalResultConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, signalResultConverterArray, new SignalResultConverter());
		dataArrayFromConverterArray(signalResultConverterArray, signalResultArray);	
	}

	public void fromJDyn(SignalResult[] signalResultArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		// The bound Math.min(1, subvalue count) caps the loop at one pass: with 4 subvalues it
		// runs once, with 0 it never runs. So at most slot 0 is written, with a result read from
		// subvalues 1 and 2 of that value.
		for(int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++){
			SignalResult signalResult = new SignalResult();
			fromJDyn(signalResult, jd, fieldNum, valueNum);
			signalResultArray[i - 1] = signalResult;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		// Writes this converter's fields as they are, without the getStringValue step that the
		// data-object writers apply.
		JDynUtils.getInstance().setValue(jd, SIGNALNAME_INDEX, signalName);
		JDynUtils.getInstance().setValue(jd, SIGNALSTATUS_INDEX, signalStatus);
		return jd;
	}

	public JDynArray toJDyn(SignalResult signalResult) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		// Each value is passed through getStringValue before being stored, unlike toJDyn(), which
		// writes the raw fields.
		JDynUtils.getInstance().setValue(jd, SIGNALNAME_INDEX, JDynUtils.getInstance().getStringValue(signalResult.getSignalName()));
		JDynUtils.getInstance().setValue(jd, SIGNALSTATUS_INDEX, JDynUtils.getInstance().getStringValue(signalResult.getSignalStatus()));
		return jd;
	}

	public void toJDyn(SignalResult signalResult, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// Places name and status as values 1 and 2 of field fieldNum in the caller's array, which
		// is changed in place.
		JDynUtils.getInstance().setValue(jd, fieldNum, SIGNALNAME_INDEX, JDynUtils.getInstance().getStringValue(signalResult.getSignalName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SIGNALSTATUS_INDEX, JDynUtils.getInstance().getStringValue(signalResult.getSignalStatus()));
	}

	public void toJDyn(SignalResult signalResult, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		// Innermost form: name and status become subvalues 1 and 2 of value valueNum in field
		// fieldNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SIGNALNAME_INDEX, JDynUtils.getInstance().getStringValue(signalResult.getSignalName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SIGNALSTATUS_INDEX, JDynUtils.getInstance().getStringValue(signalResult.getSignalStatus()));
	}

	public JDynArray toJDyn(List<SignalResult> signalResultList) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();

		List<SignalResultConverter> signalResultConverterList = new ArrayList<SignalResultConverter>();
		// Wraps each element in a converter first, because setJDynObjectList takes converters
		// rather than SignalResults.
		dataListToConverterList(signalResultList, signalResultConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, signalResultConverterList);
		return jd;
	}

	public void toJDyn(List<SignalResult> signalResultList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		List<SignalResultConverter> signalResultConverterList = new ArrayList<SignalResultConverter>();
		dataListToConverterList(signalResultList, signalResultConverterList);
		// Same wrapping, but the list is written into field fieldNum of the caller's array.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, signalResultConverterList);
	}

	public void toJDyn(List<SignalResult> signalResultList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// A non-empty list at this depth always throws InvalidNestLevelException through
		// illegalNestLevel. An empty list instead inserts "" at fieldNum, valueNum, subvalue 1 of
		// jd.
		if(signalResultList.size() > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	public JDynArray toJDyn(SignalResult[] signalResultArray) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();

		// Element i becomes field i + 1, holding its name and status at positions 1 and 2: two
		// elements fill fields 1 and 2.
		for(int i = 0 ; i < signalResultArray.length; i++){
			toJDyn(signalResultArray[i], jd, i + 1);
		}
		return jd;
	}

	public void toJDyn(SignalResult[] signalResultArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for(int i = 0 ; i < signalResultArray.length; i++){
			// Element i becomes value i + 1 of field fieldNum, and each value carries its name and
			// status as subvalues.
			toJDyn(signalResultArray[i], jd, fieldNum, i +1);
		}
	}

	public void toJDyn(SignalResult []signalResultArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Same rule as the list form at this depth: any element causes an exception, and an empty
		// array inserts "" at fieldNum, valueNum, 1.
		if(signalResultArray.length > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws, so a caller never continues past it.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {

		// A null array gives an empty converter; otherwise positions 1 and 2 of jd are parsed
		// through the JDynArray constructor.
		if (jd == null){
			return new SignalResultConverter();
		}

		return new SignalResultConverter(jd);
	}

}
