package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.ChangedField;
import com.fendenor.services.resourceprovider.data.CompanyMnemonicsForView;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.QueryDetails;
import com.fendenor.services.resourceprovider.data.Row;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.ViewContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * 
 * Service for all T24 Resource Level operations.
 * getCompanyMnemonicForDF method is for getting the valid company mnemonics based on the given destination server.
 */


public interface ResourceProviderService{
	
	
  /**
   * Returns nothing, so every result reaches the caller only through the mutable arguments: rows
   * and metaData are filled in, not returned. filterCriteria is a plain list of strings, so its
   * format is fixed by the implementation, not by this signature.
   */
  public void doQuery(T24InteractionContext context, QueryDetails queryDetails, List<String> filterCriteria, 
		  List<Row> rows, ResponseDetails metaData);
	
/**
      * Method for opening the current version of Application
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param primaryKey Primary key
	 * @param etag Etag
	 * @param fields Fields
	 * @param fieldsDetails Field details
	 * @param metaData Meta data
	 */

	public void getResource( T24InteractionContext context,   Identifier applicationName,  Identifier primaryKey,  
			Identifier etag, List<Field> fields, List<FieldDefinitions> fieldsDetails, ResponseDetails metaData );
	  

/**
      * Method for creating a new Version of an Existing Application
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param fields Fields
	 * @param primaryKeys Primary Keys
         * @param transactionId Transaction ID 
	 * @param metaData Meta data
	 */
	  
	public void inputResource( T24InteractionContext context,   Identifier applicationName, Identifier primaryKeys,  List<Field> fields, 
			 Identifier transactionId, ResponseDetails metaData );

/**
      * Method for creating a new Version of an Existing Application
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param metaData Meta data
	 * @param fields Fields
	 * @param primaryKeys Primary Keys
         * @param transactionId Transaction ID 
	 * @param fieldsDetails Field details
	 */
	  
	
	public void inputResourceWithMetadata( T24InteractionContext context,   Identifier applicationName,Identifier primaryKeys,  List<Field> fields, 
			List<FieldDefinitions> fieldsDetails,  Identifier transactionId, ResponseDetails metaData );
	
	
/**
      * Method for Authorising a Version of an existing Application
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param primaryKey Primary Key
 	 * @param fields Fields
         * @param transactionId Transaction ID
	 * @param metaData Meta data
	 */
	
	public void authoriseResource( T24InteractionContext context,   Identifier applicationName,Identifier primaryKey,  List<Field> fields,  
			 Identifier transactionId,  ResponseDetails metaData );

/**
      * Method for Authorising a Version of an existing Application
	 * @param context Context Details
	 *@param applicationName Application name
	 * @param primaryKeys Primary Keys
  	 * @param metaData Meta data
	 * @param fields Fields
	 * @param fieldDefinitions Field definitions
         * @param transactionId Transaction ID
	 */
	
	public void authoriseResourceWithMetadata( T24InteractionContext context,   Identifier applicationName,Identifier primaryKeys,  List<Field> fields, 
			List<FieldDefinitions> fieldDefinitions,  Identifier transactionId, ResponseDetails metaData );
	
	/**
	      * Method for deleting a specific version of AA
		 * @param context Context Details
		 * @param applicationName Application name
		 * @param primaryKeys Primary Keys
		 * @param etag Etag of the record to delete
		 * @param metaData Meta data
		 */

	public void deleteResource( T24InteractionContext context,   Identifier applicationName,Identifier primaryKeys,  
			Identifier etag,   ResponseDetails metaData );
	  
	
	
	/**
	      * Method for deleting a specific version of AA
		 * @param context Context Details
		 * @param applicationName Application name
		 * @param primaryKeys Primary Keys
		 * @param fields Fields
		 * @param fieldDefinition Field definitions
		 * @param etag Etag of the record to modify
		 * @param metaData Meta data
		 */

	
	public void deleteResource2( T24InteractionContext context,   Identifier applicationName,Identifier primaryKeys, List<Field> fields, List<FieldDefinitions> fieldDefinition, 
			  Identifier etag,   ResponseDetails metaData );

/**
      * Method for deleting a specific version of AA
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param primaryKeys Primary Keys
 	 * @param fields Field definitions
	 * @param etag Etag of the record to Modify
	 * @param metaData Meta Data
	 */

public void deleteResourceWithMetadata( T24InteractionContext context, Identifier applicationName, Identifier primaryKeys, 
		List<FieldDefinitions> fields,   Identifier etag,  ResponseDetails metaData );
  
  
  

/**
      * Method for reversing a corresponding INPUT record
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param primaryKeys Primary Keys
  	 * @param fields Fields
         * @param etag Etag
	 * @param metaData Meta data
	 */

public void reverseResource( T24InteractionContext context,   Identifier applicationName,Identifier primaryKeys,  List<Field> fields,
		 Identifier etag,  ResponseDetails metaData );

/**
      * Method for reversing a corresponding INPUT record
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param primaryKeys Primary Keys
	 * @param fields Fields
 	 * @param fieldDefinitions Field definitions
      * @param etag Etag
	 * @param metaData Meta data
	 */
	public void reverseResourceWithMetadata( T24InteractionContext context,   Identifier applicationName, Identifier primaryKeys, List<Field> fields, List<FieldDefinitions> fieldDefinitions,  
			Identifier etag,  ResponseDetails metaData );

	/**
	      * Method for restoring a record from $DEAD
		 * @param context Context Details
		 * @param applicationName Application name
		 * @param primaryKeys Primary Keys
		 * @param etag Etag
		 * @param metaData Meta Data
		 */

		public void restoreResource( T24InteractionContext context,   Identifier applicationName,Identifier primaryKeys, 
				Identifier etag,  ResponseDetails metaData );  
		
		
	/**
	      * Method for restoring a record from $DEAD
		 * @param context Context Details
		 * @param applicationName Application name
		 * @param primaryKeys Primary Keys
		 * @param fields Fields
		 * @param fieldDefinitions Field definitions
		 * @param etag Etag
		 * @param metaData Meta Data
		 */

		public void restoreResource2( T24InteractionContext context,   Identifier applicationName,Identifier primaryKeys,  List<Field> fields,
				List<FieldDefinitions> fieldDefinitions, 
				Identifier etag,  ResponseDetails metaData );  
		
	/**
	      * Method for restoring a record from $DEAD
		 * @param context Context Details
		 * @param applicationName Application name
		 * @param primaryKeys Primary Keys
		 * @param fieldDefinitions Field definitions
		 * @param etag Etag
		 * @param metaData Meta Data
		 */


		public void restoreResourceWithMetadata(T24InteractionContext context, Identifier applicationName,
				Identifier primaryKeys, List<FieldDefinitions> fieldDefinitions, Identifier etag,
				ResponseDetails metaData);
	/**
      * Method for AUDITORREVIEW
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param primaryKeys Primary Keys
	 * @param etag Etag
	 * @param metaData Meta data
	 */
	public void auditorReviewResource( T24InteractionContext context,   Identifier applicationName,Identifier primaryKeys, 
			Identifier etag,  ResponseDetails metaData );  
	
	/**
      * Method for AUDITORREVIEW
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param primaryKeys Primary Keys
	 * @param fieldDefinitions Field definitions
	 * @param etag Etag
	 * @param metaData Meta data
	 */


		public void auditorReviewResourceWithMetadata(T24InteractionContext context, Identifier applicationName,
				Identifier primaryKeys, List<FieldDefinitions> fieldDefinitions, Identifier etag,
				ResponseDetails metaData);

		
	/**
      * Method for Verify Account Resource
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param primaryKeys Primary Keys
 	 * @param fields Fields
      * @param transactionId Transaction ID
	 * @param metaData Meta Data
	 */
	public void verifyResource( T24InteractionContext context,   Identifier applicationName,  Identifier primaryKeys, List<Field> fields, 
			Identifier transactionId,  ResponseDetails metaData );
	 

	/**
	      * Method for Verify Account Resource
		 * @param context Context Details
		 * @param applicationName Application name
		 * @param primaryKeys Primary Keys
		 * @param fields Fields
		 * @param fieldDefinitions Field definitions
		 * @param transactionId Transaction ID
		 * @param metaData Meta Data
		 */
	public void verifyResourceWithMetadata( T24InteractionContext context,   Identifier applicationName, Identifier primaryKeys, List<Field> fields,
			List<FieldDefinitions> fieldDefinitions, Identifier transactionId, ResponseDetails metaData);
	
	

	
/**
      * Method for performing Hold Unhold operation on Account Resource
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param primaryKeys Primary Keys
  	 * @param fields Fields
         * @param transactionId Transaction ID
	 * @param metaData Meta Data
	 */
public void holdResource( T24InteractionContext context,   Identifier applicationName,Identifier primaryKeys,List<Field> fields,  
		 Identifier transactionId,  ResponseDetails metaData );

/**
      * Method for performing Hold Unhold operation on Account Resource
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param primaryKeys Primary Keys
 	 * @param fields Fields
 	 * @param fieldDefinitions Field definitions
         * @param transactionId Transaction ID
	 * @param metaData Meta Data
	 */
public void holdResourceWithMetadata( T24InteractionContext context, Identifier applicationName, Identifier primaryKeys, 
		List<Field> fields, List<FieldDefinitions> fieldDefinitions, Identifier transactionId, ResponseDetails metaData );
	
/**
      * Method for getting the Next ID to be used while creating an account
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param versionName Version name
 	 * @param metaData Meta Data
	 */
public void getNextId( T24InteractionContext context,  String applicationName, Identifier versionName,  ResponseDetails metaData );

/**
 * Takes the same arguments as getNextId, with applicationName as a plain String rather than an
 * Identifier. Any answer is reported only through metaData.
 */
public void checkAutoIdSupport( T24InteractionContext context,  String applicationName, Identifier versionName,  ResponseDetails metaData );
	
/**
      * Method for performing Validate Resource operation for VERSION Inputs
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param primaryKeys Primary Keys
 	  * @param fields Fields
	 * @param metaData Meta Data
	 */
public void validateResource( T24InteractionContext context,   Identifier applicationName,Identifier primaryKeys,List<Field> fields, 
		  ResponseDetails metaData );

/**
 * Unlike validateResource, the second Identifier here is named versionName, not primaryKeys.
 * Unlike validateResource2, there is no transactionId, so callers must not assume the three
 * validate variants take the same arguments in the same order.
 */
public void validateResourceWithMetadata( T24InteractionContext context, Identifier applicationName, Identifier versionName, List<Field> fields,
		List<FieldDefinitions> fieldDefinitions, ResponseDetails metaData );

/**
      * Method for performing Validate Resource operation for VERSION Inputs
	 * @param context Context Details
	 * @param applicationName Application name
	 * @param primaryKeys Primary Keys
 	  * @param fields Fields
	 * @param fieldDefinitions Field definitions
	 * @param transactionId Transaction ID
	 * @param metaData Meta Data
	 */
public void validateResource2( T24InteractionContext context,   Identifier applicationName,Identifier primaryKeys,List<Field> fields, 
		List<FieldDefinitions> fieldDefinitions, Identifier transactionId,  ResponseDetails metaData );



/**
      * Method for performing Fetching Enrichments
	 * @param enrichment_name Enrichment name
	 * @param enrichment_field_name Enrichment field name
	 * @param fields Fields
 	 * @param error Errors
	 * @param responseDetails Response details
	 */
public void getEnrichments( String enrichment_name, Identifier enrichment_field_name, List<Field> fields, List<Field> error, ResponseDetails responseDetails);

/**
 * The only method here whose output target is a single Field, not a list. Callers pass in the
 * enrichedField instance they want populated.
 */
public void getEnrichment( String enrichment, String enrichmentName, String value1, Field enrichedField, ResponseDetails metaData );

/**
 * Uses aaName rather than a primary key. contextFields carries the caller's fields into the call,
 * and any outcome comes back through metaData.
 */
public void getNewDeal(T24InteractionContext context, Identifier applicationName, Identifier aaName, List<Field> contextFields, ResponseDetails metaData);

/**
 * Takes no interaction context, unlike most resource operations. The etag is passed as an
 * Identifier argument, so the caller supplies the holder that receives or compares it.
 */
public void getEtag(Identifier applicationName, Identifier resourceId, Identifier transactionId, Identifier etag, ResponseDetails metaData);

/**
 * Same shape as the WithMetadata operations, with no transactionId. fieldDefinitions is the list
 * the runtime metadata is delivered through.
 */
public void getRunTimeMetaData(T24InteractionContext context, Identifier applicationName, Identifier resourceId, List<Field> contextFields, List<FieldDefinitions> fieldDefinitions, ResponseDetails metaData);

/**
 * Keyed by a productId String and an activityType, not an application name. Results arrive in the
 * arrangementDetails, arrangementConditions and errorOrOverride lists.
 */
public void getBulkNewDeal(T24InteractionContext context, String productId, Identifier activityType,
		List<Field> contextFields, List<AAPropertyDetail> arrangementDetails,
		List<AAPropertyField> arrangementConditions, List<FieldDefinitionsBulk> errorOrOverride,
		ResponseDetails responseDetails);

/**
 * Same parameter list as getBulkNewDeal, so the two are interchangeable at call sites. Only the
 * method name tells them apart.
 */
public void getBulkRunTimeMetaData(T24InteractionContext context, String productId, Identifier activityType,
		List<Field> contextFields, List<AAPropertyDetail> arrangementDetails,
		List<AAPropertyField> arrangementConditions, List<FieldDefinitionsBulk> errorOrOverride, ResponseDetails responseDetails);

/**
 * Keyed by productId as a String. Compare inputResourceAA2, which takes an applicationName
 * Identifier in that position; passing one where the other is expected will not compile.
 */
public void inputResourceAA(T24InteractionContext context, String productId, Identifier aaName,
		List<Field> contextFields, List<AAPropertyDetail> arrangementDetails,
		List<AAPropertyField> arrangementConditions, Identifier transactionId, List<FieldDefinitionsBulk> errorOrOverride,
		ResponseDetails responseDetails);

/**
 * Differs from inputResourceAA only in its second parameter, an applicationName Identifier instead
 * of a productId String.
 */
public void inputResourceAA2(T24InteractionContext context, Identifier applicationName, Identifier aaName,
		List<Field> contextFields, List<AAPropertyDetail> arrangementDetails,
		List<AAPropertyField> arrangementConditions, Identifier transactionId, List<FieldDefinitionsBulk> errorOrOverride,
		ResponseDetails responseDetails);

/**
 * Has no transactionId. Use validateResourceAA2 when a transaction reference must accompany the
 * validation.
 */
public void validateResourceAA(T24InteractionContext context, String productId, Identifier aaName,
		List<Field> contextFields, List<AAPropertyDetail> arrangementDetails,
		List<AAPropertyField> arrangementConditions, List<FieldDefinitionsBulk> errorOrOverride,
		ResponseDetails responseDetails);

/**
 * Same as validateResourceAA, with a transactionId inserted before errorOrOverride. Argument order
 * matters here, because errorOrOverride shifts one place to the right.
 */
public void validateResourceAA2(T24InteractionContext context, String productId, Identifier aaName,
		List<Field> contextFields, List<AAPropertyDetail> arrangementDetails,
		List<AAPropertyField> arrangementConditions, Identifier transactionId, List<FieldDefinitionsBulk> errorOrOverride,
		ResponseDetails responseDetails);

/**
 * Reads an arrangement. Details and conditions come back in the two lists, and problems come back
 * in errorOverview.
 */
public void getResourceAA(T24InteractionContext context, String productId, Identifier aaName,
		List<AAPropertyDetail> arrangementDetails, List<AAPropertyField> arrangementConditions,
		List<FieldDefinitionsBulk> errorOverview, ResponseDetails responseDetails);

/**
 * Same as getResourceAA, plus a transactionId placed after errorOverview. This is a different
 * position from the other AA2 variants, where it comes before the error list.
 */
public void getResourceAA2(T24InteractionContext context, String productId, Identifier aaName,
		List<AAPropertyDetail> arrangementDetails, List<AAPropertyField> arrangementConditions,
		List<FieldDefinitionsBulk> errorOverview, Identifier transactionId, ResponseDetails responseDetails);

/**
 * Same parameter list as inputResourceAA, keyed by productId String.
 */
public void holdResourceAA(T24InteractionContext context, String productId, Identifier aaName,
		List<Field> contextFields, List<AAPropertyDetail> arrangementDetails,
		List<AAPropertyField> arrangementConditions, Identifier transactionId, List<FieldDefinitionsBulk> errorOrOverride,
		ResponseDetails responseDetails);

/**
 * Same parameter list as holdResourceAA. Only the operation name differs.
 */
public void reverseResourceAA(T24InteractionContext context, String productId, Identifier aaName,
		List<Field> contextFields, List<AAPropertyDetail> arrangementDetails,
		List<AAPropertyField> arrangementConditions, Identifier transactionId, List<FieldDefinitionsBulk> errorOrOverride,
		ResponseDetails responseDetails);

/**
 * contextFields is the list the copied fields are exchanged through.
 */
public void copyResource(T24InteractionContext context, Identifier applicationName, Identifier transactionId, List<Field> contextFields, ResponseDetails metaData);

/**
 * The counterpart of copyResource. The pasted content is returned through returnFields and
 * fieldDefinitions.
 */
public void pasteResource(T24InteractionContext context,Identifier applicationName, Identifier transactionId, List<Field> returnFields, List<FieldDefinitions> fieldDefinitions, ResponseDetails metaData);

/**
 * Both the application names and the transaction ids are lists. This signature does not enforce
 * any pairing between them.
 */
public void getDealSlips(List<String> applicationName, List<Identifier> transactionId, ResponseDetails metaData);

/**
 * Takes no interaction context. It identifies the record only by application name and transaction
 * id.
 */
public void getDePreview(Identifier applicationName, Identifier transactionId, ResponseDetails metaData);

/**
 * Takes its application name as a String, while most methods here use Identifier.
 */
public void getPrintServer(QueryDetails queryDetails, String applicationName, ResponseDetails metaData);

/**
 * Takes a file path as a String, not a record identifier.
 */
public void printEnquiryReport(Identifier applicationName, String xmlFilePath, ResponseDetails metaData);

/**
 * Same shape as validateResource, without the WithMetadata field definitions.
 */
public void previewResource(T24InteractionContext context, Identifier applicationName, Identifier resourceId, List<Field> fields, ResponseDetails metaData);

/**
 * Adds a fieldDefinitions list to previewResource. Otherwise it takes the same arguments in the
 * same order.
 */
public void previewResourceWithMetadata(T24InteractionContext context, Identifier applicationName, Identifier resourceId, List<Field> fields, List<FieldDefinitions> fieldDefinitions, ResponseDetails metaData);

/**
 * Has the same signature as getChangesAA. changedFields is where the differences are returned.
 */
public void getChanges(T24InteractionContext context, String productId, Identifier aaName,List<ChangedField> changedFields, ResponseDetails responseDetails);

/**
 * Signature is identical to getChanges, so a swap between the two compiles silently.
 */
public void getChangesAA(T24InteractionContext context, String productId, Identifier aaName,List<ChangedField> changedFields, ResponseDetails responseDetails);

/**
 * Keyed by two Identifiers, an enquiry and a view within it.
 */
public void getEnquiryReport(Identifier enquiryId, Identifier enquiryViewId, ResponseDetails metaData);

/**
 * sManyFields is a single CompanyMnemonicsForView object, not a list. The mnemonics found for the
 * view are reported through it.
 */
public void getCompanyMnemonicForDF(ViewContext viewContext, CompanyMnemonicsForView sManyFields, ResponseDetails metaData);

/**
 * listOfFlex is an output list of Strings filled for the given enquiry.
 */
public void getRelFileForApplication(Identifier enquiryId, List<String>listOfFlex, ResponseDetails response);

/**
 * Takes no interaction context. Whether verification is allowed can only be reported through
 * metaData, since the method returns void.
 */
public void getVerifyAllowed(Identifier applicationName, Identifier transactionId, ResponseDetails metaData);



}
