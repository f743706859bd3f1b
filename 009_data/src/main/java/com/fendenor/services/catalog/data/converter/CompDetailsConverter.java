/*
 * Converts CompDetails objects, which carry a single string value, to and from three record
 * formats: jVar, jVarClient and JDynArray. For each format, the from-methods read the value at
 * position VALUE_INDEX and the to-methods write it there. Each format handles single objects,
 * lists and arrays, optionally nested under a field or field and value position. List and array
 * reads first fill temporary CompDetailsConverter instances through the format's utility helper,
 * then copy them into CompDetails via dataListFromConverterList or dataArrayFromConverterArray. A
 * converter also holds its own value, so the no-argument from and to methods and the get factories
 * treat the converter itself as the record element.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.CompDetails;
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

public class CompDetailsConverter implements JVarObject,JVarClientObject,JDynObject{
	/**
	 * Position of the single value inside a record. Positions are 1-based, as the i + 1 in the
	 * list and array writers shows, so the value occupies the first slot.
	 */
	final int VALUE_INDEX = 1;
	
	/**
	 * The converter's own state. The no-argument from methods set it, and toJVar(), toJVarClient()
	 * and toJDyn() write it out.
	 */
	private String value;
	
	/**
	 * Creates a converter with an empty value. The list and array loops use this form as a fresh
	 * target before copying data in.
	 */
	public CompDetailsConverter() {
		super();
		init();
	}
	
	/**
	 * Shared by every constructor so that value starts as an empty string before any from method
	 * runs; the from call may then replace it with whatever the utility returns.
	 */
	private void init() {
		value = "";
	}
	
	/**
	 * Builds a converter whose value is read from position VALUE_INDEX of the jVar; the get(jVar)
	 * factory uses it for non-null records.
	 */
	public CompDetailsConverter(jVar jv) throws InvalidNestLevelException { //NOSONAR Constructor delegates to fromJvar which may throw an exception
		super();
		init();
		fromJVar(jv);
	}
	
	/**
	 * Same as the jVar constructor, but reads the value through JVarClientUtils.
	 */
	public CompDetailsConverter(jVarClient jv) throws InvalidNestLevelException { //NOSONAR Constructor delegates to fromJvar which may throw an exception
		super();
		init();
		fromJVarClient(jv);
	}
	
	/**
	 * Same as the jVar constructor, but reads the value through JDynUtils.
	 */
	public CompDetailsConverter(JDynArray jd) throws InvalidNestLevelException { //NOSONAR Constructor delegates to fromJvar which may throw an exception
		super();
		init();
		fromJDyn(jd);
	}
	
	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		this.value = newValue;
	}
	
	/**
	 * Copies only the value field. Both source and target must be non-null, or the getter or
	 * setter call throws a NullPointerException.
	 */
	public void dataToConverter(CompDetails source,CompDetailsConverter target) throws InvalidNestLevelException{
		target.setValue(source.getValue());
	}
	
	/**
	 * Reverse of dataToConverter, again copying only the value field.
	 */
	public void dataFromConverter(CompDetailsConverter source,CompDetails target) throws InvalidNestLevelException{
		target.setValue(source.getValue());
	}
	
	/**
	 * Appends to targetList without clearing it, so existing entries are kept and one new
	 * converter per source entry is added in source order.
	 */
	public void dataListToConverterList(List<CompDetails> sourceList,List<CompDetailsConverter> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			CompDetailsConverter compDetailsConverter = new CompDetailsConverter();
			dataToConverter(sourceList.get(i), compDetailsConverter);
			targetList.add(compDetailsConverter);
		}
	}
	
	public void dataListFromConverterList(List<CompDetailsConverter> sourceList,List<CompDetails> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			CompDetails compDetails = new CompDetails();
			dataFromConverter(sourceList.get(i), compDetails);
			targetList.add(compDetails);
		}
	}
	
	/**
	 * Writes by index, so targetArray must be at least as long as sourceArray or an
	 * ArrayIndexOutOfBoundsException is thrown; any extra target slots are left untouched.
	 */
	public void dataArrayToConverterArray(CompDetails[] sourceArray,CompDetailsConverter[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			CompDetailsConverter compDetailsConverter = new CompDetailsConverter();
			dataToConverter(sourceArray[i], compDetailsConverter);
			targetArray[i] = compDetailsConverter;
		}
	}
	
	/**
	 * Same index rule as dataArrayToConverterArray: the target needs at least sourceArray.length
	 * slots.
	 */
	public void dataArrayFromConverterArray(CompDetailsConverter[] sourceArray,CompDetails[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			CompDetails compDetails = new CompDetails();
			dataFromConverter(sourceArray[i], compDetails);
			targetArray[i] = compDetails;
		}
	}
	
	//JVar Methods
	@Override
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// A new JVarUtils is created on each call, so the jVar methods share no utility state
		// between calls.
		JVarUtils utils = new JVarUtils();
		setValue(utils.getString(jv, VALUE_INDEX));
	}
	
	/**
	 * Fills the given CompDetails instead of this converter, so this converter's own value is left
	 * unchanged.
	 */
	public void fromJVar(CompDetails compDetails, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		compDetails.setValue(utils.getString(jv, VALUE_INDEX));
	}
	
	/**
	 * Reads the value nested under field fieldNum, at sub-position VALUE_INDEX within that field.
	 */
	public void fromJVar(CompDetails compDetails, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		compDetails.setValue(utils.getString(jv, fieldNum, VALUE_INDEX));
	}
	
	/**
	 * One level deeper than the field form: field fieldNum, then value mvNum, then VALUE_INDEX.
	 */
	public void fromJVar(CompDetails compDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		compDetails.setValue(utils.getString(jv, fieldNum, mvNum, VALUE_INDEX));
	}
	
	public void fromJVar(List<CompDetails> compDetailsList,jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Temporary list that the utility fills with converters. They are then copied into new
		// CompDetails objects appended to the caller's list, which is not cleared first.
		List<CompDetailsConverter> compDetailsConverterList = new ArrayList<CompDetailsConverter>();
		utils.getJVarObjectList(jv, compDetailsConverterList, new CompDetailsConverter());
		dataListFromConverterList(compDetailsConverterList, compDetailsList);
	}
	
	public void fromJVar(List<CompDetails> compDetailsList,jVar jv,int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<CompDetailsConverter> compDetailsConverterList = new ArrayList<CompDetailsConverter>();
		utils.getJVarObjectList(jv, fieldNum, compDetailsConverterList, new CompDetailsConverter());
		dataListFromConverterList(compDetailsConverterList, compDetailsList);
	}
	
	public void fromJVar(CompDetails[] compDetailsArray,jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The temporary array is sized by the record's attribute count, and the caller's array
		// must be at least that long. For example, a record with 3 attributes fills
		// compDetailsArray[0] through [2].
		CompDetailsConverter[] compDetailsConverterArray = new CompDetailsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, compDetailsConverterArray, new CompDetailsConverter());
		dataArrayFromConverterArray(compDetailsConverterArray, compDetailsArray);
	}
	
	public void fromJVar(CompDetails[] compDetailsArray,jVar jv,int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Sized by the number of values in field fieldNum, not by the attribute count. The
		// caller's array needs at least that many slots.
		CompDetailsConverter[] compDetailsConverterArray = new CompDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, compDetailsConverterArray, new CompDetailsConverter());
		dataArrayFromConverterArray(compDetailsConverterArray, compDetailsArray);
	}
	
	//JVar To methods
	@Override
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
        // Each call returns a new record holding only this converter's value at position 1.
        jVar jv = jVarFactory.get();
        utils.setValue(jv,VALUE_INDEX,value);
        return jv;
	}
	
	public jVar toJVar(CompDetails compDetails) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Same as toJVar(), but takes the value from the given CompDetails and leaves this
        // converter's value unused.
        utils.setValue(jv,VALUE_INDEX,compDetails.getValue());
        return jv;
	}
	
	public jVar toJVar( List<CompDetails> compDetailsList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Element i is written as a whole converter at position i + 1, so list entry 0 lands at
        // position 1. An empty list yields an empty record.
        for (int i = 0; i < compDetailsList.size() ; i++) {
        	CompDetailsConverter compDetailsConverter = new CompDetailsConverter();
        	dataToConverter(compDetailsList.get(i), compDetailsConverter);
        	utils.setValue(jv,i + 1,compDetailsConverter);
        }
        return jv;
	}
	
	public jVar toJVar(CompDetails[] compDetailsArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();
        // Same positioning as the list form: element i goes to position i + 1.
        for (int i = 0; i < compDetailsArray.length ; i++) {
        	CompDetailsConverter compDetailsConverter = new CompDetailsConverter();
        	dataToConverter(compDetailsArray[i], compDetailsConverter);
        	utils.setValue(jv,i + 1,compDetailsConverter);
        }
        return jv;
	}
	
	@Override    
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// A null record gives a converter with an empty value instead of failing in the
		// constructor.
		if (jv==null){
            return new CompDetailsConverter();
    	}
        return new CompDetailsConverter(jv);
	}
	
	//JVarClient Methods
	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Obtains the utility through getInstance() on every call, where the jVar methods
		// construct a new JVarUtils each time.
		setValue(JVarClientUtils.getInstance().getString(jv, VALUE_INDEX));
	}
	
	public void fromJVarClient(CompDetails compDetails, jVarClient jv) throws InvalidNestLevelException {
		compDetails.setValue(JVarClientUtils.getInstance().getString(jv, VALUE_INDEX));
	}
	
	public void fromJVarClient(CompDetails compDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// Value nested under field fieldNum, at sub-position VALUE_INDEX.
		compDetails.setValue(JVarClientUtils.getInstance().getString(jv, fieldNum, VALUE_INDEX));
	}
	
	public void fromJVarClient(CompDetails compDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		// Field fieldNum, then value mvNum, then VALUE_INDEX.
		compDetails.setValue(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, VALUE_INDEX));
	}
	
	public void fromJVarClient(List<CompDetails> compDetailsList,jVarClient jv) throws InvalidNestLevelException {
		List<CompDetailsConverter> compDetailsConverterList = new ArrayList<CompDetailsConverter>();
		// Fills temporary converters and then appends copies to the caller's list, which is not
		// cleared.
		JVarClientUtils.getInstance().getJVarObjectList(jv, compDetailsConverterList, new CompDetailsConverter());
		dataListFromConverterList(compDetailsConverterList, compDetailsList);
	}
	
	public void fromJVarClient(List<CompDetails> compDetailsList,jVarClient jv,int fieldNum) throws InvalidNestLevelException {
		List<CompDetailsConverter> compDetailsConverterList = new ArrayList<CompDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, compDetailsConverterList, new CompDetailsConverter());
		dataListFromConverterList(compDetailsConverterList, compDetailsList);
	}
	
	public void fromJVarClient(CompDetails[] compDetailsArray,jVarClient jv) throws InvalidNestLevelException {
		// Sized by the attribute count of jv, and the caller's array must hold at least that many
		// entries.
		CompDetailsConverter[] compDetailsConverterArray = new CompDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, compDetailsConverterArray, new CompDetailsConverter());
		dataArrayFromConverterArray(compDetailsConverterArray, compDetailsArray);
	}
	
	public void fromJVarClient(CompDetails[] compDetailsArray,jVarClient jv,int fieldNum) throws InvalidNestLevelException {
		// Sized by the number of values in field fieldNum.
		CompDetailsConverter[] compDetailsConverterArray = new CompDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, compDetailsConverterArray, new CompDetailsConverter());
		dataArrayFromConverterArray(compDetailsConverterArray, compDetailsArray);
	}
	
	//JVarClient To methods
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        // Writes this converter's value at position 1 of a new client record.
        JVarClientUtils.getInstance().setValue(jv,VALUE_INDEX,value);
        return jv;
	}
	
	public jVarClient toJVarClient(CompDetails compDetails) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jv,VALUE_INDEX,compDetails.getValue());
        return jv;
	}
	
	public jVarClient toJVarClient( List<CompDetails> compDetailsList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < compDetailsList.size() ; i++) {
        	CompDetailsConverter compDetailsConverter = new CompDetailsConverter();
        	dataToConverter(compDetailsList.get(i), compDetailsConverter);
        	// Element i goes to position i + 1 as a nested converter, so a two-entry list fills
        	// positions 1 and 2.
        	JVarClientUtils.getInstance().setValue(jv,i + 1,compDetailsConverter);
        }
        return jv;
	}
	
	public jVarClient toJVarClient(CompDetails[] compDetailsArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        for (int i = 0; i < compDetailsArray.length ; i++) {
        	CompDetailsConverter compDetailsConverter = new CompDetailsConverter();
        	dataToConverter(compDetailsArray[i], compDetailsConverter);
        	// Same positioning as the list form.
        	JVarClientUtils.getInstance().setValue(jv,i + 1,compDetailsConverter);
        }
        return jv;
	}
	
	@Override    
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// A null record yields an empty-valued converter.
		if (jv==null){
            return new CompDetailsConverter();
    	}
        return new CompDetailsConverter(jv);
	}
	
	//JDyn Methods
	@Override
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Reads position VALUE_INDEX of the dynamic array into this converter's own value.
		setValue(JDynUtils.getInstance().getString(jd, VALUE_INDEX));
	}
	
	public void fromJDyn(CompDetails compDetails, JDynArray jd) throws InvalidNestLevelException {
		compDetails.setValue(JDynUtils.getInstance().getString(jd, VALUE_INDEX));
	}
	
	public void fromJDyn(CompDetails compDetails,JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		// Value under field fieldNum, at sub-position VALUE_INDEX.
		compDetails.setValue(JDynUtils.getInstance().getString(jd, fieldNum, VALUE_INDEX));
	}
	
	public void fromJDyn(CompDetails compDetails,JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException{
		// Field fieldNum, value valueNum, then sub-value VALUE_INDEX.
		compDetails.setValue(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, VALUE_INDEX));
	}
	
	public void fromJDyn(List<CompDetails> compDetailsList,JDynArray jd) throws InvalidNestLevelException {
		List<CompDetailsConverter> compDetailsConverterList = new ArrayList<CompDetailsConverter>();
		// Fills temporary converters, then appends CompDetails copies to the caller's list.
		JDynUtils.getInstance().getJDynObjectList(jd, compDetailsConverterList, new CompDetailsConverter());
		dataListFromConverterList(compDetailsConverterList, compDetailsList);		
	}
	
	public void fromJDyn(List<CompDetails> compDetailsList,JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		List<CompDetailsConverter> compDetailsConverterList = new ArrayList<CompDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,  compDetailsConverterList, new CompDetailsConverter());
		dataListFromConverterList(compDetailsConverterList, compDetailsList);
	}
	
	public void fromJDyn(List<CompDetails> compDetailsList,JDynArray jd,int fieldNum ,int valueNum) throws InvalidNestLevelException{
		List<CompDetailsConverter> compDetailsConverterList = new ArrayList<CompDetailsConverter>();
		// Unlike the other list readers, this form also passes a value position, so elements are
		// read from inside value valueNum of field fieldNum.
		JDynUtils.getInstance().getJDynObjectList(jd,fieldNum,valueNum,compDetailsConverterList, new CompDetailsConverter());
		dataListFromConverterList(compDetailsConverterList, compDetailsList);
	}
	
	public void fromJDyn(CompDetails[] compDetailsArray,JDynArray jd) throws InvalidNestLevelException {
		// Sized directly from the JDynArray's attribute count rather than through a utility call.
		CompDetailsConverter[] compDetailsConverterArray = new CompDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, compDetailsConverterArray, new CompDetailsConverter());
		dataArrayFromConverterArray(compDetailsConverterArray, compDetailsArray);
	}
	
	public void fromJDyn(CompDetails[] compDetailsArray,JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		// Sized by the number of values in field fieldNum.
		CompDetailsConverter[] compDetailsConverterArray = new CompDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd,fieldNum, compDetailsConverterArray, new CompDetailsConverter());
		dataArrayFromConverterArray(compDetailsConverterArray, compDetailsArray);
	}
	
	public void fromJDyn(CompDetails[] compDetailsArray,JDynArray jd,int fieldNum,int valueNum) throws InvalidNestLevelException{
		// Unlike the other array readers, this loop reads each sub-value directly as a string,
		// with no temporary converters. Sub-value i, counted from 1, becomes
		// compDetailsArray[i-1]. With 2 sub-values, entries 0 and 1 are filled, so the caller's
		// array must be long enough.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum) ; i++) {
			CompDetails compDetails = new CompDetails();
			compDetails.setValue(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, i));
			compDetailsArray[i-1] = compDetails;
		}
	}
	
	//JDyn To Methods
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Writes the raw field. The toJDyn(CompDetails) form below instead passes the value
		// through getStringValue first.
		JDynUtils.getInstance().setValue(jd, VALUE_INDEX, value);
		return jd;
	}
	
	public JDynArray toJDyn(CompDetails compDetails) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// The value is passed through getStringValue before being stored at position VALUE_INDEX
		// of a new array.
		JDynUtils.getInstance().setValue(jd, VALUE_INDEX, JDynUtils.getInstance().getStringValue(compDetails.getValue()));
		return jd;
	}
	
	public void toJDyn(CompDetails compDetails,JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		// Writes into the caller's array at field fieldNum, sub-position VALUE_INDEX, rather than
		// building a new array.
		JDynUtils.getInstance().setValue(jd, fieldNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(compDetails.getValue()));
	}
	
	public void toJDyn(CompDetails compDetails,JDynArray jd,int fieldNum, int valueNum) throws InvalidNestLevelException{
		// Writes at field fieldNum, value valueNum, sub-value VALUE_INDEX of the caller's array.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(compDetails.getValue()));
	}
	
	public JDynArray toJDyn(List<CompDetails> complist) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        List<CompDetailsConverter> compDetailsConverterList = new ArrayList<CompDetailsConverter>();
        // Converts the whole list to converters first, because setJDynObjectList takes converter
        // objects rather than CompDetails.
        dataListToConverterList(complist, compDetailsConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, compDetailsConverterList); 
        return jd;
	}
	
	public void toJDyn(List<CompDetails> complist,JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		 List<CompDetailsConverter> compDetailsConverterList = new ArrayList<CompDetailsConverter>();
		 dataListToConverterList(complist, compDetailsConverterList);
		 // Same as the list form above, but places the elements under field fieldNum of the
		 // caller's array.
		 JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, compDetailsConverterList);
	}
	
	public void toJDyn(List<CompDetails> complist,JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		// A non-empty list at the value level would need one more nesting level than a record has,
		// so it always throws. An empty list only inserts the placeholder.
		if (complist.size() > 0){ 
          illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else{
        //NULL must be inserted at that location in order to be able to nest (to construct a multivalued field)
            jd.insert("",fieldNum,valueNum,1);
		}
	}
	
	public JDynArray toJDyn(CompDetails[] complist) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();
        for (int i = 0; i < complist.length; i++) {
        	// Element i is written into field i + 1 at sub-position VALUE_INDEX. For example, two
        	// elements fill fields 1 and 2.
        	this.toJDyn(complist[i], jd,i+1 );
        }
        return jd;
	}
	
	public void toJDyn(CompDetails[] complist,JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < complist.length; i++) {
        	// Element i is written into value i + 1 of field fieldNum, so element 0 lands in value
        	// 1.
        	this.toJDyn(complist[i], jd, fieldNum,i+1);
        }
	}
	
	public void toJDyn(CompDetails[] complist,JDynArray jd,int fieldNum, int valueNum) throws InvalidNestLevelException{
		// Same rule as the list form: any element throws, and an empty array only inserts the
		// placeholder.
		if (complist.length > 0){
		      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		  }
		else{
		  //NULL must be inserted at that location in order to be able to nest (to construct a multivalued field)
		      jd.insert("",fieldNum,valueNum,1);
		   }
	}
	
	//Miscallaneous Method to handle InvalidNestLevelException
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException{
		   // Always throws and never returns normally, so the nesting checks that call it stop
		   // before touching the array.
		   throw new InvalidNestLevelException(errorMessage);
	}
	
	@Override    
	public JDynObject get(JDynArray dynArr) throws InvalidNestLevelException {
		// A null array yields an empty-valued converter.
		if (dynArr==null){
            return new CompDetailsConverter();
    	}
        return new CompDetailsConverter(dynArr);
	}
}
