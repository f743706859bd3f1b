/*
 * Extends the catalog interface with one setter that takes a UserContextCallBack as security
 * context.
 */
package com.fendenor.services.catalog;

import com.fendenor.soa.services.UserContextCallBack;

public interface CatalogServiceProxyAPI extends CatalogService{
	/**
	 * Security Context
	 * @param securityContext
	 */
	void setSecurityContext(UserContextCallBack securityContext);
}
