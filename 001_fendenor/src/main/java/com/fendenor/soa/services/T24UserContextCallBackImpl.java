package com.fendenor.soa.services;

import com.fendenor.soa.services.data.UserDetails;

import java.io.Serializable;

/**
 * A user context callback that gives the user details it was built with.
 */
public class T24UserContextCallBackImpl implements UserContextCallBack, Serializable {

	private static final long serialVersionUID = 1L;

	private final UserDetails userDetails;

	/**
	 * Null is accepted and handed back by getUserData as is; the details are serialised with the
	 * callback.
	 */
	public T24UserContextCallBackImpl(UserDetails userDetails) {
		this.userDetails = userDetails;
	}

	@Override
	public UserDetails getUserData() {
		return userDetails;
	}
}
