package com.fendenor.services.replication.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.replication.data.EventRecords;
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
 * Converts between EventRecords and the three multi-value forms used here (jVar, jVarClient,
 * JDynArray), one field per fixed index. The instance also acts as a prototype: the list and array
 * readers pass a fresh converter whose get(...) builds one converter per nested record.
 */
public class EventRecordsConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * Field positions are 1-based, as in the dynamic arrays they address. Changing any of these
	 * moves that field in every format written and read by this class, so both sides of an
	 * exchange must agree.
	 */
	final int RECID_INDEX = 1;
	
	final int APPLICATIONID_INDEX = 2;
	
	final int TABLENAME_INDEX = 3;
	
	final int TRANSACTIONTIME_INDEX = 4;
	
	final int XSD_INDEX = 5;
	
	/**
	 * The only multi-valued field. Because it needs a level of its own below its index, every
	 * method that addresses a record at value depth (field plus value number) cannot place it and
	 * throws instead.
	 */
	final int COMPANYFILELISTS_INDEX = 6;
	
	private String recId;
	
	private String applicationId;
	
	private String tableName;
	
	private String transactionTime;
	
	private String xsd;
	
	/**
	 * Reused as a scratch buffer by the fromJVar, fromJVarClient and fromJDyn overloads that fill
	 * a separate EventRecords, so those calls also replace this converter's own list.
	 */
	private List<String> companyFileLists;
	
	
	/**
	 * EventRecordsConverter
	 * constructor
	 */
	 
	public EventRecordsConverter() {
		init();
	}
	
	/**
	 * Strings start as "" rather than null, so a converter built with no source, or by get(null),
	 * writes empty fields instead of nulls.
	 */
	private void init() {
		recId = "";
		applicationId = "";
		tableName = "";
		transactionTime = "";
		xsd = "";
		companyFileLists = new ArrayList<String>();
	}
	
	/**
	 * EventRecordsConverter
	 * 
	 * This method can be used to pass a jVar object to a converter class
	 * 
	 * @param jVarObj
	 * @throws InvalidNestLevelException
	 */
	 
	public EventRecordsConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}
	
	/**
	 * EventRecordsConverter
	 * 
	 * This method can be used to pass a jVarClient object to a converter class
	 * 
	 * @param jVarClient
	 * @throws InvalidNestLevelException
	 */
	 
	public EventRecordsConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}
	
	/**
	 * EventRecordsConverter
	 * 
	 * This method can be used to pass a JDynArray object to a converter class
	 * 
	 * @param JDyn
	 * @throws InvalidNestLevelException
	 */
	 
	public EventRecordsConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}
	
	/**
	 * getRecId
	 * 
	 * This method gets the instance variable recId, using the following index,
	 * 
	 * RECID_INDEX
	 * @return String
	 */
	 
	public String getRecId() {
		return recId;
	}
	
	/**
	 * getApplicationId
	 * 
	 * This method gets the instance variable applicationId, using the following index,
	 * 
	 * APPLICATIONID_INDEX
	 * @return String
	 */
	 
	public String getApplicationId() {
		return applicationId;
	}
	
	/**
	 * getTableName
	 * 
	 * This method gets the instance variable tableName, using the following index,
	 * 
	 * TABLENAME_INDEX
	 * @return String
	 */
	 
	public String getTableName() {
		return tableName;
	}
	
	/**
	 * getTransactionTime
	 * 
	 * This method gets the instance variable transactionTime, using the following index,
	 * 
	 * TRANSACTIONTIME_INDEX
	 * @return String
	 */
	 
	public String getTransactionTime() {
		return transactionTime;
	}
	
	/**
	 * getXsd
	 * 
	 * This method gets the instance variable xsd, using the following index,
	 * 
	 * XSD_INDEX
	 * @return String
	 */
	 
	public String getXsd() {
		return xsd;
	}
	
	/**
	 * getCompanyFileLists
	 * 
	 * This method gets the instance variable companyFileLists, using the following index,
	 * 
	 * COMPANYFILELISTS_INDEX
	 * @return String[]
	 */
	 
	public String[] getCompanyFileLists() {
		// Returns a new array each call; changing it does not change the list held here.
		return companyFileLists.toArray(new String[0]);
	}
	
	/**
	 * setRecId
	 * 
	 * This method sets the instance variable recId, using the following index,
	 * 
	 * RECID_INDEX
	 * @param String recId
	 */
	 
	public void setRecId(String newRecId) {
		recId = newRecId;
	}
	
	/**
	 * setApplicationId
	 * 
	 * This method sets the instance variable applicationId, using the following index,
	 * 
	 * APPLICATIONID_INDEX
	 * @param String applicationId
	 */
	 
	public void setApplicationId(String newApplicationId) {
		applicationId = newApplicationId;
	}
	
	/**
	 * setTableName
	 * 
	 * This method sets the instance variable tableName, using the following index,
	 * 
	 * TABLENAME_INDEX
	 * @param String tableName
	 */
	 
	public void setTableName(String newTableName) {
		tableName = newTableName;
	}
	
	/**
	 * setTransactionTime
	 * 
	 * This method sets the instance variable transactionTime, using the following index,
	 * 
	 * TRANSACTIONTIME_INDEX
	 * @param String transactionTime
	 */
	 
	public void setTransactionTime(String newTransactionTime) {
		transactionTime = newTransactionTime;
	}
	
	/**
	 * setXsd
	 * 
	 * This method sets the instance variable xsd, using the following index,
	 * 
	 * XSD_INDEX
	 * @param String xsd
	 */
	 
	public void setXsd(String newXsd) {
		xsd = newXsd;
	}
	
	/**
	 * setCompanyFileLists
	 * 
	 * This method sets the instance variable companyFileLists, using the following index,
	 * 
	 * COMPANYFILELISTS_INDEX
	 * @param String companyFileLists
	 */
	 
	public void setCompanyFileLists(String[] newCompanyFileLists) {
		// The list is cleared first, so the result holds exactly the given elements. A null array
		// throws from Collections.addAll after the clear, leaving the list empty.
		companyFileLists.clear();
		Collections.addAll(companyFileLists,newCompanyFileLists);
	}
	
/**
* dataToConverter
*
* This method transfers data from a EventRecords object to an EventRecordsConverter object
*
* @param source EventRecords source object 
* @param target EventRecordsConverter target object
* @throws InvalidNestLevelException
*/

public void dataToConverter (EventRecords source, EventRecordsConverter target) throws InvalidNestLevelException
{			
	// Works only on the two arguments and never on this instance's own fields.
	target.setRecId(source.getRecId());
	target.setApplicationId(source.getApplicationId());
	target.setTableName(source.getTableName());
	target.setTransactionTime(source.getTransactionTime());
	target.setXsd(source.getXsd());
	target.setCompanyFileLists(source.getCompanyFileLists());
}

/**
	* dataFromConverter
	*
	* This method transfers data from a EventRecordsConverter object to an EventRecords object
	*
	* @param source EventRecordsConverter source object 
	* @param target EventRecords target object
	* @throws InvalidNestLevelException
	*/
	public void dataFromConverter (EventRecordsConverter source, EventRecords target) throws InvalidNestLevelException
	{			
		// Works only on the two arguments and never on this instance's own fields.
		target.setRecId(source.getRecId());
		target.setApplicationId(source.getApplicationId());
		target.setTableName(source.getTableName());
		target.setTransactionTime(source.getTransactionTime());
		target.setXsd(source.getXsd());
		target.setCompanyFileLists(source.getCompanyFileLists());
	}
	
	/**
	 * dataListToConverterList
	 * 
	 * This method transfers data from a List of EventRecords objects to a List of EventRecordsConverter objects
	 * 
	 * @param sourceList List of EventRecords objects to be transferred
	 * @param targetList Target List of EventRecordsConverter objects to receive data transferred 
	 * @throws InvalidNestLevelException
	 */
	 
	public void dataListToConverterList(List<EventRecords> sourceList, List<EventRecordsConverter> targetList) throws InvalidNestLevelException {
		
		// Appends to targetList and never clears it, so entries already in it stay ahead of the
		// new ones.
		for (int i = 0; i < sourceList.size(); i++) {
			EventRecordsConverter eventRecordsConverter = new EventRecordsConverter();
			dataToConverter(sourceList.get(i), eventRecordsConverter);
			targetList.add(eventRecordsConverter);
		}
	}
	
	/**
	 * dataListFromConverterList
	 * 
	 * This method transfers data from a List of EventRecordsConverter objects to a List of EventRecords objects
	 * 
	 * @param sourceList List of EventRecordsConverter objects to be transferred
	 * @param targetList Target List of EventRecords objects to receive data transferred 
	 * @throws InvalidNestLevelException
	 */
	 
	public void dataListFromConverterList(List<EventRecordsConverter> sourceList, List<EventRecords> targetList) throws InvalidNestLevelException {
		
		for (int i = 0; i < sourceList.size(); i++) {
			EventRecords eventRecords = new EventRecords();
			dataFromConverter(sourceList.get(i), eventRecords);
			targetList.add(eventRecords);
		}
	}
	
	/**
	 * dataArrayToConverterArray
	 * 
	 * This method transfers data from an array of EventRecords objects to an array of EventRecordsConverter objects
	 * 
	 * @param sourceArray Array of EventRecords objects to be transferred
	 * @param targetArray Target array of EventRecordsConverter objects to receive data transferred 
	 * @throws InvalidNestLevelException
	 */
	 
	public void dataArrayToConverterArray(EventRecords[] sourceArray, EventRecordsConverter[] targetArray) throws InvalidNestLevelException {
		
		// targetArray must be at least as long as sourceArray, or this throws
		// ArrayIndexOutOfBoundsException partway, after some slots are already filled.
		for (int i = 0; i < sourceArray.length; i++) {
			EventRecordsConverter eventRecordsConverter = new EventRecordsConverter();
			dataToConverter(sourceArray[i], eventRecordsConverter);
			targetArray[i] = eventRecordsConverter;
		}
	}
	
	/**
	 * dataArrayFromConverterArray
	 * 
	 * This method transfers data from an array of EventRecordsConverter objects to an array of EventRecords objects
	 * 
	 * @param sourceArray Array of EventRecordsConverter objects to be transferred
	 * @param targetArray Target array of EventRecords objects to receive data transferred 
	 * @throws InvalidNestLevelException
	 */
	 
	public void dataArrayFromConverterArray(EventRecordsConverter[] sourceArray, EventRecords[] targetArray) throws InvalidNestLevelException {
		
		// targetArray must be at least as long as sourceArray. A null source element throws
		// NullPointerException from dataFromConverter.
		for (int i = 0; i < sourceArray.length; i++) {
			EventRecords eventRecords = new EventRecords();
			dataFromConverter(sourceArray[i], eventRecords);
			targetArray[i] = eventRecords;
		}
	}
	
	/**
	 * fromJVar
	 * 
	 * This method extracts field values from the jVar object passed
	 * and stores them in the corresponding instance variables.
	 * 
	 * @param jVarObj
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		setRecId(utils.getString(jv,RECID_INDEX));
		setApplicationId(utils.getString(jv,APPLICATIONID_INDEX));
		setTableName(utils.getString(jv,TABLENAME_INDEX));
		setTransactionTime(utils.getString(jv,TRANSACTIONTIME_INDEX));
		setXsd(utils.getString(jv,XSD_INDEX));
		// Fills this converter's list from the sub-values at the list index.
		utils.getStringList(jv,COMPANYFILELISTS_INDEX,companyFileLists);
		// toArray runs before setCompanyFileLists clears the list, so the values read survive the
		// clear and are copied back in.
		setCompanyFileLists((companyFileLists.toArray(new String[0])));
	}
	
	/**
	 * fromJVar
	 * 
	 * This method extracts field values from the jVar object passed
	 * and stores them in the corresponding instance variables in the target
	 * EventRecords instance.
	 * 
	 * @param eventRecords
	 * @param jVarObj
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVar(EventRecords eventRecords, jVar jv) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		eventRecords.setRecId(utils.getString(jv,RECID_INDEX));
		eventRecords.setApplicationId(utils.getString(jv,APPLICATIONID_INDEX));
		eventRecords.setTableName(utils.getString(jv,TABLENAME_INDEX));
		eventRecords.setTransactionTime(utils.getString(jv,TRANSACTIONTIME_INDEX));
		eventRecords.setXsd(utils.getString(jv,XSD_INDEX));
		companyFileLists.clear();
		// Reads into this converter's list and then copies it into the target, so this converter's
		// list changes as a side effect.
		utils.getStringList(jv,COMPANYFILELISTS_INDEX,companyFileLists);
		eventRecords.setCompanyFileLists((companyFileLists.toArray(new String[0])));
	}
	
	/**
	 * fromJVar
	 * 
	 * This method extracts field values from the jVar object passed
	 * and stores them in the corresponding instance variables in the target
	 * EventRecords instance.
	 * 
	 * @param eventRecords
	 * @param jVarObj
	 * @param field number
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVar(EventRecords eventRecords, jVar jv, int fieldNum) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		eventRecords.setRecId(utils.getString(jv, fieldNum, RECID_INDEX));
		eventRecords.setApplicationId(utils.getString(jv, fieldNum, APPLICATIONID_INDEX));
		eventRecords.setTableName(utils.getString(jv, fieldNum, TABLENAME_INDEX));
		eventRecords.setTransactionTime(utils.getString(jv, fieldNum, TRANSACTIONTIME_INDEX));
		eventRecords.setXsd(utils.getString(jv, fieldNum, XSD_INDEX));
		companyFileLists.clear();
		// The record sits in one field, its fields are values and the list is sub-values under
		// value 6.
		utils.getStringList(jv, fieldNum, COMPANYFILELISTS_INDEX,companyFileLists);
		eventRecords.setCompanyFileLists((companyFileLists.toArray(new String[0])));
	}
	
	/**
	 * fromJVar
	 * 
	 * This method extracts field values from the jVar object passed
	 * and stores them in the corresponding instance variables in the target
	 * EventRecords instance.
	 * 
	 * @param eventRecords
	 * @param jVarObj
	 * @param field number
	 * @param multivalue number
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVar(EventRecords eventRecords, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		eventRecords.setRecId(utils.getString(jv,fieldNum,mvNum, RECID_INDEX));
		eventRecords.setApplicationId(utils.getString(jv,fieldNum,mvNum, APPLICATIONID_INDEX));
		eventRecords.setTableName(utils.getString(jv,fieldNum,mvNum, TABLENAME_INDEX));
		eventRecords.setTransactionTime(utils.getString(jv,fieldNum,mvNum, TRANSACTIONTIME_INDEX));
		eventRecords.setXsd(utils.getString(jv,fieldNum,mvNum, XSD_INDEX));
		
			// Always throws, even after the five string fields have been copied, so the target
			// keeps those values while the caller gets the exception.
			illegalNestLevel("companyFileLists of type List<String> can not be converted from single sub-value");
	}
	
	/**
	 * fromJVar
	 * 
	 * This method extracts field values from the jVar object passed
	 * and stores them in the corresponding instance variables in the target list of
	 * EventRecords instances.
	 * 
	 * @param eventRecordsList
	 * @param jVarObj
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVar(List<EventRecords> eventRecordsList, jVar jv) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		List<EventRecordsConverter> eventRecordsConverterList = new ArrayList<EventRecordsConverter>();
		// The fresh converter is only a prototype; the library calls its get(jVar) for each nested
		// record.
		utils.getJVarObjectList(jv, eventRecordsConverterList, new EventRecordsConverter());
		dataListFromConverterList(eventRecordsConverterList, eventRecordsList);
	}
	
	/**
	 * fromJVar
	 * 
	 * This method extracts field values from the jVar object passed
	 * and stores them in the corresponding instance variables in the target list of
	 * EventRecords instances.
	 * 
	 * @param eventRecordsList
	 * @param jVarObj
	 * @param field number
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVar(List<EventRecords> eventRecordsList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		List<EventRecordsConverter> eventRecordsConverterList = new ArrayList<EventRecordsConverter>();
		utils.getJVarObjectList(jv, fieldNum, eventRecordsConverterList, new EventRecordsConverter());
		dataListFromConverterList(eventRecordsConverterList, eventRecordsList);
	}
	
	/**
	 * fromJVar
	 * 
	 * This method extracts field values from the jVar object passed
	 * and stores them in the corresponding instance variables in the target array of
	 * EventRecords instances.
	 * 
	 * @param eventRecordsArray
	 * @param jVarObj
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVar(EventRecords[] eventRecordsArray, jVar jv) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		// Sized to one slot per attribute, for example 3 attributes give 3 records. The caller's
		// eventRecordsArray must be at least that long.
		EventRecordsConverter[] eventRecordsConverterArray = new EventRecordsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, eventRecordsConverterArray, new EventRecordsConverter());
		dataArrayFromConverterArray(eventRecordsConverterArray, eventRecordsArray);
	}
	
	/**
	 * fromJVar
	 * 
	 * This method extracts field values from the jVar object passed
	 * and stores them in the corresponding instance variables in the target array of
	 * EventRecords instances.
	 * 
	 * @param eventRecordsArray
	 * @param jVarObj
	 * @param field number
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVar(EventRecords[] eventRecordsArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		// Sized to the number of values in fieldNum. The caller's array must be at least that
		// long.
		EventRecordsConverter[] eventRecordsConverterArray = new EventRecordsConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, eventRecordsConverterArray, new EventRecordsConverter());
		dataArrayFromConverterArray(eventRecordsConverterArray, eventRecordsArray);
	}
	
	/**
	 * toJVar
	 * 
	 * This method sets the current attribute values into the jVar object
	 * to be passed to the calling process.
	 * 
	 * @return jVar
	 * @throws InvalidNestLevelException
	 */
	 
	public jVar toJVar() throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		// Each field goes into its own attribute 1 to 6, and the list is written as values under
		// attribute 6.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, RECID_INDEX, recId);
		utils.setValue(jv, APPLICATIONID_INDEX, applicationId);
		utils.setValue(jv, TABLENAME_INDEX, tableName);
		utils.setValue(jv, TRANSACTIONTIME_INDEX, transactionTime);
		utils.setValue(jv, XSD_INDEX, xsd);
		utils.setValue(jv, COMPANYFILELISTS_INDEX, companyFileLists);
		return jv;
	}
	
	/**
	 * toJVar
	 * 
	 * This method sets values from the EventRecords instance passed
	 * into the jVar object to be passed to the calling process.
	 * 
	 * @param eventRecords
	 * @return jVar
	 * @throws InvalidNestLevelException
	 */
	 
	public jVar toJVar(EventRecords eventRecords) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, RECID_INDEX, eventRecords.getRecId());
		utils.setValue(jv, APPLICATIONID_INDEX, eventRecords.getApplicationId());
		utils.setValue(jv, TABLENAME_INDEX, eventRecords.getTableName());
		utils.setValue(jv, TRANSACTIONTIME_INDEX, eventRecords.getTransactionTime());
		utils.setValue(jv, XSD_INDEX, eventRecords.getXsd());
		// The record's array is wrapped as a fixed-size list for the write.
		utils.setValue(jv,COMPANYFILELISTS_INDEX,Arrays.asList(eventRecords.getCompanyFileLists()));
		return jv;
	}
	
	/**
	 * toJVar
	 * 
	 * This method sets values from the list of EventRecords instances passed
	 * into the jVar object to be passed to the calling process.
	 * 
	 * @param eventRecordsList
	 * @return jVar
	 * @throws InvalidNestLevelException
	 */
	 
	public jVar toJVar(List<EventRecords> eventRecordsList) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		
		// Record i is written as a nested object in attribute i+1, for example the first record in
		// attribute 1. An empty list gives an empty jVar.
		for (int i = 0; i < eventRecordsList.size(); i++) {
			EventRecordsConverter eventRecordsConverter = new EventRecordsConverter();
			dataToConverter(eventRecordsList.get(i), eventRecordsConverter);
			utils.setValue(jv, i+1, eventRecordsConverter);
		}
		return jv;
	}
	
	/**
	 * toJVar
	 * 
	 * This method sets values from the array of EventRecords instances passed
	 * into the jVar object to be passed to the calling process.
	 * 
	 * @param EventRecordsArray
	 * @return jVar
	 * @throws InvalidNestLevelException
	 */
	 
	public jVar toJVar(EventRecords[] eventRecordsArray) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		
		// Record i is written to attribute i+1, the same layout that the array form of fromJVar
		// reads back.
		for (int i = 0; i < eventRecordsArray.length; i++) {
			EventRecordsConverter eventRecordsConverter = new EventRecordsConverter();
			dataToConverter(eventRecordsArray[i], eventRecordsConverter);
			utils.setValue(jv, i+1, eventRecordsConverter);
		}
		return jv;
	}
	
	/**
	 * get
	 * 
	 * This method returns a new EventRecordsConverter as a JVarObject so that when the jVar object
	 * is retreived the correct class is used to parse the field values.
	 * 
	 * @param jVar
	 * @return JVarObject
	 * @throws InvalidNestLevelException
	 */
	 
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		
		// A null source gives an empty converter with "" fields rather than an exception.
		if(jv == null){
			return new EventRecordsConverter();
		}
		return new EventRecordsConverter(jv);		
	}
	
	/**
	 * fromJVarClient
	 * 
	 * This method extracts field values from the jVarClient object passed
	 * and stores them in the corresponding instance variables.
	 * 
	 * @param jVarClientObj
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		
		setRecId(JVarClientUtils.getInstance().getString(jv,RECID_INDEX));
		setApplicationId(JVarClientUtils.getInstance().getString(jv,APPLICATIONID_INDEX));
		setTableName(JVarClientUtils.getInstance().getString(jv,TABLENAME_INDEX));
		setTransactionTime(JVarClientUtils.getInstance().getString(jv,TRANSACTIONTIME_INDEX));
		setXsd(JVarClientUtils.getInstance().getString(jv,XSD_INDEX));
		// Fills this converter's list, and then the toArray-before-clear copy in
		// setCompanyFileLists keeps its contents.
		JVarClientUtils.getInstance().getStringList(jv,COMPANYFILELISTS_INDEX,companyFileLists);
		setCompanyFileLists((companyFileLists.toArray(new String[0])));
	}
	
	/**
	 * fromJVarClient
	 * 
	 * This method extracts field values from the jVarClient object passed
	 * and stores them in the corresponding instance variables in the target
	 * EventRecords instance.
	 * 
	 * @param eventRecords
	 * @param jVarClientObj
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVarClient(EventRecords eventRecords, jVarClient jv) throws InvalidNestLevelException {
		
		
		eventRecords.setRecId(JVarClientUtils.getInstance().getString(jv,RECID_INDEX));
		eventRecords.setApplicationId(JVarClientUtils.getInstance().getString(jv,APPLICATIONID_INDEX));
		eventRecords.setTableName(JVarClientUtils.getInstance().getString(jv,TABLENAME_INDEX));
		eventRecords.setTransactionTime(JVarClientUtils.getInstance().getString(jv,TRANSACTIONTIME_INDEX));
		eventRecords.setXsd(JVarClientUtils.getInstance().getString(jv,XSD_INDEX));
		companyFileLists.clear();
		// Uses this converter's list as a buffer, so its contents change here too.
		JVarClientUtils.getInstance().getStringList(jv,COMPANYFILELISTS_INDEX,companyFileLists);
		eventRecords.setCompanyFileLists((companyFileLists.toArray(new String[0])));
	}
	
	/**
	 * fromJVarClient
	 * 
	 * This method extracts field values from the jVarClient object passed
	 * and stores them in the corresponding instance variables in the target
	 * EventRecords instance.
	 * 
	 * @param eventRecords
	 * @param jVarClientObj
	 * @param field number
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVarClient(EventRecords eventRecords, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		
		eventRecords.setRecId(JVarClientUtils.getInstance().getString(jv, fieldNum, RECID_INDEX));
		eventRecords.setApplicationId(JVarClientUtils.getInstance().getString(jv, fieldNum, APPLICATIONID_INDEX));
		eventRecords.setTableName(JVarClientUtils.getInstance().getString(jv, fieldNum, TABLENAME_INDEX));
		eventRecords.setTransactionTime(JVarClientUtils.getInstance().getString(jv, fieldNum, TRANSACTIONTIME_INDEX));
		eventRecords.setXsd(JVarClientUtils.getInstance().getString(jv, fieldNum, XSD_INDEX));
		companyFileLists.clear();
		// The record sits in one field, its fields are values and the list is sub-values under
		// value 6.
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, COMPANYFILELISTS_INDEX,companyFileLists);
		eventRecords.setCompanyFileLists((companyFileLists.toArray(new String[0])));
	}
	
	/**
	 * fromJVarClient
	 * 
	 * This method extracts field values from the jVarClient object passed
	 * and stores them in the corresponding instance variables in the target
	 * EventRecords instance.
	 * 
	 * @param eventRecords
	 * @param jVarClientObj
	 * @param field number
	 * @param multivalue number
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVarClient(EventRecords eventRecords, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		
		
		eventRecords.setRecId(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, RECID_INDEX));
		eventRecords.setApplicationId(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, APPLICATIONID_INDEX));
		eventRecords.setTableName(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, TABLENAME_INDEX));
		eventRecords.setTransactionTime(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, TRANSACTIONTIME_INDEX));
		eventRecords.setXsd(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum, XSD_INDEX));
		
			// Always throws after the five string fields are set, so the target is left partly
			// filled.
			illegalNestLevel("companyFileLists of type List<String> can not be converted from single sub-value");
	}
	
	/**
	 * fromJVarClient
	 * 
	 * This method extracts field values from the jVarClient object passed
	 * and stores them in the corresponding instance variables in the target list of
	 * EventRecords instances.
	 * 
	 * @param eventRecordsList
	 * @param jVarClientObj
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVarClient(List<EventRecords> eventRecordsList, jVarClient jv) throws InvalidNestLevelException {
		
		List<EventRecordsConverter> eventRecordsConverterList = new ArrayList<EventRecordsConverter>();
		// The fresh converter is only a prototype that the library uses to build each element.
		JVarClientUtils.getInstance().getJVarObjectList(jv, eventRecordsConverterList, new EventRecordsConverter());
		dataListFromConverterList(eventRecordsConverterList, eventRecordsList);
	}
	
	/**
	 * fromJVarClient
	 * 
	 * This method extracts field values from the jVarClient object passed
	 * and stores them in the corresponding instance variables in the target list of
	 * EventRecords instances.
	 * 
	 * @param eventRecordsList
	 * @param jVarClientObj
	 * @param field number
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVarClient(List<EventRecords> eventRecordsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		
		List<EventRecordsConverter> eventRecordsConverterList = new ArrayList<EventRecordsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, eventRecordsConverterList, new EventRecordsConverter());
		dataListFromConverterList(eventRecordsConverterList, eventRecordsList);
	}
	
	/**
	 * fromJVarClient
	 * 
	 * This method extracts field values from the jVarClient object passed
	 * and stores them in the corresponding instance variables in the target array of
	 * EventRecords instances.
	 * 
	 * @param eventRecordsArray
	 * @param jVarClientObj
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVarClient(EventRecords[] eventRecordsArray, jVarClient jv) throws InvalidNestLevelException {
		
		// One slot per attribute, so the caller's array must be at least as long as the attribute
		// count.
		EventRecordsConverter[] eventRecordsConverterArray = new EventRecordsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, eventRecordsConverterArray, new EventRecordsConverter());
		dataArrayFromConverterArray(eventRecordsConverterArray, eventRecordsArray);
	}
	
	/**
	 * fromJVarClient
	 * 
	 * This method extracts field values from the jVarClient object passed
	 * and stores them in the corresponding instance variables in the target array of
	 * EventRecords instances.
	 * 
	 * @param eventRecordsArray
	 * @param jVarClientObj
	 * @param field number
	 * @throws InvalidNestLevelException
	 */
	 
	public void fromJVarClient(EventRecords[] eventRecordsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		
		// One slot per value in fieldNum, so the caller's array must be at least that long.
		EventRecordsConverter[] eventRecordsConverterArray = new EventRecordsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, eventRecordsConverterArray, new EventRecordsConverter());
		dataArrayFromConverterArray(eventRecordsConverterArray, eventRecordsArray);
	}
	
	/**
	 * toJVarClient
	 * 
	 * This method sets the current attribute values into the jVarClient object
	 * to be passed to the calling process.
	 * 
	 * @return jVarClient
	 * @throws InvalidNestLevelException
	 */
	 
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, RECID_INDEX, recId);
		JVarClientUtils.getInstance().setValue(jv, APPLICATIONID_INDEX, applicationId);
		JVarClientUtils.getInstance().setValue(jv, TABLENAME_INDEX, tableName);
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONTIME_INDEX, transactionTime);
		JVarClientUtils.getInstance().setValue(jv, XSD_INDEX, xsd);
		JVarClientUtils.getInstance().setValue(jv, COMPANYFILELISTS_INDEX, companyFileLists);
		return jv;
	}
	
	/**
	 * toJVarClient
	 * 
	 * This method sets values from the EventRecords instance passed
	 * into the jVarClient object to be passed to the calling process.
	 * 
	 * @param eventRecords
	 * @return jVarClient
	 * @throws InvalidNestLevelException
	 */
	 
	public jVarClient toJVarClient(EventRecords eventRecords) throws InvalidNestLevelException {
		
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, RECID_INDEX, eventRecords.getRecId());
		JVarClientUtils.getInstance().setValue(jv, APPLICATIONID_INDEX, eventRecords.getApplicationId());
		JVarClientUtils.getInstance().setValue(jv, TABLENAME_INDEX, eventRecords.getTableName());
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONTIME_INDEX, eventRecords.getTransactionTime());
		JVarClientUtils.getInstance().setValue(jv, XSD_INDEX, eventRecords.getXsd());
		JVarClientUtils.getInstance().setValue(jv,COMPANYFILELISTS_INDEX,Arrays.asList(eventRecords.getCompanyFileLists()));
		return jv;
	}
	
	/**
	 * toJVarClient
	 * 
	 * This method sets values from the list of EventRecords instances passed
	 * into the jVarClient object to be passed to the calling process.
	 * 
	 * @param eventRecordsList
	 * @return jVarClient
	 * @throws InvalidNestLevelException
	 */
	 
	public jVarClient toJVarClient(List<EventRecords> eventRecordsList) throws InvalidNestLevelException {
		
		jVarClient jv = jVarClientFactory.get();
		
		for (int i = 0; i < eventRecordsList.size(); i++) {
			EventRecordsConverter eventRecordsConverter = new EventRecordsConverter();
			dataToConverter(eventRecordsList.get(i), eventRecordsConverter);
			// Record i goes to attribute i+1, the same 1-based layout as the jVar form.
			JVarClientUtils.getInstance().setValue(jv, i+1, eventRecordsConverter);
		}
		return jv;
	}
	
	/**
	 * toJVarClient
	 * 
	 * This method sets values from the array of EventRecords instances passed
	 * into the jVarClient object to be passed to the calling process.
	 * 
	 * @param EventRecordsArray
	 * @return jVarClient
	 * @throws InvalidNestLevelException
	 */
	 
	public jVarClient toJVarClient(EventRecords[] eventRecordsArray) throws InvalidNestLevelException {
		
		jVarClient jv = jVarClientFactory.get();
		
		for (int i = 0; i < eventRecordsArray.length; i++) {
			EventRecordsConverter eventRecordsConverter = new EventRecordsConverter();
			dataToConverter(eventRecordsArray[i], eventRecordsConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, eventRecordsConverter);
		}
		return jv;
	}
	
	/**
	 * get
	 * 
	 * This method returns a new EventRecordsConverter as a JVarClientObject so that when the jVarClient object
	 * is retreived the correct class is used to parse the field values.
	 * 
	 * @param jVarClient
	 * @return JVarClientObject
	 * @throws InvalidNestLevelException
	 */
	 
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		
		// A null source gives an empty converter with "" fields.
		if(jv == null){
			return new EventRecordsConverter();
		}
		return new EventRecordsConverter(jv);		
	}
	
	/**
	* fromJDyn
	*
	* This method extracts field values from the JDynArray object passed
	* and stores them in the corresponding instance variables.
	*
	* @param JDynObj
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		
		setRecId(JDynUtils.getInstance().getString(jd,RECID_INDEX));
		setApplicationId(JDynUtils.getInstance().getString(jd,APPLICATIONID_INDEX));
		setTableName(JDynUtils.getInstance().getString(jd,TABLENAME_INDEX));
		setTransactionTime(JDynUtils.getInstance().getString(jd,TRANSACTIONTIME_INDEX));
		setXsd(JDynUtils.getInstance().getString(jd,XSD_INDEX));
		// Fills this converter's list, and then the toArray-before-clear copy in
		// setCompanyFileLists keeps its contents.
		JDynUtils.getInstance().getStringList(jd,COMPANYFILELISTS_INDEX,companyFileLists);
		setCompanyFileLists((companyFileLists.toArray(new String[0])));
	}
	
	/**
	* fromJDyn
	*
	* This method extracts field values from the JDynArray object passed
	* and stores them in the corresponding instance variables in the target
	* EventRecords instance.
	*
	* @param eventRecords
	* @param JDynObj
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(EventRecords eventRecords, JDynArray jd) throws InvalidNestLevelException {
		
		eventRecords.setRecId(JDynUtils.getInstance().getString(jd,RECID_INDEX));
		eventRecords.setApplicationId(JDynUtils.getInstance().getString(jd,APPLICATIONID_INDEX));
		eventRecords.setTableName(JDynUtils.getInstance().getString(jd,TABLENAME_INDEX));
		eventRecords.setTransactionTime(JDynUtils.getInstance().getString(jd,TRANSACTIONTIME_INDEX));
		eventRecords.setXsd(JDynUtils.getInstance().getString(jd,XSD_INDEX));
		companyFileLists.clear();
		// Uses this converter's list as a buffer, so its contents change here too.
		JDynUtils.getInstance().getStringList(jd,COMPANYFILELISTS_INDEX,companyFileLists);
		eventRecords.setCompanyFileLists((companyFileLists.toArray(new String[0])));
	}
	
	/**
	* fromJDyn
	*
	* This method extracts field values from the JDynArray object passed
	* and stores them in the corresponding instance variables in the target
	* EventRecords instance.
	*
	* @param eventRecords
	* @param JDynObj
	* @param field number
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(EventRecords eventRecords, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		
		eventRecords.setRecId(JDynUtils.getInstance().getString(jd, fieldNum, RECID_INDEX));
		eventRecords.setApplicationId(JDynUtils.getInstance().getString(jd, fieldNum, APPLICATIONID_INDEX));
		eventRecords.setTableName(JDynUtils.getInstance().getString(jd, fieldNum, TABLENAME_INDEX));
		eventRecords.setTransactionTime(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONTIME_INDEX));
		eventRecords.setXsd(JDynUtils.getInstance().getString(jd, fieldNum, XSD_INDEX));
		companyFileLists.clear();
		// The record sits in one field, its fields are values and the list is sub-values under
		// value 6.
		JDynUtils.getInstance().getStringList(jd, fieldNum, COMPANYFILELISTS_INDEX,companyFileLists);
		eventRecords.setCompanyFileLists((companyFileLists.toArray(new String[0])));
	}
	
	/**
	* fromJDyn
	*
	* This method extracts field values from the JDynArray object passed
	* and stores them in the corresponding instance variables in the target
	* EventRecords instance.
	*
	* @param eventRecords
	* @param JDynObj
	* @param field number
	* @param multivalue number
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(EventRecords eventRecords, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		eventRecords.setRecId(JDynUtils.getInstance().getString(jd,fieldNum,valueNum, RECID_INDEX));
		eventRecords.setApplicationId(JDynUtils.getInstance().getString(jd,fieldNum,valueNum, APPLICATIONID_INDEX));
		eventRecords.setTableName(JDynUtils.getInstance().getString(jd,fieldNum,valueNum, TABLENAME_INDEX));
		eventRecords.setTransactionTime(JDynUtils.getInstance().getString(jd,fieldNum,valueNum, TRANSACTIONTIME_INDEX));
		eventRecords.setXsd(JDynUtils.getInstance().getString(jd,fieldNum,valueNum, XSD_INDEX));
		
			// Always throws once the five string fields are set, so the target is left partly
			// filled.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
	/**
	* fromJDyn
	*
	* This method extracts field values from the JDynArray object passed
	* and stores them in the corresponding instance variables in the target list of
	* EventRecords instances.
	*
	* @param eventRecordsList
	* @param JDynObj
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(List<EventRecords> eventRecordsList, JDynArray jd) throws InvalidNestLevelException {
		
		List<EventRecordsConverter> eventRecordsConverterList = new ArrayList<EventRecordsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, eventRecordsConverterList, new EventRecordsConverter());
		dataListFromConverterList(eventRecordsConverterList, eventRecordsList);
	}
	
	/**
	* fromJDyn
	*
	* This method extracts field values from the JDynArray object passed
	* and stores them in the corresponding instance variables in the target list of
	* EventRecords instances.
	*
	* @param eventRecordsList
	* @param JDynObj
	* @param field number
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(List<EventRecords> eventRecordsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		
		List<EventRecordsConverter> eventRecordsConverterList = new ArrayList<EventRecordsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, eventRecordsConverterList, new EventRecordsConverter());
		dataListFromConverterList(eventRecordsConverterList, eventRecordsList);
	}
	
	/**
	* fromJDyn
	*
	* This method extracts field values from the JDynArray object passed
	* and stores them in the corresponding instance variables in the target list of
	* EventRecords instances.
	*
	* @param eventRecordsList
	* @param JDynObj
	* @param field number
	* @param multivalue number
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(List<EventRecords> eventRecordsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		List<EventRecordsConverter> eventRecordsConverterList = new ArrayList<EventRecordsConverter>();
		// Reads records nested below fieldNum and valueNum, with the fresh converter acting only
		// as a prototype.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, eventRecordsConverterList, new EventRecordsConverter());
		dataListFromConverterList(eventRecordsConverterList, eventRecordsList);
	}
	
	/**
	* fromJDyn
	*
	* This method extracts field values from the JDynArray object passed
	* and stores them in the corresponding instance variables in the target array of
	* EventRecords instances.
	*
	* @param eventRecordsArray
	* @param JDynObj
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(EventRecords[] eventRecordsArray, JDynArray jd) throws InvalidNestLevelException {
		
		// Sized from the attribute count, one record per attribute. The caller's array must be at
		// least that long.
		EventRecordsConverter[] eventRecordsConverterArray = new EventRecordsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, eventRecordsConverterArray, new EventRecordsConverter());
		dataArrayFromConverterArray(eventRecordsConverterArray, eventRecordsArray);
	}
	
	/**
	* fromJDyn
	*
	* This method extracts field values from the JDynArray object passed
	* and stores them in the corresponding instance variables in the target array of
	* EventRecords instances.
	*
	* @param eventRecordsArray
	* @param JDynObj
	* @param field number
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(EventRecords[] eventRecordsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		
		// Sized from the value count of fieldNum. The caller's array must be at least that long.
		EventRecordsConverter[] eventRecordsConverterArray = new EventRecordsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, eventRecordsConverterArray, new EventRecordsConverter());
		dataArrayFromConverterArray(eventRecordsConverterArray, eventRecordsArray);
	}
	
	/**
	* fromJDyn
	*
	* This method extracts field values from the JDynArray object passed
	* and stores them in the corresponding instance variables in the target array of
	* EventRecords instances.
	*
	* @param eventRecordsArray
	* @param JDynObj
	* @param field number
	* @param multivalue number
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(EventRecords[] eventRecordsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		// Each pass calls the value-depth fromJDyn, which throws, so no element is ever stored in
		// the array and the exception reaches the caller.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			EventRecords eventRecords = new EventRecords();
			fromJDyn(eventRecords, jd, fieldNum, valueNum);
			eventRecordsArray[i - 1] = eventRecords;
		}
	}
	
	/**
	* toJDyn
	*
	* This method sets the current attribute values into the JDynArray object
	* to be passed to the calling process.
	*
	* @return JDynArray
	* @throws InvalidNestLevelException
	*/
	public JDynArray toJDyn() throws InvalidNestLevelException {
		
		// The layout is one attribute per field, with the list as values under attribute 6.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, RECID_INDEX, recId);
		JDynUtils.getInstance().setValue(jd, APPLICATIONID_INDEX, applicationId);
		JDynUtils.getInstance().setValue(jd, TABLENAME_INDEX, tableName);
		JDynUtils.getInstance().setValue(jd, TRANSACTIONTIME_INDEX, transactionTime);
		JDynUtils.getInstance().setValue(jd, XSD_INDEX, xsd);
		JDynUtils.getInstance().setValue(jd, COMPANYFILELISTS_INDEX, companyFileLists);
		return jd;
	}
	
	/**
	* toJDyn
	*
	* This method sets values from the EventRecords instance passed
	* into the JDynArray object to be passed to the calling process.
	*
	* @param eventRecords
	* @return JDynArray
	* @throws InvalidNestLevelException
	*/
	public JDynArray toJDyn(EventRecords eventRecords) throws InvalidNestLevelException {
		
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, RECID_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getRecId()));
		JDynUtils.getInstance().setValue(jd, APPLICATIONID_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getApplicationId()));
		JDynUtils.getInstance().setValue(jd, TABLENAME_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getTableName()));
		JDynUtils.getInstance().setValue(jd, TRANSACTIONTIME_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getTransactionTime()));
		JDynUtils.getInstance().setValue(jd, XSD_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getXsd()));
		// The list goes out as values under attribute 6, so the record needs two levels of depth.
		JDynUtils.getInstance().setValue(jd,COMPANYFILELISTS_INDEX,Arrays.asList(eventRecords.getCompanyFileLists()));
		return jd;
	}
	
	/**
	* toJDyn
	*
	* This method sets values from the EventRecords instance passed
	* into the JDynArray object to be passed to the calling process.
	*
	* @param eventRecords
	* @param JDynArray
	* @param field number
	* @throws InvalidNestLevelException
	*/
	public void toJDyn(EventRecords eventRecords, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		
		JDynUtils.getInstance().setValue(jd, fieldNum, RECID_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getRecId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, APPLICATIONID_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getApplicationId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, TABLENAME_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getTableName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, TRANSACTIONTIME_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getTransactionTime()));
		JDynUtils.getInstance().setValue(jd, fieldNum, XSD_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getXsd()));
		// The record occupies field fieldNum, its fields are values 1 to 6, and the list takes
		// sub-values under value 6.
		JDynUtils.getInstance().setValue(jd, fieldNum, COMPANYFILELISTS_INDEX, Arrays.asList(eventRecords.getCompanyFileLists()));
	}
	
	/**
	* toJDyn
	*
	* This method sets values from the EventRecords instance passed
	* into the JDynArray object to be passed to the calling process.
	*
	* @param eventRecords
	* @param JDynArray
	* @param field number
	* @param multivalue number
	* @throws InvalidNestLevelException
	*/
	public void toJDyn(EventRecords eventRecords, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RECID_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getRecId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, APPLICATIONID_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getApplicationId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TABLENAME_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getTableName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TRANSACTIONTIME_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getTransactionTime()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, XSD_INDEX, JDynUtils.getInstance().getStringValue(eventRecords.getXsd()));
		
			// Always throws once the five string fields are written, so jd keeps those sub-values.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
	/**
	* toJDyn
	*
	* This method sets values from the list of EventRecords instances passed
	* into the JDynArray object to be passed to the calling process.
	*
	* @param eventRecordsList
	* @return JDynArray
	* @throws InvalidNestLevelException
	*/
	public JDynArray toJDyn(List<EventRecords> eventRecordsList) throws InvalidNestLevelException {
		
		JDynArray jd = new JDynArray();
		List<EventRecordsConverter> eventRecordsConverterList = new ArrayList<EventRecordsConverter>();
		dataListToConverterList(eventRecordsList, eventRecordsConverterList);
		// Written through the JDynObject interface, which produces one nested record per element.
		JDynUtils.getInstance().setJDynObjectList(jd, eventRecordsConverterList);
		return jd;
	}
	
	/**
	* toJDyn
	*
	* This method sets values from the list of EventRecords instances passed
	* into the JDynArray object to be passed to the calling process.
	*
	* @param eventRecordsList
	* @param JDynArray
	* @param field number
	* @throws InvalidNestLevelException
	*/
	public void toJDyn(List<EventRecords> eventRecordsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		
		List<EventRecordsConverter> eventRecordsConverterList = new ArrayList<EventRecordsConverter>();
		dataListToConverterList(eventRecordsList, eventRecordsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, eventRecordsConverterList);
	}
	
	/**
	* toJDyn
	*
	* This method sets values from the list of EventRecords instances passed
	* into the JDynArray object to be passed to the calling process.
	*
	* @param eventRecordsList
	* @param JDynArray
	* @param field number
	* @param multivalue number
	* @throws InvalidNestLevelException
	*/
	public void toJDyn(List<EventRecords> eventRecordsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		// Any non-empty list is rejected.
		if (eventRecordsList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			// An empty list still reserves the position with an empty string, so later values keep
			// their numbering.
			jd.insert("", fieldNum, valueNum, 1);
		}
	}
	
	/**
	* toJDyn
	*
	* This method sets values from the array of EventRecords instances passed
	* into the JDynArray object to be passed to the calling process.
	*
	* @param eventRecordsArray
	* @return JDynArray
	* @throws InvalidNestLevelException
	*/
	public JDynArray toJDyn(EventRecords[] eventRecordsArray) throws InvalidNestLevelException {
		
		JDynArray jd = new JDynArray();
		// Record i fills field i+1, using the single-field layout written by toJDyn(record, jd,
		// fieldNum).
		for (int i = 0; i < eventRecordsArray.length; i++) {
			toJDyn(eventRecordsArray[i], jd, i+1);
		}
		return jd;
	}
	
	/**
	* toJDyn
	*
	* This method sets values from the array of EventRecords instances passed
	* into the JDynArray object to be passed to the calling process.
	*
	* @param eventRecordsArray
	* @param JDynArray
	* @param field number
	* @throws InvalidNestLevelException
	*/
	public void toJDyn(EventRecords[] eventRecordsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		
		// Record i goes to value i+1 within fieldNum, through the list form.
		toJDyn(Arrays.asList(eventRecordsArray), jd, fieldNum);
	}
	
	/**
	* toJDyn
	*
	* This method sets values from the array of EventRecords instances passed
	* into the JDynArray object to be passed to the calling process.
	*
	* @param eventRecordsArray
	* @param JDynArray
	* @param field number
	* @param multivalue number
	* @throws InvalidNestLevelException
	*/
	public void toJDyn(EventRecords[] eventRecordsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		// Any non-empty array is rejected, because records cannot be nested below a single value.
		if (eventRecordsArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			// An empty array still reserves the position with an empty string, so later values
			// keep their numbering.
			jd.insert("", fieldNum, valueNum, 1);
		}
	}
	
	/**
	* illegalNestLevel
	*
	* This method raises an exception when an attempt is made to nest to an illegal depth.
	*
	* @param errorMessage
	* @throws InvalidNestLevelException
	*/
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		
		// Always throws; every caller that reaches this stops at this point.
		throw new InvalidNestLevelException(errorMessage);
	}
	/**
	* get
	*
	* This method returns a new EventRecordsConverter as a JDynObject so that when the JDynArray object
	* is retreived the correct class is used to parse the field values.
	*
	* @param JDynArray
	* @return JDynObject
	* @throws InvalidNestLevelException
	*/
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		
		// A null source gives an empty converter with "" fields rather than an exception.
		if(jd == null){
			return new EventRecordsConverter();
		}
		return new EventRecordsConverter(jd);		
	}
}
