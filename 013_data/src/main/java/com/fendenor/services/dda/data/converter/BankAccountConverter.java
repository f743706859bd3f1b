package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.BankAccount;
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
 * Converts a BankAccount to and from the jVar, jVarClient and JDynArray formats. An instance also
 * holds the three fields itself, so the utility classes can build and fill converters through the
 * interface factory methods.
 */
public class BankAccountConverter implements JVarObject, JVarClientObject, JDynObject {


	/**
	 * These positions fix the field order on every wire format this class reads and writes: jVar,
	 * jVarClient and JDyn. Changing one of them moves that field in all three formats at once.
	 */
	final int PROFITLOSSACCOUNT_INDEX = 1;
	final int BANKACCOUNTTYPE_INDEX = 2;
	final int ACCOUNTTITLE_INDEX = 3;

	private String profitLossAccount;
	private String bankAccountType;
	private String accountTitle;


	/**
	* Initialise fields
	*/
	private void init() {
		profitLossAccount = "";
		bankAccountType = "";
		accountTitle = "";
	}


	/**
	* Default Constructor
	*/
	public BankAccountConverter() {
		init();
	}


	/**
	* Constructor which sets the fields of the Object based on the input jVar
	* @param jVar from which the object's fields are set
	* @throws InvalidNestLevelException if the current nest level is invalid for this action
	*/
	public BankAccountConverter(jVar iJVar) throws InvalidNestLevelException {
		// init runs first, so any field the jVar does not set keeps its empty-string default.
		init();
		this.fromJVar(iJVar);
	}


	/**
	* Constructor which sets the fields of the Object based on the input jVarClient
	* @param jVarClient from which the object's fields are set
	* @throws InvalidNestLevelException if the current nest level is invalid for this action
	*/
	public BankAccountConverter(jVarClient iJVarClient) throws InvalidNestLevelException {
		init();
		this.fromJVarClient(iJVarClient);
	}


	/**
	* Constructor which sets the fields of the Object based on the input jDyn
	* @param jDyn from which the object's fields are set
	* @throws InvalidNestLevelException if the current nest level is invalid for this action
	*/
	public BankAccountConverter(JDynArray iJDyn) throws InvalidNestLevelException {
		init();
		this.fromJDyn(iJDyn);
	}


	/**
	* Get method for the field with jVar index 1 (Gen 1, mv 0, sv 0)
	* @return Current value of profitLossAccount 
	*/
	public String getProfitLossAccount() {
		return profitLossAccount;
	}


	/**
	* Get method for the field with jVar index 2 (Gen 1, mv 0, sv 0)
	* @return Current value of bankAccountType 
	*/
	public String getBankAccountType() {
		return bankAccountType;
	}


	/**
	* Get method for the field with jVar index 3 (Gen 1, mv 0, sv 0)
	* @return Current value of accountTitle 
	*/
	public String getAccountTitle() {
		return accountTitle;
	}


	/**
	* Set method for the field with jVar index 1 (Gen 1, mv 0, sv 0)
	* @param New value for profitLossAccount 
	*/
	public void setProfitLossAccount(String iProfitLossAccount) {
		profitLossAccount = iProfitLossAccount;
	}


	/**
	* Set method for the field with jVar index 2 (Gen 1, mv 0, sv 0)
	* @param New value for bankAccountType 
	*/
	public void setBankAccountType(String iBankAccountType) {
		bankAccountType = iBankAccountType;
	}


	/**
	* Set method for the field with jVar index 3 (Gen 1, mv 0, sv 0)
	* @param New value for accountTitle 
	*/
	public void setAccountTitle(String iAccountTitle) {
		accountTitle = iAccountTitle;
	}


	/**
	* Convert the object to the converter
	* @param in The Bank Account Data Object
	* @param out The Bank Account Converter object
	* @throws InvalidNestLevelException 
	*/
	public void dataToConverter(BankAccount in, BankAccountConverter out) throws InvalidNestLevelException {
		out.setProfitLossAccount(in.getProfitLossAccount());
		out.setBankAccountType(in.getBankAccountType());
		out.setAccountTitle(in.getAccountTitle());
	}


	/**
	* Populate the object from the converter
	* @param in The Bank Account Converter object
	* @param out The Bank Account Data Object
	* @throws InvalidNestLevelException 
	*/
	public void dataFromConverter(BankAccountConverter in, BankAccount out) throws InvalidNestLevelException {
		out.setProfitLossAccount(in.getProfitLossAccount());
		out.setBankAccountType(in.getBankAccountType());
		out.setAccountTitle(in.getAccountTitle());
	}


	/**
	* Convert a list of BankAccount to the converter
	* @param in The List of BankAccount Data Objects
	* @param out The List of BankAccount Converter Objects
	* @throws InvalidNestLevelException
	*/
	public void dataListToConverterList(List<BankAccount> in, List<BankAccountConverter> out) throws InvalidNestLevelException {
		// Results are appended to out, and anything already in it is kept. The list is not cleared
		// first.
		for (int i = 0; i < in.size(); i++) {
			BankAccountConverter bankAccountConverter = new BankAccountConverter();
			dataToConverter(in.get(i), bankAccountConverter);
			out.add(bankAccountConverter);
		}
	}


	/**
	* Populate a list of BankAccount from the converter list
	* @param in The List of BankAccount Converter Objects
	* @param out The List of BankAccount Data Objects
	* @throws InvalidNestLevelException
	*/
	public void dataListFromConverterList(List<BankAccountConverter> in, List<BankAccount> out) throws InvalidNestLevelException {
		// New BankAccount objects are appended after whatever out already holds.
		for (int i = 0; i < in.size(); i++) {
			BankAccount bankAccount = new BankAccount();
			dataFromConverter(in.get(i), bankAccount);
			out.add(bankAccount);
		}
	}


	/**
	* Convert an array of BankAccount to the converter
	* @param in The array of BankAccount Data Objects
	* @param out The array of BankAccount Converter Objects
	* @throws InvalidNestLevelException
	*/
	public void dataArrayToConverterArray(BankAccount[] in, BankAccountConverter[] out) throws InvalidNestLevelException {
		// out must be at least as long as in. Each slot is replaced with a new converter.
		for (int i = 0; i < in.length; i++) {
			BankAccountConverter bankAccountConverter = new BankAccountConverter();
			dataToConverter(in[i], bankAccountConverter);
			out[i] = bankAccountConverter;
		}
	}


	/**
	* Populate an array of BankAccount from the converter array
	* @param in The array of BankAccount Converter Objects
	* @param out The array of BankAccount Data Objects
	* @throws InvalidNestLevelException
	*/
	public void dataArrayFromConverterArray(BankAccountConverter[] in, BankAccount[] out) throws InvalidNestLevelException {
		// out must be at least as long as in. Each slot gets a fresh BankAccount.
		for (int i = 0; i < in.length; i++) {
			BankAccount bankAccount = new BankAccount();
			dataFromConverter(in[i], bankAccount);
			out[i] = bankAccount;
		}
	}


	/**
	* Set the fields of this Object based on the input jVar
	* @param jVar from which the Object's fields are set
	* @throws InvalidNestLevelException if the current nest level is invalid for this action
	*/
	// JVarObject interface
	public void fromJVar(jVar iJVar) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		setProfitLossAccount(jVarUtils.getString(iJVar, PROFITLOSSACCOUNT_INDEX));
		setBankAccountType(jVarUtils.getString(iJVar, BANKACCOUNTTYPE_INDEX));
		setAccountTitle(jVarUtils.getString(iJVar, ACCOUNTTITLE_INDEX));
	}


	/**
	* Retrieve a single BankAccount from the jVar at Gen 1, mv 0, sv 0
	* @param out The BankAccount Data Object populated from the jVar 
	* @param in The jVar from which to retrieve the BankAccount
	* @throws InvalidNestLevelException
	*/
	public void fromJVar(BankAccount bankAccount, jVar iJVar) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		bankAccount.setProfitLossAccount(jVarUtils.getString(iJVar, PROFITLOSSACCOUNT_INDEX));
		bankAccount.setBankAccountType(jVarUtils.getString(iJVar, BANKACCOUNTTYPE_INDEX));
		bankAccount.setAccountTitle(jVarUtils.getString(iJVar, ACCOUNTTITLE_INDEX));
	}


	/**
	* Retrieve a single BankAccount from the given field of the jVar 
	* @param out The BankAccount Data Object populated from the jVar 
	* @param in The jVar from which to retrieve the BankAccount
	* @throws InvalidNestLevelException
	*/
	public void fromJVar(BankAccount bankAccount, jVar iJVar, int iGenNo) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		bankAccount.setProfitLossAccount(jVarUtils.getString(iJVar, iGenNo, PROFITLOSSACCOUNT_INDEX));
		bankAccount.setBankAccountType(jVarUtils.getString(iJVar, iGenNo, BANKACCOUNTTYPE_INDEX));
		bankAccount.setAccountTitle(jVarUtils.getString(iJVar, iGenNo, ACCOUNTTITLE_INDEX));
	}


	/**
	* Retrieve a single BankAccount from the given field and value of the jVar 
	* @param out The BankAccount Data Object populated from the jVar 
	* @param in The jVar from which to retrieve the BankAccount
	* @throws InvalidNestLevelException
	*/
	public void fromJVar(BankAccount bankAccount, jVar iJVar, int iGenNo, int iMvNo) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		bankAccount.setProfitLossAccount(jVarUtils.getString(iJVar, iGenNo, iMvNo, PROFITLOSSACCOUNT_INDEX));
		bankAccount.setBankAccountType(jVarUtils.getString(iJVar, iGenNo, iMvNo, BANKACCOUNTTYPE_INDEX));
		bankAccount.setAccountTitle(jVarUtils.getString(iJVar, iGenNo, iMvNo, ACCOUNTTITLE_INDEX));
	}


	/**
	* Retrieve a list of BankAccounts from the Gen1 attributes of the jVar 
	* @param out The list of BankAccount Data Object populated from the jVar
	* @param in The jVar from which to retrieve the list 
	* @throws InvalidNestLevelException
	*/
	public void fromJVar(List<BankAccount> bankAccountList, jVar iJVar) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<BankAccountConverter> bankAccountList1 = new ArrayList<BankAccountConverter>();
		// The empty converter acts only as a factory. The utility creates one converter per
		// attribute through get(jVar) and adds it to the temporary list.
		jVarUtils.getJVarObjectList(iJVar, bankAccountList1, new BankAccountConverter());
		dataListFromConverterList(bankAccountList1, bankAccountList);
	}


	/**
	* Retrieve a list of BankAccounts from the values (Mv 1-n, sv 0) of the given field of the jVar 
	* @param out The list of BankAccount Data Object populated from the jVar
	* @param in The jVar from which to retrieve the list 
	* @throws InvalidNestLevelException
	*/
	public void fromJVar(List<BankAccount> bankAccountList, jVar iJVar, int iGenNo) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<BankAccountConverter> bankAccountList1 = new ArrayList<BankAccountConverter>();
		// Same as the list form above, but the items come from the values of field iGenNo.
		jVarUtils.getJVarObjectList(iJVar, iGenNo, bankAccountList1, new BankAccountConverter());
		dataListFromConverterList(bankAccountList1, bankAccountList);
	}


	/**
	* Retrieve an array of BankAccounts from the Gen1 of the attributes of the jVar 
	* @param out The array of BankAccount Data Object populated from the jVar
	* @param in The jVar from which to retrieve the array 
	* @throws InvalidNestLevelException
	*/
	public void fromJVar(BankAccount[] bankAccountArray, jVar iJVar) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// The temporary array has one slot per attribute of the jVar. The output array must be at
		// least as long, or the copy throws ArrayIndexOutOfBoundsException.
		BankAccountConverter[] bankAccountArray1 = new BankAccountConverter[jVarUtils.getNumberOfAttributes(iJVar)];
		jVarUtils.getJVarObjectArray(iJVar, bankAccountArray1, new BankAccountConverter());	
		dataArrayFromConverterArray(bankAccountArray1, bankAccountArray);
	}


	/**
	* Retrieve an array of BankAccounts from the values (Mv 1-n, sv 0) of the given field of the jVar 
	* @param out The array of BankAccount Data Object populated from the jVar
	* @param in The jVar from which to retrieve the array 
	* @throws InvalidNestLevelException
	*/
	public void fromJVar(BankAccount[] bankAccountList, jVar iJVar, int iGenNo) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// One slot per value of field iGenNo. The caller's array must be at least this long.
		BankAccountConverter[] bankAccountArray1 = new BankAccountConverter[jVarUtils.getNumberOfValues(iJVar, iGenNo)];
		jVarUtils.getJVarObjectArray(iJVar, iGenNo, bankAccountArray1, new BankAccountConverter());	
		dataArrayFromConverterArray(bankAccountArray1, bankAccountList);	
	}


	/**
	* Return a jVar representation of this object
	* @throws InvalidNestLevelException
	*/
	// JVarObject Interface
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// A fresh jVar is built on each call, so later changes to the fields do not touch a jVar
		// that was already returned.
		jVar iJVar = jVarFactory.get();
		jVarUtils.setValue(iJVar, PROFITLOSSACCOUNT_INDEX, profitLossAccount);
		jVarUtils.setValue(iJVar, BANKACCOUNTTYPE_INDEX, bankAccountType);
		jVarUtils.setValue(iJVar, ACCOUNTTITLE_INDEX, accountTitle);
		return iJVar;
	}


	/**
	* Return a jVar representation of a single BankAccount
	* @throws InvalidNestLevelException
	*/
	public jVar toJVar(BankAccount bankAccount) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar iJVar = jVarFactory.get();
		jVarUtils.setValue(iJVar, PROFITLOSSACCOUNT_INDEX, bankAccount.getProfitLossAccount());
		jVarUtils.setValue(iJVar, BANKACCOUNTTYPE_INDEX, bankAccount.getBankAccountType());
		jVarUtils.setValue(iJVar, ACCOUNTTITLE_INDEX, bankAccount.getAccountTitle());
		return iJVar;
	}


	/**
	* Return a jVar representation of a list of BankAccounts
	* @throws InvalidNestLevelException
	*/
	public jVar toJVar(List<BankAccount> bankAccountList) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar iJVar = jVarFactory.get();
		for (int i = 0; i < bankAccountList.size(); i++) {
			BankAccountConverter bankAccountConverter = new BankAccountConverter();
			dataToConverter(bankAccountList.get(i), bankAccountConverter);
			// Record positions in the jVar start at 1, so list element 0 is written at position 1.
			// For example, a list of three accounts fills positions 1, 2 and 3.
			jVarUtils.setValue(iJVar, i + 1, bankAccountConverter);
		}
		return iJVar;
	}


	/**
	* Return a jVar representation of an array of BankAccounts
	* @throws InvalidNestLevelException
	*/
	public jVar toJVar(BankAccount[] bankAccountArray) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar iJVar = jVarFactory.get();
		for (int i = 0; i < bankAccountArray.length; i++) {
			BankAccountConverter bankAccountConverter = new BankAccountConverter();
			dataToConverter(bankAccountArray[i], bankAccountConverter);
			// Array element i is written at position i + 1, so positions start at 1 as in the list
			// form.
			jVarUtils.setValue(iJVar, i + 1, bankAccountConverter);
		}
		return iJVar;
	}


	/**
	* Factory method to return an instance of this Object
	* @throws InvalidNestLevelException
	*/
	public JVarObject get(jVar iJVar) throws InvalidNestLevelException {
		// A null jVar gives a converter with all three fields empty, instead of passing null into
		// fromJVar.
		if (iJVar == null) {
			return new BankAccountConverter();
		}
		else {
			return new BankAccountConverter(iJVar);
		}
	}
	


	/**
	* Set the fields of this Object based on the input jVarClient
	* @param jVarClient from which the Object's fields are set
	* @throws InvalidNestLevelException if the current nest level is invalid for this action
	*/
	// JVarClientObject interface
	public void fromJVarClient(jVarClient iJVarClient) throws InvalidNestLevelException {
		setProfitLossAccount(JVarClientUtils.getInstance().getString(iJVarClient, PROFITLOSSACCOUNT_INDEX));
		setBankAccountType(JVarClientUtils.getInstance().getString(iJVarClient, BANKACCOUNTTYPE_INDEX));
		setAccountTitle(JVarClientUtils.getInstance().getString(iJVarClient, ACCOUNTTITLE_INDEX));
	}


	/**
	* Retrieve a single BankAccount from the jVarClient at Gen 1, mv 0, sv 0
	* @param out The BankAccount Data Object populated from the jVarClient 
	* @param in The jVarClient from which to retrieve the BankAccount
	* @throws InvalidNestLevelException
	*/
	public void fromJVarClient(BankAccount bankAccount, jVarClient iJVarClient) throws InvalidNestLevelException {
		bankAccount.setProfitLossAccount(JVarClientUtils.getInstance().getString(iJVarClient, PROFITLOSSACCOUNT_INDEX));
		bankAccount.setBankAccountType(JVarClientUtils.getInstance().getString(iJVarClient, BANKACCOUNTTYPE_INDEX));
		bankAccount.setAccountTitle(JVarClientUtils.getInstance().getString(iJVarClient, ACCOUNTTITLE_INDEX));
	}


	/**
	* Retrieve a single BankAccount from the given field of the jVarClient 
	* @param out The BankAccount Data Object populated from the jVarClient 
	* @param in The jVarClient from which to retrieve the BankAccount
	* @throws InvalidNestLevelException
	*/
	public void fromJVarClient(BankAccount bankAccount, jVarClient iJVarClient, int iGenNo) throws InvalidNestLevelException {
		bankAccount.setProfitLossAccount(JVarClientUtils.getInstance().getString(iJVarClient, iGenNo, PROFITLOSSACCOUNT_INDEX));
		bankAccount.setBankAccountType(JVarClientUtils.getInstance().getString(iJVarClient, iGenNo, BANKACCOUNTTYPE_INDEX));
		bankAccount.setAccountTitle(JVarClientUtils.getInstance().getString(iJVarClient, iGenNo, ACCOUNTTITLE_INDEX));
	}


	/**
	* Retrieve a single BankAccount from the given field and value of the jVarClient 
	* @param out The BankAccount Data Object populated from the jVarClient 
	* @param in The jVarClient from which to retrieve the BankAccount
	* @throws InvalidNestLevelException
	*/
	public void fromJVarClient(BankAccount bankAccount, jVarClient iJVarClient, int iGenNo, int iMvNo) throws InvalidNestLevelException {
		bankAccount.setProfitLossAccount(JVarClientUtils.getInstance().getString(iJVarClient, iGenNo, iMvNo, PROFITLOSSACCOUNT_INDEX));
		bankAccount.setBankAccountType(JVarClientUtils.getInstance().getString(iJVarClient, iGenNo, iMvNo, BANKACCOUNTTYPE_INDEX));
		bankAccount.setAccountTitle(JVarClientUtils.getInstance().getString(iJVarClient, iGenNo, iMvNo, ACCOUNTTITLE_INDEX));
	}


	/**
	* Retrieve a list of BankAccounts from the Gen1 attributes of the jVarClient 
	* @param out The list of BankAccount Data Object populated from the jVarClient
	* @param in The jVarClient from which to retrieve the list 
	* @throws InvalidNestLevelException
	*/
	public void fromJVarClient(List<BankAccount> bankAccountList, jVarClient iJVarClient) throws InvalidNestLevelException {
		List<BankAccountConverter> bankAccountList1 = new ArrayList<BankAccountConverter>();
		// The new BankAccountConverter is passed only as a prototype, and get(jVarClient) produces
		// the converters that fill the list.
		JVarClientUtils.getInstance().getJVarObjectList(iJVarClient, bankAccountList1, new BankAccountConverter());
		dataListFromConverterList(bankAccountList1, bankAccountList);
	}


	/**
	* Retrieve a list of BankAccounts from the values (Mv 1-n, sv 0) of the given field of the jVarClient 
	* @param out The list of BankAccount Data Object populated from the jVarClient
	* @param in The jVarClient from which to retrieve the list 
	* @throws InvalidNestLevelException
	*/
	public void fromJVarClient(List<BankAccount> bankAccountList, jVarClient iJVarClient, int iGenNo) throws InvalidNestLevelException {
		List<BankAccountConverter> bankAccountList1 = new ArrayList<BankAccountConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(iJVarClient, iGenNo, bankAccountList1, new BankAccountConverter());
		dataListFromConverterList(bankAccountList1, bankAccountList);
	}


	/**
	* Retrieve an array of BankAccounts from the Gen1 of the attributes of the jVarClient 
	* @param out The array of BankAccount Data Object populated from the jVarClient
	* @param in The jVarClient from which to retrieve the array 
	* @throws InvalidNestLevelException
	*/
	public void fromJVarClient(BankAccount[] bankAccountArray, jVarClient iJVarClient) throws InvalidNestLevelException {
		// Same sizing rule as the jVar form: one slot per attribute, and the output array must be
		// at least as long.
		BankAccountConverter[] bankAccountArray1 = new BankAccountConverter[JVarClientUtils.getInstance().getNumberOfAttributes(iJVarClient)];
		JVarClientUtils.getInstance().getJVarObjectArray(iJVarClient, bankAccountArray1, new BankAccountConverter());	
		dataArrayFromConverterArray(bankAccountArray1, bankAccountArray);
	}


	/**
	* Retrieve an array of BankAccounts from the values (Mv 1-n, sv 0) of the given field of the jVarClient 
	* @param out The array of BankAccount Data Object populated from the jVarClient
	* @param in The jVarClient from which to retrieve the array 
	* @throws InvalidNestLevelException
	*/
	public void fromJVarClient(BankAccount[] bankAccountList, jVarClient iJVarClient, int iGenNo) throws InvalidNestLevelException {
		// One slot per value of field iGenNo of the jVarClient. The output array must have room
		// for all of them.
		BankAccountConverter[] bankAccountArray1 = new BankAccountConverter[JVarClientUtils.getInstance().getNumberOfValues(iJVarClient, iGenNo)];
		JVarClientUtils.getInstance().getJVarObjectArray(iJVarClient, iGenNo, bankAccountArray1, new BankAccountConverter());	
		dataArrayFromConverterArray(bankAccountArray1, bankAccountList);	
	}


	/**
	* Return a jVarClient representation of this object
	* @throws InvalidNestLevelException
	*/
	// jVarClientObject Interface
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient iJVarClient = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(iJVarClient, PROFITLOSSACCOUNT_INDEX, profitLossAccount);
		JVarClientUtils.getInstance().setValue(iJVarClient, BANKACCOUNTTYPE_INDEX, bankAccountType);
		JVarClientUtils.getInstance().setValue(iJVarClient, ACCOUNTTITLE_INDEX, accountTitle);
		return iJVarClient;
	}


	/**
	* Return a jVarClient representation of a single BankAccount
	* @throws InvalidNestLevelException
	*/
	public jVarClient toJVarClient(BankAccount bankAccount) throws InvalidNestLevelException {
		jVarClient iJVarClient = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(iJVarClient, PROFITLOSSACCOUNT_INDEX, bankAccount.getProfitLossAccount());
		JVarClientUtils.getInstance().setValue(iJVarClient, BANKACCOUNTTYPE_INDEX, bankAccount.getBankAccountType());
		JVarClientUtils.getInstance().setValue(iJVarClient, ACCOUNTTITLE_INDEX, bankAccount.getAccountTitle());
		return iJVarClient;
	}


	/**
	* Return a jVarClient representation of a list of BankAccounts
	* @throws InvalidNestLevelException
	*/
	public jVarClient toJVarClient(List<BankAccount> bankAccountList) throws InvalidNestLevelException {
		jVarClient iJVarClient = jVarClientFactory.get();
		for (int i = 0; i < bankAccountList.size(); i++) {
			BankAccountConverter bankAccountConverter = new BankAccountConverter();
			dataToConverter(bankAccountList.get(i), bankAccountConverter);
			// The offset of one keeps position 0 unused, matching how the jVarClient counts
			// positions.
			JVarClientUtils.getInstance().setValue(iJVarClient, i + 1, bankAccountConverter);
		}
		return iJVarClient;
	}


	/**
	* Return a jVarClient representation of an array of BankAccounts
	* @throws InvalidNestLevelException
	*/
	public jVarClient toJVarClient(BankAccount[] bankAccountArray) throws InvalidNestLevelException {
		jVarClient iJVarClient = jVarClientFactory.get();
		for (int i = 0; i < bankAccountArray.length; i++) {
			BankAccountConverter bankAccountConverter = new BankAccountConverter();
			dataToConverter(bankAccountArray[i], bankAccountConverter);
			// Array element i goes to position i + 1, the same as the list overload.
			JVarClientUtils.getInstance().setValue(iJVarClient, i + 1, bankAccountConverter);
		}
		return iJVarClient;
	}


	/**
	* Factory method to return an instance of this Object
	* @throws InvalidNestLevelException
	*/
	public JVarClientObject get(jVarClient iJVarClient) throws InvalidNestLevelException {
		// With a null jVarClient the result keeps the empty-string defaults.
		if (iJVarClient == null) {
			return new BankAccountConverter();
		}
		else {
			return new BankAccountConverter(iJVarClient);
		}
	}
	


	/**
	* Set the fields of this Object based on the input JDyn
	* @param JDyn from which the Object's fields are set
	* @throws InvalidNestLevelException if the current nest level is invalid for this action
	*/
	// JDynObject interface
	public void fromJDyn(JDynArray iJDyn) throws InvalidNestLevelException {
		setProfitLossAccount(JDynUtils.getInstance().getString(iJDyn, PROFITLOSSACCOUNT_INDEX));
		setBankAccountType(JDynUtils.getInstance().getString(iJDyn, BANKACCOUNTTYPE_INDEX));
		setAccountTitle(JDynUtils.getInstance().getString(iJDyn, ACCOUNTTITLE_INDEX));
	}


	/**
	* Retrieve a single BankAccount from the JDyn at Gen 1, mv 0, sv 0
	* @param out The BankAccount Data Object populated from the Java Dynamic Array 
	* @param in The JDyn from which to retrieve the BankAccount
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(BankAccount bankAccount, JDynArray iJDyn) throws InvalidNestLevelException {
		bankAccount.setProfitLossAccount(JDynUtils.getInstance().getString(iJDyn, PROFITLOSSACCOUNT_INDEX));
		bankAccount.setBankAccountType(JDynUtils.getInstance().getString(iJDyn, BANKACCOUNTTYPE_INDEX));
		bankAccount.setAccountTitle(JDynUtils.getInstance().getString(iJDyn, ACCOUNTTITLE_INDEX));
	}


	/**
	* Retrieve a single BankAccount from the given field of the JDyn 
	* @param out The BankAccount Data Object populated from the Java Dynamic Array 
	* @param in The JDyn from which to retrieve the BankAccount
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(BankAccount bankAccount, JDynArray iJDyn, int iGenNo) throws InvalidNestLevelException {
		bankAccount.setProfitLossAccount(JDynUtils.getInstance().getString(iJDyn, iGenNo, PROFITLOSSACCOUNT_INDEX));
		bankAccount.setBankAccountType(JDynUtils.getInstance().getString(iJDyn, iGenNo, BANKACCOUNTTYPE_INDEX));
		bankAccount.setAccountTitle(JDynUtils.getInstance().getString(iJDyn, iGenNo, ACCOUNTTITLE_INDEX));
	}


	/**
	* Retrieve a single BankAccount from the given field and value of the JDyn 
	* @param out The BankAccount Data Object populated from the Java Dynamic Array 
	* @param in The JDyn from which to retrieve the BankAccount
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(BankAccount bankAccount, JDynArray iJDyn, int iGenNo, int iMvNo) throws InvalidNestLevelException {
		bankAccount.setProfitLossAccount(JDynUtils.getInstance().getString(iJDyn, iGenNo, iMvNo, PROFITLOSSACCOUNT_INDEX));
		bankAccount.setBankAccountType(JDynUtils.getInstance().getString(iJDyn, iGenNo, iMvNo, BANKACCOUNTTYPE_INDEX));
		bankAccount.setAccountTitle(JDynUtils.getInstance().getString(iJDyn, iGenNo, iMvNo, ACCOUNTTITLE_INDEX));
	}


	/**
	* Retrieve a list of BankAccounts from the Gen1 attributes of the JDyn 
	* @param out The list of BankAccount Data Object populated from the Java Dynamic Array
	* @param in The JDyn from which to retrieve the list 
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(List<BankAccount> bankAccountList, JDynArray iJDyn) throws InvalidNestLevelException {
		List<BankAccountConverter> bankAccountList1 = new ArrayList<BankAccountConverter>();
		// The prototype converter lets the JDyn utility create one converter per attribute through
		// get(JDynArray).
		JDynUtils.getInstance().getJDynObjectList(iJDyn, bankAccountList1, new BankAccountConverter());
		dataListFromConverterList(bankAccountList1, bankAccountList);
	}


	/**
	* Retrieve a list of BankAccounts from the values (Mv 1-n, sv 0) of the given field of the JDyn 
	* @param out The list of BankAccount Data Object populated from the Java Dynamic Array
	* @param in The JDyn from which to retrieve the list 
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(List<BankAccount> bankAccountList, JDynArray iJDyn, int iGenNo) throws InvalidNestLevelException {
		List<BankAccountConverter> bankAccountList1 = new ArrayList<BankAccountConverter>();
		JDynUtils.getInstance().getJDynObjectList(iJDyn, iGenNo, bankAccountList1, new BankAccountConverter());
		dataListFromConverterList(bankAccountList1, bankAccountList);
	}


	/**
	* Retrieve a list of BankAccounts from the given field and value of the JDyn 
	* @param out The list of BankAccount Data Object populated from the Java Dynamic Array
	* @param in The JDyn from which to retrieve the list 
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(List<BankAccount> bankAccountList, JDynArray iJDyn, int iGenNo, int iMvNo) throws InvalidNestLevelException {
		List<BankAccountConverter> bankAccountList1 = new ArrayList<BankAccountConverter>();
		// Reads one converter per entry below the given field and value. The converters are then
		// copied into BankAccount objects and appended to the list.
		JDynUtils.getInstance().getJDynObjectList(iJDyn, iGenNo, iMvNo, bankAccountList1, new BankAccountConverter());
		dataListFromConverterList(bankAccountList1, bankAccountList);
	}


	/**
	* Retrieve an array of BankAccounts from the Gen1 of the attributes of the JDyn 
	* @param out The array of BankAccount Data Object populated from the Java Dynamic Array
	* @param in The JDyn from which to retrieve the array 
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(BankAccount[] bankAccountArray, JDynArray iJDyn) throws InvalidNestLevelException {
		// The array is sized from the number of attributes before it is filled, so each attribute
		// of the JDyn gets one slot. The output array passed in must be at least that long,
		// because dataArrayFromConverterArray writes every index up to this length.
		BankAccountConverter[] bankAccountArray1 = new BankAccountConverter[iJDyn.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(iJDyn, bankAccountArray1, new BankAccountConverter());	
		dataArrayFromConverterArray(bankAccountArray1, bankAccountArray);
	}


	/**
	* Retrieve an array of BankAccounts from the values (Mv 1-n, sv 0) of the given field of the JDyn 
	* @param out The array of BankAccount Data Object populated from the Java Dynamic Array
	* @param in The JDyn from which to retrieve the array 
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(BankAccount[] bankAccountList, JDynArray iJDyn, int iGenNo) throws InvalidNestLevelException {
		// Sized from the number of values in field iGenNo, so an empty field gives a zero-length
		// array and nothing is copied into the output.
		BankAccountConverter[] bankAccountArray1 = new BankAccountConverter[iJDyn.getNumberOfValues(iGenNo)];
		JDynUtils.getInstance().getJDynObjectArray(iJDyn, iGenNo, bankAccountArray1, new BankAccountConverter());	
		dataArrayFromConverterArray(bankAccountArray1, bankAccountList);	
	}


	/**
	* Fill the array with the one BankAccount whose members are the sub values of the given field
	* and value of the JDyn
	* @param out The array of BankAccount Data Object populated from the Java Dynamic Array
	* @param in The JDyn from which to retrieve the array 
	* @throws InvalidNestLevelException
	*/
	public void fromJDyn(BankAccount[] bankAccountList, JDynArray iJDyn, int iGenNo, int iMvNo) throws InvalidNestLevelException {
		// The sub values hold one record, so at most one is read, into slot 0. The caller must
		// size the array to at least one slot when a sub value is present, or the write throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 1; i <= Math.min(1, iJDyn.getNumberOfSubValues(iGenNo, iMvNo)); i++) {
			BankAccount bankAccount = new BankAccount();
			// The three strings are read from sub values 1 to 3 of the field and value.
			this.fromJDyn(bankAccount, iJDyn, iGenNo, iMvNo);
			bankAccountList[i-1] = bankAccount;
		}
	}


	/**
	* Return a JDyn representation of this object
	* @throws InvalidNestLevelException
	*/
	// JDynObject Interface
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray iJDyn = new JDynArray();
		JDynUtils.getInstance().setValue(iJDyn, PROFITLOSSACCOUNT_INDEX, profitLossAccount);
		JDynUtils.getInstance().setValue(iJDyn, BANKACCOUNTTYPE_INDEX, bankAccountType);
		JDynUtils.getInstance().setValue(iJDyn, ACCOUNTTITLE_INDEX, accountTitle);
		return iJDyn;
	}


	/**
	* Return a JDyn representation of a single BankAccount
	* @throws InvalidNestLevelException
	*/
	public JDynArray toJDyn(BankAccount bankAccount) throws InvalidNestLevelException {
		JDynArray iJDyn = new JDynArray();
		// Unlike toJDyn(), this overload passes each getter result through getStringValue before
		// storing it.
		JDynUtils.getInstance().setValue(iJDyn, PROFITLOSSACCOUNT_INDEX, JDynUtils.getInstance().getStringValue(bankAccount.getProfitLossAccount()));
		JDynUtils.getInstance().setValue(iJDyn, BANKACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(bankAccount.getBankAccountType()));
		JDynUtils.getInstance().setValue(iJDyn, ACCOUNTTITLE_INDEX, JDynUtils.getInstance().getStringValue(bankAccount.getAccountTitle()));
		return iJDyn;
	}


	/**
	* Write a single BankAccount into the given field of the JDyn
	* @throws InvalidNestLevelException
	*/
	public void toJDyn(BankAccount bankAccount, JDynArray iJDyn, int iGenNo) throws InvalidNestLevelException {
		// The positions 1 to 3 act as value numbers inside field iGenNo, one level deeper than in
		// toJDyn(BankAccount).
		JDynUtils.getInstance().setValue(iJDyn, iGenNo, PROFITLOSSACCOUNT_INDEX, JDynUtils.getInstance().getStringValue(bankAccount.getProfitLossAccount()));
		JDynUtils.getInstance().setValue(iJDyn, iGenNo, BANKACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(bankAccount.getBankAccountType()));
		JDynUtils.getInstance().setValue(iJDyn, iGenNo, ACCOUNTTITLE_INDEX, JDynUtils.getInstance().getStringValue(bankAccount.getAccountTitle()));
	}


	/**
	* Write a single BankAccount into the given field and value of the JDyn
	* @throws InvalidNestLevelException
	*/
	public void toJDyn(BankAccount bankAccount, JDynArray iJDyn, int iGenNo, int iMvNo) throws InvalidNestLevelException {
		// Here the positions 1 to 3 act as sub value numbers inside value iMvNo of field iGenNo.
		JDynUtils.getInstance().setValue(iJDyn, iGenNo, iMvNo, PROFITLOSSACCOUNT_INDEX, JDynUtils.getInstance().getStringValue(bankAccount.getProfitLossAccount()));
		JDynUtils.getInstance().setValue(iJDyn, iGenNo, iMvNo, BANKACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(bankAccount.getBankAccountType()));
		JDynUtils.getInstance().setValue(iJDyn, iGenNo, iMvNo, ACCOUNTTITLE_INDEX, JDynUtils.getInstance().getStringValue(bankAccount.getAccountTitle()));
	}


	/**
	* Return a JDyn representation of a list of BankAccounts
	* @throws InvalidNestLevelException
	*/
	public JDynArray toJDyn(List<BankAccount> bankAccountList) throws InvalidNestLevelException {
		JDynArray iJDyn = new JDynArray();
		List<BankAccountConverter> bankAccountList1 = new ArrayList<BankAccountConverter>();
		dataListToConverterList(bankAccountList, bankAccountList1);
		// The list is first turned into converters because the JDyn utility writes JDynObject
		// items. Each converter then writes itself through toJDyn().
		JDynUtils.getInstance().setJDynObjectList(iJDyn, bankAccountList1);
		return iJDyn;
	}


	/**
	* Write a list of BankAccounts into the given field of the JDyn
	* @throws InvalidNestLevelException
	*/
	public void toJDyn(List<BankAccount> bankAccountList, JDynArray iJDyn, int iGenNo) throws InvalidNestLevelException {
		List<BankAccountConverter> bankAccountList1 = new ArrayList<BankAccountConverter>();
		dataListToConverterList(bankAccountList, bankAccountList1);
		// As above, but the items are written below field iGenNo of the JDyn passed in, which is
		// changed in place.
		JDynUtils.getInstance().setJDynObjectList(iJDyn, iGenNo, bankAccountList1);
	}


	/**
	* Lists cannot be nested at value level: a non-empty list is rejected,
	* an empty one inserts an empty sub value
	* @throws InvalidNestLevelException if the list is not empty
	*/
	public void toJDyn(List<BankAccount> bankAccountList, JDynArray iJDyn, int iGenNo, int iMvNo) throws InvalidNestLevelException {
		// Objects can only be nested down to value level, so a non-empty list at this depth always
		// ends in InvalidNestLevelException and nothing is written.
		if (bankAccountList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			// An empty list still writes one empty sub value at the given field and value, so the
			// position exists in the dynamic array even when there is nothing to nest.
			iJDyn.insert("", iGenNo, iMvNo, 1);
		}
	}


	/**
	* Return a JDyn representation of an array of BankAccounts
	* @throws InvalidNestLevelException
	*/
	public JDynArray toJDyn(BankAccount[] bankAccountArray) throws InvalidNestLevelException {
		JDynArray iJDyn = new JDynArray();
		for (int i = 0; i < bankAccountArray.length; i++) {	
			// Each account fills one field of the new JDyn. For example, a two-element array fills
			// fields 1 and 2, and each field holds the three strings at positions 1 to 3.
			toJDyn(bankAccountArray[i], iJDyn, i + 1);
		}
		return iJDyn;
	}


	/**
	* Write an array of BankAccounts into the values of the given field of the JDyn
	* @throws InvalidNestLevelException
	*/
	public void toJDyn(BankAccount[] bankAccountArray, JDynArray iJDyn, int iGenNo) throws InvalidNestLevelException {
		for (int i = 0; i < bankAccountArray.length; i++) {	
			// Each account takes one value of field iGenNo, starting at value 1, and its three
			// strings go into sub values 1 to 3 of that value.
			toJDyn(bankAccountArray[i], iJDyn, iGenNo, i + 1);
		}
	}


	/**
	* Arrays cannot be nested at value level: a non-empty array is rejected,
	* an empty one inserts an empty sub value
	* @throws InvalidNestLevelException if the array is not empty
	*/
	public void toJDyn(BankAccount[] bankAccountArray, JDynArray iJDyn, int iGenNo, int iMvNo) throws InvalidNestLevelException {
		// A non-empty array at value level is rejected through illegalNestLevel before anything is
		// written, so the JDyn passed in is left as it was.
		if (bankAccountArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			// As with the list form, an empty array leaves one empty sub value at the given field
			// and value instead of leaving the position out.
			iJDyn.insert("", iGenNo, iMvNo, 1);
		}
	}


	/**
	* Called to throw an InvalidNestLevelException
	* @throws InvalidNestLevelException
	*/
	public void illegalNestLevel(String iErrorMessage) throws InvalidNestLevelException {
		// All nest-depth rejections in this class go through this method, so they share one
		// exception type.
		throw new InvalidNestLevelException(iErrorMessage);
	}


	/**
	* Factory method to return an instance of this Object
	* @throws InvalidNestLevelException
	*/
	public JDynObject get(JDynArray iJDyn) throws InvalidNestLevelException {
		// Null input gives a default converter, so callers building lists never have to handle a
		// null JDyn here.
		if (iJDyn == null) {
			return new BankAccountConverter();		
		}
		else {
			return new BankAccountConverter(iJDyn);
		}
	}
}
