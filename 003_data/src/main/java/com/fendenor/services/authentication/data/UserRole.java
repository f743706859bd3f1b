/*
 * Serializable pair of strings, both empty after construction unless supplied; getters and setters
 * pass values through unchecked.
 */
package com.fendenor.services.authentication.data;

import java.io.Serializable;

public class UserRole implements Serializable {
	private static final long serialVersionUID = -1071224271;
	private String roleName;
	private String groupName;
	
	/**
	 * init clears both fields first, then the arguments replace them, null included.
	 */
	public UserRole(String roleName, String groupName) {
		init();
		this.roleName = roleName;
		this.groupName = groupName;
	}
	
	public UserRole() {
		init();
	}
	
	private void init() {
		this.roleName = "";
		this.groupName = "";
	}
	
	public String getRoleName() {
		return this.roleName;
	}
	public String getGroupName() {
		return this.groupName;
	}
	
	public void setRoleName(String newRoleName) {
		this.roleName = newRoleName;
	}
	public void setGroupName(String newGroupName) {
		this.groupName = newGroupName;
	}
}
