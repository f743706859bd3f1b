/*
 * Converts an address record that holds a single string between plain AddressField objects and
 * three multivalue record forms: jVar, jVarClient and JDynArray. Each instance keeps its own copy
 * of the string, so the interface methods act on the instance, while the overloads that take an
 * AddressField read or write that object and leave the instance alone. Lists and arrays are read
 * by having a utility class fill a collection of converters, handed an empty converter, and then
 * copying each converter into a new AddressField. Writing goes the other way, placing element i at
 * position i + 1. Nested JDyn writes address an element by pos and subpos, and any non-empty
 * collection nested at the subpos level throws InvalidNestLevelException.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.AddressField;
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

public class AddressFieldConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Position of the single string inside a record, counted from 1 like the i + 1 positions used
     * when writing lists and arrays; it is an instance field, not static, so every converter
     * carries its own copy.
     */
    final int ANYADDRESSFIELD_INDEX = 1;

    private String              anyAddressField;

    /**
     * Every constructor calls this before reading a source, so a converter built empty, or
     * returned by get for a null source, reports an empty string rather than null.
     */
    private void init() {
        anyAddressField = "";
    }

    public AddressFieldConverter() {
        init();
    }

    /**
     * get(jVar) uses this constructor for a non-null record; the string is read from position 1 of
     * jv.
     */
    public AddressFieldConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    public AddressFieldConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    public AddressFieldConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    /*
     * Field: anyAddressField
     */

    public String getAnyAddressField() {
        return anyAddressField;
    }
    public void setAnyAddressField(String newAnyAddressField) {
        anyAddressField = newAnyAddressField;
    }

    /**
     * Copies the one string and touches no instance state, so any converter can be used to call
     * it; a null from or to fails when it is dereferenced.
     */
    public void dataToConverter (AddressField from, AddressFieldConverter to) throws InvalidNestLevelException
    {
        to.setAnyAddressField(from.getAnyAddressField());
    }

    public void dataFromConverter (AddressFieldConverter from, AddressField to) throws InvalidNestLevelException
    {
        to.setAnyAddressField(from.getAnyAddressField());
    }

    /**
     * Appends to the given list without clearing it, so entries already in to are kept; an empty
     * from leaves to unchanged.
     */
    public void dataListToConverterList (List<AddressField> from, List<AddressFieldConverter> to) throws InvalidNestLevelException
    {
        for (int i = 0; i < from.size(); i++) {
            AddressFieldConverter fieldElement = new AddressFieldConverter();
            dataToConverter(from.get(i), fieldElement);
            to.add(fieldElement);
        }
    }

    public void dataListFromConverterList (List<AddressFieldConverter> from, List<AddressField> to) throws InvalidNestLevelException
    {
        for (int i = 0; i < from.size(); i++) {
            AddressField fieldElement = new AddressField();
            dataFromConverter(from.get(i), fieldElement);
            to.add(fieldElement);
        }
    }

    /**
     * Element i of from goes to to[i], so to must be at least as long as from, or the write past
     * its end throws ArrayIndexOutOfBoundsException; slots past from.length keep their old
     * contents.
     */
    public void dataArrayToConverterArray (AddressField[] from, AddressFieldConverter[] to) throws InvalidNestLevelException
    {
        for (int i = 0; i < from.length; i++) {
            AddressFieldConverter fieldElement = new AddressFieldConverter();
            dataToConverter(from[i], fieldElement);
            to[i] = fieldElement;
        }
    }

    public void dataArrayFromConverterArray (AddressFieldConverter[] from, AddressField[] to) throws InvalidNestLevelException
    {
        for (int i = 0; i < from.length; i++) {
            AddressField fieldElement = new AddressField();
            dataFromConverter(from[i], fieldElement);
            to[i] = fieldElement;
        }
    }

    /*
     * Public methods: JVarObject
     */

    @Override
    public void fromJVar(jVar jv) throws InvalidNestLevelException {

        // Overwrites this instance's string with the value at position 1; the AddressField
        // overloads below write their result into the argument instead.
        JVarUtils juca = new JVarUtils();

        setAnyAddressField(juca.getString(jv, ANYADDRESSFIELD_INDEX));
    }

    public void fromJVar(AddressField toUnmarshall, jVar jv) throws InvalidNestLevelException {

        JVarUtils juca = new JVarUtils();

        toUnmarshall.setAnyAddressField(juca.getString(jv, ANYADDRESSFIELD_INDEX));
    }

    /**
     * The same read nested one level deeper, taking the string at position 1 under pos; the next
     * overload adds subpos for a further level.
     */
    public void fromJVar(AddressField toUnmarshall, jVar jv, int pos) throws InvalidNestLevelException {

        JVarUtils juca = new JVarUtils();

        toUnmarshall.setAnyAddressField(juca.getString(jv, pos, ANYADDRESSFIELD_INDEX));
    }

    public void fromJVar(AddressField toUnmarshall, jVar jv, int pos, int subpos) throws InvalidNestLevelException {

        JVarUtils juca = new JVarUtils();

        toUnmarshall.setAnyAddressField(juca.getString(jv, pos, subpos, ANYADDRESSFIELD_INDEX));
    }

    /**
     * The utility fills converterTypes from jv; the results are then appended to toUnmarshall as
     * new AddressField objects, so the caller's list is not cleared first.
     */
    public void fromJVar(List<AddressField> toUnmarshall, jVar jv) throws InvalidNestLevelException {
        JVarUtils juca = new JVarUtils();
        List<AddressFieldConverter> converterTypes = new ArrayList<AddressFieldConverter>();
        juca.getJVarObjectList(jv, converterTypes, new AddressFieldConverter());
        dataListFromConverterList(converterTypes, toUnmarshall);
    }

    public void fromJVar(List<AddressField> toUnmarshall, jVar jv, int pos) throws InvalidNestLevelException {
        JVarUtils juca = new JVarUtils();
        List<AddressFieldConverter> converterTypes = new ArrayList<AddressFieldConverter>();
        juca.getJVarObjectList(jv, pos, converterTypes, new AddressFieldConverter());
        dataListFromConverterList(converterTypes, toUnmarshall);
    }

    public void fromJVar(AddressField[] toUnmarshall, jVar jv) throws InvalidNestLevelException {
        JVarUtils juca = new JVarUtils();
        // The converter array is sized by the attribute count of jv, so toUnmarshall must be at
        // least that long; for 3 attributes, toUnmarshall[0] to [2] are replaced.
        AddressFieldConverter[] converterTypes = new AddressFieldConverter[juca.getNumberOfAttributes(jv)];
        juca.getJVarObjectArray(jv, converterTypes, new AddressFieldConverter());
        dataArrayFromConverterArray(converterTypes, toUnmarshall);
    }

    public void fromJVar(AddressField[] toUnmarshall, jVar jv, int pos) throws InvalidNestLevelException {
        JVarUtils juca = new JVarUtils();
        // Sized by the number of values at pos instead of by the attribute count, with the same
        // length rule for toUnmarshall.
        AddressFieldConverter[] converterTypes = new AddressFieldConverter[juca.getNumberOfValues(jv, pos)];
        juca.getJVarObjectArray(jv, pos, converterTypes, new AddressFieldConverter());
        dataArrayFromConverterArray(converterTypes, toUnmarshall);
    }

    @Override
    public jVar toJVar() throws InvalidNestLevelException {

        JVarUtils juca = new JVarUtils();
        jVar jv = jVarFactory.get();

        // Writes this instance's string, not an argument's, into a new record from jVarFactory.
        juca.setValue(jv, ANYADDRESSFIELD_INDEX, anyAddressField);

        return jv;
    }

    public jVar toJVar(AddressField toMarshall) throws InvalidNestLevelException {

        JVarUtils juca = new JVarUtils();
        jVar jv = jVarFactory.get();

        juca.setValue(jv, ANYADDRESSFIELD_INDEX, toMarshall.getAnyAddressField());

        return jv;
    }

    /**
     * Element i is wrapped in a converter and written as that object at position i + 1, so a list
     * of two gives positions 1 and 2; an empty list returns an empty new record.
     */
    public jVar toJVar(List<AddressField> toMarshall) throws InvalidNestLevelException {
        JVarUtils juca = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < toMarshall.size(); i++) {
            AddressFieldConverter element = new AddressFieldConverter();
            dataToConverter(toMarshall.get(i), element);
            juca.setValue(jv, i + 1, element);
        }
        return jv;
    }

    public jVar toJVar(AddressField[] toMarshall) throws InvalidNestLevelException {
        JVarUtils juca = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < toMarshall.length; i++) {
            AddressFieldConverter element = new AddressFieldConverter();
            dataToConverter(toMarshall[i], element);
            juca.setValue(jv, i + 1, element);
        }
        return jv;
    }

    @Override
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null record gives a converter holding the empty string from init, rather than an
        // exception.
        if (jv == null) {
            return new AddressFieldConverter();
        }

        return new AddressFieldConverter(jv);
    }

    /*
     * Public methods: JVarClientObject
     */
    @Override
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

        // The jVarClient methods all go through the shared JVarClientUtils instance, where the
        // jVar methods build a new JVarUtils for each call.
        setAnyAddressField(JVarClientUtils.getInstance().getString(jv, ANYADDRESSFIELD_INDEX));
    }

    public void fromJVarClient(AddressField toUnmarshall, jVarClient jv) throws InvalidNestLevelException {

        toUnmarshall.setAnyAddressField(JVarClientUtils.getInstance().getString(jv, ANYADDRESSFIELD_INDEX));
    }

    public void fromJVarClient(AddressField toUnmarshall, jVarClient jv, int pos) throws InvalidNestLevelException {

        toUnmarshall.setAnyAddressField(JVarClientUtils.getInstance().getString(jv, pos, ANYADDRESSFIELD_INDEX));
    }

    public void fromJVarClient(AddressField toUnmarshall, jVarClient jv, int pos, int subpos) throws InvalidNestLevelException {

        toUnmarshall.setAnyAddressField(JVarClientUtils.getInstance().getString(jv, pos, subpos, ANYADDRESSFIELD_INDEX));
    }

    public void fromJVarClient(List<AddressField> toUnmarshall, jVarClient jv) throws InvalidNestLevelException {
        List<AddressFieldConverter> converterTypes = new ArrayList<AddressFieldConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, converterTypes, new AddressFieldConverter());
        dataListFromConverterList(converterTypes, toUnmarshall);
    }

    /**
     * Like the jVar list read at pos, the results are appended to toUnmarshall.
     */
    public void fromJVarClient(List<AddressField> toUnmarshall, jVarClient jv, int pos) throws InvalidNestLevelException {
        List<AddressFieldConverter> converterTypes = new ArrayList<AddressFieldConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, pos, converterTypes, new AddressFieldConverter());
        dataListFromConverterList(converterTypes, toUnmarshall);
    }

    public void fromJVarClient(AddressField[] toUnmarshall, jVarClient jv) throws InvalidNestLevelException {
        // Sized by the attribute count of jv, so toUnmarshall must be at least that long.
        AddressFieldConverter[] converterTypes = new AddressFieldConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, converterTypes, new AddressFieldConverter());
        dataArrayFromConverterArray(converterTypes, toUnmarshall);
    }

    public void fromJVarClient(AddressField[] toUnmarshall, jVarClient jv, int pos) throws InvalidNestLevelException {
        AddressFieldConverter[] converterTypes = new AddressFieldConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, pos)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, pos, converterTypes, new AddressFieldConverter());
        dataArrayFromConverterArray(converterTypes, toUnmarshall);
    }

    @Override
    public jVarClient toJVarClient() throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        // Writes this instance's string into a new client record from jVarClientFactory.
        JVarClientUtils.getInstance().setValue(jv, ANYADDRESSFIELD_INDEX, anyAddressField);

        return jv;
    }

    public jVarClient toJVarClient(AddressField toMarshall) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, ANYADDRESSFIELD_INDEX, toMarshall.getAnyAddressField());

        return jv;
    }

    public jVarClient toJVarClient(List<AddressField> toMarshall) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < toMarshall.size(); i++) {
            AddressFieldConverter element = new AddressFieldConverter();
            dataToConverter(toMarshall.get(i), element);
            // Element i is written as a converter object at position i + 1, matching the jVar list
            // write.
            JVarClientUtils.getInstance().setValue(jv, i + 1, element);
        }
        return jv;
    }

    public jVarClient toJVarClient(AddressField[] toMarshall) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < toMarshall.length; i++) {
            AddressFieldConverter element = new AddressFieldConverter();
            dataToConverter(toMarshall[i], element);
            JVarClientUtils.getInstance().setValue(jv, i + 1, element);
        }
        return jv;
    }

    @Override
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // A null client record gives a converter holding the empty string.
        if (jv == null) {
            return new AddressFieldConverter();
        }

        return new AddressFieldConverter(jv);
    }

    /*
     * Public methods: JDynObject
     */
    @Override
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

        // Overwrites this instance's string with position 1 of the dynamic array.
        setAnyAddressField(JDynUtils.getInstance().getString(jd, ANYADDRESSFIELD_INDEX));
    }

    public void fromJDyn(AddressField toUnmarshall, JDynArray jd) throws InvalidNestLevelException {

        toUnmarshall.setAnyAddressField(JDynUtils.getInstance().getString(jd, ANYADDRESSFIELD_INDEX));
    }

    public void fromJDyn(AddressField toUnmarshall, JDynArray jd, int pos) throws InvalidNestLevelException {

        toUnmarshall.setAnyAddressField(JDynUtils.getInstance().getString(jd, pos, ANYADDRESSFIELD_INDEX));
    }

    public void fromJDyn(AddressField toUnmarshall, JDynArray jd, int pos, int subpos) throws InvalidNestLevelException {

        toUnmarshall.setAnyAddressField(JDynUtils.getInstance().getString(jd, pos, subpos, ANYADDRESSFIELD_INDEX));
    }

    public void fromJDyn(List<AddressField> toUnmarshall, JDynArray jd) throws InvalidNestLevelException {
        List<AddressFieldConverter> converterTypes = new ArrayList<AddressFieldConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, converterTypes, new AddressFieldConverter());
        dataListFromConverterList(converterTypes, toUnmarshall);
    }

    public void fromJDyn(List<AddressField> toUnmarshall, JDynArray jd, int pos) throws InvalidNestLevelException {
        List<AddressFieldConverter> converterTypes = new ArrayList<AddressFieldConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, pos, converterTypes, new AddressFieldConverter());
        dataListFromConverterList(converterTypes, toUnmarshall);
    }

    /**
     * Only the JDyn path offers a list read at pos and subpos; as in the other list reads, the
     * results are appended to toUnmarshall.
     */
    public void fromJDyn(List<AddressField> toUnmarshall, JDynArray jd, int pos, int subpos) throws InvalidNestLevelException {
        List<AddressFieldConverter> converterTypes = new ArrayList<AddressFieldConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, pos, subpos, converterTypes, new AddressFieldConverter());
        dataListFromConverterList(converterTypes, toUnmarshall);
    }

    public void fromJDyn(AddressField[] toUnmarshall, JDynArray jd) throws InvalidNestLevelException {
        // The count comes from the JDynArray itself rather than from a utility class, and
        // toUnmarshall must be at least that long.
        AddressFieldConverter[] converterTypes = new AddressFieldConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, converterTypes, new AddressFieldConverter());
        dataArrayFromConverterArray(converterTypes, toUnmarshall);
    }

    public void fromJDyn(AddressField[] toUnmarshall, JDynArray jd, int pos) throws InvalidNestLevelException {
        AddressFieldConverter[] converterTypes = new AddressFieldConverter[jd.getNumberOfValues(pos)];
        JDynUtils.getInstance().getJDynObjectArray(jd, pos, converterTypes, new AddressFieldConverter());
        dataArrayFromConverterArray(converterTypes, toUnmarshall);
    }

    public void fromJDyn(AddressField[] toUnmarshall, JDynArray jd, int pos, int subpos) throws InvalidNestLevelException {
        // Unlike the other reads, this one builds no converters: each subvalue i, from 1 to the
        // count under pos and subpos, is taken as the string itself and stored in toUnmarshall[i -
        // 1]. Two subvalues fill slots 0 and 1, and toUnmarshall must hold the full count.
        for (int i = 1; i <= jd.getNumberOfSubValues(pos, subpos); i++) {
            AddressField thisElement = new AddressField();
            thisElement.setAnyAddressField(JDynUtils.getInstance().getString(jd, pos, subpos, i));
            toUnmarshall[i - 1] = thisElement;
        }
    }

    @Override
    public JDynArray toJDyn() throws InvalidNestLevelException {
        // Writes the raw field directly, while the AddressField overloads below first pass the
        // value through getStringValue.
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, ANYADDRESSFIELD_INDEX, anyAddressField);

        return jd;
    }

    public JDynArray toJDyn(AddressField toMarshall) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, ANYADDRESSFIELD_INDEX,
            JDynUtils.getInstance().getStringValue(toMarshall.getAnyAddressField()));

        return jd;
    }

    /**
     * Writes into the caller's array at position 1 under pos and returns nothing, which lets the
     * array overload place several elements in one JDynArray.
     */
    public void toJDyn(AddressField toMarshall, JDynArray jd, int pos) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, pos, ANYADDRESSFIELD_INDEX,
            JDynUtils.getInstance().getStringValue(toMarshall.getAnyAddressField()));

    }

    public void toJDyn(AddressField toMarshall, JDynArray jd, int pos, int subpos) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jd, pos, subpos, ANYADDRESSFIELD_INDEX,
            JDynUtils.getInstance().getStringValue(toMarshall.getAnyAddressField()));

    }

    /**
     * Converts the list into converters first, then lets setJDynObjectList lay them out in a new
     * array; an empty list yields an empty array.
     */
    public JDynArray toJDyn(List<AddressField> toMarshall) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<AddressFieldConverter> converterTypes = new ArrayList<AddressFieldConverter>();
        dataListToConverterList(toMarshall, converterTypes);

        JDynUtils.getInstance().setJDynObjectList(jd, converterTypes);
        return jd;
    }

    public void toJDyn(List<AddressField> toMarshall, JDynArray jd, int pos) throws InvalidNestLevelException {
        List<AddressFieldConverter> converterTypes = new ArrayList<AddressFieldConverter>();
        dataListToConverterList(toMarshall, converterTypes);

        JDynUtils.getInstance().setJDynObjectList(jd, pos, converterTypes);
    }

    public void toJDyn(List<AddressField> toMarshall, JDynArray jd, int pos, int subpos) throws InvalidNestLevelException {
        // A list cannot be nested at the pos and subpos level, so a non-empty one throws; an empty
        // one inserts an empty string at pos, subpos, 1 instead of writing nothing.
        if (toMarshall.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else {
            jd.insert("", pos, subpos, 1);
        }
    }

    /**
     * Unlike the list overload, this one skips setJDynObjectList: element i is written through
     * toJDyn(element, jd, i + 1), so with two elements their strings go to position 1 under 1 and
     * position 1 under 2.
     */
    public JDynArray toJDyn(AddressField[] toMarshall) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < toMarshall.length; i++) {
            toJDyn(toMarshall[i], jd, i + 1);
        }
        return jd;
    }

    /**
     * Element i goes one level deeper, under pos and i + 1 at position 1, in the caller's array.
     */
    public void toJDyn(AddressField[] toMarshall, JDynArray jd, int pos) throws InvalidNestLevelException {
        for (int i = 0; i < toMarshall.length; i++) {
            toJDyn(toMarshall[i], jd, pos, i + 1);
        }
    }

    /**
     * Same rule as the list overload: a non-empty array throws, while an empty one inserts an
     * empty string at pos, subpos, 1.
     */
    public void toJDyn(AddressField[] toMarshall, JDynArray jd, int pos, int subpos) throws InvalidNestLevelException {
        if (toMarshall.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else {
            jd.insert("", pos, subpos, 1);
        }
    }

    /**
     * Always throws, so callers that reach it stop there; it is public, so other code can raise
     * the same error.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    @Override
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        // A null array gives a converter holding the empty string; otherwise the JDynArray
        // constructor reads position 1.
        if (jd == null) {
            return new AddressFieldConverter();
        }

        return new AddressFieldConverter(jd);
    }

}
