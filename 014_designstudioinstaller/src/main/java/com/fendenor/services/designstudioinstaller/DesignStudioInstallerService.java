package com.fendenor.services.designstudioinstaller;

import com.fendenor.services.designstudioinstaller.data.IntegrationFlowSchema;
import com.fendenor.services.designstudioinstaller.data.OfsMessage;
import com.fendenor.services.designstudioinstaller.data.T24ResponseMsg;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * This service aims to provide automatic installation of Development Studio and Integration Modeller Pre-requisites in T24. 
 */

public interface DesignStudioInstallerService {
    
    
    /**
     * This api shall return OfsMessages requested ofs file.
    *  
    *  
    * @param environment Optional. This shall contain the name of the T24 environment in which you want to import the xml file. 
    * Used when you want API to Get the Ofs Data from some other environment
    * @param ofsMessageRequest Mandatory. The container for the request
    * @param responseDetails  Mandatory. Container object for the response
    */
    public void getOfsMessages(String environment, OfsMessage ofsMessageRequest, ResponseDetails responseDetails);
    
    
    /**
     * This API is responsible for importing dsl.xml file in t24. The xml is compressed and converted to base64 string. 
     * This is passed to the serivce in Base64dslxml tag. 
     * If optional tag environment is passed by the user the service will try to deploy xml file on this t24 envionment.
     * @param environment Optional. This shall contain the name of the T24 environment in which you want to import the xml file
     * @param request Mandatory. The container for the request
     * @param responseDetails Mandatory. Container object for the response
     */
    public void deployDsXml(String environment, T24ResponseMsg request, ResponseDetails responseDetails);
    
    /**
     * Deploys design studio event flow content; the operation string is passed as given and the
     * lists carry the OFS messages, event flow, spreadsheet data and offline integration flow
     * schemas for that operation. Results go into the response details object passed last.
     */
    public void deployDsEventFlowXml(String operation, List<String> ofsMessages, List<String> eventFlow, List<String> xlsData,  List<IntegrationFlowSchema> offlineInputData, ResponseDetails reponsedetails);

    /**
     * Wrapper deploy that also takes the dsl xml as a string and a profile name alongside the
     * request. The environment names the T24 environment to target, and the outcome is written
     * into the response details container.
     */
    public void esonDeployDsWrapper(String environment, String dslXML, String oProfileName, T24ResponseMsg request, ResponseDetails responseDetails);
}
