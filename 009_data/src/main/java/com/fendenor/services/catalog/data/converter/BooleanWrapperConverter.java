/*
 * Converts one Boolean between BooleanWrapper data objects and three positional container formats:
 * jVar, jVarClient and JDynArray. Readers pull the flag from position VALUE_INDEX, optionally
 * narrowed by a field number and a value number. List and array readers first collect
 * BooleanWrapperConverter instances through the format's utility class, then copy them into
 * wrappers with dataListFromConverterList or dataArrayFromConverterArray. Writers either build a
 * fresh container or write into one the caller passes. The get methods build a converter from one
 * container, falling back to a default false converter on null. Nesting deeper than a Boolean
 * allows raises InvalidNestLevelException through illegalNestLevel.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.BooleanWrapper;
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
 * Each instance both holds one flag and serves as a helper: most conversion methods read and write
 * only their arguments, so a blank instance can run them.
 */
public class BooleanWrapperConverter implements JVarObject, JVarClientObject, JDynObject {
	
	/**
	 * Position of the flag at whatever level is addressed, fixed at 1. List and array writers add
	 * it to a zero-based index, so element i lands at position i+1.
	 */
	final int VALUE_INDEX = 1;
	/**
	 * Boxed, so setValue can store null; init makes false the starting value before any read
	 * overwrites it.
	 */
	private Boolean value;
	
	public BooleanWrapperConverter() {
		init();
	}
	
	/**
	 * Every constructor runs this first, so the no-argument constructor yields false.
	 */
	private void init(){
		this.value = false;
		
	}
	
	/**
	 * Reads the flag from jv at VALUE_INDEX; an InvalidNestLevelException from the read escapes
	 * the constructor, so no instance is returned.
	 */
	public BooleanWrapperConverter(jVar jv) throws InvalidNestLevelException  {
		init();
		fromJVar(jv);
	}
	
	public BooleanWrapperConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}
	
	public BooleanWrapperConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}
	public Boolean getValue() {
		return value;
	}

	public void setValue(Boolean newValue) {
		value = newValue;
	}
	
	/**
	 * Ignores this converter's own value and copies only between the two arguments; a null Boolean
	 * is copied as null.
	 */
	public void dataToConverter(BooleanWrapper source, BooleanWrapperConverter target) throws InvalidNestLevelException {
		target.setValue(source.getValue());				
	}
	
	public void dataFromConverter(BooleanWrapperConverter source, BooleanWrapper target) throws InvalidNestLevelException {
		target.setValue(source.getValue());			
	}
	
	/**
	 * Appends one new converter per source element without clearing targetList, so entries already
	 * there stay ahead of the new ones. An empty source leaves the target unchanged.
	 */
	public void dataListToConverterList(List<BooleanWrapper> sourceList, List<BooleanWrapperConverter> targetList) throws InvalidNestLevelException{
		for (int i=0; i < sourceList.size(); i++){
			BooleanWrapperConverter booleanWrapperConverter = new BooleanWrapperConverter();
			dataToConverter(sourceList.get(i), booleanWrapperConverter);
			targetList.add(booleanWrapperConverter);
		}
	}
	
	public void dataListFromConverterList(List<BooleanWrapperConverter> sourceList, List<BooleanWrapper> targetList) throws InvalidNestLevelException{
		for (int i=0; i < sourceList.size(); i++){
			BooleanWrapper booleanWrapper = new BooleanWrapper();
			dataFromConverter(sourceList.get(i), booleanWrapper);
			targetList.add(booleanWrapper);
		}
	}
	
	/**
	 * Fills targetArray[i] for each source index, so targetArray must be at least as long as
	 * sourceArray. Otherwise ArrayIndexOutOfBoundsException stops the copy partway, and extra
	 * target slots keep their old contents.
	 */
	public void dataArrayToConverterArray(BooleanWrapper[] sourceArray, BooleanWrapperConverter[] targetArray) throws InvalidNestLevelException{
		for (int i=0; i < sourceArray.length; i++){
			BooleanWrapperConverter booleanWrapperConverter = new BooleanWrapperConverter();
			dataToConverter(sourceArray[i], booleanWrapperConverter);
			targetArray[i] = booleanWrapperConverter;
		}
	}
	
	/**
	 * Same length rule as the array copy above: the caller's target must hold every source
	 * element.
	 */
	public void dataArrayFromConverterArray(BooleanWrapperConverter[] sourceArray, BooleanWrapper[] targetArray) throws InvalidNestLevelException{
		for (int i=0; i < sourceArray.length; i++){
			BooleanWrapper booleanWrapper = new BooleanWrapper();
			dataFromConverter(sourceArray[i], booleanWrapper);
			targetArray[i] = booleanWrapper;
		}
	}
	
	/********************** jVar support ******************/
	
	public void fromJVar(jVar jv) throws InvalidNestLevelException  {		
		// Updates this converter's own value, unlike the overloads that take a BooleanWrapper.
		JVarUtils utils = new JVarUtils();
		setValue(utils.getBoolean(jv, VALUE_INDEX));		
	}
	
	/**
	 * Writes into the supplied wrapper and leaves this converter's value untouched.
	 */
	public void fromJVar(BooleanWrapper booleanWrapper, jVar jv) throws InvalidNestLevelException {		
		JVarUtils utils = new JVarUtils();		
		booleanWrapper.setValue(utils.getBoolean(jv, VALUE_INDEX));
	}
	
	/**
	 * fieldNum selects the field, and VALUE_INDEX addresses the first position inside it.
	 */
	public void fromJVar(BooleanWrapper booleanWrapper, jVar jv, int fieldNum) throws InvalidNestLevelException {
	    JVarUtils utils = new JVarUtils();
		booleanWrapper.setValue(utils.getBoolean(jv, fieldNum, VALUE_INDEX));
	}
	
	/**
	 * With both numbers given, VALUE_INDEX becomes the innermost position, so the read targets
	 * (fieldNum, mvNum, 1).
	 */
	public void fromJVar(BooleanWrapper booleanWrapper, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
	    JVarUtils utils = new JVarUtils();
		booleanWrapper.setValue(utils.getBoolean(jv, fieldNum, mvNum, VALUE_INDEX));
	}
	
	public void fromJVar(List<BooleanWrapper> booleanWrapperList, jVar jv) throws InvalidNestLevelException {
	    JVarUtils utils = new JVarUtils();
	    // A blank converter goes in with the empty list. The filled converters are then turned
	    // into wrappers and appended to booleanWrapperList, which is not cleared first.
	    List<BooleanWrapperConverter> booleanWrapperConverterList = new ArrayList<BooleanWrapperConverter>();
	    utils.getJVarObjectList(jv, booleanWrapperConverterList, new BooleanWrapperConverter());
	    dataListFromConverterList(booleanWrapperConverterList, booleanWrapperList);
	}
	
	public void fromJVar(List<BooleanWrapper> booleanWrapperList, jVar jv, int fieldNum) throws InvalidNestLevelException {
	    JVarUtils utils = new JVarUtils();
	    List<BooleanWrapperConverter> booleanWrapperConverterList = new ArrayList<BooleanWrapperConverter>();
	    utils.getJVarObjectList(jv, fieldNum, booleanWrapperConverterList, new BooleanWrapperConverter());
	    dataListFromConverterList(booleanWrapperConverterList, booleanWrapperList);
	}

	public void fromJVar(BooleanWrapper[] booleanWrapperArray, jVar jv) throws InvalidNestLevelException {
	    JVarUtils utils = new JVarUtils();
	    // The converter array is sized from the attribute count of jv. booleanWrapperArray must be
	    // at least that long, because one slot is written per converter.
	    BooleanWrapperConverter[] booleanWrapperConverterArray = new BooleanWrapperConverter[utils.getNumberOfAttributes(jv)];
	    utils.getJVarObjectArray(jv, booleanWrapperConverterArray, new BooleanWrapperConverter());	    
	    dataArrayFromConverterArray(booleanWrapperConverterArray, booleanWrapperArray);
	}
	
	public void fromJVar(BooleanWrapper[] booleanWrapperArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
	    JVarUtils utils = new JVarUtils();
	    // Here the size is the number of values in fieldNum, so the caller's array must hold that
	    // many.
	    BooleanWrapperConverter[] booleanWrapperConverterArray = new BooleanWrapperConverter[utils.getNumberOfValues(jv, fieldNum)];
	    utils.getJVarObjectArray(jv, fieldNum, booleanWrapperConverterArray, new BooleanWrapperConverter());	    
	    dataArrayFromConverterArray(booleanWrapperConverterArray, booleanWrapperArray);
	}

	/**
	 * Stores the Boolean object itself, whereas the JDyn writers for a wrapper pass it through
	 * getStringValue first.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
	    utils.setValue(jv, VALUE_INDEX, value);
	    return jv;
	}
	
	public jVar toJVar(BooleanWrapper booleanWrapper) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
	    utils.setValue(jv, VALUE_INDEX, booleanWrapper.getValue());
	    return jv;
	}
	
	/**
	 * Passes each converter, not its Boolean, to setValue at position i + VALUE_INDEX. Three
	 * wrappers fill positions 1, 2 and 3; an empty list returns the freshly obtained jVar with
	 * nothing set.
	 */
	public jVar toJVar(List<BooleanWrapper> booleanWrapperList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < booleanWrapperList.size(); i++) {
			BooleanWrapperConverter booleanWrapperConverter = new BooleanWrapperConverter();
			dataToConverter(booleanWrapperList.get(i), booleanWrapperConverter);
			utils.setValue(jv, i + VALUE_INDEX, booleanWrapperConverter);
		}
	    return jv;
	}
	
	public jVar toJVar(BooleanWrapper[] booleanWrapperArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < booleanWrapperArray.length; i++) {
			// Same layout as the list writer: element i goes to position i+1.
			BooleanWrapperConverter exchangeRate = new BooleanWrapperConverter();
			dataToConverter(booleanWrapperArray[i], exchangeRate);
			utils.setValue(jv, i + VALUE_INDEX, exchangeRate);
		}
	    return jv;
	}

	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// A null container yields a default false converter instead of attempting a read.
		if (jv == null) return new BooleanWrapperConverter();
		return new BooleanWrapperConverter(jv);	
	}
	
	/********************** jVarClient support ******************/
	
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException  {		
		// Uses the shared JVarClientUtils from getInstance, where the jVar section constructs a
		// new JVarUtils per call; the read still updates this converter's own value.
		setValue(JVarClientUtils.getInstance().getBoolean(jv, VALUE_INDEX));		
	}
	
	/**
	 * Writes into the given wrapper; this converter's value is not changed.
	 */
	public void fromJVarClient(BooleanWrapper booleanWrapper, jVarClient jv) throws InvalidNestLevelException {				
		booleanWrapper.setValue(JVarClientUtils.getInstance().getBoolean(jv, VALUE_INDEX));
	}
	
	public void fromJVarClient(BooleanWrapper booleanWrapper, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		booleanWrapper.setValue(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, VALUE_INDEX));
	}
	
	/**
	 * Reads position (fieldNum, mvNum, VALUE_INDEX), mirroring the jVar overload.
	 */
	public void fromJVarClient(BooleanWrapper booleanWrapper, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		booleanWrapper.setValue(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, mvNum, VALUE_INDEX));
	}
	
	public void fromJVarClient(List<BooleanWrapper> booleanWrapperList, jVarClient jv) throws InvalidNestLevelException {
	    List<BooleanWrapperConverter> booleanWrapperConverterList = new ArrayList<BooleanWrapperConverter>();
	    // Collects converters first, then appends the resulting wrappers to booleanWrapperList
	    // without clearing it.
	    JVarClientUtils.getInstance().getJVarObjectList(jv, booleanWrapperConverterList, new BooleanWrapperConverter());
	    dataListFromConverterList(booleanWrapperConverterList, booleanWrapperList);
	}
	
	public void fromJVarClient(List<BooleanWrapper> booleanWrapperList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
	    List<BooleanWrapperConverter> booleanWrapperConverterList = new ArrayList<BooleanWrapperConverter>();
	    JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, booleanWrapperConverterList, new BooleanWrapperConverter());
	    dataListFromConverterList(booleanWrapperConverterList, booleanWrapperList);
	}

	public void fromJVarClient(BooleanWrapper[] booleanWrapperArray, jVarClient jv) throws InvalidNestLevelException {
	    // Sized from the attribute count of jv; the caller's array must be at least that long.
	    BooleanWrapperConverter[] booleanWrapperConverterArray = new BooleanWrapperConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
	    JVarClientUtils.getInstance().getJVarObjectArray(jv, booleanWrapperConverterArray, new BooleanWrapperConverter());	    
	    dataArrayFromConverterArray(booleanWrapperConverterArray, booleanWrapperArray);
	}
	
	public void fromJVarClient(BooleanWrapper[] booleanWrapperArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
	    // Sized from the value count of fieldNum, with the same length requirement on
	    // booleanWrapperArray.
	    BooleanWrapperConverter[] booleanWrapperConverterArray = new BooleanWrapperConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
	    JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, booleanWrapperConverterArray, new BooleanWrapperConverter());	    
	    dataArrayFromConverterArray(booleanWrapperConverterArray, booleanWrapperArray);
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {		
		jVarClient jv = jVarClientFactory.get();
		// Stores the Boolean object itself, as toJVar does.
		JVarClientUtils.getInstance().setValue(jv, VALUE_INDEX, value);
	    return jv;
	}
	
	public jVarClient toJVarClient(BooleanWrapper booleanWrapper) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, VALUE_INDEX, booleanWrapper.getValue());
	    return jv;
	}
	
	public jVarClient toJVarClient(List<BooleanWrapper> booleanWrapperList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < booleanWrapperList.size(); i++) {
			BooleanWrapperConverter booleanWrapperConverter = new BooleanWrapperConverter();
			dataToConverter(booleanWrapperList.get(i), booleanWrapperConverter);
			// Element i goes to position i+1, stored as a converter object; an empty list returns
			// an empty container.
			JVarClientUtils.getInstance().setValue(jv, i + VALUE_INDEX, booleanWrapperConverter);
		}
	    return jv;
	}
	
	public jVarClient toJVarClient(BooleanWrapper[] booleanWrapperArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < booleanWrapperArray.length; i++) {
			BooleanWrapperConverter exchangeRate = new BooleanWrapperConverter();
			dataToConverter(booleanWrapperArray[i], exchangeRate);
			JVarClientUtils.getInstance().setValue(jv, i + VALUE_INDEX, exchangeRate);
		}
	    return jv;
	}

	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// A null container gives a default false converter rather than a read.
		if (jv == null) return new BooleanWrapperConverter();
		return new BooleanWrapperConverter(jv);	
	}

	/********************** JDyn support ******************/

	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// The JDyn readers follow the same addressing as the jVar ones, with JDynUtils doing the
		// lookup.
		setValue(JDynUtils.getInstance().getBoolean(jd, VALUE_INDEX));
		
	}

	public void fromJDyn(BooleanWrapper booleanWrapper, JDynArray jd) throws InvalidNestLevelException {
		booleanWrapper.setValue(JDynUtils.getInstance().getBoolean(jd, VALUE_INDEX));
		
	}

	public void fromJDyn(BooleanWrapper booleanWrapper, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		booleanWrapper.setValue(JDynUtils.getInstance().getBoolean(jd, fieldNum, VALUE_INDEX));
		
	}

	public void fromJDyn(BooleanWrapper booleanWrapper, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// valueNum plays the role mvNum has in the other formats: the read targets (fieldNum,
		// valueNum, 1).
		booleanWrapper.setValue(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, VALUE_INDEX));
		
	}

	public void fromJDyn(List<BooleanWrapper> booleanWrapperList, JDynArray jd) throws InvalidNestLevelException {
	    List<BooleanWrapperConverter> booleanWrapperConverterList = new ArrayList<BooleanWrapperConverter>();
	    // As in the other formats, wrappers are appended after the converter list is filled.
	    JDynUtils.getInstance().getJDynObjectList(jd, booleanWrapperConverterList, new BooleanWrapperConverter());
	    dataListFromConverterList(booleanWrapperConverterList, booleanWrapperList);
		
	}

	public void fromJDyn(List<BooleanWrapper> booleanWrapperList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
	    List<BooleanWrapperConverter> booleanWrapperConverterList = new ArrayList<BooleanWrapperConverter>();
	    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, booleanWrapperConverterList, new BooleanWrapperConverter());
	    dataListFromConverterList(booleanWrapperConverterList, booleanWrapperList);
		
	}

	public void fromJDyn(List<BooleanWrapper> booleanWrapperList, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
	    List<BooleanWrapperConverter> booleanWrapperConverterList = new ArrayList<BooleanWrapperConverter>();
	    // Passes both field and value numbers, so the list is read from one level deeper than the
	    // fieldNum overload.
	    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, booleanWrapperConverterList, new BooleanWrapperConverter());
	    dataListFromConverterList(booleanWrapperConverterList, booleanWrapperList);
		
	}

	public void fromJDyn(BooleanWrapper[] booleanWrapperArray, JDynArray jd) throws InvalidNestLevelException {
	    // Size comes from jd itself rather than a utility call; the caller's array must be at
	    // least that long.
	    BooleanWrapperConverter[] booleanWrapperConverterArray = new BooleanWrapperConverter[jd.getNumberOfAttributes()];
	    JDynUtils.getInstance().getJDynObjectArray(jd, booleanWrapperConverterArray, new BooleanWrapperConverter());	    
	    dataArrayFromConverterArray(booleanWrapperConverterArray, booleanWrapperArray);
		
	}

	public void fromJDyn(BooleanWrapper[] booleanWrapperArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
	    // Size is the value count of fieldNum; the target array needs at least that many slots.
	    BooleanWrapperConverter[] booleanWrapperConverterArray = new BooleanWrapperConverter[jd.getNumberOfValues(fieldNum)];
	    JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, booleanWrapperConverterArray, new BooleanWrapperConverter());	    
	    dataArrayFromConverterArray(booleanWrapperConverterArray, booleanWrapperArray);
		
	}

	public void fromJDyn(BooleanWrapper[] booleanWrapperArray, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
    	// Subvalue positions are 1-based while the array is 0-based, and the count is re-read each
    	// pass. With 3 subvalues, slots 0, 1 and 2 receive subvalues 1, 2 and 3, so the array
    	// needs at least 3 slots.
    	for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++){
    		BooleanWrapper booleanWrapper = new BooleanWrapper();
    		// Each pass reads subvalue i of this field and value.
    		booleanWrapper.setValue(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, i));
    		booleanWrapperArray[i-1] = booleanWrapper;
    	} 
		
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Stores the raw Boolean, unlike the wrapper overloads below, which store getStringValue
		// of it.
		JDynUtils.getInstance().setValue(jd, VALUE_INDEX, value);
		return jd;
	}

	public JDynArray toJDyn(BooleanWrapper booleanWrapper) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// The flag is converted by getStringValue before being stored at position 1.
		JDynUtils.getInstance().setValue(jd, VALUE_INDEX, JDynUtils.getInstance().getStringValue(booleanWrapper.getValue()));

		return jd;
	}

	public void toJDyn(BooleanWrapper booleanWrapper, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Writes into the caller's jd at (fieldNum, VALUE_INDEX) instead of creating a container,
		// so the array writers can reuse it.
		JDynUtils.getInstance().setValue(jd, fieldNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(booleanWrapper.getValue()));
	}

	public void toJDyn(BooleanWrapper booleanWrapper, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, VALUE_INDEX, JDynUtils.getInstance().getStringValue(booleanWrapper.getValue()));
		
	}

	public JDynArray toJDyn(List<BooleanWrapper> booleanWrapperList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		
		List<BooleanWrapperConverter> booleanWrapperConverterList = new ArrayList<BooleanWrapperConverter>();
		// Converts the whole list to converters first, then hands that list to setJDynObjectList
		// in one call.
		dataListToConverterList(booleanWrapperList, booleanWrapperConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, booleanWrapperConverterList);
		return jd;
	}

	public void toJDyn(List<BooleanWrapper> booleanWrapperList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		List<BooleanWrapperConverter> booleanWrapperConverterList = new ArrayList<BooleanWrapperConverter>();
		dataListToConverterList(booleanWrapperList, booleanWrapperConverterList);
		// Same two-step conversion, but the list is written inside field fieldNum of the caller's
		// jd.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, booleanWrapperConverterList);
		
	}

	public void toJDyn(List<BooleanWrapper> booleanWrapperList, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// No level is left below (fieldNum, valueNum) for a list of flags. Any non-empty list
		// always throws through illegalNestLevel; an empty list records an empty string at
		// (fieldNum, valueNum, 1).
		if (booleanWrapperList.size() > 0) 	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else jd.insert("", fieldNum, valueNum, VALUE_INDEX);
		
	}

	public JDynArray toJDyn(BooleanWrapper[] booleanWrapperArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Element i becomes field i+1 at value 1: two wrappers fill field 1 and field 2.
		for (int i = 0; i < booleanWrapperArray.length; i++) {
			toJDyn(booleanWrapperArray[i], jd, i+1);
		}
		return jd;
	}

	public void toJDyn(BooleanWrapper[] booleanWrapperArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		for (int i = 0; i < booleanWrapperArray.length; i++) {
			// Element i becomes value i+1 of fieldNum at subvalue 1. With fieldNum 4, two wrappers
			// go to (4,1,1) and (4,2,1).
			toJDyn(booleanWrapperArray[i], jd, fieldNum, i+1);
		}
		
	}

	public void toJDyn(BooleanWrapper[] booleanWrapperArray, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// Same rule as the list version: a non-empty array throws, and an empty one inserts an
		// empty string at (fieldNum, valueNum, 1).
		if (booleanWrapperArray.length > 0) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else jd.insert("", fieldNum, valueNum, VALUE_INDEX);
		
	}

	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		 // Always throws, so callers can use it as the single point that raises the nest-level
		 // error.
		 throw new InvalidNestLevelException(errorMessage);
		
	}

	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// Null gives a default false converter; otherwise the JDynArray constructor reads position
		// 1.
		if (jd == null) return new BooleanWrapperConverter();
		return new BooleanWrapperConverter(jd);	
	}

	
	
}
