/*
 * Converts an event-company record, made of one company ID and a list of event IDs, to and from
 * three multi-value record formats: jVar, jVarClient and JDynArray. In every format the company ID
 * sits at position 1 and the event ID list at position 2. For each format there are parallel
 * overloads. No-argument forms read into or write from this converter's own fields, and
 * single-record forms fill or read an EventCompanyAndId. List and array forms build one converter
 * per element and copy it across with dataToConverter or dataFromConverter. The single-record read
 * overloads reuse this instance's eventIds list as a working buffer, so calling them overwrites
 * it.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.EventCompanyAndId;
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
 * A blank instance of this class is passed as the template argument to the getJVarObjectList,
 * getJDynObjectList and matching array readers used by the list and array overloads below.
 */
public class EventCompanyAndIdConverter implements JVarObject, JVarClientObject, JDynObject{
	// Attribute indexes
	final int COMPANYID_INDEX = 1;
	/**
	 * Positions are 1-based and shared by all three formats, so changing either value moves that
	 * field in every read and write at once. These are instance fields rather than static ones.
	 */
	final int EVENTIDS_INDEX = 2;
	private String companyId;
	/**
	 * Created once in init and never replaced afterwards; every later change clears and refills
	 * this same list, including the uses as a working buffer by the read overloads.
	 */
	private List<String> eventIds;
	
	public EventCompanyAndIdConverter() {
		// Every constructor runs init first, so companyId starts as an empty string rather than
		// null and the read methods always find a non-null list to fill.
		init();
	}
	
	private void init(){
		companyId = "";
		eventIds = new ArrayList<String>();
	}
	
	/**
	 * Builds a populated converter from one jVar record; get(jVar) uses this for non-null input,
	 * and any InvalidNestLevelException from the read escapes the constructor.
	 */
	public EventCompanyAndIdConverter(jVar jv) throws InvalidNestLevelException{
		init();
		fromJVar(jv);
	}
	
	public EventCompanyAndIdConverter(jVarClient jv) throws InvalidNestLevelException{
		init();
		fromJVarClient(jv);
	}
	
	public EventCompanyAndIdConverter(JDynArray jd) throws InvalidNestLevelException{
		init();
		fromJDyn(jd);
	}
	
	public String getCompanyId(){ 
		return companyId;
	}
	
	
	public String[] getEventIds(){ 
		// Returns a new array on each call, so changing it does not change the converter; an empty
		// list gives a zero-length array, never null.
		return this.eventIds.toArray(new String[]{});
	}
	
	
	public void setCompanyId(String newCompanyId){ 
		companyId = newCompanyId;
	}
	
	
	public void setEventIds(String[] newEventIds){ 
		// Clearing first means the list ends holding exactly the new IDs, in order, duplicates
		// kept. A null array makes Collections.addAll throw NullPointerException after the list
		// has already been emptied.
		eventIds.clear();
		Collections.addAll(eventIds, newEventIds);		
	}
	
	
	public void dataToConverter(EventCompanyAndId source, EventCompanyAndIdConverter target) throws InvalidNestLevelException{
		// Ignores this instance entirely and copies from source to target through the public
		// accessors, so the target's event list is replaced rather than merged.
		target.setCompanyId(source.getCompanyId());
		target.setEventIds(source.getEventIds());
	}
	
	public void dataFromConverter(EventCompanyAndIdConverter source,EventCompanyAndId target) throws InvalidNestLevelException{
		// Because getEventIds hands out a fresh array, the target never receives a reference to
		// the converter's internal list.
		target.setCompanyId(source.getCompanyId());
		target.setEventIds(source.getEventIds());
	}
	
	public void dataListToConverterList(List<EventCompanyAndId> sourceList, List<EventCompanyAndIdConverter> targetList) throws InvalidNestLevelException{
		// Appends one new converter per source element after whatever targetList already holds;
		// the target list is not cleared.
		for(int i=0; i<sourceList.size(); i++)
		{
			EventCompanyAndIdConverter eventCompanyAndIdConverter = new EventCompanyAndIdConverter();
			dataToConverter(sourceList.get(i), eventCompanyAndIdConverter);
			targetList.add(eventCompanyAndIdConverter);
		}
	}
	
	public void dataListFromConverterList(List<EventCompanyAndIdConverter> sourceList, List<EventCompanyAndId> targetList) throws InvalidNestLevelException{
		// Like the list-to-converter direction, this only appends, so passing a non-empty target
		// keeps its earlier entries ahead of the new ones.
		for(int i=0; i<sourceList.size(); i++)
		{
			EventCompanyAndId eventCompanyAndId = new EventCompanyAndId();
			dataFromConverter(sourceList.get(i), eventCompanyAndId);
			targetList.add(eventCompanyAndId);
		}		
	}

	public void dataArrayToConverterArray(EventCompanyAndId[] sourceArray, EventCompanyAndIdConverter[] targetArray) throws InvalidNestLevelException{
		// targetArray must be at least as long as sourceArray, or an
		// ArrayIndexOutOfBoundsException stops the copy partway. Slots past sourceArray.length are
		// left unchanged.
		for(int i=0; i<sourceArray.length; i++)
		{
			EventCompanyAndIdConverter eventCompanyAndIdConverter = new EventCompanyAndIdConverter();
			dataToConverter(sourceArray[i], eventCompanyAndIdConverter);
			targetArray[i] = eventCompanyAndIdConverter;
		}		
	}
	
	public void dataArrayFromConverterArray(EventCompanyAndIdConverter[] sourceArray, EventCompanyAndId[] targetArray) throws InvalidNestLevelException{
		for(int i=0; i<sourceArray.length; i++)
		{
			EventCompanyAndId eventCompanyAndId = new EventCompanyAndId();
			dataFromConverter(sourceArray[i], eventCompanyAndId);
			targetArray[i] = eventCompanyAndId;
		}
	}
	
	public void fromJVar(jVar jv) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		setCompanyId(utils.getString(jv, COMPANYID_INDEX));
		// The list is read straight into this converter's eventIds without clearing it first.
		utils.getStringList(jv, EVENTIDS_INDEX, eventIds);
		// toArray takes a snapshot before setEventIds clears the list, so the list ends with
		// exactly the contents it held after the read.
		this.setEventIds(eventIds.toArray(new String[]{}));	
	}
	
	public void fromJVar(EventCompanyAndId eventCompanyAndId, jVar jv) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		eventCompanyAndId.setCompanyId(utils.getString(jv, COMPANYID_INDEX));
		// Clears this converter's own list so the buffer starts empty before the read. After the
		// call, this converter's eventIds still holds the IDs just copied to the target.
		eventIds.clear();
		utils.getStringList(jv, EVENTIDS_INDEX, eventIds);
		eventCompanyAndId.setEventIds(eventIds.toArray(new String[]{}));	
	}
	public void fromJVar(EventCompanyAndId eventCompanyAndId, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		// Same as the two-argument form, with fieldNum passed to the reader as an extra leading
		// position for both the company ID and the event list.
		eventCompanyAndId.setCompanyId(utils.getString(jv, fieldNum, COMPANYID_INDEX));
		eventIds.clear();
		utils.getStringList(jv, fieldNum, EVENTIDS_INDEX, eventIds);
		eventCompanyAndId.setEventIds(eventIds.toArray(new String[]{}));	
	}
	
	
	public void fromJVar(EventCompanyAndId eventCompanyAndId, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		// The company ID is set on the target before the exception is thrown. A caller that
		// catches it is left holding a half-filled object whose event IDs were never read.
		eventCompanyAndId.setCompanyId(utils.getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
		illegalNestLevel("eventIds of type List<String> can not be converted from single sub-value");
	}
	
	
	public void fromJVar(List<EventCompanyAndId> eventCompanyAndIdList, jVar jv) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		List<EventCompanyAndIdConverter> eventCompanyAndIdConverterList = new ArrayList<EventCompanyAndIdConverter>();
		// Reads a converter for each entry using the blank template, then copies each into a new
		// EventCompanyAndId appended to the caller's list.
		utils.getJVarObjectList(jv, eventCompanyAndIdConverterList, new EventCompanyAndIdConverter());
		dataListFromConverterList(eventCompanyAndIdConverterList, eventCompanyAndIdList);
	}
	
	
	public void fromJVar(List<EventCompanyAndId> eventCompanyAndIdList, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		List<EventCompanyAndIdConverter> eventCompanyAndIdConverterList = new ArrayList<EventCompanyAndIdConverter>();
		utils.getJVarObjectList(jv, fieldNum, eventCompanyAndIdConverterList, new EventCompanyAndIdConverter());
		dataListFromConverterList(eventCompanyAndIdConverterList, eventCompanyAndIdList);
	}
	
	
	public void fromJVar(EventCompanyAndId[] eventCompanyAndIdArray, jVar jv) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		// The converter array is sized from the attribute count of jv, and the caller's array must
		// be at least that long. For example, three attributes need a target of length three or
		// more, or the copy stops with an index error.
		EventCompanyAndIdConverter[] eventCompanyAndIdConverterArray = new EventCompanyAndIdConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, eventCompanyAndIdConverterArray, new EventCompanyAndIdConverter());
		dataArrayFromConverterArray(eventCompanyAndIdConverterArray, eventCompanyAndIdArray);
	}
	
	
	public void fromJVar(EventCompanyAndId[] eventCompanyAndIdArray, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		// Here the size comes from the number of values in field fieldNum rather than from the
		// attribute count.
		EventCompanyAndIdConverter[] eventCompanyAndIdConverterArray = new EventCompanyAndIdConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, eventCompanyAndIdConverterArray, new EventCompanyAndIdConverter());
		dataArrayFromConverterArray(eventCompanyAndIdConverterArray, eventCompanyAndIdArray);		
	}
	
	public jVar toJVar()  throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		// Writes only this converter's own fields into a fresh jVar from jVarFactory; no other
		// object is read.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, COMPANYID_INDEX, companyId); 
		utils.setValue(jv, EVENTIDS_INDEX, eventIds); 
		return jv;		
	}
	
	public jVar toJVar(EventCompanyAndId eventCompanyAndId)  throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, COMPANYID_INDEX, eventCompanyAndId.getCompanyId());
		// Arrays.asList wraps the array returned by getEventIds, so the same List-taking setter
		// used for the eventIds field can write it.
		utils.setValue(jv, EVENTIDS_INDEX, Arrays.asList(eventCompanyAndId.getEventIds()));
		return jv;		
	}
	
	
	public jVar toJVar(List<EventCompanyAndId> eventCompanyAndIdList)  throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		EventCompanyAndIdConverter eventCompanyAndIdConverter;
		for(int i=0; i<eventCompanyAndIdList.size(); i++)
		{
			eventCompanyAndIdConverter = new EventCompanyAndIdConverter();
			dataToConverter(eventCompanyAndIdList.get(i), eventCompanyAndIdConverter);
			// Positions are 1-based, so element i lands at attribute i+1. A list of three records
			// fills attributes 1, 2 and 3, and an empty list returns the fresh jVar with nothing
			// set.
			utils.setValue(jv, i+1, eventCompanyAndIdConverter);
		}
		return jv;
	}
	
	
	public jVar toJVar(EventCompanyAndId[] eventCompanyAndIdArray)  throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		EventCompanyAndIdConverter eventCompanyAndIdConverter;
		for(int i=0; i<eventCompanyAndIdArray.length; i++)
		{
			eventCompanyAndIdConverter = new EventCompanyAndIdConverter();
			dataToConverter(eventCompanyAndIdArray[i], eventCompanyAndIdConverter);
			utils.setValue(jv, i+1, eventCompanyAndIdConverter);
		}
		return jv;		
	}
	
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
		// Always throws; the void return lets the overloads that cannot convert to a given depth
		// end with this call.
		throw new InvalidNestLevelException(errorMessage);
	}

	
	public JVarObject get(jVar jv) throws InvalidNestLevelException{
		// A null input yields an empty converter, with companyId "" and no event IDs, instead of
		// an exception.
		if(jv == null){
			return new EventCompanyAndIdConverter();
		}
		return new EventCompanyAndIdConverter(jv);
	}
	
	//----------jVarClient Based Methods------------//
	
	public void fromJVarClient(jVarClient jv)  throws InvalidNestLevelException{
		// The jVarClient forms mirror the jVar ones step for step, but call the shared
		// JVarClientUtils instance from getInstance instead of creating a utility object per call.
		setCompanyId(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		JVarClientUtils.getInstance().getStringList(jv, EVENTIDS_INDEX, this.eventIds);
		this.setEventIds(eventIds.toArray(new String[]{}));	
	}	
	
	public void fromJVarClient(EventCompanyAndId eventCompanyAndId, jVarClient jv)  throws InvalidNestLevelException{
		eventCompanyAndId.setCompanyId(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		// As in the jVar form, this converter's own list is cleared and used as the buffer, so its
		// contents change as a side effect.
		eventIds.clear();
		JVarClientUtils.getInstance().getStringList(jv, EVENTIDS_INDEX, eventIds);
		eventCompanyAndId.setEventIds(eventIds.toArray(new String[]{}));
	}
	
	public void fromJVarClient(EventCompanyAndId eventCompanyAndId, jVarClient jv, int fieldNum)  throws InvalidNestLevelException{
		eventCompanyAndId.setCompanyId(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANYID_INDEX));
		eventIds.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, EVENTIDS_INDEX, eventIds);
		eventCompanyAndId.setEventIds(eventIds.toArray(new String[]{}));
	}	
	
	public void fromJVarClient(EventCompanyAndId eventCompanyAndId, jVarClient jv, int fieldNum, int mvNum)  throws InvalidNestLevelException{
		// The company ID is written to the target first, then the exception stops the call before
		// any event IDs are read.
		eventCompanyAndId.setCompanyId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
		illegalNestLevel("eventIds of type List<String> can not be converted from single sub-value");
	}
	
	public void fromJVarClient(List<EventCompanyAndId> eventCompanyAndIdList, jVarClient jv)  throws InvalidNestLevelException{
		List<EventCompanyAndIdConverter> eventCompanyAndIdConverterList = new ArrayList<EventCompanyAndIdConverter>();
		// The blank converter is only the template argument; the converters filled in are copied
		// into new records appended to the caller's list.
		JVarClientUtils.getInstance().getJVarObjectList(jv, eventCompanyAndIdConverterList, new EventCompanyAndIdConverter());
		dataListFromConverterList(eventCompanyAndIdConverterList, eventCompanyAndIdList);	
	}
	
	public void fromJVarClient(List<EventCompanyAndId> eventCompanyAndIdList, jVarClient jv, int fieldNum)  throws InvalidNestLevelException{
		List<EventCompanyAndIdConverter> eventCompanyAndIdConverterList = new ArrayList<EventCompanyAndIdConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, eventCompanyAndIdConverterList, new EventCompanyAndIdConverter());
		dataListFromConverterList(eventCompanyAndIdConverterList, eventCompanyAndIdList);	
	}
	
	public void fromJVarClient(EventCompanyAndId[] eventCompanyAndIdArray, jVarClient jv)  throws InvalidNestLevelException{
		// The converter array is sized from the attribute count, so the caller's array must be at
		// least that long for dataArrayFromConverterArray to finish.
		EventCompanyAndIdConverter[] eventCompanyAndIdConverterArray = new EventCompanyAndIdConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, eventCompanyAndIdConverterArray, new EventCompanyAndIdConverter());
		dataArrayFromConverterArray(eventCompanyAndIdConverterArray, eventCompanyAndIdArray);
	}
	
	public void fromJVarClient(EventCompanyAndId[] eventCompanyAndIdArray, jVarClient jv, int fieldNum)  throws InvalidNestLevelException{
		// The size here is the value count of field fieldNum.
		EventCompanyAndIdConverter[] eventCompanyAndIdConverterArray = new EventCompanyAndIdConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, eventCompanyAndIdConverterArray, new EventCompanyAndIdConverter());		
		dataArrayFromConverterArray(eventCompanyAndIdConverterArray, eventCompanyAndIdArray);
	}
	
	public jVarClient toJVarClient() throws InvalidNestLevelException{
		
		// Mirrors toJVar, but the record comes from jVarClientFactory and each write goes through
		// the shared JVarClientUtils instance.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, companyId); 
		JVarClientUtils.getInstance().setValue(jv, EVENTIDS_INDEX, eventIds); 
		return jv;
	}
	
	public jVarClient toJVarClient(EventCompanyAndId eventCompanyAndId)  throws InvalidNestLevelException{
		
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, eventCompanyAndId.getCompanyId());
		// The event IDs go in as a List view over the array from getEventIds.
		JVarClientUtils.getInstance().setValue(jv, EVENTIDS_INDEX, Arrays.asList(eventCompanyAndId.getEventIds()));
		return jv;		
	}
	
	
	public jVarClient toJVarClient(List<EventCompanyAndId> eventCompanyAndIdList)  throws InvalidNestLevelException{
		
		jVarClient jv = jVarClientFactory.get();
		EventCompanyAndIdConverter eventCompanyAndIdConverter;
		for(int i=0; i<eventCompanyAndIdList.size(); i++)
		{
			eventCompanyAndIdConverter = new EventCompanyAndIdConverter();
			dataToConverter(eventCompanyAndIdList.get(i), eventCompanyAndIdConverter);
			// Element i is written at position i+1, so the first record occupies position 1.
			JVarClientUtils.getInstance().setValue(jv, i+1, eventCompanyAndIdConverter);
		}
		return jv;	
	}
	
	
	public jVarClient toJVarClient(EventCompanyAndId[] eventCompanyAndIdArray)  throws InvalidNestLevelException{
		
		jVarClient jv = jVarClientFactory.get();
		EventCompanyAndIdConverter eventCompanyAndIdConverter;
		for(int i=0; i<eventCompanyAndIdArray.length; i++)
		{
			eventCompanyAndIdConverter = new EventCompanyAndIdConverter();
			dataToConverter(eventCompanyAndIdArray[i], eventCompanyAndIdConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, eventCompanyAndIdConverter);
		}	
		return jv;	
	}
	
	
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException{
		// As with the other get methods, null gives an empty converter rather than an exception.
		if(jv == null){
			return new EventCompanyAndIdConverter();
		}
		return new EventCompanyAndIdConverter(jv);
	}
	
	/**
	 * JDyn Conversion methods
	 */

	
	@Override
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException{
		// Reads position 1 for the company ID and fills this converter's own list from position 2.
		// The toArray and setEventIds pair then replaces the list with that snapshot.
		this.setCompanyId(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		JDynUtils.getInstance().getStringList(jd, EVENTIDS_INDEX, this.eventIds);
		this.setEventIds(eventIds.toArray(new String[]{}));	
	}
	
	
	public void fromJDyn(EventCompanyAndId eventCompanyAndId, JDynArray jd)  throws InvalidNestLevelException{
		eventCompanyAndId.setCompanyId(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		// The converter's own list is cleared and reused as the buffer, so after this call it
		// holds the IDs given to the target.
		this.eventIds.clear();
		JDynUtils.getInstance().getStringList(jd, EVENTIDS_INDEX, this.eventIds);
		eventCompanyAndId.setEventIds(eventIds.toArray(new String[]{}));
	}
	
	
	public void fromJDyn(EventCompanyAndId eventCompanyAndId, JDynArray jd, int fieldNum)  throws InvalidNestLevelException{
		// Reads with fieldNum as an extra leading position for both the company ID and the event
		// list.
		eventCompanyAndId.setCompanyId(JDynUtils.getInstance().getString(jd, fieldNum, COMPANYID_INDEX));
		this.eventIds.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, EVENTIDS_INDEX, this.eventIds);
		eventCompanyAndId.setEventIds(eventIds.toArray(new String[]{}));
	}	
	
	
	public void fromJDyn(EventCompanyAndId eventCompanyAndId, JDynArray jd, int fieldNum, int valueNum)  throws InvalidNestLevelException{
		// Sets the company ID on the target and then always throws; the message differs from the
		// jVar and jVarClient forms, but the effect is the same.
		eventCompanyAndId.setCompanyId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANYID_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
	
	public void fromJDyn(List<EventCompanyAndId> eventCompanyAndIdList, JDynArray jd)  throws InvalidNestLevelException{
		List<EventCompanyAndIdConverter> eventCompanyAndIdConverterList = new ArrayList<EventCompanyAndIdConverter>();
		// Each entry is read into a converter built from the blank template and then copied into a
		// new record appended to the list.
		JDynUtils.getInstance().getJDynObjectList(jd, eventCompanyAndIdConverterList, new EventCompanyAndIdConverter());
		dataListFromConverterList(eventCompanyAndIdConverterList, eventCompanyAndIdList);	
	}
	
	
	public void fromJDyn(List<EventCompanyAndId> eventCompanyAndIdList, JDynArray jd, int fieldNum)  throws InvalidNestLevelException{
		List<EventCompanyAndIdConverter> eventCompanyAndIdConverterList = new ArrayList<EventCompanyAndIdConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, eventCompanyAndIdConverterList, new EventCompanyAndIdConverter());
		dataListFromConverterList(eventCompanyAndIdConverterList, eventCompanyAndIdList);	
	}
	
	
	public void fromJDyn(List<EventCompanyAndId> eventCompanyAndIdList, JDynArray jd, int fieldNum, int valueNum)  throws InvalidNestLevelException{
		List<EventCompanyAndIdConverter> eventCompanyAndIdConverterList = new ArrayList<EventCompanyAndIdConverter>();
		// Unlike the single-record overload at this depth, this one does not throw itself. It
		// passes fieldNum and valueNum on to getJDynObjectList and copies whatever converters come
		// back.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, eventCompanyAndIdConverterList, new EventCompanyAndIdConverter());
		dataListFromConverterList(eventCompanyAndIdConverterList, eventCompanyAndIdList);
	}
	
	
	public void fromJDyn(EventCompanyAndId[] eventCompanyAndIdArray, JDynArray jd)  throws InvalidNestLevelException{
		// The converter array is sized directly from jd.getNumberOfAttributes(), so the caller's
		// array must be at least that long.
		EventCompanyAndIdConverter[] eventCompanyAndIdConverterArray = new EventCompanyAndIdConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, eventCompanyAndIdConverterArray, new EventCompanyAndIdConverter());
		dataArrayFromConverterArray(eventCompanyAndIdConverterArray, eventCompanyAndIdArray);
	}
	
	
	public void fromJDyn(EventCompanyAndId[] eventCompanyAndIdArray, JDynArray jd, int fieldNum)  throws InvalidNestLevelException{
		// The size here is the value count of field fieldNum.
		EventCompanyAndIdConverter[] eventCompanyAndIdConverterArray = new EventCompanyAndIdConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, eventCompanyAndIdConverterArray, new EventCompanyAndIdConverter());		
		dataArrayFromConverterArray(eventCompanyAndIdConverterArray, eventCompanyAndIdArray);
	}
	
	
	public void fromJDyn(EventCompanyAndId[] eventCompanyAndIdArray, JDynArray jd, int fieldNum, int valueNum)  throws InvalidNestLevelException{
		// i runs from 1 up to the sub-value count and stores at i-1. Each pass calls the
		// four-argument single-record fromJDyn, which always throws after setting a company ID, so
		// this returns normally only when the count is zero, leaving the array untouched.
		for(int i=1; i<=jd.getNumberOfSubValues(fieldNum, valueNum); i++)
		{
		    EventCompanyAndId eventCompanyAndId = new EventCompanyAndId();
		    fromJDyn(eventCompanyAndId, jd, fieldNum, valueNum);
		    eventCompanyAndIdArray[i-1] = eventCompanyAndId;
		}		
	}
	
	
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException{
		// Writes this converter's own fields into a new JDynArray at positions 1 and 2.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, companyId);
		JDynUtils.getInstance().setValue(jd, EVENTIDS_INDEX, eventIds);
		return jd;		
	}
	
	
	public JDynArray toJDyn(EventCompanyAndId eventCompanyAndId) throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();
		// Only the JDyn writers pass the company ID through getStringValue before storing it; the
		// event IDs go in as a List view of the array.
		JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(eventCompanyAndId.getCompanyId()));
		JDynUtils.getInstance().setValue(jd, EVENTIDS_INDEX, Arrays.asList(eventCompanyAndId.getEventIds()));
		return jd;		
	}
	
	
	public void toJDyn(EventCompanyAndId eventCompanyAndId, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		// Writes into the caller's jd under field fieldNum, with the company ID at position 1 and
		// the event IDs at position 2 within it, and returns nothing. toJDyn(EventCompanyAndId[])
		// calls this once per element.
		JDynUtils.getInstance().setValue(jd, fieldNum, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(eventCompanyAndId.getCompanyId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EVENTIDS_INDEX, Arrays.asList(eventCompanyAndId.getEventIds()));
			
	}	
	
	
	public void toJDyn(EventCompanyAndId eventCompanyAndId, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		// The company ID is written into jd before the exception is thrown, so the caller's array
		// is already changed when it catches the error.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(eventCompanyAndId.getCompanyId()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	
	public JDynArray toJDyn(List<EventCompanyAndId> eventCompanyAndIdList)  throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();
		List<EventCompanyAndIdConverter> eventCompanyAndIdConverterList = new ArrayList<EventCompanyAndIdConverter>();
		// Every record is turned into a converter first, then the whole list goes to
		// setJDynObjectList in a single call.
		dataListToConverterList(eventCompanyAndIdList, eventCompanyAndIdConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, eventCompanyAndIdConverterList);
		return jd;	
	}
	
	
	public void toJDyn(List<EventCompanyAndId> eventCompanyAndIdList, JDynArray jd, int fieldNum)  throws InvalidNestLevelException{
		List<EventCompanyAndIdConverter> eventCompanyAndIdConverterList = new ArrayList<EventCompanyAndIdConverter>();
		// Same as the one-argument list form, but writes into the caller's jd under field fieldNum
		// instead of a new array.
		dataListToConverterList(eventCompanyAndIdList, eventCompanyAndIdConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, eventCompanyAndIdConverterList);
	}	
		
	public void toJDyn(List<EventCompanyAndId> eventCompanyAndIdList, JDynArray jd , int fieldNum, int valueNum)  throws InvalidNestLevelException{
		// A non-empty list throws without touching jd. An empty list inserts an empty string at
		// position (fieldNum, valueNum, 1) instead of failing.
		if(eventCompanyAndIdList.size()>0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}
	
	
	public JDynArray toJDyn(EventCompanyAndId[] eventCompanyAndIdArray)  throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();
		// Element i goes to field i+1 through the three-argument writer. With two records, the
		// first fills field 1 and the second field 2, each with its company ID at position 1 and
		// event IDs at position 2.
		for(int i=0;i<eventCompanyAndIdArray.length;i++){
			this.toJDyn(eventCompanyAndIdArray[i], jd, i+1);
		}
		return jd;	
	}
	
	
	/**
	 * Each element goes one level deeper, to value i+1 of fieldNum, through the list form.
	 */
	public void toJDyn(EventCompanyAndId[] eventCompanyAndIdArray, JDynArray jd, int fieldNum)  throws InvalidNestLevelException{
		this.toJDyn(Arrays.asList(eventCompanyAndIdArray), jd, fieldNum);
		
	}
	
	
	public void toJDyn(EventCompanyAndId[] eventCompanyAndIdArray, JDynArray jd, int fieldNum, int valueNum)  throws InvalidNestLevelException{
		// Same rule as the list form: any element throws before jd changes, and an empty array
		// inserts an empty string at (fieldNum, valueNum, 1).
		if(eventCompanyAndIdArray.length>0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}
	
	
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException{
		// A null input gives an empty converter; otherwise the constructor reads positions 1 and 2
		// of jd.
		if(jd == null){
			return new EventCompanyAndIdConverter();
		}
		return new EventCompanyAndIdConverter(jd);
	}

}
