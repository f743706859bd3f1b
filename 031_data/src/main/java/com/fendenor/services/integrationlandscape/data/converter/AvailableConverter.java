/*
 * Converts Available objects to and from three record forms, jVar, jVarClient and JDynArray, with
 * the flag at position 1 of each record. A converter holds its own copy of the flag: the
 * no-argument to methods write it, and the single-argument from methods fill it. The other
 * overloads work directly on Available objects, lists or arrays passed in. Lists and arrays go
 * through temporary AvailableConverter instances by way of the dataTo and dataFrom helpers. JDyn
 * writes of a list or array below a value position throw InvalidNestLevelException unless the
 * collection is empty.
 */
package com.fendenor.services.integrationlandscape.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationlandscape.data.Available;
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

public class AvailableConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Position of the flag in a record; single-object reads and writes pass it as the last index
     * after any fieldNum or valueNum.
     */
    final int AVAILABLEYESNO_INDEX = 1;

    /**
     * The converter's own copy of the flag, starting as an empty string; toJVar(), toJVarClient()
     * and toJDyn() with no arguments write this value.
     */
    private String acAvailableYesNo;

    public AvailableConverter() {
        init();
    }

    private void init() {
        acAvailableYesNo = "";
    }

    /**
     * Each record-taking constructor resets the flag through init and then fills it from the given
     * record; the read's declared InvalidNestLevelException passes up to the caller.
     */
    public AvailableConverter(jVar avilablejVar) throws InvalidNestLevelException {
        init();
        fromJVar(avilablejVar);
    }

    public AvailableConverter(jVarClient availableobj) throws InvalidNestLevelException {
        init();
        fromJVarClient(availableobj);
    }

    public AvailableConverter(JDynArray availableobj) throws InvalidNestLevelException {
        init();
        fromJDyn(availableobj);
    }

    public String getAvailableYesNo() {
        return acAvailableYesNo;
    }

    public void setAvailableYesNo(String newAvailableYesNo) {
        acAvailableYesNo = newAvailableYesNo;
    }

    /**
     * Copies the flag as given, null included, and does not touch this instance's own state, so
     * any converter can serve as the helper.
     */
    public void dataToConverter(Available objectToConvert, AvailableConverter convertedObject)
            throws InvalidNestLevelException {
        convertedObject.setAvailableYesNo(objectToConvert.getAvailableYesNo());
    }

    public void dataFromConverter(AvailableConverter objectToConvert, Available convertedObject)
            throws InvalidNestLevelException {
        convertedObject.setAvailableYesNo(objectToConvert.getAvailableYesNo());
    }

    /**
     * Appends one new converter per source element, in order, after whatever the target list
     * already holds; an empty source leaves the target unchanged.
     */
    public void dataListToConverterList(List<Available> objectsToConvert, List<AvailableConverter> convertedObjects)
            throws InvalidNestLevelException {
        for (int i = 0; i < objectsToConvert.size(); i++) {
            AvailableConverter returnObject = new AvailableConverter();
            dataToConverter(objectsToConvert.get(i), returnObject);
            convertedObjects.add(returnObject);
        }
    }

    public void dataListFromConverterList(List<AvailableConverter> objectsToConvert, List<Available> convertedObjects)
            throws InvalidNestLevelException {
        for (int i = 0; i < objectsToConvert.size(); i++) {
            Available returnObject = new Available();
            dataFromConverter(objectsToConvert.get(i), returnObject);
            convertedObjects.add(returnObject);
        }
    }

    /**
     * Writes slot i of the target for each source index, so the target needs at least as many
     * slots as the source or an ArrayIndexOutOfBoundsException is thrown; extra target slots stay
     * untouched.
     */
    public void dataArrayToConverterArray(Available[] objectsToConvert, AvailableConverter[] convertedObjects)
            throws InvalidNestLevelException {
        for (int i = 0; i < objectsToConvert.length; i++) {
            AvailableConverter returnObject = new AvailableConverter();
            dataToConverter(objectsToConvert[i], returnObject);
            convertedObjects[i] = returnObject;
        }
    }

    /**
     * Same index rule in the other direction; a null entry in the source array fails when its
     * getter is called.
     */
    public void dataArrayFromConverterArray(AvailableConverter[] objectsToConvert, Available[] convertedObjects)
            throws InvalidNestLevelException {
        for (int i = 0; i < objectsToConvert.length; i++) {
            Available returnObject = new Available();
            dataFromConverter(objectsToConvert[i], returnObject);
            convertedObjects[i] = returnObject;
        }
    }

    // ----------
    // JVar
    // ----------

    public void fromJVar(jVar availableobj) throws InvalidNestLevelException {
        // A new JVarUtils is created on every call in the jVar overloads; nothing is kept between
        // conversions.
        JVarUtils jvUtils = new JVarUtils();
        setAvailableYesNo(jvUtils.getString(availableobj, AVAILABLEYESNO_INDEX));
    }

    /**
     * Unlike the one-argument form, this writes into the supplied Available and leaves the
     * converter's own flag unchanged.
     */
    public void fromJVar(final Available object, jVar availableobj) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        object.setAvailableYesNo(jvUtils.getString(availableobj, AVAILABLEYESNO_INDEX));
    }

    /**
     * Passes fieldNum first and then the flag position, so fieldNum 5 reads the string at (5, 1).
     */
    public void fromJVar(final Available object, jVar availableobj, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        object.setAvailableYesNo(jvUtils.getString(availableobj, fieldNum, AVAILABLEYESNO_INDEX));
    }

    /**
     * Two levels down: fieldNum 5 and valueNum 2 read the string at (5, 2, 1).
     */
    public void fromJVar(final Available object, jVar availableobj, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        object.setAvailableYesNo(jvUtils.getString(availableobj, fieldNum, valueNum, AVAILABLEYESNO_INDEX));
    }

    /**
     * The utility fills a temporary converter list, given a fresh AvailableConverter as an
     * argument, and dataListFromConverterList then appends one Available per converter to the
     * caller's list without clearing it first.
     */
    public void fromJVar(final List<Available> object, jVar availableobj) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        List<AvailableConverter> objectsToConvert = new ArrayList<AvailableConverter>();
        jvUtils.getJVarObjectList(availableobj, objectsToConvert, new AvailableConverter());
        dataListFromConverterList(objectsToConvert, object);
    }

    public void fromJVar(final List<Available> object, jVar availableobj, int fieldNum)
            throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        List<AvailableConverter> objectsToConvert = new ArrayList<AvailableConverter>();
        jvUtils.getJVarObjectList(availableobj, fieldNum, objectsToConvert, new AvailableConverter());
        dataListFromConverterList(objectsToConvert, object);
    }

    /**
     * The temporary array is sized by the record's attribute count, so the caller's array must be
     * at least that long for the copy in dataArrayFromConverterArray.
     */
    public void fromJVar(Available[] object, jVar availableobj) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        AvailableConverter[] objectsToConvert = new AvailableConverter[jvUtils.getNumberOfAttributes(availableobj)];
        jvUtils.getJVarObjectArray(availableobj, objectsToConvert, new AvailableConverter());
        dataArrayFromConverterArray(objectsToConvert, object);
    }

    /**
     * Sized by the number of values in field fieldNum instead, to match the read one level deeper.
     */
    public void fromJVar(Available[] object, jVar availableobj, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        AvailableConverter[] objectsToConvert = new AvailableConverter[jvUtils.getNumberOfValues(availableobj, fieldNum)];
        jvUtils.getJVarObjectArray(availableobj, fieldNum, objectsToConvert, new AvailableConverter());
        dataArrayFromConverterArray(objectsToConvert, object);
    }

    /**
     * Takes a fresh jVar from jVarFactory and writes this converter's flag at position 1; the
     * converter itself is not changed.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        jVar availableobj = jVarFactory.get();
        jvUtils.setValue(availableobj, AVAILABLEYESNO_INDEX, acAvailableYesNo);
        return availableobj;
    }

    public jVar toJVar(final Available object) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        jVar availableobj = jVarFactory.get();
        jvUtils.setValue(availableobj, AVAILABLEYESNO_INDEX, object.getAvailableYesNo());
        return availableobj;
    }

    /**
     * Each element passes through a temporary converter and is written at position i + 1, so list
     * index 0 lands at position 1; an empty list returns the fresh jVar with nothing set.
     */
    public jVar toJVar(final List<Available> object) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        jVar availableobj = jVarFactory.get();
        for (int i = 0; i < object.size(); i++) {
            AvailableConverter returnObject = new AvailableConverter();
            dataToConverter(object.get(i), returnObject);
            jvUtils.setValue(availableobj, i + 1, returnObject);
        }
        return availableobj;
    }

    /**
     * Same layout as the list form: array element 2 goes to position 3.
     */
    public jVar toJVar(final Available[] object) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        jVar availableobj = jVarFactory.get();
        for (int i = 0; i < object.length; i++) {
            AvailableConverter returnObject = new AvailableConverter();
            dataToConverter(object[i], returnObject);
            jvUtils.setValue(availableobj, i + 1, returnObject);
        }
        return availableobj;
    }

    /**
     * Returns a new converter, empty when record is null and otherwise filled from the record;
     * this instance is not modified.
     */
    public JVarObject get(jVar record) throws InvalidNestLevelException {
        if (record == null) {
            return new AvailableConverter();
        } else {
            return new AvailableConverter(record);
        }
    }

    // ----------
    // jVarClient
    // ----------

    public void fromJVarClient(jVarClient availableobj) throws InvalidNestLevelException {
        // The jVarClient overloads follow the jVar ones, but call the JVarClientUtils instance
        // from getInstance instead of creating a utility per call.
        setAvailableYesNo(JVarClientUtils.getInstance().getString(availableobj, AVAILABLEYESNO_INDEX));
    }

    public void fromJVarClient(final Available object, jVarClient availableobj) throws InvalidNestLevelException {
        object.setAvailableYesNo(JVarClientUtils.getInstance().getString(availableobj, AVAILABLEYESNO_INDEX));
    }

    public void fromJVarClient(final Available object, jVarClient availableobj, int fieldNum)
            throws InvalidNestLevelException {
        object.setAvailableYesNo(JVarClientUtils.getInstance().getString(availableobj, fieldNum, AVAILABLEYESNO_INDEX));
    }

    /**
     * fieldNum 3 and valueNum 1 read the flag at (3, 1, 1).
     */
    public void fromJVarClient(final Available object, jVarClient availableobj, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        object.setAvailableYesNo(JVarClientUtils.getInstance().getString(availableobj, fieldNum, valueNum,
                AVAILABLEYESNO_INDEX));
    }

    /**
     * As with fromJVar, the list is built through temporary converters and appended to the
     * caller's list.
     */
    public void fromJVarClient(final List<Available> object, jVarClient availableobj)
            throws InvalidNestLevelException {
        List<AvailableConverter> objectsToConvert = new ArrayList<AvailableConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(availableobj, objectsToConvert, new AvailableConverter());
        dataListFromConverterList(objectsToConvert, object);
    }

    public void fromJVarClient(final List<Available> object, jVarClient availableobj, int fieldNum)
            throws InvalidNestLevelException {
        List<AvailableConverter> objectsToConvert = new ArrayList<AvailableConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(availableobj, fieldNum, objectsToConvert,
                new AvailableConverter());
        dataListFromConverterList(objectsToConvert, object);
    }

    /**
     * The temporary array length is the attribute count reported by JVarClientUtils, and object
     * must have at least that many slots.
     */
    public void fromJVarClient(Available[] object, jVarClient availableobj) throws InvalidNestLevelException {
        AvailableConverter[] objectsToConvert = new AvailableConverter[JVarClientUtils.getInstance()
                .getNumberOfAttributes(availableobj)];
        JVarClientUtils.getInstance().getJVarObjectArray(availableobj, objectsToConvert, new AvailableConverter());
        dataArrayFromConverterArray(objectsToConvert, object);
    }

    /**
     * Sized by the values in field fieldNum rather than by the attribute count.
     */
    public void fromJVarClient(Available[] object, jVarClient availableobj, int fieldNum)
            throws InvalidNestLevelException {
        AvailableConverter[] objectsToConvert = new AvailableConverter[JVarClientUtils.getInstance().getNumberOfValues(
                availableobj, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(availableobj, fieldNum, objectsToConvert,
                new AvailableConverter());
        dataArrayFromConverterArray(objectsToConvert, object);
    }

    /**
     * Writes the converter's own flag into a new jVarClient from jVarClientFactory.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient availableobj = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(availableobj, AVAILABLEYESNO_INDEX, acAvailableYesNo);
        return availableobj;
    }

    public jVarClient toJVarClient(final Available object) throws InvalidNestLevelException {
        jVarClient availableobj = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(availableobj, AVAILABLEYESNO_INDEX, object.getAvailableYesNo());
        return availableobj;
    }

    /**
     * List element i is written at position i + 1 through a temporary converter, so a
     * three-element list fills positions 1 to 3.
     */
    public jVarClient toJVarClient(final List<Available> object) throws InvalidNestLevelException {
        jVarClient availableobj = jVarClientFactory.get();
        for (int i = 0; i < object.size(); i++) {
            AvailableConverter returnObject = new AvailableConverter();
            dataToConverter(object.get(i), returnObject);
            JVarClientUtils.getInstance().setValue(availableobj, i + 1, returnObject);
        }
        return availableobj;
    }

    public jVarClient toJVarClient(final Available[] object) throws InvalidNestLevelException {
        jVarClient availableobj = jVarClientFactory.get();
        for (int i = 0; i < object.length; i++) {
            AvailableConverter returnObject = new AvailableConverter();
            dataToConverter(object[i], returnObject);
            JVarClientUtils.getInstance().setValue(availableobj, i + 1, returnObject);
        }
        return availableobj;
    }

    /**
     * Factory for the jVarClient path, with the same null rule as the jVar get.
     */
    public JVarClientObject get(jVarClient record) throws InvalidNestLevelException {
        if (record == null) {
            return new AvailableConverter();
        } else {
            return new AvailableConverter(record);
        }
    }

    // ----------
    // JDyn
    // ----------

    public void fromJDyn(JDynArray record) throws InvalidNestLevelException {
        // The JDyn overloads read and write through JDynUtils.getInstance() and take their array
        // sizes from JDynArray's own counts.
        setAvailableYesNo(JDynUtils.getInstance().getString(record, AVAILABLEYESNO_INDEX));
    }

    public void fromJDyn(Available object, JDynArray record) throws InvalidNestLevelException {
        object.setAvailableYesNo(JDynUtils.getInstance().getString(record, AVAILABLEYESNO_INDEX));
    }

    public void fromJDyn(Available object, JDynArray record, int fieldNum) throws InvalidNestLevelException {
        object.setAvailableYesNo(JDynUtils.getInstance().getString(record, fieldNum, AVAILABLEYESNO_INDEX));
    }

    public void fromJDyn(Available object, JDynArray record, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        object.setAvailableYesNo(JDynUtils.getInstance().getString(record, fieldNum, valueNum, AVAILABLEYESNO_INDEX));
    }

    public void fromJDyn(List<Available> object, JDynArray record) throws InvalidNestLevelException {
        List<AvailableConverter> objectsToConvert = new ArrayList<AvailableConverter>();
        JDynUtils.getInstance().getJDynObjectList(record, objectsToConvert, new AvailableConverter());
        dataListFromConverterList(objectsToConvert, object);
    }

    public void fromJDyn(List<Available> object, JDynArray record, int fieldNum) throws InvalidNestLevelException {
        List<AvailableConverter> objectsToConvert = new ArrayList<AvailableConverter>();
        JDynUtils.getInstance().getJDynObjectList(record, fieldNum, objectsToConvert, new AvailableConverter());
        dataListFromConverterList(objectsToConvert, object);
    }

    /**
     * Unlike the jVar and jVarClient paths, JDyn also has a list read two levels down, passing
     * both fieldNum and valueNum to getJDynObjectList.
     */
    public void fromJDyn(List<Available> object, JDynArray record, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        List<AvailableConverter> objectsToConvert = new ArrayList<AvailableConverter>();
        JDynUtils.getInstance().getJDynObjectList(record, fieldNum, valueNum, objectsToConvert, new AvailableConverter());
        dataListFromConverterList(objectsToConvert, object);
    }

    /**
     * Sized from record.getNumberOfAttributes(), so object must hold at least that many entries.
     */
    public void fromJDyn(Available[] object, JDynArray record) throws InvalidNestLevelException {
        AvailableConverter[] objectsToConvert = new AvailableConverter[record.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(record, objectsToConvert, new AvailableConverter());
        dataArrayFromConverterArray(objectsToConvert, object);
    }

    /**
     * Sized from the number of values in field fieldNum.
     */
    public void fromJDyn(Available[] object, JDynArray record, int fieldNum) throws InvalidNestLevelException {
        AvailableConverter[] objectsToConvert = new AvailableConverter[record.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(record, fieldNum, objectsToConvert, new AvailableConverter());
        dataArrayFromConverterArray(objectsToConvert, object);
    }

    /**
     * Each pass reads subvalue i of the fieldNum and valueNum position into slot i - 1. The loop
     * runs once per subvalue in that position.
     */
    public void fromJDyn(Available[] object, JDynArray record, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        Available convertedObject;
        for (int i = 1; i <= record.getNumberOfSubValues(fieldNum, valueNum); i++) {
            convertedObject = new Available();
            // The loop index itself is the last position here, not AVAILABLEYESNO_INDEX, so each
            // subvalue holds one Available's whole flag.
            convertedObject.setAvailableYesNo(JDynUtils.getInstance().getString(record, fieldNum, valueNum, i));
            // object needs at least as many slots as there are subvalues, or an
            // ArrayIndexOutOfBoundsException is thrown.
            object[i - 1] = convertedObject;
        }
    }

    /**
     * Builds a new JDynArray with this converter's flag at position 1, passing the raw String.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray ret = new JDynArray();
        JDynUtils.getInstance().setValue(ret, AVAILABLEYESNO_INDEX, acAvailableYesNo);
        return ret;
    }

    /**
     * The value goes through getStringValue, which yields a StringBuilder, before setValue; the
     * no-argument toJDyn passes the String directly.
     */
    public JDynArray toJDyn(final Available object) throws InvalidNestLevelException {
        JDynArray ret = new JDynArray();
        StringBuilder acAvailableYesNoString = JDynUtils.getInstance().getStringValue(object.getAvailableYesNo());
        JDynUtils.getInstance().setValue(ret, AVAILABLEYESNO_INDEX, acAvailableYesNoString);
        return ret;
    }

    /**
     * Writes into the caller's record at (fieldNum, 1) instead of building a new array;
     * toJDyn(Available[]) uses this to put element i under field i + 1.
     */
    public void toJDyn(final Available object, JDynArray record, int fieldNum) throws InvalidNestLevelException {
        StringBuilder acAvailableYesNoString = JDynUtils.getInstance().getStringValue(object.getAvailableYesNo());
        JDynUtils.getInstance().setValue(record, fieldNum, AVAILABLEYESNO_INDEX, acAvailableYesNoString);
    }

    /**
     * Writes at (fieldNum, valueNum, 1); toJDyn(Available[], record, fieldNum) calls this once per
     * element with valueNum i + 1.
     */
    public void toJDyn(final Available object, JDynArray record, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        StringBuilder acAvailableYesNoString = JDynUtils.getInstance().getStringValue(object.getAvailableYesNo());
        JDynUtils.getInstance().setValue(record, fieldNum, valueNum, AVAILABLEYESNO_INDEX, acAvailableYesNoString);
    }

    /**
     * Turns the list into temporary converters and hands them to setJDynObjectList on a new
     * JDynArray.
     */
    public JDynArray toJDyn(List<Available> object) throws InvalidNestLevelException {
        JDynArray ret = new JDynArray();
        List<AvailableConverter> objectsToConvert = new ArrayList<AvailableConverter>();
        dataListToConverterList(object, objectsToConvert);
        JDynUtils.getInstance().setJDynObjectList(ret, objectsToConvert);
        return ret;
    }

    /**
     * Same, but the converters are written under field fieldNum of the caller's record.
     */
    public void toJDyn(List<Available> object, JDynArray record, int fieldNum) throws InvalidNestLevelException {
        List<AvailableConverter> objectsToConvert = new ArrayList<AvailableConverter>();
        dataListToConverterList(object, objectsToConvert);
        JDynUtils.getInstance().setJDynObjectList(record, fieldNum, objectsToConvert);
    }

    /**
     * A list cannot go below a value position: a non-empty list throws InvalidNestLevelException
     * through illegalNestLevel, while an empty one calls record.insert with an empty string at
     * fieldNum, valueNum, 1.
     */
    public void toJDyn(List<Available> object, JDynArray record, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        if (object.size() > 0)
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        else
            record.insert("", fieldNum, valueNum, 1);
    }

    /**
     * Element i goes to field i + 1 of a new JDynArray with its flag at (i + 1, 1); a two-element
     * array fills (1, 1) and (2, 1).
     */
    public JDynArray toJDyn(Available[] object) throws InvalidNestLevelException {
        JDynArray ret = new JDynArray();
        for (int i = 0; i < object.length; i++) {
            toJDyn(object[i], ret, i + 1);
        }
        return ret;
    }

    /**
     * Element i goes to value i + 1 of field fieldNum, so with fieldNum 4 element 0 lands at (4,
     * 1, 1).
     */
    public void toJDyn(Available[] object, JDynArray record, int fieldNum) throws InvalidNestLevelException {
        for (int i = 0; i < object.length; i++) {
            toJDyn(object[i], record, fieldNum, i + 1);
        }
    }

    /**
     * Same rule as the list form: only an empty array is accepted, and it inserts an empty string
     * at fieldNum, valueNum, 1.
     */
    public void toJDyn(Available[] object, JDynArray record, int fieldNum, int valueNum)
            throws InvalidNestLevelException {
        if (object.length > 0)
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        else
            record.insert("", fieldNum, valueNum, 1);
    }

    /**
     * JDyn factory: a null record gives an empty converter, and any other record gives one filled
     * through fromJDyn.
     */
    public JDynObject get(JDynArray record) throws InvalidNestLevelException {
        if (record == null) {
            return new AvailableConverter();
        } else {
            return new AvailableConverter(record);
        }
    }

    /**
     * Always throws; the nesting checks above call it to stop the conversion with the given
     * message.
     */
    public void illegalNestLevel(String illegalNestLevelMessage) throws InvalidNestLevelException {

        throw new InvalidNestLevelException(illegalNestLevelMessage);
    }

}
