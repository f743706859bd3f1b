/*
 * Holds a list of company strings, an account number, a LocalReference and six further text fields
 * as one serializable value. Both constructors call init first, so every String starts empty, the
 * list starts empty and the LocalReference is freshly created. The eight-argument constructor then
 * copies the array's elements into that list and stores the other arguments. The list is exposed
 * only as arrays: the getter builds a new array and the setter refills the same list.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountInfo implements Serializable {

	private static final long serialVersionUID = 4386783350L;

	/**
	 * Kept as a List internally but never handed out; callers only ever see String[] copies of it.
	 */
	private List<String> accountCompany;

	private String accountNumber;

	private LocalReference bankSpecific;

	private String sourceSystem;

	private String debitTxnCode;

	private String creditTxnCode;

	/**
	 * Held as text; nothing in this class parses or checks the amount.
	 */
	private String amount;

	private String chekAcClosure;

	public AccountInfo(String[] accountCompany, String accountNumber, LocalReference bankSpecific, String sourceSystem, String debitTxnCode, String creditTxnCode, String amount, String chekAcClosure) {
		init();
		// Copies the array element by element, so later changes to the caller's array do not reach
		// this object; a null array makes Collections.addAll throw NullPointerException.
		Collections.addAll(this.accountCompany, accountCompany);
		this.accountNumber = accountNumber;
		this.bankSpecific = bankSpecific;
		this.sourceSystem = sourceSystem;
		this.debitTxnCode = debitTxnCode;
		this.creditTxnCode = creditTxnCode;
		this.amount = amount;
		this.chekAcClosure = chekAcClosure;
	}

	public AccountInfo() {
		init();
	}

	private void init() {
		this.accountCompany = new ArrayList<String>();
		this.accountNumber = "";
		this.bankSpecific = new LocalReference();
		this.sourceSystem = "";
		this.debitTxnCode = "";
		this.creditTxnCode = "";
		this.amount = "";
		this.chekAcClosure = "";
	}
	
	/**
	 * toArray with an empty array allocates a new array sized to the list on each call, e.g. two
	 * entries give a fresh length-2 array and an empty list gives length 0.
	 */
	public String[] getAccountCompany() { return accountCompany.toArray(new String[] {}); }

	public String getAccountNumber() { return accountNumber; }

	public LocalReference getBankSpecific() { return bankSpecific; }

	public String getSourceSystem() { return sourceSystem; }

	public String getDebitTxnCode() { return debitTxnCode; }

	public String getCreditTxnCode() { return creditTxnCode; }

	public String getAmount() { return amount; }

	public String getChekAcClosure() { return chekAcClosure; }


	/**
	 * Clears before adding, so the call replaces the contents rather than appending; a null
	 * argument leaves the list empty, because clear has already run when addAll throws.
	 */
	public void setAccountCompany(String[] newAccountCompany) { this.accountCompany.clear(); Collections.addAll(this.accountCompany, newAccountCompany); }

	public void setAccountNumber(String newAccountNumber) { this.accountNumber = newAccountNumber; }

	/**
	 * Stores the reference given, so a null replaces the LocalReference that init created.
	 */
	public void setBankSpecific(LocalReference newBankSpecific) { this.bankSpecific = newBankSpecific; }

	public void setSourceSystem(String newSourceSystem) { this.sourceSystem = newSourceSystem; }

	public void setDebitTxnCode(String newDebitTxnCode) { this.debitTxnCode = newDebitTxnCode; }

	public void setCreditTxnCode(String newCreditTxnCode) { this.creditTxnCode = newCreditTxnCode; }

	public void setAmount(String newAmount) { this.amount = newAmount; }

	public void setChekAcClosure(String newChekAcClosure) { this.chekAcClosure = newChekAcClosure; }


}
