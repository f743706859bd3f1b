package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <p> Data holder class used as an intermediate in the conversion of field properties from the resource provider to <code>AAPropertyField</code>.
 */
public class AAPropertyFieldConverter implements JVarObject, JVarClientObject, JDynObject
{
	private List<String> field;
	
	/**
	 * Positions are 1-based, so the field's string list lives at position 1 of its own structure.
	 */
	final int FIELD_INDEX = 1;
	
/**
 * <p> Default Constructor 
 */
	public AAPropertyFieldConverter() 
	{
		init();
	}
	
	private void init()
	{
		// Every constructor calls this before reading data, because the from-methods write
		// straight into `field`.
		field = new ArrayList<String>();
	}
	
/**
 * <p> Constructor used when creating a Converter from a jVar.
 * @param jv The jVar to be copied into this object.
 * @throws InvalidNestLevelException 
 */	
	public AAPropertyFieldConverter(jVar jv) throws InvalidNestLevelException
	{
		// The list must exist before fromJVar fills it.
		init();
		fromJVar(jv);
	}
	
/**
 * <p> Constructor used when creating a Converter from a jVarClient.
 * @param jv The jVarClient to be copied into this object.
 * @throws InvalidNestLevelException 
 */	
	public AAPropertyFieldConverter(jVarClient jv) throws InvalidNestLevelException
	{
		init();
		fromJVarClient(jv);
	}
	
/**<p> Constructor used when creating a Converter from a jDynArray.
 * @param jd The jDynArray to be copied into this object.
 * @throws InvalidNestLevelException 
 */	
	public AAPropertyFieldConverter(JDynArray jd) throws InvalidNestLevelException
	{
		init();
		fromJDyn(jd);
	}
	
/**
 * <p> Getter for the field property
 * @see <code>AAPropertyField.getField()</code> for more details of this property
 * @return A String[] representing the data in this property.  
 */
	public String[] getField()
	{
		// This returns a new array each time, so changes made by the caller do not reach the
		// internal list. An empty list gives a zero-length array.
		return field.toArray(new String[0]);
	}
	
/**
 * <p> Setter for the field property
 * @see <code>AAPropertyField.setField()</code> for more details of this property
 * @param newField - A String[] to set this property to.
 */
	public void setField(String[] newField)
	{
		// Clearing first makes this a replacement, not an append. Collections.addAll throws
		// NullPointerException for a null array, by which point the list has already been emptied.
		field.clear();
		Collections.addAll(field, newField);
	}
	
/**
 * <p> Copy all data from a <code>AAPropertyField</code> object to an instance of this converter.
 * @param source - The <code>AAPropertyField</code> object to be used as the data source.
 * @param target - The instance of an <code>AAPropertyFieldConverter</code> to be used as the data target.
 * @throws InvalidNestLevelException 
 */
	public void dataToConverter(AAPropertyField source, AAPropertyFieldConverter target)
			throws InvalidNestLevelException
	{
		target.setField(source.getField());
	}
	
/**
 * <p> Copy all data from this converter object to an instance of the <code>AAPropertyField</code> class.
 * @param source - The instance of an <code>AAPropertyFieldConverter</code> to be used as the data source.
 * @param target - The <code>AAPropertyField</code> object to be used as the data target.
 * @throws InvalidNestLevelException 
 */
	public void dataFromConverter(AAPropertyFieldConverter source, AAPropertyField target) 
			throws InvalidNestLevelException
	{
		target.setField(source.getField());
	}
	
/**
 * <p> Convert the contents of an <code>AAPropertyField List</code> to an <code>AAPropertyFieldConverter List</code>.
 * @param sourceList - The <code>AAPropertyField List</code> to be used as the data source.
 * @param targetList - The <code>AAPropertyFieldConverter List</code> to be used as the data target.
 * @throws InvalidNestLevelException
 */
	public void dataListToConverterList(List<AAPropertyField> sourceList, List<AAPropertyFieldConverter> targetList)
			throws InvalidNestLevelException
	{
		// Converters are appended to `targetList`, so existing entries stay ahead of the new ones.
		for(int i = 0; i < sourceList.size(); i++)
		{
			AAPropertyFieldConverter aAPropertyFieldConverter = new AAPropertyFieldConverter();
			dataToConverter(sourceList.get(i), aAPropertyFieldConverter);
			targetList.add(aAPropertyFieldConverter);
		}
	}
	
/**
 * <p> Convert the contents of an <code>AAPropertyFieldConverter List</code> to an <code>AAPropertyField List</code>.
 * @param sourceList - The <code>AAPropertyFieldConverter List</code> to be used as the data source.
 * @param targetList - The <code>AAPropertyField List</code> to be used as the data target.
 * @throws InvalidNestLevelException
 */
	public void dataListFromConverterList(List<AAPropertyFieldConverter> sourceList, List<AAPropertyField> targetList)
			throws InvalidNestLevelException
	{
		// Results are appended, and the target list is not cleared first.
		for(int i = 0; i < sourceList.size(); i++)
		{
			AAPropertyField aAPropertyField = new AAPropertyField();
			dataFromConverter(sourceList.get(i), aAPropertyField);
			targetList.add(aAPropertyField);
		}
	}
	
/**
 * <p> Convert the contents of an <code>AAPropertyField array</code> to an <code>AAPropertyFieldConverter array</code>.
 * @param sourceArray - The <code>AAPropertyField array</code> to be used as the data source.
 * @param targetArray - The <code>AAPropertyFieldConverter array</code> to be used as the data target.
 * @throws InvalidNestLevelException
 */
	public void dataArrayToConverterArray(AAPropertyField[] sourceArray, AAPropertyFieldConverter[] targetArray)
			throws InvalidNestLevelException
	{
		for(int i = 0; i < sourceArray.length; i++)
		{
			AAPropertyFieldConverter aAPropertyFieldConverter = new AAPropertyFieldConverter();
			dataToConverter(sourceArray[i], aAPropertyFieldConverter);
			// Slots are written by index. The target array must be at least as long as the source,
			// and any extra slots keep their old contents.
			targetArray[i] = aAPropertyFieldConverter;
		}
	}
	
/**
 * <p> Convert the contents of an <code>AAPropertyFieldConverter array</code> to an <code>AAPropertyField array</code>.
 * @param sourceArray - The <code>AAPropertyFieldConverter array</code> to be used as the data source.
 * @param targetArray - The <code>AAPropertyField array</code> to be used as the data target.
 * @throws InvalidNestLevelException
 */
	public void dataArrayFromConverterArray(AAPropertyFieldConverter[] sourceArray, AAPropertyField[] targetArray)
			throws InvalidNestLevelException
	{
		for(int i = 0; i < sourceArray.length; i++)
		{
			AAPropertyField aAPropertyField = new AAPropertyField();
			dataFromConverter(sourceArray[i], aAPropertyField);
			// Slots are filled by index, so the target must be at least as long as the source
			// array.
			targetArray[i] = aAPropertyField;
		}
	}
	
/**
 * <p> Copy data from an classfrom a jVar to this object. 
 * @param jv - The jVar to be used as the data source.
 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException 
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVarUtils.getStringList(jv, FIELD_INDEX, field);
		// The argument is turned into an array before setField runs, so the snapshot survives the
		// clear inside setField. Removing the call leaves the same contents. Passing `field`
		// itself rather than an array copy would clear it first and leave it empty.
		setField(field.toArray(new String[0]));
	}

/**
 * <p> Copy data from an classfrom a jVar to an AAPropertyField class. 
 * @param aAPropertyFieldField - The class to be populated from this class
 * @param jv - The jVar to be used as the data source.
 */	
	public void fromJVar(AAPropertyField aAPropertyFieldField, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// This converter's own `field` list is used as scratch space, so these overloads also
		// overwrite this converter's state. The target gets its own array copy, not the list.
		field.clear();
		jVarUtils.getStringList(jv, FIELD_INDEX, field);
		aAPropertyFieldField.setField(field.toArray(new String[0]));
	}
	
/**
 * <p> Copy data from an classfrom a jVar to an AAPropertyField class. 
 * @param aAPropertyFieldField - The class to be populated from this class
 * @param jv - The jVar to be used as the data source.
 * @param fieldNum - The field number to be used as the data source.
 */	
	public void fromJVar(AAPropertyField aAPropertyFieldField, jVar jv, int fieldNum) throws InvalidNestLevelException		{
		JVarUtils jVarUtils = new JVarUtils();
		// This reads the string list from position FIELD_INDEX inside field `fieldNum`, one level
		// deeper than the two-argument form. It reuses this converter's `field` list as scratch
		// space in the same way.
		field.clear();
		jVarUtils.getStringList(jv, fieldNum, FIELD_INDEX, field);
		aAPropertyFieldField.setField(field.toArray(new String[0]));
	}

/**
 * <p> Copy data from an classfrom a jVar to an AAPropertyField class. 
 * @param aAPropertyFieldField - The class to be populated from this class
 * @param jv - The jVar to be used as the data source.
 * @param fieldNum - The field number to be used as the data source.
 * @param valueNum - The value number to be used as the data source.
 */	
	public void fromJVar(AAPropertyField aAPropertyFieldField, jVar jv, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// A List<String> needs a whole level of positions, and a single sub-value has no level
		// below it to hold the entries. So this overload always throws InvalidNestLevelException
		// and reads nothing.
		illegalNestLevel("field of type List<String> can not be converted from single sub-value");
	}
	
/**
 * <p> Copy data from a jVar to a List<AAPropertyField>. 
 * @param aAPropertyFieldList - The class List to be populated from the jVar
 * @param jv - The jVar to be used as the data source.
 */
	public void fromJVar(List<AAPropertyField> aAPropertyFieldList, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		List<AAPropertyFieldConverter> AAPropertyFieldConverters = new ArrayList<AAPropertyFieldConverter>();
		// A fresh instance is passed so the utility can call get on it to build one converter per
		// entry. Each built converter reads its own data from position FIELD_INDEX.
		jVarUtils.getJVarObjectList(jv, AAPropertyFieldConverters, new AAPropertyFieldConverter());
		dataListFromConverterList(AAPropertyFieldConverters, aAPropertyFieldList);
	}
	
/**
 * <p> Copy data from a jVar to a List<AAPropertyField>. 
 * @param aAPropertyFieldList - The class List to be populated from the jVar
 * @param jv - The jVar to be used as the data source.
 * @param fieldNum - The field number to be used as the data source.
 */	
	public void fromJVar(List<AAPropertyField> aAPropertyFieldList, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		List<AAPropertyFieldConverter> AAPropertyFieldConverters = new ArrayList<AAPropertyFieldConverter>();
		jVarUtils.getJVarObjectList(jv, fieldNum, AAPropertyFieldConverters, new AAPropertyFieldConverter());
		dataListFromConverterList(AAPropertyFieldConverters, aAPropertyFieldList);
	}
	
/**
 * <p> Copy data from a jVar to an array. 
 * @param aAPropertyFieldArray - The array to be populated from the jVar
 * @param jv - The jVar to be used as the data source.
 */
	public void fromJVar(AAPropertyField[] aAPropertyFieldArray, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// The converter array is sized from the attribute count, one element per attribute. The
		// caller's target array must be at least that long, or the copy loop throws
		// ArrayIndexOutOfBoundsException.
		AAPropertyFieldConverter[] converterClasses = new AAPropertyFieldConverter[jVarUtils.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, converterClasses, new AAPropertyFieldConverter());
		dataArrayFromConverterArray(converterClasses, aAPropertyFieldArray);
	}

/**
 * <p> Copy data from a jVar to an array. 
 * @param aAPropertyFieldArray - The array to be populated from the jVar
 * @param jv - The jVar to be used as the data source.
 * @param fieldNum - The field number to be used as the data source.
 */
	public void fromJVar(AAPropertyField[] aAPropertyFieldArray, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// The array is sized from the number of values in `fieldNum`, one converter per value. The
		// target array must be at least that long.
		AAPropertyFieldConverter[] converterClasses = new AAPropertyFieldConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
		jVarUtils.getJVarObjectArray(jv, fieldNum, converterClasses, new AAPropertyFieldConverter());
		dataArrayFromConverterArray(converterClasses, aAPropertyFieldArray);
	}
	
/**
 * <p> Convert the field represented by this object to a jVar.
 * @return A jVar containing the data from this object.
 */
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, FIELD_INDEX, field);
		return jv;
	}

/**
 * <p> Convert the supplied <code>AAPropertyField</code> to a jVar.
 * @param aAPropertyFieldField - The field to be converted to a jVar
 * @return A jVar containing the data from the supplied field.
 */
	public jVar toJVar(AAPropertyField aAPropertyFieldField) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Arrays.asList gives a fixed-size view of the field's array for the utility to read.
		jVarUtils.setValue(jv, FIELD_INDEX, Arrays.asList(aAPropertyFieldField.getField()));
		return jv;
	}

/**
 * <p> Convert the supplied <code>AAPropertyField List</code> to a jVar.
 * @param aAPropertyFieldList - The List of fields to be converted to a jVar
 * @return A jVar containing the data from the supplied List of fields.
 */
	public jVar toJVar(List<AAPropertyField> aAPropertyFieldList) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for(int i = 0; i < aAPropertyFieldList.size(); i++)
		{
			AAPropertyFieldConverter converter = new AAPropertyFieldConverter();
			dataToConverter(aAPropertyFieldList.get(i), converter);
			// Positions in a jVar start at 1. List entry 0 becomes attribute 1, entry 1 becomes
			// attribute 2, and so on, keeping list order.
			jVarUtils.setValue(jv, i + 1, converter);
		}
		return jv;
	}
	
/**
 * <p> Convert the supplied <code>AAPropertyField Array</code> to a jVar.
 * @param aAPropertyFieldArray - The Array of fields to be converted to a jVar
 * @return A jVar containing the data from the supplied Array of fields.
 */
	public jVar toJVar(AAPropertyField[] aAPropertyFieldArray) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for(int i = 0; i < aAPropertyFieldArray.length; i++)
		{
			AAPropertyFieldConverter converter = new AAPropertyFieldConverter();
			dataToConverter(aAPropertyFieldArray[i], converter);
			jVarUtils.setValue(jv, i + 1, converter);
		}
		return jv;
	}

/**
 * <p> Get an instance of this class from the supplied jVar. 
 * @param jv - A jVar containing data from this class
 * @return An instance of an AAPropertyFieldConverter object 
 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException
	{
		// A null source gives an empty converter instead of an error, so a missing entry becomes a
		// field with no strings.
		if(jv == null)
		{
			return new AAPropertyFieldConverter();
		}
		else
		{
			return new AAPropertyFieldConverter(jv);
		}
	}

/**
 * <p> Copy data from an classfrom a jVarClient to this object. 
 * @param jv - The jVarClient to be used as the data source.
 */	
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		jVarClientUtils.getStringList(jv, FIELD_INDEX, field);
		setField(field.toArray(new String[0]));
	}

/**
 * <p> Copy data from an classfrom a jVarClient to an AAPropertyField class. 
 * @param aAPropertyFieldField - The class to be populated from this class
 * @param jv - The jVarClient to be used as the data source.
 */	
	public void fromJVarClient(AAPropertyField aAPropertyFieldField, jVarClient jv)
			throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		field.clear();
		jVarClientUtils.getStringList(jv, FIELD_INDEX, field);
		aAPropertyFieldField.setField(field.toArray(new String[0]));
	}

/**
 * <p> Copy data from an classfrom a jVarClient to an AAPropertyField class. 
 * @param aAPropertyFieldField - The class to be populated from this class
 * @param jv - The jVarClient to be used as the data source.
 * @param fieldNum - The field number to be used as a source of data.
 */	
	public void fromJVarClient(AAPropertyField aAPropertyFieldField, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException
	{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		field.clear();
		jVarClientUtils.getStringList(jv, fieldNum, FIELD_INDEX, field);
		aAPropertyFieldField.setField(field.toArray(new String[0]));
	}

/**
 * <p> Copy data from an classfrom a jVarClient to an AAPropertyField class. 
 * @param aAPropertyFieldField - The class to be populated from this class
 * @param jv - The jVarClient to be used as the data source.
 * @param fieldNum - The field number to be used as a source of data.
 * @param mvNum - the multi value number to be used as a source of data.
 */	
	public void fromJVarClient(AAPropertyField aAPropertyFieldField, jVarClient jv, int fieldNum, int mvNum)
			throws InvalidNestLevelException
	{
		// Like the jVar form, a string list cannot fit into one sub-value, so this always throws
		// and leaves the target unchanged.
		illegalNestLevel("field of type List<String> can not be converted from single sub-value");
	}

/**
 * <p> Convert the data from the supplied jVarClient into a list of AAPropertyFields. 
 * @param aAPropertyFieldList - The class list to be populated from the jVarClient
 * @param jv - The jVarClient to be used as the data source.
 */
	public void fromJVarClient(List<AAPropertyField> aAPropertyFieldList, jVarClient jv)
			throws InvalidNestLevelException
	{
		List<AAPropertyFieldConverter> aAPropertyFieldConverters = new ArrayList<AAPropertyFieldConverter>();
		// The blank converter serves as the factory the utility uses to create one converter per
		// entry.
		JVarClientUtils.getInstance().getJVarObjectList(jv, aAPropertyFieldConverters, new AAPropertyFieldConverter());
		dataListFromConverterList(aAPropertyFieldConverters, aAPropertyFieldList);
	}

/**
 * <p> Convert the data from the supplied jVarClient into a list of AAPropertyFields. 
 * @param aAPropertyFieldList - The class list to be populated from the jVarClient
 * @param jv - The jVarClient to be used as the data source.
 * @param fieldNum - the field number to be used as a source of data.
 */
	public void fromJVarClient(List<AAPropertyField> aAPropertyFieldList, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException
	{
		List<AAPropertyFieldConverter> aAPropertyFieldConverters = new ArrayList<AAPropertyFieldConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, aAPropertyFieldConverters, new AAPropertyFieldConverter());
		dataListFromConverterList(aAPropertyFieldConverters, aAPropertyFieldList);
	}

/**
 * <p> Copy data from a jVarClient to an array. 
 * @param aAPropertyFieldArray - The array to be populated from the jVarClient
 * @param jv - The jVarClient to be used as the data source.
 */
	public void fromJVarClient(AAPropertyField[] aAPropertyFieldArray, jVarClient jv)
			throws InvalidNestLevelException
	{
		// There is one element per attribute of `jv`. A shorter target array fails with
		// ArrayIndexOutOfBoundsException during the copy.
		AAPropertyFieldConverter[] aAPropertyFieldConverters = new AAPropertyFieldConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, aAPropertyFieldConverters, new AAPropertyFieldConverter());
		dataArrayFromConverterArray(aAPropertyFieldConverters, aAPropertyFieldArray);
	}

/**
 * <p> Copy data from a jVarClient to an array. 
 * @param aAPropertyFieldArray - The array to be populated from the jVarClient
 * @param jv - The jVarClient to be used as the data source.
 * @param fieldNum - the field number to be used as a source of data.
 */
	public void fromJVarClient(AAPropertyField[] aAPropertyFieldArray, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException
	{
		AAPropertyFieldConverter[] aAPropertyFieldConverters = new AAPropertyFieldConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, aAPropertyFieldConverters, new AAPropertyFieldConverter());
		dataArrayFromConverterArray(aAPropertyFieldConverters, aAPropertyFieldArray);
	}

/**
 * <p> Convert the field represented by this object to a jVarClient.
 * @return A jVarClient containing the data from this object.
 */
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FIELD_INDEX, field);
		return jv;
	}

/**
 * <p> Convert the supplied <code>AAPropertyField</code> to a jVarClient.
 * @param aAPropertyFieldField - The field to be converted to a jVarClient
 * @return A jVarClient containing the data from the supplied field.
 */
	public jVarClient toJVarClient(AAPropertyField aAPropertyFieldField) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FIELD_INDEX, Arrays.asList(aAPropertyFieldField.getField()));
		return jv;
	}

/**
 * <p> Convert the supplied <code>AAPropertyField List</code> to a jVarClient.
 * @param aAPropertyFieldList - The List of fields to be converted to a jVarClient
 * @return A jVarClient containing the data from the supplied List of fields.
 */
	public jVarClient toJVarClient(List<AAPropertyField> aAPropertyFieldList) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for(int i = 0; i < aAPropertyFieldList.size(); i++)
		{
			AAPropertyFieldConverter converter = new AAPropertyFieldConverter();
			dataToConverter(aAPropertyFieldList.get(i), converter);
			// This uses the same 1-based mapping as the jVar form: entry i is stored at attribute
			// i+1.
			JVarClientUtils.getInstance().setValue(jv, i + 1, converter);
		}
		return jv;
	}
	
/**
 * <p> Convert the supplied <code>AAPropertyField Array</code> to a jVarClient.
 * @param aAPropertyFieldArray - The Array of fields to be converted to a jVarClient
 * @return A jVarClient containing the data from the supplied Array of fields.
 */
	public jVarClient toJVarClient(AAPropertyField[] aAPropertyFieldArray) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for(int i = 0; i < aAPropertyFieldArray.length; i++)
		{
			AAPropertyFieldConverter converter = new AAPropertyFieldConverter();
			dataToConverter(aAPropertyFieldArray[i], converter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, converter);
		}
		return jv;
	}

/**
 * <p> Get an instance of this class from the supplied jVarClient. 
 * @param jv - A jVarClient containing the data for this class
 * @return An instance of an AAPropertyFieldConverter object 
 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	{
		// A null jVarClient gives an empty converter, matching the jVar form.
		if(jv == null)
		{
			return new AAPropertyFieldConverter();
		}
		else
		{
			return new AAPropertyFieldConverter(jv);
		}
	}

/**
 * <p> Copy data from an classfrom a JDynArray to this object. 
 * @param jd - The JDynArray to be used as the data source.
 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
	{
		JDynUtils.getInstance().getStringList(jd, FIELD_INDEX, field);
		setField(field.toArray(new String[0]));
	}

/**
 * <p> Copy data from an classfrom a JDynArray to an AAPropertyField class. 
 * @param aAPropertyFieldField - The class to be populated from this class
 * @param jd - The JDynArray to be used as the data source.
 */	
	public void fromJDyn(AAPropertyField aAPropertyFieldField, JDynArray jd) throws InvalidNestLevelException
	{
		field.clear();
		JDynUtils.getInstance().getStringList(jd, FIELD_INDEX, field);
		aAPropertyFieldField.setField(field.toArray(new String[0]));
	}

/**
 * <p> Copy data from an classfrom a JDynArray to an AAPropertyField class. 
 * @param aAPropertyFieldField - The class to be populated from this class
 * @param jd - The JDynArray to be used as the data source.
 * @param fieldNum - The field number to be used as a source of data.
 */	
	public void fromJDyn(AAPropertyField aAPropertyFieldField, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException
	{
		field.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, FIELD_INDEX, field);
		aAPropertyFieldField.setField(field.toArray(new String[0]));
	}

/**
 * <p> Copy data from an class from a JDynArray to an AAPropertyField class. 
 * @param aAPropertyFieldField - The class to be populated from this class
 * @param jd - The JDynArray to be used as the data source.
 * @param fieldNum - The field number to be used as a source of data.
 * @param valueNum - the value number to be used as a source of data.
 */	
	public void fromJDyn(AAPropertyField aAPropertyFieldField, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		// The position is already at sub-value depth, which leaves no room for a string list. This
		// overload always throws.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
/**
 * <p> Convert the data from the supplied JDynArray into a list of AAPropertyFields. 
 * @param aAPropertyFieldList - The class list to be populated from the JDynArray
 * @param jd - The JDynArray to be used as the data source.
 */
	public void fromJDyn(List<AAPropertyField> aAPropertyFieldList, JDynArray jd) throws InvalidNestLevelException
	{
		List<AAPropertyFieldConverter> aAPropertyFieldConverters = new ArrayList<AAPropertyFieldConverter>();
		// The blank converter acts as the factory for each entry. Results are appended to the
		// caller's list, not put in place of its contents.
		JDynUtils.getInstance().getJDynObjectList(jd, aAPropertyFieldConverters, new AAPropertyFieldConverter());
		dataListFromConverterList(aAPropertyFieldConverters, aAPropertyFieldList);		
	}
	
/**
 * <p> Convert the data from the supplied JDynArray into a list of AAPropertyFields. 
 * @param aAPropertyFieldList - The class list to be populated from the JDynArray
 * @param jd - The JDynArray to be used as the data source.
 * @param fieldNum - the field number to be used as a source of data.
 */
	public void fromJDyn(List<AAPropertyField> aAPropertyFieldList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException
	{
		List<AAPropertyFieldConverter> aAPropertyFieldConverters = new ArrayList<AAPropertyFieldConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, aAPropertyFieldConverters, new AAPropertyFieldConverter());
		dataListFromConverterList(aAPropertyFieldConverters, aAPropertyFieldList);
	} 
	
/**
 * <p> Convert the data from the supplied JDynArray into a list of AAPropertyFields. 
 * @param aAPropertyFieldList - The class list to be populated from the JDynArray
 * @param jd - The JDynArray to be used as the data source.
 * @param fieldNum - the field number to be used as a source of data.
 * @param valueNum - the value number to be used as a source of data.
 */
	public void fromJDyn(List<AAPropertyField> aAPropertyFieldList, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		List<AAPropertyFieldConverter> aAPropertyFieldConverters = new ArrayList<AAPropertyFieldConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, aAPropertyFieldConverters, new AAPropertyFieldConverter());
		dataListFromConverterList(aAPropertyFieldConverters, aAPropertyFieldList);
	}
	
/**
 * <p> Copy data from a JDynArray to an array. 
 * @param aAPropertyFieldArray - The array to be populated from the JDynArray
 * @param jd - The JDynArray to be used as the data source.
 */
	public void fromJDyn(AAPropertyField[] aAPropertyFieldArray, JDynArray jd)
			throws InvalidNestLevelException
	{
		// The element count comes from the attribute count of `jd`, and the target array must be
		// at least that long.
		AAPropertyFieldConverter[] aAPropertyFieldConverters = new AAPropertyFieldConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, aAPropertyFieldConverters, new AAPropertyFieldConverter());
		dataArrayFromConverterArray(aAPropertyFieldConverters, aAPropertyFieldArray);
	}
	
/**
 * <p> Copy data from a JDynArray to an array. 
 * @param aAPropertyFieldArray - The array to be populated from the JDynArray
 * @param jd - The JDynArray to be used as the data source.
 * @param fieldNum - the field number to be used as a source of data.
 */
	public void fromJDyn(AAPropertyField[] aAPropertyFieldArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException
	{
		AAPropertyFieldConverter[] aAPropertyFieldConverters = new AAPropertyFieldConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, aAPropertyFieldConverters, new AAPropertyFieldConverter());
		dataArrayFromConverterArray(aAPropertyFieldConverters, aAPropertyFieldArray);
	}
	
/**
 * <p> Copy data from a JDynArray to an array. 
 * @param aAPropertyFieldArray - The array to be populated from the JDynArray
 * @param jd - The JDynArray to be used as the data source.
 * @param fieldNum - the field number to be used as a source of data.
 * @param valueNum - the value number to be used as a source of data.
 */
	public void fromJDyn(AAPropertyField[] aAPropertyFieldArray, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		AAPropertyField aAPropertyField;
		// The loop body runs only when the sub-value count is at least 1. Each pass calls the
		// four-argument single-field overload, which always throws, so the first pass raises
		// InvalidNestLevelException. With zero sub-values the array is left untouched.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++)
		{
			aAPropertyField = new AAPropertyField();
			fromJDyn(aAPropertyField, jd, fieldNum, valueNum);
			aAPropertyFieldArray[i - 1] = aAPropertyField;
		}			
	}

/**
 * <p> Convert the field represented by this object to a JDynArray.
 * @return A JDynArray containing the data from this object.
 */
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, FIELD_INDEX, field);
		return jd;
	}

/**
 * <p> Convert the supplied <code>AAPropertyField</code> to a JDynArray.
 * @param aAPropertyFieldField - The field to be converted to a JDynArray
 * @return A JDynArray containing the data from the supplied field.
 */
	public JDynArray toJDyn(AAPropertyField aAPropertyFieldField) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, FIELD_INDEX, Arrays.asList(aAPropertyFieldField.getField()));
		return jd;
	}
	
/**
 * <p> Convert the supplied <code>AAPropertyField</code> to a JDynArray.
 * @param aAPropertyFieldField - The field to be converted to a JDynArray
 * @param jd - the JDynArray to convert to.
 * @param fieldNum - the field number to convert to.
 */
	public void toJDyn(AAPropertyField aAPropertyFieldField, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		// The string list is written at FIELD_INDEX inside field `fieldNum`, one level below the
		// top.
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELD_INDEX, Arrays.asList(aAPropertyFieldField.getField()));
	}
	
/**
 * <p> Convert the supplied <code>AAPropertyField</code> to a JDynArray.
 * @param aAPropertyFieldField - The field to be converted to a JDynArray
 * @param jd - the JDynArray to convert to.
 * @param fieldNum - the field number to convert to.
 * @param valueNum - the value number to convert to.
 */
	public void toJDyn(AAPropertyField aAPropertyFieldField, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		// A field written at a value position would need its list one level deeper than the
		// structure allows. So this always throws and writes nothing to `jd`.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

/**
 * <p> Convert the supplied <code>AAPropertyField List</code> to a JDynArray.
 * @param aAPropertyFieldList - The List of fields to be converted to a JDynArray
 * @return A JDynArray containing the data from the supplied List of fields.
 */
	public JDynArray toJDyn(List<AAPropertyField> aAPropertyFieldList) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		List<AAPropertyFieldConverter> converterClasses = new ArrayList<AAPropertyFieldConverter>();
		dataListToConverterList(aAPropertyFieldList, converterClasses);
		// The converters are built first so that each list element is written through the same
		// single-field layout used by toJDyn().
		JDynUtils.getInstance().setJDynObjectList(jd, converterClasses);
		return jd;
	}
	
/**
 * <p> Convert the supplied <code>AAPropertyField List</code> to a JDynArray.
 * @param aAPropertyFieldList - The List of fields to be converted to a JDynArray
 * @param jd - the JDynArray to convert to.
 * @param fieldNum - the field number to convert to.
 */
	public void toJDyn(List<AAPropertyField> aAPropertyFieldList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException
	{
		List<AAPropertyFieldConverter> converterClasses = new ArrayList<AAPropertyFieldConverter>();
		dataListToConverterList(aAPropertyFieldList, converterClasses);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, converterClasses);
	}
	
/**
 * <p> Convert the supplied <code>AAPropertyField List</code> to a JDynArray.
 * @param aAPropertyFieldList - The List of fields to be converted to a JDynArray
 * @param jd - the JDynArray to convert to.
 * @param fieldNum - the field number to convert to.
 * @param valueNum - the value numbers to convert to.
 */
	public void toJDyn(List<AAPropertyField> aAPropertyFieldList, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		// A non-empty list cannot be stored at value depth and throws. An empty list writes
		// nothing of its own but still inserts an empty string at (fieldNum, valueNum). That keeps
		// the positions after it where they were.
		if(aAPropertyFieldList.size() > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else 
		{
			// The empty placeholder shifts any existing entries at or after this value one place
			// along, so they keep their relative order.
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

/**
 * <p> Convert the supplied <code>AAPropertyField array</code> to a JDynArray.
 * @param aAPropertyFieldArray - The array of fields to be converted to a JDynArray
 * @return A JDynArray containing the data from the supplied array of fields.
 */
	public JDynArray toJDyn(AAPropertyField[] aAPropertyFieldArray) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		for(int i = 0; i < aAPropertyFieldArray.length; i++)
		{
			// Positions are 1-based, so element i is written to field i+1 at FIELD_INDEX. For
			// example, a three-element array fills fields 1, 2 and 3.
			toJDyn(aAPropertyFieldArray[i], jd, i + 1);
		}
		return jd;
	}
	
/**
 * <p> Convert the supplied <code>AAPropertyField array</code> to a JDynArray.
 * @param aAPropertyFieldArray - The array of fields to be converted to a JDynArray
 * @param jd - The JDynArray to be updated with the values from the array of fields.
 * @param fieldNum - the field number to convert to.
 */
	public void toJDyn(AAPropertyField[] aAPropertyFieldArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException
	{
		// Element i goes to value i+1 of `fieldNum`, written as in the list form.
		toJDyn(Arrays.asList(aAPropertyFieldArray), jd, fieldNum);
	}
	
/**
 * <p> Convert the supplied <code>AAPropertyField array</code> to a JDynArray.
 * @param aAPropertyFieldArray - The array of fields to be converted to a JDynArray
 * @param jd - The JDynArray to be updated with the values from the array of fields.
 * @param fieldNum - the field number to convert to.
 * @param valueNum - the value number to convert to.
 */
	public void toJDyn(AAPropertyField[] aAPropertyFieldArray, JDynArray jd, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{
		// This follows the same rule as the list form: any element at all raises
		// InvalidNestLevelException, and a zero-length array only inserts an empty placeholder.
		if (aAPropertyFieldArray.length > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

/**
 * <p> Throw an <code>InvalidNestLevelException</code>.
 * @param errorMessage - The error message to include in the exception
 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		// Every unsupported depth goes through this one method, so the failure always surfaces as
		// InvalidNestLevelException with the given message.
		throw new InvalidNestLevelException(errorMessage);			
	}

/**
 * <p> Get an instance of this class from the supplied JDynArray. 
 * @param jd - A JDynArray containing the data for this class
 * @return An instance of an AAPropertyFieldConverter object 
 */
	public JDynObject get(JDynArray jd)
			throws InvalidNestLevelException
	{
		// A null JDynArray gives an empty converter, matching the other get methods.
		if(jd == null)
		{
			return new AAPropertyFieldConverter();
		}
		else
		{
			return new AAPropertyFieldConverter(jd);
		}
	}
}
