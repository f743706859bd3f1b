/*
 * Maps a ModuleDetails bean, which carries one string value, to and from three multi-value record
 * forms: jVar, jVarClient and JDynArray. Each converter holds one value string, which the
 * overloads without a bean argument read into or write out. The bean, list and array overloads
 * leave that field alone and work only on their arguments. Lists and arrays pass through
 * intermediate converters: reads fill converters from the record and then copy each into a new
 * bean, and writes copy beans into new converters before storing them. Single-bean reads and
 * writes put the value at position VALUE_INDEX (1) of whatever attribute, value or sub-value level
 * the caller selects. The get methods build a converter from one record item, or an empty one when
 * the item is null.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.ModuleDetails;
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
 * Converts ModuleDetails beans to and from jVar, jVarClient and JDynArray records
 * 
 */
public class ModuleDetailsConverter implements JVarObject, JVarClientObject, JDynObject {
    // Indexes
    final int VALUE_INDEX = 1;

    // Properties
    private String value;

    // Constructors
    public ModuleDetailsConverter() {
        // Starts every converter with an empty string rather than null, so toJVar(),
        // toJVarClient() and toJDyn() on a fresh converter write "" at VALUE_INDEX.
        init();
    }

    /**
     * Shared by all four constructors, each of which runs it before any read, so value is reset
     * before fromJVar, fromJVarClient or fromJDyn replaces it.
     */
    private void init() {
        this.value = "";
    }

    public ModuleDetailsConverter(jVar varItem) throws InvalidNestLevelException {
        init();
        // Reads attribute VALUE_INDEX of the whole record into value; an InvalidNestLevelException
        // from that read propagates out of the constructor.
        fromJVar(varItem);
    }

    public ModuleDetailsConverter(jVarClient varItem) throws InvalidNestLevelException {
        init();
        // Same pattern as the jVar constructor, reading through the jVarClient helper instead.
        fromJVarClient(varItem);
    }

    public ModuleDetailsConverter(JDynArray dynamicArray) throws InvalidNestLevelException {
        init();
        // Same pattern again, reading the JDynArray through fromJDyn.
        fromJDyn(dynamicArray);
    }

    // Get methods
    public String getValue() {
        return value;
    }

    // Set methods
    public void setValue(String value) {
        // Accepts any string, null included, with no check; the no-argument writers store whatever
        // is held here.
        this.value = value;
    }

    // Methods to convert between List/Array of Beans and the Converter
    public void dataToConverter(ModuleDetails object, ModuleDetailsConverter converter) throws InvalidNestLevelException {
        // Copies into the converter passed in, not into this instance, so one converter can serve
        // as a helper for many beans. A null object throws NullPointerException at getValue().
        converter.setValue(object.getValue());
    }

    public void dataFromConverter(ModuleDetailsConverter converter, ModuleDetails object) throws InvalidNestLevelException {
        // Reverse of dataToConverter; this instance's own value is again untouched.
        object.setValue(converter.getValue());
    }

    public void dataListToConverterList(List<ModuleDetails> dataList, List<ModuleDetailsConverter> converterList)
            throws InvalidNestLevelException {
        // Appends to converterList without clearing it, so entries already there stay ahead of the
        // new ones; each bean gets its own new converter.
        for (int i = 0; i < dataList.size(); i++) {
            ModuleDetailsConverter converter = new ModuleDetailsConverter();
            dataToConverter(dataList.get(i), converter);
            converterList.add(converter);
        }
    }

    public void dataListFromConverterList(List<ModuleDetailsConverter> converterList, List<ModuleDetails> dataList)
            throws InvalidNestLevelException {
        // Appends rather than replaces, so the list overloads of fromJVar, fromJVarClient and
        // fromJDyn add to whatever the caller's list already holds.
        for (int i = 0; i < converterList.size(); i++) {
            ModuleDetails data = new ModuleDetails();
            dataFromConverter(converterList.get(i), data);
            dataList.add(data);
        }
    }

    public void dataArrayToConverterArray(ModuleDetails[] dataArray, ModuleDetailsConverter[] converterArray)
            throws InvalidNestLevelException {
        // Writes converterArray[i] for each index of dataArray, so converterArray must be at least
        // as long as dataArray or the store throws ArrayIndexOutOfBoundsException. Surplus slots
        // keep their old contents.
        for (int i = 0; i < dataArray.length; i++) {
            ModuleDetailsConverter converter = new ModuleDetailsConverter();
            dataToConverter(dataArray[i], converter);
            converterArray[i] = converter;
        }
    }

    public void dataArrayFromConverterArray(ModuleDetailsConverter[] converterArray, ModuleDetails[] dataArray)
            throws InvalidNestLevelException {
        // Driven by converterArray's length, which the array overloads of fromJVar, fromJVarClient
        // and fromJDyn take from the record. dataArray must be at least that long, and extra
        // trailing slots are left untouched.
        for (int i = 0; i < converterArray.length; i++) {
            ModuleDetails data = new ModuleDetails();
            dataFromConverter(converterArray[i], data);
            dataArray[i] = data;
        }
    }

    // JVar Methods
    public void fromJVar(jVar varItem) throws InvalidNestLevelException {
        // A new JVarUtils is created on every call, whereas the jVarClient and JDynArray paths use
        // getInstance() helpers.
        JVarUtils jVarUtils = new JVarUtils();

        // The result replaces this converter's own value; the bean overloads below write to the
        // bean instead.
        setValue(jVarUtils.getString(varItem, VALUE_INDEX));
    }

    public void fromJVar(ModuleDetails bean, jVar varItem) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        bean.setValue(jVarUtils.getString(varItem, VALUE_INDEX));
    }

    public void fromJVar(ModuleDetails bean, jVar varItem, int fieldNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        // Two-level address: value VALUE_INDEX of attribute fieldNo, so fieldNo 3 reads position
        // (3, 1).
        bean.setValue(jVarUtils.getString(varItem, fieldNo, VALUE_INDEX));
    }

    /**
     * Reads the bean's value from sub-value position fieldNo, valueNo, VALUE_INDEX.
     */
    public void fromJVar(ModuleDetails bean, jVar varItem, int fieldNo, int valueNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        bean.setValue(jVarUtils.getString(varItem, fieldNo, valueNo, VALUE_INDEX));
    }

    public void fromJVar(List<ModuleDetails> list, jVar varItem) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        List<ModuleDetailsConverter> listOfConverters = new ArrayList<ModuleDetailsConverter>();
        // The blank converter handed over is a JVarObject, and its get(jVar) builds a converter
        // from one item, or an empty one for null.
        jVarUtils.getJVarObjectList(varItem, listOfConverters, new ModuleDetailsConverter());

        dataListFromConverterList(listOfConverters, list);
    }

    public void fromJVar(List<ModuleDetails> list, jVar varItem, int fieldNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        List<ModuleDetailsConverter> listOfConverters = new ArrayList<ModuleDetailsConverter>();
        // Same as the overload above with the read scoped to attribute fieldNo; converters are
        // collected first and copied into new beans afterwards.
        jVarUtils.getJVarObjectList(varItem, fieldNo, listOfConverters, new ModuleDetailsConverter());

        dataListFromConverterList(listOfConverters, list);
    }

    public void fromJVar(ModuleDetails[] array, jVar varItem) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        // One converter slot per attribute of the record, so array must hold at least
        // getNumberOfAttributes(varItem) entries when dataArrayFromConverterArray copies them
        // across.
        ModuleDetailsConverter[] arrayOfConverters = new ModuleDetailsConverter[jVarUtils.getNumberOfAttributes(varItem)];
        jVarUtils.getJVarObjectArray(varItem, arrayOfConverters, new ModuleDetailsConverter());

        dataArrayFromConverterArray(arrayOfConverters, array);
    }

    public void fromJVar(ModuleDetails[] array, jVar varItem, int fieldNo) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();

        // Sized from the number of values in attribute fieldNo. The caller's array must be at least
        // that long.
        ModuleDetailsConverter[] arrayOfConverters = new ModuleDetailsConverter[jVarUtils.getNumberOfValues(varItem, fieldNo)];
        jVarUtils.getJVarObjectArray(varItem, fieldNo, arrayOfConverters, new ModuleDetailsConverter());

        dataArrayFromConverterArray(arrayOfConverters, array);
    }

    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar varItem = jVarFactory.get();

        // The record comes from jVarFactory.get(), and value is written at attribute VALUE_INDEX,
        // so a fresh converter writes "".
        jVarUtils.setValue(varItem, VALUE_INDEX, this.value);

        return varItem;
    }

    public jVar toJVar(ModuleDetails bean) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar varItem = jVarFactory.get();

        // Uses the bean's value and leaves this converter's own value unchanged.
        jVarUtils.setValue(varItem, VALUE_INDEX, bean.getValue());

        return varItem;
    }

    public jVar toJVar(List<ModuleDetails> list) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar varItem = jVarFactory.get();

        // Element i goes to attribute i + 1, so a list of three beans fills attributes 1, 2 and 3.
        // An empty list returns the factory's record with no attribute written here.
        for (int i = 0; i < list.size(); i++) {
            ModuleDetailsConverter converter = new ModuleDetailsConverter();
            dataToConverter(list.get(i), converter);

            // The converter itself is passed, not its string, so JVarUtils lays out the element
            // inside attribute i + 1.
            jVarUtils.setValue(varItem, i + 1, converter);
        }

        return varItem;
    }

    public jVar toJVar(ModuleDetails[] array) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar varItem = jVarFactory.get();

        // Same layout as the list overload: array[i] goes to attribute i + 1. A null element
        // throws NullPointerException in dataToConverter.
        for (int i = 0; i < array.length; i++) {
            ModuleDetailsConverter converter = new ModuleDetailsConverter();
            dataToConverter(array[i], converter);

            jVarUtils.setValue(varItem, i + 1, converter);
        }

        return varItem;
    }

    public JVarObject get(jVar item) throws InvalidNestLevelException {
        // Null yields an empty converter with value "" rather than an exception; otherwise the
        // jVar constructor reads the item.
        if (item == null) {
            return new ModuleDetailsConverter();
        } else {
            return new ModuleDetailsConverter(item);
        }
    }

    // JVarClient Methods
    public void fromJVarClient(jVarClient varItem) throws InvalidNestLevelException {
        // Uses the shared JVarClientUtils.getInstance() helper, and the result replaces value in
        // this converter.
        setValue(JVarClientUtils.getInstance().getString(varItem, VALUE_INDEX));
    }

    public void fromJVarClient(ModuleDetails bean, jVarClient varItem) throws InvalidNestLevelException {
        bean.setValue(JVarClientUtils.getInstance().getString(varItem, VALUE_INDEX));
    }

    public void fromJVarClient(ModuleDetails bean, jVarClient varItem, int fieldNo) throws InvalidNestLevelException {
        // Mirrors fromJVar(bean, jVar, fieldNo) by reading position (fieldNo, VALUE_INDEX).
        bean.setValue(JVarClientUtils.getInstance().getString(varItem, fieldNo, VALUE_INDEX));
    }

    public void fromJVarClient(ModuleDetails bean, jVarClient varItem, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // Three-level address: sub-value VALUE_INDEX of value valueNo in attribute fieldNo, so
        // fieldNo 2 and valueNo 4 read (2, 4, 1).
        bean.setValue(JVarClientUtils.getInstance().getString(varItem, fieldNo, valueNo, VALUE_INDEX));
    }

    public void fromJVarClient(List<ModuleDetails> list, jVarClient varItem) throws InvalidNestLevelException {
        List<ModuleDetailsConverter> listOfConverters = new ArrayList<ModuleDetailsConverter>();
        // Converters are collected first and copied into new beans appended to list, so list keeps
        // any earlier entries.
        JVarClientUtils.getInstance().getJVarObjectList(varItem, listOfConverters, new ModuleDetailsConverter());

        dataListFromConverterList(listOfConverters, list);
    }

    public void fromJVarClient(List<ModuleDetails> list, jVarClient varItem, int fieldNo) throws InvalidNestLevelException {
        List<ModuleDetailsConverter> listOfConverters = new ArrayList<ModuleDetailsConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(varItem, fieldNo, listOfConverters, new ModuleDetailsConverter());

        dataListFromConverterList(listOfConverters, list);
    }

    public void fromJVarClient(ModuleDetails[] array, jVarClient varItem) throws InvalidNestLevelException {
        // Sized from the attribute count of the whole record, so array must be at least that long.
        ModuleDetailsConverter[] arrayOfConverters = new ModuleDetailsConverter[JVarClientUtils.getInstance()
                .getNumberOfAttributes(varItem)];
        JVarClientUtils.getInstance().getJVarObjectArray(varItem, arrayOfConverters, new ModuleDetailsConverter());

        dataArrayFromConverterArray(arrayOfConverters, array);
    }

    public void fromJVarClient(ModuleDetails[] array, jVarClient varItem, int fieldNo) throws InvalidNestLevelException {
        // Sized from the number of values under fieldNo. The caller's array must be at least that
        // long.
        ModuleDetailsConverter[] arrayOfConverters = new ModuleDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(
                varItem, fieldNo)];
        JVarClientUtils.getInstance().getJVarObjectArray(varItem, fieldNo, arrayOfConverters, new ModuleDetailsConverter());

        dataArrayFromConverterArray(arrayOfConverters, array);
    }

    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient varItem = jVarClientFactory.get();

        // A fresh converter writes "" here, since init() leaves value empty.
        JVarClientUtils.getInstance().setValue(varItem, VALUE_INDEX, this.value);

        return varItem;
    }

    public jVarClient toJVarClient(ModuleDetails bean) throws InvalidNestLevelException {
        jVarClient varItem = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(varItem, VALUE_INDEX, bean.getValue());

        return varItem;
    }

    public jVarClient toJVarClient(List<ModuleDetails> list) throws InvalidNestLevelException {
        jVarClient varItem = jVarClientFactory.get();

        // Element i goes to attribute i + 1, as in toJVar(List).
        for (int i = 0; i < list.size(); i++) {
            ModuleDetailsConverter converter = new ModuleDetailsConverter();
            dataToConverter(list.get(i), converter);

            JVarClientUtils.getInstance().setValue(varItem, i + 1, converter);
        }

        return varItem;
    }

    public jVarClient toJVarClient(ModuleDetails[] array) throws InvalidNestLevelException {
        jVarClient varItem = jVarClientFactory.get();

        for (int i = 0; i < array.length; i++) {
            ModuleDetailsConverter converter = new ModuleDetailsConverter();
            dataToConverter(array[i], converter);

            JVarClientUtils.getInstance().setValue(varItem, i + 1, converter);
        }

        return varItem;
    }

    public JVarClientObject get(jVarClient item) throws InvalidNestLevelException {
        // Same null rule as get(jVar): an empty converter instead of a failure.
        if (item == null) {
            return new ModuleDetailsConverter();
        } else {
            return new ModuleDetailsConverter(item);
        }
    }

    // JDyn Methods
    public void fromJDyn(JDynArray dynamicArray) throws InvalidNestLevelException {
        // JDynUtils is reached through getInstance(), and the read replaces value in this
        // converter.
        setValue(JDynUtils.getInstance().getString(dynamicArray, VALUE_INDEX));
    }

    public void fromJDyn(ModuleDetails bean, JDynArray dynamicArray) throws InvalidNestLevelException {
        bean.setValue(JDynUtils.getInstance().getString(dynamicArray, VALUE_INDEX));
    }

    public void fromJDyn(ModuleDetails bean, JDynArray dynamicArray, int fieldNo) throws InvalidNestLevelException {
        // Reads value VALUE_INDEX of field fieldNo, the position toJDyn(bean, dynamicArray,
        // fieldNo) writes, so the two overloads round-trip a bean through one field.
        bean.setValue(JDynUtils.getInstance().getString(dynamicArray, fieldNo, VALUE_INDEX));
    }

    public void fromJDyn(ModuleDetails bean, JDynArray dynamicArray, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // Matches toJDyn(bean, dynamicArray, fieldNo, valueNo), which writes the same (fieldNo,
        // valueNo, VALUE_INDEX) position.
        bean.setValue(JDynUtils.getInstance().getString(dynamicArray, fieldNo, valueNo, VALUE_INDEX));
    }

    public void fromJDyn(List<ModuleDetails> list, JDynArray dynamicArray) throws InvalidNestLevelException {
        List<ModuleDetailsConverter> listOfConverters = new ArrayList<ModuleDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(dynamicArray, listOfConverters, new ModuleDetailsConverter());

        dataListFromConverterList(listOfConverters, list);
    }

    public void fromJDyn(List<ModuleDetails> list, JDynArray dynamicArray, int fieldNo) throws InvalidNestLevelException {
        List<ModuleDetailsConverter> listOfConverters = new ArrayList<ModuleDetailsConverter>();
        JDynUtils.getInstance().getJDynObjectList(dynamicArray, fieldNo, listOfConverters, new ModuleDetailsConverter());

        dataListFromConverterList(listOfConverters, list);
    }

    public void fromJDyn(List<ModuleDetails> list, JDynArray dynamicArray, int fieldNo, int valueNo) throws InvalidNestLevelException {
        List<ModuleDetailsConverter> listOfConverters = new ArrayList<ModuleDetailsConverter>();
        // JDyn alone has a list read scoped to one value; the filled converters become beans
        // appended to list.
        JDynUtils.getInstance().getJDynObjectList(dynamicArray, fieldNo, valueNo, listOfConverters, new ModuleDetailsConverter());

        dataListFromConverterList(listOfConverters, list);
    }

    public void fromJDyn(ModuleDetails[] array, JDynArray dynamicArray) throws InvalidNestLevelException {
        // Sized from getNumberOfAttributes() on the record itself rather than through the utility,
        // so array must hold that many entries.
        ModuleDetailsConverter[] arrayOfConverters = new ModuleDetailsConverter[dynamicArray.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(dynamicArray, arrayOfConverters, new ModuleDetailsConverter());

        dataArrayFromConverterArray(arrayOfConverters, array);
    }

    public void fromJDyn(ModuleDetails[] array, JDynArray dynamicArray, int fieldNo) throws InvalidNestLevelException {
        // Sized from the number of values in attribute fieldNo. The caller's array must be at least
        // that long.
        ModuleDetailsConverter[] arrayOfConverters = new ModuleDetailsConverter[dynamicArray.getNumberOfValues(fieldNo)];
        JDynUtils.getInstance().getJDynObjectArray(dynamicArray, fieldNo, arrayOfConverters, new ModuleDetailsConverter());

        dataArrayFromConverterArray(arrayOfConverters, array);
    }

    public void fromJDyn(ModuleDetails[] array, JDynArray dynamicArray, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // Sub-value positions are 1-based, so position i is stored in array[i - 1]. The caller's
        // array must hold at least getNumberOfSubValues(fieldNo, valueNo) entries, or the store throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 1; i <= dynamicArray.getNumberOfSubValues(fieldNo, valueNo); i++) {
            ModuleDetails bean = new ModuleDetails();
            // The last index is the loop counter, not VALUE_INDEX, so each sub-value becomes its
            // own bean. No converters are involved, and getNumberOfSubValues is called again on
            // every pass of the loop.
            bean.setValue(JDynUtils.getInstance().getString(dynamicArray, fieldNo, valueNo, i));
            array[i - 1] = bean;
        }
    }

    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray dynamicArray = new JDynArray();

        // Writes this.value directly, whereas the bean overloads below pass the value through
        // getStringValue first.
        JDynUtils.getInstance().setValue(dynamicArray, VALUE_INDEX, this.value);

        return dynamicArray;
    }

    public JDynArray toJDyn(ModuleDetails bean) throws InvalidNestLevelException {
        JDynArray dynamicArray = new JDynArray();

        // Field VALUE_INDEX of a new JDynArray receives the bean's value after getStringValue;
        // this converter's own value is not used.
        JDynUtils.getInstance().setValue(dynamicArray, VALUE_INDEX,
                JDynUtils.getInstance().getStringValue(bean.getValue()));

        return dynamicArray;
    }

    public void toJDyn(ModuleDetails bean, JDynArray dynamicArray, int fieldNo) throws InvalidNestLevelException {
        // Two-level write at (fieldNo, VALUE_INDEX); toJDyn(ModuleDetails[]) calls this with
        // fieldNo = i + 1.
        JDynUtils.getInstance().setValue(dynamicArray, fieldNo, VALUE_INDEX,
                JDynUtils.getInstance().getStringValue(bean.getValue()));
    }

    public void toJDyn(ModuleDetails bean, JDynArray dynamicArray, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // Three-level write at (fieldNo, valueNo, VALUE_INDEX); toJDyn(array, dynamicArray,
        // fieldNo) calls this with valueNo = i + 1.
        JDynUtils.getInstance().setValue(dynamicArray, fieldNo, valueNo, VALUE_INDEX,
                JDynUtils.getInstance().getStringValue(bean.getValue()));
    }

    public JDynArray toJDyn(List<ModuleDetails> list) throws InvalidNestLevelException {
        JDynArray dynamicArray = new JDynArray();

        List<ModuleDetailsConverter> listOfConverters = new ArrayList<ModuleDetailsConverter>();
        // Beans are wrapped in new converters first, and setJDynObjectList receives those
        // converters, not the beans.
        dataListToConverterList(list, listOfConverters);

        JDynUtils.getInstance().setJDynObjectList(dynamicArray, listOfConverters);

        return dynamicArray;
    }

    public void toJDyn(List<ModuleDetails> list, JDynArray dynamicArray, int fieldNo) throws InvalidNestLevelException {
        List<ModuleDetailsConverter> listOfConverters = new ArrayList<ModuleDetailsConverter>();
        dataListToConverterList(list, listOfConverters);

        // Same as toJDyn(List), but the list is written inside field fieldNo of the caller's
        // array, which is changed in place.
        JDynUtils.getInstance().setJDynObjectList(dynamicArray, fieldNo, listOfConverters);
    }

    public void toJDyn(List<ModuleDetails> list, JDynArray dynamicArray, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // A non-empty list cannot be nested below sub-value level, so it always throws; an empty
        // list only writes "" at fieldNo, valueNo, VALUE_INDEX so that the position exists in the
        // record.
        if (list.size() > 0) {
            // Because illegalNestLevel throws, nothing is written to dynamicArray for a non-empty
            // list.
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            dynamicArray.insert("", fieldNo, valueNo, VALUE_INDEX);
        }
    }

    public JDynArray toJDyn(ModuleDetails[] array) throws InvalidNestLevelException {
        JDynArray dynamicArray = new JDynArray();

        for (int i = 0; i < array.length; i++) {
            // Two beans land at (1, 1) and (2, 1): field i + 1, value VALUE_INDEX.
            toJDyn(array[i], dynamicArray, i + 1); // JDyn uses field indices starting at 1
        }

        return dynamicArray;
    }

    public void toJDyn(ModuleDetails[] array, JDynArray dynamicArray, int fieldNo) throws InvalidNestLevelException {
        for (int i = 0; i < array.length; i++) {
            // With fieldNo 4 and three beans, the writes go to (4, 1, 1), (4, 2, 1) and (4, 3, 1).
            toJDyn(array[i], dynamicArray, fieldNo, i + 1); // JDyn uses value positions starting at 1
        }
    }

    public void toJDyn(ModuleDetails[] array, JDynArray dynamicArray, int fieldNo, int valueNo) throws InvalidNestLevelException {
        // Same nesting rule as the list overload: any element throws, and an empty array only
        // writes an empty placeholder at fieldNo, valueNo, VALUE_INDEX.
        if (array.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            dynamicArray.insert("", fieldNo, valueNo, VALUE_INDEX);
        }
    }

    /**
     * Never returns normally: every call ends in an InvalidNestLevelException carrying message,
     * which propagates out of the calling toJDyn overload.
     */
    public void illegalNestLevel(String message) throws InvalidNestLevelException {
        // Throw custom InvalidNestLevelException containing descriptive error
        throw new InvalidNestLevelException(message);
    }

    public JDynObject get(JDynArray item) throws InvalidNestLevelException {
        // Same null handling as the other two get methods; a non-null item is read through the
        // JDynArray constructor and so through fromJDyn.
        if (item == null) {
            return new ModuleDetailsConverter();
        } else {
            return new ModuleDetailsConverter(item);
        }
    }
}
