/*
 * Declares the catalog operations as one interface in which every method returns void and takes a
 * ResponseDetails as its last argument. Because nothing is returned, callers hand in the objects
 * that results go into: lists, MetaDataXML holders, Exists flags and the String, Integer and
 * Boolean wrappers from the data package. Lookups are keyed by plain strings such as service,
 * operation, parameter, version or table names. The interface holds no state and fixes no order of
 * calls; both are left to implementations.
 */
package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.ActivityFieldMetadata;
import com.fendenor.services.catalog.data.BooleanWrapper;
import com.fendenor.services.catalog.data.CompDetails;
import com.fendenor.services.catalog.data.Exists;
import com.fendenor.services.catalog.data.IntegerWrapper;
import com.fendenor.services.catalog.data.Link;
import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.services.catalog.data.ModuleDetails;
import com.fendenor.services.catalog.data.QueryMetadata;
import com.fendenor.services.catalog.data.ResourceField;
import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.services.catalog.data.StateTransition;
import com.fendenor.services.catalog.data.StringWrapper;
import com.fendenor.services.catalog.data.VersionMetadata;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * CatalogServiceAPI and CatalogServiceProxyAPI both extend this interface and add lifecycle or
 * security-context setters, so code holding either of them can call every method declared here.
 */
public interface CatalogService {
  public void createSysDef(List<String> sysDefs, ResponseDetails response_);
  /**
   * Since the method is void, the fields, state transitions and links of the named resource can
   * only reach the caller through the three lists passed in.
   */
  public void getResource(String resourceName, List<ResourceField> fields, List<StateTransition> ststes, List<Link> links, ResponseDetails response_);
  /**
   * Every selector here is a list of strings (names, groups, providers, parent functions), and no
   * typed holder is passed, unlike getResource.
   */
  public void getResources(List<String> resourceNames, List<String> resourceGroups, List<String> providers, List<String> parentFunctions, ResponseDetails response_);
  /**
   * Differs from getDomainObjects only by the extra productsAsXml list before plans;
   * getVersionObjects2 and getEnquiryObjects2 pair with their plain forms the same way.
   */
  public void getDomainObjects2(List<ModuleDetails> modules, List<CompDetails> compnents, List<ReturnList> productsAsXml, List<ReturnList> plans, ResponseDetails response_);
  public void getDomainObjects(List<ModuleDetails> modules, List<CompDetails> compnents, List<ReturnList> plans, ResponseDetails response_);
  /**
   * From here to getCustomizedTypeByName each method takes zero or more name strings and exactly
   * one MetaDataXML holder for the result.
   */
  public void getApplicationAsXml(String applicationName, MetaDataXML applicationAsXml, ResponseDetails response_);
  public void getVersionAsXml(String versionName, MetaDataXML versionAsXml, ResponseDetails response_);
  public void getEnquiryAsXml(String enquiryName, MetaDataXML enquiryAsXml, ResponseDetails response_);
  public void getServices(MetaDataXML services, ResponseDetails response_);
  public void getServiceByName(String serviceName, MetaDataXML servivceByName, ResponseDetails response_);
  public void getOperations(String serviceName, MetaDataXML operations, ResponseDetails response_);
  /**
   * Names go narrowest first: operation before service, and parameter before operation before
   * service; swapping two String arguments still compiles but addresses a different item.
   */
  public void getOperationByName(String operationName, String serviceName, MetaDataXML operationByName, ResponseDetails response_);
  public void getParameters(String operationName, String serviceName, MetaDataXML parameters, ResponseDetails response_);
  public void getParameterByName(String parameterName, String operationName, String serivceName, MetaDataXML parameterByName, ResponseDetails response_);
  public void getCustomizedTypeByName(String typeName, String serivceName, MetaDataXML customizedTypeByName, ResponseDetails response_);
  /**
   * The four check methods report through an Exists holder instead of MetaDataXML and keep the
   * same name order as the matching getters.
   */
  public void checkOperationExists(String operationName, String serivceName, Exists operationExists, ResponseDetails response_);
  public void checkParameterExists(String parameterName, String operationName, String serviceName, Exists parameterExists, ResponseDetails response_);
  public void checkServiceExists(String serviceName, Exists serviceExists, ResponseDetails response_);
  public void checkCustomizedTypeExists(String typetName, String serviceName, Exists customizedTypeExists, ResponseDetails response_);
  public void getOperationsWithAppliedStereoType(String stereoTypeName, String operationName, MetaDataXML operationsWithStereoTypeExists, ResponseDetails response_);
  /**
   * Unlike the singular form, this takes a list of service names (serivceName) together with two
   * stereotype strings.
   */
  public void getOperationsWithAppliedStereoTypes(String stereoTypesNames, List<String> serivceName, String stereoTypeName, MetaDataXML operationsWithStereoType, ResponseDetails response_);
  public void getOperationsMarkedUnsafe(String operationName, MetaDataXML operationsMarkedUnsafe, ResponseDetails response_);
  public void getOperationsMarkedIdempotent(String operationName, MetaDataXML operationMarkedIdempotent, ResponseDetails response_);
  public void getLocalTableAsXml(String localTableName, MetaDataXML localTableAsXml, ResponseDetails response_);
  public void getLocalTableObjects(List<String> localTableAsXml, ResponseDetails response_);
  public void getProducts(List<String> product, ResponseDetails response_);
  public void getComponents(List<String> components, List<String> products, ResponseDetails response_);
  public void getVersionObjects2(List<ModuleDetails> modules, List<CompDetails> components, String productName, List<ReturnList> productsAsXml, List<ReturnList> plans, ResponseDetails response_);
  public void getVersionObjects(List<ModuleDetails> modules, List<CompDetails> components, String productName, List<ReturnList> plans, ResponseDetails response_);
  public void getEnquiryObjects2(List<ModuleDetails> modules, List<CompDetails> components, String enquiryName, List<ReturnList> productsAsXml, List<ReturnList> plans, ResponseDetails response_);
  public void getEnquiryObjects(List<ModuleDetails> modules, List<CompDetails> components, String enquiryName, List<ReturnList> plans, ResponseDetails response_);
  public void getLocalRefTableAsXml(String referenceTable,MetaDataXML customizedMetadata, ResponseDetails response_);
  public void getCustomizedTypeSchemas(String serviceName, List<String> customizedTypeSchemas, ResponseDetails response_);
  public void getCustomizedTypeSchemaByName(String schemaName, String serviceName, MetaDataXML customizedTypeSchemaByName, ResponseDetails response_);
  public void getCustomizedTypeStructureByName(String schemaName, String serviceName, MetaDataXML customizedTypeSchemasStructureByName, ResponseDetails response_);
  public void getLocalRefTableObjects(List<String> referenceTables, ResponseDetails response_);
  
  /**
   * isAdd and status are Boolean objects, so callers can pass null where a primitive boolean would
   * not allow it; the response goes in details rather than response_.
   */
  public void createResourceField(Boolean isAdd, String tableName, String tableid, String EnrichToService, ResourceField field, Boolean status, ResponseDetails details);

  /**
   * Takes the same inputs as createResourceField plus fieldname, fieldlabel and an IntegerWrapper
   * count, with tableid and EnrichToService wrapped in StringWrapper because a callee cannot
   * replace a plain String argument for its caller.
   */
  public void createResourceField2(Boolean isAdd, String tableName, StringWrapper tableid, StringWrapper EnrichToService, IntegerWrapper count,String fieldname, String fieldlabel, ResourceField field, Boolean status, ResponseDetails details);

  /**
   * The yes/no answer comes back through a BooleanWrapper, the role that Exists plays for the
   * check methods.
   */
  public void isResourceVersion(String verisonName, BooleanWrapper status, ResponseDetails response_);
  public void getVersionFieldNames(String versionName, List<String> fieldNames, ResponseDetails response_);
  /**
   * The AA methods hand back activities, product lines and groups as lists of ReturnList, except
   * getAAActivityMetadata, which fills ActivityFieldMetadata entries, and
   * getAAActivityMetadataAsXml, which uses MetaDataXML.
   */
  public void getAAActivities(String productId, List<ReturnList>  activities, ResponseDetails response_);
  public void getAAActivityMetadata(String propertyClassId, String activity, List<ActivityFieldMetadata> fields, ResponseDetails response_);
  public void getAAActivityMetadataAsXml(String productName, String activity, MetaDataXML activityAsXml, ResponseDetails response_);
  public void getAAProductLine(List<ReturnList>  productLine, ResponseDetails response_);
  public void getAAProductLinePropertyClass(String productLine, List<ReturnList>  propertyClassAsXml, List<ReturnList>  activitiesAsXml, ResponseDetails response_);
  public void getAAProductGroup(String productGroupId, List<ReturnList>  productGropup, ResponseDetails response_);
  /**
   * The parameter QueryMetadata has the same name as its type, so inside an implementation that
   * simple name refers to the parameter in expression contexts.
   */
  public void getQueryMetadata(String QueryId, QueryMetadata QueryMetadata, ResponseDetails response_);
  public void getVersionMetadata(String versionName, VersionMetadata frameworkMedata, ResponseDetails response_);
  public void getLanguagesIsoCode(List<String> isoCodes, ResponseDetails response_);
  /**
   * The only method scoped by a company id; getCompany and getLanguagesIsoCode take no key, just a
   * list.
   */
  public void getTableNames(String companyId, List<String> tableNames, ResponseDetails response_);
  public void getCompany(List<String> mnemonics, ResponseDetails response_);
  
}
