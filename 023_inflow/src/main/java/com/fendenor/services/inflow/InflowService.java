/*
 * Declares an inflow service contract covering listing, reading, creating, updating and deleting
 * inflows, plus lookups of applications, versions, editable fields, Pwd entries and enrichments.
 * Every method returns void and takes a ResponseDetails as its last parameter. Any outcome can
 * therefore reach the caller only through the objects it passes in: the lists, holders such as
 * InflowSchema, DeleteStatus or Payload, and the ResponseDetails. The caller supplies these
 * containers before each call and reads them afterwards.
 */
package com.fendenor.services.inflow;

import com.fendenor.services.inflow.data.DeleteStatus;
import com.fendenor.services.inflow.data.EditableFieldDetails;
import com.fendenor.services.inflow.data.FieldDetails;
import com.fendenor.services.inflow.data.InflowDesignAsXml;
import com.fendenor.services.inflow.data.InflowDesignAsXslt;
import com.fendenor.services.inflow.data.InflowProjectDetails;
import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.services.inflow.data.Payload;
import com.fendenor.services.inflow.data.T24FieldSourceDetails;
import com.fendenor.services.inflow.data.T24ObjectDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * Adapter for the Inflow Service.
 * 
 */
public interface InflowService {

    /**
     * Because the method is void, inflowNames and responseDetails are the only places a caller can
     * find its outcome.
     */
    void getAllInflowNames(List<String> inflowNames, ResponseDetails responseDetails);

    void getInflowSchema(String inflowName, InflowSchema inflowSchema, ResponseDetails respondDetails);

    /**
     * The result of the delete can surface only in the DeleteStatus and ResponseDetails objects
     * handed in, not as a return value.
     */
    void deleteInflow(String inflowName, DeleteStatus deletedSuccessfully, ResponseDetails responseDetails); 

    /**
     * The design arrives in separate parts: mapping sources, T24 field sources, field and
     * key-field lists, and sample XML and XSLT as plain strings, with InflowSchema as an extra
     * holder.
     */
    void createInflow(String inflowName, String application, List<String> mappingSource, List<T24FieldSourceDetails> t24FieldSourceDetails, List<FieldDetails> fieldDetails, List<FieldDetails> keyFieldDetails
            , String sampleXML, String xslt, InflowSchema inflowSchema, ResponseDetails responseDetails);

    /**
     * It mirrors createInflow but takes a List where createInflow takes a single String, such as
     * readXml beside sampleXML, and adds fragments and xpaths.
     */
    void readInflow(String inflowName, List<String> readXml, List<String> readMapping, List<String> schemaAsXmlBeanXml, List<T24ObjectDetails> t24ObjectDetails, List<FieldDetails> fieldDetails, List<FieldDetails> keyFieldDetails
            , List<String> fragments, List<String> xpaths, InflowSchema inflowSchema, ResponseDetails responseDetails);

    void getT24EditableFieldDetails(String application, String version, List<EditableFieldDetails> editableFieldDetails, ResponseDetails responseDetails);

    /**
     * Credentials arrive per call as systemId and password, and a single Payload named inOutputs
     * sits beside the list of override fields.
     */
    void startSimpleRequest(String applicationName, String operationName, List<Payload> overrideFields, String systemId, String password, Payload inOutputs, ResponseDetails responseDetails);

    /**
     * With no other argument, the passed InflowSchema is both the only input and the only place a
     * result can appear.
     */
    void getOfsSchema(InflowSchema existingInflowSchema, ResponseDetails responseDetails);


    void getPwdNames(List<String> applicationVersionNames, ResponseDetails responseDetails);

    /**
     * Details travel in four separate String lists rather than one list of records; responseHeader
     * has the same ResponseDetails type as the other methods use.
     */
    void getPwdDetails(String applicationVersionName, List<String> fieldNames, List<String> keyNames, List<String> types, List<String> values, ResponseDetails responseHeader );

    void getApplications(List<String> applications, ResponseDetails responseDetails);

    /**
     * It takes no filter, unlike getT24EditableFieldDetails, which narrows by application and
     * version.
     */
    void getVersions(List<String> versions, ResponseDetails responseDetails);

    /**
     * Scoped by one application string, it reports through a DeleteStatus, as deleteInflow does
     * for a single inflow.
     */
    void deleteAllInflows(String application, DeleteStatus deleteStatus, ResponseDetails responseDetails);


    /**
     * Creates Inflow from given Inflow Design AS XML, XSLT and Schema
     * 
     * @param inflowProjectDetails
     * @param designAsXmls
     * @param designAsXslts
     * @param inflowSchemas
     * @param responseDetails
     */
    void createInflowFromXML(InflowProjectDetails inflowProjectDetails, List<InflowDesignAsXml> designAsXmls,
        List<InflowDesignAsXslt> designAsXslts, List<InflowSchema> inflowSchemas, ResponseDetails responseDetails); 

    /**Updates an existing Inflow design
     * @param inflowDesignName
     * @param application
     * @param mappingSource
     * @param t24FieldSourceDetails
     * @param fieldDetails
     * @param keyFieldDetails
     * @param sampleXML
     * @param xslt
     * @param inflowSchema
     * @param responseDetails
     */
    void updateInflow(String inflowDesignName, String application, List<String> mappingSource, List<T24FieldSourceDetails> t24FieldSourceDetails,
        List<FieldDetails> fieldDetails, List<FieldDetails> keyFieldDetails, String sampleXML, String xslt, InflowSchema inflowSchema,
        ResponseDetails responseDetails);

    /**
     * Unlike readInflow, fragment data comes in per-fragment lists of names, types, transports and
     * OFS functions, next to pwdNames.
     */
    void readInflowDetails(String inflowDesignName, List<String> fragmentNames, List<String> fragmentTypes,
        List<T24FieldSourceDetails> t24FieldSourceDetails, List<FieldDetails> customerDefinedParameterFieldDetails,
        List<FieldDetails> keyFieldDetails, List<String> viewerXMLs, List<String> xsltContents, InflowSchema inflowSchemaBean,
        List<String> pwdNames, List<String> fragmentTransports, List<String> fragmentOFSFunctions,
        ResponseDetails responseDetails);

    /**The available enrichments will be set into the enrichmentFieldNames list, based on search criteria provided in the filter objects
     * @param application
     * @param version
     * @param consumer
     * @param producer
     * @param enrichmentFieldNames
     * @param responseDetails
     */
    void getEnrichments(String application, String version, String consumer, String producer,
        List<String> enrichmentFieldNames, ResponseDetails responseDetails);

}
