/*
 * Moves the two string members of a TransactionCommon, commonXmlName and commonXmlValue, between
 * plain objects and three positional containers: jVar, jVarClient and JDynArray. Each container
 * form keeps the name at position 1 and the value at position 2 of a record. The fieldNum and
 * mvNum/valueNum overloads address the same pair one or two levels deeper. A converter instance
 * also holds a pair of its own, filled by its constructors or the single-argument fromX methods
 * and written out by the no-argument toX methods. Collection readers first fill temporary lists or
 * arrays of converters, then copy them into TransactionCommon objects through
 * dataListFromConverterList or dataArrayFromConverterArray; methods that take a TransactionCommon
 * leave the converter's own fields unchanged.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.TransactionCommon;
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

public class TransactionCommonConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Positions of the two members inside one record; they are 1-based, matching the i + 1 offsets
	 * the collection writers use.
	 */
	final int COMMONXMLNAME_INDEX = 1;
	final int COMMONXMLVALUE_INDEX = 2;

 	/**
 	 * Backing fields for the converter's own copy of the pair, filled by the constructors and the
 	 * single-argument fromJVar, fromJVarClient and fromJDyn, and read by toJVar(), toJVarClient()
 	 * and toJDyn().
 	 */
 	private String commonXmlName;
 	private String commonXmlValue;

	/**
	 * Builds an empty holder; it is also the blank instance handed to the collection readers and
	 * the result of get(...) on null.
	 */
	public TransactionCommonConverter() {
		init();
	}

	/**
	 * Sets both fields to empty strings, so a converter that has not been filled returns "" rather
	 * than null from its getters.
	 */
	private void init() {
		commonXmlName = "";
		commonXmlValue = "";
	}

	/**
	 * Runs init first, then overwrites both fields from positions 1 and 2 of jv; if the read
	 * throws, the object is never returned to the caller.
	 */
	public TransactionCommonConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * jVarClient counterpart of the jVar constructor, reading through JVarClientUtils.
	 */
	public TransactionCommonConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * JDynArray counterpart, reading positions 1 and 2 through JDynUtils.
	 */
	public TransactionCommonConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String getCommonXmlName() {
		return commonXmlName;
	}

	public String getCommonXmlValue() {
		return commonXmlValue;
	}

	public void setCommonXmlName(String newCommonXmlName) {
		commonXmlName = newCommonXmlName;
	}

	public void setCommonXmlValue(String newCommonXmlValue) {
		commonXmlValue = newCommonXmlValue;
	}

	// Simple data converters
	// --------------------------

	public void dataToConverter(TransactionCommon source, TransactionCommonConverter target) throws InvalidNestLevelException {
		// Copies both members from source to target; this converter's own fields are only touched
		// if it is passed as target, and a null source or target raises NullPointerException.
		target.setCommonXmlName(source.getCommonXmlName());
		target.setCommonXmlValue(source.getCommonXmlValue());
	}

	/**
	 * Reverse direction of dataToConverter; the same string references are assigned, nothing is
	 * altered.
	 */
	public void dataFromConverter(TransactionCommonConverter source, TransactionCommon target) throws InvalidNestLevelException {
		target.setCommonXmlName(source.getCommonXmlName());
		target.setCommonXmlValue(source.getCommonXmlValue());
	}

	/**
	 * Appends one new converter per source element, in order; targetList is not cleared, so
	 * earlier entries stay in front, and an empty source adds nothing.
	 */
	public void dataListToConverterList(List<TransactionCommon> sourceList, List<TransactionCommonConverter> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
			dataToConverter(sourceList.get(i), transactionCommonConverter);
			targetList.add(transactionCommonConverter);
		}
	}

	/**
	 * Same as dataListToConverterList but builds TransactionCommon objects; the collection readers
	 * use it to hand their results to the caller's list.
	 */
	public void dataListFromConverterList(List<TransactionCommonConverter> sourceList, List<TransactionCommon> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			TransactionCommon transactionCommon = new TransactionCommon();
			dataFromConverter(sourceList.get(i), transactionCommon);
			targetList.add(transactionCommon);
		}
	}
		
	/**
	 * Writes converter i into targetArray[i], so targetArray must be at least as long as
	 * sourceArray: 3 sources into a length-2 array fill two slots, then throw
	 * ArrayIndexOutOfBoundsException at i = 2. Extra target slots are left untouched.
	 */
	public void dataArrayToConverterArray(TransactionCommon[] sourceArray, TransactionCommonConverter[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
			dataToConverter(sourceArray[i], transactionCommonConverter);
			targetArray[i] = transactionCommonConverter;
		}
	}

	/**
	 * Mirror of dataArrayToConverterArray with the same length rule; a null entry in sourceArray
	 * raises NullPointerException inside dataFromConverter.
	 */
	public void dataArrayFromConverterArray(TransactionCommonConverter[] sourceArray, TransactionCommon[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			TransactionCommon transactionCommon = new TransactionCommon();
			dataFromConverter(sourceArray[i], transactionCommon);
			targetArray[i] = transactionCommon;
		}
	}

	// jVar data converters
	// --------------------------
		
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Fills this converter's own fields from positions 1 and 2 of jv; a new JVarUtils is made
		// for each call.
		JVarUtils jVarUtils = new JVarUtils();
		setCommonXmlName(jVarUtils.getString(jv, COMMONXMLNAME_INDEX));
		setCommonXmlValue(jVarUtils.getString(jv, COMMONXMLVALUE_INDEX));
	}

	/**
	 * Same reads as fromJVar(jVar), but the values go into the given TransactionCommon and this
	 * converter is left unchanged.
	 */
	public void fromJVar(TransactionCommon transactionCommon, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		transactionCommon.setCommonXmlName(jVarUtils.getString(jv, COMMONXMLNAME_INDEX));
		transactionCommon.setCommonXmlValue(jVarUtils.getString(jv, COMMONXMLVALUE_INDEX));
	}

	/**
	 * Reads one level deeper: with fieldNum 3 the name comes from (3, 1) and the value from (3,
	 * 2).
	 */
	public void fromJVar(TransactionCommon transactionCommon, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		transactionCommon.setCommonXmlName(jVarUtils.getString(jv, fieldNum, COMMONXMLNAME_INDEX));
		transactionCommon.setCommonXmlValue(jVarUtils.getString(jv, fieldNum, COMMONXMLVALUE_INDEX));
	}

	/**
	 * Two levels deeper: with fieldNum 3 and mvNum 2 the pair is read from (3, 2, 1) and (3, 2,
	 * 2).
	 */
	public void fromJVar(TransactionCommon transactionCommon, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		transactionCommon.setCommonXmlName(jVarUtils.getString(jv, fieldNum, mvNum, COMMONXMLNAME_INDEX));
		transactionCommon.setCommonXmlValue(jVarUtils.getString(jv, fieldNum, mvNum, COMMONXMLVALUE_INDEX));
	}

	/**
	 * JVarUtils fills a temporary converter list, given a blank converter of this type; the
	 * entries are then copied into new TransactionCommon objects appended to
	 * transactionCommonList, which is not cleared first.
	 */
	public void fromJVar(List<TransactionCommon> transactionCommonList, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<TransactionCommonConverter> transactionCommonConverterList = new ArrayList<TransactionCommonConverter>();
		jVarUtils.getJVarObjectList(jv, transactionCommonConverterList, new TransactionCommonConverter());
		dataListFromConverterList(transactionCommonConverterList, transactionCommonList);
	}

	/**
	 * Same as the list reader above, but collects the entries found under fieldNum.
	 */
	public void fromJVar(List<TransactionCommon> transactionCommonList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();				
		List<TransactionCommonConverter> transactionCommonConverterList = new ArrayList<TransactionCommonConverter>();
		jVarUtils.getJVarObjectList(jv, fieldNum, transactionCommonConverterList, new TransactionCommonConverter());
		dataListFromConverterList(transactionCommonConverterList, transactionCommonList);
	}
	
	/**
	 * The temporary array is sized from getNumberOfAttributes(jv) and then copied into
	 * transactionCommonArray, which must be at least that long: 3 attributes into a length-2 array
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public void fromJVar(TransactionCommon[] transactionCommonArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
 		TransactionCommonConverter[] transactionCommonConverterArray = new TransactionCommonConverter[jVarUtils.getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, transactionCommonConverterArray, new TransactionCommonConverter());
		dataArrayFromConverterArray(transactionCommonConverterArray, transactionCommonArray);
	}

	/**
	 * Sized from getNumberOfValues(jv, fieldNum) instead, with the same length rule for the
	 * caller's array.
	 */
	public void fromJVar(TransactionCommon[] transactionCommonArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();			
		TransactionCommonConverter[] transactionCommonConverterArray = new TransactionCommonConverter[jVarUtils.getNumberOfValues(jv,fieldNum)];
		jVarUtils.getJVarObjectArray(jv, fieldNum, transactionCommonConverterArray, new TransactionCommonConverter());
		dataArrayFromConverterArray(transactionCommonConverterArray, transactionCommonArray);
	}

	/**
	 * Creates a new jVar from jVarFactory and writes this converter's fields at positions 1 and 2.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, COMMONXMLNAME_INDEX, commonXmlName);
		jVarUtils.setValue(jv, COMMONXMLVALUE_INDEX, commonXmlValue);
		return jv;
	}

	/**
	 * As toJVar(), but the pair is taken from the given TransactionCommon.
	 */
	public jVar toJVar(TransactionCommon transactionCommon) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jVarUtils.setValue(jv, COMMONXMLNAME_INDEX, transactionCommon.getCommonXmlName());
		jVarUtils.setValue(jv, COMMONXMLVALUE_INDEX, transactionCommon.getCommonXmlValue());
		return jv;
	}

	/**
	 * Each element is wrapped in a new converter and set at position i + 1, so a list of two fills
	 * positions 1 and 2; an empty list returns the freshly made jVar with nothing set.
	 */
	public jVar toJVar(List<TransactionCommon> transactionCommonList) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < transactionCommonList.size(); i++) {
			TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
			dataToConverter(transactionCommonList.get(i), transactionCommonConverter);
			jVarUtils.setValue(jv, i + 1, transactionCommonConverter);
		}
		return jv;
	}
	
	/**
	 * Array form of the list writer, with the same i + 1 placement.
	 */
	public jVar toJVar(TransactionCommon[] transactionCommonArray) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < transactionCommonArray.length; i++) {
			TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
			dataToConverter(transactionCommonArray[i], transactionCommonConverter);
			jVarUtils.setValue(jv, i + 1, transactionCommonConverter);
		}
		return jv;
	}
	
	/**
	 * Returns a blank converter for null; otherwise it builds one filled from jv through the jVar
	 * constructor.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null)
			return new TransactionCommonConverter();
		else
			return new TransactionCommonConverter(jv);
	}

	// jVarClient data converters
	// --------------------------
		
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Fills this converter's own fields from positions 1 and 2; JVarClientUtils.getInstance()
		// is fetched on every access rather than held in a local.
		setCommonXmlName(JVarClientUtils.getInstance().getString(jv, COMMONXMLNAME_INDEX));
		setCommonXmlValue(JVarClientUtils.getInstance().getString(jv, COMMONXMLVALUE_INDEX));
	}

	/**
	 * Writes into the given TransactionCommon; this converter's fields stay unchanged.
	 */
	public void fromJVarClient(TransactionCommon transactionCommon, jVarClient jv) throws InvalidNestLevelException {
		transactionCommon.setCommonXmlName(JVarClientUtils.getInstance().getString(jv, COMMONXMLNAME_INDEX));
		transactionCommon.setCommonXmlValue(JVarClientUtils.getInstance().getString(jv, COMMONXMLVALUE_INDEX));
	}

	/**
	 * With fieldNum 4 the pair is read from (4, 1) and (4, 2).
	 */
	public void fromJVarClient(TransactionCommon transactionCommon, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		transactionCommon.setCommonXmlName(JVarClientUtils.getInstance().getString(jv, fieldNum, COMMONXMLNAME_INDEX));
		transactionCommon.setCommonXmlValue(JVarClientUtils.getInstance().getString(jv, fieldNum, COMMONXMLVALUE_INDEX));
	}

	/**
	 * With fieldNum 4 and mvNum 1 the pair is read from (4, 1, 1) and (4, 1, 2).
	 */
	public void fromJVarClient(TransactionCommon transactionCommon, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		transactionCommon.setCommonXmlName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMMONXMLNAME_INDEX));
		transactionCommon.setCommonXmlValue(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMMONXMLVALUE_INDEX));
	}

	/**
	 * Collects converters through JVarClientUtils into a temporary list, then appends copies to
	 * transactionCommonList without clearing it.
	 */
	public void fromJVarClient(List<TransactionCommon> transactionCommonList, jVarClient jv) throws InvalidNestLevelException {
		List<TransactionCommonConverter> transactionCommonConverterList = new ArrayList<TransactionCommonConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, transactionCommonConverterList, new TransactionCommonConverter());
		dataListFromConverterList(transactionCommonConverterList, transactionCommonList);
	}

	/**
	 * Same as the list reader above, for entries under fieldNum.
	 */
	public void fromJVarClient(List<TransactionCommon> transactionCommonList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<TransactionCommonConverter> transactionCommonConverterList = new ArrayList<TransactionCommonConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, transactionCommonConverterList, new TransactionCommonConverter());
		dataListFromConverterList(transactionCommonConverterList, transactionCommonList);
	}
	
	/**
	 * The temporary array is sized from getNumberOfAttributes(jv); the caller's array must be at
	 * least that long or the copy throws ArrayIndexOutOfBoundsException.
	 */
	public void fromJVarClient(TransactionCommon[] transactionCommonArray, jVarClient jv) throws InvalidNestLevelException {
 		TransactionCommonConverter[] transactionCommonConverterArray = new TransactionCommonConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, transactionCommonConverterArray, new TransactionCommonConverter());
		dataArrayFromConverterArray(transactionCommonConverterArray, transactionCommonArray);
	}

	/**
	 * Sized from getNumberOfValues(jv, fieldNum), with the same length rule.
	 */
	public void fromJVarClient(TransactionCommon[] transactionCommonArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		TransactionCommonConverter[] transactionCommonConverterArray = new TransactionCommonConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, transactionCommonConverterArray, new TransactionCommonConverter());
		dataArrayFromConverterArray(transactionCommonConverterArray, transactionCommonArray);
	}

	/**
	 * Returns a new jVarClient from jVarClientFactory holding this converter's fields at positions
	 * 1 and 2.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, COMMONXMLNAME_INDEX, commonXmlName);
		JVarClientUtils.getInstance().setValue(jv, COMMONXMLVALUE_INDEX, commonXmlValue);
		return jv;
	}

	/**
	 * As toJVarClient(), but the pair is read from transactionCommon.
	 */
	public jVarClient toJVarClient(TransactionCommon transactionCommon) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, COMMONXMLNAME_INDEX, transactionCommon.getCommonXmlName());
		JVarClientUtils.getInstance().setValue(jv, COMMONXMLVALUE_INDEX, transactionCommon.getCommonXmlValue());
		return jv;
	}

	/**
	 * Element i is stored as a converter at position i + 1; an empty list returns the new
	 * jVarClient with nothing set.
	 */
	public jVarClient toJVarClient(List<TransactionCommon> transactionCommonList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < transactionCommonList.size(); i++) {
			TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
			dataToConverter(transactionCommonList.get(i), transactionCommonConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, transactionCommonConverter);
		}
		return jv;
	}
	
	/**
	 * Array form of the list writer, with the same placement.
	 */
	public jVarClient toJVarClient(TransactionCommon[] transactionCommonArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < transactionCommonArray.length; i++) {
			TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
			dataToConverter(transactionCommonArray[i], transactionCommonConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, transactionCommonConverter);
		}
		return jv;
	}

	/**
	 * Null gives a blank converter; otherwise the jVarClient constructor fills one.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null)
			return new TransactionCommonConverter();
		else
			return new TransactionCommonConverter(jv);
	}

	// JDyn data converters
	// --------------------------
		
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Fills this converter's fields from positions 1 and 2 of jd through JDynUtils.
		setCommonXmlName(JDynUtils.getInstance().getString(jd, COMMONXMLNAME_INDEX));
		setCommonXmlValue(JDynUtils.getInstance().getString(jd, COMMONXMLVALUE_INDEX));
	}

	/**
	 * Writes into the given TransactionCommon; this converter is untouched.
	 */
	public void fromJDyn(TransactionCommon transactionCommon, JDynArray jd) throws InvalidNestLevelException {
		transactionCommon.setCommonXmlName(JDynUtils.getInstance().getString(jd, COMMONXMLNAME_INDEX));
		transactionCommon.setCommonXmlValue(JDynUtils.getInstance().getString(jd, COMMONXMLVALUE_INDEX));
	}

	/**
	 * Reads the pair from (fieldNum, 1) and (fieldNum, 2), the layout that
	 * toJDyn(TransactionCommon, JDynArray, int) writes.
	 */
	public void fromJDyn(TransactionCommon transactionCommon, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		transactionCommon.setCommonXmlName(JDynUtils.getInstance().getString(jd, fieldNum, COMMONXMLNAME_INDEX));
		transactionCommon.setCommonXmlValue(JDynUtils.getInstance().getString(jd, fieldNum, COMMONXMLVALUE_INDEX));
	}

	/**
	 * Reads from (fieldNum, valueNum, 1) and (fieldNum, valueNum, 2), matching the four-argument
	 * single-entry toJDyn writer.
	 */
	public void fromJDyn(TransactionCommon transactionCommon, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		transactionCommon.setCommonXmlName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMMONXMLNAME_INDEX));
		transactionCommon.setCommonXmlValue(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMMONXMLVALUE_INDEX));
	}

	/**
	 * Gathers converters through getJDynObjectList and appends copies to the caller's list, which
	 * is not cleared.
	 */
	public void fromJDyn(List<TransactionCommon> transactionCommonList, JDynArray jd) throws InvalidNestLevelException {
		List<TransactionCommonConverter> transactionCommonConverterList = new ArrayList<TransactionCommonConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, transactionCommonConverterList, new TransactionCommonConverter());
		dataListFromConverterList(transactionCommonConverterList, transactionCommonList);
	}

	/**
	 * Same as the list reader above, for entries under fieldNum.
	 */
	public void fromJDyn(List<TransactionCommon> transactionCommonList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<TransactionCommonConverter> transactionCommonConverterList = new ArrayList<TransactionCommonConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, transactionCommonConverterList, new TransactionCommonConverter());
		dataListFromConverterList(transactionCommonConverterList, transactionCommonList);
	}

	/**
	 * Same again, for entries under fieldNum and valueNum; among the list readers, this deepest
	 * form exists only for JDynArray.
	 */
	public void fromJDyn(List<TransactionCommon> transactionCommonList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<TransactionCommonConverter> transactionCommonConverterList = new ArrayList<TransactionCommonConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, transactionCommonConverterList, new TransactionCommonConverter());
		dataListFromConverterList(transactionCommonConverterList, transactionCommonList);
	}

	/**
	 * The temporary array is sized from jd.getNumberOfAttributes(), matching
	 * toJDyn(TransactionCommon[]), which puts entry i in field i + 1; the caller's array must be
	 * at least that long.
	 */
	public void fromJDyn(TransactionCommon[] transactionCommonArray, JDynArray jd) throws InvalidNestLevelException {
 		TransactionCommonConverter[] transactionCommonConverterArray = new TransactionCommonConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, transactionCommonConverterArray, new TransactionCommonConverter());
		dataArrayFromConverterArray(transactionCommonConverterArray, transactionCommonArray);
	}

	/**
	 * Sized from jd.getNumberOfValues(fieldNum), matching toJDyn(TransactionCommon[], JDynArray,
	 * int), which puts entry i at value i + 1.
	 */
	public void fromJDyn(TransactionCommon[] transactionCommonArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		TransactionCommonConverter[] transactionCommonConverterArray = new TransactionCommonConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, transactionCommonConverterArray, new TransactionCommonConverter());
		dataArrayFromConverterArray(transactionCommonConverterArray, transactionCommonArray);
	}
	
	/**
	 * The sub-values at fieldNum/valueNum hold the members of one entry, so at most one entry is
	 * read, into index 0. If the target array is empty, an ArrayIndexOutOfBoundsException is
	 * thrown.
	 */
	public void fromJDyn(TransactionCommon[] transactionCommonArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The loop bound is 0 or 1: with 2 sub-values, min gives 1 and one entry is read; with 0
		// the loop is skipped and the array is left as it was.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			TransactionCommon transactionCommon = new TransactionCommon();
			// Reads sub-values 1 and 2 of fieldNum/valueNum without using i, since only i = 1 can
			// run.
			fromJDyn(transactionCommon, jd, fieldNum, valueNum);
			transactionCommonArray[i-1] = transactionCommon;
		}
	}

	/**
	 * Stores this converter's fields directly, without the getStringValue step that the
	 * TransactionCommon writers apply.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, COMMONXMLNAME_INDEX, commonXmlName);
		JDynUtils.getInstance().setValue(jd, COMMONXMLVALUE_INDEX, commonXmlValue);
		return jd;
	}

	/**
	 * Each member passes through getStringValue before being set at positions 1 and 2 of a new
	 * JDynArray.
	 */
	public JDynArray toJDyn(TransactionCommon transactionCommon) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, COMMONXMLNAME_INDEX, JDynUtils.getInstance().getStringValue(transactionCommon.getCommonXmlName()));
		JDynUtils.getInstance().setValue(jd, COMMONXMLVALUE_INDEX, JDynUtils.getInstance().getStringValue(transactionCommon.getCommonXmlValue()));
		return jd;
	}

	/**
	 * Writes into the caller's jd at (fieldNum, 1) and (fieldNum, 2) instead of returning a new
	 * array.
	 */
	public void toJDyn(TransactionCommon transactionCommon, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, COMMONXMLNAME_INDEX, JDynUtils.getInstance().getStringValue(transactionCommon.getCommonXmlName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COMMONXMLVALUE_INDEX, JDynUtils.getInstance().getStringValue(transactionCommon.getCommonXmlValue()));
	}

	/**
	 * Writes at (fieldNum, valueNum, 1) and (fieldNum, valueNum, 2) of the caller's jd.
	 */
	public void toJDyn(TransactionCommon transactionCommon, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMMONXMLNAME_INDEX, JDynUtils.getInstance().getStringValue(transactionCommon.getCommonXmlName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMMONXMLVALUE_INDEX, JDynUtils.getInstance().getStringValue(transactionCommon.getCommonXmlValue()));
	}

	/**
	 * Turns the list into converters first, so setJDynObjectList receives JDynObject entries.
	 */
	public JDynArray toJDyn(List<TransactionCommon> transactionCommonList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<TransactionCommonConverter> transactionCommonConverterList = new ArrayList<TransactionCommonConverter>();
		dataListToConverterList(transactionCommonList, transactionCommonConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, transactionCommonConverterList);
		return jd;
	}

	/**
	 * Same, placing the converters under fieldNum in the caller's jd.
	 */
	public void toJDyn(List<TransactionCommon> transactionCommonList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<TransactionCommonConverter> transactionCommonConverterList = new ArrayList<TransactionCommonConverter>();
		dataListToConverterList(transactionCommonList, transactionCommonConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, transactionCommonConverterList);
	}
	
	/**
	 * A list cannot go below a value position: any element makes illegalNestLevel throw
	 * InvalidNestLevelException, while an empty list inserts an empty string at fieldNum,
	 * valueNum, sub-value 1.
	 */
	public void toJDyn(List<TransactionCommon> transactionCommonList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (transactionCommonList.size() > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1); 
	}

	/**
	 * Element i is written as nested values of field i + 1, so two elements fill (1, 1), (1, 2),
	 * (2, 1) and (2, 2); an empty array returns the freshly made JDynArray.
	 */
	public JDynArray toJDyn(TransactionCommon[] transactionCommonArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < transactionCommonArray.length; i++)
			toJDyn(transactionCommonArray[i], jd, i + 1);
		return jd;
	}
	
	/**
	 * Element i goes under value i + 1 of fieldNum, so with fieldNum 5 the first element fills (5,
	 * 1, 1) and (5, 1, 2).
	 */
	public void toJDyn(TransactionCommon[] transactionCommonArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < transactionCommonArray.length; i++)
			toJDyn(transactionCommonArray[i], jd, fieldNum, i + 1);
	}

	/**
	 * Same rule as the list form: any element throws InvalidNestLevelException, and an empty array
	 * inserts an empty string at fieldNum, valueNum, sub-value 1.
	 */
	public void toJDyn(TransactionCommon[] transactionCommonArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (transactionCommonArray.length > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1); 
	}

	/**
	 * Always throws; the void return is never reached, so callers do not go on past it.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Null gives a blank converter; otherwise the JDynArray constructor fills one from positions 1
	 * and 2.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null)
			return new TransactionCommonConverter();
		else
			return new TransactionCommonConverter(jd);
	}

}
