/*
 * Translates a data object that holds one string, the response message, to and from three
 * nested-value structures: jVar, jVarClient and jBASE JDynArray. A converter instance also holds
 * that string itself. Reads go through each structure's utility class at position
 * RESPONSEMESSAGE_INDEX, optionally below outer positions the caller supplies. List and array
 * reads first have the utility fill converter instances, then copy each one into a new data object
 * with dataFromConverter. Writes copy data objects into converters with dataToConverter, or put
 * the message straight into a new or supplied structure at 1-based positions. Each constructor
 * resets the field with init before reading its source.
 */
package com.fendenor.services.integrationflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationflow.data.IntegrationFlowDataLibrary;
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

public class IntegrationFlowDataLibraryConverter implements JVarObject, JVarClientObject, JDynObject
{
	/**
	 * Positions in all three structures count from 1, so the single field sits at position 1;
	 * every read and write of the message below uses this constant rather than a literal.
	 */
	final int RESPONSEMESSAGE_INDEX = 1;  // initialise constants for each data field

	/**
	 * Only state of a converter; init sets it to the empty string so a converter built from
	 * nothing, or by get with a null entity, carries "" rather than null.
	 */
	private String responseMessage; // Define the fields for this converter



	/// Constructors - one for just creating a new instance, the remaining three based on one of three source types

	public IntegrationFlowDataLibraryConverter ()
	{
		// No source is read, so the message stays at the empty string set by init.
		init(); // set up the instance
	}

	private void init()
	{
		// Intialise the instance fields to their default values).


		responseMessage = "";
	
	}



	public IntegrationFlowDataLibraryConverter (jVar source) throws InvalidNestLevelException
	{
		// init runs first so the field has its default before fromJVar overwrites it; if fromJVar
		// throws, construction fails and no instance is returned.
		init();
		fromJVar (source);
	}

	public IntegrationFlowDataLibraryConverter (jVarClient source) throws InvalidNestLevelException
	{
		// Same pattern as the jVar constructor: default first, then the single read from the
		// jVarClient source.
		init();
		fromJVarClient (source);
	}

	public IntegrationFlowDataLibraryConverter (JDynArray source) throws InvalidNestLevelException
	{
		// Same pattern again, reading position RESPONSEMESSAGE_INDEX of the top level of the
		// JDynArray.
		init();
		fromJDyn (source);
	}

	// Define accessor methods to return the different converter object fields

	public String getResponseMessage() {return responseMessage; }
	

	// Define methods to update (overwrite) the different field values

	public void setResponseMessage(String newResponseMessage) {responseMessage = newResponseMessage; }

	

	/* Create a single instance of the converter object from an instance of the equivalent data class */
	public void dataToConverter(IntegrationFlowDataLibrary source, IntegrationFlowDataLibraryConverter target)
		throws InvalidNestLevelException
	{
		// Does not touch this instance; it only copies the message from source to target, so any
		// converter can serve as the receiver. A null source or target fails on the call.
		target.setResponseMessage(source.getResponseMessage());
		
	}
	

	public void dataFromConverter(IntegrationFlowDataLibraryConverter source, IntegrationFlowDataLibrary target)
		throws InvalidNestLevelException
	{
		// Reverse of dataToConverter: copies the converter's message into the data object, again
		// without using this instance.
		target.setResponseMessage(source.getResponseMessage());
		
	}
	

	/*
	 * Convert a list of data instances to a list of converter instances
	 */
	public void dataListToConverterList(List<IntegrationFlowDataLibrary> sourceList, List<IntegrationFlowDataLibraryConverter> targetList)
		throws InvalidNestLevelException
	{
		// Appends to targetList and never clears it, so existing entries stay ahead of the new
		// ones; an empty sourceList leaves targetList unchanged.
		for(int i=0; i<sourceList.size(); i++) {
			// A fresh converter per element keeps the target entries independent of one another.
			IntegrationFlowDataLibraryConverter integrationFlowDataLibraryConverter = new IntegrationFlowDataLibraryConverter();
			dataToConverter(sourceList.get(i), integrationFlowDataLibraryConverter);
			targetList.add(integrationFlowDataLibraryConverter);
		}
	}

	/*
	 * Convert a list of converter instances back to a list of data intances
	 */

	public void dataListFromConverterList(List<IntegrationFlowDataLibraryConverter> sourceList, List<IntegrationFlowDataLibrary> targetList)
		throws InvalidNestLevelException
	{
		// Appends one new data object per converter; a null element in sourceList fails inside
		// dataFromConverter.
		for(int i=0; i< sourceList.size(); i++) {
			IntegrationFlowDataLibrary integrationFlowDataLibrary = new IntegrationFlowDataLibrary();
			dataFromConverter(sourceList.get(i), integrationFlowDataLibrary);
			targetList.add(integrationFlowDataLibrary);
		}
	}

	/*
	 * Convert an array of data instances to an array of converter instances
	 */
	public void dataArrayToConverterArray(IntegrationFlowDataLibrary[] sourceArray, IntegrationFlowDataLibraryConverter[] targetArray)
		throws InvalidNestLevelException
	{
		// Writes index for index, so targetArray must be at least as long as sourceArray or the
		// loop throws ArrayIndexOutOfBoundsException; slots past sourceArray.length keep whatever
		// they held.
		for(int i=0; i<sourceArray.length; i++) {
			IntegrationFlowDataLibraryConverter integrationFlowDataLibraryConverter = new IntegrationFlowDataLibraryConverter();
			dataToConverter(sourceArray[i], integrationFlowDataLibraryConverter);
			targetArray[i] = integrationFlowDataLibraryConverter;
		}
	}

	/*
	 * Convert an array of converter instances back to an array of data instances
	 */
	public void dataArrayFromConverterArray(IntegrationFlowDataLibraryConverter[] sourceArray, IntegrationFlowDataLibrary[] targetArray)
		throws InvalidNestLevelException
	{
		// Same length rule as dataArrayToConverterArray, with new data objects placed in
		// targetArray.
		for(int i=0; i<sourceArray.length; i++) {
			IntegrationFlowDataLibrary integrationFlowDataLibrary = new IntegrationFlowDataLibrary();
			dataFromConverter(sourceArray[i], integrationFlowDataLibrary);
			targetArray[i] = integrationFlowDataLibrary;
		}
	}


		// Methods required by jVarObject interface

	/*
	 *     Populate the converter instance fields from a jVar structure reference
	 */
	public void fromJVar (jVar source) throws InvalidNestLevelException
	{
		// A new JVarUtils is made on each call here, whereas the jVarClient and JDyn paths reuse a
		// getInstance result.
		JVarUtils util = new JVarUtils();

		// Overwrites this converter's message with the string at top-level position 1 of the jVar.
		setResponseMessage(util.getString(source, RESPONSEMESSAGE_INDEX));

	}

	/*
	 * Populate a data instance (for an entity) from the supplied jVar structure
	 */
	public void fromJVar(IntegrationFlowDataLibrary integrationFlowDataLibrary, jVar source)
	throws InvalidNestLevelException
	{
		JVarUtils util = new JVarUtils();
		// Fills a caller-owned data object instead of this converter; this instance's field is
		// left alone.
		integrationFlowDataLibrary.setResponseMessage(util.getString(source, RESPONSEMESSAGE_INDEX));

	}

	public void fromJVar(IntegrationFlowDataLibrary integrationFlowDataLibrary, jVar source, int f)
		throws InvalidNestLevelException
	{
		JVarUtils util = new JVarUtils();
		// Same read one level deeper: f is passed ahead of the field index, so the message is
		// taken from position f, sub-position 1.
		integrationFlowDataLibrary.setResponseMessage(util.getString(source, f, RESPONSEMESSAGE_INDEX));

	}

	public void fromJVar(IntegrationFlowDataLibrary integrationFlowDataLibrary, jVar source, int f, int v)
		throws InvalidNestLevelException
	{
		JVarUtils util = new JVarUtils();
		// Two outer positions f and v come before the field index, so the message is read at f, v,
		// 1.
		integrationFlowDataLibrary.setResponseMessage(util.getString(source, f, v, RESPONSEMESSAGE_INDEX));

	}



	public void fromJVar(List<IntegrationFlowDataLibrary> targetList, jVar source)
		   throws InvalidNestLevelException
	{
		JVarUtils util = new JVarUtils();
		// Temporary list the utility fills with converters before they are copied into data
		// objects.
		List<IntegrationFlowDataLibraryConverter> integrationFlowDataLibraryConverterList = new ArrayList<IntegrationFlowDataLibraryConverter>();
		// A blank converter is passed along with the list as the JVarObject instance the utility
		// works with; get(jVar) below returns a new populated converter for a given entity.
		util.getJVarObjectList(source, integrationFlowDataLibraryConverterList, new IntegrationFlowDataLibraryConverter());

		// Converts each converter into a new data object and appends it to targetList, which keeps
		// any earlier contents.
		dataListFromConverterList(integrationFlowDataLibraryConverterList, targetList);
	}

	public void fromJVar(List<IntegrationFlowDataLibrary> targetList, jVar source, int f)
	   throws InvalidNestLevelException
	{
		JVarUtils util = new JVarUtils();
		List<IntegrationFlowDataLibraryConverter> integrationFlowDataLibraryConverterList = new ArrayList<IntegrationFlowDataLibraryConverter>();
		// Same as the unpositioned list read, but f is passed to the utility as the starting
		// position.
		util.getJVarObjectList(source, f, integrationFlowDataLibraryConverterList, new IntegrationFlowDataLibraryConverter());

		dataListFromConverterList(integrationFlowDataLibraryConverterList, targetList);
	}

	public void fromJVar(IntegrationFlowDataLibrary[] targetArray, jVar source)
	  throws InvalidNestLevelException
	{
	  JVarUtils util = new JVarUtils();
	  // Array length comes from the utility's attribute count for the source, so targetArray must
	  // be at least that long for the copy below to succeed.
	  IntegrationFlowDataLibraryConverter[] integrationFlowDataLibraryConverterArray = new IntegrationFlowDataLibraryConverter[util.getNumberOfAttributes(source)];
	  // Fills the sized converter array using the blank converter as the JVarObject instance.
	  util.getJVarObjectArray(source, integrationFlowDataLibraryConverterArray, new IntegrationFlowDataLibraryConverter());

	  // Copies each converter into a new data object at the same index of targetArray.
	  dataArrayFromConverterArray(integrationFlowDataLibraryConverterArray, targetArray);
	}

	public void fromJVar(IntegrationFlowDataLibrary[] targetArray, jVar source, int f)
	  throws InvalidNestLevelException
	{
	  JVarUtils util = new JVarUtils();
	  // Here the length is the utility's value count at position f, matching the positioned read
	  // on the next line.
	  IntegrationFlowDataLibraryConverter[] integrationFlowDataLibraryConverterArray = new IntegrationFlowDataLibraryConverter[util.getNumberOfValues(source, f)];
	  util.getJVarObjectArray(source, f, integrationFlowDataLibraryConverterArray, new IntegrationFlowDataLibraryConverter());

	  dataArrayFromConverterArray(integrationFlowDataLibraryConverterArray, targetArray);
	}


	

	/*
	 * Create and populate a new jVar structure from the converter field values
	 */
	public jVar toJVar()
	  throws InvalidNestLevelException
	{
		JVarUtils util = new JVarUtils();
		// A new jVar from the factory for every call; the caller owns the result.
		jVar target = jVarFactory.get ();

		// Writes this converter's message at position 1; with the default field this stores "".
		util.setValue(target, RESPONSEMESSAGE_INDEX, responseMessage);

		return target;
	}

	public jVar toJVar(IntegrationFlowDataLibrary integrationFlowDataLibrary)
	  throws InvalidNestLevelException
	{
		JVarUtils util = new JVarUtils();
		jVar target = jVarFactory.get();
		// Writes the data object's message rather than this converter's, so the receiver's state
		// does not matter.
		util.setValue(target, RESPONSEMESSAGE_INDEX, integrationFlowDataLibrary.getResponseMessage());

		return target;
	}

	public jVar toJVar(List<IntegrationFlowDataLibrary> sourceList)
	  throws InvalidNestLevelException
	{
		JVarUtils util = new JVarUtils();
		jVar target = jVarFactory.get();
		// An empty list returns the new, untouched jVar.
		for(int i=0; i<sourceList.size(); i++)
		{
			IntegrationFlowDataLibraryConverter integrationFlowDataLibraryConverter = new IntegrationFlowDataLibraryConverter();
	  		dataToConverter(sourceList.get(i), integrationFlowDataLibraryConverter);
	  		// Element i goes to position i+1 because positions are 1-based: a two-item list fills
	  		// positions 1 and 2, each with a whole converter rather than the bare string.
	  		util.setValue(target, i+1, integrationFlowDataLibraryConverter);
		}
		return target;
	}

	public jVar toJVar(IntegrationFlowDataLibrary[] sourceArray)
	  throws InvalidNestLevelException
	{
	  JVarUtils util = new JVarUtils();
	  jVar target = jVarFactory.get();
	  for(int i=0; i<sourceArray.length; i++)
	  {
		  IntegrationFlowDataLibraryConverter integrationFlowDataLibraryConverter = new IntegrationFlowDataLibraryConverter();
	      dataToConverter(sourceArray[i], integrationFlowDataLibraryConverter);
	      // Same 1-based layout as the list overload; element 0 lands at position 1.
	      util.setValue(target, i+1, integrationFlowDataLibraryConverter);
	  }

	  return target;
	}

	/*
	 *     Create a new instance of a converter object from a jVar structure reference
	 *     Required by jVarObject interface
	 */
	public JVarObject get(jVar entity) throws InvalidNestLevelException
	{
		// just create a new instance of IntegrationFlowDataLibraryConverter from the jVar and return to caller
		if (entity == null)
		{
		   // A null entity still yields a usable converter whose message is "".
		   return new IntegrationFlowDataLibraryConverter();
		}
		else
		{
			// Delegates to the jVar constructor, so the entity is read at position 1 through
			// fromJVar.
			return new IntegrationFlowDataLibraryConverter(entity);
		}

	}

	  // Methods required by jVarClientObject interface
	/*
	 * Populate IntegrationFlowDataLibraryConverter instance with values from supplied jVarClient object
	 */
	public void fromJVarClient(jVarClient source) throws InvalidNestLevelException
	{

		// JVarClientUtils is obtained through getInstance on every call rather than constructed.
		JVarClientUtils util = JVarClientUtils.getInstance();

		// Same read as fromJVar, but against a jVarClient source.
		setResponseMessage(util.getString(source, RESPONSEMESSAGE_INDEX));

	}

	public void fromJVarClient(IntegrationFlowDataLibrary integrationFlowDataLibrary, jVarClient source)
	throws InvalidNestLevelException
	{
	JVarClientUtils util = JVarClientUtils.getInstance();
	// Fills the caller's data object from position 1 of the jVarClient, leaving this converter
	// unchanged.
	integrationFlowDataLibrary.setResponseMessage(util.getString(source, RESPONSEMESSAGE_INDEX));

	}

	public void fromJVarClient(IntegrationFlowDataLibrary integrationFlowDataLibrary, jVarClient source, int f)
		throws InvalidNestLevelException
	{
	JVarClientUtils util = JVarClientUtils.getInstance();
	// Message taken at position f, sub-position 1 of the jVarClient.
	integrationFlowDataLibrary.setResponseMessage(util.getString(source, f, RESPONSEMESSAGE_INDEX));

	}

	public void fromJVarClient(IntegrationFlowDataLibrary integrationFlowDataLibrary, jVarClient source, int f, int v)
		throws InvalidNestLevelException
	{
	JVarClientUtils util = JVarClientUtils.getInstance();
	// Message taken at positions f, v, 1.
	integrationFlowDataLibrary.setResponseMessage(util.getString(source, f, v, RESPONSEMESSAGE_INDEX));

	}



	public void fromJVarClient(List<IntegrationFlowDataLibrary> targetList, jVarClient source)
		   throws InvalidNestLevelException
	{
		List<IntegrationFlowDataLibraryConverter> integrationFlowDataLibraryConverterList = new ArrayList<IntegrationFlowDataLibraryConverter>();
		// The blank converter again serves as the JVarClientObject instance; get(jVarClient) below
		// creates converters from entities.
		JVarClientUtils.getInstance().getJVarObjectList(source, integrationFlowDataLibraryConverterList, new IntegrationFlowDataLibraryConverter());

		// Appends the converted data objects to targetList without clearing it.
		dataListFromConverterList(integrationFlowDataLibraryConverterList, targetList);
	}

	public void fromJVarClient(List<IntegrationFlowDataLibrary> targetList, jVarClient source, int f)
	   throws InvalidNestLevelException
	{
		List<IntegrationFlowDataLibraryConverter> integrationFlowDataLibraryConverterList = new ArrayList<IntegrationFlowDataLibraryConverter>();
		// Positioned variant: the utility starts at f.
		JVarClientUtils.getInstance().getJVarObjectList(source, f, integrationFlowDataLibraryConverterList, new IntegrationFlowDataLibraryConverter());

		dataListFromConverterList(integrationFlowDataLibraryConverterList, targetList);
	}

	public void fromJVarClient(IntegrationFlowDataLibrary[] targetArray, jVarClient source)
	  throws InvalidNestLevelException
	{
	  // Sized from the attribute count reported for the jVarClient; targetArray must be at least
	  // this long.
	  IntegrationFlowDataLibraryConverter[] integrationFlowDataLibraryConverterArray = new IntegrationFlowDataLibraryConverter[JVarClientUtils.getInstance().getNumberOfAttributes(source)];
	  JVarClientUtils.getInstance().getJVarObjectArray(source, integrationFlowDataLibraryConverterArray, new IntegrationFlowDataLibraryConverter());

	  dataArrayFromConverterArray(integrationFlowDataLibraryConverterArray, targetArray);
	}

	public void fromJVarClient(IntegrationFlowDataLibrary[] targetArray, jVarClient source, int f)
	  throws InvalidNestLevelException
	{
	  // Sized from the value count at position f, matching the positioned fill that follows.
	  IntegrationFlowDataLibraryConverter[] integrationFlowDataLibraryConverterArray = new IntegrationFlowDataLibraryConverter[JVarClientUtils.getInstance().getNumberOfValues(source, f)];
	  JVarClientUtils.getInstance().getJVarObjectArray(source, f, integrationFlowDataLibraryConverterArray, new IntegrationFlowDataLibraryConverter());

	  dataArrayFromConverterArray(integrationFlowDataLibraryConverterArray, targetArray);
	}



	/* Create and populate a new JVarClient structure from the converter field values
	 */
	public jVarClient toJVarClient()
	  throws InvalidNestLevelException
	{
		// Each call returns a newly created jVarClient from the factory.
		jVarClient target = jVarClientFactory.get ();

		// Stores this converter's message at position 1.
		JVarClientUtils.getInstance().setValue(target, RESPONSEMESSAGE_INDEX, responseMessage);

		return target;
	}

	public jVarClient toJVarClient(IntegrationFlowDataLibrary integrationFlowDataLibrary)
	  throws InvalidNestLevelException
	{
		jVarClient target = jVarClientFactory.get();
		// Stores the given data object's message at position 1; this converter's field is not
		// read.
		JVarClientUtils.getInstance().setValue(target, RESPONSEMESSAGE_INDEX, integrationFlowDataLibrary.getResponseMessage());

		return target;
	}

	public jVarClient toJVarClient(List<IntegrationFlowDataLibrary> sourceList)
	  throws InvalidNestLevelException
	{
		jVarClient target = jVarClientFactory.get();
		for(int i=0; i<sourceList.size(); i++)
		{
			IntegrationFlowDataLibraryConverter integrationFlowDataLibraryConverter = new IntegrationFlowDataLibraryConverter();
	  		dataToConverter(sourceList.get(i), integrationFlowDataLibraryConverter);
	  		// Element i is written at position i+1, so a three-item list fills positions 1 to 3
	  		// with converters.
	  		JVarClientUtils.getInstance().setValue(target, i+1, integrationFlowDataLibraryConverter);
		}
		return target;
	}

	public jVarClient toJVarClient(IntegrationFlowDataLibrary[] sourceArray)
	  throws InvalidNestLevelException
	{
	  jVarClient target = jVarClientFactory.get();
	  for(int i=0; i<sourceArray.length; i++)
	  {
		  IntegrationFlowDataLibraryConverter integrationFlowDataLibraryConverter = new IntegrationFlowDataLibraryConverter();
	      dataToConverter(sourceArray[i], integrationFlowDataLibraryConverter);
	      // Same 1-based placement as the list overload for each array element.
	      JVarClientUtils.getInstance().setValue(target, i+1, integrationFlowDataLibraryConverter);
	  }

	  return target;
	}


	/*
	 * Create a new instance of a converter object from a jVarClient structure reference
	 */
	public JVarClientObject get(jVarClient entity) throws InvalidNestLevelException
	{
		// just create a new instance of IntegrationFlowDataLibraryConverter from the jVarClient and return to caller
		if (entity == null)
		{
		   // Null entity gives a default converter with message "".
		   return new IntegrationFlowDataLibraryConverter();
		}
		else
		{
			// Delegates to the jVarClient constructor, which reads position 1 through
			// fromJVarClient.
			return new IntegrationFlowDataLibraryConverter(entity);
		}
	}

	// Methods required by JDynObject interface
	/*
	 * Populate a converter instance from a JDyn structure reference - assumes that we are at the top level in the JDyn structure
	 * and currently only supports a single value field at this level
	 */
	public void fromJDyn(JDynArray source) throws InvalidNestLevelException
	{

		// JDynUtils comes from getInstance, like the jVarClient path.
		JDynUtils util = JDynUtils.getInstance();
		// Reads the top-level position 1 of the JDynArray into this converter's field.
		setResponseMessage(util.getString(source, RESPONSEMESSAGE_INDEX));
		
	}

	public void fromJDyn(IntegrationFlowDataLibrary integrationFlowDataLibrary, JDynArray source) throws InvalidNestLevelException
	{
		JDynUtils util = JDynUtils.getInstance();
		// Populates the caller's data object from position 1 rather than this converter.
		integrationFlowDataLibrary.setResponseMessage(util.getString(source, RESPONSEMESSAGE_INDEX));
		
	}

	public void fromJDyn(IntegrationFlowDataLibrary integrationFlowDataLibrary, JDynArray source, int f)
		throws InvalidNestLevelException
	{
		JDynUtils util = JDynUtils.getInstance();
		// Reads the message at position f, sub-position 1.
		integrationFlowDataLibrary.setResponseMessage(util.getString(source, f, RESPONSEMESSAGE_INDEX));
		
	}

	public void fromJDyn(IntegrationFlowDataLibrary integrationFlowDataLibrary, JDynArray source, int f, int v)
		throws InvalidNestLevelException
	{
		JDynUtils util = JDynUtils.getInstance();
		// Reads the message at positions f, v, 1.
		integrationFlowDataLibrary.setResponseMessage(util.getString(source, f, v, RESPONSEMESSAGE_INDEX));
		
	}

	public void fromJDyn(List<IntegrationFlowDataLibrary> targetList, JDynArray source)
		throws InvalidNestLevelException
	{
		List<IntegrationFlowDataLibraryConverter> integrationFlowDataLibraryConverterList = new ArrayList<IntegrationFlowDataLibraryConverter>();
		// The blank converter acts as the JDynObject instance while the utility fills the
		// temporary list.
		JDynUtils.getInstance().getJDynObjectList(source, integrationFlowDataLibraryConverterList, new IntegrationFlowDataLibraryConverter());

		dataListFromConverterList(integrationFlowDataLibraryConverterList, targetList);
	}

	public void fromJDyn(List<IntegrationFlowDataLibrary> targetList, JDynArray source, int f)
	   throws InvalidNestLevelException
	{
		List<IntegrationFlowDataLibraryConverter> integrationFlowDataLibraryConverterList = new ArrayList<IntegrationFlowDataLibraryConverter>();
		// Positioned variant: the utility reads the list from position f.
		JDynUtils.getInstance().getJDynObjectList(source, f, integrationFlowDataLibraryConverterList, new IntegrationFlowDataLibraryConverter());

		dataListFromConverterList(integrationFlowDataLibraryConverterList, targetList);
	}

	public void fromJDyn(List<IntegrationFlowDataLibrary> targetList, JDynArray source, int f, int v)
	   throws InvalidNestLevelException
	{
		List<IntegrationFlowDataLibraryConverter> integrationFlowDataLibraryConverterList = new ArrayList<IntegrationFlowDataLibraryConverter>();
		// Two outer positions f and v are passed before the list and instance.
		JDynUtils.getInstance().getJDynObjectList(source, f, v, integrationFlowDataLibraryConverterList, new IntegrationFlowDataLibraryConverter());

		dataListFromConverterList(integrationFlowDataLibraryConverterList, targetList);
	}

	public void fromJDyn(IntegrationFlowDataLibrary[] targetArray, JDynArray source)
	  throws InvalidNestLevelException
	{
	  // The array size is the JDynArray's own attribute count, so targetArray must be at least
	  // that long.
	  IntegrationFlowDataLibraryConverter[] integrationFlowDataLibraryConverterArray = new IntegrationFlowDataLibraryConverter[source.getNumberOfAttributes()];
	  JDynUtils.getInstance().getJDynObjectArray(source, integrationFlowDataLibraryConverterArray, new IntegrationFlowDataLibraryConverter());

	  dataArrayFromConverterArray(integrationFlowDataLibraryConverterArray, targetArray);
	}

	public void fromJDyn(IntegrationFlowDataLibrary[] targetArray, JDynArray source, int f)
	  throws InvalidNestLevelException
	{
	  // Sized from the number of values at position f of the JDynArray.
	  IntegrationFlowDataLibraryConverter[] integrationFlowDataLibraryConverterArray = new IntegrationFlowDataLibraryConverter[source.getNumberOfValues(f)];
	  JDynUtils.getInstance().getJDynObjectArray(source, f, integrationFlowDataLibraryConverterArray, new IntegrationFlowDataLibraryConverter());

	  dataArrayFromConverterArray(integrationFlowDataLibraryConverterArray, targetArray);
	}

	public void fromJDyn(IntegrationFlowDataLibrary[] targetArray, JDynArray source, int f, int v)
	  throws InvalidNestLevelException
	{
	 // Reads subvalues 1 through the count at f, v directly, without the utility building
	 // converters; each subvalue is treated as one data object's message. For two subvalues at
	 // f=3, v=1, it reads 3,1,1 and 3,1,2.
	 for(int i=1; i<=source.getNumberOfSubValues(f, v); i++)
	  {
	    IntegrationFlowDataLibrary integrationFlowDataLibrary  = new IntegrationFlowDataLibrary();
	    integrationFlowDataLibrary.setResponseMessage(JDynUtils.getInstance().getString(source, f, v, i));
	    // Shifts back to 0-based array indexes, so subvalue 1 fills targetArray[0]; targetArray
	    // must hold at least the subvalue count.
	    targetArray[i-1]=integrationFlowDataLibrary;
	  }
	}



	/*
	 * Create and populate a new JDyn structure from the field values
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
	  // A new, empty JDynArray for each call.
	  JDynArray jd = new JDynArray();

	  // Writes this converter's raw field, whereas the data-object overloads below pass the
	  // message through getStringValue first.
	  JDynUtils.getInstance().setValue(jd, RESPONSEMESSAGE_INDEX, responseMessage);

	  return jd;
	}

	public JDynArray toJDyn(IntegrationFlowDataLibrary integrationFlowDataLibrary) throws InvalidNestLevelException
	{
	  JDynArray jd = new JDynArray();

		// The message is passed through getStringValue before being set at position 1.
		JDynUtils.getInstance().setValue(jd, RESPONSEMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowDataLibrary.getResponseMessage()));

	  return jd;
	}

	public void toJDyn(IntegrationFlowDataLibrary integrationFlowDataLibrary, JDynArray jd, int f) throws InvalidNestLevelException
	{
	  // Writes into the caller's JDynArray at position f, sub-position 1, changing jd in place.
	  JDynUtils.getInstance().setValue(jd, f, RESPONSEMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowDataLibrary.getResponseMessage()));
	}

	public void toJDyn(IntegrationFlowDataLibrary integrationFlowDataLibrary, JDynArray jd, int f, int v) throws InvalidNestLevelException
	{
	  // Writes at positions f, v, 1 of the caller's JDynArray.
	  JDynUtils.getInstance().setValue(jd, f, v, RESPONSEMESSAGE_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowDataLibrary.getResponseMessage()));
	}

	public JDynArray toJDyn(List<IntegrationFlowDataLibrary> sourceList) throws InvalidNestLevelException
	{
	  JDynArray target = new JDynArray();
	  List<IntegrationFlowDataLibraryConverter> integrationFlowDataLibraryConverterList = new ArrayList<IntegrationFlowDataLibraryConverter>();
	  // Data objects are first turned into converters so the utility can write them as JDynObject
	  // entries.
	  dataListToConverterList(sourceList, integrationFlowDataLibraryConverterList);
	  // The utility lays the converters out in the new target; an empty list leaves it empty.
	  JDynUtils.getInstance().setJDynObjectList(target, integrationFlowDataLibraryConverterList);
	  return target;
	}

	public void toJDyn(List<IntegrationFlowDataLibrary> sourceList, JDynArray jd, int f) throws InvalidNestLevelException
	{
		List<IntegrationFlowDataLibraryConverter> integrationFlowDataLibraryConverterList = new ArrayList<IntegrationFlowDataLibraryConverter>();
		dataListToConverterList(sourceList, integrationFlowDataLibraryConverterList);
		// Same as above, but into the caller's jd starting at position f.
		JDynUtils.getInstance().setJDynObjectList(jd, f, integrationFlowDataLibraryConverterList);
	}

	public void toJDyn(List<IntegrationFlowDataLibrary> source, JDynArray jd, int f, int v) throws InvalidNestLevelException
	{
		// Objects can only be nested to one level
		if (source.size() > 0)  // nested beyond allowable range
		{
			// A non-empty list at this depth always ends in InvalidNestLevelException, thrown by
			// illegalNestLevel.
			illegalNestLevel ("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			// An empty list inserts an empty string at f, v, 1; for example f=2, v=3 inserts "" at
			// 2,3,1 in jd.
			jd.insert("", f, v, RESPONSEMESSAGE_INDEX);
		}
	}


	public JDynArray toJDyn(IntegrationFlowDataLibrary[] source) throws InvalidNestLevelException
	{
		JDynArray target = new JDynArray();

	      for(int i=0; i<source.length; i++)
	      {
	        // Element i becomes position i+1 with its message at sub-position 1: three elements
	        // fill 1,1, 2,1 and 3,1.
	        toJDyn(source[i],target, (i+1));
	      }
	      return target;
	}

	public void toJDyn(IntegrationFlowDataLibrary[] source, JDynArray jd, int f) throws InvalidNestLevelException
	{
	      for (int i=0; i<source.length; i++)
	      {
	        // Under the given f, element i goes to value i+1, sub-position 1: with f=4 and two
	        // elements, writes go to 4,1,1 and 4,2,1.
	        toJDyn(source[i],jd, f, (i+1));
	      }

	}

	public void toJDyn(IntegrationFlowDataLibrary[] source, JDynArray jd, int f, int v) throws InvalidNestLevelException
	{
		// Objects can only be nested to one level
		if (source.length > 0)  // nested beyond allowable range
		{
			// As with the list form, any element at this depth ends in InvalidNestLevelException.
			illegalNestLevel ("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			// An empty array inserts "" at f, v, 1.
			jd.insert("", f, v, RESPONSEMESSAGE_INDEX);
		}
	}

	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// Always throws; callers rely on this method never returning normally.
		throw new InvalidNestLevelException (errorMessage);

	}

	/*
	 * Create a new instance of a converter object from a JDyn structure reference
	 */
	public JDynObject get(JDynArray entity) throws InvalidNestLevelException
	{
		// just create a new instance of IntegrationFlowDataLibraryConverter from the jDyn structure and return to caller
		if (entity == null)
		{
		   // Null entity returns a default converter whose message is "".
		   return new IntegrationFlowDataLibraryConverter();
		}
		else
		{
			// Delegates to the JDynArray constructor, which reads top-level position 1 through
			// fromJDyn.
			return new IntegrationFlowDataLibraryConverter(entity);
		}
	}



	

}
