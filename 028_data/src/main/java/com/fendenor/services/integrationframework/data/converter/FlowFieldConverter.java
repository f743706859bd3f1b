/*
 * Converts a record of four strings (XML name, type, field definition and source) between the
 * FlowField data type and three dynamic-array forms: jVar, jVarClient and JDynArray. Every form
 * keeps the four strings at positions 1 to 4, as set by the index constants. A converter instance
 * can also hold the four strings itself, so the library utilities, which work on JVarObject,
 * JVarClientObject and JDynObject instances, can read and write whole collections of records.
 * Reading a collection goes from the dynamic form to a list or array of converters, then to
 * FlowField objects through dataListFromConverterList or dataArrayFromConverterArray. Writing goes
 * the other way through dataToConverter. The three get methods are factories the utilities can
 * call to build one converter per element.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.FlowField;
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
 * Implements one interface for each dynamic-array form, so a single instance serves as a data
 * holder, a converter for FlowField objects and an element factory. Only the four string fields
 * form per-instance state; the other methods read only their arguments.
 */
public class FlowFieldConverter implements JVarObject, JVarClientObject, JDynObject
{
	/**
	 * Positions of the four members inside one record, counted from 1. All the read and write
	 * methods use these constants. Changing one changes the layout on both sides, so data written
	 * before the change would be read back into the wrong member.
	 */
	final int FIELDXMLNAME_INDEX = 1;

	final int FIELDTYPE_INDEX = 2;

	final int T24FIELDDEFINITION_INDEX = 3;

	final int FIELDSOURCE_INDEX = 4;

	/**
	 * Fields filled by fromJVar, fromJVarClient or fromJDyn, or by the setters, and written out by
	 * the no-argument toJVar, toJVarClient and toJDyn.
	 */
	private String fieldXmlName;

	private String fieldType;

	private String t24FieldDefinition;

	private String fieldSource;

	// Initialisation methods
	public FlowFieldConverter()
	{
		// Without init the four fields would start as null. After init they are empty strings, so
		// an empty converter writes blanks, not nulls.
		init();
	}

	/**
	 * Shared by every constructor so that each one starts from the same empty-string state before
	 * any reading.
	 */
	private void init()
	{
		fieldXmlName = "";
		fieldType = "";
		t24FieldDefinition = "";
		fieldSource = "";
	}

	// Constructors and conversion methods from JVar, JVarClient & JDyn Classes
	public FlowFieldConverter( jVar jv ) throws InvalidNestLevelException
	{
		// init runs first. fromJVar then overwrites all four fields with values read from the
		// top-level positions 1 to 4 of jv.
		init();
		fromJVar( jv );
	}

	public FlowFieldConverter( jVarClient jv ) throws InvalidNestLevelException
	{
		// Same reset-then-read order as the jVar constructor, using the jVarClient reader.
		init();
		fromJVarClient( jv );
	}

	public FlowFieldConverter( JDynArray jd ) throws InvalidNestLevelException
	{
		// Same reset-then-read order, using the JDynArray reader. The get(JDynArray) factory
		// relies on this constructor for non-null input.
		init();
		fromJDyn( jd );
	}

	// Getters
	public String getFieldXmlName()
	{
		return fieldXmlName;
	}

	public String getFieldType()
	{
		return fieldType;
	}

	public String getT24FieldDefinition()
	{
		return t24FieldDefinition;
	}

	public String getFieldSource()
	{
		return fieldSource;
	}

	// Setters
	public void setFieldXmlName( String newFieldXmlName )
	{
		// Stores the value as given, with no null check. A null stored here is passed on unchanged
		// to whatever writes the converter out.
		fieldXmlName = newFieldXmlName;
	}

	public void setFieldType( String newFieldType )
	{
		fieldType = newFieldType;
	}

	public void setT24FieldDefinition( String newT24FieldDefinition )
	{
		t24FieldDefinition = newT24FieldDefinition;
	}

	public void setFieldSource( String newFieldSource )
	{
		fieldSource = newFieldSource;
	}

	// Native Data conversion methods
	public void dataToConverter( FlowField source, FlowFieldConverter target ) throws InvalidNestLevelException
	{
		// Copies all four strings from the FlowField onto the given converter, not onto this one.
		// Both arguments must be non-null, or a NullPointerException follows.
		target.setFieldXmlName( source.getFieldXmlName() );
		target.setFieldType( source.getFieldType() );
		target.setT24FieldDefinition( source.getT24FieldDefinition() );
		target.setFieldSource( source.getFieldSource() );
	}

	public void dataFromConverter( FlowFieldConverter source, FlowField target ) throws InvalidNestLevelException
	{
		// Mirror of dataToConverter: copies the converter's four strings into the FlowField, which
		// must already exist.
		target.setFieldXmlName( source.getFieldXmlName() );
		target.setFieldType( source.getFieldType() );
		target.setT24FieldDefinition( source.getT24FieldDefinition() );
		target.setFieldSource( source.getFieldSource() );
	}

	// Native Data List conversion methods
	public void dataListToConverterList( List< FlowField > sourceList, List< FlowFieldConverter > targetList ) throws InvalidNestLevelException
	{
		// Appends to targetList and keeps what it already held. A source of 2 records and a target
		// already holding 1 ends with 3 entries. Each record gets its own new converter, so no
		// converter is shared between entries.
		for ( int i = 0; i < sourceList.size(); i++ )
		{
			FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
			dataToConverter( sourceList.get( i ), flowFieldConverter );
			targetList.add( flowFieldConverter );
		}
	}

	public void dataListFromConverterList( List< FlowFieldConverter > sourceList, List< FlowField > targetList ) throws InvalidNestLevelException
	{
		for ( int i = 0; i < sourceList.size(); i++ )
		{
			// A new FlowField is built for each converter, so the caller's list gets fresh objects
			// that do not alias the converters.
			FlowField flowField = new FlowField();
			dataFromConverter( sourceList.get( i ), flowField );
			targetList.add( flowField );
		}
	}

	// Native Data Array conversion methods
	public void dataArrayToConverterArray( FlowField[] sourceArray, FlowFieldConverter[] targetArray ) throws InvalidNestLevelException
	{
		// Writes slot i for each source index. targetArray must be at least as long as
		// sourceArray, or an ArrayIndexOutOfBoundsException is thrown partway through. Slots
		// beyond the source length are left untouched.
		for ( int i = 0; i < sourceArray.length; i++ )
		{
			FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
			dataToConverter( sourceArray[ i ], flowFieldConverter );
			targetArray[ i ] = flowFieldConverter;
		}
	}

	/**
	 * Same length rule as dataArrayToConverterArray. The from-array readers below depend on it,
	 * because they pass the caller's array as the target.
	 */
	public void dataArrayFromConverterArray( FlowFieldConverter[] sourceArray, FlowField[] targetArray ) throws InvalidNestLevelException
	{
		for ( int i = 0; i < sourceArray.length; i++ )
		{
			FlowField flowField = new FlowField();
			dataFromConverter( sourceArray[ i ], flowField );
			targetArray[ i ] = flowField;
		}
	}

	// JVar conversion methods
	public void fromJVar( jVar jv ) throws InvalidNestLevelException
	{
		// Reads the four top-level positions of jv into this converter's own fields. This is the
		// path the jVar constructor, and so get(jVar), takes for each element.
		JVarUtils utils = new JVarUtils();
		setFieldXmlName( utils.getString( jv, FIELDXMLNAME_INDEX ) );
		setFieldType( utils.getString( jv, FIELDTYPE_INDEX ) );
		setT24FieldDefinition( utils.getString( jv, T24FIELDDEFINITION_INDEX ) );
		setFieldSource( utils.getString( jv, FIELDSOURCE_INDEX ) );
	}

	public void fromJVar( FlowField flowField, jVar jv ) throws InvalidNestLevelException
	{
		// Same layout as fromJVar(jVar), but fills the given FlowField and leaves this converter's
		// fields unchanged.
		JVarUtils utils = new JVarUtils();
		flowField.setFieldXmlName( utils.getString( jv, FIELDXMLNAME_INDEX ) );
		flowField.setFieldType( utils.getString( jv, FIELDTYPE_INDEX ) );
		flowField.setT24FieldDefinition( utils.getString( jv, T24FIELDDEFINITION_INDEX ) );
		flowField.setFieldSource( utils.getString( jv, FIELDSOURCE_INDEX ) );
	}

	public void fromJVar( FlowField flowField, jVar jv, int fieldNum ) throws InvalidNestLevelException
	{
		// fieldNum is passed before the member index, so the four members are read from inside
		// field fieldNum rather than from the top level. For fieldNum 3, the reads are (3,1),
		// (3,2), (3,3) and (3,4).
		JVarUtils utils = new JVarUtils();
		flowField.setFieldXmlName( utils.getString( jv, fieldNum, FIELDXMLNAME_INDEX ) );
		flowField.setFieldType( utils.getString( jv, fieldNum, FIELDTYPE_INDEX ) );
		flowField.setT24FieldDefinition( utils.getString( jv, fieldNum, T24FIELDDEFINITION_INDEX ) );
		flowField.setFieldSource( utils.getString( jv, fieldNum, FIELDSOURCE_INDEX ) );
	}

	public void fromJVar( FlowField flowField, jVar jv, int fieldNum, int mvNum ) throws InvalidNestLevelException
	{
		// One level deeper: members are read at (fieldNum, mvNum, 1..4).
		JVarUtils utils = new JVarUtils();
		flowField.setFieldXmlName( utils.getString( jv, fieldNum, mvNum, FIELDXMLNAME_INDEX ) );
		flowField.setFieldType( utils.getString( jv, fieldNum, mvNum, FIELDTYPE_INDEX ) );
		flowField.setT24FieldDefinition( utils.getString( jv, fieldNum, mvNum, T24FIELDDEFINITION_INDEX ) );
		flowField.setFieldSource( utils.getString( jv, fieldNum, mvNum, FIELDSOURCE_INDEX ) );
	}

	public void fromJVar( List< FlowField > flowFieldList, jVar jv ) throws InvalidNestLevelException
	{
		// The utility fills a converter list from jv, given a fresh converter whose get method
		// builds each element. The results are then copied as new FlowField objects onto the end
		// of the caller's list.
		JVarUtils utils = new JVarUtils();
		List< FlowFieldConverter > flowFieldConverterList = new ArrayList< FlowFieldConverter >();
		utils.getJVarObjectList( jv, flowFieldConverterList, new FlowFieldConverter() );
		dataListFromConverterList( flowFieldConverterList, flowFieldList );
	}

	public void fromJVar( List< FlowField > flowFieldList, jVar jv, int fieldNum ) throws InvalidNestLevelException
	{
		// Same as the list reader above, but the utility is told to read within field fieldNum.
		JVarUtils utils = new JVarUtils();
		List< FlowFieldConverter > flowFieldConverterList = new ArrayList< FlowFieldConverter >();
		utils.getJVarObjectList( jv, fieldNum, flowFieldConverterList, new FlowFieldConverter() );
		dataListFromConverterList( flowFieldConverterList, flowFieldList );
	}

	public void fromJVar( FlowField[] flowFieldArray, jVar jv ) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// The converter array is sized by the attribute count the utility reports for jv. The
		// caller's flowFieldArray must hold at least that many slots, or copying them across
		// throws.
		FlowFieldConverter[] flowFieldConverterArray = new FlowFieldConverter[ utils.getNumberOfAttributes( jv ) ];
		utils.getJVarObjectArray( jv, flowFieldConverterArray, new FlowFieldConverter() );
		dataArrayFromConverterArray( flowFieldConverterArray, flowFieldArray );
	}

	public void fromJVar( FlowField[] flowFieldArray, jVar jv, int fieldNum ) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// Here the size is the number of values in field fieldNum. The caller's array must be at
		// least that long.
		FlowFieldConverter[] flowFieldConverterArray = new FlowFieldConverter[ utils.getNumberOfValues( jv, fieldNum ) ];
		utils.getJVarObjectArray( jv, fieldNum, flowFieldConverterArray, new FlowFieldConverter() );
		dataArrayFromConverterArray( flowFieldConverterArray, flowFieldArray );
	}

	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// Builds a fresh jVar from the factory and writes this converter's four fields at
		// positions 1 to 4.
		jVar jv = jVarFactory.get();
		utils.setValue( jv, FIELDXMLNAME_INDEX, fieldXmlName );
		utils.setValue( jv, FIELDTYPE_INDEX, fieldType );
		utils.setValue( jv, T24FIELDDEFINITION_INDEX, t24FieldDefinition );
		utils.setValue( jv, FIELDSOURCE_INDEX, fieldSource );
		return jv;
	}

	public jVar toJVar( FlowField flowField ) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// Same layout as toJVar(), with the values taken from the FlowField argument instead of
		// this converter.
		jVar jv = jVarFactory.get();
		utils.setValue( jv, FIELDXMLNAME_INDEX, flowField.getFieldXmlName() );
		utils.setValue( jv, FIELDTYPE_INDEX, flowField.getFieldType() );
		utils.setValue( jv, T24FIELDDEFINITION_INDEX, flowField.getT24FieldDefinition() );
		utils.setValue( jv, FIELDSOURCE_INDEX, flowField.getFieldSource() );
		return jv;
	}

	public jVar toJVar( List< FlowField > flowFieldList ) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Element i is written at position i + 1, so a 3-element list fills positions 1, 2 and 3.
		// Each position receives a whole converter through the setValue overload that takes an
		// object. An empty list returns the factory's jVar with nothing set.
		for ( int i = 0; i < flowFieldList.size(); i++ )
		{
			FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
			dataToConverter( flowFieldList.get( i ), flowFieldConverter );
			utils.setValue( jv, i + 1, flowFieldConverter );
		}
		return jv;
	}

	public jVar toJVar( FlowField[] flowFieldArray ) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Array version of the list writer, with the same i + 1 numbering.
		for ( int i = 0; i < flowFieldArray.length; i++ )
		{
			FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
			dataToConverter( flowFieldArray[ i ], flowFieldConverter );
			utils.setValue( jv, i + 1, flowFieldConverter );
		}
		return jv;
	}

	public JVarObject get( jVar jv ) throws InvalidNestLevelException
	{
		// A null jv gives an empty converter with four empty strings instead of a read attempt.
		// Any other input is read through the jVar constructor.
		if ( jv == null )
			return new FlowFieldConverter();
		else
			return new FlowFieldConverter( jv );
	}

	// JVarClient conversion methods
	public void fromJVarClient( jVarClient jv ) throws InvalidNestLevelException
	{
		// Same four positions as fromJVar. getInstance is called again for each member, so a
		// change to one read must be repeated for the other three.
		setFieldXmlName( JVarClientUtils.getInstance().getString( jv, FIELDXMLNAME_INDEX ) );
		setFieldType( JVarClientUtils.getInstance().getString( jv, FIELDTYPE_INDEX ) );
		setT24FieldDefinition( JVarClientUtils.getInstance().getString( jv, T24FIELDDEFINITION_INDEX ) );
		setFieldSource( JVarClientUtils.getInstance().getString( jv, FIELDSOURCE_INDEX ) );
	}

	public void fromJVarClient( FlowField flowField, jVarClient jv ) throws InvalidNestLevelException
	{
		// Fills the given FlowField from the top-level positions 1 to 4 of jv. This converter's
		// own fields are left as they were.
		flowField.setFieldXmlName( JVarClientUtils.getInstance().getString( jv, FIELDXMLNAME_INDEX ) );
		flowField.setFieldType( JVarClientUtils.getInstance().getString( jv, FIELDTYPE_INDEX ) );
		flowField.setT24FieldDefinition( JVarClientUtils.getInstance().getString( jv, T24FIELDDEFINITION_INDEX ) );
		flowField.setFieldSource( JVarClientUtils.getInstance().getString( jv, FIELDSOURCE_INDEX ) );
	}

	public void fromJVarClient( FlowField flowField, jVarClient jv, int fieldNum ) throws InvalidNestLevelException
	{
		// fieldNum comes before the member index, as in the jVar version, so the members are read
		// at (fieldNum, 1..4).
		flowField.setFieldXmlName( JVarClientUtils.getInstance().getString( jv, fieldNum, FIELDXMLNAME_INDEX ) );
		flowField.setFieldType( JVarClientUtils.getInstance().getString( jv, fieldNum, FIELDTYPE_INDEX ) );
		flowField.setT24FieldDefinition( JVarClientUtils.getInstance().getString( jv, fieldNum,
		    T24FIELDDEFINITION_INDEX ) );
		flowField.setFieldSource( JVarClientUtils.getInstance().getString( jv, fieldNum, FIELDSOURCE_INDEX ) );
	}

	public void fromJVarClient( FlowField flowField, jVarClient jv, int fieldNum, int mvNum )
	    throws InvalidNestLevelException
	{
		// Members are read at (fieldNum, mvNum, 1..4).
		flowField.setFieldXmlName( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum,
		    FIELDXMLNAME_INDEX ) );
		flowField.setFieldType( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, FIELDTYPE_INDEX ) );
		flowField.setT24FieldDefinition( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum,
		    T24FIELDDEFINITION_INDEX ) );
		flowField.setFieldSource( JVarClientUtils.getInstance().getString( jv, fieldNum, mvNum, FIELDSOURCE_INDEX ) );
	}

	public void fromJVarClient( List< FlowField > flowFieldList, jVarClient jv ) throws InvalidNestLevelException
	{
		// The client utility fills a converter list, using a fresh converter as the element
		// factory. The results are then appended to the caller's list as new FlowField objects.
		List< FlowFieldConverter > flowFieldConverterList = new ArrayList< FlowFieldConverter >();
		JVarClientUtils.getInstance().getJVarObjectList( jv, flowFieldConverterList, new FlowFieldConverter() );
		dataListFromConverterList( flowFieldConverterList, flowFieldList );
	}

	public void fromJVarClient( List< FlowField > flowFieldList, jVarClient jv, int fieldNum )
	    throws InvalidNestLevelException
	{
		List< FlowFieldConverter > flowFieldConverterList = new ArrayList< FlowFieldConverter >();
		// Same as above, but read within field fieldNum.
		JVarClientUtils.getInstance().getJVarObjectList( jv, fieldNum, flowFieldConverterList, new FlowFieldConverter() );
		dataListFromConverterList( flowFieldConverterList, flowFieldList );
	}

	public void fromJVarClient( FlowField[] flowFieldArray, jVarClient jv ) throws InvalidNestLevelException
	{
		// Sized by the attribute count of jv. The caller's array must be at least that long.
		FlowFieldConverter[] flowFieldConverterArray = new FlowFieldConverter[ JVarClientUtils.getInstance()
		    .getNumberOfAttributes( jv ) ];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, flowFieldConverterArray, new FlowFieldConverter() );
		dataArrayFromConverterArray( flowFieldConverterArray, flowFieldArray );
	}

	public void fromJVarClient( FlowField[] flowFieldArray, jVarClient jv, int fieldNum )
	    throws InvalidNestLevelException
	{
		// Sized by the number of values in field fieldNum. The same length rule holds for the
		// caller's array.
		FlowFieldConverter[] flowFieldConverterArray = new FlowFieldConverter[ JVarClientUtils.getInstance()
		    .getNumberOfValues( jv, fieldNum ) ];
		JVarClientUtils.getInstance().getJVarObjectArray( jv, fieldNum, flowFieldConverterArray, new FlowFieldConverter() );
		dataArrayFromConverterArray( flowFieldConverterArray, flowFieldArray );
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		// Fresh jVarClient from its factory. This converter's four fields are written at positions
		// 1 to 4.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue( jv, FIELDXMLNAME_INDEX, fieldXmlName );
		JVarClientUtils.getInstance().setValue( jv, FIELDTYPE_INDEX, fieldType );
		JVarClientUtils.getInstance().setValue( jv, T24FIELDDEFINITION_INDEX, t24FieldDefinition );
		JVarClientUtils.getInstance().setValue( jv, FIELDSOURCE_INDEX, fieldSource );
		return jv;
	}

	public jVarClient toJVarClient( FlowField flowField ) throws InvalidNestLevelException
	{
		// Same layout as toJVarClient(), with the values taken from the FlowField argument.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue( jv, FIELDXMLNAME_INDEX, flowField.getFieldXmlName() );
		JVarClientUtils.getInstance().setValue( jv, FIELDTYPE_INDEX, flowField.getFieldType() );
		JVarClientUtils.getInstance().setValue( jv, T24FIELDDEFINITION_INDEX, flowField.getT24FieldDefinition() );
		JVarClientUtils.getInstance().setValue( jv, FIELDSOURCE_INDEX, flowField.getFieldSource() );
		return jv;
	}

	public jVarClient toJVarClient( List< FlowField > flowFieldList ) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		// Element i is written as a converter at position i + 1, matching the jVar list writer.
		for ( int i = 0; i < flowFieldList.size(); i++ )
		{
			FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
			dataToConverter( flowFieldList.get( i ), flowFieldConverter );
			JVarClientUtils.getInstance().setValue( jv, i + 1, flowFieldConverter );
		}
		return jv;
	}

	public jVarClient toJVarClient( FlowField[] flowFieldArray ) throws InvalidNestLevelException
	{
		// Array version of the list writer above, with the same i + 1 numbering.
		jVarClient jv = jVarClientFactory.get();
		for ( int i = 0; i < flowFieldArray.length; i++ )
		{
			FlowFieldConverter flowFieldConverter = new FlowFieldConverter();
			dataToConverter( flowFieldArray[ i ], flowFieldConverter );
			JVarClientUtils.getInstance().setValue( jv, i + 1, flowFieldConverter );
		}
		return jv;
	}

	public JVarClientObject get( jVarClient jv ) throws InvalidNestLevelException
	{
		// Null input gives an empty converter. Otherwise the jVarClient constructor reads the four
		// positions.
		if ( jv == null )
			return new FlowFieldConverter();
		else
			return new FlowFieldConverter( jv );
	}

	// JDyn conversion methods
	public void fromJDyn( JDynArray jd ) throws InvalidNestLevelException
	{
		// Fills this converter's fields from the top-level positions 1 to 4 of jd. This is the
		// path get(JDynArray) takes for each element.
		setFieldXmlName( JDynUtils.getInstance().getString( jd, FIELDXMLNAME_INDEX ) );
		setFieldType( JDynUtils.getInstance().getString( jd, FIELDTYPE_INDEX ) );
		setT24FieldDefinition( JDynUtils.getInstance().getString( jd, T24FIELDDEFINITION_INDEX ) );
		setFieldSource( JDynUtils.getInstance().getString( jd, FIELDSOURCE_INDEX ) );
	}

	public void fromJDyn( FlowField flowField, JDynArray jd ) throws InvalidNestLevelException
	{
		// Same positions as fromJDyn(JDynArray), but written into the given FlowField.
		flowField.setFieldXmlName( JDynUtils.getInstance().getString( jd, FIELDXMLNAME_INDEX ) );
		flowField.setFieldType( JDynUtils.getInstance().getString( jd, FIELDTYPE_INDEX ) );
		flowField.setT24FieldDefinition( JDynUtils.getInstance().getString( jd, T24FIELDDEFINITION_INDEX ) );
		flowField.setFieldSource( JDynUtils.getInstance().getString( jd, FIELDSOURCE_INDEX ) );
	}

	public void fromJDyn( FlowField flowField, JDynArray jd, int fieldNum ) throws InvalidNestLevelException
	{
		// Members are read from inside field fieldNum, at (fieldNum, 1..4).
		flowField.setFieldXmlName( JDynUtils.getInstance().getString( jd, fieldNum, FIELDXMLNAME_INDEX ) );
		flowField.setFieldType( JDynUtils.getInstance().getString( jd, fieldNum, FIELDTYPE_INDEX ) );
		flowField.setT24FieldDefinition( JDynUtils.getInstance().getString( jd, fieldNum, T24FIELDDEFINITION_INDEX ) );
		flowField.setFieldSource( JDynUtils.getInstance().getString( jd, fieldNum, FIELDSOURCE_INDEX ) );
	}

	public void fromJDyn( FlowField flowField, JDynArray jd, int fieldNum, int valueNum )
	    throws InvalidNestLevelException
	{
		// Members are read from the sub-values of one value, at (fieldNum, valueNum, 1..4). This
		// is the deepest level the readers use.
		flowField
		    .setFieldXmlName( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, FIELDXMLNAME_INDEX ) );
		flowField.setFieldType( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, FIELDTYPE_INDEX ) );
		flowField.setT24FieldDefinition( JDynUtils.getInstance().getString( jd, fieldNum, valueNum,
		    T24FIELDDEFINITION_INDEX ) );
		flowField.setFieldSource( JDynUtils.getInstance().getString( jd, fieldNum, valueNum, FIELDSOURCE_INDEX ) );
	}

	public void fromJDyn( List< FlowField > flowFieldList, JDynArray jd ) throws InvalidNestLevelException
	{
		// The JDyn utility fills a converter list, with a fresh converter as the element factory.
		// The results are appended to the caller's list.
		List< FlowFieldConverter > flowFieldConverterList = new ArrayList< FlowFieldConverter >();
		JDynUtils.getInstance().getJDynObjectList( jd, flowFieldConverterList, new FlowFieldConverter() );
		dataListFromConverterList( flowFieldConverterList, flowFieldList );
	}

	public void fromJDyn( List< FlowField > flowFieldList, JDynArray jd, int fieldNum ) throws InvalidNestLevelException
	{
		List< FlowFieldConverter > flowFieldConverterList = new ArrayList< FlowFieldConverter >();
		// Same as above, but read within field fieldNum.
		JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, flowFieldConverterList, new FlowFieldConverter() );
		dataListFromConverterList( flowFieldConverterList, flowFieldList );
	}

	public void fromJDyn( List< FlowField > flowFieldList, JDynArray jd, int fieldNum, int valueNum )
	    throws InvalidNestLevelException
	{
		List< FlowFieldConverter > flowFieldConverterList = new ArrayList< FlowFieldConverter >();
		// The utility is given both fieldNum and valueNum. The results are still copied into the
		// caller's list through dataListFromConverterList.
		JDynUtils.getInstance().getJDynObjectList( jd, fieldNum, valueNum, flowFieldConverterList, new FlowFieldConverter() );
		dataListFromConverterList( flowFieldConverterList, flowFieldList );
	}

	public void fromJDyn( FlowField[] flowFieldArray, JDynArray jd ) throws InvalidNestLevelException
	{
		// Unlike the jVar versions, the size comes straight from jd.getNumberOfAttributes(). The
		// caller's array must be at least that long.
		FlowFieldConverter[] flowFieldConverterArray = new FlowFieldConverter[ jd.getNumberOfAttributes() ];
		JDynUtils.getInstance().getJDynObjectArray( jd, flowFieldConverterArray, new FlowFieldConverter() );
		dataArrayFromConverterArray( flowFieldConverterArray, flowFieldArray );
	}

	public void fromJDyn( FlowField[] flowFieldArray, JDynArray jd, int fieldNum ) throws InvalidNestLevelException
	{
		// Sized by jd.getNumberOfValues(fieldNum), with the same length rule for the caller's
		// array.
		FlowFieldConverter[] flowFieldConverterArray = new FlowFieldConverter[ jd.getNumberOfValues( fieldNum ) ];
		JDynUtils.getInstance().getJDynObjectArray( jd, fieldNum, flowFieldConverterArray, new FlowFieldConverter() );
		dataArrayFromConverterArray( flowFieldConverterArray, flowFieldArray );
	}

	public void fromJDyn( FlowField[] flowFieldArray, JDynArray jd, int fieldNum, int valueNum )
	    throws InvalidNestLevelException
	{
		// The sub-values hold the members of one field, so at most one field is read, into slot
		// 0. The caller's array must hold at least one slot.
		for ( int i = 1; i <= Math.min( 1, jd.getNumberOfSubValues( fieldNum, valueNum ) ); i++ )
		{
			FlowField flowField = new FlowField();
			// Uses the valueNum overload, so the four sub-values become the members of this one
			// record.
			fromJDyn( flowField, jd, fieldNum, valueNum );
			flowFieldArray[ i - 1 ] = flowField;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		// Writes this converter's fields directly. Unlike the FlowField-based writers below, they
		// do not pass through getStringValue first.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue( jd, FIELDXMLNAME_INDEX, fieldXmlName );
		JDynUtils.getInstance().setValue( jd, FIELDTYPE_INDEX, fieldType );
		JDynUtils.getInstance().setValue( jd, T24FIELDDEFINITION_INDEX, t24FieldDefinition );
		JDynUtils.getInstance().setValue( jd, FIELDSOURCE_INDEX, fieldSource );
		return jd;
	}

	public JDynArray toJDyn( FlowField flowField ) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		// Each member is passed through getStringValue before it is written at top-level positions
		// 1 to 4 of a new JDynArray.
		JDynUtils.getInstance().setValue( jd, FIELDXMLNAME_INDEX,
		    JDynUtils.getInstance().getStringValue( flowField.getFieldXmlName() ) );
		JDynUtils.getInstance().setValue( jd, FIELDTYPE_INDEX,
		    JDynUtils.getInstance().getStringValue( flowField.getFieldType() ) );
		JDynUtils.getInstance().setValue( jd, T24FIELDDEFINITION_INDEX,
		    JDynUtils.getInstance().getStringValue( flowField.getT24FieldDefinition() ) );
		JDynUtils.getInstance().setValue( jd, FIELDSOURCE_INDEX,
		    JDynUtils.getInstance().getStringValue( flowField.getFieldSource() ) );
		return jd;
	}

	public void toJDyn( FlowField flowField, JDynArray jd, int fieldNum ) throws InvalidNestLevelException
	{
		// Writes into the caller's jd, not a new array, at (fieldNum, 1..4). Other fields of jd
		// are left as they were.
		JDynUtils.getInstance().setValue( jd, fieldNum, FIELDXMLNAME_INDEX,
		    JDynUtils.getInstance().getStringValue( flowField.getFieldXmlName() ) );
		JDynUtils.getInstance().setValue( jd, fieldNum, FIELDTYPE_INDEX,
		    JDynUtils.getInstance().getStringValue( flowField.getFieldType() ) );
		JDynUtils.getInstance().setValue( jd, fieldNum, T24FIELDDEFINITION_INDEX,
		    JDynUtils.getInstance().getStringValue( flowField.getT24FieldDefinition() ) );
		JDynUtils.getInstance().setValue( jd, fieldNum, FIELDSOURCE_INDEX,
		    JDynUtils.getInstance().getStringValue( flowField.getFieldSource() ) );
	}

	public void toJDyn( FlowField flowField, JDynArray jd, int fieldNum, int valueNum )
	    throws InvalidNestLevelException
	{
		// Writes the four members as sub-values (fieldNum, valueNum, 1..4) of the caller's jd.
		// This is the inverse of the four-index fromJDyn.
		JDynUtils.getInstance().setValue( jd, fieldNum, valueNum, FIELDXMLNAME_INDEX,
		    JDynUtils.getInstance().getStringValue( flowField.getFieldXmlName() ) );
		JDynUtils.getInstance().setValue( jd, fieldNum, valueNum, FIELDTYPE_INDEX,
		    JDynUtils.getInstance().getStringValue( flowField.getFieldType() ) );
		JDynUtils.getInstance().setValue( jd, fieldNum, valueNum, T24FIELDDEFINITION_INDEX,
		    JDynUtils.getInstance().getStringValue( flowField.getT24FieldDefinition() ) );
		JDynUtils.getInstance().setValue( jd, fieldNum, valueNum, FIELDSOURCE_INDEX,
		    JDynUtils.getInstance().getStringValue( flowField.getFieldSource() ) );
	}

	public JDynArray toJDyn( List< FlowField > flowFieldList ) throws InvalidNestLevelException
	{
		// The FlowFields are first turned into converters, because setJDynObjectList takes
		// JDynObject instances. The utility then lays them out in the new array.
		JDynArray jd = new JDynArray();
		List< FlowFieldConverter > flowFieldConverterList = new ArrayList< FlowFieldConverter >();
		dataListToConverterList( flowFieldList, flowFieldConverterList );
		JDynUtils.getInstance().setJDynObjectList( jd, flowFieldConverterList );
		return jd;
	}

	public void toJDyn( List< FlowField > flowFieldList, JDynArray jd, int fieldNum ) throws InvalidNestLevelException
	{
		// Same two steps as above, but the utility writes into field fieldNum of the caller's jd.
		List< FlowFieldConverter > flowFieldConverterList = new ArrayList< FlowFieldConverter >();
		dataListToConverterList( flowFieldList, flowFieldConverterList );
		JDynUtils.getInstance().setJDynObjectList( jd, fieldNum, flowFieldConverterList );
	}

	public void toJDyn( List< FlowField > flowFieldList, JDynArray jd, int fieldNum, int valueNum )
	    throws InvalidNestLevelException
	{
		// At this depth, one record already fills the sub-values of a single value, so a non-empty
		// list has no level left to go into and triggers InvalidNestLevelException. An empty list
		// only inserts an empty string at sub-value 1 of (fieldNum, valueNum).
		if ( flowFieldList.size() > 0 )
			illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		else
			jd.insert( "", fieldNum, valueNum, 1 );
	}

	public JDynArray toJDyn( FlowField[] flowFieldArray ) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		// Element i goes into field i + 1 through the fieldNum writer, so its members land at (i +
		// 1, 1..4). A 2-element array fills fields 1 and 2.
		for ( int i = 0; i < flowFieldArray.length; i++ )
			toJDyn( flowFieldArray[ i ], jd, i + 1 );
		return jd;
	}

	public void toJDyn( FlowField[] flowFieldArray, JDynArray jd, int fieldNum ) throws InvalidNestLevelException
	{
		// Element i goes into value i + 1 of field fieldNum, with its members at sub-values 1 to
		// 4. For the second element, that is (fieldNum, 2, 1..4).
		for ( int i = 0; i < flowFieldArray.length; i++ )
			toJDyn( flowFieldArray[ i ], jd, fieldNum, i + 1 );
	}

	public void toJDyn( FlowField[] flowFieldArray, JDynArray jd, int fieldNum, int valueNum )
	    throws InvalidNestLevelException
	{
		// Same rule as the list version: any element throws, and an empty array inserts a single
		// empty string at (fieldNum, valueNum, 1).
		if ( flowFieldArray.length > 0 )
			illegalNestLevel( "Attempt to nest to Objects beyond allowable range" );
		else
			jd.insert( "", fieldNum, valueNum, 1 );
	}

	/**
	 * Always throws with the given message and never returns normally. The two valueNum-level
	 * writers call it in their non-empty branch.
	 */
	public void illegalNestLevel( String errorMessage ) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException( errorMessage );
	}

	public JDynObject get( JDynArray jd ) throws InvalidNestLevelException
	{
		// Element factory for the JDyn utilities. A null jd gives an empty converter; any other
		// input is read through the JDynArray constructor.
		if ( jd == null )
			return new FlowFieldConverter();
		else
			return new FlowFieldConverter( jd );
	}

}
