/*
 * Converts one string between a StringWrapper data object and three multivalue record forms: jVar,
 * jVarClient and JDynArray. In each form the string is kept at position VALUE_INDEX. An instance
 * works in two ways: as a holder of one converted value in its own field, and as a helper whose
 * methods act only on the objects passed in. Collection readers have the record utilities fill a
 * temporary list or array of holders, passing a new instance alongside, and then copy each holder
 * into a new StringWrapper. Collection writers put element i at position i+1. Nesting below field
 * and value throws InvalidNestLevelException.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.StringWrapper;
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

public class StringWrapperConverter implements JVarObject,JVarClientObject,JDynObject
{
	/**
	 * Every single-value read and write uses this position. It is the same position the collection
	 * writers give their first element (i+1 with i=0).
	 */
	final int VALUE_INDEX = 1;
	
	/**
	 * Holds the string for the instance-level fromX/toX methods. init sets it to "", so a holder
	 * built with no source, or by get(null), yields an empty string rather than null.
	 */
	private String value;

	public StringWrapperConverter()
	{
		init();
	}

	private void init()
	{
		value = "";
	}

	/**
	 * init runs before parsing so that the field has a value even before fromJVar overwrites it.
	 * The two constructors below follow the same order for their record types.
	 */
	public StringWrapperConverter(jVar jVarObject) throws InvalidNestLevelException
	{
		init();
		fromJVar(jVarObject);
	}

	public StringWrapperConverter(jVarClient jVarClientObject) throws InvalidNestLevelException
	{
		init();
		fromJVarClient(jVarClientObject);
	}
	public StringWrapperConverter(JDynArray jdyn) throws InvalidNestLevelException
	{
		init();
		fromJDyn(jdyn);
	}
	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Ignores this instance's own value and copies the string reference from dataObject into
	 * converterObject. Any instance can therefore act as the helper. A null dataObject throws
	 * NullPointerException at getValue.
	 */
	public void dataToConverter(StringWrapper dataObject, StringWrapperConverter converterObject) throws InvalidNestLevelException
	{
		converterObject.setValue(dataObject.getValue());
	}
	
	public void dataFromConverter(StringWrapperConverter converterObject, StringWrapper dataObject) throws InvalidNestLevelException
	{
		dataObject.setValue(converterObject.getValue());
	}

	/**
	 * Appends to converterObjectList without clearing it first. An empty input list leaves the
	 * target unchanged, and elements already in the target stay ahead of the new ones.
	 */
	public void dataListToConverterList(List<StringWrapper> dataObjectList, List<StringWrapperConverter> converterObjectList) throws InvalidNestLevelException
	{
		for(int i=0;i<dataObjectList.size();i++)
		{
			StringWrapperConverter converterObject = new StringWrapperConverter();
			dataToConverter(dataObjectList.get(i), converterObject);
			converterObjectList.add(converterObject);
		}
	}

	/**
	 * Appends one new StringWrapper per holder, in order. Reading the same record twice into one
	 * list therefore duplicates its entries.
	 */
	public void dataListFromConverterList(List<StringWrapperConverter> converterObjectList, List<StringWrapper> dataObjectList) throws InvalidNestLevelException
	{
		for(int i=0;i<converterObjectList.size();i++)
		{
			StringWrapper dataObject = new StringWrapper();
			dataFromConverter(converterObjectList.get(i), dataObject);
			dataObjectList.add(dataObject);
		}
	}

	/**
	 * The target array must be at least as long as the source, or the store throws
	 * ArrayIndexOutOfBoundsException. Slots past the source length are left untouched.
	 */
	public void dataArrayToConverterArray(StringWrapper[] dataObjectArray, StringWrapperConverter[] converterObjectArray) throws InvalidNestLevelException
	{
		for(int i=0;i<dataObjectArray.length;i++)
		{
			StringWrapperConverter converterObject = new StringWrapperConverter();
			dataToConverter(dataObjectArray[i], converterObject);
			converterObjectArray[i] = converterObject;
		}
	}

	/**
	 * Each converter slot must be non-null. A null slot throws NullPointerException when its value
	 * is read.
	 */
	public void dataArrayFromConverterArray(StringWrapperConverter[] converterObjectArray, StringWrapper[] dataObjectArray) throws InvalidNestLevelException
	{
		for(int i=0;i<converterObjectArray.length;i++)
		{
			StringWrapper dataObject = new StringWrapper();
			dataFromConverter(converterObjectArray[i], dataObject);
			dataObjectArray[i] = dataObject;
		}
	}

	@Override
	public void fromJVar(jVar jVarObject) throws InvalidNestLevelException
	{
		// Unlike the jVarClient and JDynArray paths, which use shared getInstance() utilities,
		// each jVar method creates its own JVarUtils.
		JVarUtils jutils = new JVarUtils();
		setValue(jutils.getString(jVarObject,VALUE_INDEX));		
	}

	public void fromJVar(StringWrapper dataObject, jVar jVarObject) throws InvalidNestLevelException
	{
		JVarUtils jutils = new JVarUtils();
		dataObject.setValue(jutils.getString(jVarObject,VALUE_INDEX));
	}

	public void fromJVar(StringWrapper dataObject, jVar jVarObject, int fieldNumber) throws InvalidNestLevelException
	{
		JVarUtils jutils = new JVarUtils();
		// The overloads read progressively deeper. One reads position 1 directly, the next reads
		// field fieldNumber then position 1, and the last reads field, value and then position 1.
		dataObject.setValue(jutils.getString(jVarObject,fieldNumber,VALUE_INDEX));
	}

	public void fromJVar(StringWrapper dataObject, jVar jVarObject, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		JVarUtils jutils = new JVarUtils();
		dataObject.setValue(jutils.getString(jVarObject,fieldNumber,valueNumber,VALUE_INDEX));
	}

	public void fromJVar(List<StringWrapper> dataObjectList, jVar jVarObject) throws InvalidNestLevelException
	{
		JVarUtils jutils = new JVarUtils();
		List<StringWrapperConverter> converterObjectList = new ArrayList<StringWrapperConverter>();
		// The utility fills the temporary holder list from the record. The holders are then copied
		// as new wrappers appended to the caller's list.
		jutils.getJVarObjectList(jVarObject,converterObjectList,new StringWrapperConverter());
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJVar(List<StringWrapper> dataObjectList, jVar jVarObject, int fieldNumber) throws InvalidNestLevelException
	{
		JVarUtils jutils = new JVarUtils();
		List<StringWrapperConverter> converterObjectList = new ArrayList<StringWrapperConverter>();
		jutils.getJVarObjectList(jVarObject,fieldNumber,converterObjectList,new StringWrapperConverter());
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJVar(StringWrapper[] dataObjectArray, jVar jVarObject) throws InvalidNestLevelException
	{
		JVarUtils jutils = new JVarUtils();
		// The holder array is sized from the record's attribute count. The caller's
		// dataObjectArray must hold at least that many. For example, 3 attributes fill slots 0 to
		// 2.
		StringWrapperConverter[] converterObjectArray = new StringWrapperConverter[jutils.getNumberOfAttributes(jVarObject)];
		jutils.getJVarObjectArray(jVarObject, converterObjectArray,new StringWrapperConverter());
		dataArrayFromConverterArray(converterObjectArray, dataObjectArray);
	}

	public void fromJVar(StringWrapper[] dataObjectArray, jVar jVarObject, int fieldNumber) throws InvalidNestLevelException
	{
		JVarUtils jutils = new JVarUtils();
		// Here the size comes from the number of values in fieldNumber, not from the attribute
		// count.
		StringWrapperConverter[] converterObjectArray = new StringWrapperConverter[jutils.getNumberOfValues(jVarObject, fieldNumber)];
		jutils.getJVarObjectArray(jVarObject, fieldNumber, converterObjectArray,new StringWrapperConverter());
		dataArrayFromConverterArray(converterObjectArray, dataObjectArray);
	}

	@Override
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils jutils = new JVarUtils();
		// Returns a fresh jVar with only position 1 set from the held value.
		jVar retVal = jVarFactory.get();
		jutils.setValue(retVal, VALUE_INDEX, value);
		return retVal;
	}

	public jVar toJVar(StringWrapper dataObject) throws InvalidNestLevelException
	{
		JVarUtils jutils = new JVarUtils();
		jVar retVal = jVarFactory.get();
		jutils.setValue(retVal, VALUE_INDEX, dataObject.getValue());
		return retVal;
	}

	public jVar toJVar(List<StringWrapper> dataObjectList) throws InvalidNestLevelException
	{
		JVarUtils jutils = new JVarUtils();
		jVar retVal = jVarFactory.get();
		// Element i is written at position i+1, so the list ["a","b"] gives positions 1 and 2.
		// Each element is first wrapped in its own holder. An empty list returns a fresh jVar with
		// nothing set.
		for(int i=0;i<dataObjectList.size();i++)
		{
			StringWrapperConverter converterObject = new StringWrapperConverter();
			dataToConverter(dataObjectList.get(i), converterObject);
			jutils.setValue(retVal, i+1, converterObject);
		}
		return retVal;
	}

	public jVar toJVar(StringWrapper[] dataObjectArray) throws InvalidNestLevelException
	{
		JVarUtils jutils = new JVarUtils();
		jVar retVal = jVarFactory.get();
		for(int i=0;i<dataObjectArray.length;i++)
		{
			StringWrapperConverter converterObject = new StringWrapperConverter();
			dataToConverter(dataObjectArray[i], converterObject);
			jutils.setValue(retVal,i+1, converterObject);
		}
		return retVal;
	}

	@Override
	public JVarObject get(jVar jVarObject) throws InvalidNestLevelException
	{
		// A null record gives a holder whose value is "". Otherwise the constructor parses the
		// record. The result is typed as the interface.
		if( jVarObject == null)
		{
			return new StringWrapperConverter();
		}
		else
		{
			return new StringWrapperConverter(jVarObject);	
		}
	}

	@Override
	public void fromJVarClient(jVarClient jVarClientObject) throws InvalidNestLevelException
	{
		// Mirrors fromJVar, but for jVarClient records read through the shared JVarClientUtils
		// instance.
		setValue(JVarClientUtils.getInstance().getString(jVarClientObject,VALUE_INDEX));		
	}

	public void fromJVarClient(StringWrapper dataObject, jVarClient jVarClientObject) throws InvalidNestLevelException
	{
		dataObject.setValue(JVarClientUtils.getInstance().getString(jVarClientObject,VALUE_INDEX));
	}

	public void fromJVarClient(StringWrapper dataObject, jVarClient jVarClientObject, int fieldNumber) throws InvalidNestLevelException
	{
		// The innermost index is always VALUE_INDEX. fieldNumber and valueNumber only select the
		// outer levels.
		dataObject.setValue(JVarClientUtils.getInstance().getString(jVarClientObject,fieldNumber,VALUE_INDEX));
	}

	public void fromJVarClient(StringWrapper dataObject, jVarClient jVarClientObject, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		dataObject.setValue(JVarClientUtils.getInstance().getString(jVarClientObject,fieldNumber,valueNumber,VALUE_INDEX));
	}

	public void fromJVarClient(List<StringWrapper> dataObjectList, jVarClient jVarClientObject) throws InvalidNestLevelException
	{
		List<StringWrapperConverter> converterObjectList = new ArrayList<StringWrapperConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject,converterObjectList,new StringWrapperConverter());
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJVarClient(List<StringWrapper> dataObjectList, jVarClient jVarClientObject, int fieldNumber) throws InvalidNestLevelException
	{
		List<StringWrapperConverter> converterObjectList = new ArrayList<StringWrapperConverter>();
		// Same flow as the jVar list readers: the utility fills holders, and they are then copied
		// and appended to dataObjectList.
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject,fieldNumber,converterObjectList,new StringWrapperConverter());
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJVarClient(StringWrapper[] dataObjectArray, jVarClient jVarClientObject) throws InvalidNestLevelException
	{
		// Sized from the client record's attribute count. The caller's array needs at least that
		// many slots.
		StringWrapperConverter[] converterObjectArray = new StringWrapperConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarClientObject)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, converterObjectArray,new StringWrapperConverter());
		dataArrayFromConverterArray(converterObjectArray, dataObjectArray);
	}

	public void fromJVarClient(StringWrapper[] dataObjectArray, jVarClient jVarClientObject, int fieldNumber) throws InvalidNestLevelException
	{
		// Sized by the number of values in fieldNumber. The caller's array needs at least that
		// many slots.
		StringWrapperConverter[] converterObjectArray = new StringWrapperConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarClientObject, fieldNumber)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, fieldNumber, converterObjectArray,new StringWrapperConverter());
		dataArrayFromConverterArray(converterObjectArray, dataObjectArray);
	}

	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		jVarClient retVal = jVarClientFactory.get();
		// Returns a new jVarClient with only position 1 set.
		JVarClientUtils.getInstance().setValue(retVal, VALUE_INDEX, value);
		return retVal;
	}

	public jVarClient toJVarClient(StringWrapper dataObject) throws InvalidNestLevelException
	{
		jVarClient retVal = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(retVal, VALUE_INDEX, dataObject.getValue());
		return retVal;
	}

	public jVarClient toJVarClient(List<StringWrapper> dataObjectList) throws InvalidNestLevelException
	{
		jVarClient retVal = jVarClientFactory.get();
		// Element i goes to position i+1. An empty list yields an empty record.
		for(int i=0;i<dataObjectList.size();i++)
		{
			StringWrapperConverter converterObject = new StringWrapperConverter();
			dataToConverter(dataObjectList.get(i), converterObject);
			JVarClientUtils.getInstance().setValue(retVal, i+1, converterObject);
		}
		return retVal;
	}

	public jVarClient toJVarClient(StringWrapper[] dataObjectArray) throws InvalidNestLevelException
	{
		jVarClient retVal = jVarClientFactory.get();
		for(int i=0;i<dataObjectArray.length;i++)
		{
			StringWrapperConverter converterObject = new StringWrapperConverter();
			dataToConverter(dataObjectArray[i], converterObject);
			JVarClientUtils.getInstance().setValue(retVal,i+1, converterObject);
		}
		return retVal;
	}

	@Override
	public JVarClientObject get(jVarClient jVarClientObject) throws InvalidNestLevelException
	{
		// Same null handling as the jVar get: a null record gives an empty-string holder.
		if( jVarClientObject == null)
		{
			return new StringWrapperConverter();
		}
		else
		{
			return new StringWrapperConverter(jVarClientObject);
		}
	}

	@Override
	public void fromJDyn(JDynArray jdyn) throws InvalidNestLevelException
	{
		// Reads position 1 of the JDynArray into this holder's field.
		setValue(JDynUtils.getInstance().getString(jdyn,VALUE_INDEX));		
	}
	
	public void fromJDyn(StringWrapper dataObject, JDynArray jdyn) throws InvalidNestLevelException
	{
		dataObject.setValue(JDynUtils.getInstance().getString(jdyn,VALUE_INDEX));
	}

	public void fromJDyn(StringWrapper dataObject, JDynArray jdyn, int fieldNumber) throws InvalidNestLevelException
	{
		dataObject.setValue(JDynUtils.getInstance().getString(jdyn,fieldNumber,VALUE_INDEX));
	}

	public void fromJDyn(StringWrapper dataObject, JDynArray jdyn, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		// Reads field fieldNumber, value valueNumber, and then position 1 at that level.
		dataObject.setValue(JDynUtils.getInstance().getString(jdyn,fieldNumber,valueNumber,VALUE_INDEX));
	}

	public void fromJDyn(List<StringWrapper> dataObjectList, JDynArray jdyn) throws InvalidNestLevelException
	{
		List<StringWrapperConverter> converterObjectList = new ArrayList<StringWrapperConverter>();
		JDynUtils.getInstance().getJDynObjectList(jdyn,converterObjectList,new StringWrapperConverter());
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJDyn(List<StringWrapper> dataObjectList, JDynArray jdyn, int fieldNumber) throws InvalidNestLevelException
	{
		List<StringWrapperConverter> converterObjectList = new ArrayList<StringWrapperConverter>();
		// The utility fills holders from field fieldNumber. Copies are appended to the caller's
		// list.
		JDynUtils.getInstance().getJDynObjectList(jdyn,fieldNumber,converterObjectList,new StringWrapperConverter());
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJDyn(List<StringWrapper> dataObjectList, JDynArray jdyn, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		List<StringWrapperConverter> converterObjectList = new ArrayList<StringWrapperConverter>();
		// Only the JDynArray side has a list reader at the value level. It passes both fieldNumber
		// and valueNumber to the utility.
		JDynUtils.getInstance().getJDynObjectList(jdyn,fieldNumber,valueNumber,converterObjectList,new StringWrapperConverter());
		dataListFromConverterList(converterObjectList, dataObjectList);
	}

	public void fromJDyn(StringWrapper[] dataObjectArray, JDynArray jdyn) throws InvalidNestLevelException
	{
		// The size comes from JDynArray's own attribute count rather than from a utility method.
		StringWrapperConverter[] converterObjectArray = new StringWrapperConverter[jdyn.getNumberOfAttributes()]; 
		JDynUtils.getInstance().getJDynObjectArray(jdyn, converterObjectArray,new StringWrapperConverter());
		dataArrayFromConverterArray(converterObjectArray, dataObjectArray);
	}

	public void fromJDyn(StringWrapper[] dataObjectArray, JDynArray jdyn, int fieldNumber) throws InvalidNestLevelException
	{
		// Sized by jdyn.getNumberOfValues(fieldNumber). The caller's array must be at least that
		// long.
		StringWrapperConverter[] converterObjectArray = new StringWrapperConverter[jdyn.getNumberOfValues(fieldNumber)];
		JDynUtils.getInstance().getJDynObjectArray(jdyn, fieldNumber, converterObjectArray,new StringWrapperConverter());
		dataArrayFromConverterArray(converterObjectArray, dataObjectArray);
	}

	/**
	 * Pass i reads subvalue i of (fieldNumber, valueNumber) into a separate wrapper at slot i-1.
	 * The array must have room for getNumberOfSubValues entries, or the store at i-1
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void fromJDyn(StringWrapper[] dataObjectArray, JDynArray jdyn, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		// No holders are used here. The subvalue index i takes the place VALUE_INDEX has
		// elsewhere, and the count is re-read on each loop check. For example, 3 subvalues fill
		// slots 0, 1 and 2.
		for(int i=1; i <= jdyn.getNumberOfSubValues(fieldNumber, valueNumber);i++)
		{
			StringWrapper dataObject = new StringWrapper();
			dataObject.setValue(JDynUtils.getInstance().getString(jdyn,fieldNumber,valueNumber,i));
			dataObjectArray[i-1] = dataObject;  
		}
	}

	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		// Writes the held value as it is. The data-object writers below pass the value through
		// getStringValue first.
		JDynArray retVal = new JDynArray();
		JDynUtils.getInstance().setValue(retVal, VALUE_INDEX, value);
		return retVal;
	}

	public JDynArray toJDyn(StringWrapper dataObject) throws InvalidNestLevelException
	{
		JDynArray retVal = new JDynArray();
		// Builds a new record with the converted string at position 1.
		JDynUtils.getInstance().setValue(retVal, VALUE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValue()));
		return retVal;
	}

	public void toJDyn(StringWrapper dataObject, JDynArray jdyn, int fieldNumber) throws InvalidNestLevelException
	{
		// Writes into the caller's record at field fieldNumber, position 1. The array writer uses
		// this with fieldNumber i+1.
		JDynUtils.getInstance().setValue(jdyn,fieldNumber,VALUE_INDEX,JDynUtils.getInstance().getStringValue(dataObject.getValue()));
	}

	public void toJDyn(StringWrapper dataObject, JDynArray jdyn, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		// Writes at field, value, position 1. The array writer below calls it with valueNumber
		// i+1.
		JDynUtils.getInstance().setValue(jdyn, fieldNumber,valueNumber,VALUE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getValue()));		
	}

	public JDynArray toJDyn(List<StringWrapper> dataObjectList) throws InvalidNestLevelException
	{
		JDynArray retVal = new JDynArray();
		List<StringWrapperConverter> converterObjectList = new ArrayList<StringWrapperConverter>();
		// The list is turned into holders first, and setJDynObjectList then writes them into the
		// new record.
		dataListToConverterList(dataObjectList, converterObjectList);
		JDynUtils.getInstance().setJDynObjectList(retVal, converterObjectList);		
		return retVal;
	}

	public void toJDyn(List<StringWrapper> dataObjectList, JDynArray jdyn, int fieldNumber) throws InvalidNestLevelException
	{
		List<StringWrapperConverter> converterObjectList = new ArrayList<StringWrapperConverter>();
		dataListToConverterList(dataObjectList, converterObjectList);
		// Same as above, but writes inside field fieldNumber of an existing record.
		JDynUtils.getInstance().setJDynObjectList(jdyn,fieldNumber,converterObjectList);
	}

	public void toJDyn(List<StringWrapper> dataObjectList, JDynArray jdyn, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		// At the value level a non-empty list cannot be nested further, so it throws. An empty
		// list instead inserts an empty string at subvalue 1 of (fieldNumber, valueNumber).
		if(dataObjectList.size() > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jdyn.insert("", fieldNumber, valueNumber, 1);
		}
	}

	public JDynArray toJDyn(StringWrapper dataObjectArray[]) throws InvalidNestLevelException
	{
		// Element i goes to field i+1, position 1. For example, ["x","y"] fills fields 1 and 2. An
		// empty array returns an empty record.
		JDynArray retVal = new JDynArray();
		for(int i=0;i<dataObjectArray.length;i++)
		{
			toJDyn(dataObjectArray[i], retVal, i+1);
		}
		return retVal;
	}

	public void toJDyn(StringWrapper dataObjectArray[], JDynArray jdyn, int fieldNumber) throws InvalidNestLevelException
	{
		// Element i goes to value i+1 of fieldNumber. For example, a two-element array fills
		// values 1 and 2.
		for(int i=0;i<dataObjectArray.length;i++)
		{
			toJDyn(dataObjectArray[i], jdyn,fieldNumber,i+1);
		}
	}

	public void toJDyn(StringWrapper dataObjectArray[], JDynArray jdyn, int fieldNumber, int valueNumber) throws InvalidNestLevelException
	{
		// Same rule as the list form: any element throws, and an empty array inserts an empty
		// string at subvalue 1.
		if (dataObjectArray.length > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jdyn.insert("", fieldNumber, valueNumber, 1);
		}
	}

	/**
	 * Always throws and never returns normally. Callers therefore do nothing after it.
	 */
	public void illegalNestLevel(String message) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(message);
	}

	@Override
	public JDynObject get(JDynArray jdyn) throws InvalidNestLevelException
	{
		// A null JDynArray gives an empty-string holder. Otherwise the JDynArray constructor
		// parses it.
		if( jdyn == null)
		{
			return new StringWrapperConverter();
		}
		else
		{
			return new StringWrapperConverter(jdyn);	
		}
	}
}
