/*
 * Converts bulk event criteria between the plain BulkEventsCriteria data object and three
 * multi-value record forms: jVar, jVarClient and JDynArray. Seven properties sit at fixed
 * positions 1 to 7, two of them string lists and five plain strings. An instance can hold its own
 * copy of those seven properties. A constructor or a no-target fromX call fills that copy, and the
 * matching no-argument toX call writes it out. The same instance can also act as a helper whose
 * overloads take a BulkEventsCriteria, list or array and convert it directly. List and array
 * overloads go through one new converter per element and the data/converter copy methods. Several
 * overloads that address a single sub-value refuse with InvalidNestLevelException instead of
 * converting.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.BulkEventsCriteria;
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
 * Implements all three conversion interfaces, so one instance can be read from and written to each
 * record type. The three get methods act as factories that build a fresh converter from one
 * record.
 */
public class BulkEventsCriteriaConverter implements JVarObject, JVarClientObject, JDynObject {

	
	/**
	 * Position of each property within a record, from 1 for event names through 7 for
	 * post-process. Every read and write in all three record forms uses these constants, so
	 * changing one moves that property everywhere at once. Records written with the old layout
	 * would then be read with properties in the wrong places.
	 */
	final int EVENTNAMES_INDEX = 1;

	final int BULKEDBY_INDEX = 2;

	final int BULKCOUNT_INDEX = 3;

	/**
	 * Like the other count property, this is stored and moved as text, never parsed here.
	 */
	final int MAXEVENTSCOUNT_INDEX = 4;

	final int EVENTCOMPANIES_INDEX = 5;

	final int ADAPTERPRODUCTCODE_INDEX = 6;

	final int POSTPROCESS_INDEX = 7;


	

	/**
	 * Instance state, filled by the constructors, the setters and the no-target fromX methods. The
	 * two list fields are assigned only in init. After that they are cleared and refilled in
	 * place, so the same list objects are reused for the life of the converter.
	 */
	private List<String> eventNames;
	
	/**
	 * Scalar properties are kept as text exactly as read or set. Nothing in this class trims,
	 * parses or validates them.
	 */
	private String bulkedBy;
	
	private String bulkCount;
	
	private String maxEventsCount;
	
	private List<String> eventCompanies;
	
	private String adapterProductCode;
	
	private String postProcess;
	


	/**
	 * Blank converter, with all five strings empty and both lists empty. This is the same state
	 * the get factories return for a null record.
	 */
	public BulkEventsCriteriaConverter() {
		super();
		init();
	}

	/**
	 * Sets every field to an empty value rather than null. A toX call on a blank converter
	 * therefore writes empty entries instead of failing. The fromX methods that read lists into
	 * the existing fields also need these lists to exist first.
	 */
	private void init() {
		this.eventNames = new ArrayList<String>();
		this.bulkedBy = "";
		this.bulkCount = "";
		this.maxEventsCount = "";
		this.eventCompanies = new ArrayList<String>();
		this.adapterProductCode = "";
		this.postProcess = "";
		
	}

	/**
	 * Builds a converter from one jVar record. init must run first because fromJVar fills the
	 * existing list fields in place and never creates them.
	 */
	public BulkEventsCriteriaConverter(jVar jVarParam)
			throws InvalidNestLevelException {
		super();
		init();
		fromJVar(jVarParam);
	}

	/**
	 * Same as the jVar constructor, but it reads through JVarClientUtils from a jVarClient record.
	 */
	public BulkEventsCriteriaConverter(jVarClient jv)
			throws InvalidNestLevelException {
		super();
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same again for a JDynArray record, read through JDynUtils.
	 */
	public BulkEventsCriteriaConverter(JDynArray jDynParam)
			throws InvalidNestLevelException {
		super();
		init();
		fromJDyn(jDynParam);
	}


	/**
	 * Returns a new array built from the list, so changing the returned array does not change this
	 * converter.
	 */
	public String[] getEventNames() {
		return eventNames.toArray(new String[0]);
	}

	public String getBulkedBy() {
		return bulkedBy;
	}

	public String getBulkCount() {
		return bulkCount;
	}

	public String getMaxEventsCount() {
		return maxEventsCount;
	}

	/**
	 * Same snapshot behaviour as getEventNames, for the company list.
	 */
	public String[] getEventCompanies() {
		return eventCompanies.toArray(new String[0]);
	}

	public String getAdapterProductCode() {
		return adapterProductCode;
	}

	public String getPostProcess() {
		return postProcess;
	}
	


	/**
	 * Replaces the list contents with the array elements. The list itself is kept, so the caller's
	 * array is never shared. If the array is null, Collections.addAll throws NullPointerException
	 * after the list has already been cleared, which leaves the list empty.
	 */
	public void setEventNames(String[] eventNames) {
		this.eventNames.clear();
		Collections.addAll(this.eventNames, eventNames);
	}

	public void setBulkedBy(String eventBulkedBy) {
		bulkedBy = eventBulkedBy;
	}

	public void setBulkCount(String eventBulkCount) {
		this.bulkCount = eventBulkCount;
	}

	public void setMaxEventsCount(String maxEventsCount) {
		this.maxEventsCount = maxEventsCount;
	}

	/**
	 * Same clear-then-copy rule as setEventNames, including the empty list left behind if the
	 * array is null.
	 */
	public void setEventCompanies(String[] eventCompanies) {
		this.eventCompanies.clear();
		Collections.addAll(this.eventCompanies, eventCompanies);
	}

	public void setAdapterProductCode(String adapterProductCode) {
		this.adapterProductCode = adapterProductCode;
	}

	public void setPostProcess(String adapterPostProcess) {
		this.postProcess = adapterPostProcess;
	}
	
	


	/**
	 * Copies all seven properties from the data object into the given converter. It never reads
	 * this instance's fields, so any converter, even a blank one, can serve as the helper that
	 * runs it. The two list properties pass through setters that copy into the target's own lists.
	 */
	public void dataToConverter(BulkEventsCriteria bulkEventsCriteriaFromData, BulkEventsCriteriaConverter bulkEventsCriteriaConverter) throws InvalidNestLevelException {




		bulkEventsCriteriaConverter.setEventNames(bulkEventsCriteriaFromData.getEventNames());

		bulkEventsCriteriaConverter.setBulkedBy(bulkEventsCriteriaFromData.getBulkedBy());

		bulkEventsCriteriaConverter.setBulkCount(bulkEventsCriteriaFromData.getBulkCount());

		bulkEventsCriteriaConverter.setMaxEventsCount(bulkEventsCriteriaFromData.getMaxEventsCount());

		bulkEventsCriteriaConverter.setEventCompanies(bulkEventsCriteriaFromData.getEventCompanies());

		bulkEventsCriteriaConverter.setAdapterProductCode(bulkEventsCriteriaFromData.getAdapterProductCode());

		bulkEventsCriteriaConverter.setPostProcess(bulkEventsCriteriaFromData.getPostProcess());
		
	}



	/**
	 * Reverse copy. The list properties reach the data object as fresh arrays from the converter's
	 * getters, so the data object never holds the converter's own lists.
	 */
	public void dataFromConverter(BulkEventsCriteriaConverter bulkEventsCriteriaConverter, BulkEventsCriteria bulkEventsCriteriaToData) throws InvalidNestLevelException {




		bulkEventsCriteriaToData.setEventNames(bulkEventsCriteriaConverter.getEventNames());

		bulkEventsCriteriaToData.setBulkedBy(bulkEventsCriteriaConverter.getBulkedBy());

		bulkEventsCriteriaToData.setBulkCount(bulkEventsCriteriaConverter.getBulkCount());

		bulkEventsCriteriaToData.setMaxEventsCount(bulkEventsCriteriaConverter.getMaxEventsCount());

		bulkEventsCriteriaToData.setEventCompanies(bulkEventsCriteriaConverter.getEventCompanies());

		bulkEventsCriteriaToData.setAdapterProductCode(bulkEventsCriteriaConverter.getAdapterProductCode());

		bulkEventsCriteriaToData.setPostProcess(bulkEventsCriteriaConverter.getPostProcess());
		


		
	}

	/**
	 * Appends one new converter per data element, in source order, to the target list. Entries
	 * already in the target are kept. An empty source leaves the target unchanged.
	 */
	public void dataListToConverterList(List<BulkEventsCriteria> bulkEventsCriteriaFromDataList, List<BulkEventsCriteriaConverter> bulkEventsCriteriaToConverterList) throws InvalidNestLevelException {

		for(int i = 0; i < bulkEventsCriteriaFromDataList.size(); i++) {
			BulkEventsCriteriaConverter bulkEventsCriteriaConverter = new BulkEventsCriteriaConverter();

			dataToConverter(bulkEventsCriteriaFromDataList.get(i), bulkEventsCriteriaConverter);

			bulkEventsCriteriaToConverterList.add(bulkEventsCriteriaConverter);

		}


	}

	/**
	 * Appends one new data object per converter, in order. Entries already in the target list are
	 * kept.
	 */
	public void dataListFromConverterList(List<BulkEventsCriteriaConverter> bulkEventsCriteriaFromConverterList, List<BulkEventsCriteria> bulkEventsCriteriaToDataList) throws InvalidNestLevelException {

		for(int i = 0; i < bulkEventsCriteriaFromConverterList.size(); i++) {

			BulkEventsCriteria bulkEventsCriteria = new BulkEventsCriteria();

			dataFromConverter(bulkEventsCriteriaFromConverterList.get(i), bulkEventsCriteria);

			bulkEventsCriteriaToDataList.add(bulkEventsCriteria);

		}



	}

	/**
	 * Writes element i of the source into slot i of the target array, so the target must be at
	 * least as long as the source. Otherwise an ArrayIndexOutOfBoundsException stops the copy
	 * partway, with earlier slots already filled. Extra target slots are left as they were.
	 */
	public void dataArrayToConverterArray(BulkEventsCriteria[] bulkEventsCriteriaFromDataArray, BulkEventsCriteriaConverter[] bulkEventsCriteriaToConverterArray) throws InvalidNestLevelException {

		for(int i = 0; i < bulkEventsCriteriaFromDataArray.length; i++) {
			BulkEventsCriteriaConverter bulkEventsCriteriaConverter = new BulkEventsCriteriaConverter();

			dataToConverter(bulkEventsCriteriaFromDataArray[i], bulkEventsCriteriaConverter);

			bulkEventsCriteriaToConverterArray[i] = bulkEventsCriteriaConverter;

		}


	}

	/**
	 * Same index-for-index rule as the to-converter array form: the target needs at least as many
	 * slots as the source has converters.
	 */
	public void dataArrayFromConverterArray(BulkEventsCriteriaConverter[] bulkEventsCriteriaFromConverterArray, BulkEventsCriteria[] bulkEventsCriteriaToDataArray) throws InvalidNestLevelException {

		for(int i = 0; i < bulkEventsCriteriaFromConverterArray.length; i++) {

			BulkEventsCriteria bulkEventsCriteria = new BulkEventsCriteria();

			dataFromConverter(bulkEventsCriteriaFromConverterArray[i], bulkEventsCriteria);

			bulkEventsCriteriaToDataArray[i] = bulkEventsCriteria;

		}


	}




	/**
	 * Fills this converter from positions 1 to 7 of the jVar. Each value is read into its field
	 * and then passed back through its setter. For the lists, the setter clears the list and
	 * re-adds the same elements from an array snapshot, so the contents end up unchanged.
	 */
	@Override
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		jVarUtils.getStringList(jv, EVENTNAMES_INDEX, this.eventNames);

		setEventNames(this.eventNames.toArray(new String[0]));

		this.bulkedBy = jVarUtils.getString(jv, BULKEDBY_INDEX);

		setBulkedBy(this.bulkedBy);

		this.bulkCount = jVarUtils.getString(jv, BULKCOUNT_INDEX);

		setBulkCount(this.bulkCount);

		this.maxEventsCount = jVarUtils.getString(jv, MAXEVENTSCOUNT_INDEX);

		setMaxEventsCount(this.maxEventsCount);

		jVarUtils.getStringList(jv, EVENTCOMPANIES_INDEX, this.eventCompanies);

		setEventCompanies(this.eventCompanies.toArray(new String[0]));

		this.adapterProductCode = jVarUtils.getString(jv, ADAPTERPRODUCTCODE_INDEX);

		setAdapterProductCode(this.adapterProductCode);

		this.postProcess = jVarUtils.getString(jv, POSTPROCESS_INDEX);

		setPostProcess(this.postProcess);
		
	}

	/**
	 * Converts one jVar straight into the given data object and leaves this converter's scalar
	 * fields alone. The two list fields are cleared and used as scratch buffers, so after the call
	 * they hold the event names and companies just read.
	 */
	public void fromJVar(BulkEventsCriteria bulkEventsCriteria, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		this.eventNames.clear();
		jVarUtils.getStringList(jv, EVENTNAMES_INDEX, this.eventNames);

		bulkEventsCriteria.setEventNames(this.eventNames.toArray(new String[0]));

		bulkEventsCriteria.setBulkedBy(jVarUtils.getString(jv, BULKEDBY_INDEX));

		bulkEventsCriteria.setBulkCount(jVarUtils.getString(jv, BULKCOUNT_INDEX));

		bulkEventsCriteria.setMaxEventsCount(jVarUtils.getString(jv, MAXEVENTSCOUNT_INDEX));

		this.eventCompanies.clear();
		jVarUtils.getStringList(jv, EVENTCOMPANIES_INDEX, this.eventCompanies);

		bulkEventsCriteria.setEventCompanies(this.eventCompanies.toArray(new String[0]));

		bulkEventsCriteria.setAdapterProductCode(jVarUtils.getString(jv, ADAPTERPRODUCTCODE_INDEX));

		bulkEventsCriteria.setPostProcess(jVarUtils.getString(jv, POSTPROCESS_INDEX));
		
	}

	/**
	 * Same mapping, but each property is read from inside field fieldNum, with the property index
	 * as the second level. For example, fieldNum 3 reads bulkedBy from field 3, position 2. The
	 * list fields are again overwritten as scratch.
	 */
	public void fromJVar(BulkEventsCriteria bulkEventsCriteria, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		this.eventNames.clear();
		jVarUtils.getStringList(jv, fieldNum, EVENTNAMES_INDEX, this.eventNames);

		bulkEventsCriteria.setEventNames(this.eventNames.toArray(new String[0]));

		bulkEventsCriteria.setBulkedBy(jVarUtils.getString(jv, fieldNum, BULKEDBY_INDEX));

		bulkEventsCriteria.setBulkCount(jVarUtils.getString(jv, fieldNum, BULKCOUNT_INDEX));

		bulkEventsCriteria.setMaxEventsCount(jVarUtils.getString(jv, fieldNum, MAXEVENTSCOUNT_INDEX));

		this.eventCompanies.clear();
		jVarUtils.getStringList(jv, fieldNum, EVENTCOMPANIES_INDEX, this.eventCompanies);

		bulkEventsCriteria.setEventCompanies(this.eventCompanies.toArray(new String[0]));

		bulkEventsCriteria.setAdapterProductCode(jVarUtils.getString(jv, fieldNum, ADAPTERPRODUCTCODE_INDEX));

		bulkEventsCriteria.setPostProcess(jVarUtils.getString(jv, fieldNum, POSTPROCESS_INDEX));
		
	}

	/**
	 * A property list cannot be held in a single sub-value, so this overload throws
	 * InvalidNestLevelException through illegalNestLevel and leaves the data object untouched.
	 */
	public void fromJVar(BulkEventsCriteria bulkEventsCriteria, jVar jv, int fieldNum, int mvNum)
			throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		illegalNestLevel("eventNames of type List<String> can not be converted from single sub-value");
		
	}

	/**
	 * JVarUtils splits the jVar into converters, with a blank converter passed alongside the list.
	 * Each resulting converter is then copied into a new data object appended to the caller's
	 * list, whose existing entries remain.
	 */
	public void fromJVar(List<BulkEventsCriteria> bulkEventsCriteriaList, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		List<BulkEventsCriteriaConverter> bulkEventsCriteriaConverterList = new ArrayList<BulkEventsCriteriaConverter>();

		jVarUtils.getJVarObjectList(jv, bulkEventsCriteriaConverterList, new BulkEventsCriteriaConverter());

		dataListFromConverterList(bulkEventsCriteriaConverterList, bulkEventsCriteriaList);
		
	}

	/**
	 * Same as the whole-jVar list form, but the converters are taken from field fieldNum only.
	 */
	public void fromJVar(List<BulkEventsCriteria> bulkEventsCriteriaList, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();

		List<BulkEventsCriteriaConverter> bulkEventsCriteriaConverterList = new ArrayList<BulkEventsCriteriaConverter>();

		jVarUtils.getJVarObjectList(jv, fieldNum, bulkEventsCriteriaConverterList, new BulkEventsCriteriaConverter());

		dataListFromConverterList(bulkEventsCriteriaConverterList, bulkEventsCriteriaList);
 		
	}

		
	/**
	 * The intermediate converter array is sized from the number of attributes in the jVar. The
	 * caller's array must therefore have at least that many slots for dataArrayFromConverterArray
	 * to fill it.
	 */
	public void fromJVar(BulkEventsCriteria[] bulkEventsCriteriaArray, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		
		BulkEventsCriteriaConverter[] bulkEventsCriteriaetConverterArray = new BulkEventsCriteriaConverter[jVarUtils.getNumberOfAttributes(jv)];
		
		jVarUtils.getJVarObjectArray(jv, bulkEventsCriteriaetConverterArray, new BulkEventsCriteriaConverter());
		
		dataArrayFromConverterArray(bulkEventsCriteriaetConverterArray, bulkEventsCriteriaArray);
		
	}

	/**
	 * Sized instead by the number of values in field fieldNum. For example, a field holding 4
	 * values yields 4 converters, copied into slots 0 to 3 of the caller's array.
	 */
	public void fromJVar(BulkEventsCriteria[] bulkEventsCriteriaArray, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		
		BulkEventsCriteriaConverter[] bulkEventsCriteriaetConverterArray = new BulkEventsCriteriaConverter[jVarUtils.getNumberOfValues(jv, fieldNum)];
		
		jVarUtils.getJVarObjectArray(jv, fieldNum, bulkEventsCriteriaetConverterArray, new BulkEventsCriteriaConverter());
		
		dataArrayFromConverterArray(bulkEventsCriteriaetConverterArray, bulkEventsCriteriaArray);
		
	}



		
	/**
	 * Writes this converter's seven properties into a new jVar from jVarFactory at positions 1 to
	 * 7. The list fields are handed over as lists, not joined strings.
	 */
	@Override
	public jVar toJVar() throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();
		
		jVar jVarParam=jVarFactory.get();



		jVarUtils.setValue(jVarParam, EVENTNAMES_INDEX, this.eventNames);

		jVarUtils.setValue(jVarParam, BULKEDBY_INDEX, this.bulkedBy);

		jVarUtils.setValue(jVarParam, BULKCOUNT_INDEX, this.bulkCount);

		jVarUtils.setValue(jVarParam, MAXEVENTSCOUNT_INDEX, this.maxEventsCount);

		jVarUtils.setValue(jVarParam, EVENTCOMPANIES_INDEX, this.eventCompanies);

		jVarUtils.setValue(jVarParam, ADAPTERPRODUCTCODE_INDEX, this.adapterProductCode);

		jVarUtils.setValue(jVarParam, POSTPROCESS_INDEX, this.postProcess);

		
		return jVarParam;
	}

	/**
	 * Same layout, built directly from a data object without changing this converter. The arrays
	 * are wrapped with Arrays.asList, a fixed-size view over the array the getter returned, not a
	 * copy.
	 */
	public jVar toJVar(BulkEventsCriteria bulkEventsCriteria) throws InvalidNestLevelException {
		JVarUtils jVarUtils = new JVarUtils();
		
		jVar jVarParam=jVarFactory.get();

		jVarUtils.setValue(jVarParam, EVENTNAMES_INDEX, Arrays.asList(bulkEventsCriteria.getEventNames()));

		jVarUtils.setValue(jVarParam, BULKEDBY_INDEX, bulkEventsCriteria.getBulkedBy());

		jVarUtils.setValue(jVarParam, BULKCOUNT_INDEX, bulkEventsCriteria.getBulkCount());

		jVarUtils.setValue(jVarParam, MAXEVENTSCOUNT_INDEX, bulkEventsCriteria.getMaxEventsCount());

		jVarUtils.setValue(jVarParam, EVENTCOMPANIES_INDEX, Arrays.asList(bulkEventsCriteria.getEventCompanies()));

		jVarUtils.setValue(jVarParam, ADAPTERPRODUCTCODE_INDEX, bulkEventsCriteria.getAdapterProductCode());

		jVarUtils.setValue(jVarParam, POSTPROCESS_INDEX, bulkEventsCriteria.getPostProcess());

		
		return jVarParam;
		
	}

	/**
	 * Stores element i as a whole converter at position i + 1, so list index 0 lands at position
	 * 1, matching the 1-based positions the readers use. An empty list returns the factory's jVar
	 * with nothing written to it.
	 */
	public jVar toJVar(List<BulkEventsCriteria> bulkEventsCriteriaList)
			throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();

		jVar jVarParam=jVarFactory.get();

		for(int i=0; i<bulkEventsCriteriaList.size(); i++) {

			BulkEventsCriteriaConverter bulkEventsCriteriaConverter = new BulkEventsCriteriaConverter();

			dataToConverter(bulkEventsCriteriaList.get(i), bulkEventsCriteriaConverter);

			jVarUtils.setValue(jVarParam, i + 1, bulkEventsCriteriaConverter);

		}

		return jVarParam;
	}

	/**
	 * Array form of the same loop. For example, the third element, index 2, is written at position
	 * 3.
	 */
	public jVar toJVar(BulkEventsCriteria[] bulkEventsCriteriaArray) throws InvalidNestLevelException {

		JVarUtils jVarUtils = new JVarUtils();
		
		jVar jVarParam=jVarFactory.get();

		for(int i=0; i<bulkEventsCriteriaArray.length; i++) {

			BulkEventsCriteriaConverter bulkEventsCriteriaConverter = new BulkEventsCriteriaConverter();

			dataToConverter(bulkEventsCriteriaArray[i], bulkEventsCriteriaConverter);

			jVarUtils.setValue(jVarParam, i+1, bulkEventsCriteriaConverter);

		}


		return jVarParam;
		
	}



	/**
	 * A null jVar yields a blank converter, so this factory never returns null. Any other jVar
	 * yields a new converter filled through fromJVar.
	 */
	@Override
	public JVarObject get(jVar jv)
			throws InvalidNestLevelException {

		if(jv == null)
			return new BulkEventsCriteriaConverter();
		else	
			return new BulkEventsCriteriaConverter(jv);
		
	}

	
	
	/**
	 * jVarClient counterpart of fromJVar(jVar): same positions and the same read-then-setter
	 * sequence. It uses the shared JVarClientUtils instance instead of creating a utils object per
	 * call.
	 */
	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();

		jVarClientUtils.getStringList(jv, EVENTNAMES_INDEX, this.eventNames);

		setEventNames(this.eventNames.toArray(new String[0]));


		this.bulkedBy = jVarClientUtils.getString(jv, BULKEDBY_INDEX);

		setBulkedBy(this.bulkedBy);


		this.bulkCount = jVarClientUtils.getString(jv, BULKCOUNT_INDEX);

		setBulkCount(this.bulkCount);


		this.maxEventsCount = jVarClientUtils.getString(jv, MAXEVENTSCOUNT_INDEX);

		setMaxEventsCount(this.maxEventsCount);

		jVarClientUtils.getStringList(jv, EVENTCOMPANIES_INDEX, this.eventCompanies);

		setEventCompanies(this.eventCompanies.toArray(new String[0]));


		this.adapterProductCode = jVarClientUtils.getString(jv, ADAPTERPRODUCTCODE_INDEX);

		setAdapterProductCode(this.adapterProductCode);


		this.postProcess = jVarClientUtils.getString(jv, POSTPROCESS_INDEX);

		setPostProcess(this.postProcess);


		
	}

	/**
	 * Converts one jVarClient straight into the data object. The two list fields are cleared and
	 * reused as scratch buffers, exactly as in the jVar form.
	 */
	public void fromJVarClient(BulkEventsCriteria bulkEventsCriteria, jVarClient jv)
			throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();

		this.eventNames.clear();
		jVarClientUtils.getStringList(jv, EVENTNAMES_INDEX, this.eventNames);

		bulkEventsCriteria.setEventNames(this.eventNames.toArray(new String[0]));


		bulkEventsCriteria.setBulkedBy(jVarClientUtils.getString(jv, BULKEDBY_INDEX));


		bulkEventsCriteria.setBulkCount(jVarClientUtils.getString(jv, BULKCOUNT_INDEX));


		bulkEventsCriteria.setMaxEventsCount(jVarClientUtils.getString(jv, MAXEVENTSCOUNT_INDEX));

		this.eventCompanies.clear();
		jVarClientUtils.getStringList(jv, EVENTCOMPANIES_INDEX, this.eventCompanies);

		bulkEventsCriteria.setEventCompanies(this.eventCompanies.toArray(new String[0]));


		bulkEventsCriteria.setAdapterProductCode(jVarClientUtils.getString(jv, ADAPTERPRODUCTCODE_INDEX));


		bulkEventsCriteria.setPostProcess(jVarClientUtils.getString(jv, POSTPROCESS_INDEX));


		
	}

	/**
	 * Reads every property from inside field fieldNum, with the property index as the second
	 * level. This converter's list fields are overwritten along the way.
	 */
	public void fromJVarClient(BulkEventsCriteria bulkEventsCriteria, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {
		JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();

		this.eventNames.clear();
		jVarClientUtils.getStringList(jv, fieldNum, EVENTNAMES_INDEX, this.eventNames);

		bulkEventsCriteria.setEventNames(this.eventNames.toArray(new String[0]));


		bulkEventsCriteria.setBulkedBy(jVarClientUtils.getString(jv, fieldNum, BULKEDBY_INDEX));


		bulkEventsCriteria.setBulkCount(jVarClientUtils.getString(jv, fieldNum, BULKCOUNT_INDEX));


		bulkEventsCriteria.setMaxEventsCount(jVarClientUtils.getString(jv, fieldNum, MAXEVENTSCOUNT_INDEX));

		this.eventCompanies.clear();
		jVarClientUtils.getStringList(jv, fieldNum, EVENTCOMPANIES_INDEX, this.eventCompanies);

		bulkEventsCriteria.setEventCompanies(this.eventCompanies.toArray(new String[0]));


		bulkEventsCriteria.setAdapterProductCode(jVarClientUtils.getString(jv, fieldNum, ADAPTERPRODUCTCODE_INDEX));


		bulkEventsCriteria.setPostProcess(jVarClientUtils.getString(jv, fieldNum, POSTPROCESS_INDEX));


		
	}

	/**
	 * Throws InvalidNestLevelException for any input, because the list properties cannot come from
	 * a single sub-value.
	 */
	public void fromJVarClient(BulkEventsCriteria bulkEventsCriteria, jVarClient jv, int fieldNum, int mvNum)
			throws InvalidNestLevelException {

		illegalNestLevel("eventNames of type List<String> can not be converted from single sub-value");
		
	}

	/**
	 * Gets one converter per entry from JVarClientUtils and copies each into a new data object
	 * appended to the caller's list.
	 */
	public void fromJVarClient(List<BulkEventsCriteria> bulkEventsCriteriaList, jVarClient jv)
			throws InvalidNestLevelException {

		List<BulkEventsCriteriaConverter> bulkEventsCriteriaConverterList = new ArrayList<BulkEventsCriteriaConverter>();

		JVarClientUtils.getInstance().getJVarObjectList(jv, bulkEventsCriteriaConverterList, new BulkEventsCriteriaConverter());

		dataListFromConverterList(bulkEventsCriteriaConverterList, bulkEventsCriteriaList);

		
	}

	/**
	 * Same, limited to the converters held in field fieldNum.
	 */
	public void fromJVarClient(List<BulkEventsCriteria> bulkEventsCriteriaList, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {

		List<BulkEventsCriteriaConverter> bulkEventsCriteriaConverterList = new ArrayList<BulkEventsCriteriaConverter>();

		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, bulkEventsCriteriaConverterList, new BulkEventsCriteriaConverter());

		dataListFromConverterList(bulkEventsCriteriaConverterList, bulkEventsCriteriaList);
		
	}


	/**
	 * Sized from the attribute count of the jVarClient, so the caller's array needs at least that
	 * many slots.
	 */
	public void fromJVarClient(BulkEventsCriteria[] bulkEventsCriteriaArray, jVarClient jv)
			throws InvalidNestLevelException {

		BulkEventsCriteriaConverter[] bulkEventsCriteriaetConverterArray = new BulkEventsCriteriaConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];

		JVarClientUtils.getInstance().getJVarObjectArray(jv, bulkEventsCriteriaetConverterArray, new BulkEventsCriteriaConverter());
		
		dataArrayFromConverterArray(bulkEventsCriteriaetConverterArray, bulkEventsCriteriaArray);
		
		
	}

	/**
	 * Sized from the number of values in field fieldNum, for example 2 values giving 2 converters
	 * in slots 0 and 1.
	 */
	public void fromJVarClient(BulkEventsCriteria[] bulkEventsCriteriaArray, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {

		BulkEventsCriteriaConverter[] bulkEventsCriteriaetConverterArray = new BulkEventsCriteriaConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];

		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, bulkEventsCriteriaetConverterArray, new BulkEventsCriteriaConverter());
		
		dataArrayFromConverterArray(bulkEventsCriteriaetConverterArray, bulkEventsCriteriaArray);

	}
	


		

	/**
	 * Writes this converter into a new jVarClient at positions 1 to 7, with the lists passed
	 * whole.
	 */
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		
		jVarClient jv=jVarClientFactory.get();


		JVarClientUtils.getInstance().setValue(jv, EVENTNAMES_INDEX, this.eventNames);

		JVarClientUtils.getInstance().setValue(jv, BULKEDBY_INDEX, this.bulkedBy);

		JVarClientUtils.getInstance().setValue(jv, BULKCOUNT_INDEX, this.bulkCount);

		JVarClientUtils.getInstance().setValue(jv, MAXEVENTSCOUNT_INDEX, this.maxEventsCount);

		JVarClientUtils.getInstance().setValue(jv, EVENTCOMPANIES_INDEX, this.eventCompanies);

		JVarClientUtils.getInstance().setValue(jv, ADAPTERPRODUCTCODE_INDEX, this.adapterProductCode);

		JVarClientUtils.getInstance().setValue(jv, POSTPROCESS_INDEX, this.postProcess);

		
		return jv;
	}

	/**
	 * Builds the same layout from a data object, wrapping its arrays with Arrays.asList views.
	 * This converter's own fields are not read.
	 */
	public jVarClient toJVarClient(BulkEventsCriteria bulkEventsCriteria) throws InvalidNestLevelException {

		jVarClient jv=jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, EVENTNAMES_INDEX, Arrays.asList(bulkEventsCriteria.getEventNames()));

		JVarClientUtils.getInstance().setValue(jv, BULKEDBY_INDEX, bulkEventsCriteria.getBulkedBy());

		JVarClientUtils.getInstance().setValue(jv, BULKCOUNT_INDEX, bulkEventsCriteria.getBulkCount());

		JVarClientUtils.getInstance().setValue(jv, MAXEVENTSCOUNT_INDEX, bulkEventsCriteria.getMaxEventsCount());

		JVarClientUtils.getInstance().setValue(jv, EVENTCOMPANIES_INDEX, Arrays.asList(bulkEventsCriteria.getEventCompanies()));

		JVarClientUtils.getInstance().setValue(jv, ADAPTERPRODUCTCODE_INDEX, bulkEventsCriteria.getAdapterProductCode());

		JVarClientUtils.getInstance().setValue(jv, POSTPROCESS_INDEX, bulkEventsCriteria.getPostProcess());

		
		return jv;

	}

	/**
	 * Each list element becomes a converter stored at position i + 1. An empty list returns the
	 * new jVarClient untouched.
	 */
	public jVarClient toJVarClient(List<BulkEventsCriteria> bulkEventsCriteriaList)
			throws InvalidNestLevelException {
		jVarClient jv=jVarClientFactory.get();

		for(int i=0; i<bulkEventsCriteriaList.size(); i++) {

			BulkEventsCriteriaConverter bulkEventsCriteriaConverter = new BulkEventsCriteriaConverter();

			dataToConverter(bulkEventsCriteriaList.get(i), bulkEventsCriteriaConverter);

			JVarClientUtils.getInstance().setValue(jv, i + 1, bulkEventsCriteriaConverter);

		}
		


		return jv;
	}

	/**
	 * Array counterpart of the list loop, using the same 1-based positions.
	 */
	public jVarClient toJVarClient(BulkEventsCriteria[] bulkEventsCriteriaArray)
			throws InvalidNestLevelException {
		jVarClient jv=jVarClientFactory.get();

		for(int i=0; i<bulkEventsCriteriaArray.length; i++) {

			BulkEventsCriteriaConverter bulkEventsCriteriaConverter = new BulkEventsCriteriaConverter();

			dataToConverter(bulkEventsCriteriaArray[i], bulkEventsCriteriaConverter);

			JVarClientUtils.getInstance().setValue(jv, i + 1, bulkEventsCriteriaConverter);

		}


		return jv;
	}

	/**
	 * A null jVarClient gives a blank converter. Any other jVarClient is read through
	 * fromJVarClient.
	 */
	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {

		if(jv == null)
			return new BulkEventsCriteriaConverter();
		else	
			return new BulkEventsCriteriaConverter(jv);
		
	}
	
	
	/**
	 * JDynArray counterpart of fromJVar(jVar). It fills this converter's fields from attributes 1
	 * to 7 through the shared JDynUtils instance, then passes each value through its setter.
	 */
	@Override
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

		JDynUtils.getInstance().getStringList(jd, EVENTNAMES_INDEX, this.eventNames);

		setEventNames(this.eventNames.toArray(new String[0]));

		this.bulkedBy = JDynUtils.getInstance().getString(jd, BULKEDBY_INDEX);

		setBulkedBy(this.bulkedBy);

		this.bulkCount = JDynUtils.getInstance().getString(jd, BULKCOUNT_INDEX);

		setBulkCount(this.bulkCount);

		this.maxEventsCount = JDynUtils.getInstance().getString(jd, MAXEVENTSCOUNT_INDEX);

		setMaxEventsCount(this.maxEventsCount);

		JDynUtils.getInstance().getStringList(jd, EVENTCOMPANIES_INDEX, this.eventCompanies);

		setEventCompanies(this.eventCompanies.toArray(new String[0]));

		this.adapterProductCode = JDynUtils.getInstance().getString(jd, ADAPTERPRODUCTCODE_INDEX);

		setAdapterProductCode(this.adapterProductCode);

		this.postProcess = JDynUtils.getInstance().getString(jd, POSTPROCESS_INDEX);

		setPostProcess(this.postProcess);

		
	}

	/**
	 * Converts one JDynArray into the data object. This converter's two lists are cleared and used
	 * as scratch buffers, so they keep the values just read.
	 */
	public void fromJDyn(BulkEventsCriteria bulkEventsCriteria, JDynArray jd)
			throws InvalidNestLevelException {

		this.eventNames.clear();
		JDynUtils.getInstance().getStringList(jd, EVENTNAMES_INDEX, this.eventNames);

		bulkEventsCriteria.setEventNames(this.eventNames.toArray(new String[0]));

		bulkEventsCriteria.setBulkedBy(JDynUtils.getInstance().getString(jd, BULKEDBY_INDEX));

		bulkEventsCriteria.setBulkCount(JDynUtils.getInstance().getString(jd, BULKCOUNT_INDEX));

		bulkEventsCriteria.setMaxEventsCount(JDynUtils.getInstance().getString(jd, MAXEVENTSCOUNT_INDEX));

		this.eventCompanies.clear();
		JDynUtils.getInstance().getStringList(jd, EVENTCOMPANIES_INDEX, this.eventCompanies);

		bulkEventsCriteria.setEventCompanies(this.eventCompanies.toArray(new String[0]));

		bulkEventsCriteria.setAdapterProductCode(JDynUtils.getInstance().getString(jd, ADAPTERPRODUCTCODE_INDEX));

		bulkEventsCriteria.setPostProcess(JDynUtils.getInstance().getString(jd, POSTPROCESS_INDEX));

		
	}

	/**
	 * Reads the seven properties from inside attribute fieldNum, using each property index as the
	 * value position.
	 */
	public void fromJDyn(BulkEventsCriteria bulkEventsCriteria, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {


		this.eventNames.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, EVENTNAMES_INDEX, this.eventNames);

		bulkEventsCriteria.setEventNames(this.eventNames.toArray(new String[0]));

		bulkEventsCriteria.setBulkedBy(JDynUtils.getInstance().getString(jd, fieldNum, BULKEDBY_INDEX));

		bulkEventsCriteria.setBulkCount(JDynUtils.getInstance().getString(jd, fieldNum, BULKCOUNT_INDEX));

		bulkEventsCriteria.setMaxEventsCount(JDynUtils.getInstance().getString(jd, fieldNum, MAXEVENTSCOUNT_INDEX));

		this.eventCompanies.clear();
		JDynUtils.getInstance().getStringList(jd, fieldNum, EVENTCOMPANIES_INDEX, this.eventCompanies);

		bulkEventsCriteria.setEventCompanies(this.eventCompanies.toArray(new String[0]));

		bulkEventsCriteria.setAdapterProductCode(JDynUtils.getInstance().getString(jd, fieldNum, ADAPTERPRODUCTCODE_INDEX));

		bulkEventsCriteria.setPostProcess(JDynUtils.getInstance().getString(jd, fieldNum, POSTPROCESS_INDEX));

		
	}

	/**
	 * Throws InvalidNestLevelException for every input: a full criteria object cannot be read from
	 * inside a single value.
	 */
	public void fromJDyn(BulkEventsCriteria bulkEventsCriteria, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");

	}

	/**
	 * JDynUtils builds one converter per entry of the whole array. Each converter is copied into a
	 * new data object appended to the caller's list.
	 */
	public void fromJDyn(List<BulkEventsCriteria> bulkEventsCriteriaList, JDynArray jd)
			throws InvalidNestLevelException {

		List<BulkEventsCriteriaConverter> bulkEventsCriteriaConverterList = new ArrayList<BulkEventsCriteriaConverter>();

		JDynUtils.getInstance().getJDynObjectList(jd, bulkEventsCriteriaConverterList, new BulkEventsCriteriaConverter());

		dataListFromConverterList(bulkEventsCriteriaConverterList, bulkEventsCriteriaList);

		
	}

	/**
	 * Same, restricted to the entries of attribute fieldNum.
	 */
	public void fromJDyn(List<BulkEventsCriteria> bulkEventsCriteriaList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		
		List<BulkEventsCriteriaConverter> bulkEventsCriteriaConverterList = new ArrayList<BulkEventsCriteriaConverter>();

		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, bulkEventsCriteriaConverterList, new BulkEventsCriteriaConverter());

		dataListFromConverterList(bulkEventsCriteriaConverterList, bulkEventsCriteriaList);


		
	}

	/**
	 * Unlike the single-object four-argument form, this one does not refuse. It asks JDynUtils for
	 * the converters held at fieldNum and valueNum and appends their data objects to the list.
	 */
	public void fromJDyn(List<BulkEventsCriteria> bulkEventsCriteriaList, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {

		List<BulkEventsCriteriaConverter> bulkEventsCriteriaConverterList = new ArrayList<BulkEventsCriteriaConverter>();

		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, bulkEventsCriteriaConverterList, new BulkEventsCriteriaConverter());

		dataListFromConverterList(bulkEventsCriteriaConverterList, bulkEventsCriteriaList);
		
	}

	/**
	 * Sized from jd.getNumberOfAttributes(). For example, a record with 5 attributes produces 5
	 * converters, and the caller's array needs at least 5 slots.
	 */
	public void fromJDyn(BulkEventsCriteria[] bulkEventsCriteriaArray, JDynArray jd)
			throws InvalidNestLevelException {

		BulkEventsCriteriaConverter[] bulkEventsCriteriaetConverterArray = new BulkEventsCriteriaConverter[jd.getNumberOfAttributes()];

		JDynUtils.getInstance().getJDynObjectArray(jd, bulkEventsCriteriaetConverterArray, new BulkEventsCriteriaConverter());
		
		dataArrayFromConverterArray(bulkEventsCriteriaetConverterArray, bulkEventsCriteriaArray);
		
	}

	/**
	 * Sized from jd.getNumberOfValues(fieldNum), so the caller's array must have at least one slot
	 * per value in that attribute.
	 */
	public void fromJDyn(BulkEventsCriteria[] bulkEventsCriteriaArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		
		BulkEventsCriteriaConverter[] bulkEventsCriteriaetConverterArray = new BulkEventsCriteriaConverter[jd.getNumberOfValues(fieldNum)];

		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, bulkEventsCriteriaetConverterArray, new BulkEventsCriteriaConverter());
		
		dataArrayFromConverterArray(bulkEventsCriteriaetConverterArray, bulkEventsCriteriaArray);

	}

	public void fromJDyn(BulkEventsCriteria[] bulkEventsCriteriaArray, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {

		
		for(int i=1; i<=jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
			
			BulkEventsCriteria bulkEventsCriteria = new BulkEventsCriteria();
			
			fromJDyn(bulkEventsCriteria, jd, fieldNum, valueNum);
			
			bulkEventsCriteriaArray[i-1] = bulkEventsCriteria;
		}
		
	}

	
	/**
	 * Writes this converter into a new JDynArray at attributes 1 to 7. Unlike
	 * toJDyn(BulkEventsCriteria), the scalar fields are stored as they are, not passed through
	 * getStringValue.
	 */
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {

		JDynArray jDynArray = new JDynArray();

		JDynUtils.getInstance().setValue(jDynArray, EVENTNAMES_INDEX, this.eventNames);

		JDynUtils.getInstance().setValue(jDynArray, BULKEDBY_INDEX, this.bulkedBy);

		JDynUtils.getInstance().setValue(jDynArray, BULKCOUNT_INDEX, this.bulkCount);

		JDynUtils.getInstance().setValue(jDynArray, MAXEVENTSCOUNT_INDEX, this.maxEventsCount);

		JDynUtils.getInstance().setValue(jDynArray, EVENTCOMPANIES_INDEX, this.eventCompanies);

		JDynUtils.getInstance().setValue(jDynArray, ADAPTERPRODUCTCODE_INDEX, this.adapterProductCode);

		JDynUtils.getInstance().setValue(jDynArray, POSTPROCESS_INDEX, this.postProcess);

		
		return jDynArray;
	}

	/**
	 * Scalars pass through JDynUtils.getStringValue before being stored. The two arrays go in as
	 * Arrays.asList views. This converter's fields are neither read nor changed.
	 */
	public JDynArray toJDyn(BulkEventsCriteria bulkEventsCriteria) throws InvalidNestLevelException {

		JDynArray jDynArray = new JDynArray();

		JDynUtils.getInstance().setValue(jDynArray, EVENTNAMES_INDEX, Arrays.asList(bulkEventsCriteria.getEventNames()));

		JDynUtils.getInstance().setValue(jDynArray, BULKEDBY_INDEX, JDynUtils.getInstance().getStringValue(bulkEventsCriteria.getBulkedBy()));

		JDynUtils.getInstance().setValue(jDynArray, BULKCOUNT_INDEX, JDynUtils.getInstance().getStringValue(bulkEventsCriteria.getBulkCount()));

		JDynUtils.getInstance().setValue(jDynArray, MAXEVENTSCOUNT_INDEX, JDynUtils.getInstance().getStringValue(bulkEventsCriteria.getMaxEventsCount()));

		JDynUtils.getInstance().setValue(jDynArray, EVENTCOMPANIES_INDEX, Arrays.asList(bulkEventsCriteria.getEventCompanies()));

		JDynUtils.getInstance().setValue(jDynArray, ADAPTERPRODUCTCODE_INDEX, JDynUtils.getInstance().getStringValue(bulkEventsCriteria.getAdapterProductCode()));

		JDynUtils.getInstance().setValue(jDynArray, POSTPROCESS_INDEX, JDynUtils.getInstance().getStringValue(bulkEventsCriteria.getPostProcess()));

		
		return jDynArray;
				
	}

	/**
	 * Writes one object into an existing JDynArray, with fieldNum as the attribute and each
	 * property index 1 to 7 as the value position inside it. For example, fieldNum 2 puts
	 * bulkCount at attribute 2, value 3.
	 */
	public void toJDyn(BulkEventsCriteria bulkEventsCriteria, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue(jd, fieldNum, EVENTNAMES_INDEX, Arrays.asList(bulkEventsCriteria.getEventNames()));

		JDynUtils.getInstance().setValue(jd, fieldNum, BULKEDBY_INDEX, JDynUtils.getInstance().getStringValue(bulkEventsCriteria.getBulkedBy()));

		JDynUtils.getInstance().setValue(jd, fieldNum, BULKCOUNT_INDEX, JDynUtils.getInstance().getStringValue(bulkEventsCriteria.getBulkCount()));

		JDynUtils.getInstance().setValue(jd, fieldNum, MAXEVENTSCOUNT_INDEX, JDynUtils.getInstance().getStringValue(bulkEventsCriteria.getMaxEventsCount()));

		JDynUtils.getInstance().setValue(jd, fieldNum, EVENTCOMPANIES_INDEX, Arrays.asList(bulkEventsCriteria.getEventCompanies()));

		JDynUtils.getInstance().setValue(jd, fieldNum, ADAPTERPRODUCTCODE_INDEX, JDynUtils.getInstance().getStringValue(bulkEventsCriteria.getAdapterProductCode()));

		JDynUtils.getInstance().setValue(jd, fieldNum, POSTPROCESS_INDEX, JDynUtils.getInstance().getStringValue(bulkEventsCriteria.getPostProcess()));

		
	}

	/**
	 * Throws InvalidNestLevelException for any input, because a whole object cannot be written
	 * into a single value.
	 */
	public void toJDyn(BulkEventsCriteria bulkEventsCriteria, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");

	}

	/**
	 * Turns each element into its own converter first. JDynUtils then writes the whole converter
	 * list into the new array.
	 */
	public JDynArray toJDyn(List<BulkEventsCriteria> bulkEventsCriteriaList)
			throws InvalidNestLevelException {
		
		JDynArray jDynArray=new JDynArray();

		List<BulkEventsCriteriaConverter> bulkEventsCriteriaConverterList	= new ArrayList<BulkEventsCriteriaConverter>();

		dataListToConverterList(bulkEventsCriteriaList, bulkEventsCriteriaConverterList);

		JDynUtils.getInstance().setJDynObjectList(jDynArray, bulkEventsCriteriaConverterList);

		return jDynArray;

	}

	/**
	 * Same two steps, but the converter list is written into attribute fieldNum of the caller's
	 * JDynArray.
	 */
	public void toJDyn(List<BulkEventsCriteria> bulkEventsCriteriaList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {	
		
		List<BulkEventsCriteriaConverter> bulkEventsCriteriaConverterList	= new ArrayList<BulkEventsCriteriaConverter>();

		dataListToConverterList(bulkEventsCriteriaList, bulkEventsCriteriaConverterList);

		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, bulkEventsCriteriaConverterList);	
		
		
	}

	/**
	 * A non-empty list cannot be nested at this depth, so it throws. An empty list instead inserts
	 * an empty string at fieldNum, valueNum, sub-value 1.
	 */
	public void toJDyn(List<BulkEventsCriteria> bulkEventsCriteriaList, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		
		if (bulkEventsCriteriaList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else
			jd.insert("",fieldNum,valueNum,1);
		
	}

	/**
	 * Each element i goes to attribute i + 1 through the three-argument form. So element 0 fills
	 * attribute 1, with its seven properties as values 1 to 7 of that attribute.
	 */
	public JDynArray toJDyn(BulkEventsCriteria[] bulkEventsCriteriaArray)
			throws InvalidNestLevelException {
		JDynArray jDynParam=new JDynArray();
		
		for(int i=0; i<bulkEventsCriteriaArray.length; i++) {
			
			toJDyn(bulkEventsCriteriaArray[i], jDynParam, i+1);
			
		}
		
		return jDynParam;
	}

	/**
	 * Arrays.asList gives a view over the caller's array, not a copy.
	 */
	public void toJDyn(BulkEventsCriteria[] bulkEventsCriteriaArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
			
		// The array is written the same way as the list form: each element becomes one entry
		// under fieldNum, in array order.
		toJDyn(Arrays.asList(bulkEventsCriteriaArray), jd, fieldNum);
		
	}

	/**
	 * Array counterpart of the four-argument list form. Any element causes the throw, while a
	 * zero-length array inserts an empty string at fieldNum, valueNum, sub-value 1.
	 */
	public void toJDyn(BulkEventsCriteria[] bulkEventsCriteriaArray, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {

		if (bulkEventsCriteriaArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
	
		else
			jd.insert("",fieldNum,valueNum,1);
		
	}
	

	/**
	 * Shared exit point for every nesting refusal in this class. It always throws and never
	 * returns normally, so nothing after a call to it in the same branch runs.
	 */
	@Override
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException (errorMessage);
		
	}

	/**
	 * A null JDynArray gives a blank converter. Any other JDynArray is read through fromJDyn.
	 */
	@Override
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		
		if(jd == null)
			return new BulkEventsCriteriaConverter();
		else	
			return new BulkEventsCriteriaConverter(jd);
		
	}



}
