/*
 * Converts a nine-field integration flow record between an IntegrationFlowBase bean and three
 * positional containers: jVar, jVarClient and JDynArray. Each field sits at a fixed 1-based
 * position given by the *_INDEX constants, and each reader and writer walks those nine positions
 * in the same order. Six fields are single strings and three are string lists. List and array
 * overloads convert element by element through short-lived converter instances, using the dataTo
 * and dataFrom helpers to move values between bean and converter. The methods that fill a bean use
 * this converter's own three lists as scratch space, so calling them also replaces this
 * converter's list contents.
 */
package com.fendenor.services.integrationflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationflow.data.IntegrationFlowBase;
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
 * Implements JVarObject, JVarClientObject and JDynObject. Each interface has a matching get
 * overload near its section's end that builds a converter from a container, or an empty converter
 * when given null. A fresh empty instance is also passed to the utilities' list and array readers
 * together with the result collection.
 */
public class IntegrationFlowBaseConverter implements JVarObject,JVarClientObject,JDynObject
{	
	
	
	/**
	 * The six string fields start as empty strings from init. Their setters store whatever they
	 * are given, null included, with no check.
	 */
	private String flowName;
	private String sourceType;
	private String sourceName;
	/**
	 * This list object is created once in init and kept for the converter's lifetime. Its setter
	 * replaces the contents, not the reference. The bean-filling readers clear and refill it, so
	 * after such a call it holds the values from the last container read.
	 */
	private List<String> attributes;
	private String eventPriority;
	private String queueName;
	/**
	 * Has the same ownership as attributes: its setter refills it in place, and the bean-filling
	 * readers reuse it as scratch space.
	 */
	private List<String> companiesList;
	/**
	 * Has the same ownership as attributes: it is refilled in place and shared as scratch space by
	 * the bean-filling readers.
	 */
	private List<String> linkToApplication;
	private String accountingType;
	
	
	/**
	 * Gives every field a non-null starting value. Each constructor runs this first so the three
	 * lists exist before the from* readers add into them or the setters clear them.
	 */
	private void init()
	{
		flowName ="";
		sourceType ="";
		sourceName ="";
		attributes = new ArrayList<String>();
		eventPriority ="";
		queueName ="";
		companiesList = new ArrayList<String>();
		linkToApplication = new ArrayList<String>();
		accountingType ="";
	}
	/**
	 * Creates an empty converter. It is returned by each get on a null container and is created
	 * once per element in the list and array conversions.
	 */
	public IntegrationFlowBaseConverter()
	{
		init();
	}
	
	/**
	 * Builds a converter already filled from a jVar. If the read throws InvalidNestLevelException,
	 * it propagates and no instance is produced.
	 */
	public IntegrationFlowBaseConverter(final jVar jv) throws InvalidNestLevelException
	{
		init();
		fromJVar(jv);
	}
	
	/**
	 * Builds a converter filled from a jVarClient by fromJVarClient. Read failures propagate out
	 * of the constructor.
	 */
	public IntegrationFlowBaseConverter(final jVarClient jv) throws InvalidNestLevelException
	{
		init();
		fromJVarClient(jv);
	}
	
	/**
	 * Builds a converter filled from a JDynArray by fromJDyn. Read failures propagate out of the
	 * constructor.
	 */
	public IntegrationFlowBaseConverter(final JDynArray jd) throws InvalidNestLevelException
	{
		init();
		fromJDyn(jd);
	}
	
	
	
	public  String getFlowName()
	{
		return flowName;
	}
	public  String getSourceType()
	{
		return sourceType;
	}
	public  String getSourceName()
	{
		return sourceName;
	}
	/**
	 * Returns a new array on each call, so editing it does not change the internal list. An empty
	 * list gives a zero-length array.
	 */
	public  String[] getAttributes()
	{
		return attributes.toArray(new String[0]);
	}
	public  String getEventPriority()
	{
		return eventPriority;
	}
	public  String getQueueName()
	{
		return queueName;
	}
	/**
	 * Returns a fresh copy of the companies list as an array, so callers cannot change this
	 * converter through it.
	 */
	public  String[] getCompaniesList()
	{
		return companiesList.toArray(new String[0]);
	}
	/**
	 * Returns a fresh array copy, in the same way as the other two list getters.
	 */
	public  String[] getLinkToApplication()
	{
		return linkToApplication.toArray(new String[0]);
	}
	public  String getAccountingType()
	{
		return accountingType;
	}
	
	
	
	public  void setFlowName(final String newFlowName)
	{
		this.flowName = newFlowName;
	}
	public  void setSourceType(final String newSourceType)
	{
		this.sourceType = newSourceType;
	}
	public  void setSourceName(final String newSourceName)
	{
		this.sourceName = newSourceName;
	}
	/**
	 * Clears the list, then copies the array into the same list object. A null array makes
	 * Collections.addAll throw NullPointerException after the clear, which leaves the list empty.
	 */
	public  void setAttributes(final String[] newAttributes)
	{
		// Passing this converter's own attributes.toArray() works because that array is a separate
		// copy made before the clear. For example, ["a","b"] is copied out, the list is emptied,
		// and it is refilled to ["a","b"].
		attributes.clear();
		 Collections.addAll(attributes, newAttributes);
	}
	public  void setEventPriority(final String newEventPriority)
	{
		this.eventPriority = newEventPriority;
	}
	public  void setQueueName(final String newQueueName)
	{
		this.queueName = newQueueName;
	}
	/**
	 * Refills the existing companies list from the array. A null array throws after the list has
	 * already been emptied.
	 */
	public  void setCompaniesList(final String[] newCompaniesList)
	{
		companiesList.clear();
		 Collections.addAll(companiesList, newCompaniesList);
	}
	/**
	 * Refills the existing list in place. Like the other array setters, it fails on a null array
	 * after clearing.
	 */
	public  void setLinkToApplication(final String[] newLinkToApplication)
	{
		linkToApplication.clear();
		 Collections.addAll(linkToApplication, newLinkToApplication);
	}
	public  void setAccountingType(final String newAccountingType)
	{
		this.accountingType = newAccountingType;
	}
	
	
	
	/**
	 * Copies all nine fields from the bean into target. It reads and writes only its arguments,
	 * never this instance, so any converter can do the copy. The bean's list fields arrive as
	 * arrays and are copied into target's own lists by the array setters.
	 */
	public  void dataToConverter(final IntegrationFlowBase source, final IntegrationFlowBaseConverter target) throws InvalidNestLevelException
	{
		
		
		// Copy order does not matter, because each setter touches only its own field.
		target.setFlowName(source.getFlowName());
		target.setSourceType(source.getSourceType());
		target.setSourceName(source.getSourceName());
		target.setAttributes(source.getAttributes());
		target.setEventPriority(source.getEventPriority());
		target.setQueueName(source.getQueueName());
		target.setCompaniesList(source.getCompaniesList());
		target.setLinkToApplication(source.getLinkToApplication());
		target.setAccountingType(source.getAccountingType());
	}
	
	/**
	 * Does the reverse copy, from converter to bean. The bean receives the arrays built by
	 * source's getters, which are fresh copies, so later changes to the converter's lists do not
	 * reach the bean.
	 */
	public  void dataFromConverter(final IntegrationFlowBaseConverter source, final IntegrationFlowBase target) throws InvalidNestLevelException
	{
		
		
		target.setFlowName(source.getFlowName());
		target.setSourceType(source.getSourceType());
		target.setSourceName(source.getSourceName());
		target.setAttributes(source.getAttributes());
		target.setEventPriority(source.getEventPriority());
		target.setQueueName(source.getQueueName());
		target.setCompaniesList(source.getCompaniesList());
		target.setLinkToApplication(source.getLinkToApplication());
		target.setAccountingType(source.getAccountingType());
	}
	
	/**
	 * Appends to targetList without clearing it, one new converter per source element, in order.
	 * For example, two beans added to a list that already holds one converter leave three.
	 */
	public  void dataListToConverterList(final List<IntegrationFlowBase> sourceList, final List<IntegrationFlowBaseConverter> targetList) throws InvalidNestLevelException
	{
		for(int i = 0; i < sourceList.size(); i++){
			// Creates a new converter for each element so that list entries never share list
			// objects. Reusing one converter would make every entry the same object holding the
			// last values.
			IntegrationFlowBaseConverter integrationFlowBaseConverter = new IntegrationFlowBaseConverter();
			dataToConverter(sourceList.get(i), integrationFlowBaseConverter);
			targetList.add(integrationFlowBaseConverter);
		}	
	}
	
	/**
	 * Appends one new bean per converter, in order, and leaves any existing entries in targetList
	 * in place.
	 */
	public  void dataListFromConverterList(final List<IntegrationFlowBaseConverter> sourceList, final List<IntegrationFlowBase> targetList) throws InvalidNestLevelException
	{
		for(int i = 0; i < sourceList.size(); i++){
			// Creates a fresh bean for each element for the same reason: adding one reused bean
			// would make every entry point at the last values copied.
			IntegrationFlowBase integrationFlowBase = new IntegrationFlowBase();
			dataFromConverter(sourceList.get(i), integrationFlowBase);
			targetList.add(integrationFlowBase);
		}
	}
	
	/**
	 * Writes targetArray[i] for every index below sourceArray.length. targetArray must be at least
	 * that long, or ArrayIndexOutOfBoundsException is thrown after the earlier slots are filled.
	 * Any extra slots are left untouched.
	 */
	public  void dataArrayToConverterArray(final IntegrationFlowBase[] sourceArray, final IntegrationFlowBaseConverter[] targetArray) throws InvalidNestLevelException
	{
		for(int i = 0; i < sourceArray.length; i++){
			IntegrationFlowBaseConverter integrationFlowBaseConverter = new IntegrationFlowBaseConverter();
			dataToConverter(sourceArray[i], integrationFlowBaseConverter);
			targetArray[i] = integrationFlowBaseConverter;
		}			
	}
	
	/**
	 * Has the same length rule as the forward array copy. The array readers below rely on it when
	 * they pass the caller's array in as targetArray.
	 */
	public  void dataArrayFromConverterArray(final IntegrationFlowBaseConverter[] sourceArray, final IntegrationFlowBase[] targetArray) throws InvalidNestLevelException
	{
		for(int i = 0; i < sourceArray.length; i++){
			IntegrationFlowBase integrationFlowBase = new IntegrationFlowBase();
			dataFromConverter(sourceArray[i], integrationFlowBase);
			targetArray[i] = integrationFlowBase;
		}	
	}
	
		/**
		 * These are the fixed 1-based positions of the nine fields inside one record, used by
		 * every reader and writer for all three containers. Changing one moves that field in every
		 * layout, and data written with the old numbering would then be read into the wrong
		 * fields.
		 */
		final int FLOWNAME_INDEX = 1;
	final int SOURCETYPE_INDEX = 2;
	final int SOURCENAME_INDEX = 3;
	final int ATTRIBUTES_INDEX = 4;
	final int EVENTPRIORITY_INDEX = 5;
	final int QUEUENAME_INDEX = 6;
	final int COMPANIESLIST_INDEX = 7;
	final int LINKTOAPPLICATION_INDEX = 8;
	final int ACCOUNTINGTYPE_INDEX = 9;
	
	/**
	* Return the contents of the jVar as IntegrationFlowBaseConverter object
	* @param jv - the incoming jVar
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public void fromJVar(final jVar jv) throws InvalidNestLevelException
	{
		// Creates a new JVarUtils for each call. Nothing carries over between calls.
		JVarUtils utils = new JVarUtils();
		
		
		// Positions 1, 2, 3, 5, 6 and 9 are read as single strings. Positions 4, 7 and 8 are read
		// as lists.
		setFlowName(utils.getString(jv, FLOWNAME_INDEX));
		setSourceType(utils.getString(jv, SOURCETYPE_INDEX));
		setSourceName(utils.getString(jv, SOURCENAME_INDEX));
		// Reads position 4 into this converter's own list. The next line then copies that list's
		// array back into the same list, which leaves the contents unchanged.
		utils.getStringList(jv, ATTRIBUTES_INDEX, attributes);
		setAttributes(attributes.toArray(new String[0]));
		setEventPriority(utils.getString(jv, EVENTPRIORITY_INDEX));
		setQueueName(utils.getString(jv, QUEUENAME_INDEX));
		utils.getStringList(jv, COMPANIESLIST_INDEX, companiesList);
		setCompaniesList(companiesList.toArray(new String[0]));
		utils.getStringList(jv, LINKTOAPPLICATION_INDEX, linkToApplication);
		setLinkToApplication(linkToApplication.toArray(new String[0]));
		setAccountingType(utils.getString(jv, ACCOUNTINGTYPE_INDEX));
	}

	/**
	* Return the contents of the jVar as IntegrationFlowBase object
	* @param integrationFlowBase - the IntegrationFlowBase to set the contents of
	* @param jv - the incoming jVar
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	
	public void fromJVar(final IntegrationFlowBase integrationFlowBase, final jVar jv) throws InvalidNestLevelException
	{
		// Writes the nine values straight into the bean. This converter's six string fields are
		// not changed, but its three lists end up holding the last lists read.
		JVarUtils utils = new JVarUtils();
		
		
		integrationFlowBase.setFlowName(utils.getString(jv, FLOWNAME_INDEX));
		integrationFlowBase.setSourceType(utils.getString(jv, SOURCETYPE_INDEX));
		integrationFlowBase.setSourceName(utils.getString(jv, SOURCENAME_INDEX));
		// Emptied first so the bean gets only what this jv holds at position 4, and no values left
		// from earlier use of this converter.
		attributes.clear();
		utils.getStringList(jv, ATTRIBUTES_INDEX, attributes);
		integrationFlowBase.setAttributes(attributes.toArray(new String[0]));
		integrationFlowBase.setEventPriority(utils.getString(jv, EVENTPRIORITY_INDEX));
		integrationFlowBase.setQueueName(utils.getString(jv, QUEUENAME_INDEX));
		// Cleared before reuse for the same reason as attributes; the bean then receives a copy
		// through toArray.
		companiesList.clear();
		utils.getStringList(jv, COMPANIESLIST_INDEX, companiesList);
		integrationFlowBase.setCompaniesList(companiesList.toArray(new String[0]));
		// Cleared so position 8 of this jv is the only source of the bean's links.
		linkToApplication.clear();
		utils.getStringList(jv, LINKTOAPPLICATION_INDEX, linkToApplication);
		integrationFlowBase.setLinkToApplication(linkToApplication.toArray(new String[0]));
		integrationFlowBase.setAccountingType(utils.getString(jv, ACCOUNTINGTYPE_INDEX));
	}

	
	/**
	 * Works like the two-argument form, but one level deeper. Field k of the record is read from
	 * (fieldNum, k). For example, the flow name comes from (fieldNum, 1) and the accounting type
	 * from (fieldNum, 9), so the whole record lives inside one field of jv.
	 */
	public void fromJVar(final IntegrationFlowBase integrationFlowBase, final jVar jv, final int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		
		
		integrationFlowBase.setFlowName(utils.getString(jv, fieldNum, FLOWNAME_INDEX));
		integrationFlowBase.setSourceType(utils.getString(jv, fieldNum, SOURCETYPE_INDEX));
		integrationFlowBase.setSourceName(utils.getString(jv, fieldNum, SOURCENAME_INDEX));
		attributes.clear();
		// The list read takes the same (fieldNum, index) pair, so the attributes come from
		// (fieldNum, 4).
		utils.getStringList(jv, fieldNum, ATTRIBUTES_INDEX, attributes);
		integrationFlowBase.setAttributes(attributes.toArray(new String[0]));
		integrationFlowBase.setEventPriority(utils.getString(jv, fieldNum, EVENTPRIORITY_INDEX));
		integrationFlowBase.setQueueName(utils.getString(jv, fieldNum, QUEUENAME_INDEX));
		companiesList.clear();
		utils.getStringList(jv, fieldNum, COMPANIESLIST_INDEX, companiesList);
		integrationFlowBase.setCompaniesList(companiesList.toArray(new String[0]));
		linkToApplication.clear();
		utils.getStringList(jv, fieldNum, LINKTOAPPLICATION_INDEX, linkToApplication);
		integrationFlowBase.setLinkToApplication(linkToApplication.toArray(new String[0]));
		integrationFlowBase.setAccountingType(utils.getString(jv, fieldNum, ACCOUNTINGTYPE_INDEX));
	}

	
	/**
	 * Reads the three leading strings from (fieldNum, mvNum, k) and then always throws
	 * InvalidNestLevelException, because the list fields cannot go a level deeper. The bean is
	 * left with only flow name, source type and source name set, and its other six fields
	 * unchanged.
	 */
	public void fromJVar(final IntegrationFlowBase integrationFlowBase, final jVar jv, final int fieldNum, final int mvNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		
		
		integrationFlowBase.setFlowName(utils.getString(jv, fieldNum, mvNum, FLOWNAME_INDEX));
		integrationFlowBase.setSourceType(utils.getString(jv, fieldNum, mvNum, SOURCETYPE_INDEX));
		integrationFlowBase.setSourceName(utils.getString(jv, fieldNum, mvNum, SOURCENAME_INDEX));
		illegalNestLevel("attributes of type List<String> can not be converted from single sub-value");
	}

	
	/**
	* Return the contents of the jVar as List of IntegrationFlowBase object
	* @param integrationFlowBaseList - the List of IntegrationFlowBase object to be populated
	* @param jv - the incoming jVar
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public void fromJVar(final List<IntegrationFlowBase> integrationFlowBaseList, final jVar jv) throws InvalidNestLevelException
	{
		// Reads the records in jv into a temporary converter list, then appends one new bean per
		// converter to integrationFlowBaseList. If reading throws, the caller's list is not
		// touched, because beans are only added after the read finishes.
		JVarUtils utils = new JVarUtils();
		final List<IntegrationFlowBaseConverter> integrationFlowBaseConverterList = new ArrayList<IntegrationFlowBaseConverter>();
		utils.getJVarObjectList(jv, integrationFlowBaseConverterList, new IntegrationFlowBaseConverter());
		dataListFromConverterList(integrationFlowBaseConverterList, integrationFlowBaseList);
	}
	
	/**
	 * Works like the list reader above, but the records are taken from inside field fieldNum of
	 * jv.
	 */
	public void fromJVar(final List<IntegrationFlowBase> integrationFlowBaseList, final jVar jv, final int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		final List<IntegrationFlowBaseConverter> integrationFlowBaseConverterList = new ArrayList<IntegrationFlowBaseConverter>();
		utils.getJVarObjectList(jv, fieldNum, integrationFlowBaseConverterList, new IntegrationFlowBaseConverter());
		dataListFromConverterList(integrationFlowBaseConverterList, integrationFlowBaseList);
	}
	

	/**
	* Return the contents of the jVar as an Array of IntegrationFlowBase object
	* @param integrationFlowBaseArray - the array of IntegrationFlowBase objects to be populated
	* @param jv - the incoming jVar
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public void fromJVar(final IntegrationFlowBase[] integrationFlowBaseArray, final jVar jv) throws InvalidNestLevelException
	{
		// The caller's array must be at least as long as the number of top-level positions in jv,
		// because every converter slot is copied into it.
		JVarUtils utils = new JVarUtils();
		// For example, a jv with 4 top-level positions gives a 4-slot array, so
		// integrationFlowBaseArray needs indexes 0 to 3.
		final IntegrationFlowBaseConverter[] integrationFlowBaseConverterArray = new IntegrationFlowBaseConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, integrationFlowBaseConverterArray, new IntegrationFlowBaseConverter());
		dataArrayFromConverterArray(integrationFlowBaseConverterArray, integrationFlowBaseArray);		
	}
	
	/**
	 * Reads one record per value inside field fieldNum. The caller's array must hold at least that
	 * many elements.
	 */
	public void fromJVar(final IntegrationFlowBase[] integrationFlowBaseArray, final jVar jv, final int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// The temporary array is sized from the value count of field fieldNum, so a field with 2
		// values yields 2 converters.
		final IntegrationFlowBaseConverter[] integrationFlowBaseConverterArray = new IntegrationFlowBaseConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, integrationFlowBaseConverterArray, new IntegrationFlowBaseConverter());
		dataArrayFromConverterArray(integrationFlowBaseConverterArray, integrationFlowBaseArray);		
	}
	
	
	/**
	* Returns the contents of the IntegrationFlowBaseConverter object as a jVar
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public jVar toJVar() throws InvalidNestLevelException
	{
		// Builds a new jVar from jVarFactory and writes this converter's fields at positions 1 to
		// 9. The list fields are passed as this converter's own lists, so the result reflects
		// their contents at the moment of the call.
		JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		
		
		// Writes the strings at positions 1 to 3, 5, 6 and 9 and the lists at 4, 7 and 8, in the
		// same layout fromJVar reads.
		utils.setValue(jv, FLOWNAME_INDEX, flowName);
		utils.setValue(jv, SOURCETYPE_INDEX, sourceType);
		utils.setValue(jv, SOURCENAME_INDEX, sourceName);
		utils.setValue(jv, ATTRIBUTES_INDEX, attributes);
		utils.setValue(jv, EVENTPRIORITY_INDEX, eventPriority);
		utils.setValue(jv, QUEUENAME_INDEX, queueName);
		utils.setValue(jv, COMPANIESLIST_INDEX, companiesList);
		utils.setValue(jv, LINKTOAPPLICATION_INDEX, linkToApplication);
		utils.setValue(jv, ACCOUNTINGTYPE_INDEX, accountingType);
		return jv;
	}

	/**
	* Returns the contents of the IntegrationFlowBase object as a jVar
	* @param integrationFlowBase - the IntegrationFlowBase object to extract data from
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public jVar toJVar(final IntegrationFlowBase integrationFlowBase) throws InvalidNestLevelException
	{
		// Writes the same layout from a bean. Its list arrays are wrapped with Arrays.asList, a
		// fixed-size view over the arrays the bean returns, so they can be passed where a List is
		// expected.
		JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		
		
		utils.setValue(jv, FLOWNAME_INDEX, integrationFlowBase.getFlowName());
		utils.setValue(jv, SOURCETYPE_INDEX, integrationFlowBase.getSourceType());
		utils.setValue(jv, SOURCENAME_INDEX, integrationFlowBase.getSourceName());
		utils.setValue(jv, ATTRIBUTES_INDEX, Arrays.asList(integrationFlowBase.getAttributes()));
		utils.setValue(jv, EVENTPRIORITY_INDEX, integrationFlowBase.getEventPriority());
		utils.setValue(jv, QUEUENAME_INDEX, integrationFlowBase.getQueueName());
		utils.setValue(jv, COMPANIESLIST_INDEX, Arrays.asList(integrationFlowBase.getCompaniesList()));
		utils.setValue(jv, LINKTOAPPLICATION_INDEX, Arrays.asList(integrationFlowBase.getLinkToApplication()));
		utils.setValue(jv, ACCOUNTINGTYPE_INDEX, integrationFlowBase.getAccountingType());
		return jv;
	}
	
	/**
	* Returns the contents of a List of IntegrationFlowBase object as a jVar
	* @param integrationFlowBaseList - the List of IntegrationFlowBase object to extract data from
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public jVar toJVar(final List<IntegrationFlowBase> integrationFlowBaseList) throws InvalidNestLevelException
	{
		// Stores each bean as a converter at position i + 1, so positions start at 1. For example,
		// a list of three beans fills positions 1, 2 and 3, and an empty list returns the
		// untouched jVar from the factory.
		JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		for(int i = 0; i < integrationFlowBaseList.size(); i++){
			final IntegrationFlowBaseConverter integrationFlowBaseConverter = new IntegrationFlowBaseConverter();
			dataToConverter(integrationFlowBaseList.get(i), integrationFlowBaseConverter);
			// Passes the converter itself rather than its fields, so the whole record goes to the
			// one position i + 1.
			utils.setValue(jv, i + 1, integrationFlowBaseConverter);
		}
		return jv;
	}

	/**
	* Returns the contents of an Array of IntegrationFlowBase object as a jVar
	* @param integrationFlowBaseArray the Array of IntegrationFlowBase objects to extract data from
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public jVar toJVar(final IntegrationFlowBase[] integrationFlowBaseArray) throws InvalidNestLevelException
	{
		// Follows the same 1-based placement as the list form: array element 0 goes to position 1.
		JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		for(int i = 0; i < integrationFlowBaseArray.length; i++){
			final IntegrationFlowBaseConverter integrationFlowBaseConverter = new IntegrationFlowBaseConverter();
			dataToConverter(integrationFlowBaseArray[i], integrationFlowBaseConverter);
			utils.setValue(jv, i + 1, integrationFlowBaseConverter);
		}
		return jv;			
	}
	
	/**
	* Return the contents of a jVar as IntegrationFlowBaseConverter object
	* This is a factory method for use with jVar
	* @param jv - the incoming jVar
	* @return JVarObject
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public JVarObject get(final jVar jv) throws InvalidNestLevelException
	{
		// A null jVar gives an empty converter with blank fields instead of an exception.
		// Otherwise the jVar is read through the populating constructor.
		if(jv == null)
		{
			return new IntegrationFlowBaseConverter();
		}
		
		return new IntegrationFlowBaseConverter(jv);
	}	
	
	
	
	/**
	* Return the contents of the jVarClient as IntegrationFlowBaseConverter object
	* @param jv - the incoming jVarClient
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public void fromJVarClient(final jVarClient jv) throws InvalidNestLevelException
	{
		
		
		// Does the same nine-position read as fromJVar, through the shared JVarClientUtils
		// instance rather than a new utility object per call.
		setFlowName(JVarClientUtils.getInstance().getString(jv, FLOWNAME_INDEX));
		setSourceType(JVarClientUtils.getInstance().getString(jv, SOURCETYPE_INDEX));
		setSourceName(JVarClientUtils.getInstance().getString(jv, SOURCENAME_INDEX));
		JVarClientUtils.getInstance().getStringList(jv, ATTRIBUTES_INDEX, attributes);
		setAttributes(attributes.toArray(new String[0]));
		setEventPriority(JVarClientUtils.getInstance().getString(jv, EVENTPRIORITY_INDEX));
		setQueueName(JVarClientUtils.getInstance().getString(jv, QUEUENAME_INDEX));
		JVarClientUtils.getInstance().getStringList(jv, COMPANIESLIST_INDEX, companiesList);
		setCompaniesList(companiesList.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jv, LINKTOAPPLICATION_INDEX, linkToApplication);
		setLinkToApplication(linkToApplication.toArray(new String[0]));
		setAccountingType(JVarClientUtils.getInstance().getString(jv, ACCOUNTINGTYPE_INDEX));
	}

	/**
	* Return the contents of the jVarClient as IntegrationFlowBase object
	* @param integrationFlowBase - the IntegrationFlowBase to set the contents of
	* @param jv - the incoming jVarClient
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	
	public void fromJVarClient(final IntegrationFlowBase integrationFlowBase, final jVarClient jv) throws InvalidNestLevelException
	{
		
		
		// Mirrors the jVar bean reader, including the use of this converter's three lists as
		// scratch space that is cleared before each list read.
		integrationFlowBase.setFlowName(JVarClientUtils.getInstance().getString(jv, FLOWNAME_INDEX));
		integrationFlowBase.setSourceType(JVarClientUtils.getInstance().getString(jv, SOURCETYPE_INDEX));
		integrationFlowBase.setSourceName(JVarClientUtils.getInstance().getString(jv, SOURCENAME_INDEX));
		// Emptied before the read so the bean's attributes come only from this jv.
		attributes.clear();
		JVarClientUtils.getInstance().getStringList(jv, ATTRIBUTES_INDEX, attributes);
		integrationFlowBase.setAttributes(attributes.toArray(new String[0]));
		integrationFlowBase.setEventPriority(JVarClientUtils.getInstance().getString(jv, EVENTPRIORITY_INDEX));
		integrationFlowBase.setQueueName(JVarClientUtils.getInstance().getString(jv, QUEUENAME_INDEX));
		companiesList.clear();
		JVarClientUtils.getInstance().getStringList(jv, COMPANIESLIST_INDEX, companiesList);
		integrationFlowBase.setCompaniesList(companiesList.toArray(new String[0]));
		linkToApplication.clear();
		JVarClientUtils.getInstance().getStringList(jv, LINKTOAPPLICATION_INDEX, linkToApplication);
		integrationFlowBase.setLinkToApplication(linkToApplication.toArray(new String[0]));
		integrationFlowBase.setAccountingType(JVarClientUtils.getInstance().getString(jv, ACCOUNTINGTYPE_INDEX));
	}

	
	public void fromJVarClient(final IntegrationFlowBase integrationFlowBase, final jVarClient jv, final int fieldNum) throws InvalidNestLevelException
	{
		
		
		// Reads the record nested one level down: field k is taken from (fieldNum, k), so position
		// 9 of the record is (fieldNum, 9).
		integrationFlowBase.setFlowName(JVarClientUtils.getInstance().getString(jv, fieldNum, FLOWNAME_INDEX));
		integrationFlowBase.setSourceType(JVarClientUtils.getInstance().getString(jv, fieldNum, SOURCETYPE_INDEX));
		integrationFlowBase.setSourceName(JVarClientUtils.getInstance().getString(jv, fieldNum, SOURCENAME_INDEX));
		attributes.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, ATTRIBUTES_INDEX, attributes);
		integrationFlowBase.setAttributes(attributes.toArray(new String[0]));
		integrationFlowBase.setEventPriority(JVarClientUtils.getInstance().getString(jv, fieldNum, EVENTPRIORITY_INDEX));
		integrationFlowBase.setQueueName(JVarClientUtils.getInstance().getString(jv, fieldNum, QUEUENAME_INDEX));
		companiesList.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, COMPANIESLIST_INDEX, companiesList);
		integrationFlowBase.setCompaniesList(companiesList.toArray(new String[0]));
		linkToApplication.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, LINKTOAPPLICATION_INDEX, linkToApplication);
		integrationFlowBase.setLinkToApplication(linkToApplication.toArray(new String[0]));
		integrationFlowBase.setAccountingType(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTINGTYPE_INDEX));
	}

	
	public void fromJVarClient(final IntegrationFlowBase integrationFlowBase, final jVarClient jv, final int fieldNum, final int mvNum) throws InvalidNestLevelException
	{
		
		
		// Like its jVar counterpart, it sets the first three strings from (fieldNum, mvNum, k) and
		// then always throws.
		integrationFlowBase.setFlowName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FLOWNAME_INDEX));
		integrationFlowBase.setSourceType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SOURCETYPE_INDEX));
		integrationFlowBase.setSourceName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SOURCENAME_INDEX));
		illegalNestLevel("attributes of type List<String> can not be converted from single sub-value");
	}

	
	/**
	* Return the contents of the jVarClient as List of IntegrationFlowBase object
	* @param integrationFlowBaseList - the List of IntegrationFlowBase object to be populated
	* @param jv - the incoming jVarClient
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public void fromJVarClient(final List<IntegrationFlowBase> integrationFlowBaseList, final jVarClient jv) throws InvalidNestLevelException
	{
		
		// Reads all records into converters first, then appends beans to the caller's list, which
		// is not cleared beforehand.
		final List<IntegrationFlowBaseConverter> integrationFlowBaseConverterList = new ArrayList<IntegrationFlowBaseConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, integrationFlowBaseConverterList, new IntegrationFlowBaseConverter());
		dataListFromConverterList(integrationFlowBaseConverterList, integrationFlowBaseList);
	}
	
	public void fromJVarClient(final List<IntegrationFlowBase> integrationFlowBaseList, final jVarClient jv, final int fieldNum) throws InvalidNestLevelException
	{
		
		final List<IntegrationFlowBaseConverter> integrationFlowBaseConverterList = new ArrayList<IntegrationFlowBaseConverter>();
		// Takes the records from within field fieldNum of the jVarClient; the result list is
		// appended to in order.
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, integrationFlowBaseConverterList, new IntegrationFlowBaseConverter());
		dataListFromConverterList(integrationFlowBaseConverterList, integrationFlowBaseList);
	}
	

	/**
	* Return the contents of the jVarClient as an Array of IntegrationFlowBase object
	* @param integrationFlowBaseArray - the array of IntegrationFlowBase objects to be populated
	* @param jv - the incoming jVarClient
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public void fromJVarClient(final IntegrationFlowBase[] integrationFlowBaseArray, final jVarClient jv) throws InvalidNestLevelException
	{
		// Sizes the temporary array from the top-level count of jv. The caller's array must be at
		// least that long, or the copy throws partway through.
		final IntegrationFlowBaseConverter[] integrationFlowBaseConverterArray = new IntegrationFlowBaseConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, integrationFlowBaseConverterArray, new IntegrationFlowBaseConverter());
		dataArrayFromConverterArray(integrationFlowBaseConverterArray, integrationFlowBaseArray);		
	}
	
	public void fromJVarClient(final IntegrationFlowBase[] integrationFlowBaseArray, final jVarClient jv, final int fieldNum) throws InvalidNestLevelException
	{
		// Has one slot per value in field fieldNum, with the same minimum length rule for the
		// caller's array.
		final IntegrationFlowBaseConverter[] integrationFlowBaseConverterArray = new IntegrationFlowBaseConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, integrationFlowBaseConverterArray, new IntegrationFlowBaseConverter());
		dataArrayFromConverterArray(integrationFlowBaseConverterArray, integrationFlowBaseArray);		
	}
	
	
	/**
	* Returns the contents of the IntegrationFlowBaseConverter object as a jVarClient
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		
		// Builds a new jVarClient from jVarClientFactory and writes this converter's nine fields
		// at positions 1 to 9.
		final jVarClient jv = jVarClientFactory.get();
		
		
		JVarClientUtils.getInstance().setValue(jv, FLOWNAME_INDEX, flowName);
		JVarClientUtils.getInstance().setValue(jv, SOURCETYPE_INDEX, sourceType);
		JVarClientUtils.getInstance().setValue(jv, SOURCENAME_INDEX, sourceName);
		JVarClientUtils.getInstance().setValue(jv, ATTRIBUTES_INDEX, attributes);
		JVarClientUtils.getInstance().setValue(jv, EVENTPRIORITY_INDEX, eventPriority);
		JVarClientUtils.getInstance().setValue(jv, QUEUENAME_INDEX, queueName);
		JVarClientUtils.getInstance().setValue(jv, COMPANIESLIST_INDEX, companiesList);
		JVarClientUtils.getInstance().setValue(jv, LINKTOAPPLICATION_INDEX, linkToApplication);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTINGTYPE_INDEX, accountingType);
		return jv;
	}

	/**
	* Returns the contents of the IntegrationFlowBase object as a jVarClient
	* @param integrationFlowBase - the IntegrationFlowBase object to extract data from
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public jVarClient toJVarClient(final IntegrationFlowBase integrationFlowBase) throws InvalidNestLevelException
	{
		
		// Writes the bean in the same layout. The list fields are wrapped with Arrays.asList over
		// the bean's arrays.
		final jVarClient jv = jVarClientFactory.get();
		
		
		JVarClientUtils.getInstance().setValue(jv, FLOWNAME_INDEX, integrationFlowBase.getFlowName());
		JVarClientUtils.getInstance().setValue(jv, SOURCETYPE_INDEX, integrationFlowBase.getSourceType());
		JVarClientUtils.getInstance().setValue(jv, SOURCENAME_INDEX, integrationFlowBase.getSourceName());
		JVarClientUtils.getInstance().setValue(jv, ATTRIBUTES_INDEX, Arrays.asList(integrationFlowBase.getAttributes()));
		JVarClientUtils.getInstance().setValue(jv, EVENTPRIORITY_INDEX, integrationFlowBase.getEventPriority());
		JVarClientUtils.getInstance().setValue(jv, QUEUENAME_INDEX, integrationFlowBase.getQueueName());
		JVarClientUtils.getInstance().setValue(jv, COMPANIESLIST_INDEX, Arrays.asList(integrationFlowBase.getCompaniesList()));
		JVarClientUtils.getInstance().setValue(jv, LINKTOAPPLICATION_INDEX, Arrays.asList(integrationFlowBase.getLinkToApplication()));
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTINGTYPE_INDEX, integrationFlowBase.getAccountingType());
		return jv;
	}
	
	/**
	* Returns the contents of a List of IntegrationFlowBase object as a jVarClient
	* @param integrationFlowBaseList - the List of IntegrationFlowBase object to extract data from
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public jVarClient toJVarClient(final List<IntegrationFlowBase> integrationFlowBaseList) throws InvalidNestLevelException
	{
		
		// Stores each bean as one record at position i + 1. An empty list returns the factory's
		// untouched jVarClient.
		final jVarClient jv = jVarClientFactory.get();
		for(int i = 0; i < integrationFlowBaseList.size(); i++){
			final IntegrationFlowBaseConverter integrationFlowBaseConverter = new IntegrationFlowBaseConverter();
			dataToConverter(integrationFlowBaseList.get(i), integrationFlowBaseConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, integrationFlowBaseConverter);
		}
		return jv;
	}

	/**
	* Returns the contents of an Array of IntegrationFlowBase object as a jVarClient
	* @param integrationFlowBaseArray the Array of IntegrationFlowBase objects to extract data from
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public jVarClient toJVarClient(final IntegrationFlowBase[] integrationFlowBaseArray) throws InvalidNestLevelException
	{
		
		// Uses the same 1-based placement as the list form: element 0 goes to position 1 and the
		// last element to position length.
		final jVarClient jv = jVarClientFactory.get();
		for(int i = 0; i < integrationFlowBaseArray.length; i++){
			final IntegrationFlowBaseConverter integrationFlowBaseConverter = new IntegrationFlowBaseConverter();
			dataToConverter(integrationFlowBaseArray[i], integrationFlowBaseConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, integrationFlowBaseConverter);
		}
		return jv;			
	}
	
	/**
	* Return the contents of a jVarClient as IntegrationFlowBaseConverter object
	* This is a factory method for use with jVar Client
	* @param jv - the incoming jVarClient
	* @return JVarClientObject
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public JVarClientObject get(final jVarClient jv) throws InvalidNestLevelException
	{
		// A null input gives an empty converter. Otherwise it builds a converter from the
		// jVarClient, and read failures propagate.
		if(jv == null)
		{
			return new IntegrationFlowBaseConverter();
		}
		
		return new IntegrationFlowBaseConverter(jv);
	}	
	
	
	
	/**
	* Return the contents of the JDynArray as IntegrationFlowBaseConverter object
	* @param jd - the incoming JDynArray
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public void fromJDyn(final JDynArray jd) throws InvalidNestLevelException
	{
		
		
		// Does the nine-position read from a JDynArray through the shared JDynUtils instance,
		// filling this converter's fields.
		setFlowName(JDynUtils.getInstance().getString(jd, FLOWNAME_INDEX));
		setSourceType(JDynUtils.getInstance().getString(jd, SOURCETYPE_INDEX));
		setSourceName(JDynUtils.getInstance().getString(jd, SOURCENAME_INDEX));
		JDynUtils.getInstance().getStringList(jd, ATTRIBUTES_INDEX, attributes);
		setAttributes(attributes.toArray(new String[0]));
		setEventPriority(JDynUtils.getInstance().getString(jd, EVENTPRIORITY_INDEX));
		setQueueName(JDynUtils.getInstance().getString(jd, QUEUENAME_INDEX));
		JDynUtils.getInstance().getStringList(jd, COMPANIESLIST_INDEX, companiesList);
		setCompaniesList(companiesList.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jd, LINKTOAPPLICATION_INDEX, linkToApplication);
		setLinkToApplication(linkToApplication.toArray(new String[0]));
		setAccountingType(JDynUtils.getInstance().getString(jd, ACCOUNTINGTYPE_INDEX));
	}

	/**
	* Return the contents of the JDynArray as IntegrationFlowBase object
	* @param integrationFlowBase - the IntegrationFlowBase to set the contents of
	* @param jd - the incoming JDynArray
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	
	public void fromJDyn(final IntegrationFlowBase integrationFlowBase, final JDynArray jd) throws InvalidNestLevelException
	{
		
		
		// Fills the bean directly and leaves its results in this converter's three lists, each of
		// which is cleared before its read.
		integrationFlowBase.setFlowName(JDynUtils.getInstance().getString(jd, FLOWNAME_INDEX));
		integrationFlowBase.setSourceType(JDynUtils.getInstance().getString(jd, SOURCETYPE_INDEX));
		integrationFlowBase.setSourceName(JDynUtils.getInstance().getString(jd, SOURCENAME_INDEX));
		attributes.clear();
		JDynUtils.getInstance().getStringList(jd, ATTRIBUTES_INDEX, attributes);
		integrationFlowBase.setAttributes(attributes.toArray(new String[0]));
		integrationFlowBase.setEventPriority(JDynUtils.getInstance().getString(jd, EVENTPRIORITY_INDEX));
		integrationFlowBase.setQueueName(JDynUtils.getInstance().getString(jd, QUEUENAME_INDEX));
		companiesList.clear();
		JDynUtils.getInstance().getStringList(jd, COMPANIESLIST_INDEX, companiesList);
		integrationFlowBase.setCompaniesList(companiesList.toArray(new String[0]));
		linkToApplication.clear();
		JDynUtils.getInstance().getStringList(jd, LINKTOAPPLICATION_INDEX, linkToApplication);
		integrationFlowBase.setLinkToApplication(linkToApplication.toArray(new String[0]));
		integrationFlowBase.setAccountingType(JDynUtils.getInstance().getString(jd, ACCOUNTINGTYPE_INDEX));
	}

	
	public void fromJDyn(final IntegrationFlowBase integrationFlowBase, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException
	{
		
		
		// Reads one level down: record field k comes from (fieldNum, k), so the accounting type is
		// read from (fieldNum, 9).
		integrationFlowBase.setFlowName(JDynUtils.getInstance().getString(jd, fieldNum, FLOWNAME_INDEX));
		integrationFlowBase.setSourceType(JDynUtils.getInstance().getString(jd, fieldNum, SOURCETYPE_INDEX));
		integrationFlowBase.setSourceName(JDynUtils.getInstance().getString(jd, fieldNum, SOURCENAME_INDEX));
		attributes.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, ATTRIBUTES_INDEX, attributes);
		integrationFlowBase.setAttributes(attributes.toArray(new String[0]));
		integrationFlowBase.setEventPriority(JDynUtils.getInstance().getString(jd, fieldNum, EVENTPRIORITY_INDEX));
		integrationFlowBase.setQueueName(JDynUtils.getInstance().getString(jd, fieldNum, QUEUENAME_INDEX));
		companiesList.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, COMPANIESLIST_INDEX, companiesList);
		integrationFlowBase.setCompaniesList(companiesList.toArray(new String[0]));
		linkToApplication.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, LINKTOAPPLICATION_INDEX, linkToApplication);
		integrationFlowBase.setLinkToApplication(linkToApplication.toArray(new String[0]));
		integrationFlowBase.setAccountingType(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTINGTYPE_INDEX));
	}

	
	public void fromJDyn(final IntegrationFlowBase integrationFlowBase, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException
	{
		
		
		// Sets the three leading strings from (fieldNum, valueNum, k) and then always throws
		// InvalidNestLevelException, so callers never get a complete bean from it.
		integrationFlowBase.setFlowName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FLOWNAME_INDEX));
		integrationFlowBase.setSourceType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SOURCETYPE_INDEX));
		integrationFlowBase.setSourceName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SOURCENAME_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	
	/**
	* Return the contents of the JDynArray as List of IntegrationFlowBase object
	* @param integrationFlowBaseList - the List of IntegrationFlowBase object to be populated
	* @param jd - the incoming JDynArray
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public void fromJDyn(final List<IntegrationFlowBase> integrationFlowBaseList, final JDynArray jd) throws InvalidNestLevelException
	{
		
		// Converts the top-level records of jd into a temporary list, then appends matching beans
		// to the caller's list.
		final List<IntegrationFlowBaseConverter> integrationFlowBaseConverterList = new ArrayList<IntegrationFlowBaseConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, integrationFlowBaseConverterList, new IntegrationFlowBaseConverter());
		dataListFromConverterList(integrationFlowBaseConverterList, integrationFlowBaseList);
	}
	
	public void fromJDyn(final List<IntegrationFlowBase> integrationFlowBaseList, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException
	{
		
		final List<IntegrationFlowBaseConverter> integrationFlowBaseConverterList = new ArrayList<IntegrationFlowBaseConverter>();
		// Takes the records from within field fieldNum of jd and appends them in order.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, integrationFlowBaseConverterList, new IntegrationFlowBaseConverter());
		dataListFromConverterList(integrationFlowBaseConverterList, integrationFlowBaseList);
	}
	
	/**
	 * Goes one level deeper than the fieldNum form, reading records from (fieldNum, valueNum). It
	 * does not call illegalNestLevel itself, so any error comes from the utilities or the copy.
	 */
	public void fromJDyn(final List<IntegrationFlowBase> integrationFlowBaseList, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException	
	{
		
		final List<IntegrationFlowBaseConverter> integrationFlowBaseConverterList = new ArrayList<IntegrationFlowBaseConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, integrationFlowBaseConverterList, new IntegrationFlowBaseConverter());
		dataListFromConverterList(integrationFlowBaseConverterList, integrationFlowBaseList);
	}
	

	/**
	* Return the contents of the JDynArray as an Array of IntegrationFlowBase object
	* @param integrationFlowBaseArray - the array of IntegrationFlowBase objects to be populated
	* @param jd - the incoming JDynArray
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public void fromJDyn(final IntegrationFlowBase[] integrationFlowBaseArray, final JDynArray jd) throws InvalidNestLevelException
	{
		
		// Sizes from JDynArray's own attribute count. The caller's array must be at least that
		// long.
		final IntegrationFlowBaseConverter[] integrationFlowBaseConverterArray = new IntegrationFlowBaseConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, integrationFlowBaseConverterArray, new IntegrationFlowBaseConverter());
		dataArrayFromConverterArray(integrationFlowBaseConverterArray, integrationFlowBaseArray);		
	}
	
	public void fromJDyn(final IntegrationFlowBase[] integrationFlowBaseArray, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException
	{
		// Has one slot per value of field fieldNum, taken from jd's own value count.
		final IntegrationFlowBaseConverter[] integrationFlowBaseConverterArray = new IntegrationFlowBaseConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, integrationFlowBaseConverterArray, new IntegrationFlowBaseConverter());
		dataArrayFromConverterArray(integrationFlowBaseConverterArray, integrationFlowBaseArray);		
	}
	
	public void fromJDyn(final IntegrationFlowBase[] integrationFlowBaseArray, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException
	{	
		
		// Runs once per sub-value of (fieldNum, valueNum), counting i from 1 and storing at i - 1.
		// Each pass calls the four-argument fromJDyn, which always throws after setting three
		// strings, so with any sub-values the first pass throws before storing anything. With zero
		// sub-values the array is left as it was.
		for(int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++)
		{
			IntegrationFlowBase integrationFlowBase = new IntegrationFlowBase();
			fromJDyn(integrationFlowBase, jd, fieldNum, valueNum);
			integrationFlowBaseArray[i - 1] = integrationFlowBase;
		}
	}
	
	
	/**
	* Returns the contents of the IntegrationFlowBaseConverter object as a JDynArray
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		
		// Writes this converter's nine fields at positions 1 to 9 of a new JDynArray, with the
		// lists passed as this converter's own list objects.
		final JDynArray jd = new JDynArray();
		
		
		JDynUtils.getInstance().setValue(jd, FLOWNAME_INDEX, flowName);
		JDynUtils.getInstance().setValue(jd, SOURCETYPE_INDEX, sourceType);
		JDynUtils.getInstance().setValue(jd, SOURCENAME_INDEX, sourceName);
		JDynUtils.getInstance().setValue(jd, ATTRIBUTES_INDEX, attributes);
		JDynUtils.getInstance().setValue(jd, EVENTPRIORITY_INDEX, eventPriority);
		JDynUtils.getInstance().setValue(jd, QUEUENAME_INDEX, queueName);
		JDynUtils.getInstance().setValue(jd, COMPANIESLIST_INDEX, companiesList);
		JDynUtils.getInstance().setValue(jd, LINKTOAPPLICATION_INDEX, linkToApplication);
		JDynUtils.getInstance().setValue(jd, ACCOUNTINGTYPE_INDEX, accountingType);
		return jd;
	}

	/**
	* Returns the contents of the IntegrationFlowBase object as a JDynArray
	* @param integrationFlowBase - the IntegrationFlowBase object to extract data from
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public JDynArray toJDyn(final IntegrationFlowBase integrationFlowBase) throws InvalidNestLevelException
	{
		
		// Passes each string through JDynUtils.getStringValue before writing, unlike toJDyn(),
		// which writes the stored strings as they are. The list fields are wrapped with
		// Arrays.asList.
		final JDynArray jd = new JDynArray();
		
		
		JDynUtils.getInstance().setValue(jd, FLOWNAME_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getFlowName()));
		JDynUtils.getInstance().setValue(jd, SOURCETYPE_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getSourceType()));
		JDynUtils.getInstance().setValue(jd, SOURCENAME_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getSourceName()));
		JDynUtils.getInstance().setValue(jd, ATTRIBUTES_INDEX, Arrays.asList(integrationFlowBase.getAttributes()));
		JDynUtils.getInstance().setValue(jd, EVENTPRIORITY_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getEventPriority()));
		JDynUtils.getInstance().setValue(jd, QUEUENAME_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getQueueName()));
		JDynUtils.getInstance().setValue(jd, COMPANIESLIST_INDEX, Arrays.asList(integrationFlowBase.getCompaniesList()));
		JDynUtils.getInstance().setValue(jd, LINKTOAPPLICATION_INDEX, Arrays.asList(integrationFlowBase.getLinkToApplication()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTINGTYPE_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getAccountingType()));
		return jd;
	}
	
	public void toJDyn(final IntegrationFlowBase integrationFlowBase, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException
	{
		
		// Places the record inside field fieldNum: value k goes to (fieldNum, k), so the nine
		// values fill (fieldNum, 1) to (fieldNum, 9). The array form of toJDyn calls this with
		// fieldNum set to i + 1.
		JDynUtils.getInstance().setValue(jd, fieldNum, FLOWNAME_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getFlowName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SOURCETYPE_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getSourceType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SOURCENAME_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getSourceName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ATTRIBUTES_INDEX, Arrays.asList(integrationFlowBase.getAttributes()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EVENTPRIORITY_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getEventPriority()));
		JDynUtils.getInstance().setValue(jd, fieldNum, QUEUENAME_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getQueueName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COMPANIESLIST_INDEX, Arrays.asList(integrationFlowBase.getCompaniesList()));
		JDynUtils.getInstance().setValue(jd, fieldNum, LINKTOAPPLICATION_INDEX, Arrays.asList(integrationFlowBase.getLinkToApplication()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTINGTYPE_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getAccountingType()));
	}
	
	public void toJDyn(final IntegrationFlowBase integrationFlowBase, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException
	{
		
		// Writes three strings at (fieldNum, valueNum, k) and then always throws, so jd is left
		// changed with those three values only.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FLOWNAME_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getFlowName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SOURCETYPE_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getSourceType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SOURCENAME_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowBase.getSourceName()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
	
	/**
	* Returns the contents of a List of IntegrationFlowBase object as a JDynArray
	* @param integrationFlowBaseList - the List of IntegrationFlowBase object to extract data from
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public JDynArray toJDyn(final List<IntegrationFlowBase> integrationFlowBaseList) throws InvalidNestLevelException
	{
		
		// Converts every bean to a converter before writing. If a conversion throws, the new jd is
		// never written or returned.
		final JDynArray jd = new JDynArray();
		final List<IntegrationFlowBaseConverter> integrationFlowBaseConverterList = new ArrayList<IntegrationFlowBaseConverter> ();
		dataListToConverterList(integrationFlowBaseList, integrationFlowBaseConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, integrationFlowBaseConverterList);
		return jd;
	}
	
	public void toJDyn(final List<IntegrationFlowBase> integrationFlowBaseList, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException	
	{
		
		final List<IntegrationFlowBaseConverter> integrationFlowBaseConverterList = new ArrayList<IntegrationFlowBaseConverter> ();
		dataListToConverterList(integrationFlowBaseList, integrationFlowBaseConverterList);
		// Writes the converted list inside field fieldNum of the caller's jd instead of a new
		// array.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, integrationFlowBaseConverterList);
	}
	
	public void toJDyn(final List<IntegrationFlowBase> integrationFlowBaseList, final JDynArray jd, final int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// A non-empty list cannot be placed this deep and throws. An empty list inserts an empty
		// string at sub-value 1 of (fieldNum, valueNum), for example at (2, 3, 1) when fieldNum is
		// 2 and valueNum is 3.
		if(integrationFlowBaseList.size() > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}
	

	/**
	* Returns the contents of an Array of IntegrationFlowBase object as a JDynArray
	* @param integrationFlowBaseArray the Array of IntegrationFlowBase objects to extract data from
	* @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	*/
	public JDynArray toJDyn(final IntegrationFlowBase[] integrationFlowBaseArray) throws InvalidNestLevelException
	{
		
		// Unlike the list form, which hands the whole converter list to setJDynObjectList, this
		// writes bean i into field i + 1 through the three-argument toJDyn. For example, three
		// beans fill fields 1, 2 and 3 with nine values each.
		final JDynArray jd = new JDynArray();
		for(int i = 0; i < integrationFlowBaseArray.length; i++){
			toJDyn(integrationFlowBaseArray[i], jd, i + 1);
		}
		return jd;			
	}

	/**
	 * Bean i is written at (fieldNum, i + 1), through the list form.
	 */
	public void toJDyn(final IntegrationFlowBase[] integrationFlowBaseArray, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException
	{
		
		// Arrays.asList gives a view over the array without copying, so the list overload converts
		// the same beans. A null element reaches dataToConverter and throws NullPointerException
		// on its first getter call.
		toJDyn(Arrays.asList(integrationFlowBaseArray), jd, fieldNum);
	}
	
	public void toJDyn(final IntegrationFlowBase[] integrationFlowBaseArray, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException
	{
		// Has the same rule as the list version: any element throws InvalidNestLevelException, and
		// an empty array inserts one empty sub-value at (fieldNum, valueNum, 1).
		if(integrationFlowBaseArray.length > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}
	
	
	
	/**
	 * Always throws, so every nested reader or writer that ends by calling it never returns
	 * normally. The message passed in is the only detail the caller gets.
	 */
	public void illegalNestLevel(final String errorMessage) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	public JDynObject get(final JDynArray jd) throws InvalidNestLevelException
	{
		// A null JDynArray gives an empty converter. Otherwise the converter is filled from jd,
		// and any InvalidNestLevelException from that read propagates.
		if(jd == null)
		{
			return new IntegrationFlowBaseConverter();
		}
		
		return new IntegrationFlowBaseConverter(jd);
	}			
}
