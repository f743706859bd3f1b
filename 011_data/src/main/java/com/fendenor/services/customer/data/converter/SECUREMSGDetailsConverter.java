/*
 * Converts one record of two string members, a short name and a customer number, between the plain
 * SECUREMSGDetails data object and three positional container types: jVar, jVarClient and
 * JDynArray. Single records map their members to positions 1 and 2. Lists and arrays are built by
 * putting one record per outer position, or they are read through the platform utilities into
 * temporary converters, which are then turned into data objects. Each container type has its own
 * group of fromX and toX methods, plus a get factory that the utilities can receive as an element
 * prototype. Instances carry only the two strings.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.SECUREMSGDetails;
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
 * One instance holds a single record's members, and the same instance also acts as a stateless
 * helper. The data-mapping and most of the from/to methods that take a SECUREMSGDetails work only
 * on their arguments, so callers often pass a fresh empty converter just to reach them.
 */
public class SECUREMSGDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

	//Attribute Index Constants     
	final int SHORTNAME_INDEX = 1;
	/**
	 * Positions are 1-based: the short name is at 1 and the customer number is at 2. Every read
	 * and write in all three formats goes through these two constants, so changing one moves that
	 * member in every format at once.
	 */
	final int CUSTOMERNUMBER_INDEX = 2;
	      
	//Attribute Variable Declarations	
	private String shortName;
	/**
	 * The only state, read and written by the no-argument fromX and toX methods and by the getters
	 * and setters. The record-based overloads leave it untouched.
	 */
	private String customerNumber;
                     
	public SECUREMSGDetailsConverter() {
		init();
	}              
	/**
	 * Both members start as empty strings rather than null. A converter made with no input, or by
	 * any get(null), therefore reports "" for both. Each constructor runs this before reading its
	 * container.
	 */
	private void init() {
		shortName = "";
		customerNumber = "";
     
	}                     
	/**
	 * Builds a converter from positions 1 and 2 of jv. An InvalidNestLevelException from the read
	 * passes straight to the caller.
	 */
	public SECUREMSGDetailsConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}                     
	public SECUREMSGDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}                     
	public SECUREMSGDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}                  	
	public String getShortName() {
		return shortName;
	}                     
	public String getCustomerNumber() {
		return customerNumber;
	}                     
	public void setShortName(String newShortName) {
		shortName = newShortName;
	}                     
	public void setCustomerNumber(String newCustomerNumber) {
		customerNumber = newCustomerNumber;
	}                     
	/**
	 * Uses only its two arguments, not this, and hands both strings over as they are, null
	 * included.
	 */
	public void dataToConverter(SECUREMSGDetails source, SECUREMSGDetailsConverter target) throws InvalidNestLevelException {
		target.setShortName(source.getShortName());
		target.setCustomerNumber(source.getCustomerNumber());
	}        
	public void dataFromConverter(SECUREMSGDetailsConverter source, SECUREMSGDetails target) throws InvalidNestLevelException {
		target.setShortName(source.getShortName());
		target.setCustomerNumber(source.getCustomerNumber());
	}        
	/**
	 * Appends one new converter per source element, in source order. The target list is not
	 * cleared, so entries already in it stay ahead of the new ones. An empty source adds nothing.
	 */
	public void dataListToConverterList(List<SECUREMSGDetails> sourceList, List<SECUREMSGDetailsConverter> targetList) throws InvalidNestLevelException {	
		for (int i = 0; i < sourceList.size(); i++) {
			SECUREMSGDetailsConverter sECUREMSGDetailsConverter = new SECUREMSGDetailsConverter();
			dataToConverter(sourceList.get(i),sECUREMSGDetailsConverter); 
			targetList.add(sECUREMSGDetailsConverter);               
		} 
	}                     
	public void dataListFromConverterList(List<SECUREMSGDetailsConverter> sourceList, List<SECUREMSGDetails> targetList) throws InvalidNestLevelException {  
		for (int i = 0; i < sourceList.size(); i++) {  
			SECUREMSGDetails sECUREMSGDetails = new SECUREMSGDetails();  
			dataFromConverter(sourceList.get(i),sECUREMSGDetails);
			targetList.add(sECUREMSGDetails);
		}
	}                     
	/**
	 * Writes targetArray[i] for each source index, so the target must be at least as long as the
	 * source. A shorter target raises ArrayIndexOutOfBoundsException after the earlier slots are
	 * already set. Slots past the source length are left as they were.
	 */
	public void dataArrayToConverterArray(SECUREMSGDetails[] sourceArray, SECUREMSGDetailsConverter[] targetArray) throws InvalidNestLevelException {	
		for (int i = 0; i < sourceArray.length; i++) {  
			SECUREMSGDetailsConverter sECUREMSGDetailsConverter = new SECUREMSGDetailsConverter();
			dataToConverter(sourceArray[i],sECUREMSGDetailsConverter);
			targetArray[i] = sECUREMSGDetailsConverter;  
		}
	} 
	/**
	 * The same index rule holds: the target must be at least as long as the source, and each slot
	 * gets a newly created SECUREMSGDetails.
	 */
	public void dataArrayFromConverterArray(SECUREMSGDetailsConverter[] sourceArray, SECUREMSGDetails[] targetArray) throws InvalidNestLevelException {	
		for (int i = 0; i < sourceArray.length; i++) {   
			SECUREMSGDetails sECUREMSGDetails = new SECUREMSGDetails();
			dataFromConverter(sourceArray[i],sECUREMSGDetails);
			targetArray[i] = sECUREMSGDetails; 
		}  
	}    

/* JVar interface methods */                    	
	public void fromJVar(jVar jv) throws InvalidNestLevelException {  
		// Fills this converter's own fields from positions 1 and 2 of jv. A new JVarUtils is
		// created on every call in this group.
		JVarUtils utils = new JVarUtils();
		setShortName(utils.getString(jv, SHORTNAME_INDEX));
		setCustomerNumber(utils.getString(jv, CUSTOMERNUMBER_INDEX));
	}
                     
	/**
	 * Writes into the caller's record and leaves the converter's fields unchanged.
	 */
	public void fromJVar(SECUREMSGDetails sECUREMSGDetails, jVar jv)  throws InvalidNestLevelException{      
		JVarUtils utils = new JVarUtils();
		sECUREMSGDetails.setShortName(utils.getString(jv, SHORTNAME_INDEX));
		sECUREMSGDetails.setCustomerNumber(utils.getString(jv, CUSTOMERNUMBER_INDEX));
	}
                     
	public void fromJVar(SECUREMSGDetails sECUREMSGDetails, jVar jv, int fieldNum)  throws InvalidNestLevelException{      
		JVarUtils utils = new JVarUtils();
		// The members sit one level below attribute fieldNum. For fieldNum 3, the short name is
		// read at (3, 1) and the customer number at (3, 2).
		sECUREMSGDetails.setShortName(utils.getString(jv, fieldNum, SHORTNAME_INDEX));
		sECUREMSGDetails.setCustomerNumber(utils.getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));
	}
                     
	public void fromJVar(SECUREMSGDetails sECUREMSGDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {         
		JVarUtils utils = new JVarUtils();
		// The members sit two levels down. For fieldNum 3 and mvNum 2, they are read at (3, 2, 1)
		// and (3, 2, 2).
		sECUREMSGDetails.setShortName(utils.getString(jv, fieldNum, mvNum, SHORTNAME_INDEX));
		sECUREMSGDetails.setCustomerNumber(utils.getString(jv, fieldNum, mvNum, CUSTOMERNUMBER_INDEX));
	}
                       	 
	public void fromJVar(List<SECUREMSGDetails> sECUREMSGDetailsList, jVar jv)  throws InvalidNestLevelException{       
		JVarUtils utils = new JVarUtils();
		// The utility fills this temporary converter list from jv, receiving an empty converter as
		// the JVarObject to work with. Each resulting converter then becomes a new
		// SECUREMSGDetails appended to the caller's list, after any existing entries.
		List<SECUREMSGDetailsConverter> sECUREMSGDetailsConverterList = new ArrayList<SECUREMSGDetailsConverter>(); 
		utils.getJVarObjectList(jv, sECUREMSGDetailsConverterList, new SECUREMSGDetailsConverter());
		dataListFromConverterList(sECUREMSGDetailsConverterList, sECUREMSGDetailsList); 
	}
                     
	public void fromJVar(List<SECUREMSGDetails> sECUREMSGDetailsList, jVar jv, int fieldNum)  throws InvalidNestLevelException{       
		JVarUtils utils = new JVarUtils();
		List<SECUREMSGDetailsConverter> sECUREMSGDetailsConverterList = new ArrayList<SECUREMSGDetailsConverter>(); 
		utils.getJVarObjectList(jv, fieldNum, sECUREMSGDetailsConverterList, new SECUREMSGDetailsConverter());
		dataListFromConverterList(sECUREMSGDetailsConverterList, sECUREMSGDetailsList); 
	}
                       
	public void fromJVar(SECUREMSGDetails[] sECUREMSGDetailsArray, jVar jv)  throws InvalidNestLevelException{            
		JVarUtils utils = new JVarUtils();
		// The temporary array is sized by jv's attribute count. With 3 attributes, 3 converters
		// are read, and the caller's array must hold at least 3 slots or the copy step throws
		// partway.
		SECUREMSGDetailsConverter[] sECUREMSGDetailsConverterArray = new SECUREMSGDetailsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, sECUREMSGDetailsConverterArray, new SECUREMSGDetailsConverter());
		dataArrayFromConverterArray(sECUREMSGDetailsConverterArray, sECUREMSGDetailsArray); 
	}                     
	public void fromJVar(SECUREMSGDetails[] sECUREMSGDetailsArray, jVar jv, int fieldNum)  throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		// The size comes from the number of values in attribute fieldNum, so the caller's array
		// must be at least that long.
		SECUREMSGDetailsConverter[] sECUREMSGDetailsConverterArray = new SECUREMSGDetailsConverter[utils.getNumberOfValues(jv, fieldNum)]; 
		utils.getJVarObjectArray(jv, fieldNum, sECUREMSGDetailsConverterArray, new SECUREMSGDetailsConverter());
		dataArrayFromConverterArray(sECUREMSGDetailsConverterArray, sECUREMSGDetailsArray); 
	}

	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// A fresh jVar is taken from the factory on each call. The short name goes to attribute 1
		// and the customer number to attribute 2.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, SHORTNAME_INDEX, shortName);
		utils.setValue(jv, CUSTOMERNUMBER_INDEX, customerNumber);
		return jv;
	}

	public jVar toJVar(SECUREMSGDetails sECUREMSGDetails) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Reads the given record through its getters instead of this converter's fields.
		utils.setValue(jv, SHORTNAME_INDEX, sECUREMSGDetails.getShortName());
		utils.setValue(jv, CUSTOMERNUMBER_INDEX, sECUREMSGDetails.getCustomerNumber());
		return jv;
	}

	public jVar toJVar(List<SECUREMSGDetails> sECUREMSGDetailsList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < sECUREMSGDetailsList.size(); i++) {
			SECUREMSGDetailsConverter sECUREMSGDetailsConverter = new SECUREMSGDetailsConverter();
			dataToConverter(sECUREMSGDetailsList.get(i),sECUREMSGDetailsConverter); 
			// Each record passes through a fresh converter, which is stored whole at attribute
			// i+1. A list of 3 records fills attributes 1, 2 and 3, and an empty list returns the
			// empty jVar.
			utils.setValue(jv, i+1, sECUREMSGDetailsConverter);
		}
		return jv;
	}

	public jVar toJVar(SECUREMSGDetails[] sECUREMSGDetailsArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < sECUREMSGDetailsArray.length; i++) {  
			SECUREMSGDetailsConverter sECUREMSGDetailsConverter = new SECUREMSGDetailsConverter();
			dataToConverter(sECUREMSGDetailsArray[i],sECUREMSGDetailsConverter);
			// Same layout as the list form: element i goes to attribute i+1.
			utils.setValue(jv, i+1, sECUREMSGDetailsConverter);    
		}	
		return jv;
	} 

	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// A null input yields an empty converter with "" members instead of an exception. Both
		// branches return a new object, never this.
		if (jv == null) { 
			return new SECUREMSGDetailsConverter();
		} else {
			return new SECUREMSGDetailsConverter(jv);
		}
	}
/* JVarClient interface methods */                    	
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {  
		// The client variants use the shared JVarClientUtils instance from getInstance rather than
		// a new utility per call. Positions match the jVar form.
		setShortName(JVarClientUtils.getInstance().getString(jv, SHORTNAME_INDEX));
		setCustomerNumber(JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));
	}
                     
	public void fromJVarClient(SECUREMSGDetails sECUREMSGDetails, jVarClient jv)  throws InvalidNestLevelException{      
		sECUREMSGDetails.setShortName(JVarClientUtils.getInstance().getString(jv, SHORTNAME_INDEX));
		sECUREMSGDetails.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));
	}
                     
	public void fromJVarClient(SECUREMSGDetails sECUREMSGDetails, jVarClient jv, int fieldNum)  throws InvalidNestLevelException{      
		// Reads at (fieldNum, 1) and (fieldNum, 2) of the client container into the caller's
		// record.
		sECUREMSGDetails.setShortName(JVarClientUtils.getInstance().getString(jv, fieldNum, SHORTNAME_INDEX));
		sECUREMSGDetails.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));
	}
                     
	public void fromJVarClient(SECUREMSGDetails sECUREMSGDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {         
		// Reads at (fieldNum, mvNum, 1) and (fieldNum, mvNum, 2).
		sECUREMSGDetails.setShortName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SHORTNAME_INDEX));
		sECUREMSGDetails.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CUSTOMERNUMBER_INDEX));
	}
                       	 
	public void fromJVarClient(List<SECUREMSGDetails> sECUREMSGDetailsList, jVarClient jv)  throws InvalidNestLevelException{       
		List<SECUREMSGDetailsConverter> sECUREMSGDetailsConverterList = new ArrayList<SECUREMSGDetailsConverter>(); 
		// Works as in the jVar list reader: the utility fills temporary converters, and each one
		// is appended to the caller's list as a new record.
		JVarClientUtils.getInstance().getJVarObjectList(jv, sECUREMSGDetailsConverterList, new SECUREMSGDetailsConverter());
		dataListFromConverterList(sECUREMSGDetailsConverterList, sECUREMSGDetailsList); 
	}
                     
	public void fromJVarClient(List<SECUREMSGDetails> sECUREMSGDetailsList, jVarClient jv, int fieldNum)  throws InvalidNestLevelException{       
		List<SECUREMSGDetailsConverter> sECUREMSGDetailsConverterList = new ArrayList<SECUREMSGDetailsConverter>(); 
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, sECUREMSGDetailsConverterList, new SECUREMSGDetailsConverter());
		dataListFromConverterList(sECUREMSGDetailsConverterList, sECUREMSGDetailsList); 
	}
                       
	public void fromJVarClient(SECUREMSGDetails[] sECUREMSGDetailsArray, jVarClient jv)  throws InvalidNestLevelException{            
		// Sized by the client container's attribute count; the caller's array must be at least
		// that long.
		SECUREMSGDetailsConverter[] sECUREMSGDetailsConverterArray = new SECUREMSGDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, sECUREMSGDetailsConverterArray, new SECUREMSGDetailsConverter());
		dataArrayFromConverterArray(sECUREMSGDetailsConverterArray, sECUREMSGDetailsArray); 
	}                     
	public void fromJVarClient(SECUREMSGDetails[] sECUREMSGDetailsArray, jVarClient jv, int fieldNum)  throws InvalidNestLevelException{
		// Sized by the number of values in attribute fieldNum.
		SECUREMSGDetailsConverter[] sECUREMSGDetailsConverterArray = new SECUREMSGDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)]; 
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, sECUREMSGDetailsConverterArray, new SECUREMSGDetailsConverter());
		dataArrayFromConverterArray(sECUREMSGDetailsConverterArray, sECUREMSGDetailsArray); 
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// A new container comes from jVarClientFactory on each call, with this converter's two
		// fields at positions 1 and 2.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, SHORTNAME_INDEX, shortName);
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, customerNumber);
		return jv;
	}

	public jVarClient toJVarClient(SECUREMSGDetails sECUREMSGDetails) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, SHORTNAME_INDEX, sECUREMSGDetails.getShortName());
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, sECUREMSGDetails.getCustomerNumber());
		return jv;
	}

	public jVarClient toJVarClient(List<SECUREMSGDetails> sECUREMSGDetailsList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < sECUREMSGDetailsList.size(); i++) {
			SECUREMSGDetailsConverter sECUREMSGDetailsConverter = new SECUREMSGDetailsConverter();
			dataToConverter(sECUREMSGDetailsList.get(i),sECUREMSGDetailsConverter); 
			// Element i is stored as a whole converter at position i+1, so an empty list gives
			// back the empty container.
			JVarClientUtils.getInstance().setValue(jv, i+1, sECUREMSGDetailsConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(SECUREMSGDetails[] sECUREMSGDetailsArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < sECUREMSGDetailsArray.length; i++) {  
			SECUREMSGDetailsConverter sECUREMSGDetailsConverter = new SECUREMSGDetailsConverter();
			dataToConverter(sECUREMSGDetailsArray[i],sECUREMSGDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, sECUREMSGDetailsConverter);    
		}	
		return jv;
	} 

	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// Null gives an empty converter; otherwise the new converter is read from jv.
		if (jv == null) { 
			return new SECUREMSGDetailsConverter();
		} else {
			return new SECUREMSGDetailsConverter(jv);
		}
	}


/* JDynArray interface methods */                    	
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {  
		// Fills this converter's fields from attributes 1 and 2 of jd through the shared JDynUtils
		// instance.
		setShortName(JDynUtils.getInstance().getString(jd, SHORTNAME_INDEX));
		setCustomerNumber(JDynUtils.getInstance().getString(jd, CUSTOMERNUMBER_INDEX));
	}
                     
	public void fromJDyn(SECUREMSGDetails sECUREMSGDetails, JDynArray jd)  throws InvalidNestLevelException{      
		sECUREMSGDetails.setShortName(JDynUtils.getInstance().getString(jd, SHORTNAME_INDEX));
		sECUREMSGDetails.setCustomerNumber(JDynUtils.getInstance().getString(jd, CUSTOMERNUMBER_INDEX));
	}
                     
	public void fromJDyn(SECUREMSGDetails sECUREMSGDetails, JDynArray jd, int fieldNum)  throws InvalidNestLevelException{      
		// Reads at (fieldNum, 1) and (fieldNum, 2) into the caller's record.
		sECUREMSGDetails.setShortName(JDynUtils.getInstance().getString(jd, fieldNum, SHORTNAME_INDEX));
		sECUREMSGDetails.setCustomerNumber(JDynUtils.getInstance().getString(jd, fieldNum, CUSTOMERNUMBER_INDEX));
	}
                     
	public void fromJDyn(SECUREMSGDetails sECUREMSGDetails, JDynArray jd, int fieldNum, int mvNum) throws InvalidNestLevelException {         
		// Reads at (fieldNum, mvNum, 1) and (fieldNum, mvNum, 2), the lowest level this class
		// reads.
		sECUREMSGDetails.setShortName(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, SHORTNAME_INDEX));
		sECUREMSGDetails.setCustomerNumber(JDynUtils.getInstance().getString(jd, fieldNum, mvNum, CUSTOMERNUMBER_INDEX));
	}
                       	 
	public void fromJDyn(List<SECUREMSGDetails> sECUREMSGDetailsList, JDynArray jd)  throws InvalidNestLevelException{       
		List<SECUREMSGDetailsConverter> sECUREMSGDetailsConverterList = new ArrayList<SECUREMSGDetailsConverter>(); 
		// The utility fills temporary converters from jd, and each is then appended to the
		// caller's list as a new record.
		JDynUtils.getInstance().getJDynObjectList(jd, sECUREMSGDetailsConverterList, new SECUREMSGDetailsConverter());
		dataListFromConverterList(sECUREMSGDetailsConverterList, sECUREMSGDetailsList); 
	}
                     
	public void fromJDyn(List<SECUREMSGDetails> sECUREMSGDetailsList, JDynArray jd, int fieldNum)  throws InvalidNestLevelException{       
		List<SECUREMSGDetailsConverter> sECUREMSGDetailsConverterList = new ArrayList<SECUREMSGDetailsConverter>(); 
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, sECUREMSGDetailsConverterList, new SECUREMSGDetailsConverter());
		dataListFromConverterList(sECUREMSGDetailsConverterList, sECUREMSGDetailsList); 
	}
                       
	public void fromJDyn(List<SECUREMSGDetails> sECUREMSGDetailsList, JDynArray jd, int fieldNum, int mvNum)  throws InvalidNestLevelException{       
		List<SECUREMSGDetailsConverter> sECUREMSGDetailsConverterList = new ArrayList<SECUREMSGDetailsConverter>(); 
		// Here the records are read from below value mvNum of attribute fieldNum, then appended to
		// the caller's list.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, mvNum, sECUREMSGDetailsConverterList, new SECUREMSGDetailsConverter());
		dataListFromConverterList(sECUREMSGDetailsConverterList, sECUREMSGDetailsList);
	}                         
	public void fromJDyn(SECUREMSGDetails[] sECUREMSGDetailsArray, JDynArray jd)  throws InvalidNestLevelException{            
		// The size comes from JDynArray's own attribute count rather than from a utility call. The
		// caller's array must have at least that many slots.
		SECUREMSGDetailsConverter[] sECUREMSGDetailsConverterArray = new SECUREMSGDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, sECUREMSGDetailsConverterArray, new SECUREMSGDetailsConverter());
		dataArrayFromConverterArray(sECUREMSGDetailsConverterArray, sECUREMSGDetailsArray); 
	}                     
	public void fromJDyn(SECUREMSGDetails[] sECUREMSGDetailsArray, JDynArray jd, int fieldNum)  throws InvalidNestLevelException{
		// Sized by jd's value count in attribute fieldNum.
		SECUREMSGDetailsConverter[] sECUREMSGDetailsConverterArray = new SECUREMSGDetailsConverter[jd.getNumberOfValues(fieldNum)]; 
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, sECUREMSGDetailsConverterArray, new SECUREMSGDetailsConverter());
		dataArrayFromConverterArray(sECUREMSGDetailsConverterArray, sECUREMSGDetailsArray); 
	}                             
	/**
	 * The sub-values of fieldNum and mvNum hold the members of one record, so the loop runs at
	 * most once and fills slot 0, which the array must then have.
	 */
	public void fromJDyn(SECUREMSGDetails[] sECUREMSGDetailsArray, JDynArray jd, int fieldNum, int mvNum)  throws InvalidNestLevelException{
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, mvNum)); i++) {	
			SECUREMSGDetails sECUREMSGDetails = new SECUREMSGDetails();
			fromJDyn(sECUREMSGDetails, jd, fieldNum, mvNum);
			sECUREMSGDetailsArray[i-1] = sECUREMSGDetails;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Writes this converter's fields directly, without the getStringValue pass that the
		// record-based writers apply.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, SHORTNAME_INDEX, shortName);
		JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, customerNumber);
		return jd;
	}

	public JDynArray toJDyn(SECUREMSGDetails sECUREMSGDetails) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Each getter result goes through getStringValue before it is stored at position 1 or 2.
		JDynUtils.getInstance().setValue(jd, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(sECUREMSGDetails.getShortName()));
		JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(sECUREMSGDetails.getCustomerNumber()));
		return jd;
	}

	public void toJDyn(SECUREMSGDetails sECUREMSGDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Writes into the caller's jd rather than a new one. For fieldNum 2, the short name goes
		// to (2, 1) and the customer number to (2, 2).
		JDynUtils.getInstance().setValue(jd, fieldNum, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(sECUREMSGDetails.getShortName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(sECUREMSGDetails.getCustomerNumber()));
	}

	public void toJDyn(SECUREMSGDetails sECUREMSGDetails, JDynArray jd, int fieldNum, int mvNum) throws InvalidNestLevelException {
		// Writes at (fieldNum, mvNum, 1) and (fieldNum, mvNum, 2).
		JDynUtils.getInstance().setValue(jd, fieldNum, mvNum, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(sECUREMSGDetails.getShortName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, mvNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(sECUREMSGDetails.getCustomerNumber()));
	}

	public JDynArray toJDyn(List<SECUREMSGDetails> sECUREMSGDetailsList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<SECUREMSGDetailsConverter> sECUREMSGDetailsConverterList = new ArrayList<SECUREMSGDetailsConverter>();
		// The records are first turned into converters, because setJDynObjectList takes converter
		// objects, not data records.
		dataListToConverterList(sECUREMSGDetailsList, sECUREMSGDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, sECUREMSGDetailsConverterList);
		return jd;
	}

	public void toJDyn(List<SECUREMSGDetails> sECUREMSGDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<SECUREMSGDetailsConverter> sECUREMSGDetailsConverterList = new ArrayList<SECUREMSGDetailsConverter>();
		// Same conversion, with the list written into attribute fieldNum of the caller's jd.
		dataListToConverterList(sECUREMSGDetailsList, sECUREMSGDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, sECUREMSGDetailsConverterList);
	}

	public void toJDyn(List<SECUREMSGDetails> sECUREMSGDetailsList, JDynArray jd, int fieldNum, int mvNum) throws InvalidNestLevelException {
		// Below value mvNum only one level is left, while a record needs one level for its
		// members. A non-empty list is therefore refused through illegalNestLevel. An empty list
		// writes "" at (fieldNum, mvNum, 1), so that position still exists in jd.
		if (sECUREMSGDetailsList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, mvNum, 1);
		}
	}

	public JDynArray toJDyn(SECUREMSGDetails[] sECUREMSGDetailsArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < sECUREMSGDetailsArray.length; i++) {  
			// Passing i+1 as fieldNum gives each record its own attribute. With two records, the
			// first fills (1, 1) and (1, 2), and the second fills (2, 1) and (2, 2).
			toJDyn(sECUREMSGDetailsArray[i], jd, i + 1);    
		}	
		return jd;
	} 

	public void toJDyn(SECUREMSGDetails[] sECUREMSGDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < sECUREMSGDetailsArray.length; i++ ) {
			// All records share attribute fieldNum, one value each. For fieldNum 4, record i is
			// written at (4, i+1, 1) and (4, i+1, 2).
			toJDyn(sECUREMSGDetailsArray[i], jd, fieldNum, i + 1);
		}
	}

	public void toJDyn(SECUREMSGDetails[] sECUREMSGDetailsArray, JDynArray jd, int fieldNum, int mvNum) throws InvalidNestLevelException {
		// The same limit applies as for lists: any element throws, and an empty array writes "" at
		// (fieldNum, mvNum, 1).
		if (sECUREMSGDetailsArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, mvNum, 1);
		}
	}

	/**
	 * Never returns normally even though it is declared void, so a branch that calls it ends with
	 * the exception and writes nothing into jd.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// Null gives an empty converter; otherwise the new converter is read from jd.
		if (jd == null) { 
			return new SECUREMSGDetailsConverter();
		} else {
			return new SECUREMSGDetailsConverter(jd);
		}
	}
}
