/*
 * Converts a ManualRequest to and from three positional record formats: jVar, jVarClient and
 * JDynArray. Each of the eight string properties sits at a fixed 1-based position given by the
 * *_INDEX constants, and every reader and writer uses those same positions. A single record is
 * read either into this converter's own fields or straight into a ManualRequest. Lists and arrays
 * are read by a utility class into temporary converters, with a fresh converter passed as the last
 * argument, and dataListFromConverterList or dataArrayFromConverterArray then copies them into new
 * ManualRequest objects. Writing runs the other way, with element i stored at position i + 1, and
 * the get methods return either a converter read from a record or an empty one for null.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.ManualRequest;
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
 * Implementing all three object interfaces lets the utility classes store and rebuild this type as
 * an element in any of the three formats. One instance holds one record's eight values, all as
 * strings, the payment amount included, so no number parsing or formatting happens in this class.
 */
public class ManualRequestConverter implements JVarObject, JVarClientObject, JDynObject {
	
	/**
	 * Positions run from 1 to 8 in declaration order, status first and transaction reference last.
	 * Every reader and writer for all three formats uses these constants, so changing a value
	 * moves that property everywhere at once. Two constants with the same value would make the
	 * later setValue overwrite the earlier one on write and make both properties read the same
	 * slot.
	 */
	final int STATUS_INDEX = 1;
	final int ACCOUNTCOMPANY_INDEX = 2;
	final int ACCOUNTNUMBER_INDEX = 3;
	final int ACCOUNTCURRENCY_INDEX = 4;
	final int RESERVATIONREFERENCE_INDEX = 5;
	final int PAYMENTAMOUNT_INDEX = 6;
	final int PAYMENTCURRENCY_INDEX = 7;
	final int TRANSACTIONREFERENCE_INDEX = 8;
	/**
	 * Stored values are kept exactly as given; no setter validates, trims or rejects null, so a
	 * getter returns null only if a setter was given null.
	 */
	private String status;
	private String accountCompany;
	private String accountNumber;
	private String accountCurrency;
	private String reservationReference;
	private String paymentAmount;
	private String paymentCurrency;
	private String transactionReference;
	
	/**
	 * The no-argument form leaves every field as an empty string. Such a converter is what get
	 * returns for a null record and what the list and array readers are given as their last
	 * argument.
	 */
	public ManualRequestConverter() {
		super();
		init();
	}
	
	/**
	 * Every constructor runs this before any read, so a converter always starts from eight empty
	 * strings rather than null.
	 */
	private void init() {
		status = "";
		accountCompany = "";
		accountNumber = "";
		accountCurrency = "";
		reservationReference = "";
		paymentAmount = "";
		paymentCurrency = "";
		transactionReference = "";
	}
	
	/**
	 * Reads positions 1 to 8 of the jVar into the new converter. If the read throws
	 * InvalidNestLevelException, the constructor throws too and no object is created.
	 */
	public ManualRequestConverter(jVar jv) throws InvalidNestLevelException {
		super();
		init();
		fromJVar(jv);
	}
	
	/**
	 * Same as the jVar constructor, but the record is read through JVarClientUtils.
	 */
	public ManualRequestConverter(jVarClient jv) throws InvalidNestLevelException {
		super();
		init();
		fromJVarClient(jv);
	}
	
	/**
	 * Same again for a JDynArray, read through JDynUtils.
	 */
	public ManualRequestConverter(JDynArray jd) throws InvalidNestLevelException {
		super();
		init();
		fromJDyn(jd);
	}
	
	public String getStatus() {
		return status;
	}
	
	public String getAccountCompany() {
		return accountCompany;
	}
	
	public String getAccountNumber() {
		return accountNumber;
	}
	
	public String getAccountCurrency() {
		return accountCurrency;
	}
	
	public String getReservationReference() {
		return reservationReference;
	}
	
	public String getPaymentAmount() {
		return paymentAmount;
	}
	
	public String getPaymentCurrency() {
		return paymentCurrency;
	}
	
	public String getTransactionReference() {
		return transactionReference;
	}
	
	public void setStatus(String newStatus) {
		this.status = newStatus;
	}
	
	public void setAccountCompany(String newAccountCompany) {
		this.accountCompany = newAccountCompany;
	}
	
	public void setAccountNumber(String newAccountNumber) {
		this.accountNumber = newAccountNumber;
	}
	
	public void setAccountCurrency(String newAccountCurrency) {
		this.accountCurrency = newAccountCurrency;
	}
	
	public void setReservationReference(String newReservationReference) {
		this.reservationReference = newReservationReference;
	}
	
	public void setPaymentAmount(String newPaymentAmount) {
		this.paymentAmount = newPaymentAmount;
	}
	
	public void setPaymentCurrency(String newPaymentCurrency) {
		this.paymentCurrency = newPaymentCurrency;
	}
	
	public void setTransactionReference(String newTransactionReference) {
		this.transactionReference = newTransactionReference;
	}
	
	/**
	 * Uses only its two arguments and never this instance's fields, so any converter can serve as
	 * the receiver. Both arguments must be non-null, because the getters and setters are called on
	 * them directly. The eight properties are copied as references, one to one.
	 */
	public void dataToConverter(ManualRequest source, ManualRequestConverter target) throws InvalidNestLevelException  {
		target.setStatus(source.getStatus());
		target.setAccountCompany(source.getAccountCompany());
		target.setAccountNumber(source.getAccountNumber());
		target.setAccountCurrency(source.getAccountCurrency());
		target.setReservationReference(source.getReservationReference());
		target.setPaymentAmount(source.getPaymentAmount());
		target.setPaymentCurrency(source.getPaymentCurrency());
		target.setTransactionReference(source.getTransactionReference());
	}
	
	/**
	 * The mirror of dataToConverter, copying from a converter into a ManualRequest. The same
	 * non-null rule holds.
	 */
	public void dataFromConverter(ManualRequestConverter source, ManualRequest target) throws InvalidNestLevelException {
		target.setStatus(source.getStatus());
		target.setAccountCompany(source.getAccountCompany());
		target.setAccountNumber(source.getAccountNumber());
		target.setAccountCurrency(source.getAccountCurrency());
		target.setReservationReference(source.getReservationReference());
		target.setPaymentAmount(source.getPaymentAmount());
		target.setPaymentCurrency(source.getPaymentCurrency());
		target.setTransactionReference(source.getTransactionReference());
	}
	
	/**
	 * Appends one new converter per source element, in source order. targetList keeps its earlier
	 * entries and grows by sourceList.size(); an empty source leaves it unchanged.
	 */
	public void dataListToConverterList(List<ManualRequest> sourceList, List<ManualRequestConverter> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			ManualRequestConverter manualRequestConverter = new ManualRequestConverter();
			dataToConverter(sourceList.get(i), manualRequestConverter);
			targetList.add(manualRequestConverter);
		}
	}
	
	/**
	 * Appends a new ManualRequest per converter, in order, after whatever targetList already
	 * holds. This is the last step of every list reader below.
	 */
	public void dataListFromConverterList(List<ManualRequestConverter> sourceList, List<ManualRequest> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			ManualRequest manualRequest = new ManualRequest();
			dataFromConverter(sourceList.get(i), manualRequest);
			targetList.add(manualRequest);
		}
	}
	
	/**
	 * Writes targetArray[i] for each index of sourceArray, so targetArray must be at least as
	 * long. For example, a source of length 3 and a target of length 2 fills slots 0 and 1 and
	 * then throws ArrayIndexOutOfBoundsException at i = 2. Extra target slots are left as they
	 * were.
	 */
	public void dataArrayToConverterArray(ManualRequest[] sourceArray, ManualRequestConverter[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			ManualRequestConverter manualRequestConverter = new ManualRequestConverter();
			dataToConverter(sourceArray[i], manualRequestConverter);
			targetArray[i] = manualRequestConverter;
		}
	}
	
	/**
	 * Same length rule as dataArrayToConverterArray, with targetArray receiving new ManualRequest
	 * objects. A null converter in sourceArray causes a NullPointerException when its getters are
	 * called.
	 */
	public void dataArrayFromConverterArray(ManualRequestConverter[] sourceArray, ManualRequest[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			ManualRequest manualRequest = new ManualRequest();
			dataFromConverter(sourceArray[i], manualRequest);
			targetArray[i] = manualRequest;
		}
	}
	
	/**
	 * Replaces this converter's eight fields with positions 1 to 8 of jv. A new JVarUtils is
	 * created on each call, and no ManualRequest is involved.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		setStatus(utils.getString(jv, STATUS_INDEX));
		setAccountCompany(utils.getString(jv, ACCOUNTCOMPANY_INDEX));
		setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
		setAccountCurrency(utils.getString(jv, ACCOUNTCURRENCY_INDEX));
		setReservationReference(utils.getString(jv, RESERVATIONREFERENCE_INDEX));
		setPaymentAmount(utils.getString(jv, PAYMENTAMOUNT_INDEX));
		setPaymentCurrency(utils.getString(jv, PAYMENTCURRENCY_INDEX));
		setTransactionReference(utils.getString(jv, TRANSACTIONREFERENCE_INDEX));
	}
	
	/**
	 * Writes the eight values into the given ManualRequest instead of into this converter, so this
	 * instance's own fields stay unchanged.
	 */
	public void fromJVar(ManualRequest manualRequest, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		manualRequest.setStatus(utils.getString(jv, STATUS_INDEX));
		manualRequest.setAccountCompany(utils.getString(jv, ACCOUNTCOMPANY_INDEX));
		manualRequest.setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
		manualRequest.setAccountCurrency(utils.getString(jv, ACCOUNTCURRENCY_INDEX));
		manualRequest.setReservationReference(utils.getString(jv, RESERVATIONREFERENCE_INDEX));
		manualRequest.setPaymentAmount(utils.getString(jv, PAYMENTAMOUNT_INDEX));
		manualRequest.setPaymentCurrency(utils.getString(jv, PAYMENTCURRENCY_INDEX));
		manualRequest.setTransactionReference(utils.getString(jv, TRANSACTIONREFERENCE_INDEX));
	}
	
	/**
	 * Reads one record nested inside field fieldNum: property k comes from sub-position k of that
	 * field. So status is read from (fieldNum, 1) and transaction reference from (fieldNum, 8).
	 */
	public void fromJVar(ManualRequest manualRequest, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		manualRequest.setStatus(utils.getString(jv, fieldNum, STATUS_INDEX));
		manualRequest.setAccountCompany(utils.getString(jv, fieldNum, ACCOUNTCOMPANY_INDEX));
		manualRequest.setAccountNumber(utils.getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));
		manualRequest.setAccountCurrency(utils.getString(jv, fieldNum, ACCOUNTCURRENCY_INDEX));
		manualRequest.setReservationReference(utils.getString(jv, fieldNum, RESERVATIONREFERENCE_INDEX));
		manualRequest.setPaymentAmount(utils.getString(jv, fieldNum, PAYMENTAMOUNT_INDEX));
		manualRequest.setPaymentCurrency(utils.getString(jv, fieldNum, PAYMENTCURRENCY_INDEX));
		manualRequest.setTransactionReference(utils.getString(jv, fieldNum, TRANSACTIONREFERENCE_INDEX));
	}
	
	/**
	 * One level deeper than the fieldNum overload: property k comes from (fieldNum, mvNum, k). For
	 * example, fieldNum 4 and mvNum 2 read status at (4, 2, 1) and payment amount at (4, 2, 6).
	 */
	public void fromJVar(ManualRequest manualRequest, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		manualRequest.setStatus(utils.getString(jv, fieldNum, mvNum, STATUS_INDEX));
		manualRequest.setAccountCompany(utils.getString(jv, fieldNum, mvNum, ACCOUNTCOMPANY_INDEX));
		manualRequest.setAccountNumber(utils.getString(jv, fieldNum, mvNum, ACCOUNTNUMBER_INDEX));
		manualRequest.setAccountCurrency(utils.getString(jv, fieldNum, mvNum, ACCOUNTCURRENCY_INDEX));
		manualRequest.setReservationReference(utils.getString(jv, fieldNum, mvNum, RESERVATIONREFERENCE_INDEX));
		manualRequest.setPaymentAmount(utils.getString(jv, fieldNum, mvNum, PAYMENTAMOUNT_INDEX));
		manualRequest.setPaymentCurrency(utils.getString(jv, fieldNum, mvNum, PAYMENTCURRENCY_INDEX));
		manualRequest.setTransactionReference(utils.getString(jv, fieldNum, mvNum, TRANSACTIONREFERENCE_INDEX));
	}
	
	/**
	 * Works in two steps. First the utility fills a temporary converter list from jv, given a
	 * fresh converter. Then each converter is copied into a new ManualRequest appended to
	 * manualRequestList, whose earlier entries stay in place.
	 */
	public void fromJVar(List<ManualRequest> manualRequestList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<ManualRequestConverter> manualRequestConverterList = new ArrayList<ManualRequestConverter>();
		utils.getJVarObjectList(jv, manualRequestConverterList, new ManualRequestConverter());
		dataListFromConverterList(manualRequestConverterList, manualRequestList);
	}
	
	/**
	 * Same two steps, but the records are taken from inside field fieldNum of jv.
	 */
	public void fromJVar(List<ManualRequest> manualRequestList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<ManualRequestConverter> manualRequestConverterList = new ArrayList<ManualRequestConverter>();
		utils.getJVarObjectList(jv, fieldNum, manualRequestConverterList, new ManualRequestConverter());
		dataListFromConverterList(manualRequestConverterList, manualRequestList);
	}
	
	/**
	 * The temporary array is sized by jv's attribute count, and manualRequestArray must be at
	 * least that long. For example, 5 attributes read into an array of length 3 fill slots 0 to 2
	 * and then throw ArrayIndexOutOfBoundsException at index 3.
	 */
	public void fromJVar(ManualRequest[] manualRequestArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		ManualRequestConverter[] manualRequestConverterArray = new ManualRequestConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, manualRequestConverterArray, new ManualRequestConverter());
		dataArrayFromConverterArray(manualRequestConverterArray, manualRequestArray);
	}
	
	/**
	 * Sized by the value count of field fieldNum instead of the attribute count; the same length
	 * rule applies to manualRequestArray.
	 */
	public void fromJVar(ManualRequest[] manualRequestArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		ManualRequestConverter[] manualRequestConverterArray = new ManualRequestConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, manualRequestConverterArray, new ManualRequestConverter());
		dataArrayFromConverterArray(manualRequestConverterArray, manualRequestArray);
	}
	
	/**
	 * Returns a new jVar from jVarFactory.get() holding this converter's own fields, property k at
	 * position k. Any ManualRequest is left untouched.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, STATUS_INDEX, status);
		utils.setValue(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
		utils.setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
		utils.setValue(jv, ACCOUNTCURRENCY_INDEX, accountCurrency);
		utils.setValue(jv, RESERVATIONREFERENCE_INDEX, reservationReference);
		utils.setValue(jv, PAYMENTAMOUNT_INDEX, paymentAmount);
		utils.setValue(jv, PAYMENTCURRENCY_INDEX, paymentCurrency);
		utils.setValue(jv, TRANSACTIONREFERENCE_INDEX, transactionReference);
		return jv;
	}
	
	/**
	 * Same layout as toJVar(), but the values come from the given ManualRequest, which must be
	 * non-null. This converter's fields are neither read nor changed.
	 */
	public jVar toJVar(ManualRequest manualRequest) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, STATUS_INDEX, manualRequest.getStatus());
		utils.setValue(jv, ACCOUNTCOMPANY_INDEX, manualRequest.getAccountCompany());
		utils.setValue(jv, ACCOUNTNUMBER_INDEX, manualRequest.getAccountNumber());
		utils.setValue(jv, ACCOUNTCURRENCY_INDEX, manualRequest.getAccountCurrency());
		utils.setValue(jv, RESERVATIONREFERENCE_INDEX, manualRequest.getReservationReference());
		utils.setValue(jv, PAYMENTAMOUNT_INDEX, manualRequest.getPaymentAmount());
		utils.setValue(jv, PAYMENTCURRENCY_INDEX, manualRequest.getPaymentCurrency());
		utils.setValue(jv, TRANSACTIONREFERENCE_INDEX, manualRequest.getTransactionReference());
		return jv;
	}
	
	/**
	 * Each element is first copied into its own temporary converter, which is then stored whole at
	 * position i + 1. A list of three fills positions 1, 2 and 3; an empty list returns the
	 * factory's jVar with nothing set.
	 */
	public jVar toJVar(List<ManualRequest> manualRequestList) throws InvalidNestLevelException  {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < manualRequestList.size(); i++) {
			ManualRequestConverter manualRequestConverter = new ManualRequestConverter();
			dataToConverter(manualRequestList.get(i), manualRequestConverter);
			utils.setValue(jv, i + 1, manualRequestConverter);
		}
		return jv;
	}
	
	/**
	 * Array form of the list writer with the same i + 1 positions. A null element makes
	 * dataToConverter throw NullPointerException.
	 */
	public jVar toJVar(ManualRequest[] manualRequestArray) throws InvalidNestLevelException  {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < manualRequestArray.length; i++) {
			ManualRequestConverter manualRequestConverter = new ManualRequestConverter();
			dataToConverter(manualRequestArray[i], manualRequestConverter);
			utils.setValue(jv, i + 1, manualRequestConverter);
		}
		return jv;
	}
	
	/**
	 * Always returns a new instance, never this one. A null jVar gives an all-empty converter; any
	 * other is read through the jVar constructor.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if(jv==null){
			return new ManualRequestConverter();
		}else{
			return new ManualRequestConverter(jv);
		}	
	}
	
	/**
	 * Same reads as fromJVar, through the JVarClientUtils singleton and a jVarClient. The result
	 * replaces this converter's fields.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		setStatus(JVarClientUtils.getInstance().getString(jv, STATUS_INDEX));
		setAccountCompany(JVarClientUtils.getInstance().getString(jv, ACCOUNTCOMPANY_INDEX));
		setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
		setAccountCurrency(JVarClientUtils.getInstance().getString(jv, ACCOUNTCURRENCY_INDEX));
		setReservationReference(JVarClientUtils.getInstance().getString(jv, RESERVATIONREFERENCE_INDEX));
		setPaymentAmount(JVarClientUtils.getInstance().getString(jv, PAYMENTAMOUNT_INDEX));
		setPaymentCurrency(JVarClientUtils.getInstance().getString(jv, PAYMENTCURRENCY_INDEX));
		setTransactionReference(JVarClientUtils.getInstance().getString(jv, TRANSACTIONREFERENCE_INDEX));
	}
	
	/**
	 * Fills the given ManualRequest from positions 1 to 8 and leaves this converter unchanged.
	 */
	public void fromJVarClient(ManualRequest manualRequest, jVarClient jv) throws InvalidNestLevelException {
		manualRequest.setStatus(JVarClientUtils.getInstance().getString(jv, STATUS_INDEX));
		manualRequest.setAccountCompany(JVarClientUtils.getInstance().getString(jv, ACCOUNTCOMPANY_INDEX));
		manualRequest.setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
		manualRequest.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, ACCOUNTCURRENCY_INDEX));
		manualRequest.setReservationReference(JVarClientUtils.getInstance().getString(jv, RESERVATIONREFERENCE_INDEX));
		manualRequest.setPaymentAmount(JVarClientUtils.getInstance().getString(jv, PAYMENTAMOUNT_INDEX));
		manualRequest.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv, PAYMENTCURRENCY_INDEX));
		manualRequest.setTransactionReference(JVarClientUtils.getInstance().getString(jv, TRANSACTIONREFERENCE_INDEX));
	}
	
	/**
	 * Property k is read from (fieldNum, k) of the jVarClient.
	 */
	public void fromJVarClient(ManualRequest manualRequest, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		manualRequest.setStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, STATUS_INDEX));
		manualRequest.setAccountCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCOMPANY_INDEX));
		manualRequest.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));
		manualRequest.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCURRENCY_INDEX));
		manualRequest.setReservationReference(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVATIONREFERENCE_INDEX));
		manualRequest.setPaymentAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, PAYMENTAMOUNT_INDEX));
		manualRequest.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, PAYMENTCURRENCY_INDEX));
		manualRequest.setTransactionReference(JVarClientUtils.getInstance().getString(jv, fieldNum, TRANSACTIONREFERENCE_INDEX));
	}
	
	/**
	 * Property k is read from (fieldNum, mvNum, k), one level below the fieldNum overload.
	 */
	public void fromJVarClient(ManualRequest manualRequest, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		manualRequest.setStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, STATUS_INDEX));
		manualRequest.setAccountCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTCOMPANY_INDEX));
		manualRequest.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTNUMBER_INDEX));
		manualRequest.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTCURRENCY_INDEX));
		manualRequest.setReservationReference(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESERVATIONREFERENCE_INDEX));
		manualRequest.setPaymentAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PAYMENTAMOUNT_INDEX));
		manualRequest.setPaymentCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PAYMENTCURRENCY_INDEX));
		manualRequest.setTransactionReference(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TRANSACTIONREFERENCE_INDEX));
	}
	
	/**
	 * The utility fills temporary converters, which are then appended as new ManualRequest objects
	 * after any existing list entries.
	 */
	public void fromJVarClient(List<ManualRequest> manualRequestList, jVarClient jv) throws InvalidNestLevelException {
		List<ManualRequestConverter> manualRequestConverterList = new ArrayList<ManualRequestConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, manualRequestConverterList, new ManualRequestConverter());
		dataListFromConverterList(manualRequestConverterList, manualRequestList);
	}
	
	/**
	 * Same as the list reader above, with the records read from inside field fieldNum.
	 */
	public void fromJVarClient(List<ManualRequest> manualRequestList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<ManualRequestConverter> manualRequestConverterList = new ArrayList<ManualRequestConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, manualRequestConverterList, new ManualRequestConverter());
		dataListFromConverterList(manualRequestConverterList, manualRequestList);
	}
	
	/**
	 * The temporary array length is the jVarClient's attribute count, so manualRequestArray must
	 * be at least that long or ArrayIndexOutOfBoundsException is thrown.
	 */
	public void fromJVarClient(ManualRequest[] manualRequestArray, jVarClient jv) throws InvalidNestLevelException {
		ManualRequestConverter[] manualRequestConverterArray = new ManualRequestConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, manualRequestConverterArray, new ManualRequestConverter());
		dataArrayFromConverterArray(manualRequestConverterArray, manualRequestArray);
	}
	
	/**
	 * Sized by the value count of field fieldNum; the same length rule holds.
	 */
	public void fromJVarClient(ManualRequest[] manualRequestArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		ManualRequestConverter[] manualRequestConverterArray = new ManualRequestConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, manualRequestConverterArray, new ManualRequestConverter());
		dataArrayFromConverterArray(manualRequestConverterArray, manualRequestArray);
	}
	
	/**
	 * Returns a new jVarClient from jVarClientFactory.get() with this converter's fields at
	 * positions 1 to 8.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, STATUS_INDEX, status);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCURRENCY_INDEX, accountCurrency);
		JVarClientUtils.getInstance().setValue(jv, RESERVATIONREFERENCE_INDEX, reservationReference);
		JVarClientUtils.getInstance().setValue(jv, PAYMENTAMOUNT_INDEX, paymentAmount);
		JVarClientUtils.getInstance().setValue(jv, PAYMENTCURRENCY_INDEX, paymentCurrency);
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONREFERENCE_INDEX, transactionReference);
		return jv;
	}
	
	/**
	 * Same layout, taken from the given ManualRequest; this converter is not touched.
	 */
	public jVarClient toJVarClient(ManualRequest manualRequest) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, STATUS_INDEX, manualRequest.getStatus());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, manualRequest.getAccountCompany());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, manualRequest.getAccountNumber());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCURRENCY_INDEX, manualRequest.getAccountCurrency());
		JVarClientUtils.getInstance().setValue(jv, RESERVATIONREFERENCE_INDEX, manualRequest.getReservationReference());
		JVarClientUtils.getInstance().setValue(jv, PAYMENTAMOUNT_INDEX, manualRequest.getPaymentAmount());
		JVarClientUtils.getInstance().setValue(jv, PAYMENTCURRENCY_INDEX, manualRequest.getPaymentCurrency());
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONREFERENCE_INDEX, manualRequest.getTransactionReference());
		return jv;
	}
	
	/**
	 * Element i is stored as a whole record at position i + 1 through a temporary converter. An
	 * empty list returns the factory's jVarClient with nothing set.
	 */
	public jVarClient toJVarClient(List<ManualRequest> manualRequestList) throws InvalidNestLevelException  {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < manualRequestList.size(); i++) {
			ManualRequestConverter manualRequestConverter = new ManualRequestConverter();
			dataToConverter(manualRequestList.get(i), manualRequestConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, manualRequestConverter);
		}
		return jv;
	}
	
	/**
	 * Array form of the list writer, with the same i + 1 positions and the same
	 * NullPointerException for a null element.
	 */
	public jVarClient toJVarClient(ManualRequest[] manualRequestArray) throws InvalidNestLevelException  {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < manualRequestArray.length; i++) {
			ManualRequestConverter manualRequestConverter = new ManualRequestConverter();
			dataToConverter(manualRequestArray[i], manualRequestConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, manualRequestConverter);
		}
		return jv;
	}
	
	/**
	 * A null jVarClient gives an all-empty converter, and any other gives a new one read from it.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if(jv==null){
			return new ManualRequestConverter();
		}else{
			return new ManualRequestConverter(jv);
		}	
	}
	
	/**
	 * Replaces this converter's fields with positions 1 to 8 of the JDynArray, read through the
	 * JDynUtils singleton.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		setStatus(JDynUtils.getInstance().getString(jd, STATUS_INDEX));
		setAccountCompany(JDynUtils.getInstance().getString(jd, ACCOUNTCOMPANY_INDEX));
		setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));
		setAccountCurrency(JDynUtils.getInstance().getString(jd, ACCOUNTCURRENCY_INDEX));
		setReservationReference(JDynUtils.getInstance().getString(jd, RESERVATIONREFERENCE_INDEX));
		setPaymentAmount(JDynUtils.getInstance().getString(jd, PAYMENTAMOUNT_INDEX));
		setPaymentCurrency(JDynUtils.getInstance().getString(jd, PAYMENTCURRENCY_INDEX));
		setTransactionReference(JDynUtils.getInstance().getString(jd, TRANSACTIONREFERENCE_INDEX));
	}
	
	/**
	 * Fills the given ManualRequest from positions 1 to 8, leaving this converter unchanged.
	 */
	public void fromJDyn(ManualRequest manualRequest, JDynArray jd) throws InvalidNestLevelException {
		manualRequest.setStatus(JDynUtils.getInstance().getString(jd, STATUS_INDEX));
		manualRequest.setAccountCompany(JDynUtils.getInstance().getString(jd, ACCOUNTCOMPANY_INDEX));
		manualRequest.setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));
		manualRequest.setAccountCurrency(JDynUtils.getInstance().getString(jd, ACCOUNTCURRENCY_INDEX));
		manualRequest.setReservationReference(JDynUtils.getInstance().getString(jd, RESERVATIONREFERENCE_INDEX));
		manualRequest.setPaymentAmount(JDynUtils.getInstance().getString(jd, PAYMENTAMOUNT_INDEX));
		manualRequest.setPaymentCurrency(JDynUtils.getInstance().getString(jd, PAYMENTCURRENCY_INDEX));
		manualRequest.setTransactionReference(JDynUtils.getInstance().getString(jd, TRANSACTIONREFERENCE_INDEX));
	}
	
	/**
	 * Property k is read from (fieldNum, k) of jd.
	 */
	public void fromJDyn(ManualRequest manualRequest, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		manualRequest.setStatus(JDynUtils.getInstance().getString(jd, fieldNum, STATUS_INDEX));
		manualRequest.setAccountCompany(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTCOMPANY_INDEX));
		manualRequest.setAccountNumber(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTNUMBER_INDEX));
		manualRequest.setAccountCurrency(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTCURRENCY_INDEX));
		manualRequest.setReservationReference(JDynUtils.getInstance().getString(jd, fieldNum, RESERVATIONREFERENCE_INDEX));
		manualRequest.setPaymentAmount(JDynUtils.getInstance().getString(jd, fieldNum, PAYMENTAMOUNT_INDEX));
		manualRequest.setPaymentCurrency(JDynUtils.getInstance().getString(jd, fieldNum, PAYMENTCURRENCY_INDEX));
		manualRequest.setTransactionReference(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONREFERENCE_INDEX));
	}
	
	/**
	 * Property k is read from (fieldNum, valueNum, k). This is the deepest single-record read and
	 * is also used by the array reader with both indices below.
	 */
	public void fromJDyn(ManualRequest manualRequest, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		manualRequest.setStatus(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, STATUS_INDEX));
		manualRequest.setAccountCompany(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTCOMPANY_INDEX));
		manualRequest.setAccountNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX));
		manualRequest.setAccountCurrency(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTCURRENCY_INDEX));
		manualRequest.setReservationReference(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESERVATIONREFERENCE_INDEX));
		manualRequest.setPaymentAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PAYMENTAMOUNT_INDEX));
		manualRequest.setPaymentCurrency(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PAYMENTCURRENCY_INDEX));
		manualRequest.setTransactionReference(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, TRANSACTIONREFERENCE_INDEX));
	}
	
	/**
	 * The utility fills temporary converters from jd, which are then appended to manualRequestList
	 * as new ManualRequest objects.
	 */
	public void fromJDyn(List<ManualRequest> manualRequestList, JDynArray jd) throws InvalidNestLevelException {
		List<ManualRequestConverter> manualRequestConverterList = new ArrayList<ManualRequestConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, manualRequestConverterList, new ManualRequestConverter());
		dataListFromConverterList(manualRequestConverterList, manualRequestList);
	}
	
	/**
	 * Same as the list reader above, with the records taken from inside field fieldNum.
	 */
	public void fromJDyn(List<ManualRequest> manualRequestList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<ManualRequestConverter> manualRequestConverterList = new ArrayList<ManualRequestConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, manualRequestConverterList, new ManualRequestConverter());
		dataListFromConverterList(manualRequestConverterList, manualRequestList);
	}
	
	/**
	 * Records are taken from inside (fieldNum, valueNum), and the results are appended after any
	 * existing list entries.
	 */
	public void fromJDyn(List<ManualRequest> manualRequestList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<ManualRequestConverter> manualRequestConverterList = new ArrayList<ManualRequestConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, manualRequestConverterList, new ManualRequestConverter());
		dataListFromConverterList(manualRequestConverterList, manualRequestList);
	}
	
	/**
	 * Sized by jd.getNumberOfAttributes(), called on the array itself. manualRequestArray must be
	 * at least that long.
	 */
	public void fromJDyn(ManualRequest[] manualRequestArray, JDynArray jd) throws InvalidNestLevelException {
		ManualRequestConverter[] manualRequestConverterArray = new ManualRequestConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, manualRequestConverterArray, new ManualRequestConverter());
		dataArrayFromConverterArray(manualRequestConverterArray, manualRequestArray);
	}
	
	/**
	 * Sized by jd.getNumberOfValues(fieldNum); the same length rule holds.
	 */
	public void fromJDyn(ManualRequest[] manualRequestArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		ManualRequestConverter[] manualRequestConverterArray = new ManualRequestConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, manualRequestConverterArray, new ManualRequestConverter());
		dataArrayFromConverterArray(manualRequestConverterArray, manualRequestArray);
	}
	
	public void fromJDyn(ManualRequest[] manualRequestArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The bound Math.min(1, count) allows at most one pass. With 0 sub-values nothing is
		// written; with 1 or 7 sub-values, exactly one ManualRequest is read from (fieldNum,
		// valueNum) and stored at index 0. The array therefore needs length at least 1 whenever
		// any sub-value exists. Since i is not passed to fromJDyn, the record always comes from
		// the same position.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			ManualRequest manualRequest = new ManualRequest();
			fromJDyn(manualRequest, jd, fieldNum, valueNum);
			manualRequestArray[i - 1] = manualRequest;
		}
	}
	
	/**
	 * Returns a new JDynArray holding this converter's own fields at positions 1 to 8, stored as
	 * they are.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, STATUS_INDEX, status);
		JDynUtils.getInstance().setValue(jd, ACCOUNTCOMPANY_INDEX, accountCompany);
		JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, accountNumber);
		JDynUtils.getInstance().setValue(jd, ACCOUNTCURRENCY_INDEX, accountCurrency);
		JDynUtils.getInstance().setValue(jd, RESERVATIONREFERENCE_INDEX, reservationReference);
		JDynUtils.getInstance().setValue(jd, PAYMENTAMOUNT_INDEX, paymentAmount);
		JDynUtils.getInstance().setValue(jd, PAYMENTCURRENCY_INDEX, paymentCurrency);
		JDynUtils.getInstance().setValue(jd, TRANSACTIONREFERENCE_INDEX, transactionReference);
		return jd;
	}
	
	/**
	 * Unlike toJDyn(), each property goes through JDynUtils.getStringValue before it is stored.
	 * The ManualRequest must be non-null.
	 */
	public JDynArray toJDyn(ManualRequest manualRequest) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, STATUS_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getStatus()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getAccountCompany()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getAccountCurrency()));
		JDynUtils.getInstance().setValue(jd, RESERVATIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getReservationReference()));
		JDynUtils.getInstance().setValue(jd, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getPaymentAmount()));
		JDynUtils.getInstance().setValue(jd, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getPaymentCurrency()));
		JDynUtils.getInstance().setValue(jd, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getTransactionReference()));
		return jd;
	}
	
	/**
	 * Changes the caller's jd in place and returns nothing. Property k is written to (fieldNum,
	 * k), so writing to different fieldNum values puts several records side by side.
	 */
	public void toJDyn(ManualRequest manualRequest, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, STATUS_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getStatus()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getAccountCompany()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getAccountCurrency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESERVATIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getReservationReference()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getPaymentAmount()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getPaymentCurrency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getTransactionReference()));
	}
	
	/**
	 * Writes property k to (fieldNum, valueNum, k) of the caller's jd. The array writer with
	 * fieldNum calls this once per element.
	 */
	public void toJDyn(ManualRequest manualRequest, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, STATUS_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getStatus()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCOMPANY_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getAccountCompany()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getAccountCurrency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESERVATIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getReservationReference()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PAYMENTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getPaymentAmount()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PAYMENTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getPaymentCurrency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TRANSACTIONREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(manualRequest.getTransactionReference()));
	}
	
	/**
	 * Converts each element into a temporary converter, then setJDynObjectList lays the list out
	 * in a new JDynArray.
	 */
	public JDynArray toJDyn(List<ManualRequest> manualRequestList) throws InvalidNestLevelException  {
		JDynArray jd = new JDynArray();
		List<ManualRequestConverter> manualRequestConverterList = new ArrayList<ManualRequestConverter>();
		dataListToConverterList(manualRequestList, manualRequestConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, manualRequestConverterList);
		return jd;
	}
	
	/**
	 * Same conversion, but the list is written into the caller's jd under field fieldNum.
	 */
	public void toJDyn(List<ManualRequest> manualRequestList, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
		List<ManualRequestConverter> manualRequestConverterList = new ArrayList<ManualRequestConverter>();
		dataListToConverterList(manualRequestList, manualRequestConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, manualRequestConverterList);
	}
	
	public void toJDyn(List<ManualRequest> manualRequestList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
		// Records cannot be nested below (fieldNum, valueNum). A non-empty list therefore throws
		// InvalidNestLevelException before anything is written, and only an empty list reaches the
		// insert.
		if (manualRequestList.size() > 0) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		// For an empty list, one empty string is inserted at (fieldNum, valueNum, 1) of jd.
		jd.insert("", fieldNum, valueNum, 1);
	}
	
	/**
	 * Element i is written under field i + 1 through the three-argument toJDyn. Element 0 fills
	 * (1, 1..8) and element 1 fills (2, 1..8); an empty array returns an empty JDynArray.
	 */
	public JDynArray toJDyn(ManualRequest[] manualRequestArray) throws InvalidNestLevelException  {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < manualRequestArray.length; i++) {
			toJDyn(manualRequestArray[i], jd, i + 1);
		}
		return jd;
	}
	
	/**
	 * Element i is written under (fieldNum, i + 1): element 0 to (fieldNum, 1, 1..8), element 1 to
	 * (fieldNum, 2, 1..8).
	 */
	public void toJDyn(ManualRequest[] manualRequestArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
		for (int i = 0; i < manualRequestArray.length; i++) {
			toJDyn(manualRequestArray[i], jd, fieldNum, i + 1);
		}
	}
	
	/**
	 * Same rule as the list form at this depth: any element throws, and an empty array inserts one
	 * empty string at (fieldNum, valueNum, 1).
	 */
	public void toJDyn(ManualRequest[] manualRequestArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (manualRequestArray.length > 0) illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		jd.insert("", fieldNum, valueNum, 1);
	}
	
	/**
	 * Always throws and never returns normally, so in the callers the insert that follows runs
	 * only when the size check has passed.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}
	
	/**
	 * A null JDynArray gives an all-empty converter, and any other gives a new converter read
	 * through the JDynArray constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if(jd==null){
			return new ManualRequestConverter();
		}else{
			return new ManualRequestConverter(jd);
		}	
	}
}
