package com.fendenor.services.humantask.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.humantask.data.BPMEngineDetails;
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
 * Converts engine details between the plain data object and three multi-level record forms, jVar,
 * jVarClient and JDynArray, and also acts as its own factory for the list and array helpers.
 */
public class BPMEngineDetailsConverter implements
	JVarObject,JVarClientObject,JDynObject{
	
	/**
	 * The three parts are stored at 1-based positions, name at 1, version at 2 and vendor name at
	 * 3; every read and write in this class depends on this order, so changing a position changes
	 * the record layout on both sides.
	 */
	final int NAME_INDEX = 1;
	final int VERSION_INDEX = 2;
	final int VENDORNAME_INDEX = 3;
	
	private String name;
	private String version;
	private String vendorName;
	
	/**
	 * Fields start as empty strings so an object built without input, or from a null reader, never
	 * returns null from its getters.
	 */
	private void init() {
		name=""; 
		version="";
		vendorName="";
	}
	
	public BPMEngineDetailsConverter() {
		init();
	}
	
	/**
	 * init runs first so that any part the reader leaves unset still holds an empty string.
	 */
	public BPMEngineDetailsConverter(jVar jVariant) throws InvalidNestLevelException {
		init();
		fromJVar(jVariant);
	}
	
	public BPMEngineDetailsConverter(jVarClient jVariant) throws InvalidNestLevelException {
		init();
		fromJVarClient(jVariant);
	}
	
	public BPMEngineDetailsConverter(JDynArray dynArray) throws InvalidNestLevelException {
		init();
		fromJDyn(dynArray);
	}
	
	public String getName() {
		return name;
	}
	public String getVersion() {
		return version;
	}
	public String getVendorName() {
		return vendorName;
	}
	public void setName(String newName) {
		this.name = newName;
	}
	public void setVersion(String newVersion) {
		this.version = newVersion;
	}
	public void setVendorName(String newVendorName) {
		this.vendorName = newVendorName;
	}

	/**
	 * This method will convert the BPMEngineDetails data (source) into a BPMEngineDetailsConverter
	 * object (target)
	 * @param source - BPMEngineDetails data object
	 * @param target - BPMEngineDetailsConverter object
	 * @throws InvalidNestLevelException 
	 */
	public void dataToConverter(BPMEngineDetails source, BPMEngineDetailsConverter target) throws InvalidNestLevelException {
		target.setName(source.getName());
		target.setVersion(source.getVersion());
		target.setVendorName(source.getVendorName());
	}

	/**
	 * This method will convert the BPMEngineDetailsConverter object (source) into
	 *  a BPMEngineDetails data object (target)
	 * @param source - BPMEngineDetailsConverter object
	 * @param target - BPMEngineDetails data object
	 * @throws InvalidNestLevelException 
	 */
	public void dataFromConverter(BPMEngineDetailsConverter source, BPMEngineDetails target) throws InvalidNestLevelException {
		target.setName(source.getName());
		target.setVersion(source.getVersion());
		target.setVendorName(source.getVendorName());
	}

	/**
	 * This method will convert a List object of BPMEngineDetails data (source) into a
	 *  List object of BPMEngineDetailsConverter (target)
	 * @param source - List object of BPMEngineDetails data
	 * @param target - List object of BPMEngineDetailsConverter
	 * @throws InvalidNestLevelException 
	 */
	public void dataListToConverterList(List<BPMEngineDetails> source, List<BPMEngineDetailsConverter> target) throws InvalidNestLevelException {
		// Entries are appended to target, so anything already in target is kept ahead of the
		// converted entries.
		for (int index = 0; index < source.size(); index++) {
			BPMEngineDetailsConverter entry = new BPMEngineDetailsConverter();
			dataToConverter(source.get(index),entry);
			target.add(entry);
		}
	}

	/**
	 * This method will convert a List object of BPMEngineDetailsConverter (source) into a
	 * List object of BPMEngineDetails data (target)
	 * @param source - List object of BPMEngineDetailsConverter
	 * @param target - List object of BPMEngineDetails data
	 * @throws InvalidNestLevelException 
	 */
	public void dataListFromConverterList(List<BPMEngineDetailsConverter> source, List<BPMEngineDetails> target) throws InvalidNestLevelException  {
		// Entries are appended to target, so anything already in target is kept ahead of the
		// converted entries.
		for (int index = 0; index < source.size(); index++) {
			BPMEngineDetails entry = new BPMEngineDetails();
			dataFromConverter(source.get(index),entry);
			target.add(entry);
		}
	}

	/**
	 * This method will convert an Array object of BPMEngineDetails data (source) into an
	 *  Array object of BPMEngineDetailsConverter (target)
	 * @param source - Array object of BPMEngineDetails data
	 * @param target - Array object of BPMEngineDetailsConverter
	 * @throws InvalidNestLevelException 
	 */
	public void dataArrayToConverterArray(BPMEngineDetails[] source, BPMEngineDetailsConverter[] target) throws InvalidNestLevelException  {
		// Writes by index, so target must be at least as long as source or the loop fails partway.
		for (int index = 0; index < source.length; index++) {
			BPMEngineDetailsConverter entry = new BPMEngineDetailsConverter();
			dataToConverter(source[index],entry);
			target[index] = entry;
		}
	}

	/**
	 * This method will convert an Array object of BPMEngineDetailsConverter (source) into an
	 * Array object of BPMEngineDetails data (target)
	 * @param source - Array object of BPMEngineDetailsConverter
	 * @param target - Array object of BPMEngineDetails data
	 * @throws InvalidNestLevelException 
	 */
	public void dataArrayFromConverterArray(BPMEngineDetailsConverter[] source, BPMEngineDetails[] target) throws InvalidNestLevelException  {
		// Writes by index, so target must be at least as long as source or the loop fails partway.
		for (int index = 0; index < source.length; index++) {
			BPMEngineDetails entry = new BPMEngineDetails();
			dataFromConverter(source[index],entry);
			target[index] = entry;
		}
	}

	/**
	 * This method will populate the object using an input jVar object
	 * 
	 * @param inputReader
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(jVar inputReader) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		setName(jVarUtils.getString(inputReader,NAME_INDEX));
		setVersion(jVarUtils.getString(inputReader,VERSION_INDEX));
		setVendorName(jVarUtils.getString(inputReader,VENDORNAME_INDEX));
		
	}
	
	/**
	 * This method will populate a BPMEngineDetails object using an input jVar object
	 * 
	 * @param newObject
	 * @param inputReader
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(BPMEngineDetails newObject,jVar inputReader) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		newObject.setName(jVarUtils.getString(inputReader,NAME_INDEX));
		newObject.setVersion(jVarUtils.getString(inputReader,VERSION_INDEX));
		newObject.setVendorName(jVarUtils.getString(inputReader,VENDORNAME_INDEX));
		
	}


	/**
	 * This method will populate a BPMEngineDetails object using an input jVar object at a given field (attribute)
	 * 
	 * @param newObject
	 * @param inputReader
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(BPMEngineDetails newObject,jVar inputReader, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// Here the three parts are read as values 1 to 3 inside the given field instead of as
		// whole attributes.
		newObject.setName(jVarUtils.getString(inputReader,fieldNum,NAME_INDEX));
		newObject.setVersion(jVarUtils.getString(inputReader,fieldNum,VERSION_INDEX));
		newObject.setVendorName(jVarUtils.getString(inputReader,fieldNum,VENDORNAME_INDEX));
		
	}

	/**
	 * This method will populate a BPMEngineDetails object using an input jVar object at a given field (attribute) and value
	 * 
	 * @param newObject
	 * @param inputReader
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(BPMEngineDetails newObject,jVar inputReader, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// Here the three parts are read as subvalues 1 to 3 inside the given field and value.
		newObject.setName(jVarUtils.getString(inputReader,fieldNum,valueNum,NAME_INDEX));
		newObject.setVersion(jVarUtils.getString(inputReader,fieldNum,valueNum,VERSION_INDEX));
		newObject.setVendorName(jVarUtils.getString(inputReader,fieldNum,valueNum,VENDORNAME_INDEX));
		
	}

	/**
	 * This method will populate a List object of BPMEngineDetails data using an input jVar object.
	 * @param newList
	 * @param inputReader
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(List<BPMEngineDetails> newList, jVar inputReader) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<BPMEngineDetailsConverter> converterList = new ArrayList<BPMEngineDetailsConverter>();
		// The fresh converter passed here serves as a factory through its get method, producing
		// one converter per element read from the input.
		jVarUtils.getJVarObjectList(inputReader, converterList,
				new BPMEngineDetailsConverter());
		dataListFromConverterList(converterList, newList);

	}

	/**
	 * This method will populate a List object of BPMEngineDetails data stored at an input jVar object,
	 * at a given field (attribute).
	 * @param newList
	 * @param inputReader
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(List<BPMEngineDetails> newList, jVar inputReader, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<BPMEngineDetailsConverter> converterList = new ArrayList<BPMEngineDetailsConverter>();
		jVarUtils.getJVarObjectList(inputReader, fieldNum, converterList,
				new BPMEngineDetailsConverter());
		dataListFromConverterList(converterList, newList);

	}

	/**
	 * This method will populate an Array object of BPMEngineDetails data using an input jVar object.
	 * 
	 * @param newArray
	 * @param inputReader
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(BPMEngineDetails[] newArray, jVar inputReader) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// The temporary array is sized to the attribute count of the input, one converter per
		// attribute; newArray must be at least this long, since entries are copied into it index
		// for index.
		BPMEngineDetailsConverter[] converterArray = new BPMEngineDetailsConverter[jVarUtils.getNumberOfAttributes(inputReader)];
		jVarUtils.getJVarObjectArray(inputReader, converterArray,
				new BPMEngineDetailsConverter());
		dataArrayFromConverterArray(converterArray, newArray);

	}

	/**
	 * This method will populate an Array object of BPMEngineDetails data stored at an input jVar object,
	 * at a given field (attribute).
	 * @param newArray
	 * @param inputReader
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(BPMEngineDetails[] newArray, jVar inputReader, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// The temporary array is sized to the value count of the given field; newArray must be at
		// least this long.
		BPMEngineDetailsConverter[] converterArray = new BPMEngineDetailsConverter[jVarUtils.getNumberOfValues(inputReader, fieldNum)];
		jVarUtils.getJVarObjectArray(inputReader, fieldNum, converterArray,
				new BPMEngineDetailsConverter());
		dataArrayFromConverterArray(converterArray, newArray);

	}

	/**
	 * This method will send the contents of the object to a jVar stream
	 * 
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar outputBuilder = jVarFactory.get();
		jVarUtils.setValue(outputBuilder, NAME_INDEX, name);
		jVarUtils.setValue(outputBuilder, VERSION_INDEX, version);
		jVarUtils.setValue(outputBuilder, VENDORNAME_INDEX, vendorName);
		return outputBuilder;
	}

	/**
	 * This method will send the contents of a BPMEngineDetails object to a jVar stream
	 * 
	 * @param inputObject
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar(BPMEngineDetails inputObject) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar outputBuilder = jVarFactory.get();
		jVarUtils.setValue(outputBuilder, NAME_INDEX, inputObject.getName());
		jVarUtils.setValue(outputBuilder, VERSION_INDEX, inputObject.getVersion());
		jVarUtils.setValue(outputBuilder, VENDORNAME_INDEX, inputObject.getVendorName());
		return outputBuilder;
	}

	/**
	 * This method will save the contents of a List object of BPMEngineDetails data to a jVar stream
	 * @param objects
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar(List<BPMEngineDetails> objects) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar outputBuilder = jVarFactory.get();
	    for (int index = 0; index < objects.size(); index++) {
	    	BPMEngineDetailsConverter entry = new BPMEngineDetailsConverter();
			dataToConverter(objects.get(index),entry);
	    	// Positions are 1-based, so list element 0 is written to attribute 1 and element n to
	    	// attribute n + 1.
	    	jVarUtils.setValue(outputBuilder, index+1, entry);
	      }
		return outputBuilder;
	}

	/**
	 * This method will save the contents of an Array object of BPMEngineDetails data to a jVar stream
	 * @param objectArray
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar(BPMEngineDetails[] objectArray) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar outputBuilder = jVarFactory.get();
	    for (int index = 0; index < objectArray.length; index++) {
	    	BPMEngineDetailsConverter entry = new BPMEngineDetailsConverter();
			dataToConverter(objectArray[index],entry);
	    	// Positions are 1-based, so array element 0 is written to attribute 1 and element n to
	    	// attribute n + 1.
	    	jVarUtils.setValue(outputBuilder, index+1, entry);
	      }
		return outputBuilder;
	}

	/**
	 * A null reader yields a converter holding empty strings rather than null, so list and array
	 * readers always receive a usable object.
	 */
	public JVarObject get(jVar inputReader) throws InvalidNestLevelException {
		if (inputReader == null) {
			return new BPMEngineDetailsConverter();
		} else {
			return new BPMEngineDetailsConverter(inputReader);
		}
	}
	

	//jVarClient Interface
	
	/**
	 * This method will populate the object using an input jVarClient object
	 * 
	 * @param inputReader
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(jVarClient inputReader) throws InvalidNestLevelException {
		setName(JVarClientUtils.getInstance().getString(inputReader,NAME_INDEX));
		setVersion(JVarClientUtils.getInstance().getString(inputReader,VERSION_INDEX));
		setVendorName(JVarClientUtils.getInstance().getString(inputReader,VENDORNAME_INDEX));
		
	}

	/**
	 * This method will populate a BPMEngineDetails object using an input jVarClient object
	 * 
	 * @param newObject
	 * @param inputReader
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(BPMEngineDetails newObject,jVarClient inputReader) throws InvalidNestLevelException {
		newObject.setName(JVarClientUtils.getInstance().getString(inputReader,NAME_INDEX));
		newObject.setVersion(JVarClientUtils.getInstance().getString(inputReader,VERSION_INDEX));
		newObject.setVendorName(JVarClientUtils.getInstance().getString(inputReader,VENDORNAME_INDEX));
		
	}

	/**
	 * This method will populate a BPMEngineDetails object using an input jVarClient object at a given field (attribute)
	 * 
	 * @param newObject
	 * @param inputReader
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(BPMEngineDetails newObject,jVarClient inputReader, int fieldNum) throws InvalidNestLevelException {
		newObject.setName(JVarClientUtils.getInstance().getString(inputReader, fieldNum, NAME_INDEX));
		newObject.setVersion(JVarClientUtils.getInstance().getString(inputReader, fieldNum, VERSION_INDEX));
		newObject.setVendorName(JVarClientUtils.getInstance().getString(inputReader, fieldNum, VENDORNAME_INDEX));
		
	}

	/**
	 * This method will populate a BPMEngineDetails object using an input jVarClient object at a given field (attribute) and value
	 * 
	 * @param newObject
	 * @param inputReader
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(BPMEngineDetails newObject,jVarClient inputReader, int fieldNum, int valueNum) throws InvalidNestLevelException {
		newObject.setName(JVarClientUtils.getInstance().getString(inputReader, fieldNum, valueNum, NAME_INDEX));
		newObject.setVersion(JVarClientUtils.getInstance().getString(inputReader, fieldNum, valueNum, VERSION_INDEX));
		newObject.setVendorName(JVarClientUtils.getInstance().getString(inputReader, fieldNum, valueNum, VENDORNAME_INDEX));
		
	}

	/**
	 * This method will populate a List object of BPMEngineDetails data using an input jVarClient object.
	 * @param newList
	 * @param inputReader
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(List<BPMEngineDetails> newList, jVarClient inputReader) throws InvalidNestLevelException {
		List<BPMEngineDetailsConverter> converterList = new ArrayList<BPMEngineDetailsConverter>();
		// The fresh converter passed here serves as a factory through its get method, producing
		// one converter per element read from the input.
		JVarClientUtils.getInstance().getJVarObjectList(inputReader, converterList,
				new BPMEngineDetailsConverter());
		dataListFromConverterList(converterList, newList);

	}

	/**
	 * This method will populate a List object of BPMEngineDetails data stored at an input jVarClient object,
	 * at a given field (attribute).
	 * @param newList
	 * @param inputReader
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(List<BPMEngineDetails> newList, jVarClient inputReader, int fieldNum) throws InvalidNestLevelException {
		List<BPMEngineDetailsConverter> converterList = new ArrayList<BPMEngineDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(inputReader, fieldNum, converterList,
				new BPMEngineDetailsConverter());
		dataListFromConverterList(converterList, newList);

	}

	/**
	 * This method will populate an Array object of BPMEngineDetails data using an input jVarClient object.
	 * 
	 * @param newArray
	 * @param inputReader
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(BPMEngineDetails[] newArray, jVarClient inputReader) throws InvalidNestLevelException {
		// The temporary array is sized to the attribute count of the input, one converter per
		// attribute; newArray must be at least this long.
		BPMEngineDetailsConverter[] converterArray = new BPMEngineDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(inputReader)];
		JVarClientUtils.getInstance().getJVarObjectArray(inputReader, converterArray,
				new BPMEngineDetailsConverter());
		dataArrayFromConverterArray(converterArray, newArray);

	}

	/**
	 * This method will populate an Array object of BPMEngineDetails data stored at an input jVarClient object,
	 * at a given field (attribute).
	 * @param newArray
	 * @param inputReader
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(BPMEngineDetails[] newArray, jVarClient inputReader, int fieldNum) throws InvalidNestLevelException {
		// The temporary array is sized to the value count of the given field; newArray must be at
		// least this long.
		BPMEngineDetailsConverter[] converterArray = new BPMEngineDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(inputReader, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(inputReader, fieldNum, converterArray,
				new BPMEngineDetailsConverter());
		dataArrayFromConverterArray(converterArray, newArray);

	}

	/**
	 * This method will send the contents of the object to a jVarClient stream
	 * 
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient outputBuilder = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(outputBuilder, NAME_INDEX, name);
		JVarClientUtils.getInstance().setValue(outputBuilder, VERSION_INDEX, version);
		JVarClientUtils.getInstance().setValue(outputBuilder, VENDORNAME_INDEX, vendorName);
		return outputBuilder;
	}

	/**
	 * This method will send the contents of a BPMEngineDetails object to a jVarClient stream
	 * 
	 * @param inputObject
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient(BPMEngineDetails inputObject) throws InvalidNestLevelException {
		jVarClient outputBuilder = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(outputBuilder, NAME_INDEX, inputObject.getName());
		JVarClientUtils.getInstance().setValue(outputBuilder, VERSION_INDEX, inputObject.getVersion());
		JVarClientUtils.getInstance().setValue(outputBuilder, VENDORNAME_INDEX, inputObject.getVendorName());
		return outputBuilder;
	}

	/**
	 * This method will save the contents of a List object of BPMEngineDetails data to a jVarClient stream
	 * @param objects
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient(List<BPMEngineDetails> objects) throws InvalidNestLevelException {
		jVarClient outputBuilder = jVarClientFactory.get();
	    for (int index = 0; index < objects.size(); index++) {
			BPMEngineDetailsConverter entry = new BPMEngineDetailsConverter();
			dataToConverter(objects.get(index),entry);
	    	// Positions are 1-based, so list element 0 is written to attribute 1 and element n to
	    	// attribute n + 1.
	    	JVarClientUtils.getInstance().setValue(outputBuilder, index+1, entry);
	      }
		return outputBuilder;
	}

	/**
	 * This method will save the contents of an Array object of BPMEngineDetails data to a jVarClient stream
	 * @param objectArray
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient(BPMEngineDetails[] objectArray) throws InvalidNestLevelException {
		jVarClient outputBuilder = jVarClientFactory.get();
	    for (int index = 0; index < objectArray.length; index++) {
	    	BPMEngineDetailsConverter entry = new BPMEngineDetailsConverter();
			dataToConverter(objectArray[index],entry);
	    	// Positions are 1-based, so array element 0 is written to attribute 1 and element n to
	    	// attribute n + 1.
	    	JVarClientUtils.getInstance().setValue(outputBuilder, index+1, entry);
	      }
		return outputBuilder;
	}
	
	/**
	 * A null reader yields a converter holding empty strings rather than null, so list and array
	 * readers always receive a usable object.
	 */
	public JVarClientObject get(jVarClient inputReader) throws InvalidNestLevelException {
		if (inputReader == null) {
			return new BPMEngineDetailsConverter();
		} else {
			return new BPMEngineDetailsConverter(inputReader);
		}

	}
	

	//JDyn Interface
	
	/**
	 * This method will populate the object using an input JDynArray object
	 * 
	 * @param inputDynArray
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(JDynArray inputDynArray) throws InvalidNestLevelException {
		setName(JDynUtils.getInstance().getString(inputDynArray,NAME_INDEX));
		setVersion(JDynUtils.getInstance().getString(inputDynArray,VERSION_INDEX));
		setVendorName(JDynUtils.getInstance().getString(inputDynArray,VENDORNAME_INDEX));
		
	}

	/**
	 * This method will populate a BPMEngineDetails object using an input JDynArray object
	 * 
	 * @param newObject
	 * @param inputDynArray
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(BPMEngineDetails newObject,JDynArray inputDynArray) throws InvalidNestLevelException {
		newObject.setName(JDynUtils.getInstance().getString(inputDynArray,NAME_INDEX));
		newObject.setVersion(JDynUtils.getInstance().getString(inputDynArray,VERSION_INDEX));
		newObject.setVendorName(JDynUtils.getInstance().getString(inputDynArray,VENDORNAME_INDEX));
		
	}

	/**
	 * This method will populate a BPMEngineDetails object using an input JDynArray object at a given field (attribute)
	 * 
	 * @param newObject
	 * @param inputDynArray
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(BPMEngineDetails newObject,JDynArray inputDynArray, int fieldNum) throws InvalidNestLevelException {
		newObject.setName(JDynUtils.getInstance().getString(inputDynArray, fieldNum, NAME_INDEX));
		newObject.setVersion(JDynUtils.getInstance().getString(inputDynArray, fieldNum, VERSION_INDEX));
		newObject.setVendorName(JDynUtils.getInstance().getString(inputDynArray, fieldNum, VENDORNAME_INDEX));
		
	}

	/**
	 * This method will populate a BPMEngineDetails object using an input JDynArray object at a given field (attribute) and value
	 * 
	 * @param newObject
	 * @param inputDynArray
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(BPMEngineDetails newObject,JDynArray inputDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		newObject.setName(JDynUtils.getInstance().getString(inputDynArray, fieldNum, valueNum, NAME_INDEX));
		newObject.setVersion(JDynUtils.getInstance().getString(inputDynArray, fieldNum, valueNum, VERSION_INDEX));
		newObject.setVendorName(JDynUtils.getInstance().getString(inputDynArray, fieldNum, valueNum, VENDORNAME_INDEX));
		
	}

	/**
	 * This method will populate a List object of BPMEngineDetails data using an input JDynArray object.
	 * @param newList
	 * @param inputDynArray
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(List<BPMEngineDetails> newList, JDynArray inputDynArray) throws InvalidNestLevelException {
		List<BPMEngineDetailsConverter> converterList = new ArrayList<BPMEngineDetailsConverter>();
		// The fresh converter passed here serves as a factory through its get method, producing
		// one converter per element read from the input.
		JDynUtils.getInstance().getJDynObjectList(inputDynArray, converterList,
				new BPMEngineDetailsConverter());
		dataListFromConverterList(converterList, newList);

	}

	/**
	 * This method will populate a List object of BPMEngineDetails data stored at an input JDynArray object,
	 * at a given field (attribute).
	 * @param newList
	 * @param inputDynArray
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(List<BPMEngineDetails> newList, JDynArray inputDynArray, int fieldNum) throws InvalidNestLevelException {
		List<BPMEngineDetailsConverter> converterList = new ArrayList<BPMEngineDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(inputDynArray, fieldNum, converterList,
				new BPMEngineDetailsConverter());
		dataListFromConverterList(converterList, newList);

	}

	/**
	 * This method will populate a List object of BPMEngineDetails data stored at an input JDynArray object,
	 * at a given field (attribute) and value.
	 * @param newList
	 * @param inputDynArray
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(List<BPMEngineDetails> newList, JDynArray inputDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<BPMEngineDetailsConverter> converterList = new ArrayList<BPMEngineDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(inputDynArray, fieldNum, valueNum, converterList,
				new BPMEngineDetailsConverter());
		dataListFromConverterList(converterList, newList);

	}

	/**
	 * This method will populate an Array object of BPMEngineDetails data using an input JDynArray object.
	 * 
	 * @param newArray
	 * @param inputDynArray
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(BPMEngineDetails[] newArray, JDynArray inputDynArray) throws InvalidNestLevelException {
		// The temporary array is sized to the attribute count of the input, one converter per
		// attribute; newArray must be at least this long, since entries are copied into it index
		// for index.
		BPMEngineDetailsConverter[] converterArray = new BPMEngineDetailsConverter[inputDynArray.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(inputDynArray, converterArray,
				new BPMEngineDetailsConverter());
		dataArrayFromConverterArray(converterArray, newArray);

	}

	/**
	 * This method will populate an Array object of BPMEngineDetails data stored at an input JDynArray object,
	 * at a given field (attribute).
	 * @param newArray
	 * @param inputDynArray
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(BPMEngineDetails[] newArray, JDynArray inputDynArray, int fieldNum) throws InvalidNestLevelException {
		// The temporary array is sized to the value count of the given field, one converter per
		// value; newArray must be at least this long.
		BPMEngineDetailsConverter[] converterArray = new BPMEngineDetailsConverter[inputDynArray.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(inputDynArray, fieldNum, converterArray,
				new BPMEngineDetailsConverter());
		dataArrayFromConverterArray(converterArray, newArray);

	}

	/**
	 * This method will populate an Array object of BPMEngineDetails data stored at an input JDynArray object,
	 * at a given field (attribute) and value.
	 * @param newArray
	 * @param inputDynArray
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(BPMEngineDetails[] newArray, JDynArray inputDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The subvalues hold one record, so the loop runs at most once and stores into
		// index - 1; array slot 0 is written, so newArray must already hold at least one slot.
		for (int index = 1; index <= Math.min(1, inputDynArray.getNumberOfSubValues(fieldNum, valueNum)); index++) {
			BPMEngineDetails entry = new BPMEngineDetails();
			fromJDyn(entry,inputDynArray, fieldNum, valueNum);
			newArray[index - 1]=entry;
	    }
	}

	/**
	 * This method will send the contents of the object to a JDynArray 
	 * 
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray outDynArray = new JDynArray();
		JDynUtils.getInstance().setValue(outDynArray, NAME_INDEX, name);
		JDynUtils.getInstance().setValue(outDynArray, VERSION_INDEX, version);
		JDynUtils.getInstance().setValue(outDynArray, VENDORNAME_INDEX, vendorName);
		return outDynArray;
	}
	/**
	 * This method will send the contents of a BPMEngineDetails object to a JDynArray 
	 * 
	 * @param outObject
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(BPMEngineDetails outObject) throws InvalidNestLevelException {
		JDynArray outDynArray = new JDynArray();
		// Each getter result goes through getStringValue before being stored, unlike toJDyn()
		// which writes the fields directly.
		JDynUtils.getInstance().setValue(outDynArray, NAME_INDEX, JDynUtils.getInstance().getStringValue(outObject.getName()));
		JDynUtils.getInstance().setValue(outDynArray, VERSION_INDEX, JDynUtils.getInstance().getStringValue(outObject.getVersion()));
		JDynUtils.getInstance().setValue(outDynArray, VENDORNAME_INDEX, JDynUtils.getInstance().getStringValue(outObject.getVendorName()));
		return outDynArray;
	}

	/**
	 * This method will send the contents of a BPMEngineDetails object to a JDynArray at a given attribute (field)
	 * 
	 * @param outObject
	 * @param outDynArray
	 * @param fieldNum
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(BPMEngineDetails outObject,JDynArray outDynArray, int fieldNum) throws InvalidNestLevelException {
		// The three parts are written as values 1 to 3 of the given field, which is the layout the
		// field-level readers expect.
		JDynUtils.getInstance().setValue(outDynArray, fieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(outObject.getName()));
		JDynUtils.getInstance().setValue(outDynArray, fieldNum, VERSION_INDEX, JDynUtils.getInstance().getStringValue(outObject.getVersion()));
		JDynUtils.getInstance().setValue(outDynArray, fieldNum, VENDORNAME_INDEX, JDynUtils.getInstance().getStringValue(outObject.getVendorName()));
	}

	/**
	 * This method will send the contents of a BPMEngineDetails object to a JDynArray at a given attribute (field) and value
	 * 
	 * @param outObject
	 * @param outDynArray
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(BPMEngineDetails outObject,JDynArray outDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The three parts are written as subvalues 1 to 3 of the given field and value.
		JDynUtils.getInstance().setValue(outDynArray, fieldNum, valueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(outObject.getName()));
		JDynUtils.getInstance().setValue(outDynArray, fieldNum, valueNum, VERSION_INDEX, JDynUtils.getInstance().getStringValue(outObject.getVersion()));
		JDynUtils.getInstance().setValue(outDynArray, fieldNum, valueNum, VENDORNAME_INDEX, JDynUtils.getInstance().getStringValue(outObject.getVendorName()));
	}

	/**
	 * This method will save the contents of a List object of BPMEngineDetails data to a JDynArray
	 * @param objects
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(List<BPMEngineDetails> objects) throws InvalidNestLevelException {
		JDynArray outDynArray = new JDynArray();
		List<BPMEngineDetailsConverter> converterList = new ArrayList<BPMEngineDetailsConverter>();
		dataListToConverterList(objects, converterList);
		// Each converter supplies its own layout through its JDyn methods when the list is written
		// out.
		JDynUtils.getInstance().setJDynObjectList(outDynArray, converterList);
		return outDynArray;
	}

	/**
	 * This method will save the contents of a List object of BPMEngineDetails data to a JDynArray at a given attribute (field)
	 * @param objects
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(List<BPMEngineDetails> objects,JDynArray outDynArray, int fieldNum) throws InvalidNestLevelException {
		List<BPMEngineDetailsConverter> converterList = new ArrayList<BPMEngineDetailsConverter>();
		dataListToConverterList(objects, converterList);
		JDynUtils.getInstance().setJDynObjectList(outDynArray, fieldNum, converterList);
	}

	/**
	 * This method will save the contents of a List object of BPMEngineDetails data to a JDynArray at a given attribute (field) and value.
	 * A non-empty List throws an exception, as objects cannot be nested at this level of a JDynArray;
	 * an empty List inserts an empty subvalue.
	 * @param objects
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(List<BPMEngineDetails> objects,JDynArray outDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// A non-empty list always ends in InvalidNestLevelException, because a field, value and
		// subvalue position leaves no deeper level to hold an object's three parts; an empty list
		// instead inserts one empty subvalue at position 1 of the given field and value.
		if(objects.size()>0) {
			String errorMessage = "Attempt to nest to Objects beyond allowable range";
			illegalNestLevel(errorMessage);
		} else outDynArray.insert("", fieldNum, valueNum, 1);
	}

	/**
	 * This method will save the contents of an Array object of BPMEngineDetails data to a JDynArray
	 * @param objectArray
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(BPMEngineDetails[] objectArray) throws InvalidNestLevelException {
		JDynArray outDynArray = new JDynArray();
	    for (int index = 0; index < objectArray.length; index++) {
	    	// The array index is shifted by one so that element 0 lands in attribute 1; each
	    	// entry's three parts become values 1 to 3 inside its own attribute.
	    	toJDyn(objectArray[index], outDynArray, index+1);
	      }
		return outDynArray;
	}

	/**
	 * This method will save the contents of an Array object of BPMEngineDetails data to a JDynArray at a given attribute (field)
	 * @param objectArray
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(BPMEngineDetails[] objectArray,JDynArray outDynArray, int fieldNum) throws InvalidNestLevelException {
		for (int index = 0; index < objectArray.length; index++) {
	    	// The array index is shifted by one so that element 0 lands in value 1 of the field;
	    	// an array of three entries fills values 1, 2 and 3, each holding the entry's three
	    	// parts as subvalues.
	    	toJDyn(objectArray[index], outDynArray, fieldNum, index+1);
	      }
	}

	/**
	 * This method will save the contents of an Array object of BPMEngineDetails data to a JDynArray at a given attribute (field) and value.
	 * A non-empty Array throws an exception, as objects cannot be nested at this level of a JDynArray;
	 * an empty Array inserts an empty subvalue.
	 * @param objectArray
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(BPMEngineDetails[] objectArray,JDynArray outDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// A non-empty array always ends in InvalidNestLevelException, because a field, value and
		// subvalue position leaves no deeper level to hold an object's three parts; an empty array
		// instead inserts one empty subvalue at position 1 of the given field and value.
		if(objectArray.length>0) {
			String  errorMessage = "Attempt to nest to Objects beyond allowable range";
			illegalNestLevel(errorMessage);
		} else outDynArray.insert("", fieldNum, valueNum, 1);
	}

	/**
	 * This method always throws and never returns normally, so callers can rely on nothing after
	 * the call running in the non-empty branch.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}
	
	/**
	 * A null array yields a converter holding empty strings rather than null, so list and array
	 * readers always receive a usable object.
	 */
	public JDynObject get(JDynArray dynArray) throws InvalidNestLevelException {
		if (dynArray == null) {
			return new BPMEngineDetailsConverter();
		} else {
			return new BPMEngineDetailsConverter(dynArray);
		}
	}
}
