/*
 * Holds the 28 text fields of one payment-flow detail record and moves them between a plain
 * PORPmtFlowDetailsList object and three positional containers: jVar, jVarClient and JDynArray.
 * Each field sits at a fixed position given by the index constants. Every read and write method,
 * for every container, uses those same numbers, so data written by a to method reads back through
 * the matching from method. Single-record methods either fill this converter's own fields or fill
 * or build a PORPmtFlowDetailsList directly. List and array methods go through temporary converter
 * instances, copying with dataToConverter and dataFromConverter on the way. Constructors call init
 * before parsing, so a converter never starts with null fields, and the get methods build a
 * converter from a container, or a blank one from null.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.PORPmtFlowDetailsList;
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
 * Implements all three container interfaces, so one instance can be handed to JVarUtils,
 * JVarClientUtils or JDynUtils. Many methods below work only on their arguments and never touch
 * this instance's fields. Any instance, even a blank one made by the no-argument constructor, can
 * therefore serve as the entry point for converting other objects.
 */
public class PORPmtFlowDetailsListConverter implements JVarObject, JVarClientObject, JDynObject{

	/**
	 * Positions of each field inside a container record, numbered from 1 to 28 with no gaps. The
	 * same constant is used for reading and writing in all three formats, so renumbering one moves
	 * that field for every record and makes data written under the old number read back into the
	 * wrong field. For example, COMPANYID_INDEX 2 is the second position of a flat record, or the
	 * second position inside fieldNum in the nested overloads. A new field needs its own number
	 * and a line in every read and write method.
	 */
	final int UID_INDEX = 1;
	final int COMPANYID_INDEX = 2;
	final int FTNUMBER_INDEX = 3;
	final int REVERSEDFROM_INDEX = 4;
	final int ENTRYIDS_INDEX = 5;
	final int REVERSALENTRYIDS_INDEX = 6;
	final int BATCHFEEHOLDINDICATOR_INDEX = 7;
	final int SETTLEMENTTYPE_INDEX = 8;
	final int CLEARINGHOLIDAY_INDEX = 9;
	final int RETREJORIGINATEDBY_INDEX = 10;
	final int AUTHORISEDMANDATE_INDEX = 11;
	final int MANDATEAUTOREGISTERED_INDEX = 12;
	final int CHGRESERVATIONAMOUNT_INDEX = 13;
	final int RESRDEBITCHGACCCOMPANYID_INDEX = 14;
	final int RESERVATIONDEBITCHGACCOUNT_INDEX = 15;
	final int RESERVATIONDEBITCHGACCCURRCODE_INDEX = 16;
	final int CHGRESERVATIONREQDATE_INDEX = 17;
	final int CHGRESERVATIONKEY_INDEX = 18;
	final int RISKFILTERCONDITIONID_INDEX = 19;
	final int DEBITINSTRUCTAMOUNT_INDEX = 20;
	final int MANUALLYRETREJFLAG_INDEX = 21;
	final int REVERSERETURNTRANSACTIONID_INDEX = 22;
	final int RESERVEWITHCHARGES_INDEX = 23;
	final int APPROVALCODE_INDEX = 24;
	final int RECALLINDICATOR_INDEX = 25;
	final int DEBITRETRIEVEACCOUNTDETAILS_INDEX = 26;
	final int CREDITRETRIEVEACCOUNTDETAILS_INDEX = 27;
	/**
	 * Highest position used: every to method writes all positions from 1 to 28, even when the
	 * fields hold empty strings, so a written record always spans this full range.
	 */
	final int AMOUNTTOBERESERVED_INDEX = 28;



	/**
	 * Backing fields, one per index constant above, kept as plain Strings with no parsing.
	 * Amounts, dates, flags and identifiers are carried as whatever text the source held. init
	 * sets each field to an empty string, and a setter or dataToConverter can later store null.
	 */
	private String uID;


	private String companyID;


	private String ftNumber;

	private String reversedFrom;


	private String entryIDs;


	private String reversalEntryIDs;


	private String batchFeeHoldIndicator;

	private String settlementType;


	private String clearingHoliday;


	private String retRejOriginatedBy;


	private String authorisedMandate;


	private String mandateAutoRegistered;


	private String chgReservationAmount;

	private String resrDebitChgAccCompanyID;

	private String reservationDebitChgAccount;

	private String reservationDebitChgAccCurrCode;

	private String chgReservationReqDate;

	private String chgReservationKey;

	private String riskFilterConditionId;

	private String debitInstructAmount;

	private String manuallyRetRejFlag;

	private String reverseReturnTransactionID;

	private String reserveWithCharges;

	private String approvalCode;

	private String recallIndicator;

	private String debitRetrieveAccountDetails;

	private String creditRetrieveAccountDetails;

	private String amountToBeReserved;


	/**
	 * Builds an empty converter with every field set to "". Calling toJVar, toJVarClient or toJDyn
	 * on it right away therefore passes empty strings, not null, to the setValue calls. get(null)
	 * in all three forms returns such an instance.
	 */
	public PORPmtFlowDetailsListConverter() {
		init();
	}
	/**
	 * Resets all 28 fields to the empty string. Every constructor runs it before any from method,
	 * so each converter begins from a known state. A field added later must be listed here, or it
	 * starts as null in blank converters and in the objects returned by get(null).
	 */
	private void init()
	{
		uID ="";
		companyID = "";
		ftNumber = "";
		reversedFrom = "";
		entryIDs = "";
		reversalEntryIDs = "";
		batchFeeHoldIndicator = "";
		settlementType = "";
		clearingHoliday = "";
		retRejOriginatedBy = "";
		authorisedMandate = "";
		mandateAutoRegistered = "";
		chgReservationAmount = "";
		resrDebitChgAccCompanyID = "";
		reservationDebitChgAccount = "";
		reservationDebitChgAccCurrCode = "";
		chgReservationReqDate = "";
		chgReservationKey = "";
		riskFilterConditionId = "";
		debitInstructAmount = "";
		manuallyRetRejFlag = "";
		reverseReturnTransactionID = "";
		reserveWithCharges = "";
		approvalCode = "";
		recallIndicator = "";
		debitRetrieveAccountDetails = "";
		creditRetrieveAccountDetails = "";
		amountToBeReserved = "";

		
	}
	/**
	 * Parses a jVar into a new converter: init first, then fromJVar overwrites every field with
	 * the value read at its index. An InvalidNestLevelException from the read propagates out of
	 * the constructor, so no half-filled object reaches the caller. get(jVar) uses this for a
	 * non-null argument.
	 */
	public PORPmtFlowDetailsListConverter(jVar jv) throws InvalidNestLevelException
	{
		init();
		fromJVar(jv);
	}

	/**
	 * Same init-then-parse sequence for the jVarClient form, reading through JVarClientUtils.
	 * get(jVarClient) calls this for any non-null argument.
	 */
	public PORPmtFlowDetailsListConverter(jVarClient jv) throws InvalidNestLevelException
	{
		init();
		fromJVarClient(jv);
	}

	/**
	 * Same sequence for a JDynArray, reading positions with JDynUtils. get(JDynArray) uses this
	 * constructor whenever its argument is not null.
	 */
	public PORPmtFlowDetailsListConverter(JDynArray jd) throws InvalidNestLevelException{
		init();
		fromJDyn(jd);
	}


	/**
	 * Getters return the stored String as is, with no trimming, defaulting or null check. A null
	 * stored through a setter, or copied in by dataToConverter, comes back as null.
	 */
	public String getUID(){
		return uID;
	}


	public String getCompanyID(){
		return companyID;
	}

	public String getFtNumber(){
		return ftNumber;
	}

	public String getReversedFrom(){
		return reversedFrom;
	}

	public String getEntryIDs(){
		return entryIDs;
	}

	public String getReversalEntryIDs(){
		return reversalEntryIDs;
	}

	public String getBatchFeeHoldIndicator(){
		return batchFeeHoldIndicator;
	}

	public String getSettlementType(){
		return settlementType;
	}

	public String getClearingHoliday(){
		return clearingHoliday;
	}

	public String getRetRejOriginatedBy(){
		return retRejOriginatedBy;
	}

	public String getAuthorisedMandate(){
		return authorisedMandate;
	}
	public String getMandateAutoRegistered(){
		return mandateAutoRegistered;
	}

	public String getChgReservationAmount(){
		return chgReservationAmount;
	}

	public String getResrDebitChgAccCompanyID(){
		return resrDebitChgAccCompanyID;
	}

	public String getReservationDebitChgAccount(){
		return reservationDebitChgAccount;
	}
	
	public String getReservationDebitChgAccCurrCode(){
		return reservationDebitChgAccCurrCode;
	}
	
	public String getChgReservationReqDate(){
		return chgReservationReqDate;
	}

	public String getChgReservationKey(){
		return chgReservationKey;
	}
	
	public String getRiskFilterConditionId(){
		return riskFilterConditionId;
	}
	
	public String getDebitInstructAmount(){
		return debitInstructAmount;
	}
	
	public String getManuallyRetRejFlag(){
		return manuallyRetRejFlag;
	}
	
	public String getReverseReturnTransactionID(){
		return reverseReturnTransactionID;
	}
	
	public String getReserveWithCharges(){
		return reserveWithCharges;
	}
	
	public String getApprovalCode(){
		return approvalCode;
	}
	
	public String getRecallIndicator(){
		return recallIndicator;
	}
	
	public String getDebitRetrieveAccountDetails(){
		return debitRetrieveAccountDetails;
	}
	
	public String getCreditRetrieveAccountDetails(){
		return creditRetrieveAccountDetails;
	}
	
	public String getAmountToBeReserved(){
		return amountToBeReserved;
	}
	
	
	
	/**
	 * Setters store the argument with no check, null included. The to methods pass the stored text
	 * unchanged to the container utilities, except the toJDyn overloads that take a
	 * PORPmtFlowDetailsList, which first run each value through getStringValue.
	 */
	public void setUID (String newUID){
		uID = newUID;
	}

	public void setCompanyID (String newCompanyID){
		companyID = newCompanyID;
	}

	public void setFtNumber(String newFtNumber){
		ftNumber = newFtNumber ;
	}

	public void setReversedFrom(String newReversedFrom){
		reversedFrom = newReversedFrom;
	}

	public void setEntryIDs(String newEntryIDs){
		entryIDs = newEntryIDs;
	}

	public void setReversalEntryIDs(String newReversalEntryIDs){
		reversalEntryIDs = newReversalEntryIDs;
	}

	public void setBatchFeeHoldIndicator(String newBatchFeeHoldIndicator){
		batchFeeHoldIndicator = newBatchFeeHoldIndicator;
	}

	public void setSettlementType(String newSettlementType){
		settlementType = newSettlementType;
	}

	public void setClearingHoliday(String newClearingHoliday){
		clearingHoliday = newClearingHoliday;
	}

	public void setRetRejOriginatedBy(String newRetRejOriginatedBy){
		retRejOriginatedBy = newRetRejOriginatedBy;
	}

	public void setAuthorisedMandate(String newAuthorisedMandate){
		authorisedMandate = newAuthorisedMandate;
	}
	public void setMandateAutoRegistered(String newMandateAutoRegistered){
		mandateAutoRegistered = newMandateAutoRegistered;
	}

	public void setChgReservationAmount(String newChgReservationAmount){
		chgReservationAmount = newChgReservationAmount;
	}

	public void setResrDebitChgAccCompanyID(String newResrDebitChgAccCompanyID){
		resrDebitChgAccCompanyID = newResrDebitChgAccCompanyID;
	}

	public void setReservationDebitChgAccount(String newReservationDebitChgAccount){
		reservationDebitChgAccount = newReservationDebitChgAccount;
	}
	
	public void setReservationDebitChgAccCurrCode(String newReservationDebitChgAccCurrCode){
		reservationDebitChgAccCurrCode = newReservationDebitChgAccCurrCode;
	}
	
	public void setChgReservationReqDate(String newChgReservationReqDate){
		chgReservationReqDate = newChgReservationReqDate;
	}
	
	public void setChgReservationKey(String newChgReservationKey){
		chgReservationKey = newChgReservationKey;
	}
	
	public void setRiskFilterConditionId(String newRiskFilterConditionId){
		riskFilterConditionId = newRiskFilterConditionId;
	}
	
	public void setDebitInstructAmount(String newDebitInstructAmount){
		debitInstructAmount = newDebitInstructAmount;
	}
	
	public void setManuallyRetRejFlag(String newManuallyRetRejFlag){
		manuallyRetRejFlag = newManuallyRetRejFlag;
	}
	
	public void setReverseReturnTransactionID(String newReverseReturnTransactionID){
		reverseReturnTransactionID = newReverseReturnTransactionID;
	}
	
	public void setReserveWithCharges(String newReserveWithCharges){
		reserveWithCharges = newReserveWithCharges;
	}
	
	public void setApprovalCode(String newApprovalCode){
		approvalCode = newApprovalCode;
	}
	
	public void setRecallIndicator(String newRecallIndicator){
		recallIndicator = newRecallIndicator;
	}
	
	public void setDebitRetrieveAccountDetails(String newDebitRetrieveAccountDetails){
		debitRetrieveAccountDetails = newDebitRetrieveAccountDetails;
	}
	
	public void setCreditRetrieveAccountDetails(String newCreditRetrieveAccountDetails){
		creditRetrieveAccountDetails = newCreditRetrieveAccountDetails;
	}
	
	public void setAmountToBeReserved(String newAmountToBeReserved){
		amountToBeReserved = newAmountToBeReserved;
	}
	
	
	

	/**
	 * Copies all 28 values from a data object into a converter, one getter and setter pair per
	 * field in index order. It reads neither this instance's fields nor the index constants, so
	 * any converter can run it for any pair of objects. A null source throws NullPointerException
	 * at the first getter, before target is changed. A null target throws at the first setter.
	 * References are assigned as they are, with no conversion of the text.
	 */
	public void dataToConverter(PORPmtFlowDetailsList source, PORPmtFlowDetailsListConverter target) throws InvalidNestLevelException
	{

		target.setUID(source.getUID());
		target.setCompanyID(source.getCompanyID());
		target.setFtNumber (source.getFtNumber());
		target.setReversedFrom(source.getReversedFrom());
		target.setEntryIDs(source.getEntryIDs());
		target.setReversalEntryIDs(source.getReversalEntryIDs());
		target.setBatchFeeHoldIndicator(source.getBatchFeeHoldIndicator());
		target.setSettlementType(source.getSettlementType());
		target.setClearingHoliday(source.getClearingHoliday());
		target.setRetRejOriginatedBy(source.getRetRejOriginatedBy());
		target.setAuthorisedMandate(source.getAuthorisedMandate());
		target.setMandateAutoRegistered(source.getMandateAutoRegistered());
		target.setChgReservationAmount (source.getChgReservationAmount());
		target.setResrDebitChgAccCompanyID(source.getResrDebitChgAccCompanyID());
		target.setReservationDebitChgAccount(source.getReservationDebitChgAccount());
		target.setReservationDebitChgAccCurrCode(source.getReservationDebitChgAccCurrCode());
		target.setChgReservationReqDate(source.getChgReservationReqDate());
		target.setChgReservationKey (source.getChgReservationKey());
		target.setRiskFilterConditionId(source.getRiskFilterConditionId());
		target.setDebitInstructAmount(source.getDebitInstructAmount());
		target.setManuallyRetRejFlag(source.getManuallyRetRejFlag());
		target.setReverseReturnTransactionID(source.getReverseReturnTransactionID());
		target.setReserveWithCharges(source.getReserveWithCharges());
		target.setApprovalCode (source.getApprovalCode());
		target.setRecallIndicator(source.getRecallIndicator());
		target.setDebitRetrieveAccountDetails(source.getDebitRetrieveAccountDetails());
		target.setCreditRetrieveAccountDetails(source.getCreditRetrieveAccountDetails());
		target.setAmountToBeReserved(source.getAmountToBeReserved());
		
		

	}

	/**
	 * Reverse of dataToConverter, using the same 28 pairs. Every list and array read routes
	 * through this method, and every list and array write routes through dataToConverter. When a
	 * field is added, both methods need the new line, or that field is silently dropped on one leg
	 * of those conversions.
	 */
	public void dataFromConverter(PORPmtFlowDetailsListConverter source, PORPmtFlowDetailsList target) throws InvalidNestLevelException
	{

		target.setUID(source.getUID());
		target.setCompanyID(source.getCompanyID());
		target.setFtNumber (source.getFtNumber());
		target.setReversedFrom(source.getReversedFrom());
		target.setEntryIDs(source.getEntryIDs());
		target.setReversalEntryIDs(source.getReversalEntryIDs());
		target.setBatchFeeHoldIndicator(source.getBatchFeeHoldIndicator());
		target.setSettlementType(source.getSettlementType());
		target.setClearingHoliday(source.getClearingHoliday());
		target.setRetRejOriginatedBy(source.getRetRejOriginatedBy());
		target.setAuthorisedMandate(source.getAuthorisedMandate());
		target.setMandateAutoRegistered(source.getMandateAutoRegistered());
		target.setChgReservationAmount (source.getChgReservationAmount());
		target.setResrDebitChgAccCompanyID(source.getResrDebitChgAccCompanyID());
		target.setReservationDebitChgAccount(source.getReservationDebitChgAccount());
		target.setReservationDebitChgAccCurrCode(source.getReservationDebitChgAccCurrCode());
		target.setChgReservationReqDate(source.getChgReservationReqDate());
		target.setChgReservationKey (source.getChgReservationKey());
		target.setRiskFilterConditionId(source.getRiskFilterConditionId());
		target.setDebitInstructAmount(source.getDebitInstructAmount());
		target.setManuallyRetRejFlag(source.getManuallyRetRejFlag());
		target.setReverseReturnTransactionID(source.getReverseReturnTransactionID());
		target.setReserveWithCharges(source.getReserveWithCharges());
		target.setApprovalCode (source.getApprovalCode());
		target.setRecallIndicator(source.getRecallIndicator());
		target.setDebitRetrieveAccountDetails(source.getDebitRetrieveAccountDetails());
		target.setCreditRetrieveAccountDetails(source.getCreditRetrieveAccountDetails());
		target.setAmountToBeReserved(source.getAmountToBeReserved());
		
				
	}



	/**
	 * Appends one new converter per source element, in source order. targetList is not cleared, so
	 * any entries already there stay in front: with two old entries and a source of three,
	 * targetList ends with five. An empty source leaves targetList unchanged. A null element
	 * throws NullPointerException after the earlier converters have been appended. An unmodifiable
	 * target throws on add.
	 */
	public void dataListToConverterList(List<PORPmtFlowDetailsList> sourceList, List<PORPmtFlowDetailsListConverter> targetList) throws InvalidNestLevelException
	{
		for(int i = 0; i < sourceList.size(); i++)
		{

			PORPmtFlowDetailsListConverter pORPmtFlowDetailsListConverter = new PORPmtFlowDetailsListConverter();
			dataToConverter(sourceList.get(i), pORPmtFlowDetailsListConverter);
			targetList.add(pORPmtFlowDetailsListConverter);
		}
	}

	/**
	 * Mirror of dataListToConverterList, making a fresh PORPmtFlowDetailsList per converter and
	 * appending it. This is the last step of every list-reading fromJVar, fromJVarClient and
	 * fromJDyn overload, so the caller's list grows instead of being replaced. Callers wanting
	 * only the new records must pass an empty list.
	 */
	public void dataListFromConverterList(List<PORPmtFlowDetailsListConverter> sourceList, List<PORPmtFlowDetailsList> targetList) throws InvalidNestLevelException
	{
		for(int i = 0; i < sourceList.size(); i++)
		{

			PORPmtFlowDetailsList pORPmtFlowDetailsList = new PORPmtFlowDetailsList();
			dataFromConverter(sourceList.get(i),pORPmtFlowDetailsList);
			targetList.add(pORPmtFlowDetailsList);
		}
	}

	/**
	 * Writes a new converter into targetArray at the same index as each source element.
	 * targetArray must be at least as long as sourceArray. With a source of 4 and a target of 3,
	 * indexes 0 to 2 are filled and index 3 throws ArrayIndexOutOfBoundsException. Slots beyond
	 * the source length in a longer target keep their old contents.
	 */
	public void dataArrayToConverterArray(PORPmtFlowDetailsList[] sourceArray, PORPmtFlowDetailsListConverter[] targetArray) throws InvalidNestLevelException
	{
		for(int i = 0; i < sourceArray.length; i++)
		{

			PORPmtFlowDetailsListConverter pORPmtFlowDetailsListConverter = new PORPmtFlowDetailsListConverter();
			dataToConverter(sourceArray[i], pORPmtFlowDetailsListConverter);
			targetArray[i] = pORPmtFlowDetailsListConverter;
		}
	}

	/**
	 * Same slot-by-slot copy in the other direction. The array-reading overloads size their
	 * converter array from a container count and pass the caller's array here as target, so the
	 * caller must supply one at least that long. A null converter slot throws NullPointerException
	 * at its first getter.
	 */
	public void dataArrayFromConverterArray(PORPmtFlowDetailsListConverter[] sourceArray, PORPmtFlowDetailsList[] targetArray) throws InvalidNestLevelException
	{
		for(int i = 0; i < sourceArray.length; i++)
		{

			PORPmtFlowDetailsList pORPmtFlowDetailsList = new PORPmtFlowDetailsList();
			dataFromConverter(sourceArray[i], pORPmtFlowDetailsList);
			targetArray[i] = pORPmtFlowDetailsList;
		}
	}




	/**
	 * Fills this converter's own fields from a flat jVar by calling JVarUtils.getString with each
	 * index constant; for example, position 3 goes to ftNumber and position 28 to
	 * amountToBeReserved. The jVar constructor runs this after init. The two-argument getString
	 * form matches the flat layout that toJVar() writes with two-level setValue calls.
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		setUID(utils.getString(jv, UID_INDEX));
		setCompanyID(utils.getString(jv, COMPANYID_INDEX));
		setFtNumber(utils.getString(jv, FTNUMBER_INDEX));
		setReversedFrom(utils.getString(jv, REVERSEDFROM_INDEX));
		setEntryIDs(utils.getString(jv, ENTRYIDS_INDEX));
		setReversalEntryIDs(utils.getString(jv, REVERSALENTRYIDS_INDEX));
		setBatchFeeHoldIndicator(utils.getString(jv, BATCHFEEHOLDINDICATOR_INDEX));
		setSettlementType(utils.getString(jv, SETTLEMENTTYPE_INDEX));
		setClearingHoliday(utils.getString(jv, CLEARINGHOLIDAY_INDEX));
		setRetRejOriginatedBy(utils.getString(jv, RETREJORIGINATEDBY_INDEX));
		setAuthorisedMandate(utils.getString(jv, AUTHORISEDMANDATE_INDEX));
		setMandateAutoRegistered(utils.getString(jv, MANDATEAUTOREGISTERED_INDEX));
		setChgReservationAmount(utils.getString(jv, CHGRESERVATIONAMOUNT_INDEX));
		setResrDebitChgAccCompanyID(utils.getString(jv, RESRDEBITCHGACCCOMPANYID_INDEX));
		setReservationDebitChgAccount(utils.getString(jv, RESERVATIONDEBITCHGACCOUNT_INDEX));
		setReservationDebitChgAccCurrCode (utils.getString(jv, RESERVATIONDEBITCHGACCCURRCODE_INDEX));
		setChgReservationReqDate (utils.getString(jv, CHGRESERVATIONREQDATE_INDEX));
		setChgReservationKey(utils.getString(jv, CHGRESERVATIONKEY_INDEX));
		setRiskFilterConditionId(utils.getString(jv, RISKFILTERCONDITIONID_INDEX));
		setDebitInstructAmount(utils.getString(jv, DEBITINSTRUCTAMOUNT_INDEX));
		setManuallyRetRejFlag(utils.getString(jv, MANUALLYRETREJFLAG_INDEX));
		setReverseReturnTransactionID(utils.getString(jv, REVERSERETURNTRANSACTIONID_INDEX));
		setReserveWithCharges(utils.getString(jv, RESERVEWITHCHARGES_INDEX));
		setApprovalCode(utils.getString(jv, APPROVALCODE_INDEX));
		setRecallIndicator(utils.getString(jv, RECALLINDICATOR_INDEX));
		setDebitRetrieveAccountDetails(utils.getString(jv, DEBITRETRIEVEACCOUNTDETAILS_INDEX));
		setCreditRetrieveAccountDetails(utils.getString(jv, CREDITRETRIEVEACCOUNTDETAILS_INDEX));
		setAmountToBeReserved(utils.getString(jv, AMOUNTTOBERESERVED_INDEX));


	}

	/**
	 * Same reads as fromJVar(jVar), but the values go into the given data object and this
	 * converter's fields are left alone, so a blank instance can run it. It expects one record per
	 * jVar, the layout produced by toJVar(PORPmtFlowDetailsList).
	 */
	public void fromJVar(PORPmtFlowDetailsList pORPmtFlowDetailsList, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		pORPmtFlowDetailsList.setUID(utils.getString(jv, UID_INDEX));
		pORPmtFlowDetailsList.setCompanyID(utils.getString(jv, COMPANYID_INDEX));
		pORPmtFlowDetailsList.setFtNumber(utils.getString(jv, FTNUMBER_INDEX));
		pORPmtFlowDetailsList.setReversedFrom(utils.getString(jv, REVERSEDFROM_INDEX));
		pORPmtFlowDetailsList.setEntryIDs(utils.getString(jv, ENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setReversalEntryIDs(utils.getString(jv, REVERSALENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setBatchFeeHoldIndicator(utils.getString(jv, BATCHFEEHOLDINDICATOR_INDEX));
		pORPmtFlowDetailsList.setSettlementType(utils.getString(jv, SETTLEMENTTYPE_INDEX));
		pORPmtFlowDetailsList.setClearingHoliday(utils.getString(jv, CLEARINGHOLIDAY_INDEX));
		pORPmtFlowDetailsList.setRetRejOriginatedBy(utils.getString(jv, RETREJORIGINATEDBY_INDEX));
		pORPmtFlowDetailsList.setAuthorisedMandate(utils.getString(jv, AUTHORISEDMANDATE_INDEX));
		pORPmtFlowDetailsList.setMandateAutoRegistered(utils.getString(jv, MANDATEAUTOREGISTERED_INDEX));
		pORPmtFlowDetailsList.setChgReservationAmount(utils.getString(jv, CHGRESERVATIONAMOUNT_INDEX));
		pORPmtFlowDetailsList.setResrDebitChgAccCompanyID(utils.getString(jv, RESRDEBITCHGACCCOMPANYID_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccount(utils.getString(jv, RESERVATIONDEBITCHGACCOUNT_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccCurrCode (utils.getString(jv, RESERVATIONDEBITCHGACCCURRCODE_INDEX));
		pORPmtFlowDetailsList.setChgReservationReqDate (utils.getString(jv, CHGRESERVATIONREQDATE_INDEX));
		pORPmtFlowDetailsList.setChgReservationKey(utils.getString(jv, CHGRESERVATIONKEY_INDEX));
		pORPmtFlowDetailsList.setRiskFilterConditionId(utils.getString(jv, RISKFILTERCONDITIONID_INDEX));
		pORPmtFlowDetailsList.setDebitInstructAmount(utils.getString(jv, DEBITINSTRUCTAMOUNT_INDEX));
		pORPmtFlowDetailsList.setManuallyRetRejFlag(utils.getString(jv, MANUALLYRETREJFLAG_INDEX));
		pORPmtFlowDetailsList.setReverseReturnTransactionID(utils.getString(jv, REVERSERETURNTRANSACTIONID_INDEX));
		pORPmtFlowDetailsList.setReserveWithCharges(utils.getString(jv, RESERVEWITHCHARGES_INDEX));
		pORPmtFlowDetailsList.setApprovalCode(utils.getString(jv, APPROVALCODE_INDEX));
		pORPmtFlowDetailsList.setRecallIndicator(utils.getString(jv, RECALLINDICATOR_INDEX));
		pORPmtFlowDetailsList.setDebitRetrieveAccountDetails(utils.getString(jv, DEBITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setCreditRetrieveAccountDetails(utils.getString(jv, CREDITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setAmountToBeReserved(utils.getString(jv, AMOUNTTOBERESERVED_INDEX));

	}

	/**
	 * Reads one record nested under field fieldNum. Each call passes fieldNum ahead of the field's
	 * index, so the 28 values are taken from positions 1 to 28 inside that field. For fieldNum 5,
	 * approvalCode comes from position 24 within field 5. fieldNum is passed through unchecked, so
	 * its valid range is whatever JVarUtils accepts.
	 */
	public void fromJVar(PORPmtFlowDetailsList pORPmtFlowDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		pORPmtFlowDetailsList.setUID(utils.getString(jv, fieldNum, UID_INDEX));
		pORPmtFlowDetailsList.setCompanyID(utils.getString(jv, fieldNum, COMPANYID_INDEX));
		pORPmtFlowDetailsList.setFtNumber(utils.getString(jv, fieldNum, FTNUMBER_INDEX));
		pORPmtFlowDetailsList.setReversedFrom(utils.getString(jv, fieldNum, REVERSEDFROM_INDEX));
		pORPmtFlowDetailsList.setEntryIDs(utils.getString(jv, fieldNum, ENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setReversalEntryIDs(utils.getString(jv, fieldNum, REVERSALENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setBatchFeeHoldIndicator(utils.getString(jv, fieldNum, BATCHFEEHOLDINDICATOR_INDEX));
		pORPmtFlowDetailsList.setSettlementType(utils.getString(jv, fieldNum, SETTLEMENTTYPE_INDEX));
		pORPmtFlowDetailsList.setClearingHoliday(utils.getString(jv, fieldNum, CLEARINGHOLIDAY_INDEX));
		pORPmtFlowDetailsList.setRetRejOriginatedBy(utils.getString(jv, fieldNum, RETREJORIGINATEDBY_INDEX));
		pORPmtFlowDetailsList.setAuthorisedMandate(utils.getString(jv, fieldNum, AUTHORISEDMANDATE_INDEX));
		pORPmtFlowDetailsList.setMandateAutoRegistered(utils.getString(jv, fieldNum, MANDATEAUTOREGISTERED_INDEX));
		pORPmtFlowDetailsList.setChgReservationAmount(utils.getString(jv, fieldNum, CHGRESERVATIONAMOUNT_INDEX));
		pORPmtFlowDetailsList.setResrDebitChgAccCompanyID(utils.getString(jv, fieldNum, RESRDEBITCHGACCCOMPANYID_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccount(utils.getString(jv, fieldNum, RESERVATIONDEBITCHGACCOUNT_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccCurrCode (utils.getString(jv, fieldNum, RESERVATIONDEBITCHGACCCURRCODE_INDEX));
		pORPmtFlowDetailsList.setChgReservationReqDate (utils.getString(jv, fieldNum, CHGRESERVATIONREQDATE_INDEX));
		pORPmtFlowDetailsList.setChgReservationKey(utils.getString(jv, fieldNum, CHGRESERVATIONKEY_INDEX));
		pORPmtFlowDetailsList.setRiskFilterConditionId(utils.getString(jv, fieldNum, RISKFILTERCONDITIONID_INDEX));
		pORPmtFlowDetailsList.setDebitInstructAmount(utils.getString(jv, fieldNum, DEBITINSTRUCTAMOUNT_INDEX));
		pORPmtFlowDetailsList.setManuallyRetRejFlag(utils.getString(jv, fieldNum, MANUALLYRETREJFLAG_INDEX));
		pORPmtFlowDetailsList.setReverseReturnTransactionID(utils.getString(jv, fieldNum, REVERSERETURNTRANSACTIONID_INDEX));
		pORPmtFlowDetailsList.setReserveWithCharges(utils.getString(jv, fieldNum, RESERVEWITHCHARGES_INDEX));
		pORPmtFlowDetailsList.setApprovalCode(utils.getString(jv, fieldNum, APPROVALCODE_INDEX));
		pORPmtFlowDetailsList.setRecallIndicator(utils.getString(jv, fieldNum, RECALLINDICATOR_INDEX));
		pORPmtFlowDetailsList.setDebitRetrieveAccountDetails(utils.getString(jv, fieldNum, DEBITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setCreditRetrieveAccountDetails(utils.getString(jv, fieldNum, CREDITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setAmountToBeReserved(utils.getString(jv, fieldNum, AMOUNTTOBERESERVED_INDEX));


	}

	/**
	 * Reads one record one level deeper, under value mvNum of field fieldNum, with the field's
	 * index as the innermost position. For fieldNum 2 and mvNum 3, uID is read from position 1
	 * under value 3 of field 2, and recallIndicator from position 25 there.
	 */
	public void fromJVar(PORPmtFlowDetailsList pORPmtFlowDetailsList, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		pORPmtFlowDetailsList.setUID(utils.getString(jv, fieldNum, mvNum, UID_INDEX));
		pORPmtFlowDetailsList.setCompanyID(utils.getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
		pORPmtFlowDetailsList.setFtNumber(utils.getString(jv, fieldNum, mvNum, FTNUMBER_INDEX));
		pORPmtFlowDetailsList.setReversedFrom(utils.getString(jv, fieldNum, mvNum, REVERSEDFROM_INDEX));
		pORPmtFlowDetailsList.setEntryIDs(utils.getString(jv, fieldNum, mvNum, ENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setReversalEntryIDs(utils.getString(jv, fieldNum, mvNum, REVERSALENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setBatchFeeHoldIndicator(utils.getString(jv, fieldNum, mvNum, BATCHFEEHOLDINDICATOR_INDEX));
		pORPmtFlowDetailsList.setSettlementType(utils.getString(jv, fieldNum, mvNum, SETTLEMENTTYPE_INDEX));
		pORPmtFlowDetailsList.setClearingHoliday(utils.getString(jv, fieldNum, mvNum,CLEARINGHOLIDAY_INDEX));
		pORPmtFlowDetailsList.setRetRejOriginatedBy(utils.getString(jv, fieldNum, mvNum,RETREJORIGINATEDBY_INDEX));
		pORPmtFlowDetailsList.setAuthorisedMandate(utils.getString(jv, fieldNum, mvNum,AUTHORISEDMANDATE_INDEX));
		pORPmtFlowDetailsList.setMandateAutoRegistered(utils.getString(jv, fieldNum, mvNum,MANDATEAUTOREGISTERED_INDEX));
		pORPmtFlowDetailsList.setChgReservationAmount(utils.getString(jv, fieldNum, mvNum, CHGRESERVATIONAMOUNT_INDEX));
		pORPmtFlowDetailsList.setResrDebitChgAccCompanyID(utils.getString(jv, fieldNum, mvNum, RESRDEBITCHGACCCOMPANYID_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccount(utils.getString(jv, fieldNum, mvNum, RESERVATIONDEBITCHGACCOUNT_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccCurrCode (utils.getString(jv, fieldNum, mvNum, RESERVATIONDEBITCHGACCCURRCODE_INDEX));
		pORPmtFlowDetailsList.setChgReservationReqDate (utils.getString(jv, fieldNum, mvNum, CHGRESERVATIONREQDATE_INDEX));
		pORPmtFlowDetailsList.setChgReservationKey(utils.getString(jv, fieldNum, mvNum,CHGRESERVATIONKEY_INDEX));
		pORPmtFlowDetailsList.setRiskFilterConditionId(utils.getString(jv, fieldNum, mvNum, RISKFILTERCONDITIONID_INDEX));
		pORPmtFlowDetailsList.setDebitInstructAmount(utils.getString(jv, fieldNum, mvNum, DEBITINSTRUCTAMOUNT_INDEX));
		pORPmtFlowDetailsList.setManuallyRetRejFlag(utils.getString(jv, fieldNum, mvNum, MANUALLYRETREJFLAG_INDEX));
		pORPmtFlowDetailsList.setReverseReturnTransactionID(utils.getString(jv, fieldNum, mvNum, REVERSERETURNTRANSACTIONID_INDEX));
		pORPmtFlowDetailsList.setReserveWithCharges(utils.getString(jv, fieldNum, mvNum, RESERVEWITHCHARGES_INDEX));
		pORPmtFlowDetailsList.setApprovalCode(utils.getString(jv, fieldNum, mvNum, APPROVALCODE_INDEX));
		pORPmtFlowDetailsList.setRecallIndicator(utils.getString(jv, fieldNum, mvNum, RECALLINDICATOR_INDEX));
		pORPmtFlowDetailsList.setDebitRetrieveAccountDetails(utils.getString(jv, fieldNum, mvNum, DEBITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setCreditRetrieveAccountDetails(utils.getString(jv, fieldNum, mvNum, CREDITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setAmountToBeReserved(utils.getString(jv, fieldNum, mvNum, AMOUNTTOBERESERVED_INDEX));


	}

	/**
	 * Reads many records from a jVar into the caller's list in two passes.
	 * JVarUtils.getJVarObjectList fills a temporary converter list, then dataListFromConverterList
	 * turns each converter into a PORPmtFlowDetailsList and appends it. Entries already in the
	 * caller's list are kept ahead of the new ones.
	 */
	public void fromJVar(List<PORPmtFlowDetailsList> pORPmtFlowDetailsListList, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<PORPmtFlowDetailsListConverter> pORPmtFlowDetailsListConverterList = new ArrayList<PORPmtFlowDetailsListConverter>();
		// The blank converter passed last implements JVarObject, whose get(jVar) builds a
		// converter from a jVar or a blank one from null.
		utils.getJVarObjectList(jv, pORPmtFlowDetailsListConverterList, new PORPmtFlowDetailsListConverter());
		dataListFromConverterList(pORPmtFlowDetailsListConverterList, pORPmtFlowDetailsListList);
	}

	/**
	 * Same two-pass read, with the records taken from under field fieldNum; the only difference is
	 * the extra argument handed to getJVarObjectList.
	 */
	public void fromJVar(List<PORPmtFlowDetailsList> pORPmtFlowDetailsListList, jVar jv,int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		List<PORPmtFlowDetailsListConverter> pORPmtFlowDetailsListConverterList = new ArrayList<PORPmtFlowDetailsListConverter>();
		utils.getJVarObjectList(jv, fieldNum, pORPmtFlowDetailsListConverterList, new PORPmtFlowDetailsListConverter());
		dataListFromConverterList(pORPmtFlowDetailsListConverterList, pORPmtFlowDetailsListList);
	}

	/**
	 * Array form of the read. The temporary converter array gets one slot per attribute that
	 * getNumberOfAttributes reports, is filled by getJVarObjectArray, and is then copied into the
	 * caller's array by index. If the jVar reports 5 attributes, the caller's array needs at least
	 * 5 slots, or the copy stops with ArrayIndexOutOfBoundsException at index 5. If it reports 0,
	 * nothing is written.
	 */
	public void fromJVar(PORPmtFlowDetailsList[] pORPmtFlowDetailsListArray, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// The length comes from the jVar, not from the caller's array, and the two are never
		// compared here; a mismatch shows up only during the copy.
		PORPmtFlowDetailsListConverter[] pORPmtFlowDetailsListConverterArray = new PORPmtFlowDetailsListConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, pORPmtFlowDetailsListConverterArray, new PORPmtFlowDetailsListConverter());
		dataArrayFromConverterArray(pORPmtFlowDetailsListConverterArray, pORPmtFlowDetailsListArray);
	}

	/**
	 * Same array read, sized by getNumberOfValues(jv, fieldNum), so the records are taken as the
	 * values of one field. For a field holding 3 values, the caller's array must have room for 3.
	 */
	public void fromJVar(PORPmtFlowDetailsList[] pORPmtFlowDetailsListArray, jVar jv,int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		PORPmtFlowDetailsListConverter[] pORPmtFlowDetailsListConverterArray = new PORPmtFlowDetailsListConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, pORPmtFlowDetailsListConverterArray, new PORPmtFlowDetailsListConverter());
		dataArrayFromConverterArray(pORPmtFlowDetailsListConverterArray, pORPmtFlowDetailsListArray);
	}

	/**
	 * Writes this converter's own fields into a new jVar from jVarFactory.get(), one setValue per
	 * index constant, and returns it. The raw fields are passed, so a field holding null reaches
	 * JVarUtils as null. fromJVar(jVar) and the jVar constructor read this layout back.
	 */
	public jVar toJVar() throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, UID_INDEX, uID);
		utils.setValue(jv, COMPANYID_INDEX, companyID);
		utils.setValue(jv, FTNUMBER_INDEX, ftNumber);
		utils.setValue(jv, REVERSEDFROM_INDEX, reversedFrom);
		utils.setValue(jv, ENTRYIDS_INDEX, entryIDs);
		utils.setValue(jv, REVERSALENTRYIDS_INDEX, reversalEntryIDs);
		utils.setValue(jv, BATCHFEEHOLDINDICATOR_INDEX, batchFeeHoldIndicator);
	    utils.setValue(jv, SETTLEMENTTYPE_INDEX, settlementType);
	    utils.setValue(jv, CLEARINGHOLIDAY_INDEX, clearingHoliday);
	    utils.setValue(jv, RETREJORIGINATEDBY_INDEX, retRejOriginatedBy);
	    utils.setValue(jv, AUTHORISEDMANDATE_INDEX, authorisedMandate);
	    utils.setValue(jv, MANDATEAUTOREGISTERED_INDEX, mandateAutoRegistered);
	    utils.setValue(jv, CHGRESERVATIONAMOUNT_INDEX, chgReservationAmount);
	    utils.setValue(jv, RESRDEBITCHGACCCOMPANYID_INDEX, resrDebitChgAccCompanyID);
	    utils.setValue(jv, RESERVATIONDEBITCHGACCOUNT_INDEX, reservationDebitChgAccount);
	    utils.setValue(jv, RESERVATIONDEBITCHGACCCURRCODE_INDEX, reservationDebitChgAccCurrCode);
	    utils.setValue(jv, CHGRESERVATIONREQDATE_INDEX, chgReservationReqDate);
	    utils.setValue(jv,CHGRESERVATIONKEY_INDEX, chgReservationKey);
	    utils.setValue(jv, RISKFILTERCONDITIONID_INDEX, riskFilterConditionId);
	    utils.setValue(jv, DEBITINSTRUCTAMOUNT_INDEX, debitInstructAmount);
	    utils.setValue(jv, MANUALLYRETREJFLAG_INDEX, manuallyRetRejFlag);
	    utils.setValue(jv, REVERSERETURNTRANSACTIONID_INDEX, reverseReturnTransactionID);
	    utils.setValue(jv, RESERVEWITHCHARGES_INDEX, reserveWithCharges);
	    utils.setValue(jv, APPROVALCODE_INDEX, approvalCode);
	    utils.setValue(jv, RECALLINDICATOR_INDEX, recallIndicator);
	    utils.setValue(jv, DEBITRETRIEVEACCOUNTDETAILS_INDEX, debitRetrieveAccountDetails);
	    utils.setValue(jv, CREDITRETRIEVEACCOUNTDETAILS_INDEX, creditRetrieveAccountDetails);
	    utils.setValue(jv, AMOUNTTOBERESERVED_INDEX, amountToBeReserved);
		
		return jv;
	}

	/**
	 * Same flat layout, built from a data object's getters instead of this converter's fields;
	 * this instance is neither read nor changed. A null argument throws NullPointerException at
	 * the first getter, after the new jVar has been created.
	 */
	public jVar toJVar(PORPmtFlowDetailsList pORPmtFlowDetailsList) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, UID_INDEX, pORPmtFlowDetailsList.getUID());
		utils.setValue(jv, COMPANYID_INDEX, pORPmtFlowDetailsList.getCompanyID());
		utils.setValue(jv, FTNUMBER_INDEX, pORPmtFlowDetailsList.getFtNumber());
		utils.setValue(jv, REVERSEDFROM_INDEX, pORPmtFlowDetailsList.getReversedFrom());
		utils.setValue(jv, ENTRYIDS_INDEX, pORPmtFlowDetailsList.getEntryIDs());
		utils.setValue(jv, REVERSALENTRYIDS_INDEX, pORPmtFlowDetailsList.getReversalEntryIDs());
		utils.setValue(jv, BATCHFEEHOLDINDICATOR_INDEX, pORPmtFlowDetailsList.getBatchFeeHoldIndicator());
	    utils.setValue(jv, SETTLEMENTTYPE_INDEX, pORPmtFlowDetailsList.getSettlementType());
	    utils.setValue(jv, CLEARINGHOLIDAY_INDEX, pORPmtFlowDetailsList.getClearingHoliday());
	    utils.setValue(jv, RETREJORIGINATEDBY_INDEX, pORPmtFlowDetailsList.getRetRejOriginatedBy());
	    utils.setValue(jv, AUTHORISEDMANDATE_INDEX, pORPmtFlowDetailsList.getAuthorisedMandate());
	    utils.setValue(jv, MANDATEAUTOREGISTERED_INDEX, pORPmtFlowDetailsList.getMandateAutoRegistered());
	    utils.setValue(jv, CHGRESERVATIONAMOUNT_INDEX, pORPmtFlowDetailsList.getChgReservationAmount());
	    utils.setValue(jv, RESRDEBITCHGACCCOMPANYID_INDEX, pORPmtFlowDetailsList.getResrDebitChgAccCompanyID());
	    utils.setValue(jv, RESERVATIONDEBITCHGACCOUNT_INDEX, pORPmtFlowDetailsList.getReservationDebitChgAccount());
	    utils.setValue(jv, RESERVATIONDEBITCHGACCCURRCODE_INDEX, pORPmtFlowDetailsList.getReservationDebitChgAccCurrCode());
	    utils.setValue(jv, CHGRESERVATIONREQDATE_INDEX, pORPmtFlowDetailsList.getChgReservationReqDate());  
	    utils.setValue(jv,CHGRESERVATIONKEY_INDEX, pORPmtFlowDetailsList.getChgReservationKey());
	    utils.setValue(jv, RISKFILTERCONDITIONID_INDEX, pORPmtFlowDetailsList.getRiskFilterConditionId());
	    utils.setValue(jv, DEBITINSTRUCTAMOUNT_INDEX, pORPmtFlowDetailsList.getDebitInstructAmount());
	    utils.setValue(jv, MANUALLYRETREJFLAG_INDEX, pORPmtFlowDetailsList.getManuallyRetRejFlag());
	    utils.setValue(jv, REVERSERETURNTRANSACTIONID_INDEX, pORPmtFlowDetailsList.getReverseReturnTransactionID());
	    utils.setValue(jv, RESERVEWITHCHARGES_INDEX, pORPmtFlowDetailsList.getReserveWithCharges());
	    utils.setValue(jv, APPROVALCODE_INDEX, pORPmtFlowDetailsList.getApprovalCode());
	    utils.setValue(jv, RECALLINDICATOR_INDEX, pORPmtFlowDetailsList.getRecallIndicator());
	    utils.setValue(jv, DEBITRETRIEVEACCOUNTDETAILS_INDEX, pORPmtFlowDetailsList.getDebitRetrieveAccountDetails());
	    utils.setValue(jv, CREDITRETRIEVEACCOUNTDETAILS_INDEX, pORPmtFlowDetailsList.getCreditRetrieveAccountDetails());
	    utils.setValue(jv, AMOUNTTOBERESERVED_INDEX, pORPmtFlowDetailsList.getAmountToBeReserved());
	    
		return jv;
	}

	/**
	 * Builds one jVar holding a whole list. Each element is copied into a fresh converter and
	 * stored with setValue at position 1+i. A list of three puts elements 0, 1 and 2 at positions
	 * 1, 2 and 3. An empty list returns the new jVar with nothing set, and a null list throws
	 * NullPointerException at size().
	 */
	public jVar toJVar(List<PORPmtFlowDetailsList> pORPmtFlowDetailsListList) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < pORPmtFlowDetailsListList.size(); i++)
		{
			PORPmtFlowDetailsListConverter pORPmtFlowDetailsListConverter = new PORPmtFlowDetailsListConverter();
			dataToConverter(pORPmtFlowDetailsListList.get(i), pORPmtFlowDetailsListConverter);
			// The value stored is the converter object itself, not a jVar built from it, so what
			// lands at the position depends on how JVarUtils treats a JVarObject.
			utils.setValue(jv, (1+i), pORPmtFlowDetailsListConverter);
		}
		return jv;
	}

	/**
	 * Array counterpart with the same 1+i placement: element k always lands at position k+1. A
	 * null element throws NullPointerException inside dataToConverter, after the earlier elements
	 * have been set. The caller's array is only read.
	 */
	public jVar toJVar(PORPmtFlowDetailsList[] pORPmtFlowDetailsListArray) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < pORPmtFlowDetailsListArray.length; i++)
		{
			PORPmtFlowDetailsListConverter pORPmtFlowDetailsListConverter = new PORPmtFlowDetailsListConverter();
			dataToConverter(pORPmtFlowDetailsListArray[i], pORPmtFlowDetailsListConverter);
			utils.setValue(jv, (1+i), pORPmtFlowDetailsListConverter);
		}
		return jv;
	}

	/**
	 * Factory required by JVarObject: a null jVar yields a blank converter with every field set to
	 * "", otherwise a converter parsed by the jVar constructor. A parse failure surfaces here as
	 * InvalidNestLevelException. The result is typed as the interface.
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new PORPmtFlowDetailsListConverter();
		} else {
			return new PORPmtFlowDetailsListConverter(jv);
		}
	}

	/**
	 * Fills this converter from a jVarClient, reading each field at its index constant. It fetches
	 * JVarClientUtils through getInstance on every call instead of creating a utility object, as
	 * the jVar methods do. The jVarClient constructor runs this after init.
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		setUID(JVarClientUtils.getInstance().getString(jv, UID_INDEX));
		setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		setFtNumber(JVarClientUtils.getInstance().getString(jv, FTNUMBER_INDEX));
		setReversedFrom(JVarClientUtils.getInstance().getString(jv, REVERSEDFROM_INDEX));
		setEntryIDs(JVarClientUtils.getInstance().getString(jv, ENTRYIDS_INDEX));
		setReversalEntryIDs(JVarClientUtils.getInstance().getString(jv, REVERSALENTRYIDS_INDEX));
		setBatchFeeHoldIndicator(JVarClientUtils.getInstance().getString(jv, BATCHFEEHOLDINDICATOR_INDEX));
		setSettlementType(JVarClientUtils.getInstance().getString(jv, SETTLEMENTTYPE_INDEX));
		setClearingHoliday(JVarClientUtils.getInstance().getString(jv, CLEARINGHOLIDAY_INDEX));
		setRetRejOriginatedBy(JVarClientUtils.getInstance().getString(jv, RETREJORIGINATEDBY_INDEX));
		setAuthorisedMandate(JVarClientUtils.getInstance().getString(jv, AUTHORISEDMANDATE_INDEX));
		setMandateAutoRegistered(JVarClientUtils.getInstance().getString(jv, MANDATEAUTOREGISTERED_INDEX));
		setChgReservationAmount(JVarClientUtils.getInstance().getString(jv, CHGRESERVATIONAMOUNT_INDEX));
		setResrDebitChgAccCompanyID(JVarClientUtils.getInstance().getString(jv, RESRDEBITCHGACCCOMPANYID_INDEX));
		setReservationDebitChgAccount(JVarClientUtils.getInstance().getString(jv, RESERVATIONDEBITCHGACCOUNT_INDEX));
		setReservationDebitChgAccCurrCode(JVarClientUtils.getInstance().getString(jv, RESERVATIONDEBITCHGACCCURRCODE_INDEX));
		setChgReservationReqDate(JVarClientUtils.getInstance().getString(jv, CHGRESERVATIONREQDATE_INDEX));
		setChgReservationKey(JVarClientUtils.getInstance().getString(jv, CHGRESERVATIONKEY_INDEX));
		setRiskFilterConditionId(JVarClientUtils.getInstance().getString(jv, RISKFILTERCONDITIONID_INDEX));
		setDebitInstructAmount(JVarClientUtils.getInstance().getString(jv, DEBITINSTRUCTAMOUNT_INDEX));
		setManuallyRetRejFlag(JVarClientUtils.getInstance().getString(jv, MANUALLYRETREJFLAG_INDEX));
		setReverseReturnTransactionID(JVarClientUtils.getInstance().getString(jv, REVERSERETURNTRANSACTIONID_INDEX));
		setReserveWithCharges(JVarClientUtils.getInstance().getString(jv, RESERVEWITHCHARGES_INDEX));
		setApprovalCode(JVarClientUtils.getInstance().getString(jv, APPROVALCODE_INDEX));
		setRecallIndicator(JVarClientUtils.getInstance().getString(jv, RECALLINDICATOR_INDEX));
		setDebitRetrieveAccountDetails(JVarClientUtils.getInstance().getString(jv, DEBITRETRIEVEACCOUNTDETAILS_INDEX));
		setCreditRetrieveAccountDetails(JVarClientUtils.getInstance().getString(jv, CREDITRETRIEVEACCOUNTDETAILS_INDEX));
		setAmountToBeReserved(JVarClientUtils.getInstance().getString(jv, AMOUNTTOBERESERVED_INDEX));
		
	}

	/**
	 * Fills the given data object from the flat jVarClient layout written by
	 * toJVarClient(PORPmtFlowDetailsList), leaving this converter's own fields unchanged.
	 */
	public void fromJVarClient(PORPmtFlowDetailsList pORPmtFlowDetailsList, jVarClient jv) throws InvalidNestLevelException
	{
		pORPmtFlowDetailsList.setUID(JVarClientUtils.getInstance().getString(jv, UID_INDEX));
		pORPmtFlowDetailsList.setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		pORPmtFlowDetailsList.setFtNumber(JVarClientUtils.getInstance().getString(jv, FTNUMBER_INDEX));
		pORPmtFlowDetailsList.setReversedFrom(JVarClientUtils.getInstance().getString(jv, REVERSEDFROM_INDEX));
		pORPmtFlowDetailsList.setEntryIDs(JVarClientUtils.getInstance().getString(jv, ENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setReversalEntryIDs(JVarClientUtils.getInstance().getString(jv, REVERSALENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setBatchFeeHoldIndicator(JVarClientUtils.getInstance().getString(jv, BATCHFEEHOLDINDICATOR_INDEX));
		pORPmtFlowDetailsList.setSettlementType(JVarClientUtils.getInstance().getString(jv, SETTLEMENTTYPE_INDEX));
		pORPmtFlowDetailsList.setClearingHoliday(JVarClientUtils.getInstance().getString(jv, CLEARINGHOLIDAY_INDEX));
		pORPmtFlowDetailsList.setRetRejOriginatedBy(JVarClientUtils.getInstance().getString(jv, RETREJORIGINATEDBY_INDEX));
		pORPmtFlowDetailsList.setAuthorisedMandate(JVarClientUtils.getInstance().getString(jv, AUTHORISEDMANDATE_INDEX));
		pORPmtFlowDetailsList.setMandateAutoRegistered(JVarClientUtils.getInstance().getString(jv, MANDATEAUTOREGISTERED_INDEX));
		pORPmtFlowDetailsList.setChgReservationAmount(JVarClientUtils.getInstance().getString(jv, CHGRESERVATIONAMOUNT_INDEX));
		pORPmtFlowDetailsList.setResrDebitChgAccCompanyID(JVarClientUtils.getInstance().getString(jv, RESRDEBITCHGACCCOMPANYID_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccount(JVarClientUtils.getInstance().getString(jv, RESERVATIONDEBITCHGACCOUNT_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccCurrCode(JVarClientUtils.getInstance().getString(jv, RESERVATIONDEBITCHGACCCURRCODE_INDEX));
		pORPmtFlowDetailsList.setChgReservationReqDate(JVarClientUtils.getInstance().getString(jv, CHGRESERVATIONREQDATE_INDEX));
		pORPmtFlowDetailsList.setChgReservationKey(JVarClientUtils.getInstance().getString(jv, CHGRESERVATIONKEY_INDEX));
		pORPmtFlowDetailsList.setRiskFilterConditionId(JVarClientUtils.getInstance().getString(jv, RISKFILTERCONDITIONID_INDEX));
		pORPmtFlowDetailsList.setDebitInstructAmount(JVarClientUtils.getInstance().getString(jv, DEBITINSTRUCTAMOUNT_INDEX));
		pORPmtFlowDetailsList.setManuallyRetRejFlag(JVarClientUtils.getInstance().getString(jv, MANUALLYRETREJFLAG_INDEX));
		pORPmtFlowDetailsList.setReverseReturnTransactionID(JVarClientUtils.getInstance().getString(jv, REVERSERETURNTRANSACTIONID_INDEX));
		pORPmtFlowDetailsList.setReserveWithCharges(JVarClientUtils.getInstance().getString(jv, RESERVEWITHCHARGES_INDEX));
		pORPmtFlowDetailsList.setApprovalCode(JVarClientUtils.getInstance().getString(jv, APPROVALCODE_INDEX));
		pORPmtFlowDetailsList.setRecallIndicator(JVarClientUtils.getInstance().getString(jv, RECALLINDICATOR_INDEX));
		pORPmtFlowDetailsList.setDebitRetrieveAccountDetails(JVarClientUtils.getInstance().getString(jv, DEBITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setCreditRetrieveAccountDetails(JVarClientUtils.getInstance().getString(jv, CREDITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setAmountToBeReserved(JVarClientUtils.getInstance().getString(jv, AMOUNTTOBERESERVED_INDEX));
		

	}

	/**
	 * Reads a record nested under field fieldNum of a jVarClient, with fieldNum passed before each
	 * index. For fieldNum 1, recallIndicator comes from position 25 inside field 1 and uID from
	 * position 1.
	 */
	public void fromJVarClient(PORPmtFlowDetailsList pORPmtFlowDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		pORPmtFlowDetailsList.setUID(JVarClientUtils.getInstance().getString(jv, fieldNum, UID_INDEX));
		pORPmtFlowDetailsList.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANYID_INDEX));
		pORPmtFlowDetailsList.setFtNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, FTNUMBER_INDEX));
		pORPmtFlowDetailsList.setReversedFrom(JVarClientUtils.getInstance().getString(jv, fieldNum, REVERSEDFROM_INDEX));
		pORPmtFlowDetailsList.setEntryIDs(JVarClientUtils.getInstance().getString(jv, fieldNum, ENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setReversalEntryIDs(JVarClientUtils.getInstance().getString(jv, fieldNum, REVERSALENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setBatchFeeHoldIndicator(JVarClientUtils.getInstance().getString(jv, fieldNum, BATCHFEEHOLDINDICATOR_INDEX));
		pORPmtFlowDetailsList.setSettlementType(JVarClientUtils.getInstance().getString(jv, fieldNum, SETTLEMENTTYPE_INDEX));
		pORPmtFlowDetailsList.setClearingHoliday(JVarClientUtils.getInstance().getString(jv, fieldNum, CLEARINGHOLIDAY_INDEX));
		pORPmtFlowDetailsList.setRetRejOriginatedBy(JVarClientUtils.getInstance().getString(jv, fieldNum, RETREJORIGINATEDBY_INDEX));
		pORPmtFlowDetailsList.setAuthorisedMandate(JVarClientUtils.getInstance().getString(jv, fieldNum, AUTHORISEDMANDATE_INDEX));
		pORPmtFlowDetailsList.setMandateAutoRegistered(JVarClientUtils.getInstance().getString(jv, fieldNum, MANDATEAUTOREGISTERED_INDEX));
		pORPmtFlowDetailsList.setChgReservationAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, CHGRESERVATIONAMOUNT_INDEX));
		pORPmtFlowDetailsList.setResrDebitChgAccCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, RESRDEBITCHGACCCOMPANYID_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccount(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVATIONDEBITCHGACCOUNT_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccCurrCode(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVATIONDEBITCHGACCCURRCODE_INDEX));
		pORPmtFlowDetailsList.setChgReservationReqDate(JVarClientUtils.getInstance().getString(jv, fieldNum, CHGRESERVATIONREQDATE_INDEX));
		pORPmtFlowDetailsList.setChgReservationKey(JVarClientUtils.getInstance().getString(jv, fieldNum, CHGRESERVATIONKEY_INDEX));
		pORPmtFlowDetailsList.setRiskFilterConditionId(JVarClientUtils.getInstance().getString(jv, fieldNum, RISKFILTERCONDITIONID_INDEX));
		pORPmtFlowDetailsList.setDebitInstructAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, DEBITINSTRUCTAMOUNT_INDEX));
		pORPmtFlowDetailsList.setManuallyRetRejFlag(JVarClientUtils.getInstance().getString(jv, fieldNum, MANUALLYRETREJFLAG_INDEX));
		pORPmtFlowDetailsList.setReverseReturnTransactionID(JVarClientUtils.getInstance().getString(jv, fieldNum, REVERSERETURNTRANSACTIONID_INDEX));
		pORPmtFlowDetailsList.setReserveWithCharges(JVarClientUtils.getInstance().getString(jv, fieldNum, RESERVEWITHCHARGES_INDEX));
		pORPmtFlowDetailsList.setApprovalCode(JVarClientUtils.getInstance().getString(jv, fieldNum, APPROVALCODE_INDEX));
		pORPmtFlowDetailsList.setRecallIndicator(JVarClientUtils.getInstance().getString(jv, fieldNum, RECALLINDICATOR_INDEX));
		pORPmtFlowDetailsList.setDebitRetrieveAccountDetails(JVarClientUtils.getInstance().getString(jv, fieldNum, DEBITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setCreditRetrieveAccountDetails(JVarClientUtils.getInstance().getString(jv, fieldNum, CREDITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setAmountToBeReserved(JVarClientUtils.getInstance().getString(jv, fieldNum, AMOUNTTOBERESERVED_INDEX));
		

	}

	/**
	 * Reads a record under value mvNum of field fieldNum, the field's index being the innermost
	 * position. It mirrors the four-argument fromJVar for the client form, so the same position
	 * numbers address the same fields.
	 */
	public void fromJVarClient(PORPmtFlowDetailsList pORPmtFlowDetailsList, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException
	{
		pORPmtFlowDetailsList.setUID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, UID_INDEX));
		pORPmtFlowDetailsList.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
		pORPmtFlowDetailsList.setFtNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FTNUMBER_INDEX));
		pORPmtFlowDetailsList.setReversedFrom(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, REVERSEDFROM_INDEX));
		pORPmtFlowDetailsList.setEntryIDs(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setReversalEntryIDs(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, REVERSALENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setBatchFeeHoldIndicator(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, BATCHFEEHOLDINDICATOR_INDEX));
		pORPmtFlowDetailsList.setSettlementType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SETTLEMENTTYPE_INDEX));
		pORPmtFlowDetailsList.setClearingHoliday(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CLEARINGHOLIDAY_INDEX));
		pORPmtFlowDetailsList.setRetRejOriginatedBy(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RETREJORIGINATEDBY_INDEX));
		pORPmtFlowDetailsList.setAuthorisedMandate(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, AUTHORISEDMANDATE_INDEX));
		pORPmtFlowDetailsList.setMandateAutoRegistered(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, MANDATEAUTOREGISTERED_INDEX));
		pORPmtFlowDetailsList.setChgReservationAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CHGRESERVATIONAMOUNT_INDEX));
		pORPmtFlowDetailsList.setResrDebitChgAccCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESRDEBITCHGACCCOMPANYID_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccount(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESERVATIONDEBITCHGACCOUNT_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccCurrCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESERVATIONDEBITCHGACCCURRCODE_INDEX));
		pORPmtFlowDetailsList.setChgReservationReqDate(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CHGRESERVATIONREQDATE_INDEX));
		pORPmtFlowDetailsList.setChgReservationKey(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CHGRESERVATIONKEY_INDEX));
		pORPmtFlowDetailsList.setRiskFilterConditionId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RISKFILTERCONDITIONID_INDEX));
		pORPmtFlowDetailsList.setDebitInstructAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DEBITINSTRUCTAMOUNT_INDEX));
		pORPmtFlowDetailsList.setManuallyRetRejFlag(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, MANUALLYRETREJFLAG_INDEX));
		pORPmtFlowDetailsList.setReverseReturnTransactionID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, REVERSERETURNTRANSACTIONID_INDEX));
		pORPmtFlowDetailsList.setReserveWithCharges(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RESERVEWITHCHARGES_INDEX));
		pORPmtFlowDetailsList.setApprovalCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, APPROVALCODE_INDEX));
		pORPmtFlowDetailsList.setRecallIndicator(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, RECALLINDICATOR_INDEX));
		pORPmtFlowDetailsList.setDebitRetrieveAccountDetails(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DEBITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setCreditRetrieveAccountDetails(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CREDITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setAmountToBeReserved(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, AMOUNTTOBERESERVED_INDEX));
		

	}

	/**
	 * Collects the records of a jVarClient into the caller's list through a temporary converter
	 * list. This is the same two-step path as fromJVar(List, jVar), but with the JVarClientUtils
	 * instance. Entries already in the caller's list are kept, and the new ones follow them.
	 */
	public void fromJVarClient(List<PORPmtFlowDetailsList> pORPmtFlowDetailsListList, jVarClient jv) throws InvalidNestLevelException
	{
		List<PORPmtFlowDetailsListConverter> pORPmtFlowDetailsListConverterList = new ArrayList<PORPmtFlowDetailsListConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, pORPmtFlowDetailsListConverterList, new PORPmtFlowDetailsListConverter());
		dataListFromConverterList(pORPmtFlowDetailsListConverterList, pORPmtFlowDetailsListList);
	}

	/**
	 * Same list read, restricted to the records under field fieldNum.
	 */
	public void fromJVarClient(List<PORPmtFlowDetailsList> pORPmtFlowDetailsListList, jVarClient jv,int fieldNum) throws InvalidNestLevelException
	{
		List<PORPmtFlowDetailsListConverter> pORPmtFlowDetailsListConverterList = new ArrayList<PORPmtFlowDetailsListConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, pORPmtFlowDetailsListConverterList, new PORPmtFlowDetailsListConverter());
		dataListFromConverterList(pORPmtFlowDetailsListConverterList, pORPmtFlowDetailsListList);
	}

	/**
	 * Array read sized by the attribute count reported by JVarClientUtils. The caller's array must
	 * have at least that many slots, since dataArrayFromConverterArray writes one entry per
	 * converter slot.
	 */
	public void fromJVarClient(PORPmtFlowDetailsList[] pORPmtFlowDetailsListArray, jVarClient jv) throws InvalidNestLevelException
	{
		PORPmtFlowDetailsListConverter[] pORPmtFlowDetailsListConverterArray = new PORPmtFlowDetailsListConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, pORPmtFlowDetailsListConverterArray, new PORPmtFlowDetailsListConverter());
		dataArrayFromConverterArray(pORPmtFlowDetailsListConverterArray, pORPmtFlowDetailsListArray);
	}

	/**
	 * Sized by the value count of field fieldNum. A field with 0 values produces an empty
	 * converter array, so the caller's array is left untouched.
	 */
	public void fromJVarClient(PORPmtFlowDetailsList[] pORPmtFlowDetailsListArray, jVarClient jv,int fieldNum) throws InvalidNestLevelException
	{
		PORPmtFlowDetailsListConverter[] pORPmtFlowDetailsListConverterArray = new PORPmtFlowDetailsListConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, pORPmtFlowDetailsListConverterArray, new PORPmtFlowDetailsListConverter());
		dataArrayFromConverterArray(pORPmtFlowDetailsListConverterArray, pORPmtFlowDetailsListArray);
	}

	/**
	 * Writes this converter's fields into a new jVarClient from jVarClientFactory.get(), one
	 * setValue per index constant. fromJVarClient(jVarClient) reads the result back, so these two
	 * methods must keep the same indexes.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {

		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, UID_INDEX, uID);
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, companyID);
		JVarClientUtils.getInstance().setValue(jv, FTNUMBER_INDEX, ftNumber);
		JVarClientUtils.getInstance().setValue(jv, REVERSEDFROM_INDEX, reversedFrom);
		JVarClientUtils.getInstance().setValue(jv, ENTRYIDS_INDEX, entryIDs);
		JVarClientUtils.getInstance().setValue(jv, REVERSALENTRYIDS_INDEX, reversalEntryIDs);
		JVarClientUtils.getInstance().setValue(jv, BATCHFEEHOLDINDICATOR_INDEX, batchFeeHoldIndicator);
	    JVarClientUtils.getInstance().setValue(jv, SETTLEMENTTYPE_INDEX, settlementType);
	    JVarClientUtils.getInstance().setValue(jv, CLEARINGHOLIDAY_INDEX, clearingHoliday);
	    JVarClientUtils.getInstance().setValue(jv, RETREJORIGINATEDBY_INDEX, retRejOriginatedBy);
	    JVarClientUtils.getInstance().setValue(jv, AUTHORISEDMANDATE_INDEX, authorisedMandate);
	    JVarClientUtils.getInstance().setValue(jv, MANDATEAUTOREGISTERED_INDEX, mandateAutoRegistered);
	    JVarClientUtils.getInstance().setValue(jv, CHGRESERVATIONAMOUNT_INDEX, chgReservationAmount);
	    JVarClientUtils.getInstance().setValue(jv, RESRDEBITCHGACCCOMPANYID_INDEX, resrDebitChgAccCompanyID);
	    JVarClientUtils.getInstance().setValue(jv, RESERVATIONDEBITCHGACCOUNT_INDEX, reservationDebitChgAccount);
	    JVarClientUtils.getInstance().setValue(jv, RESERVATIONDEBITCHGACCCURRCODE_INDEX, reservationDebitChgAccCurrCode);
	    JVarClientUtils.getInstance().setValue(jv, CHGRESERVATIONREQDATE_INDEX, chgReservationReqDate);
	    JVarClientUtils.getInstance().setValue(jv,CHGRESERVATIONKEY_INDEX, chgReservationKey);
	    JVarClientUtils.getInstance().setValue(jv, RISKFILTERCONDITIONID_INDEX, riskFilterConditionId);
	    JVarClientUtils.getInstance().setValue(jv, DEBITINSTRUCTAMOUNT_INDEX, debitInstructAmount);
	    JVarClientUtils.getInstance().setValue(jv, MANUALLYRETREJFLAG_INDEX, manuallyRetRejFlag);
	    JVarClientUtils.getInstance().setValue(jv, REVERSERETURNTRANSACTIONID_INDEX, reverseReturnTransactionID);
	    JVarClientUtils.getInstance().setValue(jv, RESERVEWITHCHARGES_INDEX, reserveWithCharges);
	    JVarClientUtils.getInstance().setValue(jv, APPROVALCODE_INDEX, approvalCode);
	    JVarClientUtils.getInstance().setValue(jv, RECALLINDICATOR_INDEX, recallIndicator);
	    JVarClientUtils.getInstance().setValue(jv, DEBITRETRIEVEACCOUNTDETAILS_INDEX, debitRetrieveAccountDetails);
	    JVarClientUtils.getInstance().setValue(jv, CREDITRETRIEVEACCOUNTDETAILS_INDEX, creditRetrieveAccountDetails);
	    JVarClientUtils.getInstance().setValue(jv, AMOUNTTOBERESERVED_INDEX, amountToBeReserved);
		
		
		return jv;
	}

	/**
	 * Builds the same flat jVarClient from a data object's getters; the values go in unchanged,
	 * null included, and this converter is not read.
	 */
	public jVarClient toJVarClient(PORPmtFlowDetailsList pORPmtFlowDetailsList) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, UID_INDEX, pORPmtFlowDetailsList.getUID());
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, pORPmtFlowDetailsList.getCompanyID());
		JVarClientUtils.getInstance().setValue(jv, FTNUMBER_INDEX, pORPmtFlowDetailsList.getFtNumber());
		JVarClientUtils.getInstance().setValue(jv, REVERSEDFROM_INDEX, pORPmtFlowDetailsList.getReversedFrom());
		JVarClientUtils.getInstance().setValue(jv, ENTRYIDS_INDEX, pORPmtFlowDetailsList.getEntryIDs());
		JVarClientUtils.getInstance().setValue(jv, REVERSALENTRYIDS_INDEX, pORPmtFlowDetailsList.getReversalEntryIDs());
		JVarClientUtils.getInstance().setValue(jv, BATCHFEEHOLDINDICATOR_INDEX, pORPmtFlowDetailsList.getBatchFeeHoldIndicator());
	    JVarClientUtils.getInstance().setValue(jv, SETTLEMENTTYPE_INDEX, pORPmtFlowDetailsList.getSettlementType());
	    JVarClientUtils.getInstance().setValue(jv, CLEARINGHOLIDAY_INDEX, pORPmtFlowDetailsList.getClearingHoliday());
	    JVarClientUtils.getInstance().setValue(jv, RETREJORIGINATEDBY_INDEX, pORPmtFlowDetailsList.getRetRejOriginatedBy());
	    JVarClientUtils.getInstance().setValue(jv, AUTHORISEDMANDATE_INDEX, pORPmtFlowDetailsList.getAuthorisedMandate());
	    JVarClientUtils.getInstance().setValue(jv, MANDATEAUTOREGISTERED_INDEX, pORPmtFlowDetailsList.getMandateAutoRegistered());
	    JVarClientUtils.getInstance().setValue(jv, CHGRESERVATIONAMOUNT_INDEX, pORPmtFlowDetailsList.getChgReservationAmount());
	    JVarClientUtils.getInstance().setValue(jv, RESRDEBITCHGACCCOMPANYID_INDEX, pORPmtFlowDetailsList.getResrDebitChgAccCompanyID());
	    JVarClientUtils.getInstance().setValue(jv, RESERVATIONDEBITCHGACCOUNT_INDEX, pORPmtFlowDetailsList.getReservationDebitChgAccount());
	    JVarClientUtils.getInstance().setValue(jv, RESERVATIONDEBITCHGACCCURRCODE_INDEX, pORPmtFlowDetailsList.getReservationDebitChgAccCurrCode());
	    JVarClientUtils.getInstance().setValue(jv, CHGRESERVATIONREQDATE_INDEX, pORPmtFlowDetailsList.getChgReservationReqDate());
	    JVarClientUtils.getInstance().setValue(jv,CHGRESERVATIONKEY_INDEX, pORPmtFlowDetailsList.getChgReservationKey());
	    JVarClientUtils.getInstance().setValue(jv, RISKFILTERCONDITIONID_INDEX, pORPmtFlowDetailsList.getRiskFilterConditionId());
	    JVarClientUtils.getInstance().setValue(jv, DEBITINSTRUCTAMOUNT_INDEX, pORPmtFlowDetailsList.getDebitInstructAmount());
	    JVarClientUtils.getInstance().setValue(jv, MANUALLYRETREJFLAG_INDEX, pORPmtFlowDetailsList.getManuallyRetRejFlag());
	    JVarClientUtils.getInstance().setValue(jv, REVERSERETURNTRANSACTIONID_INDEX, pORPmtFlowDetailsList.getReverseReturnTransactionID());
	    JVarClientUtils.getInstance().setValue(jv, RESERVEWITHCHARGES_INDEX, pORPmtFlowDetailsList.getReserveWithCharges());
	    JVarClientUtils.getInstance().setValue(jv, APPROVALCODE_INDEX, pORPmtFlowDetailsList.getApprovalCode());
	    JVarClientUtils.getInstance().setValue(jv, RECALLINDICATOR_INDEX, pORPmtFlowDetailsList.getRecallIndicator());
	    JVarClientUtils.getInstance().setValue(jv, DEBITRETRIEVEACCOUNTDETAILS_INDEX, pORPmtFlowDetailsList.getDebitRetrieveAccountDetails());
	    JVarClientUtils.getInstance().setValue(jv, CREDITRETRIEVEACCOUNTDETAILS_INDEX, pORPmtFlowDetailsList.getCreditRetrieveAccountDetails());
	    JVarClientUtils.getInstance().setValue(jv, AMOUNTTOBERESERVED_INDEX, pORPmtFlowDetailsList.getAmountToBeReserved());
	    
		return jv;
	}

	/**
	 * Packs a list into one jVarClient, each element converted into a converter and set at
	 * position i+1. For two elements the positions are 1 and 2. An empty list returns an empty
	 * jVarClient.
	 */
	public jVarClient toJVarClient(List<PORPmtFlowDetailsList> pORPmtFlowDetailsListList) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < pORPmtFlowDetailsListList.size(); i++)
		{
			PORPmtFlowDetailsListConverter pORPmtFlowDetailsListConverter = new PORPmtFlowDetailsListConverter();
			dataToConverter(pORPmtFlowDetailsListList.get(i), pORPmtFlowDetailsListConverter);
			// As in toJVar(List), the converter object itself is the value handed to setValue.
			JVarClientUtils.getInstance().setValue(jv, (1+i), pORPmtFlowDetailsListConverter);
		}
		return jv;
	}

	/**
	 * Array form of the same packing, with element k at position k+1; the array is only read,
	 * never changed.
	 */
	public jVarClient toJVarClient(PORPmtFlowDetailsList[] pORPmtFlowDetailsListArray) throws InvalidNestLevelException
	{
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < pORPmtFlowDetailsListArray.length; i++)
		{
			PORPmtFlowDetailsListConverter pORPmtFlowDetailsListConverter = new PORPmtFlowDetailsListConverter();
			dataToConverter(pORPmtFlowDetailsListArray[i], pORPmtFlowDetailsListConverter);
			JVarClientUtils.getInstance().setValue(jv, (1+i), pORPmtFlowDetailsListConverter);
		}
		return jv;
	}

	/**
	 * JVarClientObject factory: null gives a blank converter, and anything else is parsed through
	 * the jVarClient constructor, whose InvalidNestLevelException passes straight through.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new PORPmtFlowDetailsListConverter();
		} else {
			return new PORPmtFlowDetailsListConverter(jv);
		}
	}

	/**
	 * Fills this converter from a JDynArray, reading each field with JDynUtils.getString at its
	 * index constant. The JDynArray constructor calls this after init, and toJDyn() writes the
	 * flat layout it reads.
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

		setUID(JDynUtils.getInstance().getString(jd, UID_INDEX));
		setCompanyID(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		setFtNumber(JDynUtils.getInstance().getString(jd, FTNUMBER_INDEX));
		setReversedFrom(JDynUtils.getInstance().getString(jd, REVERSEDFROM_INDEX));
		setEntryIDs(JDynUtils.getInstance().getString(jd, ENTRYIDS_INDEX));
		setReversalEntryIDs(JDynUtils.getInstance().getString(jd, REVERSALENTRYIDS_INDEX));
		setBatchFeeHoldIndicator(JDynUtils.getInstance().getString(jd, BATCHFEEHOLDINDICATOR_INDEX));
		setSettlementType(JDynUtils.getInstance().getString(jd, SETTLEMENTTYPE_INDEX));
		setClearingHoliday(JDynUtils.getInstance().getString(jd, CLEARINGHOLIDAY_INDEX));
		setRetRejOriginatedBy(JDynUtils.getInstance().getString(jd, RETREJORIGINATEDBY_INDEX));
		setAuthorisedMandate(JDynUtils.getInstance().getString(jd, AUTHORISEDMANDATE_INDEX));
		setMandateAutoRegistered(JDynUtils.getInstance().getString(jd, MANDATEAUTOREGISTERED_INDEX));
		setChgReservationAmount(JDynUtils.getInstance().getString(jd, CHGRESERVATIONAMOUNT_INDEX));
		setResrDebitChgAccCompanyID(JDynUtils.getInstance().getString(jd, RESRDEBITCHGACCCOMPANYID_INDEX));
		setReservationDebitChgAccount(JDynUtils.getInstance().getString(jd, RESERVATIONDEBITCHGACCOUNT_INDEX));
		setReservationDebitChgAccCurrCode(JDynUtils.getInstance().getString(jd, RESERVATIONDEBITCHGACCCURRCODE_INDEX));
		setChgReservationReqDate(JDynUtils.getInstance().getString(jd, CHGRESERVATIONREQDATE_INDEX));
		setChgReservationKey(JDynUtils.getInstance().getString(jd, CHGRESERVATIONKEY_INDEX));
		setRiskFilterConditionId(JDynUtils.getInstance().getString(jd, RISKFILTERCONDITIONID_INDEX));
		setDebitInstructAmount(JDynUtils.getInstance().getString(jd, DEBITINSTRUCTAMOUNT_INDEX));
		setManuallyRetRejFlag(JDynUtils.getInstance().getString(jd, MANUALLYRETREJFLAG_INDEX));
		setReverseReturnTransactionID(JDynUtils.getInstance().getString(jd, REVERSERETURNTRANSACTIONID_INDEX));
		setReserveWithCharges(JDynUtils.getInstance().getString(jd, RESERVEWITHCHARGES_INDEX));
		setApprovalCode(JDynUtils.getInstance().getString(jd, APPROVALCODE_INDEX));
		setRecallIndicator(JDynUtils.getInstance().getString(jd, RECALLINDICATOR_INDEX));
		setDebitRetrieveAccountDetails(JDynUtils.getInstance().getString(jd, DEBITRETRIEVEACCOUNTDETAILS_INDEX));
		setCreditRetrieveAccountDetails(JDynUtils.getInstance().getString(jd, CREDITRETRIEVEACCOUNTDETAILS_INDEX));
		setAmountToBeReserved(JDynUtils.getInstance().getString(jd, AMOUNTTOBERESERVED_INDEX));
		
	}

	/**
	 * Fills a data object from the flat JDynArray layout produced by
	 * toJDyn(PORPmtFlowDetailsList); this converter's fields are not touched.
	 */
	public void fromJDyn(PORPmtFlowDetailsList pORPmtFlowDetailsList, JDynArray jd) throws InvalidNestLevelException {

		pORPmtFlowDetailsList.setUID(JDynUtils.getInstance().getString(jd, UID_INDEX));
		pORPmtFlowDetailsList.setCompanyID(JDynUtils.getInstance().getString(jd, COMPANYID_INDEX));
		pORPmtFlowDetailsList.setFtNumber(JDynUtils.getInstance().getString(jd, FTNUMBER_INDEX));
		pORPmtFlowDetailsList.setReversedFrom(JDynUtils.getInstance().getString(jd, REVERSEDFROM_INDEX));
		pORPmtFlowDetailsList.setEntryIDs(JDynUtils.getInstance().getString(jd, ENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setReversalEntryIDs(JDynUtils.getInstance().getString(jd, REVERSALENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setBatchFeeHoldIndicator(JDynUtils.getInstance().getString(jd, BATCHFEEHOLDINDICATOR_INDEX));
		pORPmtFlowDetailsList.setSettlementType(JDynUtils.getInstance().getString(jd, SETTLEMENTTYPE_INDEX));
		pORPmtFlowDetailsList.setClearingHoliday(JDynUtils.getInstance().getString(jd, CLEARINGHOLIDAY_INDEX));
		pORPmtFlowDetailsList.setRetRejOriginatedBy(JDynUtils.getInstance().getString(jd, RETREJORIGINATEDBY_INDEX));
		pORPmtFlowDetailsList.setAuthorisedMandate(JDynUtils.getInstance().getString(jd, AUTHORISEDMANDATE_INDEX));
		pORPmtFlowDetailsList.setMandateAutoRegistered(JDynUtils.getInstance().getString(jd, MANDATEAUTOREGISTERED_INDEX));
		pORPmtFlowDetailsList.setChgReservationAmount(JDynUtils.getInstance().getString(jd, CHGRESERVATIONAMOUNT_INDEX));
		pORPmtFlowDetailsList.setResrDebitChgAccCompanyID(JDynUtils.getInstance().getString(jd, RESRDEBITCHGACCCOMPANYID_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccount(JDynUtils.getInstance().getString(jd, RESERVATIONDEBITCHGACCOUNT_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccCurrCode(JDynUtils.getInstance().getString(jd, RESERVATIONDEBITCHGACCCURRCODE_INDEX));
		pORPmtFlowDetailsList.setChgReservationReqDate(JDynUtils.getInstance().getString(jd, CHGRESERVATIONREQDATE_INDEX));
		pORPmtFlowDetailsList.setChgReservationKey(JDynUtils.getInstance().getString(jd, CHGRESERVATIONKEY_INDEX));
		pORPmtFlowDetailsList.setRiskFilterConditionId(JDynUtils.getInstance().getString(jd, RISKFILTERCONDITIONID_INDEX));
		pORPmtFlowDetailsList.setDebitInstructAmount(JDynUtils.getInstance().getString(jd, DEBITINSTRUCTAMOUNT_INDEX));
		pORPmtFlowDetailsList.setManuallyRetRejFlag(JDynUtils.getInstance().getString(jd, MANUALLYRETREJFLAG_INDEX));
		pORPmtFlowDetailsList.setReverseReturnTransactionID(JDynUtils.getInstance().getString(jd, REVERSERETURNTRANSACTIONID_INDEX));
		pORPmtFlowDetailsList.setReserveWithCharges(JDynUtils.getInstance().getString(jd, RESERVEWITHCHARGES_INDEX));
		pORPmtFlowDetailsList.setApprovalCode(JDynUtils.getInstance().getString(jd, APPROVALCODE_INDEX));
		pORPmtFlowDetailsList.setRecallIndicator(JDynUtils.getInstance().getString(jd, RECALLINDICATOR_INDEX));
		pORPmtFlowDetailsList.setDebitRetrieveAccountDetails(JDynUtils.getInstance().getString(jd, DEBITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setCreditRetrieveAccountDetails(JDynUtils.getInstance().getString(jd, CREDITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setAmountToBeReserved(JDynUtils.getInstance().getString(jd, AMOUNTTOBERESERVED_INDEX));
		

	}

	/**
	 * Reads one record whose 28 values sit under field fieldNum. This is the layout written by
	 * toJDyn(PORPmtFlowDetailsList, JDynArray, int), so output from toJDyn(array) can be read
	 * element by element with fieldNum 1, 2 and so on: element 0 of the array comes back with
	 * fieldNum 1.
	 */
	public void fromJDyn(PORPmtFlowDetailsList pORPmtFlowDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		pORPmtFlowDetailsList.setUID(JDynUtils.getInstance().getString(jd, fieldNum, UID_INDEX));
		pORPmtFlowDetailsList.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, COMPANYID_INDEX));
		pORPmtFlowDetailsList.setFtNumber(JDynUtils.getInstance().getString(jd, fieldNum, FTNUMBER_INDEX));
		pORPmtFlowDetailsList.setReversedFrom(JDynUtils.getInstance().getString(jd, fieldNum, REVERSEDFROM_INDEX));
		pORPmtFlowDetailsList.setEntryIDs(JDynUtils.getInstance().getString(jd, fieldNum, ENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setReversalEntryIDs(JDynUtils.getInstance().getString(jd, fieldNum, REVERSALENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setBatchFeeHoldIndicator(JDynUtils.getInstance().getString(jd, fieldNum, BATCHFEEHOLDINDICATOR_INDEX));
		pORPmtFlowDetailsList.setSettlementType(JDynUtils.getInstance().getString(jd, fieldNum, SETTLEMENTTYPE_INDEX));
		pORPmtFlowDetailsList.setClearingHoliday(JDynUtils.getInstance().getString(jd, fieldNum, CLEARINGHOLIDAY_INDEX));
		pORPmtFlowDetailsList.setRetRejOriginatedBy(JDynUtils.getInstance().getString(jd, fieldNum, RETREJORIGINATEDBY_INDEX));
		pORPmtFlowDetailsList.setAuthorisedMandate(JDynUtils.getInstance().getString(jd, fieldNum, AUTHORISEDMANDATE_INDEX));
		pORPmtFlowDetailsList.setMandateAutoRegistered(JDynUtils.getInstance().getString(jd, fieldNum, MANDATEAUTOREGISTERED_INDEX));
		pORPmtFlowDetailsList.setChgReservationAmount(JDynUtils.getInstance().getString(jd, fieldNum, CHGRESERVATIONAMOUNT_INDEX));
		pORPmtFlowDetailsList.setResrDebitChgAccCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, RESRDEBITCHGACCCOMPANYID_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccount(JDynUtils.getInstance().getString(jd, fieldNum, RESERVATIONDEBITCHGACCOUNT_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccCurrCode(JDynUtils.getInstance().getString(jd, fieldNum, RESERVATIONDEBITCHGACCCURRCODE_INDEX));
		pORPmtFlowDetailsList.setChgReservationReqDate(JDynUtils.getInstance().getString(jd, fieldNum, CHGRESERVATIONREQDATE_INDEX));
		pORPmtFlowDetailsList.setChgReservationKey(JDynUtils.getInstance().getString(jd, fieldNum, CHGRESERVATIONKEY_INDEX));
		pORPmtFlowDetailsList.setRiskFilterConditionId(JDynUtils.getInstance().getString(jd, fieldNum, RISKFILTERCONDITIONID_INDEX));
		pORPmtFlowDetailsList.setDebitInstructAmount(JDynUtils.getInstance().getString(jd, fieldNum, DEBITINSTRUCTAMOUNT_INDEX));
		pORPmtFlowDetailsList.setManuallyRetRejFlag(JDynUtils.getInstance().getString(jd, fieldNum, MANUALLYRETREJFLAG_INDEX));
		pORPmtFlowDetailsList.setReverseReturnTransactionID(JDynUtils.getInstance().getString(jd, fieldNum, REVERSERETURNTRANSACTIONID_INDEX));
		pORPmtFlowDetailsList.setReserveWithCharges(JDynUtils.getInstance().getString(jd, fieldNum, RESERVEWITHCHARGES_INDEX));
		pORPmtFlowDetailsList.setApprovalCode(JDynUtils.getInstance().getString(jd, fieldNum, APPROVALCODE_INDEX));
		pORPmtFlowDetailsList.setRecallIndicator(JDynUtils.getInstance().getString(jd, fieldNum, RECALLINDICATOR_INDEX));
		pORPmtFlowDetailsList.setDebitRetrieveAccountDetails(JDynUtils.getInstance().getString(jd, fieldNum, DEBITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setCreditRetrieveAccountDetails(JDynUtils.getInstance().getString(jd, fieldNum, CREDITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setAmountToBeReserved(JDynUtils.getInstance().getString(jd, fieldNum, AMOUNTTOBERESERVED_INDEX));
		

	}

	/**
	 * Reads one record from under value valueNum of field fieldNum, matching
	 * toJDyn(PORPmtFlowDetailsList, JDynArray, int, int). Element i written by toJDyn(array, jd,
	 * fieldNum) is read here with the same fieldNum and valueNum i+1.
	 */
	public void fromJDyn(PORPmtFlowDetailsList pORPmtFlowDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		pORPmtFlowDetailsList.setUID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, UID_INDEX));
		pORPmtFlowDetailsList.setCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, COMPANYID_INDEX));
		pORPmtFlowDetailsList.setFtNumber(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FTNUMBER_INDEX));
		pORPmtFlowDetailsList.setReversedFrom(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, REVERSEDFROM_INDEX));
		pORPmtFlowDetailsList.setEntryIDs(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, ENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setReversalEntryIDs(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, REVERSALENTRYIDS_INDEX));
		pORPmtFlowDetailsList.setBatchFeeHoldIndicator(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, BATCHFEEHOLDINDICATOR_INDEX));
		pORPmtFlowDetailsList.setSettlementType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SETTLEMENTTYPE_INDEX));
		pORPmtFlowDetailsList.setClearingHoliday(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CLEARINGHOLIDAY_INDEX));
		pORPmtFlowDetailsList.setRetRejOriginatedBy(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RETREJORIGINATEDBY_INDEX));
		pORPmtFlowDetailsList.setAuthorisedMandate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, AUTHORISEDMANDATE_INDEX));
		pORPmtFlowDetailsList.setMandateAutoRegistered(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, MANDATEAUTOREGISTERED_INDEX));
		pORPmtFlowDetailsList.setChgReservationAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CHGRESERVATIONAMOUNT_INDEX));
		pORPmtFlowDetailsList.setResrDebitChgAccCompanyID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESRDEBITCHGACCCOMPANYID_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESERVATIONDEBITCHGACCOUNT_INDEX));
		pORPmtFlowDetailsList.setReservationDebitChgAccCurrCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESERVATIONDEBITCHGACCCURRCODE_INDEX));
		pORPmtFlowDetailsList.setChgReservationReqDate(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CHGRESERVATIONREQDATE_INDEX));
		pORPmtFlowDetailsList.setChgReservationKey(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CHGRESERVATIONKEY_INDEX));
		pORPmtFlowDetailsList.setRiskFilterConditionId(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RISKFILTERCONDITIONID_INDEX));
		pORPmtFlowDetailsList.setDebitInstructAmount(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DEBITINSTRUCTAMOUNT_INDEX));
		pORPmtFlowDetailsList.setManuallyRetRejFlag(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, MANUALLYRETREJFLAG_INDEX));
		pORPmtFlowDetailsList.setReverseReturnTransactionID(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, REVERSERETURNTRANSACTIONID_INDEX));
		pORPmtFlowDetailsList.setReserveWithCharges(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RESERVEWITHCHARGES_INDEX));
		pORPmtFlowDetailsList.setApprovalCode(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, APPROVALCODE_INDEX));
		pORPmtFlowDetailsList.setRecallIndicator(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, RECALLINDICATOR_INDEX));
		pORPmtFlowDetailsList.setDebitRetrieveAccountDetails(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DEBITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setCreditRetrieveAccountDetails(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CREDITRETRIEVEACCOUNTDETAILS_INDEX));
		pORPmtFlowDetailsList.setAmountToBeReserved(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, AMOUNTTOBERESERVED_INDEX));
		

	}

	/**
	 * Reads records from a JDynArray into the caller's list. getJDynObjectList fills a temporary
	 * converter list, then one data object per converter is appended. The caller's earlier entries
	 * stay in place.
	 */
	public void fromJDyn(List<PORPmtFlowDetailsList> pORPmtFlowDetailsListList, JDynArray jd) throws InvalidNestLevelException {
		List<PORPmtFlowDetailsListConverter> pORPmtFlowDetailsListConverterList = new ArrayList<PORPmtFlowDetailsListConverter>();
		// The blank converter given last implements JDynObject, whose get(JDynArray) builds a
		// converter from a JDynArray or a blank one from null.
		JDynUtils.getInstance().getJDynObjectList(jd, pORPmtFlowDetailsListConverterList, new PORPmtFlowDetailsListConverter());
		dataListFromConverterList(pORPmtFlowDetailsListConverterList, pORPmtFlowDetailsListList);
	}

	/**
	 * Same list read, with the records taken from under field fieldNum.
	 */
	public void fromJDyn(List<PORPmtFlowDetailsList> pORPmtFlowDetailsListList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		List<PORPmtFlowDetailsListConverter> pORPmtFlowDetailsListConverterList = new ArrayList<PORPmtFlowDetailsListConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, pORPmtFlowDetailsListConverterList, new PORPmtFlowDetailsListConverter());
		dataListFromConverterList(pORPmtFlowDetailsListConverterList, pORPmtFlowDetailsListList);
	}

	/**
	 * Same list read, with the records taken from under value valueNum of field fieldNum. Unlike
	 * the array overload with the same arguments, this hands the position to JDynUtils and does
	 * not cap the count at one.
	 */
	public void fromJDyn(List<PORPmtFlowDetailsList> pORPmtFlowDetailsListList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<PORPmtFlowDetailsListConverter> pORPmtFlowDetailsListConverterList = new ArrayList<PORPmtFlowDetailsListConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, pORPmtFlowDetailsListConverterList, new PORPmtFlowDetailsListConverter());
		dataListFromConverterList(pORPmtFlowDetailsListConverterList, pORPmtFlowDetailsListList);
	}

	/**
	 * Sizes the temporary array from jd.getNumberOfAttributes() directly rather than through the
	 * utility class. Each converter is then copied into the caller's array at the same index, so
	 * the caller's array needs at least that many slots.
	 */
	public void fromJDyn(PORPmtFlowDetailsList[] pORPmtFlowDetailsListArray, JDynArray jd) throws InvalidNestLevelException {
		PORPmtFlowDetailsListConverter[] pORPmtFlowDetailsListConverterArray = new PORPmtFlowDetailsListConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, pORPmtFlowDetailsListConverterArray, new PORPmtFlowDetailsListConverter());
		dataArrayFromConverterArray(pORPmtFlowDetailsListConverterArray, pORPmtFlowDetailsListArray);
	}

	/**
	 * Sized by jd.getNumberOfValues(fieldNum). For a field with 4 values, the caller's array must
	 * hold 4 entries, or the copy stops at index 4.
	 */
	public void fromJDyn(PORPmtFlowDetailsList[] pORPmtFlowDetailsListArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
		PORPmtFlowDetailsListConverter[] pORPmtFlowDetailsListConverterArray = new PORPmtFlowDetailsListConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, pORPmtFlowDetailsListConverterArray, new PORPmtFlowDetailsListConverter());
		dataArrayFromConverterArray(pORPmtFlowDetailsListConverterArray, pORPmtFlowDetailsListArray);
	}

	/**
	 * Fills the caller's array directly with new data objects instead of going through a converter
	 * array, unlike the other array reads.
	 */
	public void fromJDyn(PORPmtFlowDetailsList[] pORPmtFlowDetailsListArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The sub-values under fieldNum and valueNum hold the members of one element, so the loop
		// runs at most once and stores it at index 0. The caller's array must hold that slot, or
		// the store goes past its end.
		for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			// The element is filled from the whole group at fieldNum and valueNum, not from
			// sub-value i, so the count only decides whether anything is stored. With 0 sub-values
			// the caller's array is left as it was.
			PORPmtFlowDetailsList pORPmtFlowDetailsList = new PORPmtFlowDetailsList();
			fromJDyn(pORPmtFlowDetailsList, jd, fieldNum, valueNum);
			pORPmtFlowDetailsListArray[i-1] = pORPmtFlowDetailsList;
		}
	}

	/**
	 * Writes this converter's fields into a new JDynArray, with position i holding the field whose
	 * index is i. Values are passed raw here, while the data-object overloads below pass each one
	 * through getStringValue first.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, UID_INDEX, uID);
		JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, companyID);
		JDynUtils.getInstance().setValue(jd, FTNUMBER_INDEX, ftNumber);
		JDynUtils.getInstance().setValue(jd, REVERSEDFROM_INDEX, reversedFrom);
		JDynUtils.getInstance().setValue(jd, ENTRYIDS_INDEX, entryIDs);
		JDynUtils.getInstance().setValue(jd, REVERSALENTRYIDS_INDEX, reversalEntryIDs);
		JDynUtils.getInstance().setValue(jd, BATCHFEEHOLDINDICATOR_INDEX, batchFeeHoldIndicator);
	    JDynUtils.getInstance().setValue(jd, SETTLEMENTTYPE_INDEX, settlementType);
	    JDynUtils.getInstance().setValue(jd, CLEARINGHOLIDAY_INDEX, clearingHoliday);
	    JDynUtils.getInstance().setValue(jd, RETREJORIGINATEDBY_INDEX, retRejOriginatedBy);
	    JDynUtils.getInstance().setValue(jd, AUTHORISEDMANDATE_INDEX, authorisedMandate);
	    JDynUtils.getInstance().setValue(jd, MANDATEAUTOREGISTERED_INDEX, mandateAutoRegistered);
	    JDynUtils.getInstance().setValue(jd, CHGRESERVATIONAMOUNT_INDEX, chgReservationAmount);
	    JDynUtils.getInstance().setValue(jd, RESRDEBITCHGACCCOMPANYID_INDEX, resrDebitChgAccCompanyID);
	    JDynUtils.getInstance().setValue(jd, RESERVATIONDEBITCHGACCOUNT_INDEX, reservationDebitChgAccount);
	    JDynUtils.getInstance().setValue(jd, RESERVATIONDEBITCHGACCCURRCODE_INDEX, reservationDebitChgAccCurrCode);
	    JDynUtils.getInstance().setValue(jd, CHGRESERVATIONREQDATE_INDEX, chgReservationReqDate);
	    JDynUtils.getInstance().setValue(jd,CHGRESERVATIONKEY_INDEX, chgReservationKey);
	    JDynUtils.getInstance().setValue(jd, RISKFILTERCONDITIONID_INDEX, riskFilterConditionId);
	    JDynUtils.getInstance().setValue(jd, DEBITINSTRUCTAMOUNT_INDEX, debitInstructAmount);
	    JDynUtils.getInstance().setValue(jd, MANUALLYRETREJFLAG_INDEX, manuallyRetRejFlag);
	    JDynUtils.getInstance().setValue(jd, REVERSERETURNTRANSACTIONID_INDEX, reverseReturnTransactionID);
	    JDynUtils.getInstance().setValue(jd, RESERVEWITHCHARGES_INDEX, reserveWithCharges);
	    JDynUtils.getInstance().setValue(jd, APPROVALCODE_INDEX, approvalCode);
	    JDynUtils.getInstance().setValue(jd, RECALLINDICATOR_INDEX, recallIndicator);
	    JDynUtils.getInstance().setValue(jd, DEBITRETRIEVEACCOUNTDETAILS_INDEX, debitRetrieveAccountDetails);
	    JDynUtils.getInstance().setValue(jd, CREDITRETRIEVEACCOUNTDETAILS_INDEX, creditRetrieveAccountDetails);
	    JDynUtils.getInstance().setValue(jd, AMOUNTTOBERESERVED_INDEX, amountToBeReserved);
	    
		
		return jd;
	}

	/**
	 * Builds a flat JDynArray from a data object, running each getter's result through
	 * JDynUtils.getStringValue before setValue. Whatever that method does to null or other values
	 * applies here, but not in toJDyn() or in any jVar or jVarClient writer.
	 */
	public JDynArray toJDyn(PORPmtFlowDetailsList pORPmtFlowDetailsList) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		JDynUtils.getInstance().setValue(jd, UID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getUID()));
		JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getCompanyID()));
		JDynUtils.getInstance().setValue(jd, FTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getFtNumber()));
		JDynUtils.getInstance().setValue(jd, REVERSEDFROM_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReversedFrom()));
		JDynUtils.getInstance().setValue(jd, ENTRYIDS_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getEntryIDs()));
		JDynUtils.getInstance().setValue(jd, REVERSALENTRYIDS_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReversalEntryIDs()));
		JDynUtils.getInstance().setValue(jd, BATCHFEEHOLDINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getBatchFeeHoldIndicator()));
	    JDynUtils.getInstance().setValue(jd, SETTLEMENTTYPE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getSettlementType()));
	    JDynUtils.getInstance().setValue(jd, CLEARINGHOLIDAY_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getClearingHoliday()));
	    JDynUtils.getInstance().setValue(jd, RETREJORIGINATEDBY_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getRetRejOriginatedBy()));
	    JDynUtils.getInstance().setValue(jd, AUTHORISEDMANDATE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getAuthorisedMandate()));
	    JDynUtils.getInstance().setValue(jd, MANDATEAUTOREGISTERED_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getMandateAutoRegistered()));
	    JDynUtils.getInstance().setValue(jd, CHGRESERVATIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getChgReservationAmount()));
	    JDynUtils.getInstance().setValue(jd, RESRDEBITCHGACCCOMPANYID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getResrDebitChgAccCompanyID()));
	    JDynUtils.getInstance().setValue(jd, RESERVATIONDEBITCHGACCOUNT_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReservationDebitChgAccount()));
	    JDynUtils.getInstance().setValue(jd, RESERVATIONDEBITCHGACCCURRCODE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReservationDebitChgAccCurrCode()));
	    JDynUtils.getInstance().setValue(jd, CHGRESERVATIONREQDATE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getChgReservationReqDate()));
	    JDynUtils.getInstance().setValue(jd,CHGRESERVATIONKEY_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getChgReservationKey()));
	    JDynUtils.getInstance().setValue(jd, RISKFILTERCONDITIONID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getRiskFilterConditionId()));
	    JDynUtils.getInstance().setValue(jd, DEBITINSTRUCTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getDebitInstructAmount()));
	    JDynUtils.getInstance().setValue(jd, MANUALLYRETREJFLAG_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getManuallyRetRejFlag()));
	    JDynUtils.getInstance().setValue(jd, REVERSERETURNTRANSACTIONID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReverseReturnTransactionID()));
	    JDynUtils.getInstance().setValue(jd, RESERVEWITHCHARGES_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReserveWithCharges()));
	    JDynUtils.getInstance().setValue(jd, APPROVALCODE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getApprovalCode()));
	    JDynUtils.getInstance().setValue(jd, RECALLINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getRecallIndicator()));
	    JDynUtils.getInstance().setValue(jd, DEBITRETRIEVEACCOUNTDETAILS_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getDebitRetrieveAccountDetails()));
	    JDynUtils.getInstance().setValue(jd, CREDITRETRIEVEACCOUNTDETAILS_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getCreditRetrieveAccountDetails()));
	    JDynUtils.getInstance().setValue(jd, AMOUNTTOBERESERVED_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getAmountToBeReserved()));
		return jd;
	}

	/**
	 * Writes one record into the caller's JDynArray under field fieldNum, each value at its index
	 * within that field. Nothing is returned, because jd is changed in place. toJDyn(array) calls
	 * this with fieldNum 1, 2 and so on, and fromJDyn with the same fieldNum reads the record
	 * back.
	 */
	public void toJDyn(PORPmtFlowDetailsList pORPmtFlowDetailsList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue(jd, fieldNum, UID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getUID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getCompanyID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, FTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getFtNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, REVERSEDFROM_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReversedFrom()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ENTRYIDS_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getEntryIDs()));
		JDynUtils.getInstance().setValue(jd, fieldNum, REVERSALENTRYIDS_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReversalEntryIDs()));
		JDynUtils.getInstance().setValue(jd, fieldNum, BATCHFEEHOLDINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getBatchFeeHoldIndicator()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, SETTLEMENTTYPE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getSettlementType()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, CLEARINGHOLIDAY_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getClearingHoliday()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, RETREJORIGINATEDBY_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getRetRejOriginatedBy()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, AUTHORISEDMANDATE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getAuthorisedMandate()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, MANDATEAUTOREGISTERED_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getMandateAutoRegistered()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, CHGRESERVATIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getChgReservationAmount()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, RESRDEBITCHGACCCOMPANYID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getResrDebitChgAccCompanyID()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, RESERVATIONDEBITCHGACCOUNT_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReservationDebitChgAccount()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, RESERVATIONDEBITCHGACCCURRCODE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReservationDebitChgAccCurrCode()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, CHGRESERVATIONREQDATE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getChgReservationReqDate()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, CHGRESERVATIONKEY_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getChgReservationKey()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, RISKFILTERCONDITIONID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getRiskFilterConditionId()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, DEBITINSTRUCTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getDebitInstructAmount()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, MANUALLYRETREJFLAG_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getManuallyRetRejFlag()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, REVERSERETURNTRANSACTIONID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReverseReturnTransactionID()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, RESERVEWITHCHARGES_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReserveWithCharges()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, APPROVALCODE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getApprovalCode()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, RECALLINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getRecallIndicator()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, DEBITRETRIEVEACCOUNTDETAILS_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getDebitRetrieveAccountDetails()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, CREDITRETRIEVEACCOUNTDETAILS_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getCreditRetrieveAccountDetails()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, AMOUNTTOBERESERVED_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getAmountToBeReserved()));
	}

	/**
	 * Writes one record one level deeper, under value valueNum of field fieldNum. toJDyn(array,
	 * jd, fieldNum) calls it with valueNum i+1 for element i, and the four-argument fromJDyn with
	 * the same fieldNum and valueNum reads it back.
	 */
	public void toJDyn(PORPmtFlowDetailsList pORPmtFlowDetailsList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, UID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getUID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getCompanyID()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getFtNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, REVERSEDFROM_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReversedFrom()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ENTRYIDS_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getEntryIDs()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, REVERSALENTRYIDS_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReversalEntryIDs()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BATCHFEEHOLDINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getBatchFeeHoldIndicator()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SETTLEMENTTYPE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getSettlementType()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CLEARINGHOLIDAY_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getClearingHoliday()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RETREJORIGINATEDBY_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getRetRejOriginatedBy()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, AUTHORISEDMANDATE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getAuthorisedMandate()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MANDATEAUTOREGISTERED_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getMandateAutoRegistered()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CHGRESERVATIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getChgReservationAmount()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESRDEBITCHGACCCOMPANYID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getResrDebitChgAccCompanyID()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESERVATIONDEBITCHGACCOUNT_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReservationDebitChgAccount()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESERVATIONDEBITCHGACCCURRCODE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReservationDebitChgAccCurrCode()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CHGRESERVATIONREQDATE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getChgReservationReqDate()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CHGRESERVATIONKEY_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getChgReservationKey()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RISKFILTERCONDITIONID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getRiskFilterConditionId()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITINSTRUCTAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getDebitInstructAmount()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MANUALLYRETREJFLAG_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getManuallyRetRejFlag()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, REVERSERETURNTRANSACTIONID_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReverseReturnTransactionID()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESERVEWITHCHARGES_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getReserveWithCharges()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, APPROVALCODE_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getApprovalCode()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RECALLINDICATOR_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getRecallIndicator()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITRETRIEVEACCOUNTDETAILS_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getDebitRetrieveAccountDetails()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CREDITRETRIEVEACCOUNTDETAILS_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getCreditRetrieveAccountDetails()));
	    JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, AMOUNTTOBERESERVED_INDEX, JDynUtils.getInstance().getStringValue(pORPmtFlowDetailsList.getAmountToBeReserved()));
	}

	/**
	 * Packs a list into a new JDynArray: dataListToConverterList first turns the elements into
	 * converters, then setJDynObjectList lays them out. This differs from the array overload,
	 * which writes each element itself through toJDyn(element, jd, i+1).
	 */
	public JDynArray toJDyn(List<PORPmtFlowDetailsList> pORPmtFlowDetailsListList) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		List<PORPmtFlowDetailsListConverter> pORPmtFlowDetailsListConverterList = new ArrayList<PORPmtFlowDetailsListConverter>();
		dataListToConverterList(pORPmtFlowDetailsListList, pORPmtFlowDetailsListConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, pORPmtFlowDetailsListConverterList);
		return jd;
	}

	/**
	 * Same list packing into the caller's JDynArray under field fieldNum. jd is changed in place,
	 * and the caller's list is only read.
	 */
	public void toJDyn(List<PORPmtFlowDetailsList> pORPmtFlowDetailsListList, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		List<PORPmtFlowDetailsListConverter> pORPmtFlowDetailsListConverterList = new ArrayList<PORPmtFlowDetailsListConverter>();
		dataListToConverterList(pORPmtFlowDetailsListList, pORPmtFlowDetailsListConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, pORPmtFlowDetailsListConverterList);
	}

	/**
	 * A list cannot be stored at this depth. A non-empty list throws InvalidNestLevelException
	 * through illegalNestLevel before anything is written, while an empty list still inserts an
	 * empty string at fieldNum and valueNum.
	 */
	public void toJDyn(List<PORPmtFlowDetailsList> pORPmtFlowDetailsListList, JDynArray jd, int fieldNum, int valueNum)
	throws InvalidNestLevelException
	{
		// Only the size is tested: a single element already counts as too deep, so size 1 throws
		// and size 0 inserts.
		if (pORPmtFlowDetailsListList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Packs an array into a new JDynArray, writing element i under field i+1 with the
	 * three-argument toJDyn. An array of two gives fields 1 and 2, each holding 28 positions, and
	 * fromJDyn(obj, jd, n) reads element n-1 back. An empty array returns an empty JDynArray.
	 */
	public JDynArray toJDyn(PORPmtFlowDetailsList[] pORPmtFlowDetailsListArray) throws InvalidNestLevelException
	{
		JDynArray jd = new JDynArray();
		for (int i = 0; i < pORPmtFlowDetailsListArray.length; i++)
		{
			toJDyn(pORPmtFlowDetailsListArray[i], jd, (i+1));
		}
		return jd;
	}

	/**
	 * Writes the array into the caller's jd under field fieldNum, element i at value i+1. For
	 * fieldNum 3 and three elements, values 1, 2 and 3 of field 3 each hold one record.
	 */
	public void toJDyn(PORPmtFlowDetailsList[] pORPmtFlowDetailsListArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException
	{
		for (int i = 0; i < pORPmtFlowDetailsListArray.length; i++)
		{
			toJDyn(pORPmtFlowDetailsListArray[i], jd, fieldNum, (i+1));
		}
	}

	/**
	 * Same rule as the list overload: any element at this depth throws InvalidNestLevelException,
	 * and an empty array only inserts an empty string at the given position.
	 */
	public void toJDyn(PORPmtFlowDetailsList[] pORPmtFlowDetailsListArray, JDynArray jd, int fieldNum, int valueNum)
	throws InvalidNestLevelException
	{
		if (pORPmtFlowDetailsListArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jd.insert("", fieldNum, valueNum, 1);
		}
	}

	/**
	 * Always throws, with the given text as the exception message. The nesting checks above rely
	 * on this, so the caller gets the exception in place of any write.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
	{
		throw new InvalidNestLevelException(errorMessage);
	}

	/**
	 * JDynObject factory: null gives a blank converter, otherwise the JDynArray constructor parses
	 * the argument. A parse failure surfaces here as InvalidNestLevelException.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new PORPmtFlowDetailsListConverter();
		} else {
			return new PORPmtFlowDetailsListConverter(jd);
		}
	}

}
