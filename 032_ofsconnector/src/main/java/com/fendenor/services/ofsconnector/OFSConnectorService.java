/*
 * Declares two message-handling operations, one also taking a company; both return nothing, so any
 * outcome must be written into the response objects the caller passes in.
 */
package com.fendenor.services.ofsconnector;

import com.fendenor.services.ofsconnector.data.OFSConnResponse;
import com.fendenor.soa.services.data.ResponseDetails;

public interface OFSConnectorService
{
	public void processOFSwithOFSSourceId(String company, String message, OFSConnResponse ofsConnectorResponse, ResponseDetails response);
	
	public void processOFS(String message, OFSConnResponse ofsConnectorResponse, ResponseDetails response);
}
