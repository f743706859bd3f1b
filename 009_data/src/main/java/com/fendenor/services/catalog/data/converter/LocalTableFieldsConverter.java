/*
 * Converts one record of thirteen members between the LocalTableFields data class and three
 * positional multivalue forms: jVar, jVarClient and JDynArray. The thirteen index constants fix
 * where each member sits, and every read and write method for every format goes through them, so
 * the three layouts share one numbering. A single record can be loaded into this converter's own
 * fields or straight into a caller's LocalTableFields, either at top level, inside one attribute,
 * or inside one value. Lists and arrays go through temporary converters and the data/converter
 * copy helpers. The get methods build a converter from a source and return a default-valued one
 * when the source is null.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.LocalTableFields;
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
 * Implementing the three object interfaces lets converters be handed to the utility classes: as
 * the element type of the lists and arrays that getJVarObjectList, getJDynObjectList and the like
 * fill, as the blank instance passed alongside them, and as a nested record given to setValue and
 * setJDynObjectList.
 */
public class LocalTableFieldsConverter
		implements JVarObject, JVarClientObject, JDynObject
{
	/**
	 * Member positions are 1-based and used by every from and to method of all three formats. In
	 * the JDynArray methods a position is an attribute at top level, a value inside fieldNum, and
	 * a sub-value inside fieldNum and a value. Renumbering one constant moves that member in every
	 * format at once, so data written under the old numbering would be read into a different
	 * member.
	 */
	final int MAXIMUMCHARS_INDEX = 1;
	final int MINIMUMCHARS_INDEX = 2;
	final int CHARTYPE_INDEX = 3;
	/**
	 * The two flag members are read with getBoolean and written from Boolean values; how a flag is
	 * spelled inside the multivalue data is decided by the utility classes, not here.
	 */
	final int OVERRIDEPOSSIBLE_INDEX = 4;
	final int DEFAULTPOSSIBLE_INDEX = 5;
	final int NOINPUTCHANGE_INDEX = 6;
	final int APPLICATIONVET_INDEX = 7;
	final int APPLICATIONENRICH_INDEX = 8;
	final int VIRTUALTABLEVALUE_INDEX = 9;
	final int DESCRIPTION_INDEX = 10;
	final int SHORTNAME_INDEX = 11;
	final int VETTINGTABLE_INDEX = 12;
	/**
	 * The positions run from 1 to 13 with no gaps. None of the methods loops over the constants,
	 * so a new member needs its own constant and a matching line in every from and to method.
	 */
	final int VETTINGTABLEREMARKS_INDEX = 13;

	// Private copy of data
	private Integer maximumChars = 0;
	/**
	 * Boxed types let a setter store null, which replaces these defaults; a converter made with
	 * the no-argument constructor holds 0, empty strings and false.
	 */
	private Integer minimumChars = 0;
	private String charType = "";
	private Boolean overridePossible = false;
	private Boolean defaultPossible = false;
	private String noInputChange = "";
	private String applicationVET = "";
	private String applicationEnrich = "";
	private String virtualTableValue = "";
	private String description = "";
	private String shortName = "";
	private String vettingTable = "";
	private String vettingTableRemarks = "";

	/**
	 * A converter built this way carries only defaults; it is the blank instance passed to the
	 * list and array helpers below and the result of each get method for a null source.
	 */
	public LocalTableFieldsConverter()
	{
		init();
	}

	/**
	 * Resets all thirteen members to the same defaults as their declarations. Being private, it is
	 * called only from the constructors; reusing a converter for another record does not reset it,
	 * but each from method that loads this converter overwrites every member anyway.
	 */
	private void init()
	{
		maximumChars = 0;
		minimumChars = 0;
		charType = "";
		overridePossible = false;
		defaultPossible = false;
		noInputChange = "";
		applicationVET = "";
		applicationEnrich = "";
		virtualTableValue = "";
		description = "";
		shortName = "";
		vettingTable = "";
		vettingTableRemarks = "";
	}

	/**
	 * Loads all thirteen members from the top-level positions of a jVar; an
	 * InvalidNestLevelException from the read reaches the caller and no converter is produced.
	 */
	public LocalTableFieldsConverter(jVar jv) throws InvalidNestLevelException
	{
		init();
		fromJVar(jv);
	}

	/**
	 * Same as the jVar constructor, reading through JVarClientUtils; get(jVarClient) uses it for a
	 * non-null source.
	 */
	public LocalTableFieldsConverter(jVarClient jv) throws InvalidNestLevelException
	{
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same again for a JDynArray read through JDynUtils; get(JDynArray) uses it for a non-null
	 * source.
	 */
	public LocalTableFieldsConverter(JDynArray jd) throws InvalidNestLevelException
	{
		init();
		fromJDyn(jd);
	}

	/**
	 * Getters return the stored boxed value as it is, which is null only when a setter was given
	 * null.
	 */
	public Integer getMaximumChars()
	{
		return maximumChars;
	}

	public Integer getMinimumChars()
	{
		return minimumChars;
	}

	public String getCharType()
	{
		return charType;
	}

	public Boolean getOverridePossible()
	{
		return overridePossible;
	}

	public Boolean getDefaultPossible()
	{
		return defaultPossible;
	}

	public String getNoInputChange()
	{
		return noInputChange;
	}

	public String getApplicationVET()
	{
		return applicationVET;
	}

	public String getApplicationEnrich()
	{
		return applicationEnrich;
	}

	public String getVirtualTableValue()
	{
		return virtualTableValue;
	}

	public String getDescription()
	{
		return description;
	}

	public String getShortName()
	{
		return shortName;
	}

	public String getVettingTable()
	{
		return vettingTable;
	}

	public String getVettingTableRemarks()
	{
		return vettingTableRemarks;
	}

	/**
	 * Setters store the value with no checks, so a minimum above the maximum, a negative count or
	 * null is accepted and handed unchanged to the to methods.
	 */
	public void setMaximumChars(Integer newMaximumChars)
	{
		maximumChars = newMaximumChars;
	}

	public void setMinimumChars(Integer newMinimumChars)
	{
		minimumChars = newMinimumChars;
	}

	public void setCharType(String newCharType)
	{
		charType = newCharType;
	}

	public void setOverridePossible(Boolean newOverridePossible)
	{
		overridePossible = newOverridePossible;
	}

	public void setDefaultPossible(Boolean newDefaultPossible)
	{
		defaultPossible = newDefaultPossible;
	}

	public void setNoInputChange(String newNoInputChange)
	{
		noInputChange = newNoInputChange;
	}

	public void setApplicationVET(String newApplicationVET)
	{
		applicationVET = newApplicationVET;
	}

	public void setApplicationEnrich(String newApplicationEnrich)
	{
		applicationEnrich = newApplicationEnrich;
	}

	public void setVirtualTableValue(String newVirtualTableValue)
	{
		virtualTableValue = newVirtualTableValue;
	}

	public void setDescription(String newDescription)
	{
		description = newDescription;
	}

	public void setShortName(String newShortName)
	{
		shortName = newShortName;
	}

	public void setVettingTable(String newVettingTable)
	{
		vettingTable = newVettingTable;
	}

	public void setVettingTableRemarks(String newVettingTableRemarks)
	{
		vettingTableRemarks = newVettingTableRemarks;
	}

	/**
	 * Copies all thirteen members from a data object into a converter by getter and setter pairs.
	 * It reads none of this instance's own fields, so any converter can run it for any pair of
	 * objects. String and boxed references are shared rather than duplicated, and a null source or
	 * target throws NullPointerException on the first call.
	 */
	public void dataToConverter(LocalTableFields source,
			LocalTableFieldsConverter target) throws InvalidNestLevelException
	{
		// The thirteen calls are independent, one member each, so their order does not matter.
		target.setMaximumChars(source.getMaximumChars());
		target.setMinimumChars(source.getMinimumChars());
		target.setCharType(source.getCharType());
		target.setOverridePossible(source.getOverridePossible());
		target.setDefaultPossible(source.getDefaultPossible());
		target.setNoInputChange(source.getNoInputChange());
		target.setApplicationVET(source.getApplicationVET());
		target.setApplicationEnrich(source.getApplicationEnrich());
		target.setVirtualTableValue(source.getVirtualTableValue());
		target.setDescription(source.getDescription());
		target.setShortName(source.getShortName());
		target.setVettingTable(source.getVettingTable());
		target.setVettingTableRemarks(source.getVettingTableRemarks());
	}

	/**
	 * Mirror of dataToConverter in the other direction; every list and array reader below ends
	 * with it to turn temporary converters into data objects.
	 */
	public void dataFromConverter(LocalTableFieldsConverter source,
			LocalTableFields target) throws InvalidNestLevelException
	{
		target.setMaximumChars(source.getMaximumChars());
		target.setMinimumChars(source.getMinimumChars());
		target.setCharType(source.getCharType());
		target.setOverridePossible(source.getOverridePossible());
		target.setDefaultPossible(source.getDefaultPossible());
		target.setNoInputChange(source.getNoInputChange());
		target.setApplicationVET(source.getApplicationVET());
		target.setApplicationEnrich(source.getApplicationEnrich());
		target.setVirtualTableValue(source.getVirtualTableValue());
		target.setDescription(source.getDescription());
		target.setShortName(source.getShortName());
		target.setVettingTable(source.getVettingTable());
		target.setVettingTableRemarks(source.getVettingTableRemarks());
	}

	/**
	 * Appends one new converter per source element, keeping source order; targetList is not
	 * cleared, so entries already there stay in front. Example: a source of 2 and a target already
	 * holding 1 ends with 3 entries, the new ones at indexes 1 and 2. An empty source leaves the
	 * target as it was.
	 */
	public void dataListToConverterList(List<LocalTableFields> sourceList,
			List<LocalTableFieldsConverter> targetList)
			throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceList.size(); i++)
		{
			LocalTableFieldsConverter localTableFieldsConverter = new LocalTableFieldsConverter();
			dataToConverter(sourceList.get(i), localTableFieldsConverter);
			targetList.add(localTableFieldsConverter);
		}
	}

	/**
	 * Same appending rule in reverse: each converter becomes a fresh LocalTableFields added after
	 * whatever targetList already holds, and a null converter in the source throws
	 * NullPointerException in dataFromConverter.
	 */
	public void dataListFromConverterList(
			List<LocalTableFieldsConverter> sourceList,
			List<LocalTableFields> targetList)
			throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceList.size(); i++)
		{
			LocalTableFields localTableFields = new LocalTableFields();
			dataFromConverter(sourceList.get(i), localTableFields);
			targetList.add(localTableFields);
		}
	}

	/**
	 * Element i of the source goes into slot i of the target, so the target must be at least as
	 * long as the source or an ArrayIndexOutOfBoundsException is thrown once the earlier slots are
	 * filled; target slots beyond the source length keep what they held.
	 */
	public void dataArrayToConverterArray(LocalTableFields[] sourceArray,
			LocalTableFieldsConverter[] targetArray)
			throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceArray.length; i++)
		{
			LocalTableFieldsConverter localTableFieldsConverter = new LocalTableFieldsConverter();
			dataToConverter(sourceArray[i], localTableFieldsConverter);
			targetArray[i] = localTableFieldsConverter;
		}
	}

	/**
	 * Same slot-by-slot rule as dataArrayToConverterArray, producing a fresh LocalTableFields for
	 * each slot.
	 */
	public void dataArrayFromConverterArray(
			LocalTableFieldsConverter[] sourceArray,
			LocalTableFields[] targetArray)
			throws InvalidNestLevelException
	{
		for (int i = 0; i < sourceArray.length; i++)
		{
			LocalTableFields localTableFields = new LocalTableFields();
			dataFromConverter(sourceArray[i], localTableFields);
			targetArray[i] = localTableFields;
		}
	}

	/****************************************************************
	 * jVar Functionality
	 ****************************************************************/

	public void fromJVar(jVar jv) throws InvalidNestLevelException
	{
		// Reads all thirteen members from the top-level positions of jv into this converter,
		// overwriting every field; the jVar constructor and so get(jVar) rely on it. A new
		// JVarUtils is made per call and nothing is kept between calls.
		JVarUtils utils = new JVarUtils();
		setMaximumChars(utils.getInteger(jv, MAXIMUMCHARS_INDEX));
		setMinimumChars(utils.getInteger(jv, MINIMUMCHARS_INDEX));
		setCharType(utils.getString(jv, CHARTYPE_INDEX));
		setOverridePossible(utils.getBoolean(jv, OVERRIDEPOSSIBLE_INDEX));
		setDefaultPossible(utils.getBoolean(jv, DEFAULTPOSSIBLE_INDEX));
		setNoInputChange(utils.getString(jv, NOINPUTCHANGE_INDEX));
		setApplicationVET(utils.getString(jv, APPLICATIONVET_INDEX));
		setApplicationEnrich(utils.getString(jv, APPLICATIONENRICH_INDEX));
		setVirtualTableValue(utils.getString(jv, VIRTUALTABLEVALUE_INDEX));
		setDescription(utils.getString(jv, DESCRIPTION_INDEX));
		setShortName(utils.getString(jv, SHORTNAME_INDEX));
		setVettingTable(utils.getString(jv, VETTINGTABLE_INDEX));
		setVettingTableRemarks(utils.getString(jv, VETTINGTABLEREMARKS_INDEX));
	}

	/**
	 * Writes into the caller's data object instead of this converter, whose own fields stay
	 * untouched, so one converter can serve any number of records.
	 */
	public void fromJVar(LocalTableFields localTableFields, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		localTableFields.setMaximumChars(utils.getInteger(jv, MAXIMUMCHARS_INDEX));
		localTableFields.setMinimumChars(utils.getInteger(jv, MINIMUMCHARS_INDEX));
		localTableFields.setCharType(utils.getString(jv, CHARTYPE_INDEX));
		localTableFields.setOverridePossible(utils.getBoolean(jv, OVERRIDEPOSSIBLE_INDEX));
		localTableFields.setDefaultPossible(utils.getBoolean(jv, DEFAULTPOSSIBLE_INDEX));
		localTableFields.setNoInputChange(utils.getString(jv, NOINPUTCHANGE_INDEX));
		localTableFields.setApplicationVET(utils.getString(jv, APPLICATIONVET_INDEX));
		localTableFields.setApplicationEnrich(utils.getString(jv, APPLICATIONENRICH_INDEX));
		localTableFields.setVirtualTableValue(utils.getString(jv, VIRTUALTABLEVALUE_INDEX));
		localTableFields.setDescription(utils.getString(jv, DESCRIPTION_INDEX));
		localTableFields.setShortName(utils.getString(jv, SHORTNAME_INDEX));
		localTableFields.setVettingTable(utils.getString(jv, VETTINGTABLE_INDEX));
		localTableFields.setVettingTableRemarks(utils.getString(jv, VETTINGTABLEREMARKS_INDEX));
	}

	/**
	 * Reads one record nested inside attribute fieldNum, each member taken from the position under
	 * fieldNum given by its constant. Example: with fieldNum 4, maximumChars comes from 4,1 and
	 * vettingTableRemarks from 4,13.
	 */
	public void fromJVar(LocalTableFields localTableFields, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		localTableFields.setMaximumChars(utils.getInteger(jv, fieldNum, MAXIMUMCHARS_INDEX));
		localTableFields.setMinimumChars(utils.getInteger(jv, fieldNum, MINIMUMCHARS_INDEX));
		localTableFields.setCharType(utils.getString(jv, fieldNum, CHARTYPE_INDEX));
		localTableFields.setOverridePossible(utils.getBoolean(jv, fieldNum, OVERRIDEPOSSIBLE_INDEX));
		localTableFields.setDefaultPossible(utils.getBoolean(jv, fieldNum, DEFAULTPOSSIBLE_INDEX));
		localTableFields.setNoInputChange(utils.getString(jv, fieldNum, NOINPUTCHANGE_INDEX));
		localTableFields.setApplicationVET(utils.getString(jv, fieldNum, APPLICATIONVET_INDEX));
		localTableFields.setApplicationEnrich(utils.getString(jv, fieldNum, APPLICATIONENRICH_INDEX));
		localTableFields.setVirtualTableValue(utils.getString(jv, fieldNum, VIRTUALTABLEVALUE_INDEX));
		localTableFields.setDescription(utils.getString(jv, fieldNum, DESCRIPTION_INDEX));
		localTableFields.setShortName(utils.getString(jv, fieldNum, SHORTNAME_INDEX));
		localTableFields.setVettingTable(utils.getString(jv, fieldNum, VETTINGTABLE_INDEX));
		localTableFields.setVettingTableRemarks(utils.getString(jv, fieldNum, VETTINGTABLEREMARKS_INDEX));
	}

	/**
	 * One level deeper: members come from fieldNum, mvNum, then their constant, so fieldNum 4 and
	 * mvNum 2 read maximumChars from 4,2,1 and description from 4,2,10.
	 */
	public void fromJVar(LocalTableFields localTableFields, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		localTableFields.setMaximumChars(utils.getInteger(jv, fieldNum, mvNum, MAXIMUMCHARS_INDEX));
		localTableFields.setMinimumChars(utils.getInteger(jv, fieldNum, mvNum, MINIMUMCHARS_INDEX));
		localTableFields.setCharType(utils.getString(jv, fieldNum, mvNum, CHARTYPE_INDEX));
		localTableFields.setOverridePossible(utils.getBoolean(jv, fieldNum, mvNum, OVERRIDEPOSSIBLE_INDEX));
		localTableFields.setDefaultPossible(utils.getBoolean(jv, fieldNum, mvNum, DEFAULTPOSSIBLE_INDEX));
		localTableFields.setNoInputChange(utils.getString(jv, fieldNum, mvNum, NOINPUTCHANGE_INDEX));
		localTableFields.setApplicationVET(utils.getString(jv, fieldNum, mvNum, APPLICATIONVET_INDEX));
		localTableFields.setApplicationEnrich(utils.getString(jv, fieldNum, mvNum, APPLICATIONENRICH_INDEX));
		localTableFields.setVirtualTableValue(utils.getString(jv, fieldNum, mvNum, VIRTUALTABLEVALUE_INDEX));
		localTableFields.setDescription(utils.getString(jv, fieldNum, mvNum, DESCRIPTION_INDEX));
		localTableFields.setShortName(utils.getString(jv, fieldNum, mvNum, SHORTNAME_INDEX));
		localTableFields.setVettingTable(utils.getString(jv, fieldNum, mvNum, VETTINGTABLE_INDEX));
		localTableFields.setVettingTableRemarks(utils.getString(jv, fieldNum, mvNum, VETTINGTABLEREMARKS_INDEX));
	}

	/**
	 * Fills the caller's list through a temporary list of converters: the helper fills that list
	 * from jv, then dataListFromConverterList appends one LocalTableFields per converter, so
	 * entries already in the caller's list stay in front.
	 */
	public void fromJVar(List<LocalTableFields> localTableFieldsList, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<LocalTableFieldsConverter> localTableFieldsConverterList = new ArrayList<LocalTableFieldsConverter>();
		// The fresh converter passed here carries only defaults; it is the JVarObject instance the
		// helper receives alongside the list.
		utils.getJVarObjectList(jv, localTableFieldsConverterList, new LocalTableFieldsConverter());
		dataListFromConverterList(localTableFieldsConverterList, localTableFieldsList);
	}

	/**
	 * Same as the previous overload, with the records taken from inside attribute fieldNum.
	 */
	public void fromJVar(List<LocalTableFields> localTableFieldsList, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<LocalTableFieldsConverter> localTableFieldsConverterList = new ArrayList<LocalTableFieldsConverter>();
		utils.getJVarObjectList(jv, fieldNum, localTableFieldsConverterList, new LocalTableFieldsConverter());
		dataListFromConverterList(localTableFieldsConverterList, localTableFieldsList);
	}

	/**
	 * The temporary array is sized by the number of attributes in jv, one record per attribute,
	 * and then copied slot by slot into the caller's array, which must be at least that long.
	 * Example: a jv with 3 attributes fills slots 0 to 2 of the caller's array and leaves the rest
	 * alone.
	 */
	public void fromJVar(LocalTableFields[] localTableFieldsArray, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		LocalTableFieldsConverter[] localTableFieldsConverterArray = new LocalTableFieldsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, localTableFieldsConverterArray, new LocalTableFieldsConverter());
		dataArrayFromConverterArray(localTableFieldsConverterArray, localTableFieldsArray);
	}

	/**
	 * Here the size is the number of values inside attribute fieldNum, one record per value; for
	 * example 2 values in attribute 5 fill slots 0 and 1 of the caller's array.
	 */
	public void fromJVar(LocalTableFields[] localTableFieldsArray, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		LocalTableFieldsConverter[] localTableFieldsConverterArray = new LocalTableFieldsConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, localTableFieldsConverterArray, new LocalTableFieldsConverter());
		dataArrayFromConverterArray(localTableFieldsConverterArray, localTableFieldsArray);
	}

	/**
	 * Takes a jVar from jVarFactory and writes this converter's thirteen members at their
	 * top-level positions, the layout that fromJVar(jVar) reads back.
	 */
	public jVar toJVar() throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, MAXIMUMCHARS_INDEX, maximumChars);
		utils.setValue(jv, MINIMUMCHARS_INDEX, minimumChars);
		utils.setValue(jv, CHARTYPE_INDEX, charType);
		utils.setValue(jv, OVERRIDEPOSSIBLE_INDEX, overridePossible);
		utils.setValue(jv, DEFAULTPOSSIBLE_INDEX, defaultPossible);
		utils.setValue(jv, NOINPUTCHANGE_INDEX, noInputChange);
		utils.setValue(jv, APPLICATIONVET_INDEX, applicationVET);
		utils.setValue(jv, APPLICATIONENRICH_INDEX, applicationEnrich);
		utils.setValue(jv, VIRTUALTABLEVALUE_INDEX, virtualTableValue);
		utils.setValue(jv, DESCRIPTION_INDEX, description);
		utils.setValue(jv, SHORTNAME_INDEX, shortName);
		utils.setValue(jv, VETTINGTABLE_INDEX, vettingTable);
		utils.setValue(jv, VETTINGTABLEREMARKS_INDEX, vettingTableRemarks);
		return jv;
	}

	/**
	 * Same layout as toJVar(), taken from a data object, so no converter state is read or changed.
	 */
	public jVar toJVar(LocalTableFields localTableFields) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, MAXIMUMCHARS_INDEX, localTableFields.getMaximumChars());
		utils.setValue(jv, MINIMUMCHARS_INDEX, localTableFields.getMinimumChars());
		utils.setValue(jv, CHARTYPE_INDEX, localTableFields.getCharType());
		utils.setValue(jv, OVERRIDEPOSSIBLE_INDEX, localTableFields.getOverridePossible());
		utils.setValue(jv, DEFAULTPOSSIBLE_INDEX, localTableFields.getDefaultPossible());
		utils.setValue(jv, NOINPUTCHANGE_INDEX, localTableFields.getNoInputChange());
		utils.setValue(jv, APPLICATIONVET_INDEX, localTableFields.getApplicationVET());
		utils.setValue(jv, APPLICATIONENRICH_INDEX, localTableFields.getApplicationEnrich());
		utils.setValue(jv, VIRTUALTABLEVALUE_INDEX, localTableFields.getVirtualTableValue());
		utils.setValue(jv, DESCRIPTION_INDEX, localTableFields.getDescription());
		utils.setValue(jv, SHORTNAME_INDEX, localTableFields.getShortName());
		utils.setValue(jv, VETTINGTABLE_INDEX, localTableFields.getVettingTable());
		utils.setValue(jv, VETTINGTABLEREMARKS_INDEX, localTableFields.getVettingTableRemarks());
		return jv;
	}

	/**
	 * Each list element becomes one attribute, element i at attribute i+1. Example: a list of
	 * three records yields attributes 1, 2 and 3; an empty list returns the factory's jVar with
	 * nothing set.
	 */
	public jVar toJVar(List<LocalTableFields> localTableFieldsList) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < localTableFieldsList.size(); i++)
		{
			LocalTableFieldsConverter localTableFieldsConverter = new LocalTableFieldsConverter();
			// Each element is copied into a converter first because setValue is given an object of
			// this class here, not a LocalTableFields.
			dataToConverter(localTableFieldsList.get(i), localTableFieldsConverter);
			utils.setValue(jv, i+1, localTableFieldsConverter);
		}
		return jv;
	}

	/**
	 * Array form of the list overload, with the same i+1 attribute numbering and the same result
	 * for an empty array.
	 */
	public jVar toJVar(LocalTableFields[] localTableFieldsArray) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < localTableFieldsArray.length; i++)
		{
			LocalTableFieldsConverter localTableFieldsConverter = new LocalTableFieldsConverter();
			dataToConverter(localTableFieldsArray[i], localTableFieldsConverter);
			utils.setValue(jv, i+1, localTableFieldsConverter);
		}
		return jv;
	}

	/**
	 * A null jVar gives a default-valued converter instead of an error; otherwise the result is
	 * fully loaded by the jVar constructor.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException
	{
		if (jv == null)
		{
			return new LocalTableFieldsConverter();
		}
		else
		{
			return new LocalTableFieldsConverter(jv);
		}
	}

	/****************************************************************
	 * jVarClient Functionality
	 ****************************************************************/

	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		// Reads all members from a jVarClient into this converter, overwriting every field. The
		// JVarClientUtils instance is fetched from getInstance on each call rather than held in a
		// field; positions use the same constants as fromJVar.
		setMaximumChars(JVarClientUtils.getInstance().getInteger(jv, MAXIMUMCHARS_INDEX));
		setMinimumChars(JVarClientUtils.getInstance().getInteger(jv, MINIMUMCHARS_INDEX));
		setCharType(JVarClientUtils.getInstance().getString(jv, CHARTYPE_INDEX));
		setOverridePossible(JVarClientUtils.getInstance().getBoolean(jv, OVERRIDEPOSSIBLE_INDEX));
		setDefaultPossible(JVarClientUtils.getInstance().getBoolean(jv, DEFAULTPOSSIBLE_INDEX));
		setNoInputChange(JVarClientUtils.getInstance().getString(jv, NOINPUTCHANGE_INDEX));
		setApplicationVET(JVarClientUtils.getInstance().getString(jv, APPLICATIONVET_INDEX));
		setApplicationEnrich(JVarClientUtils.getInstance().getString(jv, APPLICATIONENRICH_INDEX));
		setVirtualTableValue(JVarClientUtils.getInstance().getString(jv, VIRTUALTABLEVALUE_INDEX));
		setDescription(JVarClientUtils.getInstance().getString(jv, DESCRIPTION_INDEX));
		setShortName(JVarClientUtils.getInstance().getString(jv, SHORTNAME_INDEX));
		setVettingTable(JVarClientUtils.getInstance().getString(jv, VETTINGTABLE_INDEX));
		setVettingTableRemarks(JVarClientUtils.getInstance().getString(jv, VETTINGTABLEREMARKS_INDEX));
	}

	/**
	 * Loads into the caller's data object and leaves this converter's fields as they were.
	 */
	public void fromJVarClient(LocalTableFields localTableFields, jVarClient jv) throws InvalidNestLevelException
	{
		localTableFields.setMaximumChars(JVarClientUtils.getInstance().getInteger(jv, MAXIMUMCHARS_INDEX));
		localTableFields.setMinimumChars(JVarClientUtils.getInstance().getInteger(jv, MINIMUMCHARS_INDEX));
		localTableFields.setCharType(JVarClientUtils.getInstance().getString(jv, CHARTYPE_INDEX));
		localTableFields.setOverridePossible(JVarClientUtils.getInstance().getBoolean(jv, OVERRIDEPOSSIBLE_INDEX));
		localTableFields.setDefaultPossible(JVarClientUtils.getInstance().getBoolean(jv, DEFAULTPOSSIBLE_INDEX));
		localTableFields.setNoInputChange(JVarClientUtils.getInstance().getString(jv, NOINPUTCHANGE_INDEX));
		localTableFields.setApplicationVET(JVarClientUtils.getInstance().getString(jv, APPLICATIONVET_INDEX));
		localTableFields.setApplicationEnrich(JVarClientUtils.getInstance().getString(jv, APPLICATIONENRICH_INDEX));
		localTableFields.setVirtualTableValue(JVarClientUtils.getInstance().getString(jv, VIRTUALTABLEVALUE_INDEX));
		localTableFields.setDescription(JVarClientUtils.getInstance().getString(jv, DESCRIPTION_INDEX));
		localTableFields.setShortName(JVarClientUtils.getInstance().getString(jv, SHORTNAME_INDEX));
		localTableFields.setVettingTable(JVarClientUtils.getInstance().getString(jv, VETTINGTABLE_INDEX));
		localTableFields.setVettingTableRemarks(JVarClientUtils.getInstance().getString(jv, VETTINGTABLEREMARKS_INDEX));
	}

	/**
	 * Reads a record nested in attribute fieldNum; each member's position is fieldNum followed by
	 * its constant, e.g. fieldNum 6 gives charType at 6,3.
	 */
	public void fromJVarClient(LocalTableFields localTableFields, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		localTableFields.setMaximumChars(JVarClientUtils.getInstance().getInteger(jv, fieldNum, MAXIMUMCHARS_INDEX));
		localTableFields.setMinimumChars(JVarClientUtils.getInstance().getInteger(jv, fieldNum, MINIMUMCHARS_INDEX));
		localTableFields.setCharType(JVarClientUtils.getInstance().getString(jv, fieldNum, CHARTYPE_INDEX));
		localTableFields.setOverridePossible(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, OVERRIDEPOSSIBLE_INDEX));
		localTableFields.setDefaultPossible(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, DEFAULTPOSSIBLE_INDEX));
		localTableFields.setNoInputChange(JVarClientUtils.getInstance().getString(jv, fieldNum, NOINPUTCHANGE_INDEX));
		localTableFields.setApplicationVET(JVarClientUtils.getInstance().getString(jv, fieldNum, APPLICATIONVET_INDEX));
		localTableFields.setApplicationEnrich(JVarClientUtils.getInstance().getString(jv, fieldNum, APPLICATIONENRICH_INDEX));
		localTableFields.setVirtualTableValue(JVarClientUtils.getInstance().getString(jv, fieldNum, VIRTUALTABLEVALUE_INDEX));
		localTableFields.setDescription(JVarClientUtils.getInstance().getString(jv, fieldNum, DESCRIPTION_INDEX));
		localTableFields.setShortName(JVarClientUtils.getInstance().getString(jv, fieldNum, SHORTNAME_INDEX));
		localTableFields.setVettingTable(JVarClientUtils.getInstance().getString(jv, fieldNum, VETTINGTABLE_INDEX));
		localTableFields.setVettingTableRemarks(JVarClientUtils.getInstance().getString(jv, fieldNum, VETTINGTABLEREMARKS_INDEX));
	}

	/**
	 * One level deeper: positions are fieldNum, mvNum, then the member's constant.
	 */
	public void fromJVarClient(LocalTableFields localTableFields, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		localTableFields.setMaximumChars(JVarClientUtils.getInstance().getInteger(jv, fieldNum, mvNum, MAXIMUMCHARS_INDEX));
		localTableFields.setMinimumChars(JVarClientUtils.getInstance().getInteger(jv, fieldNum, mvNum, MINIMUMCHARS_INDEX));
		localTableFields.setCharType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CHARTYPE_INDEX));
		localTableFields.setOverridePossible(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, mvNum, OVERRIDEPOSSIBLE_INDEX));
		localTableFields.setDefaultPossible(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, mvNum, DEFAULTPOSSIBLE_INDEX));
		localTableFields.setNoInputChange(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NOINPUTCHANGE_INDEX));
		localTableFields.setApplicationVET(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, APPLICATIONVET_INDEX));
		localTableFields.setApplicationEnrich(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, APPLICATIONENRICH_INDEX));
		localTableFields.setVirtualTableValue(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, VIRTUALTABLEVALUE_INDEX));
		localTableFields.setDescription(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DESCRIPTION_INDEX));
		localTableFields.setShortName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SHORTNAME_INDEX));
		localTableFields.setVettingTable(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, VETTINGTABLE_INDEX));
		localTableFields.setVettingTableRemarks(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, VETTINGTABLEREMARKS_INDEX));
	}

	/**
	 * Same temporary-list path as the jVar list reader: the helper fills converters, which are
	 * then appended to the caller's list as data objects.
	 */
	public void fromJVarClient(List<LocalTableFields> localTableFieldsList, jVarClient jv) throws InvalidNestLevelException
	{
		List<LocalTableFieldsConverter> localTableFieldsConverterList = new ArrayList<LocalTableFieldsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, localTableFieldsConverterList, new LocalTableFieldsConverter());
		dataListFromConverterList(localTableFieldsConverterList, localTableFieldsList);
	}

	public void fromJVarClient(List<LocalTableFields> localTableFieldsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		List<LocalTableFieldsConverter> localTableFieldsConverterList = new ArrayList<LocalTableFieldsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, localTableFieldsConverterList, new LocalTableFieldsConverter());
		dataListFromConverterList(localTableFieldsConverterList, localTableFieldsList);
	}

	/**
	 * The temporary array length is getNumberOfAttributes of jv; the caller's array must be at
	 * least that long for the slot-by-slot copy.
	 */
	public void fromJVarClient(LocalTableFields[] localTableFieldsArray, jVarClient jv) throws InvalidNestLevelException
	{
		LocalTableFieldsConverter[] localTableFieldsConverterArray = new LocalTableFieldsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, localTableFieldsConverterArray, new LocalTableFieldsConverter());
		dataArrayFromConverterArray(localTableFieldsConverterArray, localTableFieldsArray);
	}

	/**
	 * The temporary array length is the number of values in attribute fieldNum, one record per
	 * value.
	 */
	public void fromJVarClient(LocalTableFields[] localTableFieldsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		LocalTableFieldsConverter[] localTableFieldsConverterArray = new LocalTableFieldsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, localTableFieldsConverterArray, new LocalTableFieldsConverter());
		dataArrayFromConverterArray(localTableFieldsConverterArray, localTableFieldsArray);
	}

	/**
	 * Writes this converter's members into a jVarClient from jVarClientFactory, using the same
	 * position constants as toJVar.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, MAXIMUMCHARS_INDEX, maximumChars);
		JVarClientUtils.getInstance().setValue(jv, MINIMUMCHARS_INDEX, minimumChars);
		JVarClientUtils.getInstance().setValue(jv, CHARTYPE_INDEX, charType);
		JVarClientUtils.getInstance().setValue(jv, OVERRIDEPOSSIBLE_INDEX, overridePossible);
		JVarClientUtils.getInstance().setValue(jv, DEFAULTPOSSIBLE_INDEX, defaultPossible);
		JVarClientUtils.getInstance().setValue(jv, NOINPUTCHANGE_INDEX, noInputChange);
		JVarClientUtils.getInstance().setValue(jv, APPLICATIONVET_INDEX, applicationVET);
		JVarClientUtils.getInstance().setValue(jv, APPLICATIONENRICH_INDEX, applicationEnrich);
		JVarClientUtils.getInstance().setValue(jv, VIRTUALTABLEVALUE_INDEX, virtualTableValue);
		JVarClientUtils.getInstance().setValue(jv, DESCRIPTION_INDEX, description);
		JVarClientUtils.getInstance().setValue(jv, SHORTNAME_INDEX, shortName);
		JVarClientUtils.getInstance().setValue(jv, VETTINGTABLE_INDEX, vettingTable);
		JVarClientUtils.getInstance().setValue(jv, VETTINGTABLEREMARKS_INDEX, vettingTableRemarks);
		return jv;
	}

	/**
	 * Same layout taken from a data object; this converter's state is not used.
	 */
	public jVarClient toJVarClient(LocalTableFields localTableFields) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, MAXIMUMCHARS_INDEX, localTableFields.getMaximumChars());
		JVarClientUtils.getInstance().setValue(jv, MINIMUMCHARS_INDEX, localTableFields.getMinimumChars());
		JVarClientUtils.getInstance().setValue(jv, CHARTYPE_INDEX, localTableFields.getCharType());
		JVarClientUtils.getInstance().setValue(jv, OVERRIDEPOSSIBLE_INDEX, localTableFields.getOverridePossible());
		JVarClientUtils.getInstance().setValue(jv, DEFAULTPOSSIBLE_INDEX, localTableFields.getDefaultPossible());
		JVarClientUtils.getInstance().setValue(jv, NOINPUTCHANGE_INDEX, localTableFields.getNoInputChange());
		JVarClientUtils.getInstance().setValue(jv, APPLICATIONVET_INDEX, localTableFields.getApplicationVET());
		JVarClientUtils.getInstance().setValue(jv, APPLICATIONENRICH_INDEX, localTableFields.getApplicationEnrich());
		JVarClientUtils.getInstance().setValue(jv, VIRTUALTABLEVALUE_INDEX, localTableFields.getVirtualTableValue());
		JVarClientUtils.getInstance().setValue(jv, DESCRIPTION_INDEX, localTableFields.getDescription());
		JVarClientUtils.getInstance().setValue(jv, SHORTNAME_INDEX, localTableFields.getShortName());
		JVarClientUtils.getInstance().setValue(jv, VETTINGTABLE_INDEX, localTableFields.getVettingTable());
		JVarClientUtils.getInstance().setValue(jv, VETTINGTABLEREMARKS_INDEX, localTableFields.getVettingTableRemarks());
		return jv;
	}

	/**
	 * List element i becomes attribute i+1 of a new jVarClient, each written as a converter; an
	 * empty list returns the factory's object with nothing set.
	 */
	public jVarClient toJVarClient(List<LocalTableFields> localTableFieldsList) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < localTableFieldsList.size(); i++)
		{
			LocalTableFieldsConverter localTableFieldsConverter = new LocalTableFieldsConverter();
			dataToConverter(localTableFieldsList.get(i), localTableFieldsConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, localTableFieldsConverter);
		}
		return jv;
	}

	/**
	 * Array form with the same numbering: element i goes to attribute i+1.
	 */
	public jVarClient toJVarClient(LocalTableFields[] localTableFieldsArray) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < localTableFieldsArray.length; i++)
		{
			LocalTableFieldsConverter localTableFieldsConverter = new LocalTableFieldsConverter();
			dataToConverter(localTableFieldsArray[i], localTableFieldsConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, localTableFieldsConverter);
		}
		return jv;
	}

	/**
	 * Null-tolerant factory for the jVarClient side, mirroring get(jVar): null gives defaults,
	 * anything else is loaded through fromJVarClient.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException
	{
		if (jv == null)
		{
			return new LocalTableFieldsConverter();
		}
		else
		{
			return new LocalTableFieldsConverter(jv);
		}
	}

	/****************************************************************
	 * JDyn Functionality
	 ****************************************************************/
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException
	{
		// Reads members from a JDynArray through the JDynUtils singleton into this converter,
		// overwriting every field; the JDynArray constructor depends on it.
		setMaximumChars(JDynUtils.getInstance().getInteger(jd, MAXIMUMCHARS_INDEX));
		setMinimumChars(JDynUtils.getInstance().getInteger(jd, MINIMUMCHARS_INDEX));
		setCharType(JDynUtils.getInstance().getString(jd, CHARTYPE_INDEX));
		setOverridePossible(JDynUtils.getInstance().getBoolean(jd, OVERRIDEPOSSIBLE_INDEX));
		setDefaultPossible(JDynUtils.getInstance().getBoolean(jd, DEFAULTPOSSIBLE_INDEX));
		setNoInputChange(JDynUtils.getInstance().getString(jd, NOINPUTCHANGE_INDEX));
		setApplicationVET(JDynUtils.getInstance().getString(jd, APPLICATIONVET_INDEX));
		setApplicationEnrich(JDynUtils.getInstance().getString(jd, APPLICATIONENRICH_INDEX));
		setVirtualTableValue(JDynUtils.getInstance().getString(jd, VIRTUALTABLEVALUE_INDEX));
		setDescription(JDynUtils.getInstance().getString(jd, DESCRIPTION_INDEX));
		setShortName(JDynUtils.getInstance().getString(jd, SHORTNAME_INDEX));
		setVettingTable(JDynUtils.getInstance().getString(jd, VETTINGTABLE_INDEX));
		setVettingTableRemarks(JDynUtils.getInstance().getString(jd, VETTINGTABLEREMARKS_INDEX));
	}

	/**
	 * Loads the top-level positions of jd into the caller's data object; this converter is left
	 * unchanged.
	 */
	public void fromJDyn(LocalTableFields localTableFields, JDynArray jd) throws InvalidNestLevelException
	{
		localTableFields.setMaximumChars(JDynUtils.getInstance().getInteger(jd, MAXIMUMCHARS_INDEX));
		localTableFields.setMinimumChars(JDynUtils.getInstance().getInteger(jd, MINIMUMCHARS_INDEX));
		localTableFields.setCharType(JDynUtils.getInstance().getString(jd, CHARTYPE_INDEX));
		localTableFields.setOverridePossible(JDynUtils.getInstance().getBoolean(jd, OVERRIDEPOSSIBLE_INDEX));
		localTableFields.setDefaultPossible(JDynUtils.getInstance().getBoolean(jd, DEFAULTPOSSIBLE_INDEX));
		localTableFields.setNoInputChange(JDynUtils.getInstance().getString(jd, NOINPUTCHANGE_INDEX));
		localTableFields.setApplicationVET(JDynUtils.getInstance().getString(jd, APPLICATIONVET_INDEX));
		localTableFields.setApplicationEnrich(JDynUtils.getInstance().getString(jd, APPLICATIONENRICH_INDEX));
		localTableFields.setVirtualTableValue(JDynUtils.getInstance().getString(jd, VIRTUALTABLEVALUE_INDEX));
		localTableFields.setDescription(JDynUtils.getInstance().getString(jd, DESCRIPTION_INDEX));
		localTableFields.setShortName(JDynUtils.getInstance().getString(jd, SHORTNAME_INDEX));
		localTableFields.setVettingTable(JDynUtils.getInstance().getString(jd, VETTINGTABLE_INDEX));
		localTableFields.setVettingTableRemarks(JDynUtils.getInstance().getString(jd, VETTINGTABLEREMARKS_INDEX));
	}

	/**
	 * Reads a record nested in attribute fieldNum. Example: with fieldNum 3, maximumChars comes
	 * from attribute 3 value 1 and charType from attribute 3 value 3.
	 */
	public void fromJDyn(LocalTableFields localTableFields, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		localTableFields.setMaximumChars(JDynUtils.getInstance().getInteger(jd, fieldNum, MAXIMUMCHARS_INDEX));
		localTableFields.setMinimumChars(JDynUtils.getInstance().getInteger(jd, fieldNum, MINIMUMCHARS_INDEX));
		localTableFields.setCharType(JDynUtils.getInstance().getString(jd, fieldNum, CHARTYPE_INDEX));
		localTableFields.setOverridePossible(JDynUtils.getInstance().getBoolean(jd, fieldNum, OVERRIDEPOSSIBLE_INDEX));
		localTableFields.setDefaultPossible(JDynUtils.getInstance().getBoolean(jd, fieldNum, DEFAULTPOSSIBLE_INDEX));
		localTableFields.setNoInputChange(JDynUtils.getInstance().getString(jd, fieldNum, NOINPUTCHANGE_INDEX));
		localTableFields.setApplicationVET(JDynUtils.getInstance().getString(jd, fieldNum, APPLICATIONVET_INDEX));
		localTableFields.setApplicationEnrich(JDynUtils.getInstance().getString(jd, fieldNum, APPLICATIONENRICH_INDEX));
		localTableFields.setVirtualTableValue(JDynUtils.getInstance().getString(jd, fieldNum, VIRTUALTABLEVALUE_INDEX));
		localTableFields.setDescription(JDynUtils.getInstance().getString(jd, fieldNum, DESCRIPTION_INDEX));
		localTableFields.setShortName(JDynUtils.getInstance().getString(jd, fieldNum, SHORTNAME_INDEX));
		localTableFields.setVettingTable(JDynUtils.getInstance().getString(jd, fieldNum, VETTINGTABLE_INDEX));
		localTableFields.setVettingTableRemarks(JDynUtils.getInstance().getString(jd, fieldNum, VETTINGTABLEREMARKS_INDEX));
	}

	/**
	 * Members come from sub-values of one value: with fieldNum 3 and valueNum 2, description is
	 * read from attribute 3, value 2, sub-value 10.
	 */
	public void fromJDyn(LocalTableFields localTableFields, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		localTableFields.setMaximumChars(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, MAXIMUMCHARS_INDEX));
		localTableFields.setMinimumChars(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, MINIMUMCHARS_INDEX));
		localTableFields.setCharType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CHARTYPE_INDEX));
		localTableFields.setOverridePossible(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, OVERRIDEPOSSIBLE_INDEX));
		localTableFields.setDefaultPossible(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, DEFAULTPOSSIBLE_INDEX));
		localTableFields.setNoInputChange(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NOINPUTCHANGE_INDEX));
		localTableFields.setApplicationVET(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, APPLICATIONVET_INDEX));
		localTableFields.setApplicationEnrich(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, APPLICATIONENRICH_INDEX));
		localTableFields.setVirtualTableValue(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, VIRTUALTABLEVALUE_INDEX));
		localTableFields.setDescription(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DESCRIPTION_INDEX));
		localTableFields.setShortName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SHORTNAME_INDEX));
		localTableFields.setVettingTable(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, VETTINGTABLE_INDEX));
		localTableFields.setVettingTableRemarks(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, VETTINGTABLEREMARKS_INDEX));
	}

	/**
	 * Temporary-converter path as in the other formats, with the records taken from the whole
	 * JDynArray and appended to the caller's list.
	 */
	public void fromJDyn(List<LocalTableFields> localTableFieldsList, JDynArray jd) throws InvalidNestLevelException
	{
		List<LocalTableFieldsConverter> localTableFieldsConverterList = new ArrayList<LocalTableFieldsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, localTableFieldsConverterList, new LocalTableFieldsConverter());
		dataListFromConverterList(localTableFieldsConverterList, localTableFieldsList);
	}

	public void fromJDyn(List<LocalTableFields> localTableFieldsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		List<LocalTableFieldsConverter> localTableFieldsConverterList = new ArrayList<LocalTableFieldsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, localTableFieldsConverterList, new LocalTableFieldsConverter());
		dataListFromConverterList(localTableFieldsConverterList, localTableFieldsList);
	}

	/**
	 * Reading a list at this depth is left entirely to getJDynObjectList; the matching toJDyn
	 * overload accepts only an empty list here.
	 */
	public void fromJDyn(List<LocalTableFields> localTableFieldsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		List<LocalTableFieldsConverter> localTableFieldsConverterList = new ArrayList<LocalTableFieldsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, localTableFieldsConverterList, new LocalTableFieldsConverter());
		dataListFromConverterList(localTableFieldsConverterList, localTableFieldsList);
	}

	/**
	 * Uses the JDynArray's own getNumberOfAttributes to size the temporary array, one record per
	 * attribute.
	 */
	public void fromJDyn(LocalTableFields[] localTableFieldsArray, JDynArray jd) throws InvalidNestLevelException
	{
		LocalTableFieldsConverter[] localTableFieldsConverterArray = new LocalTableFieldsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, localTableFieldsConverterArray, new LocalTableFieldsConverter());
		dataArrayFromConverterArray(localTableFieldsConverterArray, localTableFieldsArray);
	}

	/**
	 * Sized by getNumberOfValues(fieldNum), one record per value of that attribute, which matches
	 * toJDyn(array, jd, fieldNum) writing element i at value i+1.
	 */
	public void fromJDyn(LocalTableFields[] localTableFieldsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		LocalTableFieldsConverter[] localTableFieldsConverterArray = new LocalTableFieldsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, localTableFieldsConverterArray, new LocalTableFieldsConverter());
		dataArrayFromConverterArray(localTableFieldsConverterArray, localTableFieldsArray);
	}

	/**
	 * The sub-values at fieldNum/valueNum hold the members of one record, so at most slot 0 of
	 * the caller's array is written. That array must already hold at least one slot, or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public void fromJDyn(LocalTableFields[] localTableFieldsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// Example: with 0 sub-values the bound is min(1, 0) = 0 and nothing is written; with 13
		// sub-values the bound is min(1, 13) = 1, so the loop runs once.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++)
		{
			LocalTableFields localTableFields = new LocalTableFields();
			// The read uses fieldNum and valueNum, not i, so the single record is built from the
			// sub-values of that one value.
			fromJDyn(localTableFields, jd, fieldNum, valueNum);
			localTableFieldsArray[i-1] = localTableFields;
		}
	}

	/**
	 * Writes this converter's members as raw Integer, String and Boolean values, whereas the
	 * data-object overloads below first pass each member through getStringValue; the text each
	 * path yields is decided by JDynUtils.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, MAXIMUMCHARS_INDEX, maximumChars);
		JDynUtils.getInstance().setValue(jd, MINIMUMCHARS_INDEX, minimumChars);
		JDynUtils.getInstance().setValue(jd, CHARTYPE_INDEX, charType);
		JDynUtils.getInstance().setValue(jd, OVERRIDEPOSSIBLE_INDEX, overridePossible);
		JDynUtils.getInstance().setValue(jd, DEFAULTPOSSIBLE_INDEX, defaultPossible);
		JDynUtils.getInstance().setValue(jd, NOINPUTCHANGE_INDEX, noInputChange);
		JDynUtils.getInstance().setValue(jd, APPLICATIONVET_INDEX, applicationVET);
		JDynUtils.getInstance().setValue(jd, APPLICATIONENRICH_INDEX, applicationEnrich);
		JDynUtils.getInstance().setValue(jd, VIRTUALTABLEVALUE_INDEX, virtualTableValue);
		JDynUtils.getInstance().setValue(jd, DESCRIPTION_INDEX, description);
		JDynUtils.getInstance().setValue(jd, SHORTNAME_INDEX, shortName);
		JDynUtils.getInstance().setValue(jd, VETTINGTABLE_INDEX, vettingTable);
		JDynUtils.getInstance().setValue(jd, VETTINGTABLEREMARKS_INDEX, vettingTableRemarks);
		return jd;
	}

	/**
	 * Each member is turned into a string by getStringValue before setValue places it at its
	 * top-level position of a new JDynArray.
	 */
	public JDynArray toJDyn(LocalTableFields localTableFields) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, MAXIMUMCHARS_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getMaximumChars()));
		JDynUtils.getInstance().setValue(jd, MINIMUMCHARS_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getMinimumChars()));
		JDynUtils.getInstance().setValue(jd, CHARTYPE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getCharType()));
		JDynUtils.getInstance().setValue(jd, OVERRIDEPOSSIBLE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getOverridePossible()));
		JDynUtils.getInstance().setValue(jd, DEFAULTPOSSIBLE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getDefaultPossible()));
		JDynUtils.getInstance().setValue(jd, NOINPUTCHANGE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getNoInputChange()));
		JDynUtils.getInstance().setValue(jd, APPLICATIONVET_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getApplicationVET()));
		JDynUtils.getInstance().setValue(jd, APPLICATIONENRICH_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getApplicationEnrich()));
		JDynUtils.getInstance().setValue(jd, VIRTUALTABLEVALUE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getVirtualTableValue()));
		JDynUtils.getInstance().setValue(jd, DESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getDescription()));
		JDynUtils.getInstance().setValue(jd, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getShortName()));
		JDynUtils.getInstance().setValue(jd, VETTINGTABLE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getVettingTable()));
		JDynUtils.getInstance().setValue(jd, VETTINGTABLEREMARKS_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getVettingTableRemarks()));
		return jd;
	}

	/**
	 * Writes one record into the caller's JDynArray rather than a new one; members go to values 1
	 * to 13 of attribute fieldNum, e.g. shortName at fieldNum,11.
	 */
	public void toJDyn(LocalTableFields localTableFields, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		JDynUtils.getInstance().setValue(jd, fieldNum, MAXIMUMCHARS_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getMaximumChars()));
		JDynUtils.getInstance().setValue(jd, fieldNum, MINIMUMCHARS_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getMinimumChars()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CHARTYPE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getCharType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, OVERRIDEPOSSIBLE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getOverridePossible()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DEFAULTPOSSIBLE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getDefaultPossible()));
		JDynUtils.getInstance().setValue(jd, fieldNum, NOINPUTCHANGE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getNoInputChange()));
		JDynUtils.getInstance().setValue(jd, fieldNum, APPLICATIONVET_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getApplicationVET()));
		JDynUtils.getInstance().setValue(jd, fieldNum, APPLICATIONENRICH_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getApplicationEnrich()));
		JDynUtils.getInstance().setValue(jd, fieldNum, VIRTUALTABLEVALUE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getVirtualTableValue()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getDescription()));
		JDynUtils.getInstance().setValue(jd, fieldNum, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getShortName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, VETTINGTABLE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getVettingTable()));
		JDynUtils.getInstance().setValue(jd, fieldNum, VETTINGTABLEREMARKS_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getVettingTableRemarks()));
	}

	/**
	 * One level deeper: members go to sub-values 1 to 13 of value valueNum in attribute fieldNum,
	 * so fieldNum 2 and valueNum 3 put shortName at 2,3,11.
	 */
	public void toJDyn(LocalTableFields localTableFields, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MAXIMUMCHARS_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getMaximumChars()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MINIMUMCHARS_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getMinimumChars()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CHARTYPE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getCharType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, OVERRIDEPOSSIBLE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getOverridePossible()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEFAULTPOSSIBLE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getDefaultPossible()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NOINPUTCHANGE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getNoInputChange()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, APPLICATIONVET_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getApplicationVET()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, APPLICATIONENRICH_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getApplicationEnrich()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, VIRTUALTABLEVALUE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getVirtualTableValue()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getDescription()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getShortName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, VETTINGTABLE_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getVettingTable()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, VETTINGTABLEREMARKS_INDEX, JDynUtils.getInstance().getStringValue(localTableFields.getVettingTableRemarks()));
	}

	/**
	 * The list is converted to converters first because setJDynObjectList takes converters; how
	 * the records are laid out is then up to that helper.
	 */
	public JDynArray toJDyn(List<LocalTableFields> localTableFieldsList) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		List<LocalTableFieldsConverter> localTableFieldsConverterList = new ArrayList<LocalTableFieldsConverter>();
		dataListToConverterList(localTableFieldsList, localTableFieldsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, localTableFieldsConverterList);
		return jd;
	}

	/**
	 * Same conversion, with the records placed within attribute fieldNum of the caller's JDynArray
	 * by setJDynObjectList.
	 */
	public void toJDyn(List<LocalTableFields> localTableFieldsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		List<LocalTableFieldsConverter> localTableFieldsConverterList = new ArrayList<LocalTableFieldsConverter>();
		dataListToConverterList(localTableFieldsList, localTableFieldsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, localTableFieldsConverterList);
	}

	/**
	 * At this depth a record's members already occupy the sub-values, so there is no lower level
	 * left to hold a list of records.
	 */
	public void toJDyn(List<LocalTableFields> localTableFieldsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// Any non-empty list throws InvalidNestLevelException through illegalNestLevel before
		// anything is written into jd.
		if (localTableFieldsList.size() > 0)
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			// An empty list instead inserts an empty string at fieldNum, valueNum, sub-value 1.
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Element i is written into attribute i+1 with its members as values, so an array of two gives
	 * attributes 1 and 2, each holding values 1 to 13; unlike the list overload, this path writes
	 * directly and does not use setJDynObjectList.
	 */
	public JDynArray toJDyn(LocalTableFields[] localTableFieldsArray) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		for (int i = 0; i < localTableFieldsArray.length; i++)
		{
			// A null element throws NullPointerException from its first getter, after the earlier
			// elements are already in jd.
			toJDyn(localTableFieldsArray[i], jd, i+1);
		}
		return jd;
	}

	/**
	 * Element i goes to value i+1 of attribute fieldNum with its members as sub-values: two
	 * elements at fieldNum 4 fill 4,1,1 to 4,1,13 and 4,2,1 to 4,2,13.
	 */
	public void toJDyn(LocalTableFields[] localTableFieldsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		for (int i = 0; i < localTableFieldsArray.length; i++)
		{
			toJDyn(localTableFieldsArray[i], jd, fieldNum, i+1);
		}
	}

	/**
	 * Same depth limit as the list overload: any element at all throws, and an empty array inserts
	 * an empty string at fieldNum, valueNum, 1.
	 */
	public void toJDyn(LocalTableFields[] localTableFieldsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		if ((localTableFieldsArray.length > 0))
		{
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
		{
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws and never returns, so in its callers only the empty-input branch ever writes
	 * to jd.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Null-tolerant factory for the JDynArray side: null gives a default converter, anything else
	 * a converter loaded through fromJDyn.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException
	{
		if (jd == null)
		{
			return new LocalTableFieldsConverter();
		}
		else
		{
			return new LocalTableFieldsConverter(jd);
		}
	}
}
