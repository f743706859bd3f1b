/*
 * Declares the resource provider operations: one query plus a set of per-record actions, each
 * addressed by an id string and an Identifier key. Every method returns void, so outcomes come
 * back through the ResponseDetails argument and, where present, the caller-supplied lists.
 */
package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.QueryDetails;
import com.fendenor.services.resourceprovider.data.Row;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * Defines the T24 operations available to the ResourceProviderService.
 */

public interface ResourceProviderService {
	
	/**
	 * queryCriteria is an input list, while queryResults is a caller-supplied list that can carry
	 * found rows back.
	 */
	public void doQuery(QueryDetails queryDetails, List<String> queryCriteria, List<Row> queryResults, ResponseDetails response);
	
	/**
	 * Only getResource, inputResource and holdResource take a field list; the other actions work
	 * on the key alone.
	 */
	public void getResource(String id, Identifier resourceKey, List<Field> resourceData, ResponseDetails response);

	public void inputResource(String id, Identifier resourceKey, List<Field> resourceData, ResponseDetails response);
	
	public void authoriseResource(String id, Identifier resourceKey, ResponseDetails response);
	
	public void deleteResource(String id, Identifier resourceKey, ResponseDetails response);
	
	public void reverseResource(String id, Identifier resourceKey, ResponseDetails response);
	

	public void restoreResource(String id, Identifier resourceKey, ResponseDetails response);

	public void auditorReviewResource(String id, Identifier resourceKey, ResponseDetails response);
	
	public void verifyResource(String id, Identifier resourceKey, ResponseDetails response);

	public void holdResource(String id, Identifier resourceKey, List<Field> resourceData, ResponseDetails response);
	
	
}
