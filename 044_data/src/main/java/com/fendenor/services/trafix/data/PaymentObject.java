/*
 * Gathers one payment into single nested objects plus lists of parties, information entries,
 * status codes and history entries. Both constructors run init first, so every list starts as an
 * empty ArrayList and every single-valued part as a new instance. The list fields are never
 * reassigned after that, only cleared and refilled. Getters and setters for the lists convert
 * between callers' arrays and these internal lists, while the single-valued parts are stored and
 * returned by reference.
 */
package com.fendenor.services.trafix.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentObject implements Serializable {

	private static final long serialVersionUID = -1050934290L;	

    /**
     * Single-valued parts such as this one are shared by reference: the getter returns the same
     * object, so changes made through it change this payment.
     */
    private Transaction transaction;
    private List<PartyDebit> partyDebit;
    private List<PartyCredit> partyCredit;
    private List<Information> information;
    private List<AdditionalInf> additionalInf;
    private List<CoverInf> coverInf;
    private DebitAuthInfo debitAuthInfo;
    private List<PaymentStatusCode> paymentStatusCode;
    private List<HistoryLog> historyLog;
    private HeaderInfo headerInfo;
    private PORPmtFlowDetailsList paymentFlowDetails;

	/**
	 * Each array is copied element by element into its list; a null array makes Collections.addAll
	 * throw NullPointerException, while null elements inside an array are added as they are.
	 * Single-valued arguments replace the defaults from init, even when null.
	 */
	public PaymentObject(Transaction newTransaction, PartyDebit[] newPartyDebit, PartyCredit[] newPartyCredit, Information[] newInformation, AdditionalInf[] newAdditionalInf, CoverInf[] newCoverInf, DebitAuthInfo newDebitAuthInfo, PaymentStatusCode[] newPaymentStatusCode, HistoryLog[] newHistoryLog, HeaderInfo newHeaderInfo, PORPmtFlowDetailsList newPaymentFlowDetails ) {
		super();

		init();

		transaction = newTransaction;
		Collections.addAll(partyDebit, newPartyDebit);
		Collections.addAll(partyCredit, newPartyCredit);
		Collections.addAll(information, newInformation);
		Collections.addAll(additionalInf, newAdditionalInf);
		Collections.addAll(coverInf, newCoverInf);
		debitAuthInfo = newDebitAuthInfo;
		Collections.addAll(paymentStatusCode, newPaymentStatusCode);
		Collections.addAll(historyLog, newHistoryLog);
		headerInfo = newHeaderInfo;
		paymentFlowDetails = newPaymentFlowDetails;
	}

	public PaymentObject() {
		super();

		init();

	}

	/**
	 * The lists must exist before the full constructor and the setters call Collections.addAll or
	 * clear on them, which is why both constructors call this first.
	 */
	private void init() {
		transaction = new Transaction();
		partyDebit = new ArrayList<>();
		partyCredit = new ArrayList<>();
		information = new ArrayList<>();
		additionalInf = new ArrayList<>();
		coverInf = new ArrayList<>();
		debitAuthInfo = new DebitAuthInfo();
		paymentStatusCode = new ArrayList<>();
		historyLog = new ArrayList<>();
		headerInfo = new HeaderInfo();
		paymentFlowDetails = new PORPmtFlowDetailsList();
	}

	public Transaction getTransaction() {
		return transaction;
	}

	/**
	 * Returns a new array on every call; two debit parties give a fresh array of length 2. Writing
	 * into it leaves the list unchanged, but the elements are the same objects.
	 */
	public PartyDebit[] getPartyDebit() {
		return partyDebit.toArray(new PartyDebit[0]);
	}

	public PartyCredit[] getPartyCredit() {
		return partyCredit.toArray(new PartyCredit[0]);
	}

	public Information[] getInformation() {
		return information.toArray(new Information[0]);
	}

	public AdditionalInf[] getAdditionalInf() {
		return additionalInf.toArray(new AdditionalInf[0]);
	}

	public CoverInf[] getCoverInf() {
		return coverInf.toArray(new CoverInf[0]);
	}

	public DebitAuthInfo getDebitAuthInfo() {
		return debitAuthInfo;
	}

	public PaymentStatusCode[] getPaymentStatusCode() {
		return paymentStatusCode.toArray(new PaymentStatusCode[0]);
	}

	public HistoryLog[] getHistoryLog() {
		return historyLog.toArray(new HistoryLog[0]);
	}

	public HeaderInfo getHeaderInfo() {
		return headerInfo;
	}

	public PORPmtFlowDetailsList getPaymentFlowDetails() {
		return paymentFlowDetails;
	}

	public void setTransaction(Transaction newTransaction) {
		transaction = newTransaction;
	}

	/**
	 * The list is cleared and then refilled, so later changes to the caller's array have no effect
	 * here. If the argument is null, the clear has already run, so the list is left empty when the
	 * exception is thrown.
	 */
	public void setPartyDebit(PartyDebit[] newPartyDebit) {
		partyDebit.clear();
		Collections.addAll(partyDebit, newPartyDebit);
	}

	public void setPartyCredit(PartyCredit[] newPartyCredit) {
		partyCredit.clear();
		Collections.addAll(partyCredit, newPartyCredit);
	}

	public void setInformation(Information[] newInformation) {
		information.clear();
		Collections.addAll(information, newInformation);
	}

	public void setAdditionalInf(AdditionalInf[] newAdditionalInf) {
		additionalInf.clear();
		Collections.addAll(additionalInf, newAdditionalInf);
	}

	public void setCoverInf(CoverInf[] newCoverInf) {
		coverInf.clear();
		Collections.addAll(coverInf, newCoverInf);
	}

	public void setDebitAuthInfo(DebitAuthInfo newDebitAuthInfo) {
		debitAuthInfo = newDebitAuthInfo;
	}

	public void setPaymentStatusCode(PaymentStatusCode[] newPaymentStatusCode) {
		paymentStatusCode.clear();
		Collections.addAll(paymentStatusCode, newPaymentStatusCode);
	}

	public void setHistoryLog(HistoryLog[] newHistoryLog) {
		historyLog.clear();
		Collections.addAll(historyLog, newHistoryLog);
	}

	public void setHeaderInfo(HeaderInfo newHeaderInfo) {
		headerInfo = newHeaderInfo;
	}

	public void setPaymentFlowDetails(PORPmtFlowDetailsList newPaymentFlowDetails) {
		paymentFlowDetails = newPaymentFlowDetails;
	}

}
