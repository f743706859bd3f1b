/*
 * Moves the five members of a table column attribute (name, number, data type, language flag,
 * multi-value type) between the plain TableColumnAttribute data object and three positional record
 * forms: jVar, jVarClient and JDynArray. Each form has a read path (fromJVar, fromJVarClient,
 * fromJDyn) and a write path (toJVar, toJVarClient, toJDyn). These come in overloads for this
 * converter's own fields, a single data object, a list and an array, and some also take a deeper
 * position chosen by fieldNum and a value number. List and array reads fill temporary converters
 * and then copy them out with dataListFromConverterList or dataArrayFromConverterArray, while list
 * and array writes copy each data object into a fresh converter with dataToConverter first. The
 * five index constants fix where each member sits, so a record is read back correctly only by a
 * path using the same positions.
 */
package com.fendenor.services.dfmapping.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dfmapping.data.TableColumnAttribute;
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

public class TableColumnAttributeConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Positions of each member inside one record, counted from 1. Every read and write path in the
     * class uses these same five, so changing one moves that member in all three forms, and
     * records laid out with the old positions would then be read at the wrong place.
     */
    final int COLUMNNAME_INDEX = 1;
    final int COLUMNNO_INDEX = 2;
    final int COLUMNDATATYPE_INDEX = 3;
    final int ISLANGUAGETYPE_INDEX = 4;
    final int MULTIVALUETYPE_INDEX = 5;

    private String columnName;
    private String columnNo;
    private String columnDataType;
    /**
     * Boxed Boolean, so a setter can store null here. init starts it as false, and it is the only
     * member read with getBoolean rather than getString.
     */
    private Boolean isLanguageType;
    private String multiValueType;

    public TableColumnAttributeConverter() {
        init();
    }
    
    /**
     * Gives every member a non-null default (empty strings and false), so a converter made by the
     * no-argument constructor, or by a get method given null, holds no null members.
     */
    private void init() {
        
        columnName = "";
        columnNo = "";
        columnDataType = "";
        isLanguageType = false;
        multiValueType = "";
    }

    /**
     * Builds a converter straight from a jVar record: defaults first, then all five members
     * overwritten by fromJVar. An InvalidNestLevelException from the read passes straight to the
     * caller.
     */
    public TableColumnAttributeConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    /**
     * Same as the jVar constructor, reading through fromJVarClient; the jVarClient get method uses
     * it for non-null input.
     */
    public TableColumnAttributeConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    /**
     * Same again for a JDynArray, reading through fromJDyn; the JDynArray get method uses it for
     * non-null input.
     */
    public TableColumnAttributeConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    /* Standard getters */

    public String getColumnName() {
        return columnName;
    }

    public String getColumnNo() {
        return columnNo;
    }

    public String getColumnDataType() {
        return columnDataType;
    }

    public Boolean getIsLanguageType() {
        return isLanguageType;
    }

    public String getMultiValueType() {
        return multiValueType;
    }

    /* Standard Setters */

    public void setColumnName(String newColumnName) {
        this.columnName = newColumnName;
    }

    public void setColumnNo(String newColumnNo) {
        this.columnNo = newColumnNo;
    }

    public void setColumnDataType(String newColumnDataType) {
        this.columnDataType = newColumnDataType;
    }

    public void setIsLanguageType(Boolean newIsLanguageType) {
        this.isLanguageType = newIsLanguageType;
    }

    public void setMultiValueType(String newMultiValueType) {
        this.multiValueType = newMultiValueType;
    }

    /* dataToConverter */
    public void dataToConverter(TableColumnAttribute source, TableColumnAttributeConverter target) throws InvalidNestLevelException {
        
        // Copies all five members from the data object into the target converter. Nothing is read
        // from this instance, so any converter, even a blank one, can run it. A null source or
        // target throws NullPointerException at the first call.
        target.setColumnName(source.getColumnName());
        target.setColumnNo(source.getColumnNo());
        target.setColumnDataType(source.getColumnDataType());
        target.setIsLanguageType(source.getIsLanguageType());
        target.setMultiValueType(source.getMultiValueType());
    }

    /* dataFromConverter */
    public void dataFromConverter(TableColumnAttributeConverter source, TableColumnAttribute target) throws InvalidNestLevelException {
       
        // Mirror of dataToConverter: the converter's five values replace whatever the data object
        // held, so a null kept in the converter also becomes null on the target.
        target.setColumnName(source.getColumnName());
        target.setColumnNo(source.getColumnNo());
        target.setColumnDataType(source.getColumnDataType());
        target.setIsLanguageType(source.getIsLanguageType());
        target.setMultiValueType(source.getMultiValueType());
    }
    
    /* Conversion methods - Data Objects <> Data Converter Objects */
    
    public void dataListToConverterList(List<TableColumnAttribute> sourceList, List<TableColumnAttributeConverter> targetList) throws InvalidNestLevelException {
        // Appends one fresh converter per source element, in source order. The target list is not
        // cleared first, so entries already in it stay ahead of the new ones, and an empty source
        // leaves the target unchanged.
        for (int i = 0; i < sourceList.size(); i++) {
            TableColumnAttributeConverter tableColumnAttributeConverter = new TableColumnAttributeConverter();
            dataToConverter(sourceList.get(i), tableColumnAttributeConverter);
            targetList.add(tableColumnAttributeConverter);
        }
    }

    public void dataListFromConverterList(List<TableColumnAttributeConverter> sourceList, List<TableColumnAttribute> targetList) throws InvalidNestLevelException {
        // Same append rule in the other direction: one new TableColumnAttribute per converter,
        // added after the target's existing entries.
        for (int i = 0; i < sourceList.size(); i++) {
            TableColumnAttribute tableColumnAttribute = new TableColumnAttribute();
            dataFromConverter(sourceList.get(i), tableColumnAttribute);
            targetList.add(tableColumnAttribute);
        }
    }

    public void dataArrayToConverterArray(TableColumnAttribute[] sourceArray, TableColumnAttributeConverter[] targetArray) throws InvalidNestLevelException {
        // Writes by index instead of appending, so targetArray needs at least sourceArray.length
        // slots or the loop throws ArrayIndexOutOfBoundsException. Slots past that length keep
        // their old contents; for a source of 3, only slots 0, 1 and 2 are replaced.
        for (int i = 0; i < sourceArray.length; i++) {
            TableColumnAttributeConverter tableColumnAttributeConverter = new TableColumnAttributeConverter();
            dataToConverter(sourceArray[i], tableColumnAttributeConverter);
            targetArray[i] = tableColumnAttributeConverter;
        }
    }

    public void dataArrayFromConverterArray(TableColumnAttributeConverter[] sourceArray, TableColumnAttribute[] targetArray) throws InvalidNestLevelException {
        // Same index rule as dataArrayToConverterArray: the target array must be at least as long
        // as the source array.
        for (int i = 0; i < sourceArray.length; i++) {
            TableColumnAttribute tableColumnAttribute = new TableColumnAttribute();
            dataFromConverter(sourceArray[i], tableColumnAttribute);
            targetArray[i] = tableColumnAttribute;
        }
    }

    /*
     * Standard parameter convertor methods with following method signatures
     * fromJVar toJVar get
     */
    /* jVar serialisation and de-serialisation methods */

    /* fromJVar */

    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Reads the five members from the top level of the record, at positions 1 to 5, into this
        // converter's own fields.
        setColumnName(utils.getString(jv, COLUMNNAME_INDEX));
        setColumnNo(utils.getString(jv, COLUMNNO_INDEX));
        setColumnDataType(utils.getString(jv, COLUMNDATATYPE_INDEX));
        setIsLanguageType(utils.getBoolean(jv, ISLANGUAGETYPE_INDEX));
        setMultiValueType(utils.getString(jv, MULTIVALUETYPE_INDEX));
    }

    public void fromJVar(TableColumnAttribute tableColumnAttribute, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Same positions as fromJVar(jVar), but the values go onto the data object passed in and
        // this converter stays unchanged.
        tableColumnAttribute.setColumnName(utils.getString(jv, COLUMNNAME_INDEX));
        tableColumnAttribute.setColumnNo(utils.getString(jv, COLUMNNO_INDEX));
        tableColumnAttribute.setColumnDataType(utils.getString(jv, COLUMNDATATYPE_INDEX));
        tableColumnAttribute.setIsLanguageType(utils.getBoolean(jv, ISLANGUAGETYPE_INDEX));
        tableColumnAttribute.setMultiValueType(utils.getString(jv, MULTIVALUETYPE_INDEX));
    }

    public void fromJVar(TableColumnAttribute tableColumnAttribute, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Each lookup puts fieldNum ahead of the member index, so all five members come from under
        // the one field fieldNum instead of from the top level.
        tableColumnAttribute.setColumnName(utils.getString(jv, fieldNum, COLUMNNAME_INDEX));
        tableColumnAttribute.setColumnNo(utils.getString(jv, fieldNum, COLUMNNO_INDEX));
        tableColumnAttribute.setColumnDataType(utils.getString(jv, fieldNum, COLUMNDATATYPE_INDEX));
        tableColumnAttribute.setIsLanguageType(utils.getBoolean(jv, fieldNum, ISLANGUAGETYPE_INDEX));
        tableColumnAttribute.setMultiValueType(utils.getString(jv, fieldNum, MULTIVALUETYPE_INDEX));
    }

    public void fromJVar(TableColumnAttribute tableColumnAttribute, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Adds mvNum as a second level. With fieldNum 4 and mvNum 2, the column name is looked up
        // at (4, 2, 1) and the multi-value type at (4, 2, 5).
        tableColumnAttribute.setColumnName(utils.getString(jv, fieldNum, mvNum, COLUMNNAME_INDEX));
        tableColumnAttribute.setColumnNo(utils.getString(jv, fieldNum, mvNum, COLUMNNO_INDEX));
        tableColumnAttribute.setColumnDataType(utils.getString(jv, fieldNum, mvNum, COLUMNDATATYPE_INDEX));
        tableColumnAttribute.setIsLanguageType(utils.getBoolean(jv, fieldNum, mvNum, ISLANGUAGETYPE_INDEX));
        tableColumnAttribute.setMultiValueType(utils.getString(jv, fieldNum, mvNum, MULTIVALUETYPE_INDEX));
    }

    /* List Objects */

    public void fromJVar(List<TableColumnAttribute> tableColumnAttributeList, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Reads in two steps through a temporary converter list. getJVarObjectList fills it and is
        // handed a blank converter as its last argument. dataListFromConverterList then appends
        // one new data object per converter to the caller's list, which keeps any entries it
        // already had.
        List<TableColumnAttributeConverter> tableColumnAttributeConverterList = new ArrayList<TableColumnAttributeConverter>();

        utils.getJVarObjectList(jv, tableColumnAttributeConverterList, new TableColumnAttributeConverter());
        dataListFromConverterList(tableColumnAttributeConverterList, tableColumnAttributeList);
    }

    public void fromJVar(List<TableColumnAttribute> tableColumnAttributeList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<TableColumnAttributeConverter> tableColumnAttributeConverterList = new ArrayList<TableColumnAttributeConverter>();

        // Same two steps with the source narrowed to field fieldNum.
        utils.getJVarObjectList(jv, fieldNum, tableColumnAttributeConverterList, new TableColumnAttributeConverter());
        dataListFromConverterList(tableColumnAttributeConverterList, tableColumnAttributeList);
    }

    /* Array Objects */

    public void fromJVar(TableColumnAttribute[] tableColumnAttributeArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // The temporary array's length is the attribute count of jv. The copy step then writes
        // that many slots of the caller's array by index, so the caller's array must be at least
        // that long or ArrayIndexOutOfBoundsException is thrown.
        TableColumnAttributeConverter[] tableColumnAttributeConverterArray = new TableColumnAttributeConverter[utils.getNumberOfAttributes(jv)];

        utils.getJVarObjectArray(jv, tableColumnAttributeConverterArray, new TableColumnAttributeConverter());
        dataArrayFromConverterArray(tableColumnAttributeConverterArray, tableColumnAttributeArray);
    }

    public void fromJVar(TableColumnAttribute[] tableColumnAttributeArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Sized from the count of values under fieldNum instead; the same length rule holds for
        // the caller's array.
        TableColumnAttributeConverter[] tableColumnAttributeConverterArray = new TableColumnAttributeConverter[utils.getNumberOfValues(jv, fieldNum)];

        utils.getJVarObjectArray(jv, fieldNum, tableColumnAttributeConverterArray, new TableColumnAttributeConverter());
        dataArrayFromConverterArray(tableColumnAttributeConverterArray, tableColumnAttributeArray);
    }

    /* toJVar */

    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Writes this converter's own fields into a new jVar from jVarFactory, at positions 1 to
        // 5, which are the positions fromJVar(jVar) reads.
        jVar jv = jVarFactory.get();
        utils.setValue(jv, COLUMNNAME_INDEX, columnName);
        utils.setValue(jv, COLUMNNO_INDEX, columnNo);
        utils.setValue(jv, COLUMNDATATYPE_INDEX, columnDataType);
        utils.setValue(jv, ISLANGUAGETYPE_INDEX, isLanguageType);
        utils.setValue(jv, MULTIVALUETYPE_INDEX, multiValueType);
        return jv;
    }

    public jVar toJVar(TableColumnAttribute tableColumnAttribute) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Same layout, filled from the data object's getters instead of this converter's fields.
        utils.setValue(jv, COLUMNNAME_INDEX, tableColumnAttribute.getColumnName());
        utils.setValue(jv, COLUMNNO_INDEX, tableColumnAttribute.getColumnNo());
        utils.setValue(jv, COLUMNDATATYPE_INDEX, tableColumnAttribute.getColumnDataType());
        utils.setValue(jv, ISLANGUAGETYPE_INDEX, tableColumnAttribute.getIsLanguageType());
        utils.setValue(jv, MULTIVALUETYPE_INDEX, tableColumnAttribute.getMultiValueType());

        return jv;
    }

    /* List Objects */

    public jVar toJVar(List<TableColumnAttribute> tableColumnAttributeList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Each element becomes a converter placed whole at position i + 1, so positions are
        // 1-based. A list of 3 fills positions 1, 2 and 3, and an empty list returns the new jVar
        // with nothing written.
        for (int i = 0; i < tableColumnAttributeList.size(); i++) {
            TableColumnAttributeConverter tableColumnAttributeConverter = new TableColumnAttributeConverter();
            dataToConverter(tableColumnAttributeList.get(i), tableColumnAttributeConverter);
            utils.setValue(jv, i + 1, tableColumnAttributeConverter);
        }
        return jv;
    }

    /* Array Objects */

    public jVar toJVar(TableColumnAttribute[] tableColumnAttributeArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Same as the list form, walking the array; a null element makes dataToConverter throw
        // NullPointerException.
        for (int i = 0; i < tableColumnAttributeArray.length; i++) {
            TableColumnAttributeConverter tableColumnAttributeConverter = new TableColumnAttributeConverter();
            dataToConverter(tableColumnAttributeArray[i], tableColumnAttributeConverter);
            utils.setValue(jv, i + 1, tableColumnAttributeConverter);
        }
        return jv;
    }

    /* Return a converter object */

    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null record gives a blank converter with the init defaults instead of failing;
        // otherwise the jVar constructor reads all five members.
        if (jv == null) {
            return new TableColumnAttributeConverter();
        } else {
            return new TableColumnAttributeConverter(jv);
        }
    }
    /* jVarClient serialisation and de-serialisation methods */

    /* fromJVarClient */

    @Override
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        // Same five positions as fromJVar(jVar), read from a jVarClient through JVarClientUtils
        // into this converter's own fields. This is the JVarClientObject method that the
        // jVarClient constructor calls.
        setColumnName(JVarClientUtils.getInstance().getString(jv, COLUMNNAME_INDEX));
        setColumnNo(JVarClientUtils.getInstance().getString(jv, COLUMNNO_INDEX));
        setColumnDataType(JVarClientUtils.getInstance().getString(jv, COLUMNDATATYPE_INDEX));
        setIsLanguageType(JVarClientUtils.getInstance().getBoolean(jv, ISLANGUAGETYPE_INDEX));
        setMultiValueType(JVarClientUtils.getInstance().getString(jv, MULTIVALUETYPE_INDEX));
    }

    public void fromJVarClient(TableColumnAttribute tableColumnAttribute, jVarClient jv) throws InvalidNestLevelException {
        // Fills the given data object from the top level of the jVarClient and leaves this
        // converter unchanged.
        tableColumnAttribute.setColumnName(JVarClientUtils.getInstance().getString(jv, COLUMNNAME_INDEX));
        tableColumnAttribute.setColumnNo(JVarClientUtils.getInstance().getString(jv, COLUMNNO_INDEX));
        tableColumnAttribute.setColumnDataType(JVarClientUtils.getInstance().getString(jv, COLUMNDATATYPE_INDEX));
        tableColumnAttribute.setIsLanguageType(JVarClientUtils.getInstance().getBoolean(jv, ISLANGUAGETYPE_INDEX));
        tableColumnAttribute.setMultiValueType(JVarClientUtils.getInstance().getString(jv, MULTIVALUETYPE_INDEX));
    }

    public void fromJVarClient(TableColumnAttribute tableColumnAttribute, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        // Every member is read from under field fieldNum, with positions 1 to 5 inside that field.
        tableColumnAttribute.setColumnName(JVarClientUtils.getInstance().getString(jv, fieldNum, COLUMNNAME_INDEX));
        tableColumnAttribute.setColumnNo(JVarClientUtils.getInstance().getString(jv, fieldNum, COLUMNNO_INDEX));
        tableColumnAttribute.setColumnDataType(JVarClientUtils.getInstance().getString(jv, fieldNum, COLUMNDATATYPE_INDEX));
        tableColumnAttribute.setIsLanguageType(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISLANGUAGETYPE_INDEX));
        tableColumnAttribute.setMultiValueType(JVarClientUtils.getInstance().getString(jv, fieldNum, MULTIVALUETYPE_INDEX));
    }

    public void fromJVarClient(TableColumnAttribute tableColumnAttribute, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        // Two levels down: field fieldNum, then mvNum, then the member index, matching the jVar
        // form of this overload.
        tableColumnAttribute.setColumnName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COLUMNNAME_INDEX));
        tableColumnAttribute.setColumnNo(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COLUMNNO_INDEX));
        tableColumnAttribute.setColumnDataType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COLUMNDATATYPE_INDEX));
        tableColumnAttribute.setIsLanguageType(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, mvNum, ISLANGUAGETYPE_INDEX));
        tableColumnAttribute.setMultiValueType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, MULTIVALUETYPE_INDEX));
    }

    /* List Objects */

    public void fromJVarClient(List<TableColumnAttribute> tableColumnAttributeList, jVarClient jv) throws InvalidNestLevelException {
        // Same two-step read as the jVar list form: a temporary converter list is filled, then one
        // data object per converter is appended to the caller's list.
        List<TableColumnAttributeConverter> tableColumnAttributeConverterList = new ArrayList<TableColumnAttributeConverter>();

        JVarClientUtils.getInstance().getJVarObjectList(jv, tableColumnAttributeConverterList, new TableColumnAttributeConverter());
        dataListFromConverterList(tableColumnAttributeConverterList, tableColumnAttributeList);
    }

    public void fromJVarClient(List<TableColumnAttribute> tableColumnAttributeList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<TableColumnAttributeConverter> tableColumnAttributeConverterList = new ArrayList<TableColumnAttributeConverter>();

        // Same as above, with the source narrowed to field fieldNum.
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, tableColumnAttributeConverterList, new TableColumnAttributeConverter());
        dataListFromConverterList(tableColumnAttributeConverterList, tableColumnAttributeList);
    }

    /* Array Objects */

    public void fromJVarClient(TableColumnAttribute[] tableColumnAttributeArray, jVarClient jv) throws InvalidNestLevelException {
        // Sized from the jVarClient's attribute count; the caller's array must hold at least that
        // many slots for the copy step.
        TableColumnAttributeConverter[] tableColumnAttributeConverterArray = new TableColumnAttributeConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];

        JVarClientUtils.getInstance().getJVarObjectArray(jv, tableColumnAttributeConverterArray, new TableColumnAttributeConverter());
        dataArrayFromConverterArray(tableColumnAttributeConverterArray, tableColumnAttributeArray);
    }

    public void fromJVarClient(TableColumnAttribute[] tableColumnAttributeArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        // Sized from the count of values under fieldNum, with the same length rule for the
        // caller's array.
        TableColumnAttributeConverter[] tableColumnAttributeConverterArray = new TableColumnAttributeConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];

        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, tableColumnAttributeConverterArray, new TableColumnAttributeConverter());
        dataArrayFromConverterArray(tableColumnAttributeConverterArray, tableColumnAttributeArray);
    }

    /* toJVarClient */

    public jVarClient toJVarClient() throws InvalidNestLevelException {
        // Writes this converter's fields into a new jVarClient from jVarClientFactory, at the
        // positions fromJVarClient(jVarClient) reads.
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, COLUMNNAME_INDEX, columnName);
        JVarClientUtils.getInstance().setValue(jv, COLUMNNO_INDEX, columnNo);
        JVarClientUtils.getInstance().setValue(jv, COLUMNDATATYPE_INDEX, columnDataType);
        JVarClientUtils.getInstance().setValue(jv, ISLANGUAGETYPE_INDEX, isLanguageType);
        JVarClientUtils.getInstance().setValue(jv, MULTIVALUETYPE_INDEX, multiValueType);
        return jv;
    }

    public jVarClient toJVarClient(TableColumnAttribute tableColumnAttribute) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        // Same layout, filled from the data object passed in.
        JVarClientUtils.getInstance().setValue(jv, COLUMNNAME_INDEX, tableColumnAttribute.getColumnName());
        JVarClientUtils.getInstance().setValue(jv, COLUMNNO_INDEX, tableColumnAttribute.getColumnNo());
        JVarClientUtils.getInstance().setValue(jv, COLUMNDATATYPE_INDEX, tableColumnAttribute.getColumnDataType());
        JVarClientUtils.getInstance().setValue(jv, ISLANGUAGETYPE_INDEX, tableColumnAttribute.getIsLanguageType());
        JVarClientUtils.getInstance().setValue(jv, MULTIVALUETYPE_INDEX, tableColumnAttribute.getMultiValueType());

        return jv;
    }

    /* List Objects */

    public jVarClient toJVarClient(List<TableColumnAttribute> tableColumnAttributeList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        // Element i is stored whole at position i + 1, so a list of 2 fills positions 1 and 2. An
        // empty list returns the new jVarClient with nothing set.
        for (int i = 0; i < tableColumnAttributeList.size(); i++) {
            TableColumnAttributeConverter tableColumnAttributeConverter = new TableColumnAttributeConverter();
            dataToConverter(tableColumnAttributeList.get(i), tableColumnAttributeConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, tableColumnAttributeConverter);
        }
        return jv;
    }

    /* Array Objects */

    public jVarClient toJVarClient(TableColumnAttribute[] tableColumnAttributeArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        // Array form of the loop above; a null element throws NullPointerException inside
        // dataToConverter.
        for (int i = 0; i < tableColumnAttributeArray.length; i++) {
            TableColumnAttributeConverter tableColumnAttributeConverter = new TableColumnAttributeConverter();
            dataToConverter(tableColumnAttributeArray[i], tableColumnAttributeConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, tableColumnAttributeConverter);
        }
        return jv;
    }

    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // A null jVarClient gives a blank converter with default members; otherwise the jVarClient
        // constructor reads all five.
        if (jv == null) {
            return new TableColumnAttributeConverter();
        } else {
            return new TableColumnAttributeConverter(jv);
        }
    }
    /* JDyn serialisation and de-serialisation methods */
    /* fromJDyn */

    @Override
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        // Reads the five members from the top level of a JDynArray into this converter's fields.
        // This is the JDynObject method that the JDynArray constructor calls.
        setColumnName(JDynUtils.getInstance().getString(jd, COLUMNNAME_INDEX));
        setColumnNo(JDynUtils.getInstance().getString(jd, COLUMNNO_INDEX));
        setColumnDataType(JDynUtils.getInstance().getString(jd, COLUMNDATATYPE_INDEX));
        setIsLanguageType(JDynUtils.getInstance().getBoolean(jd, ISLANGUAGETYPE_INDEX));
        setMultiValueType(JDynUtils.getInstance().getString(jd, MULTIVALUETYPE_INDEX));
    }

    public void fromJDyn(TableColumnAttribute tableColumnAttribute, JDynArray jd) throws InvalidNestLevelException {
        // Same top-level positions, with the values written onto the given data object instead of
        // this converter.
        tableColumnAttribute.setColumnName(JDynUtils.getInstance().getString(jd, COLUMNNAME_INDEX));
        tableColumnAttribute.setColumnNo(JDynUtils.getInstance().getString(jd, COLUMNNO_INDEX));
        tableColumnAttribute.setColumnDataType(JDynUtils.getInstance().getString(jd, COLUMNDATATYPE_INDEX));
        tableColumnAttribute.setIsLanguageType(JDynUtils.getInstance().getBoolean(jd, ISLANGUAGETYPE_INDEX));
        tableColumnAttribute.setMultiValueType(JDynUtils.getInstance().getString(jd, MULTIVALUETYPE_INDEX));
    }

    public void fromJDyn(TableColumnAttribute tableColumnAttribute, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Reads all five from under field fieldNum, with positions 1 to 5 inside that field.
        tableColumnAttribute.setColumnName(JDynUtils.getInstance().getString(jd, fieldNum, COLUMNNAME_INDEX));
        tableColumnAttribute.setColumnNo(JDynUtils.getInstance().getString(jd, fieldNum, COLUMNNO_INDEX));
        tableColumnAttribute.setColumnDataType(JDynUtils.getInstance().getString(jd, fieldNum, COLUMNDATATYPE_INDEX));
        tableColumnAttribute.setIsLanguageType(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISLANGUAGETYPE_INDEX));
        tableColumnAttribute.setMultiValueType(JDynUtils.getInstance().getString(jd, fieldNum, MULTIVALUETYPE_INDEX));
    }

    public void fromJDyn(TableColumnAttribute tableColumnAttribute, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Reads from under field fieldNum and value valueNum. With fieldNum 3 and valueNum 1, the
        // language flag is looked up at (3, 1, 4).
        tableColumnAttribute.setColumnName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COLUMNNAME_INDEX));
        tableColumnAttribute.setColumnNo(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COLUMNNO_INDEX));
        tableColumnAttribute.setColumnDataType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COLUMNDATATYPE_INDEX));
        tableColumnAttribute.setIsLanguageType(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, ISLANGUAGETYPE_INDEX));
        tableColumnAttribute.setMultiValueType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, MULTIVALUETYPE_INDEX));
    }

    /* List Objects */

    public void fromJDyn(List<TableColumnAttribute> tableColumnAttributeList, JDynArray jd) throws InvalidNestLevelException {
        // Fills a temporary converter list with getJDynObjectList, then appends one data object
        // per converter to the caller's list without clearing it first.
        List<TableColumnAttributeConverter> tableColumnAttributeConverterList = new ArrayList<TableColumnAttributeConverter>();

        JDynUtils.getInstance().getJDynObjectList(jd, tableColumnAttributeConverterList, new TableColumnAttributeConverter());
        dataListFromConverterList(tableColumnAttributeConverterList, tableColumnAttributeList);
    }

    public void fromJDyn(List<TableColumnAttribute> tableColumnAttributeList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<TableColumnAttributeConverter> tableColumnAttributeConverterList = new ArrayList<TableColumnAttributeConverter>();

        // Same as above, limited to field fieldNum.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, tableColumnAttributeConverterList, new TableColumnAttributeConverter());
        dataListFromConverterList(tableColumnAttributeConverterList, tableColumnAttributeList);
    }

    public void fromJDyn(List<TableColumnAttribute> tableColumnAttributeList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<TableColumnAttributeConverter> tableColumnAttributeConverterList = new ArrayList<TableColumnAttributeConverter>();

        // Adds valueNum as a further level, so the list is gathered from under one value of one
        // field.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, tableColumnAttributeConverterList, new TableColumnAttributeConverter());
        dataListFromConverterList(tableColumnAttributeConverterList, tableColumnAttributeList);
    }

    /* Array Objects */

    public void fromJDyn(TableColumnAttribute[] tableColumnAttributeArray, JDynArray jd) throws InvalidNestLevelException {
        // The temporary array's length comes from the record's own getNumberOfAttributes. The
        // caller's array must be at least that long, since the copy writes by index.
        TableColumnAttributeConverter[] tableColumnAttributeConverterArray = new TableColumnAttributeConverter[jd.getNumberOfAttributes()];

        JDynUtils.getInstance().getJDynObjectArray(jd, tableColumnAttributeConverterArray, new TableColumnAttributeConverter());
        dataArrayFromConverterArray(tableColumnAttributeConverterArray, tableColumnAttributeArray);
    }

    public void fromJDyn(TableColumnAttribute[] tableColumnAttributeArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Length is the number of values in field fieldNum, with the same length rule for the
        // caller's array.
        TableColumnAttributeConverter[] tableColumnAttributeConverterArray = new TableColumnAttributeConverter[jd.getNumberOfValues(fieldNum)];

        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, tableColumnAttributeConverterArray, new TableColumnAttributeConverter());
        dataArrayFromConverterArray(tableColumnAttributeConverterArray, tableColumnAttributeArray);
    }

    public void fromJDyn(TableColumnAttribute[] tableColumnAttributeArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // The sub-values under fieldNum and valueNum hold one record, so the caller's array needs
        // at least one slot when any is present.
        for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
            // Reached at most once, because Math.min(1, n) caps the loop. With 5 sub-values
            // present, i takes only the value 1 and one record lands in slot 0; with 0 present,
            // nothing is written and the caller's array is left untouched.
            TableColumnAttribute tableColumnAttribute = new TableColumnAttribute();
            fromJDyn(tableColumnAttribute, jd, fieldNum, valueNum);
            tableColumnAttributeArray[i - 1] = tableColumnAttribute;
        }
    }


    /* toJDyn */

    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Hands this converter's raw fields to setValue, unlike the data-object forms below, which
        // first pass each member through getStringValue.
        JDynUtils.getInstance().setValue(jd, COLUMNNAME_INDEX, columnName);
        JDynUtils.getInstance().setValue(jd, COLUMNNO_INDEX, columnNo);
        JDynUtils.getInstance().setValue(jd, COLUMNDATATYPE_INDEX, columnDataType);
        JDynUtils.getInstance().setValue(jd, ISLANGUAGETYPE_INDEX, isLanguageType);
        JDynUtils.getInstance().setValue(jd, MULTIVALUETYPE_INDEX, multiValueType);
        return jd;
    }

    public JDynArray toJDyn(TableColumnAttribute tableColumnAttribute) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Every member, the Boolean flag included, goes through getStringValue before setValue, at
        // the same top-level positions that fromJDyn(JDynArray) reads.
        JDynUtils.getInstance().setValue(jd, COLUMNNAME_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getColumnName()));
        JDynUtils.getInstance().setValue(jd, COLUMNNO_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getColumnNo()));
        JDynUtils.getInstance().setValue(jd, COLUMNDATATYPE_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getColumnDataType()));
        JDynUtils.getInstance().setValue(jd, ISLANGUAGETYPE_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getIsLanguageType()));
        JDynUtils.getInstance().setValue(jd, MULTIVALUETYPE_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getMultiValueType()));
        return jd;
    }

    public void toJDyn(TableColumnAttribute tableColumnAttribute, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Places the five members under field fieldNum, at positions 1 to 5 within it. The array
        // form below calls this with fieldNum set to i + 1 for each element.
        JDynUtils.getInstance().setValue(jd, fieldNum, COLUMNNAME_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getColumnName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, COLUMNNO_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getColumnNo()));
        JDynUtils.getInstance().setValue(jd, fieldNum, COLUMNDATATYPE_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getColumnDataType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISLANGUAGETYPE_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getIsLanguageType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MULTIVALUETYPE_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getMultiValueType()));
    }

    public void toJDyn(TableColumnAttribute tableColumnAttribute, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Places the members under field fieldNum and value valueNum. The array form below with a
        // fieldNum calls this once per element, with valueNum set to i + 1.
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COLUMNNAME_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getColumnName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COLUMNNO_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getColumnNo()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COLUMNDATATYPE_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getColumnDataType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ISLANGUAGETYPE_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getIsLanguageType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MULTIVALUETYPE_INDEX, JDynUtils.getInstance().getStringValue(tableColumnAttribute.getMultiValueType()));
    }

    /* List Objects */

    public JDynArray toJDyn(List<TableColumnAttribute> tableColumnAttributeList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Converts the whole list to converters with dataListToConverterList first, then passes
        // that list to setJDynObjectList to lay out in the new record.
        List<TableColumnAttributeConverter> tableColumnAttributeConverterList = new ArrayList<TableColumnAttributeConverter>();
        dataListToConverterList(tableColumnAttributeList, tableColumnAttributeConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, tableColumnAttributeConverterList);
        return jd;
    }

    public void toJDyn(List<TableColumnAttribute> tableColumnAttributeList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<TableColumnAttributeConverter> tableColumnAttributeConverterList = new ArrayList<TableColumnAttributeConverter>();
        // Same as the list form above, writing into the caller's record under field fieldNum.
        dataListToConverterList(tableColumnAttributeList, tableColumnAttributeConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, tableColumnAttributeConverterList);
    }

    public void toJDyn(List<TableColumnAttribute> tableColumnAttributeList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // A non-empty list throws InvalidNestLevelException through illegalNestLevel, because
        // objects cannot be nested this deep. Only an empty list is accepted, and it inserts an
        // empty string at sub-value 1 of value valueNum in field fieldNum.
        if (tableColumnAttributeList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }

    }

    /* Array Objects */

    public JDynArray toJDyn(TableColumnAttribute[] tableColumnAttributeArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Element i goes to field i + 1, so with 3 elements, fields 1, 2 and 3 each hold one
        // attribute's five members. A null element throws NullPointerException at its first
        // getter.
        for (int i = 0; i < tableColumnAttributeArray.length; i++) {
            toJDyn(tableColumnAttributeArray[i], jd, i + 1);
        }
        return jd;
    }

    public void toJDyn(TableColumnAttribute[] tableColumnAttributeArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Element i goes to value i + 1 under fieldNum, so value positions start at 1 and follow
        // array order.
        for (int i = 0; i < tableColumnAttributeArray.length; i++) {
            toJDyn(tableColumnAttributeArray[i], jd, fieldNum, i + 1);
        }
    }

    public void toJDyn(TableColumnAttribute[] tableColumnAttributeArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Same rule as the list form: any element throws InvalidNestLevelException, and an empty
        // array inserts an empty string at that position.
        if (tableColumnAttributeArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }
    
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        // Always throws, so nothing after a call to it runs. Both nest-level checks go through it
        // and raise the same exception type.
        throw new InvalidNestLevelException(errorMessage);
    }

    /* Return a converter object */

    @Override
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        // A null JDynArray gives a blank converter with default members; otherwise the JDynArray
        // constructor reads all five.
        if (jd == null) {
            return new TableColumnAttributeConverter();
        } else {
            return new TableColumnAttributeConverter(jd);
        }
    }

}
