package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.Identifier;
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
 * This class converts Identifier to and from the three dynamic array forms: jVar, jVarClient and
 * JDynArray. Each form has single, list and array variants, plus variants that nest at field or
 * value level.
 */
public class IdentifierConverter implements JVarObject, JVarClientObject , JDynObject {
	/**
	 * The single value lives at position 1, because dynamic array positions start at 1. Every read
	 * and write in this class uses this index as the innermost position.
	 */
	final int VALUE_INDEX = 1;
	
	private String value;
	
	public IdentifierConverter() {
		super();
		init();
	}
	
	private void init() {

			// The value starts as an empty string rather than null, so toJVar and toJDyn never
			// write a null value for a new converter.
			value = ""; 
	}
	
	public IdentifierConverter(jVar jv) throws InvalidNestLevelException {
		super();
		init(); 
		fromJVar(jv);
	}

	public IdentifierConverter(jVarClient jv) throws InvalidNestLevelException {
		super();
		init(); 
		fromJVarClient(jv);
	}

	public IdentifierConverter(JDynArray jd) throws InvalidNestLevelException {
		super();
		init(); 
		fromJDyn(jd);
	}

	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	/**
	 * dataToConverter(Identifier source, IdentifierConverter target)
	 * Copies properties from Identifier object to IdentifierConverter object
	 * @param source - Identifier object
	 * @param target - IdentifierConverter object
	 * @throws InvalidNestLevelException 
	 */
	public void dataToConverter(Identifier source, IdentifierConverter target) throws InvalidNestLevelException{
		target.setValue(source.getValue());
	}

	/**
	 * dataFromConverter(IdentifierConverter source, Identifier target)
	 * Copies properties from IdentifierConverter object to Identifier object
	 * @param source - IdentifierConverter object
	 * @param target - Identifier object
	 * @throws InvalidNestLevelException 
	 */
	public void dataFromConverter(IdentifierConverter source, Identifier target) throws InvalidNestLevelException{
		target.setValue(source.getValue());
	}

	/**
	 * function to convert list of data objects to list of
	 * converter objects
	 * @param sourceList - list of Identifier objects
	 * @param targetList - list of IdentifierConverter objects
	 * @throws InvalidNestLevelException 
	 */
	public void dataListToConverterList(List<Identifier> sourceList, List<IdentifierConverter> targetList) throws InvalidNestLevelException{
		// Results are appended, so entries already in targetList stay in front of them.
		for(int i = 0; i < sourceList.size(); i++){
			IdentifierConverter currentConverter = new IdentifierConverter();
			dataToConverter(sourceList.get(i), currentConverter);
			targetList.add(currentConverter);
		}
	}

	/**
	 * function to convert list of converter objects to list of
	 * data objects
	 * @param sourceList - list of IdentifierConverter objects
	 * @param targetList - list of Identifier objects
	 * @throws InvalidNestLevelException 
	 */
	public void dataListFromConverterList(List<IdentifierConverter> sourceList, List<Identifier> targetList) throws InvalidNestLevelException{
		// Results are appended, so entries already in targetList stay in front of them.
		for(int i = 0; i < sourceList.size(); i++){
			Identifier currentIdentifier = new Identifier();
			dataFromConverter(sourceList.get(i), currentIdentifier);
			targetList.add(currentIdentifier);
		}
	}

	/**
	 * function to convert array of data objects to array of
	 * converter objects
	 * @param sourceArray - array of Identifier objects
	 * @param targetArray - array of IdentifierConverter objects
	 * @throws InvalidNestLevelException 
	 */
	public void dataArrayToConverterArray(Identifier[] sourceArray, IdentifierConverter[] targetArray) throws InvalidNestLevelException{
		// targetArray must be at least as long as sourceArray. Each slot is overwritten with a new
		// converter, never reused.
		for(int i = 0; i < sourceArray.length; i++){
			IdentifierConverter currentConverter = new IdentifierConverter();
			dataToConverter(sourceArray[i], currentConverter);
			targetArray[i] = currentConverter;
		}
	}

	/**
	 * function to convert array of converter objects to array of
	 * data objects
	 * @param sourceArray - array of IdentifierConverter objects
	 * @param targetArray - array of Identifier objects
	 * @throws InvalidNestLevelException 
	 */
	public void dataArrayFromConverterArray(IdentifierConverter[] sourceArray, Identifier[] targetArray) throws InvalidNestLevelException{
		// targetArray must be at least as long as sourceArray. Each slot gets a new Identifier,
		// and null source elements are not skipped.
		for(int i = 0; i < sourceArray.length; i++){
			Identifier currentIdentifier= new Identifier();
			dataFromConverter(sourceArray[i], currentIdentifier);
			targetArray[i] = currentIdentifier;
		}
	}

/* Methods for jVar */
	/**
	 * fromJVar(jVar jv)
	 * updates this converter from jVar
	 * @param jv - jVar
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		
		setValue(jVarUtils.getString(jv, VALUE_INDEX));
		
	}
	
	
	public void fromJVar(Identifier target, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		
		target.setValue(jVarUtils.getString(jv, VALUE_INDEX));
		
	}
	
	public void fromJVar(Identifier target, jVar jv, int fieldIndex) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		
		target.setValue(jVarUtils.getString(jv, fieldIndex, VALUE_INDEX));
		
	}

	public void fromJVar(Identifier target, jVar jv, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		
		target.setValue(jVarUtils.getString(jv, fieldIndex, valueIndex, VALUE_INDEX));
		
	}
	
	
	/**
	 * fromJVar(List<Identifier> target, jVar jv) 
	 * converts collection based jVar to a List<Identifier> 
	 * @param target - List<Identifier> object
	 * @param jv - jVar 
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(List<Identifier> target, jVar jv) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		List<IdentifierConverter> converters = new ArrayList<IdentifierConverter>();
		// The new IdentifierConverter passed here serves as the prototype that is asked to build
		// one converter per entry. The results are then copied into fresh Identifier objects.
		jVarUtils.getJVarObjectList(jv, converters, new IdentifierConverter());
		dataListFromConverterList(converters, target); 
	}
	
	public void fromJVar(List<Identifier> target, jVar jv, int fieldIndex) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<IdentifierConverter> converters = new ArrayList<IdentifierConverter>();
		jVarUtils.getJVarObjectList(jv, fieldIndex, converters, new IdentifierConverter());
		dataListFromConverterList(converters, target); 
	}

	/**
	 * fromJVar(Identifier[] target, jVar jv) 
	 * converts collection based jVar to an Identifier array 
	 * @param target - Identifier array
	 * @param jv - jVar 
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(Identifier[] target, jVar jv) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		// The converter array is sized by the attribute count of jv. The target array must be
		// at least that long, because every index is copied into it.
		IdentifierConverter[] converters = new IdentifierConverter[jVarUtils.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, converters, new IdentifierConverter());
		dataArrayFromConverterArray(converters, target); 
	}	
	
	public void fromJVar(Identifier[] target, jVar jv, int fieldIndex) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// The converter array is sized by the number of values in fieldIndex, and the target array
		// must be at least that long.
		IdentifierConverter[] converters = new IdentifierConverter[jVarUtils.getNumberOfValues(jv, fieldIndex)];
		jVarUtils.getJVarObjectArray(jv,fieldIndex, converters, new IdentifierConverter());
		dataArrayFromConverterArray(converters, target); 
	}
	
	/**
	 * toJVar()
	 * 
	 * @return jVar holding the value of this converter
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		 
		jVarUtils.setValue(jv, VALUE_INDEX, value);
		

		return jv;
		
	}

	public jVar toJVar(Identifier source) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		
		jVarUtils.setValue(jv, VALUE_INDEX, source.getValue());
		
		
		return jv;
		
	}
		
	/**
	 * toJVar(List<Identifier> source)
	 * @param source - List<Identifier> object
	 * @return jVar with one attribute per Identifier
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar(List<Identifier> source) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		
		for(int i = 0; i < source.size(); i++){
			IdentifierConverter currentConverter = new IdentifierConverter();
			dataToConverter(source.get(i), currentConverter);
			// Positions start at 1, so element i is stored as attribute i+1, with the whole
			// converter as its value. For example, a three-element list fills attributes 1 to 3.
			jVarUtils.setValue(jv, i + 1, currentConverter);
		}
		

		
		return jv;
	}
	
	/**
	 * toJVar(Identifier[] source)
	 * @param source - Identifier array
	 * @return jVar with one attribute per Identifier
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar(Identifier[] source) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		
		for(int i = 0; i < source.length; i++){
			IdentifierConverter currentConverter = new IdentifierConverter();
			dataToConverter(source[i], currentConverter);
			// Positions start at 1, so element i is stored as attribute i+1. An empty array gives
			// a freshly made jVar with nothing set.
			jVarUtils.setValue(jv, i + 1, currentConverter);
		}
		
		return jv;
	}

	public JVarObject get(jVar source) throws InvalidNestLevelException {
		// returns a new IdentifierConverter populated with data from the source jVar
		JVarObject target;
		// A null source yields an empty converter instead of failing, so callers always get an
		// object back.
		if (source == null) { 
			target = new IdentifierConverter();
		} else { 
			target = new IdentifierConverter(source);
		}
		return target;
	}
	
/* Methods for jVarClient */
	/**
	 * fromJVarClient(jVarClient jv)
	 * updates this converter from jVarClient
	 * @param jv - jVarClient
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
		setValue(jVarClientUtils.getString(jv, VALUE_INDEX));
		
	}
	
	
	public void fromJVarClient(Identifier target, jVarClient jv) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
		target.setValue(jVarClientUtils.getString(jv, VALUE_INDEX));
		
	}
	
	public void fromJVarClient(Identifier target, jVarClient jv, int fieldIndex) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
		target.setValue(jVarClientUtils.getString(jv, fieldIndex, VALUE_INDEX));
		
	}

	public void fromJVarClient(Identifier target, jVarClient jv, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		
		target.setValue(jVarClientUtils.getString(jv, fieldIndex, valueIndex, VALUE_INDEX));
		
	}
	
	
	/**
	 * fromJVarClient(List<Identifier> target, jVarClient jv) 
	 * converts collection based jVarClient to a List<Identifier> 
	 * @param target - List<Identifier> object
	 * @param jv - jVarClient 
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(List<Identifier> target, jVarClient jv) throws InvalidNestLevelException{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		List<IdentifierConverter> converters = new ArrayList<IdentifierConverter>();
		jVarClientUtils.getJVarObjectList(jv, converters, new IdentifierConverter());
		dataListFromConverterList(converters, target); 
	}

	public void fromJVarClient(List<Identifier> target, jVarClient jv, int fieldIndex) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		List<IdentifierConverter> converters = new ArrayList<IdentifierConverter>();
		jVarClientUtils.getJVarObjectList(jv, fieldIndex, converters, new IdentifierConverter());
		dataListFromConverterList(converters, target); 
	}
	
	/**
	 * fromJVarClient(Identifier[] target, jVarClient jv) 
	 * converts collection based jVarClient to an Identifier array 
	 * @param target - Identifier array
	 * @param jv - jVarClient 
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(Identifier[] target, jVarClient jv) throws InvalidNestLevelException{
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		// The converter array is sized by the attribute count of jv, and the target array
		// must be at least that long.
		IdentifierConverter[] converters = new IdentifierConverter[jVarClientUtils.getNumberOfAttributes(jv)];
		jVarClientUtils.getJVarObjectArray(jv, converters, new IdentifierConverter());
		dataArrayFromConverterArray(converters, target); 
	}	
	
	public void fromJVarClient(Identifier[] target, jVarClient jv, int fieldIndex) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		// The converter array is sized by the number of values in fieldIndex, and the target array
		// must be at least that long.
		IdentifierConverter[] converters = new IdentifierConverter[jVarClientUtils.getNumberOfValues(jv, fieldIndex)];
		jVarClientUtils.getJVarObjectArray(jv,fieldIndex, converters, new IdentifierConverter());
		dataArrayFromConverterArray(converters, target); 
	}
	
	/**
	 * toJVarClient()
	 * 
	 * @return jVarClient holding the value of this converter
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		jVarClient jv = jVarClientFactory.get();
		 
		jVarClientUtils.setValue(jv, VALUE_INDEX, value);
		

		return jv;
		
	}

	public jVarClient toJVarClient(Identifier source) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		jVarClient jv = jVarClientFactory.get();
		
		jVarClientUtils.setValue(jv, VALUE_INDEX, source.getValue());
		
		
		return jv;
		
	}
		
	/**
	 * toJVarClient(List<Identifier> source)
	 * @param source - List<Identifier> object
	 * @return jVarClient with one attribute per Identifier
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient(List<Identifier> source) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		jVarClient jv = jVarClientFactory.get();
		
		for(int i = 0; i < source.size(); i++){
			IdentifierConverter currentConverter = new IdentifierConverter();
			dataToConverter(source.get(i), currentConverter);
			// Positions start at 1, so element i is stored as attribute i+1, with the whole
			// converter as its value.
			jVarClientUtils.setValue(jv, i + 1, currentConverter);
		}
		

		
		return jv;
	}
	
	/**
	 * toJVarClient(Identifier[] source)
	 * @param source - Identifier array
	 * @return jVarClient with one attribute per Identifier
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient(Identifier[] source) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();
		jVarClient jv = jVarClientFactory.get();
		
		for(int i = 0; i < source.length; i++){
			IdentifierConverter currentConverter = new IdentifierConverter();
			dataToConverter(source[i], currentConverter);
			// Positions start at 1, so element i is stored as attribute i+1. An empty array gives
			// a freshly made jVarClient with nothing set.
			jVarClientUtils.setValue(jv, i + 1, currentConverter);
		}
		
		return jv;
	}

	public JVarClientObject get(jVarClient source) throws InvalidNestLevelException {
		// returns a new IdentifierConverter populated with data from the source jVarClient
		JVarClientObject target;
		// A null source yields an empty converter instead of failing, so callers always get an
		// object back.
		if (source == null) { 
			target = new IdentifierConverter();
		} else { 
			target = new IdentifierConverter(source);
		}
		return target;
	}	
	
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		setValue(jDynUtils.getString(jd, VALUE_INDEX));
		
	}

	public void fromJDyn(Identifier target, JDynArray jd) throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		target.setValue(jDynUtils.getString(jd, VALUE_INDEX));
		
	}
	
	public void fromJDyn(Identifier target, JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		target.setValue(jDynUtils.getString(jd, fieldIndex, VALUE_INDEX));
		
	}

	public void fromJDyn(Identifier target, JDynArray jd, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		
		target.setValue(jDynUtils.getString(jd, fieldIndex, valueIndex, VALUE_INDEX));
		
	}
	
	
	/**
	 * fromJDyn(List<Identifier> target, JDynArray jd) 
	 * converts collection based JDynArray to a List<Identifier> 
	 * @param target - List<Identifier> object
	 * @param jd - JDynArray 
	 * @throws InvalidNestLevelException 
	 */
	
	public void fromJDyn(List<Identifier> target, JDynArray jd) throws InvalidNestLevelException{
		JDynUtils jDynUtils = JDynUtils.getInstance();
		List<IdentifierConverter> converters = new ArrayList<IdentifierConverter>();
		jDynUtils.getJDynObjectList(jd, converters, new IdentifierConverter());
		dataListFromConverterList(converters, target); 
	}

	public void fromJDyn(List<Identifier> target, JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		List<IdentifierConverter> converters = new ArrayList<IdentifierConverter>();
		jDynUtils.getJDynObjectList(jd, fieldIndex, converters, new IdentifierConverter());
		dataListFromConverterList(converters, target); 
	}
	
	public void fromJDyn(List<Identifier> target, JDynArray jd, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		List<IdentifierConverter> converters = new ArrayList<IdentifierConverter>();
		jDynUtils.getJDynObjectList(jd, fieldIndex, valueIndex,converters, new IdentifierConverter());
		dataListFromConverterList(converters, target); 
	}	
	
	
	/**
	 * fromJDyn(Identifier[] target, JDynArray jd) 
	 * converts collection based JDynArray to an Identifier array 
	 * @param target - Identifier array
	 * @param jd - JDynArray 
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(Identifier[] target, JDynArray jd) throws InvalidNestLevelException{
		JDynUtils jDynUtils = JDynUtils.getInstance();
		// The converter array is sized by the attribute count of jd, and the target array
		// must be at least that long.
		IdentifierConverter[] converters = new IdentifierConverter[jd.getNumberOfAttributes()];
		jDynUtils.getJDynObjectArray(jd, converters, new IdentifierConverter());
		dataArrayFromConverterArray(converters, target); 
	}	
	
	public void fromJDyn(Identifier[] target, JDynArray jd, int fieldIndex) throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		// The converter array is sized by the number of values in fieldIndex, and the target array
		// must be at least that long.
		IdentifierConverter[] converters = new IdentifierConverter[jd.getNumberOfValues(fieldIndex)];
		jDynUtils.getJDynObjectArray(jd,fieldIndex, converters, new IdentifierConverter());
		dataArrayFromConverterArray(converters, target); 
	}
	
	public void fromJDyn(Identifier[] target, JDynArray jd, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
		// Each pass reads sub-value i of the (fieldIndex, valueIndex) position into slot i-1, one
		// per sub-value, and target must hold at least that many.
		for (int i=1; i<= jd.getNumberOfSubValues(fieldIndex, valueIndex); i++) {
			Identifier identifier = new Identifier();
			identifier.setValue(JDynUtils.getInstance().getString(jd, fieldIndex, valueIndex, i));
			target[i-1] = identifier;
		}
	}
	
	
	/**
	 * toJDyn()
	 * 
	 * @return JDynArray holding the value of this converter
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		JDynArray jd = new JDynArray();
		 
		jDynUtils.setValue(jd,  VALUE_INDEX, value);
		
		return jd;
	}
	
	public JDynArray toJDyn(Identifier source) throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		JDynArray jd = new JDynArray();
		
		// Unlike toJDyn(), the value is passed through getStringValue before it is stored.
		jDynUtils.setValue(jd, VALUE_INDEX, jDynUtils.getStringValue(source.getValue()));
				
		return jd;		
	}
	
	public void toJDyn(Identifier source, JDynArray target, int fieldIndex) throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		jDynUtils.setValue(target, fieldIndex, VALUE_INDEX, jDynUtils.getStringValue(source.getValue()));
	}
	
	public void toJDyn(Identifier source, JDynArray target, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		jDynUtils.setValue(target, fieldIndex, valueIndex, VALUE_INDEX, jDynUtils.getStringValue(source.getValue()));
	}
		
	/**
	 * toJDyn(List<Identifier> source)
	 * @param source - List<Identifier> object
	 * @return JDynArray holding the Identifier list
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(List<Identifier> source) throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		JDynArray jd = new JDynArray();
		List<IdentifierConverter> converters = new ArrayList<IdentifierConverter>();
		
		dataListToConverterList(source, converters);
		jDynUtils.setJDynObjectList(jd, converters);
		
		return jd;
	}

	public void toJDyn(List<Identifier> source, JDynArray target, int fieldIndex) throws InvalidNestLevelException {
		JDynUtils jDynUtils = JDynUtils.getInstance();
		List<IdentifierConverter> converters = new ArrayList<IdentifierConverter>();
		dataListToConverterList(source, converters);
		jDynUtils.setJDynObjectList (target, fieldIndex, converters);
	}

	public void toJDyn(List<Identifier> source, JDynArray target, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
		// objects cannot be nested below sub-value level; only an empty list is accepted
		if (source.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// An empty list still writes an empty string at (fieldIndex, valueIndex, 1), so later
			// positions keep their places in the dynamic array.
			target.insert("", fieldIndex, valueIndex, 1);
		}
	}
	
	/**
	 * toJDyn(Identifier[] source)
	 * @param source - Identifier array
	 * @return JDynArray with one attribute per Identifier
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(Identifier[] source) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i= 0; i < source.length ; i++) {
			// Each element goes to attribute i+1 at value position VALUE_INDEX, since dynamic
			// array positions start at 1. For example, a two-element array fills attributes 1 and
			// 2.
			toJDyn(source[i],jd, i+1);
		}
		return jd;
	}

	public void toJDyn(Identifier[] source, JDynArray target, int fieldIndex) throws InvalidNestLevelException {
		for (int i= 0; i < source.length ; i++) {
			// Each element goes to value i+1 of fieldIndex at sub-value VALUE_INDEX. For example,
			// element 0 lands at (fieldIndex, 1, 1).
			toJDyn(source[i],target,fieldIndex, i+1);
		}
	}
	
	public void toJDyn(Identifier[] source, JDynArray target, int fieldIndex, int valueIndex) throws InvalidNestLevelException {
		// objects cannot be nested below sub-value level; only an empty array is accepted
		if (source.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// An empty array still writes an empty string at (fieldIndex, valueIndex, 1), so later
			// positions keep their places in the dynamic array.
			target.insert("", fieldIndex, valueIndex, 1);
		}
	}
	/**
	 * This method always throws and never returns normally.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	public JDynObject get(JDynArray source) throws InvalidNestLevelException {
		JDynObject target;
		// A null source yields an empty converter instead of failing, so callers always get an
		// object back.
		if (source == null) { 
			target = new IdentifierConverter();
		} else { 
			target = new IdentifierConverter(source);
		}
		return target;
	}
}
