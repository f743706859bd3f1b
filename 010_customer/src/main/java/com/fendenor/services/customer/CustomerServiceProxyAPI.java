/*
 * Extends CustomerService with one setter, setSecurityContext, which takes a UserContextCallBack.
 */
package com.fendenor.services.customer;

import com.fendenor.soa.services.UserContextCallBack;

public interface CustomerServiceProxyAPI extends CustomerService {
    void setSecurityContext(UserContextCallBack callback);

}
