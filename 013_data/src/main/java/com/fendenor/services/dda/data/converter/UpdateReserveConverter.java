/*
 * Converts an update-reserve record of three strings (reserve ID, company ID, transaction
 * reference) between the UpdateReserve data class and three positional multi-value formats: jVar,
 * jVarClient and JDynArray. For each format there are readers (fromJVar, fromJVarClient, fromJDyn)
 * and writers (toJVar, toJVarClient, toJDyn) for a single record, a list or an array, some of them
 * at a given field or field-and-value depth. Lists and arrays pass through intermediate
 * UpdateReserveConverter instances built by dataToConverter and dataFromConverter and their list
 * and array helpers. The get methods build a converter from a format variable, falling back to an
 * empty converter when it is null.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.UpdateReserve;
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
 * Converter for Data class UpdateReserve. 
 */

public class UpdateReserveConverter implements JVarObject,JVarClientObject,JDynObject {
  /**
   * One-based positions of the three strings inside a record, shared by every reader and writer in
   * all three formats, so changing a value here moves that string in each encoding at once.
   */
  final int RESERVEID_INDEX = 1;
  final int COMPANYID_INDEX = 2;
  final int TRANSACTIONREFERENCE_INDEX = 3;

  /**
   * Converter-side copy of the record, filled by the fromX readers or the setters and read back by
   * toJVar(), toJVarClient(), toJDyn() and dataFromConverter.
   */
  private String reserveID;
  private String companyID;
  private String transactionReference;

  /**
   * Starts every field at an empty string, so a converter built with the no-argument constructor
   * writes "" rather than null for each position.
   */
  private void init() {
    reserveID = "";
    companyID = "";
    transactionReference = "";
 }

  public UpdateReserveConverter() {
    init();
  }

  /**
   * Runs init first and then fromJVar, which overwrites all three fields from positions 1 to 3 of
   * jv; the jVarClient and JDynArray constructors below follow the same order.
   */
  public UpdateReserveConverter(jVar jv) throws InvalidNestLevelException {
    init();
    fromJVar(jv);
  }

  public UpdateReserveConverter(jVarClient jv) throws InvalidNestLevelException {
    init();
    fromJVarClient(jv);
  }
  
 public UpdateReserveConverter(JDynArray jd) throws InvalidNestLevelException {
    init();
    fromJDyn(jd);
  }

  public String getReserveID(){
    return reserveID;
  }
  
  public String getCompanyID(){
    return companyID;
  }
  
  public String getTransactionReference(){
    return transactionReference;
  }
  
  public void setReserveID(String newReserveID){
    this.reserveID = newReserveID;
  }
    
  public void setCompanyID(String newCompanyID){
    this.companyID = newCompanyID;
  }
    
  public void setTransactionReference(String newTransactionReference){
    this.transactionReference = newTransactionReference;
  }
    
  /**
   * Copies the three strings from the data object into the given target; this instance's own
   * fields are not read or changed, so any converter can act as the copier.
   */
  public void dataToConverter(UpdateReserve source, UpdateReserveConverter target) throws InvalidNestLevelException {
    
    
    target.setReserveID(source.getReserveID());
    
    target.setCompanyID(source.getCompanyID());
    
    target.setTransactionReference(source.getTransactionReference());
    
  }
   
  /**
   * Reverse of dataToConverter: copies the three strings from a converter into a data object,
   * again without touching this instance.
   */
  public void dataFromConverter(UpdateReserveConverter source, UpdateReserve target) throws InvalidNestLevelException {
    
    
    target.setReserveID(source.getReserveID());
    
    target.setCompanyID(source.getCompanyID());
    
    target.setTransactionReference(source.getTransactionReference());
    
  }
   
  /**
   * Appends one new converter per source element, in source order, after whatever targetList
   * already holds; an empty source leaves the target unchanged.
   */
  public void dataListToConverterList(List<UpdateReserve> sourceList, List<UpdateReserveConverter> targetList) throws InvalidNestLevelException {
    
    for (int i = 0; i < sourceList.size(); i++) {
      UpdateReserveConverter updateReserveConverter = new UpdateReserveConverter();
      dataToConverter(sourceList.get(i), updateReserveConverter);
      targetList.add(updateReserveConverter);
    }
    
  }
  
  /**
   * Appends one new UpdateReserve per converter, in order, to the end of targetList, keeping its
   * existing entries.
   */
  public void dataListFromConverterList(List<UpdateReserveConverter> sourceList, List<UpdateReserve> targetList) throws InvalidNestLevelException {
    
    for (int i = 0; i < sourceList.size(); i++) {
      UpdateReserve updateReserve = new UpdateReserve();
      dataFromConverter(sourceList.get(i), updateReserve);
      targetList.add(updateReserve);
    }
    
  }
  
  /**
   * Writes element i of the source into slot i of the target, so targetArray must be at least as
   * long as sourceArray or an ArrayIndexOutOfBoundsException is thrown part-way through; extra
   * target slots are left as they were.
   */
  public void dataArrayToConverterArray(UpdateReserve[] sourceArray, UpdateReserveConverter[] targetArray) throws InvalidNestLevelException {
    
    for (int i = 0; i < sourceArray.length; i++) {
      UpdateReserveConverter updateReserveConverter = new UpdateReserveConverter();
      dataToConverter(sourceArray[i], updateReserveConverter);
      targetArray[i] = updateReserveConverter;
    }
    
  }
  
  /**
   * Same slot-by-slot copy in the other direction, with the same length requirement on
   * targetArray.
   */
  public void dataArrayFromConverterArray(UpdateReserveConverter[] sourceArray, UpdateReserve[] targetArray) throws InvalidNestLevelException {
    
    for (int i = 0; i < sourceArray.length; i++) {
      UpdateReserve updateReserve = new UpdateReserve();
      dataFromConverter(sourceArray[i], updateReserve);
      targetArray[i] = updateReserve;
    }
    
  }
  
  /**
   * Reads this converter's own fields from positions 1, 2 and 3 at the top level of jv, replacing
   * any values set earlier.
   */
  public void fromJVar(jVar jv) throws InvalidNestLevelException {
    
    // A new JVarUtils is created on each call here, while the jVarClient and JDynArray paths use
    // the shared getInstance() helpers.
    JVarUtils u = new JVarUtils();
    
    //String reserveID
    setReserveID(u.getString(jv ,RESERVEID_INDEX));
    
    //String companyID
    setCompanyID(u.getString(jv ,COMPANYID_INDEX));
    
    //String transactionReference
    setTransactionReference(u.getString(jv ,TRANSACTIONREFERENCE_INDEX));
    
  }

  /**
   * Fills the given data object directly from top-level positions 1 to 3 of jv, without changing
   * this converter's fields.
   */
  public void fromJVar(UpdateReserve updateReserve, jVar jv) throws InvalidNestLevelException {
    
    JVarUtils u = new JVarUtils();
    
    //String reserveID
    updateReserve.setReserveID(u.getString(jv, RESERVEID_INDEX));
    
    //String companyID
    updateReserve.setCompanyID(u.getString(jv, COMPANYID_INDEX));
    
    //String transactionReference
    updateReserve.setTransactionReference(u.getString(jv, TRANSACTIONREFERENCE_INDEX));
    
  }

  /**
   * Reads the record one level below fieldNum: for fieldNum 4 the strings come from positions
   * (4,1), (4,2) and (4,3).
   */
  public void fromJVar(UpdateReserve updateReserve, jVar jv, int fieldNum) throws InvalidNestLevelException {
    
    JVarUtils u = new JVarUtils();
    
    //String reserveID
    updateReserve.setReserveID(u.getString(jv, fieldNum, RESERVEID_INDEX));
    
    //String companyID
    updateReserve.setCompanyID(u.getString(jv, fieldNum, COMPANYID_INDEX));
    
    //String transactionReference
    updateReserve.setTransactionReference(u.getString(jv, fieldNum, TRANSACTIONREFERENCE_INDEX));
    
  }

  /**
   * Reads the record two levels down, at (fieldNum, mvNum, 1) to (fieldNum, mvNum, 3).
   */
  public void fromJVar(UpdateReserve updateReserve, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
    
    JVarUtils u = new JVarUtils();
    
    //String reserveID
    updateReserve.setReserveID(u.getString(jv, fieldNum, mvNum, RESERVEID_INDEX));
    
    //String companyID
    updateReserve.setCompanyID(u.getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
    
    //String transactionReference
    updateReserve.setTransactionReference(u.getString(jv, fieldNum, mvNum, TRANSACTIONREFERENCE_INDEX));
    
  }

  /**
   * The utility fills a temporary converter list from jv, given a fresh empty converter; the
   * results are then appended as new UpdateReserve objects to the caller's list, whose earlier
   * entries stay.
   */
  public void fromJVar(List<UpdateReserve> updateReserveList, jVar jv) throws InvalidNestLevelException {
    
    JVarUtils u = new JVarUtils();
    List<UpdateReserveConverter> updateReserveConverterList = new ArrayList<UpdateReserveConverter>();
    u.getJVarObjectList(jv, updateReserveConverterList, new UpdateReserveConverter());
    dataListFromConverterList(updateReserveConverterList, updateReserveList);
    
  }

  public void fromJVar(List<UpdateReserve> updateReserveList, jVar jv, int fieldNum) throws InvalidNestLevelException {
    
    JVarUtils u = new JVarUtils();
    List<UpdateReserveConverter> updateReserveConverterList = new ArrayList<UpdateReserveConverter>();
    u.getJVarObjectList(jv, fieldNum, updateReserveConverterList, new UpdateReserveConverter());
    dataListFromConverterList(updateReserveConverterList, updateReserveList);
    
  }

  /**
   * Sizes the temporary array from the attribute count of jv, so the caller's array must hold at
   * least that many slots; for example, 4 attributes fill updateReserveArray[0] to [3].
   */
  public void fromJVar(UpdateReserve[] updateReserveArray, jVar jv) throws InvalidNestLevelException {
        
    JVarUtils u = new JVarUtils();
    UpdateReserveConverter updateReserveConverterArray[] = new UpdateReserveConverter[u.getNumberOfAttributes(jv)];
    u.getJVarObjectArray(jv, updateReserveConverterArray, new UpdateReserveConverter());
    dataArrayFromConverterArray(updateReserveConverterArray, updateReserveArray);
    
  }

  /**
   * Same as the array reader above but sized by the number of values under fieldNum; with 3 values
   * the caller's array needs at least 3 slots.
   */
  public void fromJVar(UpdateReserve[] updateReserveArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
    
    JVarUtils u = new JVarUtils();
    UpdateReserveConverter updateReserveConverterArray[] = new UpdateReserveConverter[u.getNumberOfValues(jv, fieldNum)];
    u.getJVarObjectArray(jv, fieldNum, updateReserveConverterArray, new UpdateReserveConverter());
    dataArrayFromConverterArray(updateReserveConverterArray, updateReserveArray);
    
  }

  /**
   * Builds a new jVar from this converter's fields, with reserveID at 1, companyID at 2 and
   * transactionReference at 3.
   */
  public jVar toJVar() throws InvalidNestLevelException {
    
    JVarUtils u = new JVarUtils();
    jVar jv = jVarFactory.get();
    
    //String reserveID
    u.setValue(jv, RESERVEID_INDEX, reserveID);
    
    //String companyID
    u.setValue(jv, COMPANYID_INDEX, companyID);
    
    //String transactionReference
    u.setValue(jv, TRANSACTIONREFERENCE_INDEX, transactionReference);
 
    return jv;
  }

  /**
   * Builds a new jVar from the given data object with the same layout as toJVar(), leaving this
   * converter's fields untouched.
   */
  public jVar toJVar(UpdateReserve updateReserve) throws InvalidNestLevelException {
    
    JVarUtils u = new JVarUtils();
    jVar jv = jVarFactory.get();
    
    //String reserveID
    u.setValue(jv, RESERVEID_INDEX, updateReserve.getReserveID());
    
    //String companyID
    u.setValue(jv, COMPANYID_INDEX, updateReserve.getCompanyID());
    
    //String transactionReference
    u.setValue(jv, TRANSACTIONREFERENCE_INDEX, updateReserve.getTransactionReference());
 
    return jv;
  }

  /**
   * Each element is wrapped in a new converter and placed at one-based position i+1, so a
   * two-element list fills positions 1 and 2 and an empty list returns an empty jVar.
   */
  public jVar toJVar(List<UpdateReserve> updateReserveList) throws InvalidNestLevelException {
    
    JVarUtils u = new JVarUtils();
    jVar jv = jVarFactory.get();
    
    for (int i = 0; i < updateReserveList.size(); i++) {

      UpdateReserveConverter updateReserveConverter = new UpdateReserveConverter();
      dataToConverter(updateReserveList.get(i), updateReserveConverter);
      // The whole converter, not its separate strings, is handed to setValue for position i+1.
      u.setValue(jv, (i+1), updateReserveConverter);
      
    }

    return jv;
  }

  /**
   * Array form of the list writer above, with element i at position i+1 of the returned jVar.
   */
  public jVar toJVar(UpdateReserve[] updateReserveArray) throws InvalidNestLevelException {
    
    JVarUtils u = new JVarUtils();
    jVar jv = jVarFactory.get();
    
    for (int i = 0; i < updateReserveArray.length; i++) {

      UpdateReserveConverter updateReserveConverter = new UpdateReserveConverter();
      dataToConverter(updateReserveArray[i], updateReserveConverter);
      u.setValue(jv, (i+1), updateReserveConverter);
      
    }

    return jv;
  }

  /**
   * Factory for the jVar utilities: a null variable gives an empty converter with three empty
   * strings instead of an exception, otherwise the converter is read from jv.
   */
  public JVarObject get(jVar jv)  throws InvalidNestLevelException{
    if (jv == null) {
      return new UpdateReserveConverter();
    }
    return new UpdateReserveConverter(jv);
  }

  
 /**
  * jVarClient counterpart of fromJVar(jv), reading positions 1 to 3 into this converter's fields
  * through the shared JVarClientUtils instance.
  */
 public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
        
    //String reserveID
    setReserveID(JVarClientUtils.getInstance().getString(jv ,RESERVEID_INDEX));
    
    //String companyID
    setCompanyID(JVarClientUtils.getInstance().getString(jv ,COMPANYID_INDEX));
    
    //String transactionReference
    setTransactionReference(JVarClientUtils.getInstance().getString(jv ,TRANSACTIONREFERENCE_INDEX));
    
  }

  public void fromJVarClient(UpdateReserve updateReserve, jVarClient jv) throws InvalidNestLevelException {
       
    //String reserveID
   updateReserve.setReserveID(JVarClientUtils.getInstance().getString(jv, RESERVEID_INDEX));
    
    //String companyID
    updateReserve.setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
    
    //String transactionReference
    updateReserve.setTransactionReference(JVarClientUtils.getInstance().getString(jv, TRANSACTIONREFERENCE_INDEX));

  }

  /**
   * Reads (fieldNum,1) to (fieldNum,3) of the client variable into the data object; the mvNum
   * overload below goes one level deeper.
   */
  public void fromJVarClient(UpdateReserve updateReserve, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        
    //String reserveID
    updateReserve.setReserveID(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVEID_INDEX));
    
    //String companyID
    updateReserve.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANYID_INDEX));
    
    //String transactionReference
    updateReserve.setTransactionReference(JVarClientUtils.getInstance().getString(jv, fieldNum, TRANSACTIONREFERENCE_INDEX));
     
  }

  public void fromJVarClient(UpdateReserve updateReserve, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
      
    //String reserveID
    updateReserve.setReserveID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESERVEID_INDEX));
    
    //String companyID
    updateReserve.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
    
    //String transactionReference
    updateReserve.setTransactionReference(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TRANSACTIONREFERENCE_INDEX));

  }

  /**
   * Fills a temporary converter list through JVarClientUtils, then appends converted UpdateReserve
   * objects to the caller's list.
   */
  public void fromJVarClient(List<UpdateReserve> updateReserveList, jVarClient jv) throws InvalidNestLevelException {
        
    List<UpdateReserveConverter> updateReserveConverterList = new ArrayList<UpdateReserveConverter>();
    JVarClientUtils.getInstance().getJVarObjectList(jv,updateReserveConverterList, new UpdateReserveConverter());
    dataListFromConverterList(updateReserveConverterList, updateReserveList);
    
  }

  public void fromJVarClient(List<UpdateReserve> updateReserveList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        
    List<UpdateReserveConverter> updateReserveConverterList = new ArrayList<UpdateReserveConverter>();
    JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, updateReserveConverterList, new UpdateReserveConverter());
    dataListFromConverterList(updateReserveConverterList, updateReserveList);

  }

  /**
   * The caller's array must be at least as long as the attribute count of jv, since every
   * converter slot is copied across by index.
   */
  public void fromJVarClient(UpdateReserve[] updateReserveArray, jVarClient jv) throws InvalidNestLevelException {
            
    UpdateReserveConverter updateReserveConverterArray[] = new UpdateReserveConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
    JVarClientUtils.getInstance().getJVarObjectArray(jv,updateReserveConverterArray, new UpdateReserveConverter());
    dataArrayFromConverterArray(updateReserveConverterArray,  updateReserveArray);
    
  }

  public void fromJVarClient(UpdateReserve[] updateReserveArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
            
    UpdateReserveConverter updateReserveConverterArray[] = new UpdateReserveConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
    JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, updateReserveConverterArray, new UpdateReserveConverter());
    dataArrayFromConverterArray(updateReserveConverterArray,  updateReserveArray);

  }

  /**
   * Builds a new jVarClient from this converter's fields at positions 1 to 3.
   */
  public jVarClient toJVarClient() throws InvalidNestLevelException {
        
    jVarClient jv = jVarClientFactory.get();
    
    //String reserveID
    JVarClientUtils.getInstance().setValue(jv, RESERVEID_INDEX, reserveID);
    
    //String companyID
    JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, companyID);
    
    //String transactionReference
    JVarClientUtils.getInstance().setValue(jv, TRANSACTIONREFERENCE_INDEX, transactionReference);
 
    return jv;
  }

  public jVarClient toJVarClient(UpdateReserve updateReserve) throws InvalidNestLevelException {
     
    jVarClient jv = jVarClientFactory.get();
    
    //String reserveID
    JVarClientUtils.getInstance().setValue(jv, RESERVEID_INDEX, updateReserve.getReserveID());
    
    //String companyID
    JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, updateReserve.getCompanyID());
    
    //String transactionReference
    JVarClientUtils.getInstance().setValue(jv, TRANSACTIONREFERENCE_INDEX, updateReserve.getTransactionReference());
 
    return jv;
  }

  /**
   * Places each element, wrapped in a fresh converter, at position i+1 of a new jVarClient;
   * element 0 goes to position 1.
   */
  public jVarClient toJVarClient(List<UpdateReserve> updateReserveList) throws InvalidNestLevelException {
        
    jVarClient jv = jVarClientFactory.get();
    
    for (int i = 0; i < updateReserveList.size(); i++) {

      UpdateReserveConverter updateReserveConverter = new UpdateReserveConverter();
      dataToConverter(updateReserveList.get(i), updateReserveConverter);
      JVarClientUtils.getInstance().setValue(jv, (i+1), updateReserveConverter);
      
    }

    return jv;
  }

  public jVarClient toJVarClient(UpdateReserve[] updateReserveArray) throws InvalidNestLevelException {

    jVarClient jv = jVarClientFactory.get();
    
    for (int i = 0; i < updateReserveArray.length; i++) {

      UpdateReserveConverter updateReserveConverter = new UpdateReserveConverter();
      dataToConverter(updateReserveArray[i], updateReserveConverter);
      JVarClientUtils.getInstance().setValue(jv, (i+1), updateReserveConverter);
      
    }

    return jv;
  }

 /**
  * Factory for the client utilities; a null variable yields an empty converter rather than an
  * exception.
  */
 public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
    if (jv == null) {
      return new UpdateReserveConverter();
    }
    return new UpdateReserveConverter(jv);
  }

  
  /**
   * Reads the three strings from attributes 1 to 3 of the JDynArray into this converter through
   * the shared JDynUtils instance.
   */
  public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
    
    //String reserveID
    setReserveID(JDynUtils.getInstance().getString(jd ,RESERVEID_INDEX));
    
    //String companyID
    setCompanyID(JDynUtils.getInstance().getString(jd ,COMPANYID_INDEX));
    
    //String transactionReference
    setTransactionReference(JDynUtils.getInstance().getString(jd ,TRANSACTIONREFERENCE_INDEX));
    
  }

  public void fromJDyn(UpdateReserve updateReserve, JDynArray jd) throws InvalidNestLevelException {
       
    //String reserveID
   updateReserve.setReserveID(JDynUtils.getInstance().getString(jd, RESERVEID_INDEX));
    
    //String companyID
    updateReserve.setCompanyID(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
    
    //String transactionReference
    updateReserve.setTransactionReference(JDynUtils.getInstance().getString(jd, TRANSACTIONREFERENCE_INDEX));

  }

  public void fromJDyn(UpdateReserve updateReserve, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        
    //String reserveID
    updateReserve.setReserveID(JDynUtils.getInstance().getString(jd, fieldNum, RESERVEID_INDEX));
    
    //String companyID
    updateReserve.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, COMPANYID_INDEX));
    
    //String transactionReference
    updateReserve.setTransactionReference(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONREFERENCE_INDEX));
     
  }

  /**
   * Reads the record at sub-value positions 1 to 3 under (fieldNum, valueNum); toJDyn with the
   * same depth writes that layout.
   */
  public void fromJDyn(UpdateReserve updateReserve, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
      
    //String reserveID
    updateReserve.setReserveID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESERVEID_INDEX));
    
    //String companyID
    updateReserve.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANYID_INDEX));
    
    //String transactionReference
    updateReserve.setTransactionReference(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, TRANSACTIONREFERENCE_INDEX));

  }
  
  /**
   * Fills a temporary converter list through JDynUtils, then appends converted UpdateReserve
   * objects to the caller's list.
   */
  public void fromJDyn(List<UpdateReserve> updateReserveList, JDynArray jd) throws InvalidNestLevelException {
        
    List<UpdateReserveConverter> updateReserveConverterList = new ArrayList<UpdateReserveConverter>();
    JDynUtils.getInstance().getJDynObjectList(jd,updateReserveConverterList, new UpdateReserveConverter());
    dataListFromConverterList(updateReserveConverterList, updateReserveList);
    
  }

  public void fromJDyn(List<UpdateReserve> updateReserveList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        
    List<UpdateReserveConverter> updateReserveConverterList = new ArrayList<UpdateReserveConverter>();
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, updateReserveConverterList, new UpdateReserveConverter());
    dataListFromConverterList(updateReserveConverterList, updateReserveList);

  }

  /**
   * List reader at the deepest level offered, passing both fieldNum and valueNum to the utility;
   * results are appended as with the shallower overloads.
   */
  public void fromJDyn(List<UpdateReserve> updateReserveList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        
    List<UpdateReserveConverter> updateReserveConverterList = new ArrayList<UpdateReserveConverter>();
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, updateReserveConverterList, new UpdateReserveConverter());
    dataListFromConverterList(updateReserveConverterList, updateReserveList);

  }

  /**
   * Sizes the temporary array from jd.getNumberOfAttributes(), so a JDynArray with 5 attributes
   * needs a caller array of at least 5 slots.
   */
  public void fromJDyn(UpdateReserve[] updateReserveArray, JDynArray jd) throws InvalidNestLevelException {
            
    UpdateReserveConverter updateReserveConverterArray[] = new UpdateReserveConverter[jd.getNumberOfAttributes()];
    JDynUtils.getInstance().getJDynObjectArray(jd,updateReserveConverterArray, new UpdateReserveConverter());
    dataArrayFromConverterArray(updateReserveConverterArray,  updateReserveArray);
    
  }

  /**
   * Sized by the value count under fieldNum, so the caller's array must have at least that many
   * slots.
   */
  public void fromJDyn(UpdateReserve[] updateReserveArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
            
    UpdateReserveConverter updateReserveConverterArray[] = new UpdateReserveConverter[jd.getNumberOfValues(fieldNum)];
    JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, updateReserveConverterArray, new UpdateReserveConverter());
    dataArrayFromConverterArray(updateReserveConverterArray,  updateReserveArray);

  }

  /**
   * Fills index 0 of updateReserveArray from the sub-values under fieldNum and valueNum.
   */
  public void fromJDyn(UpdateReserve[] updateReserveArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    
    // Worked case: with no sub-values Math.min gives 0 and the array is left untouched; with 3
    // sub-values it gives 1, so only slot 0 is written from (fieldNum, valueNum).
    int subValueIndex;
    // The sub-values hold one record, so at most one UpdateReserve is built from fieldNum and
    // valueNum and stored at slot subValueIndex - 1, and the target array must then hold at
    // least one slot.
    for(subValueIndex = 1; subValueIndex <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); subValueIndex +=1){
      UpdateReserve updateReserve = new UpdateReserve();
      fromJDyn(updateReserve, jd, fieldNum, valueNum);
      updateReserveArray[(subValueIndex - 1)] = updateReserve;
    }
 
  }

  /**
   * Stores this converter's fields straight into attributes 1 to 3 of a new JDynArray.
   */
  public JDynArray toJDyn() throws InvalidNestLevelException {
        
    JDynArray jd = new JDynArray();
    
    //String reserveID
    JDynUtils.getInstance().setValue(jd, RESERVEID_INDEX, reserveID);
    
    //String companyID
    JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, companyID);
    
    //String transactionReference
    JDynUtils.getInstance().setValue(jd, TRANSACTIONREFERENCE_INDEX, transactionReference);
 
    return jd;
  }

  /**
   * Unlike toJDyn(), each getter result is first passed through getStringValue before being stored
   * at attributes 1 to 3.
   */
  public JDynArray toJDyn(UpdateReserve updateReserve) throws InvalidNestLevelException {
     
    JDynArray jd = new JDynArray();
    
    //String reserveID
    JDynUtils.getInstance().setValue(jd, RESERVEID_INDEX, JDynUtils.getInstance().getStringValue(updateReserve.getReserveID()));
    
    //String companyID
    JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(updateReserve.getCompanyID()));
    
    //String transactionReference
    JDynUtils.getInstance().setValue(jd, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(updateReserve.getTransactionReference()));
 
    return jd;
  }
  
  /**
   * Writes into the caller's JDynArray at values 1 to 3 of attribute fieldNum, so existing data in
   * other attributes of jd stays as it was.
   */
  public void toJDyn(UpdateReserve updateReserve, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    
    //String reserveID
    JDynUtils.getInstance().setValue(jd, fieldNum, RESERVEID_INDEX, JDynUtils.getInstance().getStringValue(updateReserve.getReserveID()));
    
    //String companyID
    JDynUtils.getInstance().setValue(jd, fieldNum, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(updateReserve.getCompanyID()));
    
    //String transactionReference
    JDynUtils.getInstance().setValue(jd, fieldNum, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(updateReserve.getTransactionReference()));
 
    return;
  }

  /**
   * Writes at sub-values 1 to 3 under (fieldNum, valueNum) in the caller's array; this is the
   * deepest level a single record is written to.
   */
  public void toJDyn(UpdateReserve updateReserve, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    
    //String reserveID
    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESERVEID_INDEX, JDynUtils.getInstance().getStringValue(updateReserve.getReserveID()));
    
    //String companyID
    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(updateReserve.getCompanyID()));
    
    //String transactionReference
    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(updateReserve.getTransactionReference()));
 
    return;
  }

  /**
   * Turns the list into converters and hands them to setJDynObjectList, which lays them out in a
   * new JDynArray.
   */
  public JDynArray toJDyn(List<UpdateReserve> updateReserveList) throws InvalidNestLevelException {
        
    JDynArray jd = new JDynArray();
    List<UpdateReserveConverter> updateReserveConverterList = new ArrayList<UpdateReserveConverter>();
    dataListToConverterList(updateReserveList, updateReserveConverterList);
    JDynUtils.getInstance().setJDynObjectList(jd, updateReserveConverterList);
    
    return jd;
  }
  
  /**
   * Same as the list writer above but into the caller's JDynArray under attribute fieldNum.
   */
  public void toJDyn(List<UpdateReserve> updateReserveList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

    List<UpdateReserveConverter> updateReserveConverterList = new ArrayList<UpdateReserveConverter>();
    dataListToConverterList(updateReserveList, updateReserveConverterList);
    JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, updateReserveConverterList);
    return;
  }

  /**
   * A single record at (fieldNum, valueNum) already occupies sub-values 1 to 3, so no level is
   * left for a list of records here: a non-empty list raises InvalidNestLevelException and an
   * empty one only writes a placeholder.
   */
  public void toJDyn(List<UpdateReserve> updateReserveList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
     
    if (updateReserveList.size() > 0) {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    } else {
      // Inserts an empty string at sub-value 1 under (fieldNum, valueNum) so the position exists
      // even though no record is written.
      jd.insert("", fieldNum, valueNum, 1);
    }
    return;
  }

  /**
   * Element i goes to attribute i+1, values 1 to 3; for two elements the second record's company
   * ID ends up at attribute 2, value 2.
   */
  public JDynArray toJDyn(UpdateReserve[] updateReserveArray) throws InvalidNestLevelException {
     
    JDynArray jd = new JDynArray();
    for (int i = 0; i < updateReserveArray.length; i++) {

      toJDyn(updateReserveArray[i], jd, (i+1));
      
    }

    return jd;
  }

  /**
   * Element i goes to value i+1 under fieldNum, sub-values 1 to 3; for fieldNum 6 the first
   * record's reserve ID lands at (6,1,1).
   */
  public void toJDyn(UpdateReserve[] updateReserveArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    
    for (int i = 0; i < updateReserveArray.length; i++) {

      toJDyn(updateReserveArray[i], jd, fieldNum, (i+1));
      
    }
    
    return;
  }

  /**
   * Array form of the depth limit above: any element raises InvalidNestLevelException, and an
   * empty array only inserts the empty placeholder at sub-value 1.
   */
  public void toJDyn(UpdateReserve[] updateReserveArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
    
    if (updateReserveArray.length > 0) {
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    } else {
      jd.insert("", fieldNum, valueNum, 1);
    }
    return;

  }

  /**
   * Always throws, so a caller's branch that invokes it ends there and the following return is
   * reached only on the other branch.
   */
  public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
    throw new InvalidNestLevelException(errorMessage);
  }

  /**
   * Factory for JDynUtils; a null array yields an empty converter with three empty strings,
   * otherwise the converter is read from attributes 1 to 3 of jd.
   */
  public JDynObject get(JDynArray jd)  throws InvalidNestLevelException {
    if (jd == null) {
      return new UpdateReserveConverter();
    }
    return new UpdateReserveConverter(jd);
  }


}
