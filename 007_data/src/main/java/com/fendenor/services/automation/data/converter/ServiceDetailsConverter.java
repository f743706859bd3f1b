package com.fendenor.services.automation.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.automation.data.ServiceDetails;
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
* <h1>ServiceDetailsConverter</h1>
* ServiceDetailsConverter is the converter class to transform
* ServiceDetails into desired formats.
*/  
 
public class ServiceDetailsConverter implements 
JVarObject, JVarClientObject, JDynObject{

	/**
	 * Every constructor runs init first, so each field starts as an empty string or an empty list
	 * and the getters return null only if a setter is later given null.
	 */
	public ServiceDetailsConverter() {
		init();
	}
	
	/**
	 * Sets all fields to empty values. The list is created only here and is reused for the life of
	 * the object; the setter replaces its contents and never the list itself.
	 */
	private void init(){
		serviceName = "";
		eventTriggerAgent = "";
		serviceAgents = "";
		numberOfAgents = new ArrayList<String>();
		correlationId = "";
	}

	/**
	 * Reads the fields from attributes 1 to 5 of the given jVar.
	 */
	public ServiceDetailsConverter( jVar jv) throws InvalidNestLevelException{
		this.init();
		fromJVar(jv);
	}

	/**
	 * Reads the fields from attributes 1 to 5 of the given jVarClient.
	 */
	public ServiceDetailsConverter( jVarClient jv) throws InvalidNestLevelException{
		this.init();
		fromJVarClient(jv);
	}

	/**
	 * Reads the fields from attributes 1 to 5 of the given JDynArray.
	 */
	public ServiceDetailsConverter( JDynArray jd) throws InvalidNestLevelException{
		this.init();
		fromJDyn(jd);
	}
	//Field positions
	final int SERVICENAME_INDEX = 1;
	/**
	 * The positions are 1-based and fixed, so a record written by a toJVar method and read back by
	 * a fromJVar method keeps its fields in place.
	 */
	final int EVENTTRIGGERAGENT_INDEX = 2;
	final int SERVICEAGENTS_INDEX = 3;
	final int NUMBEROFAGENTS_INDEX = 4;
	final int CORRELATIONID_INDEX = 5;


	////////////////////Variable declarations////////////////////

	private String serviceName;
	private String eventTriggerAgent;
	private String serviceAgents;
	private List<String> numberOfAgents;
	private String correlationId;

	////////////////////Setter Getter Methods////////////////////

	public String getServiceName() {
		return serviceName;
	}

	public String getEventTriggerAgent() {
		return eventTriggerAgent;
	}

	public String getServiceAgents() {
		return serviceAgents;
	}

	/**
	 * Returns a new array built from the list, so changing the returned array does not change this
	 * object.
	 */
	public String[] getNumberOfAgents() {
		return numberOfAgents.toArray(new String[0]);
	}

	public String getCorrelationId() {
		return correlationId;
	}


	public void setServiceName(String newServiceName) {
		serviceName = newServiceName;
	}

	public void setEventTriggerAgent(String newEventTriggerAgent) {
		eventTriggerAgent = newEventTriggerAgent;
	}

	public void setServiceAgents(String newServiceAgents) {
		serviceAgents = newServiceAgents;
	}

	/**
	 * Clears the list before copying the new elements, so the list ends up holding exactly the
	 * given elements in the given order. If the array is null, Collections.addAll throws a
	 * NullPointerException after the clear, which leaves the list empty.
	 */
	public void setNumberOfAgents(String[] newNumberOfAgents) {
		numberOfAgents.clear();
		Collections.addAll(numberOfAgents, newNumberOfAgents);
	}

	public void setCorrelationId(String newCorrelationId) {
		correlationId = newCorrelationId;
	}

	////////////////////From / To Data////////////////////

	public void dataToConverter(ServiceDetails source, ServiceDetailsConverter target) throws InvalidNestLevelException{
		target.setServiceName(source.getServiceName());
		target.setEventTriggerAgent(source.getEventTriggerAgent());
		target.setServiceAgents(source.getServiceAgents());
		target.setNumberOfAgents(source.getNumberOfAgents());
		target.setCorrelationId(source.getCorrelationId());
	}

	/**
	 * Copies each field from the converter into the data object. The agents value is handed over
	 * as a fresh array from getNumberOfAgents.
	 */
	public void dataFromConverter(ServiceDetailsConverter source, ServiceDetails target) throws InvalidNestLevelException{
		target.setServiceName(source.getServiceName());
		target.setEventTriggerAgent(source.getEventTriggerAgent());
		target.setServiceAgents(source.getServiceAgents());
		target.setNumberOfAgents(source.getNumberOfAgents());
		target.setCorrelationId(source.getCorrelationId());
	}

	/**
	 * Appends one new converter per source element, keeping the source order. Anything already in
	 * targetList stays in front of the new entries.
	 */
	public void dataListToConverterList(List<ServiceDetails> sourceList, List<ServiceDetailsConverter> targetList) throws InvalidNestLevelException{
		for (int i = 0; i < sourceList.size(); i++) {
			ServiceDetailsConverter serviceDetailsConverter = new ServiceDetailsConverter();
			dataToConverter(sourceList.get(i), serviceDetailsConverter);
			targetList.add(serviceDetailsConverter);
		}
	}

	public void dataListFromConverterList(List<ServiceDetailsConverter> sourceList, List<ServiceDetails> targetList) throws InvalidNestLevelException{
		for (int i = 0; i < sourceList.size(); i++) {
			ServiceDetails serviceDetails = new ServiceDetails();
			dataFromConverter(sourceList.get(i), serviceDetails);
			targetList.add(serviceDetails);
		}
	}

	/**
	 * Fills targetArray from index 0. It must be at least as long as sourceArray, or the loop ends
	 * in an ArrayIndexOutOfBoundsException.
	 */
	public void dataArrayToConverterArray(ServiceDetails[] sourceArray, ServiceDetailsConverter[] targetArray) throws InvalidNestLevelException{
		for (int i = 0; i < sourceArray.length; i++) {
			ServiceDetailsConverter serviceDetailsConverter = new ServiceDetailsConverter();
			dataToConverter(sourceArray[i], serviceDetailsConverter);
			targetArray[i] = serviceDetailsConverter;
		}
	}

	/**
	 * Fills targetArray from index 0. It must be at least as long as sourceArray, or the loop ends
	 * in an ArrayIndexOutOfBoundsException.
	 */
	public void dataArrayFromConverterArray(ServiceDetailsConverter[] sourceArray, ServiceDetails[] targetArray) throws InvalidNestLevelException{
		for (int i = 0; i < sourceArray.length; i++) {
			ServiceDetails serviceDetails = new ServiceDetails();
			dataFromConverter(sourceArray[i], serviceDetails);
			targetArray[i] = serviceDetails;
		}
	}

	////////////////////FromJVar Methods////////////////////

	/**
	*Constructs this object from a jVar object.
	*
	*@param jv jVar object.
	*@throws InvalidNestLevelException
	*/
	public void fromJVar( jVar jv) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		setServiceName(jVarUtils.getString(jv, SERVICENAME_INDEX));
		setEventTriggerAgent(jVarUtils.getString(jv, EVENTTRIGGERAGENT_INDEX));
		setServiceAgents(jVarUtils.getString(jv, SERVICEAGENTS_INDEX));
		// The list is filled in place, then copied into an array before the setter clears it.
		// Without that copy, setNumberOfAgents would clear the very list it is reading from.
		jVarUtils.getStringList(jv, NUMBEROFAGENTS_INDEX, numberOfAgents);
		setNumberOfAgents(numberOfAgents.toArray(new String[0]));
		setCorrelationId(jVarUtils.getString(jv, CORRELATIONID_INDEX));
	}

	/**
	*Constructs a ServiceDetails from a jVar object.
	*
	*@param serviceDetails  Object that will created from the jVar.
	*@param jv              jVar object that provides the attributes.
	*@throws InvalidNestLevelException
	*/
	public void fromJVar(ServiceDetails serviceDetails, jVar jv) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		serviceDetails.setServiceName(jVarUtils.getString(jv, SERVICENAME_INDEX));
		serviceDetails.setEventTriggerAgent(jVarUtils.getString(jv, EVENTTRIGGERAGENT_INDEX));
		serviceDetails.setServiceAgents(jVarUtils.getString(jv, SERVICEAGENTS_INDEX));
		// This overload uses this converter's own numberOfAgents list as the buffer, so the call
		// also changes the agents held by this instance.
		numberOfAgents.clear();
		jVarUtils.getStringList(jv, NUMBEROFAGENTS_INDEX, numberOfAgents);
		serviceDetails.setNumberOfAgents(numberOfAgents.toArray(new String[0]));
		serviceDetails.setCorrelationId(jVarUtils.getString(jv, CORRELATIONID_INDEX));
	}

	/**
	*Constructs a ServiceDetails from a specified field from a jVar object.
	*
	*@param serviceDetails  Object that will created from the jVar.
	*@param jv              jVar object that provides the attributes.
	*@param fieldNum        Contains the field number.
	*@throws InvalidNestLevelException
	*/
	public void fromJVar(ServiceDetails serviceDetails, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		serviceDetails.setServiceName(jVarUtils.getString(jv, fieldNum, SERVICENAME_INDEX));
		serviceDetails.setEventTriggerAgent(jVarUtils.getString(jv, fieldNum, EVENTTRIGGERAGENT_INDEX));
		serviceDetails.setServiceAgents(jVarUtils.getString(jv, fieldNum, SERVICEAGENTS_INDEX));
		// Uses this instance's numberOfAgents list as the buffer, as the two-argument overload
		// does.
		numberOfAgents.clear();
		jVarUtils.getStringList(jv, fieldNum, NUMBEROFAGENTS_INDEX, numberOfAgents);
		serviceDetails.setNumberOfAgents(numberOfAgents.toArray(new String[0]));
		serviceDetails.setCorrelationId(jVarUtils.getString(jv, fieldNum, CORRELATIONID_INDEX));
	}

	/**
	*Constructs a ServiceDetails from a specified value from a jVar object.
	*
	*@param serviceDetails  Object that will created from the jVar.
	*@param jv              jVar object that provides the attributes.
	*@param fieldNum        Contains the field number.
	*@param mvNum           Contains the field value.
	*@throws InvalidNestLevelException
	*/
	public void fromJVar(ServiceDetails serviceDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		serviceDetails.setServiceName(jVarUtils.getString(jv, fieldNum, mvNum, SERVICENAME_INDEX));
		serviceDetails.setEventTriggerAgent(jVarUtils.getString(jv, fieldNum, mvNum, EVENTTRIGGERAGENT_INDEX));
		serviceDetails.setServiceAgents(jVarUtils.getString(jv, fieldNum, mvNum, SERVICEAGENTS_INDEX));
		// A list field cannot be read from a single sub-value, so this overload always throws. The
		// three string fields have already been written to serviceDetails by the time it throws.
		illegalNestLevel("numberOfAgents of type List<String> can not be converted from single sub-value");
	}

	/**
	*Constructs a List of ServiceDetails from a jVar object.
	*
	*@param serviceDetailsList  Object List that will be created from the jVar.
	*@param jv                  jVar object that provides the list attributes.
	*@throws InvalidNestLevelException
	*/
	public void fromJVar(List<ServiceDetails> serviceDetailsList, jVar jv) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		List< ServiceDetailsConverter> serviceDetailsConverterList = new ArrayList< ServiceDetailsConverter>();
		// The new converter passed in serves as a factory: its get(jVar) builds one converter for
		// each entry read.
		jVarUtils.getJVarObjectList(jv, serviceDetailsConverterList, new  ServiceDetailsConverter());
		dataListFromConverterList(serviceDetailsConverterList, serviceDetailsList);
	}

	/**
	*Fills a List of ServiceDetails from a specified field from a jVar object.
	*
	*@param serviceDetailsList  Object List that will be created from the jVar.
	*@param jv                  jVar object that provides the list attributes.
	*@param fieldNum            Contains the field number.
	*@throws InvalidNestLevelException
	*/
	public void fromJVar(List<ServiceDetails> serviceDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		List< ServiceDetailsConverter> serviceDetailsConverterList = new ArrayList< ServiceDetailsConverter>();
		jVarUtils.getJVarObjectList(jv, fieldNum, serviceDetailsConverterList, new  ServiceDetailsConverter());
		dataListFromConverterList(serviceDetailsConverterList, serviceDetailsList);
	}

	/**
	*Fills an Array of ServiceDetails from a jVar object.
	*
	*@param serviceDetailsArray  Object Array that will be filled from the jVar.
	*@param jv                   jVar object that provides the list attributes.
	*@throws InvalidNestLevelException
	*/
	public void fromJVar(ServiceDetails[] serviceDetailsArray, jVar jv) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		// The array is sized from the attribute count, so the entries of the jVar map one to one
		// onto the array slots. serviceDetailsArray must be at least that long.
		ServiceDetailsConverter[] serviceDetailsConverterArray = new ServiceDetailsConverter[jVarUtils.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, serviceDetailsConverterArray, new  ServiceDetailsConverter());
		dataArrayFromConverterArray(serviceDetailsConverterArray, serviceDetailsArray);
	}

	/**
	*Fills an Array of ServiceDetails from a specified field from a jVar object.
	*
	*@param serviceDetailsArray  Object Array that will be filled from the jVar.
	*@param jv                   jVar object that provides the list attributes.
	*@param fieldNum             Contains the field number.
	*@throws InvalidNestLevelException
	*/
	public void fromJVar(ServiceDetails[] serviceDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		// The array is sized from the value count of fieldNum. serviceDetailsArray must be at
		// least that long.
		ServiceDetailsConverter[] serviceDetailsConverterArray = new ServiceDetailsConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
		jVarUtils.getJVarObjectArray(jv, fieldNum, serviceDetailsConverterArray, new  ServiceDetailsConverter());
		dataArrayFromConverterArray(serviceDetailsConverterArray, serviceDetailsArray);
	}

	////////////////////ToJVar Methods////////////////////

	/**
	*Converts a ServiceDetails to a jVar object.
	*
	*@throws InvalidNestLevelException
	*@return   The jVar that was created.
	*/
	public jVar toJVar() throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, SERVICENAME_INDEX, serviceName);
		jVarUtils.setValue(jv, EVENTTRIGGERAGENT_INDEX, eventTriggerAgent);
		jVarUtils.setValue(jv, SERVICEAGENTS_INDEX, serviceAgents);
		// Writes the list itself to attribute 4 instead of joining it into a single string.
		jVarUtils.setValue(jv, NUMBEROFAGENTS_INDEX, numberOfAgents);
		jVarUtils.setValue(jv, CORRELATIONID_INDEX, correlationId);
		return jv;
	}

	/**
	*Returns a specified ServiceDetails converted into a jVar object.
	*
	*@param  serviceDetails  Object that will be converted into a jVar.
	*@throws InvalidNestLevelException
	*@return   The jVar that was created.
	*/
	public jVar toJVar(ServiceDetails serviceDetails) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, SERVICENAME_INDEX, serviceDetails.getServiceName());
		jVarUtils.setValue(jv, EVENTTRIGGERAGENT_INDEX, serviceDetails.getEventTriggerAgent());
		jVarUtils.setValue(jv, SERVICEAGENTS_INDEX, serviceDetails.getServiceAgents());
		// Arrays.asList wraps the array returned by the getter. A null array fails at this point
		// instead of being written as an empty value.
		jVarUtils.setValue(jv, NUMBEROFAGENTS_INDEX, Arrays.asList(serviceDetails.getNumberOfAgents()));
		jVarUtils.setValue(jv, CORRELATIONID_INDEX, serviceDetails.getCorrelationId());
		return jv;
	}

	/**
	*Returns a specified List of ServiceDetails converted into a jVar object.
	*
	*@param  serviceDetailsList  Object List that will be converted into a jVar.
	*@throws InvalidNestLevelException
	*@return   The jVar that was created.
	*/
	public jVar toJVar(List<ServiceDetails> serviceDetailsList) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < serviceDetailsList.size(); i++) {
			 ServiceDetailsConverter serviceDetailsConverter = new  ServiceDetailsConverter();
			dataToConverter(serviceDetailsList.get(i), serviceDetailsConverter);
			// Element i goes to attribute i+1, so the element at index 0 lands in attribute 1.
			// This matches the 1-based reading done by the list and array fromJVar overloads.
			jVarUtils.setValue(jv, (i + 1), serviceDetailsConverter);
		}
		return jv;
	}

	/**
	*Returns a specified array of ServiceDetails converted into a jVar object.
	*
	*@param  serviceDetailsArray  Object Array that will be converted into a jVar.
	*@throws InvalidNestLevelException
	*@return   The jVar that was created.
	*/
	public jVar toJVar(ServiceDetails[] serviceDetailsArray) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < serviceDetailsArray.length; i++) {
			 ServiceDetailsConverter serviceDetailsConverter = new  ServiceDetailsConverter();
			dataToConverter(serviceDetailsArray[i], serviceDetailsConverter);
			jVarUtils.setValue(jv, (i + 1), serviceDetailsConverter);
		}
		return jv;
	}

	/**
	 * Factory method called by the utilities when building lists. A null jVar gives an empty
	 * converter instead of an exception.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException{
		if (jv == null)
			return new ServiceDetailsConverter();
		else
			return new ServiceDetailsConverter(jv);
	}

	////////////////////FromJVarClient Methods////////////////////

	/**
	*Constructs this object from a jVarClient object.
	*
	*@param jv jVarClient object.
	*@throws InvalidNestLevelException
	*/
	public void fromJVarClient( jVarClient jv) throws InvalidNestLevelException{
		setServiceName(JVarClientUtils.getInstance().getString(jv,SERVICENAME_INDEX));
		setEventTriggerAgent(JVarClientUtils.getInstance().getString(jv,EVENTTRIGGERAGENT_INDEX));
		setServiceAgents(JVarClientUtils.getInstance().getString(jv,SERVICEAGENTS_INDEX));
		JVarClientUtils.getInstance().getStringList(jv, NUMBEROFAGENTS_INDEX, numberOfAgents);
		setNumberOfAgents(numberOfAgents.toArray(new String[0]));
		setCorrelationId(JVarClientUtils.getInstance().getString(jv,CORRELATIONID_INDEX));
	}

	/**
	*Constructs a ServiceDetails from a jVarClient object.
	*
	*@param serviceDetails  Object that will created from the jVarClient.
	*@param jv              jVarClient object that provides the attributes.
	*@throws InvalidNestLevelException
	*/
	public void fromJVarClient(ServiceDetails serviceDetails, jVarClient jv) throws InvalidNestLevelException {
		serviceDetails.setServiceName(JVarClientUtils.getInstance().getString(jv,SERVICENAME_INDEX));
		serviceDetails.setEventTriggerAgent(JVarClientUtils.getInstance().getString(jv,EVENTTRIGGERAGENT_INDEX));
		serviceDetails.setServiceAgents(JVarClientUtils.getInstance().getString(jv,SERVICEAGENTS_INDEX));
		// Uses this instance's numberOfAgents list as the buffer, so the call also changes the
		// agents held by this converter.
		numberOfAgents.clear();
		JVarClientUtils.getInstance().getStringList(jv, NUMBEROFAGENTS_INDEX, numberOfAgents);
		serviceDetails.setNumberOfAgents(numberOfAgents.toArray(new String[0]));
		serviceDetails.setCorrelationId(JVarClientUtils.getInstance().getString(jv,CORRELATIONID_INDEX));
	}

	/**
	*Constructs a ServiceDetails from a specified field from a jVarClient object.
	*
	*@param serviceDetails  Object that will created from the jVarClient.
	*@param jv              jVarClient object that provides the attributes.
	*@param fieldNum        Contains the field number.
	*@throws InvalidNestLevelException
	*/
	public void fromJVarClient(ServiceDetails serviceDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		serviceDetails.setServiceName(JVarClientUtils.getInstance().getString(jv, fieldNum, SERVICENAME_INDEX));
		serviceDetails.setEventTriggerAgent(JVarClientUtils.getInstance().getString(jv, fieldNum, EVENTTRIGGERAGENT_INDEX));
		serviceDetails.setServiceAgents(JVarClientUtils.getInstance().getString(jv, fieldNum, SERVICEAGENTS_INDEX));
		// Uses this instance's numberOfAgents list as the buffer, as the two-argument overload
		// does.
		numberOfAgents.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, NUMBEROFAGENTS_INDEX, numberOfAgents);
		serviceDetails.setNumberOfAgents(numberOfAgents.toArray(new String[0]));
		serviceDetails.setCorrelationId(JVarClientUtils.getInstance().getString(jv, fieldNum, CORRELATIONID_INDEX));
	}

	/**
	*Constructs a ServiceDetails from a specified value from a jVarClient object.
	*
	*@param serviceDetails  Object that will created from the jVarClient.
	*@param jv              jVarClient object that provides the attributes.
	*@param fieldNum        Contains the field number.
	*@param mvNum           Contains the field value.
	*@throws InvalidNestLevelException
	*/
	public void fromJVarClient(ServiceDetails serviceDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		serviceDetails.setServiceName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SERVICENAME_INDEX));
		serviceDetails.setEventTriggerAgent(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, EVENTTRIGGERAGENT_INDEX));
		serviceDetails.setServiceAgents(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SERVICEAGENTS_INDEX));
		// Always throws after the three string fields have been set, because the list field cannot
		// come from one sub-value.
		illegalNestLevel("numberOfAgents of type List<String> can not be converted from single sub-value");
	}

	/**
	*Constructs a List of ServiceDetails from a jVarClient object.
	*
	*@param serviceDetailsList  Object List that will be created from the jVarClient.
	*@param jv                  jVarClient object that provides the list attributes.
	*@throws InvalidNestLevelException
	*/
	public void fromJVarClient(List<ServiceDetails> serviceDetailsList, jVarClient jv) throws InvalidNestLevelException {
		List< ServiceDetailsConverter> serviceDetailsConverterList = new ArrayList< ServiceDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, serviceDetailsConverterList, new  ServiceDetailsConverter());
		dataListFromConverterList(serviceDetailsConverterList, serviceDetailsList);
	}

	/**
	*Fills a List of ServiceDetails from a specified field from a jVarClient object.
	*
	*@param serviceDetailsList  Object List that will be created from the jVarClient.
	*@param jv                  jVarClient object that provides the list attributes.
	*@param fieldNum            Contains the field number.
	*@throws InvalidNestLevelException
	*/
	public void fromJVarClient(List<ServiceDetails> serviceDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List< ServiceDetailsConverter> serviceDetailsConverterList = new ArrayList< ServiceDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, serviceDetailsConverterList, new  ServiceDetailsConverter());
		dataListFromConverterList(serviceDetailsConverterList, serviceDetailsList);
	}

	/**
	*Fills an Array of ServiceDetails from a jVarClient object.
	*
	*@param serviceDetailsArray  Object Array that will be filled from the jVarClient.
	*@param jv                   jVarClient object that provides the list attributes.
	*@throws InvalidNestLevelException
	*/
	public void fromJVarClient(ServiceDetails[] serviceDetailsArray, jVarClient jv) throws InvalidNestLevelException {
		 // Sized from the attribute count. serviceDetailsArray must be at least that long.
		 ServiceDetailsConverter[] serviceDetailsConverterArray = new  ServiceDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, serviceDetailsConverterArray, new  ServiceDetailsConverter());
		dataArrayFromConverterArray(serviceDetailsConverterArray, serviceDetailsArray);
	}

	/**
	*Fills an Array of ServiceDetails from a specified field from a jVarClient object.
	*
	*@param serviceDetailsArray  Object Array that will be filled from the jVarClient.
	*@param jv                   jVarClient object that provides the list attributes.
	*@param fieldNum             Contains the field number.
	*@throws InvalidNestLevelException
	*/
	public void fromJVarClient(ServiceDetails[] serviceDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		 // Sized from the value count of fieldNum. serviceDetailsArray must be at least that long.
		 ServiceDetailsConverter[] serviceDetailsConverterArray = new  ServiceDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, serviceDetailsConverterArray, new  ServiceDetailsConverter());
		dataArrayFromConverterArray(serviceDetailsConverterArray, serviceDetailsArray);
	}

	////////////////////ToJVarClient Methods////////////////////

	/**
	*Converts a ServiceDetails to a jVarClient object.
	*
	*@throws InvalidNestLevelException
	*@return   The jVarClient that was created.
	*/
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, SERVICENAME_INDEX,serviceName );
		JVarClientUtils.getInstance().setValue(jv, EVENTTRIGGERAGENT_INDEX,eventTriggerAgent );
		JVarClientUtils.getInstance().setValue(jv, SERVICEAGENTS_INDEX,serviceAgents );
		JVarClientUtils.getInstance().setValue(jv, NUMBEROFAGENTS_INDEX, numberOfAgents);
		JVarClientUtils.getInstance().setValue(jv, CORRELATIONID_INDEX,correlationId );
		return jv;
	}

	/**
	*Returns a ServiceDetails converted into a jVarClient object.
	*
	*@param serviceDetails  Object that will be converted into a jVarClient.
	*@throws InvalidNestLevelException
	*@return   The jVarClient that was created.
	*/
	public jVarClient toJVarClient(ServiceDetails serviceDetails) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, SERVICENAME_INDEX, serviceDetails.getServiceName());
		JVarClientUtils.getInstance().setValue(jv, EVENTTRIGGERAGENT_INDEX, serviceDetails.getEventTriggerAgent());
		JVarClientUtils.getInstance().setValue(jv, SERVICEAGENTS_INDEX, serviceDetails.getServiceAgents());
		JVarClientUtils.getInstance().setValue(jv, NUMBEROFAGENTS_INDEX, Arrays.asList(serviceDetails.getNumberOfAgents()));
		JVarClientUtils.getInstance().setValue(jv, CORRELATIONID_INDEX, serviceDetails.getCorrelationId());
		return jv;
	}

	/**
	*Returns a List of ServiceDetails converted into a jVarClient object.
	*
	*@param  serviceDetailsList  Object List that will be converted into a jVarClient.
	*@throws InvalidNestLevelException
	*@return   The jVarClient that was created.
	*/
	public jVarClient toJVarClient(List<ServiceDetails> serviceDetailsList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < serviceDetailsList.size(); i++) {
			 ServiceDetailsConverter serviceDetailsConverter = new  ServiceDetailsConverter();
			dataToConverter(serviceDetailsList.get(i), serviceDetailsConverter);
			// Element i goes to attribute i+1, so the index-0 element lands in attribute 1.
			JVarClientUtils.getInstance().setValue(jv, (i + 1), serviceDetailsConverter);
		}
		return jv;
	}

	/**
	*Returns a Array of ServiceDetails converted into a jVarClient object.
	*
	*@param  serviceDetailsArray  Object Array that will be converted into a jVarClient.
	*@throws InvalidNestLevelException
	*@return   The jVarClient that was created.
	*/
	public jVarClient toJVarClient(ServiceDetails[] serviceDetailsArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < serviceDetailsArray.length; i++) {
			 ServiceDetailsConverter serviceDetailsConverter = new  ServiceDetailsConverter();
			dataToConverter(serviceDetailsArray[i], serviceDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, (i + 1), serviceDetailsConverter);
		}
		return jv;
	}

	/**
	 * Factory used by the client utilities. A null jVarClient gives an empty converter.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException{
		if (jv == null)
			return new ServiceDetailsConverter();
		else
			return new ServiceDetailsConverter(jv);

	}
	////////////////////FromJDyn Methods////////////////////

	/**
	*Constructs this object from a JDynArray object.
	*
	*@param jd JDynArray object.
	*@throws InvalidNestLevelException
	*/
	public void fromJDyn( JDynArray jd) throws InvalidNestLevelException{
		setServiceName(JDynUtils.getInstance().getString(jd,SERVICENAME_INDEX));
		setEventTriggerAgent(JDynUtils.getInstance().getString(jd,EVENTTRIGGERAGENT_INDEX));
		setServiceAgents(JDynUtils.getInstance().getString(jd,SERVICEAGENTS_INDEX));
		// The list is filled in place, then copied to an array before the setter clears it, for
		// the same reason as in fromJVar.
		JDynUtils.getInstance().getStringList(jd, NUMBEROFAGENTS_INDEX, numberOfAgents);
		setNumberOfAgents(numberOfAgents.toArray(new String[0]));
		setCorrelationId(JDynUtils.getInstance().getString(jd,CORRELATIONID_INDEX));
	}

	/**
	*Constructs a ServiceDetails from a JDynArray object.
	*
	*@param serviceDetails  Object that will created from the JDynArray.
	*@param jd              JDynArray object that provides the attributes.
	*@throws InvalidNestLevelException
	*/
	public void fromJDyn(ServiceDetails serviceDetails, JDynArray jd) throws InvalidNestLevelException {
		serviceDetails.setServiceName(JDynUtils.getInstance().getString(jd,SERVICENAME_INDEX));
		serviceDetails.setEventTriggerAgent(JDynUtils.getInstance().getString(jd,EVENTTRIGGERAGENT_INDEX));
		serviceDetails.setServiceAgents(JDynUtils.getInstance().getString(jd,SERVICEAGENTS_INDEX));
		// Uses this instance's numberOfAgents list as the buffer, so the agents held by this
		// converter change as well.
		numberOfAgents.clear();
		JDynUtils.getInstance().getStringList(jd, NUMBEROFAGENTS_INDEX, numberOfAgents);
		serviceDetails.setNumberOfAgents(numberOfAgents.toArray(new String[0]));
		serviceDetails.setCorrelationId(JDynUtils.getInstance().getString(jd,CORRELATIONID_INDEX));
	}

	/**
	*Constructs a ServiceDetails from a specified field from a JDynArray object.
	*
	*@param serviceDetails  Object that will created from the JDynArray.
	*@param jd              JDynArray object that provides the attributes.
	*@param fieldNum        Contains the field number.
	*@throws InvalidNestLevelException
	*/
	public void fromJDyn(ServiceDetails serviceDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		serviceDetails.setServiceName(JDynUtils.getInstance().getString(jd, fieldNum, SERVICENAME_INDEX));
		serviceDetails.setEventTriggerAgent(JDynUtils.getInstance().getString(jd, fieldNum, EVENTTRIGGERAGENT_INDEX));
		serviceDetails.setServiceAgents(JDynUtils.getInstance().getString(jd, fieldNum, SERVICEAGENTS_INDEX));
		// Uses this instance's numberOfAgents list as the buffer, as the two-argument overload
		// does.
		numberOfAgents.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, NUMBEROFAGENTS_INDEX, numberOfAgents);
		serviceDetails.setNumberOfAgents(numberOfAgents.toArray(new String[0]));
		serviceDetails.setCorrelationId(JDynUtils.getInstance().getString(jd, fieldNum, CORRELATIONID_INDEX));
	}

	/**
	*Constructs a ServiceDetails from a specified value from a JDynArray object.
	*
	*@param serviceDetails  Object that will created from the JDynArray.
	*@param jd              JDynArray object that provides the attributes.
	*@param fieldNum        Contains the field number.
	*@param valueNum        Contains the field value.
	*@throws InvalidNestLevelException
	*/
	public void fromJDyn(ServiceDetails serviceDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		serviceDetails.setServiceName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SERVICENAME_INDEX));
		serviceDetails.setEventTriggerAgent(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, EVENTTRIGGERAGENT_INDEX));
		serviceDetails.setServiceAgents(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SERVICEAGENTS_INDEX));
		// Always throws once the three string fields are set. A nested object inside a single
		// value has no room left for its list field.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	*Constructs a List of ServiceDetails from a JDynArray object.
	*
	*@param serviceDetailsList  Object List that will be created from the JDynArray.
	*@param jd                  JDynArray object that provides the list attributes.
	*@throws InvalidNestLevelException
	*/
	public void fromJDyn(List<ServiceDetails> serviceDetailsList, JDynArray jd) throws InvalidNestLevelException {
		List< ServiceDetailsConverter> serviceDetailsConverterList = new ArrayList< ServiceDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, serviceDetailsConverterList, new  ServiceDetailsConverter());
		dataListFromConverterList(serviceDetailsConverterList, serviceDetailsList);
	}

	/**
	*Fills a List of ServiceDetails from a specified field from a JDynArray object.
	*
	*@param serviceDetailsList  Object List that will be created from the JDynArray.
	*@param jd                  JDynArray object that provides the list attributes.
	*@param fieldNum            Contains the field number.
	*@throws InvalidNestLevelException
	*/
	public void fromJDyn(List<ServiceDetails> serviceDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List< ServiceDetailsConverter> serviceDetailsConverterList = new ArrayList< ServiceDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, serviceDetailsConverterList, new  ServiceDetailsConverter());
		dataListFromConverterList(serviceDetailsConverterList, serviceDetailsList);
	}

	/**
	*Fills a List of ServiceDetails from a specified field and value from a JDynArray object.
	*
	*@param serviceDetailsList  Object List that will be created from the JDynArray.
	*@param jd                  JDynArray object that provides the list attributes.
	*@param fieldNum            Contains the field number.
	*@param valueNum            Contains the field value.
	*@throws InvalidNestLevelException
	*/
	public void fromJDyn(List<ServiceDetails> serviceDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List< ServiceDetailsConverter> serviceDetailsConverterList = new ArrayList< ServiceDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, serviceDetailsConverterList, new  ServiceDetailsConverter());
		dataListFromConverterList(serviceDetailsConverterList, serviceDetailsList);
	}

	/**
	*Fills an Array of ServiceDetails from a JDynArray object.
	*
	*@param serviceDetailsArray  Object Array that will be filled from the JDynArray.
	*@param jd                   JDynArray object that provides the list attributes.
	*@throws InvalidNestLevelException
	*/
	public void fromJDyn(ServiceDetails[] serviceDetailsArray, JDynArray jd) throws InvalidNestLevelException {
		 // Sized from the attribute count of jd. serviceDetailsArray must be at least that long.
		 ServiceDetailsConverter[] serviceDetailsConverterArray = new  ServiceDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, serviceDetailsConverterArray, new  ServiceDetailsConverter());
		dataArrayFromConverterArray(serviceDetailsConverterArray, serviceDetailsArray);
	}

	/**
	*Fills an Array of ServiceDetails from a specified field from a JDynArray object.
	*
	*@param serviceDetailsArray  Object Array that will be filled from the JDynArray.
	*@param jd                   JDynArray object that provides the list attributes.
	*@param fieldNum             Contains the field number.
	*@throws InvalidNestLevelException
	*/
	public void fromJDyn(ServiceDetails[] serviceDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		 // Sized from the value count of fieldNum. serviceDetailsArray must be at least that long.
		 ServiceDetailsConverter[] serviceDetailsConverterArray = new  ServiceDetailsConverter[jd.getNumberOfValues( fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, serviceDetailsConverterArray, new  ServiceDetailsConverter());
		dataArrayFromConverterArray(serviceDetailsConverterArray, serviceDetailsArray);
	}

	/**
	*Fills an Array of ServiceDetails from a specified field and value from a JDynArray object.
	*
	*@param serviceDetailsArray  Object Array that will be filled from the JDynArray.
	*@param jd                   JDynArray object that provides the list attributes.
	*@param fieldNum             Contains the field number.
	*@param valueNum             Contains the field value.
	*@throws InvalidNestLevelException
	*/
	public void fromJDyn(ServiceDetails[] serviceDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The four-argument fromJDyn it calls always throws, so with one or more sub-values the
		// first pass throws and nothing is stored in the array. With zero sub-values the loop
		// never runs and the array is left untouched.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			 ServiceDetails serviceDetails = new  ServiceDetails();
			fromJDyn(serviceDetails, jd, fieldNum, valueNum);
			serviceDetailsArray[(i-1)] = serviceDetails;
		}
	}

	////////////////////ToJDyn Methods////////////////////

	/**
	*Converts a ServiceDetails to a JDynArray object.
	*
	*@throws InvalidNestLevelException
	*@return   The JDynArray that was created.
	*/
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd,SERVICENAME_INDEX,serviceName );
		JDynUtils.getInstance().setValue(jd,EVENTTRIGGERAGENT_INDEX,eventTriggerAgent );
		JDynUtils.getInstance().setValue(jd,SERVICEAGENTS_INDEX,serviceAgents );
		JDynUtils.getInstance().setValue(jd,NUMBEROFAGENTS_INDEX, numberOfAgents);
		JDynUtils.getInstance().setValue(jd,CORRELATIONID_INDEX,correlationId );
		return jd;
	}

	/**
	*Returns a ServiceDetails converted into a JDynArray object.
	*
	*@param  serviceDetails  The ServiceDetails that will be created into a JDynArray.
	*@throws InvalidNestLevelException
	*@return  JDynArray object created from the ServiceDetails.
	*/
	public JDynArray toJDyn(ServiceDetails serviceDetails) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Each string goes through getStringValue before it is stored, which is not done in
		// toJDyn() or in the toJVar methods.
		JDynUtils.getInstance().setValue(jd, SERVICENAME_INDEX, JDynUtils.getInstance().getStringValue(serviceDetails.getServiceName()));
		JDynUtils.getInstance().setValue(jd, EVENTTRIGGERAGENT_INDEX, JDynUtils.getInstance().getStringValue(serviceDetails.getEventTriggerAgent()));
		JDynUtils.getInstance().setValue(jd, SERVICEAGENTS_INDEX, JDynUtils.getInstance().getStringValue(serviceDetails.getServiceAgents()));
		JDynUtils.getInstance().setValue(jd, NUMBEROFAGENTS_INDEX, Arrays.asList(serviceDetails.getNumberOfAgents()));
		JDynUtils.getInstance().setValue(jd, CORRELATIONID_INDEX, JDynUtils.getInstance().getStringValue(serviceDetails.getCorrelationId()));
		return jd;
	}

	/**
	*Converts a ServiceDetails into a JDynArray object for a specified field number.
	*
	*@param  serviceDetails  The ServiceDetails that will be created into a JDynArray.
	*@param jd  JDynArray object created from the ServiceDetails.
	*@param fieldNum  Contains the field number.
	*@throws InvalidNestLevelException
	*/
	public void toJDyn(ServiceDetails serviceDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Writes the object into the values of fieldNum, one value per member, at positions 1 to
		// 5.
		JDynUtils.getInstance().setValue(jd, fieldNum, SERVICENAME_INDEX, JDynUtils.getInstance().getStringValue(serviceDetails.getServiceName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EVENTTRIGGERAGENT_INDEX, JDynUtils.getInstance().getStringValue(serviceDetails.getEventTriggerAgent()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SERVICEAGENTS_INDEX, JDynUtils.getInstance().getStringValue(serviceDetails.getServiceAgents()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NUMBEROFAGENTS_INDEX, Arrays.asList(serviceDetails.getNumberOfAgents()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CORRELATIONID_INDEX, JDynUtils.getInstance().getStringValue(serviceDetails.getCorrelationId()));
	}

	/**
	*Converts a ServiceDetails into a JDynArray object for a specified field and value number.
	*
	*@param  serviceDetails  The ServiceDetails that will be created into a JDynArray.
	*@param jd  JDynArray object created from the ServiceDetails.
	*@param fieldNum  Contains the field number.
	*@param valueNum  Contains the field value.
	*@throws InvalidNestLevelException
	*/
	public void toJDyn(ServiceDetails serviceDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Writes the three string members as sub-values, then always throws, because the list
		// member cannot fit below sub-value level. jd is left partly written.
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,SERVICENAME_INDEX,JDynUtils.getInstance().getStringValue(serviceDetails.getServiceName()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,EVENTTRIGGERAGENT_INDEX,JDynUtils.getInstance().getStringValue(serviceDetails.getEventTriggerAgent()));
		JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,SERVICEAGENTS_INDEX,JDynUtils.getInstance().getStringValue(serviceDetails.getServiceAgents()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	*Returns a List of ServiceDetails converted into a JDynArray object.
	*
	*@param  serviceDetailsList  Object List that will be converted into a JDynArray.
	*@throws InvalidNestLevelException
	*@return   The JDynArray that was created.
	*/
	public JDynArray toJDyn(List<ServiceDetails> serviceDetailsList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List< ServiceDetailsConverter> serviceDetailsConverterList = new ArrayList< ServiceDetailsConverter>();
		dataListToConverterList(serviceDetailsList, serviceDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,serviceDetailsConverterList);
		return jd;
	}

	/**
	*Writes the supplied List of ServiceDetails into a JDynArray object for the supplied field number.
	*
	*@param  serviceDetailsList  Object List that will be converted into the JDynArray.
	*@throws InvalidNestLevelException
	*@param jd  JDynArray object created from the ServiceDetails.
	*@param fieldNum  Contains the field number.
	*/
	public void toJDyn(List<ServiceDetails> serviceDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List< ServiceDetailsConverter> serviceDetailsConverterList = new ArrayList< ServiceDetailsConverter>();
		dataListToConverterList(serviceDetailsList, serviceDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum,serviceDetailsConverterList);
	}

	/**
	*Writes the supplied List of ServiceDetails into a JDynArray object for the supplied field and value number.
	*
	*@param  serviceDetailsList  Object List that will be converted into the JDynArray.
	*@throws InvalidNestLevelException
	*@param jd  JDynArray object created from the ServiceDetails.
	*@param fieldNum  Contains the field number.
	*@param valueNum  Contains the field value number.
	*/
	public void toJDyn(List<ServiceDetails> serviceDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Only an empty list is accepted, and it is stored as an empty string at fieldNum,
		// valueNum, sub-value 1. Any non-empty list throws and writes nothing.
		if (serviceDetailsList.size()>0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);
	}

	/**
	*Returns an Array of ServiceDetails converted into a JDynArray object.
	*
	*@param serviceDetailsArray  Array of ServiceDetails that should be used to create a JDynArray.
	*@throws InvalidNestLevelException
	*@return   JDynArray that was created from the Array of ServiceDetails.
	*/
	public JDynArray toJDyn(ServiceDetails[] serviceDetailsArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < serviceDetailsArray.length; i++) {
			// Element i becomes attribute i+1, and each element's fields fill the values of that
			// attribute.
			toJDyn(serviceDetailsArray[i], jd, (i + 1));
		}
		return jd;
	}

	/**
	*Writes the supplied Array of ServiceDetails into a JDynArray object for the supplied field number.
	*
	*@param  serviceDetailsArray  Object Array that will be converted into the JDynArray.
	*@throws InvalidNestLevelException
	*@param jd  JDynArray object created from the ServiceDetails.
	*@param fieldNum  Contains the field number.
	*/
	public void toJDyn(ServiceDetails[] serviceDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Element i is written as value i+1 of fieldNum, through the list form.
		toJDyn(Arrays.asList(serviceDetailsArray), jd, fieldNum);
	}

	/**
	*Writes the supplied Array of ServiceDetails into a JDynArray object for the supplied field and value number.
	*
	*@param  serviceDetailsArray  Object Array that will be converted into the JDynArray.
	*@throws InvalidNestLevelException
	*@param jd  JDynArray object created from the ServiceDetails.
	*@param fieldNum  Contains the field number.
	*@param valueNum  Contains the field value number.
	*/
	public void toJDyn(ServiceDetails[] serviceDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Only an empty array is accepted, and it is stored as an empty string at fieldNum,
		// valueNum, sub-value 1. A non-empty array throws before anything is written.
		if (serviceDetailsArray.length>0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);
	}

	/**
	* Throws an InvalidNestLevelException with the given message.
	*/
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
		// Always throws and never returns normally. Callers rely on this to stop conversions that
		// would need a deeper nesting level.
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Factory used by JDynUtils when building lists and arrays. A null JDynArray gives an empty
	 * converter.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException{
		if (jd == null)
			return new ServiceDetailsConverter();
		else
			return new ServiceDetailsConverter(jd);
	}

}
