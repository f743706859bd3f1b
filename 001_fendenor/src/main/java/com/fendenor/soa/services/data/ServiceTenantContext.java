package com.fendenor.soa.services.data;

import java.io.Serializable;

/**
 * The tenant that a call runs for in a multi-tenant runtime.
 */
public class ServiceTenantContext implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Becomes the runtime's tenant id when multi-tenancy is on.
	 */
	private final String tenantId;

	public ServiceTenantContext(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getTenantId() {
		return tenantId;
	}
}
