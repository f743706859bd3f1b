package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.ReturnList;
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
 * Objects of type ReturnListConverter offers services that allow type conversions and the handling of a list of data objects.
 */
public class ReturnListConverter 
	implements JVarObject, JVarClientObject, JDynObject
{

	public ReturnListConverter()
	{
		init();
	}

	/**
	 * Every constructor calls this first, so value starts as the empty string rather than null
	 * before any source is read.
	 */
	private void init()
	{
		value = "";
	}


	/**
	 * Builds a converter from a jVar, reading its value from position VALUE_INDEX.
	 */
	public ReturnListConverter(jVar javaVar)
			throws InvalidNestLevelException
	{
		init();
		fromJVar(javaVar);
	}

	public ReturnListConverter(jVarClient javaVarClient)
			throws InvalidNestLevelException
	{
		init();
		fromJVarClient(javaVarClient);
	}

	public ReturnListConverter(JDynArray dynArray)
			throws InvalidNestLevelException
	{
		init();
		fromJDyn(dynArray);
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String newValue)
	{
		value = newValue;
	}

	/**
	 * Copies only the value field. converterOwner is the target, and this instance is not changed.
	 */
	public void dataToConverter(ReturnList owner, ReturnListConverter converterOwner)
		throws InvalidNestLevelException
	{
			converterOwner.setValue(owner.getValue());
	}

	public void dataFromConverter(ReturnListConverter converterOwner, ReturnList owner)
		throws InvalidNestLevelException
	{
			owner.setValue(converterOwner.getValue());
	}

	/**
	 * Convert a list of ReturnList returnLists to a list of ReturnListConverters
	 * @param returnListList conversion source
	 * @param returnListConverterList conversion target
	 * @exception InvalidNestLevelException
	 */
	public void dataListToConverterList(List<ReturnList> returnListList, List<ReturnListConverter> returnListConverterList)
		throws InvalidNestLevelException
	{
		for (int i = 0; i < returnListList.size(); i++)
		{
			ReturnListConverter returnListConverter = new ReturnListConverter();
			dataToConverter(returnListList.get(i), returnListConverter);
			returnListConverterList.add(returnListConverter);
		}
	}

	/**
	 * Convert a list of ReturnListConverter objects to a list of ReturnList objects
	 * @param returnListConverterList conversion source
	 * @param returnListList conversion target
	 * @exception InvalidNestLevelException
	 */
	public void dataListFromConverterList(List<ReturnListConverter> returnListConverterList, List<ReturnList> returnListList)
		throws InvalidNestLevelException
	{
		for (int i = 0; i < returnListConverterList.size(); i++)
		{
			ReturnList returnList = new ReturnList();
			dataFromConverter(returnListConverterList.get(i), returnList);
			returnListList.add(returnList);
		}
	}

	/**
	 * Convert an array of ReturnList returnLists to an array of ReturnListConverters
	 * @param returnListArray conversion source
	 * @param returnListConverterArray conversion target
	 * @exception InvalidNestLevelException
	 */
	public void dataArrayToConverterArray(ReturnList[] returnListArray, ReturnListConverter[] returnListConverterArray)
		throws InvalidNestLevelException
	{		
		for (int i = 0; i < returnListArray.length; i++)
		{
			ReturnListConverter returnListConverter = new ReturnListConverter();
			dataToConverter(returnListArray[i], returnListConverter);
			returnListConverterArray[i] = returnListConverter;
		}
	}

	/**
	 * Convert an array of ReturnListConverter objects to an array of ReturnList objects
	 * @param returnListConverterArray conversion source
	 * @param returnListArray conversion target
	 * @exception InvalidNestLevelException
	 */
	public void dataArrayFromConverterArray(ReturnListConverter[] returnListConverterArray, ReturnList[] returnListArray)
		throws InvalidNestLevelException
	{
		for (int i = 0; i < returnListConverterArray.length; i++)
		{
			ReturnList returnList = new ReturnList();
			dataFromConverter(returnListConverterArray[i], returnList);
			returnListArray[i] = returnList;
		}
	}

	/**
	 * Replaces this converter's value with the string found at VALUE_INDEX.
	 */
	public void fromJVar(jVar javaVar)
			throws InvalidNestLevelException
	{
			JVarUtils jVarUtils = new JVarUtils();
			setValue(jVarUtils.getString(javaVar, VALUE_INDEX));
	}

	/**
	 * Retrieve a single return list from a jVar
	 * @param returnList instance to be populated
	 * @param javaVar jVar containing an array structured return list
	 * @exception InvalidNestLevelException
	 */
	public void fromJVar(ReturnList returnList, jVar javaVar)
		throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		returnList.setValue(jVarUtils.getString(javaVar, VALUE_INDEX));
	}

	/**
	 * Retrieve a single return list from a jVar
	 * @param returnList instance to be populated
	 * @param javaVar jVar containing an array structured return list
	 * @param index index location of the return list within the jVar
	 * @exception InvalidNestLevelException
	 */
	public void fromJVar(ReturnList returnList, jVar javaVar, int index)
		throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		returnList.setValue(jVarUtils.getString(javaVar, index, VALUE_INDEX));
	}

	/**
	 * Retrieve a single return list from a multivalued jVar
	 * @param returnList instance to be populated
	 * @param javaVar jVar containing an array structured return list
	 * @param index index location of the return list within the jVar
	 * @param subIndex sub-index location of the return list within the jVar
	 * @exception InvalidNestLevelException
	 */
	public void fromJVar(ReturnList returnList, jVar javaVar, int index, int subIndex)
		throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		returnList.setValue(jVarUtils.getString(javaVar, index, subIndex, VALUE_INDEX));
	}

	/**
	 * Retrieve a list of return lists from a jVar
	 * @param returnListList instance to be populated
	 * @param javaVar jVar containing an array structured return list
	 * @exception InvalidNestLevelException
	 */
	public void fromJVar(List<ReturnList> returnListList, jVar javaVar)
		throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		List<ReturnListConverter> returnListConverterList = new ArrayList<ReturnListConverter>();
	
		// The fresh ReturnListConverter acts as a factory: its get(jVar) builds one converter per
		// entry. This is also why get must handle a null source.
		jVarUtils.getJVarObjectList(javaVar, returnListConverterList, new ReturnListConverter());
		dataListFromConverterList(returnListConverterList, returnListList);		
	}
	
	/**
	 * Retrieve a list of return lists from a jVar
	 * @param returnListList instance to be populated
	 * @param javaVar jVar containing an array structured return list
	 * @param index index location of the return list within the jVar
	 * @exception InvalidNestLevelException
	 */
	public void fromJVar(List<ReturnList> returnListList, jVar javaVar, int index)
		throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		List<ReturnListConverter> returnListConverterList = new ArrayList<ReturnListConverter>();
	
		jVarUtils.getJVarObjectList(javaVar, index, returnListConverterList, new ReturnListConverter());
		dataListFromConverterList(returnListConverterList, returnListList);		
	}

	/**
	 * Retrieve a list of return lists from a jVar
	 * @param returnListArray instance to be populated
	 * @param javaVar jVar containing an array structured return list
	 * @exception InvalidNestLevelException
	 */
	public void fromJVar(ReturnList[] returnListArray, jVar javaVar)
		throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		
		// The converter array is sized from the attribute count of the source. The target array
		// must be at least that long, because dataArrayFromConverterArray writes one slot per
		// converter.
		ReturnListConverter[] returnListConverterArray = new ReturnListConverter[jVarUtils.getNumberOfAttributes(javaVar)];
		jVarUtils.getJVarObjectArray(javaVar, returnListConverterArray, new ReturnListConverter());
		dataArrayFromConverterArray(returnListConverterArray, returnListArray);		
	}

	/**
	 * Retrieve a list of return lists from a jVar
	 * @param returnListArray instance to be populated
	 * @param javaVar jVar containing an array structured return list
	 * @param index index location of the return list within the jVar
	 * @exception InvalidNestLevelException
	 */
	public void fromJVar(ReturnList[] returnListArray, jVar javaVar, int index)
		throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		
		// Sized from the value count at index, so the target array must hold at least that many
		// elements.
		ReturnListConverter[] returnListConverterArray = new ReturnListConverter[jVarUtils.getNumberOfValues(javaVar, index)];
		jVarUtils.getJVarObjectArray(javaVar, index, returnListConverterArray, new ReturnListConverter());
		dataArrayFromConverterArray(returnListConverterArray, returnListArray);		
	}

	/**
	 * The returned jVar is new from the factory and holds only the value at VALUE_INDEX.
	 */
	public jVar toJVar()
		throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar javaVar = jVarFactory.get();
		jVarUtils.setValue(javaVar, VALUE_INDEX, value);
		return javaVar;
	}

	/**
	 * Convert a single return list to a jVar
	 * @param returnList the instance to be converted
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(ReturnList returnList)
		throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar javaVar = jVarFactory.get();
		jVarUtils.setValue(javaVar, VALUE_INDEX, returnList.getValue());
		return javaVar;
	}

	/**
	 * Convert a list of return lists to a jVar
	 * @param returnListList
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(List<ReturnList> returnListList)
		throws InvalidNestLevelException
	{
		// Entries are written to positions 1..n, one for each list element, because these
		// positions are 1-based. An empty list returns an empty jVar.
		JVarUtils jVarUtils = new JVarUtils();
		jVar javaVar = jVarFactory.get();
		for (int i = 0; i < returnListList.size(); i++)
		{
			ReturnListConverter returnListConverter = new ReturnListConverter();
			dataToConverter(returnListList.get(i), returnListConverter);
			jVarUtils.setValue(javaVar, i + 1, returnListConverter);
		}
		return javaVar;
	}
	
	/**
	 * Convert an array of return lists to a jVar
	 * @param returnListArray
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(ReturnList[] returnListArray)
		throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar javaVar = jVarFactory.get();
		for (int i = 0; i < returnListArray.length; i++)
		{
			ReturnListConverter returnListConverter = new ReturnListConverter();
			dataToConverter(returnListArray[i], returnListConverter);
			jVarUtils.setValue(javaVar, i + 1, returnListConverter);
		}
		return javaVar;
	}

	/**
	 * Factory used by the list and array readers. A null source gives a converter holding the
	 * empty string instead of failing.
	 */
	public JVarObject get(jVar javaVar)
			throws InvalidNestLevelException
	{
		if (javaVar == null) {
			return new ReturnListConverter();
		} else {
			return new ReturnListConverter(javaVar);
		}
	}

	public void fromJVarClient(jVarClient javaVarClient)
			throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		setValue(jVarClientUtils.getString(javaVarClient, VALUE_INDEX));
	}

	/**
	 * Retrieve a single return list from a jVarClient
	 * @param returnList instance to be populated
	 * @param javaVarClient jVarClient containing an array structured return list
	 * @exception InvalidNestLevelException
	 */
	public void fromJVarClient(ReturnList returnList, jVarClient javaVarClient)
		throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		returnList.setValue(jVarClientUtils.getString(javaVarClient, VALUE_INDEX));
	}

	/**
	 * Retrieve a single return list from a jVarClient
	 * @param returnList instance to be populated
	 * @param javaVarClient jVarClient containing an array structured return list
	 * @param index index location of the return list within the jVarClient
	 * @exception InvalidNestLevelException
	 */
	public void fromJVarClient(ReturnList returnList, jVarClient javaVarClient, int index)
		throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		returnList.setValue(jVarClientUtils.getString(javaVarClient, index, VALUE_INDEX));
	}

	/**
	 * Retrieve a single return list from a multivalued jVarClient
	 * @param returnList instance to be populated
	 * @param javaVarClient jVarClient containing an array structured return list
	 * @param index index location of the return list within the jVarClient
	 * @param subIndex sub-index location of the return list within the jVarClient
	 * @exception InvalidNestLevelException
	 */
	public void fromJVarClient(ReturnList returnList, jVarClient javaVarClient, int index, int subIndex)
		throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		returnList.setValue(jVarClientUtils.getString(javaVarClient, index, subIndex, VALUE_INDEX));
	}

	/**
	 * Retrieve a list of return lists from a jVarClient
	 * @param returnListList instance to be populated
	 * @param javaVarClient jVarClient containing an array structured return list
	 * @exception InvalidNestLevelException
	 */
	public void fromJVarClient(List<ReturnList> returnListList, jVarClient javaVarClient)
		throws InvalidNestLevelException
	{
		List<ReturnListConverter> returnListConverterList = new ArrayList<ReturnListConverter>();
	
		JVarClientUtils.getInstance().getJVarObjectList(javaVarClient, returnListConverterList, new ReturnListConverter());
		dataListFromConverterList(returnListConverterList, returnListList);		
	}
	
	/**
	 * Retrieve a list of return lists from a jVarClient
	 * @param returnListList instance to be populated
	 * @param javaVarClient jVarClient containing an array structured return list
	 * @param index index location of the return list within the jVarClient
	 * @exception InvalidNestLevelException
	 */
	public void fromJVarClient(List<ReturnList> returnListList, jVarClient javaVarClient, int index)
		throws InvalidNestLevelException
	{
		List<ReturnListConverter> returnListConverterList = new ArrayList<ReturnListConverter>();
	
		JVarClientUtils.getInstance().getJVarObjectList(javaVarClient, index, returnListConverterList, new ReturnListConverter());
		dataListFromConverterList(returnListConverterList, returnListList);		
	}

	/**
	 * Retrieve a list of return lists from a jVarClient
	 * @param returnListArray instance to be populated
	 * @param javaVarClient jVarClient containing an array structured return list
	 * @exception InvalidNestLevelException
	 */
	public void fromJVarClient(ReturnList[] returnListArray, jVarClient javaVarClient)
		throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
		// Sized from the attribute count of the client variable. The target array must hold at
		// least that many elements.
		ReturnListConverter[] returnListConverterArray = new ReturnListConverter[jVarClientUtils.getNumberOfAttributes(javaVarClient)];
		jVarClientUtils.getJVarObjectArray(javaVarClient, returnListConverterArray, new ReturnListConverter());
		dataArrayFromConverterArray(returnListConverterArray, returnListArray);		
	}

	/**
	 * Retrieve a list of return lists from a jVarClient
	 * @param returnListArray instance to be populated
	 * @param javaVarClient jVarClient containing an array structured return list
	 * @param index index location of the return list within the jVarClient
	 * @exception InvalidNestLevelException
	 */
	public void fromJVarClient(ReturnList[] returnListArray, jVarClient javaVarClient, int index)
		throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
		// Sized from the value count at index. The target array must be at least that long.
		ReturnListConverter[] returnListConverterArray = new ReturnListConverter[jVarClientUtils.getNumberOfValues(javaVarClient, index)];
		jVarClientUtils.getJVarObjectArray(javaVarClient, index, returnListConverterArray, new ReturnListConverter());
		dataArrayFromConverterArray(returnListConverterArray, returnListArray);		
	}
	
	public jVarClient toJVarClient()
		throws InvalidNestLevelException
	{
		jVarClient javaVarClient = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(javaVarClient, VALUE_INDEX, value);
		return javaVarClient;
	}

	/**
	 * Convert a single return list to a jVarClient
	 * @param returnList the instance to be converted
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(ReturnList returnList)
		throws InvalidNestLevelException
	{
		jVarClient javaVarClient = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(javaVarClient, VALUE_INDEX, returnList.getValue());
		return javaVarClient;
	}

	/**
	 * Convert a list of return lists to a jVarClient
	 * @param returnListList
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(List<ReturnList> returnListList)
		throws InvalidNestLevelException
	{
		// Same 1-based layout as toJVar(List). Element i is stored at position i + 1.
		jVarClient javaVarClient = jVarClientFactory.get();
		for (int i = 0; i < returnListList.size(); i++)
		{
			ReturnListConverter returnListConverter = new ReturnListConverter();
			dataToConverter(returnListList.get(i), returnListConverter);
			JVarClientUtils.getInstance().setValue(javaVarClient, i + 1, returnListConverter);
		}
		return javaVarClient;
	}
	
	/**
	 * Convert an array of return lists to a jVarClient
	 * @param returnListArray
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(ReturnList[] returnListArray)
		throws InvalidNestLevelException
	{
		jVarClient javaVarClient = jVarClientFactory.get();
		for (int i = 0; i < returnListArray.length; i++)
		{
			ReturnListConverter returnListConverter = new ReturnListConverter();
			dataToConverter(returnListArray[i], returnListConverter);
			JVarClientUtils.getInstance().setValue(javaVarClient, i + 1, returnListConverter);
		}
		return javaVarClient;
	}

	/**
	 * Factory for client variables. Null gives a converter holding the empty string.
	 */
	public JVarClientObject get(jVarClient javaVarClient)
			throws InvalidNestLevelException
	{
		if (javaVarClient == null) {
			return new ReturnListConverter();
		} else {
			return new ReturnListConverter(javaVarClient);
		}
	}

	public void fromJDyn(JDynArray dynArray)
			throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
		setValue(jDynUtils.getString(dynArray, VALUE_INDEX));
	}

	public void fromJDyn(ReturnList returnList, JDynArray dynArray)
		throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
		returnList.setValue(jDynUtils.getString(dynArray, VALUE_INDEX));
	}

	public void fromJDyn(ReturnList returnList, JDynArray dynArray, int fieldNum)
		throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
		returnList.setValue(jDynUtils.getString(dynArray, fieldNum, VALUE_INDEX));
	}

	public void fromJDyn(ReturnList returnList, JDynArray dynArray, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
		returnList.setValue(jDynUtils.getString(dynArray, fieldNum, valueNum, VALUE_INDEX));
	}

	/**
	 * Retrieve a list of return lists from a jDyn
	 * @param returnListList instance to be populated
	 * @param dynArray jDyn containing an array structured return list
	 * @exception InvalidNestLevelException
	 */
	public void fromJDyn(List<ReturnList> returnListList, JDynArray dynArray)
		throws InvalidNestLevelException
	{
		List<ReturnListConverter> returnListConverterList = new ArrayList<ReturnListConverter>();
	
		JDynUtils.getInstance().getJDynObjectList(dynArray, returnListConverterList, new ReturnListConverter());
		dataListFromConverterList(returnListConverterList, returnListList);		
	}
	
	/**
	 * Retrieve a list of return lists from an jDyn
	 * @param returnListList instance to be populated
	 * @param dynArray jDyn containing an array structured return list
	 * @param fieldNum field location of the return list within the jDynArray
	 * @exception InvalidNestLevelException
	 */
	public void fromJDyn(List<ReturnList> returnListList, JDynArray dynArray, int fieldNum)
		throws InvalidNestLevelException
	{
		List<ReturnListConverter> returnListConverterList = new ArrayList<ReturnListConverter>();
	
		JDynUtils.getInstance().getJDynObjectList(dynArray, fieldNum, returnListConverterList, new ReturnListConverter());
		dataListFromConverterList(returnListConverterList, returnListList);		
	}

	public void fromJDyn(List<ReturnList> returnListList, JDynArray dynArray, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{
		List<ReturnListConverter> returnListConverterList = new ArrayList<ReturnListConverter>();
	
		JDynUtils.getInstance().getJDynObjectList(dynArray, fieldNum, valueNum, returnListConverterList, new ReturnListConverter());
		dataListFromConverterList(returnListConverterList, returnListList);		
	}
	
	/**
	 * Retrieve a list of return lists from an jDyn
	 * @param returnListArray instance to be populated
	 * @param dynArray jDyn containing an array structured return list
	 * @exception InvalidNestLevelException
	 */
	public void fromJDyn(ReturnList[] returnListArray, JDynArray dynArray)
		throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		// Sized from the attribute count of the dynamic array. The target array must hold at least
		// that many elements.
		ReturnListConverter[] returnListConverterArray = new ReturnListConverter[dynArray.getNumberOfAttributes()];
		jDynUtils.getJDynObjectArray(dynArray, returnListConverterArray, new ReturnListConverter());
		dataArrayFromConverterArray(returnListConverterArray, returnListArray);		
	}

	/**
	 * Retrieve a list of return lists from an jDyn
	 * @param returnListArray instance to be populated
	 * @param dynArray jDyn containing an array structured return list
	 * @param fieldNum field location of the return list within the jDynArray
	 * @exception InvalidNestLevelException
	 */
	public void fromJDyn(ReturnList[] returnListArray, JDynArray dynArray, int fieldNum)
		throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		// Sized from the value count of fieldNum. The target array must be at least that long.
		ReturnListConverter[] returnListConverterArray = new ReturnListConverter[dynArray.getNumberOfValues(fieldNum)];
		jDynUtils.getJDynObjectArray(dynArray, fieldNum, returnListConverterArray, new ReturnListConverter());
		dataArrayFromConverterArray(returnListConverterArray, returnListArray);		
	}

	/**
	 * Reads sub-value i of the (fieldNum, valueNum) position into slot i-1, so the target array
	 * must be at least as long as the sub-value count or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public void fromJDyn(ReturnList[] returnListArray, JDynArray dynArray, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{
		ReturnList returnList;
		
		for(int i = 1; i <= dynArray.getNumberOfSubValues(fieldNum, valueNum); i++)
		{
			returnList = new ReturnList();
			returnList.setValue(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, i));
			returnListArray[i - 1] = returnList;
		}
	}

	public JDynArray toJDyn()
		throws InvalidNestLevelException
	{
		JDynArray dynArray = new JDynArray();
		JDynUtils.getInstance().setValue(dynArray, VALUE_INDEX, value);
		return dynArray;
	}

	public JDynArray toJDyn(ReturnList returnList)
		throws InvalidNestLevelException
	{
		JDynArray dynArray = new JDynArray();
		JDynUtils jDynUtils = JDynUtils.getInstance();
		// The value passes through getStringValue before it is stored. The no-argument toJDyn
		// stores the value field as it is.
		jDynUtils.setValue(dynArray, VALUE_INDEX, jDynUtils.getStringValue(returnList.getValue()));
		return dynArray;
	}

	public void toJDyn(ReturnList returnList, JDynArray dynArray, int fieldNum)
		throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
		jDynUtils.setValue(dynArray, fieldNum, VALUE_INDEX, jDynUtils.getStringValue(returnList.getValue()));
	}

	public void toJDyn(ReturnList returnList, JDynArray dynArray, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
		jDynUtils.setValue(dynArray, fieldNum, valueNum, VALUE_INDEX, jDynUtils.getStringValue(returnList.getValue()));
	}

	/**
	 * The list is first turned into converters, and setJDynObjectList then writes the converters
	 * into the new array.
	 */
	public JDynArray toJDyn(List<ReturnList> returnListList)
		throws InvalidNestLevelException
	{
		JDynArray dynArray = new JDynArray();
		List<ReturnListConverter> returnListConverterList = new ArrayList<ReturnListConverter>();
		dataListToConverterList(returnListList, returnListConverterList);
		JDynUtils.getInstance().setJDynObjectList(dynArray, returnListConverterList);
		return dynArray;
	}

	public void toJDyn(List<ReturnList> returnListList, JDynArray dynArray, int fieldNum)
		throws InvalidNestLevelException
	{
		List<ReturnListConverter> returnListConverterList = new ArrayList<ReturnListConverter>();
		dataListToConverterList(returnListList, returnListConverterList);
		JDynUtils.getInstance().setJDynObjectList(dynArray, fieldNum, returnListConverterList);
	}

	// Objects cannot be nested below the value level; only an empty entry may be written there.
	public void toJDyn(List<ReturnList> returnListList, JDynArray dynArray, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{
		if (returnListList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			dynArray.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Each element goes into its own field, numbered from 1. Element 0 goes to field 1, element 1
	 * to field 2, and so on, with the single value at VALUE_INDEX inside each field.
	 */
	public JDynArray toJDyn(ReturnList[] returnListArray)
		throws InvalidNestLevelException
	{
		JDynArray dynArray = new JDynArray();
		for (int i = 0; i < returnListArray.length; i++) {
			toJDyn(returnListArray[i], dynArray, i + 1);
		}
		return dynArray;
	}

	/**
	 * Each element goes into value i + 1 of the given field. For example, three elements fill
	 * values 1, 2 and 3 of fieldNum.
	 */
	public void toJDyn(ReturnList[] returnListArray, JDynArray dynArray, int fieldNum)
		throws InvalidNestLevelException
	{
		for (int i = 0; i < returnListArray.length; i++)
			toJDyn(returnListArray[i], dynArray, fieldNum, i + 1);		
	}

	/**
	 * Same rule as the list overload: any element fails, and a zero-length array writes a single
	 * empty entry at (fieldNum, valueNum).
	 */
	public void toJDyn(ReturnList[] returnListArray, JDynArray dynArray, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{
		if (returnListArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			dynArray.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws. It never returns normally.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Factory for dynamic arrays. Null gives a converter holding the empty string.
	 */
	public JDynObject get(JDynArray dynArray)
			throws InvalidNestLevelException
	{
		if (dynArray == null) {
			return new ReturnListConverter();
		} else {
			return new ReturnListConverter(dynArray);
		}
	}

	/**
	 * 1-based position of the single value inside its enclosing structure.
	 */
	final int VALUE_INDEX = 1;

    private String value;
}
