/*
 * Converts a record of three strings (field name, field type, mandatory flag) between
 * DeliveryMetadata objects and three nested value containers: jVar, jVarClient and JDynArray. A
 * converter instance holds the three strings itself, and the data objects are copied in and out of
 * converters with dataToConverter and dataFromConverter. Lists and arrays are read through lists
 * or arrays of converters that the utility classes fill, then copied into data objects. Every read
 * and write uses the same member positions 1, 2 and 3, so an entry written by one method is read
 * back at the same positions by its matching from method. JDyn writes can address a field, a value
 * or a subvalue, and collections may not go below the value level.
 */
package com.fendenor.services.integrationlandscape.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationlandscape.data.DeliveryMetadata;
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
 * Holds one record's three strings and carries the conversion methods for all three container
 * kinds. Many methods act only on their arguments and ignore this instance's fields, so any
 * converter, including an empty one, can run them.
 */
public class DeliveryMetadataConverter implements JVarObject, JVarClientObject, JDynObject {

   /**
    * Positions of the three members inside one entry, shared by every reader and writer below.
    * Changing one moves that member for all three formats, so data written before the change would
    * be read from the wrong slot.
    */
   final int FIELDNAME_INDEX = 1; 
   final int FIELDTYPE_INDEX = 2; 
   final int FIELDMANDATORY_INDEX = 3; 

	/**
	 * All three are set to "" by init before any read, so a new converter never holds null unless
	 * a setter or a read passes null in.
	 */
	private String fieldName; 
	private String fieldType; 
	private String fieldMandatory; 

	/**
	 * Yields an empty converter with all three members set to "". The get methods return this for
	 * a null container.
	 */
	public DeliveryMetadataConverter() {
        init();
    }
	
	private void init() {
		
		this.fieldName = ""; 
			
		this.fieldType = ""; 
			
		this.fieldMandatory = ""; 
		}
	
	/**
	 * init runs first so that the fields have a value before fromJVar overwrites them. Any
	 * InvalidNestLevelException from the read passes straight out of the constructor.
	 */
	public DeliveryMetadataConverter(jVar jv) throws InvalidNestLevelException{
        init();
        fromJVar(jv);
    }
    
    public DeliveryMetadataConverter(jVarClient jv) throws InvalidNestLevelException{
        init();
        fromJVarClient(jv);
    }
    
    public DeliveryMetadataConverter(JDynArray jd) throws InvalidNestLevelException{
        init();
        fromJDyn(jd);
    }
	
	public String getFieldName(){
		return(this.fieldName); 
	}
		
	public String getFieldType(){
		return(this.fieldType); 
	}
		
	public String getFieldMandatory(){
		return(this.fieldMandatory); 
	}
		
	public void setFieldName(String newFieldName){
		this.fieldName = newFieldName; 
	}
		
	public void setFieldType(String newFieldType){
		this.fieldType = newFieldType; 
	}
		
	public void setFieldMandatory(String newFieldMandatory){
		this.fieldMandatory = newFieldMandatory; 
	}
		
    /**
     * Copies the three members by getter and setter, field by field. Neither this method nor
     * dataFromConverter reads this instance's fields. A null source or target throws
     * NullPointerException at the first call.
     */
    public void dataToConverter(DeliveryMetadata source, DeliveryMetadataConverter target) throws InvalidNestLevelException {
 
		target.setFieldName( 
			source.getFieldName());
		target.setFieldType( 
			source.getFieldType());
		target.setFieldMandatory( 
			source.getFieldMandatory());
    
    }
    /**
     * Reverse of dataToConverter: it fills a DeliveryMetadata from a converter's three members.
     */
    public void dataFromConverter(DeliveryMetadataConverter source, DeliveryMetadata target) throws InvalidNestLevelException {
		
		target.setFieldName( 
			source.getFieldName());
		target.setFieldType( 
			source.getFieldType());
		target.setFieldMandatory( 
			source.getFieldMandatory());
    
    }
    /**
     * Appends one new converter per source entry and never clears targetList, so entries already
     * in it stay in front. A source of 3 entries always adds exactly 3, and an empty source adds
     * none. targetList must accept add.
     */
    public void dataListToConverterList( List<DeliveryMetadata> sourceList ,List<DeliveryMetadataConverter> targetList) throws InvalidNestLevelException {
       
       for(int i=0;  i < sourceList.size() ; i++){
           DeliveryMetadataConverter deliveryMetadataConverter = new DeliveryMetadataConverter();
           dataToConverter(sourceList.get(i), deliveryMetadataConverter);
           targetList.add(deliveryMetadataConverter);
       }
   }

   /**
    * Mirror of dataListToConverterList. It builds a fresh DeliveryMetadata for each converter and
    * appends it in source order.
    */
   public void dataListFromConverterList( List<DeliveryMetadataConverter> sourceList ,List<DeliveryMetadata> targetList) throws InvalidNestLevelException {
       
       for(int i=0;  i < sourceList.size() ; i++){
           DeliveryMetadata deliveryMetadata = new DeliveryMetadata();
           dataFromConverter(sourceList.get(i), deliveryMetadata);
           targetList.add(deliveryMetadata);
       }
   }
       
 /**
  * Writes entry i of the source to slot i of the target. targetArray must be at least as long as
  * sourceArray or an ArrayIndexOutOfBoundsException is thrown partway through, leaving earlier
  * slots already filled.
  */
 public void dataArrayToConverterArray( DeliveryMetadata[] sourceArray, DeliveryMetadataConverter[] targetArray  ) throws InvalidNestLevelException {

        int arrayLength = sourceArray.length;
        for(int i=0; i < arrayLength; i++){
            DeliveryMetadataConverter deliveryMetadataConverter = new DeliveryMetadataConverter();
            dataToConverter(sourceArray[i], deliveryMetadataConverter);
            targetArray[i] = deliveryMetadataConverter;
        }
         
		 
    }
    /**
     * Same slot-for-slot copy in the other direction, with the same length requirement on
     * targetArray.
     */
    public void dataArrayFromConverterArray( DeliveryMetadataConverter[] sourceArray, DeliveryMetadata[] targetArray  ) throws InvalidNestLevelException {

        int arrayLength = sourceArray.length;
        for(int i=0; i < arrayLength; i++){
            DeliveryMetadata deliveryMetadata = new DeliveryMetadata();
            dataFromConverter(sourceArray[i], deliveryMetadata);
            targetArray[i] = deliveryMetadata;
        }
         
    }

	/**
	 * Reads the three members from the top level of jv into this converter. The overloads that
	 * follow fill a caller's DeliveryMetadata instead.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException{

		JVarUtils utils = new JVarUtils();
		this.setFieldName(utils.getString(jv, FIELDNAME_INDEX));
		this.setFieldType(utils.getString(jv, FIELDTYPE_INDEX));
		this.setFieldMandatory(utils.getString(jv, FIELDMANDATORY_INDEX));
	}

    public void fromJVar(DeliveryMetadata deliveryMetadata, jVar jv) throws InvalidNestLevelException {
 		JVarUtils utils = new JVarUtils();
		deliveryMetadata.setFieldName(utils.getString(jv, FIELDNAME_INDEX));
		deliveryMetadata.setFieldType(utils.getString(jv, FIELDTYPE_INDEX));
		deliveryMetadata.setFieldMandatory(utils.getString(jv, FIELDMANDATORY_INDEX));
	}

    /**
     * Reads one entry stored below field fieldNum, with the members at positions (fieldNum, 1..3).
     */
    public void fromJVar(DeliveryMetadata deliveryMetadata, jVar jv, int fieldNum) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		deliveryMetadata.setFieldName(utils.getString(jv, fieldNum, FIELDNAME_INDEX));
		deliveryMetadata.setFieldType(utils.getString(jv, fieldNum, FIELDTYPE_INDEX));
		deliveryMetadata.setFieldMandatory(utils.getString(jv, fieldNum, FIELDMANDATORY_INDEX));
	}

    /**
     * Reads one entry one level deeper, with the members at positions (fieldNum, mvNum, 1..3).
     */
    public void fromJVar(DeliveryMetadata deliveryMetadata, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		deliveryMetadata.setFieldName(utils.getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
		deliveryMetadata.setFieldType(utils.getString(jv, fieldNum, mvNum, FIELDTYPE_INDEX));
		deliveryMetadata.setFieldMandatory(utils.getString(jv, fieldNum, mvNum, FIELDMANDATORY_INDEX));
	}
        
    /**
     * A fresh empty converter is passed along with the list for getJVarObjectList to fill. The
     * filled converters are then copied into new DeliveryMetadata objects appended to
     * deliveryMetadataList.
     */
    public void fromJVar(List<DeliveryMetadata> deliveryMetadataList, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils = new JVarUtils();
        
        List<DeliveryMetadataConverter> deliveryMetadataConverterList = new ArrayList<DeliveryMetadataConverter>();
        utils.<DeliveryMetadataConverter>getJVarObjectList(jv, deliveryMetadataConverterList,   new DeliveryMetadataConverter());
        dataListFromConverterList(deliveryMetadataConverterList, deliveryMetadataList);
    }

    /**
     * Same as the list read above, but the entries are taken from under field fieldNum.
     */
    public void fromJVar(List<DeliveryMetadata> deliveryMetadataList, jVar jv, int fieldNum) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        List<DeliveryMetadataConverter> deliveryMetadataConverterList = new ArrayList<DeliveryMetadataConverter>();
        utils.<DeliveryMetadataConverter>getJVarObjectList(jv, fieldNum, deliveryMetadataConverterList,   new DeliveryMetadataConverter());
        dataListFromConverterList(deliveryMetadataConverterList, deliveryMetadataList);
    }

                

    public void fromJVar(DeliveryMetadata[] deliveryMetadataArray, jVar jv) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        // The converter array gets one slot per top-level attribute of jv. This matches
        // toJVar(DeliveryMetadata[]), which stores entry i at position i+1. deliveryMetadataArray
        // must have at least that many slots, or the final copy throws
        // ArrayIndexOutOfBoundsException.
        DeliveryMetadataConverter[] deliveryMetadataConverterArray = new DeliveryMetadataConverter[utils.getNumberOfAttributes(jv)];
        utils.<DeliveryMetadataConverter>getJVarObjectArray(jv, deliveryMetadataConverterArray, new DeliveryMetadataConverter());
        dataArrayFromConverterArray(deliveryMetadataConverterArray, deliveryMetadataArray);

    }

    
    public void fromJVar(DeliveryMetadata[] deliveryMetadataArray, jVar jv, int fieldNum) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        // Here the slot count is the number of values under fieldNum, so entries are expected one
        // per value of that field.
        DeliveryMetadataConverter[] deliveryMetadataConverterArray = new DeliveryMetadataConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.<DeliveryMetadataConverter>getJVarObjectArray(jv, fieldNum,deliveryMetadataConverterArray, new DeliveryMetadataConverter());
        dataArrayFromConverterArray(deliveryMetadataConverterArray, deliveryMetadataArray);
    }

               
	/**
	 * Builds a new jVar from jVarFactory and writes this converter's three fields at positions 1,
	 * 2 and 3. The result reads back through fromJVar(jVar).
	 */
	public jVar toJVar() throws InvalidNestLevelException{

	    JVarUtils utils = new JVarUtils();
	    jVar jv = jVarFactory.get();
	    utils.setValue(jv, FIELDNAME_INDEX, fieldName);
	    utils.setValue(jv, FIELDTYPE_INDEX, fieldType);
	    utils.setValue(jv, FIELDMANDATORY_INDEX, fieldMandatory);
	    return jv;
	}

    /**
     * Same layout as toJVar(), but it takes the members from a DeliveryMetadata and leaves this
     * converter untouched.
     */
    public jVar toJVar(DeliveryMetadata deliveryMetadata) throws InvalidNestLevelException {
   	    JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, FIELDNAME_INDEX, deliveryMetadata.getFieldName());
		utils.setValue(jv, FIELDTYPE_INDEX, deliveryMetadata.getFieldType());
		utils.setValue(jv, FIELDMANDATORY_INDEX, deliveryMetadata.getFieldMandatory());
        return jv;
    }
        
    /**
     * Each entry is wrapped in a converter and stored whole at position i+1, so a list of 2 fills
     * positions 1 and 2. An empty list returns the new jVar with nothing set.
     */
    public jVar toJVar(List<DeliveryMetadata> deliveryMetadataList) throws InvalidNestLevelException {
   	   	JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
	    for(int i=0; i < deliveryMetadataList.size(); i++){
			DeliveryMetadataConverter deliveryMetadataConverter = new DeliveryMetadataConverter();
			dataToConverter(deliveryMetadataList.get(i), deliveryMetadataConverter);
			utils.setValue(jv, i+1, deliveryMetadataConverter);
		}
		return jv;
    }
            
     /**
      * Array counterpart of the list writer, using the same i+1 positions.
      */
     public jVar toJVar(DeliveryMetadata[] deliveryMetadataArray) throws InvalidNestLevelException{
	    JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for(int i=0; i < deliveryMetadataArray.length; i++){
			DeliveryMetadataConverter deliveryMetadataConverter = new DeliveryMetadataConverter();
			dataToConverter(deliveryMetadataArray[i], deliveryMetadataConverter);
			utils.setValue(jv, i+1, deliveryMetadataConverter);
		}
        return jv;
    }
        
        /**
         * Builds one converter from one jVar. A null jVar gives an empty converter whose three
         * members are "" rather than an exception.
         */
        public JVarObject get(jVar jv) throws InvalidNestLevelException {
        if (jv == null) {
            return new DeliveryMetadataConverter();
        } else {
            return new DeliveryMetadataConverter(jv);
        }
    }
        	/**
        	 * Mirrors fromJVar(jVar) for the client container type. It goes through the
        	 * JVarClientUtils instance obtained by getInstance instead of a new utils object per
        	 * call.
        	 */
        	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException{

		this.setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
		this.setFieldType(JVarClientUtils.getInstance().getString(jv, FIELDTYPE_INDEX));
		this.setFieldMandatory(JVarClientUtils.getInstance().getString(jv, FIELDMANDATORY_INDEX));
	}

    public void fromJVarClient(DeliveryMetadata deliveryMetadata, jVarClient jv) throws InvalidNestLevelException {
 
		deliveryMetadata.setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
		deliveryMetadata.setFieldType(JVarClientUtils.getInstance().getString(jv, FIELDTYPE_INDEX));
		deliveryMetadata.setFieldMandatory(JVarClientUtils.getInstance().getString(jv, FIELDMANDATORY_INDEX));
	}

    /**
     * Reads the entry's members at (fieldNum, 1..3) of the client container.
     */
    public void fromJVarClient(DeliveryMetadata deliveryMetadata, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		deliveryMetadata.setFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDNAME_INDEX));
		deliveryMetadata.setFieldType(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDTYPE_INDEX));
		deliveryMetadata.setFieldMandatory(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDMANDATORY_INDEX));
	}

    /**
     * Reads the entry's members at (fieldNum, mvNum, 1..3).
     */
    public void fromJVarClient(DeliveryMetadata deliveryMetadata, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

		deliveryMetadata.setFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
		deliveryMetadata.setFieldType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDTYPE_INDEX));
		deliveryMetadata.setFieldMandatory(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDMANDATORY_INDEX));
	}
        
    /**
     * Fills converters through JVarClientUtils, then appends the matching DeliveryMetadata objects
     * to the caller's list.
     */
    public void fromJVarClient(List<DeliveryMetadata> deliveryMetadataList, jVarClient jv) throws InvalidNestLevelException {

        List<DeliveryMetadataConverter> deliveryMetadataConverterList = new ArrayList<DeliveryMetadataConverter>();
        JVarClientUtils.getInstance().<DeliveryMetadataConverter>getJVarObjectList(jv, deliveryMetadataConverterList,   new DeliveryMetadataConverter());
        dataListFromConverterList(deliveryMetadataConverterList, deliveryMetadataList);
    }

    public void fromJVarClient(List<DeliveryMetadata> deliveryMetadataList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

        List<DeliveryMetadataConverter> deliveryMetadataConverterList = new ArrayList<DeliveryMetadataConverter>();
        JVarClientUtils.getInstance().<DeliveryMetadataConverter>getJVarObjectList(jv, fieldNum, deliveryMetadataConverterList,   new DeliveryMetadataConverter());
        dataListFromConverterList(deliveryMetadataConverterList, deliveryMetadataList);
    }

                

    /**
     * Slot count comes from the client container's top-level attribute count. The caller's array
     * needs at least that many slots.
     */
    public void fromJVarClient(DeliveryMetadata[] deliveryMetadataArray, jVarClient jv) throws InvalidNestLevelException {

        DeliveryMetadataConverter[] deliveryMetadataConverterArray = new DeliveryMetadataConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().<DeliveryMetadataConverter>getJVarObjectArray(jv, deliveryMetadataConverterArray, new DeliveryMetadataConverter());
        dataArrayFromConverterArray(deliveryMetadataConverterArray, deliveryMetadataArray);

    }

    
    /**
     * Slot count is the number of values under fieldNum in the client container.
     */
    public void fromJVarClient(DeliveryMetadata[] deliveryMetadataArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

        DeliveryMetadataConverter[] deliveryMetadataConverterArray = new DeliveryMetadataConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().<DeliveryMetadataConverter>getJVarObjectArray(jv, fieldNum,deliveryMetadataConverterArray, new DeliveryMetadataConverter());
        dataArrayFromConverterArray(deliveryMetadataConverterArray, deliveryMetadataArray);
    }

               
	/**
	 * Client-side counterpart of toJVar(): a new container from jVarClientFactory with the three
	 * members at positions 1 to 3.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException{

	    jVarClient jv = jVarClientFactory.get();
	    JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, fieldName);
	    JVarClientUtils.getInstance().setValue(jv, FIELDTYPE_INDEX, fieldType);
	    JVarClientUtils.getInstance().setValue(jv, FIELDMANDATORY_INDEX, fieldMandatory);
	    return jv;
	}

    public jVarClient toJVarClient(DeliveryMetadata deliveryMetadata) throws InvalidNestLevelException {
   		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, deliveryMetadata.getFieldName());
		JVarClientUtils.getInstance().setValue(jv, FIELDTYPE_INDEX, deliveryMetadata.getFieldType());
		JVarClientUtils.getInstance().setValue(jv, FIELDMANDATORY_INDEX, deliveryMetadata.getFieldMandatory());
        return jv;
    }
        
    /**
     * Stores each entry as a converter at position i+1 of a new client container. An empty list
     * yields an empty container.
     */
    public jVarClient toJVarClient(List<DeliveryMetadata> deliveryMetadataList) throws InvalidNestLevelException {
   	   	jVarClient jv = jVarClientFactory.get();
	    for(int i=0; i < deliveryMetadataList.size(); i++){
			DeliveryMetadataConverter deliveryMetadataConverter = new DeliveryMetadataConverter();
			dataToConverter(deliveryMetadataList.get(i), deliveryMetadataConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, deliveryMetadataConverter);
		}
		return jv;
    }
            
     public jVarClient toJVarClient(DeliveryMetadata[] deliveryMetadataArray) throws InvalidNestLevelException{
	    jVarClient jv = jVarClientFactory.get();
		for(int i=0; i < deliveryMetadataArray.length; i++){
			DeliveryMetadataConverter deliveryMetadataConverter = new DeliveryMetadataConverter();
			dataToConverter(deliveryMetadataArray[i], deliveryMetadataConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, deliveryMetadataConverter);
		}
        return jv;
    }
    
    /**
     * Null gives an empty converter, and otherwise the converter is built by the jVarClient
     * constructor.
     */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
    	if (jv == null) {
            return new DeliveryMetadataConverter();
        } else {
            return new DeliveryMetadataConverter(jv);
        }
    }
    
    
    /**
     * Reads the three members from the top level of a JDynArray into this converter.
     */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException{

		this.setFieldName(JDynUtils.getInstance().getString(jd,FIELDNAME_INDEX));
		this.setFieldType(JDynUtils.getInstance().getString(jd,FIELDTYPE_INDEX));
		this.setFieldMandatory(JDynUtils.getInstance().getString(jd,FIELDMANDATORY_INDEX));
	}

    public void fromJDyn(DeliveryMetadata deliveryMetadata, JDynArray jd) throws InvalidNestLevelException {


		deliveryMetadata.setFieldName(JDynUtils.getInstance().getString(jd,FIELDNAME_INDEX));
		deliveryMetadata.setFieldType(JDynUtils.getInstance().getString(jd,FIELDTYPE_INDEX));
		deliveryMetadata.setFieldMandatory(JDynUtils.getInstance().getString(jd,FIELDMANDATORY_INDEX));
	}

    /**
     * Reads the members at (fieldNum, 1..3), the layout written by toJDyn(DeliveryMetadata,
     * JDynArray, int).
     */
    public void fromJDyn(DeliveryMetadata deliveryMetadata, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		
		deliveryMetadata.setFieldName(JDynUtils.getInstance().getString(jd,fieldNum,FIELDNAME_INDEX));
		deliveryMetadata.setFieldType(JDynUtils.getInstance().getString(jd,fieldNum,FIELDTYPE_INDEX));
		deliveryMetadata.setFieldMandatory(JDynUtils.getInstance().getString(jd,fieldNum,FIELDMANDATORY_INDEX));
	}

    /**
     * Reads the members at (fieldNum, valueNum, 1..3), the layout written by the four-argument
     * toJDyn for one entry.
     */
    public void fromJDyn(DeliveryMetadata deliveryMetadata, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		deliveryMetadata.setFieldName(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FIELDNAME_INDEX));
		deliveryMetadata.setFieldType(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FIELDTYPE_INDEX));
		deliveryMetadata.setFieldMandatory(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FIELDMANDATORY_INDEX));
	}
        
    /**
     * getJDynObjectList fills the converter list from jd. The results are copied into new
     * DeliveryMetadata objects appended to the caller's list.
     */
    public void fromJDyn(List<DeliveryMetadata> deliveryMetadataList, JDynArray jd) throws InvalidNestLevelException {

        List<DeliveryMetadataConverter> deliveryMetadataConverterList = new ArrayList<DeliveryMetadataConverter>();
        JDynUtils.getInstance().<DeliveryMetadataConverter>getJDynObjectList(jd, deliveryMetadataConverterList,   new DeliveryMetadataConverter());
        dataListFromConverterList(deliveryMetadataConverterList, deliveryMetadataList);
    }

    public void fromJDyn(List<DeliveryMetadata> deliveryMetadataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        List<DeliveryMetadataConverter> deliveryMetadataConverterList = new ArrayList<DeliveryMetadataConverter>();
        JDynUtils.getInstance().<DeliveryMetadataConverter>getJDynObjectList(jd, fieldNum, deliveryMetadataConverterList,   new DeliveryMetadataConverter());
        dataListFromConverterList(deliveryMetadataConverterList, deliveryMetadataList);
    }


    /**
     * Reads a list from below a single value. The matching writer accepts only an empty list at
     * this level.
     */
    public void fromJDyn(List<DeliveryMetadata> deliveryMetadataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        
    	List<DeliveryMetadataConverter> deliveryMetadataConverterList = new ArrayList<DeliveryMetadataConverter>();
        JDynUtils.getInstance().<DeliveryMetadataConverter>getJDynObjectList(jd,fieldNum, valueNum ,deliveryMetadataConverterList,   new DeliveryMetadataConverter());
        dataListFromConverterList(deliveryMetadataConverterList, deliveryMetadataList);
    }

    public void fromJDyn(DeliveryMetadata[] deliveryMetadataArray, JDynArray jd) throws InvalidNestLevelException {

        // One converter slot per attribute of jd. This matches toJDyn(DeliveryMetadata[]), which
        // puts entry i in field i+1.
        DeliveryMetadataConverter[] deliveryMetadataConverterArray = new DeliveryMetadataConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().<DeliveryMetadataConverter>getJDynObjectArray(jd, deliveryMetadataConverterArray, new DeliveryMetadataConverter());
        dataArrayFromConverterArray(deliveryMetadataConverterArray, deliveryMetadataArray);

    }

    
    public void fromJDyn(DeliveryMetadata[] deliveryMetadataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        // One slot per value of field fieldNum. This matches the array writer that puts entry i at
        // value i+1 of that field.
        DeliveryMetadataConverter[] deliveryMetadataConverterArray = new DeliveryMetadataConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().<DeliveryMetadataConverter>getJDynObjectArray(jd, fieldNum, deliveryMetadataConverterArray, new DeliveryMetadataConverter());
        dataArrayFromConverterArray(deliveryMetadataConverterArray, deliveryMetadataArray);
    }

    public void fromJDyn(DeliveryMetadata[] deliveryMetadataArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        // The subvalues at (fieldNum, valueNum) hold the members of one entry, so the loop runs
        // at most once. deliveryMetadataArray must hold at least one slot or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum,valueNum)); i++) {
           DeliveryMetadata deliveryMetadata = new DeliveryMetadata();
           // The entry is read directly into the new DeliveryMetadata from (fieldNum, valueNum,
           // 1..3), without a converter.
           fromJDyn(deliveryMetadata, jd, fieldNum, valueNum);
           deliveryMetadataArray[i-1] = deliveryMetadata;
           
        }
   }
                
	/**
	 * Writes this converter's raw fields at positions 1 to 3 of a new JDynArray.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException{

	    JDynArray jd = new JDynArray();
	    JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, fieldName);
	    JDynUtils.getInstance().setValue(jd, FIELDTYPE_INDEX, fieldType);
	    JDynUtils.getInstance().setValue(jd, FIELDMANDATORY_INDEX, fieldMandatory);
	    return jd;
	}

    /**
     * Unlike toJDyn(), each member passes through getStringValue before it is set. The positions
     * stay the same, 1 to 3.
     */
    public JDynArray toJDyn(DeliveryMetadata deliveryMetadata) throws InvalidNestLevelException {
   		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(deliveryMetadata.getFieldName()));
		JDynUtils.getInstance().setValue(jd, FIELDTYPE_INDEX, JDynUtils.getInstance().getStringValue(deliveryMetadata.getFieldType()));
		JDynUtils.getInstance().setValue(jd, FIELDMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(deliveryMetadata.getFieldMandatory()));
        return jd;
    }
    
    /**
     * Writes one entry under an existing field of the caller's jd. For fieldNum 4, the members
     * land at (4,1), (4,2) and (4,3).
     */
    public void toJDyn(DeliveryMetadata deliveryMetadata, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(deliveryMetadata.getFieldName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDTYPE_INDEX, JDynUtils.getInstance().getStringValue(deliveryMetadata.getFieldType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(deliveryMetadata.getFieldMandatory()));
    }
    /**
     * Writes one entry at the subvalue level: for fieldNum 4 and valueNum 2, the members land at
     * (4,2,1), (4,2,2) and (4,2,3).
     */
    public void toJDyn(DeliveryMetadata deliveryMetadata, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(deliveryMetadata.getFieldName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDTYPE_INDEX, JDynUtils.getInstance().getStringValue(deliveryMetadata.getFieldType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(deliveryMetadata.getFieldMandatory()));
    }
        
    /**
     * The entries are first copied into converters, and the converter list is then handed to
     * setJDynObjectList to place in a new JDynArray.
     */
    public JDynArray toJDyn(List<DeliveryMetadata> deliveryMetadataList) throws InvalidNestLevelException {
   	   	JDynArray jd = new JDynArray();
   	   	List<DeliveryMetadataConverter> deliveryMetadataConverterList = new ArrayList<DeliveryMetadataConverter>();
	    dataListToConverterList(deliveryMetadataList, deliveryMetadataConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, deliveryMetadataConverterList);
		return jd;
    }
    
    /**
     * Same as the list writer above, but the converters are placed under field fieldNum of the
     * caller's jd.
     */
    public void toJDyn(List<DeliveryMetadata> deliveryMetadataList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
   	   	List<DeliveryMetadataConverter> deliveryMetadataConverterList = new ArrayList<DeliveryMetadataConverter>();
	    dataListToConverterList(deliveryMetadataList, deliveryMetadataConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, deliveryMetadataConverterList);
    }
            
    // A list cannot be nested below value level; only an empty placeholder may be written there.
    public void toJDyn(List<DeliveryMetadata> deliveryMetadataList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
   	    // A non-empty list throws before anything is written, so jd is left unchanged.
   	    if (deliveryMetadataList.size() > 0) {
                illegalNestLevel("Attempt to nest to Objects beyond allowable range");
            } else {
                // For an empty list, an empty string is inserted at (fieldNum, valueNum, 1) of jd.
                jd.insert("", fieldNum, valueNum, 1);
            }
    }
    
    
     /**
      * Puts entry i in field i+1 through the three-argument toJDyn. An array of 2 fills fields 1
      * and 2, each with its members at value positions 1 to 3. An empty array returns an empty
      * JDynArray.
      */
     public JDynArray toJDyn(DeliveryMetadata[] deliveryMetadataArray) throws InvalidNestLevelException{
	    JDynArray jd = new JDynArray();
		for(int i=0; i < deliveryMetadataArray.length; i++){
			toJDyn(deliveryMetadataArray[i], jd, i+1);
		}
        return jd;
    }
    
    /**
     * Puts entry i at value i+1 of fieldNum, with its members at subvalues 1 to 3. For fieldNum 4
     * and two entries, the second entry's mandatory flag sits at (4,2,3).
     */
    public void toJDyn(DeliveryMetadata[] deliveryMetadataArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
	    for(int i=0; i < deliveryMetadataArray.length; i++){
			toJDyn(deliveryMetadataArray[i], jd, fieldNum, i+1);
		}
    }
 
    // An array cannot be nested below value level; only an empty placeholder may be written there.
    public void toJDyn(DeliveryMetadata[] deliveryMetadataArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

         // As in the list version, a non-empty array throws and leaves jd untouched, and an empty
         // one inserts an empty string at (fieldNum, valueNum, 1).
         if (deliveryMetadataArray.length > 0 ) {
                illegalNestLevel("Attempt to nest to Objects beyond allowable range");
            } else {
                jd.insert("", fieldNum, valueNum, 1);
            }
        }
    
	/**
	 * Always throws, so it never returns normally to the nest-level checks that call it.
	 */
	public void illegalNestLevel(String errorMessage)  throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }
       
    /**
     * Null gives an empty converter, and otherwise one read from jd through the JDynArray
     * constructor.
     */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        if (jd == null) {
            return new DeliveryMetadataConverter();
        } else {
            return new DeliveryMetadataConverter(jd);
        }
    }  

}
