/*
 * Declares a single operation that takes an Entitlement together with a ResponseDetails object.
 */
package com.fendenor.services.entitlement;

import com.fendenor.services.entitlement.data.Entitlement;
import com.fendenor.soa.services.data.ResponseDetails;

public interface EntitlementService {
	
	/**
	 * Returns nothing, so callers see no result value from this call.
	 */
	public void setEntitlements(Entitlement entitlements, ResponseDetails responseDetails);
	
}
