/*
 * Converts one record-status entry between the RecordStatus data object and three multi-valued
 * record forms: jVar, jVarClient and JDynArray. An entry has three members: a company id and two
 * string lists, event ids and record statuses. Each form keeps them at fixed positions 1, 2 and 3.
 * Every form has overloads for a single object, a List and an array, and each overload can work at
 * the top level or nested inside a field or value. Lists and arrays are first turned into
 * temporary converters through the dataList and dataArray helpers. The from-overloads that fill a
 * given RecordStatus use this converter's own two lists as scratch space, so they overwrite its
 * state. Any request to place the list members at sub-value depth ends in
 * InvalidNestLevelException.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.RecordStatus;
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
 * An instance acts both as a holder of one entry's values and as the converter for the three
 * interfaces. Most overloads that take or return RecordStatus objects read or write only their
 * arguments. The exceptions are the from-overloads that fill a given RecordStatus.
 */
public class RecordStatusConverter implements JVarObject, JVarClientObject, JDynObject {
    /**
     * These one-based positions set the layout for all three forms. Every read and write uses
     * them, so renumbering one changes the layout in jVar, jVarClient and JDynArray alike.
     */
    final int COMPANYID_INDEX = 1;
    final int EVENTIDS_INDEX = 2;
    final int RECORDSTATUS_INDEX = 3;
    private String companyId;
    private List<String> eventIds;
    private List<String> recordStatus;

    public RecordStatusConverter() {
        init();
    }

    private void init() {
        // Fields start as an empty string and empty lists, never null. A fresh instance can be
        // written out by toJVar, toJVarClient or toJDyn without null checks.
        companyId = "";
        eventIds = new ArrayList<String>();
        recordStatus = new ArrayList<String>();
    }

    /**
     * The input is read at once through fromJVar, right after init, so the lists are empty when it
     * fills them. Any InvalidNestLevelException from the read escapes the constructor.
     */
    public RecordStatusConverter(jVar vo) throws InvalidNestLevelException {
        init();
        fromJVar(vo);
    }

    public RecordStatusConverter(jVarClient vo) throws InvalidNestLevelException {
        init();
        fromJVarClient(vo);
    }

    public RecordStatusConverter(final JDynArray dynamicArray) throws InvalidNestLevelException {
        init();
        fromJDyn(dynamicArray);
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * toArray returns a new array each call, so changing the result never reaches the internal
     * list.
     */
    public String[] getEventIds() {
        return eventIds.toArray(new String[0]);
    }

    public String[] getRecordStatus() {
        return recordStatus.toArray(new String[0]);
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * The list is cleared and then refilled element by element, so the caller's array is not kept.
     * Passing this.eventIds.toArray() back in works because toArray copies before the clear. A
     * null array clears the list and then throws NullPointerException from Collections.addAll.
     */
    public void setEventIds(String[] eventIds) {
        this.eventIds.clear();
        Collections.addAll(this.eventIds, eventIds);
    }

    public void setRecordStatus(String[] recordStatus) {
        this.recordStatus.clear();
        Collections.addAll(this.recordStatus, recordStatus);
    }

    /**
     * Uses nothing from this instance and only moves values from one object to the other. The
     * lists travel as arrays through the setters, so the two objects never share a list.
     */
    public void dataToConverter(final RecordStatus from, final RecordStatusConverter to)
            throws InvalidNestLevelException {
        to.setCompanyId(from.getCompanyId());
        to.setEventIds(from.getEventIds());
        to.setRecordStatus(from.getRecordStatus());

    }

    public void dataFromConverter(final RecordStatusConverter from, final RecordStatus to)
            throws InvalidNestLevelException {
        to.setCompanyId(from.getCompanyId());
        to.setEventIds(from.getEventIds());
        to.setRecordStatus(from.getRecordStatus());

    }

    /**
     * Appends to the target without clearing it, so earlier entries in it stay. Each source item
     * gets its own new converter.
     */
    public void dataListToConverterList(final List<RecordStatus> from, final List<RecordStatusConverter> to)
            throws InvalidNestLevelException {
        for (int i = 0; i < from.size(); i++) {
            final RecordStatusConverter voTmp = new RecordStatusConverter();
            dataToConverter(from.get(i), voTmp);
            to.add(voTmp);
        }
    }

    public void dataListFromConverterList(final List<RecordStatusConverter> from, final List<RecordStatus> to)
            throws InvalidNestLevelException {
        for (int i = 0; i < from.size(); i++) {
            final RecordStatus voTmp = new RecordStatus();
            dataFromConverter(from.get(i), voTmp);
            to.add(voTmp);
        }
    }

    /**
     * The target must be at least as long as the source. For a source of 3, indexes 0 to 2 are
     * written, and a shorter target throws ArrayIndexOutOfBoundsException. A null source entry
     * fails inside dataToConverter.
     */
    public void dataArrayToConverterArray(final RecordStatus[] from, final RecordStatusConverter[] to)
            throws InvalidNestLevelException {
        for (int i = 0; i < from.length; i++) {
            final RecordStatusConverter voTmp = new RecordStatusConverter();
            dataToConverter(from[i], voTmp);
            to[i] = voTmp;
        }
    }

    public void dataArrayFromConverterArray(final RecordStatusConverter[] from, final RecordStatus[] to)
            throws InvalidNestLevelException {
        for (int i = 0; i < from.length; i++) {
            final RecordStatus voTmp = new RecordStatus();
            dataFromConverter(from[i], voTmp);
            to[i] = voTmp;
        }
    }

    /**
     * Reads all three members into this instance. The lists are not cleared first, so what the
     * utility does with existing entries decides what survives. The setters then re-copy each list
     * from its own snapshot. The constructors avoid leftovers by calling init first.
     */
    public void fromJVar(jVar vo) throws InvalidNestLevelException {
        final JVarUtils voUtils = new JVarUtils();
        setCompanyId(voUtils.getString(vo, COMPANYID_INDEX));
        voUtils.getStringList(vo, EVENTIDS_INDEX, eventIds);
        setEventIds(eventIds.toArray(new String[0]));
        voUtils.getStringList(vo, RECORDSTATUS_INDEX, recordStatus);
        setRecordStatus(recordStatus.toArray(new String[0]));
    }

    /**
     * Fills the given RecordStatus rather than this instance. Each list is cleared before reading,
     * and this converter keeps the values just read once the call ends.
     */
    public void fromJVar(RecordStatus to, jVar vo) throws InvalidNestLevelException {
        final JVarUtils voUtils = new JVarUtils();
        to.setCompanyId(voUtils.getString(vo, COMPANYID_INDEX));
        eventIds.clear();
        voUtils.getStringList(vo, EVENTIDS_INDEX, eventIds);
        to.setEventIds(eventIds.toArray(new String[0]));
        recordStatus.clear();
        voUtils.getStringList(vo, RECORDSTATUS_INDEX, recordStatus);
        to.setRecordStatus(recordStatus.toArray(new String[0]));
    }

    /**
     * Same as the two-argument form, except each member is read one level lower, inside field
     * fieldIndex. The member positions 1 to 3 become the next index down.
     */
    public void fromJVar(RecordStatus to, jVar vo, final int fieldIndex) throws InvalidNestLevelException {
        final JVarUtils voUtils = new JVarUtils();
        to.setCompanyId(voUtils.getString(vo, fieldIndex, COMPANYID_INDEX));
        eventIds.clear();
        voUtils.getStringList(vo, fieldIndex, EVENTIDS_INDEX, eventIds);
        to.setEventIds(eventIds.toArray(new String[0]));
        recordStatus.clear();
        voUtils.getStringList(vo, fieldIndex, RECORDSTATUS_INDEX, recordStatus);
        to.setRecordStatus(recordStatus.toArray(new String[0]));
    }

    /**
     * Only the company id fits at value depth. The call sets it on the target and then always
     * throws, so the target is left with a new company id and unchanged lists.
     */
    public void fromJVar(RecordStatus to, jVar vo, final int fieldIndex, final int valueIndex)
            throws InvalidNestLevelException {
        final JVarUtils voUtils = new JVarUtils();
        to.setCompanyId(voUtils.getString(vo, fieldIndex, valueIndex, COMPANYID_INDEX));
        illegalNestLevel("eventIds of type List<String> can not be converted from single sub-value");
    }

    /**
     * The utility fills a temporary converter list from the jVar. Each converter is then copied
     * into a new RecordStatus appended to the target.
     */
    public void fromJVar(List<RecordStatus> to, jVar vo) throws InvalidNestLevelException {
        final JVarUtils voUtils = new JVarUtils();
        final List<RecordStatusConverter> toTmp = new ArrayList<RecordStatusConverter>();
        voUtils.getJVarObjectList(vo, toTmp, new RecordStatusConverter());
        dataListFromConverterList(toTmp, to);
    }

    public void fromJVar(List<RecordStatus> to, jVar vo, final int fieldIndex) throws InvalidNestLevelException {
        final JVarUtils voUtils = new JVarUtils();
        final List<RecordStatusConverter> toTmp = new ArrayList<RecordStatusConverter>();
        voUtils.getJVarObjectList(vo, fieldIndex, toTmp, new RecordStatusConverter());
        dataListFromConverterList(toTmp, to);
    }

    public void fromJVar(RecordStatus[] to, jVar vo) throws InvalidNestLevelException {
        final JVarUtils voUtils = new JVarUtils();
        // The temporary array is sized by the attribute count. With 3 attributes the target must
        // have room for indexes 0 to 2.
        final RecordStatusConverter[] toTmp = new RecordStatusConverter[voUtils.getNumberOfAttributes(vo)];
        voUtils.getJVarObjectArray(vo, toTmp, new RecordStatusConverter());
        dataArrayFromConverterArray(toTmp, to);
    }

    public void fromJVar(RecordStatus[] to, jVar vo, final int fieldIndex) throws InvalidNestLevelException {
        final JVarUtils voUtils = new JVarUtils();
        // Sized by the number of values in fieldIndex rather than by attributes. The target array
        // must be at least that long.
        final RecordStatusConverter[] toTmp = new RecordStatusConverter[voUtils.getNumberOfValues(vo, fieldIndex)];
        voUtils.getJVarObjectArray(vo, fieldIndex, toTmp, new RecordStatusConverter());
        dataArrayFromConverterArray(toTmp, to);
    }

    public jVar toJVar() throws InvalidNestLevelException {
        final JVarUtils voUtils = new JVarUtils();
        // Each call builds a new jVar from the current fields, so later changes to this instance
        // do not reach a jVar already returned.
        final jVar vo = jVarFactory.get();
        voUtils.setValue(vo, COMPANYID_INDEX, companyId);
        voUtils.setValue(vo, EVENTIDS_INDEX, eventIds);
        voUtils.setValue(vo, RECORDSTATUS_INDEX, recordStatus);
        return vo;
    }

    public jVar toJVar(RecordStatus from) throws InvalidNestLevelException {
        final JVarUtils voUtils = new JVarUtils();
        final jVar vo = jVarFactory.get();
        voUtils.setValue(vo, COMPANYID_INDEX, from.getCompanyId());
        // Arrays.asList wraps the arrays returned by RecordStatus so the list-taking setValue can
        // be used. This instance's lists are not involved.
        voUtils.setValue(vo, EVENTIDS_INDEX, Arrays.asList(from.getEventIds()));
        voUtils.setValue(vo, RECORDSTATUS_INDEX, Arrays.asList(from.getRecordStatus()));
        return vo;
    }

    public jVar toJVar(List<RecordStatus> from) throws InvalidNestLevelException {
        final JVarUtils voUtils = new JVarUtils();
        final jVar vo = jVarFactory.get();
        // Item i goes to position i + 1, so two items land at 1 and 2 as nested converters. An
        // empty list returns the factory's jVar with nothing set.
        for (int i = 0; i < from.size(); i++) {
            final RecordStatusConverter voTmp = new RecordStatusConverter();
            dataToConverter(from.get(i), voTmp);
            voUtils.setValue(vo, i + 1, voTmp);
        }
        return vo;
    }

    public jVar toJVar(RecordStatus[] from) throws InvalidNestLevelException {
        final JVarUtils voUtils = new JVarUtils();
        final jVar vo = jVarFactory.get();
        for (int i = 0; i < from.length; i++) {
            final RecordStatusConverter voTmp = new RecordStatusConverter();
            dataToConverter(from[i], voTmp);
            voUtils.setValue(vo, i + 1, voTmp);
        }
        return vo;
    }

    public JVarObject get(final jVar vo) throws InvalidNestLevelException {
        // Always builds a new converter and never returns this one. A null input yields a blank
        // converter, so a blank instance can act as a factory for others.
        if (vo == null) {
            return new RecordStatusConverter();
        } else {
            return new RecordStatusConverter(vo);
        }
    }

    /**
     * Mirrors fromJVar(jVar) for the client form, using the shared JVarClientUtils instance and
     * the same positions. The lists are again not cleared before reading.
     */
    public void fromJVarClient(final jVarClient vo) throws InvalidNestLevelException {
        setCompanyId(JVarClientUtils.getInstance().getString(vo, COMPANYID_INDEX));
        JVarClientUtils.getInstance().getStringList(vo, EVENTIDS_INDEX, eventIds);
        setEventIds(eventIds.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(vo, RECORDSTATUS_INDEX, recordStatus);
        setRecordStatus(recordStatus.toArray(new String[0]));
    }

    /**
     * Fills the given RecordStatus and leaves the values read in this converter's scratch lists.
     */
    public void fromJVarClient(RecordStatus to, jVarClient vo) throws InvalidNestLevelException {
        to.setCompanyId(JVarClientUtils.getInstance().getString(vo, COMPANYID_INDEX));
        eventIds.clear();
        JVarClientUtils.getInstance().getStringList(vo, EVENTIDS_INDEX, eventIds);
        to.setEventIds(eventIds.toArray(new String[0]));
        recordStatus.clear();
        JVarClientUtils.getInstance().getStringList(vo, RECORDSTATUS_INDEX, recordStatus);
        to.setRecordStatus(recordStatus.toArray(new String[0]));
    }

    public void fromJVarClient(RecordStatus to, jVarClient vo, final int fieldIndex) throws InvalidNestLevelException {
        to.setCompanyId(JVarClientUtils.getInstance().getString(vo, fieldIndex, COMPANYID_INDEX));
        eventIds.clear();
        JVarClientUtils.getInstance().getStringList(vo, fieldIndex, EVENTIDS_INDEX, eventIds);
        to.setEventIds(eventIds.toArray(new String[0]));
        recordStatus.clear();
        JVarClientUtils.getInstance().getStringList(vo, fieldIndex, RECORDSTATUS_INDEX, recordStatus);
        to.setRecordStatus(recordStatus.toArray(new String[0]));
    }

    /**
     * Like the jVar four-index form: it sets the company id on the target and then always throws,
     * so the lists are never read.
     */
    public void fromJVarClient(RecordStatus to, jVarClient vo, final int fieldIndex, final int valueIndex)
            throws InvalidNestLevelException {
        to.setCompanyId(JVarClientUtils.getInstance().getString(vo, fieldIndex, valueIndex, COMPANYID_INDEX));
        illegalNestLevel("eventIds of type List<String> can not be converted from single sub-value");

    }

    public void fromJVarClient(List<RecordStatus> to, jVarClient vo) throws InvalidNestLevelException {
        final List<RecordStatusConverter> toTmp = new ArrayList<RecordStatusConverter>();
        // Converters are gathered from the client value and then copied into new RecordStatus
        // objects appended to the target.
        JVarClientUtils.getInstance().getJVarObjectList(vo, toTmp, new RecordStatusConverter());
        dataListFromConverterList(toTmp, to);
    }

    public void fromJVarClient(List<RecordStatus> to, jVarClient vo, final int fieldIndex)
            throws InvalidNestLevelException {
        final List<RecordStatusConverter> toTmp = new ArrayList<RecordStatusConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(vo, fieldIndex, toTmp, new RecordStatusConverter());
        dataListFromConverterList(toTmp, to);
    }

    public void fromJVarClient(RecordStatus[] to, jVarClient vo) throws InvalidNestLevelException {
        // The array length comes from the attribute count of the client value, and the target must
        // be at least that long.
        final RecordStatusConverter[] toTmp = new RecordStatusConverter[JVarClientUtils.getInstance()
                .getNumberOfAttributes(vo)];
        JVarClientUtils.getInstance().getJVarObjectArray(vo, toTmp, new RecordStatusConverter());
        dataArrayFromConverterArray(toTmp, to);
    }

    public void fromJVarClient(RecordStatus[] to, jVarClient vo, final int fieldIndex) throws InvalidNestLevelException {
        // Sized by the number of values in fieldIndex. The target array must hold that many
        // entries.
        final RecordStatusConverter[] toTmp = new RecordStatusConverter[JVarClientUtils.getInstance()
                .getNumberOfValues(vo, fieldIndex)];
        JVarClientUtils.getInstance().getJVarObjectArray(vo, fieldIndex, toTmp, new RecordStatusConverter());
        dataArrayFromConverterArray(toTmp, to);
    }

    public jVarClient toJVarClient() throws InvalidNestLevelException {
        // Writes the current fields into a new client value from the factory, one call per member.
        final jVarClient vo = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(vo, COMPANYID_INDEX, companyId);
        JVarClientUtils.getInstance().setValue(vo, EVENTIDS_INDEX, eventIds);
        JVarClientUtils.getInstance().setValue(vo, RECORDSTATUS_INDEX, recordStatus);
        return vo;
    }

    public jVarClient toJVarClient(RecordStatus from) throws InvalidNestLevelException {
        final jVarClient vo = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(vo, COMPANYID_INDEX, from.getCompanyId());
        JVarClientUtils.getInstance().setValue(vo, EVENTIDS_INDEX, Arrays.asList(from.getEventIds()));
        JVarClientUtils.getInstance().setValue(vo, RECORDSTATUS_INDEX, Arrays.asList(from.getRecordStatus()));
        return vo;
    }

    public jVarClient toJVarClient(List<RecordStatus> from) throws InvalidNestLevelException {
        final jVarClient vo = jVarClientFactory.get();
        // Uses the same one-based placement as toJVar(List): item i goes to position i + 1.
        for (int i = 0; i < from.size(); i++) {
            final RecordStatusConverter voTmp = new RecordStatusConverter();
            dataToConverter(from.get(i), voTmp);
            JVarClientUtils.getInstance().setValue(vo, i + 1, voTmp);
        }
        return vo;
    }

    public jVarClient toJVarClient(RecordStatus[] from) throws InvalidNestLevelException {
        final jVarClient vo = jVarClientFactory.get();
        for (int i = 0; i < from.length; i++) {
            final RecordStatusConverter voTmp = new RecordStatusConverter();
            dataToConverter(from[i], voTmp);
            JVarClientUtils.getInstance().setValue(vo, i + 1, voTmp);
        }
        return vo;
    }

    public JVarClientObject get(final jVarClient vo) throws InvalidNestLevelException {
        // A null client value gives a blank converter; any other value is read through the
        // jVarClient constructor.
        if (vo == null) {
            return new RecordStatusConverter();
        } else {
            return new RecordStatusConverter(vo);
        }
    }

    public void fromJDyn(final JDynArray dynamicArray) throws InvalidNestLevelException {
        // The JDynArray counterpart of fromJVar. It likewise reads into this instance's lists
        // without clearing them first.
        setCompanyId(JDynUtils.getInstance().getString(dynamicArray, COMPANYID_INDEX));
        JDynUtils.getInstance().getStringList(dynamicArray, EVENTIDS_INDEX, eventIds);
        setEventIds(eventIds.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(dynamicArray, RECORDSTATUS_INDEX, recordStatus);
        setRecordStatus(recordStatus.toArray(new String[0]));
    }

    public void fromJDyn(final RecordStatus to, final JDynArray dynamicArray) throws InvalidNestLevelException {
        to.setCompanyId(JDynUtils.getInstance().getString(dynamicArray, COMPANYID_INDEX));
        // This instance's lists are cleared and reused as scratch, then copied into the target.
        eventIds.clear();
        JDynUtils.getInstance().getStringList(dynamicArray, EVENTIDS_INDEX, eventIds);
        to.setEventIds(eventIds.toArray(new String[0]));
        recordStatus.clear();
        JDynUtils.getInstance().getStringList(dynamicArray, RECORDSTATUS_INDEX, recordStatus);
        to.setRecordStatus(recordStatus.toArray(new String[0]));
    }

    public void fromJDyn(final RecordStatus to, final JDynArray dynamicArray, final int fieldIndex)
            throws InvalidNestLevelException {
        to.setCompanyId(JDynUtils.getInstance().getString(dynamicArray, fieldIndex, COMPANYID_INDEX));
        eventIds.clear();
        JDynUtils.getInstance().getStringList(dynamicArray, fieldIndex, EVENTIDS_INDEX, eventIds);
        to.setEventIds(eventIds.toArray(new String[0]));
        recordStatus.clear();
        JDynUtils.getInstance().getStringList(dynamicArray, fieldIndex, RECORDSTATUS_INDEX, recordStatus);
        to.setRecordStatus(recordStatus.toArray(new String[0]));
    }

    public void fromJDyn(final RecordStatus to, final JDynArray dynamicArray, final int fieldIndex,
            final int valueIndex) throws InvalidNestLevelException {
        to.setCompanyId(JDynUtils.getInstance().getString(dynamicArray, fieldIndex, valueIndex, COMPANYID_INDEX));
        // Same pattern as the other four-index readers: the company id is set on the target before
        // the exception, and only the message text differs.
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    public void fromJDyn(final List<RecordStatus> to, final JDynArray dynamicArray) throws InvalidNestLevelException {
        final List<RecordStatusConverter> toTmp = new ArrayList<RecordStatusConverter>();
        JDynUtils.getInstance().getJDynObjectList(dynamicArray, toTmp, new RecordStatusConverter());
        dataListFromConverterList(toTmp, to);
    }

    public void fromJDyn(final List<RecordStatus> to, final JDynArray dynamicArray, final int fieldIndex)
            throws InvalidNestLevelException {
        final List<RecordStatusConverter> toTmp = new ArrayList<RecordStatusConverter>();
        JDynUtils.getInstance().getJDynObjectList(dynamicArray, fieldIndex, toTmp, new RecordStatusConverter());
        dataListFromConverterList(toTmp, to);
    }

    /**
     * Unlike the single-object overload, a list may be read at value depth. The utility gets both
     * indexes and builds the converters.
     */
    public void fromJDyn(final List<RecordStatus> to, final JDynArray dynamicArray, final int fieldIndex,
            final int valueIndex) throws InvalidNestLevelException {
        final List<RecordStatusConverter> toTmp = new ArrayList<RecordStatusConverter>();
        JDynUtils.getInstance().getJDynObjectList(dynamicArray, fieldIndex, valueIndex, toTmp, new RecordStatusConverter());
        dataListFromConverterList(toTmp, to);
    }

    public void fromJDyn(final RecordStatus[] to, final JDynArray dynamicArray) throws InvalidNestLevelException {
        // Sized straight from the JDynArray's attribute count. The target must be at least that
        // long.
        final RecordStatusConverter[] toTmp = new RecordStatusConverter[dynamicArray.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(dynamicArray, toTmp, new RecordStatusConverter());
        dataArrayFromConverterArray(toTmp, to);
    }

    public void fromJDyn(final RecordStatus[] to, final JDynArray dynamicArray, final int fieldIndex)
            throws InvalidNestLevelException {
        // Sized by the number of values in fieldIndex, read directly from the array.
        final RecordStatusConverter[] toTmp = new RecordStatusConverter[dynamicArray.getNumberOfValues(fieldIndex)];
        JDynUtils.getInstance().getJDynObjectArray(dynamicArray, fieldIndex, toTmp, new RecordStatusConverter());
        dataArrayFromConverterArray(toTmp, to);
    }

    public void fromJDyn(final RecordStatus[] to, final JDynArray dynamicArray, final int fieldIndex,
            final int valueIndex) throws InvalidNestLevelException {
        // Counts sub-values from 1 and stores each result at index subValueIndex - 1. Each pass
        // calls the four-index fromJDyn, which sets the company id and then throws. So the first
        // pass ends in InvalidNestLevelException whenever the count is positive, and a count of
        // zero leaves the target untouched.
        for (int subValueIndex = 1; subValueIndex <= dynamicArray
                .getNumberOfSubValues(fieldIndex, valueIndex); subValueIndex++) {
            final RecordStatus voTmp = new RecordStatus();
            fromJDyn(voTmp, dynamicArray, fieldIndex, valueIndex);
            to[subValueIndex - 1] = voTmp;
        }
    }

    public JDynArray toJDyn() throws InvalidNestLevelException {
        // Writes the company id as held. The overloads taking a RecordStatus pass it through
        // getStringValue first.
        final JDynArray dynamicArray = new JDynArray();
        JDynUtils.getInstance().setValue(dynamicArray, COMPANYID_INDEX, companyId);
        JDynUtils.getInstance().setValue(dynamicArray, EVENTIDS_INDEX, eventIds);
        JDynUtils.getInstance().setValue(dynamicArray, RECORDSTATUS_INDEX, recordStatus);
        return dynamicArray;
    }

    public JDynArray toJDyn(final RecordStatus from) throws InvalidNestLevelException {
        final JDynArray dynamicArray = new JDynArray();
        // Only the argument is read, and a new array is returned. This converter's own fields are
        // not used.
        JDynUtils.getInstance().setValue(dynamicArray, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(from.getCompanyId()));
        JDynUtils.getInstance().setValue(dynamicArray, EVENTIDS_INDEX, Arrays.asList(from.getEventIds()));
        JDynUtils.getInstance().setValue(dynamicArray, RECORDSTATUS_INDEX, Arrays.asList(from.getRecordStatus()));
        return dynamicArray;
    }

    /**
     * Writes into the caller's array in place under field fieldIndex, with the member positions as
     * the next index down. Nothing is returned.
     */
    public void toJDyn(final RecordStatus from, final JDynArray dynamicArray, final int fieldIndex)
            throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(dynamicArray, fieldIndex, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(from.getCompanyId()));
        JDynUtils.getInstance().setValue(dynamicArray, fieldIndex, EVENTIDS_INDEX, Arrays.asList(from.getEventIds()));
        JDynUtils.getInstance().setValue(dynamicArray, fieldIndex, RECORDSTATUS_INDEX, Arrays.asList(from.getRecordStatus()));
    }

    public void toJDyn(final RecordStatus from, final JDynArray dynamicArray, final int fieldIndex, final int valueIndex)
            throws InvalidNestLevelException {
        // The company id is written into the caller's array before the exception, so that array is
        // already changed when the call fails.
        JDynUtils.getInstance().setValue(dynamicArray, fieldIndex, valueIndex, COMPANYID_INDEX,
                JDynUtils.getInstance().getStringValue(from.getCompanyId()));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    public JDynArray toJDyn(final List<RecordStatus> from) throws InvalidNestLevelException {
        final JDynArray dynamicArray = new JDynArray();
        // The list is turned into converters first, because setJDynObjectList takes converter
        // objects rather than RecordStatus.
        final List<RecordStatusConverter> fromTmp = new ArrayList<RecordStatusConverter>();
        dataListToConverterList(from, fromTmp);
        JDynUtils.getInstance().setJDynObjectList(dynamicArray, fromTmp);
        return dynamicArray;
    }

    public void toJDyn(final List<RecordStatus> from, final JDynArray dynamicArray, final int fieldIndex)
            throws InvalidNestLevelException {
        final List<RecordStatusConverter> fromTmp = new ArrayList<RecordStatusConverter>();
        dataListToConverterList(from, fromTmp);
        JDynUtils.getInstance().setJDynObjectList(dynamicArray, fieldIndex, fromTmp);
    }

    public void toJDyn(final List<RecordStatus> from, final JDynArray dynamicArray, final int fieldIndex,
            final int valueIndex) throws InvalidNestLevelException {
        // A non-empty list throws before anything is written. An empty list is recorded as an
        // empty string at sub-value 1 of the given field and value.
        if (from.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            dynamicArray.insert("", fieldIndex, valueIndex, 1);
        }
    }

    public JDynArray toJDyn(final RecordStatus[] from) throws InvalidNestLevelException {
        final JDynArray dynamicArray = new JDynArray();
        // Each item is written by the three-index overload with fieldIndex i + 1, so two items
        // fill fields 1 and 2. This differs from the list form, which goes through
        // setJDynObjectList.
        for (int i = 0; i < from.length; i++) {
            toJDyn(from[i], dynamicArray, i + 1);
        }
        return dynamicArray;
    }

    /**
     * Each item goes to value i + 1 of the given field, through the list form. An empty array
     * writes nothing.
     */
    public void toJDyn(final RecordStatus[] from, final JDynArray dynamicArray, final int fieldIndex)
            throws InvalidNestLevelException {
        // Arrays.asList wraps the array without copying, so the list overload sees the same
        // elements.
        toJDyn(Arrays.asList(from), dynamicArray, fieldIndex);
    }

    public void toJDyn(final RecordStatus[] from, final JDynArray dynamicArray, final int fieldIndex,
            final int valueIndex) throws InvalidNestLevelException {
        // Same rule as the list overload: any element throws, and an empty array leaves an empty
        // string at sub-value 1.
        if (from.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            dynamicArray.insert("", fieldIndex, valueIndex, 1);
        }
    }

    /**
     * Always throws, so nothing placed after a call to it can run. The message passed in becomes
     * the exception message.
     */
    public void illegalNestLevel(final String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    public JDynObject get(JDynArray dynamicArray) throws InvalidNestLevelException {
        // A null array gives a blank converter; otherwise the JDynArray constructor reads all
        // three members.
        if (dynamicArray == null) {
            return new RecordStatusConverter();
        } else {
            return new RecordStatusConverter(dynamicArray);
        }
    }

}
