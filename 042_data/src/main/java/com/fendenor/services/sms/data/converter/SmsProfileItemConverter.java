/*
 * Converts an SMS profile item between the plain SmsProfileItem data object and three positional
 * record formats: jVar, jVarClient and JDynArray. Each of the seven string values sits at a fixed
 * 1-based position given by the index constants, and reading and writing share those constants, so
 * a value written at a position is read back from the same one. Single-record readers either fill
 * this converter's own fields (the constructors use these) or fill a passed SmsProfileItem
 * directly. List and array conversions go through temporary SmsProfileItemConverter instances that
 * are copied to or from SmsProfileItem objects by the data*Converter helpers. Writing a collection
 * below the value level is refused with InvalidNestLevelException.
 */
package com.fendenor.services.sms.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.sms.data.SmsProfileItem;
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
 * Each instance is both a holder of the seven values and a converter for all three formats. The
 * format methods that take an SmsProfileItem never touch this instance's fields, so any instance,
 * even a blank one, can serve as the converter for them.
 */
public  class SmsProfileItemConverter implements JVarObject, JVarClientObject, JDynObject {
	  
		   
 /**
  * Positions run 1 to 7 and are used for all three formats, in both directions. Changing a
  * constant moves that value when writing and when reading, so both sides of the exchange must
  * agree on it.
  */
 final int APPLICATION_INDEX = 1;
 final int VERSION_INDEX = 2;
 final int FUNCTION_INDEX = 3;
 final int FIELDNO_INDEX = 4;
 final int DATACOMPARISON_INDEX = 5;
 final int DATAFROM_INDEX = 6;
 final int DATATO_INDEX = 7;
 
  /**
   * Set to empty strings by init. The setters store whatever they are given, including null, so a
   * field can only be null after a setter or a reader has stored null.
   */
  private String application;
  private String version;
  private String function;
  private String fieldNo;
  private String dataComparison;
  private String dataFrom;
  private String dataTo;
  
   
  /**
   * Blank converter with every field equal to "". The get overloads return one of these when given
   * a null record.
   */
  public SmsProfileItemConverter() {
	  init();
  }
  
  /**
   * Every constructor calls this first. The record-based constructors then overwrite all seven
   * fields, so init only decides what a blank converter holds.
   */
  private void init() {
   application = "";
   version = "";
   function = "";
   fieldNo = "";
   dataComparison = "";
   dataFrom = "";
   dataTo = "";
  }
  
	 
  /**
   * Fills this converter from attributes 1 to 7 of a jVar. get(jVar) uses this constructor for
   * each non-null record.
   */
  public SmsProfileItemConverter(jVar jv) throws InvalidNestLevelException{
	  init();
		 fromJVar (jv);
	  }

  /**
   * Same as the jVar constructor, but reads through the JVarClientUtils singleton.
   */
  public SmsProfileItemConverter(jVarClient jv) throws InvalidNestLevelException{
	  init();
		 fromJVarClient (jv);
	  }

  /**
   * Same again for a JDynArray record, read through the JDynUtils singleton.
   */
  public SmsProfileItemConverter(JDynArray jd) throws InvalidNestLevelException{
	  init();
		 fromJDyn (jd);
	  }

  
   
  public String getApplication() {
	  return this.application;
  }
   
  public String getVersion() {
	  return this.version;
  }
   
  public String getFunction() {
	  return this.function;
  }
   
  public String getFieldNo() {
	  return this.fieldNo;
  }
   
  public String getDataComparison() {
	  return this.dataComparison;
  }
   
  public String getDataFrom() {
	  return this.dataFrom;
  }
   
  public String getDataTo() {
	  return this.dataTo;
  }
   
   
  public void setApplication(String newApplication) {
	   this.application = newApplication;
  }
   
  public void setVersion(String newVersion) {
	   this.version = newVersion;
  }
   
  public void setFunction(String newFunction) {
	   this.function = newFunction;
  }
   
  public void setFieldNo(String newFieldNo) {
	   this.fieldNo = newFieldNo;
  }
   
  public void setDataComparison(String newDataComparison) {
	   this.dataComparison = newDataComparison;
  }
   
  public void setDataFrom(String newDataFrom) {
	   this.dataFrom = newDataFrom;
  }
   
  public void setDataTo(String newDataTo) {
	   this.dataTo = newDataTo;
  }
   
  
  /**
   * Copies all seven values from the item into the converter by plain reference assignment. The
   * method reads nothing from this instance, so the receiver only acts as the caller.
   */
  public void dataToConverter (SmsProfileItem source, SmsProfileItemConverter target) throws InvalidNestLevelException {
  
	   	target.setApplication(source.getApplication());
	   	target.setVersion(source.getVersion());
	   	target.setFunction(source.getFunction());
	   	target.setFieldNo(source.getFieldNo());
	   	target.setDataComparison(source.getDataComparison());
	   	target.setDataFrom(source.getDataFrom());
	   	target.setDataTo(source.getDataTo());
  }
  
  /**
   * Reverse of dataToConverter: copies the converter's seven values into the item, again by
   * reference.
   */
  public void dataFromConverter(SmsProfileItemConverter source, SmsProfileItem target) throws InvalidNestLevelException {
  
	   	target.setApplication(source.getApplication());
	   	target.setVersion(source.getVersion());
	   	target.setFunction(source.getFunction());
	   	target.setFieldNo(source.getFieldNo());
	   	target.setDataComparison(source.getDataComparison());
	   	target.setDataFrom(source.getDataFrom());
	   	target.setDataTo(source.getDataTo());
  }
  
  /**
   * Appends one new converter per source item in order and never clears targetList, so existing
   * entries stay in front of the new ones. An empty source leaves the target unchanged.
   */
  public void dataListToConverterList(List<SmsProfileItem> sourceList, List<SmsProfileItemConverter> targetList) throws InvalidNestLevelException {
	  for(int i = 0; i < sourceList.size(); i++) {
	   
	   SmsProfileItemConverter smsProfileItemConverter = new SmsProfileItemConverter();
	   dataToConverter (sourceList.get(i), smsProfileItemConverter);
	   targetList.add(smsProfileItemConverter);
	  }
  }
  
  /**
   * Mirror of dataListToConverterList. It appends a new SmsProfileItem per converter and keeps
   * whatever targetList already held.
   */
  public void dataListFromConverterList(List<SmsProfileItemConverter> sourceList, List<SmsProfileItem> targetList) throws InvalidNestLevelException {
	  for(int i = 0; i < sourceList.size(); i++) {
	   
	   SmsProfileItem smsProfileItem = new SmsProfileItem();
	   dataFromConverter(sourceList.get(i), smsProfileItem);
	   targetList.add(smsProfileItem);
	  }
  }
  /**
   * Writes targetArray[i] for every source index, so targetArray must be at least as long as
   * sourceArray, or an ArrayIndexOutOfBoundsException is thrown. For example, with 3 sources and 5
   * target slots, slots 0 to 2 are replaced and slots 3 and 4 keep their old contents.
   */
  public void dataArrayToConverterArray(SmsProfileItem[] sourceArray, SmsProfileItemConverter[] targetArray) throws InvalidNestLevelException {
	  for(int i = 0; i < sourceArray.length; i++) {
	   
	   SmsProfileItemConverter smsProfileItemConverter = new SmsProfileItemConverter();
	   dataToConverter (sourceArray[i], smsProfileItemConverter);
	   targetArray[i] = smsProfileItemConverter;
	  }
  }
  
  /**
   * The same length rule applies here: each index of sourceArray is written into targetArray, and
   * the array-reading fromJVar, fromJVarClient and fromJDyn overloads depend on this when copying
   * into the caller's array.
   */
  public void dataArrayFromConverterArray(SmsProfileItemConverter[] sourceArray, SmsProfileItem[] targetArray) throws InvalidNestLevelException {
	  for(int i = 0; i < sourceArray.length; i++) {
	   
	   SmsProfileItem smsProfileItem = new SmsProfileItem();
	   dataFromConverter(sourceArray[i], smsProfileItem);
	   targetArray[i] = smsProfileItem;
	  }
  }
  
  
    
	/**
	 * Overwrites all seven fields from attributes 1 to 7 of jv, using a fresh JVarUtils for the
	 * call.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
 
		JVarUtils utils = new JVarUtils();
  
			setApplication(utils.getString(jv, APPLICATION_INDEX));
  
			setVersion(utils.getString(jv, VERSION_INDEX));
  
			setFunction(utils.getString(jv, FUNCTION_INDEX));
  
			setFieldNo(utils.getString(jv, FIELDNO_INDEX));
  
			setDataComparison(utils.getString(jv, DATACOMPARISON_INDEX));
  
			setDataFrom(utils.getString(jv, DATAFROM_INDEX));
  
			setDataTo(utils.getString(jv, DATATO_INDEX));
 
	  }
	  
	  
	/**
	 * Reads the same seven positions as fromJVar(jVar), but stores them in the given item and
	 * leaves this converter's fields unchanged.
	 */
	public void fromJVar(SmsProfileItem smsProfileItem, jVar jv) throws InvalidNestLevelException {

	  	    JVarUtils utils = new JVarUtils();
	  
			smsProfileItem.setApplication(utils.getString(jv, APPLICATION_INDEX));  
			smsProfileItem.setVersion(utils.getString(jv, VERSION_INDEX));  
			smsProfileItem.setFunction(utils.getString(jv, FUNCTION_INDEX));  
			smsProfileItem.setFieldNo(utils.getString(jv, FIELDNO_INDEX));  
			smsProfileItem.setDataComparison(utils.getString(jv, DATACOMPARISON_INDEX));  
			smsProfileItem.setDataFrom(utils.getString(jv, DATAFROM_INDEX));  
			smsProfileItem.setDataTo(utils.getString(jv, DATATO_INDEX));  
	  }
	  
	  /**
	   * The seven values are read one nesting level deeper, inside attribute fieldNum, with each
	   * index constant as the position at that level.
	   */
	  public void fromJVar(SmsProfileItem smsProfileItem, jVar jv, int fieldNum) throws InvalidNestLevelException {

	  	    JVarUtils utils = new JVarUtils();
	  
			smsProfileItem.setApplication(utils.getString(jv, fieldNum, APPLICATION_INDEX));  
			smsProfileItem.setVersion(utils.getString(jv, fieldNum, VERSION_INDEX));  
			smsProfileItem.setFunction(utils.getString(jv, fieldNum, FUNCTION_INDEX));  
			smsProfileItem.setFieldNo(utils.getString(jv, fieldNum, FIELDNO_INDEX));  
			smsProfileItem.setDataComparison(utils.getString(jv, fieldNum, DATACOMPARISON_INDEX));  
			smsProfileItem.setDataFrom(utils.getString(jv, fieldNum, DATAFROM_INDEX));  
			smsProfileItem.setDataTo(utils.getString(jv, fieldNum, DATATO_INDEX));  
	  }
	  
	  /**
	   * Two levels deeper: the values are read inside fieldNum and then mvNum, at positions 1 to
	   * 7.
	   */
	  public void fromJVar(SmsProfileItem smsProfileItem, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

	  	    JVarUtils utils = new JVarUtils();
			   
			smsProfileItem.setApplication(utils.getString(jv, fieldNum, mvNum, APPLICATION_INDEX));  
			smsProfileItem.setVersion(utils.getString(jv, fieldNum, mvNum, VERSION_INDEX));  
			smsProfileItem.setFunction(utils.getString(jv, fieldNum, mvNum, FUNCTION_INDEX));  
			smsProfileItem.setFieldNo(utils.getString(jv, fieldNum, mvNum, FIELDNO_INDEX));  
			smsProfileItem.setDataComparison(utils.getString(jv, fieldNum, mvNum, DATACOMPARISON_INDEX));  
			smsProfileItem.setDataFrom(utils.getString(jv, fieldNum, mvNum, DATAFROM_INDEX));  
			smsProfileItem.setDataTo(utils.getString(jv, fieldNum, mvNum, DATATO_INDEX));  
	
	  }
	  
	  /**
	   * JVarUtils fills a temporary converter list from the whole record and is handed a blank
	   * converter alongside it. Each converter is then copied into a new SmsProfileItem appended
	   * to the caller's list, after any items the list already holds.
	   */
	  public void fromJVar(List<SmsProfileItem> smsProfileItemList, jVar jv) throws InvalidNestLevelException {
	  	   	
	  	 JVarUtils utils = new JVarUtils();
		List<SmsProfileItemConverter> smsProfileItemConverterList = new ArrayList<SmsProfileItemConverter>();
		
		utils.getJVarObjectList(jv, smsProfileItemConverterList, new SmsProfileItemConverter());
		dataListFromConverterList(smsProfileItemConverterList, smsProfileItemList);
	  		  	 
	  }
	  
	  /**
	   * As the previous overload, but the items are read from within attribute fieldNum instead of
	   * the whole record.
	   */
	  public void fromJVar(List<SmsProfileItem> smsProfileItemList, jVar jv, int fieldNum) throws InvalidNestLevelException {
	  
	  	 JVarUtils utils = new JVarUtils();
	  
	  	 List<SmsProfileItemConverter> smsProfileItemConverterList = new ArrayList<SmsProfileItemConverter>();
			
		 utils.getJVarObjectList(jv, fieldNum, smsProfileItemConverterList, new SmsProfileItemConverter());
		 dataListFromConverterList(smsProfileItemConverterList, smsProfileItemList);
	
	  }
	  
	  public void fromJVar(SmsProfileItem smsProfileItemArray[], jVar jv) throws InvalidNestLevelException {

	  	   JVarUtils utils = new JVarUtils();
	  
	  	   // The temporary array has one slot per attribute of jv. Because every slot is copied,
	  	   // the caller's array must be at least that long; for example, 4 attributes need at
	  	   // least 4 slots.
	  	   SmsProfileItemConverter smsProfileItemConverterArray[] = new SmsProfileItemConverter[utils.getNumberOfAttributes(jv)];
		   utils.getJVarObjectArray(jv, smsProfileItemConverterArray, new SmsProfileItemConverter());
		   dataArrayFromConverterArray(smsProfileItemConverterArray, smsProfileItemArray);
	
	  }
	  
	  public void fromJVar(SmsProfileItem smsProfileItemArray[], jVar jv, int fieldNum) throws InvalidNestLevelException {

	  	   JVarUtils utils = new JVarUtils();
	  
	  	   // Here the temporary array is sized by the number of values in attribute fieldNum, and
	  	   // the caller's array must have at least that many slots.
	  	   SmsProfileItemConverter smsProfileItemConverterArray[] = new SmsProfileItemConverter[utils.getNumberOfValues(jv, fieldNum)];
		   utils.getJVarObjectArray(jv, fieldNum, smsProfileItemConverterArray, new SmsProfileItemConverter());
		   dataArrayFromConverterArray(smsProfileItemConverterArray, smsProfileItemArray);
		
		}
	  
     
	/**
	 * Builds a new jVar from the factory and writes the seven fields at positions 1 to 7, the same
	 * positions fromJVar reads. A converter therefore survives a toJVar then fromJVar round trip
	 * position for position.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
 
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
  
		  			
   		utils.setValue(jv, APPLICATION_INDEX, application); 
  
		  			
   		utils.setValue(jv, VERSION_INDEX, version); 
  
		  			
   		utils.setValue(jv, FUNCTION_INDEX, function); 
  
		  			
   		utils.setValue(jv, FIELDNO_INDEX, fieldNo); 
  
		  			
   		utils.setValue(jv, DATACOMPARISON_INDEX, dataComparison); 
  
		  			
   		utils.setValue(jv, DATAFROM_INDEX, dataFrom); 
  
		  			
   		utils.setValue(jv, DATATO_INDEX, dataTo); 
 
  		return jv;

	 }
	
	/**
	 * Same layout as toJVar(), taken from the item's getters. This instance's fields are not used.
	 */
	public jVar toJVar(SmsProfileItem smsProfileItem) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
	    jVar jv = jVarFactory.get();
	  
	    utils.setValue(jv, APPLICATION_INDEX, smsProfileItem.getApplication());
	    utils.setValue(jv, VERSION_INDEX, smsProfileItem.getVersion());
	    utils.setValue(jv, FUNCTION_INDEX, smsProfileItem.getFunction());
	    utils.setValue(jv, FIELDNO_INDEX, smsProfileItem.getFieldNo());
	    utils.setValue(jv, DATACOMPARISON_INDEX, smsProfileItem.getDataComparison());
	    utils.setValue(jv, DATAFROM_INDEX, smsProfileItem.getDataFrom());
	    utils.setValue(jv, DATATO_INDEX, smsProfileItem.getDataTo());
	  		
	  	return jv;

	               
    }
	
	/**
	 * Each item is first copied into its own converter, and that converter is stored whole at
	 * position i+1, so list index 0 lands at attribute 1. For example, two items fill attributes 1
	 * and 2. An empty list returns the factory's jVar untouched.
	 */
	public jVar toJVar(List<SmsProfileItem> smsProfileItemList) throws InvalidNestLevelException {

	  	 JVarUtils utils = new JVarUtils();
	     jVar jv = jVarFactory.get();
	     
	     for(int i = 0; i < smsProfileItemList.size(); i++) {
	 		
	 		SmsProfileItemConverter smsProfileItemConverter = new SmsProfileItemConverter();
	 		dataToConverter (smsProfileItemList.get(i), smsProfileItemConverter);
	 		
	 	    utils.setValue(jv, i+1, smsProfileItemConverter);
	 	}

			return jv;

    }
	
	/**
	 * Array form of the list writer, with the same layout: element i goes to attribute i+1.
	 */
	public jVar toJVar(SmsProfileItem[] smsProfileItemArray) throws InvalidNestLevelException {

	  	 JVarUtils utils = new JVarUtils();
	     jVar jv = jVarFactory.get();
	     
	     for(int i = 0; i < smsProfileItemArray.length; i++) {
	 		
	 		SmsProfileItemConverter smsProfileItemConverter = new SmsProfileItemConverter();
	 		dataToConverter (smsProfileItemArray[i], smsProfileItemConverter);
	 		
	 	    utils.setValue(jv, i+1, smsProfileItemConverter);
	 	}

			return jv;

    }
    

   /**
    * A null record yields a blank converter with all fields "" instead of an exception. Any other
    * record is read through the jVar constructor.
    */
   public JVarObject get(jVar jv) throws InvalidNestLevelException {
   
        if (jv == null) {
        	return new SmsProfileItemConverter();
        }
        return new SmsProfileItemConverter(jv);
    }
 

    	 
	/**
	 * Mirrors fromJVar(jVar) through the JVarClientUtils singleton, overwriting all seven fields.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
 
		  
			setApplication(JVarClientUtils.getInstance().getString(jv, APPLICATION_INDEX)); 
  
		  
			setVersion(JVarClientUtils.getInstance().getString(jv, VERSION_INDEX)); 
  
		  
			setFunction(JVarClientUtils.getInstance().getString(jv, FUNCTION_INDEX)); 
  
		  
			setFieldNo(JVarClientUtils.getInstance().getString(jv, FIELDNO_INDEX)); 
  
		  
			setDataComparison(JVarClientUtils.getInstance().getString(jv, DATACOMPARISON_INDEX)); 
  
		  
			setDataFrom(JVarClientUtils.getInstance().getString(jv, DATAFROM_INDEX)); 
  
		  
			setDataTo(JVarClientUtils.getInstance().getString(jv, DATATO_INDEX)); 
 
	  }
	  
	  
	/**
	 * Fills the given item from attributes 1 to 7 and leaves this converter unchanged.
	 */
	public void fromJVarClient(SmsProfileItem smsProfileItem, jVarClient jv) throws InvalidNestLevelException {

	  		    
			smsProfileItem.setApplication(JVarClientUtils.getInstance().getString(jv, APPLICATION_INDEX));  
			smsProfileItem.setVersion(JVarClientUtils.getInstance().getString(jv, VERSION_INDEX));  
			smsProfileItem.setFunction(JVarClientUtils.getInstance().getString(jv, FUNCTION_INDEX));  
			smsProfileItem.setFieldNo(JVarClientUtils.getInstance().getString(jv, FIELDNO_INDEX));  
			smsProfileItem.setDataComparison(JVarClientUtils.getInstance().getString(jv, DATACOMPARISON_INDEX));  
			smsProfileItem.setDataFrom(JVarClientUtils.getInstance().getString(jv, DATAFROM_INDEX));  
			smsProfileItem.setDataTo(JVarClientUtils.getInstance().getString(jv, DATATO_INDEX));  
	  }
	  
	  /**
	   * Reads the seven values one level inside attribute fieldNum, with the same index constants
	   * as positions.
	   */
	  public void fromJVarClient(SmsProfileItem smsProfileItem, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

	  	    
			smsProfileItem.setApplication(JVarClientUtils.getInstance().getString(jv, fieldNum, APPLICATION_INDEX));  
			smsProfileItem.setVersion(JVarClientUtils.getInstance().getString(jv, fieldNum, VERSION_INDEX));  
			smsProfileItem.setFunction(JVarClientUtils.getInstance().getString(jv, fieldNum, FUNCTION_INDEX));  
			smsProfileItem.setFieldNo(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDNO_INDEX));  
			smsProfileItem.setDataComparison(JVarClientUtils.getInstance().getString(jv, fieldNum, DATACOMPARISON_INDEX));  
			smsProfileItem.setDataFrom(JVarClientUtils.getInstance().getString(jv, fieldNum, DATAFROM_INDEX));  
			smsProfileItem.setDataTo(JVarClientUtils.getInstance().getString(jv, fieldNum, DATATO_INDEX));  
	  }
	  
	  /**
	   * Reads the seven values two levels down, inside fieldNum and mvNum.
	   */
	  public void fromJVarClient(SmsProfileItem smsProfileItem, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
			   
			smsProfileItem.setApplication(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, APPLICATION_INDEX));  
			smsProfileItem.setVersion(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, VERSION_INDEX));  
			smsProfileItem.setFunction(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FUNCTION_INDEX));  
			smsProfileItem.setFieldNo(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDNO_INDEX));  
			smsProfileItem.setDataComparison(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DATACOMPARISON_INDEX));  
			smsProfileItem.setDataFrom(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DATAFROM_INDEX));  
			smsProfileItem.setDataTo(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DATATO_INDEX));  
	
	  }
	  
	  /**
	   * The client utility fills temporary converters, which are then appended as new items to the
	   * caller's list. Existing entries in that list are kept.
	   */
	  public void fromJVarClient(List<SmsProfileItem> smsProfileItemList, jVarClient jv) throws InvalidNestLevelException {
	  	   	
		List<SmsProfileItemConverter> smsProfileItemConverterList = new ArrayList<SmsProfileItemConverter>();
		
		JVarClientUtils.getInstance().getJVarObjectList(jv, smsProfileItemConverterList, new SmsProfileItemConverter());
		dataListFromConverterList(smsProfileItemConverterList, smsProfileItemList);
	  		  	 
	  }
	  
	  /**
	   * Same as the previous overload, limited to attribute fieldNum.
	   */
	  public void fromJVarClient(List<SmsProfileItem> smsProfileItemList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
	  
	  	 List<SmsProfileItemConverter> smsProfileItemConverterList = new ArrayList<SmsProfileItemConverter>();
			
		 JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, smsProfileItemConverterList, new SmsProfileItemConverter());
		 dataListFromConverterList(smsProfileItemConverterList, smsProfileItemList);
	
	  }
	  
	  public void fromJVarClient(SmsProfileItem smsProfileItemArray[], jVarClient jv) throws InvalidNestLevelException {

	  	   
	  	   // The temporary array is sized by the client record's attribute count, so the caller's
	  	   // array must be at least that long.
	  	   SmsProfileItemConverter smsProfileItemConverterArray[] = new SmsProfileItemConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		   JVarClientUtils.getInstance().getJVarObjectArray(jv, smsProfileItemConverterArray, new SmsProfileItemConverter());
		   dataArrayFromConverterArray(smsProfileItemConverterArray, smsProfileItemArray);
		  }
	  
	  public void fromJVarClient(SmsProfileItem smsProfileItemArray[], jVarClient jv, int fieldNum) throws InvalidNestLevelException {

	  	  
	  	   // The temporary array is sized by the number of values in fieldNum, and the caller's
	  	   // array must match or exceed that size.
	  	   SmsProfileItemConverter smsProfileItemConverterArray[] = new SmsProfileItemConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		   JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, smsProfileItemConverterArray, new SmsProfileItemConverter());
		   dataArrayFromConverterArray(smsProfileItemConverterArray, smsProfileItemArray);
		
		}
	  
         
	/**
	 * Writes this converter's fields at positions 1 to 7 of a fresh jVarClient, the positions
	 * fromJVarClient reads back.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
 
		jVarClient jv = jVarClientFactory.get();
  
		  			
   		JVarClientUtils.getInstance().setValue(jv, APPLICATION_INDEX, application); 
  
		  			
   		JVarClientUtils.getInstance().setValue(jv, VERSION_INDEX, version); 
  
		  			
   		JVarClientUtils.getInstance().setValue(jv, FUNCTION_INDEX, function); 
  
		  			
   		JVarClientUtils.getInstance().setValue(jv, FIELDNO_INDEX, fieldNo); 
  
		  			
   		JVarClientUtils.getInstance().setValue(jv, DATACOMPARISON_INDEX, dataComparison); 
  
		  			
   		JVarClientUtils.getInstance().setValue(jv, DATAFROM_INDEX, dataFrom); 
  
		  			
   		JVarClientUtils.getInstance().setValue(jv, DATATO_INDEX, dataTo); 
 
  		return jv;

	 }
	
	/**
	 * Same layout as toJVarClient(), taken from the given item.
	 */
	public jVarClient toJVarClient(SmsProfileItem smsProfileItem) throws InvalidNestLevelException {

	    jVarClient jv = jVarClientFactory.get();
	  
	    JVarClientUtils.getInstance().setValue(jv, APPLICATION_INDEX, smsProfileItem.getApplication());
	    JVarClientUtils.getInstance().setValue(jv, VERSION_INDEX, smsProfileItem.getVersion());
	    JVarClientUtils.getInstance().setValue(jv, FUNCTION_INDEX, smsProfileItem.getFunction());
	    JVarClientUtils.getInstance().setValue(jv, FIELDNO_INDEX, smsProfileItem.getFieldNo());
	    JVarClientUtils.getInstance().setValue(jv, DATACOMPARISON_INDEX, smsProfileItem.getDataComparison());
	    JVarClientUtils.getInstance().setValue(jv, DATAFROM_INDEX, smsProfileItem.getDataFrom());
	    JVarClientUtils.getInstance().setValue(jv, DATATO_INDEX, smsProfileItem.getDataTo());
	  		
	  	return jv;

	               
    }
	
	/**
	 * Element i is wrapped in a converter and stored whole at position i+1.
	 */
	public jVarClient toJVarClient(List<SmsProfileItem> smsProfileItemList) throws InvalidNestLevelException {

	     jVarClient jv = jVarClientFactory.get();
	     
	     for(int i = 0; i < smsProfileItemList.size(); i++) {
	 		
	 		SmsProfileItemConverter smsProfileItemConverter = new SmsProfileItemConverter();
	 		dataToConverter (smsProfileItemList.get(i), smsProfileItemConverter);
	 		
	 	    JVarClientUtils.getInstance().setValue(jv, i+1, smsProfileItemConverter);
	 	}

			return jv;

    }
	
	/**
	 * Array form of the list writer: element i goes to position i+1.
	 */
	public jVarClient toJVarClient(SmsProfileItem[] smsProfileItemArray) throws InvalidNestLevelException {

	     jVarClient jv = jVarClientFactory.get();
	     
	     for(int i = 0; i < smsProfileItemArray.length; i++) {
	 		
	 		SmsProfileItemConverter smsProfileItemConverter = new SmsProfileItemConverter();
	 		dataToConverter (smsProfileItemArray[i], smsProfileItemConverter);
	 		
	 	    JVarClientUtils.getInstance().setValue(jv, i+1, smsProfileItemConverter);
	 	}

			return jv;

    }
    

   /**
    * Returns a blank converter for null, otherwise a converter built from the jVarClient record.
    */
   public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
   
        if (jv == null) {
        	return new SmsProfileItemConverter();
        }
        return new SmsProfileItemConverter(jv);
    }
 

       
	/**
	 * Overwrites all seven fields from attributes 1 to 7 of jd through the JDynUtils singleton.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
 
		  
			setApplication(JDynUtils.getInstance().getString(jd, APPLICATION_INDEX)); 
  
		  
			setVersion(JDynUtils.getInstance().getString(jd, VERSION_INDEX)); 
  
		  
			setFunction(JDynUtils.getInstance().getString(jd, FUNCTION_INDEX)); 
  
		  
			setFieldNo(JDynUtils.getInstance().getString(jd, FIELDNO_INDEX)); 
  
		  
			setDataComparison(JDynUtils.getInstance().getString(jd, DATACOMPARISON_INDEX)); 
  
		  
			setDataFrom(JDynUtils.getInstance().getString(jd, DATAFROM_INDEX)); 
  
		  
			setDataTo(JDynUtils.getInstance().getString(jd, DATATO_INDEX)); 
 
	  }
	  
	  
	/**
	 * Fills the given item from attributes 1 to 7 of jd and leaves this converter unchanged.
	 */
	public void fromJDyn(SmsProfileItem smsProfileItem, JDynArray jd) throws InvalidNestLevelException {

	  		    
			smsProfileItem.setApplication(JDynUtils.getInstance().getString(jd, APPLICATION_INDEX)); 
			smsProfileItem.setVersion(JDynUtils.getInstance().getString(jd, VERSION_INDEX)); 
			smsProfileItem.setFunction(JDynUtils.getInstance().getString(jd, FUNCTION_INDEX)); 
			smsProfileItem.setFieldNo(JDynUtils.getInstance().getString(jd, FIELDNO_INDEX)); 
			smsProfileItem.setDataComparison(JDynUtils.getInstance().getString(jd, DATACOMPARISON_INDEX)); 
			smsProfileItem.setDataFrom(JDynUtils.getInstance().getString(jd, DATAFROM_INDEX)); 
			smsProfileItem.setDataTo(JDynUtils.getInstance().getString(jd, DATATO_INDEX)); 
	  }
	  
	  /**
	   * Values are read from inside attribute fieldNum at positions 1 to 7. toJDyn(item, jd,
	   * fieldNum) writes this same layout.
	   */
	  public void fromJDyn(SmsProfileItem smsProfileItem, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

	  	    
			smsProfileItem.setApplication(JDynUtils.getInstance().getString(jd, fieldNum, APPLICATION_INDEX)); 
			smsProfileItem.setVersion(JDynUtils.getInstance().getString(jd, fieldNum , VERSION_INDEX)); 
			smsProfileItem.setFunction(JDynUtils.getInstance().getString(jd, fieldNum , FUNCTION_INDEX)); 
			smsProfileItem.setFieldNo(JDynUtils.getInstance().getString(jd, fieldNum , FIELDNO_INDEX)); 
			smsProfileItem.setDataComparison(JDynUtils.getInstance().getString(jd, fieldNum , DATACOMPARISON_INDEX)); 
			smsProfileItem.setDataFrom(JDynUtils.getInstance().getString(jd, fieldNum , DATAFROM_INDEX)); 
			smsProfileItem.setDataTo(JDynUtils.getInstance().getString(jd, fieldNum , DATATO_INDEX)); 
	  }
	  
	  /**
	   * Values are read at positions 1 to 7 under fieldNum and valueNum, the layout written by
	   * toJDyn(item, jd, fieldNum, valueNum).
	   */
	  public void fromJDyn(SmsProfileItem smsProfileItem, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
			   
			smsProfileItem.setApplication(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, APPLICATION_INDEX)); 
			smsProfileItem.setVersion(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, VERSION_INDEX)); 
			smsProfileItem.setFunction(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FUNCTION_INDEX)); 
			smsProfileItem.setFieldNo(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDNO_INDEX)); 
			smsProfileItem.setDataComparison(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DATACOMPARISON_INDEX)); 
			smsProfileItem.setDataFrom(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DATAFROM_INDEX)); 
			smsProfileItem.setDataTo(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DATATO_INDEX)); 
	  }
	  
	  /**
	   * JDynUtils fills temporary converters from the whole array, and each one becomes a new
	   * SmsProfileItem appended to the list.
	   */
	  public void fromJDyn(List<SmsProfileItem> smsProfileItemList, JDynArray jd) throws InvalidNestLevelException {
	  	   	
		List<SmsProfileItemConverter> smsProfileItemConverterList = new ArrayList<SmsProfileItemConverter>();
		
		JDynUtils.getInstance().getJDynObjectList(jd, smsProfileItemConverterList, new SmsProfileItemConverter());
		dataListFromConverterList(smsProfileItemConverterList, smsProfileItemList);
	  		  	 
	  }
	  
	  public void fromJDyn(List<SmsProfileItem> smsProfileItemList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
	  
	  	List<SmsProfileItemConverter> smsProfileItemConverterList = new ArrayList<SmsProfileItemConverter>();
			
		 JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, smsProfileItemConverterList, new SmsProfileItemConverter());
		 dataListFromConverterList(smsProfileItemConverterList, smsProfileItemList);
	
	  }
	  
	  /**
	   * Unlike the other formats, a list read at value depth is accepted here and handed to
	   * JDynUtils.
	   */
	  public void fromJDyn(List<SmsProfileItem> smsProfileItemList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
			
		List<SmsProfileItemConverter> smsProfileItemConverterList = new ArrayList<SmsProfileItemConverter>();
		
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, smsProfileItemConverterList, new SmsProfileItemConverter());
		dataListFromConverterList(smsProfileItemConverterList, smsProfileItemList);
	
		}
	  
	  public void fromJDyn(SmsProfileItem smsProfileItemArray[], JDynArray jd) throws InvalidNestLevelException {

	  	   
	  	   // The temporary array is sized by jd's attribute count, and the caller's array must
	  	   // hold at least that many slots.
	  	   SmsProfileItemConverter smsProfileItemConverterArray[] = new SmsProfileItemConverter[jd.getNumberOfAttributes()];
		   JDynUtils.getInstance().getJDynObjectArray(jd, smsProfileItemConverterArray, new SmsProfileItemConverter());
		   dataArrayFromConverterArray(smsProfileItemConverterArray, smsProfileItemArray);
		  }
	  
	  public void fromJDyn(SmsProfileItem smsProfileItemArray[], JDynArray jd, int fieldNum) throws InvalidNestLevelException {

	  	   
	  	   // The temporary array is sized by the number of values in fieldNum, and the caller's
	  	   // array must be at least that long.
	  	   SmsProfileItemConverter smsProfileItemConverterArray[] = new SmsProfileItemConverter[jd.getNumberOfValues(fieldNum)];
		   JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, smsProfileItemConverterArray, new SmsProfileItemConverter());
		   dataArrayFromConverterArray(smsProfileItemConverterArray, smsProfileItemArray);
		
		}
	  
	  /**
	   * One item fills all subvalues at fieldNum/valueNum, so the loop runs at most once, storing
	   * into slot 0. The caller's array must hold at least one entry when a subvalue is present.
	   */
	  public void fromJDyn(SmsProfileItem smsProfileItemArray[], JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
			
			// The upper bound is the subvalue count capped at 1. A count of 0 runs no iterations
			// and leaves the array untouched, while a count of 4 still runs once.
			for(int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
		 		
				SmsProfileItem smsProfileItem = new SmsProfileItem();
				fromJDyn(smsProfileItem, jd, fieldNum, valueNum);
		 		smsProfileItemArray[i-1] = smsProfileItem;
		 	}
		}
		
	         
	/**
	 * Writes this converter's fields at attributes 1 to 7 of a new JDynArray, matching
	 * fromJDyn(JDynArray).
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
 
		JDynArray jd = new JDynArray();
				
		  			
   		JDynUtils.getInstance().setValue(jd, APPLICATION_INDEX, application); 
			
  			
   		JDynUtils.getInstance().setValue(jd, VERSION_INDEX, version); 
			
  			
   		JDynUtils.getInstance().setValue(jd, FUNCTION_INDEX, function); 
			
  			
   		JDynUtils.getInstance().setValue(jd, FIELDNO_INDEX, fieldNo); 
			
  			
   		JDynUtils.getInstance().setValue(jd, DATACOMPARISON_INDEX, dataComparison); 
			
  			
   		JDynUtils.getInstance().setValue(jd, DATAFROM_INDEX, dataFrom); 
			
  			
   		JDynUtils.getInstance().setValue(jd, DATATO_INDEX, dataTo); 
			
		return jd;

	 }
	
	/**
	 * Unlike the jVar and client writers, each getter value is passed through
	 * JDynUtils.getStringValue before it is stored.
	 */
	public JDynArray toJDyn(SmsProfileItem smsProfileItem) throws InvalidNestLevelException {

	    JDynArray jd = new JDynArray();
	  
	    JDynUtils.getInstance().setValue(jd, APPLICATION_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getApplication()));
	    JDynUtils.getInstance().setValue(jd, VERSION_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getVersion()));
	    JDynUtils.getInstance().setValue(jd, FUNCTION_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getFunction()));
	    JDynUtils.getInstance().setValue(jd, FIELDNO_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getFieldNo()));
	    JDynUtils.getInstance().setValue(jd, DATACOMPARISON_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getDataComparison()));
	    JDynUtils.getInstance().setValue(jd, DATAFROM_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getDataFrom()));
	    JDynUtils.getInstance().setValue(jd, DATATO_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getDataTo()));
	  		
	  	return jd;

	               
    }
	
	/**
	 * Stores the item's values one level inside attribute fieldNum at positions 1 to 7. The array
	 * writer calls this with fieldNum = i+1 for element i.
	 */
	public void toJDyn(SmsProfileItem smsProfileItem, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		
		  
		JDynUtils.getInstance().setValue(jd, fieldNum, APPLICATION_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getApplication()));
		JDynUtils.getInstance().setValue(jd, fieldNum, VERSION_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getVersion()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FUNCTION_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getFunction()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDNO_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getFieldNo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DATACOMPARISON_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getDataComparison()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DATAFROM_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getDataFrom()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DATATO_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getDataTo()));
	}
	
	/**
	 * Stores the values under fieldNum and valueNum at positions 1 to 7. The array writer at field
	 * depth calls this with valueNum = i+1.
	 */
	public void toJDyn(SmsProfileItem smsProfileItem, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		     
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, APPLICATION_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getApplication()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, VERSION_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getVersion()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FUNCTION_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getFunction()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDNO_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getFieldNo()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DATACOMPARISON_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getDataComparison()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DATAFROM_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getDataFrom()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DATATO_INDEX, JDynUtils.getInstance().getStringValue(smsProfileItem.getDataTo()));
	}
	
	 
    /**
     * The items are first copied into converters, in order, and the converter list is then written
     * into a new JDynArray by JDynUtils.
     */
    public JDynArray toJDyn(List<SmsProfileItem> smsProfileItemList) throws InvalidNestLevelException {

        JDynArray jd = new JDynArray();
        
	     List<SmsProfileItemConverter> smsProfileItemConverterList = new ArrayList<SmsProfileItemConverter>();
	     dataListToConverterList(smsProfileItemList, smsProfileItemConverterList);
	     JDynUtils.getInstance().setJDynObjectList(jd, smsProfileItemConverterList);
	     		
        return jd;
    }
	
	/**
	 * Same as the previous overload, but the items are written within attribute fieldNum of the
	 * caller's jd.
	 */
	public void toJDyn(List<SmsProfileItem> smsProfileItemList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

	     List<SmsProfileItemConverter> smsProfileItemConverterList = new ArrayList<SmsProfileItemConverter>();
	     dataListToConverterList(smsProfileItemList, smsProfileItemConverterList);
	     JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, smsProfileItemConverterList);
		}
	
	public void toJDyn(List<SmsProfileItem> smsProfileItemList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

	  	 // A list of items cannot be stored below a value. Any non-empty list throws before
	  	 // anything is written, while an empty list only inserts an empty string at subvalue 1 of
	  	 // fieldNum/valueNum.
	  	 if( smsProfileItemList.size() > 0) {
	  		 
	 		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	 			
	 	} else {
	 		
	 		jd.insert("", fieldNum, valueNum, 1);
	 	}
	}
	 
    /**
     * Element i becomes attribute i+1 with its seven values one level down. For example, two items
     * fill attributes 1 and 2, each holding values 1 to 7. A null element fails with
     * NullPointerException in the getters.
     */
    public JDynArray toJDyn(SmsProfileItem[] smsProfileItemArray) throws InvalidNestLevelException {

        JDynArray jd = new JDynArray();
        
        for(int i = 0; i < smsProfileItemArray.length; i++) {
 		
        	toJDyn(smsProfileItemArray[i], jd, i+1);
 		
	     }
        		
        return jd;
    }

	/**
	 * Element i becomes value i+1 under fieldNum, with its seven values at the next level down.
	 */
	public void toJDyn(SmsProfileItem[] smsProfileItemArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

	     for(int i = 0; i < smsProfileItemArray.length; i++) {
	  		 
	       	toJDyn(smsProfileItemArray[i], jd, fieldNum, i+1);
	 		
		 }
		
	}

	public void toJDyn(SmsProfileItem[] smsProfileItemArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

	  	 // Same rule as the list overload: any element throws, and an empty array only inserts an
	  	 // empty string at fieldNum/valueNum/1.
	  	 if( smsProfileItemArray.length > 0) {
	  		 
	 		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	 			
	 	} else {
	 		
	 		jd.insert("", fieldNum, valueNum, 1);
	 	}
	}

   /**
    * Always throws. The two value-depth collection writers use it to reject non-empty input.
    */
   public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException  {
   
   		throw new InvalidNestLevelException(errorMessage);
   }
    
    /**
     * Returns a blank converter for null, otherwise one filled from the JDynArray.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
   
        if (jd == null) {
        	return new SmsProfileItemConverter();
        }
        return new SmsProfileItemConverter(jd);
    }
    

}
