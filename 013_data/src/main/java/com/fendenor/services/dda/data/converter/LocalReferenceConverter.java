/*
 * Copies the two string properties of a LocalReference between that data object and three
 * positional transport formats: jVar, jVarClient and JDynArray. Every reader and writer addresses
 * the properties by the fixed positions 1 and 2, either at the top level of a record or beneath a
 * given field, or a field and value, so data written by one overload can be read back by the
 * matching one. Collection transfers use temporary converters: data objects are copied in with
 * dataToConverter, passed to the format utilities, and copied back into new LocalReference objects
 * with dataFromConverter. The get methods act as a factory and return an empty converter for a
 * null input. Writing a non-empty collection at the subvalue level throws
 * InvalidNestLevelException.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.LocalReference;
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
 * Holds one record's two properties as its own state and also serves as a stateless helper. Most
 * overloads read or write the LocalReference passed in rather than this instance's fields. Only
 * the no-argument to-methods and the single-argument from-methods touch the fields.
 */
public class LocalReferenceConverter implements JVarObject, JVarClientObject, JDynObject
{
	/**
	 * One-based positions of the two properties, shared by every reader and writer below. Swapping
	 * or renumbering them changes the layout in all three formats at once, so data written before
	 * the change would be read into the wrong property.
	 */
	final int LOCALREFFIELDNAME_INDEX = 1;
	final int APPLICATIONNAME_INDEX = 2;

      
/**
 * Starts as an empty string, not null. A converter that was never filled therefore writes empty
 * values instead of passing null to the utilities.
 */
private String localRefFieldName;
private String applicationName;


//-----------------
// LocalReferenceConverter implementation
//-----------------
	
	public LocalReferenceConverter()
	{
		// Sets both fields to empty strings so an unfilled converter has defined values. The get
		// methods rely on this when they return a converter for a null input.
		init();
	}
	
	
	private void init()
	{
		localRefFieldName = "";
		applicationName = "";
	}
	
	public LocalReferenceConverter(jVar jv) throws InvalidNestLevelException
	{
		init();
		// Fields are reset before reading. If fromJVar throws, the exception escapes the
		// constructor and no converter is returned.
		fromJVar(jv);
	}
	
	public LocalReferenceConverter(jVarClient jv) throws InvalidNestLevelException
	{
		init();
		fromJVarClient(jv);
	}
	
	public LocalReferenceConverter(JDynArray dyn) throws InvalidNestLevelException
	{
		init();
		fromJDyn(dyn);
	}

	//-------------------------------------
	//  Getter methods    
	//-------------------------------------
	
	public String getLocalRefFieldName()
	{
		return localRefFieldName;
	}

	public String getApplicationName()
	{
		return applicationName;
	}

	//-------------------------------------
	//  Setter methods  
	//-------------------------------------

	public void setLocalRefFieldName(String newLocalRefFieldName)
	{
		this.localRefFieldName = newLocalRefFieldName;
	}
	
	public void setApplicationName(String newApplicationName)
	{
		this.applicationName = newApplicationName;
	}
	
	
	//-----------------
	// Copying between data objects and converters
	//-----------------
	
	public void dataToConverter(LocalReference inputData, LocalReferenceConverter converter) throws InvalidNestLevelException
	{
   		// Copies from inputData into the converter argument and leaves this instance untouched. A
   		// null inputData or converter fails here with a NullPointerException.
   		converter.setLocalRefFieldName(inputData.getLocalRefFieldName());

   		converter.setApplicationName(inputData.getApplicationName());

   	}
	
   	public void dataFromConverter(LocalReferenceConverter converter, LocalReference outputData) throws InvalidNestLevelException
   	{
    
    	 // Reverse of dataToConverter: only the converter's getters are read, and outputData is
    	 // overwritten property by property.
    	 outputData.setLocalRefFieldName(converter.getLocalRefFieldName());

   		outputData.setApplicationName(converter.getApplicationName());

  	}

 	public void dataListToConverterList(List<LocalReference> inputList,
            List<LocalReferenceConverter> converterList) throws InvalidNestLevelException
 	{
		// Appends one new converter per element to converterList in input order and never clears
		// it. Entries already in converterList stay at its front.
		for (int i = 0; i<inputList.size(); i++)
		{
			LocalReferenceConverter converter = new LocalReferenceConverter();
			dataToConverter(inputList.get(i), converter);
			converterList.add(converter);
		}
	}
	
	public void dataListFromConverterList(
            List<LocalReferenceConverter> converterList,
            List<LocalReference> outputList) throws InvalidNestLevelException

	{
		// Appends to outputList without clearing it. Calling this twice with the same outputList
		// doubles the entries.
		for (int i = 0; i<converterList.size(); i++)
		{
			LocalReference data = new LocalReference();
			dataFromConverter(converterList.get(i), data);
			outputList.add(data);
		}
	}
	
	public void dataArrayToConverterArray(LocalReference[] inputArray,
            LocalReferenceConverter[] converterArray) 		 throws InvalidNestLevelException
 	{
		// Writes converterArray[i] for each input index, so converterArray must be at least as
		// long as inputArray. Otherwise an ArrayIndexOutOfBoundsException is thrown part-way,
		// after the earlier slots are already set.
		for (int i = 0; i<inputArray.length; i++)
		{
			LocalReferenceConverter converter = new LocalReferenceConverter();
			dataToConverter(inputArray[i], converter);
			converterArray[i] = converter;
		}
	}
	
	public void dataArrayFromConverterArray(
            LocalReferenceConverter[] converterArray,
            LocalReference[] outputArray) throws InvalidNestLevelException

	{
		// Every slot of converterArray is dereferenced. A null slot, for example one the utility
		// left unfilled, fails in dataFromConverter, and outputArray must be at least as long as
		// converterArray.
		for (int i = 0; i<converterArray.length; i++)
		{
			LocalReference data = new LocalReference();
			dataFromConverter(converterArray[i], data);
			outputArray[i] = data;
		}
	}
	

	//-----------------
	// jVar's implementation
	//-----------------

	public void fromJVar(jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// Fills this converter's own fields from positions 1 and 2 of the top-level record. This
		// overload is the one the jVar constructor uses.
		setLocalRefFieldName(utils.getString(jv, LOCALREFFIELDNAME_INDEX));
		setApplicationName(utils.getString(jv, APPLICATIONNAME_INDEX));
	}

	public void fromJVar(LocalReference data, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		data.setLocalRefFieldName(utils.getString(jv, LOCALREFFIELDNAME_INDEX));
		data.setApplicationName(utils.getString(jv, APPLICATIONNAME_INDEX));
	}

	public void fromJVar(LocalReference data, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// Reads the two properties from positions 1 and 2 beneath field fieldNum rather than from
		// the top level. For fieldNum 3, the properties come from position 3,1 and position 3,2.
		data.setLocalRefFieldName(utils.getString(jv, fieldNum, LOCALREFFIELDNAME_INDEX));
		data.setApplicationName(utils.getString(jv, fieldNum, APPLICATIONNAME_INDEX));
	}

	public void fromJVar(LocalReference data, jVar jv, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// One level deeper than the overload above. The properties are read beneath value valueNum
		// of field fieldNum, at positions 1 and 2.
		data.setLocalRefFieldName(utils.getString(jv, fieldNum, valueNum, LOCALREFFIELDNAME_INDEX) );
		data.setApplicationName(utils.getString(jv, fieldNum, valueNum, APPLICATIONNAME_INDEX) );
	}

	public void fromJVar(List<LocalReference> dataList, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<LocalReferenceConverter> converterList = new ArrayList<LocalReferenceConverter>();
		// The utility fills the empty converterList, and the blank converter is passed as the
		// JVarObject it works with. The filled converters are then turned into LocalReference
		// objects and appended to dataList.
		utils.getJVarObjectList(jv, converterList, new LocalReferenceConverter());
		dataListFromConverterList(converterList,dataList);
	}

	public void fromJVar(List<LocalReference> dataList, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		List<LocalReferenceConverter> converterList = new ArrayList<LocalReferenceConverter>();
		utils.getJVarObjectList(jv, fieldNum, converterList, new LocalReferenceConverter());
		dataListFromConverterList(converterList,dataList);
	}

	public void fromJVar(LocalReference[] dataArray, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// The temporary array gets one slot per attribute of jv. The dataArray passed by the
		// caller must be at least that long, or dataArrayFromConverterArray overruns it.
		LocalReferenceConverter[] converterArray = new LocalReferenceConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, converterArray, new LocalReferenceConverter());
		dataArrayFromConverterArray(converterArray,dataArray);
	}

	public void fromJVar(LocalReference[] dataArray, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		// Same as the whole-record array overload, but sized by the number of values in field
		// fieldNum. Each value is treated as one record.
		LocalReferenceConverter[] converterArray = new LocalReferenceConverter[utils.getNumberOfValues(jv,fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, converterArray, new LocalReferenceConverter());
		dataArrayFromConverterArray(converterArray,dataArray);
	}

	// Entity to Transport 
	
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Writes this converter's own fields, not those of a LocalReference. Use the overload that
		// takes data when converting a data object.
		utils.setValue(jv, LOCALREFFIELDNAME_INDEX, getLocalRefFieldName());
		utils.setValue(jv, APPLICATIONNAME_INDEX, getApplicationName());
		return jv;        
	}

	public jVar toJVar(LocalReference data)	throws InvalidNestLevelException 
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, LOCALREFFIELDNAME_INDEX, data.getLocalRefFieldName());
		utils.setValue(jv, APPLICATIONNAME_INDEX, data.getApplicationName());
		return jv;        
	}

	public jVar toJVar(java.util.List<LocalReference> dataList) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < dataList.size(); i++)
		{
			LocalReferenceConverter converter = new LocalReferenceConverter();
			dataToConverter(dataList.get(i),converter);
			// Element i is written at position i+1, so the first element lands at position 1 and
			// the third at position 3. The list order is preserved, and an empty list yields an
			// empty jVar from the factory.
			utils.setValue(jv, i+1, converter);
		}
		return jv;        
	}

	public jVar toJVar(LocalReference[] dataArray) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < dataArray.length; i++)
		{
			LocalReferenceConverter converter = new LocalReferenceConverter();
			dataToConverter(dataArray[i],converter);
			// Same layout as the list overload: array index i goes to position i+1. A null array
			// element fails in dataToConverter.
			utils.setValue(jv, i+1, converter);
		}
		return jv;        
	}
	
	public JVarObject get(jVar jv) throws InvalidNestLevelException
	{
	    // A null source yields a converter holding two empty strings instead of an exception. A
	    // non-null source is parsed by the jVar constructor.
	    if (jv == null)
	        return new LocalReferenceConverter();
	    
		return new LocalReferenceConverter(jv);
	}
	

	//-----------------
	// JVarClient implementation
	//-----------------

	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		// Same positions as fromJVar, read through the shared JVarClientUtils instance instead of
		// a new JVarUtils each call.
		setLocalRefFieldName(JVarClientUtils.getInstance().getString(jv, LOCALREFFIELDNAME_INDEX));
		setApplicationName(JVarClientUtils.getInstance().getString(jv, APPLICATIONNAME_INDEX));
	}

	public void fromJVarClient(LocalReference data, jVarClient jv) throws InvalidNestLevelException
	{
		data.setLocalRefFieldName(JVarClientUtils.getInstance().getString(jv, LOCALREFFIELDNAME_INDEX));
		data.setApplicationName(JVarClientUtils.getInstance().getString(jv, APPLICATIONNAME_INDEX));
	}

	public void fromJVarClient(LocalReference data, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		// Reads positions 1 and 2 beneath field fieldNum, mirroring the jVar overload that takes a
		// field number.
		data.setLocalRefFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, LOCALREFFIELDNAME_INDEX));
		data.setApplicationName(JVarClientUtils.getInstance().getString(jv, fieldNum, APPLICATIONNAME_INDEX));
	}

	public void fromJVarClient(LocalReference data, jVarClient jv, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		data.setLocalRefFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, LOCALREFFIELDNAME_INDEX) );
		data.setApplicationName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, APPLICATIONNAME_INDEX) );
	}

	public void fromJVarClient(List<LocalReference> dataList, jVarClient jv) throws InvalidNestLevelException
	{
		List<LocalReferenceConverter> converterList = new ArrayList<LocalReferenceConverter>();
		// Mirrors the jVar list reader. The utility fills converterList, and the results are
		// appended to dataList without clearing it.
		JVarClientUtils.getInstance().getJVarObjectList(jv, converterList, new LocalReferenceConverter());
		dataListFromConverterList(converterList,dataList);
	}

	public void fromJVarClient(List<LocalReference> dataList, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
		List<LocalReferenceConverter> converterList = new ArrayList<LocalReferenceConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, converterList, new LocalReferenceConverter());
		dataListFromConverterList(converterList,dataList);
	}

	public void fromJVarClient(LocalReference[] dataArray, jVarClient jv) throws InvalidNestLevelException
	{
		// The temporary array is sized from jv's attribute count. The caller's dataArray needs at
		// least that many slots.
		LocalReferenceConverter[] converterArray = new LocalReferenceConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, converterArray, new LocalReferenceConverter());
		dataArrayFromConverterArray(converterArray,dataArray);
	}

	public void fromJVarClient(LocalReference[] dataArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
		// Sized by the number of values in field fieldNum. Each value becomes one LocalReference
		// in dataArray.
		LocalReferenceConverter[] converterArray = new LocalReferenceConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, converterArray, new LocalReferenceConverter());
		dataArrayFromConverterArray(converterArray,dataArray);
	}

	// Entity to Transport 
	
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		// Writes this converter's fields at positions 1 and 2 of a new jVarClient from the
		// factory.
		JVarClientUtils.getInstance().setValue(jv, LOCALREFFIELDNAME_INDEX, getLocalRefFieldName());
		JVarClientUtils.getInstance().setValue(jv, APPLICATIONNAME_INDEX, getApplicationName());
		return jv;        
	}

	public jVarClient toJVarClient(LocalReference data)	throws InvalidNestLevelException 
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, LOCALREFFIELDNAME_INDEX, data.getLocalRefFieldName());
		JVarClientUtils.getInstance().setValue(jv, APPLICATIONNAME_INDEX, data.getApplicationName());
		return jv;        
	}

	public jVarClient toJVarClient(java.util.List<LocalReference> dataList) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < dataList.size(); i++)
		{
			LocalReferenceConverter converter = new LocalReferenceConverter();
			dataToConverter(dataList.get(i),converter);
			// List index i is written at position i+1, so the records keep their list order
			// starting from position 1.
			JVarClientUtils.getInstance().setValue(jv, i+1, converter);
		}
		return jv;        
	}

	public jVarClient toJVarClient(LocalReference[] dataArray) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < dataArray.length; i++)
		{
			LocalReferenceConverter converter = new LocalReferenceConverter();
			dataToConverter(dataArray[i],converter);
			// Same i+1 positioning as the list overload. Any null element stops the loop with a
			// NullPointerException from dataToConverter.
			JVarClientUtils.getInstance().setValue(jv, i+1, converter);
		}
		return jv;        
	}
	
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	{
	    // Same null rule as the jVar factory method: a null source gives an empty converter.
	    if (jv == null)
	        return new LocalReferenceConverter();
	    
		return new LocalReferenceConverter(jv);
	}
	

	//-----------------
	// JDyn implementation
	//-----------------

	public void fromJDyn(JDynArray dyn) throws InvalidNestLevelException
	{
		// Fills this converter's own fields from positions 1 and 2 of the dynamic array. This
		// overload is the one the JDynArray constructor uses.
		setLocalRefFieldName(JDynUtils.getInstance().getString(dyn, LOCALREFFIELDNAME_INDEX));
		setApplicationName(JDynUtils.getInstance().getString(dyn, APPLICATIONNAME_INDEX));
	}

	public void fromJDyn(LocalReference data, JDynArray dyn) throws InvalidNestLevelException
	{
		data.setLocalRefFieldName(JDynUtils.getInstance().getString(dyn, LOCALREFFIELDNAME_INDEX));
		data.setApplicationName(JDynUtils.getInstance().getString(dyn, APPLICATIONNAME_INDEX));
	}

	public void fromJDyn(LocalReference data, JDynArray dyn, int fieldNum) throws InvalidNestLevelException
	{
		// Reads positions 1 and 2 beneath field fieldNum. This matches what toJDyn(data, dyn,
		// fieldNum) writes, so a record stored at field 2 is read back from 2,1 and 2,2.
		data.setLocalRefFieldName(JDynUtils.getInstance().getString(dyn, fieldNum, LOCALREFFIELDNAME_INDEX));
		data.setApplicationName(JDynUtils.getInstance().getString(dyn, fieldNum, APPLICATIONNAME_INDEX));
	}

	public void fromJDyn(LocalReference data, JDynArray dyn, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// Reads beneath value valueNum of field fieldNum. This is the inverse of toJDyn(data, dyn,
		// fieldNum, valueNum).
		data.setLocalRefFieldName(JDynUtils.getInstance().getString(dyn, fieldNum, valueNum, LOCALREFFIELDNAME_INDEX) );
		data.setApplicationName(JDynUtils.getInstance().getString(dyn, fieldNum, valueNum, APPLICATIONNAME_INDEX) );
	}

	
	public void fromJDyn(List<LocalReference> dataList, JDynArray dyn) throws InvalidNestLevelException
	{
		List<LocalReferenceConverter> converterList = new ArrayList<LocalReferenceConverter>();
		// The utility fills converterList, and the results are appended to dataList in the order
		// it produces them.
		JDynUtils.getInstance().getJDynObjectList(dyn, converterList, new LocalReferenceConverter());
		dataListFromConverterList(converterList,dataList);
	}

	public void fromJDyn(List<LocalReference> dataList, JDynArray dyn, int fieldNum) throws InvalidNestLevelException
	{
		List<LocalReferenceConverter> converterList = new ArrayList<LocalReferenceConverter>();
		JDynUtils.getInstance().getJDynObjectList(dyn, fieldNum, converterList, new LocalReferenceConverter());
		dataListFromConverterList(converterList,dataList);
	}

	public void fromJDyn(List<LocalReference> dataList, JDynArray dyn, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		List<LocalReferenceConverter> converterList = new ArrayList<LocalReferenceConverter>();
		// This list reader accepts the subvalue level, while the matching list writer throws for
		// any non-empty list there.
		JDynUtils.getInstance().getJDynObjectList(dyn, fieldNum, valueNum, converterList, new LocalReferenceConverter());
		dataListFromConverterList(converterList,dataList);
	}

	public void fromJDyn(LocalReference[] dataArray, JDynArray dyn) throws InvalidNestLevelException
	{
		// The converter array takes its size from the JDynArray's own attribute count. dataArray
		// must be at least that long.
		LocalReferenceConverter[] converterArray = new LocalReferenceConverter[dyn.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(dyn, converterArray, new LocalReferenceConverter());
		dataArrayFromConverterArray(converterArray,dataArray);
	}

	public void fromJDyn(LocalReference[] dataArray, JDynArray dyn, int fieldNum) throws InvalidNestLevelException
	{
		// Sized by the number of values in field fieldNum, so each value is read as one record.
		LocalReferenceConverter[] converterArray = new LocalReferenceConverter[dyn.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(dyn, fieldNum, converterArray, new LocalReferenceConverter());
		dataArrayFromConverterArray(converterArray,dataArray);
	}
	
	public void fromJDyn(LocalReference[] dataArray, JDynArray dyn, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// The subvalues at (fieldNum, valueNum) hold one element, so the loop runs at most once,
		// and dataArray must then hold at least one entry.
		for (int i = 1; i <= Math.min(1, dyn.getNumberOfSubValues(fieldNum, valueNum)); i++)
		{
		    // Builds the single record from positions 1 and 2 beneath value valueNum of field
		    // fieldNum, using the four-argument overload above.
		    LocalReference newObj = new LocalReference();
		    fromJDyn(newObj, dyn, fieldNum,valueNum);
		    dataArray[i-1] = newObj;
		}
	}

	

	// Entity to Transport 
	
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		JDynArray dyn = new JDynArray();
		// Writes this converter's own fields directly. The data-taking overloads below pass each
		// value through getStringValue first.
		JDynUtils.getInstance().setValue(dyn, LOCALREFFIELDNAME_INDEX, getLocalRefFieldName());
		JDynUtils.getInstance().setValue(dyn, APPLICATIONNAME_INDEX, getApplicationName());
		return dyn;        
	}

	public JDynArray toJDyn(LocalReference data)	throws InvalidNestLevelException 
	{
		JDynArray dyn = new JDynArray();
		// Both properties go through getStringValue before being stored at top-level positions 1
		// and 2 of a new array.
		JDynUtils.getInstance().setValue(dyn, LOCALREFFIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getLocalRefFieldName()));
		JDynUtils.getInstance().setValue(dyn, APPLICATIONNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getApplicationName()));
		return dyn;        
	}

	public void toJDyn(LocalReference data, JDynArray dyn, int fieldNum) throws InvalidNestLevelException
	{
	    // Places the record beneath field fieldNum. The local reference field name goes to
	    // fieldNum,1 and the application name to fieldNum,2.
	    JDynUtils.getInstance().setValue(dyn, fieldNum, LOCALREFFIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getLocalRefFieldName()));
		
		JDynUtils.getInstance().setValue(dyn, fieldNum, APPLICATIONNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getApplicationName()));
	}

	public void toJDyn(LocalReference data, JDynArray dyn, int fieldNum, int valueNum) 
	  throws InvalidNestLevelException
	{
	    // Places the record one level deeper, at subvalues 1 and 2 of value valueNum in field
	    // fieldNum.
	    JDynUtils.getInstance().setValue(dyn, fieldNum, valueNum, LOCALREFFIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getLocalRefFieldName()));
	    
		
		JDynUtils.getInstance().setValue(dyn, fieldNum, valueNum, APPLICATIONNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getApplicationName()));
	}

	public JDynArray toJDyn(java.util.List<LocalReference> dataList) throws InvalidNestLevelException
	{
		JDynArray dyn = new JDynArray();
		List<LocalReferenceConverter> converterList = new ArrayList<LocalReferenceConverter>();
		// Unlike the array overload, which writes each element through toJDyn(data, dyn, i+1), the
		// list is converted to converters and handed to setJDynObjectList in one call.
		dataListToConverterList(dataList, converterList);
		JDynUtils.getInstance().setJDynObjectList(dyn, converterList);
		return dyn;        
	}

	public void toJDyn(java.util.List<LocalReference> dataList, JDynArray dyn, int fieldNum) throws InvalidNestLevelException
	{
		List<LocalReferenceConverter> converterList = new ArrayList<LocalReferenceConverter>();
		dataListToConverterList(dataList, converterList);
		// Converts the list to converters and lets the utility store them under field fieldNum of
		// the caller's array.
		JDynUtils.getInstance().setJDynObjectList(dyn, fieldNum, converterList);
	}

  
	public void toJDyn(List<LocalReference> dataList, JDynArray dyn, int fieldNum, int valueNum) 
      throws InvalidNestLevelException
    {
        // Objects cannot be nested at this level; only an empty list is written
        if (dataList.size() > 0)
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        else 
            dyn.insert("", fieldNum, valueNum, 1);
    }

	

	public JDynArray toJDyn(LocalReference[] dataArray) throws InvalidNestLevelException
	{
		JDynArray dyn = new JDynArray();
		for (int i = 0; i < dataArray.length; i++)
		{
			// Array index i becomes field i+1. For a two-element array, the first record fills
			// fields 1,1 and 1,2, and the second fills 2,1 and 2,2.
			toJDyn(dataArray[i], dyn, i+1);
		}
		return dyn;        
	}

	public void toJDyn(LocalReference[] dataArray, JDynArray dyn, int fieldNum) throws InvalidNestLevelException
	{
		for (int i = 0; i < dataArray.length; i++)
		{
			// Array index i becomes value i+1 of field fieldNum, with the record's properties as
			// its subvalues 1 and 2.
			toJDyn(dataArray[i], dyn, fieldNum, i+1);
		}
	}
	
	public void toJDyn(LocalReference[] dataArray, JDynArray dyn, int fieldNum, int valueNum) 
	  throws InvalidNestLevelException
    {
        // Objects cannot be nested at this level; only an empty array is written
        if ((dataArray.length) > 0)
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        else 
            dyn.insert("", fieldNum, valueNum, 1);
    }

	
	/**
	 * Throws an InvalidNestLevelException with the given message.
	 */
	public void illegalNestLevel(String errorMsg) throws InvalidNestLevelException
    {
        // Never returns normally, so callers can use it as the rejecting branch of an if without a
        // following return.
        throw new InvalidNestLevelException(errorMsg);
    }
	
	

	public JDynObject get(JDynArray dyn) throws InvalidNestLevelException
	{
	    // A null array yields an empty converter. Otherwise the JDynArray constructor reads
	    // positions 1 and 2 from it.
	    if (dyn == null)
	        return new LocalReferenceConverter();
	    
		return new LocalReferenceConverter(dyn);
	}
	
} // End of class
