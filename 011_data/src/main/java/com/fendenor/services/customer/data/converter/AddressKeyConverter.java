/*
 * Converts an address key, held as a list of strings, between the AddressKey data object and three
 * multi-value forms: jVar, jVarClient and JDynArray. In each form the single-object methods store
 * the list at position DEADDRESSKEY_INDEX (1). The instance's own list is written by the
 * no-argument to-methods, and the from-methods that fill an AddressKey also use it as a scratch
 * buffer. List and array overloads wrap each element in a new converter with dataToConverter or
 * dataFromConverter, so elements land at 1-based positions. Single-object overloads that take a
 * sub-value position raise InvalidNestLevelException through illegalNestLevel.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.AddressKey;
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
 * One instance implements all three object interfaces, so it serves both as the value being
 * converted and, through the get methods, as a source of new converters.
 */
public class AddressKeyConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Every single-object read and write uses this position for the key list, while the list and
	 * array forms place whole elements at positions i + 1 instead.
	 */
	final int DEADDRESSKEY_INDEX = 1;

	/**
	 * Replaced wholesale by setDeAddressKey. It is also refilled by the from-methods that target
	 * an AddressKey, so those calls overwrite whatever this converter held before.
	 */
	private List<String> deAddressKey;

	public AddressKeyConverter() {
		init();
	}

	/**
	 * Each constructor calls this first so the list exists before fromJVar, fromJVarClient or
	 * fromJDyn write into it.
	 */
	private void init() {
		deAddressKey = new ArrayList<String>();
	}

	/**
	 * Input constructors build the empty list and then read the key list from position 1 of the
	 * given variable.
	 */
	public AddressKeyConverter(jVar inVar) throws InvalidNestLevelException {
		init();
		fromJVar(inVar);
	}

	public AddressKeyConverter(jVarClient inClientVar) throws InvalidNestLevelException {
		init();
		fromJVarClient(inClientVar);
	}

	public AddressKeyConverter(JDynArray inDyn) throws InvalidNestLevelException {
		init();
		fromJDyn(inDyn);
	}

	/**
	 * @return the deAddressKey
	 */
	public String[] getDeAddressKey() {
		// Builds a new array on each call, so changes to the returned array don't reach the stored
		// list; an empty list gives a zero-length array.
		return deAddressKey.toArray(new String[0]);
	}

	/**
	 * @param deAddressKey the deAddressKey to set
	 */
	public void setDeAddressKey(String[] deAddressKey) {
		// Clearing first makes this a replace, not an append. A null argument makes
		// Collections.addAll throw NullPointerException after the list has already been cleared.
		this.deAddressKey.clear();
		Collections.addAll(this.deAddressKey, deAddressKey);;
	}

	/**
	 * Load the JVar object from the data object
	 */
	public void dataToConverter(AddressKey addressKey, AddressKeyConverter addressKeyConverter) throws InvalidNestLevelException {
		// Works only on its two arguments; the converter this is called on is left unchanged, as
		// in dataFromConverter below.
		addressKeyConverter.setDeAddressKey(addressKey.getDeAddressKey());
	}

	/**
	 * Load the data object from the JVar object
	 */
	public void dataFromConverter(AddressKeyConverter addressKeyConverter, AddressKey addressKey) throws InvalidNestLevelException {
		addressKey.setDeAddressKey(addressKeyConverter.getDeAddressKey());
	}

	/**
	 * Load the JVar object List from the data object List
	 */
	public void dataListToConverterList(List<AddressKey> addressKeyList, List<AddressKeyConverter> addressKeyConverterList) throws InvalidNestLevelException {
		// Appends to the target list rather than replacing it, so entries already there stay in
		// front of the new ones.
		for (int i = 0; i < addressKeyList.size(); i++)
		{
			AddressKeyConverter addressKeyConverter = new AddressKeyConverter();
			dataToConverter(addressKeyList.get(i), addressKeyConverter);
			addressKeyConverterList.add(addressKeyConverter);
		}
	}

	/**
	 * Load the data object List from the JVar object List
	 */
	public void dataListFromConverterList(List<AddressKeyConverter> addressKeyConverterList, List<AddressKey> addressKeyList) throws InvalidNestLevelException {
		for (int i = 0; i < addressKeyConverterList.size(); i++)
		{
			AddressKey addressKey = new AddressKey();
			dataFromConverter(addressKeyConverterList.get(i), addressKey);
			addressKeyList.add(addressKey);
		}
	}

	/**
	 * Load the JVar object array from the data object array
	 */
	public void dataArrayToConverterArray(AddressKey[] addressKeyArray, AddressKeyConverter[] addressKeyConverterArray) throws InvalidNestLevelException {
		// Copies index for index, so the target array must be at least as long as the source, or
		// ArrayIndexOutOfBoundsException is thrown after the earlier entries are written.
		for (int i = 0; i < addressKeyArray.length; i++)
		{
			AddressKeyConverter addressKeyConverter = new AddressKeyConverter();
			dataToConverter(addressKeyArray[i], addressKeyConverter);
			addressKeyConverterArray[i] = addressKeyConverter;
		}
	}

	/**
	 * Load the data object array from the JVar object array
	 */
	public void dataArrayFromConverterArray(AddressKeyConverter[] addressKeyConverterArray, AddressKey[] addressKeyArray) throws InvalidNestLevelException {
		// A null converter entry throws NullPointerException when dataFromConverter reads its
		// keys.
		for (int i = 0; i < addressKeyConverterArray.length; i++)
		{
			AddressKey addressKey = new AddressKey();
			dataFromConverter(addressKeyConverterArray[i], addressKey);
			addressKeyArray[i] = addressKey;
		}
	}


	public void fromJVar(jVar inVar) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();

		// Reads straight into the field. Then setDeAddressKey copies it through a new array back
		// into itself, so the field keeps the same values. Unlike the overloads that target an
		// AddressKey, the field is not cleared before this read.
		jvarUtils.getStringList(inVar, DEADDRESSKEY_INDEX, deAddressKey);
		setDeAddressKey(deAddressKey.toArray(new String[0]));
	}

	public void fromJVar(AddressKey addressKey, jVar inVar) throws InvalidNestLevelException {

		JVarUtils jvarUtils = new JVarUtils();

		// The field is reused across calls on the same converter; clearing it first starts each
		// read from an empty list.
		deAddressKey.clear();
		jvarUtils.getStringList(inVar, DEADDRESSKEY_INDEX, deAddressKey);
		addressKey.setDeAddressKey(deAddressKey.toArray(new String[0]));
	}

	public void fromJVar(AddressKey addressKey, jVar inVar, int fieldNum) throws InvalidNestLevelException {

		JVarUtils jvarUtils = new JVarUtils();

		deAddressKey.clear();
		// Passing fieldNum makes the read start inside that field instead of at the top level of
		// inVar.
		jvarUtils.getStringList(inVar, fieldNum, DEADDRESSKEY_INDEX, deAddressKey);
		addressKey.setDeAddressKey(deAddressKey.toArray(new String[0]));
	}

	public void fromJVar(AddressKey addressKey, jVar inVar, int fieldNum, int valueNum) throws InvalidNestLevelException {

		JVarUtils jvarUtils = new JVarUtils();

		// Always throws, so addressKey is left unchanged.
		illegalNestLevel("deAddressKey of type List<String> can not be converted from single sub-value");
	}

	public void fromJVar(List<AddressKey> addressKeyList, jVar inVar) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		List<AddressKeyConverter> addressKeyConverterList = new ArrayList<AddressKeyConverter>();
		// A fresh empty converter is handed to the utility with the list to fill. The converters
		// read here are then turned into new AddressKey objects appended to addressKeyList.
		jvarUtils.getJVarObjectList( inVar, addressKeyConverterList, new AddressKeyConverter() );
		dataListFromConverterList(addressKeyConverterList, addressKeyList);
	}

	public void fromJVar(List<AddressKey> addressKeyList, jVar inVar, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		List<AddressKeyConverter> addressKeyConverterList = new ArrayList<AddressKeyConverter>();
		jvarUtils.getJVarObjectList( inVar, fieldNum, addressKeyConverterList, new AddressKeyConverter() );
		dataListFromConverterList(addressKeyConverterList, addressKeyList);
	}

	public void fromJVar(AddressKey[] addressKeyArray, jVar inVar) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		// The temporary array is sized to the attribute count of inVar, so addressKeyArray must
		// hold at least that many entries.
		AddressKeyConverter[] addressKeyConverterArray = new AddressKeyConverter[jvarUtils.getNumberOfAttributes(inVar)];
		jvarUtils.getJVarObjectArray( inVar, addressKeyConverterArray, new AddressKeyConverter() );
		dataArrayFromConverterArray(addressKeyConverterArray, addressKeyArray);
	}

	public void fromJVar(AddressKey[] addressKeyArray, jVar inVar, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		// Sized to the number of values in field fieldNum; addressKeyArray must be at least that
		// long.
		AddressKeyConverter[] addressKeyConverterArray = new AddressKeyConverter[jvarUtils.getNumberOfValues(inVar,fieldNum)];
		jvarUtils.getJVarObjectArray( inVar, fieldNum, addressKeyConverterArray, new AddressKeyConverter() );
		dataArrayFromConverterArray(addressKeyConverterArray, addressKeyArray);
	}

	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar returnVar = jVarFactory.get();

		// Writes this converter's own list, not an AddressKey, into position 1 of a new jVar.
		jvarUtils.setValue(returnVar, DEADDRESSKEY_INDEX, deAddressKey);
		return returnVar;
	}

	public jVar toJVar(AddressKey addressKey) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar returnVar = jVarFactory.get();

		// Arrays.asList wraps the key array as a fixed-size list view for setValue.
		jvarUtils.setValue(returnVar, DEADDRESSKEY_INDEX, Arrays.asList(addressKey.getDeAddressKey()));
		return returnVar;
	}

	public jVar toJVar(List<AddressKey> addressKeyList) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar returnVar = jVarFactory.get();

		for (int i = 0; i < addressKeyList.size(); i++) {
			AddressKeyConverter addressKeyConverter = new AddressKeyConverter();
			dataToConverter(addressKeyList.get(i), addressKeyConverter);
			// Element i goes to position i + 1: three keys fill positions 1, 2 and 3, and an empty
			// list returns the new jVar with nothing set.
			jvarUtils.setValue(returnVar, i + 1, addressKeyConverter);
		}

		return returnVar;
	}

	public jVar toJVar(AddressKey[] addressKeyArray) throws InvalidNestLevelException {
		JVarUtils jvarUtils = new JVarUtils();
		jVar returnVar = jVarFactory.get();

		for (int i = 0; i < addressKeyArray.length; i++) {
			AddressKeyConverter addressKeyConverter = new AddressKeyConverter();
			dataToConverter(addressKeyArray[i], addressKeyConverter);
			jvarUtils.setValue(returnVar, i + 1, addressKeyConverter);
		}

		return returnVar;
	}

	public JVarObject get(jVar inVar) throws InvalidNestLevelException {
		// A null input yields an empty converter instead of being read.
		if (inVar == null)
			return new AddressKeyConverter();
		return new AddressKeyConverter(inVar);
	}


	public void fromJVarClient(jVarClient inClientVar) throws InvalidNestLevelException {
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();
		// Same read as the jVar form, through the shared client utility instance; again the field
		// is not cleared before it is filled.
		jvarUtils.getStringList(inClientVar, DEADDRESSKEY_INDEX, deAddressKey);
		setDeAddressKey(deAddressKey.toArray(new String[0]));
	}

	public void fromJVarClient(AddressKey addressKey, jVarClient inClientVar) throws InvalidNestLevelException {

		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();

		deAddressKey.clear();
		jvarUtils.getStringList(inClientVar, DEADDRESSKEY_INDEX, deAddressKey);
		addressKey.setDeAddressKey(deAddressKey.toArray(new String[0]));
	}

	public void fromJVarClient(AddressKey addressKey, jVarClient inClientVar, int fieldNum) throws InvalidNestLevelException {

		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();

		deAddressKey.clear();
		jvarUtils.getStringList(inClientVar, fieldNum, DEADDRESSKEY_INDEX, deAddressKey);
		addressKey.setDeAddressKey(deAddressKey.toArray(new String[0]));
	}

	public void fromJVarClient(AddressKey addressKey, jVarClient inClientVar, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Always throws, like the jVar overload at this depth.
		illegalNestLevel("deAddressKey of type List<String> can not be converted from single sub-value");
	}

	public void fromJVarClient(List<AddressKey> addressKeyList, jVarClient inClientVar) throws InvalidNestLevelException {
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();
		List<AddressKeyConverter> addressKeyConverterList = new ArrayList<AddressKeyConverter>();
		jvarUtils.getJVarObjectList( inClientVar, addressKeyConverterList, new AddressKeyConverter() );
		dataListFromConverterList(addressKeyConverterList, addressKeyList);
	}

	public void fromJVarClient(List<AddressKey> addressKeyList, jVarClient inClientVar, int fieldNum) throws InvalidNestLevelException {
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();
		List<AddressKeyConverter> addressKeyConverterList = new ArrayList<AddressKeyConverter>();
		jvarUtils.getJVarObjectList( inClientVar, fieldNum, addressKeyConverterList, new AddressKeyConverter() );
		dataListFromConverterList(addressKeyConverterList, addressKeyList);
	}

	public void fromJVarClient(AddressKey[] addressKeyArray, jVarClient inClientVar) throws InvalidNestLevelException {
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();
		// Sized to the attribute count of the client variable; addressKeyArray must be at least
		// that long.
		AddressKeyConverter[] addressKeyConverterArray = new AddressKeyConverter[jvarUtils.getNumberOfAttributes(inClientVar)];
		jvarUtils.getJVarObjectArray( inClientVar, addressKeyConverterArray, new AddressKeyConverter() );
		dataArrayFromConverterArray(addressKeyConverterArray, addressKeyArray);
	}

	public void fromJVarClient(AddressKey[] addressKeyArray, jVarClient inClientVar, int fieldNum) throws InvalidNestLevelException {
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();
		AddressKeyConverter[] addressKeyConverterArray = new AddressKeyConverter[jvarUtils.getNumberOfValues(inClientVar,fieldNum)];
		jvarUtils.getJVarObjectArray( inClientVar, fieldNum, addressKeyConverterArray, new AddressKeyConverter() );
		dataArrayFromConverterArray(addressKeyConverterArray, addressKeyArray);
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();
		jVarClient returnClientVar = jVarClientFactory.get();

		// Writes this converter's own key list at position 1 of a new client variable.
		jvarUtils.setValue(returnClientVar, DEADDRESSKEY_INDEX, deAddressKey);
		return returnClientVar;
	}

	public jVarClient toJVarClient(AddressKey addressKey) throws InvalidNestLevelException {
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();
		jVarClient returnClientVar = jVarClientFactory.get();

		jvarUtils.setValue(returnClientVar, DEADDRESSKEY_INDEX, Arrays.asList(addressKey.getDeAddressKey()));
		return returnClientVar;
	}

	public jVarClient toJVarClient(List<AddressKey> addressKeyList) throws InvalidNestLevelException {
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();
		jVarClient returnClientVar = jVarClientFactory.get();

		for (int i = 0; i < addressKeyList.size(); i++) {
			AddressKeyConverter addressKeyConverter = new AddressKeyConverter();
			dataToConverter(addressKeyList.get(i), addressKeyConverter);
			// 1-based positions again: the first key's converter is written at position 1.
			jvarUtils.setValue(returnClientVar, i + 1, addressKeyConverter);
		}

		return returnClientVar;
	}

	public jVarClient toJVarClient(AddressKey[] addressKeyArray) throws InvalidNestLevelException {
		JVarClientUtils jvarUtils = JVarClientUtils.getInstance();
		jVarClient returnClientVar = jVarClientFactory.get();

		for (int i = 0; i < addressKeyArray.length; i++) {
			AddressKeyConverter addressKeyConverter = new AddressKeyConverter();
			dataToConverter(addressKeyArray[i], addressKeyConverter);
			jvarUtils.setValue(returnClientVar, i + 1, addressKeyConverter);
		}

		return returnClientVar;
	}

	public JVarClientObject get(jVarClient inClientVar) throws InvalidNestLevelException {
		// A null input yields an empty converter.
		if (inClientVar == null)
			return new AddressKeyConverter();
		return new AddressKeyConverter(inClientVar);
	}


	public void fromJDyn(JDynArray inDyn) throws InvalidNestLevelException {
		JDynUtils jdynUtils = JDynUtils.getInstance();

		// Reads into the field without clearing it first, then rewrites the field with the same
		// values through setDeAddressKey.
		jdynUtils.getStringList(inDyn, DEADDRESSKEY_INDEX, deAddressKey);
		setDeAddressKey(deAddressKey.toArray(new String[0]));
	}

	public void fromJDyn(AddressKey addressKey, JDynArray inDyn) throws InvalidNestLevelException {

		JDynUtils jdynUtils = JDynUtils.getInstance();

		deAddressKey.clear();
		jdynUtils.getStringList(inDyn, DEADDRESSKEY_INDEX, deAddressKey);
		addressKey.setDeAddressKey(deAddressKey.toArray(new String[0]));
	}

	public void fromJDyn(AddressKey addressKey, JDynArray inDyn, int fieldNum) throws InvalidNestLevelException {

		JDynUtils jdynUtils = JDynUtils.getInstance();

		deAddressKey.clear();
		jdynUtils.getStringList(inDyn, fieldNum, DEADDRESSKEY_INDEX, deAddressKey);
		addressKey.setDeAddressKey(deAddressKey.toArray(new String[0]));
	}

	public void fromJDyn(AddressKey addressKey, JDynArray inDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Always throws, with a different message from the jVar and jVarClient forms.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public void fromJDyn(List<AddressKey> addressKeyList, JDynArray inDyn) throws InvalidNestLevelException {
		JDynUtils jdynUtils = JDynUtils.getInstance();
		List<AddressKeyConverter> addressKeyConverterList = new ArrayList<AddressKeyConverter>();
		jdynUtils.getJDynObjectList( inDyn, addressKeyConverterList, new AddressKeyConverter() );
		dataListFromConverterList(addressKeyConverterList, addressKeyList);
	}

	public void fromJDyn(List<AddressKey> addressKeyList, JDynArray inDyn, int fieldNum) throws InvalidNestLevelException {
		JDynUtils jdynUtils = JDynUtils.getInstance();
		List<AddressKeyConverter> addressKeyConverterList = new ArrayList<AddressKeyConverter>();
		jdynUtils.getJDynObjectList( inDyn, fieldNum, addressKeyConverterList, new AddressKeyConverter() );
		dataListFromConverterList(addressKeyConverterList, addressKeyList);
	}

	public void fromJDyn(List<AddressKey> addressKeyList, JDynArray inDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils jdynUtils = JDynUtils.getInstance();
		List<AddressKeyConverter> addressKeyConverterList = new ArrayList<AddressKeyConverter>();
		// Unlike the single-object form at this depth, the list form does not throw; it passes
		// both fieldNum and valueNum on to the utility.
		jdynUtils.getJDynObjectList( inDyn, fieldNum, valueNum, addressKeyConverterList, new AddressKeyConverter() );
		dataListFromConverterList(addressKeyConverterList, addressKeyList);
	}

	public void fromJDyn(AddressKey[] addressKeyArray, JDynArray inDyn) throws InvalidNestLevelException {
		JDynUtils jdynUtils = JDynUtils.getInstance();
		// Sized from the attribute count of inDyn; addressKeyArray must hold at least that many
		// entries.
		AddressKeyConverter[] addressKeyConverterArray = new AddressKeyConverter[inDyn.getNumberOfAttributes()];
		jdynUtils.getJDynObjectArray( inDyn, addressKeyConverterArray, new AddressKeyConverter() );
		dataArrayFromConverterArray(addressKeyConverterArray, addressKeyArray);
	}

	public void fromJDyn(AddressKey[] addressKeyArray, JDynArray inDyn, int fieldNum) throws InvalidNestLevelException {
		JDynUtils jdynUtils = JDynUtils.getInstance();
		AddressKeyConverter[] addressKeyConverterArray = new AddressKeyConverter[inDyn.getNumberOfValues(fieldNum)];
		jdynUtils.getJDynObjectArray( inDyn, fieldNum, addressKeyConverterArray, new AddressKeyConverter() );
		dataArrayFromConverterArray(addressKeyConverterArray, addressKeyArray);
	}

	public void fromJDyn(AddressKey[] addressKeyArray, JDynArray inDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Runs once per sub-value of value valueNum in field fieldNum, counting from 1, and stores
		// at index i - 1, so three sub-values would fill indexes 0 to 2. Each pass calls the
		// four-argument single-object fromJDyn, which throws InvalidNestLevelException. The method
		// therefore returns normally only when the count is zero.
		for (int i = DEADDRESSKEY_INDEX; i <= inDyn.getNumberOfSubValues(fieldNum, valueNum); i++)
		{
			AddressKey addressKey = new AddressKey();
			fromJDyn(addressKey, inDyn, fieldNum, valueNum);
			addressKeyArray[i - 1] = addressKey;
		};
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray returnDyn = new JDynArray();
		JDynUtils jdynUtils = JDynUtils.getInstance();

		// Writes this converter's own list at position 1 of a new JDynArray.
		jdynUtils.setValue(returnDyn, DEADDRESSKEY_INDEX, deAddressKey);
		return returnDyn;
	}

	public JDynArray toJDyn(AddressKey addressKey) throws InvalidNestLevelException {
		JDynArray returnDyn = new JDynArray();
		JDynUtils jdynUtils = JDynUtils.getInstance();

		jdynUtils.setValue(returnDyn, DEADDRESSKEY_INDEX, Arrays.asList(addressKey.getDeAddressKey()));
		return returnDyn;
	}

	public void toJDyn(AddressKey addressKey, JDynArray returnDyn, int fieldNum) throws InvalidNestLevelException {
		JDynUtils jdynUtils = JDynUtils.getInstance();

		// Places the key list inside field fieldNum of the caller's array. The array overload of
		// toJDyn calls this once per element.
		jdynUtils.setValue(returnDyn, fieldNum, DEADDRESSKEY_INDEX, Arrays.asList(addressKey.getDeAddressKey()));
	}

	public void toJDyn(AddressKey addressKey, JDynArray returnDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Always throws and leaves returnDyn untouched.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	public JDynArray toJDyn(List<AddressKey> addressKeyList) throws InvalidNestLevelException {
		JDynArray returnDyn = new JDynArray();
		JDynUtils jdynUtils = JDynUtils.getInstance();
		List<AddressKeyConverter> addressKeyConverterList = new ArrayList<AddressKeyConverter>();
		// Each key is wrapped in its own converter before the utility writes them all into the new
		// array.
		dataListToConverterList(addressKeyList, addressKeyConverterList);
		jdynUtils.setJDynObjectList(returnDyn, addressKeyConverterList);
		return returnDyn;
	}

	public void toJDyn(List<AddressKey> addressKeyList, JDynArray returnDyn, int fieldNum) throws InvalidNestLevelException {
		JDynUtils jdynUtils = JDynUtils.getInstance();
		List<AddressKeyConverter> addressKeyConverterList = new ArrayList<AddressKeyConverter>();
		dataListToConverterList(addressKeyList, addressKeyConverterList);
		jdynUtils.setJDynObjectList(returnDyn, fieldNum, addressKeyConverterList);
	}

	public void toJDyn(List<AddressKey> addressKeyList, JDynArray returnDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Only an empty list is accepted at this depth: it inserts an empty string at sub-value 1
		// of value valueNum in field fieldNum. Any element makes it throw before returnDyn is
		// changed.
		if (addressKeyList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {

				returnDyn.insert( "", fieldNum, valueNum, 1);
		}
	}

	public JDynArray toJDyn(AddressKey[] addressKeyArray) throws InvalidNestLevelException {
	// Element i becomes field i + 1, with its keys inside that field. Two keys fill fields 1 and
	// 2, and an empty array returns an empty JDynArray.
	JDynArray returnDyn = new JDynArray();
		for (int i = 0; i < addressKeyArray.length; i++)
		{
			toJDyn(addressKeyArray[i], returnDyn, i + 1);
		};
		return returnDyn;
	}

	public void toJDyn(AddressKey[] addressKeyArray, JDynArray returnDyn, int fieldNum) throws InvalidNestLevelException {
		// Each element is written one level deeper, at value i + 1 of fieldNum, through the list
		// form.
		toJDyn(Arrays.asList(addressKeyArray), returnDyn, fieldNum);
	}

	public void toJDyn(AddressKey[] addressKeyArray, JDynArray returnDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Same rule as the list form: an empty array writes an empty string at sub-value 1, and
		// any element throws.
		if (addressKeyArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {

				returnDyn.insert( "", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Single throw point for every unsupported nesting depth; it never returns normally.
	 */
	public void illegalNestLevel(String message) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(message);
	}

	/**
	 * A null input yields an empty converter instead of being read.
	 */
	public JDynObject get(JDynArray inDynVar) throws InvalidNestLevelException {
		if (inDynVar == null)
			return new AddressKeyConverter();
		return new AddressKeyConverter(inDynVar);
	}
}
