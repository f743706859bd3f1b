/*
 * Copies a single table name between a DbTableName value and three positional record forms: jVar,
 * jVarClient and JDynArray. For each form, the fromX readers take the name from position
 * NAME_INDEX, optionally nested under index1 and index2, and the toX writers put it there. List
 * and array overloads build intermediate converter instances through the data*Converter* helpers
 * and hand the element-wise work to each form's utility class, passing a fresh converter as the
 * template. A converter holds only the name, set to empty by init before any constructor reads
 * input. The get methods return a new converter: empty for null input, filled from the given
 * record otherwise.
 */
package com.fendenor.services.dfmapping.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dfmapping.data.DbTableName;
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

public class DbTableNameConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Position of the name inside one record. Positions in this class count from 1: the list
	 * writers place element i at i + 1, and the sub-value reader loops from 1.
	 */
	final int NAME_INDEX = 1;

	private String name;

	/**
	 * Gives every new converter an empty name instead of null, so toX on an unfilled converter
	 * writes an empty string. setName can still store null later.
	 */
	private void init() {
		name = "";
	}

	public DbTableNameConverter() {
		init();
	}

	/**
	 * init runs before fromJVar, so the name is empty if the read does not set it. Any
	 * InvalidNestLevelException from the read reaches the caller and no object is returned.
	 */
	public DbTableNameConverter(jVar jv)
			throws InvalidNestLevelException {

		init();
		fromJVar(jv);
	}

	public DbTableNameConverter(jVarClient jv)
			throws InvalidNestLevelException {

		init();
		fromJVarClient(jv);
	}

	public DbTableNameConverter(JDynArray jd)
			throws InvalidNestLevelException {

		init();
		fromJDyn(jd);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Works only on the two arguments, not on this instance, so any converter can serve as the
	 * helper. Only the name is copied.
	 */
	public void dataToConverter(DbTableName dbTableName, DbTableNameConverter dbTableNameConverter)
			throws InvalidNestLevelException {
		dbTableNameConverter.setName(dbTableName.getName());
	}
	public void dataFromConverter(DbTableNameConverter dbTableNameConverter, DbTableName dbTableName)
			throws InvalidNestLevelException {
		dbTableName.setName(dbTableNameConverter.getName());
	}

	/**
	 * Appends to the target list and never clears it. For example, two names added to a list that
	 * already holds one converter leave three converters. Each element gets its own new converter,
	 * so no instance is shared between positions.
	 */
	public void dataListToConverterList(List<DbTableName> dbTableNameList, List<DbTableNameConverter> dbTableNameConverterList)
			throws InvalidNestLevelException {

		for (int i = 0; i < dbTableNameList.size(); i++) {
			DbTableNameConverter dbTableNameConverter = new DbTableNameConverter();
			dataToConverter(dbTableNameList.get(i), dbTableNameConverter);
			dbTableNameConverterList.add(dbTableNameConverter);
		}
	}

	public void dataListFromConverterList(List<DbTableNameConverter> dbTableNameConverterList, List<DbTableName> dbTableNameList)
			throws InvalidNestLevelException {
		for (int i = 0; i < dbTableNameConverterList.size(); i++) {
			DbTableName dbTableName = new DbTableName();
			dataFromConverter(dbTableNameConverterList.get(i), dbTableName);
			dbTableNameList.add(dbTableName);
		}
	}

	/**
	 * The target array must be at least as long as the source, or Java throws
	 * ArrayIndexOutOfBoundsException partway through. Slots at or beyond the source length keep
	 * their old contents.
	 */
	public void dataArrayToConverterArray(DbTableName[] dbTableNameArray, DbTableNameConverter[] dbTableNameConverterArray)
			throws InvalidNestLevelException {
		for (int i = 0; i < dbTableNameArray.length; i++) {
			DbTableNameConverter dbTableNameConverter = new DbTableNameConverter();
			dataToConverter(dbTableNameArray[i], dbTableNameConverter);
			dbTableNameConverterArray[i] = dbTableNameConverter;
		}
	}

	/**
	 * Same contract as the array writer above: the output array must be at least as long as the
	 * converter array, and each slot gets a new DbTableName.
	 */
	public void dataArrayFromConverterArray(DbTableNameConverter[] dbTableNameConverterArray,
			DbTableName[] dbTableNameArray) throws InvalidNestLevelException {
		for (int i = 0; i < dbTableNameConverterArray.length; i++) {
			DbTableName dbTableName = new DbTableName();
			dataFromConverter(dbTableNameConverterArray[i], dbTableName);
			dbTableNameArray[i] = dbTableName;
		}
	}

	/**
	 * Reads the top-level position NAME_INDEX of jv into this converter's own name, replacing the
	 * current value.
	 */
	public void fromJVar(jVar jv)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		setName(utils.getString(jv, NAME_INDEX));
	}

	public void fromJVar(DbTableName dbTableName, jVar jv)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		dbTableName.setName(utils.getString(jv, NAME_INDEX));
	}

	/**
	 * index1 chooses the outer position, and the name is read from index1 then NAME_INDEX. The
	 * two-index overload below adds one more level before NAME_INDEX.
	 */
	public void fromJVar(DbTableName dbTableName, jVar jv, int index1)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		dbTableName.setName(utils.getString(jv, index1, NAME_INDEX));
	}

	public void fromJVar(DbTableName dbTableName, jVar jv, int index1, int index2)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		dbTableName.setName(utils.getString(jv, index1, index2, NAME_INDEX));
	}

	/**
	 * The utility fills a temporary converter list, using a fresh converter as the template, and
	 * those converters are then copied into new DbTableName objects. The results are appended to
	 * the caller's list, not written over it.
	 */
	public void fromJVar(List<DbTableName> dbTableNameList, jVar jv)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		List<DbTableNameConverter> dbTableNameConverterList = new ArrayList<DbTableNameConverter>();
		utils.getJVarObjectList(jv, dbTableNameConverterList, new DbTableNameConverter());
		dataListFromConverterList(dbTableNameConverterList, dbTableNameList);
	}

	public void fromJVar(List<DbTableName> dbTableNameList, jVar jv, int index1)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		List<DbTableNameConverter> dbTableNameConverterList = new ArrayList<DbTableNameConverter>();
		utils.getJVarObjectList(jv, index1, dbTableNameConverterList, new DbTableNameConverter());
		dataListFromConverterList(dbTableNameConverterList, dbTableNameList);
	}

	public void fromJVar(DbTableName[] dbTableNameArray, jVar jv)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		// The temporary array gets one slot per top-level attribute of jv. The caller's array must
		// be at least that long for the copy below.
		DbTableNameConverter[] dbTableNameConverterArray = new DbTableNameConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, dbTableNameConverterArray, new DbTableNameConverter());
		dataArrayFromConverterArray(dbTableNameConverterArray, dbTableNameArray);
	}

	public void fromJVar(DbTableName[] dbTableNameArray, jVar jv, int index1)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		// The temporary array gets one slot per value under index1, so the caller's array must
		// hold at least that many entries.
		DbTableNameConverter[] dbTableNameConverterArray = new DbTableNameConverter[utils.getNumberOfValues(jv, index1)];
		utils.getJVarObjectArray(jv, index1, dbTableNameConverterArray, new DbTableNameConverter());
		dataArrayFromConverterArray(dbTableNameConverterArray, dbTableNameArray);
	}

	/**
	 * Starts from a new jVar from the factory and sets only position NAME_INDEX, so the result
	 * holds just this converter's name.
	 */
	public jVar toJVar()
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		utils.setValue(jv, NAME_INDEX, this.name);

		return jv;
	}

	public jVar toJVar(DbTableName dbTableName)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		utils.setValue(jv, NAME_INDEX, dbTableName.getName());

		return jv;
	}

	/**
	 * Element i goes to position i + 1. For a list [a, b], a's converter is stored at 1 and b's at
	 * 2. An empty list returns the new jVar with nothing set.
	 */
	public jVar toJVar(List<DbTableName> dbTableNameList)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for (int i = 0; i < dbTableNameList.size(); i++) {
			DbTableNameConverter dbTableNameConverter = new DbTableNameConverter();
			dataToConverter(dbTableNameList.get(i), dbTableNameConverter);
			utils.setValue(jv, i + 1, dbTableNameConverter);
		}

		return jv;
	}

	public jVar toJVar(DbTableName[] dbTableNameArray)
			throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for (int i = 0; i < dbTableNameArray.length; i++) {
			DbTableNameConverter dbTableNameConverter = new DbTableNameConverter();
			dataToConverter(dbTableNameArray[i], dbTableNameConverter);
			utils.setValue(jv, i + 1, dbTableNameConverter);
		}

		return jv;
	}

	/**
	 * A null jv gives an empty-name converter instead of reaching fromJVar. Otherwise the new
	 * converter is filled from jv.
	 */
	public JVarObject get(jVar jv)
			throws InvalidNestLevelException {

		if (jv == null)
			return new DbTableNameConverter();
		else
			return new DbTableNameConverter(jv);
	}
	/**
	 * The jVarClient readers mirror the jVar ones. They use the instance returned by
	 * JVarClientUtils.getInstance() instead of creating a utility object on each call.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
	}

	public void fromJVarClient(DbTableName dbTableName, jVarClient jv) throws InvalidNestLevelException{
		dbTableName.setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
	}

	public void fromJVarClient(DbTableName dbTableName, jVarClient jv, int index1) throws InvalidNestLevelException {
		dbTableName.setName(JVarClientUtils.getInstance().getString(jv, index1, NAME_INDEX));
	}

	public void fromJVarClient(DbTableName dbTableName, jVarClient jv, int index1, int index2) throws InvalidNestLevelException {

		dbTableName.setName(JVarClientUtils.getInstance().getString(jv, index1, index2, NAME_INDEX));
	}

	/**
	 * Like the jVar list reader: the results pass through temporary converters and are appended to
	 * dbTableNameList.
	 */
	public void fromJVarClient(List<DbTableName> dbTableNameList, jVarClient jv) throws InvalidNestLevelException {
		List<DbTableNameConverter> dbTableNameConverterList = new ArrayList<DbTableNameConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, dbTableNameConverterList, new DbTableNameConverter());
		dataListFromConverterList(dbTableNameConverterList, dbTableNameList);
	}

	public void fromJVarClient(List<DbTableName> dbTableNameList, jVarClient jv, int index1)
			throws InvalidNestLevelException {
		List<DbTableNameConverter> dbTableNameConverterList = new ArrayList<DbTableNameConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, index1, dbTableNameConverterList, new DbTableNameConverter());
		dataListFromConverterList(dbTableNameConverterList, dbTableNameList);
	}

	/**
	 * The temporary array is sized by the number of top-level attributes of jv, so
	 * dbTableNameArray must be at least that long.
	 */
	public void fromJVarClient(DbTableName[] dbTableNameArray, jVarClient jv) throws InvalidNestLevelException {
		DbTableNameConverter[] dbTableNameConverterArray = new DbTableNameConverter[JVarClientUtils.getInstance()
				.getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, dbTableNameConverterArray, new DbTableNameConverter());
		dataArrayFromConverterArray(dbTableNameConverterArray, dbTableNameArray);
	}

	/**
	 * The temporary array is sized by the number of values under index1. dbTableNameArray must
	 * have at least that many slots.
	 */
	public void fromJVarClient(DbTableName[] dbTableNameArray, jVarClient jv, int index1) throws InvalidNestLevelException {
		DbTableNameConverter[] dbTableNameConverterArray = new DbTableNameConverter[JVarClientUtils.getInstance()
		                           																.getNumberOfValues(jv, index1)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, index1, dbTableNameConverterArray, new DbTableNameConverter());
		dataArrayFromConverterArray(dbTableNameConverterArray, dbTableNameArray);
	}

	/**
	 * Same layout as toJVar: a new jVarClient with only the name set at NAME_INDEX.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, this.name);

		return jv;
	}

	public jVarClient toJVarClient(DbTableName dbTableName) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, dbTableName.getName());

		return jv;
	}

	/**
	 * Element i is written at position i + 1, the same numbering as the jVar list writer. An empty
	 * list returns an unset jVarClient.
	 */
	public jVarClient toJVarClient(List<DbTableName> dbTableNameList) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();

		for (int i = 0; i < dbTableNameList.size(); i++) {
			DbTableNameConverter dbTableNameConverter = new DbTableNameConverter();
			dataToConverter(dbTableNameList.get(i), dbTableNameConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, dbTableNameConverter);
		}

		return jv;
	}

	public jVarClient toJVarClient(DbTableName[] dbTableNameArray) throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();

		for (int i = 0; i < dbTableNameArray.length; i++) {
			DbTableNameConverter dbTableNameConverter = new DbTableNameConverter();
			dataToConverter(dbTableNameArray[i], dbTableNameConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, dbTableNameConverter);
		}

		return jv;
	}

	/**
	 * A null jv gives an empty-name converter. Otherwise the name is read through fromJVarClient.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {

		if (jv == null)
			return new DbTableNameConverter();
		else
			return new DbTableNameConverter(jv);
	}
	/**
	 * The JDynArray readers follow the same pattern through the JDynUtils instance. This one reads
	 * NAME_INDEX into this converter.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
	}

	public void fromJDyn(DbTableName dbTableName, JDynArray jd) throws InvalidNestLevelException{
		dbTableName.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
	}

	public void fromJDyn(DbTableName dbTableName, JDynArray jd, int index1) throws InvalidNestLevelException {
		dbTableName.setName(JDynUtils.getInstance().getString(jd, index1, NAME_INDEX));
	}

	public void fromJDyn(DbTableName dbTableName, JDynArray jd, int index1, int index2) throws InvalidNestLevelException {
		dbTableName.setName(
				JDynUtils.getInstance().getString(jd, index1, index2, NAME_INDEX)
				);
	}

	public void fromJDyn(List<DbTableName> dbTableNameList, JDynArray jd) throws InvalidNestLevelException {
		List<DbTableNameConverter> dbTableNameConverterList = new ArrayList<DbTableNameConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, dbTableNameConverterList, new DbTableNameConverter());
		dataListFromConverterList(dbTableNameConverterList, dbTableNameList);
	}

	public void fromJDyn(List<DbTableName> dbTableNameList, JDynArray jd, int index1)
			throws InvalidNestLevelException {
		List<DbTableNameConverter> dbTableNameConverterList = new ArrayList<DbTableNameConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, index1, dbTableNameConverterList, new DbTableNameConverter());
		dataListFromConverterList(dbTableNameConverterList, dbTableNameList);
	}

	/**
	 * Both indexes are passed to the utility, so the list is read from the level under index1 and
	 * index2.
	 */
	public void fromJDyn(List<DbTableName> dbTableNameList, JDynArray jd, int index1, int index2)
			throws InvalidNestLevelException {
		List<DbTableNameConverter> dbTableNameConverterList = new ArrayList<DbTableNameConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, index1, index2, dbTableNameConverterList, new DbTableNameConverter());
		dataListFromConverterList(dbTableNameConverterList, dbTableNameList);
	}

	/**
	 * The temporary array gets one slot per attribute, as counted by JDynArray itself rather than
	 * by the utility class.
	 */
	public void fromJDyn(DbTableName[] dbTableNameArray, JDynArray jd) throws InvalidNestLevelException {
		DbTableNameConverter[] dbTableNameConverterArray = new DbTableNameConverter[
				jd.getNumberOfAttributes()
				];
		JDynUtils.getInstance().getJDynObjectArray(jd, dbTableNameConverterArray, new DbTableNameConverter());
		dataArrayFromConverterArray(dbTableNameConverterArray, dbTableNameArray);
	}

	public void fromJDyn(DbTableName[] dbTableNameArray, JDynArray jd, int index1) throws InvalidNestLevelException {
		DbTableNameConverter[] dbTableNameConverterArray = new DbTableNameConverter[jd.getNumberOfValues(
				index1)];
		JDynUtils.getInstance().getJDynObjectArray(jd, index1, dbTableNameConverterArray, new DbTableNameConverter());
		dataArrayFromConverterArray(dbTableNameConverterArray, dbTableNameArray);
	}

	/**
	 * Unlike the other array readers, this one uses no converters. Each sub-value i under index1
	 * and index2 is taken as a whole name and stored at i - 1. For example, three sub-values fill
	 * slots 0, 1 and 2, so the array must hold at least three. The count is fetched again on every
	 * loop pass.
	 */
	public void fromJDyn(DbTableName[] dbTableNameArray, JDynArray jd, int index1, int index2)
			throws InvalidNestLevelException {

		for (int i=1; i<=jd.getNumberOfSubValues(index1, index2); i++) {
			DbTableName element = new DbTableName();
			element.setName(JDynUtils.getInstance().getString(jd, index1, index2, i));

			dbTableNameArray[i-1] = element;
		}

		return;
	}

	/**
	 * Writes this.name directly. The DbTableName overloads below first pass the name through
	 * getStringValue.
	 */
	public JDynArray toJDyn()
			throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, this.name);
		return jd;
	}

	public JDynArray toJDyn(DbTableName dbTableName)
			throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, NAME_INDEX,
				JDynUtils.getInstance().getStringValue(dbTableName.getName()));
		return jd;
	}

	/**
	 * Writes into the caller's jd at index1 then NAME_INDEX. A new JDynArray is not created, so
	 * whatever else jd holds stays in place.
	 */
	public void toJDyn(DbTableName dbTableName, JDynArray jd, int index1)
			throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue(jd, index1, NAME_INDEX,
				JDynUtils.getInstance().getStringValue(dbTableName.getName()));
	}

	public void toJDyn(DbTableName dbTableName, JDynArray jd, int index1, int index2)
			throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue(jd, index1, index2, NAME_INDEX,
				JDynUtils.getInstance().getStringValue(dbTableName.getName()));
	}

	/**
	 * Converts the whole list to converters first, then hands the complete list to
	 * setJDynObjectList in one call.
	 */
	public JDynArray toJDyn(List<DbTableName> dbTableNameList)
			throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();

		List<DbTableNameConverter> dbTableNameConverterList = new ArrayList<DbTableNameConverter>();

		dataListToConverterList(dbTableNameList, dbTableNameConverterList);

		JDynUtils.getInstance().setJDynObjectList(jd, dbTableNameConverterList);

		return jd;
	}

	public void toJDyn(List<DbTableName> dbTableNameList, JDynArray jd, int index1) throws InvalidNestLevelException {

		List<DbTableNameConverter> dbTableNameConverterList = new ArrayList<DbTableNameConverter>();

		dataListToConverterList(dbTableNameList, dbTableNameConverterList);

		JDynUtils.getInstance().setJDynObjectList(jd, index1, dbTableNameConverterList);
	}

	/**
	 * A list cannot be stored at two nesting levels. A non-empty list throws
	 * InvalidNestLevelException through illegalNestLevel. An empty list inserts an empty string at
	 * index1, index2, NAME_INDEX.
	 */
	public void toJDyn(List<DbTableName> dbTableNameList, JDynArray jd, int index1, int index2)
			throws InvalidNestLevelException {

		if (dbTableNameList.size() > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else {
			jd.insert("", index1, index2, NAME_INDEX);
		}

	}

	/**
	 * Each element i is written at position i + 1, with its name under NAME_INDEX. Two elements
	 * land at positions (1, 1) and (2, 1). Unlike the list writer, this goes through toJDyn per
	 * element rather than setJDynObjectList.
	 */
	public JDynArray toJDyn(DbTableName[] dbTableNameArray)
			throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();

		for (int i=0; i<dbTableNameArray.length; i++)
			toJDyn(dbTableNameArray[i], jd, i+1);

		return jd;
	}

	/**
	 * Each element i goes to index1, i + 1, NAME_INDEX. With index1 = 3 and two elements, the
	 * names land at (3, 1, 1) and (3, 2, 1).
	 */
	public void toJDyn(DbTableName[] dbTableNameArray, JDynArray jd, int index1)
			throws InvalidNestLevelException {

		for(int i=0; i<dbTableNameArray.length; i++) {
			toJDyn(dbTableNameArray[i], jd, index1, i+1);
		}
	}

	/**
	 * Same rule as the list form: any non-empty array throws InvalidNestLevelException, and an
	 * empty one inserts an empty string at index1, index2, NAME_INDEX.
	 */
	public void toJDyn(DbTableName[] dbTableNameArray, JDynArray jd, int index1, int index2)
			throws InvalidNestLevelException {

		if (dbTableNameArray.length > 0)
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		else {
			jd.insert("", index1, index2, NAME_INDEX);
		}

	}

	/**
	 * Never returns normally. It always throws an InvalidNestLevelException carrying the given
	 * message.
	 */
	public void illegalNestLevel(String errMessage)
			throws InvalidNestLevelException {

		throw new InvalidNestLevelException(errMessage);
	}

	/**
	 * A null jd gives an empty-name converter. Otherwise the name is read from jd through
	 * fromJDyn.
	 */
	public JDynObject get(JDynArray jd)
			throws InvalidNestLevelException {

		if (jd == null)
			return new DbTableNameConverter();
		else
			return new DbTableNameConverter(jd);
	}
}
