/*
 * Converts flow records, a flow name and a flow source, between FlowBase objects and three
 * positional containers: jVar, jVarClient and JDynArray. A converter instance holds its own copy
 * of the two fields, and the no-argument reads and writes work on that copy. The overloads that
 * take a FlowBase, list or array work on the arguments instead. List and array reads first fill
 * temporary converters through the container utilities, then copy each one into a new FlowBase. A
 * record can sit at the top level, inside an attribute (attrNo), or inside a value (attrNo,
 * valueNo); lists and arrays can go one level less deep than single records.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.FlowBase;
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

public class FlowBaseConverter implements JVarObject, JVarClientObject, JDynObject{

	/**
	 * Positions of the two fields inside one record, counted from 1. Every read and write at every
	 * nesting level uses this pair, so changing one side only would swap or lose fields on a round
	 * trip.
	 */
	final int FLOWNAME_INDEX = 1;
	final int FLOWSOURCE_INDEX = 2;

	/**
	 * init sets both fields to the empty string, so a converter that has not been filled still
	 * returns strings rather than null, unless a setter stores null.
	 */
	private String flowName;
	private String flowSource;


	/**
	 * Empty converter; the list and array methods pass one of these to the container utilities
	 * alongside the list or array being filled.
	 */
	public FlowBaseConverter()	{
		this.init();
	}

	/**
	 * Each constructor calls this before any fromX call, so the fields are set before the
	 * container values are copied in.
	 */
	private void init() {
		flowName = "";
		flowSource = "";

	};

	/**
	 * Fills the new converter from positions 1 and 2 of a jVar through fromJVar(jVar); an
	 * InvalidNestLevelException from the read escapes the constructor.
	 */
	public FlowBaseConverter(jVar data) throws InvalidNestLevelException {
		init();
		fromJVar(data);
	}

	/**
	 * Same as the jVar constructor, but reads through fromJVarClient.
	 */
	public FlowBaseConverter(jVarClient data) throws InvalidNestLevelException {
		init();
		fromJVarClient(data);
	}

	/**
	 * Same as the jVar constructor, but reads through fromJDyn.
	 */
	public FlowBaseConverter(JDynArray data) throws InvalidNestLevelException {
		init();
		fromJDyn(data);
	}

	public String getFlowName() {
		return flowName;
	}

	public String getFlowSource() {
		return flowSource;
	}

	public void setFlowName(String value) {
		flowName = value;
	}

	public void setFlowSource(String value) {
		flowSource = value;
	}

	/*
	 * Custom Methods - start
	 */

	public void dataToConverter(FlowBase data, FlowBaseConverter converter) throws InvalidNestLevelException{
		// Uses only its arguments, never this instance's fields, so any converter can call it for
		// another one.
		converter.setFlowName(data.getFlowName());
		converter.setFlowSource(data.getFlowSource());
	}

	/**
	 * Copies in the opposite direction, from converter to FlowBase, field by field.
	 */
	public void dataFromConverter(FlowBaseConverter converter, FlowBase data) throws InvalidNestLevelException{
		data.setFlowName(converter.getFlowName());
		data.setFlowSource(converter.getFlowSource());
	}

	/**
	 * Appends to result without clearing it; an empty data list leaves result as it was. A new
	 * converter per element keeps entries from sharing state.
	 */
	public void dataListToConverterList(List<FlowBase> data, List<FlowBaseConverter> result) throws InvalidNestLevelException{
		for (int jj = 0; jj < data.size(); jj++) {
			FlowBaseConverter temp = new FlowBaseConverter();
			dataToConverter(data.get(jj), temp);
			result.add(temp);
		}
	}

	public void dataListFromConverterList(List<FlowBaseConverter> data, List<FlowBase> result) throws InvalidNestLevelException{
		for (int jj = 0; jj < data.size(); jj++) {
			FlowBase temp = new FlowBase();
			dataFromConverter(data.get(jj), temp);
			result.add(temp);
		}
	}

	/**
	 * Writes result[jj] for each index of data, so result must be at least as long as data or an
	 * ArrayIndexOutOfBoundsException is thrown; extra slots are left untouched.
	 */
	public void dataArrayToConverterArray(FlowBase[] data, FlowBaseConverter[] result) throws InvalidNestLevelException{
		for (int jj = 0; jj < data.length; jj++) {
			FlowBaseConverter temp = new FlowBaseConverter();
			dataToConverter(data[jj], temp);
			result[jj] = temp;
		}
	}

	/**
	 * Same length rule as the method above: result needs at least data.length slots.
	 */
	public void dataArrayFromConverterArray(FlowBaseConverter[] data, FlowBase[] result) throws InvalidNestLevelException{
		for (int jj = 0; jj < data.length; jj++) {
			FlowBase temp = new FlowBase();
			dataFromConverter(data[jj], temp);
			result[jj] = temp;
		}
	}

	/*
	 * Custom Methods - end
	 */

	public void fromJVar(jVar data) throws InvalidNestLevelException {
		// Fills this converter's own fields from top-level positions 1 and 2, unlike the overloads
		// below, which fill a FlowBase argument.
		JVarUtils 	jVarUtils = new JVarUtils();
		setFlowName(jVarUtils.getString(data, FLOWNAME_INDEX));
		setFlowSource(jVarUtils.getString(data, FLOWSOURCE_INDEX));
	}

	/*
	 * Attribute Methods - start
	 */

	public void fromJVar(FlowBase result, jVar data) throws InvalidNestLevelException {
		JVarUtils 	jVarUtils = new JVarUtils();
		result.setFlowName(jVarUtils.getString(data, FLOWNAME_INDEX));
		result.setFlowSource(jVarUtils.getString(data, FLOWSOURCE_INDEX));
	}

	/**
	 * Reads the record nested inside attribute attrNo: for attrNo 3, the name comes from (3, 1)
	 * and the source from (3, 2).
	 */
	public void fromJVar(FlowBase result, jVar data, int attrNo) throws InvalidNestLevelException {
		JVarUtils 	jVarUtils = new JVarUtils();
		result.setFlowName(jVarUtils.getString(data, attrNo, FLOWNAME_INDEX));
		result.setFlowSource(jVarUtils.getString(data, attrNo, FLOWSOURCE_INDEX));
	}

	/**
	 * One level deeper: for attrNo 3 and valueNo 2, the name comes from (3, 2, 1) and the source
	 * from (3, 2, 2).
	 */
	public void fromJVar(FlowBase result, jVar data, int attrNo, int valueNo) throws InvalidNestLevelException {
		JVarUtils 	jVarUtils = new JVarUtils();
		result.setFlowName(jVarUtils.getString(data, attrNo, valueNo, FLOWNAME_INDEX));
		result.setFlowSource(jVarUtils.getString(data, attrNo, valueNo, FLOWSOURCE_INDEX));
	}

	/*
	 * Attribute Methods - end
	 */



	/*
	 * Object Array Methods - start
	 */

	public void fromJVar(List<FlowBase> result, jVar data) throws InvalidNestLevelException {
		// Goes through a list of converters, then copies each into a new FlowBase appended to
		// result; existing entries in result are kept.
		JVarUtils jVarUtils = new JVarUtils();
		List<FlowBaseConverter> temp = new ArrayList<FlowBaseConverter>();
		jVarUtils.getJVarObjectList(data, temp, new FlowBaseConverter());
		dataListFromConverterList(temp, result);
	}

	public void fromJVar(List<FlowBase> result, jVar data, int attrNo) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		List<FlowBaseConverter> temp = new ArrayList<FlowBaseConverter>();
		jVarUtils.getJVarObjectList(data, attrNo, temp, new FlowBaseConverter());
		dataListFromConverterList(temp, result);
	}

	/*
	 * Object Array Methods - end
	 */



	/*
	 * Value Array Methods - start
	 */

	public void fromJVar(FlowBase[] result, jVar data) throws InvalidNestLevelException {
		JVarUtils 	jVarUtils = new JVarUtils();
		// The temporary array gets one slot per top-level attribute, so result must have at least
		// that many slots. With four attributes, result[0] to result[3] are written.
		FlowBaseConverter[] temp = new FlowBaseConverter[jVarUtils.getNumberOfAttributes(data)];
		jVarUtils.getJVarObjectArray(data, temp, new FlowBaseConverter());
		dataArrayFromConverterArray(temp, result);
	}

	public void fromJVar(FlowBase[] result, jVar data, int attrNo) throws InvalidNestLevelException {
		JVarUtils 	jVarUtils = new JVarUtils();
		// Sized by the number of values inside attribute attrNo, so the same rule applies: result
		// needs at least that many slots.
		FlowBaseConverter[] temp = new FlowBaseConverter[jVarUtils.getNumberOfValues(data, attrNo)];
		jVarUtils.getJVarObjectArray(data, attrNo, temp, new FlowBaseConverter());
		dataArrayFromConverterArray(temp, result);
	}

	/*
	 * Value Array Methods - end
	 */



	/*
	 * jVar Methods -  start
	 */
	
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils 	jVarUtils = new JVarUtils();
		// Builds a fresh jVar from the factory and writes this converter's own fields, not a
		// FlowBase's.
		jVar result = jVarFactory.get();
		jVarUtils.setValue(result, FLOWNAME_INDEX, flowName);
		jVarUtils.setValue(result, FLOWSOURCE_INDEX, flowSource);
		return result;
	}

	public jVar toJVar(FlowBase data) throws InvalidNestLevelException{
		JVarUtils 	jVarUtils = new JVarUtils();
		jVar result = jVarFactory.get();
		jVarUtils.setValue(result, FLOWNAME_INDEX, data.getFlowName());
		jVarUtils.setValue(result, FLOWSOURCE_INDEX, data.getFlowSource());
		return result;
	}

	/**
	 * Element jj goes to position jj + 1, so a list of three records fills positions 1, 2 and 3,
	 * and an empty list returns an empty jVar.
	 */
	public jVar toJVar(List<FlowBase> data) throws InvalidNestLevelException{
		JVarUtils 	jVarUtils = new JVarUtils();
		jVar result = jVarFactory.get();
		for (int jj = 0; jj < data.size(); jj++) {
			FlowBaseConverter temp = new FlowBaseConverter();
			dataToConverter(data.get(jj), temp);
			jVarUtils.setValue(result, jj + 1, temp);
		}
		return result;
	}

	/**
	 * Same layout as the list form: data[0] at position 1, data[1] at position 2, and so on.
	 */
	public jVar toJVar(FlowBase[] data) throws InvalidNestLevelException{
		JVarUtils 	jVarUtils = new JVarUtils();
		jVar result = jVarFactory.get();
		for (int jj = 0; jj < data.length; jj++) {
			FlowBaseConverter temp = new FlowBaseConverter();
			dataToConverter(data[jj], temp);
			jVarUtils.setValue(result, jj + 1, temp);
		}
		return result;
	}

	/**
	 * Returns an empty converter for null data instead of reading from it; otherwise a converter
	 * filled from data.
	 */
	public JVarObject get(jVar data) throws InvalidNestLevelException {
		if(data == null){
			return new FlowBaseConverter();
		}
		else{
			return new FlowBaseConverter(data);
		}
	}

	/*
	 * jVar Methods - end
	 */

	/*
	 * jVarClient Methods
	 */

	@Override
	public void fromJVarClient(jVarClient data) throws InvalidNestLevelException {
		// Reads through the shared JVarClientUtils instance, not a new utility object as the jVar
		// methods do; the positions are the same.
		setFlowName(JVarClientUtils.getInstance().getString(data, FLOWNAME_INDEX));
		setFlowSource(JVarClientUtils.getInstance().getString(data, FLOWSOURCE_INDEX));
	}

	public void fromJVarClient(FlowBase result, jVarClient data) throws InvalidNestLevelException {
		result.setFlowName(JVarClientUtils.getInstance().getString(data, FLOWNAME_INDEX));
		result.setFlowSource(JVarClientUtils.getInstance().getString(data, FLOWSOURCE_INDEX));
	}

	public void fromJVarClient(FlowBase result, jVarClient data, int attrNo) throws InvalidNestLevelException {
		result.setFlowName(JVarClientUtils.getInstance().getString(data, attrNo, FLOWNAME_INDEX));
		result.setFlowSource(JVarClientUtils.getInstance().getString(data, attrNo, FLOWSOURCE_INDEX));
	}

	public void fromJVarClient(FlowBase result, jVarClient data, int attrNo, int valueNo) throws InvalidNestLevelException {
		result.setFlowName(JVarClientUtils.getInstance().getString(data, attrNo, valueNo, FLOWNAME_INDEX));
		result.setFlowSource(JVarClientUtils.getInstance().getString(data, attrNo, valueNo, FLOWSOURCE_INDEX));
	}

	/**
	 * Builds temporary converters, then appends one FlowBase per converter to result.
	 */
	public void fromJVarClient(List<FlowBase> result, jVarClient data) throws InvalidNestLevelException {
		List<FlowBaseConverter> temp = new ArrayList<FlowBaseConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(data, temp, new FlowBaseConverter());
		dataListFromConverterList(temp, result);
	}

	public void fromJVarClient(List<FlowBase> result, jVarClient data, int attrNo) throws InvalidNestLevelException {
		List<FlowBaseConverter> temp = new ArrayList<FlowBaseConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(data, attrNo, temp, new FlowBaseConverter());
		dataListFromConverterList(temp, result);
	}

	public void fromJVarClient(FlowBase[] result, jVarClient data) throws InvalidNestLevelException {
		// The temporary array is sized by the client container's attribute count, so result must
		// have at least that many slots.
		FlowBaseConverter[] temp = new FlowBaseConverter[JVarClientUtils.getInstance().getNumberOfAttributes(data)];
		JVarClientUtils.getInstance().getJVarObjectArray(data, temp, new FlowBaseConverter());
		dataArrayFromConverterArray(temp, result);
	}

	public void fromJVarClient(FlowBase[] result, jVarClient data, int attrNo) throws InvalidNestLevelException {
		// Sized by the number of values in attribute attrNo; result needs at least that many
		// slots.
		FlowBaseConverter[] temp = new FlowBaseConverter[JVarClientUtils.getInstance().getNumberOfValues(data, attrNo)];
		JVarClientUtils.getInstance().getJVarObjectArray(data, attrNo, temp, new FlowBaseConverter());
		dataArrayFromConverterArray(temp, result);
	}

	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Writes this converter's own fields at positions 1 and 2 of a new client container.
		jVarClient result = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(result, FLOWNAME_INDEX, flowName);
		JVarClientUtils.getInstance().setValue(result, FLOWSOURCE_INDEX, flowSource);
		return result;
	}

	public jVarClient toJVarClient(FlowBase data) throws InvalidNestLevelException {
		jVarClient result = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(result, FLOWNAME_INDEX, data.getFlowName());
		JVarClientUtils.getInstance().setValue(result, FLOWSOURCE_INDEX, data.getFlowSource());
		return result;
	}

	/**
	 * Element jj is written at position jj + 1; an empty list gives an empty container.
	 */
	public jVarClient toJVarClient(List<FlowBase> data) throws InvalidNestLevelException {
		jVarClient result = jVarClientFactory.get();
		for (int jj = 0; jj < data.size(); jj++) {
			FlowBaseConverter temp = new FlowBaseConverter();
			dataToConverter(data.get(jj), temp);
			JVarClientUtils.getInstance().setValue(result, jj + 1, temp);
		}
		return result;
	}

	public jVarClient toJVarClient(FlowBase[] data) throws InvalidNestLevelException {
		jVarClient result = jVarClientFactory.get();
		for (int jj = 0; jj < data.length; jj++) {
			FlowBaseConverter temp = new FlowBaseConverter();
			dataToConverter(data[jj], temp);
			JVarClientUtils.getInstance().setValue(result, jj + 1, temp);
		}
		return result;
	}

	/**
	 * Returns an empty converter for null data, otherwise one filled from the client container.
	 */
	@Override
	public JVarClientObject get(jVarClient data) throws InvalidNestLevelException {
		if(data == null){
			return new FlowBaseConverter();
		}
		else{
			return new FlowBaseConverter(data);
		}
	}

	/*
	 * jVarClient Methods - end
	 */
	
	/*
	 * JDyn Methods -  start
	 */
	
	public void fromJDyn(JDynArray data) throws InvalidNestLevelException {
		// Fills this converter's own fields from top-level positions 1 and 2 of a JDynArray.
		setFlowName(JDynUtils.getInstance().getString(data, FLOWNAME_INDEX));
		setFlowSource(JDynUtils.getInstance().getString(data, FLOWSOURCE_INDEX));
	}

	public void fromJDyn(FlowBase result, JDynArray data) throws InvalidNestLevelException {
		result.setFlowName(JDynUtils.getInstance().getString(data, FLOWNAME_INDEX));
		result.setFlowSource(JDynUtils.getInstance().getString(data, FLOWSOURCE_INDEX));
	}

	public void fromJDyn(FlowBase result, JDynArray data, int attrNo) throws InvalidNestLevelException {
		result.setFlowName(JDynUtils.getInstance().getString(data, attrNo, FLOWNAME_INDEX));
		result.setFlowSource(JDynUtils.getInstance().getString(data, attrNo, FLOWSOURCE_INDEX));
	}

	public void fromJDyn(FlowBase result, JDynArray data, int attrNo, int valueNo) throws InvalidNestLevelException {
		result.setFlowName(JDynUtils.getInstance().getString(data, attrNo, valueNo, FLOWNAME_INDEX));
		result.setFlowSource(JDynUtils.getInstance().getString(data, attrNo, valueNo, FLOWSOURCE_INDEX));
	}

	/**
	 * Reads through temporary converters, then appends FlowBase copies to result.
	 */
	public void fromJDyn(List<FlowBase> result, JDynArray data) throws InvalidNestLevelException {
		List<FlowBaseConverter> temp = new ArrayList<FlowBaseConverter>();
		JDynUtils.getInstance().getJDynObjectList(data, temp, new FlowBaseConverter());
		dataListFromConverterList(temp, result);
	}

	public void fromJDyn(List<FlowBase> result, JDynArray data, int attrNo) throws InvalidNestLevelException {
		List<FlowBaseConverter> temp = new ArrayList<FlowBaseConverter>();
		JDynUtils.getInstance().getJDynObjectList(data, attrNo, temp, new FlowBaseConverter());
		dataListFromConverterList(temp, result);
	}

	/**
	 * The only list read at the attrNo/valueNo depth; the matching list write at that depth throws
	 * for any non-empty list.
	 */
	public void fromJDyn(List<FlowBase> result, JDynArray data, int attrNo, int valueNo) throws InvalidNestLevelException {
		List<FlowBaseConverter> temp = new ArrayList<FlowBaseConverter>();
		JDynUtils.getInstance().getJDynObjectList(data, attrNo, valueNo, temp, new FlowBaseConverter());
		dataListFromConverterList(temp, result);
	}

	public void fromJDyn(FlowBase[] result, JDynArray data) throws InvalidNestLevelException {
		// Sizes the temporary array from the JDynArray itself, not through a utility; result needs
		// at least that many slots.
		FlowBaseConverter[] temp = new FlowBaseConverter[data.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(data, temp, new FlowBaseConverter());
		dataArrayFromConverterArray(temp, result);
	}

	public void fromJDyn(FlowBase[] result, JDynArray data, int attrNo) throws InvalidNestLevelException {
		// One slot per value in attribute attrNo; with two values, result[0] and result[1] are
		// written.
		FlowBaseConverter[] temp = new FlowBaseConverter[data.getNumberOfValues(attrNo)];
		JDynUtils.getInstance().getJDynObjectArray(data, attrNo, temp, new FlowBaseConverter());
		dataArrayFromConverterArray(temp, result);
	}

	/**
	 * The subvalues at attrNo/valueNo hold the pair of fields of one entry, so at most one entry
	 * is read, into result[0]. result must therefore hold at least one entry, or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public void fromJDyn(FlowBase[] result, JDynArray data, int attrNo, int valueNo) throws InvalidNestLevelException {
		int numSubValues = data.getNumberOfSubValues(attrNo, valueNo);
		// With zero subvalues the loop body never runs, so result is left untouched and result[0]
		// is never accessed.
		for(int ii = 1; ii <= Math.min(1, numSubValues); ii++) {
			FlowBase temp = new FlowBase();
			fromJDyn(temp, data, attrNo, valueNo);
			result[ii-1] = temp;
		}
	}

	/**
	 * Passes the fields straight to setValue, while the FlowBase overloads below first pass each
	 * one through getStringValue.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray result = new JDynArray();
		JDynUtils.getInstance().setValue(result, FLOWNAME_INDEX, flowName);
		JDynUtils.getInstance().setValue(result, FLOWSOURCE_INDEX, flowSource);
		return result;
	}

	/**
	 * Builds a new JDynArray with the FlowBase's name at position 1 and source at position 2.
	 */
	public JDynArray toJDyn(FlowBase data) throws InvalidNestLevelException {
		JDynArray result = new JDynArray();
		JDynUtils.getInstance().setValue(result, FLOWNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getFlowName()));
		JDynUtils.getInstance().setValue(result, FLOWSOURCE_INDEX, JDynUtils.getInstance().getStringValue(data.getFlowSource()));
		return result;
	}

	/**
	 * Writes into an existing array: for attrNo 2, the name goes to (2, 1) and the source to (2,
	 * 2). Other positions are left as they were.
	 */
	public void toJDyn(FlowBase data, JDynArray result, int attrNo) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(result, attrNo, FLOWNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getFlowName()));
		JDynUtils.getInstance().setValue(result, attrNo, FLOWSOURCE_INDEX, JDynUtils.getInstance().getStringValue(data.getFlowSource()));
	}

	/**
	 * One level deeper: for attrNo 2 and valueNo 3, the name goes to (2, 3, 1) and the source to
	 * (2, 3, 2).
	 */
	public void toJDyn(FlowBase data, JDynArray result, int attrNo, int valueNo) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(result, attrNo, valueNo, FLOWNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getFlowName()));
		JDynUtils.getInstance().setValue(result, attrNo, valueNo, FLOWSOURCE_INDEX, JDynUtils.getInstance().getStringValue(data.getFlowSource()));
	}

	/**
	 * Converts the list to converters first, because setJDynObjectList takes converter objects
	 * rather than FlowBase.
	 */
	public JDynArray toJDyn(List<FlowBase> data) throws InvalidNestLevelException {
		JDynArray result = new JDynArray();
		List<FlowBaseConverter> temp = new ArrayList<FlowBaseConverter>();
		dataListToConverterList(data, temp);
		JDynUtils.getInstance().setJDynObjectList(result, temp);
		return result;
	}

	/**
	 * Same as the list form above, but places the converters under attribute attrNo of an existing
	 * array.
	 */
	public void toJDyn(List<FlowBase> data, JDynArray result, int attrNo) throws InvalidNestLevelException {
		List<FlowBaseConverter> temp = new ArrayList<FlowBaseConverter>();
		dataListToConverterList(data, temp);
		JDynUtils.getInstance().setJDynObjectList(result, attrNo, temp);
	}

	/**
	 * A non-empty list cannot be nested this deep and raises InvalidNestLevelException; an empty
	 * list instead inserts an empty string at (attrNo, valueNo, 1).
	 */
	public void toJDyn(List<FlowBase> data, JDynArray result, int attrNo, int valueNo) throws InvalidNestLevelException {
		if (data.size() > 0){
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");

		}
		else{
			result.insert("", attrNo, valueNo, 1);
		}
		return;
	}

	/**
	 * Element ii becomes attribute ii + 1: with two elements, the first fills (1, 1) and (1, 2),
	 * and the second fills (2, 1) and (2, 2).
	 */
	public JDynArray toJDyn(FlowBase[] data) throws InvalidNestLevelException {
		JDynArray result = new JDynArray();
		for(int ii = 0; ii < data.length; ii++){
			this.toJDyn(data[ii], result, ii + 1);
		}
		return result;
	}

	/**
	 * Element ii becomes value ii + 1 of attribute attrNo, using the two-level toJDyn for each
	 * record.
	 */
	public void toJDyn(FlowBase[] data, JDynArray result, int attrNo) throws InvalidNestLevelException {
		for(int ii = 0; ii < data.length; ii++){
			this.toJDyn(data[ii], result, attrNo, ii + 1);
		}
	}

	/**
	 * Same rule as the list form: any element throws, and an empty array inserts an empty string
	 * at (attrNo, valueNo, 1).
	 */
	public void toJDyn(FlowBase[] data, JDynArray result, int attrNo, int valueNo) throws InvalidNestLevelException {
		if (data.length > 0){
			this.illegalNestLevel("Attempt to nest to Objects beyond allowable range");

		}
		else{
			result.insert("", attrNo, valueNo, 1);
		}
		return;
	}

	/**
	 * Always throws, so a call to it never returns normally.
	 */
	public void illegalNestLevel(String mssg) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(mssg);
	}
	
	/**
	 * Returns an empty converter for null data, otherwise one filled from the JDynArray.
	 */
	public JDynObject get(JDynArray data) throws InvalidNestLevelException {
		if(data == null){
			return new FlowBaseConverter();
		}
		else{
			return new FlowBaseConverter(data);
		}
	}

	/*
	 * JDYN Methods - end
	 */

}
