package com.fendenor.services.entitlement.data;

import java.io.Serializable;

/**
 * The entitlements that setEntitlements hands to T24.
 */
public class Entitlement implements Serializable {

	/**
	 * Instances serialized with another value fail to deserialize.
	 */
	private static final long serialVersionUID = -180457281L;
}
