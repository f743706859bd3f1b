/*
 * Converts one field-metadata record between the plain VersionFieldMetadata data object and three
 * positional formats: jVar, jVarClient and JDynArray. A record has five values: a field name, two
 * Boolean flags and two group names. Each value sits at a fixed 1-based position given by the
 * *_INDEX constants, and every reader and writer uses the same positions. The converter holds one
 * record's values. The no-argument toX methods and the single-argument fromX methods act on that
 * state, while the overloads taking a data object, list or array act on the argument. List and
 * array readers first fill converter instances through the utility classes and then copy each into
 * a new data object, and list and array writers put element i at position i + 1.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.VersionFieldMetadata;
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
 * Implements the three object interfaces so a converter can be handed to JVarUtils,
 * JVarClientUtils and JDynUtils. Every list and array reader passes a fresh instance to those
 * utilities. Each interface's get method returns a new converter, which holds default values when
 * the argument is null.
 */
public class VersionFieldMetadataConverter implements JVarObject,
JVarClientObject, JDynObject {

	/**
	 * Positions of the five values inside one record. Readers and writers for all three formats
	 * share these constants, so a record written by this class is read back with each value in the
	 * same slot. Changing one constant moves that value in every format at once.
	 */
	final int FIELDNAME_INDEX = 1;
	final int MULTILANGUAGE_INDEX = 2;
	final int ENRICHMENT_INDEX = 3;
	final int MVGROUPNAME_INDEX = 4;
	final int SVGROUPNAME_INDEX = 5;
	/**
	 * State for a single record. It is filled by the setters, the reading constructors and the
	 * fromJVar, fromJVarClient and fromJDyn overloads whose only argument is the source. It is
	 * read by the no-argument toJVar, toJVarClient and toJDyn.
	 */
	private String fieldName;
	private Boolean multiLanguage;
	private Boolean enrichment;
	private String mvGroupName;
	private String svGroupName;

	/**
	 * Gives an empty converter empty strings and false flags instead of nulls, so toJVar(),
	 * toJVarClient() and toJDyn() on a converter built with no source still have a value for every
	 * position. Each constructor calls it first; the reading constructors then overwrite all five
	 * values.
	 */
	private void init() {
		fieldName = "";
		multiLanguage = false;
		enrichment = false;
		mvGroupName = "";
		svGroupName = "";
	}

	public VersionFieldMetadataConverter() {
		init();
	}

	/**
	 * Reads one record from the top-level positions 1 to 5 of jv into this converter. get(jVar)
	 * uses this constructor for non-null input.
	 */
	public VersionFieldMetadataConverter(jVar jv)
			throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * Same as the jVar constructor, but reads through the shared JVarClientUtils instance.
	 * get(jVarClient) uses it for non-null input.
	 */
	public VersionFieldMetadataConverter(jVarClient jv)
			throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same as the jVar constructor, but reads from a JDynArray through JDynUtils. get(JDynArray)
	 * uses it for non-null input.
	 */
	public VersionFieldMetadataConverter(JDynArray jd)
			throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	public String getFieldName() {
		return this.fieldName;
	}

	public Boolean getMultiLanguage() {
		return this.multiLanguage;
	}

	public Boolean getEnrichment() {
		return this.enrichment;
	}

	public String getMvGroupName() {
		return this.mvGroupName;
	}

	public String getSvGroupName() {
		return this.svGroupName;
	}

	public void setFieldName(String newFieldName) {
		fieldName = newFieldName;
	}

	public void setMultiLanguage(Boolean newMultiLanguage) {
		multiLanguage = newMultiLanguage;
	}

	public void setEnrichment(Boolean newEnrichment) {
		enrichment = newEnrichment;
	}

	public void setMvGroupName(String newMvGroupName) {
		mvGroupName = newMvGroupName;
	}

	public void setSvGroupName(String newSvGroupName) {
		svGroupName = newSvGroupName;
	}

	/**
	 * Copies the five values from the data object to the target converter, one setter per value.
	 * It uses neither this instance's state nor its constants, so any converter, even a throwaway
	 * one, can do the copy. The list and array writers rely on this.
	 */
	public void dataToConverter(VersionFieldMetadata source,
			VersionFieldMetadataConverter target)
					throws InvalidNestLevelException {
		target.setFieldName(source.getFieldName());
		target.setMultiLanguage(source.getMultiLanguage());
		target.setEnrichment(source.getEnrichment());
		target.setMvGroupName(source.getMvGroupName());
		target.setSvGroupName(source.getSvGroupName());
	}

	/**
	 * Reverse of dataToConverter: it copies the converter's five values into the data object and
	 * likewise ignores this instance's own state.
	 */
	public void dataFromConverter(VersionFieldMetadataConverter source,
			VersionFieldMetadata target)
					throws InvalidNestLevelException {
		target.setFieldName(source.getFieldName());
		target.setMultiLanguage(source.getMultiLanguage());
		target.setEnrichment(source.getEnrichment());
		target.setMvGroupName(source.getMvGroupName());
		target.setSvGroupName(source.getSvGroupName());
	}

	/**
	 * Appends to targetList rather than replacing its contents, so entries already there stay in
	 * front. For example, a source of size 3 adds three new converters at the end in source order.
	 */
	public void dataListToConverterList(List<VersionFieldMetadata> sourceList,
			List<VersionFieldMetadataConverter> targetList)
					throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			// A new converter per element keeps the entries from sharing state. Reusing one
			// instance would leave every list slot pointing at the last element's values.
			VersionFieldMetadataConverter versionFieldMetadataConverter = new VersionFieldMetadataConverter();
			dataToConverter(sourceList.get(i), versionFieldMetadataConverter);
			targetList.add(versionFieldMetadataConverter);
		}
	}

	/**
	 * Appends one new data object per converter to targetList, in order, and leaves earlier
	 * entries in place. The fromJVar, fromJVarClient and fromJDyn list readers use it as their
	 * last step.
	 */
	public void dataListFromConverterList(
			List<VersionFieldMetadataConverter> sourceList,
			List<VersionFieldMetadata> targetList)
					throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			VersionFieldMetadata versionFieldMetadata = new VersionFieldMetadata();
			dataFromConverter(sourceList.get(i), versionFieldMetadata);
			targetList.add(versionFieldMetadata);
		}
	}

	/**
	 * Writes by index, so targetArray must be at least as long as sourceArray or an
	 * ArrayIndexOutOfBoundsException is thrown partway through. Slots past sourceArray.length in a
	 * longer target are left untouched.
	 */
	public void dataArrayToConverterArray(VersionFieldMetadata[] sourceArray,
			VersionFieldMetadataConverter[] targetArray)
					throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			VersionFieldMetadataConverter versionFieldMetadataConverter = new VersionFieldMetadataConverter();
			dataToConverter(sourceArray[i], versionFieldMetadataConverter);
			targetArray[i] = versionFieldMetadataConverter;
		}
	}

	/**
	 * Same index rule as dataArrayToConverterArray. The array readers call this with a converter
	 * array sized from the source count, so the caller's data array must hold at least that many
	 * elements.
	 */
	public void dataArrayFromConverterArray(
			VersionFieldMetadataConverter[] sourceArray,
			VersionFieldMetadata[] targetArray)
					throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			VersionFieldMetadata versionFieldMetadata = new VersionFieldMetadata();
			dataFromConverter(sourceArray[i], versionFieldMetadata);
			targetArray[i] = versionFieldMetadata;
		}
	}

	/**
	 * Overwrites this converter's state from jv at the top-level positions. Flags are read with
	 * getBoolean and the three strings with getString.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		setFieldName(utils.getString(jv, FIELDNAME_INDEX));
		setMultiLanguage(utils.getBoolean(jv, MULTILANGUAGE_INDEX));
		setEnrichment(utils.getBoolean(jv, ENRICHMENT_INDEX));
		setMvGroupName(utils.getString(jv, MVGROUPNAME_INDEX));
		setSvGroupName(utils.getString(jv, SVGROUPNAME_INDEX));
	}

	/**
	 * Same reads as fromJVar(jv), but the values go into the given data object and this
	 * converter's own state is not changed.
	 */
	public void fromJVar(VersionFieldMetadata versionFieldMetadata, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		versionFieldMetadata.setFieldName(utils.getString(jv, FIELDNAME_INDEX));
		versionFieldMetadata.setMultiLanguage(utils.getBoolean(jv, MULTILANGUAGE_INDEX));
		versionFieldMetadata.setEnrichment(utils.getBoolean(jv, ENRICHMENT_INDEX));
		versionFieldMetadata.setMvGroupName(utils.getString(jv, MVGROUPNAME_INDEX));
		versionFieldMetadata.setSvGroupName(utils.getString(jv, SVGROUPNAME_INDEX));
	}

	/**
	 * Reads a record nested one level down. For fieldNum 4, the field name comes from (4, 1) and
	 * the last group name from (4, 5).
	 */
	public void fromJVar(VersionFieldMetadata versionFieldMetadata, jVar jv,
			int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		versionFieldMetadata.setFieldName(utils.getString(jv, fieldNum, FIELDNAME_INDEX));
		versionFieldMetadata.setMultiLanguage(utils.getBoolean(jv, fieldNum, MULTILANGUAGE_INDEX));
		versionFieldMetadata.setEnrichment(utils.getBoolean(jv, fieldNum, ENRICHMENT_INDEX));
		versionFieldMetadata.setMvGroupName(utils.getString(jv, fieldNum, MVGROUPNAME_INDEX));
		versionFieldMetadata.setSvGroupName(utils.getString(jv, fieldNum, SVGROUPNAME_INDEX));
	}

	/**
	 * Reads a record two levels down. For fieldNum 4 and mvNum 2, the enrichment flag comes from
	 * (4, 2, 3).
	 */
	public void fromJVar(VersionFieldMetadata versionFieldMetadata, jVar jv,
			int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		versionFieldMetadata.setFieldName(utils.getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
		versionFieldMetadata.setMultiLanguage(utils.getBoolean(jv, fieldNum, mvNum, MULTILANGUAGE_INDEX));
		versionFieldMetadata.setEnrichment(utils.getBoolean(jv, fieldNum, mvNum, ENRICHMENT_INDEX));
		versionFieldMetadata.setMvGroupName(utils.getString(jv, fieldNum, mvNum, MVGROUPNAME_INDEX));
		versionFieldMetadata.setSvGroupName(utils.getString(jv, fieldNum, mvNum, SVGROUPNAME_INDEX));
	}

	/**
	 * Fills a temporary converter list from the whole of jv through JVarUtils. Each entry is then
	 * turned into a new data object appended to the caller's list, and existing entries stay.
	 */
	public void fromJVar(List<VersionFieldMetadata> versionFieldMetadataList,
			jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<VersionFieldMetadataConverter> versionFieldMetadataConverterList = new ArrayList<VersionFieldMetadataConverter>();
		utils.getJVarObjectList(jv, versionFieldMetadataConverterList, new VersionFieldMetadataConverter());
		dataListFromConverterList(versionFieldMetadataConverterList,
				versionFieldMetadataList);
	}

	/**
	 * Same as the list reader above, but only the content under field fieldNum is turned into
	 * records.
	 */
	public void fromJVar(List<VersionFieldMetadata> versionFieldMetadataList,
			jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<VersionFieldMetadataConverter> versionFieldMetadataConverterList = new ArrayList<VersionFieldMetadataConverter>();
		utils.getJVarObjectList(jv, fieldNum, versionFieldMetadataConverterList, new VersionFieldMetadataConverter());
		dataListFromConverterList(versionFieldMetadataConverterList,
				versionFieldMetadataList);
	}

	/**
	 * Sizes the converter array from the number of attributes in jv. With 3 attributes, slots 0 to
	 * 2 of the caller's array are replaced with new data objects, so that array must hold at least
	 * 3.
	 */
	public void fromJVar(VersionFieldMetadata[] versionFieldMetadataArray, jVar jv)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		VersionFieldMetadataConverter[] versionFieldMetadataConverterArray = new VersionFieldMetadataConverter[utils
				.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, versionFieldMetadataConverterArray,
				new VersionFieldMetadataConverter());
		dataArrayFromConverterArray(versionFieldMetadataConverterArray,
				versionFieldMetadataArray);
	}

	/**
	 * Same flow as the array reader above, but the count is the number of values in field
	 * fieldNum. The caller's array must be at least that long.
	 */
	public void fromJVar(VersionFieldMetadata[] versionFieldMetadataArray, jVar jv,
			int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		VersionFieldMetadataConverter[] versionFieldMetadataConverterArray = new VersionFieldMetadataConverter[utils
				.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum,
				versionFieldMetadataConverterArray,
				new VersionFieldMetadataConverter());
		dataArrayFromConverterArray(versionFieldMetadataConverterArray,
				versionFieldMetadataArray);
	}

	/**
	 * Builds a new jVar from this converter's current state and writes each value at its index.
	 * Set the state first, through the setters or a fromX call; otherwise the init defaults are
	 * written.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, FIELDNAME_INDEX, fieldName);
		utils.setValue(jv, MULTILANGUAGE_INDEX, multiLanguage);
		utils.setValue(jv, ENRICHMENT_INDEX, enrichment);
		utils.setValue(jv, MVGROUPNAME_INDEX, mvGroupName);
		utils.setValue(jv, SVGROUPNAME_INDEX, svGroupName);		
		return jv;
	}

	/**
	 * Same layout as toJVar(), but the values are taken from the argument, so this converter's
	 * state plays no part.
	 */
	public jVar toJVar(VersionFieldMetadata versionFieldMetadata)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, FIELDNAME_INDEX, versionFieldMetadata.getFieldName());
		utils.setValue(jv, MULTILANGUAGE_INDEX, versionFieldMetadata.getMultiLanguage());
		utils.setValue(jv, ENRICHMENT_INDEX, versionFieldMetadata.getEnrichment());
		utils.setValue(jv, MVGROUPNAME_INDEX, versionFieldMetadata.getMvGroupName());
		utils.setValue(jv, SVGROUPNAME_INDEX, versionFieldMetadata.getSvGroupName());
		return jv;
	}

	/**
	 * Each list element is copied into its own converter, and that converter is written whole at
	 * position i + 1, so element 0 lands at position 1. An empty list returns the fresh jVar with
	 * nothing written by this method.
	 */
	public jVar toJVar(List<VersionFieldMetadata> versionFieldMetadataList)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < versionFieldMetadataList.size(); i++) {
			VersionFieldMetadataConverter versionFieldMetadataConverter = new VersionFieldMetadataConverter();
			dataToConverter(versionFieldMetadataList.get(i),
					versionFieldMetadataConverter);
			// The index is shifted by one because the format's positions start at 1 while the list
			// starts at 0.
			utils.setValue(jv, (i + 1), versionFieldMetadataConverter);
		}
		return jv;
	}

	/**
	 * Array form of the list writer above: element i is written at position i + 1 of a new jVar.
	 */
	public jVar toJVar(VersionFieldMetadata[] versionFieldMetadataArray)
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < versionFieldMetadataArray.length; i++) {
			VersionFieldMetadataConverter versionFieldMetadataConverter = new VersionFieldMetadataConverter();
			dataToConverter(versionFieldMetadataArray[i],
					versionFieldMetadataConverter);
			utils.setValue(jv, (i + 1), versionFieldMetadataConverter);
		}
		return jv;
	}

	/**
	 * JVarObject factory. A null jv gives a converter with the init defaults; anything else gives
	 * a converter read from jv.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new VersionFieldMetadataConverter();
		} else {
			return new VersionFieldMetadataConverter(jv);
		}
	}

	/**
	 * Client-format mirror of fromJVar(jv). Every read goes through the shared JVarClientUtils
	 * instance and overwrites this converter's state.
	 */
	public void fromJVarClient(jVarClient jv)
			throws InvalidNestLevelException {
		setFieldName(JVarClientUtils.getInstance().getString(
				jv, FIELDNAME_INDEX));
		setMultiLanguage(JVarClientUtils.getInstance().getBoolean(
			jv, MULTILANGUAGE_INDEX));
		setEnrichment(JVarClientUtils.getInstance().getBoolean(
			jv, ENRICHMENT_INDEX));
		setMvGroupName(JVarClientUtils.getInstance().getString(
				jv, MVGROUPNAME_INDEX));
		setSvGroupName(JVarClientUtils.getInstance().getString(
				jv, SVGROUPNAME_INDEX));
	}

	/**
	 * Fills the given data object from the top-level positions of the client value and leaves this
	 * converter unchanged.
	 */
	public void fromJVarClient(VersionFieldMetadata versionFieldMetadata,
			jVarClient jv) throws InvalidNestLevelException {
		versionFieldMetadata.setFieldName(JVarClientUtils
				.getInstance().getString(jv, FIELDNAME_INDEX));
		versionFieldMetadata.setMultiLanguage(JVarClientUtils
			.getInstance().getBoolean(jv, MULTILANGUAGE_INDEX));
		versionFieldMetadata.setEnrichment(JVarClientUtils
			.getInstance().getBoolean(jv, ENRICHMENT_INDEX));
		versionFieldMetadata.setMvGroupName(JVarClientUtils
				.getInstance().getString(jv, MVGROUPNAME_INDEX));
		versionFieldMetadata.setSvGroupName(JVarClientUtils
				.getInstance().getString(jv, SVGROUPNAME_INDEX));
	}

	/**
	 * One level down: values come from sub-positions 1 to 5 under field fieldNum.
	 */
	public void fromJVarClient(VersionFieldMetadata versionFieldMetadata,
			jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		versionFieldMetadata.setFieldName(JVarClientUtils
				.getInstance().getString(jv, fieldNum, FIELDNAME_INDEX));
		versionFieldMetadata.setMultiLanguage(JVarClientUtils
			.getInstance().getBoolean(jv, fieldNum, MULTILANGUAGE_INDEX));
		versionFieldMetadata.setEnrichment(JVarClientUtils
			.getInstance().getBoolean(jv, fieldNum, ENRICHMENT_INDEX));
		versionFieldMetadata.setMvGroupName(JVarClientUtils
				.getInstance().getString(jv, fieldNum, MVGROUPNAME_INDEX));
		versionFieldMetadata.setSvGroupName(JVarClientUtils
				.getInstance().getString(jv, fieldNum, SVGROUPNAME_INDEX));
	}

	/**
	 * Two levels down: values come from (fieldNum, mvNum, index). For fieldNum 1 and mvNum 3, the
	 * field name comes from (1, 3, 1).
	 */
	public void fromJVarClient(VersionFieldMetadata versionFieldMetadata,
			jVarClient jv, int fieldNum, int mvNum)
					throws InvalidNestLevelException {
		versionFieldMetadata.setFieldName(JVarClientUtils
				.getInstance().getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
		versionFieldMetadata.setMultiLanguage(JVarClientUtils
			.getInstance().getBoolean(jv, fieldNum, mvNum, MULTILANGUAGE_INDEX));
		versionFieldMetadata.setEnrichment(JVarClientUtils
			.getInstance().getBoolean(jv, fieldNum, mvNum, ENRICHMENT_INDEX));
		versionFieldMetadata.setMvGroupName(JVarClientUtils
				.getInstance().getString(jv, fieldNum, mvNum, MVGROUPNAME_INDEX));
		versionFieldMetadata.setSvGroupName(JVarClientUtils
				.getInstance().getString(jv, fieldNum, mvNum, SVGROUPNAME_INDEX));
	}

	/**
	 * Lets JVarClientUtils fill converters from the whole client value, then appends one new data
	 * object per converter to the caller's list.
	 */
	public void fromJVarClient(
			List<VersionFieldMetadata> versionFieldMetadataList,
			jVarClient jv) throws InvalidNestLevelException {
		List<VersionFieldMetadataConverter> versionFieldMetadataConverterList = new ArrayList<VersionFieldMetadataConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,
				versionFieldMetadataConverterList,
				new VersionFieldMetadataConverter());
		dataListFromConverterList(versionFieldMetadataConverterList,
				versionFieldMetadataList);
	}

	/**
	 * Same as the client list reader above, limited to field fieldNum.
	 */
	public void fromJVarClient(
			List<VersionFieldMetadata> versionFieldMetadataList,
			jVarClient jv, int fieldNum)
					throws InvalidNestLevelException {
		List<VersionFieldMetadataConverter> versionFieldMetadataConverterList = new ArrayList<VersionFieldMetadataConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum,
				versionFieldMetadataConverterList,
				new VersionFieldMetadataConverter());
		dataListFromConverterList(versionFieldMetadataConverterList,
				versionFieldMetadataList);
	}

	/**
	 * The array size is the attribute count reported by JVarClientUtils, and the caller's array
	 * must be at least that long.
	 */
	public void fromJVarClient(VersionFieldMetadata[] versionFieldMetadataArray,
			jVarClient jv) throws InvalidNestLevelException {
		VersionFieldMetadataConverter[] versionFieldMetadataConverterArray = new VersionFieldMetadataConverter[JVarClientUtils
				.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,
				versionFieldMetadataConverterArray,
				new VersionFieldMetadataConverter());
		dataArrayFromConverterArray(versionFieldMetadataConverterArray,
				versionFieldMetadataArray);
	}

	/**
	 * The array size is the value count of field fieldNum, as reported by JVarClientUtils.
	 */
	public void fromJVarClient(VersionFieldMetadata[] versionFieldMetadataArray,
			jVarClient jv, int fieldNum)
					throws InvalidNestLevelException {
		VersionFieldMetadataConverter[] versionFieldMetadataConverterArray = new VersionFieldMetadataConverter[JVarClientUtils
				.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(
				jv,
				fieldNum,
				versionFieldMetadataConverterArray,
				new VersionFieldMetadataConverter());
		dataArrayFromConverterArray(versionFieldMetadataConverterArray,
				versionFieldMetadataArray);
	}

	/**
	 * Builds a new client value from this converter's state, with each value at its index
	 * position.
	 */
	public jVarClient toJVarClient()
			throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX,
				fieldName);
		JVarClientUtils.getInstance().setValue(jv, MULTILANGUAGE_INDEX,
				multiLanguage);
		JVarClientUtils.getInstance().setValue(jv, ENRICHMENT_INDEX,
				enrichment);
		JVarClientUtils.getInstance().setValue(jv, MVGROUPNAME_INDEX,
				mvGroupName);
		JVarClientUtils.getInstance().setValue(jv, SVGROUPNAME_INDEX,
				svGroupName);
		return jv;
	}

	/**
	 * Same layout as toJVarClient(), with the values taken from the data object argument.
	 */
	public jVarClient toJVarClient(
			VersionFieldMetadata versionFieldMetadata)
					throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX,
				versionFieldMetadata.getFieldName());
		JVarClientUtils.getInstance().setValue(jv, MULTILANGUAGE_INDEX,
				versionFieldMetadata.getMultiLanguage());
		JVarClientUtils.getInstance().setValue(jv, ENRICHMENT_INDEX,
				versionFieldMetadata.getEnrichment());
		JVarClientUtils.getInstance().setValue(jv, MVGROUPNAME_INDEX,
				versionFieldMetadata.getMvGroupName());
		JVarClientUtils.getInstance().setValue(jv, SVGROUPNAME_INDEX,
				versionFieldMetadata.getSvGroupName());
		return jv;
	}

	/**
	 * Element i of the list becomes a converter written at position i + 1 of a new client value.
	 * An empty list gives an unwritten value.
	 */
	public jVarClient toJVarClient(
			List<VersionFieldMetadata> versionFieldMetadataList)
					throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < versionFieldMetadataList.size(); i++) {
			VersionFieldMetadataConverter versionFieldMetadataConverter = new VersionFieldMetadataConverter();
			dataToConverter(versionFieldMetadataList.get(i),
					versionFieldMetadataConverter);
			JVarClientUtils.getInstance().setValue(jv, (i + 1),
					versionFieldMetadataConverter);
		}
		return jv;
	}

	/**
	 * Array form of the client list writer, with the same i + 1 placement.
	 */
	public jVarClient toJVarClient(
			VersionFieldMetadata[] versionFieldMetadataArray)
					throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < versionFieldMetadataArray.length; i++) {
			VersionFieldMetadataConverter versionFieldMetadataConverter = new VersionFieldMetadataConverter();
			dataToConverter(versionFieldMetadataArray[i],
					versionFieldMetadataConverter);
			JVarClientUtils.getInstance().setValue(jv, (i + 1),
					versionFieldMetadataConverter);
		}
		return jv;
	}

	/**
	 * JVarClientObject factory. Null gives a default converter; otherwise the result is read from
	 * jv.
	 */
	public JVarClientObject get(jVarClient jv)
			throws InvalidNestLevelException {
		if (jv == null) {
			return new VersionFieldMetadataConverter();
		} else {
			return new VersionFieldMetadataConverter(jv);
		}
	}

	/**
	 * JDynArray mirror of fromJVar(jv). It overwrites this converter's state from positions 1 to
	 * 5.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
		setMultiLanguage(JDynUtils.getInstance().getBoolean(jd, MULTILANGUAGE_INDEX));
		setEnrichment(JDynUtils.getInstance().getBoolean(jd, ENRICHMENT_INDEX));
		setMvGroupName(JDynUtils.getInstance().getString(jd, MVGROUPNAME_INDEX));
		setSvGroupName(JDynUtils.getInstance().getString(jd, SVGROUPNAME_INDEX));
	}

	/**
	 * Fills the given data object from the top-level positions of jd and leaves this converter's
	 * state alone.
	 */
	public void fromJDyn(VersionFieldMetadata versionFieldMetadata, JDynArray jd)
			throws InvalidNestLevelException {
		versionFieldMetadata.setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
		versionFieldMetadata.setMultiLanguage(JDynUtils.getInstance().getBoolean(jd, MULTILANGUAGE_INDEX));
		versionFieldMetadata.setEnrichment(JDynUtils.getInstance().getBoolean(jd, ENRICHMENT_INDEX));
		versionFieldMetadata.setMvGroupName(JDynUtils.getInstance().getString(jd, MVGROUPNAME_INDEX));
		versionFieldMetadata.setSvGroupName(JDynUtils.getInstance().getString(jd, SVGROUPNAME_INDEX));
	}

	/**
	 * One level down: with fieldNum 2, the multi-language flag comes from (2, 2).
	 */
	public void fromJDyn(VersionFieldMetadata versionFieldMetadata, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		versionFieldMetadata.setFieldName(JDynUtils.getInstance().getString(jd, fieldNum, FIELDNAME_INDEX));
		versionFieldMetadata.setMultiLanguage(JDynUtils.getInstance().getBoolean(jd, fieldNum, MULTILANGUAGE_INDEX));
		versionFieldMetadata.setEnrichment(JDynUtils.getInstance().getBoolean(jd, fieldNum, ENRICHMENT_INDEX));
		versionFieldMetadata.setMvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, MVGROUPNAME_INDEX));
		versionFieldMetadata.setSvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, SVGROUPNAME_INDEX));
	}

	/**
	 * Two levels down: values come from (fieldNum, valueNum, index). The array reader at the third
	 * level uses this method.
	 */
	public void fromJDyn(VersionFieldMetadata versionFieldMetadata, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		versionFieldMetadata.setFieldName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDNAME_INDEX));
		versionFieldMetadata.setMultiLanguage(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, MULTILANGUAGE_INDEX));
		versionFieldMetadata.setEnrichment(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, ENRICHMENT_INDEX));
		versionFieldMetadata.setMvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, MVGROUPNAME_INDEX));
		versionFieldMetadata.setSvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SVGROUPNAME_INDEX));
	}

	/**
	 * Lets JDynUtils fill converters from the whole of jd, then appends one new data object each
	 * to the caller's list.
	 */
	public void fromJDyn(List<VersionFieldMetadata> versionFieldMetadataList,
			JDynArray jd) throws InvalidNestLevelException {
		List<VersionFieldMetadataConverter> versionFieldMetadataConverterList = new ArrayList<VersionFieldMetadataConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,
				versionFieldMetadataConverterList,
				new VersionFieldMetadataConverter());
		dataListFromConverterList(versionFieldMetadataConverterList,
				versionFieldMetadataList);
	}

	/**
	 * Same as the JDynArray list reader above, limited to field fieldNum.
	 */
	public void fromJDyn(List<VersionFieldMetadata> versionFieldMetadataList,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<VersionFieldMetadataConverter> versionFieldMetadataConverterList = new ArrayList<VersionFieldMetadataConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum,
				versionFieldMetadataConverterList,
				new VersionFieldMetadataConverter());
		dataListFromConverterList(versionFieldMetadataConverterList,
				versionFieldMetadataList);
	}

	/**
	 * The only list reader that passes both fieldNum and valueNum to the utility, so records are
	 * taken from inside one value.
	 */
	public void fromJDyn(List<VersionFieldMetadata> versionFieldMetadataList,
			JDynArray jd, int fieldNum, int valueNum)
					throws InvalidNestLevelException {
		List<VersionFieldMetadataConverter> versionFieldMetadataConverterList = new ArrayList<VersionFieldMetadataConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,
				versionFieldMetadataConverterList,
				new VersionFieldMetadataConverter());
		dataListFromConverterList(versionFieldMetadataConverterList,
				versionFieldMetadataList);
	}

	/**
	 * Unlike the jVar and client versions, the count comes from jd itself through
	 * getNumberOfAttributes.
	 */
	public void fromJDyn(VersionFieldMetadata[] versionFieldMetadataArray,
			JDynArray jd) throws InvalidNestLevelException {
		VersionFieldMetadataConverter[] versionFieldMetadataConverterArray = new VersionFieldMetadataConverter[jd
				.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd,
				versionFieldMetadataConverterArray,
				new VersionFieldMetadataConverter());
		dataArrayFromConverterArray(versionFieldMetadataConverterArray,
				versionFieldMetadataArray);
	}

	/**
	 * Sized by jd.getNumberOfValues(fieldNum), so the caller's array needs at least that many
	 * slots.
	 */
	public void fromJDyn(VersionFieldMetadata[] versionFieldMetadataArray,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		VersionFieldMetadataConverter[] versionFieldMetadataConverterArray = new VersionFieldMetadataConverter[jd
				.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum,
				versionFieldMetadataConverterArray,
				new VersionFieldMetadataConverter());
		dataArrayFromConverterArray(versionFieldMetadataConverterArray,
				versionFieldMetadataArray);
	}

	/**
	 * Reads at most one record, because the loop bound is the smaller of 1 and the sub-value count
	 * at (fieldNum, valueNum). A count of 0 writes nothing. Any positive count fills only index 0,
	 * which needs an array of length 1 or more.
	 */
	public void fromJDyn(VersionFieldMetadata[] versionFieldMetadataArray,
			JDynArray jd, int fieldNum, int valueNum)
					throws InvalidNestLevelException {
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			VersionFieldMetadata versionFieldMetadata = new VersionFieldMetadata();
			fromJDyn(versionFieldMetadata, jd, fieldNum, valueNum);
			versionFieldMetadataArray[(i-1)] = versionFieldMetadata;
		}
	}

	/**
	 * Builds a new JDynArray from this converter's state. The values go to setValue as they are,
	 * whereas the overloads taking a data object first pass each one through getStringValue.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, fieldName);
		JDynUtils.getInstance().setValue(jd, MULTILANGUAGE_INDEX, multiLanguage);
		JDynUtils.getInstance().setValue(jd, ENRICHMENT_INDEX, enrichment);
		JDynUtils.getInstance().setValue(jd, MVGROUPNAME_INDEX, mvGroupName);
		JDynUtils.getInstance().setValue(jd, SVGROUPNAME_INDEX, svGroupName);	
		return jd;
	}

	/**
	 * Each value is converted with getStringValue before it is set, so the two Boolean flags are
	 * stored in their string form at positions 2 and 3.
	 */
	public JDynArray toJDyn(VersionFieldMetadata versionFieldMetadata)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance()
		.setValue(
				jd,
				FIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getFieldName()));
		JDynUtils.getInstance()
		.setValue(
				jd,
				MULTILANGUAGE_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getMultiLanguage()));
		JDynUtils.getInstance()
		.setValue(
				jd,
				ENRICHMENT_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getEnrichment()));
		JDynUtils.getInstance()
		.setValue(
				jd,
				MVGROUPNAME_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getMvGroupName()));
		JDynUtils.getInstance()
		.setValue(
				jd,
				SVGROUPNAME_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getSvGroupName()));
		return jd;
	}

	/**
	 * Writes into the caller's jd rather than a new one, placing the record under field fieldNum.
	 * With fieldNum 2, the field name goes to (2, 1) and the last group name to (2, 5).
	 */
	public void toJDyn(VersionFieldMetadata versionFieldMetadata, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance()
		.setValue(
				jd,
				fieldNum,
				FIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getFieldName()));
		JDynUtils.getInstance()
		.setValue(
				jd,
				fieldNum,
				MULTILANGUAGE_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getMultiLanguage()));
		JDynUtils.getInstance()
		.setValue(
				jd,
				fieldNum,
				ENRICHMENT_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getEnrichment()));
		JDynUtils.getInstance()
		.setValue(
				jd,
				fieldNum,
				MVGROUPNAME_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getMvGroupName()));
		JDynUtils.getInstance()
		.setValue(
				jd,
				fieldNum,
				SVGROUPNAME_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getSvGroupName()));
	}

	/**
	 * Writes the record one level deeper, at (fieldNum, valueNum, index). For fieldNum 1 and
	 * valueNum 3, the enrichment flag goes to (1, 3, 3). The array writer that takes fieldNum
	 * calls this method.
	 */
	public void toJDyn(VersionFieldMetadata versionFieldMetadata, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance()
		.setValue(
				jd,
				fieldNum,
				valueNum,
				FIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getFieldName()));
		JDynUtils.getInstance()
		.setValue(
				jd,
				fieldNum,
				valueNum,
				MULTILANGUAGE_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getMultiLanguage()));
		JDynUtils.getInstance()
		.setValue(
				jd,
				fieldNum,
				valueNum,
				ENRICHMENT_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getEnrichment()));
		JDynUtils.getInstance()
		.setValue(
				jd,
				fieldNum,
				valueNum,
				MVGROUPNAME_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getMvGroupName()));
		JDynUtils.getInstance()
		.setValue(
				jd,
				fieldNum,
				valueNum,
				SVGROUPNAME_INDEX,
				JDynUtils.getInstance().getStringValue(versionFieldMetadata.getSvGroupName()));
	}

	/**
	 * Copies the list into converters first because setJDynObjectList takes converter objects.
	 * JDynUtils then lays them out in a new JDynArray.
	 */
	public JDynArray toJDyn(List<VersionFieldMetadata> versionFieldMetadataList)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<VersionFieldMetadataConverter> versionFieldMetadataConverterList = new ArrayList<VersionFieldMetadataConverter>();
		dataListToConverterList(versionFieldMetadataList,
				versionFieldMetadataConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,
				versionFieldMetadataConverterList);
		return jd;
	}

	/**
	 * Same as the list writer above, but the records go under field fieldNum of the caller's jd.
	 */
	public void toJDyn(List<VersionFieldMetadata> versionFieldMetadataList,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<VersionFieldMetadataConverter> versionFieldMetadataConverterList = new ArrayList<VersionFieldMetadataConverter>();
		dataListToConverterList(versionFieldMetadataList,
				versionFieldMetadataConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum,
				versionFieldMetadataConverterList);
	}

	/**
	 * A record list cannot be placed at the third level. Any non-empty list makes illegalNestLevel
	 * throw InvalidNestLevelException before jd is touched.
	 */
	public void toJDyn(List<VersionFieldMetadata> versionFieldMetadataList,
			JDynArray jd, int fieldNum, int valueNum)
					throws InvalidNestLevelException {
		if (versionFieldMetadataList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// With no records, an empty string is inserted at sub-position 1 of (fieldNum,
			// valueNum).
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Element i is written under field i + 1 through the fieldNum overload. Element 0 fills (1, 1)
	 * to (1, 5), and element 1 fills (2, 1) to (2, 5).
	 */
	public JDynArray toJDyn(VersionFieldMetadata[] versionFieldMetadataArray)
			throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < versionFieldMetadataArray.length; i++) {
			toJDyn(versionFieldMetadataArray[i], jd, (i + 1));
		}
		return jd;
	}

	/**
	 * Element i goes to value i + 1 of field fieldNum. With fieldNum 5, element 0 fills (5, 1, 1)
	 * to (5, 1, 5).
	 */
	public void toJDyn(VersionFieldMetadata[] versionFieldMetadataArray,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < versionFieldMetadataArray.length; i++) {
			toJDyn(versionFieldMetadataArray[i], jd, fieldNum, (i + 1));
		}
	}

	/**
	 * Array counterpart of the third-level list writer. A non-empty array throws
	 * InvalidNestLevelException, and an empty one only inserts an empty string at (fieldNum,
	 * valueNum, 1).
	 */
	public void toJDyn(VersionFieldMetadata[] versionFieldMetadataArray,
			JDynArray jd, int fieldNum, int valueNum)
					throws InvalidNestLevelException {
		if (versionFieldMetadataArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws, with the message passed through unchanged. The third-level list and array
	 * writers use it to reject non-empty input.
	 */
	public void illegalNestLevel(String errorMessage)
			throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * JDynObject factory. Null gives a converter with the init defaults; anything else gives a
	 * converter read from jd.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new VersionFieldMetadataConverter();
		} else {
			return new VersionFieldMetadataConverter(jd);
		}
	}
}
