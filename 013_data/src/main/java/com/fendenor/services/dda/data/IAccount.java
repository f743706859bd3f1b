/*
 * Wraps a single account identifier string, which defaults to empty, with a toString that prints
 * the identifier itself.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class IAccount implements Serializable {

	private static final long serialVersionUID = 659818587L;
	
	private String	accountId;
	
	public IAccount(String accountId)	{
		this.init();
		this.accountId = accountId;
	}
	
	public IAccount()	{
		this.init();
	}

	private void init() {
		this.accountId = "";
		
	}

	public String getAccountId() {
		return this.accountId;
	}
	
	public void setAccountId(String newAccountId) {
		this.accountId = newAccountId;
	}
	
	/**
	 * Returns an empty string instead of null when null was passed to the setter or the
	 * constructor.
	 */
	public String toString() {
		return this.accountId != null ? this.accountId.toString() : "";
	}
}
