package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.QueryKey;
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
 * Moves QueryKey business IDs between the plain data object and three multi-value forms: jVar,
 * jVarClient and JDynArray. The IDs always sit at position 1, as a list of values. Nesting below
 * one level is rejected with InvalidNestLevelException.
 */
public class QueryKeyConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Working copy of the IDs for this converter. The read methods reuse it as a buffer, and the
	 * no-argument writers emit it.
	 */
	private List<String> businessID;

	final int BUSINESSID_INDEX = 1;
	public QueryKeyConverter() {
		init();
	}

	private void init() {
		businessID = new ArrayList<String>();
	}

	public QueryKeyConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	public QueryKeyConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	public QueryKeyConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String[] getBusinessID() {
		// Returns a new array, so changing the result leaves the stored list untouched.
		return businessID.toArray(new String[0]);
	}

	/**
	 * Replaces rather than merges: earlier IDs are dropped first. A null array makes
	 * Collections.addAll throw after the clear, which leaves the list empty.
	 */
	public void setBusinessID(String [] newBusinessID) {
		businessID.clear();
		Collections.addAll(businessID,newBusinessID);
	}


	/**
	 * Only business IDs are carried across, and each direction goes through setBusinessID, so the
	 * target ends up with exactly the source's IDs.
	 */
	public void dataToConverter(QueryKey source, QueryKeyConverter target) throws InvalidNestLevelException {
		target.setBusinessID(source.getBusinessID());
	}

	public void dataFromConverter(QueryKeyConverter source, QueryKey target) throws InvalidNestLevelException {
		target.setBusinessID(source.getBusinessID());
	}

	/**
	 * Appends to targetList without clearing it, so existing entries stay ahead of the new ones.
	 */
	public void dataListToConverterList(List<QueryKey> sourceList, List<QueryKeyConverter> targetList) throws InvalidNestLevelException {
		for(int i=0; i < sourceList.size(); i++) {
			QueryKeyConverter queryKeyConverter = new QueryKeyConverter();
			dataToConverter(sourceList.get(i), queryKeyConverter);
			targetList.add(queryKeyConverter);
		}
	}

	public void dataListFromConverterList(List<QueryKeyConverter> sourceList, List<QueryKey> targetList) throws InvalidNestLevelException {
		for(int i=0; i < sourceList.size(); i++) {
			QueryKey queryKey = new QueryKey();
			dataFromConverter(sourceList.get(i), queryKey);
			targetList.add(queryKey);
		}
	}

	/**
	 * targetArray must be at least as long as sourceArray. Slot i is always overwritten with a new
	 * converter.
	 */
	public void dataArrayToConverterArray(QueryKey[] sourceArray, QueryKeyConverter[] targetArray) throws InvalidNestLevelException {
		for(int i=0; i < sourceArray.length; i++) {
			QueryKeyConverter queryKeyConverter = new QueryKeyConverter();
			dataToConverter(sourceArray[i], queryKeyConverter);
			targetArray[i] = queryKeyConverter;
		}
	}

	public void dataArrayFromConverterArray(QueryKeyConverter[] sourceArray, QueryKey[] targetArray) throws InvalidNestLevelException {
		for(int i=0; i < sourceArray.length; i++) {
			QueryKey queryKey = new QueryKey();
			dataFromConverter(sourceArray[i], queryKey);
			targetArray[i] = queryKey;
		}
	}


	/**************************/
	/**** jVar converter *******/
	/**************************/

	/**
	 * Converts to jVar working data from jVar.
	 *
	 * @param jv
	 *            jVar containing working data.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();

		jvu.getStringList(jv, BUSINESSID_INDEX, businessID);
		// toArray copies the list before setBusinessID clears it, so the values just read survive
		// the clear and are stored again in this converter's own list.
		setBusinessID(businessID.toArray(new String [0]));
	}

	/**
	 * Converts to jVar working data from jVar.
	 *
	 * @param queryKey
	 *            instance of jVar object implemented to the converted.
	 * @param jv
	 *            jVar containing working data.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(QueryKey queryKey, jVar jv) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		// This instance's businessID list is used as the read buffer, so the values read here also
		// stay in this converter after the call.
		businessID.clear();
		jvu.getStringList(jv, BUSINESSID_INDEX, businessID);
		queryKey.setBusinessID(businessID.toArray(new String [0]));
	}

	/**
	 * Converts to jVar working data from jVar, at and from the specified
	 * nesting levels.
	 *
	 * @param queryKey
	 *            instance of jVar to be converted.
	 * @param jv
	 *            working data in the form of jVar object to be converted.
	 * @param fieldNum
	 *            field number in jVar, from which data is retrieved.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(QueryKey queryKey, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		// Reads the IDs from value 1 of fieldNum rather than from field 1, so this works for a key
		// embedded in a larger record.
		businessID.clear();
		jvu.getStringList(jv, fieldNum, BUSINESSID_INDEX, businessID);
		queryKey.setBusinessID(businessID.toArray(new String [0]));
	}

	/**
	 * Always fails, since businessID can not be converted from a single
	 * sub-value.
	 *
	 * @param queryKey
	 *            instance of jVar to be converted.
	 * @param jv
	 *            working data in the form of jVar object to be converted.
	 * @param fieldNum
	 *            obtain working data from the specified nesting levels.
	 * @param mvNum
	 *            obtain working data from the specified nesting levels.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(QueryKey queryKey, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		// A list of IDs needs a whole value level to hold it, so a single sub-value position is
		// always rejected. The local utility is never used.
		illegalNestLevel("businessID of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Converts to jVar working data from jVar.
	 *
	 * @param queryKeyList
	 *            List of jVar object implemented to the converted.
	 * @param jv
	 *            jVar containing working data.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<QueryKey> queryKeyList, jVar jv) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();

		List<QueryKeyConverter> queryKeyConverterList = new ArrayList<QueryKeyConverter>();
		// The blank converter passed in acts as a factory: the utility calls its get method to
		// build one converter per entry before they are copied into queryKeyList.
		jvu.getJVarObjectList(jv, queryKeyConverterList, new QueryKeyConverter());
		dataListFromConverterList(queryKeyConverterList, queryKeyList);
	}

	/**
	 * Converts to jVar working data from jVar, at and from the specified
	 * nesting levels.
	 *
	 * @param queryKeyList
	 *            Array of instance of jVar to be converted.
	 * @param jv
	 *            working data in the form of jVar object to be converted.
	 * @param fieldNum
	 *            field number in jVar, from which data is retrieved.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<QueryKey> queryKeyList, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();

		List<QueryKeyConverter> queryKeyConverterList = new ArrayList<QueryKeyConverter>();
		jvu.getJVarObjectList(jv, fieldNum, queryKeyConverterList, new QueryKeyConverter());
		dataListFromConverterList(queryKeyConverterList, queryKeyList);
	}

	/**
	 * Converts to jVar working data from jVar.
	 *
	 * @param queryKeyArray
	 *            Array of jVar object implemented to the converted.
	 * @param jv
	 *            jVar containing working data.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(QueryKey[] queryKeyArray, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();

		// The array is sized by attribute count because each attribute of jv holds one key. Two
		// attributes give two converters, which are then copied into queryKeyArray from index 0.
		QueryKeyConverter[] queryKeyConverterArray = new QueryKeyConverter[jvu.getNumberOfAttributes(jv)];
		jvu.getJVarObjectArray(jv, queryKeyConverterArray, new QueryKeyConverter());
		// queryKeyArray must be at least as long as the converter array, or copying runs past its
		// end.
		dataArrayFromConverterArray(queryKeyConverterArray, queryKeyArray);
	}

	/**
	 * Converts to jVar working data from jVar, at and from the specified
	 * nesting levels.
	 *
	 * @param queryKeyArray
	 *            Array of instance of jVar to be converted.
	 * @param jv
	 *            working data in the form of jVar object to be converted.
	 * @param fieldNum
	 *            field number in jVar, from which data is retrieved.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(QueryKey[] queryKeyArray, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();

		// Sized by the number of values in fieldNum, since each value of that field holds one key.
		QueryKeyConverter[] queryKeyConverterArray = new QueryKeyConverter[jvu.getNumberOfValues(jv, fieldNum)];
		jvu.getJVarObjectArray(jv, fieldNum, queryKeyConverterArray, new QueryKeyConverter());
		dataArrayFromConverterArray(queryKeyConverterArray, queryKeyArray);
	}

	/**
	 * Converts to jVar from jVar working data.
	 *
	 * @return jVar with converted data.
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();

		// The whole ID list goes into attribute 1 as its values.
		jvu.setValue(jv, BUSINESSID_INDEX, businessID);
		return jv;
	}

	/**
	 * Converts to jVar from jVar working data.
	 *
	 * @param queryKey
	 *            instance of jVar object implemented to the converted.
	 * @return jVar with converted data.
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(QueryKey queryKey) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();

		// Writes the key's IDs without storing them in this converter. Arrays.asList wraps the
		// returned array instead of copying it element by element.
		jvu.setValue(jv, BUSINESSID_INDEX,  Arrays.asList(queryKey.getBusinessID()));
		return jv;
	}

	/**
	 * Converts to jVar from jVar working data.
	 *
	 * @param queryKeyList
	 *            List of jVar object implemented to the converted.
	 * @return jVar with converted data.
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(List<QueryKey> queryKeyList) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();

		for (int i = 0; i < queryKeyList.size(); i++) {
			QueryKeyConverter queryKeyConverter = new QueryKeyConverter();
			dataToConverter(queryKeyList.get(i), queryKeyConverter);
			// jVar positions are 1-based, so list element i goes into attribute i+1. For example,
			// keys at indexes 0..2 land in attributes 1..3.
			jvu.setValue(jv, i + 1, queryKeyConverter);
		}

		return jv;
	}

	/**
	 * Converts to jVar from jVar working data.
	 *
	 * @param queryKeyArray
	 *            Array of jVar object implemented to the converted.
	 * @return jVar with converted data.
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(QueryKey[] queryKeyArray) throws InvalidNestLevelException {
		JVarUtils jvu = new JVarUtils();
		jVar jv = jVarFactory.get();

		for (int i = 0; i < queryKeyArray.length; i++) {
			QueryKeyConverter queryKeyConverter = new QueryKeyConverter();
			dataToConverter(queryKeyArray[i], queryKeyConverter);
			// Same 1-based placement as the list form: array index i goes to attribute i+1.
			jvu.setValue(jv, i + 1, queryKeyConverter);
		}

		return jv;
	}

	/**
	 * Constructs a jVarObject and converts jVar working data into jVar working
	 * data.
	 *
	 * @param jv
	 *            - jVar working data to be converterted.
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// A null jVar yields an empty converter instead of an exception, so absent data reads as a
		// key with no IDs.
		if (jv == null) {
			return new QueryKeyConverter();
		} else {
			return new QueryKeyConverter(jv);
		}
	}



	/***************************************/
	/**** jVarClient converter  *******/
	/***************************************/

	/**
	 * Converts to jVar working data from jVar.
	 *
	 * @param jv
	 *            instance of jVarClient containing working data to be converted into jVar.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		JVarClientUtils jvu = JVarClientUtils.getInstance();

		jvu.getStringList(jv, BUSINESSID_INDEX, businessID);
		setBusinessID(businessID.toArray(new String [0]));
	}

	/**
	 * Converts to jVar working data from jVar.
	 *
	 * @param queryKey
	 *            instance of jVar object implemented to the converted.
	 * @param jv
	 *            instance of jVarClient containing working data to be converted into jVar.
	 */
	public void fromJVarClient(QueryKey queryKey, jVarClient jv) throws InvalidNestLevelException {
		JVarClientUtils jvu = JVarClientUtils.getInstance();

		businessID.clear();
		jvu.getStringList(jv, BUSINESSID_INDEX, businessID);
		queryKey.setBusinessID(businessID.toArray(new String [0]));
	}

	/**
	 * Converts to jVar working data from jVar, at and from the specified
	 * nesting levels.
	 *
	 * @param queryKey
	 *            instance of jVar object implemented to the converted.
	 * @param jv
	 *            instance of jVarClient containing working data to be converted into jVar.
	 * @param fieldNum
	 *            field number in jVar, from which data is retrieved.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(QueryKey queryKey, jVarClient jv,
			int fieldNum) throws InvalidNestLevelException {
		JVarClientUtils jvu = JVarClientUtils.getInstance();

		businessID.clear();
		jvu.getStringList(jv, fieldNum, BUSINESSID_INDEX, businessID);
		queryKey.setBusinessID(businessID.toArray(new String [0]));
	}

	/**
	 * Always fails, since businessID can not be converted from a single
	 * sub-value.
	 *
	 * @param queryKey
	 *            instance of jVar object implemented to the converted.
	 * @param jv
	 *            instance of jVarClient containing working data to be converted into jVar.
	 * @param fieldNum
	 *            field number in jVar, from which data is retrieved.
	 * @param mvNum
	 *            value number in jVar, from which data is retrieved.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(QueryKey queryKey, jVarClient jv,
			int fieldNum, int mvNum) throws InvalidNestLevelException {
		// Same rule as the jVar form: a List<String> can't be read from one sub-value, so this
		// always throws.
		illegalNestLevel("businessID of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Converts from jVarClient working data to List<QueryKey>.
	 *
	 * @param queryKeyList
	 *            - List of instance of jVar objects implemented to the converted.
	 * @param jv
	 *            - working data in the form of jVarClient object to be converted.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<QueryKey> queryKeyList, jVarClient jv) throws InvalidNestLevelException {
		JVarClientUtils jvu = JVarClientUtils.getInstance();

		List<QueryKeyConverter> queryKeyConverterList = new ArrayList<QueryKeyConverter>();
		// The fresh converter is only a prototype whose get builds the per-entry converters.
		jvu.getJVarObjectList(jv, queryKeyConverterList, new QueryKeyConverter());
		dataListFromConverterList(queryKeyConverterList, queryKeyList);
	}

	/**
	 * Converts from jVarClient working data to List<queryKey>.
	 *
	 * @param queryKeyList
	 *            - List of instance of jVar objects implemented to the converted.
	 * @param fieldNum
	 *            - field number in jVar, from which data is retrieved.
	 * @param jv
	 *            - working data in the form of jVarClient object to be converted.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<QueryKey> queryKeyList, jVarClient jv,
			int fieldNum) throws InvalidNestLevelException {
		JVarClientUtils jvu = JVarClientUtils.getInstance();

		List<QueryKeyConverter> queryKeyConverterList = new ArrayList<QueryKeyConverter>();
		jvu.getJVarObjectList(jv, fieldNum, queryKeyConverterList, new QueryKeyConverter());
		dataListFromConverterList(queryKeyConverterList, queryKeyList);
	}


	/**
	 * Converts from jVarClient working data to QueryKey[].
	 *
	 * @param queryKeyArray
	 *            - Array of jVar object implemented to the converted.
	 * @param jv
	 *            - working data in the form of jVarClient object to be converted.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(QueryKey[] queryKeyArray, jVarClient jv)
			throws InvalidNestLevelException {
		JVarClientUtils jvu = JVarClientUtils.getInstance();

		// Sized by attribute count, one converter per attribute, as in the jVar form.
		QueryKeyConverter [] queryKeyConverterArray = new QueryKeyConverter[jvu.getNumberOfAttributes(jv)];
		jvu.getJVarObjectArray(jv, queryKeyConverterArray, new QueryKeyConverter());
		dataArrayFromConverterArray(queryKeyConverterArray, queryKeyArray);
	}

	/**
	 * Converts from jVarClient working data to QueryKey[].
	 *
	 * @param queryKeyArray
	 *            - Array of instance of jVar objects implemented to the converted.
	 * @param fieldNum
	 *            - field number in jVar, from which data is retrieved.
	 * @param jv
	 *            - working data in the form of jVarClient object to be converted.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(QueryKey[] queryKeyArray, jVarClient jv,
			int fieldNum) throws InvalidNestLevelException {
		JVarClientUtils jvu = JVarClientUtils.getInstance();

		// Sized by the value count of fieldNum, one key per value.
		QueryKeyConverter [] queryKeyConverterArray = new QueryKeyConverter[jvu.getNumberOfValues(jv, fieldNum)];
		jvu.getJVarObjectArray(jv, fieldNum, queryKeyConverterArray, new QueryKeyConverter());
		dataArrayFromConverterArray(queryKeyConverterArray, queryKeyArray);
	}

	/**
	 * Converts to jVarClient working data from java driver data object
	 *
	 * @return instance of jVarClient containing converted data
	 * @throws InvalidNestLevelException
	 */
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils jvu = JVarClientUtils.getInstance();

		// The IDs are written to attribute 1, the same layout that fromJVarClient reads back.
		jvu.setValue(jv, BUSINESSID_INDEX, businessID);
		return jv;
	}

	/**
	 * Converts to jVarClient working data from jVar object
	 *
	 * @param queryKey
	 *            instance of jVar object implemented to the converted.
	 * @return instance of jVarClient containing converted data
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(QueryKey queryKey) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils jvu = JVarClientUtils.getInstance();

		jvu.setValue(jv, BUSINESSID_INDEX,  Arrays.asList(queryKey.getBusinessID()));
		return jv;
	}

	/**
	 * Converts List<QueryKey> working data to jVarClient working data
	 *
	 * @param queryKeyList
	 *            - List of jVar object implemented to the converted.
	 * @return jVarClient object containing converted data
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(List<QueryKey> queryKeyList) throws InvalidNestLevelException {
		JVarClientUtils jvu = JVarClientUtils.getInstance();
		jVarClient jv = jVarClientFactory.get();

		for (int i = 0; i < queryKeyList.size(); i++) {
			QueryKeyConverter queryKeyConverter = new QueryKeyConverter();
			dataToConverter(queryKeyList.get(i), queryKeyConverter);
			// Element i is written to attribute i+1, because positions are 1-based.
			jvu.setValue(jv, i + 1, queryKeyConverter);
		}

		return jv;
	}

	/**
	 * Converts QueryKey[] working data to jVarClient working data
	 *
	 * @param queryKeyArray
	 *            - Array of jVar object implemented to the converted.
	 * @return jVarClient object containing converted data
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(QueryKey[] queryKeyArray) throws InvalidNestLevelException {
		JVarClientUtils jvu = JVarClientUtils.getInstance();
		jVarClient jv = jVarClientFactory.get();

		for (int i = 0; i < queryKeyArray.length; i++) {
			QueryKeyConverter queryKeyConverter = new QueryKeyConverter();
			dataToConverter(queryKeyArray[i], queryKeyConverter);
			// Array index i maps to attribute i+1.
			jvu.setValue(jv, i + 1, queryKeyConverter);
		}

		return jv;
	}

	/**
	 * Constructs a jVarClientObject and converts java driver data object into
	 * jVarClient working data.
	 *
	 * @param jv
	 *            - instance of jVarClient containing working data to be
	 *            converterted.
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// A null jVarClient gives an empty converter, the same as the jVar form.
		if (jv == null) {
			return new QueryKeyConverter();
		} else {
			return new QueryKeyConverter(jv);
		}
	}



	/**************************/
	/**** JDyn converter *******/
	/**************************/
	/**
	 * Converts JBASE Dyn working data into this converter.
	 *
	 * @param jd
	 *            instance of JBASE Dyn containing working data to be converted
	 * @throws InvalidNestLevelException
	 */
	@Override
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		JDynUtils jdu = JDynUtils.getInstance();

		jdu.getStringList(jd, BUSINESSID_INDEX, businessID);
		setBusinessID(businessID.toArray(new String [0]));
	}

	/**
	 * Converts to java driver data object from JBASE Dyn working data
	 *
	 * @param queryKey
	 *            instance of java driver data object implemented to the converted.
	 * @param jd
	 *            instance of JBASE Dyn containing working data to be converted
	 */
	public void fromJDyn(QueryKey queryKey, JDynArray jd) throws InvalidNestLevelException {
		JDynUtils jdu = JDynUtils.getInstance();

		businessID.clear();
		jdu.getStringList(jd, BUSINESSID_INDEX, businessID);
		queryKey.setBusinessID(businessID.toArray(new String [0]));
	}

	/**
	 * Converts to java driver data object working data from JBASE Dyn, at and from the
	 * specified
	 * nesting levels.
	 *
	 * @param queryKey
	 *            instance of java driver data object implemented to the converted.
	 * @param jd
	 *            instance of JBASE Dyn containing working data to be converted
	 * @param fieldNum
	 *            - field number in JBASE Dyn, from which data is retrieved.
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(QueryKey queryKey, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils jdu = JDynUtils.getInstance();

		businessID.clear();
		jdu.getStringList(jd, fieldNum, BUSINESSID_INDEX, businessID);
		queryKey.setBusinessID(businessID.toArray(new String [0]));
	}

	/**
	 * Always fails, since this object can not be nested at value level.
	 *
	 * @param queryKey
	 *            instance of java driver data object to be converted.
	 * @param jd
	 *            instance of JBASE Dyn containing working data to be converted
	 * @param fieldNum
	 *            - field number in JBASE Dyn, from which data is required.
	 * @param valueNum
	 *            - value number in JBASE Dyn, from which data is required.
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(QueryKey queryKey, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// A single key nested at value level would leave no level for its ID list, so this always
		// throws.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Convert working data to List<QueryKey> from JBASE Dyn.
	 *
	 * @param queryKeyList
	 *            - List of java driver data object implemented to the converted.
	 * @param jd
	 *            instance of JBASE Dyn containing working data to be converted
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<QueryKey> queryKeyList, JDynArray jd) throws InvalidNestLevelException {
		JDynUtils jdu = JDynUtils.getInstance();

		List<QueryKeyConverter> queryKeyConverterList = new ArrayList<QueryKeyConverter>();
		// The blank converter serves as the JDynObject factory for each entry read.
		jdu.getJDynObjectList(jd, queryKeyConverterList, new QueryKeyConverter());
		dataListFromConverterList(queryKeyConverterList, queryKeyList);
	}

	/**
	 * Convert working data to List<QueryKey> from JBASE Dyn.
	 *
	 * @param queryKeyList
	 *            - List of java driver data object implemented to the converted.
	 * @param jd
	 *            instance of JBASE Dyn containing working data to be converted
	 * @param fieldNum
	 *            - field number in JBASE Dyn, from which data is retrieved.
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<QueryKey> queryKeyList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils jdu = JDynUtils.getInstance();

		List<QueryKeyConverter> queryKeyConverterList = new ArrayList<QueryKeyConverter>();
		jdu.getJDynObjectList(jd, fieldNum, queryKeyConverterList, new QueryKeyConverter());
		dataListFromConverterList(queryKeyConverterList, queryKeyList);
	}

	/**
	 * Convert working data to List<QueryKey> from JBASE Dyn, at and from the specified
	 * nesting levels.
	 *
	 * @param queryKeyList
	 *	    - List of java driver data object implemented to the converted.
	 * @param jd
	 *            instance of JBASE Dyn containing working data to be converted
	 * @param fieldNum
	 *            - field number in JBASE Dyn, from which data is retrieved.
	 * @param valueNum
	 *            - value number in JBASE Dyn, from which data is retrieved.
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<QueryKey> queryKeyList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils jdu = JDynUtils.getInstance();

		List<QueryKeyConverter> queryKeyConverterList = new ArrayList<QueryKeyConverter>();
		// Reads keys from the sub-values of one value. The results are appended to queryKeyList,
		// whose existing entries are kept.
		jdu.getJDynObjectList(jd, fieldNum, valueNum, queryKeyConverterList, new QueryKeyConverter());
		dataListFromConverterList(queryKeyConverterList, queryKeyList);
	}


	/**
	 * Convert working data to java driver data object from JBASE Dyn.
	 *
	 * @param queryKeyArray
	 *            - Array of java driver data objects implemented to the converted.
	 * @param jd
	 *            instance of JBASE Dyn containing working data to be converted
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(QueryKey[] queryKeyArray, JDynArray jd)
			throws InvalidNestLevelException {
		JDynUtils jdu = JDynUtils.getInstance();

		// One key per attribute of the dynamic array, so its attribute count sets the length.
		QueryKeyConverter [] queryKeyConverterArray = new QueryKeyConverter[jd.getNumberOfAttributes()];
		jdu.getJDynObjectArray(jd, queryKeyConverterArray, new QueryKeyConverter());
		dataArrayFromConverterArray(queryKeyConverterArray, queryKeyArray);
	}

	/**
	 * Convert to java driver data object from JBASE Dyn working data, at and from the specified
	 * nesting levels.
	 *
	 * @param queryKeyArray
	 *	    - Array of java driver data objects to be converted.
	 * @param jd
	 *            instance of JBASE Dyn containing working data to be converted
	 * @param fieldNum
	 *            - field number in JBASE Dyn, from which data is retrieved.
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(QueryKey[] queryKeyArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		JDynUtils jdu = JDynUtils.getInstance();

		// One key per value in fieldNum, so the value count of that field sets the length.
		QueryKeyConverter [] queryKeyConverterArray = new QueryKeyConverter[jd.getNumberOfValues(fieldNum)];
		jdu.getJDynObjectArray(jd, fieldNum, queryKeyConverterArray, new QueryKeyConverter());
		dataArrayFromConverterArray(queryKeyConverterArray, queryKeyArray);
	}

	/**
	 * Convert to java driver data object from JBASE Dyn working data, at and from the specified
	 * nesting levels.
	 *
	 * @param queryKeyArray
	 *	    - Array of java driver data objects to be converted.
	 * @param jd
	 *            - instance of JBASE Dyn containing working data to be converted
	 * @param fieldNum
	 *            - field number in JBASE Dyn, from which data is retrieved.
	 * @param valueNum
	 *            - value number in JBASE Dyn, from which data is retrieved.
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(QueryKey[] queryKeyArray, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// Positions are 1-based, so sub-value i goes into array slot i-1. Each pass calls the
		// four-argument single-object fromJDyn, which always throws. So this returns without
		// change only when the value has no sub-values; with one or more it fails on the first
		// pass.
		for(int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			QueryKey queryKey = new QueryKey();
			fromJDyn(queryKey, jd, fieldNum, valueNum);
			queryKeyArray[i-1] = queryKey;
		}
	}


	/**
	 * Converts to JBASE Dyn working data from java driver data object
	 *
	 * @return instance of JBASE Dyn Object.
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils jdu = JDynUtils.getInstance();

		// Position 1 holds the ID list, matching what fromJDyn reads.
		jdu.setValue(jd, BUSINESSID_INDEX, businessID);
		return jd;
	}

	/**
	 * Converts to JBASE Dyn from java driver data object.
	 *
	 * @param queryKey
	 *            instance of java driver data object implemented to the converted.
	 * @return JBASE Dyn object containing converted data.
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(QueryKey queryKey) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils jdu = JDynUtils.getInstance();

		jdu.setValue(jd, BUSINESSID_INDEX,  Arrays.asList(queryKey.getBusinessID()));
		return jd;
	}

	/**
	 * Converts to JBASE Dyn from java driver data object.
	 *
	 * @param queryKey
	 *            instance of java driver data object implemented to the converted.
	 * @param jd
	 *            - instance of JBASE Dyn containing working data to be converted
	 * @param fieldNum
	 *            - field number in JBASE Dyn, from which data is to be set.
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(QueryKey queryKey, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils jdu = JDynUtils.getInstance();

		// Places the IDs under fieldNum, starting at value 1, so several keys can share one record
		// in different fields.
		jdu.setValue(jd, fieldNum, BUSINESSID_INDEX,  Arrays.asList(queryKey.getBusinessID()));
	}

	/**
	 * Always fails, since this object can not be nested at value level.
	 *
	 * @param queryKey
	 *            instance of java driver data object implemented to the converted.
	 * @param jd
	 *            - instance of JBASE Dyn containing working data to be converted
	 * @param fieldNum
	 *            - field number in JBASE Dyn, from which data is to be set.
	 * @param valueNum
	 *            - value number in JBASE Dyn, from which data is to be set.
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(QueryKey queryKey, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		// Always throws for the same reason as the matching fromJDyn: the key's list can't be
		// placed below value level.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}


	/**
	 * Convert to JBASE Dyn Array from List<QueryKey>.
	 *
	 * @param queryKeyList
	 *	    - List of java driver data objects to be converted to JBASE Dyn.
	 * @return instance of JBASE Dyn containing the converted data
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(List<QueryKey> queryKeyList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils jdu = JDynUtils.getInstance();

		List<QueryKeyConverter> queryKeyConverterList = new ArrayList<QueryKeyConverter>();
		dataListToConverterList(queryKeyList, queryKeyConverterList);
		// The utility lays out each converter's toJDyn output inside jd. The list order is kept.
		jdu.setJDynObjectList(jd, queryKeyConverterList);
		return jd;
	}

	/**
	 * Convert to JBASE Dyn from List<QueryKey>.
	 *
	 * @param queryKeyList
	 *	    - List of java driver data objects to be converted to JBASE Dyn.
	 * @param jd
	 *            instance of JBASE Dyn containing to be converted data
	 * @param fieldNum
	 *            - field number in JBASE Dyn, from which data is required.
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<QueryKey> queryKeyList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		JDynUtils jdu = JDynUtils.getInstance();

		List<QueryKeyConverter> queryKeyConverterList = new ArrayList<QueryKeyConverter>();
		dataListToConverterList(queryKeyList, queryKeyConverterList);
		// Writes the converted keys inside fieldNum, in list order.
		jdu.setJDynObjectList(jd, fieldNum, queryKeyConverterList);
	}

	/**
	 * Convert to JBASE Dyn from List<QueryKey>.
	 *
	 * @param queryKeyList
	 *	- List of java driver data objects to be converted to JBASE Dyn.
	 * @param jd
	 *	- instance of JBASE Dyn containing to be converted data
	 * @param fieldNum
	 *	- field number in JBASE Dyn, from which data is required.
	 * @param valueNum
	 *            - value number in JBASE Dyn, from which data is required.
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<QueryKey> queryKeyList, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// A list can't be nested below value level. A non-empty list is rejected, and an empty one
		// writes an empty string at sub-value 1 so the value position still exists in the dynamic
		// array.
		if (queryKeyList.size() > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);
	}

	/**
	 * Convert to JBASE Dyn  Array from java driver data object Array.
	 *
	 * @param queryKeyArray
	 *	    - Array of java driver data objects to be converted to JBASE Dyn.
	 * @return instance of JBASE Dyn containing the converted data
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(QueryKey[] queryKeyArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		// Each key gets its own field, numbered from 1. For example, three keys fill fields 1, 2
		// and 3, and each key's IDs go into value 1 of its field.
		for (int i = 0; i < queryKeyArray.length; i++)
			toJDyn(queryKeyArray[i],jd,i+1);

		return jd;
	}

	/**
	 * Convert to JBASE Dyn  from java driver data object Array.
	 *
	 * @param queryKeyArray
	 *	    - Array of java driver data objects to be converted to JBASE Dyn.
	 * @param jd
	 *	    - instance of JBASE Dyn containing to be converted data
	 * @param fieldNum
	 *            - field number in JBASE Dyn, from which data is required.
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(QueryKey[] queryKeyArray,JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		// Element i goes to value i+1 of fieldNum through the list form.
		toJDyn(Arrays.asList(queryKeyArray),jd, fieldNum);
	}

	/**
	 * Convert to JBASE Dyn from java driver data object Array.
	 *
	 * @param queryKeyArray
	 *          - Array of java driver data objects to be converted to JBASE Dyn.
	 * @param jd
	 *            - instance of JBASE Dyn containing to be converted data
	 * @param fieldNum
	 *           - field number in JBASE Dyn, from which data is required.
	 * @param valueNum
	 *            - value number in JBASE Dyn, from which data is required.
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(QueryKey[] queryKeyArray, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Same rule as the list form: any element is rejected, and an empty array only reserves
		// the position with an empty string at sub-value 1.
		if (queryKeyArray.length > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else
			jd.insert("", fieldNum, valueNum, 1);
	}


	// Helper method to prepare exceptions
	public void illegalNestLevel(String errorMessage)
			throws InvalidNestLevelException {
		// Always throws. Callers rely on this to abort conversions at nesting levels that aren't
		// supported.
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Constructs a JDynObject and converts JBASE Dyn working data into it.
	 *
	 * @param jd
	 *            - instance of JBASE Dyn containing working data to be converterted.
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// A null dynamic array gives an empty converter rather than calling fromJDyn.
		if (jd == null) {
			return new QueryKeyConverter();
		} else {
			return new QueryKeyConverter(jd);
		}
	}
}
