/*
 * Converts DatabaseInfo records (a database name and a database user name) to and from three
 * positional formats: jVar, jVarClient and JDynArray. In every format one record keeps DbName at
 * position 1 and DbUserName at position 2, either at the top level or nested under a given field
 * or field/value. Lists and arrays are first read into or built from an intermediate list or array
 * of DatabaseInfoConverter objects, and the dataList and dataArray helpers then copy them to or
 * from DatabaseInfo. An instance's own two fields are used only by the no-argument fromX/toX
 * methods and the constructors; overloads that take a DatabaseInfo leave them untouched. Writing a
 * non-empty list or array at field/value depth is refused with InvalidNestLevelException.
 */
package com.fendenor.services.dfmapping.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dfmapping.data.DatabaseInfo;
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
 * One class implements all three conversion interfaces, so the same object can be the per-record
 * state and the template passed to the utility readers, whose get overloads return a fresh
 * converter.
 */
public class DatabaseInfoConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * Both fields start as "" through init, so a converter from the no-argument constructor
	 * serializes two empty strings, not nulls.
	 */
	private String dbName;
	private String dbUserName;
	/**
	 * Positions are 1-based, and the same pair is used at every nesting depth, so changing either
	 * value changes the layout of all three formats at once.
	 */
	final int DBNAME_INDEX = 1;
	final int DBUSERNAME_INDEX = 2;

	public DatabaseInfoConverter() {
		init();		
	}
	
	private void init() {
		dbName = "";
		dbUserName = "";
	}

	/**
	 * Reads both positions from jv at once; an InvalidNestLevelException from the reader escapes
	 * the constructor.
	 */
	public DatabaseInfoConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}
	
	public DatabaseInfoConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}
	
	public DatabaseInfoConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}
	
	public String getDbName() {
		return dbName;
	}
	
	public String getDbUserName() {
		return dbUserName;
	}
	
	public void setDbName(String newDbName) {
		dbName = newDbName;
	}

	public void setDbUserName(String newDbUserName) {
		dbUserName = newDbUserName;
	}

	
	/**
	 * Copies the two references from source to target and touches neither this instance's fields
	 * nor a return value, so it works on any converter, including a bare template; a null source
	 * or target throws NullPointerException.
	 */
	public void dataToConverter(DatabaseInfo source, DatabaseInfoConverter target) throws InvalidNestLevelException {
		target.setDbName(source.getDbName());
		target.setDbUserName(source.getDbUserName());
	}

	public void dataFromConverter(DatabaseInfoConverter source, DatabaseInfo target) throws InvalidNestLevelException {
		target.setDbName(source.getDbName());
		target.setDbUserName(source.getDbUserName());
	}

	/**
	 * Appends one new converter per source element in source order and keeps what targetList
	 * already held; an empty source adds nothing.
	 */
	public void dataListToConverterList(List<DatabaseInfo> sourceList, List<DatabaseInfoConverter> targetList) throws InvalidNestLevelException{
		for(int i=0; i<sourceList.size(); i++) {
			DatabaseInfoConverter databaseInfoConverter = new DatabaseInfoConverter();
			dataToConverter(sourceList.get(i), databaseInfoConverter);
			targetList.add(databaseInfoConverter);
		}
	}

	public void dataListFromConverterList(List<DatabaseInfoConverter> sourceList, List<DatabaseInfo> targetList) throws InvalidNestLevelException{
		for(int i=0; i<sourceList.size(); i++) {
			DatabaseInfo databaseInfo = new DatabaseInfo();
			dataFromConverter(sourceList.get(i), databaseInfo);
			targetList.add(databaseInfo);
		}
	}

	/**
	 * Writes targetArray[i] for each index of sourceArray, so targetArray must be at least as
	 * long, or an ArrayIndexOutOfBoundsException is thrown after the earlier slots are already
	 * filled.
	 */
	public void dataArrayToConverterArray(DatabaseInfo[] sourceArray, DatabaseInfoConverter[] targetArray) throws InvalidNestLevelException{
		for(int i=0; i<sourceArray.length; i++) {
			DatabaseInfoConverter databaseInfoConverter = new DatabaseInfoConverter();
			dataToConverter(sourceArray[i], databaseInfoConverter);
			targetArray[i] = databaseInfoConverter;
		}
	}

	/**
	 * Has the same length rule as the array copy above: slots of targetArray past
	 * sourceArray.length are left as they were.
	 */
	public void dataArrayFromConverterArray(DatabaseInfoConverter[] sourceArray, DatabaseInfo[] targetArray) throws InvalidNestLevelException{
		for(int i=0; i<sourceArray.length; i++) {
			DatabaseInfo databaseInfo = new DatabaseInfo();
			dataFromConverter(sourceArray[i],databaseInfo);
			targetArray[i] = databaseInfo;
		}
	}

	/**
	 * Overwrites this converter's own fields from top-level positions 1 and 2 of jv; the jVar
	 * constructor relies on it.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();		

		setDbName(utils.getString(jv, DBNAME_INDEX));
		setDbUserName(utils.getString(jv, DBUSERNAME_INDEX));		
	}

	/**
	 * Uses the same layout as the no-argument form but fills the given DatabaseInfo, and leaves
	 * this converter's fields as they were.
	 */
	public void fromJVar(DatabaseInfo databaseInfo, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();		

		databaseInfo.setDbName(utils.getString(jv, DBNAME_INDEX));
		databaseInfo.setDbUserName(utils.getString(jv, DBUSERNAME_INDEX));		
	}
	
	/**
	 * Reads the pair nested one level under field fieldNum, at sub-positions 1 and 2 there.
	 */
	public void fromJVar(DatabaseInfo databaseInfo, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();		

		databaseInfo.setDbName(utils.getString(jv, fieldNum, DBNAME_INDEX));
		databaseInfo.setDbUserName(utils.getString(jv, fieldNum, DBUSERNAME_INDEX));		
	}
	
	/**
	 * Reads two levels down: sub-positions 1 and 2 under field fieldNum, value mvNum.
	 */
	public void fromJVar(DatabaseInfo databaseInfo, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();		

		databaseInfo.setDbName(utils.getString(jv, fieldNum, mvNum, DBNAME_INDEX));
		databaseInfo.setDbUserName(utils.getString(jv, fieldNum, mvNum, DBUSERNAME_INDEX));		
	}

	/**
	 * JVarUtils fills a temporary converter list, which is then appended to databaseInfoList, so
	 * earlier entries of databaseInfoList stay.
	 */
	public void fromJVar(List<DatabaseInfo> databaseInfoList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<DatabaseInfoConverter> databaseInfoConverterList = new ArrayList<DatabaseInfoConverter>();
		utils.getJVarObjectList(jv, databaseInfoConverterList, new DatabaseInfoConverter());
		dataListFromConverterList(databaseInfoConverterList,databaseInfoList);
	}

	public void fromJVar(List<DatabaseInfo> databaseInfoList, jVar jv, int fieldNum) throws InvalidNestLevelException  {
		JVarUtils utils = new JVarUtils();		
		List<DatabaseInfoConverter> databaseInfoConverterList = new ArrayList<DatabaseInfoConverter>();
		utils.getJVarObjectList(jv, fieldNum,  databaseInfoConverterList, new DatabaseInfoConverter());
		dataListFromConverterList(databaseInfoConverterList, databaseInfoList);
	}

	/**
	 * The temporary array is sized from jv's attribute count, so databaseInfoArray needs at least
	 * that many slots; for example, a jv with 3 attributes fills slots 0 to 2 and leaves any later
	 * slots as they were.
	 */
	public void fromJVar(DatabaseInfo[] databaseInfoArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();		
		DatabaseInfoConverter[] databaseInfoConverterArray = new DatabaseInfoConverter[utils.getNumberOfAttributes(jv)]; 
		utils.getJVarObjectArray(jv, databaseInfoConverterArray, new DatabaseInfoConverter());
		dataArrayFromConverterArray(databaseInfoConverterArray, databaseInfoArray);
	}

	/**
	 * The same as the top-level array reader, except that the length is the value count of field
	 * fieldNum.
	 */
	public void fromJVar(DatabaseInfo[] databaseInfoArray, jVar jv, int fieldNum) throws InvalidNestLevelException  {
		JVarUtils utils = new JVarUtils();		
		DatabaseInfoConverter[] databaseInfoConverterArray = new DatabaseInfoConverter[utils.getNumberOfValues(jv, fieldNum)]; 
		utils.getJVarObjectArray(jv, fieldNum, databaseInfoConverterArray, new DatabaseInfoConverter());
		dataArrayFromConverterArray(databaseInfoConverterArray, databaseInfoArray);
	}

	/**
	 * Serializes this converter's own fields into a new jVar from jVarFactory.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		utils.setValue(jv, DBNAME_INDEX, dbName);
		utils.setValue(jv, DBUSERNAME_INDEX, dbUserName);

		return jv;
	}

	/**
	 * Ignores this instance's fields and writes the given record's values at positions 1 and 2.
	 */
	public jVar toJVar(DatabaseInfo databaseInfo) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		utils.setValue(jv, DBNAME_INDEX, databaseInfo.getDbName());
		utils.setValue(jv, DBUSERNAME_INDEX, databaseInfo.getDbUserName());

		return jv;
	}

	/**
	 * Each record is wrapped in a temporary converter and stored at position i+1, so list index 0
	 * lands at position 1; an empty list returns the jVar just as jVarFactory.get supplied it.
	 */
	public jVar toJVar(List<DatabaseInfo>databaseInfoList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for(int i=0; i<databaseInfoList.size(); i++) {
			DatabaseInfoConverter databaseInfoConverter = new DatabaseInfoConverter();
			dataToConverter(databaseInfoList.get(i), databaseInfoConverter);
			utils.setValue(jv,i+1, databaseInfoConverter);
		}

		return jv;
	}

	/**
	 * Uses the same position rule as the list writer: array index i goes to position i+1.
	 */
	public jVar toJVar(DatabaseInfo[] databaseInfoArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for(int i=0; i<databaseInfoArray.length; i++) {
			DatabaseInfoConverter databaseInfoConverter = new DatabaseInfoConverter();
			dataToConverter(databaseInfoArray[i], databaseInfoConverter);
			utils.setValue(jv,i+1, databaseInfoConverter);
		}

		return jv;
	}

	/**
	 * A null jv yields a converter with both fields "" instead of failing; otherwise the converter
	 * is read from jv.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if(jv == null) {
			return new DatabaseInfoConverter();
		}
		else {
			return new DatabaseInfoConverter(jv);
		}
	}
	
	/**
	 * Mirrors fromJVar for the jVarClient format, but calls the JVarClientUtils singleton instead
	 * of building a JVarUtils per call.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		
		setDbName(JVarClientUtils.getInstance().getString(jv, DBNAME_INDEX));
		setDbUserName(JVarClientUtils.getInstance().getString(jv, DBUSERNAME_INDEX));
	}

	public void fromJVarClient(DatabaseInfo databaseInfo, jVarClient jv) throws InvalidNestLevelException {

		databaseInfo.setDbName(JVarClientUtils.getInstance().getString(jv, DBNAME_INDEX));
		databaseInfo.setDbUserName(JVarClientUtils.getInstance().getString(jv, DBUSERNAME_INDEX));
	}
	
	public void fromJVarClient(DatabaseInfo databaseInfo, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		databaseInfo.setDbName(JVarClientUtils.getInstance().getString(jv, fieldNum, DBNAME_INDEX));
		databaseInfo.setDbUserName(JVarClientUtils.getInstance().getString(jv, fieldNum, DBUSERNAME_INDEX));
	}
	
	/**
	 * mvNum plays the role valueNum has in the JDynArray overloads: the pair sits under field
	 * fieldNum, value mvNum.
	 */
	public void fromJVarClient(DatabaseInfo databaseInfo, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

		databaseInfo.setDbName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DBNAME_INDEX));
		databaseInfo.setDbUserName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DBUSERNAME_INDEX));
	}

	/**
	 * Like the jVar list reader, it appends to databaseInfoList instead of replacing its contents.
	 */
	public void fromJVarClient(List<DatabaseInfo> databaseInfoList, jVarClient jv) throws InvalidNestLevelException {
		List<DatabaseInfoConverter> databaseInfoConverterList = new ArrayList<DatabaseInfoConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, databaseInfoConverterList, new DatabaseInfoConverter());
		dataListFromConverterList(databaseInfoConverterList,databaseInfoList);
	}

	public void fromJVarClient(List<DatabaseInfo> databaseInfoList, jVarClient jv, int fieldNum) throws InvalidNestLevelException  {
		List<DatabaseInfoConverter> databaseInfoConverterList = new ArrayList<DatabaseInfoConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum,  databaseInfoConverterList, new DatabaseInfoConverter());
		dataListFromConverterList(databaseInfoConverterList, databaseInfoList);
	}

	/**
	 * The array length is the attribute count JVarClientUtils reports for jv, so databaseInfoArray
	 * must have at least that many slots.
	 */
	public void fromJVarClient(DatabaseInfo[] databaseInfoArray, jVarClient jv) throws InvalidNestLevelException {
		DatabaseInfoConverter[] databaseInfoConverterArray = new DatabaseInfoConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)]; 
		JVarClientUtils.getInstance().getJVarObjectArray(jv, databaseInfoConverterArray, new DatabaseInfoConverter());
		dataArrayFromConverterArray(databaseInfoConverterArray, databaseInfoArray);
	}

	/**
	 * The length here is the value count of field fieldNum.
	 */
	public void fromJVarClient(DatabaseInfo[] databaseInfoArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException  {
		DatabaseInfoConverter[] databaseInfoConverterArray = new DatabaseInfoConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)]; 
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, databaseInfoConverterArray, new DatabaseInfoConverter());
		dataArrayFromConverterArray(databaseInfoConverterArray, databaseInfoArray);
	}

	/**
	 * Writes this instance's fields into a new jVarClient from jVarClientFactory.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, DBNAME_INDEX, dbName);
		JVarClientUtils.getInstance().setValue(jv, DBUSERNAME_INDEX, dbUserName);

		return jv;
	}

	public jVarClient toJVarClient(DatabaseInfo databaseInfo) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, DBNAME_INDEX, databaseInfo.getDbName());
		JVarClientUtils.getInstance().setValue(jv, DBUSERNAME_INDEX, databaseInfo.getDbUserName());

		return jv;
	}

	/**
	 * Records go to positions 1 to n in list order, each through a temporary converter built by
	 * dataToConverter.
	 */
	public jVarClient toJVarClient(List<DatabaseInfo>databaseInfoList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		for(int i=0; i<databaseInfoList.size(); i++) {
			DatabaseInfoConverter databaseInfoConverter = new DatabaseInfoConverter();
			dataToConverter(databaseInfoList.get(i), databaseInfoConverter);
			JVarClientUtils.getInstance().setValue(jv,i+1, databaseInfoConverter);
		}

		return jv;
	}

	public jVarClient toJVarClient(DatabaseInfo[] databaseInfoArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		for(int i=0; i<databaseInfoArray.length; i++) {
			DatabaseInfoConverter databaseInfoConverter = new DatabaseInfoConverter();
			dataToConverter(databaseInfoArray[i], databaseInfoConverter);
			JVarClientUtils.getInstance().setValue(jv,i+1, databaseInfoConverter);
		}

		return jv;
	}

	/**
	 * A null jv gives an empty converter, matching the jVar get overload.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if(jv == null) {
			return new DatabaseInfoConverter();
		}
		else {
			return new DatabaseInfoConverter(jv);
		}
	}
	
	/**
	 * Reads this converter's fields from top-level positions 1 and 2 of jd through the JDynUtils
	 * singleton; the JDynArray constructor relies on it.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		
		setDbName(JDynUtils.getInstance().getString(jd, DBNAME_INDEX));
		setDbUserName(JDynUtils.getInstance().getString(jd, DBUSERNAME_INDEX));
	}

	public void fromJDyn(DatabaseInfo databaseInfo, JDynArray jd) throws InvalidNestLevelException {

		databaseInfo.setDbName(JDynUtils.getInstance().getString(jd, DBNAME_INDEX));
		databaseInfo.setDbUserName(JDynUtils.getInstance().getString(jd, DBUSERNAME_INDEX));
	}
	
	public void fromJDyn(DatabaseInfo databaseInfo, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		databaseInfo.setDbName(JDynUtils.getInstance().getString(jd, fieldNum, DBNAME_INDEX));
		databaseInfo.setDbUserName(JDynUtils.getInstance().getString(jd, fieldNum, DBUSERNAME_INDEX));
	}
	
	/**
	 * valueNum selects the value inside field fieldNum, and the pair is read from sub-positions 1
	 * and 2 beneath it.
	 */
	public void fromJDyn(DatabaseInfo databaseInfo, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		
		databaseInfo.setDbName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DBNAME_INDEX));
		databaseInfo.setDbUserName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DBUSERNAME_INDEX));
	}

	/**
	 * JDynUtils fills a temporary converter list, which is then appended to databaseInfoList.
	 */
	public void fromJDyn(List<DatabaseInfo> databaseInfoList, JDynArray jd) throws InvalidNestLevelException {
		List<DatabaseInfoConverter> databaseInfoConverterList = new ArrayList<DatabaseInfoConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, databaseInfoConverterList, new DatabaseInfoConverter());
		dataListFromConverterList(databaseInfoConverterList,databaseInfoList);
	}

	public void fromJDyn(List<DatabaseInfo> databaseInfoList, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
		List<DatabaseInfoConverter> databaseInfoConverterList = new ArrayList<DatabaseInfoConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum,  databaseInfoConverterList, new DatabaseInfoConverter());
		dataListFromConverterList(databaseInfoConverterList, databaseInfoList);
	}
	
	/**
	 * Unlike the jVar and jVarClient readers, the JDynArray list reader also accepts a field/value
	 * position.
	 */
	public void fromJDyn(List<DatabaseInfo> databaseInfoList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
		List<DatabaseInfoConverter> databaseInfoConverterList = new ArrayList<DatabaseInfoConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, databaseInfoConverterList, new DatabaseInfoConverter());
		dataListFromConverterList(databaseInfoConverterList, databaseInfoList);
	}

	/**
	 * Here the length comes from jd itself through getNumberOfAttributes, not from a utility
	 * class; databaseInfoArray must be at least that long.
	 */
	public void fromJDyn(DatabaseInfo[] databaseInfoArray, JDynArray jd) throws InvalidNestLevelException {
		DatabaseInfoConverter[] databaseInfoConverterArray = new DatabaseInfoConverter[jd.getNumberOfAttributes()]; 
		JDynUtils.getInstance().getJDynObjectArray(jd, databaseInfoConverterArray, new DatabaseInfoConverter());
		dataArrayFromConverterArray(databaseInfoConverterArray, databaseInfoArray);
	}

	/**
	 * The length is the number of values in field fieldNum.
	 */
	public void fromJDyn(DatabaseInfo[] databaseInfoArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException  {
		DatabaseInfoConverter[] databaseInfoConverterArray = new DatabaseInfoConverter[jd.getNumberOfValues(fieldNum)]; 
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, databaseInfoConverterArray, new DatabaseInfoConverter());
		dataArrayFromConverterArray(databaseInfoConverterArray, databaseInfoArray);
	}

	/**
	 * For example, 2 subvalues give Math.min(1, 2) = 1, so one pass with i = 1 fills slot 0; 0
	 * subvalues give no pass, and the array is left unchanged.
	 */
	public void fromJDyn(DatabaseInfo[] databaseInfoArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException  {
		// The subvalues at fieldNum/valueNum hold the DbName and DbUserName of one record, so at
		// most one is read, into slot 0 of databaseInfoArray, which must then hold at least one
		// entry.
		for (int i=1;i<=Math.min(1,jd.getNumberOfSubValues(fieldNum,valueNum));i++){
			DatabaseInfo databaseInfo = new DatabaseInfo();
			// Goes through the four-argument fromJDyn, so both positions are read from under
			// fieldNum/valueNum whatever i is.
			fromJDyn(databaseInfo, jd, fieldNum, valueNum);
			databaseInfoArray[i - 1] = databaseInfo;
		}
	}

	/**
	 * Writes this instance's fields as they are into a new JDynArray.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, DBNAME_INDEX, dbName);
		JDynUtils.getInstance().setValue(jd, DBUSERNAME_INDEX, dbUserName);

		return jd;
	}

	/**
	 * Passes each value through getStringValue before storing it, which the no-argument toJDyn
	 * does not do.
	 */
	public JDynArray toJDyn(DatabaseInfo databaseInfo) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, DBNAME_INDEX, JDynUtils.getInstance().getStringValue(databaseInfo.getDbName()));
		JDynUtils.getInstance().setValue(jd, DBUSERNAME_INDEX, JDynUtils.getInstance().getStringValue(databaseInfo.getDbUserName()));

		return jd;
	}
	
	/**
	 * Stores the pair under field fieldNum of the caller's jd, at sub-positions 1 and 2; nothing
	 * is returned.
	 */
	public void toJDyn(DatabaseInfo databaseInfo, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, DBNAME_INDEX, JDynUtils.getInstance().getStringValue(databaseInfo.getDbName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DBUSERNAME_INDEX, JDynUtils.getInstance().getStringValue(databaseInfo.getDbUserName()));
	}
	
	/**
	 * Stores the pair two levels down, under field fieldNum, value valueNum.
	 */
	public void toJDyn(DatabaseInfo databaseInfo, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DBNAME_INDEX, JDynUtils.getInstance().getStringValue(databaseInfo.getDbName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DBUSERNAME_INDEX, JDynUtils.getInstance().getStringValue(databaseInfo.getDbUserName()));
	}

	/**
	 * The records become converters first, so that setJDynObjectList receives JDynObject elements.
	 */
	public JDynArray toJDyn(List<DatabaseInfo>databaseInfoList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<DatabaseInfoConverter> databaseInfoConverterList = new ArrayList<DatabaseInfoConverter>();
		dataListToConverterList(databaseInfoList, databaseInfoConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, databaseInfoConverterList);
		
		return jd;
	}
	
	/**
	 * Uses the same conversion as the top-level list writer, but the elements are laid out within
	 * field fieldNum.
	 */
	public void toJDyn(List<DatabaseInfo>databaseInfoList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<DatabaseInfoConverter> databaseInfoConverterList = new ArrayList<DatabaseInfoConverter>();
		dataListToConverterList(databaseInfoList, databaseInfoConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, databaseInfoConverterList);
	}

	/**
	 * Only an empty list is accepted at this depth: it inserts an empty string at
	 * fieldNum/valueNum, position 1, while any element raises InvalidNestLevelException before jd
	 * is changed.
	 */
	public void toJDyn(List<DatabaseInfo>databaseInfoList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if(databaseInfoList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			jd.insert("",fieldNum,valueNum,1);
		}
	}
	
	/**
	 * Record i goes under field i+1 through the three-argument toJDyn, so element 0 fills
	 * positions 1 and 2 under field 1, and element 1 fills them under field 2.
	 */
	public JDynArray toJDyn(DatabaseInfo[] databaseInfoArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		for(int i=0; i<databaseInfoArray.length; i++) {
			toJDyn(databaseInfoArray[i], jd, i + 1);
		}

		return jd;
	}
	
	/**
	 * Record i goes under field fieldNum, value i+1; for example, with fieldNum 4, element 0 lands
	 * at value 1 and element 2 at value 3.
	 */
	public void toJDyn(DatabaseInfo[] databaseInfoArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		for(int i=0; i<databaseInfoArray.length; i++) {			
			toJDyn(databaseInfoArray[i],jd,fieldNum, i + 1);
		}
	}

	
	/**
	 * Follows the same rule as the list overload at this depth: an empty array inserts "" at
	 * fieldNum/valueNum, and any element throws.
	 */
	public void toJDyn(DatabaseInfo[] databaseInfoArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if(databaseInfoArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			jd.insert("",fieldNum,valueNum,1);
		}
	}
	
	/**
	 * Always throws, so the nest-level guards that call it never reach their insert.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * A null jd gives a converter with both fields "", while a non-null jd is read through the
	 * JDynArray constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if(jd == null) {
			return new DatabaseInfoConverter();
		}
		else {
			return new DatabaseInfoConverter(jd);
		}
	}

}
