/*
 * Holds five string fields as a serializable value object. Either constructor first sets every
 * field to the empty string through init. Plain getters and setters then read and replace the
 * fields with no checks or parsing, even for the attempt count.
 */
package com.fendenor.services.authentication.data;

import java.io.Serializable;

public class OtherInfo implements Serializable {
	/**
	 * Fixed identifier checked by Java serialization; changing it makes instances serialized
	 * earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 310250235;
	private String lastLogin;
	private String companyCode;
	private String lastLoginDate;
	private String lastLoginTime;
	private String noOfAttempts;
	
	/**
	 * init runs first, then each argument overwrites its field, so a null argument leaves that
	 * field null rather than empty.
	 */
	public OtherInfo(String lastLogin, String companyCode, String lastLoginDate, String lastLoginTime, String noOfAttempts) {
		init();
		this.lastLogin = lastLogin;
		this.companyCode = companyCode;
		this.lastLoginDate = lastLoginDate;
		this.lastLoginTime = lastLoginTime;
		this.noOfAttempts = noOfAttempts;
	}
	
	public OtherInfo() {
		init();
	}
	
	private void init() {
		this.lastLogin = "";
		this.companyCode ="";
		this.lastLoginDate = "";
		this.lastLoginTime = "";
		this.noOfAttempts = "";
	}
	
	public String getLastLogin() {
		return this.lastLogin;
	}
	public String getCompanyCode() {
		return this.companyCode;
	}
	public String getLastLoginDate() {
		return this.lastLoginDate;
	}
	public String getLastLoginTime() {
		return this.lastLoginTime;
	}
	public String getNoOfAttempts() {
		return this.noOfAttempts;
	}
	
	public void setLastLogin(String newLastLogin) {
		this.lastLogin = newLastLogin;
	}
	public void setCompanyCode(String newCompanyCode) {
		this.companyCode = newCompanyCode;
	}
	public void setLastLoginDate(String newLastLoginDate) {
		this.lastLoginDate = newLastLoginDate;
	}
	public void setLastLoginTime(String newLastLoginTime) {
		this.lastLoginTime = newLastLoginTime;
	}
	public void setNoOfAttempts(String newNoOfAttempts) {
		this.noOfAttempts = newNoOfAttempts;
	}
}
