package com.fendenor.soa.services;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

/**
 * The properties passed to the TAFJ runtime. The text form holds one key=value per line, as in a
 * properties file.
 */
public class RuntimeProperties extends Properties {

	private static final long serialVersionUID = 1L;

	public RuntimeProperties() {
	}

	/**
	 * @param properties the properties as text, or null for none
	 */
	public RuntimeProperties(String properties) {
		if (properties != null) {
			try {
				// Parsed by the properties-file rules of Properties.load, so a later duplicate key
				// overrides an earlier one.
				load(new StringReader(properties));
			} catch (IOException e) {
				// load declares IOException; it is rethrown unchecked so this constructor declares
				// nothing. A malformed escape already fails inside load as
				// IllegalArgumentException.
				throw new IllegalArgumentException(e);
			}
		}
	}

	public void setAppServerMode(boolean appServerMode) {
		setProperty("appServerMode", String.valueOf(appServerMode));
	}

	public void setSuperTransaction(boolean superTransaction) {
		setProperty("superTransaction", String.valueOf(superTransaction));
	}

	/**
	 * @param transactionMode BEAN or CONTAINER
	 */
	public void setTransactionMode(String transactionMode) {
		// Stored as given; a null mode makes setProperty throw NullPointerException.
		setProperty("transactionMode", transactionMode);
	}

	public void setHealthCheckMode(boolean healthCheckMode) {
		setProperty("healthCheckMode", String.valueOf(healthCheckMode));
	}
}
