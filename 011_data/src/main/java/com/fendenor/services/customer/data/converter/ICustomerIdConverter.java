/*
 * Converts a customer id string between the ICustomerId data object and three multivalue record
 * forms: jVar, jVarClient and JDynArray. For a single object, the id is read from or written to
 * position 1 of a record, or position 1 under a given field, or under a field and value. List and
 * array reads first fill temporary converter instances through the matching utility class, then
 * copy each id into a new ICustomerId. List and array writes place one element per position,
 * starting at 1. At subvalue depth, only an empty list or array can be written, and any element
 * raises InvalidNestLevelException.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.ICustomerId;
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
 * Implementing the three interfaces lets this converter be passed to the JVarUtils,
 * JVarClientUtils and JDynUtils list and array helpers. Its one piece of state is customerId.
 */
public class ICustomerIdConverter implements JVarObject, JVarClientObject, JDynObject {
	// Constants for each element of the Array
	final int	CUSTOMERID_INDEX 	= 1;

	// Attributes
	private String customerId;

	// Constructor/init
	public ICustomerIdConverter() {
		// init sets customerId to the empty string, so a newly built converter never holds a null
		// id.
		init();
	}
	
	private void init() {
		this.customerId = "";
	}

	// Constructors from JVar
	public ICustomerIdConverter(jVar jv) throws InvalidNestLevelException {
		// init runs before fromJVar, so the id is "" until the read replaces it. An
		// InvalidNestLevelException from the read propagates out of the constructor.
		init();
		fromJVar(jv);
	}
	// Constructors from JVarClient
	public ICustomerIdConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}
	// Constructors from JDyn
	public ICustomerIdConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	// Accessors
	public String getCustomerId() { return this.customerId; }

	// Mutators
	public void setCustomerId(String newCustomerId) { this.customerId = newCustomerId; }

	// Data Converters
	public void dataToConverter(ICustomerId src, ICustomerIdConverter tgt) throws InvalidNestLevelException {
		// Reads only from src and writes only to tgt, so the state of this converter plays no
		// part. Only the String reference is copied across.
		tgt.setCustomerId (src.getCustomerId ());
	}

	public void dataFromConverter(ICustomerIdConverter src, ICustomerId tgt) throws InvalidNestLevelException {
		tgt.setCustomerId (src.getCustomerId ());
	}
	/**
	 * Appends to tgt without clearing it first, so entries already in tgt stay ahead of the new
	 * ones. An empty src leaves tgt unchanged.
	 */
	public void dataListToConverterList(List<ICustomerId> src, List<ICustomerIdConverter> tgt) throws InvalidNestLevelException {
		for(int k = 0; k<src.size(); k++) {
			ICustomerIdConverter tgtObject = new ICustomerIdConverter();
			dataToConverter (src.get(k), tgtObject);
			tgt.add(tgtObject);
		}
	}	

	public void dataListFromConverterList(List<ICustomerIdConverter> src, List<ICustomerId> tgt) throws InvalidNestLevelException {
		for(int k = 0; k<src.size(); k++) {
			ICustomerId tgtObject = new ICustomerId();
			dataFromConverter (src.get(k), tgtObject);
			tgt.add(tgtObject);
		}
	}	

	/**
	 * Writes tgt[k] for every index of src, so tgt must be at least src.length long or an
	 * ArrayIndexOutOfBoundsException is thrown. Extra slots in tgt are left as they were.
	 */
	public void dataArrayToConverterArray(ICustomerId[] src, ICustomerIdConverter[] tgt) throws InvalidNestLevelException {
		for(int k = 0; k<src.length; k++) {
			ICustomerIdConverter tgtObject = new ICustomerIdConverter();
			dataToConverter (src[k], tgtObject);
			tgt[k] = tgtObject;
		}
	}	

	public void dataArrayFromConverterArray(ICustomerIdConverter[] src, ICustomerId[] tgt) throws InvalidNestLevelException {
		for(int k = 0; k<src.length; k++) {
			ICustomerId tgtObject = new ICustomerId();
			dataFromConverter (src[k], tgtObject);
			tgt[k] = tgtObject;
		}
	}	

	// From jVar Methods

	// From jVar - Objects
	public void fromJVar (jVar jv) throws InvalidNestLevelException {
            // A new JVarUtils is made on each call, and the id is read from attribute 1 of jv into
            // this converter.
            final JVarUtils utils = new JVarUtils();
    		
    		setCustomerId (utils.getString(jv, CUSTOMERID_INDEX));
    		
    	
	}
	
	public void fromJVar (ICustomerId obj, jVar jv) throws InvalidNestLevelException {
            final JVarUtils utils = new JVarUtils();

            // Same read as above, but the result goes into obj and this converter is left
            // unchanged.
            obj.setCustomerId(utils.getString(jv, CUSTOMERID_INDEX));
    		
    	
	}
	
	/**
	 * Reads the customer id from value 1 of field fieldNum; the form below with valueNum goes one level
	 * deeper, to a subvalue.
	 */
	public void fromJVar (ICustomerId obj, jVar jv, int fieldNum) throws InvalidNestLevelException {
            final JVarUtils utils = new JVarUtils();

            obj.setCustomerId(utils.getString(jv, fieldNum, CUSTOMERID_INDEX));
    		
    	
	}

	public void fromJVar (ICustomerId obj, jVar jv, int fieldNum, int valueNum) throws InvalidNestLevelException {
            final JVarUtils utils = new JVarUtils();

            // Reads the id from subvalue 1 at (fieldNum, valueNum), one level deeper than the
            // fieldNum form.
            obj.setCustomerId(utils.getString(jv, fieldNum, valueNum, CUSTOMERID_INDEX));
    		
    	
	}
	
    // From jVar - ObjectLists	

	public void fromJVar (List<ICustomerId> objList, jVar jv) throws InvalidNestLevelException {
	    final JVarUtils utils = new JVarUtils();
	        List<ICustomerIdConverter> converterList = new ArrayList<ICustomerIdConverter>();
	        // The utility fills converterList from jv and is handed a blank converter. Each
	        // converter's id is then copied into a new ICustomerId and appended to objList.
	        utils.getJVarObjectList(jv, converterList, new ICustomerIdConverter());
		dataListFromConverterList(converterList, objList);
	}	

	public void fromJVar (List<ICustomerId> objList, jVar jv, int fieldNum) throws InvalidNestLevelException {
	    final JVarUtils utils = new JVarUtils();
	        List<ICustomerIdConverter> converterList = new ArrayList<ICustomerIdConverter>();
	        utils.getJVarObjectList(jv, fieldNum, converterList, new ICustomerIdConverter());
		dataListFromConverterList(converterList, objList);
	}	

	// From jVar - Arrays
	
	public void fromJVar (ICustomerId[] objArray, jVar jv) throws InvalidNestLevelException {
	    final JVarUtils utils = new JVarUtils();
	        // The temporary array is sized by the attribute count of jv.
	        // dataArrayFromConverterArray then needs objArray to be at least that long.
	        ICustomerIdConverter[] objsArray = new ICustomerIdConverter[utils.getNumberOfAttributes(jv)];
	        utils.getJVarObjectArray(jv, objsArray, new ICustomerIdConverter());
		dataArrayFromConverterArray(objsArray, objArray);
	}	

	public void fromJVar (ICustomerId[] objArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
	    final JVarUtils utils = new JVarUtils();
	        // Here the size comes from the number of values in field fieldNum, so objArray must
	        // hold at least that many entries.
	        ICustomerIdConverter[] objsArray = new ICustomerIdConverter[utils.getNumberOfValues(jv,fieldNum)];
	        utils.getJVarObjectArray(jv, fieldNum, objsArray, new ICustomerIdConverter());
		dataArrayFromConverterArray(objsArray, objArray);
	}	

    //To jVar methods - objects
	
	public jVar toJVar() throws InvalidNestLevelException {
	    final JVarUtils utils = new JVarUtils();
    	// Each call returns a new jVar from the factory, holding only the id at attribute 1.
    	jVar res = jVarFactory.get();
    	
        utils.setValue(res, CUSTOMERID_INDEX, this.customerId); 		
    	    
    	return res;
	}	
	
	public jVar toJVar(ICustomerId obj) throws InvalidNestLevelException {
	    final JVarUtils utils = new JVarUtils();
    	jVar res = jVarFactory.get();
    	
    	// Writes obj's id, not this converter's, so this converter's own state has no effect on
    	// the result.
    	utils.setValue(res, CUSTOMERID_INDEX, obj.getCustomerId()); 		
    	    
        return res;
	}
		
	public jVar toJVar(List<ICustomerId> objList) throws InvalidNestLevelException {
		jVar res = jVarFactory.get();
		    
	    JVarUtils utils = new JVarUtils();
		    
		// Each element is first copied into a converter, so setValue receives a record object
		// rather than a bare string. Element k goes to attribute k+1: for example, a list of two
		// ids fills attributes 1 and 2.
		for(int k = 0; k<objList.size(); k++) {
			ICustomerIdConverter tgtObject = new ICustomerIdConverter();
			dataToConverter (objList.get(k), tgtObject);
			utils.setValue(res, k+1, tgtObject);
		}
		
		return res;
	}	

	public jVar toJVar(ICustomerId[] objArray) throws InvalidNestLevelException {
		jVar res = jVarFactory.get();
	
	    JVarUtils utils = new JVarUtils();
	
		// Same layout as the list form: array index 0 goes to attribute 1. A null entry would fail
		// inside dataToConverter.
		for(int k = 0; k<objArray.length; k++) {
			ICustomerIdConverter tgtObject = new ICustomerIdConverter();
			dataToConverter (objArray[k], tgtObject);
			utils.setValue(res, k+1, tgtObject);
		}
		
		return res;
	}	

	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// A null jv yields an empty converter with id ""; otherwise the converter is built by
		// reading attribute 1 of jv.
		if (jv == null)
			return new ICustomerIdConverter();
		else
			return new ICustomerIdConverter(jv);
	}	
	
	// From jVarClient Methods

	// From jVarClient - Objects
	public void fromJVarClient (jVarClient jv) throws InvalidNestLevelException {
    
    	// The jVarClient methods mirror the jVar ones, but they use the shared
    	// JVarClientUtils.getInstance() instead of making a new utility on each call.
    	setCustomerId (JVarClientUtils.getInstance().getString(jv, CUSTOMERID_INDEX));
    		
	}
	
	public void fromJVarClient (ICustomerId obj, jVarClient jv) throws InvalidNestLevelException {
        obj.setCustomerId(JVarClientUtils.getInstance().getString(jv, CUSTOMERID_INDEX));
    		
	}
	
	public void fromJVarClient (ICustomerId obj, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		  obj.setCustomerId(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERID_INDEX));
    		
	}

	public void fromJVarClient (ICustomerId obj, jVarClient jv, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Reads subvalue 1 at (fieldNum, valueNum) into obj.
        obj.setCustomerId(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CUSTOMERID_INDEX));
    		
	}
	
    // From jVarClient - ObjectLists	

	public void fromJVarClient (List<ICustomerId> objList, jVarClient jv) throws InvalidNestLevelException {
	        List<ICustomerIdConverter> converterList = new ArrayList<ICustomerIdConverter>();
	        // As in the jVar list read, converters are filled first and then copied into new
	        // ICustomerId objects appended to objList.
	        JVarClientUtils.getInstance().getJVarObjectList(jv, converterList, new ICustomerIdConverter());
		dataListFromConverterList(converterList, objList);
	}	

	public void fromJVarClient (List<ICustomerId> objList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<ICustomerIdConverter> converterList = new ArrayList<ICustomerIdConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, converterList, new ICustomerIdConverter());
		dataListFromConverterList(converterList, objList);
	}	

	// From jVarClient - Arrays
	
	public void fromJVarClient (ICustomerId[] objArray, jVarClient jv) throws InvalidNestLevelException {
        // The temporary array is sized by the attribute count of jv, so objArray must be at least
        // that long.
        ICustomerIdConverter[] objsArray = new ICustomerIdConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, objsArray, new ICustomerIdConverter());
		dataArrayFromConverterArray(objsArray, objArray);
	}	

	public void fromJVarClient (ICustomerId[] objArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        // The size comes from the value count in fieldNum, and objArray needs that many slots.
        ICustomerIdConverter[] objsArray = new ICustomerIdConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, objsArray, new ICustomerIdConverter());
		dataArrayFromConverterArray(objsArray, objArray);
	}	

    //To jVarClient methods - objects
	
	public jVarClient toJVarClient() throws InvalidNestLevelException {
    	// The id is written to attribute 1 of a new jVarClient from the factory.
    	jVarClient res = jVarClientFactory.get();
    	
   		JVarClientUtils.getInstance().setValue(res, CUSTOMERID_INDEX, this.customerId); 		

    	    
    	return res;
	}	
	
	public jVarClient toJVarClient(ICustomerId obj) throws InvalidNestLevelException {
    	jVarClient res = jVarClientFactory.get();
    	
   		JVarClientUtils.getInstance().setValue(res, CUSTOMERID_INDEX, obj.getCustomerId()); 		

        return res;
	}
		
	public jVarClient toJVarClient(List<ICustomerId> objList) throws InvalidNestLevelException {
		jVarClient res = jVarClientFactory.get();
	
		// Element k goes to attribute k+1 as a converter object, matching the layout the list read
		// expects.
		for(int k = 0; k<objList.size(); k++) {
			ICustomerIdConverter tgtObject = new ICustomerIdConverter();
			dataToConverter (objList.get(k), tgtObject);
			JVarClientUtils.getInstance().setValue(res, k+1, tgtObject);
		}
		
		return res;
	}	

	public jVarClient toJVarClient(ICustomerId[] objArray) throws InvalidNestLevelException {
		jVarClient res = jVarClientFactory.get();
	
		// Array index 0 lands at attribute 1, and so on for each element.
		for(int k = 0; k<objArray.length; k++) {
			ICustomerIdConverter tgtObject = new ICustomerIdConverter();
			dataToConverter (objArray[k], tgtObject);
			JVarClientUtils.getInstance().setValue(res, k+1, tgtObject);
		}
		
		return res;
	}	

	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// Null gives an empty converter; otherwise the id is read from jv.
		if (jv == null)
			return new ICustomerIdConverter();
		else
			return new ICustomerIdConverter(jv);
	}	

	// From JDynArray Methods

	// From JDynArray - Objects
	public void fromJDyn (JDynArray jd) throws InvalidNestLevelException {
		// The JDynArray methods use the shared JDynUtils.getInstance() and read the id from
		// attribute 1 of jd.
		setCustomerId (JDynUtils.getInstance().getString(jd, CUSTOMERID_INDEX));
    		
	}
	
	public void fromJDyn (ICustomerId obj, JDynArray jd) throws InvalidNestLevelException {
        obj.setCustomerId(JDynUtils.getInstance().getString(jd, CUSTOMERID_INDEX));
    		
	}
	
	public void fromJDyn (ICustomerId obj, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		  // Reads value 1 of field fieldNum into obj.
		  obj.setCustomerId(JDynUtils.getInstance().getString(jd, fieldNum, CUSTOMERID_INDEX));
    		
	}

	public void fromJDyn (ICustomerId obj, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Reads subvalue 1 at (fieldNum, valueNum) into obj.
        obj.setCustomerId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CUSTOMERID_INDEX));
    		
	}
	
    // From JDynArray - ObjectLists	

	public void fromJDyn (List<ICustomerId> objList, JDynArray jd) throws InvalidNestLevelException {
        List<ICustomerIdConverter> converterList = new ArrayList<ICustomerIdConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, converterList, new ICustomerIdConverter());
		// Converters read from jd are copied into new ICustomerId objects and appended after any
		// entries objList already holds.
		dataListFromConverterList(converterList, objList);
	}	

	public void fromJDyn (List<ICustomerId> objList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<ICustomerIdConverter> converterList = new ArrayList<ICustomerIdConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, converterList, new ICustomerIdConverter());
		dataListFromConverterList(converterList, objList);
	}	

	public void fromJDyn (List<ICustomerId> objList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<ICustomerIdConverter> converterList = new ArrayList<ICustomerIdConverter>();
        // Only the JDynArray forms also offer a list read at (fieldNum, valueNum). The jVar and
        // jVarClient forms stop at fieldNum.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, converterList, new ICustomerIdConverter());
		dataListFromConverterList(converterList, objList);
	}	

	// From JDynArray - Arrays
	
	public void fromJDyn (ICustomerId[] objArray, JDynArray jd) throws InvalidNestLevelException {
        // The size comes straight from jd.getNumberOfAttributes(), with no utility in between.
        // objArray must be at least that long.
        ICustomerIdConverter[] objsArray = new ICustomerIdConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, objsArray, new ICustomerIdConverter());
		dataArrayFromConverterArray(objsArray, objArray);
	}	

	public void fromJDyn (ICustomerId[] objArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // The size is the value count of fieldNum in jd.
        ICustomerIdConverter[] objsArray = new ICustomerIdConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, objsArray, new ICustomerIdConverter());
		dataArrayFromConverterArray(objsArray, objArray);
	}	

	/**
	 * Fills one object per subvalue counted at (fieldNum, valueNum), reading subvalue k into entry
	 * k-1. objArray must hold at least that many slots or an ArrayIndexOutOfBoundsException is
	 * thrown.
	 */
	public void fromJDyn (ICustomerId[] objArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // The subvalue count is read again on each pass. Each subvalue is taken directly as the id
        // string, with no converter in between: for example, 3 subvalues fill objArray[0] to
        // objArray[2].
        for (int k = 1; k <= jd.getNumberOfSubValues(fieldNum, valueNum); k++ ) {
        		ICustomerId tgtObject = new ICustomerId();
        		tgtObject.setCustomerId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, k));
        		objArray[k-1] = tgtObject;
        }
    }	

    //To JDynArray methods - objects
	
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Builds a new JDynArray holding only this converter's id at attribute 1.
		JDynArray res = new JDynArray();
		
   		JDynUtils.getInstance().setValue(res, CUSTOMERID_INDEX, this.customerId); 		
    	    
    	return res;
	}	
	
	public JDynArray toJDyn(ICustomerId obj) throws InvalidNestLevelException {
		JDynArray res = new JDynArray();
		
   		// Unlike the no-argument toJDyn, obj's id passes through getStringValue before it is
   		// stored.
   		JDynUtils.getInstance().setValue(res, CUSTOMERID_INDEX, JDynUtils.getInstance().getStringValue(obj.getCustomerId())); 		

        return res;
	}
	
	public void toJDyn(ICustomerId obj, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Writes into the caller's jd in place, at value 1 of field fieldNum, and creates no new
        // array.
        JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERID_INDEX, JDynUtils.getInstance().getStringValue(obj.getCustomerId()));		    
    }	

	public void toJDyn(ICustomerId obj, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
         // Writes into the caller's jd at subvalue 1 of (fieldNum, valueNum).
         JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CUSTOMERID_INDEX, JDynUtils.getInstance().getStringValue(obj.getCustomerId()));		    
    }	
	
    //To JDynArray methods - ObjectLists
	public JDynArray toJDyn(List<ICustomerId> objList) throws InvalidNestLevelException {		
		JDynArray res = new JDynArray();
		
		List<ICustomerIdConverter> converterList = new ArrayList<ICustomerIdConverter> ();		
		// The ids are copied into converters first, so setJDynObjectList receives JDynObject
		// instances.
		dataListToConverterList(objList, converterList);
        JDynUtils.getInstance().setJDynObjectList(res, converterList);
	
		return res;
	}	
	
    public void toJDyn(List<ICustomerId> objList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {		
		List<ICustomerIdConverter> converterList = new ArrayList<ICustomerIdConverter> ();		
		dataListToConverterList(objList, converterList);
        // Same conversion, but the list is written under field fieldNum of the caller's jd.
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, converterList);
	}	

    /**
     * Subvalue is the deepest level, so a non-empty list cannot be nested below it and throws. An
     * empty list still writes one empty string at (fieldNum, valueNum) so the position exists in the dynamic
     * array.
     */
    public void toJDyn(List<ICustomerId> objList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {	
        if (objList.size() > 0)
        	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        else
        	jd.insert("" , fieldNum, valueNum, 1);
	}	

    //To JDynArray methods - ObjectArrays

	public JDynArray toJDyn(ICustomerId[] objArray) throws InvalidNestLevelException {
		JDynArray res = new JDynArray();
		
		for(int k = 0; k<objArray.length; k++) {
			// Each element goes through the three-argument toJDyn, so element k's id lands at
			// field k+1, value 1. For example, two elements are written at (1,1) and (2,1).
			this.toJDyn(objArray[k],res,k+1);
   		}
		
		return res;
	}	

	/**
	 * Each element goes to value k+1 under the same field fieldNum, so element 0 lands at value 1.
	 * The array must have no null entries, since each one is dereferenced.
	 */
	public void toJDyn(ICustomerId[] objArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for(int k = 0; k<objArray.length; k++) {
			this.toJDyn(objArray[k],jd,fieldNum, k+1);
   		}
	}	

	/**
	 * Same rule as the list form: only an empty array is accepted at subvalue depth, and it leaves
	 * one empty string at (fieldNum, valueNum). Any element makes it throw InvalidNestLevelException.
	 */
	public void toJDyn(ICustomerId[] objArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (objArray.length > 0)
        	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        else
        	jd.insert( "", fieldNum, valueNum, 1);
	}	

	/**
	 * Always throws, so it never returns normally. The toJDyn callers at subvalue depth therefore
	 * stop at this call.
	 */
	public void illegalNestLevel(String msg) throws InvalidNestLevelException{
		throw new InvalidNestLevelException(msg);
	}
	
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// Null gives an empty converter with id ""; otherwise the id is read from attribute 1 of
		// jd.
		if (jd == null)
			return new ICustomerIdConverter();
		else
			return new ICustomerIdConverter(jd);
	}	
}
