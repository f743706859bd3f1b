/*
 * Carries nine string fields describing a sign-on request as a serializable holder. Both
 * constructors call init to set every field to the empty string before any caller value is stored.
 * The getters and setters pass values through unchanged, with no validation, trimming or
 * comparison between newPassword and repeatPassword.
 */
package com.fendenor.services.authentication.data;

import java.io.Serializable;

public class UserCntxt implements Serializable {
	/**
	 * Explicit serialization identifier; instances written with this value deserialize only into a
	 * class declaring the same one.
	 */
	private static final long serialVersionUID = -2536163623L;
	private String signOnNameIndex;
	private String passwordIndex;
	private String companyCodeIndex;
	private String localData;
	private String connectionAgent;
	private String action;
	private String newPassword;
	private String repeatPassword;
	private String userRole;
	
	/**
	 * Arguments are assigned after init, so a null argument overrides the empty-string default
	 * with null.
	 */
	public UserCntxt(String signOnNameIndex, String passwordIndex,
		String companyCodeIndex, String localData, String connectionAgent,
		String action, String newPassword, String repeatPassword,
		String userRole) {
		init();
		this.signOnNameIndex = signOnNameIndex;
		this.passwordIndex = passwordIndex;
		this.companyCodeIndex = companyCodeIndex;
		this.localData = localData;
		this.connectionAgent = connectionAgent;
		this.action = action;
		this.newPassword = newPassword;
		this.repeatPassword = repeatPassword;
		this.userRole = userRole;
	}
	
	/**
	 * Gives an object whose nine fields all read as the empty string until setters change them.
	 */
	public UserCntxt() {
		init();
	}
	
	private void init() {
		this.signOnNameIndex = "";
		this.passwordIndex = "";
		this.companyCodeIndex = "";
		this.localData = "";
		this.connectionAgent = "";
		this.action = "";
		this.newPassword = "";
		this.repeatPassword = "";
		this.userRole = "";
	}
	
	public String getSignOnNameIndex() {
		return this.signOnNameIndex;
	}
	public String getPasswordIndex() {
		return this.passwordIndex;
	}
	public String getCompanyCodeIndex() {
		return this.companyCodeIndex;
	}
	public String getLocalData() {
		return this.localData;
	}
	public String getConnectionAgent() {
		return this.connectionAgent;
	}
	public String getAction() {
		return this.action;
	}
	public String getNewPassword() {
		return this.newPassword;
	}
	public String getRepeatPassword() {
		return this.repeatPassword;
	}
	public String getUserRole() {
		return this.userRole;
	}
	
	/**
	 * Setters store whatever reference they are given, null included, so a getter may return null
	 * after a setter call.
	 */
	public void setSignOnNameIndex(String newSignOnNameIndex) {
		this.signOnNameIndex = newSignOnNameIndex;
	}
	public void setPasswordIndex(String newPasswordIndex) {
		this.passwordIndex = newPasswordIndex;
	}
	public void setCompanyCodeIndex(String newCompanyCodeIndex) {
		this.companyCodeIndex = newCompanyCodeIndex;
	}
	public void setLocalData(String newLocalData) {
		this.localData = newLocalData;
	}
	public void setConnectionAgent(String newConnectionAgent) {
		this.connectionAgent = newConnectionAgent;
	}
	public void setAction(String newAction) {
		this.action = newAction;
	}
	public void setNewPassword(String newNewPassword) {
		this.newPassword = newNewPassword;
	}
	public void setRepeatPassword(String newRepeatPassword) {
		this.repeatPassword = newRepeatPassword;
	}
	public void setUserRole(String newUserRole) {
		this.userRole = newUserRole;
	}
}
