/*
 * Converts UpdateResult objects, which carry one status string, to and from three multi-valued
 * record forms: jVar, jVarClient and JDynArray. Each form has from/to overloads for a single
 * record, for a record nested under fieldNum or (fieldNum, valueNum), and for lists and arrays of
 * results. List and array conversions go through temporary UpdateResultConverter instances, with
 * dataToConverter and dataFromConverter copying status between a result and a converter. The three
 * get methods build a converter from one record, or a blank one when given null, and fresh
 * converters are handed to the utility helpers on every list and array read. The only state is the
 * status field, which init sets to an empty string before any constructor reads a record.
 */
package com.fendenor.services.authorization.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.authorization.data.UpdateResult;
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

public class UpdateResultConverter implements JVarObject,JVarClientObject,JDynObject {
	/**
	 * Status is the first attribute of the record.
	 */
	final int STATUS_INDEX = 1;
	/**
	 * Starts as an empty string through init, so a converter built without a record, or by
	 * get(null), reports "" and not null.
	 */
	private String status;
	public UpdateResultConverter(){
		init();
	}
	/**
	 * Each constructor calls this first, so status holds "" until the given record overwrites it.
	 */
	private void init() {
		this.status = "";
	}
	/**
	 * Builds a converter straight from one jVar record; get(jVar) calls this for non-null data.
	 */
	public UpdateResultConverter(jVar recordvar) throws InvalidNestLevelException {
		init();
		this.fromJVar(recordvar);
	}
	/**
	 * Same as the jVar constructor, reading from a jVarClient record; get(jVarClient) calls it for
	 * non-null data.
	 */
	public UpdateResultConverter(jVarClient recordvar) throws InvalidNestLevelException {
		init();
		this.fromJVarClient(recordvar);
	
	}

	/**
	 * Same pattern for a JDynArray record; get(JDynArray) uses it when data is not null.
	 */
	public UpdateResultConverter(JDynArray recordvar)
			throws InvalidNestLevelException {
		init();
		this.fromJDyn(recordvar);
	}

	public String getStatus() {
		return status;
	}
	
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Copies only the status into the given converter; the receiving instance's own status is
	 * neither read nor changed. A null result throws NullPointerException here.
	 */
	public void dataToConverter(UpdateResult result, UpdateResultConverter converter) throws InvalidNestLevelException {
		converter.setStatus(result.getStatus());
	}

	/**
	 * Reverse copy, converter to result; like dataToConverter it ignores this instance's state.
	 */
	public void dataFromConverter(UpdateResultConverter converter, UpdateResult result) throws InvalidNestLevelException {
		result.setStatus(converter.getStatus());
	}

	
	/**
	 * Appends one new converter per result in list order without clearing converters, so any
	 * existing entries stay in front. An empty list adds nothing.
	 */
	public void dataListToConverterList(List<UpdateResult> results, List<UpdateResultConverter> converters) throws InvalidNestLevelException {
		for (int i = 0;i < results.size(); i++) {
			UpdateResultConverter converter = new UpdateResultConverter();
			this.dataToConverter(results.get(i), converter);
			converters.add(converter);
		}
	}

	
	/**
	 * Appends a new UpdateResult per converter, so callers that pass a non-empty list get the new
	 * results after the old ones.
	 */
	public void dataListFromConverterList(List<UpdateResultConverter> converters, List<UpdateResult> results) throws InvalidNestLevelException {
		for (int i = 0;i < converters.size(); i++) {
			UpdateResult	result = new UpdateResult();
			this.dataFromConverter(converters.get(i), result);
			results.add(result);
		}
	}

	
	/**
	 * Stores into converters[i] for each index of results, so converters must be at least as long
	 * as results or the store throws ArrayIndexOutOfBoundsException.
	 */
	public void dataArrayToConverterArray(UpdateResult[] results, UpdateResultConverter[] converters) throws InvalidNestLevelException {
		for (int i = 0;i < results.length; i++) {
			UpdateResultConverter converter = new UpdateResultConverter();
			this.dataToConverter(results[i], converter);
			converters[i] = converter;
		}
	}

	
	/**
	 * results must have at least converters.length slots; extra slots beyond that are left as they
	 * were.
	 */
	public void dataArrayFromConverterArray(UpdateResultConverter[] converters, UpdateResult[] results) throws InvalidNestLevelException {
		for (int i = 0;i < converters.length; i++) {
			UpdateResult	result = new UpdateResult();
			this.dataFromConverter(converters[i], result);
			results[i] = result;
		}
	}

	
	/**
	 * Reads the value at position STATUS_INDEX of the record into this converter's own status,
	 * creating a new JVarUtils for each call.
	 */
	public void fromJVar(jVar recordvar) throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();
		
		this.setStatus(jutils.getString(recordvar,STATUS_INDEX));
	}

	
	/**
	 * Same read as above but stores into the given result; this converter's status is untouched.
	 */
	public void fromJVar(UpdateResult result,jVar recordvar) throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();
		
		result.setStatus(jutils.getString(recordvar,STATUS_INDEX));
	}

	
	/**
	 * Reads the status one level down, at (fieldNum, STATUS_INDEX), for a result nested under
	 * attribute fieldNum.
	 */
	public void fromJVar(UpdateResult result,jVar recordvar,int fieldNum) throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();
		
		result.setStatus(jutils.getString(recordvar,fieldNum,STATUS_INDEX));
	}

	/**
	 * Reads the status at (fieldNum, valueNum, STATUS_INDEX), the deepest addressing the jVar
	 * readers offer.
	 */
	public void fromJVar(UpdateResult result	,jVar recordvar,int fieldNum,int valueNum)  throws InvalidNestLevelException{
		JVarUtils jutils = new JVarUtils();
		
		result.setStatus(jutils.getString(recordvar,fieldNum,valueNum,STATUS_INDEX));
	}

	
	/**
	 * A fresh converter is passed to the utility alongside the empty list; its get(jVar) returns a
	 * blank converter for null data and a filled one otherwise. The filled converters are then
	 * copied into result, appended after any existing entries.
	 */
	public void fromJVar(List<UpdateResult> result,jVar recordvar) throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();
		List<UpdateResultConverter> converterList = new ArrayList<UpdateResultConverter>(); // convert internally
		jutils.getJVarObjectList(recordvar,converterList,new UpdateResultConverter());
		this.dataListFromConverterList(converterList, result);
	}

	
	/**
	 * Same as the list reader above, but the elements are read from under attribute fieldNum.
	 */
	public void fromJVar(List<UpdateResult> result,jVar recordvar,int fieldNum) throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();
		List<UpdateResultConverter> converterList = new ArrayList<UpdateResultConverter>(); // convert internally
		jutils.getJVarObjectList(recordvar,fieldNum,converterList,new UpdateResultConverter());
		this.dataListFromConverterList(converterList, result);
	}

	
	/**
	 * The temporary array has one slot per attribute, so result must hold at least that many; for
	 * example a record with three attributes needs result.length >= 3.
	 */
	public void fromJVar(UpdateResult[] result,jVar recordvar) throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();
		UpdateResultConverter[] converterArray = new UpdateResultConverter[jutils.getNumberOfAttributes(recordvar)];
		jutils.getJVarObjectArray(recordvar,converterArray,new UpdateResultConverter());
		this.dataArrayFromConverterArray(converterArray, result);
	}

	
	/**
	 * Sized from the number of values under attribute fieldNum. The result array needs at least that
	 * many slots.
	 */
	public void fromJVar(UpdateResult[] result,jVar recordvar,int fieldNum) throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();
		UpdateResultConverter[] converterArray = new UpdateResultConverter[jutils.getNumberOfValues(recordvar,fieldNum)];
		jutils.getJVarObjectArray(recordvar,fieldNum,converterArray,new UpdateResultConverter());
		this.dataArrayFromConverterArray(converterArray, result);
	}
	
	/**
	 * Builds a new record holding this converter's status at STATUS_INDEX and nothing else.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();
		jVar recordJVar = jVarFactory.get();
		jutils.setValue(recordJVar,STATUS_INDEX,this.status);
		return recordJVar;
	}

	/**
	 * Writes the given result's status, not this converter's, into a new record.
	 */
	public jVar toJVar(UpdateResult result) throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();
		jVar recordJVar = jVarFactory.get();
		jutils.setValue(recordJVar,STATUS_INDEX,result.getStatus());
		return recordJVar;
	}

	/**
	 * Element i is written at one-based position i+1 as a whole converter object; an empty list
	 * returns the empty record from jVarFactory.get().
	 */
	public jVar toJVar(List<UpdateResult> results) throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();
		jVar recordJVar = jVarFactory.get();
		for (int i = 0;i < results.size(); i++) {
			UpdateResultConverter converter = new UpdateResultConverter();
			this.dataToConverter(results.get(i), converter);
			jutils.setValue(recordJVar,i+1, converter);
		}
		return recordJVar;
	}

	/**
	 * Array form of the list writer: results[0] lands at position 1, results[1] at position 2, and
	 * so on.
	 */
	public jVar toJVar(UpdateResult[] results) throws InvalidNestLevelException {
		JVarUtils jutils = new JVarUtils();
		jVar recordJVar = jVarFactory.get();
		for (int i = 0;i < results.length; i++) {
			UpdateResultConverter converter = new UpdateResultConverter();
			this.dataToConverter(results[i], converter);
			jutils.setValue(recordJVar,i+1, converter);
		}
		return recordJVar;
	}
	/**
	 * Null data yields a blank converter with status "" instead of an exception, so a missing
	 * element converts to an empty status.
	 */
	@Override
	public JVarObject get(jVar data) throws InvalidNestLevelException {
	if(data == null) {
		return new UpdateResultConverter();
	} else {
		return new UpdateResultConverter(data);
	}
}

	
	/**
	 * The jVarClient readers use the shared JVarClientUtils instance rather than creating a
	 * utility object per call.
	 */
	public void fromJVarClient(jVarClient recordvar) throws InvalidNestLevelException {				
		this.setStatus(JVarClientUtils.getInstance().getString(recordvar,STATUS_INDEX));
	}

	
	/**
	 * Stores into the given result and leaves this converter's status alone.
	 */
	public void fromJVarClient(UpdateResult result, jVarClient recordvar) throws InvalidNestLevelException {		
		result.setStatus(JVarClientUtils.getInstance().getString(recordvar,STATUS_INDEX));
	}

	
	public void fromJVarClient(UpdateResult result, jVarClient recordvar,int fieldNum) throws InvalidNestLevelException {		
		result.setStatus(JVarClientUtils.getInstance().getString(recordvar,fieldNum,STATUS_INDEX));
	}

	
	public void fromJVarClient(UpdateResult result, jVarClient recordvar,int fieldNum,int valueNum) throws InvalidNestLevelException {		
		result.setStatus(JVarClientUtils.getInstance().getString(recordvar,fieldNum,valueNum,STATUS_INDEX));
	}

	
	/**
	 * Mirrors the jVar list reader: temporary converters are filled through the utility, then
	 * copied and appended to result.
	 */
	public void fromJVarClient(List<UpdateResult> result,jVarClient recordvar) throws InvalidNestLevelException {		
		
		List<UpdateResultConverter> converterList = new ArrayList<UpdateResultConverter>();// convert internally
		JVarClientUtils.getInstance().getJVarObjectList(recordvar,converterList,new UpdateResultConverter());
		this.dataListFromConverterList(converterList,result);
	}

	
	public void fromJVarClient(List<UpdateResult> result,jVarClient recordvar,int fieldNum) throws InvalidNestLevelException {
		List<UpdateResultConverter> converterList = new ArrayList<UpdateResultConverter>();// convert internally
		JVarClientUtils.getInstance().getJVarObjectList(recordvar,fieldNum,converterList,new UpdateResultConverter());
		this.dataListFromConverterList(converterList,result);
		}

	
	public void fromJVarClient(UpdateResult[] result, jVarClient recordvar) throws InvalidNestLevelException {				
		// result must be at least as long as the attribute count used to size this temporary
		// array.
		UpdateResultConverter[] converterArray = new UpdateResultConverter[JVarClientUtils.getInstance().getNumberOfAttributes(recordvar)]; // need to get number of attributes
		JVarClientUtils.getInstance().getJVarObjectArray(recordvar,converterArray,new UpdateResultConverter());
		this.dataArrayFromConverterArray(converterArray,result);
	}

	
	/**
	 * result must hold one slot per value under attribute fieldNum.
	 */
	public void fromJVarClient(UpdateResult[] result, jVarClient recordvar,int fieldNum) throws InvalidNestLevelException {		
		UpdateResultConverter[] converterArray = new UpdateResultConverter[JVarClientUtils.getInstance().getNumberOfValues(recordvar,fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(recordvar,fieldNum,converterArray,new UpdateResultConverter());
		this.dataArrayFromConverterArray(converterArray,result);
	}
	
	/**
	 * New record with only this converter's status at STATUS_INDEX.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException{
		jVarClient recordJVarClient = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(recordJVarClient,STATUS_INDEX,this.status);
		return recordJVarClient;
	}

	public jVarClient toJVarClient(UpdateResult result) throws InvalidNestLevelException{
		jVarClient recordJVarClient = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(recordJVarClient,STATUS_INDEX,result.getStatus());
		return recordJVarClient;
	}


	/**
	 * Each element becomes a converter written at position i+1, so the first list entry is at
	 * position 1.
	 */
	public jVarClient toJVarClient(List<UpdateResult> result) throws InvalidNestLevelException{
		jVarClient recordJVarClient = jVarClientFactory.get();
		for (int i = 0;i < result.size(); i++) {
			UpdateResultConverter converter = new UpdateResultConverter();
			this.dataToConverter(result.get(i), converter);
			JVarClientUtils.getInstance().setValue(recordJVarClient,i+1, converter);
		}
		return recordJVarClient;
		
	}


	public jVarClient toJVarClient(UpdateResult result[]) throws InvalidNestLevelException{
		jVarClient recordJVarClient = jVarClientFactory.get();
		for (int i = 0;i < result.length; i++) {
			UpdateResultConverter converter = new UpdateResultConverter();
			this.dataToConverter(result[i], converter);
			JVarClientUtils.getInstance().setValue(recordJVarClient,i+1, converter);
		}
		return recordJVarClient;
	
	}
	
	/**
	 * Null jVarClient data gives a blank converter, matching the other two get methods.
	 */
	@Override
	public JVarClientObject get(jVarClient data) throws InvalidNestLevelException {
		if(data == null) {
			return new UpdateResultConverter();
		} else {
			return new UpdateResultConverter(data);	
		}
	}

	
	/**
	 * The JDynArray readers read through the shared JDynUtils instance, with the same positions as
	 * the jVar readers.
	 */
	public void fromJDyn(JDynArray recordvar) throws InvalidNestLevelException {				
		this.setStatus(JDynUtils.getInstance().getString(recordvar,STATUS_INDEX));
	}

	
	public void fromJDyn(UpdateResult result, JDynArray recordvar) throws InvalidNestLevelException {		
		result.setStatus(JDynUtils.getInstance().getString(recordvar,STATUS_INDEX));
	}

	
	public void fromJDyn(UpdateResult result, JDynArray recordvar,int fieldNum) throws InvalidNestLevelException {		
		result.setStatus(JDynUtils.getInstance().getString(recordvar,fieldNum,STATUS_INDEX));
	}

	public void fromJDyn(UpdateResult result	,JDynArray recordvar,int fieldNum,int valueNum)	throws InvalidNestLevelException {
		result.setStatus(JDynUtils.getInstance().getString(recordvar,fieldNum,valueNum,STATUS_INDEX));
	}

	
	public void fromJDyn(List<UpdateResult> result,JDynArray recordvar) throws InvalidNestLevelException {		
		
		List<UpdateResultConverter> converterList = new ArrayList<UpdateResultConverter>();// convert internally
		JDynUtils.getInstance().getJDynObjectList(recordvar,converterList,new UpdateResultConverter());
		this.dataListFromConverterList(converterList,result);
	}

	
	public void fromJDyn(List<UpdateResult> result,JDynArray recordvar,int fieldNum) throws InvalidNestLevelException {
		List<UpdateResultConverter> converterList = new ArrayList<UpdateResultConverter>();// convert internally
		JDynUtils.getInstance().getJDynObjectList(recordvar,fieldNum,converterList,new UpdateResultConverter());
		this.dataListFromConverterList(converterList,result);
	}
	
	/**
	 * Unlike the jVar and jVarClient forms, JDynArray has a list reader addressed at (fieldNum,
	 * valueNum).
	 */
	public void fromJDyn(List<UpdateResult> result,JDynArray recordvar,int fieldNum,int valueNum) throws InvalidNestLevelException {
		List<UpdateResultConverter> converterList = new ArrayList<UpdateResultConverter>();// convert internally
		JDynUtils.getInstance().getJDynObjectList(recordvar,fieldNum,valueNum,converterList,new UpdateResultConverter());
		this.dataListFromConverterList(converterList,result);
	}


	
	/**
	 * Sized from recordvar.getNumberOfAttributes() directly rather than through the utility;
	 * result needs at least that many slots.
	 */
	public void fromJDyn(UpdateResult[] result,JDynArray recordvar) throws InvalidNestLevelException {				
		UpdateResultConverter[] converterArray = new UpdateResultConverter[recordvar.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(recordvar, converterArray, new UpdateResultConverter());
		this.dataArrayFromConverterArray(converterArray,result);
	}

	
	/**
	 * result must hold one slot per value under attribute fieldNum.
	 */
	public void fromJDyn(UpdateResult[] result,JDynArray recordvar,int fieldNum) throws InvalidNestLevelException {		
		UpdateResultConverter[] converterArray = new UpdateResultConverter[recordvar.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(recordvar, fieldNum, converterArray, new UpdateResultConverter());
		this.dataArrayFromConverterArray(converterArray,result);
	}
		
	/**
	 * Reads one UpdateResult per sub-value counted at (fieldNum, valueNum) and stores them from
	 * result[0] on. The caller must size result to at least that count, or the store throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void fromJDyn(UpdateResult[] result,JDynArray recordvar,int fieldNum,int valueNum) throws InvalidNestLevelException {
		// The bound is re-evaluated on each pass, and one-based sub-value i is stored at
		// result[i-1]; for three sub-values the results fill indexes 0, 1 and 2. Each sub-value is
		// itself taken as the status, with no STATUS_INDEX level beneath it.
		for(int i=1;i<=recordvar.getNumberOfSubValues(fieldNum,valueNum);i++){
			UpdateResult tempresult = new UpdateResult();
			tempresult.setStatus(JDynUtils.getInstance().getString(recordvar,fieldNum,valueNum,i));
			result[i-1] = tempresult;
		}
	}

	
	/**
	 * Stores this.status unchanged, while the overloads that take a result pass the status through
	 * getStringValue first.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException{
		JDynArray jvJDynArray = new JDynArray();
		JDynUtils.getInstance().setValue(jvJDynArray,STATUS_INDEX,this.status);
		return jvJDynArray;
	}

	
	/**
	 * Writes the given result's status, converted by getStringValue, at STATUS_INDEX of a new
	 * array.
	 */
	public JDynArray toJDyn(UpdateResult result) throws InvalidNestLevelException{
		JDynArray jvJDynArray = new JDynArray();
		JDynUtils.getInstance().setValue(jvJDynArray,STATUS_INDEX,JDynUtils.getInstance().getStringValue(result.getStatus()));
		return jvJDynArray;
	}

	
	/**
	 * Writes status at (fieldNum, 1), so each call fills one nested slot without replacing the rest
	 * of the array.
	 */
	public void toJDyn(UpdateResult result,JDynArray jvJDynArray,int fieldNum) throws InvalidNestLevelException{		
		JDynUtils.getInstance().setValue(jvJDynArray,fieldNum,STATUS_INDEX, JDynUtils.getInstance().getStringValue(result.getStatus()));
	}


	/**
	 * Writes at (fieldNum, valueNum, STATUS_INDEX); the array writer under fieldNum calls this
	 * with valueNum = i+1 for element i.
	 */
	public void toJDyn(UpdateResult result,JDynArray jvJDynArray,int fieldNum,int valueNum) throws InvalidNestLevelException{		
		JDynUtils.getInstance().setValue(jvJDynArray,fieldNum,valueNum,STATUS_INDEX,JDynUtils.getInstance().getStringValue(result.getStatus()));
	}

	
	/**
	 * Results are first wrapped as converters, then handed to setJDynObjectList to be laid out in
	 * a new array.
	 */
	public JDynArray toJDyn(List<UpdateResult> result) throws InvalidNestLevelException{
		JDynArray jvJDynArray = new JDynArray();
		List<UpdateResultConverter> converterList = new ArrayList<UpdateResultConverter>();// convert internally
		this.dataListToConverterList(result,converterList);
		JDynUtils.getInstance().setJDynObjectList(jvJDynArray,converterList);
		return jvJDynArray;
	}

	
	/**
	 * Same wrapping as the list writer above, but the converters are written under attribute
	 * fieldNum of the caller's array.
	 */
	public void toJDyn(List<UpdateResult> result,JDynArray jvJDynArray,int fieldNum) throws InvalidNestLevelException {
		List<UpdateResultConverter> converterList = new ArrayList<UpdateResultConverter>();// convert internally
		this.dataListToConverterList(result,converterList);
		JDynUtils.getInstance().setJDynObjectList(jvJDynArray,fieldNum,converterList);
	}

	
	/**
	 * Nesting a list one level below a sub-value is not supported. A non-empty list always throws
	 * InvalidNestLevelException, and an empty list only inserts an empty string at position
	 * (fieldNum, valueNum, 1).
	 */
	public void toJDyn(List<UpdateResult> result, JDynArray jvJDynArray,int fieldNum,int valueNum) throws InvalidNestLevelException {
		if (result.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jvJDynArray.insert("",fieldNum,valueNum,1);
		}
	}
	
	/**
	 * Element i goes through the fieldNum writer with fieldNum = i+1, so its status lands at (i+1,
	 * 1); two results fill (1,1) and (2,1). An empty array returns an empty JDynArray.
	 */
	public JDynArray toJDyn(UpdateResult[] result) throws InvalidNestLevelException{
		JDynArray jvJDynArray = new JDynArray();
		for (int i = 0;i < result.length; i++) {
			this.toJDyn(result[i],jvJDynArray,i+1);
		}
		return jvJDynArray;
	}

	
	/**
	 * Elements are laid out as successive values under one attribute. Element i goes to (fieldNum,
	 * i+1, 1).
	 */
	public void toJDyn(UpdateResult[] result, JDynArray jvJDynArray,int fieldNum) throws InvalidNestLevelException {
		for (int i = 0;i < result.length; i++) {
			this.toJDyn(result[i],jvJDynArray,fieldNum,i+1);
		}		
	}

	/**
	 * Same rule as the list form: any element throws InvalidNestLevelException, and an empty array
	 * writes an empty string at (fieldNum, valueNum, 1).
	 */
	public void toJDyn(UpdateResult[] result, JDynArray jvJDynArray,int fieldNum,int valueNum) throws InvalidNestLevelException {
		if (result.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else { 
			jvJDynArray.insert("",fieldNum,valueNum,1);
		}
	}

	/**
	 * Always throws, so in the nested list and array writers only the empty-input branch returns
	 * normally.
	 */
	public void illegalNestLevel(String message) throws InvalidNestLevelException {
			throw new InvalidNestLevelException(message);
			}
	
	/**
	 * Null data gives a blank converter with status "", as in the jVar and jVarClient forms.
	 */
	@Override
	public JDynObject get(JDynArray data) throws InvalidNestLevelException {
		if(data == null) {
			return new UpdateResultConverter();
		} else {
			return new UpdateResultConverter(data);	
		}
	}
}
