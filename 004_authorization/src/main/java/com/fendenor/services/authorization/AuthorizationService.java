package com.fendenor.services.authorization;

import com.fendenor.services.authorization.data.Attribute;
import com.fendenor.services.authorization.data.AuthzHeader;
import com.fendenor.services.authorization.data.Decision;
import com.fendenor.services.authorization.data.UpdateResult;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * This service provides methods to evaluate authorization requests and update
 * business operation context if required.  This service operates on the request data 
 * defined as attributes. Attributes conveyed to authorization from application in
 * different request parameters perform such function as:
 * 
 * User information - identify the user for authorization check
 * Contextual information - specifies business logic used in the policy processing
 * Resource information - specifies inspected resource or object
 * Requested action - specifies action to be authorized 
 * 
 * Application layer is responsible for creating these attributes with the help of such
 * API services as Transaction Services or Context Services exposed by Fendenor core
 * applications or other business applications.
 */
public interface AuthorizationService {

	/**
	 * Initialises the authorization context.
	 * 
	 * @param responseDetails - Contains Success/Error Response
	 */
	public void initialiseContext(ResponseDetails responseDetails);

    /**
     * This operation updates business operation contextual information in the policy
     * data store (for example for continuous authentications, surrender of users roles
     * etc).
     * 
     * @param attributes - Updated contextual information
     * @param updateResult - Context operation result
     * @param responseDetails - Contains Success/Error Response
     */
    public void updateContext(List<Attribute> attributes, UpdateResult updateResult,
                              ResponseDetails responseDetails);

    /**
     * This operation is used to request an authorization decision.  The operation 
     * provides:
     * 
     * User's information (Attributes of the Subject)
     * Resource / object information (Attributes of the Resource)
     * Requested action ( Attributes of the Action) 
     * 
     * The evaluation of the rules defined in the Authorization policy is performed within 
     * the scope of the Attribute Context. Attribute context may contain all three categories of 
     * available attributes or some of them. For the successful evaluation of the rule 
     * combination all necessary attributes have to be supplied as specified in the policy.
     * In case when the referenced attributes are missing in the Attribute Context element 
     * of the request, the decision "Indeterminate" with a suitable Status message 
     * is returned.
     *                                              
     * @param header - Authorization Header
     * @param decision - Authorization decision
     * @param responseDetails - Contains Success/Error response
     */
    public void authorize(AuthzHeader header, Decision decision, ResponseDetails responseDetails);

}
