/*
 * Carries twenty-three text fields and two string lists as one serializable value. Both
 * constructors run init first, so each String and each list starts empty; the 25-argument
 * constructor then overwrites them, copying the two arrays into the lists. Getters return the
 * stored Strings directly and the lists as newly built arrays. Setters replace the Strings and
 * refill the lists, but always keep the same list objects.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AuthorisationInfo implements Serializable {

	/**
	 * Must stay unchanged for previously serialized instances to deserialize; a different value
	 * makes those forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -16498414029L;

	private String transactionReference;

	/**
	 * Held as text with no parsing, so its format and scale are whatever the caller supplies; the
	 * same holds for the other amount-like strings in this class.
	 */
	private String paymentAmount;

	private String paymentCurrency;

	private String reserveValueDate;

	private String manualRequestReq;

	/**
	 * Date and time are kept as two separate strings with no format check, and so are cutOffDate
	 * and cutOffTime.
	 */
	private String senderSystemDate;

	private String senderSystemTime;

	private String transactionCompany;

	private String systemOrProductId;

	private String sign;

	private String setTypeOrgiDec;

	/**
	 * relInstrId and relDecision are set and read independently; nothing here keeps the two lists
	 * the same length or in step.
	 */
	private List<String> relInstrId;

	private List<String> relDecision;

	private String odAmt;

	private String decisionReason;

	private String chgWaived;

	private String chgDecision;

	private String defChgAmt;

	private String chgResvRef;

	private String chgResvAmt;

	private String orgAaaId;

	private String fundsDecision;

	private String cutOffDate;

	private String cutOffTime;

	private String transactionCode;

	/**
	 * Parameters follow field order, and all but two are String, so two String arguments swapped
	 * by a caller still compile. Check every position when adding or moving a parameter.
	 */
	public AuthorisationInfo(String transactionReference, String paymentAmount, String paymentCurrency, String reserveValueDate, String manualRequestReq, String senderSystemDate, String senderSystemTime, String transactionCompany, String systemOrProductId, String sign, String setTypeOrgiDec, String[] relInstrId, String[] relDecision, String odAmt, String decisionReason, String chgWaived, String chgDecision, String defChgAmt, String chgResvRef, String chgResvAmt, String orgAaaId, String fundsDecision, String cutOffDate, String cutOffTime, String transactionCode) {
		init();
		this.transactionReference = transactionReference;
		this.paymentAmount = paymentAmount;
		this.paymentCurrency = paymentCurrency;
		this.reserveValueDate = reserveValueDate;
		this.manualRequestReq = manualRequestReq;
		this.senderSystemDate = senderSystemDate;
		this.senderSystemTime = senderSystemTime;
		this.transactionCompany = transactionCompany;
		this.systemOrProductId = systemOrProductId;
		this.sign = sign;
		this.setTypeOrgiDec = setTypeOrgiDec;
		// The arrays are copied into the lists that init created. A null for either array makes
		// construction fail with NullPointerException from Collections.addAll.
		Collections.addAll(this.relInstrId, relInstrId);
		Collections.addAll(this.relDecision, relDecision);
		this.odAmt = odAmt;
		this.decisionReason = decisionReason;
		this.chgWaived = chgWaived;
		this.chgDecision = chgDecision;
		this.defChgAmt = defChgAmt;
		this.chgResvRef = chgResvRef;
		this.chgResvAmt = chgResvAmt;
		this.orgAaaId = orgAaaId;
		this.fundsDecision = fundsDecision;
		this.cutOffDate = cutOffDate;
		this.cutOffTime = cutOffTime;
		this.transactionCode = transactionCode;
	}

	public AuthorisationInfo() {
		init();
	}

	/**
	 * Shared by both constructors; creating the two lists here is what lets the constructor and
	 * the array setters add to them without null checks.
	 */
	private void init() {
		this.transactionReference = "";
		this.paymentAmount = "";
		this.paymentCurrency = "";
		this.reserveValueDate = "";
		this.manualRequestReq = "";
		this.senderSystemDate = "";
		this.senderSystemTime = "";
		this.transactionCompany = "";
		this.systemOrProductId = "";
		this.sign = "";
		this.setTypeOrgiDec = "";
		this.relInstrId = new ArrayList<String>();
		this.relDecision = new ArrayList<String>();
		this.odAmt = "";
		this.decisionReason = "";
		this.chgWaived = "";
		this.chgDecision = "";
		this.defChgAmt = "";
		this.chgResvRef = "";
		this.chgResvAmt = "";
		this.orgAaaId = "";
		this.fundsDecision = "";
		this.cutOffDate = "";
		this.cutOffTime = "";
		this.transactionCode = "";
	}
	
	public String getTransactionReference() { return transactionReference; }

	public String getPaymentAmount() { return paymentAmount; }

	public String getPaymentCurrency() { return paymentCurrency; }

	public String getReserveValueDate() { return reserveValueDate; }

	public String getManualRequestReq() { return manualRequestReq; }

	public String getSenderSystemDate() { return senderSystemDate; }

	public String getSenderSystemTime() { return senderSystemTime; }

	public String getTransactionCompany() { return transactionCompany; }

	public String getSystemOrProductId() { return systemOrProductId; }

	public String getSign() { return sign; }

	public String getSetTypeOrgiDec() { return setTypeOrgiDec; }

	/**
	 * Each call allocates a new array, so writing into the result leaves the list unchanged; an
	 * empty list gives a zero-length array. getRelDecision behaves the same way.
	 */
	public String[] getRelInstrId() { return relInstrId.toArray(new String[] {}); }

	public String[] getRelDecision() { return relDecision.toArray(new String[] {}); }

	public String getOdAmt() { return odAmt; }

	public String getDecisionReason() { return decisionReason; }

	public String getChgWaived() { return chgWaived; }

	public String getChgDecision() { return chgDecision; }

	public String getDefChgAmt() { return defChgAmt; }

	public String getChgResvRef() { return chgResvRef; }

	public String getChgResvAmt() { return chgResvAmt; }

	public String getOrgAaaId() { return orgAaaId; }

	public String getFundsDecision() { return fundsDecision; }

	public String getCutOffDate() { return cutOffDate; }

	public String getCutOffTime() { return cutOffTime; }

	public String getTransactionCode() { return transactionCode; }


	/**
	 * The String setters store their argument as is, including null, which the matching getter
	 * then returns.
	 */
	public void setTransactionReference(String newTransactionReference) { this.transactionReference = newTransactionReference; }

	public void setPaymentAmount(String newPaymentAmount) { this.paymentAmount = newPaymentAmount; }

	public void setPaymentCurrency(String newPaymentCurrency) { this.paymentCurrency = newPaymentCurrency; }

	public void setReserveValueDate(String newReserveValueDate) { this.reserveValueDate = newReserveValueDate; }

	public void setManualRequestReq(String newManualRequestReq) { this.manualRequestReq = newManualRequestReq; }

	public void setSenderSystemDate(String newSenderSystemDate) { this.senderSystemDate = newSenderSystemDate; }

	public void setSenderSystemTime(String newSenderSystemTime) { this.senderSystemTime = newSenderSystemTime; }

	public void setTransactionCompany(String newTransactionCompany) { this.transactionCompany = newTransactionCompany; }

	public void setSystemOrProductId(String newSystemOrProductId) { this.systemOrProductId = newSystemOrProductId; }

	public void setSign(String newSign) { this.sign = newSign; }

	public void setSetTypeOrgiDec(String newSetTypeOrgiDec) { this.setTypeOrgiDec = newSetTypeOrgiDec; }

	/**
	 * Clearing and then adding keeps the same list object. Setting [a, b] after [x] leaves exactly
	 * [a, b]. A null argument leaves the list empty, since addAll throws after clear has run.
	 * setRelDecision behaves the same way.
	 */
	public void setRelInstrId(String[] newRelInstrId) { this.relInstrId.clear(); Collections.addAll(this.relInstrId, newRelInstrId); }

	public void setRelDecision(String[] newRelDecision) { this.relDecision.clear(); Collections.addAll(this.relDecision, newRelDecision); }

	public void setOdAmt(String newOdAmt) { this.odAmt = newOdAmt; }

	public void setDecisionReason(String newDecisionReason) { this.decisionReason = newDecisionReason; }

	public void setChgWaived(String newChgWaived) { this.chgWaived = newChgWaived; }

	public void setChgDecision(String newChgDecision) { this.chgDecision = newChgDecision; }

	public void setDefChgAmt(String newDefChgAmt) { this.defChgAmt = newDefChgAmt; }

	public void setChgResvRef(String newChgResvRef) { this.chgResvRef = newChgResvRef; }

	public void setChgResvAmt(String newChgResvAmt) { this.chgResvAmt = newChgResvAmt; }

	public void setOrgAaaId(String newOrgAaaId) { this.orgAaaId = newOrgAaaId; }

	public void setFundsDecision(String newFundsDecision) { this.fundsDecision = newFundsDecision; }

	public void setCutOffDate(String newCutOffDate) { this.cutOffDate = newCutOffDate; }

	public void setCutOffTime(String newCutOffTime) { this.cutOffTime = newCutOffTime; }

	public void setTransactionCode(String newTransactionCode) { this.transactionCode = newTransactionCode; }


}
