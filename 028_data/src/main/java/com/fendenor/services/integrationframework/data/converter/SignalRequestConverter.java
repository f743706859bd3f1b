/*
 * Converts SignalRequest objects to and from three record containers, jVar, jVarClient and
 * JDynArray, placing the signal name, value and message list at positions 1, 2 and 3. Methods
 * without a SignalRequest argument read or write this converter's own fields, while the others
 * work on a SignalRequest passed in. List and array forms go through temporary converters, built
 * with dataToConverter or read by the utility classes and copied out with
 * dataListFromConverterList or dataArrayFromConverterArray. The signalMessage list also serves as
 * a scratch buffer in the from-methods that take a SignalRequest, so those calls overwrite this
 * converter's own messages.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.SignalRequest;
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
 * Implements all three object interfaces so that instances can be handed to JVarUtils,
 * JVarClientUtils and JDynUtils as the element type for list and array reads and writes.
 */
public class SignalRequestConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Positions, counted from 1, of name, value and message list inside one record. Every read and
	 * write in the class uses these three, so changing one changes the layout for all three
	 * containers at once.
	 */
	final int SIGNALNAME_INDEX = 1;
	final int SIGNALVALUE_INDEX = 2;
	final int SIGNALMESSAGE_INDEX = 3;
	
	private java.lang.String signalName;
	private java.lang.String signalValue;
	/**
	 * Kept as a list because the utility readers fill a caller-supplied list; getSignalMessage
	 * hands out an array copy instead.
	 */
	private List<String> signalMessage;

	/**
	 * Blank converter with empty name and value and an empty message list; the list and array
	 * conversions create one per element.
	 */
	public SignalRequestConverter() {
		init();
	}
	
	/**
	 * Must run before any fromX call in the other constructors, because those read straight into
	 * signalMessage and would fail on a null list.
	 */
	private void init() { 
		signalName = "";
		signalValue = "";
		signalMessage = new ArrayList<String>();
	}

	/**
	 * Fills this converter's own fields from the container; if the read throws
	 * InvalidNestLevelException, no object is constructed and the exception reaches the caller.
	 */
	public SignalRequestConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}
	
	public SignalRequestConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	public SignalRequestConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}
	
	
	public String getSignalName() {
		return signalName;
	}

	public String getSignalValue() {
		return signalValue;
	}

	/**
	 * Returns a new array on every call, so changing it does not touch the stored list; an empty
	 * list gives a zero-length array.
	 */
	public String[] getSignalMessage() {
		return signalMessage.toArray(new String[0]);
	}	



	public void setSignalName(String newSignalName) {
		this.signalName = newSignalName;
	}
	
	public void setSignalValue(String newSignalValue) {
		this.signalValue = newSignalValue;
	}

	/**
	 * Copies the elements into the existing list instead of keeping the array, so later edits to
	 * the caller's array have no effect. A null array makes Collections.addAll throw
	 * NullPointerException after the list has already been cleared.
	 */
	public void setSignalMessage(String[] newSignalMessage) {
		signalMessage.clear();
		Collections.addAll(signalMessage, newSignalMessage);
	}

	/**
	 * Copies field by field; setSignalMessage copies the message elements into target's own list,
	 * so target does not share the array it was given.
	 */
	public void dataToConverter(SignalRequest source, SignalRequestConverter target) throws InvalidNestLevelException {
		target.setSignalName(source.getSignalName());
		target.setSignalValue(source.getSignalValue());
		target.setSignalMessage(source.getSignalMessage());
	}
	
	/**
	 * Reverse of dataToConverter; source.getSignalMessage() already builds a fresh array, so
	 * target never receives source's live list.
	 */
	public void dataFromConverter(SignalRequestConverter source, SignalRequest target) throws InvalidNestLevelException {
	
	target.setSignalName(source.getSignalName());
	target.setSignalValue(source.getSignalValue());
	target.setSignalMessage(source.getSignalMessage());	
	}

	/**
	 * Appends one new converter per source element, in source order, without clearing targetList;
	 * an empty source leaves targetList unchanged.
	 */
	public void dataListToConverterList(List<SignalRequest> sourceList, List<SignalRequestConverter> targetList)
			throws InvalidNestLevelException {
		for (int count = 0; count < sourceList.size(); count++) {
			SignalRequestConverter signalRequestConverter = new SignalRequestConverter();
			dataToConverter(sourceList.get(count), signalRequestConverter);
			targetList.add(signalRequestConverter);
		}
	}

	public void dataListFromConverterList(List<SignalRequestConverter> sourceList, List<SignalRequest> targetList)
			throws InvalidNestLevelException {
		for (int count = 0; count < sourceList.size(); count++) {
			SignalRequest signalRequest = new SignalRequest();
			dataFromConverter(sourceList.get(count), signalRequest);
			targetList.add(signalRequest);
		}
	}

	/**
	 * Fills targetArray slot by slot, so it must be at least as long as sourceArray; otherwise an
	 * ArrayIndexOutOfBoundsException stops the copy partway, with the earlier slots already
	 * filled.
	 */
	public void dataArrayToConverterArray(SignalRequest[] sourceArray, SignalRequestConverter[] targetArray)
			throws InvalidNestLevelException {
		for (int count = 0; count < sourceArray.length; count++) {
			SignalRequestConverter signalRequestConverter = new SignalRequestConverter();
			dataToConverter(sourceArray[count], signalRequestConverter);
			targetArray[count] = signalRequestConverter;
		}
	}

	/**
	 * Same contract as the forward copy: targetArray needs at least sourceArray.length slots, and
	 * any extra slots keep their old contents.
	 */
	public void dataArrayFromConverterArray(SignalRequestConverter[] sourceArray, SignalRequest[] targetArray)
			throws InvalidNestLevelException {
		for (int count = 0; count < sourceArray.length; count++) {
			SignalRequest signalRequest = new SignalRequest();
			dataFromConverter(sourceArray[count], signalRequest);
			targetArray[count] = signalRequest;
		}
	}

	/**
	 * Reads positions 1 and 2 as strings and position 3 into signalMessage, then passes the list
	 * back through setSignalMessage, which copies it to an array, clears it and refills it from
	 * that copy.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		
		setSignalName(jVarUtils.getString(jv, SIGNALNAME_INDEX));
		setSignalValue(jVarUtils.getString(jv, SIGNALVALUE_INDEX));
		jVarUtils.getStringList(jv, SIGNALMESSAGE_INDEX, signalMessage);
		setSignalMessage(signalMessage.toArray(new String[0]));
	}

	/**
	 * Fills the given SignalRequest rather than this converter, but uses this converter's
	 * signalMessage as a scratch list. It is cleared first so that earlier messages do not leak
	 * into the result, and afterwards it holds the messages just read.
	 */
	public void fromJVar(SignalRequest signalRequest, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		
		signalRequest.setSignalName(jVarUtils.getString(jv, SIGNALNAME_INDEX));
		signalRequest.setSignalValue(jVarUtils.getString(jv, SIGNALVALUE_INDEX));
		signalMessage.clear();
		jVarUtils.getStringList(jv, SIGNALMESSAGE_INDEX, signalMessage);
		signalRequest.setSignalMessage(signalMessage.toArray(new String[0]));
	}

	/**
	 * Same as the two-argument form, but reads name, value and messages from positions 1 to 3
	 * nested under fieldNum.
	 */
	public void fromJVar(SignalRequest signalRequest, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		
		signalRequest.setSignalName(jVarUtils.getString(jv, fieldNum, SIGNALNAME_INDEX));
		signalRequest.setSignalValue(jVarUtils.getString(jv, fieldNum, SIGNALVALUE_INDEX));
		signalMessage.clear();
		jVarUtils.getStringList(jv, fieldNum, SIGNALMESSAGE_INDEX, signalMessage);
		signalRequest.setSignalMessage(signalMessage.toArray(new String[0]));
	}

	/**
	 * Sets name and value from the nested position, then always throws InvalidNestLevelException,
	 * because a message list has no place at this depth. The caller's SignalRequest keeps the name
	 * and value already set.
	 */
	public void fromJVar(SignalRequest signalRequest, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		signalRequest.setSignalName(jVarUtils.getString(jv, fieldNum, mvNum, SIGNALNAME_INDEX));
		signalRequest.setSignalValue(jVarUtils.getString(jv, fieldNum, mvNum, SIGNALVALUE_INDEX));
		illegalNestLevel("signalMessage of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Reads converters from jv into a temporary list, then appends one new SignalRequest per
	 * converter to signalRequestList, which is not cleared first.
	 */
	public void fromJVar(List<SignalRequest> signalRequestList, jVar jv) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		List<SignalRequestConverter> signalRequestConverterList = new ArrayList<SignalRequestConverter>();
		jVarUtils.getJVarObjectList(jv, signalRequestConverterList, new SignalRequestConverter());
		dataListFromConverterList(signalRequestConverterList, signalRequestList);
	}

	public void fromJVar(List<SignalRequest> signalRequestList, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils jVarUtils = new JVarUtils();
		List<SignalRequestConverter> signalRequestConverterList = new ArrayList<SignalRequestConverter>();
		jVarUtils.getJVarObjectList(jv, fieldNum, signalRequestConverterList, new SignalRequestConverter());
		dataListFromConverterList(signalRequestConverterList, signalRequestList);
	}
	
	/**
	 * The converter array is sized by the attribute count of jv, so signalRequestArray must have
	 * at least that many slots; for example, 4 attributes need an array of length 4 or more.
	 */
	public void fromJVar(SignalRequest[] signalRequestArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		SignalRequestConverter[] signalRequestConverterArray = new SignalRequestConverter[jVarUtils
				.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, signalRequestConverterArray, new SignalRequestConverter());
		dataArrayFromConverterArray(signalRequestConverterArray, signalRequestArray);

	}

	/**
	 * Like the attribute form, but sized by the number of values under fieldNum.
	 */
	public void fromJVar(SignalRequest[] signalRequestArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		SignalRequestConverter[] signalRequestConverterArray = new SignalRequestConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
		jVarUtils.getJVarObjectArray(jv, fieldNum, signalRequestConverterArray, new SignalRequestConverter());
		dataArrayFromConverterArray(signalRequestConverterArray, signalRequestArray);

	}

	/**
	 * Writes this converter's own state into a jVar from jVarFactory; the live signalMessage list
	 * is passed to setValue, not a copy.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, SIGNALNAME_INDEX, signalName);
		jVarUtils.setValue(jv, SIGNALVALUE_INDEX, signalValue);
		jVarUtils.setValue(jv, SIGNALMESSAGE_INDEX, signalMessage);
		return jv;

	}

	/**
	 * Writes a SignalRequest directly, without a converter; Arrays.asList wraps the message array
	 * in a fixed-size list view.
	 */
	public jVar toJVar(SignalRequest signalRequest) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, SIGNALNAME_INDEX, signalRequest.getSignalName());
		jVarUtils.setValue(jv, SIGNALVALUE_INDEX, signalRequest.getSignalValue());
		jVarUtils.setValue(jv, SIGNALMESSAGE_INDEX, Arrays.asList(signalRequest.getSignalMessage()));
		return jv;

	}

	/**
	 * Each element becomes one whole record at attribute attrOrder + 1, so a list of three
	 * requests fills attributes 1, 2 and 3. An empty list returns the jVar from jVarFactory.get()
	 * with nothing set.
	 */
	public jVar toJVar(List<SignalRequest> signalRequestList) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		jVar jv = jVarFactory.get();

		for (int attrOrder = 0; attrOrder < signalRequestList.size(); attrOrder++) {
			SignalRequestConverter signalRequestConverter = new SignalRequestConverter();
			dataToConverter(signalRequestList.get(attrOrder), signalRequestConverter);
			jVarUtils.setValue(jv, attrOrder + 1, signalRequestConverter);
		}
		return jv;
	}

	/**
	 * Array counterpart of the list form, numbering elements from 1 in the same way.
	 */
	public jVar toJVar(SignalRequest[] signalRequestArray) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		jVar jv = jVarFactory.get();

		for (int attrOrder = 0; attrOrder < signalRequestArray.length; attrOrder++) {
			SignalRequestConverter signalRequestConverter = new SignalRequestConverter();
			dataToConverter(signalRequestArray[attrOrder], signalRequestConverter);
			jVarUtils.setValue(jv, attrOrder + 1, signalRequestConverter);
		}
		return jv;

	}
	
	/**
	 * Factory: null yields a blank converter, and any other jv yields a converter read from it
	 * through the jVar constructor.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null)
			return new SignalRequestConverter();

		return new SignalRequestConverter(jv);
	}

	
	/**
	 * jVarClient counterpart of fromJVar(jVar), with the same positions and the same round trip of
	 * signalMessage through setSignalMessage. JVarClientUtils is fetched with getInstance() at
	 * each use instead of being created.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

		setSignalName(JVarClientUtils.getInstance().getString(jv, SIGNALNAME_INDEX));
		setSignalValue(JVarClientUtils.getInstance().getString(jv, SIGNALVALUE_INDEX));
		JVarClientUtils.getInstance().getStringList(jv, SIGNALMESSAGE_INDEX, signalMessage);
		setSignalMessage(signalMessage.toArray(new String[0]));
	}


	/**
	 * Like the jVar form, this clears this converter's signalMessage and uses it as a scratch
	 * list, leaving the newly read messages in it.
	 */
	public void fromJVarClient(SignalRequest signalRequest, jVarClient jv) throws InvalidNestLevelException {

		signalRequest.setSignalName(JVarClientUtils.getInstance().getString(jv, SIGNALNAME_INDEX));
		signalRequest.setSignalValue(JVarClientUtils.getInstance().getString(jv, SIGNALVALUE_INDEX));
		signalMessage.clear();
		JVarClientUtils.getInstance().getStringList(jv, SIGNALMESSAGE_INDEX, signalMessage);
		signalRequest.setSignalMessage(signalMessage.toArray(new String[0]));
	}


	public void fromJVarClient(SignalRequest signalRequest, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		signalRequest.setSignalName(JVarClientUtils.getInstance().getString(jv, fieldNum, SIGNALNAME_INDEX));
		signalRequest.setSignalValue(JVarClientUtils.getInstance().getString(jv, fieldNum, SIGNALVALUE_INDEX));
		signalMessage.clear();
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, SIGNALMESSAGE_INDEX, signalMessage);
		signalRequest.setSignalMessage(signalMessage.toArray(new String[0]));
	}


	/**
	 * Always ends in InvalidNestLevelException after name and value have been written to
	 * signalRequest, as in the jVar form.
	 */
	public void fromJVarClient(SignalRequest signalRequest, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

		signalRequest.setSignalName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SIGNALNAME_INDEX));
		signalRequest.setSignalValue(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SIGNALVALUE_INDEX));
		illegalNestLevel("signalMessage of type List<String> can not be converted from single sub-value");
	}

	
	/**
	 * Appends to signalRequestList without clearing it.
	 */
	public void fromJVarClient(List<SignalRequest> signalRequestList, jVarClient jv) throws InvalidNestLevelException{
		List<SignalRequestConverter> signalRequestConverterList = new ArrayList<SignalRequestConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, signalRequestConverterList, new SignalRequestConverter());
		dataListFromConverterList(signalRequestConverterList, signalRequestList);
	}

	
	public void fromJVarClient(List<SignalRequest> signalRequestList, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
		List<SignalRequestConverter> signalRequestConverterList = new ArrayList<SignalRequestConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, signalRequestConverterList, new SignalRequestConverter());
		dataListFromConverterList(signalRequestConverterList, signalRequestList);
	}
		
	
	/**
	 * signalRequestArray must have at least as many slots as jv has attributes.
	 */
	public void fromJVarClient(SignalRequest[] signalRequestArray, jVarClient jv) throws InvalidNestLevelException {

		SignalRequestConverter[] signalRequestConverterArray = new SignalRequestConverter[JVarClientUtils.getInstance()
				.getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, signalRequestConverterArray, new SignalRequestConverter());
		dataArrayFromConverterArray(signalRequestConverterArray, signalRequestArray);

	}

	
	public void fromJVarClient(SignalRequest[] signalRequestArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		SignalRequestConverter[] signalRequestConverterArray = new SignalRequestConverter[JVarClientUtils.getInstance()
				.getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, signalRequestConverterArray, new SignalRequestConverter());
		dataArrayFromConverterArray(signalRequestConverterArray, signalRequestArray);

	}
	

	/**
	 * Writes this converter's fields at positions 1 to 3 of a new jVarClient, passing the live
	 * message list.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, SIGNALNAME_INDEX, signalName);
		JVarClientUtils.getInstance().setValue(jv, SIGNALVALUE_INDEX, signalValue);
		JVarClientUtils.getInstance().setValue(jv, SIGNALMESSAGE_INDEX, signalMessage);
		return jv;

	}
	

	public jVarClient toJVarClient(SignalRequest signalRequest) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, SIGNALNAME_INDEX, signalRequest.getSignalName());
		JVarClientUtils.getInstance().setValue(jv, SIGNALVALUE_INDEX, signalRequest.getSignalValue());
		JVarClientUtils.getInstance().setValue(jv, SIGNALMESSAGE_INDEX, Arrays.asList(signalRequest.getSignalMessage()));
		return jv;

	}
	
	
	/**
	 * Request i is written as a whole converter at attribute i + 1; an empty list returns an
	 * untouched jVarClient.
	 */
	public jVarClient toJVarClient(List<SignalRequest> signalRequestList) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();

		for (int attrOrder = 0; attrOrder < signalRequestList.size(); attrOrder++) {
			SignalRequestConverter signalRequestConverter = new SignalRequestConverter();
			dataToConverter(signalRequestList.get(attrOrder), signalRequestConverter);
			JVarClientUtils.getInstance().setValue(jv, attrOrder + 1, signalRequestConverter);
		}
		return jv;
	}

	
	public jVarClient toJVarClient(SignalRequest[] signalRequestArray) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();

		for (int attrOrder = 0; attrOrder < signalRequestArray.length; attrOrder++) {
			SignalRequestConverter signalRequestConverter = new SignalRequestConverter();
			dataToConverter(signalRequestArray[attrOrder], signalRequestConverter);
			JVarClientUtils.getInstance().setValue(jv, attrOrder + 1, signalRequestConverter);
		}
		return jv;

	}

	
	/**
	 * Factory: null gives a blank converter, anything else a converter read through the jVarClient
	 * constructor.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null)
			return new SignalRequestConverter();

		return new SignalRequestConverter(jv);
	}
	

	
	/**
	 * JDynArray counterpart of fromJVar(jVar), with the same positions and the same handling of
	 * signalMessage.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

		setSignalName(JDynUtils.getInstance().getString(jd, SIGNALNAME_INDEX));
		setSignalValue(JDynUtils.getInstance().getString(jd, SIGNALVALUE_INDEX));
		JDynUtils.getInstance().getStringList(jd, SIGNALMESSAGE_INDEX, signalMessage);
		setSignalMessage(signalMessage.toArray(new String[0]));
	}


	/**
	 * Clears this converter's signalMessage and uses it as a scratch list, as the jVar and
	 * jVarClient forms do.
	 */
	public void fromJDyn(SignalRequest signalRequest, JDynArray jd) throws InvalidNestLevelException {

		signalRequest.setSignalName(JDynUtils.getInstance().getString(jd, SIGNALNAME_INDEX));
		signalRequest.setSignalValue(JDynUtils.getInstance().getString(jd, SIGNALVALUE_INDEX));
		signalMessage.clear();
		JDynUtils.getInstance().getStringList(jd, SIGNALMESSAGE_INDEX, signalMessage);
		signalRequest.setSignalMessage(signalMessage.toArray(new String[0]));
	}


	public void fromJDyn(SignalRequest signalRequest, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		signalRequest.setSignalName(JDynUtils.getInstance().getString(jd, fieldNum, SIGNALNAME_INDEX));
		signalRequest.setSignalValue(JDynUtils.getInstance().getString(jd, fieldNum, SIGNALVALUE_INDEX));
		signalMessage.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, SIGNALMESSAGE_INDEX, signalMessage);
		signalRequest.setSignalMessage(signalMessage.toArray(new String[0]));
	}


	/**
	 * Always throws after setting name and value; the message text differs from the jVar forms,
	 * but the exception type is the same.
	 */
	public void fromJDyn(SignalRequest signalRequest, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		signalRequest.setSignalName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SIGNALNAME_INDEX));
		signalRequest.setSignalValue(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SIGNALVALUE_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	
	public void fromJDyn(List<SignalRequest> signalRequestList, JDynArray jd) throws InvalidNestLevelException{
		List<SignalRequestConverter> signalRequestConverterList = new ArrayList<SignalRequestConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, signalRequestConverterList, new SignalRequestConverter());
		dataListFromConverterList(signalRequestConverterList, signalRequestList);
	}

	
	public void fromJDyn(List<SignalRequest> signalRequestList, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		List<SignalRequestConverter> signalRequestConverterList = new ArrayList<SignalRequestConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, signalRequestConverterList, new SignalRequestConverter());
		dataListFromConverterList(signalRequestConverterList, signalRequestList);
	}

	
	/**
	 * Unlike the single-object form at this depth, the list form passes valueNum on to
	 * getJDynObjectList instead of throwing.
	 */
	public void fromJDyn(List<SignalRequest> signalRequestList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		List<SignalRequestConverter> signalRequestConverterList = new ArrayList<SignalRequestConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, signalRequestConverterList, new SignalRequestConverter());
		dataListFromConverterList(signalRequestConverterList, signalRequestList);
	}
	
	
	/**
	 * Sized by jd.getNumberOfAttributes(), so signalRequestArray needs at least that many slots.
	 */
	public void fromJDyn(SignalRequest[] signalRequestArray, JDynArray jd) throws InvalidNestLevelException {

		SignalRequestConverter[] signalRequestConverterArray = new SignalRequestConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, signalRequestConverterArray, new SignalRequestConverter());
		dataArrayFromConverterArray(signalRequestConverterArray, signalRequestArray);

	}

	
	/**
	 * Sized by the number of values under fieldNum; the same length rule applies to
	 * signalRequestArray.
	 */
	public void fromJDyn(SignalRequest[] signalRequestArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		SignalRequestConverter[] signalRequestConverterArray = new SignalRequestConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, signalRequestConverterArray, new SignalRequestConverter());
		dataArrayFromConverterArray(signalRequestConverterArray, signalRequestArray);

	}


	public void fromJDyn(SignalRequest[] signalRequestArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		for(int count=1;count<=jd.getNumberOfSubValues(fieldNum, valueNum);count++)
		{
			SignalRequest signalRequest=new SignalRequest();
			fromJDyn(signalRequest, jd, fieldNum, valueNum);
			signalRequestArray[count-1]=signalRequest;
		}
	}
	

	/**
	 * Writes this converter's own state into a new JDynArray, passing the live signalMessage list.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, SIGNALNAME_INDEX, signalName);
		JDynUtils.getInstance().setValue(jd, SIGNALVALUE_INDEX, signalValue);
		JDynUtils.getInstance().setValue(jd, SIGNALMESSAGE_INDEX, signalMessage);
		return jd;

	}

	
	/**
	 * Unlike toJDyn(), this passes name and value through JDynUtils.getStringValue before storing
	 * them.
	 */
	public JDynArray toJDyn(SignalRequest signalRequest) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, SIGNALNAME_INDEX, JDynUtils.getInstance().getStringValue(signalRequest.getSignalName()));
		JDynUtils.getInstance().setValue(jd, SIGNALVALUE_INDEX, JDynUtils.getInstance().getStringValue(signalRequest.getSignalValue()));
		JDynUtils.getInstance().setValue(jd, SIGNALMESSAGE_INDEX, Arrays.asList(signalRequest.getSignalMessage()));
		return jd;

	}
	
	
	/**
	 * Writes one request at positions 1 to 3 under fieldNum of the caller's jd instead of a new
	 * array; toJDyn(SignalRequest[]) calls it once per element.
	 */
	public void toJDyn(SignalRequest signalRequest, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue(jd, fieldNum, SIGNALNAME_INDEX, JDynUtils.getInstance().getStringValue(signalRequest.getSignalName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SIGNALVALUE_INDEX, JDynUtils.getInstance().getStringValue(signalRequest.getSignalValue()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SIGNALMESSAGE_INDEX, Arrays.asList(signalRequest.getSignalMessage()));

	}


	/**
	 * Writes name and value at positions 1 and 2 under (fieldNum, valueNum), then always throws,
	 * so jd keeps those two values and no messages.
	 */
	public void toJDyn(SignalRequest signalRequest, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SIGNALNAME_INDEX, JDynUtils.getInstance().getStringValue(signalRequest.getSignalName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SIGNALVALUE_INDEX, JDynUtils.getInstance().getStringValue(signalRequest.getSignalValue()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");

	}

	
	/**
	 * Converts each request to a converter first, then hands the whole list to setJDynObjectList
	 * on a new JDynArray.
	 */
	public JDynArray toJDyn(List<SignalRequest> signalRequestList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		List<SignalRequestConverter> signalRequestConverterList = new ArrayList<SignalRequestConverter>();
		dataListToConverterList(signalRequestList, signalRequestConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, signalRequestConverterList);
		return jd;
	}
	
	
	/**
	 * Same conversion as the one-argument list form, but writes the list under fieldNum of the
	 * caller's jd.
	 */
	public void toJDyn(List<SignalRequest> signalRequestList, JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		List<SignalRequestConverter> signalRequestConverterList = new ArrayList<SignalRequestConverter>();
		dataListToConverterList(signalRequestList, signalRequestConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,fieldNum, signalRequestConverterList);
	}

	
	/**
	 * Only an empty list is accepted at this depth: it inserts an empty string at (fieldNum,
	 * valueNum, 1). A non-empty list throws InvalidNestLevelException and leaves jd unchanged.
	 */
	public void toJDyn(List<SignalRequest> signalRequestList, JDynArray jd,int fieldNum, int valueNum) throws InvalidNestLevelException {
		if(signalRequestList.size()>0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else 
			jd.insert("", fieldNum, valueNum, 1);	
	}
	
	/**
	 * Element i is written under field i + 1 through toJDyn(request, jd, field), so three requests
	 * fill fields 1, 2 and 3, each with name, value and messages at positions 1 to 3.
	 */
	public JDynArray toJDyn(SignalRequest[] signalRequestArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		for (int attrOrder = 0; attrOrder < signalRequestArray.length; attrOrder++) {
			toJDyn(signalRequestArray[attrOrder], jd, attrOrder +1);
		}
		return jd;

	}

	
	/**
	 * Each element goes to its own value under fieldNum, through the list form.
	 */
	public void toJDyn(SignalRequest[] signalRequestArray, JDynArray jd,int fieldNum) throws InvalidNestLevelException {
		toJDyn(Arrays.asList(signalRequestArray), jd, fieldNum);
	}

	
	/**
	 * Array form of the list rule at this depth: an empty array inserts an empty string, and a
	 * non-empty one throws without writing.
	 */
	public void toJDyn(SignalRequest[] signalRequestArray, JDynArray jd,int fieldNum, int valueNum) throws InvalidNestLevelException {
		if(signalRequestArray.length>0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);	
	}

	
	/**
	 * Single place that raises InvalidNestLevelException. It never returns normally, so code after
	 * a call to it does not run.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}
	
	/**
	 * Factory: null gives a blank converter, anything else a converter read through the JDynArray
	 * constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null)
			return new SignalRequestConverter();
		else
			return new SignalRequestConverter(jd);
	}
	
}
