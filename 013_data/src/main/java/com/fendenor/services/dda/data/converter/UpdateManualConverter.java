/*
 * Maps one ten-field UpdateManual record to and from three positional formats: jVar, jVarClient
 * and JDynArray. All three use the same field order, taken from the shared index constants.
 * Reading fills either this converter's own fields or an UpdateManual the caller passes in.
 * Writing builds a new container, or fills a position inside a JDynArray the caller passes in.
 * Lists and arrays pass through converter objects: the format helpers build or read converters,
 * and the data*Converter* copy methods move values between converters and UpdateManual objects.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.UpdateManual;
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
 * Implements all three conversion interfaces, so one instance holds the ten values as plain
 * strings and can also be handed to the jVar, jVarClient and JDynArray helpers as a record. The
 * get methods serve those interfaces as factories.
 */
public class UpdateManualConverter
	implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Positions of the ten fields inside a record, counted from 1. Every read and write in all
	 * three formats uses these numbers, so a record written by toJDyn() holds the transaction
	 * reference at position 4, and fromJDyn reads it back from 4. Changing one constant moves that
	 * field in every format at once, and data written under the old numbering would then be read
	 * into the wrong fields.
	 */
	final int RESERVEID_INDEX = 1;

	final int COMPANYID_INDEX = 2;

	final int UPDATEFLAG_INDEX = 3;

	final int TRANSACTIONREFERENCE_INDEX = 4;

	final int REQUESTSOURCE_INDEX = 5;

	final int REQUESTCODE_INDEX = 6;

	final int REQUESTDESC_INDEX = 7;

	final int AAAREFERENCE_INDEX = 8;

	final int AAACHARGEAMOUNT_INDEX = 9;

	final int OVERDRAFTAMOUNT_INDEX = 10;

	/**
	 * Every value is held as a string, the two amounts included; no parsing or number checking
	 * happens anywhere in this class.
	 */
	private String reserveID;

	private String companyID;

	private String updateFlag;

	private String transactionReference;

	private String requestSource;

	private String requestCode;

	private String requestDesc;

	private String aaaReference;

	private String aaaChargeAmount;

	private String overdraftAmount;

	/**
	 * Every constructor runs this first. A blank converter, such as the one the get factories
	 * return for null input, therefore reports empty strings rather than null.
	 */
	private void init() {
		reserveID = "";
		companyID = "";
		updateFlag = "";
		transactionReference = "";
		requestSource = "";
		requestCode = "";
		requestDesc = "";
		aaaReference = "";
		aaaChargeAmount = "";
		overdraftAmount = "";
	}

	/**
	 * Empty record. It is the blank instance passed to the list and array helpers, the element
	 * created by the copy loops, and the result of each get factory for null input.
	 */
	public UpdateManualConverter() {
		this.init();
	}

	/**
	 * Fills the fields from a jVar record through fromJVar after init. get(jVar) uses this for any
	 * non-null input.
	 */
	public UpdateManualConverter(final jVar jv) throws InvalidNestLevelException {
		this.init();
		this.fromJVar(jv);
	}

	/**
	 * Same as the jVar constructor, but reads through fromJVarClient. get(jVarClient) uses it for
	 * non-null input.
	 */
	public UpdateManualConverter(final jVarClient jv) throws InvalidNestLevelException {
		this.init();
		this.fromJVarClient(jv);
	}

	/**
	 * Same again for a JDynArray, through fromJDyn. get(JDynArray) uses it for non-null input.
	 */
	public UpdateManualConverter(final JDynArray jd) throws InvalidNestLevelException {
		this.init();
		this.fromJDyn(jd);
	}

	/**
	 * Getters return the stored reference unchanged. After construction each one is an empty
	 * string until a setter or a from* method replaces it.
	 */
	public String getReserveID() {
		return this.reserveID;
	}

	public String getCompanyID() {
		return this.companyID;
	}

	public String getUpdateFlag() {
		return this.updateFlag;
	}

	public String getTransactionReference() {
		return this.transactionReference;
	}

	public String getRequestSource() {
		return this.requestSource;
	}

	public String getRequestCode() {
		return this.requestCode;
	}

	public String getRequestDesc() {
		return this.requestDesc;
	}

	public String getAaaReference() {
		return this.aaaReference;
	}

	public String getAaaChargeAmount() {
		return this.aaaChargeAmount;
	}

	public String getOverdraftAmount() {
		return this.overdraftAmount;
	}

	/**
	 * Setters store the value as given, with no trimming and no null check. A null set here
	 * reaches the format helpers unchanged when toJVar(), toJVarClient() or toJDyn() run.
	 */
	public void setReserveID(final String newReserveID) {
		this.reserveID = newReserveID;
	}

	public void setCompanyID(final String newCompanyID) {
		this.companyID = newCompanyID;
	}

	public void setUpdateFlag(final String newUpdateFlag) {
		this.updateFlag = newUpdateFlag;
	}

	public void setTransactionReference(final String newTransactionReference) {
		this.transactionReference = newTransactionReference;
	}

	public void setRequestSource(final String newRequestSource) {
		this.requestSource = newRequestSource;
	}

	public void setRequestCode(final String newRequestCode) {
		this.requestCode = newRequestCode;
	}

	public void setRequestDesc(final String newRequestDesc) {
		this.requestDesc = newRequestDesc;
	}

	public void setAaaReference(final String newAaaReference) {
		this.aaaReference = newAaaReference;
	}

	public void setAaaChargeAmount(final String newAaaChargeAmount) {
		this.aaaChargeAmount = newAaaChargeAmount;
	}

	public void setOverdraftAmount(final String newOverdraftAmount) {
		this.overdraftAmount = newOverdraftAmount;
	}

	/**
	 * Copies all ten values from an UpdateManual into a converter, field for field. It neither
	 * reads nor changes this instance, so any converter can run it for other objects.
	 */
	public void dataToConverter(final UpdateManual source, final UpdateManualConverter target) throws InvalidNestLevelException {
		target.setReserveID(source.getReserveID());
		target.setCompanyID(source.getCompanyID());
		target.setUpdateFlag(source.getUpdateFlag());
		target.setTransactionReference(source.getTransactionReference());
		target.setRequestSource(source.getRequestSource());
		target.setRequestCode(source.getRequestCode());
		target.setRequestDesc(source.getRequestDesc());
		target.setAaaReference(source.getAaaReference());
		target.setAaaChargeAmount(source.getAaaChargeAmount());
		target.setOverdraftAmount(source.getOverdraftAmount());
	}

	/**
	 * Reverse of dataToConverter: copies a converter's ten values into an UpdateManual, again
	 * without touching this instance.
	 */
	public void dataFromConverter(final UpdateManualConverter source, final UpdateManual target) throws InvalidNestLevelException {
		target.setReserveID(source.getReserveID());
		target.setCompanyID(source.getCompanyID());
		target.setUpdateFlag(source.getUpdateFlag());
		target.setTransactionReference(source.getTransactionReference());
		target.setRequestSource(source.getRequestSource());
		target.setRequestCode(source.getRequestCode());
		target.setRequestDesc(source.getRequestDesc());
		target.setAaaReference(source.getAaaReference());
		target.setAaaChargeAmount(source.getAaaChargeAmount());
		target.setOverdraftAmount(source.getOverdraftAmount());
	}

	/**
	 * Appends one new converter per source element, in source order. Entries already in targetList
	 * stay in front, and an empty source leaves the target unchanged.
	 */
	public void dataListToConverterList(final List<UpdateManual> sourceList, final List<UpdateManualConverter> targetList) throws InvalidNestLevelException {
		for(int i = 0; i < sourceList.size(); i++) {
			final UpdateManualConverter updateManualConverter = new UpdateManualConverter();
			this.dataToConverter(sourceList.get(i), updateManualConverter);
			targetList.add(updateManualConverter);
		}
	}

	/**
	 * Appends one new UpdateManual per converter, in order. The list-reading methods use this as
	 * the last step after a helper has filled the converter list.
	 */
	public void dataListFromConverterList(final List<UpdateManualConverter> sourceList, final List<UpdateManual> targetList) throws InvalidNestLevelException {
		for(int i = 0; i < sourceList.size(); i++) {
			final UpdateManual updateManual = new UpdateManual();
			this.dataFromConverter(sourceList.get(i), updateManual);
			targetList.add(updateManual);
		}
	}

	/**
	 * Writes converter i into slot i of the caller's array. targetArray must be at least as long
	 * as sourceArray, or the loop throws ArrayIndexOutOfBoundsException once it has filled the
	 * earlier slots. Slots past the source length are left as they were.
	 */
	public void dataArrayToConverterArray(final UpdateManual[] sourceArray, final UpdateManualConverter[] targetArray) throws InvalidNestLevelException {
		for(int i = 0; i < sourceArray.length; i++) {
			final UpdateManualConverter updateManualConverter = new UpdateManualConverter();
			this.dataToConverter(sourceArray[i], updateManualConverter);
			targetArray[i] =  updateManualConverter;
		}
	}

	/**
	 * Same slot-for-slot rule in the other direction. With a source of 3 converters, slots 0 to 2
	 * of targetArray are replaced by new UpdateManual objects.
	 */
	public void dataArrayFromConverterArray(final UpdateManualConverter[] sourceArray, final UpdateManual[] targetArray) throws InvalidNestLevelException {
		for(int i = 0; i < sourceArray.length; i++) {
			final UpdateManual updateManual = new UpdateManual();
			this.dataFromConverter(sourceArray[i], updateManual);
			targetArray[i] =  updateManual;
		}
	}

	//---------- jVar Conversion Methods ----------

	public void fromJVar(final jVar jv) throws InvalidNestLevelException {
		// Reads positions 1 to 10 of jv into this converter's own fields, replacing what init or
		// an earlier read left there. A new JVarUtils is created for each call, whereas the other
		// two formats reuse the helper from getInstance.
		final JVarUtils utils = new JVarUtils();
		this.setReserveID(utils.getString(jv, RESERVEID_INDEX));
		this.setCompanyID(utils.getString(jv, COMPANYID_INDEX));
		this.setUpdateFlag(utils.getString(jv, UPDATEFLAG_INDEX));
		this.setTransactionReference(utils.getString(jv, TRANSACTIONREFERENCE_INDEX));
		this.setRequestSource(utils.getString(jv, REQUESTSOURCE_INDEX));
		this.setRequestCode(utils.getString(jv, REQUESTCODE_INDEX));
		this.setRequestDesc(utils.getString(jv, REQUESTDESC_INDEX));
		this.setAaaReference(utils.getString(jv, AAAREFERENCE_INDEX));
		this.setAaaChargeAmount(utils.getString(jv, AAACHARGEAMOUNT_INDEX));
		this.setOverdraftAmount(utils.getString(jv, OVERDRAFTAMOUNT_INDEX));
	}

	/**
	 * Same field mapping as the one-argument form, but the values go into the caller's
	 * UpdateManual and this converter's fields stay as they were.
	 */
	public void fromJVar(final UpdateManual updateManual, final jVar jv) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		updateManual.setReserveID(utils.getString(jv, RESERVEID_INDEX));
		updateManual.setCompanyID(utils.getString(jv, COMPANYID_INDEX));
		updateManual.setUpdateFlag(utils.getString(jv, UPDATEFLAG_INDEX));
		updateManual.setTransactionReference(utils.getString(jv, TRANSACTIONREFERENCE_INDEX));
		updateManual.setRequestSource(utils.getString(jv, REQUESTSOURCE_INDEX));
		updateManual.setRequestCode(utils.getString(jv, REQUESTCODE_INDEX));
		updateManual.setRequestDesc(utils.getString(jv, REQUESTDESC_INDEX));
		updateManual.setAaaReference(utils.getString(jv, AAAREFERENCE_INDEX));
		updateManual.setAaaChargeAmount(utils.getString(jv, AAACHARGEAMOUNT_INDEX));
		updateManual.setOverdraftAmount(utils.getString(jv, OVERDRAFTAMOUNT_INDEX));
	}

	/**
	 * Reads a record nested inside field fieldNum of jv: each value is addressed by fieldNum first
	 * and then by its index constant. For example, with fieldNum 3 the request code comes from 3
	 * then 6.
	 */
	public void fromJVar(final UpdateManual updateManual, final jVar jv, final int fieldNum) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		updateManual.setReserveID(utils.getString(jv, fieldNum, RESERVEID_INDEX));
		updateManual.setCompanyID(utils.getString(jv, fieldNum, COMPANYID_INDEX));
		updateManual.setUpdateFlag(utils.getString(jv, fieldNum, UPDATEFLAG_INDEX));
		updateManual.setTransactionReference(utils.getString(jv, fieldNum, TRANSACTIONREFERENCE_INDEX));
		updateManual.setRequestSource(utils.getString(jv, fieldNum, REQUESTSOURCE_INDEX));
		updateManual.setRequestCode(utils.getString(jv, fieldNum, REQUESTCODE_INDEX));
		updateManual.setRequestDesc(utils.getString(jv, fieldNum, REQUESTDESC_INDEX));
		updateManual.setAaaReference(utils.getString(jv, fieldNum, AAAREFERENCE_INDEX));
		updateManual.setAaaChargeAmount(utils.getString(jv, fieldNum, AAACHARGEAMOUNT_INDEX));
		updateManual.setOverdraftAmount(utils.getString(jv, fieldNum, OVERDRAFTAMOUNT_INDEX));
	}

	/**
	 * One level deeper than the fieldNum form. With fieldNum 2 and mvNum 4, the overdraft amount
	 * is read from 2, 4, 10 and the reserve id from 2, 4, 1.
	 */
	public void fromJVar(final UpdateManual updateManual, final jVar jv, final int fieldNum, final int mvNum) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		updateManual.setReserveID(utils.getString(jv, fieldNum, mvNum, RESERVEID_INDEX));
		updateManual.setCompanyID(utils.getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
		updateManual.setUpdateFlag(utils.getString(jv, fieldNum, mvNum, UPDATEFLAG_INDEX));
		updateManual.setTransactionReference(utils.getString(jv, fieldNum, mvNum, TRANSACTIONREFERENCE_INDEX));
		updateManual.setRequestSource(utils.getString(jv, fieldNum, mvNum, REQUESTSOURCE_INDEX));
		updateManual.setRequestCode(utils.getString(jv, fieldNum, mvNum, REQUESTCODE_INDEX));
		updateManual.setRequestDesc(utils.getString(jv, fieldNum, mvNum, REQUESTDESC_INDEX));
		updateManual.setAaaReference(utils.getString(jv, fieldNum, mvNum, AAAREFERENCE_INDEX));
		updateManual.setAaaChargeAmount(utils.getString(jv, fieldNum, mvNum, AAACHARGEAMOUNT_INDEX));
		updateManual.setOverdraftAmount(utils.getString(jv, fieldNum, mvNum, OVERDRAFTAMOUNT_INDEX));
	}

	/**
	 * The JVarUtils helper fills a list of converters from jv. Each converter is then copied into
	 * a new UpdateManual, which is appended to the caller's list after any entries it already
	 * held.
	 */
	public void fromJVar(final List<UpdateManual> updateManualList, final jVar jv) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		final List<UpdateManualConverter> updateManualConverterList = new ArrayList<UpdateManualConverter>();
		utils.getJVarObjectList(jv, updateManualConverterList, new UpdateManualConverter());
		this.dataListFromConverterList(updateManualConverterList, updateManualList);
	}

	/**
	 * As the list form above, except that the helper collects only the records held under field
	 * fieldNum of jv.
	 */
	public void fromJVar(final List<UpdateManual> updateManualList, final jVar jv, final int fieldNum) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		final List<UpdateManualConverter> updateManualConverterList = new ArrayList<UpdateManualConverter>();
		utils.getJVarObjectList(jv, fieldNum, updateManualConverterList, new UpdateManualConverter());
		this.dataListFromConverterList(updateManualConverterList, updateManualList);
	}

	public void fromJVar(final UpdateManual[] updateManualArray, final jVar jv) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		// The converter array is sized to the attribute count of jv. dataArrayFromConverterArray
		// then writes that many slots, so the caller's array must be at least that long.
		final UpdateManualConverter[] updateManualConverterArray = new UpdateManualConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, updateManualConverterArray, new UpdateManualConverter());
		this.dataArrayFromConverterArray(updateManualConverterArray, updateManualArray);
	}

	public void fromJVar(final UpdateManual[] updateManualArray, final jVar jv, final int fieldNum) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		// Here the size comes from the number of values in field fieldNum. With three values
		// there, slots 0 to 2 of the caller's array are filled.
		final UpdateManualConverter[] updateManualConverterArray = new UpdateManualConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, updateManualConverterArray, new UpdateManualConverter());
		this.dataArrayFromConverterArray(updateManualConverterArray, updateManualArray);
	}

	public jVar toJVar() throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		// A new jVar is obtained from jVarFactory.get, and each of this converter's fields is
		// stored at its index constant.
		final jVar jv = jVarFactory.get();
		utils.setValue(jv, RESERVEID_INDEX, this.reserveID);
		utils.setValue(jv, COMPANYID_INDEX, this.companyID);
		utils.setValue(jv, UPDATEFLAG_INDEX, this.updateFlag);
		utils.setValue(jv, TRANSACTIONREFERENCE_INDEX, this.transactionReference);
		utils.setValue(jv, REQUESTSOURCE_INDEX, this.requestSource);
		utils.setValue(jv, REQUESTCODE_INDEX, this.requestCode);
		utils.setValue(jv, REQUESTDESC_INDEX, this.requestDesc);
		utils.setValue(jv, AAAREFERENCE_INDEX, this.aaaReference);
		utils.setValue(jv, AAACHARGEAMOUNT_INDEX, this.aaaChargeAmount);
		utils.setValue(jv, OVERDRAFTAMOUNT_INDEX, this.overdraftAmount);
		return jv;
	}

	/**
	 * Same layout as toJVar(), but the values come from the given UpdateManual and this
	 * converter's fields are not read.
	 */
	public jVar toJVar(final UpdateManual updateManual) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		utils.setValue(jv, RESERVEID_INDEX, updateManual.getReserveID());
		utils.setValue(jv, COMPANYID_INDEX, updateManual.getCompanyID());
		utils.setValue(jv, UPDATEFLAG_INDEX, updateManual.getUpdateFlag());
		utils.setValue(jv, TRANSACTIONREFERENCE_INDEX, updateManual.getTransactionReference());
		utils.setValue(jv, REQUESTSOURCE_INDEX, updateManual.getRequestSource());
		utils.setValue(jv, REQUESTCODE_INDEX, updateManual.getRequestCode());
		utils.setValue(jv, REQUESTDESC_INDEX, updateManual.getRequestDesc());
		utils.setValue(jv, AAAREFERENCE_INDEX, updateManual.getAaaReference());
		utils.setValue(jv, AAACHARGEAMOUNT_INDEX, updateManual.getAaaChargeAmount());
		utils.setValue(jv, OVERDRAFTAMOUNT_INDEX, updateManual.getOverdraftAmount());
		return jv;
	}

	public jVar toJVar(final List<UpdateManual> updateManualList) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		// Each element becomes its own converter and is stored at position i + 1, because
		// positions count from 1: the first element lands at 1 and the third at 3. An empty list
		// returns the factory's jVar with nothing set.
		for(int i = 0; i < updateManualList.size(); i++) {
			final UpdateManualConverter updateManualConverter = new UpdateManualConverter();
			this.dataToConverter(updateManualList.get(i), updateManualConverter);
			utils.setValue(jv, i + 1, updateManualConverter);
		}
		return jv;
	}

	public jVar toJVar(final UpdateManual[] updateManualArray) throws InvalidNestLevelException {
		final JVarUtils utils = new JVarUtils();
		final jVar jv = jVarFactory.get();
		// Array index i maps to position i + 1, as in the list form. Every element is read through
		// dataToConverter, so each must be non-null for its getters to run.
		for(int i = 0; i < updateManualArray.length; i++) {
			final UpdateManualConverter updateManualConverter = new UpdateManualConverter();
			this.dataToConverter(updateManualArray[i], updateManualConverter);
			utils.setValue(jv, i + 1, updateManualConverter);
		}
		return jv;
	}

	/**
	 * Factory behind the JVarObject interface. A null jVar gives a blank converter with every
	 * field empty; any other jVar gives a converter filled by fromJVar.
	 */
	public JVarObject get(final jVar jv) throws InvalidNestLevelException {
		if(jv == null) {
			return new UpdateManualConverter();
		}
		else {
			return new UpdateManualConverter(jv);
		}
	}

	//---------- JVarClient Conversion Methods ----------

	public void fromJVarClient(final jVarClient jv) throws InvalidNestLevelException {
		// Mirrors the one-argument fromJVar, but goes through the shared JVarClientUtils instance,
		// fetched again by getInstance for each field. The values land in this converter.
		this.setReserveID(JVarClientUtils.getInstance().getString(jv, RESERVEID_INDEX));
		this.setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		this.setUpdateFlag(JVarClientUtils.getInstance().getString(jv, UPDATEFLAG_INDEX));
		this.setTransactionReference(JVarClientUtils.getInstance().getString(jv, TRANSACTIONREFERENCE_INDEX));
		this.setRequestSource(JVarClientUtils.getInstance().getString(jv, REQUESTSOURCE_INDEX));
		this.setRequestCode(JVarClientUtils.getInstance().getString(jv, REQUESTCODE_INDEX));
		this.setRequestDesc(JVarClientUtils.getInstance().getString(jv, REQUESTDESC_INDEX));
		this.setAaaReference(JVarClientUtils.getInstance().getString(jv, AAAREFERENCE_INDEX));
		this.setAaaChargeAmount(JVarClientUtils.getInstance().getString(jv, AAACHARGEAMOUNT_INDEX));
		this.setOverdraftAmount(JVarClientUtils.getInstance().getString(jv, OVERDRAFTAMOUNT_INDEX));
	}

	public void fromJVarClient(final UpdateManual updateManual, final jVarClient jv) throws InvalidNestLevelException {
		// Same mapping as above, but the values are written into the caller's UpdateManual instead
		// of this converter.
		updateManual.setReserveID(JVarClientUtils.getInstance().getString(jv, RESERVEID_INDEX));
		updateManual.setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		updateManual.setUpdateFlag(JVarClientUtils.getInstance().getString(jv, UPDATEFLAG_INDEX));
		updateManual.setTransactionReference(JVarClientUtils.getInstance().getString(jv, TRANSACTIONREFERENCE_INDEX));
		updateManual.setRequestSource(JVarClientUtils.getInstance().getString(jv, REQUESTSOURCE_INDEX));
		updateManual.setRequestCode(JVarClientUtils.getInstance().getString(jv, REQUESTCODE_INDEX));
		updateManual.setRequestDesc(JVarClientUtils.getInstance().getString(jv, REQUESTDESC_INDEX));
		updateManual.setAaaReference(JVarClientUtils.getInstance().getString(jv, AAAREFERENCE_INDEX));
		updateManual.setAaaChargeAmount(JVarClientUtils.getInstance().getString(jv, AAACHARGEAMOUNT_INDEX));
		updateManual.setOverdraftAmount(JVarClientUtils.getInstance().getString(jv, OVERDRAFTAMOUNT_INDEX));
	}

	public void fromJVarClient(final UpdateManual updateManual, final jVarClient jv, final int fieldNum) throws InvalidNestLevelException {
		// Nested read under field fieldNum. For example, with fieldNum 5 the update flag comes
		// from 5 then 3.
		updateManual.setReserveID(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVEID_INDEX));
		updateManual.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANYID_INDEX));
		updateManual.setUpdateFlag(JVarClientUtils.getInstance().getString(jv, fieldNum, UPDATEFLAG_INDEX));
		updateManual.setTransactionReference(JVarClientUtils.getInstance().getString(jv, fieldNum, TRANSACTIONREFERENCE_INDEX));
		updateManual.setRequestSource(JVarClientUtils.getInstance().getString(jv, fieldNum, REQUESTSOURCE_INDEX));
		updateManual.setRequestCode(JVarClientUtils.getInstance().getString(jv, fieldNum, REQUESTCODE_INDEX));
		updateManual.setRequestDesc(JVarClientUtils.getInstance().getString(jv, fieldNum, REQUESTDESC_INDEX));
		updateManual.setAaaReference(JVarClientUtils.getInstance().getString(jv, fieldNum, AAAREFERENCE_INDEX));
		updateManual.setAaaChargeAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, AAACHARGEAMOUNT_INDEX));
		updateManual.setOverdraftAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, OVERDRAFTAMOUNT_INDEX));
	}

	public void fromJVarClient(final UpdateManual updateManual, final jVarClient jv, final int fieldNum, final int mvNum) throws InvalidNestLevelException {
		// Two levels down. With fieldNum 1 and mvNum 2, the request description is read from 1, 2,
		// 7.
		updateManual.setReserveID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESERVEID_INDEX));
		updateManual.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
		updateManual.setUpdateFlag(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, UPDATEFLAG_INDEX));
		updateManual.setTransactionReference(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TRANSACTIONREFERENCE_INDEX));
		updateManual.setRequestSource(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, REQUESTSOURCE_INDEX));
		updateManual.setRequestCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, REQUESTCODE_INDEX));
		updateManual.setRequestDesc(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, REQUESTDESC_INDEX));
		updateManual.setAaaReference(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, AAAREFERENCE_INDEX));
		updateManual.setAaaChargeAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, AAACHARGEAMOUNT_INDEX));
		updateManual.setOverdraftAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, OVERDRAFTAMOUNT_INDEX));
	}

	public void fromJVarClient(final List<UpdateManual> updateManualList, final jVarClient jv) throws InvalidNestLevelException {
		final List<UpdateManualConverter> updateManualConverterList = new ArrayList<UpdateManualConverter>();
		// The helper fills converters from the whole jVarClient, and dataListFromConverterList
		// then appends their values to the caller's list as new UpdateManual objects.
		JVarClientUtils.getInstance().getJVarObjectList(jv, updateManualConverterList, new UpdateManualConverter());
		this.dataListFromConverterList(updateManualConverterList, updateManualList);
	}

	public void fromJVarClient(final List<UpdateManual> updateManualList, final jVarClient jv, final int fieldNum) throws InvalidNestLevelException {
		final List<UpdateManualConverter> updateManualConverterList = new ArrayList<UpdateManualConverter>();
		// Same two steps, limited to the records the helper finds under field fieldNum.
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, updateManualConverterList, new UpdateManualConverter());
		this.dataListFromConverterList(updateManualConverterList, updateManualList);
	}

	public void fromJVarClient(final UpdateManual[] updateManualArray, final jVarClient jv) throws InvalidNestLevelException {
		// Sized from the attribute count the client helper reports. The caller's array must be at
		// least that long to take every record.
		final UpdateManualConverter[] updateManualConverterArray = new UpdateManualConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, updateManualConverterArray, new UpdateManualConverter());
		this.dataArrayFromConverterArray(updateManualConverterArray, updateManualArray);
	}

	public void fromJVarClient(final UpdateManual[] updateManualArray, final jVarClient jv, final int fieldNum) throws InvalidNestLevelException {
		// Sized from the value count of field fieldNum. The caller's array must be at least that
		// long.
		final UpdateManualConverter[] updateManualConverterArray = new UpdateManualConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, updateManualConverterArray, new UpdateManualConverter());
		this.dataArrayFromConverterArray(updateManualConverterArray, updateManualArray);
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// The jVarClient comes from jVarClientFactory.get, and this converter's ten fields are
		// stored at positions 1 to 10.
		final jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, RESERVEID_INDEX, this.reserveID);
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, this.companyID);
		JVarClientUtils.getInstance().setValue(jv, UPDATEFLAG_INDEX, this.updateFlag);
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONREFERENCE_INDEX, this.transactionReference);
		JVarClientUtils.getInstance().setValue(jv, REQUESTSOURCE_INDEX, this.requestSource);
		JVarClientUtils.getInstance().setValue(jv, REQUESTCODE_INDEX, this.requestCode);
		JVarClientUtils.getInstance().setValue(jv, REQUESTDESC_INDEX, this.requestDesc);
		JVarClientUtils.getInstance().setValue(jv, AAAREFERENCE_INDEX, this.aaaReference);
		JVarClientUtils.getInstance().setValue(jv, AAACHARGEAMOUNT_INDEX, this.aaaChargeAmount);
		JVarClientUtils.getInstance().setValue(jv, OVERDRAFTAMOUNT_INDEX, this.overdraftAmount);
		return jv;
	}

	public jVarClient toJVarClient(final UpdateManual updateManual) throws InvalidNestLevelException {
		// Same layout as toJVarClient(), taken from the given UpdateManual.
		final jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, RESERVEID_INDEX, updateManual.getReserveID());
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, updateManual.getCompanyID());
		JVarClientUtils.getInstance().setValue(jv, UPDATEFLAG_INDEX, updateManual.getUpdateFlag());
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONREFERENCE_INDEX, updateManual.getTransactionReference());
		JVarClientUtils.getInstance().setValue(jv, REQUESTSOURCE_INDEX, updateManual.getRequestSource());
		JVarClientUtils.getInstance().setValue(jv, REQUESTCODE_INDEX, updateManual.getRequestCode());
		JVarClientUtils.getInstance().setValue(jv, REQUESTDESC_INDEX, updateManual.getRequestDesc());
		JVarClientUtils.getInstance().setValue(jv, AAAREFERENCE_INDEX, updateManual.getAaaReference());
		JVarClientUtils.getInstance().setValue(jv, AAACHARGEAMOUNT_INDEX, updateManual.getAaaChargeAmount());
		JVarClientUtils.getInstance().setValue(jv, OVERDRAFTAMOUNT_INDEX, updateManual.getOverdraftAmount());
		return jv;
	}

	public jVarClient toJVarClient(final List<UpdateManual> updateManualList) throws InvalidNestLevelException {
		final jVarClient jv = jVarClientFactory.get();
		// Positions start at 1, so list element i is stored at position i + 1 as a converter built
		// by dataToConverter. An empty list returns the factory's object with nothing set.
		for(int i = 0; i < updateManualList.size(); i++) {
			final UpdateManualConverter updateManualConverter = new UpdateManualConverter();
			this.dataToConverter(updateManualList.get(i), updateManualConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, updateManualConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(final UpdateManual[] updateManualArray) throws InvalidNestLevelException {
		final jVarClient jv = jVarClientFactory.get();
		// Array version of the list write, with the same i + 1 position rule.
		for(int i = 0; i < updateManualArray.length; i++) {
			final UpdateManualConverter updateManualConverter = new UpdateManualConverter();
			this.dataToConverter(updateManualArray[i], updateManualConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, updateManualConverter);
		}
		return jv;
	}

	/**
	 * Factory for the JVarClientObject interface: null gives a blank converter, anything else a
	 * converter read through fromJVarClient.
	 */
	public JVarClientObject get(final jVarClient jv) throws InvalidNestLevelException {
		if(jv == null) {
			return new UpdateManualConverter();
		}
		else {
			return new UpdateManualConverter(jv);
		}
	}

	//---------- JDyn Conversion Methods ----------

	public void fromJDyn(final JDynArray jd) throws InvalidNestLevelException {
		// Reads positions 1 to 10 of the JDynArray into this converter through the shared
		// JDynUtils instance, replacing any earlier values.
		this.setReserveID(JDynUtils.getInstance().getString(jd, RESERVEID_INDEX));
		this.setCompanyID(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		this.setUpdateFlag(JDynUtils.getInstance().getString(jd, UPDATEFLAG_INDEX));
		this.setTransactionReference(JDynUtils.getInstance().getString(jd, TRANSACTIONREFERENCE_INDEX));
		this.setRequestSource(JDynUtils.getInstance().getString(jd, REQUESTSOURCE_INDEX));
		this.setRequestCode(JDynUtils.getInstance().getString(jd, REQUESTCODE_INDEX));
		this.setRequestDesc(JDynUtils.getInstance().getString(jd, REQUESTDESC_INDEX));
		this.setAaaReference(JDynUtils.getInstance().getString(jd, AAAREFERENCE_INDEX));
		this.setAaaChargeAmount(JDynUtils.getInstance().getString(jd, AAACHARGEAMOUNT_INDEX));
		this.setOverdraftAmount(JDynUtils.getInstance().getString(jd, OVERDRAFTAMOUNT_INDEX));
	}

	public void fromJDyn(final UpdateManual updateManual, final JDynArray jd) throws InvalidNestLevelException {
		// Same positions as above, but the values go into the caller's UpdateManual.
		updateManual.setReserveID(JDynUtils.getInstance().getString(jd, RESERVEID_INDEX));
		updateManual.setCompanyID(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		updateManual.setUpdateFlag(JDynUtils.getInstance().getString(jd, UPDATEFLAG_INDEX));
		updateManual.setTransactionReference(JDynUtils.getInstance().getString(jd, TRANSACTIONREFERENCE_INDEX));
		updateManual.setRequestSource(JDynUtils.getInstance().getString(jd, REQUESTSOURCE_INDEX));
		updateManual.setRequestCode(JDynUtils.getInstance().getString(jd, REQUESTCODE_INDEX));
		updateManual.setRequestDesc(JDynUtils.getInstance().getString(jd, REQUESTDESC_INDEX));
		updateManual.setAaaReference(JDynUtils.getInstance().getString(jd, AAAREFERENCE_INDEX));
		updateManual.setAaaChargeAmount(JDynUtils.getInstance().getString(jd, AAACHARGEAMOUNT_INDEX));
		updateManual.setOverdraftAmount(JDynUtils.getInstance().getString(jd, OVERDRAFTAMOUNT_INDEX));
	}

	public void fromJDyn(final UpdateManual updateManual, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
		// Reads the record kept as values of attribute fieldNum. For example, with fieldNum 4 the
		// AAA reference comes from 4, 8.
		updateManual.setReserveID(JDynUtils.getInstance().getString(jd, fieldNum, RESERVEID_INDEX));
		updateManual.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, COMPANYID_INDEX));
		updateManual.setUpdateFlag(JDynUtils.getInstance().getString(jd, fieldNum, UPDATEFLAG_INDEX));
		updateManual.setTransactionReference(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONREFERENCE_INDEX));
		updateManual.setRequestSource(JDynUtils.getInstance().getString(jd, fieldNum, REQUESTSOURCE_INDEX));
		updateManual.setRequestCode(JDynUtils.getInstance().getString(jd, fieldNum, REQUESTCODE_INDEX));
		updateManual.setRequestDesc(JDynUtils.getInstance().getString(jd, fieldNum, REQUESTDESC_INDEX));
		updateManual.setAaaReference(JDynUtils.getInstance().getString(jd, fieldNum, AAAREFERENCE_INDEX));
		updateManual.setAaaChargeAmount(JDynUtils.getInstance().getString(jd, fieldNum, AAACHARGEAMOUNT_INDEX));
		updateManual.setOverdraftAmount(JDynUtils.getInstance().getString(jd, fieldNum, OVERDRAFTAMOUNT_INDEX));
	}

	public void fromJDyn(final UpdateManual updateManual, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
		// Reads the record kept as subvalues of fieldNum, valueNum. With fieldNum 2 and valueNum
		// 3, the company id comes from 2, 3, 2.
		updateManual.setReserveID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESERVEID_INDEX));
		updateManual.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANYID_INDEX));
		updateManual.setUpdateFlag(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, UPDATEFLAG_INDEX));
		updateManual.setTransactionReference(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, TRANSACTIONREFERENCE_INDEX));
		updateManual.setRequestSource(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, REQUESTSOURCE_INDEX));
		updateManual.setRequestCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, REQUESTCODE_INDEX));
		updateManual.setRequestDesc(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, REQUESTDESC_INDEX));
		updateManual.setAaaReference(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, AAAREFERENCE_INDEX));
		updateManual.setAaaChargeAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, AAACHARGEAMOUNT_INDEX));
		updateManual.setOverdraftAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, OVERDRAFTAMOUNT_INDEX));
	}

	public void fromJDyn(final List<UpdateManual> updateManualList, final JDynArray jd) throws InvalidNestLevelException {
		final List<UpdateManualConverter> updateManualConverterList = new ArrayList<UpdateManualConverter>();
		// The JDynUtils helper fills converters from the whole array, and their values are
		// appended to the caller's list as new UpdateManual objects.
		JDynUtils.getInstance().getJDynObjectList(jd, updateManualConverterList, new UpdateManualConverter());
		this.dataListFromConverterList(updateManualConverterList, updateManualList);
	}

	public void fromJDyn(final List<UpdateManual> updateManualList, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
		final List<UpdateManualConverter> updateManualConverterList = new ArrayList<UpdateManualConverter>();
		// Same two steps, but the helper works only on attribute fieldNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, updateManualConverterList, new UpdateManualConverter());
		this.dataListFromConverterList(updateManualConverterList, updateManualList);
	}

	public void fromJDyn(final List<UpdateManual> updateManualList, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
		final List<UpdateManualConverter> updateManualConverterList = new ArrayList<UpdateManualConverter>();
		// Same two steps, but the helper starts from fieldNum, valueNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, updateManualConverterList, new UpdateManualConverter());
		this.dataListFromConverterList(updateManualConverterList, updateManualList);
	}

	public void fromJDyn(final UpdateManual[] updateManualArray, final JDynArray jd) throws InvalidNestLevelException {
		// The size comes from the JDynArray's own attribute count rather than from the utility
		// class. The caller's array must be at least that long.
		final UpdateManualConverter[] updateManualConverterArray = new UpdateManualConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, updateManualConverterArray, new UpdateManualConverter());
		this.dataArrayFromConverterArray(updateManualConverterArray, updateManualArray);
	}

	public void fromJDyn(final UpdateManual[] updateManualArray, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException {
		// Sized from the value count of attribute fieldNum. Each value is turned into one
		// converter and then into one UpdateManual.
		final UpdateManualConverter[] updateManualConverterArray = new UpdateManualConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, updateManualConverterArray, new UpdateManualConverter());
		this.dataArrayFromConverterArray(updateManualConverterArray, updateManualArray);
	}

	public void fromJDyn(final UpdateManual[] updateManualArray, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
		// The subvalues under fieldNum/valueNum hold one record, so this runs at most once and
		// stores it at array index 0; the caller's array must then hold at least one entry or the
		// store throws ArrayIndexOutOfBoundsException.
		for(int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			final UpdateManual updateManual = new UpdateManual();
			// Reads the single record through the four-argument fromJDyn, so subvalues 1 to 10
			// under fieldNum, valueNum supply its fields.
			this.fromJDyn(updateManual, jd, fieldNum, valueNum);
			updateManualArray[i - 1] = updateManual;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		// A new JDynArray receives this converter's fields at positions 1 to 10. Unlike
		// toJDyn(UpdateManual), the values are passed straight to setValue without getStringValue.
		final JDynArray jd = new JDynArray();
		final JDynUtils utils = JDynUtils.getInstance();
		utils.setValue(jd, RESERVEID_INDEX, this.reserveID);
		utils.setValue(jd, COMPANYID_INDEX, this.companyID);
		utils.setValue(jd, UPDATEFLAG_INDEX, this.updateFlag);
		utils.setValue(jd, TRANSACTIONREFERENCE_INDEX, this.transactionReference);
		utils.setValue(jd, REQUESTSOURCE_INDEX, this.requestSource);
		utils.setValue(jd, REQUESTCODE_INDEX, this.requestCode);
		utils.setValue(jd, REQUESTDESC_INDEX, this.requestDesc);
		utils.setValue(jd, AAAREFERENCE_INDEX, this.aaaReference);
		utils.setValue(jd, AAACHARGEAMOUNT_INDEX, this.aaaChargeAmount);
		utils.setValue(jd, OVERDRAFTAMOUNT_INDEX, this.overdraftAmount);
		return jd;
	}

	public JDynArray toJDyn(final UpdateManual updateManual) throws InvalidNestLevelException {
		final JDynArray jd = new JDynArray();
		final JDynUtils utils = JDynUtils.getInstance();
		// Each getter result goes through getStringValue before it is stored. The stored form is
		// whatever that helper returns for the value.
		utils.setValue(jd, RESERVEID_INDEX, utils.getStringValue(updateManual.getReserveID()));
		utils.setValue(jd, COMPANYID_INDEX, utils.getStringValue(updateManual.getCompanyID()));
		utils.setValue(jd, UPDATEFLAG_INDEX, utils.getStringValue(updateManual.getUpdateFlag()));
		utils.setValue(jd, TRANSACTIONREFERENCE_INDEX, utils.getStringValue(updateManual.getTransactionReference()));
		utils.setValue(jd, REQUESTSOURCE_INDEX, utils.getStringValue(updateManual.getRequestSource()));
		utils.setValue(jd, REQUESTCODE_INDEX, utils.getStringValue(updateManual.getRequestCode()));
		utils.setValue(jd, REQUESTDESC_INDEX, utils.getStringValue(updateManual.getRequestDesc()));
		utils.setValue(jd, AAAREFERENCE_INDEX, utils.getStringValue(updateManual.getAaaReference()));
		utils.setValue(jd, AAACHARGEAMOUNT_INDEX, utils.getStringValue(updateManual.getAaaChargeAmount()));
		utils.setValue(jd, OVERDRAFTAMOUNT_INDEX, utils.getStringValue(updateManual.getOverdraftAmount()));
		return jd;
	}

	public void toJDyn(final UpdateManual updateManual, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException  {
		final JDynUtils utils = JDynUtils.getInstance();
		// Writes the record into the caller's JDynArray as values of attribute fieldNum. For
		// fieldNum 2, the company id goes to 2, 2 and the overdraft amount to 2, 10. This method's
		// own calls touch no other attribute.
		utils.setValue(jd, fieldNum, RESERVEID_INDEX, utils.getStringValue(updateManual.getReserveID()));
		utils.setValue(jd, fieldNum, COMPANYID_INDEX, utils.getStringValue(updateManual.getCompanyID()));
		utils.setValue(jd, fieldNum, UPDATEFLAG_INDEX, utils.getStringValue(updateManual.getUpdateFlag()));
		utils.setValue(jd, fieldNum, TRANSACTIONREFERENCE_INDEX, utils.getStringValue(updateManual.getTransactionReference()));
		utils.setValue(jd, fieldNum, REQUESTSOURCE_INDEX, utils.getStringValue(updateManual.getRequestSource()));
		utils.setValue(jd, fieldNum, REQUESTCODE_INDEX, utils.getStringValue(updateManual.getRequestCode()));
		utils.setValue(jd, fieldNum, REQUESTDESC_INDEX, utils.getStringValue(updateManual.getRequestDesc()));
		utils.setValue(jd, fieldNum, AAAREFERENCE_INDEX, utils.getStringValue(updateManual.getAaaReference()));
		utils.setValue(jd, fieldNum, AAACHARGEAMOUNT_INDEX, utils.getStringValue(updateManual.getAaaChargeAmount()));
		utils.setValue(jd, fieldNum, OVERDRAFTAMOUNT_INDEX, utils.getStringValue(updateManual.getOverdraftAmount()));
	}

	public void toJDyn(final UpdateManual updateManual, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException  {
		final JDynUtils utils = JDynUtils.getInstance();
		// Writes the record as subvalues under fieldNum, valueNum. With fieldNum 1 and valueNum 3,
		// the request code lands at 1, 3, 6.
		utils.setValue(jd, fieldNum, valueNum, RESERVEID_INDEX, utils.getStringValue(updateManual.getReserveID()));
		utils.setValue(jd, fieldNum, valueNum, COMPANYID_INDEX, utils.getStringValue(updateManual.getCompanyID()));
		utils.setValue(jd, fieldNum, valueNum, UPDATEFLAG_INDEX, utils.getStringValue(updateManual.getUpdateFlag()));
		utils.setValue(jd, fieldNum, valueNum, TRANSACTIONREFERENCE_INDEX, utils.getStringValue(updateManual.getTransactionReference()));
		utils.setValue(jd, fieldNum, valueNum, REQUESTSOURCE_INDEX, utils.getStringValue(updateManual.getRequestSource()));
		utils.setValue(jd, fieldNum, valueNum, REQUESTCODE_INDEX, utils.getStringValue(updateManual.getRequestCode()));
		utils.setValue(jd, fieldNum, valueNum, REQUESTDESC_INDEX, utils.getStringValue(updateManual.getRequestDesc()));
		utils.setValue(jd, fieldNum, valueNum, AAAREFERENCE_INDEX, utils.getStringValue(updateManual.getAaaReference()));
		utils.setValue(jd, fieldNum, valueNum, AAACHARGEAMOUNT_INDEX, utils.getStringValue(updateManual.getAaaChargeAmount()));
		utils.setValue(jd, fieldNum, valueNum, OVERDRAFTAMOUNT_INDEX, utils.getStringValue(updateManual.getOverdraftAmount()));
	}

	public JDynArray toJDyn(final List<UpdateManual> updateManualList) throws InvalidNestLevelException {
		final JDynArray jd = new JDynArray();
		final List<UpdateManualConverter> updateManualConverterList = new ArrayList<UpdateManualConverter>();
		// The list is first turned into converters, and then setJDynObjectList lays them out in
		// the new JDynArray.
		this.dataListToConverterList(updateManualList, updateManualConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, updateManualConverterList);
		return jd;
	}

	public void toJDyn(final List<UpdateManual> updateManualList, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException  {
		final List<UpdateManualConverter> updateManualConverterList = new ArrayList<UpdateManualConverter>();
		// Same conversion, with the converters written by the helper into attribute fieldNum of
		// the caller's array.
		this.dataListToConverterList(updateManualList, updateManualConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, updateManualConverterList);
	}

	public void toJDyn(final List<UpdateManual> updateManualList, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
		// A record placed under a value would need a further level for its ten fields, and this
		// class never writes that level. Any non-empty list therefore throws
		// InvalidNestLevelException, and an empty list only inserts one empty string at fieldNum,
		// valueNum, position 1.
		if(updateManualList.size() > 0) {
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	public JDynArray toJDyn(final UpdateManual[] updateManualArray) throws InvalidNestLevelException  {
		final JDynArray jd = new JDynArray();
		// Each element gets its own attribute: element 0 goes to attribute 1 and element 1 to
		// attribute 2, through the three-argument toJDyn. Each record's fields therefore become
		// values 1 to 10 of its attribute.
		for(int i = 0; i < updateManualArray.length; i++) {
			this.toJDyn(updateManualArray[i], jd, i + 1);
		}
		return jd;
	}

	public void toJDyn(final UpdateManual[] updateManualArray, final JDynArray jd, final int fieldNum) throws InvalidNestLevelException  {
		for(int i = 0; i < updateManualArray.length; i++) {
			// Elements become values of attribute fieldNum: element 0 is written to value 1,
			// element 1 to value 2, with each record's fields as subvalues 1 to 10.
			this.toJDyn(updateManualArray[i], jd, fieldNum, i + 1);
		}
	}

	public void toJDyn(final UpdateManual[] updateManualArray, final JDynArray jd, final int fieldNum, final int valueNum) throws InvalidNestLevelException {
		// Same rule as the list form: any non-empty array throws InvalidNestLevelException, and an
		// empty one inserts a single empty entry at fieldNum, valueNum.
		if(updateManualArray.length > 0) {
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	//Standard method for dynamic array to handle the illegal nest level problem
	public void illegalNestLevel(final String errorMessage) throws InvalidNestLevelException {
		// Always throws and never returns normally. Both value-level toJDyn methods use it to
		// refuse a write that would nest records below a value.
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Factory for the JDynObject interface: a null array gives a blank converter, and any other
	 * array gives a converter filled by fromJDyn.
	 */
	public JDynObject get(final JDynArray jd) throws InvalidNestLevelException {
		if(jd == null) {
			return new UpdateManualConverter();
		}
		else {
			return new UpdateManualConverter(jd);
		}
	}

}
