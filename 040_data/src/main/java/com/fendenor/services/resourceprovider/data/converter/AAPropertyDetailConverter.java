/*
 * Moves the seven properties of one AAPropertyDetail between plain Java objects and three
 * positional record types: jVar, jVarClient and JDynArray. Each property sits at a fixed one-based
 * position from 1 to 7, and every reader and writer uses those same positions, optionally nested
 * under a field number, or a field and value number. Single-record methods read or write the
 * positions directly through a utility class. List and array methods go through temporary
 * converter instances, which the utilities fill or consume, and then copy into or out of
 * AAPropertyDetail with dataFromConverter and dataToConverter. Nesting below the sub-value level
 * is refused by throwing InvalidNestLevelException through illegalNestLevel.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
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
 * An instance holds the values of one record in its own fields, but every method that takes an
 * AAPropertyDetail, list or array reads and writes only its arguments and fresh objects, never
 * these fields, so any instance, even a throwaway one, can serve for those calls.
 */
public class AAPropertyDetailConverter implements JVarObject, JVarClientObject, JDynObject{

    /**
     * One-based positions of the seven properties, shared by every reader and writer in all three
     * formats; changing one value moves that property everywhere at once, and records laid out
     * with the old positions would then be read into the wrong properties.
     */
    final int    T24APPVERNAME_INDEX                                = 1;
    final int    AAPROPERTYNAME_INDEX                               = 2;
    final int    AAPROPERTYDESCRIPTION_INDEX                        = 3;
    final int    AAPROPERTYCLASSDESCRIPTION_INDEX                   = 4;
    final int    ISFORWARDDATEABLE_INDEX                            = 5;
    final int    EFFECTIVE_INDEX                                    = 6;
    final int    PROPERTYID_INDEX                                   = 7;
    
    private String    t24AppVerName;
    private String    aaPropertyName;
    private String    aaPropertyDescription;
    private String    aaPropertyClassDescription;
    /**
     * A Boolean wrapper rather than a primitive, so a setter or a copy from AAPropertyDetail can
     * leave it null even though init starts it at false.
     */
    private Boolean    isForwardDateable;
    private String    effective;
    private String    propertyId;

    /**
     * Gives every field a non-null default, empty strings and false, so a converter built with the
     * no-argument constructor reads as an empty record until something overwrites it; get uses
     * exactly this state when handed a null record.
     */
    private void init(){
        this.t24AppVerName                    = "";
        this.aaPropertyName                = "";
        this.aaPropertyDescription            = "";
        this.aaPropertyClassDescription    = "";
        this.isForwardDateable                = false;
        this.effective                    = "";
        this.propertyId                    = "";
    }

    public AAPropertyDetailConverter(){
        init();
    }

    /**
     * Runs init first so the fields are defined, then fromJVar overwrites all seven from the
     * record; if reading throws InvalidNestLevelException, the exception leaves the constructor
     * and no object is returned.
     */
    public AAPropertyDetailConverter(jVar newJVar) throws InvalidNestLevelException{
        init();
        fromJVar(newJVar);
    }

    /**
     * Same pattern as the jVar constructor, reading the seven positions from a jVarClient instead.
     */
    public AAPropertyDetailConverter(jVarClient newJVar) throws InvalidNestLevelException{
        init();
        fromJVarClient(newJVar);
    }

    /**
     * Same pattern again for a JDynArray, filling the fields through fromJDyn.
     */
    public AAPropertyDetailConverter(JDynArray newJDyn) throws InvalidNestLevelException{
        init();
        fromJDyn(newJDyn);
    }

    public String getT24AppVerName(){
        return t24AppVerName;
    }

    public String getAaPropertyName(){
        return aaPropertyName;
    }

    public String getAaPropertyDescription(){
        return aaPropertyDescription;
    }

    public String getAaPropertyClassDescription(){
        return aaPropertyClassDescription;
    }

    public Boolean getIsForwardDateable(){
        return isForwardDateable;
    }

    public String getEffective(){
        return effective;
    }

    public String getPropertyId(){
        return propertyId;
    }

    public void setT24AppVerName(String newT24AppVerName){
        t24AppVerName = newT24AppVerName;
    }

    public void setAaPropertyName(String newAaPropertyName){
        aaPropertyName = newAaPropertyName;
    }

    public void setAaPropertyDescription(String newAaPropertyDescription){
        aaPropertyDescription = newAaPropertyDescription;
    }

    public void setAaPropertyClassDescription(String newAaPropertyClassDescription){
        aaPropertyClassDescription = newAaPropertyClassDescription;
    }

    public void setIsForwardDateable(Boolean newIsForwardDateable){
        isForwardDateable = newIsForwardDateable;
    }

    public void setEffective(String newEffective){
        effective = newEffective;
    }

    public void setPropertyId(String newPropertyId){
        propertyId = newPropertyId;
    }

    /**
     * Copies from data into pojo, not into this object, so the receiver plays no part; values are
     * copied as references without conversion, so null strings or a null Boolean pass straight
     * through, and a null data or pojo throws NullPointerException on the first getter or setter.
     */
    public void dataToConverter(AAPropertyDetail data, AAPropertyDetailConverter pojo) throws InvalidNestLevelException{
        pojo.setT24AppVerName(data.getT24AppVerName());
        pojo.setAaPropertyName(data.getAaPropertyName());
        pojo.setAaPropertyDescription(data.getAaPropertyDescription());
        pojo.setAaPropertyClassDescription(data.getAaPropertyClassDescription());
        pojo.setIsForwardDateable(data.getIsForwardDateable());
        pojo.setEffective(data.getEffective());
        pojo.setPropertyId(data.getPropertyId());
    }

    /**
     * The reverse copy, from a converter's fields into data; like dataToConverter, it ignores the
     * receiver and converts nothing.
     */
    public void dataFromConverter(AAPropertyDetailConverter pojo, AAPropertyDetail data) throws InvalidNestLevelException{
        data.setT24AppVerName(pojo.getT24AppVerName());
        data.setAaPropertyName(pojo.getAaPropertyName());
        data.setAaPropertyDescription(pojo.getAaPropertyDescription());
        data.setAaPropertyClassDescription(pojo.getAaPropertyClassDescription());
        data.setIsForwardDateable(pojo.getIsForwardDateable());
        data.setEffective(pojo.getEffective());
        data.setPropertyId(pojo.getPropertyId());
    }

    /**
     * Appends one new converter per element to pojoList, in order, and keeps whatever pojoList
     * already held; an empty dataList adds nothing.
     */
    public void dataListToConverterList(List<AAPropertyDetail> dataList, List<AAPropertyDetailConverter> pojoList) throws InvalidNestLevelException{
        for(int i=0;i<dataList.size();i++){
            AAPropertyDetailConverter pojo = new AAPropertyDetailConverter();
            dataToConverter(dataList.get(i),pojo);
            pojoList.add(pojo);
        }
    }

    /**
     * Appends one new AAPropertyDetail per converter to dataList, in order, without clearing it
     * first, so calling twice with the same inputs leaves each record in the list twice.
     */
    public void dataListFromConverterList(List<AAPropertyDetailConverter> pojoList, List<AAPropertyDetail> dataList) throws InvalidNestLevelException{
        for(int i=0;i<pojoList.size();i++){
            AAPropertyDetail data = new AAPropertyDetail();
            dataFromConverter(pojoList.get(i),data);
            dataList.add(data);
        }
    }

    /**
     * Writes slot i of pojoArray for each index i of dataArray, so pojoArray needs at least
     * dataArray.length slots or ArrayIndexOutOfBoundsException is thrown; any slots beyond that
     * are left untouched.
     */
    public void dataArrayToConverterArray(AAPropertyDetail[] dataArray, AAPropertyDetailConverter[] pojoArray) throws InvalidNestLevelException{
        for(int i=0;i<dataArray.length;i++){
            AAPropertyDetailConverter pojo = new AAPropertyDetailConverter();
            dataToConverter(dataArray[i],pojo);
            pojoArray[i] = pojo;
        } 
    }

    /**
     * Each pojoArray slot must hold a converter, because dataFromConverter calls its getters;
     * dataArray must be at least as long as pojoArray.
     */
    public void dataArrayFromConverterArray(AAPropertyDetailConverter[] pojoArray, AAPropertyDetail[] dataArray) throws InvalidNestLevelException{
        for(int i=0;i<pojoArray.length;i++){
            AAPropertyDetail data = new AAPropertyDetail();
            dataFromConverter(pojoArray[i],data);
            dataArray[i] = data;
        }   
    }
    
    // jVar methods
    public void fromJVar(jVar newJVar) throws InvalidNestLevelException{
        // A fresh JVarUtils per call, so this class keeps no utility state between calls.
        JVarUtils utils = new JVarUtils();

        // Fills this object's own fields from top-level positions 1 to 7; position 5 goes through
        // getBoolean, all the others through getString.
        setT24AppVerName( utils.getString(newJVar, T24APPVERNAME_INDEX) );
        setAaPropertyName( utils.getString(newJVar, AAPROPERTYNAME_INDEX) );
        setAaPropertyDescription( utils.getString(newJVar, AAPROPERTYDESCRIPTION_INDEX) );
        setAaPropertyClassDescription( utils.getString(newJVar, AAPROPERTYCLASSDESCRIPTION_INDEX) );
        setIsForwardDateable( utils.getBoolean(newJVar, ISFORWARDDATEABLE_INDEX) );
        setEffective( utils.getString(newJVar, EFFECTIVE_INDEX) );
        setPropertyId( utils.getString(newJVar, PROPERTYID_INDEX) );
    }

    /**
     * Reads the same top-level positions as the single-argument form but stores them in data,
     * leaving this converter's fields unchanged.
     */
    public void fromJVar(AAPropertyDetail data, jVar newJVar) throws InvalidNestLevelException{
        JVarUtils utils = new JVarUtils(); 

        data.setT24AppVerName( utils.getString(newJVar, T24APPVERNAME_INDEX) );
        data.setAaPropertyName( utils.getString(newJVar, AAPROPERTYNAME_INDEX) );
        data.setAaPropertyDescription( utils.getString(newJVar, AAPROPERTYDESCRIPTION_INDEX) );
        data.setAaPropertyClassDescription( utils.getString(newJVar, AAPROPERTYCLASSDESCRIPTION_INDEX) );
        data.setIsForwardDateable( utils.getBoolean(newJVar, ISFORWARDDATEABLE_INDEX) );
        data.setEffective( utils.getString(newJVar, EFFECTIVE_INDEX) );
        data.setPropertyId( utils.getString(newJVar, PROPERTYID_INDEX) );
    }

    /**
     * Reads the seven properties from one level down, inside field fieldNum, with the property
     * index as the inner position.
     */
    public void fromJVar(AAPropertyDetail data, jVar newJVar, int fieldNum) throws InvalidNestLevelException{
        JVarUtils utils = new JVarUtils(); 

        data.setT24AppVerName( utils.getString(newJVar, fieldNum, T24APPVERNAME_INDEX) );
        data.setAaPropertyName( utils.getString(newJVar, fieldNum, AAPROPERTYNAME_INDEX) );
        data.setAaPropertyDescription( utils.getString(newJVar, fieldNum, AAPROPERTYDESCRIPTION_INDEX) );
        data.setAaPropertyClassDescription( utils.getString(newJVar, fieldNum, AAPROPERTYCLASSDESCRIPTION_INDEX) );
        data.setIsForwardDateable( utils.getBoolean(newJVar, fieldNum, ISFORWARDDATEABLE_INDEX) );
        data.setEffective( utils.getString(newJVar, fieldNum, EFFECTIVE_INDEX) );
        data.setPropertyId( utils.getString(newJVar, fieldNum, PROPERTYID_INDEX) );
    }

    /**
     * Reads the seven properties from two levels down, inside field fieldNum and value
     * valueNum.
     */
    public void fromJVar(AAPropertyDetail data, jVar newJVar, int fieldNum, int valueNum) throws InvalidNestLevelException{
        JVarUtils utils = new JVarUtils();
        
        data.setT24AppVerName( utils.getString(newJVar, fieldNum, valueNum, T24APPVERNAME_INDEX) );
        data.setAaPropertyName( utils.getString(newJVar, fieldNum, valueNum, AAPROPERTYNAME_INDEX) );
        data.setAaPropertyDescription( utils.getString(newJVar, fieldNum, valueNum, AAPROPERTYDESCRIPTION_INDEX) );
        data.setAaPropertyClassDescription( utils.getString(newJVar, fieldNum, valueNum, AAPROPERTYCLASSDESCRIPTION_INDEX) );
        data.setIsForwardDateable( utils.getBoolean(newJVar, fieldNum, valueNum, ISFORWARDDATEABLE_INDEX) );
        data.setEffective( utils.getString(newJVar, fieldNum, valueNum, EFFECTIVE_INDEX) );
        data.setPropertyId( utils.getString(newJVar, fieldNum, valueNum, PROPERTYID_INDEX) );
    }

    /**
     * The utility receives a fresh converter as its template and adds decoded converters to
     * pojoList; those are then copied into new AAPropertyDetail objects appended to dataList,
     * keeping any entries dataList already had.
     */
    public void fromJVar(List<AAPropertyDetail> dataList, jVar newJVar) throws InvalidNestLevelException{
        JVarUtils utils = new JVarUtils(); 
        List<AAPropertyDetailConverter> pojoList = new ArrayList<AAPropertyDetailConverter>();
        utils.getJVarObjectList(newJVar, pojoList, new AAPropertyDetailConverter());
        dataListFromConverterList(pojoList, dataList);
    }

    /**
     * Same as the two-argument list reader, but the utility looks for the entries under field
     * fieldNum rather than at the top level.
     */
    public void fromJVar(List<AAPropertyDetail> dataList, jVar newJVar, int fieldNum) throws InvalidNestLevelException{
        JVarUtils utils = new JVarUtils(); 
        List<AAPropertyDetailConverter> pojoList = new ArrayList<AAPropertyDetailConverter>();
        utils.getJVarObjectList(newJVar, fieldNum, pojoList, new AAPropertyDetailConverter());
        dataListFromConverterList(pojoList, dataList);
    }

    public void fromJVar(AAPropertyDetail[] dataArray, jVar newJVar) throws InvalidNestLevelException{
        JVarUtils utils = new JVarUtils(); 
        // The temporary array gets one slot per attribute, as counted by getNumberOfAttributes, so
        // a record with 4 attributes yields 4 entries; dataArray needs at least that many slots,
        // or the copy step throws ArrayIndexOutOfBoundsException.
        AAPropertyDetailConverter[] pojoArray = new AAPropertyDetailConverter[utils.getNumberOfAttributes(newJVar)];
        utils.getJVarObjectArray(newJVar, pojoArray, new AAPropertyDetailConverter());
        dataArrayFromConverterArray(pojoArray,dataArray);
    }

    /**
     * Here the size comes from the number of values inside field fieldNum. dataArray needs at
     * least that many slots.
     */
    public void fromJVar(AAPropertyDetail[] dataArray, jVar newJVar, int fieldNum) throws InvalidNestLevelException{
        JVarUtils utils = new JVarUtils(); 
        AAPropertyDetailConverter[] pojoArray = new AAPropertyDetailConverter[utils.getNumberOfValues(newJVar, fieldNum)];
        utils.getJVarObjectArray(newJVar, fieldNum, pojoArray, new AAPropertyDetailConverter());
        dataArrayFromConverterArray(pojoArray,dataArray);
    }

    /**
     * Builds a new jVar from the factory and stores this object's seven fields at positions 1 to
     * 7; the Boolean is handed to setValue as is.
     */
    public jVar toJVar() throws InvalidNestLevelException{
        JVarUtils utils = new JVarUtils(); 
        jVar newJVar = jVarFactory.get();

        utils.setValue(newJVar, T24APPVERNAME_INDEX, t24AppVerName);
        utils.setValue(newJVar, AAPROPERTYNAME_INDEX, aaPropertyName);
        utils.setValue(newJVar, AAPROPERTYDESCRIPTION_INDEX, aaPropertyDescription);
        utils.setValue(newJVar, AAPROPERTYCLASSDESCRIPTION_INDEX, aaPropertyClassDescription);
        utils.setValue(newJVar, ISFORWARDDATEABLE_INDEX, isForwardDateable);
        utils.setValue(newJVar, EFFECTIVE_INDEX, effective);
        utils.setValue(newJVar, PROPERTYID_INDEX, propertyId);

        return newJVar;
    }

    /**
     * Same layout as the no-argument toJVar, but the values come from data, so this converter's
     * fields are not used.
     */
    public jVar toJVar(AAPropertyDetail data) throws InvalidNestLevelException{
        JVarUtils utils = new JVarUtils(); 
        jVar newJVar = jVarFactory.get();

        utils.setValue(newJVar, T24APPVERNAME_INDEX, data.getT24AppVerName());
        utils.setValue(newJVar, AAPROPERTYNAME_INDEX, data.getAaPropertyName());
        utils.setValue(newJVar, AAPROPERTYDESCRIPTION_INDEX, data.getAaPropertyDescription());
        utils.setValue(newJVar, AAPROPERTYCLASSDESCRIPTION_INDEX, data.getAaPropertyClassDescription());
        utils.setValue(newJVar, ISFORWARDDATEABLE_INDEX, data.getIsForwardDateable());
        utils.setValue(newJVar, EFFECTIVE_INDEX, data.getEffective());
        utils.setValue(newJVar, PROPERTYID_INDEX, data.getPropertyId());

        return newJVar;
    }

    /**
     * Record i becomes a whole converter stored at position i+1, so a list of 3 fills positions 1,
     * 2 and 3; an empty list returns the fresh jVar without setting anything.
     */
    public jVar toJVar(List<AAPropertyDetail> dataList) throws InvalidNestLevelException{
        JVarUtils utils = new JVarUtils(); 
        jVar newJVar = jVarFactory.get();

        for(int i=0;i<dataList.size();i++){
            AAPropertyDetailConverter pojo = new AAPropertyDetailConverter();
            dataToConverter(dataList.get(i),pojo);
            utils.setValue(newJVar, (i+1), pojo);
        }

        return newJVar;
    }

    /**
     * Array form of the list writer: element 0 goes to position 1, element 1 to position 2, and so
     * on.
     */
    public jVar toJVar(AAPropertyDetail[] dataArray) throws InvalidNestLevelException{
        JVarUtils utils = new JVarUtils(); 
        jVar newJVar = jVarFactory.get();

        for(int i=0;i<dataArray.length;i++){
            AAPropertyDetailConverter pojo = new AAPropertyDetailConverter();
            dataToConverter(dataArray[i],pojo);
            utils.setValue(newJVar, (i+1), pojo);
        }

        return newJVar;
    }

    /**
     * Builds one converter per record: a null record gives a default converter with empty strings
     * and false, and any other record is decoded by the jVar constructor.
     */
    public JVarObject get(jVar newJVar) throws InvalidNestLevelException{
        if(newJVar==null){
            return new AAPropertyDetailConverter();
        }
        return new AAPropertyDetailConverter(newJVar);
    }

    // jVarClient methods
    public void fromJVarClient(jVarClient newJVar) throws InvalidNestLevelException{
        // Mirrors fromJVar for jVarClient, but fetches the shared JVarClientUtils through
        // getInstance for each property rather than creating a utility object.
        setT24AppVerName( JVarClientUtils.getInstance().getString(newJVar, T24APPVERNAME_INDEX) );
        setAaPropertyName( JVarClientUtils.getInstance().getString(newJVar, AAPROPERTYNAME_INDEX) );
        setAaPropertyDescription( JVarClientUtils.getInstance().getString(newJVar, AAPROPERTYDESCRIPTION_INDEX) );
        setAaPropertyClassDescription( JVarClientUtils.getInstance().getString(newJVar, AAPROPERTYCLASSDESCRIPTION_INDEX) );
        setIsForwardDateable( JVarClientUtils.getInstance().getBoolean(newJVar, ISFORWARDDATEABLE_INDEX) );
        setEffective( JVarClientUtils.getInstance().getString(newJVar, EFFECTIVE_INDEX) );
        setPropertyId( JVarClientUtils.getInstance().getString(newJVar, PROPERTYID_INDEX) );
    }

    /**
     * Reads top-level positions 1 to 7 into data and leaves this converter's fields alone.
     */
    public void fromJVarClient(AAPropertyDetail data, jVarClient newJVar) throws InvalidNestLevelException{
        data.setT24AppVerName( JVarClientUtils.getInstance().getString(newJVar, T24APPVERNAME_INDEX) );
        data.setAaPropertyName( JVarClientUtils.getInstance().getString(newJVar, AAPROPERTYNAME_INDEX) );
        data.setAaPropertyDescription( JVarClientUtils.getInstance().getString(newJVar, AAPROPERTYDESCRIPTION_INDEX) );
        data.setAaPropertyClassDescription( JVarClientUtils.getInstance().getString(newJVar, AAPROPERTYCLASSDESCRIPTION_INDEX) );
        data.setIsForwardDateable( JVarClientUtils.getInstance().getBoolean(newJVar, ISFORWARDDATEABLE_INDEX) );
        data.setEffective( JVarClientUtils.getInstance().getString(newJVar, EFFECTIVE_INDEX) );
        data.setPropertyId( JVarClientUtils.getInstance().getString(newJVar, PROPERTYID_INDEX) );
    }

    /**
     * Reads the seven properties at positions 1 to 7 inside field fieldNum.
     */
    public void fromJVarClient(AAPropertyDetail data, jVarClient newJVar, int fieldNum) throws InvalidNestLevelException{
        data.setT24AppVerName( JVarClientUtils.getInstance().getString(newJVar, fieldNum, T24APPVERNAME_INDEX) );
        data.setAaPropertyName( JVarClientUtils.getInstance().getString(newJVar, fieldNum, AAPROPERTYNAME_INDEX) );
        data.setAaPropertyDescription( JVarClientUtils.getInstance().getString(newJVar, fieldNum, AAPROPERTYDESCRIPTION_INDEX) );
        data.setAaPropertyClassDescription( JVarClientUtils.getInstance().getString(newJVar, fieldNum, AAPROPERTYCLASSDESCRIPTION_INDEX) );
        data.setIsForwardDateable( JVarClientUtils.getInstance().getBoolean(newJVar, fieldNum, ISFORWARDDATEABLE_INDEX) );
        data.setEffective( JVarClientUtils.getInstance().getString(newJVar, fieldNum, EFFECTIVE_INDEX) );
        data.setPropertyId( JVarClientUtils.getInstance().getString(newJVar, fieldNum, PROPERTYID_INDEX) );
    }

    /**
     * Reads the seven properties at positions 1 to 7 inside field fieldNum and value valueNum.
     */
    public void fromJVarClient(AAPropertyDetail data, jVarClient newJVar, int fieldNum, int valueNum) throws InvalidNestLevelException{
        data.setT24AppVerName( JVarClientUtils.getInstance().getString(newJVar, fieldNum, valueNum, T24APPVERNAME_INDEX) );
        data.setAaPropertyName( JVarClientUtils.getInstance().getString(newJVar, fieldNum, valueNum, AAPROPERTYNAME_INDEX) );
        data.setAaPropertyDescription( JVarClientUtils.getInstance().getString(newJVar, fieldNum, valueNum, AAPROPERTYDESCRIPTION_INDEX) );
        data.setAaPropertyClassDescription( JVarClientUtils.getInstance().getString(newJVar, fieldNum, valueNum, AAPROPERTYCLASSDESCRIPTION_INDEX) );
        data.setIsForwardDateable( JVarClientUtils.getInstance().getBoolean(newJVar, fieldNum, valueNum, ISFORWARDDATEABLE_INDEX) );
        data.setEffective( JVarClientUtils.getInstance().getString(newJVar, fieldNum, valueNum, EFFECTIVE_INDEX) );
        data.setPropertyId( JVarClientUtils.getInstance().getString(newJVar, fieldNum, valueNum, PROPERTYID_INDEX) );
    }

    /**
     * The utility decodes top-level entries into converters, which are then copied into
     * AAPropertyDetail objects appended to dataList.
     */
    public void fromJVarClient(List<AAPropertyDetail> dataList, jVarClient newJVar) throws InvalidNestLevelException{
        List<AAPropertyDetailConverter> pojoList = new ArrayList<AAPropertyDetailConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(newJVar, pojoList, new AAPropertyDetailConverter());
        dataListFromConverterList(pojoList, dataList);
    }

    /**
     * Same as the two-argument list reader, with the entries taken from inside field fieldNum.
     */
    public void fromJVarClient(List<AAPropertyDetail> dataList, jVarClient newJVar, int fieldNum) throws InvalidNestLevelException{
        List<AAPropertyDetailConverter> pojoList = new ArrayList<AAPropertyDetailConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(newJVar, fieldNum, pojoList, new AAPropertyDetailConverter());
        dataListFromConverterList(pojoList, dataList);
    }

    public void fromJVarClient(AAPropertyDetail[] dataArray, jVarClient newJVar) throws InvalidNestLevelException{
        // Sized from the attribute count of newJVar, so dataArray must have at least that many
        // slots.
        AAPropertyDetailConverter[] pojoArray = new AAPropertyDetailConverter[JVarClientUtils.getInstance().getNumberOfAttributes(newJVar)];
        JVarClientUtils.getInstance().getJVarObjectArray(newJVar, pojoArray, new AAPropertyDetailConverter());
        dataArrayFromConverterArray(pojoArray,dataArray);
    }

    /**
     * The size comes from the value count of field fieldNum, so dataArray must have at least
     * that many slots.
     */
    public void fromJVarClient(AAPropertyDetail[] dataArray, jVarClient newJVar, int fieldNum) throws InvalidNestLevelException{
        AAPropertyDetailConverter[] pojoArray = new AAPropertyDetailConverter[JVarClientUtils.getInstance().getNumberOfValues(newJVar, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(newJVar, fieldNum, pojoArray, new AAPropertyDetailConverter());
        dataArrayFromConverterArray(pojoArray,dataArray);
    }

    /**
     * Builds a new jVarClient from its factory and writes this object's fields at positions 1 to
     * 7, with the Boolean passed unconverted.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException{
        jVarClient newJVar = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(newJVar, T24APPVERNAME_INDEX, t24AppVerName);
        JVarClientUtils.getInstance().setValue(newJVar, AAPROPERTYNAME_INDEX, aaPropertyName);
        JVarClientUtils.getInstance().setValue(newJVar, AAPROPERTYDESCRIPTION_INDEX, aaPropertyDescription);
        JVarClientUtils.getInstance().setValue(newJVar, AAPROPERTYCLASSDESCRIPTION_INDEX, aaPropertyClassDescription);
        JVarClientUtils.getInstance().setValue(newJVar, ISFORWARDDATEABLE_INDEX, isForwardDateable);
        JVarClientUtils.getInstance().setValue(newJVar, EFFECTIVE_INDEX, effective);
        JVarClientUtils.getInstance().setValue(newJVar, PROPERTYID_INDEX, propertyId);

        return newJVar;
    }

    /**
     * Same layout as the no-argument toJVarClient, with the values taken from data.
     */
    public jVarClient toJVarClient(AAPropertyDetail data) throws InvalidNestLevelException{
        jVarClient newJVar = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(newJVar, T24APPVERNAME_INDEX, data.getT24AppVerName());
        JVarClientUtils.getInstance().setValue(newJVar, AAPROPERTYNAME_INDEX, data.getAaPropertyName());
        JVarClientUtils.getInstance().setValue(newJVar, AAPROPERTYDESCRIPTION_INDEX, data.getAaPropertyDescription());
        JVarClientUtils.getInstance().setValue(newJVar, AAPROPERTYCLASSDESCRIPTION_INDEX, data.getAaPropertyClassDescription());
        JVarClientUtils.getInstance().setValue(newJVar, ISFORWARDDATEABLE_INDEX, data.getIsForwardDateable());
        JVarClientUtils.getInstance().setValue(newJVar, EFFECTIVE_INDEX, data.getEffective());
        JVarClientUtils.getInstance().setValue(newJVar, PROPERTYID_INDEX, data.getPropertyId());

        return newJVar;
    }

    /**
     * Converter i is stored whole at position i+1, so the first list element lands at position 1;
     * an empty list gives an empty record.
     */
    public jVarClient toJVarClient(List<AAPropertyDetail> dataList) throws InvalidNestLevelException{
        jVarClient newJVar = jVarClientFactory.get();

        for(int i=0;i<dataList.size();i++){
            AAPropertyDetailConverter pojo = new AAPropertyDetailConverter();
            dataToConverter(dataList.get(i),pojo);
            JVarClientUtils.getInstance().setValue(newJVar, (i+1), pojo);
        }

        return newJVar;
    }

    /**
     * Array form of the list writer, using the same i+1 positions.
     */
    public jVarClient toJVarClient(AAPropertyDetail[] dataArray) throws InvalidNestLevelException{
        jVarClient newJVar = jVarClientFactory.get();

        for(int i=0;i<dataArray.length;i++){
            AAPropertyDetailConverter pojo = new AAPropertyDetailConverter();
            dataToConverter(dataArray[i],pojo);
            JVarClientUtils.getInstance().setValue(newJVar, (i+1), pojo);
        }

        return newJVar;
    }

    /**
     * A null record gives a default converter, and any other record is decoded through the
     * jVarClient constructor.
     */
    public JVarClientObject get(jVarClient newJVar) throws InvalidNestLevelException{
        if(newJVar==null){
            return new AAPropertyDetailConverter();
        }
        return new AAPropertyDetailConverter(newJVar);
    }

    // JDyn methods
    public void fromJDyn(JDynArray newJDyn) throws InvalidNestLevelException{
        // Fills this object's fields from top-level positions 1 to 7 of the JDynArray, reading
        // position 5 as a boolean.
        setT24AppVerName( JDynUtils.getInstance().getString(newJDyn, T24APPVERNAME_INDEX) );
        setAaPropertyName( JDynUtils.getInstance().getString(newJDyn, AAPROPERTYNAME_INDEX) );
        setAaPropertyDescription( JDynUtils.getInstance().getString(newJDyn, AAPROPERTYDESCRIPTION_INDEX) );
        setAaPropertyClassDescription( JDynUtils.getInstance().getString(newJDyn, AAPROPERTYCLASSDESCRIPTION_INDEX) );
        setIsForwardDateable( JDynUtils.getInstance().getBoolean(newJDyn, ISFORWARDDATEABLE_INDEX) );
        setEffective( JDynUtils.getInstance().getString(newJDyn, EFFECTIVE_INDEX) );
        setPropertyId( JDynUtils.getInstance().getString(newJDyn, PROPERTYID_INDEX) );
    }

    /**
     * Reads the same positions into data instead of this object.
     */
    public void fromJDyn(AAPropertyDetail data, JDynArray newJDyn) throws InvalidNestLevelException{
        data.setT24AppVerName( JDynUtils.getInstance().getString(newJDyn, T24APPVERNAME_INDEX) );
        data.setAaPropertyName( JDynUtils.getInstance().getString(newJDyn, AAPROPERTYNAME_INDEX) );
        data.setAaPropertyDescription( JDynUtils.getInstance().getString(newJDyn, AAPROPERTYDESCRIPTION_INDEX) );
        data.setAaPropertyClassDescription( JDynUtils.getInstance().getString(newJDyn, AAPROPERTYCLASSDESCRIPTION_INDEX) );
        data.setIsForwardDateable( JDynUtils.getInstance().getBoolean(newJDyn, ISFORWARDDATEABLE_INDEX) );
        data.setEffective( JDynUtils.getInstance().getString(newJDyn, EFFECTIVE_INDEX) );
        data.setPropertyId( JDynUtils.getInstance().getString(newJDyn, PROPERTYID_INDEX) );
    }

    /**
     * Reads positions 1 to 7 inside field fieldNum; this matches the layout that the
     * three-argument toJDyn writes.
     */
    public void fromJDyn(AAPropertyDetail data, JDynArray newJDyn, int fieldNum) throws InvalidNestLevelException{
        data.setT24AppVerName( JDynUtils.getInstance().getString(newJDyn, fieldNum, T24APPVERNAME_INDEX) );
        data.setAaPropertyName( JDynUtils.getInstance().getString(newJDyn, fieldNum, AAPROPERTYNAME_INDEX) );
        data.setAaPropertyDescription( JDynUtils.getInstance().getString(newJDyn, fieldNum, AAPROPERTYDESCRIPTION_INDEX) );
        data.setAaPropertyClassDescription( JDynUtils.getInstance().getString(newJDyn, fieldNum, AAPROPERTYCLASSDESCRIPTION_INDEX) );
        data.setIsForwardDateable( JDynUtils.getInstance().getBoolean(newJDyn, fieldNum, ISFORWARDDATEABLE_INDEX) );
        data.setEffective( JDynUtils.getInstance().getString(newJDyn, fieldNum, EFFECTIVE_INDEX) );
        data.setPropertyId( JDynUtils.getInstance().getString(newJDyn, fieldNum, PROPERTYID_INDEX) );
    }

    /**
     * Reads sub-value positions 1 to 7 under field fieldNum and value valueNum, the layout that
     * the four-argument single-record toJDyn writes.
     */
    public void fromJDyn(AAPropertyDetail data, JDynArray newJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException{
        data.setT24AppVerName( JDynUtils.getInstance().getString(newJDyn, fieldNum, valueNum, T24APPVERNAME_INDEX) );
        data.setAaPropertyName( JDynUtils.getInstance().getString(newJDyn, fieldNum, valueNum, AAPROPERTYNAME_INDEX) );
        data.setAaPropertyDescription( JDynUtils.getInstance().getString(newJDyn, fieldNum, valueNum, AAPROPERTYDESCRIPTION_INDEX) );
        data.setAaPropertyClassDescription( JDynUtils.getInstance().getString(newJDyn, fieldNum, valueNum, AAPROPERTYCLASSDESCRIPTION_INDEX) );
        data.setIsForwardDateable( JDynUtils.getInstance().getBoolean(newJDyn, fieldNum, valueNum, ISFORWARDDATEABLE_INDEX) );
        data.setEffective( JDynUtils.getInstance().getString(newJDyn, fieldNum, valueNum, EFFECTIVE_INDEX) );
        data.setPropertyId( JDynUtils.getInstance().getString(newJDyn, fieldNum, valueNum, PROPERTYID_INDEX) );
    }

    /**
     * JDynUtils decodes top-level entries into converters, using a fresh converter as the
     * template, and the results are appended to dataList.
     */
    public void fromJDyn(List<AAPropertyDetail> dataList, JDynArray newJDyn) throws InvalidNestLevelException{
        List<AAPropertyDetailConverter> pojoList = new ArrayList<AAPropertyDetailConverter>();
        JDynUtils.getInstance().getJDynObjectList(newJDyn, pojoList, new AAPropertyDetailConverter());
        dataListFromConverterList(pojoList, dataList);
    }

    /**
     * Same as the two-argument list reader, but the entries come from inside field fieldNum.
     */
    public void fromJDyn(List<AAPropertyDetail> dataList, JDynArray newJDyn, int fieldNum) throws InvalidNestLevelException{
        List<AAPropertyDetailConverter> pojoList = new ArrayList<AAPropertyDetailConverter>();
        JDynUtils.getInstance().getJDynObjectList(newJDyn, fieldNum, pojoList, new AAPropertyDetailConverter());
        dataListFromConverterList(pojoList, dataList);
    }

    /**
     * This is the only list reader with a valueNum level. The utility decodes entries below
     * field fieldNum and value valueNum.
     */
    public void fromJDyn(List<AAPropertyDetail> dataList, JDynArray newJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException{
        List<AAPropertyDetailConverter> pojoList = new ArrayList<AAPropertyDetailConverter>();
        JDynUtils.getInstance().getJDynObjectList(newJDyn, fieldNum, valueNum, pojoList, new AAPropertyDetailConverter());
        dataListFromConverterList(pojoList, dataList);
    }

    public void fromJDyn(AAPropertyDetail[] dataArray, JDynArray newJDyn) throws InvalidNestLevelException{
        // Sized by calling getNumberOfAttributes on the JDynArray itself rather than through the
        // utility; dataArray must be at least that long.
        AAPropertyDetailConverter[] pojoArray = new AAPropertyDetailConverter[newJDyn.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(newJDyn, pojoArray, new AAPropertyDetailConverter());
        dataArrayFromConverterArray(pojoArray,dataArray);
    }

    /**
     * This one is sized from the value count of field fieldNum, so dataArray must be at least
     * that long.
     */
    public void fromJDyn(AAPropertyDetail[] dataArray, JDynArray newJDyn, int fieldNum) throws InvalidNestLevelException{
        AAPropertyDetailConverter[] pojoArray = new AAPropertyDetailConverter[newJDyn.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(newJDyn, fieldNum, pojoArray, new AAPropertyDetailConverter());
        dataArrayFromConverterArray(pojoArray,dataArray);
    }

    /**
     * The sub-values at (fieldNum, valueNum) hold the members of one record, so at most slot 0
     * is filled; dataArray must hold it when a sub-value is present, or the index store throws.
     */
    public void fromJDyn(AAPropertyDetail[] dataArray, JDynArray newJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        // Worked through: with 3 sub-values present, min(1, 3) is 1, so the loop runs once with i
        // = 1 and fills slot 0; with no sub-values, min(1, 0) is 0, the loop never runs and
        // dataArray is left as it was.
        for ( int i = 1; i <= Math.min(1, newJDyn.getNumberOfSubValues(fieldNum, valueNum));i++) {
            AAPropertyDetail data = new AAPropertyDetail();
            // Uses the four-argument single-record reader, so the one record's seven properties
            // come from sub-values 1 to 7 at (fieldNum, valueNum).
            fromJDyn(data,newJDyn,fieldNum,valueNum);
            dataArray[i-1] = data;
        }
    }

    /**
     * Writes this object's fields at top-level positions 1 to 7 straight to setValue; unlike
     * toJDyn(data), the values are not passed through getStringValue first.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException{
        JDynArray newJDyn = new JDynArray();

        JDynUtils.getInstance().setValue(newJDyn, T24APPVERNAME_INDEX, t24AppVerName);
        JDynUtils.getInstance().setValue(newJDyn, AAPROPERTYNAME_INDEX, aaPropertyName);
        JDynUtils.getInstance().setValue(newJDyn, AAPROPERTYDESCRIPTION_INDEX, aaPropertyDescription);
        JDynUtils.getInstance().setValue(newJDyn, AAPROPERTYCLASSDESCRIPTION_INDEX, aaPropertyClassDescription);
        JDynUtils.getInstance().setValue(newJDyn, ISFORWARDDATEABLE_INDEX, isForwardDateable);
        JDynUtils.getInstance().setValue(newJDyn, EFFECTIVE_INDEX, effective);
        JDynUtils.getInstance().setValue(newJDyn, PROPERTYID_INDEX, propertyId);

        return newJDyn;
    }

    public JDynArray toJDyn(AAPropertyDetail data) throws InvalidNestLevelException{
        JDynArray newJDyn = new JDynArray();

        // Each value, the Boolean at position 5 included, goes through getStringValue before it is
        // stored, so what setValue receives is that method's result rather than the raw getter
        // value.
        JDynUtils.getInstance().setValue(newJDyn, T24APPVERNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getT24AppVerName()));
        JDynUtils.getInstance().setValue(newJDyn, AAPROPERTYNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getAaPropertyName()));
        JDynUtils.getInstance().setValue(newJDyn, AAPROPERTYDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(data.getAaPropertyDescription()));
        JDynUtils.getInstance().setValue(newJDyn, AAPROPERTYCLASSDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(data.getAaPropertyClassDescription()));
        JDynUtils.getInstance().setValue(newJDyn, ISFORWARDDATEABLE_INDEX, JDynUtils.getInstance().getStringValue(data.getIsForwardDateable()));
        JDynUtils.getInstance().setValue(newJDyn, EFFECTIVE_INDEX, JDynUtils.getInstance().getStringValue(data.getEffective()));
        JDynUtils.getInstance().setValue(newJDyn, PROPERTYID_INDEX, JDynUtils.getInstance().getStringValue(data.getPropertyId()));

        return newJDyn;
     }

    /**
     * Stores the seven properties inside field fieldNum, at inner positions 1 to 7.
     */
    public void toJDyn(AAPropertyDetail data, JDynArray newJDyn, int fieldNum) throws InvalidNestLevelException{
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, T24APPVERNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getT24AppVerName()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, AAPROPERTYNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getAaPropertyName()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, AAPROPERTYDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(data.getAaPropertyDescription()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, AAPROPERTYCLASSDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(data.getAaPropertyClassDescription()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, ISFORWARDDATEABLE_INDEX, JDynUtils.getInstance().getStringValue(data.getIsForwardDateable()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, EFFECTIVE_INDEX, JDynUtils.getInstance().getStringValue(data.getEffective()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, PROPERTYID_INDEX, JDynUtils.getInstance().getStringValue(data.getPropertyId()));
    }

    /**
     * Stores the seven properties inside field fieldNum and value valueNum, at sub-value
     * positions 1 to 7.
     */
    public void toJDyn(AAPropertyDetail data, JDynArray newJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException{
        JDynUtils.getInstance().setValue( newJDyn, fieldNum, valueNum, T24APPVERNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getT24AppVerName()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, valueNum, AAPROPERTYNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getAaPropertyName()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, valueNum, AAPROPERTYDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(data.getAaPropertyDescription()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, valueNum, AAPROPERTYCLASSDESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(data.getAaPropertyClassDescription()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, valueNum, ISFORWARDDATEABLE_INDEX, JDynUtils.getInstance().getStringValue(data.getIsForwardDateable()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, valueNum, EFFECTIVE_INDEX, JDynUtils.getInstance().getStringValue(data.getEffective()));
        JDynUtils.getInstance().setValue(newJDyn, fieldNum, valueNum, PROPERTYID_INDEX, JDynUtils.getInstance().getStringValue(data.getPropertyId()));
    }

    /**
     * Turns the list into converters, then lets setJDynObjectList lay them out in a new JDynArray;
     * an empty list returns that array without any entries.
     */
    public JDynArray toJDyn(List<AAPropertyDetail> dataList) throws InvalidNestLevelException{
        JDynArray newJDyn = new JDynArray();
        List<AAPropertyDetailConverter> pojoList = new ArrayList<AAPropertyDetailConverter>();
        dataListToConverterList(dataList,pojoList);
        JDynUtils.getInstance().setJDynObjectList(newJDyn, pojoList);
        return newJDyn;
    }

    /**
     * Same conversion as the one-argument list writer, but setJDynObjectList places the entries
     * under field fieldNum of the caller's array.
     */
    public void toJDyn(List<AAPropertyDetail> dataList, JDynArray newJDyn, int fieldNum) throws InvalidNestLevelException{
        List<AAPropertyDetailConverter> pojoList = new ArrayList<AAPropertyDetailConverter>();
        dataListToConverterList(dataList,pojoList);
        JDynUtils.getInstance().setJDynObjectList(newJDyn, fieldNum, pojoList);
    }

    public void toJDyn(List<AAPropertyDetail> dataList, JDynArray newJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException{
        // Any entry here would have to place its seven properties below the sub-value level, so a
        // non-empty list is refused with InvalidNestLevelException before anything is written to
        // newJDyn.
        if(dataList.size()>0){
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else {
            // With an empty list, an empty string is inserted at sub-value 1 of fieldNum and
            // valueNum, so that position still exists in the record.
            newJDyn.insert("",fieldNum,valueNum,1);
        }
    }

    /**
     * Element i is written through the three-argument form into field i+1, so its seven properties
     * become values 1 to 7 of that field; for example, two elements fill fields 1 and 2.
     */
    public JDynArray toJDyn(AAPropertyDetail[] dataArray) throws InvalidNestLevelException{
        JDynArray newJDyn = new JDynArray();
        for(int valueNum = 0; valueNum < dataArray.length; valueNum++) {
            toJDyn(dataArray[valueNum],newJDyn,valueNum+1);
        }
        return newJDyn;
    }

    /**
     * Element i goes to value i+1 inside field fieldNum, with its properties as sub-values.
     */
    public void toJDyn(AAPropertyDetail[] dataArray, JDynArray newJDyn, int fieldNum) throws InvalidNestLevelException{
        // With three elements, values 1, 2 and 3 of field fieldNum each receive one record, spread
        // over sub-values 1 to 7.
        for(int valueNum=0;valueNum<dataArray.length;valueNum++){
            toJDyn(dataArray[valueNum],newJDyn,fieldNum,valueNum+1);
        }
     }

    public void toJDyn(AAPropertyDetail[] dataArray, JDynArray newJDyn, int fieldNum, int valueNum) throws InvalidNestLevelException{
        // Applies the same rule as the four-argument list writer: a non-empty array throws
        // InvalidNestLevelException before writing, and an empty one only inserts an empty string
        // at sub-value 1 of (fieldNum, valueNum).
        if(dataArray.length>0){
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else {
            newJDyn.insert("",fieldNum,valueNum,1);
        }
    }

    /**
     * Always throws, so the void return never happens; the nested writers call it to leave the
     * method without touching the record.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }

    /**
     * A null record gives a default converter, and any other record is decoded through the
     * JDynArray constructor.
     */
    public JDynObject get(JDynArray newJDyn) throws InvalidNestLevelException{
        if(newJDyn==null){
            return new AAPropertyDetailConverter();
        }
        return new AAPropertyDetailConverter(newJDyn);
    }
}
