/*
 * Maps a name/value variable record between the CurrentVariable data object and three positional
 * multivalue forms: jVar, jVarClient and JDynArray. In each form the name sits at position 1 and
 * the value at position 2, at a nesting level the caller picks through fieldNum and valueNum. An
 * instance also carries one name/value pair itself and so serves as the JVarObject,
 * JVarClientObject and JDynObject handed to the utility classes when whole lists are read or
 * written. Overloads taking a CurrentVariable copy straight into or out of the caller's object and
 * leave this converter's fields alone. List and array overloads go through intermediate converter
 * lists or arrays, then copy into fresh CurrentVariable objects with the data*Converter* helpers.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.CurrentVariable;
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
 * Mutable holder of one name/value pair; the no-argument constructor gives a blank one, which is
 * also what the get methods return for null input and what is passed alongside lists to the
 * utility classes.
 */
public class CurrentVariableConverter implements JVarObject, JVarClientObject, JDynObject
{
    private String name;
    private String value;

    /**
     * One-based positions of the name and value within whichever level is being read or written;
     * every overload uses them on both the read and the write side, so changing one changes the
     * layout in both directions.
     */
    final int NAME_INDEX = 1;
    final int VALUE_INDEX = 2;

    public CurrentVariableConverter()
    {
        init();
    }

    /**
     * Empty strings rather than null, so a blank converter reports an empty name and value until a
     * read or setter replaces them.
     */
    private void init()
    {
        this.name = "";
        this.value = "";
    }

    /**
     * Reads the pair from the top level of the given jVar; any InvalidNestLevelException from the
     * read leaves the constructor.
     */
    public CurrentVariableConverter(jVar jVarData) throws InvalidNestLevelException
    {
        init();
        fromJVar(jVarData);
    }

    /**
     * Same as the jVar constructor, reading through the client utilities instead.
     */
    public CurrentVariableConverter(jVarClient jVarData) throws InvalidNestLevelException
    {
        init();
        fromJVarClient(jVarData);
    }

    /**
     * Reads name and value from attributes 1 and 2 of the given JDynArray.
     */
    public CurrentVariableConverter (JDynArray jDynArrayData) throws InvalidNestLevelException
    {
        init();
        fromJDyn(jDynArrayData);
    }

    public String getName()
    {
        return this.name;
    }
    
    public String getValue()
    {
        return this.value;
    }

    public void setName(String name)
    {
        this.name = name;
    }
    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Copies both fields from data into dataConverter without touching this instance, so any
     * converter can serve as the caller; a null argument fails with NullPointerException.
     */
    public void dataToConverter(CurrentVariable data, CurrentVariableConverter dataConverter) throws InvalidNestLevelException
    {
        dataConverter.setName(data.getName());
        dataConverter.setValue(data.getValue());
    }

    public void dataFromConverter(CurrentVariableConverter dataConverter, CurrentVariable data) throws InvalidNestLevelException
    {
        data.setName(dataConverter.getName());
        data.setValue(dataConverter.getValue());
    }

    /**
     * Appends one new converter per element, in list order, without clearing dataConverterList, so
     * existing entries stay in front; two elements appended to a list holding one leaves three.
     */
    public void dataListToConverterList(List<CurrentVariable> dataList, List<CurrentVariableConverter> dataConverterList) throws InvalidNestLevelException
    {
        for (int i = 0; i < dataList.size(); i ++)
        {
            CurrentVariableConverter dataConverter = new CurrentVariableConverter();
            dataToConverter(dataList.get(i), dataConverter);

            dataConverterList.add(dataConverter);
        }
    }

    /**
     * Reverse direction of the method above, with the same append-only rule: dataList is never
     * cleared, only grown.
     */
    public void dataListFromConverterList(List<CurrentVariableConverter> dataConverterList, List<CurrentVariable> dataList) throws InvalidNestLevelException
    {
        for (int i = 0; i < dataConverterList.size(); i ++)
        {
            CurrentVariable data = new CurrentVariable();
            dataFromConverter(dataConverterList.get(i), data);

            dataList.add(data);
        }
    }

    /**
     * Slot i of the target is written from slot i of the source, so the target must be at least as
     * long as the source or an ArrayIndexOutOfBoundsException is thrown; any extra target slots
     * keep their old contents.
     */
    public void dataArrayToConverterArray(CurrentVariable[] dataArray, CurrentVariableConverter[] dataConverterArray) throws InvalidNestLevelException
    {
        for (int i = 0; i < dataArray.length; i ++)
        {
            CurrentVariableConverter dataConverter = new CurrentVariableConverter();
            dataToConverter(dataArray[i], dataConverter);
    
            dataConverterArray[i] = dataConverter;
        }
    }

    /**
     * Same length rule in the other direction: dataArray needs at least dataConverterArray.length
     * slots.
     */
    public void dataArrayFromConverterArray(CurrentVariableConverter[] dataConverterArray, CurrentVariable[] dataArray) throws InvalidNestLevelException
    {
        for (int i = 0; i < dataConverterArray.length; i ++)
        {
            CurrentVariable data = new CurrentVariable();
            dataFromConverter(dataConverterArray[i], data);
    
            dataArray[i] = data;
        }
    }

    //jVar
    public void fromJVar(jVar jVarData) throws InvalidNestLevelException
    {
        // Name from position 1 and value from position 2 of the top level overwrite this
        // converter's own fields.
        JVarUtils utils = new JVarUtils();

        setName(utils.getString(jVarData, NAME_INDEX));
        setValue(utils.getString(jVarData, VALUE_INDEX));
    }

    /**
     * Same read as the one-argument form, but the result goes into the caller's CurrentVariable.
     */
    public void fromJVar(CurrentVariable data, jVar jVarData) throws InvalidNestLevelException
    {
        JVarUtils utils = new JVarUtils();

        data.setName(utils.getString(jVarData, NAME_INDEX));
        data.setValue(utils.getString(jVarData, VALUE_INDEX));
    }

    /**
     * One level deeper: the pair sits inside field fieldNum, as its positions 1 and 2.
     */
    public void fromJVar(CurrentVariable data, jVar jVarData, int fieldNum) throws InvalidNestLevelException
    {
        JVarUtils utils = new JVarUtils();

        data.setName(utils.getString(jVarData, fieldNum, NAME_INDEX));
        data.setValue(utils.getString(jVarData, fieldNum, VALUE_INDEX));
    }

    /**
     * Deepest form: the pair sits inside value valueNum of field fieldNum.
     */
    public void fromJVar(CurrentVariable data, jVar jVarData, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        JVarUtils utils = new JVarUtils();

        data.setName(utils.getString(jVarData, fieldNum, valueNum, NAME_INDEX));
        data.setValue(utils.getString(jVarData, fieldNum, valueNum, VALUE_INDEX));
    }

    public void fromJVar(List<CurrentVariable> 
    dataList, jVar jVarData) throws InvalidNestLevelException
    {
        JVarUtils utils = new JVarUtils();

        List<CurrentVariableConverter> dataConverterList = new ArrayList<CurrentVariableConverter>();
        // A blank converter goes along with the list; its get method, defined below, builds a
        // filled converter from one jVar or a blank one from null. The converters read are then
        // copied into new CurrentVariable objects appended to dataList.
        utils.getJVarObjectList(jVarData, dataConverterList, new CurrentVariableConverter());

        dataListFromConverterList(dataConverterList, dataList);
    }

    public void fromJVar(List<CurrentVariable> dataList, jVar jVarData, int fieldNum) throws InvalidNestLevelException
    {
        JVarUtils utils = new JVarUtils();

        List<CurrentVariableConverter> dataConverterList = new ArrayList<CurrentVariableConverter>();
        // Same, but the entries are read from within field fieldNum.
        utils.getJVarObjectList(jVarData, fieldNum, dataConverterList, new CurrentVariableConverter());

        dataListFromConverterList(dataConverterList, dataList);
    }

    public void fromJVar(CurrentVariable[] dataArray, jVar jVarData) throws InvalidNestLevelException
    {
        JVarUtils utils = new JVarUtils();

        // The converter array is sized to the attribute count, so dataArray must have at least
        // that many slots or the copy throws; three attributes need dataArray.length of 3 or more.
        CurrentVariableConverter[] dataConverterArray = new CurrentVariableConverter[utils.getNumberOfAttributes(jVarData)];
        utils.getJVarObjectArray(jVarData, dataConverterArray, new CurrentVariableConverter());

        dataArrayFromConverterArray(dataConverterArray, dataArray);
    }

    public void fromJVar(CurrentVariable[] dataArray, jVar jVarData, int fieldNum) throws InvalidNestLevelException
    {
        JVarUtils utils = new JVarUtils();

        // Sized by the number of values in field fieldNum, so the same length rule holds at that
        // level.
        CurrentVariableConverter[] dataConverterArray = new CurrentVariableConverter[utils.getNumberOfValues(jVarData, fieldNum )];
        utils.getJVarObjectArray(jVarData, fieldNum, dataConverterArray, new CurrentVariableConverter());

        dataArrayFromConverterArray(dataConverterArray, dataArray);
    }

    public jVar toJVar() throws InvalidNestLevelException
    {
        JVarUtils utils = new JVarUtils();
        // A fresh jVar comes from the factory on each call, so the returned value shares nothing
        // with earlier results.
        jVar jVarData = jVarFactory.get();

        utils.setValue(jVarData, NAME_INDEX, this.name); 
        utils.setValue(jVarData, VALUE_INDEX, this.value); 

        return jVarData;
    }

    /**
     * Builds from the caller's data rather than from this converter's fields.
     */
    public jVar toJVar(CurrentVariable data) throws InvalidNestLevelException
    {
        JVarUtils utils = new JVarUtils();
        jVar jVarData = jVarFactory.get();

        utils.setValue(jVarData, NAME_INDEX, data.getName()); 
        utils.setValue(jVarData, VALUE_INDEX, data.getValue());

        return jVarData;
    }

    public jVar toJVar(List<CurrentVariable> dataList) throws InvalidNestLevelException
    {
        JVarUtils utils = new JVarUtils();
        jVar jVarData = jVarFactory.get();

        for (int i = 0; i < dataList.size(); i++)
        {
            CurrentVariableConverter dataConverter = new CurrentVariableConverter();
            dataToConverter(dataList.get(i), dataConverter);

            // Element i goes to position i+1 as a nested converter, so a list of three fills
            // positions 1 to 3, each holding its own name at 1 and value at 2; an empty list
            // returns the empty factory jVar.
            utils.setValue(jVarData, i + 1, dataConverter);
        }

        return jVarData;
    }

    public jVar toJVar(CurrentVariable[] dataArray) throws InvalidNestLevelException
    {
        JVarUtils utils = new JVarUtils();
        jVar jVarData = jVarFactory.get();

        for (int i = 0; i < dataArray.length; i++)
        {
            CurrentVariableConverter dataConverter = new CurrentVariableConverter();
            dataToConverter(dataArray[i], dataConverter);

            // Same i+1 numbering as the list form, following array order.
            utils.setValue(jVarData, i + 1, dataConverter);
        }

        return jVarData;
    }

    /**
     * Null yields a blank converter with empty strings instead of an exception; anything else is
     * read from its top level by the jVar constructor.
     */
    public JVarObject get(jVar jVarData) throws InvalidNestLevelException
    {
        if (jVarData == null)
        {
            return new CurrentVariableConverter();
        }

        return new CurrentVariableConverter(jVarData);
    }

    //jVarClient
    public void fromJVarClient(jVarClient jVarData) throws InvalidNestLevelException
    {
        // Mirrors fromJVar for the client type, reaching the utilities through
        // JVarClientUtils.getInstance on each call instead of creating a new utility object.
        setName(JVarClientUtils.getInstance().getString(jVarData, NAME_INDEX));
        setValue(JVarClientUtils.getInstance().getString(jVarData, VALUE_INDEX));
    }

    public void fromJVarClient(CurrentVariable data, jVarClient jVarData) throws InvalidNestLevelException
    {
        data.setName(JVarClientUtils.getInstance().getString(jVarData, NAME_INDEX));
        data.setValue(JVarClientUtils.getInstance().getString(jVarData, VALUE_INDEX));
    }

    public void fromJVarClient(CurrentVariable data, jVarClient jVarData, int fieldNum) throws InvalidNestLevelException
    {
        // Pair read from positions 1 and 2 inside field fieldNum.
        data.setName(JVarClientUtils.getInstance().getString(jVarData, fieldNum, NAME_INDEX));
        data.setValue(JVarClientUtils.getInstance().getString(jVarData, fieldNum, VALUE_INDEX));
    }

    public void fromJVarClient(CurrentVariable data, jVarClient jVarData, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        // Pair read from positions 1 and 2 inside value valueNum of field fieldNum.
        data.setName(JVarClientUtils.getInstance().getString(jVarData, fieldNum, valueNum, NAME_INDEX));
        data.setValue(JVarClientUtils.getInstance().getString(jVarData, fieldNum, valueNum, VALUE_INDEX));
    }
    
    public void fromJVarClient(List<CurrentVariable>  dataList, jVarClient jVarData) throws InvalidNestLevelException
    {
        List<CurrentVariableConverter> dataConverterList = new ArrayList<CurrentVariableConverter>();
        // As with the jVar list form, a blank converter accompanies the list, and results are
        // appended to dataList without clearing it.
        JVarClientUtils.getInstance().getJVarObjectList(jVarData, dataConverterList, new CurrentVariableConverter());
    
        dataListFromConverterList(dataConverterList, dataList);
    }

    public void fromJVarClient(List<CurrentVariable> dataList, jVarClient jVarData, int fieldNum) throws InvalidNestLevelException
    {
        List<CurrentVariableConverter> dataConverterList = new ArrayList<CurrentVariableConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jVarData, fieldNum, dataConverterList, new CurrentVariableConverter());
    
        dataListFromConverterList(dataConverterList, dataList);
    }

    public void fromJVarClient(CurrentVariable[] dataArray, jVarClient jVarData) throws InvalidNestLevelException
    {
        // Same length rule as the jVar array form: dataArray needs at least as many slots as the
        // client value has attributes.
        CurrentVariableConverter[] dataConverterArray = new CurrentVariableConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarData)];
        JVarClientUtils.getInstance().getJVarObjectArray(jVarData, dataConverterArray, new CurrentVariableConverter());

        dataArrayFromConverterArray(dataConverterArray, dataArray);
    }

    public void fromJVarClient(CurrentVariable[] dataArray, jVarClient jVarData, int fieldNum) throws InvalidNestLevelException
    {
        // Sized by the value count of field fieldNum, so dataArray needs at least that many slots.
        CurrentVariableConverter[] dataConverterArray = new CurrentVariableConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarData, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jVarData, fieldNum, dataConverterArray, new CurrentVariableConverter());

        dataArrayFromConverterArray(dataConverterArray, dataArray);
    }

    public jVarClient toJVarClient() throws InvalidNestLevelException
    {
        // Client counterpart of toJVar, starting from a fresh factory-built value each call.
        jVarClient jVarData = jVarClientFactory.get();
        
        JVarClientUtils.getInstance().setValue(jVarData, NAME_INDEX, this.name);
        JVarClientUtils.getInstance().setValue(jVarData, VALUE_INDEX, this.value);
          
        return jVarData;
    }

    public jVarClient toJVarClient(CurrentVariable data) throws InvalidNestLevelException
    {
        jVarClient jVarData = jVarClientFactory.get();
        
        JVarClientUtils.getInstance().setValue(jVarData, NAME_INDEX, data.getName());
        JVarClientUtils.getInstance().setValue(jVarData, VALUE_INDEX, data.getValue());
          
        return jVarData;
    }

	public jVarClient toJVarClient(List<CurrentVariable> dataList) throws InvalidNestLevelException 
	{
        jVarClient jVarData = jVarClientFactory.get();
        
        for (int i = 0; i < dataList.size(); i++)
        {
            CurrentVariableConverter dataConverter = new CurrentVariableConverter(); 
            dataToConverter(dataList.get(i), dataConverter);
    		
    		// Same i+1 numbering as toJVar(List): element 0 lands at position 1.
    		JVarClientUtils.getInstance().setValue(jVarData, i+1, dataConverter);
        }
        
        return jVarData;
	}

	public jVarClient toJVarClient(CurrentVariable[] dataArray) throws InvalidNestLevelException 
	{
        jVarClient jVarData = jVarClientFactory.get();
        
        for (int i = 0; i < dataArray.length; i++)
        {
            CurrentVariableConverter dataConverter = new CurrentVariableConverter(); 
            dataToConverter(dataArray[i], dataConverter);
    		
    		JVarClientUtils.getInstance().setValue(jVarData, i+1, dataConverter);
        }
        
        return jVarData;
	}

	/**
	 * Same null handling as get(jVar), for the client type.
	 */
	public JVarClientObject get(jVarClient jVarData) throws InvalidNestLevelException 
	{
        if (jVarData == null)
        {
            return new CurrentVariableConverter();
        }

        return new CurrentVariableConverter(jVarData);
	}

    //JDyn
    public void fromJDyn(JDynArray jDyn) throws InvalidNestLevelException
    {
        // Reads from attributes 1 and 2 of the JDynArray into this converter's fields.
        setName(JDynUtils.getInstance().getString(jDyn, NAME_INDEX));
        setValue(JDynUtils.getInstance().getString(jDyn, VALUE_INDEX));
    }

    public void fromJDyn(CurrentVariable data, JDynArray jDyn) throws InvalidNestLevelException
    {
        data.setName(JDynUtils.getInstance().getString(jDyn, NAME_INDEX));
        data.setValue(JDynUtils.getInstance().getString(jDyn, VALUE_INDEX));
    }

    public void fromJDyn(CurrentVariable data, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException
    {
        // Name and value are values 1 and 2 of attribute fieldNum.
        data.setName(JDynUtils.getInstance().getString(jDyn, fieldNum, NAME_INDEX));
        data.setValue(JDynUtils.getInstance().getString(jDyn, fieldNum, VALUE_INDEX));

    }

    public void fromJDyn(CurrentVariable data, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        // Name and value are subvalues 1 and 2 of value valueNum in attribute fieldNum, the
        // deepest of the three levels a JDynArray has.
        data.setName(JDynUtils.getInstance().getString(jDyn, fieldNum, valueNum, NAME_INDEX));
        data.setValue(JDynUtils.getInstance().getString(jDyn, fieldNum, valueNum, VALUE_INDEX));

    }

    public void fromJDyn(List<CurrentVariable> dataList, JDynArray jDyn) throws InvalidNestLevelException
    {
        List<CurrentVariableConverter> dataConverterList = new ArrayList<CurrentVariableConverter>();
        JDynUtils.getInstance().getJDynObjectList(jDyn, dataConverterList, new CurrentVariableConverter());

        dataListFromConverterList(dataConverterList, dataList);
    }

    public void fromJDyn(List<CurrentVariable> dataList, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException
    {
        List<CurrentVariableConverter> dataConverterList = new ArrayList<CurrentVariableConverter>();
        // Reads the entries from within attribute fieldNum, appending to dataList.
        JDynUtils.getInstance().getJDynObjectList(jDyn, fieldNum, dataConverterList, new CurrentVariableConverter());

        dataListFromConverterList(dataConverterList, dataList);
    }

    public void fromJDyn(List<CurrentVariable> dataList, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        List<CurrentVariableConverter> dataConverterList = new ArrayList<CurrentVariableConverter>();
        // Reads at subvalue level inside (fieldNum, valueNum), appending to dataList.
        JDynUtils.getInstance().getJDynObjectList(jDyn, fieldNum, valueNum, dataConverterList, new CurrentVariableConverter());

        dataListFromConverterList(dataConverterList, dataList);
    }

    public void fromJDyn(CurrentVariable[] dataArray, JDynArray jDyn) throws InvalidNestLevelException
    {
        // Sized from the array's own attribute count, so dataArray needs at least that many slots.
        CurrentVariableConverter[] dataConverterArray = new CurrentVariableConverter[jDyn.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jDyn, dataConverterArray, new CurrentVariableConverter());

        dataArrayFromConverterArray(dataConverterArray, dataArray);
    }

    public void fromJDyn(CurrentVariable[] dataArray, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException
    {
        // Sized from the value count of attribute fieldNum; dataArray must be at least that long.
        CurrentVariableConverter[] dataConverterArray = new CurrentVariableConverter[jDyn.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jDyn, fieldNum, dataConverterArray, new CurrentVariableConverter());

        dataArrayFromConverterArray(dataConverterArray, dataArray);
    }

    public void fromJDyn(CurrentVariable[] dataArray, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        // The subvalues at (fieldNum, valueNum) hold the name and value of one variable, so at
        // most one slot is filled, slot 0.
        for(int i=1; i<=Math.min(1, jDyn.getNumberOfSubValues(fieldNum, valueNum)); i++)
        {
            CurrentVariable data = new CurrentVariable();
            // Reads subvalues 1 and 2 of (fieldNum, valueNum) through the four-argument fromJDyn
            // into the new object.
            fromJDyn(data, jDyn, fieldNum, valueNum);
            // The loop runs from 1, so i-1 maps it onto the zero-based array. dataArray must hold
            // one slot when a subvalue is present, or this store throws.
            dataArray[i-1] = data;
        }
    }

    public JDynArray toJDyn() throws InvalidNestLevelException
    {
        JDynArray jDynData = new JDynArray();

        // This converter's own fields go in as they are, without passing through getStringValue as
        // the CurrentVariable overloads do.
        JDynUtils.getInstance().setValue(jDynData, NAME_INDEX, this.name);
        JDynUtils.getInstance().setValue(jDynData, VALUE_INDEX, this.value);

        return jDynData;
    }

    public JDynArray toJDyn(CurrentVariable data) throws InvalidNestLevelException
    {
        JDynArray jDynData = new JDynArray();

        // Each field passes through getStringValue before being set at attributes 1 and 2 of a new
        // array.
        JDynUtils.getInstance().setValue(jDynData, NAME_INDEX, JDynUtils.getInstance().getStringValue(data.getName()));
        JDynUtils.getInstance().setValue(jDynData, VALUE_INDEX, JDynUtils.getInstance().getStringValue(data.getValue()));

        return jDynData;
    }

    public void toJDyn(CurrentVariable data, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException
    {
        // Writes into the caller's array: name at value 1 and value at value 2 of attribute
        // fieldNum, leaving other attributes as they were.
        JDynUtils.getInstance().setValue(jDyn, fieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(data.getName()));
        JDynUtils.getInstance().setValue(jDyn, fieldNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(data.getValue()));
    }

    public void toJDyn(CurrentVariable data, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        // Subvalue level: name at subvalue 1 and value at subvalue 2 of (fieldNum, valueNum).
        JDynUtils.getInstance().setValue(jDyn, fieldNum, valueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(data.getName()));
        JDynUtils.getInstance().setValue(jDyn, fieldNum, valueNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(data.getValue()));
    }

    public JDynArray toJDyn(List<CurrentVariable> dataList) throws InvalidNestLevelException
    {
        JDynArray jDynData = new JDynArray();

        List<CurrentVariableConverter> dataConverterList = new ArrayList<CurrentVariableConverter>();
        // Converts to a converter list first, then hands the whole list to setJDynObjectList,
        // which writes it into the new array.
        dataListToConverterList(dataList, dataConverterList);

        JDynUtils.getInstance().setJDynObjectList(jDynData, dataConverterList);

        return jDynData;
    }

    public void toJDyn(List<CurrentVariable> dataList, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException
    {
        List<CurrentVariableConverter> dataConverterList = new ArrayList<CurrentVariableConverter>();
        dataListToConverterList(dataList, dataConverterList);

        // As above but writes into the caller's array under attribute fieldNum.
        JDynUtils.getInstance().setJDynObjectList(jDyn, fieldNum, dataConverterList);
    }

    public void toJDyn(List<CurrentVariable> dataList, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        // Variables placed under one value would need a level below subvalues, which a JDynArray
        // lacks, so any non-empty list ends in InvalidNestLevelException; an empty list only
        // inserts an empty string at subvalue 1 of (fieldNum, valueNum).
        if (dataList.size() > 0 )
        {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }

        else
        {
            jDyn.insert("", fieldNum, valueNum , 1);
        }
    }

    public JDynArray toJDyn(CurrentVariable[] dataArray) throws InvalidNestLevelException
    {
        JDynArray jDynData = new JDynArray();

        for (int i = 0; i < dataArray.length; i++)
        {
            // Element i becomes attribute i+1: two variables fill attributes 1 and 2, each with
            // the name at value 1 and the value at value 2.
            toJDyn(dataArray[i], jDynData, i+1);
        }
    
        return jDynData;
    }

    public void toJDyn(CurrentVariable[] dataArray, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException
    {
        for (int i = 0; i < dataArray.length; i++)
        {
            // Element i becomes value i+1 of attribute fieldNum, with name and value as its
            // subvalues 1 and 2; a length of zero writes nothing.
            toJDyn(dataArray[i], jDyn, fieldNum, i+1);
        }
    }

    public void toJDyn(CurrentVariable[] dataArray, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        // Same rule as the list form: a non-empty array throws, an empty one inserts an empty
        // subvalue at (fieldNum, valueNum, 1).
        if (dataArray.length > 0)
        {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }

        else
        {
            jDyn.insert("", fieldNum, valueNum, 1);
        }
    }

    /**
     * Always throws with the given message and never returns normally, so the else branches in the
     * callers are the only paths that continue.
     */
    public void illegalNestLevel(String errorMsg) throws InvalidNestLevelException
    {
        throw new InvalidNestLevelException(errorMsg);
    }

    /**
     * Null gives a blank converter; any other array is read from attributes 1 and 2 by the
     * JDynArray constructor.
     */
    public JDynObject  get(JDynArray jDyn) throws InvalidNestLevelException
    {
        if (jDyn == null)
        {
            return new CurrentVariableConverter();
        }

        return new CurrentVariableConverter(jDyn);
    }
}
