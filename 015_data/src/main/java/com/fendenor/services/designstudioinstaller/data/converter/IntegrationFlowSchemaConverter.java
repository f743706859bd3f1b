/*
 * Maps the single flow schema string of an IntegrationFlowSchema to and from three multivalue
 * carriers: the TAFJ jVar, jVarClient and the jBASE JDynArray. Each converter instance holds one
 * flowSchema string. The from and to methods with no data argument read or write that field, while
 * the overloads that take data objects, lists or arrays go straight to IntegrationFlowSchema or
 * build a throwaway converter per element. The array and indexed writers place element i at
 * position i+1. Writing a non-empty collection at the value level throws, because no deeper level
 * is left to hold it.
 */
package com.fendenor.services.designstudioinstaller.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.designstudioinstaller.data.IntegrationFlowSchema;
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
 * Implements the three object interfaces so that a blank instance can be handed to the utilities'
 * list and array readers, as the from methods below do. Instance state is used only by the
 * constructors, the single-argument from methods and the no-argument to methods.
 */
public class IntegrationFlowSchemaConverter implements JVarObject, JVarClientObject, JDynObject {


	/**
	 * Position 1 is where the flow schema sits at whatever level a method targets: attribute 1 for
	 * a whole record, or the next level down when a field or value number is given. For example,
	 * fromJDyn with fieldNumber 4 reads attribute 4, value 1.
	 */
	final int FLOWSCHEMA_INDEX = 1;
	    
 	    /**
 	     * The only state. init resets it to an empty string, so a converter built without a source
 	     * carries "" rather than null.
 	     */
 	    private String flowSchema;
  
	/**
	 * Builds the blank converter that serves as the element template in list and array reads and
	 * as the null fallback of each get method.
	 */
	public IntegrationFlowSchemaConverter() {
		init();
	}
	
	private void init() {
		  
	    flowSchema = "";
	
	}
	
    /**
     * The carrier constructors run init and then read position 1 into flowSchema. Any
     * InvalidNestLevelException from the read propagates out of the constructor.
     */
    public IntegrationFlowSchemaConverter(jVar jVarData) throws InvalidNestLevelException {
		init();
		fromJVar(jVarData);
    }
       
    public IntegrationFlowSchemaConverter(jVarClient jVarData) throws InvalidNestLevelException {
		init();
		fromJVarClient(jVarData);
    }
        
    public IntegrationFlowSchemaConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
    }
                    
      public String getFlowSchema() {
          return flowSchema;
      }
  
      public void setFlowSchema(String flowSchema) {
          this.flowSchema = flowSchema;
      }
  
       /**
        * Copies the one field from data into the given converter. It ignores this instance's own
        * flowSchema, so it can be called on any converter, including the blank one.
        */
       public void dataToConverter(IntegrationFlowSchema data, IntegrationFlowSchemaConverter converter) throws InvalidNestLevelException {      		converter.setFlowSchema(data.getFlowSchema());	       }
	
	public void dataFromConverter(IntegrationFlowSchemaConverter converter, IntegrationFlowSchema data) throws InvalidNestLevelException {
			data.setFlowSchema(converter.getFlowSchema());
	   }
	
	/**
	 * Appends to converterList instead of replacing its contents, one fresh converter per element
	 * in order. An empty dataList leaves converterList unchanged.
	 */
	public void dataListToConverterList(List<IntegrationFlowSchema> dataList, List<IntegrationFlowSchemaConverter> converterList) throws InvalidNestLevelException {
		for(int i=0;i<dataList.size();i++) {
			IntegrationFlowSchemaConverter converter = new IntegrationFlowSchemaConverter();
			dataToConverter(dataList.get(i), converter);
			converterList.add(converter);
		}
	}
	
	public void dataListFromConverterList(List<IntegrationFlowSchemaConverter> converterList, List<IntegrationFlowSchema> dataList) throws InvalidNestLevelException {
		for(int i=0;i<converterList.size();i++) {
			IntegrationFlowSchema data = new IntegrationFlowSchema();
			dataFromConverter(converterList.get(i), data);
			dataList.add(data);
		}
	}
	
	/**
	 * converterArray must be at least as long as dataArray, or the loop ends with an
	 * ArrayIndexOutOfBoundsException. Any extra slots are left untouched.
	 */
	public void dataArrayToConverterArray(IntegrationFlowSchema dataArray[], IntegrationFlowSchemaConverter converterArray[] ) throws InvalidNestLevelException {
		for (int i=0;i<dataArray.length;i++) {
			IntegrationFlowSchemaConverter converter = new IntegrationFlowSchemaConverter();
			dataToConverter(dataArray[i], converter);
			converterArray[i] = converter;
		}		
	}

	/**
	 * The same length rule applies in reverse: dataArray needs at least converterArray.length
	 * slots.
	 */
	public void dataArrayFromConverterArray(IntegrationFlowSchemaConverter converterArray[], IntegrationFlowSchema dataArray[] ) throws InvalidNestLevelException {
		for (int i=0;i<converterArray.length;i++) {
			IntegrationFlowSchema data = new IntegrationFlowSchema();
			dataFromConverter(converterArray[i], data);
			dataArray[i] = data;
		}		
	}
	
    /**
     * Reads position 1 of the jVar into this converter's own field and overwrites any earlier
     * value.
     */
    public void fromJVar(jVar userDataVar) throws InvalidNestLevelException{

		JVarUtils utl = new JVarUtils();

           setFlowSchema(utl.getString(userDataVar, FLOWSCHEMA_INDEX));
     	    }  

    public void fromJVar(IntegrationFlowSchema data, jVar userDataVar) throws InvalidNestLevelException{

	JVarUtils utl = new JVarUtils();

         data.setFlowSchema(utl.getString(userDataVar, FLOWSCHEMA_INDEX));
           } 	        
    
    /**
     * fieldNumber selects the attribute and FLOWSCHEMA_INDEX the value inside it. The
     * four-argument form below goes one level deeper, to subvalue 1 of fieldNumber/valueNumber.
     */
    public void fromJVar(IntegrationFlowSchema data, jVar userDataVar, int fieldNumber) throws InvalidNestLevelException{

	JVarUtils utl = new JVarUtils();
         data.setFlowSchema(utl.getString(userDataVar, fieldNumber, FLOWSCHEMA_INDEX));
       }

    public void fromJVar(IntegrationFlowSchema data, jVar userDataVar, int fieldNumber, int valueNumber) throws InvalidNestLevelException{

	JVarUtils utl = new JVarUtils();
         data.setFlowSchema(utl.getString(userDataVar, fieldNumber, valueNumber, FLOWSCHEMA_INDEX));
       }

    /**
     * Appends to dataList in two steps. The utility first fills a temporary converter list, with
     * the blank converter passed in, and then each converter's string is copied into a new
     * IntegrationFlowSchema.
     */
    public void fromJVar(List<IntegrationFlowSchema> dataList, jVar userDataVar) throws InvalidNestLevelException {
		JVarUtils utl = new JVarUtils();
		List<IntegrationFlowSchemaConverter> converterList = new ArrayList();
		utl.getJVarObjectList(userDataVar, converterList, new IntegrationFlowSchemaConverter());
		dataListFromConverterList(converterList, dataList);
	}
	
    public void fromJVar(List<IntegrationFlowSchema> dataList, jVar userDataVar, int fieldNumber) throws InvalidNestLevelException {
		JVarUtils utl = new JVarUtils();
		List<IntegrationFlowSchemaConverter> converterList = new ArrayList();
		utl.getJVarObjectList(userDataVar, fieldNumber, converterList, new IntegrationFlowSchemaConverter());
		dataListFromConverterList(converterList, dataList);
	}
	
    public void fromJVar(IntegrationFlowSchema dataArray[], jVar userDataVar) throws InvalidNestLevelException {
		JVarUtils utl = new JVarUtils();
		// The converter array is sized to the jVar's attribute count, so dataArray must have at
		// least that many slots. For example, a jVar with 3 attributes fills dataArray[0] to
		// dataArray[2].
		IntegrationFlowSchemaConverter converterArray[] = new IntegrationFlowSchemaConverter[utl.getNumberOfAttributes(userDataVar)];
		utl.getJVarObjectArray(userDataVar, converterArray, new IntegrationFlowSchemaConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}
	
    public void fromJVar(IntegrationFlowSchema dataArray[], jVar userDataVar, int fieldNumber) throws InvalidNestLevelException {
		JVarUtils utl = new JVarUtils();
		// This overload sizes by the number of values in fieldNumber, so the element count follows
		// that one attribute.
		IntegrationFlowSchemaConverter converterArray[] = new IntegrationFlowSchemaConverter[utl.getNumberOfValues(userDataVar, fieldNumber)];
		utl.getJVarObjectArray(userDataVar, fieldNumber, converterArray, new IntegrationFlowSchemaConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

      /**
       * Builds a new jVar holding this converter's flowSchema at position 1. The data overload
       * below does the same from an IntegrationFlowSchema and ignores this instance.
       */
      public jVar toJVar() throws InvalidNestLevelException{

	JVarUtils utl = new JVarUtils();
	jVar userDataVar = jVarFactory.get();
		    
           utl.setValue(userDataVar, FLOWSCHEMA_INDEX,  flowSchema);
 	               
	return userDataVar;
	} 
	
    public jVar toJVar(IntegrationFlowSchema data) throws InvalidNestLevelException{

	JVarUtils utl = new JVarUtils();
	jVar userDataVar = jVarFactory.get();
		    
           utl.setValue(userDataVar, FLOWSCHEMA_INDEX,  data.getFlowSchema());
 	               
	return userDataVar;
	}	
	
	public jVar toJVar(List<IntegrationFlowSchema> dataList) throws InvalidNestLevelException {
		JVarUtils utl = new JVarUtils();
		jVar userDataVar = jVarFactory.get();
		// Positions are 1-based, so element i goes to position i+1: a list of 3 yields positions
		// 1, 2 and 3, each set from a per-element converter. An empty list returns the fresh jVar
		// untouched.
		for (int i=0; i < dataList.size(); i++) {
			IntegrationFlowSchemaConverter converter = new IntegrationFlowSchemaConverter();
			dataToConverter(dataList.get(i), converter);
			utl.setValue(userDataVar, i+1, converter);
		}
		return userDataVar;
	}
    public jVar toJVar(IntegrationFlowSchema dataArray[]) throws InvalidNestLevelException {
		JVarUtils utl = new JVarUtils();
		jVar userDataVar = jVarFactory.get();
		for (int i=0; i < dataArray.length; i++) {
			IntegrationFlowSchemaConverter converter = new IntegrationFlowSchemaConverter();
			dataToConverter(dataArray[i], converter);
			utl.setValue(userDataVar, i+1, converter);
		}
		return userDataVar;
	}

    /**
     * Returns a blank converter for null instead of passing null to the jVar constructor, so a
     * missing element becomes an empty flow schema.
     */
    public JVarObject get(jVar userDataVar) throws InvalidNestLevelException{
		if (userDataVar == null) {
			return new IntegrationFlowSchemaConverter();
		}
    	return new IntegrationFlowSchemaConverter(userDataVar);
    }


    /**
     * Mirrors fromJVar for jVarClient. The utility comes from JVarClientUtils.getInstance rather
     * than from a new object on each call.
     */
    public void fromJVarClient(jVarClient userDataVar) throws InvalidNestLevelException{

		JVarClientUtils utl = JVarClientUtils.getInstance();

           setFlowSchema(utl.getString(userDataVar, FLOWSCHEMA_INDEX));
     	    }  

    public void fromJVarClient(IntegrationFlowSchema data, jVarClient userDataVar) throws InvalidNestLevelException{

	JVarClientUtils utl = JVarClientUtils.getInstance();

         data.setFlowSchema(utl.getString(userDataVar, FLOWSCHEMA_INDEX));
           } 	        
    
    public void fromJVarClient(IntegrationFlowSchema data, jVarClient userDataVar, int fieldNumber) throws InvalidNestLevelException{

	JVarClientUtils utl = JVarClientUtils.getInstance();
         data.setFlowSchema(utl.getString(userDataVar, fieldNumber, FLOWSCHEMA_INDEX));
       }

    public void fromJVarClient(IntegrationFlowSchema data, jVarClient userDataVar, int fieldNumber, int valueNumber) throws InvalidNestLevelException{

	JVarClientUtils utl = JVarClientUtils.getInstance();
         data.setFlowSchema(utl.getString(userDataVar, fieldNumber, valueNumber, FLOWSCHEMA_INDEX));
       }

    public void fromJVarClient(List<IntegrationFlowSchema> dataList, jVarClient userDataVar) throws InvalidNestLevelException {
		JVarClientUtils utl = JVarClientUtils.getInstance();
		List<IntegrationFlowSchemaConverter> converterList = new ArrayList();
		utl.getJVarObjectList(userDataVar, converterList, new IntegrationFlowSchemaConverter());
		dataListFromConverterList(converterList, dataList);
	}
	
    public void fromJVarClient(List<IntegrationFlowSchema> dataList, jVarClient userDataVar, int fieldNumber) throws InvalidNestLevelException {
		JVarClientUtils utl = JVarClientUtils.getInstance();
		List<IntegrationFlowSchemaConverter> converterList = new ArrayList();
		utl.getJVarObjectList(userDataVar, fieldNumber, converterList, new IntegrationFlowSchemaConverter());
		dataListFromConverterList(converterList, dataList);
	}
	
    public void fromJVarClient(IntegrationFlowSchema dataArray[], jVarClient userDataVar) throws InvalidNestLevelException {
		JVarClientUtils utl = JVarClientUtils.getInstance();
		// As on the jVar side, dataArray must hold at least as many slots as the carrier has
		// attributes.
		IntegrationFlowSchemaConverter converterArray[] = new IntegrationFlowSchemaConverter[utl.getNumberOfAttributes(userDataVar)];
		utl.getJVarObjectArray(userDataVar, converterArray, new IntegrationFlowSchemaConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}
	
    public void fromJVarClient(IntegrationFlowSchema dataArray[], jVarClient userDataVar, int fieldNumber) throws InvalidNestLevelException {
		JVarClientUtils utl = JVarClientUtils.getInstance();
		IntegrationFlowSchemaConverter converterArray[] = new IntegrationFlowSchemaConverter[utl.getNumberOfValues(userDataVar, fieldNumber)];
		utl.getJVarObjectArray(userDataVar, fieldNumber, converterArray, new IntegrationFlowSchemaConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

      public jVarClient toJVarClient() throws InvalidNestLevelException{

	jVarClient userDataVar = jVarClientFactory.get();
		    
           JVarClientUtils.getInstance().setValue(userDataVar, FLOWSCHEMA_INDEX,  flowSchema);
 	               
	return userDataVar;
	} 
	
    public jVarClient toJVarClient(IntegrationFlowSchema data) throws InvalidNestLevelException{

	jVarClient userDataVar = jVarClientFactory.get();
		    
           JVarClientUtils.getInstance().setValue(userDataVar, FLOWSCHEMA_INDEX,  data.getFlowSchema());
 	               
	return userDataVar;
	}	
	
	/**
	 * Uses the same 1-based layout as toJVar(List): element i is stored at position i+1.
	 */
	public jVarClient toJVarClient(List<IntegrationFlowSchema> dataList) throws InvalidNestLevelException {
		jVarClient userDataVar = jVarClientFactory.get();
		for (int i=0; i < dataList.size(); i++) {
			IntegrationFlowSchemaConverter converter = new IntegrationFlowSchemaConverter();
			dataToConverter(dataList.get(i), converter);
			JVarClientUtils.getInstance().setValue(userDataVar, i+1, converter);
		}
		return userDataVar;
	}
    public jVarClient toJVarClient(IntegrationFlowSchema dataArray[]) throws InvalidNestLevelException {
		jVarClient userDataVar = jVarClientFactory.get();
		for (int i=0; i < dataArray.length; i++) {
			IntegrationFlowSchemaConverter converter = new IntegrationFlowSchemaConverter();
			dataToConverter(dataArray[i], converter);
			JVarClientUtils.getInstance().setValue(userDataVar, i+1, converter);
		}
		return userDataVar;
	}

    /**
     * A null carrier yields a blank converter rather than reaching the jVarClient constructor.
     */
    public JVarClientObject get(jVarClient userDataVar) throws InvalidNestLevelException{
		if (userDataVar == null) {
			return new IntegrationFlowSchemaConverter();
		}
    	return new IntegrationFlowSchemaConverter(userDataVar);
    }	
	
	
	/**
	 * Reads attribute 1 of the JDynArray into this converter's own field.
	 */
	public void fromJDyn(JDynArray jDynVar) throws InvalidNestLevelException{	
	    
		setFlowSchema(JDynUtils.getInstance().getString(jDynVar, FLOWSCHEMA_INDEX));
			
	}
		
	public void fromJDyn(IntegrationFlowSchema data, JDynArray jDynVar) throws InvalidNestLevelException{	
	    
        data.setFlowSchema(JDynUtils.getInstance().getString(jDynVar, FLOWSCHEMA_INDEX));
                            
	}
	    
    public void fromJDyn(IntegrationFlowSchema data, JDynArray jDynVar, int fieldNumber) throws InvalidNestLevelException{
		
	JDynUtils jdUtil = JDynUtils.getInstance();
        data.setFlowSchema(jdUtil.getString(jDynVar, fieldNumber, FLOWSCHEMA_INDEX));
             		                       
    }
	
    public void fromJDyn(IntegrationFlowSchema data, JDynArray jDynVar, int fieldNumber, int valueNumber) throws InvalidNestLevelException{
		
	JDynUtils jdUtil = JDynUtils.getInstance();
        data.setFlowSchema(jdUtil.getString(jDynVar, fieldNumber, valueNumber, FLOWSCHEMA_INDEX));
             		                       
    }
	
    public void fromJDyn(List<IntegrationFlowSchema> dataList, JDynArray jDynVar) throws InvalidNestLevelException{
	    List<IntegrationFlowSchemaConverter> converterList = new ArrayList<IntegrationFlowSchemaConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynVar, converterList, new IntegrationFlowSchemaConverter());

		dataListFromConverterList(converterList, dataList);
    }
	    
    public void fromJDyn(List<IntegrationFlowSchema> dataList, JDynArray jDynVar, int fieldNumber) throws InvalidNestLevelException{
	    
		List<IntegrationFlowSchemaConverter> converterList = new ArrayList<IntegrationFlowSchemaConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynVar, fieldNumber, converterList, new IntegrationFlowSchemaConverter());

		dataListFromConverterList(converterList, dataList);
		
	}
	
    /**
     * Reads the list from the subvalues of fieldNumber/valueNumber. Only the JDynArray side has a
     * list reader that takes both a field and a value number.
     */
    public void fromJDyn(List<IntegrationFlowSchema> dataList, JDynArray jDynVar, int fieldNumber, int valueNumber) throws InvalidNestLevelException{
	    
		List<IntegrationFlowSchemaConverter> converterList = new ArrayList<IntegrationFlowSchemaConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynVar, fieldNumber, valueNumber, converterList, new IntegrationFlowSchemaConverter());

		dataListFromConverterList(converterList, dataList);
		
	}
		   
    public void fromJDyn(IntegrationFlowSchema []dataArray, JDynArray jDynVar) throws InvalidNestLevelException{
	    // The array is sized from the JDynArray's own attribute count, so dataArray needs at least
	    // that many slots.
	    IntegrationFlowSchemaConverter []converterArray = new IntegrationFlowSchemaConverter[jDynVar.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jDynVar, converterArray, new IntegrationFlowSchemaConverter());
	
		dataArrayFromConverterArray(converterArray, dataArray);
    }
	
    public void fromJDyn(IntegrationFlowSchema []dataArray, JDynArray jDynVar, int attributeNumber) throws InvalidNestLevelException{
	    IntegrationFlowSchemaConverter []converterArray = new IntegrationFlowSchemaConverter[jDynVar.getNumberOfValues(attributeNumber)];
		JDynUtils.getInstance().getJDynObjectArray(jDynVar, attributeNumber, converterArray, new IntegrationFlowSchemaConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
			
	}
		
	/**
	 * Subvalue level is the deepest nesting, so slot i-1 is filled by reading the flow schema
	 * string at subvalue i of attributeNumber/valueNumber, one per subvalue counted, starting at
	 * index 0.
	 */
	public void fromJDyn(IntegrationFlowSchema []dataArray, JDynArray jDynVar, int attributeNumber, int valueNumber) throws InvalidNestLevelException{
			
		// Builds IntegrationFlowSchema objects directly, with no converter, because at this depth
		// each subvalue is a whole flow schema string. If there are zero subvalues, dataArray is
		// left untouched.
		for (int i = 1; i <= jDynVar.getNumberOfSubValues(attributeNumber, valueNumber); i++){
		                		    	IntegrationFlowSchema data = new IntegrationFlowSchema();
            data.setFlowSchema(JDynUtils.getInstance().getString(jDynVar, attributeNumber, valueNumber, i));
			dataArray[i-1] = data;
        }
	
		             
	}		
	    	
	/**
	 * Writes this converter's own string to attribute 1 of a new JDynArray.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException{
		JDynArray jDynVar = new JDynArray();
		     	  
        JDynUtils.getInstance().setValue(jDynVar, FLOWSCHEMA_INDEX,  flowSchema);
      	  
		return jDynVar;
	} 
	    
    public JDynArray toJDyn(IntegrationFlowSchema data) throws InvalidNestLevelException{
		JDynArray jDynVar = new JDynArray();
		        // The string passes through getStringValue before it is stored, whereas the
		        // no-argument toJDyn above stores flowSchema as it is.
		        JDynUtils.getInstance().setValue(jDynVar, FLOWSCHEMA_INDEX,  JDynUtils.getInstance().getStringValue(data.getFlowSchema()));
             
		return jDynVar;
	} 
	
	public void toJDyn(IntegrationFlowSchema data, JDynArray jDynVar, int fieldNumber) throws InvalidNestLevelException{
        // Writes at fieldNumber, value 1. toJDyn(array) relies on this to place element i at
        // attribute i+1.
        JDynUtils.getInstance().setValue(jDynVar, fieldNumber, FLOWSCHEMA_INDEX,   JDynUtils.getInstance().getStringValue(data.getFlowSchema()));
         	}
	
	public void toJDyn(IntegrationFlowSchema data, JDynArray jDynVar, int fieldNumber, int valueNumber) throws InvalidNestLevelException{
        // Writes at subvalue 1 of fieldNumber/valueNumber, the deepest level.
        JDynUtils.getInstance().setValue(jDynVar, fieldNumber, valueNumber, FLOWSCHEMA_INDEX,  JDynUtils.getInstance().getStringValue(data.getFlowSchema()));
         	}
	
	/**
	 * Builds one converter per element first and hands that converter list to setJDynObjectList,
	 * which receives converter objects rather than the data objects.
	 */
	public JDynArray toJDyn(List<IntegrationFlowSchema> dataList) throws InvalidNestLevelException{
		JDynArray jDynVar = new JDynArray();
		List<IntegrationFlowSchemaConverter> converterList = new ArrayList<IntegrationFlowSchemaConverter>();
		dataListToConverterList(dataList, converterList);
		JDynUtils.getInstance().setJDynObjectList(jDynVar, converterList);
		return jDynVar;
	} 
	    	
	public void toJDyn(List<IntegrationFlowSchema> dataList, JDynArray jDynVar, int fieldNumber) throws InvalidNestLevelException{
		List<IntegrationFlowSchemaConverter> converterList = new ArrayList<IntegrationFlowSchemaConverter>();
		dataListToConverterList(dataList, converterList);
		JDynUtils.getInstance().setJDynObjectList(jDynVar, fieldNumber, converterList);
	} 
	
	public void toJDyn(List<IntegrationFlowSchema> dataList, JDynArray jDynVar, int fieldNumber, int valueNumber) throws InvalidNestLevelException{
			// At the value level, each element would need its own position below a subvalue, which
			// the JDynArray levels used here do not offer. Any element therefore throws through
			// illegalNestLevel, while an empty list only writes an empty string at subvalue 1 of
			// fieldNumber/valueNumber.
			if (dataList.size() > 0)
				illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
		    jDynVar.insert("",fieldNumber, valueNumber, 1);
		    		 
	} 		   
    
    public JDynArray toJDyn(IntegrationFlowSchema []dataArray) throws InvalidNestLevelException{
		JDynArray jDynVar = new JDynArray();
		// Element i lands at attribute i+1, value 1, so an array of 2 fills attributes 1 and 2. An
		// empty array returns an empty JDynArray.
		for (int i = 0; i < dataArray.length; i++)      	
		    toJDyn(dataArray[i], jDynVar, i + 1);		
		return jDynVar;
    } 
	 
    public void toJDyn(IntegrationFlowSchema []dataArray, JDynArray jDynVar, int attributeNumber) throws InvalidNestLevelException{
		// Element i lands at attributeNumber, value i+1, subvalue 1. For example, attributeNumber
		// 5 with 3 elements fills values 1 to 3 of attribute 5.
		for (int i = 0; i < dataArray.length; i++)
	   		toJDyn(dataArray[i], jDynVar, attributeNumber, i + 1);
 	} 	
		
	public void toJDyn(IntegrationFlowSchema []dataArray, JDynArray jDynVar, int attributeNumber, int valueNumber) throws InvalidNestLevelException{
        // Follows the same rule as the list overload at this depth: a non-empty array throws, and
        // an empty one inserts an empty string at subvalue 1.
        if (dataArray.length > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
		    jDynVar.insert("",attributeNumber, valueNumber, 1);
		    		 
	} 
		
	/**
	 * Never returns normally. The two value-level collection writers call it for any non-empty
	 * input.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
		throw new InvalidNestLevelException(errorMessage);
	} 
	
	 /**
	  * A null JDynArray gives a blank converter, so a missing element reads as an empty flow
	  * schema.
	  */
	 public JDynObject get(JDynArray jDynVar) throws InvalidNestLevelException{
		if (jDynVar == null) {
			return new IntegrationFlowSchemaConverter();
		}
    	return new IntegrationFlowSchemaConverter(jDynVar);
	}	          
   	  
}
