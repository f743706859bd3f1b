/*
 * Converts one Integer, held in an IntegerWrapper, to and from three multi-valued record forms:
 * jVar, jVarClient and JDynArray. The converter itself holds a single value, starting at 0, that
 * is read from or written to position VALUE_INDEX of a record; the overloads that take a wrapper
 * do the same for the caller's IntegerWrapper, optionally at a field or field/value position.
 * Reading a list or array fills intermediate converter collections through the utility classes,
 * then copies them into new wrappers with dataListFromConverterList or
 * dataArrayFromConverterArray. Writing copies wrappers into fresh converters and places each at a
 * 1-based position. The get methods are null-tolerant constructors, and the deepest JDyn writers
 * reject non-empty collections with InvalidNestLevelException.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.IntegerWrapper;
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
 * Implements all three record interfaces, so an instance can be passed to the jVar, jVarClient and
 * JDyn utilities as the element type of a collection; its only state is the value field.
 */
public class IntegerWrapperConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Position of the integer inside its own record, 1-based like fieldNum and valueNum. Every
     * single-value read and write in this class uses it, so changing it moves the value in all
     * three formats at once. It is an instance field, not static, so it is reachable only through
     * an instance.
     */
    final int VALUE_INDEX = 1;
    /**
     * Boxed, so it can hold null from setValue or from a data object; init sets it to 0, so a
     * fresh converter never starts as null.
     */
    private Integer value;

    public IntegerWrapperConverter() {
        // A converter built this way holds 0, which is also what every get method returns for null
        // input.
        init();
    }

    private void init() {
        value = 0;
    }

    // jVar Constructors
    public IntegerWrapperConverter(final jVar jv) throws InvalidNestLevelException {
        // init runs first so the value is 0 rather than null before fromJVar replaces it; if the
        // read throws, the exception propagates and no object is constructed.
        init();
        fromJVar(jv);
    }

    // jVarClient constructors
    public IntegerWrapperConverter(final jVarClient jv) throws InvalidNestLevelException {
        // Same order as the jVar constructor: default 0 first, then overwritten from the
        // jVarClient.
        init();
        fromJVarClient(jv);
    }

    // JDyn constructors
    public IntegerWrapperConverter(final JDynArray jd) throws InvalidNestLevelException {
        // Same order as the other constructors: default 0 first, then overwritten from the
        // JDynArray.
        init();
        fromJDyn(jd);
    }

    // Getters and setters
    public Integer getValue() {
        return value;
    }

    public void setValue(final Integer value) {
        this.value = value;
    }

    // data JavaBean to/from converter
    public void dataToConverter(final IntegerWrapper integerWrapperDataObject, IntegerWrapperConverter integerWrapperConverterObject) throws InvalidNestLevelException {
        // Copies the boxed value reference across; this instance's own value is not used, so any
        // converter can act as the helper.
        integerWrapperConverterObject.setValue(integerWrapperDataObject.getValue());
    }

    public void dataFromConverter(final IntegerWrapperConverter integerWrapperConverterObject, IntegerWrapper integerWrapperDataObject) throws InvalidNestLevelException {
        integerWrapperDataObject.setValue(integerWrapperConverterObject.getValue());
    }

    public void dataListToConverterList(final List<IntegerWrapper> integerWrapperDataObjectList, List<IntegerWrapperConverter> integerWrapperConverterObjectList) throws InvalidNestLevelException {

        // Appends to the target list without clearing it, one new converter per source element, in
        // source order. For example, source [5, 7] added to a list that already holds one
        // converter gives three converters. An empty source leaves the target unchanged.
        for (int i = 0; i < integerWrapperDataObjectList.size(); i++) {
            IntegerWrapperConverter integerWrapperConverterObject = new IntegerWrapperConverter();
            dataToConverter(integerWrapperDataObjectList.get(i), integerWrapperConverterObject);
            integerWrapperConverterObjectList.add(integerWrapperConverterObject);
        }
    }

    public void dataListFromConverterList(final List<IntegerWrapperConverter> integerWrapperConverterObjectList, List<IntegerWrapper> integerWrapperDataObjectList) throws InvalidNestLevelException {

        // Also appends rather than replacing, creating a new IntegerWrapper for each converter, so
        // the caller's list grows by the source size.
        for (int i = 0; i < integerWrapperConverterObjectList.size(); i++) {
            IntegerWrapper integerWrapperDataObject = new IntegerWrapper();
            dataFromConverter(integerWrapperConverterObjectList.get(i), integerWrapperDataObject);
            integerWrapperDataObjectList.add(integerWrapperDataObject);
        }
    }

    public void dataArrayToConverterArray(final IntegerWrapper[] integerWrapperDataObjectArray, IntegerWrapperConverter[] integerWrapperConverterObjectArray) throws InvalidNestLevelException {

        // Writes index for index, so the target array must be at least as long as the source;
        // otherwise ArrayIndexOutOfBoundsException is thrown after the earlier slots are filled.
        // Extra target slots keep their previous contents.
        for (int i = 0; i < integerWrapperDataObjectArray.length; i++) {
            IntegerWrapperConverter integerWrapperConverterObject = new IntegerWrapperConverter();
            dataToConverter(integerWrapperDataObjectArray[i], integerWrapperConverterObject);
            integerWrapperConverterObjectArray[i] = integerWrapperConverterObject;
        }
    }

    public void dataArrayFromConverterArray(final IntegerWrapperConverter[] integerWrapperConverterObjectArray, IntegerWrapper[] integerWrapperDataObjectArray) throws InvalidNestLevelException {

        // Same index-for-index rule as dataArrayToConverterArray, with a new IntegerWrapper in
        // each slot written.
        for (int i = 0; i < integerWrapperConverterObjectArray.length; i++) {
            IntegerWrapper integerWrapperDataObject = new IntegerWrapper();
            dataFromConverter(integerWrapperConverterObjectArray[i], integerWrapperDataObject);
            integerWrapperDataObjectArray[i] = integerWrapperDataObject;
        }
    }

    // jVar methods for populating data JavaBean
    public void fromJVar(final jVar jv) throws InvalidNestLevelException {
        // Each jVar call creates its own JVarUtils, while the jVarClient and JDyn paths share
        // getInstance().
        JVarUtils jvUtils = new JVarUtils();
        setValue(jvUtils.getInteger(jv, VALUE_INDEX));
    }

    /**
     * Fills the caller's wrapper instead of this converter; this instance's value is left
     * untouched.
     */
    public void fromJVar(IntegerWrapper integerWrapper, final jVar jv) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        integerWrapper.setValue(jvUtils.getInteger(jv, VALUE_INDEX));
    }

    /**
     * fieldNum selects the field and VALUE_INDEX the position inside it, so fieldNum 3 reads the
     * integer at field 3, position 1.
     */
    public void fromJVar(IntegerWrapper integerWrapper, final jVar jv, final int fieldNum) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        integerWrapper.setValue(jvUtils.getInteger(jv, fieldNum, VALUE_INDEX));
    }

    /**
     * Adds valueNum as one more level: fieldNum 3 and valueNum 2 read field 3, value 2, position
     * 1.
     */
    public void fromJVar(IntegerWrapper integerWrapper, final jVar jv, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        integerWrapper.setValue(jvUtils.getInteger(jv, fieldNum, valueNum, VALUE_INDEX));
    }

    public void fromJVar(List<IntegerWrapper> integerWrapperList, final jVar jv) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        List<IntegerWrapperConverter> integerWrapperConverterList = new ArrayList<IntegerWrapperConverter>();
        // Reads into an intermediate converter list, passing a fresh converter alongside it, then
        // copies each entry into a new IntegerWrapper appended to the caller's list. The caller
        // receives wrappers, not converters.
        jvUtils.getJVarObjectList(jv, integerWrapperConverterList, new IntegerWrapperConverter());
        dataListFromConverterList(integerWrapperConverterList, integerWrapperList);
    }

    public void fromJVar(List<IntegerWrapper> integerWrapperList, final jVar jv, final int fieldNum) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        List<IntegerWrapperConverter> integerWrapperConverterList = new ArrayList<IntegerWrapperConverter>();
        jvUtils.getJVarObjectList(jv, fieldNum, integerWrapperConverterList, new IntegerWrapperConverter());
        dataListFromConverterList(integerWrapperConverterList, integerWrapperList);
    }

    public void fromJVar(IntegerWrapper[] integerWrapperArray, final jVar jv) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        // The intermediate array is sized from the number of attributes in jv, and
        // dataArrayFromConverterArray then writes that many slots into the caller's array. A jv
        // with 4 attributes therefore needs a caller array of at least 4.
        IntegerWrapperConverter[] integerWrapperConverterArray = new IntegerWrapperConverter[jvUtils.getNumberOfAttributes(jv)];
        jvUtils.getJVarObjectArray(jv, integerWrapperConverterArray, new IntegerWrapperConverter());
        dataArrayFromConverterArray(integerWrapperConverterArray, integerWrapperArray);
    }

    public void fromJVar(IntegerWrapper[] integerWrapperArray, final jVar jv, final int fieldNum) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        // Sized by the number of values within fieldNum rather than by top-level attributes, to
        // match the field-level read that follows.
        IntegerWrapperConverter[] integerWrapperConverterArray = new IntegerWrapperConverter[jvUtils.getNumberOfValues(jv, fieldNum)];
        jvUtils.getJVarObjectArray(jv, fieldNum, integerWrapperConverterArray, new IntegerWrapperConverter());
        dataArrayFromConverterArray(integerWrapperConverterArray, integerWrapperArray);
    }

    // jVar methods for creation from data JavaBean
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        // Each call builds a new jVar from the factory and sets only position VALUE_INDEX, using
        // this converter's current value.
        jVar jv = jVarFactory.get();
        jvUtils.setValue(jv, VALUE_INDEX, value);
        return jv;
    }

    public jVar toJVar(IntegerWrapper integerWrapper) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        jvUtils.setValue(jv, VALUE_INDEX, integerWrapper.getValue());
        return jv;
    }

    public jVar toJVar(List<IntegerWrapper> integerWrapperList) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < integerWrapperList.size(); i++) {
            IntegerWrapperConverter integerWrapperConverterObject = new IntegerWrapperConverter();
            dataToConverter(integerWrapperList.get(i), integerWrapperConverterObject);
            // Element i goes to position i + 1 because positions are 1-based: a list of three
            // wrappers fills positions 1, 2 and 3, each holding a whole converter rather than a
            // bare Integer. An empty list returns the new jVar with nothing set.
            jvUtils.setValue(jv, i + 1, integerWrapperConverterObject);
        }
        return jv;
    }

    public jVar toJVar(IntegerWrapper[] integerWrapperArray) throws InvalidNestLevelException {
        JVarUtils jvUtils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Same 1-based layout as the list overload, bounded by the array's length.
        for (int i = 0; i < integerWrapperArray.length; i++) {
            IntegerWrapperConverter integerWrapperConverterObject = new IntegerWrapperConverter();
            dataToConverter(integerWrapperArray[i], integerWrapperConverterObject);
            jvUtils.setValue(jv, i + 1, integerWrapperConverterObject);
        }
        return jv;
    }

    public JVarObject get(final jVar jv) throws InvalidNestLevelException {
        // A null jv gives a converter holding 0 instead of reaching the jVar constructor; either
        // way a new instance is returned and this one is unchanged.
        if (jv == null) {
            return new IntegerWrapperConverter();
        }

        return new IntegerWrapperConverter(jv);
    }

    // jVarClient methods for populating data JavaBean
    public void fromJVarClient(final jVarClient jv) throws InvalidNestLevelException {
        // The jVarClient reads mirror the jVar ones but go through the shared
        // JVarClientUtils.getInstance() instead of a new helper per call.
        setValue(JVarClientUtils.getInstance().getInteger(jv, VALUE_INDEX));
    }

    public void fromJVarClient(IntegerWrapper integerWrapper, final jVarClient jv) throws InvalidNestLevelException {
        integerWrapper.setValue(JVarClientUtils.getInstance().getInteger(jv, VALUE_INDEX));
    }

    public void fromJVarClient(IntegerWrapper integerWrapper, final jVarClient jv, final int fieldNum) throws InvalidNestLevelException {
        integerWrapper.setValue(JVarClientUtils.getInstance().getInteger(jv, fieldNum, VALUE_INDEX));
    }

    public void fromJVarClient(IntegerWrapper integerWrapper, final jVarClient jv, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
        integerWrapper.setValue(JVarClientUtils.getInstance().getInteger(jv, fieldNum, valueNum, VALUE_INDEX));
    }

    public void fromJVarClient(List<IntegerWrapper> integerWrapperList, final jVarClient jv) throws InvalidNestLevelException {
        List<IntegerWrapperConverter> integerWrapperConverterList = new ArrayList<IntegerWrapperConverter>();
        // Same two-step path as the jVar list read: fill converters, then append new wrappers to
        // the caller's list.
        JVarClientUtils.getInstance().getJVarObjectList(jv, integerWrapperConverterList, new IntegerWrapperConverter());
        dataListFromConverterList(integerWrapperConverterList, integerWrapperList);
    }

    public void fromJVarClient(List<IntegerWrapper> integerWrapperList, final jVarClient jv, final int fieldNum) throws InvalidNestLevelException {
        List<IntegerWrapperConverter> integerWrapperConverterList = new ArrayList<IntegerWrapperConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, integerWrapperConverterList, new IntegerWrapperConverter());
        dataListFromConverterList(integerWrapperConverterList, integerWrapperList);
    }

    public void fromJVarClient(IntegerWrapper[] integerWrapperArray, final jVarClient jv) throws InvalidNestLevelException {
        // Same sizing rule as the jVar array read: the caller's array needs at least as many slots
        // as jv has attributes.
        IntegerWrapperConverter[] integerWrapperConverterArray = new IntegerWrapperConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, integerWrapperConverterArray, new IntegerWrapperConverter());
        dataArrayFromConverterArray(integerWrapperConverterArray, integerWrapperArray);
    }

    public void fromJVarClient(IntegerWrapper[] integerWrapperArray, final jVarClient jv, final int fieldNum) throws InvalidNestLevelException {
        // Sized by the values within fieldNum, so the caller's array must hold at least that many.
        IntegerWrapperConverter[] integerWrapperConverterArray = new IntegerWrapperConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, integerWrapperConverterArray, new IntegerWrapperConverter());
        dataArrayFromConverterArray(integerWrapperConverterArray, integerWrapperArray);
    }

    // jVarClient methods for creation from data JavaBean
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        // Returns a new jVarClient with this converter's value at VALUE_INDEX; nothing else is
        // set.
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, VALUE_INDEX, value);
        return jv;
    }

    public jVarClient toJVarClient(IntegerWrapper integerWrapper) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, VALUE_INDEX, integerWrapper.getValue());
        return jv;
    }

    public jVarClient toJVarClient(List<IntegerWrapper> integerWrapperList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < integerWrapperList.size(); i++) {
            IntegerWrapperConverter integerWrapperConverterObject = new IntegerWrapperConverter();
            dataToConverter(integerWrapperList.get(i), integerWrapperConverterObject);
            // Uses the same i + 1 positions as toJVar, so jVar and jVarClient records built from
            // one list share one layout.
            JVarClientUtils.getInstance().setValue(jv, i + 1, integerWrapperConverterObject);
        }
        return jv;
    }

    public jVarClient toJVarClient(IntegerWrapper[] integerWrapperArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < integerWrapperArray.length; i++) {
            IntegerWrapperConverter integerWrapperConverterObject = new IntegerWrapperConverter();
            dataToConverter(integerWrapperArray[i], integerWrapperConverterObject);
            JVarClientUtils.getInstance().setValue(jv, i + 1, integerWrapperConverterObject);
        }
        return jv;
    }

    public JVarClientObject get(final jVarClient jv) throws InvalidNestLevelException {
        // Null input yields a converter holding 0; otherwise a new converter is read from jv.
        if (jv == null) {
            return new IntegerWrapperConverter();
        }
        return new IntegerWrapperConverter(jv);
    }

    // jDyn methods
    public void fromJDyn(final JDynArray jd) throws InvalidNestLevelException {
        // Reads position VALUE_INDEX of the JDynArray into this converter, replacing the current
        // value.
        setValue(JDynUtils.getInstance().getInteger(jd, VALUE_INDEX));
    }

    public void fromJDyn(IntegerWrapper integerWrapper, final JDynArray jd) throws InvalidNestLevelException {
        integerWrapper.setValue(JDynUtils.getInstance().getInteger(jd, VALUE_INDEX));
    }

    public void fromJDyn(IntegerWrapper integerWrapper, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
        integerWrapper.setValue(JDynUtils.getInstance().getInteger(jd, fieldNum, VALUE_INDEX));
    }

    public void fromJDyn(IntegerWrapper integerWrapper, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
        integerWrapper.setValue(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, VALUE_INDEX));
    }

    public void fromJDyn(List<IntegerWrapper> integerWrapperList, final JDynArray jd) throws InvalidNestLevelException {
        List<IntegerWrapperConverter> integerWrapperConverterList = new ArrayList<IntegerWrapperConverter>();
        // Converts to wrappers through an intermediate converter list, as in the jVar and
        // jVarClient list reads.
        JDynUtils.getInstance().getJDynObjectList(jd, integerWrapperConverterList, new IntegerWrapperConverter());
        dataListFromConverterList(integerWrapperConverterList, integerWrapperList);
    }

    public void fromJDyn(List<IntegerWrapper> integerWrapperList, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
        List<IntegerWrapperConverter> integerWrapperConverterList = new ArrayList<IntegerWrapperConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, integerWrapperConverterList, new IntegerWrapperConverter());
        dataListFromConverterList(integerWrapperConverterList, integerWrapperList);
    }

    public void fromJDyn(List<IntegerWrapper> integerWrapperList, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
        List<IntegerWrapperConverter> integerWrapperConverterList = new ArrayList<IntegerWrapperConverter>();
        // The read side accepts a list at field and value depth, whereas the matching write
        // overload rejects non-empty lists there.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, integerWrapperConverterList, new IntegerWrapperConverter());
        dataListFromConverterList(integerWrapperConverterList, integerWrapperList);
    }

    public void fromJDyn(IntegerWrapper[] integerWrapperArray, final JDynArray jd) throws InvalidNestLevelException {
        // Sized from the JDynArray's own getNumberOfAttributes rather than through a utility as in
        // the jVar path; the caller's array must be at least this long.
        IntegerWrapperConverter[] integerWrapperConverterArray = new IntegerWrapperConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, integerWrapperConverterArray, new IntegerWrapperConverter());
        dataArrayFromConverterArray(integerWrapperConverterArray, integerWrapperArray);
    }

    public void fromJDyn(IntegerWrapper[] integerWrapperArray, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
        // Sized by the values in fieldNum; the caller's array must have at least that many slots.
        IntegerWrapperConverter[] integerWrapperConverterArray = new IntegerWrapperConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, integerWrapperConverterArray, new IntegerWrapperConverter());
        dataArrayFromConverterArray(integerWrapperConverterArray, integerWrapperArray);
    }

    public void fromJDyn(IntegerWrapper[] IntegerWrapperArray, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
        // No converters are involved at this depth: sub-values 1 to n of field fieldNum, value
        // valueNum are read one at a time as integers, and the count is re-read on each loop test.
        // Sub-value i lands in slot i - 1, so with 3 sub-values the caller's array needs at least
        // 3 slots.
        for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
            IntegerWrapper integerWrapper = new IntegerWrapper();
            integerWrapper.setValue(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, i));
            IntegerWrapperArray[i - 1] = integerWrapper;
        }
    }

    // jDyn methods for creation from data JavaBean
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Passes the boxed value straight to setValue, whereas the wrapper overloads below first
        // turn it into a string with getStringValue.
        JDynUtils.getInstance().setValue(jd, VALUE_INDEX, value);
        return jd;
    }

    public JDynArray toJDyn(IntegerWrapper integerWrapper) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // The wrapper's value is converted by getStringValue before it is stored at VALUE_INDEX of
        // a new JDynArray.
        JDynUtils.getInstance().setValue(jd, VALUE_INDEX, JDynUtils.getInstance().getStringValue(integerWrapper.getValue()));
        return jd;
    }

    public void toJDyn(IntegerWrapper integerWrapper, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
        // Writes into the caller's JDynArray instead of returning a new one, at field fieldNum,
        // position VALUE_INDEX.
        JDynUtils.getInstance().setValue(jd, fieldNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(integerWrapper.getValue()));
    }

    public void toJDyn(IntegerWrapper integerWrapper, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
        // One level deeper: field fieldNum, value valueNum, position VALUE_INDEX, in the caller's
        // array.
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(integerWrapper.getValue()));
    }

    public JDynArray toJDyn(List<IntegerWrapper> integerWrapperList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<IntegerWrapperConverter> integerWrapperConverterList = new ArrayList<IntegerWrapperConverter>();
        // Wrappers are copied into converters first, so setJDynObjectList receives objects of this
        // class, which implements JDynObject.
        dataListToConverterList(integerWrapperList, integerWrapperConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, integerWrapperConverterList);
        return jd;
    }

    public void toJDyn(List<IntegerWrapper> integerWrapperList, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
        List<IntegerWrapperConverter> integerWrapperConverterList = new ArrayList<IntegerWrapperConverter>();
        dataListToConverterList(integerWrapperList, integerWrapperConverterList);
        // Same conversion as the list overload above, but placed under fieldNum of the caller's
        // array.
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, integerWrapperConverterList);
    }

    public void toJDyn(List<IntegerWrapper> integerWrapperList, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
        // fieldNum and valueNum already reach the level where only a single integer fits, so a
        // non-empty list is refused through illegalNestLevel. An empty one inserts an empty string
        // at position VALUE_INDEX of that value.
        if (integerWrapperList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, VALUE_INDEX);
        }
    }

    public JDynArray toJDyn(IntegerWrapper[] integerWrapperArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < integerWrapperArray.length; i++) {
            // Each element becomes its own field: element i is written to field i + 1 at position
            // VALUE_INDEX, so an array of 2 produces fields 1 and 2. This goes through toJDyn per
            // element rather than setJDynObjectList as the list overload does.
            toJDyn(integerWrapperArray[i], jd, i + 1);
        }
        return jd;
    }

    public void toJDyn(IntegerWrapper[] integerWrapperArray, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
        for (int i = 0; i < integerWrapperArray.length; i++) {
            // Within the given field, each element becomes a value: element i goes to value i + 1,
            // position VALUE_INDEX, so array element 0 lands at fieldNum, 1, 1.
            toJDyn(integerWrapperArray[i], jd, fieldNum, i + 1);
        }
    }

    public void toJDyn(IntegerWrapper[] integerWrapperArray, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
        // Same depth rule as the list overload: a non-empty array throws, and an empty array
        // inserts an empty string at VALUE_INDEX.
        if (integerWrapperArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, VALUE_INDEX);
        }
    }

    public void illegalNestLevel(final String msg) throws InvalidNestLevelException {
        // Always throws and never returns normally; the collection writers call it to stop at an
        // unsupported depth before anything is inserted.
        throw (new InvalidNestLevelException(msg));
    }

    public JDynObject get(final JDynArray jd) throws InvalidNestLevelException {
        // A null JDynArray gives a converter holding 0; otherwise a new converter is read from jd,
        // leaving this instance unchanged.
        if (jd == null) {
            return new IntegerWrapperConverter();
        }
        return new IntegerWrapperConverter(jd);
    }
}
