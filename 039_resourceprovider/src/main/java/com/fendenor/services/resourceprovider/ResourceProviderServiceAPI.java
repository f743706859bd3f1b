package com.fendenor.services.resourceprovider;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 * the service API class
 * 
 */
public interface ResourceProviderServiceAPI extends
		ResourceProviderService {

	/**
	 * Gets the meta data
	 * 
	 * @return the meta data
	 */
	public String getMetaData();

	/**
	 * Performs the health check of the service.
	 * 
	 * @return the health check response
	 */
	public HealthCheckResponse healthCheck();

	/**
	 * Sets the Service Handler
	 * 
	 * @param serviceHandler
	 *            the service handler
	 */
	public void setServiceHandler(TAFJServiceHandler serviceHandler);

	/**
	 * Gets the Service Handler
	 * 
	 * @return the service handler
	 */
	public TAFJServiceHandler getServiceHandler();

	/**
	 * Sets the User Context CallBack
	 * 
	 * @param uccb
	 *            the user context call back
	 */
	public void setUserContextCallBack(UserContextCallBack uccb);

	/**
	 * Gets the User Context CallBack
	 * 
	 * @return the user context call back
	 */
	public UserContextCallBack getUserContextCallBack();

	/**
	 * Tidy up.
	 * 
	 * @throws Exception
	 *             the exception
	 */
	public void tidyUp() throws Exception;

	/**
	 * Cleanup the resources
	 */
	public void cleanup();
	
	
}
