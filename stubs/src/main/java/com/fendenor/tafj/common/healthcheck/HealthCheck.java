/*
 * Stand-in for the TAFJ health check of one resource, with its test results.
 */
package com.fendenor.tafj.common.healthcheck;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthCheck implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String healthcheckResource;
	private final List<HealthCheckDetails> healthCheckDetails = new ArrayList<HealthCheckDetails>();

	private HealthCheck(String healthcheckResource) {
		this.healthcheckResource = healthcheckResource;
	}

	public void addHealthCheckDetails(HealthCheckDetails details) {
		healthCheckDetails.add(details);
	}

	public String getHealthcheckResource() {
		return healthcheckResource;
	}

	public List<HealthCheckDetails> getHealthCheckDetails() {
		return healthCheckDetails;
	}

	public static class Builder {
		private String healthcheckResource;

		public Builder setHealthcheckResource(String healthcheckResource) {
			this.healthcheckResource = healthcheckResource;
			return this;
		}

		public HealthCheck build() {
			return new HealthCheck(healthcheckResource);
		}
	}
}
