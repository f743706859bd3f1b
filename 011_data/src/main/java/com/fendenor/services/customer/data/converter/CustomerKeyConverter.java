package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.CustomerKey;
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
 * CustomerKey Converter class for converting to and from TAFC service field format
 * TAFC Service JRemote uses 3 formats when returning record information. This 
 * 	contract represents these 3 formats as Java objects. Each contract will have a 
 *  method to populate the data object from the JRemote object,  a method to 
 *  populate the JRemote object from the data object and methods for building and
 *  querying the JRemote object.
 * 1) A jVar output parameter from a TAFC service call
 * 2) a jVarClient parameter representing a session variable, i.e. Sn argument in
 *    a program that is inherited by subroutines
 * 3) JDynArray which is used for passing structured information into metadatas
 * 4) Please note that dynamic arrays passed in as an argument from a client
 *    will be passed to the server as a jVar, however dynamic arrays returned 
 *    to the client will be JDynArrays. 
**/
public class CustomerKeyConverter  implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * The id is the first and only position in every format, and all reads and writes in this
	 * class use it. It is 1-based, like the dynamic array positions.
	 */
	final int  ID_INDEX = 1;
	
	private java.lang.String id;

	/**
	 * Constructor for default initialization.
	 */
	public CustomerKeyConverter() {
		init();
	}

	/**
	 * Construct from jVar.
	 *
	 * @param jv the jVar
	 * @throws InvalidNestLevelException 
	 */
	public CustomerKeyConverter(jVar jv) throws InvalidNestLevelException {
		// init runs first, so id stays the empty string if fromJVar does not assign it.
		init();
		fromJVar(jv);
	}

	/**
	 * Construct from jVarClient.
	 *
	 * @param jv the jVarClient
	 * @throws InvalidNestLevelException 
	 */
	public CustomerKeyConverter(jVarClient jv) throws InvalidNestLevelException {
		// init runs first, so id has a defined value before the client read.
		init();
		fromJVarClient(jv);
	}
	
	/**
	 * Construct from a JDyn array.
	 *
	 * @param jd the jDyn array
	 * @throws InvalidNestLevelException 
	 */
	public CustomerKeyConverter(JDynArray jd) throws InvalidNestLevelException {
		// init runs first, so id has a defined value before the JDyn read.
		init();
		fromJDyn(jd);
	}
	
	/**
	 * initialise attributes
	 */
	private void init() {
		// The default id is the empty string rather than null, so a fresh converter writes an
		// empty field.
		id = "";
	}
	
	
	public java.lang.String getId() { return id; }
	public void setId(java.lang.String newId) { this.id = newId; }

	
	/**
	 * Populate a CustomerKeyConverter object from a CustomerKey object.
	 * @param dataObject the source CustomerKey object
	 * @param customerKeyConverter the target CustomerKeyConverter object
	 */
	public void dataToConverter(CustomerKey dataObject, CustomerKeyConverter customerKeyConverter) throws InvalidNestLevelException { 
		// This works only on its arguments and never on this instance's own id.
		customerKeyConverter.setId(dataObject.getId()); 
	}
	
	/**
	 * Populate a CustomerKey object from a CustomerKeyConverter object.
	 * @param customerKeyConverter the source CustomerKeyConverter object
	 * @param dataObject the target CustomerKey object
	 */
	public void dataFromConverter(CustomerKeyConverter customerKeyConverter, CustomerKey dataObject) throws InvalidNestLevelException { 
		// This copies the converter's id onto dataObject and does not read this instance's id.
		dataObject.setId(customerKeyConverter.getId()); 
	}
	
	
	/**
	 * Populate a list of CustomerKeyConverter objects from a CustomerKey object list.
	 * @param dataObjectList the source CustomerKey object list
	 * @param customerKeyConverterList the target CustomerKeyConverter object list
	 */
	public void dataListToConverterList(List<CustomerKey> dataObjectList, List<CustomerKeyConverter> customerKeyConverterList)
		throws InvalidNestLevelException {
		// Converters are appended to customerKeyConverterList without clearing it first.
		for (int i = 0; i < dataObjectList.size(); i++) {
			CustomerKeyConverter customerKeyConverter = new CustomerKeyConverter();
			dataToConverter(dataObjectList.get(i), customerKeyConverter);
			customerKeyConverterList.add(customerKeyConverter);
		}
	}

	/**
	 * Populate a list of customerKey objects from a customerKeyConverter object list.
	 * @param customerKeyConverterList the source customerKeyConverter object list
	 * @param dataObjectList the target customerKey object list
	 */
	public void dataListFromConverterList(List<CustomerKeyConverter> customerKeyConverterList, List<CustomerKey> dataObjectList)
			throws InvalidNestLevelException {
		for (int i = 0; i < customerKeyConverterList.size(); i++) {
			CustomerKey customerKey = new CustomerKey();
			dataFromConverter(customerKeyConverterList.get(i), customerKey);
			dataObjectList.add(customerKey);
		}
	}
	
	
	/**
	 * Populate an array of CustomerKeyConverter objects from a CustomerKey object array.
	 * @param dataObjectArray the source CustomerKey object array
	 * @param customerKeyConverterArray the target CustomerKeyConverter object array
	 */
	public void dataArrayToConverterArray(CustomerKey[] dataObjectArray, CustomerKeyConverter[] customerKeyConverterArray)
		throws InvalidNestLevelException {
		for (int i = 0; i < dataObjectArray.length; i++) {
			CustomerKeyConverter customerKeyConverter = new CustomerKeyConverter();
			dataToConverter(dataObjectArray[i], customerKeyConverter);
			// The target array must be at least as long as the source array, or the store fails
			// with ArrayIndexOutOfBoundsException.
			customerKeyConverterArray[i] = customerKeyConverter;
		}
	}

	/**
	 * Populate an array of customerKey objects from a customerKeyConverter object array.
	 * @param customerKeyConverterArray the source customerKeyConverter object array
	 * @param dataObjectArray the target customerKey object array
	 */
	public void dataArrayFromConverterArray(CustomerKeyConverter[] customerKeyConverterArray, CustomerKey[] dataObjectArray)
			throws InvalidNestLevelException {
		for (int i = 0; i < customerKeyConverterArray.length; i++) {
			CustomerKey customerKey = new CustomerKey();
			dataFromConverter(customerKeyConverterArray[i], customerKey);
			// The target array must be at least as long as the source array.
			dataObjectArray[i] = customerKey;
		}
	}
	
	
	// ----------------------------------------------------------------------------
	// JVar Methods
	// ----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// This reads position ID_INDEX at nest level 0 into this converter's own id.
		setId(utils.getString(jv, ID_INDEX));
	}

	/**
	* Populates a CustomerKey object from a jVar variable at a nest level 0.
	*/
	public void fromJVar(CustomerKey customerKey, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		customerKey.setId(utils.getString(jv, ID_INDEX));
	}

	/**
	* Populates a CustomerKey object from a jVar variable at a nest level 1.
	*/
	public void fromJVar(CustomerKey customerKey, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The id is read at nest level 1, at position ID_INDEX under field fieldNum.
		customerKey.setId(utils.getString(jv, fieldNum, ID_INDEX));
	}

	/**
	* Populates a CustomerKey object from a jVar variable at a nest level 2.
	*/
	public void fromJVar(CustomerKey customerKey, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The id is read at nest level 2, at position ID_INDEX under fieldNum, mvNum.
		customerKey.setId(utils.getString(jv, fieldNum, mvNum, ID_INDEX));
	}

	/**
	 * Populate a list of customerKey objects from a jVar.
	 * @param customerKeyList the list of customerKey objects to populate
	 * @param jv the jVar to be parsed to objects
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(List<CustomerKey> customerKeyList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<CustomerKeyConverter> customerKeyConverterList = new ArrayList<CustomerKeyConverter>();
		// The new converter passed here serves as a factory through get(jVar), and the utility
		// creates one converter per entry from it.
		utils.getJVarObjectList(jv, customerKeyConverterList, new CustomerKeyConverter());
		// Converted keys are appended, so entries already in customerKeyList are kept.
		dataListFromConverterList(customerKeyConverterList, customerKeyList);
	}
	
	/**
	 * Populate a list of customerKey objects from a jVar.
	 * @param customerKeyList the list of customerKey objects to populate
	 * @param jv the jVar to be parsed to objects
	 * @param fieldNum the nest level 1 field number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(List<CustomerKey> customerKeyList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<CustomerKeyConverter> customerKeyConverterList = new ArrayList<CustomerKeyConverter>();
		// The new converter acts as the factory for each entry read under fieldNum.
		utils.getJVarObjectList(jv, fieldNum, customerKeyConverterList, new CustomerKeyConverter());
		dataListFromConverterList(customerKeyConverterList, customerKeyList);
	}
	
	/**
	 * Populate an array of customerKey objects from a jVar. The size of the 
	 * incoming array must be of the same size as the customerKeyArray object.
	 * @param customerKeyArray the array of customerKey objects to populate
	 * @param jv the jVar to be parsed to objects
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(CustomerKey[] customerKeyArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The converter array is sized from the attribute count of jv, and
		// dataArrayFromConverterArray then writes every slot. customerKeyArray must be at least
		// that long, for example 3 attributes need 3 slots, or an ArrayIndexOutOfBoundsException
		// is thrown.
		CustomerKeyConverter[] customerKeyConverterArray = new CustomerKeyConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, customerKeyConverterArray, new CustomerKeyConverter());
		dataArrayFromConverterArray(customerKeyConverterArray, customerKeyArray);
	}
	
	/**
	 * Populate an array of customerKey objects from a jVar.
	 * @param customerKeyArray the array of customerKey objects to populate
	 * @param jv the jVar to be parsed to objects
	 * @param fieldNum the nest level 1 field number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(CustomerKey[] customerKeyArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The array is sized from the number of values in field fieldNum, and customerKeyArray
		// must hold at least that many entries.
		CustomerKeyConverter[] customerKeyConverterArray = new CustomerKeyConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, customerKeyConverterArray, new CustomerKeyConverter());
		dataArrayFromConverterArray(customerKeyConverterArray, customerKeyArray);
	}
	
	/**
	* Builds a jVar from a CustomerKeyConverter object and returns it.
	* @throws InvalidNestLevelException 
	*/
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// This writes this converter's own id, not a CustomerKey's id.
		utils.setValue(jv, ID_INDEX, id);
		return jv;
	}
	
	/**
	* Builds a jVar from a CustomerKey object, returning it.
	* @throws InvalidNestLevelException 
	*/
	public jVar toJVar(CustomerKey customerKey) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, ID_INDEX, customerKey.getId());
		return jv;
	}
	
	/**
	 * Builds a jVar from a list of CustomerKey objects, returning it.
	 * @param customerKeyList the list of customerKey objects.
	 * @throws InvalidNestLevelException 
	 * @return jVar at nestLevel 0
	 */
	public jVar toJVar(List<CustomerKey> customerKeyList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils(); 
		jVar jv = jVarFactory.get(); 
		for (int i = 0; i < customerKeyList.size(); i++) { 
			CustomerKeyConverter customerKeyConverter = new CustomerKeyConverter();
			dataToConverter(customerKeyList.get(i), customerKeyConverter);
			// Positions in the jVar are 1-based, so list entry i goes to attribute i + 1. For
			// example, three keys fill attributes 1, 2 and 3. An empty list returns an empty jVar.
			utils.setValue(jv, i + 1, customerKeyConverter); 
		} 
		return jv;
	}
	
	/**
	 * Builds a jVar from a customerKey objects array, returning it.
	 * @param customerKeyArray the array of customerKey objects.
	 * @throws InvalidNestLevelException 
	 * @return jVar at nestLevel 0
	 */
	public jVar toJVar(CustomerKey[] customerKeyArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils(); 
		jVar jv = jVarFactory.get(); 
		for (int i = 0; i < customerKeyArray.length; i++) { 
			CustomerKeyConverter customerKeyConverter = new CustomerKeyConverter();
			dataToConverter(customerKeyArray[i], customerKeyConverter);
			// Array entry i goes to 1-based attribute i + 1, and an empty array gives an empty
			// jVar.
			utils.setValue(jv, i + 1, customerKeyConverter); 
		} 
		return jv; 
	} 

	/** {@inheritDoc} */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// A null jVar gives a default converter whose id is the empty string, not null and not an
		// exception.
		if (jv == null) {
			return new CustomerKeyConverter();
		}
		return new CustomerKeyConverter(jv);
	}
	

	// ----------------------------------------------------------------------------
	// jVarClient Methods
	// ----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		setId(JVarClientUtils.getInstance().getString(jv, ID_INDEX));
	}
	
	/**
	* Populates a CustomerKey object from a jVarclient variable at a nest level 0.
	*/
	public void fromJVarClient(CustomerKey customerKey, jVarClient jv) throws InvalidNestLevelException {
		customerKey.setId(JVarClientUtils.getInstance().getString(jv, ID_INDEX));
	}

	/**
	* Populates a CustomerKey object from a jVarclient variable at a nest level 1.
	*/
	public void fromJVarClient(CustomerKey customerKey, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		customerKey.setId(JVarClientUtils.getInstance().getString(jv, fieldNum, ID_INDEX));
	}

	/**
	* Populates a CustomerKey object from a jVarclient variable at a nest level 2.
	*/
	public void fromJVarClient(CustomerKey customerKey, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		customerKey.setId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ID_INDEX));
	}

	/**
	 * Populate a list of customerKey objects from a jVarClient.
	 * @param customerKeyList the list of customerKey objects to populate
	 * @param jv the jVarClient to be parsed to objects
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(List<CustomerKey> customerKeyList, jVarClient jv) throws InvalidNestLevelException {
		List<CustomerKeyConverter> customerKeyConverterList = new ArrayList<CustomerKeyConverter>();
		// The new converter acts as the factory through get(jVarClient) for each entry.
		JVarClientUtils.getInstance().getJVarObjectList(jv, customerKeyConverterList, new CustomerKeyConverter());
		dataListFromConverterList(customerKeyConverterList, customerKeyList);
	}
	
	/**
	 * Populate a list of customerKey objects from a jVarClient.
	 * @param customerKeyList the list of customerKey objects to populate
	 * @param jv the jVarClient to be parsed to objects
	 * @param fieldNum the nest level 1 field number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(List<CustomerKey> customerKeyList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<CustomerKeyConverter> customerKeyConverterList = new ArrayList<CustomerKeyConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, customerKeyConverterList, new CustomerKeyConverter());
		dataListFromConverterList(customerKeyConverterList, customerKeyList);
	}
	
	/**
	 * Populate an array of customerKey objects from a jVarClient. The size of the 
	 * incoming array must be of the same size as the customerKeyConverterArray object.
	 * @param customerKeyArray the array of customerKey objects to populate
	 * @param jv the jVarClient to be parsed to objects
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(CustomerKey[] customerKeyArray, jVarClient jv) throws InvalidNestLevelException {
		// The array is sized from the attribute count of the jVarClient, and customerKeyArray must
		// be at least that long.
		CustomerKeyConverter[] customerKeyConverterArray = new CustomerKeyConverter[	
		    JVarClientUtils.getInstance().getNumberOfAttributes(jv)]; 
		JVarClientUtils.getInstance().getJVarObjectArray(jv, customerKeyConverterArray, 
		    new CustomerKeyConverter());
		dataArrayFromConverterArray(customerKeyConverterArray, customerKeyArray);
	}
	
	/**
	 * Populate an array of customerKey objects from a jVarClient.
	 * @param customerKeyArray the array of customerKey objects to populate
	 * @param jv the jVarClient to be parsed to objects
	 * @param fieldNum the nest level 1 field number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(CustomerKey[] customerKeyArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// The array is sized from the number of values in field fieldNum, and customerKeyArray
		// must hold at least that many entries.
		CustomerKeyConverter[] customerKeyConverterArray = new CustomerKeyConverter[	
		    JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)]; 
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, customerKeyConverterArray, new CustomerKeyConverter());
		dataArrayFromConverterArray(customerKeyConverterArray, customerKeyArray);
	}
	
	/** {@inheritDoc} */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, ID_INDEX, id);
		return jv;
	}
	
	/**
	* Builds a jVarClient from a CustomerKey object and returns it.
	* @throws InvalidNestLevelException 
	*/
	public jVarClient toJVarClient(CustomerKey customerKey) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, ID_INDEX, customerKey.getId());
		return jv;
	}
	
	/**
	* Builds a jVarClient from a list of CustomerKey objects, returning it.
	* @throws InvalidNestLevelException 
	*/
	public jVarClient toJVarClient(List<CustomerKey> customerKeyList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i < customerKeyList.size(); i++) {
			CustomerKeyConverter customerKeyConverter = new CustomerKeyConverter();
			dataToConverter(customerKeyList.get(i), customerKeyConverter);
			// Client positions are also 1-based, so entry i is stored at i + 1.
			JVarClientUtils.getInstance().setValue(jv, i+1, customerKeyConverter);
		}
		return jv;
	}
	
	/**
	* Builds a jVarClient from a CustomerKey objects array, returning it.
	* @throws InvalidNestLevelException 
	*/
	public jVarClient toJVarClient(CustomerKey[] customerKeyArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get(); 
		for (int i = 0; i < customerKeyArray.length; i++) { 
			CustomerKeyConverter customerKeyConverter = new CustomerKeyConverter();
			dataToConverter(customerKeyArray[i], customerKeyConverter);
			// Array entry i is stored at 1-based position i + 1.
			JVarClientUtils.getInstance().setValue(jv, i + 1, customerKeyConverter); 
		} 
		return jv; 
	} 

	/** {@inheritDoc} */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// A null jVarClient gives a default converter whose id is the empty string.
		if (jv == null) {
			return new CustomerKeyConverter();
		}
		return new CustomerKeyConverter(jv);
	}
	
	
	// ----------------------------------------------------------------------------
	// JDynArray Methods
	// ----------------------------------------------------------------------------
	/** {@inheritDoc} */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		setId(JDynUtils.getInstance().getString(jd, ID_INDEX));
	}

	/**
	* Populates a CustomerKey object from a JDynArray variable at a nest level 0.
	*/
	public void fromJDyn(CustomerKey customerKey, JDynArray jd) throws InvalidNestLevelException {
		customerKey.setId(JDynUtils.getInstance().getString(jd, ID_INDEX));
	}

	/**
	* Populates a CustomerKey object from a JDynArray variable at a nest level 1.
	*/
	public void fromJDyn(CustomerKey customerKey, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		customerKey.setId(JDynUtils.getInstance().getString(jd, fieldNum, ID_INDEX));
	}

	/**
	* Populates a CustomerKey object from a JDynArray variable at a nest level 2.
	*/
	public void fromJDyn(CustomerKey customerKey, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		customerKey.setId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ID_INDEX));
	}

	/**
	 * Populate a customerKeyList at a Nest level 0 from a JDyn array.
	 * @param customerKeyList - The provided CustomerKey list to populate.
	 * @param jd - The JDyn array containing the data.
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(List<CustomerKey> customerKeyList, JDynArray jd) throws InvalidNestLevelException {
		List<CustomerKeyConverter> customerKeyConverterList = new ArrayList<CustomerKeyConverter>();
		// The new converter acts as the factory through get(JDynArray) for each entry.
		JDynUtils.getInstance().getJDynObjectList(jd, customerKeyConverterList, new CustomerKeyConverter());
		dataListFromConverterList(customerKeyConverterList, customerKeyList);
	}
	
	/**
	 * Populate a customerKeyList at a Nest level 1 from a JDyn array.
	 * @param customerKeyList - The provided CustomerKey list to populate.
	 * @param jd - The JDyn array containing the data.
	 * @param fieldNum - The nest level 1 field number.
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(List<CustomerKey> customerKeyList, JDynArray jd, int fieldNum)
	  throws InvalidNestLevelException {
		List<CustomerKeyConverter> customerKeyConverterList = new ArrayList<CustomerKeyConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, customerKeyConverterList, new CustomerKeyConverter());
		dataListFromConverterList(customerKeyConverterList, customerKeyList);
	}
	
	/**
	 * Populate a customerKeyList at a Nest level 2 from a JDyn array.
	 * @param customerKeyList - The provided CustomerKey list to populate.
	 * @param jd - The JDyn array containing the data.
	 * @param fieldNum - The nest level 1 field number.
	 * @param valueNum - The nest level 2 value number.
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(List<CustomerKey> customerKeyList, JDynArray jd, int fieldNum, int valueNum)
	  throws InvalidNestLevelException {
		List<CustomerKeyConverter> customerKeyConverterList = new ArrayList<CustomerKeyConverter>();
		// The new converter acts as the factory for each entry read under fieldNum, valueNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, customerKeyConverterList, 
		    new CustomerKeyConverter());
		dataListFromConverterList(customerKeyConverterList, customerKeyList);
	}

	/**
	 * Populate an array of customerKey objects from a JDyn array. The size of the 
	 * incoming array must be of the same size as the customerKeyConverterArray.
	 * @param customerKeyArray - The provided CustomerKey array to populate.
	 * @param jd - The JDyn array containing the data.
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(CustomerKey[] customerKeyArray, JDynArray jd) throws InvalidNestLevelException {
		// The array is sized from the attribute count of jd, and customerKeyArray must be at least
		// that long.
		CustomerKeyConverter[] customerKeyConverterArray = new CustomerKeyConverter[jd.getNumberOfAttributes()]; 
		JDynUtils.getInstance().getJDynObjectArray(jd, customerKeyConverterArray, new CustomerKeyConverter());
		dataArrayFromConverterArray(customerKeyConverterArray, customerKeyArray);
	}

	/**
	 * Populate an array of customerKey objects a Nest level 1 from a JDyn array. The size of the 
	 * incoming array must be of the same size as the customerKeyConverterArray.
	 * @param customerKeyArray - The provided CustomerKey array to populate.
	 * @param jd - The JDyn array containing the data.
	 * @param fieldNum - The nest level 1 field number.
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(CustomerKey[] customerKeyArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// The array is sized from the number of values in field fieldNum of jd, and
		// customerKeyArray must hold at least that many entries.
		CustomerKeyConverter[] customerKeyConverterArray = new CustomerKeyConverter[jd.getNumberOfValues(fieldNum)]; 
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, customerKeyConverterArray, 
		    new CustomerKeyConverter());
		dataArrayFromConverterArray(customerKeyConverterArray, customerKeyArray);
	}

	/**
	 * Populate an array of customerKey objects a Nest level 2 from a JDyn array, one per
	 * sub value. The incoming array must hold at least as many entries as there are sub values.
	 * @param customerKeyArray - The provided CustomerKey array to populate.
	 * @param jd - The JDyn array containing the data.
	 * @param fieldNum - The nest level 1 field number.
	 * @param valueNum - The nest level 2 value number.
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(CustomerKey[] customerKeyArray, JDynArray jd, int fieldNum, 
	  int valueNum) throws InvalidNestLevelException {
		// The loop count comes from the number of sub values at fieldNum, valueNum, so
		// customerKeyArray must hold at least that many entries or the store at i - 1 throws
		// ArrayIndexOutOfBoundsException. With no sub values nothing is written and the array is
		// left untouched.
		int limit = jd.getNumberOfSubValues(fieldNum, valueNum);
		for (int i = 1; i <= limit; i++) {
			CustomerKey customerKey = new CustomerKey();
			// Every pass reads sub value i under fieldNum and valueNum, and the loop counter also
			// picks the target slot.
			customerKey.setId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, i));
			// The loop counter is 1-based to match the dynamic array's positions, so one is taken
			// off to get the 0-based Java index.
			customerKeyArray[i - 1] = customerKey;
		}
	}

	/**
	 * Returns a JDyn array for the current customerKeyConverter object.
	 * @return - The JDyn array containing the data.
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, ID_INDEX, id);
		return jd;
	}

	/**
	 * Returns a JDyn array for the given customerKey object.
	 * @param dataObject - The provided customerKey.
	 * @return - The JDyn array containing the data.
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(CustomerKey dataObject) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Unlike toJDyn(), the key's id goes through getStringValue before it is stored.
		JDynUtils.getInstance().setValue(jd, ID_INDEX, 
		    JDynUtils.getInstance().getStringValue(dataObject.getId()));
		return jd;
	}

	/**
	 * Populates a JDyn array for the given customerKey at Nest level 1.
	 * @param dataObject - The provided customerKey.
	 * @param jd - The JDyn array holding the data.
	 * @param fieldNum - The nest level 1 field positional value.
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(CustomerKey dataObject, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// The id is written one level down, under field fieldNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, ID_INDEX, 
		    JDynUtils.getInstance().getStringValue(dataObject.getId()));
	}

	/**
	 * Populates a JDyn array for the given customerKey at Nest level 2.
	 * @param dataObject - The provided customerKey.
	 * @param jd - The JDyn array holding the data.
	 * @param fieldNum - The nest level 1 field positional value.
	 * @param valueNum - The nest level 2 field positional value.
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(CustomerKey dataObject, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The id is written two levels down, under fieldNum, valueNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ID_INDEX, 
		    JDynUtils.getInstance().getStringValue(dataObject.getId()));
	}

	/**
	 * Returns a JDyn Array from a List of CustomerKey objects.
	 * @param dataObjectList - The List containing the CustomerKey objects.
	 * @return - The JDyn array containing to the data.
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(List<CustomerKey> dataObjectList) throws InvalidNestLevelException { 
		JDynArray jd = new JDynArray(); 
		List<CustomerKeyConverter> customerKeyConverterList = new ArrayList<CustomerKeyConverter>();
		dataListToConverterList(dataObjectList, customerKeyConverterList);
		// The keys are first wrapped in converters because setJDynObjectList works on JDynObject
		// entries.
		JDynUtils.getInstance().setJDynObjectList(jd, customerKeyConverterList);
		return jd; 
	} 

	/**
	 * Populates a JDyn array for the given list of customerKey objects at Nest level 1.
	 * @param dataObjectList - The List containing the CustomerKey objects.
	 * @param jd - The JDyn array holding the data.
	 * @param fieldNum - The nest level 1 field positional value.
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(List<CustomerKey> dataObjectList, JDynArray jd, int fieldNum) 
	  throws InvalidNestLevelException { 
		List<CustomerKeyConverter> customerKeyConverterList = new ArrayList<CustomerKeyConverter>();
		dataListToConverterList(dataObjectList, customerKeyConverterList);
		// The wrapped keys are written under field fieldNum of the caller's jd, which this method
		// changes in place.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, customerKeyConverterList);
	} 

	/**
	 * Not valid for a non-empty list; an empty list inserts an empty entry.
	 * @param dataObjectList - The List containing the CustomerKey objects.
	 * @param jd - The JDyn array holding the data.
	 * @param fieldNum - The nest level 1 field positional value.
	 * @param valueNum - The nest level 2 value positional value.
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(List<CustomerKey> dataObjectList, JDynArray jd, int fieldNum, 
	  int valueNum) throws InvalidNestLevelException { 
		// A key cannot be nested below nest level 2, so any entry here is rejected with
		// InvalidNestLevelException.
		if (dataObjectList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// An empty list still leaves an empty entry at position 1 under fieldNum, valueNum.
			jd.insert("", fieldNum, valueNum, 1);
		}
	} 

	/**
	 * Returns a JDyn Array from an array of CustomerKey objects.
	 * @param dataObjectArray - The array of CustomerKey objects.
	 * @return - The JDyn array containing to the data.
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(CustomerKey[] dataObjectArray) throws InvalidNestLevelException { 
		JDynArray jd = new JDynArray();
		for (int i = 0; i < dataObjectArray.length; i++) { 
			// Each key becomes attribute i + 1 of the new array, with its id written at nest level
			// 1 under that attribute.
			toJDyn(dataObjectArray[i], jd, i + 1); 
		} 
		return jd;
	} 

	/**
	 * Populates a JDyn array for the given array of CustomerKey objects at Nest level 1.
	 * @param dataObjectArray - The array of CustomerKey objects.
	 * @param jd - The JDyn array holding the data.
	 * @param fieldNum - The nest level 1 field positional value.
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(CustomerKey[] dataObjectArray, JDynArray jd, int fieldNum) 
	  throws InvalidNestLevelException { 
		for (int i = 0; i < dataObjectArray.length; i++) { 
			// Each key becomes value i + 1 under fieldNum, with its id written at nest level 2.
			toJDyn(dataObjectArray[i], jd, fieldNum, i + 1); 
		} 
	} 

	/**
	 * Not valid for a non-empty array; an empty array inserts an empty entry.
	 * @param dataObjectArray - The array of CustomerKey objects.
	 * @param jd - The JDyn array holding the data.
	 * @param fieldNum - The nest level 1 field positional value.
	 * @param valueNum - The nest level 2 value positional value.
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(CustomerKey[] dataObjectArray, JDynArray jd, int fieldNum, 
	  int valueNum) throws InvalidNestLevelException { 
		// The same rule as the list form: any entry raises InvalidNestLevelException, and only an
		// empty array reaches the insert.
		if (dataObjectArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// An empty array still leaves an empty entry at position 1 under fieldNum, valueNum.
			jd.insert("", fieldNum, valueNum, 1);
		}
	} 

	/**
	 * Throws an InvalidNestLevelException with the given message.
	 * @param errorMessage
	 * @throws	InvalidNestLevelException
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// This always throws, so callers never continue past it.
		throw new InvalidNestLevelException(errorMessage);
	}
	
	/** {@inheritDoc} */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// A null JDynArray gives a default converter whose id is the empty string.
		if (jd == null) {
			return new CustomerKeyConverter();
		}
		return new CustomerKeyConverter(jd);
	}

}
