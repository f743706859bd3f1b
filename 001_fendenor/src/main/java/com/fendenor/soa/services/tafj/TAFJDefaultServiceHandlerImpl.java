/*
 * Drives a runtime through a service's life. The initialise methods connect it, and the
 * three-argument form first initialises and selects a tenant. loadUserContext signs a user on
 * before each operation and clearUserContext signs off after it, while finalise closes the
 * connection. Lifecycle failures are logged and reported as false, but a sign-on failure is added
 * as an error to the caller's response details and not thrown. The per-operation hooks do no work.
 */
package com.fendenor.soa.services.tafj;

import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.SSOUserDetails;
import com.fendenor.soa.services.data.ServiceTenantContext;
import com.fendenor.soa.services.data.T24UserDetails;
import com.fendenor.soa.services.data.UserDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.configuration.TAFJConfigurationFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The default service handler: connects the runtime with the runtime properties, signs the
 * callback's user on around each operation and closes the runtime's session on finalise.
 */
public class TAFJDefaultServiceHandlerImpl implements TAFJServiceHandler {

	private static final Logger logger = Logger.getLogger(TAFJDefaultServiceHandlerImpl.class.getName());

	@Override
	public boolean initialise(TAFJRuntime runtime, RuntimeProperties properties) {
		try {
			runtime.connect(properties);
			return true;
		} catch (RuntimeException e) {
			logger.log(Level.SEVERE, "Failed to initialise the TAFJ runtime", e);
			return false;
		}
	}

	@Override
	public boolean initialise(TAFJRuntime runtime, RuntimeProperties properties, ServiceTenantContext tenantContext) {
		try {
			// A tenant is initialised only once per runtime; later calls for the same tenant only
			// select it before connecting.
			if (!runtime.isTenantInitialized(tenantContext.getTenantId())) {
				runtime.init(tenantContext.getTenantId());
			}
			runtime.setTenantId(tenantContext.getTenantId());
		} catch (RuntimeException e) {
			logger.log(Level.SEVERE, "Failed to initialise the TAFJ runtime for tenant " + tenantContext.getTenantId(), e);
			return false;
		}
		// The tenant is selected before connecting; a tenant failure returns false without
		// connecting.
		return initialise(runtime, properties);
	}

	@Override
	public boolean operationInitialise(TAFJRuntime runtime, RuntimeProperties properties) {
		return true;
	}

	@Override
	public boolean operationFinalise(TAFJRuntime runtime) {
		return true;
	}

	@Override
	public boolean finalise(TAFJRuntime runtime) {
		try {
			runtime.closeConnection();
			return true;
		} catch (RuntimeException e) {
			logger.log(Level.WARNING, "Failed to close the TAFJ runtime session", e);
			return false;
		}
	}

	/**
	 * Binds the runtime to the user's tenant in a multi-tenant environment and signs the callback's
	 * user on to the runtime; with no callback or no user the operation runs with no user signed on.
	 */
	@Override
	public void loadUserContext(TAFJRuntime runtime, UserContextCallBack userContextCallBack, ResponseDetails responseDetails) {
		UserDetails user = userContextCallBack == null ? null : userContextCallBack.getUserData();
		try {
			// Without multi-tenancy, or when the user carries no tenant, the runtime's tenant is
			// left as it was.
			if (TAFJConfigurationFactory.isMultitenant() && user != null && user.getServiceTenantContext() != null) {
				runtime.setTenantId(user.getServiceTenantContext().getTenantId());
			}
			if (user instanceof T24UserDetails) {
				runtime.signOn(((T24UserDetails) user).getUser(), ((T24UserDetails) user).getPassword());
			} else if (user instanceof SSOUserDetails) {
				runtime.signOn(((SSOUserDetails) user).getUser(), null);
			} else {
				// Any other user, including none, signs off so that an earlier operation's user
				// does not stay signed on for this one.
				runtime.signOff();
			}
		} catch (RuntimeException e) {
			// addError sets the return code to FAILURE; the exception's message is kept in the
			// text and the info is left null.
			responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
					"Failed to sign the user on to the TAFJ runtime : " + e.getMessage(), null));
		}
	}

	@Override
	public void clearUserContext(TAFJRuntime runtime, ResponseDetails responseDetails) {
		runtime.signOff();
	}
}
