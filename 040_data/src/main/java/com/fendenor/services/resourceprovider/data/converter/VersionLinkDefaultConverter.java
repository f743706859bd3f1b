package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.VersionLinkDefault;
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
 * Converts a pair of strings, application and recordId, between the plain VersionLinkDefault model
 * and three multi-value forms: jVar, jVarClient and JDynArray. Every form stores application at
 * position 1 and recordId at position 2. Most methods read and write only their parameters and
 * never the instance fields, so any instance, even an empty one, can act as the converter.
 */
public class VersionLinkDefaultConverter implements JVarObject, JVarClientObject,
		JDynObject {

	/**
	 * These 1-based positions fix the wire layout of one object. Every to* and from* method relies
	 * on the same pair, so changing one value changes what all three forms read and write.
	 */
	final int APPLICATION_INDEX = 1;
	final int RECORDID_INDEX = 2;

	private String application;
	private String recordId;

	/**
	 * Fields start as empty strings, never null, until a setter or a from* call replaces them.
	 */
	public VersionLinkDefaultConverter() {
		init();
	}

	private void init() {
		this.application = "";
		this.recordId = "";
	}

	/**
	 * init runs first, so that fields hold empty strings, not null, before fromJVar overwrites
	 * them.
	 */
	public VersionLinkDefaultConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	/**
	 * init runs before fromJVarClient, for the same reason as in the jVar constructor.
	 */
	public VersionLinkDefaultConverter(jVarClient jv)
			throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	/**
	 * init runs before fromJDyn, for the same reason as in the jVar constructor.
	 */
	public VersionLinkDefaultConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	/**
	 * @return the application
	 */
	public String getApplication() {
		return application;
	}

	/**
	 * @return the recordId
	 */
	public String getRecordId() {
		return recordId;
	}

	/**
	 * @param newApplication
	 *            the application to set
	 */
	public void setApplication(String newApplication) {
		this.application = newApplication;
	}

	/**
	 * @param newRecordId
	 *            the recordId to set
	 */
	public void setRecordId(String newRecordId) {
		this.recordId = newRecordId;
	}

	/**
	 * Data Element to Data Converter Conversion
	 * 
	 * @param source
	 *            VersionLinkDefault object Source VersionLinkDefault object
	 * @param target
	 *            VersionLinkDefaultConverter Target VersionLinkDefaultConverter
	 *            object
	 * @throws InvalidNestLevelException 
	 */
	public void dataToConverter(VersionLinkDefault source,
			VersionLinkDefaultConverter target) throws InvalidNestLevelException {
		// Only the two fields are copied. The target is written and this instance is not used.
		target.setApplication(source.getApplication());
		target.setRecordId(source.getRecordId());
	}

	/**
	 * Data Converter to Data Element Conversion
	 * 
	 * @param source
	 *            VersionLinkDefaultConverter Source VersionLinkDefaultConverter
	 *            object
	 * @param target
	 *            VersionLinkDefault object Target VersionLinkDefault object
	 * @throws InvalidNestLevelException 
	 */
	public void dataFromConverter(VersionLinkDefaultConverter source,
			VersionLinkDefault target) throws InvalidNestLevelException {
		// Only the two fields are copied into the target model. The source converter is left
		// unchanged.
		target.setApplication(source.getApplication());
		target.setRecordId(source.getRecordId());
	}

	/**
	 * Data Element List to Data Converter List Conversion
	 * 
	 * @param sourceList
	 *            List of VersionLinkDefault objects Source List of
	 *            VersionLinkDefault objects
	 * @param targetList
	 *            List of VersionLinkDefaultConverter objects Target List of
	 *            VersionLinkDefaultConverter objects
	 * @throws InvalidNestLevelException 
	 */
	public void dataListToConverterList(List<VersionLinkDefault> sourceList,
			List<VersionLinkDefaultConverter> targetList) throws InvalidNestLevelException {
		// Converted entries are appended, and existing contents of targetList are kept. An empty
		// source adds nothing.
		for (int i = 0; i < sourceList.size(); i++) {
			VersionLinkDefaultConverter versionLinkDefaultConverter = new VersionLinkDefaultConverter();
			dataToConverter(sourceList.get(i), versionLinkDefaultConverter);
			targetList.add(versionLinkDefaultConverter);
		}
	}

	/**
	 * Data Converter List to Data Element List Conversion
	 * 
	 * @param sourceList
	 *            List of VersionLinkDefaultConverter objects
	 *            Source List of VersionLinkDefaultConverter objects
	 * @param targetList
	 *            List of VersionLinkDefault objects Target List of
	 *            VersionLinkDefault objects
	 * @throws InvalidNestLevelException 
	 */
	public void dataListFromConverterList(List<VersionLinkDefaultConverter> sourceList,
			List<VersionLinkDefault> targetList) throws InvalidNestLevelException {
		// Models are appended to targetList in source order. Existing entries stay in place.
		for (int i = 0; i < sourceList.size(); i++) {
			VersionLinkDefault versionLinkDefault = new VersionLinkDefault();
			dataFromConverter(sourceList.get(i), versionLinkDefault);
			targetList.add(versionLinkDefault);
		}
	}

	/**
	 * Data Element Array to Data Converter Array Conversion
	 * 
	 * @param sourceArray
	 *            Array of VersionLinkDefault objects Source Array of
	 *            VersionLinkDefault objects
	 * @param targetArray
	 *            Array of VersionLinkDefaultConverter objects Target Array of
	 *            VersionLinkDefaultConverter objects
	 * @throws InvalidNestLevelException 
	 */
	public void dataArrayToConverterArray(VersionLinkDefault[] sourceArray,
			VersionLinkDefaultConverter[] targetArray) throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray. Slots past sourceArray.length are
		// left as they were.
		for (int i = 0; i < sourceArray.length; i++) {
			VersionLinkDefaultConverter versionLinkDefaultConverter = new VersionLinkDefaultConverter();
			dataToConverter(sourceArray[i], versionLinkDefaultConverter);
			targetArray[i] = versionLinkDefaultConverter;
		}
	}

	/**
	 * Data Converter Array to Data Element Array Conversion
	 * 
	 * @param sourceArray
	 *            Array of VersionLinkDefaultConverter objects
	 *            Source Array of VersionLinkDefaultConverter objects
	 * @param targetArray
	 *            Array of VersionLinkDefault objects Target Array of
	 *            VersionLinkDefault objects
	 * @throws InvalidNestLevelException 
	 */
	public void dataArrayFromConverterArray(
			VersionLinkDefaultConverter[] sourceArray, VersionLinkDefault[] targetArray) throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray, or the store below throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < sourceArray.length; i++) {
			VersionLinkDefault versionLinkDefault = new VersionLinkDefault();
			dataFromConverter(sourceArray[i], versionLinkDefault);
			targetArray[i] = versionLinkDefault;
		}
	}

	/**
	 * JVar to Java Conversion
	 * 
	 * @param jv
	 *            jVar object
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		setApplication(utils.getString(jv, APPLICATION_INDEX));
		setRecordId(utils.getString(jv, RECORDID_INDEX));
	}

	/**
	 * JVar to Java Conversion
	 * 
	 * @param dataModel
	 *            VersionLinkDefault object
	 * @param jv
	 *            jVar object
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(VersionLinkDefault dataModel, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		dataModel.setApplication(utils.getString(jv, APPLICATION_INDEX));
		dataModel.setRecordId(utils.getString(jv, RECORDID_INDEX));
	}

	/**
	 * JVar to Java Conversion
	 * 
	 * @param dataModel
	 *            VersionLinkDefault object
	 * @param jv
	 *            jVar object
	 * @param fieldNum
	 *            field number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(VersionLinkDefault dataModel, jVar jv, int fieldNum) throws InvalidNestLevelException {
		// Reads application and recordId as values 1 and 2 inside field fieldNum.
		JVarUtils utils = new JVarUtils();
		dataModel.setApplication(utils.getString(jv, fieldNum, APPLICATION_INDEX));
		dataModel.setRecordId(utils.getString(jv, fieldNum, RECORDID_INDEX));
	}

	/**
	 * JVar to Java Conversion
	 * 
	 * @param dataModel
	 *            VersionLinkDefault object
	 * @param jv
	 *            jVar object
	 * @param fieldNum
	 *            field number
	 * @param mvNum
	 *            multi-value number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(VersionLinkDefault dataModel, jVar jv, int fieldNum,
			int mvNum) throws InvalidNestLevelException {
		// Reads application and recordId as sub-values 1 and 2 inside value mvNum of field
		// fieldNum.
		JVarUtils utils = new JVarUtils();
		dataModel.setApplication(utils
				.getString(jv, fieldNum, mvNum, APPLICATION_INDEX));
		dataModel.setRecordId(utils.getString(jv, fieldNum, mvNum, RECORDID_INDEX));
	}

	/**
	 * List of JVar to List of Java Conversion
	 * 
	 * @param dataModelList
	 *            List of VersionLinkDefault objects
	 * @param jv
	 *            jVar object
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(List<VersionLinkDefault> dataModelList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<VersionLinkDefaultConverter> versionLinkDefaultConverterList = new ArrayList<VersionLinkDefaultConverter>();
		// A fresh empty instance is passed as the prototype the utility uses to build each
		// element.
		utils.getJVarObjectList(jv, versionLinkDefaultConverterList, new VersionLinkDefaultConverter());
		// Results are appended to dataModelList, and its existing entries are kept.
		dataListFromConverterList(versionLinkDefaultConverterList, dataModelList);
	}

	/**
	 * List of JVar to List of Java Conversion
	 * 
	 * @param dataModelList
	 *            List of VersionLinkDefault objects
	 * @param jv
	 *            jVar object
	 * @param fieldNum
	 *            field number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(List<VersionLinkDefault> dataModelList, jVar jv,
			int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<VersionLinkDefaultConverter> versionLinkDefaultConverterList = new ArrayList<VersionLinkDefaultConverter>();
		utils.getJVarObjectList(jv, fieldNum, versionLinkDefaultConverterList, new VersionLinkDefaultConverter());
		dataListFromConverterList(versionLinkDefaultConverterList, dataModelList);
	}

	/**
	 * JVar to Array of Java Conversion
	 * 
	 * @param dataModelArray
	 *            Array of VersionLinkDefault objects
	 * @param jv
	 *            jVar object
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(VersionLinkDefault[] dataModelArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The array is sized from the attribute count of jv. dataArrayFromConverterArray then
		// writes one model per slot, so dataModelArray must be at least that long or an
		// ArrayIndexOutOfBoundsException is thrown.
		VersionLinkDefaultConverter[] versionLinkDefaultConverterArray = new VersionLinkDefaultConverter[utils
				.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, versionLinkDefaultConverterArray, new VersionLinkDefaultConverter());
		dataArrayFromConverterArray(versionLinkDefaultConverterArray, dataModelArray);
	}

	/**
	 * JVar to Array of Java Conversion
	 * 
	 * @param dataModelArray
	 *            VersionLinkDefault object array
	 * @param jv
	 *            jVar object
	 * @param fieldNum
	 *            field number to get multi-valued fields from
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVar(VersionLinkDefault[] dataModelArray, jVar jv,
			int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The array is sized from the number of values in fieldNum. dataModelArray must hold at
		// least that many entries.
		VersionLinkDefaultConverter[] versionLinkDefaultConverterArray = new VersionLinkDefaultConverter[utils
				.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, versionLinkDefaultConverterArray, new VersionLinkDefaultConverter());
		dataArrayFromConverterArray(versionLinkDefaultConverterArray, dataModelArray);
	}

	/**
	 * Java to JVar Conversion
	 * 
	 * @return the JVar containing the converted data
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// The instance's own fields are written here, unlike toJVar(dataModel), which takes them
		// from its argument.
		utils.setValue(jv, APPLICATION_INDEX, application);
		utils.setValue(jv, RECORDID_INDEX, recordId);
		return jv;
	}

	/**
	 * Java to JVar Conversion
	 * 
	 * @param dataModel
	 *            VersionLinkDefault object which contains the data to be
	 *            converted
	 * @return the JVar containing the converted data
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar(VersionLinkDefault dataModel) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, APPLICATION_INDEX, dataModel.getApplication());
		utils.setValue(jv, RECORDID_INDEX, dataModel.getRecordId());
		return jv;
	}

	/**
	 * List of Java to JVar Conversion
	 * 
	 * @param dataModelList
	 *            List of VersionLinkDefault objects which contains the data to
	 *            be converted
	 * @return the JVar containing the converted data
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar(List<VersionLinkDefault> dataModelList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < dataModelList.size(); i++) {
			VersionLinkDefaultConverter versionLinkDefaultConverter = new VersionLinkDefaultConverter();
			dataToConverter(dataModelList.get(i), versionLinkDefaultConverter);
			// Element i is stored at attribute i + 1, because positions are 1-based. For example,
			// a list of three becomes attributes 1 to 3, each holding one nested object. An empty
			// list returns an empty jVar.
			utils.setValue(jv, (i + 1), versionLinkDefaultConverter);
		}
		return jv;
	}

	/**
	 * Array of Java to JVar Conversion
	 * 
	 * @param dataModelArray
	 *            VersionLinkDefault object array which contains the data to be
	 *            converted
	 * @return the JVar containing the converted data
	 * @throws InvalidNestLevelException 
	 */
	public jVar toJVar(VersionLinkDefault[] dataModelArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < dataModelArray.length; i++) {
			VersionLinkDefaultConverter versionLinkDefaultConverter = new VersionLinkDefaultConverter();
			dataToConverter(dataModelArray[i], versionLinkDefaultConverter);
			// Same 1-based placement as the list overload: array index i goes to attribute i + 1.
			utils.setValue(jv, (i + 1), versionLinkDefaultConverter);
		}
		return jv;
	}

	/**
	 * JVarObject interface defined implementation to get a JVarObject
	 * 
	 * @return VersionLinkDefaultConverter object converted from JVar
	 * @throws InvalidNestLevelException 
	 */
	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// A null input yields an object holding empty strings, never null, so callers can always
		// dereference the result.
		if (jv == null) {
			return new VersionLinkDefaultConverter();
		}
		return new VersionLinkDefaultConverter(jv);
	}

	/**
	 * JVar to Java Conversion
	 * 
	 * @param jv
	 *            jVarClient object
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		setApplication(JVarClientUtils.getInstance().getString(jv,
				APPLICATION_INDEX));
		setRecordId(JVarClientUtils.getInstance().getString(jv, RECORDID_INDEX));
	}

	/**
	 * JVar to Java Conversion
	 * 
	 * @param dataModel
	 *            VersionLinkDefault object
	 * @param jv
	 *            jVarClient object
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(VersionLinkDefault dataModel, jVarClient jv) throws InvalidNestLevelException {
		dataModel.setApplication(JVarClientUtils.getInstance().getString(jv,
				APPLICATION_INDEX));
		dataModel.setRecordId(JVarClientUtils.getInstance().getString(jv,
				RECORDID_INDEX));
	}

	/**
	 * JVar to Java Conversion
	 * 
	 * @param dataModel
	 *            VersionLinkDefault object
	 * @param jv
	 *            jVarClient object
	 * @param fieldNum
	 *            field number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(VersionLinkDefault dataModel, jVarClient jv,
			int fieldNum) throws InvalidNestLevelException {
		// Reads application and recordId as values 1 and 2 inside field fieldNum.
		dataModel.setApplication(JVarClientUtils.getInstance().getString(jv,
				fieldNum, APPLICATION_INDEX));
		dataModel.setRecordId(JVarClientUtils.getInstance().getString(jv,
				fieldNum, RECORDID_INDEX));
	}

	/**
	 * JVar to Java Conversion
	 * 
	 * @param dataModel
	 *            VersionLinkDefault object
	 * @param jv
	 *            jVarClient object
	 * @param fieldNum
	 *            field number
	 * @param mvNum
	 *            multi-value number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(VersionLinkDefault dataModel, jVarClient jv,
			int fieldNum, int mvNum) throws InvalidNestLevelException {
		// Reads application and recordId as sub-values 1 and 2 inside value mvNum of field
		// fieldNum.
		dataModel.setApplication(JVarClientUtils.getInstance().getString(jv,
				fieldNum, mvNum, APPLICATION_INDEX));
		dataModel.setRecordId(JVarClientUtils.getInstance().getString(jv,
				fieldNum, mvNum, RECORDID_INDEX));
	}

	/**
	 * List of JVar to List of Java Conversion
	 * 
	 * @param dataModelList
	 *            List of VersionLinkDefault objects
	 * @param jv
	 *            jVarClient object
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(List<VersionLinkDefault> dataModelList,
			jVarClient jv) throws InvalidNestLevelException {
		List<VersionLinkDefaultConverter> versionLinkDefaultConverterList = new ArrayList<VersionLinkDefaultConverter>();
		// A fresh empty instance serves as the prototype for each element that is built.
		JVarClientUtils.getInstance().getJVarObjectList(jv,
				versionLinkDefaultConverterList, new VersionLinkDefaultConverter());
		dataListFromConverterList(versionLinkDefaultConverterList, dataModelList);
	}

	/**
	 * List of JVar to List of Java Conversion
	 * 
	 * @param dataModelList
	 *            List of VersionLinkDefault objects
	 * @param jv
	 *            jVarClient object
	 * @param fieldNum
	 *            field number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(List<VersionLinkDefault> dataModelList,
			jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<VersionLinkDefaultConverter> versionLinkDefaultConverterList = new ArrayList<VersionLinkDefaultConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum,
				versionLinkDefaultConverterList, new VersionLinkDefaultConverter());
		dataListFromConverterList(versionLinkDefaultConverterList, dataModelList);
	}

	/**
	 * JVar to Array of Java Conversion
	 * 
	 * @param dataModelArray
	 *            Array of VersionLinkDefault objects
	 * @param jv
	 *            jVarClient object
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(VersionLinkDefault[] dataModelArray,
			jVarClient jv) throws InvalidNestLevelException {
		// The array is sized from the attribute count reported for jv. dataModelArray must be at
		// least that long.
		VersionLinkDefaultConverter[] versionLinkDefaultConverterArray = new VersionLinkDefaultConverter[JVarClientUtils
				.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,
				versionLinkDefaultConverterArray, new VersionLinkDefaultConverter());
		dataArrayFromConverterArray(versionLinkDefaultConverterArray, dataModelArray);
	}

	/**
	 * JVar to Array of Java Conversion
	 * 
	 * @param dataModelArray
	 *            VersionLinkDefault object array
	 * @param jv
	 *            jVarClient object
	 * @param fieldNum
	 *            field number to get multi-valued fields from
	 * @throws InvalidNestLevelException 
	 */
	public void fromJVarClient(VersionLinkDefault[] dataModelArray,
			jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// The array is sized from the number of values in fieldNum. dataModelArray must be at
		// least that long.
		VersionLinkDefaultConverter[] versionLinkDefaultConverterArray = new VersionLinkDefaultConverter[JVarClientUtils
				.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum,
				versionLinkDefaultConverterArray, new VersionLinkDefaultConverter());
		dataArrayFromConverterArray(versionLinkDefaultConverterArray, dataModelArray);
	}

	/**
	 * Java to jVarClient Conversion
	 * 
	 * @return the jVarClient containing the converted data
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, APPLICATION_INDEX,
				application);
		JVarClientUtils.getInstance().setValue(jv, RECORDID_INDEX, recordId);
		return jv;
	}

	/**
	 * Java to jVarClient Conversion
	 * 
	 * @param dataModel
	 *            VersionLinkDefault object which contains the data to be
	 *            converted
	 * @return the jVarClient containing the converted data
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient(VersionLinkDefault dataModel) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, APPLICATION_INDEX,
				dataModel.getApplication());
		JVarClientUtils.getInstance().setValue(jv, RECORDID_INDEX,
				dataModel.getRecordId());
		return jv;
	}

	/**
	 * List of Java to JVarClient Conversion
	 * 
	 * @param dataModelList
	 *            List of VersionLinkDefault objects which contains the data to
	 *            be converted
	 * @return the jVarClient containing the converted data
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient(List<VersionLinkDefault> dataModelList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < dataModelList.size(); i++) {
			VersionLinkDefaultConverter versionLinkDefaultConverter = new VersionLinkDefaultConverter();
			dataToConverter(dataModelList.get(i), versionLinkDefaultConverter);
			// Element i is written at attribute i + 1. An empty list returns an empty jVarClient.
			JVarClientUtils.getInstance().setValue(jv, (i + 1), versionLinkDefaultConverter);
		}
		return jv;
	}

	/**
	 * Array of Java to JVarClient Conversion
	 * 
	 * @param dataModelArray
	 *            VersionLinkDefault object array which contains the data to be
	 *            converted
	 * @return the jVarClient containing the converted data
	 * @throws InvalidNestLevelException 
	 */
	public jVarClient toJVarClient(VersionLinkDefault[] dataModelArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < dataModelArray.length; i++) {
			VersionLinkDefaultConverter versionLinkDefaultConverter = new VersionLinkDefaultConverter();
			dataToConverter(dataModelArray[i], versionLinkDefaultConverter);
			// Same 1-based placement as the list overload.
			JVarClientUtils.getInstance().setValue(jv, (i + 1), versionLinkDefaultConverter);
		}
		return jv;
	}

	/**
	 * JVarClientObject interface defined implementation to get a
	 * JVarClientObject
	 * 
	 * @return VersionLinkDefaultConverter object converted from JVarClient
	 * @throws InvalidNestLevelException 
	 */
	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// A null input yields an object holding empty strings, never null.
		if (jv == null) {
			return new VersionLinkDefaultConverter();
		}
		return new VersionLinkDefaultConverter(jv);
	}

	/**
	 * JDynObject interface defined implementation JDynArray to Java Conversion
	 * 
	 * @param jd
	 *            JDynArray object
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		setApplication(JDynUtils.getInstance()
				.getString(jd, APPLICATION_INDEX));
		setRecordId(JDynUtils.getInstance().getString(jd, RECORDID_INDEX));
	}

	/**
	 * JDynObject interface defined implementation JDynArray to Java Conversion
	 * 
	 * @param jd
	 *            JDynArray object
	 * @param dataModel
	 *            Java object
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(VersionLinkDefault dataModel, JDynArray jd) throws InvalidNestLevelException {
		dataModel.setApplication(JDynUtils.getInstance().getString(jd,
				APPLICATION_INDEX));
		dataModel.setRecordId(JDynUtils.getInstance().getString(jd,
				RECORDID_INDEX));
	}

	/**
	 * JDynObject interface defined implementation JDynArray to Java Conversion
	 * 
	 * @param jd
	 *            JDynArray object
	 * @param dataModel
	 *            Java object
	 * @param fieldNum
	 *            field number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(VersionLinkDefault dataModel, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		// Reads application and recordId as values 1 and 2 inside field fieldNum.
		dataModel.setApplication(JDynUtils.getInstance().getString(jd,
				fieldNum, APPLICATION_INDEX));
		dataModel.setRecordId(JDynUtils.getInstance().getString(jd, fieldNum,
				RECORDID_INDEX));
	}

	/**
	 * JDynObject interface defined implementation JDynArray to Java Conversion
	 * 
	 * @param jd
	 *            JDynArray object
	 * @param dataModel
	 *            Java object
	 * @param fieldNum
	 *            field number
	 * @param valueNum
	 *            value number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(VersionLinkDefault dataModel, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		// Reads application and recordId as sub-values 1 and 2 inside value valueNum of field
		// fieldNum.
		dataModel.setApplication(JDynUtils.getInstance().getString(jd,
				fieldNum, valueNum, APPLICATION_INDEX));
		dataModel.setRecordId(JDynUtils.getInstance().getString(jd, fieldNum,
				valueNum, RECORDID_INDEX));
	}

	/**
	 * JDynObject interface defined implementation JDynArray to Java Conversion
	 * 
	 * @param jd
	 *            JDynArray object
	 * @param dataModelList
	 *            List of Java objects
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(List<VersionLinkDefault> dataModelList, JDynArray jd) throws InvalidNestLevelException {
		List<VersionLinkDefaultConverter> versionLinkDefaultConverterList = new ArrayList<VersionLinkDefaultConverter>();
		// A fresh empty instance serves as the prototype for each element that is read.
		JDynUtils.getInstance().getJDynObjectList(jd,
				versionLinkDefaultConverterList, new VersionLinkDefaultConverter());
		dataListFromConverterList(versionLinkDefaultConverterList, dataModelList);
	}

	/**
	 * JDynObject interface defined implementation JDynArray to Java Conversion
	 * 
	 * @param jd
	 *            JDynArray object
	 * @param dataModelList
	 *            List of Java objects
	 * @param fieldNum
	 *            field number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(List<VersionLinkDefault> dataModelList, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		List<VersionLinkDefaultConverter> versionLinkDefaultConverterList = new ArrayList<VersionLinkDefaultConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum,
				versionLinkDefaultConverterList, new VersionLinkDefaultConverter());
		dataListFromConverterList(versionLinkDefaultConverterList, dataModelList);
	}

	/**
	 * JDynObject interface defined implementation JDynArray to Java Conversion
	 * 
	 * @param jd
	 *            JDynArray object
	 * @param dataModelList
	 *            List of Java objects
	 * @param fieldNum
	 *            field number
	 * @param valueNum
	 *            value number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(List<VersionLinkDefault> dataModelList, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<VersionLinkDefaultConverter> versionLinkDefaultConverterList = new ArrayList<VersionLinkDefaultConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,
				versionLinkDefaultConverterList, new VersionLinkDefaultConverter());
		dataListFromConverterList(versionLinkDefaultConverterList, dataModelList);
	}

	/**
	 * JDynObject interface defined implementation JDynArray to Java Conversion
	 * 
	 * @param jd
	 *            JDynArray object
	 * @param dataModelArray
	 *            array of Java objects
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(VersionLinkDefault[] dataModelArray, JDynArray jd) throws InvalidNestLevelException {
		// The array is sized from the attribute count of jd. dataModelArray must be at least that
		// long.
		VersionLinkDefaultConverter[] versionLinkDefaultConverterArray = new VersionLinkDefaultConverter[jd
				.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd,
				versionLinkDefaultConverterArray, new VersionLinkDefaultConverter());
		dataArrayFromConverterArray(versionLinkDefaultConverterArray, dataModelArray);
	}

	/**
	 * JDynObject interface defined implementation JDynArray to Java Conversion
	 * 
	 * @param jd
	 *            JDynArray object
	 * @param dataModelArray
	 *            array of Java objects
	 * @param fieldNum
	 *            field number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(VersionLinkDefault[] dataModelArray, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		// The array is sized from the number of values in fieldNum. dataModelArray must be at
		// least that long.
		VersionLinkDefaultConverter[] versionLinkDefaultConverterArray = new VersionLinkDefaultConverter[jd
				.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum,
				versionLinkDefaultConverterArray, new VersionLinkDefaultConverter());
		dataArrayFromConverterArray(versionLinkDefaultConverterArray, dataModelArray);
	}

	/**
	 * JDynObject interface defined implementation JDynArray to Java Conversion
	 * 
	 * @param jd
	 *            JDynArray object
	 * @param dataModelArray
	 *            array of Java objects
	 * @param fieldNum
	 *            field number
	 * @param valueNum
	 *            value number
	 * @throws InvalidNestLevelException 
	 */
	public void fromJDyn(VersionLinkDefault[] dataModelArray, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The sub-values at (fieldNum, valueNum) hold one default, so the loop runs at most once.
		// With zero sub-values the array is left untouched; otherwise dataModelArray must have a
		// slot, or the store below throws ArrayIndexOutOfBoundsException.
		int numSubVal = jd.getNumberOfSubValues(fieldNum, valueNum);
		for (int k = 1; k <= Math.min(1, numSubVal); k++) {
			VersionLinkDefault dataModel = new VersionLinkDefault();

			// The pass reads application from sub-value 1 and recordId from sub-value 2 of the
			// (fieldNum, valueNum) position, and the result is placed at index 0.
			fromJDyn(dataModel, jd, fieldNum, valueNum);

			dataModelArray[k - 1] = dataModel;
		}
	}

	/**
	 * JDynObject interface defined implementation Java to JDynArray Conversion
	 * 
	 * @return JDynArray object
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Writes this instance's fields directly. The model overloads pass their values through
		// getStringValue first.
		JDynUtils.getInstance().setValue(jd, APPLICATION_INDEX, application);
		JDynUtils.getInstance().setValue(jd, RECORDID_INDEX, recordId);
		return jd;
	}

	/**
	 * JDynObject interface defined implementation Java to JDynArray Conversion
	 * 
	 * @param dataModel
	 *            Java object
	 * @return JDynArray object
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(VersionLinkDefault dataModel) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, APPLICATION_INDEX,
				JDynUtils.getInstance().getStringValue(dataModel.getApplication()));
		JDynUtils.getInstance().setValue(jd, RECORDID_INDEX,
				JDynUtils.getInstance().getStringValue(dataModel.getRecordId()));
		return jd;
	}

	/**
	 * JDynObject interface defined implementation Java to JDynArray Conversion
	 * 
	 * @param dataModel
	 *            Java object
	 * @param jd
	 *            JDynArray object
	 * @param fieldNum
	 *            field number
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(VersionLinkDefault dataModel, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Writes application and recordId as values 1 and 2 of field fieldNum in the caller's
		// JDynArray. Any other fields are left as they were.
		JDynUtils.getInstance().setValue(jd, fieldNum, APPLICATION_INDEX,
				JDynUtils.getInstance().getStringValue(dataModel.getApplication()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RECORDID_INDEX,
				JDynUtils.getInstance().getStringValue(dataModel.getRecordId()));
	}

	/**
	 * JDynObject interface defined implementation Java to JDynArray Conversion
	 * 
	 * @param dataModel
	 *            Java object
	 * @param jd
	 *            JDynArray object
	 * @param fieldNum
	 *            field number
	 * @param valueNum
	 *            value number
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(VersionLinkDefault dataModel, JDynArray jd, int fieldNum,
			int valueNum) throws InvalidNestLevelException {
		// Writes application and recordId as sub-values 1 and 2 of value valueNum in field
		// fieldNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,
				APPLICATION_INDEX,
				JDynUtils.getInstance().getStringValue(dataModel.getApplication()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum,
				RECORDID_INDEX,
				JDynUtils.getInstance().getStringValue(dataModel.getRecordId()));
	}

	/**
	 * JDynObject interface defined implementation Java to JDynArray Conversion
	 * 
	 * @param dataModelList
	 *            List of Java objects
	 * @return JDynArray object
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(List<VersionLinkDefault> dataModelList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<VersionLinkDefaultConverter> versionLinkDefaultConverterList = new ArrayList<VersionLinkDefaultConverter>();

		// Converters are built first, so that the utility can write each one through its
		// JDynObject methods.
		dataListToConverterList(dataModelList, versionLinkDefaultConverterList);

		JDynUtils.getInstance().setJDynObjectList(jd,
				versionLinkDefaultConverterList);
		return jd;
	}

	/**
	 * JDynObject interface defined implementation Java to JDynArray Conversion
	 * 
	 * @param dataModelList
	 *            List of Java objects
	 * @param jd
	 *            JDynArray object
	 * @param fieldNum
	 *            field number
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(List<VersionLinkDefault> dataModelList, JDynArray jd,
			int fieldNum) throws InvalidNestLevelException {
		List<VersionLinkDefaultConverter> versionLinkDefaultConverterList = new ArrayList<VersionLinkDefaultConverter>();

		dataListToConverterList(dataModelList, versionLinkDefaultConverterList);

		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum,
				versionLinkDefaultConverterList);
	}

	/**
	 * JDynObject interface defined implementation Java to JDynArray Conversion
	 * 
	 * @param dataModelList
	 *            List of Java objects
	 * @param jd
	 *            JDynArray object
	 * @param fieldNum
	 *            field number
	 * @param valueNum
	 *            value number
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(List<VersionLinkDefault> dataModelList, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Writing this object needs two nested positions of its own under (fieldNum, valueNum),
		// one more level than the structure allows. A non-empty list is therefore rejected with
		// InvalidNestLevelException.
		if (dataModelList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// For an empty list, an empty string is inserted at sub-value 1 of (fieldNum,
			// valueNum). This keeps the position occupied, so later values do not shift.
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * JDynObject interface defined implementation Java to JDynArray
	 * Conversion
	 * 
	 * @param dataModelArray
	 *            array of Java objects
	 * @return JDynArray object
	 * @throws InvalidNestLevelException 
	 */
	public JDynArray toJDyn(VersionLinkDefault[] dataModelArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// JDynArray positions are 1-based, so array index i is written to field i + 1. For
		// example, with two elements, element 0 goes to field 1 (application at value 1, recordId
		// at value 2) and element 1 goes to field 2 in the same way.
		for (int valueNum = 0; valueNum < dataModelArray.length; valueNum++) {
			toJDyn(dataModelArray[valueNum], jd, valueNum + 1);
		}
		return jd;
	}

	/**
	 * JDynObject interface defined implementation Java to JDynArray
	 * Conversion
	 * 
	 * @param dataModelArray
	 *            array of Java objects
	 * @param jd
	 *            JDynArray object
	 * @param fieldNum
	 *            field number
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(VersionLinkDefault[] dataModelArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Element i goes to value i + 1 under fieldNum, with application and recordId as
		// sub-values 1 and 2 of that value.
		for (int valueNum = 0; valueNum < dataModelArray.length; valueNum++) {
			toJDyn(dataModelArray[valueNum], jd, fieldNum, valueNum + 1);
		}
	}

	/**
	 * JDynObject interface defined implementation Java to JDynArray
	 * Conversion
	 * 
	 * @param dataModelArray
	 *            array of Java objects
	 * @param jd
	 *            JDynArray object
	 * @param fieldNum
	 *            field number
	 * @param valueNum
	 *            value number
	 * @throws InvalidNestLevelException 
	 */
	public void toJDyn(VersionLinkDefault[] dataModelArray, JDynArray jd,
			int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Same rule as the list overload. Any element makes the call throw, and an empty array
		// only inserts an empty placeholder at sub-value 1.
		if (dataModelArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/* Nested levels not allowed. Throw exception */
	/**
	 * @param message
	 *            message to be displayed when illegal operation was attempted
	 * @throws InvalidNestLevelException 
	 */
	public void illegalNestLevel(String message) throws InvalidNestLevelException {
		// This method always throws. Callers rely on that to abort any conversion that would nest
		// deeper than the allowed levels.
		throw new InvalidNestLevelException(message);
	}

	/**
	 * JDynObject interface defined implementation JDynArray to JDynObject
	 * Conversion
	 * 
	 * @param jd
	 *            JDynArray object
	 * @return JDynObject object
	 * @throws InvalidNestLevelException 
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// A null input yields an object holding empty strings, never null.
		if (jd == null) {
			return new VersionLinkDefaultConverter();
		}
		return new VersionLinkDefaultConverter(jd);
	}

}
