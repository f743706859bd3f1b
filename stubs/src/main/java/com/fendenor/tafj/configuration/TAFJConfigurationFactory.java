/*
 * Stand-in for the TAFJ configuration: multi-tenant mode is on when the system property
 * tafj.multitenant is true (off by default).
 */
package com.fendenor.tafj.configuration;

public class TAFJConfigurationFactory {

	public static boolean isMultitenant() {
		return Boolean.getBoolean("tafj.multitenant");
	}
}
