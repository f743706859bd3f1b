/*
 * Adds a getter and setter pair for a T24ServiceCallBack to the resource provider operations.
 */
package com.fendenor.services.resourceprovider;

import com.fendenor.soa.services.T24ServiceCallBack;

public interface ResourceProviderServiceProviderAPI extends ResourceProviderService {
	
	public void setServiceCallBack(T24ServiceCallBack serviceCallBack);
	
	public T24ServiceCallBack getServiceCallBack();

}
