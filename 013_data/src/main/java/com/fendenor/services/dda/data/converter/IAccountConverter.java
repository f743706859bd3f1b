package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.IAccount;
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
 * This class converts a single account id between IAccount and the jVar, jVarClient and JDynArray
 * representations. Each representation has atomic, nested-field, list and array overloads. The id
 * always sits at position ACCOUNTID_INDEX of the structure it belongs to.
 */
public class IAccountConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * This is the 1-based position of the account id within an account record. Readers and writers
	 * in every format must agree on this value.
	 */
	final int ACCOUNTID_INDEX = 1;

	private String accountId;

	//Constructors.

	public IAccountConverter()
	{
		this.init();
	}

	private void init(){

		// Every constructor runs this first, so the id is the empty string rather than null until
		// a value is read or set.
		accountId = "";	}


	public IAccountConverter(jVar jv)
		throws InvalidNestLevelException
	{
		// The id is reset before reading, so the converter starts from the empty string before the
		// value is read from jv.
		this.init();
		this.fromJVar(jv);
	}



	public IAccountConverter(jVarClient jv)
		throws InvalidNestLevelException
	{
		this.init();
		this.fromJVarClient(jv);
	}



	public IAccountConverter(JDynArray jd)
		throws InvalidNestLevelException
	{
		this.init();
		this.fromJDyn(jd);
	}



	//Getters and setters for the attributes in the object

	public String getAccountId() {
		return this.accountId;
	}



	public void setAccountId(String newAccountId) {
		this.accountId = newAccountId;
	}



	//Data converter methods. Used when call either a variable or dynamic array serialisation method and a transformation is required to pass the data correctly.
	//These methods convert an object of one data type to another.
	//Doing the transformation here allows it to be performed in a single location enhancing reuse.


	public void dataToConverter(IAccount source, IAccountConverter target)
		throws InvalidNestLevelException
	{
		target.setAccountId(source.getAccountId());
	}


	public void dataFromConverter(IAccountConverter source, IAccount target)
		throws InvalidNestLevelException
	{
		target.setAccountId(source.getAccountId());
	}


	/**
	 * Elements are appended, so any existing entries in targetList are kept ahead of the new ones.
	 */
	public void dataListToConverterList(List<IAccount> sourceList, List<IAccountConverter> targetList)
		throws InvalidNestLevelException
	{
		//Adds a converted copy of each source element to the target list

		for (int i = 0; i < sourceList.size(); i++) {

			IAccountConverter iAccountConverter = new IAccountConverter();
			this.dataToConverter(sourceList.get(i), iAccountConverter);
			targetList.add(iAccountConverter);

		}
	}

	public void dataListFromConverterList(List<IAccountConverter> sourceList, List<IAccount> targetList)
		throws InvalidNestLevelException
	{
		//Adds a converted copy of each source element to the target list

		for (int i = 0; i < sourceList.size(); i++) {

			IAccount iAccount = new IAccount();
			this.dataFromConverter(sourceList.get(i), iAccount);
			targetList.add(iAccount);

		}
	}

	/**
	 * targetArray must be at least as long as sourceArray. Slots beyond that length are left
	 * untouched.
	 */
	public void dataArrayToConverterArray(IAccount[] sourceArray, IAccountConverter[] targetArray)
		throws InvalidNestLevelException
	{
		//Stores a converted copy of each source element in the target array

		for (int i = 0; i < sourceArray.length; i++) {

			IAccountConverter iAccountConverter = new IAccountConverter();
			this.dataToConverter(sourceArray[i], iAccountConverter);
			targetArray[i] = iAccountConverter;

		}
	}

	public void dataArrayFromConverterArray(IAccountConverter[] sourceArray, IAccount[] targetArray)
		throws InvalidNestLevelException
	{
		//Stores a converted copy of each source element in the target array

		for (int i = 0; i < sourceArray.length; i++) {

			IAccount iAccount = new IAccount();
			this.dataFromConverter(sourceArray[i], iAccount);
			targetArray[i] = iAccount;

		}
	}





	//** De-serialisation methods for getting data from a TAFJ jVar.

	public void fromJVar(jVar jv)
		throws InvalidNestLevelException
	{

		JVarUtils utils = new JVarUtils();

		//Atomic data values
		this.setAccountId(utils.getString(jv, ACCOUNTID_INDEX));

	}

	public void fromJVar(IAccount iAccount, jVar jv)
		throws InvalidNestLevelException
	{

		JVarUtils utils = new JVarUtils();

		//Atomic data values
		iAccount.setAccountId(utils.getString(jv, ACCOUNTID_INDEX));

	}

	/**
	 * This reads the id from within field fieldNum, one nesting level below the atomic overload.
	 */
	public void fromJVar(IAccount iAccount, jVar jv, int fieldNum)
		throws InvalidNestLevelException
	{

		JVarUtils utils = new JVarUtils();

		//Atomic data values
		iAccount.setAccountId(utils.getString(jv, fieldNum, ACCOUNTID_INDEX));

	}

	/**
	 * This reads the id from within value mvNum of field fieldNum, two levels below the atomic
	 * overload.
	 */
	public void fromJVar(IAccount iAccount, jVar jv, int fieldNum, int mvNum)
		throws InvalidNestLevelException
	{

		JVarUtils utils = new JVarUtils();

		//Atomic data values
		iAccount.setAccountId(utils.getString(jv, fieldNum, mvNum, ACCOUNTID_INDEX));

	}

	public void fromJVar(List<IAccount> iAccountList, jVar jv)
		throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();

		//Get list of JvarObjects from jVar which will represent the multivalues
		List<IAccountConverter> iAccountConverterList = new ArrayList<IAccountConverter>();
		// The blank converter is passed in as the factory. Its get method builds one new converter
		// per multivalue, so this instance's own state is never read.
		utils.getJVarObjectList(jv, iAccountConverterList, new IAccountConverter());

		//Convert to client data types from the JVarObject list
		this.dataListFromConverterList(iAccountConverterList, iAccountList);

	}

	public void fromJVar(List<IAccount> iAccountList, jVar jv, int fieldNum)
		throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();

		//Get list of JvarObjects from jVar which will represent the multivalues
		List<IAccountConverter> iAccountConverterList = new ArrayList<IAccountConverter>();
		utils.getJVarObjectList(jv, fieldNum, iAccountConverterList, new IAccountConverter());

		//Convert to client data types from the JVarObject list
		this.dataListFromConverterList(iAccountConverterList, iAccountList);

	}

	public void fromJVar(IAccount[] iAccountArray, jVar jv)
		throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();

		//Get array of JvarObjects from jVar which will represent the multivalues
		IAccountConverter[] iAccountConverterArray = new IAccountConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, iAccountConverterArray, new IAccountConverter());

		//Convert to client data types from the JVarObject array
		this.dataArrayFromConverterArray(iAccountConverterArray, iAccountArray);

	}

	public void fromJVar(IAccount[] iAccountArray, jVar jv, int fieldNum)
		throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();

		//Get array of JvarObjects from jVar which will represent the multivalues
		IAccountConverter[] iAccountConverterArray = new IAccountConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, iAccountConverterArray, new IAccountConverter());

		//Convert to client data types from the JVarObject array
		this.dataArrayFromConverterArray(iAccountConverterArray, iAccountArray);

	}


	//**Serialisation methods for puting data into a jVar.

	public jVar toJVar()
		throws InvalidNestLevelException
	{

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		//Atomic data values
		utils.setValue(jv, ACCOUNTID_INDEX, this.accountId);

		return jv;

	}

	public jVar toJVar(IAccount iAccount)
		throws InvalidNestLevelException
	{

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		//Atomic data values
		utils.setValue(jv, ACCOUNTID_INDEX, iAccount.getAccountId());

		return jv;

	}

	public jVar toJVar(List<IAccount> iAccountList)
		throws InvalidNestLevelException
	{

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for (int i = 0; i < iAccountList.size(); i++) {

			IAccountConverter iAccountConverter = new IAccountConverter();
			this.dataToConverter(iAccountList.get(i), iAccountConverter);
			// Each converted account is stored as a whole object at a 1-based position. For
			// example, list index 0 goes to position 1.
			utils.setValue(jv, (i + 1), iAccountConverter);

		}

		return jv;


	}

	public jVar toJVar(IAccount[] iAccountArray)
		throws InvalidNestLevelException
	{

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for (int i = 0; i < iAccountArray.length; i++) {

			IAccountConverter iAccountConverter = new IAccountConverter();
			this.dataToConverter(iAccountArray[i], iAccountConverter);
			utils.setValue(jv, (i + 1), iAccountConverter);

		}

		return jv;

	}



	//This is part of the required implementation of the JVarObject interface
	public JVarObject get(jVar jv)
		throws InvalidNestLevelException
	{

		// A null jVar gives back an empty converter instead of failing, so its account id is the
		// empty string set by init.
		if (jv == null) {
			return new IAccountConverter();
		} else {
			return new IAccountConverter(jv);
		}

	}

	//** De-serialisation methods for getting data from a jVarClient.

	public void fromJVarClient(jVarClient jv)
		throws InvalidNestLevelException
	{

		JVarClientUtils utils = JVarClientUtils.getInstance();

		//Atomic data values
		this.setAccountId(utils.getString(jv, ACCOUNTID_INDEX));

	}

	public void fromJVarClient(IAccount iAccount, jVarClient jv)
		throws InvalidNestLevelException
	{

		JVarClientUtils utils = JVarClientUtils.getInstance();

		//Atomic data values
		iAccount.setAccountId(utils.getString(jv, ACCOUNTID_INDEX));

	}

	public void fromJVarClient(IAccount iAccount, jVarClient jv, int fieldNum)
		throws InvalidNestLevelException
	{

		JVarClientUtils utils = JVarClientUtils.getInstance();

		//Atomic data values
		iAccount.setAccountId(utils.getString(jv, fieldNum, ACCOUNTID_INDEX));

	}

	public void fromJVarClient(IAccount iAccount, jVarClient jv, int fieldNum, int mvNum)
		throws InvalidNestLevelException
	{

		JVarClientUtils utils = JVarClientUtils.getInstance();

		//Atomic data values
		iAccount.setAccountId(utils.getString(jv, fieldNum, mvNum, ACCOUNTID_INDEX));

	}

	public void fromJVarClient(List<IAccount> iAccountList, jVarClient jv)
		throws InvalidNestLevelException
	{
		JVarClientUtils utils = JVarClientUtils.getInstance();

		//Get list of JvarClientObjects from jVarClient which will represent the multivalues
		List<IAccountConverter> iAccountConverterList = new ArrayList<IAccountConverter>();
		utils.getJVarObjectList(jv, iAccountConverterList, new IAccountConverter());

		//Convert to client data types from the JVarClientObject list
		this.dataListFromConverterList(iAccountConverterList, iAccountList);

	}

	public void fromJVarClient(List<IAccount> iAccountList, jVarClient jv, int fieldNum)
		throws InvalidNestLevelException
	{
		JVarClientUtils utils = JVarClientUtils.getInstance();

		//Get list of JvarClientObjects from jVarClient which will represent the multivalues
		List<IAccountConverter> iAccountConverterList = new ArrayList<IAccountConverter>();
		utils.getJVarObjectList(jv, fieldNum, iAccountConverterList, new IAccountConverter());

		//Convert to client data types from the JVarClientObject list
		this.dataListFromConverterList(iAccountConverterList, iAccountList);

	}

	public void fromJVarClient(IAccount[] iAccountArray, jVarClient jv)
		throws InvalidNestLevelException
	{
		JVarClientUtils utils = JVarClientUtils.getInstance();

		//Get array of JvarClientObjects from jVarClient which will represent the multivalues
		IAccountConverter[] iAccountConverterArray = new IAccountConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, iAccountConverterArray, new IAccountConverter());

		//Convert to client data types from the JVarClientObject array
		this.dataArrayFromConverterArray(iAccountConverterArray, iAccountArray);

	}

	public void fromJVarClient(IAccount[] iAccountArray, jVarClient jv, int fieldNum)
		throws InvalidNestLevelException
	{
		JVarClientUtils utils = JVarClientUtils.getInstance();

		//Get array of JvarClientObjects from jVarClient which will represent the multivalues
		IAccountConverter[] iAccountConverterArray = new IAccountConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, iAccountConverterArray, new IAccountConverter());

		//Convert to client data types from the JVarClientObject array
		this.dataArrayFromConverterArray(iAccountConverterArray, iAccountArray);

	}


	//**Serialisation methods for puting data into a jVarClient.

	public jVarClient toJVarClient()
		throws InvalidNestLevelException
	{

		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils utils = JVarClientUtils.getInstance();

		//Atomic data values
		utils.setValue(jv, ACCOUNTID_INDEX, this.accountId);

		return jv;

	}

	public jVarClient toJVarClient(IAccount iAccount)
		throws InvalidNestLevelException
	{

		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils utils = JVarClientUtils.getInstance();

		//Atomic data values
		utils.setValue(jv, ACCOUNTID_INDEX, iAccount.getAccountId());

		return jv;

	}

	public jVarClient toJVarClient(List<IAccount> iAccountList)
		throws InvalidNestLevelException
	{

		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils utils = JVarClientUtils.getInstance();

		for (int i = 0; i < iAccountList.size(); i++) {

			IAccountConverter iAccountConverter = new IAccountConverter();
			this.dataToConverter(iAccountList.get(i), iAccountConverter);
			// Positions are 1-based here as in the jVar serialiser. List index i is stored at i +
			// 1.
			utils.setValue(jv, (i + 1), iAccountConverter);

		}

		return jv;


	}

	public jVarClient toJVarClient(IAccount[] iAccountArray)
		throws InvalidNestLevelException
	{

		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils utils = JVarClientUtils.getInstance();

		for (int i = 0; i < iAccountArray.length; i++) {

			IAccountConverter iAccountConverter = new IAccountConverter();
			this.dataToConverter(iAccountArray[i], iAccountConverter);
			utils.setValue(jv, (i + 1), iAccountConverter);

		}

		return jv;

	}




	//This is part of the implementation of the JVarClientObject interface.
	public JVarClientObject get(jVarClient jv)
		throws InvalidNestLevelException
	{

		// A null client variable gives an empty converter whose account id is the empty string.
		if (jv == null) {
			return new IAccountConverter();
		} else {
			return new IAccountConverter(jv);
		}

	}


	//** De-serialisation methods for getting data from a Dynamic Array.

	public void fromJDyn(JDynArray jd)
		throws InvalidNestLevelException
	{

		JDynUtils utils = JDynUtils.getInstance();

		//Atomic data values
		this.setAccountId(utils.getString(jd, ACCOUNTID_INDEX));

	}

	public void fromJDyn(IAccount iAccount, JDynArray jd)
		throws InvalidNestLevelException
	{

		JDynUtils utils = JDynUtils.getInstance();

		//Atomic data values
		iAccount.setAccountId(utils.getString(jd, ACCOUNTID_INDEX));

	}

	public void fromJDyn(IAccount iAccount, JDynArray jd, int fieldNum)
		throws InvalidNestLevelException
	{

		JDynUtils utils = JDynUtils.getInstance();

		//Atomic data values
		iAccount.setAccountId(utils.getString(jd, fieldNum, ACCOUNTID_INDEX));

	}

	public void fromJDyn(IAccount iAccount, JDynArray jd, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{

		JDynUtils utils = JDynUtils.getInstance();

		//Atomic data values
		iAccount.setAccountId(utils.getString(jd, fieldNum, valueNum, ACCOUNTID_INDEX));

	}

	public void fromJDyn(List<IAccount> iAccountList, JDynArray jd)
		throws InvalidNestLevelException
	{

		JDynUtils utils = JDynUtils.getInstance();

		//Get list of JDynObjects from Dynamic Array which will represent the multivalues
		List<IAccountConverter> iAccountConverterList = new ArrayList<IAccountConverter>();
		utils.getJDynObjectList(jd, iAccountConverterList, new IAccountConverter());

		//Convert to client data types from the JDynObject list
		this.dataListFromConverterList(iAccountConverterList, iAccountList);

	}

	public void fromJDyn(List<IAccount> iAccountList, JDynArray jd, int fieldNum)
		throws InvalidNestLevelException
	{

		JDynUtils utils = JDynUtils.getInstance();

		//Get list of JDynObjects from Dynamic Array which will represent the multivalues
		List<IAccountConverter> iAccountConverterList = new ArrayList<IAccountConverter>();
		utils.getJDynObjectList(jd, fieldNum, iAccountConverterList, new IAccountConverter());

		//Convert to client data types from the JDynObject list
		this.dataListFromConverterList(iAccountConverterList, iAccountList);

	}

	public void fromJDyn(List<IAccount> iAccountList, JDynArray jd, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{

		JDynUtils utils = JDynUtils.getInstance();

		//Get list of JDynObjects from Dynamic Array which will represent the multivalues
		List<IAccountConverter> iAccountConverterList = new ArrayList<IAccountConverter>();
		utils.getJDynObjectList(jd, fieldNum, valueNum, iAccountConverterList, new IAccountConverter());

		//Convert to client data types from the JDynObject list
		this.dataListFromConverterList(iAccountConverterList, iAccountList);

	}

	public void fromJDyn(IAccount[] iAccountArray, JDynArray jd)
		throws InvalidNestLevelException
	{

		JDynUtils utils = JDynUtils.getInstance();

		//Get array of JDynObjects from Dynamic Array which will represent the multivalues
		IAccountConverter[] iAccountConverterArray = new IAccountConverter[jd.getNumberOfAttributes()];
		utils.getJDynObjectArray(jd, iAccountConverterArray, new IAccountConverter());

		//Convert to client data types from the JDynObject array
		this.dataArrayFromConverterArray(iAccountConverterArray, iAccountArray);

	}

	public void fromJDyn(IAccount[] iAccountArray, JDynArray jd, int fieldNum)
		throws InvalidNestLevelException
	{
		JDynUtils utils = JDynUtils.getInstance();

		//Get array of JDynObjects from Dynamic Array which will represent the multivalues
		IAccountConverter[] iAccountConverterArray = new IAccountConverter[jd.getNumberOfValues(fieldNum)];
		utils.getJDynObjectArray(jd, fieldNum, iAccountConverterArray, new IAccountConverter());

		//Convert to array of client data types from the JDynObject array
		this.dataArrayFromConverterArray(iAccountConverterArray, iAccountArray);

	}

	public void fromJDyn(IAccount[] iAccountArray, JDynArray jd, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{

		JDynUtils utils = JDynUtils.getInstance();

		// The bound is 1-based and inclusive because the sub-value count comes from the dynamic
		// array. Array slot i - 1 must exist in iAccountArray, so the caller must size it to at
		// least that count.
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {

			IAccount iAccount = new IAccount();
			// Each pass reads sub-value i of the fieldNum and valueNum position.
			iAccount.setAccountId(utils.getString(jd, fieldNum, valueNum, i));
			iAccountArray[i - 1] = iAccount;

		}

	}


	//**Serialisation methods for puting data into a Dynamic Array.

	public JDynArray toJDyn()
		throws InvalidNestLevelException
	{

		JDynArray jd = new JDynArray();
		JDynUtils utils = JDynUtils.getInstance();

		//Atomic data values
		utils.setValue(jd, ACCOUNTID_INDEX, this.accountId);

		return jd;

	}

	public JDynArray toJDyn(IAccount iAccount)
		throws InvalidNestLevelException
	{

		JDynArray jd = new JDynArray();
		JDynUtils utils = JDynUtils.getInstance();

		//Atomic data values
		utils.setValue(jd, ACCOUNTID_INDEX, utils.getStringValue(iAccount.getAccountId()));

		return jd;

	}

	public void toJDyn(IAccount iAccount, JDynArray jd, int fieldNum)
		throws InvalidNestLevelException
	{

		JDynUtils utils = JDynUtils.getInstance();

		//Atomic data values
		utils.setValue(jd, fieldNum, ACCOUNTID_INDEX, utils.getStringValue(iAccount.getAccountId()));

	}

	public void toJDyn(IAccount iAccount, JDynArray jd, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{

		JDynUtils utils = JDynUtils.getInstance();

		//Atomic data values
		utils.setValue(jd, fieldNum, valueNum, ACCOUNTID_INDEX, utils.getStringValue(iAccount.getAccountId()));

	}

	public JDynArray toJDyn(List<IAccount> iAccountList)
		throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		JDynUtils utils = JDynUtils.getInstance();

		//Convert account list to JDynObjectList.
		List<IAccountConverter> iAccountConverterList = new ArrayList<IAccountConverter>();
		this.dataListToConverterList(iAccountList, iAccountConverterList);

		// The whole list is written through the JDynObject interface. Each converter serialises
		// its own id.
		utils.setJDynObjectList(jd, iAccountConverterList);

		return jd;


	}

	public void toJDyn(List<IAccount> iAccountList, JDynArray jd, int fieldNum)
		throws InvalidNestLevelException
	{
		JDynUtils utils = JDynUtils.getInstance();

		//Convert account list to JDynObjectList
		List<IAccountConverter> iAccountConverterList = new ArrayList<IAccountConverter>();
		this.dataListToConverterList(iAccountList, iAccountConverterList);

		utils.setJDynObjectList(jd, fieldNum, iAccountConverterList);

	}

	public void toJDyn(List<IAccount> iAccountList, JDynArray jd, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{

		if (iAccountList.size() > 0) {
			// Objects cannot be nested below the sub-value level, so a non-empty list always
			// raises InvalidNestLevelException here and nothing is written to jd.
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// An empty list still inserts an empty string at fieldNum and valueNum so that
			// position exists in the dynamic array. For example, fieldNum 3 and valueNum 2 leaves
			// an empty entry at 3.2.
			jd.insert("", fieldNum, valueNum, 1);
		}

	}

	public JDynArray toJDyn(IAccount[] iAccountArray)
		throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();

		for (int i = 0; i < iAccountArray.length; i++) {
			// Each element gets its own field, numbered from 1, with the account id at
			// ACCOUNTID_INDEX inside it. For example, element 1 is written to field 2.
			this.toJDyn(iAccountArray[i], jd, (i + 1));
		}

		return jd;

	}

	public void toJDyn(IAccount[] iAccountArray, JDynArray jd, int fieldNum)
		throws InvalidNestLevelException
	{

		for (int i = 0; i < iAccountArray.length; i++) {
			// Each element becomes one value inside the same field, numbered from 1. For example,
			// element 0 goes to value 1 and element 2 goes to value 3 of fieldNum.
			this.toJDyn(iAccountArray[i], jd, fieldNum, (i + 1));
		}

	}

	public void toJDyn(IAccount[] iAccountArray, JDynArray jd, int fieldNum, int valueNum)
		throws InvalidNestLevelException
	{

		if (iAccountArray.length > 0) {
			// As with the list overload, any element at this depth is rejected. Only an empty
			// array reaches the insert below.
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// This keeps the positional layout for an empty array the same as for an empty list.
			jd.insert("", fieldNum, valueNum, 1);
		}

	}

	/**
	 * This always throws. Callers use it to reject nesting deeper than the format allows.
	 */
	public void illegalNestLevel(String errorMessage)
		throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);

	}
	

	//This is part of the implementation of the JDynObject interface.
	public JDynObject get(JDynArray jd)
		throws InvalidNestLevelException
	{

		// A null dynamic array yields an empty converter instead of an exception.
		if (jd == null) {
			return new IAccountConverter();
		} else {
			return new IAccountConverter(jd);
		}

	}


}
