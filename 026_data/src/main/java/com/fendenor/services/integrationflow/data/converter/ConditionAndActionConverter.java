/*
 * Converts a three-string record (property-or-app name, condition, action) between the plain
 * ConditionAndAction data object and three dynamic-array containers: jVar, jVarClient and
 * JDynArray. A converter instance holds its own copy of the three strings, so a container can be
 * read into either that copy or a given data object, and a container can be written from either
 * one. Collections pass through a temporary list or array of converters, which are then copied
 * into data objects, or built from data objects before being written. A new converter is passed to
 * the utilities for each collection read, and its get methods return a converter filled from a
 * given container, or an empty one for null. Written collections put element i at position i+1.
 */
package com.fendenor.services.integrationflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationflow.data.ConditionAndAction;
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
  * This class is a JVar/JDyn/JVarClient Converter class for the ConditionAndAction data class.
  * 
  */
public class ConditionAndActionConverter implements JVarObject, JVarClientObject, JDynObject
{	
	/**
	 * Record layout is positions 1, 2 and 3 for name, condition and action. Every single-record
	 * read and write in this class uses these constants, so changing one changes the layout for
	 * all three container kinds at once.
	 */
	final int PROPORAPPNAME_INDEX=1;
final int CONDITION_INDEX=2;
final int ACTION_INDEX=3;

/**
 * The converter's own copy of the record, filled by the one-argument from methods and written by
 * the no-argument to methods.
 */
private String propOrAppName;
private String condition;
private String action;


	public ConditionAndActionConverter ()
	{
		init();
	}
	
	/**
	 * Starts all three fields as empty strings, so a converter made without a container, as the
	 * get methods make for null, writes empty strings rather than null.
	 */
	private void init()
	{
		propOrAppName="";
		condition="";
		action="";
	}

	/**
	 * Each container constructor runs init first and then overwrites all three fields with the
	 * values read from positions 1 to 3 of the container.
	 */
	public ConditionAndActionConverter (jVar jv) throws InvalidNestLevelException
	{
		init();
		fromJVar(jv);
    }
    
	public ConditionAndActionConverter (jVarClient jv) throws InvalidNestLevelException
	{
	    init();
	    fromJVarClient(jv);
	}

	public ConditionAndActionConverter (JDynArray jd) throws InvalidNestLevelException
	{
	    init();
	    fromJDyn(jd);
	}
	
	public String getPropOrAppName ()
	{
		return propOrAppName;
	}

	public String getCondition ()
	{
		return condition;
	}

	public String getAction ()
	{
		return action;
	}

	public void setPropOrAppName (String newPropOrAppName)
	{
		propOrAppName=newPropOrAppName;
	}

	public void setCondition (String newCondition)
	{
		condition=newCondition;
	}

	public void setAction (String newAction)
	{
		action=newAction;
	}
	
    /**
     * Copies the three references from source to target using only the arguments, never this
     * instance's fields, so any converter can do the copy. A null source throws
     * NullPointerException at the first getter.
     */
    public void dataToConverter(ConditionAndAction source, ConditionAndActionConverter target) throws InvalidNestLevelException
    {
		target.setPropOrAppName(source.getPropOrAppName());
		target.setCondition(source.getCondition());
		target.setAction(source.getAction());
	}

	public void dataFromConverter(ConditionAndActionConverter source, ConditionAndAction target) throws InvalidNestLevelException
	{
		target.setPropOrAppName(source.getPropOrAppName());
		target.setCondition(source.getCondition());
		target.setAction(source.getAction());
	}

	/**
	 * Appends one new converter per source element, in source order. The target is not cleared, so
	 * existing entries stay ahead of the new ones, and an empty source leaves the target
	 * unchanged.
	 */
	public void dataListToConverterList(List<ConditionAndAction> sourceList, List<ConditionAndActionConverter> targetList) throws InvalidNestLevelException
	{
		ConditionAndActionConverter conditionAndActionConverter;
		for (int i=0;i<sourceList.size();i++)
		{
			conditionAndActionConverter=new ConditionAndActionConverter();
			dataToConverter(sourceList.get(i),conditionAndActionConverter);
			targetList.add(conditionAndActionConverter);
		}
	}

	public void dataListFromConverterList(List<ConditionAndActionConverter> sourceList, List<ConditionAndAction> targetList) throws InvalidNestLevelException
	{
		ConditionAndAction conditionAndAction;
		for (int i=0;i<sourceList.size();i++)
		{
			conditionAndAction=new ConditionAndAction();
			dataFromConverter(sourceList.get(i),conditionAndAction);
			targetList.add(conditionAndAction);
		}
	}

	/**
	 * Writes by index, so targetArray must be at least as long as sourceArray or an
	 * ArrayIndexOutOfBoundsException is thrown. Any extra slots keep their old contents.
	 */
	public void dataArrayToConverterArray(ConditionAndAction [] sourceArray, ConditionAndActionConverter [] targetArray) throws InvalidNestLevelException
	{
		ConditionAndActionConverter conditionAndActionConverter;
		for (int i=0;i<sourceArray.length;i++)
		{
			conditionAndActionConverter=new ConditionAndActionConverter();
			dataToConverter(sourceArray[i],conditionAndActionConverter);
			targetArray[i]=conditionAndActionConverter;
		}
	}

	/**
	 * Same rule in the other direction: slot i of targetArray receives a new data object copied
	 * from sourceArray[i].
	 */
	public void dataArrayFromConverterArray(ConditionAndActionConverter [] sourceArray, ConditionAndAction [] targetArray) throws InvalidNestLevelException
	{
		ConditionAndAction conditionAndAction;
		for (int i=0;i<sourceArray.length;i++)
		{
			conditionAndAction=new ConditionAndAction();
			dataFromConverter(sourceArray[i],conditionAndAction);
			targetArray[i]=conditionAndAction;
		}
	}


	/**
	 * Fills this converter's fields from positions 1 to 3 of jv. No data object is involved.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException 	{
	JVarUtils utils = new JVarUtils();
		
	  	setPropOrAppName(utils.getString(jv,PROPORAPPNAME_INDEX));
   	  	setCondition(utils.getString(jv,CONDITION_INDEX));
   	  	setAction(utils.getString(jv,ACTION_INDEX));
	}



	/**
	 * Fills the given data object instead, and leaves this converter's own fields untouched.
	 */
	public void fromJVar(ConditionAndAction conditionAndAction,jVar jv) throws InvalidNestLevelException
	{
	    JVarUtils utils = new JVarUtils();
		
		conditionAndAction.setPropOrAppName(utils.getString(jv, PROPORAPPNAME_INDEX));
        conditionAndAction.setCondition(utils.getString(jv, CONDITION_INDEX));
        conditionAndAction.setAction(utils.getString(jv, ACTION_INDEX));
    }

    /**
     * Reads a record stored one level down, as the three values of field fieldNum. For example,
     * toJDyn of an array stores element 1 at field 2, so that element is read back with fieldNum
     * 2.
     */
    public void fromJVar(ConditionAndAction conditionAndAction, jVar jv,int fieldNum) throws InvalidNestLevelException
    {
	    JVarUtils utils = new JVarUtils();
		
		conditionAndAction.setPropOrAppName(utils.getString(jv,fieldNum,PROPORAPPNAME_INDEX));
        conditionAndAction.setCondition(utils.getString(jv,fieldNum,CONDITION_INDEX));
        conditionAndAction.setAction(utils.getString(jv,fieldNum,ACTION_INDEX));
    }

    /**
     * Reads a record stored two levels down, as the three entries under field fieldNum, value
     * mvNum.
     */
    public void fromJVar(ConditionAndAction conditionAndAction, jVar jv,int fieldNum, int mvNum) throws InvalidNestLevelException
    {
	    JVarUtils utils = new JVarUtils();
		
		conditionAndAction.setPropOrAppName(utils.getString(jv,fieldNum,mvNum,PROPORAPPNAME_INDEX));
        conditionAndAction.setCondition(utils.getString(jv,fieldNum,mvNum,CONDITION_INDEX));
        conditionAndAction.setAction(utils.getString(jv,fieldNum,mvNum,ACTION_INDEX));
    }

    /**
     * Gathers converters from jv into a temporary list, then appends one new data object per
     * converter to the caller's list. Entries already in the list stay where they are.
     */
    public void fromJVar(List<ConditionAndAction> conditionAndActionList,jVar jv)
        throws InvalidNestLevelException
    {
	    JVarUtils utils = new JVarUtils();
	    
	    List <ConditionAndActionConverter> conditionAndActionConverterList = new ArrayList<ConditionAndActionConverter>();
        
        utils.getJVarObjectList(jv,conditionAndActionConverterList,new ConditionAndActionConverter());
        dataListFromConverterList(conditionAndActionConverterList,conditionAndActionList);
    }

    /**
     * Same as above, but the records come from inside field fieldNum instead of the top level.
     */
    public void fromJVar(List<ConditionAndAction> conditionAndActionList,
            jVar jv, int fieldNum) throws InvalidNestLevelException
    {
	    JVarUtils utils = new JVarUtils();
	    
	    List<ConditionAndActionConverter>conditionAndActionConverterList = new ArrayList<ConditionAndActionConverter>();
        
        utils.getJVarObjectList(jv,fieldNum,conditionAndActionConverterList,new ConditionAndActionConverter());
        dataListFromConverterList(conditionAndActionConverterList,conditionAndActionList);
    }

    /**
     * The temporary array is sized by jv's attribute count, and every slot is then copied out. The
     * caller's array must therefore hold at least that many elements, for example 3 when jv has
     * three attributes.
     */
    public void fromJVar(ConditionAndAction [] conditionAndActionArray, jVar jv)
        throws InvalidNestLevelException
    {
	    JVarUtils utils = new JVarUtils();
	    ConditionAndActionConverter [] conditionAndActionConverterArray = new ConditionAndActionConverter [utils.getNumberOfAttributes(jv)];
	    
	    utils.getJVarObjectArray(jv, conditionAndActionConverterArray, new ConditionAndActionConverter());
	    dataArrayFromConverterArray(conditionAndActionConverterArray,conditionAndActionArray);
    }

    /**
     * Sized by the number of values in field fieldNum, so the caller's array must be at least that
     * long.
     */
    public void fromJVar(ConditionAndAction [] conditionAndActionArray, jVar jv,int fieldNum)
        throws InvalidNestLevelException
    {
	    JVarUtils utils = new JVarUtils();
	    ConditionAndActionConverter [] conditionAndActionConverterArray = new ConditionAndActionConverter [utils.getNumberOfValues(jv,fieldNum)];
	    
	    utils.getJVarObjectArray(jv, fieldNum, conditionAndActionConverterArray, new ConditionAndActionConverter());
	    dataArrayFromConverterArray(conditionAndActionConverterArray,conditionAndActionArray);
    }

	/**
	 * Each call takes a new container from jVarFactory, so earlier results are not changed by
	 * later calls.
	 */
	public jVar toJVar () throws InvalidNestLevelException
	{
	    JVarUtils utils = new JVarUtils();
		jVar jv=jVarFactory.get();


		utils.setValue(jv, PROPORAPPNAME_INDEX, this.propOrAppName);
        utils.setValue(jv, CONDITION_INDEX, this.condition);
        utils.setValue(jv, ACTION_INDEX, this.action);

		return jv;
	}

    public jVar toJVar (ConditionAndAction conditionAndAction) throws InvalidNestLevelException
    {
    	JVarUtils utils = new JVarUtils();
		jVar jv=jVarFactory.get();


		// Writes straight from the data object's getters. No converter copy is made for a single
		// record.
		utils.setValue(jv, PROPORAPPNAME_INDEX, conditionAndAction.getPropOrAppName());
        utils.setValue(jv, CONDITION_INDEX, conditionAndAction.getCondition());
        utils.setValue(jv, ACTION_INDEX, conditionAndAction.getAction());

		return jv;
	}

	/**
	 * Element i is written at position i+1, with the converter itself as the value. A list of
	 * three fills positions 1, 2 and 3, and an empty list returns the factory container with
	 * nothing set.
	 */
	public jVar toJVar(List<ConditionAndAction> conditionAndActionList) throws InvalidNestLevelException
	{
	    JVarUtils utils = new JVarUtils();
    	jVar jv = jVarFactory.get();
    	ConditionAndActionConverter conditionAndActionConverter;
    	
    	for (int i=0;i<conditionAndActionList.size();i++)
    	{
    	    conditionAndActionConverter = new ConditionAndActionConverter();
    	    dataToConverter(conditionAndActionList.get(i),conditionAndActionConverter);
    	    utils.setValue(jv,i+1,conditionAndActionConverter);
    	}
    	
    	return jv;
	}

	/**
	 * The array form follows the same i+1 positions as the list form.
	 */
	public jVar toJVar(ConditionAndAction [] conditionAndActionArray) throws InvalidNestLevelException
	{
	    JVarUtils utils = new JVarUtils();
    	jVar jv = jVarFactory.get();
    	ConditionAndActionConverter conditionAndActionConverter;
    	
    	for (int i=0;i<conditionAndActionArray.length;i++)
    	{
    	    conditionAndActionConverter = new ConditionAndActionConverter();
    	    dataToConverter(conditionAndActionArray[i],conditionAndActionConverter);
    	    utils.setValue(jv,i+1,conditionAndActionConverter);
    	}
    	
    	return jv;
	}
    
    /**
     * Factory used for jVar collections: null gives a converter holding three empty strings, and
     * anything else gives one read from jv.
     */
    public JVarObject get(jVar jv) throws InvalidNestLevelException
	{
		if (jv==null)
			return new ConditionAndActionConverter();
		else
			return new ConditionAndActionConverter(jv);
	}

    
    /**
     * Mirrors fromJVar for jVarClient. The shared JVarClientUtils instance is fetched through
     * getInstance on each call instead of being created.
     */
    public void fromJVarClient(jVarClient jv) 
			throws InvalidNestLevelException		
	{
		setPropOrAppName(JVarClientUtils.getInstance().getString(jv,PROPORAPPNAME_INDEX));
	  	setCondition(JVarClientUtils.getInstance().getString(jv,CONDITION_INDEX));
	  	setAction(JVarClientUtils.getInstance().getString(jv,ACTION_INDEX));
	}



	/**
	 * Fills the given data object from positions 1 to 3 and leaves this converter's fields
	 * untouched.
	 */
	public void fromJVarClient(ConditionAndAction conditionAndAction,jVarClient jv) throws InvalidNestLevelException
	{
		conditionAndAction.setPropOrAppName(JVarClientUtils.getInstance().getString(jv,PROPORAPPNAME_INDEX));
        conditionAndAction.setCondition(JVarClientUtils.getInstance().getString(jv,CONDITION_INDEX));
        conditionAndAction.setAction(JVarClientUtils.getInstance().getString(jv,ACTION_INDEX));
    }

    /**
     * Reads the record from the three values of field fieldNum.
     */
    public void fromJVarClient(ConditionAndAction conditionAndAction, jVarClient jv,int fieldNum) throws InvalidNestLevelException
    {
		conditionAndAction.setPropOrAppName(JVarClientUtils.getInstance().getString(jv,fieldNum,PROPORAPPNAME_INDEX));
        conditionAndAction.setCondition(JVarClientUtils.getInstance().getString(jv,fieldNum,CONDITION_INDEX));
        conditionAndAction.setAction(JVarClientUtils.getInstance().getString(jv,fieldNum,ACTION_INDEX));
    }

    /**
     * Reads the record from the three entries under field fieldNum, value mvNum.
     */
    public void fromJVarClient(ConditionAndAction conditionAndAction, jVarClient jv,int fieldNum, int mvNum) throws InvalidNestLevelException
    {
		conditionAndAction.setPropOrAppName(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,PROPORAPPNAME_INDEX));
        conditionAndAction.setCondition(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,CONDITION_INDEX));
        conditionAndAction.setAction(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,ACTION_INDEX));
    }

    /**
     * Builds converters into a temporary list, then appends matching data objects to the caller's
     * list.
     */
    public void fromJVarClient(List<ConditionAndAction> conditionAndActionList,jVarClient jv)
        throws InvalidNestLevelException
    {
	    List <ConditionAndActionConverter> conditionAndActionConverterList = new ArrayList<ConditionAndActionConverter>();
        
        JVarClientUtils.getInstance().getJVarObjectList(jv,conditionAndActionConverterList,new ConditionAndActionConverter());
        dataListFromConverterList(conditionAndActionConverterList,conditionAndActionList);
    }

    public void fromJVarClient(List<ConditionAndAction> conditionAndActionList,
            jVarClient jv, int fieldNum) throws InvalidNestLevelException
    {
	    List<ConditionAndActionConverter>conditionAndActionConverterList = new ArrayList<ConditionAndActionConverter>();
        
        JVarClientUtils.getInstance().getJVarObjectList(jv,fieldNum,conditionAndActionConverterList,new ConditionAndActionConverter());
        dataListFromConverterList(conditionAndActionConverterList,conditionAndActionList);
    }

    public void fromJVarClient(ConditionAndAction [] conditionAndActionArray, jVarClient jv)
        throws InvalidNestLevelException
    {
	    // Sized by the jVarClient attribute count, so the caller's array must be at least that
	    // long.
	    ConditionAndActionConverter [] conditionAndActionConverterArray = new ConditionAndActionConverter [JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
	    
	    JVarClientUtils.getInstance().getJVarObjectArray(jv, conditionAndActionConverterArray, new ConditionAndActionConverter());
	    dataArrayFromConverterArray(conditionAndActionConverterArray,conditionAndActionArray);
    }

    public void fromJVarClient(ConditionAndAction [] conditionAndActionArray, jVarClient jv,int fieldNum)
        throws InvalidNestLevelException
    {
	    // Sized by the number of values in field fieldNum.
	    ConditionAndActionConverter [] conditionAndActionConverterArray = new ConditionAndActionConverter [JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
	    
	    JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, conditionAndActionConverterArray, new ConditionAndActionConverter());
	    dataArrayFromConverterArray(conditionAndActionConverterArray,conditionAndActionArray);
    }

	/**
	 * Each call takes a new jVarClient from jVarClientFactory.
	 */
	public jVarClient toJVarClient () throws InvalidNestLevelException
	{
		jVarClient jv=jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, PROPORAPPNAME_INDEX, this.propOrAppName);
        JVarClientUtils.getInstance().setValue(jv, CONDITION_INDEX, this.condition);
        JVarClientUtils.getInstance().setValue(jv, ACTION_INDEX, this.action);

		return jv;
	}

    public jVarClient toJVarClient (ConditionAndAction conditionAndAction) throws InvalidNestLevelException
    {
		jVarClient jv=jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, PROPORAPPNAME_INDEX, conditionAndAction.getPropOrAppName());
        JVarClientUtils.getInstance().setValue(jv, CONDITION_INDEX, conditionAndAction.getCondition());
        JVarClientUtils.getInstance().setValue(jv, ACTION_INDEX, conditionAndAction.getAction());

		return jv;
	}

	/**
	 * Element i goes to position i+1, as in the jVar list form.
	 */
	public jVarClient toJVarClient(List<ConditionAndAction> conditionAndActionList) throws InvalidNestLevelException
	{
    	jVarClient jv = jVarClientFactory.get();
    	ConditionAndActionConverter conditionAndActionConverter;
    	
    	for (int i=0;i<conditionAndActionList.size();i++)
    	{
    	    conditionAndActionConverter = new ConditionAndActionConverter();
    	    dataToConverter(conditionAndActionList.get(i),conditionAndActionConverter);
    	    JVarClientUtils.getInstance().setValue(jv,i+1,conditionAndActionConverter);
    	}
    	
    	return jv;
	}

	public jVarClient toJVarClient(ConditionAndAction [] conditionAndActionArray) throws InvalidNestLevelException
	{
    	jVarClient jv = jVarClientFactory.get();
    	ConditionAndActionConverter conditionAndActionConverter;
    	
    	for (int i=0;i<conditionAndActionArray.length;i++)
    	{
    	    conditionAndActionConverter = new ConditionAndActionConverter();
    	    dataToConverter(conditionAndActionArray[i],conditionAndActionConverter);
    	    JVarClientUtils.getInstance().setValue(jv,i+1,conditionAndActionConverter);
    	}
    	
    	return jv;
	}
    
    /**
     * Factory used for jVarClient collections: null gives an empty-string converter, and anything
     * else gives one read from jv.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	{
		if (jv==null)
			return new ConditionAndActionConverter();
		else
			return new ConditionAndActionConverter(jv);
	}

    
    /**
     * Mirrors fromJVar for JDynArray, using the shared JDynUtils instance.
     */
    public void fromJDyn(JDynArray jd) 
			throws InvalidNestLevelException		
	{
		setPropOrAppName(JDynUtils.getInstance().getString(jd,PROPORAPPNAME_INDEX));
	  	setCondition(JDynUtils.getInstance().getString(jd,CONDITION_INDEX));
	  	setAction(JDynUtils.getInstance().getString(jd,ACTION_INDEX));
	}



	/**
	 * Fills the given data object and leaves this converter's fields unchanged.
	 */
	public void fromJDyn(ConditionAndAction conditionAndAction,JDynArray jd) throws InvalidNestLevelException
	{
		conditionAndAction.setPropOrAppName(JDynUtils.getInstance().getString(jd,PROPORAPPNAME_INDEX));
        conditionAndAction.setCondition(JDynUtils.getInstance().getString(jd,CONDITION_INDEX));
        conditionAndAction.setAction(JDynUtils.getInstance().getString(jd,ACTION_INDEX));
    }

    /**
     * Reads the record from the three values of field fieldNum, matching how toJDyn of an array
     * writes element i at field i+1.
     */
    public void fromJDyn(ConditionAndAction conditionAndAction, JDynArray jd,int fieldNum) throws InvalidNestLevelException
    {
		conditionAndAction.setPropOrAppName(JDynUtils.getInstance().getString(jd,fieldNum,PROPORAPPNAME_INDEX));
        conditionAndAction.setCondition(JDynUtils.getInstance().getString(jd,fieldNum,CONDITION_INDEX));
        conditionAndAction.setAction(JDynUtils.getInstance().getString(jd,fieldNum,ACTION_INDEX));
    }

    /**
     * Reads the record from subvalues 1 to 3 under field fieldNum, value valueNum, matching the
     * layout toJDyn of an array uses inside one field.
     */
    public void fromJDyn(ConditionAndAction conditionAndAction, JDynArray jd,int fieldNum, int valueNum) throws InvalidNestLevelException
    {
		conditionAndAction.setPropOrAppName(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,PROPORAPPNAME_INDEX));
        conditionAndAction.setCondition(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CONDITION_INDEX));
        conditionAndAction.setAction(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,ACTION_INDEX));
    }

    /**
     * Unlike the jVar and jVarClient list readers, the JDyn list readers also have a
     * field-and-value form.
     */
    public void fromJDyn(List<ConditionAndAction> conditionAndActionList,JDynArray jd)
        throws InvalidNestLevelException
    {
	    List <ConditionAndActionConverter> conditionAndActionConverterList = new ArrayList<ConditionAndActionConverter>();
        
        JDynUtils.getInstance().getJDynObjectList(jd,conditionAndActionConverterList,new ConditionAndActionConverter());
        dataListFromConverterList(conditionAndActionConverterList,conditionAndActionList);
    }

    public void fromJDyn(List<ConditionAndAction> conditionAndActionList,
            JDynArray jd, int fieldNum) throws InvalidNestLevelException
    {
	    List<ConditionAndActionConverter>conditionAndActionConverterList = new ArrayList<ConditionAndActionConverter>();
        
        JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,conditionAndActionConverterList,new ConditionAndActionConverter());
        dataListFromConverterList(conditionAndActionConverterList,conditionAndActionList);
    }

    public void fromJDyn(List<ConditionAndAction> conditionAndActionList,
            JDynArray jd, int fieldNum,int valueNum) throws InvalidNestLevelException
    {
	    List<ConditionAndActionConverter>conditionAndActionConverterList = new ArrayList<ConditionAndActionConverter>();
        
        JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,valueNum,conditionAndActionConverterList,new ConditionAndActionConverter());
        dataListFromConverterList(conditionAndActionConverterList,conditionAndActionList);
    }

    public void fromJDyn(ConditionAndAction [] conditionAndActionArray, JDynArray jd)
        throws InvalidNestLevelException
    {
	    // Sizes the array from jd's own attribute count instead of going through a utility class.
	    ConditionAndActionConverter [] conditionAndActionConverterArray = new ConditionAndActionConverter [jd.getNumberOfAttributes()];
	    
	    JDynUtils.getInstance().getJDynObjectArray(jd, conditionAndActionConverterArray, new ConditionAndActionConverter());
	    dataArrayFromConverterArray(conditionAndActionConverterArray,conditionAndActionArray);
    }

    public void fromJDyn(ConditionAndAction [] conditionAndActionArray, JDynArray jd,int fieldNum)
        throws InvalidNestLevelException
    {
	    // Sized by the number of values in field fieldNum, so the caller's array must be at least
	    // that long.
	    ConditionAndActionConverter [] conditionAndActionConverterArray = new ConditionAndActionConverter [jd.getNumberOfValues(fieldNum)];
	    
	    JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, conditionAndActionConverterArray, new ConditionAndActionConverter());
	    dataArrayFromConverterArray(conditionAndActionConverterArray,conditionAndActionArray);
    }

    public void fromJDyn(ConditionAndAction [] conditionAndActionArray, JDynArray jd,int fieldNum,int valueNum)
        throws InvalidNestLevelException
    {
	    // The bound Math.min(1, count) makes this loop run once when the subvalue count is 1 or
	    // more and not at all when it is 0. At most slot 0 of the caller's array is written.
	    for (int i=1;i<=Math.min(1,jd.getNumberOfSubValues(fieldNum,valueNum));i++)
    	{
    	    ConditionAndAction conditionAndAction = new ConditionAndAction();
    	    fromJDyn(conditionAndAction,jd,fieldNum,valueNum);
    	    conditionAndActionArray[i-1]=conditionAndAction;
    	}
    }

	/**
	 * Builds a new JDynArray from this converter's fields at positions 1 to 3.
	 */
	public JDynArray toJDyn () throws InvalidNestLevelException
	{
	    JDynArray jd=new JDynArray();

		JDynUtils.getInstance().setValue(jd, PROPORAPPNAME_INDEX, this.propOrAppName);
        JDynUtils.getInstance().setValue(jd, CONDITION_INDEX, this.condition);
        JDynUtils.getInstance().setValue(jd, ACTION_INDEX, this.action);

		return jd;
	}

    public JDynArray toJDyn (ConditionAndAction conditionAndAction) throws InvalidNestLevelException
    {
    	JDynArray jd = new JDynArray();
    

		// Unlike the other writers here, the JDyn writers pass each getter result through
		// getStringValue before storing it.
		JDynUtils.getInstance().setValue(jd, PROPORAPPNAME_INDEX, JDynUtils.getInstance().getStringValue(conditionAndAction.getPropOrAppName()));
        JDynUtils.getInstance().setValue(jd, CONDITION_INDEX, JDynUtils.getInstance().getStringValue(conditionAndAction.getCondition()));
        JDynUtils.getInstance().setValue(jd, ACTION_INDEX, JDynUtils.getInstance().getStringValue(conditionAndAction.getAction()));

		return jd;
	}

	public void toJDyn(ConditionAndAction conditionAndAction, JDynArray jd,int fieldNum) throws InvalidNestLevelException
	{
		// Stores the record as values 1 to 3 of field fieldNum. This is the layout toJDyn of an
		// array uses, with one field per element.
		JDynUtils.getInstance().setValue(jd, fieldNum, PROPORAPPNAME_INDEX,JDynUtils.getInstance().getStringValue(conditionAndAction.getPropOrAppName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CONDITION_INDEX,JDynUtils.getInstance().getStringValue(conditionAndAction.getCondition()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ACTION_INDEX,JDynUtils.getInstance().getStringValue(conditionAndAction.getAction()));

	}

    public void toJDyn(ConditionAndAction conditionAndAction, JDynArray jd,
            int fieldNum, int valueNum) throws InvalidNestLevelException
    {
		// Stores the record as subvalues 1 to 3 under field fieldNum, value valueNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,PROPORAPPNAME_INDEX,JDynUtils.getInstance().getStringValue(conditionAndAction.getPropOrAppName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,CONDITION_INDEX,JDynUtils.getInstance().getStringValue(conditionAndAction.getCondition()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,ACTION_INDEX,JDynUtils.getInstance().getStringValue(conditionAndAction.getAction()));
    }

	public JDynArray toJDyn(List<ConditionAndAction> conditionAndActionList) throws InvalidNestLevelException
	{
    	// Converts the list to converters first, then hands the whole converter list to
    	// setJDynObjectList in one call.
    	JDynArray jd = new JDynArray();
    	List <ConditionAndActionConverter> conditionAndActionConverterList = new ArrayList<ConditionAndActionConverter>();
    	dataListToConverterList(conditionAndActionList,conditionAndActionConverterList);
    	JDynUtils.getInstance().setJDynObjectList(jd,conditionAndActionConverterList);
    	return jd;
	}

    public void toJDyn(List<ConditionAndAction> conditionAndActionList,
            JDynArray jd, int fieldNum) throws InvalidNestLevelException
    {
    	List <ConditionAndActionConverter> conditionAndActionConverterList = new ArrayList<ConditionAndActionConverter>();
    	dataListToConverterList(conditionAndActionList,conditionAndActionConverterList);
    	// Same, but the records are placed inside field fieldNum.
    	JDynUtils.getInstance().setJDynObjectList(jd,fieldNum,conditionAndActionConverterList);
    }
    
    public void toJDyn(List<ConditionAndAction> conditionAndActionList,
            JDynArray jd, int fieldNum,int valueNum) throws InvalidNestLevelException
    {
        // A list of records cannot go below the subvalue level. Any non-empty list throws
        // InvalidNestLevelException, and an empty one only inserts an empty string at fieldNum,
        // valueNum, 1.
        if (conditionAndActionList.size()>0)
        {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else
        {
        	jd.insert("",fieldNum,valueNum,1);
        }
    }

	public JDynArray toJDyn(ConditionAndAction [] conditionAndActionArray) throws InvalidNestLevelException
	{
	    JDynArray jd = new JDynArray();
    	// Element i goes to field i+1. For example, two elements fill fields 1 and 2, each holding
    	// three values.
    	for (int i=0;i<conditionAndActionArray.length;i++)
    	    toJDyn(conditionAndActionArray[i],jd,i+1);
    	
    	return jd;
	}

	public void toJDyn(ConditionAndAction [] conditionAndActionArray,JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
    	// Element i goes to value i+1 of field fieldNum, each holding three subvalues. Positions
    	// are assigned from the array index, so a null element throws NullPointerException at its
    	// first getter.
    	for (int i=0;i<conditionAndActionArray.length;i++)
    	    toJDyn(conditionAndActionArray[i],jd,fieldNum,i+1);
    	

	}

    public void toJDyn(ConditionAndAction [] conditionAndActionArray,JDynArray jd,
            int fieldNum, int valueNum) throws InvalidNestLevelException
    {
        // Same guard as the list form: a non-empty array throws, and an empty one inserts an empty
        // string at fieldNum, valueNum, 1.
        if (conditionAndActionArray.length>0)
        {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else
        {
        	jd.insert("",fieldNum,valueNum,1);
        }
    }
    
    /**
     * Always throws. Both nest-level guards route their error through it.
     */
    public void illegalNestLevel(String errorMessage)
        throws InvalidNestLevelException
    {
        throw new InvalidNestLevelException(errorMessage);
    }
 
    /**
     * Factory used for JDyn collections: null gives an empty-string converter, and anything else
     * gives one read from jd.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException
	{
		if (jd==null)
			return new ConditionAndActionConverter();
		else
			return new ConditionAndActionConverter(jd);
	}

    
}
