/*
 * Converts PayloadRequests, a process-variable string plus a list of payload strings, to and from
 * three multivalue record forms: jVar, jVarClient and JDynArray. Inside one record the process
 * variable is at position 1 and the payload list at position 2. Lists and arrays of requests put
 * one request per position, starting at 1. A converter holds its own copy of both fields and
 * serves as the go-between for the utility list and array readers and writers, while the
 * data*Converter methods copy fields between PayloadRequests and converters. Overloads that fill a
 * PayloadRequests reuse this instance's requestPayLoad as a scratch buffer, so they overwrite its
 * contents.
 */
package com.fendenor.services.processengine.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.processengine.data.PayloadRequests;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PayloadRequestsConverter implements JVarObject,JVarClientObject,JDynObject {

	/**
	 * Position of the process variable inside one record; reads and writes in every format use
	 * this value, so changing it changes the record layout on both sides.
	 */
	final int PROCESSVARIABLE_INDEX=1;
	/**
	 * Position of the payload list; the list is written as a whole at this position, which is why
	 * it cannot fit below a single sub-value.
	 */
	final int REQUESTPAYLOAD_INDEX=2;
	private String processVariable;
	/**
	 * Never null once a constructor has run, because init runs before any fromX call reads or
	 * fills it.
	 */
	private List<String> requestPayLoad;
	
	public PayloadRequestsConverter() {
		super();
		init();
	}
	
	/**
	 * Resets both fields to empty values; an empty converter from get(null) carries these values,
	 * so it writes an empty string and an empty list.
	 */
	private void init(){
		processVariable = "";
		requestPayLoad = new ArrayList<String>();
	}
	/**
	 * Runs init first so fromJVar has a live list to fill, then reads the record into this
	 * instance.
	 */
	public PayloadRequestsConverter(jVar jv) throws
			InvalidNestLevelException {
		super();
		init();
		fromJVar(jv);
	}
	public PayloadRequestsConverter(jVarClient jv) throws
			InvalidNestLevelException {
		super();
		init();
		fromJVarClient(jv);
	}
	public PayloadRequestsConverter(JDynArray jd) throws
			InvalidNestLevelException {
		super();
		init();
		fromJDyn(jd);
	}
	public String getProcessVariable() {
		return processVariable;
	}
	/**
	 * toArray returns a new array, so callers cannot change the held list through the result.
	 */
	public String[] getRequestPayLoad() {
		return requestPayLoad.toArray(new String[0]);
	}

	public void setProcessVariable(String newProcessVariable) {
		this.processVariable = newProcessVariable;
	}

	/**
	 * Clears before adding, so the list ends up equal to the given array with nothing left from
	 * before; a null array makes Collections.addAll throw after the list has already been cleared.
	 */
	public void setRequestPayLoad(String[] newRequestPayLoad) {
		this.requestPayLoad.clear();
		Collections.addAll(this.requestPayLoad, newRequestPayLoad);
	}
	
	/**
	 * Copies field by field between the two given objects and never reads or changes this
	 * instance.
	 */
	public void dataToConverter(PayloadRequests src, PayloadRequestsConverter target) throws 
			InvalidNestLevelException {
			target.setProcessVariable(src.getProcessVariable());
			target.setRequestPayLoad(src.getRequestPayLoad());
	}
	
	public void dataFromConverter(PayloadRequestsConverter src, PayloadRequests target) throws 
			InvalidNestLevelException {
			target.setProcessVariable(src.getProcessVariable());
			target.setRequestPayLoad(src.getRequestPayLoad());
	}
	
	/**
	 * Appends to target without clearing it, one new converter per source item in source order.
	 */
	public void dataListToConverterList(List<PayloadRequests> src, List<PayloadRequestsConverter> target) throws 
			InvalidNestLevelException {
			for(int i = 0; i < src.size(); ++i) { 
				PayloadRequestsConverter trg = new PayloadRequestsConverter();
				dataToConverter(src.get(i), trg);
				target.add(trg);
			}
	}
	
	public void dataListFromConverterList(List<PayloadRequestsConverter> src, List<PayloadRequests> target) throws 
			InvalidNestLevelException {
			for(int i = 0; i < src.size(); ++i) { 
				PayloadRequests trg = new PayloadRequests();
				dataFromConverter(src.get(i), trg);
				target.add(trg);
			}
	}
	
	/**
	 * Writes target[i] for each source index, so target must be at least as long as src or the
	 * copy stops with an ArrayIndexOutOfBoundsException.
	 */
	public void dataArrayToConverterArray(PayloadRequests[] src, PayloadRequestsConverter[] target) throws 
			InvalidNestLevelException {
			for(int i = 0; i < src.length; ++i) { 
				PayloadRequestsConverter trg = new PayloadRequestsConverter();
				dataToConverter(src[i], trg);
				target[i] = trg;
			}
	}
	
	public void dataArrayFromConverterArray(PayloadRequestsConverter[] src, PayloadRequests[] target) throws 
			InvalidNestLevelException {
			for(int i = 0; i < src.length; ++i) { 
				PayloadRequests trg = new PayloadRequests();
				dataFromConverter(src[i], trg);
				target[i] = trg;
			}
	}
	
	/**
	 * Fills requestPayLoad from position 2, then passes a copy of it back through
	 * setRequestPayLoad, which clears the list and re-adds the copied strings.
	 */
	public void fromJVar(jVar jv) throws
		InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		setProcessVariable(conv.getString(jv, PROCESSVARIABLE_INDEX));
		conv.getStringList(jv, REQUESTPAYLOAD_INDEX, requestPayLoad);
		setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	public void fromJVar(PayloadRequests obj, jVar jv) throws
		InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		obj.setProcessVariable(conv.getString(jv, PROCESSVARIABLE_INDEX));
		// Clearing first drops strings left in the shared list by an earlier call, so the result
		// holds only what position 2 of this record supplies.
		requestPayLoad.clear();
		conv.getStringList(jv, REQUESTPAYLOAD_INDEX, requestPayLoad);
		obj.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	/**
	 * The same as the two-argument form, but both positions are read under attribute fieldNum
	 * instead of at the top level.
	 */
	public void fromJVar(PayloadRequests obj, jVar jv, int fieldNum) throws
		InvalidNestLevelException{
		JVarUtils conv = new JVarUtils();
		obj.setProcessVariable(conv.getString(jv, fieldNum, PROCESSVARIABLE_INDEX));
		requestPayLoad.clear();
		conv.getStringList(jv, fieldNum, REQUESTPAYLOAD_INDEX, requestPayLoad);
		obj.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	/**
	 * The process variable is stored on obj before the exception is thrown, so the caller sees obj
	 * partly filled whenever this overload is used.
	 */
	public void fromJVar(PayloadRequests obj, jVar jv, int fieldNum, int valueNum) throws
		InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		obj.setProcessVariable(conv.getString(jv, fieldNum, valueNum, PROCESSVARIABLE_INDEX));
		illegalNestLevel("requestPayLoad of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Each request in the record becomes a converter in trg, then each converter is copied into a
	 * new PayloadRequests appended to obj; the empty converter passed in has a get method that
	 * builds a converter from a jVar, or an empty one on null.
	 */
	public void fromJVar(List<PayloadRequests> obj, jVar jv) throws
		InvalidNestLevelException {
		JVarUtils conv = new JVarUtils(); 
		List<PayloadRequestsConverter> trg = new ArrayList<PayloadRequestsConverter>();
		conv.getJVarObjectList(jv, trg, new PayloadRequestsConverter());
		dataListFromConverterList(trg, obj);
	}

	public void fromJVar(List<PayloadRequests> obj, jVar jv, int fieldNum) throws
		InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		List<PayloadRequestsConverter> trg = new ArrayList<PayloadRequestsConverter>();
		conv.getJVarObjectList(jv, fieldNum, trg, new PayloadRequestsConverter());
		dataListFromConverterList(trg, obj);
	}

	public void fromJVar(PayloadRequests[] obj, jVar jv) throws
		InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		// The temporary array is sized by the number of attributes, so obj must have at least that
		// many slots; for example, three attributes give obj[0] to obj[2].
		PayloadRequestsConverter[] trg = new PayloadRequestsConverter[conv.getNumberOfAttributes(jv)];
		conv.getJVarObjectArray(jv, trg, new PayloadRequestsConverter());
		dataArrayFromConverterArray(trg, obj);
	}

	public void fromJVar(PayloadRequests[] obj, jVar jv, int fieldNum) throws
		InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		// Sized by the number of values under fieldNum rather than by attributes, because here
		// each request lives at one value of that field.
		PayloadRequestsConverter[] trg = new PayloadRequestsConverter[conv.getNumberOfValues(jv, fieldNum)];
		conv.getJVarObjectArray(jv, fieldNum, trg, new PayloadRequestsConverter());
		dataArrayFromConverterArray(trg, obj);
	}

	public jVar toJVar() throws
		InvalidNestLevelException{
		JVarUtils conv = new JVarUtils();
		// A new jVar from the factory, so the record holds only the two positions set below.
		jVar jv = jVarFactory.get();
		conv.setValue(jv, PROCESSVARIABLE_INDEX, processVariable);
		conv.setValue(jv, REQUESTPAYLOAD_INDEX, requestPayLoad);
		return jv;
	}

	public jVar toJVar(PayloadRequests obj) throws
		InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		jVar jv = jVarFactory.get();
		conv.setValue(jv, PROCESSVARIABLE_INDEX, obj.getProcessVariable());
		// Arrays.asList wraps the copy that getRequestPayLoad returns, so obj's own list is not
		// handed to the writer.
		conv.setValue(jv, REQUESTPAYLOAD_INDEX, Arrays.asList(obj.getRequestPayLoad()));
		return jv;
	}

	public jVar toJVar(List<PayloadRequests> obj) throws
		InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Request i goes to position i + 1; two requests fill positions 1 and 2, and an empty list
		// returns the new, empty jVar.
		for(int i = 0; i < obj.size(); ++i) { 
			PayloadRequestsConverter trg = new PayloadRequestsConverter();
			dataToConverter(obj.get(i), trg);
			conv.setValue(jv, i + 1, trg);
		}
		return jv;
	}

	public jVar toJVar(PayloadRequests[] obj) throws
		InvalidNestLevelException {
		JVarUtils conv = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i=0; i < obj.length; i++){
			PayloadRequestsConverter trg = new PayloadRequestsConverter();
			dataToConverter(obj[i], trg);
			conv.setValue(jv, i + 1, trg);
		}
		return jv;
	}
	
	/**
	 * On null this returns a converter with an empty string and an empty list instead of failing.
	 */
	public JVarObject get(jVar jv) throws
		InvalidNestLevelException {
		if(jv == null){
			return new PayloadRequestsConverter();
		}
		else{
			return new PayloadRequestsConverter(jv);
		}
	}

	public void fromJVarClient(jVarClient jv) throws
		InvalidNestLevelException {
		// Reads the client-side record with the same positions as the jVar form, through the
		// shared JVarClientUtils instance.
		setProcessVariable(JVarClientUtils.getInstance().getString(jv, PROCESSVARIABLE_INDEX));
		JVarClientUtils.getInstance().getStringList(jv, REQUESTPAYLOAD_INDEX, requestPayLoad);
		setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}
	
	public void fromJVarClient(PayloadRequests obj, jVarClient jv) throws
		InvalidNestLevelException {
		obj.setProcessVariable(JVarClientUtils.getInstance().getString(jv, PROCESSVARIABLE_INDEX));
		// Same scratch-buffer reuse as the jVar form: clear first, or an earlier call's strings
		// would end up in obj.
		requestPayLoad.clear();
		JVarClientUtils.getInstance().getStringList(jv, REQUESTPAYLOAD_INDEX, requestPayLoad);
		obj.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	public void fromJVarClient(PayloadRequests obj, jVarClient jv, int fieldNum) throws
		InvalidNestLevelException{
		obj.setProcessVariable(JVarClientUtils.getInstance().getString(jv, fieldNum, PROCESSVARIABLE_INDEX));
		requestPayLoad.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, REQUESTPAYLOAD_INDEX, requestPayLoad);
		obj.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	/**
	 * As in the jVar form, obj receives the process variable and then the exception is always
	 * thrown, because the payload list cannot be held at sub-value level.
	 */
	public void fromJVarClient(PayloadRequests obj, jVarClient jv, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		obj.setProcessVariable(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, PROCESSVARIABLE_INDEX));
		illegalNestLevel("requestPayLoad of type List<String> can not be converted from single sub-value");
	}

	public void fromJVarClient(List<PayloadRequests> obj, jVarClient jv) throws
		InvalidNestLevelException {
		List<PayloadRequestsConverter> trg = new ArrayList<PayloadRequestsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, trg, new PayloadRequestsConverter());
		dataListFromConverterList(trg, obj);
	}

	public void fromJVarClient(List<PayloadRequests> obj, jVarClient jv, int fieldNum) throws
		InvalidNestLevelException {
		List<PayloadRequestsConverter> trg = new ArrayList<PayloadRequestsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, trg, new PayloadRequestsConverter());
		dataListFromConverterList(trg, obj);
	}

	public void fromJVarClient(PayloadRequests[] obj, jVarClient jv) throws
		InvalidNestLevelException {
		// obj must hold at least as many slots as the record has attributes, since each converter
		// is copied into obj at the same index.
		PayloadRequestsConverter[] trg = new PayloadRequestsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, trg, new PayloadRequestsConverter());
		dataArrayFromConverterArray(trg, obj);
	}

	public void fromJVarClient(PayloadRequests[] obj, jVarClient jv, int fieldNum) throws
		InvalidNestLevelException {
		PayloadRequestsConverter[] trg = new PayloadRequestsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, trg, new PayloadRequestsConverter());
		dataArrayFromConverterArray(trg, obj);
	}

	public jVarClient toJVarClient() throws
		InvalidNestLevelException{
		// Built from jVarClientFactory, so the result is a client-side value even though the
		// layout matches toJVar.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, PROCESSVARIABLE_INDEX, processVariable);
		JVarClientUtils.getInstance().setValue(jv, REQUESTPAYLOAD_INDEX, requestPayLoad);
		return jv;
	}

	public jVarClient toJVarClient(PayloadRequests obj) throws
		InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, PROCESSVARIABLE_INDEX, obj.getProcessVariable());
		JVarClientUtils.getInstance().setValue(jv, REQUESTPAYLOAD_INDEX, Arrays.asList(obj.getRequestPayLoad()));
		return jv;
	}

	public jVarClient toJVarClient(List<PayloadRequests> obj) throws
		InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Positions are one-based like the record: list index 0 is written at position 1.
		for(int i = 0; i < obj.size(); ++i) { 
			PayloadRequestsConverter trg = new PayloadRequestsConverter();
			dataToConverter(obj.get(i), trg);
			JVarClientUtils.getInstance().setValue(jv, i + 1, trg);
		}
		return jv;
	}

	public jVarClient toJVarClient(PayloadRequests[] obj) throws
		InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i < obj.length; i++){
			PayloadRequestsConverter trg = new PayloadRequestsConverter();
			dataToConverter(obj[i], trg);
			JVarClientUtils.getInstance().setValue(jv, i + 1, trg);
		}
		return jv;
	}
	
	public JVarClientObject get(jVarClient jv) throws
		InvalidNestLevelException {
		if(jv == null){
			return new PayloadRequestsConverter();
		}
		else{
			return new PayloadRequestsConverter(jv);
		}
	}
	/**
	 * The JDynArray form uses the same two positions, through the shared JDynUtils instance.
	 */
	public void fromJDyn(JDynArray jd) throws
		InvalidNestLevelException {
		setProcessVariable(JDynUtils.getInstance().getString(jd, PROCESSVARIABLE_INDEX));
		JDynUtils.getInstance().getStringList(jd, REQUESTPAYLOAD_INDEX, requestPayLoad);
		setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}
	
	public void fromJDyn(PayloadRequests obj, JDynArray jd) throws
		InvalidNestLevelException {
		obj.setProcessVariable(JDynUtils.getInstance().getString(jd, PROCESSVARIABLE_INDEX));
		requestPayLoad.clear();
		JDynUtils.getInstance().getStringList(jd, REQUESTPAYLOAD_INDEX, requestPayLoad);
		obj.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	public void fromJDyn(PayloadRequests obj, JDynArray jd, int fieldNum) throws
		InvalidNestLevelException{
		obj.setProcessVariable(JDynUtils.getInstance().getString(jd, fieldNum, PROCESSVARIABLE_INDEX));
		requestPayLoad.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, REQUESTPAYLOAD_INDEX, requestPayLoad);
		obj.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	/**
	 * Sets the process variable on obj, then always throws; the two-argument list reader below
	 * does not share this limit.
	 */
	public void fromJDyn(PayloadRequests obj, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		obj.setProcessVariable(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PROCESSVARIABLE_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public void fromJDyn(List<PayloadRequests> obj, JDynArray jd) throws
		InvalidNestLevelException {
		List<PayloadRequestsConverter> trg = new ArrayList<PayloadRequestsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, trg, new PayloadRequestsConverter());
		dataListFromConverterList(trg, obj);
	}

	public void fromJDyn(List<PayloadRequests> obj, JDynArray jd, int fieldNum) throws
		InvalidNestLevelException {
		List<PayloadRequestsConverter> trg = new ArrayList<PayloadRequestsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, trg, new PayloadRequestsConverter());
		dataListFromConverterList(trg, obj);
	}

	/**
	 * Unlike the single-object overload, this reads a list of requests from under value valueNum
	 * of fieldNum and does not throw by itself.
	 */
	public void fromJDyn(List<PayloadRequests> obj, JDynArray jd, int fieldNum, int valueNum) throws
		InvalidNestLevelException {
		List<PayloadRequestsConverter> trg = new ArrayList<PayloadRequestsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, trg, new PayloadRequestsConverter());
		dataListFromConverterList(trg, obj);
	}

	public void fromJDyn(PayloadRequests[] obj, JDynArray jd) throws
		InvalidNestLevelException {
		// The size comes from the JDynArray itself rather than from a utility call, but the sizing
		// rule is the same: obj needs at least this many slots.
		PayloadRequestsConverter[] trg = new PayloadRequestsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, trg, new PayloadRequestsConverter());
		dataArrayFromConverterArray(trg, obj);
	}

	public void fromJDyn(PayloadRequests[] obj, JDynArray jd, int fieldNum) throws
		InvalidNestLevelException {
		PayloadRequestsConverter[] trg = new PayloadRequestsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, trg, new PayloadRequestsConverter());
		dataArrayFromConverterArray(trg, obj);
	}

	public void fromJDyn(PayloadRequests[] obj, JDynArray jd, int fieldNum, int valueNum) throws
		InvalidNestLevelException {
		// Each pass calls the four-argument fromJDyn, which always throws, so with one or more
		// sub-values the loop ends on its first pass; with zero sub-values obj is left unchanged.
		for(int i=1; i<=jd.getNumberOfSubValues(fieldNum, valueNum); i++){
			PayloadRequests localObj = new PayloadRequests();
			fromJDyn(localObj, jd, fieldNum, valueNum);
			obj[i-1] = localObj;
		}
	}

	public JDynArray toJDyn() throws
		InvalidNestLevelException{
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, PROCESSVARIABLE_INDEX, processVariable);
		JDynUtils.getInstance().setValue(jd, REQUESTPAYLOAD_INDEX, requestPayLoad);
		return jd;
	}

	public JDynArray toJDyn(PayloadRequests obj) throws
		InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// The process variable goes through getStringValue before it is stored, which toJDyn()
		// does not do for the held field.
		JDynUtils.getInstance().setValue(jd, PROCESSVARIABLE_INDEX, JDynUtils.getInstance().getStringValue(obj.getProcessVariable()));
		JDynUtils.getInstance().setValue(jd, REQUESTPAYLOAD_INDEX, Arrays.asList(obj.getRequestPayLoad()));
		return jd;
	}
	
	public void toJDyn(PayloadRequests obj, JDynArray jd, int fieldNum) throws
		InvalidNestLevelException {
		// Writes both positions under attribute fieldNum of the given array, so other fields of jd
		// are left alone and several requests can share one array.
		JDynUtils.getInstance().setValue(jd, fieldNum, PROCESSVARIABLE_INDEX, JDynUtils.getInstance().getStringValue(obj.getProcessVariable()));
		JDynUtils.getInstance().setValue(jd, fieldNum, REQUESTPAYLOAD_INDEX, Arrays.asList(obj.getRequestPayLoad()));
	}
	
	public void toJDyn(PayloadRequests obj, JDynArray jd, int fieldNum, int valueNum) throws
		InvalidNestLevelException {
		// The process variable is written into jd before the exception, so jd is already changed
		// when the caller catches it.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PROCESSVARIABLE_INDEX, JDynUtils.getInstance().getStringValue(obj.getProcessVariable()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
	public JDynArray toJDyn(List<PayloadRequests> obj) throws
		InvalidNestLevelException {
		JDynArray jd = new JDynArray();		
		List<PayloadRequestsConverter> trg = new ArrayList<PayloadRequestsConverter>();
		// Converts every request first, then hands the whole converter list to the writer in one
		// call.
		dataListToConverterList(obj, trg);
		JDynUtils.getInstance().setJDynObjectList(jd, trg);		
		return jd;
	}

	public void toJDyn(List<PayloadRequests> obj,  JDynArray jd, int fieldNum) throws
		InvalidNestLevelException {
		List<PayloadRequestsConverter> trg = new ArrayList<PayloadRequestsConverter>();
		dataListToConverterList(obj, trg);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, trg);			
	}

	public void toJDyn(List<PayloadRequests> obj,  JDynArray jd, int fieldNum, int valueNum) throws
		InvalidNestLevelException {
		// A request cannot be nested below a sub-value; only an empty list is accepted, and then
		// an empty string is inserted at sub-value 1 of that value.
		if (obj.size()>0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else{
			jd.insert("", fieldNum, valueNum, 1);
		}	
	}

	public JDynArray toJDyn(PayloadRequests[] obj) throws
		InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i=0; i < obj.length; i++){
			// Request i is written under field i + 1, so request 0 fills positions 1 and 2 of
			// field 1, and request 1 fills those of field 2.
			toJDyn(obj[i], jd, i+1);
		}
		return jd;
	}

	/**
	 * Each item goes to value i + 1 of fieldNum, through the list form.
	 */
	public void toJDyn(PayloadRequests[] obj, JDynArray jd, int fieldNum) throws
		InvalidNestLevelException {
		// Arrays.asList wraps the array without copying it, so the list overload reads the same
		// items in the same order.
		toJDyn(Arrays.asList(obj), jd, fieldNum);
	}

	public void toJDyn(PayloadRequests[] obj, JDynArray jd, int fieldNum, int valueNum) throws
		InvalidNestLevelException{
		// Same rule as the list form: any item throws, while an empty array inserts an empty
		// string at sub-value 1.
		if (obj.length > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}
	
	/**
	 * Every nesting error in this class goes through here, so callers only need to catch
	 * InvalidNestLevelException.
	 */
	public void illegalNestLevel(String message) throws InvalidNestLevelException{
		throw new InvalidNestLevelException(message);
	}
	
	/**
	 * On null this returns an empty converter; otherwise it reads the array through the JDynArray
	 * constructor.
	 */
	public JDynObject get(JDynArray jd) throws
		InvalidNestLevelException {
		if(jd == null){
			return new PayloadRequestsConverter();
		}
		else{
			return new PayloadRequestsConverter(jd);
		}
	}

}
