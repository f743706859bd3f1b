/*
 * Holds a sign-on name, password and company code fixed at construction; the default service
 * handler signs on with the name and password.
 */
package com.fendenor.soa.services.data;

/**
 * A T24 user signed on with a password.
 */
public class T24UserDetails extends UserDetails {

	private static final long serialVersionUID = 1L;

	private final String user;
	private final String password;
	private final String coCode;

	public T24UserDetails(String user, String password, String coCode) {
		this.user = user;
		this.password = password;
		this.coCode = coCode;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}
}
