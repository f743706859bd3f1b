package com.fendenor.soa.services;

import com.fendenor.soa.services.data.UserDetails;

/**
 * Gives a service the user that its operations run for.
 */
public interface UserContextCallBack {

	/**
	 * @return the user's details, or null
	 */
	UserDetails getUserData();
}
