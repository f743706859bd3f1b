package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.LockEventResponse;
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
 * Converter for the Data Class LockEventResponse. 
 */

public class LockEventResponseConverter implements JVarObject, JVarClientObject, JDynObject {
    
    /**
     * Position of the reservation reference inside the dynamic record. It is 1-based, and every
     * read and write in this class uses it, so changing it moves the field in all three formats at
     * once.
     */
    final int RESERVATIONREFERENCE_INDEX = 1;

    /**
     * Never null after construction, because init sets it to an empty string. The setter, however,
     * accepts null.
     */
    private String reservationReference;

    // Empty constructor
    public LockEventResponseConverter() {
        // Every constructor calls init first, so a failed or partial conversion still leaves the
        // field at an empty string rather than null.
        init();
    }
    
    // Initialise fields
    private void init() {
        reservationReference = "";
    }
    
    // Constructors which perform conversion from the appropriate object
    public LockEventResponseConverter(jVar sourceValue) throws InvalidNestLevelException {
        init();
        // fromJVar may throw InvalidNestLevelException. The constructor then fails, and no
        // half-built object escapes.
        fromJVar(sourceValue);
    }
    
    public LockEventResponseConverter(jVarClient sourceValue) throws InvalidNestLevelException {
         init();
        fromJVarClient(sourceValue);
    }
    
    public LockEventResponseConverter(JDynArray sourceValue) throws InvalidNestLevelException {
        init();
        fromJDyn(sourceValue);
    }
    
    // Simple getters and setters of the fields of the object
    public String getReservationReference() {
        return reservationReference;
    }
    public void setReservationReference(String value) {
        reservationReference = value;
    }
    
    // Conversions from the data object to the converter object
    public void dataToConverter(LockEventResponse source, LockEventResponseConverter converter) throws InvalidNestLevelException {
        // Copies only the reservation reference. The source must not be null, or this throws
        // NullPointerException.
        converter.setReservationReference(source.getReservationReference());
    }
    
    // Conversions from the converter  object to  data object
    public void dataFromConverter(LockEventResponseConverter converter, LockEventResponse target) throws InvalidNestLevelException {
        // Copies only the reservation reference. Both arguments must not be null.
        target.setReservationReference(converter.getReservationReference());
    }

    // Conversion of lists from the data objects to the converter objects
    public void dataListToConverterList(List<LockEventResponse> source, List<LockEventResponseConverter> target) throws InvalidNestLevelException {
        // Results are appended, so any entries already in target are kept ahead of the new ones.
        for (int i=0;i < source.size();i++){
            LockEventResponseConverter t = new LockEventResponseConverter();
            dataToConverter(source.get(i),t);
            target.add(t);
        }
    }

    // Conversion of lists from the converter objects to the data objects
    public void dataListFromConverterList(List<LockEventResponseConverter> source, List<LockEventResponse> target) throws InvalidNestLevelException {
        // Results are appended to target. A null entry in source throws NullPointerException.
        for (int i=0;i < source.size();i++){
            LockEventResponse t = new LockEventResponse();
            dataFromConverter(source.get(i),t);
            target.add(t);
        }
    }

    // Conversion of arrays from the data objects to the converter objects
    public void dataArrayToConverterArray(LockEventResponse[] source, LockEventResponseConverter[] target) throws InvalidNestLevelException {
        // target must be at least as long as source, or the store throws
        // ArrayIndexOutOfBoundsException.
        for (int i=0; i < source.length;i++){
            LockEventResponseConverter t = new LockEventResponseConverter();
            dataToConverter(source[i],t);
            target[i] = t;
        }
    }
    
    // Conversion of arrays from the converter objects to the data objects
    public void dataArrayFromConverterArray(LockEventResponseConverter[] source, LockEventResponse[] target) throws InvalidNestLevelException {
        // target must be at least as long as source. Extra slots in target keep their old values.
        for (int i=0; i < source.length;i++){
            LockEventResponse t = new LockEventResponse();
            dataFromConverter(source[i],t);
            target[i] = t;
        }
    }

    /**
     * Conversion from jVar object to converter objects.
     * There are several methods to convert basic and complex jVar objects to 
     * converter objects.
     * This method performs all the reads to rebuild this class from a jVar object.
     * @param jv - jVar object to be converted to an object of this type
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Reads attribute 1 of the whole record. It does not depend on any multi-value position.
        setReservationReference(jVarUtils.getString(jv,RESERVATIONREFERENCE_INDEX));
    }

    /**
     * Convert the jVar object into the LockEventResponse object.
     * 
     * @param dataObject - the data object to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an object of this type
     */
    public void fromJVar(LockEventResponse dataObject, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        dataObject.setReservationReference(jVarUtils.getString(jv,RESERVATIONREFERENCE_INDEX));
    }

    /**
     * Convert the jVar object into the LockEventResponse object for a particular multi-value.
     * 
     * @param dataObject - the data object to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an object of this type.
     * @param fieldNum - number of the multi-value field.
     */
    public void fromJVar(LockEventResponse dataObject, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Reads the field within multi-value fieldNum instead of the top level.
        dataObject.setReservationReference(jVarUtils.getString(jv,fieldNum,RESERVATIONREFERENCE_INDEX));
    }

    /**
     * Convert the jVar object into the LockEventResponse object for a particular field and sub value.
     * 
     * @param dataObject - the data object to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an object of this type.
     * @param fieldNum - number of the multi-value field.
     * @param valueNum - number of the sub-value field.
     */
    public void fromJVar(LockEventResponse dataObject, jVar jv, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Reads the field within multi-value fieldNum and sub-value valueNum.
        dataObject.setReservationReference(jVarUtils.getString(jv,fieldNum,valueNum,RESERVATIONREFERENCE_INDEX));
    }

    /**
     * Convert the jVar object into a list of objects of type LockEventResponse.
     * 
     * @param dataList - the list of data objects to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an array of objects of this type.
     */
    public void fromJVar(List<LockEventResponse> dataList, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<LockEventResponseConverter> lockEventResponseConverterList = new ArrayList<LockEventResponseConverter>();
        // The fresh converter is passed as a factory prototype; the utility decides how many
        // entries to create.
        jVarUtils.getJVarObjectList(jv, lockEventResponseConverterList, new LockEventResponseConverter());
        // The decoded items are appended to dataList, so existing entries stay in place.
        dataListFromConverterList(lockEventResponseConverterList, dataList);
    }

    /**
     * Convert the jVar object into a list of objects of type LockEventResponse for 
     * a particular multi-value.
     * 
     * @param dataList - the list of data objects to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an array of objects of this type.
     * @param fieldNum - number of the multi-value field.
     */
    public void fromJVar(List<LockEventResponse> dataList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<LockEventResponseConverter> lockEventResponseConverterList = new ArrayList<LockEventResponseConverter>();
        jVarUtils.getJVarObjectList(jv, fieldNum, lockEventResponseConverterList, new LockEventResponseConverter());
        dataListFromConverterList(lockEventResponseConverterList, dataList);
    }

    /**
     * Convert the jVar object into an array of objects of type LockEventResponse.
     * 
     * @param dataArray - the array of data objects to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an array of objects of this type.
     */
    public void fromJVar(LockEventResponse[] dataArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // The converter array is sized from the attribute count of the source, and
        // getJVarObjectArray fills it. dataArray must be at least that long, or
        // dataArrayFromConverterArray overruns it.
        LockEventResponseConverter[] lockEventResponseConverterArray = new LockEventResponseConverter[jVarUtils.getNumberOfAttributes(jv)];
        jVarUtils.getJVarObjectArray(jv, lockEventResponseConverterArray, new LockEventResponseConverter());
        dataArrayFromConverterArray(lockEventResponseConverterArray, dataArray);
    }

    /**
     * Convert the jVar object into an array of objects of type LockEventResponse for a particular multi-value.
     * 
     * @param dataArray - the array of data objects to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an array of objects of this type.
     * @param fieldNum - number of the multi-value field.
     */
    public void fromJVar(LockEventResponse[] dataArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // The converter array is sized from the number of values at fieldNum, so dataArray must hold
        // at least that many entries.
        LockEventResponseConverter[] lockEventResponseConverterArray = new LockEventResponseConverter[jVarUtils.getNumberOfValues(jv,fieldNum)];
        jVarUtils.getJVarObjectArray(jv, fieldNum, lockEventResponseConverterArray, new LockEventResponseConverter());
        dataArrayFromConverterArray(lockEventResponseConverterArray, dataArray);
    }

    /**
     * Converts this object to a jVar object.
     * 
     * @returns this object as a jVar object 
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        // Each call builds a new jVar. Nothing is shared between calls.
        jVar jVarObject = jVarFactory.get();

        // Write attributes
        jVarUtils.setValue(jVarObject, RESERVATIONREFERENCE_INDEX, reservationReference);
        return jVarObject;
    }

    /**
     * Converts the input object to a jVar object.
     * 
     * @param dataObject - object to be converted to a jVar object
     * @returns object converted to a jVar object 
     */
    public jVar        toJVar(LockEventResponse dataObject) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jVarObject = jVarFactory.get();

        // Write attributes
        jVarUtils.setValue(jVarObject, RESERVATIONREFERENCE_INDEX, dataObject.getReservationReference());
        return jVarObject;
    }

    /**
     * Converts the input array objects to a jVar object.
     * 
     * @param dataObjects - the array objects to be converted to a jVar object
     * @returns object converted to a jVar object 
     */
    public jVar toJVar(List<LockEventResponse> dataObjects) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jVarObject = jVarFactory.get();
        for (int i=0;i < dataObjects.size();i++){
            LockEventResponseConverter t = new LockEventResponseConverter();
            dataToConverter(dataObjects.get(i),t);
            // Positions are 1-based, so list entry 0 is written at position 1. The converter
            // itself is stored, not a plain string.
            jVarUtils.setValue(jVarObject,i+1,t);
        }
        return jVarObject;
    }

    
    /**
     * Converts the input array to a jVar object.
     * 
     * @param dataObjects - array of objects to be converted to a jVar object
     * @returns object converted to a jVar object 
     */
    public jVar        toJVar(LockEventResponse[] dataObjects) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jVarObject = jVarFactory.get();
        for (int i=0;i < dataObjects.length;i++){
            LockEventResponseConverter t = new LockEventResponseConverter();
            dataToConverter(dataObjects[i],t);
            // Array entry i is written at position i+1, 1-based, as the converter object.
            jVarUtils.setValue(jVarObject,i+1,t);
        }
        return jVarObject;
    }

    /**
     * Utility to create a null instance of the LockEventResponseConverter object 
     * @param sourceValue - the value to be populated or null
     * @return the new instance of the object
     */
    public JVarObject get(jVar sourceValue) throws InvalidNestLevelException {
        // A null source yields an empty converter with an empty reference instead of failing.
        if (sourceValue == null) return new LockEventResponseConverter();
        else return new LockEventResponseConverter(sourceValue);
    }

    /**
     * Conversion from jVar object to converter objects.
     * There are several methods to convert basic and complex jVar objects to 
     * converter objects.
     * This method performs all the reads to rebuild this class from a jVar object.
     * @param jv - jVar object to be converted to an object of this type
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        // Uses the shared JVarClientUtils instance rather than a new utility object per call,
        // unlike the jVar path.
        setReservationReference(JVarClientUtils.getInstance().getString(jv,RESERVATIONREFERENCE_INDEX));
    }

    /**
     * Convert the jVar object into the LockEventResponse object.
     * 
     * @param dataObject - the data object to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an object of this type
     */
    public void fromJVarClient(LockEventResponse dataObject, jVarClient jv) throws InvalidNestLevelException {
        dataObject.setReservationReference(JVarClientUtils.getInstance().getString(jv,RESERVATIONREFERENCE_INDEX));
    }

    /**
     * Convert the jVar object into the LockEventResponse object for a particular multi-value.
     * 
     * @param dataObject - the data object to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an object of this type.
     * @param fieldNum - number of the multi-value field.
     */
    public void fromJVarClient(LockEventResponse dataObject, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        dataObject.setReservationReference(JVarClientUtils.getInstance().getString(jv,fieldNum,RESERVATIONREFERENCE_INDEX));
    }

    /**
     * Convert the jVar object into the LockEventResponse object for a particular field and sub value.
     * 
     * @param dataObject - the data object to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an object of this type.
     * @param fieldNum - number of the multi-value field.
     * @param valueNum - number of the sub-value field.
     */
    public void fromJVarClient(LockEventResponse dataObject, jVarClient jv, int fieldNum, int valueNum) throws InvalidNestLevelException {
        dataObject.setReservationReference(JVarClientUtils.getInstance().getString(jv,fieldNum,valueNum,RESERVATIONREFERENCE_INDEX));
    }

    /**
     * Convert the jVar object into a list of objects of type LockEventResponse.
     * 
     * @param dataList - the list of data objects to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an array of objects of this type.
     */
    public void fromJVarClient(List<LockEventResponse> dataList, jVarClient jv) throws InvalidNestLevelException {
        List<LockEventResponseConverter> lockEventResponseConverterList = new ArrayList<LockEventResponseConverter>();
        // The fresh converter acts as the prototype for list entries.
        JVarClientUtils.getInstance().getJVarObjectList(jv, lockEventResponseConverterList, new LockEventResponseConverter());
        dataListFromConverterList(lockEventResponseConverterList, dataList);
    }

    /**
     * Convert the jVar object into a list of objects of type LockEventResponse for 
     * a particular multi-value.
     * 
     * @param dataList - the list of data objects to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an array of objects of this type.
     * @param fieldNum - number of the multi-value field.
     */
    public void fromJVarClient(List<LockEventResponse> dataList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<LockEventResponseConverter> lockEventResponseConverterList = new ArrayList<LockEventResponseConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, lockEventResponseConverterList, new LockEventResponseConverter());
        dataListFromConverterList(lockEventResponseConverterList, dataList);
    }

    /**
     * Convert the jVar object into an array of objects of type LockEventResponse.
     * 
     * @param dataArray - the array of data objects to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an array of objects of this type.
     */
    public void fromJVarClient(LockEventResponse[] dataArray, jVarClient jv) throws InvalidNestLevelException {
        // Sized from the attribute count of the client variable. dataArray must be at least that
        // long.
        LockEventResponseConverter[] lockEventResponseConverterArray = new LockEventResponseConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, lockEventResponseConverterArray, new LockEventResponseConverter());
        dataArrayFromConverterArray(lockEventResponseConverterArray, dataArray);
    }

    /**
     * Convert the jVar object into an array of objects of type LockEventResponse for a particular multi-value.
     * 
     * @param dataArray - the array of data objects to hold the extracted jVar data.
     * @param jv - jVar object to be converted to an array of objects of this type.
     * @param fieldNum - number of the multi-value field.
     */
    public void fromJVarClient(LockEventResponse[] dataArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        // Sized from the value count at fieldNum. dataArray must be at least that long.
        LockEventResponseConverter[] lockEventResponseConverterArray = new LockEventResponseConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, lockEventResponseConverterArray, new LockEventResponseConverter());
        dataArrayFromConverterArray(lockEventResponseConverterArray, dataArray);
    }

    /**
     * Converts this object to a jVar object.
     * 
     * @returns this object as a jVar object 
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        // Each call returns a new client variable.
        jVarClient jVarObject = jVarClientFactory.get();

        // Write attributes
        JVarClientUtils.getInstance().setValue(jVarObject, RESERVATIONREFERENCE_INDEX, reservationReference);
        return jVarObject;
    }

    /**
     * Converts the input object to a jVar object.
     * 
     * @param dataObject - object to be converted to a jVar object
     * @returns object converted to a jVar object 
     */
    public jVarClient        toJVarClient(LockEventResponse dataObject) throws InvalidNestLevelException {
        jVarClient jVarObject = jVarClientFactory.get();

        // Write attributes
        JVarClientUtils.getInstance().setValue(jVarObject, RESERVATIONREFERENCE_INDEX, dataObject.getReservationReference());
        return jVarObject;
    }

    /**
     * Converts the input array objects to a jVar object.
     * 
     * @param dataObjects - the array objects to be converted to a jVar object
     * @returns object converted to a jVar object 
     */
    public jVarClient toJVarClient(List<LockEventResponse> dataObjects) throws InvalidNestLevelException {
        jVarClient jVarObject = jVarClientFactory.get();
        for (int i=0;i < dataObjects.size();i++){
            LockEventResponseConverter t = new LockEventResponseConverter();
            dataToConverter(dataObjects.get(i),t);
            // 1-based position: entry 0 goes to position 1.
            JVarClientUtils.getInstance().setValue(jVarObject,i+1,t);
        }
        return jVarObject;
    }

    
    /**
     * Converts the input array to a jVar object.
     * 
     * @param dataObjects - array of objects to be converted to a jVar object
     * @returns object converted to a jVar object 
     */
    public jVarClient        toJVarClient(LockEventResponse[] dataObjects) throws InvalidNestLevelException {
        jVarClient jVarObject = jVarClientFactory.get();
        for (int i=0;i < dataObjects.length;i++){
            LockEventResponseConverter t = new LockEventResponseConverter();
            dataToConverter(dataObjects[i],t);
            // 1-based position: entry 0 goes to position 1.
            JVarClientUtils.getInstance().setValue(jVarObject,i+1,t);
        }
        return jVarObject;
    }

    /**
     * Utility to create a null instance of the LockEventResponseConverter object 
     * @param sourceValue - the value to be populated or null
     * @return the new instance of the object
     */
    public JVarClientObject get(jVarClient sourceValue) throws InvalidNestLevelException {
        // A null source yields an empty converter rather than failing.
        if (sourceValue == null) return new LockEventResponseConverter();
        else return new LockEventResponseConverter(sourceValue);
    }

    /**
     * Conversion from a JDynArray object to converter objects.
     * There are several methods to convert basic and complex JDynArray objects to 
     * converter objects.
     * This method performs all the reads to rebuild this class from a JDynArray object.
     * @param dyn - JDynArray object to be converted to an object of this type
     */
    public void fromJDyn(JDynArray dyn) throws InvalidNestLevelException {
        // Reads attribute 1 of dyn into this converter.
        setReservationReference(JDynUtils.getInstance().getString(dyn,RESERVATIONREFERENCE_INDEX));
    }

    /**
     * Convert the JDynArray object into the LockEventResponse object.
     * 
     * @param dataObject - the data object to hold the extracted JDynArray data.
     * @param dyn - JDynArray object to be converted to an object of this type
     */
    public void fromJDyn(LockEventResponse dataObject, JDynArray dyn) throws InvalidNestLevelException {
        dataObject.setReservationReference(JDynUtils.getInstance().getString(dyn,RESERVATIONREFERENCE_INDEX));
    }

    /**
     * Convert the JDynArray object into the LockEventResponse object for a particular multi-value.
     * 
     * @param dataObject - the data object to hold the extracted JDynArray data.
     * @param dyn - JDynArray object to be converted to an object of this type.
     * @param fieldNum - number of the multi-value field.
     */
    public void fromJDyn(LockEventResponse dataObject, JDynArray dyn, int fieldNum) throws InvalidNestLevelException {
        dataObject.setReservationReference(JDynUtils.getInstance().getString(dyn,fieldNum,RESERVATIONREFERENCE_INDEX));
    }

    /**
     * Convert the JDynArray object into the LockEventResponse object for a particular field and sub value.
     * 
     * @param dataObject - the data object to hold the extracted JDynArray data.
     * @param dyn - JDynArray object to be converted to an object of this type.
     * @param fieldNum - number of the multi-value field.
     * @param valueNum - number of the sub-value field.
     */
    public void fromJDyn(LockEventResponse dataObject, JDynArray dyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
        dataObject.setReservationReference(JDynUtils.getInstance().getString(dyn,fieldNum,valueNum,RESERVATIONREFERENCE_INDEX));
    }

    /**
     * Convert the JDynArray object into a list of objects of type LockEventResponse.
     * 
     * @param dataList - the list of data objects to hold the extracted JDynArray data.
     * @param dyn - JDynArray object to be converted to an array of objects of this type.
     */
    public void fromJDyn(List<LockEventResponse> dataList, JDynArray dyn) throws InvalidNestLevelException {
        List<LockEventResponseConverter> lockEventResponseConverterList = new ArrayList<LockEventResponseConverter>();
        // The fresh converter acts as the prototype, and the results are appended to dataList.
        JDynUtils.getInstance().getJDynObjectList(dyn, lockEventResponseConverterList, new LockEventResponseConverter());
        dataListFromConverterList(lockEventResponseConverterList, dataList);
    }

    /**
     * Convert the JDynArray object into a list of objects of type LockEventResponse for 
     * a particular multi-value.
     * 
     * @param dataList - the list of data objects to hold the extracted JDynArray data.
     * @param dyn - JDynArray object to be converted to an array of objects of this type.
     * @param fieldNum - number of the multi-value field.
     */
    public void fromJDyn(List<LockEventResponse> dataList, JDynArray dyn, int fieldNum) throws InvalidNestLevelException {
        List<LockEventResponseConverter> lockEventResponseConverterList = new ArrayList<LockEventResponseConverter>();
        JDynUtils.getInstance().getJDynObjectList(dyn, fieldNum, lockEventResponseConverterList, new LockEventResponseConverter());
        dataListFromConverterList(lockEventResponseConverterList, dataList);
    }

    /**
     * Convert the JDynArray object into a list of objects of type LockEventResponse for 
     * a particular field and sub value.
     * 
     * @param dataList - the list of data objects to hold the extracted JDynArray data.
     * @param dyn - JDynArray object to be converted to an array of objects of this type.
     * @param fieldNum - number of the multi-value field.
     * @param valueNum - number of the sub-value field.
     */
    public void fromJDyn(List<LockEventResponse> dataList, JDynArray dyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<LockEventResponseConverter> lockEventResponseConverterList = new ArrayList<LockEventResponseConverter>();
        // Reads the list from the sub-value level at (fieldNum, valueNum).
        JDynUtils.getInstance().getJDynObjectList(dyn, fieldNum, valueNum, lockEventResponseConverterList, new LockEventResponseConverter());
        dataListFromConverterList(lockEventResponseConverterList, dataList);
    }

    /**
     * Convert the JDynArray object into an array of objects of type LockEventResponse.
     * 
     * @param dataArray - the array of data objects to hold the extracted JDynArray data.
     * @param dyn - JDynArray object to be converted to an array of objects of this type.
     */
    public void fromJDyn(LockEventResponse[] dataArray, JDynArray dyn) throws InvalidNestLevelException {
        // Sized from the attribute count of dyn. dataArray must be at least that long.
        LockEventResponseConverter[] lockEventResponseConverterArray = new LockEventResponseConverter[dyn.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(dyn, lockEventResponseConverterArray, new LockEventResponseConverter());
        dataArrayFromConverterArray(lockEventResponseConverterArray, dataArray);
    }

    /**
     * Convert the JDynArray object into an array of objects of type LockEventResponse for a particular multi-value.
     * 
     * @param dataArray - the array of data objects to hold the extracted JDynArray data.
     * @param dyn - JDynArray object to be converted to an array of objects of this type.
     * @param fieldNum - number of the multi-value field.
     */
    public void fromJDyn(LockEventResponse[] dataArray, JDynArray dyn, int fieldNum) throws InvalidNestLevelException {
        // Sized from the value count at fieldNum. dataArray must be at least that long.
        LockEventResponseConverter[] lockEventResponseConverterArray = new LockEventResponseConverter[dyn.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(dyn, fieldNum, lockEventResponseConverterArray, new LockEventResponseConverter());
        dataArrayFromConverterArray(lockEventResponseConverterArray, dataArray);
    }

    /**
     * Convert the JDynArray object into an array of objects of type LockEventResponse for a particular multi-value and subvalue.
     * 
     * @param dataArray - the array of data objects to hold the extracted JDynArray data.
     * @param dyn - JDynArray object to be converted to an array of objects of this type.
     * @param fieldNum - number of the multi-value field.
     * @param valueNum - number of the sub-value field.
     */
    public void fromJDyn(LockEventResponse[] dataArray, JDynArray dyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Runs once per sub-value counted at this multi-value and sub-value position, filling
        // dataArray from index 0. Each pass writes slot i-1, so dataArray must be at least
        // getNumberOfSubValues(fieldNum, valueNum) long, or the store throws
        // ArrayIndexOutOfBoundsException.
        for (int i=1;i <= dyn.getNumberOfSubValues(fieldNum, valueNum); i++) {
            LockEventResponse dataObject = new LockEventResponse();
            dataObject.setReservationReference(JDynUtils.getInstance().getString(dyn, fieldNum, valueNum, i));
            dataArray[i-1] = dataObject;
        }
    }

    /**
     * Converts this object to a JDynArray object.
     * 
     * @returns this object as a JDynArray object 
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        // A fresh JDynArray is created per call, holding only the reservation reference.
        JDynArray dyn = new JDynArray();

        // Write attributes
        JDynUtils.getInstance().setValue(dyn, RESERVATIONREFERENCE_INDEX, reservationReference);
        return dyn;
    }

    /**
     * Converts the input object to a JDynArray object.
     * 
     * @param dataObject - object to be converted to a JDynArray object
     * @returns object converted to a JDynArray object 
     */
    public JDynArray        toJDyn(LockEventResponse dataObject) throws InvalidNestLevelException {
        // The value is passed through getStringValue before being stored, unlike toJDyn() with no
        // arguments, which stores the raw field.
        JDynArray dyn = new JDynArray();

        // Write attributes
        JDynUtils.getInstance().setValue(dyn, RESERVATIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getReservationReference()));
        return dyn;
    }

    /**
     * Converts the input object to the supplied JDyn object at a particular position.
     * 
     * @param dataObject - object to be converted to a JDynArray object
     * @param dyn - JDynArray object
     * @param fieldNum - multi-value position at which to write
     */
    public void toJDyn(LockEventResponse dataObject, JDynArray dyn, int fieldNum) throws InvalidNestLevelException {
        // Write attributes
        JDynUtils.getInstance().setValue(dyn, fieldNum, RESERVATIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getReservationReference()));
    }

    /**
     * Converts the input object to the supplied JDyn object at a particular position.
     * 
     * @param dataObject - object to be converted to a JDynArray object
     * @param dyn - JDynArray object
     * @param fieldNum - multi-value position at which to write
     * @param valueNum - sub-value position at which to write
     */
    public void toJDyn(LockEventResponse dataObject, JDynArray dyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Write attributes
        JDynUtils.getInstance().setValue(dyn, fieldNum, valueNum, RESERVATIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getReservationReference()));
    }

    /**
     * Converts the input array objects to a JDynArray object.
     * 
     * @param dataObjects - the array objects to be converted to a JDynArray object
     * @returns object converted to a JDynArray object 
     */
    public JDynArray toJDyn(List<LockEventResponse> dataObjects) throws InvalidNestLevelException {
        JDynArray dyn = new JDynArray();
        List<LockEventResponseConverter> lockEventResponseConverterList = new ArrayList<LockEventResponseConverter>();
        // The data objects are wrapped in converters first, because setJDynObjectList works on
        // converter objects.
        dataListToConverterList(dataObjects, lockEventResponseConverterList);
        JDynUtils.getInstance().setJDynObjectList(dyn, lockEventResponseConverterList);
        return dyn;
    }

    /**
     * Converts the list to the supplied JDyn object in the specified multi-value field.
     * 
     * @param dataObjects - list of objects to be converted to a JDynArray object
     * @param dyn - JDynArray object
     * @param fieldNum  - number of the multi-value field.
     */
    public void toJDyn(List<LockEventResponse> dataObjects, JDynArray dyn, int fieldNum) throws InvalidNestLevelException {
        List<LockEventResponseConverter> lockEventResponseConverterList = new ArrayList<LockEventResponseConverter>();
        // Writes the whole list under multi-value fieldNum of the caller's dyn, changing it in place.
        dataListToConverterList(dataObjects, lockEventResponseConverterList);
        JDynUtils.getInstance().setJDynObjectList(dyn, fieldNum, lockEventResponseConverterList);
    }

    /**
     * Converts the input list to the supplied JDyn object in the specified multi-value and sub-value field.
     * 
     * @param dataObjects - list of objects to be converted to a JDynArray object
     * @param dyn - JDynArray object
     * @param fieldNum  - number of the multi-value field.
     * @param valueNum  - number of the sub-value field.
     */
    public void toJDyn(List<LockEventResponse> dataObjects, JDynArray dyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // A list of these objects cannot be nested one level below a sub-value, so any non-empty
        // list is rejected with InvalidNestLevelException and dyn is left unchanged.
        if(dataObjects.size() > 0){
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }else{
            // An empty list still inserts an empty string at (fieldNum, valueNum, 1), so the position
            // exists in dyn and later positions keep their numbering.
            dyn.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Converts the input array to a JDynArray object.
     * 
     * @param dataObjects - array of objects to be converted to a JDynArray object
     * @returns object converted to a JDynArray object 
     */
    public JDynArray        toJDyn(LockEventResponse[] dataObjects) throws InvalidNestLevelException {
        JDynArray dyn = new JDynArray();
        // Each element goes to its own multi-value, numbered from 1, so element 0 lands in
        // multi-value 1 and element 2 in multi-value 3. An empty array returns an empty JDynArray.
        for (int i=0, j=dataObjects.length;i<j;i++){
            toJDyn(dataObjects[i], dyn, i+1);
        }
        return dyn;
    }

    /**
     * Converts the array to the supplied JDyn object in the specified multi-value field.
     * 
     * @param dataObjects - array of objects to be converted to a JDynArray object
     * @param dyn - JDynArray object
     * @param fieldNum  - number of the multi-value field.
     */
    public void toJDyn(LockEventResponse[] dataObjects, JDynArray dyn, int fieldNum) throws InvalidNestLevelException {
        // Each element goes to sub-value i+1 under the given multi-value, so a three-element array
        // fills sub-values 1 to 3 of fieldNum.
        for (int i=0, j=dataObjects.length;i<j;i++){
            toJDyn(dataObjects[i], dyn, fieldNum, i+1);
        }
    }

    /**
     * Converts the input array to the supplied JDyn object in the specified multi-value and sub-value field.
     * 
     * @param dataObjects - array of objects to be converted to a JDynArray object
     * @param dyn - JDynArray object
     * @param fieldNum  - number of the multi-value field.
     * @param valueNum  - number of the sub-value field.
     */
    public void toJDyn(LockEventResponse[] dataObjects, JDynArray dyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Same rule as the list form: a non-empty array cannot be nested below a sub-value and
        // throws InvalidNestLevelException without touching dyn.
        if(dataObjects.length > 0){
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }else{
            // An empty array inserts an empty string at (fieldNum, valueNum, 1) to keep the slot in dyn.
            dyn.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws, so callers never continue past it.
     */
    public void illegalNestLevel(String message) throws InvalidNestLevelException{
        throw new InvalidNestLevelException(message);
    }

    /**
     * Utility to create a null instance of the LockEventResponseConverter object 
     * @param sourceValue - the value to be populated or null
     * @return the new instance of the object
     */
    public JDynObject get(JDynArray sourceValue) throws InvalidNestLevelException {
        // A null source yields an empty converter rather than failing.
        if (sourceValue == null) return new LockEventResponseConverter();
        else return new LockEventResponseConverter(sourceValue);
    }
}
