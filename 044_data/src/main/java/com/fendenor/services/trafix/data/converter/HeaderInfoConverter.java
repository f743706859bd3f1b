/*
 * Translates a two-string header record (service type ID and end-to-end reference) between the
 * plain HeaderInfo object and three positional formats: jVar, jVarClient and JDynArray. A
 * converter instance holds its own copy of the two strings, which it can load from or write to any
 * of the formats. Methods that take HeaderInfo objects, lists or arrays copy through temporary
 * converters using dataToConverter and dataFromConverter. In every format the service type ID sits
 * at position 1 and the end-to-end reference at position 2, so readers and writers agree on the
 * layout. Nesting a list or array below value level is refused with InvalidNestLevelException
 * unless it is empty.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.HeaderInfo;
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
 * A converter plays two roles: it is a record of the two strings, and a helper whose
 * HeaderInfo-taking methods never read or write its own fields, working only through freshly
 * created converters.
 */
public class HeaderInfoConverter implements JVarObject, JVarClientObject, JDynObject {
	
  /**
   * 1-based position of the service type ID inside one record, shared by every reader and writer
   * in all three formats; changing it changes the layout, so data written with the old position
   * would be read into the wrong field.
   */
  final int SERVICETYPEID_INDEX = 1;
  
  /**
   * Position of the end-to-end reference, right after the service type ID, so a record built by
   * toJVar() fills positions 1 and 2.
   */
  final int ENDTOENDREF_INDEX = 2;
  
  private String serviceTypeID;
  
  private String endToEndRef;
  
  public HeaderInfoConverter()
  {
    init();
  }
  
  /**
   * Sets both fields to empty strings, so a converter that is never loaded returns "" rather than
   * null from its getters; every constructor calls this first.
   */
  private void init()
  {
	  serviceTypeID = "";
	  endToEndRef = "";
  }
  
  /**
   * Loads both fields from jv after init; an InvalidNestLevelException raised while reading
   * propagates out of the constructor, and get(jVar) relies on this constructor for non-null
   * input.
   */
  public HeaderInfoConverter(jVar jv)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
	  init();
	  fromJVar(jv);
  }
  
  /**
   * Client-side counterpart of the jVar constructor; both fields are overwritten by
   * fromJVarClient.
   */
  public HeaderInfoConverter(jVarClient jv)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
	  init();
	  fromJVarClient(jv);
  }
  
  /**
   * JDynArray counterpart; the fields come from attributes 1 and 2 through fromJDyn.
   */
  public HeaderInfoConverter(JDynArray jd)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
	  init();
	  fromJDyn(jd);
  }
  
  public String getServiceTypeID()
  {
    return serviceTypeID;
  }
  
  public String getEndToEndRef()
  {
    return endToEndRef;
  }
  
  public void setServiceTypeID(String newServiceTypeID)
  {
    serviceTypeID = newServiceTypeID;
  }
  
  public void setEndToEndRef(String newEndToEndRef)
  {
    endToEndRef = newEndToEndRef;
  }
  
  /**
   * Copies the two strings from source into target without touching this converter's fields, so
   * any instance can run it; a null source or target raises NullPointerException.
   */
  public void dataToConverter(HeaderInfo source, HeaderInfoConverter target)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    target.setServiceTypeID(source.getServiceTypeID());
    target.setEndToEndRef(source.getEndToEndRef());
  }
  
  /**
   * Reverse of dataToConverter: copies the converter's strings into the HeaderInfo, again ignoring
   * this instance's fields.
   */
  public void dataFromConverter(HeaderInfoConverter source, HeaderInfo target)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    target.setServiceTypeID(source.getServiceTypeID());
    target.setEndToEndRef(source.getEndToEndRef());
  }
  
  /**
   * Appends one new converter per source element, in order, to the end of targetList; entries
   * already in targetList are kept, and an empty source leaves it unchanged.
   */
  public void dataListToConverterList(List<HeaderInfo> sourceList, List<HeaderInfoConverter> targetList)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
	  for (int i = 0; i < sourceList.size(); i++) {
		  HeaderInfoConverter headerInfoConverter = new HeaderInfoConverter();
		  dataToConverter(sourceList.get(i), headerInfoConverter);
		  targetList.add(headerInfoConverter);
	  }
  }
  
  /**
   * Appends one new HeaderInfo per converter to targetList, keeping earlier entries and the source
   * order.
   */
  public void dataListFromConverterList(List<HeaderInfoConverter> sourceList, List<HeaderInfo> targetList)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
	  for (int i = 0; i < sourceList.size(); i++) {
		  HeaderInfo headerInfo = new HeaderInfo();
		  dataFromConverter(sourceList.get(i), headerInfo);
		  targetList.add(headerInfo);
	  }
  }
  
  /**
   * Element i is written to targetArray[i]; targetArray must be at least as long as sourceArray,
   * otherwise ArrayIndexOutOfBoundsException is thrown after the earlier slots have been filled.
   * Slots past the source length are left untouched.
   */
  public void dataArrayToConverterArray(HeaderInfo[] sourceArray, HeaderInfoConverter[] targetArray)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
	  for (int i = 0; i < sourceArray.length; i++) {
		  HeaderInfoConverter headerInfoConverter = new HeaderInfoConverter();
		  dataToConverter(sourceArray[i], headerInfoConverter);
		  targetArray[i] = headerInfoConverter;
	  }
  }
  
  /**
   * Same index-for-index rule as the forward copy: a shorter targetArray fails partway, and a
   * longer one keeps its extra slots.
   */
  public void dataArrayFromConverterArray(HeaderInfoConverter[] sourceArray, HeaderInfo[] targetArray)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
	  for (int i = 0; i < sourceArray.length; i++) {
		  HeaderInfo headerInfo = new HeaderInfo();
		  dataFromConverter(sourceArray[i], headerInfo);
		  targetArray[i] = headerInfo;
	  }
  }
  
  /**
   * Overwrites this converter's fields from positions 1 and 2 of jv, using a new JVarUtils on each
   * call.
   */
  public void fromJVar(jVar jv)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    setServiceTypeID(utils.getString(jv, SERVICETYPEID_INDEX));
    setEndToEndRef(utils.getString(jv, ENDTOENDREF_INDEX));
  }
  
  /**
   * Same two reads, but stored in the given HeaderInfo; this converter's fields stay as they were.
   */
  public void fromJVar(HeaderInfo headerInfo, jVar jv)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    headerInfo.setServiceTypeID(utils.getString(jv, SERVICETYPEID_INDEX));
    headerInfo.setEndToEndRef(utils.getString(jv, ENDTOENDREF_INDEX));
  }
  
  /**
   * Reads the two strings nested under field fieldNum, with positions 1 and 2 as the innermost
   * index.
   */
  public void fromJVar(HeaderInfo headerInfo, jVar jv, int fieldNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    headerInfo.setServiceTypeID(utils.getString(jv, fieldNum, SERVICETYPEID_INDEX));
    headerInfo.setEndToEndRef(utils.getString(jv, fieldNum, ENDTOENDREF_INDEX));
  }
  
  /**
   * One level deeper than the fieldNum variant: the two strings are read from under value mvNum of
   * field fieldNum.
   */
  public void fromJVar(HeaderInfo headerInfo, jVar jv, int fieldNum, int mvNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    headerInfo.setServiceTypeID(utils.getString(jv, fieldNum, mvNum, SERVICETYPEID_INDEX));
    headerInfo.setEndToEndRef(utils.getString(jv, fieldNum, mvNum, ENDTOENDREF_INDEX));
  }
  
  /**
   * The utility fills a temporary converter list from jv, receiving a fresh empty converter as its
   * JVarObject argument; each converter is then turned into a HeaderInfo appended to
   * headerInfoList.
   */
  public void fromJVar(List<HeaderInfo> headerInfoList, jVar jv)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    List<HeaderInfoConverter> headerInfoConverterList = new ArrayList<HeaderInfoConverter>();
    utils.getJVarObjectList(jv, headerInfoConverterList, new HeaderInfoConverter());
    dataListFromConverterList(headerInfoConverterList, headerInfoList);
  }
  
  /**
   * Same two-step path as the whole-jVar list read, restricted to field fieldNum of jv.
   */
  public void fromJVar(List<HeaderInfo> headerInfoList, jVar jv, int fieldNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    List<HeaderInfoConverter> headerInfoConverterList = new ArrayList<HeaderInfoConverter>();
    utils.getJVarObjectList(jv, fieldNum, headerInfoConverterList, new HeaderInfoConverter());
    dataListFromConverterList(headerInfoConverterList, headerInfoList);
  }
  
  public void fromJVar(HeaderInfo[] headerInfoArray, jVar jv)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    // The temporary array is sized to the attribute count of jv, and the copy writes index for
    // index, so headerInfoArray must be at least that long; for a jv with 3 attributes,
    // headerInfoArray[0] to [2] are replaced.
    HeaderInfoConverter[] headerInfoConverterArray = new HeaderInfoConverter[utils.getNumberOfAttributes(jv)];
    utils.getJVarObjectArray(jv, headerInfoConverterArray, new HeaderInfoConverter());
    dataArrayFromConverterArray(headerInfoConverterArray, headerInfoArray);
  }
  
  public void fromJVar(HeaderInfo[] headerInfoArray, jVar jv, int fieldNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    // Sized to the number of values in field fieldNum, which sets the minimum length of
    // headerInfoArray.
    HeaderInfoConverter[] headerInfoConverterArray = new HeaderInfoConverter[utils.getNumberOfValues(jv, fieldNum)];
    utils.getJVarObjectArray(jv, fieldNum, headerInfoConverterArray, new HeaderInfoConverter());
    dataArrayFromConverterArray(headerInfoConverterArray, headerInfoArray);
  }
  
  /**
   * Writes this converter's fields into a new jVar from jVarFactory; an unloaded, unset converter
   * writes two empty strings.
   */
  public jVar toJVar()
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    jVar jv = jVarFactory.get();
    utils.setValue(jv, SERVICETYPEID_INDEX, serviceTypeID);
    utils.setValue(jv, ENDTOENDREF_INDEX, endToEndRef);
    return jv;
  }
  
  /**
   * Builds a jVar from the HeaderInfo's getters instead of this converter's fields.
   */
  public jVar toJVar(HeaderInfo headerInfo)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    jVar jv = jVarFactory.get();
    utils.setValue(jv, SERVICETYPEID_INDEX, headerInfo.getServiceTypeID());
    utils.setValue(jv, ENDTOENDREF_INDEX, headerInfo.getEndToEndRef());
    return jv;
  }
  
  public jVar toJVar(List<HeaderInfo> headerInfoList)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    jVar jv = jVarFactory.get();
    for (int i = 0; i < headerInfoList.size(); i++) {
      HeaderInfoConverter headerInfoConverter = new HeaderInfoConverter();
      dataToConverter(headerInfoList.get(i), headerInfoConverter);
      // Positions are 1-based, so element i goes to i + 1 as a whole converter: a two-element list
      // puts the first at position 1 and the second at 2. An empty list returns the jVar exactly
      // as jVarFactory supplied it.
      utils.setValue(jv, i + 1, headerInfoConverter);
    }
    
    return jv;
  }
  
  public jVar toJVar(HeaderInfo[] headerInfoArray)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JVarUtils utils = new JVarUtils();
    jVar jv = jVarFactory.get();
    for (int i = 0; i < headerInfoArray.length; i++) {
      HeaderInfoConverter headerInfoConverter = new HeaderInfoConverter();
      dataToConverter(headerInfoArray[i], headerInfoConverter);
      // Same layout as the list version: array index 0 lands at position 1.
      utils.setValue(jv, i + 1, headerInfoConverter);
    }
    
    return jv;
  }
  
  /**
   * Returns a new converter on every call, never this one; a null jv gives a converter with both
   * fields empty instead of failing.
   */
  public JVarObject get(jVar jv)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    if (jv == null) {
      return new HeaderInfoConverter();
    } else {
      return new HeaderInfoConverter(jv);
    }
  }
  
  public void fromJVarClient(jVarClient jv)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // The client path fetches JVarClientUtils.getInstance() for each read instead of creating a
    // utility object.
    setServiceTypeID(JVarClientUtils.getInstance().getString(jv, SERVICETYPEID_INDEX));
    setEndToEndRef(JVarClientUtils.getInstance().getString(jv, ENDTOENDREF_INDEX));
  }
  
  public void fromJVarClient(HeaderInfo headerInfo, jVarClient jv)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Stores into the HeaderInfo; this converter's fields are not changed.
    headerInfo.setServiceTypeID(JVarClientUtils.getInstance().getString(jv, SERVICETYPEID_INDEX));
    headerInfo.setEndToEndRef(JVarClientUtils.getInstance().getString(jv, ENDTOENDREF_INDEX));
  }
  
  public void fromJVarClient(HeaderInfo headerInfo, jVarClient jv, int fieldNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Reads positions 1 and 2 nested under field fieldNum of the client value.
    headerInfo.setServiceTypeID(JVarClientUtils.getInstance().getString(jv, fieldNum, SERVICETYPEID_INDEX));
    headerInfo.setEndToEndRef(JVarClientUtils.getInstance().getString(jv, fieldNum, ENDTOENDREF_INDEX));
  }
  
  public void fromJVarClient(HeaderInfo headerInfo, jVarClient jv, int fieldNum, int mvNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Reads under value mvNum of field fieldNum, one level below the fieldNum variant.
    headerInfo.setServiceTypeID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SERVICETYPEID_INDEX));
    headerInfo.setEndToEndRef(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ENDTOENDREF_INDEX));
  }
  
  public void fromJVarClient(List<HeaderInfo> headerInfoList, jVarClient jv)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    List<HeaderInfoConverter> headerInfoConverterList = new ArrayList<HeaderInfoConverter>();
    // Fills temporary converters from the client value, then appends matching HeaderInfo objects
    // to headerInfoList, keeping its earlier entries.
    JVarClientUtils.getInstance().getJVarObjectList(jv, headerInfoConverterList, new HeaderInfoConverter());
    dataListFromConverterList(headerInfoConverterList, headerInfoList);
  }
  
  public void fromJVarClient(List<HeaderInfo> headerInfoList, jVarClient jv, int fieldNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    List<HeaderInfoConverter> headerInfoConverterList = new ArrayList<HeaderInfoConverter>();
    // Same as the whole-value list read, limited to field fieldNum.
    JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, headerInfoConverterList, new HeaderInfoConverter());
    dataListFromConverterList(headerInfoConverterList, headerInfoList);
  }
  
  public void fromJVarClient(HeaderInfo[] headerInfoArray, jVarClient jv)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Sized to the attribute count of jv; headerInfoArray must be at least that long for the copy
    // that follows.
    HeaderInfoConverter[] headerInfoConverterArray = new HeaderInfoConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
    JVarClientUtils.getInstance().getJVarObjectArray(jv, headerInfoConverterArray, new HeaderInfoConverter());
    dataArrayFromConverterArray(headerInfoConverterArray, headerInfoArray);
  }
  
  public void fromJVarClient(HeaderInfo[] headerInfoArray, jVarClient jv, int fieldNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Sized to the number of values in fieldNum, which sets the minimum length of headerInfoArray.
    HeaderInfoConverter[] headerInfoConverterArray = new HeaderInfoConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
    JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, headerInfoConverterArray, new HeaderInfoConverter());
    dataArrayFromConverterArray(headerInfoConverterArray, headerInfoArray);
  }
  
  public jVarClient toJVarClient()
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Writes this converter's own strings to positions 1 and 2 of a new jVarClient from
    // jVarClientFactory.
    jVarClient jv = jVarClientFactory.get();
    JVarClientUtils.getInstance().setValue(jv, SERVICETYPEID_INDEX, serviceTypeID);
    JVarClientUtils.getInstance().setValue(jv, ENDTOENDREF_INDEX, endToEndRef);
    return jv;
  }
  
  public jVarClient toJVarClient(HeaderInfo headerInfo)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Builds the client value from the HeaderInfo's getters, leaving this converter's fields
    // aside.
    jVarClient jv = jVarClientFactory.get();
    JVarClientUtils.getInstance().setValue(jv, SERVICETYPEID_INDEX, headerInfo.getServiceTypeID());
    JVarClientUtils.getInstance().setValue(jv, ENDTOENDREF_INDEX, headerInfo.getEndToEndRef());
    return jv;
  }
  
  public jVarClient toJVarClient(List<HeaderInfo> headerInfoList)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    jVarClient jv = jVarClientFactory.get();
    for (int i = 0; i < headerInfoList.size(); i++) {
      HeaderInfoConverter headerInfoConverter = new HeaderInfoConverter();
      dataToConverter(headerInfoList.get(i), headerInfoConverter);
      // Element i is stored at 1-based position i + 1; an empty list returns the factory's
      // jVarClient unchanged.
      JVarClientUtils.getInstance().setValue(jv, i + 1, headerInfoConverter);
    }
    return jv;
  }
  
  public jVarClient toJVarClient(HeaderInfo[] headerInfoArray)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    jVarClient jv = jVarClientFactory.get();
    for (int i = 0; i < headerInfoArray.length; i++) {
      HeaderInfoConverter headerInfoConverter = new HeaderInfoConverter();
      dataToConverter(headerInfoArray[i], headerInfoConverter);
      // Same 1-based layout for arrays: index 0 lands at position 1.
      JVarClientUtils.getInstance().setValue(jv, i + 1, headerInfoConverter);
    }
    return jv;
  }
  
  /**
   * Returns a new converter on every call; a null jv yields one with empty strings.
   */
  public JVarClientObject get(jVarClient jv)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    if (jv == null) {
      return new HeaderInfoConverter();
    }
    return new HeaderInfoConverter(jv);
  }
  
  public void fromJDyn(JDynArray jd)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Overwrites this converter's fields from attributes 1 and 2 of jd.
    setServiceTypeID(JDynUtils.getInstance().getString(jd, SERVICETYPEID_INDEX));
    setEndToEndRef(JDynUtils.getInstance().getString(jd, ENDTOENDREF_INDEX));
  }
  
  public void fromJDyn(HeaderInfo headerInfo, JDynArray jd)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Reads attributes 1 and 2 into the HeaderInfo, leaving this converter unchanged.
    headerInfo.setServiceTypeID(JDynUtils.getInstance().getString(jd, SERVICETYPEID_INDEX));
    headerInfo.setEndToEndRef(JDynUtils.getInstance().getString(jd, ENDTOENDREF_INDEX));
  }
  
  public void fromJDyn(HeaderInfo headerInfo, JDynArray jd, int fieldNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Reads values 1 and 2 of field fieldNum.
    headerInfo.setServiceTypeID(JDynUtils.getInstance().getString(jd, fieldNum, SERVICETYPEID_INDEX));
    headerInfo.setEndToEndRef(JDynUtils.getInstance().getString(jd, fieldNum, ENDTOENDREF_INDEX));
  }
  
  public void fromJDyn(HeaderInfo headerInfo, JDynArray jd, int fieldNum, int valueNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Reads sub-values 1 and 2 under value valueNum of field fieldNum.
    headerInfo.setServiceTypeID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SERVICETYPEID_INDEX));
    headerInfo.setEndToEndRef(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ENDTOENDREF_INDEX));
  }
  
  public void fromJDyn(List<HeaderInfo> headerInfoList, JDynArray jd)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    List<HeaderInfoConverter> headerInfoConverterList = new ArrayList<HeaderInfoConverter>();
    // Fills temporary converters from jd, then appends one HeaderInfo per converter to
    // headerInfoList.
    JDynUtils.getInstance().getJDynObjectList(jd, headerInfoConverterList, new HeaderInfoConverter());
    dataListFromConverterList(headerInfoConverterList, headerInfoList);
  }
  
  public void fromJDyn(List<HeaderInfo> headerInfoList, JDynArray jd, int fieldNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    List<HeaderInfoConverter> headerInfoConverterList = new ArrayList<HeaderInfoConverter>();
    // Same two-step read, restricted to field fieldNum.
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, headerInfoConverterList, new HeaderInfoConverter());
    dataListFromConverterList(headerInfoConverterList, headerInfoList);
  }
  
  public void fromJDyn(List<HeaderInfo> headerInfoList, JDynArray jd, int fieldNum, int valueNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    List<HeaderInfoConverter> headerInfoConverterList = new ArrayList<HeaderInfoConverter>();
    // Same two-step read, restricted to value valueNum of field fieldNum.
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, headerInfoConverterList, new HeaderInfoConverter());
    dataListFromConverterList(headerInfoConverterList, headerInfoList);
  }
  
  public void fromJDyn(HeaderInfo[] headerInfoArray, JDynArray jd)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Sized to jd's attribute count; headerInfoArray must be at least that long, or the copy fails
    // partway.
    HeaderInfoConverter[] headerInfoConverterArray = new HeaderInfoConverter[jd.getNumberOfAttributes()];
    JDynUtils.getInstance().getJDynObjectArray(jd, headerInfoConverterArray, new HeaderInfoConverter());
    dataArrayFromConverterArray(headerInfoConverterArray, headerInfoArray);
  }
  
  public void fromJDyn(HeaderInfo[] headerInfoArray, JDynArray jd, int fieldNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Sized to the number of values in fieldNum, which sets the minimum length of headerInfoArray.
    HeaderInfoConverter[] headerInfoConverterArray = new HeaderInfoConverter[jd.getNumberOfValues(fieldNum)];
    JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, headerInfoConverterArray, new HeaderInfoConverter());
    dataArrayFromConverterArray(headerInfoConverterArray, headerInfoArray);
  }
  
  /**
   * The loop bound is min(1, sub-value count), so the body runs at most once: with 3 sub-values,
   * min(1, 3) = 1 and one entry is read; with 0 sub-values the loop is skipped and headerInfoArray
   * is left exactly as passed in.
   */
  public void fromJDyn(HeaderInfo[] headerInfoArray, JDynArray jd, int fieldNum, int valueNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // get Sub Values
    for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
      // The sub-values of fieldNum and valueNum hold the members of one entry, so headerInfoArray
      // needs room for one entry, which goes to index 0.
      HeaderInfo headerInfo = new HeaderInfo();
      // Takes the two strings from sub-values 1 and 2 under value valueNum through the
      // four-argument reader.
      fromJDyn(headerInfo, jd, fieldNum, valueNum);
      headerInfoArray[i - 1] = headerInfo;
    }
    
  }
  
  /**
   * Writes this converter's own fields to attributes 1 and 2 of a new JDynArray.
   */
  public JDynArray toJDyn()
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JDynArray jd = new JDynArray();
    JDynUtils.getInstance().setValue(jd, SERVICETYPEID_INDEX, serviceTypeID);
    JDynUtils.getInstance().setValue(jd, ENDTOENDREF_INDEX, endToEndRef);
    return jd;
  }
  
  public JDynArray toJDyn(HeaderInfo headerInfo)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JDynArray jd = new JDynArray();
    // Unlike toJDyn(), each getter result is passed through getStringValue before it is stored.
    JDynUtils.getInstance().setValue(jd, SERVICETYPEID_INDEX, JDynUtils.getInstance().getStringValue(headerInfo.getServiceTypeID()));
    JDynUtils.getInstance().setValue(jd, ENDTOENDREF_INDEX, JDynUtils.getInstance().getStringValue(headerInfo.getEndToEndRef()));
    return jd;
  }
  
  public void toJDyn(HeaderInfo headerInfo, JDynArray jd, int fieldNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Writes into the caller's jd in place, as values 1 and 2 of field fieldNum, and returns
    // nothing.
    JDynUtils.getInstance().setValue(jd, fieldNum, SERVICETYPEID_INDEX, JDynUtils.getInstance().getStringValue(headerInfo.getServiceTypeID()));
    JDynUtils.getInstance().setValue(jd, fieldNum, ENDTOENDREF_INDEX, JDynUtils.getInstance().getStringValue(headerInfo.getEndToEndRef()));
  }
  
  public void toJDyn(HeaderInfo headerInfo, JDynArray jd, int fieldNum, int valueNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Writes the two strings as sub-values 1 and 2 under value valueNum of field fieldNum of the
    // caller's jd.
    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SERVICETYPEID_INDEX, JDynUtils.getInstance().getStringValue(headerInfo.getServiceTypeID()));
    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ENDTOENDREF_INDEX, JDynUtils.getInstance().getStringValue(headerInfo.getEndToEndRef()));
  }
  
  public JDynArray toJDyn(List<HeaderInfo> headerInfoList)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JDynArray jd = new JDynArray();
    List<HeaderInfoConverter> headerInfoConverterList = new ArrayList<HeaderInfoConverter>();
    // The list becomes temporary converters first, because setJDynObjectList takes converter
    // objects rather than HeaderInfo.
    dataListToConverterList(headerInfoList, headerInfoConverterList);
    JDynUtils.getInstance().setJDynObjectList(jd, headerInfoConverterList);
    return jd;
  }
  
  public void toJDyn(List<HeaderInfo> headerInfoList, JDynArray jd, int fieldNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    List<HeaderInfoConverter> headerInfoConverterList = new ArrayList<HeaderInfoConverter>();
    dataListToConverterList(headerInfoList, headerInfoConverterList);
    // Same conversion, but the converters are written under field fieldNum of the caller's jd.
    JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, headerInfoConverterList);
  }
  
  public void toJDyn(List<HeaderInfo> headerInfoList, JDynArray jd, int fieldNum, int valueNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // A non-empty list at this depth is rejected: illegalNestLevel throws
    // InvalidNestLevelException, so jd is left unchanged.
    if ((headerInfoList.size() > 0)) {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
      
    } else {
      // An empty list still alters jd, inserting an empty string at position (fieldNum, valueNum,
      // 1).
      jd.insert("", fieldNum, valueNum, 1);
    }
  }
  
  public JDynArray toJDyn(HeaderInfo[] headerInfoArray)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    JDynArray jd = new JDynArray();
    for (int i = 0; i < headerInfoArray.length; i++) {
      // Element i becomes field i + 1: two elements give fields 1 and 2, each holding the two
      // strings as values 1 and 2.
      toJDyn(headerInfoArray[i], jd, i + 1);
    }
    return jd;
  }
  
  public void toJDyn(HeaderInfo[] headerInfoArray, JDynArray jd, int fieldNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    for (int i = 0; i < headerInfoArray.length; i++) {
      // Element i becomes value i + 1 of fieldNum, with its strings as sub-values 1 and 2.
      toJDyn(headerInfoArray[i], jd, fieldNum, i + 1);
    }
  }
  
  public void toJDyn(HeaderInfo[] headerInfoArray, JDynArray jd, int fieldNum, int valueNum)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    // Same rule as the list version: any element throws InvalidNestLevelException, and only an
    // empty array writes the single empty string.
    if ((headerInfoArray.length > 0)) {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
      
    } else {
      jd.insert("", fieldNum, valueNum, 1);
    }
  }
  
  /**
   * Always throws, so no statement after a call to it in the same branch ever runs.
   */
  public void illegalNestLevel(String errorMessage)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    throw new InvalidNestLevelException(errorMessage);
  }
  
  /**
   * JDynArray counterpart of the other get methods: a new converter each call, and empty fields
   * for null input.
   */
  public JDynObject get(JDynArray jd)
          throws com.fendenor.soa.exceptions.InvalidNestLevelException
  {
    if (jd == null) {
      return new HeaderInfoConverter();
    } else {
      return new HeaderInfoConverter(jd);
    }
  }
}
