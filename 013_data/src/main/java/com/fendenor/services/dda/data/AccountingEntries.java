/*
 * Wraps a single string, empty by default, and returns it from toString.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class AccountingEntries implements Serializable {

	private static final long serialVersionUID = -1906834322L;

	private String accountingEntries;

	public AccountingEntries(String accountingEntries) {
		init();
		this.accountingEntries = accountingEntries;
	}

	public AccountingEntries() {
		init();
	}

	private void init() {
		this.accountingEntries = "";
	}

	public String getAccountingEntries() {
		return accountingEntries;
	}

	public void setAccountingEntries(String newAccountingEntries) {
		this.accountingEntries = newAccountingEntries;
	}

	@Override
	public String toString() {
		// Falls back to an empty string when null was stored through the constructor or the
		// setter, so printing never yields the text "null".
		return accountingEntries != null ? accountingEntries.toString() : "";
	}
}
