/*
 * Converts history-log entries, each made of an event type and an event description, between the
 * plain HistoryLog data object and three positional record forms: jVar, jVarClient and JDynArray.
 * Every form uses the same layout: position 1 holds the type and position 2 the description. The
 * fieldNum and mvNum/valueNum overloads place that pair one or two nesting levels deeper. List and
 * array overloads use HistoryLogConverter instances as intermediates. dataToConverter and
 * dataFromConverter copy the two strings between a converter and a HistoryLog, while the utility
 * classes move converters in and out of the record, given a blank converter alongside the target
 * collection. The get overloads return a new converter for a record, or a blank one for null.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.HistoryLog;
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
 * One instance both carries a single entry's two strings and serves, through the get overloads and
 * the list and array helpers, as the converter for whole collections of HistoryLog objects.
 */
public class HistoryLogConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Positions are 1-based and shared by every reader and writer below, so changing either
	 * constant moves the slot in both directions at once and makes records written before the
	 * change read back misplaced.
	 */
	final int EVENTTYPE_INDEX = 1;
	final int EVENTDESCRIPTION_INDEX = 2;
	
	/**
	 * Both fields start as empty strings from init, and they become null only if a setter or a
	 * reader hands in null.
	 */
	private String eventType;
	private String eventDescription;

	/**
	 * A blank converter like this is the per-element intermediate in the list and array helpers
	 * and the extra argument passed to the utility list and array readers.
	 */
	public HistoryLogConverter() {
		init();
	}

	private void init() {
		this.eventType = "";
		this.eventDescription = "";
	}

	/**
	 * init runs before fromJVar. get(jVar) uses this constructor for any non-null record.
	 */
	public HistoryLogConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	public HistoryLogConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	public HistoryLogConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String getEventType() {
		return eventType;
	}

	public String getEventDescription() {
		return eventDescription;
	}

	public void setEventType(String newEventType) {
		this.eventType = newEventType;
	}

	public void setEventDescription(String newEventDescription) {
		this.eventDescription = newEventDescription;
	}

	/**
	 * Works only on its two arguments and never reads or changes this instance's own fields, so
	 * any converter can be used to call it. A null source throws NullPointerException on the first
	 * getter call.
	 */
	public void dataToConverter(HistoryLog source, HistoryLogConverter target) throws InvalidNestLevelException {
		target.setEventType(source.getEventType());
		target.setEventDescription(source.getEventDescription());
	}

	/**
	 * The reverse copy of dataToConverter, and it likewise ignores this instance's fields.
	 */
	public void dataFromConverter(HistoryLogConverter source, HistoryLog target) throws InvalidNestLevelException {
		target.setEventType(source.getEventType());
		target.setEventDescription(source.getEventDescription());
	}

	/**
	 * Appends to targetList rather than replacing it, so items already there stay ahead of the new
	 * ones, and an empty source leaves the target unchanged.
	 */
	public void dataListToConverterList(List<HistoryLog> sourceList, List<HistoryLogConverter> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			HistoryLogConverter historyLogConverter = new HistoryLogConverter();
			dataToConverter(sourceList.get(i), historyLogConverter);
			targetList.add(historyLogConverter);
		}
	}

	/**
	 * Each converter becomes a newly created HistoryLog appended in source order. Existing entries
	 * in targetList are kept.
	 */
	public void dataListFromConverterList(List<HistoryLogConverter> sourceList, List<HistoryLog> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			HistoryLog historyLog = new HistoryLog();
			dataFromConverter(sourceList.get(i), historyLog);
			targetList.add(historyLog);
		}
	}

	/**
	 * Writes by index, so targetArray must be at least as long as sourceArray or an
	 * ArrayIndexOutOfBoundsException is thrown. Any extra target slots keep their previous
	 * contents.
	 */
	public void dataArrayToConverterArray(HistoryLog[] sourceArray, HistoryLogConverter[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			HistoryLogConverter historyLogConverter = new HistoryLogConverter();
			dataToConverter(sourceArray[i], historyLogConverter);
			targetArray[i] = historyLogConverter;
		}
	}

	/**
	 * Same index-by-index rule as the forward array copy: targetArray needs at least
	 * sourceArray.length slots.
	 */
	public void dataArrayFromConverterArray(HistoryLogConverter[] sourceArray, HistoryLog[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			HistoryLog historyLog = new HistoryLog();
			dataFromConverter(sourceArray[i], historyLog);
			targetArray[i] = historyLog;
		}
	}

	/**
	 * Overwrites both fields of this converter from top-level positions 1 and 2 of jv. The other
	 * fromJVar overloads fill a HistoryLog instead and leave this instance unchanged.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		this.setEventType(utils.getString(jv, EVENTTYPE_INDEX));
		this.setEventDescription(utils.getString(jv, EVENTDESCRIPTION_INDEX));
	}

	public void fromJVar(HistoryLog historyLog, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		historyLog.setEventType(utils.getString(jv, EVENTTYPE_INDEX));
		historyLog.setEventDescription(utils.getString(jv, EVENTDESCRIPTION_INDEX));
	}

	/**
	 * Reads the entry stored inside one field. With fieldNum 3, the type comes from (3,1) and the
	 * description from (3,2).
	 */
	public void fromJVar(HistoryLog historyLog, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		historyLog.setEventType(utils.getString(jv, fieldNum, EVENTTYPE_INDEX));
		historyLog.setEventDescription(utils.getString(jv, fieldNum, EVENTDESCRIPTION_INDEX));
	}

	/**
	 * Reads one level deeper, at (fieldNum, mvNum, 1) and (fieldNum, mvNum, 2).
	 */
	public void fromJVar(HistoryLog historyLog, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		historyLog.setEventType(utils.getString(jv, fieldNum, mvNum, EVENTTYPE_INDEX));
		historyLog.setEventDescription(utils.getString(jv, fieldNum, mvNum, EVENTDESCRIPTION_INDEX));
	}

	/**
	 * The utility fills a temporary converter list from jv, and each converter is then copied into
	 * a new HistoryLog appended to historyLogList.
	 */
	public void fromJVar(List<HistoryLog> historyLogList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<HistoryLogConverter> historyLogConverterList = new ArrayList<HistoryLogConverter>();
		utils.getJVarObjectList(jv, historyLogConverterList, new HistoryLogConverter());
		dataListFromConverterList(historyLogConverterList, historyLogList);
	}

	public void fromJVar(List<HistoryLog> historyLogList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<HistoryLogConverter> historyLogConverterList = new ArrayList<HistoryLogConverter>();
		utils.getJVarObjectList(jv, fieldNum, historyLogConverterList, new HistoryLogConverter());
		dataListFromConverterList(historyLogConverterList, historyLogList);
	}

	/**
	 * The temporary array is sized by the attribute count of jv, and one HistoryLog is written per
	 * slot. A record with 3 attributes therefore writes historyLogArray[0] through [2], and the
	 * caller's array needs at least that many slots.
	 */
	public void fromJVar(HistoryLog[] historyLogArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		HistoryLogConverter[] historyLogConverterArray = new HistoryLogConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, historyLogConverterArray, new HistoryLogConverter());
		dataArrayFromConverterArray(historyLogConverterArray, historyLogArray);
	}

	/**
	 * Sized by the number of values in field fieldNum rather than by the attribute count, so
	 * historyLogArray must hold at least that many entries.
	 */
	public void fromJVar(HistoryLog[] historyLogArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		HistoryLogConverter[] historyLogConverterArray = new HistoryLogConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, historyLogConverterArray, new HistoryLogConverter());
		dataArrayFromConverterArray(historyLogConverterArray, historyLogArray);
	}

	/**
	 * Starts from a fresh jVar from the factory and writes this instance's type and description
	 * into positions 1 and 2.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, EVENTTYPE_INDEX, this.eventType);
		utils.setValue(jv, EVENTDESCRIPTION_INDEX, this.eventDescription);
		return jv;
	}

	/**
	 * Same layout as toJVar(), but the values come from the given HistoryLog, so this instance's
	 * fields are not used.
	 */
	public jVar toJVar(HistoryLog historyLog) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, EVENTTYPE_INDEX, historyLog.getEventType());
		utils.setValue(jv, EVENTDESCRIPTION_INDEX, historyLog.getEventDescription());
		return jv;
	}

	/**
	 * Element i is stored as a whole converter at position i+1, keeping positions 1-based: a
	 * two-entry list fills positions 1 and 2. An empty list returns the fresh jVar with nothing
	 * set.
	 */
	public jVar toJVar(List<HistoryLog> historyLogList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		HistoryLogConverter historyLogConverter;
		for (int i = 0; i < historyLogList.size(); i++) {
			historyLogConverter = new HistoryLogConverter();
			dataToConverter(historyLogList.get(i), historyLogConverter);
			utils.setValue(jv, i + 1, historyLogConverter);
		}
		return jv;
	}

	/**
	 * Same 1-based placement as the list overload, taking elements in array order.
	 */
	public jVar toJVar(HistoryLog[] historyLogArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		HistoryLogConverter historyLogConverter;
		for (int i = 0; i < historyLogArray.length; i++) {
			historyLogConverter = new HistoryLogConverter();
			dataToConverter(historyLogArray[i], historyLogConverter);
			utils.setValue(jv, i + 1, historyLogConverter);
		}
		return jv;
	}

	/**
	 * A null record gives a blank converter with empty strings rather than an exception.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new HistoryLogConverter();
		} else {
			return new HistoryLogConverter(jv);
		}
	}

	/**
	 * Mirrors fromJVar for jVarClient, fetching the utility through getInstance on each call
	 * instead of creating a new utils object.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		this.setEventType(JVarClientUtils.getInstance().getString(jv, EVENTTYPE_INDEX));
		this.setEventDescription(JVarClientUtils.getInstance().getString(jv, EVENTDESCRIPTION_INDEX));
	}

	public void fromJVarClient(HistoryLog historyLog, jVarClient jv) throws InvalidNestLevelException {
		historyLog.setEventType(JVarClientUtils.getInstance().getString(jv, EVENTTYPE_INDEX));
		historyLog.setEventDescription(JVarClientUtils.getInstance().getString(jv, EVENTDESCRIPTION_INDEX));
	}

	/**
	 * Reads the pair nested in field fieldNum at sub-positions 1 and 2, as the jVar overload does.
	 */
	public void fromJVarClient(HistoryLog historyLog, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		historyLog.setEventType(JVarClientUtils.getInstance().getString(jv, fieldNum, EVENTTYPE_INDEX));
		historyLog.setEventDescription(JVarClientUtils.getInstance().getString(jv, fieldNum, EVENTDESCRIPTION_INDEX));
	}

	public void fromJVarClient(HistoryLog historyLog, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		historyLog.setEventType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, EVENTTYPE_INDEX));
		historyLog.setEventDescription(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, EVENTDESCRIPTION_INDEX));
	}

	/**
	 * Converter-list round trip as in the jVar version. Results are appended to historyLogList.
	 */
	public void fromJVarClient(List<HistoryLog> historyLogList, jVarClient jv) throws InvalidNestLevelException {
		List<HistoryLogConverter> historyLogConverterList = new ArrayList<HistoryLogConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, historyLogConverterList, new HistoryLogConverter());
		dataListFromConverterList(historyLogConverterList, historyLogList);
	}

	public void fromJVarClient(List<HistoryLog> historyLogList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<HistoryLogConverter> historyLogConverterList = new ArrayList<HistoryLogConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, historyLogConverterList, new HistoryLogConverter());
		dataListFromConverterList(historyLogConverterList, historyLogList);
	}

	/**
	 * Sized by the attribute count the client utility reports, so historyLogArray needs at least
	 * that many slots.
	 */
	public void fromJVarClient(HistoryLog[] historyLogArray, jVarClient jv) throws InvalidNestLevelException {
		HistoryLogConverter[] historyLogConverterArray = new HistoryLogConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, historyLogConverterArray, new HistoryLogConverter());
		dataArrayFromConverterArray(historyLogConverterArray, historyLogArray);
	}

	/**
	 * Sized by the value count of field fieldNum, with the same capacity requirement on
	 * historyLogArray.
	 */
	public void fromJVarClient(HistoryLog[] historyLogArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		HistoryLogConverter[] historyLogConverterArray = new HistoryLogConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, historyLogConverterArray, new HistoryLogConverter());
		dataArrayFromConverterArray(historyLogConverterArray, historyLogArray);
	}

	/**
	 * Fresh jVarClient from its factory, holding this instance's type at position 1 and its
	 * description at position 2.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, EVENTTYPE_INDEX, eventType);
		JVarClientUtils.getInstance().setValue(jv, EVENTDESCRIPTION_INDEX, eventDescription);
		return jv;
	}

	public jVarClient toJVarClient(HistoryLog historyLog) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, EVENTTYPE_INDEX, historyLog.getEventType());
		JVarClientUtils.getInstance().setValue(jv, EVENTDESCRIPTION_INDEX, historyLog.getEventDescription());
		return jv;
	}

	/**
	 * Element i goes to position i+1 as a whole converter. An empty list returns an empty
	 * jVarClient.
	 */
	public jVarClient toJVarClient(List<HistoryLog> historyLogList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		HistoryLogConverter historyLogConverter;
		for (int i = 0; i < historyLogList.size(); i++) {
			historyLogConverter = new HistoryLogConverter();
			dataToConverter(historyLogList.get(i), historyLogConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, historyLogConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(HistoryLog[] historyLogArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		HistoryLogConverter historyLogConverter;
		for (int i = 0; i < historyLogArray.length; i++) {
			historyLogConverter = new HistoryLogConverter();
			dataToConverter(historyLogArray[i], historyLogConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, historyLogConverter);
		}
		return jv;
	}

	/**
	 * Null input yields a blank converter, matching the jVar factory method.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new HistoryLogConverter();
		} else {
			return new HistoryLogConverter(jv);
		}
	}

	/**
	 * Mirrors fromJVar for JDynArray through the JDynUtils instance.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		this.setEventType(JDynUtils.getInstance().getString(jd, EVENTTYPE_INDEX));
		this.setEventDescription(JDynUtils.getInstance().getString(jd, EVENTDESCRIPTION_INDEX));
	}

	public void fromJDyn(HistoryLog historyLog, JDynArray jd) throws InvalidNestLevelException {
		historyLog.setEventType(JDynUtils.getInstance().getString(jd, EVENTTYPE_INDEX));
		historyLog.setEventDescription(JDynUtils.getInstance().getString(jd, EVENTDESCRIPTION_INDEX));
	}

	public void fromJDyn(HistoryLog historyLog, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		historyLog.setEventType(JDynUtils.getInstance().getString(jd, fieldNum, EVENTTYPE_INDEX));
		historyLog.setEventDescription(JDynUtils.getInstance().getString(jd, fieldNum, EVENTDESCRIPTION_INDEX));
	}

	/**
	 * Deepest read: the pair sits at sub-values 1 and 2 of value valueNum in field fieldNum.
	 */
	public void fromJDyn(HistoryLog historyLog, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		historyLog.setEventType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, EVENTTYPE_INDEX));
		historyLog.setEventDescription(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, EVENTDESCRIPTION_INDEX));
	}

	public void fromJDyn(List<HistoryLog> historyLogList, JDynArray jd) throws InvalidNestLevelException {
		List<HistoryLogConverter> historyLogConverterList = new ArrayList<HistoryLogConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, historyLogConverterList, new HistoryLogConverter());
		dataListFromConverterList(historyLogConverterList, historyLogList);
	}

	public void fromJDyn(List<HistoryLog> historyLogList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<HistoryLogConverter> historyLogConverterList = new ArrayList<HistoryLogConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, historyLogConverterList, new HistoryLogConverter());
		dataListFromConverterList(historyLogConverterList, historyLogList);
	}

	/**
	 * Unlike the jVar and jVarClient readers, the JDyn side also offers a list read at the value
	 * level, handing both fieldNum and valueNum to the utility.
	 */
	public void fromJDyn(List<HistoryLog> historyLogList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<HistoryLogConverter> historyLogConverterList = new ArrayList<HistoryLogConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, historyLogConverterList, new HistoryLogConverter());
		dataListFromConverterList(historyLogConverterList, historyLogList);
	}

	/**
	 * Takes the attribute count directly from the JDynArray rather than through the utility, and
	 * historyLogArray must be at least that long.
	 */
	public void fromJDyn(HistoryLog[] historyLogArray, JDynArray jd) throws InvalidNestLevelException {
		HistoryLogConverter[] historyLogConverterArray = new HistoryLogConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, historyLogConverterArray, new HistoryLogConverter());
		dataArrayFromConverterArray(historyLogConverterArray, historyLogArray);
	}

	public void fromJDyn(HistoryLog[] historyLogArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		HistoryLogConverter[] historyLogConverterArray = new HistoryLogConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, historyLogConverterArray, new HistoryLogConverter());
		dataArrayFromConverterArray(historyLogConverterArray, historyLogArray);
	}

	/**
	 * Unlike the other array readers, this one builds the HistoryLog directly with fromJDyn and
	 * uses no intermediate converter.
	 */
	public void fromJDyn(HistoryLog[] historyLogArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		HistoryLog dataObject;
		// The sub-values hold the two members of one log entry, so at most index 0 is filled and
		// historyLogArray needs that slot.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			// The loop body runs once when the position has at least one sub-value and not at all
			// when it has none, in which case historyLogArray is left as it was.
			dataObject = new HistoryLog();
			fromJDyn(dataObject, jd, fieldNum, valueNum);
			historyLogArray[i-1] = dataObject;
		}
	}

	/**
	 * Writes this instance's fields as they are, whereas the HistoryLog overloads first pass each
	 * value through getStringValue.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, EVENTTYPE_INDEX, eventType);
		JDynUtils.getInstance().setValue(jd, EVENTDESCRIPTION_INDEX, eventDescription);
		return jd;
	}

	/**
	 * Each getter result goes through JDynUtils.getStringValue before being stored at position 1
	 * or 2 of a new JDynArray.
	 */
	public JDynArray toJDyn(HistoryLog historyLog) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, EVENTTYPE_INDEX, JDynUtils.getInstance().getStringValue(historyLog.getEventType()));
		JDynUtils.getInstance().setValue(jd, EVENTDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(historyLog.getEventDescription()));
		return jd;
	}

	/**
	 * Writes into the caller's jd at (fieldNum,1) and (fieldNum,2) without creating a new array.
	 * The array overload calls this once per element with fieldNum i+1.
	 */
	public void toJDyn(HistoryLog historyLog, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, EVENTTYPE_INDEX, JDynUtils.getInstance().getStringValue(historyLog.getEventType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EVENTDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(historyLog.getEventDescription()));
	}

	/**
	 * Writes at sub-values 1 and 2 of (fieldNum, valueNum), and is called per element by
	 * toJDyn(HistoryLog[], jd, fieldNum).
	 */
	public void toJDyn(HistoryLog historyLog, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, EVENTTYPE_INDEX, JDynUtils.getInstance().getStringValue(historyLog.getEventType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, EVENTDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(historyLog.getEventDescription()));
	}

	/**
	 * Converts the list to converters first, then lets the utility lay them out in a new
	 * JDynArray.
	 */
	public JDynArray toJDyn(List<HistoryLog> historyLogList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<HistoryLogConverter> historyLogConverterList = new ArrayList<HistoryLogConverter>();
		dataListToConverterList(historyLogList, historyLogConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, historyLogConverterList);
		return jd;
	}

	/**
	 * Same conversion as the overload above, but the utility places the entries inside field
	 * fieldNum of the caller's jd.
	 */
	public void toJDyn(List<HistoryLog> historyLogList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<HistoryLogConverter> historyLogConverterList = new ArrayList<HistoryLogConverter>();
		dataListToConverterList(historyLogList, historyLogConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, historyLogConverterList);
	}

	/**
	 * At (fieldNum, valueNum) an entry's two members already use the sub-value level, so a list
	 * cannot nest any deeper. Any non-empty list throws InvalidNestLevelException, while an empty
	 * list inserts an empty string as sub-value 1 at that position.
	 */
	public void toJDyn(List<HistoryLog> historyLogList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (historyLogList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Writes each entry itself instead of going through the utility as the list overload does.
	 * Element i fills field i+1, so [a, b] gives (1,1)=a's type, (1,2)=a's description, (2,1)=b's
	 * type and (2,2)=b's description.
	 */
	public JDynArray toJDyn(HistoryLog[] historyLogArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < historyLogArray.length; i++) {
			toJDyn(historyLogArray[i], jd, i+1);
		}
		return jd;
	}

	/**
	 * Element i fills value i+1 of field fieldNum. With fieldNum 4 and two entries, this writes
	 * (4,1,1), (4,1,2), (4,2,1) and (4,2,2).
	 */
	public void toJDyn(HistoryLog[] historyLogArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < historyLogArray.length; i++) {
			toJDyn(historyLogArray[i], jd, fieldNum, i+1);
		}
	}

	/**
	 * Same nesting limit as the list overload: a non-empty array throws, and an empty one inserts
	 * an empty sub-value 1 at (fieldNum, valueNum).
	 */
	public void toJDyn(HistoryLog[] historyLogArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (historyLogArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws, and it is the single place where both value-level writers raise the nesting
	 * error.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Null yields a blank converter. Otherwise the new converter reads positions 1 and 2 of jd
	 * through fromJDyn.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new HistoryLogConverter();
		} else {
			return new HistoryLogConverter(jd);
		}
	}
}
