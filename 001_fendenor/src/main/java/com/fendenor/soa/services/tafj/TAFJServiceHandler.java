package com.fendenor.soa.services.tafj;

import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.ServiceTenantContext;
import com.fendenor.tafj.api.client.TAFJRuntime;

/**
 * The steps a service takes on its TAFJ runtime around its operations. The boolean methods return
 * false on failure.
 */
public interface TAFJServiceHandler {

	/**
	 * Connects the runtime with the given properties.
	 */
	boolean initialise(TAFJRuntime runtime, RuntimeProperties properties);

	/** Initialises the runtime for one tenant in a multi-tenant environment. */
	boolean initialise(TAFJRuntime runtime, RuntimeProperties properties, ServiceTenantContext tenantContext);

	/**
	 * Runs before each operation.
	 */
	boolean operationInitialise(TAFJRuntime runtime, RuntimeProperties properties);

	/**
	 * Runs after each operation.
	 */
	boolean operationFinalise(TAFJRuntime runtime);

	/**
	 * Closes the runtime's session.
	 */
	boolean finalise(TAFJRuntime runtime);

	/** Signs the callback's user on; a failure is added to the response details. */
	void loadUserContext(TAFJRuntime runtime, UserContextCallBack userContextCallBack, ResponseDetails responseDetails);

	/**
	 * Signs off whichever user loadUserContext signed on.
	 */
	void clearUserContext(TAFJRuntime runtime, ResponseDetails responseDetails);
}
