/*
 * Copies one error text between an Errordetails value and three record forms: jVar, jVarClient and
 * JDynArray. The converter holds that text as its only state and also serves as the element type
 * for the utility classes' list and array helpers. Those helpers get a blank converter and a
 * converter list or array, and the result is then copied into Errordetails objects through
 * dataListFromConverterList or dataArrayFromConverterArray. Writing goes the other way: each
 * Errordetails is first copied into a new converter and placed at position i + 1, because record
 * positions start at 1. The JDynArray writers that take both a field and a value number reject any
 * non-empty input with InvalidNestLevelException.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.Errordetails;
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

/** Model: ErrordetailsConverter
 */
public class ErrordetailsConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Position of the error text within whatever level is read or written; every single-item read
	 * and write uses it, so changing it moves the field in all three formats at once.
	 */
	final int ERROR_INDEX = 1;
	/**
	 * Set to "" by init, so a converter built without data holds empty text rather than null.
	 */
	private String error;

	public ErrordetailsConverter()		// default constructor
	{
		// The blank converter made here is what the list and array readers pass to the utility
		// helpers, and what each get overload returns for null input.
		init();
	}
	private void init() {
		
		this.error = "";
	}
	
	public ErrordetailsConverter(jVar data)		// constructor that takes a jVar
	throws InvalidNestLevelException
	{
		init();
		// init runs first, then fromJVar overwrites the default with whatever the record holds at
		// ERROR_INDEX.
		fromJVar(data);
	}
	public ErrordetailsConverter(jVarClient data)		// constructor that takes a jVarClient
	throws InvalidNestLevelException
	{
		init();
		fromJVarClient(data);
	}
	public ErrordetailsConverter(JDynArray data)		// constructor that takes a JDynArray
	throws InvalidNestLevelException
	{
		init();
		fromJDyn(data);
	}
	public String getError() {

		return error;
	}
	public void setError(String error)
	{
		this.error = error;
	}
	public void dataToConverter(Errordetails data, ErrordetailsConverter converter)
	throws InvalidNestLevelException
	{
		// Works only on its two arguments and ignores this converter's own field; data must not be
		// null because getError is called on it.
		converter.setError(data.getError());
	}
	
	public void dataFromConverter(ErrordetailsConverter converter, Errordetails data)
	throws InvalidNestLevelException
	{
		data.setError(converter.getError());
	}
	
	public void dataListToConverterList(List<Errordetails> dataList, List<ErrordetailsConverter> converterList)
	throws InvalidNestLevelException
	{
		// Appends to converterList without clearing it, so earlier entries stay; an empty dataList
		// adds nothing.
		for (int i = 0; i < dataList.size(); i++)
		{
			ErrordetailsConverter converter = new ErrordetailsConverter();
			dataToConverter(dataList.get(i), converter);
			converterList.add(converter);
		}
	}
	public void dataListFromConverterList(List<ErrordetailsConverter> converterList, List<Errordetails> dataList)
	throws InvalidNestLevelException
	{
		for (int i = 0; i < converterList.size(); i++)
		{
			Errordetails data = new Errordetails();
			dataFromConverter(converterList.get(i), data);
			dataList.add(data);
		}
	}
	public void dataArrayToConverterArray(Errordetails[] dataArray, ErrordetailsConverter[] converterArray)
	throws InvalidNestLevelException
	{
		// converterArray must be at least as long as dataArray or an
		// ArrayIndexOutOfBoundsException is thrown; extra slots are left as they were.
		for (int i = 0; i < dataArray.length; i++)
		{
			ErrordetailsConverter converter = new ErrordetailsConverter();
			dataToConverter(dataArray[i], converter);
			converterArray[i] = converter;
		}
	}
	public void dataArrayFromConverterArray(ErrordetailsConverter[] converterArray, Errordetails[] dataArray)
	throws InvalidNestLevelException
	{
		// dataArray must be at least as long as converterArray; each slot gets a new Errordetails,
		// replacing whatever it held.
		for (int i = 0; i < converterArray.length; i++)
		{
			Errordetails data = new Errordetails();
			dataFromConverter(converterArray[i], data);
			dataArray[i] = data;
		}
	}
	// the following methods deal with jVar
	public void fromJVar(jVar data)
	throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// A fresh JVarUtils is built on every call here, while the jVarClient and JDynArray paths
		// use a shared getInstance() object.
		setError(jVarUtils.getString(data, ERROR_INDEX));
	}

	public void fromJVar(Errordetails target, jVar data)
	throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		target.setError(jVarUtils.getString(data, ERROR_INDEX));
	}

	public void fromJVar(Errordetails target, jVar data, int fieldNum)
	throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// fieldNum selects the enclosing level, and ERROR_INDEX is the innermost position within
		// it; the four-argument form below adds valueNum as a further level.
		target.setError(jVarUtils.getString(data, fieldNum, ERROR_INDEX));
	}

	public void fromJVar(Errordetails target, jVar data, int fieldNum, int valueNum)
	throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		target.setError(jVarUtils.getString(data, fieldNum, valueNum, ERROR_INDEX));
	}

	public void fromJVar(List<Errordetails> dataList, jVar data)
	throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		List<ErrordetailsConverter> converterList = new ArrayList<ErrordetailsConverter>();
		// The helper fills converterList, whose entries are then turned into Errordetails and
		// appended to dataList, so dataList is not cleared first.
		jVarUtils.getJVarObjectList(data, converterList, new ErrordetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJVar(List<Errordetails> dataList, jVar data, int fieldNum)
	throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		List<ErrordetailsConverter> converterList = new ArrayList<ErrordetailsConverter>();
		jVarUtils.getJVarObjectList(data, fieldNum, converterList, new ErrordetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJVar(Errordetails[] dataArray, jVar data)
	throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// The converter array is sized by the number of attributes in data; with 3 attributes,
		// dataArray needs at least 3 slots, and slots 0 to 2 are filled.
		ErrordetailsConverter [] converterArray = new ErrordetailsConverter[jVarUtils.getNumberOfAttributes(data)];
		jVarUtils.getJVarObjectArray(data, converterArray, new ErrordetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public void fromJVar(Errordetails[] dataArray, jVar data, int fieldNum)
	throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		// Sized by the number of values in attribute fieldNum rather than by attribute count, so
		// dataArray must be at least that long.
		ErrordetailsConverter [] converterArray = new ErrordetailsConverter[jVarUtils.getNumberOfValues(data, fieldNum)];
		jVarUtils.getJVarObjectArray(data, fieldNum, converterArray, new ErrordetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public jVar toJVar()
	throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar data = jVarFactory.get();
		// Only position ERROR_INDEX is set, so the returned jVar holds the error text and nothing
		// else.
		jVarUtils.setValue(data, ERROR_INDEX, error);
		return data;
	}	
	
	public jVar toJVar(Errordetails data)
	throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar target = jVarFactory.get();
		jVarUtils.setValue(target, ERROR_INDEX, data.getError());
		return target;
	}
	
	public jVar toJVar(List<Errordetails> dataList)
	throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar data = jVarFactory.get();
		for (int i = 0; i < dataList.size(); i++)
		{
			ErrordetailsConverter converter = new ErrordetailsConverter();
			dataToConverter(dataList.get(i), converter);
			// Item i lands at position i + 1: a list of two puts its entries at 1 and 2, and an
			// empty list returns the empty jVar from the factory.
			jVarUtils.setValue(data, i + 1, converter);
		}
		return data;
	}

	public jVar toJVar(Errordetails[] dataArray)
	throws InvalidNestLevelException
	{
		JVarUtils jVarUtils = new JVarUtils();
		jVar data = jVarFactory.get();
		for (int i = 0; i < dataArray.length; i++)
		{
			ErrordetailsConverter converter = new ErrordetailsConverter();
			dataToConverter(dataArray[i], converter);
			jVarUtils.setValue(data, i + 1, converter);
		}
		return data;
	}
	public JVarObject get(jVar data) throws InvalidNestLevelException {
		
		// A null jVar gives a converter with empty text instead of failing.
		return data == null? new ErrordetailsConverter(): new ErrordetailsConverter(data);
	}
	// the following methods deal with jVarClient
	public void fromJVarClient(jVarClient data)
	throws InvalidNestLevelException
	{
		// Same layout as fromJVar(jVar): the error text is read from position ERROR_INDEX.
		setError(JVarClientUtils.getInstance().getString(data, ERROR_INDEX));
	}

	public void fromJVarClient(Errordetails target, jVarClient data)
	throws InvalidNestLevelException
	{
		target.setError(JVarClientUtils.getInstance().getString(data, ERROR_INDEX));
	}

	public void fromJVarClient(Errordetails target, jVarClient data, int fieldNum)
	throws InvalidNestLevelException
	{
		target.setError(JVarClientUtils.getInstance().getString(data, fieldNum, ERROR_INDEX));
	}

	public void fromJVarClient(Errordetails target, jVarClient data, int fieldNum, int valueNum)
	throws InvalidNestLevelException
	{
		target.setError(JVarClientUtils.getInstance().getString(data, fieldNum, valueNum, ERROR_INDEX));
	}

	public void fromJVarClient(List<Errordetails> dataList, jVarClient data)
	throws InvalidNestLevelException
	{
		List<ErrordetailsConverter> converterList = new ArrayList<ErrordetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(data, converterList, new ErrordetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJVarClient(List<Errordetails> dataList, jVarClient data, int fieldNum)
	throws InvalidNestLevelException
	{
		List<ErrordetailsConverter> converterList = new ArrayList<ErrordetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(data, fieldNum, converterList, new ErrordetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJVarClient(Errordetails[] dataArray, jVarClient data)
	throws InvalidNestLevelException
	{
		// Sized by the attribute count, as in the jVar form; dataArray must be at least that long.
		ErrordetailsConverter [] converterArray = new ErrordetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(data)];
		JVarClientUtils.getInstance().getJVarObjectArray(data, converterArray, new ErrordetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public void fromJVarClient(Errordetails[] dataArray, jVarClient data, int fieldNum)
	throws InvalidNestLevelException
	{
		// Sized by the number of values in attribute fieldNum.
		ErrordetailsConverter [] converterArray = new ErrordetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(data, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(data, fieldNum, converterArray, new ErrordetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public jVarClient toJVarClient()
	throws InvalidNestLevelException
	{
		jVarClient data = jVarClientFactory.get();
		// Writes the current field, which is "" if nothing has been set or read yet.
		JVarClientUtils.getInstance().setValue(data, ERROR_INDEX, error);
		return data;
	}	
	
	public jVarClient toJVarClient(Errordetails data)
	throws InvalidNestLevelException
	{
		jVarClient target = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(target, ERROR_INDEX, data.getError());
		return target;
	}
	
	public jVarClient toJVarClient(List<Errordetails> dataList)
	throws InvalidNestLevelException
	{
		jVarClient data = jVarClientFactory.get();
		for (int i = 0; i < dataList.size(); i++)
		{
			ErrordetailsConverter converter = new ErrordetailsConverter();
			dataToConverter(dataList.get(i), converter);
			// One converter per item at position i + 1; an empty list yields the bare jVarClient
			// from the factory.
			JVarClientUtils.getInstance().setValue(data, i + 1, converter);
		}
		return data;
	}

	public jVarClient toJVarClient(Errordetails[] dataArray)
	throws InvalidNestLevelException
	{
		jVarClient data = jVarClientFactory.get();
		for (int i = 0; i < dataArray.length; i++)
		{
			ErrordetailsConverter converter = new ErrordetailsConverter();
			dataToConverter(dataArray[i], converter);
			JVarClientUtils.getInstance().setValue(data, i + 1, converter);
		}
		return data;
	}
	public JVarClientObject get(jVarClient data) throws InvalidNestLevelException {
		
		// A null jVarClient gives a converter with empty text.
		return data == null? new ErrordetailsConverter(): new ErrordetailsConverter(data);
	}
	// the following methods deal with JDynArray
	public void fromJDyn(JDynArray data)
	throws InvalidNestLevelException
	{
		// Reads position ERROR_INDEX of the JDynArray into this converter; the JDynArray
		// constructor relies on this.
		setError(JDynUtils.getInstance().getString(data, ERROR_INDEX));
	}

	public void fromJDyn(Errordetails target, JDynArray data)
	throws InvalidNestLevelException
	{
		target.setError(JDynUtils.getInstance().getString(data, ERROR_INDEX));
	}

	public void fromJDyn(Errordetails target, JDynArray data, int fieldNum)
	throws InvalidNestLevelException
	{
		target.setError(JDynUtils.getInstance().getString(data, fieldNum, ERROR_INDEX));
	}

	public void fromJDyn(Errordetails target, JDynArray data, int fieldNum, int valueNum)
	throws InvalidNestLevelException
	{
		target.setError(JDynUtils.getInstance().getString(data, fieldNum, valueNum, ERROR_INDEX));
	}

	public void fromJDyn(List<Errordetails> dataList, JDynArray data)
	throws InvalidNestLevelException
	{
		List<ErrordetailsConverter> converterList = new ArrayList<ErrordetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(data, converterList, new ErrordetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJDyn(List<Errordetails> dataList, JDynArray data, int fieldNum)
	throws InvalidNestLevelException
	{
		List<ErrordetailsConverter> converterList = new ArrayList<ErrordetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(data, fieldNum, converterList, new ErrordetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJDyn(List<Errordetails> dataList, JDynArray data, int fieldNum, int valueNum)
	throws InvalidNestLevelException
	{
		List<ErrordetailsConverter> converterList = new ArrayList<ErrordetailsConverter>();
		// Reads a list from a level one deeper than the fieldNum overload, addressed by both
		// fieldNum and valueNum.
		JDynUtils.getInstance().getJDynObjectList(data, fieldNum, valueNum, converterList, new ErrordetailsConverter());
		dataListFromConverterList(converterList, dataList);
	}

	public void fromJDyn(Errordetails[] dataArray, JDynArray data)
	throws InvalidNestLevelException
	{
		// The count comes directly from the JDynArray rather than from the utility class;
		// dataArray must hold at least that many entries.
		ErrordetailsConverter [] converterArray = new ErrordetailsConverter[data.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(data, converterArray, new ErrordetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public void fromJDyn(Errordetails[] dataArray, JDynArray data, int fieldNum)
	throws InvalidNestLevelException
	{
		ErrordetailsConverter [] converterArray = new ErrordetailsConverter[data.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(data, fieldNum, converterArray, new ErrordetailsConverter());
		dataArrayFromConverterArray(converterArray, dataArray);
	}

	public void fromJDyn(Errordetails[] dataArray, JDynArray data, int fieldNum, int valueNum)
	throws InvalidNestLevelException
	{
		// Unlike the other array readers, this one skips converters and reads each sub-value
		// straight into a new Errordetails, using the loop index as the innermost position instead
		// of ERROR_INDEX; with 2 sub-values under (fieldNum, valueNum), dataArray[0] and
		// dataArray[1] are filled.
		for (int i = 1; i <= data.getNumberOfSubValues(fieldNum, valueNum); i++)
		{
			Errordetails target = new Errordetails();
			target.setError(JDynUtils.getInstance().getString(data, fieldNum, valueNum, i));
			dataArray[i-1] = target;
		}
	}

	public JDynArray toJDyn()
	throws InvalidNestLevelException
	{
		JDynArray jDynArray = new JDynArray();
		// Writes the field as stored, while the Errordetails overloads below pass the text through
		// getStringValue first.
		JDynUtils.getInstance().setValue(jDynArray, ERROR_INDEX, error);
		return jDynArray;
	}
	
	public JDynArray toJDyn(Errordetails data)
	throws InvalidNestLevelException
	{
		JDynArray target = new JDynArray();
		// Builds a new JDynArray holding the text at position ERROR_INDEX only.
		JDynUtils.getInstance().setValue(target, ERROR_INDEX, JDynUtils.getInstance().getStringValue(data.getError()));
		return target;
	}

	public void toJDyn(Errordetails data, JDynArray target, int fieldNum)
	throws InvalidNestLevelException
	{
		// Writes inside attribute fieldNum at position ERROR_INDEX; toJDyn(Errordetails[]) calls
		// this with fieldNum = i + 1.
		JDynUtils.getInstance().setValue(target, fieldNum, ERROR_INDEX, JDynUtils.getInstance().getStringValue(data.getError()));
	}

	public void toJDyn(Errordetails data, JDynArray target, int fieldNum, int valueNum)
	throws InvalidNestLevelException
	{
		// Writes one level deeper; the array overload with fieldNum calls this with valueNum = i +
		// 1.
		JDynUtils.getInstance().setValue(target, fieldNum, valueNum, ERROR_INDEX, JDynUtils.getInstance().getStringValue(data.getError()));
	}

	public JDynArray toJDyn(List<Errordetails> dataList)
	throws InvalidNestLevelException
	{
		JDynArray target = new JDynArray();
		List<ErrordetailsConverter> converterList = new ArrayList<ErrordetailsConverter>();
		dataListToConverterList(dataList, converterList);
		// Items are first copied into converters, then setJDynObjectList places them in the new
		// target.
		JDynUtils.getInstance().setJDynObjectList(target, converterList);
		return target;
	}

	public void toJDyn(List<Errordetails> dataList, JDynArray target, int fieldNum)
	throws InvalidNestLevelException
	{
		List<ErrordetailsConverter> converterList = new ArrayList<ErrordetailsConverter>();
		dataListToConverterList(dataList, converterList);
		// Same as the list form above, but writes the list inside attribute fieldNum of a target
		// owned by the caller.
		JDynUtils.getInstance().setJDynObjectList(target, fieldNum, converterList);
	}

	public void toJDyn(List<Errordetails> dataList, JDynArray target, int fieldNum, int valueNum)
	throws InvalidNestLevelException
	{
		// cannot nest any deeper than recData(ErrordetailsList) to data(Errordetails)
		if (dataList.size() > 0)
		{
			// Any non-empty list throws here, because a list cannot be stored at this depth; only
			// an empty list is accepted.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			// An empty list writes no items, only an empty string inserted at (fieldNum, valueNum,
			// ERROR_INDEX).
			target.insert("", fieldNum, valueNum, ERROR_INDEX);
		}
	}

	public JDynArray toJDyn(Errordetails[] dataArray)
	throws InvalidNestLevelException
	{
		JDynArray target = new JDynArray();
		for (int i = 0; i < dataArray.length; i++)
		{
			// Each item takes its own attribute: an array of two puts the texts in attributes 1
			// and 2, each at position ERROR_INDEX.
			toJDyn(dataArray[i], target, i + 1);
		}
		return target;
	}

	public void toJDyn(Errordetails[] dataArray, JDynArray target, int fieldNum)
	throws InvalidNestLevelException
	{
		for (int i = 0; i < dataArray.length; i++)
		{
			// Items become values 1, 2, … inside attribute fieldNum of the caller's target.
			toJDyn(dataArray[i], target, fieldNum, i + 1);
		}
	}

	public void toJDyn(Errordetails[] dataArray, JDynArray target, int fieldNum, int valueNum)
	throws InvalidNestLevelException
	{
		// cannot nest any deeper than recData(Errordetails[]) to data(Errordetails)
		if (dataArray.length > 0)
		{
			// As with the list form, any non-empty array throws; only an empty array reaches the
			// insert below.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			// Inserts an empty string at the three-level position, as the list form does for an
			// empty list.
			target.insert("", fieldNum, valueNum, ERROR_INDEX);
		}
	}

	public void illegalNestLevel(String message)
	throws InvalidNestLevelException
	{
		// Always throws, so callers never continue past a call to this method.
		throw new InvalidNestLevelException(message);
	}
	public JDynObject get(JDynArray data) throws InvalidNestLevelException {
		
		// A null JDynArray gives a converter with empty text.
		return data == null? new ErrordetailsConverter(): new ErrordetailsConverter(data);
	}
}
