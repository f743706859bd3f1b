/*
 * Converts an agency record of eight string members between the OAgencyFull data object and three
 * positional containers: jVar, jVarClient and JDynArray. Every encoding puts the members at the
 * fixed positions 1 to 8 named by the *_INDEX constants, either at the top level or below a
 * caller-given field and value. Single-record methods read or write those positions directly. List
 * and array methods build temporary converters and copy them to or from OAgencyFull through
 * dataToConverter and dataFromConverter. The three get methods return a converter built from a
 * container, or an empty one for null, and fresh instances are handed to the container utilities
 * alongside list and array reads.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.OAgencyFull;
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

public class OAgencyFullConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * Positions of the eight members inside one record, 1 through 8. Every read and write in all
	 * three encodings uses these same constants, so changing a value moves that member on both the
	 * reading and the writing side at once.
	 */
	final int CUSTOMERNUMBER_INDEX = 0x01;
	final int COMPANY_INDEX = 0x02;
	final int CLEARINGMEMBERIDENTIFICATION_INDEX = 0x03;
	final int BIC_INDEX = 0x04;
	final int UNIVERSALID_INDEX = 0x05;
	final int NATIONALID_INDEX = 0x06;
	final int SWIFTADDRESS_INDEX = 0x07;
	final int ABANUMBER_INDEX = 0x08;


	/**
	 * Member values used when this instance acts as a record rather than only as a helper. The
	 * constructors set them, and the no-argument toJVar, toJVarClient and toJDyn encode them.
	 */
	private String customerNumber;
	private String company;
	private String clearingMemberIdentification;
	private String bic;
	private String universalID;
	private String nationalId;
	private String swiftAddress;
	private String aBANumber;


	/**
	 * Leaves all eight members as empty strings. The list and array helpers create converters this
	 * way before filling them through dataToConverter.
	 */
	public OAgencyFullConverter() {
		init();
	}

	/**
	 * Gives every member a non-null starting value, so an unfilled converter holds empty strings
	 * rather than null.
	 */
	private void init() {
		customerNumber = "";
		company = "";
		clearingMemberIdentification = "";
		bic = "";
		universalID = "";
		nationalId = "";
		swiftAddress = "";
		aBANumber = "";

	}

	/**
	 * init runs before fromJVar, so if a read throws InvalidNestLevelException partway, the
	 * members not yet read still hold empty strings instead of null.
	 */
	public OAgencyFullConverter(jVar jv) throws InvalidNestLevelException{
		init();
		fromJVar(jv);
	}

	/**
	 * Same order as the jVar constructor: defaults first, then all eight members read from the top
	 * level of the client container.
	 */
	public OAgencyFullConverter(jVarClient jv) throws InvalidNestLevelException{
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same order as the other container constructors, with the eight members read from the
	 * top-level attributes of the JDynArray.
	 */
	public OAgencyFullConverter(JDynArray jd) throws InvalidNestLevelException{
		init();
		fromJDyn(jd);
	}

	//getters
	public String getCustomerNumber() {
		// Getters return the stored references directly. On a converter built with no arguments,
		// they are empty strings until a setter replaces them.
		return customerNumber;
	}

	public String getCompany() {
		return company;
	}

	public String getClearingMemberIdentification() {
		return clearingMemberIdentification;
	}

	public String getBic() {
		return bic;
	}

	public String getUniversalID() {
		return universalID;
	}

	public String getNationalId() {
		return nationalId;
	}

	public String getSwiftAddress() {
		return swiftAddress;
	}

	public String getABANumber() {
		return aBANumber;
	}

	//setters
	public void setCustomerNumber(String newCustomerNumber) {
		// Setters store the argument without any check. A null passed here replaces the
		// empty-string default and is what the to* methods later pass on.
		customerNumber = newCustomerNumber;
	}

	public void setCompany(String newCompany) {
		company = newCompany;
	}

	public void setClearingMemberIdentification(
			String newClearingMemberIdentification) {
		clearingMemberIdentification = newClearingMemberIdentification;
	}

	public void setBic(String newBic) {
		bic = newBic;
	}

	public void setUniversalID(String newUniversalID) {
		universalID = newUniversalID;
	}

	public void setNationalId(String newNationalId) {
		nationalId = newNationalId;
	}

	public void setSwiftAddress(String newSwiftAddress) {
		swiftAddress = newSwiftAddress;
	}

	public void setABANumber(String newABANumber) {
		aBANumber = newABANumber;
	}

	/**
	 * Copies all eight member references from the data object into target through its setters. It
	 * never reads or changes this converter's own fields, so any instance can serve as the helper.
	 */
	public void dataToConverter(OAgencyFull source, OAgencyFullConverter target)
	throws InvalidNestLevelException {
		target.setCustomerNumber(source.getCustomerNumber());

		target.setCompany(source.getCompany());

		target.setClearingMemberIdentification(source
				.getClearingMemberIdentification());

		target.setBic(source.getBic());

		target.setUniversalID(source.getUniversalID());

		target.setNationalId(source.getNationalId());

		target.setSwiftAddress(source.getSwiftAddress());

		target.setABANumber(source.getABANumber());

	}

	/**
	 * Reverse of dataToConverter: copies the eight members from the converter into the data
	 * object, again leaving this instance untouched.
	 */
	public void dataFromConverter(OAgencyFullConverter source,
			OAgencyFull target) throws InvalidNestLevelException {
		target.setCustomerNumber(source.getCustomerNumber());

		target.setCompany(source.getCompany());

		target.setClearingMemberIdentification(source
				.getClearingMemberIdentification());

		target.setBic(source.getBic());

		target.setUniversalID(source.getUniversalID());

		target.setNationalId(source.getNationalId());

		target.setSwiftAddress(source.getSwiftAddress());

		target.setABANumber(source.getABANumber());

	}

	/**
	 * Appends one new converter per source element, in source order, to targetList. Entries
	 * already in targetList stay, and an empty source adds nothing.
	 */
	public void dataListToConverterList(List<OAgencyFull> sourceList,
			List<OAgencyFullConverter> targetList)
	throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			OAgencyFullConverter oAgencyFullConverter = new OAgencyFullConverter();
			dataToConverter(sourceList.get(i), oAgencyFullConverter);
			targetList.add(oAgencyFullConverter);
		}
	}

	/**
	 * Appends one new OAgencyFull per converter, in order, to the caller's list. The from* list
	 * methods deliver their results through this, so the caller's list grows rather than being
	 * replaced.
	 */
	public void dataListFromConverterList(
			List<OAgencyFullConverter> sourceList,
			List<OAgencyFull> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			OAgencyFull oAgencyFull = new OAgencyFull();
			dataFromConverter(sourceList.get(i), oAgencyFull);
			targetList.add(oAgencyFull);
		}
	}

	/**
	 * Fills targetArray[i] from sourceArray[i] for each source index. targetArray must be at least
	 * as long as sourceArray, or the store throws ArrayIndexOutOfBoundsException; any extra target
	 * slots keep their old contents.
	 */
	public void dataArrayToConverterArray(OAgencyFull sourceArray[],
			OAgencyFullConverter targetArray[])
	throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			OAgencyFullConverter oAgencyFullConverter = new OAgencyFullConverter();
			dataToConverter(sourceArray[i], oAgencyFullConverter);
			targetArray[i] = oAgencyFullConverter;
		}
	}

	/**
	 * Same index-for-index copy in the other direction. The from* array methods use it to move
	 * their temporary converter array into the caller's array, so the caller's array needs at
	 * least as many slots as the temporary one.
	 */
	public void dataArrayFromConverterArray(
			OAgencyFullConverter sourceArray[], OAgencyFull targetArray[])
	throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			OAgencyFull oAgencyFull = new OAgencyFull();
			dataFromConverter(sourceArray[i], oAgencyFull);
			targetArray[i] = oAgencyFull;
		}
	}


	//The jVar methods
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// A new JVarUtils is created per call. Each member is then read from the top-level
		// position given by its index and stored in this converter.
		JVarUtils jVarUtils = new JVarUtils();

		setCustomerNumber(jVarUtils.getString(jv, CUSTOMERNUMBER_INDEX));
		setCompany(jVarUtils.getString(jv, COMPANY_INDEX));
		setClearingMemberIdentification(jVarUtils.getString(jv, CLEARINGMEMBERIDENTIFICATION_INDEX));
		setBic(jVarUtils.getString(jv, BIC_INDEX));
		setUniversalID(jVarUtils.getString(jv, UNIVERSALID_INDEX));
		setNationalId(jVarUtils.getString(jv, NATIONALID_INDEX));
		setSwiftAddress(jVarUtils.getString(jv, SWIFTADDRESS_INDEX));
		setABANumber(jVarUtils.getString(jv, ABANUMBER_INDEX));
	}

	/**
	 * Fills the supplied data object instead of this converter, reading the same eight top-level
	 * positions; this converter's fields are not touched.
	 */
	public void fromJVar(OAgencyFull oAgencyFull,jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		oAgencyFull.setCustomerNumber(jVarUtils.getString(jv, CUSTOMERNUMBER_INDEX));
		oAgencyFull.setCompany(jVarUtils.getString(jv, COMPANY_INDEX));
		oAgencyFull.setClearingMemberIdentification(jVarUtils.getString(jv, CLEARINGMEMBERIDENTIFICATION_INDEX));
		oAgencyFull.setBic(jVarUtils.getString(jv, BIC_INDEX));
		oAgencyFull.setUniversalID(jVarUtils.getString(jv, UNIVERSALID_INDEX));
		oAgencyFull.setNationalId(jVarUtils.getString(jv, NATIONALID_INDEX));
		oAgencyFull.setSwiftAddress(jVarUtils.getString(jv, SWIFTADDRESS_INDEX));
		oAgencyFull.setABANumber(jVarUtils.getString(jv, ABANUMBER_INDEX));

	}


	/**
	 * The record is read from inside one field: each member comes from position (fieldNum, index).
	 * With fieldNum 3, bic is read from (3, 4) and aBANumber from (3, 8).
	 */
	public void fromJVar(OAgencyFull oAgencyFull, jVar jv,int fieldNum) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();

		oAgencyFull.setCustomerNumber(jVarUtils.getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));
		oAgencyFull.setCompany(jVarUtils.getString(jv, fieldNum, COMPANY_INDEX));
		oAgencyFull.setClearingMemberIdentification(jVarUtils.getString(jv, fieldNum, CLEARINGMEMBERIDENTIFICATION_INDEX));
		oAgencyFull.setBic(jVarUtils.getString(jv, fieldNum, BIC_INDEX));
		oAgencyFull.setUniversalID(jVarUtils.getString(jv, fieldNum, UNIVERSALID_INDEX));
		oAgencyFull.setNationalId(jVarUtils.getString(jv, fieldNum, NATIONALID_INDEX));
		oAgencyFull.setSwiftAddress(jVarUtils.getString(jv, fieldNum, SWIFTADDRESS_INDEX));
		oAgencyFull.setABANumber(jVarUtils.getString(jv, fieldNum, ABANUMBER_INDEX));

	}

	/**
	 * One level deeper, members come from (fieldNum, mvNum, index). With fieldNum 3 and mvNum 2,
	 * company is read from (3, 2, 2) and aBANumber from (3, 2, 8).
	 */
	public void fromJVar(OAgencyFull oAgencyFull, jVar jv,int fieldNum, int mvNum) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();

		oAgencyFull.setCustomerNumber(jVarUtils.getString(jv, fieldNum, mvNum, CUSTOMERNUMBER_INDEX));
		oAgencyFull.setCompany(jVarUtils.getString(jv, fieldNum, mvNum, COMPANY_INDEX));
		oAgencyFull.setClearingMemberIdentification(jVarUtils.getString(jv, fieldNum, mvNum, CLEARINGMEMBERIDENTIFICATION_INDEX));
		oAgencyFull.setBic(jVarUtils.getString(jv, fieldNum, mvNum, BIC_INDEX));
		oAgencyFull.setUniversalID(jVarUtils.getString(jv, fieldNum, mvNum, UNIVERSALID_INDEX));
		oAgencyFull.setNationalId(jVarUtils.getString(jv, fieldNum, mvNum, NATIONALID_INDEX));
		oAgencyFull.setSwiftAddress(jVarUtils.getString(jv, fieldNum, mvNum, SWIFTADDRESS_INDEX));
		oAgencyFull.setABANumber(jVarUtils.getString(jv, fieldNum, mvNum, ABANUMBER_INDEX));

	}

	/**
	 * JVarUtils collects the records into a temporary converter list, given a fresh converter
	 * instance. They are then copied into the caller's list through dataListFromConverterList,
	 * which appends rather than clears.
	 */
	public void fromJVar(List<OAgencyFull> oAgencyFullList, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<OAgencyFullConverter> oAgencyFullConverterList = new ArrayList<OAgencyFullConverter>();
		jVarUtils.getJVarObjectList(jv, oAgencyFullConverterList, new OAgencyFullConverter());
		dataListFromConverterList(oAgencyFullConverterList, oAgencyFullList);
	}

	/**
	 * Like the top-level list read but scoped to one field; the converted records are likewise
	 * appended to the caller's list.
	 */
	public void fromJVar(List<OAgencyFull> oAgencyFullList, jVar jv,int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<OAgencyFullConverter> oAgencyFullConverterList = new ArrayList<OAgencyFullConverter>();
		jVarUtils.getJVarObjectList(jv, fieldNum, oAgencyFullConverterList, new OAgencyFullConverter());
		dataListFromConverterList(oAgencyFullConverterList, oAgencyFullList);
	}

	/**
	 * The temporary array has one slot per top-level attribute of jv, so the caller's array must
	 * have at least that many slots for the final copy to succeed.
	 */
	public void fromJVar(OAgencyFull[] oAgencyFullArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		OAgencyFullConverter oAgencyFullConverterArray[] = new OAgencyFullConverter[jVarUtils.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, oAgencyFullConverterArray, new OAgencyFullConverter());
		dataArrayFromConverterArray(oAgencyFullConverterArray, oAgencyFullArray);
	}

	/**
	 * Here the temporary array is sized by the number of values in field fieldNum, and that count
	 * is again the minimum length of the caller's array.
	 */
	public void fromJVar(OAgencyFull[] oAgencyFullArray, jVar jv,int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		OAgencyFullConverter oAgencyFullConverterArray[] = new OAgencyFullConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
		jVarUtils.getJVarObjectArray(jv, fieldNum, oAgencyFullConverterArray, new OAgencyFullConverter());
		dataArrayFromConverterArray(oAgencyFullConverterArray, oAgencyFullArray);
	}

	/**
	 * Encodes this converter's own fields into a new jVar from jVarFactory, one member per
	 * top-level position.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		jVarUtils.setValue(jv, CUSTOMERNUMBER_INDEX, customerNumber);
		jVarUtils.setValue(jv, COMPANY_INDEX, company);
		jVarUtils.setValue(jv, CLEARINGMEMBERIDENTIFICATION_INDEX, clearingMemberIdentification);
		jVarUtils.setValue(jv, BIC_INDEX, bic);
		jVarUtils.setValue(jv, UNIVERSALID_INDEX, universalID);
		jVarUtils.setValue(jv, NATIONALID_INDEX, nationalId);
		jVarUtils.setValue(jv, SWIFTADDRESS_INDEX, swiftAddress);
		jVarUtils.setValue(jv, ABANUMBER_INDEX, aBANumber);

		return jv;
	}

	/**
	 * Same layout as toJVar(), but the values come from the given data object rather than from
	 * this converter's fields.
	 */
	public jVar toJVar(OAgencyFull oAgencyFull) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		jVarUtils.setValue(jv, CUSTOMERNUMBER_INDEX, oAgencyFull.getCustomerNumber());
		jVarUtils.setValue(jv, COMPANY_INDEX, oAgencyFull.getCompany());
		jVarUtils.setValue(jv, CLEARINGMEMBERIDENTIFICATION_INDEX, oAgencyFull.getClearingMemberIdentification());
		jVarUtils.setValue(jv, BIC_INDEX, oAgencyFull.getBic());
		jVarUtils.setValue(jv, UNIVERSALID_INDEX, oAgencyFull.getUniversalID());
		jVarUtils.setValue(jv, NATIONALID_INDEX, oAgencyFull.getNationalId());
		jVarUtils.setValue(jv, SWIFTADDRESS_INDEX, oAgencyFull.getSwiftAddress());
		jVarUtils.setValue(jv, ABANUMBER_INDEX, oAgencyFull.getABANumber());

		return jv;
	}

	/**
	 * Each element is first copied into a temporary converter, which is then stored as a whole at
	 * position i + 1. A list of three records fills positions 1, 2 and 3; an empty list returns
	 * the new jVar with nothing set by this method.
	 */
	public jVar toJVar(List<OAgencyFull> oAgencyFullList) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for(int i = 0;i < oAgencyFullList.size(); i++){
			OAgencyFullConverter oAgencyFullConverter = new OAgencyFullConverter();
			dataToConverter(oAgencyFullList.get(i), oAgencyFullConverter);
			jVarUtils.setValue(jv, i+1, oAgencyFullConverter);
		}
		return jv;
	}

	/**
	 * Array counterpart of the list encoder, with element i stored at position i + 1 in array
	 * order.
	 */
	public jVar toJVar(OAgencyFull[] oAgencyFullArray) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for(int i = 0;i < oAgencyFullArray.length; i++){
			OAgencyFullConverter oAgencyFullConverter = new OAgencyFullConverter();
			dataToConverter(oAgencyFullArray[i], oAgencyFullConverter);
			jVarUtils.setValue(jv, i+1, oAgencyFullConverter);
		}
		return jv;
	}

	/**
	 * Factory reached through the JVarObject interface. Null yields an empty converter whose
	 * members are all empty strings; otherwise the converter is read from the top level of jv.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new OAgencyFullConverter();
		}
		return new OAgencyFullConverter(jv);
	}

	//The jVarClient methods
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

		// Mirrors fromJVar(jVar) for the client container. JVarClientUtils is obtained through
		// getInstance on each line instead of being created once per call.
		setCustomerNumber(JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));
		setCompany(JVarClientUtils.getInstance().getString(jv, COMPANY_INDEX));
		setClearingMemberIdentification(JVarClientUtils.getInstance().getString(jv, CLEARINGMEMBERIDENTIFICATION_INDEX));
		setBic(JVarClientUtils.getInstance().getString(jv, BIC_INDEX));
		setUniversalID(JVarClientUtils.getInstance().getString(jv, UNIVERSALID_INDEX));
		setNationalId(JVarClientUtils.getInstance().getString(jv, NATIONALID_INDEX));
		setSwiftAddress(JVarClientUtils.getInstance().getString(jv, SWIFTADDRESS_INDEX));
		setABANumber(JVarClientUtils.getInstance().getString(jv, ABANUMBER_INDEX));
	}

	/**
	 * Fills the supplied data object from the eight top-level positions of the client container;
	 * this converter is not changed.
	 */
	public void fromJVarClient(OAgencyFull oAgencyFull,jVarClient jv) throws InvalidNestLevelException {

		oAgencyFull.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));
		oAgencyFull.setCompany(JVarClientUtils.getInstance().getString(jv, COMPANY_INDEX));
		oAgencyFull.setClearingMemberIdentification(JVarClientUtils.getInstance().getString(jv, CLEARINGMEMBERIDENTIFICATION_INDEX));
		oAgencyFull.setBic(JVarClientUtils.getInstance().getString(jv, BIC_INDEX));
		oAgencyFull.setUniversalID(JVarClientUtils.getInstance().getString(jv, UNIVERSALID_INDEX));
		oAgencyFull.setNationalId(JVarClientUtils.getInstance().getString(jv, NATIONALID_INDEX));
		oAgencyFull.setSwiftAddress(JVarClientUtils.getInstance().getString(jv, SWIFTADDRESS_INDEX));
		oAgencyFull.setABANumber(JVarClientUtils.getInstance().getString(jv, ABANUMBER_INDEX));

	}


	/**
	 * Reads the record nested in field fieldNum, each member at (fieldNum, index), matching the
	 * jVar variant.
	 */
	public void fromJVarClient(OAgencyFull oAgencyFull, jVarClient jv,int fieldNum) throws InvalidNestLevelException{

		oAgencyFull.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));
		oAgencyFull.setCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANY_INDEX));
		oAgencyFull.setClearingMemberIdentification(JVarClientUtils.getInstance().getString(jv, fieldNum, CLEARINGMEMBERIDENTIFICATION_INDEX));
		oAgencyFull.setBic(JVarClientUtils.getInstance().getString(jv, fieldNum, BIC_INDEX));
		oAgencyFull.setUniversalID(JVarClientUtils.getInstance().getString(jv, fieldNum, UNIVERSALID_INDEX));
		oAgencyFull.setNationalId(JVarClientUtils.getInstance().getString(jv, fieldNum, NATIONALID_INDEX));
		oAgencyFull.setSwiftAddress(JVarClientUtils.getInstance().getString(jv, fieldNum, SWIFTADDRESS_INDEX));
		oAgencyFull.setABANumber(JVarClientUtils.getInstance().getString(jv, fieldNum, ABANUMBER_INDEX));

	}

	/**
	 * Reads members from (fieldNum, mvNum, index) of the client container, as the jVar variant
	 * does with the same arguments.
	 */
	public void fromJVarClient(OAgencyFull oAgencyFull, jVarClient jv,int fieldNum, int mvNum) throws InvalidNestLevelException{

		oAgencyFull.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CUSTOMERNUMBER_INDEX));
		oAgencyFull.setCompany(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPANY_INDEX));
		oAgencyFull.setClearingMemberIdentification(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CLEARINGMEMBERIDENTIFICATION_INDEX));
		oAgencyFull.setBic(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, BIC_INDEX));
		oAgencyFull.setUniversalID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, UNIVERSALID_INDEX));
		oAgencyFull.setNationalId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NATIONALID_INDEX));
		oAgencyFull.setSwiftAddress(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SWIFTADDRESS_INDEX));
		oAgencyFull.setABANumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ABANUMBER_INDEX));

	}

	/**
	 * Collects top-level records into a temporary converter list and appends their copies to the
	 * caller's list.
	 */
	public void fromJVarClient(List<OAgencyFull> oAgencyFullList, jVarClient jv) throws InvalidNestLevelException {
		List<OAgencyFullConverter> oAgencyFullConverterList = new ArrayList<OAgencyFullConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, oAgencyFullConverterList, new OAgencyFullConverter());
		dataListFromConverterList(oAgencyFullConverterList, oAgencyFullList);
	}

	/**
	 * Field-scoped list read; results are appended to the caller's list as in the top-level form.
	 */
	public void fromJVarClient(List<OAgencyFull> oAgencyFullList, jVarClient jv,int fieldNum) throws InvalidNestLevelException {
		List<OAgencyFullConverter> oAgencyFullConverterList = new ArrayList<OAgencyFullConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, oAgencyFullConverterList, new OAgencyFullConverter());
		dataListFromConverterList(oAgencyFullConverterList, oAgencyFullList);
	}

	/**
	 * The temporary array length is the client container's top-level attribute count, which the
	 * caller's array must match or exceed.
	 */
	public void fromJVarClient(OAgencyFull[] oAgencyFullArray, jVarClient jv) throws InvalidNestLevelException {
		OAgencyFullConverter oAgencyFullConverterArray[] = new OAgencyFullConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, oAgencyFullConverterArray, new OAgencyFullConverter());
		dataArrayFromConverterArray(oAgencyFullConverterArray, oAgencyFullArray);
	}

	/**
	 * The temporary array length is the number of values in field fieldNum; the caller's array
	 * needs at least that many slots.
	 */
	public void fromJVarClient(OAgencyFull[] oAgencyFullArray, jVarClient jv,int fieldNum) throws InvalidNestLevelException {
		OAgencyFullConverter oAgencyFullConverterArray[] = new OAgencyFullConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, oAgencyFullConverterArray, new OAgencyFullConverter());
		dataArrayFromConverterArray(oAgencyFullConverterArray, oAgencyFullArray);
	}

	/**
	 * Builds a new client container from jVarClientFactory that holds this converter's eight
	 * members at positions 1 to 8.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, customerNumber);
		JVarClientUtils.getInstance().setValue(jv, COMPANY_INDEX, company);
		JVarClientUtils.getInstance().setValue(jv, CLEARINGMEMBERIDENTIFICATION_INDEX, clearingMemberIdentification);
		JVarClientUtils.getInstance().setValue(jv, BIC_INDEX, bic);
		JVarClientUtils.getInstance().setValue(jv, UNIVERSALID_INDEX, universalID);
		JVarClientUtils.getInstance().setValue(jv, NATIONALID_INDEX, nationalId);
		JVarClientUtils.getInstance().setValue(jv, SWIFTADDRESS_INDEX, swiftAddress);
		JVarClientUtils.getInstance().setValue(jv, ABANUMBER_INDEX, aBANumber);
		return jv;
	}

	/**
	 * Same layout as toJVarClient(), filled from the given data object's getters.
	 */
	public jVarClient toJVarClient(OAgencyFull oAgencyFull) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, oAgencyFull.getCustomerNumber());
		JVarClientUtils.getInstance().setValue(jv, COMPANY_INDEX, oAgencyFull.getCompany());
		JVarClientUtils.getInstance().setValue(jv, CLEARINGMEMBERIDENTIFICATION_INDEX, oAgencyFull.getClearingMemberIdentification());
		JVarClientUtils.getInstance().setValue(jv, BIC_INDEX, oAgencyFull.getBic());
		JVarClientUtils.getInstance().setValue(jv, UNIVERSALID_INDEX, oAgencyFull.getUniversalID());
		JVarClientUtils.getInstance().setValue(jv, NATIONALID_INDEX, oAgencyFull.getNationalId());
		JVarClientUtils.getInstance().setValue(jv, SWIFTADDRESS_INDEX, oAgencyFull.getSwiftAddress());
		JVarClientUtils.getInstance().setValue(jv, ABANUMBER_INDEX, oAgencyFull.getABANumber());
		return jv;
	}

	/**
	 * Element i of the list is wrapped in a temporary converter and stored at position i + 1 of a
	 * new client container.
	 */
	public jVarClient toJVarClient(List<OAgencyFull> oAgencyFullList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		for(int i = 0;i < oAgencyFullList.size(); i++){
			OAgencyFullConverter oAgencyFullConverter = new OAgencyFullConverter();
			dataToConverter(oAgencyFullList.get(i), oAgencyFullConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, oAgencyFullConverter);
		}
		return jv;
	}

	/**
	 * Array form of the list encoder; array order gives the positions, starting at 1.
	 */
	public jVarClient toJVarClient(OAgencyFull[] oAgencyFullArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		for(int i = 0;i < oAgencyFullArray.length; i++){
			OAgencyFullConverter oAgencyFullConverter = new OAgencyFullConverter();
			dataToConverter(oAgencyFullArray[i], oAgencyFullConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, oAgencyFullConverter);
		}
		return jv;
	}

	/**
	 * Factory reached through the JVarClientObject interface. It returns an empty converter for
	 * null, and otherwise one read from the client container.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new OAgencyFullConverter();
		}
		return new OAgencyFullConverter(jv);
	}

	//The jDyn methods
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Reads each member from the top-level attribute given by its index; JDynUtils comes from
		// getInstance on every line.
		setCustomerNumber(JDynUtils.getInstance().getString(jd, CUSTOMERNUMBER_INDEX));
		setCompany(JDynUtils.getInstance().getString(jd, COMPANY_INDEX));
		setClearingMemberIdentification(JDynUtils.getInstance().getString(jd, CLEARINGMEMBERIDENTIFICATION_INDEX));
		setBic(JDynUtils.getInstance().getString(jd, BIC_INDEX));
		setUniversalID(JDynUtils.getInstance().getString(jd, UNIVERSALID_INDEX));
		setNationalId(JDynUtils.getInstance().getString(jd, NATIONALID_INDEX));
		setSwiftAddress(JDynUtils.getInstance().getString(jd, SWIFTADDRESS_INDEX));
		setABANumber(JDynUtils.getInstance().getString(jd, ABANUMBER_INDEX));
	}

	/**
	 * Fills the supplied data object from attributes 1 to 8 of jd without touching this converter.
	 */
	public void fromJDyn(OAgencyFull oAgencyFull, JDynArray jd) throws InvalidNestLevelException {
		oAgencyFull.setCustomerNumber(JDynUtils.getInstance().getString(jd, CUSTOMERNUMBER_INDEX));
		oAgencyFull.setCompany(JDynUtils.getInstance().getString(jd, COMPANY_INDEX));
		oAgencyFull.setClearingMemberIdentification(JDynUtils.getInstance().getString(jd, CLEARINGMEMBERIDENTIFICATION_INDEX));
		oAgencyFull.setBic(JDynUtils.getInstance().getString(jd, BIC_INDEX));
		oAgencyFull.setUniversalID(JDynUtils.getInstance().getString(jd, UNIVERSALID_INDEX));
		oAgencyFull.setNationalId(JDynUtils.getInstance().getString(jd, NATIONALID_INDEX));
		oAgencyFull.setSwiftAddress(JDynUtils.getInstance().getString(jd, SWIFTADDRESS_INDEX));
		oAgencyFull.setABANumber(JDynUtils.getInstance().getString(jd, ABANUMBER_INDEX));
	}

	/**
	 * The record is nested in one attribute, with member positions (fieldNum, index). With
	 * fieldNum 2, nationalId is read from (2, 6).
	 */
	public void fromJDyn(OAgencyFull oAgencyFull, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		oAgencyFull.setCustomerNumber(JDynUtils.getInstance().getString(jd, fieldNum, CUSTOMERNUMBER_INDEX));
		oAgencyFull.setCompany(JDynUtils.getInstance().getString(jd, fieldNum, COMPANY_INDEX));
		oAgencyFull.setClearingMemberIdentification(JDynUtils.getInstance().getString(jd, fieldNum, CLEARINGMEMBERIDENTIFICATION_INDEX));
		oAgencyFull.setBic(JDynUtils.getInstance().getString(jd, fieldNum, BIC_INDEX));
		oAgencyFull.setUniversalID(JDynUtils.getInstance().getString(jd, fieldNum, UNIVERSALID_INDEX));
		oAgencyFull.setNationalId(JDynUtils.getInstance().getString(jd, fieldNum, NATIONALID_INDEX));
		oAgencyFull.setSwiftAddress(JDynUtils.getInstance().getString(jd, fieldNum, SWIFTADDRESS_INDEX));
		oAgencyFull.setABANumber(JDynUtils.getInstance().getString(jd, fieldNum, ABANUMBER_INDEX));
	}

	/**
	 * The record is nested in one value, with members read from the sub-values (fieldNum,
	 * valueNum, index). For example, swiftAddress comes from (fieldNum, valueNum, 7).
	 */
	public void fromJDyn(OAgencyFull oAgencyFull, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		oAgencyFull.setCustomerNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CUSTOMERNUMBER_INDEX));
		oAgencyFull.setCompany(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANY_INDEX));
		oAgencyFull.setClearingMemberIdentification(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CLEARINGMEMBERIDENTIFICATION_INDEX));
		oAgencyFull.setBic(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, BIC_INDEX));
		oAgencyFull.setUniversalID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, UNIVERSALID_INDEX));
		oAgencyFull.setNationalId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NATIONALID_INDEX));
		oAgencyFull.setSwiftAddress(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SWIFTADDRESS_INDEX));
		oAgencyFull.setABANumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ABANUMBER_INDEX));
	}

	/**
	 * JDynUtils gathers the records in the top-level attributes into temporary converters, and
	 * they are appended as data objects to the caller's list.
	 */
	public void fromJDyn(List<OAgencyFull> oAgencyFullList, JDynArray jd) throws InvalidNestLevelException {
		List<OAgencyFullConverter> oAgencyFullConverterList = new ArrayList<OAgencyFullConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, oAgencyFullConverterList, new OAgencyFullConverter());
		dataListFromConverterList(oAgencyFullConverterList, oAgencyFullList);
	}

	/**
	 * Same as the top-level list read, limited to the values of attribute fieldNum.
	 */
	public void fromJDyn(List<OAgencyFull> oAgencyFullList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<OAgencyFullConverter> oAgencyFullConverterList = new ArrayList<OAgencyFullConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, oAgencyFullConverterList, new OAgencyFullConverter());
		dataListFromConverterList(oAgencyFullConverterList, oAgencyFullList);
	}

	/**
	 * Passes both coordinates to JDynUtils, which fills the temporary list from that one value;
	 * the copies are appended to the caller's list.
	 */
	public void fromJDyn(List<OAgencyFull> oAgencyFullList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<OAgencyFullConverter> oAgencyFullConverterList = new ArrayList<OAgencyFullConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, oAgencyFullConverterList, new OAgencyFullConverter());
		dataListFromConverterList(oAgencyFullConverterList, oAgencyFullList);
	}

	/**
	 * Unlike the jVar forms, the count comes straight from jd.getNumberOfAttributes(). The
	 * caller's array must hold at least that many slots.
	 */
	public void fromJDyn(OAgencyFull[] oAgencyFullArray, JDynArray jd) throws InvalidNestLevelException {
		OAgencyFullConverter oAgencyFullConverterArray[] = new OAgencyFullConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, oAgencyFullConverterArray, new OAgencyFullConverter());
		dataArrayFromConverterArray(oAgencyFullConverterArray, oAgencyFullArray);
	}

	/**
	 * Sized by jd.getNumberOfValues(fieldNum), which is also the minimum length of the caller's
	 * array.
	 */
	public void fromJDyn(OAgencyFull[] oAgencyFullArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		OAgencyFullConverter oAgencyFullConverterArray[] = new OAgencyFullConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, oAgencyFullConverterArray, new OAgencyFullConverter());
		dataArrayFromConverterArray(oAgencyFullConverterArray, oAgencyFullArray);
	}

	/**
	 * The sub-values of the given value hold the members of one record, so at most one entry is
	 * read, into slot 0. The caller's array must then hold at least one slot, or the store throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void fromJDyn(OAgencyFull oAgencyFullArray[], JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// With 8 sub-values, min(1, 8) is 1 and the loop runs once. With 0 sub-values it never
		// runs and the caller's array is left unchanged.
		for(int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++){
			OAgencyFull oAgencyFull = new OAgencyFull();
			fromJDyn(oAgencyFull, jd, fieldNum, valueNum);
			oAgencyFullArray[i - 1] = oAgencyFull;
		}
	}

	/**
	 * Writes this converter's own fields straight to attributes 1 to 8 of a new JDynArray.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, customerNumber);
		JDynUtils.getInstance().setValue(jd, COMPANY_INDEX, company);
		JDynUtils.getInstance().setValue(jd, CLEARINGMEMBERIDENTIFICATION_INDEX, clearingMemberIdentification);
		JDynUtils.getInstance().setValue(jd, BIC_INDEX, bic);
		JDynUtils.getInstance().setValue(jd, UNIVERSALID_INDEX, universalID);
		JDynUtils.getInstance().setValue(jd, NATIONALID_INDEX, nationalId);
		JDynUtils.getInstance().setValue(jd, SWIFTADDRESS_INDEX, swiftAddress);
		JDynUtils.getInstance().setValue(jd, ABANUMBER_INDEX, aBANumber);
		return jd;
	}

	/**
	 * Unlike toJDyn(), each getter result passes through JDynUtils.getStringValue before it is
	 * written.
	 */
	public JDynArray toJDyn(OAgencyFull oAgencyFull) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getCustomerNumber()));
		JDynUtils.getInstance().setValue(jd, COMPANY_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getCompany()));
		JDynUtils.getInstance().setValue(jd, CLEARINGMEMBERIDENTIFICATION_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getClearingMemberIdentification()));
		JDynUtils.getInstance().setValue(jd, BIC_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getBic()));
		JDynUtils.getInstance().setValue(jd, UNIVERSALID_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getUniversalID()));
		JDynUtils.getInstance().setValue(jd, NATIONALID_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getNationalId()));
		JDynUtils.getInstance().setValue(jd, SWIFTADDRESS_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getSwiftAddress()));
		JDynUtils.getInstance().setValue(jd, ABANUMBER_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getABANumber()));
		return jd;
	}

	/**
	 * Writes the record inside attribute fieldNum, with the member index as the value position, so
	 * fieldNum 4 puts bic at (4, 4). The array encoder without a field calls this once per
	 * element.
	 */
	public void toJDyn(OAgencyFull oAgencyFull, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getCustomerNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COMPANY_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getCompany()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CLEARINGMEMBERIDENTIFICATION_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getClearingMemberIdentification()));
		JDynUtils.getInstance().setValue(jd, fieldNum, BIC_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getBic()));
		JDynUtils.getInstance().setValue(jd, fieldNum, UNIVERSALID_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getUniversalID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NATIONALID_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getNationalId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SWIFTADDRESS_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getSwiftAddress()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ABANUMBER_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getABANumber()));
	}

	/**
	 * Writes the record as sub-values of one value, with the member index as the sub-value
	 * position. The field-scoped array encoder calls this with valueNum i + 1 for element i.
	 */
	public void toJDyn(OAgencyFull oAgencyFull, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getCustomerNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANY_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getCompany()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CLEARINGMEMBERIDENTIFICATION_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getClearingMemberIdentification()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BIC_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getBic()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, UNIVERSALID_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getUniversalID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NATIONALID_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getNationalId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SWIFTADDRESS_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getSwiftAddress()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ABANUMBER_INDEX, JDynUtils.getInstance().getStringValue(oAgencyFull.getABANumber()));
	}

	/**
	 * Converts the list to temporary converters first, then lets JDynUtils lay them out in a new
	 * JDynArray.
	 */
	public JDynArray toJDyn(List<OAgencyFull> oAgencyFullList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<OAgencyFullConverter> oAgencyFullConverterList = new ArrayList<OAgencyFullConverter>();
		dataListToConverterList(oAgencyFullList, oAgencyFullConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, oAgencyFullConverterList);
		return jd;
	}

	/**
	 * Same conversion, with JDynUtils placing the converters under attribute fieldNum of the
	 * caller's JDynArray.
	 */
	public void toJDyn(List<OAgencyFull> oAgencyFullList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<OAgencyFullConverter> oAgencyFullConverterList = new ArrayList<OAgencyFullConverter>();
		dataListToConverterList(oAgencyFullList, oAgencyFullConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, oAgencyFullConverterList);
	}

	public void toJDyn(List<OAgencyFull> oAgencyFullList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Records are not written at this depth. A non-empty list makes illegalNestLevel throw
		// InvalidNestLevelException, and nothing is written to jd.
		if(oAgencyFullList.size() > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}else{
			// Only reached for an empty list: an empty string is inserted at sub-value 1 of the
			// given value.
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Element i becomes attribute i + 1, with its members as values 1 to 8 of that attribute. Two
	 * records fill attributes 1 and 2.
	 */
	public JDynArray toJDyn(OAgencyFull[] oAgencyFullArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for(int i = 0; i < oAgencyFullArray.length; i++){
			toJDyn(oAgencyFullArray[i], jd, i + 1);
		}
		return jd;
	}

	/**
	 * Element i goes to value i + 1 of attribute fieldNum, with its members as sub-values 1 to 8.
	 * Element 0 therefore puts company at (fieldNum, 1, 2).
	 */
	public void toJDyn(OAgencyFull[] oAgencyFullArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for(int i = 0; i < oAgencyFullArray.length; i++){
			toJDyn(oAgencyFullArray[i], jd, fieldNum,  i + 1);
		}
	}

	public void toJDyn(OAgencyFull oAgencyFullArray[], JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Same rule as the list form at this depth: any element makes the call throw, and only an
		// empty array leads to the insert below.
		if(oAgencyFullArray.length > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}else{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws. The value-level toJDyn methods use it to reject non-empty input at that
	 * depth.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Factory reached through the JDynObject interface. Null gives an empty converter; anything
	 * else gives a converter read from the top-level attributes of jd.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new OAgencyFullConverter();
		}
		return new OAgencyFullConverter(jd);
	}
}
