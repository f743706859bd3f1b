/*
 * Stand-in for the TAFJ health-check status.
 */
package com.fendenor.tafj.common.healthcheck;

public enum HealthCheckStatus {
	SUCCESS, FAILURE
}
