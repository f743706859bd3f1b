/*
 * Converts an event record (an event name and a stop nature) to and from three positional
 * multi-level containers: jVar, jVarClient and JDynArray. In every form the event name sits at
 * position 1 and the stop nature at position 2 of whatever level the record is written to. That
 * level is either the top, a given field, or a given field and value. Lists and arrays pass
 * through intermediate converter instances, using the data/converter copy helpers, before reaching
 * or leaving the container. The no-argument serializers read, and the single-argument readers
 * overwrite, this instance's own two fields, so an instance doubles as a mutable record holder.
 */
package com.fendenor.services.automation.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.automation.data.EventDetails;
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

public class EventDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Positions are 1-based and fixed for all three container types; changing either one changes
     * the layout that every reader and writer here agrees on.
     */
    final int EVENTNAME_INDEX = 1;
    final int STOPNATURE_INDEX = 2;
    private String eventName;
    private String stopNature;

    public EventDetailsConverter() {
        init();
    }

    /**
     * Starts both fields as empty strings, so a converter built with no source, or before its
     * reader runs, holds "" rather than null.
     */
    private void init() {
        eventName = "";
        stopNature = "";
    }

    /**
     * Fields are reset first, then filled from the container; if the read throws, the exception
     * escapes and no converter is returned.
     */
    public EventDetailsConverter(jVar jVar) throws InvalidNestLevelException {
        init();
        this.fromJVar(jVar);
    }

    public EventDetailsConverter(jVarClient jVarClient) throws InvalidNestLevelException {
        init();
        this.fromJVarClient(jVarClient);
    }

    public EventDetailsConverter(JDynArray dynArray) throws InvalidNestLevelException {
        init();
        this.fromJDyn(dynArray);
    }

    public String getEventName() {
        return eventName;
    }

    public String getStopNature() {
        return stopNature;
    }

    public void setEventName(String newEventName) {
        this.eventName = newEventName;
    }

    public void setStopNature(String newStopNature) {
        this.stopNature = newStopNature;
    }

    /**
     * Uses neither this instance's fields nor its state, only the two arguments; a null src or
     * target throws NullPointerException.
     */
    public void dataToConverter(EventDetails src, EventDetailsConverter target) throws InvalidNestLevelException {
        target.setEventName(src.getEventName());
        target.setStopNature(src.getStopNature());
    }

    public void dataFromConverter(EventDetailsConverter src, EventDetails target) throws InvalidNestLevelException {
        target.setEventName(src.getEventName());
        target.setStopNature(src.getStopNature());
    }

    /**
     * Appends one new converter per source element, in source order; entries already in targetList
     * are kept.
     */
    public void dataListToConverterList(List<EventDetails> srcList, List<EventDetailsConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < srcList.size(); i++) {
            EventDetailsConverter to = new EventDetailsConverter();
            dataToConverter(srcList.get(i), to);
            targetList.add(to);
        }
    }

    public void dataListFromConverterList(List<EventDetailsConverter> srcList, List<EventDetails> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < srcList.size(); i++) {
            EventDetails to = new EventDetails();
            dataFromConverter(srcList.get(i), to);
            targetList.add(to);
        }
    }

    /**
     * targetArray must have at least srcArray.length slots or the store throws
     * ArrayIndexOutOfBoundsException; slots past that length are left as they were.
     */
    public void dataArrayToConverterArray(EventDetails[] srcArray, EventDetailsConverter[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < srcArray.length; i++) {
            EventDetailsConverter to = new EventDetailsConverter();
            dataToConverter(srcArray[i], to);
            targetArray[i] = to;
        }
    }

    public void dataArrayFromConverterArray(EventDetailsConverter[] srcArray, EventDetails[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < srcArray.length; i++) {
            EventDetails to = new EventDetails();
            dataFromConverter(srcArray[i], to);
            targetArray[i] = to;
        }
    }

    /**
     * Fills this instance, so a later no-argument toJVar() writes the same two values back.
     */
    @Override
    public void fromJVar(jVar v) throws InvalidNestLevelException {
        JVarUtils varUtils = new JVarUtils();

        this.setEventName(varUtils.getString(v, EVENTNAME_INDEX));
        this.setStopNature(varUtils.getString(v, STOPNATURE_INDEX));
    }

    /**
     * Same positions as the instance reader, but writes into the given record and leaves this
     * converter's fields untouched.
     */
    public void fromJVar(EventDetails data, jVar v) throws InvalidNestLevelException {
        JVarUtils varUtils = new JVarUtils();

        data.setEventName(varUtils.getString(v, EVENTNAME_INDEX));
        data.setStopNature(varUtils.getString(v, STOPNATURE_INDEX));
    }

    /**
     * fieldIndex picks the field of master, and the record's two members are read from values 1
     * and 2 inside it.
     */
    public void fromJVar(EventDetails data, jVar master, int fieldIndex) throws InvalidNestLevelException {
        JVarUtils varUtils = new JVarUtils();

        data.setEventName(varUtils.getString(master, fieldIndex, EVENTNAME_INDEX));
        data.setStopNature(varUtils.getString(master, fieldIndex, STOPNATURE_INDEX));
    }

    /**
     * One level deeper: the members are read from sub-values 1 and 2 of value valueIndex of field
     * fieldIndex.
     */
    public void fromJVar(EventDetails data, jVar v, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        JVarUtils varUtils = new JVarUtils();

        data.setEventName(varUtils.getString(v, fieldIndex, valueIndex, EVENTNAME_INDEX));
        data.setStopNature(varUtils.getString(v, fieldIndex, valueIndex, STOPNATURE_INDEX));
    }

    /**
     * The utility fills a converter list from master, using a blank converter passed alongside;
     * the results are then copied and appended to data, so data is not cleared first.
     */
    public void fromJVar(List<EventDetails> data, jVar master) throws InvalidNestLevelException {
        JVarUtils varUtils = new JVarUtils();
        List<EventDetailsConverter> dataList = new ArrayList<EventDetailsConverter>();

        varUtils.getJVarObjectList(master, dataList, new EventDetailsConverter());
        dataListFromConverterList(dataList, data);
    }

    public void fromJVar(List<EventDetails> data, jVar master, int fieldIndex) throws InvalidNestLevelException {
        JVarUtils varUtils = new JVarUtils();
        List<EventDetailsConverter> dataList = new ArrayList<EventDetailsConverter>();

        varUtils.getJVarObjectList(master, fieldIndex, dataList, new EventDetailsConverter());
        dataListFromConverterList(dataList, data);
    }

    public void fromJVar(EventDetails[] data, jVar master) throws InvalidNestLevelException {
        JVarUtils varUtils = new JVarUtils();
        // The intermediate array has one slot per attribute of master; data must have at least
        // that many slots for the copy that follows.
        EventDetailsConverter[] dataArray = new EventDetailsConverter[varUtils.getNumberOfAttributes(master)];

        varUtils.getJVarObjectArray(master, dataArray, new EventDetailsConverter());
        dataArrayFromConverterArray(dataArray, data);
    }

    public void fromJVar(EventDetails[] data, jVar master, int fieldIndex) throws InvalidNestLevelException {
        JVarUtils varUtils = new JVarUtils();
        // Sized by the number of values in field fieldIndex, so data must be at least that long.
        EventDetailsConverter[] dataArray = new EventDetailsConverter[varUtils.getNumberOfValues(master, fieldIndex)];

        varUtils.getJVarObjectArray(master, fieldIndex, dataArray, new EventDetailsConverter());
        dataArrayFromConverterArray(dataArray, data);
    }

    /**
     * Serializes this instance's current fields into a new jVar, position 1 then position 2.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils varUtils = new JVarUtils();
        jVar newV = jVarFactory.get();

        varUtils.setValue(newV, EVENTNAME_INDEX, eventName);
        varUtils.setValue(newV, STOPNATURE_INDEX, stopNature);

        return newV;
    }

    public jVar toJVar(EventDetails src) throws InvalidNestLevelException {
        JVarUtils varUtils = new JVarUtils();
        jVar newV = jVarFactory.get();

        varUtils.setValue(newV, EVENTNAME_INDEX, src.getEventName());
        varUtils.setValue(newV, STOPNATURE_INDEX, src.getStopNature());

        return newV;
    }

    /**
     * Element i is written at position i + 1, so a two-element list fills positions 1 and 2, each
     * holding one whole record handed over as a converter; an empty list yields an empty jVar.
     */
    public jVar toJVar(List<EventDetails> srcList) throws InvalidNestLevelException {
        JVarUtils varUtils = new JVarUtils();
        jVar newV = jVarFactory.get();
        EventDetailsConverter to;

        for (int i = 0; i < srcList.size(); i++) {
            to = new EventDetailsConverter();
            dataToConverter(srcList.get(i), to);
            varUtils.setValue(newV, i + 1, to);
        }

        return newV;
    }

    /**
     * Same layout as the list writer; a null array element throws NullPointerException in
     * dataToConverter.
     */
    public jVar toJVar(EventDetails[] srcArray) throws InvalidNestLevelException {
        JVarUtils varUtils = new JVarUtils();
        jVar newV = jVarFactory.get();
        EventDetailsConverter to;

        for (int i = 0; i < srcArray.length; i++) {
            to = new EventDetailsConverter();
            dataToConverter(srcArray[i], to);
            varUtils.setValue(newV, i + 1, to);
        }

        return newV;
    }

    /**
     * A null node yields a blank converter with empty fields instead of an exception; otherwise
     * the node is parsed through the jVar constructor.
     */
    public JVarObject get(jVar node) throws InvalidNestLevelException {
        if (node == null) {
            return (new EventDetailsConverter());
        }
        return (new EventDetailsConverter(node));
    }

    /**
     * The jVarClient readers and writers repeat the jVar layout through the JVarClientUtils
     * singleton instead of a new utility object per call.
     */
    @Override
    public void fromJVarClient(jVarClient v) throws InvalidNestLevelException {
        this.setEventName(JVarClientUtils.getInstance().getString(v, EVENTNAME_INDEX));
        this.setStopNature(JVarClientUtils.getInstance().getString(v, STOPNATURE_INDEX));
    }

    public void fromJVarClient(EventDetails data, jVarClient v) throws InvalidNestLevelException {
        data.setEventName(JVarClientUtils.getInstance().getString(v, EVENTNAME_INDEX));
        data.setStopNature(JVarClientUtils.getInstance().getString(v, STOPNATURE_INDEX));
    }

    public void fromJVarClient(EventDetails data, jVarClient v, int fieldIndex) throws InvalidNestLevelException {
        data.setEventName(JVarClientUtils.getInstance().getString(v, fieldIndex, EVENTNAME_INDEX));
        data.setStopNature(JVarClientUtils.getInstance().getString(v, fieldIndex, STOPNATURE_INDEX));
    }

    public void fromJVarClient(EventDetails data, jVarClient v, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        data.setEventName(JVarClientUtils.getInstance().getString(v, fieldIndex, valueIndex, EVENTNAME_INDEX));
        data.setStopNature(JVarClientUtils.getInstance().getString(v, fieldIndex, valueIndex, STOPNATURE_INDEX));
    }

    /**
     * The list is filled by the utility and then appended to data, as in the jVar list reader.
     */
    public void fromJVarClient(List<EventDetails> data, jVarClient v) throws InvalidNestLevelException {
        List<EventDetailsConverter> dataList = new ArrayList<EventDetailsConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(v, dataList, new EventDetailsConverter());
        dataListFromConverterList(dataList, data);
    }

    public void fromJVarClient(List<EventDetails> data, jVarClient v, int fieldIndex) throws InvalidNestLevelException {
        List<EventDetailsConverter> dataList = new ArrayList<EventDetailsConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(v, fieldIndex, dataList, new EventDetailsConverter());
        dataListFromConverterList(dataList, data);
    }

    public void fromJVarClient(EventDetails[] data, jVarClient v) throws InvalidNestLevelException {
        // data must have at least as many slots as v has attributes.
        EventDetailsConverter[] dataArray = new EventDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(v)];
        JVarClientUtils.getInstance().getJVarObjectArray(v, dataArray, new EventDetailsConverter());
        dataArrayFromConverterArray(dataArray, data);
    }

    public void fromJVarClient(EventDetails[] data, jVarClient v, int fieldIndex) throws InvalidNestLevelException {
        // data must have at least as many slots as field fieldIndex has values.
        EventDetailsConverter[] dataArray = new EventDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(v, fieldIndex)];
        JVarClientUtils.getInstance().getJVarObjectArray(v, fieldIndex, dataArray, new EventDetailsConverter());
        dataArrayFromConverterArray(dataArray, data);
    }

    /**
     * Builds a new jVarClient from this instance's fields.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient newV = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(newV, EVENTNAME_INDEX, eventName);
        JVarClientUtils.getInstance().setValue(newV, STOPNATURE_INDEX, stopNature);

        return newV;
    }

    public jVarClient toJVarClient(EventDetails src) throws InvalidNestLevelException {
        jVarClient newV = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(newV, EVENTNAME_INDEX, src.getEventName());
        JVarClientUtils.getInstance().setValue(newV, STOPNATURE_INDEX, src.getStopNature());

        return newV;
    }

    /**
     * Element i goes to position i + 1 of the new container; an empty list produces an empty
     * container.
     */
    public jVarClient toJVarClient(List<EventDetails> srcList) throws InvalidNestLevelException {
        jVarClient newV = jVarClientFactory.get();
        EventDetailsConverter to;

        for (int i = 0; i < srcList.size(); i++) {
            to = new EventDetailsConverter();
            dataToConverter(srcList.get(i), to);
            JVarClientUtils.getInstance().setValue(newV, i + 1, to);
        }

        return newV;
    }

    public jVarClient toJVarClient(EventDetails[] srcArray) throws InvalidNestLevelException {
        jVarClient newV = jVarClientFactory.get();
        EventDetailsConverter to;

        for (int i = 0; i < srcArray.length; i++) {
            to = new EventDetailsConverter();
            dataToConverter(srcArray[i], to);
            JVarClientUtils.getInstance().setValue(newV, i + 1, to);
        }

        return newV;
    }

    /**
     * Returns a blank converter for a null node, otherwise one parsed from it.
     */
    public JVarClientObject get(jVarClient node) throws InvalidNestLevelException {
        if (node == null) {
            return (new EventDetailsConverter());
        }
        return (new EventDetailsConverter(node));
    }

    /**
     * Overwrites this instance's fields from positions 1 and 2 of dyn.
     */
    @Override
    public void fromJDyn(JDynArray dyn) throws InvalidNestLevelException {
        this.setEventName(JDynUtils.getInstance().getString(dyn, EVENTNAME_INDEX));
        this.setStopNature(JDynUtils.getInstance().getString(dyn, STOPNATURE_INDEX));
    }

    public void fromJDyn(EventDetails data, JDynArray dyn) throws InvalidNestLevelException {
        data.setEventName(JDynUtils.getInstance().getString(dyn, EVENTNAME_INDEX));
        data.setStopNature(JDynUtils.getInstance().getString(dyn, STOPNATURE_INDEX));
    }

    /**
     * Reads the members from values 1 and 2 of field fieldIndex.
     */
    public void fromJDyn(EventDetails data, JDynArray master, int fieldIndex) throws InvalidNestLevelException {
        data.setEventName(JDynUtils.getInstance().getString(master, fieldIndex, EVENTNAME_INDEX));
        data.setStopNature(JDynUtils.getInstance().getString(master, fieldIndex, STOPNATURE_INDEX));
    }

    /**
     * Reads the members from sub-values 1 and 2 of the given field and value.
     */
    public void fromJDyn(EventDetails data, JDynArray dyn, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        data.setEventName(JDynUtils.getInstance().getString(dyn, fieldIndex, valueIndex, EVENTNAME_INDEX));
        data.setStopNature(JDynUtils.getInstance().getString(dyn, fieldIndex, valueIndex, STOPNATURE_INDEX));
    }

    public void fromJDyn(List<EventDetails> data, JDynArray master) throws InvalidNestLevelException {
        List<EventDetailsConverter> dataList = new ArrayList<EventDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(master, dataList, new EventDetailsConverter());
        dataListFromConverterList(dataList, data);
    }

    public void fromJDyn(List<EventDetails> data, JDynArray master, int fieldIndex) throws InvalidNestLevelException {
        List<EventDetailsConverter> dataList = new ArrayList<EventDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(master, fieldIndex, dataList, new EventDetailsConverter());
        dataListFromConverterList(dataList, data);
    }

    /**
     * Unlike the jVar and jVarClient readers, the JDynArray reader also offers a list read at the
     * sub-value level; results are appended to data.
     */
    public void fromJDyn(List<EventDetails> data, JDynArray master, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        List<EventDetailsConverter> dataList = new ArrayList<EventDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(master, fieldIndex, valueIndex, dataList, new EventDetailsConverter());
        dataListFromConverterList(dataList, data);
    }

    public void fromJDyn(EventDetails[] data, JDynArray master) throws InvalidNestLevelException {
        // Sized from master's own attribute count; data needs at least that many slots.
        EventDetailsConverter[] dataArray = new EventDetailsConverter[master.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(master, dataArray, new EventDetailsConverter());
        dataArrayFromConverterArray(dataArray, data);
    }

    public void fromJDyn(EventDetails[] data, JDynArray master, int fieldIndex) throws InvalidNestLevelException {
        // Sized from the value count of field fieldIndex; data needs at least that many slots.
        EventDetailsConverter[] dataArray = new EventDetailsConverter[master.getNumberOfValues(fieldIndex)];
        JDynUtils.getInstance().getJDynObjectArray(master, fieldIndex, dataArray, new EventDetailsConverter());
        dataArrayFromConverterArray(dataArray, data);
    }

    public void fromJDyn(EventDetails[] data, JDynArray master, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        // The sub-values hold the members of one record, so at most one is read, into slot 0.
        // The data array must have at least one slot, or the store throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 1; i <= Math.min(1, master.getNumberOfSubValues(fieldIndex, valueIndex)); i++) {
            // For a sub-value count of 0 the loop never runs and data is unchanged; for a count of
            // 2 the bound is min(1, 2) = 1, so one record is read from sub-values 1 and 2 of that
            // value and stored in data[0].
            EventDetails o = new EventDetails();
            this.fromJDyn(o, master, fieldIndex, valueIndex);
            data[i - 1] = o;
        }
    }

    /**
     * Passes this instance's fields straight to setValue, while the record-based writers below
     * first wrap each value with getStringValue.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray newDyn = new JDynArray();

        JDynUtils.getInstance().setValue(newDyn, EVENTNAME_INDEX, eventName);
        JDynUtils.getInstance().setValue(newDyn, STOPNATURE_INDEX, stopNature);

        return newDyn;
    }

    /**
     * Builds a fresh JDynArray with the record's members at attributes 1 and 2.
     */
    public JDynArray toJDyn(EventDetails src) throws InvalidNestLevelException {
        JDynArray newDyn = new JDynArray();

        JDynUtils.getInstance().setValue(newDyn, EVENTNAME_INDEX, JDynUtils.getInstance().getStringValue(src.getEventName()));
        JDynUtils.getInstance().setValue(newDyn, STOPNATURE_INDEX, JDynUtils.getInstance().getStringValue(src.getStopNature()));

        return newDyn;
    }

    /**
     * Writes into an existing array: the members go to values 1 and 2 of field fieldIndex, and
     * other fields are left as they are.
     */
    public void toJDyn(EventDetails src, JDynArray dyn, int fieldIndex) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(dyn, fieldIndex, EVENTNAME_INDEX, JDynUtils.getInstance().getStringValue(src.getEventName()));
        JDynUtils.getInstance().setValue(dyn, fieldIndex, STOPNATURE_INDEX, JDynUtils.getInstance().getStringValue(src.getStopNature()));
    }

    /**
     * Writes the members into sub-values 1 and 2 of value valueIndex of field fieldIndex.
     */
    public void toJDyn(EventDetails src, JDynArray dyn, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(dyn, fieldIndex, valueIndex, EVENTNAME_INDEX, JDynUtils.getInstance().getStringValue(src.getEventName()));
        JDynUtils.getInstance().setValue(dyn, fieldIndex, valueIndex, STOPNATURE_INDEX, JDynUtils.getInstance().getStringValue(src.getStopNature()));
    }

    /**
     * Converts each record to a converter first, then lets the utility place the whole list in a
     * new array.
     */
    public JDynArray toJDyn(List<EventDetails> srcList) throws InvalidNestLevelException {
        JDynArray newDyn = new JDynArray();
        List<EventDetailsConverter> dataList = new ArrayList<EventDetailsConverter>();

        dataListToConverterList(srcList, dataList);
        JDynUtils.getInstance().setJDynObjectList(newDyn, dataList);
        return newDyn;
    }

    /**
     * As the list writer above, but the list is placed under field fieldIndex of an existing
     * array.
     */
    public void toJDyn(List<EventDetails> srcList, JDynArray dyn, int fieldIndex) throws InvalidNestLevelException {
        List<EventDetailsConverter> dataList = new ArrayList<EventDetailsConverter>();

        dataListToConverterList(srcList, dataList);
        JDynUtils.getInstance().setJDynObjectList(dyn, fieldIndex,dataList);        
    }

    /**
     * A record already uses sub-values for its own members, so a non-empty list cannot be placed
     * at this level and the call throws InvalidNestLevelException; an empty list instead inserts
     * an empty string at sub-value 1 of the given value.
     */
    public void toJDyn(List<EventDetails> srcList, JDynArray dyn, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        if(srcList.size() > 0){
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");            
        }
        else
        {
            dyn.insert("", fieldIndex, valueIndex, 1);
        }
    }

    /**
     * Element i becomes attribute i + 1 with its members as values 1 and 2; for example, a
     * two-element array gives attribute 1 = first name and nature, attribute 2 = second name and
     * nature.
     */
    public JDynArray toJDyn(EventDetails[] srcArray) throws InvalidNestLevelException {
        JDynArray newDyn = new JDynArray();

        for (int i = 0; i < srcArray.length; i++) {
            toJDyn(srcArray[i], newDyn, i + 1);
        }

        return newDyn;
    }

    /**
     * Element i becomes value i + 1 of field fieldIndex, with its members in sub-values 1 and 2 of
     * that value; the valueIndex argument of the call carries i + 1.
     */
    public void toJDyn(EventDetails[] srcArray, JDynArray dyn, int fieldIndex) throws InvalidNestLevelException {
        for (int i = 0; i < srcArray.length; i++) {        
            toJDyn(srcArray[i], dyn, fieldIndex, i + 1);
        }
    }

    /**
     * Same rule as the list overload: any element throws InvalidNestLevelException, and an empty
     * array inserts an empty string at sub-value 1.
     */
    public void toJDyn(EventDetails[] srcArray, JDynArray dyn, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        if(srcArray.length > 0){
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");            
        }
        else
        {
            dyn.insert("", fieldIndex, valueIndex, 1);
        }
    }

    /**
     * Always throws and never returns normally; both sub-value-level writers reach their error
     * through this method.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * Returns a blank converter for a null node, otherwise one parsed by the JDynArray
     * constructor.
     */
    public JDynObject get(JDynArray node) throws InvalidNestLevelException {
        if (node == null) {
            return (new EventDetailsConverter());
        }
        return (new EventDetailsConverter(node));
    }
}
