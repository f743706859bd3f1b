/*
 * Converts ComponentServiceData objects, alone or in lists and arrays, to and from three nested
 * multi-value forms: the jVar type, the jVarClient type and the jBASE JDynArray. Ten fields sit at
 * fixed positions 1 to 10: two strings followed by eight string lists. For each format there are
 * three groups of methods. Instance methods read into or write out this converter's own fields.
 * Overloads taking a data object move it through this converter's list fields, which serve as
 * scratch buffers. Collection overloads build one converter per element with the dataTo/dataFrom
 * helpers. Requests one nesting level too deep raise InvalidNestLevelException, in several
 * overloads only after some values were already written.
 */
package com.fendenor.services.integrationflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationflow.data.ComponentServiceData;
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
 * Implements the jVar, jVarClient and JDynArray object interfaces. Each get(...) near the end of
 * the class returns an empty converter for null input and a populated one otherwise. The
 * collection readers hand a fresh converter to the utility classes together with the result list
 * or array.
 */
public class ComponentServiceDataConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Positions are 1-based: the collection writers put element i at i + 1, and these ten
	 * constants give each field's slot inside one element. Every reader and writer in all three
	 * formats uses the same constant, so changing one moves that field in every format at once and
	 * stops data written earlier from reading back in the same place.
	 */
	final int SERVICENAME_INDEX = 1;

	final int OPERATIONNAME_INDEX = 2;

	final int OUTPUTNAME_INDEX = 3;

	final int OUTPUTTYPE_INDEX = 4;

	final int INPUTNAME_INDEX = 5;

	final int INPUTTYPE_INDEX = 6;

	final int INPUTVALUE_INDEX = 7;

	final int PARAMETERNAME_INDEX = 8;

	final int PARAMETERDIRECTION_INDEX = 9;

	final int PARAMETERTYPE_INDEX = 10;

	/**
	 * Starts as the empty string from init and is stored by reference by its setter, so null can
	 * be set and is passed on unchanged to the writers.
	 */
	private String serviceName;

	private String operationName;

	/**
	 * Every list field is created once in init and never replaced; setters and readers only clear
	 * and refill it. The data-object overloads of fromJVar, fromJVarClient and fromJDyn also use
	 * these lists as scratch space, so after such a call they hold the last values read rather
	 * than values set on this instance.
	 */
	private List<String> outputName;

	private List<String> outputType;

	private List<String> inputName;

	private List<String> inputType;

	private List<String> inputValue;

	private List<String> parameterName;

	private List<String> parameterDirection;

	private List<String> parametertype;

	/**
	 * Yields empty strings and empty lists, so every array getter returns a zero-length array
	 * rather than null until something is set.
	 */
	public ComponentServiceDataConverter() {
		init();
	}

	/**
	 * Must run before any from* call in the constructors, because those methods hand the list
	 * fields to the utility readers and the setters then clear them, which would fail on null
	 * lists.
	 */
	private void init() {
		serviceName = "";
		operationName = "";
		outputName = new ArrayList<String>();
		outputType = new ArrayList<String>();
		inputName = new ArrayList<String>();
		inputType = new ArrayList<String>();
		inputValue = new ArrayList<String>();
		parameterName = new ArrayList<String>();
		parameterDirection = new ArrayList<String>();
		parametertype = new ArrayList<String>();
	}

	/**
	 * Constructor that populates the value from the given jVar
	 * 
	 * @param jVar
	 * @throws InvalidNestLevelException
	 */
	public ComponentServiceDataConverter(jVar jVar) throws InvalidNestLevelException {
		init();
		fromJVar(jVar);
	}

	/**
	 * Follows the same two steps as the jVar constructor, filling the fields through
	 * fromJVarClient.
	 */
	public ComponentServiceDataConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * Fills the fields through fromJDyn; get(JDynArray) uses this constructor for non-null input.
	 */
	public ComponentServiceDataConverter(JDynArray jDyn) throws InvalidNestLevelException {
		init();
		fromJDyn(jDyn);
	}

	public String getServiceName() {
		return this.serviceName;
	}

	public String getOperationName() {
		return this.operationName;
	}

	/**
	 * toArray builds a new array on every call, so callers may change the returned array without
	 * touching the converter's list; the same holds for every array getter below.
	 */
	public String[] getOutputName() {
		return this.outputName.toArray(new String[] {});
	}

	public String[] getOutputType() {
		return this.outputType.toArray(new String[] {});
	}

	public String[] getInputName() {
		return this.inputName.toArray(new String[] {});
	}

	public String[] getInputType() {
		return this.inputType.toArray(new String[] {});
	}

	public String[] getInputValue() {
		return this.inputValue.toArray(new String[] {});
	}

	public String[] getParameterName() {
		return this.parameterName.toArray(new String[] {});
	}

	public String[] getParameterDirection() {
		return this.parameterDirection.toArray(new String[] {});
	}

	public String[] getParametertype() {
		return this.parametertype.toArray(new String[] {});
	}

	/**
	 * Stores the reference as given; null is not replaced by the empty-string default.
	 */
	public void setServiceName(String newServiceName) {
		this.serviceName = newServiceName;
	}

	public void setOperationName(String newOperationName) {
		this.operationName = newOperationName;
	}

	/**
	 * Clears the list first and then copies each element, so the converter never shares the
	 * caller's array. A null array makes Collections.addAll throw NullPointerException after the
	 * clear, leaving the list empty. Every array setter below follows the same pattern.
	 */
	public void setOutputName(String[] newOutputName) {
		this.outputName.clear();
		Collections.addAll(this.outputName, newOutputName);
	}

	public void setOutputType(String[] newOutputType) {
		this.outputType.clear();
		Collections.addAll(this.outputType, newOutputType);
	}

	public void setInputName(String[] newInputName) {
		this.inputName.clear();
		Collections.addAll(this.inputName, newInputName);
	}

	public void setInputType(String[] newInputType) {
		this.inputType.clear();
		Collections.addAll(this.inputType, newInputType);
	}

	public void setInputValue(String[] newInputValue) {
		this.inputValue.clear();
		Collections.addAll(this.inputValue, newInputValue);
	}

	public void setParameterName(String[] newParameterName) {
		this.parameterName.clear();
		Collections.addAll(this.parameterName, newParameterName);
	}

	public void setParameterDirection(String[] newParameterDirection) {
		this.parameterDirection.clear();
		Collections.addAll(this.parameterDirection, newParameterDirection);
	}

	public void setParametertype(String[] newParametertype) {
		this.parametertype.clear();
		Collections.addAll(this.parametertype, newParametertype);
	}

	/**
	 * Reads nothing from this instance, so any converter can act as the helper; the collection
	 * methods call it on this with a brand-new target per element. If a source array getter
	 * returned null, the matching target setter would throw after the earlier fields had already
	 * been copied.
	 */
	public void dataToConverter(ComponentServiceData source, ComponentServiceDataConverter target) throws InvalidNestLevelException {
		target.setServiceName(source.getServiceName());
		target.setOperationName(source.getOperationName());
		target.setOutputName(source.getOutputName());
		target.setOutputType(source.getOutputType());
		target.setInputName(source.getInputName());
		target.setInputType(source.getInputType());
		target.setInputValue(source.getInputValue());
		target.setParameterName(source.getParameterName());
		target.setParameterDirection(source.getParameterDirection());
		target.setParametertype(source.getParametertype());
	}

	/**
	 * Works in the reverse direction. The arrays come from the source converter's getters, so the
	 * data object receives new arrays that are not tied to the source's lists, and later changes
	 * on either side stay separate.
	 */
	public void dataFromConverter(ComponentServiceDataConverter source, ComponentServiceData target) throws InvalidNestLevelException {
		target.setServiceName(source.getServiceName());
		target.setOperationName(source.getOperationName());
		target.setOutputName(source.getOutputName());
		target.setOutputType(source.getOutputType());
		target.setInputName(source.getInputName());
		target.setInputType(source.getInputType());
		target.setInputValue(source.getInputValue());
		target.setParameterName(source.getParameterName());
		target.setParameterDirection(source.getParameterDirection());
		target.setParametertype(source.getParametertype());
	}

	/**
	 * Appends to targetList without clearing it and keeps source order. For example, a target with
	 * two entries and a source of three ends with five entries. An empty source leaves the target
	 * as it was.
	 */
	public void dataListToConverterList(List<ComponentServiceData> sourceList, List<ComponentServiceDataConverter> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			final ComponentServiceDataConverter componentServiceDataConverter = new ComponentServiceDataConverter();
			dataToConverter(sourceList.get(i), componentServiceDataConverter);
			targetList.add(componentServiceDataConverter);
		}
	}

	/**
	 * Follows the same appending rule in the other direction. The list overloads of fromJVar,
	 * fromJVarClient and fromJDyn rely on it, so their callers' lists grow rather than being
	 * replaced.
	 */
	public void dataListFromConverterList(List<ComponentServiceDataConverter> sourceList, List<ComponentServiceData> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			final ComponentServiceData componentServiceData = new ComponentServiceData();
			dataFromConverter(sourceList.get(i), componentServiceData);
			targetList.add(componentServiceData);
		}
	}

	/**
	 * Writes by index, so targetArray must be at least as long as sourceArray. A source of 3 with
	 * a target of 2 throws ArrayIndexOutOfBoundsException at i = 2, after slots 0 and 1 were
	 * filled. Slots past the source length keep their old contents. A null source element throws
	 * NullPointerException from dataToConverter.
	 */
	public void dataArrayToConverterArray(ComponentServiceData[] sourceArray, ComponentServiceDataConverter[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			final ComponentServiceDataConverter componentServiceDataConverter = new ComponentServiceDataConverter();
			dataToConverter(sourceArray[i], componentServiceDataConverter);
			targetArray[i] = componentServiceDataConverter;
		}
	}

	/**
	 * Follows the same indexing rule as the method above. The array readers size the source from
	 * the input value, so the caller's array must be at least that long.
	 */
	public void dataArrayFromConverterArray(ComponentServiceDataConverter[] sourceArray, ComponentServiceData[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			final ComponentServiceData componentServiceData = new ComponentServiceData();
			dataFromConverter(sourceArray[i], componentServiceData);
			targetArray[i] = componentServiceData;
		}
	}

	/**
	 * Fills this converter from positions 1 to 10 of jVar. Unlike the data-object overload below,
	 * it does not clear the lists before reading, which is fine on a fresh instance from the
	 * constructor or get. Each setter receives a toArray snapshot taken before its clear, so
	 * rebuilding the list from itself leaves the values as read.
	 */
	public void fromJVar(jVar jVar) throws InvalidNestLevelException {
		final JVarUtils JVarUtilsInstance = new JVarUtils();
		setServiceName(JVarUtilsInstance.getString(jVar, SERVICENAME_INDEX));
		setOperationName(JVarUtilsInstance.getString(jVar, OPERATIONNAME_INDEX));
		JVarUtilsInstance.getStringList(jVar, OUTPUTNAME_INDEX, this.outputName);
		setOutputName(this.outputName.toArray(new String[0]));
		JVarUtilsInstance.getStringList(jVar, OUTPUTTYPE_INDEX, this.outputType);
		setOutputType(this.outputType.toArray(new String[0]));
		JVarUtilsInstance.getStringList(jVar, INPUTNAME_INDEX, this.inputName);
		setInputName(this.inputName.toArray(new String[0]));
		JVarUtilsInstance.getStringList(jVar, INPUTTYPE_INDEX, this.inputType);
		setInputType(this.inputType.toArray(new String[0]));
		JVarUtilsInstance.getStringList(jVar, INPUTVALUE_INDEX, this.inputValue);
		setInputValue(this.inputValue.toArray(new String[0]));
		JVarUtilsInstance.getStringList(jVar, PARAMETERNAME_INDEX, this.parameterName);
		setParameterName(this.parameterName.toArray(new String[0]));
		JVarUtilsInstance.getStringList(jVar, PARAMETERDIRECTION_INDEX, this.parameterDirection);
		setParameterDirection(this.parameterDirection.toArray(new String[0]));
		JVarUtilsInstance.getStringList(jVar, PARAMETERTYPE_INDEX, this.parametertype);
		setParametertype(this.parametertype.toArray(new String[0]));
	}

	/**
	 * Writes into the given data object, not into this converter's strings. This instance's lists
	 * are cleared and refilled as buffers and keep the values read afterwards, while its
	 * serviceName and operationName stay as they were. Two calls on one instance must therefore
	 * not overlap.
	 */
	public void fromJVar(ComponentServiceData componentServiceData, jVar jVar) throws InvalidNestLevelException {
		final JVarUtils JVarUtilsInstance = new JVarUtils();
		componentServiceData.setServiceName(JVarUtilsInstance.getString(jVar, SERVICENAME_INDEX));
		componentServiceData.setOperationName(JVarUtilsInstance.getString(jVar, OPERATIONNAME_INDEX));
		this.outputName.clear();
		JVarUtilsInstance.getStringList(jVar, OUTPUTNAME_INDEX, this.outputName);
		componentServiceData.setOutputName(this.outputName.toArray(new String[0]));
		this.outputType.clear();
		JVarUtilsInstance.getStringList(jVar, OUTPUTTYPE_INDEX, this.outputType);
		componentServiceData.setOutputType(this.outputType.toArray(new String[0]));
		this.inputName.clear();
		JVarUtilsInstance.getStringList(jVar, INPUTNAME_INDEX, this.inputName);
		componentServiceData.setInputName(this.inputName.toArray(new String[0]));
		this.inputType.clear();
		JVarUtilsInstance.getStringList(jVar, INPUTTYPE_INDEX, this.inputType);
		componentServiceData.setInputType(this.inputType.toArray(new String[0]));
		this.inputValue.clear();
		JVarUtilsInstance.getStringList(jVar, INPUTVALUE_INDEX, this.inputValue);
		componentServiceData.setInputValue(this.inputValue.toArray(new String[0]));
		this.parameterName.clear();
		JVarUtilsInstance.getStringList(jVar, PARAMETERNAME_INDEX, this.parameterName);
		componentServiceData.setParameterName(this.parameterName.toArray(new String[0]));
		this.parameterDirection.clear();
		JVarUtilsInstance.getStringList(jVar, PARAMETERDIRECTION_INDEX, this.parameterDirection);
		componentServiceData.setParameterDirection(this.parameterDirection.toArray(new String[0]));
		this.parametertype.clear();
		JVarUtilsInstance.getStringList(jVar, PARAMETERTYPE_INDEX, this.parametertype);
		componentServiceData.setParametertype(this.parametertype.toArray(new String[0]));
	}

	/**
	 * Reads the same ten fields one level deeper, inside attribute attrNum of jVar, with the field
	 * constants as the next index. The list fields serve as buffers exactly as in the two-argument
	 * form.
	 */
	public void fromJVar(ComponentServiceData componentServiceData, jVar jVar, int attrNum) throws InvalidNestLevelException {
		final JVarUtils JVarUtilsInstance = new JVarUtils();
		componentServiceData.setServiceName(JVarUtilsInstance.getString(jVar, attrNum, SERVICENAME_INDEX));
		componentServiceData.setOperationName(JVarUtilsInstance.getString(jVar, attrNum, OPERATIONNAME_INDEX));
		this.outputName.clear();
		JVarUtilsInstance.getStringList(jVar, attrNum, OUTPUTNAME_INDEX, this.outputName);
		componentServiceData.setOutputName(this.outputName.toArray(new String[0]));
		this.outputType.clear();
		JVarUtilsInstance.getStringList(jVar, attrNum, OUTPUTTYPE_INDEX, this.outputType);
		componentServiceData.setOutputType(this.outputType.toArray(new String[0]));
		this.inputName.clear();
		JVarUtilsInstance.getStringList(jVar, attrNum, INPUTNAME_INDEX, this.inputName);
		componentServiceData.setInputName(this.inputName.toArray(new String[0]));
		this.inputType.clear();
		JVarUtilsInstance.getStringList(jVar, attrNum, INPUTTYPE_INDEX, this.inputType);
		componentServiceData.setInputType(this.inputType.toArray(new String[0]));
		this.inputValue.clear();
		JVarUtilsInstance.getStringList(jVar, attrNum, INPUTVALUE_INDEX, this.inputValue);
		componentServiceData.setInputValue(this.inputValue.toArray(new String[0]));
		this.parameterName.clear();
		JVarUtilsInstance.getStringList(jVar, attrNum, PARAMETERNAME_INDEX, this.parameterName);
		componentServiceData.setParameterName(this.parameterName.toArray(new String[0]));
		this.parameterDirection.clear();
		JVarUtilsInstance.getStringList(jVar, attrNum, PARAMETERDIRECTION_INDEX, this.parameterDirection);
		componentServiceData.setParameterDirection(this.parameterDirection.toArray(new String[0]));
		this.parametertype.clear();
		JVarUtilsInstance.getStringList(jVar, attrNum, PARAMETERTYPE_INDEX, this.parametertype);
		componentServiceData.setParametertype(this.parametertype.toArray(new String[0]));
	}

	/**
	 * Only the two strings can be read at a sub-value position, so they are set on the data object
	 * and the call then always throws. Callers are left with a partly filled object along with the
	 * exception.
	 */
	public void fromJVar(ComponentServiceData componentServiceData, jVar jVar, int attrNum, int valNum) throws InvalidNestLevelException {
		final JVarUtils JVarUtilsInstance = new JVarUtils();
		componentServiceData.setServiceName(JVarUtilsInstance.getString(jVar, attrNum, valNum, SERVICENAME_INDEX));
		componentServiceData.setOperationName(JVarUtilsInstance.getString(jVar, attrNum, valNum, OPERATIONNAME_INDEX));
		illegalNestLevel("outputName of type List<String> can not be converted from single sub-value");
	}

	/**
	 * getJVarObjectList receives an empty list and a fresh converter and produces one converter
	 * per element. These are turned into data objects and appended after whatever
	 * componentServiceDataList already holds.
	 */
	public void fromJVar(List<ComponentServiceData> componentServiceDataList, jVar jVar) throws InvalidNestLevelException {
		final JVarUtils JVarUtilsInstance = new JVarUtils();
		final List<ComponentServiceDataConverter> componentServiceDataConverterList = new ArrayList<ComponentServiceDataConverter>();
		JVarUtilsInstance.getJVarObjectList(jVar, componentServiceDataConverterList, new ComponentServiceDataConverter());
		dataListFromConverterList(componentServiceDataConverterList, componentServiceDataList);
	}

	/**
	 * Works like the overload above but reads the elements from inside attribute attrNum.
	 */
	public void fromJVar(List<ComponentServiceData> componentServiceDataList, jVar jVar, int attrNum) throws InvalidNestLevelException {
		final JVarUtils JVarUtilsInstance = new JVarUtils();
		final List<ComponentServiceDataConverter> componentServiceDataConverterList = new ArrayList<ComponentServiceDataConverter>();
		JVarUtilsInstance.getJVarObjectList(jVar, attrNum, componentServiceDataConverterList, new ComponentServiceDataConverter());
		dataListFromConverterList(componentServiceDataConverterList, componentServiceDataList);
	}

	/**
	 * The temporary array is sized by the attribute count. A jVar with 3 attributes gives 3
	 * converters and fills slots 0 to 2 of the caller's array, which must have at least that many
	 * slots.
	 */
	public void fromJVar(ComponentServiceData[] componentServiceDataArray, jVar jVar) throws InvalidNestLevelException {
		final JVarUtils JVarUtilsInstance = new JVarUtils();
		final ComponentServiceDataConverter[] componentServiceDataConverterArray = new ComponentServiceDataConverter[JVarUtilsInstance.getNumberOfAttributes(jVar)];
		JVarUtilsInstance.getJVarObjectArray(jVar, componentServiceDataConverterArray, new ComponentServiceDataConverter());
		dataArrayFromConverterArray(componentServiceDataConverterArray, componentServiceDataArray);
	}

	/**
	 * Sized by the value count of attribute attrNum instead; for example, 4 values there fill
	 * slots 0 to 3 of the caller's array.
	 */
	public void fromJVar(ComponentServiceData[] componentServiceDataArray, jVar jVar, int attrNum) throws InvalidNestLevelException {
		final JVarUtils JVarUtilsInstance = new JVarUtils();
		final ComponentServiceDataConverter[] componentServiceDataConverterArray = new ComponentServiceDataConverter[JVarUtilsInstance.getNumberOfValues(jVar,
				attrNum)];
		JVarUtilsInstance.getJVarObjectArray(jVar, attrNum, componentServiceDataConverterArray, new ComponentServiceDataConverter());
		dataArrayFromConverterArray(componentServiceDataConverterArray, componentServiceDataArray);
	}

	/**
	 * Writes this converter's own fields into a new jVar from jVarFactory; the list fields are
	 * handed over as they are, not copied here.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		final JVarUtils JVarUtilsInstance = new JVarUtils();
		final jVar jVar = jVarFactory.get();
		JVarUtilsInstance.setValue(jVar, SERVICENAME_INDEX, this.serviceName);
		JVarUtilsInstance.setValue(jVar, OPERATIONNAME_INDEX, this.operationName);
		JVarUtilsInstance.setValue(jVar, OUTPUTNAME_INDEX, this.outputName);
		JVarUtilsInstance.setValue(jVar, OUTPUTTYPE_INDEX, this.outputType);
		JVarUtilsInstance.setValue(jVar, INPUTNAME_INDEX, this.inputName);
		JVarUtilsInstance.setValue(jVar, INPUTTYPE_INDEX, this.inputType);
		JVarUtilsInstance.setValue(jVar, INPUTVALUE_INDEX, this.inputValue);
		JVarUtilsInstance.setValue(jVar, PARAMETERNAME_INDEX, this.parameterName);
		JVarUtilsInstance.setValue(jVar, PARAMETERDIRECTION_INDEX, this.parameterDirection);
		JVarUtilsInstance.setValue(jVar, PARAMETERTYPE_INDEX, this.parametertype);
		return jVar;
	}

	/**
	 * Reads only from the passed data object and leaves this converter unchanged. Each array is
	 * wrapped with Arrays.asList, a fixed-size view made without copying; a null array from a
	 * getter would make Arrays.asList throw NullPointerException.
	 */
	public jVar toJVar(ComponentServiceData componentServiceData) throws InvalidNestLevelException {
		final JVarUtils JVarUtilsInstance = new JVarUtils();
		final jVar jVar = jVarFactory.get();
		JVarUtilsInstance.setValue(jVar, SERVICENAME_INDEX, componentServiceData.getServiceName());
		JVarUtilsInstance.setValue(jVar, OPERATIONNAME_INDEX, componentServiceData.getOperationName());
		JVarUtilsInstance.setValue(jVar, OUTPUTNAME_INDEX, Arrays.asList(componentServiceData.getOutputName()));
		JVarUtilsInstance.setValue(jVar, OUTPUTTYPE_INDEX, Arrays.asList(componentServiceData.getOutputType()));
		JVarUtilsInstance.setValue(jVar, INPUTNAME_INDEX, Arrays.asList(componentServiceData.getInputName()));
		JVarUtilsInstance.setValue(jVar, INPUTTYPE_INDEX, Arrays.asList(componentServiceData.getInputType()));
		JVarUtilsInstance.setValue(jVar, INPUTVALUE_INDEX, Arrays.asList(componentServiceData.getInputValue()));
		JVarUtilsInstance.setValue(jVar, PARAMETERNAME_INDEX, Arrays.asList(componentServiceData.getParameterName()));
		JVarUtilsInstance.setValue(jVar, PARAMETERDIRECTION_INDEX, Arrays.asList(componentServiceData.getParameterDirection()));
		JVarUtilsInstance.setValue(jVar, PARAMETERTYPE_INDEX, Arrays.asList(componentServiceData.getParametertype()));
		return jVar;
	}

	/**
	 * Element i is written as attribute i + 1: a list of two yields attributes 1 and 2, each
	 * holding the ten fields of one element. An empty list returns the jVar fresh from the
	 * factory, with nothing set.
	 */
	public jVar toJVar(List<ComponentServiceData> componentServiceDataList) throws InvalidNestLevelException {
		final JVarUtils JVarUtilsInstance = new JVarUtils();
		final jVar jVar = jVarFactory.get();
		for (int i = 0; i < componentServiceDataList.size(); i++) {
			final ComponentServiceDataConverter componentServiceDataConverter = new ComponentServiceDataConverter();
			dataToConverter(componentServiceDataList.get(i), componentServiceDataConverter);
			JVarUtilsInstance.setValue(jVar, i + 1, componentServiceDataConverter);
		}
		return jVar;
	}

	/**
	 * Array counterpart of the list form, with the same i + 1 numbering. A null element throws
	 * NullPointerException from dataToConverter.
	 */
	public jVar toJVar(ComponentServiceData[] componentServiceDataArray) throws InvalidNestLevelException {
		final JVarUtils JVarUtilsInstance = new JVarUtils();
		final jVar jVar = jVarFactory.get();
		for (int i = 0; i < componentServiceDataArray.length; i++) {
			final ComponentServiceDataConverter componentServiceDataConverter = new ComponentServiceDataConverter();
			dataToConverter(componentServiceDataArray[i], componentServiceDataConverter);
			JVarUtilsInstance.setValue(jVar, i + 1, componentServiceDataConverter);
		}

		return jVar;
	}

	/**
	 * Returns an empty converter for null rather than failing, so a missing element still yields
	 * an object with empty strings and lists.
	 */
	public JVarObject get(jVar jVar) throws InvalidNestLevelException {
		if (jVar == null) {
			return new ComponentServiceDataConverter();
		} else {
			return new ComponentServiceDataConverter(jVar);
		}
	}

	/**
	 * jVarClient counterpart of fromJVar(jVar), with the same fill-then-snapshot handling of each
	 * list. JVarClientUtils is fetched through getInstance on each use rather than created.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		setServiceName(JVarClientUtils.getInstance().getString(jv, SERVICENAME_INDEX));
		setOperationName(JVarClientUtils.getInstance().getString(jv, OPERATIONNAME_INDEX));
		JVarClientUtils.getInstance().getStringList(jv, OUTPUTNAME_INDEX, this.outputName);
		setOutputName(this.outputName.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jv, OUTPUTTYPE_INDEX, this.outputType);
		setOutputType(this.outputType.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jv, INPUTNAME_INDEX, this.inputName);
		setInputName(this.inputName.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jv, INPUTTYPE_INDEX, this.inputType);
		setInputType(this.inputType.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jv, INPUTVALUE_INDEX, this.inputValue);
		setInputValue(this.inputValue.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jv, PARAMETERNAME_INDEX, this.parameterName);
		setParameterName(this.parameterName.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jv, PARAMETERDIRECTION_INDEX, this.parameterDirection);
		setParameterDirection(this.parameterDirection.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jv, PARAMETERTYPE_INDEX, this.parametertype);
		setParametertype(this.parametertype.toArray(new String[0]));
	}

	/**
	 * Uses this instance's lists as buffers in the same way as fromJVar(data, jVar). The data
	 * object receives the values, and this converter's lists keep a copy of the last values read.
	 */
	public void fromJVarClient(ComponentServiceData componentServiceData, jVarClient jv) throws InvalidNestLevelException {
		componentServiceData.setServiceName(JVarClientUtils.getInstance().getString(jv, SERVICENAME_INDEX));
		componentServiceData.setOperationName(JVarClientUtils.getInstance().getString(jv, OPERATIONNAME_INDEX));
		this.outputName.clear();
		JVarClientUtils.getInstance().getStringList(jv, OUTPUTNAME_INDEX, this.outputName);
		componentServiceData.setOutputName(this.outputName.toArray(new String[0]));
		this.outputType.clear();
		JVarClientUtils.getInstance().getStringList(jv, OUTPUTTYPE_INDEX, this.outputType);
		componentServiceData.setOutputType(this.outputType.toArray(new String[0]));
		this.inputName.clear();
		JVarClientUtils.getInstance().getStringList(jv, INPUTNAME_INDEX, this.inputName);
		componentServiceData.setInputName(this.inputName.toArray(new String[0]));
		this.inputType.clear();
		JVarClientUtils.getInstance().getStringList(jv, INPUTTYPE_INDEX, this.inputType);
		componentServiceData.setInputType(this.inputType.toArray(new String[0]));
		this.inputValue.clear();
		JVarClientUtils.getInstance().getStringList(jv, INPUTVALUE_INDEX, this.inputValue);
		componentServiceData.setInputValue(this.inputValue.toArray(new String[0]));
		this.parameterName.clear();
		JVarClientUtils.getInstance().getStringList(jv, PARAMETERNAME_INDEX, this.parameterName);
		componentServiceData.setParameterName(this.parameterName.toArray(new String[0]));
		this.parameterDirection.clear();
		JVarClientUtils.getInstance().getStringList(jv, PARAMETERDIRECTION_INDEX, this.parameterDirection);
		componentServiceData.setParameterDirection(this.parameterDirection.toArray(new String[0]));
		this.parametertype.clear();
		JVarClientUtils.getInstance().getStringList(jv, PARAMETERTYPE_INDEX, this.parametertype);
		componentServiceData.setParametertype(this.parametertype.toArray(new String[0]));
	}

	/**
	 * Nested form that reads the element from inside attribute attrNum of jv.
	 */
	public void fromJVarClient(ComponentServiceData componentServiceData, jVarClient jv, int attrNum) throws InvalidNestLevelException {
		componentServiceData.setServiceName(JVarClientUtils.getInstance().getString(jv, attrNum, SERVICENAME_INDEX));
		componentServiceData.setOperationName(JVarClientUtils.getInstance().getString(jv, attrNum, OPERATIONNAME_INDEX));
		this.outputName.clear();
		JVarClientUtils.getInstance().getStringList(jv, attrNum, OUTPUTNAME_INDEX, this.outputName);
		componentServiceData.setOutputName(this.outputName.toArray(new String[0]));
		this.outputType.clear();
		JVarClientUtils.getInstance().getStringList(jv, attrNum, OUTPUTTYPE_INDEX, this.outputType);
		componentServiceData.setOutputType(this.outputType.toArray(new String[0]));
		this.inputName.clear();
		JVarClientUtils.getInstance().getStringList(jv, attrNum, INPUTNAME_INDEX, this.inputName);
		componentServiceData.setInputName(this.inputName.toArray(new String[0]));
		this.inputType.clear();
		JVarClientUtils.getInstance().getStringList(jv, attrNum, INPUTTYPE_INDEX, this.inputType);
		componentServiceData.setInputType(this.inputType.toArray(new String[0]));
		this.inputValue.clear();
		JVarClientUtils.getInstance().getStringList(jv, attrNum, INPUTVALUE_INDEX, this.inputValue);
		componentServiceData.setInputValue(this.inputValue.toArray(new String[0]));
		this.parameterName.clear();
		JVarClientUtils.getInstance().getStringList(jv, attrNum, PARAMETERNAME_INDEX, this.parameterName);
		componentServiceData.setParameterName(this.parameterName.toArray(new String[0]));
		this.parameterDirection.clear();
		JVarClientUtils.getInstance().getStringList(jv, attrNum, PARAMETERDIRECTION_INDEX, this.parameterDirection);
		componentServiceData.setParameterDirection(this.parameterDirection.toArray(new String[0]));
		this.parametertype.clear();
		JVarClientUtils.getInstance().getStringList(jv, attrNum, PARAMETERTYPE_INDEX, this.parametertype);
		componentServiceData.setParametertype(this.parametertype.toArray(new String[0]));
	}

	/**
	 * As with fromJVar at this level, the two strings are set and InvalidNestLevelException always
	 * follows.
	 */
	public void fromJVarClient(ComponentServiceData componentServiceData, jVarClient jv, int attrNum, int valNum) throws InvalidNestLevelException {
		componentServiceData.setServiceName(JVarClientUtils.getInstance().getString(jv, attrNum, valNum, SERVICENAME_INDEX));
		componentServiceData.setOperationName(JVarClientUtils.getInstance().getString(jv, attrNum, valNum, OPERATIONNAME_INDEX));
		illegalNestLevel("outputName of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Builds converters through JVarClientUtils and appends the resulting data objects to the
	 * given list.
	 */
	public void fromJVarClient(List<ComponentServiceData> componentServiceDataList, jVarClient jv) throws InvalidNestLevelException {
		final List<ComponentServiceDataConverter> componentServiceDataConverterList = new ArrayList<ComponentServiceDataConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, componentServiceDataConverterList, new ComponentServiceDataConverter());
		dataListFromConverterList(componentServiceDataConverterList, componentServiceDataList);
	}

	/**
	 * Reads the elements from inside attribute attrNum before appending them.
	 */
	public void fromJVarClient(List<ComponentServiceData> componentServiceDataList, jVarClient jv, int attrNum) throws InvalidNestLevelException {
		final List<ComponentServiceDataConverter> componentServiceDataConverterList = new ArrayList<ComponentServiceDataConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, attrNum, componentServiceDataConverterList, new ComponentServiceDataConverter());
		dataListFromConverterList(componentServiceDataConverterList, componentServiceDataList);
	}

	/**
	 * The array size follows getNumberOfAttributes of jv, so the caller's array must have at least
	 * that many slots.
	 */
	public void fromJVarClient(ComponentServiceData[] componentServiceDataArray, jVarClient jv) throws InvalidNestLevelException {
		final ComponentServiceDataConverter[] componentServiceDataConverterArray = new ComponentServiceDataConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, componentServiceDataConverterArray, new ComponentServiceDataConverter());
		dataArrayFromConverterArray(componentServiceDataConverterArray, componentServiceDataArray);
	}

	/**
	 * Sized by the value count at attrNum; the caller's array must be at least that long.
	 */
	public void fromJVarClient(ComponentServiceData[] componentServiceDataArray, jVarClient jv, int attrNum) throws InvalidNestLevelException {
		final ComponentServiceDataConverter[] componentServiceDataConverterArray = new ComponentServiceDataConverter[JVarClientUtils.getInstance().getNumberOfValues(jv,
				attrNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, attrNum, componentServiceDataConverterArray, new ComponentServiceDataConverter());
		dataArrayFromConverterArray(componentServiceDataConverterArray, componentServiceDataArray);
	}

	/**
	 * Creates a new jVarClient from jVarClientFactory and fills it from this converter's fields.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		final jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, SERVICENAME_INDEX, this.serviceName);
		JVarClientUtils.getInstance().setValue(jv, OPERATIONNAME_INDEX, this.operationName);
		JVarClientUtils.getInstance().setValue(jv, OUTPUTNAME_INDEX, this.outputName);
		JVarClientUtils.getInstance().setValue(jv, OUTPUTTYPE_INDEX, this.outputType);
		JVarClientUtils.getInstance().setValue(jv, INPUTNAME_INDEX, this.inputName);
		JVarClientUtils.getInstance().setValue(jv, INPUTTYPE_INDEX, this.inputType);
		JVarClientUtils.getInstance().setValue(jv, INPUTVALUE_INDEX, this.inputValue);
		JVarClientUtils.getInstance().setValue(jv, PARAMETERNAME_INDEX, this.parameterName);
		JVarClientUtils.getInstance().setValue(jv, PARAMETERDIRECTION_INDEX, this.parameterDirection);
		JVarClientUtils.getInstance().setValue(jv, PARAMETERTYPE_INDEX, this.parametertype);
		return jv;
	}

	/**
	 * Reads from the data object only; Arrays.asList wraps each array without copying.
	 */
	public jVarClient toJVarClient(ComponentServiceData componentServiceData) throws InvalidNestLevelException {
		final jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, SERVICENAME_INDEX, componentServiceData.getServiceName());
		JVarClientUtils.getInstance().setValue(jv, OPERATIONNAME_INDEX, componentServiceData.getOperationName());
		JVarClientUtils.getInstance().setValue(jv, OUTPUTNAME_INDEX, Arrays.asList(componentServiceData.getOutputName()));
		JVarClientUtils.getInstance().setValue(jv, OUTPUTTYPE_INDEX, Arrays.asList(componentServiceData.getOutputType()));
		JVarClientUtils.getInstance().setValue(jv, INPUTNAME_INDEX, Arrays.asList(componentServiceData.getInputName()));
		JVarClientUtils.getInstance().setValue(jv, INPUTTYPE_INDEX, Arrays.asList(componentServiceData.getInputType()));
		JVarClientUtils.getInstance().setValue(jv, INPUTVALUE_INDEX, Arrays.asList(componentServiceData.getInputValue()));
		JVarClientUtils.getInstance().setValue(jv, PARAMETERNAME_INDEX, Arrays.asList(componentServiceData.getParameterName()));
		JVarClientUtils.getInstance().setValue(jv, PARAMETERDIRECTION_INDEX, Arrays.asList(componentServiceData.getParameterDirection()));
		JVarClientUtils.getInstance().setValue(jv, PARAMETERTYPE_INDEX, Arrays.asList(componentServiceData.getParametertype()));
		return jv;
	}

	/**
	 * Element i goes to position i + 1, as in toJVar(List); an empty list returns an empty client
	 * value from the factory.
	 */
	public jVarClient toJVarClient(List<ComponentServiceData> componentServiceDataList) throws InvalidNestLevelException {
		final jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < componentServiceDataList.size(); i++) {
			final ComponentServiceDataConverter componentServiceDataConverter = new ComponentServiceDataConverter();
			dataToConverter(componentServiceDataList.get(i), componentServiceDataConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, componentServiceDataConverter);
		}
		return jv;
	}

	/**
	 * Array form with the same i + 1 numbering.
	 */
	public jVarClient toJVarClient(ComponentServiceData[] componentServiceDataArray) throws InvalidNestLevelException {
		final jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < componentServiceDataArray.length; i++) {
			final ComponentServiceDataConverter componentServiceDataConverter = new ComponentServiceDataConverter();
			dataToConverter(componentServiceDataArray[i], componentServiceDataConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, componentServiceDataConverter);
		}

		return jv;
	}

	/**
	 * Handles null the same way as get(jVar), here for the jVarClient interface.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new ComponentServiceDataConverter();
		} else {
			return new ComponentServiceDataConverter(jv);
		}
	}

/**
 * JDynArray counterpart of fromJVar(jVar). Each list keeps what getStringList put into it, because
 * the setter's snapshot is taken before its clear.
 */
public void fromJDyn(JDynArray jDyn) throws InvalidNestLevelException {
		setServiceName(JDynUtils.getInstance().getString(jDyn, SERVICENAME_INDEX));
		setOperationName(JDynUtils.getInstance().getString(jDyn, OPERATIONNAME_INDEX));
		JDynUtils.getInstance().getStringList(jDyn, OUTPUTNAME_INDEX, this.outputName);
		setOutputName(this.outputName.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDyn, OUTPUTTYPE_INDEX, this.outputType);
		setOutputType(this.outputType.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDyn, INPUTNAME_INDEX, this.inputName);
		setInputName(this.inputName.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDyn, INPUTTYPE_INDEX, this.inputType);
		setInputType(this.inputType.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDyn, INPUTVALUE_INDEX, this.inputValue);
		setInputValue(this.inputValue.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDyn, PARAMETERNAME_INDEX, this.parameterName);
		setParameterName(this.parameterName.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDyn, PARAMETERDIRECTION_INDEX, this.parameterDirection);
		setParameterDirection(this.parameterDirection.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDyn, PARAMETERTYPE_INDEX, this.parametertype);
		setParametertype(this.parametertype.toArray(new String[0]));
	}

	/**
	 * Writes into the data object and uses this converter's lists as cleared-and-refilled buffers,
	 * as the jVar and jVarClient forms do.
	 */
	public void fromJDyn(ComponentServiceData componentServiceData, JDynArray jDyn) throws InvalidNestLevelException {
		componentServiceData.setServiceName(JDynUtils.getInstance().getString(jDyn, SERVICENAME_INDEX));
		componentServiceData.setOperationName(JDynUtils.getInstance().getString(jDyn, OPERATIONNAME_INDEX));
		this.outputName.clear();
		JDynUtils.getInstance().getStringList(jDyn, OUTPUTNAME_INDEX, this.outputName);
		componentServiceData.setOutputName(this.outputName.toArray(new String[0]));
		this.outputType.clear();
		JDynUtils.getInstance().getStringList(jDyn, OUTPUTTYPE_INDEX, this.outputType);
		componentServiceData.setOutputType(this.outputType.toArray(new String[0]));
		this.inputName.clear();
		JDynUtils.getInstance().getStringList(jDyn, INPUTNAME_INDEX, this.inputName);
		componentServiceData.setInputName(this.inputName.toArray(new String[0]));
		this.inputType.clear();
		JDynUtils.getInstance().getStringList(jDyn, INPUTTYPE_INDEX, this.inputType);
		componentServiceData.setInputType(this.inputType.toArray(new String[0]));
		this.inputValue.clear();
		JDynUtils.getInstance().getStringList(jDyn, INPUTVALUE_INDEX, this.inputValue);
		componentServiceData.setInputValue(this.inputValue.toArray(new String[0]));
		this.parameterName.clear();
		JDynUtils.getInstance().getStringList(jDyn, PARAMETERNAME_INDEX, this.parameterName);
		componentServiceData.setParameterName(this.parameterName.toArray(new String[0]));
		this.parameterDirection.clear();
		JDynUtils.getInstance().getStringList(jDyn, PARAMETERDIRECTION_INDEX, this.parameterDirection);
		componentServiceData.setParameterDirection(this.parameterDirection.toArray(new String[0]));
		this.parametertype.clear();
		JDynUtils.getInstance().getStringList(jDyn, PARAMETERTYPE_INDEX, this.parametertype);
		componentServiceData.setParametertype(this.parametertype.toArray(new String[0]));
	}

	/**
	 * Reads the element from inside field fieldNum, with the field constants as the next index.
	 */
	public void fromJDyn(ComponentServiceData componentServiceData, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException {
		componentServiceData.setServiceName(JDynUtils.getInstance().getString(jDyn, fieldNum, SERVICENAME_INDEX));
		componentServiceData.setOperationName(JDynUtils.getInstance().getString(jDyn, fieldNum, OPERATIONNAME_INDEX));
		this.outputName.clear();
		JDynUtils.getInstance().getStringList(jDyn, fieldNum, OUTPUTNAME_INDEX, this.outputName);
		componentServiceData.setOutputName(this.outputName.toArray(new String[0]));
		this.outputType.clear();
		JDynUtils.getInstance().getStringList(jDyn, fieldNum, OUTPUTTYPE_INDEX, this.outputType);
		componentServiceData.setOutputType(this.outputType.toArray(new String[0]));
		this.inputName.clear();
		JDynUtils.getInstance().getStringList(jDyn, fieldNum, INPUTNAME_INDEX, this.inputName);
		componentServiceData.setInputName(this.inputName.toArray(new String[0]));
		this.inputType.clear();
		JDynUtils.getInstance().getStringList(jDyn, fieldNum, INPUTTYPE_INDEX, this.inputType);
		componentServiceData.setInputType(this.inputType.toArray(new String[0]));
		this.inputValue.clear();
		JDynUtils.getInstance().getStringList(jDyn, fieldNum, INPUTVALUE_INDEX, this.inputValue);
		componentServiceData.setInputValue(this.inputValue.toArray(new String[0]));
		this.parameterName.clear();
		JDynUtils.getInstance().getStringList(jDyn, fieldNum, PARAMETERNAME_INDEX, this.parameterName);
		componentServiceData.setParameterName(this.parameterName.toArray(new String[0]));
		this.parameterDirection.clear();
		JDynUtils.getInstance().getStringList(jDyn, fieldNum, PARAMETERDIRECTION_INDEX, this.parameterDirection);
		componentServiceData.setParameterDirection(this.parameterDirection.toArray(new String[0]));
		this.parametertype.clear();
		JDynUtils.getInstance().getStringList(jDyn, fieldNum, PARAMETERTYPE_INDEX, this.parametertype);
		componentServiceData.setParametertype(this.parametertype.toArray(new String[0]));
	}

	/**
	 * Sets the two strings and then always throws, so the data object is left partly filled.
	 */
	public void fromJDyn(ComponentServiceData componentServiceData, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		componentServiceData.setServiceName(JDynUtils.getInstance().getString(jDyn, fieldNum, valueNum, SERVICENAME_INDEX));
		componentServiceData.setOperationName(JDynUtils.getInstance().getString(jDyn, fieldNum, valueNum, OPERATIONNAME_INDEX));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Each element of the whole JDynArray becomes a converter through getJDynObjectList and then a
	 * data object appended to the caller's list.
	 */
	public void fromJDyn(List<ComponentServiceData> componentServiceDataList, JDynArray jDyn) throws InvalidNestLevelException {
		final List<ComponentServiceDataConverter> componentServiceDataConverterList = new ArrayList<ComponentServiceDataConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDyn, componentServiceDataConverterList, new ComponentServiceDataConverter());
		dataListFromConverterList(componentServiceDataConverterList, componentServiceDataList);
	}

	/**
	 * Reads the elements from inside field fieldNum.
	 */
	public void fromJDyn(List<ComponentServiceData> componentServiceDataList, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException {
		final List<ComponentServiceDataConverter> componentServiceDataConverterList = new ArrayList<ComponentServiceDataConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDyn, fieldNum, componentServiceDataConverterList, new ComponentServiceDataConverter());
		dataListFromConverterList(componentServiceDataConverterList, componentServiceDataList);
	}

	/**
	 * Unlike the single-object and array forms at this depth, this overload does not throw by
	 * itself. It passes both indices to getJDynObjectList and appends whatever comes back.
	 */
	public void fromJDyn(List<ComponentServiceData> componentServiceDataList, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		final List<ComponentServiceDataConverter> componentServiceDataConverterList = new ArrayList<ComponentServiceDataConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDyn, fieldNum, valueNum, componentServiceDataConverterList, new ComponentServiceDataConverter());
		dataListFromConverterList(componentServiceDataConverterList, componentServiceDataList);
	}

	/**
	 * The converter array length comes from getNumberOfAttributes on jDyn; for example, 5
	 * attributes fill slots 0 to 4 of the caller's array.
	 */
	public void fromJDyn(ComponentServiceData[] componentServiceDataArray, JDynArray jDyn) throws InvalidNestLevelException {
		final ComponentServiceDataConverter[] componentServiceDataConverterArray = new ComponentServiceDataConverter[jDyn.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jDyn, componentServiceDataConverterArray, new ComponentServiceDataConverter());
		dataArrayFromConverterArray(componentServiceDataConverterArray, componentServiceDataArray);
	}

	/**
	 * The length comes from the value count of field fieldNum.
	 */
	public void fromJDyn(ComponentServiceData[] componentServiceDataArray, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException {
		final ComponentServiceDataConverter[] componentServiceDataConverterArray = new ComponentServiceDataConverter[jDyn.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jDyn, fieldNum, componentServiceDataConverterArray, new ComponentServiceDataConverter());
		dataArrayFromConverterArray(componentServiceDataConverterArray, componentServiceDataArray);
	}

	/**
	 * Each pass calls the four-argument fromJDyn, which always throws after setting two strings.
	 * With one or more sub-values, the first pass throws before anything is stored in the array.
	 * With zero sub-values the loop body never runs and the array is left as it was.
	 */
	public void fromJDyn(ComponentServiceData[] componentServiceDataArray, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		for (int i = 1; i <= jDyn.getNumberOfSubValues(fieldNum, valueNum); i++) {
			final ComponentServiceData componentServiceData = new ComponentServiceData();
			fromJDyn(componentServiceData, jDyn, fieldNum, valueNum);
			componentServiceDataArray[i-1] = componentServiceData;
		}
	}

	/**
	 * Creates a new JDynArray and fills it from this converter's fields at positions 1 to 10.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		final JDynArray jDyn = new JDynArray();
		JDynUtils.getInstance().setValue(jDyn, SERVICENAME_INDEX, this.serviceName);
		JDynUtils.getInstance().setValue(jDyn, OPERATIONNAME_INDEX, this.operationName);
		JDynUtils.getInstance().setValue(jDyn, OUTPUTNAME_INDEX, this.outputName);
		JDynUtils.getInstance().setValue(jDyn, OUTPUTTYPE_INDEX, this.outputType);
		JDynUtils.getInstance().setValue(jDyn, INPUTNAME_INDEX, this.inputName);
		JDynUtils.getInstance().setValue(jDyn, INPUTTYPE_INDEX, this.inputType);
		JDynUtils.getInstance().setValue(jDyn, INPUTVALUE_INDEX, this.inputValue);
		JDynUtils.getInstance().setValue(jDyn, PARAMETERNAME_INDEX, this.parameterName);
		JDynUtils.getInstance().setValue(jDyn, PARAMETERDIRECTION_INDEX, this.parameterDirection);
		JDynUtils.getInstance().setValue(jDyn, PARAMETERTYPE_INDEX, this.parametertype);
		return jDyn;
	}

	/**
	 * Strings pass through getStringValue before being written, unlike toJVar and toJVarClient,
	 * which write them directly. Lists are wrapped with Arrays.asList.
	 */
	public JDynArray toJDyn(ComponentServiceData componentServiceData) throws InvalidNestLevelException {
		final JDynArray jDyn = new JDynArray();
		JDynUtils.getInstance().setValue(jDyn, SERVICENAME_INDEX, JDynUtils.getInstance().getStringValue(componentServiceData.getServiceName()));
		JDynUtils.getInstance().setValue(jDyn, OPERATIONNAME_INDEX, JDynUtils.getInstance().getStringValue(componentServiceData.getOperationName()));
		JDynUtils.getInstance().setValue(jDyn, OUTPUTNAME_INDEX, Arrays.asList(componentServiceData.getOutputName()));
		JDynUtils.getInstance().setValue(jDyn, OUTPUTTYPE_INDEX, Arrays.asList(componentServiceData.getOutputType()));
		JDynUtils.getInstance().setValue(jDyn, INPUTNAME_INDEX, Arrays.asList(componentServiceData.getInputName()));
		JDynUtils.getInstance().setValue(jDyn, INPUTTYPE_INDEX, Arrays.asList(componentServiceData.getInputType()));
		JDynUtils.getInstance().setValue(jDyn, INPUTVALUE_INDEX, Arrays.asList(componentServiceData.getInputValue()));
		JDynUtils.getInstance().setValue(jDyn, PARAMETERNAME_INDEX, Arrays.asList(componentServiceData.getParameterName()));
		JDynUtils.getInstance().setValue(jDyn, PARAMETERDIRECTION_INDEX, Arrays.asList(componentServiceData.getParameterDirection()));
		JDynUtils.getInstance().setValue(jDyn, PARAMETERTYPE_INDEX, Arrays.asList(componentServiceData.getParametertype()));
		return jDyn;
	}

	/**
	 * Writes into an existing JDynArray under field fieldNum, with the constants giving the next
	 * index. toJDyn(ComponentServiceData[]) calls this with i + 1 for element i.
	 */
	public void toJDyn(ComponentServiceData componentServiceData, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jDyn, fieldNum, SERVICENAME_INDEX, JDynUtils.getInstance().getStringValue(componentServiceData.getServiceName()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, OPERATIONNAME_INDEX, JDynUtils.getInstance().getStringValue(componentServiceData.getOperationName()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, OUTPUTNAME_INDEX, Arrays.asList(componentServiceData.getOutputName()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, OUTPUTTYPE_INDEX, Arrays.asList(componentServiceData.getOutputType()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, INPUTNAME_INDEX, Arrays.asList(componentServiceData.getInputName()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, INPUTTYPE_INDEX, Arrays.asList(componentServiceData.getInputType()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, INPUTVALUE_INDEX, Arrays.asList(componentServiceData.getInputValue()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, PARAMETERNAME_INDEX, Arrays.asList(componentServiceData.getParameterName()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, PARAMETERDIRECTION_INDEX, Arrays.asList(componentServiceData.getParameterDirection()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, PARAMETERTYPE_INDEX, Arrays.asList(componentServiceData.getParametertype()));
	}

	/**
	 * Writes the two strings into jDyn and then always throws, so the caller's JDynArray keeps
	 * those two values even though the call failed.
	 */
	public void toJDyn(ComponentServiceData componentServiceData, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valueNum, SERVICENAME_INDEX, JDynUtils.getInstance().getStringValue(componentServiceData.getServiceName()));
		JDynUtils.getInstance().setValue(jDyn, fieldNum, valueNum, OPERATIONNAME_INDEX, JDynUtils.getInstance().getStringValue(componentServiceData.getOperationName()));
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Converts the data objects into a new converter list first, then lets setJDynObjectList lay
	 * them out in a new JDynArray.
	 */
	public JDynArray toJDyn(List<ComponentServiceData> componentServiceDataList) throws InvalidNestLevelException {
		final JDynArray jDyn = new JDynArray();
		final List<ComponentServiceDataConverter> componentServiceDataConverterList = new ArrayList<ComponentServiceDataConverter>();
		dataListToConverterList(componentServiceDataList, componentServiceDataConverterList);
		JDynUtils.getInstance().setJDynObjectList(jDyn, componentServiceDataConverterList);
		return jDyn;
	}

	/**
	 * Works like the overload above but writes into the caller's JDynArray under field fieldNum
	 * instead of a new one.
	 */
	public void toJDyn(List<ComponentServiceData> componentServiceDataList, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException {
		final List<ComponentServiceDataConverter> componentServiceDataConverterList = new ArrayList<ComponentServiceDataConverter>();
		dataListToConverterList(componentServiceDataList, componentServiceDataConverterList);
		JDynUtils.getInstance().setJDynObjectList(jDyn, fieldNum, componentServiceDataConverterList);
	}

	/**
	 * A non-empty list is rejected before anything is written. An empty list instead inserts an
	 * empty string into jDyn at field fieldNum, value valueNum, sub-value 1.
	 */
	public void toJDyn(List<ComponentServiceData> componentServiceDataList, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (componentServiceDataList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jDyn.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Unlike the list form, which goes through setJDynObjectList, this loop writes element i
	 * directly as field i + 1 by calling toJDyn(data, jDyn, i + 1); an array of 2 fills fields 1
	 * and 2. An empty array returns an empty JDynArray.
	 */
	public JDynArray toJDyn(ComponentServiceData[] componentServiceDataArray) throws InvalidNestLevelException {
		final JDynArray jDyn = new JDynArray();
		for (int i = 0; i < componentServiceDataArray.length; i++) {
			toJDyn(componentServiceDataArray[i], jDyn, i + 1);
		}
		return jDyn;
	}

	/**
	 * Element i is written at value i + 1 of field fieldNum, through the list form.
	 */
	public void toJDyn(ComponentServiceData[] componentServiceDataArray, JDynArray jDyn, int fieldNum) throws InvalidNestLevelException {
		// Arrays.asList wraps the array without copying, so the list form reads the caller's
		// elements directly; a null array throws NullPointerException here.
		toJDyn(Arrays.asList(componentServiceDataArray), jDyn, fieldNum);
	}

	/**
	 * Follows the same rule as the list form: any element at all makes it throw without writing,
	 * and an empty array inserts an empty string at field fieldNum, value valueNum, sub-value 1.
	 */
	public void toJDyn(ComponentServiceData[] componentServiceDataArray, JDynArray jDyn, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (componentServiceDataArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jDyn.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws, so statements placed after a call to it never run. The sub-value-level
	 * overloads call it last, after whatever they have already written.
	 */
	public void illegalNestLevel(String message) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(message);
	}

	/**
	 * Returns an empty converter for null; otherwise the JDynArray constructor fills a new
	 * converter through fromJDyn.
	 */
	public JDynObject get(JDynArray jDyn) throws InvalidNestLevelException {
		if (jDyn == null) {
			return new ComponentServiceDataConverter();
		} else {
			return new ComponentServiceDataConverter(jDyn);
		}
	}

}
