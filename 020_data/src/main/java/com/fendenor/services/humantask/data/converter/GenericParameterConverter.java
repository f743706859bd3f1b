package com.fendenor.services.humantask.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.humantask.data.GenericParameter;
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
 * Converts one name/value pair between GenericParameter and the jVar, jVarClient and JDynArray
 * record forms. In each record form the name is held at position 1 and the value at position 2.
 * Instances also act as a prototype and factory, passed to the utility list and array readers,
 * which call get to build one converter per element.
 */
public class GenericParameterConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * These positions are shared by every read and write below. Changing either one changes the
	 * record layout in both directions at once, so data written before the change would no longer
	 * read back correctly.
	 */
	final int PARAMNAME_INDEX = 1;
	final int PARAMVALUE_INDEX = 2;

	private String paramName; 	
	private String paramValue; 	


	/* Default constructor */
	public GenericParameterConverter() {
		init();
	}	

	/**
	 * Both fields start as empty strings rather than null. A converter built with no data
	 * therefore still writes two empty positions instead of passing null to setValue.
	 */
	private void init() {
		paramName = ""; 	
		paramValue = ""; 	
	}

	/* Constructor which uses real jVar data */
	public GenericParameterConverter(jVar jv)  throws InvalidNestLevelException {
		// init runs first so that any field the source does not supply keeps its empty default and
		// is never left null.
		init();
		fromJVar(jv);
	}	

	/* Constructor which uses real jVarClient data */
	public GenericParameterConverter(jVarClient jv)  throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}


	public GenericParameterConverter(JDynArray jd)  throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}


	/* 
	 * GenericParameter - Accessors and Modifiers
	 */

	/* paramName */
	public String getParamName(){
		return paramName;
	}	

	/* paramValue */
	public String getParamValue(){
		return paramValue;
	}	

	/* paramName */
	public void setParamName(String newParamName){
		paramName = newParamName;
	}	

	/* paramValue */
	public void setParamValue(String newParamValue){
		paramValue = newParamValue;
	}	


	/* 
	 * Data Conversion Utilities
	 */

	/* Method to populate Foundation Model from Java Representation
	 * @param source - GenericParameter formatted data (or Java type)
	 * @param target - GenericParameterConverter  formatted data (or jVar type)
	 */
	public void dataToConverter(GenericParameter source, GenericParameterConverter target) 
	throws InvalidNestLevelException {
		
		// Only the target is written. The receiving instance's own fields are neither read nor
		// changed, so this works on any converter, including a throwaway prototype.
		target.setParamName(source.getParamName());
		target.setParamValue(source.getParamValue());
	}

	/* Method to populate Java Representation from Foundation Model 
	 * @param source - GenericParameterConverter  formatted data (or jVar type)
	 * @param target - GenericParameter formatted data (or Java type)
	 */
	public void dataFromConverter(GenericParameterConverter source, GenericParameter target)
	throws InvalidNestLevelException {

		target.setParamName(source.getParamName());
		target.setParamValue(source.getParamValue());
	}



	/* Method to populate Foundation Model List from Java Representation List
	 * @param sourceList - List<GenericParameter>
	 * @param targetList - List<GenericParameterConverter> 
	 */
	public void dataListToConverterList(List<GenericParameter> sourceList, List<GenericParameterConverter> targetList)
	throws InvalidNestLevelException {

		// Entries are appended in source order. targetList is not cleared first, so any items
		// already in it stay in front of the new ones. A null sourceList or targetList throws
		// NullPointerException.
		for(int i=0; i<sourceList.size(); i++) {
			GenericParameterConverter genericParameterConverter = new GenericParameterConverter();
			dataToConverter(sourceList.get(i), genericParameterConverter);
			targetList.add(genericParameterConverter);
		}
	}

	/* Method to populate Java Representation List from Foundation Model List
	 * @param sourceList - List<GenericParameterConverter>
	 * @param targetList - List<GenericParameter>
	 */
	public void dataListFromConverterList(List<GenericParameterConverter> sourceList, List<GenericParameter> targetList)
	throws InvalidNestLevelException {

		// Appends one new GenericParameter per converter, in order, after whatever targetList
		// already holds.
		for(int i=0; i<sourceList.size(); i++) {
			GenericParameter genericParameter = new GenericParameter();
			dataFromConverter(sourceList.get(i), genericParameter);
			targetList.add(genericParameter);
		}		
	}

	/* Method to populate Foundation Model from Java Representation
	 * @param sourceArray - GenericParameter[] formatted data (or Java type)
	 * @param targetArray - GenericParameterConverter[] formatted data (or jVar type)
	 */
	public void dataArrayToConverterArray(GenericParameter[] sourceArray, GenericParameterConverter[] targetArray) 
	throws InvalidNestLevelException {
		
		// targetArray must be at least as long as sourceArray. Element i of the source goes to
		// element i of the target, and any extra target slots are left as they were.
		for(int i=0; i<sourceArray.length; i++) {
			GenericParameterConverter genericParameterConverter = new GenericParameterConverter();
			dataToConverter(sourceArray[i], genericParameterConverter);
			targetArray[i] = genericParameterConverter;
		}		
	}

	/* Method to populate Java Representation from Foundation Model
	 * @param sourceArray - GenericParameterConverter[] formatted data (or jVar type)
	 * @param targetArray - GenericParameter[] formatted data (or Java type)
	 */
	public void dataArrayFromConverterArray(GenericParameterConverter[] sourceArray, GenericParameter[] targetArray)
	throws InvalidNestLevelException {

		// Same length rule as dataArrayToConverterArray: targetArray needs at least
		// sourceArray.length slots.
		for(int i=0; i<sourceArray.length; i++) {
			GenericParameter genericParameter = new GenericParameter();
			dataFromConverter(sourceArray[i], genericParameter);
			targetArray[i] = genericParameter;
		}		
	}




	/* 
	 * jVar data representation conversion methods
	 */


	/* Method to populate Java Representation GenericParameterConverter from jVar
	 * @param jv - jVar data
	 */
	public void fromJVar(jVar jv)
	throws InvalidNestLevelException {

		JVarUtils jvUtils = new JVarUtils();

		// Reads position 1 of the jVar as the name and position 2 as the value, the reverse of
		// toJVar.
		setParamName(jvUtils.getString(jv,PARAMNAME_INDEX));
		setParamValue(jvUtils.getString(jv,PARAMVALUE_INDEX));
	}

	/* Method to populate GenericParameter from jVar
	 * @param genericParameter - GenericParameter
	 * @param jv - jVar data
	 */
	public void fromJVar(GenericParameter genericParameter, jVar jv)
	throws InvalidNestLevelException {
		JVarUtils jvUtils = new JVarUtils();

		genericParameter.setParamName(jvUtils.getString(jv,PARAMNAME_INDEX));
		genericParameter.setParamValue(jvUtils.getString(jv,PARAMVALUE_INDEX));
	}

	/* Method to populate GenericParameter from jVar
	 * @param genericParameter - GenericParameter
	 * @param jv - jVar data
	 * @param fieldNum - int
	 */
	public void fromJVar(GenericParameter genericParameter, jVar jv, int fieldNum)
	throws InvalidNestLevelException {
		JVarUtils jvUtils = new JVarUtils();

		// Reads the name and value one level down, under field fieldNum, at positions 1 and 2.
		genericParameter.setParamName(jvUtils.getString(jv,fieldNum,PARAMNAME_INDEX));
		genericParameter.setParamValue(jvUtils.getString(jv,fieldNum,PARAMVALUE_INDEX));
	}

	/* Method to populate GenericParameter from jVar
	 * @param genericParameter - GenericParameter
	 * @param jv - jVar data
	 * @param fieldNum - int
	 * @param mvNum - int
	 */
	public void fromJVar(GenericParameter genericParameter, jVar jv, int fieldNum, int mvNum)
	throws InvalidNestLevelException {
		JVarUtils jvUtils = new JVarUtils();

		// Reads two levels down, under fieldNum and then mvNum, again at positions 1 and 2.
		genericParameter.setParamName(jvUtils.getString(jv,fieldNum,mvNum,PARAMNAME_INDEX));
		genericParameter.setParamValue(jvUtils.getString(jv,fieldNum,mvNum,PARAMVALUE_INDEX));
	}	


	/* Method to populate List of GenericParameter from jVar
	 * @param genericParameterList - List of GenericParameter
	 * @param jv - jVar data
	 */
	public void fromJVar(List<GenericParameter> genericParameterList, jVar jv)
	throws InvalidNestLevelException {
		JVarUtils jvUtils = new JVarUtils();

		// The utility fills this temporary list using the prototype passed in. The results are
		// then copied into the caller's list, which is appended to and not replaced.
		List<GenericParameterConverter> genericParameterConverterList = new ArrayList<GenericParameterConverter>();
		jvUtils.getJVarObjectList(jv,genericParameterConverterList,new GenericParameterConverter());
		dataListFromConverterList(genericParameterConverterList,genericParameterList);	
	}	

	/* Method to populate List of GenericParameter from jVar
	 * @param genericParameterList - List of GenericParameter
	 * @param jv - jVar data
	 * @param fieldNum - int
	 */
	public void fromJVar(List<GenericParameter> genericParameterList, jVar jv, int fieldNum)
	throws InvalidNestLevelException {
		JVarUtils jvUtils = new JVarUtils();

		List<GenericParameterConverter> genericParameterConverterList = new ArrayList<GenericParameterConverter>();
		jvUtils.getJVarObjectList(jv,fieldNum,genericParameterConverterList,new GenericParameterConverter());
		dataListFromConverterList(genericParameterConverterList,genericParameterList);	
	}	

	/* Method to populate Array of GenericParameter from jVar
	 * @param genericParameterArray - Array of GenericParameter
	 * @param jv - jVar data
	 */
	public void fromJVar(GenericParameter[] genericParameterArray, jVar jv)
	throws InvalidNestLevelException {
		JVarUtils jvUtils = new JVarUtils();

		// The converter array is sized from the jVar's attribute count. The caller's array must be
		// at least that long, or the copy below throws ArrayIndexOutOfBoundsException.
		GenericParameterConverter[] genericParameterConverterArray = 
			new GenericParameterConverter[jvUtils.getNumberOfAttributes(jv)];
		jvUtils.getJVarObjectArray(jv,genericParameterConverterArray,new GenericParameterConverter());
		dataArrayFromConverterArray(genericParameterConverterArray,genericParameterArray);	
	}	

	/* Method to populate Array of GenericParameter from jVar
	 * @param genericParameterArray - Array of GenericParameter
	 * @param jv - jVar data
	 * @param fieldNum - int
	 */
	public void fromJVar(GenericParameter[] genericParameterArray, jVar jv, int fieldNum)
	throws InvalidNestLevelException {
		JVarUtils jvUtils = new JVarUtils();

		// The array is sized from the number of values in field fieldNum. The caller's
		// genericParameterArray needs at least that many slots.
		GenericParameterConverter[] genericParameterConverterArray = 
			new GenericParameterConverter[jvUtils.getNumberOfValues(jv,fieldNum)];
		jvUtils.getJVarObjectArray(jv,fieldNum,genericParameterConverterArray,new GenericParameterConverter());
		dataArrayFromConverterArray(genericParameterConverterArray,genericParameterArray);	
	}	




	/* Method to return a jVar representation of this tasktype
	 * @return jVar  - data representation of this tasktype
	 */
	public jVar toJVar()
	throws InvalidNestLevelException {
		JVarUtils jvUtils = new JVarUtils();
		// Each call builds a fresh jVar, so the result shares nothing with earlier results.
		jVar jv = jVarFactory.get();

		jvUtils.setValue(jv, PARAMNAME_INDEX, paramName);
		jvUtils.setValue(jv, PARAMVALUE_INDEX, paramValue);

		return jv;
	}

	/* Method to return a jVar representation of this tasktype
	 * @param genericParameter - GenericParameter
	 * @return jVar  - data representation of this tasktype
	 */
	public jVar toJVar(GenericParameter genericParameter)
	throws InvalidNestLevelException {
		JVarUtils jvUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		jvUtils.setValue(jv, PARAMNAME_INDEX, genericParameter.getParamName());
		jvUtils.setValue(jv, PARAMVALUE_INDEX, genericParameter.getParamValue());

		return jv;
	}

	/* Method to return a jVar representation of this tasktype List
	 * @param genericParameterList - List of GenericParameter
	 * @return jVar  - data representation of this tasktype
	 */
	public jVar toJVar(List<GenericParameter> genericParameterList)
	throws InvalidNestLevelException {
		JVarUtils jvUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		// Parameters are stored at positions i+1, so the first element goes to position 1. An
		// empty list yields a jVar with nothing set.
		for (int i=0; i<genericParameterList.size(); i++) {
			GenericParameterConverter genericParameterConverter = new GenericParameterConverter();
			dataToConverter(genericParameterList.get(i),genericParameterConverter);
			// Each element is passed as a whole converter, not as two strings, so it is nested
			// beneath position i+1.
			jvUtils.setValue(jv, i+1, genericParameterConverter);
		}

		return jv;
	}

	/* Method to return a jVar representation of this tasktype Array
	 * @param genericParameterArray - Array of GenericParameter
	 * @return jVar  - data representation of this tasktype
	 */
	public jVar toJVar(GenericParameter[] genericParameterArray)
	throws InvalidNestLevelException {
		JVarUtils jvUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		// Same layout as the list form: element i is written to position i+1.
		for (int i=0; i<genericParameterArray.length; i++) {
			GenericParameterConverter genericParameterConverter = new GenericParameterConverter();
			dataToConverter(genericParameterArray[i],genericParameterConverter);
			jvUtils.setValue(jv, i+1, genericParameterConverter);
		}

		return jv;
	}

	/* Method to return a GenericParameterConverter representation of this Model
	 * @param jv - data representation of task name
	 * @return JVarObject  - data representation of task type
	 */
	public JVarObject get(jVar jv)
	throws InvalidNestLevelException {
		// A null jVar gives a converter holding two empty strings instead of throwing. This is the
		// factory the utility readers use for each element.
		if (jv == null)
			return new GenericParameterConverter();
		else
			return new GenericParameterConverter(jv);
	}




	/*
	 * jVarClient data representation conversion methods
	 */

	/* Method to populate GenericParameterConverter from jVarClient
	 * @param jv - jVarClient data
	 */
	public void fromJVarClient(jVarClient jv)
	throws InvalidNestLevelException {

		// Mirrors fromJVar(jVar): position 1 holds the name and position 2 the value.
		setParamName(JVarClientUtils.getInstance().getString(jv,PARAMNAME_INDEX));
		setParamValue(JVarClientUtils.getInstance().getString(jv,PARAMVALUE_INDEX));
	}

	/* Method to populate GenericParameter from jVarClient
	 * @param genericParameter - GenericParameter
	 * @param jv - jVarClient data
	 */
	public void fromJVarClient(GenericParameter genericParameter, jVarClient jv)
	throws InvalidNestLevelException {

		genericParameter.setParamName(JVarClientUtils.getInstance().getString(jv,PARAMNAME_INDEX));
		genericParameter.setParamValue(JVarClientUtils.getInstance().getString(jv,PARAMVALUE_INDEX));
	}

	/* Method to populate GenericParameter from jVarClient
	 * @param genericParameter - GenericParameter
	 * @param jv - jVarClient data
	 * @param fieldNum - int
	 */
	public void fromJVarClient(GenericParameter genericParameter, jVarClient jv, int fieldNum)
	throws InvalidNestLevelException {

		genericParameter.setParamName(JVarClientUtils.getInstance().getString(jv,fieldNum,PARAMNAME_INDEX));
		genericParameter.setParamValue(JVarClientUtils.getInstance().getString(jv,fieldNum,PARAMVALUE_INDEX));
	}

	/* Method to populate GenericParameter from jVarClient
	 * @param genericParameter - GenericParameter
	 * @param jv - jVarClient data
	 * @param fieldNum - int
	 * @param mvNum - int
	 */
	public void fromJVarClient(GenericParameter genericParameter, jVarClient jv, int fieldNum, int mvNum)
	throws InvalidNestLevelException {

		genericParameter.setParamName(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,PARAMNAME_INDEX));
		genericParameter.setParamValue(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,PARAMVALUE_INDEX));
	}


	/* Method to populate List of GenericParameter from jVarClient
	 * @param genericParameterList - List of GenericParameter
	 * @param jv - jVarClient data
	 */
	public void fromJVarClient(List<GenericParameter> genericParameterList, jVarClient jv)
	throws InvalidNestLevelException {

		// Fills a temporary converter list using this prototype, then appends copies to the
		// caller's list.
		List<GenericParameterConverter> genericParameterConverterList = new ArrayList<GenericParameterConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,genericParameterConverterList,new GenericParameterConverter());
		dataListFromConverterList(genericParameterConverterList,genericParameterList);	
	}	

	/* Method to populate List of GenericParameter from jVarClient
	 * @param genericParameterList - List of GenericParameter
	 * @param jv - jVarClient data
	 * @param fieldNum - int
	 */
	public void fromJVarClient(List<GenericParameter> genericParameterList, jVarClient jv, int fieldNum)
	throws InvalidNestLevelException {

		List<GenericParameterConverter> genericParameterConverterList = new ArrayList<GenericParameterConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,fieldNum,genericParameterConverterList,new GenericParameterConverter());
		dataListFromConverterList(genericParameterConverterList,genericParameterList);	
	}	

	/* Method to populate Array of GenericParameter from jVarClient
	 * @param genericParameterArray - Array of GenericParameter
	 * @param jv - jVarClient data
	 */
	public void fromJVarClient(GenericParameter[] genericParameterArray, jVarClient jv)
	throws InvalidNestLevelException {

		// Sized from the attribute count of jv. The caller's array must be at least this long.
		GenericParameterConverter[] genericParameterConverterArray = 
			new GenericParameterConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,genericParameterConverterArray,new GenericParameterConverter());
		dataArrayFromConverterArray(genericParameterConverterArray,genericParameterArray);	
	}	

	/* Method to populate Array of GenericParameter from jVarClient
	 * @param genericParameterArray - Array of GenericParameter
	 * @param jv - jVarClient data
	 * @param fieldNum - int
	 */
	public void fromJVarClient(GenericParameter[] genericParameterArray, jVarClient jv, int fieldNum)
	throws InvalidNestLevelException {

		// Sized from the number of values in fieldNum. The caller's array must have at least that
		// many slots.
		GenericParameterConverter[] genericParameterConverterArray = 
			new GenericParameterConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,fieldNum,genericParameterConverterArray,new GenericParameterConverter());
		dataArrayFromConverterArray(genericParameterConverterArray,genericParameterArray);	
	}	




	/* Method to return a jVarClient representation of this tasktype
	 * @return jVarClient  - data representation of this tasktype
	 */
	public jVarClient toJVarClient()
	throws InvalidNestLevelException {

		// A new jVarClient is built on each call, with the name written at position 1 and the
		// value at position 2.
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, PARAMNAME_INDEX, paramName);
		JVarClientUtils.getInstance().setValue(jv, PARAMVALUE_INDEX, paramValue);

		return jv;
	}

	/* Method to return a jVarClient representation of this tasktype
	 * @param genericParameter - GenericParameter
	 * @return jVarClient  - data representation of this tasktype
	 */
	public jVarClient toJVarClient(GenericParameter genericParameter)
	throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, PARAMNAME_INDEX, genericParameter.getParamName());
		JVarClientUtils.getInstance().setValue(jv, PARAMVALUE_INDEX, genericParameter.getParamValue());

		return jv;
	}

	/* Method to return a jVarClient representation of this tasktype List
	 * @param genericParameterList - List of GenericParameter
	 * @return jVarClient  - data representation of this tasktype
	 */
	public jVarClient toJVarClient(List<GenericParameter> genericParameterList)
	throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();

		// Element i goes to position i+1. Each element is nested as a converter object.
		for (int i=0; i<genericParameterList.size(); i++) {
			GenericParameterConverter genericParameterConverter = new GenericParameterConverter();
			dataToConverter(genericParameterList.get(i),genericParameterConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, genericParameterConverter);
		}

		return jv;
	}

	/* Method to return a jVarClient representation of this tasktype Array
	 * @param genericParameterArray - Array of GenericParameter
	 * @return jVarClient  - data representation of this tasktype
	 */
	public jVarClient toJVarClient(GenericParameter[] genericParameterArray)
	throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();

		for (int i=0; i<genericParameterArray.length; i++) {
			GenericParameterConverter genericParameterConverter = new GenericParameterConverter();
			dataToConverter(genericParameterArray[i],genericParameterConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, genericParameterConverter);
		}

		return jv;
	}


	/* Method to return a GenericParameterConverter representation of this Model 
	 * @param jv - data representation of task name
	 * @return JVarClientObject  - data representation of task type
	 */
	public JVarClientObject get(jVarClient jv)
	throws InvalidNestLevelException {
		// A null jVarClient gives an empty-field converter, matching the jVar and JDynArray forms.
		if (jv == null)
			return new GenericParameterConverter();
		else
			return new GenericParameterConverter(jv);
	}




	/*
	 * JDyn data representation conversion methods
	 */

	/* Method to populate this GenericParameterConverter from JDyn
	 * @param jd - JDyn data
	 */
	public void fromJDyn(JDynArray jd)
	throws InvalidNestLevelException {

		// Reads the JDynArray name from position 1 and the value from position 2.
		setParamName(JDynUtils.getInstance().getString(jd,PARAMNAME_INDEX));
		setParamValue(JDynUtils.getInstance().getString(jd,PARAMVALUE_INDEX));
	}

	/* Method to populate Java GenericParameter from JDyn
	 * @param genericParameter - GenericParameter
	 * @param jd - JDyn data
	 */
	public void fromJDyn(GenericParameter genericParameter, JDynArray jd)
	throws InvalidNestLevelException {

		genericParameter.setParamName(JDynUtils.getInstance().getString(jd,PARAMNAME_INDEX));
		genericParameter.setParamValue(JDynUtils.getInstance().getString(jd,PARAMVALUE_INDEX));
	}

	/* Method to populate Java GenericParameter from JDyn
	 * @param genericParameter - GenericParameter
	 * @param jd - JDynObject data
	 * @param fieldNum - int 
	 */
	public void fromJDyn(GenericParameter genericParameter, JDynArray jd, int fieldNum)
	throws InvalidNestLevelException {

		genericParameter.setParamName(JDynUtils.getInstance().getString(jd,fieldNum,PARAMNAME_INDEX));
		genericParameter.setParamValue(JDynUtils.getInstance().getString(jd,fieldNum,PARAMVALUE_INDEX));
	}

	/* Method to populate Java GenericParameter from JDyn
	 * @param genericParameter - GenericParameter
	 * @param jd - JDyn data
	 * @param fieldNum - int 
	 * @param valueNum - int
	 */
	public void fromJDyn(GenericParameter genericParameter,JDynArray jd, int fieldNum, int valueNum)
	throws InvalidNestLevelException {

		genericParameter.setParamName(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,PARAMNAME_INDEX));
		genericParameter.setParamValue(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,PARAMVALUE_INDEX));
	}

	/* Method to populate Java List of GenericParameter from JDyn
	 * @param genericParameterList - List of GenericParameter
	 * @param jd - JDyn data - GenericParameter
	 */
	public void fromJDyn(List<GenericParameter> genericParameterList, JDynArray jd)
	throws InvalidNestLevelException {

		// Converts through a temporary converter list and appends the results to the caller's
		// list.
		List<GenericParameterConverter> genericParameterConverterList = new ArrayList<GenericParameterConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,genericParameterConverterList,new GenericParameterConverter());
		dataListFromConverterList(genericParameterConverterList,genericParameterList);	
	}	

	/* Method to populate Java List of GenericParameter from JDyn
	 * @param genericParameterList - List of GenericParameter
	 * @param jd - JDynObject data
	 * @param fieldNum - int
	 */
	public void fromJDyn(List<GenericParameter> genericParameterList, JDynArray jd, int fieldNum)
	throws InvalidNestLevelException {

		List<GenericParameterConverter> genericParameterConverterList = new ArrayList<GenericParameterConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,genericParameterConverterList,new GenericParameterConverter());
		dataListFromConverterList(genericParameterConverterList,genericParameterList);	
	}	

	/* Method to populate Java List of GenericParameter from JDyn
	 * @param genericParameterList - List of GenericParameter
	 * @param jd - JDynObject data
	 * @param fieldNum - int
	 * @param valueNum - int 
	 */
	public void fromJDyn(List<GenericParameter> genericParameterList, JDynArray jd, int fieldNum, int valueNum)
	throws InvalidNestLevelException {

		List<GenericParameterConverter> genericParameterConverterList = new ArrayList<GenericParameterConverter>();
		// Reads the list from beneath fieldNum and valueNum, one level deeper than the
		// two-argument form.
		JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,valueNum,genericParameterConverterList,new GenericParameterConverter());
		dataListFromConverterList(genericParameterConverterList,genericParameterList);	
	}	

	/* Method to populate Java Array of GenericParameter from JDyn
	 * @param genericParameterArray - Array of GenericParameter
	 * @param jd - JDynObject data
	 */
	public void fromJDyn(GenericParameter[] genericParameterArray, JDynArray jd)
	throws InvalidNestLevelException {

		// The array is sized from the attribute count of jd. genericParameterArray must be at
		// least that long.
		GenericParameterConverter[] genericParameterConverterArray = new GenericParameterConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd,genericParameterConverterArray,new GenericParameterConverter());
		dataArrayFromConverterArray(genericParameterConverterArray,genericParameterArray);	
	}	

	/* Method to populate Java Array of GenericParameter from JDyn
	 * @param genericParameterArray - Array of GenericParameter
	 * @param jd - JDynObject data
	 * @param fieldNum - int
	 */
	public void fromJDyn(GenericParameter[] genericParameterArray, JDynArray jd, int fieldNum)
	throws InvalidNestLevelException {

		// The array is sized from the number of values in fieldNum. The caller's array must have
		// at least that many slots.
		GenericParameterConverter[] genericParameterConverterArray = new GenericParameterConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd,fieldNum,genericParameterConverterArray,new GenericParameterConverter());
		dataArrayFromConverterArray(genericParameterConverterArray,genericParameterArray);	
	}	

	/* Method to populate Java Array of GenericParameter from JDyn
	 * @param genericParameterArray - Array of GenericParameter
	 * @param jd - JDynObject data
	 * @param fieldNum - int 
	 * @param valueNum - int 
	 */
	public void fromJDyn(GenericParameter[] genericParameterArray, JDynArray jd, int fieldNum, int valueNum)
	throws InvalidNestLevelException {
		GenericParameter genericParameter;

		// The sub-values at fieldNum/valueNum hold one parameter, so the loop runs at most once,
		// and genericParameterArray must then hold at least one slot or an
		// ArrayIndexOutOfBoundsException is thrown. With zero sub-values the array is left untouched.
		int numberOfSubValues = jd.getNumberOfSubValues(fieldNum,valueNum);
		for (int subValueNum = 1; subValueNum<= Math.min(1, numberOfSubValues); subValueNum++) {
			genericParameter = new GenericParameter();
			fromJDyn(genericParameter,jd,fieldNum,valueNum);  
			// The loop counts from 1 while the array starts at 0, so the parameter lands in
			// element 0.
			genericParameterArray[subValueNum-1] = genericParameter;
		}	
	}	








	/* Method to return a JDyn representation of this GenericParameterConverter
	 * @return JDynArray  - data representation of task name
	 */
	public JDynArray toJDyn()
	throws InvalidNestLevelException {
	    JDynArray jd = new JDynArray();

		// Writes this instance's own fields. After init or a setter they are never null unless
		// null was explicitly set.
		JDynUtils.getInstance().setValue(jd, PARAMNAME_INDEX, paramName);
		JDynUtils.getInstance().setValue(jd, PARAMVALUE_INDEX, paramValue);

		return jd;
	}	

	/* Method to return a JDyn representation of this GenericParameter
	 * @param genericParameter - GenericParameter
	 * @return JDynArray  - data representation of task name
	 */
	public JDynArray toJDyn(GenericParameter genericParameter)
	throws InvalidNestLevelException {
	    JDynArray jd = new JDynArray();

		// Unlike toJDyn(), the values here come from a caller's object and pass through
		// getStringValue before being stored.
		JDynUtils.getInstance().setValue(jd, PARAMNAME_INDEX, JDynUtils.getInstance().getStringValue(genericParameter.getParamName()));
		JDynUtils.getInstance().setValue(jd, PARAMVALUE_INDEX, JDynUtils.getInstance().getStringValue(genericParameter.getParamValue()));

		return jd;
	}	

	/* Method to return a JDyn representation of this GenericParameter
	 * @param genericParameter - GenericParameter
	 * @param jd - JDynObject data
	 * @param fieldNum - int 
	 */
	public void toJDyn(GenericParameter genericParameter, JDynArray jd, int fieldNum)
	throws InvalidNestLevelException {

		// Writes the name and value one level down, beneath field fieldNum, at positions 1 and 2.
		JDynUtils.getInstance().setValue(jd, fieldNum, PARAMNAME_INDEX, JDynUtils.getInstance().getStringValue(genericParameter.getParamName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PARAMVALUE_INDEX, JDynUtils.getInstance().getStringValue(genericParameter.getParamValue()));
	}	

	/* Method to return a JDyn representation of this GenericParameter
	 * @param genericParameter - GenericParameter
	 * @param jd - JDynObject data
	 * @param fieldNum - int 
	 * @param valueNum - int 
	 */
	public void toJDyn(GenericParameter genericParameter, JDynArray jd, int fieldNum, int valueNum)
	throws InvalidNestLevelException {

		// Writes two levels down, beneath fieldNum and valueNum, at positions 1 and 2.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PARAMNAME_INDEX, JDynUtils.getInstance().getStringValue(genericParameter.getParamName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PARAMVALUE_INDEX, JDynUtils.getInstance().getStringValue(genericParameter.getParamValue()));
	}	


	/* Method to return a JDyn representation of this List of GenericParameter
	 * @param genericParameterList - List of GenericParameter
	 * @return JDynArray  - data representation of task name
	 */
	public JDynArray toJDyn(List<GenericParameter> genericParameterList)
	throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<GenericParameterConverter> genericParameterConverterList = new ArrayList<GenericParameterConverter>();
		
		// The list is first turned into converters so that setJDynObjectList can nest each one as
		// an object.
		dataListToConverterList(genericParameterList,genericParameterConverterList);	
		JDynUtils.getInstance().setJDynObjectList(jd,genericParameterConverterList);

		return jd;
	}	

	/* Method to return a JDyn representation of this List of GenericParameter
	 * @param genericParameterList - List of GenericParameter
	 * @param jd - JDynObject data
	 * @param fieldNum - int
	 */
	public void toJDyn(List<GenericParameter> genericParameterList, JDynArray jd, int fieldNum)
	throws InvalidNestLevelException {
		List<GenericParameterConverter> genericParameterConverterList = new ArrayList<GenericParameterConverter>();
		
		dataListToConverterList(genericParameterList,genericParameterConverterList);	
		JDynUtils.getInstance().setJDynObjectList(jd,fieldNum,genericParameterConverterList);
	}	

	/* Method to return a JDyn representation of this List of GenericParameter
	 * @param genericParameterList - List of GenericParameter
	 * @param jd - JDynObject data
	 * @param fieldNum - int 
	 * @param valueNum - int 
	 */
	public void toJDyn(List<GenericParameter> genericParameterList, JDynArray jd, int fieldNum, int valueNum)
	throws InvalidNestLevelException {
		// A list can only be written one level below a sub-value position if it is empty. A list
		// with any element throws InvalidNestLevelException and leaves jd unchanged. An empty list
		// inserts an empty string at sub-value 1 of fieldNum/valueNum, so the position still
		// exists in the record.
		if (genericParameterList.size() > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);
	}	



	/* Method to return a JDyn representation of this Array of GenericParameter
	 * @param genericParameterArray - Array of GenericParameter
	 * @return JDynArray  - data representation of task name
	 */
	public JDynArray toJDyn(GenericParameter[] genericParameterArray)
	throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		
		// Each array element takes its own field: element 0 goes to field 1, element 1 to field 2,
		// and so on.
		for (int i=0; i<genericParameterArray.length; i++) {
			toJDyn(genericParameterArray[i],jd,i+1);	
		}	
		return jd;
	}	

	/* Method to return a JDyn representation of this Array of GenericParameter
	 * @param genericParameterArray - Array of GenericParameter
	 * @param jd - JDynObject data
	 * @param fieldNum - int 
	 */
	public void toJDyn(GenericParameter[] genericParameterArray, JDynArray jd, int fieldNum)
	throws InvalidNestLevelException {
		
		// Elements are written as values inside field fieldNum, numbered from 1, so element 0
		// becomes value 1.
		for (int i=0; i<genericParameterArray.length; i++) {
			toJDyn(genericParameterArray[i],jd,fieldNum,i+1);	
		}	
	}	

	/* Method to return a JDyn representation of this Array of GenericParameter
	 * @param genericParameterArray - Array of GenericParameter
	 * @param jd - JDynObject data
	 * @param fieldNum - int 
	 * @param valueNum - int 
	 */
	public void toJDyn(GenericParameter[] genericParameterArray, JDynArray jd, int fieldNum, int valueNum)
	throws InvalidNestLevelException {
		// Same rule as the list form: a non-empty array always throws InvalidNestLevelException
		// and writes nothing. A zero-length array inserts one empty string at sub-value 1 of
		// fieldNum/valueNum.
		if (genericParameterArray.length > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);
	}	

	/* Error terminator
	 * @param errorMessage - String
	 */
	public void illegalNestLevel(String errorMessage)
	throws InvalidNestLevelException {
		// This always throws. It is the single place the nest-depth error is raised, and both deep
		// toJDyn forms use it.
		throw new InvalidNestLevelException(errorMessage);
	}

	/* Method to return a JDynObject of this class
	 * @param jd - JDyn data
	 * return JDynObject - Object of this class
	 */
	public JDynObject get(JDynArray jd)
	throws InvalidNestLevelException {
		
		// A null JDynArray gives a converter with empty name and value rather than an exception.
		if (jd == null)
			return new GenericParameterConverter();
		else
			return new GenericParameterConverter(jd);
	}	

}
