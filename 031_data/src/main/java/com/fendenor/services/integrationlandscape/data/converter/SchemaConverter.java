package com.fendenor.services.integrationlandscape.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationlandscape.data.Schema;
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
 * Converter class for the <tt>Schema</tt> 
 * application to convert 
 * data objects of type {@link Schema} 
 * to other object types and vice-versa.
 * 
 */
public class SchemaConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Enumeration value for the <tt>schema</tt> 
	 * attribute.
	 *
	 */
	final int SCHEMA_INDEX = 1;

	/**
	 * Holder for the <tt>schema</tt> 
	 * attribute.
	 *
	 */	
	private String schema;
	/**
	 * Instance constructor. Will
	 * initialise the converter.
	 * 
	 */
	public SchemaConverter() {
		
		init();
		
	}
	/**
	 * Initialisation method.
	 * 
	 */
	private void init() {
			
			// The schema starts as the empty string rather than null, so an unread converter still
			// returns a non-null value from getSchema.
			schema = "";
			
	}
		
	/**
	 * Constructor. Will
	 * initialise the converter with the
	 * data populated from the corresponding 
	 * jVar equivalent
	 * 
	 * @param jv		The jVar instance to use
	 * @throws InvalidNestLevelException
	 */	
	public SchemaConverter(jVar jv) throws InvalidNestLevelException {
		// init runs first so the schema holds the empty string before the jVar is read.
		init();
		fromJVar(jv);
	}
	/**
	 * Constructor. Will
	 * initialise the converter with the
	 * data populated from the corresponding 
	 * jVarClient equivalent
	 * 
	 * @param jv		The jVarClient instance to use
	 * @throws InvalidNestLevelException
	 */	
	public SchemaConverter(jVarClient jv) throws InvalidNestLevelException {
		// init runs first so the schema holds the empty string before the jVarClient is read.
		init();
		fromJVarClient(jv);
	}
	/**
	 * Constructor. Will
	 * initialise the converter with the
	 * data populated from the corresponding 
	 * JDynArray equivalent
	 * 
	 * @param jd		The JDynArray instance to use
	 * @throws InvalidNestLevelException
	 */	
	public SchemaConverter(JDynArray jd) throws InvalidNestLevelException {
		// init runs first so the schema holds the empty string before the JDynArray is read.
		init();
		fromJDyn(jd);
	}
		
	/**
	 * Get the value of the <tt>schema</tt> 
	 * attribute.
	 * 
	 * @return		The value for <tt>schema</tt>
	 * 				attribute
	 */
	public String getSchema() {
		return schema;
	}
	/**
	 * Set the value for the <tt>schema</tt> 
	 * attribute.
	 * 
	 * @param newSchema		The value to use for <tt>schema</tt>
	 */
	public void setSchema(String newSchema) {
		this.schema = newSchema;
	}
	
	/**
	 * Convert a data object of type {@link Schema} into a
	 * another object of type {@link SchemaConverter}, ignoring
	 * any link fields involving child objects.
	 * 
	 * @param schemaSchema					A data object of type {@link Schema}
	 * @param schemaConverter				The data converter to use for type {@link Schema}
	 * @throws	InvalidNestLevelException	If there is an issue nesting down to different levels
	 */
	public void dataToConverter(Schema schemaSchema, SchemaConverter schemaConverter) throws InvalidNestLevelException {
		
		schemaConverter.setSchema(schemaSchema.getSchema());
		
	}
	/**
	 * Convert a data object of type {@link SchemaConverter} into a
	 * another object of type {@link Schema}, ignoring
	 * any link fields involving child objects.
	 * 
	 * @param schemaSchemaConverter			A data object of type {@link SchemaConverter}
	 * @param schema						The data converter to use for type {@link Schema}
	 * @throws	InvalidNestLevelException	If there is an issue nesting down to different levels
	 */
	public void dataFromConverter(SchemaConverter schemaSchemaConverter, Schema schema) throws InvalidNestLevelException {
		
		schema.setSchema(schemaSchemaConverter.getSchema());
		
	}
	/**
	 * Convert a list of data objects of type {@link Schema} into a
	 * list of another object of type {@link SchemaConverter}, ignoring
	 * any link fields involving child objects.
	 * 
	 * @param schemaList					A list of data objects of type {@link Schema}
	 * @param schemaConverterList			The list of converted objects of type {@link SchemaConverter}
	 * @throws	InvalidNestLevelException	If there is an issue nesting down to different levels
	 */
	public void dataListToConverterList(List<Schema> schemaList, List<SchemaConverter> schemaConverterList) throws InvalidNestLevelException {
		
		// Converters are appended, so any items already in the target list stay at the front.
		for (int i = 0; i < schemaList.size(); i++) {
			SchemaConverter schemaConverter = new SchemaConverter();
			dataToConverter(schemaList.get(i), schemaConverter);
			schemaConverterList.add(schemaConverter);
		}
		
	}
	/**
	 * Convert a list of data objects of type {@link SchemaConverter} into a
	 * list of another object of type {@link Schema}, ignoring
	 * any link fields involving child objects.
	 * 
	 * @param schemaSchemaConverterList		A list of data objects of type {@link SchemaConverter}
	 * @param schemaList					The list of converted objects of type {@link Schema}
	 * @throws	InvalidNestLevelException	If there is an issue nesting down to different levels
	 */
	public void dataListFromConverterList(List<SchemaConverter> schemaSchemaConverterList, List<Schema> schemaList) throws InvalidNestLevelException {
		
		// Schemas are appended after any items already in the target list.
		for (int i = 0; i < schemaSchemaConverterList.size(); i++) {
			Schema schema = new Schema();
			dataFromConverter(schemaSchemaConverterList.get(i), schema);
			schemaList.add(schema);
		}
		
	}
	/**
	 * Convert an array of data objects of type {@link Schema} into a
	 * array of another object of type {@link SchemaConverter}, ignoring
	 * any link fields involving child objects.
	 * 
	 * @param schemaArray					A array of data objects of type {@link Schema}
	 * @param schemaConverterArray			The array of converted objects of type {@link SchemaConverter}
	 * @throws	InvalidNestLevelException	If there is an issue nesting down to different levels
	 */
	public void dataArrayToConverterArray(Schema[] schemaArray, SchemaConverter[] schemaConverterArray) throws InvalidNestLevelException {
		
		// The target array must be at least as long as the source; each slot is overwritten with a
		// new converter.
		for (int i = 0; i < schemaArray.length; i++) {
			SchemaConverter schemaConverter = new SchemaConverter();
			dataToConverter(schemaArray[i], schemaConverter);
			schemaConverterArray[i] = schemaConverter;
		}
				
	}
	/**
	 * Convert an array of data objects of type {@link SchemaConverter} into a
	 * array of another object of type {@link Schema}, ignoring
	 * any link fields involving child objects.
	 * 
	 * @param schemaSchemaConverterArray		A array of data objects of type {@link SchemaConverter}
	 * @param schemaArray						The array of converted objects of type {@link Schema}
	 * @throws	InvalidNestLevelException		If there is an issue nesting down to different levels
	 */
	public void dataArrayFromConverterArray(SchemaConverter[] schemaSchemaConverterArray, Schema[] schemaArray) throws InvalidNestLevelException {
		
		// The target array must be at least as long as the source; each slot is overwritten with a
		// new Schema.
		for (int i = 0; i < schemaSchemaConverterArray.length; i++) {
			Schema schema = new Schema();
			dataFromConverter(schemaSchemaConverterArray[i], schema);
			schemaArray[i] = schema;
		}
				
	}
	/**
	 * Set the converter to have the 
	 * operational data that is contained in the 
	 * supplied {@link jVar} 
	 * object 
	 * 
	 * @param jv		The jVar object
	 * @throws 			InvalidNestLevelException
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
			
		JVarUtils jvarUtils = new JVarUtils();
			
		// The schema is held at attribute SCHEMA_INDEX, which is 1, the first attribute.
		setSchema(jvarUtils.getString(jv, SCHEMA_INDEX));
					
	}
	/**
	 * Set the supplied data object to have the 
	 * operational data that is contained in the 
	 * supplied {@link jVar} 
	 * object 
	 * 
	 * @param schemaSchema				The schema data object
	 * @param jv						The jVar object
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVar(Schema schemaSchema, jVar jv) throws InvalidNestLevelException {
			
		JVarUtils jvarUtils = new JVarUtils();
			
		schemaSchema.setSchema(jvarUtils.getString(jv, SCHEMA_INDEX));
					
	}
	/**
	 * Set the supplied data object to have the 
	 * operational data that is contained in the 
	 * supplied {@link jVar} 
	 * object 
	 * 
	 * @param schemaSchema				The schema data object
	 * @param jv						The jVar object
	 * @param fieldNum					field number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVar(Schema schemaSchema, jVar jv, int fieldNum) throws InvalidNestLevelException {
			
		JVarUtils jvarUtils = new JVarUtils();
			
		// Reads attribute SCHEMA_INDEX under the given field.
		schemaSchema.setSchema(jvarUtils.getString(jv, fieldNum, SCHEMA_INDEX));
					
	}
	/**
	 * Set the supplied data object to have the 
	 * operational data that is contained in the 
	 * supplied {@link jVar} 
	 * object 
	 * 
	 * @param schemaSchema				The schema data object
	 * @param jv						The jVar object
	 * @param fieldNum					field number to extract data for
	 * @param valueNum					value number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVar(Schema schemaSchema, jVar jv, int fieldNum, int valueNum) throws InvalidNestLevelException {
			
		JVarUtils jvarUtils = new JVarUtils();
			
		// Reads attribute SCHEMA_INDEX under the given field and value.
		schemaSchema.setSchema(jvarUtils.getString(jv, fieldNum, valueNum, SCHEMA_INDEX));
					
	}
	/**
	 * Fill the supplied list with the 
	 * operational data that is contained in the 
	 * supplied {@link jVar} 
	 * object 
	 * 
	 * @param schemaList				The list of schema data objects
	 * @param jv						The jVar object
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVar(List<Schema> schemaList, jVar jv) throws InvalidNestLevelException {
			
		JVarUtils jvarUtils = new JVarUtils();
			
		List<SchemaConverter> schemaConverterList = new ArrayList<SchemaConverter>();
			
		// The blank converter passed in serves as a factory whose get method builds one converter
		// per entry read from the jVar.
		jvarUtils.getJVarObjectList(jv, schemaConverterList, new SchemaConverter());
			
		dataListFromConverterList(schemaConverterList, schemaList);
			
	}
	/**
	 * Fill the supplied list with the 
	 * operational data that is contained in the 
	 * supplied {@link jVar} 
	 * object 
	 * 
	 * @param schemaList				The list of schema data objects
	 * @param jv						The jVar object
	 * @param fieldNum					field number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVar(List<Schema> schemaList, jVar jv, int fieldNum) throws InvalidNestLevelException {
			
		JVarUtils jvarUtils = new JVarUtils();
			
		List<SchemaConverter> schemaConverterList = new ArrayList<SchemaConverter>();
			
		// As above, but reading only the entries under the given field.
		jvarUtils.getJVarObjectList(jv, fieldNum, schemaConverterList, new SchemaConverter());
			
		dataListFromConverterList(schemaConverterList, schemaList);
			
	}
	/**
	 * Fill the supplied array with the 
	 * operational data that is contained in the 
	 * supplied {@link jVar} 
	 * object 
	 * 
	 * @param schemaArray				The array of schema data objects
	 * @param jv						The jVar object
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVar(Schema[] schemaArray, jVar jv) throws InvalidNestLevelException {
		
		JVarUtils jvarUtils = new JVarUtils();
		
		// The array is sized from the attribute count of the jVar before filling, so the result
		// holds one converter per attribute; the target schemaArray must be at least that long.
		SchemaConverter schemaConverterArray[] = new SchemaConverter[jvarUtils.getNumberOfAttributes(jv)];
		
		jvarUtils.getJVarObjectArray(jv, schemaConverterArray, new SchemaConverter());
		
		dataArrayFromConverterArray(schemaConverterArray, schemaArray);
			
	}
	/**
	 * Fill the supplied array with the 
	 * operational data that is contained in the 
	 * supplied {@link jVar} 
	 * object 
	 * 
	 * @param schemaArray				The array of schema data objects
	 * @param jv						The jVar object
	 * @param fieldNum					field number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVar(Schema[] schemaArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		
		JVarUtils jvarUtils = new JVarUtils();
		
		// Sized from the number of values in the given field, one converter per value.
		SchemaConverter schemaConverterArray[] = new SchemaConverter[jvarUtils.getNumberOfValues(jv, fieldNum)];
		
		jvarUtils.getJVarObjectArray(jv, fieldNum, schemaConverterArray, new SchemaConverter());
		
		dataArrayFromConverterArray(schemaConverterArray, schemaArray);
			
	}	
	/**
	 * Return an equivalent {@link jVar} object containing 
	 * the operational data of this object.
	 * 
	 * @return	The jVar object
	 * @throws 	InvalidNestLevelException
	 */
	public jVar toJVar() throws InvalidNestLevelException {
			
		JVarUtils jvarUtils = new JVarUtils();
			
		jVar jv = jVarFactory.get();
			
		jvarUtils.setValue(jv, SCHEMA_INDEX, schema);
			
		return jv;
			
	}	
	/**
	 * Return an equivalent {@link jVar} object containing 
	 * the operational data of the supplied data object.
	 * 
	 * @param schemaSchema				The data object to use.
	 * @return	The jVar object											
	 * @throws 	InvalidNestLevelException
	 */
	public jVar toJVar(Schema schemaSchema) throws InvalidNestLevelException {
			
		JVarUtils jvarUtils = new JVarUtils();
			
		jVar jv = jVarFactory.get();
			
		jvarUtils.setValue(jv, SCHEMA_INDEX, schemaSchema.getSchema());
			
		return jv;
			
	}
	/**
	 * Return an equivalent {@link jVar} object containing 
	 * the operational data of the supplied list of schema data objects.
	 * 
	 * @param schemaList				The list of schema data objects.
	 * @return	The jVar object											
	 * @throws 	InvalidNestLevelException
	 */
	public jVar toJVar(List<Schema> schemaList) throws InvalidNestLevelException {
			
		JVarUtils jvarUtils = new JVarUtils();
			
		jVar jv = jVarFactory.get();
			
		for (int i = 0; i < schemaList.size(); i++) {
			SchemaConverter schemaConverter = new SchemaConverter();
			dataToConverter(schemaList.get(i), schemaConverter);
			// Positions are 1-based, so list element i becomes attribute i+1; each converter is
			// written as a nested object rather than as a plain string.
			jvarUtils.setValue(jv, i+1, schemaConverter);
		}
			
		return jv;
					
	}
	/**
	 * Return an equivalent {@link jVar} object containing 
	 * the operational data of the supplied array of schema data objects.
	 * 
	 * @param schemaArray				The array of schema data objects.
	 * @return	The jVar object											
	 * @throws 	InvalidNestLevelException
	 */
	public jVar toJVar(Schema[] schemaArray) throws InvalidNestLevelException {
			
		JVarUtils jvarUtils = new JVarUtils();
			
		jVar jv = jVarFactory.get();
			
		for (int i = 0; i < schemaArray.length; i++) {
			SchemaConverter schemaConverter = new SchemaConverter();
			dataToConverter(schemaArray[i], schemaConverter);
			// Array element i becomes attribute i+1, written as a nested converter object.
			jvarUtils.setValue(jv, i+1, schemaConverter);
		}
			
		return jv;
					
	}
	
	/**
	 * Return a new converter populated from the supplied jVar,
	 * packaged into a {@link JVarObject}. If the supplied jVar is 
	 * null then a new object is created without any values.
	 * 
	 * @param jv						The jVar instance to use
	 * @return							The JVarObject instance
	 * @throws 							InvalidNestLevelException
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		
		// A null jVar yields an empty converter whose schema is the empty string, instead of
		// attempting to read from null.
		if (jv == null) {
			return new SchemaConverter();	
		}
		return new SchemaConverter(jv);		
	}
	/**
	 * Set the converter to have the 
	 * operational data that is contained in the 
	 * supplied {@link jVarClient} 
	 * object 
	 * 
	 * @param jv						The jVarClient object
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
			
		JVarClientUtils jvarClientUtils = JVarClientUtils.getInstance();
			
		setSchema(jvarClientUtils.getString(jv, SCHEMA_INDEX));
					
	}
	/**
	 * Set the supplied data object to have the 
	 * operational data that is contained in the 
	 * supplied {@link jVarClient} 
	 * object 
	 * 
	 * @param schemaSchema				The schema data object
	 * @param jv						The jVarClient object
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVarClient(Schema schemaSchema, jVarClient jv) throws InvalidNestLevelException {
			
		JVarClientUtils jvarClientUtils = JVarClientUtils.getInstance();
			
		schemaSchema.setSchema(jvarClientUtils.getString(jv, SCHEMA_INDEX));
					
	}
	/**
	 * Set the supplied data object to have the 
	 * operational data that is contained in the 
	 * supplied {@link jVarClient} 
	 * object 
	 * 
	 * @param schemaSchema				The schema data object
	 * @param jv						The jVarClient object
	 * @param fieldNum					field number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVarClient(Schema schemaSchema, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
			
		JVarClientUtils jvarClientUtils = JVarClientUtils.getInstance();
			
		schemaSchema.setSchema(jvarClientUtils.getString(jv, fieldNum, SCHEMA_INDEX));
					
	}
	/**
	 * Set the supplied data object to have the 
	 * operational data that is contained in the 
	 * supplied {@link jVarClient} 
	 * object 
	 * 
	 * @param schemaSchema				The schema data object
	 * @param jv						The jVarClient object
	 * @param fieldNum					field number to extract data for
	 * @param valueNum					value number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVarClient(Schema schemaSchema, jVarClient jv, int fieldNum, int valueNum) throws InvalidNestLevelException {
			
		JVarClientUtils jvarClientUtils = JVarClientUtils.getInstance();
			
		schemaSchema.setSchema(jvarClientUtils.getString(jv, fieldNum, valueNum, SCHEMA_INDEX));
					
	}
	/**
	 * Fill the supplied list with the 
	 * operational data that is contained in the 
	 * supplied {@link jVarClient} 
	 * object 
	 * 
	 * @param schemaList				The list of schema data objects
	 * @param jv						The jVarClient object
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVarClient(List<Schema> schemaList, jVarClient jv) throws InvalidNestLevelException {
			
		JVarClientUtils jvarClientUtils = JVarClientUtils.getInstance();
			
		List<SchemaConverter> schemaConverterList = new ArrayList<SchemaConverter>();
			
		// The blank converter acts as a factory through its get(jVarClient) method.
		jvarClientUtils.getJVarObjectList(jv, schemaConverterList, new SchemaConverter());
			
		dataListFromConverterList(schemaConverterList, schemaList);
			
	}
	/**
	 * Fill the supplied list with the 
	 * operational data that is contained in the 
	 * supplied {@link jVarClient} 
	 * object 
	 * 
	 * @param schemaList				The list of schema data objects
	 * @param jv						The jVarClient object
	 * @param fieldNum					field number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVarClient(List<Schema> schemaList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
			
		JVarClientUtils jvarClientUtils = JVarClientUtils.getInstance();
			
		List<SchemaConverter> schemaConverterList = new ArrayList<SchemaConverter>();
			
		// As above, restricted to the given field.
		jvarClientUtils.getJVarObjectList(jv, fieldNum, schemaConverterList, new SchemaConverter());
			
		dataListFromConverterList(schemaConverterList, schemaList);
			
	}
	/**
	 * Fill the supplied array with the 
	 * operational data that is contained in the 
	 * supplied {@link jVarClient} 
	 * object 
	 * 
	 * @param schemaArray				The array of schema data objects
	 * @param jv						The jVarClient object
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVarClient(Schema[] schemaArray, jVarClient jv) throws InvalidNestLevelException {
		
		JVarClientUtils jvarClientUtils = JVarClientUtils.getInstance();
		
		// Sized from the attribute count of the jVarClient; the target schemaArray must be at
		// least that long.
		SchemaConverter schemaConverterArray[] = new SchemaConverter[jvarClientUtils.getNumberOfAttributes(jv)];
		
		jvarClientUtils.getJVarObjectArray(jv, schemaConverterArray, new SchemaConverter());
		
		dataArrayFromConverterArray(schemaConverterArray, schemaArray);
			
	}
	/**
	 * Fill the supplied array with the 
	 * operational data that is contained in the 
	 * supplied {@link jVarClient} 
	 * object 
	 * 
	 * @param schemaArray				The array of schema data objects
	 * @param jv						The jVarClient object
	 * @param fieldNum					field number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJVarClient(Schema[] schemaArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		
		JVarClientUtils jvarClientUtils = JVarClientUtils.getInstance();
		
		// Sized from the number of values in the given field of the jVarClient.
		SchemaConverter schemaConverterArray[] = new SchemaConverter[jvarClientUtils.getNumberOfValues(jv, fieldNum)];
		
		jvarClientUtils.getJVarObjectArray(jv, fieldNum, schemaConverterArray, new SchemaConverter());
		
		dataArrayFromConverterArray(schemaConverterArray, schemaArray);
			
	}	
	/**
	 * Return an equivalent {@link jVarClient} object containing 
	 * the operational data of this object.
	 * 
	 * @return	The jVarClient object
	 * @throws 	InvalidNestLevelException
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
			
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
			
		jVarClient jv = jVarClientFactory.get();
			
		jVarClientUtils.setValue(jv, SCHEMA_INDEX, schema);
			
		return jv;
					
	}	
	/**
	 * Return an equivalent {@link jVarClient} object containing 
	 * the operational data of the supplied data object.
	 * 
	 * @param schemaSchema				The data object to use.
	 * @return	The jVarClient object											
	 * @throws 	InvalidNestLevelException
	 */
	public jVarClient toJVarClient(Schema schemaSchema) throws InvalidNestLevelException {
			
		JVarClientUtils jvarClientUtils = JVarClientUtils.getInstance();
			
		jVarClient jv = jVarClientFactory.get();
			
		jvarClientUtils.setValue(jv, SCHEMA_INDEX, schemaSchema.getSchema());
			
		return jv;
					
	}
	/**
	 * Return an equivalent {@link jVarClient} object containing 
	 * the operational data of the supplied list of schema data objects.
	 * 
	 * @param schemaList				The list of schema data objects.
	 * @return	The jVarClient object											
	 * @throws 	InvalidNestLevelException
	 */
	public jVarClient toJVarClient(List<Schema> schemaList) throws InvalidNestLevelException {
			
		JVarClientUtils jvarClientUtils = JVarClientUtils.getInstance();
			
		jVarClient jv = jVarClientFactory.get();
			
		for (int i = 0; i < schemaList.size(); i++) {
			SchemaConverter schemaConverter = new SchemaConverter();
			dataToConverter(schemaList.get(i), schemaConverter);
			// List element i becomes attribute i+1 of the jVarClient.
			jvarClientUtils.setValue(jv, i+1, schemaConverter);
		}
			
		return jv;
				
	}
	/**
	 * Return an equivalent {@link jVarClient} object containing 
	 * the operational data of the supplied array of schema data objects.
	 * 
	 * @param schemaArray				The array of schema data objects.
	 * @return	The jVarClient object											
	 * @throws 	InvalidNestLevelException
	 */
	public jVarClient toJVarClient(Schema[] schemaArray) throws InvalidNestLevelException {
			
		JVarClientUtils jvarClientUtils = JVarClientUtils.getInstance();
			
		jVarClient jv = jVarClientFactory.get();
			
		for (int i = 0; i < schemaArray.length; i++) {
			SchemaConverter schemaConverter = new SchemaConverter();
			dataToConverter(schemaArray[i], schemaConverter);
			// Array element i becomes attribute i+1 of the jVarClient.
			jvarClientUtils.setValue(jv, i+1, schemaConverter);
		}
			
		return jv;
					
	}
	
	/**
	 * Return a new converter populated from the supplied jVarClient,
	 * packaged into a {@link JVarClientObject}. If the supplied jVarClient is 
	 * null then a new object is created without any values.
	 * 
	 * @param jv						The jVarClient instance to use
	 * @return							The JVarClientObject instance
	 * @throws 							InvalidNestLevelException
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		
		// A null jVarClient yields an empty converter with an empty schema.
		if (jv == null) {
			return new SchemaConverter();	
		}
		return new SchemaConverter(jv);		
	}
	/**
	 * Set the converter to have the 
	 * operational data that is contained in the 
	 * supplied {@link JDynArray} 
	 * object 
	 * 
	 * @param jd		The JDynArray object
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
			
		JDynUtils jDynUtils = JDynUtils.getInstance();
			
		setSchema(jDynUtils.getString(jd, SCHEMA_INDEX));
					
	}
	/**
	 * Set the supplied data object to have the 
	 * operational data that is contained in the 
	 * supplied {@link JDynArray} 
	 * object 
	 * 
	 * @param schema					The schema data object
	 * @param jd						The JDynArray object
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJDyn(Schema schema, JDynArray jd) throws InvalidNestLevelException {
			
		JDynUtils jDynUtils = JDynUtils.getInstance();
			
		schema.setSchema(jDynUtils.getString(jd, SCHEMA_INDEX));
		
	}
	/**
	 * Set the supplied data object to have the 
	 * operational data that is contained in the 
	 * supplied {@link JDynArray} 
	 * object 
	 * 
	 * @param schema					The schema data object
	 * @param jd						The JDynArray object
	 * @param fieldNum					field number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJDyn(Schema schema, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
			
		JDynUtils jDynUtils = JDynUtils.getInstance();
			
		// Reads SCHEMA_INDEX under the given field.
		schema.setSchema(jDynUtils.getString(jd, fieldNum, SCHEMA_INDEX));
		
	}
	/**
	 * Set the supplied data object to have the 
	 * operational data that is contained in the 
	 * supplied {@link JDynArray} 
	 * object 
	 * 
	 * @param schema					The schema data object
	 * @param jd						The JDynArray object
	 * @param fieldNum					field number to extract data for
	 * @param valueNum					value number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJDyn(Schema schema, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
			
		JDynUtils jDynUtils = JDynUtils.getInstance();
			
		// Reads SCHEMA_INDEX under the given field and value.
		schema.setSchema(jDynUtils.getString(jd, fieldNum, valueNum, SCHEMA_INDEX));
		
	}
	/**
	 * Fill the supplied list with the 
	 * operational data that is contained in the 
	 * supplied {@link JDynArray} 
	 * object 
	 * 
	 * @param schemaList				The list of schema data objects
	 * @param jd						The JDynArray object
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJDyn(List<Schema> schemaList, JDynArray jd) throws InvalidNestLevelException {
			
		JDynUtils jDynUtils = JDynUtils.getInstance();
			
		List<SchemaConverter> schemaConverterList = new ArrayList<SchemaConverter>();
			
		// The blank converter acts as a factory through its get(JDynArray) method.
		jDynUtils.getJDynObjectList(jd, schemaConverterList, new SchemaConverter());
			
		dataListFromConverterList(schemaConverterList, schemaList);
			
	}
	/**
	 * Fill the supplied list with the 
	 * operational data that is contained in the 
	 * supplied {@link JDynArray} 
	 * object 
	 * 
	 * @param schemaList				The list of schema data objects
	 * @param jd						The JDynArray object
	 * @param fieldNum					field number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJDyn(List<Schema> schemaList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
			
		JDynUtils jDynUtils = JDynUtils.getInstance();
			
		List<SchemaConverter> schemaConverterList = new ArrayList<SchemaConverter>();
			
		// Restricted to entries under the given field.
		jDynUtils.getJDynObjectList(jd, fieldNum, schemaConverterList, new SchemaConverter());
			
		dataListFromConverterList(schemaConverterList, schemaList);
			
	}
	/**
	 * Fill the supplied list with the 
	 * operational data that is contained in the 
	 * supplied {@link JDynArray} 
	 * object 
	 * 
	 * @param schemaList				The list of schema data objects
	 * @param jd						The JDynArray object
	 * @param fieldNum					field number to extract data for
	 * @param valueNum					value number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJDyn(List<Schema> schemaList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
			
		JDynUtils jDynUtils = JDynUtils.getInstance();
			
		List<SchemaConverter> schemaConverterList = new ArrayList<SchemaConverter>();
			
		// Restricted to entries under the given field and value.
		jDynUtils.getJDynObjectList(jd, fieldNum, valueNum, schemaConverterList, new SchemaConverter());
			
		dataListFromConverterList(schemaConverterList, schemaList);
			
	}
	/**
	 * Fill the supplied array with the 
	 * operational data that is contained in the 
	 * supplied {@link JDynArray} 
	 * object 
	 * 
	 * @param schemaArray				The array of schema data objects
	 * @param jd						The JDynArray object
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJDyn(Schema[] schemaArray, JDynArray jd) throws InvalidNestLevelException {
		
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		// Sized from the attribute count of the JDynArray itself; the target schemaArray must be
		// at least that long.
		SchemaConverter schemaConverterArray[] = new SchemaConverter[jd.getNumberOfAttributes()];
		
		jDynUtils.getJDynObjectArray(jd, schemaConverterArray, new SchemaConverter());
		
		dataArrayFromConverterArray(schemaConverterArray, schemaArray);
		
	}	
	/**
	 * Fill the supplied array with the 
	 * operational data that is contained in the 
	 * supplied {@link JDynArray} 
	 * object 
	 * 
	 * @param schemaArray				The array of schema data objects
	 * @param jd						The JDynArray object
	 * @param fieldNum					field number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJDyn(Schema[] schemaArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		// Sized from the number of values in the given field.
		SchemaConverter schemaConverterArray[] = new SchemaConverter[jd.getNumberOfValues(fieldNum)];
		
		jDynUtils.getJDynObjectArray(jd, fieldNum, schemaConverterArray, new SchemaConverter());
		
		dataArrayFromConverterArray(schemaConverterArray, schemaArray);
		
	}	
	/**
	 * Fill the supplied array with the 
	 * operational data that is contained in the 
	 * supplied {@link JDynArray} 
	 * object, one entry per sub-value 
	 * 
	 * @param schemaArray				The array of schema data objects
	 * @param jd						The JDynArray object
	 * @param fieldNum					field number to extract data for
	 * @param valueNum					value number to extract data for
	 * @throws 							InvalidNestLevelException
	 */
	public void fromJDyn(Schema[] schemaArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
			
		// The loop bound is the sub-value count of the given field and value, and each pass reads
		// sub-value i, so every entry in the array receives its own schema string; the
		// array must hold at least that many slots or an ArrayIndexOutOfBoundsException is thrown.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			Schema schemaRet = new Schema();
			schemaRet.setSchema(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, i));
			// Entries are 1-based in the dynamic array and 0-based here, so sub-value 1 lands in
			// slot 0; for three sub-values, slots 0 to 2 are filled.
			schemaArray[i-1] = schemaRet;
		}
		
	}	
	/**
	 * Return an equivalent {@link JDynArray} object containing 
	 * the operational data of this object.
	 * 
	 * @return	The JDynArray object
	 * @throws 	InvalidNestLevelException
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
			
		JDynArray jd = new JDynArray();
			
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		// The stored field is written directly, unlike the overloads taking a Schema, which pass
		// the value through getStringValue first.
		jDynUtils.setValue(jd, SCHEMA_INDEX, schema);
			
		return jd;
					
	}
	/**
	 * Return an equivalent {@link JDynArray} object containing 
	 * the operational data of the supplied data object.
	 * 
	 * @param schema					The data object to use.
	 * @return	The JDynArray object											
	 * @throws 	InvalidNestLevelException
	 */
	public JDynArray toJDyn(Schema schema) throws InvalidNestLevelException {
			
		JDynArray jd = new JDynArray();
			
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		// The schema string is passed through getStringValue before storing, which toJDyn()
		// without arguments does not do with its own field.
		jDynUtils.setValue(jd, SCHEMA_INDEX, jDynUtils.getStringValue(schema.getSchema()));
			
		return jd;
					
	}
	/**
	 * Add the operational data of the supplied data object
	 * to the supplied {@link JDynArray} object.
	 * 
	 * @param schema		The data object to use.
	 * @param jd			The JDynArray object to add to.											
	 * @param fieldNum		field number to write data to
	 * @throws 	InvalidNestLevelException
	 */
	public void toJDyn(Schema schema, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
			
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		jDynUtils.setValue(jd, fieldNum, SCHEMA_INDEX, jDynUtils.getStringValue(schema.getSchema()));
			
	}
	/**
	 * Add the operational data of the supplied data object
	 * to the supplied {@link JDynArray} object.
	 * 
	 * @param schema		The data object to use.
	 * @param jd			The JDynArray object to add to.											
	 * @param fieldNum		field number to write data to
	 * @param valueNum		value number to write data to
	 * @throws 	InvalidNestLevelException
	 */
	public void toJDyn(Schema schema, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
			
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		jDynUtils.setValue(jd, fieldNum, valueNum, SCHEMA_INDEX, jDynUtils.getStringValue(schema.getSchema()));
			
	}
	/**
	 * Return an equivalent {@link JDynArray} object containing 
	 * the operational data of the supplied list of schema data objects.
	 * 
	 * @param schemaList				The list of schema data objects.
	 * @return	The JDynArray object											
	 * @throws 	InvalidNestLevelException
	 */
	public JDynArray toJDyn(List<Schema> schemaList) throws InvalidNestLevelException {
			
		JDynArray jd = new JDynArray();
		
		List<SchemaConverter> schemaConverterList = new ArrayList<SchemaConverter>();
			
		dataListToConverterList(schemaList, schemaConverterList);
		
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		// All converters are written in one call, so the list is fully converted before the
		// JDynArray is touched.
		jDynUtils.setJDynObjectList(jd, schemaConverterList);
			
		return jd;
					
	}
	/**
	 * Add the operational data of the supplied list of schema
	 * data objects to the supplied {@link JDynArray} object.
	 * 
	 * @param schemaList				The list of schema data objects.
	 * @param jd						The JDynArray instance
	 * @param fieldNum					field number to write data to
	 * @throws 	InvalidNestLevelException
	 */
	public void toJDyn(List<Schema> schemaList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		
		List<SchemaConverter> schemaConverterList = new ArrayList<SchemaConverter>();
			
		dataListToConverterList(schemaList, schemaConverterList);
		
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		// Written under the given field.
		jDynUtils.setJDynObjectList(jd, fieldNum, schemaConverterList);
					
	}
	/**
	 * Write an empty sub-value into the supplied {@link JDynArray};
	 * a non-empty list cannot be nested at this level.
	 * 
	 * @param schemaList				The list of schema data objects.
	 * @param jd						The JDynArray instance
	 * @throws 	InvalidNestLevelException	If the list is not empty
	 */
	public void toJDyn(List<Schema> schemaList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		// A schema at this depth would need a level below sub-value, so any non-empty list is
		// refused before anything is written; the call throws and the insert below never runs.
		if (schemaList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		
		// An empty list still writes an empty string at the given field and value, so positions
		// after it keep their numbering.
		jd.insert("", fieldNum, valueNum, 1);
			
	}
	/**
	 * Return an equivalent {@link JDynArray} object containing 
	 * the operational data of the supplied array of schema data objects.
	 * 
	 * @param schemaArray				The array of schema data objects.
	 * @return	The JDynArray object											
	 * @throws 	InvalidNestLevelException
	 */
	public JDynArray toJDyn(Schema[] schemaArray) throws InvalidNestLevelException {
			
		JDynArray jd = new JDynArray();
		
		for (int i = 0; i < schemaArray.length; i++) {
			// Each schema goes into its own field, numbered from 1; a two-element array fills
			// fields 1 and 2, and an empty array returns an empty JDynArray.
			toJDyn(schemaArray[i], jd, i+1);
		}
			
		return jd;
					
	}
	/**
	 * Add the operational data of the supplied array of schema
	 * data objects to the supplied {@link JDynArray} object.
	 * 
	 * @param schemaArray				The array of schema data objects.
	 * @param jd						The JDynArray instance
	 * @param fieldNum					field number to write data to
	 * @throws 	InvalidNestLevelException
	 */
	public void toJDyn(Schema[] schemaArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		
		for (int i = 0; i < schemaArray.length; i++) {
			// Each schema goes into its own value of the given field, numbered from 1, so element
			// 0 is value 1 of fieldNum.
			toJDyn(schemaArray[i], jd, fieldNum, i+1);
		}
					
	}
	/**
	 * Write an empty sub-value into the supplied {@link JDynArray};
	 * a non-empty array cannot be nested at this level.
	 * 
	 * @param schemaArray				The array of schema data objects.
	 * @param jd						The JDynArray instance
	 * @throws 	InvalidNestLevelException	If the array is not empty
	 */
	public void toJDyn(Schema[] schemaArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		// Same rule as the list overload: a non-empty array at sub-value depth always ends in
		// InvalidNestLevelException and leaves the JDynArray unchanged.
		if (schemaArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		
		// Reached only for an empty array; an empty string is inserted so the slot exists.
		jd.insert("", fieldNum, valueNum, 1);
			
	}
	/**
	 * Helper method that always throws.
	 * 
	 * @param errorMessage				The error message to report
	 * @throws 							InvalidNestLevelException
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		
		// Throws on every call, so the callers above never return normally once the nesting check
		// fails.
		throw new InvalidNestLevelException(errorMessage);
		
	}
	
	/**
	 * Return a new converter populated from the supplied JDynArray,
	 * packaged into a {@link JDynObject}. If the supplied JDynArray is 
	 * null then a new object is created without any values.
	 * 
	 * @param jd						The JDynArray instance to use
	 * @return							The JDynObject instance
	 * @throws 							InvalidNestLevelException
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		
		// A null JDynArray yields an empty converter with an empty schema.
		if (jd == null) {
			return new SchemaConverter();	
		}
		return new SchemaConverter(jd);		
	}
	
}
