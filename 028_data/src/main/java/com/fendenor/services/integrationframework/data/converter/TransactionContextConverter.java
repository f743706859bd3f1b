/*
 * Converts a transaction context, made of a list of common entries and a list of data entries,
 * between Java objects and three multi-value record forms: jVar, jVarClient and JDynArray. Reading
 * a single context fills this converter's two lists from attribute 1 (common) and attribute 2
 * (data) through TransactionCommonConverter and TransactionDataConverter, then copies them into a
 * TransactionContext. Writing runs the other way. For lists and arrays of contexts, each context
 * becomes its own 1-based attribute or value, with a temporary converter for each element. Nest
 * levels deeper than a format supports end in InvalidNestLevelException, and several overloads
 * reuse the converter's two lists as scratch buffers.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.TransactionCommon;
import com.fendenor.services.integrationframework.data.TransactionContext;
import com.fendenor.services.integrationframework.data.TransactionData;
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
 * Holds one context's two member lists and implements the jVar, client and JDyn object contracts,
 * so the shared utilities can fill lists and arrays of these converters before they are copied
 * into TransactionContext objects.
 */
public class TransactionContextConverter implements JVarObject, JVarClientObject, JDynObject
{

	/**
	 * Attribute positions of the two members inside a context record. Record fields are numbered
	 * from 1, so common entries sit in attribute 1 and data entries in attribute 2. Every
	 * single-context read and write in all three formats uses these, so changing one moves that
	 * member everywhere.
	 */
	final int TRANSACTIONCOMMON_INDEX = 1;
	final int TRANSACTIONDATA_INDEX = 2;

	/**
	 * Working lists owned by this converter. Every constructor calls init before anything else, so
	 * they are never null, and the overloads that take a TransactionContext also use them as
	 * buffers.
	 */
	private List<TransactionCommon> transactionCommon;
	private List<TransactionData> transactionData;

	/**
	 * Builds an empty converter. It is the blank instance handed to the list and array utilities,
	 * and the result of each get method for null input.
	 */
	public TransactionContextConverter()
	{
		super();
		init();
	}

	/**
	 * Must run before any from method, because those methods append to these lists rather than
	 * create them.
	 */
	private void init()
	{
		this.transactionCommon = new ArrayList<TransactionCommon>();
		this.transactionData = new ArrayList<TransactionData>();
	}

	/**
	 * Parses on construction. init has just made both lists empty, which the non-clearing
	 * fromJVar(jVar) relies on.
	 */
	public TransactionContextConverter(jVar jv) throws InvalidNestLevelException
	{
		super();
		init();
		fromJVar(jv);
	}

	/**
	 * Same as the jVar constructor, but reads through the client API into freshly emptied lists.
	 */
	public TransactionContextConverter(jVarClient jv) throws InvalidNestLevelException
	{
		super();
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same pattern for a JDynArray, using the one-argument fromJDyn on empty lists.
	 */
	public TransactionContextConverter(JDynArray jd) throws InvalidNestLevelException
	{
		super();
		init();
		fromJDyn(jd);
	}

	// Accessors
	public TransactionCommon[] getTransactionCommon()
	{
		// toArray with a zero-length array returns a new array, so callers can change it without
		// touching the list, though the elements themselves are shared.
		return this.transactionCommon.toArray(new TransactionCommon[0]);
	}

	public TransactionData[] getTransactionData()
	{
		return this.transactionData.toArray(new TransactionData[0]);
	}

	public void setTransactionCommon(TransactionCommon[] newTransactionCommon)
	{
		// Clearing first makes this a replace, not an append. Duplicates and null elements in the
		// array are kept as given. A null array throws only after the list is already empty.
		this.transactionCommon.clear();
		Collections.addAll(this.transactionCommon, newTransactionCommon);
	}

	public void setTransactionData(TransactionData[] newTransactionData)
	{
		this.transactionData.clear();
		Collections.addAll(this.transactionData, newTransactionData);
	}

	// DATA TRANSLATION
	public void dataToConverter(TransactionContext source, TransactionContextConverter target) throws InvalidNestLevelException
	{
		// Moves both members through getters and setters only, so the instance this is called on
		// plays no part. The target's setters copy the arrays into its own lists.
		target.setTransactionCommon(source.getTransactionCommon());
		target.setTransactionData(source.getTransactionData());
	}

	public void dataFromConverter(TransactionContextConverter source, TransactionContext target) throws InvalidNestLevelException
	{
		target.setTransactionCommon(source.getTransactionCommon());
		target.setTransactionData(source.getTransactionData());
	}

	public void dataListToConverterList(List<TransactionContext> sourceList, List<TransactionContextConverter> targetList) throws InvalidNestLevelException
	{
		// One new converter per source element, appended in source order. targetList is not
		// cleared, so anything already in it stays ahead of the new entries.
		for (int i = 0; i < sourceList.size(); i++)
		{
			TransactionContextConverter transactionContextConverter = new TransactionContextConverter();
			this.dataToConverter(sourceList.get(i), transactionContextConverter);
			targetList.add(transactionContextConverter);
		}
	}

	public void dataListFromConverterList(List<TransactionContextConverter> sourceList, List<TransactionContext> targetList) throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceList.size(); i++)
		{
			TransactionContext transactionContext = new TransactionContext();
			this.dataFromConverter(sourceList.get(i), transactionContext);
			targetList.add(transactionContext);
		}
	}

	public void dataArrayToConverterArray(TransactionContext[] sourceArray, TransactionContextConverter[] targetArray) throws InvalidNestLevelException
	{
		// targetArray must be at least as long as sourceArray. Slot i receives the converter built
		// from source element i, and any extra slots are left untouched.
		for (int i = 0; i < sourceArray.length; i++)
		{
			TransactionContextConverter transactionContextConverter = new TransactionContextConverter();
			this.dataToConverter(sourceArray[i], transactionContextConverter);
			targetArray[i] = transactionContextConverter;
		}
	}

	public void dataArrayFromConverterArray(TransactionContextConverter[] sourceArray, TransactionContext[] targetArray) throws InvalidNestLevelException
	{
		// The same length rule applies here: each converter is copied into a new
		// TransactionContext stored at the matching index.
		for (int i = 0; i < sourceArray.length; i++)
		{
			TransactionContext transactionContext = new TransactionContext();
			this.dataFromConverter(sourceArray[i], transactionContext);
			targetArray[i] = transactionContext;
		}
	}

	// jVar INPUT & OUTPUT
	public void fromJVar(jVar jv) throws InvalidNestLevelException
	{
		new JVarUtils();
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		// The member converter appends the entries it reads from attribute 1. There is no clear
		// here, so the result is only a clean parse when the list starts empty, as it does in the
		// constructor.
		transactionCommonConverter.fromJVar(this.transactionCommon, jv, TRANSACTIONCOMMON_INDEX);
		// toArray takes a snapshot before the setter clears the list, so the same entries are put
		// back in the same order.
		this.setTransactionCommon(this.transactionCommon.toArray(new TransactionCommon[0]));
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		transactionDataConverter.fromJVar(this.transactionData, jv, TRANSACTIONDATA_INDEX);
		this.setTransactionData(this.transactionData.toArray(new TransactionData[0]));
	}

	public void fromJVar(TransactionContext transactionContext, jVar jv) throws InvalidNestLevelException
	{
		new JVarUtils();
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		// Cleared because this converter may be reused for several contexts. Without the clear,
		// entries from an earlier record would also be copied into this context.
		this.transactionCommon.clear();
		transactionCommonConverter.fromJVar(this.transactionCommon, jv, TRANSACTIONCOMMON_INDEX);
		// The context receives an array copy, while this converter keeps its own list holding the
		// same entry objects.
		transactionContext.setTransactionCommon(this.transactionCommon.toArray(new TransactionCommon[0]));
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		this.transactionData.clear();
		transactionDataConverter.fromJVar(this.transactionData, jv, TRANSACTIONDATA_INDEX);
		transactionContext.setTransactionData(this.transactionData.toArray(new TransactionData[0]));
	}

	public void fromJVar(TransactionContext transactionContext, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		new JVarUtils();
		// A context holds two lists, so it cannot be read from one multi-value. This overload
		// therefore always throws through illegalNestLevel.
		this.illegalNestLevel("transactionCommon of type List<TransactionCommon> can not be converted from single multi-value");
	}

	public void fromJVar(TransactionContext transactionContext, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		new JVarUtils();
		// At the sub-value level, too, this overload always throws.
		this.illegalNestLevel("transactionCommon of type List<TransactionCommon> can not be converted from single sub-value");
	}

	public void fromJVar(List<TransactionContext> transactionContextList, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<TransactionContextConverter> transactionContextConverterList = new ArrayList<TransactionContextConverter>();
		// The utility fills the converter list from the whole jVar, using a blank converter of
		// this type. Each filled converter is then copied into a new TransactionContext, which is
		// appended to the caller's list.
		utils.getJVarObjectList(jv, transactionContextConverterList, new TransactionContextConverter());
		this.dataListFromConverterList(transactionContextConverterList, transactionContextList);
	}

	public void fromJVar(List<TransactionContext> transactionContextList, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<TransactionContextConverter> transactionContextConverterList = new ArrayList<TransactionContextConverter>();
		// Same as the previous overload, but limited to the values of field fieldNum.
		utils.getJVarObjectList(jv, fieldNum, transactionContextConverterList, new TransactionContextConverter());
		this.dataListFromConverterList(transactionContextConverterList, transactionContextList);
	}

	public void fromJVar(TransactionContext[] transactionContextArray, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// The temporary array is sized by the attribute count of jv. The caller's
		// transactionContextArray must be at least that long for the copy that follows.
		TransactionContextConverter[] transactionContextConverterArray = new TransactionContextConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, transactionContextConverterArray, new TransactionContextConverter());
		this.dataArrayFromConverterArray(transactionContextConverterArray, transactionContextArray);
	}

	public void fromJVar(TransactionContext[] transactionContextArray, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// Here the size comes from the number of values in fieldNum, with the same length rule for
		// the caller's array.
		TransactionContextConverter[] transactionContextConverterArray = new TransactionContextConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, transactionContextConverterArray, new TransactionContextConverter());
		this.dataArrayFromConverterArray(transactionContextConverterArray, transactionContextArray);
	}

	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		// Each member list is turned into a jVar of its own by its converter, and that jVar is
		// stored whole at the member's attribute.
		utils.setValue(jv, TRANSACTIONCOMMON_INDEX, transactionCommonConverter.toJVar(this.transactionCommon));
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		utils.setValue(jv, TRANSACTIONDATA_INDEX, transactionDataConverter.toJVar(this.transactionData));
		return jv;
	}

	public jVar toJVar(TransactionContext transactionContext) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		// Reads from the given context instead of this converter's lists, which stay unchanged.
		utils.setValue(jv, TRANSACTIONCOMMON_INDEX, transactionCommonConverter.toJVar(transactionContext.getTransactionCommon()));
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		utils.setValue(jv, TRANSACTIONDATA_INDEX, transactionDataConverter.toJVar(transactionContext.getTransactionData()));
		return jv;
	}

	public jVar toJVar(List<TransactionContext> transactionContextList) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Each context goes through a temporary converter and is stored at attribute i+1. For
		// example, three contexts land in attributes 1, 2 and 3. setValue receives the converter
		// object itself.
		for (int i = 0; i < transactionContextList.size(); i++)
		{
			TransactionContextConverter transactionContextConverter = new TransactionContextConverter();
			this.dataToConverter(transactionContextList.get(i), transactionContextConverter);
			utils.setValue(jv, i + 1, transactionContextConverter);
		}
		return jv;
	}

	public jVar toJVar(TransactionContext[] transactionContextArray) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < transactionContextArray.length; i++)
		{
			TransactionContextConverter transactionContextConverter = new TransactionContextConverter();
			this.dataToConverter(transactionContextArray[i], transactionContextConverter);
			utils.setValue(jv, i + 1, transactionContextConverter);
		}
		return jv;
	}

	public JVarObject get(jVar jv) throws InvalidNestLevelException
	{
		// A null jVar gives an empty converter instead of an exception. Any other value is parsed
		// through the jVar constructor.
		if (jv == null)
		{
			return new TransactionContextConverter();
		}
		return new TransactionContextConverter(jv);
	}

	// JVarClient
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		// Mirrors fromJVar(jVar): entries are appended without a clear, so this depends on the
		// lists starting empty.
		transactionCommonConverter.fromJVarClient(this.transactionCommon, jv, TRANSACTIONCOMMON_INDEX);
		this.setTransactionCommon(this.transactionCommon.toArray(new TransactionCommon[0]));
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		transactionDataConverter.fromJVarClient(this.transactionData, jv, TRANSACTIONDATA_INDEX);
		this.setTransactionData(this.transactionData.toArray(new TransactionData[0]));
	}

	public void fromJVarClient(TransactionContext transactionContext, jVarClient jv) throws InvalidNestLevelException
	{
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		this.transactionCommon.clear();
		// Cleared first for the same reason as the jVar overload: a reused converter must not
		// carry over entries from an earlier record.
		transactionCommonConverter.fromJVarClient(this.transactionCommon, jv, TRANSACTIONCOMMON_INDEX);
		transactionContext.setTransactionCommon(this.transactionCommon.toArray(new TransactionCommon[0]));
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		this.transactionData.clear();
		transactionDataConverter.fromJVarClient(this.transactionData, jv, TRANSACTIONDATA_INDEX);
		transactionContext.setTransactionData(this.transactionData.toArray(new TransactionData[0]));
	}

	public void fromJVarClient(TransactionContext transactionContext, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		// Always throws, because a context cannot be read from one multi-value.
		this.illegalNestLevel("transactionCommon of type List<TransactionCommon> can not be converted from single multi-value");
	}

	public void fromJVarClient(TransactionContext transactionContext, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		// Always throws at the sub-value level as well.
		this.illegalNestLevel("transactionCommon of type List<TransactionCommon> can not be converted from single sub-value");
	}

	public void fromJVarClient(List<TransactionContext> transactionContextList, jVarClient jv) throws InvalidNestLevelException
	{
		List<TransactionContextConverter> transactionContextConverterList = new ArrayList<TransactionContextConverter>();
		// JVarClientUtils is reached through its shared getInstance, unlike the jVar path, which
		// creates a JVarUtils each time.
		JVarClientUtils.getInstance().getJVarObjectList(jv, transactionContextConverterList, new TransactionContextConverter());
		this.dataListFromConverterList(transactionContextConverterList, transactionContextList);
	}

	public void fromJVarClient(List<TransactionContext> transactionContextList, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		List<TransactionContextConverter> transactionContextConverterList = new ArrayList<TransactionContextConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, transactionContextConverterList, new TransactionContextConverter());
		this.dataListFromConverterList(transactionContextConverterList, transactionContextList);
	}

	public void fromJVarClient(TransactionContext[] transactionContextArray, jVarClient jv) throws InvalidNestLevelException
	{
		// Sized by the client record's attribute count. The caller's array must hold at least that
		// many elements.
		TransactionContextConverter[] transactionContextConverterArray = new TransactionContextConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, transactionContextConverterArray, new TransactionContextConverter());
		this.dataArrayFromConverterArray(transactionContextConverterArray, transactionContextArray);
	}

	public void fromJVarClient(TransactionContext[] transactionContextArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		// Sized by the value count of fieldNum, with the same length rule.
		TransactionContextConverter[] transactionContextConverterArray = new TransactionContextConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,
				fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, transactionContextConverterArray, new TransactionContextConverter());
		this.dataArrayFromConverterArray(transactionContextConverterArray, transactionContextArray);
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		// Member lists are converted to client values and stored at attributes 1 and 2, as in
		// toJVar.
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONCOMMON_INDEX, transactionCommonConverter.toJVarClient(this.transactionCommon));
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONDATA_INDEX, transactionDataConverter.toJVarClient(this.transactionData));
		return jv;
	}

	public jVarClient toJVarClient(TransactionContext transactionContext) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		// Uses the given context's arrays, so this converter's own lists stay unchanged.
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONCOMMON_INDEX, transactionCommonConverter.toJVarClient(transactionContext.getTransactionCommon()));
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONDATA_INDEX, transactionDataConverter.toJVarClient(transactionContext.getTransactionData()));
		return jv;
	}

	public jVarClient toJVarClient(List<TransactionContext> transactionContextList) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < transactionContextList.size(); i++)
		{
			TransactionContextConverter transactionContextConverter = new TransactionContextConverter();
			this.dataToConverter(transactionContextList.get(i), transactionContextConverter);
			// 1-based positions: element i of the list is written to attribute i+1.
			JVarClientUtils.getInstance().setValue(jv, i + 1, transactionContextConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(TransactionContext[] transactionContextArray) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < transactionContextArray.length; i++)
		{
			TransactionContextConverter transactionContextConverter = new TransactionContextConverter();
			this.dataToConverter(transactionContextArray[i], transactionContextConverter);
			// Arrays follow the same 1-based placement as lists.
			JVarClientUtils.getInstance().setValue(jv, i + 1, transactionContextConverter);
		}
		return jv;
	}

	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	{
		// null gives an empty converter. Otherwise the value is parsed through the client
		// constructor.
		if (jv == null)
		{
			return new TransactionContextConverter();
		}
		return new TransactionContextConverter(jv);
	}

	// JDyn
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
	{
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		// The JDyn member converters read straight from the array at the member's attribute,
		// appending to the list without a clear.
		transactionCommonConverter.fromJDyn(this.transactionCommon, jd, TRANSACTIONCOMMON_INDEX);
		this.setTransactionCommon(this.transactionCommon.toArray(new TransactionCommon[0]));
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		transactionDataConverter.fromJDyn(this.transactionData, jd, TRANSACTIONDATA_INDEX);
		this.setTransactionData(this.transactionData.toArray(new TransactionData[0]));
	}

	public void fromJDyn(TransactionContext transactionContext, JDynArray jd) throws InvalidNestLevelException
	{
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		this.transactionCommon.clear();
		// Cleared so a reused converter does not mix in entries from an earlier record.
		transactionCommonConverter.fromJDyn(this.transactionCommon, jd, TRANSACTIONCOMMON_INDEX);
		transactionContext.setTransactionCommon(this.transactionCommon.toArray(new TransactionCommon[0]));
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		this.transactionData.clear();
		transactionDataConverter.fromJDyn(this.transactionData, jd, TRANSACTIONDATA_INDEX);
		transactionContext.setTransactionData(this.transactionData.toArray(new TransactionData[0]));
	}

	public void fromJDyn(TransactionContext transactionContext, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		this.transactionCommon.clear();
		// JDyn supports one more level than the jVar forms. The outer fieldNum is passed along
		// with each member's index, so the member converters find their part inside that field.
		transactionCommonConverter.fromJDyn(this.transactionCommon, jd, fieldNum, TRANSACTIONCOMMON_INDEX);
		transactionContext.setTransactionCommon(this.transactionCommon.toArray(new TransactionCommon[0]));
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		this.transactionData.clear();
		transactionDataConverter.fromJDyn(this.transactionData, jd, fieldNum, TRANSACTIONDATA_INDEX);
		transactionContext.setTransactionData(this.transactionData.toArray(new TransactionData[0]));
	}

	public void fromJDyn(TransactionContext transactionContext, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// The value level is the deepest a context can be read from a JDynArray at, so this always
		// throws.
		this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public void fromJDyn(List<TransactionContext> transactionContextList, JDynArray jd) throws InvalidNestLevelException
	{
		List<TransactionContextConverter> transactionContextConverterList = new ArrayList<TransactionContextConverter>();
		// Reads every converter from the whole JDynArray, then copies each into a new
		// TransactionContext appended to the caller's list.
		JDynUtils.getInstance().getJDynObjectList(jd, transactionContextConverterList, new TransactionContextConverter());
		this.dataListFromConverterList(transactionContextConverterList, transactionContextList);
	}

	public void fromJDyn(List<TransactionContext> transactionContextList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		List<TransactionContextConverter> transactionContextConverterList = new ArrayList<TransactionContextConverter>();
		// The same list read, limited to field fieldNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, transactionContextConverterList, new TransactionContextConverter());
		this.dataListFromConverterList(transactionContextConverterList, transactionContextList);
	}

	public void fromJDyn(List<TransactionContext> transactionContextList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		List<TransactionContextConverter> transactionContextConverterList = new ArrayList<TransactionContextConverter>();
		// The same list read, limited to value valueNum of field fieldNum.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, transactionContextConverterList, new TransactionContextConverter());
		this.dataListFromConverterList(transactionContextConverterList, transactionContextList);
	}

	public void fromJDyn(TransactionContext[] transactionContextArray, JDynArray jd) throws InvalidNestLevelException
	{
		// Sized by jd's attribute count. The caller's array must be at least that long.
		TransactionContextConverter[] transactionContextConverterArray = new TransactionContextConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, transactionContextConverterArray, new TransactionContextConverter());
		this.dataArrayFromConverterArray(transactionContextConverterArray, transactionContextArray);
	}

	public void fromJDyn(TransactionContext[] transactionContextArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		// Sized by the number of values in fieldNum.
		TransactionContextConverter[] transactionContextConverterArray = new TransactionContextConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, transactionContextConverterArray, new TransactionContextConverter());
		this.dataArrayFromConverterArray(transactionContextConverterArray, transactionContextArray);
	}

	public void fromJDyn(TransactionContext[] transactionContextArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++)
		{
			TransactionContext transactionContext = new TransactionContext();
			this.fromJDyn(transactionContext, jd, fieldNum, valueNum);
			transactionContextArray[i - 1] = transactionContext;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		// Unlike the jVar path, the member converters write directly into jd at their index
		// instead of returning a value to store.
		JDynArray jd = new JDynArray();
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		transactionCommonConverter.toJDyn(this.transactionCommon, jd, TRANSACTIONCOMMON_INDEX);
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		transactionDataConverter.toJDyn(this.transactionData, jd, TRANSACTIONDATA_INDEX);
		return jd;
	}

	public JDynArray toJDyn(TransactionContext transactionContext) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		// Takes its members from the given context, not from this converter's lists.
		transactionCommonConverter.toJDyn(transactionContext.getTransactionCommon(), jd, TRANSACTIONCOMMON_INDEX);
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		transactionDataConverter.toJDyn(transactionContext.getTransactionData(), jd, TRANSACTIONDATA_INDEX);
		return jd;
	}

	public void toJDyn(TransactionContext transactionContext, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		// The write counterpart of the three-argument fromJDyn: both members go inside field
		// fieldNum, at their member indexes.
		transactionCommonConverter.toJDyn(transactionContext.getTransactionCommon(), jd, fieldNum, TRANSACTIONCOMMON_INDEX);
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		transactionDataConverter.toJDyn(transactionContext.getTransactionData(), jd, fieldNum, TRANSACTIONDATA_INDEX);
	}

	public void toJDyn(TransactionContext transactionContext, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		TransactionCommonConverter transactionCommonConverter = new TransactionCommonConverter();
		transactionCommonConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		TransactionDataConverter transactionDataConverter = new TransactionDataConverter();
		transactionDataConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public JDynArray toJDyn(List<TransactionContext> transactionContextList) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		// Converts the list into temporary converters first, and the utility then writes them all
		// into a new JDynArray.
		List<TransactionContextConverter> transactionContextConverterList = new ArrayList<TransactionContextConverter>();
		this.dataListToConverterList(transactionContextList, transactionContextConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, transactionContextConverterList);
		return jd;
	}

	public void toJDyn(List<TransactionContext> transactionContextList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		List<TransactionContextConverter> transactionContextConverterList = new ArrayList<TransactionContextConverter>();
		this.dataListToConverterList(transactionContextList, transactionContextConverterList);
		// The same write, but placed into field fieldNum of the caller's array.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, transactionContextConverterList);
	}

	public void toJDyn(List<TransactionContext> transactionContextList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// At the value level only an empty list can be written. A non-empty list throws, and an
		// empty one becomes an insert of an empty string at (fieldNum, valueNum, 1).
		if (transactionContextList.size() > 0)
		{
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	public JDynArray toJDyn(TransactionContext[] transactionContextArray) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		// Element i is written into field i+1 through the three-argument toJDyn. For example, two
		// contexts fill fields 1 and 2, each holding both members.
		for (int i = 0; i < transactionContextArray.length; i++)
		{
			this.toJDyn(transactionContextArray[i], jd, i + 1);
		}
		return jd;
	}

	public void toJDyn(TransactionContext[] transactionContextArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		// Arrays.asList wraps the array as a list view, so this reuses the list overload for field
		// fieldNum.
		this.toJDyn(Arrays.asList(transactionContextArray), jd, fieldNum);
	}

	public void toJDyn(TransactionContext[] transactionContextArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// Same rule as the list form: a non-empty array throws, and an empty one inserts an empty
		// string at subvalue 1.
		if (transactionContextArray.length > 0)
		{
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws, so every nest-level error in this class surfaces as InvalidNestLevelException
	 * carrying the given message.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	public JDynObject get(JDynArray jd) throws InvalidNestLevelException
	{
		// A null JDynArray gives an empty converter. Otherwise the array is parsed through the
		// JDyn constructor.
		if (jd == null)
		{
			return new TransactionContextConverter();
		}
		return new TransactionContextConverter(jd);
	}
}
