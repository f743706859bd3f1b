package com.fendenor.services.dda;

import com.fendenor.soa.services.UserContextCallBack;

/**
 *  Interface Description for DDAServiceProxyAPI.
 * 
 * <p>Abstract Operations for Common Core access DDAServiceProxyAPI.java</p>  
 */
public interface DDAServiceProxyAPI extends DDAService{

	/**
	 * This operation using for Security context
	 * @param receiverCallBack
	 */
	public void setSecurityContext(UserContextCallBack receiverCallBack);

}
