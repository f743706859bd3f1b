package com.fendenor.services.trafix.data;

import java.io.Serializable;

/**
 * 
 * This is PORPmtFlowDetailsList Message 
 * 
 */
public class PORPmtFlowDetailsList implements Serializable {

	//Variables
	private String uID;
	private String companyID;
	private String ftNumber;
	private String reversedFrom;
	/**
	 * A single String, so several entry identifiers, if carried, share one value in whatever
	 * delimited form the caller uses; nothing here splits or checks it.
	 */
	private String entryIDs;
	private String reversalEntryIDs;
	private String batchFeeHoldIndicator;
	private String settlementType;
	private String clearingHoliday;
	private String retRejOriginatedBy;
	private String authorisedMandate;
	private String mandateAutoRegistered;
	/**
	 * Amounts are kept as text, so nothing here parses, rounds or overflows them; callers convert
	 * before any arithmetic.
	 */
	private String chgReservationAmount;
	private String resrDebitChgAccCompanyID;
	private String reservationDebitChgAccount;
	private String reservationDebitChgAccCurrCode;
	/**
	 * Stored as given with no date format enforced; a default instance holds an empty string.
	 */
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
	/**
	 * Like every field in this class, a default instance holds an empty string here, never null.
	 */
	private String amountToBeReserved;

	/**
	 * The Serial Version UID
	 */
	private static final long serialVersionUID = -2478397521L;


	/**
	 * Create an PORPmtFlowDetailsList using the expected parameters
	 * @param uID
	 * @param companyID
	 * @param ftNumber
	 * @param reversedFrom
	 * @param entryIDs
	 * @param reversalEntryIDs
	 * @param batchFeeHoldIndicator
	 * @param settlementType
	 * @param clearingHoliday
	 * @param retRejOriginatedBy
	 * @param authorisedMandate
	 * @param mandateAutoRegistered
	 * @param chgReservationAmount
	 * @param resrDebitChgAccCompanyID
	 * @param reservationDebitChgAccount
	 * @param reservationDebitChgAccCurrCode
	 * @param chgReservationReqDate
	 * @param chgReservationKey
	 * @param riskFilterConditionId
	 * @param debitInstructAmount
	 * @param manuallyRetRejFlag
	 * @param reverseReturnTransactionID
	 * @param reserveWithCharges
	 * @param approvalCode
	 * @param recallIndicator
	 * @param debitRetrieveAccountDetails
	 * @param creditRetrieveAccountDetails
	 * @param amountToBeReserved
	 */
	public PORPmtFlowDetailsList(String uID, String companyID, String ftNumber, String reversedFrom, String entryIDs, String reversalEntryIDs, String batchFeeHoldIndicator, String settlementType, String clearingHoliday, String retRejOriginatedBy, String authorisedMandate, String mandateAutoRegistered, String chgReservationAmount, String resrDebitChgAccCompanyID, String reservationDebitChgAccount, String reservationDebitChgAccCurrCode, String chgReservationReqDate, String chgReservationKey, String riskFilterConditionId, String debitInstructAmount, String manuallyRetRejFlag, String reverseReturnTransactionID, String reserveWithCharges, String approvalCode, String recallIndicator, String debitRetrieveAccountDetails, String creditRetrieveAccountDetails, String amountToBeReserved) {
		// Runs init first so every field starts as an empty string before the arguments are
		// stored; a null argument still overwrites that default.
		this.init();
		this.uID = uID;
		this.companyID = companyID;
		this.ftNumber = ftNumber;
		this.reversedFrom = reversedFrom;
		this.entryIDs = entryIDs;
		this.reversalEntryIDs = reversalEntryIDs;
		this.batchFeeHoldIndicator = batchFeeHoldIndicator;
		this.settlementType = settlementType;
		this.clearingHoliday = clearingHoliday;
		this.retRejOriginatedBy = retRejOriginatedBy;
		this.authorisedMandate = authorisedMandate;
		this.mandateAutoRegistered = mandateAutoRegistered;
		this.chgReservationAmount = chgReservationAmount;
		this.resrDebitChgAccCompanyID = resrDebitChgAccCompanyID;
		this.reservationDebitChgAccount = reservationDebitChgAccount;
		this.reservationDebitChgAccCurrCode = reservationDebitChgAccCurrCode;
		this.chgReservationReqDate = chgReservationReqDate;
		this.chgReservationKey = chgReservationKey;
		this.riskFilterConditionId = riskFilterConditionId;
		this.debitInstructAmount = debitInstructAmount;
		this.manuallyRetRejFlag = manuallyRetRejFlag;
		this.reverseReturnTransactionID = reverseReturnTransactionID;
		this.reserveWithCharges = reserveWithCharges;
		this.approvalCode = approvalCode;
		this.recallIndicator = recallIndicator;
		this.debitRetrieveAccountDetails = debitRetrieveAccountDetails;
		this.creditRetrieveAccountDetails = creditRetrieveAccountDetails;
		// Twenty-eight String parameters in field order; swapping two compiles silently and
		// misplaces data, so match the field list exactly when calling or extending this.
		this.amountToBeReserved = amountToBeReserved;

	}

	/**
	 * Create a default PORPmtFlowDetailsList
	 */
	public PORPmtFlowDetailsList() {
		// A default instance starts with all twenty-eight fields as empty strings, so getters
		// never return null until a setter or constructor stores one.
		init();
	}

	/**
	 * Initialize the PORPmtFlowDetailsList
	 */
	private void init() {
		// Any new field must also be reset here, or a default instance leaves it null.
		this.uID = "";
		this.companyID = "";
		this.ftNumber = "";
		this.reversedFrom = "";
		this.entryIDs = "";
		this.reversalEntryIDs = "";
		this.batchFeeHoldIndicator = "";
		this.settlementType = "";
		this.clearingHoliday = "";
		this.retRejOriginatedBy = "";
		this.authorisedMandate = "";
		this.mandateAutoRegistered = "";
		this.chgReservationAmount = "";
		this.resrDebitChgAccCompanyID = "";
		this.reservationDebitChgAccount = "";
		this.reservationDebitChgAccCurrCode = "";
		this.chgReservationReqDate = "";
		this.chgReservationKey = "";
		this.riskFilterConditionId = "";
		this.debitInstructAmount = "";
		this.manuallyRetRejFlag = "";
		this.reverseReturnTransactionID = "";
		this.reserveWithCharges = "";
		this.approvalCode = "";
		this.recallIndicator = "";
		this.debitRetrieveAccountDetails = "";
		this.creditRetrieveAccountDetails = "";
		this.amountToBeReserved = "";
	}

	/**
	 * Getter for UID
	 * @return UID
	 */
	public String getUID() {
		// Returns uID; the accessor name uses upper-case UID while the field does not.
		return this.uID;
	}
	/**
	 * Getter for CompanyID
	 * @return CompanyID
	 */
	public String getCompanyID() {
		return this.companyID;
	}
	/**
	 * Getter for FtNumber
	 * @return FtNumber
	 */
	public String getFtNumber() {
		return this.ftNumber;
	}
	/**
	 * Getter for ReversedFrom
	 * @return ReversedFrom
	 */
	public String getReversedFrom() {
		return this.reversedFrom;
	}
	/**
	 * Getter for EntryIDs
	 * @return EntryIDs
	 */
	public String getEntryIDs() {
		return this.entryIDs;
	}
	/**
	 * Getter for ReversalEntryIDs
	 * @return ReversalEntryIDs
	 */
	public String getReversalEntryIDs() {
		return this.reversalEntryIDs;
	}
	/**
	 * Getter for BatchFeeHoldIndicator
	 * @return BatchFeeHoldIndicator
	 */
	public String getBatchFeeHoldIndicator() {
		return this.batchFeeHoldIndicator;
	}
	/**
	 * Getter for SettlementType
	 * @return SettlementType
	 */
	public String getSettlementType() {
		return this.settlementType;
	}
	/**
	 * Getter for ClearingHoliday
	 * @return ClearingHoliday
	 */
	public String getClearingHoliday() {
		return this.clearingHoliday;
	}
	/**
	 * Getter for RetRejOriginatedBy
	 * @return RetRejOriginatedBy
	 */
	public String getRetRejOriginatedBy() {
		return this.retRejOriginatedBy;
	}
	/**
	 * Getter for AuthorisedMandate
	 * @return AuthorisedMandate
	 */
	public String getAuthorisedMandate() {
		return this.authorisedMandate;
	}
	/**
	 * Getter for MandateAutoRegistered
	 * @return MandateAutoRegistered
	 */
	public String getMandateAutoRegistered() {
		return this.mandateAutoRegistered;
	}
	/**
	 * Getter for ChgReservationAmount
	 * @return ChgReservationAmount
	 */
	public String getChgReservationAmount() {
		return this.chgReservationAmount;
	}
	/**
	 * Getter for ResrDebitChgAccCompanyID
	 * @return ResrDebitChgAccCompanyID
	 */
	public String getResrDebitChgAccCompanyID() {
		return this.resrDebitChgAccCompanyID;
	}
	/**
	 * Getter for ReservationDebitChgAccount
	 * @return ReservationDebitChgAccount
	 */
	public String getReservationDebitChgAccount() {
		return this.reservationDebitChgAccount;
	}
	/**
	 * Getter for ReservationDebitChgAccCurrCode
	 * @return ReservationDebitChgAccCurrCode
	 */
	public String getReservationDebitChgAccCurrCode() {
		return this.reservationDebitChgAccCurrCode;
	}
	/**
	 * Getter for ChgReservationReqDate
	 * @return ChgReservationReqDate
	 */
	public String getChgReservationReqDate() {
		return this.chgReservationReqDate;
	}
	/**
	 * Getter for ChgReservationKey
	 * @return ChgReservationKey
	 */
	public String getChgReservationKey() {
		return this.chgReservationKey;
	}
	/**
	 * Getter for RiskFilterConditionId
	 * @return RiskFilterConditionId
	 */
	public String getRiskFilterConditionId() {
		return this.riskFilterConditionId;
	}
	/**
	 * Getter for DebitInstructAmount
	 * @return DebitInstructAmount
	 */
	public String getDebitInstructAmount() {
		return this.debitInstructAmount;
	}
	/**
	 * Getter for ManuallyRetRejFlag
	 * @return ManuallyRetRejFlag
	 */
	public String getManuallyRetRejFlag() {
		return this.manuallyRetRejFlag;
	}
	/**
	 * Getter for ReverseReturnTransactionID
	 * @return ReverseReturnTransactionID
	 */
	public String getReverseReturnTransactionID() {
		return this.reverseReturnTransactionID;
	}
	/**
	 * Getter for ReserveWithCharges
	 * @return ReserveWithCharges
	 */
	public String getReserveWithCharges() {
		return this.reserveWithCharges;
	}
	/**
	 * Getter for ApprovalCode
	 * @return ApprovalCode
	 */
	public String getApprovalCode() {
		return this.approvalCode;
	}
	/**
	 * Getter for RecallIndicator
	 * @return RecallIndicator
	 */
	public String getRecallIndicator() {
		return this.recallIndicator;
	}
	/**
	 * Getter for DebitRetrieveAccountDetails
	 * @return DebitRetrieveAccountDetails
	 */
	public String getDebitRetrieveAccountDetails() {
		return this.debitRetrieveAccountDetails;
	}
	/**
	 * Getter for CreditRetrieveAccountDetails
	 * @return CreditRetrieveAccountDetails
	 */
	public String getCreditRetrieveAccountDetails() {
		return this.creditRetrieveAccountDetails;
	}
	/**
	 * Getter for AmountToBeReserved
	 * @return AmountToBeReserved
	 */
	public String getAmountToBeReserved() {
		return this.amountToBeReserved;
	}

	/**
	 * Setter for UID
	 * @param newUID
	 */
	public void setUID(String newUID) {
		// Stores the reference unchecked, as every setter here does; null is accepted and later
		// returned.
		uID = newUID;
	}
	/**
	 * Setter for CompanyID
	 * @param newCompanyID
	 */
	public void setCompanyID(String newCompanyID) {
		companyID = newCompanyID;
	}
	/**
	 * Setter for FtNumber
	 * @param newFtNumber
	 */
	public void setFtNumber(String newFtNumber) {
		ftNumber = newFtNumber;
	}
	/**
	 * Setter for ReversedFrom
	 * @param newReversedFrom
	 */
	public void setReversedFrom(String newReversedFrom) {
		reversedFrom = newReversedFrom;
	}
	/**
	 * Setter for EntryIDs
	 * @param newEntryIDs
	 */
	public void setEntryIDs(String newEntryIDs) {
		entryIDs = newEntryIDs;
	}
	/**
	 * Setter for ReversalEntryIDs
	 * @param newReversalEntryIDs
	 */
	public void setReversalEntryIDs(String newReversalEntryIDs) {
		reversalEntryIDs = newReversalEntryIDs;
	}
	/**
	 * Setter for BatchFeeHoldIndicator
	 * @param newBatchFeeHoldIndicator
	 */
	public void setBatchFeeHoldIndicator(String newBatchFeeHoldIndicator) {
		batchFeeHoldIndicator = newBatchFeeHoldIndicator;
	}
	/**
	 * Setter for SettlementType
	 * @param newSettlementType
	 */
	public void setSettlementType(String newSettlementType) {
		settlementType = newSettlementType;
	}
	/**
	 * Setter for ClearingHoliday
	 * @param newClearingHoliday
	 */
	public void setClearingHoliday(String newClearingHoliday) {
		clearingHoliday = newClearingHoliday;
	}
	/**
	 * Setter for RetRejOriginatedBy
	 * @param newRetRejOriginatedBy
	 */
	public void setRetRejOriginatedBy(String newRetRejOriginatedBy) {
		retRejOriginatedBy = newRetRejOriginatedBy;
	}
	/**
	 * Setter for AuthorisedMandate
	 * @param newAuthorisedMandate
	 */
	public void setAuthorisedMandate(String newAuthorisedMandate) {
		authorisedMandate = newAuthorisedMandate;
	}
	/**
	 * Setter for MandateAutoRegistered
	 * @param newMandateAutoRegistered
	 */
	public void setMandateAutoRegistered(String newMandateAutoRegistered) {
		mandateAutoRegistered = newMandateAutoRegistered;
	}
	/**
	 * Setter for ChgReservationAmount
	 * @param newChgReservationAmount
	 */
	public void setChgReservationAmount(String newChgReservationAmount) {
		chgReservationAmount = newChgReservationAmount;
	}
	/**
	 * Setter for ResrDebitChgAccCompanyID
	 * @param newResrDebitChgAccCompanyID
	 */
	public void setResrDebitChgAccCompanyID(String newResrDebitChgAccCompanyID) {
		resrDebitChgAccCompanyID = newResrDebitChgAccCompanyID;
	}
	/**
	 * Setter for ReservationDebitChgAccount
	 * @param newReservationDebitChgAccount
	 */
	public void setReservationDebitChgAccount(String newReservationDebitChgAccount) {
		reservationDebitChgAccount = newReservationDebitChgAccount;
	}
	/**
	 * Setter for ReservationDebitChgAccCurrCode
	 * @param newReservationDebitChgAccCurrCode
	 */
	public void setReservationDebitChgAccCurrCode(String newReservationDebitChgAccCurrCode) {
		reservationDebitChgAccCurrCode = newReservationDebitChgAccCurrCode;
	}
	/**
	 * Setter for ChgReservationReqDate
	 * @param newChgReservationReqDate
	 */
	public void setChgReservationReqDate(String newChgReservationReqDate) {
		chgReservationReqDate = newChgReservationReqDate;
	}
	/**
	 * Setter for ChgReservationKey
	 * @param newChgReservationKey
	 */
	public void setChgReservationKey(String newChgReservationKey) {
		chgReservationKey = newChgReservationKey;
	}
	/**
	 * Setter for RiskFilterConditionId
	 * @param newRiskFilterConditionId
	 */
	public void setRiskFilterConditionId(String newRiskFilterConditionId) {
		riskFilterConditionId = newRiskFilterConditionId;
	}
	/**
	 * Setter for DebitInstructAmount
	 * @param newDebitInstructAmount
	 */
	public void setDebitInstructAmount(String newDebitInstructAmount) {
		// Text only; no check that the value is numeric or within any range.
		debitInstructAmount = newDebitInstructAmount;
	}
	/**
	 * Setter for ManuallyRetRejFlag
	 * @param newManuallyRetRejFlag
	 */
	public void setManuallyRetRejFlag(String newManuallyRetRejFlag) {
		manuallyRetRejFlag = newManuallyRetRejFlag;
	}
	/**
	 * Setter for ReverseReturnTransactionID
	 * @param newReverseReturnTransactionID
	 */
	public void setReverseReturnTransactionID(String newReverseReturnTransactionID) {
		reverseReturnTransactionID = newReverseReturnTransactionID;
	}
	/**
	 * Setter for ReserveWithCharges
	 * @param newReserveWithCharges
	 */
	public void setReserveWithCharges(String newReserveWithCharges) {
		reserveWithCharges = newReserveWithCharges;
	}
	/**
	 * Setter for ApprovalCode
	 * @param newApprovalCode
	 */
	public void setApprovalCode(String newApprovalCode) {
		approvalCode = newApprovalCode;
	}
	/**
	 * Setter for RecallIndicator
	 * @param newRecallIndicator
	 */
	public void setRecallIndicator(String newRecallIndicator) {
		recallIndicator = newRecallIndicator;
	}
	/**
	 * Setter for DebitRetrieveAccountDetails
	 * @param newDebitRetrieveAccountDetails
	 */
	public void setDebitRetrieveAccountDetails(String newDebitRetrieveAccountDetails) {
		debitRetrieveAccountDetails = newDebitRetrieveAccountDetails;
	}
	/**
	 * Setter for CreditRetrieveAccountDetails
	 * @param newCreditRetrieveAccountDetails
	 */
	public void setCreditRetrieveAccountDetails(String newCreditRetrieveAccountDetails) {
		creditRetrieveAccountDetails = newCreditRetrieveAccountDetails;
	}
	/**
	 * Setter for AmountToBeReserved
	 * @param newAmountToBeReserved
	 */
	public void setAmountToBeReserved(String newAmountToBeReserved) {
		// Text only, like the other amounts, so no check that the value is numeric or
		// non-negative.
		amountToBeReserved = newAmountToBeReserved;
	}

}
