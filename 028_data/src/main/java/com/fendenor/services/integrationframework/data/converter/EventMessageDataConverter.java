/*
 * Maps a record of an event message, a status and a status message between EventMessageData
 * objects and three dynamic-array forms: jVar, jVarClient and jBASE JDynArray. All three forms use
 * one layout: position 1 holds the nested event message, which EventMessageConverter reads and
 * writes, and positions 2 and 3 hold the two strings. A converter instance holds its own copy of
 * the three fields. The overloads that take EventMessageData move values through temporary
 * converters using dataToConverter and dataFromConverter. List and array overloads put element i
 * at 1-based position i+1, either at the top level or inside a given field. Several overloads that
 * address a sub-value position raise InvalidNestLevelException through illegalNestLevel.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.EventMessage;
import com.fendenor.services.integrationframework.data.EventMessageData;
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
 * Implements all three conversion interfaces, so one instance can serve as the element converter
 * for jVar, jVarClient and JDynArray collections. The overloads that take an EventMessageData read
 * and write that argument and leave this instance's fields untouched.
 */
public class EventMessageDataConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Fixed 1-based positions shared by every read and write in the class: event message at 1,
	 * status at 2, status message at 3. Editing one value changes the layout for all three formats
	 * at once.
	 */
	final int EVENTMESSAGE_INDEX = 1;
	final int STATUS_INDEX = 2;
	final int STATUSMESSAGE_INDEX = 3;
	/**
	 * Starts as a new EventMessage from init. The no-argument fromJVar, fromJVarClient and
	 * fromJDyn fill this same instance in place rather than replacing it.
	 */
	private EventMessage eventMessage;
	private String status;
	private String statusMessage;

	/**
	 * Leaves status and statusMessage as "" with a fresh EventMessage, which is also what the get
	 * factories return for a null source.
	 */
	public EventMessageDataConverter() {
		init();
	}

	/**
	 * Must run before any from* call, because those read into this.eventMessage and would
	 * otherwise hand EventMessageConverter a null target.
	 */
	private void init() {
		// Construct default object
		this.eventMessage = new EventMessage();
		this.status = "";
		this.statusMessage = "";
	}

	// Constructor to map data from jVar
	public EventMessageDataConverter(jVar jVarObject) throws InvalidNestLevelException {
		// init comes first so fromJVar has a non-null eventMessage to fill;
		// InvalidNestLevelException from the read escapes the constructor.
		init();
		this.fromJVar(jVarObject);
	}

	// Constructor to map data from jVarClientObject
	public EventMessageDataConverter(jVarClient jVarClientObject) throws InvalidNestLevelException {
		init();
		// Same ordering as the jVar constructor; fromJVarClient reads the status fields through
		// the JVarClientUtils singleton.
		this.fromJVarClient(jVarClientObject);
	}

	// Constructor to map data from JDynArray
	public EventMessageDataConverter(JDynArray jDynArrayObject) throws InvalidNestLevelException {
		init();
		// Same ordering again, so fromJDyn finds an EventMessage ready to fill.
		this.fromJDyn(jDynArrayObject);
	}

	// Attribute get operations
	public EventMessage getEventMessage() {
		return this.eventMessage;
	}

	public String getStatus() {
		return this.status;
	}

	public String getStatusMessage() {
		return this.statusMessage;
	}

	// Attribute set operations
	public void setEventMessage(EventMessage newEventMessage) {
		// Stores the reference as given, with no null check, and every toJVar, toJVarClient and
		// toJDyn form later passes it straight to EventMessageConverter.
		this.eventMessage = newEventMessage;
	}

	public void setStatus(String newStatus) {
		this.status = newStatus;
	}

	public void setStatusMessage(String newStatusMessage) {
		this.statusMessage = newStatusMessage;
	}

	/**
	 * Copies the three fields from objectData onto the given converter and ignores this instance's
	 * own state, so any converter can run it. Values are stored as objectData's getters return
	 * them.
	 */
	public void dataToConverter(EventMessageData objectData, EventMessageDataConverter objectDataConverter) throws InvalidNestLevelException {
		objectDataConverter.setEventMessage(objectData.getEventMessage());
		objectDataConverter.setStatus(objectData.getStatus());
		objectDataConverter.setStatusMessage(objectData.getStatusMessage());

	}

	/**
	 * Reverse of dataToConverter, again touching only the two arguments and never this instance.
	 */
	public void dataFromConverter(EventMessageDataConverter objectDataConverter, EventMessageData objectData) throws InvalidNestLevelException {
		objectData.setEventMessage(objectDataConverter.getEventMessage());
		objectData.setStatus(objectDataConverter.getStatus());
		objectData.setStatusMessage(objectDataConverter.getStatusMessage());

	}

	/**
	 * Appends one new converter per element in order, without clearing objectDataConverterList
	 * first, and an empty source adds nothing. Example: 2 data objects added to a list already
	 * holding 1 converter leave 3.
	 */
	public void dataListToConverterList(List<EventMessageData> objectDataList, List<EventMessageDataConverter> objectDataConverterList) throws InvalidNestLevelException {
		for (int counter = 0; counter < objectDataList.size(); counter++) {
			EventMessageDataConverter objectDataConverter = new EventMessageDataConverter();
			this.dataToConverter(objectDataList.get(counter), objectDataConverter);
			objectDataConverterList.add(objectDataConverter);
		}
	}

	/**
	 * Appends in order like dataListToConverterList. Every list form of fromJVar, fromJVarClient
	 * and fromJDyn finishes here.
	 */
	public void dataListFromConverterList(List<EventMessageDataConverter> objectDataConverterList, List<EventMessageData> objectDataList) throws InvalidNestLevelException {
		for (int counter = 0; counter < objectDataConverterList.size(); counter++) {
			EventMessageData objectData = new EventMessageData();
			this.dataFromConverter(objectDataConverterList.get(counter), objectData);
			objectDataList.add(objectData);
		}
	}

	/**
	 * Writes target slot i for source slot i, so the target must be at least as long. Example: a
	 * 3-element source into a 2-element target fills slots 0 and 1, then throws
	 * ArrayIndexOutOfBoundsException at index 2.
	 */
	public void dataArrayToConverterArray(EventMessageData[] objectDataArray, EventMessageDataConverter[] objectDataConverterArray) throws InvalidNestLevelException {
		for (int counter = 0; counter < objectDataArray.length; counter++) {
			EventMessageDataConverter objectDataConverter = new EventMessageDataConverter();
			this.dataToConverter(objectDataArray[counter], objectDataConverter);
			objectDataConverterArray[counter] = objectDataConverter;
		}
	}

	/**
	 * Same index-for-index rule. The array forms of fromJVar, fromJVarClient and fromJDyn size the
	 * converter array from the source and then call this, so objectDataArray must hold that many
	 * slots.
	 */
	public void dataArrayFromConverterArray(EventMessageDataConverter[] objectDataConverterArray, EventMessageData[] objectDataArray) throws InvalidNestLevelException {
		for (int counter = 0; counter < objectDataConverterArray.length; counter++) {
			EventMessageData objectData = new EventMessageData();
			this.dataFromConverter(objectDataConverterArray[counter], objectData);
			objectDataArray[counter] = objectData;
		}
	}

	/**
	 * Reads the nested event message from position 1 into this.eventMessage in place, then status
	 * and status message from positions 2 and 3 via JVarUtils.getString. The setEventMessage call
	 * stores the same reference back and changes nothing.
	 */
	public void fromJVar(jVar jVarObject) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.fromJVar(this.eventMessage, jVarObject, this.EVENTMESSAGE_INDEX);
		setEventMessage(this.eventMessage);
		setStatus(jVarUtils.getString(jVarObject, this.STATUS_INDEX));
		setStatusMessage(jVarUtils.getString(jVarObject, this.STATUSMESSAGE_INDEX));
	}

	/**
	 * Fills objectData instead of this converter, from top-level positions 1 to 3, the same layout
	 * that toJVar(EventMessageData) writes.
	 */
	public void fromJVar(EventMessageData objectData, jVar jVarObject) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		// Reads into a new EventMessage and hands it to objectData.
		eventMessageConverter.fromJVar(eventMessage, jVarObject, this.EVENTMESSAGE_INDEX);
		objectData.setEventMessage(eventMessage);
		objectData.setStatus(jVarUtils.getString(jVarObject, this.STATUS_INDEX));
		objectData.setStatusMessage(jVarUtils.getString(jVarObject, this.STATUSMESSAGE_INDEX));
	}

	/**
	 * Reads one record nested inside attribute fieldIndex: the event message comes from position
	 * (fieldIndex, 1) and the strings from (fieldIndex, 2) and (fieldIndex, 3). Example: with
	 * fieldIndex 4, status is read from (4, 2).
	 */
	public void fromJVar(EventMessageData objectData, jVar jVarObject, int fieldIndex) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		eventMessageConverter.fromJVar(eventMessage, jVarObject, fieldIndex, this.EVENTMESSAGE_INDEX);
		objectData.setEventMessage(eventMessage);
		objectData.setStatus(jVarUtils.getString(jVarObject, fieldIndex, this.STATUS_INDEX));
		objectData.setStatusMessage(jVarUtils.getString(jVarObject, fieldIndex, this.STATUSMESSAGE_INDEX));
	}

	/**
	 * Always raises InvalidNestLevelException via illegalNestLevel; as its message states, a
	 * record with a nested event message cannot come from a single sub-value, so nothing is read.
	 */
	public void fromJVar(EventMessageData objectData, jVar jVarObject, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		this.illegalNestLevel("eventMessage of type EventMessage can not be converted from a single sub-value.");
	}

	/**
	 * Populates a list of EventMessageData from a jVar
	 * 
	 * @param objectDataList
	 *            : List of EventMessageData objects
	 * @param jVarObject
	 *            : Object containing data stored in a jVar
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<EventMessageData> objectDataList, jVar jVarObject) throws InvalidNestLevelException {
		// JVarUtils.getJVarObjectList fills a temporary converter list and is handed a fresh
		// default converter alongside it. The results are then copied into objectDataList, which
		// is appended to rather than cleared.
		JVarUtils jVarUtils = new JVarUtils();
		List<EventMessageDataConverter> objectDataConverterList = new ArrayList<EventMessageDataConverter>();
		jVarUtils.getJVarObjectList(jVarObject, objectDataConverterList, new EventMessageDataConverter());
		this.dataListFromConverterList(objectDataConverterList, objectDataList);
	}

	/**
	 * Same as the two-argument list form, but reads the list held within attribute fieldIndex.
	 */
	public void fromJVar(List<EventMessageData> objectDataList, jVar jVarObject, int fieldIndex) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<EventMessageDataConverter> objectDataConverterList = new ArrayList<EventMessageDataConverter>();
		jVarUtils.getJVarObjectList(jVarObject, fieldIndex, objectDataConverterList, new EventMessageDataConverter());
		this.dataListFromConverterList(objectDataConverterList, objectDataList);
	}

	public void fromJVar(EventMessageData[] objectDataArray, jVar jVarObject) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// The converter array is sized from the source's attribute count, so objectDataArray must
		// be at least that long. With 5 attributes, slots 0 to 4 are written.
		EventMessageDataConverter[] objectDataConverterArray = new EventMessageDataConverter[jVarUtils.getNumberOfAttributes(jVarObject)];
		jVarUtils.getJVarObjectArray(jVarObject, objectDataConverterArray, new EventMessageDataConverter());
		this.dataArrayFromConverterArray(objectDataConverterArray, objectDataArray);
	}

	public void fromJVar(EventMessageData[] objectDataArray, jVar jVarObject, int fieldIndex) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// Sized from the number of values in fieldIndex instead of the attribute count.
		EventMessageDataConverter[] objectDataConverterArray = new EventMessageDataConverter[jVarUtils.getNumberOfValues(jVarObject, fieldIndex)];
		jVarUtils.getJVarObjectArray(jVarObject, fieldIndex, objectDataConverterArray, new EventMessageDataConverter());
		this.dataArrayFromConverterArray(objectDataConverterArray, objectDataArray);
	}

	/**
	 * Builds a new jVar with the event message serialised by EventMessageConverter at position 1
	 * and the two strings at 2 and 3. It is the inverse of the no-argument fromJVar.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		jVarUtils.setValue(jVarObject, this.EVENTMESSAGE_INDEX, eventMessageConverter.toJVar(this.eventMessage));
		jVarUtils.setValue(jVarObject, this.STATUS_INDEX, this.status);
		jVarUtils.setValue(jVarObject, this.STATUSMESSAGE_INDEX, this.statusMessage);
		return jVarObject;
	}

	/**
	 * Same layout as toJVar(), but the values come from objectData and this converter's fields are
	 * unused.
	 */
	public jVar toJVar(EventMessageData objectData) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		jVarUtils.setValue(jVarObject, this.EVENTMESSAGE_INDEX, eventMessageConverter.toJVar(objectData.getEventMessage()));
		jVarUtils.setValue(jVarObject, this.STATUS_INDEX, objectData.getStatus());
		jVarUtils.setValue(jVarObject, this.STATUSMESSAGE_INDEX, objectData.getStatusMessage());
		return jVarObject;
	}

	/**
	 * Populates a list of EventMessageData to a jVar
	 * 
	 * @param objectDataList
	 *            : List of EventMessageData objects
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(List<EventMessageData> objectDataList) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		EventMessageDataConverter objectDataConverter;
		for (int counter = 0; counter < objectDataList.size(); counter++) {
			objectDataConverter = new EventMessageDataConverter();
			this.dataToConverter(objectDataList.get(counter), objectDataConverter);
			// List index counter lands at position counter + 1 because positions are 1-based. A
			// 3-element list fills positions 1, 2 and 3 with whole converter objects, and an empty
			// list returns the fresh jVar untouched.
			jVarUtils.setValue(jVarObject, counter + 1, objectDataConverter);
		}
		return jVarObject;
	}

	/**
	 * Array twin of the list form, with the same counter + 1 placement.
	 */
	public jVar toJVar(EventMessageData[] objectDataArray) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();
		EventMessageDataConverter objectDataConverter;
		for (int counter = 0; counter < objectDataArray.length; counter++) {
			objectDataConverter = new EventMessageDataConverter();
			this.dataToConverter(objectDataArray[counter], objectDataConverter);
			jVarUtils.setValue(jVarObject, counter + 1, objectDataConverter);
		}
		return jVarObject;
	}

	/**
	 * Null yields a default converter; any other jVar yields a converter filled by the jVar
	 * constructor.
	 */
	public JVarObject get(jVar dataObject) throws InvalidNestLevelException {
		if (dataObject == null) {
			return new EventMessageDataConverter();
		} else {
			return new EventMessageDataConverter(dataObject);
		}
	}

	/**
	 * Counterpart of fromJVar() for jVarClient. It fills this.eventMessage in place and reads the
	 * strings through the JVarClientUtils singleton.
	 */
	public void fromJVarClient(jVarClient jVarClientObject) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.fromJVarClient(this.eventMessage, jVarClientObject, this.EVENTMESSAGE_INDEX);
		setStatus(JVarClientUtils.getInstance().getString(jVarClientObject, this.STATUS_INDEX));
		setStatusMessage(JVarClientUtils.getInstance().getString(jVarClientObject, this.STATUSMESSAGE_INDEX));
	}

	public void fromJVarClient(EventMessageData objectData, jVarClient jVarClientObject) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		// Fills a new EventMessage and hands it to objectData, as with the jVar overloads.
		eventMessageConverter.fromJVarClient(eventMessage, jVarClientObject, this.EVENTMESSAGE_INDEX);
		objectData.setEventMessage(eventMessage);
		objectData.setStatus(JVarClientUtils.getInstance().getString(jVarClientObject, this.STATUS_INDEX));
		objectData.setStatusMessage(JVarClientUtils.getInstance().getString(jVarClientObject, this.STATUSMESSAGE_INDEX));
	}

	/**
	 * Reads a record nested inside attribute fieldIndex, at the same (fieldIndex, 1 to 3)
	 * positions as the jVar form.
	 */
	public void fromJVarClient(EventMessageData objectData, jVarClient jVarClientObject, int fieldIndex) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		eventMessageConverter.fromJVarClient(eventMessage, jVarClientObject, fieldIndex, this.EVENTMESSAGE_INDEX);
		objectData.setEventMessage(eventMessage);
		objectData.setStatus(JVarClientUtils.getInstance().getString(jVarClientObject, fieldIndex, this.STATUS_INDEX));
		objectData.setStatusMessage(JVarClientUtils.getInstance().getString(jVarClientObject, fieldIndex, this.STATUSMESSAGE_INDEX));
	}

	/**
	 * Always throws through illegalNestLevel, for the same reason as the four-argument fromJVar;
	 * mvIndex is never read.
	 */
	public void fromJVarClient(EventMessageData objectData, jVarClient jVarClientObject, int fieldIndex, int mvIndex) throws InvalidNestLevelException {
		this.illegalNestLevel("eventMessage of type EventMessage can not be converted from a single sub-value.");
	}

	/**
	 * Populates a list of EventMessageData from a jVarClient
	 * 
	 * @param objectDataList
	 *            : List of EventMessageData objects
	 * @param jVarClientObject
	 *            : Object containing data stored in a jVarClient
	 * @throws InvalidNestLevelException
	 */

	public void fromJVarClient(List<EventMessageData> objectDataList, jVarClient jVarClientObject) throws InvalidNestLevelException {
		// As in the jVar list form, JVarClientUtils fills a temporary converter list, which is
		// then appended into objectDataList.
		List<EventMessageDataConverter> objectDataConverterList = new ArrayList<EventMessageDataConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject, objectDataConverterList, new EventMessageDataConverter());
		this.dataListFromConverterList(objectDataConverterList, objectDataList);
	}

	public void fromJVarClient(List<EventMessageData> objectDataList, jVarClient jVarClientObject, int fieldIndex) throws InvalidNestLevelException {
		List<EventMessageDataConverter> objectDataConverterList = new ArrayList<EventMessageDataConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject, fieldIndex, objectDataConverterList, new EventMessageDataConverter());
		this.dataListFromConverterList(objectDataConverterList, objectDataList);
	}

	public void fromJVarClient(EventMessageData[] objectDataArray, jVarClient jVarClientObject) throws InvalidNestLevelException {
		// Array length comes from the jVarClient's attribute count, so objectDataArray needs at
		// least that many slots.
		EventMessageDataConverter[] objectDataConverterArray = new EventMessageDataConverter[JVarClientUtils.getInstance()
				.getNumberOfAttributes(jVarClientObject)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, objectDataConverterArray, new EventMessageDataConverter());
		this.dataArrayFromConverterArray(objectDataConverterArray, objectDataArray);
	}

	public void fromJVarClient(EventMessageData[] objectDataArray, jVarClient jVarClientObject, int fieldIndex) throws InvalidNestLevelException {
		// Here the length is the value count within fieldIndex.
		EventMessageDataConverter[] objectDataConverterArray = new EventMessageDataConverter[JVarClientUtils.getInstance().getNumberOfValues(
				jVarClientObject, fieldIndex)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, fieldIndex, objectDataConverterArray, new EventMessageDataConverter());
		this.dataArrayFromConverterArray(objectDataConverterArray, objectDataArray);
	}

	/**
	 * Same three-position layout as toJVar(), built on a jVarClient taken from jVarClientFactory.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		JVarClientUtils.getInstance().setValue(jVarClientObject, this.EVENTMESSAGE_INDEX, eventMessageConverter.toJVarClient(this.eventMessage));
		JVarClientUtils.getInstance().setValue(jVarClientObject, this.STATUS_INDEX, this.status);
		JVarClientUtils.getInstance().setValue(jVarClientObject, this.STATUSMESSAGE_INDEX, this.statusMessage);
		return jVarClientObject;
	}

	/**
	 * Writes objectData's values rather than this converter's fields.
	 */
	public jVarClient toJVarClient(EventMessageData objectData) throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		JVarClientUtils.getInstance().setValue(jVarClientObject, this.EVENTMESSAGE_INDEX, eventMessageConverter.toJVarClient(objectData.getEventMessage()));
		JVarClientUtils.getInstance().setValue(jVarClientObject, this.STATUS_INDEX, objectData.getStatus());
		JVarClientUtils.getInstance().setValue(jVarClientObject, this.STATUSMESSAGE_INDEX, objectData.getStatusMessage());
		return jVarClientObject;
	}

	/**
	 * Populates a list of EventMessageData to a jVarClient
	 * 
	 * @param objectDataList
	 *            : List of EventMessageData objects
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(List<EventMessageData> objectDataList) throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();
		EventMessageDataConverter objectDataConverter;
		for (int counter = 0; counter < objectDataList.size(); counter++) {
			objectDataConverter = new EventMessageDataConverter();
			this.dataToConverter(objectDataList.get(counter), objectDataConverter);
			// Positions again start at 1: list index counter lands at counter + 1.
			JVarClientUtils.getInstance().setValue(jVarClientObject, counter + 1, objectDataConverter);
		}
		return jVarClientObject;
	}

	/**
	 * Array twin of the list form above, with the same placement.
	 */
	public jVarClient toJVarClient(EventMessageData[] objectDataArray) throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();
		EventMessageDataConverter objectDataConverter;
		for (int counter = 0; counter < objectDataArray.length; counter++) {
			objectDataConverter = new EventMessageDataConverter();
			this.dataToConverter(objectDataArray[counter], objectDataConverter);
			JVarClientUtils.getInstance().setValue(jVarClientObject, counter + 1, objectDataConverter);
		}
		return jVarClientObject;
	}

	/**
	 * Null yields a default converter; otherwise the jVarClient constructor fills one.
	 */
	public JVarClientObject get(jVarClient dataObject) throws InvalidNestLevelException {
		if (dataObject == null) {
			return new EventMessageDataConverter();
		} else {
			return new EventMessageDataConverter(dataObject);
		}
	}

	// public apis for jdyn
	public void fromJDyn(JDynArray jDynArrayObject) throws InvalidNestLevelException {
		// Fills this.eventMessage in place through EventMessageConverter.fromJDyn, then reads the
		// strings from attributes 2 and 3 with JDynUtils.
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.fromJDyn(this.eventMessage, jDynArrayObject, this.EVENTMESSAGE_INDEX);
		setEventMessage(this.eventMessage);
		setStatus(JDynUtils.getInstance().getString(jDynArrayObject, this.STATUS_INDEX));
		setStatusMessage(JDynUtils.getInstance().getString(jDynArrayObject, this.STATUSMESSAGE_INDEX));
	}

	public void fromJDyn(EventMessageData objectData, JDynArray jDynArrayObject) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		// Fills a new EventMessage and hands it to objectData.
		eventMessageConverter.fromJDyn(eventMessage, jDynArrayObject, this.EVENTMESSAGE_INDEX);
		objectData.setEventMessage(eventMessage);
		objectData.setStatus(JDynUtils.getInstance().getString(jDynArrayObject, this.STATUS_INDEX));
		objectData.setStatusMessage(JDynUtils.getInstance().getString(jDynArrayObject, this.STATUSMESSAGE_INDEX));
	}

	/**
	 * Nested form: event message, status and status message come from values 1, 2 and 3 of
	 * attribute fieldIndex.
	 */
	public void fromJDyn(EventMessageData objectData, JDynArray jDynArrayObject, int fieldIndex) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		EventMessage eventMessage = new EventMessage();
		eventMessageConverter.fromJDyn(eventMessage, jDynArrayObject, fieldIndex, this.EVENTMESSAGE_INDEX);
		objectData.setEventMessage(eventMessage);
		objectData.setStatus(JDynUtils.getInstance().getString(jDynArrayObject, fieldIndex, this.STATUS_INDEX));
		objectData.setStatusMessage(JDynUtils.getInstance().getString(jDynArrayObject, fieldIndex, this.STATUSMESSAGE_INDEX));
	}

	/**
	 * Always throws via illegalNestLevel, so no record is ever read from a single (fieldIndex,
	 * mvIndex) position.
	 */
	public void fromJDyn(EventMessageData objectData, JDynArray jDynArrayObject, int fieldIndex, int mvIndex) throws InvalidNestLevelException {
		this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Populates a list of EventMessageData from a JDyn
	 * 
	 * @param objectList
	 *            : EventMessageData List of EventMessageData objects
	 * @param jDynArrayObject
	 *            : Object containing data stored in a JDyn array
	 * @throws InvalidNestLevelException
	 */

	public void fromJDyn(List<EventMessageData> objectList, JDynArray jDynArrayObject) throws InvalidNestLevelException {
		// JDynUtils.getJDynObjectList fills the temporary converter list. objectList is appended
		// to, not cleared.
		List<EventMessageDataConverter> objectConverterList = new ArrayList<EventMessageDataConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynArrayObject, objectConverterList, new EventMessageDataConverter());
		this.dataListFromConverterList(objectConverterList, objectList);
	}

	public void fromJDyn(List<EventMessageData> objectList, JDynArray jDynArrayObject, int fieldIndex) throws InvalidNestLevelException {
		List<EventMessageDataConverter> objectConverterList = new ArrayList<EventMessageDataConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynArrayObject, fieldIndex, objectConverterList, new EventMessageDataConverter());
		this.dataListFromConverterList(objectConverterList, objectList);
	}

	/**
	 * Unlike the single-object four-argument fromJDyn, this list form does not throw by itself; it
	 * hands fieldIndex and mvIndex on to JDynUtils.getJDynObjectList.
	 */
	public void fromJDyn(List<EventMessageData> objectList, JDynArray jDynArrayObject, int fieldIndex, int mvIndex) throws InvalidNestLevelException {
		List<EventMessageDataConverter> objectConverterList = new ArrayList<EventMessageDataConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynArrayObject, fieldIndex, mvIndex, objectConverterList, new EventMessageDataConverter());
		this.dataListFromConverterList(objectConverterList, objectList);
	}

	public void fromJDyn(EventMessageData[] objectArray, JDynArray jDynArrayObject) throws InvalidNestLevelException {
		// Sized by the JDynArray's attribute count. Example: 3 attributes give a 3-slot converter
		// array, so objectArray must hold at least 3.
		EventMessageDataConverter[] objectConverterArray = new EventMessageDataConverter[jDynArrayObject.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jDynArrayObject, objectConverterArray, new EventMessageDataConverter());
		this.dataArrayFromConverterArray(objectConverterArray, objectArray);
	}

	public void fromJDyn(EventMessageData[] objectArray, JDynArray jDynArrayObject, int fieldIndex) throws InvalidNestLevelException {
		// Sized by getNumberOfValues(fieldIndex) instead.
		EventMessageDataConverter[] objectConverterArray = new EventMessageDataConverter[jDynArrayObject.getNumberOfValues(fieldIndex)];
		JDynUtils.getInstance().getJDynObjectArray(jDynArrayObject, fieldIndex, objectConverterArray, new EventMessageDataConverter());
		this.dataArrayFromConverterArray(objectConverterArray, objectArray);
	}

	public void fromJDyn(EventMessageData[] objectArray, JDynArray jDynArrayObject, int fieldIndex, int mvIndex) throws InvalidNestLevelException {
		// The bound is the 1-based sub-value count at (fieldIndex, mvIndex). Each pass calls the
		// four-argument fromJDyn, which throws, so with one or more sub-values the first pass ends
		// the method with InvalidNestLevelException. With none, objectArray is left unchanged.
		for (int counter = 1; counter <= jDynArrayObject.getNumberOfSubValues(fieldIndex, mvIndex); counter++) {
			EventMessageData objectData = new EventMessageData();
			this.fromJDyn(objectData, jDynArrayObject, fieldIndex, mvIndex);
			objectArray[counter - 1] = objectData;
		}
	}

	/**
	 * Inverse of fromJDyn(): EventMessageConverter writes the event message into attribute 1 of a
	 * new JDynArray, then status and status message go to attributes 2 and 3.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jDynArrayObject = new JDynArray();
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.toJDyn(this.eventMessage, jDynArrayObject, this.EVENTMESSAGE_INDEX);
		JDynUtils.getInstance().setValue(jDynArrayObject, this.STATUS_INDEX, this.status);
		JDynUtils.getInstance().setValue(jDynArrayObject, this.STATUSMESSAGE_INDEX, this.statusMessage);
		return jDynArrayObject;
	}

	/**
	 * Unlike toJDyn(), the two strings pass through JDynUtils.getStringValue before they are
	 * stored.
	 */
	public JDynArray toJDyn(EventMessageData objectData) throws InvalidNestLevelException {
		JDynArray jDynArrayObject = new JDynArray();
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.toJDyn(objectData.getEventMessage(), jDynArrayObject, this.EVENTMESSAGE_INDEX);
		JDynUtils.getInstance().setValue(jDynArrayObject, this.STATUS_INDEX, JDynUtils.getInstance().getStringValue(objectData.getStatus()));
		JDynUtils.getInstance().setValue(jDynArrayObject, this.STATUSMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(objectData.getStatusMessage()));
		return jDynArrayObject;
	}

	/**
	 * Writes one record inside attribute fieldIndex of an existing JDynArray, at values 1 to 3.
	 * The array form of toJDyn relies on this for each element.
	 */
	public void toJDyn(EventMessageData objectData, JDynArray jDynArrayObject, int fieldIndex) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.toJDyn(objectData.getEventMessage(), jDynArrayObject, fieldIndex, this.EVENTMESSAGE_INDEX);
		JDynUtils.getInstance().setValue(jDynArrayObject, fieldIndex, this.STATUS_INDEX, JDynUtils.getInstance().getStringValue(objectData.getStatus()));
		JDynUtils.getInstance().setValue(jDynArrayObject, fieldIndex, this.STATUSMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(objectData.getStatusMessage()));
	}

	/**
	 * Targets sub-value depth: the strings go to (fieldIndex, mvIndex, 2) and (fieldIndex,
	 * mvIndex, 3), while the event message part goes to EventMessageConverter.illegalNestLevel
	 * instead of being written.
	 */
	public void toJDyn(EventMessageData objectData, JDynArray jDynArrayObject, int fieldIndex, int mvIndex) throws InvalidNestLevelException {
		EventMessageConverter eventMessageConverter = new EventMessageConverter();
		eventMessageConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		JDynUtils.getInstance().setValue(jDynArrayObject, fieldIndex, mvIndex, this.STATUS_INDEX, JDynUtils.getInstance().getStringValue(objectData.getStatus()));
		JDynUtils.getInstance().setValue(jDynArrayObject, fieldIndex, mvIndex, this.STATUSMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(objectData.getStatusMessage()));
	}

	/**
	 * Populates a list of EventMessageData to a JDyn
	 * 
	 * @param objectList
	 *            : List of EventMessageData objects
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(List<EventMessageData> objectList) throws InvalidNestLevelException {
		JDynArray jDynArrayObject = new JDynArray();
		List<EventMessageDataConverter> objectDataConverterList = new ArrayList<EventMessageDataConverter>();
		// Builds the converter list first, then JDynUtils.setJDynObjectList lays the whole list
		// out in the new JDynArray.
		this.dataListToConverterList(objectList, objectDataConverterList);
		JDynUtils.getInstance().setJDynObjectList(jDynArrayObject, objectDataConverterList);
		return jDynArrayObject;
	}

	/**
	 * Same conversion into an existing JDynArray, with the list placed under attribute fieldIndex.
	 */
	public void toJDyn(List<EventMessageData> objectList, JDynArray jDynArrayObject, int fieldIndex) throws InvalidNestLevelException {
		List<EventMessageDataConverter> objectDataConverterList = new ArrayList<EventMessageDataConverter>();
		this.dataListToConverterList(objectList, objectDataConverterList);
		JDynUtils.getInstance().setJDynObjectList(jDynArrayObject, fieldIndex, objectDataConverterList);
	}

	public void toJDyn(List<EventMessageData> objectList, JDynArray jDynArrayObject, int fieldIndex, int mvIndex) throws InvalidNestLevelException {
		// Only an empty list is accepted at sub-value depth. Any element makes it throw before the
		// JDynArray is touched.
		if (objectList.size() > 0) {
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// Simply insert null value at position indicated by fieldIndex and mvIndex
			jDynArrayObject.insert("", fieldIndex, mvIndex, 1);
		}
	}

	public JDynArray toJDyn(EventMessageData[] objectArray) throws InvalidNestLevelException {
		JDynArray jDynArrayObject = new JDynArray();
		for (int counter = 0; counter < objectArray.length; counter++) {
			// Element counter becomes attribute counter + 1, written by the three-argument toJDyn
			// at values 1 to 3. Example: the second element's status ends up at attribute 2, value
			// 2. The list form instead goes through setJDynObjectList.
			this.toJDyn(objectArray[counter], jDynArrayObject, counter + 1);
		}
		return jDynArrayObject;
	}

	/**
	 * Arrays.asList gives a fixed-size view over objectArray without copying, and the list form
	 * only reads it.
	 */
	public void toJDyn(EventMessageData[] objectArray, JDynArray jDynArrayObject, int fieldIndex) throws InvalidNestLevelException {
		// Each element takes its own value within fieldIndex, through the list form.
		this.toJDyn(Arrays.asList(objectArray), jDynArrayObject, fieldIndex);
	}

	public void toJDyn(EventMessageData[] objectArray, JDynArray jDynArrayObject, int fieldIndex, int mvIndex) throws InvalidNestLevelException {
		// Mirrors the list form at this depth, testing the array length instead of the list size.
		if (objectArray.length > 0) {
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// Simply insert null value at position indicated by fieldIndex and mvIndex
			jDynArrayObject.insert("", fieldIndex, mvIndex, 1);
		}
	}

	/**
	 * Never returns normally, so the nested-depth overloads that call it need no code after the
	 * call.
	 */
	public void illegalNestLevel(String msgText) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(msgText);
	}

	/**
	 * Null yields a default converter; otherwise the JDynArray constructor reads the fields.
	 */
	public JDynObject get(JDynArray dataObject) throws InvalidNestLevelException {
		if (dataObject == null) {
			return new EventMessageDataConverter();
		} else {
			return new EventMessageDataConverter(dataObject);
		}
	}

}
