package com.fendenor.services.inflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.inflow.data.InflowProjectDetails;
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
 * 
 * Converts InflowProjectDetails to and from jVar, jVarClient and JDyn
 * representations
 * 
 *
 */
public class InflowProjectDetailsConverter implements JVarObject, JVarClientObject, JDynObject
{

	// Definition of INFLOWPROJECT properties
	private String projectName;
	/**
	 * Attribute positions in jVar, jVarClient and JDyn data start at 1, so the project name sits
	 * in the first attribute. Every reader and writer below uses this index, so changing it moves
	 * the name for every format at once.
	 */
	final int PROJECTNAME_INDEX = 1;

	/**
	 * Default constructor sets all items to empty
	 */
	public InflowProjectDetailsConverter()
	{
		// Sets the name to an empty string, so a converter that has not been populated yet never
		// returns null from getProjectName.
		init();
	}

	/**
	 * Constructor sets items, based on a jVar, to empty and then populates the
	 * property values
	 * 
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public InflowProjectDetailsConverter(jVar jv) throws InvalidNestLevelException
	{
		// The defaults are set first, then the populate step overwrites the name with the value
		// read from jv.
		this();
		fromJVar(jv);
	}

	/**
	 * Constructor sets items, based on a jVarClient, to empty and then
	 * populates the property values
	 * 
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public InflowProjectDetailsConverter(jVarClient jv) throws InvalidNestLevelException
	{
		this();
		fromJVarClient(jv);
	}

	/**
	 * Constructor sets items, based on a JDyn, to empty and then populates the
	 * property values
	 * 
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public InflowProjectDetailsConverter(JDynArray jd) throws InvalidNestLevelException
	{
		this();
		fromJDyn(jd);
	}

	/**
	 * Resets the single property to its empty default. Any property added later needs a default
	 * here too, or the constructors will leave it null.
	 */
	private void init()
	{
		this.projectName = "";
	}

	public String getProjectName()
	{
		return projectName;
	}

	public void setProjectName(String newprojectName)
	{
		this.projectName = newprojectName;
	}

	/**
	 * Base level converter to load a set of data into a property object
	 * 
	 * @param source
	 * @param target
	 * @throws InvalidNestLevelException
	 */
	public void dataToConverter(InflowProjectDetails source,
			InflowProjectDetailsConverter target)
			throws InvalidNestLevelException
	{
		target.setProjectName(source.getProjectName());
	}

	/**
	 * Base level converter to load a property object into a set of data
	 * 
	 * @param source
	 * @param target
	 * @throws InvalidNestLevelException
	 */
	public void dataFromConverter(
			InflowProjectDetailsConverter source,
			InflowProjectDetails target) throws InvalidNestLevelException
	{
		target.setProjectName(source.getProjectName());
	}

	/**
	 * Base level converter to load a list of data into a list of property
	 * object
	 * 
	 * @param sourceList
	 * @param targetList
	 * @throws InvalidNestLevelException
	 */

	public void dataListToConverterList(
			List<InflowProjectDetails> sourceList,
			List<InflowProjectDetailsConverter> targetList)
			throws InvalidNestLevelException
	{
		// Entries are appended to targetList, which is never cleared, so any entries already in it
		// stay in front. An empty source adds nothing, and a null list throws
		// NullPointerException.
		for (int i = 0; i < sourceList.size(); i++)
		{
			InflowProjectDetailsConverter inflowProjectDetailsConverter = new InflowProjectDetailsConverter();
			dataToConverter(sourceList.get(i), inflowProjectDetailsConverter);
			targetList.add(inflowProjectDetailsConverter);
		}
	}

	/**
	 * Base level converter to load a list of property objects into a list of
	 * data
	 * 
	 * @param sourceList
	 * @param targetList
	 * @throws InvalidNestLevelException
	 */

	public void dataListFromConverterList(
			List<InflowProjectDetailsConverter> sourceList,
			List<InflowProjectDetails> targetList)
			throws InvalidNestLevelException
	{
		// Entries are appended to targetList in the same order as sourceList, and existing entries
		// are kept.
		for (int i = 0; i < sourceList.size(); i++)
		{
			InflowProjectDetails inflowProjectDetails = new InflowProjectDetails();
			dataFromConverter(sourceList.get(i), inflowProjectDetails);
			targetList.add(inflowProjectDetails);
		}
	}

	/**
	 * Base level converter to load an array of data into an array of property
	 * object
	 * 
	 * @param sourceArray
	 * @param targetArray
	 * @throws InvalidNestLevelException
	 */

	public void dataArrayToConverterArray(
			InflowProjectDetails[] sourceArray,
			InflowProjectDetailsConverter[] targetArray)
			throws InvalidNestLevelException
	{
		// targetArray must be at least as long as sourceArray, or the loop throws
		// ArrayIndexOutOfBoundsException. Any extra slots keep their old contents.
		for (int i = 0; i < sourceArray.length; i++)
		{
			InflowProjectDetailsConverter inflowProjectDetailsConverter = new InflowProjectDetailsConverter();
			dataToConverter(sourceArray[i], inflowProjectDetailsConverter);
			targetArray[i] = inflowProjectDetailsConverter;
		}
	}

	/**
	 * Base level converter to load an array of property objects into an array
	 * of data
	 * 
	 * @param sourceArray
	 * @param targetArray
	 * @throws InvalidNestLevelException
	 */

	public void dataArrayFromConverterArray(
			InflowProjectDetailsConverter[] sourceArray,
			InflowProjectDetails[] targetArray)
			throws InvalidNestLevelException
	{
		// The same length rule applies here. A null element in sourceArray makes dataFromConverter
		// throw NullPointerException.
		for (int i = 0; i < sourceArray.length; i++)
		{
			InflowProjectDetails inflowProjectDetails = new InflowProjectDetails();
			dataFromConverter(sourceArray[i], inflowProjectDetails);
			targetArray[i] = inflowProjectDetails;
		}
	}

	// -------------------------------------------------------------------
	// jVar methods
	// -------------------------------------------------------------------

	/**
	 * Populates the property values based on the attribute values in a jVar
	 * object
	 * 
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException
	{
		// A new JVarUtils is created on each call, and this method keeps no state between calls.
		JVarUtils utils = new JVarUtils();
		this.setProjectName(utils.getString(jv,
				PROJECTNAME_INDEX));
	}

	/**
	 * Populates the InflowProjectDetails object values based on the
	 * attribute values in a jVar object
	 * 
	 * @param inflowProjectDetails
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(InflowProjectDetails inflowProjectDetails,
			jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		inflowProjectDetails.setProjectName(utils.getString(
				jv, PROJECTNAME_INDEX));
	}

	/**
	 * Populates the InflowProjectDetails object values for a given field
	 * attribute in a jVar object
	 * 
	 * @param inflowProjectDetails
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(InflowProjectDetails inflowProjectDetails,
			jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// This reads the project name from inside the attribute at fieldNum, one level deeper than
		// the single-argument form.
		inflowProjectDetails.setProjectName(utils.getString(
				jv, fieldNum, PROJECTNAME_INDEX));
	}

	/**
	 * Populates the InflowProjectDetails object values for given attribute
	 * field and value in a jVar object
	 * 
	 * @param inflowProjectDetails
	 * @param jv
	 * @param fieldNum
	 * @param mvNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(InflowProjectDetails inflowProjectDetails,
			jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// This reads the project name from inside value mvNum of attribute fieldNum, two levels
		// deeper than the single-argument form.
		inflowProjectDetails.setProjectName(utils.getString(
				jv, fieldNum, mvNum, PROJECTNAME_INDEX));
	}

	/**
	 * Creates and populates a list of InflowProjectDetails object values based
	 * on the jVar object's attributes
	 * 
	 * @param inflowProjectDetailsList
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	@SuppressWarnings("unchecked")
	public void fromJVar(
			List<InflowProjectDetails> inflowProjectDetailsList,
			jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();

		// The list is a raw ArrayList, so the unchecked warning is suppressed on the method.
		List<InflowProjectDetailsConverter> inflowProjectDetailsConverterList = new ArrayList();
		// The empty converter is passed to the utility together with the list it fills. Its
		// contents are not copied into the result.
		utils.getJVarObjectList(jv,
				inflowProjectDetailsConverterList,
				new InflowProjectDetailsConverter());
		// Converted entries are appended to the caller's list, and existing entries are kept.
		dataListFromConverterList(inflowProjectDetailsConverterList,
				inflowProjectDetailsList);
	}

	/**
	 * Creates and populates a list of InflowProjectDetails object values based
	 * on the jVar object's attributes and specific field number
	 * 
	 * @param inflowProjectDetailsList
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	@SuppressWarnings("unchecked")
	public void fromJVar(
			List<InflowProjectDetails> inflowProjectDetailsList,
			jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<InflowProjectDetailsConverter> inflowProjectDetailsConverterList = new ArrayList();
		utils.getJVarObjectList(jv, fieldNum,
				inflowProjectDetailsConverterList,
				new InflowProjectDetailsConverter());
		dataListFromConverterList(inflowProjectDetailsConverterList,
				inflowProjectDetailsList);
	}

	/**
	 * Creates and populates an array of InflowProjectDetails object values
	 * based on the jVar object's attributes
	 * 
	 * @param inflowProjectDetailsArray
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(InflowProjectDetails[] inflowProjectDetailsArray,
			jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// The array is sized from the number of attributes in jv. The caller's array must be at
		// least this long, or the copy that follows throws ArrayIndexOutOfBoundsException. If jv
		// has no attributes, nothing is copied.
		InflowProjectDetailsConverter[] inflowProjectDetailsConverterArray = new InflowProjectDetailsConverter[utils
				.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv,
				inflowProjectDetailsConverterArray,
				new InflowProjectDetailsConverter());
		dataArrayFromConverterArray(inflowProjectDetailsConverterArray,
				inflowProjectDetailsArray);
	}

	/**
	 * Creates and populates an array of InflowProjectDetails object values
	 * based on the jVar object's attributes and specific field number
	 * 
	 * @param inflowProjectDetailsArray
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(InflowProjectDetails[] inflowProjectDetailsArray,
			jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// Sized from the number of values in attribute fieldNum. The same length rule applies to
		// inflowProjectDetailsArray.
		InflowProjectDetailsConverter[] inflowProjectDetailsConverterArray = new InflowProjectDetailsConverter[utils
				.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum,
				inflowProjectDetailsConverterArray,
				new InflowProjectDetailsConverter());
		dataArrayFromConverterArray(inflowProjectDetailsConverterArray,
				inflowProjectDetailsArray);
	}

	/**
	 * Returns a populated jVar object based on the property object's value
	 * 
	 * @return
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// Each call starts from a new jVar, so no values are carried over from earlier calls.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, PROJECTNAME_INDEX, projectName);
		return jv;
	}

	/**
	 * Returns a populated jVar object based on the InflowProjectDetails object
	 * values
	 * 
	 * @param inflowProjectDetails
	 * @return
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(InflowProjectDetails inflowProjectDetails)
			throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, PROJECTNAME_INDEX,
				inflowProjectDetails.getProjectName());
		return jv;
	}

	/**
	 * Returns a jVar object based on an InflowProjectDetails list of values
	 * 
	 * @param inflowProjectDetailsList
	 * @return
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(
			List<InflowProjectDetails> inflowProjectDetailsList)
			throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < inflowProjectDetailsList.size(); i++)
		{
			InflowProjectDetailsConverter inflowProjectDetailsConverter = new InflowProjectDetailsConverter();
			dataToConverter(inflowProjectDetailsList.get(i),
					inflowProjectDetailsConverter);
			// The index is shifted by one because attributes start at 1. List element 0 becomes
			// attribute 1, and element 2 becomes attribute 3.
			utils.setValue(jv, i + 1, inflowProjectDetailsConverter);
		}
		return jv;
	}

	/**
	 * Returns a jVar object based on an InflowProjectDetails array of values
	 * 
	 * @param inflowProjectDetailsArray
	 * @return
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(InflowProjectDetails[] inflowProjectDetailsArray)
			throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < inflowProjectDetailsArray.length; i++)
		{
			InflowProjectDetailsConverter inflowProjectDetailsConverter = new InflowProjectDetailsConverter();
			dataToConverter(inflowProjectDetailsArray[i],
					inflowProjectDetailsConverter);
			// This uses the same offset as the list form: array element i is written to attribute
			// i + 1.
			utils.setValue(jv, i + 1, inflowProjectDetailsConverter);
		}
		return jv;
	}

	/**
	 * Returns a populated jVarObject based on jVar object
	 * 
	 * @param jv
	 * @return
	 * @throws InvalidNestLevelException
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException
	{
		// A null jv gives a converter with an empty name instead of an exception.
		if (null == jv)
		{
			return new InflowProjectDetailsConverter();
		}

		else
		{
			return new InflowProjectDetailsConverter(jv);
		}
	}

	// -------------------------------------------------------------------
	// jVarClient methods
	// -------------------------------------------------------------------
	/**
	 * Populates the property values based on the attribute values in a
	 * jVarClient object
	 * 
	 * @param jv
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		// JVarClientUtils is reached through its shared instance rather than a new object per
		// call.
		this.setProjectName(JVarClientUtils.getInstance().getString(
				jv, PROJECTNAME_INDEX));
	}

	/**
	 * Populates the InflowProjectDetails object values based on the
	 * attribute values in a jVarClient object
	 * 
	 * @param inflowProjectDetails
	 * @param jv
	 */
	public void fromJVarClient(InflowProjectDetails inflowProjectDetails,
			jVarClient jv) throws InvalidNestLevelException
	{
		inflowProjectDetails.setProjectName(JVarClientUtils.getInstance()
				.getString(jv, PROJECTNAME_INDEX));
	}

	/**
	 * Populates the InflowProjectDetails object values for a give field
	 * attribute in a jVarClient object
	 * 
	 * @param inflowProjectDetails
	 * @param jv
	 * @param fieldNum
	 */
	public void fromJVarClient(InflowProjectDetails inflowProjectDetails,
			jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		inflowProjectDetails.setProjectName(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, PROJECTNAME_INDEX));
	}

	/**
	 * Populates the InflowProjectDetails object values for given attribute
	 * field and value in a jVarClient object
	 * 
	 * @param inflowProjectDetails
	 * @param jv
	 * @param fieldNum
	 * @param mvNum
	 */
	public void fromJVarClient(InflowProjectDetails inflowProjectDetails,
			jVarClient jv, int fieldNum, int mvNum)
			throws InvalidNestLevelException
	{
		inflowProjectDetails.setProjectName(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, mvNum, PROJECTNAME_INDEX));
	}

	/**
	 * Creates and populates a list of InflowProjectDetails object values
	 * based on the jVarClient object's attributes
	 * 
	 * @param inflowProjectDetailsList
	 * @param jv
	 */
	@SuppressWarnings("unchecked")
	public void fromJVarClient(
			List<InflowProjectDetails> inflowProjectDetailsList,
			jVarClient jv) throws InvalidNestLevelException
	{
		List<InflowProjectDetailsConverter> inflowProjectDetailsConverterList = new ArrayList();
		JVarClientUtils.getInstance().getJVarObjectList(jv,
				inflowProjectDetailsConverterList,
				new InflowProjectDetailsConverter());
		dataListFromConverterList(inflowProjectDetailsConverterList,
				inflowProjectDetailsList);
	}

	/**
	 * Creates and populates a list of InflowProjectDetails object values
	 * based on the jVarClient object's attributes and specific field number
	 * 
	 * @param inflowProjectDetailsList
	 * @param jv
	 * @param fieldNum
	 */
	@SuppressWarnings("unchecked")
	public void fromJVarClient(
			List<InflowProjectDetails> inflowProjectDetailsList,
			jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		List<InflowProjectDetailsConverter> inflowProjectDetailsConverterList = new ArrayList();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum,
				inflowProjectDetailsConverterList,
				new InflowProjectDetailsConverter());
		dataListFromConverterList(inflowProjectDetailsConverterList,
				inflowProjectDetailsList);
	}

	/**
	 * Creates and populates an array of InflowProjectDetails object values
	 * based on the jVarClient object's attributes
	 * 
	 * @param inflowProjectDetailsArray
	 * @param jv
	 */
	public void fromJVarClient(InflowProjectDetails[] inflowProjectDetailsArray,
			jVarClient jv) throws InvalidNestLevelException
	{
		// Sized from the attribute count of jv. The caller's array must be at least this long.
		InflowProjectDetailsConverter[] inflowProjectDetailsConverterArray = new InflowProjectDetailsConverter[JVarClientUtils
				.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,
				inflowProjectDetailsConverterArray,
				new InflowProjectDetailsConverter());
		dataArrayFromConverterArray(inflowProjectDetailsConverterArray,
				inflowProjectDetailsArray);
	}

	/**
	 * Creates and populates an array of InflowProjectDetails object values
	 * based on the jVarClient object's attributes and specific field number
	 * 
	 * @param inflowProjectDetailsArray
	 * @param jv
	 * @param fieldNum
	 */
	public void fromJVarClient(InflowProjectDetails[] inflowProjectDetailsArray,
			jVarClient jv, int fieldNum)
			throws InvalidNestLevelException
	{
		// Sized from the value count of attribute fieldNum. The caller's array must be at least
		// this long.
		InflowProjectDetailsConverter[] inflowProjectDetailsConverterArray = new InflowProjectDetailsConverter[JVarClientUtils
				.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum,
				inflowProjectDetailsConverterArray,
				new InflowProjectDetailsConverter());
		dataArrayFromConverterArray(inflowProjectDetailsConverterArray,
				inflowProjectDetailsArray);
	}

	/**
	 * Returns a populated jVarClient object based on the property object's
	 * value
	 * 
	 * @return
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, PROJECTNAME_INDEX,
				projectName);
		return jv;
	}

	/**
	 * Returns a populated jVarClient object based on the
	 * InflowProjectDetails object values
	 * 
	 * @param inflowProjectDetails
	 * @return
	 */
	public jVarClient toJVarClient(InflowProjectDetails inflowProjectDetails)
			throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, PROJECTNAME_INDEX,
				inflowProjectDetails.getProjectName());
		return jv;
	}

	/**
	 * Returns a jVarClient object based on an InflowProjectDetails list of
	 * values
	 * 
	 * @param inflowProjectDetailsList
	 * @return
	 */
	public jVarClient toJVarClient(
			List<InflowProjectDetails> inflowProjectDetailsList)
			throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < inflowProjectDetailsList.size(); i++)
		{
			InflowProjectDetailsConverter inflowProjectDetailsConverter = new InflowProjectDetailsConverter();
			dataToConverter(inflowProjectDetailsList.get(i),
					inflowProjectDetailsConverter);
			// Element i is written to attribute i + 1, because attributes start at 1.
			JVarClientUtils.getInstance().setValue(jv, i + 1, inflowProjectDetailsConverter);
		}
		return jv;
	}

	/**
	 * Returns a jVarClient object based on an InflowProjectDetails array of
	 * values
	 * 
	 * @param inflowProjectDetailsArray
	 * @return
	 */
	public jVarClient toJVarClient(InflowProjectDetails[] inflowProjectDetailsArray)
			throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < inflowProjectDetailsArray.length; i++)
		{
			InflowProjectDetailsConverter inflowProjectDetailsConverter = new InflowProjectDetailsConverter();
			dataToConverter(inflowProjectDetailsArray[i],
					inflowProjectDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, inflowProjectDetailsConverter);
		}
		return jv;
	}

	/**
	 * Returns a populated jVarClientObject based on jVarClient object
	 * 
	 * @param jv
	 * @return JVarClientObject
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	{
		// A null jv gives a converter with an empty name instead of an exception.
		if (null == jv)
		{
			return new InflowProjectDetailsConverter();
		}

		else
		{
			return new InflowProjectDetailsConverter(jv);
		}
	}

	// -------------------------------------------------------------------
	// -------------------------------------------------------------------
	// JDyn methods
	// -------------------------------------------------------------------
	// -------------------------------------------------------------------
	/**
	 * Populates the property values based on the attribute values in a jDyn
	 * object
	 * 
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
	{
		// Reads attribute 1 of jd into this converter's own name. No InflowProjectDetails object
		// is involved.
		this.setProjectName(JDynUtils.getInstance().getString(jd,
				PROJECTNAME_INDEX));
	}

	/**
	 * Populates the InflowProjectDetails object values based on the
	 * attribute values in a JDyn object
	 * 
	 * @param inflowProjectDetails
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(InflowProjectDetails inflowProjectDetails, JDynArray jd)
			throws InvalidNestLevelException
	{
		inflowProjectDetails.setProjectName(JDynUtils.getInstance()
				.getString(jd, PROJECTNAME_INDEX));
	}

	/**
	 * Populates the InflowProjectDetails object values for a give field
	 * attribute in a JDyn object
	 * 
	 * @param inflowProjectDetails
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(InflowProjectDetails inflowProjectDetails,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		inflowProjectDetails.setProjectName(JDynUtils.getInstance()
				.getString(jd, fieldNum, PROJECTNAME_INDEX));
	}

	/**
	 * Populates the InflowProjectDetails object values for given attribute
	 * field and value in a JDyn object
	 * 
	 * @param inflowProjectDetails
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(InflowProjectDetails inflowProjectDetails,
			JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		inflowProjectDetails.setProjectName(JDynUtils.getInstance()
				.getString(jd, fieldNum, valueNum, PROJECTNAME_INDEX));
	}

	/**
	 * Creates and populates a list of InflowProjectDetails object values
	 * based on the JDyn object's attributes
	 * 
	 * @param inflowProjectDetailsList
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	@SuppressWarnings("unchecked")
	public void fromJDyn(
			List<InflowProjectDetails> inflowProjectDetailsList,
			JDynArray jd) throws InvalidNestLevelException
	{
		List<InflowProjectDetailsConverter> inflowProjectDetailsConverterList = new ArrayList();
		JDynUtils.getInstance().getJDynObjectList(jd,
				inflowProjectDetailsConverterList,
				new InflowProjectDetailsConverter());
		dataListFromConverterList(inflowProjectDetailsConverterList,
				inflowProjectDetailsList);
	}

	/**
	 * Creates and populates a list of InflowProjectDetails object values
	 * based on the JDyn object's attributes and specific field number
	 * 
	 * @param inflowProjectDetailsList
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	@SuppressWarnings("unchecked")
	public void fromJDyn(
			List<InflowProjectDetails> inflowProjectDetailsList,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		List<InflowProjectDetailsConverter> inflowProjectDetailsConverterList = new ArrayList();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum,
				inflowProjectDetailsConverterList,
				new InflowProjectDetailsConverter());
		dataListFromConverterList(inflowProjectDetailsConverterList,
				inflowProjectDetailsList);
	}

	/**
	 * Creates and populates a list of InflowProjectDetails object values
	 * based on the JDyn object's attributes, field number and value number
	 * 
	 * @param inflowProjectDetailsList
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	@SuppressWarnings("unchecked")
	public void fromJDyn(
			List<InflowProjectDetails> inflowProjectDetailsList,
			JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		List<InflowProjectDetailsConverter> inflowProjectDetailsConverterList = new ArrayList();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,
				inflowProjectDetailsConverterList,
				new InflowProjectDetailsConverter());
		dataListFromConverterList(inflowProjectDetailsConverterList,
				inflowProjectDetailsList);
	}

	/**
	 * Creates and populates an array of InflowProjectDetails object values
	 * based on the JDyn object's attributes
	 * 
	 * @param inflowProjectDetailsArray
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(InflowProjectDetails[] inflowProjectDetailsArray,
			JDynArray jd) throws InvalidNestLevelException
	{
		// Sized from the attribute count of jd. The caller's array must be at least this long.
		InflowProjectDetailsConverter[] inflowProjectDetailsConverterArray = new InflowProjectDetailsConverter[jd
				.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd,
				inflowProjectDetailsConverterArray,
				new InflowProjectDetailsConverter());
		dataArrayFromConverterArray(inflowProjectDetailsConverterArray,
				inflowProjectDetailsArray);
	}

	/**
	 * Creates and populates an array of InflowProjectDetails object values
	 * based on the JDyn object's attributes and specific field number
	 * 
	 * @param inflowProjectDetailsArray
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(InflowProjectDetails[] inflowProjectDetailsArray,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		// Sized from the number of values in attribute fieldNum. The caller's array must be at
		// least this long.
		InflowProjectDetailsConverter[] inflowProjectDetailsConverterArray = new InflowProjectDetailsConverter[jd
				.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum,
				inflowProjectDetailsConverterArray,
				new InflowProjectDetailsConverter());
		dataArrayFromConverterArray(inflowProjectDetailsConverterArray,
				inflowProjectDetailsArray);
	}

	/**
	 * Creates and populates an array of InflowProjectDetails object values
	 * based on the JDyn object's attributes and specific field and value
	 * number
	 * 
	 * @param inflowProjectDetailsArray
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(InflowProjectDetails[] inflowProjectDetailsArray,
			JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		// This loop runs from 1 to the sub-value count inclusive and stores into slot i - 1. For a
		// count of 3, slots 0 to 2 are filled, so the array must hold at least that many entries.
		// Each pass reads sub-value i at the position given by fieldNum and valueNum.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++)
		{
			InflowProjectDetails inflowProjectDetails = new InflowProjectDetails();
			inflowProjectDetails.setProjectName(JDynUtils.getInstance()
					.getString(jd, fieldNum, valueNum, i));
			inflowProjectDetailsArray[i - 1] = inflowProjectDetails;
		}
	}

	/**
	 * Returns a populated JDyn object based on the property object's value
	 * 
	 * @return
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		// The name is stored here exactly as held by the field. The forms below that take an
		// InflowProjectDetails pass it through getStringValue first.
		JDynUtils.getInstance().setValue(jd, PROJECTNAME_INDEX,
				projectName);
		return jd;
	}

	/**
	 * Returns a populated JDyn object based on the InflowProjectDetails
	 * object values
	 * 
	 * @param inflowProjectDetails
	 * @return
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(InflowProjectDetails inflowProjectDetails)
			throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, PROJECTNAME_INDEX,
				JDynUtils.getInstance().getStringValue(inflowProjectDetails.getProjectName()));
		return jd;
	}

	/**
	 * Updates the JDyn object with the InflowProjectDetails object values
	 * for a given attribute
	 * 
	 * @param inflowProjectDetails
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(InflowProjectDetails inflowProjectDetails,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		// Writes the name at sub-position PROJECTNAME_INDEX inside attribute fieldNum of an
		// existing jd. Other positions in jd are left as they are.
		JDynUtils.getInstance().setValue(jd, fieldNum, PROJECTNAME_INDEX,
				JDynUtils.getInstance().getStringValue(inflowProjectDetails.getProjectName()));
	}

	/**
	 * Updates the JDyn object with the InflowProjectDetails object values
	 * for a given attribute field and value number
	 * 
	 * @param inflowProjectDetails
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(InflowProjectDetails inflowProjectDetails,
			JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		// Writes the name three levels deep, inside value valueNum of attribute fieldNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PROJECTNAME_INDEX,
				JDynUtils.getInstance().getStringValue(inflowProjectDetails.getProjectName()));
	}

	/**
	 * Returns a JDyn object based on an InflowProjectDetails list of values
	 * 
	 * @param inflowProjectDetailsList
	 * @return
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(
			List<InflowProjectDetails> inflowProjectDetailsList)
			throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		List<InflowProjectDetailsConverter> inflowProjectDetailsConverterList = new ArrayList();
		// Each list element is first wrapped in a converter, so the utility can write them through
		// the JDynObject interface.
		dataListToConverterList(inflowProjectDetailsList,
				inflowProjectDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,
				inflowProjectDetailsConverterList);
		return jd;
	}

	/**
	 * Updates the JDyn object based on the InflowProjectDetails list of
	 * values
	 * 
	 * @param inflowProjectDetailsList
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<InflowProjectDetails> inflowProjectDetailsList,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		List<InflowProjectDetailsConverter> inflowProjectDetailsConverterList = new ArrayList();
		dataListToConverterList(inflowProjectDetailsList,
				inflowProjectDetailsConverterList);
		// Same as above, but the list is written under attribute fieldNum of the caller's jd
		// instead of into a new array.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum,
				inflowProjectDetailsConverterList);
	}

	/**
	 * Updates the JDyn object with the InflowProjectDetails list of values
	 * for a given field and value number
	 * 
	 * @param inflowProjectDetailsList
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<InflowProjectDetails> inflowProjectDetailsList,
			JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{

		// At this depth there is no room to nest a whole object, so any non-empty list throws
		// InvalidNestLevelException. Only an empty list is accepted; it inserts an empty string at
		// position 1 under fieldNum and valueNum.
		if (inflowProjectDetailsList.size() > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}

		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Returns a JDyn object based on an InflowProjectDetails array of values
	 * 
	 * @param inflowProjectDetailsArray
	 * @return
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(InflowProjectDetails[] inflowProjectDetailsArray)
			throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		for (int i = 0; i < inflowProjectDetailsArray.length; i++)
		{
			// Each element takes its own attribute, starting at 1, and its name is written inside
			// that attribute. Three elements fill attributes 1 to 3.
			toJDyn(inflowProjectDetailsArray[i], jd, i + 1);
		}
		return jd;
	}

	/**
	 * Updates the JDyn object with an InflowProjectDetails array of values
	 * for a give attribute
	 * 
	 * @param inflowProjectDetailsArray
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(InflowProjectDetails[] inflowProjectDetailsArray,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		for (int i = 0; i < inflowProjectDetailsArray.length; i++)
		{
			// Each element takes value i + 1 of attribute fieldNum. For example, element 0 goes to
			// value 1.
			toJDyn(inflowProjectDetailsArray[i], jd, fieldNum, i + 1);
		}
	}

	/**
	 * Updates the JDyn object with the InflowProjectDetails array of values
	 * for a given field and value number
	 * 
	 * @param inflowProjectDetailsArray
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(InflowProjectDetails[] inflowProjectDetailsArray,
			JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException
	{
		// The same depth rule applies as for the list form. A non-empty array throws, and an empty
		// one inserts an empty string at position 1.
		if (inflowProjectDetailsArray.length > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}

		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * This method always throws, so a call to it never returns normally.
	 */
	public void illegalNestLevel(String errorMessage)
			throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Returns a populated JDynObject based on JDyn object
	 * 
	 * @param jd
	 * @return JDynObject
	 * @throws InvalidNestLevelException
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException
	{
		// A null jd gives a converter with an empty name instead of an exception.
		if (null == jd)
		{
			return new InflowProjectDetailsConverter();
		}

		else
		{
			return new InflowProjectDetailsConverter(jd);
		}
	}
}
