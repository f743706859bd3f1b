/*
 * Converts a BulkEventMessage, made of an id string, a list of event id strings and an event data
 * string, to and from three multi-value record forms (jVar, jVarClient and JDynArray), with the
 * three fields at positions 1, 2 and 3. A converter also holds those three fields itself, so it
 * can be the element type that JVarUtils, JVarClientUtils and JDynUtils build lists and arrays of.
 * List and array overloads fill converters first, then copy each into a new BulkEventMessage
 * through dataFromConverter, or go the other way through dataToConverter. Several readers that
 * fill a BulkEventMessage reuse this instance's eventIds list as a buffer, so they overwrite it.
 * Single-message overloads that take both a field and a value number always throw
 * InvalidNestLevelException.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.BulkEventMessage;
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
 * Plays two roles: a holder of one message's fields that the helper classes read and write, and a
 * set of overloads that move BulkEventMessage objects, lists and arrays in and out of the three
 * record forms.
 */
public class BulkEventMessageConverter implements JVarObject,
		JVarClientObject, JDynObject {

	/**
	 * Positions of the three fields within a record, counted from 1; every single-message reader
	 * and writer below uses these, so changing one changes the layout for all three formats at
	 * once.
	 */
	final int BULKMESSAGEID_INDEX = 1;
	final int EVENTIDS_INDEX = 2;
	final int EVENTDATA_INDEX = 3;
	private String bulkMessageId;
	/**
	 * Never null after init, since only init assigns it; readers append into this same list, and
	 * setEventIds clears and refills it rather than replacing the object.
	 */
	private List<String> eventIds;
	private String eventData;

	public BulkEventMessageConverter() {
		init();
	}

	/**
	 * Gives empty strings and an empty list, so every constructor starts from the same state and
	 * the parsing constructors have a list to append into.
	 */
	private void init() {
		bulkMessageId = "";
		eventIds = new ArrayList<String>();
		eventData = "";
	}

	/**
	 * The three parsing constructors are what the get factories return for a non-null record; each
	 * reads positions 1 to 3 into the new instance.
	 */
	public BulkEventMessageConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	public BulkEventMessageConverter(jVarClient jv)
			throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	public BulkEventMessageConverter(JDynArray jd)
			throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String getBulkMessageId() {
		return this.bulkMessageId;
	}

	/**
	 * Builds a new array on each call, so changes to the result do not reach the stored list; an
	 * empty list gives a zero-length array.
	 */
	public String[] getEventIds() {
		return this.eventIds.toArray(new String[0]);
	}

	public String getEventData() {
		return this.eventData;
	}

	public void setBulkMessageId(String newBulkMessageId) {
		this.bulkMessageId = newBulkMessageId;
	}

	/**
	 * The list is emptied before the copy; a null array makes Collections.addAll throw
	 * NullPointerException after the old ids are already gone.
	 */
	public void setEventIds(String[] newEventIds) {
		this.eventIds.clear();
		Collections.addAll(this.eventIds, newEventIds);
	}

	public void setEventData(String newEventData) {
		this.eventData = newEventData;
	}

	/**
	 * Works only on its arguments, never on this instance's fields; the ids go through
	 * setEventIds, so the target converter holds its own list built from the source's array.
	 */
	public void dataToConverter(BulkEventMessage source,
			BulkEventMessageConverter target) throws InvalidNestLevelException {
		target.setBulkMessageId(source.getBulkMessageId());
		target.setEventIds(source.getEventIds());
		target.setEventData(source.getEventData());
	}

	/**
	 * getEventIds hands the target a fresh array, so the converter's internal list is never passed
	 * out.
	 */
	public void dataFromConverter(BulkEventMessageConverter source,
			BulkEventMessage target) throws InvalidNestLevelException {
		target.setBulkMessageId(source.getBulkMessageId());
		target.setEventIds(source.getEventIds());
		target.setEventData(source.getEventData());
	}

	/**
	 * Appends to targetList without clearing it, one new converter per source element in source
	 * order; an empty source leaves targetList as it was.
	 */
	public void dataListToConverterList(List<BulkEventMessage> sourceList,
			List<BulkEventMessageConverter> targetList)
			throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			BulkEventMessageConverter bulkEventMessageConverter = new BulkEventMessageConverter();
			dataToConverter(sourceList.get(i), bulkEventMessageConverter);
			targetList.add(bulkEventMessageConverter);
		}
	}

	/**
	 * Appends new messages to targetList in source order without clearing it first.
	 */
	public void dataListFromConverterList(
			List<BulkEventMessageConverter> sourceList,
			List<BulkEventMessage> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			BulkEventMessage bulkEventMessage = new BulkEventMessage();
			dataFromConverter(sourceList.get(i), bulkEventMessage);
			targetList.add(bulkEventMessage);
		}
	}

	/**
	 * targetArray needs at least sourceArray.length slots or the loop throws
	 * ArrayIndexOutOfBoundsException; any further slots are left untouched.
	 */
	public void dataArrayToConverterArray(BulkEventMessage[] sourceArray,
			BulkEventMessageConverter[] targetArray)
			throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			BulkEventMessageConverter bulkEventMessageConverter = new BulkEventMessageConverter();
			dataToConverter(sourceArray[i], bulkEventMessageConverter);
			targetArray[i] = bulkEventMessageConverter;
		}
	}

	/**
	 * A null slot in sourceArray throws NullPointerException inside dataFromConverter, and slots
	 * filled before it stay written.
	 */
	public void dataArrayFromConverterArray(
			BulkEventMessageConverter[] sourceArray,
			BulkEventMessage[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			BulkEventMessage bulkEventMessage = new BulkEventMessage();
			dataFromConverter(sourceArray[i], bulkEventMessage);
			targetArray[i] = bulkEventMessage;
		}
	}

	// jVar Overrides
	@Override
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		this.setBulkMessageId(utils
				.<String> getString(jv, BULKMESSAGEID_INDEX));
		// The ids are appended straight into the field; this method does not clear eventIds first,
		// unlike the overloads that fill a BulkEventMessage.
		utils.<String> getStringList(jv, EVENTIDS_INDEX, this.eventIds);
		// toArray runs before setEventIds clears the list, so the snapshot keeps every id just
		// read and the re-set leaves the same elements in place.
		setEventIds(this.eventIds.toArray(new String[0]));
		this.setEventData(utils.<String> getString(jv, EVENTDATA_INDEX));

	}

	/**
	 * Fills the given message, not this converter, but borrows this.eventIds as the read buffer,
	 * so afterwards the converter's own ids equal the message's.
	 */
	public void fromJVar(final BulkEventMessage bulkEventMessage,
			final jVar jv) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		bulkEventMessage.setBulkMessageId(utils
				.<String> getString(jv, BULKMESSAGEID_INDEX));
		// Clearing first stops ids left from an earlier call on this converter from leaking into
		// the message.
		this.eventIds.clear();
		utils.<String> getStringList(jv, EVENTIDS_INDEX, this.eventIds);
		bulkEventMessage.setEventIds(this.eventIds.toArray(new String[0]));
		bulkEventMessage.setEventData(utils
				.<String> getString(jv, EVENTDATA_INDEX));

	}

	/**
	 * Same steps as the previous overload, but the three fields are read within field fieldNum of
	 * jv rather than from its top level.
	 */
	public void fromJVar(final BulkEventMessage bulkEventMessage,
			final jVar jv, final int fieldNum) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		bulkEventMessage.setBulkMessageId(utils.<String> getString(jv, fieldNum,
				BULKMESSAGEID_INDEX));
		this.eventIds.clear();
		utils.<String> getStringList(jv, fieldNum, EVENTIDS_INDEX, this.eventIds);
		bulkEventMessage.setEventIds(this.eventIds.toArray(new String[0]));
		bulkEventMessage.setEventData(utils.<String> getString(jv, fieldNum,
				EVENTDATA_INDEX));

	}

	public void fromJVar(final BulkEventMessage bulkEventMessage,
			final jVar jv, final int fieldNum, final int mvNum)
			throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		// The id is stored before the exception, so a caller that catches it holds a message with
		// only bulkMessageId filled in.
		bulkEventMessage.setBulkMessageId(utils.<String> getString(jv, fieldNum,
				mvNum, BULKMESSAGEID_INDEX));
		illegalNestLevel("eventIds of type List<String> can not be converted from single sub-value");

	}

	/**
	 * Appends to the caller's list: each record in jv becomes one converter, then one new
	 * BulkEventMessage.
	 */
	public void fromJVar(final List<BulkEventMessage> bulkEventMessageList,
			final jVar jv) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		final List<BulkEventMessageConverter> bulkEventMessageConverterList = new ArrayList<BulkEventMessageConverter>();
		utils.getJVarObjectList(jv, bulkEventMessageConverterList,
				new BulkEventMessageConverter());
		dataListFromConverterList(bulkEventMessageConverterList,
				bulkEventMessageList);
	}

	public void fromJVar(final List<BulkEventMessage> bulkEventMessageList,
			final jVar jv, final int fieldNum) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		final List<BulkEventMessageConverter> bulkEventMessageConverterList = new ArrayList<BulkEventMessageConverter>();
		utils.getJVarObjectList(jv, fieldNum, bulkEventMessageConverterList,
				new BulkEventMessageConverter());
		dataListFromConverterList(bulkEventMessageConverterList,
				bulkEventMessageList);
	}

	public void fromJVar(final BulkEventMessage[] bulkEventMessageArray,
			final jVar jv) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		// The converter array is sized from jv's attribute count, and the caller's array must have
		// at least that many slots; with 4 attributes, indexes 0 to 3 are written.
		final BulkEventMessageConverter[] bulkEventMessageConverterArray = new BulkEventMessageConverter[utils
				.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, bulkEventMessageConverterArray,
				new BulkEventMessageConverter());
		dataArrayFromConverterArray(bulkEventMessageConverterArray,
				bulkEventMessageArray);

	}

	public void fromJVar(final BulkEventMessage[] bulkEventMessageArray,
			final jVar jv, final int fieldNum) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		// Sized from the number of values in field fieldNum, so the caller's array must be at
		// least that long.
		final BulkEventMessageConverter[] bulkEventMessageConverterArray = new BulkEventMessageConverter[utils
				.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, bulkEventMessageConverterArray,
				new BulkEventMessageConverter());
		dataArrayFromConverterArray(bulkEventMessageConverterArray,
				bulkEventMessageArray);

	}

	/**
	 * Writes this instance's own fields into a new jVar, putting the whole id list at position 2.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		utils.setValue(jv, BULKMESSAGEID_INDEX, this.bulkMessageId);
		utils.setValue(jv, EVENTIDS_INDEX, this.eventIds);
		utils.setValue(jv, EVENTDATA_INDEX, this.eventData);
		return jv;
	}

	public jVar toJVar(final BulkEventMessage bulkEventMessage)
			throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		utils.setValue(jv, BULKMESSAGEID_INDEX, bulkEventMessage.getBulkMessageId());
		// Arrays.asList wraps the array returned by getEventIds as a fixed-size list view without
		// copying it.
		utils.setValue(jv, EVENTIDS_INDEX, Arrays.asList(bulkEventMessage.getEventIds()));
		utils.setValue(jv, EVENTDATA_INDEX, bulkEventMessage.getEventData());
		return jv;
	}

	public jVar toJVar(final List<BulkEventMessage> bulkEventMessageList)
			throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		// Message i goes whole into attribute 1+i, so three messages fill attributes 1, 2 and 3;
		// an empty list returns the jVar just as jVarFactory gave it.
		for (int i = 0; i < bulkEventMessageList.size(); i++) {
			BulkEventMessageConverter bulkEventMessageConverter = new BulkEventMessageConverter();
			dataToConverter(bulkEventMessageList.get(i),
					bulkEventMessageConverter);
			utils.setValue(jv, 1 + i, bulkEventMessageConverter);
		}
		return jv;
	}

	public jVar toJVar(final BulkEventMessage[] bulkEventMessageArray)
			throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		for (int i = 0; i < bulkEventMessageArray.length; i++) {
			BulkEventMessageConverter bulkEventMessageConverter = new BulkEventMessageConverter();
			dataToConverter(bulkEventMessageArray[i],
					bulkEventMessageConverter);
			utils.setValue(jv, 1 + i, bulkEventMessageConverter);
		}
		return jv;
	}

	/**
	 * A null record gives an empty converter from init instead of handing null to the parsing
	 * constructor.
	 */
	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new BulkEventMessageConverter();
		} else {
			return new BulkEventMessageConverter(jv);
		}
	}

	// jVarClient Overrides
	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Same steps as fromJVar(jVar) through the client helper, including taking the eventIds
		// snapshot before setEventIds clears the list.
		this.setBulkMessageId(JVarClientUtils.getInstance().<String> getString(
				jv, BULKMESSAGEID_INDEX));
		JVarClientUtils.getInstance().<String> getStringList(jv, EVENTIDS_INDEX,
				this.eventIds);
		setEventIds(this.eventIds.toArray(new String[0]));
		this.setEventData(JVarClientUtils.getInstance().<String> getString(jv,
				EVENTDATA_INDEX));

	}

	/**
	 * Borrows this.eventIds as a buffer like the jVar form, so the converter's ids end up equal to
	 * the message's.
	 */
	public void fromJVarClient(final BulkEventMessage bulkEventMessage,
			final jVarClient jv) throws InvalidNestLevelException {
		bulkEventMessage.setBulkMessageId(JVarClientUtils.getInstance()
				.<String> getString(jv, BULKMESSAGEID_INDEX));
		this.eventIds.clear();
		JVarClientUtils.getInstance().<String> getStringList(jv, EVENTIDS_INDEX,
				this.eventIds);
		bulkEventMessage.setEventIds(this.eventIds.toArray(new String[0]));
		bulkEventMessage.setEventData(JVarClientUtils.getInstance().<String> getString(
				jv, EVENTDATA_INDEX));

	}

	public void fromJVarClient(final BulkEventMessage bulkEventMessage,
			final jVarClient jv, final int fieldNum)
			throws InvalidNestLevelException {
		// Reads the three fields within field fieldNum of jv.
		bulkEventMessage.setBulkMessageId(JVarClientUtils.getInstance()
				.<String> getString(jv, fieldNum, BULKMESSAGEID_INDEX));
		this.eventIds.clear();
		JVarClientUtils.getInstance().<String> getStringList(jv, fieldNum,
				EVENTIDS_INDEX, this.eventIds);
		bulkEventMessage.setEventIds(this.eventIds.toArray(new String[0]));
		bulkEventMessage.setEventData(JVarClientUtils.getInstance()
				.<String> getString(jv, fieldNum, EVENTDATA_INDEX));

	}

	public void fromJVarClient(final BulkEventMessage bulkEventMessage,
			final jVarClient jv, final int fieldNum, final int mvNum)
			throws InvalidNestLevelException {
		// The id is set before the throw, leaving the message partly filled for a caller that
		// catches the exception.
		bulkEventMessage.setBulkMessageId(JVarClientUtils.getInstance()
				.<String> getString(jv, fieldNum, mvNum, BULKMESSAGEID_INDEX));
		illegalNestLevel("eventIds of type List<String> can not be converted from single sub-value");

	}

	public void fromJVarClient(final List<BulkEventMessage> bulkEventMessageList,
			final jVarClient jv) throws InvalidNestLevelException {
		// Appends one new message per record in jv to the caller's list, in record order.
		final List<BulkEventMessageConverter> bulkEventMessageConverterList = new ArrayList<BulkEventMessageConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,
				bulkEventMessageConverterList, new BulkEventMessageConverter());
		dataListFromConverterList(bulkEventMessageConverterList,
				bulkEventMessageList);
	}

	public void fromJVarClient(final List<BulkEventMessage> bulkEventMessageList,
			final jVarClient jv, final int fieldNum)
			throws InvalidNestLevelException {
		final List<BulkEventMessageConverter> bulkEventMessageConverterList = new ArrayList<BulkEventMessageConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum,
				bulkEventMessageConverterList, new BulkEventMessageConverter());
		dataListFromConverterList(bulkEventMessageConverterList,
				bulkEventMessageList);
	}

	public void fromJVarClient(final BulkEventMessage[] bulkEventMessageArray,
			final jVarClient jv) throws InvalidNestLevelException {
		// Sized from jv's attribute count; the caller's array needs at least that many slots.
		final BulkEventMessageConverter[] bulkEventMessageConverterArray = new BulkEventMessageConverter[JVarClientUtils
				.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,
				bulkEventMessageConverterArray, new BulkEventMessageConverter());
		dataArrayFromConverterArray(bulkEventMessageConverterArray,
				bulkEventMessageArray);

	}

	public void fromJVarClient(final BulkEventMessage[] bulkEventMessageArray,
			final jVarClient jv, final int fieldNum)
			throws InvalidNestLevelException {
		// Sized from the value count of field fieldNum; the caller's array needs at least that
		// many slots.
		final BulkEventMessageConverter[] bulkEventMessageConverterArray = new BulkEventMessageConverter[JVarClientUtils
				.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum,
				bulkEventMessageConverterArray, new BulkEventMessageConverter());
		dataArrayFromConverterArray(bulkEventMessageConverterArray,
				bulkEventMessageArray);

	}

	/**
	 * Writes this instance's fields into a new jVarClient at positions 1 to 3.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		final jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, BULKMESSAGEID_INDEX,
				this.bulkMessageId);
		JVarClientUtils.getInstance().setValue(jv, EVENTIDS_INDEX, this.eventIds);
		JVarClientUtils.getInstance().setValue(jv, EVENTDATA_INDEX, this.eventData);
		return jv;
	}

	public jVarClient toJVarClient(final BulkEventMessage bulkEventMessage)
			throws InvalidNestLevelException {
		final jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, BULKMESSAGEID_INDEX,
				bulkEventMessage.getBulkMessageId());
		JVarClientUtils.getInstance().setValue(jv, EVENTIDS_INDEX,
				Arrays.asList(bulkEventMessage.getEventIds()));
		JVarClientUtils.getInstance().setValue(jv, EVENTDATA_INDEX,
				bulkEventMessage.getEventData());
		return jv;
	}

	public jVarClient toJVarClient(final List<BulkEventMessage> bulkEventMessageList)
			throws InvalidNestLevelException {
		// Message i is written whole into attribute 1+i, so two messages fill attributes 1 and 2.
		final jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < bulkEventMessageList.size(); i++) {
			BulkEventMessageConverter bulkEventMessageConverter = new BulkEventMessageConverter();
			dataToConverter(bulkEventMessageList.get(i),
					bulkEventMessageConverter);
			JVarClientUtils.getInstance().setValue(jv, 1 + i,
					bulkEventMessageConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(final BulkEventMessage[] bulkEventMessageArray)
			throws InvalidNestLevelException {
		// Same layout as the list form: element i of the array lands in attribute 1+i.
		final jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < bulkEventMessageArray.length; i++) {
			BulkEventMessageConverter bulkEventMessageConverter = new BulkEventMessageConverter();
			dataToConverter(bulkEventMessageArray[i],
					bulkEventMessageConverter);
			JVarClientUtils.getInstance().setValue(jv, 1 + i,
					bulkEventMessageConverter);
		}
		return jv;
	}

	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// A null record yields an empty converter from init.
		if (jv == null) {
			return new BulkEventMessageConverter();
		} else {
			return new BulkEventMessageConverter(jv);
		}
	}

	// jDyn Overrides
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Same steps as the jVar and jVarClient readers, with the eventIds snapshot taken before
		// setEventIds clears the list.
		this.setBulkMessageId(JDynUtils.getInstance().<String> getString(jd,
				BULKMESSAGEID_INDEX));
		JDynUtils.getInstance().<String> getStringList(jd, EVENTIDS_INDEX,
				this.eventIds);
		setEventIds(this.eventIds.toArray(new String[0]));
		this.setEventData(JDynUtils.getInstance()
				.<String> getString(jd, EVENTDATA_INDEX));

	}

	public void fromJDyn(final BulkEventMessage bulkEventMessage, final JDynArray jd)
			throws InvalidNestLevelException {
		// Uses this.eventIds as the read buffer, so the converter's own ids are replaced by the
		// message's.
		bulkEventMessage.setBulkMessageId(JDynUtils.getInstance().<String> getString(
				jd, BULKMESSAGEID_INDEX));
		this.eventIds.clear();
		JDynUtils.getInstance().<String> getStringList(jd, EVENTIDS_INDEX,
				this.eventIds);
		bulkEventMessage.setEventIds(this.eventIds.toArray(new String[0]));
		bulkEventMessage.setEventData(JDynUtils.getInstance().<String> getString(jd,
				EVENTDATA_INDEX));

	}

	public void fromJDyn(final BulkEventMessage bulkEventMessage, final JDynArray jd,
			final int fieldNum) throws InvalidNestLevelException {
		// Reads the three fields within field fieldNum of jd.
		bulkEventMessage.setBulkMessageId(JDynUtils.getInstance().<String> getString(
				jd, fieldNum, BULKMESSAGEID_INDEX));
		this.eventIds.clear();
		JDynUtils.getInstance().<String> getStringList(jd, fieldNum, EVENTIDS_INDEX,
				this.eventIds);
		bulkEventMessage.setEventIds(this.eventIds.toArray(new String[0]));
		bulkEventMessage.setEventData(JDynUtils.getInstance()
				.<String> getString(jd, fieldNum, EVENTDATA_INDEX));

	}

	public void fromJDyn(final BulkEventMessage bulkEventMessage, final JDynArray jd,
			final int fieldNum, final int valueNum) throws InvalidNestLevelException {
		// The id is written into the message before the exception, so a caught call leaves it
		// partly filled.
		bulkEventMessage.setBulkMessageId(JDynUtils.getInstance().<String> getString(
				jd, fieldNum, valueNum, BULKMESSAGEID_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public void fromJDyn(final List<BulkEventMessage> bulkEventMessageList,
			final JDynArray jd) throws InvalidNestLevelException {
		// Appends to the caller's list; each record in jd becomes one converter, then one new
		// message.
		final List<BulkEventMessageConverter> bulkEventMessageConverterList = new ArrayList<BulkEventMessageConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, bulkEventMessageConverterList,
				new BulkEventMessageConverter());
		dataListFromConverterList(bulkEventMessageConverterList,
				bulkEventMessageList);
	}

	public void fromJDyn(final List<BulkEventMessage> bulkEventMessageList,
			final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
		final List<BulkEventMessageConverter> bulkEventMessageConverterList = new ArrayList<BulkEventMessageConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum,
				bulkEventMessageConverterList, new BulkEventMessageConverter());
		dataListFromConverterList(bulkEventMessageConverterList,
				bulkEventMessageList);
	}

	public void fromJDyn(final List<BulkEventMessage> bulkEventMessageList,
			final JDynArray jd, final int fieldNum, final int valueNum)
			throws InvalidNestLevelException {
		// Unlike the single-message overload, this one does not call illegalNestLevel and leaves
		// reading the nested list to getJDynObjectList.
		final List<BulkEventMessageConverter> bulkEventMessageConverterList = new ArrayList<BulkEventMessageConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,
				bulkEventMessageConverterList, new BulkEventMessageConverter());
		dataListFromConverterList(bulkEventMessageConverterList,
				bulkEventMessageList);
	}

	public void fromJDyn(final BulkEventMessage[] bulkEventMessageArray,
			final JDynArray jd) throws InvalidNestLevelException {
		// Sized from jd's attribute count; the caller's array must have at least that many slots.
		final BulkEventMessageConverter[] bulkEventMessageConverterArray = new BulkEventMessageConverter[jd
				.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd,
				bulkEventMessageConverterArray, new BulkEventMessageConverter());
		dataArrayFromConverterArray(bulkEventMessageConverterArray,
				bulkEventMessageArray);

	}

	public void fromJDyn(final BulkEventMessage[] bulkEventMessageArray,
			final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
		// Sized from the number of values in field fieldNum.
		final BulkEventMessageConverter[] bulkEventMessageConverterArray = new BulkEventMessageConverter[jd
				.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum,
				bulkEventMessageConverterArray, new BulkEventMessageConverter());
		dataArrayFromConverterArray(bulkEventMessageConverterArray,
				bulkEventMessageArray);

	}

	public void fromJDyn(final BulkEventMessage[] bulkEventMessageArray,
			final JDynArray jd, final int fieldNum, final int valueNum)
			throws InvalidNestLevelException {
		// Each pass calls the four-argument fromJDyn, which always throws after setting the id, so
		// with one or more sub-values the first pass ends in an exception and slot 0 is never
		// assigned; with zero sub-values nothing is written.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			BulkEventMessage bulkEventMessage = new BulkEventMessage();
			fromJDyn(bulkEventMessage, jd, fieldNum, valueNum);
			bulkEventMessageArray[i - 1] = bulkEventMessage;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Writes this instance's fields into a new JDynArray, with the whole id list at position
		// 2.
		final JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, BULKMESSAGEID_INDEX,
				this.bulkMessageId);
		JDynUtils.getInstance().setValue(jd, EVENTIDS_INDEX, this.eventIds);
		JDynUtils.getInstance().setValue(jd, EVENTDATA_INDEX, this.eventData);
		return jd;
	}

	public JDynArray toJDyn(final BulkEventMessage bulkEventMessage)
			throws InvalidNestLevelException {
		final JDynArray jd = new JDynArray();
		// Both strings pass through getStringValue before they are stored, unlike the jVar and
		// jVarClient writers, which store the getters' results as they are.
		JDynUtils.getInstance().setValue(jd, BULKMESSAGEID_INDEX,
				JDynUtils.getInstance().getStringValue(bulkEventMessage.getBulkMessageId()));
		JDynUtils.getInstance().setValue(jd, EVENTIDS_INDEX,
				Arrays.asList(bulkEventMessage.getEventIds()));
		JDynUtils.getInstance().setValue(jd, EVENTDATA_INDEX,
				JDynUtils.getInstance().getStringValue(bulkEventMessage.getEventData()));
		return jd;
	}

	/**
	 * Writes into a caller's jd within field fieldNum; toJDyn(array) calls this once per element.
	 */
	public void toJDyn(final BulkEventMessage bulkEventMessage, final JDynArray jd,
			final int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, BULKMESSAGEID_INDEX,
				JDynUtils.getInstance().getStringValue(bulkEventMessage.getBulkMessageId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EVENTIDS_INDEX,
				Arrays.asList(bulkEventMessage.getEventIds()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EVENTDATA_INDEX,
				JDynUtils.getInstance().getStringValue(bulkEventMessage.getEventData()));
	}

	public void toJDyn(final BulkEventMessage bulkEventMessage, final JDynArray jd,
			final int fieldNum, final int valueNum) throws InvalidNestLevelException {
		// The id is written into jd before the exception, so jd is left changed when the call
		// fails.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,
				BULKMESSAGEID_INDEX,
				JDynUtils.getInstance().getStringValue(bulkEventMessage.getBulkMessageId()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public JDynArray toJDyn(final List<BulkEventMessage> bulkEventMessageList)
			throws InvalidNestLevelException {
		// Converts every message first, then hands the whole converter list to setJDynObjectList
		// in one call.
		final JDynArray jd = new JDynArray();
		List<BulkEventMessageConverter> bulkEventMessageConverterList = new ArrayList<BulkEventMessageConverter>();
		dataListToConverterList(bulkEventMessageList,
				bulkEventMessageConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,
				bulkEventMessageConverterList);
		return jd;

	}

	public void toJDyn(final List<BulkEventMessage> bulkEventMessageList,
			final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
		// Same conversion as the previous overload, with the converters written under field
		// fieldNum of the caller's jd.
		List<BulkEventMessageConverter> bulkEventMessageConverterList = new ArrayList<BulkEventMessageConverter>();
		dataListToConverterList(bulkEventMessageList,
				bulkEventMessageConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum,
				bulkEventMessageConverterList);

	}

	public void toJDyn(final List<BulkEventMessage> bulkEventMessageList,
			final JDynArray jd, final int fieldNum, final int valueNum)
			throws InvalidNestLevelException {
		// Only an empty list is accepted: it calls jd.insert with an empty string at fieldNum,
		// valueNum, 1; a list holding any message throws.
		if (bulkEventMessageList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	public JDynArray toJDyn(final BulkEventMessage[] bulkEventMessageArray)
			throws InvalidNestLevelException {
		// Message i is written within field 1+i, so two messages fill fields 1 and 2, each holding
		// its id, id list and data at positions 1 to 3.
		final JDynArray jd = new JDynArray();
		for (int i = 0; i < bulkEventMessageArray.length; i++) {
			toJDyn(bulkEventMessageArray[i], jd, 1 + i);
		}
		return jd;
	}

	public void toJDyn(final BulkEventMessage[] bulkEventMessageArray,
			final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
		// Each message goes to its own value under fieldNum, counted from 1, as in the list form.
		toJDyn(Arrays.asList(bulkEventMessageArray), jd, fieldNum);
	}

	public void toJDyn(final BulkEventMessage[] bulkEventMessageArray,
			final JDynArray jd, final int fieldNum, final int valueNum)
			throws InvalidNestLevelException {
		// Mirrors the list overload: an empty array inserts an empty string at fieldNum, valueNum,
		// 1, and any element makes it throw.
		if (bulkEventMessageArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws; every nest-level rejection in this class goes through here, carrying the
	 * given text as the exception message.
	 */
	@Override
	public void illegalNestLevel(String errorMessage)
			throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);

	}

	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// A null record yields an empty converter from init rather than reaching fromJDyn.
		if (jd == null) {
			return new BulkEventMessageConverter();
		} else {
			return new BulkEventMessageConverter(jd);
		}
	}

}
