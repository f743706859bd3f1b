package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.ServiceContext;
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
 * This class maps ServiceContext to and from the jVar, jVarClient and JDynArray forms. An instance
 * also serves as a prototype that the utility classes use to build element converters through the
 * get methods.
 */
public class ServiceContextConverter implements JVarObject, JVarClientObject, JDynObject
	{

	/**
	 * These are the 1-based positions of the four fields in the dynamic-array forms: job name is
	 * 1, processing id 2, processing date 3 and company id 4. Every reader and writer in this
	 * class uses these same numbers, so changing one alters the layout for all three formats at
	 * once.
	 */
	final int JOBNAME_INDEX = 1;
	final int PROCESSINGID_INDEX = 2;
	final int PROCESSINGDATE_INDEX = 3;
	final int COMPANYID_INDEX = 4;

	/**
	* Job Name
	* <p>
	* The current Job Name being executed.
	**/
	private String jobName;

	/**
	* Processing Id
	* <p>
	* The current Processing Group Id running against the service.
	**/
	private String processingId;

	/**
	* Processing Date
	* <p>
	* The current Processing Date running against the service.
	**/
	private String processingDate;

	/**
	* Company Id
	* <p>
	* The current Company Id running against the service.
	**/
	private String companyId;

	/**
	 * Initialize ServiceContextConverter
	 */
	private void init()
	{
		// Fields start as empty strings rather than null. A converter built with no source
		// therefore writes empty values.
		jobName = "";
		processingId = "";
		processingDate = "";
		companyId = "";
	}

	/**
	 * Default Constructor
	 */
	public ServiceContextConverter()
	{
		init();
	}

	/**
	 * Constructor from jVar
	 */
	public ServiceContextConverter( jVar jv) throws InvalidNestLevelException
	{
		init();
		// init runs first, so any field the reader does not set keeps the empty default.
		this.fromJVar(jv);
	}

	/**
	 * Constructor from jVarClient
	 */
	public ServiceContextConverter( jVarClient jv) throws InvalidNestLevelException
	{
		init();
		// init runs first, so any field left unset by the reader stays as an empty string.
		this.fromJVarClient(jv);
	}

	/**
	 * Constructor from JDynArray
	 */
	public ServiceContextConverter( JDynArray jd) throws InvalidNestLevelException
	{
		init();
		// init runs first, so any field left unset by the reader stays as an empty string.
		this.fromJDyn(jd);
	}

	/**
	* Job Name
	* <p>
	* The current Job Name being executed.
	**/
	public String getJobName()
	{
		return jobName;
	}

	/**
	* Processing Id
	* <p>
	* The current Processing Group Id running against the service.
	**/
	public String getProcessingId()
	{
		return processingId;
	}

	/**
	* Processing Date
	* <p>
	* The current Processing Date running against the service.
	**/
	public String getProcessingDate()
	{
		return processingDate;
	}

	/**
	* Company Id
	* <p>
	* The current Company Id running against the service.
	**/
	public String getCompanyId()
	{
		return companyId;
	}

	/**
	* Job Name
	* <p>
	* The current Job Name being executed.
	**/
	public void setJobName( String newJobName) {
		jobName = newJobName;
	}

	/**
	* Processing Id
	* <p>
	* The current Processing Group Id running against the service.
	**/
	public void setProcessingId( String newProcessingId) {
		processingId = newProcessingId;
	}

	/**
	* Processing Date
	* <p>
	* The current Processing Date running against the service.
	**/
	public void setProcessingDate( String newProcessingDate) {
		processingDate = newProcessingDate;
	}

	/**
	* Company Id
	* <p>
	* The current Company Id running against the service.
	**/
	public void setCompanyId( String newCompanyId) {
		companyId = newCompanyId;
	}

	/**
	 * Copy an instance of a Java Object to a converter class of ServiceContextConverter
	 * 
	 * @param source is a Object
	 * @param target is a ServiceContextConverter
	 * @throws com.fendenor.soa.exceptions.InvalidNestLevelException
	 */	
	public void dataToConverter( ServiceContext source, ServiceContextConverter target) throws InvalidNestLevelException
	{
		// The copy is field by field and the strings themselves are shared. Any field added to
		// ServiceContext must also be added here and in dataFromConverter.
		target.setJobName(source.getJobName());
		target.setProcessingId(source.getProcessingId());
		target.setProcessingDate(source.getProcessingDate());
		target.setCompanyId(source.getCompanyId());
	}

	/**
	 * Copy an instance of a ServiceContextConverter to a Java Object
	 * 
	 * @param source is a ServiceContextConverter
	 * @param target is an ServiceContext
	 * @throws InvalidNestLevelException
	 */	
	public void dataFromConverter( ServiceContextConverter source, ServiceContext target) throws InvalidNestLevelException
	{
		target.setJobName(source.getJobName());
		target.setProcessingId(source.getProcessingId());
		target.setProcessingDate(source.getProcessingDate());
		target.setCompanyId(source.getCompanyId());
	}

	/**
	 * Copy an instance of a java List of Data to a java List of ServiceContextConverter
	 * 
	 * @param sourceList is a List of Java Objects
	 * @param targetList is a List of ServiceContextConverter
	 * 
	 * @throws InvalidNestLevelException
	 */	
	public void dataListToConverterList(List<ServiceContext> sourceList ,
				List<ServiceContextConverter> targetList ) throws InvalidNestLevelException
	{
		// Results are appended to targetList and nothing already in it is removed. A null
		// sourceList throws NullPointerException.
		for (int i=0; i < sourceList.size(); i++)
		{
			ServiceContextConverter serviceContextConverter = new ServiceContextConverter();
			dataToConverter(sourceList.get(i), serviceContextConverter);
			targetList.add(serviceContextConverter);
		}
	}

	/**
	 * Copy an instance of a java List of ServiceContextConverter to a List of Data
	 * 
	 * @param sourceList is a List of ServiceContextConverter data objects
	 * @param targetList is a List of Java Objects
	 * @throws InvalidNestLevelException
	 */	
	public void dataListFromConverterList(List<ServiceContextConverter> sourceList ,
				List<ServiceContext> targetList ) throws InvalidNestLevelException
	{
		// New ServiceContext objects are appended, and any existing contents of targetList are
		// kept.
		for (int i=0; i < sourceList.size(); i++)
		{
			ServiceContext serviceContext = new ServiceContext();
			dataFromConverter(sourceList.get(i), serviceContext);
			targetList.add(serviceContext);
		}
	}

	/**
	 * Copy an instance of a java array of Data to a java array of ServiceContextConverter
	 * 
	 * @param sourceArray is an array of Java Objects
	 * @param targetArray is an array of ServiceContextConverter
	 * 
	 * @throws InvalidNestLevelException
	 */	
	public void dataArrayToConverterArray(ServiceContext[] sourceArray,
				ServiceContextConverter[] targetArray) throws InvalidNestLevelException
	{
		// targetArray must be at least as long as sourceArray. Slots in targetArray beyond
		// sourceArray.length are left untouched.
		for (int i = 0; i < sourceArray.length; i++)
		{
			ServiceContextConverter serviceContextConverter = new ServiceContextConverter();
			dataToConverter(sourceArray[i],serviceContextConverter);
			targetArray[i] = serviceContextConverter;
		}
	}

	/**
	 * Copy an instance of a java array of ServiceContextConverter to a java array of Data
	 * 
	 * @param sourceArray is an array of ServiceContextConverter data objects
	 * @param targetArray is an array of Java Objects
	 * @throws InvalidNestLevelException
	 */	
	public void dataArrayFromConverterArray(ServiceContextConverter[] sourceArray,
				ServiceContext[] targetArray) throws InvalidNestLevelException
	{
		// The same length rule applies: targetArray must be at least as long as sourceArray.
		for (int i = 0; i < sourceArray.length; i++)
		{
			ServiceContext serviceContext = new ServiceContext();
			dataFromConverter(sourceArray[i],serviceContext);
			targetArray[i] = serviceContext;
		}
	}

	/**
	 * Initialize ServiceContextConverter from a jVar object
	 */	
	public void fromJVar( jVar jv) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();

		setJobName(jVarUtils.getString(jv , JOBNAME_INDEX));
		setProcessingId(jVarUtils.getString(jv , PROCESSINGID_INDEX));
		setProcessingDate(jVarUtils.getString(jv , PROCESSINGDATE_INDEX));
		setCompanyId(jVarUtils.getString(jv , COMPANYID_INDEX));
	}

	/**
	 * Initialize a ServiceContext object from a jVar
	 */	
	public void fromJVar(ServiceContext serviceContext, jVar jv)
			throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();

		serviceContext.setJobName(jVarUtils.getString(jv , JOBNAME_INDEX));
		serviceContext.setProcessingId(jVarUtils.getString(jv , PROCESSINGID_INDEX));
		serviceContext.setProcessingDate(jVarUtils.getString(jv , PROCESSINGDATE_INDEX));
		serviceContext.setCompanyId(jVarUtils.getString(jv , COMPANYID_INDEX));
	}

	/**
	 * Initialize a ServiceContext object from a jVar for a specific field
	 */	
	public void fromJVar(ServiceContext serviceContext, jVar jv, int fieldNum)
			throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();

		// fieldNum picks the field, and the index constants select positions within it.
		serviceContext.setJobName(jVarUtils.getString(jv , fieldNum, JOBNAME_INDEX));
		serviceContext.setProcessingId(jVarUtils.getString(jv , fieldNum, PROCESSINGID_INDEX));
		serviceContext.setProcessingDate(jVarUtils.getString(jv , fieldNum, PROCESSINGDATE_INDEX));
		serviceContext.setCompanyId(jVarUtils.getString(jv , fieldNum, COMPANYID_INDEX));
	}

	/**
	 * Initialize a ServiceContext object from a jVar for a specific field and value
	 */	
	public void fromJVar(ServiceContext serviceContext, jVar jv, int fieldNum,
				int mvNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();

		// fieldNum and mvNum pick the value, and the index constants select subvalue positions
		// within it.
		serviceContext.setJobName(jVarUtils.getString(jv, fieldNum, mvNum, JOBNAME_INDEX));
		serviceContext.setProcessingId(jVarUtils.getString(jv, fieldNum, mvNum, PROCESSINGID_INDEX));
		serviceContext.setProcessingDate(jVarUtils.getString(jv, fieldNum, mvNum, PROCESSINGDATE_INDEX));
		serviceContext.setCompanyId(jVarUtils.getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
	}

	/**
	 * Initialize a list of ServiceContext from a jVar
	 * 
	 * @param serviceContextList is a List of ServiceContext objects
	 * @param jv is the jVar containing the list of ServiceContext objects in jVar format
	 * @throws InvalidNestLevelException
	 */

	@SuppressWarnings( "unchecked")
	public void fromJVar(List<ServiceContext> serviceContextList, jVar jv)
				throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		List<ServiceContextConverter> serviceContextConverterList = new ArrayList<ServiceContextConverter>();
		
		// The new converter passed here acts only as a prototype for building each element.
		jVarUtils.getJVarObjectList(jv, serviceContextConverterList, new ServiceContextConverter());
		
		// The results are appended to the caller's list and do not replace what is already there.
		dataListFromConverterList( serviceContextConverterList, serviceContextList);
	}
	
	/**
	 * Initialize a list of ServiceContext from a jVar
	 * 
	 * @param serviceContextList ServiceContext is a List of ServiceContext objects
	 * @param jv is the jVar containing the list of ServiceContext objects in jVar format
	 * @throws InvalidNestLevelException
	 */
	@SuppressWarnings( "unchecked")
	public void fromJVar(List<ServiceContext> serviceContextList, jVar jv,
				int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		List<ServiceContextConverter> serviceContextConverterList = new ArrayList<ServiceContextConverter>();
				
		// Only the entries under fieldNum are read, and they are appended to the caller's list.
		jVarUtils.getJVarObjectList(jv, fieldNum, serviceContextConverterList, new ServiceContextConverter());
	
		dataListFromConverterList(serviceContextConverterList, serviceContextList);
	}
	
	/**
	 * Initialize an array of ServiceContext objects from a jVar
	 * 
	 * @param serviceContextArray is an array of ServiceContext objects
	 * @param jv is the jVar containing the list of ServiceContext objects in jVar format
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(ServiceContext[] serviceContextArray, jVar jv)
				throws InvalidNestLevelException
	{	
		JVarUtils jVarUtils = new JVarUtils();
		// The converter array length comes from the attribute count of jv. The caller's
		// serviceContextArray must be at least that long, or the copy step throws
		// ArrayIndexOutOfBoundsException.
		ServiceContextConverter[] serviceContextConverterArray = new ServiceContextConverter[jVarUtils.getNumberOfAttributes(jv)];
				
		jVarUtils.getJVarObjectArray(jv, serviceContextConverterArray, new ServiceContextConverter());
		
		dataArrayFromConverterArray(serviceContextConverterArray, serviceContextArray);
	}
	
	/**
	 * Initialize an array of ServiceContext objects from a jVar
	 * 
	 * @param serviceContextArray is an array of ServiceContext objects
	 * @param jv is the jVar containing the list of ServiceContext objects in jVar format
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(ServiceContext[] serviceContextArray, jVar jv,
				int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// The length is the number of values in fieldNum. The same sizing rule applies to the
		// caller's array.
		ServiceContextConverter[] serviceContextConverterArray = new ServiceContextConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
				
		jVarUtils.getJVarObjectArray(jv, fieldNum, serviceContextConverterArray, new ServiceContextConverter());
		
		dataArrayFromConverterArray(serviceContextConverterArray, serviceContextArray);
	}

	/**
	 * Format the contents of ServiceContextConverter into a jVar object
	 *
	 * @return jVar represents the ServiceContextConverter object
	 */	
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// Each call gets a fresh jVar from the factory, and it is filled only at positions 1 to 4.
		jVar jv = jVarFactory.get();
	
		jVarUtils.setValue(jv, JOBNAME_INDEX, jobName);
		jVarUtils.setValue(jv, PROCESSINGID_INDEX, processingId);
		jVarUtils.setValue(jv, PROCESSINGDATE_INDEX, processingDate);
		jVarUtils.setValue(jv, COMPANYID_INDEX, companyId);
	
		return jv;
	}

	/**
	 * Format the contents of ServiceContext into a jVar object
	 * 
	 * @param serviceContext is the ServiceContext object to format
	 * @return jVar represents the ServiceContext object
	 */	
	public jVar toJVar(ServiceContext serviceContext)
			throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
	
		jVarUtils.setValue(jv, JOBNAME_INDEX, serviceContext.getJobName());
		jVarUtils.setValue(jv, PROCESSINGID_INDEX, serviceContext.getProcessingId());
		jVarUtils.setValue(jv, PROCESSINGDATE_INDEX, serviceContext.getProcessingDate());
		jVarUtils.setValue(jv, COMPANYID_INDEX, serviceContext.getCompanyId());
	
		return jv;
	}

	/**
	 * Format a list of ServiceContext objects into a jVar object
	 * 
	 * @param serviceContextList is a list of ServiceContext objects to convert
	 * @return a jVar representing the ServiceContext objects
	 */	
	public jVar toJVar(List<ServiceContext> serviceContextList)
				throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
	
		for (int i = 0;i < serviceContextList.size(); i++)
		{
			ServiceContextConverter serviceContextConverter = new ServiceContextConverter();
			dataToConverter(serviceContextList.get(i), serviceContextConverter);
			// Positions start at 1, so i+1 maps list index 0 to position 1. For example, three
			// contexts land at positions 1, 2 and 3.
			jVarUtils.setValue(jv, i+1, serviceContextConverter);
		}
	
		return jv;
	}

	/**
	 * Format an array of ServiceContext objects into a jVar object
	 * 
	 * @param serviceContextArray is an array of ServiceContext objects to convert
	 * @return a jVar represents the ServiceContext objects
	 */	
	public jVar toJVar(ServiceContext[] serviceContextArray)
				throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
	
		for (int i = 0; i < serviceContextArray.length; i++)
		{
			ServiceContextConverter serviceContextConverter = new ServiceContextConverter();
			dataToConverter(serviceContextArray[i], serviceContextConverter);
			// Array index i is written to position i+1, matching the 1-based layout used by the
			// list form.
			jVarUtils.setValue(jv, i+1, serviceContextConverter);
		}

		return jv;
	
	}

	/**
	 * Return a ServiceContextConverter object
	 *
	 * @return Object as generic jVAr object
	 */	
	public JVarObject get( jVar jv) throws InvalidNestLevelException
	{
		// A null source gives a converter with all four fields empty, and no exception is thrown.
		if (jv == null)
		{
			return new ServiceContextConverter();
		}
		return new ServiceContextConverter(jv);
	}

	/**
	 * Initialize ServiceContextConverter from a jVarClient object
	 */	
	public void fromJVarClient( jVarClient jv) throws InvalidNestLevelException
	{
		setJobName(JVarClientUtils.getInstance().getString(jv , JOBNAME_INDEX));
		setProcessingId(JVarClientUtils.getInstance().getString(jv , PROCESSINGID_INDEX));
		setProcessingDate(JVarClientUtils.getInstance().getString(jv , PROCESSINGDATE_INDEX));
		setCompanyId(JVarClientUtils.getInstance().getString(jv , COMPANYID_INDEX));
	}

	/**
	 * Initialize a ServiceContext object from a jVarClient
	 */	
	public void fromJVarClient(ServiceContext serviceContext, jVarClient jv)
			throws InvalidNestLevelException
	{
		serviceContext.setJobName(JVarClientUtils.getInstance().getString(jv , JOBNAME_INDEX));
		serviceContext.setProcessingId(JVarClientUtils.getInstance().getString(jv , PROCESSINGID_INDEX));
		serviceContext.setProcessingDate(JVarClientUtils.getInstance().getString(jv , PROCESSINGDATE_INDEX));
		serviceContext.setCompanyId(JVarClientUtils.getInstance().getString(jv , COMPANYID_INDEX));
	}

	/**
	 * Initialize a ServiceContext object from a jVarClient for a specific field
	 */	
	public void fromJVarClient(ServiceContext serviceContext, jVarClient jv,
				int fieldNum) throws InvalidNestLevelException
	{
		// fieldNum picks the field, and the index constants select positions within it.
		serviceContext.setJobName(JVarClientUtils.getInstance().getString(jv , fieldNum, JOBNAME_INDEX));
		serviceContext.setProcessingId(JVarClientUtils.getInstance().getString(jv , fieldNum, PROCESSINGID_INDEX));
		serviceContext.setProcessingDate(JVarClientUtils.getInstance().getString(jv , fieldNum, PROCESSINGDATE_INDEX));
		serviceContext.setCompanyId(JVarClientUtils.getInstance().getString(jv , fieldNum, COMPANYID_INDEX));
	}

	/**
	 * Initialize a ServiceContext object from a jVarClient for a specific field and value
	 */	
	public void fromJVarClient(ServiceContext serviceContext, jVarClient jv,
				int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		// fieldNum and mvNum pick the value, and the index constants select subvalue positions
		// within it.
		serviceContext.setJobName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, JOBNAME_INDEX));
		serviceContext.setProcessingId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PROCESSINGID_INDEX));
		serviceContext.setProcessingDate(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PROCESSINGDATE_INDEX));
		serviceContext.setCompanyId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
	}

	/**
	 * Initialize a list of ServiceContext objects from a jVarClient
	 * 
	 * @param serviceContextList is a List of ServiceContext objects
	 * @param jv is the jVarClient containing the list of ServiceContext objects in jVarClient format
	 * @throws InvalidNestLevelException
	 */
	@SuppressWarnings( "unchecked")
	public void fromJVarClient(List<ServiceContext> serviceContextList,
				jVarClient jv) throws InvalidNestLevelException
	{
		List<ServiceContextConverter> serviceContextConverterList = new ArrayList<ServiceContextConverter>();
		
		JVarClientUtils.getInstance().getJVarObjectList(jv, serviceContextConverterList, new ServiceContextConverter());
				
		dataListFromConverterList(serviceContextConverterList, serviceContextList);
	}
	
	/**
	 * Initialize a list of ServiceContext from a jVarClient
	 * 
	 * @param serviceContextList is a list of ServiceContext objects
	 * @param jv is the jVarClient containing the list of ServiceContext objects in jVarClient format
	 * @throws InvalidNestLevelException
	 */
	@SuppressWarnings( "unchecked")
	public void fromJVarClient(List<ServiceContext> serviceContextList,
				jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		List<ServiceContextConverter> serviceContextConverterList = new ArrayList<ServiceContextConverter>();
		
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, serviceContextConverterList, new ServiceContextConverter());

		dataListFromConverterList(serviceContextConverterList, serviceContextList);
	}
	
	/**
	 * Initialize an array of ServiceContext objects from a jVarClient
	 * 
	 * @param serviceContextArray is an array of ServiceContext objects
	 * @param jv is the jVarClient containing the list of ServiceContext objects in jVarClient format
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(ServiceContext[] serviceContextArray,
				jVarClient jv) throws InvalidNestLevelException
	{
		// The array is sized from the attribute count of the jVarClient, and the caller's array
		// must be at least that long.
		ServiceContextConverter[] serviceContextConverterArray = new ServiceContextConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		
		JVarClientUtils.getInstance().getJVarObjectArray(jv, serviceContextConverterArray, new ServiceContextConverter());		
					
		dataArrayFromConverterArray(serviceContextConverterArray, serviceContextArray);
	}
	
	/**
	 * Initialize an array of ServiceContext objects from a jVarClient
	 * 
	 * @param serviceContextArray is an array of ServiceContext objects
	 * @param jv is the jVarClient containing the list of ServiceContext objects in jVarClient format
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(ServiceContext[] serviceContextArray,
				jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		// The array is sized from the number of values in fieldNum of the jVarClient.
		ServiceContextConverter[] serviceContextConverterArray = new ServiceContextConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, serviceContextConverterArray, new ServiceContextConverter());		
					
		dataArrayFromConverterArray(serviceContextConverterArray, serviceContextArray);
	}
	
	/**
	 * Format the contents of ServiceContextConverter into a jVarClient object
	 * 
	 * This method returns a jVarClient representing the ServiceContextConverter object
	 */	
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		// Each call gets a fresh jVarClient from the factory, and it is filled only at positions 1
		// to 4.
		jVarClient jv = jVarClientFactory.get();
	
		JVarClientUtils.getInstance().setValue(jv, JOBNAME_INDEX, jobName);
		JVarClientUtils.getInstance().setValue(jv, PROCESSINGID_INDEX, processingId);
		JVarClientUtils.getInstance().setValue(jv, PROCESSINGDATE_INDEX, processingDate);
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, companyId);
	
		return jv;
	}

	/**
	 * Format the contents of ServiceContext into a jVarClient
	 * 
	 * @param sourceObject is the ServiceContext object to format
	 * @return jVarClient representing the ServiceContext object
	 */	
	public jVarClient toJVarClient(ServiceContext sourceObject)
			throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
	
		JVarClientUtils.getInstance().setValue(jv, JOBNAME_INDEX, sourceObject.getJobName());
		JVarClientUtils.getInstance().setValue(jv, PROCESSINGID_INDEX, sourceObject.getProcessingId());
		JVarClientUtils.getInstance().setValue(jv, PROCESSINGDATE_INDEX, sourceObject.getProcessingDate());
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, sourceObject.getCompanyId());
	
		return jv;
	}

	/**
	 * Format a list of ServiceContext objects into a jVarClient object
	 * 
	 * @param serviceContextList is a list of ServiceContext objects to convert
	 * @return a jVarClient representing the ServiceContext objects
	 */	
	public jVarClient toJVarClient(List<ServiceContext> serviceContextList)
				throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
	
		for (int i = 0; i < serviceContextList.size(); i++)
		{
			ServiceContextConverter serviceContextConverter = new ServiceContextConverter();
			dataToConverter(serviceContextList.get(i), serviceContextConverter);
			
			// Array index i is written to position i+1, matching the 1-based layout.
			JVarClientUtils.getInstance().setValue(jv, i+1, serviceContextConverter);
		}
	
		return jv;
	}

	/**
	 * Format an array of ServiceContext objects into a jVarClient object
	 * 
	 * @param serviceContextArray is an array of ServiceContext objects to 
	 * convert
	 * @return a jVarClient representing the ServiceContext objects
	 */	
	public jVarClient toJVarClient(ServiceContext[] serviceContextArray)
				throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
	
		for (int i = 0; i < serviceContextArray.length; i++)
		{
			ServiceContextConverter serviceContextConverter = new ServiceContextConverter();
			dataToConverter(serviceContextArray[i], serviceContextConverter);
			
			// Array index i is written to position i+1, matching the 1-based layout.
			JVarClientUtils.getInstance().setValue(jv, i+1, serviceContextConverter);
		}
	
		return jv;
	}

	/**
	 * Return a ServiceContextConverter object
	 *
	 * @return Object as generic jVarClient object
	 */	
	public JVarClientObject get( jVarClient jv) throws InvalidNestLevelException
	{
		// A null source gives a converter with all four fields empty.
		if (jv == null)
		{
			return new ServiceContextConverter();
		}
		return new ServiceContextConverter(jv);
	}

	/**
	 * Initialize ServiceContextConverter from a JDynArray object
	 */	
	public void fromJDyn( JDynArray jd) throws InvalidNestLevelException
	{
		setJobName(JDynUtils.getInstance().getString(jd , JOBNAME_INDEX));
		setProcessingId(JDynUtils.getInstance().getString(jd , PROCESSINGID_INDEX));
		setProcessingDate(JDynUtils.getInstance().getString(jd , PROCESSINGDATE_INDEX));
		setCompanyId(JDynUtils.getInstance().getString(jd , COMPANYID_INDEX));
	}

	/**
	 * Initialize a ServiceContext object from a JDynArray
	 */	
	public void fromJDyn(ServiceContext serviceContext, JDynArray jd)
			throws InvalidNestLevelException
	{
		serviceContext.setJobName(JDynUtils.getInstance().getString(jd , JOBNAME_INDEX));
		serviceContext.setProcessingId(JDynUtils.getInstance().getString(jd , PROCESSINGID_INDEX));
		serviceContext.setProcessingDate(JDynUtils.getInstance().getString(jd , PROCESSINGDATE_INDEX));
		serviceContext.setCompanyId(JDynUtils.getInstance().getString(jd , COMPANYID_INDEX));
	}

	/**
	 * Initialize a ServiceContext object from a JDynArray for a specific field
	 */	
	public void fromJDyn(ServiceContext serviceContext, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException
	{
		// fieldNum picks the field, and the index constants select positions within it.
		serviceContext.setJobName(JDynUtils.getInstance().getString(jd , fieldNum, JOBNAME_INDEX));
		serviceContext.setProcessingId(JDynUtils.getInstance().getString(jd , fieldNum, PROCESSINGID_INDEX));
		serviceContext.setProcessingDate(JDynUtils.getInstance().getString(jd , fieldNum, PROCESSINGDATE_INDEX));
		serviceContext.setCompanyId(JDynUtils.getInstance().getString(jd , fieldNum, COMPANYID_INDEX));
	}

	/**
	 * Initialize a ServiceContext object from a JDynArray for a specific field and value
	 */	
	public void fromJDyn(ServiceContext serviceContext, JDynArray jd,
				int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// fieldNum and valueNum pick the value, and the index constants select subvalue positions
		// within it.
		serviceContext.setJobName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, JOBNAME_INDEX));
		serviceContext.setProcessingId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PROCESSINGID_INDEX));
		serviceContext.setProcessingDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PROCESSINGDATE_INDEX));
		serviceContext.setCompanyId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANYID_INDEX));
	}

	/**
	 * Initialize a list of ServiceContext objects from a JDynArray
	 * 
	 * @param serviceContextList is a List of ServiceContext objects
	 * @param jd is the JDynArray containing the list of ServiceContext objects in JDynArray format
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<ServiceContext> serviceContextList, JDynArray jd)
				throws InvalidNestLevelException
	{
		List<ServiceContextConverter> serviceContextConverterList = new ArrayList<ServiceContextConverter>();
				
		JDynUtils.getInstance().getJDynObjectList(jd, serviceContextConverterList, new ServiceContextConverter());
	
		dataListFromConverterList(serviceContextConverterList, serviceContextList);
	}
	
	/**
	 * Initialize a list of ServiceContext objects from a JDynArray
	 * 
	 * @param serviceContextList is a List of ServiceContext objects
	 * @param jd is the JDynArray containing the list of ServiceContext objects in JDynArray format
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<ServiceContext> serviceContextList, JDynArray jd,
				int fieldNum) throws InvalidNestLevelException
	{
		List<ServiceContextConverter> serviceContextConverterList = new ArrayList<ServiceContextConverter>();
				
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, serviceContextConverterList, new ServiceContextConverter());
	
		dataListFromConverterList(serviceContextConverterList, serviceContextList);
	}
	
	/**
	 * Initialize a list of ServiceContext objects from a JDynArray
	 * 
	 * @param serviceContextList is a List of ServiceContext objects
	 * @param jd is the JDynArray containing the list of ServiceContext objects in JDynArray format
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<ServiceContext> serviceContextList, JDynArray jd,
				int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		List<ServiceContextConverter> serviceContextConverterList = new ArrayList<ServiceContextConverter>();
		
		// Converters are read from the subvalues under fieldNum and valueNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, serviceContextConverterList, new ServiceContextConverter());
	
		dataListFromConverterList(serviceContextConverterList, serviceContextList);
	}
	
	/**
	 * Initialize an array of ServiceContext objects from a JDynArray
	 * 
	 * @param serviceContextArray is an array of ServiceContext objects
	 * @param jd is the JDynArray containing the list of ServiceContext objects in JDynArray format
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(ServiceContext[] serviceContextArray, JDynArray jd)
				throws InvalidNestLevelException
	{
		// The array is sized from the attribute count, so the source is expected to hold one
		// context per attribute.
		ServiceContextConverter[] serviceContextConverterArray = new ServiceContextConverter[jd.getNumberOfAttributes()];
		
		JDynUtils.getInstance().getJDynObjectArray(jd, serviceContextConverterArray, new ServiceContextConverter());		
					
		dataArrayFromConverterArray(serviceContextConverterArray, serviceContextArray);
	}
	
	/**
	 * Initialize an array of ServiceContext objects from a JDynArray
	 * 
	 * @param serviceContextArray is an array of ServiceContext objects
	 * @param jd is the JDynArray containing the list of ServiceContext objects in JDynArray format
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(ServiceContext[] serviceContextArray, JDynArray jd,
				int fieldNum) throws InvalidNestLevelException
	{
		// Here the array is sized from the number of values in fieldNum, so there is one context
		// per value of that field.
		ServiceContextConverter[] serviceContextConverterArray = new ServiceContextConverter[jd.getNumberOfValues(fieldNum)];
		
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, serviceContextConverterArray, new ServiceContextConverter());		
					
		dataArrayFromConverterArray(serviceContextConverterArray, serviceContextArray);
	}
	
	/**
	 * Initialize an array of ServiceContext objects from a JDynArray
	 * 
	 * @param serviceContextArray is an array of ServiceContext objects
	 * @param jd is the JDynArray containing the list of ServiceContext objects in JDynArray format
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(ServiceContext[] serviceContextArray, JDynArray jd,
				int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// The subvalues at fieldNum and valueNum hold the four members of one context, so at most
		// one context is read, into slot 0. The array passed in must then hold at least one
		// entry, or Java throws ArrayIndexOutOfBoundsException.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++)
		{
			ServiceContext serviceContext = new ServiceContext();
			fromJDyn(serviceContext, jd, fieldNum, valueNum);
			serviceContextArray[i - 1] = serviceContext;
		}
	}

	/**
	 * Format the contents of ServiceContextConverter into a JDynArray object
	 * 
	 * This method returns a JDynArray representing the ServiceContextConverter object
	 */	
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
	
		JDynUtils.getInstance().setValue(jd, JOBNAME_INDEX, jobName);
		JDynUtils.getInstance().setValue(jd, PROCESSINGID_INDEX, processingId);
		JDynUtils.getInstance().setValue(jd, PROCESSINGDATE_INDEX, processingDate);
		JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, companyId);
	
		return jd;
	}

	/**
	 * Format the contents of ServiceContext into a JDynArray
	 * 
	 * @param sourceObject is the ServiceContext object to format
	 * @return JDynArray representing the ServiceContext object
	 */	
	public JDynArray toJDyn(ServiceContext sourceObject)
			throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
	
		// The values go through getStringValue before they are stored, unlike in the no-argument
		// toJDyn, which stores the fields directly.
		JDynUtils.getInstance().setValue(jd, JOBNAME_INDEX, JDynUtils.getInstance().getStringValue(sourceObject.getJobName()));
		JDynUtils.getInstance().setValue(jd, PROCESSINGID_INDEX, JDynUtils.getInstance().getStringValue(sourceObject.getProcessingId()));
		JDynUtils.getInstance().setValue(jd, PROCESSINGDATE_INDEX, JDynUtils.getInstance().getStringValue(sourceObject.getProcessingDate()));
		JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(sourceObject.getCompanyId()));
	
		return jd;
	}

	/**
	 * Format a ServiceContext into a JDynArray object for a specific field
	 * 
	 * @param sourceObject is a ServiceContext objects to convert
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(ServiceContext sourceObject, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException
	{
		// The field indexes act as the second-level position under fieldNum, so a context is
		// written one level deeper than in toJDyn(ServiceContext).
		JDynUtils.getInstance().setValue(jd, fieldNum, JOBNAME_INDEX, JDynUtils.getInstance().getStringValue(sourceObject.getJobName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PROCESSINGID_INDEX, JDynUtils.getInstance().getStringValue(sourceObject.getProcessingId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PROCESSINGDATE_INDEX, JDynUtils.getInstance().getStringValue(sourceObject.getProcessingDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(sourceObject.getCompanyId()));
	}

	/**
	 * Format a ServiceContext into a JDynArray object for a specific field and value
	 * 
	 * @param sourceObject is a ServiceContext objects to convert
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(ServiceContext sourceObject, JDynArray jd, int fieldNum,
				int valueNum) throws InvalidNestLevelException
	{
			// The field indexes act as the third-level position under fieldNum and valueNum. This
			// is the deepest level a single context can occupy.
			JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, JOBNAME_INDEX, JDynUtils.getInstance().getStringValue(sourceObject.getJobName()));
			JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PROCESSINGID_INDEX, JDynUtils.getInstance().getStringValue(sourceObject.getProcessingId()));
			JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PROCESSINGDATE_INDEX, JDynUtils.getInstance().getStringValue(sourceObject.getProcessingDate()));
			JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(sourceObject.getCompanyId()));
	}

	/**
	 * Format a list of ServiceContext objects into a JDynArray object
	 * 
	 * @param serviceContextList is a list of ServiceContext objects to convert
	 * @return a JDynArray representing the ServiceContext objects
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(List<ServiceContext> serviceContextList)
				throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		List<ServiceContextConverter> serviceContextConverterList = new ArrayList<ServiceContextConverter>();

		// The list is first copied into converters, because setJDynObjectList takes converter
		// objects rather than ServiceContext.
		dataListToConverterList( serviceContextList, serviceContextConverterList);
		
		JDynUtils.getInstance().setJDynObjectList(jd, serviceContextConverterList);
				
		return jd;
	}

	/**
	 * Format list of ServiceContext objects into a JDynArray object for a
	 * specific field
	 * 
	 * @param serviceContextList is the list of ServiceContext objects to format
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<ServiceContext> serviceContextList, JDynArray jd,
				int fieldNum) throws InvalidNestLevelException
	{
		List<ServiceContextConverter> serviceContextConverterList = new ArrayList<ServiceContextConverter>();

		dataListToConverterList( serviceContextList, serviceContextConverterList);
		
		// This works like the list form above, but the elements are written under fieldNum in the
		// caller's jd and not into a new array.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, serviceContextConverterList);
	}

	/**
	 * Format list of ServiceContext objects into a JDynArray object for a
	 * specific field and value
	 * 
	 * @param serviceContextList is the list of ServiceContext objects to format
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<ServiceContext> serviceContextList, JDynArray jd,
				int fieldNum, int valueNum) throws InvalidNestLevelException
	{
    if (serviceContextList.size() > 0)
		{
			// A list of contexts cannot be stored below a value position, because each context
			// already uses its own positions for its four fields, so a non-empty list always ends
			// in InvalidNestLevelException.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			// An empty list still takes up a position. An empty string is inserted at the given
			// field and value, so the positions of later entries stay where they were.
			jd.insert("",fieldNum, valueNum, 1);
		}
	}

	/**
	 * Format an array of ServiceContext objects into a JDynArray object
	 * 
	 * @param serviceContextArray is an array of ServiceContext objects to convert
	 * @return a JDynArray representing the ServiceContext objects
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(ServiceContext[] serviceContextArray)
				throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();

		for (int i = 0; i < serviceContextArray.length; i++)
		{
			// Each context takes its own field, so element 0 goes to field 1. Its four values are
			// written at positions 1 to 4 within that field.
			toJDyn( serviceContextArray[i], jd, i+1);
		}
		return jd;
	}

	/**
	 * Format an array of ServiceContext objects into a JDynArray object for
	 * a specific field
	 * 
	 * @param serviceContextArray is an array of ServiceContext objects to format
	 * @param jd
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(ServiceContext[] serviceContextArray, JDynArray jd,
				int fieldNum) throws InvalidNestLevelException
	{

		for (int i = 0; i < serviceContextArray.length; i++)
		{
			// Each context takes a value inside fieldNum, so element 0 becomes value 1. Its four
			// values are written at subvalue positions 1 to 4.
			toJDyn( serviceContextArray[i], jd, fieldNum, i+1);
		}
	}

	/**
	 * Format an array of ServiceContext objects into a JDynArray object for
	 * a specific field and value
	 * 
	 * @param serviceContextArray is an array of ServiceContext objects to format
	 * @param jd
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(ServiceContext[] serviceContextArray, JDynArray jd,
				int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// This follows the same rule as the list form: any non-empty array at value level throws,
		// and an empty array leaves an empty placeholder.
		if (serviceContextArray.length > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			// Inserting the empty string keeps the position filled even though no context is
			// written there.
			jd.insert("",fieldNum, valueNum, 1);
		}
	}

	/**
	 * Report attempt to nest to Objects beyond allowable range in this. 
	 * This method will throw InvalidNestLevelException
	 * 
	 * @param errorMessage 
	 * @throws InvalidNestLevelException
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		// This method always throws and never returns normally.
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Return a ServiceContextConverter object
	 *
	 * @return Object as generic JDynObject
	 * @throws InvalidNestLevelException
	 */	
	public JDynObject get( JDynArray jd) throws InvalidNestLevelException
	{
		// A null source gives a converter with all four fields empty.
		if (jd == null)
		{
			return new ServiceContextConverter();
		}
		return new ServiceContextConverter(jd);
	}

}
