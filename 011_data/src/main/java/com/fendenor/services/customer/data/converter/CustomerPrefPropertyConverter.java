/*
 * Converts a record of three strings (field name, field number, field option) between the
 * CustomerPrefProperty data object and three multi-value carriers: jVar, jVarClient and jBASE
 * JDynArray. A single record sits at positions 1, 2 and 3 of a carrier, or under those positions
 * beneath a field number and value number that the caller supplies. Single records are read and
 * written directly through JVarUtils, JVarClientUtils or JDynUtils. Lists and arrays pass through
 * intermediate converter instances: a read fills converters first and then copies them into new
 * CustomerPrefProperty objects, and a write copies each property into a converter or a nested
 * position numbered i+1. The instance's own three fields serve the constructors, the no-argument
 * from/to methods and the get factories, which return fresh converters built from a carrier.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.CustomerPrefProperty;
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
 * Implements the jVar, jVarClient and JDynArray object interfaces, so that a blank instance can be
 * handed to each carrier's list and array readers alongside the scratch converter list or array
 * being filled.
 */
public class CustomerPrefPropertyConverter implements JVarObject, JVarClientObject, JDynObject {

	//Attribute Positions...
	final int FIELDNAME_INDEX = 1;
	/**
	 * Positions 1 to 3 are used by every single-record read and write in this class. Changing one
	 * of them moves that string for all three carriers at once, so data stored with the old layout
	 * would be read into the wrong field.
	 */
	final int FIELDNUMBER_INDEX = 2;
	final int FIELDOPTION_INDEX = 3;

	//Private Part...
	private String fieldName;
	/**
	 * This instance's state. The no-argument from and to methods and the carrier constructors use
	 * it, and dataToConverter and dataFromConverter copy it when this object is the source or the
	 * target.
	 */
	private String fieldNumber;
	private String fieldOption;


	// Initialisation Method...
	private void init() {
		// The strings start empty rather than null. A converter from the default constructor, or
		// from a get method given null, therefore holds three empty strings.
		fieldName = "";
		fieldNumber = "";
		fieldOption = "";
	}

	//Default Constructor..
	public CustomerPrefPropertyConverter() {

		// This blank instance is what the list and array readers are given next to their scratch
		// converter collections, and what get returns for a null carrier.
		init();
	}
	
	//JVar Constructor...
	public CustomerPrefPropertyConverter(jVar jv) throws InvalidNestLevelException {

		// Fields are reset to empty and then overwritten from positions 1 to 3 of jv. An
		// InvalidNestLevelException from the read propagates out of the constructor, and no object
		// is returned.
		init();
		fromJVar(jv);
	}

	//JVarClient Constructor...
	public CustomerPrefPropertyConverter(jVarClient jv) throws InvalidNestLevelException {

		// Same sequence as the jVar constructor, reading through JVarClientUtils.
		init();
		fromJVarClient(jv);
	}
	
	//JDyn Constructor...
	public CustomerPrefPropertyConverter(JDynArray jd) throws InvalidNestLevelException {

		// Same sequence as the jVar constructor, reading positions 1 to 3 of jd through JDynUtils.
		init();
		fromJDyn(jd);
	}

	//Getter Method - FieldName...
	public String getFieldName() {
		return fieldName;
	}

	//Getter Method - FieldNumber...
	public String getFieldNumber() {
		return fieldNumber;
	}

	//Getter Method - FieldOption...
	public String getFieldOption() {
		return fieldOption;
	}

	//Setter Method - FieldName...
	public void setFieldName(String newFieldName) {
		fieldName = newFieldName;
	}

	//Setter Method - FieldNumber...
	public void setFieldNumber(String newFieldNumber) {
		fieldNumber = newFieldNumber;
	}

	//Setter Method - FieldOption...
	public void setFieldOption(String newFieldOption) {
		fieldOption = newFieldOption;
	}

	/**
	 * Copies the three string references as they are, with no trimming and no null checks, so a
	 * null getter result ends up as null in the target. Source and target are both parameters, so
	 * any converter instance can run the copy, whatever its own state.
	 */
	public void dataToConverter(CustomerPrefProperty source, CustomerPrefPropertyConverter target) throws InvalidNestLevelException {
		//Copy attributes from source to target as appropriate...
		target.setFieldName(source.getFieldName());
		target.setFieldNumber(source.getFieldNumber());
		target.setFieldOption(source.getFieldOption());
	}

	/**
	 * Reverse of dataToConverter. The three strings are passed to the property's setters
	 * unchanged.
	 */
	public void dataFromConverter(CustomerPrefPropertyConverter source, CustomerPrefProperty target) throws InvalidNestLevelException {
		//Copy attributes from source to target as appropriate...
		target.setFieldName(source.getFieldName());
		target.setFieldNumber(source.getFieldNumber());
		target.setFieldOption(source.getFieldOption());
	}
	
	/**
	 * Appends one new converter per source element, in source order, without clearing targetList.
	 * Entries already in the list stay ahead of the new ones, and an empty source leaves
	 * targetList unchanged.
	 */
	public void dataListToConverterList(List<CustomerPrefProperty> sourceList, List<CustomerPrefPropertyConverter> targetList) throws InvalidNestLevelException {
		
		for(int i = 0;i < sourceList.size();i++) {
			CustomerPrefPropertyConverter customerPrefPropertyConverter = new CustomerPrefPropertyConverter();
			//Copy attributes from source to target as appropriate...
			dataToConverter(sourceList.get(i), customerPrefPropertyConverter);
			targetList.add(customerPrefPropertyConverter);
		}
	}

	/**
	 * Appends one new CustomerPrefProperty per converter, in order; like the method above, it
	 * never clears targetList.
	 */
	public void dataListFromConverterList(List<CustomerPrefPropertyConverter> sourceList, List<CustomerPrefProperty> targetList) throws InvalidNestLevelException {
		
		for(int i = 0;i < sourceList.size();i++) {
			CustomerPrefProperty customerPrefProperty = new CustomerPrefProperty();
			//Copy attributes from source to target as appropriate...
			dataFromConverter(sourceList.get(i), customerPrefProperty);
			targetList.add(customerPrefProperty);
		}
	}
	
	/**
	 * targetArray must be at least as long as sourceArray. Otherwise an
	 * ArrayIndexOutOfBoundsException is thrown after the earlier slots have already been filled.
	 * Slots beyond sourceArray.length keep their old contents.
	 */
	public void dataArrayToConverterArray(CustomerPrefProperty[] sourceArray, CustomerPrefPropertyConverter[] targetArray) throws InvalidNestLevelException {
		
		for(int i = 0;i < sourceArray.length;i++) {
			CustomerPrefPropertyConverter customerPrefPropertyConverter = new CustomerPrefPropertyConverter();
			//Copy attributes from source to target as appropriate...
			dataToConverter(sourceArray[i], customerPrefPropertyConverter);
			targetArray[i] = customerPrefPropertyConverter;
		}
	}
	
	/**
	 * Same length rule as dataArrayToConverterArray: targetArray needs at least sourceArray.length
	 * slots, and each filled slot gets a new property.
	 */
	public void dataArrayFromConverterArray(CustomerPrefPropertyConverter[] sourceArray, CustomerPrefProperty[] targetArray) throws InvalidNestLevelException {
		
		for(int i = 0;i < sourceArray.length;i++) {
			CustomerPrefProperty customerPrefProperty = new CustomerPrefProperty();
			//Copy attributes from source to target as appropriate...
			dataFromConverter(sourceArray[i], customerPrefProperty);
			targetArray[i] = customerPrefProperty;
		}
	}
	
	/**
	 * Replaces all three fields of this instance with the strings at positions 1 to 3 of jv. A new
	 * JVarUtils is created for each call.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		
		JVarUtils jvarUtils = new JVarUtils();
		setFieldName(jvarUtils.getString(jv, FIELDNAME_INDEX));
		setFieldNumber(jvarUtils.getString(jv, FIELDNUMBER_INDEX));
		setFieldOption(jvarUtils.getString(jv, FIELDOPTION_INDEX));
	}

	/**
	 * Same read as fromJVar(jv), but it fills the given property and leaves this converter's
	 * fields untouched.
	 */
	public void fromJVar(CustomerPrefProperty customerPrefProperty, jVar jv) throws InvalidNestLevelException {
		
		JVarUtils jvarUtils = new JVarUtils();
		customerPrefProperty.setFieldName(jvarUtils.getString(jv, FIELDNAME_INDEX));
		customerPrefProperty.setFieldNumber(jvarUtils.getString(jv, FIELDNUMBER_INDEX));
		customerPrefProperty.setFieldOption(jvarUtils.getString(jv, FIELDOPTION_INDEX));
	}
	
	/**
	 * Reads a record nested inside field fieldNum of jv. Each string comes from fieldNum and then
	 * position 1, 2 or 3 beneath it: with fieldNum 4, the name is read from (4, 1) and the option
	 * from (4, 3).
	 */
	public void fromJVar(CustomerPrefProperty customerPrefProperty, jVar jv, int fieldNum) throws InvalidNestLevelException {
		
		JVarUtils jvarUtils = new JVarUtils();
		customerPrefProperty.setFieldName(jvarUtils.getString(jv, fieldNum, FIELDNAME_INDEX));
		customerPrefProperty.setFieldNumber(jvarUtils.getString(jv, fieldNum, FIELDNUMBER_INDEX));
		customerPrefProperty.setFieldOption(jvarUtils.getString(jv, fieldNum, FIELDOPTION_INDEX));
	}
	
	/**
	 * One level deeper: the strings sit beneath value mvNum of field fieldNum. For fieldNum 4 and
	 * mvNum 2, the name is at (4, 2, 1) and the number at (4, 2, 2).
	 */
	public void fromJVar(CustomerPrefProperty customerPrefProperty, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		
		JVarUtils jvarUtils = new JVarUtils();
		customerPrefProperty.setFieldName(jvarUtils.getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
		customerPrefProperty.setFieldNumber(jvarUtils.getString(jv, fieldNum, mvNum, FIELDNUMBER_INDEX));
		customerPrefProperty.setFieldOption(jvarUtils.getString(jv, fieldNum, mvNum, FIELDOPTION_INDEX));
	}
	
	/**
	 * Builds the list in two stages. getJVarObjectList fills a scratch converter list from jv,
	 * given a blank converter of this type. dataListFromConverterList then appends one new
	 * CustomerPrefProperty per converter to the caller's list, which is not cleared first.
	 */
	public void fromJVar(List<CustomerPrefProperty> customerPrefPropertyList, jVar jv) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		List<CustomerPrefPropertyConverter> customerPrefPropertyConverterList = new ArrayList<CustomerPrefPropertyConverter>();
		jVarUtils.getJVarObjectList(jv, customerPrefPropertyConverterList, new CustomerPrefPropertyConverter());
		dataListFromConverterList(customerPrefPropertyConverterList, customerPrefPropertyList);
	}
	
	/**
	 * Same two-stage read as the list version above, limited to field fieldNum of jv.
	 */
	public void fromJVar(List<CustomerPrefProperty> customerPrefPropertyList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		List<CustomerPrefPropertyConverter> customerPrefPropertyConverterList = new ArrayList<CustomerPrefPropertyConverter>();
		jVarUtils.getJVarObjectList(jv, fieldNum, customerPrefPropertyConverterList, new CustomerPrefPropertyConverter());
		dataListFromConverterList(customerPrefPropertyConverterList, customerPrefPropertyList);
	}
	
	/**
	 * The scratch array is sized by getNumberOfAttributes(jv), and every slot is then copied into
	 * customerPrefPropertyArray. The caller's array must therefore have at least that many slots:
	 * 3 attributes need an array of length 3 or more.
	 */
	public void fromJVar(CustomerPrefProperty[] customerPrefPropertyArray, jVar jv) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		CustomerPrefPropertyConverter[] customerPrefPropertyConverterArray = new CustomerPrefPropertyConverter[jVarUtils.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, customerPrefPropertyConverterArray, new CustomerPrefPropertyConverter());
		dataArrayFromConverterArray(customerPrefPropertyConverterArray, customerPrefPropertyArray);		
	}
	
	/**
	 * Sized by the number of values in field fieldNum rather than by the attribute count. The same
	 * length rule applies to customerPrefPropertyArray.
	 */
	public void fromJVar(CustomerPrefProperty[] customerPrefPropertyArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		CustomerPrefPropertyConverter[] customerPrefPropertyConverterArray = new CustomerPrefPropertyConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
		jVarUtils.getJVarObjectArray(jv, fieldNum, customerPrefPropertyConverterArray, new CustomerPrefPropertyConverter());
		dataArrayFromConverterArray(customerPrefPropertyConverterArray, customerPrefPropertyArray);		
	}
	
	/**
	 * Writes this instance's three fields to positions 1 to 3 of a new jVar from
	 * jVarFactory.get().
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, FIELDNAME_INDEX, fieldName);
		jVarUtils.setValue(jv, FIELDNUMBER_INDEX, fieldNumber);
		jVarUtils.setValue(jv, FIELDOPTION_INDEX, fieldOption);	
		return jv;
	}
	
	/**
	 * Same layout as toJVar(), but it takes the strings from the given property, so this
	 * converter's own fields play no part.
	 */
	public jVar toJVar(CustomerPrefProperty customerPrefProperty) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, FIELDNAME_INDEX, customerPrefProperty.getFieldName());
		jVarUtils.setValue(jv, FIELDNUMBER_INDEX, customerPrefProperty.getFieldNumber());
		jVarUtils.setValue(jv, FIELDOPTION_INDEX, customerPrefProperty.getFieldOption());	
		return jv;
	}
	
	/**
	 * Each property is copied into its own converter, and that converter is stored whole at
	 * position i+1. List element 0 lands at position 1 and element 2 at position 3. An empty list
	 * returns the new jVar with nothing set.
	 */
	public jVar toJVar(List<CustomerPrefProperty> customerPrefPropertyList) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();	
		for(int i = 0;i < customerPrefPropertyList.size();i++) {
			CustomerPrefPropertyConverter customerPrefPropertyConverter = new CustomerPrefPropertyConverter();
			dataToConverter(customerPrefPropertyList.get(i), customerPrefPropertyConverter);
			jVarUtils.setValue(jv, i+1, customerPrefPropertyConverter);
		}	
		return jv;
	}
	
	/**
	 * Array form of the list writer, with the same i+1 positions: an array of length 2 fills
	 * positions 1 and 2.
	 */
	public jVar toJVar(CustomerPrefProperty[] customerPrefPropertyArray) throws InvalidNestLevelException {
		
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for(int i = 0;i < customerPrefPropertyArray.length;i++) {
			CustomerPrefPropertyConverter customerPrefPropertyConverter = new CustomerPrefPropertyConverter();
			dataToConverter(customerPrefPropertyArray[i], customerPrefPropertyConverter);
			jVarUtils.setValue(jv, i+1, customerPrefPropertyConverter);		
		}	
		return jv;
	}
	
	/**
	 * Factory for the jVar interface. A null jv yields a blank converter with three empty strings;
	 * otherwise the converter is filled through the jVar constructor.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		
		if (jv == null) {
			return new CustomerPrefPropertyConverter();
		}
		return new CustomerPrefPropertyConverter(jv);
	}
	
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		
		// JVarClientUtils is obtained with getInstance() on every call, whereas the jVar methods
		// create a new JVarUtils each time.
		setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
		setFieldNumber(JVarClientUtils.getInstance().getString(jv, FIELDNUMBER_INDEX));
		setFieldOption(JVarClientUtils.getInstance().getString(jv, FIELDOPTION_INDEX));
	}

	/**
	 * Fills the given property from positions 1 to 3 of jv, leaving this converter unchanged.
	 */
	public void fromJVarClient(CustomerPrefProperty customerPrefProperty, jVarClient jv) throws InvalidNestLevelException {
		
		customerPrefProperty.setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
		customerPrefProperty.setFieldNumber(JVarClientUtils.getInstance().getString(jv, FIELDNUMBER_INDEX));
		customerPrefProperty.setFieldOption(JVarClientUtils.getInstance().getString(jv, FIELDOPTION_INDEX));
	}
	
	/**
	 * Nested read under field fieldNum: with fieldNum 5, the option comes from (5, 3).
	 */
	public void fromJVarClient(CustomerPrefProperty customerPrefProperty, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		
		customerPrefProperty.setFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDNAME_INDEX));
		customerPrefProperty.setFieldNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDNUMBER_INDEX));
		customerPrefProperty.setFieldOption(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDOPTION_INDEX));
	}
	
	/**
	 * Reads the strings beneath value mvNum of field fieldNum, at sub-positions 1 to 3.
	 */
	public void fromJVarClient(CustomerPrefProperty customerPrefProperty, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		
		customerPrefProperty.setFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
		customerPrefProperty.setFieldNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDNUMBER_INDEX));
		customerPrefProperty.setFieldOption(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDOPTION_INDEX));
	}
	
	/**
	 * Same two-stage list read as the jVar version: converters are filled first, then properties
	 * are appended to the caller's list.
	 */
	public void fromJVarClient(List<CustomerPrefProperty> customerPrefPropertyList, jVarClient jv) throws InvalidNestLevelException {
		
		List<CustomerPrefPropertyConverter> customerPrefPropertyConverterList = new ArrayList<CustomerPrefPropertyConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, customerPrefPropertyConverterList, new CustomerPrefPropertyConverter());
		dataListFromConverterList(customerPrefPropertyConverterList, customerPrefPropertyList);
	}
	
	/**
	 * Two-stage list read limited to field fieldNum of jv.
	 */
	public void fromJVarClient(List<CustomerPrefProperty> customerPrefPropertyList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		
		List<CustomerPrefPropertyConverter> customerPrefPropertyConverterList = new ArrayList<CustomerPrefPropertyConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, customerPrefPropertyConverterList, new CustomerPrefPropertyConverter());
		dataListFromConverterList(customerPrefPropertyConverterList, customerPrefPropertyList);
	}
	
	public void fromJVarClient(CustomerPrefProperty[] customerPrefPropertyArray, jVarClient jv) throws InvalidNestLevelException {
		
		// The scratch array length is getNumberOfAttributes(jv), and customerPrefPropertyArray
		// needs at least that many slots. Otherwise dataArrayFromConverterArray throws
		// ArrayIndexOutOfBoundsException.
		CustomerPrefPropertyConverter[] customerPrefPropertyConverterArray = new CustomerPrefPropertyConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, customerPrefPropertyConverterArray, new CustomerPrefPropertyConverter());
		dataArrayFromConverterArray(customerPrefPropertyConverterArray, customerPrefPropertyArray);		
	}
	
	public void fromJVarClient(CustomerPrefProperty[] customerPrefPropertyArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		
		// Sized by the value count of field fieldNum; the caller's array must be at least that
		// long.
		CustomerPrefPropertyConverter[] customerPrefPropertyConverterArray = new CustomerPrefPropertyConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, customerPrefPropertyConverterArray, new CustomerPrefPropertyConverter());
		dataArrayFromConverterArray(customerPrefPropertyConverterArray, customerPrefPropertyArray);		
	}
	
	/**
	 * jVarClient counterpart of toJVar(): this instance's fields go to positions 1 to 3 of a new
	 * jVarClient from jVarClientFactory.get().
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, fieldName);
		JVarClientUtils.getInstance().setValue(jv, FIELDNUMBER_INDEX, fieldNumber);
		JVarClientUtils.getInstance().setValue(jv, FIELDOPTION_INDEX, fieldOption);	
		return jv;
	}
	
	/**
	 * Writes the given property's strings to positions 1 to 3 of a new jVarClient.
	 */
	public jVarClient toJVarClient(CustomerPrefProperty customerPrefProperty) throws InvalidNestLevelException {
		
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, customerPrefProperty.getFieldName());
		JVarClientUtils.getInstance().setValue(jv, FIELDNUMBER_INDEX, customerPrefProperty.getFieldNumber());
		JVarClientUtils.getInstance().setValue(jv, FIELDOPTION_INDEX, customerPrefProperty.getFieldOption());	
		return jv;
	}

	/**
	 * Element i is stored whole, as a converter, at position i+1. For two properties, the result
	 * holds them at positions 1 and 2.
	 */
	public jVarClient toJVarClient(List<CustomerPrefProperty> customerPrefPropertyList) throws InvalidNestLevelException {
		
		jVarClient jv = jVarClientFactory.get();	
		for(int i = 0;i < customerPrefPropertyList.size();i++) {
			CustomerPrefPropertyConverter customerPrefPropertyConverter = new CustomerPrefPropertyConverter();
			dataToConverter(customerPrefPropertyList.get(i), customerPrefPropertyConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, customerPrefPropertyConverter);
		}	
		return jv;
	}
	
	/**
	 * Array form of the list writer, with the same i+1 positions.
	 */
	public jVarClient toJVarClient(CustomerPrefProperty[] customerPrefPropertyArray) throws InvalidNestLevelException {
		
		jVarClient jv = jVarClientFactory.get();
		for(int i = 0;i < customerPrefPropertyArray.length;i++) {
			CustomerPrefPropertyConverter customerPrefPropertyConverter = new CustomerPrefPropertyConverter();
			dataToConverter(customerPrefPropertyArray[i], customerPrefPropertyConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, customerPrefPropertyConverter);		
		}	
		return jv;
	}
	
	/**
	 * Factory for the jVarClient interface. Null gives a blank converter; otherwise the converter
	 * is filled through the jVarClient constructor.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		
		if (jv == null) {
			return new CustomerPrefPropertyConverter();
		}
		return new CustomerPrefPropertyConverter(jv);
	}
	
	
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

		// Replaces this instance's fields with the strings at positions 1 to 3 of jd.
		setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
		setFieldNumber(JDynUtils.getInstance().getString(jd, FIELDNUMBER_INDEX));
		setFieldOption(JDynUtils.getInstance().getString(jd, FIELDOPTION_INDEX));
	}

	public void fromJDyn(CustomerPrefProperty customerPrefProperty, JDynArray jd) throws InvalidNestLevelException {

		// Fills the given property from positions 1 to 3 of jd.
		customerPrefProperty.setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
		customerPrefProperty.setFieldNumber(JDynUtils.getInstance().getString(jd, FIELDNUMBER_INDEX));
		customerPrefProperty.setFieldOption(JDynUtils.getInstance().getString(jd, FIELDOPTION_INDEX));
	}

	public void fromJDyn(CustomerPrefProperty customerPrefProperty, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// Reads a record nested in field fieldNum: the strings come from (fieldNum, 1), (fieldNum,
		// 2) and (fieldNum, 3).
		customerPrefProperty.setFieldName(JDynUtils.getInstance().getString(jd, fieldNum, FIELDNAME_INDEX));
		customerPrefProperty.setFieldNumber(JDynUtils.getInstance().getString(jd, fieldNum, FIELDNUMBER_INDEX));
		customerPrefProperty.setFieldOption(JDynUtils.getInstance().getString(jd, fieldNum, FIELDOPTION_INDEX));
	}

	public void fromJDyn(CustomerPrefProperty customerPrefProperty,
			JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {

		// Reads the strings at sub-positions 1 to 3 beneath (fieldNum, valueNum).
		customerPrefProperty.setFieldName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDNAME_INDEX));
		customerPrefProperty.setFieldNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDNUMBER_INDEX));
		customerPrefProperty.setFieldOption(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDOPTION_INDEX));
	}

	public void fromJDyn(List<CustomerPrefProperty> customerPrefPropertyList, JDynArray jd) throws InvalidNestLevelException {

		// A scratch converter list is filled by getJDynObjectList. Its entries are then appended
		// to the caller's list as new CustomerPrefProperty objects.
		List<CustomerPrefPropertyConverter> customerPrefPropertyConverterList = new ArrayList<CustomerPrefPropertyConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, customerPrefPropertyConverterList, new CustomerPrefPropertyConverter());
		dataListFromConverterList(customerPrefPropertyConverterList, customerPrefPropertyList);
	}

	public void fromJDyn(List<CustomerPrefProperty> customerPrefPropertyList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		List<CustomerPrefPropertyConverter> customerPrefPropertyConverterList = new ArrayList<CustomerPrefPropertyConverter>();
		// Same two-stage read, limited to field fieldNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, customerPrefPropertyConverterList, new CustomerPrefPropertyConverter());
		dataListFromConverterList(customerPrefPropertyConverterList, customerPrefPropertyList);
	}

	public void fromJDyn(List<CustomerPrefProperty> customerPrefPropertyList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		List<CustomerPrefPropertyConverter> customerPrefPropertyConverterList = new ArrayList<CustomerPrefPropertyConverter>();
		// Three-level list read. getJDynObjectList receives both fieldNum and valueNum, and the
		// resulting converters are appended to the caller's list.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, customerPrefPropertyConverterList, new CustomerPrefPropertyConverter());
		dataListFromConverterList(customerPrefPropertyConverterList, customerPrefPropertyList);
	}

	public void fromJDyn(CustomerPrefProperty[] customerPrefPropertyArray, JDynArray jd) throws InvalidNestLevelException {

		// The count comes straight from jd.getNumberOfAttributes() rather than from a utility
		// class. The caller's array must hold at least that many slots.
		CustomerPrefPropertyConverter[] customerPrefPropertyConverterArray = new CustomerPrefPropertyConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, customerPrefPropertyConverterArray, new CustomerPrefPropertyConverter());
		dataArrayFromConverterArray(customerPrefPropertyConverterArray, customerPrefPropertyArray);		
	}

	public void fromJDyn(CustomerPrefProperty[] customerPrefPropertyArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// Sized by jd.getNumberOfValues(fieldNum); the caller's array must be at least that long.
		CustomerPrefPropertyConverter[] customerPrefPropertyConverterArray = new CustomerPrefPropertyConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, customerPrefPropertyConverterArray, new CustomerPrefPropertyConverter());
		dataArrayFromConverterArray(customerPrefPropertyConverterArray, customerPrefPropertyArray);		
	}

	/**
	 * Worked case for the bound below: with 3 sub-values it is min(1, 3) = 1, so one property is
	 * read from (fieldNum, valueNum) into slot 0. With 0 sub-values the loop is skipped and the
	 * array keeps its contents.
	 */
	public void fromJDyn(CustomerPrefProperty[] customerPrefPropertyArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		// The sub-values at fieldNum and valueNum hold the members of one record, so at most slot 0
		// is filled; the caller's array must then hold at least one slot.
		for(int i = 1;i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum));i++) {
			CustomerPrefProperty customerPrefProperty = new CustomerPrefProperty();
			fromJDyn(customerPrefProperty, jd, fieldNum, valueNum);
			customerPrefPropertyArray[i-1] = customerPrefProperty;
		}
	}

	/**
	 * Writes this instance's fields to positions 1 to 3 of a new JDynArray. Unlike
	 * toJDyn(CustomerPrefProperty), the strings are passed without going through getStringValue.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, fieldName);
		JDynUtils.getInstance().setValue(jd, FIELDNUMBER_INDEX, fieldNumber);
		JDynUtils.getInstance().setValue(jd, FIELDOPTION_INDEX, fieldOption);	
		return jd;
	}

	public JDynArray toJDyn(CustomerPrefProperty customerPrefProperty) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		// Each getter result goes through JDynUtils.getStringValue before setValue; the positions
		// remain 1 to 3.
		JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(customerPrefProperty.getFieldName()));
		JDynUtils.getInstance().setValue(jd, FIELDNUMBER_INDEX, JDynUtils.getInstance().getStringValue(customerPrefProperty.getFieldNumber()));
		JDynUtils.getInstance().setValue(jd, FIELDOPTION_INDEX, JDynUtils.getInstance().getStringValue(customerPrefProperty.getFieldOption()));	
		return jd;
	}

	/**
	 * Writes into the caller's jd rather than a new array, at (fieldNum, 1), (fieldNum, 2) and
	 * (fieldNum, 3). toJDyn(array) calls this with fieldNum set to i+1 for element i.
	 */
	public void toJDyn(CustomerPrefProperty customerPrefProperty, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(customerPrefProperty.getFieldName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDNUMBER_INDEX, JDynUtils.getInstance().getStringValue(customerPrefProperty.getFieldNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDOPTION_INDEX, JDynUtils.getInstance().getStringValue(customerPrefProperty.getFieldOption()));	
	}

	/**
	 * Writes one level deeper, at (fieldNum, valueNum, 1) to (fieldNum, valueNum, 3). The array
	 * writer with fieldNum calls this with valueNum set to i+1.
	 */
	public void toJDyn(CustomerPrefProperty customerPrefProperty, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(customerPrefProperty.getFieldName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDNUMBER_INDEX, JDynUtils.getInstance().getStringValue(customerPrefProperty.getFieldNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDOPTION_INDEX, JDynUtils.getInstance().getStringValue(customerPrefProperty.getFieldOption()));
	}

	/**
	 * Turns the list into converters with dataListToConverterList and hands them to
	 * setJDynObjectList, which places them in the new JDynArray.
	 */
	public JDynArray toJDyn(List<CustomerPrefProperty> customerPrefPropertyList) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		List<CustomerPrefPropertyConverter> customerPrefPropertyConverterList = new ArrayList<CustomerPrefPropertyConverter>();
		dataListToConverterList(customerPrefPropertyList, customerPrefPropertyConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, customerPrefPropertyConverterList);	
		return jd;
	}

	/**
	 * Same conversion as the list writer above, but the converters go into field fieldNum of the
	 * caller's jd.
	 */
	public void toJDyn(List<CustomerPrefProperty> customerPrefPropertyList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		List<CustomerPrefPropertyConverter> customerPrefPropertyConverterList = new ArrayList<CustomerPrefPropertyConverter>();
		dataListToConverterList(customerPrefPropertyList, customerPrefPropertyConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, customerPrefPropertyConverterList);
	}

	/**
	 * A record written at (fieldNum, valueNum) already uses the third level for its three strings,
	 * which leaves no level for a list beneath it. Any non-empty list therefore raises
	 * InvalidNestLevelException through illegalNestLevel. An empty list only calls jd.insert with
	 * an empty string at (fieldNum, valueNum, 1).
	 */
	public void toJDyn(List<CustomerPrefProperty> customerPrefPropertyList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		if(customerPrefPropertyList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");		
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Element i is written as a nested record in field i+1 of a new JDynArray. Two properties fill
	 * fields 1 and 2, each with its strings at values 1 to 3.
	 */
	public JDynArray toJDyn(CustomerPrefProperty[] customerPrefPropertyArray) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		for(int i = 0;i < customerPrefPropertyArray.length;i++) {
			toJDyn(customerPrefPropertyArray[i], jd, i+1);
		}	
		return jd;
	}

	/**
	 * Element i goes to value i+1 of field fieldNum, with its strings at sub-values 1 to 3.
	 * Element 0 with fieldNum 6 has its name at (6, 1, 1).
	 */
	public void toJDyn(CustomerPrefProperty[] customerPrefPropertyArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		for(int i = 0;i < customerPrefPropertyArray.length;i++) {
			toJDyn(customerPrefPropertyArray[i], jd, fieldNum, i+1);
		}	
	}

	/**
	 * Same rule as the list version: a non-empty array throws, and an empty one inserts an empty
	 * string at (fieldNum, valueNum, 1).
	 */
	public void toJDyn(CustomerPrefProperty[] customerPrefPropertyArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		if(customerPrefPropertyArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");		
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}
	
	/**
	 * The only place that throws InvalidNestLevelException with the given message. It never
	 * returns normally, so code after a call to it in the same branch does not run.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		
		throw new InvalidNestLevelException(errorMessage);
	}
	
	/**
	 * Factory for the JDynArray interface. Null gives a blank converter; otherwise the converter
	 * is filled through the JDynArray constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		
		if (jd == null) {
			return new CustomerPrefPropertyConverter();
		}
		return new CustomerPrefPropertyConverter(jd);
	}

}
