/*
 * Copies a single text value between StringWrapper objects and three record formats: jVar,
 * jVarClient and JDynArray. In each format the value sits at position TEMPSTRING_INDEX. Each
 * format has fromX methods that read a record into this converter or into caller-supplied
 * wrappers, lists or arrays, and toX methods that build or fill a record. List and array forms go
 * through the data*Converter helpers, which turn each StringWrapper into a converter holding the
 * same string and back again. Methods that take a StringWrapper argument read and write only that
 * argument, so any instance can serve as a helper; only the no-argument forms use the instance's
 * own tempstring.
 */
package com.fendenor.services.sms.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.sms.data.StringWrapper;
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

public class StringWrapperConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * Position of the single string within a record. Nested reads and writes use it as the
	 * innermost index, so with aaIdx 3 the value lives at (3, 1), and with aaIdx 3 and mvIdx 2 at
	 * (3, 2, 1).
	 */
	final int TEMPSTRING_INDEX = 1;

	/**
	 * Value used by the no-argument toX methods and filled by the single-argument fromX methods.
	 * It starts as an empty string, so a blank converter never yields null from its getter.
	 */
	private String tempstring;

	// Converter Constructors

	public StringWrapperConverter() {
		// Leaves tempstring as "", which is what the get methods return for a null record.
		init();
	}

	private void init() {
		this.tempstring = "";
	}

	public StringWrapperConverter(jVar iJvar) throws InvalidNestLevelException {
		// Used by get(jVar) for non-null records: the field is reset, then filled from position
		// TEMPSTRING_INDEX of the record.
		init();
		fromJVar(iJvar);
	}

	public StringWrapperConverter(jVarClient jvar) throws InvalidNestLevelException {
		// Used by get(jVarClient) in the same way, reading through JVarClientUtils.
		init();
		fromJVarClient(jvar);
	}

	public StringWrapperConverter(JDynArray iJdyn) throws InvalidNestLevelException {
		// Used by get(JDynArray) in the same way, reading through JDynUtils.
		init();
		fromJDyn(iJdyn);
	}

	// Converter Accessors

	public String getTempstring() {
		return tempstring;
	}

	public void setTempstring(String tempstring) {
		this.tempstring = tempstring;
	}

	// Converter list methods

	public void dataToConverter(StringWrapper stringWrapper, StringWrapperConverter stringWrapperConverter)
			throws InvalidNestLevelException {

		// Copies the string reference only; the converter mirrors the wrapper's single field.
		stringWrapperConverter.setTempstring(stringWrapper.getTempstring());
	}

	public void dataFromConverter(StringWrapperConverter stringWrapperConverter, StringWrapper stringWrapper)
			throws InvalidNestLevelException {

		stringWrapper.setTempstring(stringWrapperConverter.getTempstring());
	}

	public void dataListToConverterList(List<StringWrapper> stringWrapperList,
			List<StringWrapperConverter> stringWrapperConverterList) throws InvalidNestLevelException {

		// Appends to the target list without clearing it, so calling twice with the same source
		// doubles its entries. An empty source leaves the target unchanged.
		for (int i = 0; i < stringWrapperList.size(); i++) {
			StringWrapperConverter stringWrapperConverter = new StringWrapperConverter();
			dataToConverter(stringWrapperList.get(i), stringWrapperConverter);
			stringWrapperConverterList.add(stringWrapperConverter);
		}
	}

	public void dataListFromConverterList(List<StringWrapperConverter> stringWrapperConverterList,
			List<StringWrapper> stringWrapperList) throws InvalidNestLevelException {

		// Builds a fresh StringWrapper for each converter, so the wrappers share nothing with the
		// converters except the string itself.
		for (int i = 0; i < stringWrapperConverterList.size(); i++) {
			StringWrapper stringWrapper = new StringWrapper();
			dataFromConverter(stringWrapperConverterList.get(i), stringWrapper);
			stringWrapperList.add(stringWrapper);
		}
	}

	public void dataArrayToConverterArray(StringWrapper[] stringWrapperArray,
			StringWrapperConverter[] stringWrapperConverterArray) throws InvalidNestLevelException {

		// Writes by matching index, so the target array must be at least as long as the source.
		// Otherwise an ArrayIndexOutOfBoundsException stops the copy partway, after earlier slots
		// are already filled.
		for (int i = 0; i < stringWrapperArray.length; i++) {
			StringWrapperConverter stringWrapperConverter = new StringWrapperConverter();
			dataToConverter(stringWrapperArray[i], stringWrapperConverter);
			stringWrapperConverterArray[i] = stringWrapperConverter;
		}
	}

	public void dataArrayFromConverterArray(StringWrapperConverter[] stringWrapperConverterArray,
			StringWrapper[] stringWrapperArray) throws InvalidNestLevelException {

		// Same index rule as above, in the wrapper direction.
		for (int i = 0; i < stringWrapperConverterArray.length; i++) {
			StringWrapper stringWrapper = new StringWrapper();
			dataFromConverter(stringWrapperConverterArray[i], stringWrapper);
			stringWrapperArray[i] = stringWrapper;
		}
	}

	// JVar interface methods

	// JVar interface methods - set Converter SW from a JVar

	public void fromJVar(jVar jvar) throws InvalidNestLevelException {
		JVarUtils jVarToJava = new JVarUtils();

		// Reads position TEMPSTRING_INDEX at the top level of the record into this converter's own
		// field.
		setTempstring(jVarToJava.getString(jvar, TEMPSTRING_INDEX));
	}

	public void fromJVar(StringWrapper stringWrapper, jVar jvar) throws InvalidNestLevelException {
		JVarUtils jVarToJava = new JVarUtils();

		// Fills the argument wrapper; this converter's field is left untouched.
		stringWrapper.setTempstring(jVarToJava.getString(jvar, TEMPSTRING_INDEX));
	}

	public void fromJVar(StringWrapper stringWrapper, jVar jvar, int aaIdx) throws InvalidNestLevelException {
		JVarUtils jVarToJava = new JVarUtils();

		// With aaIdx the value is read one level down, at (aaIdx, TEMPSTRING_INDEX). The next
		// overload goes one level further, to (aaIdx, mvIdx, TEMPSTRING_INDEX).
		stringWrapper.setTempstring(jVarToJava.getString(jvar, aaIdx, TEMPSTRING_INDEX));
	}

	public void fromJVar(StringWrapper stringWrapper, jVar jvar, int aaIdx, int mvIdx)
			throws InvalidNestLevelException {
		JVarUtils jVarToJava = new JVarUtils();

		stringWrapper.setTempstring(jVarToJava.getString(jvar, aaIdx, mvIdx, TEMPSTRING_INDEX));
	}

	public void fromJVar(List<StringWrapper> stringWrapperList, jVar jvar) throws InvalidNestLevelException {
		JVarUtils jVarToJava = new JVarUtils();
		List<StringWrapperConverter> stringWrapperConverterList = new ArrayList<StringWrapperConverter>();

		// Fills a temporary list of converters from the record, with a blank converter handed to
		// the utility as the element instance. The result is then copied into new wrappers
		// appended to the caller's list.
		jVarToJava.getJVarObjectList(jvar, stringWrapperConverterList, new StringWrapperConverter());

		dataListFromConverterList(stringWrapperConverterList, stringWrapperList);

	}

	public void fromJVar(List<StringWrapper> stringWrapperList, jVar jvar, int aaIdx) throws InvalidNestLevelException {
		JVarUtils jVarToJava = new JVarUtils();
		List<StringWrapperConverter> stringWrapperConverterList = new ArrayList<StringWrapperConverter>();

		// Same as above, but the elements are read from under attribute aaIdx.
		jVarToJava.getJVarObjectList(jvar, aaIdx, stringWrapperConverterList, new StringWrapperConverter());

		dataListFromConverterList(stringWrapperConverterList, stringWrapperList);

	}

	public void fromJVar(StringWrapper[] stringWrapperArray, jVar jvar) throws InvalidNestLevelException {
		JVarUtils jVarToJava = new JVarUtils();

		// The array length comes from the record's attribute count, so a record with four
		// attributes yields four converters. The caller's wrapper array must hold at least that
		// many, or the copy below fails.
		StringWrapperConverter[] stringWrapperConverterArray = new StringWrapperConverter[jVarToJava
				.getNumberOfAttributes(jvar)];
		jVarToJava.getJVarObjectArray(jvar, stringWrapperConverterArray, new StringWrapperConverter());

		dataArrayFromConverterArray(stringWrapperConverterArray, stringWrapperArray);
	}

	public void fromJVar(StringWrapper[] stringWrapperArray, jVar jvar, int aaIdx) throws InvalidNestLevelException {
		JVarUtils jVarToJava = new JVarUtils();

		// Here the count is the number of values under attribute aaIdx, matching the nested read
		// on the next line.
		StringWrapperConverter[] stringWrapperConverterArray = new StringWrapperConverter[jVarToJava
				.getNumberOfValues(jvar, aaIdx)];
		jVarToJava.getJVarObjectArray(jvar, aaIdx, stringWrapperConverterArray, new StringWrapperConverter());

		dataArrayFromConverterArray(stringWrapperConverterArray, stringWrapperArray);
	}

	// JVar interface methods - set a JVar from Converter SW

	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jVarToJava = new JVarUtils();
		// A fresh jVar from the factory is the target, so the returned record holds only this one
		// value.
		jVar jvar = jVarFactory.get();

		jVarToJava.setValue(jvar, TEMPSTRING_INDEX, tempstring);

		return jvar;
	}

	public jVar toJVar(StringWrapper stringWrapper) throws InvalidNestLevelException {
		JVarUtils jVarToJava = new JVarUtils();
		jVar jvar = jVarFactory.get();

		// Writes the argument's string, not this converter's field.
		jVarToJava.setValue(jvar, TEMPSTRING_INDEX, stringWrapper.getTempstring());

		return jvar;
	}

	public jVar toJVar(List<StringWrapper> stringWrapperList) throws InvalidNestLevelException {
		JVarUtils jVarToJava = new JVarUtils();
		jVar jvar = jVarFactory.get();

		// Element i goes to position i + 1, so a three-item list fills positions 1, 2 and 3 with
		// one converter each. An empty list returns the fresh jVar untouched.
		for (int i = 0; i < stringWrapperList.size(); i++) {
			StringWrapperConverter stringWrapperConverter = new StringWrapperConverter();
			dataToConverter(stringWrapperList.get(i), stringWrapperConverter);
			jVarToJava.setValue(jvar, i + 1, stringWrapperConverter);
		}
		return jvar;
	}

	public jVar toJVar(StringWrapper[] stringWrapperArray) throws InvalidNestLevelException {
		JVarUtils jVarToJava = new JVarUtils();
		jVar jvar = jVarFactory.get();

		// Same numbering as the list form: array index 0 is stored at position 1.
		for (int i = 0; i < stringWrapperArray.length; i++) {
			StringWrapperConverter stringWrapperConverter = new StringWrapperConverter();
			dataToConverter(stringWrapperArray[i], stringWrapperConverter);
			jVarToJava.setValue(jvar, i + 1, stringWrapperConverter);
		}
		return jvar;
	}

	public JVarObject get(jVar jvar) throws InvalidNestLevelException {
		// A null record gives a blank converter holding an empty string, instead of passing null
		// to fromJVar.
		if (jvar == null) {
			return new StringWrapperConverter();
		}

		return new StringWrapperConverter(jvar);
	}

	// JVarClient interface methods

	// JVarClient interface methods - set Converter SW from a JVarClient

	public void fromJVarClient(jVarClient jvar) throws InvalidNestLevelException {

		// Same read as fromJVar, but through the shared JVarClientUtils instance rather than a new
		// utility object per call.
		setTempstring(JVarClientUtils.getInstance().getString(jvar, TEMPSTRING_INDEX));
	}

	public void fromJVarClient(StringWrapper stringWrapper, jVarClient jvar) throws InvalidNestLevelException {

		stringWrapper.setTempstring(JVarClientUtils.getInstance().getString(jvar, TEMPSTRING_INDEX));
	}

	public void fromJVarClient(StringWrapper stringWrapper, jVarClient jvar, int aaIdx) throws InvalidNestLevelException {

		// Reads at (aaIdx, TEMPSTRING_INDEX); the next overload adds mvIdx as a further level.
		stringWrapper.setTempstring(JVarClientUtils.getInstance().getString(jvar, aaIdx, TEMPSTRING_INDEX));
	}

	public void fromJVarClient(StringWrapper stringWrapper, jVarClient jvar, int aaIdx, int mvIdx)
			throws InvalidNestLevelException {

		stringWrapper.setTempstring(JVarClientUtils.getInstance().getString(jvar, aaIdx, mvIdx, TEMPSTRING_INDEX));
	}

	public void fromJVarClient(List<StringWrapper> stringWrapperList, jVarClient jvar) throws InvalidNestLevelException {
		List<StringWrapperConverter> stringWrapperConverterList = new ArrayList<StringWrapperConverter>();

		// Builds converters into a temporary list, then copies them into new wrappers appended to
		// the caller's list.
		JVarClientUtils.getInstance().getJVarObjectList(jvar, stringWrapperConverterList, new StringWrapperConverter());

		dataListFromConverterList(stringWrapperConverterList, stringWrapperList);
	}

	public void fromJVarClient(List<StringWrapper> stringWrapperList, jVarClient jvar, int aaIdx)
			throws InvalidNestLevelException {
		List<StringWrapperConverter> stringWrapperConverterList = new ArrayList<StringWrapperConverter>();

		JVarClientUtils.getInstance().getJVarObjectList(jvar, aaIdx, stringWrapperConverterList,
				new StringWrapperConverter());

		dataListFromConverterList(stringWrapperConverterList, stringWrapperList);
	}

	public void fromJVarClient(StringWrapper[] stringWrapperArray, jVarClient jvar) throws InvalidNestLevelException {

		// Sized from the record's attribute count; the caller's array must be at least as long.
		StringWrapperConverter[] stringWrapperConverterArray = new StringWrapperConverter[JVarClientUtils.getInstance()
				.getNumberOfAttributes(jvar)];
		JVarClientUtils.getInstance().getJVarObjectArray(jvar, stringWrapperConverterArray, new StringWrapperConverter());

		dataArrayFromConverterArray(stringWrapperConverterArray, stringWrapperArray);
	}

	public void fromJVarClient(StringWrapper[] stringWrapperArray, jVarClient jvar, int aaIdx)
			throws InvalidNestLevelException {

		// Sized from the number of values under attribute aaIdx.
		StringWrapperConverter[] stringWrapperConverterArray = new StringWrapperConverter[JVarClientUtils.getInstance()
				.getNumberOfValues(jvar, aaIdx)];
		JVarClientUtils.getInstance().getJVarObjectArray(jvar, aaIdx, stringWrapperConverterArray, new StringWrapperConverter());

		dataArrayFromConverterArray(stringWrapperConverterArray, stringWrapperArray);
	}

	// JVarClient interface methods - set a JVarClient from Converter SW

	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// A fresh jVarClient from the factory holds only this converter's value.
		jVarClient jvar = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jvar, TEMPSTRING_INDEX, tempstring);

		return jvar;
	}

	public jVarClient toJVarClient(StringWrapper stringWrapper) throws InvalidNestLevelException {
		jVarClient jvar = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jvar, TEMPSTRING_INDEX, stringWrapper.getTempstring());

		return jvar;
	}

	public jVarClient toJVarClient(List<StringWrapper> stringWrapperList) throws InvalidNestLevelException {
		jVarClient jvar = jVarClientFactory.get();

		for (int i = 0; i < stringWrapperList.size(); i++) {
			StringWrapperConverter stringWrapperConverter = new StringWrapperConverter();
			dataToConverter(stringWrapperList.get(i), stringWrapperConverter);
			// Positions start at 1, so the first list item is stored at position 1.
			JVarClientUtils.getInstance().setValue(jvar, i + 1, stringWrapperConverter);
		}
		return jvar;
	}

	public jVarClient toJVarClient(StringWrapper[] stringWrapperArray) throws InvalidNestLevelException {
		jVarClient jvar = jVarClientFactory.get();

		for (int i = 0; i < stringWrapperArray.length; i++) {
			StringWrapperConverter stringWrapperConverter = new StringWrapperConverter();
			dataToConverter(stringWrapperArray[i], stringWrapperConverter);
			// Array index i is stored at position i + 1, as in the list form.
			JVarClientUtils.getInstance().setValue(jvar, i + 1, stringWrapperConverter);
		}
		return jvar;
	}

	public JVarClientObject get(jVarClient jvar) throws InvalidNestLevelException {
		// A null record gives a blank converter rather than reaching fromJVarClient.
		if (jvar == null) {
			return new StringWrapperConverter();
		}

		return new StringWrapperConverter(jvar);
	}

	// JDyn interface methods

	// JDyn interface methods - set Converter SW from a JDyn

	public void fromJDyn(JDynArray jdynarray) throws InvalidNestLevelException {
		// Reads position TEMPSTRING_INDEX of the dynamic array into this converter's field.
		setTempstring(JDynUtils.getInstance().getString(jdynarray, TEMPSTRING_INDEX));
	}

	public void fromJDyn(StringWrapper stringWrapper, JDynArray jdynarray) throws InvalidNestLevelException {
		stringWrapper.setTempstring(JDynUtils.getInstance().getString(jdynarray, TEMPSTRING_INDEX));
	}

	public void fromJDyn(StringWrapper stringWrapper, JDynArray jdynarray, int aaIdx) throws InvalidNestLevelException {
		stringWrapper.setTempstring(JDynUtils.getInstance().getString(jdynarray, aaIdx, TEMPSTRING_INDEX));
	}

	public void fromJDyn(StringWrapper stringWrapper, JDynArray jdynarray, int aaIdx, int mvIdx)
			throws InvalidNestLevelException {
		stringWrapper.setTempstring(JDynUtils.getInstance().getString(jdynarray, aaIdx, mvIdx, TEMPSTRING_INDEX));
	}

	public void fromJDyn(List<StringWrapper> stringWrapperList, JDynArray jdynarray) throws InvalidNestLevelException {
		List<StringWrapperConverter> stringWrapperConverterList = new ArrayList<StringWrapperConverter>();
		// The utility produces the converters, using the blank instance as their type. They are
		// then copied into new wrappers appended to the caller's list.
		JDynUtils.getInstance().getJDynObjectList(jdynarray, stringWrapperConverterList, new StringWrapperConverter());
		dataListFromConverterList(stringWrapperConverterList, stringWrapperList);
	}

	public void fromJDyn(List<StringWrapper> stringWrapperList, JDynArray jdynarray, int aaIdx)
			throws InvalidNestLevelException {
		List<StringWrapperConverter> stringWrapperConverterList = new ArrayList<StringWrapperConverter>();
		JDynUtils.getInstance().getJDynObjectList(jdynarray, aaIdx, stringWrapperConverterList,
				new StringWrapperConverter());
		dataListFromConverterList(stringWrapperConverterList, stringWrapperList);
	}

	public void fromJDyn(List<StringWrapper> stringWrapperList, JDynArray jdynarray, int fmIdx, int vmIdx)
			throws InvalidNestLevelException {
		List<StringWrapperConverter> stringWrapperConverterList = new ArrayList<StringWrapperConverter>();

		// At the value level (fmIdx, vmIdx), the list is read from below that single value.
		JDynUtils.getInstance().getJDynObjectList(jdynarray, fmIdx, vmIdx, stringWrapperConverterList,
				new StringWrapperConverter());
		dataListFromConverterList(stringWrapperConverterList, stringWrapperList);
	}

	public void fromJDyn(StringWrapper[] stringWrapperArray, JDynArray jdynarray) throws InvalidNestLevelException {
		// The array is sized from the JDynArray's own attribute count rather than through the
		// utility.
		StringWrapperConverter[] stringWrapperConverterArray = new StringWrapperConverter[jdynarray
				.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jdynarray, stringWrapperConverterArray, new StringWrapperConverter());
		dataArrayFromConverterArray(stringWrapperConverterArray, stringWrapperArray);
	}

	public void fromJDyn(StringWrapper[] stringWrapperArray, JDynArray jdynarray, int aaIdx)
			throws InvalidNestLevelException {
		// Sized from the number of values under attribute aaIdx; the caller's array must hold that
		// many.
		StringWrapperConverter[] stringWrapperConverterArray = new StringWrapperConverter[jdynarray
				.getNumberOfValues(aaIdx)];
		JDynUtils.getInstance().getJDynObjectArray(jdynarray, aaIdx, stringWrapperConverterArray,
				new StringWrapperConverter());
		dataArrayFromConverterArray(stringWrapperConverterArray, stringWrapperArray);
	}

	public void fromJDyn(StringWrapper[] stringWrapperArray, JDynArray jdynarray, int fmIdx, int vmIdx)
			throws InvalidNestLevelException {
		// Unlike the other array reads, each sub-value at (fmIdx, vmIdx, i) is taken directly as
		// one wrapper's string, without TEMPSTRING_INDEX. With three sub-values the wrappers land
		// at indexes 0, 1 and 2, so the caller's array must hold that many. The sub-value count is
		// read again on every pass.
		for (int i = 1; i <= jdynarray.getNumberOfSubValues(fmIdx, vmIdx); i++) {
			StringWrapper stringWrapper = new StringWrapper();
			stringWrapper.setTempstring(JDynUtils.getInstance().getString(jdynarray, fmIdx, vmIdx, i));
			stringWrapperArray[i - 1] = stringWrapper;
		}
	}

	// JDyn interface methods - set a JDyn from Converter SW

	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jdyn = new JDynArray();
		// Passes the field as it is, while the overloads that take a wrapper first pass its string
		// through getStringValue.
		JDynUtils.getInstance().setValue(jdyn, TEMPSTRING_INDEX, tempstring);
		return jdyn;
	}

	public JDynArray toJDyn(StringWrapper sw) throws InvalidNestLevelException {
		JDynArray jdyn = new JDynArray();
		JDynUtils.getInstance().setValue(jdyn, TEMPSTRING_INDEX,
				JDynUtils.getInstance().getStringValue(sw.getTempstring()));
		return jdyn;
	}

	public void toJDyn(StringWrapper sw, JDynArray jdyn, int aaIdx) throws InvalidNestLevelException {
		// Writes at (aaIdx, TEMPSTRING_INDEX). toJDyn(StringWrapper[]) uses this to place each
		// element under its own attribute.
		JDynUtils.getInstance().setValue(jdyn, aaIdx, TEMPSTRING_INDEX,
				JDynUtils.getInstance().getStringValue(sw.getTempstring()));
	}

	public void toJDyn(StringWrapper sw, JDynArray jdyn, int aaIdx, int mvIdx) throws InvalidNestLevelException {
		// Writes at (aaIdx, mvIdx, TEMPSTRING_INDEX). The array overload with aaIdx uses this to
		// place element i under value i + 1.
		JDynUtils.getInstance().setValue(jdyn, aaIdx, mvIdx, TEMPSTRING_INDEX,
				JDynUtils.getInstance().getStringValue(sw.getTempstring()));
	}

	public JDynArray toJDyn(List<StringWrapper> swList) throws InvalidNestLevelException {
		JDynArray jdyn = new JDynArray();
		List<StringWrapperConverter> stringWrapperConverterList = new ArrayList<StringWrapperConverter>();
		// Wrappers become converters first, because setJDynObjectList is given converters.
		dataListToConverterList(swList, stringWrapperConverterList);
		JDynUtils.getInstance().setJDynObjectList(jdyn, stringWrapperConverterList);
		return jdyn;
	}

	public void toJDyn(List<StringWrapper> swList, JDynArray jdyn, int aaIdx) throws InvalidNestLevelException {
		List<StringWrapperConverter> stringWrapperConverterList = new ArrayList<StringWrapperConverter>();
		dataListToConverterList(swList, stringWrapperConverterList);
		// Same conversion, but the list is written under attribute aaIdx of the caller's array.
		JDynUtils.getInstance().setJDynObjectList(jdyn, aaIdx, stringWrapperConverterList);
	}

	public void toJDyn(List<StringWrapper> swList, JDynArray jdyn, int aaIdx, int mvIdx)
			throws InvalidNestLevelException {
		// A list cannot nest below the value level. Any element causes InvalidNestLevelException,
		// while an empty list inserts an empty string at (aaIdx, mvIdx, TEMPSTRING_INDEX).
		if (swList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jdyn.insert("", aaIdx, mvIdx, TEMPSTRING_INDEX);
		}
	}

	public JDynArray toJDyn(StringWrapper[] swArray) throws InvalidNestLevelException {
		JDynArray jdyn = new JDynArray();
		// Element i is written at attribute i + 1, position TEMPSTRING_INDEX, so two wrappers land
		// at (1, 1) and (2, 1). This differs from the list overload, which passes converters to
		// setJDynObjectList.
		for (int i = 0; i < swArray.length; i++) {
			toJDyn(swArray[i], jdyn, i + 1);
		}
		return jdyn;
	}

	public void toJDyn(StringWrapper[] swArray, JDynArray jdyn, int aaIdx) throws InvalidNestLevelException {
		for (int i = 0; i < swArray.length; i++) {
			// Element i goes to (aaIdx, i + 1, TEMPSTRING_INDEX); with aaIdx 2 and three wrappers,
			// that is (2, 1, 1), (2, 2, 1) and (2, 3, 1).
			toJDyn(swArray[i], jdyn, aaIdx, i + 1);
		}
	}

	public void toJDyn(StringWrapper[] swArray, JDynArray jdyn, int aaIdx, int mvIdx) throws InvalidNestLevelException {
		// Same rule as the list form: a non-empty array throws, and an empty one inserts an empty
		// string.
		if (swArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jdyn.insert("", aaIdx, mvIdx, TEMPSTRING_INDEX);
		}
	}

	// JDyn interface methods - error handling

	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// Always throws, so callers never continue past it.
		throw new InvalidNestLevelException(errorMessage);
	}

	@Override
	public JDynObject get(JDynArray jdynArray) throws InvalidNestLevelException {
		// A null array gives a blank converter holding an empty string, instead of reaching
		// fromJDyn.
		if (jdynArray == null) {
			return new StringWrapperConverter();
		}

		return new StringWrapperConverter(jdynArray);
	}

}
