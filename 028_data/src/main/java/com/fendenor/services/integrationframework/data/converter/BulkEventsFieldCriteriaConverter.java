/*
 * Converts a bulk-events criteria record between the BulkEventsFieldCriteria data object and three
 * positional record formats: jVar, jVarClient and JDynArray. Within a single record the nine
 * fields sit at fixed positions 1 to 9, held in the index constants, and every reader and writer
 * uses those same positions so that round trips agree. A converter instance keeps its own copy of
 * the fields. The from... methods with no target fill that copy, while the ones given a
 * BulkEventsFieldCriteria use the converter's lists as scratch buffers and write the results into
 * the target. List and array overloads convert one element at a time through dataToConverter and
 * dataFromConverter, and the nested filter criteria are handed to SelectionCriteriaConverter
 * wherever they are read or written. Any request to read or write an object below the supported
 * nesting ends in InvalidNestLevelException through illegalNestLevel.
 */
package com.fendenor.services.integrationframework.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationframework.data.BulkEventsFieldCriteria;
import com.fendenor.services.integrationframework.data.SelectionCriteria;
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
 * Implements all three conversion interfaces. Each of the three get methods acts as a factory that
 * returns a new converter, which is empty when it is given null.
 */
public class BulkEventsFieldCriteriaConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Positions of the fields inside one record, shared by every reader and writer in all three
	 * formats: eventNames is 1 and eventIds is 9. Changing one value without changing the matching
	 * reads and writes would make a written record read back with its fields swapped.
	 */
	final int EVENTNAMES_INDEX = 1;
	final int BULKEDBY_INDEX = 2;
	final int BULKCOUNT_INDEX = 3;
	final int MAXEVENTSCOUNT_INDEX = 4;
	final int EVENTCOMPANIES_INDEX = 5;
	final int FILTERCRITERIA_INDEX = 6;
	final int ADAPTERPRODUCTCODE_INDEX = 7;
	final int POSTPROCESS_INDEX = 8;
	final int EVENTIDS_INDEX = 9;
	/**
	 * The list fields are assigned only in init and are never replaced afterwards. The readers
	 * pass these same list objects in to be filled, so the lists must stay non-null and keep their
	 * identity.
	 */
	private List<String> eventNames;
	/**
	 * Scalar fields start as empty strings. Their setters store whatever they are given, null
	 * included.
	 */
	private String bulkedBy;
	private String bulkCount;
	private String maxEventsCount;
	private List<String> eventCompanies;
	private List<SelectionCriteria> filterCriteria;
	private String adapterProductCode;
	private String postProcess;
	private List<String> eventIds;

	/**
	 * Produces an empty record, with empty strings and empty lists. The list and array readers
	 * pass an instance made this way to the utilities.
	 */
	public BulkEventsFieldCriteriaConverter(){
		init();
	}

	/**
	 * Every constructor calls this first, because the readers fill the existing lists in place
	 * rather than creating new ones. The no-target readers also skip clearing the lists, so they
	 * depend on the empty state set here.
	 */
	private void init() {
		eventNames = new ArrayList();
		bulkedBy  = "";
		bulkCount  = "";
		maxEventsCount  = "";
		eventCompanies = new ArrayList();
		filterCriteria = new ArrayList();
		adapterProductCode  = "";
		postProcess  = "";
		eventIds = new ArrayList();
	}

	/**
	 * Builds a converter already filled from a jVar record. An InvalidNestLevelException raised
	 * while reading propagates out of the constructor, so no half-filled instance is returned.
	 */
	public BulkEventsFieldCriteriaConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * Same as the jVar constructor, but it reads a jVarClient through fromJVarClient.
	 */
	public BulkEventsFieldCriteriaConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same as the jVar constructor, but it reads a JDynArray through fromJDyn.
	 */
	public BulkEventsFieldCriteriaConverter(JDynArray jd) throws InvalidNestLevelException{
		init();
		fromJDyn(jd);
	}


	/**
	 * Each list getter builds a new array through toArray, so changing the returned array leaves
	 * the converter unchanged. An empty list gives a zero-length array, never null.
	 */
	public String [] getEventNames () {
		return(eventNames.toArray(new String[0]));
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
	public String [] getEventCompanies () {
		return(eventCompanies.toArray(new String[0]));
	}
	public SelectionCriteria [] getFilterCriteria () {
		return(filterCriteria.toArray(new SelectionCriteria[0]));
	}
	public String getAdapterProductCode() {
		return adapterProductCode;
	}
	public String getPostProcess() {
		return postProcess;
	}
	public String [] getEventIds () {
		return(eventIds.toArray(new String[0]));
	}

	/**
	 * Replaces the contents of the list, not the list itself, so the list object the readers fill
	 * stays the same. A null array makes Collections.addAll throw NullPointerException after the
	 * list has already been cleared. Passing an array taken from this same list works, because
	 * toArray made the copy before clear ran.
	 */
	public void setEventNames(String [] newEventNames) {
		this.eventNames.clear();
		Collections.addAll(this.eventNames,newEventNames);
	}

	/**
	 * Scalar setters store the reference as given, with no trimming and no null check.
	 */
	public void setBulkedBy(String newBulkedBy) {
		this.bulkedBy = newBulkedBy;
	}
	public void setBulkCount(String newBulkCount) {
		this.bulkCount = newBulkCount;
	}
	public void setMaxEventsCount(String newMaxEventsCount) {
		this.maxEventsCount = newMaxEventsCount;
	}

	public void setEventCompanies(String [] newEventCompanies) {
		this.eventCompanies.clear();
		Collections.addAll(this.eventCompanies,newEventCompanies);
	}

	public void setFilterCriteria(SelectionCriteria [] newFilterCriteria) {
		this.filterCriteria.clear();
		Collections.addAll(this.filterCriteria,newFilterCriteria);
	}
	public void setAdapterProductCode(String newAdapterProductCode) {
		this.adapterProductCode = newAdapterProductCode;
	}
	public void setPostProcess(String newPostProcess) {
		this.postProcess = newPostProcess;
	}

	public void setEventIds(String [] newEventIds) {
		this.eventIds.clear();
		Collections.addAll(this.eventIds,newEventIds);
	}


	/**
	 *
	 * This method is used to transform data from source to target
	 *
	 * @param source
	 *             Original BulkEventsFieldCriteria.
	 *
	 * @param target
	 *             Target BulkEventsFieldCriteriaConverter.
	 *
	 */
	public void dataToConverter(BulkEventsFieldCriteria source, BulkEventsFieldCriteriaConverter target) throws InvalidNestLevelException{
		// Reads only source and target and never this converter's own fields, so any converter
		// instance can run it. List fields cross over as arrays and are copied into target's own
		// lists, while the SelectionCriteria elements are added by reference and are not
		// duplicated.
		target.setEventNames(source.getEventNames());
		target.setBulkedBy(source.getBulkedBy());
		target.setBulkCount(source.getBulkCount());
		target.setMaxEventsCount(source.getMaxEventsCount());
		target.setEventCompanies(source.getEventCompanies());
		target.setFilterCriteria(source.getFilterCriteria());
		target.setAdapterProductCode(source.getAdapterProductCode());
		target.setPostProcess(source.getPostProcess());
		target.setEventIds(source.getEventIds());
	}

	/**
	 *
	 * This method is used to transform data from source to target
	 *
	 * @param source
	 *             Original BulkEventsFieldCriteriaConverter.
	 *
	 * @param target
	 *             Target BulkEventsFieldCriteria.
	 *
	 */
	public void dataFromConverter(BulkEventsFieldCriteriaConverter source, BulkEventsFieldCriteria target) throws InvalidNestLevelException{
		// Reverse direction. The source converter's getters hand out freshly built arrays, so the
		// target receives arrays that are separate from source's lists.
		target.setEventNames(source.getEventNames());
		target.setBulkedBy(source.getBulkedBy());
		target.setBulkCount(source.getBulkCount());
		target.setMaxEventsCount(source.getMaxEventsCount());
		target.setEventCompanies(source.getEventCompanies());
		target.setFilterCriteria(source.getFilterCriteria());
		target.setAdapterProductCode(source.getAdapterProductCode());
		target.setPostProcess(source.getPostProcess());
		target.setEventIds(source.getEventIds());
	}

	/**
	 *
	 * This method is used to transform list of BulkEventsFieldCriteria objects to list of BulkEventsFieldCriteriaConverter objects
	 *
	 * @param sourceList
	 *             Original BulkEventsFieldCriteria objects.
	 *
	 * @param targetList
	 *             Target BulkEventsFieldCriteriaConverter objects.
	 *
	 */
	public void dataListToConverterList(List<BulkEventsFieldCriteria> sourceList, List<BulkEventsFieldCriteriaConverter> targetList) throws InvalidNestLevelException{
		// Adds to targetList after any entries it already holds and never clears it. An empty
		// source adds nothing, and a null source list throws NullPointerException on size().
		for (int i=0; i<sourceList.size(); i++) {
			BulkEventsFieldCriteriaConverter bulkEventsFieldCriteriaConverter = new BulkEventsFieldCriteriaConverter();
			dataToConverter(sourceList.get(i), bulkEventsFieldCriteriaConverter);
			targetList.add(bulkEventsFieldCriteriaConverter);
		}
	}

	/**
	 *
	 * This method is used to transform from BulkEventsFieldCriteria converter list to BulkEventsFieldCriteria list
	 *
	 * @param sourceList
	 *             Original BulkEventsFieldCriteriaConverter objects.
	 *
	 * @param targetList
	 *             Target BulkEventsFieldCriteria objects.
	 *
	 */
	public void dataListFromConverterList(List<BulkEventsFieldCriteriaConverter> sourceList, List<BulkEventsFieldCriteria> targetList) throws InvalidNestLevelException{
		// Builds a new BulkEventsFieldCriteria for each source element and adds it after any
		// entries targetList already holds.
		for (int i=0; i<sourceList.size(); i++) {
			BulkEventsFieldCriteria bulkEventsFieldCriteria = new BulkEventsFieldCriteria();
			dataFromConverter(sourceList.get(i),bulkEventsFieldCriteria);
			targetList.add(bulkEventsFieldCriteria);
		}
	}

	/**
	 *
	 * This method is used to transform BulkEventsFieldCriteria object array to a BulkEventsFieldCriteriaConverter object array
	 *
	 * @param sourceArray
	 *             The BulkEventsFieldCriteria object array.
	 *
	 * @param targetArray
	 *             The BulkEventsFieldCriteriaConverter object array.
	 *
	 */
	public void dataArrayToConverterArray(BulkEventsFieldCriteria [] sourceArray, BulkEventsFieldCriteriaConverter [] targetArray) throws InvalidNestLevelException{
		// Writes slot i of targetArray for each source index, so targetArray must be at least as
		// long as sourceArray. A shorter array causes ArrayIndexOutOfBoundsException after the
		// earlier slots are already filled. Slots past the source length are left as they were.
		for (int i=0; i<sourceArray.length; i++) {
			BulkEventsFieldCriteriaConverter bulkEventsFieldCriteriaConverter = new BulkEventsFieldCriteriaConverter();
			dataToConverter(sourceArray[i], bulkEventsFieldCriteriaConverter);
			targetArray[i] = bulkEventsFieldCriteriaConverter;
		}
	}

	/**
	 *
	 * This method is used to transform a BulkEventsFieldCriteriaConverter object array to a BulkEventsFieldCriteria object array
	 *
	 * @param sourceArray
	 *             The BulkEventsFieldCriteriaConverter object array.
	 *
	 * @param targetArray
	 *             The BulkEventsFieldCriteria object array.
	 *
	 */
	public void dataArrayFromConverterArray(BulkEventsFieldCriteriaConverter [] sourceArray, BulkEventsFieldCriteria [] targetArray) throws InvalidNestLevelException{
		// The same length rule applies. The array readers size the converter array from the
		// record, but the caller's target array must still be at least that long.
		for (int i=0; i<sourceArray.length; i++) {
			BulkEventsFieldCriteria bulkEventsFieldCriteria = new BulkEventsFieldCriteria();
			dataFromConverter(sourceArray[i], bulkEventsFieldCriteria);
			targetArray[i] = bulkEventsFieldCriteria;
		}
	}

	/**
	 * Fills this converter from positions 1 to 9 of jv. The lists are filled without being cleared
	 * first, so the values read are added to whatever the lists already hold; right after init in
	 * the jVar constructor they are empty.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils juv = new JVarUtils();
		juv.getStringList(jv,EVENTNAMES_INDEX,eventNames);
		// Passes the list just read back through its own setter. toArray takes the snapshot before
		// setEventNames clears the list, so the contents survive unchanged. The later list fields
		// follow the same pattern.
		setEventNames(eventNames.toArray(new String[0]));

		setBulkedBy(juv.getString(jv, BULKEDBY_INDEX));
		setBulkCount(juv.getString(jv, BULKCOUNT_INDEX));
		setMaxEventsCount(juv.getString(jv, MAXEVENTSCOUNT_INDEX));
		juv.getStringList(jv,EVENTCOMPANIES_INDEX,eventCompanies);

		setEventCompanies(eventCompanies.toArray(new String[0]));
		// SelectionCriteriaConverter reads the nested criteria found at FILTERCRITERIA_INDEX of jv
		// directly into this converter's filterCriteria list.
		SelectionCriteriaConverter objfilterCriteriaSelectionCriteriaConverter = new SelectionCriteriaConverter();
		objfilterCriteriaSelectionCriteriaConverter.fromJVar(filterCriteria,jv, FILTERCRITERIA_INDEX);
		setFilterCriteria(filterCriteria.toArray(new SelectionCriteria[0]));

		setAdapterProductCode(juv.getString(jv, ADAPTERPRODUCTCODE_INDEX));
		setPostProcess(juv.getString(jv, POSTPROCESS_INDEX));
		juv.getStringList(jv,EVENTIDS_INDEX,eventIds);

		setEventIds(eventIds.toArray(new String[0]));
	}

	/**
	 * Reads into the given data object rather than into this converter. Each scratch list is
	 * cleared before it is refilled, so one converter can serve many records, but afterwards it
	 * still holds the lists from the last record read.
	 */
	public void fromJVar(BulkEventsFieldCriteria bulkEventsFieldCriteria, jVar jv) throws InvalidNestLevelException {
		JVarUtils juv = new JVarUtils();
		eventNames.clear();
		juv.getStringList(jv,EVENTNAMES_INDEX,eventNames);
		bulkEventsFieldCriteria.setEventNames(eventNames.toArray(new String[0]));

		bulkEventsFieldCriteria.setBulkedBy(juv.getString(jv, BULKEDBY_INDEX));
		bulkEventsFieldCriteria.setBulkCount(juv.getString(jv, BULKCOUNT_INDEX));
		bulkEventsFieldCriteria.setMaxEventsCount(juv.getString(jv, MAXEVENTSCOUNT_INDEX));
		eventCompanies.clear();
		juv.getStringList(jv,EVENTCOMPANIES_INDEX,eventCompanies);

		bulkEventsFieldCriteria.setEventCompanies(eventCompanies.toArray(new String[0]));
		SelectionCriteriaConverter objfilterCriteriaSelectionCriteriaConverter = new SelectionCriteriaConverter();
		filterCriteria.clear();
		objfilterCriteriaSelectionCriteriaConverter.fromJVar(filterCriteria, jv, FILTERCRITERIA_INDEX);
		bulkEventsFieldCriteria.setFilterCriteria(filterCriteria.toArray(new SelectionCriteria[0]));

		bulkEventsFieldCriteria.setAdapterProductCode(juv.getString(jv, ADAPTERPRODUCTCODE_INDEX));
		bulkEventsFieldCriteria.setPostProcess(juv.getString(jv, POSTPROCESS_INDEX));
		eventIds.clear();
		juv.getStringList(jv,EVENTIDS_INDEX,eventIds);

		bulkEventsFieldCriteria.setEventIds(eventIds.toArray(new String[0]));
	}

	/**
	 * Reads an object nested inside attribute fieldNum, with each field at its own value position;
	 * for example, bulkedBy is read from fieldNum/2. Only eventNames, bulkedBy, bulkCount,
	 * maxEventsCount and eventCompanies are copied to the target before the call throws, so those
	 * five are set and the other fields keep their previous values.
	 */
	public void fromJVar(BulkEventsFieldCriteria bulkEventsFieldCriteria, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils juv = new JVarUtils();
		eventNames.clear();
		juv.getStringList(jv,fieldNum,EVENTNAMES_INDEX,eventNames);
		bulkEventsFieldCriteria.setEventNames(eventNames.toArray(new String[0]));

		bulkEventsFieldCriteria.setBulkedBy(juv.getString(jv, fieldNum, BULKEDBY_INDEX));
		bulkEventsFieldCriteria.setBulkCount(juv.getString(jv, fieldNum, BULKCOUNT_INDEX));
		bulkEventsFieldCriteria.setMaxEventsCount(juv.getString(jv, fieldNum, MAXEVENTSCOUNT_INDEX));
		eventCompanies.clear();
		juv.getStringList(jv,fieldNum,EVENTCOMPANIES_INDEX,eventCompanies);
		bulkEventsFieldCriteria.setEventCompanies(eventCompanies.toArray(new String[0]));
		// Thrown on every call, so this overload never completes normally. The message names
		// filterCriteria as the field where reading stops.
		illegalNestLevel("filterCriteria of type List<SelectionCriteria> can not be converted from single multi-value");
	}

	/**
	 * Throws on every call, without reading jv and without changing the target.
	 */
	public void fromJVar(BulkEventsFieldCriteria bulkEventsFieldCriteria, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		new JVarUtils();
		illegalNestLevel("eventNames of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Hands the utility an empty converter whose get(jVar) method builds a new converter from a
	 * jVar. The converters collected in this way are then turned into data objects and added after
	 * any existing entries in the caller's list.
	 */
	public void fromJVar(List<BulkEventsFieldCriteria> bulkEventsFieldCriteriaList, jVar jv) throws InvalidNestLevelException{
		JVarUtils juv = new JVarUtils();
		List<BulkEventsFieldCriteriaConverter> bulkEventsFieldCriteriaConverterList = new ArrayList<>();
		juv.getJVarObjectList(jv, bulkEventsFieldCriteriaConverterList, new BulkEventsFieldCriteriaConverter());
		dataListFromConverterList(bulkEventsFieldCriteriaConverterList, bulkEventsFieldCriteriaList);

	}

	/**
	 * Same as the whole-record list reader, but the records are taken from inside attribute
	 * fieldNum of jv.
	 */
	public void fromJVar(List<BulkEventsFieldCriteria> bulkEventsFieldCriteriaList, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils  juv  = new JVarUtils ();
		List<BulkEventsFieldCriteriaConverter> bulkEventsFieldCriteriaConverterList = new ArrayList<>();
		juv.getJVarObjectList(jv, fieldNum, bulkEventsFieldCriteriaConverterList, new BulkEventsFieldCriteriaConverter());
		dataListFromConverterList(bulkEventsFieldCriteriaConverterList, bulkEventsFieldCriteriaList);
	}

	/**
	 * Sizes the converter array by the number of attributes in jv, one record per attribute. The
	 * caller's array must be at least that long, because dataArrayFromConverterArray writes the
	 * two arrays at the same indices.
	 */
	public void fromJVar(BulkEventsFieldCriteria[] bulkEventsFieldCriteriaArray, jVar jv) throws InvalidNestLevelException{
		JVarUtils  juv  = new JVarUtils ();
		BulkEventsFieldCriteriaConverter[] bulkEventsFieldCriteriaConverterArray = new BulkEventsFieldCriteriaConverter[juv.getNumberOfAttributes(jv)];
		juv.getJVarObjectArray(jv, bulkEventsFieldCriteriaConverterArray, new BulkEventsFieldCriteriaConverter());
		dataArrayFromConverterArray(bulkEventsFieldCriteriaConverterArray, bulkEventsFieldCriteriaArray);
	}

	/**
	 * Sizes the converter array by the number of values in attribute fieldNum. For example, three
	 * values there give three converters and fill target slots 0 to 2.
	 */
	public void fromJVar(BulkEventsFieldCriteria[] bulkEventsFieldCriteriaArray, jVar jv, int fieldNum) throws InvalidNestLevelException{
		JVarUtils  juv  = new JVarUtils ();
		BulkEventsFieldCriteriaConverter[] bulkEventsFieldCriteriaConverterArray = new BulkEventsFieldCriteriaConverter[juv.getNumberOfValues(jv, fieldNum)];
		juv.getJVarObjectArray(jv, fieldNum, bulkEventsFieldCriteriaConverterArray, new BulkEventsFieldCriteriaConverter());
		dataArrayFromConverterArray(bulkEventsFieldCriteriaConverterArray, bulkEventsFieldCriteriaArray);
	}

	/**
	 * Writes this converter's fields into the jVar returned by jVarFactory.get(), at positions 1
	 * to 9. filterCriteria is first turned into its own jVar by SelectionCriteriaConverter and
	 * then stored at FILTERCRITERIA_INDEX.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils juv = new JVarUtils();
		jVar jv = jVarFactory.get();
		juv.setValue(jv,EVENTNAMES_INDEX,eventNames);
		juv.setValue(jv,BULKEDBY_INDEX,bulkedBy);
		juv.setValue(jv,BULKCOUNT_INDEX,bulkCount);
		juv.setValue(jv,MAXEVENTSCOUNT_INDEX,maxEventsCount);
		juv.setValue(jv,EVENTCOMPANIES_INDEX,eventCompanies);
		SelectionCriteriaConverter  filterCriteriaConverterObj = new SelectionCriteriaConverter();
		juv.setValue(jv,FILTERCRITERIA_INDEX, filterCriteriaConverterObj.toJVar(filterCriteria));
		juv.setValue(jv,ADAPTERPRODUCTCODE_INDEX,adapterProductCode);
		juv.setValue(jv,POSTPROCESS_INDEX,postProcess);
		juv.setValue(jv,EVENTIDS_INDEX,eventIds);
		return jv;
	}

	/**
	 * Uses the same layout, but takes the values from a data object. Its arrays are wrapped with
	 * Arrays.asList, which gives a fixed-size view rather than a copy, and a null array from any
	 * getter makes Arrays.asList throw NullPointerException.
	 */
	public jVar toJVar(BulkEventsFieldCriteria bulkEventsFieldCriteria) throws InvalidNestLevelException {
		JVarUtils juv = new JVarUtils();
		jVar jv = jVarFactory.get();
		juv.setValue(jv,EVENTNAMES_INDEX,Arrays.asList(bulkEventsFieldCriteria.getEventNames()));
		juv.setValue(jv,BULKEDBY_INDEX,bulkEventsFieldCriteria.getBulkedBy());
		juv.setValue(jv,BULKCOUNT_INDEX,bulkEventsFieldCriteria.getBulkCount());
		juv.setValue(jv,MAXEVENTSCOUNT_INDEX,bulkEventsFieldCriteria.getMaxEventsCount());
		juv.setValue(jv,EVENTCOMPANIES_INDEX,Arrays.asList(bulkEventsFieldCriteria.getEventCompanies()));
		SelectionCriteriaConverter  objfilterCriteriaSelectionCriteriaConverter = new SelectionCriteriaConverter();
		juv.setValue(jv,FILTERCRITERIA_INDEX, objfilterCriteriaSelectionCriteriaConverter.toJVar(bulkEventsFieldCriteria.getFilterCriteria()));
		juv.setValue(jv,ADAPTERPRODUCTCODE_INDEX,bulkEventsFieldCriteria.getAdapterProductCode());
		juv.setValue(jv,POSTPROCESS_INDEX,bulkEventsFieldCriteria.getPostProcess());
		juv.setValue(jv,EVENTIDS_INDEX,Arrays.asList(bulkEventsFieldCriteria.getEventIds()));
		return jv;
	}

	/**
	 * Each element becomes a whole record at attribute i+1, so a list of three fills attributes 1,
	 * 2 and 3. Each element is first copied into a temporary converter, because setValue is given
	 * the converter object rather than the data object. An empty list returns jv with nothing set.
	 */
	public jVar toJVar(List<BulkEventsFieldCriteria> bulkEventsFieldCriteriaList) throws InvalidNestLevelException{
		JVarUtils  juv  = new JVarUtils ();
		jVar jv = jVarFactory.get();
		for (int i=0; i<bulkEventsFieldCriteriaList.size(); i++) {
			BulkEventsFieldCriteriaConverter bulkEventsFieldCriteriaConverter = new BulkEventsFieldCriteriaConverter();
			dataToConverter(bulkEventsFieldCriteriaList.get(i), bulkEventsFieldCriteriaConverter);
			juv.setValue(jv,i+1,bulkEventsFieldCriteriaConverter);
		}
		return jv;
	}

	/**
	 * Array form of the list writer, using the same i+1 numbering: the element at index 0 goes to
	 * attribute 1.
	 */
	public jVar toJVar(BulkEventsFieldCriteria[] bulkEventsFieldCriteriaArray) throws InvalidNestLevelException{
		JVarUtils  juv  = new JVarUtils ();
		jVar jv = jVarFactory.get();
		for (int i=0; i<bulkEventsFieldCriteriaArray.length; i++) {
			BulkEventsFieldCriteriaConverter bulkEventsFieldCriteriaConverter = new BulkEventsFieldCriteriaConverter();
			dataToConverter(bulkEventsFieldCriteriaArray[i], bulkEventsFieldCriteriaConverter);
			juv.setValue(jv,i+1,bulkEventsFieldCriteriaConverter);
		}
		return jv;
	}

	/**
	 * Given null, it returns an empty converter with empty strings and lists; otherwise it returns
	 * a new converter read from jv. This instance's own fields play no part either way.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null){
			return new BulkEventsFieldCriteriaConverter();
		} else {
			return new BulkEventsFieldCriteriaConverter(jv);
		}
	}


	/**
	 * jVarClient counterpart of fromJVar(jVar), using the same positions and the same in-place
	 * filling of lists that are not cleared first, so it depends on the empty lists left by init.
	 * It calls JVarClientUtils.getInstance() once for each field.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		JVarClientUtils.getInstance().getStringList(jv,EVENTNAMES_INDEX,eventNames);
		setEventNames(eventNames.toArray(new String[0]));

		setBulkedBy(JVarClientUtils.getInstance().getString(jv, BULKEDBY_INDEX));
		setBulkCount(JVarClientUtils.getInstance().getString(jv, BULKCOUNT_INDEX));
		setMaxEventsCount(JVarClientUtils.getInstance().getString(jv, MAXEVENTSCOUNT_INDEX));
		JVarClientUtils.getInstance().getStringList(jv,EVENTCOMPANIES_INDEX,eventCompanies);

		setEventCompanies(eventCompanies.toArray(new String[0]));
		SelectionCriteriaConverter objfilterCriteriaSelectionCriteriaConverter = new SelectionCriteriaConverter();
		objfilterCriteriaSelectionCriteriaConverter.fromJVarClient(filterCriteria,jv, FILTERCRITERIA_INDEX);
		setFilterCriteria(filterCriteria.toArray(new SelectionCriteria[0]));

		setAdapterProductCode(JVarClientUtils.getInstance().getString(jv, ADAPTERPRODUCTCODE_INDEX));
		setPostProcess(JVarClientUtils.getInstance().getString(jv, POSTPROCESS_INDEX));
		JVarClientUtils.getInstance().getStringList(jv,EVENTIDS_INDEX,eventIds);

		setEventIds(eventIds.toArray(new String[0]));
	}

	/**
	 * jVarClient form of the data-object reader. Each scratch list is cleared before it is read
	 * into, and the converter keeps the lists from the last record.
	 */
	public void fromJVarClient(BulkEventsFieldCriteria bulkEventsFieldCriteria, jVarClient jv) throws InvalidNestLevelException {
		eventNames.clear();
		JVarClientUtils.getInstance().getStringList(jv,EVENTNAMES_INDEX,eventNames);
		bulkEventsFieldCriteria.setEventNames(eventNames.toArray(new String[0]));

		bulkEventsFieldCriteria.setBulkedBy(JVarClientUtils.getInstance().getString(jv, BULKEDBY_INDEX));
		bulkEventsFieldCriteria.setBulkCount(JVarClientUtils.getInstance().getString(jv, BULKCOUNT_INDEX));
		bulkEventsFieldCriteria.setMaxEventsCount(JVarClientUtils.getInstance().getString(jv, MAXEVENTSCOUNT_INDEX));
		eventCompanies.clear();
		JVarClientUtils.getInstance().getStringList(jv,EVENTCOMPANIES_INDEX,eventCompanies);

		bulkEventsFieldCriteria.setEventCompanies(eventCompanies.toArray(new String[0]));
		SelectionCriteriaConverter objfilterCriteriaSelectionCriteriaConverter = new SelectionCriteriaConverter();
		filterCriteria.clear();
		objfilterCriteriaSelectionCriteriaConverter.fromJVarClient(filterCriteria, jv, FILTERCRITERIA_INDEX);
		bulkEventsFieldCriteria.setFilterCriteria(filterCriteria.toArray(new SelectionCriteria[0]));

		bulkEventsFieldCriteria.setAdapterProductCode(JVarClientUtils.getInstance().getString(jv, ADAPTERPRODUCTCODE_INDEX));
		bulkEventsFieldCriteria.setPostProcess(JVarClientUtils.getInstance().getString(jv, POSTPROCESS_INDEX));
		eventIds.clear();
		JVarClientUtils.getInstance().getStringList(jv,EVENTIDS_INDEX,eventIds);

		bulkEventsFieldCriteria.setEventIds(eventIds.toArray(new String[0]));
	}

	/**
	 * Nested read inside attribute fieldNum. As in the jVar version, it sets only the first five
	 * fields on the target and then throws on every call when it reaches filterCriteria.
	 */
	public void fromJVarClient(BulkEventsFieldCriteria bulkEventsFieldCriteria, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		eventNames.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNum,EVENTNAMES_INDEX,eventNames);
		bulkEventsFieldCriteria.setEventNames(eventNames.toArray(new String[0]));

		bulkEventsFieldCriteria.setBulkedBy(JVarClientUtils.getInstance().getString(jv, fieldNum, BULKEDBY_INDEX));
		bulkEventsFieldCriteria.setBulkCount(JVarClientUtils.getInstance().getString(jv, fieldNum, BULKCOUNT_INDEX));
		bulkEventsFieldCriteria.setMaxEventsCount(JVarClientUtils.getInstance().getString(jv, fieldNum, MAXEVENTSCOUNT_INDEX));
		eventCompanies.clear();
		JVarClientUtils.getInstance().getStringList(jv,fieldNum,EVENTCOMPANIES_INDEX,eventCompanies);
		bulkEventsFieldCriteria.setEventCompanies(eventCompanies.toArray(new String[0]));
		illegalNestLevel("filterCriteria of type List<SelectionCriteria> can not be converted from single multi-value");
	}

	/**
	 * Throws on every call, without reading jv and without changing the target.
	 */
	public void fromJVarClient(BulkEventsFieldCriteria bulkEventsFieldCriteria, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		illegalNestLevel("eventNames of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Adds one data object for each record read from jv, after any entries the list already holds.
	 */
	public void fromJVarClient(List<BulkEventsFieldCriteria> bulkEventsFieldCriteriaList, jVarClient jv) throws InvalidNestLevelException{
		List<BulkEventsFieldCriteriaConverter> bulkEventsFieldCriteriaConverterList = new ArrayList<>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, bulkEventsFieldCriteriaConverterList, new BulkEventsFieldCriteriaConverter());
		dataListFromConverterList(bulkEventsFieldCriteriaConverterList, bulkEventsFieldCriteriaList);

	}

	/**
	 * Same as the whole-record list reader, but the records are taken from inside attribute
	 * fieldNum.
	 */
	public void fromJVarClient(List<BulkEventsFieldCriteria> bulkEventsFieldCriteriaList, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
		List<BulkEventsFieldCriteriaConverter> bulkEventsFieldCriteriaConverterList = new ArrayList<>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, bulkEventsFieldCriteriaConverterList, new BulkEventsFieldCriteriaConverter());
		dataListFromConverterList(bulkEventsFieldCriteriaConverterList, bulkEventsFieldCriteriaList);
	}

	/**
	 * Sizes the converter array by the attribute count of jv. The caller's array must be at least
	 * that long.
	 */
	public void fromJVarClient(BulkEventsFieldCriteria[] bulkEventsFieldCriteriaArray, jVarClient jv) throws InvalidNestLevelException{
		BulkEventsFieldCriteriaConverter[] bulkEventsFieldCriteriaConverterArray = new BulkEventsFieldCriteriaConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, bulkEventsFieldCriteriaConverterArray, new BulkEventsFieldCriteriaConverter());
		dataArrayFromConverterArray(bulkEventsFieldCriteriaConverterArray, bulkEventsFieldCriteriaArray);
	}

	/**
	 * Sizes the converter array by the number of values in attribute fieldNum of jv. For example,
	 * two values fill target slots 0 and 1.
	 */
	public void fromJVarClient(BulkEventsFieldCriteria[] bulkEventsFieldCriteriaArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException{
		BulkEventsFieldCriteriaConverter[] bulkEventsFieldCriteriaConverterArray = new BulkEventsFieldCriteriaConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, bulkEventsFieldCriteriaConverterArray, new BulkEventsFieldCriteriaConverter());
		dataArrayFromConverterArray(bulkEventsFieldCriteriaConverterArray, bulkEventsFieldCriteriaArray);
	}

	/**
	 * Writes this converter's fields into the jVarClient from jVarClientFactory.get().
	 * filterCriteria is converted to a nested jVarClient before it is stored at its position.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv,EVENTNAMES_INDEX,eventNames);
		JVarClientUtils.getInstance().setValue(jv,BULKEDBY_INDEX,bulkedBy);
		JVarClientUtils.getInstance().setValue(jv,BULKCOUNT_INDEX,bulkCount);
		JVarClientUtils.getInstance().setValue(jv,MAXEVENTSCOUNT_INDEX,maxEventsCount);
		JVarClientUtils.getInstance().setValue(jv,EVENTCOMPANIES_INDEX,eventCompanies);
		SelectionCriteriaConverter  filterCriteriaConverterObj = new SelectionCriteriaConverter();
		JVarClientUtils.getInstance().setValue(jv,FILTERCRITERIA_INDEX, filterCriteriaConverterObj.toJVarClient(filterCriteria));
		JVarClientUtils.getInstance().setValue(jv,ADAPTERPRODUCTCODE_INDEX,adapterProductCode);
		JVarClientUtils.getInstance().setValue(jv,POSTPROCESS_INDEX,postProcess);
		JVarClientUtils.getInstance().setValue(jv,EVENTIDS_INDEX,eventIds);
		return jv;
	}

	/**
	 * Data-object form of the jVarClient writer. List fields go through Arrays.asList, so a null
	 * array from a getter throws NullPointerException before jv is returned.
	 */
	public jVarClient toJVarClient(BulkEventsFieldCriteria bulkEventsFieldCriteria) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv,EVENTNAMES_INDEX,Arrays.asList(bulkEventsFieldCriteria.getEventNames()));
		JVarClientUtils.getInstance().setValue(jv,BULKEDBY_INDEX,bulkEventsFieldCriteria.getBulkedBy());
		JVarClientUtils.getInstance().setValue(jv,BULKCOUNT_INDEX,bulkEventsFieldCriteria.getBulkCount());
		JVarClientUtils.getInstance().setValue(jv,MAXEVENTSCOUNT_INDEX,bulkEventsFieldCriteria.getMaxEventsCount());
		JVarClientUtils.getInstance().setValue(jv,EVENTCOMPANIES_INDEX,Arrays.asList(bulkEventsFieldCriteria.getEventCompanies()));
		SelectionCriteriaConverter  objfilterCriteriaSelectionCriteriaConverter = new SelectionCriteriaConverter();
		JVarClientUtils.getInstance().setValue(jv,FILTERCRITERIA_INDEX, objfilterCriteriaSelectionCriteriaConverter.toJVarClient(bulkEventsFieldCriteria.getFilterCriteria()));
		JVarClientUtils.getInstance().setValue(jv,ADAPTERPRODUCTCODE_INDEX,bulkEventsFieldCriteria.getAdapterProductCode());
		JVarClientUtils.getInstance().setValue(jv,POSTPROCESS_INDEX,bulkEventsFieldCriteria.getPostProcess());
		JVarClientUtils.getInstance().setValue(jv,EVENTIDS_INDEX,Arrays.asList(bulkEventsFieldCriteria.getEventIds()));
		return jv;
	}

	/**
	 * Element i becomes record i+1, so a list of two fills attributes 1 and 2. An empty list
	 * returns jv with nothing set.
	 */
	public jVarClient toJVarClient(List<BulkEventsFieldCriteria> bulkEventsFieldCriteriaList) throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i<bulkEventsFieldCriteriaList.size(); i++) {
			BulkEventsFieldCriteriaConverter bulkEventsFieldCriteriaConverter = new BulkEventsFieldCriteriaConverter();
			dataToConverter(bulkEventsFieldCriteriaList.get(i), bulkEventsFieldCriteriaConverter);
			JVarClientUtils.getInstance().setValue(jv,i+1,bulkEventsFieldCriteriaConverter);
		}
		return jv;
	}

	/**
	 * Array form of the jVarClient list writer, using the same i+1 numbering.
	 */
	public jVarClient toJVarClient(BulkEventsFieldCriteria[] bulkEventsFieldCriteriaArray) throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();
		for (int i=0; i<bulkEventsFieldCriteriaArray.length; i++) {
			BulkEventsFieldCriteriaConverter bulkEventsFieldCriteriaConverter = new BulkEventsFieldCriteriaConverter();
			dataToConverter(bulkEventsFieldCriteriaArray[i], bulkEventsFieldCriteriaConverter);
			JVarClientUtils.getInstance().setValue(jv,i+1,bulkEventsFieldCriteriaConverter);
		}
		return jv;
	}

	/**
	 * Given null, it returns an empty converter; otherwise it returns a new converter filled from
	 * jv through the jVarClient constructor.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null){
			return new BulkEventsFieldCriteriaConverter();
		} else {
			return new BulkEventsFieldCriteriaConverter(jv);
		}
	}


	/**
	 * JDynArray reader into this converter. The lists are not cleared first, so it depends on a
	 * freshly initialised converter, which is what the JDynArray constructor provides.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		JDynUtils.getInstance().getStringList(jd,EVENTNAMES_INDEX,eventNames);
		setEventNames(eventNames.toArray(new String[0]));

		setBulkedBy(JDynUtils.getInstance().getString(jd, BULKEDBY_INDEX));
		setBulkCount(JDynUtils.getInstance().getString(jd, BULKCOUNT_INDEX));
		setMaxEventsCount(JDynUtils.getInstance().getString(jd, MAXEVENTSCOUNT_INDEX));
		JDynUtils.getInstance().getStringList(jd,EVENTCOMPANIES_INDEX,eventCompanies);

		setEventCompanies(eventCompanies.toArray(new String[0]));
		SelectionCriteriaConverter objfilterCriteriaSelectionCriteriaConverter = new SelectionCriteriaConverter();
		objfilterCriteriaSelectionCriteriaConverter.fromJDyn(filterCriteria, jd, FILTERCRITERIA_INDEX);
		setFilterCriteria(filterCriteria.toArray(new SelectionCriteria[0]));

		setAdapterProductCode(JDynUtils.getInstance().getString(jd, ADAPTERPRODUCTCODE_INDEX));
		setPostProcess(JDynUtils.getInstance().getString(jd, POSTPROCESS_INDEX));
		JDynUtils.getInstance().getStringList(jd,EVENTIDS_INDEX,eventIds);

		setEventIds(eventIds.toArray(new String[0]));
	}

	/**
	 * JDynArray form of the data-object reader. It clears each scratch list before reading, and
	 * this converter keeps the last lists read.
	 */
	public void fromJDyn(BulkEventsFieldCriteria bulkEventsFieldCriteria, JDynArray jd) throws InvalidNestLevelException {
		eventNames.clear();
		JDynUtils.getInstance().getStringList(jd,EVENTNAMES_INDEX,eventNames);
		bulkEventsFieldCriteria.setEventNames(eventNames.toArray(new String[0]));

		bulkEventsFieldCriteria.setBulkedBy(JDynUtils.getInstance().getString(jd, BULKEDBY_INDEX));
		bulkEventsFieldCriteria.setBulkCount(JDynUtils.getInstance().getString(jd, BULKCOUNT_INDEX));
		bulkEventsFieldCriteria.setMaxEventsCount(JDynUtils.getInstance().getString(jd, MAXEVENTSCOUNT_INDEX));
		eventCompanies.clear();
		JDynUtils.getInstance().getStringList(jd,EVENTCOMPANIES_INDEX,eventCompanies);

		bulkEventsFieldCriteria.setEventCompanies(eventCompanies.toArray(new String[0]));
		SelectionCriteriaConverter objfilterCriteriaSelectionCriteriaConverter = new SelectionCriteriaConverter();
		filterCriteria.clear();
		objfilterCriteriaSelectionCriteriaConverter.fromJDyn(filterCriteria, jd, FILTERCRITERIA_INDEX);
		bulkEventsFieldCriteria.setFilterCriteria(filterCriteria.toArray(new SelectionCriteria[0]));

		bulkEventsFieldCriteria.setAdapterProductCode(JDynUtils.getInstance().getString(jd, ADAPTERPRODUCTCODE_INDEX));
		bulkEventsFieldCriteria.setPostProcess(JDynUtils.getInstance().getString(jd, POSTPROCESS_INDEX));
		eventIds.clear();
		JDynUtils.getInstance().getStringList(jd,EVENTIDS_INDEX,eventIds);

		bulkEventsFieldCriteria.setEventIds(eventIds.toArray(new String[0]));
	}

	/**
	 * Unlike the jVar and jVarClient nested readers, this one reads all nine fields from inside
	 * attribute fieldNum and does not throw on its own account. For example, adapterProductCode
	 * comes from fieldNum/7, and filterCriteria is read by SelectionCriteriaConverter at fieldNum
	 * and FILTERCRITERIA_INDEX.
	 */
	public void fromJDyn(BulkEventsFieldCriteria bulkEventsFieldCriteria, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		eventNames.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNum,EVENTNAMES_INDEX,eventNames);
		bulkEventsFieldCriteria.setEventNames(eventNames.toArray(new String[0]));

		bulkEventsFieldCriteria.setBulkedBy(JDynUtils.getInstance().getString(jd, fieldNum, BULKEDBY_INDEX));
		bulkEventsFieldCriteria.setBulkCount(JDynUtils.getInstance().getString(jd, fieldNum, BULKCOUNT_INDEX));
		bulkEventsFieldCriteria.setMaxEventsCount(JDynUtils.getInstance().getString(jd, fieldNum, MAXEVENTSCOUNT_INDEX));
		eventCompanies.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNum,EVENTCOMPANIES_INDEX,eventCompanies);

		bulkEventsFieldCriteria.setEventCompanies(eventCompanies.toArray(new String[0]));
		SelectionCriteriaConverter objfilterCriteriaSelectionCriteriaConverter = new SelectionCriteriaConverter();
		filterCriteria.clear();
		objfilterCriteriaSelectionCriteriaConverter.fromJDyn(filterCriteria, jd, fieldNum, FILTERCRITERIA_INDEX);
		bulkEventsFieldCriteria.setFilterCriteria(filterCriteria.toArray(new SelectionCriteria[0]));

		bulkEventsFieldCriteria.setAdapterProductCode(JDynUtils.getInstance().getString(jd, fieldNum, ADAPTERPRODUCTCODE_INDEX));
		bulkEventsFieldCriteria.setPostProcess(JDynUtils.getInstance().getString(jd, fieldNum, POSTPROCESS_INDEX));
		eventIds.clear();
		JDynUtils.getInstance().getStringList(jd,fieldNum,EVENTIDS_INDEX,eventIds);

		bulkEventsFieldCriteria.setEventIds(eventIds.toArray(new String[0]));
	}

	/**
	 * Throws on every call. The four-argument array reader below calls this method, so it ends
	 * here too.
	 */
	public void fromJDyn(BulkEventsFieldCriteria bulkEventsFieldCriteria, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Hands the utility an empty converter to build from, then adds the resulting data objects
	 * after any entries the list already holds.
	 */
	public void fromJDyn(List<BulkEventsFieldCriteria> bulkEventsFieldCriteriaList, JDynArray jd) throws InvalidNestLevelException{
		List<BulkEventsFieldCriteriaConverter> bulkEventsFieldCriteriaConverterList = new ArrayList<>();
		JDynUtils.getInstance().getJDynObjectList(jd, bulkEventsFieldCriteriaConverterList, new BulkEventsFieldCriteriaConverter());
		dataListFromConverterList(bulkEventsFieldCriteriaConverterList, bulkEventsFieldCriteriaList);

	}

	/**
	 * Same as the whole-record list reader, but the records are taken from inside attribute
	 * fieldNum.
	 */
	public void fromJDyn(List<BulkEventsFieldCriteria> bulkEventsFieldCriteriaList, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		List<BulkEventsFieldCriteriaConverter> bulkEventsFieldCriteriaConverterList = new ArrayList<>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, bulkEventsFieldCriteriaConverterList, new BulkEventsFieldCriteriaConverter());
		dataListFromConverterList(bulkEventsFieldCriteriaConverterList, bulkEventsFieldCriteriaList);
	}

	/**
	 * Same again, but the utility is given both fieldNum and valueNum to locate the records.
	 */
	public void fromJDyn(List<BulkEventsFieldCriteria> bulkEventsFieldCriteriaList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		List<BulkEventsFieldCriteriaConverter> bulkEventsFieldCriteriaConverterList = new ArrayList<>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, bulkEventsFieldCriteriaConverterList, new BulkEventsFieldCriteriaConverter());
		dataListFromConverterList(bulkEventsFieldCriteriaConverterList, bulkEventsFieldCriteriaList);
	}

	/**
	 * Sizes the converter array by jd.getNumberOfAttributes(), one converter per attribute. The
	 * caller's array must be at least that long.
	 */
	public void fromJDyn(BulkEventsFieldCriteria[] bulkEventsFieldCriteriaArray, JDynArray jd) throws InvalidNestLevelException{
		BulkEventsFieldCriteriaConverter[] bulkEventsFieldCriteriaConverterArray = new BulkEventsFieldCriteriaConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, bulkEventsFieldCriteriaConverterArray, new BulkEventsFieldCriteriaConverter());
		dataArrayFromConverterArray(bulkEventsFieldCriteriaConverterArray, bulkEventsFieldCriteriaArray);
	}

	/**
	 * Sizes the converter array by jd.getNumberOfValues(fieldNum). For example, four values there
	 * fill target slots 0 to 3.
	 */
	public void fromJDyn(BulkEventsFieldCriteria[] bulkEventsFieldCriteriaArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		BulkEventsFieldCriteriaConverter[] bulkEventsFieldCriteriaConverterArray = new BulkEventsFieldCriteriaConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, bulkEventsFieldCriteriaConverterArray, new BulkEventsFieldCriteriaConverter());
		dataArrayFromConverterArray(bulkEventsFieldCriteriaConverterArray, bulkEventsFieldCriteriaArray);
	}

	/**
	 * Loops over the sub-value count at fieldNum/valueNum, but every pass calls the four-argument
	 * fromJDyn, which throws on every call. With zero sub-values the array is left unchanged and
	 * the method returns; with one or more it throws on the first pass, before any slot is
	 * written.
	 */
	public void fromJDyn(BulkEventsFieldCriteria[] bulkEventsFieldCriteriaArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		BulkEventsFieldCriteria bulkEventsFieldCriteria;
		// The count is checked again on every pass. i starts at 1 because the count is compared
		// against 1-based positions, while the array slot is i-1.
		for (int i=1; i<=jd.getNumberOfSubValues(fieldNum,valueNum); i++) {
			bulkEventsFieldCriteria = new BulkEventsFieldCriteria();
			fromJDyn(bulkEventsFieldCriteria,jd, fieldNum, valueNum);
			bulkEventsFieldCriteriaArray[i-1] = bulkEventsFieldCriteria;
		}
	}

	/**
	 * Writes this converter's fields into a new JDynArray at positions 1 to 9. Unlike the jVar
	 * writers, the filter criteria are written directly into jd by SelectionCriteriaConverter
	 * instead of being returned and then stored. Scalars are written as they are held, without
	 * going through getStringValue.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd,EVENTNAMES_INDEX,eventNames);
		JDynUtils.getInstance().setValue(jd,BULKEDBY_INDEX,bulkedBy);
		JDynUtils.getInstance().setValue(jd,BULKCOUNT_INDEX,bulkCount);
		JDynUtils.getInstance().setValue(jd,MAXEVENTSCOUNT_INDEX,maxEventsCount);
		JDynUtils.getInstance().setValue(jd,EVENTCOMPANIES_INDEX,eventCompanies);
		SelectionCriteriaConverter objfilterCriteriaSelectionCriteriaConverter = new SelectionCriteriaConverter();
		objfilterCriteriaSelectionCriteriaConverter.toJDyn(filterCriteria, jd, FILTERCRITERIA_INDEX);
		JDynUtils.getInstance().setValue(jd,ADAPTERPRODUCTCODE_INDEX,adapterProductCode);
		JDynUtils.getInstance().setValue(jd,POSTPROCESS_INDEX,postProcess);
		JDynUtils.getInstance().setValue(jd,EVENTIDS_INDEX,eventIds);
		return jd;
	}

	/**
	 * Data-object form of the JDynArray writer. Each scalar passes through
	 * JDynUtils.getStringValue before it is stored, which the no-argument toJDyn does not do, and
	 * the list fields go through Arrays.asList.
	 */
	public JDynArray toJDyn(BulkEventsFieldCriteria bulkEventsFieldCriteria) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd,EVENTNAMES_INDEX,Arrays.asList(bulkEventsFieldCriteria.getEventNames()));
		JDynUtils.getInstance().setValue(jd,BULKEDBY_INDEX,JDynUtils.getInstance().getStringValue(bulkEventsFieldCriteria.getBulkedBy()));
		JDynUtils.getInstance().setValue(jd,BULKCOUNT_INDEX,JDynUtils.getInstance().getStringValue(bulkEventsFieldCriteria.getBulkCount()));
		JDynUtils.getInstance().setValue(jd,MAXEVENTSCOUNT_INDEX,JDynUtils.getInstance().getStringValue(bulkEventsFieldCriteria.getMaxEventsCount()));
		JDynUtils.getInstance().setValue(jd,EVENTCOMPANIES_INDEX,Arrays.asList(bulkEventsFieldCriteria.getEventCompanies()));
		SelectionCriteriaConverter objfilterCriteriaSelectionCriteriaConverter = new SelectionCriteriaConverter();
		objfilterCriteriaSelectionCriteriaConverter.toJDyn(bulkEventsFieldCriteria.getFilterCriteria(), jd, FILTERCRITERIA_INDEX);
		JDynUtils.getInstance().setValue(jd,ADAPTERPRODUCTCODE_INDEX,JDynUtils.getInstance().getStringValue(bulkEventsFieldCriteria.getAdapterProductCode()));
		JDynUtils.getInstance().setValue(jd,POSTPROCESS_INDEX,JDynUtils.getInstance().getStringValue(bulkEventsFieldCriteria.getPostProcess()));
		JDynUtils.getInstance().setValue(jd,EVENTIDS_INDEX,Arrays.asList(bulkEventsFieldCriteria.getEventIds()));
		return jd;
	}

	/**
	 * Writes one object into attribute fieldNum, with each field at its own position inside
	 * that attribute.
	 */
	public void toJDyn(BulkEventsFieldCriteria bulkEventsFieldCriteria, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// For example, bulkedBy goes to fieldNum/2 and eventIds to fieldNum/9, the same offsets
		// that the nested fromJDyn reads back.
		JDynUtils.getInstance().setValue(jd,fieldNum,EVENTNAMES_INDEX,Arrays.asList(bulkEventsFieldCriteria.getEventNames()));
		JDynUtils.getInstance().setValue(jd,fieldNum,BULKEDBY_INDEX,JDynUtils.getInstance().getStringValue(bulkEventsFieldCriteria.getBulkedBy()));
		JDynUtils.getInstance().setValue(jd,fieldNum,BULKCOUNT_INDEX,JDynUtils.getInstance().getStringValue(bulkEventsFieldCriteria.getBulkCount()));
		JDynUtils.getInstance().setValue(jd,fieldNum,MAXEVENTSCOUNT_INDEX,JDynUtils.getInstance().getStringValue(bulkEventsFieldCriteria.getMaxEventsCount()));
		JDynUtils.getInstance().setValue(jd,fieldNum,EVENTCOMPANIES_INDEX,Arrays.asList(bulkEventsFieldCriteria.getEventCompanies()));
		SelectionCriteriaConverter objfilterCriteriaSelectionCriteriaConverter = new SelectionCriteriaConverter();
		// SelectionCriteriaConverter is given jd, fieldNum and FILTERCRITERIA_INDEX, so the nested
		// criteria are written inside this attribute rather than as a separate attribute.
		objfilterCriteriaSelectionCriteriaConverter.toJDyn(bulkEventsFieldCriteria.getFilterCriteria(), jd, fieldNum, FILTERCRITERIA_INDEX);
		JDynUtils.getInstance().setValue(jd,fieldNum,ADAPTERPRODUCTCODE_INDEX,JDynUtils.getInstance().getStringValue(bulkEventsFieldCriteria.getAdapterProductCode()));
		JDynUtils.getInstance().setValue(jd,fieldNum,POSTPROCESS_INDEX,JDynUtils.getInstance().getStringValue(bulkEventsFieldCriteria.getPostProcess()));
		JDynUtils.getInstance().setValue(jd,fieldNum,EVENTIDS_INDEX,Arrays.asList(bulkEventsFieldCriteria.getEventIds()));
	}

	/**
	 * Throws on every call, before jd is changed.
	 */
	public void toJDyn(BulkEventsFieldCriteria bulkEventsFieldCriteria, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Copies each element into a converter first, then lets setJDynObjectList lay the converters
	 * out in a new JDynArray.
	 */
	public JDynArray toJDyn(List<BulkEventsFieldCriteria> bulkEventsFieldCriteriaList) throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();
		List<BulkEventsFieldCriteriaConverter> bulkEventsFieldCriteriaConverterList = new ArrayList<>();
		dataListToConverterList(bulkEventsFieldCriteriaList, bulkEventsFieldCriteriaConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, bulkEventsFieldCriteriaConverterList);
		return jd;
	}

	/**
	 * Same conversion as the whole-record list writer, but the converters are written at attribute
	 * fieldNum of the caller's jd.
	 */
	public void toJDyn(List<BulkEventsFieldCriteria> bulkEventsFieldCriteriaList, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		List<BulkEventsFieldCriteriaConverter> bulkEventsFieldCriteriaConverterList = new ArrayList<>();
		dataListToConverterList(bulkEventsFieldCriteriaList, bulkEventsFieldCriteriaConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum,bulkEventsFieldCriteriaConverterList);
	}

	/**
	 * An empty list writes an empty string at fieldNum/valueNum/1, keeping that position present
	 * in the record. A non-empty list throws.
	 */
	public void toJDyn(List<BulkEventsFieldCriteria> bulkEventsFieldCriteriaList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		// The size check runs before jd is changed, so a non-empty list leaves jd exactly as it
		// was.
		if (bulkEventsFieldCriteriaList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("",fieldNum,valueNum,1);
		}
	}

	/**
	 * Element i is written into attribute i+1, with its fields at value positions 1 to 9 inside
	 * it; for example, the second element's bulkCount goes to 2/3. The list form instead leaves
	 * the layout to setJDynObjectList.
	 */
	public JDynArray toJDyn(BulkEventsFieldCriteria[] bulkEventsFieldCriteriaArray) throws InvalidNestLevelException{
		JDynArray jd = new JDynArray();
		for (int i=0; i<bulkEventsFieldCriteriaArray.length; i++) {
			toJDyn(bulkEventsFieldCriteriaArray[i], jd, i+1);
		}
		return jd;
	}

	/**
	 * The array is written through the list form, one element per value of fieldNum.
	 */
	public void toJDyn(BulkEventsFieldCriteria[] bulkEventsFieldCriteriaArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException{
		// Arrays.asList gives a view of the array without copying it, and a null array throws
		// NullPointerException here.
		toJDyn(Arrays.asList(bulkEventsFieldCriteriaArray), jd, fieldNum);
	}

	/**
	 * The length check comes first, so a non-empty array throws and leaves jd unchanged. A
	 * zero-length array gets the same empty placeholder that an empty list gets.
	 */
	public void toJDyn(BulkEventsFieldCriteria[] bulkEventsFieldCriteriaArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{
		if (bulkEventsFieldCriteriaArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("",fieldNum,valueNum,1);
		}
	}

	/**
	 * Throws on every call. Each overload that calls it stops there, so no statement after such a
	 * call ever runs.
	 */
	public void illegalNestLevel(String errorMessage)throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Given null, it returns an empty converter; otherwise it returns a new converter filled from
	 * jd through the JDynArray constructor.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null){
			return new BulkEventsFieldCriteriaConverter();
		} else {
			return new BulkEventsFieldCriteriaConverter(jd);
		}
	}
}
