package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.OLegalId;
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
 * Converter class for com.fendenor.services.customer.data.OLegalId
 */
public class OLegalIdConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * These 1-based positions fix the layout of a record: legal id at 1 through holder name at 6.
	 * Every reader and writer in this class uses them, so changing one moves that field for both
	 * directions at once.
	 */
	final int LEGALID_INDEX = 1;
	final int DOCNAME_INDEX = 2;
	final int ISSUINGAUTHORITY_INDEX = 3;
	final int ISSUEDATE_INDEX = 4;
	final int EXPIRYDATE_INDEX = 5;
	final int HOLDERNAME_INDEX = 6;

	// attribute members
	private String legalId;
	private String docName;
	private String issuingAuthority;
	private String issueDate;
	private String expiryDate;
	private String holderName;

	// constructors
	public OLegalIdConverter() {
		// Starts every member as an empty string, so a converter built this way never returns null
		// from its getters until a setter stores one.
		init();
	}

	// Clear attribute members when create class instance used.
	private void init() {
		legalId = "";
		docName = "";
		issuingAuthority = "";
		issueDate = "";
		expiryDate = "";
		holderName = "";
	}

	public OLegalIdConverter(jVar jv) throws InvalidNestLevelException {
		// init runs first so that any member the read does not set stays an empty string instead
		// of null.
		init();
		fromJVar(jv);
	}

	public OLegalIdConverter(jVarClient jv) throws InvalidNestLevelException {
		// init runs first so that any member the read does not set stays an empty string.
		init();
		fromJVarClient(jv);
	}

	// create instance of this class with nested data.
	public OLegalIdConverter(JDynArray jd) throws InvalidNestLevelException {
		// init runs first so that any member the read does not set stays an empty string.
		init();
		fromJDyn(jd);
	}

	// getters fields
	public String getLegalId() {
		return legalId;
	}

	public String getDocName() {
		return docName;
	}

	public String getIssuingAuthority() {
		return issuingAuthority;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getHolderName() {
		return holderName;
	}

	// setters fields
	public void setLegalId(String newLegalId) {
		this.legalId = newLegalId;
	}

	public void setDocName(String newDocName) {
		this.docName = newDocName;
	}

	public void setIssuingAuthority(String newIssuingAuthority) {
		this.issuingAuthority = newIssuingAuthority;
	}

	public void setIssueDate(String newIssueDate) {
		this.issueDate = newIssueDate;
	}

	public void setExpiryDate(String newExpiryDate) {
		this.expiryDate = newExpiryDate;
	}

	public void setHolderName(String newHolderName) {
		this.holderName = newHolderName;
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal OLegalId
	 * 
	 * @param OLegalId source =
	 * @param OLegalIdConverter target
	 */
	public void dataToConverter(OLegalId source, OLegalIdConverter target) throws InvalidNestLevelException {
		// Copies all six members from source into target and does not touch this instance; a null
		// source throws NullPointerException.
		target.setLegalId(source.getLegalId());
		target.setDocName(source.getDocName());
		target.setIssuingAuthority(source.getIssuingAuthority());
		target.setIssueDate(source.getIssueDate());
		target.setExpiryDate(source.getExpiryDate());
		target.setHolderName(source.getHolderName());
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal OLegalIdConverter
	 * 
	 * @param OLegalIdConverter source =
	 * @param OLegalId target
	 */
	public void dataFromConverter(OLegalIdConverter source, OLegalId target) throws InvalidNestLevelException {
		// Copies all six members from the converter into the data object; this instance is not
		// used.
		target.setLegalId(source.getLegalId());
		target.setDocName(source.getDocName());
		target.setIssuingAuthority(source.getIssuingAuthority());
		target.setIssueDate(source.getIssueDate());
		target.setExpiryDate(source.getExpiryDate());
		target.setHolderName(source.getHolderName());
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal OLegalId
	 * 
	 * @param List <OLegalId> source =
	 * @param List <OLegalIdConverter> target
	 */
	public void dataListToConverterList(List<OLegalId> sourceList, List<OLegalIdConverter> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			// A new converter is made for every element and appended, so whatever the target list
			// already held stays in front.
			OLegalIdConverter oLegalIdConverter = new OLegalIdConverter();
			dataToConverter(sourceList.get(i), oLegalIdConverter);
			targetList.add(oLegalIdConverter);
		}
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal OLegalIdConverter
	 * 
	 * @param List <OLegalIdConverter> source =
	 * @param List <OLegalId> target
	 */
	public void dataListFromConverterList(List<OLegalIdConverter> sourceList, List<OLegalId> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); i++) {
			// A new data object is made for every element and appended after any existing entries
			// of the target list.
			OLegalId oLegalId = new OLegalId();
			dataFromConverter(sourceList.get(i), oLegalId);
			targetList.add(oLegalId);
		}
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal Array
	 * 
	 * @param OLegalId[] source =
	 * @param OLegalIdConverter[] target
	 */
	public void dataArrayToConverterArray(OLegalId[] sourceArray, OLegalIdConverter[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			OLegalIdConverter oLegalIdConverter = new OLegalIdConverter();
			dataToConverter(sourceArray[i], oLegalIdConverter);
			// targetArray must be at least as long as sourceArray, or this throws
			// ArrayIndexOutOfBoundsException.
			targetArray[i] = oLegalIdConverter;
		}
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal OLegalIdConverter
	 * 
	 * @param OLegalIdConverter[] source =
	 * @param OLegalId[] target
	 */
	public void dataArrayFromConverterArray(OLegalIdConverter[] sourceArray, OLegalId[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			OLegalId oLegalId = new OLegalId();
			dataFromConverter(sourceArray[i], oLegalId);
			// targetArray must be at least as long as sourceArray.
			targetArray[i] = oLegalId;
		}
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal jVar
	 * 
	 * @param jVar source
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Fills this converter's own members; the overloads that take an OLegalId fill that object
		// instead.
		setLegalId(utils.getString(jv, LEGALID_INDEX));
		setDocName(utils.getString(jv, DOCNAME_INDEX));
		setIssuingAuthority(utils.getString(jv, ISSUINGAUTHORITY_INDEX));
		setIssueDate(utils.getString(jv, ISSUEDATE_INDEX));
		setExpiryDate(utils.getString(jv, EXPIRYDATE_INDEX));
		setHolderName(utils.getString(jv, HOLDERNAME_INDEX));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal jVar
	 * 
	 * @param OLegalId oLegalId
	 * @param jVar source
	 */
	public void fromJVar(OLegalId oLegalId, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		oLegalId.setLegalId(utils.getString(jv, LEGALID_INDEX));
		oLegalId.setDocName(utils.getString(jv, DOCNAME_INDEX));
		oLegalId.setIssuingAuthority(utils.getString(jv, ISSUINGAUTHORITY_INDEX));
		oLegalId.setIssueDate(utils.getString(jv, ISSUEDATE_INDEX));
		oLegalId.setExpiryDate(utils.getString(jv, EXPIRYDATE_INDEX));
		oLegalId.setHolderName(utils.getString(jv, HOLDERNAME_INDEX));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal jVar
	 * 
	 * @param OLegalId oLegalId
	 * @param jVar source
	 * @param fieldNum
	 */
	public void fromJVar(OLegalId oLegalId, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Reads the six members as values 1 to 6 of fieldNum.
		oLegalId.setLegalId(utils.getString(jv, fieldNum, LEGALID_INDEX));
		oLegalId.setDocName(utils.getString(jv, fieldNum, DOCNAME_INDEX));
		oLegalId.setIssuingAuthority(utils.getString(jv, fieldNum, ISSUINGAUTHORITY_INDEX));
		oLegalId.setIssueDate(utils.getString(jv, fieldNum, ISSUEDATE_INDEX));
		oLegalId.setExpiryDate(utils.getString(jv, fieldNum, EXPIRYDATE_INDEX));
		oLegalId.setHolderName(utils.getString(jv, fieldNum, HOLDERNAME_INDEX));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal jVar
	 * 
	 * @param OLegalId oLegalId
	 * @param jVar source
	 * @param fieldNum
	 * @param mvNum
	 */
	public void fromJVar(OLegalId oLegalId, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Reads the six members as sub-values 1 to 6 of value mvNum in fieldNum.
		oLegalId.setLegalId(utils.getString(jv, fieldNum, mvNum, LEGALID_INDEX));
		oLegalId.setDocName(utils.getString(jv, fieldNum, mvNum, DOCNAME_INDEX));
		oLegalId.setIssuingAuthority(utils.getString(jv, fieldNum, mvNum, ISSUINGAUTHORITY_INDEX));
		oLegalId.setIssueDate(utils.getString(jv, fieldNum, mvNum, ISSUEDATE_INDEX));
		oLegalId.setExpiryDate(utils.getString(jv, fieldNum, mvNum, EXPIRYDATE_INDEX));
		oLegalId.setHolderName(utils.getString(jv, fieldNum, mvNum, HOLDERNAME_INDEX));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal jVar
	 * 
	 * @param List <OLegalId> oLegalIdList
	 * @param jVar source =
	 */
	public void fromJVar(List<OLegalId> oLegalIdList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<OLegalIdConverter> oLegalIdConverterList = new ArrayList<OLegalIdConverter>();
		// The blank converter acts as the instance that builds one converter per element; the
		// results are then copied into plain OLegalId objects.
		utils.getJVarObjectList(jv, oLegalIdConverterList, new OLegalIdConverter());
		dataListFromConverterList(oLegalIdConverterList, oLegalIdList);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal jVar
	 * 
	 * @param List <OLegalId> oLegalIdList
	 * @param jVar source =
	 * @param fieldNum
	 */
	public void fromJVar(List<OLegalId> oLegalIdList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<OLegalIdConverter> oLegalIdConverterList = new ArrayList<OLegalIdConverter>();
		utils.getJVarObjectList(jv, fieldNum, oLegalIdConverterList, new OLegalIdConverter());
		dataListFromConverterList(oLegalIdConverterList, oLegalIdList);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal jVar
	 * 
	 * @param OLegalId[] oLegalIdArray
	 * @param jVar source =
	 */
	public void fromJVar(OLegalId[] oLegalIdArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The array is sized from the attribute count of jv, so each attribute is read as one
		// element; a jv with 3 attributes gives 3 elements.
		OLegalIdConverter[] oLegalIdConverterArray = new OLegalIdConverter[utils.getNumberOfAttributes(jv)];
		// The blank converter is passed in as the instance that get(jVar) is called on for each
		// element.
		utils.getJVarObjectArray(jv, oLegalIdConverterArray, new OLegalIdConverter());
		// The caller's array must be at least as long as the attribute count, or the copy throws
		// ArrayIndexOutOfBoundsException.
		dataArrayFromConverterArray(oLegalIdConverterArray, oLegalIdArray);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal jVar
	 * 
	 * @param OLegalId[] oLegalIdArray
	 * @param jVar source =
	 * @param fieldNum
	 */
	public void fromJVar(OLegalId[] oLegalIdArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Sized from the number of values in fieldNum, so each value of that field becomes one
		// element.
		OLegalIdConverter[] oLegalIdConverterArray = new OLegalIdConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, oLegalIdConverterArray, new OLegalIdConverter());
		// The caller's array must hold at least as many elements as the field has values.
		dataArrayFromConverterArray(oLegalIdConverterArray, oLegalIdArray);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal jVar
	 * 
	 * @return jVar jv
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// A fresh jVar is filled from this converter's own members at positions 1 to 6.
		utils.setValue(jv, LEGALID_INDEX, legalId);
		utils.setValue(jv, DOCNAME_INDEX, docName);
		utils.setValue(jv, ISSUINGAUTHORITY_INDEX, issuingAuthority);
		utils.setValue(jv, ISSUEDATE_INDEX, issueDate);
		utils.setValue(jv, EXPIRYDATE_INDEX, expiryDate);
		utils.setValue(jv, HOLDERNAME_INDEX, holderName);
		return jv;
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal jVar
	 * 
	 * @param OLegalId oLegalId
	 * @return jVar jv
	 */
	public jVar toJVar(OLegalId oLegalId) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Writes the given OLegalId, not this converter's members.
		utils.setValue(jv, LEGALID_INDEX, oLegalId.getLegalId());
		utils.setValue(jv, DOCNAME_INDEX, oLegalId.getDocName());
		utils.setValue(jv, ISSUINGAUTHORITY_INDEX, oLegalId.getIssuingAuthority());
		utils.setValue(jv, ISSUEDATE_INDEX, oLegalId.getIssueDate());
		utils.setValue(jv, EXPIRYDATE_INDEX, oLegalId.getExpiryDate());
		utils.setValue(jv, HOLDERNAME_INDEX, oLegalId.getHolderName());
		return jv;
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal jVar
	 * 
	 * @param List <OLegalId> oLegalIdList
	 * @return jVar jv
	 */
	public jVar toJVar(List<OLegalId> oLegalIdList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < oLegalIdList.size(); i++) {
			OLegalIdConverter oLegalIdConverter = new OLegalIdConverter();
			dataToConverter(oLegalIdList.get(i), oLegalIdConverter);
			// Element i of the list goes to attribute i + 1 because positions start at 1: the
			// first element lands at attribute 1.
			utils.setValue(jv, i + 1, oLegalIdConverter);
		}
		return jv;
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal jVar
	 * 
	 * @param OLegalId[] oLegalIdArray 
	 * @return jVar jv
	 */
	public jVar toJVar(OLegalId[] oLegalIdArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < oLegalIdArray.length; i++) {
			OLegalIdConverter oLegalIdConverter = new OLegalIdConverter();
			dataToConverter(oLegalIdArray[i], oLegalIdConverter);
			// Element i of the array goes to attribute i + 1, so the first element lands at
			// attribute 1.
			utils.setValue(jv, i + 1, oLegalIdConverter);
		}
		return jv;
	}

	/**
	 * Check instance of this class get JVar data.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// empty MV group gives a blank converter
		if (jv == null) {
			// A null jv gives a converter with all six members set to empty strings rather than
			// null.
			return new OLegalIdConverter();
		}
		return new OLegalIdConverter(jv);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JVarClient
	 * 
	 * @param jVarClient source
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Fills this converter's own members from positions 1 to 6 of jv.
		setLegalId(JVarClientUtils.getInstance().getString(jv, LEGALID_INDEX));
		setDocName(JVarClientUtils.getInstance().getString(jv, DOCNAME_INDEX));
		setIssuingAuthority(JVarClientUtils.getInstance().getString(jv, ISSUINGAUTHORITY_INDEX));
		setIssueDate(JVarClientUtils.getInstance().getString(jv, ISSUEDATE_INDEX));
		setExpiryDate(JVarClientUtils.getInstance().getString(jv, EXPIRYDATE_INDEX));
		setHolderName(JVarClientUtils.getInstance().getString(jv, HOLDERNAME_INDEX));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JVarClient
	 * 
	 * @param OLegalId oLegalId
	 * @param jVarClient source
	 */
	public void fromJVarClient(OLegalId oLegalId, jVarClient jv) throws InvalidNestLevelException {
		oLegalId.setLegalId(JVarClientUtils.getInstance().getString(jv, LEGALID_INDEX));
		oLegalId.setDocName(JVarClientUtils.getInstance().getString(jv, DOCNAME_INDEX));
		oLegalId.setIssuingAuthority(JVarClientUtils.getInstance().getString(jv, ISSUINGAUTHORITY_INDEX));
		oLegalId.setIssueDate(JVarClientUtils.getInstance().getString(jv, ISSUEDATE_INDEX));
		oLegalId.setExpiryDate(JVarClientUtils.getInstance().getString(jv, EXPIRYDATE_INDEX));
		oLegalId.setHolderName(JVarClientUtils.getInstance().getString(jv, HOLDERNAME_INDEX));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JVarClient
	 * 
	 * @param OLegalId oLegalId
	 * @param jVarClient source
	 * @param fieldNum
	 */
	public void fromJVarClient(OLegalId oLegalId, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		oLegalId.setLegalId(JVarClientUtils.getInstance().getString(jv, fieldNum, LEGALID_INDEX));
		oLegalId.setDocName(JVarClientUtils.getInstance().getString(jv, fieldNum, DOCNAME_INDEX));
		oLegalId.setIssuingAuthority(JVarClientUtils.getInstance().getString(jv, fieldNum, ISSUINGAUTHORITY_INDEX));
		oLegalId.setIssueDate(JVarClientUtils.getInstance().getString(jv, fieldNum, ISSUEDATE_INDEX));
		oLegalId.setExpiryDate(JVarClientUtils.getInstance().getString(jv, fieldNum, EXPIRYDATE_INDEX));
		oLegalId.setHolderName(JVarClientUtils.getInstance().getString(jv, fieldNum, HOLDERNAME_INDEX));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JVarClient
	 * 
	 * @param OLegalId oLegalId
	 * @param jVarClient source
	 * @param fieldNum
	 * @param mvNum
	 */
	public void fromJVarClient(OLegalId oLegalId, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		oLegalId.setLegalId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, LEGALID_INDEX));
		oLegalId.setDocName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DOCNAME_INDEX));
		oLegalId.setIssuingAuthority(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ISSUINGAUTHORITY_INDEX));
		oLegalId.setIssueDate(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ISSUEDATE_INDEX));
		oLegalId.setExpiryDate(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, EXPIRYDATE_INDEX));
		oLegalId.setHolderName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, HOLDERNAME_INDEX));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JVarClient
	 * 
	 * @param List <OLegalId> oLegalIdList
	 * @param jVarClient source =
	 */
	public void fromJVarClient(List<OLegalId> oLegalIdList, jVarClient jv) throws InvalidNestLevelException {
		List<OLegalIdConverter> oLegalIdConverterList = new ArrayList<OLegalIdConverter>();
		// The blank converter builds one converter per element, and the results are appended to
		// the caller's list.
		JVarClientUtils.getInstance().getJVarObjectList(jv, oLegalIdConverterList, new OLegalIdConverter());
		dataListFromConverterList(oLegalIdConverterList, oLegalIdList);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JVarClient
	 * 
	 * @param List <OLegalId> oLegalIdList
	 * @param jVarClient source =
	 * @param fieldNum
	 */
	public void fromJVarClient(List<OLegalId> oLegalIdList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<OLegalIdConverter> oLegalIdConverterList = new ArrayList<OLegalIdConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, oLegalIdConverterList, new OLegalIdConverter());
		dataListFromConverterList(oLegalIdConverterList, oLegalIdList);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JVarClient
	 * 
	 * @param OLegalId[] oLegalIdArray
	 * @param jVarClient source =
	 */
	public void fromJVarClient(OLegalId[] oLegalIdArray, jVarClient jv) throws InvalidNestLevelException {
		// The array is sized from the attribute count of jv; the caller's array must be at least
		// that long.
		OLegalIdConverter[] oLegalIdConverterArray = new OLegalIdConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, oLegalIdConverterArray, new OLegalIdConverter());
		dataArrayFromConverterArray(oLegalIdConverterArray, oLegalIdArray);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JVarClient
	 * 
	 * @param OLegalId[] oLegalIdArray
	 * @param jVarClient source =
	 * @param fieldNum
	 */
	public void fromJVarClient(OLegalId[] oLegalIdArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// Sized from the number of values in fieldNum; the caller's array must be at least that
		// long.
		OLegalIdConverter[] oLegalIdConverterArray = new OLegalIdConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, oLegalIdConverterArray, new OLegalIdConverter());
		dataArrayFromConverterArray(oLegalIdConverterArray, oLegalIdArray);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JVarClient
	 * 
	 * @return jVarClient jv
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// A fresh jVarClient is filled from this converter's own members at positions 1 to 6.
		JVarClientUtils.getInstance().setValue(jv, LEGALID_INDEX, legalId);
		JVarClientUtils.getInstance().setValue(jv, DOCNAME_INDEX, docName);
		JVarClientUtils.getInstance().setValue(jv, ISSUINGAUTHORITY_INDEX, issuingAuthority);
		JVarClientUtils.getInstance().setValue(jv, ISSUEDATE_INDEX, issueDate);
		JVarClientUtils.getInstance().setValue(jv, EXPIRYDATE_INDEX, expiryDate);
		JVarClientUtils.getInstance().setValue(jv, HOLDERNAME_INDEX, holderName);
		return jv;
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JVarClient
	 * 
	 * @param OLegalId oLegalId
	 * @return jVarClient jv
	 */
	public jVarClient toJVarClient(OLegalId oLegalId) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, LEGALID_INDEX, oLegalId.getLegalId());
		JVarClientUtils.getInstance().setValue(jv, DOCNAME_INDEX, oLegalId.getDocName());
		JVarClientUtils.getInstance().setValue(jv, ISSUINGAUTHORITY_INDEX, oLegalId.getIssuingAuthority());
		JVarClientUtils.getInstance().setValue(jv, ISSUEDATE_INDEX, oLegalId.getIssueDate());
		JVarClientUtils.getInstance().setValue(jv, EXPIRYDATE_INDEX, oLegalId.getExpiryDate());
		JVarClientUtils.getInstance().setValue(jv, HOLDERNAME_INDEX, oLegalId.getHolderName());
		return jv;
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JVarClient
	 * 
	 * @param List <OLegalId> oLegalIdList
	 * @return jVarClient jv
	 */
	public jVarClient toJVarClient(List<OLegalId> oLegalIdList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < oLegalIdList.size(); i++) {
			OLegalIdConverter oLegalIdConverter = new OLegalIdConverter();
			dataToConverter(oLegalIdList.get(i), oLegalIdConverter);
			// Element i goes to attribute i + 1, so the first element lands at attribute 1.
			JVarClientUtils.getInstance().setValue(jv, i + 1, oLegalIdConverter);
		}
		return jv;
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JVarClient
	 * 
	 * @param OLegalId[] oLegalIdArray
	 * @return jVarClient jv
	 */
	public jVarClient toJVarClient(OLegalId[] oLegalIdArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < oLegalIdArray.length; i++) {
			OLegalIdConverter oLegalIdConverter = new OLegalIdConverter();
			dataToConverter(oLegalIdArray[i], oLegalIdConverter);
			// Element i goes to attribute i + 1, so the first element lands at attribute 1.
			JVarClientUtils.getInstance().setValue(jv, i + 1, oLegalIdConverter);
		}
		return jv;
	}

	/**
	 * Check instance of this class get JVarClient data.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// empty MV group gives a blank converter
		if (jv == null) {
			// A null jv gives a converter with all six members set to empty strings.
			return new OLegalIdConverter();
		}
		return new OLegalIdConverter(jv);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param jd
	 *          source
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Fills this converter's own members from attributes 1 to 6 of jd.
		setLegalId(JDynUtils.getInstance().getString(jd, LEGALID_INDEX));
		setDocName(JDynUtils.getInstance().getString(jd, DOCNAME_INDEX));
		setIssuingAuthority(JDynUtils.getInstance().getString(jd, ISSUINGAUTHORITY_INDEX));
		setIssueDate(JDynUtils.getInstance().getString(jd, ISSUEDATE_INDEX));
		setExpiryDate(JDynUtils.getInstance().getString(jd, EXPIRYDATE_INDEX));
		setHolderName(JDynUtils.getInstance().getString(jd, HOLDERNAME_INDEX));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param oLegalId
	 * @param jd
	 *          source
	 */
	public void fromJDyn(OLegalId oLegalId, JDynArray jd) throws InvalidNestLevelException {
		oLegalId.setLegalId(JDynUtils.getInstance().getString(jd, LEGALID_INDEX));
		oLegalId.setDocName(JDynUtils.getInstance().getString(jd, DOCNAME_INDEX));
		oLegalId.setIssuingAuthority(JDynUtils.getInstance().getString(jd, ISSUINGAUTHORITY_INDEX));
		oLegalId.setIssueDate(JDynUtils.getInstance().getString(jd, ISSUEDATE_INDEX));
		oLegalId.setExpiryDate(JDynUtils.getInstance().getString(jd, EXPIRYDATE_INDEX));
		oLegalId.setHolderName(JDynUtils.getInstance().getString(jd, HOLDERNAME_INDEX));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param oLegalId
	 * @param jd
	 *          source
	 * @param fieldNum
	 */
	public void fromJDyn(OLegalId oLegalId, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		oLegalId.setLegalId(JDynUtils.getInstance().getString(jd, fieldNum, LEGALID_INDEX));
		oLegalId.setDocName(JDynUtils.getInstance().getString(jd, fieldNum, DOCNAME_INDEX));
		oLegalId.setIssuingAuthority(JDynUtils.getInstance().getString(jd, fieldNum, ISSUINGAUTHORITY_INDEX));
		oLegalId.setIssueDate(JDynUtils.getInstance().getString(jd, fieldNum, ISSUEDATE_INDEX));
		oLegalId.setExpiryDate(JDynUtils.getInstance().getString(jd, fieldNum, EXPIRYDATE_INDEX));
		oLegalId.setHolderName(JDynUtils.getInstance().getString(jd, fieldNum, HOLDERNAME_INDEX));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param oLegalId
	 * @param jd
	 *          source
	 * @param fieldNum
	 * @param valueNum
	 */
	public void fromJDyn(OLegalId oLegalId, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		oLegalId.setLegalId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, LEGALID_INDEX));
		oLegalId.setDocName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DOCNAME_INDEX));
		oLegalId.setIssuingAuthority(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ISSUINGAUTHORITY_INDEX));
		oLegalId.setIssueDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ISSUEDATE_INDEX));
		oLegalId.setExpiryDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, EXPIRYDATE_INDEX));
		oLegalId.setHolderName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, HOLDERNAME_INDEX));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param List
	 *          <OLegalId> oLegalIdList
	 * @param jd
	 *          source
	 */
	public void fromJDyn(List<OLegalId> oLegalIdList, JDynArray jd) throws InvalidNestLevelException {
		List<OLegalIdConverter> oLegalIdConverterList = new ArrayList<OLegalIdConverter>();
		// The blank converter builds one converter per element, and the results are appended to
		// the caller's list.
		JDynUtils.getInstance().getJDynObjectList(jd, oLegalIdConverterList, new OLegalIdConverter());
		dataListFromConverterList(oLegalIdConverterList, oLegalIdList);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param List
	 *          <OLegalId> oLegalIdList
	 * @param jd
	 *          source
	 * @param fieldNum
	 */
	public void fromJDyn(List<OLegalId> oLegalIdList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<OLegalIdConverter> oLegalIdConverterList = new ArrayList<OLegalIdConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, oLegalIdConverterList, new OLegalIdConverter());
		dataListFromConverterList(oLegalIdConverterList, oLegalIdList);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param List
	 *          <OLegalId> oLegalIdList
	 * @param jd
	 *          source
	 * @param fieldNum
	 * @param valueNum
	 */
	public void fromJDyn(List<OLegalId> oLegalIdList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<OLegalIdConverter> oLegalIdConverterList = new ArrayList<OLegalIdConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, oLegalIdConverterList, new OLegalIdConverter());
		dataListFromConverterList(oLegalIdConverterList, oLegalIdList);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param OLegalId[] oLegalIdArray
	 * @param jd
	 *          source
	 */
	public void fromJDyn(OLegalId[] oLegalIdArray, JDynArray jd) throws InvalidNestLevelException {
		// The array is sized from the attribute count of jd; the caller's array must be at least
		// that long.
		OLegalIdConverter[] oLegalIdConverterArray = new OLegalIdConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, oLegalIdConverterArray, new OLegalIdConverter());
		dataArrayFromConverterArray(oLegalIdConverterArray, oLegalIdArray);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param OLegalId[] oLegalIdArray
	 * @param jd
	 *          source
	 * @param fieldNum
	 */
	public void fromJDyn(OLegalId[] oLegalIdArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Sized from the number of values in fieldNum; the caller's array must be at least that
		// long.
		OLegalIdConverter[] oLegalIdConverterArray = new OLegalIdConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, oLegalIdConverterArray, new OLegalIdConverter());
		dataArrayFromConverterArray(oLegalIdConverterArray, oLegalIdArray);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param OLegalId[] oLegalIdArray
	 * @param jd
	 *          source
	 * @param fieldNum
	 * @param valueNum
	 */
	public void fromJDyn(OLegalId[] oLegalIdArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The sub-values hold the members of one record, so at most one is read, into slot 0; the
		// caller's array must then hold at least one element.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			OLegalId oLegalId = new OLegalId();
			fromJDyn(oLegalId, jd, fieldNum, valueNum); 
			oLegalIdArray[i-1] = oLegalId;
		}
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @return JDyn jd
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// A new JDynArray is filled from this converter's own members at attributes 1 to 6.
		JDynUtils.getInstance().setValue(jd, LEGALID_INDEX, legalId);
		JDynUtils.getInstance().setValue(jd, DOCNAME_INDEX, docName);
		JDynUtils.getInstance().setValue(jd, ISSUINGAUTHORITY_INDEX, issuingAuthority);
		JDynUtils.getInstance().setValue(jd, ISSUEDATE_INDEX, issueDate);
		JDynUtils.getInstance().setValue(jd, EXPIRYDATE_INDEX, expiryDate);
		JDynUtils.getInstance().setValue(jd, HOLDERNAME_INDEX, holderName);
		return jd;
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param oLegalId
	 * @return JDyn jd
	 */
	public JDynArray toJDyn(OLegalId oLegalId) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Unlike toJDyn(), which writes this converter's own members, each value here is first
		// passed through getStringValue before it is stored.
		JDynUtils.getInstance().setValue(jd, LEGALID_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getLegalId()));
		JDynUtils.getInstance().setValue(jd, DOCNAME_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getDocName()));
		JDynUtils.getInstance().setValue(jd, ISSUINGAUTHORITY_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getIssuingAuthority()));
		JDynUtils.getInstance().setValue(jd, ISSUEDATE_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getIssueDate()));
		JDynUtils.getInstance().setValue(jd, EXPIRYDATE_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getExpiryDate()));
		JDynUtils.getInstance().setValue(jd, HOLDERNAME_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getHolderName()));
		return jd;
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param oLegalId
	 * @param fieldNum
	 */
	public void toJDyn(OLegalId oLegalId, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Writes the six members as values 1 to 6 inside fieldNum rather than as attributes.
		JDynUtils.getInstance().setValue(jd, fieldNum, LEGALID_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getLegalId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DOCNAME_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getDocName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ISSUINGAUTHORITY_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getIssuingAuthority()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ISSUEDATE_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getIssueDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, EXPIRYDATE_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getExpiryDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, HOLDERNAME_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getHolderName()));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param oLegalId
	 * @param fieldNum
	 * @param valueNum
	 */
	public void toJDyn(OLegalId oLegalId, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Writes the six members as sub-values 1 to 6 inside value valueNum of fieldNum.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, LEGALID_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getLegalId()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DOCNAME_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getDocName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ISSUINGAUTHORITY_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getIssuingAuthority()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ISSUEDATE_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getIssueDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, EXPIRYDATE_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getExpiryDate()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, HOLDERNAME_INDEX, JDynUtils.getInstance().getStringValue(oLegalId.getHolderName()));
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param List
	 *          <OLegalId> oLegalIdList
	 * @return JDyn jd
	 */
	public JDynArray toJDyn(List<OLegalId> oLegalIdList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		List<OLegalIdConverter> oLegalIdConverterList = new ArrayList<OLegalIdConverter>();
		dataListToConverterList(oLegalIdList, oLegalIdConverterList);
		// Each converter in the list is stored by setJDynObjectList, which decides where each
		// element sits in jd.
		JDynUtils.getInstance().setJDynObjectList(jd, oLegalIdConverterList);
		return jd;
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param List
	 *          <OLegalId> oLegalIdList
	 * @param fieldNum
	 */
	public void toJDyn(List<OLegalId> oLegalIdList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<OLegalIdConverter> oLegalIdConverterList = new ArrayList<OLegalIdConverter>();
		dataListToConverterList(oLegalIdList, oLegalIdConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, oLegalIdConverterList);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param List
	 *          <OLegalId> oLegalIdList
	 * @param fieldNum
	 * @param valueNum
	 */
	public void toJDyn(List<OLegalId> oLegalIdList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Only an empty list can be written at sub-value depth; any element makes illegalNestLevel
		// throw, so the return after it is never reached.
		if (oLegalIdList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
			return;
		}
		// An empty list still inserts one empty string at this field and value position, so the
		// slot exists and later positions keep their numbering.
		jd.insert("", fieldNum, valueNum, 1);
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param OLegalId[] oLegalIdArray
	 * @return JDyn jd
	 */
	public JDynArray toJDyn(OLegalId[] oLegalIdArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		for (int i = 0; i < oLegalIdArray.length; i++) {
			// Element i is written under field i + 1, with its six members as values 1 to 6 of
			// that field.
			toJDyn(oLegalIdArray[i], jd, i + 1);
		}
		return jd;
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param OLegalId[] oLegalIdArray
	 * @param fieldNum
	 */
	public void toJDyn(OLegalId[] oLegalIdArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		for (int i = 0; i < oLegalIdArray.length; i++) {
			// Element i is written as value i + 1 of fieldNum, with its members as sub-values 1 to
			// 6.
			toJDyn(oLegalIdArray[i], jd, fieldNum, i + 1);
		}
	}

	/**
	 * Copy, Convert, Map, Marshal, Unmarshal JDyn
	 * 
	 * @param OLegalId[] oLegalIdArray
	 * @param fieldNum
	 * @param valueNum
	 */
	public void toJDyn(OLegalId[] oLegalIdArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Same rule as the list form: only an empty array can be written at sub-value depth, and
		// any element throws InvalidNestLevelException.
		if (oLegalIdArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
			return;
		}
		// An empty array still inserts one empty string here so the field and value position is
		// kept.
		jd.insert("", fieldNum, valueNum, 1);
	}

	/**
	 * Throw ERROR on illegal nesting attempt
	 * 
	 * @param errorMessage
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// Always throws; callers that put a return after this call never reach it.
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Check instance of this class get JDyn data.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// empty MV group gives a blank converter
		if (jd == null) {
			// A null jd gives a converter with all six members set to empty strings.
			return new OLegalIdConverter();
		}
		return new OLegalIdConverter(jd);
	}
}
