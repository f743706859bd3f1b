/*
 * Moves the two string fields of an EventMessage, eventXml and eventId, between plain Java objects
 * and three multi-value record formats: jVar, jVarClient and JDynArray. For each format,
 * from-methods read positions 1 and 2 at the top level, under a field, or under a field and a
 * value, and to-methods write the same positions back. List and array readers fill a temporary
 * list or array of converters through the format's utility class, then copy it into the caller's
 * EventMessage collection with dataListFromConverterList or dataArrayFromConverterArray. Writers
 * build converters with the data-to-converter copies. The get methods build a converter from a
 * source, or an empty one when the source is null.
 */
package com.fendenor.services.inboundsecurity.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.inboundsecurity.data.EventMessage;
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
 * Implements all three format interfaces, so one instance can hold a message, act as a factory
 * through the get methods, and run the helpers. Most helpers ignore the instance's own fields and
 * work only on the EventMessage arguments they are given.
 */
public class EventMessageConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * These are 1-based field positions, and every reader and writer in this class uses them. The
     * same pair is the attribute number at top level, the value number under fieldNum, and
     * the sub-value number under fieldNum/valueNum. Changing either one changes the wire layout for all
     * three formats.
     */
    final int EVENTXML_INDEX = 1;
    final int EVENTID_INDEX = 2;

    /**
     * Both fields start as empty strings through init, so a converter made with no source, or by a
     * get method given null, returns "" from its getters rather than null. The setters accept null
     * unchanged.
     */
    private String eventXml;
    private String eventId;

    private void init() {
        this.eventXml = "";
        this.eventId = "";
    }

    public EventMessageConverter() {
        init();
    } 

    /**
     * Calls init before the read, so both fields have a value before fromJVar overwrites positions
     * 1 and 2.
     */
    public EventMessageConverter(jVar jVar) throws InvalidNestLevelException {
        init();
        fromJVar(jVar);
    }

    public EventMessageConverter(jVarClient jv) throws InvalidNestLevelException { 
        init();
        fromJVarClient(jv);
    }


    public EventMessageConverter(JDynArray jd) throws InvalidNestLevelException  {
        init();
        fromJDyn(jd);
    }

    public String getEventXml() {
        return eventXml;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventXml(String newEventXml) {
        this.eventXml = newEventXml;
    }

    public void setEventId(String newEventId) {
        this.eventId = newEventId;
    }


    /**
     * Reads only its two arguments and never this, so any converter instance can do the copy. The
     * String references are shared, not duplicated.
     */
    public void dataToConverter(EventMessage source, EventMessageConverter target) throws InvalidNestLevelException {
        target.setEventXml(source.getEventXml());
        target.setEventId(source.getEventId());
    }

    public void dataFromConverter(EventMessageConverter source, EventMessage target) throws InvalidNestLevelException {
        target.setEventXml(source.getEventXml());
        target.setEventId(source.getEventId());
    }

    /**
     * Appends to targetList without clearing it, one new converter per source element in order, so
     * existing entries stay ahead of the new ones. A null element in sourceList fails with a
     * NullPointerException in dataToConverter.
     */
    public void dataListToConverterList(List<EventMessage> sourceList, List<EventMessageConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            EventMessageConverter eventMessageConverter = new EventMessageConverter();
            dataToConverter(sourceList.get(i), eventMessageConverter);
            targetList.add(eventMessageConverter);
        }
    }

    /**
     * Like the list-to-converter copy, this appends to targetList and never clears it. An empty
     * sourceList leaves targetList unchanged.
     */
    public void dataListFromConverterList(List<EventMessageConverter> sourceList, List<EventMessage> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++) {
            EventMessage eventMessage = new EventMessage();
            dataFromConverter(sourceList.get(i), eventMessage);
            targetList.add(eventMessage);
        }
    }

    /**
     * targetArray must be at least as long as sourceArray. Element i goes to index i and extra
     * target slots are left untouched. A shorter target throws ArrayIndexOutOfBoundsException at
     * its first missing index.
     */
    public void dataArrayToConverterArray(EventMessage[] sourceArray, EventMessageConverter[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++) {
            EventMessageConverter eventMessageConverter = new EventMessageConverter();
            dataToConverter(sourceArray[i], eventMessageConverter);
            targetArray[i] = eventMessageConverter;
        }
    }

    /**
     * The array-reading methods rely on this copy: their caller's dataArray must have at least as
     * many slots as the temporary converter array.
     */
    public void dataArrayFromConverterArray(EventMessageConverter[] sourceArray, EventMessage[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++) {
            EventMessage eventMessage = new EventMessage();
            dataFromConverter(sourceArray[i], eventMessage);
            targetArray[i] = eventMessage;
        }
    }


   /*
    * =============================================================================
    * =============================================================================
    *  JVAR MIDDLEWARE 
    * =============================================================================
    * =============================================================================
    */

   /*
    * =============================================================================
    * JVAR MIDDLEWARE - fromJVar methods (jVar into Converter Object)
    * =============================================================================
    */


    public void fromJVar(jVar jVar) throws InvalidNestLevelException {
        // Fills this converter's own fields from positions 1 and 2 at the top level, replacing
        // whatever init or an earlier read left there.
        JVarUtils utils = new JVarUtils();

        setEventXml(utils.getString(jVar, EVENTXML_INDEX));
        setEventId(utils.getString(jVar, EVENTID_INDEX));
    }


    /**
     * Reads the same two top-level positions as fromJVar(jVar), but into the given EventMessage,
     * and leaves this converter's fields unchanged.
     */
    public void fromJVar(EventMessage data, jVar jVar) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        data.setEventXml(utils.getString(jVar, EVENTXML_INDEX));
        data.setEventId(utils.getString(jVar, EVENTID_INDEX));
    }


    /**
     * Reads the two fields as values 1 and 2 under field fieldNum, for when a message is nested
     * one level down.
     */
    public void fromJVar(EventMessage data, jVar jVar, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        data.setEventXml(utils.getString(jVar, fieldNum, EVENTXML_INDEX));
        data.setEventId(utils.getString(jVar, fieldNum, EVENTID_INDEX));
    }


    /**
     * Reads one level deeper again, with the fields addressed beneath fieldNum and valueNum.
     */
    public void fromJVar(EventMessage data, jVar jVar, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        // For example, fieldNum 3 and valueNum 2 read the XML from sub-value 1 and the id from
        // sub-value 2 of value 2 in field 3.
        data.setEventXml(utils.getString(jVar, fieldNum, valueNum, EVENTXML_INDEX));
        data.setEventId(utils.getString(jVar, fieldNum, valueNum, EVENTID_INDEX));
    }


    /**
     * The converters gathered by getJVarObjectList are turned into new EventMessage objects and
     * appended to dataList, so anything already in dataList is kept in front.
     */
    public void fromJVar(List<EventMessage> dataList, jVar jVar) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<EventMessageConverter> eventMessageConverterList = new ArrayList<EventMessageConverter>();
        utils.getJVarObjectList(jVar, eventMessageConverterList, new EventMessageConverter());
        dataListFromConverterList(eventMessageConverterList, dataList);
    }


    public void fromJVar(List<EventMessage> dataList, jVar jVar, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<EventMessageConverter> eventMessageConverterList = new ArrayList<EventMessageConverter>();
        utils.getJVarObjectList(jVar, fieldNum, eventMessageConverterList, new EventMessageConverter());
        dataListFromConverterList(eventMessageConverterList, dataList);
    }


    public void fromJVar(EventMessage[] dataArray, jVar jVar) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // The temporary array is sized from the attribute count, and dataArrayFromConverterArray
        // then writes that many entries. dataArray must therefore be at least that long: with 3
        // attributes it fills indices 0 to 2.
        EventMessageConverter[] eventMessageConverterArray = new EventMessageConverter[utils.getNumberOfAttributes(jVar)];
        utils.getJVarObjectArray(jVar, eventMessageConverterArray, new EventMessageConverter());
        dataArrayFromConverterArray(eventMessageConverterArray, dataArray);
    }


    public void fromJVar(EventMessage[] dataArray, jVar jVar, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // The array is sized from the number of values under fieldNum, so one message is read per
        // value.
        EventMessageConverter[] eventMessageConverterArray = new EventMessageConverter[utils.getNumberOfValues(jVar, fieldNum)];
        utils.getJVarObjectArray(jVar, fieldNum, eventMessageConverterArray, new EventMessageConverter());
        // dataArray must have at least as many slots as there are values under fieldNum, or the
        // copy throws ArrayIndexOutOfBoundsException.
        dataArrayFromConverterArray(eventMessageConverterArray, dataArray);
    }

   /*
    * =============================================================================
    * JVAR MIDDLEWARE - toJVar methods (Converter Object(s) into jVar)
    * =============================================================================
    */


    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        // A fresh jVar from the factory receives this converter's own fields at positions 1 and 2.
        jVar jVar = jVarFactory.get();
        utils.setValue(jVar, EVENTXML_INDEX, getEventXml());
        utils.setValue(jVar, EVENTID_INDEX, getEventId());

        return jVar;
    }


    public jVar toJVar(EventMessage data) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        jVar jVar = jVarFactory.get();
        utils.setValue(jVar, EVENTXML_INDEX, data.getEventXml());
        utils.setValue(jVar, EVENTID_INDEX, data.getEventId());

        return jVar;
    }


    public jVar toJVar(List<EventMessage> dataList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        jVar jVar = jVarFactory.get();

        // Positions are 1-based, so the message at index i is wrapped in a new converter and
        // stored at position i + 1. A list of two messages fills positions 1 and 2, and an empty
        // list returns the fresh jVar with nothing set.
        for (int i = 0; i < dataList.size(); i++) {
            EventMessageConverter eventMessageConverter = new EventMessageConverter();
            dataToConverter(dataList.get(i), eventMessageConverter);
            utils.setValue(jVar, i + 1, eventMessageConverter);
        }

        return jVar;
    }


    public jVar toJVar(EventMessage[] dataArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();

        jVar jVar = jVarFactory.get();

        // Same layout as the list writer: element 0 lands at position 1.
        for (int i = 0; i < dataArray.length; i++) {
            EventMessageConverter eventMessageConverter = new EventMessageConverter();
            dataToConverter(dataArray[i], eventMessageConverter);
            utils.setValue(jVar, i + 1, eventMessageConverter);
        }

        return jVar;
    }

    // Get the Converter using a jVar as construction data
    public JVarObject get(jVar jVar) throws InvalidNestLevelException {
        // A null jVar yields a converter whose two fields are empty strings, instead of a read
        // from null.
        if (jVar == null) {
            return new EventMessageConverter();
        } else {
            return new EventMessageConverter(jVar);
        }
    }


   /*
    * =============================================================================
    * =============================================================================
    *  JVAR CLIENT MIDDLEWARE 
    * =============================================================================
    * =============================================================================
    */

   /*
    * =============================================================================
    * JVAR CLIENT MIDDLEWARE - fromJVarClient methods (jVarClient into Converter Object)
    * =============================================================================
    */


    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

        // JVarClientUtils is fetched with getInstance on every call and not kept. The layout
        // matches the jVar reader: position 1 goes to eventXml and position 2 to eventId.
        setEventXml(JVarClientUtils.getInstance().getString(jv, EVENTXML_INDEX));
        setEventId(JVarClientUtils.getInstance().getString(jv, EVENTID_INDEX));
    }


    public void fromJVarClient(EventMessage data, jVarClient jv) throws InvalidNestLevelException {

        data.setEventXml(JVarClientUtils.getInstance().getString(jv, EVENTXML_INDEX));
        data.setEventId(JVarClientUtils.getInstance().getString(jv, EVENTID_INDEX));
    }


    /**
     * Mirrors the nested jVar reader. For example, fieldNum 2 reads values 1 and 2 of field 2.
     */
    public void fromJVarClient(EventMessage data, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

        data.setEventXml(JVarClientUtils.getInstance().getString(jv, fieldNum, EVENTXML_INDEX));
        data.setEventId(JVarClientUtils.getInstance().getString(jv, fieldNum, EVENTID_INDEX));
    }


    public void fromJVarClient(EventMessage data, jVarClient jv, int fieldNum, int valueNum) throws InvalidNestLevelException {

        data.setEventXml(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, EVENTXML_INDEX));
        data.setEventId(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, EVENTID_INDEX));
    }


    public void fromJVarClient(List<EventMessage> dataList, jVarClient jv) throws InvalidNestLevelException {
        List<EventMessageConverter> eventMessageConverterList = new ArrayList<EventMessageConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, eventMessageConverterList, new EventMessageConverter());
        dataListFromConverterList(eventMessageConverterList, dataList);
    }


    public void fromJVarClient(List<EventMessage> dataList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<EventMessageConverter> eventMessageConverterList = new ArrayList<EventMessageConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, eventMessageConverterList, new EventMessageConverter());
        dataListFromConverterList(eventMessageConverterList, dataList);
    }


    public void fromJVarClient(EventMessage[] dataArray, jVarClient jv) throws InvalidNestLevelException {
        // dataArray must be at least as long as the attribute count of jv, because one message is
        // copied out per attribute.
        EventMessageConverter[] eventMessageConverterArray = new EventMessageConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, eventMessageConverterArray, new EventMessageConverter());
        dataArrayFromConverterArray(eventMessageConverterArray, dataArray);
    }


    public void fromJVarClient(EventMessage[] dataArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        // The array is sized from the values under fieldNum, and dataArray needs at least that
        // many slots to receive the copies.
        EventMessageConverter[] eventMessageConverterArray = new EventMessageConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, eventMessageConverterArray, new EventMessageConverter());
        dataArrayFromConverterArray(eventMessageConverterArray, dataArray);
    }

   /*
    * =============================================================================
    * JVAR CLIENT MIDDLEWARE - toJVarClient methods (Converter Object(s) into jVarClient)
    * =============================================================================
    */


    public jVarClient toJVarClient() throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, EVENTXML_INDEX, getEventXml());
        JVarClientUtils.getInstance().setValue(jv, EVENTID_INDEX, getEventId());

        return jv;
    }


    public jVarClient toJVarClient(EventMessage data) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, EVENTXML_INDEX, data.getEventXml());
        JVarClientUtils.getInstance().setValue(jv, EVENTID_INDEX, data.getEventId());

        return jv;
    }


    public jVarClient toJVarClient(List<EventMessage> dataList) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        // The message at index i goes to position i + 1, so the first message fills position 1, as
        // in the jVar list writer.
        for (int i = 0; i < dataList.size(); i++) {
            EventMessageConverter eventMessageConverter = new EventMessageConverter();
            dataToConverter(dataList.get(i), eventMessageConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, eventMessageConverter);
        }

        return jv;
    }


    public jVarClient toJVarClient(EventMessage[] dataArray) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < dataArray.length; i++) {
            EventMessageConverter eventMessageConverter = new EventMessageConverter();
            dataToConverter(dataArray[i], eventMessageConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, eventMessageConverter);
        }

        return jv;
    }

    // Get the Converter using a jVarClient as construction data
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // A null jVarClient yields an empty converter rather than a read from null.
        if (jv == null) {
            return new EventMessageConverter();
        } else {
            return new EventMessageConverter(jv);
        }
    }


   /*
    * =============================================================================
    * =============================================================================
    *  JDYNARRAY MIDDLEWARE 
    * =============================================================================
    * =============================================================================
    */

   /*
    * =============================================================================
    * JDYNARRAY MIDDLEWARE - fromJDyn methods (JDynArray into Converter Object)
    * =============================================================================
    */


    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();

        // Same top-level layout as the other two readers, through the JDynUtils singleton.
        setEventXml(utils.getString(jd, EVENTXML_INDEX));
        setEventId(utils.getString(jd, EVENTID_INDEX));
    }


    public void fromJDyn(EventMessage data, JDynArray jd) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();

        data.setEventXml(utils.getString(jd, EVENTXML_INDEX));
        data.setEventId(utils.getString(jd, EVENTID_INDEX));
    }


    public void fromJDyn(EventMessage data, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();

        data.setEventXml(utils.getString(jd, fieldNum, EVENTXML_INDEX));
        data.setEventId(utils.getString(jd, fieldNum, EVENTID_INDEX));
    }


    public void fromJDyn(EventMessage data, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();

        data.setEventXml(utils.getString(jd, fieldNum, valueNum, EVENTXML_INDEX));
        data.setEventId(utils.getString(jd, fieldNum, valueNum, EVENTID_INDEX));
    }


    public void fromJDyn(List<EventMessage> dataList, JDynArray jd) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();
        List<EventMessageConverter> eventMessageConverterList = new ArrayList<EventMessageConverter>();
        utils.getJDynObjectList(jd, eventMessageConverterList, new EventMessageConverter());
        dataListFromConverterList(eventMessageConverterList, dataList);
    }


    public void fromJDyn(List<EventMessage> dataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();
        List<EventMessageConverter> eventMessageConverterList = new ArrayList<EventMessageConverter>();
        utils.getJDynObjectList(jd, fieldNum, eventMessageConverterList, new EventMessageConverter());
        dataListFromConverterList(eventMessageConverterList, dataList);
    }


    /**
     * Reads the list one level deeper than the fieldNum variant, from beneath value valueNum of
     * field fieldNum, and appends the results to dataList.
     */
    public void fromJDyn(List<EventMessage> dataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();
        List<EventMessageConverter> eventMessageConverterList = new ArrayList<EventMessageConverter>();
        utils.getJDynObjectList(jd, fieldNum, valueNum, eventMessageConverterList, new EventMessageConverter());
        dataListFromConverterList(eventMessageConverterList, dataList);
    }


    public void fromJDyn(EventMessage[] dataArray, JDynArray jd) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();
        // Sized from the JDynArray's own attribute count, not through JDynUtils. dataArray must be
        // at least this long.
        EventMessageConverter[] eventMessageConverterArray = new EventMessageConverter[jd.getNumberOfAttributes()];
        utils.getJDynObjectArray(jd, eventMessageConverterArray, new EventMessageConverter());
        dataArrayFromConverterArray(eventMessageConverterArray, dataArray);
    }


    public void fromJDyn(EventMessage[] dataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();
        // One converter slot per value under fieldNum, and dataArray must be at least this long.
        EventMessageConverter[] eventMessageConverterArray = new EventMessageConverter[jd.getNumberOfValues(fieldNum)];
        utils.getJDynObjectArray(jd, fieldNum, eventMessageConverterArray, new EventMessageConverter());
        dataArrayFromConverterArray(eventMessageConverterArray, dataArray);
    }


    public void fromJDyn(EventMessage[] dataArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // The sub-values of the given value hold one entry
        for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
            EventMessage data = new EventMessage();
            fromJDyn(data, jd, fieldNum, valueNum);
            dataArray[i - 1] = data;
        }
    }

   /*
    * =============================================================================
    * JDYNARRAY MIDDLEWARE - toJDyn methods (Converter Object(s) into JDynArray)
    * =============================================================================
    */


    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();

        // Writes this converter's fields as they are, while toJDyn(EventMessage) first passes each
        // value through getStringValue.
        JDynArray jd = new JDynArray();
        utils.setValue(jd, EVENTXML_INDEX, getEventXml());
        utils.setValue(jd, EVENTID_INDEX, getEventId());

        return jd;
    }


    public JDynArray toJDyn(EventMessage data) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();

        JDynArray jd = new JDynArray();
        // Unlike toJDyn(), the getter results pass through getStringValue before being stored at
        // positions 1 and 2 of a new JDynArray.
        utils.setValue(jd, EVENTXML_INDEX, utils.getStringValue(data.getEventXml()));
        utils.setValue(jd, EVENTID_INDEX, utils.getStringValue(data.getEventId()));

        return jd;
    }


    /**
     * Writes into the caller's jd rather than a new one, as values 1 and 2 under fieldNum, the
     * layout fromJDyn(data, jd, fieldNum) reads back.
     */
    public void toJDyn(EventMessage data, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();

        utils.setValue(jd, fieldNum,EVENTXML_INDEX, utils.getStringValue(data.getEventXml()));
        utils.setValue(jd, fieldNum,EVENTID_INDEX, utils.getStringValue(data.getEventId()));
    }


    /**
     * The deepest write level: sub-values 1 and 2 under value valueNum of field fieldNum, which
     * fromJDyn(data, jd, fieldNum, valueNum) reads back.
     */
    public void toJDyn(EventMessage data, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();

        utils.setValue(jd, fieldNum,valueNum,EVENTXML_INDEX, utils.getStringValue(data.getEventXml()));
        utils.setValue(jd, fieldNum,valueNum,EVENTID_INDEX, utils.getStringValue(data.getEventId()));
    }


    public JDynArray toJDyn(List<EventMessage> dataList) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();

        JDynArray jd = new JDynArray();

        List<EventMessageConverter> eventMessageConverterList = new ArrayList<EventMessageConverter>();
        // The whole list is turned into converters first and handed to setJDynObjectList in one
        // call, unlike the jVar and jVarClient list writers, which set each position themselves.
        dataListToConverterList(dataList, eventMessageConverterList);
        utils.setJDynObjectList(jd, eventMessageConverterList);

        return jd;
    }


    public void toJDyn(List<EventMessage> dataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        JDynUtils utils = JDynUtils.getInstance();
        List<EventMessageConverter> eventMessageConverterList = new ArrayList<EventMessageConverter>();
        dataListToConverterList(dataList, eventMessageConverterList);
        utils.setJDynObjectList(jd, fieldNum, eventMessageConverterList);
    }


    public void toJDyn(List<EventMessage> dataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Each message already uses the sub-value level under fieldNum/valueNum for its two
        // fields, so a list placed there has no level left. Any non-empty list throws
        // InvalidNestLevelException through illegalNestLevel.
        if (dataList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            // An empty list leaves a placeholder: an empty string inserted at fieldNum, valueNum,
            // 1.
            jd.insert("", fieldNum, valueNum, 1);
        }
    }


    public JDynArray toJDyn(EventMessage[] dataArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        for (int i = 0; i < dataArray.length; i++) {
            // Message i is written as values 1 and 2 of field i + 1, so two messages fill fields 1
            // and 2 with two values each.
            toJDyn(dataArray[i], jd, i + 1);
        }

        return jd;
    }


    public void toJDyn(EventMessage[] dataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        for (int i = 0; i < dataArray.length; i++) {
            // Message i goes to value i + 1 of fieldNum, with its two fields as sub-values 1 and 2
            // there. With fieldNum 5, the second message's id lands at 5/2/2.
            toJDyn(dataArray[i], jd, fieldNum, i + 1);
        }
    }


    public void toJDyn(EventMessage[] dataArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Same rule as the list writer at this depth: a non-empty array throws, and an empty one
        // only inserts an empty string.
        if (dataArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

   /*
    * =============================================================================
    * JDYNARRAY MIDDLEWARE - general methods
    * =============================================================================
    */


    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    // Get the Converter using a JDynArray as construction data
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        // A null JDynArray yields an empty converter rather than a read from null.
        if (jd == null) {
            return new EventMessageConverter();
        } else {
            return new EventMessageConverter(jd);
        }
    }

}
