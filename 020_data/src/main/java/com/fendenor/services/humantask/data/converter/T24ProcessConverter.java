/*
 * Maps a six-property process record between the T24Process data object and three positional
 * multi-value containers: jVar, jVarClient and JDynArray. Each property has a fixed position from
 * 1 to 6, and reads and writes use the same constant, so a record written by one method here comes
 * back into the same properties when read by the matching method. Single-record reads fill either
 * this converter's own fields or a T24Process passed in. List and array reads first collect
 * converter instances through the helper utilities and then copy each one into a new T24Process
 * with dataFromConverter. Writes either build a fresh container or fill positions inside a
 * JDynArray the caller supplies, and the three get overloads build a converter from one container,
 * or an empty one for null.
 */
package com.fendenor.services.humantask.data.converter;

import com.fendenor.services.humantask.data.T24Process;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.common.jVar;
import com.fendenor.tafj.common.jVarFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance holds one record's six string properties and also serves as the converter for
 * T24Process objects, lists and arrays. It implements the three interfaces so that the list and
 * array helpers in JVarUtils, JVarClientUtils and JDynUtils can be handed an instance of it.
 */
public class T24ProcessConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Positions of the six properties inside one record, counted from 1. Every reader and writer
	 * in this class uses the same constant for a property, so changing a value moves that property
	 * in both directions at once, and data already stored under the old layout would then be read
	 * into a different property.
	 */
	final int PROCESSINSTANCEID_INDEX = 1;
	final int STARTDATE_INDEX = 2;
	final int ENDDATE_INDEX = 3;
	final int STATUS_INDEX = 4;
	final int PROCESDEFINITIONID_INDEX = 5;
	final int PROCESSIMAGEURL_INDEX = 6;

	/**
	 * Values of the one record this instance holds; they are filled by the setters, by the from*
	 * methods without a T24Process argument and by dataToConverter, and they are written out by
	 * toJVar(), toJVarClient() and toJDyn().
	 */
	private String processInstanceId;
	private String startDate;
	private String EndDate;
	private String Status;
	private String procesDefinitionId;
	private String processImageUrl;


	/**
	 * Builds an empty record. The list and array methods pass such an instance to the helper
	 * utilities, and dataListToConverterList and the array loops create one per element before
	 * copying into it.
	 */
	public T24ProcessConverter() {
		init();
	}
	
	/**
	 * After this runs every property is an empty string rather than null, so writing out a record
	 * made by the no-arg constructor sends "" for each position. The filling constructors also
	 * call it first; their from* call then replaces all six values.
	 */
	private void init() {
		this.processInstanceId = "";
		this.startDate = "";
		this.EndDate = "";
		this.Status = "";
		this.procesDefinitionId = "";
		this.processImageUrl = "";
	}
	
	/**
	 * Fills the record from positions 1 to 6 of jv; an InvalidNestLevelException from the read
	 * passes straight to the caller.
	 */
	public T24ProcessConverter(jVar jv) throws InvalidNestLevelException {
		init();
        fromJVar(jv);
    }

	/**
	 * Same as the jVar constructor, but reads positions 1 to 6 of a jVarClient through
	 * fromJVarClient.
	 */
	public T24ProcessConverter(com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException {
		init();
        fromJVarClient(jv);
    }

	/**
	 * Same again for a JDynArray, read through fromJDyn.
	 */
	public T24ProcessConverter(com.jbase.jremote.JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
    }

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public String getStatus() {
		return Status;
	}

	public String getProcesDefinitionId() {
		return procesDefinitionId;
	}

	public String getProcessImageUrl() {
		return processImageUrl;
	}

	/**
	 * The setters store the value exactly as given, null included; no check or trimming is done
	 * here, so a null stays null until something downstream handles it.
	 */
	public void setProcessInstanceId(String newProcessInstanceId) {
		processInstanceId = newProcessInstanceId;
	}

	public void setStartDate(String newStartDate) {
		startDate = newStartDate;
	}

	public void setEndDate(String newEndDate) {
		EndDate = newEndDate;
	}

	public void setStatus(String newStatus) {
		Status = newStatus;
	}

	public void setProcesDefinitionId(String newProcesDefinitionId) {
		procesDefinitionId = newProcesDefinitionId;
	}

	public void setProcessImageUrl(String newProcessImageUrl) {
		processImageUrl = newProcessImageUrl;
	}

    /**
     * Copies all six properties of source into target with the getters and setters. The fields of
     * this instance are not read or changed, so any converter can run it for any pair, and both
     * arguments must be non-null.
     */
    public void dataToConverter(T24Process source, T24ProcessConverter target) throws InvalidNestLevelException {
		target.setProcessInstanceId(source.getProcessInstanceId());
		target.setStartDate(source.getStartDate());
		target.setEndDate(source.getEndDate());
		target.setStatus(source.getStatus());
		target.setProcesDefinitionId(source.getProcesDefinitionId());
		target.setProcessImageUrl(source.getProcessImageUrl());
	}
    
    /**
     * Reverse of dataToConverter: copies the six properties of a converter into a T24Process,
     * again without touching this instance.
     */
    public void dataFromConverter(T24ProcessConverter source, T24Process target) throws InvalidNestLevelException {
    	target.setProcessInstanceId(source.getProcessInstanceId());
    	target.setStartDate(source.getStartDate());
    	target.setEndDate(source.getEndDate());
    	target.setStatus(source.getStatus());
    	target.setProcesDefinitionId(source.getProcesDefinitionId());
    	target.setProcessImageUrl(source.getProcessImageUrl());
	}
    
    /**
     * Appends one new converter per source element in source order and never clears targetList, so
     * entries already in it stay in front. An empty source leaves targetList unchanged. Each
     * element gets its own new converter, so later changes to a converter do not reach the
     * T24Process it came from.
     */
    public void dataListToConverterList(List<T24Process> sourceList, List<T24ProcessConverter> targetList) throws InvalidNestLevelException {
        for(int i = 0; i < sourceList.size(); i++) {
        	T24ProcessConverter t24ProcessConverter = new T24ProcessConverter();
        	dataToConverter(sourceList.get(i), t24ProcessConverter);
			targetList.add(t24ProcessConverter);
		}
	}

    /**
     * Appends one new T24Process per converter, in order, without clearing targetList. The list
     * and array readers below rely on this to turn the converters filled by the helpers into
     * T24Process objects for the caller.
     */
    public void dataListFromConverterList(List<T24ProcessConverter> sourceList, List<T24Process> targetList) throws InvalidNestLevelException {
        for(int i = 0; i < sourceList.size(); i++) {
        	T24Process t24Process = new T24Process();
        	dataFromConverter(sourceList.get(i), t24Process);
			targetList.add(t24Process);
		}
	}

    /**
     * Fills targetArray[i] for each index of sourceArray. targetArray must be at least as long as
     * sourceArray or an ArrayIndexOutOfBoundsException is thrown partway, after the earlier slots
     * are already set; slots past the source length are left as they were.
     */
    public void dataArrayToConverterArray(T24Process[] sourceArray, T24ProcessConverter[] targetArray) throws InvalidNestLevelException {
        for(int i = 0; i < sourceArray.length; i++) {
        	T24ProcessConverter t24ProcessConverter = new T24ProcessConverter();
        	dataToConverter(sourceArray[i], t24ProcessConverter);
			targetArray[i] = t24ProcessConverter;
		}
	}

    /**
     * Array counterpart of dataListFromConverterList with the same length rule: targetArray needs
     * at least sourceArray.length slots, and each filled slot gets a new T24Process.
     */
    public void dataArrayFromConverterArray(T24ProcessConverter[] sourceArray, T24Process[] targetArray) throws InvalidNestLevelException {
        for(int i = 0; i < sourceArray.length; i++) {
        	T24Process t24Process = new T24Process();
        	dataFromConverter(sourceArray[i], t24Process);
			targetArray[i] = t24Process;
		}
	}
    
	/**
	 * Reads positions 1 to 6 of jv with JVarUtils.getString and stores each result in this
	 * instance's fields through the setters.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		setProcessInstanceId(utils.getString(jv, PROCESSINSTANCEID_INDEX));
		setStartDate(utils.getString(jv, STARTDATE_INDEX));
		setEndDate(utils.getString(jv, ENDDATE_INDEX));
		setStatus(utils.getString(jv, STATUS_INDEX));
		setProcesDefinitionId(utils.getString(jv, PROCESDEFINITIONID_INDEX));
		setProcessImageUrl(utils.getString(jv, PROCESSIMAGEURL_INDEX));
	}

	/**
	 * Same six reads as fromJVar(jv), but the values go into the given T24Process; this
	 * converter's own fields stay as they were.
	 */
	public void fromJVar(T24Process t24Process, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		t24Process.setProcessInstanceId(utils.getString(jv, PROCESSINSTANCEID_INDEX));
		t24Process.setStartDate(utils.getString(jv, STARTDATE_INDEX));
		t24Process.setEndDate(utils.getString(jv, ENDDATE_INDEX));
		t24Process.setStatus(utils.getString(jv, STATUS_INDEX));
		t24Process.setProcesDefinitionId(utils.getString(jv, PROCESDEFINITIONID_INDEX));
		t24Process.setProcessImageUrl(utils.getString(jv, PROCESSIMAGEURL_INDEX));
	}

	/**
	 * Passes fieldNum ahead of each property position, so for example the status is read with
	 * (fieldNum, 4) and the image URL with (fieldNum, 6).
	 */
	public void fromJVar(T24Process t24Process, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		t24Process.setProcessInstanceId(utils.getString(jv, fieldNum, PROCESSINSTANCEID_INDEX));
		t24Process.setStartDate(utils.getString(jv, fieldNum, STARTDATE_INDEX));
		t24Process.setEndDate(utils.getString(jv, fieldNum, ENDDATE_INDEX));
		t24Process.setStatus(utils.getString(jv, fieldNum, STATUS_INDEX));
		t24Process.setProcesDefinitionId(utils.getString(jv, fieldNum, PROCESDEFINITIONID_INDEX));
		t24Process.setProcessImageUrl(utils.getString(jv, fieldNum, PROCESSIMAGEURL_INDEX));
	}

	/**
	 * Adds mvNum as a second level ahead of the property position: the status is read with
	 * (fieldNum, mvNum, 4).
	 */
	public void fromJVar(T24Process t24Process, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		t24Process.setProcessInstanceId(utils.getString(jv, fieldNum, mvNum, PROCESSINSTANCEID_INDEX));
		t24Process.setStartDate(utils.getString(jv, fieldNum, mvNum, STARTDATE_INDEX));
		t24Process.setEndDate(utils.getString(jv, fieldNum, mvNum, ENDDATE_INDEX));
		t24Process.setStatus(utils.getString(jv, fieldNum, mvNum, STATUS_INDEX));
		t24Process.setProcesDefinitionId(utils.getString(jv, fieldNum, mvNum, PROCESDEFINITIONID_INDEX));
		t24Process.setProcessImageUrl(utils.getString(jv, fieldNum, mvNum, PROCESSIMAGEURL_INDEX));
	}

    /**
     * getJVarObjectList fills a local list of converters from jv, given a fresh converter as its
     * last argument; the converters are then copied into new T24Process objects appended to
     * t24ProcessList, which is not cleared first.
     */
    public void fromJVar(List<T24Process> t24ProcessList, jVar jv) throws InvalidNestLevelException {
    	JVarUtils utils = new JVarUtils();
    	List<T24ProcessConverter> t24ProcessConverterList = new ArrayList<T24ProcessConverter>();
    	utils.getJVarObjectList(jv, t24ProcessConverterList, new T24ProcessConverter());
		dataListFromConverterList(t24ProcessConverterList, t24ProcessList);
	}

    /**
     * Same as the list read above, with fieldNum passed to getJVarObjectList.
     */
    public void fromJVar(List<T24Process> t24ProcessList, jVar jv, int fieldNum) throws InvalidNestLevelException {
    	JVarUtils utils = new JVarUtils();
    	List<T24ProcessConverter> t24ProcessConverterList = new ArrayList<T24ProcessConverter>();
    	utils.getJVarObjectList(jv, fieldNum, t24ProcessConverterList, new T24ProcessConverter());
		dataListFromConverterList(t24ProcessConverterList, t24ProcessList);
	}

    /**
     * The temporary converter array is sized by getNumberOfAttributes(jv), and
     * dataArrayFromConverterArray then writes that many slots of t24ProcessArray. The caller's
     * array must be at least that long: with 3 attributes it needs length 3 or more, or the copy
     * throws ArrayIndexOutOfBoundsException.
     */
    public void fromJVar(T24Process[] t24ProcessArray, jVar jv) throws InvalidNestLevelException {
    	JVarUtils utils = new JVarUtils();
    	T24ProcessConverter[] t24ProcessConverterArray;
    	t24ProcessConverterArray = new T24ProcessConverter[utils.getNumberOfAttributes(jv)];
    	utils.getJVarObjectArray(jv, t24ProcessConverterArray, new T24ProcessConverter());
		dataArrayFromConverterArray(t24ProcessConverterArray, t24ProcessArray);
	}

    /**
     * As the array read above, but sized by getNumberOfValues(jv, fieldNum), so t24ProcessArray
     * needs at least that many slots.
     */
    public void fromJVar(T24Process[] t24ProcessArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
    	JVarUtils utils = new JVarUtils();
    	T24ProcessConverter[] t24ProcessConverterArray;
    	t24ProcessConverterArray = new T24ProcessConverter[utils.getNumberOfValues(jv,fieldNum)];
    	utils.getJVarObjectArray(jv,fieldNum,t24ProcessConverterArray, new T24ProcessConverter());
		dataArrayFromConverterArray(t24ProcessConverterArray, t24ProcessArray);
	}

	/**
	 * Writes this instance's six fields into a new jVar from jVarFactory at positions 1 to 6; for
	 * a record made by the no-arg constructor every position gets "".
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, PROCESSINSTANCEID_INDEX, processInstanceId);
		utils.setValue(jv, STARTDATE_INDEX, startDate);
		utils.setValue(jv, ENDDATE_INDEX, EndDate);
		utils.setValue(jv, STATUS_INDEX, Status);
		utils.setValue(jv, PROCESDEFINITIONID_INDEX, procesDefinitionId);
		utils.setValue(jv, PROCESSIMAGEURL_INDEX, processImageUrl);
		return jv;
	}

	/**
	 * Writes the given T24Process rather than this instance, reading each value through its
	 * getter.
	 */
	public jVar toJVar(T24Process t24Process) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, PROCESSINSTANCEID_INDEX, t24Process.getProcessInstanceId());
		utils.setValue(jv, STARTDATE_INDEX, t24Process.getStartDate());
		utils.setValue(jv, ENDDATE_INDEX, t24Process.getEndDate());
		utils.setValue(jv, STATUS_INDEX, t24Process.getStatus());
		utils.setValue(jv, PROCESDEFINITIONID_INDEX, t24Process.getProcesDefinitionId());
		utils.setValue(jv, PROCESSIMAGEURL_INDEX, t24Process.getProcessImageUrl());
		return jv;
	}

	/**
	 * Each element is first copied into a new converter and that converter is stored whole at
	 * position i + 1, so the first process lands at 1 and the third at 3. An empty list returns
	 * the fresh jVar with nothing set.
	 */
	public jVar toJVar(List<T24Process> t24ProcessList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
        for(int i = 0; i < t24ProcessList.size(); i++) {
        	T24ProcessConverter t24ProcessConverter = new T24ProcessConverter();
        	dataToConverter(t24ProcessList.get(i), t24ProcessConverter);
        	utils.setValue(jv, i + 1, t24ProcessConverter);
        }
		return jv;
	}

    /**
     * Array version of the list writer: element i goes to position i + 1 as a converter object.
     */
    public jVar toJVar(T24Process[] t24ProcessArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
        for(int i = 0; i < t24ProcessArray.length; i++) {
        	T24ProcessConverter t24ProcessConverter = new T24ProcessConverter();
        	dataToConverter(t24ProcessArray[i], t24ProcessConverter);
        	utils.setValue(jv, i + 1, t24ProcessConverter);
		}
		return jv;
	}

    /**
     * Builds a converter from jv, or an empty one when jv is null, so a null argument gives six
     * empty strings rather than an exception.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new T24ProcessConverter();
		} else {
			return new T24ProcessConverter(jv);
		}
	}

	/**
	 * jVarClient counterpart of fromJVar(jv). JVarClientUtils.getInstance() is called once per
	 * property, and the six values land in this instance's fields.
	 */
	public void fromJVarClient(com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException {
		setProcessInstanceId(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, PROCESSINSTANCEID_INDEX));
		setStartDate(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, STARTDATE_INDEX));
		setEndDate(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, ENDDATE_INDEX));
		setStatus(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, STATUS_INDEX));
		setProcesDefinitionId(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, PROCESDEFINITIONID_INDEX));
		setProcessImageUrl(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, PROCESSIMAGEURL_INDEX));
	}

	/**
	 * Reads positions 1 to 6 of the jVarClient into the given T24Process; this converter is not
	 * changed.
	 */
	public void fromJVarClient(T24Process t24Process, com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException {
		t24Process.setProcessInstanceId(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, PROCESSINSTANCEID_INDEX));
		t24Process.setStartDate(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, STARTDATE_INDEX));
		t24Process.setEndDate(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, ENDDATE_INDEX));
		t24Process.setStatus(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, STATUS_INDEX));
		t24Process.setProcesDefinitionId(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, PROCESDEFINITIONID_INDEX));
		t24Process.setProcessImageUrl(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, PROCESSIMAGEURL_INDEX));
	}

	/**
	 * Reads each property at (fieldNum, position), for example the end date at (fieldNum, 3).
	 */
	public void fromJVarClient(T24Process t24Process, com.fendenor.tafj.api.client.jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		t24Process.setProcessInstanceId(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, PROCESSINSTANCEID_INDEX));
		t24Process.setStartDate(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, STARTDATE_INDEX));
		t24Process.setEndDate(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, ENDDATE_INDEX));
		t24Process.setStatus(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, STATUS_INDEX));
		t24Process.setProcesDefinitionId(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, PROCESDEFINITIONID_INDEX));
		t24Process.setProcessImageUrl(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, PROCESSIMAGEURL_INDEX));
	}

	/**
	 * Reads each property at (fieldNum, mvNum, position), for example the start date at (fieldNum,
	 * mvNum, 2).
	 */
	public void fromJVarClient(T24Process t24Process, com.fendenor.tafj.api.client.jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		t24Process.setProcessInstanceId(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PROCESSINSTANCEID_INDEX));
		t24Process.setStartDate(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, STARTDATE_INDEX));
		t24Process.setEndDate(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ENDDATE_INDEX));
		t24Process.setStatus(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, STATUS_INDEX));
		t24Process.setProcesDefinitionId(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PROCESDEFINITIONID_INDEX));
		t24Process.setProcessImageUrl(com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PROCESSIMAGEURL_INDEX));
	}

    /**
     * getJVarObjectList fills a local converter list from jv; the converters are copied into new
     * T24Process objects appended to t24ProcessList, which keeps its existing entries.
     */
    public void fromJVarClient(List<T24Process> t24ProcessList, com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException {
    	List<T24ProcessConverter> t24ProcessConverterList = new ArrayList<T24ProcessConverter>();
    	com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getJVarObjectList(jv, t24ProcessConverterList, new T24ProcessConverter());
		dataListFromConverterList(t24ProcessConverterList, t24ProcessList);
	}

    /**
     * Same as the list read above, with fieldNum passed to getJVarObjectList.
     */
    public void fromJVarClient(List<T24Process> t24ProcessList, com.fendenor.tafj.api.client.jVarClient jv, int fieldNum) throws InvalidNestLevelException {
    	List<T24ProcessConverter> t24ProcessConverterList = new ArrayList<T24ProcessConverter>();
    	com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, t24ProcessConverterList, new T24ProcessConverter());
		dataListFromConverterList(t24ProcessConverterList, t24ProcessList);
	}

    /**
     * The temporary array is sized by getNumberOfAttributes(jv), so t24ProcessArray must have at
     * least that many slots for the final copy.
     */
    public void fromJVarClient(T24Process[] t24ProcessArray, com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException {
    	T24ProcessConverter[] t24ProcessConverterArray;
    	t24ProcessConverterArray = new T24ProcessConverter[com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
    	com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getJVarObjectArray(jv, t24ProcessConverterArray, new T24ProcessConverter());
		dataArrayFromConverterArray(t24ProcessConverterArray, t24ProcessArray);
	}

    /**
     * Sized by getNumberOfValues(jv, fieldNum); t24ProcessArray needs at least that many slots.
     */
    public void fromJVarClient(T24Process[] t24ProcessArray, com.fendenor.tafj.api.client.jVarClient jv, int fieldNum) throws InvalidNestLevelException {
    	T24ProcessConverter[] t24ProcessConverterArray;
    	t24ProcessConverterArray = new T24ProcessConverter[com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
    	com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().getJVarObjectArray(jv,fieldNum,t24ProcessConverterArray, new T24ProcessConverter());
		dataArrayFromConverterArray(t24ProcessConverterArray, t24ProcessArray);
	}

	/**
	 * Writes this instance's six fields into a new jVarClient from jVarClientFactory at positions
	 * 1 to 6.
	 */
	public com.fendenor.tafj.api.client.jVarClient toJVarClient() throws InvalidNestLevelException {
		com.fendenor.tafj.api.client.jVarClient jv = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
		com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, PROCESSINSTANCEID_INDEX, processInstanceId);
		com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, STARTDATE_INDEX, startDate);
		com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, ENDDATE_INDEX, EndDate);
		com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, STATUS_INDEX, Status);
		com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, PROCESDEFINITIONID_INDEX, procesDefinitionId);
		com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, PROCESSIMAGEURL_INDEX, processImageUrl);
		return jv;
	}

	/**
	 * Writes the given T24Process at positions 1 to 6 of a new jVarClient, ignoring this
	 * converter's fields.
	 */
	public com.fendenor.tafj.api.client.jVarClient toJVarClient(T24Process t24Process) throws InvalidNestLevelException {
		com.fendenor.tafj.api.client.jVarClient jv = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
		com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, PROCESSINSTANCEID_INDEX, t24Process.getProcessInstanceId());
		com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, STARTDATE_INDEX, t24Process.getStartDate());
		com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, ENDDATE_INDEX, t24Process.getEndDate());
		com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, STATUS_INDEX, t24Process.getStatus());
		com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, PROCESDEFINITIONID_INDEX, t24Process.getProcesDefinitionId());
		com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, PROCESSIMAGEURL_INDEX, t24Process.getProcessImageUrl());
		return jv;
	}

	/**
	 * Stores one new converter per element at position i + 1, starting from 1; an empty list gives
	 * the fresh jVarClient with nothing set.
	 */
	public com.fendenor.tafj.api.client.jVarClient toJVarClient(List<T24Process> t24ProcessList) throws InvalidNestLevelException {
		com.fendenor.tafj.api.client.jVarClient jv = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
        for(int i = 0; i < t24ProcessList.size(); i++) {
        	T24ProcessConverter t24ProcessConverter = new T24ProcessConverter();
        	dataToConverter(t24ProcessList.get(i), t24ProcessConverter);
        	com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, i + 1, t24ProcessConverter);
        }
		return jv;
	}

    /**
     * Array version: element i goes to position i + 1 as a converter object.
     */
    public com.fendenor.tafj.api.client.jVarClient toJVarClient(T24Process[] t24ProcessArray) throws InvalidNestLevelException {
		com.fendenor.tafj.api.client.jVarClient jv = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
        for(int i = 0; i < t24ProcessArray.length; i++) {
        	T24ProcessConverter t24ProcessConverter = new T24ProcessConverter();
        	dataToConverter(t24ProcessArray[i], t24ProcessConverter);
        	com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().setValue(jv, i + 1, t24ProcessConverter);
		}
		return jv;
	}

    /**
     * Builds a converter from jv, or an empty one when jv is null, so a null argument yields six
     * empty strings.
     */
    public com.fendenor.tafj.api.client.impl.JVarClientObject get(com.fendenor.tafj.api.client.jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new T24ProcessConverter();
		} else {
			return new T24ProcessConverter(jv);
		}
	}

	/**
	 * JDynArray counterpart of fromJVar(jv): reads positions 1 to 6 with JDynUtils.getString into
	 * this instance's fields.
	 */
	public void fromJDyn(com.jbase.jremote.JDynArray jd) throws InvalidNestLevelException {
		setProcessInstanceId(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, PROCESSINSTANCEID_INDEX));
		setStartDate(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, STARTDATE_INDEX));
		setEndDate(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, ENDDATE_INDEX));
		setStatus(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, STATUS_INDEX));
		setProcesDefinitionId(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, PROCESDEFINITIONID_INDEX));
		setProcessImageUrl(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, PROCESSIMAGEURL_INDEX));
	}

	/**
	 * Reads positions 1 to 6 of jd into the given T24Process; this converter is not changed.
	 */
	public void fromJDyn(T24Process t24Process, com.jbase.jremote.JDynArray jd) throws InvalidNestLevelException {
		t24Process.setProcessInstanceId(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, PROCESSINSTANCEID_INDEX));
		t24Process.setStartDate(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, STARTDATE_INDEX));
		t24Process.setEndDate(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, ENDDATE_INDEX));
		t24Process.setStatus(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, STATUS_INDEX));
		t24Process.setProcesDefinitionId(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, PROCESDEFINITIONID_INDEX));
		t24Process.setProcessImageUrl(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, PROCESSIMAGEURL_INDEX));
	}

	/**
	 * Reads each property at (fieldNum, position), for example the definition id at (fieldNum, 5).
	 */
	public void fromJDyn(T24Process t24Process, com.jbase.jremote.JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		t24Process.setProcessInstanceId(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, fieldNum, PROCESSINSTANCEID_INDEX));
		t24Process.setStartDate(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, fieldNum, STARTDATE_INDEX));
		t24Process.setEndDate(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, fieldNum, ENDDATE_INDEX));
		t24Process.setStatus(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, fieldNum, STATUS_INDEX));
		t24Process.setProcesDefinitionId(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, fieldNum, PROCESDEFINITIONID_INDEX));
		t24Process.setProcessImageUrl(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, fieldNum, PROCESSIMAGEURL_INDEX));
	}

	/**
	 * Reads each property at (fieldNum, valueNum, position), for example the status at (fieldNum,
	 * valueNum, 4).
	 */
	public void fromJDyn(T24Process t24Process, com.jbase.jremote.JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		t24Process.setProcessInstanceId(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, fieldNum, valueNum,PROCESSINSTANCEID_INDEX));
		t24Process.setStartDate(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, fieldNum, valueNum,STARTDATE_INDEX));
		t24Process.setEndDate(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, fieldNum, valueNum,ENDDATE_INDEX));
		t24Process.setStatus(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, fieldNum, valueNum,STATUS_INDEX));
		t24Process.setProcesDefinitionId(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, fieldNum, valueNum,PROCESDEFINITIONID_INDEX));
		t24Process.setProcessImageUrl(com.fendenor.soa.utils.JDynUtils.getInstance().getString(jd, fieldNum, valueNum,PROCESSIMAGEURL_INDEX));
	}

    /**
     * getJDynObjectList fills a local converter list from jd; each converter is copied into a new
     * T24Process appended to t24ProcessList, which is not cleared first.
     */
    public void fromJDyn(List<T24Process> t24ProcessList, com.jbase.jremote.JDynArray jd) throws InvalidNestLevelException {
    	List<T24ProcessConverter> t24ProcessConverterList = new ArrayList<T24ProcessConverter>();
    	com.fendenor.soa.utils.JDynUtils.getInstance().getJDynObjectList(jd, t24ProcessConverterList, new T24ProcessConverter());
		dataListFromConverterList(t24ProcessConverterList, t24ProcessList);
	}

    /**
     * Same as the list read above, with fieldNum passed to getJDynObjectList.
     */
    public void fromJDyn(List<T24Process> t24ProcessList, com.jbase.jremote.JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    	List<T24ProcessConverter> t24ProcessConverterList = new ArrayList<T24ProcessConverter>();
    	com.fendenor.soa.utils.JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, t24ProcessConverterList, new T24ProcessConverter());
		dataListFromConverterList(t24ProcessConverterList, t24ProcessList);
	}

    /**
     * Same as the list read above, with fieldNum and valueNum passed to getJDynObjectList.
     */
    public void fromJDyn(List<T24Process> t24ProcessList, com.jbase.jremote.JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    	List<T24ProcessConverter> t24ProcessConverterList = new ArrayList<T24ProcessConverter>();
    	com.fendenor.soa.utils.JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, t24ProcessConverterList, new T24ProcessConverter());
		dataListFromConverterList(t24ProcessConverterList, t24ProcessList);
	}

    /**
     * The temporary array is sized by jd.getNumberOfAttributes(), so t24ProcessArray needs at
     * least that many slots for the final copy.
     */
    public void fromJDyn(T24Process[] t24ProcessArray, com.jbase.jremote.JDynArray jd) throws InvalidNestLevelException {
    	T24ProcessConverter[] t24ProcessConverterArray;
    	t24ProcessConverterArray = new T24ProcessConverter[jd.getNumberOfAttributes()];
    	com.fendenor.soa.utils.JDynUtils.getInstance().getJDynObjectArray(jd, t24ProcessConverterArray, new T24ProcessConverter());
		dataArrayFromConverterArray(t24ProcessConverterArray, t24ProcessArray);
	}

    /**
     * Sized by jd.getNumberOfValues(fieldNum); t24ProcessArray needs at least that many slots.
     */
    public void fromJDyn(T24Process[] t24ProcessArray, com.jbase.jremote.JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    	T24ProcessConverter[] t24ProcessConverterArray;
    	t24ProcessConverterArray = new T24ProcessConverter[jd.getNumberOfValues(fieldNum)];
    	com.fendenor.soa.utils.JDynUtils.getInstance().getJDynObjectArray(jd,fieldNum, t24ProcessConverterArray, new T24ProcessConverter());
		dataArrayFromConverterArray(t24ProcessConverterArray, t24ProcessArray);
	}

    /**
     * The upper bound is Math.min(1, sub-value count), so the loop runs at most once. With 0
     * sub-values nothing is written and the array is left as it was; with 5 sub-values exactly one
     * pass runs and t24ProcessArray[0] gets a process read from (fieldNum, valueNum, 1..6). In
     * that case the array must have at least one slot.
     */
    public void fromJDyn(T24Process[] t24ProcessArray, com.jbase.jremote.JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		for (int i=1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			T24Process t24Process = new T24Process();
        	fromJDyn(t24Process,jd,fieldNum,valueNum);
			t24ProcessArray[i-1] = t24Process;
		}
	}

	/**
	 * Writes this instance's six fields into a new JDynArray at positions 1 to 6, passing the
	 * field values to setValue as they are.
	 */
	public com.jbase.jremote.JDynArray toJDyn() throws InvalidNestLevelException {
		com.jbase.jremote.JDynArray jd = new com.jbase.jremote.JDynArray();
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, PROCESSINSTANCEID_INDEX, processInstanceId);
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, STARTDATE_INDEX, startDate);
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, ENDDATE_INDEX, EndDate);
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, STATUS_INDEX, Status);
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, PROCESDEFINITIONID_INDEX, procesDefinitionId);
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, PROCESSIMAGEURL_INDEX, processImageUrl);
		return jd;
	}

	/**
	 * Builds a new JDynArray from the given T24Process, passing each getter's value through
	 * JDynUtils.getStringValue before setValue.
	 */
	public com.jbase.jremote.JDynArray toJDyn(T24Process t24Process) throws InvalidNestLevelException {
		com.jbase.jremote.JDynArray jd = new com.jbase.jremote.JDynArray();
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, PROCESSINSTANCEID_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getProcessInstanceId()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, STARTDATE_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getStartDate()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, ENDDATE_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getEndDate()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, STATUS_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getStatus()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, PROCESDEFINITIONID_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getProcesDefinitionId()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, PROCESSIMAGEURL_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getProcessImageUrl()));
		return jd;
	}

	/**
	 * Writes into the caller's jd instead of a new array: each property goes to (fieldNum,
	 * position), so the six values sit under one field.
	 */
	public void toJDyn(T24Process t24Process, com.jbase.jremote.JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, fieldNum,  PROCESSINSTANCEID_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getProcessInstanceId()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, fieldNum,  STARTDATE_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getStartDate()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, fieldNum,  ENDDATE_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getEndDate()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, fieldNum,  STATUS_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getStatus()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, fieldNum,  PROCESDEFINITIONID_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getProcesDefinitionId()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, fieldNum,  PROCESSIMAGEURL_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getProcessImageUrl()));
	}

	/**
	 * Writes each property at (fieldNum, valueNum, position) of the caller's jd;
	 * toJDyn(T24Process[], jd, fieldNum) calls this with valueNum = i + 1.
	 */
	public void toJDyn(T24Process t24Process, com.jbase.jremote.JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PROCESSINSTANCEID_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getProcessInstanceId()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, STARTDATE_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getStartDate()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ENDDATE_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getEndDate()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, STATUS_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getStatus()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PROCESDEFINITIONID_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getProcesDefinitionId()));
		com.fendenor.soa.utils.JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PROCESSIMAGEURL_INDEX, com.fendenor.soa.utils.JDynUtils.getInstance().getStringValue(t24Process.getProcessImageUrl()));
	}

	/**
	 * Copies the list into new converters with dataListToConverterList and hands them to
	 * setJDynObjectList to fill a new JDynArray, which is returned even for an empty list.
	 */
	public com.jbase.jremote.JDynArray toJDyn(List<T24Process> t24ProcessList) throws InvalidNestLevelException {
		com.jbase.jremote.JDynArray jd = new com.jbase.jremote.JDynArray();
    	List<T24ProcessConverter> t24ProcessConverterList = new ArrayList<T24ProcessConverter>();
    	dataListToConverterList(t24ProcessList, t24ProcessConverterList);
		com.fendenor.soa.utils.JDynUtils.getInstance().setJDynObjectList(jd, t24ProcessConverterList);
		return jd;
	}

    /**
     * Same converter copy as above, but the list is written under fieldNum of the caller's jd.
     */
    public void toJDyn(List<T24Process> t24ProcessList, com.jbase.jremote.JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    	List<T24ProcessConverter> t24ProcessConverterList = new ArrayList<T24ProcessConverter>();
    	dataListToConverterList(t24ProcessList, t24ProcessConverterList);
		com.fendenor.soa.utils.JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, t24ProcessConverterList);
	}

    /**
     * Lists cannot be written at this depth: a non-empty list makes illegalNestLevel throw
     * InvalidNestLevelException, and an empty one only inserts "" at (fieldNum, valueNum, 1) of
     * jd.
     */
    public void toJDyn(List<T24Process> t24ProcessList, com.jbase.jremote.JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (t24ProcessList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

    /**
     * Writes element i as field i + 1 through toJDyn(process, jd, field), with its six properties
     * at positions 1 to 6 below that field, so two processes fill fields 1 and 2. An empty array
     * returns an empty JDynArray.
     */
    public com.jbase.jremote.JDynArray toJDyn(T24Process[] t24ProcessArray) throws InvalidNestLevelException {
		com.jbase.jremote.JDynArray jd = new com.jbase.jremote.JDynArray();
        for(int i = 0; i < t24ProcessArray.length; i++) {
        	toJDyn(t24ProcessArray[i], jd, i+1);
		}
		return jd;
	}

    /**
     * Writes element i at value i + 1 within fieldNum, each property at (fieldNum, i + 1,
     * position); for example the second element's status goes to (fieldNum, 2, 4).
     */
    public void toJDyn(T24Process[] t24ProcessArray, com.jbase.jremote.JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        for(int i = 0; i < t24ProcessArray.length; i++) {
        	toJDyn(t24ProcessArray[i], jd, fieldNum, i+1);
		}
	}

    /**
     * Same depth limit as the list version: any element makes illegalNestLevel throw, and an empty
     * array only inserts "" at (fieldNum, valueNum, 1).
     */
    public void toJDyn(T24Process[] t24ProcessArray, com.jbase.jremote.JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (t24ProcessArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

    /**
     * Never returns normally; every call throws InvalidNestLevelException carrying the given
     * message, so the calls above end their method with that exception.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
    	throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * JDynObject version of get: builds a converter from jd, or an empty one when jd is null.
     */
    public JDynObject get(com.jbase.jremote.JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new T24ProcessConverter();
		} else {
			return new T24ProcessConverter(jd);
		}
	}

}
