/*
 * Moves version metadata (a key string plus a list of field metadata records) between the
 * VersionMetadata data object and three positional multi-value forms: jVar, jVarClient and
 * JDynArray. At whatever level a record sits, its key is at position 1 and its field list at
 * position 2, and the nested list is always handed to VersionFieldMetadataConverter. Each
 * converter instance holds its own key and field list, created by init() in every constructor
 * before any from* call appends to that list. The from* overloads that fill a VersionMetadata
 * reuse that list as a scratch buffer, so they overwrite the converter's own field list. List and
 * array overloads build one converter per record through the data*Converter copy methods and leave
 * element layout to the utility classes, while overloads asked to nest the field list deeper than
 * a format allows are routed to an illegalNestLevel call.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.VersionFieldMetadata;
import com.fendenor.services.catalog.data.VersionMetadata;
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
 * Converts VersionMetadata to and from jVar, jVarClient and JDynArray representations
 */
public class VersionMetadataConverter implements JVarObject, JVarClientObject, JDynObject {

   //attribute positions of the fields
   final int PRIMARYKEY_INDEX = 1;
   /**
    * Positions are 1-based. At top level the key takes attribute 1 and the field list attribute 2;
    * in the nested overloads the same numbers pick the value or sub-value inside fieldNum.
    */
   final int FIELDSMETADATA_INDEX = 2;
   
   /**
   * Default constructor
   **/
   public VersionMetadataConverter() {
      // Leaves an empty converter with an empty key and an empty field list, which is also what
      // each get factory returns for a null input.
      init();
   }

   /**
   * Initializes fields to empty values
   **/
   private void init() {
      this.primaryKey = "";
      // This list object is created only here and is afterwards only cleared and refilled. The
      // from* methods append to it and the getters call toArray on it, so every constructor runs
      // init() before anything else.
      this.fieldsMetadata = new ArrayList<VersionFieldMetadata>();
   }

   /**
   * Constructor for jVar
   **/
   public VersionMetadataConverter(jVar jv) throws InvalidNestLevelException {
      init();
      // Runs after init(), so fromJVar appends into a fresh empty list.
      fromJVar(jv);
   }

   /**
   * Constructor for jVarClient
   **/
   public VersionMetadataConverter(jVarClient jv) throws InvalidNestLevelException {
      init();
      // Same order as the jVar constructor: empty state first, then the read.
      fromJVarClient(jv);
   }   

   /**
   * Constructor for jDyn
   **/
   public VersionMetadataConverter(JDynArray jd) throws InvalidNestLevelException {
      init();
      // Same order as the other constructors: empty state first, then the read.
      fromJDyn(jd);
   }  

   /**
    * Converter state for one record; it is written by the setters and by the no-target from*
    * methods, and read by the no-argument to* methods.
    */
   private String primaryKey;
   private List <VersionFieldMetadata> fieldsMetadata;

   public String getPrimaryKey() {
      return this.primaryKey;
   }

   public VersionFieldMetadata[] getFieldsMetadata() {
      // Returns a new array on each call, so changes to the array do not reach the internal list;
      // the elements are the same object references.
      return this.fieldsMetadata.toArray(new VersionFieldMetadata[0]);
   }

   public void setPrimaryKey(String newPrimaryKey) {
      this.primaryKey = newPrimaryKey;
   }

   public void setFieldsMetadata(VersionFieldMetadata[] newFieldsMetadata) {
      // Clearing first makes this a replace, not an append. Methods in this class pass a toArray
      // snapshot of this very list, which works only because the snapshot is taken before clear()
      // empties it.
      this.fieldsMetadata.clear();
      Collections.addAll(this.fieldsMetadata, newFieldsMetadata);
   }

   /**
    * Uses only source and target, never this instance's state. The target's list ends up holding
    * the same field record objects as the source's array; they are not copied.
    */
   public void dataToConverter(VersionMetadata source, VersionMetadataConverter target) throws InvalidNestLevelException {
      target.setPrimaryKey(source.getPrimaryKey());
      target.setFieldsMetadata(source.getFieldsMetadata());
   }

   public void dataFromConverter(VersionMetadataConverter source, VersionMetadata target) throws InvalidNestLevelException {
      target.setPrimaryKey(source.getPrimaryKey());
      target.setFieldsMetadata(source.getFieldsMetadata());
   }

   public void dataListToConverterList(List<VersionMetadata> sourceList, List<VersionMetadataConverter> targetList) throws InvalidNestLevelException {
      // Appends to targetList without clearing it, one new converter per source record, so an
      // empty source leaves targetList as it was.
      for (int i = 0; i<sourceList.size(); i++) {
        VersionMetadataConverter objVersionMetadataConverter = new VersionMetadataConverter();
        this.dataToConverter(sourceList.get(i), objVersionMetadataConverter);
        targetList.add(objVersionMetadataConverter);
      }
   }

   public void dataListFromConverterList(List<VersionMetadataConverter> sourceList, List<VersionMetadata> targetList) throws InvalidNestLevelException {
      for (int i = 0; i<sourceList.size(); i++) {
        VersionMetadata objVersionMetadata = new VersionMetadata();
        this.dataFromConverter(sourceList.get(i), objVersionMetadata);
        targetList.add(objVersionMetadata);
      }
   }

   public void dataArrayToConverterArray(VersionMetadata[] sourceArray, VersionMetadataConverter[] targetArray) throws InvalidNestLevelException {
      // targetArray must be at least as long as sourceArray, or the write at index i throws
      // ArrayIndexOutOfBoundsException.
      for (int i = 0; i<sourceArray.length; i++) {
        VersionMetadataConverter objVersionMetadataConverter = new VersionMetadataConverter();
        this.dataToConverter(sourceArray[i], objVersionMetadataConverter);
        targetArray[i] = objVersionMetadataConverter;
      }
   }

   public void dataArrayFromConverterArray(VersionMetadataConverter[] sourceArray, VersionMetadata[] targetArray) throws InvalidNestLevelException {
      // Same length rule as the array-to-converter copy: each source slot fills the matching
      // target slot.
      for (int i = 0; i<sourceArray.length; i++) {
        VersionMetadata objVersionMetadata = new VersionMetadata();
        this.dataFromConverter(sourceArray[i], objVersionMetadata);
        targetArray[i] = objVersionMetadata;
      }
   }

   /**
   * jVar methods
   **/

   public void fromJVar(jVar jv) throws InvalidNestLevelException {

     JVarUtils utils = new JVarUtils();   

     // Reads the key from attribute 1, then lets the field converter append the records found at
     // attribute 2 to this converter's own list.
     this.setPrimaryKey(utils.getString(jv,PRIMARYKEY_INDEX));
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     // The list is not cleared here, unlike the overloads that fill a VersionMetadata; on a
     // converter built by the jVar constructor it is still empty from init().
     objfieldsMetadataVersionFieldMetadataConverter.fromJVar(this.fieldsMetadata, jv, FIELDSMETADATA_INDEX);
     // Re-sets the list from its own snapshot, so its content stays the same.
     this.setFieldsMetadata(this.fieldsMetadata.toArray(new VersionFieldMetadata[0]));
   }

   public void fromJVar(VersionMetadata objVersionMetadata,jVar jv) throws InvalidNestLevelException {

     JVarUtils utils = new JVarUtils();  
     
     objVersionMetadata.setPrimaryKey(utils.getString(jv,PRIMARYKEY_INDEX));
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     // This converter's own list serves as a scratch buffer: it is cleared, filled from attribute
     // 2, then copied into the target as an array, so the converter's previous field list is lost.
     this.fieldsMetadata.clear();
     objfieldsMetadataVersionFieldMetadataConverter.fromJVar(this.fieldsMetadata, jv, FIELDSMETADATA_INDEX);
     objVersionMetadata.setFieldsMetadata(this.fieldsMetadata.toArray(new VersionFieldMetadata[0]));
   }

   public void fromJVar(VersionMetadata objVersionMetadata,jVar jv,int fieldNum) throws InvalidNestLevelException {
     JVarUtils utils = new JVarUtils();
     
     // Reads the key from position 1 inside field fieldNum and stores it on the target. The field
     // list would need one more level than a jVar value offers, so the next line ends the method
     // with an exception while the target keeps the key.
     objVersionMetadata.setPrimaryKey(utils.getString(jv,fieldNum, PRIMARYKEY_INDEX));
     this.illegalNestLevel("fieldsMetadata of type List<VersionFieldMetadata> can not be converted from single multi-value");
   }

   public void fromJVar(VersionMetadata objVersionMetadata,jVar jv,int fieldNum, int mvNum) throws InvalidNestLevelException {
     JVarUtils utils = new JVarUtils();
     
     // The key comes from sub-value position 1 under (fieldNum, mvNum); as in the overload above,
     // the target keeps it and the call then ends in an exception.
     objVersionMetadata.setPrimaryKey(utils.getString(jv,fieldNum, mvNum, PRIMARYKEY_INDEX));
     this.illegalNestLevel("fieldsMetadata of type List<VersionFieldMetadata> can not be converted from single sub-value");
   }

   public void fromJVar(List<VersionMetadata> objVersionMetadata, jVar jv) throws InvalidNestLevelException {
     JVarUtils utils = new JVarUtils();   
     List<VersionMetadataConverter> tempList = new ArrayList<VersionMetadataConverter>();
     // The utility fills tempList with converters; their records are then copied out and appended
     // to the caller's list, which is not cleared.
     utils.getJVarObjectList(jv, tempList, new VersionMetadataConverter());
     dataListFromConverterList(tempList, objVersionMetadata);
   } 

   public void fromJVar(List<VersionMetadata> objVersionMetadata, jVar jv, int fieldNum) throws InvalidNestLevelException {
     JVarUtils utils = new JVarUtils();
     List<VersionMetadataConverter> tempList = new ArrayList<VersionMetadataConverter>();
     utils.getJVarObjectList(jv, fieldNum, tempList, new VersionMetadataConverter());
     dataListFromConverterList(tempList, objVersionMetadata);
   } 

   public void fromJVar(VersionMetadata[] objVersionMetadata, jVar jv) throws InvalidNestLevelException {
     JVarUtils utils = new JVarUtils();   
     // The temporary array has one slot per attribute of jv, and that many entries are then
     // written into the caller's array, so the caller's array must be at least that long.
     VersionMetadataConverter[] tempArray = new VersionMetadataConverter[utils.getNumberOfAttributes(jv)];
     utils.getJVarObjectArray(jv, tempArray, new VersionMetadataConverter());
     dataArrayFromConverterArray(tempArray, objVersionMetadata);
   } 

   public void fromJVar(VersionMetadata[] objVersionMetadata, jVar jv, int fieldNum) throws InvalidNestLevelException {
     JVarUtils utils = new JVarUtils();   
     // Sized by the number of values in field fieldNum; the caller's array must have at least that
     // many slots.
     VersionMetadataConverter[] tempArray = new VersionMetadataConverter[utils.getNumberOfValues(jv,fieldNum)];
     utils.getJVarObjectArray(jv, fieldNum, tempArray, new VersionMetadataConverter());
     dataArrayFromConverterArray(tempArray, objVersionMetadata);
   } 

   public jVar toJVar() throws InvalidNestLevelException {
     JVarUtils utils = new JVarUtils();
     jVar jv = jVarFactory.get();  

     utils.setValue(jv,PRIMARYKEY_INDEX,this.primaryKey);
      
     VersionFieldMetadataConverter fieldsMetadataConverterObj = new VersionFieldMetadataConverter();
     // The field converter builds the whole field list as its own jVar, and that value is stored
     // at attribute 2.
     utils.setValue(jv,FIELDSMETADATA_INDEX,fieldsMetadataConverterObj.toJVar(this.fieldsMetadata));
     return jv;
   }  

   public jVar toJVar(VersionMetadata objVersionMetadata) throws InvalidNestLevelException {
     JVarUtils utils = new JVarUtils();
     jVar jv = jVarFactory.get();  

     utils.setValue(jv,PRIMARYKEY_INDEX,objVersionMetadata.getPrimaryKey());
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     // Same layout as toJVar(), but read from the given data object instead of this converter's
     // state.
     utils.setValue(jv,FIELDSMETADATA_INDEX,objfieldsMetadataVersionFieldMetadataConverter.toJVar(objVersionMetadata.getFieldsMetadata()));
     return jv;
   }  

   public jVar toJVar(List<VersionMetadata> objVersionMetadata) throws InvalidNestLevelException {
     JVarUtils utils = new JVarUtils();
     jVar jv = jVarFactory.get();  

     // Record i goes to attribute i+1 because positions are 1-based, so three records fill
     // attributes 1, 2 and 3. Each record is first copied into a fresh converter because setValue
     // is given a converter, not the data object.
     for (int i = 0; i<objVersionMetadata.size(); i++) {
       VersionMetadataConverter objVersionMetadataConverter = new VersionMetadataConverter();
       this.dataToConverter(objVersionMetadata.get(i), objVersionMetadataConverter);
       utils.setValue(jv,i+1,objVersionMetadataConverter);
     }     

     return jv;
   } 

   public jVar toJVar(VersionMetadata[] objVersionMetadata) throws InvalidNestLevelException {
     JVarUtils utils = new JVarUtils();
     jVar jv = jVarFactory.get();  

     // Same numbering as the list form: element 0 goes to attribute 1.
     for (int i = 0; i<objVersionMetadata.length; i++) {
       VersionMetadataConverter objVersionMetadataConverter = new VersionMetadataConverter();
       this.dataToConverter(objVersionMetadata[i], objVersionMetadataConverter);
       utils.setValue(jv,i+1,objVersionMetadataConverter);
     } 

     return jv;
   } 

   public JVarObject get(jVar jv) throws InvalidNestLevelException {
      // A null input yields an empty converter instead of an exception; otherwise the jVar
      // constructor reads it.
      if (jv==null)
        return new VersionMetadataConverter();
      else
        return new VersionMetadataConverter(jv);
   } 
   


   /**
    * jVarClient methods
    **/

   public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

     // Same steps as fromJVar(jVar), through the JVarClientUtils singleton instead of a new
     // JVarUtils.
     this.setPrimaryKey(JVarClientUtils.getInstance().getString(jv,PRIMARYKEY_INDEX));
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     objfieldsMetadataVersionFieldMetadataConverter.fromJVarClient(this.fieldsMetadata, jv, FIELDSMETADATA_INDEX);
     this.setFieldsMetadata(this.fieldsMetadata.toArray(new VersionFieldMetadata[0]));
   }

   public void fromJVarClient(VersionMetadata objVersionMetadata,jVarClient jv) throws InvalidNestLevelException {

     objVersionMetadata.setPrimaryKey(JVarClientUtils.getInstance().getString(jv,PRIMARYKEY_INDEX));
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     // Scratch-buffer use as in the jVar form: the converter's own field list is cleared and
     // replaced by what is read.
     this.fieldsMetadata.clear();
     objfieldsMetadataVersionFieldMetadataConverter.fromJVarClient(this.fieldsMetadata, jv, FIELDSMETADATA_INDEX);
     objVersionMetadata.setFieldsMetadata(this.fieldsMetadata.toArray(new VersionFieldMetadata[0]));
   }

   public void fromJVarClient(VersionMetadata objVersionMetadata,jVarClient jv,int fieldNum) throws InvalidNestLevelException {

     // Sets the key from inside field fieldNum, then always ends with an exception, because the
     // field list cannot fit in a single multi-value.
     objVersionMetadata.setPrimaryKey(JVarClientUtils.getInstance().getString(jv,fieldNum, PRIMARYKEY_INDEX));
     this.illegalNestLevel("fieldsMetadata of type List<VersionFieldMetadata> can not be converted from single multi-value");
   }

   public void fromJVarClient(VersionMetadata objVersionMetadata,jVarClient jv,int fieldNum, int mvNum) throws InvalidNestLevelException {

     // As above, one level deeper: the key is set from (fieldNum, mvNum, 1) before the exception.
     objVersionMetadata.setPrimaryKey(JVarClientUtils.getInstance().getString(jv,fieldNum, mvNum, PRIMARYKEY_INDEX));
     this.illegalNestLevel("fieldsMetadata of type List<VersionFieldMetadata> can not be converted from single sub-value");
   }

   public void fromJVarClient(List<VersionMetadata> objVersionMetadata, jVarClient jv) throws InvalidNestLevelException {
     List<VersionMetadataConverter> tempList = new ArrayList<VersionMetadataConverter>();
     // Converters built by the utility are copied into VersionMetadata objects appended to the
     // caller's list.
     JVarClientUtils.getInstance().getJVarObjectList(jv, tempList, new VersionMetadataConverter());
     dataListFromConverterList(tempList, objVersionMetadata);
   } 

   public void fromJVarClient(List<VersionMetadata> objVersionMetadata, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
     List<VersionMetadataConverter> tempList = new ArrayList<VersionMetadataConverter>();
     JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, tempList, new VersionMetadataConverter());
     dataListFromConverterList(tempList, objVersionMetadata);
   } 

   public void fromJVarClient(VersionMetadata[] objVersionMetadata, jVarClient jv) throws InvalidNestLevelException {
     // One slot per attribute of jv; the caller's array must be at least as long.
     VersionMetadataConverter[] tempArray = new VersionMetadataConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
     JVarClientUtils.getInstance().getJVarObjectArray(jv, tempArray, new VersionMetadataConverter());
     dataArrayFromConverterArray(tempArray, objVersionMetadata);
   } 

   public void fromJVarClient(VersionMetadata[] objVersionMetadata, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
     // One slot per value of field fieldNum; the caller's array must be at least as long.
     VersionMetadataConverter[] tempArray = new VersionMetadataConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
     JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, tempArray, new VersionMetadataConverter());
     dataArrayFromConverterArray(tempArray, objVersionMetadata);
   } 

   public jVarClient toJVarClient() throws InvalidNestLevelException {
     jVarClient jv = jVarClientFactory.get();  

     JVarClientUtils.getInstance().setValue(jv, PRIMARYKEY_INDEX,this.primaryKey);
      
     VersionFieldMetadataConverter fieldsMetadataConverterObj = new VersionFieldMetadataConverter();
     // The field list is built as a nested jVarClient by the field converter and stored whole at
     // attribute 2.
     JVarClientUtils.getInstance().setValue(jv, FIELDSMETADATA_INDEX,fieldsMetadataConverterObj.toJVarClient(this.fieldsMetadata));
     return jv;
   }  

   public jVarClient toJVarClient(VersionMetadata objVersionMetadata) throws InvalidNestLevelException {
     jVarClient jv = jVarClientFactory.get();  

     JVarClientUtils.getInstance().setValue(jv, PRIMARYKEY_INDEX,objVersionMetadata.getPrimaryKey());
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     JVarClientUtils.getInstance().setValue(jv, FIELDSMETADATA_INDEX,objfieldsMetadataVersionFieldMetadataConverter.toJVarClient(objVersionMetadata.getFieldsMetadata()));
     return jv;
   }  

   public jVarClient toJVarClient(List<VersionMetadata> objVersionMetadata) throws InvalidNestLevelException {
     jVarClient jv = jVarClientFactory.get();  

     for (int i = 0; i<objVersionMetadata.size(); i++) {
       VersionMetadataConverter objVersionMetadataConverter = new VersionMetadataConverter();
       this.dataToConverter(objVersionMetadata.get(i), objVersionMetadataConverter);
       // Record i lands at attribute i+1, so the first record is attribute 1.
       JVarClientUtils.getInstance().setValue(jv, i + 1,objVersionMetadataConverter);
     }     

     return jv;
   } 

   public jVarClient toJVarClient(VersionMetadata[] objVersionMetadata) throws InvalidNestLevelException {
     jVarClient jv = jVarClientFactory.get();  

     for (int i = 0; i<objVersionMetadata.length; i++) {
       VersionMetadataConverter objVersionMetadataConverter = new VersionMetadataConverter();
       this.dataToConverter(objVersionMetadata[i], objVersionMetadataConverter);
       // Same 1-based numbering as the list form.
       JVarClientUtils.getInstance().setValue(jv, i + 1,objVersionMetadataConverter);
     } 

     return jv;
   }     
   
   public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
      // Null gives an empty converter; otherwise the jVarClient constructor reads jv.
      if (jv==null)
       return new VersionMetadataConverter();
      else
       return new VersionMetadataConverter(jv);
   } 
   

  /**
   * jDyn methods
   **/

   public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

     // Same steps as fromJVar(jVar), reading through the JDynUtils singleton.
     this.setPrimaryKey(JDynUtils.getInstance().getString(jd,PRIMARYKEY_INDEX));
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     objfieldsMetadataVersionFieldMetadataConverter.fromJDyn(this.fieldsMetadata, jd, FIELDSMETADATA_INDEX);
     this.setFieldsMetadata(this.fieldsMetadata.toArray(new VersionFieldMetadata[0]));
   }

   public void fromJDyn(VersionMetadata objVersionMetadata,JDynArray jd) throws InvalidNestLevelException {

     objVersionMetadata.setPrimaryKey(JDynUtils.getInstance().getString(jd,PRIMARYKEY_INDEX));
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     // The converter's own list is again the scratch buffer, cleared before the field converter
     // appends to it.
     this.fieldsMetadata.clear();
     objfieldsMetadataVersionFieldMetadataConverter.fromJDyn(this.fieldsMetadata, jd, FIELDSMETADATA_INDEX);
     objVersionMetadata.setFieldsMetadata(this.fieldsMetadata.toArray(new VersionFieldMetadata[0]));
   }

   /**
    * Unlike the jVar and jVarClient forms, a record nested in one field can be read fully here:
    * with fieldNum 4, the key comes from 4.1 and the field list from 4.2.
    */
   public void fromJDyn(VersionMetadata objVersionMetadata,JDynArray jd,int fieldNum) throws InvalidNestLevelException {

     objVersionMetadata.setPrimaryKey(JDynUtils.getInstance().getString(jd,fieldNum ,PRIMARYKEY_INDEX));
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     // Clearing matters because this list is shared across calls on the same converter.
     this.fieldsMetadata.clear();
     objfieldsMetadataVersionFieldMetadataConverter.fromJDyn(this.fieldsMetadata, jd, fieldNum ,FIELDSMETADATA_INDEX);
     objVersionMetadata.setFieldsMetadata(this.fieldsMetadata.toArray(new VersionFieldMetadata[0]));
   }

   public void fromJDyn(VersionMetadata objVersionMetadata,JDynArray jd,int fieldNum, int valueNum) throws InvalidNestLevelException {

     // Inside a single value there is no level left for the field list, so after storing the key
     // this always ends in an exception.
     objVersionMetadata.setPrimaryKey(JDynUtils.getInstance().getString(jd, fieldNum, valueNum,PRIMARYKEY_INDEX));
     this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
   }

   public void fromJDyn(List<VersionMetadata> objVersionMetadata, JDynArray jd) throws InvalidNestLevelException {
     List<VersionMetadataConverter> tempList = new ArrayList<VersionMetadataConverter>();
     JDynUtils.getInstance().getJDynObjectList(jd, tempList, new VersionMetadataConverter());
     dataListFromConverterList(tempList, objVersionMetadata);
   } 

   public void fromJDyn(List<VersionMetadata> objVersionMetadata, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
     List<VersionMetadataConverter> tempList = new ArrayList<VersionMetadataConverter>();
     JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, tempList, new VersionMetadataConverter());
     dataListFromConverterList(tempList, objVersionMetadata);
   } 

   public void fromJDyn(List<VersionMetadata> objVersionMetadata, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
     List<VersionMetadataConverter> tempList = new ArrayList<VersionMetadataConverter>();
     // The nesting check is left to JDynUtils; the converters it produces are appended to the
     // caller's list.
     JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, tempList, new VersionMetadataConverter());
     dataListFromConverterList(tempList, objVersionMetadata);
   } 

   public void fromJDyn(VersionMetadata[] objVersionMetadata, JDynArray jd) throws InvalidNestLevelException {
     // One slot per attribute of jd; the caller's array must be at least that long.
     VersionMetadataConverter[] tempArray = new VersionMetadataConverter[jd.getNumberOfAttributes()];
     JDynUtils.getInstance().getJDynObjectArray(jd, tempArray, new VersionMetadataConverter());
     dataArrayFromConverterArray(tempArray, objVersionMetadata);
   } 

   public void fromJDyn(VersionMetadata[] objVersionMetadata, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
     // One slot per value of field fieldNum; the caller's array must be at least that long.
     VersionMetadataConverter[] tempArray = new VersionMetadataConverter[jd.getNumberOfValues(fieldNum)];
     JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, tempArray, new VersionMetadataConverter());
     dataArrayFromConverterArray(tempArray, objVersionMetadata);
   } 

   public void fromJDyn(VersionMetadata[] objVersionMetadata, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    // Each pass calls the four-argument fromJDyn, which always throws after setting the key on
    // tempObj. With one or more sub-values, the first pass throws before any slot of the array is
    // written; with zero sub-values the loop does nothing.
    for (int i=1; i<=jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
      VersionMetadata tempObj = new VersionMetadata();
      this.fromJDyn(tempObj, jd, fieldNum, valueNum);
      objVersionMetadata[i-1] = tempObj;
    }
   } 

   public JDynArray toJDyn() throws InvalidNestLevelException {
     JDynArray jd = new JDynArray();  

     JDynUtils.getInstance().setValue(jd, PRIMARYKEY_INDEX,this.primaryKey);
      
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     // Unlike toJVar, the field converter writes its records straight into jd at attribute 2
     // instead of returning a nested value.
     objfieldsMetadataVersionFieldMetadataConverter.toJDyn(this.fieldsMetadata, jd, FIELDSMETADATA_INDEX);
     return jd;
   }  

   public JDynArray toJDyn(VersionMetadata objVersionMetadata) throws InvalidNestLevelException {
     JDynArray jd = new JDynArray();  

     // The key passes through getStringValue before it is stored, which the no-argument toJDyn()
     // does not do.
     JDynUtils.getInstance().setValue(jd, PRIMARYKEY_INDEX,JDynUtils.getInstance().getStringValue(objVersionMetadata.getPrimaryKey()));
      
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     objfieldsMetadataVersionFieldMetadataConverter.toJDyn(objVersionMetadata.getFieldsMetadata(), jd, FIELDSMETADATA_INDEX);
     return jd;
   }  

   public void toJDyn(VersionMetadata objVersionMetadata, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

     // Writes the record inside field fieldNum: the key at (fieldNum, 1) and the field list at
     // (fieldNum, 2). With fieldNum 2, the key lands at 2.1 and the fields at 2.2.
     JDynUtils.getInstance().setValue(jd, fieldNum, PRIMARYKEY_INDEX,JDynUtils.getInstance().getStringValue(objVersionMetadata.getPrimaryKey()));
      
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     objfieldsMetadataVersionFieldMetadataConverter.toJDyn(objVersionMetadata.getFieldsMetadata(), jd, fieldNum ,FIELDSMETADATA_INDEX);
   }  

   public void toJDyn(VersionMetadata objVersionMetadata, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

     // The key is written into jd at (fieldNum, valueNum, 1) before the field converter's
     // illegalNestLevel is called, so jd already holds it whatever that call does.
     JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PRIMARYKEY_INDEX,JDynUtils.getInstance().getStringValue(objVersionMetadata.getPrimaryKey()));
      
     VersionFieldMetadataConverter objfieldsMetadataVersionFieldMetadataConverter = new VersionFieldMetadataConverter();
     objfieldsMetadataVersionFieldMetadataConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
   }  

   public JDynArray toJDyn(List<VersionMetadata> objVersionMetadata) throws InvalidNestLevelException {
     JDynArray jd = new JDynArray();  
     List<VersionMetadataConverter> tempList = new ArrayList<VersionMetadataConverter>();
     this.dataListToConverterList(objVersionMetadata, tempList);
     // Each record is copied into a converter first, because the utility is given converters;
     // element layout is left to JDynUtils.
     JDynUtils.getInstance().setJDynObjectList(jd, tempList);
     return jd;
   } 

   public void toJDyn(List<VersionMetadata> objVersionMetadata, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
     List<VersionMetadataConverter> tempList = new ArrayList<VersionMetadataConverter>();
     this.dataListToConverterList(objVersionMetadata, tempList);
     // Same conversion as the list form above, placed under field fieldNum of the caller's jd.
     JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, tempList);
   } 

   public void toJDyn(List<VersionMetadata> objVersionMetadata, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
     // A non-empty list always throws. An empty list instead inserts an empty string at sub-value
     // 1 of (fieldNum, valueNum), so jd still changes.
     if (objVersionMetadata.size()>0)
       this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
     else
       jd.insert("",fieldNum,valueNum,1);
   } 

   public JDynArray toJDyn(VersionMetadata[] objVersionMetadata) throws InvalidNestLevelException {
     JDynArray jd = new JDynArray();  
     for (int i = 0; i<objVersionMetadata.length; i++) {
       // Record i becomes field i+1 through the three-argument toJDyn. With two records, the first
       // key lands at 1.1 with its fields at 1.2, and the second at 2.1 and 2.2.
       this.toJDyn(objVersionMetadata[i], jd, i+1);
     }     
     return jd;
   } 

   /**
    * Arrays.asList wraps the array in a fixed-size list view without copying; the list path only
    * reads it.
    */
   public void toJDyn(VersionMetadata[] objVersionMetadata, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
     // Record i goes to value i+1 of fieldNum, through the list form.
     this.toJDyn(Arrays.asList(objVersionMetadata), jd, fieldNum);
   } 

   public void toJDyn(VersionMetadata[] objVersionMetadata, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
     // Same rule as the list form: any element throws, and an empty array writes an empty string
     // at sub-value 1 of (fieldNum, valueNum).
     if (objVersionMetadata.length>0)
       this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
     else
       jd.insert("",fieldNum,valueNum,1);
   } 

   /**
    * Never returns normally. The nested-level overloads call it as their last step, and the
    * exception carries the given message.
    */
   public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
     throw new InvalidNestLevelException(errorMessage);
   }

   public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
      // Null gives an empty converter; otherwise the JDynArray constructor reads jd.
      if (jd==null)
       return new VersionMetadataConverter();
      else
       return new VersionMetadataConverter(jd);
   } 

}
