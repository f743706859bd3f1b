package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.TransformResult;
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

/*
 *
 *
 *	Converter class for data class TransformResult
 *
 */
public class TransformResultConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Both fields sit at fixed 1-based attribute positions: status in attribute 1, event in
	 * attribute 2. Every read and write below uses these two constants, so changing one moves that
	 * field in every format.
	 */
	final int TRANSFORMSTATUS_INDEX = 1;
	final int TRANSFORMEDEVENT_INDEX = 2;

	private String transformStatus;
	private String transformedEvent;

	public TransformResultConverter() {
		init();
	}

    /**
     * 
     * 
     * @param transformResultConverterArg - originating data
     * @throws InvalidNestLevelException - on bad data
     */
	public TransformResultConverter(jVar transformResultConverterArg) throws InvalidNestLevelException {
		init();
		fromJVar(transformResultConverterArg);
	}

    /**
     * 
     * 
     * @param jvarclientTransformResultConverterArg - originating data
     * @throws InvalidNestLevelException - on bad data
     */
	public TransformResultConverter(jVarClient jvarclientTransformResultConverterArg) throws InvalidNestLevelException {
		init();
		fromJVarClient(jvarclientTransformResultConverterArg);
	}

    /**
     * 
     * 
     * @param jdynTransformResultConverterArg - originating data
     * @throws InvalidNestLevelException - on bad data
     */
	public TransformResultConverter(JDynArray jdynTransformResultConverterArg) throws InvalidNestLevelException {
		init();
		fromJDyn(jdynTransformResultConverterArg);
	}
	
	/**
	 * Both fields start as empty strings, so a converter built without source data returns "" from
	 * its getters, not null.
	 */
	private void init() {
		transformStatus = "";
		transformedEvent = "";
	}
	
	/**
	 * 
	 * 
	 * @return transformStatus of type String
	 */
	public String getTransformStatus() {
		return this.transformStatus;
	}

	/**
	 * 
	 * 
	 * @return transformedEvent of type String
	 */
	public String getTransformedEvent() {
		return this.transformedEvent;
	}

	/**
	 * 
	 * 
	 * @param newTransformStatus - data to store
	 */
	public void setTransformStatus(String newTransformStatus) {
		this.transformStatus = newTransformStatus;
	}

	/**
	 * 
	 * 
	 * @param newTransformedEvent - data to store
	 */
	public void setTransformedEvent(String newTransformedEvent) {
		this.transformedEvent = newTransformedEvent;
	}

    /**
     * 
     * 
     * @param dataSource - originating data
     * @param converterTarget - storage for transform
     * @throws InvalidNestLevelException - on bad data
     */
	public void dataToConverter(TransformResult dataSource, TransformResultConverter converterTarget) throws InvalidNestLevelException {
		// Only the two string references are copied, so the target shares the source's string
		// values.
		converterTarget.setTransformStatus(dataSource.getTransformStatus());
		converterTarget.setTransformedEvent(dataSource.getTransformedEvent());

		return ;
	}

    /**
     * 
     * 
     * @param converterSource - originating data
     * @param dataTarget - storage for transform
     * @throws InvalidNestLevelException - on bad data
     */
	public void dataFromConverter(TransformResultConverter converterSource, TransformResult dataTarget) throws InvalidNestLevelException {
		dataTarget.setTransformStatus(converterSource.getTransformStatus());
		dataTarget.setTransformedEvent(converterSource.getTransformedEvent());

		return ;
	}

    /**
     * 
     * 
     * @param dataSourceList - original data
     * @param converterTargetList - converted storage
     * @throws InvalidNestLevelException - overflow on value
     */
	public void dataListToConverterList(List<TransformResult> dataSourceList, List<TransformResultConverter> converterTargetList) throws InvalidNestLevelException {
		// New elements are appended to converterTargetList, which is never cleared. Entries it
		// already holds are kept ahead of the converted ones.
		TransformResultConverter transformResultConverterElement;

		// An empty source list adds nothing and leaves the target list unchanged.
		for (int i = 0; i < dataSourceList.size(); i ++) {
			transformResultConverterElement = new TransformResultConverter();
			dataToConverter(dataSourceList.get(i), transformResultConverterElement);
			converterTargetList.add(transformResultConverterElement);
		}

		return ;
	}

    /**
     * 
     * 
     * @param converterSourceList - original data
     * @param dataTargetList - converted storage
     * @throws InvalidNestLevelException - overflow on value
     */
	public void dataListFromConverterList(List<TransformResultConverter> converterSourceList, List<TransformResult> dataTargetList) throws InvalidNestLevelException {
		// Results are appended to dataTargetList after anything it already holds.
		TransformResult dataTargetElement;

		for (int i = 0; i < converterSourceList.size(); i ++) {
			dataTargetElement = new TransformResult();
			dataFromConverter(converterSourceList.get(i), dataTargetElement);
			dataTargetList.add(dataTargetElement);
		}

		return ;
	}

    /**
     * 
     * 
     * @param dataSourceArray - original data
     * @param converterTargetArray - converted storage
     * @throws InvalidNestLevelException - overflow on value
     */
	public void dataArrayToConverterArray(TransformResult[] dataSourceArray, TransformResultConverter[] converterTargetArray) throws InvalidNestLevelException {
		// converterTargetArray must be at least as long as dataSourceArray. Otherwise the write at
		// index i throws ArrayIndexOutOfBoundsException partway through, leaving earlier slots
		// filled.
		TransformResultConverter transformResultConverterElement;

		for (int i = 0; i < dataSourceArray.length; i ++) {
			transformResultConverterElement = new TransformResultConverter();
			dataToConverter(dataSourceArray[i], transformResultConverterElement);
			converterTargetArray[i] = transformResultConverterElement;
		}

		return ;
	}

    /**
     * 
     * 
     * @param converterSourceArray - original data
     * @param dataTargetArray - converted storage
     * @throws InvalidNestLevelException - overflow on value
     */
	public void dataArrayFromConverterArray(TransformResultConverter[] converterSourceArray, TransformResult[] dataTargetArray) throws InvalidNestLevelException {
		// dataTargetArray must be at least as long as converterSourceArray. A shorter target
		// throws ArrayIndexOutOfBoundsException after earlier slots are already written.
		TransformResult dataTargetElement;

		for (int i = 0; i < converterSourceArray.length; i ++) {
			dataTargetElement = new TransformResult();
			dataFromConverter(converterSourceArray[i], dataTargetElement);
			dataTargetArray[i] = dataTargetElement;
		}

		return ;
	}

	/**
	 *	Jbase database conversion into jVar
	 */
	/**
	 * 
	 * 
	 * @param dynamicArray - jBase data defined with database dict
	 * @throws InvalidNestLevelException - on bad data
	 */
	@Override
	public void fromJVar(jVar dynamicArray) throws InvalidNestLevelException {
	    // The whole record is one entry, with status and event read from attributes 1 and 2 of
	    // dynamicArray.
	    JVarUtils var = new JVarUtils();

		this.setTransformStatus(var.getString(dynamicArray, TRANSFORMSTATUS_INDEX));
		this.setTransformedEvent(var.getString(dynamicArray, TRANSFORMEDEVENT_INDEX));
	}

    /**
     * 
     * 
     * @param dataTarget      - non array data
     * @param dynamicArray    - jBase values defined with database dict
     * @throws InvalidNestLevelException overflow on value
     */
    public void fromJVar(TransformResult dataTarget, jVar dynamicArray) throws InvalidNestLevelException {
	    JVarUtils var = new JVarUtils();

		dataTarget.setTransformStatus(var.getString(dynamicArray, TRANSFORMSTATUS_INDEX));
		dataTarget.setTransformedEvent(var.getString(dynamicArray, TRANSFORMEDEVENT_INDEX));

		return ;
	}

    /**
     * 
     * 
     * @param dataTarget      - non array data
     * @param dynamicArray    - jBase attributes defined with database dict
     * @param mvIndex         - multi value number
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJVar(TransformResult dataTarget, jVar dynamicArray, int mvIndex) throws InvalidNestLevelException {
	    // This reads the two fields inside multivalue mvIndex rather than from top-level
	    // attributes.
	    JVarUtils var = new JVarUtils();

		dataTarget.setTransformStatus(var.getString(dynamicArray, mvIndex, TRANSFORMSTATUS_INDEX));
		dataTarget.setTransformedEvent(var.getString(dynamicArray, mvIndex, TRANSFORMEDEVENT_INDEX));

		return ;
	}

    /**
     * 
     * 
     * @param dataTarget      - non array data
     * @param dynamicArray    - jBase values defined with database dict
     * @param mvIndex         - multi value number
     * @param svIndex         subvalue number
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJVar(TransformResult dataTarget, jVar dynamicArray, int mvIndex, int svIndex) throws InvalidNestLevelException {
	    // This reads the two fields at multivalue mvIndex, sub-value svIndex.
	    JVarUtils var = new JVarUtils();

		dataTarget.setTransformStatus(var.getString(dynamicArray, mvIndex, svIndex, TRANSFORMSTATUS_INDEX));
		dataTarget.setTransformedEvent(var.getString(dynamicArray, mvIndex, svIndex, TRANSFORMEDEVENT_INDEX));

		return ;
	}

    /**
     * 
     * 
     * @param dataTargetList  - array data
     * @param dynamicArray    - jBase values defined with database dict
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJVar(List<TransformResult> dataTargetList, jVar dynamicArray) throws InvalidNestLevelException {
	    JVarUtils var = new JVarUtils();
	    List<TransformResultConverter> converterTargetList = new ArrayList<TransformResultConverter>();

		// The fresh converter acts as a prototype that the utility is handed to build each
		// element. The filled converters are then turned into TransformResult objects and appended
		// to dataTargetList.
		var.getJVarObjectList(dynamicArray, converterTargetList, new TransformResultConverter());
		dataListFromConverterList(converterTargetList, dataTargetList);

		return ;
	}

    /**
     * 
     * 
     * @param dataTargetList  - array data
     * @param dynamicArray    - jBase values defined with database dict
     * @param mvIndex         - multi value number
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJVar(List<TransformResult> dataTargetList, jVar dynamicArray, int mvIndex) throws InvalidNestLevelException {
	    JVarUtils var = new JVarUtils();
	    List<TransformResultConverter> converterTargetList = new ArrayList<TransformResultConverter>();

		var.getJVarObjectList(dynamicArray, mvIndex, converterTargetList, new TransformResultConverter());
		dataListFromConverterList(converterTargetList, dataTargetList);

		return ;
	}

    /**
     * 
     * 
     * @param dataTargetArray - array data
     * @param dynamicArray    - jBase values defined with database dict
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJVar(TransformResult[] dataTargetArray, jVar dynamicArray) throws InvalidNestLevelException {
	    JVarUtils var = new JVarUtils();
	    // The intermediate array has one slot per attribute of dynamicArray. dataTargetArray must
	    // be at least that long, or the copy below throws ArrayIndexOutOfBoundsException. For
	    // example, 3 attributes need a target of length 3 or more.
	    TransformResultConverter[] converterTargetArray = new TransformResultConverter[var.getNumberOfAttributes(dynamicArray)];

		var.getJVarObjectArray(dynamicArray, converterTargetArray, new TransformResultConverter());
		dataArrayFromConverterArray(converterTargetArray, dataTargetArray);

		return ;
	}

    /**
     * 
     * 
     * @param dataTargetArray - array data
     * @param dynamicArray    - jBase values defined with database dict
     * @param mvIndex         - multi value number
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJVar(TransformResult[] dataTargetArray, jVar dynamicArray, int mvIndex) throws InvalidNestLevelException {
	    JVarUtils var = new JVarUtils();
	    // The intermediate array has one slot per value under mvIndex, so dataTargetArray must
	    // hold at least that many entries.
	    TransformResultConverter[] converterTargetArray = new TransformResultConverter[var.getNumberOfValues(dynamicArray, mvIndex)];

		var.getJVarObjectArray(dynamicArray, mvIndex, converterTargetArray, new TransformResultConverter());
		dataArrayFromConverterArray(converterTargetArray, dataTargetArray);

		return ;
	}

    /**
     * 
     * 
     * @return Jbase Dynamic array representing data structure
     * @throws InvalidNestLevelException - overflow on value
     */
	@Override
	public jVar toJVar() throws InvalidNestLevelException {

	    JVarUtils var = new JVarUtils();
	    // Each call builds a new jVar holding only attributes 1 and 2 from this converter's
	    // fields.
	    jVar dynamicArray = jVarFactory.get();

		var.setValue(dynamicArray, TRANSFORMSTATUS_INDEX, this.transformStatus);
		var.setValue(dynamicArray, TRANSFORMEDEVENT_INDEX, this.transformedEvent);

		return dynamicArray;
	}

    /**
     * 
     * 
     * @param dataSource - originating data
     * @return jBase dynamic array representing data structure
     * @throws InvalidNestLevelException nesting to Objects beyond allowable range
     */
    public jVar toJVar(TransformResult dataSource) throws InvalidNestLevelException {
	    JVarUtils var = new JVarUtils();
	    jVar dynamicArray = jVarFactory.get();

		var.setValue(dynamicArray, TRANSFORMSTATUS_INDEX, dataSource.getTransformStatus());
		var.setValue(dynamicArray, TRANSFORMEDEVENT_INDEX, dataSource.getTransformedEvent());

		return dynamicArray;
	}

    /**
     * 
     * 
     * @param dataSourceList - originating data
     * @return jBase dynamic array representing data structure
     * @throws InvalidNestLevelException nesting to Objects beyond allowable range
     */
    public jVar toJVar(List<TransformResult> dataSourceList) throws InvalidNestLevelException {
	    JVarUtils var = new JVarUtils();
	    jVar dynamicArray = jVarFactory.get();
		TransformResultConverter transformResultConverterElement;

		// List element i is stored as a nested object in attribute i + 1, since positions start at
		// 1. A list of 3 fills attributes 1, 2 and 3, and an empty list returns an empty jVar.
		for (int i = 0; i < dataSourceList.size(); i ++) {
			transformResultConverterElement = new TransformResultConverter();
			dataToConverter(dataSourceList.get(i), transformResultConverterElement);
			var.setValue(dynamicArray, i + 1, transformResultConverterElement);
		}

		return dynamicArray;
	}

    /**
     * 
     * 
     * @param dataSourceArray - originating data
     * @return jBase dynamic array representing data structure
     * @throws InvalidNestLevelException nesting to Objects beyond allowable range
     */
    public jVar toJVar(TransformResult[] dataSourceArray) throws InvalidNestLevelException {
	    JVarUtils var = new JVarUtils();
	    jVar dynamicArray = jVarFactory.get();
		TransformResultConverter transformResultConverterElement;

		// Array element i goes to attribute i + 1, so the first element lands in attribute 1.
		for (int i = 0; i < dataSourceArray.length; i ++) {
			transformResultConverterElement = new TransformResultConverter();
			dataToConverter(dataSourceArray[i], transformResultConverterElement);
			var.setValue(dynamicArray, i + 1, transformResultConverterElement);
		}

		return dynamicArray;
	}

    /**
     * 
     * 
     * @param dynamicArray - jBase representing where data is stored
     * @return new converted object
     * @throws InvalidNestLevelException on bad data
     */
	@Override
	public JVarObject get(jVar dynamicArray) throws InvalidNestLevelException {
		// A null source gives a converter with empty fields instead of an exception. The list and
		// array readers rely on this prototype method to create each element.
		if (dynamicArray == null) {
			return new TransformResultConverter();
		}
		return new TransformResultConverter(dynamicArray);
	}

	/**
	 *	jBase database conversion into jVarClient
	 */
	/**
	 * 
	 * 
	 * @param dynamicArray - jBase data defined with database dict
	 * @throws InvalidNestLevelException - on bad data
	 */
	@Override
	public void fromJVarClient(jVarClient dynamicArray) throws InvalidNestLevelException {
		// Same layout as the jVar form: status from attribute 1 and event from attribute 2.
		this.setTransformStatus(JVarClientUtils.getInstance().getString(dynamicArray, TRANSFORMSTATUS_INDEX));
		this.setTransformedEvent(JVarClientUtils.getInstance().getString(dynamicArray, TRANSFORMEDEVENT_INDEX));
	}

    /**
     * 
     * 
     * @param dataTarget      - non array data
     * @param dynamicArray    - jBase values defined with database dict
     * @throws InvalidNestLevelException overflow on value
     */
    public void fromJVarClient(TransformResult dataTarget, jVarClient dynamicArray) throws InvalidNestLevelException {
		dataTarget.setTransformStatus(JVarClientUtils.getInstance().getString(dynamicArray, TRANSFORMSTATUS_INDEX));
		dataTarget.setTransformedEvent(JVarClientUtils.getInstance().getString(dynamicArray, TRANSFORMEDEVENT_INDEX));

		return ;
	}

    /**
     * 
     * 
     * @param dataTarget      - non array data
     * @param dynamicArray    - jBase attributes defined with database dict
     * @param mvIndex         - multi value number
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJVarClient(TransformResult dataTarget, jVarClient dynamicArray, int mvIndex) throws InvalidNestLevelException {
		dataTarget.setTransformStatus(JVarClientUtils.getInstance().getString(dynamicArray, mvIndex, TRANSFORMSTATUS_INDEX));
		dataTarget.setTransformedEvent(JVarClientUtils.getInstance().getString(dynamicArray, mvIndex, TRANSFORMEDEVENT_INDEX));

		return ;
	}

    /**
     * 
     * 
     * @param dataTarget      - non array data
     * @param dynamicArray    - jBase values defined with database dict
     * @param mvIndex         - multi value number
     * @param svIndex         subvalue number
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJVarClient(TransformResult dataTarget, jVarClient dynamicArray, int mvIndex, int svIndex) throws InvalidNestLevelException {
		dataTarget.setTransformStatus(JVarClientUtils.getInstance().getString(dynamicArray, mvIndex, svIndex, TRANSFORMSTATUS_INDEX));
		dataTarget.setTransformedEvent(JVarClientUtils.getInstance().getString(dynamicArray, mvIndex, svIndex, TRANSFORMEDEVENT_INDEX));

		return ;
	}

    /**
     * 
     * 
     * @param dataTargetList  - array data
     * @param dynamicArray    - jBase values defined with database dict
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJVarClient(List<TransformResult> dataTargetList, jVarClient dynamicArray) throws InvalidNestLevelException {
	    List<TransformResultConverter> converterTargetList = new ArrayList<TransformResultConverter>();

		// The fresh converter is the prototype used to build each element read from dynamicArray.
		JVarClientUtils.getInstance().getJVarObjectList(dynamicArray, converterTargetList, new TransformResultConverter());
		dataListFromConverterList(converterTargetList, dataTargetList);

		return ;
	}

    /**
     * 
     * 
     * @param dataTargetList  - array data
     * @param dynamicArray    - jBase values defined with database dict
     * @param mvIndex         - multi value number
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJVarClient(List<TransformResult> dataTargetList, jVarClient dynamicArray, int mvIndex) throws InvalidNestLevelException {
	    List<TransformResultConverter> converterTargetList = new ArrayList<TransformResultConverter>();

		JVarClientUtils.getInstance().getJVarObjectList(dynamicArray, mvIndex, converterTargetList, new TransformResultConverter());
		dataListFromConverterList(converterTargetList, dataTargetList);

		return ;
	}

    /**
     * 
     * 
     * @param dataTargetArray - array data
     * @param dynamicArray    - jBase values defined with database dict
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJVarClient(TransformResult[] dataTargetArray, jVarClient dynamicArray) throws InvalidNestLevelException {
	    // The intermediate array has one slot per attribute, so dataTargetArray must be at least
	    // that long.
	    TransformResultConverter[] converterTargetArray = new TransformResultConverter[JVarClientUtils.getInstance().getNumberOfAttributes(dynamicArray)];

		JVarClientUtils.getInstance().getJVarObjectArray(dynamicArray, converterTargetArray, new TransformResultConverter());
		dataArrayFromConverterArray(converterTargetArray, dataTargetArray);

		return ;
	}

    /**
     * 
     * 
     * @param dataTargetArray - array data
     * @param dynamicArray    - jBase values defined with database dict
     * @param mvIndex         - multi value number
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJVarClient(TransformResult[] dataTargetArray, jVarClient dynamicArray, int mvIndex) throws InvalidNestLevelException {
	    // The intermediate array has one slot per value under mvIndex, so dataTargetArray must be
	    // at least that long.
	    TransformResultConverter[] converterTargetArray = new TransformResultConverter[JVarClientUtils.getInstance().getNumberOfValues(dynamicArray, mvIndex)];

		JVarClientUtils.getInstance().getJVarObjectArray(dynamicArray, mvIndex, converterTargetArray, new TransformResultConverter());
		dataArrayFromConverterArray(converterTargetArray, dataTargetArray);

		return ;
	}

    /**
     * 
     * 
     * @return Jbase Dynamic array representing data structure
     * @throws InvalidNestLevelException - overflow on value
     */
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
	    // This returns a new jVarClient with the two fields at attributes 1 and 2.
	    jVarClient dynamicArray = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(dynamicArray, TRANSFORMSTATUS_INDEX, this.transformStatus);
		JVarClientUtils.getInstance().setValue(dynamicArray, TRANSFORMEDEVENT_INDEX, this.transformedEvent);

		return dynamicArray;
	}

    /**
     * 
     * 
     * @param dataSource - originating data
     * @return jBase dynamic array representing data structure
     * @throws InvalidNestLevelException nesting to Objects beyond allowable range
     */
    public jVarClient toJVarClient(TransformResult dataSource) throws InvalidNestLevelException {
	    jVarClient dynamicArray = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(dynamicArray, TRANSFORMSTATUS_INDEX, dataSource.getTransformStatus());
		JVarClientUtils.getInstance().setValue(dynamicArray, TRANSFORMEDEVENT_INDEX, dataSource.getTransformedEvent());

		return dynamicArray;
	}

    /**
     * 
     * 
     * @param dataSourceList - originating data
     * @return jBase dynamic array representing data structure
     * @throws InvalidNestLevelException nesting to Objects beyond allowable range
     */
    public jVarClient toJVarClient(List<TransformResult> dataSourceList) throws InvalidNestLevelException {
	    jVarClient dynamicArray = jVarClientFactory.get();
		TransformResultConverter transformResultConverterElement;

		// List element i goes to attribute i + 1. An empty list yields an empty jVarClient.
		for (int i = 0; i < dataSourceList.size(); i ++) {
			transformResultConverterElement = new TransformResultConverter();
			dataToConverter(dataSourceList.get(i), transformResultConverterElement);
			JVarClientUtils.getInstance().setValue(dynamicArray, i + 1, transformResultConverterElement);
		}

		return dynamicArray;
	}

    /**
     * 
     * 
     * @param dataSourceArray - originating data
     * @return jBase dynamic array representing data structure
     * @throws InvalidNestLevelException nesting to Objects beyond allowable range
     */
    public jVarClient toJVarClient(TransformResult[] dataSourceArray) throws InvalidNestLevelException {
	    jVarClient dynamicArray = jVarClientFactory.get();
		TransformResultConverter transformResultConverterElement;

		// Array element i goes to attribute i + 1.
		for (int i = 0; i < dataSourceArray.length; i ++) {
			transformResultConverterElement = new TransformResultConverter();
			dataToConverter(dataSourceArray[i], transformResultConverterElement);
			JVarClientUtils.getInstance().setValue(dynamicArray, i + 1, transformResultConverterElement);
		}

		return dynamicArray;
	}

    /**
     * 
     * 
     * @param dynamicArray - jBase representing where data is stored
     * @return new converted object
     * @throws InvalidNestLevelException on bad data
     */
	@Override
	public JVarClientObject get(jVarClient dynamicArray) throws InvalidNestLevelException {
		// A null source gives a converter with empty fields, matching the jVar and JDynArray
		// forms.
		if (dynamicArray == null) {
			return new TransformResultConverter();
		}
		return new TransformResultConverter(dynamicArray);
	}

	/**
	 *	jsclient database conversion into JDynArray
	 */
	/**
	 * 
	 * 
	 * @param dynamicArray - jBase data defined with database dict
	 * @throws InvalidNestLevelException - on bad data
	 */
	@Override
	public void fromJDyn(JDynArray dynamicArray) throws InvalidNestLevelException {
		// Same layout as the other formats: status from attribute 1 and event from attribute 2.
		this.setTransformStatus(JDynUtils.getInstance().getString(dynamicArray, TRANSFORMSTATUS_INDEX));
		this.setTransformedEvent(JDynUtils.getInstance().getString(dynamicArray, TRANSFORMEDEVENT_INDEX));
	}

    /**
     * 
     * 
     * @param dataTarget      - non array data
     * @param dynamicArray    - jBase values defined with database dict
     * @throws InvalidNestLevelException overflow on value
     */
    public void fromJDyn(TransformResult dataTarget, JDynArray dynamicArray) throws InvalidNestLevelException {
		dataTarget.setTransformStatus(JDynUtils.getInstance().getString(dynamicArray, TRANSFORMSTATUS_INDEX));
		dataTarget.setTransformedEvent(JDynUtils.getInstance().getString(dynamicArray, TRANSFORMEDEVENT_INDEX));

		return ;
	}

    /**
     * 
     * 
     * @param dataTarget      - non array data
     * @param dynamicArray    - jBase attributes defined with database dict
     * @param mvIndex         - multi value number
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJDyn(TransformResult dataTarget, JDynArray dynamicArray, int mvIndex) throws InvalidNestLevelException {
		dataTarget.setTransformStatus(JDynUtils.getInstance().getString(dynamicArray, mvIndex, TRANSFORMSTATUS_INDEX));
		dataTarget.setTransformedEvent(JDynUtils.getInstance().getString(dynamicArray, mvIndex, TRANSFORMEDEVENT_INDEX));

		return ;
	}

    /**
     * 
     * 
     * @param dataTarget      - non array data
     * @param dynamicArray    - jBase values defined with database dict
     * @param mvIndex         - multi value number
     * @param svIndex         subvalue number
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJDyn(TransformResult dataTarget, JDynArray dynamicArray, int mvIndex, int svIndex) throws InvalidNestLevelException {
		dataTarget.setTransformStatus(JDynUtils.getInstance().getString(dynamicArray, mvIndex, svIndex, TRANSFORMSTATUS_INDEX));
		dataTarget.setTransformedEvent(JDynUtils.getInstance().getString(dynamicArray, mvIndex, svIndex, TRANSFORMEDEVENT_INDEX));

		return ;
	}

    /**
     * 
     * 
     * @param dataTargetList  - array data
     * @param dynamicArray    - jBase values defined with database dict
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJDyn(List<TransformResult> dataTargetList, JDynArray dynamicArray) throws InvalidNestLevelException {
	    List<TransformResultConverter> converterTargetList = new ArrayList<TransformResultConverter>();

		JDynUtils.getInstance().getJDynObjectList(dynamicArray, converterTargetList, new TransformResultConverter());
		dataListFromConverterList(converterTargetList, dataTargetList);

		return ;
	}

    /**
     * 
     * 
     * @param dataTargetList  - array data
     * @param dynamicArray    - jBase values defined with database dict
     * @param mvIndex         - multi value number
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJDyn(List<TransformResult> dataTargetList, JDynArray dynamicArray, int mvIndex) throws InvalidNestLevelException {
	    List<TransformResultConverter> converterTargetList = new ArrayList<TransformResultConverter>();

		JDynUtils.getInstance().getJDynObjectList(dynamicArray, mvIndex, converterTargetList, new TransformResultConverter());
		dataListFromConverterList(converterTargetList, dataTargetList);

		return ;  
	}
    
    public void fromJDyn(List<TransformResult> dataTargetList, JDynArray dynamicArray, int mvIndex, int svIndex) throws InvalidNestLevelException
	{
	    List<TransformResultConverter> converterTargetList = new ArrayList<TransformResultConverter>();

		// This reads the object list found at multivalue mvIndex, sub-value svIndex.
		JDynUtils.getInstance().getJDynObjectList(dynamicArray, mvIndex, svIndex, converterTargetList, new TransformResultConverter());
		dataListFromConverterList(converterTargetList, dataTargetList);

		return ;  
	}

    /**
     * 
     * 
     * @param dataTargetArray - array data
     * @param dynamicArray    - jBase values defined with database dict
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJDyn(TransformResult[] dataTargetArray, JDynArray dynamicArray) throws InvalidNestLevelException {
	    // The intermediate array has one slot per attribute of dynamicArray, so dataTargetArray
	    // must be at least that long.
	    TransformResultConverter[] converterTargetArray = new TransformResultConverter[dynamicArray.getNumberOfAttributes()];

		JDynUtils.getInstance().getJDynObjectArray(dynamicArray, converterTargetArray, new TransformResultConverter());
		dataArrayFromConverterArray(converterTargetArray, dataTargetArray);

		return ;
	}

    /**
     * 
     * 
     * @param dataTargetArray - array data
     * @param dynamicArray    - jBase values defined with database dict
     * @param mvIndex         - multi value number
     * @throws InvalidNestLevelException - overflow on value
     */
    public void fromJDyn(TransformResult[] dataTargetArray, JDynArray dynamicArray, int mvIndex) throws InvalidNestLevelException {
	    // The intermediate array has one slot per value under mvIndex, so dataTargetArray must be
	    // at least that long.
	    TransformResultConverter[] converterTargetArray = new TransformResultConverter[dynamicArray.getNumberOfValues(mvIndex)];
	    
		JDynUtils.getInstance().getJDynObjectArray(dynamicArray, mvIndex, converterTargetArray, new TransformResultConverter());
		dataArrayFromConverterArray(converterTargetArray, dataTargetArray);

		return ;
	}

    public void fromJDyn(TransformResult[] dataTargetArray, JDynArray dynamicArray, int mvIndex, int svIndex) throws InvalidNestLevelException
	{
		// The sub-values at mvIndex, svIndex hold the two members of one result, so at most one
		// result is read, into dataTargetArray[0].
		for(int i=1;i<=Math.min(1, dynamicArray.getNumberOfSubValues(mvIndex, svIndex));i++)
		{
			TransformResult dataTarget = new TransformResult();
			
			this.fromJDyn(dataTarget, dynamicArray, mvIndex, svIndex);
			
			dataTargetArray[i-1] = dataTarget;
		}
		
		return;
	}
   
    
    /**
     * 
     * 
     * @return jsclient Dynamic array representing data structure
     * @throws InvalidNestLevelException - on bad nesting level
     */
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
	    // This builds a new JDynArray with status in attribute 1 and event in attribute 2.
	    JDynArray dynamicArray = new JDynArray();

		JDynUtils.getInstance().setValue(dynamicArray, TRANSFORMSTATUS_INDEX, this.transformStatus);
		JDynUtils.getInstance().setValue(dynamicArray, TRANSFORMEDEVENT_INDEX, this.transformedEvent);

		return dynamicArray;
	}

    /**
     * 
     * 
     * @param dataSource - originating data
     * @return jBase dynamic array representing data structure
     * @throws InvalidNestLevelException nesting to Objects beyond allowable range
     */
    public JDynArray toJDyn(TransformResult dataSource) throws InvalidNestLevelException {
	    JDynArray dynamicArray = new JDynArray();

		// Values pass through getStringValue before being stored, unlike toJDyn(), which stores
		// the fields directly.
		JDynUtils.getInstance().setValue(dynamicArray, TRANSFORMSTATUS_INDEX, JDynUtils.getInstance().getStringValue(dataSource.getTransformStatus()));
		JDynUtils.getInstance().setValue(dynamicArray, TRANSFORMEDEVENT_INDEX, JDynUtils.getInstance().getStringValue(dataSource.getTransformedEvent()));

		return dynamicArray;
	}

    /**
     * 
     * 
     * @param dataSource - originating data
     * @param dynamicArray - jBase dynamic array representing data structure
     * @param mvIndex - multi value number
     * @throws InvalidNestLevelException - on bad nesting level
     */
    public void toJDyn(TransformResult dataSource, JDynArray dynamicArray, int mvIndex) throws InvalidNestLevelException {

		// This writes the two fields inside multivalue mvIndex of the caller's array and leaves
		// other positions as they are.
		JDynUtils.getInstance().setValue(dynamicArray, mvIndex, TRANSFORMSTATUS_INDEX, JDynUtils.getInstance().getStringValue(dataSource.getTransformStatus()));
		JDynUtils.getInstance().setValue(dynamicArray, mvIndex, TRANSFORMEDEVENT_INDEX, JDynUtils.getInstance().getStringValue(dataSource.getTransformedEvent()));

		return;
	}
    
    public void toJDyn(TransformResult dataSource, JDynArray dynamicArray, int mvIndex, int svIndex) throws InvalidNestLevelException
	{
		// This writes the two fields at multivalue mvIndex, sub-value svIndex of the caller's
		// array.
		JDynUtils.getInstance().setValue(dynamicArray, mvIndex, svIndex, TRANSFORMSTATUS_INDEX, JDynUtils.getInstance().getStringValue(dataSource.getTransformStatus()));
		JDynUtils.getInstance().setValue(dynamicArray, mvIndex, svIndex, TRANSFORMEDEVENT_INDEX, JDynUtils.getInstance().getStringValue(dataSource.getTransformedEvent()));
		
		return;
	}
   
    /**
     * 
     * 
     * @param dataSourceList - originating data
     * @return jsclient dynamic array representing data structure
     * @throws InvalidNestLevelException nesting to Objects beyond allowable range
     */
    public JDynArray toJDyn(List<TransformResult> dataSourceList) throws InvalidNestLevelException {
	    JDynArray dynamicArray = new JDynArray();
	    List<TransformResultConverter> converterTargetList = new ArrayList<TransformResultConverter>();
	    
		// Each element is first turned into a converter, then the utility stores the whole
		// converter list in the new array.
		dataListToConverterList(dataSourceList, converterTargetList);
		JDynUtils.getInstance().setJDynObjectList(dynamicArray, converterTargetList);
		
		return dynamicArray;
	}

    /**
     * 
     * 
     * @param dataSourceList - originating data
     * @param dynamicArray - jsclient dynamic array representing data structure
     * @param mvIndex - multi value number
     * @throws InvalidNestLevelException - on bad nesting level
     */
    public void toJDyn(List<TransformResult> dataSourceList, JDynArray dynamicArray, int mvIndex) throws InvalidNestLevelException {
	    List<TransformResultConverter> converterTargetList = new ArrayList<TransformResultConverter>();

		dataListToConverterList(dataSourceList, converterTargetList);
		// The list is stored under multivalue mvIndex of the caller's array.
		JDynUtils.getInstance().setJDynObjectList(dynamicArray, mvIndex, converterTargetList);

		return;
	}

    public void toJDyn(List<TransformResult> dataSourceList, JDynArray dynamicArray, int mvIndex, int svIndex) throws InvalidNestLevelException
	{
		// At sub-value depth no further nesting is accepted, so any non-empty list throws
		// InvalidNestLevelException. An empty list instead inserts an empty string at mvIndex,
		// svIndex.
		if(dataSourceList.size() > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			dynamicArray.insert("", mvIndex, svIndex, 1);
		}
		return;
	}
    /**
     * 
     * 
     * @param dataSourceArray - originating data
     * @return jsclient dynamic array representing data structure
     * @throws InvalidNestLevelException nesting to Objects beyond allowable range
     */
    public JDynArray toJDyn(TransformResult[] dataSourceArray) throws InvalidNestLevelException {
	    JDynArray dynamicArray = new JDynArray();

		for (int i = 0; i < dataSourceArray.length; i ++) {
			// Element i is written into multivalue i + 1 of one shared array. Three elements fill
			// multivalues 1 to 3.
			this.toJDyn(dataSourceArray[i], dynamicArray, i + 1);
		}

		return dynamicArray;
	}

    /**
     * 
     * 
     * @param dataSourceArray - originating data
     * @param dynamicArray - jBase dynamic array representing data structure
     * @param mvIndex - multi value number
     * @throws InvalidNestLevelException - on bad nesting level
     */
    public void toJDyn(TransformResult[] dataSourceArray, JDynArray dynamicArray, int mvIndex) throws InvalidNestLevelException {

		for (int i = 0; i < dataSourceArray.length; i ++) {
			// Element i is written to sub-value i + 1 within multivalue mvIndex. For example, two
			// elements with mvIndex 2 fill (2,1) and (2,2).
			this.toJDyn(dataSourceArray[i], dynamicArray, mvIndex, i + 1);
		}

		return;
	}
    
    public void toJDyn(TransformResult[] dataSourceArray, JDynArray dynamicArray, int mvIndex, int svIndex) throws InvalidNestLevelException
	{
		// As with the list form, a non-empty array throws InvalidNestLevelException. An empty
		// array inserts an empty string at mvIndex, svIndex.
		if((dataSourceArray.length > 0))
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			dynamicArray.insert("", mvIndex, svIndex, 1);
		}
		return;
	}
    
	/**
	 * This always throws and never returns, so callers take no further action after calling it.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

    /**
     * 
     * 
     * @param dynamicArray - jsclient representing where data is stored
     * @return new converted object
     * @throws InvalidNestLevelException on bad data
     */
	@Override
	public JDynObject get(JDynArray dynamicArray) throws InvalidNestLevelException {
		// A null source gives a converter with empty fields, which the prototype-based readers
		// rely on.
		if (dynamicArray == null) {
			return new TransformResultConverter();
		}
		return new TransformResultConverter(dynamicArray);
	}

}
