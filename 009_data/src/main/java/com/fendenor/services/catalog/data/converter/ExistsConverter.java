/*
 * Copies one boolean status between the Exists data object and three multi-value record formats:
 * jVar, jVarClient and JDynArray. For each format there are readers (fromX) and writers (toX) for
 * a single object, a list or an array, at the top level or nested at a position and sub-position.
 * Collection readers hand a blank ExistsConverter to the format's utility class, receive a list or
 * array of filled converters, then copy each status into a new Exists through
 * dataListFromConverterList or dataArrayFromConverterArray. Nesting a non-empty collection at
 * sub-position level throws InvalidNestLevelException; an empty one inserts an empty string
 * placeholder instead.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.Exists;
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
 * Implements all three format interfaces, so one instance can act as both the holder of a single
 * status and the prototype whose get methods return a converter filled from a given record.
 */
public class ExistsConverter implements JVarObject, JVarClientObject, JDynObject
{
	/**
	 * Field position, counted from 1, under which status is read and written at whatever level a
	 * method addresses. It is an instance field rather than static, so every converter carries its
	 * own copy.
	 */
	final int STATUS_INDEX = 1;

	/**
	 * Boxed Boolean, so it can hold null through setStatus even though init starts it at false.
	 */
	private Boolean status;

	/**
	 * Leaves status false; this form is used for prototypes, for each element built in the
	 * collection helpers and by get when given null.
	 */
	public ExistsConverter() {
		init();
	}

	private void init() {
		status = false;
	}

	/**
	 * init runs before reading so status has a value even before fromJVar assigns it; an
	 * InvalidNestLevelException from the read propagates out of the constructor.
	 */
	public ExistsConverter(jVar jv) throws InvalidNestLevelException {
		init();
		this.fromJVar(jv);
	}

    public ExistsConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        this.fromJVarClient(jv);
    }

	public ExistsConverter(JDynArray jd) throws InvalidNestLevelException {
	init();
	this.fromJDyn(jd);
    }

    public Boolean getStatus() { 
		return status; 
	}
	public void setStatus( Boolean newStatus) { 
		status = newStatus; 
	}

	/**
	 * Copies only the status and reads no state of this instance, so any converter, including a
	 * blank one, can perform the copy.
	 */
	public void dataToConverter(com.fendenor.services.catalog.data.Exists source, ExistsConverter target) throws InvalidNestLevelException
	{
		target.setStatus(source.getStatus() );
	}

	public void dataFromConverter(ExistsConverter source, com.fendenor.services.catalog.data.Exists target) throws InvalidNestLevelException
	{
		target.setStatus(source.getStatus() );
	}

	/**
	 * Appends one new converter per source element without clearing targetList first; an empty
	 * source leaves the target unchanged.
	 */
	public void dataListToConverterList(List<com.fendenor.services.catalog.data.Exists> sourceList, List<ExistsConverter> targetList) throws InvalidNestLevelException
	{
		for(int i=0; i<sourceList.size(); i++)
		{
			ExistsConverter target = new ExistsConverter();
			dataToConverter(sourceList.get(i), target);
			targetList.add(target);
		}
	}

	/**
	 * A null element in sourceList fails with NullPointerException when its status is read.
	 */
	public void dataListFromConverterList(List<ExistsConverter> sourceList, List<com.fendenor.services.catalog.data.Exists> targetList) throws InvalidNestLevelException
	{
		for(int i=0; i<sourceList.size(); i++)
		{
			com.fendenor.services.catalog.data.Exists target = new com.fendenor.services.catalog.data.Exists();
			dataFromConverter(sourceList.get(i), target);
			targetList.add(target);
		}
	}

	/**
	 * targetArray must be at least as long as sourceArray, or the store at index i throws
	 * ArrayIndexOutOfBoundsException; extra target slots are left untouched.
	 */
	public void dataArrayToConverterArray(com.fendenor.services.catalog.data.Exists[] sourceArray, ExistsConverter[] targetArray) throws InvalidNestLevelException
	{
		for(int i=0; i<sourceArray.length; i++)
		{
			ExistsConverter target = new ExistsConverter();
			dataToConverter( sourceArray[i], target);
			 targetArray[i] = target;
		}
	}

	/**
	 * Same length rule as the forward array copy; each source element must be non-null because its
	 * status is read directly.
	 */
	public void dataArrayFromConverterArray(ExistsConverter[] sourceArray, com.fendenor.services.catalog.data.Exists[] targetArray) throws InvalidNestLevelException
	{
		for(int i=0; i<sourceArray.length; i++)
		{
			com.fendenor.services.catalog.data.Exists target = new com.fendenor.services.catalog.data.Exists();
			dataFromConverter(sourceArray[i], target);
			 targetArray[i] = target;
		}
	}

	@Override
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		// Reads attribute STATUS_INDEX of the whole jVar into this converter's own field.
		this.setStatus( utils.getBoolean(jv, STATUS_INDEX) );
	}

	/**
	 * Same read as above but writes into the supplied Exists, leaving this converter's status
	 * unchanged.
	 */
	public void fromJVar(com.fendenor.services.catalog.data.Exists dObj,jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		dObj.setStatus( utils.getBoolean(jv, STATUS_INDEX) );
	}

	/**
	 * Reads the status from value STATUS_INDEX within attribute position, so an Exists can be
	 * stored inside one attribute of a larger record.
	 */
	public void fromJVar(com.fendenor.services.catalog.data.Exists dObj, jVar jv, int position) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		dObj.setStatus( utils.getBoolean(jv, position,STATUS_INDEX) );
	}

	/**
	 * One level deeper: sub-value STATUS_INDEX inside value subPosition of attribute position.
	 */
	public void fromJVar(com.fendenor.services.catalog.data.Exists dObj, jVar jv, int position, int subPosition) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();

		dObj.setStatus( utils.getBoolean(jv, position,subPosition,STATUS_INDEX) );
	}

	public void fromJVar(List<com.fendenor.services.catalog.data.Exists> dataList, jVar jv) throws InvalidNestLevelException
	{
		// The utility fills the temporary list using the blank converter as prototype; the results
		// are then appended to dataList as new Exists objects.
		JVarUtils utils = new JVarUtils();
		List<ExistsConverter> list = new ArrayList<ExistsConverter>();
		utils.getJVarObjectList(jv, list, new ExistsConverter());
		dataListFromConverterList(list, dataList);
	}

	public void fromJVar(List<com.fendenor.services.catalog.data.Exists> dataList, jVar jv, int position) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<ExistsConverter> list = new ArrayList<ExistsConverter>();
		utils.getJVarObjectList(jv, position, list, new ExistsConverter());
		dataListFromConverterList(list, dataList);
	}

	public void fromJVar(com.fendenor.services.catalog.data.Exists[] dataArray, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
	    // The temporary array is sized to the jVar's attribute count, so dataArray must have at
	    // least that many slots to receive the copies.
	    ExistsConverter[] array = new ExistsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, array, new ExistsConverter());
		dataArrayFromConverterArray(array, dataArray);
	}

	public void fromJVar(com.fendenor.services.catalog.data.Exists[] dataArray, jVar jv, int position) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
	    // Sized by the number of values in attribute position; the same length rule applies to
	    // dataArray.
	    ExistsConverter[] array = new ExistsConverter[utils.getNumberOfValues(jv, position)];
		utils.getJVarObjectArray(jv, position, array, new ExistsConverter());
		dataArrayFromConverterArray(array, dataArray);
	}

	@Override
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Builds a fresh jVar from the factory and writes only the status into attribute 1.
		jVar jv = jVarFactory.get();

		utils.setValue(jv, STATUS_INDEX, status);
		return jv;
	}

	public jVar toJVar(com.fendenor.services.catalog.data.Exists dObj) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        utils.setValue(jv, STATUS_INDEX, dObj.getStatus());
        return jv;
	}

	public jVar toJVar(List<com.fendenor.services.catalog.data.Exists> dataList) throws InvalidNestLevelException {
	    JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

	    // Element i goes to attribute i+1 as a whole converter object; for example a three-element
	    // list fills attributes 1, 2 and 3, and an empty list returns the empty jVar.
	    for(int i=0; i<dataList.size(); i++){
	    	ExistsConverter converter = new ExistsConverter();
	    	dataToConverter(dataList.get(i), converter);
	       	utils.setValue(jv, i+1, converter);
	    }
		return jv;
	}

	public jVar toJVar(com.fendenor.services.catalog.data.Exists[] dataArray)throws InvalidNestLevelException
	{
        JVarUtils utils = new JVarUtils();
	    jVar jv = jVarFactory.get();

	    // Same layout as the list writer: dataArray[0] lands in attribute 1, dataArray[1] in
	    // attribute 2.
	    for(int i=0; i<dataArray.length; i++)
	    {
	    	ExistsConverter converter = new ExistsConverter();
	    	dataToConverter(dataArray[i], converter);
	       	utils.setValue(jv, i+1, converter);
	    }
	   	return jv;
    }

	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException
	{
		// A null record yields a default converter with status false instead of attempting a read.
		if(jv == null){
			return new ExistsConverter();
		}
		else {
			return new ExistsConverter(jv);
		}
	}

	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// JVarClientUtils is reached through getInstance, unlike JVarUtils, which is constructed
		// anew in each jVar method.
		com.fendenor.tafj.api.client.impl.JVarClientUtils utils = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance();

		this.setStatus( utils.getBoolean(jv, STATUS_INDEX) );
	}

	public void fromJVarClient(com.fendenor.services.catalog.data.Exists dObj,jVarClient jv) throws InvalidNestLevelException {
		com.fendenor.tafj.api.client.impl.JVarClientUtils utils = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance();

		dObj.setStatus( utils.getBoolean(jv, STATUS_INDEX) );
	}

	/**
	 * Reads value STATUS_INDEX of attribute position from the client variable into dObj.
	 */
	public void fromJVarClient(com.fendenor.services.catalog.data.Exists dObj, jVarClient jv, int position) throws InvalidNestLevelException {
		com.fendenor.tafj.api.client.impl.JVarClientUtils utils = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance();

		dObj.setStatus( utils.getBoolean(jv, position,STATUS_INDEX) );
	}

	public void fromJVarClient(com.fendenor.services.catalog.data.Exists dObj, jVarClient jv, int position, int subPosition) throws InvalidNestLevelException {
		com.fendenor.tafj.api.client.impl.JVarClientUtils utils = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance();

		dObj.setStatus( utils.getBoolean(jv, position,subPosition,STATUS_INDEX) );
	}

	public void fromJVarClient(List<com.fendenor.services.catalog.data.Exists> dataList, jVarClient jv) throws InvalidNestLevelException
	{
		com.fendenor.tafj.api.client.impl.JVarClientUtils utils = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance();
		List<ExistsConverter> list = new ArrayList<ExistsConverter>();
		// Fills a temporary converter list from the client variable, then appends matching Exists
		// objects to dataList.
		utils.getJVarObjectList(jv, list, new ExistsConverter());
		dataListFromConverterList(list, dataList);
	}

	public void fromJVarClient(List<com.fendenor.services.catalog.data.Exists> dataList, jVarClient jv, int position) throws InvalidNestLevelException
	{
		com.fendenor.tafj.api.client.impl.JVarClientUtils utils = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance();
		List<ExistsConverter> list = new ArrayList<ExistsConverter>();
		utils.getJVarObjectList(jv, position, list, new ExistsConverter());
		dataListFromConverterList(list, dataList);
	}

	public void fromJVarClient(com.fendenor.services.catalog.data.Exists[] dataArray, jVarClient jv) throws InvalidNestLevelException
	{
		com.fendenor.tafj.api.client.impl.JVarClientUtils utils = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance();
	    // dataArray must be at least as long as the attribute count used to size the temporary
	    // array.
	    ExistsConverter[] array = new ExistsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, array, new ExistsConverter());
		dataArrayFromConverterArray(array, dataArray);
	}

	public void fromJVarClient(com.fendenor.services.catalog.data.Exists[] dataArray, jVarClient jv, int position) throws InvalidNestLevelException
	{
		com.fendenor.tafj.api.client.impl.JVarClientUtils utils = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance();
	    ExistsConverter[] array = new ExistsConverter[utils.getNumberOfValues(jv, position)];
		utils.getJVarObjectArray(jv, position, array, new ExistsConverter());
		dataArrayFromConverterArray(array, dataArray);
	}

	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		com.fendenor.tafj.api.client.impl.JVarClientUtils utils = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance();
		// Creates a new client variable from jVarClientFactory and sets attribute 1 to the status.
		jVarClient jv = jVarClientFactory.get();

		utils.setValue(jv, STATUS_INDEX, status);
		return jv;
	}

	public jVarClient toJVarClient(com.fendenor.services.catalog.data.Exists dObj) throws InvalidNestLevelException {
        com.fendenor.tafj.api.client.impl.JVarClientUtils utils = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance();
        jVarClient jv = jVarClientFactory.get();

        utils.setValue(jv, STATUS_INDEX, dObj.getStatus());
        return jv;
	}

	public jVarClient toJVarClient(List<com.fendenor.services.catalog.data.Exists> dataList) throws InvalidNestLevelException {
	    com.fendenor.tafj.api.client.impl.JVarClientUtils utils = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance();
		jVarClient jv = jVarClientFactory.get();

	    // Each element becomes attribute i+1, as in the jVar list writer.
	    for(int i=0; i<dataList.size(); i++){
	    	ExistsConverter converter = new ExistsConverter();
	    	dataToConverter(dataList.get(i), converter);
	       	utils.setValue(jv, i+1, converter);
	    }
		return jv;
	}

	public jVarClient toJVarClient(com.fendenor.services.catalog.data.Exists[] dataArray)throws InvalidNestLevelException
	{
        com.fendenor.tafj.api.client.impl.JVarClientUtils utils = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance();
        jVarClient jv = jVarClientFactory.get();

	    for(int i=0; i<dataArray.length; i++)
	    {
	    	ExistsConverter converter = new ExistsConverter();
	    	dataToConverter(dataArray[i], converter);
	       	utils.setValue(jv, i+1, converter);
	    }
	   	return jv;
    }

	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	{
		// Null gives a default converter; otherwise the client record is read through the
		// jVarClient constructor.
		if(jv == null){
			return new ExistsConverter();
		}
		else {
			return new ExistsConverter(jv);
		}
	}

	@Override
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
	JDynUtils utils = JDynUtils.getInstance();

		// Reads attribute STATUS_INDEX of the dynamic array into this converter's status.
		this.setStatus( utils.getBoolean(jd, STATUS_INDEX) );
	}

	public void fromJDyn(com.fendenor.services.catalog.data.Exists dObj,JDynArray jd) throws InvalidNestLevelException {
		JDynUtils utils = JDynUtils.getInstance();

		dObj.setStatus( utils.getBoolean(jd, STATUS_INDEX) );
	}

	public void fromJDyn(com.fendenor.services.catalog.data.Exists dObj, JDynArray jd, int position) throws InvalidNestLevelException {
		JDynUtils utils = JDynUtils.getInstance();

		dObj.setStatus( utils.getBoolean(jd, position,STATUS_INDEX) );
	}

	public void fromJDyn(com.fendenor.services.catalog.data.Exists dObj, JDynArray jd, int position, int subPosition) throws InvalidNestLevelException {
		JDynUtils utils = JDynUtils.getInstance();

		dObj.setStatus( utils.getBoolean(jd, position,subPosition,STATUS_INDEX) );
	}

	public void fromJDyn(List<com.fendenor.services.catalog.data.Exists> dataList, JDynArray jd) throws InvalidNestLevelException
	{
		JDynUtils utils = JDynUtils.getInstance();
		List<ExistsConverter> list = new ArrayList<ExistsConverter>();
		// Utility fills converters from the dynamic array; their statuses are then appended to
		// dataList as new Exists objects.
		utils.getJDynObjectList(jd, list, new ExistsConverter());
		dataListFromConverterList(list, dataList);
	}

	public void fromJDyn(List<com.fendenor.services.catalog.data.Exists> dataList, JDynArray jd, int position) throws InvalidNestLevelException
	{
		JDynUtils utils = JDynUtils.getInstance();
		List<ExistsConverter> list = new ArrayList<ExistsConverter>();
		utils.getJDynObjectList(jd, position, list, new ExistsConverter());
		dataListFromConverterList(list, dataList);
	}

	public void fromJDyn(List<com.fendenor.services.catalog.data.Exists> dataList, JDynArray jd, int position, int subPosition) throws InvalidNestLevelException
	{
		JDynUtils utils = JDynUtils.getInstance();
		List<ExistsConverter> list = new ArrayList<ExistsConverter>();
		// Reads the list from one level deeper, inside value subPosition of attribute position.
		utils.getJDynObjectList(jd, position,subPosition, list, new ExistsConverter());
		dataListFromConverterList(list, dataList);
	}

	public void fromJDyn(com.fendenor.services.catalog.data.Exists[] dataArray, JDynArray jd) throws InvalidNestLevelException
	{
		JDynUtils utils = JDynUtils.getInstance();
	    // Counts come from JDynArray itself here, not from the utility class as in the jVar
	    // readers; dataArray needs at least that many slots.
	    ExistsConverter[] array = new ExistsConverter[jd.getNumberOfAttributes()];
		utils.getJDynObjectArray(jd, array, new ExistsConverter());
		dataArrayFromConverterArray(array, dataArray);


	}

	public void fromJDyn(com.fendenor.services.catalog.data.Exists[] dataArray, JDynArray jd, int position) throws InvalidNestLevelException
	{
		JDynUtils utils = JDynUtils.getInstance();
	    // Sized by the number of values in attribute position.
	    ExistsConverter[] array = new ExistsConverter[jd.getNumberOfValues(position)];
		utils.getJDynObjectArray(jd, position, array, new ExistsConverter());
		dataArrayFromConverterArray(array, dataArray);
	}

	public void fromJDyn(com.fendenor.services.catalog.data.Exists[] dataArray, JDynArray jd, int position, int subPosition) throws InvalidNestLevelException
	{
		// Unlike the other readers, this one indexes each sub-value directly rather than reading
		// field STATUS_INDEX of a nested object: with count 2, sub-values 1 and 2 of (position,
		// subPosition) fill dataArray[0] and dataArray[1].
		int count = jd.getNumberOfSubValues(position, subPosition);

		for (int i = 1; i <= count; i++) {
			com.fendenor.services.catalog.data.Exists dObj = new com.fendenor.services.catalog.data.Exists();
			dObj.setStatus( JDynUtils.getInstance().getBoolean(jd, position, subPosition, i) );
			 // dataArray must have room for count entries; slots beyond count are not touched.
			 dataArray[i-1] = dObj;
		}

	}

	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynUtils utils = JDynUtils.getInstance();
		JDynArray jd = new JDynArray();

		// Passes the Boolean itself, while the Exists-based writers below convert it with
		// getStringValue before setting it.
		utils.setValue(jd, STATUS_INDEX, status);
		return jd;
	}

	public JDynArray toJDyn(com.fendenor.services.catalog.data.Exists dObj) throws InvalidNestLevelException {
		JDynUtils utils = JDynUtils.getInstance();
		JDynArray jd = new JDynArray();

		// Status is turned into its string form before being stored in attribute 1.
		utils.setValue(jd, STATUS_INDEX, utils.getStringValue( dObj.getStatus()));
		return jd;
	}

	/**
	 * Writes into the caller's array at value STATUS_INDEX of attribute position, which lets the
	 * array writer place several objects side by side.
	 */
	public void toJDyn(com.fendenor.services.catalog.data.Exists dObj, JDynArray  jd, int position) throws InvalidNestLevelException {
		JDynUtils utils = JDynUtils.getInstance();

		utils.setValue(jd, position, STATUS_INDEX, utils.getStringValue( dObj.getStatus()));
	}

	/**
	 * Places the status at sub-value STATUS_INDEX inside value subPosition of attribute position.
	 */
	public void toJDyn(com.fendenor.services.catalog.data.Exists dObj, JDynArray  jd, int position, int subPosition) throws InvalidNestLevelException {
		JDynUtils utils = JDynUtils.getInstance();

		utils.setValue(jd, position,subPosition, STATUS_INDEX, utils.getStringValue( dObj.getStatus()));
	}

	public JDynArray toJDyn(List<com.fendenor.services.catalog.data.Exists> dataList) throws InvalidNestLevelException {
	    JDynUtils utils = JDynUtils.getInstance();
		JDynArray jd = new JDynArray();
		List<ExistsConverter> list = new ArrayList<ExistsConverter>();
		// Data objects become converters first, so setJDynObjectList receives objects implementing
		// JDynObject.
		dataListToConverterList(dataList, list);
		utils.setJDynObjectList(jd, list);
		return jd;
	}

	/**
	 * Same conversion, written beneath attribute position of the caller's array.
	 */
	public void toJDyn(List<com.fendenor.services.catalog.data.Exists> dataList, JDynArray  jd, int position) throws InvalidNestLevelException {
	    JDynUtils utils = JDynUtils.getInstance();
		List<ExistsConverter> list = new ArrayList<ExistsConverter>();
		dataListToConverterList(dataList, list);
		utils.setJDynObjectList(jd, position, list);
	}

	public void toJDyn(List<com.fendenor.services.catalog.data.Exists> dataList, JDynArray  jd, int position, int subPosition) throws InvalidNestLevelException {
		// A list cannot be nested below a sub-position: any element makes this throw, and an empty
		// list only inserts an empty string at (position, subPosition, 1).
		if (dataList.size() > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");

		} else {
			jd.insert("", position,subPosition, 1);
		}
	}

	public JDynArray toJDyn(com.fendenor.services.catalog.data.Exists[] dataArray)throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();

	    // Element i goes to attribute i+1 with its status in value 1; for example two elements
	    // produce attributes 1 and 2.
	    for(int i=0; i<dataArray.length; i++)
	    {
	    	toJDyn(dataArray[i], jd, i+1);
	    }
	   	return jd;
    }

	public void toJDyn(com.fendenor.services.catalog.data.Exists[] dataArray, JDynArray  jd, int position)throws InvalidNestLevelException
	{
		// Element i is written to value i+1 of attribute position, with its status in sub-value 1.
		for(int i=0; i<dataArray.length; i++)
	    {
	    	toJDyn(dataArray[i], jd, position,i+1);
	    }
    }

	public void toJDyn(com.fendenor.services.catalog.data.Exists[] dataArray, JDynArray  jd, int position, int subPosition)throws InvalidNestLevelException
	{
		// Same rule as the nested list writer: elements throw, an empty array inserts an empty
		// string placeholder.
		if (dataArray.length > 0){

			illegalNestLevel("Attempt to nest to Objects beyond allowable range");

		} else {
			jd.insert("", position,subPosition, 1);
		}
    }

	/**
	 * Always throws, so the branches that call it never return normally.
	 */
	public void illegalNestLevel(String msg) throws InvalidNestLevelException {
		throw(new InvalidNestLevelException(msg));
	}

	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException
	{
		// Null gives a default converter with status false; otherwise the converter is filled from
		// the dynamic array.
		if(jd == null){
			return new ExistsConverter();
		}
		else {
			return new ExistsConverter(jd);
		}
	}
}
