/*
 * Holds one attribute's five fields (a name, a list of string values, a multi flag, a type and a
 * datatype) and copies them between Attribute objects and three positional record forms: jVar,
 * jVarClient and JDynArray. Each field has a fixed 1-based position given by the *_INDEX
 * constants, and every field read and write uses those positions. Lists and arrays of Attribute
 * pass through converter instances: dataToConverter copies an Attribute into a converter that is
 * then written out, and readers fill converters through the utilities and copy them back with
 * dataFromConverter. The value list doubles as a scratch buffer for the readers that take an
 * Attribute, so those calls overwrite the converter's own value. Single-Attribute reads and writes
 * that also take a vmNum always end in InvalidNestLevelException.
 */
package com.fendenor.services.authorization.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.authorization.data.Attribute;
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

public class AttributeConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Positions are 1-based and fixed. Changing one moves that field in all three record forms and
	 * in every reader, so records written with the old layout would be read into the wrong fields.
	 */
	final int NAME_INDEX = 1;
	final int VALUE_INDEX = 2;
	final int MULTI_INDEX = 3;
	final int TYPE_INDEX = 4;
	final int DATATYPE_INDEX = 5;

	private String name;
	/**
	 * setValue empties and refills this list rather than replacing it, and the Attribute-taking
	 * readers also clear it and reuse it as a buffer.
	 */
	private List<String> value;
	private Boolean multi;
	private String type;
	private String datatype;


	public AttributeConverter() {
		init();
	}
	
	/**
	 * Puts every field into a non-null empty state, with multi set to false. The parsing
	 * constructors call this first so the readers have an existing list to pass to the utilities
	 * for filling.
	 */
	private void init(){
		this.name = "";
		this.value = new ArrayList<String>();
		this.multi = false;
		this.type = "";
		this.datatype = "";

	}
	/**
	 * Parses positions 1 to 5 of the given jVar. Any InvalidNestLevelException from fromJVar
	 * propagates out of the constructor.
	 */
	public AttributeConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	public AttributeConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}
	
	public AttributeConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}
	
	public String getName() {
		return this.name;
	}
	
	/**
	 * Returns a new array, so changing it does not change this converter's list. An empty list
	 * gives a zero-length array, not null.
	 */
	public String[] getValue() {
		return this.value.toArray(new String[0]);
	}
	
	public Boolean getMulti() {
		return this.multi;
	}
	
	public String getType() {
		return this.type;
	}
	
	public String getDatatype() {
		return this.datatype;
	}

	public void setName(String newName) {
		this.name = newName;
	}
	
	/**
	 * Copies the elements instead of keeping the array, so later changes to newValue are not seen
	 * here. A null array makes Collections.addAll throw NullPointerException after the list has
	 * already been cleared.
	 */
	public void setValue(String[] newValue) {
		this.value.clear();
		Collections.addAll(this.value, newValue);
	}
	
	public void setMulti(Boolean newMulti) {
		this.multi = newMulti;
	}
	
	public void setType(String newType) {
		this.type = newType;
	}
	
	public void setDatatype(String newDatatype) {
		this.datatype = newDatatype;
	}
	
	/**
	 * Uses none of this converter's own fields. setValue copies the value array element by
	 * element, while the other four fields are passed on as the same references.
	 */
	public void dataToConverter(Attribute source,
			AttributeConverter target)
			throws InvalidNestLevelException {
		target.setName(source.getName());
		target.setValue(source.getValue());
		target.setMulti(source.getMulti());
		target.setType(source.getType());
		target.setDatatype(source.getDatatype());
	}
	
	/**
	 * target receives the new array built by getValue, so it shares no storage with source's list.
	 */
	public void dataFromConverter(
			AttributeConverter source, Attribute target)
			throws InvalidNestLevelException {
		target.setName(source.getName());
		target.setValue(source.getValue());
		target.setMulti(source.getMulti());
		target.setType(source.getType());
		target.setDatatype(source.getDatatype());
	}
	
	/**
	 * Appends to targetList without clearing it, adding one new converter per source item in
	 * source order. An empty source adds nothing.
	 */
	public void dataListToConverterList(List<Attribute> sourceList,
			List<AttributeConverter> targetList) throws InvalidNestLevelException {
		for (int i=0; i<sourceList.size(); i++) {
			AttributeConverter attributeConverter = new AttributeConverter();
			dataToConverter(sourceList.get(i), attributeConverter);
			targetList.add(attributeConverter);
		}
	}
	
	public void dataListFromConverterList(List<AttributeConverter> sourceList,
			List<Attribute> targetList) throws InvalidNestLevelException {
		for (int i=0; i<sourceList.size(); i++) {
			Attribute attribute = new Attribute();
			dataFromConverter(sourceList.get(i), attribute);
			targetList.add(attribute);
		}
	}
	
	/**
	 * targetArray must be at least as long as sourceArray, or the assignment throws
	 * ArrayIndexOutOfBoundsException partway through. Slots past sourceArray.length are left as
	 * they were; for example, a source of 2 and a target of 3 fill slots 0 and 1 and leave slot 2
	 * unchanged.
	 */
	public void dataArrayToConverterArray(Attribute[] sourceArray,
			AttributeConverter[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i<sourceArray.length; i++) {
			AttributeConverter attributeConverter = new AttributeConverter();
			dataToConverter(sourceArray[i], attributeConverter);
			targetArray[i] = attributeConverter;
		}
	}
	
	/**
	 * The same length rule applies here: dataObjectArray must be at least as long as sourceArray,
	 * and slots beyond that keep their old entries.
	 */
	public void dataArrayFromConverterArray(AttributeConverter[] sourceArray,
			Attribute[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i<sourceArray.length; i++) {
			Attribute attribute = new Attribute();
			dataFromConverter(sourceArray[i], attribute);
			targetArray[i] = attribute;
		}
	}
	
	public void fromJVar(jVar jv)
	throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		setName(jvarUtils.getString(jv, NAME_INDEX));
		// Unlike the Attribute-taking readers, this one does not clear the list first, so on a
		// reused converter getStringList is handed the old entries. From a constructor, init has
		// already emptied the list. toArray copies the entries before setValue clears the list, so
		// what was read survives the clear.
		jvarUtils.getStringList(jv, VALUE_INDEX, value);
		setValue(value.toArray(new String[0]));
		setMulti(jvarUtils.getBoolean(jv, MULTI_INDEX));
		setType(jvarUtils.getString(jv, TYPE_INDEX));
		setDatatype(jvarUtils.getString(jv, DATATYPE_INDEX));
	}

	public void fromJVar(Attribute dataObject, jVar jv)
	throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		dataObject.setName(jvarUtils.getString(jv, NAME_INDEX));
		// value is this converter's own field, reused as a buffer. After the call it holds what
		// was read for dataObject, replacing whatever the converter held before.
		value.clear();
		jvarUtils.getStringList(jv, VALUE_INDEX, value);
		dataObject.setValue(value.toArray(new String[0]));
		dataObject.setMulti(jvarUtils.getBoolean(jv, MULTI_INDEX));
		dataObject.setType(jvarUtils.getString(jv, TYPE_INDEX));
		dataObject.setDatatype(jvarUtils.getString(jv, DATATYPE_INDEX));
	}
	
	/**
	 * Works like the two-argument form, but reads the five parts from positions 1 to 5 nested
	 * under field fmNum of jv.
	 */
	public void fromJVar(Attribute dataObject, jVar jv, int fmNum)
	throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		dataObject.setName(jvarUtils.getString(jv, fmNum, NAME_INDEX));
		value.clear();
		jvarUtils.getStringList(jv, fmNum, VALUE_INDEX, value);
		dataObject.setValue(value.toArray(new String[0]));
		dataObject.setMulti(jvarUtils.getBoolean(jv, fmNum, MULTI_INDEX));
		dataObject.setType(jvarUtils.getString(jv, fmNum, TYPE_INDEX));
		dataObject.setDatatype(jvarUtils.getString(jv, fmNum, DATATYPE_INDEX));
	}
	
	public void fromJVar(Attribute dataObject, jVar jv, int fmNum, int vmNum)
	throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		dataObject.setName(jvarUtils.getString(jv, fmNum, vmNum, NAME_INDEX));
		// Always throws. dataObject has already received the name read from the sub-value, and its
		// other four fields are left as they were.
		illegalNestLevel("value of type List<String> can not be converted from single sub-value");
	}
	
	public void fromJVar(List<Attribute> dataObjectList, jVar jv)
	throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		List<AttributeConverter> converterList = new ArrayList<AttributeConverter>();
		// The fresh AttributeConverter passed last is an instance whose get methods build
		// converters of this type from a record.
		jvarUtils.getJVarObjectList(jv, converterList, new AttributeConverter());
		dataListFromConverterList(converterList, dataObjectList);
	}
	
	public void fromJVar(List<Attribute> dataObjectList, jVar jv, int fmNum)
	throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		List<AttributeConverter> converterList = new ArrayList<AttributeConverter>();
		jvarUtils.getJVarObjectList(jv, fmNum, converterList, new AttributeConverter());
		dataListFromConverterList(converterList, dataObjectList);
	}
	
	public void fromJVar(Attribute[] dataObjectArray, jVar jv)
	throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		// Holds one slot per top-level position of jv, so dataObjectArray must be at least that
		// long. For example, a jv with 3 positions fills dataObjectArray[0] to [2].
		AttributeConverter[] converterArray = new AttributeConverter[jvarUtils.getNumberOfAttributes(jv)];
		jvarUtils.getJVarObjectArray(jv, converterArray, new AttributeConverter());
		dataArrayFromConverterArray(converterArray, dataObjectArray);
	}
	
	public void fromJVar(Attribute[] dataObjectArray, jVar jv, int fmNum)
	throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		// Sized from the number of values under fmNum. dataObjectArray must be at least that long.
		AttributeConverter[] converterArray = new AttributeConverter[jvarUtils.getNumberOfValues(jv, fmNum)];
		jvarUtils.getJVarObjectArray(jv, fmNum, converterArray, new AttributeConverter());
		dataArrayFromConverterArray(converterArray, dataObjectArray);
	}
	
	/**
	 * Writes this converter's own fields to positions 1 to 5 of the factory's jVar. Fields still
	 * in their init state are written as their empty defaults.
	 */
	public jVar toJVar()
	throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jvarUtils.setValue(jv, NAME_INDEX, name);
		jvarUtils.setValue(jv, VALUE_INDEX, value);
		jvarUtils.setValue(jv, MULTI_INDEX, multi);
		jvarUtils.setValue(jv, TYPE_INDEX, type);
		jvarUtils.setValue(jv, DATATYPE_INDEX, datatype);
		return jv;
	}

	public jVar toJVar(Attribute dataObject)
	throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jvarUtils.setValue(jv, NAME_INDEX, dataObject.getName());
		// Arrays.asList wraps the Attribute's array as a fixed-size List view, so the same List
		// overload of setValue serves both toJVar forms.
		jvarUtils.setValue(jv, VALUE_INDEX, Arrays.asList(dataObject.getValue()));
		jvarUtils.setValue(jv, MULTI_INDEX, dataObject.getMulti());
		jvarUtils.setValue(jv, TYPE_INDEX, dataObject.getType());
		jvarUtils.setValue(jv, DATATYPE_INDEX, dataObject.getDatatype());
		return jv;
	}
	
	public jVar toJVar(List<Attribute> dataObjectList)
	throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Element i is written as a whole converter at top-level position i+1, so a list of 3
		// fills positions 1, 2 and 3. An empty list returns the factory's jVar with nothing
		// written.
		for (int i=0; i<dataObjectList.size(); i++) {
			AttributeConverter converter = new AttributeConverter();
			dataToConverter(dataObjectList.get(i), converter);
			jvarUtils.setValue(jv, i+1, converter);
		}
		return jv;
	}
	
	public jVar toJVar(Attribute[] dataObjectArray)
	throws InvalidNestLevelException{
		JVarUtils jvarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i=0; i<dataObjectArray.length; i++) {
			AttributeConverter converter = new AttributeConverter();
			dataToConverter(dataObjectArray[i], converter);
			jvarUtils.setValue(jv, i+1, converter);
		}
		return jv;
	}
 
	/**
	 * A null jv yields a converter in its init state instead of an exception. Otherwise the jVar
	 * constructor parses it.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException{
		if(jv == null)
			return new AttributeConverter();
		return new AttributeConverter(jv);
	}
	
	/**
	 * This is the client-form twin of fromJVar(jVar). It uses the shared JVarClientUtils instance
	 * and, in the same way, does not clear the value list before reading.
	 */
	public void fromJVarClient(jVarClient jv)
	throws InvalidNestLevelException{
		setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
		JVarClientUtils.getInstance().getStringList(jv, VALUE_INDEX, value);
		setValue(value.toArray(new String[0]));
		setMulti(JVarClientUtils.getInstance().getBoolean(jv, MULTI_INDEX));
		setType(JVarClientUtils.getInstance().getString(jv, TYPE_INDEX));
		setDatatype(JVarClientUtils.getInstance().getString(jv, DATATYPE_INDEX));
	}

	public void fromJVarClient(Attribute dataObject, jVarClient jv)
	throws InvalidNestLevelException{
		dataObject.setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
		value.clear();
		JVarClientUtils.getInstance().getStringList(jv, VALUE_INDEX, value);
		dataObject.setValue(value.toArray(new String[0]));
		dataObject.setMulti(JVarClientUtils.getInstance().getBoolean(jv, MULTI_INDEX));
		dataObject.setType(JVarClientUtils.getInstance().getString(jv, TYPE_INDEX));
		dataObject.setDatatype(JVarClientUtils.getInstance().getString(jv, DATATYPE_INDEX));
	}
	
	public void fromJVarClient(Attribute dataObject, jVarClient jv, int fmNum)
	throws InvalidNestLevelException{
		dataObject.setName(JVarClientUtils.getInstance().getString(jv, fmNum, NAME_INDEX));
		value.clear();
		JVarClientUtils.getInstance().getStringList(jv, fmNum, VALUE_INDEX, value);
		dataObject.setValue(value.toArray(new String[0]));
		dataObject.setMulti(JVarClientUtils.getInstance().getBoolean(jv, fmNum, MULTI_INDEX));
		dataObject.setType(JVarClientUtils.getInstance().getString(jv, fmNum, TYPE_INDEX));
		dataObject.setDatatype(JVarClientUtils.getInstance().getString(jv, fmNum, DATATYPE_INDEX));
	}
	
	public void fromJVarClient(Attribute dataObject, jVarClient jv, int fmNum, int vmNum)
	throws InvalidNestLevelException{
		dataObject.setName(JVarClientUtils.getInstance().getString(jv, fmNum, vmNum, NAME_INDEX));
		// Keeps the same contract as the jVar sub-value reader: the name is set, then the call
		// always throws.
		illegalNestLevel("value of type List<String> can not be converted from single sub-value");
	}
	
	public void fromJVarClient(List<Attribute> dataObjectList, jVarClient jv)
	throws InvalidNestLevelException{
		List<AttributeConverter> converterList = new ArrayList<AttributeConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, converterList, new AttributeConverter());
		dataListFromConverterList(converterList, dataObjectList);
	}
	
	public void fromJVarClient(List<Attribute> dataObjectList, jVarClient jv, int fmNum)
	throws InvalidNestLevelException{
		List<AttributeConverter> converterList = new ArrayList<AttributeConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fmNum, converterList, new AttributeConverter());
		dataListFromConverterList(converterList, dataObjectList);
	}
	
	public void fromJVarClient(Attribute[] dataObjectArray, jVarClient jv)
	throws InvalidNestLevelException{
		// The array is sized from the top-level position count of jv, so dataObjectArray must be
		// at least that long.
		AttributeConverter[] converterArray = new AttributeConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, converterArray, new AttributeConverter());
		dataArrayFromConverterArray(converterArray, dataObjectArray);
	}
	
	public void fromJVarClient(Attribute[] dataObjectArray, jVarClient jv, int fmNum)
	throws InvalidNestLevelException{
		AttributeConverter[] converterArray = new AttributeConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fmNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fmNum, converterArray, new AttributeConverter());
		dataArrayFromConverterArray(converterArray, dataObjectArray);
	}
	
	public jVarClient toJVarClient()
	throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, name);
		JVarClientUtils.getInstance().setValue(jv, VALUE_INDEX, value);
		JVarClientUtils.getInstance().setValue(jv, MULTI_INDEX, multi);
		JVarClientUtils.getInstance().setValue(jv, TYPE_INDEX, type);
		JVarClientUtils.getInstance().setValue(jv, DATATYPE_INDEX, datatype);
		return jv;
	}

	public jVarClient toJVarClient(Attribute dataObject)
	throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, dataObject.getName());
		JVarClientUtils.getInstance().setValue(jv, VALUE_INDEX, Arrays.asList(dataObject.getValue()));
		JVarClientUtils.getInstance().setValue(jv, MULTI_INDEX, dataObject.getMulti());
		JVarClientUtils.getInstance().setValue(jv, TYPE_INDEX, dataObject.getType());
		JVarClientUtils.getInstance().setValue(jv, DATATYPE_INDEX, dataObject.getDatatype());
		return jv;
	}
	
	public jVarClient toJVarClient(List<Attribute> dataObjectList)
	throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i<dataObjectList.size(); i++) {
			AttributeConverter converter = new AttributeConverter();
			dataToConverter(dataObjectList.get(i), converter);
			// Element i goes to top-level position i+1, the same layout as the jVar list writer.
			JVarClientUtils.getInstance().setValue(jv, i+1, converter);
		}
		return jv;
	}
	
	public jVarClient toJVarClient(Attribute[] dataObjectArray)
	throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i<dataObjectArray.length; i++) {
			AttributeConverter converter = new AttributeConverter();
			dataToConverter(dataObjectArray[i], converter);
			JVarClientUtils.getInstance().setValue(jv, i+1, converter);
		}
		return jv;
	}
 
	/**
	 * A null jv yields a converter in its init state. Otherwise the jVarClient constructor parses
	 * it.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException{
		if(jv == null)
			return new AttributeConverter();
		return new AttributeConverter(jv);
	}
	
	public void fromJDyn(JDynArray jd)
	throws InvalidNestLevelException{
		setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
		JDynUtils.getInstance().getStringList(jd, VALUE_INDEX, value);
		setValue(value.toArray(new String[0]));
		setMulti(JDynUtils.getInstance().getBoolean(jd, MULTI_INDEX));
		setType(JDynUtils.getInstance().getString(jd, TYPE_INDEX));
		setDatatype(JDynUtils.getInstance().getString(jd, DATATYPE_INDEX));
	}

	public void fromJDyn(Attribute dataObject, JDynArray jd)
	throws InvalidNestLevelException{
		dataObject.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
		value.clear();
		JDynUtils.getInstance().getStringList(jd, VALUE_INDEX, value);
		dataObject.setValue(value.toArray(new String[0]));
		dataObject.setMulti(JDynUtils.getInstance().getBoolean(jd, MULTI_INDEX));
		dataObject.setType(JDynUtils.getInstance().getString(jd, TYPE_INDEX));
		dataObject.setDatatype(JDynUtils.getInstance().getString(jd, DATATYPE_INDEX));
	}
	
	public void fromJDyn(Attribute dataObject, JDynArray jd, int fmNum)
	throws InvalidNestLevelException{
		dataObject.setName(JDynUtils.getInstance().getString(jd, fmNum, NAME_INDEX));
		value.clear();
		JDynUtils.getInstance().getStringList(jd, fmNum, VALUE_INDEX, value);
		dataObject.setValue(value.toArray(new String[0]));
		dataObject.setMulti(JDynUtils.getInstance().getBoolean(jd, fmNum, MULTI_INDEX));
		dataObject.setType(JDynUtils.getInstance().getString(jd, fmNum, TYPE_INDEX));
		dataObject.setDatatype(JDynUtils.getInstance().getString(jd, fmNum, DATATYPE_INDEX));
	}
	
	public void fromJDyn(Attribute dataObject, JDynArray jd, int fmNum, int vmNum)
	throws InvalidNestLevelException{
		dataObject.setName(JDynUtils.getInstance().getString(jd, fmNum, vmNum, NAME_INDEX));
		// Always throws, after the name has already been set on dataObject.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
	public void fromJDyn(List<Attribute> dataObjectList, JDynArray jd)
	throws InvalidNestLevelException{
		List<AttributeConverter> converterList = new ArrayList<AttributeConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, converterList, new AttributeConverter());
		dataListFromConverterList(converterList, dataObjectList);
	}
	
	public void fromJDyn(List<Attribute> dataObjectList, JDynArray jd, int fmNum)
	throws InvalidNestLevelException{
		List<AttributeConverter> converterList = new ArrayList<AttributeConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fmNum, converterList, new AttributeConverter());
		dataListFromConverterList(converterList, dataObjectList);
	}
	
	/**
	 * Unlike the single-Attribute sub-value reader, this list form does not throw itself. It
	 * passes vmNum through to getJDynObjectList and copies back whatever converters are returned.
	 */
	public void fromJDyn(List<Attribute> dataObjectList, JDynArray jd, int fmNum, int vmNum)
	throws InvalidNestLevelException{
		List<AttributeConverter> converterList = new ArrayList<AttributeConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fmNum, vmNum, converterList, new AttributeConverter());
		dataListFromConverterList(converterList, dataObjectList);
	}
	
	public void fromJDyn(Attribute[] dataObjectArray, JDynArray jd)
	throws InvalidNestLevelException{
		// The array is sized by the JDynArray's own attribute count rather than a utility call, so
		// dataObjectArray must be at least that long.
		AttributeConverter[] converterArray = new AttributeConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, converterArray, new AttributeConverter());
		dataArrayFromConverterArray(converterArray, dataObjectArray);
	}
	
	public void fromJDyn(Attribute[] dataObjectArray, JDynArray jd, int fmNum)
	throws InvalidNestLevelException{
		AttributeConverter[] converterArray = new AttributeConverter[jd.getNumberOfValues(fmNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fmNum, converterArray, new AttributeConverter());
		dataArrayFromConverterArray(converterArray, dataObjectArray);
	}
	
	public void fromJDyn(Attribute[] dataObjectArray, JDynArray jd, int fmNum, int vmNum)
	throws InvalidNestLevelException{
		// The sub-value count is read again on each pass. With no sub-values the body never runs
		// and the array is left untouched. Otherwise the first fromJDyn call throws, so no slot of
		// dataObjectArray is filled.
		for (int i=1; i<=jd.getNumberOfSubValues(fmNum, vmNum); i++) {
			Attribute dataObject = new Attribute();
			fromJDyn(dataObject, jd, fmNum, vmNum);
			dataObjectArray[i-1] = dataObject;
		}
	}
	
	public JDynArray toJDyn()
	throws InvalidNestLevelException{
		// Stores this converter's raw fields, including multi as a Boolean, at positions 1 to 5 of
		// a new JDynArray.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, name);
		JDynUtils.getInstance().setValue(jd, VALUE_INDEX, value);
		JDynUtils.getInstance().setValue(jd, MULTI_INDEX, multi);
		JDynUtils.getInstance().setValue(jd, TYPE_INDEX, type);
		JDynUtils.getInstance().setValue(jd, DATATYPE_INDEX, datatype);
		return jd;
	}

	public JDynArray toJDyn(Attribute dataObject)
	throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();
		// Unlike toJDyn(), the four scalar fields here pass through getStringValue before storing,
		// including the Boolean multi. The value list is stored as a List view, as in
		// toJVar(Attribute).
		JDynUtils.getInstance().setValue(jd, NAME_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getName()));
		JDynUtils.getInstance().setValue(jd, VALUE_INDEX, Arrays.asList(dataObject.getValue()));
		JDynUtils.getInstance().setValue(jd, MULTI_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getMulti()));
		JDynUtils.getInstance().setValue(jd, TYPE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getType()));
		JDynUtils.getInstance().setValue(jd, DATATYPE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getDatatype()));
		return jd;
	}
	
	public void toJDyn(Attribute dataObject, JDynArray jd, int fmNum)
	throws InvalidNestLevelException{
		// Writes the five parts as value positions 1 to 5 inside field fmNum. For example, fmNum 2
		// puts the name at field 2, value 1 and the datatype at field 2, value 5.
		JDynUtils.getInstance().setValue(jd, fmNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getName()));
		JDynUtils.getInstance().setValue(jd, fmNum, VALUE_INDEX, Arrays.asList(dataObject.getValue()));
		JDynUtils.getInstance().setValue(jd, fmNum, MULTI_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getMulti()));
		JDynUtils.getInstance().setValue(jd, fmNum, TYPE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getType()));
		JDynUtils.getInstance().setValue(jd, fmNum, DATATYPE_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getDatatype()));
	}
	
	public void toJDyn(Attribute dataObject, JDynArray jd, int fmNum, int vmNum)
	throws InvalidNestLevelException{
		JDynUtils.getInstance().setValue(jd, fmNum, vmNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(dataObject.getName()));
		// The name has already been written into jd at this point, so jd is changed even though
		// the call fails.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
	public JDynArray toJDyn(List<Attribute> dataObjectList)
	throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();
		List<AttributeConverter> converterList = new ArrayList<AttributeConverter>();
		dataListToConverterList(dataObjectList, converterList);
		JDynUtils.getInstance().setJDynObjectList(jd, converterList);
		return jd;
	}
	
	public void toJDyn(List<Attribute> dataObjectList, JDynArray jd, int fmNum)
	throws InvalidNestLevelException{
		List<AttributeConverter> converterList = new ArrayList<AttributeConverter>();
		dataListToConverterList(dataObjectList, converterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fmNum, converterList);
	}
	
	public void toJDyn(List<Attribute> dataObjectList, JDynArray jd, int fmNum, int vmNum)
	throws InvalidNestLevelException{
		// A non-empty list throws without touching jd. An empty list is accepted and passes an
		// empty string to jd.insert at fmNum, vmNum and 1.
		if (dataObjectList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fmNum, vmNum, 1);
		}
	}
	
	/**
	 * Without a field number, each element becomes its own field: element i is written through the
	 * nested form at field i+1. So an array of 2 fills fields 1 and 2 with five values each,
	 * unlike the list form, which goes through setJDynObjectList.
	 */
	public JDynArray toJDyn(Attribute[] dataObjectArray)
	throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();
		for (int i=0; i<dataObjectArray.length; i++) {
			toJDyn(dataObjectArray[i], jd, i+1);
		}
		return jd;
	}
	
	public void toJDyn(Attribute[] dataObjectArray, JDynArray jd, int fmNum)
	throws InvalidNestLevelException{
		// Each element goes to value i+1 of field fmNum through the list form.
		toJDyn(Arrays.asList(dataObjectArray), jd, fmNum);
	}
	
	/**
	 * Follows the same rule as the list form: any element throws, and an empty array passes an
	 * empty string to jd.insert at fmNum, vmNum and 1.
	 */
	public void toJDyn(Attribute[] dataObjectArray, JDynArray jd, int fmNum, int vmNum)
	throws InvalidNestLevelException{
		if (dataObjectArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fmNum, vmNum, 1);
		}
	}
	
	/**
	 * Every nest-level rejection in this class goes through here, and it never returns normally.
	 */
	public void illegalNestLevel(String message) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(message);
	}
	
	/**
	 * A null jd yields a converter in its init state. Otherwise the JDynArray constructor parses
	 * it.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException{
		if(jd == null)
			return new AttributeConverter();
		return new AttributeConverter(jd);
	}
}
