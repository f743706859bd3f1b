package com.fendenor.soa.services.data;

/**
 * A user already authenticated by single sign-on, known by name only.
 */
public class SSOUserDetails extends UserDetails {

	private static final long serialVersionUID = 1L;

	/**
	 * No password is held; the default handler signs this user on with a null password.
	 */
	private final String user;

	public SSOUserDetails(String user) {
		this.user = user;
	}

	public String getUser() {
		return user;
	}
}
