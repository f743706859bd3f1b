package com.fendenor.services.integrationflow;
import com.fendenor.soa.services.data.ServiceTenantContext;
import com.fendenor.tafj.api.client.TAFJRuntime;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {
    private static final Logger logger = Logger.getLogger(IntegrationFlowServiceImpl.class.getName());

	private TAFJRuntime runtime;

	/**
	 * Releases the TAFJ managed locks and closes the runtime connection, if a
	 * runtime is present.
	 */
	@Override
	public void tidyUp() throws Exception {
		// A null runtime makes this a no-op, so tidyUp can run safely before any runtime was
		// assigned or more than once.
		if (null != this.runtime) {
			logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
			// Locks are released before the connection is closed, since releasing them presumably
			// needs the open connection.
			this.runtime.releaseLocking();
			this.runtime.closeConnection();
			logMessage(Level.FINE, "T24 TAFJ managed locks released and connection closed successfully...");
		}
		
	}

	private void logMessage(Level level, String message) {
		logger.log(level, message);
	}

	private void logMessage(Level level, String message, Exception ex) {
		logger.log(level, message, ex);
	}

	/**
	 * Renders the full stack trace, including causes, as one string.
	 */
	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * Returns null when the user context callback or its user data is absent, so callers must
	 * handle null.
	 */
	private ServiceTenantContext getServiceTenantContext() {
		ServiceTenantContext serviceTenantContext = null;
		if (null != this.getUserContextCallBack()
				&& null != this.getUserContextCallBack().getUserData()) {
			serviceTenantContext = this.getUserContextCallBack().getUserData()
					.getServiceTenantContext();
		}

		return serviceTenantContext;
	}

}
