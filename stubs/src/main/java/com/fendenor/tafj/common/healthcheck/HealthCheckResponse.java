/*
 * Stand-in for the TAFJ health-check report.
 */
package com.fendenor.tafj.common.healthcheck;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthCheckResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<HealthCheck> healthChecks = new ArrayList<HealthCheck>();

	public void addHealthCheck(HealthCheck healthCheck) {
		healthChecks.add(healthCheck);
	}

	public List<HealthCheck> getHealthChecks() {
		return healthChecks;
	}
}
