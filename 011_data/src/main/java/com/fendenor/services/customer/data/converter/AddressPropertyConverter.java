package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.AddressProperty;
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

public class AddressPropertyConverter implements JVarObject, JVarClientObject, JDynObject {
    
    private String fieldName;
    private String fieldNumber;
    private String fieldOption;
    
    /**
     * Each field sits at a fixed 1-based position in the dynamic array: name at 1, number at 2,
     * option at 3. Every reader and writer below depends on this order, so changing one constant
     * shifts the field it reads.
     */
    final int FIELDNAME_INDEX = 1;
    final int FIELDNUMBER_INDEX = 2;
    final int FIELDOPTION_INDEX = 3;
    
    /**
     * Starts every field as an empty string rather than null, so an object that is never populated
     * still returns "" from its getters.
     */
    private void init() {
        fieldName = "";
        fieldNumber = "";
        fieldOption = "";
    }
    
    /**
     * Initialises a Multi Value Holder object with empty fields.
     */
    public AddressPropertyConverter() {
        // Leaves all three fields as "" so the object can be filled later by a setter or a from*
        // method.
        init();
    }

    /**
     * Standard Contructor to create AddressPropertyMVHolder object from a jVar
     * @throws InvalidNestLevelException
     */
    public AddressPropertyConverter(jVar jv) throws InvalidNestLevelException {
        // Clears the fields before reading, so they start as "" before the values from the jVar
        // are applied.
        init();
        fromJVar(jv);
    }

    /**
     * Standard Contructor to create AddressPropertyMVHolder object from a jVarClient
     * @throws InvalidNestLevelException
     */
    public AddressPropertyConverter(jVarClient jv) throws InvalidNestLevelException {
        // Clears the fields first, then reads positions 1 to 3 from the jVarClient.
        init();
        fromJVarClient(jv);
    }

    /**
     * Standard Contructor to create AddressPropertyMVHolder object from a JDynArray
     * @throws InvalidNestLevelException
     */
    public AddressPropertyConverter(JDynArray jd) throws InvalidNestLevelException {
        // Clears the fields first, then reads positions 1 to 3 from the JDynArray.
        init();
        fromJDyn(jd);
    }

    /**
     * Returns the Value of field fieldName
     * @return A String representing the Value of field fieldName
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Returns the Value of field fieldNumber
     * @return A String representing the Value of field fieldNumber
     */
    public String getFieldNumber() {
        return fieldNumber;
    }

    /**
     * Returns the Value of field fieldOption
     * @return A String representing the Value of field fieldOption
     */
    public String getFieldOption() {
        return fieldOption;
    }

    /**
     * Sets the Value of field fieldName
     * @param newFieldName a String containing the new value for fieldName
     */
    public void setFieldName(String newFieldName) {
        fieldName = newFieldName;
    }

    /**
     * Sets the Value of field fieldNumber
     * @param newFieldNumber a String containing the new value for fieldNumber
     */
    public void setFieldNumber(String newFieldNumber) {
        fieldNumber = newFieldNumber;
    }

    /**
     * Sets the Value of field fieldOption
     * @param newFieldOption a String containing the new value for fieldOption
     */
    public void setFieldOption(String newFieldOption) {
        fieldOption = newFieldOption;
    }

    /**
     * Utility method for converting MDP model data to MVHolder Objects.
     * @throws InvalidNestLevelException
     * @param source The source MDP data object
     * @param target The target MVHolder object
     */
    public void dataToConverter(AddressProperty source, AddressPropertyConverter target) throws InvalidNestLevelException {
        // A null source or target throws NullPointerException here, before any field is copied.
        target.setFieldName(source.getFieldName());
        target.setFieldNumber(source.getFieldNumber());
        target.setFieldOption(source.getFieldOption());
    }

    /**
     * Utility method for converting MVHolder Objects to MDP model data.
     * @throws InvalidNestLevelException
     * @param source The source MVHolder object
     * @param target The target MDP data object
     */
    public void dataFromConverter(AddressPropertyConverter source, AddressProperty target) throws InvalidNestLevelException {
        target.setFieldName(source.getFieldName());
        target.setFieldNumber(source.getFieldNumber());
        target.setFieldOption(source.getFieldOption());
    }

    /**
     * Utility method for converting a list of MDP model data to a list of MVHolder objects.
     * @throws InvalidNestLevelException
     * @param sourceList The list of source MDP model objects
     * @param targetList The list of MVHolder (target) objects
     */
    public void dataListToConverterList(List<AddressProperty> sourceList, List<AddressPropertyConverter> targetList) throws InvalidNestLevelException {
        int i;
        AddressPropertyConverter tempMVHolderObject;
        
        for(i = 0;i < sourceList.size(); i++) {
            // A new holder is made for each element, so no two entries in targetList share an
            // object.
            tempMVHolderObject = new AddressPropertyConverter();
            dataToConverter(sourceList.get(i), tempMVHolderObject);
            targetList.add(tempMVHolderObject);
        }
        
    }

    /**
     * Utility method for converting a list of MVHolder objects to a list of MDP model data.
     * @throws InvalidNestLevelException
     * @param sourceList The list of source MVHolder objects
     * @param targetList The list of MDP model(target) objects
     */
    public void dataListFromConverterList(List<AddressPropertyConverter> sourceList, List<AddressProperty> targetList) throws InvalidNestLevelException {
        int i;
        AddressProperty tempMDPObject;
        
        for(i = 0;i < sourceList.size(); i++) {
            tempMDPObject = new AddressProperty();
            dataFromConverter(sourceList.get(i), tempMDPObject);
            targetList.add(tempMDPObject);
        }
        
    }

    /**
     * Utility method for converting an array of MDP model data to an array of MVHolder objects.
     * @throws InvalidNestLevelException
     * @param sourceArray The array of source MDP model objects
     * @param targetArray The array of MVHolder (target) objects
     */
    public void dataArrayToConverterArray(AddressProperty[] sourceArray, AddressPropertyConverter[]  targetArray) throws InvalidNestLevelException {
        int i;
        AddressPropertyConverter tempMVHolderObject;
        
        for(i = 0;i < sourceArray.length; i++) {
            tempMVHolderObject = new AddressPropertyConverter();
            dataToConverter(sourceArray[i], tempMVHolderObject);
            targetArray[i]=tempMVHolderObject;
        }
        
    }

    /**
     * Utility method for converting an array of MVHolder objects to an array of MDP Model data.
     * @throws InvalidNestLevelException
     * @param sourceArray The array of source MVHolder objects
     * @param targetArray The array of MDP Model(target) objects
     */
    public void dataArrayFromConverterArray(AddressPropertyConverter[] sourceArray, AddressProperty[]targetArray ) throws InvalidNestLevelException {
        int i;
        AddressProperty tempMDPObject;
        
        for(i = 0;i < sourceArray.length; i++) {
            tempMDPObject = new AddressProperty();
            dataFromConverter(sourceArray[i], tempMDPObject);
            targetArray[i] = tempMDPObject;
        }
        
    }

    /**
     * Populates the calling AddressPropertyMVHolder object from a common area
     * @throws InvalidNestLevelException
     * @param jv the jVar containing the AddressProperty data
     */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
        
        JVarUtils tempUtilObj;
        tempUtilObj = new JVarUtils();
        
        setFieldName(tempUtilObj.getString(jv,FIELDNAME_INDEX));
        setFieldNumber(tempUtilObj.getString(jv,FIELDNUMBER_INDEX));
        setFieldOption(tempUtilObj.getString(jv,FIELDOPTION_INDEX));
    }

    /**
     * Populates a given AddressPropertyMVHolder object from a jvar
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be populated
     * @param jv the jVar containing the data
     */
    public void fromJVar(AddressProperty addressPropertyObj, jVar jv) throws InvalidNestLevelException {
        
        JVarUtils tempUtilObj;
        tempUtilObj = new JVarUtils();
        
        addressPropertyObj.setFieldName(tempUtilObj.getString(jv,FIELDNAME_INDEX));
        addressPropertyObj.setFieldNumber(tempUtilObj.getString(jv,FIELDNUMBER_INDEX));
        addressPropertyObj.setFieldOption(tempUtilObj.getString(jv,FIELDOPTION_INDEX));
    }

    /**
     * Populates a given one level nested AddressPropertyMVHolder object from a jvar
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be populated
     * @param jv the jVar containing the data
     * @param fieldNum the value that the object is nested under in the arr element
     */
    public void fromJVar(AddressProperty addressPropertyObj, jVar jv, int fieldNum) throws InvalidNestLevelException {
        
        JVarUtils tempUtilObj;
        tempUtilObj = new JVarUtils();
        
        addressPropertyObj.setFieldName(tempUtilObj.getString(jv,fieldNum,FIELDNAME_INDEX));
        addressPropertyObj.setFieldNumber(tempUtilObj.getString(jv,fieldNum,FIELDNUMBER_INDEX));
        addressPropertyObj.setFieldOption(tempUtilObj.getString(jv,fieldNum,FIELDOPTION_INDEX));
    }

    /**
     * Populates a given Two level nested AddressPropertyMVHolder object from a jvar
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be populated
     * @param jv the jVar containing the data
     * @param fieldNum the value that the object is first nested under in the arr element
     * @param valueNum the sub value that the object is second nested under in the arr element
     */
    public void fromJVar(AddressProperty addressPropertyObj, jVar jv, int fieldNum, int valueNum) throws InvalidNestLevelException {
        
        JVarUtils tempUtilObj;
        tempUtilObj = new JVarUtils();
        
        addressPropertyObj.setFieldName(tempUtilObj.getString(jv,fieldNum,valueNum,FIELDNAME_INDEX));
        addressPropertyObj.setFieldNumber(tempUtilObj.getString(jv,fieldNum,valueNum,FIELDNUMBER_INDEX));
        addressPropertyObj.setFieldOption(tempUtilObj.getString(jv,fieldNum,valueNum,FIELDOPTION_INDEX));
    }

    /**
     * Populates a given list of AddressPropertyMVHolder objects from a common area
     * @throws InvalidNestLevelException
     * @param addressPropertyList The list of objects to be populated
     * @param jv the jVar containing the data
     */
    public void fromJVar(List<AddressProperty> addressPropertyList, jVar jv) throws InvalidNestLevelException {

        JVarUtils tempUtilObj;
        List<AddressPropertyConverter> addressPropertyMVHolderList;
        
        tempUtilObj = new JVarUtils();
        // The holder list is local, so only AddressProperty objects reach the caller.
        addressPropertyMVHolderList = new ArrayList<AddressPropertyConverter>();
        tempUtilObj.getJVarObjectList(jv, addressPropertyMVHolderList, new AddressPropertyConverter());
        dataListFromConverterList(addressPropertyMVHolderList, addressPropertyList);
        
    }

    /**
     * Populates a given list of AddressPropertyMVHolder objects from a common area
     * @throws InvalidNestLevelException
     * @param addressPropertyList The list of objects to be populated
     * @param jv the jVar containing the data
     * @param fieldNum the value that the list is nested under in the arr element
     */
    public void fromJVar(List<AddressProperty> addressPropertyList, jVar jv, int fieldNum) throws InvalidNestLevelException {

        JVarUtils tempUtilObj;
        List<AddressPropertyConverter> addressPropertyMVHolderList;
        
        tempUtilObj = new JVarUtils();
        addressPropertyMVHolderList = new ArrayList<AddressPropertyConverter>();
        tempUtilObj.getJVarObjectList(jv, fieldNum, addressPropertyMVHolderList ,new AddressPropertyConverter());
        dataListFromConverterList(addressPropertyMVHolderList, addressPropertyList);
        
    }

    /**
     * Populates a given array of AddressPropertyMVHolder objects from a common area
     *     The number of objects read is taken from the number of attributes in the common area
     * @throws InvalidNestLevelException
     * @param addressPropertyArray The array of objects to be populated
     * @param jv the jVar containing the data
     */
    public void fromJVar(AddressProperty[] addressPropertyArray, jVar jv) throws InvalidNestLevelException {
        
        JVarUtils tempUtilObj;
        AddressPropertyConverter[] addressPropertyMVHolderArray;
        
        tempUtilObj = new JVarUtils();
        // An empty jVar gives a zero-length array, and then nothing is written to the caller's
        // array.
        addressPropertyMVHolderArray = new AddressPropertyConverter[tempUtilObj.getNumberOfAttributes(jv)];
        tempUtilObj.getJVarObjectArray(jv, addressPropertyMVHolderArray, new AddressPropertyConverter());
        dataArrayFromConverterArray(addressPropertyMVHolderArray, addressPropertyArray);
        
    }

    /**
     * Populates a given array of AddressPropertyMVHolder objects from a common area
     *     The number of objects read is taken from the number of values under fieldNum in the common area
     * @throws InvalidNestLevelException
     * @param addressPropertyArray The array of objects to be populated
     * @param jv the jVar containing the data
     * @param fieldNum the value that the array is nested under in the arr element
     */
    public void fromJVar(AddressProperty[] addressPropertyArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        
        JVarUtils tempUtilObj;
        AddressPropertyConverter[] addressPropertyMVHolderArray;
        
        tempUtilObj = new JVarUtils();
        addressPropertyMVHolderArray = new AddressPropertyConverter[tempUtilObj.getNumberOfValues(jv, fieldNum)];
        tempUtilObj.getJVarObjectArray(jv, fieldNum, addressPropertyMVHolderArray, new AddressPropertyConverter());
        dataArrayFromConverterArray(addressPropertyMVHolderArray, addressPropertyArray);
        
    }

    /**
     * Create and return a jVar representing the calling AddressPropertyMVHolder object
     * @throws InvalidNestLevelException
     * @return jVar representing the calling AddressPropertyMVHolder object
     */
    public jVar toJVar() throws InvalidNestLevelException {
        
        JVarUtils tempUtilObj;
        jVar retVar;
        
        tempUtilObj = new JVarUtils();
        retVar = jVarFactory.get();
        
        tempUtilObj.setValue(retVar,FIELDNAME_INDEX,fieldName);
        tempUtilObj.setValue(retVar,FIELDNUMBER_INDEX,fieldNumber);
        tempUtilObj.setValue(retVar,FIELDOPTION_INDEX,fieldOption);
        return retVar;
    }

    /**
     * Create and return a jVar representing a given AddressPropertyMVHolder object
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be used to create the jVar
     * @return jVar representing the given AddressPropertyMVHolder object
     */
    public jVar toJVar(AddressProperty addressPropertyObj) throws InvalidNestLevelException {
        
        JVarUtils tempUtilObj;
        jVar retVar;
        
        tempUtilObj = new JVarUtils();
        retVar = jVarFactory.get();
        
        tempUtilObj.setValue(retVar,FIELDNAME_INDEX,addressPropertyObj.getFieldName());
        tempUtilObj.setValue(retVar,FIELDNUMBER_INDEX,addressPropertyObj.getFieldNumber());
        tempUtilObj.setValue(retVar,FIELDOPTION_INDEX,addressPropertyObj.getFieldOption());
        return retVar;
    }

    /**
     * Create and return a jVar representing an list of AddressPropertyMVHolder objects
     * @throws InvalidNestLevelException
     * @param addressPropertyList The list of objects to be used to create the jVar
     * @return jVar representing the list of AddressPropertyMVHolder objects
     */
    public jVar toJVar(List<AddressProperty> addressPropertyList) throws InvalidNestLevelException {
        
        int i;
        AddressPropertyConverter tempMVHolderObject;
        JVarUtils tempUtilObj;
        jVar retVar;
        
        tempUtilObj = new JVarUtils();
        retVar = jVarFactory.get();
        
        for(i = 0;i < addressPropertyList.size(); i++) {
            // Each entry is copied into a fresh holder, so the value written at each position is a
            // converter object rather than the AddressProperty itself.
            tempMVHolderObject = new AddressPropertyConverter();
            dataToConverter(addressPropertyList.get(i), tempMVHolderObject);
            tempUtilObj.setValue(retVar,(i+1),tempMVHolderObject);
        }
        
        return retVar;
    }

    /**
     * Create and return a jVar representing an array of AddressPropertyMVHolder objects
     * @throws InvalidNestLevelException
     * @param addressPropertyArray The array of objects to be used to create the jVar
     * @return jVar representing the array of AddressPropertyMVHolder objects
     */
    public jVar toJVar(AddressProperty[] addressPropertyArray) throws InvalidNestLevelException {
        
        int i;
        AddressPropertyConverter tempMVHolderObject;
        JVarUtils tempUtilObj;
        jVar retVar;
        
        tempUtilObj = new JVarUtils();
        retVar = jVarFactory.get();
        
        for(i = 0;i < addressPropertyArray.length; i++) {
            tempMVHolderObject = new AddressPropertyConverter();
            dataToConverter(addressPropertyArray[i], tempMVHolderObject);
            tempUtilObj.setValue(retVar,(i+1),tempMVHolderObject);
        }
        
        return retVar;
    }

    /**
     * 
     * Overloaded method to create and return an object from a given jVar. Used by getJVarObject
     * 
     * @param jv jVar containing the object data
     * @return A new AddressPropertyConverter corresponding to the data held in the jVar
     * @throws InvalidNestLevelException
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        
        if (jv==null) {
            return new AddressPropertyConverter();
        } else {
            return new AddressPropertyConverter(jv);
        }
    }

    /**
     * Populates the calling AddressPropertyMVHolder object from a jVarClient
     * @throws InvalidNestLevelException
     * @param jv the jVarClient containing the AddressProperty data
     */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
    {
        setFieldName(JVarClientUtils.getInstance().getString(jv,FIELDNAME_INDEX));
        setFieldNumber(JVarClientUtils.getInstance().getString(jv,FIELDNUMBER_INDEX));
        setFieldOption(JVarClientUtils.getInstance().getString(jv,FIELDOPTION_INDEX));
    }

    /**
     * Populates a given AddressPropertyMVHolder object from a jVarClient
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be populated
     * @param jv jVarClient containing the data
     */
    public void fromJVarClient(AddressProperty addressPropertyObj, jVarClient jv) throws InvalidNestLevelException
    {
        addressPropertyObj.setFieldName(JVarClientUtils.getInstance().getString(jv,FIELDNAME_INDEX));
        addressPropertyObj.setFieldNumber(JVarClientUtils.getInstance().getString(jv,FIELDNUMBER_INDEX));
        addressPropertyObj.setFieldOption(JVarClientUtils.getInstance().getString(jv,FIELDOPTION_INDEX));
    }

    /**
     * Populates a given one level nested AddressPropertyMVHolder object from a jVarClient
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be populated
     * @param jv jVarClient containing the data
     * @param fieldNum the value that the object is nested under in the arr element
     */
    public void fromJVarClient(AddressProperty addressPropertyObj, jVarClient jv, int fieldNum) throws InvalidNestLevelException
    {
        addressPropertyObj.setFieldName(JVarClientUtils.getInstance().getString(jv,fieldNum,FIELDNAME_INDEX));
        addressPropertyObj.setFieldNumber(JVarClientUtils.getInstance().getString(jv,fieldNum,FIELDNUMBER_INDEX));
        addressPropertyObj.setFieldOption(JVarClientUtils.getInstance().getString(jv,fieldNum,FIELDOPTION_INDEX));
    }

    /**
     * Populates a given Two level nested AddressPropertyMVHolder object from a jVarClient
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be populated
     * @param jv jVarClient containing the data
     * @param fieldNum the value that the object is first nested under in the arr element
     * @param valueNum the sub value that the object is second nested under in the arr element
     */
    public void fromJVarClient(AddressProperty addressPropertyObj, jVarClient jv, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        addressPropertyObj.setFieldName(JVarClientUtils.getInstance().getString(jv,fieldNum,valueNum,FIELDNAME_INDEX));
        addressPropertyObj.setFieldNumber(JVarClientUtils.getInstance().getString(jv,fieldNum,valueNum,FIELDNUMBER_INDEX));
        addressPropertyObj.setFieldOption(JVarClientUtils.getInstance().getString(jv,fieldNum,valueNum,FIELDOPTION_INDEX));
    }

    /**
     * Populates a given list of AddressPropertyMVHolder objects from a jVarClient
     * @throws InvalidNestLevelException
     * @param addressPropertyList The list of objects to be populated
     * @param jv jVarClient containing the data
     */
    public void fromJVarClient(List<AddressProperty> addressPropertyList, jVarClient jv) throws InvalidNestLevelException
    {
        List<AddressPropertyConverter> addressPropertyMVHolderList;
        addressPropertyMVHolderList = new ArrayList<AddressPropertyConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, addressPropertyMVHolderList, new AddressPropertyConverter());
        dataListFromConverterList(addressPropertyMVHolderList, addressPropertyList);
    }

    /**
     * Populates a given list of AddressPropertyMVHolder objects from a jVarClient
     * @throws InvalidNestLevelException
     * @param addressPropertyList The list of objects to be populated
     * @param jv jVarClient containing the data
     * @param fieldNum the value that the list is nested under in the arr element
     */
    public void fromJVarClient(List<AddressProperty> addressPropertyList, jVarClient jv, int fieldNum) throws InvalidNestLevelException
    {
        List<AddressPropertyConverter> addressPropertyMVHolderList;
        addressPropertyMVHolderList = new ArrayList<AddressPropertyConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, addressPropertyMVHolderList ,new AddressPropertyConverter());
        dataListFromConverterList(addressPropertyMVHolderList, addressPropertyList);
    }

    /**
     * Populates a given array of AddressPropertyMVHolder objects from a jVarClient
     * @throws InvalidNestLevelException
     * @param addressPropertyArray The array of objects to be populated
     * @param jv jVarClient containing the data
     */
    public void fromJVarClient(AddressProperty[] addressPropertyArray, jVarClient jv) throws InvalidNestLevelException
    {
        AddressPropertyConverter[] addressPropertyMVHolderArray;
        addressPropertyMVHolderArray = new AddressPropertyConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, addressPropertyMVHolderArray, new AddressPropertyConverter());
        dataArrayFromConverterArray(addressPropertyMVHolderArray, addressPropertyArray);
    }

    /**
     * Populates a given array of AddressPropertyMVHolder objects from a jVarClient
     * @throws InvalidNestLevelException
     * @param addressPropertyArray The array of objects to be populated
     * @param jv jVarClient containing the data
     * @param fieldNum the value that the array is nested under in the arr element
     */
    public void fromJVarClient(AddressProperty[] addressPropertyArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException
    {
        AddressPropertyConverter[] addressPropertyMVHolderArray;
        addressPropertyMVHolderArray = new AddressPropertyConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, addressPropertyMVHolderArray, new AddressPropertyConverter());
        dataArrayFromConverterArray(addressPropertyMVHolderArray, addressPropertyArray);
    }

    /**
     * Create and return a jVarClient representing the calling AddressPropertyMVHolder object
     * @throws InvalidNestLevelException
     * @return jVarClient representing the calling AddressPropertyMVHolder object
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException
    {
        jVarClient retVar;
        retVar = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(retVar,FIELDNAME_INDEX,fieldName);
        JVarClientUtils.getInstance().setValue(retVar,FIELDNUMBER_INDEX,fieldNumber);
        JVarClientUtils.getInstance().setValue(retVar,FIELDOPTION_INDEX,fieldOption);
        return retVar;
    }

    /**
     * Create and return a jVarClient representing a given AddressPropertyMVHolder object
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be used to create the jVarClient
     * @return jVarClient representing the given AddressPropertyMVHolder object
     */
    public jVarClient toJVarClient(AddressProperty addressPropertyObj) throws InvalidNestLevelException
    {
        jVarClient retVar;
        retVar = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(retVar,FIELDNAME_INDEX,addressPropertyObj.getFieldName());
        JVarClientUtils.getInstance().setValue(retVar,FIELDNUMBER_INDEX,addressPropertyObj.getFieldNumber());
        JVarClientUtils.getInstance().setValue(retVar,FIELDOPTION_INDEX,addressPropertyObj.getFieldOption());
        return retVar;
    }

    /**
     * Create and return a jVarClient representing an list of AddressPropertyMVHolder objects
     * @throws InvalidNestLevelException
     * @param addressPropertyList The list of objects to be used to create the jVarClient
     * @return jVarClient representing the list of AddressPropertyMVHolder objects
     */
    public jVarClient toJVarClient(List<AddressProperty> addressPropertyList) throws InvalidNestLevelException
    {
        int i;
        AddressPropertyConverter tempMVHolderObject;
        jVarClient retVar;
        retVar = jVarClientFactory.get();
        
        for(i = 0;i < addressPropertyList.size(); i++) {
            tempMVHolderObject = new AddressPropertyConverter();
            dataToConverter(addressPropertyList.get(i), tempMVHolderObject);
            JVarClientUtils.getInstance().setValue(retVar,(i+1),tempMVHolderObject);
        }
        
        return retVar;
    }

    /**
     * Create and return a jVarClient representing an array of AddressPropertyMVHolder objects
     * @throws InvalidNestLevelException
     * @param addressPropertyArray The array of objects to be used to create the jVarClient
     * @return jVarClient representing the array of AddressPropertyMVHolder objects
     */
    public jVarClient toJVarClient(AddressProperty[] addressPropertyArray) throws InvalidNestLevelException
    {
        int i;
        AddressPropertyConverter tempMVHolderObject;
        jVarClient retVar;
        retVar = jVarClientFactory.get();
        for(i = 0;i < addressPropertyArray.length; i++) {
            tempMVHolderObject = new AddressPropertyConverter();
            dataToConverter(addressPropertyArray[i], tempMVHolderObject);
            JVarClientUtils.getInstance().setValue(retVar,(i+1),tempMVHolderObject);
        }
        return retVar;
    }

    /**
     * 
     * Overloaded method for jVarClient to create and return an object from a given jVarClient. Used by getJVarClientObject
     * 
     * @param jv jVarClient containing the object data
     * @return A new AddressPropertyMVHolder corresponding to the data held in the jVarClient
     * @throws InvalidNestLevelException
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
    {
        if (jv==null)
        {
            return new AddressPropertyConverter();
        }
        else
        {
            return new AddressPropertyConverter(jv);
        }
    }

    /**
     * Populates the calling AddressPropertyMVHolder object from a JDynArray
     * @throws InvalidNestLevelException
     * @param jd the JDynArray containing the AddressProperty data
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
    {
        setFieldName(JDynUtils.getInstance().getString(jd,FIELDNAME_INDEX));
        setFieldNumber(JDynUtils.getInstance().getString(jd,FIELDNUMBER_INDEX));
        setFieldOption(JDynUtils.getInstance().getString(jd,FIELDOPTION_INDEX));
    }

    /**
     * Populates a given AddressPropertyMVHolder object from a JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be populated
     * @param jd JDynArray containing the data
     */
    public void fromJDyn(AddressProperty addressPropertyObj, JDynArray jd) throws InvalidNestLevelException
    {
        addressPropertyObj.setFieldName(JDynUtils.getInstance().getString(jd,FIELDNAME_INDEX));
        addressPropertyObj.setFieldNumber(JDynUtils.getInstance().getString(jd,FIELDNUMBER_INDEX));
        addressPropertyObj.setFieldOption(JDynUtils.getInstance().getString(jd,FIELDOPTION_INDEX));
    }

    /**
     * Populates a given one level nested AddressPropertyMVHolder object from a JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be populated
     * @param jd JDynArray containing the data
     * @param fieldNum the value that the object is nested under in the arr element
     */
    public void fromJDyn(AddressProperty addressPropertyObj, JDynArray jd, int fieldNum) throws InvalidNestLevelException
    {
        addressPropertyObj.setFieldName(JDynUtils.getInstance().getString(jd,fieldNum,FIELDNAME_INDEX));
        addressPropertyObj.setFieldNumber(JDynUtils.getInstance().getString(jd,fieldNum,FIELDNUMBER_INDEX));
        addressPropertyObj.setFieldOption(JDynUtils.getInstance().getString(jd,fieldNum,FIELDOPTION_INDEX));
    }

    /**
     * Populates a given Two level nested AddressPropertyMVHolder object from a JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be populated
     * @param jd JDynArray containing the data
     * @param fieldNum the value that the object is first nested under in the arr element
     * @param valueNum the sub value that the object is second nested under in the arr element
     */
    public void fromJDyn(AddressProperty addressPropertyObj, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        addressPropertyObj.setFieldName(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FIELDNAME_INDEX));
        addressPropertyObj.setFieldNumber(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FIELDNUMBER_INDEX));
        addressPropertyObj.setFieldOption(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FIELDOPTION_INDEX));
    }

    /**
     * Populates a given list of AddressPropertyMVHolder objects from a JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyList The list of objects to be populated
     * @param jd JDynArray containing the data
     */
    public void fromJDyn(List<AddressProperty> addressPropertyList, JDynArray jd) throws InvalidNestLevelException
    {
        List<AddressPropertyConverter> addressPropertyMVHolderList;
        addressPropertyMVHolderList = new ArrayList<AddressPropertyConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, addressPropertyMVHolderList, new AddressPropertyConverter());
        dataListFromConverterList(addressPropertyMVHolderList, addressPropertyList);
    }

    /**
     * Populates a given list of AddressPropertyMVHolder objects from a JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyList The list of objects to be populated
     * @param jd JDynArray containing the data
     * @param fieldNum the value that the list is nested under in the arr element
     */
    public void fromJDyn(List<AddressProperty> addressPropertyList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
    {
        List<AddressPropertyConverter> addressPropertyMVHolderList;
        addressPropertyMVHolderList = new ArrayList<AddressPropertyConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, addressPropertyMVHolderList ,new AddressPropertyConverter());
        dataListFromConverterList(addressPropertyMVHolderList, addressPropertyList);
    }

    /**
     * Populates a given list of AddressPropertyMVHolder objects from a JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyList The list of objects to be populated
     * @param jd JDynArray containing the data
     * @param fieldNum the value that the list is nested under in the arr element
     * @param valueNum the subvalue that the objects are nested under in the arr element
     */
    public void fromJDyn(List<AddressProperty> addressPropertyList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        List<AddressPropertyConverter> addressPropertyMVHolderList;
        addressPropertyMVHolderList = new ArrayList<AddressPropertyConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, addressPropertyMVHolderList ,new AddressPropertyConverter());
        dataListFromConverterList(addressPropertyMVHolderList, addressPropertyList);
    }

    /**
     * Populates a given array of AddressPropertyMVHolder objects from a JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyArray The array of objects to be populated
     * @param jd JDynArray containing the data
     */
    public void fromJDyn(AddressProperty[] addressPropertyArray, JDynArray jd) throws InvalidNestLevelException
    {
        AddressPropertyConverter[] addressPropertyMVHolderArray;
        addressPropertyMVHolderArray = new AddressPropertyConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, addressPropertyMVHolderArray, new AddressPropertyConverter());
        dataArrayFromConverterArray(addressPropertyMVHolderArray, addressPropertyArray);
    }

    /**
     * Populates a given array of AddressPropertyMVHolder objects from a JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyArray The array of objects to be populated
     * @param jd JDynArray containing the data
     * @param fieldNum the value that the objects are nested under in the arr element
     */
    public void fromJDyn(AddressProperty[] addressPropertyArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
    {
        AddressPropertyConverter[] addressPropertyMVHolderArray;
        addressPropertyMVHolderArray = new AddressPropertyConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, addressPropertyMVHolderArray, new AddressPropertyConverter());
        dataArrayFromConverterArray(addressPropertyMVHolderArray, addressPropertyArray);
    }

    /**
     * Populates a given array of AddressPropertyMVHolder objects from a JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyArray The array of objects to be populated
     * @param jd JDynArray containing the data
     * @param fieldNum the value that the objects are nested under in the arr element
     * @param valueNum the subvalue that the objects are nested under in the arr element
     */
    public void fromJDyn(AddressProperty[] addressPropertyArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++)
        {
            AddressProperty tempAddressPropertyObj;
            tempAddressPropertyObj = new AddressProperty();
            fromJDyn(tempAddressPropertyObj, jd, fieldNum, valueNum);
            addressPropertyArray[i - 1] = tempAddressPropertyObj;
        }
    }

    /**
     * Create and return a JDynArray representing the calling AddressPropertyMVHolder object
     * @throws InvalidNestLevelException
     * @return JDynArray representing the calling AddressPropertyMVHolder object
     */
    public JDynArray toJDyn() throws InvalidNestLevelException
    {
        JDynArray retVar;
        retVar = new JDynArray();
        JDynUtils.getInstance().setValue(retVar,FIELDNAME_INDEX,fieldName);
        JDynUtils.getInstance().setValue(retVar,FIELDNUMBER_INDEX,fieldNumber);
        JDynUtils.getInstance().setValue(retVar,FIELDOPTION_INDEX,fieldOption);
        return retVar;
    }

    /**
     * Create and return a JDynArray representing a given AddressPropertyMVHolder object
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be used to create the JDynArray
     * @return JDynArray representing the given AddressPropertyMVHolder object
     */
    public JDynArray toJDyn(AddressProperty addressPropertyObj) throws InvalidNestLevelException
    {
        JDynArray retVar;
        retVar = new JDynArray();
        JDynUtils.getInstance().setValue(retVar,FIELDNAME_INDEX,JDynUtils.getInstance().getStringValue(addressPropertyObj.getFieldName()));
        JDynUtils.getInstance().setValue(retVar,FIELDNUMBER_INDEX,JDynUtils.getInstance().getStringValue(addressPropertyObj.getFieldNumber()));
        JDynUtils.getInstance().setValue(retVar,FIELDOPTION_INDEX,JDynUtils.getInstance().getStringValue(addressPropertyObj.getFieldOption()));
        return retVar;
    }

    /**
     * Inserts a representation of a given AddressPropertyMVHolder object into a givern JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be used to create the JDynArray
     * @param target The JDynArray to insert the object data into
     * @param fieldNum The value to nest the data under in the arr element
     */
    public void toJDyn(AddressProperty addressPropertyObj, JDynArray target, int fieldNum) throws InvalidNestLevelException
    {
        JDynUtils.getInstance().setValue(target,fieldNum,FIELDNAME_INDEX,JDynUtils.getInstance().getStringValue(addressPropertyObj.getFieldName()));
        JDynUtils.getInstance().setValue(target,fieldNum,FIELDNUMBER_INDEX,JDynUtils.getInstance().getStringValue(addressPropertyObj.getFieldNumber()));
        JDynUtils.getInstance().setValue(target,fieldNum,FIELDOPTION_INDEX,JDynUtils.getInstance().getStringValue(addressPropertyObj.getFieldOption()));
    }

    /**
     * Inserts a representation of a given AddressPropertyMVHolder object into a givern JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyObj The object to be used to create the JDynArray
     * @param target The JDynArray to insert the object data into
     * @param fieldNum The value to first nest the data under in the arr element
     * @param valueNum The subvalue to second nest the data under in the arr element
     */
    public void toJDyn(AddressProperty addressPropertyObj, JDynArray target, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        JDynUtils.getInstance().setValue(target,fieldNum,valueNum,FIELDNAME_INDEX,JDynUtils.getInstance().getStringValue(addressPropertyObj.getFieldName()));
        JDynUtils.getInstance().setValue(target,fieldNum,valueNum,FIELDNUMBER_INDEX,JDynUtils.getInstance().getStringValue(addressPropertyObj.getFieldNumber()));
        JDynUtils.getInstance().setValue(target,fieldNum,valueNum,FIELDOPTION_INDEX,JDynUtils.getInstance().getStringValue(addressPropertyObj.getFieldOption()));
    }

    /**
     * Create and return a JDynArray representing an list of AddressPropertyMVHolder objects
     * @throws InvalidNestLevelException
     * @param addressPropertyList The list of objects to be used to create the JDynArray
     * @return JDynArray representing the list of AddressPropertyMVHolder objects
     */
    public JDynArray toJDyn(List<AddressProperty> addressPropertyList) throws InvalidNestLevelException
    {
        JDynArray retVar;
        List<AddressPropertyConverter> tempAddressPropertyMVHolderList;
        retVar = new JDynArray();
        tempAddressPropertyMVHolderList = new ArrayList<AddressPropertyConverter>();
        dataListToConverterList(addressPropertyList,tempAddressPropertyMVHolderList);
        JDynUtils.getInstance().setJDynObjectList(retVar,tempAddressPropertyMVHolderList);
        return retVar;
    }

    /**
     * Inserts a representation of a given list of AddressPropertyMVHolder objects into a givern JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyList The list of objects to be used to create the JDynArray
     * @param target The JDynArray to insert the data into
     * @param fieldNum The value to nest the data under in the arr element
     */
    public void toJDyn(List<AddressProperty> addressPropertyList, JDynArray target, int fieldNum) throws InvalidNestLevelException
    {
        List<AddressPropertyConverter> tempAddressPropertyMVHolderList;
        tempAddressPropertyMVHolderList = new ArrayList<AddressPropertyConverter>();
        dataListToConverterList(addressPropertyList,tempAddressPropertyMVHolderList);
        JDynUtils.getInstance().setJDynObjectList(target,fieldNum,tempAddressPropertyMVHolderList);
    }

    /**
     * Inserts a representation of a given list of AddressPropertyMVHolder objects into a givern JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyList The list of objects to be used to create the JDynArray
     * @param target The JDynArray to insert the data into
     * @param fieldNum The value to first nest the data under in the arr element
     * @param valueNum The subvalue to second nest the data under in the arr element
     */
    public void toJDyn(List<AddressProperty> addressPropertyList, JDynArray target, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        if (addressPropertyList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else {
            // An empty list only inserts "" at (fieldNum, valueNum, 1), which marks the
            // position without storing any object.
            target.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Create and return a one level JDynArray representing an array of AddressPropertyMVHolder objects
     * @throws InvalidNestLevelException
     * @param addressPropertyArray The array of objects to be used to create the JDynArray
     * @return One level JDynArray representing the array of AddressPropertyMVHolder objects
     */
    public JDynArray toJDyn(AddressProperty[] addressPropertyArray) throws InvalidNestLevelException
    {
        JDynArray retVar;
        retVar = new JDynArray();
        for(int i = 0;i < addressPropertyArray.length; i++) {
            toJDyn(addressPropertyArray[i], retVar, i + 1);
        }
        return retVar;
    }

    /**
     * Creates a one level JDynArray representation of an array of AddressPropertyMVHolder objects and inserts it into a given JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyArray The array of objects to be used to create the JDynArray
     * @param target JDynArray to insert the data into
     * @param fieldNum The value to nest the data under in the arr element
     */
    public void toJDyn(AddressProperty[] addressPropertyArray, JDynArray target, int fieldNum) throws InvalidNestLevelException
    {
        for(int i = 0;i < addressPropertyArray.length; i++) {
            toJDyn(addressPropertyArray[i], target, fieldNum, i + 1);
        }
    }

    /**
     * Creates a two level JDynArray representation of an array of AddressPropertyMVHolder objects and inserts it into a given JDynArray
     * @throws InvalidNestLevelException
     * @param addressPropertyArray The array of objects to be used to create the JDynArray
     * @param target JDynArray to insert the data into
     * @param fieldNum The value to first nest the data under in the arr element
     * @param valueNum The subvalue to second nest the data under in the arr element
     */
    public void toJDyn(AddressProperty[] addressPropertyArray, JDynArray target, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        if (addressPropertyArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else {
            // An empty array only inserts "" at (fieldNum, valueNum, 1).
            target.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Throws an InvalidNestLevelException and passes on errorMessage
     * @throws InvalidNestLevelException
     * @param errorMessage The message to be contained in the thrown exception
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * 
     * Overloaded method for a JDynArray to create and return an object from a given JDynArray. Used by getJDynObject
     * 
     * @param jd JDynArray containing the object data
     * @return A new AddressPropertyMVHolder corresponding to the data held in the jd JDynArray
     * @throws InvalidNestLevelException
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        
        if (jd==null) {
            return new AddressPropertyConverter();
        } else {
            return new AddressPropertyConverter(jd);
        }
    }

}
