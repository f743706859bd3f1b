/*
 * Copies the single enrichment string of a DataField to and from three positional record forms:
 * jVar, jVarClient and JDynArray. Every single-object read or write touches position
 * ENRICHMENT_INDEX at the level the caller addresses (attribute, value within fieldNum, or
 * sub-value within fieldNum and valueNum). Collection reads first fill a list or array of
 * intermediate DataFieldConverter instances, then copy each one into a new DataField. Collection
 * writes turn each DataField into a converter, or write it directly, placing element i at position
 * i + 1. Only the no-argument fromX/toX forms use this instance's own enrichment field; the
 * overloads that take DataField arguments work only on their parameters.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.DataField;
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
 * One instance serves as a value holder for a single enrichment and as a stateless helper whose
 * DataField overloads ignore that value; each of the three implemented interfaces is met by a
 * fromX, toX and get(X) trio.
 */
public class DataFieldConverter implements JVarObject, JVarClientObject, JDynObject {

   /**
    * Record positions are 1-based, so 1 is the first slot at whichever level a call addresses; the
    * field is not static, so every instance carries its own copy.
    */
   final int ENRICHMENT_INDEX = 1;
  
   /**
    * Starts as the empty string through init(), so a converter that was never filled reports ""
    * rather than null; setEnrichment can still store null.
    */
   private String enrichment;
  
   /**
    * Used both as a fresh per-element target in the copy loops and as the extra converter argument
    * handed to the collection readers.
    */
   public DataFieldConverter() {
      super();
      init();
   }

   /**
    * Every constructor calls this before anything else, so the default is in place before any
    * parse.
    */
   private void init() {
      enrichment = "";
   }

   /**
    * If fromJVar throws InvalidNestLevelException, the constructor throws too, so no half-built
    * converter is returned.
    */
   public DataFieldConverter(jVar aJVarObject) throws InvalidNestLevelException {
      init();
      this.fromJVar(aJVarObject);
   }
   
   public DataFieldConverter(jVarClient aJVarObject) throws InvalidNestLevelException {
      init();
      this.fromJVarClient(aJVarObject);
   }
   
   public DataFieldConverter(JDynArray aJDynObject) throws InvalidNestLevelException {
      init();
      this.fromJDyn(aJDynObject);
   }
  
   public String getEnrichment() {
      return enrichment;
   }

   public void setEnrichment(String newEnrichment) {
      enrichment = newEnrichment;
   }

   /**
    * Works only on its arguments; the instance it is called on is not read or changed, and a null
    * source or target fails with NullPointerException.
    */
   public void dataToConverter(DataField sourceObject, DataFieldConverter targetObject) throws InvalidNestLevelException {
      targetObject.setEnrichment(sourceObject.getEnrichment());
   }
   
   public void dataFromConverter(DataFieldConverter sourceObject, DataField targetObject) throws InvalidNestLevelException {
      targetObject.setEnrichment(sourceObject.getEnrichment());
   }
   
   /**
    * Appends to targetObjectList without clearing it, so existing entries stay in front; an empty
    * source list leaves the target unchanged.
    */
   public void dataListToConverterList(List<DataField> sourceObjectList, List<DataFieldConverter> targetObjectList) throws InvalidNestLevelException {
      for (int loopIndex = 0; loopIndex < sourceObjectList.size(); loopIndex++) {
         DataFieldConverter currentTargetObject = new DataFieldConverter();
         dataToConverter(sourceObjectList.get(loopIndex), currentTargetObject);
         targetObjectList.add(currentTargetObject);
      }
   }
   
   public void dataListFromConverterList(List<DataFieldConverter> sourceObjectList, List<DataField> targetObjectList) throws InvalidNestLevelException {
      for (int loopIndex = 0; loopIndex < sourceObjectList.size(); loopIndex++) {
         DataField currentTargetObject = new DataField();
         dataFromConverter(sourceObjectList.get(loopIndex), currentTargetObject);
         targetObjectList.add(currentTargetObject);
      }
   }
   
   /**
    * Writes slot i for each source slot i, so targetObjectArray must be at least as long as the
    * source; any extra target slots keep their old contents.
    */
   public void dataArrayToConverterArray(DataField[] sourceObjectArray, DataFieldConverter[] targetObjectArray) throws InvalidNestLevelException {
      for (int loopIndex = 0; loopIndex < sourceObjectArray.length; loopIndex++) {
         DataFieldConverter currentTargetObject = new DataFieldConverter();
         dataToConverter(sourceObjectArray[loopIndex], currentTargetObject);
         targetObjectArray[loopIndex] = currentTargetObject;
      }
   }
   
   /**
    * Same index-for-index rule as the array copy above, running in the opposite direction into new
    * DataField objects.
    */
   public void dataArrayFromConverterArray(DataFieldConverter[] sourceObjectArray, DataField[] targetObjectArray) throws InvalidNestLevelException {
      for (int loopIndex = 0; loopIndex < sourceObjectArray.length; loopIndex++) {
         DataField currentTargetObject = new DataField();
         dataFromConverter(sourceObjectArray[loopIndex], currentTargetObject);
         targetObjectArray[loopIndex] = currentTargetObject;
      }
   }

   @Override
   public void fromJVar(jVar aJVarObject) throws InvalidNestLevelException {
      // Reads attribute 1 of the whole jVar into this instance, replacing the current enrichment.
      JVarUtils aJVarUtils = new JVarUtils();
      this.setEnrichment(aJVarUtils.getString(aJVarObject, ENRICHMENT_INDEX));
   }

   /**
    * Fills the given DataField instead of this instance; this converter's own enrichment is left
    * untouched.
    */
   public void fromJVar(DataField fillObject, jVar aJVarObject) throws InvalidNestLevelException {
      JVarUtils aJVarUtils = new JVarUtils();
      fillObject.setEnrichment(aJVarUtils.getString(aJVarObject, ENRICHMENT_INDEX));
   }

   /**
    * Reads value 1 inside attribute fieldNum; for example, fieldNum 3 takes value 1 of attribute
    * 3.
    */
   public void fromJVar(DataField fillObject, jVar aJVarObject, int fieldNum) throws InvalidNestLevelException {
      JVarUtils aJVarUtils = new JVarUtils();
      fillObject.setEnrichment(aJVarUtils.getString(aJVarObject, fieldNum, ENRICHMENT_INDEX));
   }

   /**
    * Goes one level deeper and reads sub-value 1 of value valueNum inside attribute fieldNum.
    */
   public void fromJVar(DataField fillObject, jVar aJVarObject, int fieldNum, int valueNum) throws InvalidNestLevelException {
      JVarUtils aJVarUtils = new JVarUtils();
      fillObject.setEnrichment(aJVarUtils.getString(aJVarObject, fieldNum, valueNum, ENRICHMENT_INDEX));
   }

   /**
    * JVarUtils fills the temporary converter list, and dataListFromConverterList then appends one
    * new DataField per converter to fillObjectList.
    */
   public void fromJVar(List<DataField> fillObjectList, jVar aJVarObject) throws InvalidNestLevelException {
      JVarUtils aJVarUtils = new JVarUtils();
      List<DataFieldConverter> currentTargetObjectList = new ArrayList<DataFieldConverter>();
      aJVarUtils.getJVarObjectList(aJVarObject, currentTargetObjectList, new DataFieldConverter());
      dataListFromConverterList(currentTargetObjectList, fillObjectList);
   }

   public void fromJVar(List<DataField> fillObjectList, jVar aJVarObject, int fieldNum) throws InvalidNestLevelException {
      JVarUtils aJVarUtils = new JVarUtils();
      List<DataFieldConverter> currentTargetObjectList = new ArrayList<DataFieldConverter>();
      aJVarUtils.getJVarObjectList(aJVarObject, fieldNum, currentTargetObjectList, new DataFieldConverter());
      dataListFromConverterList(currentTargetObjectList, fillObjectList);
   }

   public void fromJVar(DataField[] fillObjectArray, jVar aJVarObject) throws InvalidNestLevelException {
      JVarUtils aJVarUtils = new JVarUtils();
      // The temporary array is sized to the attribute count of aJVarObject, so fillObjectArray
      // must have at least that many slots; with 4 attributes, slots 0 to 3 are written.
      DataFieldConverter[] currentTargetObjectArray = new DataFieldConverter[aJVarUtils.getNumberOfAttributes(aJVarObject)];
      aJVarUtils.getJVarObjectArray(aJVarObject, currentTargetObjectArray, new DataFieldConverter());
      dataArrayFromConverterArray(currentTargetObjectArray, fillObjectArray);
   }

   public void fromJVar(DataField[] fillObjectArray, jVar aJVarObject, int fieldNum) throws InvalidNestLevelException {
      JVarUtils aJVarUtils = new JVarUtils();
      // Here the size comes from the number of values in attribute fieldNum, not from the
      // attribute count.
      DataFieldConverter[] currentTargetObjectArray = new DataFieldConverter[aJVarUtils.getNumberOfValues(aJVarObject, fieldNum)];
      aJVarUtils.getJVarObjectArray(aJVarObject, fieldNum, currentTargetObjectArray, new DataFieldConverter());
      dataArrayFromConverterArray(currentTargetObjectArray, fillObjectArray);
   }

   @Override
   public jVar toJVar() throws InvalidNestLevelException {
      JVarUtils aJVarUtils = new JVarUtils();
      jVar aJVarObject = jVarFactory.get();
      aJVarUtils.setValue(aJVarObject, ENRICHMENT_INDEX, enrichment);
      return aJVarObject;
   }

   public jVar toJVar(DataField dataObject) throws InvalidNestLevelException {
      JVarUtils aJVarUtils = new JVarUtils();
      jVar aJVarObject = jVarFactory.get();
      aJVarUtils.setValue(aJVarObject, ENRICHMENT_INDEX, dataObject.getEnrichment());
      return aJVarObject;
   }

   /**
    * Element i is wrapped in a new converter and stored whole at attribute i + 1, so a two-element
    * list fills attributes 1 and 2; an empty list returns an empty jVar.
    */
   public jVar toJVar(List<DataField> dataObjectList) throws InvalidNestLevelException {
      JVarUtils aJVarUtils = new JVarUtils();
      jVar aJVarObject = jVarFactory.get();
      for (int loopIndex = 0; loopIndex < dataObjectList.size(); loopIndex++) {
         DataFieldConverter currentTargetObject = new DataFieldConverter();
         dataToConverter(dataObjectList.get(loopIndex), currentTargetObject);
         aJVarUtils.setValue(aJVarObject, loopIndex + 1, currentTargetObject);
      }
      return aJVarObject;
   }

   /**
    * Same layout as the list overload, driven by the array length.
    */
   public jVar toJVar(DataField[] dataObjectArray) throws InvalidNestLevelException {
      JVarUtils aJVarUtils = new JVarUtils();
      jVar aJVarObject = jVarFactory.get();
      for (int loopIndex = 0; loopIndex < dataObjectArray.length; loopIndex++) {
         DataFieldConverter currentTargetObject = new DataFieldConverter();
         dataToConverter(dataObjectArray[loopIndex], currentTargetObject);
         aJVarUtils.setValue(aJVarObject, loopIndex + 1, currentTargetObject);
      }
      return aJVarObject;
   }

   @Override
   public JVarObject get(jVar aJVarObject) throws InvalidNestLevelException {
      if (aJVarObject == null) {
         return new DataFieldConverter();
      }
      else {
         return new DataFieldConverter(aJVarObject);
      }
   }

   @Override
   public void fromJVarClient(jVarClient aJVarObject) throws InvalidNestLevelException {
      // Mirrors the jVar reader, but goes through the JVarClientUtils singleton instead of a new
      // utility object for each call.
      this.setEnrichment(JVarClientUtils.getInstance().getString(aJVarObject, ENRICHMENT_INDEX));
   }

   /**
    * Fills the supplied DataField from attribute 1 and leaves this instance unchanged.
    */
   public void fromJVarClient(DataField fillObject, jVarClient aJVarObject) throws InvalidNestLevelException {
      fillObject.setEnrichment(JVarClientUtils.getInstance().getString(aJVarObject, ENRICHMENT_INDEX));
   }

   /**
    * Reads value 1 inside attribute fieldNum of the client record.
    */
   public void fromJVarClient(DataField fillObject, jVarClient aJVarObject, int fieldNum) throws InvalidNestLevelException {
      fillObject.setEnrichment(JVarClientUtils.getInstance().getString(aJVarObject, fieldNum, ENRICHMENT_INDEX));
   }

   /**
    * Reads sub-value 1 of value valueNum inside attribute fieldNum.
    */
   public void fromJVarClient(DataField fillObject, jVarClient aJVarObject, int fieldNum, int valueNum) throws InvalidNestLevelException {
      fillObject.setEnrichment(JVarClientUtils.getInstance().getString(aJVarObject, fieldNum, valueNum, ENRICHMENT_INDEX));
   }

   /**
    * Two steps, as in the jVar list reader: fill temporary converters, then append copies to
    * fillObjectList.
    */
   public void fromJVarClient(List<DataField> fillObjectList, jVarClient aJVarObject) throws InvalidNestLevelException {
      List<DataFieldConverter> currentTargetObjectList = new ArrayList<DataFieldConverter>();
      JVarClientUtils.getInstance().getJVarObjectList(aJVarObject, currentTargetObjectList, new DataFieldConverter());
      dataListFromConverterList(currentTargetObjectList, fillObjectList);
   }

   public void fromJVarClient(List<DataField> fillObjectList, jVarClient aJVarObject, int fieldNum) throws InvalidNestLevelException {
      List<DataFieldConverter> currentTargetObjectList = new ArrayList<DataFieldConverter>();
      JVarClientUtils.getInstance().getJVarObjectList(aJVarObject, fieldNum, currentTargetObjectList, new DataFieldConverter());
      dataListFromConverterList(currentTargetObjectList, fillObjectList);
   }

   public void fromJVarClient(DataField[] fillObjectArray, jVarClient aJVarObject) throws InvalidNestLevelException {
      // The temporary array is sized to the client record's attribute count, and fillObjectArray
      // must be at least that long.
      DataFieldConverter[] currentTargetObjectArray = new DataFieldConverter[JVarClientUtils.getInstance().getNumberOfAttributes(aJVarObject)];
      JVarClientUtils.getInstance().getJVarObjectArray(aJVarObject, currentTargetObjectArray, new DataFieldConverter());
      dataArrayFromConverterArray(currentTargetObjectArray, fillObjectArray);
   }

   public void fromJVarClient(DataField[] fillObjectArray, jVarClient aJVarObject, int fieldNum) throws InvalidNestLevelException {
      // The size comes from the number of values in attribute fieldNum.
      DataFieldConverter[] currentTargetObjectArray = new DataFieldConverter[JVarClientUtils.getInstance().getNumberOfValues(aJVarObject, fieldNum)];
      JVarClientUtils.getInstance().getJVarObjectArray(aJVarObject, fieldNum, currentTargetObjectArray, new DataFieldConverter());
      dataArrayFromConverterArray(currentTargetObjectArray, fillObjectArray);
   }

   @Override
   public jVarClient toJVarClient() throws InvalidNestLevelException {
      jVarClient aJVarObject = jVarClientFactory.get();
      JVarClientUtils.getInstance().setValue(aJVarObject, ENRICHMENT_INDEX, enrichment);
      return aJVarObject;
   }

   public jVarClient toJVarClient(DataField dataObject) throws InvalidNestLevelException {
      jVarClient aJVarObject = jVarClientFactory.get();
      JVarClientUtils.getInstance().setValue(aJVarObject, ENRICHMENT_INDEX, dataObject.getEnrichment());
      return aJVarObject;
   }

   /**
    * Element i is stored as a whole converter at attribute i + 1; an empty list gives an empty
    * record.
    */
   public jVarClient toJVarClient(List<DataField> dataObjectList) throws InvalidNestLevelException {
      jVarClient aJVarObject = jVarClientFactory.get();
      for (int loopIndex = 0; loopIndex < dataObjectList.size(); loopIndex++) {
         DataFieldConverter currentTargetObject = new DataFieldConverter();
         dataToConverter(dataObjectList.get(loopIndex), currentTargetObject);
         JVarClientUtils.getInstance().setValue(aJVarObject, loopIndex + 1, currentTargetObject);
      }
      return aJVarObject;
   }

   /**
    * Same placement as the list overload above, driven by the array length.
    */
   public jVarClient toJVarClient(DataField[] dataObjectArray) throws InvalidNestLevelException {
      jVarClient aJVarObject = jVarClientFactory.get();
      for (int loopIndex = 0; loopIndex < dataObjectArray.length; loopIndex++) {
         DataFieldConverter currentTargetObject = new DataFieldConverter();
         dataToConverter(dataObjectArray[loopIndex], currentTargetObject);
         JVarClientUtils.getInstance().setValue(aJVarObject, loopIndex + 1, currentTargetObject);
      }
      return aJVarObject;
   }

   @Override
   public JVarClientObject get(jVarClient aJVarObject) throws InvalidNestLevelException {
      if (aJVarObject == null) {
         return new DataFieldConverter();
      }
      else {
         return new DataFieldConverter(aJVarObject);
      }
   }
   
   @Override
   public void fromJDyn(JDynArray aJDynObject) throws InvalidNestLevelException {
      this.setEnrichment(JDynUtils.getInstance().getString(aJDynObject, ENRICHMENT_INDEX));
   }
   
   /**
    * Writes into the supplied DataField, not into this instance.
    */
   public void fromJDyn(DataField fillObject, JDynArray aJDynObject) throws InvalidNestLevelException {
      fillObject.setEnrichment(JDynUtils.getInstance().getString(aJDynObject, ENRICHMENT_INDEX));
   }
   
   /**
    * Reads value 1 inside attribute fieldNum.
    */
   public void fromJDyn(DataField fillObject, JDynArray aJDynObject, int fieldNum) throws InvalidNestLevelException {
      fillObject.setEnrichment(JDynUtils.getInstance().getString(aJDynObject, fieldNum, ENRICHMENT_INDEX));
   }
   
   /**
    * Reads sub-value 1 of value valueNum inside attribute fieldNum.
    */
   public void fromJDyn(DataField fillObject, JDynArray aJDynObject, int fieldNum, int valueNum) throws InvalidNestLevelException {
      fillObject.setEnrichment(JDynUtils.getInstance().getString(aJDynObject, fieldNum, valueNum, ENRICHMENT_INDEX));
   }
   
   /**
    * Temporary converters come from JDynUtils and are then appended to fillObjectList as new
    * DataField objects.
    */
   public void fromJDyn(List<DataField> fillObjectList, JDynArray aJDynObject) throws InvalidNestLevelException {
      List<DataFieldConverter> currentTargetObjectList = new ArrayList<DataFieldConverter>();
      JDynUtils.getInstance().getJDynObjectList(aJDynObject, currentTargetObjectList, new DataFieldConverter());
      dataListFromConverterList(currentTargetObjectList, fillObjectList);
   }
   
   /**
    * Same two steps, limited to the values of attribute fieldNum.
    */
   public void fromJDyn(List<DataField> fillObjectList, JDynArray aJDynObject, int fieldNum) throws InvalidNestLevelException {
      List<DataFieldConverter> currentTargetObjectList = new ArrayList<DataFieldConverter>();
      JDynUtils.getInstance().getJDynObjectList(aJDynObject, fieldNum, currentTargetObjectList, new DataFieldConverter());
      dataListFromConverterList(currentTargetObjectList, fillObjectList);
   }
   
   /**
    * Same two steps at the sub-value level of fieldNum and valueNum.
    */
   public void fromJDyn(List<DataField> fillObjectList, JDynArray aJDynObject, int fieldNum, int valueNum) throws InvalidNestLevelException {
      List<DataFieldConverter> currentTargetObjectList = new ArrayList<DataFieldConverter>();
      JDynUtils.getInstance().getJDynObjectList(aJDynObject, fieldNum, valueNum, currentTargetObjectList, new DataFieldConverter());
      dataListFromConverterList(currentTargetObjectList, fillObjectList);
   }
   
   public void fromJDyn(DataField[] fillObjectArray, JDynArray aJDynObject) throws InvalidNestLevelException {
      // Sized from JDynArray's own attribute count rather than through a utility call;
      // fillObjectArray must be at least that long.
      DataFieldConverter[] currentTargetObjectArray = new DataFieldConverter[aJDynObject.getNumberOfAttributes()];
      JDynUtils.getInstance().getJDynObjectArray(aJDynObject, currentTargetObjectArray, new DataFieldConverter());
      dataArrayFromConverterArray(currentTargetObjectArray, fillObjectArray);
   }
   
   public void fromJDyn(DataField[] fillObjectArray, JDynArray aJDynObject, int fieldNum) throws InvalidNestLevelException {
      // Sized from the number of values in attribute fieldNum.
      DataFieldConverter[] currentTargetObjectArray = new DataFieldConverter[aJDynObject.getNumberOfValues(fieldNum)];
      JDynUtils.getInstance().getJDynObjectArray(aJDynObject, fieldNum, currentTargetObjectArray, new DataFieldConverter());
      dataArrayFromConverterArray(currentTargetObjectArray, fillObjectArray);
   }
   
   public void fromJDyn(DataField[] fillObjectArray, JDynArray aJDynObject, int fieldNum, int valueNum) throws InvalidNestLevelException {
      // Each pass reads sub-value loopIndex at (fieldNum, valueNum), so element i gets the
      // enrichment of sub-value i + 1. fillObjectArray
      // must hold at least loopIndexMax slots, or the store throws ArrayIndexOutOfBoundsException.
      int loopIndexMax = aJDynObject.getNumberOfSubValues(fieldNum, valueNum);
      for (int loopIndex = 1; loopIndex <= loopIndexMax; loopIndex++) {
         // Unlike the other array readers, this one skips the intermediate converters and builds
         // each DataField directly; with 3 sub-values, slots 0, 1 and 2 are filled and any later
         // slots keep their old contents.
         DataField currentTargetObject = new DataField();
         currentTargetObject.setEnrichment(JDynUtils.getInstance().getString(aJDynObject, fieldNum, valueNum, loopIndex));
         fillObjectArray[loopIndex - 1] = currentTargetObject;
      }
   }
   
   @Override
   public JDynArray toJDyn() throws InvalidNestLevelException {
      JDynArray aJDynObject = new JDynArray();
      JDynUtils.getInstance().setValue(aJDynObject, ENRICHMENT_INDEX, enrichment);
      return aJDynObject;
   }
   
   public JDynArray toJDyn(DataField dataObject) throws InvalidNestLevelException {
      JDynArray aJDynObject = new JDynArray();
      // Unlike toJDyn() above, this overload first passes the DataField value through
      // JDynUtils.getStringValue before storing it.
      JDynUtils.getInstance().setValue(aJDynObject, ENRICHMENT_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getEnrichment()));
      return aJDynObject;
   }

   
   /**
    * Places the enrichment at value 1 of attribute fieldNum in the caller's array, which is
    * changed in place.
    */
   public void toJDyn(DataField dataObject, JDynArray aJDynObject, int fieldNum) throws InvalidNestLevelException {
      JDynUtils.getInstance().setValue(aJDynObject, fieldNum, ENRICHMENT_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getEnrichment()));
   }
   
   /**
    * Places the enrichment at sub-value 1 of value valueNum inside attribute fieldNum.
    */
   public void toJDyn(DataField dataObject, JDynArray aJDynObject, int fieldNum, int valueNum) throws InvalidNestLevelException {
      JDynUtils.getInstance().setValue(aJDynObject, fieldNum, valueNum, ENRICHMENT_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getEnrichment()));
   }
   
   /**
    * Converts each DataField to a converter first, then hands the whole list to JDynUtils to write
    * into a new array.
    */
   public JDynArray toJDyn(List<DataField> dataObjectList) throws InvalidNestLevelException {
      JDynArray aJDynObject = new JDynArray();
      List<DataFieldConverter> currentTargetObjectList = new ArrayList<DataFieldConverter>();
      this.dataListToConverterList(dataObjectList, currentTargetObjectList);
      JDynUtils.getInstance().setJDynObjectList(aJDynObject, currentTargetObjectList);
      return aJDynObject;
   }
   
   /**
    * Same two steps, but the list is written inside attribute fieldNum of the caller's array.
    */
   public void toJDyn(List<DataField> dataObjectList, JDynArray aJDynObject, int fieldNum) throws InvalidNestLevelException {
      List<DataFieldConverter> currentTargetObjectList = new ArrayList<DataFieldConverter>();
      this.dataListToConverterList(dataObjectList, currentTargetObjectList);
      JDynUtils.getInstance().setJDynObjectList(aJDynObject, fieldNum, currentTargetObjectList);
   }
   
   public void toJDyn(List<DataField> dataObjectList, JDynArray aJDynObject, int fieldNum, int valueNum) throws InvalidNestLevelException {
      // Objects cannot be nested below the sub-value level; only an empty list is accepted here
      if (dataObjectList.size() > 0) {
         illegalNestLevel("Attempt to nest to Objects beyond allowable range");
      }
      else {
         // With an empty list, an empty string is inserted at sub-value 1 of (fieldNum, valueNum).
         aJDynObject.insert("", fieldNum, valueNum, 1);
      }
   }
   
   /**
    * Each element goes through the three-argument overload, so element i lands at value 1 of
    * attribute i + 1; for example, two elements fill (1,1) and (2,1).
    */
   public JDynArray toJDyn(DataField[] dataObjectArray) throws InvalidNestLevelException {
      JDynArray aJDynObject = new JDynArray();
      for (int loopIndex = 0; loopIndex < dataObjectArray.length; loopIndex++) {
         this.toJDyn(dataObjectArray[loopIndex], aJDynObject, loopIndex + 1);
      }
      return aJDynObject;
   }
   
   /**
    * Element i lands at sub-value 1 of value i + 1 inside attribute fieldNum.
    */
   public void toJDyn(DataField[] dataObjectArray, JDynArray aJDynObject, int fieldNum) throws InvalidNestLevelException {
      for (int loopIndex = 0; loopIndex < dataObjectArray.length; loopIndex++) {
         this.toJDyn(dataObjectArray[loopIndex], aJDynObject, fieldNum, loopIndex + 1);
      }
   }
   
   /**
    * Applies the same sub-value depth rule as the list overload: a non-empty array throws, and an
    * empty one inserts an empty string at (fieldNum, valueNum, 1).
    */
   public void toJDyn(DataField[] dataObjectArray, JDynArray aJDynObject, int fieldNum, int valueNum) throws InvalidNestLevelException {
      if (dataObjectArray.length > 0) {
         illegalNestLevel("Attempt to nest to Objects beyond allowable range");
      }
      else {
         aJDynObject.insert("", fieldNum, valueNum, 1);
      }
   }

   /**
    * Always throws; because it is declared void, callers put their normal path in an else branch.
    */
   public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
      throw new InvalidNestLevelException(errorMessage);
   }
   
   @Override
   public JDynObject get(JDynArray aJDynObject) throws InvalidNestLevelException {
      if (aJDynObject == null) {
         return new DataFieldConverter();
      }
      else {
         return new DataFieldConverter(aJDynObject);
      }
   }
}
