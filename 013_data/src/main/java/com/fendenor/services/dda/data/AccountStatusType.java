/*
 * Serializable pair of strings that init sets to empty in both constructors before the
 * two-argument one overwrites them; the setters replace them without checks.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class AccountStatusType implements Serializable {

	private static final long serialVersionUID = 675575788L;

	private String accountStatus;

	private String accountType;

	/**
	 * A null argument is stored as null, replacing the empty default.
	 */
	public AccountStatusType(String accountStatus, String accountType) {
		init();
		this.accountStatus = accountStatus;
		this.accountType = accountType;
	}

	public AccountStatusType() {
		init();
	}

	private void init() {
		this.accountStatus = "";
		this.accountType = "";
	}
	
	public String getAccountStatus() { return accountStatus; }

	public String getAccountType() { return accountType; }


	public void setAccountStatus(String newAccountStatus) { this.accountStatus = newAccountStatus; }

	public void setAccountType(String newAccountType) { this.accountType = newAccountType; }


}
