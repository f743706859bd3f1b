/*
 * Moves payload data, made of one process-variable string and a list of request strings, into and
 * out of three positional containers: jVar, jVarClient and JDynArray. Inside one payload's slot
 * the process variable sits at position 1 and the request strings at position 2. Lists and arrays
 * of payloads fill successive 1-based positions, one converter per element. Reading goes from
 * container to converter to a new Payload through dataFromConverter, and writing goes from Payload
 * to converter through dataToConverter to container. Shapes that would put the string list below a
 * sub-value throw InvalidNestLevelException.
 */
package com.fendenor.services.inflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.inflow.data.Payload;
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

/**
 * Implements all three conversion interfaces, so one instance both holds one payload's two fields
 * and converts Payload objects passed in, for each container type.
 */
public class PayloadConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * These are 1-based positions inside a payload's slot. At deeper levels the same two numbers
	 * are passed as the innermost index after fieldNum or valueNum.
	 */
	final int PROCESSVARIABLE_INDEX=1;
	final int REQUESTPAYLOAD_INDEX=2;
	/**
	 * The read methods that take a Payload also use requestPayLoad as a scratch buffer, so its
	 * content changes as a side effect of those calls.
	 */
	private String processVariable;
	private List<String> requestPayLoad;

    /**
     * Constructor used internally for use by get method.
     */
    public PayloadConverter() {
    	init();
    }
    
    /**
     * Every constructor runs this first, so getters see an empty string and an empty list rather
     * than null, and the from-methods have a list to fill.
     */
    private void init(){
    	this.processVariable="";
		this.requestPayLoad=new ArrayList<String>();
    }
    
    /**
     * Constructor used internally for use by get method.
     */
    public PayloadConverter(jVar jv) throws InvalidNestLevelException {
    	init();
    	fromJVar(jv);
    }
    
    /**
     * Constructor used internally for use by get method.
     */
    public PayloadConverter(jVarClient jv) throws InvalidNestLevelException {
    	init();
    	fromJVarClient(jv);
    }
    
    /**
     * Constructor used internally for use by get method.
     */
    public PayloadConverter(JDynArray jd) throws InvalidNestLevelException {
    	init();
    	fromJDyn(jd);
    }

	// Property getters.
	public String getProcessVariable(){
		return processVariable;
	}
	public String[] getRequestPayLoad(){
		// toArray returns a new array, so changes to it do not reach the list. An empty list gives
		// a zero-length array.
		return requestPayLoad.toArray(new String[0]);
	}
	/**
	 * A null source yields an empty converter, with "" and no request strings, rather than a
	 * failure.
	 */
	@Override
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new PayloadConverter();
        }
        return new PayloadConverter(jv);
    }

    @Override
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new PayloadConverter();
        }
        return new PayloadConverter(jv);
    }

    @Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if(jd == null) {
			return new PayloadConverter();
		}
        return new PayloadConverter(jd);
	}

	public void setProcessVariable(String newProcessVariable) {
		processVariable = newProcessVariable;
	}
	public void setRequestPayLoad(String[] newRequestPayLoad) {
		// Clearing first makes this a replacement, not an append. A null array makes
		// Collections.addAll throw NullPointerException after the list has already been emptied.
		requestPayLoad.clear();
		Collections.addAll(requestPayLoad, newRequestPayLoad);
	}

	/**
	 * Reads only its arguments, never this instance's fields. The target's list is refilled from
	 * the source array, so later changes to that array do not reach the converter.
	 */
	public void dataToConverter(Payload sourceData, PayloadConverter targetConverter) throws InvalidNestLevelException {
		targetConverter.setProcessVariable(sourceData.getProcessVariable());
		targetConverter.setRequestPayLoad(sourceData.getRequestPayLoad());
	}

	/**
	 * Payload receives the fresh array built by getRequestPayLoad, not the converter's list.
	 */
	public void dataFromConverter(PayloadConverter sourceConverter, Payload targetData) throws InvalidNestLevelException {
		targetData.setProcessVariable(sourceConverter.getProcessVariable());
		targetData.setRequestPayLoad(sourceConverter.getRequestPayLoad());
	}

	/**
	 * Appends to targetConverterList without clearing it, one new converter per source element and
	 * in source order. An empty source leaves the target unchanged.
	 */
	public void dataListToConverterList(List<Payload> sourceDataList, List<PayloadConverter> targetConverterList) throws InvalidNestLevelException{
		for(int i=0; i<sourceDataList.size(); i+=1){
			PayloadConverter payloadConverter = new PayloadConverter();
			dataToConverter(sourceDataList.get(i), payloadConverter);
			targetConverterList.add(payloadConverter);
		}
	}

	/**
	 * Appends new Payloads in converter order. Entries already in targetDataList stay.
	 */
	public void dataListFromConverterList(List<PayloadConverter> sourceConverterList, List<Payload> targetDataList) throws InvalidNestLevelException{
		for(int i=0; i<sourceConverterList.size(); i+=1){
			Payload payload = new Payload();
			dataFromConverter(sourceConverterList.get(i), payload);
			targetDataList.add(payload);
		}
	}

	public void dataArrayToConverterArray(Payload[] sourceDataArray, PayloadConverter[] targetConverterArray) throws InvalidNestLevelException{
		// Each source index i is written to slot i, so the target array must be at least as long
		// as the source, or an ArrayIndexOutOfBoundsException stops the loop part-way.
		for(int i=0; i<sourceDataArray.length; i+=1){
			PayloadConverter payloadConverter = new PayloadConverter();
			dataToConverter(sourceDataArray[i], payloadConverter);
			targetConverterArray[i]=payloadConverter;
		}

	}

	public void dataArrayFromConverterArray(PayloadConverter[] sourceConverterArray, Payload[] targetDataArray) throws InvalidNestLevelException{
		// Same rule as above: targetDataArray needs at least sourceConverterArray.length slots.
		for(int i=0; i<sourceConverterArray.length; i+=1){
			Payload payload = new Payload();
			dataFromConverter(sourceConverterArray[i], payload);
			targetDataArray[i]=payload;
		}

	}

	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils jvutils = new JVarUtils();
		this.setProcessVariable(jvutils.getString(jv, PROCESSVARIABLE_INDEX));
		jvutils.getStringList(jv, REQUESTPAYLOAD_INDEX, requestPayLoad);
		// The array is taken before setRequestPayLoad clears the list, so the strings just read
		// survive the clear and become the list's content.
		this.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	public void fromJVar(Payload data, jVar jv) throws InvalidNestLevelException {
		JVarUtils jvutils = new JVarUtils();
		data.setProcessVariable(jvutils.getString(jv,PROCESSVARIABLE_INDEX));
		// The result goes into data, not into this converter. This instance's list is cleared and
		// used as the read buffer, so afterwards it holds the same strings as data.
		requestPayLoad.clear();
		jvutils.getStringList(jv, REQUESTPAYLOAD_INDEX, requestPayLoad);
		data.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	public void fromJVar(Payload data, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvutils = new JVarUtils();
		// This is the same read one level down: fieldNum selects the field, and the two index
		// constants pick positions inside it.
		data.setProcessVariable(jvutils.getString(jv,fieldNum,PROCESSVARIABLE_INDEX));
		requestPayLoad.clear();
		jvutils.getStringList(jv, fieldNum, REQUESTPAYLOAD_INDEX, requestPayLoad);
		data.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	public void fromJVar(Payload data, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils jvutils = new JVarUtils();
		data.setProcessVariable(jvutils.getString(jv,fieldNum,mvNum,PROCESSVARIABLE_INDEX));
		// The process variable is written into data before this throws, so a caller that catches
		// the exception holds a Payload with only that field updated.
		this.illegalNestLevel("requestPayLoad of type List<String> can not be converted from single sub-value");
	}

	public void fromJVar(List<Payload> dataList, jVar jv) throws InvalidNestLevelException{
		JVarUtils jvutils = new JVarUtils();
		List<PayloadConverter> converterList =new ArrayList<PayloadConverter>();
		// The helper is handed an empty converter to work from. The converters it yields become
		// new Payloads appended to dataList.
		jvutils.getJVarObjectList(jv, converterList, new PayloadConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJVar(List<Payload> dataList, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils jvutils = new JVarUtils();
		List<PayloadConverter> converterList =new ArrayList<PayloadConverter>();
		jvutils.getJVarObjectList(jv, fieldNum, converterList, new PayloadConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJVar(Payload[] dataArray, jVar jv) throws InvalidNestLevelException{
		JVarUtils jvutils = new JVarUtils();
		// The array is sized by the attribute count, one payload per attribute. For example, 3
		// attributes give converters 0 to 2, written into dataArray[0] to dataArray[2], so
		// dataArray needs at least that many slots.
		PayloadConverter[] converterArray = new PayloadConverter[jvutils.getNumberOfAttributes(jv)];
		jvutils.getJVarObjectArray(jv, converterArray, new PayloadConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public void fromJVar(Payload[] dataArray, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils jvutils = new JVarUtils();
		// Here the array is sized by the number of values in field fieldNum, with the same slot
		// rule for dataArray.
		PayloadConverter[] converterArray = new PayloadConverter[jvutils.getNumberOfValues(jv, fieldNum)];
		jvutils.getJVarObjectArray(jv, fieldNum, converterArray, new PayloadConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jvutils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jvutils.setValue(jv,PROCESSVARIABLE_INDEX,processVariable);
		// Builds a fresh container each call, holding this instance's own fields at positions 1
		// and 2.
		jvutils.setValue(jv,REQUESTPAYLOAD_INDEX,requestPayLoad);
		return jv;
	}

	public jVar toJVar(Payload data) throws InvalidNestLevelException {
		JVarUtils jvutils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jvutils.setValue(jv,PROCESSVARIABLE_INDEX,data.getProcessVariable());
		// Arrays.asList wraps the returned array as a fixed-size list view, without copying it.
		jvutils.setValue(jv,REQUESTPAYLOAD_INDEX,Arrays.asList(data.getRequestPayLoad()));
		return jv;
	}

	public jVar toJVar(List<Payload> dataList) throws InvalidNestLevelException {
		JVarUtils jvutils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int w=0; w<dataList.size(); w+=1){
			PayloadConverter payloadConverter = new PayloadConverter();
			dataToConverter(dataList.get(w), payloadConverter);
			// Payload w is stored whole at attribute w+1 because positions are 1-based. A list of
			// three fills attributes 1, 2 and 3, and an empty list returns an empty container.
			jvutils.setValue(jv, w+1, payloadConverter);
		}
		return jv;
	}

	public jVar toJVar(Payload[] dataArray) throws InvalidNestLevelException {
		JVarUtils jvutils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int w=0; w<dataArray.length; w+=1){
			PayloadConverter payloadConverter = new PayloadConverter();
			dataToConverter(dataArray[w], payloadConverter);
			// Same 1-based placement as the list form: dataArray[0] goes to attribute 1.
			jvutils.setValue(jv, w+1, payloadConverter);
		}
		return jv;
	}

	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		this.setProcessVariable(JVarClientUtils.getInstance().getString(jv, PROCESSVARIABLE_INDEX));
		JVarClientUtils.getInstance().getStringList(jv, REQUESTPAYLOAD_INDEX, requestPayLoad);
		// This is the jVarClient counterpart of fromJVar(jVar), with the same order of taking the
		// array before the clear.
		this.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	public void fromJVarClient(Payload data, jVarClient jv) throws InvalidNestLevelException {
		data.setProcessVariable(JVarClientUtils.getInstance().getString(jv,PROCESSVARIABLE_INDEX));
		requestPayLoad.clear();
		// This instance's list again serves as the buffer and ends up matching data's request
		// strings.
		JVarClientUtils.getInstance().getStringList(jv, REQUESTPAYLOAD_INDEX, requestPayLoad);
		data.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	public void fromJVarClient(Payload data, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		data.setProcessVariable(JVarClientUtils.getInstance().getString(jv,fieldNum,PROCESSVARIABLE_INDEX));
		requestPayLoad.clear();
		// Field fieldNum is read, with the process variable and the strings at positions 1 and 2
		// inside it.
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, REQUESTPAYLOAD_INDEX, requestPayLoad);
		data.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	public void fromJVarClient(Payload data, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		data.setProcessVariable(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,PROCESSVARIABLE_INDEX));
		// Throws after the process variable has already been stored in data.
		this.illegalNestLevel("requestPayLoad of type List<String> can not be converted from single sub-value");
	}

	public void fromJVarClient(List<Payload> dataList, jVarClient jv) throws InvalidNestLevelException{
		List<PayloadConverter> converterList =new ArrayList<PayloadConverter>();
		// The resulting Payloads are appended, and dataList is not cleared first.
		JVarClientUtils.getInstance().getJVarObjectList(jv, converterList, new PayloadConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJVarClient(List<Payload> dataList, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
		List<PayloadConverter> converterList =new ArrayList<PayloadConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, converterList, new PayloadConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJVarClient(Payload[] dataArray, jVarClient jv) throws InvalidNestLevelException{
		// The attribute count of jv sets how many payloads are read. dataArray must have room for
		// all of them.
		PayloadConverter[] converterArray = new PayloadConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, converterArray, new PayloadConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public void fromJVarClient(Payload[] dataArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
		PayloadConverter[] converterArray = new PayloadConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		// Sizing uses the value count of field fieldNum.
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, converterArray, new PayloadConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv,PROCESSVARIABLE_INDEX,processVariable);
		// Uses the same positions 1 and 2 as toJVar, so both container types lay a payload out
		// alike.
		JVarClientUtils.getInstance().setValue(jv,REQUESTPAYLOAD_INDEX,requestPayLoad);
		return jv;
	}

	public jVarClient toJVarClient(Payload data) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv,PROCESSVARIABLE_INDEX,data.getProcessVariable());
		JVarClientUtils.getInstance().setValue(jv,REQUESTPAYLOAD_INDEX,Arrays.asList(data.getRequestPayLoad()));
		return jv;
	}

	public jVarClient toJVarClient(List<Payload> dataList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int w=0; w<dataList.size(); w+=1){
			PayloadConverter payloadConverter = new PayloadConverter();
			dataToConverter(dataList.get(w), payloadConverter);
			// Payload w is placed at attribute w+1, as in toJVar(List).
			JVarClientUtils.getInstance().setValue(jv, w+1, payloadConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(Payload[] dataArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int w=0; w<dataArray.length; w+=1){
			PayloadConverter payloadConverter = new PayloadConverter();
			dataToConverter(dataArray[w], payloadConverter);
			// Array elements follow the same 1-based mapping.
			JVarClientUtils.getInstance().setValue(jv, w+1, payloadConverter);
		}
		return jv;
	}

	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		this.setProcessVariable(JDynUtils.getInstance().getString(jd, PROCESSVARIABLE_INDEX));
		JDynUtils.getInstance().getStringList(jd, REQUESTPAYLOAD_INDEX, requestPayLoad);
		// This is the JDynArray counterpart, with the same order of taking the array before the
		// clear.
		this.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	public void fromJDyn(Payload data, JDynArray jd) throws InvalidNestLevelException {
		data.setProcessVariable(JDynUtils.getInstance().getString(jd,PROCESSVARIABLE_INDEX));
		requestPayLoad.clear();
		// This converter's list is overwritten and ends up matching data.
		JDynUtils.getInstance().getStringList(jd, REQUESTPAYLOAD_INDEX, requestPayLoad);
		data.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	public void fromJDyn(Payload data, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		data.setProcessVariable(JDynUtils.getInstance().getString(jd,fieldNum,PROCESSVARIABLE_INDEX));
		requestPayLoad.clear();
		// Field fieldNum is read, with the two payload fields at positions 1 and 2 inside it.
		JDynUtils.getInstance().getStringList(jd, fieldNum, REQUESTPAYLOAD_INDEX, requestPayLoad);
		data.setRequestPayLoad(requestPayLoad.toArray(new String[0]));
	}

	public void fromJDyn(Payload data, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		data.setProcessVariable(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,PROCESSVARIABLE_INDEX));
		// Throws after the process variable has been written into data.
		this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public void fromJDyn(List<Payload> dataList, JDynArray jd) throws InvalidNestLevelException {
		List<PayloadConverter> converterList =new ArrayList<PayloadConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, converterList, new PayloadConverter());
		// Converters come from the helper and are appended to dataList as new Payloads.
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJDyn(List<Payload> dataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<PayloadConverter> converterList =new ArrayList<PayloadConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, converterList, new PayloadConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJDyn(List<Payload> dataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<PayloadConverter> converterList =new ArrayList<PayloadConverter>();
		// Unlike the jVar and jVarClient forms, a list can be read at the value level here: the
		// helper is given both fieldNum and valueNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, converterList, new PayloadConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJDyn(Payload[] dataArray, JDynArray jd) throws InvalidNestLevelException {
		// The array is sized by the JDynArray's own attribute count, so dataArray needs at least
		// that many slots.
		PayloadConverter[] converterArray = new PayloadConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, converterArray, new PayloadConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public void fromJDyn(Payload[] dataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Sizing uses the number of values in field fieldNum.
		PayloadConverter[] converterArray = new PayloadConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, converterArray, new PayloadConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public void fromJDyn(Payload[] dataArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// With zero sub-values the loop never runs and dataArray is untouched. Otherwise the first
		// call to the four-argument fromJDyn throws, so no element is stored.
		for(int w=1; w<=jd.getNumberOfSubValues(fieldNum, valueNum); w+=1){
			Payload payload = new Payload();
			this.fromJDyn(payload, jd, fieldNum, valueNum);
			dataArray[w-1] = payload;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd,PROCESSVARIABLE_INDEX,processVariable);
		// Builds a fresh JDynArray from this instance's fields.
		JDynUtils.getInstance().setValue(jd,REQUESTPAYLOAD_INDEX,requestPayLoad);
		return jd;
	}

	public JDynArray toJDyn(Payload data) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// The process variable passes through getStringValue before storage, while toJDyn() stores
		// processVariable as it is.
		JDynUtils.getInstance().setValue(jd, PROCESSVARIABLE_INDEX, JDynUtils.getInstance().getStringValue(data.getProcessVariable()));
		JDynUtils.getInstance().setValue(jd, REQUESTPAYLOAD_INDEX, Arrays.asList(data.getRequestPayLoad()));
		return jd;
	}

	public void toJDyn(Payload data, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Writes into the caller's jd under field fieldNum: the process variable at value 1 and
		// the request strings at value 2.
		JDynUtils.getInstance().setValue(jd, fieldNum, PROCESSVARIABLE_INDEX, JDynUtils.getInstance().getStringValue(data.getProcessVariable()));
		JDynUtils.getInstance().setValue(jd, fieldNum, REQUESTPAYLOAD_INDEX, Arrays.asList(data.getRequestPayLoad()));
	}

	public void toJDyn(Payload data, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PROCESSVARIABLE_INDEX, JDynUtils.getInstance().getStringValue(data.getProcessVariable()));
		// The process variable is written into jd before the exception, so jd keeps that change
		// when the caller catches it.
		this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public JDynArray toJDyn(List<Payload> dataList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<PayloadConverter> converterList =new ArrayList<PayloadConverter>();
		// Builds one converter per payload first, then the helper writes the whole list into the
		// new array.
		dataListToConverterList(dataList, converterList);
		JDynUtils.getInstance().setJDynObjectList(jd, converterList);
		return jd;
	}

	public void toJDyn(List<Payload> dataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<PayloadConverter> converterList =new ArrayList<PayloadConverter>();
		dataListToConverterList(dataList, converterList);
		// Same two steps, with the list written under field fieldNum of the caller's jd.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, converterList);
	}

	public void toJDyn(List<Payload> dataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// A non-empty list cannot sit below a value and throws. An empty one inserts "" at
		// sub-value 1 of that value.
		if(dataList.size()>0){
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}else{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	public JDynArray toJDyn(Payload[] dataArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int w=0; w<dataArray.length; w+=1){
			// Payload w goes to field w+1 through the three-argument form. For two payloads, [0]
			// fills values 1 and 2 of field 1, and [1] fills those of field 2.
			this.toJDyn(dataArray[w], jd, w+1);
		}
		return jd;
	}

	/**
	 * Arrays.asList views the array without copying it, so the list form sees the same Payload
	 * objects.
	 */
	public void toJDyn(Payload[] dataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Element w lands at value w+1 inside fieldNum, through the list form.
		this.toJDyn(Arrays.asList(dataArray), jd, fieldNum);
	}

	public void toJDyn(Payload[] dataArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Same rule as the list form: any element throws, and an empty array inserts "" at
		// sub-value 1.
		if(dataArray.length>0){
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}else{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	public void illegalNestLevel(String msg) throws InvalidNestLevelException{
		 // Always throws. Values written before a caller reaches this stay written.
		 throw new InvalidNestLevelException(msg);
	}
}
