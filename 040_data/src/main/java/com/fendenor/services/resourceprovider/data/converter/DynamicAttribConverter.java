/*
 * Copies DynamicAttrib records, each a column-name and value pair, to and from three nested
 * multi-value forms: jVar, jVarClient and JDynArray. Within whatever level a record is placed at,
 * the column name sits at position 1 and the value at position 2. Reads build
 * DynamicAttribConverter instances through the JVarUtils, JVarClientUtils and JDynUtils helpers,
 * then copy them into DynamicAttrib objects with the data*FromConverter* methods. List and array
 * writes go the other way: each DynamicAttrib is wrapped in a converter and placed at 1-based
 * positions. Writing a non-empty collection at the deepest (fm, vm) level throws
 * InvalidNestLevelException, because a record needs two sub-values of its own.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.DynamicAttrib;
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
 * Acts both as a holder for one record's two strings and as a stateless helper: most methods read
 * or write their DynamicAttrib arguments and never touch this instance's fields. The three get
 * overloads give the utility classes a way to build a new instance from a null or non-null source.
 */
public class DynamicAttribConverter
    implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Position of the column name inside one record's level, for example attribute 1, or value 1
     * of attribute fm, or sub-value 1 of (fm, vm).
     */
    final int COLNAME_INDEX = 1;
    /**
     * Position of the value inside the same level, always the slot just after COLNAME_INDEX.
     */
    final int VALUE_INDEX = 2;

    private String colName;
    private String value;

    public DynamicAttribConverter () {
        init ();
    }

    /**
     * Sets both fields to empty strings so that getters and the no-argument toJVar, toJVarClient
     * and toJDyn write empty positions rather than null when nothing has been read yet.
     */
    private void init() {
        this.colName = "";
        this.value = "";
    }

    /**
     * Clears the fields first, then fills them from positions 1 and 2 of jv. If fromJVar throws,
     * the instance is never returned.
     */
    public DynamicAttribConverter (jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar (jv);
    }

    /**
     * Same order as the jVar constructor: clear, then read positions 1 and 2 of the client
     * variable.
     */
    public DynamicAttribConverter (jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient (jv);
    }

    /**
     * Clear, then read attributes 1 and 2 of the dynamic array through fromJDyn.
     */
    public DynamicAttribConverter (JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn (jd);
    }

    public String getColName() {
        return this.colName;
    }

    public String getValue() {
        return this.value;
    }

    public void setColName(String newColName) {
        this.colName = newColName;
    }

    public void setValue(String newValue) {
        this.value = newValue;
    }

    /**
     * Ignores this instance and copies only the two strings from source into target. A null source
     * or target gives a NullPointerException.
     */
    public void dataToConverter (DynamicAttrib source, DynamicAttribConverter target)
        throws InvalidNestLevelException {
        target.setColName(source.getColName());
        target.setValue(source.getValue());
    }

    /**
     * Mirror of dataToConverter, filling a DynamicAttrib from a converter's two strings.
     */
    public void dataFromConverter (DynamicAttribConverter source, DynamicAttrib target)
        throws InvalidNestLevelException {
        target.setColName(source.getColName());
        target.setValue(source.getValue());
    }

    /**
     * Appends to targetList without clearing it, so entries already there are kept. An empty
     * source adds nothing, and order is preserved one to one.
     */
    public void dataListToConverterList(List<DynamicAttrib> sourceList,
                                        List<DynamicAttribConverter> targetList)
        throws InvalidNestLevelException {
        // convert list of DynamicAttrib to list of DynamicAttribConverter
        for (int i = 0; i < sourceList.size(); i++) {
            // A new converter for each element, so no two list entries share an instance.
            DynamicAttribConverter dynamicAttribConverter = new DynamicAttribConverter();
            dataToConverter(sourceList.get(i),dynamicAttribConverter);
            targetList.add(dynamicAttribConverter);
        }
    }

    /**
     * Also appends to the caller's list. The list-reading fromJVar, fromJVarClient and fromJDyn
     * overloads therefore add to whatever the caller passed in.
     */
    public void dataListFromConverterList(List<DynamicAttribConverter> sourceList,
                                          List<DynamicAttrib> targetList)
        throws InvalidNestLevelException {
        // convert list of DynamicAttribConverter to list of DynamicAttrib
        for (int i = 0; i < sourceList.size(); i++) {
            DynamicAttrib dynamicAttrib = new DynamicAttrib();
            dataFromConverter(sourceList.get(i),dynamicAttrib);
            targetList.add(dynamicAttrib);
        }
    }

    /**
     * Writes into targetArray by index, so targetArray must be at least as long as sourceArray or
     * an ArrayIndexOutOfBoundsException is thrown part way through. Extra slots keep their old
     * contents.
     */
    public void dataArrayToConverterArray (DynamicAttrib[] sourceArray,
                                           DynamicAttribConverter[] targetArray)
        throws InvalidNestLevelException {
        // convert array of DynamicAttrib to array of DynamicAttribConverter
        for (int i = 0; i < sourceArray.length; i++) {
            DynamicAttribConverter dynamicAttribConverter = new DynamicAttribConverter();
            dataToConverter(sourceArray[i],dynamicAttribConverter);
            targetArray[i] = dynamicAttribConverter;
        }
    }

    /**
     * Same length rule as the other array copy. The array-reading overloads pass the caller's
     * array here, so it must hold as many slots as the source has elements.
     */
    public void dataArrayFromConverterArray (DynamicAttribConverter[] sourceArray,
                                             DynamicAttrib[] targetArray)
        throws InvalidNestLevelException {
        // convert array of DynamicAttribConverter to array of DynamicAttrib
        for (int i = 0; i < sourceArray.length; i++) {
            DynamicAttrib dynamicAttrib = new DynamicAttrib();
            dataFromConverter(sourceArray[i],dynamicAttrib);
            targetArray[i] = dynamicAttrib;
        }
    }

    /**
     * Fills this instance from positions 1 and 2 of the whole jVar. A fresh JVarUtils is created
     * on each call.
     */
    public void fromJVar (jVar jv)
        throws InvalidNestLevelException {
        JVarUtils jvu = new JVarUtils();
        this.setColName( jvu.getString (jv, COLNAME_INDEX));
        this.setValue( jvu.getString (jv, VALUE_INDEX));
    }

    /**
     * Reads the same two positions but stores them into the given DynamicAttrib, leaving this
     * instance unchanged.
     */
    public void fromJVar (DynamicAttrib dynamicAttrib, jVar jv)
        throws InvalidNestLevelException {
        JVarUtils jvu = new JVarUtils();
        dynamicAttrib.setColName ( jvu.getString (jv, COLNAME_INDEX));
        dynamicAttrib.setValue( jvu.getString (jv, VALUE_INDEX));
    }

    /**
     * Reads one level deeper: the record lives inside attribute fm, with its column name and value
     * at values 1 and 2.
     */
    public void fromJVar (DynamicAttrib dynamicAttrib, jVar jv, int fm )
        throws InvalidNestLevelException {
        JVarUtils jvu = new JVarUtils();
        dynamicAttrib.setColName ( jvu.getString (jv, fm, COLNAME_INDEX));
        dynamicAttrib.setValue( jvu.getString (jv, fm, VALUE_INDEX));
    }

    /**
     * Deepest read: the record lives in value vm of attribute fm, with its parts at sub-values 1
     * and 2.
     */
    public void fromJVar (DynamicAttrib dynamicAttrib, jVar jv, int fm, int vm)
        throws InvalidNestLevelException {
        JVarUtils jvu = new JVarUtils();
        dynamicAttrib.setColName ( jvu.getString (jv, fm, vm, COLNAME_INDEX));
        dynamicAttrib.setValue( jvu.getString (jv, fm, vm, VALUE_INDEX));
    }

    /**
     * Two steps: JVarUtils fills a temporary converter list from jv, given a blank converter with
     * it, and the results are then copied onto the end of the caller's list.
     */
    public void fromJVar( List<DynamicAttrib> dynamicAttribList, jVar jv)
        throws InvalidNestLevelException {
        JVarUtils jvu = new JVarUtils();
        List<DynamicAttribConverter> dynamicAttribConverterList = new ArrayList<DynamicAttribConverter>();
        jvu.getJVarObjectList(jv, dynamicAttribConverterList, new DynamicAttribConverter());
        dataListFromConverterList(dynamicAttribConverterList, dynamicAttribList);
    }

    /**
     * Same two-step read, limited to the values under attribute fm.
     */
    public void fromJVar( List<DynamicAttrib> dynamicAttribList, jVar jv, int fm)
        throws InvalidNestLevelException {
        JVarUtils jvu = new JVarUtils();
        List<DynamicAttribConverter> dynamicAttribConverterList = new ArrayList<DynamicAttribConverter>();
        jvu.getJVarObjectList( jv, fm, dynamicAttribConverterList, new DynamicAttribConverter() );
        dataListFromConverterList(dynamicAttribConverterList, dynamicAttribList);
    }

    /**
     * The temporary array is sized from the attribute count of jv, for example 3 attributes gives
     * 3 converters. The caller's array needs at least that many slots for the final copy.
     */
    public void fromJVar( DynamicAttrib[] dynamicAttribArray, jVar jv)
        throws InvalidNestLevelException {
        JVarUtils jvu = new JVarUtils();
        DynamicAttribConverter[] dynamicAttribConverterArray = new DynamicAttribConverter[jvu.getNumberOfAttributes(jv)];
        jvu.getJVarObjectArray(jv, dynamicAttribConverterArray, new DynamicAttribConverter());
        dataArrayFromConverterArray(dynamicAttribConverterArray, dynamicAttribArray);
    }

    /**
     * Sized from the number of values in attribute fm instead of the whole variable's attribute
     * count.
     */
    public void fromJVar( DynamicAttrib[] dynamicAttribArray, jVar jv, int fm)
        throws InvalidNestLevelException {
        JVarUtils jvu = new JVarUtils();
        DynamicAttribConverter[] dynamicAttribConverterArray = new DynamicAttribConverter[jvu.getNumberOfValues(jv, fm)];
        jvu.getJVarObjectArray( jv, fm, dynamicAttribConverterArray, new DynamicAttribConverter());
        dataArrayFromConverterArray(dynamicAttribConverterArray, dynamicAttribArray);
    }

    /**
     * Builds a new jVar from the factory holding this instance's column name at position 1 and
     * value at position 2.
     */
    public jVar toJVar()
        throws InvalidNestLevelException {
        JVarUtils jvu = new JVarUtils();
        jVar jv = jVarFactory.get();
        jvu.setValue (jv, COLNAME_INDEX, this.colName);
        jvu.setValue (jv, VALUE_INDEX, this.value);
        return jv;
    }

    /**
     * Same two-position layout, taken from the given DynamicAttrib instead of this instance.
     */
    public jVar toJVar (DynamicAttrib dynamicAttrib )
        throws InvalidNestLevelException {
        JVarUtils jvu = new JVarUtils();
        jVar jv = jVarFactory.get();
        jvu.setValue (jv, COLNAME_INDEX, dynamicAttrib.getColName());
        jvu.setValue (jv, VALUE_INDEX, dynamicAttrib.getValue());
        return jv;
    }

    /**
     * Element i is wrapped in a converter and set at position i+1, so a list of three records
     * fills positions 1, 2 and 3. An empty list returns the factory's jVar with nothing set.
     */
    public jVar toJVar(List<DynamicAttrib> dynamicAttribList)
        throws InvalidNestLevelException {
        JVarUtils jvu = new JVarUtils();
        jVar jv = jVarFactory.get();
        for(int i = 0; i < dynamicAttribList.size(); i++){
            DynamicAttribConverter dynamicAttribConverter = new DynamicAttribConverter();
            this.dataToConverter(dynamicAttribList.get(i),dynamicAttribConverter);
            jvu.setValue(jv, i+1, dynamicAttribConverter);
        }
        return jv;
    }

    /**
     * Same 1-based placement as the list overload: array index 0 goes to position 1.
     */
    public jVar toJVar( DynamicAttrib[] dynamicAttribArray)
        throws InvalidNestLevelException {
        JVarUtils jvu = new JVarUtils();
        jVar jv = jVarFactory.get();
        for(int i = 0; i < dynamicAttribArray.length; i++){
            DynamicAttribConverter dynamicAttribConverter = new DynamicAttribConverter();
            this.dataToConverter(dynamicAttribArray[i],dynamicAttribConverter);
            jvu.setValue(jv, i+1, dynamicAttribConverter);
        }
        return jv;
    }


    /**
     * A null source gives a blank converter with empty strings rather than an exception. Otherwise
     * the value is parsed through the jVar constructor.
     */
    public JVarObject get( jVar jv)
        throws InvalidNestLevelException {
        if (jv == null)
            return new DynamicAttribConverter();
        return new DynamicAttribConverter (jv);
    }

    /**
     * Client-side counterpart of fromJVar, reading positions 1 and 2 through the shared
     * JVarClientUtils instance.
     */
    public void fromJVarClient (jVarClient jv)
                               throws InvalidNestLevelException {
        this.setColName( JVarClientUtils.getInstance().getString (jv, COLNAME_INDEX));
        this.setValue( JVarClientUtils.getInstance().getString (jv, VALUE_INDEX));
    }

    /**
     * Fills the given DynamicAttrib from positions 1 and 2, leaving this instance unchanged.
     */
    public void fromJVarClient (DynamicAttrib dynamicAttrib,
                               jVarClient jv)
                               throws InvalidNestLevelException {
        dynamicAttrib.setColName ( JVarClientUtils.getInstance().getString (jv, COLNAME_INDEX));
        dynamicAttrib.setValue( JVarClientUtils.getInstance().getString (jv, VALUE_INDEX));
    }

    /**
     * Reads the pair from values 1 and 2 inside attribute fm.
     */
    public void fromJVarClient (DynamicAttrib dynamicAttrib, jVarClient jv, int fm )
                               throws InvalidNestLevelException {
        dynamicAttrib.setColName ( JVarClientUtils.getInstance().getString (jv, fm, COLNAME_INDEX));
        dynamicAttrib.setValue( JVarClientUtils.getInstance().getString (jv, fm, VALUE_INDEX));
    }

    /**
     * Reads the pair from sub-values 1 and 2 of value vm in attribute fm.
     */
    public void fromJVarClient (DynamicAttrib dynamicAttrib, jVarClient jv, int fm, int vm)
                               throws InvalidNestLevelException {
        dynamicAttrib.setColName (
                JVarClientUtils.getInstance().getString (jv, fm, vm, COLNAME_INDEX));
        dynamicAttrib.setValue (
                JVarClientUtils.getInstance().getString (jv, fm, vm, VALUE_INDEX));
    }

    /**
     * Converter list first, then appended to the caller's list, as in the jVar version.
     */
    public void fromJVarClient(List<DynamicAttrib> dynamicAttribList,
                               jVarClient jv)
                               throws InvalidNestLevelException {
        List<DynamicAttribConverter> dynamicAttribConverterList = new ArrayList<DynamicAttribConverter>();
        JVarClientUtils.getInstance().
            getJVarObjectList(jv, dynamicAttribConverterList, new DynamicAttribConverter());
        dataListFromConverterList(dynamicAttribConverterList, dynamicAttribList);
    }

    /**
     * Only the values under attribute fm are turned into records.
     */
    public void fromJVarClient( List<DynamicAttrib> dynamicAttribList, jVarClient jv, int fm)
                                throws InvalidNestLevelException {
        List<DynamicAttribConverter> dynamicAttribConverterList = new ArrayList<DynamicAttribConverter>();
        JVarClientUtils.getInstance().
            getJVarObjectList( jv, fm, dynamicAttribConverterList, new DynamicAttribConverter() );
        dataListFromConverterList(dynamicAttribConverterList, dynamicAttribList);
    }

    /**
     * Temporary array length comes from the client variable's attribute count. The caller's array
     * must be at least that long.
     */
    public void fromJVarClient(DynamicAttrib[] dynamicAttribArray,
                               jVarClient jv)
                               throws InvalidNestLevelException {
        DynamicAttribConverter[] dynamicAttribConverterArray =
            new DynamicAttribConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().
            getJVarObjectArray(jv, dynamicAttribConverterArray, new DynamicAttribConverter());
        dataArrayFromConverterArray(dynamicAttribConverterArray, dynamicAttribArray);
    }

    /**
     * Temporary array length comes from the value count of attribute fm.
     */
    public void fromJVarClient(DynamicAttrib[] dynamicAttribArray,
                               jVarClient jv, int fm)
                               throws InvalidNestLevelException {
        DynamicAttribConverter[] dynamicAttribConverterArray =
            new DynamicAttribConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fm)];
        JVarClientUtils.getInstance().
            getJVarObjectArray( jv, fm, dynamicAttribConverterArray, new DynamicAttribConverter());
        dataArrayFromConverterArray(dynamicAttribConverterArray, dynamicAttribArray);
    }

    /**
     * New client variable from jVarClientFactory with this instance's two strings at positions 1
     * and 2.
     */
    public jVarClient toJVarClient()
                                   throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue (jv, COLNAME_INDEX, this.colName);
        JVarClientUtils.getInstance().setValue (jv, VALUE_INDEX, this.value);
        return jv;
    }

    /**
     * Same layout built from the given DynamicAttrib.
     */
    public jVarClient toJVarClient (DynamicAttrib dynamicAttrib )
                                    throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue (jv, COLNAME_INDEX, dynamicAttrib.getColName());
        JVarClientUtils.getInstance().setValue (jv, VALUE_INDEX, dynamicAttrib.getValue());
        return jv;
    }

    /**
     * Record i is placed at position i+1 as a converter. For example, two records occupy positions
     * 1 and 2.
     */
    public jVarClient toJVarClient(List<DynamicAttrib> dynamicAttribList)
                                   throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for(int i = 0; i < dynamicAttribList.size(); i++){
            DynamicAttribConverter dynamicAttribConverter = new DynamicAttribConverter();
            this.dataToConverter(dynamicAttribList.get(i),dynamicAttribConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, dynamicAttribConverter);
        }
        return jv;
    }

    /**
     * Array version of the same 1-based placement.
     */
    public jVarClient toJVarClient( DynamicAttrib[] dynamicAttribArray)
                                    throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for(int i = 0; i < dynamicAttribArray.length; i++){
            DynamicAttribConverter dynamicAttribConverter = new DynamicAttribConverter();
            this.dataToConverter(dynamicAttribArray[i],dynamicAttribConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, dynamicAttribConverter);
        }
        return jv;
    }


    /**
     * Null gives a blank converter. A non-null client variable is parsed by the jVarClient
     * constructor.
     */
    public JVarClientObject get( jVarClient jv)
                                          throws InvalidNestLevelException {
        if (jv == null)
            return new DynamicAttribConverter();
        return new DynamicAttribConverter (jv);
    }

    /**
     * Reads attributes 1 and 2 of the dynamic array into this instance.
     */
    public void fromJDyn (JDynArray jd)
        throws InvalidNestLevelException {
        this.setColName( JDynUtils.getInstance().getString (jd, COLNAME_INDEX));
        this.setValue( JDynUtils.getInstance().getString (jd, VALUE_INDEX));
    }

    /**
     * Stores attributes 1 and 2 into the supplied DynamicAttrib.
     */
    public void fromJDyn (DynamicAttrib dynamicAttrib, JDynArray jd)
        throws InvalidNestLevelException {
            dynamicAttrib.setColName (JDynUtils.getInstance().getString (jd, COLNAME_INDEX));
            dynamicAttrib.setValue (JDynUtils.getInstance().getString (jd, VALUE_INDEX));
    }

    /**
     * Record nested in attribute fm, with its parts at values 1 and 2.
     */
    public void fromJDyn (DynamicAttrib dynamicAttrib, JDynArray jd, int fm )
        throws InvalidNestLevelException {
            dynamicAttrib.setColName (JDynUtils.getInstance().getString (jd, fm, COLNAME_INDEX));
            dynamicAttrib.setValue (JDynUtils.getInstance().getString (jd, fm, VALUE_INDEX));
    }

    /**
     * Record nested in value vm of attribute fm, with its parts at sub-values 1 and 2.
     */
    public void fromJDyn (DynamicAttrib dynamicAttrib, JDynArray jd, int fm, int vm)
        throws InvalidNestLevelException {
            dynamicAttrib.setColName (
                    JDynUtils.getInstance().getString (jd, fm, vm, COLNAME_INDEX));
            dynamicAttrib.setValue(
                    JDynUtils.getInstance().getString (jd, fm, vm, VALUE_INDEX));
    }

    /**
     * JDynUtils builds converters from jd, and they are appended to the caller's list afterward.
     */
    public void fromJDyn (List<DynamicAttrib> dynamicAttribList, JDynArray jd)
        throws InvalidNestLevelException {
        List<DynamicAttribConverter> dynamicAttribConverterList = new ArrayList<DynamicAttribConverter>();
        JDynUtils.getInstance().
            getJDynObjectList(jd, dynamicAttribConverterList, new DynamicAttribConverter());
        dataListFromConverterList(dynamicAttribConverterList, dynamicAttribList);
    }

    /**
     * Builds records from the values under attribute fm only.
     */
    public void fromJDyn ( List<DynamicAttrib> dynamicAttribList, JDynArray jd, int fm)
        throws InvalidNestLevelException {
        List<DynamicAttribConverter> dynamicAttribConverterList = new ArrayList<DynamicAttribConverter>();
        JDynUtils.getInstance().
            getJDynObjectList( jd, fm, dynamicAttribConverterList, new DynamicAttribConverter() );
        dataListFromConverterList(dynamicAttribConverterList, dynamicAttribList);
    }

    /**
     * Unlike the array overload at the same depth, this passes (fm, vm) straight to JDynUtils and
     * leaves the element count to it.
     */
    public void fromJDyn (List<DynamicAttrib> dynamicAttribList, JDynArray jd, int fm, int vm)
        throws InvalidNestLevelException {
        List<DynamicAttribConverter> dynamicAttribConverterList = new ArrayList<DynamicAttribConverter>();
        JDynUtils.getInstance().
            getJDynObjectList( jd, fm, vm, dynamicAttribConverterList, new DynamicAttribConverter());
        dataListFromConverterList(dynamicAttribConverterList, dynamicAttribList);
    }

    /**
     * Sized by jd.getNumberOfAttributes(), so a dynamic array with 4 attributes needs a caller
     * array of at least 4.
     */
    public void fromJDyn (DynamicAttrib[] dynamicAttribArray, JDynArray jd)
        throws InvalidNestLevelException {
        DynamicAttribConverter[] dynamicAttribConverterArray =
            new DynamicAttribConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().
            getJDynObjectArray(jd, dynamicAttribConverterArray, new DynamicAttribConverter());
        dataArrayFromConverterArray(dynamicAttribConverterArray, dynamicAttribArray);
    }

    /**
     * Sized by the number of values in attribute fm.
     */
    public void fromJDyn ( DynamicAttrib[] dynamicAttribArray, JDynArray jd, int fm)
        throws InvalidNestLevelException {
        DynamicAttribConverter[] dynamicAttribConverterArray =
            new DynamicAttribConverter[jd.getNumberOfValues(fm)];
        JDynUtils.getInstance().
            getJDynObjectArray( jd, fm, dynamicAttribConverterArray, new DynamicAttribConverter());
        dataArrayFromConverterArray(dynamicAttribConverterArray, dynamicAttribArray);
    }

   /**
    * When (fm, vm) has no sub-values, Math.min gives 0, the loop does not run, and the array is
    * left untouched. With 5 sub-values the bound is still 1, so only one pass happens.
    */
   public void fromJDyn ( DynamicAttrib[] dynamicAttribArray, JDynArray jd, int fm, int vm)
        throws InvalidNestLevelException {
        // The sub-values at (fm, vm) hold the column name and value of one attribute, so at most
        // one element is read, into slot 0. The caller's array must hold it when a sub-value is
        // present.
        for (int vmVal = 1;  vmVal <= Math.min(1, jd.getNumberOfSubValues(fm, vm)); vmVal++){
            // The read uses the (fm, vm) overload, so the record takes sub-values 1 and 2 whatever
            // the loop counter is.
            DynamicAttrib dynamicAttrib = new DynamicAttrib();
            fromJDyn(dynamicAttrib, jd, fm, vm);
            dynamicAttribArray[vmVal-1] = dynamicAttrib;
        }
    }

    /**
     * New dynamic array with this instance's fields at attributes 1 and 2, passed to setValue
     * without the getStringValue step the other toJDyn overloads apply.
     */
    public JDynArray toJDyn ()
        throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue (jd, COLNAME_INDEX, this.colName);
        JDynUtils.getInstance().setValue (jd, VALUE_INDEX, this.value);
        return jd;
    }

    /**
     * Each string goes through JDynUtils.getStringValue before being set at attribute 1 or 2.
     */
    public JDynArray toJDyn (DynamicAttrib dynamicAttrib)
        throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue (
                jd, COLNAME_INDEX, JDynUtils.getInstance().getStringValue(dynamicAttrib.getColName()));
        JDynUtils.getInstance().setValue (
                jd, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dynamicAttrib.getValue()));
        return jd;
    }

    /**
     * Writes into the caller's array in place: column name at value 1 and value at value 2 of
     * attribute fm.
     */
    public void toJDyn (DynamicAttrib dynamicAttrib, JDynArray jd, int fm )
        throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue (
                jd, fm, COLNAME_INDEX, JDynUtils.getInstance().getStringValue(dynamicAttrib.getColName()));
        JDynUtils.getInstance().setValue (
                jd, fm, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dynamicAttrib.getValue()));
    }

    /**
     * In-place write at sub-values 1 and 2 of value vm in attribute fm.
     */
    public void toJDyn (DynamicAttrib dynamicAttrib, JDynArray jd, int fm, int vm)
        throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue (
                jd, fm, vm, COLNAME_INDEX, JDynUtils.getInstance().getStringValue(dynamicAttrib.getColName()));
        JDynUtils.getInstance().setValue (
                jd, fm, vm, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dynamicAttrib.getValue()));
    }

    /**
     * Unlike the array overload, which places records itself, this hands the whole converter list
     * to setJDynObjectList to lay out in the new array.
     */
    public JDynArray toJDyn(List<DynamicAttrib> dynamicAttribList)
        throws InvalidNestLevelException {
            JDynArray jd = new JDynArray();
            List<DynamicAttribConverter> dynamicAttribConverterList = new ArrayList<DynamicAttribConverter>();
            dataListToConverterList(dynamicAttribList,dynamicAttribConverterList);
            JDynUtils.getInstance().setJDynObjectList(jd, dynamicAttribConverterList);
            return jd;
    }

    /**
     * Converts to converters, then lets JDynUtils place the list under attribute fm of the
     * caller's array.
     */
    public void toJDyn(List<DynamicAttrib> dynamicAttribList, JDynArray jd, int fm)
         throws InvalidNestLevelException {
        List<DynamicAttribConverter> dynamicAttribConverterList = new ArrayList<DynamicAttribConverter>();
        dataListToConverterList(dynamicAttribList,dynamicAttribConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fm, dynamicAttribConverterList);
    }

    /**
     * A list of records cannot sit below (fm, vm) because each record already needs two
     * sub-values. A non-empty list throws, and an empty one inserts an empty string at sub-value 1
     * of (fm, vm).
     */
    public void toJDyn(List<DynamicAttrib> dynamicAttribList, JDynArray jd, int fm, int vm)
        throws InvalidNestLevelException {
        // illegalNestLevel always throws, so jd is unchanged when the list has entries.
        if ( dynamicAttribList.size () > 0 )
            illegalNestLevel ("Attempt to nest to Objects beyond allowable range");
        else
           jd.insert ("",fm,vm,1);
    }

    /**
     * Record at index i goes into attribute i+1, with its parts at values 1 and 2. For example,
     * two records fill attributes 1 and 2.
     */
    public JDynArray toJDyn( DynamicAttrib[] dynamicAttribArray)
        throws InvalidNestLevelException {
            JDynArray jd = new JDynArray();
            for(int fmVal = 0; fmVal < dynamicAttribArray.length; fmVal++){
                toJDyn (dynamicAttribArray[fmVal],jd,fmVal+1);
            }
            return jd;
    }

    /**
     * Record at index i goes into value i+1 of attribute fm, with its parts at sub-values 1 and 2.
     */
    public void toJDyn(DynamicAttrib[] dynamicAttribArray, JDynArray jd, int fm)
            throws InvalidNestLevelException {
        for(int vmVal = 0; vmVal < dynamicAttribArray.length; vmVal++){
            toJDyn (dynamicAttribArray[vmVal],jd, fm, vmVal+1 );
        }
    }

    /**
     * Same depth limit as the list overload: a non-empty array throws, and an empty one inserts an
     * empty string at sub-value 1.
     */
    public void toJDyn(DynamicAttrib[] dynamicAttribArray, JDynArray jd, int fm, int vm)
        throws InvalidNestLevelException {
        if ( dynamicAttribArray.length > 0 )
            illegalNestLevel ("Attempt to nest to Objects beyond allowable range");
        else
            jd.insert ("",fm,vm,1);
    }

    /**
     * Never returns normally. Callers depend on that, so nothing is written after the call.
     */
    public void illegalNestLevel(String errorMessage)
        throws InvalidNestLevelException {
        throw new InvalidNestLevelException (errorMessage);
    }

    /**
     * Null gives a blank converter. Otherwise the JDynArray constructor reads attributes 1 and 2.
     */
    public JDynObject get( JDynArray jd)
        throws InvalidNestLevelException {
        if (jd == null)
            return new DynamicAttribConverter();
        return new DynamicAttribConverter (jd);
    }

}
