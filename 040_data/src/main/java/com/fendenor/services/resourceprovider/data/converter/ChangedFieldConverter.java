package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.ChangedField;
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
 * BOM Converter class to convert from resource data to JBASE format
 */
public class ChangedFieldConverter implements JVarObject, JVarClientObject, JDynObject {

    //---------------------------------------------------------------
	// Constants representing Attribute Field Numbers
    //---------------------------------------------------------------
    final int NAME_INDEX = 1;
    /**
     * Positions 1 to 5 are the record layout in every format here, whether at attribute, value or
     * subvalue level. Reading and writing must use the same numbers, so changing one breaks round
     * trips with data already stored.
     */
    final int MV_INDEX = 2;
    final int SV_INDEX = 3;
    final int OLDVALUE_INDEX = 4;
    final int NEWVALUE_INDEX = 5;
	
    //---------------------------------------------------------------
	// Instance variables
    //---------------------------------------------------------------
    private String name;
    private Integer mv;
    private Integer sv;
    private String oldValue;
    private String newValue;
    
    //---------------------------------------------------------------
	// Constructors
    //---------------------------------------------------------------
    public ChangedFieldConverter () {
        init();
    }
    
    /**
     * Defaults for the no-argument constructor: strings are empty and both numbers are 0, so
     * getters return non-null values until a setter or conversion replaces them.
     */
    private void init() {
        name = "";
        mv = 0;
        sv = 0;
        oldValue = "";
        newValue = "";
    }
    
    /**
     * init runs first, so every field has a default before fromJVar overwrites it with values from
     * jv.
     */
    public ChangedFieldConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }

    /**
     * Defaults are set first, then overwritten from the jVarClient.
     */
    public ChangedFieldConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }

    /**
     * Defaults are set first, then overwritten from the JDynArray.
     */
    public ChangedFieldConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }

    //---------------------------------------------------------------
	// Getters
    //---------------------------------------------------------------
    public String getName() {
        return name;
    }
    
    public Integer getMv() {
        return mv;
    }
    
    public Integer getSv() {
        return sv;
    }
    
    public String getOldValue() {
        return oldValue;
    }
    
    public String getNewValue() {
        return newValue;
    }
    
    //---------------------------------------------------------------
	// Setters
    //---------------------------------------------------------------
    public void setName(String newName) {
        name = newName;
    }
    
    public void setMv(Integer newMv) {
        mv = newMv;
    }
    
    public void setSv(Integer newSv) {
        sv = newSv;
    }
    
    public void setOldValue(String newOldValue) {
        oldValue = newOldValue;
    }
    
    public void setNewValue(String newNewValue) {
        newValue = newNewValue;
    }
    
	/**
	* Method to convert from DATA object to CONVERTER object
	*
	* @param source	 DATA object
	* @param target CONVERTER object
	* @single
	*/
    public void dataToConverter(ChangedField source, ChangedFieldConverter target) throws InvalidNestLevelException {
        // Copies all five members as they are, so null values in source are carried into target.
        target.setName(source.getName());
        target.setMv(source.getMv());
        target.setSv(source.getSv());
        target.setOldValue(source.getOldValue());
        target.setNewValue(source.getNewValue());
    }

	/**
	* Method to convert from CONVERTER object to DATA object
	*
	* @param source CONVERTER object
	* @param target DATA object
	*/
    public void dataFromConverter(ChangedFieldConverter source, ChangedField target) throws InvalidNestLevelException {
        target.setName(source.getName());
        target.setMv(source.getMv());
        target.setSv(source.getSv());
        target.setOldValue(source.getOldValue());
        target.setNewValue(source.getNewValue());
    }

    /**
     * Method to convert from a DATA Object List to a CONVERTER Object List
     *
     * @param sourceList	List of DATA objects
     * @param targetList	List of CONVERTER objects
     * @multi
     */
    public void dataListToConverterList(List<ChangedField> sourceList, List<ChangedFieldConverter> targetList ) throws InvalidNestLevelException {
        // Appends to targetList without clearing it, so entries already in the list stay in front.
        for (int i=0; i<sourceList.size(); i++) {
            ChangedFieldConverter changedFieldConverter = new ChangedFieldConverter();
            dataToConverter(sourceList.get(i), changedFieldConverter);
            targetList.add(changedFieldConverter);
        }
    }

    /**
     * Method to convert from a CONVERTER Object List to a DATA Object List
     *
     * @param sourceList	List of CONVERTER objects
     * @param targetList	List of DATA objects
     */
    public void dataListFromConverterList(List<ChangedFieldConverter> sourceList, List<ChangedField> targetList) throws InvalidNestLevelException {
        // Appends to targetList without clearing it, so earlier entries are kept.
        for (int i=0; i<sourceList.size(); i++) {
            ChangedField changedField = new ChangedField();
            dataFromConverter(sourceList.get(i), changedField);
            targetList.add(changedField);
        }
    }

    /**
     * Method to convert from a DATA Object Array to a CONVERTER Object Array
     *
     * @param sourceArray	Array of DATA objects
     * @param targetArray	Array of CONVERTER objects
     */
    public void dataArrayToConverterArray(ChangedField[] sourceArray, ChangedFieldConverter[] targetArray ) throws InvalidNestLevelException {
        // targetArray must be at least as long as sourceArray.
        for (int i=0; i<sourceArray.length; i++) {
            ChangedFieldConverter changedFieldConverter = new ChangedFieldConverter();
            dataToConverter(sourceArray[i], changedFieldConverter);
            targetArray[i] = changedFieldConverter;
        }
    }

    /**
     * Method to convert from a CONVERTER Object Array to a DATA Object Array
     *
     * @param sourceArray	Array of CONVERTER objects
     * @param targetArray	Array of DATA objects
     */
    public void dataArrayFromConverterArray(ChangedFieldConverter[] sourceArray, ChangedField[] targetArray) throws InvalidNestLevelException {
        // targetArray must be at least as long as sourceArray.
        for (int i=0; i<sourceArray.length; i++) {
            ChangedField changedField = new ChangedField();
            dataFromConverter(sourceArray[i], changedField);
            targetArray[i] = changedField;
        }
    }

	/**
	* Method to convert from a jVar object to Object fields
	*
	* @param jv		JBASE variant type
	* @single
	*/
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        // Reads this record's five members from attributes 1 to 5 of jv into this converter.
        JVarUtils utils = new JVarUtils();
        setName(utils.getString(jv, NAME_INDEX));
        setMv(utils.getInteger(jv, MV_INDEX));
        setSv(utils.getInteger(jv, SV_INDEX));
        setOldValue(utils.getString(jv, OLDVALUE_INDEX));
        setNewValue(utils.getString(jv, NEWVALUE_INDEX));
    }

    /**
     * Method to convert from a jVar object to Object fields
     * 
     * @param changedField transient DATA object
     * @param jv JBASE variant type
     * @single
     */
    public void fromJVar(ChangedField changedField, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        changedField.setName(utils.getString(jv, NAME_INDEX));
        changedField.setMv(utils.getInteger(jv, MV_INDEX));
        changedField.setSv(utils.getInteger(jv, SV_INDEX));
        changedField.setOldValue(utils.getString(jv, OLDVALUE_INDEX));
        changedField.setNewValue(utils.getString(jv, NEWVALUE_INDEX));
    }

    /**
     * Method to convert from a jVar object to Object fields
     * 
     * @param changedField transient DATA object
     * @param jv JBASE variant type
     * @param fieldNum - Field number for retrieval
     * @multi
     */
    public void fromJVar(ChangedField changedField, jVar jv, int fieldNum) throws InvalidNestLevelException {
        // Reads the record from values 1 to 5 of attribute fieldNum.
        JVarUtils utils = new JVarUtils();
        changedField.setName(utils.getString(jv, fieldNum, NAME_INDEX));
        changedField.setMv(utils.getInteger(jv, fieldNum, MV_INDEX));
        changedField.setSv(utils.getInteger(jv, fieldNum, SV_INDEX));
        changedField.setOldValue(utils.getString(jv, fieldNum, OLDVALUE_INDEX));
        changedField.setNewValue(utils.getString(jv, fieldNum, NEWVALUE_INDEX));
    }

    /**
     * Method to convert from a jVar object to Object fields
     * 
     * @param changedField transient DATA object
     * @param jv JBASE variant type
     * @param fieldNum - Field number for retrieval
     * @param mvNum - Multivalue number for retrieval
     * @single
     */
    public void fromJVar(ChangedField changedField, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        // Reads the record from subvalues 1 to 5 of fieldNum/mvNum.
        JVarUtils utils = new JVarUtils();
        changedField.setName(utils.getString(jv, fieldNum, mvNum, NAME_INDEX));
        changedField.setMv(utils.getInteger(jv, fieldNum, mvNum, MV_INDEX));
        changedField.setSv(utils.getInteger(jv, fieldNum, mvNum, SV_INDEX));
        changedField.setOldValue(utils.getString(jv, fieldNum, mvNum, OLDVALUE_INDEX));
        changedField.setNewValue(utils.getString(jv, fieldNum, mvNum, NEWVALUE_INDEX));
    }

    /**
     * Method to convert from a jVar object to ChangedField fields
     * 
     * @param changedFieldList list of DATA objects
     * @param jv JBASE variant type
     */
    public void fromJVar(List<ChangedField> changedFieldList, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<ChangedFieldConverter> changedFieldConverterList = new ArrayList<ChangedFieldConverter>();
        // The new converter passed in serves as a factory, through get(jVar), for each element
        // read.
        utils.getJVarObjectList(jv, changedFieldConverterList, new ChangedFieldConverter());
        // Results are appended, so anything already in changedFieldList is kept.
        dataListFromConverterList(changedFieldConverterList, changedFieldList);
    }

    /**
     * Method to convert from a jVar object to Object fields
     * 
     * @param changedFieldList list of DATA objects
     * @param jv JBASE variant type
     * @param fieldNum - Field number for retrieval
     */
    public void fromJVar(List<ChangedField> changedFieldList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        List<ChangedFieldConverter> changedFieldConverterList = new ArrayList<ChangedFieldConverter>();
        utils.getJVarObjectList(jv, fieldNum, changedFieldConverterList, new ChangedFieldConverter());
        dataListFromConverterList(changedFieldConverterList, changedFieldList);
    }

    /**
     * Method to convert from a jVar object to Object fields
     * 
     * @param changedFieldArray array of DATA objects
     * @param jv JBASE variant type
     */
    public void fromJVar(ChangedField[] changedFieldArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // The converter array is sized from the number of attributes in jv, so its length sets how
        // many entries dataArrayFromConverterArray copies. The caller's changedFieldArray must be
        // at least that long or the copy throws ArrayIndexOutOfBoundsException.
        ChangedFieldConverter[] changedFieldConverterArray = new ChangedFieldConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, changedFieldConverterArray, new ChangedFieldConverter());
        dataArrayFromConverterArray(changedFieldConverterArray, changedFieldArray);

    }

    /**
     * Method to convert from a jVar object to Object fields
     * 
     * @param changedFieldArray array of CHANGEDFIELD objects
     * @param jv JBASE variant type
     * @param fieldNum - Field number for retrieval
     */
    public void fromJVar(ChangedField[] changedFieldArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // Sized from the number of values under fieldNum; changedFieldArray must have at least
        // that many slots.
        ChangedFieldConverter[] changedFieldConverterArray = new ChangedFieldConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, changedFieldConverterArray, new ChangedFieldConverter());
        dataArrayFromConverterArray(changedFieldConverterArray, changedFieldArray);
    }

    //===============================================================
	// jVAR INTERFACE METHODS
    //===============================================================

	/**
	* Method to convert from data object field to a jVar object
	*
	* @single
	*/
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        // The result is a fresh jVar that holds only this record, with its members at attributes 1
        // to 5.
        jVar jv  = jVarFactory.get();
        utils.setValue(jv, NAME_INDEX, name);
        utils.setValue(jv, MV_INDEX, mv);
        utils.setValue(jv, SV_INDEX, sv);
        utils.setValue(jv, OLDVALUE_INDEX, oldValue);
        utils.setValue(jv, NEWVALUE_INDEX, newValue);
        return jv;
    }

    /**
     * Method to convert from data object to a jVar object
     *
     * @param changedField transient DATA object
     * @single
     */
    public jVar toJVar(ChangedField changedField) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv  = jVarFactory.get();
        utils.setValue(jv, NAME_INDEX, changedField.getName());
        utils.setValue(jv, MV_INDEX, changedField.getMv());
        utils.setValue(jv, SV_INDEX, changedField.getSv());
        utils.setValue(jv, OLDVALUE_INDEX, changedField.getOldValue());
        utils.setValue(jv, NEWVALUE_INDEX, changedField.getNewValue());
        return jv;
    }

    /**
     * Method to convert from data object field to a jVar object
     *
     * @param changedFieldList
     * @multi 
     */
    public jVar toJVar(List<ChangedField> changedFieldList) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv  = jVarFactory.get();
        for (int i=0; i<changedFieldList.size(); i++) {
            ChangedFieldConverter changedFieldConverter = new ChangedFieldConverter();
            dataToConverter(changedFieldList.get(i), changedFieldConverter);
            // Entry i is stored at position i+1, since dynamic array positions start at 1. For
            // example, three fields land at positions 1, 2 and 3, and an empty list returns an
            // empty jVar.
            utils.setValue(jv, i+1, changedFieldConverter);
        }
        return jv;
    }

    /**
     * Method to convert from data object field to a jVar object
     *
     * @param changedFieldArray
     * @multi 
     */
    public jVar toJVar(ChangedField[] changedFieldArray) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        jVar jv  = jVarFactory.get();
        for (int i=0;i<changedFieldArray.length;i++) {
            ChangedFieldConverter changedFieldConverter = new ChangedFieldConverter();
            dataToConverter(changedFieldArray[i], changedFieldConverter);
            // Position i+1, so positions are 1-based; an empty array returns an empty jVar.
            utils.setValue(jv, i+1, changedFieldConverter);
        }
        return jv;
    }

    /**
     * Method to get a jVarObject instance for the given jVar
     *
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null input gives a converter with default values instead of failing.
        if (jv == null) {
            return new ChangedFieldConverter();
        } else {
            return new ChangedFieldConverter(jv);
        }
    }

    //===============================================================
    // jVarClient INTERFACE METHODS
    //===============================================================

    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
        setMv(JVarClientUtils.getInstance().getInteger(jv, MV_INDEX));
        setSv(JVarClientUtils.getInstance().getInteger(jv, SV_INDEX));
        setOldValue(JVarClientUtils.getInstance().getString(jv, OLDVALUE_INDEX));
        setNewValue(JVarClientUtils.getInstance().getString(jv, NEWVALUE_INDEX));
    }

    /**
    * @param changedField
    * @param jv
    */
    public void fromJVarClient(ChangedField changedField, jVarClient jv) throws InvalidNestLevelException {
        changedField.setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
        changedField.setMv(JVarClientUtils.getInstance().getInteger(jv, MV_INDEX));
        changedField.setSv(JVarClientUtils.getInstance().getInteger(jv, SV_INDEX));
        changedField.setOldValue(JVarClientUtils.getInstance().getString(jv, OLDVALUE_INDEX));
        changedField.setNewValue(JVarClientUtils.getInstance().getString(jv, NEWVALUE_INDEX));
    }

    /**
    * @param changedField
    * @param jv
    * @param fieldNum Field number
    */
    public void fromJVarClient(ChangedField changedField, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        changedField.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, NAME_INDEX));
        changedField.setMv(JVarClientUtils.getInstance().getInteger(jv, fieldNum, MV_INDEX));
        changedField.setSv(JVarClientUtils.getInstance().getInteger(jv, fieldNum, SV_INDEX));
        changedField.setOldValue(JVarClientUtils.getInstance().getString(jv, fieldNum, OLDVALUE_INDEX));
        changedField.setNewValue(JVarClientUtils.getInstance().getString(jv, fieldNum, NEWVALUE_INDEX));
    }

    /**
    * @param changedField
    * @param jv
    * @param fieldNum Field number
    * @param mvNum Multivalue number
    */
    public void fromJVarClient(ChangedField changedField, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
        changedField.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NAME_INDEX));
        changedField.setMv(JVarClientUtils.getInstance().getInteger(jv, fieldNum, mvNum, MV_INDEX));
        changedField.setSv(JVarClientUtils.getInstance().getInteger(jv, fieldNum, mvNum, SV_INDEX));
        changedField.setOldValue(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, OLDVALUE_INDEX));
        changedField.setNewValue(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NEWVALUE_INDEX));
    }

    /**
    * @param changedFieldList
    * @param jv
    */
    public void fromJVarClient(List<ChangedField> changedFieldList, jVarClient jv) throws InvalidNestLevelException {
        List<ChangedFieldConverter> changedFieldConverterList = new ArrayList<ChangedFieldConverter>();
        // The converter passed in acts as the element factory through get(jVarClient); results are
        // appended.
        JVarClientUtils.getInstance().getJVarObjectList(jv, changedFieldConverterList, new ChangedFieldConverter());
        dataListFromConverterList(changedFieldConverterList, changedFieldList);
    }

    /**
    * @param changedFieldList
    * @param jv
    * @param fieldNum Field number
    */
    public void fromJVarClient(List<ChangedField> changedFieldList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<ChangedFieldConverter> changedFieldConverterList = new ArrayList<ChangedFieldConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, changedFieldConverterList, new ChangedFieldConverter());
        dataListFromConverterList(changedFieldConverterList, changedFieldList);
    }

    /**
    * @param changedFieldArray
    * @param jv
    */
    public void fromJVarClient(ChangedField[] changedFieldArray, jVarClient jv) throws InvalidNestLevelException {
        // Sized from the attribute count of jv; changedFieldArray must be at least that long.
        ChangedFieldConverter[] changedFieldConverterArray = new ChangedFieldConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, changedFieldConverterArray, new ChangedFieldConverter());
        dataArrayFromConverterArray(changedFieldConverterArray, changedFieldArray);
    }

    /**
    * @param changedFieldArray
    * @param jv
    * @param fieldNum Field number
    */
    public void fromJVarClient(ChangedField[] changedFieldArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        // Sized from the value count under fieldNum; changedFieldArray must have at least that
        // many slots.
        ChangedFieldConverter[] changedFieldConverterArray = new ChangedFieldConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, changedFieldConverterArray, new ChangedFieldConverter());
        dataArrayFromConverterArray(changedFieldConverterArray, changedFieldArray);
    }

    /**
    * @returns jVarClient
    */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, name);
        JVarClientUtils.getInstance().setValue(jv, MV_INDEX, mv);
        JVarClientUtils.getInstance().setValue(jv, SV_INDEX, sv);
        JVarClientUtils.getInstance().setValue(jv, OLDVALUE_INDEX, oldValue);
        JVarClientUtils.getInstance().setValue(jv, NEWVALUE_INDEX, newValue);
        return jv;
    }

    /**
    * @param changedField
    * @returns jVarClient
    */
    public jVarClient toJVarClient(ChangedField changedField) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, changedField.getName());
        JVarClientUtils.getInstance().setValue(jv, MV_INDEX, changedField.getMv());
        JVarClientUtils.getInstance().setValue(jv, SV_INDEX, changedField.getSv());
        JVarClientUtils.getInstance().setValue(jv, OLDVALUE_INDEX, changedField.getOldValue());
        JVarClientUtils.getInstance().setValue(jv, NEWVALUE_INDEX, changedField.getNewValue());
        return jv;
    }

    /**
    * @param changedFieldList
    * @returns jVarClient
    * @multi
    */
    public jVarClient toJVarClient(List<ChangedField> changedFieldList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i=0;i<changedFieldList.size();i++) {
            ChangedFieldConverter changedFieldConverter = new ChangedFieldConverter();
            dataToConverter(changedFieldList.get(i), changedFieldConverter);
            // Position i+1, so positions are 1-based; an empty list returns an empty jVarClient.
            JVarClientUtils.getInstance().setValue(jv, i+1, changedFieldConverter);
        }
        return jv;
    }

    /**
    * @param changedFieldArray
    * @returns jVarClient
    * @multi
    */
    public jVarClient toJVarClient(ChangedField[] changedFieldArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i=0;i<changedFieldArray.length;i++) {
            ChangedFieldConverter changedFieldConverter = new ChangedFieldConverter();
            dataToConverter(changedFieldArray[i], changedFieldConverter);
            // Position i+1, so positions are 1-based; an empty array returns an empty jVarClient.
            JVarClientUtils.getInstance().setValue(jv, i+1, changedFieldConverter);
        }
        return jv;
    }

    /**
    * @return JVarClientObject
    */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // A null input gives a converter with default values.
        if (jv == null) {
            return new ChangedFieldConverter();
        } else {
            return new ChangedFieldConverter(jv);
        }
    }

    //===============================================================
    // jDyn INTERFACE METHODS
    //===============================================================

    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
        setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
        setMv(JDynUtils.getInstance().getInteger(jd, MV_INDEX));
        setSv(JDynUtils.getInstance().getInteger(jd, SV_INDEX));
        setOldValue(JDynUtils.getInstance().getString(jd, OLDVALUE_INDEX));
        setNewValue(JDynUtils.getInstance().getString(jd, NEWVALUE_INDEX));
    }

    /**
    * @param changedField
    * @param jd
    */
    public void fromJDyn(ChangedField changedField, JDynArray jd) throws InvalidNestLevelException {
        changedField.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
        changedField.setMv(JDynUtils.getInstance().getInteger(jd, MV_INDEX));
        changedField.setSv(JDynUtils.getInstance().getInteger(jd, SV_INDEX));
        changedField.setOldValue(JDynUtils.getInstance().getString(jd, OLDVALUE_INDEX));
        changedField.setNewValue(JDynUtils.getInstance().getString(jd, NEWVALUE_INDEX));
    }

    /**
    * @param changedField
    * @param jd
    * @param fieldNum Field number
    */
    public void fromJDyn(ChangedField changedField, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        changedField.setName(JDynUtils.getInstance().getString(jd, fieldNum, NAME_INDEX));
        changedField.setMv(JDynUtils.getInstance().getInteger(jd, fieldNum, MV_INDEX));
        changedField.setSv(JDynUtils.getInstance().getInteger(jd, fieldNum, SV_INDEX));
        changedField.setOldValue(JDynUtils.getInstance().getString(jd, fieldNum, OLDVALUE_INDEX));
        changedField.setNewValue(JDynUtils.getInstance().getString(jd, fieldNum, NEWVALUE_INDEX));
    }

    /**
    * @param changedField
    * @param jd
    * @param fieldNum Field number
    * @param valueNum Value number
    */
    public void fromJDyn(ChangedField changedField, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        changedField.setName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NAME_INDEX));
        changedField.setMv(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, MV_INDEX));
        changedField.setSv(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, SV_INDEX));
        changedField.setOldValue(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, OLDVALUE_INDEX));
        changedField.setNewValue(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NEWVALUE_INDEX));
    }

    /**
    * @param changedFieldList
    * @param jd
    */
    public void fromJDyn(List<ChangedField> changedFieldList, JDynArray jd) throws InvalidNestLevelException {
        List<ChangedFieldConverter> changedFieldConverterList = new ArrayList<ChangedFieldConverter>();
        // The converter passed in acts as the element factory through get(JDynArray); results are
        // appended.
        JDynUtils.getInstance().getJDynObjectList(jd, changedFieldConverterList, new ChangedFieldConverter());
        dataListFromConverterList(changedFieldConverterList, changedFieldList);
    }

    /**
    * @param changedFieldList
    * @param jd
    * @param fieldNum Field number
    */
    public void fromJDyn(List<ChangedField> changedFieldList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<ChangedFieldConverter> changedFieldConverterList = new ArrayList<ChangedFieldConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, changedFieldConverterList, new ChangedFieldConverter());
        dataListFromConverterList(changedFieldConverterList, changedFieldList);
    }

    /**
    * @param changedFieldList
    * @param jd
    * @param fieldNum Field number
    * @param valueNum Value number
    */
    public void fromJDyn(List<ChangedField> changedFieldList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<ChangedFieldConverter> changedFieldConverterList = new ArrayList<ChangedFieldConverter>();
        // Reads list elements from below fieldNum/valueNum. The matching write overload never
        // writes a non-empty list there; it only places an empty value.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, changedFieldConverterList, new ChangedFieldConverter());
        dataListFromConverterList(changedFieldConverterList, changedFieldList);
    }

    /**
    * @param changedFieldArray 
    * @param jd
    */
    public void fromJDyn(ChangedField[] changedFieldArray, JDynArray jd) throws InvalidNestLevelException {
        // Sized from the attribute count of jd; changedFieldArray must be at least that long.
        ChangedFieldConverter[] changedFieldConverterArray = new ChangedFieldConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, changedFieldConverterArray, new ChangedFieldConverter());
        dataArrayFromConverterArray(changedFieldConverterArray, changedFieldArray);
    }

    /**
    * @param changedFieldArray 
    * @param jd
    * @param fieldNum Field number
    */
    public void fromJDyn(ChangedField[] changedFieldArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Sized from the value count under fieldNum; changedFieldArray must have at least that
        // many slots.
        ChangedFieldConverter[] changedFieldConverterArray = new ChangedFieldConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, changedFieldConverterArray, new ChangedFieldConverter());
        dataArrayFromConverterArray(changedFieldConverterArray, changedFieldArray);
    }

    /**
    * @param changedFieldArray
    * @param jd
    * @param fieldNum Field number
    * @param valueNum Value number
    */
    public void fromJDyn(ChangedField[] changedFieldArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // The subvalues at fieldNum/valueNum hold the five members of one changed field, so at
        // most one slot is filled, slot 0. The target array must hold it or the store throws
        // ArrayIndexOutOfBoundsException; a count of zero leaves the array untouched.
        for (int i=1; i<=Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
            ChangedField changedField = new ChangedField();
            fromJDyn(changedField, jd, fieldNum, valueNum);
            changedFieldArray[i-1] = changedField;
        }
    }

    /**
    * @return JDynArray
    */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        JDynUtils.getInstance().setValue(jd, NAME_INDEX, name);
        JDynUtils.getInstance().setValue(jd, MV_INDEX, mv);
        JDynUtils.getInstance().setValue(jd, SV_INDEX, sv);
        JDynUtils.getInstance().setValue(jd, OLDVALUE_INDEX, oldValue);
        JDynUtils.getInstance().setValue(jd, NEWVALUE_INDEX, newValue);
        return jd;
    }

    /**
    * @param changedField
    * @return JDynArray
    */
    public JDynArray toJDyn(ChangedField changedField) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        // Unlike toJDyn() with no arguments, each member is first turned into a string by
        // getStringValue before it is stored.
        JDynUtils.getInstance().setValue(jd, NAME_INDEX, JDynUtils.getInstance().getStringValue(changedField.getName()));
        JDynUtils.getInstance().setValue(jd, MV_INDEX, JDynUtils.getInstance().getStringValue(changedField.getMv()));
        JDynUtils.getInstance().setValue(jd, SV_INDEX, JDynUtils.getInstance().getStringValue(changedField.getSv()));
        JDynUtils.getInstance().setValue(jd, OLDVALUE_INDEX, JDynUtils.getInstance().getStringValue(changedField.getOldValue()));
        JDynUtils.getInstance().setValue(jd, NEWVALUE_INDEX, JDynUtils.getInstance().getStringValue(changedField.getNewValue()));
        return jd;
    }

    /**
    * @param changedField
    * @param jd
    * @param fieldNum Field number
    */
    public void toJDyn(ChangedField changedField, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Writes the record one level down, with its five members at values 1 to 5 of attribute
        // fieldNum; other attributes in jd are left untouched.
        JDynUtils.getInstance().setValue(jd, fieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(changedField.getName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MV_INDEX, JDynUtils.getInstance().getStringValue(changedField.getMv()));
        JDynUtils.getInstance().setValue(jd, fieldNum, SV_INDEX, JDynUtils.getInstance().getStringValue(changedField.getSv()));
        JDynUtils.getInstance().setValue(jd, fieldNum, OLDVALUE_INDEX, JDynUtils.getInstance().getStringValue(changedField.getOldValue()));
        JDynUtils.getInstance().setValue(jd, fieldNum, NEWVALUE_INDEX, JDynUtils.getInstance().getStringValue(changedField.getNewValue()));
    }

    /**
    * @param changedField
    * @param jd
    * @param fieldNum Field number
    * @param valueNum Value number
    */
    public void toJDyn(ChangedField changedField, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Writes the record two levels down, with its five members at subvalues 1 to 5 of
        // fieldNum/valueNum.
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(changedField.getName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MV_INDEX, JDynUtils.getInstance().getStringValue(changedField.getMv()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SV_INDEX, JDynUtils.getInstance().getStringValue(changedField.getSv()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, OLDVALUE_INDEX, JDynUtils.getInstance().getStringValue(changedField.getOldValue()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NEWVALUE_INDEX, JDynUtils.getInstance().getStringValue(changedField.getNewValue()));
    }

    /**
    * @param changedFieldList
    * @return JDynArray
    * @multi
    */
    public JDynArray toJDyn(List<ChangedField> changedFieldList) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<ChangedFieldConverter> changedFieldConverterList = new ArrayList<ChangedFieldConverter>();
        dataListToConverterList(changedFieldList, changedFieldConverterList);
        // Each converter in the list is written at its own position in the new jd.
        JDynUtils.getInstance().setJDynObjectList(jd, changedFieldConverterList);
        return jd;
    }

    /**
    * @param changedFieldList
    * @param jd
    * @param fieldNum Field number
    * @multi
    */
    public void toJDyn(List<ChangedField> changedFieldList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<ChangedFieldConverter> changedFieldConverterList = new ArrayList<ChangedFieldConverter>();
        dataListToConverterList(changedFieldList, changedFieldConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, changedFieldConverterList);
    }

    /**
    * @param changedFieldList
    * @param jd
    * @param fieldNum Field number
    * @param valueNum Value number
    */
    public void toJDyn(List<ChangedField> changedFieldList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Lists of this record cannot be written below the value level, because each record
        // already uses subvalue positions 1 to 5 for its own attributes. A non-empty list
        // therefore always throws InvalidNestLevelException, and an empty one still writes an
        // empty string, so the position stays present in the dynamic array.
        if (changedFieldList.size()>0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            // Force empty field to be placed into DynArray
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
    * @param changedFieldArray
    * @return JDynArray
    * @multi
    */
    public JDynArray toJDyn(ChangedField[] changedFieldArray) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i=0;i<changedFieldArray.length;i++) {
            // Element i goes to attribute i+1, and its five members go to that attribute's values
            // 1 to 5.
            toJDyn(changedFieldArray[i], jd, i+1);
        }
        return jd;
    }

    /**
    * @param changedFieldArray
    * @param jd
    * @param fieldNum Field number
    * @multi
    */
    public void toJDyn(ChangedField[] changedFieldArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        for (int i=0;i<changedFieldArray.length;i++) {
            // Element i goes to value i+1 under fieldNum, and its five members go to that value's
            // subvalues 1 to 5.
            toJDyn(changedFieldArray[i], jd, fieldNum, i+1);
        }
    }

    /**
    * @param changedFieldArray 
    * @param jd
    * @param fieldNum Field number
    * @param valueNum Value number
    */
    public void toJDyn(ChangedField[] changedFieldArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Same rule as the list overload: a non-empty array always throws
        // InvalidNestLevelException and an empty one writes an empty placeholder at
        // fieldNum/valueNum, subvalue 1.
        if (changedFieldArray.length>0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            // Force empty field to be placed into DynArray
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
    * @param errorMessage
    */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        // Always throws, so callers can treat the call as ending their branch; it never returns
        // normally.
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
    * @returns JDynObject
    */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        // A null input gives a converter with default values.
        if (jd == null) {
            return new ChangedFieldConverter();
        } else {
            return new ChangedFieldConverter(jd);
        }
    }

}
