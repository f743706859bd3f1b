/*
 * Converts exit-point records between the plain VersionExitPoint data object and three
 * dynamic-array forms: server-side jVar, client-side jVarClient and JDynArray. One exit point
 * occupies three positions: name at 1, description at 2 and the override flag at 3. A list or
 * array of exit points is stored one element per position starting at 1, or one element per value
 * inside a given field. Reading a collection goes through a temporary list or array of converters
 * filled by the utility classes, which are then copied into new VersionExitPoint objects; writing
 * goes the other way through dataToConverter. Methods that take a VersionExitPoint never touch
 * this converter's own fields, so one instance can serve any number of such calls.
 */
package com.fendenor.services.integrationlandscape.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationlandscape.data.VersionExitPoint;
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
 * Implements all three conversion interfaces, so one type is both the converter and the element
 * that the utility classes fill or write; each instance holds exactly one exit point.
 */
public class VersionExitPointConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * Each member's position inside one exit point's record. Both the read and the write paths of
	 * all three formats use these constants, so changing one moves that member everywhere at once.
	 */
	final int NAME_INDEX = 1;
	final int DESCRIPTION_INDEX = 2;
	final int OVERRIDEPERMITTED_INDEX = 3;

	/**
	 * Filled by the no-argument from methods (fromJVar(jVar), fromJVarClient(jVarClient),
	 * fromJDyn(JDynArray)) and read by the no-argument to methods.
	 */
	private String name;
	private String description;
	private Boolean overridePermitted;

	public VersionExitPointConverter() {
		init();
	}

	/**
	 * Gives empty strings and false instead of nulls, so a converter built with no source still
	 * writes defined values in toJVar, toJVarClient and toJDyn.
	 */
	private void init() {
		name = "";
		description = "";
		overridePermitted = false;
	}

	/**
	 * Starts at the defaults, then fromJVar overwrites all three fields; an exception while
	 * reading propagates out of the constructor, so no partly filled converter reaches the caller.
	 */
	public VersionExitPointConverter(jVar localJVar) throws InvalidNestLevelException {
		init();
		this.fromJVar(localJVar);
	}

	/**
	 * Same pattern as the jVar constructor, reading from a client-side value instead.
	 */
	public VersionExitPointConverter(jVarClient localJVarClient) throws InvalidNestLevelException {
		init();
		this.fromJVarClient(localJVarClient);
	}

	/**
	 * Same pattern for a JDynArray; get(JDynArray) builds its non-blank instances through this
	 * constructor.
	 */
	public VersionExitPointConverter(JDynArray localJDynArray) throws InvalidNestLevelException {
		init();
		this.fromJDyn(localJDynArray);
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * The flag is a boxed Boolean, so a setter can store null despite init's false, and the
	 * no-argument to methods hand it to setValue as it is.
	 */
	public Boolean getOverridePermitted() {
		return overridePermitted;
	}

	public void setName(String newName) {
		name = newName;
	}

	public void setDescription(String newDescription) {
		description = newDescription;
	}

	public void setOverridePermitted(Boolean newOverridePermitted) {
		overridePermitted = newOverridePermitted;
	}

	/**
	 * Copies the three members from the data object into the target converter and ignores this
	 * instance, which is why the collection methods can call it from any converter. A null source
	 * throws NullPointerException.
	 */
	public void dataToConverter(VersionExitPoint source, VersionExitPointConverter targetConverter) throws InvalidNestLevelException {
		targetConverter.setName(source.getName());
		targetConverter.setDescription(source.getDescription());
		targetConverter.setOverridePermitted(source.getOverridePermitted());
	}

	/**
	 * Reverse of dataToConverter: the three members go from the converter into the data object,
	 * and this instance is not used.
	 */
	public void dataFromConverter(VersionExitPointConverter source, VersionExitPoint targetData) throws InvalidNestLevelException {
		targetData.setName(source.getName());
		targetData.setDescription(source.getDescription());
		targetData.setOverridePermitted(source.getOverridePermitted());
	}

	/**
	 * Appends and never clears the target, so a target already holding 2 converters and a source
	 * of 3 ends with 5, with source order kept. Each source element gets its own new converter.
	 */
	public void dataListToConverterList(List<VersionExitPoint> sourceDataList, List<VersionExitPointConverter> targetConverterList)
			throws InvalidNestLevelException {
		for (int index = 0; index < sourceDataList.size(); index++) {
			VersionExitPointConverter converterElement = new VersionExitPointConverter();
			dataToConverter(sourceDataList.get(index), converterElement);
			targetConverterList.add(converterElement);
		}
	}

	/**
	 * Appends in the same way as dataListToConverterList; each converter yields a new
	 * VersionExitPoint, and nothing in the target list is reused or cleared.
	 */
	public void dataListFromConverterList(List<VersionExitPointConverter> sourceConverterList, List<VersionExitPoint> targetDataList)
			throws InvalidNestLevelException {
		for (int index = 0; index < sourceConverterList.size(); index++) {
			VersionExitPoint dataElement = new VersionExitPoint();
			dataFromConverter(sourceConverterList.get(index), dataElement);
			targetDataList.add(dataElement);
		}
	}

	/**
	 * Writes by index, so the target must be at least as long as the source. A longer target keeps
	 * its trailing entries; a shorter one throws ArrayIndexOutOfBoundsException.
	 */
	public void dataArrayToConverterArray(VersionExitPoint[] sourceDataArray, VersionExitPointConverter[] targetConverterArray)
			throws InvalidNestLevelException {
		for (int index = 0; index < sourceDataArray.length; index++) {
			VersionExitPointConverter converterElement = new VersionExitPointConverter();
			dataToConverter(sourceDataArray[index], converterElement);
			targetConverterArray[index] = converterElement;
		}
	}

	/**
	 * Same length rule as the forward array copy; each target slot is replaced by a new
	 * VersionExitPoint rather than filled in place.
	 */
	public void dataArrayFromConverterArray(VersionExitPointConverter[] sourceConverterArray, VersionExitPoint[] targetDataArray)
			throws InvalidNestLevelException {
		for (int index = 0; index < sourceConverterArray.length; index++) {
			VersionExitPoint dataElement = new VersionExitPoint();
			dataFromConverter(sourceConverterArray[index], dataElement);
			targetDataArray[index] = dataElement;
		}
	}

	/**
	 * Fills this converter from positions 1 to 3 of the jVar; the jVar constructor and get(jVar)
	 * both reach the data through here.
	 */
	public void fromJVar(jVar localJVar) throws InvalidNestLevelException {
		JVarUtils localJVarUtils = new JVarUtils();
		setName(localJVarUtils.getString(localJVar, NAME_INDEX));
		setDescription(localJVarUtils.getString(localJVar, DESCRIPTION_INDEX));
		setOverridePermitted(localJVarUtils.getBoolean(localJVar, OVERRIDEPERMITTED_INDEX));
	}

	/**
	 * Reads the same three positions but writes them into the given data object, leaving this
	 * converter's fields as they were.
	 */
	public void fromJVar(VersionExitPoint localVersionExitPoint, jVar localJVar) throws InvalidNestLevelException {
		JVarUtils localJVarUtils = new JVarUtils();
		localVersionExitPoint.setName(localJVarUtils.getString(localJVar, NAME_INDEX));
		localVersionExitPoint.setDescription(localJVarUtils.getString(localJVar, DESCRIPTION_INDEX));
		localVersionExitPoint.setOverridePermitted(localJVarUtils.getBoolean(localJVar, OVERRIDEPERMITTED_INDEX));
	}

	/**
	 * Reads one level down inside field fieldNo: with fieldNo 4 the name comes from (4, 1), the
	 * description from (4, 2) and the flag from (4, 3).
	 */
	public void fromJVar(VersionExitPoint localVersionExitPoint, jVar localJVar, int fieldNo) throws InvalidNestLevelException {
		JVarUtils localJVarUtils = new JVarUtils();
		localVersionExitPoint.setName(localJVarUtils.getString(localJVar, fieldNo, NAME_INDEX));
		localVersionExitPoint.setDescription(localJVarUtils.getString(localJVar, fieldNo, DESCRIPTION_INDEX));
		localVersionExitPoint.setOverridePermitted(localJVarUtils.getBoolean(localJVar, fieldNo, OVERRIDEPERMITTED_INDEX));
	}

	/**
	 * Two levels down: with fieldNo 4 and multiValueNo 2 the members come from (4, 2, 1), (4, 2,
	 * 2) and (4, 2, 3).
	 */
	public void fromJVar(VersionExitPoint localVersionExitPoint, jVar localJVar, int fieldNo, int multiValueNo)
			throws InvalidNestLevelException {
		JVarUtils localJVarUtils = new JVarUtils();
		localVersionExitPoint.setName(localJVarUtils.getString(localJVar, fieldNo, multiValueNo, NAME_INDEX));
		localVersionExitPoint.setDescription(localJVarUtils.getString(localJVar, fieldNo, multiValueNo, DESCRIPTION_INDEX));
		localVersionExitPoint.setOverridePermitted(localJVarUtils.getBoolean(localJVar, fieldNo, multiValueNo, OVERRIDEPERMITTED_INDEX));
	}

	/**
	 * Two-stage read: the utility fills a temporary converter list from the jVar, with a blank
	 * converter passed alongside, and each converter is then copied into a new data object
	 * appended to the caller's list.
	 */
	public void fromJVar(List<VersionExitPoint> localVersionExitPointList, jVar localJVar) throws InvalidNestLevelException {
		JVarUtils localJVarUtils = new JVarUtils();
		List<VersionExitPointConverter> versionExitPointConverterList = new ArrayList<>();
		localJVarUtils.getJVarObjectList(localJVar, versionExitPointConverterList, new VersionExitPointConverter());
		dataListFromConverterList(versionExitPointConverterList, localVersionExitPointList);
	}

	/**
	 * Same two-stage read, limited to the elements held inside field fieldNo.
	 */
	public void fromJVar(List<VersionExitPoint> localVersionExitPointList, jVar localJVar, int fieldNo) throws InvalidNestLevelException {
		JVarUtils localJVarUtils = new JVarUtils();
		List<VersionExitPointConverter> versionExitPointConverterList = new ArrayList<>();
		localJVarUtils.getJVarObjectList(localJVar, fieldNo, versionExitPointConverterList, new VersionExitPointConverter());
		dataListFromConverterList(versionExitPointConverterList, localVersionExitPointList);
	}

	/**
	 * The temporary array is sized by the jVar's attribute count, and the copy writes one slot per
	 * entry, so the caller's array needs at least that many slots; a jVar with 3 attributes needs
	 * a target of length 3 or more.
	 */
	public void fromJVar(VersionExitPoint[] localVersionExitPointArray, jVar localJVar) throws InvalidNestLevelException {
		JVarUtils localJVarUtils = new JVarUtils();
		VersionExitPointConverter[] versionExitPointConverterArray = new VersionExitPointConverter[localJVarUtils.getNumberOfAttributes(localJVar)];
		localJVarUtils.getJVarObjectArray(localJVar, versionExitPointConverterArray, new VersionExitPointConverter());
		dataArrayFromConverterArray(versionExitPointConverterArray, localVersionExitPointArray);
	}

	/**
	 * Sized by the number of values in field fieldNo, so the caller's array must be at least that
	 * long.
	 */
	public void fromJVar(VersionExitPoint[] localVersionExitPointArray, jVar localJVar, int fieldNo) throws InvalidNestLevelException {
		JVarUtils localJVarUtils = new JVarUtils();
		VersionExitPointConverter[] versionExitPointConverterArray = new VersionExitPointConverter[localJVarUtils.getNumberOfValues(localJVar, fieldNo)];
		localJVarUtils.getJVarObjectArray(localJVar, fieldNo, versionExitPointConverterArray, new VersionExitPointConverter());
		dataArrayFromConverterArray(versionExitPointConverterArray, localVersionExitPointArray);
	}

	/**
	 * Builds a new jVar from the factory and writes this converter's own fields at positions 1 to
	 * 3.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils localJVarUtils = new JVarUtils();
		jVar localJVar = jVarFactory.get();
		localJVarUtils.setValue(localJVar, NAME_INDEX, name);
		localJVarUtils.setValue(localJVar, DESCRIPTION_INDEX, description);
		localJVarUtils.setValue(localJVar, OVERRIDEPERMITTED_INDEX, overridePermitted);
		return localJVar;
	}

	/**
	 * Same layout as toJVar(), taking the values from the given data object instead of this
	 * converter's fields.
	 */
	public jVar toJVar(VersionExitPoint localVersionExitPoint) throws InvalidNestLevelException {
		JVarUtils localJVarUtils = new JVarUtils();
		jVar localJVar = jVarFactory.get();
		localJVarUtils.setValue(localJVar, NAME_INDEX, localVersionExitPoint.getName());
		localJVarUtils.setValue(localJVar, DESCRIPTION_INDEX, localVersionExitPoint.getDescription());
		localJVarUtils.setValue(localJVar, OVERRIDEPERMITTED_INDEX, localVersionExitPoint.getOverridePermitted());
		return localJVar;
	}

	/**
	 * Each element is wrapped in its own converter and stored whole at position index + 1, so a
	 * list of two yields elements at positions 1 and 2; an empty list returns the new jVar with
	 * nothing set.
	 */
	public jVar toJVar(List<VersionExitPoint> localVersionExitPointList) throws InvalidNestLevelException {
		JVarUtils localJVarUtils = new JVarUtils();
		jVar localJVar = jVarFactory.get();
		for (int index = 0; index < localVersionExitPointList.size(); index++) {
			VersionExitPointConverter versionExitPointConverter = new VersionExitPointConverter();
			dataToConverter(localVersionExitPointList.get(index), versionExitPointConverter);
			// The converter itself, not its three strings, is passed to setValue, so one exit
			// point occupies one position of the outer jVar.
			localJVarUtils.setValue(localJVar, index + 1, versionExitPointConverter);
		}
		return localJVar;
	}

	/**
	 * Same as the list version; a null element throws NullPointerException in dataToConverter
	 * before anything is stored for it.
	 */
	public jVar toJVar(VersionExitPoint[] localVersionExitPointArray) throws InvalidNestLevelException {
		JVarUtils localJVarUtils = new JVarUtils();
		jVar localJVar = jVarFactory.get();
		for (int index = 0; index < localVersionExitPointArray.length; index++) {
			VersionExitPointConverter versionExitPointConverter = new VersionExitPointConverter();
			dataToConverter(localVersionExitPointArray[index], versionExitPointConverter);
			localJVarUtils.setValue(localJVar, index + 1, versionExitPointConverter);
		}
		return localJVar;
	}

	/**
	 * Factory required by JVarObject: null gives a blank converter holding the init defaults, and
	 * any other value gives a new converter filled through the jVar constructor.
	 */
	public JVarObject get(jVar localJVar) throws InvalidNestLevelException {
		if (localJVar == null) {
			return new VersionExitPointConverter();
		} else {
			return new VersionExitPointConverter(localJVar);
		}
	}

	/**
	 * Client-side counterpart of fromJVar(jVar). Here the utility comes from
	 * JVarClientUtils.getInstance() on each call, while the jVar methods create a new JVarUtils in
	 * every method.
	 */
	public void fromJVarClient(jVarClient localJVar) throws InvalidNestLevelException {
		setName(JVarClientUtils.getInstance().getString(localJVar, NAME_INDEX));
		setDescription(JVarClientUtils.getInstance().getString(localJVar, DESCRIPTION_INDEX));
		setOverridePermitted(JVarClientUtils.getInstance().getBoolean(localJVar, OVERRIDEPERMITTED_INDEX));
	}

	/**
	 * Same three positions, written into the given data object instead of this converter.
	 */
	public void fromJVarClient(VersionExitPoint localVersionExitPoint, jVarClient localJVar) throws InvalidNestLevelException {
		localVersionExitPoint.setName(JVarClientUtils.getInstance().getString(localJVar, NAME_INDEX));
		localVersionExitPoint.setDescription(JVarClientUtils.getInstance().getString(localJVar, DESCRIPTION_INDEX));
		localVersionExitPoint.setOverridePermitted(JVarClientUtils.getInstance().getBoolean(localJVar, OVERRIDEPERMITTED_INDEX));
	}

	/**
	 * Reads inside field fieldNo, at (fieldNo, 1), (fieldNo, 2) and (fieldNo, 3).
	 */
	public void fromJVarClient(VersionExitPoint localVersionExitPoint, jVarClient localJVar, int fieldNo) throws InvalidNestLevelException {
		localVersionExitPoint.setName(JVarClientUtils.getInstance().getString(localJVar, fieldNo, NAME_INDEX));
		localVersionExitPoint.setDescription(JVarClientUtils.getInstance().getString(localJVar, fieldNo, DESCRIPTION_INDEX));
		localVersionExitPoint.setOverridePermitted(JVarClientUtils.getInstance().getBoolean(localJVar, fieldNo, OVERRIDEPERMITTED_INDEX));
	}

	/**
	 * Reads at (fieldNo, multiValueNo, 1) through (fieldNo, multiValueNo, 3).
	 */
	public void fromJVarClient(VersionExitPoint localVersionExitPoint, jVarClient localJVar, int fieldNo, int multiValueNo)
			throws InvalidNestLevelException {
		localVersionExitPoint.setName(JVarClientUtils.getInstance().getString(localJVar, fieldNo, multiValueNo, NAME_INDEX));
		localVersionExitPoint.setDescription(JVarClientUtils.getInstance().getString(localJVar, fieldNo, multiValueNo, DESCRIPTION_INDEX));
		localVersionExitPoint
				.setOverridePermitted(JVarClientUtils.getInstance().getBoolean(localJVar, fieldNo, multiValueNo, OVERRIDEPERMITTED_INDEX));
	}

	/**
	 * Two-stage read through a temporary converter list, appending new data objects to the
	 * caller's list without clearing it.
	 */
	public void fromJVarClient(List<VersionExitPoint> localVersionExitPointList, jVarClient localJVar) throws InvalidNestLevelException {
		List<VersionExitPointConverter> versionExitPointConverterList = new ArrayList<>();
		JVarClientUtils.getInstance().getJVarObjectList(localJVar, versionExitPointConverterList, new VersionExitPointConverter());
		dataListFromConverterList(versionExitPointConverterList, localVersionExitPointList);
	}

	/**
	 * Same as the list read above, restricted to the elements inside field fieldNo.
	 */
	public void fromJVarClient(List<VersionExitPoint> localVersionExitPointList, jVarClient localJVar, int fieldNo)
			throws InvalidNestLevelException {
		List<VersionExitPointConverter> versionExitPointConverterList = new ArrayList<>();
		JVarClientUtils.getInstance().getJVarObjectList(localJVar, fieldNo, versionExitPointConverterList, new VersionExitPointConverter());
		dataListFromConverterList(versionExitPointConverterList, localVersionExitPointList);
	}

	/**
	 * Sized by the client value's attribute count; the caller's array must have at least that many
	 * slots.
	 */
	public void fromJVarClient(VersionExitPoint[] localVersionExitPointArray, jVarClient localJVar) throws InvalidNestLevelException {
		VersionExitPointConverter[] versionExitPointConverterArray = new VersionExitPointConverter[JVarClientUtils.getInstance()
				.getNumberOfAttributes(localJVar)];
		JVarClientUtils.getInstance().getJVarObjectArray(localJVar, versionExitPointConverterArray, new VersionExitPointConverter());
		dataArrayFromConverterArray(versionExitPointConverterArray, localVersionExitPointArray);
	}

	/**
	 * Sized by the value count of field fieldNo, with the same length requirement on the caller's
	 * array.
	 */
	public void fromJVarClient(VersionExitPoint[] localVersionExitPointArray, jVarClient localJVar, int fieldNo) throws InvalidNestLevelException {
		VersionExitPointConverter[] versionExitPointConverterArray = new VersionExitPointConverter[JVarClientUtils.getInstance()
				.getNumberOfValues(localJVar, fieldNo)];
		JVarClientUtils.getInstance().getJVarObjectArray(localJVar, fieldNo, versionExitPointConverterArray, new VersionExitPointConverter());
		dataArrayFromConverterArray(versionExitPointConverterArray, localVersionExitPointArray);
	}

	/**
	 * New client value from the factory, with this converter's fields at positions 1 to 3.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient localJVar = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(localJVar, NAME_INDEX, name);
		JVarClientUtils.getInstance().setValue(localJVar, DESCRIPTION_INDEX, description);
		JVarClientUtils.getInstance().setValue(localJVar, OVERRIDEPERMITTED_INDEX, overridePermitted);
		return localJVar;
	}

	/**
	 * Same layout, taken from the data object rather than this converter.
	 */
	public jVarClient toJVarClient(VersionExitPoint localVersionExitPoint) throws InvalidNestLevelException {
		jVarClient localJVar = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(localJVar, NAME_INDEX, localVersionExitPoint.getName());
		JVarClientUtils.getInstance().setValue(localJVar, DESCRIPTION_INDEX, localVersionExitPoint.getDescription());
		JVarClientUtils.getInstance().setValue(localJVar, OVERRIDEPERMITTED_INDEX, localVersionExitPoint.getOverridePermitted());
		return localJVar;
	}

	/**
	 * Element index lands at position index + 1 as a whole converter; an empty list returns an
	 * empty client value.
	 */
	public jVarClient toJVarClient(List<VersionExitPoint> localVersionExitPointList) throws InvalidNestLevelException {

		jVarClient localJVar = jVarClientFactory.get();
		for (int index = 0; index < localVersionExitPointList.size(); index++) {
			VersionExitPointConverter versionExitPointConverter = new VersionExitPointConverter();
			dataToConverter(localVersionExitPointList.get(index), versionExitPointConverter);
			JVarClientUtils.getInstance().setValue(localJVar, index + 1, versionExitPointConverter);
		}
		return localJVar;
	}

	/**
	 * Array form of the list writer, with the same position numbering.
	 */
	public jVarClient toJVarClient(VersionExitPoint[] localVersionExitPointArray) throws InvalidNestLevelException {
		jVarClient localJVar = jVarClientFactory.get();
		for (int index = 0; index < localVersionExitPointArray.length; index++) {
			VersionExitPointConverter versionExitPointConverter = new VersionExitPointConverter();
			dataToConverter(localVersionExitPointArray[index], versionExitPointConverter);
			JVarClientUtils.getInstance().setValue(localJVar, index + 1, versionExitPointConverter);
		}
		return localJVar;
	}

	/**
	 * Factory required by JVarClientObject: null yields a blank converter, and any other value
	 * yields one filled from it.
	 */
	public JVarClientObject get(jVarClient localJVar) throws InvalidNestLevelException {
		if (localJVar == null) {
			return new VersionExitPointConverter();
		} else {
			return new VersionExitPointConverter(localJVar);
		}
	}

	/**
	 * Fills this converter from positions 1 to 3 of the JDynArray; used by the JDynArray
	 * constructor.
	 */
	public void fromJDyn(JDynArray localJDynArray) throws InvalidNestLevelException {

		setName(JDynUtils.getInstance().getString(localJDynArray, NAME_INDEX));
		setDescription(JDynUtils.getInstance().getString(localJDynArray, DESCRIPTION_INDEX));
		setOverridePermitted(JDynUtils.getInstance().getBoolean(localJDynArray, OVERRIDEPERMITTED_INDEX));
	}

	/**
	 * Same positions, written into the given data object.
	 */
	public void fromJDyn(VersionExitPoint localVersionExitPoint, JDynArray localJDynArray) throws InvalidNestLevelException {

		localVersionExitPoint.setName(JDynUtils.getInstance().getString(localJDynArray, NAME_INDEX));
		localVersionExitPoint.setDescription(JDynUtils.getInstance().getString(localJDynArray, DESCRIPTION_INDEX));
		localVersionExitPoint.setOverridePermitted(JDynUtils.getInstance().getBoolean(localJDynArray, OVERRIDEPERMITTED_INDEX));
	}

	/**
	 * Reads (fieldNo, 1) to (fieldNo, 3) of the JDynArray.
	 */
	public void fromJDyn(VersionExitPoint localVersionExitPoint, JDynArray localJDynArray, int fieldNo) throws InvalidNestLevelException {

		localVersionExitPoint.setName(JDynUtils.getInstance().getString(localJDynArray, fieldNo, NAME_INDEX));
		localVersionExitPoint.setDescription(JDynUtils.getInstance().getString(localJDynArray, fieldNo, DESCRIPTION_INDEX));
		localVersionExitPoint.setOverridePermitted(JDynUtils.getInstance().getBoolean(localJDynArray, fieldNo, OVERRIDEPERMITTED_INDEX));
	}

	/**
	 * Reads sub-values 1 to 3 of value multiValueNo in field fieldNo.
	 */
	public void fromJDyn(VersionExitPoint localVersionExitPoint, JDynArray localJDynArray, int fieldNo, int multiValueNo)
			throws InvalidNestLevelException {

		localVersionExitPoint.setName(JDynUtils.getInstance().getString(localJDynArray, fieldNo, multiValueNo, NAME_INDEX));
		localVersionExitPoint.setDescription(JDynUtils.getInstance().getString(localJDynArray, fieldNo, multiValueNo, DESCRIPTION_INDEX));
		localVersionExitPoint.setOverridePermitted(JDynUtils.getInstance().getBoolean(localJDynArray, fieldNo, multiValueNo, OVERRIDEPERMITTED_INDEX));
	}

	/**
	 * Two-stage read: the utility fills temporary converters, and their copies are appended to the
	 * caller's list.
	 */
	public void fromJDyn(List<VersionExitPoint> versionExitPointList, JDynArray localJDynArray) throws InvalidNestLevelException {

		List<VersionExitPointConverter> versionExitPointConverterList = new ArrayList<>();
		JDynUtils.getInstance().getJDynObjectList(localJDynArray, versionExitPointConverterList, new VersionExitPointConverter());
		dataListFromConverterList(versionExitPointConverterList, versionExitPointList);
	}

	/**
	 * As above, taking the elements from field fieldNo only.
	 */
	public void fromJDyn(List<VersionExitPoint> versionExitPointList, JDynArray localJDynArray, int fieldNo) throws InvalidNestLevelException {

		List<VersionExitPointConverter> versionExitPointConverterList = new ArrayList<>();
		JDynUtils.getInstance().getJDynObjectList(localJDynArray, fieldNo, versionExitPointConverterList, new VersionExitPointConverter());
		dataListFromConverterList(versionExitPointConverterList, versionExitPointList);
	}

	/**
	 * Takes the elements from value multiValueNo of field fieldNo; the result is still appended to
	 * the caller's list.
	 */
	public void fromJDyn(List<VersionExitPoint> versionExitPointList, JDynArray localJDynArray, int fieldNo, int multiValueNo)
			throws InvalidNestLevelException {

		List<VersionExitPointConverter> versionExitPointConverterList = new ArrayList<>();
		JDynUtils.getInstance().getJDynObjectList(localJDynArray, fieldNo, multiValueNo, versionExitPointConverterList, new VersionExitPointConverter());
		dataListFromConverterList(versionExitPointConverterList, versionExitPointList);
	}

	/**
	 * Sized from the JDynArray's own attribute count, so the caller's array must be at least that
	 * long.
	 */
	public void fromJDyn(VersionExitPoint[] localVersionExitPointArray, JDynArray localJDynArray) throws InvalidNestLevelException {

		VersionExitPointConverter[] versionExitPointConverterArray = new VersionExitPointConverter[localJDynArray.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(localJDynArray, versionExitPointConverterArray, new VersionExitPointConverter());
		dataArrayFromConverterArray(versionExitPointConverterArray, localVersionExitPointArray);
	}

	/**
	 * Sized from the value count of field fieldNo.
	 */
	public void fromJDyn(VersionExitPoint[] localVersionExitPointArray, JDynArray localJDynArray, int fieldNo) throws InvalidNestLevelException {

		VersionExitPointConverter[] versionExitPointConverterArray = new VersionExitPointConverter[localJDynArray.getNumberOfValues(fieldNo)];
		JDynUtils.getInstance().getJDynObjectArray(localJDynArray, fieldNo, versionExitPointConverterArray, new VersionExitPointConverter());
		dataArrayFromConverterArray(versionExitPointConverterArray, localVersionExitPointArray);
	}

	public void fromJDyn(VersionExitPoint[] localVersionExitPointArray, JDynArray localJDynArray, int fieldNo, int multiValueNo)
			throws InvalidNestLevelException {
		// The sub-values hold the members of one exit point, so the loop runs at most once. The
		// target array must hold at least one element, or the write below throws
		// ArrayIndexOutOfBoundsException.
		for (int index = 1; index <= Math.min(1, localJDynArray.getNumberOfSubValues(fieldNo, multiValueNo)); index++) {
			VersionExitPoint localVersionExitPoint = new VersionExitPoint();
			// Members come from sub-values 1 to 3 of that value; when the sub-value count is 0 the
			// loop does not run and the array is left untouched.
			fromJDyn(localVersionExitPoint, localJDynArray, fieldNo, multiValueNo);
			localVersionExitPointArray[index - 1] = localVersionExitPoint;
		}
	}

	/**
	 * Writes this converter's raw fields at positions 1 to 3 of a new JDynArray.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {

		JDynArray localJDynArray = new JDynArray();
		JDynUtils.getInstance().setValue(localJDynArray, NAME_INDEX, name);
		JDynUtils.getInstance().setValue(localJDynArray, DESCRIPTION_INDEX, description);
		JDynUtils.getInstance().setValue(localJDynArray, OVERRIDEPERMITTED_INDEX, overridePermitted);
		return localJDynArray;
	}

	/**
	 * Unlike toJDyn(), every member first goes through getStringValue, so the flag is written in
	 * whatever string form that method gives a Boolean.
	 */
	public JDynArray toJDyn(VersionExitPoint localVersionExitPoint) throws InvalidNestLevelException {

		JDynArray localJDynArray = new JDynArray();
		JDynUtils.getInstance().setValue(localJDynArray, NAME_INDEX, JDynUtils.getInstance().getStringValue(localVersionExitPoint.getName()));
		JDynUtils.getInstance()
				.setValue(localJDynArray, DESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(localVersionExitPoint.getDescription()));
		JDynUtils.getInstance()
				.setValue(localJDynArray, OVERRIDEPERMITTED_INDEX, JDynUtils.getInstance().getStringValue(localVersionExitPoint.getOverridePermitted()));
		return localJDynArray;
	}

	/**
	 * Writes into an existing array without clearing it: with fieldNo 2 the members go to (2, 1),
	 * (2, 2) and (2, 3), and other positions keep their content.
	 */
	public void toJDyn(VersionExitPoint localVersionExitPoint, JDynArray localJDynArray, int fieldNo) throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue(localJDynArray, fieldNo, NAME_INDEX, JDynUtils.getInstance().getStringValue(localVersionExitPoint.getName()));
		JDynUtils.getInstance()
				.setValue(localJDynArray, fieldNo, DESCRIPTION_INDEX, JDynUtils.getInstance().getStringValue(localVersionExitPoint.getDescription()));
		JDynUtils.getInstance()
				.setValue(localJDynArray, fieldNo, OVERRIDEPERMITTED_INDEX,
						JDynUtils.getInstance().getStringValue(localVersionExitPoint.getOverridePermitted()));
	}

	/**
	 * Writes to sub-values 1 to 3 of value multiValueNo in field fieldNo, again leaving other
	 * positions alone.
	 */
	public void toJDyn(VersionExitPoint localVersionExitPoint, JDynArray localJDynArray, int fieldNo, int multiValueNo)
			throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue(localJDynArray, fieldNo, multiValueNo, NAME_INDEX,
				JDynUtils.getInstance().getStringValue(localVersionExitPoint.getName()));
		JDynUtils.getInstance().setValue(localJDynArray, fieldNo, multiValueNo, DESCRIPTION_INDEX,
				JDynUtils.getInstance().getStringValue(localVersionExitPoint.getDescription()));
		JDynUtils.getInstance().setValue(localJDynArray, fieldNo, multiValueNo, OVERRIDEPERMITTED_INDEX,
				JDynUtils.getInstance().getStringValue(localVersionExitPoint.getOverridePermitted()));
	}

	/**
	 * Converts the list into converters first, then lets setJDynObjectList lay them out in a new
	 * JDynArray.
	 */
	public JDynArray toJDyn(List<VersionExitPoint> localVersionExitPointList) throws InvalidNestLevelException {

		JDynArray localJDynArray = new JDynArray();
		List<VersionExitPointConverter> versionExitPointConverterList = new ArrayList<>();
		dataListToConverterList(localVersionExitPointList, versionExitPointConverterList);
		JDynUtils.getInstance().setJDynObjectList(localJDynArray, versionExitPointConverterList);

		return localJDynArray;
	}

	/**
	 * Same conversion, written into field fieldNo of the caller's array.
	 */
	public void toJDyn(List<VersionExitPoint> localVersionExitPointList, JDynArray localJDynArray, int fieldNo)
			throws InvalidNestLevelException {

		List<VersionExitPointConverter> versionExitPointConverterList = new ArrayList<>();
		dataListToConverterList(localVersionExitPointList, versionExitPointConverterList);
		JDynUtils.getInstance().setJDynObjectList(localJDynArray, fieldNo, versionExitPointConverterList);
	}

	/**
	 * Field, value and sub-value are already fixed, which leaves no level for an exit point's
	 * three members. A non-empty list therefore throws InvalidNestLevelException, and an empty one
	 * inserts an empty string as sub-value 1 of that value.
	 */
	public void toJDyn(List<VersionExitPoint> localVersionExitPointList, JDynArray localJDynArray, int fieldNo, int multiValueNo)
			throws InvalidNestLevelException {

		if (localVersionExitPointList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			localJDynArray.insert("", fieldNo, multiValueNo, 1);
		}

	}

	/**
	 * Element index becomes field index + 1, with its members in values 1 to 3 of that field; two
	 * elements fill fields 1 and 2.
	 */
	public JDynArray toJDyn(VersionExitPoint[] localVersionExitPointArray) throws InvalidNestLevelException {

		JDynArray localJDynArray = new JDynArray();
		for (int index = 0; index < localVersionExitPointArray.length; index++) {
			toJDyn(localVersionExitPointArray[index], localJDynArray, index + 1);
		}
		return localJDynArray;
	}

	/**
	 * Elements become values of field fieldNo: element 0 goes to (fieldNo, 1, 1..3) and element 1
	 * to (fieldNo, 2, 1..3).
	 */
	public void toJDyn(VersionExitPoint[] localVersionExitPointArray, JDynArray localJDynArray, int fieldNo) throws InvalidNestLevelException {

		for (int index = 0; index < localVersionExitPointArray.length; index++) {
			toJDyn(localVersionExitPointArray[index], localJDynArray, fieldNo, index + 1);
		}
	}

	/**
	 * Same rule as the three-level list writer: any element throws InvalidNestLevelException, and
	 * an empty array inserts an empty string at (fieldNo, multiValueNo, 1).
	 */
	public void toJDyn(VersionExitPoint[] localVersionExitPointArray, JDynArray localJDynArray, int fieldNo, int multiValueNo)
			throws InvalidNestLevelException {

		if (localVersionExitPointArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			localJDynArray.insert("", fieldNo, multiValueNo, 1);
		}

	}

	/**
	 * Always throws and never returns normally, so the callers' else branches run only for empty
	 * input.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Factory required by JDynObject: null yields a blank converter, and any other array yields
	 * one filled through fromJDyn.
	 */
	public JDynObject get(JDynArray jDynArray) throws InvalidNestLevelException {
		if (jDynArray == null) {
			return new VersionExitPointConverter();
		} else {
			return new VersionExitPointConverter(jDynArray);
		}
	}
}
