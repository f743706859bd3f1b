/*
 * Converts a record holding one boxed Boolean flag (`Exists.valid`) to and from three multi-value
 * containers: `jVar`, `jVarClient` and `JDynArray`. An instance carries its own `valid` value,
 * which the no-argument `toX` methods write and the single-container `fromX` methods fill. The
 * overloads that take an `Exists`, a list or an array use the instance only as a helper. List and
 * array reads let the util classes fill `ExistsConverter` objects, given a fresh converter as a
 * template, and then copy the flags into `Exists` objects through `dataListFromConverterList` or
 * `dataArrayFromConverterArray`. Writes go the other way through `dataToConverter`. Nesting a list
 * or array below the value level is refused with `InvalidNestLevelException` unless it is empty.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.Exists;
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

public class ExistsConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Position of the flag inside one record. Positions in these containers are numbered from 1,
     * so an `Exists` that stands alone, or sits in a field or a value, keeps its flag in slot 1 of
     * that level.
     */
    final int VALID_INDEX = 1;

    /**
     * Boxed, so a null taken from an `Exists` through `dataToConverter` is kept as null and then
     * handed to the util `setValue` calls as it is; `init` gives new converters false instead.
     */
    private Boolean valid;

    /**
     * Every other constructor chains here first, so the flag starts at false before any container
     * is read.
     */
    public ExistsConverter() {
        init();
    }

    private void init() {
        valid = false;
    }

    /**
     * Reads the flag from position 1 of the given `jVar`; `get(jVar)` uses this to build
     * converters for non-null input.
     */
    public ExistsConverter(jVar jVarObject) throws InvalidNestLevelException {
        this();
        fromJVar(jVarObject);
    }

    public ExistsConverter(jVarClient jVarClientObject) throws InvalidNestLevelException {
        this();
        fromJVarClient(jVarClientObject);
    }

    public ExistsConverter(JDynArray jDynObject) throws InvalidNestLevelException {
        this();
        fromJDyn(jDynObject);
    }

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean aValid) {
        this.valid = aValid;
    }

    /**
     * Ignores the converter it is called on and copies only the flag reference; `source` and
     * `target` must both be non-null.
     */
    public void dataToConverter(Exists source, ExistsConverter target) throws InvalidNestLevelException {
        target.setValid(source.getValid());
    }

    public void dataFromConverter(ExistsConverter source, Exists target) throws InvalidNestLevelException {
        target.setValid(source.getValid());
    }

    /**
     * Appends to `target` and keeps any entries already there, one new converter per source
     * element in the same order; an empty source leaves `target` unchanged.
     */
    public void dataListToConverterList(List<Exists> source, List<ExistsConverter> target) throws InvalidNestLevelException {
        for (int i = 0; i < source.size(); i++) {
            ExistsConverter toConverter = new ExistsConverter();
            dataToConverter(source.get(i), toConverter);
            target.add(toConverter);
        }
    }

    /**
     * Like the list-to-converter copy in reverse: each converter becomes a new `Exists` appended
     * to `target`, so calling it twice with the same target doubles the entries.
     */
    public void dataListFromConverterList(List<ExistsConverter> source, List<Exists> target) throws InvalidNestLevelException {
        for (int i = 0; i < source.size(); i++) {
            Exists fromConverter = new Exists();
            dataFromConverter(source.get(i), fromConverter);
            target.add(fromConverter);
        }
    }

    /**
     * Writes slot i for each source index i, so `target` must be at least as long as `source` or
     * an `ArrayIndexOutOfBoundsException` ends the copy part-way; any extra target slots are left
     * as they were.
     */
    public void dataArrayToConverterArray(Exists[] source, ExistsConverter[] target)
                                        throws InvalidNestLevelException {
        for (int i = 0; i < source.length; i++) {
            ExistsConverter toConverter = new ExistsConverter();
            dataToConverter(source[i], toConverter);
            target[i] = toConverter;
        }
    }

    public void dataArrayFromConverterArray(ExistsConverter[] source, Exists[] target)
                                        throws InvalidNestLevelException {
        for (int i = 0; i < source.length; i++) {
            Exists fromConverter = new Exists();
            dataFromConverter(source[i], fromConverter);
            target[i] = fromConverter;
        }
    }

    /**
     * Fills this converter's own field rather than an `Exists`, reading attribute 1 of the whole
     * `jVar`.
     */
    public void fromJVar(jVar jVarObject) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        this.setValid(jVarUtils.getBoolean(jVarObject, VALID_INDEX));

    }

    public void fromJVar(Exists dataObject, jVar jVarObject) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        dataObject.setValid(jVarUtils.getBoolean(jVarObject, VALID_INDEX));


    }

    /**
     * Reads the flag from value 1 of field `fieldIndex`, i.e. an `Exists` nested one level inside
     * a larger record.
     */
    public void fromJVar(Exists dataObject, jVar jVarObject, int fieldIndex) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        dataObject.setValid(jVarUtils.getBoolean(jVarObject, fieldIndex, VALID_INDEX));


    }

    /**
     * One level deeper again: the flag is subvalue 1 of value `valueIndex` in field `fieldIndex`.
     */
    public void fromJVar(Exists dataObject, jVar jVarObject, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        dataObject.setValid(jVarUtils.getBoolean(jVarObject, fieldIndex, valueIndex, VALID_INDEX));


    }

    /**
     * The util fills `converterList`, given a throwaway `ExistsConverter` as the template, and the
     * results are then appended to `dataObjectList`; the caller's list is not cleared first.
     */
    public void fromJVar(List<Exists> dataObjectList, jVar jVarObject) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<ExistsConverter> converterList = new ArrayList<ExistsConverter>();
        jVarUtils.getJVarObjectList(jVarObject, converterList, new ExistsConverter());
        dataListFromConverterList(converterList, dataObjectList);

    }

    public void fromJVar(List<Exists> dataObjectList, jVar jVarObject, int fieldIndex) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<ExistsConverter> converterList = new ArrayList<ExistsConverter>();
        jVarUtils.getJVarObjectList(jVarObject, fieldIndex, converterList, new ExistsConverter());
        dataListFromConverterList(converterList, dataObjectList);

    }

    /**
     * The converter array is sized to the attribute count of `jVarObject`, so `dataObjectArray`
     * needs at least that many slots; for example, three attributes give three converters copied
     * into slots 0 to 2.
     */
    public void fromJVar(Exists[] dataObjectArray, jVar jVarObject) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        ExistsConverter[] converterArray = new ExistsConverter[jVarUtils.getNumberOfAttributes(jVarObject)];
        jVarUtils.getJVarObjectArray(jVarObject, converterArray, new ExistsConverter());
        dataArrayFromConverterArray(converterArray, dataObjectArray);

    }

    /**
     * Same as the whole-record array read, but sized by and read from the values of field
     * `fieldIndex`.
     */
    public void fromJVar(Exists[] dataObjectArray, jVar jVarObject, int fieldIndex) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        ExistsConverter[] converterArray = new ExistsConverter[jVarUtils.getNumberOfValues(jVarObject, fieldIndex)];
        jVarUtils.getJVarObjectArray(jVarObject, fieldIndex, converterArray, new ExistsConverter());
        dataArrayFromConverterArray(converterArray, dataObjectArray);

    }

    /**
     * Builds a fresh `jVar` from the factory and writes this instance's flag at attribute 1; a
     * null flag set through `setValid` is passed on as null.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jVarObject = jVarFactory.get();
        jVarUtils.setValue(jVarObject, VALID_INDEX, valid);

        return jVarObject;
    }

    /**
     * Writes the flag of the given `Exists`, not this converter's own field.
     */
    public jVar toJVar(Exists dataObject) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jVarObject = jVarFactory.get();
        jVarUtils.setValue(jVarObject, VALID_INDEX, dataObject.getValid());

        return jVarObject;
    }

    /**
     * Element i is wrapped in a new converter and written as a nested object at attribute i + 1,
     * so list element 0 lands at attribute 1. An empty list returns the factory's `jVar` with
     * nothing set.
     */
    public jVar toJVar(List<Exists> dataObjectList) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jVarObject = jVarFactory.get();
        for (int i = 0; i < dataObjectList.size(); i++) {
            ExistsConverter converter = new ExistsConverter();
            dataToConverter(dataObjectList.get(i), converter);
            jVarUtils.setValue(jVarObject, i + 1, converter);
        }

        return jVarObject;
    }

    /**
     * Same layout as the list form: array index i goes to attribute i + 1.
     */
    public jVar toJVar(Exists[] dataObjectArray) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jVarObject = jVarFactory.get();
        for (int i = 0; i < dataObjectArray.length; i++) {
            ExistsConverter converter = new ExistsConverter();
            dataToConverter(dataObjectArray[i], converter);
            jVarUtils.setValue(jVarObject, i + 1, converter);
        }

        return jVarObject;
    }

    /**
     * A null `jVar` yields a converter holding false instead of an exception.
     */
    public JVarObject get(jVar jVarObject) throws InvalidNestLevelException {
        if (jVarObject == null) {
            return new ExistsConverter();
        }

        return new ExistsConverter(jVarObject);
    }

    /**
     * Mirrors `fromJVar`, but goes through the shared `JVarClientUtils` instance where the `jVar`
     * path creates a new `JVarUtils` on each call.
     */
    public void fromJVarClient(jVarClient jVarObject) throws InvalidNestLevelException {
        JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
        this.setValid(jVarUtils.getBoolean(jVarObject, VALID_INDEX));

    }

    public void fromJVarClient(Exists dataObject, jVarClient jVarObject) throws InvalidNestLevelException {
        JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
        dataObject.setValid(jVarUtils.getBoolean(jVarObject, VALID_INDEX));


    }

    public void fromJVarClient(Exists dataObject, jVarClient jVarObject, int fieldIndex) throws InvalidNestLevelException {
        JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
        dataObject.setValid(jVarUtils.getBoolean(jVarObject, fieldIndex, VALID_INDEX));


    }

    public void fromJVarClient(Exists dataObject, jVarClient jVarObject, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
        dataObject.setValid(jVarUtils.getBoolean(jVarObject, fieldIndex, valueIndex, VALID_INDEX));


    }

    /**
     * The util fills `converterList` from the client value using a template converter; the results
     * are appended to `dataObjectList`.
     */
    public void fromJVarClient(List<Exists> dataObjectList, jVarClient jVarObject) throws InvalidNestLevelException {
        List<ExistsConverter> converterList = new ArrayList<ExistsConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jVarObject, converterList, new ExistsConverter());
        dataListFromConverterList(converterList, dataObjectList);

    }

    public void fromJVarClient(List<Exists> dataObjectList, jVarClient jVarObject, int fieldIndex) throws InvalidNestLevelException {
        List<ExistsConverter> converterList = new ArrayList<ExistsConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jVarObject, fieldIndex, converterList, new ExistsConverter());
        dataListFromConverterList(converterList, dataObjectList);

    }

    /**
     * Sized by the client value's attribute count; `dataObjectArray` must have at least that many
     * slots.
     */
    public void fromJVarClient(Exists[] dataObjectArray, jVarClient jVarObject) throws InvalidNestLevelException {
        ExistsConverter[] converterArray = new ExistsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarObject)];
        JVarClientUtils.getInstance().getJVarObjectArray(jVarObject, converterArray, new ExistsConverter());
        dataArrayFromConverterArray(converterArray, dataObjectArray);

    }

    /**
     * Sized by the number of values in field `fieldIndex`, then read from that field.
     */
    public void fromJVarClient(Exists[] dataObjectArray, jVarClient jVarObject, int fieldIndex) throws InvalidNestLevelException {
        ExistsConverter[] converterArray = new ExistsConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarObject, fieldIndex)];
        JVarClientUtils.getInstance().getJVarObjectArray(jVarObject, fieldIndex, converterArray, new ExistsConverter());
        dataArrayFromConverterArray(converterArray, dataObjectArray);

    }

    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jVarObject = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jVarObject, VALID_INDEX, valid);

        return jVarObject;
    }

    public jVarClient toJVarClient(Exists dataObject) throws InvalidNestLevelException {
        jVarClient jVarObject = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jVarObject, VALID_INDEX, dataObject.getValid());

        return jVarObject;
    }

    /**
     * Each list element i is converted and written at attribute i + 1 of a fresh client value.
     */
    public jVarClient toJVarClient(List<Exists> dataObjectList) throws InvalidNestLevelException {
        jVarClient jVarObject = jVarClientFactory.get();
        for (int i = 0; i < dataObjectList.size(); i++) {
            ExistsConverter converter = new ExistsConverter();
            dataToConverter(dataObjectList.get(i), converter);
            JVarClientUtils.getInstance().setValue(jVarObject, i + 1, converter);
        }

        return jVarObject;
    }

    public jVarClient toJVarClient(Exists[] dataObjectArray) throws InvalidNestLevelException {
        jVarClient jVarObject = jVarClientFactory.get();
        for (int i = 0; i < dataObjectArray.length; i++) {
            ExistsConverter converter = new ExistsConverter();
            dataToConverter(dataObjectArray[i], converter);
            JVarClientUtils.getInstance().setValue(jVarObject, i + 1, converter);
        }

        return jVarObject;
    }

    /**
     * A null client value yields a converter holding false.
     */
    public JVarClientObject get(jVarClient jVarClientObject) throws InvalidNestLevelException {
        if (jVarClientObject == null) {
            return new ExistsConverter();
        }

        return new ExistsConverter(jVarClientObject);
    }

    /**
     * Reads the flag from attribute 1 of the dynamic array into this converter.
     */
    public void fromJDyn(JDynArray jDynObject) throws InvalidNestLevelException {
        JDynUtils jDynUtils = JDynUtils.getInstance();
        this.setValid(jDynUtils.getBoolean(jDynObject, VALID_INDEX));

    }

    public void fromJDyn(Exists dataObject, JDynArray jDynObject) throws InvalidNestLevelException {
        JDynUtils jDynUtils = JDynUtils.getInstance();
        dataObject.setValid(jDynUtils.getBoolean(jDynObject, VALID_INDEX));

    }

    public void fromJDyn(Exists dataObject, JDynArray jDynObject, int fieldIndex) throws InvalidNestLevelException {
        JDynUtils jDynUtils = JDynUtils.getInstance();
        dataObject.setValid(jDynUtils.getBoolean(jDynObject, fieldIndex, VALID_INDEX));

    }

    public void fromJDyn(Exists dataObject, JDynArray jDynObject, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        JDynUtils jDynUtils = JDynUtils.getInstance();
        dataObject.setValid(jDynUtils.getBoolean(jDynObject, fieldIndex, valueIndex, VALID_INDEX));

    }

    /**
     * The util fills converters from the attributes of the array, then the flags are appended to
     * `dataObjectList`.
     */
    public void fromJDyn(List<Exists> dataObjectList, JDynArray jDynObject) throws InvalidNestLevelException {
        List<ExistsConverter> converterList = new ArrayList<ExistsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jDynObject, converterList, new ExistsConverter());
        dataListFromConverterList(converterList, dataObjectList);

    }

    public void fromJDyn(List<Exists> dataObjectList, JDynArray jDynObject, int fieldIndex) throws InvalidNestLevelException {
        List<ExistsConverter> converterList = new ArrayList<ExistsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jDynObject, fieldIndex, converterList, new ExistsConverter());
        dataListFromConverterList(converterList, dataObjectList);


    }

    /**
     * Reads a list of records at the subvalue level of (`fieldIndex`, `valueIndex`), the deepest
     * read the list overloads offer.
     */
    public void fromJDyn(List<Exists> dataObjectList, JDynArray jDynObject, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        List<ExistsConverter> converterList = new ArrayList<ExistsConverter>();
        JDynUtils.getInstance().getJDynObjectList(jDynObject, fieldIndex, valueIndex, converterList, new ExistsConverter());
        dataListFromConverterList(converterList, dataObjectList);



    }

    /**
     * Sized by `getNumberOfAttributes` on the array itself, so `dataObjectArray` must be at least
     * that long.
     */
    public void fromJDyn(Exists[] dataObjectArray, JDynArray jDynObject) throws InvalidNestLevelException {
        ExistsConverter[] converterArray = new ExistsConverter[jDynObject.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jDynObject, converterArray, new ExistsConverter());
        dataArrayFromConverterArray(converterArray, dataObjectArray);

    }

    /**
     * Sized by the value count of field `fieldIndex`; the caller's array must have that many
     * slots.
     */
    public void fromJDyn(Exists[] dataObjectArray, JDynArray jDynObject, int fieldIndex) throws InvalidNestLevelException {
        ExistsConverter[] converterArray = new ExistsConverter[jDynObject.getNumberOfValues(fieldIndex)];
        JDynUtils.getInstance().getJDynObjectArray(jDynObject, fieldIndex, converterArray, new ExistsConverter());
        dataArrayFromConverterArray(converterArray, dataObjectArray);

    }

    public void fromJDyn(Exists[] dataObjectArray, JDynArray jDynObject, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        // Each pass reads subvalue i of (fieldIndex, valueIndex) into slot i - 1.
        // dataObjectArray must have at least getNumberOfSubValues(fieldIndex, valueIndex) slots.
        for (int i = 1; i <= jDynObject.getNumberOfSubValues(fieldIndex, valueIndex); i++) {
            Exists toConverter = new Exists();
            // No converter is used here: at this depth each subvalue is a flag by itself, read as
            // a Boolean.
            toConverter.setValid(JDynUtils.getInstance().getBoolean(jDynObject, fieldIndex, valueIndex, i));
            dataObjectArray[i - 1] = toConverter;
        }

    }

    /**
     * Passes the Boolean itself to `setValue`, while the `Exists` overloads below first turn the
     * flag into a string with `getStringValue`.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jDynObject = new JDynArray();
        JDynUtils.getInstance().setValue(jDynObject, VALID_INDEX, valid);

        return jDynObject;
    }

    public JDynArray toJDyn(Exists dataObject) throws InvalidNestLevelException {
        JDynArray jDynObject = new JDynArray();
        // Stores the string form of the flag at attribute 1 of a new array.
        JDynUtils.getInstance().setValue(jDynObject, VALID_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValid()));

        return jDynObject;
    }

    public void toJDyn(Exists dataObject, JDynArray jDynObject, int fieldIndex) throws InvalidNestLevelException {
        // Writes the flag as value 1 of field `fieldIndex`, leaving other fields of `jDynObject`
        // in place.
        JDynUtils.getInstance().setValue(jDynObject, fieldIndex, VALID_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValid()));


    }

    public void toJDyn(Exists dataObject, JDynArray jDynObject, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        // Writes the flag as subvalue 1 of (`fieldIndex`, `valueIndex`).
        JDynUtils.getInstance().setValue(jDynObject, fieldIndex, valueIndex, VALID_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValid()));


    }

    /**
     * Copies the flags into new converters, then lets the util lay them out in a new array.
     */
    public JDynArray toJDyn(List<Exists> dataObjectList) throws InvalidNestLevelException {
        JDynArray jDynObject = new JDynArray();
        List<ExistsConverter> converterList = new ArrayList<ExistsConverter>();
        dataListToConverterList(dataObjectList, converterList);
        JDynUtils.getInstance().setJDynObjectList(jDynObject, converterList);

        return jDynObject;
    }

    /**
     * Same as the list write above, but the records go into field `fieldIndex` of an existing
     * array.
     */
    public void toJDyn(List<Exists> dataObjectList, JDynArray jDynObject, int fieldIndex) throws InvalidNestLevelException {
        List<ExistsConverter> converterList = new ArrayList<ExistsConverter>();
        dataListToConverterList(dataObjectList, converterList);
        JDynUtils.getInstance().setJDynObjectList(jDynObject, fieldIndex, converterList);


    }

    /**
     * A record cannot be nested below the value level, so any non-empty list throws
     * `InvalidNestLevelException`, even a list of one. An empty list instead inserts an empty
     * string at subvalue 1 of (`fieldIndex`, `valueIndex`).
     */
    public void toJDyn(List<Exists> dataObjectList, JDynArray jDynObject, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        if (dataObjectList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jDynObject.insert("", fieldIndex, valueIndex, 1);
        }


    }

    /**
     * Element i becomes field i + 1 with its flag at value 1; for example, two elements give (1,1)
     * and (2,1).
     */
    public JDynArray toJDyn(Exists[] dataObjectArray) throws InvalidNestLevelException {
        JDynArray jDynObject = new JDynArray();
        for (int i = 0; i < dataObjectArray.length; i++) {
            toJDyn(dataObjectArray[i], jDynObject, i + 1);
        }

        return jDynObject;
    }

    /**
     * Element i becomes value i + 1 of field `fieldIndex`, with its flag as subvalue 1 there; for
     * example, with `fieldIndex` 4, element 0 goes to (4,1,1).
     */
    public void toJDyn(Exists[] dataObjectArray, JDynArray jDynObject, int fieldIndex) throws InvalidNestLevelException {
        for (int i = 0; i < dataObjectArray.length; i++) {

            toJDyn(dataObjectArray[i], jDynObject, fieldIndex, i + 1);
        }


    }

    /**
     * Same rule as the list form: a non-empty array throws, and an empty one inserts an empty
     * string at subvalue 1.
     */
    public void toJDyn(Exists[] dataObjectArray, JDynArray jDynObject, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
        if (dataObjectArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jDynObject.insert("", fieldIndex, valueIndex, 1);
        }


    }

    /**
     * Always throws the exception, so callers such as the nested `toJDyn` overloads never return
     * normally from a non-empty input.
     */
    public void illegalNestLevel(String message) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(message);
    }

    /**
     * A null array yields a converter holding false; otherwise the flag is read from attribute 1.
     */
    public JDynObject get(JDynArray jDynObject) throws InvalidNestLevelException {
        if (jDynObject == null) {
            return new ExistsConverter();
        } else {
            return new ExistsConverter(jDynObject);
        }
    }

}
