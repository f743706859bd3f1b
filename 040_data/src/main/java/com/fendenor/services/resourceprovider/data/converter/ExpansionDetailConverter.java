/*
 * Converts ExpansionDetail records (name, field number, multi-value, sub-value, level and
 * operation) to and from three positional container formats: jVar, jVarClient and JDynArray. A
 * converter can also hold one record's six values itself. Each attribute sits at a fixed position
 * from 1 to 6, set by the index constants; readers pull each position into a field or an
 * ExpansionDetail, and writers put the values back at the same positions. List and array overloads
 * go through the dataToConverter and dataFromConverter copy helpers, which turn each
 * ExpansionDetail into a converter instance (or back) so the shared utility classes can handle it
 * as a JVarObject, JVarClientObject or JDynObject. The fieldNum and valueNum parameters push the
 * six positions one nesting level deeper each, and the JDynArray writers that take both parameters
 * accept only empty input.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.ExpansionDetail;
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
 * Instances serve two roles: they carry one record's six values, and they are the entry point for
 * converting ExpansionDetail objects. Every method that takes an ExpansionDetail, list or array
 * argument works only on that argument and leaves this instance's fields unread and unchanged.
 * Only the no-argument toJVar, toJVarClient and toJDyn, the one-argument fromJVar, fromJVarClient
 * and fromJDyn, the setters and the converting constructors touch the fields.
 */
public class ExpansionDetailConverter implements JVarObject, JVarClientObject, JDynObject
{
    /**
     * These are the positions of the six attributes within one container level, numbered from 1.
     * Every reader and writer for all three formats uses these same constants, so changing one
     * value moves that attribute in every format at once and breaks reading of data written under
     * the old layout.
     */
    final int NAME_INDEX = 1;
    final int FIELDNUMBER_INDEX = 2;
    final int MULTIVALUE_INDEX = 3;
    final int SUBVALUE_INDEX = 4;
    final int LEVEL_INDEX = 5;
    final int OPERATION_INDEX = 6;
    
    /**
     * This is the single-record state. The no-argument writers serialise these fields, and the
     * one-argument readers and converting constructors fill them. The three text fields and the
     * three Integer fields start at the init() defaults.
     */
    private String name;
    private Integer fieldNumber;
    private Integer multiValue;
    private Integer subValue;
    private String level;
    private String operation;

    /**
     * Builds an empty converter holding the init() defaults. The list and array helpers create one
     * of these per element, and the get methods return one when they are given a null container.
     */
    public ExpansionDetailConverter() {
        init();
    }

    /**
     * Gives every field a non-null starting value: empty strings for name, level and operation,
     * and 0 for the three numbers. A converter built without input, as get(null) returns,
     * therefore serialises defaults rather than nulls. The setters can still store null later,
     * because they do no checking.
     */
    private void init()
    {
                this.name = "";
                this.fieldNumber = 0;
                this.multiValue = 0;
                this.subValue = 0;
                this.level = "";
                this.operation = "";

    }

    /**
     * Reads one record from the top level of a jVar. init() runs first, then fromJVar overwrites
     * all six fields. If the read throws InvalidNestLevelException, the exception propagates and
     * no object is produced.
     */
    public ExpansionDetailConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    /**
     * This is the jVarClient counterpart of the jVar constructor, with the same order: defaults
     * first, then all six fields are overwritten from the top level of the container.
     */
    public ExpansionDetailConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    /**
     * This is the JDynArray counterpart, with the same order: defaults first, then all six fields
     * are read from positions 1 to 6 of the array's top level.
     */
    public ExpansionDetailConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    
    public String getName() {
        return name;
    }
    public Integer getFieldNumber() {
        return fieldNumber;
    }
    public Integer getMultiValue() {
        return multiValue;
    }
    public Integer getSubValue() {
        return subValue;
    }
    public String getLevel() {
        return level;
    }
    public String getOperation() {
        return operation;
    }
    
    /**
     * The setters store the given reference with no null or range check. String and Integer are
     * immutable, so sharing a value with an ExpansionDetail cannot let either side change the
     * other's value.
     */
    public void setName(String newName) {
        this.name = newName;
    }
    public void setFieldNumber(Integer newFieldNumber) {
        this.fieldNumber = newFieldNumber;
    }
    public void setMultiValue(Integer newMultiValue) {
        this.multiValue = newMultiValue;
    }
    public void setSubValue(Integer newSubValue) {
        this.subValue = newSubValue;
    }
    public void setLevel(String newLevel) {
        this.level = newLevel;
    }
    public void setOperation(String newOperation) {
        this.operation = newOperation;
    }
    

	

    /**
     * Copies the six values one by one from a plain ExpansionDetail into a converter, so the
     * utility classes can handle the record as one of the three object interfaces. The receiving
     * instance itself is not used. A null source or target throws NullPointerException at the
     * first getter or setter call.
     */
    public void dataToConverter(ExpansionDetail source, ExpansionDetailConverter target) throws InvalidNestLevelException {
        target.setName(source.getName()); // no conversion
        target.setFieldNumber(source.getFieldNumber()); // no conversion
        target.setMultiValue(source.getMultiValue()); // no conversion
        target.setSubValue(source.getSubValue()); // no conversion
        target.setLevel(source.getLevel()); // no conversion
        target.setOperation(source.getOperation()); // no conversion
    }
    
    /**
     * This is the reverse of dataToConverter. Both copy the same six values unchanged, so a record
     * survives a round trip through a converter and back with equal values.
     */
    public void dataFromConverter(ExpansionDetailConverter source, ExpansionDetail target) throws InvalidNestLevelException {
        target.setName(source.getName());// no conversion
        target.setFieldNumber(source.getFieldNumber());// no conversion
        target.setMultiValue(source.getMultiValue());// no conversion
        target.setSubValue(source.getSubValue());// no conversion
        target.setLevel(source.getLevel());// no conversion
        target.setOperation(source.getOperation());// no conversion
    }
    

    /**
     * Appends one new converter per source element, in source order. targetList is not cleared
     * first, so any entries it already holds stay in front. For example, a target with 1 entry and
     * a source with 3 elements ends with 4 entries, the new ones at indexes 1 to 3.
     */
    public void dataListToConverterList(List<ExpansionDetail> sourceList, List<ExpansionDetailConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++)
        {
          ExpansionDetailConverter expansionDetailConverter = new ExpansionDetailConverter();
            dataToConverter(sourceList.get(i), expansionDetailConverter);
            targetList.add(expansionDetailConverter);
        }
    }
    
    /**
     * Appends one new ExpansionDetail per converter, in order, without clearing targetList first.
     * Every fromJVar, fromJVarClient and fromJDyn list reader ends with this step.
     */
    public void dataListFromConverterList(List<ExpansionDetailConverter> sourceList, List<ExpansionDetail> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++)
        {
          ExpansionDetail expansionDetail = new ExpansionDetail();
            dataFromConverter(sourceList.get(i), expansionDetail);
            targetList.add(expansionDetail);
        }
    }
    
    /**
     * Writes the new converter for element i into targetArray[i]. targetArray must be at least as
     * long as sourceArray, or the loop throws ArrayIndexOutOfBoundsException. Slots beyond the
     * source length keep whatever they held before.
     */
    public void dataArrayToConverterArray(ExpansionDetail[] sourceArray, ExpansionDetailConverter[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++)
        {
          ExpansionDetailConverter expansionDetailConverter = new ExpansionDetailConverter();
            dataToConverter(sourceArray[i], expansionDetailConverter);
            targetArray[i] = expansionDetailConverter;
        }
    }

    /**
     * Writes the new ExpansionDetail for slot i into targetArray[i], with the same length
     * requirement. A null slot in sourceArray makes dataFromConverter throw NullPointerException.
     */
    public void dataArrayFromConverterArray(ExpansionDetailConverter[] sourceArray, ExpansionDetail[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++)
        {
          ExpansionDetail expansionDetail = new ExpansionDetail();
            dataFromConverter(sourceArray[i], expansionDetail);
            targetArray[i] = expansionDetail;
        }
    }
    

    /**************************************    Inner JVar Methods    ************************************/
    @Override
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        // This is the top-level read into this instance. Each attribute comes from its own index
        // position: getString for name, level and operation, and getInteger for the three numbers.
        // A new JVarUtils is made on each call.
        JVarUtils utils = new JVarUtils();
        setName(utils.getString(jv, NAME_INDEX));
        setFieldNumber(utils.getInteger(jv, FIELDNUMBER_INDEX));
        setMultiValue(utils.getInteger(jv, MULTIVALUE_INDEX));
        setSubValue(utils.getInteger(jv, SUBVALUE_INDEX));
        setLevel(utils.getString(jv, LEVEL_INDEX));
        setOperation(utils.getString(jv, OPERATION_INDEX));
    }

    /**
     * Reads the same top-level positions as the instance read, but the values go straight into the
     * given ExpansionDetail, and this converter's own fields stay as they were.
     */
    public void fromJVar(ExpansionDetail expansionDetail, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        expansionDetail.setName(utils.getString(jv, NAME_INDEX));
        expansionDetail.setFieldNumber(utils.getInteger(jv, FIELDNUMBER_INDEX));
        expansionDetail.setMultiValue(utils.getInteger(jv, MULTIVALUE_INDEX));
        expansionDetail.setSubValue(utils.getInteger(jv, SUBVALUE_INDEX));
        expansionDetail.setLevel(utils.getString(jv, LEVEL_INDEX));
        expansionDetail.setOperation(utils.getString(jv, OPERATION_INDEX));
    }

    /**
     * Reads one level deeper, at (fieldNum, index). A record stored inside field 3 is therefore
     * read from positions 3.1 to 3.6.
     */
    public void fromJVar(ExpansionDetail expansionDetail, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        expansionDetail.setName(utils.getString(jv, fieldNum, NAME_INDEX));
        expansionDetail.setFieldNumber(utils.getInteger(jv, fieldNum, FIELDNUMBER_INDEX));
        expansionDetail.setMultiValue(utils.getInteger(jv, fieldNum, MULTIVALUE_INDEX));
        expansionDetail.setSubValue(utils.getInteger(jv, fieldNum, SUBVALUE_INDEX));
        expansionDetail.setLevel(utils.getString(jv, fieldNum, LEVEL_INDEX));
        expansionDetail.setOperation(utils.getString(jv, fieldNum, OPERATION_INDEX));
    }

    /**
     * Reads two levels deeper, at (fieldNum, mvNum, index). With fieldNum 2 and mvNum 4, the name
     * comes from 2.4.1 and the operation from 2.4.6.
     */
    public void fromJVar(ExpansionDetail expansionDetail, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        expansionDetail.setName(utils.getString(jv, fieldNum, mvNum, NAME_INDEX));
        expansionDetail.setFieldNumber(utils.getInteger(jv, fieldNum, mvNum, FIELDNUMBER_INDEX));
        expansionDetail.setMultiValue(utils.getInteger(jv, fieldNum, mvNum, MULTIVALUE_INDEX));
        expansionDetail.setSubValue(utils.getInteger(jv, fieldNum, mvNum, SUBVALUE_INDEX));
        expansionDetail.setLevel(utils.getString(jv, fieldNum, mvNum, LEVEL_INDEX));
        expansionDetail.setOperation(utils.getString(jv, fieldNum, mvNum, OPERATION_INDEX));
    }

    /**
     * Reads many records from the top level. getJVarObjectList fills a list of converters and is
     * given an empty converter as an instance of this type. dataListFromConverterList then appends
     * one matching ExpansionDetail per converter to the caller's list.
     */
    public void fromJVar(List<ExpansionDetail> expansionDetailList, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<ExpansionDetailConverter> expansionDetailConverterList = new ArrayList<ExpansionDetailConverter>();
        utils.getJVarObjectList(jv, expansionDetailConverterList, new ExpansionDetailConverter());
        dataListFromConverterList(expansionDetailConverterList, expansionDetailList);
    }

    /**
     * Works the same way as the top-level list reader, but the records are taken from within
     * fieldNum instead of from the whole container.
     */
    public void fromJVar(List<ExpansionDetail> expansionDetailList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<ExpansionDetailConverter> expansionDetailConverterList = new ArrayList<ExpansionDetailConverter>();
        utils.getJVarObjectList(jv, fieldNum, expansionDetailConverterList, new ExpansionDetailConverter());
        dataListFromConverterList(expansionDetailConverterList, expansionDetailList);
    }

    /**
     * The converter array is sized from getNumberOfAttributes. The caller's array must be at least
     * that long, because dataArrayFromConverterArray writes one ExpansionDetail per converter
     * slot. For example, a container with 5 attributes needs a caller array of length 5 or more.
     */
    public void fromJVar(ExpansionDetail[] expansionDetailArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        ExpansionDetailConverter[] expansionDetailConverterArray = new ExpansionDetailConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, expansionDetailConverterArray, new ExpansionDetailConverter());
        dataArrayFromConverterArray(expansionDetailConverterArray, expansionDetailArray);
    }

    /**
     * The array is sized by getNumberOfValues for fieldNum, so the element count follows the
     * number of values in that one field rather than the whole container.
     */
    public void fromJVar(ExpansionDetail[] expansionDetailArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        ExpansionDetailConverter[] expansionDetailConverterArray = new ExpansionDetailConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, expansionDetailConverterArray, new ExpansionDetailConverter());
        dataArrayFromConverterArray(expansionDetailConverterArray, expansionDetailArray);
    }

    @Override
    public jVar toJVar() throws InvalidNestLevelException {
        // Writes this instance's six fields into a new jVar from jVarFactory, at positions 1 to 6.
        // The values go to setValue as they are, with no conversion.
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, NAME_INDEX, this.name); 
        utils.setValue(jv, FIELDNUMBER_INDEX, this.fieldNumber);
        utils.setValue(jv, MULTIVALUE_INDEX, this.multiValue);
        utils.setValue(jv, SUBVALUE_INDEX, this.subValue);
        utils.setValue(jv, LEVEL_INDEX, this.level);
        utils.setValue(jv, OPERATION_INDEX, this.operation);
        return jv;
    }

    /**
     * Uses the same layout as toJVar(), but the values come from the given ExpansionDetail, so
     * this converter's fields play no part.
     */
    public jVar toJVar(ExpansionDetail expansionDetail) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        utils.setValue(jv, NAME_INDEX, expansionDetail.getName()); 
        utils.setValue(jv, FIELDNUMBER_INDEX, expansionDetail.getFieldNumber());
        utils.setValue(jv, MULTIVALUE_INDEX, expansionDetail.getMultiValue());
        utils.setValue(jv, SUBVALUE_INDEX, expansionDetail.getSubValue());
        utils.setValue(jv, LEVEL_INDEX, expansionDetail.getLevel());
        utils.setValue(jv, OPERATION_INDEX, expansionDetail.getOperation());
        return jv;
    }

    
    /**
     * Each list element is turned into a converter and stored as a whole at position i + 1. List
     * element 0 lands at position 1, and element 2 at position 3. How the six values are placed
     * under that position is decided by setValue. An empty list returns the new, empty jVar.
     */
    public jVar toJVar(List<ExpansionDetail> expansionDetailList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < expansionDetailList.size(); i++) {
            ExpansionDetailConverter expansionDetailConverter = new ExpansionDetailConverter();
            dataToConverter(expansionDetailList.get(i), expansionDetailConverter);
            utils.setValue(jv, i + 1, expansionDetailConverter);
        }

        return jv;
    }

    /**
     * This is the array counterpart of the list writer, with the same i + 1 numbering. A null
     * element throws NullPointerException inside dataToConverter.
     */
    public jVar toJVar(ExpansionDetail[] expansionDetailArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        for (int i = 0; i < expansionDetailArray.length; i++) {
            ExpansionDetailConverter expansionDetailConverter = new ExpansionDetailConverter();
            dataToConverter(expansionDetailArray[i], expansionDetailConverter);
            utils.setValue(jv, i + 1, expansionDetailConverter);
        }

        return jv;
    }
    

    @Override
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null container yields an empty converter holding the init() defaults instead of an
        // error. Otherwise the container is read at the top level through the jVar constructor.
        if (jv == null) {
            return new ExpansionDetailConverter();
        } else {
            return new ExpansionDetailConverter(jv);
        }
    }




    /**************************************    Inner JVarClient Methods    ************************************/


    @Override
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        // Mirrors fromJVar for jVarClient, using the object returned by
        // JVarClientUtils.getInstance() for every read instead of creating a utility object.
        setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
        setFieldNumber(JVarClientUtils.getInstance().getInteger(jv, FIELDNUMBER_INDEX));
        setMultiValue(JVarClientUtils.getInstance().getInteger(jv, MULTIVALUE_INDEX));
        setSubValue(JVarClientUtils.getInstance().getInteger(jv, SUBVALUE_INDEX));
        setLevel(JVarClientUtils.getInstance().getString(jv, LEVEL_INDEX));
        setOperation(JVarClientUtils.getInstance().getString(jv, OPERATION_INDEX));
    }

    /**
     * Fills the given ExpansionDetail from top-level positions 1 to 6 of the jVarClient. This
     * converter's fields are not touched.
     */
    public void fromJVarClient(ExpansionDetail expansionDetail, jVarClient jv) throws InvalidNestLevelException {
        expansionDetail.setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
        expansionDetail.setFieldNumber(JVarClientUtils.getInstance().getInteger(jv, FIELDNUMBER_INDEX));
        expansionDetail.setMultiValue(JVarClientUtils.getInstance().getInteger(jv, MULTIVALUE_INDEX));
        expansionDetail.setSubValue(JVarClientUtils.getInstance().getInteger(jv, SUBVALUE_INDEX));
        expansionDetail.setLevel(JVarClientUtils.getInstance().getString(jv, LEVEL_INDEX));
        expansionDetail.setOperation(JVarClientUtils.getInstance().getString(jv, OPERATION_INDEX));
    }

    /**
     * Reads at (fieldNum, index), one level below the top, in the same way as the jVar reader of
     * this shape.
     */
    public void fromJVarClient(ExpansionDetail expansionDetail, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        expansionDetail.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, NAME_INDEX));
        expansionDetail.setFieldNumber(JVarClientUtils.getInstance().getInteger(jv, fieldNum, FIELDNUMBER_INDEX));
        expansionDetail.setMultiValue(JVarClientUtils.getInstance().getInteger(jv, fieldNum, MULTIVALUE_INDEX));
        expansionDetail.setSubValue(JVarClientUtils.getInstance().getInteger(jv, fieldNum, SUBVALUE_INDEX));
        expansionDetail.setLevel(JVarClientUtils.getInstance().getString(jv, fieldNum, LEVEL_INDEX));
        expansionDetail.setOperation(JVarClientUtils.getInstance().getString(jv, fieldNum, OPERATION_INDEX));
    }

    /**
     * Reads at (fieldNum, mvNum, index). For example, fieldNum 1 and mvNum 2 put the level at
     * 1.2.5.
     */
    public void fromJVarClient(ExpansionDetail expansionDetail, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        expansionDetail.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NAME_INDEX));
        expansionDetail.setFieldNumber(JVarClientUtils.getInstance().getInteger(jv, fieldNum, mvNum, FIELDNUMBER_INDEX));
        expansionDetail.setMultiValue(JVarClientUtils.getInstance().getInteger(jv, fieldNum, mvNum, MULTIVALUE_INDEX));
        expansionDetail.setSubValue(JVarClientUtils.getInstance().getInteger(jv, fieldNum, mvNum, SUBVALUE_INDEX));
        expansionDetail.setLevel(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, LEVEL_INDEX));
        expansionDetail.setOperation(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, OPERATION_INDEX));
    }

    /**
     * Builds a converter list through getJVarObjectList, then appends one ExpansionDetail per
     * converter to the caller's list, which is not cleared first.
     */
    public void fromJVarClient(List<ExpansionDetail> expansionDetailList, jVarClient jv) throws InvalidNestLevelException {
        List<ExpansionDetailConverter> expansionDetailConverterList = new ArrayList<ExpansionDetailConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, expansionDetailConverterList, new ExpansionDetailConverter());
        dataListFromConverterList(expansionDetailConverterList, expansionDetailList);
    }

    /**
     * Works like the top-level list reader, with the records taken from within fieldNum.
     */
    public void fromJVarClient(List<ExpansionDetail> expansionDetailList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<ExpansionDetailConverter> expansionDetailConverterList = new ArrayList<ExpansionDetailConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, expansionDetailConverterList, new ExpansionDetailConverter());
        dataListFromConverterList(expansionDetailConverterList, expansionDetailList);
    }

    /**
     * The array is sized by getNumberOfAttributes, and the caller's array must have at least that
     * many slots for the final copy.
     */
    public void fromJVarClient(ExpansionDetail[] expansionDetailArray, jVarClient jv) throws InvalidNestLevelException {
        ExpansionDetailConverter[] expansionDetailConverterArray = new ExpansionDetailConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, expansionDetailConverterArray, new ExpansionDetailConverter());
        dataArrayFromConverterArray(expansionDetailConverterArray, expansionDetailArray);
    }

    /**
     * The array is sized by getNumberOfValues for fieldNum. The caller's array must be at least as
     * long as that count.
     */
    public void fromJVarClient(ExpansionDetail[] expansionDetailArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        ExpansionDetailConverter[] expansionDetailConverterArray = new ExpansionDetailConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, expansionDetailConverterArray, new ExpansionDetailConverter());
        dataArrayFromConverterArray(expansionDetailConverterArray, expansionDetailArray);
    }

    @Override
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        // Writes this instance's six fields into a new jVarClient from jVarClientFactory, at
        // positions 1 to 6, without conversion.
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, this.name); 
        JVarClientUtils.getInstance().setValue(jv, FIELDNUMBER_INDEX, this.fieldNumber);
        JVarClientUtils.getInstance().setValue(jv, MULTIVALUE_INDEX, this.multiValue);
        JVarClientUtils.getInstance().setValue(jv, SUBVALUE_INDEX, this.subValue);
        JVarClientUtils.getInstance().setValue(jv, LEVEL_INDEX, this.level);
        JVarClientUtils.getInstance().setValue(jv, OPERATION_INDEX, this.operation);
        return jv;    
    }

    /**
     * Uses the same layout as toJVarClient(), but the values are taken from the given
     * ExpansionDetail.
     */
    public jVarClient toJVarClient(ExpansionDetail expansionDetail) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, expansionDetail.getName()); 
        JVarClientUtils.getInstance().setValue(jv, FIELDNUMBER_INDEX, expansionDetail.getFieldNumber());
        JVarClientUtils.getInstance().setValue(jv, MULTIVALUE_INDEX, expansionDetail.getMultiValue());
        JVarClientUtils.getInstance().setValue(jv, SUBVALUE_INDEX, expansionDetail.getSubValue());
        JVarClientUtils.getInstance().setValue(jv, LEVEL_INDEX, expansionDetail.getLevel());
        JVarClientUtils.getInstance().setValue(jv, OPERATION_INDEX, expansionDetail.getOperation());
        return jv;    
    }

    
    /**
     * Stores list element i as a whole converter at position i + 1. An empty list returns the
     * empty jVarClient unchanged.
     */
    public jVarClient toJVarClient(List<ExpansionDetail> expansionDetailList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < expansionDetailList.size(); i++) {
            ExpansionDetailConverter expansionDetailConverter = new ExpansionDetailConverter();
            dataToConverter(expansionDetailList.get(i), expansionDetailConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, expansionDetailConverter);
        }
        return jv;    
    }

    /**
     * This is the array counterpart, with element i at position i + 1.
     */
    public jVarClient toJVarClient(ExpansionDetail[] expansionDetailArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < expansionDetailArray.length; i++) {
            ExpansionDetailConverter expansionDetailConverter = new ExpansionDetailConverter();
            dataToConverter(expansionDetailArray[i], expansionDetailConverter);
            JVarClientUtils.getInstance().setValue(jv, i + 1, expansionDetailConverter);
        }

        return jv;
    }
    
    
    @Override
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // A null jVarClient gives an empty default converter. Otherwise all six fields are read
        // from the top level through the jVarClient constructor.
        if (jv == null) {
            return new ExpansionDetailConverter();
        } else {
            return new ExpansionDetailConverter(jv);
        }
    }



    @Override
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        // Reads this instance from the top level of a JDynArray, at the same positions the jVar
        // and jVarClient readers use.
        setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
        setFieldNumber(JDynUtils.getInstance().getInteger(jd, FIELDNUMBER_INDEX));
        setMultiValue(JDynUtils.getInstance().getInteger(jd, MULTIVALUE_INDEX));
        setSubValue(JDynUtils.getInstance().getInteger(jd, SUBVALUE_INDEX));
        setLevel(JDynUtils.getInstance().getString(jd, LEVEL_INDEX));
        setOperation(JDynUtils.getInstance().getString(jd, OPERATION_INDEX));
    }

    /**
     * Fills the given ExpansionDetail from positions 1 to 6, with strings and integers split as in
     * the other formats.
     */
    public void fromJDyn(ExpansionDetail expansionDetail, JDynArray jd) throws InvalidNestLevelException {
        expansionDetail.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
        expansionDetail.setFieldNumber(JDynUtils.getInstance().getInteger(jd, FIELDNUMBER_INDEX));
        expansionDetail.setMultiValue(JDynUtils.getInstance().getInteger(jd, MULTIVALUE_INDEX));
        expansionDetail.setSubValue(JDynUtils.getInstance().getInteger(jd, SUBVALUE_INDEX));
        expansionDetail.setLevel(JDynUtils.getInstance().getString(jd, LEVEL_INDEX));
        expansionDetail.setOperation(JDynUtils.getInstance().getString(jd, OPERATION_INDEX));
    }

    /**
     * Reads at (fieldNum, index), one level down.
     */
    public void fromJDyn(ExpansionDetail expansionDetail, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        expansionDetail.setName(JDynUtils.getInstance().getString(jd, fieldNum, NAME_INDEX));
        expansionDetail.setFieldNumber(JDynUtils.getInstance().getInteger(jd, fieldNum, FIELDNUMBER_INDEX));
        expansionDetail.setMultiValue(JDynUtils.getInstance().getInteger(jd, fieldNum, MULTIVALUE_INDEX));
        expansionDetail.setSubValue(JDynUtils.getInstance().getInteger(jd, fieldNum, SUBVALUE_INDEX));
        expansionDetail.setLevel(JDynUtils.getInstance().getString(jd, fieldNum, LEVEL_INDEX));
        expansionDetail.setOperation(JDynUtils.getInstance().getString(jd, fieldNum, OPERATION_INDEX));
    }


    /**
     * Reads at (fieldNum, valueNum, index). This is the deepest single-record read.
     */
    public void fromJDyn(ExpansionDetail expansionDetail, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        expansionDetail.setName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NAME_INDEX));
        expansionDetail.setFieldNumber(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, FIELDNUMBER_INDEX));
        expansionDetail.setMultiValue(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, MULTIVALUE_INDEX));
        expansionDetail.setSubValue(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, SUBVALUE_INDEX));
        expansionDetail.setLevel(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, LEVEL_INDEX));
        expansionDetail.setOperation(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, OPERATION_INDEX));
    }

    /**
     * Builds the converter list with getJDynObjectList, then copies it into ExpansionDetail
     * objects that are appended to the caller's list.
     */
    public void fromJDyn(List<ExpansionDetail> expansionDetailList, JDynArray jd) throws InvalidNestLevelException {
        List<ExpansionDetailConverter> expansionDetailConverterList = new ArrayList<ExpansionDetailConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, expansionDetailConverterList, new ExpansionDetailConverter());
        dataListFromConverterList(expansionDetailConverterList, expansionDetailList);
    }

    /**
     * Works like the top-level list reader, with the records nested inside fieldNum.
     */
    public void fromJDyn(List<ExpansionDetail> expansionDetailList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<ExpansionDetailConverter> expansionDetailConverterList = new ArrayList<ExpansionDetailConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, expansionDetailConverterList, new ExpansionDetailConverter());
        dataListFromConverterList(expansionDetailConverterList, expansionDetailList);
    }

    /**
     * Reads two levels deep: getJDynObjectList receives both fieldNum and valueNum. The jVar and
     * jVarClient readers have no list overload at this depth.
     */
    public void fromJDyn(List<ExpansionDetail> expansionDetailList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<ExpansionDetailConverter> expansionDetailConverterList = new ArrayList<ExpansionDetailConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, expansionDetailConverterList, new ExpansionDetailConverter());
        dataListFromConverterList(expansionDetailConverterList, expansionDetailList);
    }
    
    public void fromJDyn(ExpansionDetail[] expansionDetailArray, JDynArray jd) throws InvalidNestLevelException {
        // The size comes from the array's own getNumberOfAttributes rather than from a utility
        // call. The caller's array must be at least that long.
        ExpansionDetailConverter[] expansionDetailConverterArray = new ExpansionDetailConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, expansionDetailConverterArray, new ExpansionDetailConverter());
        dataArrayFromConverterArray(expansionDetailConverterArray, expansionDetailArray);
    }
    
    public void fromJDyn(ExpansionDetail[] expansionDetailArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // The size comes from getNumberOfValues(fieldNum) on the array itself.
        ExpansionDetailConverter[] expansionDetailConverterArray = new ExpansionDetailConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, expansionDetailConverterArray, new ExpansionDetailConverter());
        dataArrayFromConverterArray(expansionDetailConverterArray, expansionDetailArray);
    }


    /**
     * Reads at most one record, built from positions (fieldNum, valueNum, 1..6), into slot 0 of
     * the caller's array. The array then needs a length of 1 or more.
     */
    public void fromJDyn(ExpansionDetail[] expansionDetailArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
            // The loop bound is Math.min(1, sub-value count), so the loop runs once when the
            // position holds at least one sub-value and not at all when it holds none. For
            // example, 3 sub-values give a bound of 1, one pass, and only expansionDetailArray[0]
            // is set, while 0 sub-values leave the array untouched. The read does not depend on i.
            for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
                ExpansionDetail expansionDetail = new ExpansionDetail();
                fromJDyn(expansionDetail, jd, fieldNum, valueNum);
                expansionDetailArray[i - 1] = expansionDetail;
            }
    }


    @Override
    public JDynArray toJDyn() throws InvalidNestLevelException {

        // Unlike toJDyn(ExpansionDetail), this writer hands the raw field values to setValue
        // without passing them through getStringValue first.
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, NAME_INDEX, this.name); 
        JDynUtils.getInstance().setValue(jd, FIELDNUMBER_INDEX, this.fieldNumber);
        JDynUtils.getInstance().setValue(jd, MULTIVALUE_INDEX, this.multiValue);
        JDynUtils.getInstance().setValue(jd, SUBVALUE_INDEX, this.subValue);
        JDynUtils.getInstance().setValue(jd, LEVEL_INDEX, this.level);
        JDynUtils.getInstance().setValue(jd, OPERATION_INDEX, this.operation);
        return jd;
    }

    public JDynArray toJDyn(ExpansionDetail expansionDetail) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Each value goes through getStringValue before it is stored, so the three numbers reach
        // the array in whatever form that method returns.
        JDynUtils.getInstance().setValue(jd, NAME_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getName())); 
        JDynUtils.getInstance().setValue(jd, FIELDNUMBER_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getFieldNumber()));
        JDynUtils.getInstance().setValue(jd, MULTIVALUE_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getMultiValue()));
        JDynUtils.getInstance().setValue(jd, SUBVALUE_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getSubValue()));
        JDynUtils.getInstance().setValue(jd, LEVEL_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getLevel()));
        JDynUtils.getInstance().setValue(jd, OPERATION_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getOperation()));
        return jd;    
    }


    
    public void toJDyn(ExpansionDetail expansionDetail, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Writes one record into the given array at (fieldNum, 1..6). toJDyn(ExpansionDetail[])
        // calls this once per element, with fieldNum set to i + 1.
        JDynUtils.getInstance().setValue(jd, fieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getName())); 
        JDynUtils.getInstance().setValue(jd, fieldNum, FIELDNUMBER_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getFieldNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MULTIVALUE_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getMultiValue()));
        JDynUtils.getInstance().setValue(jd, fieldNum, SUBVALUE_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getSubValue()));
        JDynUtils.getInstance().setValue(jd, fieldNum, LEVEL_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getLevel()));
        JDynUtils.getInstance().setValue(jd, fieldNum, OPERATION_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getOperation()));
    }
    

    public void toJDyn(ExpansionDetail expansionDetail, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // This is the deepest writer, using positions (fieldNum, valueNum, 1..6). The array writer
        // that takes a fieldNum calls it with valueNum i + 1 for element i.
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getName())); 
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDNUMBER_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getFieldNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MULTIVALUE_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getMultiValue()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SUBVALUE_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getSubValue()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, LEVEL_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getLevel()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, OPERATION_INDEX, JDynUtils.getInstance().getStringValue(expansionDetail.getOperation()));
    }
    

    
    public JDynArray toJDyn(List<ExpansionDetail> expansionDetailList) throws InvalidNestLevelException {
        // Turns the list into converters first, so the utility receives objects of this type, then
        // hands the whole list to setJDynObjectList. The layout of the list is decided inside that
        // call.
        JDynArray jd = new JDynArray();
        List<ExpansionDetailConverter> expansionDetailConverterList = new ArrayList<ExpansionDetailConverter>();
        dataListToConverterList(expansionDetailList, expansionDetailConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, expansionDetailConverterList);
        return jd;
    }

    public void toJDyn(List<ExpansionDetail> expansionDetailList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Converts the list as the top-level writer does, then writes it into the caller's array
        // within fieldNum. The caller's array is changed in place and nothing is returned.
        List<ExpansionDetailConverter> expansionDetailConverterList = new ArrayList<ExpansionDetailConverter>();
        dataListToConverterList(expansionDetailList, expansionDetailConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, expansionDetailConverterList);
    }



    
    public void toJDyn(List<ExpansionDetail> expansionDetailList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // A list cannot be stored two levels deep. Any non-empty list throws
        // InvalidNestLevelException through illegalNestLevel, while an empty list inserts an empty
        // string at (fieldNum, valueNum, 1).
        if (expansionDetailList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    
    public JDynArray toJDyn(ExpansionDetail[] expansionDetailArray) throws InvalidNestLevelException {
        // Writes element i as field i + 1, with its six values underneath. A 2-element array
        // therefore fills positions 1.1 to 1.6 and 2.1 to 2.6.
        JDynArray jd = new JDynArray();
        for (int i = 0; i < expansionDetailArray.length; i++) {
            toJDyn(expansionDetailArray[i], jd, i + 1);
        }
        return jd;
    }

    public void toJDyn(ExpansionDetail[] expansionDetailArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Writes element i at (fieldNum, i + 1). With fieldNum 4, element 0 fills 4.1.1 to 4.1.6
        // and element 1 fills 4.2.1 to 4.2.6.
        for (int i = 0; i < expansionDetailArray.length; i++) {
            toJDyn(expansionDetailArray[i], jd, fieldNum, i + 1);
        }
    }
    
    public void toJDyn(ExpansionDetail[] expansionDetailArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // This follows the same rule as the list overload: any element throws
        // InvalidNestLevelException, and an empty array inserts an empty string at (fieldNum,
        // valueNum, 1).
        if (expansionDetailArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws InvalidNestLevelException with the given message. Both two-level writers call
     * it to refuse non-empty input, so code after the call in those branches is never reached.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
            throw new InvalidNestLevelException(errorMessage);
        
    }
    

    @Override
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        // A null JDynArray gives an empty default converter. Otherwise the array is read at the
        // top level through the JDynArray constructor.
        if (jd == null) {
            return new ExpansionDetailConverter();
        } else {
            return new ExpansionDetailConverter(jd);
        }
    }
}
