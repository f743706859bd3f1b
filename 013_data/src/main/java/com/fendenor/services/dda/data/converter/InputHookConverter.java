/*
 * Converts InputHook records, each holding five string members, to and from three multi-valued
 * record forms: jVar, jVarClient and JDynArray. Each member sits at a fixed position from 1 to 5,
 * set by the index constants. That position is either at the top level of a record or below a
 * given field, or field and value, when the record is nested inside a larger one. Most list and
 * array readers let the shared utility classes fill InputHookConverter instances, then copy them
 * into new InputHook objects through dataFromConverter; the list writers go the other way through
 * dataToConverter. At field-and-value depth the list and array writers accept only empty input.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.InputHook;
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
 * Acts both as the converter and, through its own five fields, as the intermediate record that the
 * utility classes fill or read. The three get methods let those classes obtain instances built
 * from a jVar, a jVarClient or a JDynArray.
 */
public class InputHookConverter implements JVarObject, JVarClientObject,
		JDynObject {

	/**
	 * Positions of the five members inside one record, counted from 1 in the same order for every
	 * reader and writer. Changing one value changes the layout on both sides, so data written with
	 * the old layout would be read into the wrong member.
	 */
	final int COMPANYID_INDEX = 1;

	final int ACCOUNTNUMBER_INDEX = 2;

	final int ACCOUNTCURRENCY_INDEX = 3;

	final int FTNUMBER_INDEX = 4;

	final int ACCOUNTCOMPANY_INDEX = 5;

	
	/**
	 * Member values of this converter; init sets each to the empty string, so a converter made
	 * without a source returns "" rather than null from its getters.
	 */
	private String companyID;

	
	private String accountNumber;

	
	private String accountCurrency;

	
	private String ftNumber;

	
	private String accountCompany;

	/**
	 * Initialise all the attributes
	 *
	 */
	private void init() {
		this.companyID = "";
		this.accountNumber = "";
		this.accountCurrency = "";
		this.ftNumber = "";
		this.accountCompany = "";
	};

	/**
	 * Constructor
	 *
	 */
	public InputHookConverter() {
		init();
	}

	/**
	 * Builds a converter from the top-level positions 1 to 5 of a jVar; the fields are set to ""
	 * first and then each is replaced by the value read.
	 */
	public InputHookConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	};

	/**
	 * Same as the jVar constructor, but reads through JVarClientUtils.
	 */
	public InputHookConverter(jVarClient jv)
			throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	};

	/**
	 * Same as the jVar constructor, but reads the top-level positions of a JDynArray through
	 * JDynUtils.
	 */
	public InputHookConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	};

	
	public String getCompanyID() {
		return this.companyID;
	};

	
	public String getAccountNumber() {
		return this.accountNumber;
	};

	
	public String getAccountCurrency() {
		return this.accountCurrency;
	};

	
	public String getFtNumber() {
		return this.ftNumber;
	};

	
	public String getAccountCompany() {
		return this.accountCompany;
	};

	
	public void setCompanyID(String newCompanyID) {
		this.companyID = newCompanyID;
	};

	
	public void setAccountNumber(String newAccountNumber) {
		this.accountNumber = newAccountNumber;
	};

	
	public void setAccountCurrency(String newAccountCurrency) {
		this.accountCurrency = newAccountCurrency;
	};

	
	public void setFtNumber(String newFtNumber) {
		this.ftNumber = newFtNumber;
	};

	
	public void setAccountCompany(String newAccountCompany) {
		this.accountCompany = newAccountCompany;
	};

	/**
	 * Ignores this instance's own fields and copies the five members of source onto target,
	 * sharing the same String references. The instance it is called on serves only as the
	 * receiver, so any converter works.
	 */
	public void dataToConverter(InputHook source, InputHookConverter target)
			throws InvalidNestLevelException {
		target.setCompanyID(source.getCompanyID());
		target.setAccountNumber(source.getAccountNumber());
		target.setAccountCurrency(source.getAccountCurrency());
		target.setFtNumber(source.getFtNumber());
		target.setAccountCompany(source.getAccountCompany());
	};

	/**
	 * Mirror of dataToConverter, used by the list and array readers to turn the filled converters
	 * into InputHook objects.
	 */
	public void dataFromConverter(InputHookConverter source, InputHook target)
			throws InvalidNestLevelException {
		target.setCompanyID(source.getCompanyID());
		target.setAccountNumber(source.getAccountNumber());
		target.setAccountCurrency(source.getAccountCurrency());
		target.setFtNumber(source.getFtNumber());
		target.setAccountCompany(source.getAccountCompany());
	};

	/**
	 * Appends one new converter per source element in the same order and leaves existing elements
	 * of targetList in place; an empty source list leaves the target unchanged.
	 */
	public void dataListToConverterList(List<InputHook> sourceList,
			List<InputHookConverter> targetList)
			throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			InputHookConverter inputHookConverter = new InputHookConverter();
			dataToConverter(sourceList.get(i), inputHookConverter);
			targetList.add(inputHookConverter);
		}
	};

	/**
	 * Appends rather than replaces, so a caller that passes a non-empty list gets the new records
	 * after the old ones.
	 */
	public void dataListFromConverterList(
			List<InputHookConverter> sourceList, List<InputHook> targetList)
			throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			InputHook inputHook = new InputHook();
			dataFromConverter(sourceList.get(i), inputHook);
			targetList.add(inputHook);
		}
	};

	/**
	 * Writes slot i of the target for slot i of the source, so the target must be at least as long
	 * as the source; extra target slots keep what they held.
	 */
	public void dataArrayToConverterArray(InputHook[] sourceArray,
			InputHookConverter[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			InputHookConverter inputHookConverter = new InputHookConverter();
			dataToConverter(sourceArray[i], inputHookConverter);
			targetArray[i] = inputHookConverter;
		}
	};

	/**
	 * Same index rule as dataArrayToConverterArray. The array readers size their converter array
	 * from the record and pass the caller's array here, so the caller's array must be at least
	 * that long.
	 */
	public void dataArrayFromConverterArray(
			InputHookConverter[] sourceArray, InputHook[] targetArray)
			throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			InputHook inputHook = new InputHook();
			dataFromConverter(sourceArray[i], inputHook);
			targetArray[i] = inputHook;
		}
	};

	/**
	 * jVar methods
	 *
	 *
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// A new utility object is made on each call; this fills this converter's own fields from
		// the top-level positions 1 to 5.
		JVarUtils utils = new JVarUtils();
		this.setCompanyID(utils.getString(jv, COMPANYID_INDEX));
		this.setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
		this.setAccountCurrency(utils.getString(jv, ACCOUNTCURRENCY_INDEX));
		this.setFtNumber(utils.getString(jv, FTNUMBER_INDEX));
		this.setAccountCompany(utils.getString(jv, ACCOUNTCOMPANY_INDEX));
	};

	/**
	 * Same read as fromJVar(jVar), but into the given InputHook, leaving this converter unchanged.
	 */
	public void fromJVar(InputHook inputHook, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		inputHook.setCompanyID(utils.getString(jv, COMPANYID_INDEX));
		inputHook.setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
		inputHook.setAccountCurrency(utils.getString(jv, ACCOUNTCURRENCY_INDEX));
		inputHook.setFtNumber(utils.getString(jv, FTNUMBER_INDEX));
		inputHook.setAccountCompany(utils.getString(jv, ACCOUNTCOMPANY_INDEX));
	};

	public void fromJVar(InputHook inputHook, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// With a field number, the five members are read from positions 1 to 5 below field
		// fieldNum, so one record occupies one field of a larger record.
		inputHook.setCompanyID(utils.getString(jv, fieldNum, COMPANYID_INDEX));
		inputHook.setAccountNumber(utils.getString(jv, fieldNum,
				ACCOUNTNUMBER_INDEX));
		inputHook.setAccountCurrency(utils.getString(jv, fieldNum,
				ACCOUNTCURRENCY_INDEX));
		inputHook.setFtNumber(utils.getString(jv, fieldNum, FTNUMBER_INDEX));
		inputHook.setAccountCompany(utils.getString(jv, fieldNum,
				ACCOUNTCOMPANY_INDEX));
	};

	public void fromJVar(InputHook inputHook, jVar jv, int fieldNum, int mvNum)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// One level deeper: the members are positions 1 to 5 below value mvNum of field fieldNum.
		inputHook.setCompanyID(utils.getString(jv, fieldNum, mvNum,
				COMPANYID_INDEX));
		inputHook.setAccountNumber(utils.getString(jv, fieldNum, mvNum,
				ACCOUNTNUMBER_INDEX));
		inputHook.setAccountCurrency(utils.getString(jv, fieldNum, mvNum,
				ACCOUNTCURRENCY_INDEX));
		inputHook.setFtNumber(utils.getString(jv, fieldNum, mvNum,
				FTNUMBER_INDEX));
		inputHook.setAccountCompany(utils.getString(jv, fieldNum, mvNum,
				ACCOUNTCOMPANY_INDEX));
	};

	public void fromJVar(List<InputHook> inputHookList, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// A fresh InputHookConverter is passed as the prototype the utility uses to build
		// elements; the filled converters are then copied, in order, onto the end of
		// inputHookList.
		List<InputHookConverter> inputHookConverterList = new ArrayList<InputHookConverter>();
		utils.getJVarObjectList(jv, inputHookConverterList,
				new InputHookConverter());
		dataListFromConverterList(inputHookConverterList, inputHookList);
	};

	public void fromJVar(List<InputHook> inputHookList, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<InputHookConverter> inputHookConverterList = new ArrayList<InputHookConverter>();
		utils.getJVarObjectList(jv, fieldNum, inputHookConverterList,
				new InputHookConverter());
		dataListFromConverterList(inputHookConverterList, inputHookList);
	};

	public void fromJVar(InputHook[] inputHookArray, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The converter array is sized from the attribute count of jv, and every slot is copied
		// into inputHookArray at the same index, so the caller's array must hold at least that
		// many elements. For example, a jv with three attributes fills slots 0 to 2.
		InputHookConverter[] inputHookConverterArray = new InputHookConverter[utils
				.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, inputHookConverterArray,
				new InputHookConverter());
		dataArrayFromConverterArray(inputHookConverterArray, inputHookArray);
	};

	public void fromJVar(InputHook[] inputHookArray, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Here the size is the number of values under fieldNum, so each value of that field is
		// taken as one record.
		InputHookConverter[] inputHookConverterArray = new InputHookConverter[utils
				.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, inputHookConverterArray,
				new InputHookConverter());
		dataArrayFromConverterArray(inputHookConverterArray, inputHookArray);
	};

	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Builds a new jVar from the factory and stores this converter's five fields at positions
		// 1 to 5, the layout fromJVar(jVar) reads back.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, COMPANYID_INDEX, companyID);
		utils.setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
		utils.setValue(jv, ACCOUNTCURRENCY_INDEX, accountCurrency);
		utils.setValue(jv, FTNUMBER_INDEX, ftNumber);
		utils.setValue(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
		return jv;
	};

	/**
	 * Same layout as toJVar(), but taken from an InputHook, leaving this converter unchanged.
	 */
	public jVar toJVar(InputHook inputHook) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, COMPANYID_INDEX, inputHook.getCompanyID());
		utils.setValue(jv, ACCOUNTNUMBER_INDEX, inputHook.getAccountNumber());
		utils.setValue(jv, ACCOUNTCURRENCY_INDEX,
				inputHook.getAccountCurrency());
		utils.setValue(jv, FTNUMBER_INDEX, inputHook.getFtNumber());
		utils.setValue(jv, ACCOUNTCOMPANY_INDEX, inputHook.getAccountCompany());
		return jv;
	};

	public jVar toJVar(List<InputHook> inputHookList)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Element i of the list is stored at position i + 1 because positions count from 1. A
		// two-element list fills positions 1 and 2, each holding a converter whose members the
		// utility writes below that position. An empty list returns a jVar with nothing set.
		for (int i = 0; i < inputHookList.size(); i++) {
			InputHookConverter inputHookConverter = new InputHookConverter();
			dataToConverter(inputHookList.get(i), inputHookConverter);
			utils.setValue(jv, i + 1, inputHookConverter);
		}
		return jv;
	};

	public jVar toJVar(InputHook[] inputHookArray)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Same numbering as the list form: array slot i goes to position i + 1.
		for (int i = 0; i < inputHookArray.length; i++) {
			InputHookConverter inputHookConverter = new InputHookConverter();
			dataToConverter(inputHookArray[i], inputHookConverter);
			utils.setValue(jv, i + 1, inputHookConverter);
		}
		return jv;
	};

	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// A null jVar yields a converter whose members are all "", so the utility receives an
		// empty record instead of a failure.
		if (jv == null)
			return new InputHookConverter();
		else
			return new InputHookConverter(jv);
	};

	/**
	 * jVarClient methods
	 *
	 *
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// getInstance is called once per member; the result uses the same positions 1 to 5 layout
		// as fromJVar.
		this.setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		this.setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
		this.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, ACCOUNTCURRENCY_INDEX));
		this.setFtNumber(JVarClientUtils.getInstance().getString(jv, FTNUMBER_INDEX));
		this.setAccountCompany(JVarClientUtils.getInstance().getString(jv, ACCOUNTCOMPANY_INDEX));
	};

	public void fromJVarClient(InputHook inputHook, jVarClient jv)
			throws InvalidNestLevelException {
		inputHook.setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		inputHook.setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
		inputHook.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, ACCOUNTCURRENCY_INDEX));
		inputHook.setFtNumber(JVarClientUtils.getInstance().getString(jv, FTNUMBER_INDEX));
		inputHook.setAccountCompany(JVarClientUtils.getInstance().getString(jv, ACCOUNTCOMPANY_INDEX));
	};

	public void fromJVarClient(InputHook inputHook, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {
		// Reads the members below field fieldNum, matching fromJVar with a field number.
		inputHook.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANYID_INDEX));
		inputHook.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));
		inputHook.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCURRENCY_INDEX));
		inputHook.setFtNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, FTNUMBER_INDEX));
		inputHook.setAccountCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCOMPANY_INDEX));
	};

	public void fromJVarClient(InputHook inputHook, jVarClient jv, int fieldNum,
			int mvNum) throws InvalidNestLevelException {
		inputHook.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
		inputHook.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTNUMBER_INDEX));
		inputHook.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTCURRENCY_INDEX));
		inputHook.setFtNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FTNUMBER_INDEX));
		inputHook.setAccountCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACCOUNTCOMPANY_INDEX));
	};

	public void fromJVarClient(List<InputHook> inputHookList, jVarClient jv)
			throws InvalidNestLevelException {
		// Same prototype and append steps as fromJVar(List, jVar).
		List<InputHookConverter> inputHookConverterList = new ArrayList<InputHookConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, inputHookConverterList,
				new InputHookConverter());
		dataListFromConverterList(inputHookConverterList, inputHookList);
	};

	public void fromJVarClient(List<InputHook> inputHookList, jVarClient jv,
			int fieldNum) throws InvalidNestLevelException {
		List<InputHookConverter> inputHookConverterList = new ArrayList<InputHookConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, inputHookConverterList,
				new InputHookConverter());
		dataListFromConverterList(inputHookConverterList, inputHookList);
	};

	public void fromJVarClient(InputHook[] inputHookArray, jVarClient jv)
			throws InvalidNestLevelException {
		// Sized from the attribute count of jv, as in the jVar form; the caller's array must hold
		// at least that many elements.
		InputHookConverter[] inputHookConverterArray = 
			new InputHookConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, inputHookConverterArray,
				new InputHookConverter());
		dataArrayFromConverterArray(inputHookConverterArray, inputHookArray);
	};

	public void fromJVarClient(InputHook[] inputHookArray, jVarClient jv,
			int fieldNum) throws InvalidNestLevelException {
		InputHookConverter[] inputHookConverterArray = 
			new InputHookConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, inputHookConverterArray,
				new InputHookConverter());
		dataArrayFromConverterArray(inputHookConverterArray, inputHookArray);
	};

	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Writes this converter's fields at positions 1 to 5 of a new jVarClient, the layout
		// fromJVarClient(jVarClient) reads.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, companyID);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCURRENCY_INDEX, accountCurrency);
		JVarClientUtils.getInstance().setValue(jv, FTNUMBER_INDEX, ftNumber);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, accountCompany);
		return jv;
	};

	public jVarClient toJVarClient(InputHook inputHook)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, inputHook.getCompanyID());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, inputHook.getAccountNumber());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCURRENCY_INDEX, inputHook.getAccountCurrency());
		JVarClientUtils.getInstance().setValue(jv, FTNUMBER_INDEX, inputHook.getFtNumber());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, inputHook.getAccountCompany());
		return jv;
	};

	public jVarClient toJVarClient(List<InputHook> inputHookList)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Element i goes to position i + 1, matching the jVar list writer.
		for (int i = 0; i < inputHookList.size(); i++) {
			InputHookConverter inputHookConverter = new InputHookConverter();
			dataToConverter(inputHookList.get(i), inputHookConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, inputHookConverter);
		}
		return jv;
	};

	public jVarClient toJVarClient(InputHook[] inputHookArray)
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < inputHookArray.length; i++) {
			InputHookConverter inputHookConverter = new InputHookConverter();
			dataToConverter(inputHookArray[i], inputHookConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, inputHookConverter);
		}
		return jv;
	};

	public JVarClientObject get(jVarClient jv)
			throws InvalidNestLevelException {
		// A null jVarClient yields an all-empty converter, as in get(jVar).
		if (jv == null)
			return new InputHookConverter();
		else
			return new InputHookConverter(jv);
	};

	/**
	 * jDyn methods
	 *
	 *
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Fills this converter from positions 1 to 5 of the JDynArray, the layout toJDyn() writes.
		this.setCompanyID(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		this.setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));
		this.setAccountCurrency(JDynUtils.getInstance().getString(jd, ACCOUNTCURRENCY_INDEX));
		this.setFtNumber(JDynUtils.getInstance().getString(jd, FTNUMBER_INDEX));
		this.setAccountCompany(JDynUtils.getInstance().getString(jd, ACCOUNTCOMPANY_INDEX));
	};

	public void fromJDyn(InputHook inputHook, JDynArray jd)
			throws InvalidNestLevelException {
		inputHook.setCompanyID(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		inputHook.setAccountNumber(JDynUtils.getInstance().getString(jd, ACCOUNTNUMBER_INDEX));
		inputHook.setAccountCurrency(JDynUtils.getInstance().getString(jd, ACCOUNTCURRENCY_INDEX));
		inputHook.setFtNumber(JDynUtils.getInstance().getString(jd, FTNUMBER_INDEX));
		inputHook.setAccountCompany(JDynUtils.getInstance().getString(jd, ACCOUNTCOMPANY_INDEX));
	};

	public void fromJDyn(InputHook inputHook, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		// Members are read as values 1 to 5 of field fieldNum, the layout that toJDyn(InputHook,
		// JDynArray, int) writes.
		inputHook.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, COMPANYID_INDEX));
		inputHook.setAccountNumber(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTNUMBER_INDEX));
		inputHook.setAccountCurrency(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTCURRENCY_INDEX));
		inputHook.setFtNumber(JDynUtils.getInstance().getString(jd, fieldNum, FTNUMBER_INDEX));
		inputHook.setAccountCompany(JDynUtils.getInstance().getString(jd, fieldNum, ACCOUNTCOMPANY_INDEX));
	};

	public void fromJDyn(InputHook inputHook, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		// Members are read as subvalues 1 to 5 of value valueNum in field fieldNum, the layout the
		// four-argument toJDyn for one InputHook writes.
		inputHook.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANYID_INDEX));
		inputHook.setAccountNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX));
		inputHook.setAccountCurrency(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTCURRENCY_INDEX));
		inputHook.setFtNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FTNUMBER_INDEX));
		inputHook.setAccountCompany(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACCOUNTCOMPANY_INDEX));
	};

	public void fromJDyn(List<InputHook> inputHookList, JDynArray jd)
			throws InvalidNestLevelException {
		List<InputHookConverter> inputHookConverterList = new ArrayList<InputHookConverter>();
		// The utility fills the converter list from the top level of jd, and the result is
		// appended in order to inputHookList.
		JDynUtils.getInstance().getJDynObjectList(jd, inputHookConverterList,
				new InputHookConverter());
		dataListFromConverterList(inputHookConverterList, inputHookList);
	};

	public void fromJDyn(List<InputHook> inputHookList, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		List<InputHookConverter> inputHookConverterList = new ArrayList<InputHookConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum,
				inputHookConverterList, new InputHookConverter());
		dataListFromConverterList(inputHookConverterList, inputHookList);
	};

	public void fromJDyn(List<InputHook> inputHookList, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<InputHookConverter> inputHookConverterList = new ArrayList<InputHookConverter>();
		// Unlike the jVar and jVarClient readers, this one also accepts a value number and reads
		// from below value valueNum of field fieldNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,
				inputHookConverterList, new InputHookConverter());
		dataListFromConverterList(inputHookConverterList, inputHookList);
	};

	public void fromJDyn(InputHook[] inputHookArray, JDynArray jd)
			throws InvalidNestLevelException {
		// The array length comes from jd's attribute count; the caller's array must be at least
		// that long because each slot is copied to the same index.
		InputHookConverter[] inputHookConverterArray = new InputHookConverter[jd
				.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, inputHookConverterArray,
				new InputHookConverter());
		dataArrayFromConverterArray(inputHookConverterArray, inputHookArray);
	};

	public void fromJDyn(InputHook[] inputHookArray, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		// The length is the number of values in field fieldNum, one record per value, matching
		// toJDyn(InputHook[], JDynArray, int).
		InputHookConverter[] inputHookConverterArray = new InputHookConverter[jd
				.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum,
				inputHookConverterArray, new InputHookConverter());
		dataArrayFromConverterArray(inputHookConverterArray, inputHookArray);
	};

	public void fromJDyn(InputHook[] inputHookArray, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The subvalues of valueNum hold the five fields of one record, so at most one is read,
		// into slot 0; the array must then hold at least one element or an
		// ArrayIndexOutOfBoundsException follows.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			InputHook inputHook = new InputHook();
			// fromJDyn reads at valueNum itself, not at i, so the loop index only picks the target
			// slot. With no subvalues the body never runs and the array is left untouched.
			this.fromJDyn(inputHook, jd, fieldNum, valueNum);
			inputHookArray[i - 1] = inputHook;
		}
		;
	};

	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Writes this converter's fields at top-level positions 1 to 5 of a new JDynArray, passing
		// them without the getStringValue step that the InputHook forms use.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, companyID);
		JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, accountNumber);
		JDynUtils.getInstance().setValue(jd, ACCOUNTCURRENCY_INDEX, accountCurrency);
		JDynUtils.getInstance().setValue(jd, FTNUMBER_INDEX, ftNumber);
		JDynUtils.getInstance().setValue(jd, ACCOUNTCOMPANY_INDEX, accountCompany);
		return jd;
	};

	public JDynArray toJDyn(InputHook inputHook)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Each InputHook value goes through JDynUtils.getStringValue before it is stored at
		// positions 1 to 5.
		JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getCompanyID()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTCURRENCY_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getAccountCurrency()));
		JDynUtils.getInstance().setValue(jd, FTNUMBER_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getFtNumber()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTCOMPANY_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getAccountCompany()));
		return jd;
	};

	public void toJDyn(InputHook inputHook, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		// Stores the members as values 1 to 5 of field fieldNum, so one record fills one field of
		// the caller's jd.
		JDynUtils.getInstance().setValue(jd, fieldNum, COMPANYID_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getCompanyID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTNUMBER_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCURRENCY_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getAccountCurrency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FTNUMBER_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getFtNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCOMPANY_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getAccountCompany()));
	};

	public void toJDyn(InputHook inputHook, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		// Stores the members as subvalues 1 to 5 of value valueNum in field fieldNum, the deepest
		// level any writer here uses.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANYID_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getCompanyID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCURRENCY_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getAccountCurrency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FTNUMBER_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getFtNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCOMPANY_INDEX, 
				JDynUtils.getInstance().getStringValue(inputHook.getAccountCompany()));
	};

	public JDynArray toJDyn(List<InputHook> inputHookList)
			throws InvalidNestLevelException {
		// Each InputHook is turned into a converter first because setJDynObjectList takes
		// converter objects; the list order gives the record order in jd.
		JDynArray jd = new JDynArray();
		List<InputHookConverter> inputHookConverterList = new ArrayList<InputHookConverter>();
		dataListToConverterList(inputHookList, inputHookConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, inputHookConverterList);
		return jd;
	};

	public void toJDyn(List<InputHook> inputHookList, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		// Same as the top-level list writer, but the records are placed under field fieldNum of
		// the caller's jd.
		List<InputHookConverter> inputHookConverterList = new ArrayList<InputHookConverter>();
		dataListToConverterList(inputHookList, inputHookConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum,
				inputHookConverterList);
	};

	public void toJDyn(List<InputHook> inputHookList, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		// A list of records cannot sit below a single value because a record already uses the
		// subvalue level. Any non-empty list throws InvalidNestLevelException, while an empty list
		// inserts an empty string at subvalue 1 of value valueNum in field fieldNum.
		if (inputHookList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	};

	public JDynArray toJDyn(InputHook[] inputHookArray)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Array slot i becomes field i + 1 with its members as values 1 to 5, so an array of two
		// records fills fields 1 and 2. This differs from toJVar(InputHook[]), which hands whole
		// converters to the utility.
		for (int i = 0; i < inputHookArray.length; i++) {
			this.toJDyn(inputHookArray[i], jd, i + 1);
		}
		;
		return jd;
	};

	public void toJDyn(InputHook[] inputHookArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		// Slot i becomes value i + 1 of field fieldNum, with its members as subvalues; for
		// example, slot 0's currency lands at field fieldNum, value 1, subvalue 3.
		for (int i = 0; i < inputHookArray.length; i++) {
			this.toJDyn(inputHookArray[i], jd, fieldNum, i + 1);
		}
		;
	};

	public void toJDyn(InputHook[] inputHookArray, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		// Same rule as the list form: a non-empty array throws InvalidNestLevelException, and an
		// empty one inserts an empty string at subvalue 1 of value valueNum.
		if (inputHookArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	};

	public void illegalNestLevel(String errorMessage)
			throws InvalidNestLevelException {
		// Always throws; the two deepest writers call it for non-empty input, so their callers
		// must handle InvalidNestLevelException.
		throw new InvalidNestLevelException(errorMessage);
	};

	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// A null JDynArray yields an all-empty converter; otherwise the JDynArray constructor
		// reads positions 1 to 5.
		if (jd == null)
			return new InputHookConverter();
		else
			return new InputHookConverter(jd);
	};

}
