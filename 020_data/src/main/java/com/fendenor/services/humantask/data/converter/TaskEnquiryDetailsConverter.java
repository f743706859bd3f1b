/*
 * Moves a two-field task enquiry record, a name and a sleep time, between TaskEnquiryDetails data
 * objects and three positional formats: jVar, jVarClient and JDynArray. In every format the name
 * sits at position 1 and the sleep time at position 2, so readers and writers agree on the layout.
 * Single records are read and written field by field. Lists and arrays are first gathered as
 * converter instances by the format's utility class, then copied into fresh data objects by
 * dataListFromConverterList or dataArrayFromConverterArray. The no-argument read and write methods
 * use the instance's own name and sleepTime, while the overloads that take a TaskEnquiryDetails
 * leave that state alone.
 */
package com.fendenor.services.humantask.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.humantask.data.TaskEnquiryDetails;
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
 * Implements one interface per format, so the utility list and array readers can accept a fresh
 * converter alongside the collection they fill.
 */
public class TaskEnquiryDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Positions are 1-based, matching the dynamic-array numbering the utilities use. Every read
	 * and write goes through these two constants, so changing either one moves the field in all
	 * three formats at once.
	 */
	final int NAME_INDEX = 1;
	final int SLEEPTIME_INDEX = 2;

	/**
	 * Set to empty strings by init. They become null only if a setter or a reader stores null.
	 */
	private String name;
	private String sleepTime;

	/**
	 * An empty record. It is also passed to the utility list and array readers, and get returns it
	 * for null input.
	 */
	public TaskEnquiryDetailsConverter () {
		init();
	}

	private void init() {
		name = "";
		sleepTime = "";
	}

	/**
	 * Runs init before reading, then fromJVar overwrites both fields with whatever is found at
	 * positions 1 and 2.
	 */
	public TaskEnquiryDetailsConverter (jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * Same sequence as the jVar constructor, but reads through the JVarClientUtils singleton.
	 */
	public TaskEnquiryDetailsConverter (jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same sequence as the jVar constructor, but reads a JDynArray through the JDynUtils
	 * singleton.
	 */
	public TaskEnquiryDetailsConverter (JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String getName() { 
		return name;
	}

	public String getSleepTime() { 
		return sleepTime;
	}

	public void setName(String newName) {
		this.name = newName;
	}

	public void setSleepTime(String newSleepTime) {
		this.sleepTime = newSleepTime;
	}

	/**
	 * Ignores this instance's own fields and copies the two values from the data object into the
	 * given converter. A null data object fails with a NullPointerException on the first getter.
	 */
	public void dataToConverter (TaskEnquiryDetails taskEnquiryDetails, TaskEnquiryDetailsConverter taskEnquiryDetailsConverter) throws InvalidNestLevelException {
		taskEnquiryDetailsConverter.setName(taskEnquiryDetails.getName());
		taskEnquiryDetailsConverter.setSleepTime(taskEnquiryDetails.getSleepTime());
	}

	/**
	 * The reverse of dataToConverter: the converter's values go into the given data object, and
	 * the receiver is not used.
	 */
	public void dataFromConverter (TaskEnquiryDetailsConverter taskEnquiryDetailsConverter, TaskEnquiryDetails taskEnquiryDetails) throws InvalidNestLevelException {
		taskEnquiryDetails.setName(taskEnquiryDetailsConverter.getName());
		taskEnquiryDetails.setSleepTime(taskEnquiryDetailsConverter.getSleepTime());
	}

	/**
	 * Appends one new converter per source element, in order, and never clears the target list. An
	 * empty source leaves the target as it was.
	 */
	public void dataListToConverterList (List<TaskEnquiryDetails> taskEnquiryDetailsList, List<TaskEnquiryDetailsConverter> taskEnquiryDetailsConverterList) throws InvalidNestLevelException {
		for (int i = 0; i < taskEnquiryDetailsList.size(); i++) {
			TaskEnquiryDetailsConverter taskEnquiryDetailsConverter = new TaskEnquiryDetailsConverter();
			this.dataToConverter(taskEnquiryDetailsList.get(i), taskEnquiryDetailsConverter); 
			taskEnquiryDetailsConverterList.add(taskEnquiryDetailsConverter);
		}
	}

	/**
	 * Appends to the caller's list without clearing it. This is the step every list reader in the
	 * class uses to hand back data objects.
	 */
	public void dataListFromConverterList (List<TaskEnquiryDetailsConverter> taskEnquiryDetailsConverterList, List<TaskEnquiryDetails> taskEnquiryDetailsList) throws InvalidNestLevelException {
		for (int i = 0; i < taskEnquiryDetailsConverterList.size(); i++) {
			TaskEnquiryDetails taskEnquiryDetails = new TaskEnquiryDetails();
			this.dataFromConverter(taskEnquiryDetailsConverterList.get(i), taskEnquiryDetails); 
			taskEnquiryDetailsList.add(taskEnquiryDetails);
		}
	}

	/**
	 * Writes each result into the same index of the target, so the target must be at least as long
	 * as the source. For example, three sources into a two-slot target fill slots 0 and 1, then
	 * throw ArrayIndexOutOfBoundsException at index 2.
	 */
	public void dataArrayToConverterArray (TaskEnquiryDetails[] taskEnquiryDetailsArray, TaskEnquiryDetailsConverter[] taskEnquiryDetailsConverterArray) throws InvalidNestLevelException {
		for (int i = 0; i < taskEnquiryDetailsArray.length; i++ ) {
			TaskEnquiryDetailsConverter taskEnquiryDetailsConverter = new TaskEnquiryDetailsConverter();
			this.dataToConverter(taskEnquiryDetailsArray[i], taskEnquiryDetailsConverter); 
			taskEnquiryDetailsConverterArray[i] = taskEnquiryDetailsConverter;
		}
	}

	/**
	 * The same index rule as dataArrayToConverterArray, in the other direction. Slots past the
	 * source length are left untouched.
	 */
	public void dataArrayFromConverterArray (TaskEnquiryDetailsConverter[] taskEnquiryDetailsConverterArray, TaskEnquiryDetails[] taskEnquiryDetailsArray) throws InvalidNestLevelException {
		for (int i = 0; i < taskEnquiryDetailsConverterArray.length; i++) {
			TaskEnquiryDetails taskEnquiryDetails = new TaskEnquiryDetails();
			this.dataFromConverter(taskEnquiryDetailsConverterArray[i], taskEnquiryDetails); 
			taskEnquiryDetailsArray[i] = taskEnquiryDetails;
		}
	}

	/**
	 * Fills this instance rather than a data object, which is how the jVar constructor and
	 * get(jVar) obtain their values.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		this.setName(jVarUtils.getString(jv, NAME_INDEX));
		this.setSleepTime(jVarUtils.getString(jv, SLEEPTIME_INDEX));
	}

	/**
	 * Leaves this converter unchanged and writes positions 1 and 2 of jv straight into the given
	 * data object.
	 */
	public void fromJVar(TaskEnquiryDetails taskEnquiryDetails, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		taskEnquiryDetails.setName(jVarUtils.getString(jv, NAME_INDEX));
		taskEnquiryDetails.setSleepTime(jVarUtils.getString(jv, SLEEPTIME_INDEX));
	}

	/**
	 * Passes fieldNum ahead of the element index. With fieldNum 5, the name is requested at 5 then
	 * 1 and the sleep time at 5 then 2.
	 */
	public void fromJVar(TaskEnquiryDetails taskEnquiryDetails, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		taskEnquiryDetails.setName(jVarUtils.getString(jv, fieldNum, NAME_INDEX));
		taskEnquiryDetails.setSleepTime(jVarUtils.getString(jv, fieldNum, SLEEPTIME_INDEX));
	}

	/**
	 * Adds mvNum between fieldNum and the element index, one level deeper than the fieldNum
	 * overload.
	 */
	public void fromJVar(TaskEnquiryDetails taskEnquiryDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		taskEnquiryDetails.setName(jVarUtils.getString(jv, fieldNum, mvNum, NAME_INDEX));
		taskEnquiryDetails.setSleepTime(jVarUtils.getString(jv, fieldNum, mvNum, SLEEPTIME_INDEX));
	}

	/**
	 * The utility fills a temporary converter list from jv, and the converted records are then
	 * appended to the caller's list, which is not cleared first.
	 */
	public void fromJVar(List<TaskEnquiryDetails> taskEnquiryDetailsList, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<TaskEnquiryDetailsConverter> taskEnquiryDetailsConverterList = new ArrayList<TaskEnquiryDetailsConverter>();
		jVarUtils.getJVarObjectList(jv, taskEnquiryDetailsConverterList, new TaskEnquiryDetailsConverter());
		this.dataListFromConverterList(taskEnquiryDetailsConverterList, taskEnquiryDetailsList);
	}

	/**
	 * Like the whole-jVar list reader, but the records are taken from inside field fieldNum only.
	 */
	public void fromJVar(List<TaskEnquiryDetails> taskEnquiryDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<TaskEnquiryDetailsConverter> taskEnquiryDetailsConverterList = new ArrayList<TaskEnquiryDetailsConverter>();
		jVarUtils.getJVarObjectList(jv, fieldNum, taskEnquiryDetailsConverterList, new TaskEnquiryDetailsConverter());
		this.dataListFromConverterList(taskEnquiryDetailsConverterList, taskEnquiryDetailsList);
	}

	/**
	 * The temporary array has one slot per attribute of jv, so the caller's array must have at
	 * least that many slots or the copy step throws.
	 */
	public void fromJVar(TaskEnquiryDetails[] taskEnquiryDetailsArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		TaskEnquiryDetailsConverter[] taskEnquiryDetailsConverterArray = new TaskEnquiryDetailsConverter[jVarUtils.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, taskEnquiryDetailsConverterArray, new TaskEnquiryDetailsConverter());
		this.dataArrayFromConverterArray(taskEnquiryDetailsConverterArray, taskEnquiryDetailsArray); 
	}

	/**
	 * Sized by the number of values in field fieldNum instead of by attributes, and the same
	 * length rule applies to the caller's array.
	 */
	public void fromJVar(TaskEnquiryDetails[] taskEnquiryDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		TaskEnquiryDetailsConverter[] taskEnquiryDetailsConverterArray = new TaskEnquiryDetailsConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
		jVarUtils.getJVarObjectArray(jv, fieldNum, taskEnquiryDetailsConverterArray, new TaskEnquiryDetailsConverter());
		this.dataArrayFromConverterArray(taskEnquiryDetailsConverterArray, taskEnquiryDetailsArray); 
	}

	/**
	 * Starts from a new jVar from jVarFactory and writes this instance's fields at positions 1 and
	 * 2.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, NAME_INDEX, this.name);
		jVarUtils.setValue(jv, SLEEPTIME_INDEX, this.sleepTime);
		return jv; 
	}

	/**
	 * Same layout as the no-argument toJVar, but the values come from the given data object and
	 * this instance is not read.
	 */
	public jVar toJVar(TaskEnquiryDetails taskEnquiryDetails) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, NAME_INDEX, taskEnquiryDetails.getName());
		jVarUtils.setValue(jv, SLEEPTIME_INDEX, taskEnquiryDetails.getSleepTime());
		return jv; 
	}

	/**
	 * Element i is written at position i+1 as a whole converter, so element 0 lands at position 1.
	 * An empty list returns the fresh jVar with nothing set.
	 */
	public jVar toJVar(List<TaskEnquiryDetails> taskEnquiryDetailsList) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < taskEnquiryDetailsList.size(); i++) {
			TaskEnquiryDetailsConverter taskEnquiryDetailsConverter = new TaskEnquiryDetailsConverter();
			this.dataToConverter(taskEnquiryDetailsList.get(i), taskEnquiryDetailsConverter);
			jVarUtils.setValue(jv, i+1, taskEnquiryDetailsConverter);
		}
		return jv; 
	}

	/**
	 * Same 1-based placement as the list form. For example, a two-element array fills positions 1
	 * and 2.
	 */
	public jVar toJVar(TaskEnquiryDetails[] taskEnquiryDetailsArray) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < taskEnquiryDetailsArray.length; i++) {
			TaskEnquiryDetailsConverter taskEnquiryDetailsConverter = new TaskEnquiryDetailsConverter();
			this.dataToConverter(taskEnquiryDetailsArray[i], taskEnquiryDetailsConverter);
			jVarUtils.setValue(jv, i+1, taskEnquiryDetailsConverter);
		}
		return jv; 
	}

	/**
	 * A null input yields an empty record instead of an exception. Otherwise the values are read
	 * through the jVar constructor.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv==null){
			return new TaskEnquiryDetailsConverter();
		}
		else {
			return new TaskEnquiryDetailsConverter(jv);
		}
	}

	/**
	 * Mirrors fromJVar(jVar) but goes through the JVarClientUtils singleton. Each call fetches the
	 * instance again.
	 */
	public void fromJVarClient (jVarClient jVarClient) throws InvalidNestLevelException {
		this.setName(JVarClientUtils.getInstance().getString(jVarClient, NAME_INDEX));
		this.setSleepTime(JVarClientUtils.getInstance().getString(jVarClient, SLEEPTIME_INDEX));
	}

	public void fromJVarClient (TaskEnquiryDetails taskEnquiryDetails, jVarClient jVarClient) throws InvalidNestLevelException {
		taskEnquiryDetails.setName(JVarClientUtils.getInstance().getString(jVarClient, NAME_INDEX));
		taskEnquiryDetails.setSleepTime(JVarClientUtils.getInstance().getString(jVarClient, SLEEPTIME_INDEX));
	}

	/**
	 * As in the jVar form, fieldNum comes before the element index.
	 */
	public void fromJVarClient (TaskEnquiryDetails taskEnquiryDetails, jVarClient jVarClient, int fieldNum) throws InvalidNestLevelException {
		taskEnquiryDetails.setName(JVarClientUtils.getInstance().getString(jVarClient, fieldNum, NAME_INDEX));
		taskEnquiryDetails.setSleepTime(JVarClientUtils.getInstance().getString(jVarClient, fieldNum, SLEEPTIME_INDEX));
	}

	/**
	 * mvNum sits between fieldNum and the element index, as in the matching jVar overload.
	 */
	public void fromJVarClient (TaskEnquiryDetails taskEnquiryDetails, jVarClient jVarClient, int fieldNum, int mvNum) throws InvalidNestLevelException {
		taskEnquiryDetails.setName(JVarClientUtils.getInstance().getString(jVarClient, fieldNum, mvNum, NAME_INDEX));
		taskEnquiryDetails.setSleepTime(JVarClientUtils.getInstance().getString(jVarClient, fieldNum, mvNum, SLEEPTIME_INDEX));
	}

	/**
	 * A temporary converter list is filled by the client utility, and the converted records are
	 * then appended to the caller's list.
	 */
	public void fromJVarClient ( List<TaskEnquiryDetails> taskEnquiryDetailsList, jVarClient jVarClient ) throws InvalidNestLevelException {
		List<TaskEnquiryDetailsConverter> taskEnquiryDetailsConverterList = new ArrayList<TaskEnquiryDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClient, taskEnquiryDetailsConverterList, new TaskEnquiryDetailsConverter());
		this.dataListFromConverterList(taskEnquiryDetailsConverterList, taskEnquiryDetailsList);
	}

	public void fromJVarClient ( List<TaskEnquiryDetails> taskEnquiryDetailsList, jVarClient jVarClient, int fieldNum ) throws InvalidNestLevelException {
		List<TaskEnquiryDetailsConverter> taskEnquiryDetailsConverterList = new ArrayList<TaskEnquiryDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClient, fieldNum, taskEnquiryDetailsConverterList, new TaskEnquiryDetailsConverter());
		this.dataListFromConverterList(taskEnquiryDetailsConverterList, taskEnquiryDetailsList);
	}

	/**
	 * The temporary array is sized by the attribute count of the client value, and the caller's
	 * array must be at least that long.
	 */
	public void fromJVarClient (TaskEnquiryDetails[] taskEnquiryDetailsArray, jVarClient jVarClient) throws InvalidNestLevelException {
		TaskEnquiryDetailsConverter[] taskEnquiryDetailsConverterArray =  new TaskEnquiryDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarClient)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClient, taskEnquiryDetailsConverterArray, new TaskEnquiryDetailsConverter());
		this.dataArrayFromConverterArray(taskEnquiryDetailsConverterArray, taskEnquiryDetailsArray);
	}

	/**
	 * Sized by the number of values in field fieldNum. A shorter caller array makes
	 * dataArrayFromConverterArray throw.
	 */
	public void fromJVarClient (TaskEnquiryDetails[] taskEnquiryDetailsArray, jVarClient jVarClient, int fieldNum) throws InvalidNestLevelException {
		TaskEnquiryDetailsConverter[] taskEnquiryDetailsConverterArray = new TaskEnquiryDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarClient, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClient, fieldNum, taskEnquiryDetailsConverterArray, new TaskEnquiryDetailsConverter());
		this.dataArrayFromConverterArray(taskEnquiryDetailsConverterArray, taskEnquiryDetailsArray);
	}

	/**
	 * Starts from a new value from jVarClientFactory and writes this instance's fields at
	 * positions 1 and 2.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jVarClient = jVarClientFactory.get(); 
		JVarClientUtils.getInstance().setValue(jVarClient, NAME_INDEX, this.name);
		JVarClientUtils.getInstance().setValue(jVarClient, SLEEPTIME_INDEX, this.sleepTime);
		return jVarClient;
	}

	public jVarClient toJVarClient (TaskEnquiryDetails taskEnquiryDetails) throws InvalidNestLevelException {
		jVarClient jVarClient = jVarClientFactory.get(); 
		JVarClientUtils.getInstance().setValue(jVarClient, NAME_INDEX, taskEnquiryDetails.getName());
		JVarClientUtils.getInstance().setValue(jVarClient, SLEEPTIME_INDEX, taskEnquiryDetails.getSleepTime());
		return jVarClient;
	}

	/**
	 * Element i goes to position i+1 as a converter, the same numbering as toJVar(List).
	 */
	public jVarClient toJVarClient (List<TaskEnquiryDetails> taskEnquiryDetailsList) throws InvalidNestLevelException {
		jVarClient jVarClient = jVarClientFactory.get(); 
		for (int i = 0; i < taskEnquiryDetailsList.size(); i++) {
			TaskEnquiryDetailsConverter taskEnquiryDetailsConverter = new TaskEnquiryDetailsConverter();  
			this.dataToConverter(taskEnquiryDetailsList.get(i), taskEnquiryDetailsConverter);	
			JVarClientUtils.getInstance().setValue(jVarClient, i+1, taskEnquiryDetailsConverter);
		}
		return jVarClient;
	}

	public jVarClient toJVarClient (TaskEnquiryDetails[] taskEnquiryDetailsArray) throws InvalidNestLevelException {
		jVarClient jVarClient = jVarClientFactory.get(); 
		for (int i = 0; i < taskEnquiryDetailsArray.length; i++) {
			TaskEnquiryDetailsConverter taskEnquiryDetailsConverter = new TaskEnquiryDetailsConverter(); 
			this.dataToConverter(taskEnquiryDetailsArray[i], taskEnquiryDetailsConverter);	
			JVarClientUtils.getInstance().setValue(jVarClient, i+1, taskEnquiryDetailsConverter);
		}
		return jVarClient;
	}

	/**
	 * The client counterpart of get(jVar): null gives an empty record, otherwise the values are
	 * read through the jVarClient constructor.
	 */
	public JVarClientObject get(jVarClient jvc) throws InvalidNestLevelException {
		if (jvc==null){
			return new TaskEnquiryDetailsConverter();
		}
		else{ 
			return new TaskEnquiryDetailsConverter(jvc);
		}
	}

	/**
	 * Reads positions 1 and 2 of the dynamic array into this instance. This is what the JDynArray
	 * constructor relies on.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		this.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
		this.setSleepTime(JDynUtils.getInstance().getString(jd, SLEEPTIME_INDEX));
	}

	public void fromJDyn(TaskEnquiryDetails taskEnquiryDetails, JDynArray jd) throws InvalidNestLevelException {
		taskEnquiryDetails.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
		taskEnquiryDetails.setSleepTime(JDynUtils.getInstance().getString(jd, SLEEPTIME_INDEX));
	}

	/**
	 * Reads from inside field fieldNum, with the name at (fieldNum, 1) and the sleep time at
	 * (fieldNum, 2).
	 */
	public void fromJDyn(TaskEnquiryDetails taskEnquiryDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		taskEnquiryDetails.setName(JDynUtils.getInstance().getString(jd, fieldNum, NAME_INDEX));
		taskEnquiryDetails.setSleepTime(JDynUtils.getInstance().getString(jd, fieldNum, SLEEPTIME_INDEX));
	}

	/**
	 * One level deeper: the name is read at (fieldNum, valueNum, 1) and the sleep time at
	 * (fieldNum, valueNum, 2).
	 */
	public void fromJDyn(TaskEnquiryDetails taskEnquiryDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		taskEnquiryDetails.setName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NAME_INDEX));
		taskEnquiryDetails.setSleepTime(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SLEEPTIME_INDEX));
	}

	/**
	 * The utility fills a temporary converter list, and the converted records are then appended to
	 * the caller's list.
	 */
	public void fromJDyn(List<TaskEnquiryDetails> taskEnquiryDetailsList, JDynArray jd) throws InvalidNestLevelException {
		List<TaskEnquiryDetailsConverter> taskEnquiryDetailsConverterList = new ArrayList<TaskEnquiryDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, taskEnquiryDetailsConverterList, new TaskEnquiryDetailsConverter());
		this.dataListFromConverterList(taskEnquiryDetailsConverterList, taskEnquiryDetailsList);
	}

	public void fromJDyn(List<TaskEnquiryDetails> taskEnquiryDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<TaskEnquiryDetailsConverter> taskEnquiryDetailsConverterList = new ArrayList<TaskEnquiryDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, taskEnquiryDetailsConverterList, new TaskEnquiryDetailsConverter());
		this.dataListFromConverterList(taskEnquiryDetailsConverterList, taskEnquiryDetailsList);
	}

	/**
	 * Records come from inside one value of field fieldNum, and the results are appended, not
	 * substituted.
	 */
	public void fromJDyn(List<TaskEnquiryDetails> taskEnquiryDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<TaskEnquiryDetailsConverter> taskEnquiryDetailsConverterList = new ArrayList<TaskEnquiryDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, taskEnquiryDetailsConverterList, new TaskEnquiryDetailsConverter());
		this.dataListFromConverterList(taskEnquiryDetailsConverterList, taskEnquiryDetailsList);
	}

	/**
	 * The temporary array has one slot per attribute of jd. For example, three attributes need a
	 * caller array of at least three.
	 */
	public void fromJDyn(TaskEnquiryDetails[] taskEnquiryDetailsArray, JDynArray jd) throws InvalidNestLevelException {
		TaskEnquiryDetailsConverter[] taskEnquiryDetailsConverterArray = new TaskEnquiryDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, taskEnquiryDetailsConverterArray, new TaskEnquiryDetailsConverter());
		this.dataArrayFromConverterArray(taskEnquiryDetailsConverterArray, taskEnquiryDetailsArray);
	}

	/**
	 * Sized by jd.getNumberOfValues(fieldNum), with the same length rule for the caller's array.
	 */
	public void fromJDyn(TaskEnquiryDetails[] taskEnquiryDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		TaskEnquiryDetailsConverter[] taskEnquiryDetailsConverterArray = new TaskEnquiryDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, taskEnquiryDetailsConverterArray, new TaskEnquiryDetailsConverter());
		this.dataArrayFromConverterArray(taskEnquiryDetailsConverterArray, taskEnquiryDetailsArray);
	}

	public void fromJDyn(TaskEnquiryDetails[] taskEnquiryDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The subvalues hold one record, so the loop runs at most once and stores into a 0-based
		// Java array, hence i-1. Slot 0 is written, and the target array must hold at least one.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			// With a subvalue count of 0 the loop never runs and the array is left as it was. With
			// a count of 4 it still runs only once.
			TaskEnquiryDetails dataObject = new TaskEnquiryDetails(); 
			this.fromJDyn(dataObject , jd,  fieldNum, valueNum);  
			taskEnquiryDetailsArray[i-1] = dataObject;
		}
	}

	/**
	 * Writes this instance's fields as they are. The overloads that start from a data object first
	 * pass each getter result through getStringValue.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, this.name);
		JDynUtils.getInstance().setValue(jd, SLEEPTIME_INDEX, this.sleepTime);
		return jd;
	}

	/**
	 * A new dynamic array is filled at positions 1 and 2 from the data object, and this instance
	 * is not read.
	 */
	public JDynArray toJDyn(TaskEnquiryDetails taskEnquiryDetails) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, JDynUtils.getInstance().getStringValue(taskEnquiryDetails.getName()));
		JDynUtils.getInstance().setValue(jd, SLEEPTIME_INDEX, JDynUtils.getInstance().getStringValue(taskEnquiryDetails.getSleepTime()));
		return jd;
	}

	/**
	 * Writes into field fieldNum: the name at (fieldNum, 1) and the sleep time at (fieldNum, 2).
	 */
	public void toJDyn(TaskEnquiryDetails taskEnquiryDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(taskEnquiryDetails.getName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SLEEPTIME_INDEX, JDynUtils.getInstance().getStringValue(taskEnquiryDetails.getSleepTime()));
	}

	/**
	 * Writes one level deeper, at (fieldNum, valueNum, 1) and (fieldNum, valueNum, 2).
	 */
	public void toJDyn(TaskEnquiryDetails taskEnquiryDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(taskEnquiryDetails.getName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SLEEPTIME_INDEX, JDynUtils.getInstance().getStringValue(taskEnquiryDetails.getSleepTime()));
	}

	/**
	 * Each element is first converted to a converter, and the utility then writes the whole
	 * converter list into a new dynamic array.
	 */
	public JDynArray toJDyn (List<TaskEnquiryDetails> taskEnquiryDetailsList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<TaskEnquiryDetailsConverter> taskEnquiryDetailsConverterList = new ArrayList<TaskEnquiryDetailsConverter>();
		this.dataListToConverterList(taskEnquiryDetailsList, taskEnquiryDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, taskEnquiryDetailsConverterList);
		return jd;
	}

	/**
	 * Same conversion as the whole-array list writer, but the utility places the list inside field
	 * fieldNum of the caller's array.
	 */
	public void toJDyn (List<TaskEnquiryDetails> taskEnquiryDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<TaskEnquiryDetailsConverter> taskEnquiryDetailsConverterList = new ArrayList<TaskEnquiryDetailsConverter>();
		this.dataListToConverterList(taskEnquiryDetailsList, taskEnquiryDetailsConverterList); 
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, taskEnquiryDetailsConverterList);
	}

	public void toJDyn (List<TaskEnquiryDetails> taskEnquiryDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		/* A list cannot be nested into a single subvalue.
		 * A non-empty list is reported as an illegal nesting level; an empty one inserts an empty subvalue.
		 */
		if (taskEnquiryDetailsList.size()>0) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else jd.insert("", fieldNum, valueNum, 1);
	} 

	/**
	 * Element i becomes field i+1, with its name and sleep time at values 1 and 2. For example, a
	 * two-element array fills fields 1 and 2.
	 */
	public JDynArray toJDyn (TaskEnquiryDetails[] taskEnquiryDetailsArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < taskEnquiryDetailsArray.length; i++ ) {
			this.toJDyn(taskEnquiryDetailsArray[i], jd, i+1);
		}
		return jd;
	}

	/**
	 * Element i goes to value i+1 of fieldNum. With fieldNum 3, element 1 is written at (3, 2, 1)
	 * and (3, 2, 2).
	 */
	public void toJDyn (TaskEnquiryDetails[] taskEnquiryDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < taskEnquiryDetailsArray.length; i++ ) {
			this.toJDyn(taskEnquiryDetailsArray[i], jd, fieldNum, i+1);
		}
	}

	public void toJDyn (TaskEnquiryDetails[] taskEnquiryDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		/* An array cannot be nested into a single subvalue.
		 * A non-empty array is reported as an illegal nesting level; an empty one inserts an empty subvalue.
		 */
		if (taskEnquiryDetailsArray.length>0) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else jd.insert("", fieldNum, valueNum, 1);
	}

	/**
	 * Never returns normally. The nesting overloads call it when a collection cannot be stored one
	 * level deeper.
	 */
	public void illegalNestLevel (String message) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(message);
	}

	/**
	 * A null JDynArray yields an empty record. Otherwise the values are read through the JDynArray
	 * constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd==null){
			return new TaskEnquiryDetailsConverter();
		}
		else {
			return new TaskEnquiryDetailsConverter(jd);
		}
	}

}
