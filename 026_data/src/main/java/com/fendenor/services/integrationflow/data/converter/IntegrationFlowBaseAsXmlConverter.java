/*
 * Maps a record of two strings, event XML data and flow XML data, between the
 * IntegrationFlowBaseAsXml data object and three positional containers: jVar, jVarClient and
 * JDynArray. Every single-record mapping puts event data at position 1 and flow data at position 2
 * through the two index constants, so reads and writes line up only while both use the same
 * constants. List and array overloads build one temporary converter per element, copy fields with
 * dataToConverter or dataFromConverter, and pass the converters to the JVarUtils, JVarClientUtils
 * or JDynUtils helpers, together with a fresh converter whose get methods build a converter from a
 * container. A converter instance holds its own two strings; every constructor runs init and then,
 * for the container forms, reads the container into them. The four-argument list and array toJDyn
 * overloads refuse non-empty input by throwing InvalidNestLevelException.
 */
package com.fendenor.services.integrationflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationflow.data.IntegrationFlowBaseAsXml;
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
 * Implements all three container interfaces, so a single instance can act both as one record's
 * value and, through the get overloads, as the source of new converters handed to the utility
 * helpers.
 */
public class IntegrationFlowBaseAsXmlConverter implements JVarObject, JVarClientObject, JDynObject {
    // Attribute to XML Field Position Conversions
    final int EVENTXMLDATA_INDEX = 1;
    /**
     * Positions start at 1, as do the i+1 offsets used when lists and arrays are written; the two
     * constants must stay distinct or the flow write would land on the event position.
     */
    final int FLOWXMLDATA_INDEX = 2;

    /**
     * Both fields are set by init before anything else, so a converter from the no-argument
     * constructor or from any get(null) returns empty strings rather than null.
     */
    private String eventXmlData;
    private String flowXmlData;

    /**
     * Used by every list and array loop to create a blank converter before fields are copied into
     * it.
     */
    public IntegrationFlowBaseAsXmlConverter() {
        init();
    }

    /**
     * Runs first in each constructor, so the fields are non-null even if the following container
     * read throws InvalidNestLevelException, which the constructor passes on.
     */
    private void init() {
        this.eventXmlData = "";
        this.flowXmlData = "";
    }

    /**
     * Fills this converter from positions 1 and 2 of jv; get(jVar) comes here for any non-null
     * input.
     */
    public IntegrationFlowBaseAsXmlConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    /**
     * Same as the jVar constructor but reads through JVarClientUtils; get(jVarClient) uses it for
     * non-null input.
     */
    public IntegrationFlowBaseAsXmlConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    /**
     * Same pattern for a JDynArray, reading through JDynUtils; get(JDynArray) uses it for non-null
     * input.
     */
    public IntegrationFlowBaseAsXmlConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    public String getEventXmlData() {
        return this.eventXmlData;
    }

    public String getFlowXmlData() {
        return this.flowXmlData;
    }

    /**
     * Stores the given reference as is; no conversion happens until a to... method writes the
     * value out.
     */
    public void setEventXmlData(String newEventXmlData) {
        this.eventXmlData = newEventXmlData;
    }

    public void setFlowXmlData(String newFlowXmlData) {
        this.flowXmlData = newFlowXmlData;
    }

    // Dto <-> Converter/Xml Conversions
    public void dataToConverter(IntegrationFlowBaseAsXml source, IntegrationFlowBaseAsXmlConverter target) throws InvalidNestLevelException  {
        target.setEventXmlData(source.getEventXmlData());
        target.setFlowXmlData(source.getFlowXmlData());
        return;
    }

    /**
     * Inverse of dataToConverter: both strings are copied back, so a round trip through a
     * converter keeps the two values.
     */
    public void dataFromConverter(IntegrationFlowBaseAsXmlConverter source, IntegrationFlowBaseAsXml target) throws InvalidNestLevelException  {
        target.setEventXmlData(source.getEventXmlData());
        target.setFlowXmlData(source.getFlowXmlData());
        return;
    }

    /**
     * Appends to targetList rather than replacing it, so entries already in the list stay in
     * front; an empty source leaves targetList unchanged.
     */
    public void dataListToConverterList(List<IntegrationFlowBaseAsXml> sourceList, List<IntegrationFlowBaseAsXmlConverter> targetList) throws InvalidNestLevelException {
        int i;
        for(i=0; i < sourceList.size(); i++) {
            IntegrationFlowBaseAsXmlConverter integrationFlowBaseAsXmlConverter = new IntegrationFlowBaseAsXmlConverter();
            dataToConverter(sourceList.get(i),integrationFlowBaseAsXmlConverter);
            targetList.add(integrationFlowBaseAsXmlConverter);
        }
        return;
    }

    /**
     * Creates a new data object per converter and appends it, in the same order as sourceList.
     */
    public void dataListFromConverterList(List<IntegrationFlowBaseAsXmlConverter> sourceList, List<IntegrationFlowBaseAsXml> targetList) throws InvalidNestLevelException {
        int i;
        for(i=0; i < sourceList.size(); i++) {
            IntegrationFlowBaseAsXml integrationFlowBaseAsXml = new IntegrationFlowBaseAsXml();
            dataFromConverter(sourceList.get(i),integrationFlowBaseAsXml);
            targetList.add(integrationFlowBaseAsXml);
        }
        return;
    }

    /**
     * Writes targetArray[i] for each source index, so targetArray must be at least as long as
     * sourceArray or an ArrayIndexOutOfBoundsException is thrown; slots past sourceArray.length
     * keep their previous contents.
     */
    public void dataArrayToConverterArray(IntegrationFlowBaseAsXml[] sourceArray, IntegrationFlowBaseAsXmlConverter[] targetArray) throws InvalidNestLevelException {
        int i;
        for(i=0; i < sourceArray.length; i++) {
            IntegrationFlowBaseAsXmlConverter integrationFlowBaseAsXmlConverter = new IntegrationFlowBaseAsXmlConverter();
            dataToConverter(sourceArray[i],integrationFlowBaseAsXmlConverter);
            targetArray[i]=integrationFlowBaseAsXmlConverter;
        }
        return;
    }

    /**
     * Same length rule as dataArrayToConverterArray: targetArray needs at least sourceArray.length
     * slots, and each filled slot gets a new data object.
     */
    public void dataArrayFromConverterArray(IntegrationFlowBaseAsXmlConverter[] sourceArray, IntegrationFlowBaseAsXml[] targetArray) throws InvalidNestLevelException {
        int i;
        for(i=0; i < sourceArray.length; i++) {
            IntegrationFlowBaseAsXml integrationFlowBaseAsXml = new IntegrationFlowBaseAsXml();
            dataFromConverter(sourceArray[i],integrationFlowBaseAsXml);
            targetArray[i] = integrationFlowBaseAsXml;
        }
        return;
    }

    // JVar/JVarClient/JDyn <-> Converter Conversions
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        // A new JVarUtils is created on every call; the two reads fill this converter's own fields
        // from positions 1 and 2.
        JVarUtils jVarUtils = new JVarUtils();
        setEventXmlData(jVarUtils.getString(jv, EVENTXMLDATA_INDEX));
        setFlowXmlData(jVarUtils.getString(jv, FLOWXMLDATA_INDEX));
        return;
    }

    /**
     * Same reads as fromJVar(jVar), but the values go into the given data object and this
     * converter's fields are left as they were.
     */
    public void fromJVar(IntegrationFlowBaseAsXml integrationFlowBaseAsXml, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        integrationFlowBaseAsXml.setEventXmlData(jVarUtils.getString(jv, EVENTXMLDATA_INDEX));
        integrationFlowBaseAsXml.setFlowXmlData(jVarUtils.getString(jv, FLOWXMLDATA_INDEX));
        return;
    }

    /**
     * fieldNum is passed ahead of each index constant, so with fieldNum 3 the reads are
     * getString(jv, 3, 1) for event data and getString(jv, 3, 2) for flow data.
     */
    public void fromJVar(IntegrationFlowBaseAsXml integrationFlowBaseAsXml, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        integrationFlowBaseAsXml.setEventXmlData(jVarUtils.getString(jv, fieldNum, EVENTXMLDATA_INDEX));
        integrationFlowBaseAsXml.setFlowXmlData(jVarUtils.getString(jv, fieldNum, FLOWXMLDATA_INDEX));
        return;
    }

    /**
     * mvNum adds one more level before the constant: with fieldNum 3 and mvNum 2 the event read is
     * getString(jv, 3, 2, 1) and the flow read getString(jv, 3, 2, 2).
     */
    public void fromJVar(IntegrationFlowBaseAsXml integrationFlowBaseAsXml, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        integrationFlowBaseAsXml.setEventXmlData(jVarUtils.getString(jv, fieldNum, mvNum, EVENTXMLDATA_INDEX));
        integrationFlowBaseAsXml.setFlowXmlData(jVarUtils.getString(jv, fieldNum, mvNum, FLOWXMLDATA_INDEX));
        return;
    }

    /**
     * The helper fills a temporary converter list from jv; each converter then becomes a new data
     * object appended to the caller's list.
     */
    public void fromJVar(List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmlList, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<IntegrationFlowBaseAsXmlConverter> integrationFlowBaseAsXmlConverterList = new ArrayList<IntegrationFlowBaseAsXmlConverter>();
        jVarUtils.getJVarObjectList(jv, integrationFlowBaseAsXmlConverterList,new IntegrationFlowBaseAsXmlConverter());
        dataListFromConverterList(integrationFlowBaseAsXmlConverterList, integrationFlowBaseAsXmlList);
        return;
    }

    /**
     * Same two steps as the previous overload, with fieldNum passed to the helper to choose where
     * in jv the records are read.
     */
    public void fromJVar(List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmlList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<IntegrationFlowBaseAsXmlConverter> integrationFlowBaseAsXmlConverterList = new ArrayList<IntegrationFlowBaseAsXmlConverter>();
        jVarUtils.getJVarObjectList(jv, fieldNum, integrationFlowBaseAsXmlConverterList,new IntegrationFlowBaseAsXmlConverter());
        dataListFromConverterList(integrationFlowBaseAsXmlConverterList, integrationFlowBaseAsXmlList);
        return;
    }

    /**
     * The converter array is sized by getNumberOfAttributes(jv), and dataArrayFromConverterArray
     * then writes that many slots, so the caller's array needs at least that length.
     */
    public void fromJVar(IntegrationFlowBaseAsXml[] integrationFlowBaseAsXmlArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        IntegrationFlowBaseAsXmlConverter[] integrationFlowBaseAsXmlConverterArray = new IntegrationFlowBaseAsXmlConverter[jVarUtils.getNumberOfAttributes(jv)];
        jVarUtils.getJVarObjectArray(jv, integrationFlowBaseAsXmlConverterArray,new IntegrationFlowBaseAsXmlConverter());
        dataArrayFromConverterArray(integrationFlowBaseAsXmlConverterArray, integrationFlowBaseAsXmlArray);
        return;
    }

    /**
     * Sized by getNumberOfValues(jv, fieldNum) instead; the caller's array must again be at least
     * that long.
     */
    public void fromJVar(IntegrationFlowBaseAsXml[] integrationFlowBaseAsXmlArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        IntegrationFlowBaseAsXmlConverter[] integrationFlowBaseAsXmlConverterArray = new IntegrationFlowBaseAsXmlConverter[jVarUtils.getNumberOfValues(jv,fieldNum)];
        jVarUtils.getJVarObjectArray(jv, fieldNum, integrationFlowBaseAsXmlConverterArray, new IntegrationFlowBaseAsXmlConverter());
        dataArrayFromConverterArray(integrationFlowBaseAsXmlConverterArray, integrationFlowBaseAsXmlArray);
        return;
    }

    /**
     * Starts from a new jVar from jVarFactory.get() and writes this converter's two strings at
     * positions 1 and 2.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv  = jVarFactory.get();
        jVarUtils.setValue(jv,EVENTXMLDATA_INDEX,this.eventXmlData);
        jVarUtils.setValue(jv,FLOWXMLDATA_INDEX,this.flowXmlData);
        return jv;
    }

    /**
     * Writes the data object's strings straight into a new jVar, without building a converter.
     */
    public jVar toJVar(IntegrationFlowBaseAsXml integrationFlowBaseAsXml) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv  = jVarFactory.get();
        jVarUtils.setValue(jv,EVENTXMLDATA_INDEX,integrationFlowBaseAsXml.getEventXmlData());
        jVarUtils.setValue(jv,FLOWXMLDATA_INDEX,integrationFlowBaseAsXml.getFlowXmlData());
        return jv;
    }

    /**
     * Each element becomes a converter written whole at position i+1, so element 0 lands at 1 and
     * a three-element list fills 1 to 3; an empty list returns the new jVar with nothing set.
     */
    public jVar toJVar(List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmlList) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv  = jVarFactory.get();
        int i;
        for(i=0; i < integrationFlowBaseAsXmlList.size(); i++) {
            IntegrationFlowBaseAsXmlConverter integrationFlowBaseAsXmlConverter = new IntegrationFlowBaseAsXmlConverter();
            dataToConverter(integrationFlowBaseAsXmlList.get(i),integrationFlowBaseAsXmlConverter);
            jVarUtils.setValue(jv,i+1,integrationFlowBaseAsXmlConverter);
        }
        return jv;
    }

    /**
     * Same as the list form: element i goes to position i+1 as a whole converter.
     */
    public jVar toJVar(IntegrationFlowBaseAsXml[] integrationFlowBaseAsXmlArray) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jv  = jVarFactory.get();
        int i;
        for(i=0; i < integrationFlowBaseAsXmlArray.length; i++) {
            IntegrationFlowBaseAsXmlConverter integrationFlowBaseAsXmlConverter = new IntegrationFlowBaseAsXmlConverter();
            dataToConverter(integrationFlowBaseAsXmlArray[i],integrationFlowBaseAsXmlConverter);
            jVarUtils.setValue(jv,i+1,integrationFlowBaseAsXmlConverter);
        }
        return jv;
    }

    /**
     * A null jv gives a converter with empty fields instead of an exception; otherwise a new
     * converter is read from jv.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if(jv == null) {
            return new IntegrationFlowBaseAsXmlConverter();
        }
        return new IntegrationFlowBaseAsXmlConverter(jv);
    }

    // Client
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        // Uses the JVarClientUtils object from getInstance() on each call, where the jVar path
        // builds a new JVarUtils; positions are the same.
        setEventXmlData(JVarClientUtils.getInstance().getString(jv, EVENTXMLDATA_INDEX));
        setFlowXmlData(JVarClientUtils.getInstance().getString(jv, FLOWXMLDATA_INDEX));
        return;
    }

    /**
     * Fills the given data object from positions 1 and 2 of jv, leaving this converter's fields
     * unchanged.
     */
    public void fromJVarClient(IntegrationFlowBaseAsXml integrationFlowBaseAsXml, jVarClient jv) throws InvalidNestLevelException {
        integrationFlowBaseAsXml.setEventXmlData(JVarClientUtils.getInstance().getString(jv, EVENTXMLDATA_INDEX));
        integrationFlowBaseAsXml.setFlowXmlData(JVarClientUtils.getInstance().getString(jv, FLOWXMLDATA_INDEX));
        return;
    }

    /**
     * fieldNum comes before each constant, as in the jVar form: fieldNum 3 reads (3, 1) and (3,
     * 2).
     */
    public void fromJVarClient(IntegrationFlowBaseAsXml integrationFlowBaseAsXml, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        integrationFlowBaseAsXml.setEventXmlData(JVarClientUtils.getInstance().getString(jv, fieldNum, EVENTXMLDATA_INDEX));
        integrationFlowBaseAsXml.setFlowXmlData(JVarClientUtils.getInstance().getString(jv, fieldNum, FLOWXMLDATA_INDEX));
        return;
    }

    /**
     * Adds mvNum before the constant, so fieldNum 3 and mvNum 2 read (3, 2, 1) and (3, 2, 2).
     */
    public void fromJVarClient(IntegrationFlowBaseAsXml integrationFlowBaseAsXml, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        integrationFlowBaseAsXml.setEventXmlData(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, EVENTXMLDATA_INDEX));
        integrationFlowBaseAsXml.setFlowXmlData(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FLOWXMLDATA_INDEX));
        return;
    }

    /**
     * The helper fills a temporary converter list, which is then turned into data objects appended
     * to the caller's list.
     */
    public void fromJVarClient(List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmlList, jVarClient jv) throws InvalidNestLevelException {
        List<IntegrationFlowBaseAsXmlConverter> integrationFlowBaseAsXmlConverterList = new ArrayList<IntegrationFlowBaseAsXmlConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, integrationFlowBaseAsXmlConverterList,new IntegrationFlowBaseAsXmlConverter());
        dataListFromConverterList(integrationFlowBaseAsXmlConverterList, integrationFlowBaseAsXmlList);
        return;
    }

    /**
     * As above, with fieldNum passed to the helper to choose where in jv the records are read.
     */
    public void fromJVarClient(List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmlList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<IntegrationFlowBaseAsXmlConverter> integrationFlowBaseAsXmlConverterList = new ArrayList<IntegrationFlowBaseAsXmlConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, integrationFlowBaseAsXmlConverterList,new IntegrationFlowBaseAsXmlConverter());
        dataListFromConverterList(integrationFlowBaseAsXmlConverterList, integrationFlowBaseAsXmlList);
        return;
    }

    /**
     * Converter array length comes from getNumberOfAttributes(jv); the caller's array must hold at
     * least that many slots.
     */
    public void fromJVarClient(IntegrationFlowBaseAsXml[] integrationFlowBaseAsXmlArray, jVarClient jv) throws InvalidNestLevelException {
        IntegrationFlowBaseAsXmlConverter[] integrationFlowBaseAsXmlConverterArray = new IntegrationFlowBaseAsXmlConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, integrationFlowBaseAsXmlConverterArray,new IntegrationFlowBaseAsXmlConverter());
        dataArrayFromConverterArray(integrationFlowBaseAsXmlConverterArray, integrationFlowBaseAsXmlArray);
        return;
    }

    /**
     * Length comes from getNumberOfValues(jv, fieldNum), with the same rule for the caller's
     * array.
     */
    public void fromJVarClient(IntegrationFlowBaseAsXml[] integrationFlowBaseAsXmlArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        IntegrationFlowBaseAsXmlConverter[] integrationFlowBaseAsXmlConverterArray = new IntegrationFlowBaseAsXmlConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, integrationFlowBaseAsXmlConverterArray, new IntegrationFlowBaseAsXmlConverter());
        dataArrayFromConverterArray(integrationFlowBaseAsXmlConverterArray, integrationFlowBaseAsXmlArray);
        return;
    }

    /**
     * Builds a new jVarClient from jVarClientFactory.get() and writes this converter's strings at
     * positions 1 and 2.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv  = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv,EVENTXMLDATA_INDEX,this.eventXmlData);
        JVarClientUtils.getInstance().setValue(jv,FLOWXMLDATA_INDEX,this.flowXmlData);
        return jv;
    }

    /**
     * Writes the data object's strings directly at positions 1 and 2 of a new jVarClient.
     */
    public jVarClient toJVarClient(IntegrationFlowBaseAsXml integrationFlowBaseAsXml) throws InvalidNestLevelException {
        jVarClient jv  = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv,EVENTXMLDATA_INDEX,integrationFlowBaseAsXml.getEventXmlData());
        JVarClientUtils.getInstance().setValue(jv,FLOWXMLDATA_INDEX,integrationFlowBaseAsXml.getFlowXmlData());
        return jv;
    }

    /**
     * Element i is wrapped in a converter and written whole at position i+1; an empty list returns
     * the new jVarClient untouched.
     */
    public jVarClient toJVarClient(List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmlList) throws InvalidNestLevelException {
        jVarClient jv  = jVarClientFactory.get();
        int i;
        for(i=0; i < integrationFlowBaseAsXmlList.size(); i++) {
            IntegrationFlowBaseAsXmlConverter integrationFlowBaseAsXmlConverter = new IntegrationFlowBaseAsXmlConverter();
            dataToConverter(integrationFlowBaseAsXmlList.get(i),integrationFlowBaseAsXmlConverter);
            JVarClientUtils.getInstance().setValue(jv,i+1,integrationFlowBaseAsXmlConverter);
        }
        return jv;
    }

    /**
     * Same as the list form, taking elements in array order.
     */
    public jVarClient toJVarClient(IntegrationFlowBaseAsXml[] integrationFlowBaseAsXmlArray) throws InvalidNestLevelException {
        jVarClient jv  = jVarClientFactory.get();
        int i;
        for(i=0; i < integrationFlowBaseAsXmlArray.length; i++) {
            IntegrationFlowBaseAsXmlConverter integrationFlowBaseAsXmlConverter = new IntegrationFlowBaseAsXmlConverter();
            dataToConverter(integrationFlowBaseAsXmlArray[i],integrationFlowBaseAsXmlConverter);
            JVarClientUtils.getInstance().setValue(jv,i+1,integrationFlowBaseAsXmlConverter);
        }
        return jv;
    }

    /**
     * Null input gives a converter with empty fields; otherwise the jVarClient constructor reads
     * both positions.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        if(jv == null) {
            return new IntegrationFlowBaseAsXmlConverter();
        }
        return new IntegrationFlowBaseAsXmlConverter(jv);
    }

    // JDyn
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        // Reads positions 1 and 2 of jd through the shared JDynUtils object into this converter's
        // fields.
        setEventXmlData(JDynUtils.getInstance().getString(jd, EVENTXMLDATA_INDEX));
        setFlowXmlData(JDynUtils.getInstance().getString(jd, FLOWXMLDATA_INDEX));
        return;
    }

    /**
     * Fills the given data object instead; this converter keeps its own values.
     */
    public void fromJDyn(IntegrationFlowBaseAsXml integrationFlowBaseAsXml, JDynArray jd) throws InvalidNestLevelException {
        integrationFlowBaseAsXml.setEventXmlData(JDynUtils.getInstance().getString(jd, EVENTXMLDATA_INDEX));
        integrationFlowBaseAsXml.setFlowXmlData(JDynUtils.getInstance().getString(jd, FLOWXMLDATA_INDEX));
        return;
    }

    /**
     * fieldNum precedes each constant: fieldNum 5 reads (5, 1) for event data and (5, 2) for flow
     * data.
     */
    public void fromJDyn(IntegrationFlowBaseAsXml integrationFlowBaseAsXml, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        integrationFlowBaseAsXml.setEventXmlData(JDynUtils.getInstance().getString(jd, fieldNum, EVENTXMLDATA_INDEX));
        integrationFlowBaseAsXml.setFlowXmlData(JDynUtils.getInstance().getString(jd, fieldNum, FLOWXMLDATA_INDEX));
        return;
    }

    /**
     * valueNum adds a level: fieldNum 5 and valueNum 2 read (5, 2, 1) and (5, 2, 2).
     */
    public void fromJDyn(IntegrationFlowBaseAsXml integrationFlowBaseAsXml, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        integrationFlowBaseAsXml.setEventXmlData(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, EVENTXMLDATA_INDEX));
        integrationFlowBaseAsXml.setFlowXmlData(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FLOWXMLDATA_INDEX));
        return;
    }

    /**
     * The helper fills a temporary converter list from jd; the converters then become data objects
     * appended to the caller's list.
     */
    public void fromJDyn(List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmlList, JDynArray jd) throws InvalidNestLevelException {
        List<IntegrationFlowBaseAsXmlConverter> integrationFlowBaseAsXmlConverterList = new ArrayList<IntegrationFlowBaseAsXmlConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, integrationFlowBaseAsXmlConverterList,new IntegrationFlowBaseAsXmlConverter());
        dataListFromConverterList(integrationFlowBaseAsXmlConverterList, integrationFlowBaseAsXmlList);
        return;
    }

    /**
     * As above, with fieldNum passed to the helper.
     */
    public void fromJDyn(List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmlList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<IntegrationFlowBaseAsXmlConverter> integrationFlowBaseAsXmlConverterList = new ArrayList<IntegrationFlowBaseAsXmlConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, integrationFlowBaseAsXmlConverterList,new IntegrationFlowBaseAsXmlConverter());
        dataListFromConverterList(integrationFlowBaseAsXmlConverterList, integrationFlowBaseAsXmlList);
        return;
    }

    /**
     * Passes both fieldNum and valueNum to the helper before converting to data objects.
     */
    public void fromJDyn(List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmlList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<IntegrationFlowBaseAsXmlConverter> integrationFlowBaseAsXmlConverterList = new ArrayList<IntegrationFlowBaseAsXmlConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, integrationFlowBaseAsXmlConverterList,new IntegrationFlowBaseAsXmlConverter());
        dataListFromConverterList(integrationFlowBaseAsXmlConverterList, integrationFlowBaseAsXmlList);
        return;
    }

    /**
     * The length is asked of jd itself through getNumberOfAttributes, not of the helper; the
     * caller's array must be at least that long.
     */
    public void fromJDyn(IntegrationFlowBaseAsXml[] integrationFlowBaseAsXmlArray, JDynArray jd) throws InvalidNestLevelException {
        IntegrationFlowBaseAsXmlConverter[] integrationFlowBaseAsXmlConverterArray = new IntegrationFlowBaseAsXmlConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, integrationFlowBaseAsXmlConverterArray,new IntegrationFlowBaseAsXmlConverter());
        dataArrayFromConverterArray(integrationFlowBaseAsXmlConverterArray, integrationFlowBaseAsXmlArray);
        return;
    }

    public void fromJDyn(IntegrationFlowBaseAsXml[] integrationFlowBaseAsXmlArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Length is jd.getNumberOfValues(fieldNum), with the same rule for the caller's array.
        IntegrationFlowBaseAsXmlConverter[] integrationFlowBaseAsXmlConverterArray = new IntegrationFlowBaseAsXmlConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, integrationFlowBaseAsXmlConverterArray, new IntegrationFlowBaseAsXmlConverter());
        dataArrayFromConverterArray(integrationFlowBaseAsXmlConverterArray, integrationFlowBaseAsXmlArray);
        return;
    }

    /**
     * The sub-values hold one record, so i runs at most to 1 and it is stored at index i-1. The
     * target array must then have at least one slot, or the store throws
     * ArrayIndexOutOfBoundsException.
     */
    public void fromJDyn(IntegrationFlowBaseAsXml[] integrationFlowBaseAsXmlArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        int i;
        // When getNumberOfSubValues returns 0 or less, Math.min gives at most 0, the loop body
        // never runs and the array is left unchanged.
        for(i=1; i<= Math.min(1, jd.getNumberOfSubValues(fieldNum,valueNum)); i++) {
            IntegrationFlowBaseAsXml integrationFlowBaseAsXml = new IntegrationFlowBaseAsXml();
            // The read uses fieldNum and valueNum only, not i, so it takes the same cells,
            // (fieldNum, valueNum, 1) and (fieldNum, valueNum, 2), on every pass.
            fromJDyn(integrationFlowBaseAsXml,jd,fieldNum,valueNum);
            integrationFlowBaseAsXmlArray[i-1] = integrationFlowBaseAsXml;
        }
        return;
    }

    /**
     * Writes this converter's fields as stored, without the getStringValue step that
     * toJDyn(IntegrationFlowBaseAsXml) applies.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd  = new JDynArray();
        JDynUtils.getInstance().setValue(jd,EVENTXMLDATA_INDEX,this.eventXmlData);
        JDynUtils.getInstance().setValue(jd,FLOWXMLDATA_INDEX,this.flowXmlData);
        return jd;
    }

    /**
     * Each getter result passes through JDynUtils.getStringValue before setValue writes it into
     * the new JDynArray.
     */
    public JDynArray toJDyn(IntegrationFlowBaseAsXml integrationFlowBaseAsXml) throws InvalidNestLevelException {
        JDynArray jd  = new JDynArray();
        JDynUtils.getInstance().setValue(jd,EVENTXMLDATA_INDEX,JDynUtils.getInstance().getStringValue(integrationFlowBaseAsXml.getEventXmlData()));
        JDynUtils.getInstance().setValue(jd,FLOWXMLDATA_INDEX,JDynUtils.getInstance().getStringValue(integrationFlowBaseAsXml.getFlowXmlData()));
        return jd;
    }

    /**
     * Writes into the caller's jd rather than a new one: with fieldNum 2 the calls are
     * setValue(jd, 2, 1, event) and setValue(jd, 2, 2, flow).
     */
    public void toJDyn(IntegrationFlowBaseAsXml integrationFlowBaseAsXml, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd,fieldNum,EVENTXMLDATA_INDEX,JDynUtils.getInstance().getStringValue(integrationFlowBaseAsXml.getEventXmlData()));
        JDynUtils.getInstance().setValue(jd,fieldNum,FLOWXMLDATA_INDEX,JDynUtils.getInstance().getStringValue(integrationFlowBaseAsXml.getFlowXmlData()));
        return;
    }

    /**
     * One level deeper: with fieldNum 2 and valueNum 3 the event goes to (2, 3, 1) and the flow to
     * (2, 3, 2).
     */
    public void toJDyn(IntegrationFlowBaseAsXml integrationFlowBaseAsXml, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,EVENTXMLDATA_INDEX,JDynUtils.getInstance().getStringValue(integrationFlowBaseAsXml.getEventXmlData()));
        JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,FLOWXMLDATA_INDEX,JDynUtils.getInstance().getStringValue(integrationFlowBaseAsXml.getFlowXmlData()));
        return;
    }

    /**
     * Converts the list to converters first, then setJDynObjectList writes them into the new jd.
     */
    public JDynArray toJDyn(List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmlList) throws InvalidNestLevelException {
        JDynArray jd  = new JDynArray();
        List<IntegrationFlowBaseAsXmlConverter> integrationFlowBaseAsXmlConverterList = new ArrayList<IntegrationFlowBaseAsXmlConverter>();
        dataListToConverterList(integrationFlowBaseAsXmlList, integrationFlowBaseAsXmlConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, integrationFlowBaseAsXmlConverterList);
        return jd;
    }

    /**
     * Same two steps, but the converters are written under fieldNum of the caller's jd.
     */
    public void toJDyn(List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmlList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<IntegrationFlowBaseAsXmlConverter> integrationFlowBaseAsXmlConverterList = new ArrayList<IntegrationFlowBaseAsXmlConverter>();
        dataListToConverterList(integrationFlowBaseAsXmlList, integrationFlowBaseAsXmlConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, integrationFlowBaseAsXmlConverterList);
        return;
    }

    /**
     * A non-empty list always throws InvalidNestLevelException through illegalNestLevel; an empty
     * list instead calls jd.insert with an empty string at fieldNum, valueNum, 1.
     */
    public void toJDyn(List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmlList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if(integrationFlowBaseAsXmlList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("",fieldNum,valueNum,1);
        }
        return;
    }

    /**
     * Element i goes to field i+1 through the three-argument overload, so a two-element array
     * fills fields 1 and 2, each holding event and flow at its positions 1 and 2.
     */
    public JDynArray toJDyn(IntegrationFlowBaseAsXml[] integrationFlowBaseAsXmlArray) throws InvalidNestLevelException {
        JDynArray jd  = new JDynArray();
        int i;
        for(i=0; i < integrationFlowBaseAsXmlArray.length; i++) {
            toJDyn(integrationFlowBaseAsXmlArray[i],jd,i+1);
        }
        return jd;
    }

    /**
     * Element i goes to value i+1 under fieldNum through the four-argument single-record overload:
     * fieldNum 4 and three elements fill (4, 1), (4, 2) and (4, 3).
     */
    public void toJDyn(IntegrationFlowBaseAsXml[] integrationFlowBaseAsXmlArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        int i;
        for(i=0; i < integrationFlowBaseAsXmlArray.length; i++) {
            toJDyn(integrationFlowBaseAsXmlArray[i], jd, fieldNum, i + 1);
        }
        return;
    }

    /**
     * Same rule as the list form: any element throws, and zero elements insert an empty string at
     * fieldNum, valueNum, 1.
     */
    public void toJDyn(IntegrationFlowBaseAsXml[] integrationFlowBaseAsXmlArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if(integrationFlowBaseAsXmlArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("",fieldNum,valueNum,1);
        }
        return;
    }

    /**
     * Never returns normally; it throws InvalidNestLevelException with the given message every
     * time it is called.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * Null input gives a converter with empty fields; otherwise the JDynArray constructor reads
     * positions 1 and 2.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if(jd == null) {
            return new IntegrationFlowBaseAsXmlConverter();
        }
        return new IntegrationFlowBaseAsXmlConverter(jd);
    }

}
