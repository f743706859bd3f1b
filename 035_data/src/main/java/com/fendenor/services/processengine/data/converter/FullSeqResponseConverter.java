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
	public void dataListToConverterList(List<FullSeqResponse> up, List<FullSeqResponseConverter> ucs)	throws InvalidNestLevelException {
		// Converters are appended, so existing entries of ucs are kept and the new ones follow
		// them in the same order as up.
		for (int i =0; i < up.size(); i++) {
			FullSeqResponseConverter ucc = new FullSeqResponseConverter();
			dataToConverter(up.get(i), ucc);
			ucs.add(ucc);
		}	
	}	
	

	/*
	 * Appends a business object for each converter of the list to the business object list,
	 * using dataFromConverter.
	 */		
	public void dataListFromConverterList(List<FullSeqResponseConverter> hcs, List<FullSeqResponse> hp)	throws InvalidNestLevelException {
		// Results are appended to hp; an empty hcs leaves hp unchanged.
		for (int i =0; i < hcs.size(); i++) {
			FullSeqResponse hc = new FullSeqResponse();
			dataFromConverter(hcs.get(i), hc);
			hp.add(hc);
		}	
	}	
	

	/*
	 * Fills the converter array with a converter for each business object of the array,
	 * using dataToConverter.
	 */		
	public void dataArrayToConverterArray(FullSeqResponse[] up, FullSeqResponseConverter[] ucs)	throws InvalidNestLevelException {
		// Writes ucs[i] for each index of up, so ucs must be at least as long as up.
		for (int i =0; i < up.length; i++) {
			FullSeqResponseConverter ucc = new FullSeqResponseConverter();
			dataToConverter(up[i], ucc);
			ucs[i] = ucc;
		}	
	}	
	

	/*
	 * Fills the business object array with a business object for each converter of the array,
	 * using dataFromConverter.
	 */		
	public void dataArrayFromConverterArray(FullSeqResponseConverter[] hcs, FullSeqResponse[] hp)	throws InvalidNestLevelException {
		// Writes hp[i] for each index of hcs, so hp must be at least as long as hcs.
		for (int i =0; i < hcs.length; i++) {
			FullSeqResponse hc = new FullSeqResponse();
			dataFromConverter(hcs[i],hc);
			hp[i] = hc;		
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


	public void fromJVar(FullSeqResponse fcp, jVar j) throws InvalidNestLevelException  {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		fcp.setUniReference(jVarUtils.getString(j, UNIREFERENCE_INDEX));
		fcp.setResponse(jVarUtils.getString(j, RESPONSE_INDEX));
	}	


	public void fromJVar(FullSeqResponse fcp, jVar j, int i) throws InvalidNestLevelException  {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		fcp.setUniReference(jVarUtils.getString(j, i, UNIREFERENCE_INDEX));
		fcp.setResponse(jVarUtils.getString(j, i, RESPONSE_INDEX));
	}	

	
	public void fromJVar(FullSeqResponse fcp, jVar j, int i, int v) throws InvalidNestLevelException  {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		fcp.setUniReference(jVarUtils.getString(j, i, v, UNIREFERENCE_INDEX));
		fcp.setResponse(jVarUtils.getString(j, i, v, RESPONSE_INDEX));
	}	


	public void fromJVar(List<FullSeqResponse> ucp, jVar j) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		List<FullSeqResponseConverter> ucc = new ArrayList<FullSeqResponseConverter>();
		// The fresh converter passed in serves only as a factory through get; the parsed
		// converters are then copied into new FullSeqResponse objects, which are appended to ucp.
		jVarUtils.getJVarObjectList(j, ucc, new FullSeqResponseConverter());			
		dataListFromConverterList(ucc, ucp);
	}	


	public void fromJVar(List<FullSeqResponse> ucp, jVar j, int f) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		List<FullSeqResponseConverter> ucc = new ArrayList<FullSeqResponseConverter>();
		// Reads the list nested in field f, with one converter per value, then appends the copies
		// to ucp.
		jVarUtils.getJVarObjectList(j, f, ucc, new FullSeqResponseConverter());			
		dataListFromConverterList(ucc, ucp);
	}	


	public void fromJVar(FullSeqResponse[] up, jVar j) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		// The converter array is sized from the attribute count of j before it is filled, so each
		// attribute yields one converter. For example, three attributes give three converters, and
		// up must then hold at least three slots or dataArrayFromConverterArray fails on the copy.
		FullSeqResponseConverter[] hcs = new FullSeqResponseConverter[jVarUtils.getNumberOfAttributes(j)];
		jVarUtils.getJVarObjectArray(j, hcs, new FullSeqResponseConverter());						
		dataArrayFromConverterArray(hcs, up);
	}	


	public void fromJVar(FullSeqResponse[] up, jVar j, int f) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		// Sized from the number of values in field f, so each value of that field becomes one
		// element. The caller's array must be at least that long.
		FullSeqResponseConverter[] hcs = new FullSeqResponseConverter[jVarUtils.getNumberOfValues(j, f)];
		jVarUtils.getJVarObjectArray(j, f, hcs, new FullSeqResponseConverter());						
		dataArrayFromConverterArray(hcs, up);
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


	public jVar toJVar(FullSeqResponse fcp) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();

		jVar j = jVarFactory.get();

		jVarUtils.setValue(j, UNIREFERENCE_INDEX, fcp.getUniReference());
		jVarUtils.setValue(j, RESPONSE_INDEX, fcp.getResponse());

		return j;
	}


	public jVar toJVar(List<FullSeqResponse> ucp) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		
		jVar j = jVarFactory.get();
		for (int i =0; i < ucp.size(); i++) {
			FullSeqResponseConverter ucc = new FullSeqResponseConverter();
			dataToConverter(ucp.get(i), ucc);			
			// Record positions start at 1, so list element 0 is stored at attribute 1, element 1
			// at attribute 2, and so on.
			jVarUtils.setValue(j, i+1, ucc);
		}
		return j;
	}


	public jVar toJVar(FullSeqResponse[] up) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();

		jVar j = jVarFactory.get();
		for (int i =0; i < up.length; i++) {
			FullSeqResponseConverter ucc = new FullSeqResponseConverter();
			dataToConverter(up[i], ucc);			
			// Array element i goes to attribute i+1, because positions start at 1.
			jVarUtils.setValue(j, i+1,ucc);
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


	public void fromJVarClient(FullSeqResponse fcp, jVarClient j) throws InvalidNestLevelException  {
		
		fcp.setUniReference(JVarClientUtils.getInstance().getString(j, UNIREFERENCE_INDEX));
		fcp.setResponse(JVarClientUtils.getInstance().getString(j,RESPONSE_INDEX ));
	}	


	public void fromJVarClient(FullSeqResponse fcp, jVarClient j, int i) throws InvalidNestLevelException  {
		
		fcp.setUniReference(JVarClientUtils.getInstance().getString(j, i, UNIREFERENCE_INDEX));
		fcp.setResponse(JVarClientUtils.getInstance().getString(j, i,RESPONSE_INDEX ));
	}	

	
	public void fromJVarClient(FullSeqResponse fcp, jVarClient j, int i, int v) throws InvalidNestLevelException  {
		
		fcp.setUniReference(JVarClientUtils.getInstance().getString(j, i, v, UNIREFERENCE_INDEX));
		fcp.setResponse(JVarClientUtils.getInstance().getString(j, i, v, RESPONSE_INDEX ));
	}	


	public void fromJVarClient(List<FullSeqResponse> ucp, jVarClient j) throws InvalidNestLevelException {
		
		List<FullSeqResponseConverter> ucc = new ArrayList<FullSeqResponseConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(j, ucc, new FullSeqResponseConverter());			
		dataListFromConverterList(ucc, ucp);
	}	


	public void fromJVarClient(List<FullSeqResponse> ucp, jVarClient j, int f) throws InvalidNestLevelException {
		
		List<FullSeqResponseConverter> ucc = new ArrayList<FullSeqResponseConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(j, f, ucc, new FullSeqResponseConverter());			
		dataListFromConverterList(ucc, ucp);
	}	


	public void fromJVarClient(FullSeqResponse[] up, jVarClient j) throws InvalidNestLevelException {
		
		// Same sizing rule as the jVar form: one converter per attribute of j, and up must be at
		// least that long.
		FullSeqResponseConverter[] hcs = new FullSeqResponseConverter[JVarClientUtils.getInstance().getNumberOfAttributes(j)];
		JVarClientUtils.getInstance().getJVarObjectArray(j, hcs, new FullSeqResponseConverter());						
		dataArrayFromConverterArray(hcs, up);
	}	


	public void fromJVarClient(FullSeqResponse[] up, jVarClient j, int f) throws InvalidNestLevelException {
		
		// One converter per value of field f; up must have room for that many.
		FullSeqResponseConverter[] hcs = new FullSeqResponseConverter[JVarClientUtils.getInstance().getNumberOfValues(j, f)];
		JVarClientUtils.getInstance().getJVarObjectArray(j, f, hcs, new FullSeqResponseConverter());						
		dataArrayFromConverterArray(hcs, up);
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


	public jVarClient toJVarClient(FullSeqResponse fcp) throws InvalidNestLevelException {

		jVarClient j = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(j, UNIREFERENCE_INDEX, fcp.getUniReference());
		JVarClientUtils.getInstance().setValue(j, RESPONSE_INDEX, fcp.getResponse());

		return j;
	}


	public jVarClient toJVarClient(List<FullSeqResponse> ucp) throws InvalidNestLevelException {
		
		jVarClient j = jVarClientFactory.get();
		for (int i =0; i < ucp.size(); i++) {
			FullSeqResponseConverter ucc = new FullSeqResponseConverter();
			dataToConverter(ucp.get(i), ucc);			
			// Element i is stored at attribute i+1; an empty list returns an empty jVarClient.
			JVarClientUtils.getInstance().setValue(j, i+1, ucc);
		}
		return j;
	}


	public jVarClient toJVarClient(FullSeqResponse[] up) throws InvalidNestLevelException {

		jVarClient j = jVarClientFactory.get();
		for (int i =0; i < up.length; i++) {
			FullSeqResponseConverter ucc = new FullSeqResponseConverter();
			dataToConverter(up[i], ucc);			
			// Element i is stored at attribute i+1, because positions start at 1.
			JVarClientUtils.getInstance().setValue(j, i+1,ucc);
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

	public void fromJDyn(FullSeqResponse fcp, JDynArray j) throws InvalidNestLevelException  {				
		fcp.setUniReference(JDynUtils.getInstance().getString(j, UNIREFERENCE_INDEX));
		fcp.setResponse(JDynUtils.getInstance().getString(j, RESPONSE_INDEX));
	}	

	public void fromJDyn(FullSeqResponse fcp, JDynArray j, int i) throws InvalidNestLevelException  {				
		fcp.setUniReference(JDynUtils.getInstance().getString(j, i, UNIREFERENCE_INDEX));
		fcp.setResponse(JDynUtils.getInstance().getString(j, i, RESPONSE_INDEX));
	}	

	public void fromJDyn(FullSeqResponse fcp, JDynArray j, int i, int v) throws InvalidNestLevelException  {				
		fcp.setUniReference(JDynUtils.getInstance().getString(j, i, v, UNIREFERENCE_INDEX));
		fcp.setResponse(JDynUtils.getInstance().getString(j, i, v, RESPONSE_INDEX));
	}	


	public void fromJDyn(List<FullSeqResponse> ucp, JDynArray j) throws InvalidNestLevelException {
		List<FullSeqResponseConverter> ucc = new ArrayList<FullSeqResponseConverter>();
		JDynUtils.getInstance().getJDynObjectList(j, ucc, new FullSeqResponseConverter());			
		dataListFromConverterList(ucc, ucp);
	}	

	public void fromJDyn(List<FullSeqResponse> ucp, JDynArray j, int f) throws InvalidNestLevelException {
		List<FullSeqResponseConverter> ucc = new ArrayList<FullSeqResponseConverter>();
		JDynUtils.getInstance().getJDynObjectList(j, f, ucc, new FullSeqResponseConverter());			
		dataListFromConverterList(ucc, ucp);
	}	

	public void fromJDyn(List<FullSeqResponse> ucp, JDynArray j, int f, int v) throws InvalidNestLevelException {
		List<FullSeqResponseConverter> ucc = new ArrayList<FullSeqResponseConverter>();
		JDynUtils.getInstance().getJDynObjectList(j, f, v, ucc, new FullSeqResponseConverter());			
		dataListFromConverterList(ucc, ucp);
	}	

	public void fromJDyn(FullSeqResponse[] up, JDynArray j) throws InvalidNestLevelException {
		// One converter per attribute of the JDynArray; up must be at least this long.
		FullSeqResponseConverter[] hcs = new FullSeqResponseConverter[j.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(j, hcs, new FullSeqResponseConverter());						
		dataArrayFromConverterArray(hcs, up);
	}	

	public void fromJDyn(FullSeqResponse[] up, JDynArray j, int f) throws InvalidNestLevelException {
		// One converter per value of field f; up must be at least this long.
		FullSeqResponseConverter[] hcs = new FullSeqResponseConverter[j.getNumberOfValues(f)];
		JDynUtils.getInstance().getJDynObjectArray(j, f, hcs, new FullSeqResponseConverter());						
		dataArrayFromConverterArray(hcs, up);
	}	

	public void fromJDyn(FullSeqResponse[] up, JDynArray j, int f, int v) throws InvalidNestLevelException {
		// The sub-values at f, v hold the two members of one response, so at most one response
		// is read, into up[0].
		for (int i = 1; i <= Math.min(1, j.getNumberOfSubValues(f, v)); i++) {
			FullSeqResponse hp = new FullSeqResponse();
			this.fromJDyn(hp, j, f, v);
			up[i-1] = hp;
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


	public JDynArray toJDyn(FullSeqResponse fcp) throws InvalidNestLevelException {
		
		JDynArray j = new JDynArray();
		
		// Both values pass through getStringValue before they are stored, unlike toJDyn(), which
		// stores the converter's own fields directly.
		JDynUtils.getInstance().setValue(j, UNIREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(fcp.getUniReference()));
		JDynUtils.getInstance().setValue(j, RESPONSE_INDEX, JDynUtils.getInstance().getStringValue(fcp.getResponse()));

		return j;
	}
	

	public void toJDyn (FullSeqResponse fcp, JDynArray j, int f) throws InvalidNestLevelException  {		
		// Writes the record inside field f, with uniReference at value 1 and response at value 2.
		JDynUtils.getInstance().setValue(j, f, UNIREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(fcp.getUniReference()));
		JDynUtils.getInstance().setValue(j, f, RESPONSE_INDEX, JDynUtils.getInstance().getStringValue(fcp.getResponse()));
	}	
	

	public void toJDyn (FullSeqResponse fcp, JDynArray j, int f, int v) throws InvalidNestLevelException   {	
		// Writes the record inside field f, value v, with uniReference at sub-value 1 and response
		// at sub-value 2.
		JDynUtils.getInstance().setValue(j, f, v, UNIREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(fcp.getUniReference()));
		JDynUtils.getInstance().setValue(j, f, v, RESPONSE_INDEX, JDynUtils.getInstance().getStringValue(fcp.getResponse()));
	}	


	public JDynArray toJDyn(List<FullSeqResponse> ucp) throws InvalidNestLevelException {
		
		JDynArray j = new JDynArray();
		List<FullSeqResponseConverter> ucc = new ArrayList<FullSeqResponseConverter>();
		dataListToConverterList(ucp, ucc);			
		// The list is turned into converters first, so that setJDynObjectList can write each
		// element through the JDynObject interface.
		JDynUtils.getInstance().setJDynObjectList(j, ucc);
		return j;
	}


	public void toJDyn(List<FullSeqResponse> ucp, JDynArray j, int f) throws InvalidNestLevelException {
		List<FullSeqResponseConverter> ucc = new ArrayList<FullSeqResponseConverter>();
		dataListToConverterList(ucp, ucc);			
		// Same as the list form above, but the list is nested inside field f of the given array.
		JDynUtils.getInstance().setJDynObjectList(j, f, ucc);
	}	


	public void toJDyn(List<FullSeqResponse> ucp, JDynArray j, int f, int v) throws InvalidNestLevelException {
		// A list cannot be nested below the value level, so any non-empty list is rejected with
		// InvalidNestLevelException. An empty list still writes an empty sub-value at (f, v), so
		// the position stays present in the record.
		if (ucp.size() > 0) {
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			// Only reached for an empty list; it inserts "" at sub-value 1 of field f, value v.
			j.insert("", f, v, 1);
		}
	}	


	public JDynArray toJDyn(FullSeqResponse[] up) throws InvalidNestLevelException  {
		
		JDynArray j = new JDynArray();
		
		for (int i = 0; i < up.length; i++) {
			// Each array element becomes one attribute, at positions 1 to up.length. Each
			// element's fields are then written as values inside that attribute.
			this.toJDyn(up[i], j, i+1);
		}
		return j;
	}	


	public void toJDyn(FullSeqResponse[] up, JDynArray j, int f) throws InvalidNestLevelException  {	
		for (int i = 0; i < up.length; i++) {
			// Within field f, element i is written at value i+1. Its two fields sit at sub-values
			// 1 and 2 of that value.
			this.toJDyn(up[i], j, f, i+1);
		}
	}	


	
	public void toJDyn(FullSeqResponse[] up, JDynArray j, int f, int v) throws InvalidNestLevelException  {	
		// Same rule as the list form: a non-empty array at sub-value depth always throws, while an
		// empty one only inserts an empty string at (f, v).
		if (up.length > 0) {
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
