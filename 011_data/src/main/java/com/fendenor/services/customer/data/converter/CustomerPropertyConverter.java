/*
 * Converts a three-member customer property record (field name, field number, field option) to and
 * from three nested multi-value container types: jVar, jVarClient and JDynArray. An instance holds
 * the three strings itself, and readers for single records, lists and arrays copy them from
 * positions 1, 2 and 3 at whatever depth the overload targets. List and array readers pass a blank
 * converter to a utility reader together with a temporary converter list or array, then copy each
 * filled converter into a fresh CustomerProperty through dataListFromConverterList or
 * dataArrayFromConverterArray. Writers run the other way: each CustomerProperty is copied into a
 * fresh converter with dataToConverter, and element i is stored at position i+1. The JDyn writers
 * throw InvalidNestLevelException rather than nest a non-empty collection below both fieldNum and
 * valueNum.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.CustomerProperty;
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

public class CustomerPropertyConverter implements JVarObject, JVarClientObject, JDynObject {
	
	/**
	 * One-based member positions shared by every reader and writer in all three formats: name at
	 * 1, number at 2, option at 3. Changing one moves that member for jVar, jVarClient and
	 * JDynArray alike, and the three must stay distinct or one member would overwrite another.
	 */
	final int FIELDNAME_INDEX =1;
	final int FIELDNUMBER_INDEX =2;
	final int FIELDOPTION_INDEX =3;
			
	/**
	 * Each of these is "" after construction because init runs first, so a blank converter returns
	 * empty strings rather than null from its getters.
	 */
	private String fieldName;
	private String fieldNumber;
	private String fieldOption;
	
	/* Initialises the String properties to empty "" */
	private void init() {
		// Sets all three members so that a converter made by the no-argument constructor, or by a
		// get overload given null, starts in a defined empty state.
		this.fieldName = "";
		this.fieldNumber = "";
		this.fieldOption = "";
	}
	
	public CustomerPropertyConverter() {
		this.init();		
	}

	/**
	 * init runs before fromJVar so the object is defined even if the read throws
	 * InvalidNestLevelException part way through; on success fromJVar overwrites all three
	 * members.
	 */
	public CustomerPropertyConverter(jVar jv ) throws InvalidNestLevelException {
		this.init();
		this.fromJVar(jv);
	}

	public CustomerPropertyConverter(jVarClient jv) throws InvalidNestLevelException {
		this.init();
		this.fromJVarClient(jv);
	}

	public CustomerPropertyConverter(JDynArray jd) throws InvalidNestLevelException {
		this.init();
		this.fromJDyn(jd);
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getFieldNumber() {
		return fieldNumber;
	}

	public String getFieldOption() {
		return fieldOption;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setFieldNumber(String fieldNumber) {
		this.fieldNumber = fieldNumber;
	}

	public void setFieldOption(String fieldOption) {
		this.fieldOption = fieldOption;
	}
	
	/**
	 * Works only on its two arguments and reads nothing from this instance, so any converter can
	 * serve as the caller. Strings are assigned directly, so both objects end up referring to the
	 * same String instances.
	 */
	public void dataToConverter(CustomerProperty fromObject, CustomerPropertyConverter toObject) throws InvalidNestLevelException {		
		toObject.setFieldName(fromObject.getFieldName());
		toObject.setFieldNumber(fromObject.getFieldNumber());
		toObject.setFieldOption(fromObject.getFieldOption());
	}
	
	/**
	 * Mirror of dataToConverter: copies the same three members from the converter into the
	 * CustomerProperty, again without reading this instance.
	 */
	public void dataFromConverter(CustomerPropertyConverter fromObject, CustomerProperty toObject) throws InvalidNestLevelException {		
		toObject.setFieldName(fromObject.getFieldName());
		toObject.setFieldNumber(fromObject.getFieldNumber());
		toObject.setFieldOption(fromObject.getFieldOption());
	}
	
	/**
	 * Appends to toList and never clears it, so entries already there are kept. An empty fromList
	 * leaves toList unchanged, and order is preserved one for one.
	 */
	public void dataListToConverterList(List<CustomerProperty> fromList, List<CustomerPropertyConverter> toList) throws InvalidNestLevelException {
		for (int j = 0; j < fromList.size(); j++) { 
			CustomerPropertyConverter newCustomerPropertyConverter = new CustomerPropertyConverter();
			this.dataToConverter(fromList.get(j), newCustomerPropertyConverter);
			toList.add(newCustomerPropertyConverter);
		}
	}
	
	/**
	 * The reading overloads use this loop to turn utility-filled converters into CustomerProperty
	 * objects appended to the caller's list.
	 */
	public void dataListFromConverterList(List<CustomerPropertyConverter> fromList, List<CustomerProperty> toList) throws InvalidNestLevelException {
		for (int j = 0; j < fromList.size(); j++) { 
			CustomerProperty newCustomerProperty = new CustomerProperty();
			this.dataFromConverter(fromList.get(j), newCustomerProperty);			
			toList.add(newCustomerProperty);
		}
	}
	
	/**
	 * toArray must be at least as long as fromArray, or an ArrayIndexOutOfBoundsException ends the
	 * copy part way through. Slots past fromArray.length are left as they were.
	 */
	public void dataArrayToConverterArray(CustomerProperty[] fromArray, CustomerPropertyConverter[] toArray) throws InvalidNestLevelException {
		for (int j = 0; j < fromArray.length; j++) { 
			CustomerPropertyConverter newCustomerPropertyConverter = new CustomerPropertyConverter();
			this.dataToConverter(fromArray[j], newCustomerPropertyConverter);
			toArray[j] = newCustomerPropertyConverter;
		}
	}
	
	/**
	 * Same length rule as dataArrayToConverterArray. This is where the reading overloads fail if
	 * the caller's array is shorter than the count taken from the container.
	 */
	public void dataArrayFromConverterArray(CustomerPropertyConverter[] fromArray, CustomerProperty[] toArray) throws InvalidNestLevelException {
		for (int j = 0; j < fromArray.length; j++) { 
			CustomerProperty newCustomerProperty = new CustomerProperty();
			this.dataFromConverter(fromArray[j], newCustomerProperty);
			toArray[j] = newCustomerProperty;
		}
	}

	/* JVar Methods */
	
	public void fromJVar(jVar jv) throws InvalidNestLevelException{
		// Reads positions 1 to 3 at the top level of jv into this object's own members.
		JVarUtils jvu = new JVarUtils();
		this.setFieldName(jvu.getString(jv, FIELDNAME_INDEX));
		this.setFieldNumber(jvu.getString(jv, FIELDNUMBER_INDEX));
		this.setFieldOption(jvu.getString(jv, FIELDOPTION_INDEX));
	}
	
	/**
	 * Same read as fromJVar(jv), but the result goes into the given CustomerProperty and this
	 * converter's members stay unchanged.
	 */
	public void fromJVar(CustomerProperty customerProperty, jVar jv) throws InvalidNestLevelException{
		JVarUtils jvu = new JVarUtils();
		customerProperty.setFieldName(jvu.getString(jv, FIELDNAME_INDEX));
		customerProperty.setFieldNumber(jvu.getString(jv, FIELDNUMBER_INDEX));
		customerProperty.setFieldOption(jvu.getString(jv, FIELDOPTION_INDEX));
	}
	
	/**
	 * Reads one level deeper: fieldNum selects the record, and positions 1 to 3 beneath it give
	 * its members. For example, fieldNum 4 reads name, number and option from positions 1, 2 and 3
	 * under field 4.
	 */
	public void fromJVar(CustomerProperty customerProperty, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils jvu = new JVarUtils();
		customerProperty.setFieldName(jvu.getString(jv, fieldNum, FIELDNAME_INDEX));
		customerProperty.setFieldNumber(jvu.getString(jv, fieldNum, FIELDNUMBER_INDEX));
		customerProperty.setFieldOption(jvu.getString(jv, fieldNum, FIELDOPTION_INDEX));
	}

	/**
	 * Two levels of selection, fieldNum then valueNum, with the three members at positions 1 to 3
	 * beneath that value.
	 */
	public void fromJVar(CustomerProperty customerProperty, jVar jv, int fieldNum, int valueNum) throws InvalidNestLevelException{
		JVarUtils jvu = new JVarUtils();
		customerProperty.setFieldName(jvu.getString(jv, fieldNum, valueNum, FIELDNAME_INDEX));
		customerProperty.setFieldNumber(jvu.getString(jv, fieldNum, valueNum, FIELDNUMBER_INDEX));
		customerProperty.setFieldOption(jvu.getString(jv, fieldNum, valueNum, FIELDOPTION_INDEX));
	}

	/**
	 * The utility fills tempList with converters, each given a blank converter alongside the list.
	 * The results are then appended to customerPropertyList, so an existing list is extended
	 * rather than replaced.
	 */
	public void fromJVar(List<CustomerProperty> customerPropertyList, jVar jv) throws InvalidNestLevelException{
		JVarUtils jvu = new JVarUtils();
		List<CustomerPropertyConverter> tempList = new ArrayList<CustomerPropertyConverter>();
		jvu.getJVarObjectList(jv, tempList, new CustomerPropertyConverter());
		this.dataListFromConverterList(tempList, customerPropertyList);		
	}
	
	/**
	 * Same as the list read above, but the records are taken from beneath field fieldNum instead
	 * of from the top level.
	 */
	public void fromJVar(List<CustomerProperty> customerPropertyList, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils jvu = new JVarUtils();
		List<CustomerPropertyConverter> tempList = new ArrayList<CustomerPropertyConverter>();		
		jvu.getJVarObjectList(jv, fieldNum, tempList, new CustomerPropertyConverter());
		this.dataListFromConverterList(tempList, customerPropertyList);		
	}
	
	public void fromJVar(CustomerProperty[] customerPropertyArray, jVar jv) throws InvalidNestLevelException{
		JVarUtils jvu = new JVarUtils();
		// The temporary array is sized from the attribute count of jv, so customerPropertyArray
		// must hold at least that many slots, or the copy in dataArrayFromConverterArray throws.
		CustomerPropertyConverter[] tempArray = new CustomerPropertyConverter[jvu.getNumberOfAttributes(jv)];
		jvu.getJVarObjectArray(jv, tempArray, new CustomerPropertyConverter());
		this.dataArrayFromConverterArray(tempArray, customerPropertyArray);		
	}
	
	/**
	 * The size here comes from the value count under fieldNum, and customerPropertyArray must be at
	 * least that long.
	 */
	public void fromJVar(CustomerProperty[] customerPropertyArray, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils jvu = new JVarUtils();
		CustomerPropertyConverter[] tempArray = new CustomerPropertyConverter[jvu.getNumberOfValues(jv, fieldNum)];		
		jvu.getJVarObjectArray(jv, fieldNum, tempArray, new CustomerPropertyConverter());
		this.dataArrayFromConverterArray(tempArray, customerPropertyArray);		
	}
	
	/**
	 * Builds a new jVar from the factory and stores this object's three members at positions 1 to
	 * 3.
	 */
	public jVar toJVar() throws InvalidNestLevelException{
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();		
		jvu.setValue(jv, FIELDNAME_INDEX, this.getFieldName());
		jvu.setValue(jv, FIELDNUMBER_INDEX, this.getFieldNumber());
		jvu.setValue(jv, FIELDOPTION_INDEX, this.getFieldOption());
		return jv;				
	}

	/**
	 * Same layout as toJVar(), taken from the given property, and this converter's members are not
	 * touched.
	 */
	public jVar toJVar(CustomerProperty customerProperty) throws InvalidNestLevelException{
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();		
		jvu.setValue(jv, FIELDNAME_INDEX, customerProperty.getFieldName());
		jvu.setValue(jv, FIELDNUMBER_INDEX, customerProperty.getFieldNumber());
		jvu.setValue(jv, FIELDOPTION_INDEX, customerProperty.getFieldOption());
		return jv;				
	}

	/**
	 * List element j goes to position j+1, so index 0 becomes position 1. Each element is handed
	 * to setValue as a whole converter rather than as three strings, and an empty list returns the
	 * fresh jVar with nothing set.
	 */
	public jVar toJVar(List<CustomerProperty> customerPropertyList) throws InvalidNestLevelException{
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();		
		for (int j = 0; j < customerPropertyList.size(); j++) { 
			CustomerPropertyConverter customerPropertyConverter = new CustomerPropertyConverter();
			this.dataToConverter(customerPropertyList.get(j), customerPropertyConverter);
			jvu.setValue(jv, j+1, customerPropertyConverter);
		}
		return jv;				
	}

	/**
	 * Array form of the list writer above, with element j at position j+1.
	 */
	public jVar toJVar(CustomerProperty[] customerPropertyArray) throws InvalidNestLevelException{
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();		
		for (int j = 0; j < customerPropertyArray.length; j++) { 
			CustomerPropertyConverter customerPropertyConverter = new CustomerPropertyConverter();
			this.dataToConverter(customerPropertyArray[j], customerPropertyConverter);
			jvu.setValue(jv, j+1, customerPropertyConverter);			
		}
		return jv;				
	}

	
	/**
	 * A null jv gives a blank converter with empty members instead of an exception. Otherwise the
	 * new converter is filled by reading jv.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException{
		if(jv == null){
			return new CustomerPropertyConverter();
		}
		return new CustomerPropertyConverter(jv);
	}

	/* JVarClient Methods */
	
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Uses the shared JVarClientUtils instance from getInstance for each member, whereas the
		// jVar readers create a new JVarUtils per call. Positions 1 to 3 are the same as in
		// fromJVar.
		this.setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
		this.setFieldNumber(JVarClientUtils.getInstance().getString(jv, FIELDNUMBER_INDEX));
		this.setFieldOption(JVarClientUtils.getInstance().getString(jv, FIELDOPTION_INDEX));
	}
	
	public void fromJVarClient(CustomerProperty customerProperty, jVarClient jv) throws InvalidNestLevelException{
		customerProperty.setFieldName(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
		customerProperty.setFieldNumber(JVarClientUtils.getInstance().getString(jv, FIELDNUMBER_INDEX));
		customerProperty.setFieldOption(JVarClientUtils.getInstance().getString(jv, FIELDOPTION_INDEX));
	}
	
	/**
	 * fieldNum selects the record, and positions 1 to 3 beneath it give its members, matching the
	 * jVar form with the same arguments.
	 */
	public void fromJVarClient(CustomerProperty customerProperty, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
		customerProperty.setFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDNAME_INDEX));
		customerProperty.setFieldNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDNUMBER_INDEX));
		customerProperty.setFieldOption(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDOPTION_INDEX));
	}

	public void fromJVarClient(CustomerProperty customerProperty, jVarClient jv, int fieldNum, int valueNum) throws InvalidNestLevelException{
		customerProperty.setFieldName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FIELDNAME_INDEX));
		customerProperty.setFieldNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FIELDNUMBER_INDEX));
		customerProperty.setFieldOption(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FIELDOPTION_INDEX));
	}

	/**
	 * Fills a temporary converter list through the client utility, then appends the copied
	 * properties to the caller's list.
	 */
	public void fromJVarClient(List<CustomerProperty> customerPropertyList, jVarClient jv) throws InvalidNestLevelException{
		List<CustomerPropertyConverter> tempList = new ArrayList<CustomerPropertyConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, tempList, new CustomerPropertyConverter());
		this.dataListFromConverterList(tempList, customerPropertyList);		
	}
	
	public void fromJVarClient(List<CustomerProperty> customerPropertyList, jVarClient jv, int fieldNum) throws InvalidNestLevelException{		
		List<CustomerPropertyConverter> tempList = new ArrayList<CustomerPropertyConverter>();		
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, tempList, new CustomerPropertyConverter());
		this.dataListFromConverterList(tempList, customerPropertyList);		
	}
	
	public void fromJVarClient(CustomerProperty[] customerPropertyArray, jVarClient jv) throws InvalidNestLevelException{
		// Sized from the attribute count of jv, so the caller's array must be at least that long.
		CustomerPropertyConverter[] tempArray = new CustomerPropertyConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, tempArray, new CustomerPropertyConverter());
		this.dataArrayFromConverterArray(tempArray, customerPropertyArray);		
	}
	
	/**
	 * customerPropertyArray must hold at least the value count under fieldNum.
	 */
	public void fromJVarClient(CustomerProperty[] customerPropertyArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
		CustomerPropertyConverter[] tempArray = new CustomerPropertyConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];		
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, tempArray, new CustomerPropertyConverter());
		this.dataArrayFromConverterArray(tempArray, customerPropertyArray);		
	}
	
	/**
	 * Stores this object's members at positions 1 to 3 of a new jVarClient from the client
	 * factory.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();		
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, this.getFieldName());
		JVarClientUtils.getInstance().setValue(jv, FIELDNUMBER_INDEX, this.getFieldNumber());
		JVarClientUtils.getInstance().setValue(jv, FIELDOPTION_INDEX, this.getFieldOption());
		return jv;				
	}

	public jVarClient toJVarClient(CustomerProperty customerProperty) throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();		
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, customerProperty.getFieldName());
		JVarClientUtils.getInstance().setValue(jv, FIELDNUMBER_INDEX, customerProperty.getFieldNumber());
		JVarClientUtils.getInstance().setValue(jv, FIELDOPTION_INDEX, customerProperty.getFieldOption());
		return jv;				
	}

	/**
	 * Element j is written as a whole converter at position j+1. An empty list returns an empty
	 * jVarClient.
	 */
	public jVarClient toJVarClient(List<CustomerProperty> customerPropertyList) throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();		
		for (int j = 0; j < customerPropertyList.size(); j++) {
			CustomerPropertyConverter customerPropertyConverter = new CustomerPropertyConverter();
			this.dataToConverter(customerPropertyList.get(j), customerPropertyConverter);
			JVarClientUtils.getInstance().setValue(jv, j+1, customerPropertyConverter);
		}
		return jv;				
	}

	public jVarClient toJVarClient(CustomerProperty[] customerPropertyArray) throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();		
		for (int j = 0; j < customerPropertyArray.length; j++) {
			CustomerPropertyConverter customerPropertyConverter = new CustomerPropertyConverter();
			this.dataToConverter(customerPropertyArray[j], customerPropertyConverter);
			JVarClientUtils.getInstance().setValue(jv, j+1, customerPropertyConverter);			
		}
		return jv;				
	}

	/**
	 * Null input yields a blank converter, mirroring the jVar get overload.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException{
		if(jv == null){
			return new CustomerPropertyConverter();
		}
		return new CustomerPropertyConverter(jv);
	}

	/* JDyn Methods */
	
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException{
		// Reads positions 1 to 3 at the top level of jd into this object.
		this.setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
		this.setFieldNumber(JDynUtils.getInstance().getString(jd, FIELDNUMBER_INDEX));
		this.setFieldOption(JDynUtils.getInstance().getString(jd, FIELDOPTION_INDEX));
	}
	
	public void fromJDyn(CustomerProperty customerProperty, JDynArray jd) throws InvalidNestLevelException{
		customerProperty.setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
		customerProperty.setFieldNumber(JDynUtils.getInstance().getString(jd, FIELDNUMBER_INDEX));
		customerProperty.setFieldOption(JDynUtils.getInstance().getString(jd, FIELDOPTION_INDEX));
	}
	
	/**
	 * fieldNum selects the record, and positions 1 to 3 beneath it hold its members; toJDyn with a
	 * fieldNum writes this same layout.
	 */
	public void fromJDyn(CustomerProperty customerProperty, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		customerProperty.setFieldName(JDynUtils.getInstance().getString(jd, fieldNum, FIELDNAME_INDEX));
		customerProperty.setFieldNumber(JDynUtils.getInstance().getString(jd, fieldNum, FIELDNUMBER_INDEX));
		customerProperty.setFieldOption(JDynUtils.getInstance().getString(jd, fieldNum, FIELDOPTION_INDEX));
	}

	/**
	 * Reads the deepest layout, at positions 1 to 3 beneath (fieldNum, valueNum), which the
	 * four-argument property writer also uses.
	 */
	public void fromJDyn(CustomerProperty customerProperty, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		customerProperty.setFieldName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDNAME_INDEX));
		customerProperty.setFieldNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDNUMBER_INDEX));
		customerProperty.setFieldOption(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDOPTION_INDEX));
	}

	/**
	 * Records are read from the top level of jd into temporary converters, then appended to the
	 * caller's list.
	 */
	public void fromJDyn(List<CustomerProperty> customerPropertyList, JDynArray jd) throws InvalidNestLevelException{
		List<CustomerPropertyConverter> tempList = new ArrayList<CustomerPropertyConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, tempList, new CustomerPropertyConverter());
		this.dataListFromConverterList(tempList, customerPropertyList);		
	}
	
	public void fromJDyn(List<CustomerProperty> customerPropertyList, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		List<CustomerPropertyConverter> tempList = new ArrayList<CustomerPropertyConverter>();		
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, tempList, new CustomerPropertyConverter());
		this.dataListFromConverterList(tempList, customerPropertyList);		
	}
	
	/**
	 * The utility decides how many records exist at this depth, and whatever it returns is
	 * appended to the caller's list.
	 */
	public void fromJDyn(List<CustomerProperty> customerPropertyList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{		
		List<CustomerPropertyConverter> tempList = new ArrayList<CustomerPropertyConverter>();		
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, tempList, new CustomerPropertyConverter());
		this.dataListFromConverterList(tempList, customerPropertyList);		
	}
	
	public void fromJDyn(CustomerProperty[] customerPropertyArray, JDynArray jd) throws InvalidNestLevelException{
		// The size comes from the JDynArray's own attribute count rather than from the utility,
		// and the caller's array must hold at least that many slots.
		CustomerPropertyConverter[] tempArray = new CustomerPropertyConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, tempArray, new CustomerPropertyConverter());
		this.dataArrayFromConverterArray(tempArray, customerPropertyArray);		
	}
	
	/**
	 * customerPropertyArray must hold at least jd.getNumberOfValues(fieldNum) elements.
	 */
	public void fromJDyn(CustomerProperty[] customerPropertyArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		CustomerPropertyConverter[] tempArray = new CustomerPropertyConverter[jd.getNumberOfValues(fieldNum)];		
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, tempArray, new CustomerPropertyConverter());
		this.dataArrayFromConverterArray(tempArray, customerPropertyArray);		
	}

	/**
	 * The sub-values at (fieldNum, valueNum) hold the members of one record, so at most one element is
	 * read, into slot 0; the caller's array must then hold at least one slot.
	 */
	public void fromJDyn(CustomerProperty[] customerPropertyArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{		
		// With 3 sub-values, min(1, 3) = 1, so the loop runs once and fills slot 0 from (fieldNum,
		// valueNum). With 0 sub-values, min(1, 0) = 0, the loop does not run, and the array is
		// left unchanged.
		for (int j = 1; j <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); j++) { 
			CustomerProperty newCustomerProperty = new CustomerProperty();
			this.fromJDyn(newCustomerProperty, jd, fieldNum, valueNum);
			customerPropertyArray[j - 1] = newCustomerProperty;
		}
	}

	/**
	 * Writes this object's strings as they are, without passing them through getStringValue as the
	 * property-based writers do.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();		
		JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, this.getFieldName());
		JDynUtils.getInstance().setValue(jd, FIELDNUMBER_INDEX, this.getFieldNumber());
		JDynUtils.getInstance().setValue(jd, FIELDOPTION_INDEX, this.getFieldOption());
		return jd;				
	}

	public JDynArray toJDyn(CustomerProperty customerProperty) throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();		
		// Each member passes through getStringValue before it is stored. This step is the one
		// difference from toJDyn() apart from taking its values from the argument.
		JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(customerProperty.getFieldName()));
		JDynUtils.getInstance().setValue(jd, FIELDNUMBER_INDEX, JDynUtils.getInstance().getStringValue(customerProperty.getFieldNumber()));
		JDynUtils.getInstance().setValue(jd, FIELDOPTION_INDEX, JDynUtils.getInstance().getStringValue(customerProperty.getFieldOption()));
		return jd;				
	}

	/**
	 * Writes the three fields one level down, under field fieldNum. Writing into the caller's jd in
	 * place is what lets the collection overloads place elements side by side.
	 */
	public void toJDyn(CustomerProperty customerProperty, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(customerProperty.getFieldName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDNUMBER_INDEX, JDynUtils.getInstance().getStringValue(customerProperty.getFieldNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FIELDOPTION_INDEX, JDynUtils.getInstance().getStringValue(customerProperty.getFieldOption()));
	}

	/**
	 * Writes the three members beneath (fieldNum, valueNum), the deepest level used here. The
	 * array writer with fieldNum calls this once per element with valueNum = i+1.
	 */
	public void toJDyn(CustomerProperty customerProperty, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(customerProperty.getFieldName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDNUMBER_INDEX, JDynUtils.getInstance().getStringValue(customerProperty.getFieldNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDOPTION_INDEX, JDynUtils.getInstance().getStringValue(customerProperty.getFieldOption()));
	}

	/**
	 * Copies the list into converters first, because setJDynObjectList takes converter objects,
	 * then writes them into a fresh JDynArray.
	 */
	public JDynArray toJDyn(List<CustomerProperty> customerPropertyList) throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();		
		List<CustomerPropertyConverter> tempList = new ArrayList<CustomerPropertyConverter>();
		this.dataListToConverterList(customerPropertyList, tempList);
		JDynUtils.getInstance().setJDynObjectList(jd, tempList);
		return jd;				
	}

	/**
	 * Writes into the caller's jd beneath fieldNum, so other fields already in jd are left to the
	 * utility's handling.
	 */
	public void toJDyn(List<CustomerProperty> customerPropertyList, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		List<CustomerPropertyConverter> tempList = new ArrayList<CustomerPropertyConverter>();
		this.dataListToConverterList(customerPropertyList, tempList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, tempList);
	}

	/**
	 * Same rule as the array form: a non-empty list always throws InvalidNestLevelException, and
	 * an empty list inserts one empty marker at (fieldNum, valueNum, 1), so the slot exists and later
	 * positions keep their numbering.
	 */
	public void toJDyn(List<CustomerProperty> customerPropertyList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{		
		if(customerPropertyList.size() > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// The empty marker goes at sub-position 1 beneath (fieldNum, valueNum), and nothing
			// else is written.
			jd.insert("", fieldNum, valueNum, 1);			
		}		
	}
	
	/**
	 * Element i is written beneath field i+1. For example, element 0 fills (1,1), (1,2) and (1,3),
	 * and element 1 fills (2,1), (2,2) and (2,3). An empty array returns an empty JDynArray.
	 */
	public JDynArray toJDyn(CustomerProperty[] customerPropertyArray) throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();		
		for(int i=0; i< customerPropertyArray.length; i++){
			this.toJDyn(customerPropertyArray[i], jd, i+1);
		}
		return jd;				
	}
	
	/**
	 * Element i goes to value i+1 under fieldNum, which is one level deeper than the array form
	 * without fieldNum.
	 */
	public void toJDyn(CustomerProperty[] customerPropertyArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException{		
		for(int i=0; i< customerPropertyArray.length; i++){
			// With fieldNum 5, element 0 fills positions 1 to 3 beneath (5, 1), and element 1
			// fills positions 1 to 3 beneath (5, 2).
			this.toJDyn(customerPropertyArray[i], jd, fieldNum, i+1);
		}
	}
	
	/**
	 * An array can only be written at this depth when it is empty, in which case one empty marker
	 * is inserted at position 1 under fieldNum/valueNum. A non-empty array always throws
	 * InvalidNestLevelException, because a property's own three fields would need one more level
	 * of nesting than fieldNum and valueNum leave free.
	 */
	public void toJDyn(CustomerProperty[] customerPropertyArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		if(customerPropertyArray.length > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// Only reached for a zero-length array, because a non-empty array has already thrown
			// above.
			jd.insert("", fieldNum, valueNum, 1);			
		}
	}
		
	/**
	 * Always throws and never returns normally, which is why the callers write nothing at all on
	 * the non-empty path.
	 */
	public void illegalNestLevel(String msg) throws InvalidNestLevelException{
		throw new InvalidNestLevelException(msg);
	}
	
	/**
	 * Null input gives a blank converter. Otherwise the JDynArray constructor reads positions 1 to
	 * 3 from jd.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if(jd == null){
			return new CustomerPropertyConverter();
		}
		return new CustomerPropertyConverter(jd);
	}
}
