/*
 * Extends the two message operations with metadata, a health check, get/set pairs for a
 * TAFJServiceHandler and a UserContextCallBack, and two teardown methods.
 */
package com.fendenor.services.ofsconnector;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

public interface OFSConnectorServiceAPI extends OFSConnectorService
{

	public String getMetaData();

	public com.fendenor.tafj.common.healthcheck.HealthCheckResponse healthCheck();

	public void setServiceHandler(TAFJServiceHandler serviceHandler);

	public TAFJServiceHandler getServiceHandler();

	public void setUserContextCallBack(UserContextCallBack userContextCallBack);

	public UserContextCallBack getUserContextCallBack();

	/**
	 * Unlike cleanup, tidyUp declares a checked Exception, so callers must catch or declare it.
	 */
	public void tidyUp() throws Exception;

	public void cleanup();

}
