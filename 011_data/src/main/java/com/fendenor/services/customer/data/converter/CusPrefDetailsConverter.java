/*
 * Moves three string values between a CusPrefDetails data object and three positional record
 * formats: jVar, jVarClient and JDynArray. Each value keeps the same 1-based position in every
 * format. The single-record read and write methods work either on the converter's own fields or
 * directly on a CusPrefDetails argument. The list and array forms make one temporary converter per
 * element, using dataToConverter and dataFromConverter. The reading utilities also get a fresh
 * converter, whose get overloads build a converter from a record, or an empty one when given null.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.CusPrefDetails;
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

public class CusPrefDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Fixed 1-based positions of the three values, shared by every read and write below; changing
	 * one moves that value in all three formats at once, so stored records written with the old
	 * layout would be read into the wrong fields.
	 */
	final int DEFAULTSTMTFQU1_INDEX = 1;
	final int PRINTATTRNAME_INDEX = 2;
	final int PRINTATTRVALUE_INDEX = 3;

	/**
	 * Backing state used only by the no-argument to... methods and the single-argument from...
	 * methods; the overloads that take a CusPrefDetails ignore these fields.
	 */
	private String defaultStmtFqu1;
	private String printAttrName;
	private String printAttrValue;

	/**
	 * Yields a converter whose three fields are empty strings rather than null; the list and array
	 * readers pass such an instance to the utility classes alongside the record.
	 */
	public CusPrefDetailsConverter() {
		init();
	}

	/**
	 * Starting from empty strings means a converter that was never filled still writes three
	 * defined values from toJVar, toJVarClient or toJDyn.
	 */
	private void init() {
		defaultStmtFqu1 = "";
		printAttrName = "";
		printAttrValue = "";
	}

	/**
	 * Fields are reset before reading, so any position fromJVar does not overwrite would still
	 * hold an empty string.
	 */
	public CusPrefDetailsConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * Same pattern as the jVar constructor, reading through JVarClientUtils instead.
	 */
	public CusPrefDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same pattern again for a JDynArray, reading through the JDynUtils singleton.
	 */
	public CusPrefDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String getDefaultStmtFqu1() {
		return defaultStmtFqu1;
	}

	public String getPrintAttrName() {
		return printAttrName;
	}

	public String getPrintAttrValue() {
		return printAttrValue;
	}

	public void setDefaultStmtFqu1(String newDefaultStmtFqu1) {
		defaultStmtFqu1 = newDefaultStmtFqu1;
	}

	public void setPrintAttrName(String newPrintAttrName) {
		printAttrName = newPrintAttrName;
	}

	public void setPrintAttrValue(String newPrintAttrValue) {
		printAttrValue = newPrintAttrValue;
	}

	/**
	 * Copies all three values by reference from source into target; a null source or target raises
	 * NullPointerException on the first call.
	 */
	public void dataToConverter(CusPrefDetails source, CusPrefDetailsConverter target) throws InvalidNestLevelException {
		target.setDefaultStmtFqu1(source.getDefaultStmtFqu1());
		target.setPrintAttrName(source.getPrintAttrName());
		target.setPrintAttrValue(source.getPrintAttrValue());
	}

	/**
	 * Mirror of dataToConverter, copying from a converter into a plain data object.
	 */
	public void dataFromConverter(CusPrefDetailsConverter source, CusPrefDetails target) throws InvalidNestLevelException {
		target.setDefaultStmtFqu1(source.getDefaultStmtFqu1());
		target.setPrintAttrName(source.getPrintAttrName());
		target.setPrintAttrValue(source.getPrintAttrValue());
	}

	/**
	 * Appends one new converter per source element in the same order; the target list is not
	 * cleared first, so existing entries stay ahead of the new ones and an empty source leaves it
	 * unchanged.
	 */
	public void dataListToConverterList(List<CusPrefDetails> sourceList, List<CusPrefDetailsConverter> targetList) throws InvalidNestLevelException {

		for (int i = 0; i < sourceList.size(); i ++) {
			CusPrefDetailsConverter cusPrefDetailsConverter = new CusPrefDetailsConverter();
			dataToConverter(sourceList.get(i), cusPrefDetailsConverter);
			targetList.add(cusPrefDetailsConverter);
		}
	}

	/**
	 * Mirror of dataListToConverterList, appending new CusPrefDetails objects after any entries
	 * already in targetList.
	 */
	public void dataListFromConverterList(List<CusPrefDetailsConverter> sourceList, List<CusPrefDetails> targetList) throws InvalidNestLevelException {

		for (int i = 0; i < sourceList.size(); i ++) {
			CusPrefDetails cusPrefDetails = new CusPrefDetails();
			dataFromConverter(sourceList.get(i), cusPrefDetails);
			targetList.add(cusPrefDetails);
		}
	}

	/**
	 * Writes slot i of targetArray for each source index i, so targetArray must be at least as
	 * long as sourceArray or an ArrayIndexOutOfBoundsException is thrown; extra target slots are
	 * left as they were.
	 */
	public void dataArrayToConverterArray(CusPrefDetails[] sourceArray, CusPrefDetailsConverter[] targetArray) throws InvalidNestLevelException {

		for (int i = 0; i < sourceArray.length; i ++) {
			CusPrefDetailsConverter cusPrefDetailsConverter = new CusPrefDetailsConverter();
			dataToConverter(sourceArray[i], cusPrefDetailsConverter);
			targetArray[i] = cusPrefDetailsConverter;
		}
	}

	/**
	 * Same length rule as dataArrayToConverterArray; a null element in sourceArray makes
	 * dataFromConverter throw NullPointerException.
	 */
	public void dataArrayFromConverterArray(CusPrefDetailsConverter[] sourceArray, CusPrefDetails[] targetArray) throws InvalidNestLevelException {

		for (int i = 0; i < sourceArray.length; i ++ ) {
			CusPrefDetails cusPrefDetails = new CusPrefDetails();
			dataFromConverter(sourceArray[i], cusPrefDetails);
			targetArray[i] = cusPrefDetails;
		}
	}

	/**
	 * Replaces this converter's three fields with the strings at positions 1, 2 and 3 of jv.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException { 
		JVarUtils utils = new JVarUtils();
		setDefaultStmtFqu1(utils.getString(jv, DEFAULTSTMTFQU1_INDEX));
		setPrintAttrName(utils.getString(jv, PRINTATTRNAME_INDEX));
		setPrintAttrValue(utils.getString(jv, PRINTATTRVALUE_INDEX));
	}

	public void fromJVar(CusPrefDetails cusPrefDetails, jVar jv) throws InvalidNestLevelException { 
		JVarUtils utils = new JVarUtils();
		cusPrefDetails.setDefaultStmtFqu1(utils.getString(jv, DEFAULTSTMTFQU1_INDEX));
		cusPrefDetails.setPrintAttrName(utils.getString(jv, PRINTATTRNAME_INDEX));
		cusPrefDetails.setPrintAttrValue(utils.getString(jv, PRINTATTRVALUE_INDEX));
	}

	/**
	 * Reads the three values one level down, inside field fieldNum of jv, at sub-positions 1 to 3;
	 * this is how one details record is embedded within a single field of a larger record.
	 */
	public void fromJVar(CusPrefDetails cusPrefDetails, jVar jv, int fieldNum) throws InvalidNestLevelException { 
		JVarUtils utils = new JVarUtils();
		cusPrefDetails.setDefaultStmtFqu1(utils.getString(jv, fieldNum, DEFAULTSTMTFQU1_INDEX));
		cusPrefDetails.setPrintAttrName(utils.getString(jv, fieldNum, PRINTATTRNAME_INDEX));
		cusPrefDetails.setPrintAttrValue(utils.getString(jv, fieldNum, PRINTATTRVALUE_INDEX));
	}

	/**
	 * Two levels down: the values sit at sub-positions 1 to 3 under field fieldNum, value mvNum.
	 */
	public void fromJVar(CusPrefDetails cusPrefDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException { 
		JVarUtils utils = new JVarUtils();
		cusPrefDetails.setDefaultStmtFqu1(utils.getString(jv, fieldNum, mvNum, DEFAULTSTMTFQU1_INDEX));
		cusPrefDetails.setPrintAttrName(utils.getString(jv, fieldNum, mvNum, PRINTATTRNAME_INDEX));
		cusPrefDetails.setPrintAttrValue(utils.getString(jv, fieldNum, mvNum, PRINTATTRVALUE_INDEX));
	}

	/**
	 * JVarUtils fills a temporary converter list from jv, and the result is appended to
	 * cusPrefDetailsList as new data objects, so anything already in that list is kept.
	 */
	public void fromJVar(List<CusPrefDetails> cusPrefDetailsList, jVar jv) throws InvalidNestLevelException { 
		JVarUtils utils = new JVarUtils();
		List<CusPrefDetailsConverter> cusPrefDetailsConverterList = new ArrayList<CusPrefDetailsConverter>();
		utils.getJVarObjectList(jv, cusPrefDetailsConverterList, new CusPrefDetailsConverter());
		dataListFromConverterList(cusPrefDetailsConverterList, cusPrefDetailsList);
	}

	/**
	 * As the two-argument list reader, but the list is taken from inside field fieldNum.
	 */
	public void fromJVar(List<CusPrefDetails> cusPrefDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException { 
		JVarUtils utils = new JVarUtils();
		List<CusPrefDetailsConverter> cusPrefDetailsConverterList = new ArrayList<CusPrefDetailsConverter>();
		utils.getJVarObjectList(jv, fieldNum, cusPrefDetailsConverterList, new CusPrefDetailsConverter());
		dataListFromConverterList(cusPrefDetailsConverterList, cusPrefDetailsList);
	}

	/**
	 * The temporary array is sized to jv's attribute count, and dataArrayFromConverterArray writes
	 * one slot per converter, so the caller's array must be at least that long; for example, a jv
	 * with 4 attributes needs an array of length 4 or more.
	 */
	public void fromJVar(CusPrefDetails cusPrefDetailsArray[], jVar jv) throws InvalidNestLevelException { 

		JVarUtils utils = new JVarUtils();
		CusPrefDetailsConverter[] cusPrefDetailsConverterArray = new CusPrefDetailsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, cusPrefDetailsConverterArray, new CusPrefDetailsConverter());
		dataArrayFromConverterArray(cusPrefDetailsConverterArray, cusPrefDetailsArray);
	}

	/**
	 * Sized by the number of values in field fieldNum rather than by the attribute count; the same
	 * rule on the caller's array length applies.
	 */
	public void fromJVar(CusPrefDetails cusPrefDetailsArray[], jVar jv, int fieldNum) throws InvalidNestLevelException { 

		JVarUtils utils = new JVarUtils();
		CusPrefDetailsConverter[] cusPrefDetailsConverterArray = new CusPrefDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, cusPrefDetailsConverterArray, new CusPrefDetailsConverter());
		dataArrayFromConverterArray(cusPrefDetailsConverterArray, cusPrefDetailsArray);
	}

	/**
	 * Builds a new jVar from the factory and writes this converter's own fields at positions 1 to
	 * 3.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, DEFAULTSTMTFQU1_INDEX, defaultStmtFqu1);
		utils.setValue(jv, PRINTATTRNAME_INDEX, printAttrName);
		utils.setValue(jv, PRINTATTRVALUE_INDEX, printAttrValue);
		return jv;
	}
    
	public jVar toJVar(CusPrefDetails cusPrefDetails) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, DEFAULTSTMTFQU1_INDEX, cusPrefDetails.getDefaultStmtFqu1());
		utils.setValue(jv, PRINTATTRNAME_INDEX, cusPrefDetails.getPrintAttrName());
		utils.setValue(jv, PRINTATTRVALUE_INDEX, cusPrefDetails.getPrintAttrValue());
		return jv;
	}

	/**
	 * Element i is converted and written as a whole object at position i+1, so a three-element
	 * list fills positions 1, 2 and 3; an empty list returns the factory jVar untouched.
	 */
	public jVar toJVar(List<CusPrefDetails> cusPrefDetailsList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < cusPrefDetailsList.size(); i ++) {
			CusPrefDetailsConverter cusPrefDetailsConverter = new CusPrefDetailsConverter();
			dataToConverter(cusPrefDetailsList.get(i), cusPrefDetailsConverter);
			utils.setValue(jv, (i+1), cusPrefDetailsConverter);
		}
		return jv;
	}

	/**
	 * Same position mapping as the list overload; a null element makes dataToConverter throw
	 * NullPointerException.
	 */
	public jVar toJVar(CusPrefDetails[] cusPrefDetailsArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < cusPrefDetailsArray.length; i ++) {
			CusPrefDetailsConverter cusPrefDetailsConverter = new CusPrefDetailsConverter();
			dataToConverter(cusPrefDetailsArray[i], cusPrefDetailsConverter);
			utils.setValue(jv, (i+1), cusPrefDetailsConverter);
		}
		return jv;
	}

	/**
	 * Factory hook for the jVar path: null gives a converter with empty-string fields, and
	 * anything else gives one read through fromJVar.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new CusPrefDetailsConverter();
		} else {
			return new CusPrefDetailsConverter(jv);
		}
	}

	/**
	 * Same three reads as fromJVar, through the JVarClientUtils singleton and a jVarClient.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException { 
		setDefaultStmtFqu1(JVarClientUtils.getInstance().getString(jv, DEFAULTSTMTFQU1_INDEX));
		setPrintAttrName(JVarClientUtils.getInstance().getString(jv, PRINTATTRNAME_INDEX));
		setPrintAttrValue(JVarClientUtils.getInstance().getString(jv, PRINTATTRVALUE_INDEX));
	}

	public void fromJVarClient(CusPrefDetails cusPrefDetails, jVarClient jv) throws InvalidNestLevelException { 
		cusPrefDetails.setDefaultStmtFqu1(JVarClientUtils.getInstance().getString(jv, DEFAULTSTMTFQU1_INDEX));
		cusPrefDetails.setPrintAttrName(JVarClientUtils.getInstance().getString(jv, PRINTATTRNAME_INDEX));
		cusPrefDetails.setPrintAttrValue(JVarClientUtils.getInstance().getString(jv, PRINTATTRVALUE_INDEX));
	}

	/**
	 * Reads sub-positions 1 to 3 inside field fieldNum of the client record.
	 */
	public void fromJVarClient(CusPrefDetails cusPrefDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException { 
		cusPrefDetails.setDefaultStmtFqu1(JVarClientUtils.getInstance().getString(jv, fieldNum, DEFAULTSTMTFQU1_INDEX));
		cusPrefDetails.setPrintAttrName(JVarClientUtils.getInstance().getString(jv, fieldNum, PRINTATTRNAME_INDEX));
		cusPrefDetails.setPrintAttrValue(JVarClientUtils.getInstance().getString(jv, fieldNum, PRINTATTRVALUE_INDEX));
	}

	/**
	 * Reads sub-positions 1 to 3 under field fieldNum, value mvNum.
	 */
	public void fromJVarClient(CusPrefDetails cusPrefDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException { 
		cusPrefDetails.setDefaultStmtFqu1(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DEFAULTSTMTFQU1_INDEX));
		cusPrefDetails.setPrintAttrName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PRINTATTRNAME_INDEX));
		cusPrefDetails.setPrintAttrValue(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PRINTATTRVALUE_INDEX));
	}

	/**
	 * Builds converters through JVarClientUtils and appends the results to cusPrefDetailsList,
	 * keeping its existing entries.
	 */
	public void fromJVarClient(List<CusPrefDetails> cusPrefDetailsList, jVarClient jv) throws InvalidNestLevelException { 
		List<CusPrefDetailsConverter> cusPrefDetailsConverterList = new ArrayList<CusPrefDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, cusPrefDetailsConverterList, new CusPrefDetailsConverter());
		dataListFromConverterList(cusPrefDetailsConverterList, cusPrefDetailsList);
	}

	public void fromJVarClient(List<CusPrefDetails> cusPrefDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException { 
		List<CusPrefDetailsConverter> cusPrefDetailsConverterList = new ArrayList<CusPrefDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, cusPrefDetailsConverterList, new CusPrefDetailsConverter());
		dataListFromConverterList(cusPrefDetailsConverterList, cusPrefDetailsList);
	}

	/**
	 * Array size comes from the client record's attribute count; the caller's array must be at
	 * least that long.
	 */
	public void fromJVarClient(CusPrefDetails cusPrefDetailsArray[], jVarClient jv) throws InvalidNestLevelException { 

		CusPrefDetailsConverter[] cusPrefDetailsConverterArray = new CusPrefDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, cusPrefDetailsConverterArray, new CusPrefDetailsConverter());
		dataArrayFromConverterArray(cusPrefDetailsConverterArray, cusPrefDetailsArray);
	}

	/**
	 * Sized by the number of values in field fieldNum; the same length rule applies.
	 */
	public void fromJVarClient(CusPrefDetails cusPrefDetailsArray[], jVarClient jv, int fieldNum) throws InvalidNestLevelException { 

		CusPrefDetailsConverter[] cusPrefDetailsConverterArray = new CusPrefDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, cusPrefDetailsConverterArray, new CusPrefDetailsConverter());
		dataArrayFromConverterArray(cusPrefDetailsConverterArray, cusPrefDetailsArray);
	}

	/**
	 * Writes this converter's own fields into a new jVarClient at positions 1 to 3.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, DEFAULTSTMTFQU1_INDEX, defaultStmtFqu1);
		JVarClientUtils.getInstance().setValue(jv, PRINTATTRNAME_INDEX, printAttrName);
		JVarClientUtils.getInstance().setValue(jv, PRINTATTRVALUE_INDEX, printAttrValue);
		return jv;
	}
    
	public jVarClient toJVarClient(CusPrefDetails cusPrefDetails) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, DEFAULTSTMTFQU1_INDEX, cusPrefDetails.getDefaultStmtFqu1());
		JVarClientUtils.getInstance().setValue(jv, PRINTATTRNAME_INDEX, cusPrefDetails.getPrintAttrName());
		JVarClientUtils.getInstance().setValue(jv, PRINTATTRVALUE_INDEX, cusPrefDetails.getPrintAttrValue());
		return jv;
	}

	/**
	 * Element i goes to position i+1 as a whole converter; an empty list returns the new client
	 * record untouched.
	 */
	public jVarClient toJVarClient(List<CusPrefDetails> cusPrefDetailsList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < cusPrefDetailsList.size(); i ++) {
			CusPrefDetailsConverter cusPrefDetailsConverter = new CusPrefDetailsConverter();
			dataToConverter(cusPrefDetailsList.get(i), cusPrefDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, (i+1), cusPrefDetailsConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(CusPrefDetails[] cusPrefDetailsArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < cusPrefDetailsArray.length; i ++) {
			CusPrefDetailsConverter cusPrefDetailsConverter = new CusPrefDetailsConverter();
			dataToConverter(cusPrefDetailsArray[i], cusPrefDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, (i+1), cusPrefDetailsConverter);
		}
		return jv;
	}

	/**
	 * Factory hook for the jVarClient path, with the same null rule as get(jVar).
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new CusPrefDetailsConverter();
		} else {
			return new CusPrefDetailsConverter(jv);
		}
	}

	/**
	 * Overwrites this converter's fields from positions 1 to 3 of the JDynArray.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException { 
		setDefaultStmtFqu1(JDynUtils.getInstance().getString(jd, DEFAULTSTMTFQU1_INDEX));
		setPrintAttrName(JDynUtils.getInstance().getString(jd, PRINTATTRNAME_INDEX));
		setPrintAttrValue(JDynUtils.getInstance().getString(jd, PRINTATTRVALUE_INDEX));
	}

	public void fromJDyn(CusPrefDetails cusPrefDetails, JDynArray jd) throws InvalidNestLevelException { 
		cusPrefDetails.setDefaultStmtFqu1(JDynUtils.getInstance().getString(jd, DEFAULTSTMTFQU1_INDEX));
		cusPrefDetails.setPrintAttrName(JDynUtils.getInstance().getString(jd, PRINTATTRNAME_INDEX));
		cusPrefDetails.setPrintAttrValue(JDynUtils.getInstance().getString(jd, PRINTATTRVALUE_INDEX));
	}

	public void fromJDyn(CusPrefDetails cusPrefDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException { 
		cusPrefDetails.setDefaultStmtFqu1(JDynUtils.getInstance().getString(jd, fieldNum, DEFAULTSTMTFQU1_INDEX));
		cusPrefDetails.setPrintAttrName(JDynUtils.getInstance().getString(jd, fieldNum, PRINTATTRNAME_INDEX));
		cusPrefDetails.setPrintAttrValue(JDynUtils.getInstance().getString(jd, fieldNum, PRINTATTRVALUE_INDEX));
	}

	/**
	 * Reads the three values at sub-value positions 1 to 3 under field fieldNum, value valueNum.
	 */
	public void fromJDyn(CusPrefDetails cusPrefDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException { 
		cusPrefDetails.setDefaultStmtFqu1(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DEFAULTSTMTFQU1_INDEX));
		cusPrefDetails.setPrintAttrName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PRINTATTRNAME_INDEX));
		cusPrefDetails.setPrintAttrValue(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, PRINTATTRVALUE_INDEX));
	}

	/**
	 * JDynUtils builds converters from jd, and the matching data objects are appended to
	 * cusPrefDetailsList.
	 */
	public void fromJDyn(List<CusPrefDetails> cusPrefDetailsList, JDynArray jd) throws InvalidNestLevelException { 
		List<CusPrefDetailsConverter> cusPrefDetailsConverterList = new ArrayList<CusPrefDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, cusPrefDetailsConverterList, new CusPrefDetailsConverter());
		dataListFromConverterList(cusPrefDetailsConverterList, cusPrefDetailsList);
	}

	public void fromJDyn(List<CusPrefDetails> cusPrefDetailsList,JDynArray jd, int fieldNum) throws InvalidNestLevelException { 
		List<CusPrefDetailsConverter> cusPrefDetailsConverterList = new ArrayList<CusPrefDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, cusPrefDetailsConverterList, new CusPrefDetailsConverter());
		dataListFromConverterList(cusPrefDetailsConverterList, cusPrefDetailsList);
	}

	/**
	 * Unlike the jVar and jVarClient paths, the JDyn path also has a list reader at the value
	 * level, passing both fieldNum and valueNum to JDynUtils.
	 */
	public void fromJDyn(List<CusPrefDetails> cusPrefDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException { 
		List<CusPrefDetailsConverter> cusPrefDetailsConverterList = new ArrayList<CusPrefDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, cusPrefDetailsConverterList, new CusPrefDetailsConverter());
		dataListFromConverterList(cusPrefDetailsConverterList, cusPrefDetailsList);
	}

	public void fromJDyn(CusPrefDetails cusPrefDetailsArray[], JDynArray jd) throws InvalidNestLevelException { 

		// Array length comes directly from jd.getNumberOfAttributes(); the caller's array must
		// hold at least that many elements.
		CusPrefDetailsConverter[] cusPrefDetailsConverterArray = new CusPrefDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, cusPrefDetailsConverterArray, new CusPrefDetailsConverter());
		dataArrayFromConverterArray(cusPrefDetailsConverterArray, cusPrefDetailsArray);
	}

	public void fromJDyn(CusPrefDetails cusPrefDetailsArray[], JDynArray jd, int fieldNum) throws InvalidNestLevelException { 

		CusPrefDetailsConverter[] cusPrefDetailsConverterArray = new CusPrefDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, cusPrefDetailsConverterArray, new CusPrefDetailsConverter());
		dataArrayFromConverterArray(cusPrefDetailsConverterArray, cusPrefDetailsArray);
	}

	/**
	 * The loop bound is Math.min(1, subValueCount), so it runs once at most: with 5 sub-values,
	 * only i = 1 runs and fills slot 0 from sub-positions 1 to 3; with 0 sub-values, the array is
	 * left unchanged.
	 */
	public void fromJDyn(CusPrefDetails cusPrefDetailsArray[], JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException { 

		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i ++) {
			CusPrefDetails cusPrefDetails = new CusPrefDetails();
			fromJDyn(cusPrefDetails, jd, fieldNum, valueNum);
			cusPrefDetailsArray[i-1] = cusPrefDetails;
		}
	}

	/**
	 * Writes this converter's own fields, as they are, into a new JDynArray at positions 1 to 3.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, DEFAULTSTMTFQU1_INDEX, defaultStmtFqu1);
		JDynUtils.getInstance().setValue(jd, PRINTATTRNAME_INDEX, printAttrName);
		JDynUtils.getInstance().setValue(jd, PRINTATTRVALUE_INDEX, printAttrValue);
		return jd;
	}
    
	/**
	 * Unlike the no-argument toJDyn, each value first passes through JDynUtils.getStringValue
	 * before being stored at positions 1 to 3 of a new JDynArray.
	 */
	public JDynArray toJDyn(CusPrefDetails cusPrefDetails) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, DEFAULTSTMTFQU1_INDEX, JDynUtils.getInstance().getStringValue(cusPrefDetails.getDefaultStmtFqu1()));
		JDynUtils.getInstance().setValue(jd, PRINTATTRNAME_INDEX, JDynUtils.getInstance().getStringValue(cusPrefDetails.getPrintAttrName()));
		JDynUtils.getInstance().setValue(jd, PRINTATTRVALUE_INDEX, JDynUtils.getInstance().getStringValue(cusPrefDetails.getPrintAttrValue()));
		return jd;
	}

	/**
	 * Modifies the caller's jd in place, writing the three values at sub-positions 1 to 3 of field
	 * fieldNum; the array overload at the field level relies on this.
	 */
	public void toJDyn(CusPrefDetails cusPrefDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, DEFAULTSTMTFQU1_INDEX, JDynUtils.getInstance().getStringValue(cusPrefDetails.getDefaultStmtFqu1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PRINTATTRNAME_INDEX, JDynUtils.getInstance().getStringValue(cusPrefDetails.getPrintAttrName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, PRINTATTRVALUE_INDEX, JDynUtils.getInstance().getStringValue(cusPrefDetails.getPrintAttrValue()));
	}

	/**
	 * Writes one level deeper, under field fieldNum, value valueNum; it is used by the array
	 * overload that takes a fieldNum.
	 */
	public void toJDyn(CusPrefDetails cusPrefDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEFAULTSTMTFQU1_INDEX, JDynUtils.getInstance().getStringValue(cusPrefDetails.getDefaultStmtFqu1()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PRINTATTRNAME_INDEX, JDynUtils.getInstance().getStringValue(cusPrefDetails.getPrintAttrName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, PRINTATTRVALUE_INDEX, JDynUtils.getInstance().getStringValue(cusPrefDetails.getPrintAttrValue()));
	}

	/**
	 * Converts every element to a converter and hands the whole list to
	 * JDynUtils.setJDynObjectList, which lays it out; the array overload below writes field by
	 * field instead.
	 */
	public JDynArray toJDyn(List<CusPrefDetails> cusPrefDetailsList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<CusPrefDetailsConverter> cusPrefDetailsConverterList = new ArrayList<CusPrefDetailsConverter>();
		dataListToConverterList(cusPrefDetailsList, cusPrefDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, cusPrefDetailsConverterList);
		return jd;
	}

	/**
	 * As the single-argument list writer, but the list is placed inside field fieldNum of the
	 * caller's jd.
	 */
	public void toJDyn(List<CusPrefDetails> cusPrefDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<CusPrefDetailsConverter> cusPrefDetailsConverterList = new ArrayList<CusPrefDetailsConverter>();
		dataListToConverterList(cusPrefDetailsList, cusPrefDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, cusPrefDetailsConverterList);
	}

	/**
	 * At this depth there is no level left for an object's three sub-positions, so a non-empty
	 * list ends in InvalidNestLevelException; an empty list only inserts an empty string at
	 * sub-position 1 under fieldNum, valueNum.
	 */
	public void toJDyn(List<CusPrefDetails> cusPrefDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (cusPrefDetailsList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Element i is written into field i+1 through the three-argument toJDyn, so element 0 fills
	 * sub-positions 1 to 3 of field 1, element 1 those of field 2, and so on.
	 */
	public JDynArray toJDyn(CusPrefDetails[] cusPrefDetailsArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < cusPrefDetailsArray.length; i ++) {
			toJDyn(cusPrefDetailsArray[i], jd, (i+1));
		}
		return jd;
	}

	/**
	 * Element i is written under value i+1 of field fieldNum, one level deeper than the array
	 * overload without a fieldNum.
	 */
	public void toJDyn(CusPrefDetails[] cusPrefDetailsArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < cusPrefDetailsArray.length; i ++) {
			toJDyn(cusPrefDetailsArray[i], jd, fieldNum, (i+1));
		}
	}

	/**
	 * Same rule as the list overload at this depth: any element throws, and an empty array inserts
	 * an empty string at sub-position 1.
	 */
	public void toJDyn(CusPrefDetails[] cusPrefDetailsArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (cusPrefDetailsArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws, so control never returns to the caller; both deepest-level toJDyn overloads
	 * rely on this to stop.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Factory hook for the JDyn path: null gives an empty converter, and anything else gives one
	 * filled through fromJDyn.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new CusPrefDetailsConverter();
		} else {
			return new CusPrefDetailsConverter(jd);
		}
	}
}
