package com.fendenor.services.sms;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 * 
 * This is the API definition for SMS implementation. It is an extension of
 * {@link Sms}.
 * 
 */
public interface SmsAPI extends Sms {
   
	/**
	 * Get a simple string describing some aspect of the underlying service
	 * implementation.
	 */
	String getMetaData();

	/**
	 * Health check.
	 * 
	 * @return the current health of the service
	 */
	HealthCheckResponse healthCheck();

	/**
	 * Set the TAFJ service handler.
	 */
	void setServiceHandler(TAFJServiceHandler serviceHandler);

	/**
	 * Get the TAFJ service handler.
	 */
	TAFJServiceHandler getServiceHandler();

	/**
	 * Set the user context callback.
	 */
	void setUserContextCallBack(UserContextCallBack userContextCallback);

	/**
	 * Get the user context callback.
	 */
	UserContextCallBack getUserContextCallBack();

	/**
	 * Tidies up the service.
	 */
	void tidyUp() throws Exception;
	
	/**
	 * cleaning up framework.
	 */
	void cleanup();

}
