package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.LockDetails;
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
 * This class is responsible for mapping from the LockDetails business object to jVar, jVarClient and jDyn representations and back.
 */
public class LockDetailsConverter implements JVarObject, JVarClientObject, JDynObject {
	
	/* Field Numbers */
	final int TRANSACTIONREFERENCE_INDEX = 1;
	final int ACCOUNTNUMBER_INDEX = 2;
	final int LOCKAMOUNT_INDEX = 3;
	final int VALUEDATE_INDEX = 4;
	final int PAYMENTAMOUNT_INDEX = 5;
	final int PAYMENTCURRENCY_INDEX = 6;
	final int ACCOUNTCOMPANY_INDEX = 7;
	final int ALTERNATEKEY_INDEX = 8;
	final int ACLKID_INDEX = 9;
	final int TXNSIGN_INDEX = 10;

	/* Field Declarations */
	private String transactionReference;
	private String accountNumber;
	private String lockAmount;
	private String valueDate;
	private String paymentAmount;
	private String paymentCurrency;
	private String accountCompany;
	private String alternateKey;
	private String aclkId;
	private String txnSign;

	/**
	 * INIT
	 * 
	 * Common initialisation code - this method is used by the default constructor and each constructor that takes in a 
	 * data object.
	 */
	private void init() { 
		// Every field starts as an empty string rather than null, so a converter built without
		// input or only partly filled still writes a value for each of the ten positions.
		transactionReference = "";
		accountNumber = "";
		lockAmount = "";
		valueDate = "";
		paymentAmount = "";
		paymentCurrency = "";
		accountCompany = "";
		alternateKey = "";
		aclkId = "";
		txnSign = "";
	}


	/**
	 * DEFAULT CONSTRUCTOR
	 */
	public LockDetailsConverter() { 
		// A converter built this way holds ten empty strings; the list and array readers pass one
		// of these as a prototype.
		init();
	}


	/**
	 * JVAR CONSTRUCTOR
	 * 
	 * Provides a constructor taking a JVar object and setting this converter in one pass
	 * @param jVarObject
	 * @throws InvalidNestLevelException
	 * @see jVar
	 */
	public LockDetailsConverter(final jVar jVarObject) throws InvalidNestLevelException {
		super();
		// init runs before the read, so every field has a value before fromJVar overwrites it from
		// the jVar.
		init();
		fromJVar(jVarObject);
	}

	/**
	 * JVARCLIENT CONSTRUCTOR
	 * 
	 * Provides a constructor taking a jVarClient object and setting this converter in one pass
	 * @param jVarClientObject
	 * @throws InvalidNestLevelException
	 * @see jVarClient
	 */
	public LockDetailsConverter(final jVarClient jVarClientObject) throws InvalidNestLevelException {
		super();
		// Same order as the jVar constructor: reset the fields first, then fill them from the
		// jVarClient.
		init();
		fromJVarClient(jVarClientObject);
	}

	/**
	 * JDyn Constructor
	 * 
	 * Provides a constructor taking a JDynArray object and setting this converter in one pass
	 * @param jDynArray
	 * @throws InvalidNestLevelException
	 * @see JDynArray
	 */
	public LockDetailsConverter(final JDynArray jDynArray) throws InvalidNestLevelException {
		super();
		// Same order as the jVar constructor: reset the fields first, then fill them from the
		// JDynArray.
		init();
		fromJDyn(jDynArray);
	}

	/**
	 * GETTER METHODS
	 * 
	 * Methods to access data from this converter.
	 */

	/**
	 * getTransactionReference - Accesses transactionReference.
	 * @return transactionReference
	 */
	public String getTransactionReference() {
		return transactionReference;
	}

	/**
	 * getAccountNumber - Accesses accountNumber.
	 * @return accountNumber
	 */
	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * getLockAmount - Accesses lockAmount.
	 * @return lockAmount
	 */
	public String getLockAmount() {
		return lockAmount;
	}

	/**
	 * getValueDate - Accesses valueDate.
	 * @return valueDate
	 */
	public String getValueDate() {
		return valueDate;
	}

	/**
	 * getPaymentAmount - Accesses paymentAmount.
	 * @return paymentAmount
	 */
	public String getPaymentAmount() {
		return paymentAmount;
	}

	/**
	 * getPaymentCurrency - Accesses paymentCurrency.
	 * @return paymentCurrency
	 */
	public String getPaymentCurrency() {
		return paymentCurrency;
	}

	/**
	 * getAccountCompany - Accesses accountCompany.
	 * @return accountCompany
	 */
	public String getAccountCompany() {
		return accountCompany;
	}

	/**
	 * getAlternateKey - Accesses alternateKey.
	 * @return alternateKey
	 */
	public String getAlternateKey() {
		return alternateKey;
	}

	/**
	 * getAclkId - Accesses aclkId.
	 * @return aclkId
	 */
	public String getAclkId() {
		return aclkId;
	}

	/**
	 * getTxnSign - Accesses txnSign.
	 * @return txnSign
	 */
	public String getTxnSign() {
		return txnSign;
	}


	/**
	 * SETTER METHODS
	 * 
	 * Methods to set data on this converter.
	 */

	/**
	 * setTransactionReference - Stores a new value for transactionReference
	 * @param newTransactionReference
	 */
	public void setTransactionReference(final String newTransactionReference) {
		transactionReference = newTransactionReference;
	}

	/**
	 * setAccountNumber - Stores a new value for accountNumber
	 * @param newAccountNumber
	 */
	public void setAccountNumber(final String newAccountNumber) {
		accountNumber = newAccountNumber;
	}

	/**
	 * setLockAmount - Stores a new value for lockAmount
	 * @param newLockAmount
	 */
	public void setLockAmount(final String newLockAmount) {
		lockAmount = newLockAmount;
	}

	/**
	 * setValueDate - Stores a new value for valueDate
	 * @param newValueDate
	 */
	public void setValueDate(final String newValueDate) {
		valueDate = newValueDate;
	}

	/**
	 * setPaymentAmount - Stores a new value for paymentAmount
	 * @param newPaymentAmount
	 */
	public void setPaymentAmount(final String newPaymentAmount) {
		paymentAmount = newPaymentAmount;
	}

	/**
	 * setPaymentCurrency - Stores a new value for paymentCurrency
	 * @param newPaymentCurrency
	 */
	public void setPaymentCurrency(final String newPaymentCurrency) {
		paymentCurrency = newPaymentCurrency;
	}

	/**
	 * setAccountCompany - Stores a new value for accountCompany
	 * @param newAccountCompany
	 */
	public void setAccountCompany(final String newAccountCompany) {
		accountCompany = newAccountCompany;
	}

	/**
	 * setAlternateKey - Stores a new value for alternateKey
	 * @param newAlternateKey
	 */
	public void setAlternateKey(final String newAlternateKey) {
		alternateKey = newAlternateKey;
	}

	/**
	 * setAclkId - Stores a new value for aclkId
	 * @param newAclkId
	 */
	public void setAclkId(final String newAclkId) {
		aclkId = newAclkId;
	}

	/**
	 * setTxnSign - Stores a new value for txnSign
	 * @param newTxnSign
	 */
	public void setTxnSign(final String newTxnSign) {
		txnSign = newTxnSign;
	}



	/**
	 * DATA METHODS
	 * 
	 * These methods are used to transfer the bean to and from a data object directly.
	 */

	/**
	 * dataToConverter - Converts a data object into a converter, field by field.
	 * @param lockDetailsData 
	 * @param lockDetailsConverterData 
	 * @throws InvalidNestLevelException 
	 */
	public void dataToConverter(final LockDetails lockDetailsData, final LockDetailsConverter lockDetailsConverterData) throws InvalidNestLevelException {
		// Values are assigned as they are, with no conversion, so a null in the bean becomes a
		// null in the converter and replaces the empty-string default.
		lockDetailsConverterData.setTransactionReference(lockDetailsData.getTransactionReference());
		lockDetailsConverterData.setAccountNumber(lockDetailsData.getAccountNumber());
		lockDetailsConverterData.setLockAmount(lockDetailsData.getLockAmount());
		lockDetailsConverterData.setValueDate(lockDetailsData.getValueDate());
		lockDetailsConverterData.setPaymentAmount(lockDetailsData.getPaymentAmount());
		lockDetailsConverterData.setPaymentCurrency(lockDetailsData.getPaymentCurrency());
		lockDetailsConverterData.setAccountCompany(lockDetailsData.getAccountCompany());
		lockDetailsConverterData.setAlternateKey(lockDetailsData.getAlternateKey());
		lockDetailsConverterData.setAclkId(lockDetailsData.getAclkId());
		lockDetailsConverterData.setTxnSign(lockDetailsData.getTxnSign());
	}

	/**
	 * dataFromConverter - Converts a converter into a data object, field by field.
	 * @param lockDetailsConverterData 
	 * @param lockDetailsData 
	 * @throws InvalidNestLevelException 
	 */
	public void dataFromConverter(final LockDetailsConverter lockDetailsConverterData, final LockDetails lockDetailsData) throws InvalidNestLevelException {
		// Values are assigned as they are in the other direction too; the bean receives whatever
		// the converter holds, including null.
		lockDetailsData.setTransactionReference(lockDetailsConverterData.getTransactionReference());
		lockDetailsData.setAccountNumber(lockDetailsConverterData.getAccountNumber());
		lockDetailsData.setLockAmount(lockDetailsConverterData.getLockAmount());
		lockDetailsData.setValueDate(lockDetailsConverterData.getValueDate());
		lockDetailsData.setPaymentAmount(lockDetailsConverterData.getPaymentAmount());
		lockDetailsData.setPaymentCurrency(lockDetailsConverterData.getPaymentCurrency());
		lockDetailsData.setAccountCompany(lockDetailsConverterData.getAccountCompany());
		lockDetailsData.setAlternateKey(lockDetailsConverterData.getAlternateKey());
		lockDetailsData.setAclkId(lockDetailsConverterData.getAclkId());
		lockDetailsData.setTxnSign(lockDetailsConverterData.getTxnSign());
	}

	/**
	 * List Data Methods
	 * 
	 * These methods are used to transfer the bean to and from a List.
	 */

	/**
	 * dataListToConverterList - Converts a List of data objects into a List of converters.
	 * @param lockDetailsDataList 
	 * @param lockDetailsConverterDataList 
	 * @throws InvalidNestLevelException 
	 */
	public void dataListToConverterList(final List<LockDetails> lockDetailsDataList, final List<LockDetailsConverter>lockDetailsConverterDataList) throws InvalidNestLevelException {
		// Converted items are appended, so anything already in the target list is kept ahead of
		// them; an empty source list adds nothing.
		for (int i = 0 ; i<lockDetailsDataList.size(); i++) {
			LockDetailsConverter target = new LockDetailsConverter();
			dataToConverter(lockDetailsDataList.get(i), target);
			lockDetailsConverterDataList.add(target);
		}
	}
	

	/**
	 * dataListFromConverterList - Converts a List of converters into a List of data objects.
	 * @param lockDetailsConverterDataList 
	 * @param lockDetailsDataList 
	 * @throws InvalidNestLevelException 
	 */
	public void dataListFromConverterList(final List<LockDetailsConverter> lockDetailsConverterDataList, final List<LockDetails> lockDetailsDataList) throws InvalidNestLevelException {
		// Converted beans are appended after whatever the target list already holds.
		for (int i = 0; i < lockDetailsConverterDataList.size(); i++) {
			LockDetails target = new LockDetails();
			dataFromConverter(lockDetailsConverterDataList.get(i), target);
			lockDetailsDataList.add(target);
		}
	}

	/**
	 * Array Data Methods
	 * 
	 * These methods are used to transfer the bean to and from an array.
	 */

	/**
	 * dataArrayToConverterArray - Converts an array of data objects into an array of converters.
	 * @param lockDetailsDataList 
	 * @param lockDetailsConverterDataList 
	 * @throws InvalidNestLevelException 
	 */
	public void dataArrayToConverterArray(final LockDetails[] lockDetailsDataList, final LockDetailsConverter[] lockDetailsConverterDataList) throws InvalidNestLevelException {
		// Elements are written by index, so the converter array must be at least as long as the
		// source array or an ArrayIndexOutOfBoundsException is thrown; a longer array keeps its
		// extra slots.
		for (int i = 0 ; i <lockDetailsDataList.length ; i++) {
			LockDetailsConverter target = new LockDetailsConverter();
			dataToConverter(lockDetailsDataList[i], target);
			lockDetailsConverterDataList[i] = target;
		}
	}

	/**
	 * dataArrayFromConverterArray - Converts an array of converters into an array of data objects.
	 * @param lockDetailsConverterDataList 
	 * @param lockDetailsDataList 
	 * @throws InvalidNestLevelException 
	 */
	public void dataArrayFromConverterArray(final LockDetailsConverter[] lockDetailsConverterDataList, final LockDetails[] lockDetailsDataList) throws InvalidNestLevelException {
		// Elements are written by index, so the bean array must be at least as long as the
		// converter array.
		for (int i = 0 ; i < lockDetailsConverterDataList.length; i++) {
			LockDetails source = new LockDetails();
			dataFromConverter(lockDetailsConverterDataList[i], source);
			lockDetailsDataList[i] = source;
		}
	}

	/**
	 * jVar Methods
	 * 
	 * These methods are used to transfer the bean to and from a jVar object directly.
	 */

	/**
	 * fromJVar - Provides a means of reading this converter from a jVar object directly.
	 * @param jVarObject
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(final jVar jVarObject) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// Each field is read from the top-level position given by its index constant, for example
		// lockAmount from position 3 and txnSign from position 10.
		setTransactionReference(jVarUtils.getString(jVarObject, TRANSACTIONREFERENCE_INDEX));
		setAccountNumber(jVarUtils.getString(jVarObject, ACCOUNTNUMBER_INDEX));
		setLockAmount(jVarUtils.getString(jVarObject, LOCKAMOUNT_INDEX));
		setValueDate(jVarUtils.getString(jVarObject, VALUEDATE_INDEX));
		setPaymentAmount(jVarUtils.getString(jVarObject, PAYMENTAMOUNT_INDEX));
		setPaymentCurrency(jVarUtils.getString(jVarObject, PAYMENTCURRENCY_INDEX));
		setAccountCompany(jVarUtils.getString(jVarObject, ACCOUNTCOMPANY_INDEX));
		setAlternateKey(jVarUtils.getString(jVarObject, ALTERNATEKEY_INDEX));
		setAclkId(jVarUtils.getString(jVarObject, ACLKID_INDEX));
		setTxnSign(jVarUtils.getString(jVarObject, TXNSIGN_INDEX));
	}

	/**
	 * fromJVar - Provides a means of reading a Java bean from a jVar object directly.
	 * @param target
	 * @param jVarObject
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(final LockDetails target, final jVar jVarObject) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// Same layout as the no-argument fromJVar, but the values go straight into the bean and
		// this converter is not changed.
		target.setTransactionReference(jVarUtils.getString(jVarObject, TRANSACTIONREFERENCE_INDEX));
		target.setAccountNumber(jVarUtils.getString(jVarObject, ACCOUNTNUMBER_INDEX));
		target.setLockAmount(jVarUtils.getString(jVarObject, LOCKAMOUNT_INDEX));
		target.setValueDate(jVarUtils.getString(jVarObject, VALUEDATE_INDEX));
		target.setPaymentAmount(jVarUtils.getString(jVarObject, PAYMENTAMOUNT_INDEX));
		target.setPaymentCurrency(jVarUtils.getString(jVarObject, PAYMENTCURRENCY_INDEX));
		target.setAccountCompany(jVarUtils.getString(jVarObject, ACCOUNTCOMPANY_INDEX));
		target.setAlternateKey(jVarUtils.getString(jVarObject, ALTERNATEKEY_INDEX));
		target.setAclkId(jVarUtils.getString(jVarObject, ACLKID_INDEX));
		target.setTxnSign(jVarUtils.getString(jVarObject, TXNSIGN_INDEX));
	}

	/**
	 * fromJVar - Provides a means of reading a Java bean from a field of a jVar object directly.
	 * @param target
	 * @param jVarObject
	 * @param fieldNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(final LockDetails target, final jVar jVarObject, final int fieldNumber) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// The record sits inside the given field, so each member is read at its index one nesting
		// level down from fieldNumber.
		target.setTransactionReference(jVarUtils.getString(jVarObject, fieldNumber, TRANSACTIONREFERENCE_INDEX));
		target.setAccountNumber(jVarUtils.getString(jVarObject, fieldNumber, ACCOUNTNUMBER_INDEX));
		target.setLockAmount(jVarUtils.getString(jVarObject, fieldNumber, LOCKAMOUNT_INDEX));
		target.setValueDate(jVarUtils.getString(jVarObject, fieldNumber, VALUEDATE_INDEX));
		target.setPaymentAmount(jVarUtils.getString(jVarObject, fieldNumber, PAYMENTAMOUNT_INDEX));
		target.setPaymentCurrency(jVarUtils.getString(jVarObject, fieldNumber, PAYMENTCURRENCY_INDEX));
		target.setAccountCompany(jVarUtils.getString(jVarObject, fieldNumber, ACCOUNTCOMPANY_INDEX));
		target.setAlternateKey(jVarUtils.getString(jVarObject, fieldNumber, ALTERNATEKEY_INDEX));
		target.setAclkId(jVarUtils.getString(jVarObject, fieldNumber, ACLKID_INDEX));
		target.setTxnSign(jVarUtils.getString(jVarObject, fieldNumber, TXNSIGN_INDEX));
	}

	/**
	 * fromJVar - Provides a means of reading a Java bean from a value of a jVar object directly.
	 * @param target
	 * @param jVarObject
	 * @param fieldNumber
	 * @param valueNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(final LockDetails target, final jVar jVarObject, final int fieldNumber, final int valueNumber) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// The record sits two levels down, at fieldNumber and valueNumber, with each member at its
		// index below that.
		target.setTransactionReference(jVarUtils.getString(jVarObject, fieldNumber, valueNumber, TRANSACTIONREFERENCE_INDEX));
		target.setAccountNumber(jVarUtils.getString(jVarObject, fieldNumber, valueNumber, ACCOUNTNUMBER_INDEX));
		target.setLockAmount(jVarUtils.getString(jVarObject, fieldNumber, valueNumber, LOCKAMOUNT_INDEX));
		target.setValueDate(jVarUtils.getString(jVarObject, fieldNumber, valueNumber, VALUEDATE_INDEX));
		target.setPaymentAmount(jVarUtils.getString(jVarObject, fieldNumber, valueNumber, PAYMENTAMOUNT_INDEX));
		target.setPaymentCurrency(jVarUtils.getString(jVarObject, fieldNumber, valueNumber, PAYMENTCURRENCY_INDEX));
		target.setAccountCompany(jVarUtils.getString(jVarObject, fieldNumber, valueNumber, ACCOUNTCOMPANY_INDEX));
		target.setAlternateKey(jVarUtils.getString(jVarObject, fieldNumber, valueNumber, ALTERNATEKEY_INDEX));
		target.setAclkId(jVarUtils.getString(jVarObject, fieldNumber, valueNumber, ACLKID_INDEX));
		target.setTxnSign(jVarUtils.getString(jVarObject, fieldNumber, valueNumber, TXNSIGN_INDEX));
	}

	/**
	 * fromJVar - Provides a means of reading a List from a jVar object directly.
	 * @param target
	 * @param jVarObject
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(final List<LockDetails> target, final jVar jVarObject) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<LockDetailsConverter> lockDetailsList = new ArrayList<LockDetailsConverter>();
		// The new converter serves as a prototype for the elements read, and the converters read
		// are then copied into the target list.
		jVarUtils.getJVarObjectList(jVarObject, lockDetailsList, new LockDetailsConverter());
		dataListFromConverterList(lockDetailsList, target);
	}

	/**
	 * fromJVar - Provides a means of reading a List from a field of a jVar object directly.
	 * @param target
	 * @param jVarObject
	 * @param fieldNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(final List<LockDetails> target, final jVar jVarObject, final int fieldNumber) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<LockDetailsConverter> lockDetailsList = new ArrayList<LockDetailsConverter>();
		// Same as the whole-jVar list reader, but the elements are read from inside fieldNumber
		// only.
		jVarUtils.getJVarObjectList(jVarObject, fieldNumber, lockDetailsList,  new LockDetailsConverter());
		dataListFromConverterList(lockDetailsList, target);
	}

	/**
	 * fromJVar - Provides a means of reading an array from a jVar object directly.
	 * @param target
	 * @param jVarObject
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(final LockDetails[] target, final jVar jVarObject) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// The converter array gets one slot per attribute of the jVar, so the target array must be
		// at least that long when the converters are copied into it.
		LockDetailsConverter[] lockDetailsArray = new LockDetailsConverter[jVarUtils.getNumberOfAttributes(jVarObject)];
		jVarUtils.getJVarObjectArray(jVarObject, lockDetailsArray, new LockDetailsConverter());
		dataArrayFromConverterArray(lockDetailsArray, target);
	}

	/**
	 * fromJVar - Provides a means of reading an array from a field of a jVar object directly.
	 * @param target
	 * @param jVarObject
	 * @param fieldNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(final LockDetails[] target, final jVar jVarObject, final int fieldNumber) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// The converter array gets one slot per value in fieldNumber, so the target array must be
		// at least that long.
		LockDetailsConverter[] lockDetailsArray = new LockDetailsConverter[jVarUtils.getNumberOfValues(jVarObject, fieldNumber)];
		jVarUtils.getJVarObjectArray(jVarObject, fieldNumber, lockDetailsArray, new LockDetailsConverter());
		dataArrayFromConverterArray(lockDetailsArray, target);
	}

	/**
	 * toJVar - Provides a means of writing this converter to a new jVar object directly.
	 * @return the new jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		// A new jVar from the factory is returned, and the fields are written into it at their
		// index positions.
		jVar jVarObject = jVarFactory.get();

		jVarUtils.setValue(jVarObject, TRANSACTIONREFERENCE_INDEX, transactionReference); 
		jVarUtils.setValue(jVarObject, ACCOUNTNUMBER_INDEX, accountNumber); 
		jVarUtils.setValue(jVarObject, LOCKAMOUNT_INDEX, lockAmount); 
		jVarUtils.setValue(jVarObject, VALUEDATE_INDEX, valueDate); 
		jVarUtils.setValue(jVarObject, PAYMENTAMOUNT_INDEX, paymentAmount); 
		jVarUtils.setValue(jVarObject, PAYMENTCURRENCY_INDEX, paymentCurrency); 
		jVarUtils.setValue(jVarObject, ACCOUNTCOMPANY_INDEX, accountCompany); 
		jVarUtils.setValue(jVarObject, ALTERNATEKEY_INDEX, alternateKey); 
		jVarUtils.setValue(jVarObject, ACLKID_INDEX, aclkId); 
		jVarUtils.setValue(jVarObject, TXNSIGN_INDEX, txnSign); 
		return jVarObject;
	}

	/**
	 * toJVar - Provides a means to write a Java bean to a jVar object directly.
	 * @param source
	 * @return the new jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(final LockDetails source) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();

		// Bean values are passed to setValue as they are, without the getStringValue wrapping that
		// the JDynArray writers use.
		jVarUtils.setValue(jVarObject, TRANSACTIONREFERENCE_INDEX, source.getTransactionReference()); 
		jVarUtils.setValue(jVarObject, ACCOUNTNUMBER_INDEX, source.getAccountNumber()); 
		jVarUtils.setValue(jVarObject, LOCKAMOUNT_INDEX, source.getLockAmount()); 
		jVarUtils.setValue(jVarObject, VALUEDATE_INDEX, source.getValueDate()); 
		jVarUtils.setValue(jVarObject, PAYMENTAMOUNT_INDEX, source.getPaymentAmount()); 
		jVarUtils.setValue(jVarObject, PAYMENTCURRENCY_INDEX, source.getPaymentCurrency()); 
		jVarUtils.setValue(jVarObject, ACCOUNTCOMPANY_INDEX, source.getAccountCompany()); 
		jVarUtils.setValue(jVarObject, ALTERNATEKEY_INDEX, source.getAlternateKey()); 
		jVarUtils.setValue(jVarObject, ACLKID_INDEX, source.getAclkId()); 
		jVarUtils.setValue(jVarObject, TXNSIGN_INDEX, source.getTxnSign()); 
		return jVarObject;
	}

	/**
	 * toJVar - Provides a means to write a List to a jVar object directly.
	 * @param lockDetailsList
	 * @return the new jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(final List<LockDetails> lockDetailsList) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();

		/* Convert each Java bean to a converter and store it in the next field. */
		for (int i = 0; i < lockDetailsList.size(); i++) {
			LockDetailsConverter lockDetailsConverter = new LockDetailsConverter();
			dataToConverter(lockDetailsList.get(i), lockDetailsConverter);
			// Positions are 1-based, so list element 0 goes to field 1, element 1 to field 2, and
			// so on; an empty list gives an empty jVar.
			jVarUtils.setValue(jVarObject, i + 1, lockDetailsConverter);
		}

		return jVarObject;
	}

	/**
	 * toJVar - Provides a means to write an array to a jVar object directly.
	 * @param lockDetailsArray
	 * @return the new jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(final LockDetails[] lockDetailsArray) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jVarObject = jVarFactory.get();

		/* Convert each Java bean to a converter and store it in the next field. */
		for (int i = 0; i < lockDetailsArray.length; i++) {
			LockDetailsConverter lockDetailsConverter = new LockDetailsConverter();
			dataToConverter(lockDetailsArray[i], lockDetailsConverter);
			// The array is laid out like the list: element i goes to field i + 1.
			jVarUtils.setValue(jVarObject, i + 1, lockDetailsConverter);
		}
		return jVarObject;
	}


	/**
	 * get - Creates a converter from the given jVar, or an empty one when it is null.
	 * @param jVarObject
	 * @return the new converter
	 * @throws InvalidNestLevelException
	 */
	public JVarObject get(final jVar jVarObject) throws InvalidNestLevelException  {
		// A null jVar gives a converter with all fields set to empty strings instead of an
		// exception.
		if (jVarObject == null) {
			return new LockDetailsConverter();
		} else {
			return new LockDetailsConverter(jVarObject);
		}
	}

	/**
	 * jVarClient Methods
	 * 
	 * These methods are used to transfer the bean to and from a jVarClient object directly.
	 */

	/**
	 * fromJVarClient - Provides a means of reading this converter from a jVarClient object directly.
	 * @param jVarClientObject
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(final jVarClient jVarClientObject) throws InvalidNestLevelException {
		// Uses the same field positions as fromJVar, so a record holds the same layout whether it
		// is read as a jVar or as a jVarClient.
		setTransactionReference(JVarClientUtils.getInstance().getString(jVarClientObject, TRANSACTIONREFERENCE_INDEX));
		setAccountNumber(JVarClientUtils.getInstance().getString(jVarClientObject, ACCOUNTNUMBER_INDEX));
		setLockAmount(JVarClientUtils.getInstance().getString(jVarClientObject, LOCKAMOUNT_INDEX));
		setValueDate(JVarClientUtils.getInstance().getString(jVarClientObject, VALUEDATE_INDEX));
		setPaymentAmount(JVarClientUtils.getInstance().getString(jVarClientObject, PAYMENTAMOUNT_INDEX));
		setPaymentCurrency(JVarClientUtils.getInstance().getString(jVarClientObject, PAYMENTCURRENCY_INDEX));
		setAccountCompany(JVarClientUtils.getInstance().getString(jVarClientObject, ACCOUNTCOMPANY_INDEX));
		setAlternateKey(JVarClientUtils.getInstance().getString(jVarClientObject, ALTERNATEKEY_INDEX));
		setAclkId(JVarClientUtils.getInstance().getString(jVarClientObject, ACLKID_INDEX));
		setTxnSign(JVarClientUtils.getInstance().getString(jVarClientObject, TXNSIGN_INDEX));
	}

	/**
	 * fromJVarClient - Provides a means of reading a Java bean from a jVarClient object directly.
	 * @param target
	 * @param jVarClientObject
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(final LockDetails target, final jVarClient jVarClientObject) throws InvalidNestLevelException {
		target.setTransactionReference(JVarClientUtils.getInstance().getString(jVarClientObject, TRANSACTIONREFERENCE_INDEX));
		target.setAccountNumber(JVarClientUtils.getInstance().getString(jVarClientObject, ACCOUNTNUMBER_INDEX));
		target.setLockAmount(JVarClientUtils.getInstance().getString(jVarClientObject, LOCKAMOUNT_INDEX));
		target.setValueDate(JVarClientUtils.getInstance().getString(jVarClientObject, VALUEDATE_INDEX));
		target.setPaymentAmount(JVarClientUtils.getInstance().getString(jVarClientObject, PAYMENTAMOUNT_INDEX));
		target.setPaymentCurrency(JVarClientUtils.getInstance().getString(jVarClientObject, PAYMENTCURRENCY_INDEX));
		target.setAccountCompany(JVarClientUtils.getInstance().getString(jVarClientObject, ACCOUNTCOMPANY_INDEX));
		target.setAlternateKey(JVarClientUtils.getInstance().getString(jVarClientObject, ALTERNATEKEY_INDEX));
		target.setAclkId(JVarClientUtils.getInstance().getString(jVarClientObject, ACLKID_INDEX));
		target.setTxnSign(JVarClientUtils.getInstance().getString(jVarClientObject, TXNSIGN_INDEX));
	}

	/**
	 * fromJVarClient - Provides a means of reading a Java bean from a field of a jVarClient object directly.
	 * @param target
	 * @param jVarClientObject
	 * @param fieldNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(final LockDetails target, final jVarClient jVarClientObject, final int fieldNumber) throws InvalidNestLevelException {
		// The record is read from inside fieldNumber, with each member at its index one level
		// down.
		target.setTransactionReference(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, TRANSACTIONREFERENCE_INDEX));
		target.setAccountNumber(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, ACCOUNTNUMBER_INDEX));
		target.setLockAmount(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, LOCKAMOUNT_INDEX));
		target.setValueDate(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, VALUEDATE_INDEX));
		target.setPaymentAmount(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, PAYMENTAMOUNT_INDEX));
		target.setPaymentCurrency(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, PAYMENTCURRENCY_INDEX));
		target.setAccountCompany(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, ACCOUNTCOMPANY_INDEX));
		target.setAlternateKey(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, ALTERNATEKEY_INDEX));
		target.setAclkId(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, ACLKID_INDEX));
		target.setTxnSign(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, TXNSIGN_INDEX));
	}

	/**
	 * fromJVarClient - Provides a means of reading a Java bean from a value of a jVarClient object directly.
	 * @param target
	 * @param jVarClientObject
	 * @param fieldNumber
	 * @param valueNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(final LockDetails target, final jVarClient jVarClientObject, final int fieldNumber, final int valueNumber) throws InvalidNestLevelException {
		// The record is read two levels down, at fieldNumber and valueNumber.
		target.setTransactionReference(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, TRANSACTIONREFERENCE_INDEX));
		target.setAccountNumber(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, ACCOUNTNUMBER_INDEX));
		target.setLockAmount(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, LOCKAMOUNT_INDEX));
		target.setValueDate(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, VALUEDATE_INDEX));
		target.setPaymentAmount(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, PAYMENTAMOUNT_INDEX));
		target.setPaymentCurrency(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, PAYMENTCURRENCY_INDEX));
		target.setAccountCompany(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, ACCOUNTCOMPANY_INDEX));
		target.setAlternateKey(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, ALTERNATEKEY_INDEX));
		target.setAclkId(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, ACLKID_INDEX));
		target.setTxnSign(JVarClientUtils.getInstance().getString(jVarClientObject, fieldNumber, valueNumber, TXNSIGN_INDEX));
	}

	/**
	 * fromJVarClient - Provides a means of reading a List from a jVarClient object directly.
	 * @param target
	 * @param jVarClientObject
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(final List<LockDetails> target, final jVarClient jVarClientObject) throws InvalidNestLevelException {
		List<LockDetailsConverter> lockDetailsList = new ArrayList<LockDetailsConverter>();
		// The new converter serves as a prototype for the elements read, and the converters read
		// are then copied into the target list as beans.
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject, lockDetailsList, new LockDetailsConverter());
		dataListFromConverterList(lockDetailsList, target);
	}

	/**
	 * fromJVarClient - Provides a means of reading a List from a field of a jVarClient object directly.
	 * @param target
	 * @param jVarClientObject
	 * @param fieldNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(final List<LockDetails> target, final jVarClient jVarClientObject, final int fieldNumber) throws InvalidNestLevelException {
		List<LockDetailsConverter> lockDetailsList = new ArrayList<LockDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClientObject, fieldNumber, lockDetailsList,  new LockDetailsConverter());
		dataListFromConverterList(lockDetailsList, target);
	}

	/**
	 * fromJVarClient - Provides a means of reading an array from a jVarClient object directly.
	 * @param target
	 * @param jVarClientObject
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(final LockDetails[] target, final jVarClient jVarClientObject) throws InvalidNestLevelException {
		// The array is sized from the attribute count, so the target bean array must be at least
		// that long.
		LockDetailsConverter[] lockDetailsArray = new LockDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarClientObject)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, lockDetailsArray, new LockDetailsConverter());
		dataArrayFromConverterArray(lockDetailsArray, target);
	}

	/**
	 * fromJVarClient - Provides a means of reading an array from a field of a jVarClient object directly.
	 * @param target
	 * @param jVarClientObject
	 * @param fieldNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(final LockDetails[] target, final jVarClient jVarClientObject, final int fieldNumber) throws InvalidNestLevelException {
		// The array is sized from the value count of fieldNumber, so the target bean array must be
		// at least that long.
		LockDetailsConverter[] lockDetailsArray = new LockDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarClientObject, fieldNumber)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClientObject, fieldNumber, lockDetailsArray, new LockDetailsConverter());
		dataArrayFromConverterArray(lockDetailsArray, target);
	}

	/**
	 * toJVarClient - Provides a means of writing this converter to a new jVarClient object directly.
	 * @return the new jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jVarClientObject, TRANSACTIONREFERENCE_INDEX, transactionReference); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, ACCOUNTNUMBER_INDEX, accountNumber); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, LOCKAMOUNT_INDEX, lockAmount); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, VALUEDATE_INDEX, valueDate); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, PAYMENTAMOUNT_INDEX, paymentAmount); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, PAYMENTCURRENCY_INDEX, paymentCurrency); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, ACCOUNTCOMPANY_INDEX, accountCompany); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, ALTERNATEKEY_INDEX, alternateKey); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, ACLKID_INDEX, aclkId); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, TXNSIGN_INDEX, txnSign); 
		return jVarClientObject;
	}

	/**
	 * toJVarClient - Provides a means to write a Java bean to a jVarClient object directly.
	 * @param source
	 * @return the new jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(final LockDetails source) throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jVarClientObject, TRANSACTIONREFERENCE_INDEX, source.getTransactionReference()); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, ACCOUNTNUMBER_INDEX, source.getAccountNumber()); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, LOCKAMOUNT_INDEX, source.getLockAmount()); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, VALUEDATE_INDEX, source.getValueDate()); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, PAYMENTAMOUNT_INDEX, source.getPaymentAmount()); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, PAYMENTCURRENCY_INDEX, source.getPaymentCurrency()); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, ACCOUNTCOMPANY_INDEX, source.getAccountCompany()); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, ALTERNATEKEY_INDEX, source.getAlternateKey()); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, ACLKID_INDEX, source.getAclkId()); 
		JVarClientUtils.getInstance().setValue(jVarClientObject, TXNSIGN_INDEX, source.getTxnSign()); 
		return jVarClientObject;
	}

	/**
	 * toJVarClient - Provides a means to write a List to a jVarClient object directly.
	 * @param lockDetailsList
	 * @return the new jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(final List<LockDetails> lockDetailsList) throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();

		/* Convert each Java bean to a converter and store it in the next field. */
		for (int i = 0; i < lockDetailsList.size(); i++) {
			LockDetailsConverter lockDetailsConverter = new LockDetailsConverter();
			dataToConverter(lockDetailsList.get(i), lockDetailsConverter);
			// Positions are 1-based: list element i is written to field i + 1.
			JVarClientUtils.getInstance().setValue(jVarClientObject, i + 1, lockDetailsConverter);
		}

		return jVarClientObject;
	}

	/**
	 * toJVarClient - Provides a means to write an array to a jVarClient object directly.
	 * @param lockDetailsArray
	 * @return the new jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(final LockDetails[] lockDetailsArray) throws InvalidNestLevelException {
		jVarClient jVarClientObject = jVarClientFactory.get();

		/* Convert each Java bean to a converter and store it in the next field. */
		for (int i = 0; i < lockDetailsArray.length; i++) {
			LockDetailsConverter lockDetailsConverter = new LockDetailsConverter();
			dataToConverter(lockDetailsArray[i], lockDetailsConverter);
			JVarClientUtils.getInstance().setValue(jVarClientObject, i + 1, lockDetailsConverter);
		}
		return jVarClientObject;
	}


	/**
	 * get - Creates a converter from the given jVarClient, or an empty one when it is null.
	 * @param jVarClientObject
	 * @return the new converter
	 * @throws InvalidNestLevelException
	 */
	public JVarClientObject get(final jVarClient jVarClientObject) throws InvalidNestLevelException  {
		// A null jVarClient gives a converter with all fields set to empty strings.
		if (jVarClientObject == null) {
			return new LockDetailsConverter();
		} else {
			return new LockDetailsConverter(jVarClientObject);
		}
	}

	/**
	 * JDyn Array Methods
	 * 
	 * These methods are used to transfer the bean to and from a JDyn object directly.
	 */

	/**
	 * fromJDyn - Provides a means of reading this converter from a JDynArray object directly.
	 * @param jDynArray
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(final JDynArray jDynArray) throws InvalidNestLevelException {
		// Uses the same field positions as the jVar and jVarClient readers.
		setTransactionReference(JDynUtils.getInstance().getString(jDynArray, TRANSACTIONREFERENCE_INDEX));
		setAccountNumber(JDynUtils.getInstance().getString(jDynArray, ACCOUNTNUMBER_INDEX));
		setLockAmount(JDynUtils.getInstance().getString(jDynArray, LOCKAMOUNT_INDEX));
		setValueDate(JDynUtils.getInstance().getString(jDynArray, VALUEDATE_INDEX));
		setPaymentAmount(JDynUtils.getInstance().getString(jDynArray, PAYMENTAMOUNT_INDEX));
		setPaymentCurrency(JDynUtils.getInstance().getString(jDynArray, PAYMENTCURRENCY_INDEX));
		setAccountCompany(JDynUtils.getInstance().getString(jDynArray, ACCOUNTCOMPANY_INDEX));
		setAlternateKey(JDynUtils.getInstance().getString(jDynArray, ALTERNATEKEY_INDEX));
		setAclkId(JDynUtils.getInstance().getString(jDynArray, ACLKID_INDEX));
		setTxnSign(JDynUtils.getInstance().getString(jDynArray, TXNSIGN_INDEX));
	}

	/**
	 * fromJDyn - Provides a means of reading a Java bean from a JDynArray object directly.
	 * @param target
	 * @param jDynArray
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(final LockDetails target, final JDynArray jDynArray) throws InvalidNestLevelException {
		target.setTransactionReference(JDynUtils.getInstance().getString(jDynArray, TRANSACTIONREFERENCE_INDEX));
		target.setAccountNumber(JDynUtils.getInstance().getString(jDynArray, ACCOUNTNUMBER_INDEX));
		target.setLockAmount(JDynUtils.getInstance().getString(jDynArray, LOCKAMOUNT_INDEX));
		target.setValueDate(JDynUtils.getInstance().getString(jDynArray, VALUEDATE_INDEX));
		target.setPaymentAmount(JDynUtils.getInstance().getString(jDynArray, PAYMENTAMOUNT_INDEX));
		target.setPaymentCurrency(JDynUtils.getInstance().getString(jDynArray, PAYMENTCURRENCY_INDEX));
		target.setAccountCompany(JDynUtils.getInstance().getString(jDynArray, ACCOUNTCOMPANY_INDEX));
		target.setAlternateKey(JDynUtils.getInstance().getString(jDynArray, ALTERNATEKEY_INDEX));
		target.setAclkId(JDynUtils.getInstance().getString(jDynArray, ACLKID_INDEX));
		target.setTxnSign(JDynUtils.getInstance().getString(jDynArray, TXNSIGN_INDEX));
	}

	/**
	 * fromJDyn - Provides a means of reading a Java bean from a field of a JDynArray object directly.
	 * @param target
	 * @param jDynArray
	 * @param fieldNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(final LockDetails target, final JDynArray jDynArray, final int fieldNumber) throws InvalidNestLevelException {
		// The record is read from inside fieldNumber, with each member at its index one level
		// down.
		target.setTransactionReference(JDynUtils.getInstance().getString(jDynArray, fieldNumber, TRANSACTIONREFERENCE_INDEX));
		target.setAccountNumber(JDynUtils.getInstance().getString(jDynArray, fieldNumber, ACCOUNTNUMBER_INDEX));
		target.setLockAmount(JDynUtils.getInstance().getString(jDynArray, fieldNumber, LOCKAMOUNT_INDEX));
		target.setValueDate(JDynUtils.getInstance().getString(jDynArray, fieldNumber, VALUEDATE_INDEX));
		target.setPaymentAmount(JDynUtils.getInstance().getString(jDynArray, fieldNumber, PAYMENTAMOUNT_INDEX));
		target.setPaymentCurrency(JDynUtils.getInstance().getString(jDynArray, fieldNumber, PAYMENTCURRENCY_INDEX));
		target.setAccountCompany(JDynUtils.getInstance().getString(jDynArray, fieldNumber, ACCOUNTCOMPANY_INDEX));
		target.setAlternateKey(JDynUtils.getInstance().getString(jDynArray, fieldNumber, ALTERNATEKEY_INDEX));
		target.setAclkId(JDynUtils.getInstance().getString(jDynArray, fieldNumber, ACLKID_INDEX));
		target.setTxnSign(JDynUtils.getInstance().getString(jDynArray, fieldNumber, TXNSIGN_INDEX));
	}

	/**
	 * fromJDyn - Provides a means of reading a Java bean from a value of a JDynArray object directly.
	 * @param target
	 * @param jDynArray
	 * @param fieldNumber
	 * @param valueNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(final LockDetails target, final JDynArray jDynArray, final int fieldNumber, final int valueNumber) throws InvalidNestLevelException {
		// The record is read two levels down, at fieldNumber and valueNumber.
		target.setTransactionReference(JDynUtils.getInstance().getString(jDynArray, fieldNumber, valueNumber, TRANSACTIONREFERENCE_INDEX));
		target.setAccountNumber(JDynUtils.getInstance().getString(jDynArray, fieldNumber, valueNumber, ACCOUNTNUMBER_INDEX));
		target.setLockAmount(JDynUtils.getInstance().getString(jDynArray, fieldNumber, valueNumber, LOCKAMOUNT_INDEX));
		target.setValueDate(JDynUtils.getInstance().getString(jDynArray, fieldNumber, valueNumber, VALUEDATE_INDEX));
		target.setPaymentAmount(JDynUtils.getInstance().getString(jDynArray, fieldNumber, valueNumber, PAYMENTAMOUNT_INDEX));
		target.setPaymentCurrency(JDynUtils.getInstance().getString(jDynArray, fieldNumber, valueNumber, PAYMENTCURRENCY_INDEX));
		target.setAccountCompany(JDynUtils.getInstance().getString(jDynArray, fieldNumber, valueNumber, ACCOUNTCOMPANY_INDEX));
		target.setAlternateKey(JDynUtils.getInstance().getString(jDynArray, fieldNumber, valueNumber, ALTERNATEKEY_INDEX));
		target.setAclkId(JDynUtils.getInstance().getString(jDynArray, fieldNumber, valueNumber, ACLKID_INDEX));
		target.setTxnSign(JDynUtils.getInstance().getString(jDynArray, fieldNumber, valueNumber, TXNSIGN_INDEX));
	}

	/**
	 * fromJDyn - Provides a means of reading a List from a JDynArray object directly.
	 * @param target
	 * @param jDynArray
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(final List<LockDetails> target, final JDynArray jDynArray) throws InvalidNestLevelException {
		List<LockDetailsConverter> lockDetailsList = new ArrayList<LockDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynArray, lockDetailsList, new LockDetailsConverter());
		dataListFromConverterList(lockDetailsList, target);
	}

	/**
	 * fromJDyn - Provides a means of reading a List from a field of a JDynArray object directly.
	 * @param target
	 * @param jDynArray
	 * @param fieldNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(final List<LockDetails> target, final JDynArray jDynArray, final int fieldNumber) throws InvalidNestLevelException {
		List<LockDetailsConverter> lockDetailsList = new ArrayList<LockDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynArray, fieldNumber, lockDetailsList, new LockDetailsConverter());
		dataListFromConverterList(lockDetailsList, target);
	}

	/**
	 * fromJDyn - Provides a means of reading a List from a value of a JDynArray object directly.
	 * @param target
	 * @param jDynArray
	 * @param fieldNumber
	 * @param valueNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(final List<LockDetails> target, final JDynArray jDynArray, final int fieldNumber, final int valueNumber) throws InvalidNestLevelException {
		List<LockDetailsConverter> lockDetailsList = new ArrayList<LockDetailsConverter>();
		// The list is read from the given value position, one level further down than the
		// field-level list reader.
		JDynUtils.getInstance().getJDynObjectList(jDynArray, fieldNumber, valueNumber, lockDetailsList, new LockDetailsConverter());
		dataListFromConverterList(lockDetailsList, target);
	}

	/**
	 * fromJDyn - Provides a means of reading an array from a JDynArray object directly.
	 * @param target
	 * @param jDynArray
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(final LockDetails[] target, final JDynArray jDynArray) throws InvalidNestLevelException {
		// The array gets one slot per attribute, so the target must be at least that long.
		LockDetailsConverter[] lockDetailsList = new LockDetailsConverter[jDynArray.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jDynArray,  lockDetailsList, new LockDetailsConverter());
		dataArrayFromConverterArray(lockDetailsList, target);
	}

	/**
	 * fromJDyn - Provides a means of reading an array from a field of a JDynArray object directly.
	 * @param target
	 * @param jDynArray
	 * @param fieldNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(final LockDetails[] target, final JDynArray jDynArray, final int fieldNumber) throws InvalidNestLevelException {
		// The array gets one slot per value in fieldNumber, so the target must be at least that
		// long.
		LockDetailsConverter[] lockDetailsList = new LockDetailsConverter[jDynArray.getNumberOfValues(fieldNumber)];
		JDynUtils.getInstance().getJDynObjectArray(jDynArray, fieldNumber, lockDetailsList, new LockDetailsConverter());
		dataArrayFromConverterArray(lockDetailsList, target);
	}

	/**
	 * fromJDyn - Provides a means of reading an array from a value of a JDynArray object directly.
	 * @param target
	 * @param jDynArray
	 * @param fieldNumber
	 * @param valueNumber
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(final LockDetails[] target, final JDynArray jDynArray, final int fieldNumber, final int valueNumber) throws InvalidNestLevelException {
		// The record's members fill the sub-values of this one value, so it is read once into
		// target[0] when any sub-value is present; target must then hold at least one entry.
		for (int i = 1; i <= Math.min(1, jDynArray.getNumberOfSubValues(fieldNumber, valueNumber)); i++) {
			LockDetails bean = new LockDetails();
			fromJDyn(bean, jDynArray, fieldNumber, valueNumber);
			target[i - 1] = bean;
		}
	}

	/**
	 * toJDyn - Provides a means of writing this converter to a new JDynArray object directly.
	 * @return the new JDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// This converter's fields are written as they are; only the bean-based writers pass values
		// through getStringValue.
		JDynArray jDynArray = new JDynArray();

		JDynUtils.getInstance().setValue(jDynArray, TRANSACTIONREFERENCE_INDEX, transactionReference);
		JDynUtils.getInstance().setValue(jDynArray, ACCOUNTNUMBER_INDEX, accountNumber);
		JDynUtils.getInstance().setValue(jDynArray, LOCKAMOUNT_INDEX, lockAmount);
		JDynUtils.getInstance().setValue(jDynArray, VALUEDATE_INDEX, valueDate);
		JDynUtils.getInstance().setValue(jDynArray, PAYMENTAMOUNT_INDEX, paymentAmount);
		JDynUtils.getInstance().setValue(jDynArray, PAYMENTCURRENCY_INDEX, paymentCurrency);
		JDynUtils.getInstance().setValue(jDynArray, ACCOUNTCOMPANY_INDEX, accountCompany);
		JDynUtils.getInstance().setValue(jDynArray, ALTERNATEKEY_INDEX, alternateKey);
		JDynUtils.getInstance().setValue(jDynArray, ACLKID_INDEX, aclkId);
		JDynUtils.getInstance().setValue(jDynArray, TXNSIGN_INDEX, txnSign); 
		
		return jDynArray;
	}

	/**
	 * toJDyn - Provides a means to write a Java bean to a JDynArray object directly.
	 * @param source
	 * @return the new JDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(final LockDetails source) throws InvalidNestLevelException {
		JDynArray jDynArray = new JDynArray();

		// Each bean value goes through getStringValue before it is stored.
		JDynUtils.getInstance().setValue(jDynArray, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(source.getTransactionReference()));
		JDynUtils.getInstance().setValue(jDynArray, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(source.getAccountNumber()));
		JDynUtils.getInstance().setValue(jDynArray, LOCKAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(source.getLockAmount()));
		JDynUtils.getInstance().setValue(jDynArray, VALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(source.getValueDate()));
		JDynUtils.getInstance().setValue(jDynArray, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(source.getPaymentAmount()));
		JDynUtils.getInstance().setValue(jDynArray, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(source.getPaymentCurrency()));
		JDynUtils.getInstance().setValue(jDynArray, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(source.getAccountCompany()));
		JDynUtils.getInstance().setValue(jDynArray, ALTERNATEKEY_INDEX, JDynUtils.getInstance().getStringValue(source.getAlternateKey()));
		JDynUtils.getInstance().setValue(jDynArray, ACLKID_INDEX, JDynUtils.getInstance().getStringValue(source.getAclkId()));
		JDynUtils.getInstance().setValue(jDynArray, TXNSIGN_INDEX, JDynUtils.getInstance().getStringValue(source.getTxnSign())); 
		
		return jDynArray;
	}

	/**
	 * toJDyn - Provides a means to write a Java bean to a field of a JDynArray object directly.
	 * @param source
	 * @param jDynArray
	 * @param fieldNumber
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(final LockDetails source, final JDynArray jDynArray, final int fieldNumber) throws InvalidNestLevelException {
		// The bean's members become values of fieldNumber, one per index constant, for example
		// lockAmount at value 3.
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(source.getTransactionReference()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(source.getAccountNumber()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, LOCKAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(source.getLockAmount()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, VALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(source.getValueDate()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(source.getPaymentAmount()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(source.getPaymentCurrency()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(source.getAccountCompany()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, ALTERNATEKEY_INDEX, JDynUtils.getInstance().getStringValue(source.getAlternateKey()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, ACLKID_INDEX, JDynUtils.getInstance().getStringValue(source.getAclkId()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, TXNSIGN_INDEX, JDynUtils.getInstance().getStringValue(source.getTxnSign())); 
	}

	/**
	 * toJDyn - Provides a means to write a Java bean to a value of a JDynArray object directly.
	 * @param source
	 * @param jDynArray
	 * @param fieldNumber
	 * @param valueNumber
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(final LockDetails source, final JDynArray jDynArray, final int fieldNumber, final int valueNumber) throws InvalidNestLevelException {
		// The bean's members become sub-values beneath fieldNumber and valueNumber, which is the
		// deepest level these writers use.
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, valueNumber, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(source.getTransactionReference()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, valueNumber, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(source.getAccountNumber()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, valueNumber, LOCKAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(source.getLockAmount()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, valueNumber, VALUEDATE_INDEX, JDynUtils.getInstance().getStringValue(source.getValueDate()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, valueNumber, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(source.getPaymentAmount()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, valueNumber, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(source.getPaymentCurrency()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, valueNumber, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(source.getAccountCompany()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, valueNumber, ALTERNATEKEY_INDEX, JDynUtils.getInstance().getStringValue(source.getAlternateKey()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, valueNumber, ACLKID_INDEX, JDynUtils.getInstance().getStringValue(source.getAclkId()));
		JDynUtils.getInstance().setValue(jDynArray, fieldNumber, valueNumber, TXNSIGN_INDEX, JDynUtils.getInstance().getStringValue(source.getTxnSign())); 
	}

	/**
	 * toJDyn - Provides a means to write a List to a JDynArray object directly.
	 * @param source
	 * @return the new JDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(final List<LockDetails> source) throws InvalidNestLevelException {
		JDynArray jDynArray = new JDynArray();

		List<LockDetailsConverter> lockDetailsList = new ArrayList<LockDetailsConverter>();
		dataListToConverterList(source, lockDetailsList);
		// The list is built as converters first, because setJDynObjectList takes converters rather
		// than beans.
		JDynUtils.getInstance().setJDynObjectList(jDynArray, lockDetailsList);
		return jDynArray;
	}

	/**
	 * toJDyn - Provides a means to write a List to a field of a JDynArray object directly.
	 * @param source
	 * @param jDynArray
	 * @param fieldNumber
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(final List<LockDetails> source, final JDynArray jDynArray, final int fieldNumber) throws InvalidNestLevelException {
		List<LockDetailsConverter> lockDetailsList = new ArrayList<LockDetailsConverter>();
		dataListToConverterList(source, lockDetailsList);
		// The converters are written inside fieldNumber instead of at the top level.
		JDynUtils.getInstance().setJDynObjectList(jDynArray, fieldNumber, lockDetailsList);
	}

	/**
	 * toJDyn - Writes an empty placeholder at a value of a JDynArray object for an empty List.
	 * @param source
	 * @param jDynArray
	 * @param fieldNumber
	 * @param valueNumber
	 * @throws InvalidNestLevelException if the List is not empty
	 */
	public void toJDyn(final List<LockDetails> source, final JDynArray jDynArray, final int fieldNumber, final int valueNumber) throws InvalidNestLevelException {
		/* Objects cannot be nested below value level; only an empty List can be written here */
		if (source.size() > 0) {
			// A non-empty list would place records below sub-value level, so this always throws
			// InvalidNestLevelException.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// For an empty list, only an empty string is inserted at the first sub-value, so the
			// position still exists in the record.
			jDynArray.insert("", fieldNumber, valueNumber, 1);
		}
	}

	/**
	 * toJDyn - Provides a means to write an array to a JDynArray object directly.
	 * @param source
	 * @return the new JDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(final LockDetails[] source) throws InvalidNestLevelException {
		JDynArray jDynArray = new JDynArray();

		for (int i = 0; i < source.length; i++) {
			// Element i takes field i + 1, and its ten members become values of that field.
			toJDyn(source[i], jDynArray, i + 1);
		}
		return jDynArray;
	}

	/**
	 * toJDyn - Provides a means to write an array to a field of a JDynArray object directly.
	 * @param sourceArray
	 * @param jDynArray
	 * @param fieldNumber
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(final LockDetails[] sourceArray, final JDynArray jDynArray, final int fieldNumber) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			// Element i takes value i + 1 of fieldNumber, and its members become sub-values of
			// that value.
			toJDyn(sourceArray[i], jDynArray, fieldNumber, i + 1);
		}
	}

	/**
	 * toJDyn - Writes an empty placeholder at a value of a JDynArray object for an empty array.
	 * @param source
	 * @param jDynArray
	 * @param fieldNumber
	 * @param valueNumber
	 * @throws InvalidNestLevelException if the array is not empty
	 */
	public void toJDyn(final LockDetails[] source, final JDynArray jDynArray, final int fieldNumber, final int valueNumber) throws InvalidNestLevelException {
		/* Objects cannot be nested below value level; only an empty array can be written here */
		if (source.length > 0) {
			// A non-empty array would place records below sub-value level, so this always throws
			// InvalidNestLevelException.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// For an empty array, only an empty string is inserted at the first sub-value, so the
			// position still exists in the record.
			jDynArray.insert("", fieldNumber, valueNumber, 1);
		}
	}

	/**
	 * Always throws and never returns normally; the two value-level writers call it to reject
	 * non-empty input.
	 */
	public void illegalNestLevel(String message) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(message);
	}

	/**
	 * get - Creates a converter from the given JDynArray, or an empty one when it is null.
	 * @param jDynArray
	 * @return the new converter
	 * @throws InvalidNestLevelException
	 */
	public JDynObject get(JDynArray jDynArray) throws InvalidNestLevelException {
		// A null JDynArray gives a converter with all fields set to empty strings.
		if (jDynArray == null) {
			return new LockDetailsConverter();
		} else {
			return new LockDetailsConverter(jDynArray);
		}
	}
}
