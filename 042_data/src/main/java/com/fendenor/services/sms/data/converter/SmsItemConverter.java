/*
 * Converts SMS item data between the SmsItem bean and three multivalue record forms: jVar,
 * jVarClient and JDynArray. For each form, from* overloads read a whole record, one attribute
 * (fieldNum) or one value (fieldNum, mvNum) into this converter's own fields, a given SmsItem, a
 * list or an array. The to* overloads write the same data back out. Lists and arrays pass through
 * temporary SmsItemConverter instances, which the utility classes build from the template
 * converter through the get methods at the end, and which are then copied to or from SmsItem by
 * the data* helpers. The instance's recordIds list is also used as a scratch buffer by the
 * overloads that fill a separate SmsItem, so those calls overwrite this converter's own record
 * ids.
 */
package com.fendenor.services.sms.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.sms.data.SmsItem;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An instance plays two roles. As a value holder, its four fields are what toJVar(),
 * toJVarClient() and toJDyn() write, and what the from* methods without an SmsItem argument fill.
 * As a converter, it offers overloads that work on SmsItem objects passed in. It also implements
 * the three object interfaces, so it can be handed to the utility classes as a template.
 */
public class SmsItemConverter implements
		JVarObject, JVarClientObject, JDynObject {

	/**
	 * Positions of the four parts within one item, counted from 1 as multivalue positions are. At
	 * the top level they are attributes 1 to 4. In the fieldNum overloads the same numbers are
	 * applied one level below attribute fieldNum.
	 */
	final int COMPANYID_INDEX = 1;
	final int VERSIONID_INDEX = 2;
	final int FUNCTION_INDEX = 3;
	final int RECORDIDS_INDEX = 4;

	private String companyId;
	private String versionId;
	private String function;
	/**
	 * Never null after init. setRecordIds clears and refills this same list object in place, so
	 * the field keeps one list for the instance's whole life.
	 */
	private List<String> recordIds;

	public SmsItemConverter() {
		init();
	}

	/**
	 * Gives every constructor the same starting state of empty strings and an empty list. This is
	 * also what the get methods return for a null input.
	 */
	private void init() {
		companyId = "";
		versionId = "";
		function = "";
		recordIds = new ArrayList<String>();
	}
	
	/**
	 * Constructor building from a jVar array.
	 * @param smsItemJVar	the jVar array holding SmsItemConverter data.
	 * @throws InvalidNestLevelException
	 */
	public SmsItemConverter(jVar smsItemJVar) throws InvalidNestLevelException {
		// init runs first so that fromJVar writes into an empty recordIds list rather than a null
		// field.
		init();
		fromJVar(smsItemJVar);
	}
	
	/**
	 * Constructor building from a jVarClient array.
	 * @param smsItemJVar	the jVarClient array holding SmsItemConverter data.
	 * @throws InvalidNestLevelException
	 */
	public SmsItemConverter(jVarClient smsItemJVar)
			throws InvalidNestLevelException {
		init();
		fromJVarClient(smsItemJVar);
	}
	
	/**
	 * Constructor building from a dynamic array.
	 * @param smsItemJDyn	the dynamic array holding SmsItemConverter data.
	 * @throws InvalidNestLevelException
	 */
	public SmsItemConverter(JDynArray smsItemJDyn)
			throws InvalidNestLevelException {
		init();
		fromJDyn(smsItemJDyn);
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getVersionId() {
		return versionId;
	}

	public String getFunction() {
		return function;
	}

	/**
	 * toArray returns a new array, so changes a caller makes to the result do not reach the
	 * internal list.
	 */
	public String[] getRecordIds() {
		return recordIds.toArray(new String[] {});
	}

	public void setCompanyId(String newCompanyId) {
		companyId = newCompanyId;
	}

	public void setVersionId(String newVersionId) {
		versionId = newVersionId;
	}

	public void setFunction(String newFunction) {
		function = newFunction;
	}

	public void setRecordIds(String[] newRecordIds) {
		// Clearing first makes this a replace rather than an append. A null array makes
		// Collections.addAll throw NullPointerException after the clear, which leaves the list
		// empty.
		recordIds.clear();
		Collections.addAll(recordIds, newRecordIds);
	}

	/**
	 * Reads nothing from this instance, only from data. The record ids are copied element by
	 * element into the target's list, so the two objects share no array.
	 */
	public void dataToConverter(SmsItem data, SmsItemConverter smsItemConverter)
			throws InvalidNestLevelException {
		smsItemConverter.setCompanyId(data.getCompanyId());
		smsItemConverter.setVersionId(data.getVersionId());
		smsItemConverter.setFunction(data.getFunction());
		smsItemConverter.setRecordIds(data.getRecordIds());
	}

	public void dataFromConverter(SmsItemConverter smsItemConverter,
			SmsItem data) throws InvalidNestLevelException {
		data.setCompanyId(smsItemConverter.getCompanyId());
		data.setVersionId(smsItemConverter.getVersionId());
		data.setFunction(smsItemConverter.getFunction());
		data.setRecordIds(smsItemConverter.getRecordIds());
	}

	/**
	 * Appends one new converter per item in list order. Entries already in smsItemConverterList
	 * are kept, and the list grows by smsItemList.size().
	 */
	public void dataListToConverterList(List<SmsItem> smsItemList,
			List<SmsItemConverter> smsItemConverterList)
			throws InvalidNestLevelException {
		for (int i = 0; i < smsItemList.size(); i++) {
			SmsItemConverter smsItemConverter = new SmsItemConverter();
			dataToConverter(smsItemList.get(i), smsItemConverter);
			smsItemConverterList.add(smsItemConverter);
		}
	}

	public void dataListFromConverterList(
			List<SmsItemConverter> smsItemConverterList,
			List<SmsItem> smsItemList) throws InvalidNestLevelException {
		for (int i = 0; i < smsItemConverterList.size(); i++) {
			SmsItem smsItem = new SmsItem();
			dataFromConverter(smsItemConverterList.get(i), smsItem);
			smsItemList.add(smsItem);
		}
	}

	/**
	 * smsItemConverterArr must be at least as long as smsItemArr, or the assignment throws
	 * ArrayIndexOutOfBoundsException. Slots beyond that length are left untouched.
	 */
	public void dataArrayToConverterArray(SmsItem[] smsItemArr,
			SmsItemConverter[] smsItemConverterArr)
			throws InvalidNestLevelException {
		for (int i = 0; i < smsItemArr.length; i++) {
			SmsItemConverter smsItemConverter = new SmsItemConverter();
			dataToConverter(smsItemArr[i], smsItemConverter);
			smsItemConverterArr[i] = smsItemConverter;
		}
	}

	/**
	 * The reverse copy has the same rule: smsItemArr needs at least as many slots as
	 * smsItemConverterArr has elements.
	 */
	public void dataArrayFromConverterArray(
			SmsItemConverter[] smsItemConverterArr, SmsItem[] smsItemArr)
			throws InvalidNestLevelException {
		for (int i = 0; i < smsItemConverterArr.length; i++) {
			SmsItem smsItem = new SmsItem();
			dataFromConverter(smsItemConverterArr[i], smsItem);
			smsItemArr[i] = smsItem;
		}
	}

	// <editor-fold desc="Builders for JVar">
	public void fromJVar(jVar smsItemJVar) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();

		setCompanyId(jvu.getString(smsItemJVar, COMPANYID_INDEX));
		setVersionId(jvu.getString(smsItemJVar, VERSIONID_INDEX));
		setFunction(jvu.getString(smsItemJVar, FUNCTION_INDEX));

		// toArray is evaluated before setRecordIds clears the list, so the ids just read survive
		// the pass through the setter.
		jvu.getStringList(smsItemJVar, RECORDIDS_INDEX, recordIds);
		setRecordIds(recordIds.toArray(new String[] {}));
	}

	public void fromJVar(SmsItem smsItem, jVar smsItemJVar)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();

		smsItem.setCompanyId(jvu.getString(smsItemJVar, COMPANYID_INDEX));
		smsItem.setVersionId(jvu.getString(smsItemJVar, VERSIONID_INDEX));
		smsItem.setFunction(jvu.getString(smsItemJVar, FUNCTION_INDEX));
		// recordIds here is this converter's own list, used as scratch space. It is cleared,
		// filled from the record and copied into smsItem, and afterwards it still holds those ids.
		recordIds.clear();
		jvu.getStringList(smsItemJVar, RECORDIDS_INDEX, recordIds);
		smsItem.setRecordIds(recordIds.toArray(new String[] {}));
	}

	public void fromJVar(SmsItem smsItem, jVar smsItemJVar, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();

		// Same reads as the two-argument form, but each index is taken within attribute fieldNum
		// instead of at the top level of the record.
		smsItem.setCompanyId(jvu.getString(smsItemJVar, fieldNum,
				COMPANYID_INDEX));
		smsItem.setVersionId(jvu.getString(smsItemJVar, fieldNum,
				VERSIONID_INDEX));
		smsItem.setFunction(jvu
				.getString(smsItemJVar, fieldNum, FUNCTION_INDEX));
		recordIds.clear();
		jvu.getStringList(smsItemJVar, fieldNum, RECORDIDS_INDEX,
				recordIds);
		smsItem.setRecordIds(recordIds.toArray(new String[] {}));
	}

	public void fromJVar(SmsItem smsItem, jVar smsItemJVar, int fieldNum,
			int mvNum) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		smsItem.setCompanyId(jvu.getString(smsItemJVar, fieldNum, mvNum,
				COMPANYID_INDEX));
		smsItem.setVersionId(jvu.getString(smsItemJVar, fieldNum, mvNum,
				VERSIONID_INDEX));
		smsItem.setFunction(jvu.getString(smsItemJVar, fieldNum, mvNum,
				FUNCTION_INDEX));
		// Company, version and function are already set on smsItem when this throws, so a caller
		// that catches the exception holds a partly filled item. The record id list has no level
		// left below a single sub-value.
		illegalNestLevel("recordIds of type List<String> can not be converted from single sub-value");
	}

	public void fromJVar(List<SmsItem> smsItemList, jVar smsItemJVar)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		List<SmsItemConverter> smsItemConverterList = new ArrayList<SmsItemConverter>();
		// The new SmsItemConverter is a template that the utility uses to build one converter per
		// element. Those converters are then copied into fresh SmsItem objects appended to
		// smsItemList.
		jvu.getJVarObjectList(smsItemJVar, smsItemConverterList,
				new SmsItemConverter());
		dataListFromConverterList(smsItemConverterList, smsItemList);
	}

	public void fromJVar(List<SmsItem> smsItemList, jVar smsItemJVar,
			int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		List<SmsItemConverter> smsItemConverterList = new ArrayList<SmsItemConverter>();
		jvu.getJVarObjectList(smsItemJVar, fieldNum, smsItemConverterList,
				new SmsItemConverter());
		dataListFromConverterList(smsItemConverterList, smsItemList);
	}

	public void fromJVar(SmsItem[] smsItemArr, jVar smsItemJVar)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		// The converter array is sized from the record's attribute count, one item per attribute,
		// and smsItemArr must be at least that long. For example, a record of three attributes
		// gives three items, copied to smsItemArr[0] through smsItemArr[2].
		SmsItemConverter[] smsItemConverterArr = new SmsItemConverter[jvu
				.getNumberOfAttributes(smsItemJVar)];
		jvu.getJVarObjectArray(smsItemJVar, smsItemConverterArr,
				new SmsItemConverter());
		dataArrayFromConverterArray(smsItemConverterArr, smsItemArr);
	}

	public void fromJVar(SmsItem[] smsItemArr, jVar smsItemJVar, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		// Here the size is the number of values in attribute fieldNum, so each value of that
		// attribute holds one item.
		SmsItemConverter[] smsItemConverterArr = new SmsItemConverter[jvu
				.getNumberOfValues(smsItemJVar, fieldNum)];
		jvu.getJVarObjectArray(smsItemJVar, fieldNum, smsItemConverterArr,
				new SmsItemConverter());
		dataArrayFromConverterArray(smsItemConverterArr, smsItemArr);
	}

	/**
	 * Writes this instance's own fields, not an SmsItem's, into a fresh jVar, with the parts at
	 * attributes 1 to 4.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar smsItemJVar = jVarFactory.get();

		jvu.setValue(smsItemJVar, COMPANYID_INDEX, companyId);
		jvu.setValue(smsItemJVar, VERSIONID_INDEX, versionId);
		jvu.setValue(smsItemJVar, FUNCTION_INDEX, function);
		jvu.setValue(smsItemJVar, RECORDIDS_INDEX, recordIds);

		return smsItemJVar;
	}

	public jVar toJVar(SmsItem smsItem) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar smsItemJVar = jVarFactory.get();

		jvu.setValue(smsItemJVar, COMPANYID_INDEX, smsItem.getCompanyId());
		jvu.setValue(smsItemJVar, VERSIONID_INDEX, smsItem.getVersionId());
		jvu.setValue(smsItemJVar, FUNCTION_INDEX, smsItem.getFunction());
		// Arrays.asList wraps the item's array in the List form that setValue takes for the record
		// ids, without copying it.
		jvu.setValue(smsItemJVar, RECORDIDS_INDEX,
				Arrays.asList(smsItem.getRecordIds()));

		return smsItemJVar;
	}

	public jVar toJVar(List<SmsItem> smsItemList)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar smsItemJVar = jVarFactory.get();

		for (int i = 0; i < smsItemList.size(); i++) {
			SmsItemConverter smsItemConverter = new SmsItemConverter();
			dataToConverter(smsItemList.get(i), smsItemConverter);
			// Item i is written as a whole converter at attribute i + 1, so the first of three
			// items lands at attribute 1 and the last at attribute 3. An empty list returns the
			// fresh, untouched jVar.
			jvu.setValue(smsItemJVar, i + 1, smsItemConverter);
		}

		return smsItemJVar;
	}

	public jVar toJVar(SmsItem[] smsItemArr)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar smsItemJVar = jVarFactory.get();

		for (int i = 0; i < smsItemArr.length; i++) {
			SmsItemConverter smsItemConverter = new SmsItemConverter();
			dataToConverter(smsItemArr[i], smsItemConverter);
			// Same layout as the list form: array element i goes to attribute i + 1.
			jvu.setValue(smsItemJVar, i + 1, smsItemConverter);
		}

		return smsItemJVar;
	}
	
	// </editor-fold>

	// <editor-fold desc="Builders for JVarClient">
	public void fromJVarClient(jVarClient smsItemJVarClient)
			throws InvalidNestLevelException {

		// JVarClientUtils is obtained through getInstance on every call, whereas the jVar builders
		// create a new JVarUtils.
		setCompanyId(JVarClientUtils.getInstance().getString(
				smsItemJVarClient, COMPANYID_INDEX));
		setVersionId(JVarClientUtils.getInstance().getString(
				smsItemJVarClient, VERSIONID_INDEX));
		setFunction(JVarClientUtils.getInstance().getString(smsItemJVarClient,
				FUNCTION_INDEX));

		JVarClientUtils.getInstance().getStringList(smsItemJVarClient,
				RECORDIDS_INDEX, recordIds);
		setRecordIds(recordIds.toArray(new String[] {}));
	}

	public void fromJVarClient(SmsItem smsItem, jVarClient smsItemJVarClient)
			throws InvalidNestLevelException {

		smsItem.setCompanyId(JVarClientUtils.getInstance().getString(
				smsItemJVarClient, COMPANYID_INDEX));
		smsItem.setVersionId(JVarClientUtils.getInstance().getString(
				smsItemJVarClient, VERSIONID_INDEX));
		smsItem.setFunction(JVarClientUtils.getInstance().getString(
				smsItemJVarClient, FUNCTION_INDEX));
		// Reuses this converter's recordIds as the buffer, so the instance's own ids are replaced
		// by the ones read for smsItem.
		recordIds.clear();
		JVarClientUtils.getInstance().getStringList(smsItemJVarClient,
				RECORDIDS_INDEX, recordIds);
		smsItem.setRecordIds(recordIds.toArray(new String[] {}));
	}

	public void fromJVarClient(SmsItem smsItem, jVarClient smsItemJVarClient,
			int fieldNum) throws InvalidNestLevelException {

		smsItem.setCompanyId(JVarClientUtils.getInstance().getString(
				smsItemJVarClient, fieldNum, COMPANYID_INDEX));
		smsItem.setVersionId(JVarClientUtils.getInstance().getString(
				smsItemJVarClient, fieldNum, VERSIONID_INDEX));
		smsItem.setFunction(JVarClientUtils.getInstance().getString(
				smsItemJVarClient, fieldNum, FUNCTION_INDEX));

		recordIds.clear();
		JVarClientUtils.getInstance().getStringList(smsItemJVarClient,
				fieldNum, RECORDIDS_INDEX, recordIds);
		smsItem.setRecordIds(recordIds.toArray(new String[] {}));
	}

	public void fromJVarClient(SmsItem smsItem, jVarClient smsItemJVarClient,
			int fieldNum, int mvNum) throws InvalidNestLevelException {

		smsItem.setCompanyId(JVarClientUtils.getInstance().getString(
				smsItemJVarClient, fieldNum, mvNum, COMPANYID_INDEX));
		smsItem.setVersionId(JVarClientUtils.getInstance().getString(
				smsItemJVarClient, fieldNum, mvNum, VERSIONID_INDEX));
		smsItem.setFunction(JVarClientUtils.getInstance().getString(
				smsItemJVarClient, fieldNum, mvNum, FUNCTION_INDEX));
		// As in the jVar form, company, version and function are set on smsItem before the
		// exception is thrown.
		illegalNestLevel("recordIds of type List<String> can not be converted from single sub-value");
	}

	public void fromJVarClient(List<SmsItem> smsItemList,
			jVarClient smsItemJVarClient) throws InvalidNestLevelException {

		List<SmsItemConverter> smsItemConverterList = new ArrayList<SmsItemConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(smsItemJVarClient,
				smsItemConverterList, new SmsItemConverter());
		dataListFromConverterList(smsItemConverterList, smsItemList);
	}

	public void fromJVarClient(List<SmsItem> smsItemList,
			jVarClient smsItemJVarClient, int fieldNum)
			throws InvalidNestLevelException {

		List<SmsItemConverter> smsItemConverterList = new ArrayList<SmsItemConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(smsItemJVarClient,
				fieldNum, smsItemConverterList, new SmsItemConverter());
		dataListFromConverterList(smsItemConverterList, smsItemList);
	}

	public void fromJVarClient(SmsItem[] smsItemArr,
			jVarClient smsItemJVarClient) throws InvalidNestLevelException {

		// Sized from the client record's attribute count, and smsItemArr must have at least that
		// many slots.
		SmsItemConverter[] smsItemConverterArr = new SmsItemConverter[JVarClientUtils
				.getInstance().getNumberOfAttributes(smsItemJVarClient)];
		JVarClientUtils.getInstance().getJVarObjectArray(smsItemJVarClient,
				smsItemConverterArr, new SmsItemConverter());
		dataArrayFromConverterArray(smsItemConverterArr, smsItemArr);
	}

	public void fromJVarClient(SmsItem[] smsItemArr,
			jVarClient smsItemJVarClient, int fieldNum)
			throws InvalidNestLevelException {

		SmsItemConverter[] smsItemConverterArr = new SmsItemConverter[JVarClientUtils
				.getInstance().getNumberOfValues(smsItemJVarClient, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(smsItemJVarClient,
				fieldNum, smsItemConverterArr, new SmsItemConverter());

		dataArrayFromConverterArray(smsItemConverterArr, smsItemArr);
	}

	/**
	 * Mirrors toJVar(): this instance's four fields become attributes 1 to 4 of a new jVarClient.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient smsItemJVarClient = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(smsItemJVarClient,
				COMPANYID_INDEX, companyId);
		JVarClientUtils.getInstance().setValue(smsItemJVarClient,
				VERSIONID_INDEX, versionId);
		JVarClientUtils.getInstance().setValue(smsItemJVarClient,
				FUNCTION_INDEX, function);
		JVarClientUtils.getInstance().setValue(smsItemJVarClient,
				RECORDIDS_INDEX, recordIds);

		return smsItemJVarClient;
	}

	public jVarClient toJVarClient(SmsItem smsItem)
			throws InvalidNestLevelException {
		jVarClient smsItemJVarClient = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(smsItemJVarClient,
				COMPANYID_INDEX, smsItem.getCompanyId());
		JVarClientUtils.getInstance().setValue(smsItemJVarClient,
				VERSIONID_INDEX, smsItem.getVersionId());
		JVarClientUtils.getInstance().setValue(smsItemJVarClient,
				FUNCTION_INDEX, smsItem.getFunction());
		JVarClientUtils.getInstance().setValue(smsItemJVarClient,
				RECORDIDS_INDEX, Arrays.asList(smsItem.getRecordIds()));

		return smsItemJVarClient;
	}

	public jVarClient toJVarClient(List<SmsItem> smsItemList)
			throws InvalidNestLevelException {
		jVarClient smsItemJVarClient = jVarClientFactory.get();

		for (int i = 0; i < smsItemList.size(); i++) {
			SmsItemConverter smsItemConverter = new SmsItemConverter();
			dataToConverter(smsItemList.get(i), smsItemConverter);
			// Attribute i + 1 receives item i, so an empty list returns an empty jVarClient.
			JVarClientUtils.getInstance().setValue(smsItemJVarClient, i + 1,
					smsItemConverter);
		}

		return smsItemJVarClient;
	}

	public jVarClient toJVarClient(SmsItem[] smsItemArr)
			throws InvalidNestLevelException {
		jVarClient smsItemJVarClient = jVarClientFactory.get();

		for (int i = 0; i < smsItemArr.length; i++) {
			SmsItemConverter smsItemConverter = new SmsItemConverter();
			dataToConverter(smsItemArr[i], smsItemConverter);
			JVarClientUtils.getInstance().setValue(smsItemJVarClient, i + 1,
					smsItemConverter);
		}

		return smsItemJVarClient;
	}
	// </editor-fold>

	// <editor-fold desc="Builders for JDyn">
	public void fromJDyn(JDynArray smsItemJDyn)
			throws InvalidNestLevelException {

		// Fills this instance from a top-level dynamic array whose parts sit at attributes 1 to 4.
		setCompanyId(JDynUtils.getInstance().getString(smsItemJDyn,
				COMPANYID_INDEX));
		setVersionId(JDynUtils.getInstance().getString(smsItemJDyn,
				VERSIONID_INDEX));
		setFunction(JDynUtils.getInstance().getString(smsItemJDyn,
				FUNCTION_INDEX));

		JDynUtils.getInstance().getStringList(smsItemJDyn, RECORDIDS_INDEX,
				recordIds);
		setRecordIds(recordIds.toArray(new String[] {}));
	}

	public void fromJDyn(SmsItem smsItem, JDynArray smsItemJDyn)
			throws InvalidNestLevelException {

		smsItem.setCompanyId(JDynUtils.getInstance().getString(smsItemJDyn,
				COMPANYID_INDEX));
		smsItem.setVersionId(JDynUtils.getInstance().getString(smsItemJDyn,
				VERSIONID_INDEX));
		smsItem.setFunction(JDynUtils.getInstance().getString(smsItemJDyn,
				FUNCTION_INDEX));
		// The same scratch use of recordIds as in the jVar and jVarClient forms, so this converter
		// ends up holding smsItem's ids.
		recordIds.clear();
		JDynUtils.getInstance().getStringList(smsItemJDyn, RECORDIDS_INDEX,
				recordIds);
		smsItem.setRecordIds(recordIds.toArray(new String[] {}));
	}

	public void fromJDyn(SmsItem smsItem, JDynArray smsItemJDyn, int fieldNum)
			throws InvalidNestLevelException {

		smsItem.setCompanyId(JDynUtils.getInstance().getString(smsItemJDyn,
				fieldNum, COMPANYID_INDEX));
		smsItem.setVersionId(JDynUtils.getInstance().getString(smsItemJDyn,
				fieldNum, VERSIONID_INDEX));
		smsItem.setFunction(JDynUtils.getInstance().getString(smsItemJDyn,
				fieldNum, FUNCTION_INDEX));

		recordIds.clear();
		JDynUtils.getInstance().getStringList(smsItemJDyn, fieldNum,
				RECORDIDS_INDEX, recordIds);
		smsItem.setRecordIds(recordIds.toArray(new String[] {}));
	}

	public void fromJDyn(SmsItem smsItem, JDynArray smsItemJDyn, int fieldNum,
			int mvNum) throws InvalidNestLevelException {

		smsItem.setCompanyId(JDynUtils.getInstance().getString(smsItemJDyn,
				fieldNum, mvNum, COMPANYID_INDEX));
		smsItem.setVersionId(JDynUtils.getInstance().getString(smsItemJDyn,
				fieldNum, mvNum, VERSIONID_INDEX));
		smsItem.setFunction(JDynUtils.getInstance().getString(smsItemJDyn,
				fieldNum, mvNum, FUNCTION_INDEX));
		// The message text differs from the jVar and jVarClient forms, but the same three scalars
		// are set on smsItem before the throw.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public void fromJDyn(List<SmsItem> smsItemList, JDynArray smsItemJDyn)
			throws InvalidNestLevelException {

		List<SmsItemConverter> smsItemConverterList = new ArrayList<SmsItemConverter>();
		JDynUtils.getInstance().getJDynObjectList(smsItemJDyn,
				smsItemConverterList, new SmsItemConverter());
		dataListFromConverterList(smsItemConverterList, smsItemList);
	}

	public void fromJDyn(List<SmsItem> smsItemList, JDynArray smsItemJDyn,
			int fieldNum) throws InvalidNestLevelException {

		List<SmsItemConverter> smsItemConverterList = new ArrayList<SmsItemConverter>();
		JDynUtils.getInstance().getJDynObjectList(smsItemJDyn, fieldNum,
				smsItemConverterList, new SmsItemConverter());
		dataListFromConverterList(smsItemConverterList, smsItemList);
	}

	public void fromJDyn(List<SmsItem> smsItemList, JDynArray smsItemJDyn,
			int fieldNum, int mvNum) throws InvalidNestLevelException {

		List<SmsItemConverter> smsItemConverterList = new ArrayList<SmsItemConverter>();
		// Unlike the single-item form, this list form accepts a value position and passes it on to
		// getJDynObjectList.
		JDynUtils.getInstance().getJDynObjectList(smsItemJDyn, fieldNum, mvNum,
				smsItemConverterList, new SmsItemConverter());
		dataListFromConverterList(smsItemConverterList, smsItemList);
	}

	public void fromJDyn(SmsItem[] smsItemArr, JDynArray smsItemJDyn)
			throws InvalidNestLevelException {

		// Uses the array's own getNumberOfAttributes rather than a utility method, and each
		// attribute yields one item.
		SmsItemConverter[] smsItemConverterArr = new SmsItemConverter[smsItemJDyn
				.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(smsItemJDyn,
				smsItemConverterArr, new SmsItemConverter());
		dataArrayFromConverterArray(smsItemConverterArr, smsItemArr);
	}

	public void fromJDyn(SmsItem[] smsItemArr, JDynArray smsItemJDyn,
			int fieldNum) throws InvalidNestLevelException {

		SmsItemConverter[] smsItemConverterArr = new SmsItemConverter[smsItemJDyn
				.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(smsItemJDyn, fieldNum,
				smsItemConverterArr, new SmsItemConverter());
		dataArrayFromConverterArray(smsItemConverterArr, smsItemArr);
	}

	public void fromJDyn(SmsItem[] smsItemArr, JDynArray smsItemJDyn,
			int fieldNum, int mvNum) throws InvalidNestLevelException {
		
		// subMax is the number of sub-values at attribute fieldNum, value mvNum. Sub-values are
		// counted from 1, so pass i targets slot i - 1, and smsItemArr needs at least subMax
		// slots.
		int subMax = smsItemJDyn.getNumberOfSubValues(fieldNum, mvNum);

		for(int i = 1; i <= subMax; i++) {
			SmsItem smsItem = new SmsItem();
			fromJDyn(smsItem, smsItemJDyn, fieldNum, mvNum);
			smsItemArr[i-1] = smsItem;
		}
	}
	// </editor-fold>

	// <editor-fold desc="SET Micro data functions for final JDyn builder">
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// The no-argument JDynArray starts empty, and this instance's four fields fill attributes
		// 1 to 4.
		JDynArray smsItemJDyn = new JDynArray();

		JDynUtils.getInstance().setValue(smsItemJDyn, COMPANYID_INDEX,
				companyId);
		JDynUtils.getInstance().setValue(smsItemJDyn, VERSIONID_INDEX,
				versionId);
		JDynUtils.getInstance().setValue(smsItemJDyn, FUNCTION_INDEX,
				function);
		JDynUtils.getInstance().setValue(smsItemJDyn, RECORDIDS_INDEX,
				recordIds);

		return smsItemJDyn;
	}

	public JDynArray toJDyn(SmsItem smsItem) throws InvalidNestLevelException {
		JDynArray smsItemJDyn = new JDynArray();

		// Each scalar passes through getStringValue before it is stored, which toJDyn() does not
		// do for its own fields.
		JDynUtils.getInstance().setValue(smsItemJDyn, COMPANYID_INDEX,
				JDynUtils.getInstance().getStringValue(smsItem.getCompanyId()));
		JDynUtils.getInstance().setValue(smsItemJDyn, VERSIONID_INDEX,
				JDynUtils.getInstance().getStringValue(smsItem.getVersionId()));
		JDynUtils.getInstance().setValue(smsItemJDyn, FUNCTION_INDEX,
				JDynUtils.getInstance().getStringValue(smsItem.getFunction()));
		JDynUtils.getInstance().setValue(smsItemJDyn, RECORDIDS_INDEX,
				Arrays.asList(smsItem.getRecordIds()));

		return smsItemJDyn;
	}

	public void toJDyn(SmsItem smsItem, JDynArray smsItemJDyn, int fieldNum)
			throws InvalidNestLevelException {

		// The item's parts go one level below attribute fieldNum at the four index positions.
		// toJDyn(SmsItem[]) relies on this to place element i at attribute i + 1.
		JDynUtils.getInstance().setValue(smsItemJDyn, fieldNum,
				COMPANYID_INDEX,
				JDynUtils.getInstance().getStringValue(smsItem.getCompanyId()));
		JDynUtils.getInstance().setValue(smsItemJDyn, fieldNum,
				VERSIONID_INDEX,
				JDynUtils.getInstance().getStringValue(smsItem.getVersionId()));
		JDynUtils.getInstance().setValue(smsItemJDyn, fieldNum,
				FUNCTION_INDEX,
				JDynUtils.getInstance().getStringValue(smsItem.getFunction()));
		JDynUtils.getInstance().setValue(smsItemJDyn, fieldNum,
				RECORDIDS_INDEX, Arrays.asList(smsItem.getRecordIds()));
	}

	public void toJDyn(SmsItem smsItem, JDynArray smsItemJDyn, int fieldNum,
			int mvNum) throws InvalidNestLevelException {

		// Three sub-values are written into smsItemJDyn before illegalNestLevel throws, so the
		// caller's array has already changed when the exception arrives.
		JDynUtils.getInstance().setValue(smsItemJDyn, fieldNum,
				mvNum, COMPANYID_INDEX,
				JDynUtils.getInstance().getStringValue(smsItem.getCompanyId()));
		JDynUtils.getInstance().setValue(smsItemJDyn, fieldNum,
				mvNum, VERSIONID_INDEX,
				JDynUtils.getInstance().getStringValue(smsItem.getVersionId()));
		JDynUtils.getInstance().setValue(smsItemJDyn, fieldNum,
				mvNum, FUNCTION_INDEX,
				JDynUtils.getInstance().getStringValue(smsItem.getFunction()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public JDynArray toJDyn(List<SmsItem> smsItemList)
			throws InvalidNestLevelException {
		JDynArray smsItemJDyn = new JDynArray();
		List<SmsItemConverter> smsItemConverterList = new ArrayList<SmsItemConverter>();

		// setJDynObjectList takes the converter list, so each item is first copied into its own
		// SmsItemConverter.
		dataListToConverterList(smsItemList, smsItemConverterList);
		JDynUtils.getInstance().setJDynObjectList(smsItemJDyn,
				smsItemConverterList);

		return smsItemJDyn;
	}

	public void toJDyn(List<SmsItem> smsItemList, JDynArray smsItemJDyn,
			int fieldNum) throws InvalidNestLevelException {
		List<SmsItemConverter> smsItemConverterList = new ArrayList<SmsItemConverter>();

		dataListToConverterList(smsItemList, smsItemConverterList);
		JDynUtils.getInstance().setJDynObjectList(smsItemJDyn, fieldNum,
				smsItemConverterList);
	}

	public void toJDyn(List<SmsItem> smsItemList, JDynArray smsItemJDyn,
			int fieldNum, int mvNum) throws InvalidNestLevelException {
		// A non-empty list throws before anything is written. For example, size 0 takes the else
		// branch and writes the marker at sub-value 1, while size 1 throws.
		if(smsItemList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			//No entries, just write an empty marker
			smsItemJDyn.insert("",fieldNum, mvNum, 1);
		}
	}

	/**
	 * Element 0 goes to attribute 1, element 1 to attribute 2, and so on. An empty input array
	 * yields an empty JDynArray.
	 */
	public JDynArray toJDyn(SmsItem[] smsItemArr)
			throws InvalidNestLevelException {
		JDynArray smsItemJDyn = new JDynArray();

		for(int i = 0; i < smsItemArr.length; i++) {
			//For each entry write SmsItem data format to a separate dynamic array attribute
			toJDyn(smsItemArr[i], smsItemJDyn, i+1);
		}

		return smsItemJDyn;
	}
	
	public void toJDyn(SmsItem[] smsItemArr, JDynArray smsItemJDyn,
				int fieldNum)
			throws InvalidNestLevelException {
		// Element i goes to value i + 1 of fieldNum, one level below the attribute, as in the
		// list form.
		toJDyn(Arrays.asList(smsItemArr), smsItemJDyn, fieldNum);
	}

	public void toJDyn(SmsItem[] smsItemArr, JDynArray smsItemJDyn,
			int fieldNum, int mvNum) throws InvalidNestLevelException {
		// The same rule as the list form: only an empty array is accepted at a value position.
		if(smsItemArr.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			//No entries, just write an empty marker
			smsItemJDyn.insert("",fieldNum, mvNum, 1);
		}
	}
	// </editor-fold> 

	/** 
	 * This function is called if during the beginning or continuation of nested 
	 * build processes nesting rules are violated.
	 * @throws InvalidNestLevelException to indicate an invalid nest level being
	 * requested.
	 */
	public void illegalNestLevel(String errorString)
			throws InvalidNestLevelException {
		// Every nest-level error in the class goes through this single throw, so callers handle
		// only InvalidNestLevelException for these cases.
		throw new InvalidNestLevelException(errorString);
	}


	/**
	 * Returns a fresh converter rather than this one, so the template stays unchanged. A null jVar
	 * gives the init state of empty strings and no record ids; otherwise the jVar constructor
	 * fills the new instance.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new SmsItemConverter();
		} else {
			return new SmsItemConverter(jv);
		}
	}

	/**
	 * Same rule for jVarClient: null gives an empty converter, anything else is read through
	 * fromJVarClient.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new SmsItemConverter();
		} else {
			return new SmsItemConverter(jv);
		}
	}

	/**
	 * Same rule for JDynArray: null gives an empty converter, anything else is read through
	 * fromJDyn at the top level.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new SmsItemConverter();
		} else {
			return new SmsItemConverter(jd);
		}
	}
}
