/*
 * Serializable holder for three strings; init sets them to empty in both constructors before the
 * three-argument one overwrites them.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class BankAccount implements Serializable {

	private static final long serialVersionUID = -965842795L;

	private String profitLossAccount;

	private String bankAccountType;

	private String accountTitle;

	/**
	 * Arguments are stored as given, and a null replaces the empty default; the setters below
	 * behave the same way.
	 */
	public BankAccount(String profitLossAccount, String bankAccountType, String accountTitle) {
		init();
		this.profitLossAccount = profitLossAccount;
		this.bankAccountType = bankAccountType;
		this.accountTitle = accountTitle;
	}

	public BankAccount() {
		init();
	}

	private void init() {
		this.profitLossAccount = "";
		this.bankAccountType = "";
		this.accountTitle = "";
	}
	
	public String getProfitLossAccount() { return profitLossAccount; }

	public String getBankAccountType() { return bankAccountType; }

	public String getAccountTitle() { return accountTitle; }


	public void setProfitLossAccount(String newProfitLossAccount) { this.profitLossAccount = newProfitLossAccount; }

	public void setBankAccountType(String newBankAccountType) { this.bankAccountType = newBankAccountType; }

	public void setAccountTitle(String newAccountTitle) { this.accountTitle = newAccountTitle; }


}
