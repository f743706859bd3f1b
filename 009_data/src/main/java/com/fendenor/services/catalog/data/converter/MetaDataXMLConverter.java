/*
 * Converts MetaDataXML objects, each carrying one string, to and from three multivalue containers:
 * jVar through JVarUtils, jVarClient through JVarClientUtils and JDynArray through JDynUtils. A
 * converter instance holds its own copy of that string, and every single-object mapping reads or
 * writes it at position VALUE_INDEX of the whole container, or of a given field, or of a given
 * field and value. List and array readers first fill converters through the utility classes and
 * then copy each one into a new MetaDataXML. Writers go the other way, copying into converters
 * first. The get methods return a new converter filled from a container, or an empty one for null,
 * and an empty converter is passed to every utility list or array reader along with the target
 * collection.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.MetaDataXML;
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
 * Implements the three object interfaces so that instances can be handed to JVarUtils,
 * JVarClientUtils and JDynUtils as element objects, both when reading collections and when setting
 * positions.
 */
public class MetaDataXMLConverter implements JVarObject, JVarClientObject, JDynObject
{


	/**
	 * Position of the string inside a container or inside a nested field and value; every
	 * single-object read and write uses it, so changing it moves the string for all three formats
	 * at once.
	 */
	final int VALUE_INDEX = 1;

	/**
	 * Set to an empty string by init, so a converter built with no source, such as the one get
	 * returns for null, never holds null here.
	 */
	private String value;

	/**
	 * The no-argument form is also the empty prototype passed to the utility readers and the
	 * element created in each list and array copy loop.
	 */
	public MetaDataXMLConverter()
	{
		init();

	}

	private void init()
	{
		this.value = "";

	}

	/**
	 * init runs before fromJVar, so value has its empty default even if the read throws
	 * InvalidNestLevelException partway.
	 */
	public MetaDataXMLConverter(jVar jVarArg) throws InvalidNestLevelException
	{
		init();
		fromJVar(jVarArg);
	}

	public MetaDataXMLConverter(jVarClient jVarArg) throws InvalidNestLevelException
	{
		init();
		fromJVarClient(jVarArg);
	}

	public MetaDataXMLConverter(JDynArray jDynArg) throws InvalidNestLevelException
	{
		init();
		fromJDyn(jDynArg);
	}

	public String getValue()
	{
		return this.value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Copies only the string; the converter this method is called on is not read or changed, so
	 * any instance can serve as the helper.
	 */
	public void dataToConverter(MetaDataXML source, MetaDataXMLConverter target) throws InvalidNestLevelException
	{

		target.setValue(source.getValue());

	}

	public void dataFromConverter(MetaDataXMLConverter source, MetaDataXML target) throws InvalidNestLevelException
	{

		target.setValue(source.getValue());

	}



	/**
	 * Appends to targetList without clearing it, one new converter per source element in source
	 * order; an empty source leaves the target unchanged.
	 */
	public void dataListToConverterList(List<MetaDataXML> sourceList, List<MetaDataXMLConverter> targetList)
			throws InvalidNestLevelException
	{

		for (int i=0; i < sourceList.size(); i++)
		{
			MetaDataXMLConverter converter = new MetaDataXMLConverter();

			dataToConverter(sourceList.get(i), converter);

			targetList.add(converter);

		}

	}


	/**
	 * Like the list method above but in reverse: appends one new MetaDataXML per converter,
	 * keeping any entries targetList already had.
	 */
	public void dataListFromConverterList(List<MetaDataXMLConverter> sourceList, List<MetaDataXML> targetList)
			throws InvalidNestLevelException
	{

		for (int i=0; i < sourceList.size(); i++)
		{
			MetaDataXML data = new MetaDataXML();

			dataFromConverter(sourceList.get(i), data);

			targetList.add(data);

		}

	}



	/**
	 * Writes slot i for each source index i, so targetArray must be at least as long as
	 * sourceArray or an ArrayIndexOutOfBoundsException ends the loop; extra slots keep their old
	 * contents.
	 */
	public void dataArrayToConverterArray(MetaDataXML[] sourceArray, MetaDataXMLConverter[] targetArray)
			throws InvalidNestLevelException
	{

		for (int i=0; i < sourceArray.length; i++)
		{
			MetaDataXMLConverter converter = new MetaDataXMLConverter();

			dataToConverter(sourceArray[i], converter);

			targetArray[i] = converter;

		}

	}


	/**
	 * Same slot-for-slot rule as the method above: each target slot receives a new MetaDataXML,
	 * replacing whatever object it held.
	 */
	public void dataArrayFromConverterArray(MetaDataXMLConverter[] sourceArray, MetaDataXML[] targetArray)
			throws InvalidNestLevelException
	{

		for (int i=0; i < sourceArray.length; i++)
		{
			MetaDataXML data = new MetaDataXML();

			dataFromConverter(sourceArray[i], data);

			targetArray[i] = data;

		}

	}



	/**
	 * Overwrites this converter's value with the string at VALUE_INDEX of the top level of the
	 * jVar.
	 */
	public void fromJVar(jVar jVarArg) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();



		this.setValue(jVarUtils.getString(jVarArg, VALUE_INDEX));



	}

	/**
	 * Same read as above, but the string goes into the given MetaDataXML and this converter's
	 * value is left as it was.
	 */
	public void fromJVar(MetaDataXML dataObject, jVar jVarArg) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();



		dataObject.setValue(jVarUtils.getString(jVarArg, VALUE_INDEX));



	}

	/**
	 * Reads one level deeper, at (field, VALUE_INDEX), for an object stored inside a single field.
	 */
	public void fromJVar(MetaDataXML dataObject, jVar jVarArg, int field) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();



		dataObject.setValue(jVarUtils.getString(jVarArg, field, VALUE_INDEX));



	}

	/**
	 * Reads at (field, value, VALUE_INDEX), the deepest position these methods address.
	 */
	public void fromJVar(MetaDataXML dataObject, jVar jVarArg, int field, int value) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();



		dataObject.setValue(jVarUtils.getString(jVarArg, field, value, VALUE_INDEX));



	}

	/**
	 * Builds converters from the jVar into a temporary list, then appends a MetaDataXML copy of
	 * each to dataObjectList.
	 */
	public void fromJVar(List<MetaDataXML> dataObjectList, jVar jVarArg) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();

		List<MetaDataXMLConverter> metaDataListDataConverter = new ArrayList<MetaDataXMLConverter>();
		jVarUtils.getJVarObjectList(jVarArg, metaDataListDataConverter, new MetaDataXMLConverter());
        // Appends, so entries already in dataObjectList stay ahead of the newly read ones.
        dataListFromConverterList(metaDataListDataConverter, dataObjectList);

	}

	public void fromJVar(List<MetaDataXML> dataObjectList, jVar jVarArg, int field) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();

		List<MetaDataXMLConverter> metaDataListDataConverter = new ArrayList<MetaDataXMLConverter>();
		jVarUtils.getJVarObjectList(jVarArg, field, metaDataListDataConverter, new MetaDataXMLConverter());
        dataListFromConverterList(metaDataListDataConverter, dataObjectList);

	}

	public void fromJVar(MetaDataXML[] dataObjectArray, jVar jVarArg) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();

		// The converter array is sized by the attribute count and dataArrayFromConverterArray
		// fills dataObjectArray from index 0, so the caller's array needs at least that many
		// slots; a jVar with 3 attributes fills slots 0 to 2.
		MetaDataXMLConverter[] metaDataConverterArray = new MetaDataXMLConverter[jVarUtils.getNumberOfAttributes(jVarArg)];
        jVarUtils.getJVarObjectArray(jVarArg, metaDataConverterArray, new MetaDataXMLConverter());
        dataArrayFromConverterArray(metaDataConverterArray, dataObjectArray);

	}

	public void fromJVar(MetaDataXML[] dataObjectArray, jVar jVarArg, int field) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();

		// Here the count of values inside field sizes the array, with the same minimum-length rule
		// for dataObjectArray.
		MetaDataXMLConverter[] metaDataConverterArray = new MetaDataXMLConverter[jVarUtils.getNumberOfValues(jVarArg, field)];
        jVarUtils.getJVarObjectArray(jVarArg, field, metaDataConverterArray, new MetaDataXMLConverter());
        dataArrayFromConverterArray(metaDataConverterArray, dataObjectArray);

	}

	/**
	 * Returns a new jVar from jVarFactory that holds only this converter's string at VALUE_INDEX.
	 */
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarArg = jVarFactory.get();



		jVarUtils.setValue(jVarArg, VALUE_INDEX, this.value);


		return jVarArg;
	}

	public jVar toJVar(MetaDataXML dataObject) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarArg = jVarFactory.get();



		jVarUtils.setValue(jVarArg, VALUE_INDEX, dataObject.getValue());


		return jVarArg;
	}

	/**
	 * An empty list returns the fresh jVar with nothing set.
	 */
	public jVar toJVar(List<MetaDataXML> dataObjectList) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarArg = jVarFactory.get();

		for (int i=0; i < dataObjectList.size(); i++)
		{
		   MetaDataXMLConverter metaDataListDataConverter = new MetaDataXMLConverter();

           dataToConverter(dataObjectList.get(i), metaDataListDataConverter);

		   // Positions are one-based, so list element i lands at position i + 1: a three-element
		   // list fills positions 1, 2 and 3, each set from a converter rather than a bare string.
		   jVarUtils.setValue(jVarArg, i + 1, metaDataListDataConverter);
		}

	    return jVarArg;
	}

	public jVar toJVar(MetaDataXML[] dataObjectArray) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarArg = jVarFactory.get();

        MetaDataXMLConverter metaDataConverter;
		for (int i=0; i < dataObjectArray.length; i++)
		{
		   metaDataConverter = new MetaDataXMLConverter();

           dataToConverter(dataObjectArray[i], metaDataConverter);

		   jVarUtils.setValue(jVarArg, i + 1, metaDataConverter);
		}

	    return jVarArg;
	}

	/**
	 * Returns a new converter rather than this one: empty for a null jVar, otherwise filled
	 * through the jVar constructor.
	 */
	public JVarObject get(jVar jVarArg) throws InvalidNestLevelException
	{
		if (jVarArg == null)
		{
			return new MetaDataXMLConverter();
		}
		else
		{
			return new MetaDataXMLConverter(jVarArg);
		}


	}

	/**
	 * Same mapping as fromJVar, but through the JVarClientUtils instance returned by getInstance
	 * instead of a new JVarUtils per call.
	 */
	public void fromJVarClient(jVarClient jVarArg) throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();



		this.setValue(jVarClientUtils.getString(jVarArg, VALUE_INDEX));



	}

	/**
	 * Fills the given MetaDataXML from VALUE_INDEX and leaves this converter's value untouched.
	 */
	public void fromJVarClient(MetaDataXML dataObject, jVarClient jVarArg) throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();



		dataObject.setValue(jVarClientUtils.getString(jVarArg, VALUE_INDEX));



	}

	public void fromJVarClient(MetaDataXML dataObject, jVarClient jVarArg, int field) throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();



		dataObject.setValue(jVarClientUtils.getString(jVarArg, field, VALUE_INDEX));



	}

	public void fromJVarClient(MetaDataXML dataObject, jVarClient jVarArg, int field, int value) throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();



		dataObject.setValue(jVarClientUtils.getString(jVarArg, field, value, VALUE_INDEX));



	}

	/**
	 * Reads converters into a temporary list and appends a MetaDataXML copy of each, keeping
	 * existing entries of dataObjectList.
	 */
	public void fromJVarClient(List<MetaDataXML> dataObjectList, jVarClient jVarArg) throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();

		List<MetaDataXMLConverter> metaDataListDataConverter = new ArrayList<MetaDataXMLConverter>();
		jVarClientUtils.getJVarObjectList(jVarArg, metaDataListDataConverter, new MetaDataXMLConverter());
        dataListFromConverterList(metaDataListDataConverter, dataObjectList);

	}

	public void fromJVarClient(List<MetaDataXML> dataObjectList, jVarClient jVarArg, int field) throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();

		List<MetaDataXMLConverter> metaDataListDataConverter = new ArrayList<MetaDataXMLConverter>();
		jVarClientUtils.getJVarObjectList(jVarArg, field, metaDataListDataConverter, new MetaDataXMLConverter());
        dataListFromConverterList(metaDataListDataConverter, dataObjectList);

	}

	public void fromJVarClient(MetaDataXML[] dataObjectArray, jVarClient jVarArg) throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();

		// As in the jVar array reader, dataObjectArray must hold at least the attribute count of
		// jVarArg.
		MetaDataXMLConverter[] metaDataConverterArray = new MetaDataXMLConverter[jVarClientUtils.getNumberOfAttributes(jVarArg)];
        jVarClientUtils.getJVarObjectArray(jVarArg, metaDataConverterArray, new MetaDataXMLConverter());
        dataArrayFromConverterArray(metaDataConverterArray, dataObjectArray);

	}

	public void fromJVarClient(MetaDataXML[] dataObjectArray, jVarClient jVarArg, int field) throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();

		// Sized by the number of values in field rather than by attributes.
		MetaDataXMLConverter[] metaDataConverterArray = new MetaDataXMLConverter[jVarClientUtils.getNumberOfValues(jVarArg, field)];
        jVarClientUtils.getJVarObjectArray(jVarArg, field, metaDataConverterArray, new MetaDataXMLConverter());
        dataArrayFromConverterArray(metaDataConverterArray, dataObjectArray);

	}

	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		// A new jVarClient from jVarClientFactory, holding only the string at VALUE_INDEX.
		jVarClient jVarArg = jVarClientFactory.get();



		jVarClientUtils.setValue(jVarArg, VALUE_INDEX, this.value);


		return jVarArg;
	}

	public jVarClient toJVarClient(MetaDataXML dataObject) throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		jVarClient jVarArg = jVarClientFactory.get();



		jVarClientUtils.setValue(jVarArg, VALUE_INDEX, dataObject.getValue());


		return jVarArg;
	}

	public jVarClient toJVarClient(List<MetaDataXML> dataObjectList) throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		jVarClient jVarArg = jVarClientFactory.get();

		for (int i=0; i < dataObjectList.size(); i++)
		{
		   MetaDataXMLConverter metaDataListDataConverter = new MetaDataXMLConverter();

           dataToConverter(dataObjectList.get(i), metaDataListDataConverter);

		   // Same one-based placement as toJVar(List): element i at position i + 1.
		   jVarClientUtils.setValue(jVarArg, i + 1, metaDataListDataConverter);
		}

	    return jVarArg;
	}

	public jVarClient toJVarClient(MetaDataXML[] dataObjectArray) throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		jVarClient jVarArg = jVarClientFactory.get();

        MetaDataXMLConverter metaDataConverter;
		for (int i=0; i < dataObjectArray.length; i++)
		{
		   metaDataConverter = new MetaDataXMLConverter();

           dataToConverter(dataObjectArray[i], metaDataConverter);

		   jVarClientUtils.setValue(jVarArg, i + 1, metaDataConverter);
		}

	    return jVarArg;
	}

	/**
	 * Null gives an empty converter; otherwise the jVarClient constructor fills it.
	 */
	public JVarClientObject get(jVarClient jVarArg) throws InvalidNestLevelException
	{
		if (jVarArg == null)
		{
			return new MetaDataXMLConverter();
		}
		else
		{
			return new MetaDataXMLConverter(jVarArg);
		}


	}


	/**
	 * Reads the string at VALUE_INDEX of the top level of the dynamic array into this converter.
	 */
	public void fromJDyn(JDynArray jDynArg) throws InvalidNestLevelException 
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		

		this.setValue(jDynUtils.getString(jDynArg, VALUE_INDEX));



	}

	public void fromJDyn(MetaDataXML dataObject, JDynArray jDynArg) throws InvalidNestLevelException 
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		

		dataObject.setValue(jDynUtils.getString(jDynArg, VALUE_INDEX));



	}

	public void fromJDyn(MetaDataXML dataObject, JDynArray jDynArg, int field) throws InvalidNestLevelException 
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		

		dataObject.setValue(jDynUtils.getString(jDynArg, field, VALUE_INDEX));



	}

	public void fromJDyn(MetaDataXML dataObject, JDynArray jDynArg, int field, int value) throws InvalidNestLevelException 
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		

		dataObject.setValue(jDynUtils.getString(jDynArg, field, value, VALUE_INDEX));



	}

	/**
	 * Reads converters into a temporary list, then appends MetaDataXML copies to dataObjectList.
	 */
	public void fromJDyn(List<MetaDataXML> dataObjectList, JDynArray jDynArg) throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		List<MetaDataXMLConverter> metaDataListDataConverter = new ArrayList<MetaDataXMLConverter>();
		jDynUtils.getJDynObjectList(jDynArg, metaDataListDataConverter, new MetaDataXMLConverter());
        dataListFromConverterList(metaDataListDataConverter, dataObjectList);
    	
	}
	
	public void fromJDyn(List<MetaDataXML> dataObjectList, JDynArray jDynArg, int field) throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		List<MetaDataXMLConverter> metaDataListDataConverter = new ArrayList<MetaDataXMLConverter>();
		jDynUtils.getJDynObjectList(jDynArg, field, metaDataListDataConverter, new MetaDataXMLConverter());
        dataListFromConverterList(metaDataListDataConverter, dataObjectList);
    	
	}
	
	public void fromJDyn(List<MetaDataXML> dataObjectList, JDynArray jDynArg, int field, int value) throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		List<MetaDataXMLConverter> metaDataListDataConverter = new ArrayList<MetaDataXMLConverter>();
		// Unlike the jVar and jVarClient readers, this overload passes both field and value to
		// getJDynObjectList.
		jDynUtils.getJDynObjectList(jDynArg, field, value, metaDataListDataConverter, new MetaDataXMLConverter());
        dataListFromConverterList(metaDataListDataConverter, dataObjectList);
    	
	}
	
	public void fromJDyn(MetaDataXML[] dataObjectArray, JDynArray jDynArg) throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		// Sized by the attribute count read directly from the JDynArray; the caller's array needs
		// at least that many slots.
		MetaDataXMLConverter[] metaDataConverterArray = new MetaDataXMLConverter[jDynArg.getNumberOfAttributes()];
        jDynUtils.getJDynObjectArray(jDynArg, metaDataConverterArray, new MetaDataXMLConverter());
        dataArrayFromConverterArray(metaDataConverterArray, dataObjectArray);
    	
	}
	
	public void fromJDyn(MetaDataXML[] dataObjectArray, JDynArray jDynArg, int field) throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		// Sized by the number of values in field, so dataObjectArray must be at least that long.
		MetaDataXMLConverter[] metaDataConverterArray = new MetaDataXMLConverter[jDynArg.getNumberOfValues(field)];
        jDynUtils.getJDynObjectArray(jDynArg, field, metaDataConverterArray, new MetaDataXMLConverter());
        dataArrayFromConverterArray(metaDataConverterArray, dataObjectArray);
    	
	}
	
	public void fromJDyn(MetaDataXML[] dataObjectArray, JDynArray jDynArg, int field, int value) throws InvalidNestLevelException
	{
		// Reads one MetaDataXML per sub-value of (field, value), sub-value i into slot i-1. Slots
		// beyond the sub-value count are left as they were, and the array must hold at least that
		// many entries or it overflows.
		for (int i = 1; i <= jDynArg.getNumberOfSubValues(field, value); ++i)
		{
			// A new MetaDataXML per slot, so objects already in the array are replaced, not
			// updated.
			MetaDataXML dataObject = new MetaDataXML();
			dataObject.setValue(JDynUtils.getInstance().getString(jDynArg, field, value, i));
			dataObjectArray[i-1] = dataObject;
		}
			
	}

	public JDynArray toJDyn() throws InvalidNestLevelException 
	{
		JDynArray jDynArg = new JDynArray();
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		

		// Writes the raw string, while the MetaDataXML overloads below pass it through
		// getStringValue first.
		jDynUtils.setValue(jDynArg, VALUE_INDEX, this.value);


		return jDynArg;
	}

	public JDynArray toJDyn(MetaDataXML dataObject) throws InvalidNestLevelException
	{
		JDynArray jDynArg = new JDynArray();
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		

		// The result is a new JDynArray holding only this object's string at VALUE_INDEX.
		jDynUtils.setValue(jDynArg, VALUE_INDEX, jDynUtils.getStringValue(dataObject.getValue()));


		return jDynArg;
	}

	public void toJDyn(MetaDataXML dataObject, JDynArray jDynArg, int field) throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		

		// Writes into the caller's array at (field, VALUE_INDEX), that is value position 1 of that
		// field.
		jDynUtils.setValue(jDynArg, field, VALUE_INDEX, jDynUtils.getStringValue(dataObject.getValue()));


	}

	public void toJDyn(MetaDataXML dataObject, JDynArray jDynArg, int field, int value) throws InvalidNestLevelException
	{
		JDynUtils jDynUtils = JDynUtils.getInstance();
	
		

		// Writes at (field, value, VALUE_INDEX), sub-value 1 of the given value.
		jDynUtils.setValue(jDynArg, field, value, VALUE_INDEX, jDynUtils.getStringValue(dataObject.getValue()));


	}

	public JDynArray toJDyn(List<MetaDataXML> dataObjectList) throws InvalidNestLevelException
	{
		JDynArray jDynArg = new JDynArray();
		
		List<MetaDataXMLConverter> metaDataListDataConverter = new ArrayList<MetaDataXMLConverter>();
		dataListToConverterList(dataObjectList, metaDataListDataConverter);
		// Converters are built first because setJDynObjectList is given the converter list, not
		// MetaDataXML objects.
		JDynUtils.getInstance().setJDynObjectList(jDynArg, metaDataListDataConverter);

	    return jDynArg;
	}

	public void toJDyn(List<MetaDataXML> dataObjectList, JDynArray jDynArg, int field) throws InvalidNestLevelException
	{
		List<MetaDataXMLConverter> metaDataListDataConverter = new ArrayList<MetaDataXMLConverter>();
		dataListToConverterList(dataObjectList, metaDataListDataConverter);
	    // Same two steps as above, but the converters are set under the given field of the
	    // caller's array.
	    JDynUtils.getInstance().setJDynObjectList(jDynArg, field, metaDataListDataConverter);
	}

	public void toJDyn(List<MetaDataXML> dataObjectList, JDynArray jDynArg, int field, int value) throws InvalidNestLevelException
	{
		// We can't nest beyond field and value position
		if (dataObjectList.size() > 0)
		{
			// illegalNestLevel always throws, so nothing is inserted for a non-empty list.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			// position it at the correct field, value and sub value
		    jDynArg.insert("", field, value, 1);
		}
	}

	public JDynArray toJDyn(MetaDataXML[] dataObjectArray) throws InvalidNestLevelException
	{
		JDynArray jDynArg = new JDynArray();

		for (int i=0; i < dataObjectArray.length; i++)
		{
		   // Each element gets its own field, i + 1, with its string at value position
		   // VALUE_INDEX: a two-element array writes fields 1 and 2.
		   toJDyn(dataObjectArray[i], jDynArg, i + 1);
		}

	    return jDynArg;
	}

	public void toJDyn(MetaDataXML[] dataObjectArray, JDynArray jDynArg, int field) throws InvalidNestLevelException
	{
		for (int i=0; i < dataObjectArray.length; i++)
		{
		   // Each element goes to value i + 1 of the given field, at sub-value VALUE_INDEX; for
		   // field 4 and three elements that is (4,1,1), (4,2,1) and (4,3,1).
		   toJDyn(dataObjectArray[i], jDynArg, field, i + 1);
		}
		
	}

	public void toJDyn(MetaDataXML[] dataObjectArray, JDynArray jDynArg, int field, int value) throws InvalidNestLevelException
	{
		// We can't nest beyond field and value position
		if (dataObjectArray.length > 0)
		{
			// fromJDyn with the same three position arguments reads one object per sub-value, but
			// this writer accepts only an empty array.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			// position it at the correct field, value and sub value
			jDynArg.insert("", field, value, 1);
		}
	}
	

	/**
	 * Always throws, so a call never returns normally and the code after it in a caller does not
	 * run.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Same pattern as the jVar and jVarClient get methods: null gives an empty converter,
	 * otherwise the JDynArray constructor reads VALUE_INDEX.
	 */
	public JDynObject get(JDynArray jDynArg) throws InvalidNestLevelException
	{
		if (jDynArg == null)
			return new MetaDataXMLConverter();
		else
			return new MetaDataXMLConverter(jDynArg);
	}
	
}
