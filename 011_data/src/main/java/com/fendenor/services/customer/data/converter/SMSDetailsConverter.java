/*
 * Maps one SMS details record between the SMSDetails data object and three positional multi-value
 * forms: jVar, jVarClient and JDynArray. A record takes five one-based positions: short name, SMS,
 * blackout start list, blackout end list and IDD prefix. The *_INDEX constants fix that layout for
 * every reader and writer. Readers either fill this converter's own fields or fill a given
 * SMSDetails. Collections pass through temporary SMSDetailsConverter instances built with the
 * data/converter copy methods, and the hand-written loops place record i at position i+1.
 * Addressing a record down at the value level (fieldNo plus valueNo) is mostly refused with
 * InvalidNestLevelException, since the blackout lists need a level of their own.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.SMSDetails;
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
 * One instance holds one record in its fields, but many methods here read and write only their
 * arguments, so even a blank instance can serve as the helper for another record or collection.
 * The three get methods at the end build new converters for the JVarObject, JVarClientObject and
 * JDynObject interfaces.
 */
public class SMSDetailsConverter implements JVarObject, JVarClientObject, JDynObject {
	
	/**
	 * Positions are one-based and relative to whatever level a method addresses: a top-level
	 * attribute, a value under fieldNo, or a sub-value under fieldNo and valueNo. For example,
	 * shortName is at 1 and smsIddPrefix at 5. Changing one number moves that field for every
	 * reader and writer in this class at once.
	 */
	final int SHORTNAME_INDEX = 1;
	final int SMS_INDEX = 2;
	final int BLACKOUTSTARTLIST_INDEX = 3;
	final int BLACKOUTENDLIST_INDEX = 4;
	final int SMSIDDPREFIX_INDEX = 5;

	/**
		 SHORTNAME
	*/
	private String shortName;

	/**
		 SMS
	*/
	private String sms;

	/**
		 BLACKOUT.START.LIST
	*/
	private List<String> blackoutStartList;

	/**
		 BLACKOUT.END.LIST
	*/
	private List<String> blackoutEndList;

	/**
		 SMS.IDD.PREFIX
	*/
	private String smsIddPrefix;

	/**
	 * Gives every field a non-null start: empty strings and empty lists. The two list instances
	 * made here are kept for the life of the object, because setters and readers refill them in
	 * place. The overloads that fill an SMSDetails also reuse them as scratch buffers, so calling
	 * those overwrites this converter's own blackout values.
	 */
	private void init() {
		shortName = "";
		sms = "";

		blackoutStartList = new ArrayList<String>();
		blackoutEndList = new ArrayList<String>();

		smsIddPrefix = "";
	}

	/**
	 * Empty record. The collection readers below also pass a fresh one of these into the container
	 * utilities.
	 */
	public SMSDetailsConverter() {
		init();
	}

	/**
	 * init must run first so the read finds non-null lists to fill; an exception from the read
	 * leaves the constructor without producing an object.
	 */
	public SMSDetailsConverter(jVar JBCVar) throws InvalidNestLevelException {
		init();
		fromJVar(JBCVar);
	}

	/**
	 * Same pattern as the jVar constructor, reading through fromJVarClient.
	 */
	public SMSDetailsConverter(jVarClient jvar) throws InvalidNestLevelException {
		init();
		fromJVarClient(jvar);
	}

	/**
	 * Same pattern again, reading through fromJDyn.
	 */
	public SMSDetailsConverter(JDynArray jdyn) throws InvalidNestLevelException {
		init();
		fromJDyn(jdyn);
	}

	public String getShortName () {
		return this.shortName;
	}

	public String getSms () {
		return this.sms;
	}

	/**
	 * Returns a new array on each call, so changing it leaves the stored list alone. An empty list
	 * gives a zero-length array, never null.
	 */
	public String[] getBlackoutStartList() {
		return this.blackoutStartList.toArray(new String[0]);
	}

	public String[] getBlackoutEndList() {
		return this.blackoutEndList.toArray(new String[0]);
	}

	public String getSmsIddPrefix () {
		return this.smsIddPrefix;
	}

	/**
	 * Stored as given. A null is kept and reaches toJVar, toJVarClient and toJDyn unchanged.
	 */
	public void setShortName(String newShortName) {
    	this.shortName = newShortName;
	}

	public void setSms(String newSms) {
    	this.sms = newSms;
	}

	/**
	 * Clears and then refills the same list rather than keeping the caller's array, so later
	 * changes to that array do not reach this object. A null array makes Collections.addAll throw
	 * NullPointerException after the clear has already emptied the list.
	 */
	public void setBlackoutStartList(String[] newBlackoutStartList) {
    	this.blackoutStartList.clear();
    	Collections.addAll(this.blackoutStartList, newBlackoutStartList);
	}

	public void setBlackoutEndList(String[] newBlackoutEndList) {
    	this.blackoutEndList.clear();
    	Collections.addAll(this.blackoutEndList, newBlackoutEndList);
	}

	public void setSmsIddPrefix(String newSmsIddPrefix) {
    	this.smsIddPrefix = newSmsIddPrefix;
	}

	/**
	 * Uses only its two arguments, not this. The target's setters copy the blackout arrays element
	 * by element into the target's own lists, so the two objects share no list.
	 */
	public void dataToConverter(SMSDetails sourceRData, SMSDetailsConverter targtetDataConverter) throws InvalidNestLevelException {

		targtetDataConverter.setShortName(sourceRData.getShortName());
		targtetDataConverter.setSms(sourceRData.getSms());
		targtetDataConverter.setBlackoutStartList(sourceRData.getBlackoutStartList());
		targtetDataConverter.setBlackoutEndList(sourceRData.getBlackoutEndList());
		targtetDataConverter.setSmsIddPrefix(sourceRData.getSmsIddPrefix());

	}

	/**
	 * Each list reaches targetRData as a fresh array from the converter's getters, so the data
	 * object never holds the converter's own lists.
	 */
	public void dataFromConverter(SMSDetailsConverter sourceConverter, SMSDetails targetRData) throws InvalidNestLevelException {

		targetRData.setShortName(sourceConverter.getShortName());
		targetRData.setSms(sourceConverter.getSms());
		targetRData.setBlackoutStartList(sourceConverter.getBlackoutStartList());
		targetRData.setBlackoutEndList(sourceConverter.getBlackoutEndList());
		targetRData.setSmsIddPrefix(sourceConverter.getSmsIddPrefix());

	}

	/**
	 * Appends to targetList without clearing it, so any existing entries stay ahead of the new
	 * ones. Each source element gets its own new converter, so no two entries share lists. An
	 * empty source adds nothing.
	 */
	public void dataListToConverterList(List<SMSDetails> sourceSMSDetailsList, List<SMSDetailsConverter> targetList)
		throws InvalidNestLevelException{

		for(int smsDetailsNumber=0; smsDetailsNumber<sourceSMSDetailsList.size();smsDetailsNumber++) {
			SMSDetailsConverter smsDetailsConverter = new SMSDetailsConverter();
			dataToConverter(sourceSMSDetailsList.get(smsDetailsNumber), smsDetailsConverter);
			targetList.add(smsDetailsConverter);
		}
	}

	/**
	 * Appends one new SMSDetails per converter in source order; targetSMSDetailsList is not
	 * cleared first.
	 */
	public void dataListFromConverterList(List<SMSDetailsConverter> sourceList, List<SMSDetails> targetSMSDetailsList)
		throws InvalidNestLevelException{

		for(int smsDetailsNumber=0; smsDetailsNumber<sourceList.size();smsDetailsNumber++) {
			SMSDetails smsDetails = new SMSDetails();
			dataFromConverter(sourceList.get(smsDetailsNumber), smsDetails);
			targetSMSDetailsList.add(smsDetails);
		}
	}

	/**
	 * Fills slot i of targetList for each source index i. The target must be at least as long as
	 * the source, or an ArrayIndexOutOfBoundsException stops the copy part-way with the earlier
	 * slots already written. Target slots past the source length keep their old contents.
	 */
	public void dataArrayToConverterArray(SMSDetails[] sourceSMSDetailsArray, SMSDetailsConverter[] targetList)
		throws InvalidNestLevelException{

		for(int smsDetailsNumber=0; smsDetailsNumber<sourceSMSDetailsArray.length;smsDetailsNumber++) {
			SMSDetailsConverter smsDetailsConverter = new SMSDetailsConverter();
			dataToConverter(sourceSMSDetailsArray[smsDetailsNumber], smsDetailsConverter);
			targetList[smsDetailsNumber] = smsDetailsConverter;
		}
	}

	/**
	 * Same slot-for-slot rule in the other direction: the target needs at least sourceArray.length
	 * slots, and later slots are not touched.
	 */
	public void dataArrayFromConverterArray(SMSDetailsConverter[] sourceArray, SMSDetails[] targetSMSDetailsArray)
		throws InvalidNestLevelException{

		for(int smsDetailsNumber=0; smsDetailsNumber<sourceArray.length;smsDetailsNumber++) {
			SMSDetails smsDetails = new SMSDetails();
			dataFromConverter(sourceArray[smsDetailsNumber], smsDetails);
			targetSMSDetailsArray[smsDetailsNumber] = smsDetails;
		}
	}

	// jVar import/export methods
	public void fromJVar(jVar JBCDataVar) throws InvalidNestLevelException {

		// Fills this converter's own fields from top-level positions 1 to 5 of the jVar.
		JVarUtils jBaseVarUtils = new JVarUtils();

		this.setShortName(jBaseVarUtils.getString(JBCDataVar, SHORTNAME_INDEX));
		this.setSms(jBaseVarUtils.getString(JBCDataVar, SMS_INDEX));

		// The reader is given the field's own list. The setter on the next line then clears that
		// list and refills it from the toArray copy, which is made before the clear, so the values
		// read survive.
		jBaseVarUtils.getStringList(JBCDataVar, BLACKOUTSTARTLIST_INDEX, blackoutStartList);
		this.setBlackoutStartList(blackoutStartList.toArray(new String[0]));
		jBaseVarUtils.getStringList(JBCDataVar, BLACKOUTENDLIST_INDEX, blackoutEndList);
		this.setBlackoutEndList(blackoutEndList.toArray(new String[0]));

		this.setSmsIddPrefix(jBaseVarUtils.getString(JBCDataVar, SMSIDDPREFIX_INDEX));
	}

	public void fromJVar(SMSDetails smsDetails, jVar JBCDataVar) throws InvalidNestLevelException {

		// Fills the given SMSDetails instead of this converter, but borrows this converter's two
		// blackout lists as buffers.
		JVarUtils jBaseVarUtils = new JVarUtils();

		smsDetails.setShortName(jBaseVarUtils.getString(JBCDataVar, SHORTNAME_INDEX));
		smsDetails.setSms(jBaseVarUtils.getString(JBCDataVar, SMS_INDEX));

		// Emptied before the read so the buffer starts with nothing left from this converter's own
		// values or an earlier call.
		blackoutStartList.clear();
		jBaseVarUtils.getStringList(JBCDataVar, BLACKOUTSTARTLIST_INDEX, blackoutStartList);
		smsDetails.setBlackoutStartList(blackoutStartList.toArray(new String[0]));
		blackoutEndList.clear();
		jBaseVarUtils.getStringList(JBCDataVar, BLACKOUTENDLIST_INDEX, blackoutEndList);
		smsDetails.setBlackoutEndList(blackoutEndList.toArray(new String[0]));

		smsDetails.setSmsIddPrefix(jBaseVarUtils.getString(JBCDataVar, SMSIDDPREFIX_INDEX));
	}

	public void fromJVar(SMSDetails smsDetails, jVar JBCDataVar, int fieldNo) throws InvalidNestLevelException {

		// Same as the two-argument form, but each field is read one level down, from values 1 to 5
		// of attribute fieldNo. For example, with fieldNo 4 the IDD prefix comes from value 5 of
		// attribute 4.
		JVarUtils jBaseVarUtils = new JVarUtils();

		smsDetails.setShortName(jBaseVarUtils.getString(JBCDataVar, fieldNo, SHORTNAME_INDEX));
		smsDetails.setSms(jBaseVarUtils.getString(JBCDataVar, fieldNo, SMS_INDEX));

		blackoutStartList.clear();
		jBaseVarUtils.getStringList(JBCDataVar, fieldNo, BLACKOUTSTARTLIST_INDEX, blackoutStartList);
		smsDetails.setBlackoutStartList(blackoutStartList.toArray(new String[0]));
		blackoutEndList.clear();
		jBaseVarUtils.getStringList(JBCDataVar, fieldNo, BLACKOUTENDLIST_INDEX, blackoutEndList);
		smsDetails.setBlackoutEndList(blackoutEndList.toArray(new String[0]));

		smsDetails.setSmsIddPrefix(jBaseVarUtils.getString(JBCDataVar, fieldNo, SMSIDDPREFIX_INDEX));
	}

	public void fromJVar(SMSDetails smsDetails, jVar JBCDataVar, int fieldNo, int valueNo) throws InvalidNestLevelException {

		// Only the two leading strings are set on smsDetails, then the call always throws. The
		// caller gets the exception with the record half filled and its lists and IDD prefix
		// untouched.
		JVarUtils jBaseVarUtils = new JVarUtils();

		smsDetails.setShortName(jBaseVarUtils.getString(JBCDataVar, fieldNo, valueNo, SHORTNAME_INDEX));
		smsDetails.setSms(jBaseVarUtils.getString(JBCDataVar, fieldNo, valueNo, SMS_INDEX));
		illegalNestLevel("blackoutStartList of type List<String> can not be converted from single sub-value");
	}

	public void fromJVar(List<SMSDetails> sourceSMSDetailsList, jVar JBCDataVar) throws InvalidNestLevelException {
		// The utility fills the temporary converter list. Its contents are then copied out as new
		// SMSDetails appended to the given list, which is not cleared.
		JVarUtils jBaseVarUtils = new JVarUtils();
		List<SMSDetailsConverter> smsDetailsConverterList = new ArrayList<SMSDetailsConverter>();
        jBaseVarUtils.getJVarObjectList(JBCDataVar, smsDetailsConverterList, new SMSDetailsConverter());
		dataListFromConverterList(smsDetailsConverterList, sourceSMSDetailsList);
	}

	public void fromJVar(List<SMSDetails> sourceSMSDetailsList, jVar JBCDataVar, int fieldNo) throws InvalidNestLevelException {

		// Same as the form above, taking the entries from within attribute fieldNo.
		JVarUtils jBaseVarUtils = new JVarUtils();
		List<SMSDetailsConverter> smsDetailsConverterList = new ArrayList<SMSDetailsConverter>();
        jBaseVarUtils.getJVarObjectList(JBCDataVar, fieldNo, smsDetailsConverterList, new SMSDetailsConverter());
        
		dataListFromConverterList(smsDetailsConverterList, sourceSMSDetailsList);
	}

	public void fromJVar(SMSDetails[] sourceSMSDetailsArray, jVar JBCDataVar) throws InvalidNestLevelException {
		JVarUtils jBaseVarUtils = new JVarUtils();
		// The temporary array is sized from the attribute count, so the target array must hold at
		// least that many elements. For example, a jVar with 3 attributes fills target slots 0 to
		// 2.
		SMSDetailsConverter[] smsDetailsConverterArray = new SMSDetailsConverter[jBaseVarUtils.getNumberOfAttributes(JBCDataVar)];
		jBaseVarUtils.getJVarObjectArray(JBCDataVar, smsDetailsConverterArray, new SMSDetailsConverter());
		dataArrayFromConverterArray(smsDetailsConverterArray, sourceSMSDetailsArray);
	}

	public void fromJVar(SMSDetails[] sourceSMSDetailsArray, jVar JBCDataVar, int fieldNo) throws InvalidNestLevelException {
		JVarUtils jBaseVarUtils = new JVarUtils();
		// Sized from the number of values in attribute fieldNo; the target array must be at least
		// that long.
		SMSDetailsConverter[] smsDetailsConverterArray = new SMSDetailsConverter[jBaseVarUtils.getNumberOfValues(JBCDataVar, fieldNo)];
		jBaseVarUtils.getJVarObjectArray(JBCDataVar, fieldNo, smsDetailsConverterArray, new SMSDetailsConverter());
		dataArrayFromConverterArray(smsDetailsConverterArray, sourceSMSDetailsArray);
	}

	/**
	 * Writes this converter's own fields into a new jVar from jVarFactory, each at its fixed
	 * top-level position. The stored list objects themselves are handed to setValue.
	 */
	public jVar toJVar()
		throws InvalidNestLevelException {

		JVarUtils jBaseVarUtils = new JVarUtils();
		jVar JBcVar = jVarFactory.get();

		jBaseVarUtils.setValue (JBcVar, SHORTNAME_INDEX, shortName);
		jBaseVarUtils.setValue (JBcVar, SMS_INDEX, sms);

		jBaseVarUtils.setValue (JBcVar, BLACKOUTSTARTLIST_INDEX, this.blackoutStartList);
		jBaseVarUtils.setValue (JBcVar, BLACKOUTENDLIST_INDEX, this.blackoutEndList);

		jBaseVarUtils.setValue (JBcVar, SMSIDDPREFIX_INDEX, smsIddPrefix);
		return JBcVar;
	}

	/**
	 * Same layout as toJVar(), but taken from an SMSDetails. Its arrays are wrapped with
	 * Arrays.asList, a fixed-size view, and a null array makes that call throw
	 * NullPointerException.
	 */
	public jVar toJVar(SMSDetails sourceSMSDetails)
		throws InvalidNestLevelException {

		JVarUtils jBaseVarUtils = new JVarUtils();
		jVar JBcVar = jVarFactory.get();

		jBaseVarUtils.setValue (JBcVar, SHORTNAME_INDEX, sourceSMSDetails.getShortName());
		jBaseVarUtils.setValue (JBcVar, SMS_INDEX, sourceSMSDetails.getSms());

		jBaseVarUtils.setValue (JBcVar, BLACKOUTSTARTLIST_INDEX, Arrays.asList(sourceSMSDetails.getBlackoutStartList()));
		jBaseVarUtils.setValue (JBcVar, BLACKOUTENDLIST_INDEX, Arrays.asList(sourceSMSDetails.getBlackoutEndList()));

		jBaseVarUtils.setValue (JBcVar, SMSIDDPREFIX_INDEX, sourceSMSDetails.getSmsIddPrefix());
		return JBcVar;
	}

	/**
	 * Each record is first copied into a fresh converter and then written whole at position i+1,
	 * so the first record lands at 1 and the third at 3. An empty list returns the factory's jVar
	 * with nothing set.
	 */
	public jVar toJVar (List<SMSDetails> smsDetailsList) throws InvalidNestLevelException {

		JVarUtils jBaseVarUtils = new JVarUtils();
		jVar JBcVar = jVarFactory.get();

		for(int smsDetailsNumber=0; smsDetailsNumber<smsDetailsList.size();smsDetailsNumber++) {
			SMSDetailsConverter smsDetailsConverter = new SMSDetailsConverter();
			dataToConverter(smsDetailsList.get(smsDetailsNumber), smsDetailsConverter);
			jBaseVarUtils.setValue (JBcVar, smsDetailsNumber+1, smsDetailsConverter);
		}

		return JBcVar;
	}

	/**
	 * Array twin of the list form, with the same i+1 placement.
	 */
	public jVar toJVar (SMSDetails[] smsDetailsArray) throws InvalidNestLevelException {

		JVarUtils jBaseVarUtils = new JVarUtils();
		jVar JBcVar = jVarFactory.get();

		for(int smsDetailsNumber=0; smsDetailsNumber<smsDetailsArray.length;smsDetailsNumber++) {
			SMSDetailsConverter smsDetailsConverter = new SMSDetailsConverter();
			dataToConverter(smsDetailsArray[smsDetailsNumber], smsDetailsConverter);
			jBaseVarUtils.setValue (JBcVar, smsDetailsNumber+1, smsDetailsConverter);
		}

		return JBcVar;
	}

	/**
	 * A null jVar gives an empty converter rather than an exception; any other jVar is read
	 * through the jVar constructor, and so through fromJVar.
	 */
	public JVarObject get(jVar jvar)  throws InvalidNestLevelException {
		if(jvar==null)
			return new SMSDetailsConverter();
		else
			return new SMSDetailsConverter(jvar);
	};

	//	JVar Client import/export methods
	public void fromJVarClient(jVarClient JBCDataVar) throws InvalidNestLevelException {


		// Mirror of fromJVar(jVar) for jVarClient, using the JVarClientUtils singleton and the
		// same one-based positions.
		this.setShortName(JVarClientUtils.getInstance().getString(JBCDataVar ,SHORTNAME_INDEX));
		this.setSms(JVarClientUtils.getInstance().getString(JBCDataVar ,SMS_INDEX));

		// As in fromJVar, the setter clears this list and refills it from its own array copy, so
		// the values just read are kept.
		JVarClientUtils.getInstance().getStringList(JBCDataVar, BLACKOUTSTARTLIST_INDEX, blackoutStartList);
		this.setBlackoutStartList(blackoutStartList.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(JBCDataVar, BLACKOUTENDLIST_INDEX, blackoutEndList);
		this.setBlackoutEndList(blackoutEndList.toArray(new String[0]));

		this.setSmsIddPrefix(JVarClientUtils.getInstance().getString(JBCDataVar ,SMSIDDPREFIX_INDEX));
	}

	public void fromJVarClient(SMSDetails smsDetails, jVarClient JBCDataVar) throws InvalidNestLevelException {


		// Fills smsDetails and reuses this converter's blackout lists as buffers, emptying each
		// one before its read.
		smsDetails.setShortName(JVarClientUtils.getInstance().getString(JBCDataVar ,SHORTNAME_INDEX));
		smsDetails.setSms(JVarClientUtils.getInstance().getString(JBCDataVar ,SMS_INDEX));

		blackoutStartList.clear();
		JVarClientUtils.getInstance().getStringList(JBCDataVar, BLACKOUTSTARTLIST_INDEX, blackoutStartList);
		smsDetails.setBlackoutStartList(blackoutStartList.toArray(new String[0]));
		blackoutEndList.clear();
		JVarClientUtils.getInstance().getStringList(JBCDataVar, BLACKOUTENDLIST_INDEX, blackoutEndList);
		smsDetails.setBlackoutEndList(blackoutEndList.toArray(new String[0]));

		smsDetails.setSmsIddPrefix(JVarClientUtils.getInstance().getString(JBCDataVar ,SMSIDDPREFIX_INDEX));
	}

	public void fromJVarClient(SMSDetails smsDetails, jVarClient JBCDataVar, int fieldNo) throws InvalidNestLevelException {


		// Reads one level down, from values 1 to 5 of attribute fieldNo.
		smsDetails.setShortName(JVarClientUtils.getInstance().getString(JBCDataVar ,fieldNo, SHORTNAME_INDEX));
		smsDetails.setSms(JVarClientUtils.getInstance().getString(JBCDataVar ,fieldNo, SMS_INDEX));

		blackoutStartList.clear();
		JVarClientUtils.getInstance().getStringList(JBCDataVar, fieldNo, BLACKOUTSTARTLIST_INDEX, blackoutStartList);
		smsDetails.setBlackoutStartList(blackoutStartList.toArray(new String[0]));
		blackoutEndList.clear();
		JVarClientUtils.getInstance().getStringList(JBCDataVar, fieldNo, BLACKOUTENDLIST_INDEX, blackoutEndList);
		smsDetails.setBlackoutEndList(blackoutEndList.toArray(new String[0]));

		smsDetails.setSmsIddPrefix(JVarClientUtils.getInstance().getString(JBCDataVar ,fieldNo ,SMSIDDPREFIX_INDEX));
	}

	public void fromJVarClient(SMSDetails smsDetails, jVarClient JBCDataVar, int fieldNo, int valueNo) throws InvalidNestLevelException {


		// As in the jVar form, only the two leading strings are set before the unconditional
		// throw.
		smsDetails.setShortName(JVarClientUtils.getInstance().getString(JBCDataVar ,fieldNo, valueNo, SHORTNAME_INDEX));
		smsDetails.setSms(JVarClientUtils.getInstance().getString(JBCDataVar ,fieldNo, valueNo, SMS_INDEX));

		illegalNestLevel("blackoutStartList of type List<String> can not be converted from single sub-value");
	}

	public void fromJVarClient(List<SMSDetails> sourceSMSDetailsList, jVarClient JBCDataVar) throws InvalidNestLevelException {
		// Whatever the utility reads into the temporary list is appended as new SMSDetails; the
		// given list is not cleared.
		List<SMSDetailsConverter> smsDetailsConverterList = new ArrayList<SMSDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(JBCDataVar, smsDetailsConverterList, new SMSDetailsConverter());
		dataListFromConverterList(smsDetailsConverterList, sourceSMSDetailsList);
	}

	public void fromJVarClient(List<SMSDetails> sourceSMSDetailsList, jVarClient JBCDataVar, int fieldNo) throws InvalidNestLevelException {

		List<SMSDetailsConverter> smsDetailsConverterList = new ArrayList<SMSDetailsConverter>();
		// Same as above, but entries are taken from within attribute fieldNo.
		JVarClientUtils.getInstance().getJVarObjectList(JBCDataVar, fieldNo, smsDetailsConverterList, new SMSDetailsConverter());
		dataListFromConverterList(smsDetailsConverterList, sourceSMSDetailsList);
	}

	public void fromJVarClient(SMSDetails[] sourceSMSDetailsArray, jVarClient JBCDataVar) throws InvalidNestLevelException {
		// The temporary array is sized from the attribute count, so the target must be at least
		// that long.
		SMSDetailsConverter[] smsDetailsConverterArray = new SMSDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(JBCDataVar)];
		JVarClientUtils.getInstance().getJVarObjectArray(JBCDataVar, smsDetailsConverterArray, new SMSDetailsConverter());
		dataArrayFromConverterArray(smsDetailsConverterArray, sourceSMSDetailsArray);
	}

	public void fromJVarClient(SMSDetails[] sourceSMSDetailsArray, jVarClient JBCDataVar, int fieldNo) throws InvalidNestLevelException {
		// Sized from the values in attribute fieldNo; the target must be at least that long.
		SMSDetailsConverter[] smsDetailsConverterArray = new SMSDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(JBCDataVar, fieldNo)];
		JVarClientUtils.getInstance().getJVarObjectArray(JBCDataVar, fieldNo, smsDetailsConverterArray, new SMSDetailsConverter());
		dataArrayFromConverterArray(smsDetailsConverterArray, sourceSMSDetailsArray);
	}

	public jVarClient toJVarClient()
		throws InvalidNestLevelException {

		// Writes this converter's own fields to a new jVarClient from jVarClientFactory, at the
		// fixed positions.
		jVarClient JBcVar = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue (JBcVar, SHORTNAME_INDEX, shortName);
		JVarClientUtils.getInstance().setValue (JBcVar, SMS_INDEX, sms);

		JVarClientUtils.getInstance().setValue (JBcVar, BLACKOUTSTARTLIST_INDEX, this.blackoutStartList);
		JVarClientUtils.getInstance().setValue (JBcVar, BLACKOUTENDLIST_INDEX, this.blackoutEndList);

		JVarClientUtils.getInstance().setValue (JBcVar, SMSIDDPREFIX_INDEX, smsIddPrefix);
		return JBcVar;
	}

	public jVarClient toJVarClient(SMSDetails sourceSMSDetails)
		throws InvalidNestLevelException {

		// Built from an SMSDetails; the arrays are wrapped by Arrays.asList, so a null array
		// throws NullPointerException.
		jVarClient JBcVar = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue (JBcVar, SHORTNAME_INDEX, sourceSMSDetails.getShortName());
		JVarClientUtils.getInstance().setValue (JBcVar, SMS_INDEX, sourceSMSDetails.getSms());

		JVarClientUtils.getInstance().setValue (JBcVar, BLACKOUTSTARTLIST_INDEX, Arrays.asList(sourceSMSDetails.getBlackoutStartList()));
		JVarClientUtils.getInstance().setValue (JBcVar, BLACKOUTENDLIST_INDEX, Arrays.asList(sourceSMSDetails.getBlackoutEndList()));

		JVarClientUtils.getInstance().setValue (JBcVar, SMSIDDPREFIX_INDEX, sourceSMSDetails.getSmsIddPrefix());
		return JBcVar;
	}

	public jVarClient toJVarClient (List<SMSDetails> smsDetailsList) throws InvalidNestLevelException {

		// Record i is copied into a new converter and written whole at position i+1. An empty list
		// leaves the new jVarClient with nothing set.
		jVarClient JBcVar = jVarClientFactory.get();

		for(int smsDetailsNumber=0; smsDetailsNumber<smsDetailsList.size();smsDetailsNumber++) {
			SMSDetailsConverter smsDetailsConverter = new SMSDetailsConverter();
			dataToConverter(smsDetailsList.get(smsDetailsNumber), smsDetailsConverter);
			JVarClientUtils.getInstance().setValue (JBcVar, smsDetailsNumber+1, smsDetailsConverter);
		}

		return JBcVar;
	}

	public jVarClient toJVarClient (SMSDetails[] smsDetailsArray) throws InvalidNestLevelException {

		// Array twin of the list form, with the same i+1 placement.
		jVarClient JBcVar = jVarClientFactory.get();

		for(int smsDetailsNumber=0; smsDetailsNumber<smsDetailsArray.length;smsDetailsNumber++) {
			SMSDetailsConverter smsDetailsConverter = new SMSDetailsConverter();
			dataToConverter(smsDetailsArray[smsDetailsNumber], smsDetailsConverter);
			JVarClientUtils.getInstance().setValue (JBcVar, smsDetailsNumber+1, smsDetailsConverter);
		}

		return JBcVar;
	}

	public JVarClientObject get(jVarClient jvar)  throws InvalidNestLevelException {
		// A null jVarClient gives an empty converter; any other is read through fromJVarClient.
		if(jvar==null)
			return new SMSDetailsConverter();
		else
			return new SMSDetailsConverter(jvar);
	};

	//	JDynObject import/export methods
	public void fromJDyn(JDynArray JBCDataVar) throws InvalidNestLevelException {

		
		// Mirror of fromJVar(jVar) for JDynArray, using the JDynUtils singleton.
		this.setShortName(JDynUtils.getInstance().getString(JBCDataVar ,SHORTNAME_INDEX));
		this.setSms(JDynUtils.getInstance().getString(JBCDataVar ,SMS_INDEX));

		JDynUtils.getInstance().getStringList(JBCDataVar, BLACKOUTSTARTLIST_INDEX, blackoutStartList);
		this.setBlackoutStartList(blackoutStartList.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(JBCDataVar, BLACKOUTENDLIST_INDEX, blackoutEndList);
		this.setBlackoutEndList(blackoutEndList.toArray(new String[0]));

		this.setSmsIddPrefix(JDynUtils.getInstance().getString(JBCDataVar ,SMSIDDPREFIX_INDEX));
	}

	public void fromJDyn(SMSDetails smsDetails, JDynArray JBCDataVar) throws InvalidNestLevelException {

		
		// Fills smsDetails and borrows this converter's blackout lists as buffers, emptying each
		// before it is read.
		smsDetails.setShortName(JDynUtils.getInstance().getString(JBCDataVar ,SHORTNAME_INDEX));
		smsDetails.setSms(JDynUtils.getInstance().getString(JBCDataVar ,SMS_INDEX));

		blackoutStartList.clear();
		JDynUtils.getInstance().getStringList(JBCDataVar, BLACKOUTSTARTLIST_INDEX, blackoutStartList);
		smsDetails.setBlackoutStartList(blackoutStartList.toArray(new String[0]));
		blackoutEndList.clear();
		JDynUtils.getInstance().getStringList(JBCDataVar, BLACKOUTENDLIST_INDEX, blackoutEndList);
		smsDetails.setBlackoutEndList(blackoutEndList.toArray(new String[0]));

		smsDetails.setSmsIddPrefix(JDynUtils.getInstance().getString(JBCDataVar ,SMSIDDPREFIX_INDEX));
	}

	public void fromJDyn(SMSDetails smsDetails, JDynArray JBCDataVar, int fieldNo) throws InvalidNestLevelException {

		// Reads one level down, from values 1 to 5 of attribute fieldNo.
		smsDetails.setShortName(JDynUtils.getInstance().getString(JBCDataVar ,fieldNo, SHORTNAME_INDEX));
		smsDetails.setSms(JDynUtils.getInstance().getString(JBCDataVar ,fieldNo, SMS_INDEX));

		blackoutStartList.clear();
		JDynUtils.getInstance().getStringList(JBCDataVar, fieldNo, BLACKOUTSTARTLIST_INDEX, blackoutStartList);
		smsDetails.setBlackoutStartList(blackoutStartList.toArray(new String[0]));
		blackoutEndList.clear();
		JDynUtils.getInstance().getStringList(JBCDataVar, fieldNo, BLACKOUTENDLIST_INDEX, blackoutEndList);
		smsDetails.setBlackoutEndList(blackoutEndList.toArray(new String[0]));

		smsDetails.setSmsIddPrefix(JDynUtils.getInstance().getString(JBCDataVar ,fieldNo ,SMSIDDPREFIX_INDEX));
	}

	public void fromJDyn(SMSDetails smsDetails, JDynArray JBCDataVar, int fieldNo, int valueNo) throws InvalidNestLevelException {
		// Sets the two leading strings and then always throws. The message differs from the jVar
		// forms, but the outcome is the same.
		smsDetails.setShortName(JDynUtils.getInstance().getString(JBCDataVar ,fieldNo, valueNo, SHORTNAME_INDEX));
		smsDetails.setSms(JDynUtils.getInstance().getString(JBCDataVar ,fieldNo, valueNo, SMS_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public void fromJDyn(List<SMSDetails> sourceSMSDetailsList, JDynArray JBCDataVar) throws InvalidNestLevelException {
		// The temporary converters are turned into new SMSDetails appended to the given list,
		// which is not cleared.
		List<SMSDetailsConverter> smsDetailsConverterList = new ArrayList<SMSDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(JBCDataVar, smsDetailsConverterList, new SMSDetailsConverter());
		dataListFromConverterList(smsDetailsConverterList, sourceSMSDetailsList);
	}

	public void fromJDyn(List<SMSDetails> sourceSMSDetailsList, JDynArray JBCDataVar, int fieldNo) throws InvalidNestLevelException {
		List<SMSDetailsConverter> smsDetailsConverterList = new ArrayList<SMSDetailsConverter>();
		// Same as above, but entries come from within attribute fieldNo.
		JDynUtils.getInstance().getJDynObjectList(JBCDataVar, fieldNo, smsDetailsConverterList, new SMSDetailsConverter());
		dataListFromConverterList(smsDetailsConverterList, sourceSMSDetailsList);
	}

	public void fromJDyn(List<SMSDetails> sourceSMSDetailsList, JDynArray JBCDataVar, int fieldNo, int valueNo) throws InvalidNestLevelException {
		List<SMSDetailsConverter> smsDetailsConverterList = new ArrayList<SMSDetailsConverter>();
		// Unlike the single-record reader at this depth, this one does not throw itself. It hands
		// fieldNo and valueNo to getJDynObjectList, so that call alone decides the outcome.
		JDynUtils.getInstance().getJDynObjectList(JBCDataVar, fieldNo, valueNo, smsDetailsConverterList, new SMSDetailsConverter());
		dataListFromConverterList(smsDetailsConverterList, sourceSMSDetailsList);
	}

	public void fromJDyn(SMSDetails[] sourceSMSDetailsArray, JDynArray JBCDataVar) throws InvalidNestLevelException {
		// Sized with JDynArray.getNumberOfAttributes; the target must be at least that long.
		SMSDetailsConverter[] smsDetailsConverterArray = new SMSDetailsConverter[JBCDataVar.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(JBCDataVar, smsDetailsConverterArray, new SMSDetailsConverter());
		dataArrayFromConverterArray(smsDetailsConverterArray, sourceSMSDetailsArray);
	}

	public void fromJDyn(SMSDetails[] sourceSMSDetailsArray, JDynArray JBCDataVar, int fieldNo) throws InvalidNestLevelException {
		// Sized with the number of values in attribute fieldNo; the target must be at least that
		// long.
		SMSDetailsConverter[] smsDetailsConverterArray = new SMSDetailsConverter[JBCDataVar.getNumberOfValues(fieldNo)];
		JDynUtils.getInstance().getJDynObjectArray(JBCDataVar, fieldNo, smsDetailsConverterArray, new SMSDetailsConverter());
		dataArrayFromConverterArray(smsDetailsConverterArray, sourceSMSDetailsArray);
	}

	public void fromJDyn(SMSDetails[] sourceSMSDetailsArray, JDynArray JBCDataVar, int fieldNo, int valueNo) throws InvalidNestLevelException {
		SMSDetails smsDetails;
		// Loops once per sub-value at fieldNo/valueNo, and each pass calls the four-argument
		// fromJDyn, which always throws. With one or more sub-values, the exception comes on the
		// first pass, before anything is stored in the array. With none, the array is left
		// untouched.
		for(int smsDetailsNumber=1; smsDetailsNumber<=JBCDataVar.getNumberOfSubValues(fieldNo,valueNo); smsDetailsNumber++) {
			smsDetails = new SMSDetails();
			fromJDyn(smsDetails, JBCDataVar, fieldNo, valueNo);
			sourceSMSDetailsArray[smsDetailsNumber-1] = smsDetails;
		}
	}



	/**
	 * Writes this converter's own fields into a new JDynArray. The strings go in as stored,
	 * without the getStringValue step that the SMSDetails forms apply.
	 */
	public JDynArray toJDyn()
		throws InvalidNestLevelException {

		JDynArray JBcVar = new JDynArray();

		JDynUtils.getInstance().setValue (JBcVar, SHORTNAME_INDEX, shortName);
		JDynUtils.getInstance().setValue (JBcVar, SMS_INDEX, sms);

		JDynUtils.getInstance().setValue (JBcVar, BLACKOUTSTARTLIST_INDEX, this.blackoutStartList);
		JDynUtils.getInstance().setValue (JBcVar, BLACKOUTENDLIST_INDEX, this.blackoutEndList);

		JDynUtils.getInstance().setValue (JBcVar, SMSIDDPREFIX_INDEX, smsIddPrefix);
		return JBcVar;
	}

	/**
	 * Each string from the SMSDetails passes through JDynUtils.getStringValue before it is set,
	 * and the two arrays are wrapped with Arrays.asList.
	 */
	public JDynArray toJDyn(SMSDetails sourceSMSDetails)
		throws InvalidNestLevelException {

		JDynArray JBcVar = new JDynArray();

		JDynUtils.getInstance().setValue (JBcVar, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(sourceSMSDetails.getShortName()));
		JDynUtils.getInstance().setValue (JBcVar, SMS_INDEX, JDynUtils.getInstance().getStringValue(sourceSMSDetails.getSms()));

		JDynUtils.getInstance().setValue (JBcVar, BLACKOUTSTARTLIST_INDEX, Arrays.asList(sourceSMSDetails.getBlackoutStartList()));
		JDynUtils.getInstance().setValue (JBcVar, BLACKOUTENDLIST_INDEX, Arrays.asList(sourceSMSDetails.getBlackoutEndList()));

		JDynUtils.getInstance().setValue (JBcVar, SMSIDDPREFIX_INDEX, JDynUtils.getInstance().getStringValue(sourceSMSDetails.getSmsIddPrefix()));
		return JBcVar;
	}

	/**
	 * Writes into the caller's JDynArray one level down. With fieldNo 2, shortName goes to value 1
	 * of attribute 2, the lists to values 3 and 4, and the IDD prefix to value 5.
	 */
	public void toJDyn(SMSDetails sourceSMSDetails, JDynArray JBcVar, int fieldNo)
		throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue (JBcVar, fieldNo, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(sourceSMSDetails.getShortName()));
		JDynUtils.getInstance().setValue (JBcVar, fieldNo, SMS_INDEX, JDynUtils.getInstance().getStringValue(sourceSMSDetails.getSms()));

		JDynUtils.getInstance().setValue (JBcVar, fieldNo, BLACKOUTSTARTLIST_INDEX, Arrays.asList(sourceSMSDetails.getBlackoutStartList()));
		JDynUtils.getInstance().setValue (JBcVar, fieldNo, BLACKOUTENDLIST_INDEX, Arrays.asList(sourceSMSDetails.getBlackoutEndList()));

		JDynUtils.getInstance().setValue (JBcVar, fieldNo, SMSIDDPREFIX_INDEX, JDynUtils.getInstance().getStringValue(sourceSMSDetails.getSmsIddPrefix()));
	}

	/**
	 * Writes the two strings into the caller's array at sub-values 1 and 2 under fieldNo/valueNo,
	 * then always throws. The array keeps those two writes when the exception leaves.
	 */
	public void toJDyn(SMSDetails sourceSMSDetails, JDynArray JBcVar, int fieldNo, int valueNo)
		throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue (JBcVar, fieldNo, valueNo, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(sourceSMSDetails.getShortName()));
		JDynUtils.getInstance().setValue (JBcVar, fieldNo, valueNo, SMS_INDEX, JDynUtils.getInstance().getStringValue(sourceSMSDetails.getSms()));

		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Copies each record into a new converter, then lets setJDynObjectList lay the converters out
	 * in the new array.
	 */
	public JDynArray toJDyn (List<SMSDetails> smsDetailsList) throws InvalidNestLevelException {

		JDynArray JBcVar = new JDynArray();
		List<SMSDetailsConverter> smsDetailsConverterList = new ArrayList<SMSDetailsConverter>();
		dataListToConverterList(smsDetailsList, smsDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(JBcVar, smsDetailsConverterList);
		return JBcVar;
	}

	/**
	 * Same as above, writing the converters under attribute fieldNo of the caller's array.
	 */
	public void toJDyn (List<SMSDetails> smsDetailsList, JDynArray JBcVar, int fieldNo) throws InvalidNestLevelException {

		List<SMSDetailsConverter> smsDetailsConverterList = new ArrayList<SMSDetailsConverter>();
		dataListToConverterList(smsDetailsList, smsDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(JBcVar, fieldNo, smsDetailsConverterList);
	}

	public void toJDyn (List<SMSDetails> smsDetailsList, JDynArray JBcVar, int fieldNo, int valueNo) throws InvalidNestLevelException {

		// An empty list is accepted at this depth and only inserts an empty string at
		// fieldNo/valueNo. Any record at all is refused, because its lists cannot nest deeper.
		if(smsDetailsList.size()>0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			JBcVar.insert("", fieldNo, valueNo, 1);
	}

	public JDynArray toJDyn (SMSDetails[] smsDetailsArray) throws InvalidNestLevelException {

		JDynArray JBcVar = new JDynArray();

		// Record i goes to attribute i+1 through the field-level toJDyn, so the first record fills
		// values 1 to 5 of attribute 1.
		for(int smsDetailsNumber=0; smsDetailsNumber<smsDetailsArray.length;smsDetailsNumber++) {
			toJDyn(smsDetailsArray[smsDetailsNumber], JBcVar, smsDetailsNumber+1);
		}
		return JBcVar;
	}

	/**
	 * Element i goes to value i+1 of fieldNo through the list form.
	 */
	public void toJDyn (SMSDetails[] smsDetailsArray, JDynArray JBcVar, int fieldNo) throws InvalidNestLevelException {

		toJDyn(Arrays.asList(smsDetailsArray), JBcVar, fieldNo);
	}

	public void toJDyn (SMSDetails[] smsDetailsArray, JDynArray JBcVar, int fieldNo, int valueNo) throws InvalidNestLevelException {

		// Same rule as the list form: an empty array inserts one empty string, and any element
		// makes the call throw.
		if(smsDetailsArray.length>0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			JBcVar.insert("", fieldNo, valueNo, 1);
	}

	/**
	 * Always throws InvalidNestLevelException carrying msg, so no statement after a call to it
	 * ever runs.
	 */
	public void illegalNestLevel(String msg) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(msg);
	}

	/**
	 * A null JDynArray gives an empty converter; any other is read through fromJDyn.
	 */
	public JDynObject get(JDynArray jdyn)  throws InvalidNestLevelException {
		if(jdyn==null)
			return new SMSDetailsConverter();
		else
			return new SMSDetailsConverter(jdyn);
	};

}
