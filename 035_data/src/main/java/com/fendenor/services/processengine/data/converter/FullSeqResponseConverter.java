package com.fendenor.services.processengine.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.processengine.data.FullSeqResponse;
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
 * A converter for com.fendenor.services.processengine.data.FullSeqResponse
 * 
 * It moves FullSeqResponse data to and from jVar, jVarClient and JDynArray values.
 */ 
public class FullSeqResponseConverter implements JVarObject, JVarClientObject, JDynObject {
	
	// positions of the fields in the flat record
	final int UNIREFERENCE_INDEX = 1;
	final int RESPONSE_INDEX = 2;
	
	// converter fields
	private String uniReference;
	private String response;
	
	// blank constructor initialises fields
	public FullSeqResponseConverter() {
		init();
	}
	
	/**
	 * Fields start as empty strings, not null, so a converter built with no source, or from a null
	 * source in get, returns "" from both getters.
	 */
	private void init() {
		uniReference = "";
		response = "";
	}
	
	// JVar specific constructor
	public FullSeqResponseConverter(jVar jSrc) throws InvalidNestLevelException {	
		// init runs first, so the fields hold "" before fromJVar replaces them with whatever the
		// source holds.
		init();	
		fromJVar(jSrc);
	}

	// JVarClient specific constructor
	public FullSeqResponseConverter(jVarClient jSrc) throws InvalidNestLevelException {
		init();
		fromJVarClient(jSrc);
	}
	
	//JDyn specific constructor
	public FullSeqResponseConverter(JDynArray jSrc) throws InvalidNestLevelException {
		init();
		fromJDyn(jSrc);
	}
	
	
	/*
	 * Getters and setters for each of the above fields
	 */
	public String getUniReference() {
		return uniReference;
	}
	
	public String getResponse() {
		return response;
	}
	
	
	
	public void setUniReference(String newUniReference) {
		uniReference = newUniReference;
	}
	
	public void setResponse(String newResponse) {
		response = newResponse;
	}
	
	
	
	/*
	 * Copies the fields of a business object into a converter.
	 */		
	public void dataToConverter(FullSeqResponse businessObjectElement, 
				FullSeqResponseConverter converterElement) throws InvalidNestLevelException {
		converterElement.setUniReference(businessObjectElement.getUniReference());
		converterElement.setResponse(businessObjectElement.getResponse());
	}	
	

	/*
	 * Copies the fields of a converter into a business object.
	 */		
	public void dataFromConverter(FullSeqResponseConverter converterElement,
			FullSeqResponse businessObjectElement) throws InvalidNestLevelException {
		businessObjectElement.setUniReference(converterElement.getUniReference());
		businessObjectElement.setResponse(converterElement.getResponse());
	}	
	
	/*
	 * Appends a converter for each business object of the list to the converter list,
	 * using dataToConverter.
	 */		
	public void dataListToConverterList(List<FullSeqResponse> sourceList, List<FullSeqResponseConverter> targetList)	throws InvalidNestLevelException {
		// Converters are appended, so existing entries of targetList are kept and the new ones
		// follow them in the same order as sourceList.
		for (int i =0; i < sourceList.size(); i++) {
			FullSeqResponseConverter fullSeqResponseConverter = new FullSeqResponseConverter();
			dataToConverter(sourceList.get(i), fullSeqResponseConverter);
			targetList.add(fullSeqResponseConverter);
		}	
	}	
	

	/*
	 * Appends a business object for each converter of the list to the business object list,
	 * using dataFromConverter.
	 */		
	public void dataListFromConverterList(List<FullSeqResponseConverter> sourceList, List<FullSeqResponse> targetList)	throws InvalidNestLevelException {
		// Results are appended to targetList; an empty sourceList leaves targetList unchanged.
		for (int i =0; i < sourceList.size(); i++) {
			FullSeqResponse fullSeqResponse = new FullSeqResponse();
			dataFromConverter(sourceList.get(i), fullSeqResponse);
			targetList.add(fullSeqResponse);
		}	
	}	
	

	/*
	 * Fills the converter array with a converter for each business object of the array,
	 * using dataToConverter.
	 */		
	public void dataArrayToConverterArray(FullSeqResponse[] sourceArray, FullSeqResponseConverter[] targetArray)	throws InvalidNestLevelException {
		// Writes targetArray[i] for each index of sourceArray, so targetArray must be at least as
		// long as sourceArray.
		for (int i =0; i < sourceArray.length; i++) {
			FullSeqResponseConverter fullSeqResponseConverter = new FullSeqResponseConverter();
			dataToConverter(sourceArray[i], fullSeqResponseConverter);
			targetArray[i] = fullSeqResponseConverter;
		}	
	}	
	

	/*
	 * Fills the business object array with a business object for each converter of the array,
	 * using dataFromConverter.
	 */		
	public void dataArrayFromConverterArray(FullSeqResponseConverter[] sourceArray, FullSeqResponse[] targetArray)	throws InvalidNestLevelException {
		// Writes targetArray[i] for each index of sourceArray, so targetArray must be at least as
		// long as sourceArray.
		for (int i =0; i < sourceArray.length; i++) {
			FullSeqResponse fullSeqResponse = new FullSeqResponse();
			dataFromConverter(sourceArray[i],fullSeqResponse);
			targetArray[i] = fullSeqResponse;		
		}	
	}	



	//////////////////////////////////////////// J V A R   G E T   M E T H O D S ////////////////////////////////////////////////////////	
	/*
	 * The following methods read jVar values into this converter or into FullSeqResponse objects.
	 * The int parameters give the field and value positions at which the record is nested.
	 */	
	public void fromJVar(jVar j) throws InvalidNestLevelException {		
		JVarUtils jVarUtils = new JVarUtils();
		
		setUniReference(jVarUtils.getString(j, UNIREFERENCE_INDEX));
		setResponse(jVarUtils.getString(j, RESPONSE_INDEX));

	}	


	public void fromJVar(FullSeqResponse fullSeqResponse, jVar j) throws InvalidNestLevelException  {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		fullSeqResponse.setUniReference(jVarUtils.getString(j, UNIREFERENCE_INDEX));
		fullSeqResponse.setResponse(jVarUtils.getString(j, RESPONSE_INDEX));
	}	


	public void fromJVar(FullSeqResponse fullSeqResponse, jVar j, int f) throws InvalidNestLevelException  {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		fullSeqResponse.setUniReference(jVarUtils.getString(j, f, UNIREFERENCE_INDEX));
		fullSeqResponse.setResponse(jVarUtils.getString(j, f, RESPONSE_INDEX));
	}	

	
	public void fromJVar(FullSeqResponse fullSeqResponse, jVar j, int f, int v) throws InvalidNestLevelException  {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		fullSeqResponse.setUniReference(jVarUtils.getString(j, f, v, UNIREFERENCE_INDEX));
		fullSeqResponse.setResponse(jVarUtils.getString(j, f, v, RESPONSE_INDEX));
	}	


	public void fromJVar(List<FullSeqResponse> fullSeqResponseList, jVar j) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		List<FullSeqResponseConverter> fullSeqResponseConverterList = new ArrayList<FullSeqResponseConverter>();
		// The fresh converter passed in serves only as a factory through get; the parsed
		// converters are then copied into new FullSeqResponse objects, which are appended to
		// fullSeqResponseList.
		jVarUtils.getJVarObjectList(j, fullSeqResponseConverterList, new FullSeqResponseConverter());			
		dataListFromConverterList(fullSeqResponseConverterList, fullSeqResponseList);
	}	


	public void fromJVar(List<FullSeqResponse> fullSeqResponseList, jVar j, int f) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		List<FullSeqResponseConverter> fullSeqResponseConverterList = new ArrayList<FullSeqResponseConverter>();
		// Reads the list nested in field f, with one converter per value, then appends the copies
		// to fullSeqResponseList.
		jVarUtils.getJVarObjectList(j, f, fullSeqResponseConverterList, new FullSeqResponseConverter());			
		dataListFromConverterList(fullSeqResponseConverterList, fullSeqResponseList);
	}	


	public void fromJVar(FullSeqResponse[] fullSeqResponseArray, jVar j) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		// The converter array is sized from the attribute count of j before it is filled, so each
		// attribute yields one converter. For example, three attributes give three converters, and
		// fullSeqResponseArray must then hold at least three slots or dataArrayFromConverterArray
		// fails on the copy.
		FullSeqResponseConverter[] fullSeqResponseConverterArray = new FullSeqResponseConverter[jVarUtils.getNumberOfAttributes(j)];
		jVarUtils.getJVarObjectArray(j, fullSeqResponseConverterArray, new FullSeqResponseConverter());						
		dataArrayFromConverterArray(fullSeqResponseConverterArray, fullSeqResponseArray);
	}	


	public void fromJVar(FullSeqResponse[] fullSeqResponseArray, jVar j, int f) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		// Sized from the number of values in field f, so each value of that field becomes one
		// element. The caller's array must be at least that long.
		FullSeqResponseConverter[] fullSeqResponseConverterArray = new FullSeqResponseConverter[jVarUtils.getNumberOfValues(j, f)];
		jVarUtils.getJVarObjectArray(j, f, fullSeqResponseConverterArray, new FullSeqResponseConverter());						
		dataArrayFromConverterArray(fullSeqResponseConverterArray, fullSeqResponseArray);
	}	


	////////////////////////////////////////////// J V A R   S E T   M E T H O D S //////////////////////////////////////////////////////
	/*
	 * The following methods write this converter or FullSeqResponse objects into new jVar values.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();

		// A new jVar is created on every call, so the returned value is never shared with this
		// converter.
		jVar j = jVarFactory.get();
		
		jVarUtils.setValue(j, UNIREFERENCE_INDEX, uniReference);
		jVarUtils.setValue(j, RESPONSE_INDEX, response);

		return j;
	}


	public jVar toJVar(FullSeqResponse fullSeqResponse) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();

		jVar j = jVarFactory.get();

		jVarUtils.setValue(j, UNIREFERENCE_INDEX, fullSeqResponse.getUniReference());
		jVarUtils.setValue(j, RESPONSE_INDEX, fullSeqResponse.getResponse());

		return j;
	}


	public jVar toJVar(List<FullSeqResponse> fullSeqResponseList) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		jVar j = jVarFactory.get();
		for (int i =0; i < fullSeqResponseList.size(); i++) {
			FullSeqResponseConverter fullSeqResponseConverter = new FullSeqResponseConverter();
			dataToConverter(fullSeqResponseList.get(i), fullSeqResponseConverter);			
			// Record positions start at 1, so list element 0 is stored at attribute 1, element 1
			// at attribute 2, and so on.
			jVarUtils.setValue(j, i+1, fullSeqResponseConverter);
		}
		return j;
	}


	public jVar toJVar(FullSeqResponse[] fullSeqResponseArray) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();

		jVar j = jVarFactory.get();
		for (int i =0; i < fullSeqResponseArray.length; i++) {
			FullSeqResponseConverter fullSeqResponseConverter = new FullSeqResponseConverter();
			dataToConverter(fullSeqResponseArray[i], fullSeqResponseConverter);			
			// Array element i goes to attribute i+1, because positions start at 1.
			jVarUtils.setValue(j, i+1,fullSeqResponseConverter);
		}
		return j;
	}	


	/* Creates a converter from the given jVar, or an empty one when it is null.
	 */
	public JVarObject get(jVar j) throws InvalidNestLevelException {		
		JVarObject t = null;
		// A null source gives a converter whose fields are both "", rather than an exception.
		if (j == null) { 
			t = new FullSeqResponseConverter();
		}
		else {
			t = new FullSeqResponseConverter(j);
		}
		return t;	 
	}

	///////////////////////////////////////////// J V A R   C L I E N T   G E T   M E T H O D S ///////////////////////////////////
    /*
     * The following methods read jVarClient values into this converter or into FullSeqResponse objects.
     * The int parameters give the field and value positions at which the record is nested.
     */
	public void fromJVarClient(jVarClient j) throws InvalidNestLevelException {
		
		setUniReference(JVarClientUtils.getInstance().getString(j, UNIREFERENCE_INDEX));
		setResponse(JVarClientUtils.getInstance().getString(j,RESPONSE_INDEX ));

	}	


	public void fromJVarClient(FullSeqResponse fullSeqResponse, jVarClient j) throws InvalidNestLevelException  {
		
		fullSeqResponse.setUniReference(JVarClientUtils.getInstance().getString(j, UNIREFERENCE_INDEX));
		fullSeqResponse.setResponse(JVarClientUtils.getInstance().getString(j,RESPONSE_INDEX ));
	}	


	public void fromJVarClient(FullSeqResponse fullSeqResponse, jVarClient j, int f) throws InvalidNestLevelException  {
		
		fullSeqResponse.setUniReference(JVarClientUtils.getInstance().getString(j, f, UNIREFERENCE_INDEX));
		fullSeqResponse.setResponse(JVarClientUtils.getInstance().getString(j, f,RESPONSE_INDEX ));
	}	

	
	public void fromJVarClient(FullSeqResponse fullSeqResponse, jVarClient j, int f, int v) throws InvalidNestLevelException  {
		
		fullSeqResponse.setUniReference(JVarClientUtils.getInstance().getString(j, f, v, UNIREFERENCE_INDEX));
		fullSeqResponse.setResponse(JVarClientUtils.getInstance().getString(j, f, v, RESPONSE_INDEX ));
	}	


	public void fromJVarClient(List<FullSeqResponse> fullSeqResponseList, jVarClient j) throws InvalidNestLevelException {
		
		List<FullSeqResponseConverter> fullSeqResponseConverterList = new ArrayList<FullSeqResponseConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(j, fullSeqResponseConverterList, new FullSeqResponseConverter());			
		dataListFromConverterList(fullSeqResponseConverterList, fullSeqResponseList);
	}	


	public void fromJVarClient(List<FullSeqResponse> fullSeqResponseList, jVarClient j, int f) throws InvalidNestLevelException {
		
		List<FullSeqResponseConverter> fullSeqResponseConverterList = new ArrayList<FullSeqResponseConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(j, f, fullSeqResponseConverterList, new FullSeqResponseConverter());			
		dataListFromConverterList(fullSeqResponseConverterList, fullSeqResponseList);
	}	


	public void fromJVarClient(FullSeqResponse[] fullSeqResponseArray, jVarClient j) throws InvalidNestLevelException {
		
		// Same sizing rule as the jVar form: one converter per attribute of j, and
		// fullSeqResponseArray must be at least that long.
		FullSeqResponseConverter[] fullSeqResponseConverterArray = new FullSeqResponseConverter[JVarClientUtils.getInstance().getNumberOfAttributes(j)];
		JVarClientUtils.getInstance().getJVarObjectArray(j, fullSeqResponseConverterArray, new FullSeqResponseConverter());						
		dataArrayFromConverterArray(fullSeqResponseConverterArray, fullSeqResponseArray);
	}	


	public void fromJVarClient(FullSeqResponse[] fullSeqResponseArray, jVarClient j, int f) throws InvalidNestLevelException {
		
		// One converter per value of field f; fullSeqResponseArray must have room for that many.
		FullSeqResponseConverter[] fullSeqResponseConverterArray = new FullSeqResponseConverter[JVarClientUtils.getInstance().getNumberOfValues(j, f)];
		JVarClientUtils.getInstance().getJVarObjectArray(j, f, fullSeqResponseConverterArray, new FullSeqResponseConverter());						
		dataArrayFromConverterArray(fullSeqResponseConverterArray, fullSeqResponseArray);
	}	


    /*
     * The following methods write this converter or FullSeqResponse objects into new jVarClient values.
     */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		
		JVarClientUtils.getInstance().setValue(j, UNIREFERENCE_INDEX, uniReference);
		JVarClientUtils.getInstance().setValue(j, RESPONSE_INDEX, response);

		return j;
	}


	public jVarClient toJVarClient(FullSeqResponse fullSeqResponse) throws InvalidNestLevelException {

		jVarClient j = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(j, UNIREFERENCE_INDEX, fullSeqResponse.getUniReference());
		JVarClientUtils.getInstance().setValue(j, RESPONSE_INDEX, fullSeqResponse.getResponse());

		return j;
	}


	public jVarClient toJVarClient(List<FullSeqResponse> fullSeqResponseList) throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		for (int i =0; i < fullSeqResponseList.size(); i++) {
			FullSeqResponseConverter fullSeqResponseConverter = new FullSeqResponseConverter();
			dataToConverter(fullSeqResponseList.get(i), fullSeqResponseConverter);			
			// Element i is stored at attribute i+1; an empty list returns an empty jVarClient.
			JVarClientUtils.getInstance().setValue(j, i+1, fullSeqResponseConverter);
		}
		return j;
	}


	public jVarClient toJVarClient(FullSeqResponse[] fullSeqResponseArray) throws InvalidNestLevelException {

		jVarClient j = jVarClientFactory.get();
		for (int i =0; i < fullSeqResponseArray.length; i++) {
			FullSeqResponseConverter fullSeqResponseConverter = new FullSeqResponseConverter();
			dataToConverter(fullSeqResponseArray[i], fullSeqResponseConverter);			
			// Element i is stored at attribute i+1, because positions start at 1.
			JVarClientUtils.getInstance().setValue(j, i+1,fullSeqResponseConverter);
		}
		return j;
	}	


	/* Creates a converter from the given jVarClient, or an empty one when it is null.
	 */
	public JVarClientObject get(jVarClient j) throws InvalidNestLevelException {		
		JVarClientObject t = null;
		// A null jVarClient gives an empty converter with both fields set to "".
		if (j == null) { 
			t = new FullSeqResponseConverter();
		}
		else {
			t = new FullSeqResponseConverter(j);
		}
		return t;	 
	}


	/*
	 * The following methods read JDynArray values into this converter or into FullSeqResponse objects.
	 * The int parameters give the field and value positions at which the record is nested.
	 */
	public void fromJDyn(JDynArray j) throws InvalidNestLevelException {		
		setUniReference(JDynUtils.getInstance().getString(j, UNIREFERENCE_INDEX));
		setResponse(JDynUtils.getInstance().getString(j, RESPONSE_INDEX));
	}

	public void fromJDyn(FullSeqResponse fullSeqResponse, JDynArray j) throws InvalidNestLevelException  {				
		fullSeqResponse.setUniReference(JDynUtils.getInstance().getString(j, UNIREFERENCE_INDEX));
		fullSeqResponse.setResponse(JDynUtils.getInstance().getString(j, RESPONSE_INDEX));
	}	

	public void fromJDyn(FullSeqResponse fullSeqResponse, JDynArray j, int f) throws InvalidNestLevelException  {				
		fullSeqResponse.setUniReference(JDynUtils.getInstance().getString(j, f, UNIREFERENCE_INDEX));
		fullSeqResponse.setResponse(JDynUtils.getInstance().getString(j, f, RESPONSE_INDEX));
	}	

	public void fromJDyn(FullSeqResponse fullSeqResponse, JDynArray j, int f, int v) throws InvalidNestLevelException  {				
		fullSeqResponse.setUniReference(JDynUtils.getInstance().getString(j, f, v, UNIREFERENCE_INDEX));
		fullSeqResponse.setResponse(JDynUtils.getInstance().getString(j, f, v, RESPONSE_INDEX));
	}	


	public void fromJDyn(List<FullSeqResponse> fullSeqResponseList, JDynArray j) throws InvalidNestLevelException {
		List<FullSeqResponseConverter> fullSeqResponseConverterList = new ArrayList<FullSeqResponseConverter>();
		JDynUtils.getInstance().getJDynObjectList(j, fullSeqResponseConverterList, new FullSeqResponseConverter());			
		dataListFromConverterList(fullSeqResponseConverterList, fullSeqResponseList);
	}	

	public void fromJDyn(List<FullSeqResponse> fullSeqResponseList, JDynArray j, int f) throws InvalidNestLevelException {
		List<FullSeqResponseConverter> fullSeqResponseConverterList = new ArrayList<FullSeqResponseConverter>();
		JDynUtils.getInstance().getJDynObjectList(j, f, fullSeqResponseConverterList, new FullSeqResponseConverter());			
		dataListFromConverterList(fullSeqResponseConverterList, fullSeqResponseList);
	}	

	public void fromJDyn(List<FullSeqResponse> fullSeqResponseList, JDynArray j, int f, int v) throws InvalidNestLevelException {
		List<FullSeqResponseConverter> fullSeqResponseConverterList = new ArrayList<FullSeqResponseConverter>();
		JDynUtils.getInstance().getJDynObjectList(j, f, v, fullSeqResponseConverterList, new FullSeqResponseConverter());			
		dataListFromConverterList(fullSeqResponseConverterList, fullSeqResponseList);
	}	

	public void fromJDyn(FullSeqResponse[] fullSeqResponseArray, JDynArray j) throws InvalidNestLevelException {
		// One converter per attribute of the JDynArray; fullSeqResponseArray must be at least this
		// long.
		FullSeqResponseConverter[] fullSeqResponseConverterArray = new FullSeqResponseConverter[j.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(j, fullSeqResponseConverterArray, new FullSeqResponseConverter());						
		dataArrayFromConverterArray(fullSeqResponseConverterArray, fullSeqResponseArray);
	}	

	public void fromJDyn(FullSeqResponse[] fullSeqResponseArray, JDynArray j, int f) throws InvalidNestLevelException {
		// One converter per value of field f; fullSeqResponseArray must be at least this long.
		FullSeqResponseConverter[] fullSeqResponseConverterArray = new FullSeqResponseConverter[j.getNumberOfValues(f)];
		JDynUtils.getInstance().getJDynObjectArray(j, f, fullSeqResponseConverterArray, new FullSeqResponseConverter());						
		dataArrayFromConverterArray(fullSeqResponseConverterArray, fullSeqResponseArray);
	}	

	public void fromJDyn(FullSeqResponse[] fullSeqResponseArray, JDynArray j, int f, int v) throws InvalidNestLevelException {
		// The sub-values at f, v hold the two members of one response, so at most one response
		// is read, into fullSeqResponseArray[0].
		for (int i = 1; i <= Math.min(1, j.getNumberOfSubValues(f, v)); i++) {
			FullSeqResponse fullSeqResponse = new FullSeqResponse();
			this.fromJDyn(fullSeqResponse, j, f, v);
			fullSeqResponseArray[i-1] = fullSeqResponse;
		}	
	}	

	/*
	 * The following methods write this converter or FullSeqResponse objects into JDynArray values.
	 * Lists and arrays cannot be nested below the value level.
	 */

	public JDynArray toJDyn() throws InvalidNestLevelException {
		
		JDynArray j = new JDynArray();
		
		JDynUtils.getInstance().setValue(j, UNIREFERENCE_INDEX, uniReference);
		JDynUtils.getInstance().setValue(j, RESPONSE_INDEX, response);

		return j;
	}


	public JDynArray toJDyn(FullSeqResponse fullSeqResponse) throws InvalidNestLevelException {
		
		JDynArray j = new JDynArray();
		
		// Both values pass through getStringValue before they are stored, unlike toJDyn(), which
		// stores the converter's own fields directly.
		JDynUtils.getInstance().setValue(j, UNIREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(fullSeqResponse.getUniReference()));
		JDynUtils.getInstance().setValue(j, RESPONSE_INDEX, JDynUtils.getInstance().getStringValue(fullSeqResponse.getResponse()));

		return j;
	}
	

	public void toJDyn (FullSeqResponse fullSeqResponse, JDynArray j, int f) throws InvalidNestLevelException  {		
		// Writes the record inside field f, with uniReference at value 1 and response at value 2.
		JDynUtils.getInstance().setValue(j, f, UNIREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(fullSeqResponse.getUniReference()));
		JDynUtils.getInstance().setValue(j, f, RESPONSE_INDEX, JDynUtils.getInstance().getStringValue(fullSeqResponse.getResponse()));
	}	
	

	public void toJDyn (FullSeqResponse fullSeqResponse, JDynArray j, int f, int v) throws InvalidNestLevelException   {	
		// Writes the record inside field f, value v, with uniReference at sub-value 1 and response
		// at sub-value 2.
		JDynUtils.getInstance().setValue(j, f, v, UNIREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(fullSeqResponse.getUniReference()));
		JDynUtils.getInstance().setValue(j, f, v, RESPONSE_INDEX, JDynUtils.getInstance().getStringValue(fullSeqResponse.getResponse()));
	}	


	public JDynArray toJDyn(List<FullSeqResponse> fullSeqResponseList) throws InvalidNestLevelException {
		
		JDynArray j = new JDynArray();
		List<FullSeqResponseConverter> fullSeqResponseConverterList = new ArrayList<FullSeqResponseConverter>();
		dataListToConverterList(fullSeqResponseList, fullSeqResponseConverterList);			
		// The list is turned into converters first, so that setJDynObjectList can write each
		// element through the JDynObject interface.
		JDynUtils.getInstance().setJDynObjectList(j, fullSeqResponseConverterList);
		return j;
	}


	public void toJDyn(List<FullSeqResponse> fullSeqResponseList, JDynArray j, int f) throws InvalidNestLevelException {
		List<FullSeqResponseConverter> fullSeqResponseConverterList = new ArrayList<FullSeqResponseConverter>();
		dataListToConverterList(fullSeqResponseList, fullSeqResponseConverterList);			
		// Same as the list form above, but the list is nested inside field f of the given array.
		JDynUtils.getInstance().setJDynObjectList(j, f, fullSeqResponseConverterList);
	}	


	public void toJDyn(List<FullSeqResponse> fullSeqResponseList, JDynArray j, int f, int v) throws InvalidNestLevelException {
		// A list cannot be nested below the value level, so any non-empty list is rejected with
		// InvalidNestLevelException. An empty list still writes an empty sub-value at (f, v), so
		// the position stays present in the record.
		if (fullSeqResponseList.size() > 0) {
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			// Only reached for an empty list; it inserts "" at sub-value 1 of field f, value v.
			j.insert("", f, v, 1);
		}
	}	


	public JDynArray toJDyn(FullSeqResponse[] fullSeqResponseArray) throws InvalidNestLevelException  {
		
		JDynArray j = new JDynArray();
		
		for (int i = 0; i < fullSeqResponseArray.length; i++) {
			// Each array element becomes one attribute, at positions 1 to
			// fullSeqResponseArray.length. Each element's fields are then written as values inside
			// that attribute.
			this.toJDyn(fullSeqResponseArray[i], j, i+1);
		}
		return j;
	}	


	public void toJDyn(FullSeqResponse[] fullSeqResponseArray, JDynArray j, int f) throws InvalidNestLevelException  {	
		for (int i = 0; i < fullSeqResponseArray.length; i++) {
			// Within field f, element i is written at value i+1. Its two fields sit at sub-values
			// 1 and 2 of that value.
			this.toJDyn(fullSeqResponseArray[i], j, f, i+1);
		}
	}	


	
	public void toJDyn(FullSeqResponse[] fullSeqResponseArray, JDynArray j, int f, int v) throws InvalidNestLevelException  {	
		// Same rule as the list form: a non-empty array at sub-value depth always throws, while an
		// empty one only inserts an empty string at (f, v).
		if (fullSeqResponseArray.length > 0) {
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			j.insert("", f, v, 1);
		}
	}
	

	/**
	 * Always throws, so any call to it ends the calling method.
	 */
	public void illegalNestLevel(String s) throws InvalidNestLevelException {
	
		throw new InvalidNestLevelException(s);
	
	}

	public JDynObject get(JDynArray j) throws InvalidNestLevelException {		
		JDynObject t = null;
		// A null JDynArray gives an empty converter with both fields set to "".
		if (j == null) { 
			t = new FullSeqResponseConverter();
		}
		else {
			t = new FullSeqResponseConverter(j);
		}
		
		return t;	 
	}

}
