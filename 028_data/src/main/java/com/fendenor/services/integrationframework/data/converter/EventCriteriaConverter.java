/*
 * Converts EventCriteria records to and from three positional record formats: jVar, jVarClient and
 * JDynArray. Each of the five members sits at a fixed position from 1 to 5, and each format has
 * readers and writers for a single object, a list or an array, either at the top level or nested
 * inside a field or value. Collections move element by element through fresh converters, which
 * dataToConverter and dataFromConverter copy member by member, and the format utilities then read
 * or write each converter. eventCompanies is the only multi-valued member, and it cannot go below
 * a sub-value, so the single-object overloads at that depth always throw
 * InvalidNestLevelException. The readers that fill a caller's EventCriteria use this converter's
 * own eventCompanies list as a scratch buffer, so each such call also overwrites that list.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.EventCriteria;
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
 * Worker class that converts EventCriteria to and from its jVar, jVarClient and JDynArray representations.
 */
public class EventCriteriaConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Positions of the five members inside one record, counted from 1. Every reader and writer
     * below uses these same constants, so changing one moves that member in all three formats at
     * once and breaks reading of data written with the old position.
     */
    final int EVENTNAME_INDEX = 1;

    final int RECORDCOUNT_INDEX = 2;

    final int EVENTCOMPANIES_INDEX = 3;

    final int ADAPTERPRODUCTCODE_INDEX = 4;

    final int POSTPROCESS_INDEX = 5;

    /**
     * The four string members start as empty strings, not null, so a fresh converter can be
     * written out without null checks.
     */
    private String        eventName;

    private String        recordCount;

    /**
     * The only multi-valued member, held as a list. The same list object is kept for the
     * converter's whole life: setters clear and refill it, and the readers that fill an
     * EventCriteria also use it as a work buffer.
     */
    private List<String>  eventCompanies;

    private String        adapterProductCode;

    private String        postProcess;

    /**
     * A blank converter has empty strings and an empty company list. The format readers rely on
     * that empty list when they append into it.
     */
    public EventCriteriaConverter() {
        init();
    }

    /**
     * Sets every member to an empty value. Each constructor calls this before reading any input,
     * so members the input does not supply stay empty instead of null.
     */
    private void init() {
        eventName = "";
        recordCount = "";
        eventCompanies = new ArrayList<String>();
        adapterProductCode = "";
        postProcess = "";
    }

    /**
     * Reads the five members from a top-level jVar record into this converter. The jVarClient and
     * JDynArray constructors below do the same for their formats.
     */
    public EventCriteriaConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    public EventCriteriaConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    public EventCriteriaConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    public String getEventName() {
        return eventName;
    }

    public String getRecordCount() {
        return recordCount;
    }

    /**
     * List.toArray returns a new array on each call, so changing the returned array does not
     * change the converter's list.
     */
    public String[] getEventCompanies() {
        return eventCompanies.toArray(new String[0]);
    }

    public String getAdapterProductCode() {
        return adapterProductCode;
    }

    public String getPostProcess() {
        return postProcess;
    }

    public void setEventName(String newEventName) {
        this.eventName = newEventName;
    }

    public void setRecordCount(String newRecordCount) {
        this.recordCount = newRecordCount;
    }

    /**
     * Replaces the list contents instead of replacing the list, so the field keeps the same list
     * object. Collections.addAll iterates the array, so a null array throws NullPointerException.
     */
    public void setEventCompanies(String[] newEventCompanies) {
        this.eventCompanies.clear();
        Collections.addAll(this.eventCompanies, newEventCompanies);
    }

    public void setAdapterProductCode(String newAdapterProductCode) {
        this.adapterProductCode = newAdapterProductCode;
    }

    public void setPostProcess(String newPostProcess) {
        this.postProcess = newPostProcess;
    }

    /**
     * Uses no state of this instance: it copies the five members from source to target. The
     * company list travels as an array, so target gets its own list of the same strings.
     */
    public void dataToConverter(EventCriteria source, EventCriteriaConverter target)
            throws InvalidNestLevelException {
        target.setEventName(source.getEventName());
        target.setRecordCount(source.getRecordCount());
        target.setEventCompanies(source.getEventCompanies());
        target.setAdapterProductCode(source.getAdapterProductCode());
        target.setPostProcess(source.getPostProcess());
    }

    /**
     * The reverse of dataToConverter. It reads the converter through its getters, so target
     * receives a fresh company array, not the converter's list.
     */
    public void dataFromConverter(EventCriteriaConverter source, EventCriteria target)
            throws InvalidNestLevelException {
        target.setEventName(source.getEventName());
        target.setRecordCount(source.getRecordCount());
        target.setEventCompanies(source.getEventCompanies());
        target.setAdapterProductCode(source.getAdapterProductCode());
        target.setPostProcess(source.getPostProcess());
    }

    /**
     * Appends to targetList without clearing it: each source element gets a new converter, in
     * order. For example, two sources added to a list that already holds one converter leave three
     * entries.
     */
    public void dataListToConverterList(List<EventCriteria> sourceList,
            List<EventCriteriaConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            EventCriteriaConverter eventCriteriaConverter = new EventCriteriaConverter();
            dataToConverter(sourceList.get(i), eventCriteriaConverter);
            targetList.add(eventCriteriaConverter);
        }
    }

    /**
     * Appends one new EventCriteria per converter, in source order. Any earlier content of
     * targetList is kept.
     */
    public void dataListFromConverterList(List<EventCriteriaConverter> sourceList,
            List<EventCriteria> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            EventCriteria eventCriteria = new EventCriteria();
            dataFromConverter(sourceList.get(i), eventCriteria);
            targetList.add(eventCriteria);
        }
    }

    /**
     * Slot i of targetArray receives the converter built from sourceArray[i]. targetArray must be
     * at least as long as sourceArray, or the assignment throws ArrayIndexOutOfBoundsException
     * partway through.
     */
    public void dataArrayToConverterArray(EventCriteria[] sourceArray, EventCriteriaConverter[] targetArray)
            throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++) {
            EventCriteriaConverter eventCriteriaConverter = new EventCriteriaConverter();
            dataToConverter(sourceArray[i], eventCriteriaConverter);
            targetArray[i] = eventCriteriaConverter;
        }
    }

    /**
     * Same slot-for-slot copy in the other direction. A targetArray shorter than sourceArray
     * throws once i reaches its length.
     */
    public void dataArrayFromConverterArray(EventCriteriaConverter[] sourceArray,
            EventCriteria[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++) {
            EventCriteria eventCriteria = new EventCriteria();
            dataFromConverter(sourceArray[i], eventCriteria);
            targetArray[i] = eventCriteria;
        }
    }

    /**
     * Fills this converter from a top-level jVar. The company values go straight into the field
     * list first, then pass through the setter.
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        setEventName(utils.getString(jv, EVENTNAME_INDEX));
        setRecordCount(utils.getString(jv, RECORDCOUNT_INDEX));
        utils.getStringList(jv, EVENTCOMPANIES_INDEX, eventCompanies);
        // toArray takes a copy before setEventCompanies clears the list, so the values just read
        // survive the clear and are re-added.
        setEventCompanies(eventCompanies.toArray(new String[0]));
        setAdapterProductCode(utils.getString(jv, ADAPTERPRODUCTCODE_INDEX));
        setPostProcess(utils.getString(jv, POSTPROCESS_INDEX));
    }

    /**
     * Fills the caller's EventCriteria instead of this converter. Only the company list passes
     * through this converter's field, which is why it is cleared first.
     */
    public void fromJVar(EventCriteria eventCriteria, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        eventCriteria.setEventName(utils.getString(jv, EVENTNAME_INDEX));
        eventCriteria.setRecordCount(utils.getString(jv, RECORDCOUNT_INDEX));
        // Without this clear, companies left by an earlier call on the same converter would be
        // prefixed to this record's list.
        eventCompanies.clear();
        utils.getStringList(jv, EVENTCOMPANIES_INDEX, eventCompanies);
        eventCriteria.setEventCompanies(eventCompanies.toArray(new String[0]));
        eventCriteria.setAdapterProductCode(utils.getString(jv, ADAPTERPRODUCTCODE_INDEX));
        eventCriteria.setPostProcess(utils.getString(jv, POSTPROCESS_INDEX));
    }

    /**
     * Reads each member from inside field fieldNum of jv. The member position is passed as the
     * innermost index, so all five members come from that one field.
     */
    public void fromJVar(EventCriteria eventCriteria, jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        eventCriteria.setEventName(utils.getString(jv, fieldNum, EVENTNAME_INDEX));
        eventCriteria.setRecordCount(utils.getString(jv, fieldNum, RECORDCOUNT_INDEX));
        eventCompanies.clear();
        utils.getStringList(jv, fieldNum, EVENTCOMPANIES_INDEX, eventCompanies);
        eventCriteria.setEventCompanies(eventCompanies.toArray(new String[0]));
        eventCriteria.setAdapterProductCode(utils.getString(jv, fieldNum, ADAPTERPRODUCTCODE_INDEX));
        eventCriteria.setPostProcess(utils.getString(jv, fieldNum, POSTPROCESS_INDEX));
    }

    /**
     * At this depth the two string members are written to eventCriteria before illegalNestLevel
     * throws, so the caller's object is left partly filled.
     */
    public void fromJVar(EventCriteria eventCriteria, jVar jv, int fieldNum, int mvNum)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        eventCriteria.setEventName(utils.getString(jv, fieldNum, mvNum, EVENTNAME_INDEX));
        eventCriteria.setRecordCount(utils.getString(jv, fieldNum, mvNum, RECORDCOUNT_INDEX));
        illegalNestLevel("eventCompanies of type List<String> can not be converted from single sub-value");
    }

    /**
     * Builds one converter per top-level entry of jv and then appends the resulting EventCriteria
     * objects to eventCriteriaList. A blank converter goes to the utility alongside the list, and
     * its get(jVar) returns a new converter, or a blank one for null.
     */
    public void fromJVar(List<EventCriteria> eventCriteriaList, jVar jv)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<EventCriteriaConverter> eventCriteriaConverterList = new ArrayList<EventCriteriaConverter>();
        utils.getJVarObjectList(jv, eventCriteriaConverterList, new EventCriteriaConverter());
        dataListFromConverterList(eventCriteriaConverterList, eventCriteriaList);
    }

    /**
     * Same as the top-level list reader, but takes the entries from inside field fieldNum.
     */
    public void fromJVar(List<EventCriteria> eventCriteriaList, jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<EventCriteriaConverter> eventCriteriaConverterList = new ArrayList<EventCriteriaConverter>();
        utils.getJVarObjectList(jv, fieldNum, eventCriteriaConverterList, new EventCriteriaConverter());
        dataListFromConverterList(eventCriteriaConverterList, eventCriteriaList);
    }

    /**
     * The converter array is sized by the number of attributes in jv. eventCriteriaArray must be
     * at least that long, or copying into it fails partway.
     */
    public void fromJVar(EventCriteria[] eventCriteriaArray, jVar jv)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        EventCriteriaConverter[] eventCriteriaConverterArray = new EventCriteriaConverter[utils
                .getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, eventCriteriaConverterArray, new EventCriteriaConverter());
        dataArrayFromConverterArray(eventCriteriaConverterArray, eventCriteriaArray);
    }

    /**
     * Sized by the number of values in field fieldNum. For example, three values need an
     * eventCriteriaArray of length three or more.
     */
    public void fromJVar(EventCriteria[] eventCriteriaArray, jVar jv, int fieldNum)
            throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        EventCriteriaConverter[] eventCriteriaConverterArray = new EventCriteriaConverter[utils
                .getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, eventCriteriaConverterArray,
                new EventCriteriaConverter());
        dataArrayFromConverterArray(eventCriteriaConverterArray, eventCriteriaArray);
    }

    /**
     * Writes this converter's members to a new jVar, each at its fixed position. The company list
     * is passed as a list, so the utility stores all of its entries at position 3.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, EVENTNAME_INDEX, eventName);
        utils.setValue(jv, RECORDCOUNT_INDEX, recordCount);
        utils.setValue(jv, EVENTCOMPANIES_INDEX, eventCompanies);
        utils.setValue(jv, ADAPTERPRODUCTCODE_INDEX, adapterProductCode);
        utils.setValue(jv, POSTPROCESS_INDEX, postProcess);
        return jv;
    }

    /**
     * Writes a caller's EventCriteria without changing this converter. Arrays.asList wraps the
     * company array as a fixed-size list view without copying it.
     */
    public jVar toJVar(EventCriteria eventCriteria) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, EVENTNAME_INDEX, eventCriteria.getEventName());
        utils.setValue(jv, RECORDCOUNT_INDEX, eventCriteria.getRecordCount());
        utils.setValue(jv, EVENTCOMPANIES_INDEX, Arrays.asList(eventCriteria.getEventCompanies()));
        utils.setValue(jv, ADAPTERPRODUCTCODE_INDEX, eventCriteria.getAdapterProductCode());
        utils.setValue(jv, POSTPROCESS_INDEX, eventCriteria.getPostProcess());
        return jv;
    }

    /**
     * Item i is written at position i + 1 as a whole converter. For example, a list of three
     * criteria fills positions 1, 2 and 3, and an empty list returns the empty jVar from the
     * factory.
     */
    public jVar toJVar(List<EventCriteria> eventCriteriaList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < eventCriteriaList.size(); i++) {
            EventCriteriaConverter eventCriteriaConverter = new EventCriteriaConverter();
            dataToConverter(eventCriteriaList.get(i), eventCriteriaConverter);
            utils.setValue(jv, i + 1, eventCriteriaConverter);
        }
        return jv;
    }

    /**
     * Same as the list writer: array slot i goes to position i + 1.
     */
    public jVar toJVar(EventCriteria[] eventCriteriaArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < eventCriteriaArray.length; i++) {
            EventCriteriaConverter eventCriteriaConverter = new EventCriteriaConverter();
            dataToConverter(eventCriteriaArray[i], eventCriteriaConverter);
            utils.setValue(jv, i + 1, eventCriteriaConverter);
        }
        return jv;
    }

    /**
     * Null input yields a blank converter instead of an exception. Otherwise a new converter is
     * read from jv, and this instance is left unchanged.
     */
    @Override
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new EventCriteriaConverter();
        } else {
            return new EventCriteriaConverter(jv);
        }
    }

    /**
     * Mirrors fromJVar(jVar) for the jVarClient format. The utility is fetched through getInstance
     * on each call instead of being created per call.
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        setEventName(JVarClientUtils.getInstance().getString(jv, EVENTNAME_INDEX));
        setRecordCount(JVarClientUtils.getInstance().getString(jv, RECORDCOUNT_INDEX));
        JVarClientUtils.getInstance().getStringList(jv, EVENTCOMPANIES_INDEX, eventCompanies);
        setEventCompanies(eventCompanies.toArray(new String[0]));
        setAdapterProductCode(JVarClientUtils.getInstance().getString(jv, ADAPTERPRODUCTCODE_INDEX));
        setPostProcess(JVarClientUtils.getInstance().getString(jv, POSTPROCESS_INDEX));
    }

    /**
     * Fills the caller's object. As in the jVar version, the company values pass through this
     * converter's cleared list before they are copied out as an array.
     */
    public void fromJVarClient(EventCriteria eventCriteria, jVarClient jv)
            throws InvalidNestLevelException {
        eventCriteria.setEventName(JVarClientUtils.getInstance().getString(jv, EVENTNAME_INDEX));
        eventCriteria.setRecordCount(JVarClientUtils.getInstance().getString(jv, RECORDCOUNT_INDEX));
        eventCompanies.clear();
        JVarClientUtils.getInstance().getStringList(jv, EVENTCOMPANIES_INDEX, eventCompanies);
        eventCriteria.setEventCompanies(eventCompanies.toArray(new String[0]));
        eventCriteria.setAdapterProductCode(JVarClientUtils.getInstance().getString(jv, ADAPTERPRODUCTCODE_INDEX));
        eventCriteria.setPostProcess(JVarClientUtils.getInstance().getString(jv, POSTPROCESS_INDEX));
    }

    /**
     * Reads all five members from inside field fieldNum of the client record.
     */
    public void fromJVarClient(EventCriteria eventCriteria, jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        eventCriteria.setEventName(JVarClientUtils.getInstance().getString(jv, fieldNum,
                EVENTNAME_INDEX));
        eventCriteria.setRecordCount(JVarClientUtils.getInstance().getString(jv, fieldNum,
                RECORDCOUNT_INDEX));
        eventCompanies.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, EVENTCOMPANIES_INDEX,
                eventCompanies);
        eventCriteria.setEventCompanies(eventCompanies.toArray(new String[0]));
        eventCriteria.setAdapterProductCode(JVarClientUtils.getInstance().getString(jv, fieldNum,
                ADAPTERPRODUCTCODE_INDEX));
        eventCriteria
                .setPostProcess(JVarClientUtils.getInstance().getString(jv, fieldNum, POSTPROCESS_INDEX));
    }

    /**
     * The string members are set on eventCriteria before the exception, as in the jVar version.
     */
    public void fromJVarClient(EventCriteria eventCriteria, jVarClient jv, int fieldNum, int mvNum)
            throws InvalidNestLevelException {
        eventCriteria.setEventName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum,
                EVENTNAME_INDEX));
        eventCriteria.setRecordCount(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum,
                RECORDCOUNT_INDEX));
        // a list field cannot be nested below a sub-value
        illegalNestLevel("eventCompanies of type List<String> can not be converted from single sub-value");
    }

    /**
     * Each top-level entry becomes a converter and then an EventCriteria, which is appended to the
     * caller's list.
     */
    public void fromJVarClient(List<EventCriteria> eventCriteriaList, jVarClient jv)
            throws InvalidNestLevelException {
        List<EventCriteriaConverter> eventCriteriaConverterList = new ArrayList<EventCriteriaConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, eventCriteriaConverterList,
                new EventCriteriaConverter());
        dataListFromConverterList(eventCriteriaConverterList, eventCriteriaList);
    }

    /**
     * Same as the top-level client list reader, but limited to field fieldNum.
     */
    public void fromJVarClient(List<EventCriteria> eventCriteriaList, jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        List<EventCriteriaConverter> eventCriteriaConverterList = new ArrayList<EventCriteriaConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, eventCriteriaConverterList,
                new EventCriteriaConverter());
        dataListFromConverterList(eventCriteriaConverterList, eventCriteriaList);
    }

    /**
     * Sized by the client record's attribute count, so eventCriteriaArray must hold at least that
     * many entries.
     */
    public void fromJVarClient(EventCriteria[] eventCriteriaArray, jVarClient jv)
            throws InvalidNestLevelException {
        EventCriteriaConverter[] eventCriteriaConverterArray = new EventCriteriaConverter[JVarClientUtils
                .getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, eventCriteriaConverterArray,
                new EventCriteriaConverter());
        dataArrayFromConverterArray(eventCriteriaConverterArray, eventCriteriaArray);
    }

    /**
     * Sized by the number of values in field fieldNum of the client record.
     */
    public void fromJVarClient(EventCriteria[] eventCriteriaArray, jVarClient jv, int fieldNum)
            throws InvalidNestLevelException {
        EventCriteriaConverter[] eventCriteriaConverterArray = new EventCriteriaConverter[JVarClientUtils
                .getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, eventCriteriaConverterArray,
                new EventCriteriaConverter());
        dataArrayFromConverterArray(eventCriteriaConverterArray, eventCriteriaArray);
    }

    /**
     * Client-format counterpart of toJVar(). It writes this converter's own members, so the result
     * depends on what was last read or set.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, EVENTNAME_INDEX, eventName);
        JVarClientUtils.getInstance().setValue(jv, RECORDCOUNT_INDEX, recordCount);
        JVarClientUtils.getInstance().setValue(jv, EVENTCOMPANIES_INDEX, eventCompanies);
        JVarClientUtils.getInstance().setValue(jv, ADAPTERPRODUCTCODE_INDEX, adapterProductCode);
        JVarClientUtils.getInstance().setValue(jv, POSTPROCESS_INDEX, postProcess);
        return jv;
    }

    /**
     * Writes a caller's EventCriteria to a new client record. The company array is passed as a
     * list view over the array.
     */
    public jVarClient toJVarClient(EventCriteria eventCriteria) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, EVENTNAME_INDEX, eventCriteria.getEventName());
        JVarClientUtils.getInstance().setValue(jv, RECORDCOUNT_INDEX, eventCriteria.getRecordCount());
        JVarClientUtils.getInstance().setValue(jv, EVENTCOMPANIES_INDEX,
                Arrays.asList(eventCriteria.getEventCompanies()));
        JVarClientUtils.getInstance().setValue(jv, ADAPTERPRODUCTCODE_INDEX,
                eventCriteria.getAdapterProductCode());
        JVarClientUtils.getInstance().setValue(jv, POSTPROCESS_INDEX, eventCriteria.getPostProcess());
        return jv;
    }

    /**
     * Criteria i lands at position i + 1. For example, two criteria occupy positions 1 and 2.
     */
    public jVarClient toJVarClient(List<EventCriteria> eventCriteriaList)
            throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < eventCriteriaList.size(); i++) {
            EventCriteriaConverter eventCriteriaConverter = new EventCriteriaConverter();
            dataToConverter(eventCriteriaList.get(i), eventCriteriaConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, eventCriteriaConverter);
        }
        return jv;
    }

    /**
     * Array form of the client list writer, with the same i + 1 numbering.
     */
    public jVarClient toJVarClient(EventCriteria[] eventCriteriaArray)
            throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < eventCriteriaArray.length; i++) {
            EventCriteriaConverter eventCriteriaConverter = new EventCriteriaConverter();
            dataToConverter(eventCriteriaArray[i], eventCriteriaConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, eventCriteriaConverter);
        }
        return jv;
    }

    /**
     * Client-format factory: null gives a blank converter, and anything else is read into a new
     * one.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new EventCriteriaConverter();
        } else {
            return new EventCriteriaConverter(jv);
        }
    }

    /**
     * Reads a top-level JDynArray into this converter. The company list is filled in place, then
     * copied through the setter.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        setEventName(JDynUtils.getInstance().getString(jd, EVENTNAME_INDEX));
        setRecordCount(JDynUtils.getInstance().getString(jd, RECORDCOUNT_INDEX));
        JDynUtils.getInstance().getStringList(jd, EVENTCOMPANIES_INDEX, eventCompanies);
        setEventCompanies(eventCompanies.toArray(new String[0]));
        setAdapterProductCode(JDynUtils.getInstance().getString(jd, ADAPTERPRODUCTCODE_INDEX));
        setPostProcess(JDynUtils.getInstance().getString(jd, POSTPROCESS_INDEX));
    }

    /**
     * Fills the caller's object. The clear empties this converter's company list before it is used
     * as a buffer.
     */
    public void fromJDyn(EventCriteria eventCriteria, JDynArray jd)
            throws InvalidNestLevelException {
        eventCriteria.setEventName(JDynUtils.getInstance().getString(jd, EVENTNAME_INDEX));
        eventCriteria.setRecordCount(JDynUtils.getInstance().getString(jd, RECORDCOUNT_INDEX));
        eventCompanies.clear();
        JDynUtils.getInstance().getStringList(jd, EVENTCOMPANIES_INDEX, eventCompanies);
        eventCriteria.setEventCompanies(eventCompanies.toArray(new String[0]));
        eventCriteria.setAdapterProductCode(JDynUtils.getInstance().getString(jd, ADAPTERPRODUCTCODE_INDEX));
        eventCriteria.setPostProcess(JDynUtils.getInstance().getString(jd, POSTPROCESS_INDEX));
    }

    /**
     * Reads all five members from within field fieldNum of jd.
     */
    public void fromJDyn(EventCriteria eventCriteria, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        eventCriteria.setEventName(JDynUtils.getInstance().getString(jd, fieldNum, EVENTNAME_INDEX));
        eventCriteria.setRecordCount(JDynUtils.getInstance().getString(jd, fieldNum, RECORDCOUNT_INDEX));
        eventCompanies.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, EVENTCOMPANIES_INDEX, eventCompanies);
        eventCriteria.setEventCompanies(eventCompanies.toArray(new String[0]));
        eventCriteria.setAdapterProductCode(JDynUtils.getInstance().getString(jd, fieldNum,
                ADAPTERPRODUCTCODE_INDEX));
        eventCriteria.setPostProcess(JDynUtils.getInstance().getString(jd, fieldNum, POSTPROCESS_INDEX));
    }

    /**
     * The message here differs from the jVar and jVarClient versions, but the effect is the same:
     * the two strings are set, then the method throws.
     */
    public void fromJDyn(EventCriteria eventCriteria, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        eventCriteria.setEventName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
                EVENTNAME_INDEX));
        eventCriteria.setRecordCount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,
                RECORDCOUNT_INDEX));
        // a list field cannot be nested below a sub-value
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * Builds a converter per top-level entry of jd and appends the converted criteria to
     * eventCriteriaList.
     */
    public void fromJDyn(List<EventCriteria> eventCriteriaList, JDynArray jd)
            throws InvalidNestLevelException {
        List<EventCriteriaConverter> eventCriteriaConverterList = new ArrayList<EventCriteriaConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, eventCriteriaConverterList,
                new EventCriteriaConverter());
        dataListFromConverterList(eventCriteriaConverterList, eventCriteriaList);
    }

    /**
     * Same as the top-level JDynArray list reader, but reads the entries found in field fieldNum.
     */
    public void fromJDyn(List<EventCriteria> eventCriteriaList, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        List<EventCriteriaConverter> eventCriteriaConverterList = new ArrayList<EventCriteriaConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, eventCriteriaConverterList,
                new EventCriteriaConverter());
        dataListFromConverterList(eventCriteriaConverterList, eventCriteriaList);
    }

    /**
     * Unlike the single-object reader at this depth, this overload does not throw itself. It
     * passes fieldNum and valueNum to the utility and appends whatever converters that returns.
     */
    public void fromJDyn(List<EventCriteria> eventCriteriaList, JDynArray jd, int fieldNum,
            int valueNum) throws InvalidNestLevelException {
        List<EventCriteriaConverter> eventCriteriaConverterList = new ArrayList<EventCriteriaConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, eventCriteriaConverterList,
                new EventCriteriaConverter());
        dataListFromConverterList(eventCriteriaConverterList, eventCriteriaList);
    }

    /**
     * The converter array length comes from jd.getNumberOfAttributes(). eventCriteriaArray must be
     * at least that long.
     */
    public void fromJDyn(EventCriteria[] eventCriteriaArray, JDynArray jd)
            throws InvalidNestLevelException {
        EventCriteriaConverter[] eventCriteriaConverterArray = new EventCriteriaConverter[jd
                .getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, eventCriteriaConverterArray,
                new EventCriteriaConverter());
        dataArrayFromConverterArray(eventCriteriaConverterArray, eventCriteriaArray);
    }

    /**
     * Sized by the number of values in field fieldNum.
     */
    public void fromJDyn(EventCriteria[] eventCriteriaArray, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        EventCriteriaConverter[] eventCriteriaConverterArray = new EventCriteriaConverter[jd
                .getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, eventCriteriaConverterArray,
                new EventCriteriaConverter());
        dataArrayFromConverterArray(eventCriteriaConverterArray, eventCriteriaArray);
    }

    /**
     * Loops once per sub-value of (fieldNum, valueNum), calling the single-object reader at the
     * same depth. That reader always throws, so when at least one sub-value exists the first
     * iteration raises InvalidNestLevelException. With zero sub-values the array is left
     * untouched.
     */
    public void fromJDyn(EventCriteria[] eventCriteriaArray, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
            EventCriteria eventCriteria = new EventCriteria();
            fromJDyn(eventCriteria, jd, fieldNum, valueNum);
            eventCriteriaArray[i - 1] = eventCriteria;
        }
    }

    /**
     * Writes this converter's own members to a new JDynArray, passing the strings as they are.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, EVENTNAME_INDEX, eventName);
        JDynUtils.getInstance().setValue(jd, RECORDCOUNT_INDEX, recordCount);
        JDynUtils.getInstance().setValue(jd, EVENTCOMPANIES_INDEX, eventCompanies);
        JDynUtils.getInstance().setValue(jd, ADAPTERPRODUCTCODE_INDEX, adapterProductCode);
        JDynUtils.getInstance().setValue(jd, POSTPROCESS_INDEX, postProcess);
        return jd;
    }

    /**
     * Unlike toJDyn(), each string member is passed through getStringValue before it is stored.
     * The company array goes in as a list view.
     */
    public JDynArray toJDyn(EventCriteria eventCriteria) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, EVENTNAME_INDEX,
                JDynUtils.getInstance().getStringValue(eventCriteria.getEventName()));
        JDynUtils.getInstance().setValue(jd, RECORDCOUNT_INDEX,
                JDynUtils.getInstance().getStringValue(eventCriteria.getRecordCount()));
        JDynUtils.getInstance().setValue(jd, EVENTCOMPANIES_INDEX,
                Arrays.asList(eventCriteria.getEventCompanies()));
        JDynUtils.getInstance().setValue(jd, ADAPTERPRODUCTCODE_INDEX,
                JDynUtils.getInstance().getStringValue(eventCriteria.getAdapterProductCode()));
        JDynUtils.getInstance().setValue(jd, POSTPROCESS_INDEX,
                JDynUtils.getInstance().getStringValue(eventCriteria.getPostProcess()));
        return jd;
    }

    /**
     * Writes into a JDynArray owned by the caller, inside field fieldNum, and creates no new
     * array. The member position is the innermost index, as in the fieldNum readers.
     */
    public void toJDyn(EventCriteria eventCriteria, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, EVENTNAME_INDEX,
                JDynUtils.getInstance().getStringValue(eventCriteria.getEventName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, RECORDCOUNT_INDEX,
                JDynUtils.getInstance().getStringValue(eventCriteria.getRecordCount()));
        JDynUtils.getInstance().setValue(jd, fieldNum, EVENTCOMPANIES_INDEX,
                Arrays.asList(eventCriteria.getEventCompanies()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ADAPTERPRODUCTCODE_INDEX,
                JDynUtils.getInstance().getStringValue(eventCriteria.getAdapterProductCode()));
        JDynUtils.getInstance().setValue(jd, fieldNum, POSTPROCESS_INDEX,
                JDynUtils.getInstance().getStringValue(eventCriteria.getPostProcess()));
    }

    /**
     * The two string members are written into jd before the exception, so the caller's array is
     * modified even though the call fails.
     */
    public void toJDyn(EventCriteria eventCriteria, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, EVENTNAME_INDEX,
                JDynUtils.getInstance().getStringValue(eventCriteria.getEventName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RECORDCOUNT_INDEX,
                JDynUtils.getInstance().getStringValue(eventCriteria.getRecordCount()));
        // a list field cannot be nested below a sub-value
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    /**
     * Converts every criteria to a converter first, then hands the whole converter list to the
     * utility to write into a new JDynArray.
     */
    public JDynArray toJDyn(List<EventCriteria> eventCriteriaList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<EventCriteriaConverter> eventCriteriaConverterList = new ArrayList<EventCriteriaConverter>();
        dataListToConverterList(eventCriteriaList, eventCriteriaConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, eventCriteriaConverterList);
        return jd;
    }

    /**
     * Same conversion as the top-level list writer, but the utility writes the converters into
     * field fieldNum of the caller's jd.
     */
    public void toJDyn(List<EventCriteria> eventCriteriaList, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        List<EventCriteriaConverter> eventCriteriaConverterList = new ArrayList<EventCriteriaConverter>();
        dataListToConverterList(eventCriteriaList, eventCriteriaConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, eventCriteriaConverterList);
    }

    /**
     * A non-empty list cannot be stored this deep and throws. An empty list inserts an empty
     * string at sub-value 1 of (fieldNum, valueNum), so the call still adds one entry to jd.
     */
    public void toJDyn(List<EventCriteria> eventCriteriaList, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        if (eventCriteriaList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Unlike the list writer, each element is written through the fieldNum overload into field i +
     * 1. For example, two criteria fill fields 1 and 2, each holding all five members.
     */
    public JDynArray toJDyn(EventCriteria[] eventCriteriaArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < eventCriteriaArray.length; i++) {
            toJDyn(eventCriteriaArray[i], jd, i + 1);
        }
        return jd;
    }

    /**
     * Item i goes to value i + 1 of fieldNum, through the list form.
     */
    public void toJDyn(EventCriteria[] eventCriteriaArray, JDynArray jd, int fieldNum)
            throws InvalidNestLevelException {
        toJDyn(Arrays.asList(eventCriteriaArray), jd, fieldNum);
    }

    /**
     * Array counterpart of the list writer at this depth: a non-empty array throws, and an empty
     * one inserts one empty sub-value.
     */
    public void toJDyn(EventCriteria[] eventCriteriaArray, JDynArray jd, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        if (eventCriteriaArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Never returns normally. Callers that put code after it never reach that code.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * JDynArray factory: null gives a blank converter, and anything else is read into a new one,
     * leaving this instance unchanged.
     */
    @Override
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new EventCriteriaConverter();
        } else {
            return new EventCriteriaConverter(jd);
        }
    }
}
