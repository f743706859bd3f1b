/*
 * Stand-in for one TAFJ health-check test result.
 */
package com.fendenor.tafj.common.healthcheck;

import java.io.Serializable;

public class HealthCheckDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private final HealthCheckStatus status;
	private final String testName;

	private HealthCheckDetails(HealthCheckStatus status, String testName) {
		this.status = status;
		this.testName = testName;
	}

	public HealthCheckStatus getStatus() {
		return status;
	}

	public String getTestName() {
		return testName;
	}

	public static class Builder {
		private HealthCheckStatus status;
		private String testName;

		public Builder status(HealthCheckStatus status) {
			this.status = status;
			return this;
		}

		public Builder testName(String testName) {
			this.testName = testName;
			return this;
		}

		public HealthCheckDetails build() {
			return new HealthCheckDetails(status, testName);
		}
	}
}
