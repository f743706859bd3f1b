package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.PostingInfo;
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
 * Data converter class for the PostingInfo data structure.
 *
 */
public class PostingInfoConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * These 1-based positions fix the wire layout shared by every reader and writer in this class.
     * For example, STMTNOS_INDEX = 5 means stmtNos is always the fifth attribute, or the fifth
     * sub-position under a start field. Renumbering one breaks round-trips with data already
     * written in the old layout.
     */
    final int COMPANYID_INDEX = 1;
    final int TRANSACTIONREFERENCE_INDEX = 2;
    final int HOOKAPINAME_INDEX = 3;
    final int ACTIONFLAG_INDEX = 4;
    final int STMTNOS_INDEX = 5;
    
    
	private java.lang.String companyID;
	private java.lang.String transactionReference;
	private java.lang.String hookAPIName;
	private java.lang.String actionFlag;
	private java.lang.String stmtNos;
		
	/**
	 * Constructor.
	 */
	public PostingInfoConverter() {
		// Initialise
		init();
	}
	
	/**
	 * Initialise.
	 */
	private void init() {
		// Fields start as "" and never as null, so an object built with the no-arg constructor and
		// then serialised writes empty strings.
		companyID = "";
		transactionReference = "";
		hookAPIName = "";
		actionFlag = "";
		stmtNos = "";
	}

	/**
	 * Constructor.
	 * 
	 * @param jv jVarobject to convert to PostingInfo object.
	 */
	public PostingInfoConverter(jVar jv) throws InvalidNestLevelException {
		// Initialise
		init();
		// init() runs first, so every field holds "" before the source is read, not only the ones
		// the source supplies.
		fromJVar(jv);
	}

	/**
	 * Constructor.
	 * 
	 * @param jv jVarClientObject to convert to PostingInfo object.
	 */
	public PostingInfoConverter(jVarClient jv) throws InvalidNestLevelException {
		// Initialise
		init();
		fromJVarClient(jv);
	}

	/**
	 * Constructor.
	 * 
	 * @param jd JDynObject to convert to PostingInfo object.
	 */
	public PostingInfoConverter(JDynArray jd) throws InvalidNestLevelException {
		// Initialise
		init();
		fromJDyn(jd);
	}

	/**
	 * Get value for PostingInfo.companyID.
	 *
	 * @return String
	 */
	public String getCompanyID() {
		return companyID;
	}

	/**
	 * Get value for PostingInfo.transactionReference.
	 *
	 * @return String
	 */
	public String getTransactionReference() {
		return transactionReference;
	}

	/**
	 * Get value for PostingInfo.hookAPIName.
	 *
	 * @return String
	 */
	public String getHookAPIName() {
		return hookAPIName;
	}

	/**
	 * Get value for PostingInfo.actionFlag.
	 *
	 * @return String
	 */
	public String getActionFlag() {
		return actionFlag;
	}

	/**
	 * Get value for PostingInfo.stmtNos.
	 *
	 * @return String
	 */
	public String getStmtNos() {
		return stmtNos;
	}

	/**
	 * Set value for PostingInfo.companyID.
	 *
	 * @param newCompanyID
	 */
	public void setCompanyID(String newCompanyID)  {
		this.companyID = newCompanyID;
	}

	/**
	 * Set value for PostingInfo.transactionReference.
	 *
	 * @param newTransactionReference
	 */
	public void setTransactionReference(String newTransactionReference)  {
		this.transactionReference = newTransactionReference;
	}

	/**
	 * Set value for PostingInfo.hookAPIName.
	 *
	 * @param newHookAPIName
	 */
	public void setHookAPIName(String newHookAPIName)  {
		this.hookAPIName = newHookAPIName;
	}

	/**
	 * Set value for PostingInfo.actionFlag.
	 *
	 * @param newActionFlag
	 */
	public void setActionFlag(String newActionFlag)  {
		this.actionFlag = newActionFlag;
	}

	/**
	 * Set value for PostingInfo.stmtNos.
	 *
	 * @param newStmtNos
	 */
	public void setStmtNos(String newStmtNos)  {
		this.stmtNos = newStmtNos;
	}


	/**
	 * Convert PostingInfo object to PostingInfoConverter Object.
	 *
	 * @param source PostingInfo instance to convert.
	 * @param target PostingInfoConverter object.
	 */
	public void dataToConverter(PostingInfo source, PostingInfoConverter target) throws InvalidNestLevelException {
		// Simple types (atomic)
		target.setCompanyID(source.getCompanyID());
		target.setTransactionReference(source.getTransactionReference());
		target.setHookAPIName(source.getHookAPIName());
		target.setActionFlag(source.getActionFlag());
		target.setStmtNos(source.getStmtNos());
	}
	
	/**
	 * Convert PostingInfoConverter object to PostingInfo object.
	 *
	 * @param source PostingInfoConverter instance to convert.
	 * @param target PostingInfo object.
	 */
	public void dataFromConverter(PostingInfoConverter source, PostingInfo target) throws InvalidNestLevelException {
		// Simple types (atomic)
		target.setCompanyID(source.getCompanyID());
		target.setTransactionReference(source.getTransactionReference());
		target.setHookAPIName(source.getHookAPIName());
		target.setActionFlag(source.getActionFlag());
		target.setStmtNos(source.getStmtNos());
	}
	
	/**
	 * Convert List of PostingInfo objects into a List of PostingInfoConverters.
	 *
	 * @param sourceList List<PostingInfo> to convert.
	 * @param targetList List<PostingInfoConverter> object.
	 */
	public void dataListToConverterList(List<PostingInfo> sourceList, List<PostingInfoConverter> targetList) 
			throws InvalidNestLevelException {
		// Entries are appended, so anything already in targetList is kept ahead of the new
		// entries. A null source element makes dataToConverter throw NullPointerException.
		for (int i = 0; i < sourceList.size(); i++) {
			PostingInfoConverter postingInfoConverter = new PostingInfoConverter();
			dataToConverter(sourceList.get(i), postingInfoConverter);
			targetList.add(postingInfoConverter);
		}
	}
	
	/**
	 * Convert List of PostingInfoConverters into a List of PostingInfo objects.
	 *
	 * @param sourceList List<PostingInfoConverter> to convert.
	 * @param targetList List<PostingInfo> object.
	 */
	public void dataListFromConverterList(List<PostingInfoConverter> sourceList, List<PostingInfo> targetList) 
			throws InvalidNestLevelException {
		// Entries are appended to targetList. Existing contents aren't cleared.
		for (int i = 0; i < sourceList.size(); i++) {
			PostingInfo postingInfo = new PostingInfo();
			dataFromConverter(sourceList.get(i), postingInfo);
			targetList.add(postingInfo);
		}
	}

	/**
	 * Convert array of PostingInfo objects into an array of PostingInfoConverters.
	 *
	 * @param sourceArray PostingInfo[] to convert.
	 * @param targetArray PostingInfoConverter[] object.
	 */
	public void dataArrayToConverterArray(PostingInfo[] sourceArray, PostingInfoConverter[] targetArray) 
			throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray. Slots past sourceArray.length are
		// left untouched.
		for (int i = 0; i < sourceArray.length; i++) {
			PostingInfoConverter postingInfoConverter = new PostingInfoConverter();
			dataToConverter(sourceArray[i], postingInfoConverter);
			targetArray[i] = postingInfoConverter;
		}
	}
	
	/**
	 * Convert array of PostingInfoConverters into an array of PostingInfo objects.
	 *
	 * @param sourceArray PostingInfoConverter[] to convert.
	 * @param targetArray PostingInfo[] object.
	 */
	public void dataArrayFromConverterArray(PostingInfoConverter[] sourceArray, PostingInfo[] targetArray) 
			throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray. Slots past sourceArray.length are
		// left untouched.
		for (int i = 0; i < sourceArray.length; i++) {
			PostingInfo postingInfo = new PostingInfo();
			dataFromConverter(sourceArray[i], postingInfo);
			targetArray[i] = postingInfo;
		}
	}

	/**
	 * Populate this PostingInfoConverter object from the supplied jVar object.
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// A new JVarUtils is created on each call. The other formats use shared getInstance()
		// helpers instead.
		JVarUtils utils = new JVarUtils();
		// Simple types (atomic)
		setCompanyID(utils.getString(jv, COMPANYID_INDEX));
		setTransactionReference(utils.getString(jv, TRANSACTIONREFERENCE_INDEX));
		setHookAPIName(utils.getString(jv, HOOKAPINAME_INDEX));
		setActionFlag(utils.getString(jv, ACTIONFLAG_INDEX));
		setStmtNos(utils.getString(jv, STMTNOS_INDEX));
}

	/**
	 * Instantiate a PostingInfo object from the supplied jVarObject.
	 *
	 * @param postingInfo PostingInfo object to instantiate.
	 * @param jv jVarObject.
	 */
	public void fromJVar(PostingInfo postingInfo, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Simple types (atomic)
		postingInfo.setCompanyID(utils.getString(jv, COMPANYID_INDEX));
		postingInfo.setTransactionReference(utils.getString(jv, TRANSACTIONREFERENCE_INDEX));
		postingInfo.setHookAPIName(utils.getString(jv, HOOKAPINAME_INDEX));
		postingInfo.setActionFlag(utils.getString(jv, ACTIONFLAG_INDEX));
		postingInfo.setStmtNos(utils.getString(jv, STMTNOS_INDEX));
	}

	/**
	 * Instantiate a PostingInfo object from a jVar object by retrieving data from the 
	 * defined start field.
	 *
	 * @param postingInfo PostingInfo object to instantiate.
	 * @param jv jVarObject.
	 * @param fieldNum Start field number across the jVarObject.
	 */
	public void fromJVar(PostingInfo postingInfo, jVar jv, int fieldNum) throws InvalidNestLevelException {
		// fieldNum picks the enclosing field, and each member is read from its *_INDEX
		// sub-position within it. For example, fieldNum 3 with STMTNOS_INDEX reads field 3,
		// position 5.
		JVarUtils utils = new JVarUtils();
		// Simple types (atomic)
		postingInfo.setCompanyID(utils.getString(jv, fieldNum, COMPANYID_INDEX));
		postingInfo.setTransactionReference(utils.getString(jv, fieldNum, TRANSACTIONREFERENCE_INDEX));
		postingInfo.setHookAPIName(utils.getString(jv, fieldNum, HOOKAPINAME_INDEX));
		postingInfo.setActionFlag(utils.getString(jv, fieldNum, ACTIONFLAG_INDEX));
		postingInfo.setStmtNos(utils.getString(jv, fieldNum, STMTNOS_INDEX));
	}

	/**
	 * Instantiate a PostingInfo object from a jVar object by retrieving data from the 
	 * defined start field and multi-value delimited by the specified mvNum (1 .. n).
	 *
	 * @param postingInfo PostingInfo object to instantiate.
	 * @param jv jVarObject.
	 * @param fieldNum Start field number across the jVarObject.
	 * @param mvNum Multi-value number of the start field within the jVarObject.
	 */
	public void fromJVar(PostingInfo postingInfo, jVar jv, int fieldNum, int mvNum) 
			throws InvalidNestLevelException {
		// Reads one level deeper: member k is taken from field fieldNum, value mvNum, sub-value k.
		JVarUtils utils = new JVarUtils();
		// Simple types (atomic)
		postingInfo.setCompanyID(utils.getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
		postingInfo.setTransactionReference(utils.getString(jv, fieldNum, mvNum, TRANSACTIONREFERENCE_INDEX));
		postingInfo.setHookAPIName(utils.getString(jv, fieldNum, mvNum, HOOKAPINAME_INDEX));
		postingInfo.setActionFlag(utils.getString(jv, fieldNum, mvNum, ACTIONFLAG_INDEX));
		postingInfo.setStmtNos(utils.getString(jv, fieldNum, mvNum, STMTNOS_INDEX));
	}

	/**
	 * Instantiate a List of PostingInfo from the supplied jVarObject.
     *
	 * @param postingInfoList List<PostingInfo> to instantiate.
	 * @param jv jVarObject.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<PostingInfo> postingInfoList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
        List<PostingInfoConverter> postingInfoConverterList = new ArrayList<PostingInfoConverter>();
        // The new PostingInfoConverter acts only as a prototype, whose get(jVar) builds each
        // element. Each element is parsed into a converter first and then copied into
        // postingInfoList.
        utils.getJVarObjectList(jv, postingInfoConverterList, new PostingInfoConverter());
		dataListFromConverterList(postingInfoConverterList, postingInfoList);
	}

	/**
	 * Instantiate a List of PostingInfo from the supplied jVarObject by retrieving data from 
	 * the defined start field.
     *
	 * @param postingInfoList List<PostingInfo> to instantiate.
	 * @param jv jVarObject.
	 * @param fieldNum Start field number across the jVarObject.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<PostingInfo> postingInfoList, jVar jv, int fieldNum) 
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
        List<PostingInfoConverter> postingInfoConverterList = new ArrayList<PostingInfoConverter>();
        utils.getJVarObjectList(jv, fieldNum, postingInfoConverterList, new PostingInfoConverter());
		dataListFromConverterList(postingInfoConverterList, postingInfoList);
	}

	/**
	 * Instantiate a PostingInfo array from the supplied jVar object.
	 *
	 * @param postingInfoArray PostingInfo[] object to instantiate.
	 * @param jv jVarObject.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(PostingInfo[] postingInfoArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// The array is sized from the attribute count of jv, so every attribute is taken as one
		// serialised element. postingInfoArray must be at least this long, or
		// dataArrayFromConverterArray throws ArrayIndexOutOfBoundsException.
		PostingInfoConverter[] postingInfoConverterArray = 
				new PostingInfoConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, postingInfoConverterArray, new PostingInfoConverter());
		dataArrayFromConverterArray(postingInfoConverterArray, postingInfoArray);
	}

	/**
	 * Instantiate a PostingInfo array from the defined field position found within the 
	 * supplied jVar object.
	 *
	 * @param postingInfoArray PostingInfo[] object to instantiate.
	 * @param jv jVarObject.
	 * @param fieldNum Start field number across the jVarObject.
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(PostingInfo[] postingInfoArray, jVar jv, int fieldNum) 
			throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// Sized from the number of values in fieldNum. The caller's postingInfoArray must have at
		// least that many slots.
		PostingInfoConverter[] postingInfoConverterArray = 
				new PostingInfoConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, postingInfoConverterArray, new PostingInfoConverter());
		dataArrayFromConverterArray(postingInfoConverterArray, postingInfoArray);
	}

	/**
	 * Convert this object into a jVar object.
	 * @return jVarObject
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		// A fresh jVar is used on each call, so repeated calls never share state.
		jVar jv = jVarFactory.get();
		utils.setValue(jv, COMPANYID_INDEX, companyID);
		utils.setValue(jv, TRANSACTIONREFERENCE_INDEX, transactionReference);
		utils.setValue(jv, HOOKAPINAME_INDEX, hookAPIName);
		utils.setValue(jv, ACTIONFLAG_INDEX, actionFlag);
		utils.setValue(jv, STMTNOS_INDEX, stmtNos);
		return jv;
	}

	/**
	 * Convert a PostingInfo object into a jVarObject.
     *
	 * @param postingInfo PostingInfo object to convert.
	 * @return jVarObject.
	 */
	public jVar toJVar(PostingInfo postingInfo) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, COMPANYID_INDEX, postingInfo.getCompanyID());
		utils.setValue(jv, TRANSACTIONREFERENCE_INDEX, postingInfo.getTransactionReference());
		utils.setValue(jv, HOOKAPINAME_INDEX, postingInfo.getHookAPIName());
		utils.setValue(jv, ACTIONFLAG_INDEX, postingInfo.getActionFlag());
		utils.setValue(jv, STMTNOS_INDEX, postingInfo.getStmtNos());
		return jv;
	}

	/**
	 * Convert a List of PostingInfo objects into a jVarObject.
     *
	 * @param postingInfoList List<PostingInfo> to convert.
	 * @return jVarObject.
	 */
	public jVar toJVar(List<PostingInfo> postingInfoList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

        // Element i is written to attribute i+1, because positions are 1-based. For example, a
        // 3-element list fills attributes 1, 2 and 3, and an empty list returns an empty jVar.
        for (int i = 0; i < postingInfoList.size(); i++) {
            PostingInfoConverter postingInfoConverter = new PostingInfoConverter();
            dataToConverter(postingInfoList.get(i), postingInfoConverter);
            // Each element is passed as a converter, so its five fields are nested under attribute
            // i+1 rather than flattened.
            utils.setValue(jv, i+1, postingInfoConverter);
        }
        return jv;
	}

	/**
	 * Convert a PostingInfo array into a jVarObject.
     *
	 * @param postingInfoArray PostingInfo[] to convert.
	 * @return jVarObject.
	 */
	public jVar toJVar(PostingInfo[] postingInfoArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

        // Attributes are 1-based, so element 0 goes to attribute 1. A null array element makes
        // dataToConverter throw NullPointerException.
        for (int i = 0; i < postingInfoArray.length; i++) {
            PostingInfoConverter postingInfoConverter = new PostingInfoConverter();
            dataToConverter(postingInfoArray[i], postingInfoConverter);
            utils.setValue(jv, i+1, postingInfoConverter);
        }
        return jv;
	}

	/**
	 * Creates a JVarObject of the derived class (you can think of it as a virtual constructor).
	 *
	 * @return JVarObject
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// A null input gives an all-empty converter instead of an exception, because the no-arg
		// constructor sets every field to "".
		if (jv == null) {
			return new PostingInfoConverter();
		} else {
			return new PostingInfoConverter(jv);
		}
	}

    /**
	 * Populate this PostingInfoConverter object from the supplied jVarClientObject.
	 *
	 * @param jv jVarClientObject.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Simple types (atomic)
		setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		setTransactionReference(JVarClientUtils.getInstance().getString(jv, TRANSACTIONREFERENCE_INDEX));
		setHookAPIName(JVarClientUtils.getInstance().getString(jv, HOOKAPINAME_INDEX));
		setActionFlag(JVarClientUtils.getInstance().getString(jv, ACTIONFLAG_INDEX));
		setStmtNos(JVarClientUtils.getInstance().getString(jv, STMTNOS_INDEX));
	}
    
	/**
	 * Instantiate a PostingInfo object from the supplied jVarClientObject.
	 *
	 * @param postingInfo PostingInfo object to instantiate.
	 * @param jv jVarClientObject.
	 */
	public void fromJVarClient(PostingInfo postingInfo, jVarClient jv) throws InvalidNestLevelException {
		// Simple types (atomic)
		postingInfo.setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		postingInfo.setTransactionReference(JVarClientUtils.getInstance().getString(jv, TRANSACTIONREFERENCE_INDEX));
		postingInfo.setHookAPIName(JVarClientUtils.getInstance().getString(jv, HOOKAPINAME_INDEX));
		postingInfo.setActionFlag(JVarClientUtils.getInstance().getString(jv, ACTIONFLAG_INDEX));
		postingInfo.setStmtNos(JVarClientUtils.getInstance().getString(jv, STMTNOS_INDEX));
	}

	/**
	 * Instantiate a PostingInfo object from a jVarClientObject by retrieving data from the 
	 * defined start field.
	 *
	 * @param postingInfo PostingInfo object to instantiate.
	 * @param jv jVarClientObject.
	 * @param fieldNum Start field number across the jVarClientObject.
	 */
	public void fromJVarClient(PostingInfo postingInfo, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// Simple types (atomic)
		postingInfo.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANYID_INDEX));
		postingInfo.setTransactionReference(JVarClientUtils.getInstance().getString(jv, fieldNum, TRANSACTIONREFERENCE_INDEX));
		postingInfo.setHookAPIName(JVarClientUtils.getInstance().getString(jv, fieldNum, HOOKAPINAME_INDEX));
		postingInfo.setActionFlag(JVarClientUtils.getInstance().getString(jv, fieldNum, ACTIONFLAG_INDEX));
		postingInfo.setStmtNos(JVarClientUtils.getInstance().getString(jv, fieldNum, STMTNOS_INDEX));
	}

	/**
	 * Instantiate a PostingInfo object from a jVarClientObject by retrieving data from the 
	 * defined start field and multi-value delimited by the specified mvNum (1 .. n).
	 *
	 * @param postingInfo PostingInfo object to instantiate.
	 * @param jv jVarClientObject.
	 * @param fieldNum Start field number across the jVarClientObject.
	 * @param mvNum Multi-value number of the start field within the jVarClientObject.
	 */
	public void fromJVarClient(PostingInfo postingInfo, jVarClient jv, int fieldNum, int mvNum) 
            throws InvalidNestLevelException {
		// Simple types (atomic)
		postingInfo.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
		postingInfo.setTransactionReference(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TRANSACTIONREFERENCE_INDEX));
		postingInfo.setHookAPIName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, HOOKAPINAME_INDEX));
		postingInfo.setActionFlag(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ACTIONFLAG_INDEX));
		postingInfo.setStmtNos(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, STMTNOS_INDEX));
	}

	/**
	 * Instantiate a List of PostingInfo objects from the supplied jVarClientObject.
	 *
	 * @param postingInfoList List<PostingInfo> to instantiate.
	 * @param jv jVarClientObject.
	 */
	public void fromJVarClient(List<PostingInfo> postingInfoList, jVarClient jv) 
			throws InvalidNestLevelException {
        List<PostingInfoConverter> postingInfoConverterList = new ArrayList<PostingInfoConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, postingInfoConverterList, new PostingInfoConverter());
        dataListFromConverterList(postingInfoConverterList, postingInfoList);
	}

	/**
	 * Instantiate a List of PostingInfo objects from the supplied jVarClientObject by 
	 * retrieving data from the defined start field.
	 *
	 * @param postingInfoList List<PostingInfo> to instantiate.
	 * @param jv jVarClientObject.
	 * @param fieldNum Start field number across the jVarClientObject.
	 */
	public void fromJVarClient(List<PostingInfo> postingInfoList, jVarClient jv, int fieldNum) 
			throws InvalidNestLevelException {
        List<PostingInfoConverter> postingInfoConverterList = new ArrayList<PostingInfoConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, postingInfoConverterList, new PostingInfoConverter());
        dataListFromConverterList(postingInfoConverterList, postingInfoList);
	}

	/**
	 * Instantiate a PostingInfo array from a jVarClientObject.
	 *
	 * @param postingInfoArray PostingInfo[] to instantiate.
	 * @param jv jVarClientObject.
	 */
	public void fromJVarClient(PostingInfo[] postingInfoArray, jVarClient jv) throws InvalidNestLevelException {
		// Sized from the attribute count of jv. postingInfoArray must have at least that many
		// slots, or the copy throws.
		PostingInfoConverter[] postingInfoConverterArray = 
				new PostingInfoConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, postingInfoConverterArray, new PostingInfoConverter());
		dataArrayFromConverterArray(postingInfoConverterArray, postingInfoArray);
	}

	/**
	 * Instantiate a PostingInfo array from a jVarClientObject by retrieving data from the 
	 * defined field position.
	 *
	 * @param postingInfoArray PostingInfo[] to instantiate.
	 * @param jv jVarClientObject.
	 * @param fieldNum Field number.
	 */
	public void fromJVarClient(PostingInfo[] postingInfoArray, jVarClient jv, int fieldNum) 
			throws InvalidNestLevelException {
		// Sized from the number of values in fieldNum. postingInfoArray must have at least that
		// many slots.
		PostingInfoConverter[] postingInfoConverterArray = 
				new PostingInfoConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, postingInfoConverterArray, new PostingInfoConverter());
		dataArrayFromConverterArray(postingInfoConverterArray, postingInfoArray);
	}

	/**
	 * Convert this object into a jVarClientObject.
	 *
	 * @return Associated jVarClientObject.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, companyID);
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONREFERENCE_INDEX, transactionReference);
		JVarClientUtils.getInstance().setValue(jv, HOOKAPINAME_INDEX, hookAPIName);
		JVarClientUtils.getInstance().setValue(jv, ACTIONFLAG_INDEX, actionFlag);
		JVarClientUtils.getInstance().setValue(jv, STMTNOS_INDEX, stmtNos);
		return jv;
	}

	/**
	 * Convert a PostingInfo object into a jVarClientObject.
	 *
	 * @param postingInfo PostingInfo object to convert.
	 * @return Associated jVarClientObject.
	 */
	public jVarClient toJVarClient(PostingInfo postingInfo) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, postingInfo.getCompanyID());
		JVarClientUtils.getInstance().setValue(jv, TRANSACTIONREFERENCE_INDEX, postingInfo.getTransactionReference());
		JVarClientUtils.getInstance().setValue(jv, HOOKAPINAME_INDEX, postingInfo.getHookAPIName());
		JVarClientUtils.getInstance().setValue(jv, ACTIONFLAG_INDEX, postingInfo.getActionFlag());
		JVarClientUtils.getInstance().setValue(jv, STMTNOS_INDEX, postingInfo.getStmtNos());
		return jv;
	}

	/**
	 * Convert a List of PostingInfo objects into a jVarClientObject.
	 *
	 * @param postingInfoList List<PostingInfo> object to convert.
	 * @return Associated jVarClientObject.
	 */
	public jVarClient toJVarClient(List<PostingInfo> postingInfoList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
        // Element i goes to attribute i+1, because positions are 1-based.
        for (int i = 0; i < postingInfoList.size(); i++) {
            PostingInfoConverter postingInfoConverter = new PostingInfoConverter();
            dataToConverter(postingInfoList.get(i), postingInfoConverter);
    		JVarClientUtils.getInstance().setValue(jv, i+1, postingInfoConverter);
        }
        return jv;
	}

	/**
	 * Convert a PostingInfo array into a jVarClientObject.
	 *
	 * @param postingInfoArray PostingInfo[] object to convert.
	 * @return Associated jVarClientObject.
	 */
	public jVarClient toJVarClient(PostingInfo[] postingInfoArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
        // Element i goes to attribute i+1, because positions are 1-based.
        for (int i = 0; i < postingInfoArray.length; i++) {
            PostingInfoConverter postingInfoConverter = new PostingInfoConverter();
            dataToConverter(postingInfoArray[i], postingInfoConverter);
    		JVarClientUtils.getInstance().setValue(jv, i+1, postingInfoConverter);
        }
        return jv;
	}

	/**
	 * Creates a JVarClientObject of the derived class (you can think of it as a virtual constructor).
	 *
	 * @return JVarClientObject
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// A null input gives an all-empty converter.
		if (jv == null) {
			return new PostingInfoConverter();
		} else {
			return new PostingInfoConverter(jv);
		}	
	}

    /**
	 * Populate this PostingInfoConverter object from the supplied JDynObject.
	 *
	 * @param jd JDynObject to be instantiated from.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Simple types (atomic)
		setCompanyID(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		setTransactionReference(JDynUtils.getInstance().getString(jd, TRANSACTIONREFERENCE_INDEX));
		setHookAPIName(JDynUtils.getInstance().getString(jd, HOOKAPINAME_INDEX));
		setActionFlag(JDynUtils.getInstance().getString(jd, ACTIONFLAG_INDEX));
		setStmtNos(JDynUtils.getInstance().getString(jd, STMTNOS_INDEX));
	}

	/**
	 * Instantiate a PostingInfo object from the supplied JDynObject.
	 *
	 * @param postingInfo PostingInfo to instantiate.
	 * @param jd JDynObject to be instantiated from.
	 */
	public void fromJDyn(PostingInfo postingInfo, JDynArray jd) throws InvalidNestLevelException {
		// Simple types (atomic)
		postingInfo.setCompanyID(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		postingInfo.setTransactionReference(JDynUtils.getInstance().getString(jd, TRANSACTIONREFERENCE_INDEX));
		postingInfo.setHookAPIName(JDynUtils.getInstance().getString(jd, HOOKAPINAME_INDEX));
		postingInfo.setActionFlag(JDynUtils.getInstance().getString(jd, ACTIONFLAG_INDEX));
		postingInfo.setStmtNos(JDynUtils.getInstance().getString(jd, STMTNOS_INDEX));
	}

	/**
	 * Instantiate a PostingInfo object from the supplied JDynObject by retrieving data from 
	 * the specified field starting point.
	 *
	 * @param postingInfo PostingInfo to instantiate.
	 * @param jd JDynObject to be instantiated from.
	 * @param fieldNum Starting point for data retrieval.
	 */
	public void fromJDyn(PostingInfo postingInfo, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// Simple types (atomic)
		postingInfo.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, COMPANYID_INDEX));
		postingInfo.setTransactionReference(JDynUtils.getInstance().getString(jd, fieldNum, TRANSACTIONREFERENCE_INDEX));
		postingInfo.setHookAPIName(JDynUtils.getInstance().getString(jd, fieldNum, HOOKAPINAME_INDEX));
		postingInfo.setActionFlag(JDynUtils.getInstance().getString(jd, fieldNum, ACTIONFLAG_INDEX));
		postingInfo.setStmtNos(JDynUtils.getInstance().getString(jd, fieldNum, STMTNOS_INDEX));
	}

	/**
	 * Instantiate a PostingInfo object from the supplied JDynObject by retrieving data from 
	 * the specified field and multi-value starting points.
	 *
	 * @param postingInfo PostingInfo to instantiate.
	 * @param jd JDynObject to be instantiated from.
	 * @param fieldNum Starting point for data retrieval.
	 * @param valueNum Multi-value starting point for data retrieval.
	 */
	public void fromJDyn(PostingInfo postingInfo, JDynArray jd, int fieldNum, int valueNum) 
			throws InvalidNestLevelException {
		// Simple types (atomic)
		postingInfo.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANYID_INDEX));
		postingInfo.setTransactionReference(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, TRANSACTIONREFERENCE_INDEX));
		postingInfo.setHookAPIName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, HOOKAPINAME_INDEX));
		postingInfo.setActionFlag(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ACTIONFLAG_INDEX));
		postingInfo.setStmtNos(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, STMTNOS_INDEX));
	}

	/**
	 * Instantiate a List of PostingInfo objects from the supplied JDynObject.
	 *
	 * @param postingInfoList List<PostingInfo> to instantiate.
	 * @param jd JDynObject to be instantiated from.
	 */
	public void fromJDyn(List<PostingInfo> postingInfoList, JDynArray jd) 
			throws InvalidNestLevelException {
        List<PostingInfoConverter> postingInfoConverterList = new ArrayList<PostingInfoConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, postingInfoConverterList, new PostingInfoConverter());
        dataListFromConverterList(postingInfoConverterList, postingInfoList);
	}

	/**
	 * Instantiate a List of PostingInfo objects from the supplied JDynObject retrieving the data
     * from the specified field starting point.
	 *
	 * @param postingInfoList List<PostingInfo> to instantiate.
	 * @param jd JDynObject to be instantiated from.
	 */
	public void fromJDyn(List<PostingInfo> postingInfoList, JDynArray jd, int fieldNum) 
			throws InvalidNestLevelException {
        List<PostingInfoConverter> postingInfoConverterList = new ArrayList<PostingInfoConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, postingInfoConverterList, new PostingInfoConverter());
        dataListFromConverterList(postingInfoConverterList, postingInfoList);
	}

	/**
	 * Instantiate a List of PostingInfo objects from the supplied JDynObject retrieving the data
     * from the specified field and multi-value starting points.
	 *
	 * @param postingInfoList List<PostingInfo> to instantiate.
	 * @param jd JDynObject to be instantiated from.
	 */
	public void fromJDyn(List<PostingInfo> postingInfoList, JDynArray jd, int fieldNum, int valueNum) 
			throws InvalidNestLevelException {
        List<PostingInfoConverter> postingInfoConverterList = new ArrayList<PostingInfoConverter>();
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, postingInfoConverterList, new PostingInfoConverter());
        dataListFromConverterList(postingInfoConverterList, postingInfoList);
	}

	/**
	 * Instantiate a PostingInfo array from the supplied JDynObject.
	 *
	 * @param postingInfoArray PostingInfo array to instantiate.
	 * @param jd JDynObject to be instantiated from.
	 */
	public void fromJDyn(PostingInfo[] postingInfoArray, JDynArray jd) 
			throws InvalidNestLevelException {
		// Sized from the attribute count of jd. The caller's array must be at least that long.
		PostingInfoConverter postingInfoConverterArray[] = 
				new PostingInfoConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, postingInfoConverterArray, new PostingInfoConverter());
		dataArrayFromConverterArray(postingInfoConverterArray, postingInfoArray);
	}

	/**
	 * Instantiate a PostingInfo array from the supplied JDynObject retrieving the data from the
     * specified field starting point.
	 *
	 * @param postingInfoArray PostingInfo array to instantiate.
	 * @param jd JDynObject to be instantiated from.
	 */
	public void fromJDyn(PostingInfo[] postingInfoArray, JDynArray jd, int fieldNum) 
			throws InvalidNestLevelException {
		// Sized from the number of values under fieldNum. The caller's array must be at least that
		// long.
		PostingInfoConverter postingInfoConverterArray[] = 
				new PostingInfoConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, postingInfoConverterArray, new PostingInfoConverter());
		dataArrayFromConverterArray(postingInfoConverterArray, postingInfoArray);
	}

	/**
	 * Instantiate a PostingInfo array from the supplied JDynObject retrieving the data from the
     * specified field and multi-value starting points.
	 *
	 * @param postingInfoArray PostingInfo array to instantiate.
	 * @param jd JDynObject to be instantiated from.
	 */
	public void fromJDyn(PostingInfo[] postingInfoArray, JDynArray jd, int fieldNum, int valueNum) 
			throws InvalidNestLevelException {
		// The sub-values at (fieldNum, valueNum) hold one record, so at most one is read, into
		// slot 0; postingInfoArray must then have at least one slot or the store throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 1; i<= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			PostingInfo postingInfo = new PostingInfo();
			fromJDyn(postingInfo, jd, fieldNum, valueNum);
			postingInfoArray[i-1] = postingInfo;
		}
	}

	/**
	 * Convert this object into a JDynObject.
	 *
	 * @return Associated JDynObject.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// A new JDynArray is built on each call, and the fields are written at positions 1 to 5.
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, companyID);
		JDynUtils.getInstance().setValue(jd, TRANSACTIONREFERENCE_INDEX, transactionReference);
		JDynUtils.getInstance().setValue(jd, HOOKAPINAME_INDEX, hookAPIName);
		JDynUtils.getInstance().setValue(jd, ACTIONFLAG_INDEX, actionFlag);
		JDynUtils.getInstance().setValue(jd, STMTNOS_INDEX, stmtNos);
		return jd;
	}

	/**
	 * Convert a PostingInfo object into a JDynObject.
	 *
	 * @param postingInfo PostingInfo to be converted.
	 * @return Associated JDynObject.
	 */
	public JDynArray toJDyn(PostingInfo postingInfo) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// Unlike toJDyn(), this overload passes each value through getStringValue before setting
		// it, so the written form can differ from the raw getter result.
		JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getCompanyID()));
		JDynUtils.getInstance().setValue(jd, TRANSACTIONREFERENCE_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getTransactionReference()));
		JDynUtils.getInstance().setValue(jd, HOOKAPINAME_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getHookAPIName()));
		JDynUtils.getInstance().setValue(jd, ACTIONFLAG_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getActionFlag()));
		JDynUtils.getInstance().setValue(jd, STMTNOS_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getStmtNos()));
		return jd;
	}

	/**
	 * Write a PostingInfo object into a JDynObject at the given field position.
	 *
	 * @param postingInfo PostingInfo to be converted.
	 * @param jd Associated JDynObject.
	 * @param fieldNum Field Position.
	 */
	public void toJDyn(PostingInfo postingInfo, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		// The mirror of fromJDyn(postingInfo, jd, fieldNum): member k is written at field
		// fieldNum, position k. Other fields of jd are left as they are.
		JDynUtils.getInstance().setValue(jd, fieldNum, COMPANYID_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getCompanyID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, TRANSACTIONREFERENCE_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getTransactionReference()));
		JDynUtils.getInstance().setValue(jd, fieldNum, HOOKAPINAME_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getHookAPIName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACTIONFLAG_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getActionFlag()));
		JDynUtils.getInstance().setValue(jd, fieldNum, STMTNOS_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getStmtNos()));
	}

	/**
	 * Write a PostingInfo object into a JDynObject at the given field and multi-value position.
	 *
	 * @param postingInfo PostingInfo to be converted.
	 * @param jd Associated JDynObject.
	 * @param fieldNum Field Position.
	 * @param valueNum Multi-value Position.
	 */
	public void toJDyn(PostingInfo postingInfo, JDynArray jd, int fieldNum, int valueNum) 
			throws InvalidNestLevelException {
		// The mirror of the four-argument fromJDyn: member k is written at field fieldNum, value
		// valueNum, sub-value k.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANYID_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getCompanyID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, TRANSACTIONREFERENCE_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getTransactionReference()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, HOOKAPINAME_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getHookAPIName()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACTIONFLAG_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getActionFlag()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, STMTNOS_INDEX, 
				JDynUtils.getInstance().getStringValue(postingInfo.getStmtNos()));
	}

	/**
	 * Convert a List of PostingInfo objects into a JDynObject.
	 *
	 * @param postingInfoList List<PostingInfo> to be converted.
	 * @return Associated JDynObject.
	 */
	public JDynArray toJDyn(List<PostingInfo> postingInfoList) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
		// The list goes through converters so that setJDynObjectList can call each element's own
		// serialisation.
		List<PostingInfoConverter> postingInfoConverterList = new ArrayList<PostingInfoConverter>();
		dataListToConverterList(postingInfoList, postingInfoConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, postingInfoConverterList);
		return jd;
	}

	/**
	 * Convert a List of PostingInfo objects into a JDynObject at the given field position.
	 *
	 * @param postingInfoList List<PostingInfo> to be converted.
	 * @param jd Associated JDynObject.
	 */
	public void toJDyn(List<PostingInfo> postingInfoList, JDynArray jd, int fieldNum) 
			throws InvalidNestLevelException {
		List<PostingInfoConverter> postingInfoConverterList = new ArrayList<PostingInfoConverter>();
		dataListToConverterList(postingInfoList, postingInfoConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, postingInfoConverterList);
	}

	/**
	 * Nesting a List at multi-value level is not supported: a non-empty List throws, an empty
	 * one inserts an empty value.
	 *
	 * @param postingInfoList List<PostingInfo> to be converted.
	 * @param jd Associated JDynObject.
	 */
	public void toJDyn(List<PostingInfo> postingInfoList, JDynArray jd, int fieldNum, int valueNum) 
			throws InvalidNestLevelException {
		// A List can't be nested at multi-value level. Any non-empty list throws
		// InvalidNestLevelException and writes nothing; an empty list still inserts one empty
		// value at (fieldNum, valueNum), which shifts the values after that position.
		if (postingInfoList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// Inserting, rather than setting, pushes any existing values at and after valueNum one
			// position later.
			jd.insert("",fieldNum, valueNum, 1);
		}
	}

	/**
	 * Convert a PostingInfo array into a JDynObject.
	 *
	 * @param postingInfoArray PostingInfo[] to be converted.
	 * @return Associated JDynObject.
	 */
	public JDynArray toJDyn(PostingInfo[] postingInfoArray) throws InvalidNestLevelException {
		JDynArray jd = new JDynArray();
			// Element i is written under field i+1, with its five members at sub-positions 1 to 5
			// of that field. For example, element 0's stmtNos lands at field 1, position 5.
			for (int i = 0; i < postingInfoArray.length; i++) {
				toJDyn(postingInfoArray[i], jd, i+1);
			}
		return jd;
	}

	/**
	 * Convert a PostingInfo array into a JDynObject at the given field position.
	 *
	 * @param postingInfoArray PostingInfo[] to be converted.
	 * @param jd Associated JDynObject.
	 */
	public void toJDyn(PostingInfo[] postingInfoArray, JDynArray jd, int fieldNum) 
			throws InvalidNestLevelException {
			// Element i becomes multi-value i+1 of fieldNum, so the whole array shares a single
			// field.
			for (int i = 0; i < postingInfoArray.length; i++) {
				toJDyn(postingInfoArray[i], jd, fieldNum, i+1);
			}
	}

	/**
	 * Nesting an array at multi-value level is not supported: a non-empty array throws, an empty
	 * one inserts an empty value.
	 *
	 * @param postingInfoArray PostingInfo[] to be converted.
	 * @param jd Associated JDynObject.
	 */
	public void toJDyn(PostingInfo[] postingInfoArray, JDynArray jd, int fieldNum, int valueNum) 
			throws InvalidNestLevelException {
		// Same rule as the List overload. A non-empty array throws and writes nothing; an empty
		// array inserts a single empty value at (fieldNum, valueNum).
		if (postingInfoArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// Inserting, rather than setting, pushes any existing values at and after valueNum one
			// position later.
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Throw an exception for an illegal nest level.
	 * 
	 * @param errorMessage Error message to be included.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        // This always throws. Callers such as the multi-value toJDyn overloads rely on that so
        // they write nothing for a non-empty input.
        throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * Creates a JDynObject of the derived class (you can think of it as a virtual constructor).
	 *
	 * @return JDynObject
     * @throws InvalidNestLevelException
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// A null input gives an all-empty converter.
		if (jd == null) {
			return new PostingInfoConverter();
		} else {
			return new PostingInfoConverter(jd);
		}
	}

}
