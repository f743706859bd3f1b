/*
 * Declares the operations on integration flows: reading, creating, validating, updating and
 * deleting flows, listing flow names and schemas, updating the data library, building flows from
 * XML and XSLT, and looking up application field types. Every method returns void and takes a
 * ResponseDetails as its last parameter. Any result can therefore reach the caller only through
 * the objects passed in, such as the lists and the ResponseDetails.
 */
package com.fendenor.services.integrationflow;

import com.fendenor.services.integrationflow.data.ComponentServiceData;
import com.fendenor.services.integrationflow.data.ConditionAndAction;
import com.fendenor.services.integrationflow.data.ContractData;
import com.fendenor.services.integrationflow.data.ExitPoint;
import com.fendenor.services.integrationflow.data.IntegrationFlowBase;
import com.fendenor.services.integrationflow.data.IntegrationFlowBaseAsXml;
import com.fendenor.services.integrationflow.data.IntegrationFlowBaseAsXslt;
import com.fendenor.services.integrationflow.data.IntegrationFlowDataLibrary;
import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.services.integrationflow.data.ProjectDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * IntegrationFlowService - interface for Integration Flow Service.
 **/
public interface IntegrationFlowService {

    /**
     * Only the flow name selects what is read. The flow base, contract, component service,
     * condition and action lists, the schema and the exit point list are all arguments, since
     * nothing is returned.
     */
    public void readFlow(String flowName,
                         List<IntegrationFlowBase> integrationFlowBase,
                         List<ContractData> contractData,
                         List<ComponentServiceData> componentServiceData,
                         List<ConditionAndAction> conditionAndAction,
                         IntegrationFlowSchema integrationFlowSchema,
                         List<ExitPoint> exitPoint,
                         ResponseDetails responseDetails);

    /**
     * Takes one exit point and one flow base, each with lists of contracts, component services and
     * conditions and actions, plus a schema. updateFlow and createSignalFlow take the same
     * parameter types in the same order, so one prepared argument set fits all three.
     */
    public void createFlow(ExitPoint exitPoint,
                            IntegrationFlowBase integrationFlowBase,
                            List<ContractData> contractData,
                            List<ComponentServiceData> componentServiceData,
                            List<ConditionAndAction> conditionAndAction,
                            IntegrationFlowSchema integrationFlowSchema,
                            ResponseDetails responseDetails);

    /**
     * The application name and type are inputs; the file name list is the only other collection
     * the caller supplies.
     */
    public void getRelevantFlows(String applicationName,
                                  String applicationType,
                                  List<String> fileName,
                                  ResponseDetails responseDetails);

    /**
     * Takes the first four arguments of createFlow but no conditions and actions and no schema.
     * Validation can depend only on the exit point, the flow base, the contracts and the component
     * services.
     */
    public void validateFlow(ExitPoint exitPoint,
                              IntegrationFlowBase integrationFlowBase,
                              List<ContractData> contractData,
                              List<ComponentServiceData> componentServiceData,
                              ResponseDetails responseDetails);

    public void updateFlow(ExitPoint exitPoint,
                            IntegrationFlowBase integrationFlowBase,
                            List<ContractData> contractData,
                            List<ComponentServiceData> componentServiceData,
                            List<ConditionAndAction> conditionsAndActions,
                            IntegrationFlowSchema integrationFlowSchema,
                            ResponseDetails responseDetails);

    /**
     * Removes a single flow chosen by its exact name, while deleteAllFlows takes a prefix instead.
     */
    public void deleteFlow(String flowName, ResponseDetails responseDetails);

    /**
     * Works on a list of schemas, while getFlowSchema deals with one schema for one named flow.
     */
    public void getAllFlowSchemas(List<IntegrationFlowSchema> integrationFlowSchema, ResponseDetails responseDetails);

    public void deleteAllFlows(String prefix, ResponseDetails responseDetails);

    /**
     * Receives data library entries as a list, so several can be passed in one call.
     */
    public void updateDataLibrary(List<IntegrationFlowDataLibrary> integrationFlowDataLibrary, ResponseDetails responseDetails);

    public void getAllFlowNames(List<String> flowNames, ResponseDetails responseDetails);

    public void getFlowSchema(String flowName, IntegrationFlowSchema integrationFlowSchema, ResponseDetails ResponseDetails);

    /**
     * Single-flow form of createFlowsFromXML: one XML flow base, one XSLT flow base, one component
     * service and one schema.
     */
    public void createFlowFromXML(ProjectDetails projectDetails,
                                   IntegrationFlowBaseAsXml integrationFlowBaseAsXml,
                                   IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt,
                                   ComponentServiceData componentServiceData,
                                   IntegrationFlowSchema integrationFlowSchema,
                                   ResponseDetails responseDetails);

    /**
     * One ProjectDetails is shared by all entries of the four lists passed with it.
     */
    public void createFlowsFromXML(ProjectDetails projectDetails,
                                    List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXml,
                                    List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXslt,
                                    List<ComponentServiceData> componentServiceData,
                                    List<IntegrationFlowSchema> integrationFlowSchema,
                                    ResponseDetails responseDetails);


    /**
     * Takes one identifier or prefix string and a list for the flow names.
     */
    public void getFlowsForSpecificProject(String productIdentifierOrPrefix,
                                            List<String> flowName,
                                            ResponseDetails responseDetails);

    /**
     * One field name goes in alongside two separate lists, one for field IDs and one for field
     * types.
     */
    public void getApplicationFieldType(String applicationField,
                                        List<String> applicationFieldID,
                                        List<String> applicationFieldType,
                                        ResponseDetails responseDetails);

    /**
     * Has no public modifier, but interface methods are implicitly public, so access matches the
     * other operations.
     */
    void createSignalFlow(ExitPoint exitPoint,
                           IntegrationFlowBase integrationFlowBase,
                           List<ContractData> contractData,
                           List<ComponentServiceData> componentServiceData,
                           List<ConditionAndAction> conditionAndAction,
                           IntegrationFlowSchema integrationFlowSchema,
                           ResponseDetails responseDetails);
}
