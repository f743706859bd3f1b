package com.fendenor.services.sms;

import com.fendenor.soa.services.UserContextCallBack;

/**
 * 
 * This is the Proxy API definition for SMS implementation. It is an extension of
 * {@link Sms}.
 */
public interface SmsProxyAPI extends Sms {

	/**
	 * Set the user context callback used as security context.
	 */
	void setSecurityContext(UserContextCallBack userContextCallback);

}
