package com.fendenor.services.dda;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 *  Interface Description for DDAServiceAPI.
 * 
 * <p>Abstract Operations for Common Core access DDAServiceAPI.java</p>  
 */
public interface DDAServiceAPI extends DDAService{

	/**
	* It returns the DDAService metadata.
	* @return Returns the DDAService metadata
	*/
	public String getMetaData();

	
	/**
	 * Reports the health of the service as a HealthCheckResponse. It is separate from getMetaData,
	 * which describes the service rather than its runtime state. Unlike the operations inherited
	 * from DDAService, it returns its result directly instead of filling an output argument.
	 */
	public HealthCheckResponse healthCheck();
	
	/**
	 * It sets DDAService service handler for operation.
	 * @param  serviceHelper Set TAFJServiceHandler
	 */
	public void setServiceHandler(TAFJServiceHandler serviceHelper);


	/**
	 * It returns DDAService service handler for operation.
	 * @return returns TAFJServiceHandler
	 */
	public TAFJServiceHandler getServiceHandler();
	
	/**
	 * It sets DDAService UserContextCallBack for operation.
	 * @param device UserContextCallBack to set
	 */
	public void setUserContextCallBack(UserContextCallBack device);
	
	/**
	 * It returns DDAService UserContextCallBack for operation.
	 * @return returns UserContextCallBack
	 */
	public UserContextCallBack getUserContextCallBack();

	/**
	 * Tidies up the service.
	 * @throws Exception
	 */
	    public void tidyUp() throws Exception;
	/**
	 * Cleans up the service.
	 */
	 public void cleanup();
}
