package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.TimeDetails;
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
 *  The object represents a converter object that can be used to persist data to and from TAFJ.
 */
public class TimeDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

  ///////////////////////////////////////////////////////////////////////////
  //
  // Attributes
  //
  ///////////////////////////////////////////////////////////////////////////

  private String latestCreationTime;

  ///////////////////////////////////////////////////////////////////////////
  //
  // Constants
  //
  ///////////////////////////////////////////////////////////////////////////

  // Attribute indexes.
  final int LATESTCREATIONTIME_INDEX = 1;

  ///////////////////////////////////////////////////////////////////////////
  //
  // Constructors
  //
  ///////////////////////////////////////////////////////////////////////////

  public TimeDetailsConverter() {
  	// init runs in every constructor, so latestCreationTime starts as an empty string and not
  	// null. That value is what gets written out if it is never set.
  	init();
  }
  
  private void init() {
  	// The empty string is the default written by toJVar, toJVarClient and toJDyn when no value has
  	// been set.
  	latestCreationTime = "";
  }

  /**
   * Construct an instance of a TimeDetailsConverter from a jVar object.
   *
   * @param jVar jv
   * @throws InvalidNestLevelException
   */
  public TimeDetailsConverter(jVar jv) throws InvalidNestLevelException {
  	// init runs before fromJVar, so the field holds a defined value before it is read from jv.
  	init();
    fromJVar(jv);
  }

  /**
   * Construct an instance of a TimeDetailsConverter from a jVarClient object.
   *
   * @param jVarClient jv
   * @throws InvalidNestLevelException 
   */
  public TimeDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
  	// init runs before the conversion, so the field holds a defined value before it is read from
  	// jv.
  	init();
  	fromJVarClient(jv);
  }

  /**
   * Construct an instance of a TimeDetailsConverter from a JDynArray object.
   *
   * @param JDynArray jd
   * @throws InvalidNestLevelException 
   */
  public TimeDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
  	// init runs before the conversion, so the field holds a defined value before it is read from
  	// jd.
  	init();
  	fromJDyn(jd);
  }

  ///////////////////////////////////////////////////////////////////////////
  //
  // Property getters/setters
  //
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Get the latestCreationTime.
   * The latest creation time.
   * @return the latestCreationTime
   */
  public String getLatestCreationTime() {
    return latestCreationTime;
  }

  /**
   * Set the latestCreationTime.
   * The latest creation time.
   * @param newLatestCreationTime the latestCreationTime to set
   */
  public void setLatestCreationTime(String newLatestCreationTime) {
    this.latestCreationTime = newLatestCreationTime;
  }

  ///////////////////////////////////////////////////////////////////////////
  //
  // Payload to converter conversion
  //
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Map the properties from a Payload object to a converter object
   * 
   * @param TimeDetails source -- Payload object to map from
   * @param TimeDetailsConverter target -- converter object to map to
   * @throws InvalidNestLevelException 
   */
  public void dataToConverter(TimeDetails source, TimeDetailsConverter target) throws InvalidNestLevelException {
    // Only the reference to the string is copied into target. A null source throws
    // NullPointerException.
    target.setLatestCreationTime(source.getLatestCreationTime());
  }

  /**
   * Map the properties to a Payload object from a converter object
   * 
   * @param TimeDetailsConverter source -- converter object to map from
   * @param TimeDetails target -- Payload object to map to
   * @throws InvalidNestLevelException 
   */
  public void dataFromConverter(TimeDetailsConverter source, TimeDetails target) throws InvalidNestLevelException {
    // Only the reference to the string is copied into target. A null source throws
    // NullPointerException.
    target.setLatestCreationTime(source.getLatestCreationTime());
  }

  /**
   * Map a list of Payload objects to a list of converter objects 
   * 
   * @param List<TimeDetails> sourceList -- List of Payload objects to 
   * map from
   * @param List<TimeDetailsConverter> targetList -- List of 
   * converter objects to update
   * @throws InvalidNestLevelException 
   */
  public void dataListToConverterList(List<TimeDetails> sourceList, List<TimeDetailsConverter> targetList) throws InvalidNestLevelException 
  {
    for (int i = 0; i < sourceList.size(); i++) 
    {
      TimeDetailsConverter timeDetailsConverter = new TimeDetailsConverter();
      dataToConverter(sourceList.get(i), timeDetailsConverter);
      // New converters are appended after any entries already in targetList. An empty source list
      // leaves targetList unchanged.
      targetList.add(timeDetailsConverter);
    }
  }

  /**
   * Map a converter list into a payload list 
   * 
   * @param List<TimeDetailsConverter> sourceList -- List of 
   * converter objects 
   * @param List<TimeDetails> targetList -- List of Payload 
   * objects to update
   * @throws InvalidNestLevelException 
   */
  public void dataListFromConverterList(List<TimeDetailsConverter> sourceList, List<TimeDetails> targetList) throws InvalidNestLevelException 
  {
    for (int i = 0; i < sourceList.size(); i++) 
    {
      TimeDetails timeDetails = new TimeDetails();
      dataFromConverter(sourceList.get(i), timeDetails);
      // New payload objects are appended, and existing entries in targetList are kept.
      targetList.add(timeDetails);
    }
  }

  /**
   * Map an array of Payload objects to an array of converter objects 
   * 
   * @param TimeDetails[] sourceArray -- Array of Payload objects to map
   * from
   * @param TimeDetailsConverter[] targetArray -- Array of converter objects
   * to map to
   * @throws InvalidNestLevelException 
   */
  public void dataArrayToConverterArray(TimeDetails[] sourceArray, TimeDetailsConverter[] targetArray) throws InvalidNestLevelException 
  {
    for (int i = 0; i < sourceArray.length; i++) 
    {
      TimeDetailsConverter timeDetailsConverter = new TimeDetailsConverter();
      dataToConverter(sourceArray[i], timeDetailsConverter);
      // targetArray must be at least as long as sourceArray, otherwise the assignment throws
      // ArrayIndexOutOfBoundsException. Extra slots at the end are left untouched.
      targetArray[i] = timeDetailsConverter;
    }
  }

  /**
   * Map an array of converter objects to an array of Payload objects
   * 
   * @param TimeDetailsConverter[] sourceArray -- Array of converter 
   * objects to map from
   * @param TimeDetails[] targetArray -- Array of Payload objects to 
   * map to
   * @throws InvalidNestLevelException 
   */
  public void dataArrayFromConverterArray(TimeDetailsConverter[] sourceArray, TimeDetails[] targetArray) throws InvalidNestLevelException 
  {
    for (int i = 0; i < sourceArray.length; i++) 
    {
      TimeDetails timeDetails = new TimeDetails();
      dataFromConverter(sourceArray[i], timeDetails);
      // targetArray must be at least as long as sourceArray, and any slots past its length keep
      // their previous contents.
      targetArray[i] = timeDetails;
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  //
  // JVar <-> Converter conversion
  //
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Set the TimeDetails field(s) based on the contents of a jVar object.
   *
   * @param jVar jv to convert from
   * @throws InvalidNestLevelException
   */
  @Override
  public void fromJVar(jVar jv) throws InvalidNestLevelException 
  {
    JVarUtils jVarUtils = new JVarUtils();
 	setLatestCreationTime(jVarUtils.getString(jv,LATESTCREATIONTIME_INDEX));
  } 

  /**
   * Update a TimeDetails object's field(s) based on the contents of the TimeDetails object and a jVar object.
   *
   * @param TimeDetails timeDetails to be modified
   *        jVar jv to convert from
   * @throws InvalidNestLevelException
   */
  public void fromJVar(TimeDetails timeDetails, jVar jv) throws InvalidNestLevelException 
  {
	JVarUtils jVarUtils = new JVarUtils();
	timeDetails.setLatestCreationTime(jVarUtils.getString(jv,LATESTCREATIONTIME_INDEX));
  } 

  /**
   * Update a TimeDetails object's field(s) based on the contents of the TimeDetails object and a jVar object at a specified position in the jVar object.
   *
   * @param TimeDetails timeDetails to be modified
   *        jVar jv to convert from
   * @param int fieldNum position in jv to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJVar(TimeDetails timeDetails, jVar jv, int fieldNum) throws InvalidNestLevelException 
  {
	JVarUtils jVarUtils = new JVarUtils();
	// The attribute is read one level down, inside field fieldNum.
	timeDetails.setLatestCreationTime(jVarUtils.getString(jv,fieldNum,LATESTCREATIONTIME_INDEX));
  } 

  /**
   * Update a TimeDetails object's field(s) based on the contents of the TimeDetails object and a jVar object at a specified position in the jVar object.
   *
   * @param TimeDetails timeDetails to be modified
   *        jVar jv to convert from
   * @param int fieldNum position in jv to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJVar(TimeDetails timeDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException 
  {
	JVarUtils jVarUtils = new JVarUtils();
	// The attribute is read two levels down, at value mvNum of field fieldNum.
	timeDetails.setLatestCreationTime(jVarUtils.getString(jv,fieldNum,mvNum,LATESTCREATIONTIME_INDEX));
  } 

  /**
   * Update a List<TimeDetails> object's field(s) based on the contents of the List<TimeDetails> object and a jVar object.
   *
   * @param List<TimeDetails> timeDetailsList to be modified
   *        jVar jv to convert from
   * @throws InvalidNestLevelException
   */
  public void fromJVar(List<TimeDetails> timeDetailsList, jVar jv) throws InvalidNestLevelException 
  {
	JVarUtils jVarUtils = new JVarUtils();
	List<TimeDetailsConverter> timeDetailsConverterList = new ArrayList<TimeDetailsConverter>();
	// The fresh converter passed in serves only as a prototype. The utility uses it to create one
	// converter per entry it finds in jv. The converters are then mapped into timeDetailsList,
	// which is appended to and not cleared.
	jVarUtils.getJVarObjectList(jv, timeDetailsConverterList, new TimeDetailsConverter());
	dataListFromConverterList(timeDetailsConverterList,timeDetailsList);
  } 

  /**
   * Update a List<TimeDetails> object's field(s) based on the contents of the List<TimeDetails> object and a jVar object at a specified position in the jVar object.
   *
   * @param List<TimeDetails> timeDetailsList to be modified
   *        jVar jv to convert from
   * @param int fieldNum position in jv to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJVar(List<TimeDetails> timeDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException 
  {
	JVarUtils jVarUtils = new JVarUtils();
	List<TimeDetailsConverter> timeDetailsConverterList = new ArrayList<TimeDetailsConverter>();
	jVarUtils.getJVarObjectList(jv, fieldNum, timeDetailsConverterList, new TimeDetailsConverter());
	dataListFromConverterList(timeDetailsConverterList,timeDetailsList);
  } 

  /**
   * Update a TimeDetails[] object's field(s) based on the contents of the TimeDetails[] object and a jVar object.
   *
   * @param TimeDetails[] timeDetails to be modified
   *        jVar jv to convert from
   * @throws InvalidNestLevelException
   */
  public void fromJVar(TimeDetails[] timeDetailsArray, jVar jv) throws InvalidNestLevelException 
  {
	JVarUtils jVarUtils = new JVarUtils();
	// The converter array is sized from the attribute count of jv, so each top-level attribute
	// becomes one element. For example, three attributes give three converters. timeDetailsArray
	// must hold at least that many entries, or the copy at the end throws
	// ArrayIndexOutOfBoundsException.
	TimeDetailsConverter[] timeDetailsConverterArray = new TimeDetailsConverter[jVarUtils.getNumberOfAttributes(jv)];
	jVarUtils.getJVarObjectArray(jv, timeDetailsConverterArray, new TimeDetailsConverter());
	dataArrayFromConverterArray(timeDetailsConverterArray, timeDetailsArray);
  } 

  /**
   * Update a TimeDetails[] object's field(s) based on the contents of the TimeDetails[] object and a jVar object at a specified position in the jVar object.
   *
   * @param TimeDetails[] timeDetails to be modified
   *        jVar jv to convert from
   * @param int fieldNum position in jv to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJVar(TimeDetails[] timeDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException 
  {
	JVarUtils jVarUtils = new JVarUtils();
	// Here the size comes from the number of values inside fieldNum, not from the top-level
	// attributes. timeDetailsArray must be at least that long.
	TimeDetailsConverter[] timeDetailsConverterArray = new TimeDetailsConverter[jVarUtils.getNumberOfValues(jv,fieldNum)];
	jVarUtils.getJVarObjectArray(jv, fieldNum, timeDetailsConverterArray, new TimeDetailsConverter());
	dataArrayFromConverterArray(timeDetailsConverterArray, timeDetailsArray);
  } 

  /**
   * Create a jVar object based on the contents of this TimeDetailsConverter object.
   * 
   * @return jVar jv -- jVar object with contents matching this object
   * @throws InvalidNestLevelException
   */
  @Override
  public jVar toJVar() throws InvalidNestLevelException 
  {
    JVarUtils jVarUtils = new JVarUtils();
	jVar jv = jVarFactory.get();
    jVarUtils.setValue(jv, LATESTCREATIONTIME_INDEX,latestCreationTime);
	return jv;
  }

  /**
   * Create a jVar object based on the contents of a TimeDetails object.
   * 
   * @return jVar jv -- jVar object with contents matching the given object
   * @throws InvalidNestLevelException
   */
  public jVar toJVar(TimeDetails timeDetails) throws InvalidNestLevelException 
  {
    JVarUtils jVarUtils = new JVarUtils();
	jVar jv = jVarFactory.get();
    jVarUtils.setValue(jv, LATESTCREATIONTIME_INDEX,timeDetails.getLatestCreationTime());
	return jv;
  }

  /**
   * Create a jVar object based on the contents of a List<TimeDetails> object.
   * 
   * @return jVar jv -- jVar object with contents matching the given list
   * @throws InvalidNestLevelException
   */
  public jVar toJVar(List<TimeDetails> timeDetailsList) throws InvalidNestLevelException 
  {
    JVarUtils jVarUtils = new JVarUtils();
    jVar jv = jVarFactory.get();
    for (int i = 0; i < timeDetailsList.size(); i++) 
     {
       TimeDetailsConverter timeDetailsConverter = new TimeDetailsConverter();
       dataToConverter(timeDetailsList.get(i), timeDetailsConverter);
       // List index i is written to position i+1, because positions start at 1. For example, a
       // list of three entries fills attributes 1, 2 and 3. An empty list returns an empty jVar.
       jVarUtils.setValue(jv, i + 1, timeDetailsConverter);
     }
    return jv;      
  }

  /**
   * Create a jVar object based on the contents of a TimeDetails[] object.
   * 
   * @return jVar jv -- jVar object with contents matching the given array
   * @throws InvalidNestLevelException
   */
  public jVar toJVar(TimeDetails[] timeDetailsArray) throws InvalidNestLevelException 
  {
    JVarUtils jVarUtils = new JVarUtils();
    jVar jv = jVarFactory.get();
    for (int i = 0; i < timeDetailsArray.length; i++) 
     {
       TimeDetailsConverter timeDetailsConverter = new TimeDetailsConverter();
       dataToConverter(timeDetailsArray[i], timeDetailsConverter);
       // Array index i is written to position i+1, so element 0 lands in attribute 1.
       jVarUtils.setValue(jv, i + 1, timeDetailsConverter);
     }
    return jv;      
  }

  ///////////////////////////////////////////////////////////////////////////
  //
  // jVarObject specific  methods
  //
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Factory method for creating a TimeDetailsConverter object from a jVar (generically).
   * @param jVar jv -- jVar for conversion
   */
  public JVarObject get(jVar jv) throws InvalidNestLevelException {
    // A null jVar gives a converter holding the default empty time instead of failing. This lets
    // list and array readers build entries from absent positions.
    if (jv == null) {
      return new TimeDetailsConverter();
    } else {
      return new TimeDetailsConverter(jv);
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  //
  // JVarClient <-> Converter conversion
  //
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Set the TimeDetails field(s) based on the contents of a jVarClient object.
   *
   * @param jVarClient jv to convert from
   * @throws InvalidNestLevelException
   */
  public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException 
  {
    JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
 	setLatestCreationTime(jVarUtils.getString(jv,LATESTCREATIONTIME_INDEX));
  } 

  /**
   * Update a TimeDetails object's field(s) based on the contents of the TimeDetails object and a jVarClient object.
   *
   * @param TimeDetails timeDetails to be modified
   *        jVarClient jv to convert from
   * @throws InvalidNestLevelException
   */
  public void fromJVarClient(TimeDetails timeDetails, jVarClient jv) throws InvalidNestLevelException 
  {
	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
	timeDetails.setLatestCreationTime(jVarUtils.getString(jv,LATESTCREATIONTIME_INDEX));
  } 

  /**
   * Update a TimeDetails object's field(s) based on the contents of the TimeDetails object and a jVarClient object at a specified position in the jVarClient object.
   *
   * @param TimeDetails timeDetails to be modified
   *        jVarClient jv to convert from
   * @param int fieldNum position in jv to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJVarClient(TimeDetails timeDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException 
  {
	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
	// The attribute is read one level down, inside field fieldNum.
	timeDetails.setLatestCreationTime(jVarUtils.getString(jv,fieldNum,LATESTCREATIONTIME_INDEX));
  } 

  /**
   * Update a TimeDetails object's field(s) based on the contents of the TimeDetails object and a jVarClient object at a specified position in the jVarClient object.
   *
   * @param TimeDetails timeDetails to be modified
   *        jVarClient jv to convert from
   * @param int fieldNum position in jv to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJVarClient(TimeDetails timeDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException 
  {
	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
	// The attribute is read two levels down, at value mvNum of field fieldNum.
	timeDetails.setLatestCreationTime(jVarUtils.getString(jv,fieldNum,mvNum,LATESTCREATIONTIME_INDEX));
  } 

  /**
   * Update a List<TimeDetails> object's field(s) based on the contents of the List<TimeDetails> object and a jVarClient object.
   *
   * @param List<TimeDetails> timeDetailsList to be modified
   *        jVarClient jv to convert from
   * @throws InvalidNestLevelException
   */
  public void fromJVarClient(List<TimeDetails> timeDetailsList, jVarClient jv) throws InvalidNestLevelException 
  {
	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
	List<TimeDetailsConverter> timeDetailsConverterList = new ArrayList<TimeDetailsConverter>();
	jVarUtils.getJVarObjectList(jv, timeDetailsConverterList, new TimeDetailsConverter());
	dataListFromConverterList(timeDetailsConverterList,timeDetailsList);
  } 

  /**
   * Update a List<TimeDetails> object's field(s) based on the contents of the List<TimeDetails> object and a jVarClient object at a specified position in the jVarClient object.
   *
   * @param List<TimeDetails> timeDetailsList to be modified
   *        jVarClient jv to convert from
   * @param int fieldNum position in jv to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJVarClient(List<TimeDetails> timeDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException 
  {
    JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
	List<TimeDetailsConverter> timeDetailsConverterList = new ArrayList<TimeDetailsConverter>();
    jVarUtils.getJVarObjectList(jv, fieldNum, timeDetailsConverterList, new TimeDetailsConverter());
	dataListFromConverterList(timeDetailsConverterList,timeDetailsList);
  } 

  /**
   * Update a TimeDetails[] object's field(s) based on the contents of the TimeDetails[] object and a jVarClient object.
   *
   * @param TimeDetails[] timeDetails to be modified
   *        jVarClient jv to convert from
   * @throws InvalidNestLevelException
   */
  public void fromJVarClient(TimeDetails[] timeDetailsArray, jVarClient jv) throws InvalidNestLevelException 
  {
	JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
	// The array is sized from the top-level attribute count of jv, so timeDetailsArray must be at
	// least as long as that count.
	TimeDetailsConverter[] timeDetailsConverterArray = new TimeDetailsConverter[jVarUtils.getNumberOfAttributes(jv)];
	jVarUtils.getJVarObjectArray(jv, timeDetailsConverterArray, new TimeDetailsConverter());
	dataArrayFromConverterArray(timeDetailsConverterArray, timeDetailsArray);
  } 

  /**
   * Update a TimeDetails[] object's field(s) based on the contents of the TimeDetails[] object and a jVarClient object at a specified position in the jVarClient object.
   *
   * @param TimeDetails[] timeDetails to be modified
   *        jVarClient jv to convert from
   * @param int fieldNum position in jv to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJVarClient(TimeDetails[] timeDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException 
  {
    JVarClientUtils jVarUtils = JVarClientUtils.getInstance();
	// The array is sized from the value count of fieldNum, so timeDetailsArray must be at least as
	// long as that count.
	TimeDetailsConverter[] timeDetailsConverterArray = new TimeDetailsConverter[jVarUtils.getNumberOfValues(jv,fieldNum)];
	jVarUtils.getJVarObjectArray(jv, fieldNum, timeDetailsConverterArray, new TimeDetailsConverter());
	dataArrayFromConverterArray(timeDetailsConverterArray, timeDetailsArray);
  }  

  /**
   * Create a jVarClient object based on the contents of this TimeDetailsConverter object.
   * 
   * @return jVarClient jv -- jVarClient object with contents matching this object
   * @throws InvalidNestLevelException
   */
  public jVarClient toJVarClient() throws InvalidNestLevelException 
  {
	jVarClient jv = jVarClientFactory.get();
    JVarClientUtils.getInstance().setValue(jv, LATESTCREATIONTIME_INDEX,latestCreationTime);
	return jv;
  }

  /**
   * Create a jVarClient object based on the contents of a TimeDetails object.
   * 
   * @return jVarClient jv -- jVarClient object with contents matching the given object
   * @throws InvalidNestLevelException
   */
  public jVarClient toJVarClient(TimeDetails timeDetails) throws InvalidNestLevelException 
  {
	jVarClient jv = jVarClientFactory.get();
    JVarClientUtils.getInstance().setValue(jv, LATESTCREATIONTIME_INDEX,timeDetails.getLatestCreationTime());
	return jv;
  }

  /**
   * Create a jVarClient object based on the contents of a List<TimeDetails> object.
   * 
   * @return jVarClient jv -- jVarClient object with contents matching the given list
   * @throws InvalidNestLevelException
   */
  public jVarClient toJVarClient(List<TimeDetails> timeDetailsList) throws InvalidNestLevelException 
  {
    jVarClient jv = jVarClientFactory.get();    
    for (int i = 0; i < timeDetailsList.size(); i++) 
     {
       TimeDetailsConverter timeDetailsConverter = new TimeDetailsConverter();
       dataToConverter(timeDetailsList.get(i), timeDetailsConverter);
       // Positions start at 1, so list entry i goes to attribute i+1.
       JVarClientUtils.getInstance().setValue(jv, i + 1, timeDetailsConverter);
     }
    return jv;      
  }

  /**
   * Create a jVarClient object based on the contents of a TimeDetails[] object.
   * 
   * @return jVarClient jv -- jVarClient object with contents matching the given array
   * @throws InvalidNestLevelException
   */
  public jVarClient toJVarClient(TimeDetails[] timeDetailsArray) throws InvalidNestLevelException 
  {
    jVarClient jv = jVarClientFactory.get();    
    for (int i = 0; i < timeDetailsArray.length; i++) 
     {
       TimeDetailsConverter timeDetailsConverter = new TimeDetailsConverter();
       dataToConverter(timeDetailsArray[i], timeDetailsConverter);
       // Positions start at 1, so array element i goes to attribute i+1.
       JVarClientUtils.getInstance().setValue(jv, i + 1, timeDetailsConverter);
     }
    return jv;      
  }

  /**
   * Factory method for creating a TimeDetailsConverter object from a jVarClient (generically).
   * @param jVarClient jv -- jVarClient for conversion
   */
  public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
    // A null jVarClient gives a default converter with an empty time.
    if (jv == null) {
      return new TimeDetailsConverter();
    } else {
      return new TimeDetailsConverter(jv);
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  //
  // JDyn<->TimeDetailsConverter conversion
  //
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Set the TimeDetails field(s) based on the contents of a JDynArray object.
   *
   * @param JDynArray jd to convert from
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(JDynArray jd) throws InvalidNestLevelException 
  {
    JDynUtils jDynUtils = JDynUtils.getInstance();
    setLatestCreationTime(jDynUtils.getString(jd,LATESTCREATIONTIME_INDEX));
  } 

  /**
   * Update a TimeDetails object's field(s) based on the contents of the TimeDetails object and a JDynArray object. 
   * Used for reading a value at the top level of a JDyn hierarchy.
   *
   * @param TimeDetails timeDetails to be modified
   *        JDynArray jd to convert from
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(TimeDetails timeDetails, JDynArray jd) throws InvalidNestLevelException 
  {
	JDynUtils jDynUtils = JDynUtils.getInstance();
	timeDetails.setLatestCreationTime(jDynUtils.getString(jd,LATESTCREATIONTIME_INDEX));

  } 

  /**
   * Update a TimeDetails object's field(s) based on the contents of the TimeDetails object and a JDynArray object. 
   * Used for reading a value at the second level of a JDyn hierarchy.
   *
   * @param TimeDetails timeDetails to be modified
   *        JDynArray jd to convert from
   * @param int fieldNum position in jd to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(TimeDetails timeDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException 
  {
	JDynUtils jDynUtils = JDynUtils.getInstance();
	// The attribute is read inside field fieldNum.
	timeDetails.setLatestCreationTime(jDynUtils.getString(jd,fieldNum,LATESTCREATIONTIME_INDEX));
  } 

  /**
   * Update a TimeDetails object's field(s) based on the contents of the TimeDetails object and a JDynArray object. 
   * Used for reading a value at the third level of a JDyn hierarchy.
   *
   * @param TimeDetails timeDetails to be modified
   *        JDynArray jd to convert from
   * @param int fieldNum position in jd to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(TimeDetails timeDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException 
  {
	JDynUtils jDynUtils = JDynUtils.getInstance();
	// The attribute is read at value valueNum of field fieldNum.
	timeDetails.setLatestCreationTime(jDynUtils.getString(jd,fieldNum,valueNum,LATESTCREATIONTIME_INDEX));
  } 

  /**
   * Update a List<TimeDetails> object's field(s) based on the contents of the List<TimeDetails> object and a JDynArray object. 
   * Used for reading a value at the top level of a JDyn hierarchy.
   *
   * @param List<TimeDetails> timeDetailsList to be modified
   *        JDynArray jd to convert from
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(List<TimeDetails> timeDetailsList, JDynArray jd) throws InvalidNestLevelException 
  {
	JDynUtils jDynUtils = JDynUtils.getInstance();
	List<TimeDetailsConverter> timeDetailsConverterList = new ArrayList<TimeDetailsConverter>();
	jDynUtils.getJDynObjectList(jd, timeDetailsConverterList, new TimeDetailsConverter());
	dataListFromConverterList(timeDetailsConverterList,timeDetailsList);
  } 

  /**
   * Update a List<TimeDetails> object's field(s) based on the contents of the List<TimeDetails> object and a JDynArray object. 
   * Used for reading a value at the second level of a JDyn hierarchy.
   *
   * @param List<TimeDetails> timeDetailsList to be modified
   *        JDynArray jd to convert from
   * @param int fieldNum position in jd to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(List<TimeDetails> timeDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException 
  {
	JDynUtils jDynUtils = JDynUtils.getInstance();
	List<TimeDetailsConverter> timeDetailsConverterList = new ArrayList<TimeDetailsConverter>();
	jDynUtils.getJDynObjectList(jd, fieldNum, timeDetailsConverterList, new TimeDetailsConverter());
	dataListFromConverterList(timeDetailsConverterList,timeDetailsList);
  } 

  /**
   * Update a List<TimeDetails> object's field(s) based on the contents of the List<TimeDetails> object and a JDynArray object. 
   * Used for reading a value at the third level of a JDyn hierarchy.
   *
   * @param List<TimeDetails> timeDetailsList to be modified
   *        JDynArray jd to convert from
   * @param int fieldNum position in jd to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(List<TimeDetails> timeDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException 
  {
	JDynUtils jDynUtils = JDynUtils.getInstance();
	List<TimeDetailsConverter> timeDetailsConverterList = new ArrayList<TimeDetailsConverter>();
	jDynUtils.getJDynObjectList(jd, fieldNum, valueNum, timeDetailsConverterList, new TimeDetailsConverter());
	dataListFromConverterList(timeDetailsConverterList,timeDetailsList);
  } 

  /**
   * Update a TimeDetails[] object's field(s) based on the contents of the TimeDetails[] object and a JDynArray object. 
   * Used for reading a value at the top level of a JDyn hierarchy.
   *
   * @param TimeDetails[] timeDetails to be modified
   *        JDynArray jd to convert from
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(TimeDetails[] timeDetailsArray, JDynArray jd) throws InvalidNestLevelException 
  {
	JDynUtils jDynUtils = JDynUtils.getInstance();
	// There is one element per top-level attribute of jd, and timeDetailsArray must be at least
	// that long.
	TimeDetailsConverter[] timeDetailsConverterArray = new TimeDetailsConverter[jd.getNumberOfAttributes()];
	jDynUtils.getJDynObjectArray(jd, timeDetailsConverterArray, new TimeDetailsConverter());
	dataArrayFromConverterArray(timeDetailsConverterArray, timeDetailsArray);
  } 

  /**
   * Update a TimeDetails[] object's field(s) based on the contents of the TimeDetails[] object and a JDynArray object. 
   * Used for reading a value at the second level of a JDyn hierarchy.
   *
   * @param TimeDetails[] timeDetails to be modified
   *        JDynArray jd to convert from
   * @param int fieldNum position in jd to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(TimeDetails[] timeDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException 
  {
	JDynUtils jDynUtils = JDynUtils.getInstance();
	// There is one element per value in fieldNum, and timeDetailsArray must be at least that long.
	TimeDetailsConverter[] timeDetailsConverterArray = new TimeDetailsConverter[jd.getNumberOfValues(fieldNum)];
	jDynUtils.getJDynObjectArray(jd, fieldNum, timeDetailsConverterArray, new TimeDetailsConverter());
	dataArrayFromConverterArray(timeDetailsConverterArray, timeDetailsArray);
  } 

  /**
   * Update a TimeDetails[] object's field(s) based on the contents of the TimeDetails[] object and a JDynArray object. 
   * Used for reading a value at the third level of a JDyn hierarchy.
   *
   * @param TimeDetails[] timeDetails to be modified
   *        JDynArray jd to convert from
   * @param int fieldNum position in jd to get subject of conversion
   * @throws InvalidNestLevelException
   */
  public void fromJDyn(TimeDetails[] timeDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException 
  {
	// The loop counts from 1 up to and including the sub-value count, and it writes to index i-1.
	// timeDetailsArray must therefore hold at least that many entries.
	for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) 
	{
	  TimeDetails timeDetails = new TimeDetails();
	  timeDetails.setLatestCreationTime(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,i));
	  timeDetailsArray[i-1] = timeDetails;
	}
  } 

  /**
   * Create a JDynArray object based on the contents of this TimeDetailsConverter object.
   * Used for inserting a value at the top level of a JDyn hierarchy. 
   * 
   * @return JDynArray jd -- JDynArray object with contents matching this object
   * @throws InvalidNestLevelException
   */
  public JDynArray toJDyn() throws InvalidNestLevelException 
  {
    JDynArray jd = new JDynArray();
    JDynUtils.getInstance().setValue(jd,LATESTCREATIONTIME_INDEX,latestCreationTime);
	return jd;
  }

  /**
   * Create a JDynArray object based on the contents of a TimeDetails object.
   * Used for inserting a value at the top level of a JDyn hierarchy. 
   * 
   * @return JDynArray jd -- JDynArray object with contents matching the given object
   * @throws InvalidNestLevelException
   */
  public JDynArray toJDyn(TimeDetails timeDetails) throws InvalidNestLevelException 
  {
	JDynArray jd = new JDynArray();
	// The payload value goes through getStringValue before it is stored, whereas toJDyn() stores
	// the field as it is.
	JDynUtils.getInstance().setValue(jd, LATESTCREATIONTIME_INDEX,JDynUtils.getInstance().getStringValue(timeDetails.getLatestCreationTime()));
	return jd;
  }

  /**
   * Update a JDynArray object based on the contents of a TimeDetails object.
   * Used for inserting a value at the second level of a JDyn hierarchy. 
   * 
   * @param TimeDetails timeDetails -- TimeDetails object to be inserted
   * @param JDynArray jd -- JDynArray object to be modified
   * @param int fieldNum -- The field in which to insert
   * @throws InvalidNestLevelException
   */
  public void toJDyn(TimeDetails timeDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException 
  {
	// The attribute is written one level down, inside field fieldNum of the existing jd, so the
	// other fields of jd are left in place.
	JDynUtils.getInstance().setValue(jd, fieldNum, LATESTCREATIONTIME_INDEX,JDynUtils.getInstance().getStringValue(timeDetails.getLatestCreationTime()));
  }

  /**
   * Update a JDynArray object based on the contents of a TimeDetails object.
   * Used for inserting a value at the third level of a JDyn hierarchy. 
   * 
   * @param TimeDetails timeDetails -- TimeDetails object to be inserted
   * @param JDynArray jd -- JDynArray object to be modified
   * @param int fieldNum -- The field in which to insert
   * @param int valueNum -- The value in which to insert
   * @throws InvalidNestLevelException
   */
  public void toJDyn(TimeDetails timeDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException 
  {
	// The attribute is written at value valueNum of field fieldNum in the existing jd.
	JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, LATESTCREATIONTIME_INDEX,JDynUtils.getInstance().getStringValue(timeDetails.getLatestCreationTime()));
  }

  /**
   * Create a JDynArray object based on the contents of a List<TimeDetails> object.
   * Used for inserting a value at the top level of a JDyn hierarchy.
   * 
   * @return JDynArray jd -- JDynArray object with contents matching the given list
   * @throws InvalidNestLevelException
   */
  public JDynArray toJDyn(List<TimeDetails> timeDetailsList) throws InvalidNestLevelException 
  {
    JDynArray jd = new JDynArray();
    List<TimeDetailsConverter> timeDetailsConverterList = 
      new ArrayList<TimeDetailsConverter>();
    // The payload list is first turned into converters, because the list setter works on JDyn
    // objects and not on payload objects.
    dataListToConverterList(timeDetailsList,timeDetailsConverterList);
	JDynUtils.getInstance().setJDynObjectList(jd,timeDetailsConverterList);	
	return jd;
  }

  /**
   * Update a JDynArray object based on the contents of a List<TimeDetails> object.
   * Used for inserting a value at the second level of a JDyn hierarchy.
   * 
   * @param List<TimeDetails> timeDetails -- TimeDetails objects to be inserted
   * @param JDynArray jd -- JDynArray object to be modified
   * @param int fieldNum -- The field in which to insert
   * @throws InvalidNestLevelException
   */
  public void toJDyn(List<TimeDetails> timeDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException 
  {
    List<TimeDetailsConverter> timeDetailsConverterList = 
      new ArrayList<TimeDetailsConverter>();
    // The conversion into converters is needed here too, so that the list setter receives JDyn
    // objects.
    dataListToConverterList(timeDetailsList,timeDetailsConverterList);
	JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, timeDetailsConverterList);
  }

  /**
   * Nesting a List<TimeDetails> at the third level of a JDyn hierarchy is not supported:
   * a non-empty list is rejected, an empty one inserts an empty value.
   * 
   * @param List<TimeDetails> timeDetails -- TimeDetails objects to be inserted
   * @param JDynArray jd -- JDynArray object to be modified
   * @param int fieldNum -- The field in which to insert
   * @param int valueNum -- The value in which to insert
   * @throws InvalidNestLevelException if the list is not empty
   */
  public void toJDyn(List<TimeDetails> timeDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException 
  {
    // Only an empty list is accepted at this depth. Any non-empty list throws, so callers must not
    // rely on partial output from this method.
    if (timeDetailsList.size() > 0)
    {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }
    else
    {
      // An empty list still writes an empty string at sub-value 1 of the given field and value.
      // This keeps the position present in the array, so later positions do not shift.
      jd.insert("",fieldNum,valueNum,1);
    }
  }

  /**
   * Create a JDynArray object based on the contents of a TimeDetails[] object.
   * Each element is inserted into its own field, beginning at field 1.
   * 
   * @return JDynArray jd -- JDynArray object with contents matching the given array
   * @throws InvalidNestLevelException
   */
  public JDynArray toJDyn(TimeDetails[] timeDetailsArray) throws InvalidNestLevelException 
  {
    JDynArray jd = new JDynArray();
    for (int i = 0; i < timeDetailsArray.length; i++) 
    {
      // Each element gets its own field. For example, a two-element array fills fields 1 and 2,
      // and each field holds that element's attribute at value position 1.
      toJDyn(timeDetailsArray[i],jd,i+1);
    }
    return jd;
  }

  /**
   * Update a JDynArray object based on the contents of a TimeDetails[] object.
   * Used for inserting values at the second level of a JDyn hierarchy. Each 
   * element is inserted into the given field, beginning at value position 1 
   * and proceeding sequentially.
   * 
   * @param TimeDetails[] timeDetails -- TimeDetails objects to be inserted
   * @param JDynArray jd -- JDynArray object to be modified
   * @param int fieldNum -- The field in which to insert
   * @throws InvalidNestLevelException
   */
  public void toJDyn(TimeDetails[] timeDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException 
  {
    for (int i = 0; i < timeDetailsArray.length; i++) 
    {
      // Each element goes into a consecutive value of the same field. For example, two elements
      // occupy values 1 and 2 of fieldNum.
      toJDyn(timeDetailsArray[i],jd,fieldNum, i+1);
    }
  }

  /**
   * Nesting a TimeDetails[] at the third level of a JDyn hierarchy is not supported:
   * a non-empty array is rejected, an empty one inserts an empty value.
   * 
   * @param TimeDetails[] timeDetails -- Array of TimeDetails objects to be inserted
   * @param JDynArray jd -- JDynArray object to be modified
   * @param int fieldNum -- The field in which to insert
   * @param int valueNum -- The value in which to insert
   * @throws InvalidNestLevelException if the array is not empty
   */
  public void toJDyn(TimeDetails[] timeDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException 
  {
    // This follows the same rule as the list overload: a non-empty array always throws, and an
    // empty one writes an empty placeholder.
    if (timeDetailsArray.length > 0)
    {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }
    else
    {
      // The empty placeholder keeps the field and value position occupied, so positions after it
      // stay aligned.
      jd.insert("",fieldNum,valueNum,1);
    }
  }

  /**
  * Throws an InvalidNestLevelException with the given message.
  * @param String errorMessage -- error message to be used in Exception
  */
  public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
  {
    // This always throws. The third-level list and array writers rely on it to reject non-empty
    // input.
    throw new InvalidNestLevelException(errorMessage);
  }

  /**
   * Generic get method to return a TimeDetailsConverter object based a JDyn input.
   * @param JDynArray jd -- Input array to be converted 
   */
  public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
    // A null JDynArray gives a default converter with an empty time.
    if (jd == null) {
      return new TimeDetailsConverter();
    } else {
      return new TimeDetailsConverter(jd);
    }
  }

}
