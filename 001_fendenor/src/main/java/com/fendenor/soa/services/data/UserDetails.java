package com.fendenor.soa.services.data;

import java.io.Serializable;

/**
 * The user that a service call runs for, with the tenant it belongs to in a multi-tenant runtime.
 */
public abstract class UserDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null unless set; the default handler then leaves the runtime's tenant as it was.
	 */
	private ServiceTenantContext serviceTenantContext;

	public ServiceTenantContext getServiceTenantContext() {
		return serviceTenantContext;
	}

	public void setServiceTenantContext(ServiceTenantContext serviceTenantContext) {
		this.serviceTenantContext = serviceTenantContext;
	}
}
