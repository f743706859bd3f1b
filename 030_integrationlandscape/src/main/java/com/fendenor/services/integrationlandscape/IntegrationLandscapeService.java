/*
 * Declares the integration landscape query contract, covering schemas, fields, exit points,
 * companies, delivery data, product hierarchy data, flows, inflows and accounting exits. Every
 * method returns void and takes a ResponseDetails as its last argument. Results come back only
 * through output arguments that the caller supplies, mostly lists of strings. Any request strings
 * come before those outputs. Callers must therefore create each output object and the
 * ResponseDetails before the call, and read them after it returns.
 */
package com.fendenor.services.integrationlandscape;

import com.fendenor.services.integrationlandscape.data.ApplicationField;
import com.fendenor.services.integrationlandscape.data.Available;
import com.fendenor.services.integrationlandscape.data.CommonVar;
import com.fendenor.services.integrationlandscape.data.DeliveryMetadata;
import com.fendenor.services.integrationlandscape.data.Schema;
import com.fendenor.services.integrationlandscape.data.VersionExitPoint;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * Because nothing is returned, an implementation can only report through the objects it is handed.
 * The caller owns the lists, Schema, Available and ResponseDetails, and has to keep references to
 * them to see any result.
 */
public interface IntegrationLandscapeService {

    /**
     * Takes no request value, so the outcome depends only on the implementation; the list passed
     * in must accept additions for results to be delivered.
     */
    public void getOverrideCodes(List<String> responseOverrideCodes, ResponseDetails responseDetails);
    
    public void getCommonVars(List<CommonVar> responseCommonVars, ResponseDetails responseDetails);
    
    public void getVersionExitPoints(List<VersionExitPoint> responseVersionExitPoints, ResponseDetails responseDetails);
    
    /**
     * The request string comes first and the output list second; the same shape is repeated by
     * getFlowFields and getAAFields.
     */
    public void getApplicationFields(String requestApplication, List<ApplicationField> responseApplicationField, ResponseDetails responseDetails);
    
    public void getFlowFields(String requestFlow, List<ApplicationField> responseFlowField, ResponseDetails responseDetails);
    
    public void getApplications(List<String> responseApplication, ResponseDetails responseDetails);
    
    public void getVersions(List<String> responseVersion, ResponseDetails responseDetails);
    
    /**
     * The enquiry and application lookups fill one Schema object passed in by the caller, while
     * the version lookup below fills a list of Schema objects.
     */
    public void getEnquirySchema(String requestEnquiryName, Schema responseSchema, ResponseDetails responseDetails);

    public void getApplicationSchema(String requestApplicationName, Schema responseSchema, ResponseDetails responseDetails);

    public void getVersionSchemas(String requestVersionName, List<Schema> responseSchemaDetails, ResponseDetails responseDetails);
    
    /**
     * The Typed methods have exactly the same parameter types as their plain counterparts, so only
     * the method name selects which variant a caller gets.
     */
    public void getEnquirySchemaTyped(String requestEnquiryName, Schema responseSchema, ResponseDetails responseDetails);

    public void getApplicationSchemaTyped(String requestApplicationName, Schema responseSchema, ResponseDetails responseDetails);

    public void getVersionSchemasTyped(String requestVersionName, List<Schema> responseSchemaDetails, ResponseDetails responseDetails);
    
    /**
     * Takes no request value, and its single output is a Schema object rather than a list.
     */
    public void getComposerLandscape(Schema responseTsaServiceList, ResponseDetails responseDetails);
    
    public void getApplicationsVersions(List<String> responseApplicationVersion, ResponseDetails responseDetails);

    public void getEnquiries(List<String> responseEnquiryName, ResponseDetails responseDetails);
    
    public void getTsaServiceJobs(List<String> responseJobName, ResponseDetails responseDetails);
    
    /**
     * The TWS methods repeat the enquiry and version signatures, both plain and Typed, so a caller
     * switches variants by name alone.
     */
    public void getEnquirySchemaTWS(String requestEnquiryName, Schema responseSchema, ResponseDetails responseDetails);
    
    public void getVersionSchemasTWS(String requestVersionName, List<Schema> responseSchemaDetails, ResponseDetails responseDetails);
    
    public void getEnquirySchemaTypedTWS(String requestEnquiryName, Schema responseSchema, ResponseDetails responseDetails);
    
    public void getVersionSchemasTypedTWS(String requestVersionName, List<Schema> responseSchemaDetails, ResponseDetails responseDetails);
    
    public void getEventApplications(List<String> responseEventApplications, ResponseDetails responseDetails);
    
    /**
     * Same signature as getAllCompanies, so the compiler cannot catch a call to the wrong one of
     * the two.
     */
    public void getCompanies(List<String> responseCompany, ResponseDetails responseDetails);

    public void getDeliveryMetadata(String requestSchemaName, List<DeliveryMetadata> responseDeliveryMetadata, ResponseDetails responseDetails);

    public void getDeliveryMessageTypes(List<String> responseMessageType, ResponseDetails responseDetails);
    
    /**
     * The single output here is an Available object rather than a list.
     */
    public void getDeliveryExitAvailability(String requestMessageType, Available responseAvailability, ResponseDetails responseDetails);
    
    public void getProductLines(List<String> responseProductLine, ResponseDetails responseDetails);
    
    /**
     * Like the three methods after it, this takes one request string and fills a list of strings.
     */
    public void getProductGroups(String requestProductLine, List<String> responseProductGroup, ResponseDetails responseDetails);
    
    public void getProducts(String requestProductGroup, List<String> responseProduct, ResponseDetails responseDetails);
    
    public void getActivities(String requestProduct, List<String> responseActivity, ResponseDetails responseDetails);
    
    public void getActivityClass(String requestActivity, List<String> responseActivityClass, ResponseDetails responseDetails);
    
    /**
     * Both request values are Strings, so swapping their order compiles without error and silently
     * changes the query.
     */
    public void getPropertiesForActivityClass(String requestPropertyName, String requestActivityClassName, List<String> responsePropertyName, ResponseDetails responseDetails);
    
    public void getPropertiesForActivity(String requestProperty, String requestActivity, List<String> responseExitProperty, ResponseDetails responseDetails);

    public void getAAFields(String requestApplication, List<ApplicationField> responseApplicationField, ResponseDetails responseDetails);
    
    /**
     * Takes three request strings and six output lists of the same type, so argument order alone
     * decides which list receives which result; a misplaced list would compile and be filled with
     * the wrong data.
     */
    public void getFlowDetails(String requestFlowName, String requestProduct, String requestExpansionOptionsGroup, List<String> responseActivityName, List<String> responseActivityClassName, List<String> responsePropertyName, List<String> responseAAExitPoint, List<String> responseApplicationField, List<String> responseSchemaName, ResponseDetails responseDetails);
    
    public void getAAExitPoints(List<String> responseAAExitPoint, ResponseDetails responseDetails);
    
    /**
     * One request string feeds four separate output lists, which must be passed in the declared
     * order.
     */
    public void getInflowDetails(String requestInflow, List<String> responseAppVersion, List<String> responseCompany, List<String> responseCommonVar, List<String> responseCommonVarLnv, ResponseDetails responseDetails);
    
    public void getAllInflowNames(List<String> responseInflowName, ResponseDetails responseDetails);
    
    public void getAllCompanies(List<String> responseCompany, ResponseDetails responseDetails);
    
    public void getInternalApiTableRecIds(List<String> responseTableRecId, ResponseDetails responseDetails);
    
    public void getApiParams(String requestApiId, List<String> responseParam, ResponseDetails responseDetails);
    
    public void getOnDemandExits(String requestApplication, List<String> responseOnDemandExit, ResponseDetails responseDetails);
    
    public void getAccountingExits(List<String> responseAccountingExit, ResponseDetails responseDetails);
    
    public void getAccountingExitTypes(String requestAccountingExit, List<String> responseAccountingExitType, ResponseDetails responseDetails);
    
    /**
     * Both the accounting exit type and requestToList are plain Strings, so their order must match
     * the declaration exactly.
     */
    public void getAccountingExitTypeApplications(String requestAccountingExitType, String requestToList, List<String> responseToApplication, ResponseDetails responseDetails);

}
