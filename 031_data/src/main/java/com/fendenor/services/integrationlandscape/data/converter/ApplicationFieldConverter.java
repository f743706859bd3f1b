/*
 * Maps the four string members of an ApplicationField (name, data type, AA property and field
 * type) to and from three multivalue record forms: jVar, jVarClient and JDynArray. An instance
 * holds the same four strings as its own state and is the go-between for list and array work. Each
 * element is first copied into a converter with dataToConverter, or back into a new
 * ApplicationField with dataFromConverter, and the utility classes handle the nesting. Every
 * overload puts each member at the same 1-based position given by the *_INDEX constants, at
 * whichever level it addresses: the whole record, one field, or one field and value. Putting a
 * non-empty collection at the field-and-value level raises InvalidNestLevelException.
 */
package com.fendenor.services.integrationlandscape.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationlandscape.data.ApplicationField;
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
 * Converter class.
 * This class contains methods for converting ApplicationField 
 * objects to and from jVar / jVarClient / jDyn objects.
 */
public class ApplicationFieldConverter implements JVarObject, JVarClientObject, JDynObject
{	
	/**
	 * Member positions are 1-based: 1 is name, 2 is data type, 3 is AA property and 4 is field
	 * type. Every read and write in all three formats uses these constants. Changing one moves
	 * that member everywhere at once, and records written with the old layout would then be read
	 * with members swapped.
	 */
	final int NAME_INDEX = 1;
	final int DATATYPE_INDEX = 2;
	final int AAPROPERTY_INDEX = 3;
	final int FIELDTYPE_INDEX = 4;
	/**
	 * The converter's own copy of the record, read by toJVar(), toJVarClient() and toJDyn() and
	 * filled by the no-argument fromJVar, fromJVarClient and fromJDyn. Each field is an empty
	 * string, not null, until set.
	 */
	private String name;
	private String dataType;
	private String aaProperty;
	private String fieldType;

	/**
	 * Builds an empty converter. The list and array methods use it for each element they create,
	 * and it is the result of the get overloads when given null.
	 */
	public ApplicationFieldConverter ()
	{
			init();
	}
	/**
	 * Sets all four members to empty strings, so a fresh converter serialised with toJVar writes
	 * empty values rather than nulls.
	 */
	private void init()
	{			
		name = "";
		dataType = "";
		aaProperty = "";
		fieldType = "";
	}
	
	/**
	 * This constructor does not chain to the no-argument one, so it calls init itself and then
	 * lets fromJVar overwrite all four members from jv.
	 */
	public ApplicationFieldConverter (jVar jv) throws InvalidNestLevelException
	{
		super();

		init();
		fromJVar(jv);
	}
	
	/**
	 * Same pattern as the jVar constructor: the members are set to empty strings first, then all
	 * four are read from the jVarClient.
	 */
	public ApplicationFieldConverter (jVarClient jv) throws InvalidNestLevelException
	{
		super();

		init();
		fromJVarClient(jv);
	}
	
	/**
	 * Same pattern for a JDynArray: init first, then fromJDyn reads positions 1 to 4 of jd.
	 */
	public ApplicationFieldConverter (JDynArray jd) throws InvalidNestLevelException
	{
		super();

		init();
		fromJDyn(jd);
	}
	
	public String getName() {
		return name;
	}				
	public String getDataType() {
		return dataType;
	}				
	public String getAaProperty() {
		return aaProperty;
	}				
	public String getFieldType() {
		return fieldType;
	}				
	public void setName(String newName) {
		this.name = newName;
	}				
	public void setDataType(String newDataType) {
		this.dataType = newDataType;
	}				
	public void setAaProperty(String newAaProperty) {
		this.aaProperty = newAaProperty;
	}				
	public void setFieldType(String newFieldType) {
		this.fieldType = newFieldType;
	}				


	/**
	 * Copies the four members one to one between the two arguments and never touches this
	 * converter's own fields, so any instance can serve. Both arguments must be non-null.
	 */
	public void dataToConverter(ApplicationField In_applicationField, ApplicationFieldConverter Io_applicationFieldConverter) throws InvalidNestLevelException
	{		
		Io_applicationFieldConverter.setName(In_applicationField.getName());
		Io_applicationFieldConverter.setDataType(In_applicationField.getDataType());
		Io_applicationFieldConverter.setAaProperty(In_applicationField.getAaProperty());
		Io_applicationFieldConverter.setFieldType(In_applicationField.getFieldType());
	}
	
	/**
	 * Reverse of dataToConverter: copies the converter's four strings into the caller's
	 * ApplicationField, overwriting its members.
	 */
	public void dataFromConverter( ApplicationFieldConverter In_applicationFieldConverter, ApplicationField Io_applicationField ) throws InvalidNestLevelException
	{		
		Io_applicationField.setName(In_applicationFieldConverter.getName());
		Io_applicationField.setDataType(In_applicationFieldConverter.getDataType());
		Io_applicationField.setAaProperty(In_applicationFieldConverter.getAaProperty());
		Io_applicationField.setFieldType(In_applicationFieldConverter.getFieldType());
	}
	
	/**
	 * Appends one new converter per input element, in order, to the output list. Entries already
	 * in the output are kept, and an empty input adds nothing.
	 */
	public void dataListToConverterList(List<ApplicationField> In_applicationFieldList, List<ApplicationFieldConverter> Io_applicationFieldConverterList) throws InvalidNestLevelException
	{
		for( int i = 0; i < In_applicationFieldList.size(); i++ )
		{
			ApplicationFieldConverter NestedData = new ApplicationFieldConverter(); 
			dataToConverter(In_applicationFieldList.get(i), NestedData);
			Io_applicationFieldConverterList.add(NestedData);
		}
	}				

	/**
	 * Appends one new ApplicationField per converter, in order. The output list is not cleared
	 * first.
	 */
	public void dataListFromConverterList(List<ApplicationFieldConverter> In_applicationFieldConverterList, List<ApplicationField> Io_applicationFieldList) throws InvalidNestLevelException
	{
		for( int i = 0; i < In_applicationFieldConverterList.size(); i++ )
		{
			ApplicationField NestedData = new ApplicationField(); 
			dataFromConverter(In_applicationFieldConverterList.get(i), NestedData);
			Io_applicationFieldList.add(NestedData);
		}
	}				

	/**
	 * Writes slot i of the output for each input index i. The output must be at least as long as
	 * the input, or ArrayIndexOutOfBoundsException is thrown after the earlier slots are written.
	 * For example, with 2 inputs and an output of length 3, slots 0 and 1 are replaced and slot 2
	 * is left as it was.
	 */
	public void dataArrayToConverterArray(ApplicationField[] In_applicationFieldArray, ApplicationFieldConverter[] Io_applicationFieldConverterArray) throws InvalidNestLevelException
	{
		for( int i = 0; i < In_applicationFieldArray.length; i++ )
		{
			ApplicationFieldConverter NestedData =  new ApplicationFieldConverter(); 
			dataToConverter( In_applicationFieldArray[i], NestedData );
			Io_applicationFieldConverterArray[i] = NestedData;
		}
	}				

	/**
	 * Same slot-by-slot rule in reverse. Each converter becomes a new ApplicationField, so the
	 * objects in the output are never the converters themselves.
	 */
	public void dataArrayFromConverterArray( ApplicationFieldConverter[] In_applicationFieldConverterArray, ApplicationField[] Io_applicationFieldArray)throws InvalidNestLevelException
	{
		for( int i = 0; i < In_applicationFieldConverterArray.length; i++ )
		{
			ApplicationField 
			NestedData = new ApplicationField(); 
			dataFromConverter( In_applicationFieldConverterArray[i], NestedData  );
			Io_applicationFieldArray[i] = NestedData;
		}
	}				

	/**
	 * Reads positions 1 to 4 of jv as strings through a new JVarUtils and stores them in this
	 * converter's own fields.
	 */
	@Override
		public void fromJVar (jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jvc = new JVarUtils();
		this.setName(jvc.getString(jv,NAME_INDEX));
		this.setDataType(jvc.getString(jv,DATATYPE_INDEX));
		this.setAaProperty(jvc.getString(jv,AAPROPERTY_INDEX));
		this.setFieldType(jvc.getString(jv,FIELDTYPE_INDEX));
	}
	
	/**
	 * Same reads as fromJVar(jv), but into the caller's ApplicationField. This converter's own
	 * fields are left unchanged.
	 */
	public void fromJVar (ApplicationField applicationField, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jvc = new JVarUtils();
		applicationField.setName(jvc.getString(jv,NAME_INDEX));
		applicationField.setDataType(jvc.getString(jv,DATATYPE_INDEX));
		applicationField.setAaProperty(jvc.getString(jv,AAPROPERTY_INDEX));
		applicationField.setFieldType(jvc.getString(jv,FIELDTYPE_INDEX));
	}
	
	/**
	 * Reads one level deeper, inside field fieldNum. With fieldNum 3, the name comes from (3,1),
	 * the data type from (3,2), the AA property from (3,3) and the field type from (3,4).
	 */
	public void fromJVar (ApplicationField applicationField, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jvc = new JVarUtils();
		applicationField.setName(jvc.getString(jv,fieldNum,NAME_INDEX));
		applicationField.setDataType(jvc.getString(jv,fieldNum,DATATYPE_INDEX));
		applicationField.setAaProperty(jvc.getString(jv,fieldNum,AAPROPERTY_INDEX));
		applicationField.setFieldType(jvc.getString(jv,fieldNum,FIELDTYPE_INDEX));
	}
	
	/**
	 * Reads the members at the third level: (fieldNum, mvNum, 1) through (fieldNum, mvNum, 4).
	 */
	public void fromJVar (ApplicationField applicationField, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		JVarUtils jvc = new JVarUtils();
		applicationField.setName(jvc.getString(jv,fieldNum,mvNum,NAME_INDEX));
		applicationField.setDataType(jvc.getString(jv,fieldNum,mvNum,DATATYPE_INDEX));
		applicationField.setAaProperty(jvc.getString(jv,fieldNum,mvNum,AAPROPERTY_INDEX));
		applicationField.setFieldType(jvc.getString(jv,fieldNum,mvNum,FIELDTYPE_INDEX));
	}
	
	/**
	 * Two stages: the utility fills a temporary converter list from jv, given an empty converter
	 * as template, and each converter is then turned into a new ApplicationField appended to the
	 * caller's list.
	 */
	public void fromJVar (List<ApplicationField> applicationFieldList, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jvc = new JVarUtils();
		List<ApplicationFieldConverter> NestedDataList =  new ArrayList<ApplicationFieldConverter>();
		jvc.getJVarObjectList(jv, NestedDataList, new 
				ApplicationFieldConverter ());
		dataListFromConverterList(NestedDataList, applicationFieldList);
	}
	
	/**
	 * Same two stages as the list overload above, but limited to the entries held in field
	 * fieldNum of jv.
	 */
	public void fromJVar (List<ApplicationField> applicationFieldList, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jvc = new JVarUtils();
		List<ApplicationFieldConverter> NestedDataList =  new ArrayList<ApplicationFieldConverter>();
		jvc.getJVarObjectList(jv, fieldNum, NestedDataList, new 
				ApplicationFieldConverter ());
		dataListFromConverterList(NestedDataList, applicationFieldList);
	}
	
	/**
	 * The temporary array is sized by the number of attributes in jv, and the caller's array must
	 * be at least that long. For example, a jv with 3 attributes fills slots 0 to 2 and leaves any
	 * later slots untouched.
	 */
	public void fromJVar (ApplicationField[] applicationFieldArray, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jvc = new JVarUtils();
		ApplicationFieldConverter[] NestedDataArray =  new ApplicationFieldConverter[jvc.getNumberOfAttributes(jv)];
		jvc.getJVarObjectArray (jv,  NestedDataArray,  new 
				ApplicationFieldConverter ());
		dataArrayFromConverterArray(NestedDataArray, applicationFieldArray);
	}
	
	/**
	 * Sized by the number of values in field fieldNum, so the caller's array needs at least that
	 * many slots.
	 */
	public void fromJVar (ApplicationField[] applicationFieldArray, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jvc = new JVarUtils();
		ApplicationFieldConverter[] NestedDataArray =  new ApplicationFieldConverter[jvc.getNumberOfValues(jv,fieldNum)];
		jvc.getJVarObjectArray (jv, fieldNum, NestedDataArray,  new 
				ApplicationFieldConverter ());
		dataArrayFromConverterArray(NestedDataArray, applicationFieldArray);
	}
		
	
	/**
	 * Builds a new jVar from the factory and writes this converter's four strings at positions 1
	 * to 4. For example, name "A" and field type "B" give "A" at position 1 and "B" at position 4.
	 */
	@Override
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jvc = new JVarUtils();
		jVar Ret_jVar   = jVarFactory.get();
		jvc.setValue(Ret_jVar, NAME_INDEX,this.name);
		jvc.setValue(Ret_jVar, DATATYPE_INDEX,this.dataType);
		jvc.setValue(Ret_jVar, AAPROPERTY_INDEX,this.aaProperty);
		jvc.setValue(Ret_jVar, FIELDTYPE_INDEX,this.fieldType);
		return Ret_jVar;
	}
	
	/**
	 * Same layout as toJVar(), but taken from the argument. This converter's own fields are
	 * ignored.
	 */
	public jVar toJVar(ApplicationField applicationField) throws InvalidNestLevelException {
		JVarUtils jvc = new JVarUtils();
		jVar Ret_jVar   = jVarFactory.get();
		jvc.setValue(Ret_jVar,NAME_INDEX,applicationField.getName());
		jvc.setValue(Ret_jVar,DATATYPE_INDEX,applicationField.getDataType());
		jvc.setValue(Ret_jVar,AAPROPERTY_INDEX,applicationField.getAaProperty());
		jvc.setValue(Ret_jVar,FIELDTYPE_INDEX,applicationField.getFieldType());
		return Ret_jVar;
	}
	
	/**
	 * Element i is written as a nested converter at position i+1, so a list of 2 fills positions 1
	 * and 2, and an empty list returns the factory's jVar with nothing set.
	 */
	public jVar toJVar( List<ApplicationField> applicationFieldList ) throws InvalidNestLevelException
	{
		JVarUtils jvc = new JVarUtils();
		jVar Ret_jVar   = jVarFactory.get();
		for( int i = 0; i < applicationFieldList.size(); i++ )
		{
			ApplicationFieldConverter
			NestedData = new ApplicationFieldConverter();
			dataToConverter( applicationFieldList.get(i), NestedData  );
			jvc.setValue (Ret_jVar, i+1,NestedData);
		}
		return Ret_jVar;
	}
	
	/**
	 * Same as the list overload: array index i goes to position i+1 as a nested converter.
	 */
	public jVar toJVar( ApplicationField[] applicationFieldArray) throws InvalidNestLevelException
	{
		JVarUtils jvc = new JVarUtils();
		jVar Ret_jVar   = jVarFactory.get();
		for( int i = 0; i < applicationFieldArray.length; i++ )
		{
			ApplicationFieldConverter NestedData = new ApplicationFieldConverter ();
			dataToConverter( applicationFieldArray[i], NestedData  );
			jvc.setValue (Ret_jVar, i+1, NestedData);
		}
		return Ret_jVar;
	}
	
	/**
	 * Returns a converter parsed from jv, or an empty one for null, so that a null input yields
	 * empty strings rather than an exception.
	 */
	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if(jv == null)
		{
			return new ApplicationFieldConverter();
		}
		else
		{
			return new ApplicationFieldConverter(jv);
		}
	}

	/**
	 * Same position layout as fromJVar, read through the shared JVarClientUtils instance. The jVar
	 * and jVarClient forms therefore carry identical layouts.
	 */
	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		this.setName(JVarClientUtils.getInstance().getString(jv,NAME_INDEX));
		this.setDataType(JVarClientUtils.getInstance().getString(jv,DATATYPE_INDEX));
		this.setAaProperty(JVarClientUtils.getInstance().getString(jv,AAPROPERTY_INDEX));
		this.setFieldType(JVarClientUtils.getInstance().getString(jv,FIELDTYPE_INDEX));
	}

	/**
	 * Fills the caller's ApplicationField from positions 1 to 4 of jv. This converter's fields are
	 * left alone.
	 */
	public void fromJVarClient(ApplicationField applicationField, jVarClient jv  ) throws InvalidNestLevelException {
		applicationField.setName(JVarClientUtils.getInstance().getString(jv,NAME_INDEX));
		applicationField.setDataType(JVarClientUtils.getInstance().getString(jv,DATATYPE_INDEX));
		applicationField.setAaProperty(JVarClientUtils.getInstance().getString(jv,AAPROPERTY_INDEX));
		applicationField.setFieldType(JVarClientUtils.getInstance().getString(jv,FIELDTYPE_INDEX));
	}	

	/**
	 * Reads the members from values 1 to 4 of field fieldNum.
	 */
	public void fromJVarClient(ApplicationField applicationField, jVarClient jv  , int fieldNum) throws InvalidNestLevelException {
		applicationField.setName(JVarClientUtils.getInstance().getString(jv,fieldNum,NAME_INDEX));
		applicationField.setDataType(JVarClientUtils.getInstance().getString(jv,fieldNum,DATATYPE_INDEX));
		applicationField.setAaProperty(JVarClientUtils.getInstance().getString(jv,fieldNum,AAPROPERTY_INDEX));
		applicationField.setFieldType(JVarClientUtils.getInstance().getString(jv,fieldNum,FIELDTYPE_INDEX));
	}	

	/**
	 * Reads the members from sub-values 1 to 4 at (fieldNum, mvNum).
	 */
	public void fromJVarClient(ApplicationField applicationField, jVarClient jv  , int fieldNum, int mvNum) throws InvalidNestLevelException {
		applicationField.setName(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,NAME_INDEX));
		applicationField.setDataType(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,DATATYPE_INDEX));
		applicationField.setAaProperty(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,AAPROPERTY_INDEX));
		applicationField.setFieldType(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,FIELDTYPE_INDEX));
	}	


	/**
	 * Fills a temporary converter list through JVarClientUtils, then appends one new
	 * ApplicationField per entry to the caller's list.
	 */
	public void fromJVarClient(List<ApplicationField> applicationFieldList, jVarClient jv ) throws InvalidNestLevelException
	{
		List<ApplicationFieldConverter> NestedDataList =  new ArrayList<ApplicationFieldConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, NestedDataList, new 
				ApplicationFieldConverter ());
		dataListFromConverterList(NestedDataList, applicationFieldList);
	}	

	/**
	 * Same as the overload above, limited to field fieldNum.
	 */
	public void fromJVarClient(List<ApplicationField> applicationFieldList, jVarClient jv , int fieldNum) throws InvalidNestLevelException
	{
		List<ApplicationFieldConverter> NestedDataList =  new ArrayList<ApplicationFieldConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, NestedDataList, new 
				ApplicationFieldConverter ());
		dataListFromConverterList(NestedDataList, applicationFieldList);
	}	

	/**
	 * The temporary array length is the attribute count of jv. The caller's array must hold at
	 * least that many slots.
	 */
	public void fromJVarClient(ApplicationField[] applicationFieldArray, jVarClient jv ) throws InvalidNestLevelException
	{
		ApplicationFieldConverter[] NestedDataArray =  new ApplicationFieldConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray (jv,  NestedDataArray,  new 
				ApplicationFieldConverter ());
		dataArrayFromConverterArray(NestedDataArray, applicationFieldArray);
	}	

	/**
	 * The temporary array length is the value count of field fieldNum.
	 */
	public void fromJVarClient(ApplicationField[] applicationFieldArray, jVarClient jv , int fieldNum) throws InvalidNestLevelException
	{
		ApplicationFieldConverter[] NestedDataArray =  new ApplicationFieldConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray (jv, fieldNum, NestedDataArray,  new 
				ApplicationFieldConverter ());
		dataArrayFromConverterArray(NestedDataArray, applicationFieldArray);
	}	

	/**
	 * Writes this converter's strings at positions 1 to 4 of a new jVarClient from
	 * jVarClientFactory.
	 */
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient Ret_jVarClient   = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(Ret_jVarClient,NAME_INDEX,this.name);
		JVarClientUtils.getInstance().setValue(Ret_jVarClient,DATATYPE_INDEX,this.dataType);
		JVarClientUtils.getInstance().setValue(Ret_jVarClient,AAPROPERTY_INDEX,this.aaProperty);
		JVarClientUtils.getInstance().setValue(Ret_jVarClient,FIELDTYPE_INDEX,this.fieldType);
		return Ret_jVarClient;
	}

	/**
	 * Same layout, with the values taken from the argument instead of this converter.
	 */
	public jVarClient toJVarClient(ApplicationField applicationField ) throws InvalidNestLevelException {
		jVarClient Ret_jVarClient   = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(Ret_jVarClient,NAME_INDEX,applicationField.getName());
		JVarClientUtils.getInstance().setValue(Ret_jVarClient,DATATYPE_INDEX,applicationField.getDataType());
		JVarClientUtils.getInstance().setValue(Ret_jVarClient,AAPROPERTY_INDEX,applicationField.getAaProperty());
		JVarClientUtils.getInstance().setValue(Ret_jVarClient,FIELDTYPE_INDEX,applicationField.getFieldType());
		return Ret_jVarClient;
	}

	/**
	 * List index i is written at position i+1 as a nested converter. An empty list gives a
	 * jVarClient with nothing set.
	 */
	public jVarClient toJVarClient( List<ApplicationField> applicationFieldList ) throws InvalidNestLevelException
	{
		jVarClient Ret_jVarClient   = jVarClientFactory.get();
		for( int i = 0; i < applicationFieldList.size(); i++ )
		{
			ApplicationFieldConverter NestedData = new ApplicationFieldConverter();
			dataToConverter( applicationFieldList.get(i), NestedData  );
			JVarClientUtils.getInstance().setValue (Ret_jVarClient, i+1, NestedData);
		}
		return Ret_jVarClient;
	}

	/**
	 * Array index i is written at position i+1, matching the list overload.
	 */
	public jVarClient toJVarClient( ApplicationField[] applicationFieldArray) throws InvalidNestLevelException
	{
		jVarClient Ret_jVarClient   = jVarClientFactory.get();
		for( int i = 0; i < applicationFieldArray.length; i++ )
		{
			ApplicationFieldConverter NestedData = new ApplicationFieldConverter ();
			dataToConverter( applicationFieldArray[i], NestedData  );
			JVarClientUtils.getInstance().setValue (Ret_jVarClient, i+1, NestedData);
		}
		return Ret_jVarClient;
	}	

	/**
	 * Returns an empty converter for null, otherwise one read from jv.
	 */
	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if(jv == null)
		{
			return new ApplicationFieldConverter();
		}
		else
		{
			return new ApplicationFieldConverter(jv);
		}
	}
	/**
	 * Reads positions 1 to 4 of jd into this converter's own fields through the JDynUtils
	 * instance.
	 */
	@Override
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		this.setName(JDynUtils.getInstance().getString(jd,NAME_INDEX));
		this.setDataType(JDynUtils.getInstance().getString(jd,DATATYPE_INDEX));
		this.setAaProperty(JDynUtils.getInstance().getString(jd,AAPROPERTY_INDEX));
		this.setFieldType(JDynUtils.getInstance().getString(jd,FIELDTYPE_INDEX));
	}

	/**
	 * Fills the caller's ApplicationField from positions 1 to 4 of jd.
	 */
	public void fromJDyn(ApplicationField applicationField, JDynArray jd  ) throws InvalidNestLevelException {
		applicationField.setName(JDynUtils.getInstance().getString(jd,NAME_INDEX));
		applicationField.setDataType(JDynUtils.getInstance().getString(jd,DATATYPE_INDEX));
		applicationField.setAaProperty(JDynUtils.getInstance().getString(jd,AAPROPERTY_INDEX));
		applicationField.setFieldType(JDynUtils.getInstance().getString(jd,FIELDTYPE_INDEX));
	}	

	/**
	 * Reads the members from values 1 to 4 of field fieldNum.
	 */
	public void fromJDyn(ApplicationField applicationField, JDynArray jd  , int fieldNum) throws InvalidNestLevelException {
		applicationField.setName(JDynUtils.getInstance().getString(jd,fieldNum,NAME_INDEX));
		applicationField.setDataType(JDynUtils.getInstance().getString(jd,fieldNum,DATATYPE_INDEX));
		applicationField.setAaProperty(JDynUtils.getInstance().getString(jd,fieldNum,AAPROPERTY_INDEX));
		applicationField.setFieldType(JDynUtils.getInstance().getString(jd,fieldNum,FIELDTYPE_INDEX));
	}	

	/**
	 * Reads the members from sub-values 1 to 4 at (fieldNum, valueNum).
	 */
	public void fromJDyn(ApplicationField applicationField, JDynArray jd  , int fieldNum, int valueNum) throws InvalidNestLevelException {
		applicationField.setName(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,NAME_INDEX));
		applicationField.setDataType(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,DATATYPE_INDEX));
		applicationField.setAaProperty(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,AAPROPERTY_INDEX));
		applicationField.setFieldType(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FIELDTYPE_INDEX));
	}	

	/**
	 * Builds a temporary converter list from jd, then appends one new ApplicationField per entry
	 * to the caller's list.
	 */
	public void fromJDyn(List<ApplicationField> applicationFieldList, JDynArray jd ) throws InvalidNestLevelException
	{
		List<ApplicationFieldConverter> NestedDataList =  new ArrayList<ApplicationFieldConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, NestedDataList, new ApplicationFieldConverter ());
		dataListFromConverterList(NestedDataList, applicationFieldList);
	}	

	/**
	 * Same as the overload above, scoped to field fieldNum.
	 */
	public void fromJDyn(List<ApplicationField> applicationFieldList, JDynArray jd , int fieldNum) throws InvalidNestLevelException
	{
		List<ApplicationFieldConverter> NestedDataList =  new ArrayList<ApplicationFieldConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, NestedDataList, new ApplicationFieldConverter ());
		dataListFromConverterList(NestedDataList, applicationFieldList);
	}	

	/**
	 * The only list reader with a value position: the utility is given both fieldNum and valueNum
	 * before the converters are copied out.
	 */
	public void fromJDyn(List<ApplicationField> applicationFieldList, JDynArray jd , int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		List<ApplicationFieldConverter> NestedDataList =  new ArrayList<ApplicationFieldConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, NestedDataList, new ApplicationFieldConverter ());
		dataListFromConverterList(NestedDataList, applicationFieldList);
	}	

	/**
	 * Unlike the jVar forms, the count comes from the JDynArray itself, and the caller's array
	 * must be at least that long.
	 */
	public void fromJDyn(ApplicationField[] applicationFieldArray, JDynArray jd ) throws InvalidNestLevelException
	{
		ApplicationFieldConverter[] NestedDataArray =  new ApplicationFieldConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray (jd,  NestedDataArray,  new ApplicationFieldConverter ());
		dataArrayFromConverterArray(NestedDataArray, applicationFieldArray);
	}	

	/**
	 * Sized from jd.getNumberOfValues(fieldNum). The caller's array must be at least that long.
	 */
	public void fromJDyn(ApplicationField[] applicationFieldArray, JDynArray jd , int fieldNum) throws InvalidNestLevelException
	{
		// For example, a field 4 holding 2 values yields 2 converters, written to slots 0 and 1 of
		// the caller's array.
		ApplicationFieldConverter[] NestedDataArray =  new ApplicationFieldConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray (jd, fieldNum, NestedDataArray,  new ApplicationFieldConverter ());
		dataArrayFromConverterArray(NestedDataArray, applicationFieldArray);
	}	

	/**
	 * The sub-values at (fieldNum, valueNum) hold the members of one record, so at most one
	 * record is read, into slot 0. The array must have at least one slot, or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public void fromJDyn(ApplicationField[] applicationFieldArray, JDynArray jd , int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		ApplicationField 
		applicationField;
		// With zero sub-values, min(1, 0) is 0, so the loop never runs and the caller's array is
		// left unchanged. With 3 sub-values, min is 1, so there is a single pass with i = 1.
		for( int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++ )
		{
			applicationField = new ApplicationField();
			fromJDyn(applicationField, jd, fieldNum, valueNum);
			// i is 1-based to match the record positions, and i-1 turns it into the 0-based array
			// slot.
			applicationFieldArray[i-1] = applicationField;
		}
	}	


	/**
	 * Writes this converter's four strings at fields 1 to 4 of a new JDynArray, passing them
	 * straight to setValue.
	 */
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray Ret_jDynArray   = new JDynArray();
		JDynUtils.getInstance().setValue(Ret_jDynArray,NAME_INDEX,this.name);
		JDynUtils.getInstance().setValue(Ret_jDynArray,DATATYPE_INDEX,this.dataType);
		JDynUtils.getInstance().setValue(Ret_jDynArray,AAPROPERTY_INDEX,this.aaProperty);
		JDynUtils.getInstance().setValue(Ret_jDynArray,FIELDTYPE_INDEX,this.fieldType);
		return Ret_jDynArray;
	}

	/**
	 * Unlike toJDyn(), each value first passes through JDynUtils.getStringValue before it is
	 * stored at fields 1 to 4 of the new array.
	 */
	public JDynArray toJDyn(ApplicationField applicationField ) throws InvalidNestLevelException {
		JDynArray Ret_jDynArray   = new JDynArray();
		JDynUtils.getInstance().setValue(Ret_jDynArray,NAME_INDEX,JDynUtils.getInstance().getStringValue(applicationField.getName()));
		JDynUtils.getInstance().setValue(Ret_jDynArray,DATATYPE_INDEX,JDynUtils.getInstance().getStringValue(applicationField.getDataType()));
		JDynUtils.getInstance().setValue(Ret_jDynArray,AAPROPERTY_INDEX,JDynUtils.getInstance().getStringValue(applicationField.getAaProperty()));
		JDynUtils.getInstance().setValue(Ret_jDynArray,FIELDTYPE_INDEX,JDynUtils.getInstance().getStringValue(applicationField.getFieldType()));
		return Ret_jDynArray;
	}
	
	/**
	 * Writes into the caller's JDynArray at field fieldNum. Other fields of jd are kept.
	 */
	public void toJDyn(ApplicationField applicationField,JDynArray jd  , int fieldNum) throws InvalidNestLevelException {
		// For example, with fieldNum 2 the name goes to (2,1), the data type to (2,2), the AA
		// property to (2,3) and the field type to (2,4).
		JDynUtils.getInstance().setValue(jd,fieldNum,NAME_INDEX,JDynUtils.getInstance().getStringValue(applicationField.getName()));
		JDynUtils.getInstance().setValue(jd,fieldNum,DATATYPE_INDEX,JDynUtils.getInstance().getStringValue(applicationField.getDataType()));
		JDynUtils.getInstance().setValue(jd,fieldNum,AAPROPERTY_INDEX,JDynUtils.getInstance().getStringValue(applicationField.getAaProperty()));
		JDynUtils.getInstance().setValue(jd,fieldNum,FIELDTYPE_INDEX,JDynUtils.getInstance().getStringValue(applicationField.getFieldType()));
	}	
	
	/**
	 * Writes the members as sub-values 1 to 4 at (fieldNum, valueNum), so only those sub-values of
	 * jd change.
	 */
	public void toJDyn(ApplicationField applicationField,JDynArray jd  , int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,NAME_INDEX,JDynUtils.getInstance().getStringValue(applicationField.getName()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,DATATYPE_INDEX,JDynUtils.getInstance().getStringValue(applicationField.getDataType()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,AAPROPERTY_INDEX,JDynUtils.getInstance().getStringValue(applicationField.getAaProperty()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,FIELDTYPE_INDEX,JDynUtils.getInstance().getStringValue(applicationField.getFieldType()));
	}	
	
	/**
	 * Converts the list to a temporary converter list, then lets setJDynObjectList lay the
	 * converters out in a new JDynArray.
	 */
	public JDynArray toJDyn( List<ApplicationField> applicationFieldList ) throws InvalidNestLevelException
	{
		JDynArray Ret_jDynArray = new JDynArray();
		List<ApplicationFieldConverter> NestedDataList =  new ArrayList<ApplicationFieldConverter>();
		dataListToConverterList (applicationFieldList, NestedDataList);
		JDynUtils.getInstance().setJDynObjectList(Ret_jDynArray, NestedDataList);
		return Ret_jDynArray;
	}

	/**
	 * Same conversion, but setJDynObjectList writes into field fieldNum of the caller's jd.
	 */
	public void toJDyn( List<ApplicationField> applicationFieldList, JDynArray jd , int fieldNum) throws InvalidNestLevelException
	{
		List<ApplicationFieldConverter> NestedDataList =  new ArrayList<ApplicationFieldConverter>();
		dataListToConverterList (applicationFieldList, NestedDataList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, NestedDataList);
	}	

	public void toJDyn( List<ApplicationField> applicationFieldList, JDynArray jd , int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// At (fieldNum, valueNum) the record's members would need a level below sub-values, so a
		// non-empty list is refused with InvalidNestLevelException.
		if( applicationFieldList.size() > 0 )
		{
			illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		}
		else
		{	
			// An empty list writes nothing except an empty string inserted at (fieldNum, valueNum,
			// 1).
			jd.insert("", fieldNum, valueNum,1);
		}
	}	

	/**
	 * Unlike the list overload, each element is written directly: element i goes to field i+1 with
	 * its members at values 1 to 4. So 2 elements fill (1,1..4) and (2,1..4).
	 */
	public JDynArray toJDyn( ApplicationField[] applicationFieldArray) throws InvalidNestLevelException
	{
		JDynArray Ret_jDynArray = new JDynArray();
		for(int i = 0; i < applicationFieldArray.length; i++ )
		{
			toJDyn( applicationFieldArray[i], Ret_jDynArray, i+1 );
		}
		return Ret_jDynArray;
	}

	/**
	 * Element i goes to value i+1 of fieldNum, with its members at sub-values 1 to 4. With
	 * fieldNum 5 and 2 elements, that fills (5,1,1..4) and (5,2,1..4). Other fields of jd are
	 * kept.
	 */
	public void toJDyn( ApplicationField[] applicationFieldArray, JDynArray jd , int fieldNum) throws InvalidNestLevelException
	{
		for( int i = 0; i < applicationFieldArray.length; i++ )
		{
			toJDyn( applicationFieldArray[i], jd, fieldNum, i+1  );
		}
	}	

	public void toJDyn( ApplicationField[] applicationFieldArray, JDynArray jd , int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// Same rule as the list overload: a non-empty array throws, and an empty one inserts an
		// empty string at (fieldNum, valueNum, 1).
		if( applicationFieldArray.length > 0 )
		{
			illegalNestLevel( "Attempt to nest to Objects beyond allowable range"  );
		}
		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}	

	/**
	 * Always throws, so callers can use it as the error branch and never continue past it.
	 */
	public void illegalNestLevel( String errorMessage ) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Returns an empty converter for a null jd, otherwise one built from its positions 1 to 4.
	 */
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if(jd == null)
		{
			return new ApplicationFieldConverter();
		}
		else
		{
			return new ApplicationFieldConverter(jd);
		}
	}
}
