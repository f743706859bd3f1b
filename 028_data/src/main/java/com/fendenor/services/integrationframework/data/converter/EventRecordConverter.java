/*
 * Converts event records between the plain EventRecord object and three multi-value formats: TAFJ
 * jVar, TAFC jVarClient and jBASE JDynArray. A record takes two positions, the event message at
 * position 1 and the creation time at position 2. The nested message is always read and written by
 * an EventMessageConverter. The no-argument from and to methods, and the constructors that take a
 * source, work on this instance's own eventMessage and creationTime fields. The overloads that
 * take an EventRecord build a fresh EventMessage and leave those fields alone, while list and
 * array forms pass through temporary EventRecordConverter collections. Any request to go below the
 * field and value level ends in InvalidNestLevelException.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.EventMessage;
import com.fendenor.services.integrationframework.data.EventRecord;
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
import java.util.List;

/**
 * Implements all three converter interfaces, so one instance can act as a prototype and factory
 * for the JVarUtils, JVarClientUtils and JDynUtils list and array helpers, and also as the holder
 * of one record's converted data.
 */
public class EventRecordConverter implements JVarObject, JVarClientObject, JDynObject {
	
	// Constants
	final int EVENTMESSAGE_INDEX = 1;
	/**
	 * Positions are 1-based, like the index + 1 used when lists are written, and creation time
	 * follows the event message. These are instance finals rather than static ones, so each
	 * converter carries its own copy.
	 */
	final int CREATIONTIME_INDEX = 2;


	/**
	 * The no-argument fromJVar, fromJVarClient and fromJDyn methods fill this object in place
	 * instead of replacing it, so it must not be null when they run.
	 */
	private EventMessage eventMessage;
	private String creationTime;

	/**
	 * Every constructor runs this before any from call, which gives the in-place fills a target
	 * message and starts the creation time blank.
	 */
	private void init() {
		eventMessage = new EventMessage();
		creationTime = "";
	}
	
	public EventRecordConverter() {
		init();
	}

	/**
	 * Reads a whole record from the top level of jv: the message from attribute 1 and the creation
	 * time from attribute 2.
	 */
	public EventRecordConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}
	
	public EventRecordConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}
	
	public EventRecordConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public EventMessage getEventMessage() {
		return eventMessage;
	}

	public String getCreationTime() {
		return creationTime;
	}


	public void setEventMessage(EventMessage newEventMessage) {
		eventMessage = newEventMessage;
	}


	public void setCreationTime(String newCreationTime) {
		creationTime = newCreationTime;
	}

	/**
	 * Copies references only, so the converter and the source record end up holding the same
	 * EventMessage object afterwards.
	 */
	public void dataToConverter(EventRecord source, EventRecordConverter target) throws InvalidNestLevelException {
		target.setEventMessage(source.getEventMessage());
		target.setCreationTime(source.getCreationTime());
	}

	public void dataFromConverter(EventRecordConverter source, EventRecord target) throws InvalidNestLevelException {
		target.setEventMessage(source.getEventMessage());
		target.setCreationTime(source.getCreationTime());
	}

	/**
	 * Appends one new converter per source record and never clears targetList. An empty source
	 * leaves the target as it was.
	 */
	public void dataListToConverterList(List<EventRecord> sourceList, List<EventRecordConverter> targetList) throws InvalidNestLevelException {
		for (int recordIndex = 0; recordIndex < sourceList.size(); recordIndex++) {
			EventRecordConverter eventRecordConverter = new EventRecordConverter();
			dataToConverter(sourceList.get(recordIndex), eventRecordConverter);
			targetList.add(eventRecordConverter);
		}
	}

	/**
	 * Appends one new EventRecord per converter in source order. Entries already in targetList are
	 * kept.
	 */
	public void dataListFromConverterList(List<EventRecordConverter> sourceList, List<EventRecord> targetList) throws InvalidNestLevelException {
		for (int itemIndex = 0; itemIndex < sourceList.size(); itemIndex++) {
			EventRecord eventRecord = new EventRecord();
			dataFromConverter(sourceList.get(itemIndex), eventRecord);
			targetList.add(eventRecord);
		}
	}

	/**
	 * Writes by position, so targetArray must be at least as long as sourceArray, or the loop
	 * throws ArrayIndexOutOfBoundsException partway through.
	 */
	public void dataArrayToConverterArray(EventRecord[] sourceArray, EventRecordConverter[] targetArray) throws InvalidNestLevelException {
		for (int entryIndex = 0; entryIndex < sourceArray.length; entryIndex++) {
			EventRecordConverter eventRecordConverter = new EventRecordConverter();
			dataToConverter(sourceArray[entryIndex], eventRecordConverter);
			targetArray[entryIndex] = eventRecordConverter;
		}
	}

	/**
	 * Same position rule as the array copy above: targetArray needs at least sourceArray.length
	 * slots.
	 */
	public void dataArrayFromConverterArray(EventRecordConverter[] sourceArray, EventRecord[] targetArray) throws InvalidNestLevelException {
		for (int itemIndex = 0; itemIndex < sourceArray.length; itemIndex++) {
			EventRecord eventRecord = new EventRecord();
			dataFromConverter(sourceArray[itemIndex], eventRecord);
			targetArray[itemIndex] = eventRecord;
		}
	}

	//TAFJ jVar methods
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// The message converter writes into the existing eventMessage field instead of returning a
		// new object, so this converter's message is changed in place.
		JVarUtils jVarUtils = new JVarUtils();
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		eventMessageConverter.fromJVar(eventMessage, jv, EVENTMESSAGE_INDEX);
		// Passes back the same object that was just filled, so the field keeps its reference.
		setEventMessage(eventMessage);
		setCreationTime(jVarUtils.getString(jv,CREATIONTIME_INDEX));
	}


	//TAFJ jVar methods
	public void fromJVar(EventRecord eventRecord, jVar jv) throws InvalidNestLevelException {
		// Unlike the no-argument form, this overload reads into a new message and leaves this
		// converter's fields untouched.
		JVarUtils jVarUtils = new JVarUtils();
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		// Fills a new EventMessage and hands it to eventRecord.
		eventMessageConverter.fromJVar(eventMessage, jv, EVENTMESSAGE_INDEX);
		eventRecord.setEventMessage(eventMessage);
		eventRecord.setCreationTime(jVarUtils.getString(jv,CREATIONTIME_INDEX));
	}

	/**
	 * Reads a record nested inside one field: the message from value 1 of fieldNum and the
	 * creation time from value 2. For example, fieldNum 3 reads positions (3,1) and (3,2).
	 */
	public void fromJVar(EventRecord eventRecord, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		eventMessageConverter.fromJVar(eventMessage, jv, fieldNum, EVENTMESSAGE_INDEX);
		eventRecord.setEventMessage(eventMessage);
		eventRecord.setCreationTime(jVarUtils.getString(jv, fieldNum, CREATIONTIME_INDEX));
	}

	/**
	 * Always throws. A record holds a nested message, which cannot fit into a single sub-value at
	 * fieldNum and mvNum.
	 */
	public void fromJVar(EventRecord eventRecord, jVar jv, int fieldNum,int mvNum) throws InvalidNestLevelException {
		new JVarUtils();
		illegalNestLevel("eventMessage of type EventMessage can not be converted from a single sub-value.");
	}

	/**
	 * The utility fills a temporary list of converters, using a fresh converter as prototype. The
	 * results are then copied into EventRecords and appended to eventRecordList.
	 */
	public void fromJVar(List<EventRecord> eventRecordList, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<EventRecordConverter> eventRecordConverterList = new ArrayList<EventRecordConverter> ();
		jVarUtils.getJVarObjectList(jv, eventRecordConverterList, new EventRecordConverter());
		dataListFromConverterList(eventRecordConverterList, eventRecordList);
	}

	public void fromJVar(List<EventRecord> eventRecordList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<EventRecordConverter> eventRecordConverterList = new ArrayList<EventRecordConverter> ();
		jVarUtils.getJVarObjectList(jv, fieldNum, eventRecordConverterList, new EventRecordConverter());
		dataListFromConverterList(eventRecordConverterList, eventRecordList);
	}

	/**
	 * The temporary array is sized by jv's attribute count. The caller's eventRecordArray must be
	 * at least that long for the final copy.
	 */
	public void fromJVar(EventRecord[] eventRecordArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		EventRecordConverter[] eventRecordConverterArray = new EventRecordConverter[jVarUtils.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, eventRecordConverterArray, new EventRecordConverter());
		dataArrayFromConverterArray(eventRecordConverterArray, eventRecordArray);
	}

	/**
	 * Sized by the number of values in fieldNum, one record per value. The same length rule
	 * applies to eventRecordArray.
	 */
	public void fromJVar(EventRecord[] eventRecordArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		EventRecordConverter[] eventRecordConverterArray = new EventRecordConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
		jVarUtils.getJVarObjectArray(jv, fieldNum, eventRecordConverterArray, new EventRecordConverter());
		dataArrayFromConverterArray(eventRecordConverterArray, eventRecordArray);
	}

	/**
	 * Builds a new jVar from this instance's fields. The message is converted first and stored at
	 * attribute 1, then the creation time at attribute 2.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		jVarUtils.setValue(jv, EVENTMESSAGE_INDEX, eventMessageConverter.toJVar(eventMessage));
		jVarUtils.setValue(jv, CREATIONTIME_INDEX, creationTime);
		return jv;
	}

	public jVar toJVar(EventRecord eventRecord) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		jVarUtils.setValue(jv, EVENTMESSAGE_INDEX, eventMessageConverter.toJVar(eventRecord.getEventMessage()));
		jVarUtils.setValue(jv, CREATIONTIME_INDEX, eventRecord.getCreationTime());
		return jv;
	}
	
	/**
	 * Each record becomes one converter stored at attribute index + 1. For example, a three-record
	 * list fills attributes 1, 2 and 3. An empty list returns the factory's jVar untouched.
	 */
	public jVar toJVar(List<EventRecord> eventRecordList) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int subvalueIndex = 0; subvalueIndex < eventRecordList.size(); subvalueIndex++) {
			EventRecordConverter eventRecordConverter = new EventRecordConverter();
			dataToConverter(eventRecordList.get(subvalueIndex), eventRecordConverter);
			jVarUtils.setValue(jv, subvalueIndex + 1, eventRecordConverter);
		}
		return jv;
	}

	/**
	 * Same layout as the list form: array entry i goes to attribute i + 1.
	 */
	public jVar toJVar(EventRecord[] eventRecordArray) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int entryIndex = 0; entryIndex < eventRecordArray.length; entryIndex++) {
			EventRecordConverter eventRecordConverter = new EventRecordConverter();
			dataToConverter(eventRecordArray[entryIndex], eventRecordConverter);
			jVarUtils.setValue(jv, entryIndex + 1, eventRecordConverter);
		}
		return jv;
	}

	/**
	 * Factory used with the prototype: a null source gives an empty converter, and any other
	 * source is read by the jVar constructor.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new EventRecordConverter();
		} else {
			return new EventRecordConverter(jv);
		}
	}



	//TAFC jVarClient methods
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Fills the eventMessage field in place, like fromJVar. No setter call follows because the
		// reference does not change.
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		eventMessageConverter.fromJVarClient(eventMessage, jv, EVENTMESSAGE_INDEX);
		setCreationTime(JVarClientUtils.getInstance().getString(jv,CREATIONTIME_INDEX));
	}


	//TAFC jVarClient methods
	public void fromJVarClient(EventRecord eventRecord, jVarClient jv) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		eventMessageConverter.fromJVarClient(eventMessage, jv, EVENTMESSAGE_INDEX);
		eventRecord.setEventMessage(eventMessage);
		eventRecord.setCreationTime(JVarClientUtils.getInstance().getString(jv,CREATIONTIME_INDEX));
	}

	/**
	 * TAFC counterpart of the field-level read: message from (fieldNum,1) and creation time from
	 * (fieldNum,2).
	 */
	public void fromJVarClient(EventRecord eventRecord, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		eventMessageConverter.fromJVarClient(eventMessage, jv, fieldNum, EVENTMESSAGE_INDEX);
		eventRecord.setEventMessage(eventMessage);
		eventRecord.setCreationTime(JVarClientUtils.getInstance().getString(jv, fieldNum, CREATIONTIME_INDEX));
	}

	/**
	 * Always throws, for the same reason as the sub-value jVar form.
	 */
	public void fromJVarClient(EventRecord eventRecord, jVarClient jv, int fieldNum,int mvNum) throws InvalidNestLevelException {
		illegalNestLevel("eventMessage of type EventMessage can not be converted from a single sub-value.");
	}

	/**
	 * The client utility is fetched through getInstance for each use, with no local copy kept. The
	 * flow otherwise matches the jVar list read.
	 */
	public void fromJVarClient(List<EventRecord> eventRecordList, jVarClient jv) throws InvalidNestLevelException {
		List<EventRecordConverter> eventRecordConverterList = new ArrayList<EventRecordConverter> ();
		JVarClientUtils.getInstance().getJVarObjectList(jv, eventRecordConverterList, new EventRecordConverter());
		dataListFromConverterList(eventRecordConverterList, eventRecordList);
	}

	public void fromJVarClient(List<EventRecord> eventRecordList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<EventRecordConverter> eventRecordConverterList = new ArrayList<EventRecordConverter> ();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, eventRecordConverterList, new EventRecordConverter());
		dataListFromConverterList(eventRecordConverterList, eventRecordList);
	}

	/**
	 * Sized by jv's attribute count. eventRecordArray must have at least that many slots.
	 */
	public void fromJVarClient(EventRecord[] eventRecordArray, jVarClient jv) throws InvalidNestLevelException {
		EventRecordConverter[] eventRecordConverterArray = new EventRecordConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, eventRecordConverterArray, new EventRecordConverter());
		dataArrayFromConverterArray(eventRecordConverterArray, eventRecordArray);
	}

	public void fromJVarClient(EventRecord[] eventRecordArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		EventRecordConverter[] eventRecordConverterArray = new EventRecordConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, eventRecordConverterArray, new EventRecordConverter());
		dataArrayFromConverterArray(eventRecordConverterArray, eventRecordArray);
	}

	/**
	 * Client-side twin of toJVar(): message at attribute 1, creation time at attribute 2, both
	 * taken from this instance.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
			jVarClient jv = jVarClientFactory.get();
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		JVarClientUtils.getInstance().setValue(jv, EVENTMESSAGE_INDEX, eventMessageConverter.toJVarClient(eventMessage));
		JVarClientUtils.getInstance().setValue(jv, CREATIONTIME_INDEX, creationTime);
		return jv;
	}

	public jVarClient toJVarClient(EventRecord eventRecord) throws InvalidNestLevelException {
			jVarClient jv = jVarClientFactory.get();
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		JVarClientUtils.getInstance().setValue(jv, EVENTMESSAGE_INDEX, eventMessageConverter.toJVarClient(eventRecord.getEventMessage()));
		JVarClientUtils.getInstance().setValue(jv, CREATIONTIME_INDEX, eventRecord.getCreationTime());
		return jv;
	}
	
		/**
		 * Record i is stored as a converter at attribute i + 1. An empty list returns an empty
		 * client variable.
		 */
		public jVarClient toJVarClient(List<EventRecord> eventRecordList) throws InvalidNestLevelException {
			jVarClient jv = jVarClientFactory.get();
		for (int subvalueIndex = 0; subvalueIndex < eventRecordList.size(); subvalueIndex++) {
			EventRecordConverter eventRecordConverter = new EventRecordConverter();
			dataToConverter(eventRecordList.get(subvalueIndex), eventRecordConverter);
			JVarClientUtils.getInstance().setValue(jv, subvalueIndex + 1, eventRecordConverter);
		}
		return jv;
	}

		public jVarClient toJVarClient(EventRecord[] eventRecordArray) throws InvalidNestLevelException {
			jVarClient jv = jVarClientFactory.get();
		for (int entryIndex = 0; entryIndex < eventRecordArray.length; entryIndex++) {
			EventRecordConverter eventRecordConverter = new EventRecordConverter();
			dataToConverter(eventRecordArray[entryIndex], eventRecordConverter);
			JVarClientUtils.getInstance().setValue(jv, entryIndex + 1, eventRecordConverter);
		}
		return jv;
	}

	/**
	 * Null gives an empty converter. Otherwise the jVarClient constructor reads the whole record.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new EventRecordConverter();
		} else {
			return new EventRecordConverter(jv);
		}
	}



	// JDyn methods
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Fills the existing eventMessage in place, then stores the creation time from attribute 2
		// of jd.
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		eventMessageConverter.fromJDyn(eventMessage, jd, EVENTMESSAGE_INDEX);
		setEventMessage(eventMessage);
		setCreationTime(JDynUtils.getInstance().getString(jd, CREATIONTIME_INDEX));
	}

	public void fromJDyn(EventRecord eventRecord, JDynArray jd) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		eventMessageConverter.fromJDyn(eventMessage, jd, EVENTMESSAGE_INDEX);
		eventRecord.setEventMessage(eventMessage);
		eventRecord.setCreationTime(JDynUtils.getInstance().getString(jd, CREATIONTIME_INDEX));
	}

	/**
	 * Reads the record held in one field of jd: message from (fieldNum,1) and creation time from
	 * (fieldNum,2).
	 */
	public void fromJDyn(EventRecord eventRecord, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter =  new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		eventMessageConverter.fromJDyn(eventMessage, jd, fieldNum, EVENTMESSAGE_INDEX);
		eventRecord.setEventMessage(eventMessage);
		eventRecord.setCreationTime(JDynUtils.getInstance().getString(jd, fieldNum, CREATIONTIME_INDEX));
	}

	/**
	 * Always throws, because a record cannot be read from a single value position.
	 */
	public void fromJDyn(EventRecord eventRecord, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public void fromJDyn(List<EventRecord> eventRecordList, JDynArray jd) throws InvalidNestLevelException {
		List<EventRecordConverter> eventRecordConverterList = new ArrayList<EventRecordConverter> ();
		JDynUtils.getInstance().getJDynObjectList(jd, eventRecordConverterList, new EventRecordConverter());
		dataListFromConverterList(eventRecordConverterList, eventRecordList);
	}

	public void fromJDyn(List<EventRecord> eventRecordList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<EventRecordConverter> eventRecordConverterList = new ArrayList<EventRecordConverter> ();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, eventRecordConverterList, new EventRecordConverter());
		dataListFromConverterList(eventRecordConverterList, eventRecordList);
	}

	/**
	 * Unlike the single-record overload, this three-level list form does not throw here. It passes
	 * fieldNum and valueNum on to JDynUtils and converts whatever converters that call produces.
	 */
	public void fromJDyn(List<EventRecord> eventRecordList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<EventRecordConverter> eventRecordConverterList = new ArrayList<EventRecordConverter> ();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, eventRecordConverterList, new EventRecordConverter());
		dataListFromConverterList(eventRecordConverterList, eventRecordList);
	}

	/**
	 * Array length comes from jd's attribute count, one record per attribute. eventRecordArray
	 * must be at least that long.
	 */
	public void fromJDyn(EventRecord[] eventRecordArray, JDynArray jd) throws InvalidNestLevelException {
		EventRecordConverter[] eventRecordConverterArray = new EventRecordConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, eventRecordConverterArray, new EventRecordConverter());
		dataArrayFromConverterArray(eventRecordConverterArray, eventRecordArray);
	}

	public void fromJDyn(EventRecord[] eventRecordArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		EventRecordConverter[] eventRecordConverterArray = new EventRecordConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, eventRecordConverterArray, new EventRecordConverter());
		dataArrayFromConverterArray(eventRecordConverterArray, eventRecordArray);
	}

	/**
	 * Loops over the sub-values of (fieldNum,valueNum), but each pass calls the four-argument
	 * fromJDyn above, which throws. With zero sub-values the loop does not run and the array is
	 * left as it was.
	 */
	public void fromJDyn(EventRecord[] eventRecordArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
			for(int i = 1; i <=jd.getNumberOfSubValues(fieldNum,valueNum); i++) { 
			EventRecord eventRecord = new EventRecord();
			fromJDyn(eventRecord, jd, fieldNum, valueNum);
			eventRecordArray[i-1] = eventRecord;
		}
	}

	/**
	 * Writes this instance's message into position 1 through the message converter, then stores
	 * creationTime unchanged at position 2 of a new JDynArray.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.toJDyn(eventMessage, jd, EVENTMESSAGE_INDEX);
		JDynUtils.getInstance().setValue(jd, CREATIONTIME_INDEX, creationTime);
		return jd; 
	}

	/**
	 * Unlike toJDyn(), the creation time passes through JDynUtils.getStringValue before it is
	 * stored.
	 */
	public JDynArray toJDyn(EventRecord eventRecord) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.toJDyn(eventRecord.getEventMessage(),  jd, EVENTMESSAGE_INDEX);
		JDynUtils.getInstance().setValue(jd, CREATIONTIME_INDEX, JDynUtils.getInstance().getStringValue(eventRecord.getCreationTime()));
		return jd; 
	}

	/**
	 * Writes into a caller-owned jd inside field fieldNum. For example, fieldNum 2 puts the
	 * message at (2,1) and the creation time at (2,2).
	 */
	public void toJDyn(EventRecord eventRecord, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.toJDyn(eventRecord.getEventMessage(), jd, fieldNum, EVENTMESSAGE_INDEX);
		JDynUtils.getInstance().setValue(jd,  fieldNum, CREATIONTIME_INDEX, JDynUtils.getInstance().getStringValue(eventRecord.getCreationTime()));
	}

	public void toJDyn(EventRecord eventRecord, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		JDynUtils.getInstance().setValue(jd,  fieldNum, valueNum, CREATIONTIME_INDEX, JDynUtils.getInstance().getStringValue(eventRecord.getCreationTime()));
	}



	/**
	 * Converts every record to a converter first, then lets JDynUtils lay the whole list into a
	 * new JDynArray.
	 */
	public JDynArray toJDyn(List<EventRecord> eventRecordList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<EventRecordConverter> eventRecordConverterList = new ArrayList<EventRecordConverter> ();
		dataListToConverterList(eventRecordList, eventRecordConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, eventRecordConverterList);
		return jd; 
	}


	/**
	 * Writes into a caller-owned jd under fieldNum through the list helper. Records are turned
	 * into converters before the call.
	 */
	public void toJDyn(List<EventRecord> eventRecordList,  JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<EventRecordConverter> eventRecordConverterList = new ArrayList<EventRecordConverter> ();
		dataListToConverterList(eventRecordList, eventRecordConverterList);
	    JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, eventRecordConverterList);
	}
	

	/**
	 * A non-empty list cannot go below value level, so it throws. An empty list instead inserts an
	 * empty string at sub-value 1 of (fieldNum,valueNum), which keeps that position present.
	 */
	public void toJDyn(List<EventRecord> eventRecordList,  JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (eventRecordList.size() >0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("",fieldNum, valueNum, 1);
		}
	}

	/**
	 * Entry i is written into field i + 1 by the three-argument form. For example, two records
	 * fill (1,1),(1,2) and (2,1),(2,2).
	 */
	public JDynArray toJDyn(EventRecord[] eventRecordArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int entryIndex=0; entryIndex<eventRecordArray.length; entryIndex++) {
			this.toJDyn(eventRecordArray[entryIndex], jd, (entryIndex+1));
		}
		return jd;
	}

	/**
	 * Each record goes to its own value of fieldNum, through the list form.
	 */
	public void toJDyn(EventRecord[] eventRecordArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Wraps the array as a fixed-size list view, with no copy, and reuses the list form for
		// fieldNum.
		this.toJDyn(Arrays.asList(eventRecordArray), jd, fieldNum);
	}

	/**
	 * Same rule as the list form: any entries throw, and an empty array inserts an empty string at
	 * sub-value 1 of (fieldNum,valueNum).
	 */
	public void toJDyn(EventRecord[] eventRecordArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (eventRecordArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("",fieldNum, valueNum, 1);
		}
	}

	/**
	 * Never returns normally. Callers that reach it end with InvalidNestLevelException carrying
	 * errorMessage.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}


	/**
	 * Null yields an empty converter, and any other array is read through the JDynArray
	 * constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new EventRecordConverter();
		} else {
			return new EventRecordConverter(jd);
		}
	}

}
