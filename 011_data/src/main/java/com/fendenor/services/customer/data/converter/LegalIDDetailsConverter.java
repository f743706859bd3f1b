package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.LegalIDDetails;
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
* LegalIDDetailsConverter.java
*/
public class LegalIDDetailsConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * These are 1-based positions inside the record, or inside the nested slot when a field or
	 * value number is given. Every from* and to* method uses these constants, so renumbering one
	 * moves that field in every format at once and breaks round-trips with data already stored at
	 * the old position.
	 */
	final int IDENTIFICATION_INDEX = 1;
	final int DOCUMENTNAME_INDEX = 2;
	final int HOLDERNAME_INDEX = 3;
	final int ISSUEDBY_INDEX = 4;
	final int ISSUEDDATE_INDEX = 5;
	final int EXPIRYDATE_INDEX = 6;


	/** 
		Member Variables 
	 */

	/** 	Identification     */
	private String identification;

	/** 	DocumentName     */
	private String documentName;

	/** 	HolderName     */
	private String holderName;

	/** 	IssuedBy     */
	private String issuedBy;

	/** 	IssuedDate     */
	private String issuedDate;

	/** 	ExpiryDate     */
	private String expiryDate;

	/**
	 * Every field starts as "" rather than null, so a default-constructed converter yields empty
	 * positions from toJVar/toJVarClient/toJDyn. The overloads that take a LegalIDDetails pass its
	 * getters straight through and do not get this default.
	 */
	private void init() {
		identification = "";
		documentName = "";
		holderName = "";
		issuedBy = "";
		issuedDate = "";
		expiryDate = "";
	}

	/** 
		LegalIDDetailsConverter constructor 
	 */
	public LegalIDDetailsConverter() {
		init();
	}

	/**
	 * init() runs before fromJVar so that any field the reader does not overwrite still holds ""
	 * rather than null.
	 */
	public LegalIDDetailsConverter(jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}

	public LegalIDDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

	public LegalIDDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}

	/** 
		Member Get Methods 
	 */

	/** 
		Get Identification 
	 */
	 public String getIdentification() {
		 return identification;
	 }

	/** 
		Get DocumentName 
	 */
	 public String getDocumentName() {
		 return documentName;
	 }

	/** 
		Get HolderName 
	 */
	 public String getHolderName() {
		 return holderName;
	 }

	/** 
		Get IssuedBy 
	 */
	 public String getIssuedBy() {
		 return issuedBy;
	 }

	/** 
		Get IssuedDate 
	 */
	 public String getIssuedDate() {
		 return issuedDate;
	 }

	/** 
		Get ExpiryDate 
	 */
	 public String getExpiryDate() {
		 return expiryDate;
	 }

	/** 
		Member Set Methods 
	 */

	/** 
		Set Identification 
		@param newIdentification
	 */
	 public void setIdentification(String newIdentification) {
		 this.identification = newIdentification;
	 }

	/** 
		Set DocumentName 
		@param newDocumentName
	 */
	 public void setDocumentName(String newDocumentName) {
		 this.documentName = newDocumentName;
	 }

	/** 
		Set HolderName 
		@param newHolderName
	 */
	 public void setHolderName(String newHolderName) {
		 this.holderName = newHolderName;
	 }

	/** 
		Set IssuedBy 
		@param newIssuedBy
	 */
	 public void setIssuedBy(String newIssuedBy) {
		 this.issuedBy = newIssuedBy;
	 }

	/** 
		Set IssuedDate 
		@param newIssuedDate
	 */
	 public void setIssuedDate(String newIssuedDate) {
		 this.issuedDate = newIssuedDate;
	 }

	/** 
		Set ExpiryDate 
		@param newExpiryDate
	 */
	 public void setExpiryDate(String newExpiryDate) {
		 this.expiryDate = newExpiryDate;
	 }

	/** 
		Data Transfer Methods 
	 */
			
	/** 
		Transfer data from a data object to a converter object 
		@param source The LegalIDDetails object
		@param target The LegalIDDetailsConverter object
	*/
	public void dataToConverter(LegalIDDetails source, LegalIDDetailsConverter target) throws InvalidNestLevelException{
		// This copies the references only, so both objects share the same String values. A null
		// from a getter is stored as null, and init's "" default does not apply.
		target.setIdentification(source.getIdentification());
		target.setDocumentName(source.getDocumentName());
		target.setHolderName(source.getHolderName());
		target.setIssuedBy(source.getIssuedBy());
		target.setIssuedDate(source.getIssuedDate());
		target.setExpiryDate(source.getExpiryDate());
	}
			
	/** 
		Transfer data from a converter object to a data object 
		@param source LegalIDDetailsConverter object
		@param target The LegalIDDetails object
	 */
	public void dataFromConverter(LegalIDDetailsConverter source, LegalIDDetails target) throws InvalidNestLevelException{
		// This is the reverse copy, also by reference. Nulls from the converter pass through
		// unchanged.
		target.setIdentification(source.getIdentification());
		target.setDocumentName(source.getDocumentName());
		target.setHolderName(source.getHolderName());
		target.setIssuedBy(source.getIssuedBy());
		target.setIssuedDate(source.getIssuedDate());
		target.setExpiryDate(source.getExpiryDate());
	}
	
	/** 
		Transfer data from a List<LegalIDDetails> to a List <LegalIDDetailsConverter> 
		@param sourceList - List<LegalIDDetails>
		@param targetList The List<LegalIDDetailsConverter>
	*/
	public void dataListToConverterList(List<LegalIDDetails> sourceList, List<LegalIDDetailsConverter> targetList) throws InvalidNestLevelException {
		// One new converter is appended per source item, in order. Entries already in targetList
		// stay in front of them.
		for(int i = 0; i < sourceList.size(); i++) {
			LegalIDDetailsConverter legalIDDetailsConverter = new LegalIDDetailsConverter();
			dataToConverter(sourceList.get(i), legalIDDetailsConverter);
			targetList.add(legalIDDetailsConverter);
		}
	}
				
	/** 
		Transfer data from a List<LegalIDDetailsConverter> to a  List <LegalIDDetails> 
		@param sourceList - List<LegalIDDetailsConverter>
		@param targetList The List<LegalIDDetails>
	*/
	public void dataListFromConverterList(List<LegalIDDetailsConverter> sourceList, List<LegalIDDetails> targetList) throws InvalidNestLevelException {
		for(int i = 0; i < sourceList.size(); i++) {
			LegalIDDetails legalIDDetails = new LegalIDDetails();
			dataFromConverter(sourceList.get(i), legalIDDetails);
			targetList.add(legalIDDetails);
		}
	}

	/** 
		Transfer data from a Array<LegalIDDetails> to a Array <LegalIDDetailsConverter> 
		@param sourceArray - Array<LegalIDDetails>
		@param targetArray The Array<LegalIDDetailsConverter>
	*/
	public void dataArrayToConverterArray(LegalIDDetails[] sourceArray, LegalIDDetailsConverter[] targetArray) throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray, otherwise the store throws
		// ArrayIndexOutOfBoundsException.
		for(int i = 0; i < sourceArray.length; i++) {
			LegalIDDetailsConverter legalIDDetailsConverter = new LegalIDDetailsConverter();
			dataToConverter(sourceArray[i], legalIDDetailsConverter);
			targetArray[i] = legalIDDetailsConverter;
		}
	}

	/** 
		Transfer data from a Array<LegalIDDetailsConverter> to a Array <LegalIDDetails> 
		@param sourceArray - Array<LegalIDDetailsConverter>
		@param targetArray The Array<LegalIDDetails>
	*/
	public void dataArrayFromConverterArray(LegalIDDetailsConverter[] sourceArray, LegalIDDetails[] targetArray) throws InvalidNestLevelException {
		// targetArray must be at least as long as sourceArray.
		for(int i = 0; i < sourceArray.length; i++) {
			LegalIDDetails legalIDDetails = new LegalIDDetails();
			dataFromConverter(sourceArray[i], legalIDDetails);
			targetArray[i] = legalIDDetails;
		}
	}

	/**
	 * JVar Methods
	 */

	/**
		Populate this object with data returned from T24. The object is a
		representation of a T24 record. Each field in the object corresponds
		to a field in the T24 record.
		@param jv The jVar recevied from T24.
		@exception InvalidNestLevelException 
	*/
	public void fromJVar(jVar jv) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
			
		//Identification
		setIdentification(utils.getString(jv,IDENTIFICATION_INDEX));
			
		//DocumentName
		setDocumentName(utils.getString(jv,DOCUMENTNAME_INDEX));
			
		//HolderName
		setHolderName(utils.getString(jv,HOLDERNAME_INDEX));
			
		//IssuedBy
		setIssuedBy(utils.getString(jv,ISSUEDBY_INDEX));
			
		//IssuedDate
		setIssuedDate(utils.getString(jv,ISSUEDDATE_INDEX));
			
		//ExpiryDate
		setExpiryDate(utils.getString(jv,EXPIRYDATE_INDEX));
	} 

    /**
		Populate the supplied LegalIDDetails object from the supplied jVar. The jVar is a
		representation of a T24 record. Each field in the object corresponds
		to a field in the T24 record.
		@param legalIDDetails the LegalIDDetails object which is populated from the jVar.
		@param jv The jVar recevied from T24.
		@exception InvalidNestLevelException 
	*/
	public void fromJVar(LegalIDDetails legalIDDetails, jVar jv) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();

		//Identification
		legalIDDetails.setIdentification(utils.getString(jv,IDENTIFICATION_INDEX));
			
		//DocumentName
		legalIDDetails.setDocumentName(utils.getString(jv,DOCUMENTNAME_INDEX));
			
		//HolderName
		legalIDDetails.setHolderName(utils.getString(jv,HOLDERNAME_INDEX));
			
		//IssuedBy
		legalIDDetails.setIssuedBy(utils.getString(jv,ISSUEDBY_INDEX));
			
		//IssuedDate
		legalIDDetails.setIssuedDate(utils.getString(jv,ISSUEDDATE_INDEX));
			
		//ExpiryDate
		legalIDDetails.setExpiryDate(utils.getString(jv,EXPIRYDATE_INDEX));
	}

	/**
		Populate the supplied LegalIDDetails object with data returned from T24. The object is a
		representation of a T24 record. Each field in the object corresponds
		to a field in the T24 record. The data is extracted from the supplied jVar
		starting at the specified field number i.e. 1 level of nesting.
		@param legalIDDetails the LegalIDDetails object which is populated from the jVar.
		@param jv The jVar received from T24.
		@param fieldNum The field number to start from.
		@exception InvalidNestLevelException 
	*/
	public void fromJVar(LegalIDDetails legalIDDetails, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
	
		//Identification
		legalIDDetails.setIdentification(utils.getString(jv,fieldNum,IDENTIFICATION_INDEX));
			
		//DocumentName
		legalIDDetails.setDocumentName(utils.getString(jv,fieldNum,DOCUMENTNAME_INDEX));
			
		//HolderName
		legalIDDetails.setHolderName(utils.getString(jv,fieldNum,HOLDERNAME_INDEX));
			
		//IssuedBy
		legalIDDetails.setIssuedBy(utils.getString(jv,fieldNum,ISSUEDBY_INDEX));
			
		//IssuedDate
		legalIDDetails.setIssuedDate(utils.getString(jv,fieldNum,ISSUEDDATE_INDEX));
			
		//ExpiryDate
		legalIDDetails.setExpiryDate(utils.getString(jv,fieldNum,EXPIRYDATE_INDEX));
	}

	/**
		Populate the supplied LegalIDDetails object with data returned from T24. The object is a
		representation of a T24 record. Each field in the object corresponds
		to a field in the T24 record. The data is extracted from the supplied jVar
		starting at the specified field number and multivalue number i.e. 2 level of nesting.
		@param legalIDDetails the LegalIDDetails object which is populated from the jVar.
		@param jv The jVar received from T24.
		@param fieldNum The field number to start from.
		@param mvNum The multivalue number to start from.
		@exception InvalidNestLevelException 
	*/
	public void fromJVar(LegalIDDetails legalIDDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		
		//Identification
		legalIDDetails.setIdentification(utils.getString(jv,fieldNum,mvNum,IDENTIFICATION_INDEX));
			
		//DocumentName
		legalIDDetails.setDocumentName(utils.getString(jv,fieldNum,mvNum,DOCUMENTNAME_INDEX));
			
		//HolderName
		legalIDDetails.setHolderName(utils.getString(jv,fieldNum,mvNum,HOLDERNAME_INDEX));
			
		//IssuedBy
		legalIDDetails.setIssuedBy(utils.getString(jv,fieldNum,mvNum,ISSUEDBY_INDEX));
			
		//IssuedDate
		legalIDDetails.setIssuedDate(utils.getString(jv,fieldNum,mvNum,ISSUEDDATE_INDEX));
			
		//ExpiryDate
		legalIDDetails.setExpiryDate(utils.getString(jv,fieldNum,mvNum,EXPIRYDATE_INDEX));
	}

	/**
		Populate the supplied List of LegalIDDetails object from the supplied jVar. The jVar is a
		representation of a T24 record. There is one jVar object per LegalIDDetailsConverter in the
		supplied list.
		@param legalIDDetailsList a List of LegalIDDetails objects which is populated from the jVar.
		@param jv The jVar which is used to populate the array of LegalIDDetailsConverter objects.
		@exception InvalidNestLevelException 
	*/
	public void fromJVar(List<LegalIDDetails> legalIDDetailsList, jVar jv) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();

		List<LegalIDDetailsConverter> legalIDDetailsConverterList = new ArrayList<LegalIDDetailsConverter>();
		// A fresh converter is passed as the prototype, and the utility presumably builds each
		// element through its get(jVar) factory. The result stays in a local list and is then
		// copied into the caller's list, which is appended to and not cleared.
		utils.getJVarObjectList(jv, legalIDDetailsConverterList, new LegalIDDetailsConverter());
		dataListFromConverterList(legalIDDetailsConverterList, legalIDDetailsList);
	}

	/**
		Populate the supplied List of LegalIDDetails object from the supplied jVar. The jVar is a
		representation of a T24 record. There is one jVar object per LegalIDDetailsConverter in the
		supplied list. The data is extracted from the supplied jVar starting at the specified 
		field number.
		@param legalIDDetailsList a List of LegalIDDetails objects which is populated from the jVar.
		@param jv The jVar which is used to populate the array of LegalIDDetailsConverter objects.
		@param fieldNum The field number to start from.
		@exception InvalidNestLevelException 
	*/
	public void fromJVar(List<LegalIDDetails> legalIDDetailsList, jVar jv, int fieldNum) 
		throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		List<LegalIDDetailsConverter> legalIDDetailsConverterList = new ArrayList<LegalIDDetailsConverter>();
		// This works like the unnested overload, but the elements are read from under fieldNum.
		// The caller's list is appended to.
		utils.getJVarObjectList(jv, fieldNum, legalIDDetailsConverterList, new LegalIDDetailsConverter());
		dataListFromConverterList(legalIDDetailsConverterList, legalIDDetailsList);
	}

	/**
		Populate array of LegalIDDetails from the supplied jVar. The jVar is a
		representation of a T24 record. There is one jVar object per LegalIDDetailsConverter in the
		supplied array.
		@param legalIDDetailsArray Array of LegalIDDetails objects which is populated from the jVar.
		@param jv The jVar which is used to populate the array of LegalIDDetailsConverter objects.
		@exception InvalidNestLevelException 
	*/
	public void fromJVar(LegalIDDetails[] legalIDDetailsArray, jVar jv) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();
		
		// The converter array is sized from the number of attributes in jv, one converter per
		// top-level attribute. The caller's legalIDDetailsArray must be at least that long,
		// because dataArrayFromConverterArray writes index by index into it.
		LegalIDDetailsConverter[] legalIDDetailsConverterArray = new LegalIDDetailsConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, legalIDDetailsConverterArray, new LegalIDDetailsConverter());
		dataArrayFromConverterArray(legalIDDetailsConverterArray, legalIDDetailsArray);
	}

	/**
		Populate array of LegalIDDetails from the supplied jVar. The jVar is a
		representation of a T24 record. There is one jVar object per LegalIDDetailsConverter in the
		supplied array. The data is extracted from the supplied jVar starting at the specified 
		field number.
		@param legalIDDetailsArray Array of LegalIDDetails objects which is populated from the jVar.
		@param jv The jVar which is used to populate the array of LegalIDDetailsConverter objects.
		@param fieldNum The field number to start from.
		@exception InvalidNestLevelException 
	*/
	public void fromJVar(LegalIDDetails[] legalIDDetailsArray, jVar jv, int fieldNum) 
		throws InvalidNestLevelException{

		JVarUtils utils = new JVarUtils();

		// Here the size comes from the number of values in fieldNum, so the target array must hold
		// one entry per value of that field.
		LegalIDDetailsConverter[] legalIDDetailsConverterArray = new LegalIDDetailsConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, legalIDDetailsConverterArray, new LegalIDDetailsConverter());
		dataArrayFromConverterArray(legalIDDetailsConverterArray, legalIDDetailsArray);
	}

	/**
		Populate this data object in a jVar, preparing
		for committing this object to the T24 data source, represented 
		by the jVar object.
		@return jVar object
		@exception InvalidNestLevelException 
	*/
	public jVar toJVar() throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();

		// Each call starts from a new jVar, so only the six positions written below are set.
		jVar jv = jVarFactory.get();
		
		// Identification 
		utils.setValue(jv, IDENTIFICATION_INDEX, identification);
		// DocumentName 
		utils.setValue(jv, DOCUMENTNAME_INDEX, documentName);
		// HolderName 
		utils.setValue(jv, HOLDERNAME_INDEX, holderName);
		// IssuedBy 
		utils.setValue(jv, ISSUEDBY_INDEX, issuedBy);
		// IssuedDate 
		utils.setValue(jv, ISSUEDDATE_INDEX, issuedDate);
		// ExpiryDate 
		utils.setValue(jv, EXPIRYDATE_INDEX, expiryDate);
		return jv;
	}

	/**
		Populate a jVar object in a jVar, preparing
		for committing the LegalIDDetails object to the T24 data source.
		@param legalIDDetails The LegalIDDetails object.
		@return jVar object
		@exception InvalidNestLevelException 
	*/
	public jVar toJVar(LegalIDDetails legalIDDetails) throws InvalidNestLevelException{
		JVarUtils utils = new JVarUtils();

		jVar jv = jVarFactory.get();

		// Identification
		utils.setValue(jv, IDENTIFICATION_INDEX, legalIDDetails.getIdentification());
		// DocumentName
		utils.setValue(jv, DOCUMENTNAME_INDEX, legalIDDetails.getDocumentName());
		// HolderName
		utils.setValue(jv, HOLDERNAME_INDEX, legalIDDetails.getHolderName());
		// IssuedBy
		utils.setValue(jv, ISSUEDBY_INDEX, legalIDDetails.getIssuedBy());
		// IssuedDate
		utils.setValue(jv, ISSUEDDATE_INDEX, legalIDDetails.getIssuedDate());
		// ExpiryDate
		utils.setValue(jv, EXPIRYDATE_INDEX, legalIDDetails.getExpiryDate());
		return jv;
	}
			
	/**
		Populate a List of LegalIDDetails objects in a jVar, preparing
		the supplied list for committing the LegalIDDetails objects to the T24 data source as part
		of an array of LegalIDDetails objects.
		@param legalIDDetailsList The List of LegalIDDetails object.
		@return jVar
		@exception InvalidNestLevelException 
	*/
	public jVar toJVar(List<LegalIDDetails> legalIDDetailsList) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		
		jVar jv = jVarFactory.get();
		 
		for (int i = 0; i < legalIDDetailsList.size(); i++) {
			LegalIDDetailsConverter legalIDDetailsConverter = new LegalIDDetailsConverter();
			dataToConverter(legalIDDetailsList.get(i), legalIDDetailsConverter);
			// Each item goes in at a 1-based position, so list index 0 becomes position 1. For
			// example, 3 items fill positions 1 to 3. An empty list returns an empty jVar.
			utils.setValue(jv, i + 1, legalIDDetailsConverter);
		}
		return jv;
	}
	
	/**
		Populate a array of LegalIDDetails objects in a jVar, preparing
		the supplied array for committing the LegalIDDetails objects to the T24 data source as part
		of an array of LegalIDDetails objects.
		@param legalIDDetailsArray Array of LegalIDDetails object.
		@return jVar object 
		@exception InvalidNestLevelException 
	*/
	public jVar toJVar(LegalIDDetails[] legalIDDetailsArray) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
	
		jVar jv = jVarFactory.get();

		for (int i = 0; i < legalIDDetailsArray.length; i++) {
			LegalIDDetailsConverter legalIDDetailsConverter = new LegalIDDetailsConverter();
			dataToConverter(legalIDDetailsArray[i], legalIDDetailsConverter);
			// Array index i maps to position i + 1, the same 1-based rule as the list overload.
			utils.setValue(jv, i + 1, legalIDDetailsConverter);
		}
		return jv;
	}

	/**
		 * Return a JVarObject instance for the specified jVar.
		 * @param jv The jVar
		 * @return A JVarObject
		 * @exception InvalidNestLevelException 
		 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// A null jVar yields an empty converter with every field set to "" instead of raising an
		// error, so the list and array readers can build placeholder elements.
		if (jv ==null) {
			return new LegalIDDetailsConverter();
		}
		else {
			return new LegalIDDetailsConverter(jv);
		}
	}

	/**
	 * JVar Client Methods
	 */

	/**
		Populate this object with data returned from T24. The object is a
		representation of a T24 record. Each field in the object corresponds
		to a field in the T24 record.
		@param jv The jVarClient recevied from T24.
		@exception InvalidNestLevelException 
	*/
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
			
		//Identification
		setIdentification(JVarClientUtils.getInstance().getString(jv,IDENTIFICATION_INDEX));
			
		//DocumentName
		setDocumentName(JVarClientUtils.getInstance().getString(jv,DOCUMENTNAME_INDEX));
			
		//HolderName
		setHolderName(JVarClientUtils.getInstance().getString(jv,HOLDERNAME_INDEX));
			
		//IssuedBy
		setIssuedBy(JVarClientUtils.getInstance().getString(jv,ISSUEDBY_INDEX));
			
		//IssuedDate
		setIssuedDate(JVarClientUtils.getInstance().getString(jv,ISSUEDDATE_INDEX));
			
		//ExpiryDate
		setExpiryDate(JVarClientUtils.getInstance().getString(jv,EXPIRYDATE_INDEX));
	}

	/**
   	*	Populate the supplied LegalIDDetails object from the supplied jVarClient. The jVarClient is a
   	*	representation of a T24 record. Each field in the object corresponds
   	*	to a field in the T24 record.
   	*	@param legalIDDetails the LegalIDDetails object which is populated from the jVarClient.
   	*	@param jv The jVarClient recevied from T24.
   	*	@exception InvalidNestLevelException 
   	*/
   	public void fromJVarClient(LegalIDDetails legalIDDetails, jVarClient jv) throws InvalidNestLevelException {

		//Identification
		legalIDDetails.setIdentification(JVarClientUtils.getInstance().getString(jv,IDENTIFICATION_INDEX));
			
		//DocumentName
		legalIDDetails.setDocumentName(JVarClientUtils.getInstance().getString(jv,DOCUMENTNAME_INDEX));
			
		//HolderName
		legalIDDetails.setHolderName(JVarClientUtils.getInstance().getString(jv,HOLDERNAME_INDEX));
			
		//IssuedBy
		legalIDDetails.setIssuedBy(JVarClientUtils.getInstance().getString(jv,ISSUEDBY_INDEX));
			
		//IssuedDate
		legalIDDetails.setIssuedDate(JVarClientUtils.getInstance().getString(jv,ISSUEDDATE_INDEX));
			
		//ExpiryDate
		legalIDDetails.setExpiryDate(JVarClientUtils.getInstance().getString(jv,EXPIRYDATE_INDEX));
	}

	/**
		Populate the supplied LegalIDDetails object with data returned from T24. The object is a
		representation of a T24 record. Each field in the object corresponds
		to a field in the T24 record. The data is extracted from the supplied jVarClient
		starting at the specified field number i.e. 1 level of nesting.
		@param legalIDDetails the LegalIDDetails object which is populated from the jVarClient.
		@param jv The jVarClient received from T24.
		@param fieldNum The field number to start from.
		@exception InvalidNestLevelException 
	*/
	public void fromJVarClient(LegalIDDetails legalIDDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		
		//Identification
		legalIDDetails.setIdentification(JVarClientUtils.getInstance().getString(jv,fieldNum,IDENTIFICATION_INDEX));
			
		//DocumentName
		legalIDDetails.setDocumentName(JVarClientUtils.getInstance().getString(jv,fieldNum,DOCUMENTNAME_INDEX));
			
		//HolderName
		legalIDDetails.setHolderName(JVarClientUtils.getInstance().getString(jv,fieldNum,HOLDERNAME_INDEX));
			
		//IssuedBy
		legalIDDetails.setIssuedBy(JVarClientUtils.getInstance().getString(jv,fieldNum,ISSUEDBY_INDEX));
			
		//IssuedDate
		legalIDDetails.setIssuedDate(JVarClientUtils.getInstance().getString(jv,fieldNum,ISSUEDDATE_INDEX));
			
		//ExpiryDate
		legalIDDetails.setExpiryDate(JVarClientUtils.getInstance().getString(jv,fieldNum,EXPIRYDATE_INDEX));
	}

	/**
		Populate the supplied LegalIDDetails object with data returned from T24. The object is a
		representation of a T24 record. Each field in the object corresponds
		to a field in the T24 record. The data is extracted from the supplied jVarClient
		starting at the specified field number and multivalue number i.e. 2 level of nesting.
		@param legalIDDetails the LegalIDDetails object which is populated from the jVarClient.
		@param jv The jVarClient received from T24.
		@param fieldNum The field number to start from.
		@param mvNum The multivalue number to start from.
		@exception InvalidNestLevelException 
	*/
	public void fromJVarClient(LegalIDDetails legalIDDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

		//Identification
		legalIDDetails.setIdentification(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,IDENTIFICATION_INDEX));
			
		//DocumentName
		legalIDDetails.setDocumentName(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,DOCUMENTNAME_INDEX));
			
		//HolderName
		legalIDDetails.setHolderName(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,HOLDERNAME_INDEX));
			
		//IssuedBy
		legalIDDetails.setIssuedBy(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,ISSUEDBY_INDEX));
			
		//IssuedDate
		legalIDDetails.setIssuedDate(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,ISSUEDDATE_INDEX));
			
		//ExpiryDate
		legalIDDetails.setExpiryDate(JVarClientUtils.getInstance().getString(jv,fieldNum,mvNum,EXPIRYDATE_INDEX));
	}

	/**
    * Populate the supplied List of LegalIDDetails object from the supplied jVarClient. The jVarClient is a
    * representation of a T24 record. There is one jVarClient object per LegalIDDetailsConverter in the
    * supplied list.
    * @param legalIDDetailsList a List of LegalIDDetails objects which is populated from the jVarClient.
    * @param jv The jVarClient which is used to populate the array of LegalIDDetailsConverter objects.
	* @exception InvalidNestLevelException 
    */
    public void fromJVarClient(List<LegalIDDetails> legalIDDetailsList, jVarClient jv) 
		throws InvalidNestLevelException {

		List<LegalIDDetailsConverter> legalIDDetailsConverterList = new ArrayList<LegalIDDetailsConverter>();
		// A prototype converter drives element creation, and the results are appended to
		// legalIDDetailsList without clearing it.
		JVarClientUtils.getInstance().getJVarObjectList(jv, legalIDDetailsConverterList, new LegalIDDetailsConverter());
		dataListFromConverterList(legalIDDetailsConverterList, legalIDDetailsList);
	}

	/**
    * Populate the supplied List of LegalIDDetails object from the supplied jVarClient. The jVarClient is a
    * representation of a T24 record. There is one jVarClient object per LegalIDDetailsConverter in the
    * supplied list. The data is extracted from the supplied jVarClient starting at the specified 
    * field number.
    * @param legalIDDetailsList a List of LegalIDDetails objects which is populated from the jVarClient.
    * @param jv The jVarClient which is used to populate the array of LegalIDDetailsConverter objects.
    * @param fieldNum The field number to start from.
	* @exception InvalidNestLevelException 
    */
    public void fromJVarClient(List<LegalIDDetails> legalIDDetailsList, jVarClient jv, int fieldNum) 
		throws InvalidNestLevelException {

		List<LegalIDDetailsConverter> legalIDDetailsConverterList = new ArrayList<LegalIDDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, legalIDDetailsConverterList, new LegalIDDetailsConverter());
		dataListFromConverterList(legalIDDetailsConverterList, legalIDDetailsList);
	}

	/**
    * Populate array of LegalIDDetails from the supplied jVarClient. The jVarClient is a
    * representation of a T24 record. There is one jVarClient object per LegalIDDetailsConverter in the
    * supplied array.
    * @param legalIDDetailsArray Array of LegalIDDetails objects which is populated from the jVarClient.
    * @param jv The jVarClient which is used to populate the array of LegalIDDetailsConverter objects.
	* @exception InvalidNestLevelException 
    */
    public void fromJVarClient(LegalIDDetails[] legalIDDetailsArray, jVarClient jv) 
		throws InvalidNestLevelException {

		// This is the same sizing rule as the jVar overload: one slot per attribute, and the
		// caller's array must be at least that long.
		LegalIDDetailsConverter[] legalIDDetailsConverterArray = new LegalIDDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, legalIDDetailsConverterArray, new LegalIDDetailsConverter());
		dataArrayFromConverterArray(legalIDDetailsConverterArray, legalIDDetailsArray);
	}

	/**
    * Populate array of LegalIDDetails from the supplied jVarClient. The jVarClient is a
    * representation of a T24 record. There is one jVarClient object per LegalIDDetailsConverter in the
    * supplied array. The data is extracted from the supplied jVarClient starting at the specified 
    * field number.
    * @param legalIDDetailsArray Array of LegalIDDetails objects which is populated from the jVarClient.
    * @param jv The jVarClient which is used to populate the array of LegalIDDetailsConverter objects.
    * @param fieldNum The field number to start from.
	* @exception InvalidNestLevelException 
    */
    public void fromJVarClient(LegalIDDetails[] legalIDDetailsArray, jVarClient jv, int fieldNum) 
		throws InvalidNestLevelException {

		// The array is sized by the value count of fieldNum, and the caller's array must match or
		// exceed it.
		LegalIDDetailsConverter[] legalIDDetailsConverterArray = new LegalIDDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, legalIDDetailsConverterArray, new LegalIDDetailsConverter());
		dataArrayFromConverterArray(legalIDDetailsConverterArray, legalIDDetailsArray);
	}
	
    /**
		Populate this data object in a jVarClient, preparing
		for committing this object to the T24 data source, represented 
		by the jVarClient object.
		@return jVarClient object
		@exception InvalidNestLevelException 
	*/
	public jVarClient toJVarClient() throws InvalidNestLevelException{
		// Each call starts from a new jVarClient, and positions 1 to 6 hold this object's fields.
		jVarClient jv = jVarClientFactory.get();
		
		// Identification 
		JVarClientUtils.getInstance().setValue(jv, IDENTIFICATION_INDEX, identification);
		// DocumentName 
		JVarClientUtils.getInstance().setValue(jv, DOCUMENTNAME_INDEX, documentName);
		// HolderName 
		JVarClientUtils.getInstance().setValue(jv, HOLDERNAME_INDEX, holderName);
		// IssuedBy 
		JVarClientUtils.getInstance().setValue(jv, ISSUEDBY_INDEX, issuedBy);
		// IssuedDate 
		JVarClientUtils.getInstance().setValue(jv, ISSUEDDATE_INDEX, issuedDate);
		// ExpiryDate 
		JVarClientUtils.getInstance().setValue(jv, EXPIRYDATE_INDEX, expiryDate);
		return jv;
	}

	/**
   	* Populate a jVarClient object, preparing
   	* for committing the LegalIDDetails object to the T24 data source.
   	* @param legalIDDetails The LegalIDDetails object.
   	* @return jVarClient object
   	* @exception InvalidNestLevelException 
   	*/
   	public jVarClient toJVarClient(LegalIDDetails legalIDDetails) throws InvalidNestLevelException{
		jVarClient jv = jVarClientFactory.get();

		// Identification
		JVarClientUtils.getInstance().setValue(jv, IDENTIFICATION_INDEX, legalIDDetails.getIdentification());
		// DocumentName
		JVarClientUtils.getInstance().setValue(jv, DOCUMENTNAME_INDEX, legalIDDetails.getDocumentName());
		// HolderName
		JVarClientUtils.getInstance().setValue(jv, HOLDERNAME_INDEX, legalIDDetails.getHolderName());
		// IssuedBy
		JVarClientUtils.getInstance().setValue(jv, ISSUEDBY_INDEX, legalIDDetails.getIssuedBy());
		// IssuedDate
		JVarClientUtils.getInstance().setValue(jv, ISSUEDDATE_INDEX, legalIDDetails.getIssuedDate());
		// ExpiryDate
		JVarClientUtils.getInstance().setValue(jv, EXPIRYDATE_INDEX, legalIDDetails.getExpiryDate());
		return jv;
	}

	/**
   	* Populate a List of LegalIDDetails objects in a jVarClient, preparing
   	* the supplied list for committing the LegalIDDetails objects to the T24 data source as part
   	* of an array of LegalIDDetails objects.
   	* @param legalIDDetailsList The List of LegalIDDetails object.
   	* @return jVarClient
   	* @exception InvalidNestLevelException 
   	*/
   	public jVarClient toJVarClient(List<LegalIDDetails> legalIDDetailsList) 
		throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < legalIDDetailsList.size(); i++) {
			LegalIDDetailsConverter legalIDDetailsConverter = new LegalIDDetailsConverter();
			dataToConverter(legalIDDetailsList.get(i), legalIDDetailsConverter);
			// Positions are 1-based, so index 0 is written at position 1.
			JVarClientUtils.getInstance().setValue(jv, i + 1, legalIDDetailsConverter);
		}
		return jv;
	}

	/**
   	* Populate a array of LegalIDDetails objects in a jVarClient, preparing
   	* the supplied array for committing the LegalIDDetails objects to the T24 data source as part
   	* of an array of LegalIDDetails objects.
   	* @param legalIDDetailsArray Array of LegalIDDetails object.
   	* @return jVarClient object 
   	* @exception InvalidNestLevelException 
   	*/
   	public jVarClient toJVarClient(LegalIDDetails[] legalIDDetailsArray) 
		throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < legalIDDetailsArray.length; i++) {
			LegalIDDetailsConverter legalIDDetailsConverter = new LegalIDDetailsConverter();
			dataToConverter(legalIDDetailsArray[i], legalIDDetailsConverter);
			// Positions are 1-based, so index 0 is written at position 1.
			JVarClientUtils.getInstance().setValue(jv, i + 1, legalIDDetailsConverter);
		}

		return jv;
	}

	/**
	* Return a JVarClientObject instance for the specified jVarClient.
	* @param jv The jVarClient
	* @return A JVarClientObject
	* @exception InvalidNestLevelException 
	*/
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {

		// A null jVarClient gives an all-empty converter rather than failing.
		if (jv ==null) {
			return new LegalIDDetailsConverter();
		}
		else {
			return new LegalIDDetailsConverter(jv);
		}
	}

	/**
		JDyn Methods 
	 */

	/** 
		Locate a dyn object and populate this object with data
		returned from T24. The object is a representation of a 
		T24 record. Each field in the 2D array corresponds to a 
		field in the T24 record. 
		@param jd
		@exception InvalidNestLevelException 
	*/
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException{
			
		//Identification
		setIdentification(JDynUtils.getInstance().getString(jd, IDENTIFICATION_INDEX));
			
		//DocumentName
		setDocumentName(JDynUtils.getInstance().getString(jd, DOCUMENTNAME_INDEX));
			
		//HolderName
		setHolderName(JDynUtils.getInstance().getString(jd, HOLDERNAME_INDEX));
			
		//IssuedBy
		setIssuedBy(JDynUtils.getInstance().getString(jd, ISSUEDBY_INDEX));
			
		//IssuedDate
		setIssuedDate(JDynUtils.getInstance().getString(jd, ISSUEDDATE_INDEX));
			
		//ExpiryDate
		setExpiryDate(JDynUtils.getInstance().getString(jd, EXPIRYDATE_INDEX));
	} 
			
	/** 
		Locate a dyn object and populate any LegalIDDetails with data
		returned from T24. The object is a representation of a 
		T24 record. Each field in the 2D array corresponds to a 
		field in the T24 record. 
		@param legalIDDetails the LegalIDDetails object to be populated from the JDynArray.
		@param jd
		@exception InvalidNestLevelException 
	*/
	public void fromJDyn(LegalIDDetails legalIDDetails, JDynArray jd) throws InvalidNestLevelException{

		//Identification
		legalIDDetails.setIdentification(JDynUtils.getInstance().getString(jd, IDENTIFICATION_INDEX));
			
		//DocumentName
		legalIDDetails.setDocumentName(JDynUtils.getInstance().getString(jd, DOCUMENTNAME_INDEX));
			
		//HolderName
		legalIDDetails.setHolderName(JDynUtils.getInstance().getString(jd, HOLDERNAME_INDEX));
			
		//IssuedBy
		legalIDDetails.setIssuedBy(JDynUtils.getInstance().getString(jd, ISSUEDBY_INDEX));
			
		//IssuedDate
		legalIDDetails.setIssuedDate(JDynUtils.getInstance().getString(jd, ISSUEDDATE_INDEX));
			
		//ExpiryDate
		legalIDDetails.setExpiryDate(JDynUtils.getInstance().getString(jd, EXPIRYDATE_INDEX));
	}

	/** 
		Locate a dyn object and populate any LegalIDDetails with data
		returned from T24. The object is a representation of a 
		T24 record. Each field in the 2D array corresponds to a 
		field in the T24 record. The dyn array is searched starting at
		the supplied field number. i.e. 1 level of nesting.
		@param legalIDDetails the LegalIDDetails object to be populated from the JDynArray.
		@param jd
		@param fieldNum The field number to start from.
		@exception InvalidNestLevelException 
	*/
	public void fromJDyn(LegalIDDetails legalIDDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException{

		//Identification
		legalIDDetails.setIdentification(JDynUtils.getInstance().getString(jd, fieldNum, IDENTIFICATION_INDEX));
			
		//DocumentName
		legalIDDetails.setDocumentName(JDynUtils.getInstance().getString(jd, fieldNum, DOCUMENTNAME_INDEX));
			
		//HolderName
		legalIDDetails.setHolderName(JDynUtils.getInstance().getString(jd, fieldNum, HOLDERNAME_INDEX));
			
		//IssuedBy
		legalIDDetails.setIssuedBy(JDynUtils.getInstance().getString(jd, fieldNum, ISSUEDBY_INDEX));
			
		//IssuedDate
		legalIDDetails.setIssuedDate(JDynUtils.getInstance().getString(jd, fieldNum, ISSUEDDATE_INDEX));
			
		//ExpiryDate
		legalIDDetails.setExpiryDate(JDynUtils.getInstance().getString(jd, fieldNum, EXPIRYDATE_INDEX));
	}

	/** 
		Locate a dyn object and populate any LegalIDDetails with data
		returned from T24. The object is a representation of a 
		T24 record. Each field in the 2D array corresponds to a 
		field in the T24 record. The dyn array is searched starting at 
		the supplied field number and multivalue number, i.e. 2 levels of nesting.
		@param legalIDDetails the LegalIDDetails object to be populated from the JDynArray.
		@param jd
		@param fieldNum The field number to start from.
		@param valueNum The value number to start from.
		@exception InvalidNestLevelException 
	*/
	public void fromJDyn(LegalIDDetails legalIDDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException{

		//Identification
		legalIDDetails.setIdentification(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, IDENTIFICATION_INDEX));
			
		//DocumentName
		legalIDDetails.setDocumentName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DOCUMENTNAME_INDEX));
			
		//HolderName
		legalIDDetails.setHolderName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, HOLDERNAME_INDEX));
			
		//IssuedBy
		legalIDDetails.setIssuedBy(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ISSUEDBY_INDEX));
			
		//IssuedDate
		legalIDDetails.setIssuedDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ISSUEDDATE_INDEX));
			
		//ExpiryDate
		legalIDDetails.setExpiryDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, EXPIRYDATE_INDEX));
	}

	/** 
		Populate the supplied List of LegalIDDetails object from the supplied JDynArray. The JDynArray is a
    	representation of a T24 record. There is one JDynArray object per LegalIDDetailsConverter in the
		supplied list.
		@param legalIDDetailsList a List of LegalIDDetails objects which is populated from the JDynArray.
		@param jd The JDynArray which is used to populate the array of LegalIDDetailsConverter objects.
		@exception InvalidNestLevelException 
	*/
	public void fromJDyn(List<LegalIDDetails> legalIDDetailsList, JDynArray jd) throws InvalidNestLevelException {

		List<LegalIDDetailsConverter> legalIDDetailsConverterList = new ArrayList<LegalIDDetailsConverter>();
		// The converted items are appended to the caller's list, and existing entries are kept.
		JDynUtils.getInstance().getJDynObjectList(jd, legalIDDetailsConverterList, new LegalIDDetailsConverter());
		dataListFromConverterList(legalIDDetailsConverterList, legalIDDetailsList);
	}

	/**
		Populate the supplied List of LegalIDDetails object from the supplied JDynArray. The JDynArray is a
		representation of a T24 record. There is one JDynArray object per LegalIDDetailsConverter in the
		supplied list. The data is extracted from the supplied JDynArray starting at the specified 
		field number.
		@param legalIDDetailsList a List of LegalIDDetails objects which is populated from the JDynArray.
		@param jd The JDynArray which is used to populate the array of LegalIDDetailsConverters.
		@param fieldNum The field number to start from.
		@exception InvalidNestLevelException
	 */
	public void fromJDyn(List<LegalIDDetails> legalIDDetailsList, JDynArray jd, int fieldNum) 
		throws InvalidNestLevelException {

		List<LegalIDDetailsConverter> legalIDDetailsConverterList = new ArrayList<LegalIDDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, legalIDDetailsConverterList, new LegalIDDetailsConverter());
		dataListFromConverterList(legalIDDetailsConverterList, legalIDDetailsList);
	}

	/**
		Populate the supplied List of LegalIDDetails object from the supplied JDynArray. The JDynArray is a
		representation of a T24 record. There is one JDynArray object per LegalIDDetailsConverter in the
		supplied list. The data is extracted from the supplied JDynArray starting at the specified 
		field number and multivalue number.
		@param legalIDDetailsList a List of LegalIDDetails objects which is populated from the JDynArray.
		@param jd The JDynArray which is used to populate the array of LegalIDDetailsConverter objects.
		@param fieldNum The field number to start from.
		@param valueNum The value number to start from.
		@exception InvalidNestLevelException 
	*/
	public void fromJDyn(List<LegalIDDetails> legalIDDetailsList, JDynArray jd, int fieldNum, int valueNum) 
		throws InvalidNestLevelException {

		List<LegalIDDetailsConverter> legalIDDetailsConverterList = new ArrayList<LegalIDDetailsConverter>();
		// This reads the list at two levels of nesting, fieldNum then valueNum. The results are
		// appended to the caller's list.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, legalIDDetailsConverterList, new LegalIDDetailsConverter());
		dataListFromConverterList(legalIDDetailsConverterList, legalIDDetailsList);
	}

	/**
	Populate array of LegalIDDetails from the supplied JDynArray. The JDynArray is a
	    	representation of a T24 record. There is one JDynArray object per LegalIDDetailsConverter in the
		supplied array.
		@param legalIDDetailsArray Array of LegalIDDetails objects which is populated from the JDynArray.
		@param jd The JDynArray which is used to populate the array of LegalIDDetailsConverter objects.
		@exception InvalidNestLevelException
	*/
	public void fromJDyn(LegalIDDetails[] legalIDDetailsArray, JDynArray jd) throws InvalidNestLevelException{
		// The array is sized by the top-level attribute count of jd, and legalIDDetailsArray must
		// have at least that many slots.
		LegalIDDetailsConverter[] legalIDDetailsConverterArray = new LegalIDDetailsConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, legalIDDetailsConverterArray, new LegalIDDetailsConverter());
		dataArrayFromConverterArray(legalIDDetailsConverterArray, legalIDDetailsArray);
	}

	/**
		Populate array of LegalIDDetails from the supplied JDynArray. The JDynArray is a
		representation of a T24 record. There is one JDynArray object per LegalIDDetailsConverter in the
		supplied array. The data is extracted from the supplied JDynArray starting at the specified 
		field number.
		@param legalIDDetailsArray Array of LegalIDDetails objects which is populated from the JDynArray.
		@param jd The JDynArray which is used to populate the array of LegalIDDetailsConverter objects.
		@param fieldNum The field number to start from.
		@exception InvalidNestLevelException 
	*/
	public void fromJDyn(LegalIDDetails[] legalIDDetailsArray, JDynArray jd, int fieldNum) 
		throws InvalidNestLevelException {

		// The array is sized by the value count at fieldNum, and legalIDDetailsArray must have at
		// least that many slots.
		LegalIDDetailsConverter[] legalIDDetailsConverterArray = new LegalIDDetailsConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, legalIDDetailsConverterArray, new LegalIDDetailsConverter());
		dataArrayFromConverterArray(legalIDDetailsConverterArray, legalIDDetailsArray);
	}

	/**
		Populate array of LegalIDDetails from the supplied JDynArray. The JDynArray is a
		representation of a T24 record. There is one JDynArray object per LegalIDDetails in the
		supplied array. The data is extracted from the supplied JDynArray starting at the specified 
		field number and multivalue number.
		@param legalIDDetailsArray Array of LegalIDDetails objects which is populated from the JDynArray.
		@param jd The JDynArray which is used to populate the array of LegalIDDetailsConverter objects.
		@param fieldNum The field number to start from.
		@param valueNum The value number to start from.
		@exception InvalidNestLevelException 
	*/
	public void fromJDyn(LegalIDDetails[] legalIDDetailsArray, JDynArray jd, int fieldNum, int valueNum) 
		throws InvalidNestLevelException{

		// The sub-values at fieldNum/valueNum hold the members of one record, so at most one is
		// read, into slot 0. The target array must then hold at least one slot or the store throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			LegalIDDetails legalIDDetails = new LegalIDDetails();
			fromJDyn(legalIDDetails, jd, fieldNum, valueNum);
			legalIDDetailsArray[i - 1] = legalIDDetails;
		}
	}

	/** 
		Build a dyn array containing values from this object that can be 
		written back to T24. 
		@return JDynArray object
		@exception InvalidNestLevelException 
	*/
	public JDynArray toJDyn() throws InvalidNestLevelException {
			
		// A new dyn array holds the six fields at top-level positions 1 to 6.
		JDynArray jd = new JDynArray();
		
		// Identification 
		JDynUtils.getInstance().setValue(jd, IDENTIFICATION_INDEX, identification);

		// DocumentName 
		JDynUtils.getInstance().setValue(jd, DOCUMENTNAME_INDEX, documentName);

		// HolderName 
		JDynUtils.getInstance().setValue(jd, HOLDERNAME_INDEX, holderName);

		// IssuedBy 
		JDynUtils.getInstance().setValue(jd, ISSUEDBY_INDEX, issuedBy);

		// IssuedDate 
		JDynUtils.getInstance().setValue(jd, ISSUEDDATE_INDEX, issuedDate);

		// ExpiryDate 
		JDynUtils.getInstance().setValue(jd, EXPIRYDATE_INDEX, expiryDate);

		return jd;
	}

	/** 
		Build a dyn array for the specified object which can be 
		written back to T24. 
		@param legalIDDetails The LegalIDDetails object.
		@return JDynArray object
		@exception InvalidNestLevelException 
	*/
	public JDynArray toJDyn(LegalIDDetails legalIDDetails) throws InvalidNestLevelException {
			
		JDynArray jd = new JDynArray();
		
		// Identification 
		JDynUtils.getInstance().setValue(jd, IDENTIFICATION_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getIdentification()));

		// DocumentName 
		JDynUtils.getInstance().setValue(jd, DOCUMENTNAME_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getDocumentName()));

		// HolderName 
		JDynUtils.getInstance().setValue(jd, HOLDERNAME_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getHolderName()));

		// IssuedBy 
		JDynUtils.getInstance().setValue(jd, ISSUEDBY_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getIssuedBy()));

		// IssuedDate 
		JDynUtils.getInstance().setValue(jd, ISSUEDDATE_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getIssuedDate()));

		// ExpiryDate 
		JDynUtils.getInstance().setValue(jd, EXPIRYDATE_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getExpiryDate()));

		return jd;
	}

	/** 
		Build a dyn array containing values from the specified object, to be written back to T24. The JDynArray is set at the 
		specified 1st level field number.
		@param legalIDDetails The LegalIDDetails object.
		@param jd an empty JDynArray object where the object is to be inserted.
		@param fieldNum The field number at which to insert.
		@exception InvalidNestLevelException 
	*/
    public void toJDyn(LegalIDDetails legalIDDetails, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		//Identification
		JDynUtils.getInstance().setValue(jd, fieldNum, IDENTIFICATION_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getIdentification()));

		//DocumentName
		JDynUtils.getInstance().setValue(jd, fieldNum, DOCUMENTNAME_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getDocumentName()));

		//HolderName
		JDynUtils.getInstance().setValue(jd, fieldNum, HOLDERNAME_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getHolderName()));

		//IssuedBy
		JDynUtils.getInstance().setValue(jd, fieldNum, ISSUEDBY_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getIssuedBy()));

		//IssuedDate
		JDynUtils.getInstance().setValue(jd, fieldNum, ISSUEDDATE_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getIssuedDate()));

		//ExpiryDate
		JDynUtils.getInstance().setValue(jd, fieldNum, EXPIRYDATE_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getExpiryDate()));

	}

	/** 
		Build a dyn array containing values from the specified object, to be written back to T24. The JDynArray is set at the
		specified 1st and 2nd level field number and multi-value number.
		@param legalIDDetails The LegalIDDetails object.
		@param jd an empty JDynArray object where the object is to be inserted.
		@param fieldNum The field number at which to insert.
		@param valueNum The multi-value number at which to insert.
		@exception InvalidNestLevelException 
	*/
    public void toJDyn(LegalIDDetails legalIDDetails, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		//Identification
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, IDENTIFICATION_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getIdentification()));

		//DocumentName
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DOCUMENTNAME_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getDocumentName()));

		//HolderName
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, HOLDERNAME_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getHolderName()));

		//IssuedBy
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ISSUEDBY_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getIssuedBy()));

		//IssuedDate
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ISSUEDDATE_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getIssuedDate()));

		//ExpiryDate
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, EXPIRYDATE_INDEX, JDynUtils.getInstance().getStringValue(legalIDDetails.getExpiryDate()));

	}

	/** 
		Build a dyn array containing values from the specified list of objects, to be written back to T24.
		@param legalIDDetailsList List of LegalIDDetails object.
		@return JDynArray object
		@exception InvalidNestLevelException 
	*/
	public JDynArray toJDyn(List<LegalIDDetails> legalIDDetailsList) throws InvalidNestLevelException {
			
		JDynArray jd = new JDynArray();
		List<LegalIDDetailsConverter> legalIDDetailsConverterList = new ArrayList<LegalIDDetailsConverter>();
		dataListToConverterList(legalIDDetailsList, legalIDDetailsConverterList);
		// The list is first turned into converters, because setJDynObjectList takes JDynObject
		// implementations and not LegalIDDetails.
		JDynUtils.getInstance().setJDynObjectList(jd, legalIDDetailsConverterList);
		return jd;
	}

	/** 
		Build a dyn array containing values from the specified list of objects, to be written back to T24. The JDynArray is 
		set at the specified first level field number.  
		@param legalIDDetailsList List of LegalIDDetails object.
		@param jd an empty JDynArray object where the list is to be inserted.
		@param fieldNum The field number at which to insert.
		@exception InvalidNestLevelException 
	*/
    public void toJDyn(List<LegalIDDetails> legalIDDetailsList, JDynArray jd, int fieldNum) 
		throws InvalidNestLevelException {

		List<LegalIDDetailsConverter> legalIDDetailsConverterList = new ArrayList<LegalIDDetailsConverter>();
		dataListToConverterList(legalIDDetailsList, legalIDDetailsConverterList);
		// The converters are written under fieldNum of the caller's jd, so that dyn array is
		// changed in place.
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, legalIDDetailsConverterList);
	}

	/** 
		Build a dyn array containing values from the specified list of objects, to be written back to T24. The JDynArray is set
		at the specified second level field number and multi-value number.
		@param legalIDDetailsList List of LegalIDDetails object.
		@param jd an empty JDynArray object where the list is to be inserted.
		@param fieldNum The field number at which to insert.
		@param valueNum The multi-value number at which to insert.
		@exception InvalidNestLevelException 
	*/
    public void toJDyn(List<LegalIDDetails> legalIDDetailsList, JDynArray jd, int fieldNum, int valueNum) 
		throws InvalidNestLevelException {

		// A LegalIDDetails list cannot be nested below the multi-value level. A non-empty list
		// always raises InvalidNestLevelException, and only an empty list is written, as a single
		// empty sub-value.
		if (legalIDDetailsList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			// This inserts an empty string at sub-value 1 of fieldNum/valueNum, so the position
			// exists in the dyn array even though no objects were written.
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/** 
		Build a dyn array containing values from the specified array of objects, to be written back to T24.
		@param legalIDDetailsArray Array of objects.
		@return JDynArray object
		@exception InvalidNestLevelException 
	*/
	public JDynArray toJDyn(LegalIDDetails[] legalIDDetailsArray) throws InvalidNestLevelException {
			
		JDynArray jd = new JDynArray();

		for (int i = 0; i < legalIDDetailsArray.length; i++) {
			// Element i is nested at field i + 1. For example, element 0 fills field 1, with its
			// six properties at nested positions 1 to 6.
			toJDyn(legalIDDetailsArray[i], jd, i + 1);
		}
		return jd;
	}

	/** 
		Build a dyn array containing values from the specified array of objects, to be written back to T24. The JDynArray is set
		at the specified 1st level field number.  
		@param legalIDDetailsArray Array of objects.
		@param jd an empty JDynArray object where the array is to be inserted.
		@param fieldNum The field number at which to insert.
		@exception InvalidNestLevelException 
	*/
    public void toJDyn(LegalIDDetails[] legalIDDetailsArray, JDynArray jd, int fieldNum) 
		throws InvalidNestLevelException {

		for (int i = 0; i < legalIDDetailsArray.length; i++) {
			// Element i goes to value i + 1 under fieldNum. For example, with fieldNum 4, element
			// 0 fills field 4, value 1.
			toJDyn(legalIDDetailsArray[i], jd, fieldNum, i + 1);
		}
	}

	/** 
		Build a dyn array containing values from the specified array of objects, to be written back to T24. The JDynArray is set
		at the specified second level field number and multi-value number.
		@param legalIDDetailsArray Array of objects.
		@param jd an empty JDynArray object where the array is to be inserted.
		@param fieldNum The field number at which to insert.
		@param valueNum The multi-value number at which to insert.
		@exception InvalidNestLevelException 
	*/
    public void toJDyn(LegalIDDetails[] legalIDDetailsArray, JDynArray jd, int fieldNum, int valueNum) 
		throws InvalidNestLevelException {

		// This follows the same rule as the list overload: any non-empty array at two levels of
		// nesting raises InvalidNestLevelException, and an empty array leaves one empty sub-value.
		if (legalIDDetailsArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		}
		else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/** 
		Throw a InvalidNestLevelException exception for error processing.
		@param errorMessage the error message of the exception.
		@exception InvalidNestLevelException 
	*/
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		// This always throws. Both nested overloads of toJDyn at two levels of nesting call it for
		// non-empty input.
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	* Return a JDynObject instance for the specified JDynArray.
	* @param jd The JDynArray
	* @return A JDynObject
	* @exception InvalidNestLevelException 
	*/
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		// A null JDynArray gives an all-empty converter rather than failing.
		if (jd ==null) {
			return new LegalIDDetailsConverter();
		}
		else {
			return new LegalIDDetailsConverter(jd);
		}
	}

}
