/*
 * Converts query field metadata records between the plain QueryFieldMetadata bean and three
 * multivalue forms: jVar, jVarClient and JDynArray. Each record has five members held at fixed
 * positions counted from 1, and every read and write goes through the position constants, so a
 * format's reads and writes agree when both use the same nesting level. Overloads that take a
 * QueryFieldMetadata read or fill that bean directly. List and array overloads pass each element
 * through a temporary converter, then copy it with the dataXxx methods. A converter's only state
 * is its five fields: init, the setters and the source-only fromXxx methods set them, and the
 * no-argument toXxx methods read them.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.QueryFieldMetadata;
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
 * Holds one record in its five fields and also serves as a helper whose bean-taking methods ignore
 * those fields. It implements the three object interfaces so that converter instances can be
 * handed to the utility list and array calls below, and it offers one get method per format that
 * builds an instance from a single record.
 */
public class QueryFieldMetadataConverter implements JVarObject ,
JVarClientObject, JDynObject {

	/**
	 * Positions of the five members within a record, counted from 1. At the top level they are
	 * attribute numbers; under a fieldNum, or a fieldNum and valueNum, they are the next level
	 * down. For example, toJVar writes fieldName at 1 and language at 3. Changing a value moves
	 * that member in every format at once, so data written before the change would be read back
	 * into a different member.
	 */
	final int FIELDNAME_INDEX = 1;
	final int APPLICATIONFIELDNAME_INDEX = 2;
	final int LANGUAGE_INDEX = 3;
	final int MVGROUPNAME_INDEX = 4;
	final int SVGROUPNAME_INDEX = 5;

	/**
	 * Record held by this converter; init gives four empty strings and a false flag, so a
	 * converter built with no source carries those defaults rather than nulls.
	 */
	private String fieldName;
	private String applicationFieldName;
	private Boolean language;
	private String mvGroupName;
	private String svGroupName;

	/**
	 * Blank record; this is also the instance handed to the utility list and array calls, and the
	 * one returned by each get method for a null source.
	 */
	public QueryFieldMetadataConverter() {

		init();
	}

	/**
	 * Sets the defaults of a blank record, which every constructor applies before reading a
	 * source.
	 */
	private void init() {

		fieldName = "";
		applicationFieldName = "";
		language = false;
		mvGroupName = "";
		svGroupName = "";
	}

	/**
	 * Builds a converter holding the record read from the top-level positions of jv; an
	 * InvalidNestLevelException from fromJVar propagates out of the constructor.
	 */
	public QueryFieldMetadataConverter(jVar jv)
			throws InvalidNestLevelException {

		init();
		fromJVar(jv);
	}

	/**
	 * Same as the jVar constructor, but reads the record through fromJVarClient.
	 */
	public QueryFieldMetadataConverter(jVarClient jv)
			throws InvalidNestLevelException {

		init();
		fromJVarClient(jv);
	}

	/**
	 * Same as the jVar constructor, but reads the record through fromJDyn; get(JDynArray) relies
	 * on it for a non-null source.
	 */
	public QueryFieldMetadataConverter(JDynArray jd)
			throws InvalidNestLevelException {

		init();
		fromJDyn(jd);
	}

	/** getters **/
	public String getFieldName() {

		return fieldName;
	}

	public String getApplicationFieldName() {

		return applicationFieldName;
	}

	public Boolean getLanguage() {

		return language;
	}

	public String getMvGroupName() {

		return mvGroupName;
	}

	public String getSvGroupName() {

		return svGroupName;
	}

	/** setters **/
	public void setFieldName(String newFieldName) {

		fieldName = newFieldName;
	}

	public void setApplicationFieldName(String newApplicationFieldName) {

		applicationFieldName = newApplicationFieldName;
	}

	/**
	 * Takes a Boolean object, so null is accepted and is passed on unchanged by the copy methods
	 * and the toXxx methods that read this field.
	 */
	public void setLanguage(Boolean newLanguage) {

		language = newLanguage;
	}

	public void setMvGroupName(String newMvGroupName) {

		mvGroupName = newMvGroupName;
	}

	public void setSvGroupName(String newSvGroupName) {

		svGroupName = newSvGroupName;
	}

	/** dataXxx methods **/
	public void dataToConverter(QueryFieldMetadata source,
			QueryFieldMetadataConverter target) throws InvalidNestLevelException {

		// Copies the five members one to one without touching this instance's own fields, so any
		// converter can run it. Source and target must be non-null, or a NullPointerException is
		// thrown on the first getter or setter call.
		target.setFieldName(source.getFieldName());
		target.setApplicationFieldName(source.getApplicationFieldName());
		target.setLanguage(source.getLanguage());
		target.setMvGroupName(source.getMvGroupName());
		target.setSvGroupName(source.getSvGroupName());
	}

	public void dataFromConverter(QueryFieldMetadataConverter source,
			QueryFieldMetadata target) throws InvalidNestLevelException {

		// Reverse of dataToConverter; every list and array read ends with this copy from converter
		// to bean.
		target.setFieldName(source.getFieldName());
		target.setApplicationFieldName(source.getApplicationFieldName());
		target.setLanguage(source.getLanguage());
		target.setMvGroupName(source.getMvGroupName());
		target.setSvGroupName(source.getSvGroupName());
	}

	public void dataListToConverterList(List<QueryFieldMetadata> sourceList,
			List<QueryFieldMetadataConverter> targetList)
			throws InvalidNestLevelException {

		// Appends to targetList without clearing it, so entries already there stay in front; an
		// empty source adds nothing. Each element gets its own new converter, so no member value
		// carries over from one element to the next.
		for (int i = 0; i < sourceList.size(); i++) {
			QueryFieldMetadataConverter queryFieldMetadataConverter = new QueryFieldMetadataConverter();
			dataToConverter(sourceList.get(i), queryFieldMetadataConverter);
			targetList.add(queryFieldMetadataConverter);
		}
	}

	public void dataListFromConverterList(
			List<QueryFieldMetadataConverter> sourceList,
			List<QueryFieldMetadata> targetList)
			throws InvalidNestLevelException {

		// Appends in source order; a null element in sourceList makes dataFromConverter throw a
		// NullPointerException, after the earlier elements have already been added.
		for (int i = 0; i < sourceList.size(); i++) {
			QueryFieldMetadata queryFieldMetadata = new QueryFieldMetadata();
			dataFromConverter(sourceList.get(i), queryFieldMetadata);
			targetList.add(queryFieldMetadata);
		}
	}

	public void dataArrayToConverterArray(QueryFieldMetadata sourceArray[],
			QueryFieldMetadataConverter targetArray[])
			throws InvalidNestLevelException {

		// Writes index for index, so targetArray must be at least as long as sourceArray.
		// Otherwise an ArrayIndexOutOfBoundsException is thrown after the earlier slots are
		// filled. Slots beyond sourceArray.length are left as they were.
		for (int i = 0; i < sourceArray.length; i++) {
			QueryFieldMetadataConverter queryFieldMetadataConverter = new QueryFieldMetadataConverter();
			dataToConverter(sourceArray[i], queryFieldMetadataConverter);
			targetArray[i] = queryFieldMetadataConverter;
		}
	}

	public void dataArrayFromConverterArray(
			QueryFieldMetadataConverter sourceArray[],
			QueryFieldMetadata targetArray[]) throws InvalidNestLevelException {

		// Same length rule as dataArrayToConverterArray: targetArray needs at least
		// sourceArray.length slots.
		for (int i = 0; i < sourceArray.length; i++) {
			QueryFieldMetadata queryFieldMetadata = new QueryFieldMetadata();
			dataFromConverter(sourceArray[i], queryFieldMetadata);
			targetArray[i] = queryFieldMetadata;
		}
	}

	/** jVar methods **/
	public void fromJVar(jVar jv) throws InvalidNestLevelException {

		// Reads the top-level record into this converter's own fields. The setters run in position
		// order 1 to 5, so if a read throws, the members already set keep their new values.
		JVarUtils utils = new JVarUtils();
		setFieldName(utils.getString(jv, FIELDNAME_INDEX));
		setApplicationFieldName(utils
				.getString(jv, APPLICATIONFIELDNAME_INDEX));
		setLanguage(utils.getBoolean(jv, LANGUAGE_INDEX));
		setMvGroupName(utils.getString(jv, MVGROUPNAME_INDEX));
		setSvGroupName(utils.getString(jv, SVGROUPNAME_INDEX));
	}

	public void fromJVar(QueryFieldMetadata queryFieldMetadata, jVar jv)
			throws InvalidNestLevelException {

		// Fills the bean it is given rather than this converter, whose fields stay unchanged.
		JVarUtils utils = new JVarUtils();
		queryFieldMetadata.setFieldName(utils.getString(jv, FIELDNAME_INDEX));
		queryFieldMetadata.setApplicationFieldName(utils.getString(jv,
				APPLICATIONFIELDNAME_INDEX));
		queryFieldMetadata.setLanguage(utils.getBoolean(jv, LANGUAGE_INDEX));
		queryFieldMetadata.setMvGroupName(utils.getString(jv,
				MVGROUPNAME_INDEX));
		queryFieldMetadata.setSvGroupName(utils.getString(jv,
				SVGROUPNAME_INDEX));
	}

	public void fromJVar(QueryFieldMetadata queryFieldMetadata, jVar jv,
			int fieldNum) throws InvalidNestLevelException {

		// Reads a record nested one level down: each member comes from position fieldNum, then the
		// sub-position given by its index constant. For fieldNum 4, fieldName is read at 4 then 1,
		// and svGroupName at 4 then 5.
		JVarUtils utils = new JVarUtils();
		queryFieldMetadata.setFieldName(utils.getString(jv, fieldNum,
				FIELDNAME_INDEX));
		queryFieldMetadata.setApplicationFieldName(utils.getString(jv,
				fieldNum, APPLICATIONFIELDNAME_INDEX));
		queryFieldMetadata.setLanguage(utils.getBoolean(jv, fieldNum,
				LANGUAGE_INDEX));
		queryFieldMetadata.setMvGroupName(utils.getString(jv, fieldNum,
				MVGROUPNAME_INDEX));
		queryFieldMetadata.setSvGroupName(utils.getString(jv, fieldNum,
				SVGROUPNAME_INDEX));
	}

	public void fromJVar(QueryFieldMetadata queryFieldMetadata, jVar jv,
			int fieldNum, int mvNum) throws InvalidNestLevelException {

		// Reads two levels down, from fieldNum, then mvNum, then the member's index constant. The
		// jVarClient and JDynArray overloads that take two numbers use the same order.
		JVarUtils utils = new JVarUtils();
		queryFieldMetadata.setFieldName(utils.getString(jv, fieldNum, mvNum,
				FIELDNAME_INDEX));
		queryFieldMetadata.setApplicationFieldName(utils.getString(jv,
				fieldNum, mvNum, APPLICATIONFIELDNAME_INDEX));
		queryFieldMetadata.setLanguage(utils.getBoolean(jv, fieldNum, mvNum,
				LANGUAGE_INDEX));
		queryFieldMetadata.setMvGroupName(utils.getString(jv, fieldNum, mvNum,
				MVGROUPNAME_INDEX));
		queryFieldMetadata.setSvGroupName(utils.getString(jv, fieldNum, mvNum,
				SVGROUPNAME_INDEX));
	}

	public void fromJVar(List<QueryFieldMetadata> queryFieldMetadataList,
			jVar jv) throws InvalidNestLevelException {

		// Reads the records into temporary converters, then copies them into beans appended to
		// queryFieldMetadataList. The blank converter argument is a JVarObject, the interface
		// whose get(jVar) this class implements below.
		JVarUtils utils = new JVarUtils();
		List<QueryFieldMetadataConverter> queryFieldMetadataConverterList = new ArrayList<QueryFieldMetadataConverter>();
		utils.getJVarObjectList(jv, queryFieldMetadataConverterList,
				new QueryFieldMetadataConverter());
		dataListFromConverterList(queryFieldMetadataConverterList,
				queryFieldMetadataList);
	}

	public void fromJVar(List<QueryFieldMetadata> queryFieldMetadataList,
			jVar jv, int fieldNum) throws InvalidNestLevelException {

		// Same as the list read above, except the records come from under fieldNum instead of the
		// top level.
		JVarUtils utils = new JVarUtils();
		List<QueryFieldMetadataConverter> queryFieldMetadataConverterList = new ArrayList<QueryFieldMetadataConverter>();
		utils.getJVarObjectList(jv, fieldNum, queryFieldMetadataConverterList,
				new QueryFieldMetadataConverter());
		dataListFromConverterList(queryFieldMetadataConverterList,
				queryFieldMetadataList);
	}

	public void fromJVar(QueryFieldMetadata[] queryFieldMetadataArray, jVar jv)
			throws InvalidNestLevelException {

		// The converter array is sized from the number of attributes in jv, one record per
		// attribute. dataArrayFromConverterArray then writes that many slots, so
		// queryFieldMetadataArray must be at least that long; for a jv with 3 attributes, slots 0
		// to 2 are written.
		JVarUtils utils = new JVarUtils();
		QueryFieldMetadataConverter[] queryFieldMetadataConverterArray = new QueryFieldMetadataConverter[utils
				.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, queryFieldMetadataConverterArray,
				new QueryFieldMetadataConverter());
		dataArrayFromConverterArray(queryFieldMetadataConverterArray,
				queryFieldMetadataArray);
	}

	public void fromJVar(QueryFieldMetadata[] queryFieldMetadataArray, jVar jv,
			int fieldNum) throws InvalidNestLevelException {

		// Sized by the number of values under fieldNum, so the caller's array needs at least that
		// many slots.
		JVarUtils utils = new JVarUtils();
		QueryFieldMetadataConverter[] queryFieldMetadataConverterArray = new QueryFieldMetadataConverter[utils
				.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, queryFieldMetadataConverterArray,
				new QueryFieldMetadataConverter());
		dataArrayFromConverterArray(queryFieldMetadataConverterArray,
				queryFieldMetadataArray);
	}

	public jVar toJVar() throws InvalidNestLevelException {

		// Writes this converter's own fields, not a bean, into a new jVar from the factory, each
		// at its index constant; fromJVar(jVar) reads them back from the same positions.
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, FIELDNAME_INDEX, fieldName);
		utils.setValue(jv, APPLICATIONFIELDNAME_INDEX, applicationFieldName);
		utils.setValue(jv, LANGUAGE_INDEX, language);
		utils.setValue(jv, MVGROUPNAME_INDEX, mvGroupName);
		utils.setValue(jv, SVGROUPNAME_INDEX, svGroupName);
		return jv;
	}

	public jVar toJVar(QueryFieldMetadata queryFieldMetadata)
			throws InvalidNestLevelException {

		// Same layout as toJVar(), but the values come from the given bean; this converter's
		// fields are neither read nor changed.
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, FIELDNAME_INDEX, queryFieldMetadata.getFieldName());
		utils.setValue(jv, APPLICATIONFIELDNAME_INDEX,
				queryFieldMetadata.getApplicationFieldName());
		utils.setValue(jv, LANGUAGE_INDEX, queryFieldMetadata.getLanguage());
		utils.setValue(jv, MVGROUPNAME_INDEX,
				queryFieldMetadata.getMvGroupName());
		utils.setValue(jv, SVGROUPNAME_INDEX,
				queryFieldMetadata.getSvGroupName());
		return jv;
	}

	public jVar toJVar(List<QueryFieldMetadata> queryFieldMetadataList)
			throws InvalidNestLevelException {

		// Element i goes to position i + 1, since positions count from 1; a list of three records
		// fills positions 1, 2 and 3 with one converter each. An empty list returns the fresh jVar
		// with nothing set.
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < queryFieldMetadataList.size(); i++) {
			QueryFieldMetadataConverter queryFieldMetadataConverter = new QueryFieldMetadataConverter();
			dataToConverter(queryFieldMetadataList.get(i),
					queryFieldMetadataConverter);
			utils.setValue(jv, i + 1, queryFieldMetadataConverter);
		}
		return jv;
	}

	public jVar toJVar(QueryFieldMetadata[] queryFieldMetadataArray)
			throws InvalidNestLevelException {

		// Array form of the list write above, with the same i + 1 positions; a null element makes
		// dataToConverter throw a NullPointerException.
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < queryFieldMetadataArray.length; i++) {
			QueryFieldMetadataConverter queryFieldMetadataConverter = new QueryFieldMetadataConverter();
			dataToConverter(queryFieldMetadataArray[i],
					queryFieldMetadataConverter);
			utils.setValue(jv, i + 1, queryFieldMetadataConverter);
		}
		return jv;
	}

	public JVarObject get(jVar jv) throws InvalidNestLevelException {

		// A null source yields a blank record with empty strings and false rather than null, so
		// the caller gets a usable object either way.
		if (jv == null) {
			return new QueryFieldMetadataConverter();
		}
		return new QueryFieldMetadataConverter(jv);
	}

	/** jVarClient methods **/
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

		// Takes the utility from JVarClientUtils.getInstance() for each member instead of creating
		// one utility object per call as the jVar methods do; otherwise the reads match
		// fromJVar(jVar), in the same position order.
		setFieldName(JVarClientUtils.getInstance().getString(jv,
				FIELDNAME_INDEX));
		setApplicationFieldName(JVarClientUtils.getInstance().getString(jv,
				APPLICATIONFIELDNAME_INDEX));
		setLanguage(JVarClientUtils.getInstance().getBoolean(jv, LANGUAGE_INDEX));
		setMvGroupName(JVarClientUtils.getInstance().getString(jv,
				MVGROUPNAME_INDEX));
		setSvGroupName(JVarClientUtils.getInstance().getString(jv,
				SVGROUPNAME_INDEX));
	}

	public void fromJVarClient(QueryFieldMetadata queryFieldMetadata,
			jVarClient jv) throws InvalidNestLevelException {

		// Writes into the bean it is given, leaving this converter's fields unchanged.
		queryFieldMetadata.setFieldName(JVarClientUtils.getInstance()
				.getString(jv, FIELDNAME_INDEX));
		queryFieldMetadata.setApplicationFieldName(JVarClientUtils
				.getInstance().getString(jv, APPLICATIONFIELDNAME_INDEX));
		queryFieldMetadata.setLanguage(JVarClientUtils.getInstance().getBoolean(
				jv, LANGUAGE_INDEX));
		queryFieldMetadata.setMvGroupName(JVarClientUtils.getInstance()
				.getString(jv, MVGROUPNAME_INDEX));
		queryFieldMetadata.setSvGroupName(JVarClientUtils.getInstance()
				.getString(jv, SVGROUPNAME_INDEX));
	}

	public void fromJVarClient(QueryFieldMetadata queryFieldMetadata,
			jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		// One level down: position fieldNum, then the member's index constant.
		queryFieldMetadata.setFieldName(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, FIELDNAME_INDEX));
		queryFieldMetadata.setApplicationFieldName(JVarClientUtils
				.getInstance().getString(jv, fieldNum,
						APPLICATIONFIELDNAME_INDEX));
		queryFieldMetadata.setLanguage(JVarClientUtils.getInstance().getBoolean(
				jv, fieldNum, LANGUAGE_INDEX));
		queryFieldMetadata.setMvGroupName(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, MVGROUPNAME_INDEX));
		queryFieldMetadata.setSvGroupName(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, SVGROUPNAME_INDEX));
	}

	public void fromJVarClient(QueryFieldMetadata queryFieldMetadata,
			jVarClient jv, int fieldNum, int mvNum)
			throws InvalidNestLevelException {

		// Two levels down, in the order fieldNum, mvNum, then the member's index constant.
		queryFieldMetadata.setFieldName(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
		queryFieldMetadata.setApplicationFieldName(JVarClientUtils
				.getInstance().getString(jv, fieldNum, mvNum,
						APPLICATIONFIELDNAME_INDEX));
		queryFieldMetadata.setLanguage(JVarClientUtils.getInstance().getBoolean(
				jv, fieldNum, mvNum, LANGUAGE_INDEX));
		queryFieldMetadata.setMvGroupName(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, mvNum, MVGROUPNAME_INDEX));
		queryFieldMetadata.setSvGroupName(JVarClientUtils.getInstance()
				.getString(jv, fieldNum, mvNum, SVGROUPNAME_INDEX));
	}

	public void fromJVarClient(List<QueryFieldMetadata> queryFieldMetadataList,
			jVarClient jv) throws InvalidNestLevelException {

		// Appends the records to the caller's list, as the jVar list read does, without clearing
		// it first.
		List<QueryFieldMetadataConverter> queryFieldMetadataConverterList = new ArrayList<QueryFieldMetadataConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,
				queryFieldMetadataConverterList,
				new QueryFieldMetadataConverter());
		dataListFromConverterList(queryFieldMetadataConverterList,
				queryFieldMetadataList);
	}

	public void fromJVarClient(List<QueryFieldMetadata> queryFieldMetadataList,
			jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		List<QueryFieldMetadataConverter> queryFieldMetadataConverterList = new ArrayList<QueryFieldMetadataConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum,
				queryFieldMetadataConverterList,
				new QueryFieldMetadataConverter());
		dataListFromConverterList(queryFieldMetadataConverterList,
				queryFieldMetadataList);
	}

	public void fromJVarClient(QueryFieldMetadata[] queryFieldMetadataArray,
			jVarClient jv) throws InvalidNestLevelException {

		// One record per attribute of jv; the caller's array must hold at least as many entries as
		// getNumberOfAttributes returns.
		QueryFieldMetadataConverter[] queryFieldMetadataConverterArray = new QueryFieldMetadataConverter[JVarClientUtils
				.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,
				queryFieldMetadataConverterArray,
				new QueryFieldMetadataConverter());
		dataArrayFromConverterArray(queryFieldMetadataConverterArray,
				queryFieldMetadataArray);
	}

	public void fromJVarClient(QueryFieldMetadata[] queryFieldMetadataArray,
			jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		// One record per value under fieldNum; the caller's array needs at least that many slots.
		QueryFieldMetadataConverter[] queryFieldMetadataConverterArray = new QueryFieldMetadataConverter[JVarClientUtils
				.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum,
				queryFieldMetadataConverterArray,
				new QueryFieldMetadataConverter());
		dataArrayFromConverterArray(queryFieldMetadataConverterArray,
				queryFieldMetadataArray);
	}

	public jVarClient toJVarClient() throws InvalidNestLevelException {

		// Builds a new jVarClient from jVarClientFactory using the same five positions as
		// toJVar(), so records written by either method share one layout.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, fieldName);
		JVarClientUtils.getInstance().setValue(jv, APPLICATIONFIELDNAME_INDEX,
				applicationFieldName);
		JVarClientUtils.getInstance().setValue(jv, LANGUAGE_INDEX, language);
		JVarClientUtils.getInstance().setValue(jv, MVGROUPNAME_INDEX,
				mvGroupName);
		JVarClientUtils.getInstance().setValue(jv, SVGROUPNAME_INDEX,
				svGroupName);
		return jv;
	}

	public jVarClient toJVarClient(QueryFieldMetadata queryFieldMetadata)
			throws InvalidNestLevelException {

		// Same layout as toJVarClient(), taken from the bean instead of this converter's fields.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX,
				queryFieldMetadata.getFieldName());
		JVarClientUtils.getInstance().setValue(jv, APPLICATIONFIELDNAME_INDEX,
				queryFieldMetadata.getApplicationFieldName());
		JVarClientUtils.getInstance().setValue(jv, LANGUAGE_INDEX,
				queryFieldMetadata.getLanguage());
		JVarClientUtils.getInstance().setValue(jv, MVGROUPNAME_INDEX,
				queryFieldMetadata.getMvGroupName());
		JVarClientUtils.getInstance().setValue(jv, SVGROUPNAME_INDEX,
				queryFieldMetadata.getSvGroupName());
		return jv;
	}

	public jVarClient toJVarClient(
			List<QueryFieldMetadata> queryFieldMetadataList)
			throws InvalidNestLevelException {

		// Positions run from 1, so list element i is stored at i + 1; an empty list returns the
		// new jVarClient untouched.
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < queryFieldMetadataList.size(); i++) {
			QueryFieldMetadataConverter queryFieldMetadataConverter = new QueryFieldMetadataConverter();
			dataToConverter(queryFieldMetadataList.get(i),
					queryFieldMetadataConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1,
					queryFieldMetadataConverter);
		}
		return jv;
	}

	public jVarClient toJVarClient(QueryFieldMetadata[] queryFieldMetadataArray)
			throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		// Array form of the list write above, with the same i + 1 positions.
		for (int i = 0; i < queryFieldMetadataArray.length; i++) {
			QueryFieldMetadataConverter queryFieldMetadataConverter = new QueryFieldMetadataConverter();
			dataToConverter(queryFieldMetadataArray[i],
					queryFieldMetadataConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1,
					queryFieldMetadataConverter);
		}
		return jv;
	}

	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {

		// A null source yields a blank record rather than null, matching get(jVar).
		if (jv == null) {
			return new QueryFieldMetadataConverter();
		}
		return new QueryFieldMetadataConverter(jv);
	}

	/** JDynArray methods **/
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

		// Reads this converter's own fields from the top-level attributes of jd; the JDynArray
		// constructor and get(JDynArray) rely on this method.
		setFieldName(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
		setApplicationFieldName(JDynUtils.getInstance().getString(jd,
				APPLICATIONFIELDNAME_INDEX));
		setLanguage(JDynUtils.getInstance().getBoolean(jd, LANGUAGE_INDEX));
		setMvGroupName(JDynUtils.getInstance()
				.getString(jd, MVGROUPNAME_INDEX));
		setSvGroupName(JDynUtils.getInstance()
				.getString(jd, SVGROUPNAME_INDEX));
	}

	public void fromJDyn(QueryFieldMetadata queryFieldMetadata, JDynArray jd)
			throws InvalidNestLevelException {

		// Fills the bean from the top-level attributes of jd, leaving this converter unchanged.
		queryFieldMetadata.setFieldName(JDynUtils.getInstance().getString(jd,
				FIELDNAME_INDEX));
		queryFieldMetadata.setApplicationFieldName(JDynUtils.getInstance()
				.getString(jd, APPLICATIONFIELDNAME_INDEX));
		queryFieldMetadata.setLanguage(JDynUtils.getInstance().getBoolean(jd,
				LANGUAGE_INDEX));
		queryFieldMetadata.setMvGroupName(JDynUtils.getInstance().getString(jd,
				MVGROUPNAME_INDEX));
		queryFieldMetadata.setSvGroupName(JDynUtils.getInstance().getString(jd,
				SVGROUPNAME_INDEX));
	}

	public void fromJDyn(QueryFieldMetadata queryFieldMetadata, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {

		// One level down: field fieldNum, then the member's index constant as the value position.
		queryFieldMetadata.setFieldName(JDynUtils.getInstance().getString(jd,
				fieldNum, FIELDNAME_INDEX));
		queryFieldMetadata.setApplicationFieldName(JDynUtils.getInstance()
				.getString(jd, fieldNum, APPLICATIONFIELDNAME_INDEX));
		queryFieldMetadata.setLanguage(JDynUtils.getInstance().getBoolean(jd,
				fieldNum, LANGUAGE_INDEX));
		queryFieldMetadata.setMvGroupName(JDynUtils.getInstance().getString(jd,
				fieldNum, MVGROUPNAME_INDEX));
		queryFieldMetadata.setSvGroupName(JDynUtils.getInstance().getString(jd,
				fieldNum, SVGROUPNAME_INDEX));
	}

	public void fromJDyn(QueryFieldMetadata queryFieldMetadata, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {

		// Two levels down: the member's index constant is the subvalue position under fieldNum and
		// valueNum.
		queryFieldMetadata.setFieldName(JDynUtils.getInstance().getString(jd,
				fieldNum, valueNum, FIELDNAME_INDEX));
		queryFieldMetadata.setApplicationFieldName(JDynUtils.getInstance()
				.getString(jd, fieldNum, valueNum,
						APPLICATIONFIELDNAME_INDEX));
		queryFieldMetadata.setLanguage(JDynUtils.getInstance().getBoolean(jd,
				fieldNum, valueNum, LANGUAGE_INDEX));
		queryFieldMetadata.setMvGroupName(JDynUtils.getInstance().getString(jd,
				fieldNum, valueNum, MVGROUPNAME_INDEX));
		queryFieldMetadata.setSvGroupName(JDynUtils.getInstance().getString(jd,
				fieldNum, valueNum, SVGROUPNAME_INDEX));
	}

	public void fromJDyn(List<QueryFieldMetadata> queryFieldMetadataList,
			JDynArray jd) throws InvalidNestLevelException {

		// Appends to the caller's list, as the other list reads do.
		List<QueryFieldMetadataConverter> queryFieldMetadataConverterList = new ArrayList<QueryFieldMetadataConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd,
				queryFieldMetadataConverterList,
				new QueryFieldMetadataConverter());
		dataListFromConverterList(queryFieldMetadataConverterList,
				queryFieldMetadataList);
	}

	public void fromJDyn(List<QueryFieldMetadata> queryFieldMetadataList,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// Same as the list read above, with the records taken from under fieldNum.
		List<QueryFieldMetadataConverter> queryFieldMetadataConverterList = new ArrayList<QueryFieldMetadataConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum,
				queryFieldMetadataConverterList,
				new QueryFieldMetadataConverter());
		dataListFromConverterList(queryFieldMetadataConverterList,
				queryFieldMetadataList);
	}

	public void fromJDyn(List<QueryFieldMetadata> queryFieldMetadataList,
			JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// Same again, with the records taken from under fieldNum and valueNum.
		List<QueryFieldMetadataConverter> queryFieldMetadataConverterList = new ArrayList<QueryFieldMetadataConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,
				queryFieldMetadataConverterList,
				new QueryFieldMetadataConverter());
		dataListFromConverterList(queryFieldMetadataConverterList,
				queryFieldMetadataList);
	}

	public void fromJDyn(QueryFieldMetadata[] queryFieldMetadataArray,
			JDynArray jd) throws InvalidNestLevelException {

		// Sized by calling getNumberOfAttributes on the JDynArray itself rather than through the
		// utility, unlike the jVar and jVarClient array reads; the caller's array must be at least
		// that long.
		QueryFieldMetadataConverter[] queryFieldMetadataConverterArray = new QueryFieldMetadataConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd,
				queryFieldMetadataConverterArray,
				new QueryFieldMetadataConverter());
		dataArrayFromConverterArray(queryFieldMetadataConverterArray,
				queryFieldMetadataArray);
	}

	public void fromJDyn(QueryFieldMetadata[] queryFieldMetadataArray,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// One record per value under fieldNum, so the caller's array needs at least
		// getNumberOfValues(fieldNum) slots.
		QueryFieldMetadataConverter[] queryFieldMetadataConverterArray = new QueryFieldMetadataConverter[jd
				.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum,
				queryFieldMetadataConverterArray,
				new QueryFieldMetadataConverter());
		dataArrayFromConverterArray(queryFieldMetadataConverterArray,
				queryFieldMetadataArray);
	}

	public void fromJDyn(QueryFieldMetadata[] queryFieldMetadataArray,
			JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// The subvalues under fieldNum and valueNum hold the members of one record, so at most one
		// element is read, into index 0. The caller must pass an array of at least one entry when
		// a subvalue is present, or the store throws ArrayIndexOutOfBoundsException.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			QueryFieldMetadata queryFieldMetadata = new QueryFieldMetadata();
			fromJDyn(queryFieldMetadata, jd, fieldNum, valueNum);
			queryFieldMetadataArray[i - 1] = queryFieldMetadata;
		}
	}

	public JDynArray toJDyn() throws InvalidNestLevelException {

		// Passes the raw field values to setValue, including the Boolean flag.
		// toJDyn(QueryFieldMetadata) differs: it first turns each member into a string with
		// getStringValue.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, fieldName);
		JDynUtils.getInstance().setValue(jd, APPLICATIONFIELDNAME_INDEX,
				applicationFieldName);
		JDynUtils.getInstance().setValue(jd, LANGUAGE_INDEX, language);
		JDynUtils.getInstance().setValue(jd, MVGROUPNAME_INDEX, mvGroupName);
		JDynUtils.getInstance().setValue(jd, SVGROUPNAME_INDEX, svGroupName);
		return jd;
	}

	public JDynArray toJDyn(QueryFieldMetadata queryFieldMetadata)
			throws InvalidNestLevelException {

		// Every member, the Boolean flag included, goes through getStringValue before it is
		// stored.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(
						queryFieldMetadata.getFieldName()));
		JDynUtils.getInstance().setValue(
				jd,
				APPLICATIONFIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(
						queryFieldMetadata.getApplicationFieldName()));
		JDynUtils.getInstance().setValue(jd, LANGUAGE_INDEX,
				JDynUtils.getInstance()
						.getStringValue(queryFieldMetadata.getLanguage()));
		JDynUtils.getInstance().setValue(jd, MVGROUPNAME_INDEX,
				JDynUtils.getInstance()
						.getStringValue(queryFieldMetadata.getMvGroupName()));
		JDynUtils.getInstance().setValue(jd, SVGROUPNAME_INDEX,
				JDynUtils.getInstance()
						.getStringValue(queryFieldMetadata.getSvGroupName()));
		return jd;
	}

	public void toJDyn(QueryFieldMetadata queryFieldMetadata, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {

		// Writes one record at fieldNum, each member at the sub-position of its index constant.
		// toJDyn(array) calls this with fieldNum set to i + 1, so the second element's language
		// lands at field 2, position 3.
		JDynUtils.getInstance().setValue(
				jd,
				fieldNum,
				FIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(
						queryFieldMetadata.getFieldName()));
		JDynUtils.getInstance().setValue(
				jd,
				fieldNum,
				APPLICATIONFIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(
						queryFieldMetadata.getApplicationFieldName()));
		JDynUtils.getInstance().setValue(
				jd,
				fieldNum,
				LANGUAGE_INDEX,
				JDynUtils.getInstance().getStringValue(
						queryFieldMetadata.getLanguage()));
		JDynUtils.getInstance().setValue(
				jd,
				fieldNum,
				MVGROUPNAME_INDEX,
				JDynUtils.getInstance().getStringValue(
						queryFieldMetadata.getMvGroupName()));
		JDynUtils.getInstance().setValue(
				jd,
				fieldNum,
				SVGROUPNAME_INDEX,
				JDynUtils.getInstance().getStringValue(
						queryFieldMetadata.getSvGroupName()));
	}

	public void toJDyn(QueryFieldMetadata queryFieldMetadata, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {

		// Writes two levels down. toJDyn(array, jd, fieldNum) calls this with valueNum set to i +
		// 1, so for fieldNum 6 the first element's fieldName goes to 6, 1, 1.
		JDynUtils.getInstance().setValue(
				jd,
				fieldNum,
				valueNum,
				FIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(
						queryFieldMetadata.getFieldName()));
		JDynUtils.getInstance().setValue(
				jd,
				fieldNum,
				valueNum,
				APPLICATIONFIELDNAME_INDEX,
				JDynUtils.getInstance().getStringValue(
						queryFieldMetadata.getApplicationFieldName()));
		JDynUtils.getInstance().setValue(
				jd,
				fieldNum,
				valueNum,
				LANGUAGE_INDEX,
				JDynUtils.getInstance().getStringValue(
						queryFieldMetadata.getLanguage()));
		JDynUtils.getInstance().setValue(
				jd,
				fieldNum,
				valueNum,
				MVGROUPNAME_INDEX,
				JDynUtils.getInstance().getStringValue(
						queryFieldMetadata.getMvGroupName()));
		JDynUtils.getInstance().setValue(
				jd,
				fieldNum,
				valueNum,
				SVGROUPNAME_INDEX,
				JDynUtils.getInstance().getStringValue(
						queryFieldMetadata.getSvGroupName()));
	}

	public JDynArray toJDyn(List<QueryFieldMetadata> queryFieldMetadataList)
			throws InvalidNestLevelException {

		// The list form writes through temporary converters and setJDynObjectList. The array form
		// of toJDyn writes each record directly with toJDyn(bean, jd, i + 1).
		JDynArray jd = new JDynArray();
		List<QueryFieldMetadataConverter> queryFieldMetadataConverterList = new ArrayList<QueryFieldMetadataConverter>();
		dataListToConverterList(queryFieldMetadataList,
				queryFieldMetadataConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd,
				queryFieldMetadataConverterList);
		return jd;
	}

	public void toJDyn(List<QueryFieldMetadata> queryFieldMetadataList,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// Writes into the caller's jd under fieldNum instead of returning a new array.
		List<QueryFieldMetadataConverter> queryFieldMetadataConverterList = new ArrayList<QueryFieldMetadataConverter>();
		dataListToConverterList(queryFieldMetadataList,
				queryFieldMetadataConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum,
				queryFieldMetadataConverterList);
	}

	public void toJDyn(List<QueryFieldMetadata> queryFieldMetadataList,
			JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// At this depth a record's members are already subvalues, so a list of records has no
		// lower level to use. Any non-empty list raises InvalidNestLevelException through
		// illegalNestLevel and nothing is written. An empty list inserts an empty string at
		// fieldNum, valueNum, position 1.
		if (queryFieldMetadataList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	public JDynArray toJDyn(QueryFieldMetadata[] queryFieldMetadataArray)
			throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		// Element i becomes record i + 1, so a two-element array fills fields 1 and 2, each
		// holding its five members one level down. A null element fails with a
		// NullPointerException when its getters are called.
		for (int i = 0; i < queryFieldMetadataArray.length; i++) {
			toJDyn(queryFieldMetadataArray[i], jd, i + 1);
		}
		return jd;
	}

	public void toJDyn(QueryFieldMetadata[] queryFieldMetadataArray,
			JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// Element i is written at value i + 1 under fieldNum, with its members one level below
		// that.
		for (int i = 0; i < queryFieldMetadataArray.length; i++) {

			toJDyn(queryFieldMetadataArray[i], jd, fieldNum, i + 1);
		}
	}

	public void toJDyn(QueryFieldMetadata[] queryFieldMetadataArray,
			JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// Same rule as the list form: a non-empty array raises InvalidNestLevelException before
		// anything is written, and an empty array inserts an empty string at fieldNum, valueNum,
		// position 1.
		if (queryFieldMetadataArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	public void illegalNestLevel(String errorMessage)
			throws InvalidNestLevelException {

		// Throws on every call; the void return type lets the nested-write methods call it as a
		// plain statement in an if branch.
		throw new InvalidNestLevelException(errorMessage);
	}

	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {

		// Same null handling as the other get methods: a blank record instead of null.
		if (jd == null) {
			return new QueryFieldMetadataConverter();
		}
		return new QueryFieldMetadataConverter(jd);
	}
}
