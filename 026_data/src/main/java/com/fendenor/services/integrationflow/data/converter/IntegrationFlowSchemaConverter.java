/*
 * Converts an IntegrationFlowSchema data object to and from three dynamic-array forms: jVar,
 * jVarClient and JDynArray. Each of its nine fields keeps a fixed 1-based position in every form:
 * three strings at 1 to 3, three string lists at 4 to 6, and three nested SchemaDocument values at
 * 7 to 9. Each nested document is handed to a new SchemaDocumentConverter for that position. The
 * converter also holds its own copy of the nine fields; dataToConverter and dataFromConverter copy
 * between it and a data object, and the list and array overloads loop over them so each element
 * gets its own attribute or value. Overloads taking index work one level down, and the
 * single-object overloads taking multiValuedIndex fill only the three strings and then throw
 * InvalidNestLevelException. Reading overloads that fill a data object reuse this converter's list
 * fields as working storage, so concurrent calls on one instance would share those lists.
 */
package com.fendenor.services.integrationflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.services.integrationflow.data.SchemaDocument;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.fendenor.tafj.common.jVarFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the three object interfaces through the get(...) factories at the end of the class.
 * The list and array readers pass a new, empty converter to the utility classes alongside the
 * target collection.
 */
public class IntegrationFlowSchemaConverter implements JVarObject, JVarClientObject, JDynObject {

	/**
	 * Fixed positions of each field, shared by every reader and writer in all three forms.
	 * Renumbering one changes the layout that both the to and the from methods expect, so any data
	 * written before the change would be read into the wrong fields. The numbering starts at 1,
	 * which matches the i + 1 used when list elements are written.
	 */
	final int SCHEMA_INDEX = 1; 
	final int SCHEMANAME_INDEX = 2; 
	final int TARGETNAMESPACE_INDEX = 3; 
	final int IMPORTEDNAMESPACES_INDEX = 4; 
	final int IMPORTEDSCHEMANAMES_INDEX = 5; 
	final int IMPORTEDSCHEMADOCUMENTS_INDEX = 6; 
	final int BATCHSCHEMA_INDEX = 7; 
	final int MULTISCHEMA_INDEX = 8; 
	final int BATCHMULTISCHEMA_INDEX = 9; 
		
	private String schema; 
	private String schemaName; 
	private String targetNamespace; 
	/**
	 * The three list fields are assigned only in init(). After that, the setters and readers clear
	 * and refill the same ArrayList instances in place, so they are never null once a constructor
	 * has run.
	 */
	private List<String> importedNamespaces; 
	private List<String> importedSchemaNames; 
	private List<String> importedSchemaDocuments; 
	/**
	 * The document fields start as new, empty SchemaDocument instances. Setters replace the
	 * reference, while the from* readers fill whichever instance is currently held.
	 */
	private SchemaDocument batchSchema; 
	private SchemaDocument multiSchema; 
	private SchemaDocument batchMultiSchema; 
	
	/**
	 * Gives every field a non-null default: empty strings, empty lists and three new documents.
	 * Each constructor calls this first, because the readers fill the lists and documents in place
	 * and would otherwise have nothing to write into.
	 */
	private void init() {
		this.schema = "";
		this.schemaName = "";
		this.targetNamespace = "";
		this.importedNamespaces = new ArrayList<String>();
		this.importedSchemaNames = new ArrayList<String>();
		this.importedSchemaDocuments = new ArrayList<String>();
		this.batchSchema = new SchemaDocument();
		this.multiSchema = new SchemaDocument();
		this.batchMultiSchema = new SchemaDocument();
	}
	
	/**
	 * Gives a converter holding only the init() defaults. The get(...) factories return one of
	 * these when handed null, and the list and array readers pass one to the utility classes.
	 */
	public IntegrationFlowSchemaConverter() {
		init();
	}
	
	/**
	 * init() must run before fromJVar, because fromJVar appends into the existing lists and fills
	 * the existing documents. Any InvalidNestLevelException from the read leaves the constructor
	 * without an object.
	 */
	public IntegrationFlowSchemaConverter(final jVar jVar) throws InvalidNestLevelException {
		init();
		fromJVar(jVar);
	}
	
	public IntegrationFlowSchemaConverter(final jVarClient jVarClient) throws InvalidNestLevelException {
		init();
		fromJVarClient(jVarClient);
	}
	
	public IntegrationFlowSchemaConverter(final JDynArray jDynArray) throws InvalidNestLevelException {
		init();
		fromJDyn(jDynArray);
	}
	
	public String getSchema() {
		return schema;
	}
	
	public String getSchemaName() {
		return schemaName;
	}
	
	public String getTargetNamespace() {
		return targetNamespace;
	}
	
	/**
	 * Returns a new array built from the list, so writing into the returned array does not change
	 * the converter. An empty list gives a zero-length array, not null.
	 */
	public String[] getImportedNamespaces() {
		return this.importedNamespaces.toArray(new String[0]);
	}
	
	public String[] getImportedSchemaNames() {
		return this.importedSchemaNames.toArray(new String[0]);
	}
	
	public String[] getImportedSchemaDocuments() {
		return this.importedSchemaDocuments.toArray(new String[0]);
	}
	
	/**
	 * Returns the held instance itself, so changes made through it show up in later toJVar,
	 * toJVarClient and toJDyn output from this converter.
	 */
	public SchemaDocument getBatchSchema() {
		return batchSchema;
	}
	
	public SchemaDocument getMultiSchema() {
		return multiSchema;
	}
	
	public SchemaDocument getBatchMultiSchema() {
		return batchMultiSchema;
	}
	
	public void setSchema(final String newSchema) {
		this.schema = newSchema;
	}
	
	public void setSchemaName(final String newSchemaName) {
		this.schemaName = newSchemaName;
	}
	
	public void setTargetNamespace(final String newTargetNamespace) {
		this.targetNamespace = newTargetNamespace;
	}
	
	/**
	 * Clears the list and then copies the array in, keeping order and duplicates. The readers pass
	 * this same list's own toArray() result here, and that works because the argument is evaluated
	 * into a new array before clear() runs. A null array leaves the list already cleared and then
	 * fails with NullPointerException inside Collections.addAll.
	 */
	public void setImportedNamespaces(final String[] newImportedNamespaces) {
		this.importedNamespaces.clear();
		Collections.addAll(this.importedNamespaces, newImportedNamespaces);
	}
	
	public void setImportedSchemaNames(final String[] newImportedSchemaNames) {
		this.importedSchemaNames.clear();
		Collections.addAll(this.importedSchemaNames, newImportedSchemaNames);
	}
	
	public void setImportedSchemaDocuments(final String[] newImportedSchemaDocuments) {
		this.importedSchemaDocuments.clear();
		Collections.addAll(this.importedSchemaDocuments, newImportedSchemaDocuments);
	}
	
	/**
	 * Stores the reference without copying, so the caller and this converter share one document
	 * from here on.
	 */
	public void setBatchSchema(final SchemaDocument newBatchSchema) {
		this.batchSchema = newBatchSchema;
	}
	
	public void setMultiSchema(final SchemaDocument newMultiSchema) {
		this.multiSchema = newMultiSchema;
	}
	
	public void setBatchMultiSchema(final SchemaDocument newBatchMultiSchema) {
		this.batchMultiSchema = newBatchMultiSchema;
	}
	
	/**
	 * Works on the converter passed in, not on this one. The three lists are copied element by
	 * element through the setters. The documents are stored as the very instances the data
	 * object's getters return, so the converter and the data object may share them.
	 */
	public void dataToConverter(final IntegrationFlowSchema integrationFlowSchema, final IntegrationFlowSchemaConverter integrationFlowSchemaConverter) throws InvalidNestLevelException {
		integrationFlowSchemaConverter.setSchema(integrationFlowSchema.getSchema());
		integrationFlowSchemaConverter.setSchemaName(integrationFlowSchema.getSchemaName());
		integrationFlowSchemaConverter.setTargetNamespace(integrationFlowSchema.getTargetNamespace());
		integrationFlowSchemaConverter.setImportedNamespaces(integrationFlowSchema.getImportedNamespaces());
		integrationFlowSchemaConverter.setImportedSchemaNames(integrationFlowSchema.getImportedSchemaNames());
		integrationFlowSchemaConverter.setImportedSchemaDocuments(integrationFlowSchema.getImportedSchemaDocuments());
		integrationFlowSchemaConverter.setBatchSchema(integrationFlowSchema.getBatchSchema());
		integrationFlowSchemaConverter.setMultiSchema(integrationFlowSchema.getMultiSchema());
		integrationFlowSchemaConverter.setBatchMultiSchema(integrationFlowSchema.getBatchMultiSchema());
	}
	
	/**
	 * Copies the converter's fields into the data object. The data object receives new arrays from
	 * the list getters, so it does not share the converter's lists, but it does receive the
	 * converter's document instances themselves.
	 */
	public void dataFromConverter(final IntegrationFlowSchemaConverter integrationFlowSchemaConverter, final IntegrationFlowSchema integrationFlowSchema) throws InvalidNestLevelException {
		integrationFlowSchema.setSchema(integrationFlowSchemaConverter.getSchema());
		integrationFlowSchema.setSchemaName(integrationFlowSchemaConverter.getSchemaName());
		integrationFlowSchema.setTargetNamespace(integrationFlowSchemaConverter.getTargetNamespace());
		integrationFlowSchema.setImportedNamespaces(integrationFlowSchemaConverter.getImportedNamespaces());
		integrationFlowSchema.setImportedSchemaNames(integrationFlowSchemaConverter.getImportedSchemaNames());
		integrationFlowSchema.setImportedSchemaDocuments(integrationFlowSchemaConverter.getImportedSchemaDocuments());
		integrationFlowSchema.setBatchSchema(integrationFlowSchemaConverter.getBatchSchema());
		integrationFlowSchema.setMultiSchema(integrationFlowSchemaConverter.getMultiSchema());
		integrationFlowSchema.setBatchMultiSchema(integrationFlowSchemaConverter.getBatchMultiSchema());
	}
	
	/**
	 * Appends one new converter per element in source order and never clears the target list, so
	 * entries already in it stay in front. An empty source adds nothing.
	 */
	public void dataListToConverterList(final List<IntegrationFlowSchema> integrationFlowSchemaList, final List<IntegrationFlowSchemaConverter> integrationFlowSchemaConverterList) throws InvalidNestLevelException {
		for (int i = 0; i < integrationFlowSchemaList.size(); i++) {
			final IntegrationFlowSchemaConverter integrationFlowSchemaConverter = new IntegrationFlowSchemaConverter();
			dataToConverter(integrationFlowSchemaList.get(i), integrationFlowSchemaConverter);
			integrationFlowSchemaConverterList.add(integrationFlowSchemaConverter);
		}
	}
	
	public void dataListFromConverterList(final List<IntegrationFlowSchemaConverter> integrationFlowSchemaConverterList, final List<IntegrationFlowSchema> integrationFlowSchemaList) throws InvalidNestLevelException {
		for (int i = 0; i < integrationFlowSchemaConverterList.size(); i++) {
			final IntegrationFlowSchema integrationFlowSchema = new IntegrationFlowSchema();
			dataFromConverter(integrationFlowSchemaConverterList.get(i), integrationFlowSchema);
			integrationFlowSchemaList.add(integrationFlowSchema);
		}
	}
	
	/**
	 * Writes slot i of the target for each slot i of the source, so the target must be at least as
	 * long as the source. For a source of 3 and a target of 2, slots 0 and 1 are filled and then i
	 * = 2 throws ArrayIndexOutOfBoundsException, leaving those two slots already set.
	 */
	public void dataArrayToConverterArray(final IntegrationFlowSchema[] integrationFlowSchemaArray, final IntegrationFlowSchemaConverter[] integrationFlowSchemaConverterArray) throws InvalidNestLevelException {
		for (int i = 0; i < integrationFlowSchemaArray.length; i++) {
			final IntegrationFlowSchemaConverter integrationFlowSchemaConverter = new IntegrationFlowSchemaConverter();
			dataToConverter(integrationFlowSchemaArray[i], integrationFlowSchemaConverter);
			integrationFlowSchemaConverterArray[i] = integrationFlowSchemaConverter;
		}
	}
	
	/**
	 * Creates a new data object per slot. As with the forward copy, a target shorter than the
	 * source fails with ArrayIndexOutOfBoundsException partway through, after earlier slots are
	 * already filled.
	 */
	public void dataArrayFromConverterArray(final IntegrationFlowSchemaConverter[] integrationFlowSchemaConverterArray, final IntegrationFlowSchema[] integrationFlowSchemaArray) throws InvalidNestLevelException {
		for (int i = 0; i < integrationFlowSchemaConverterArray.length; i++) {
			final IntegrationFlowSchema integrationFlowSchema = new IntegrationFlowSchema();
			dataFromConverter(integrationFlowSchemaConverterArray[i], integrationFlowSchema);
			integrationFlowSchemaArray[i] = integrationFlowSchema;
		}
	}
	
	/**
	 * Fills this converter's own fields. Unlike the overloads that take a data object, nothing is
	 * cleared before getStringList runs. When this is reached through the constructor the lists
	 * are still empty from init(), so they end up holding only what was read.
	 */
	public void fromJVar(final jVar jVar) throws InvalidNestLevelException {
		final JVarUtils jVarUtils = new JVarUtils();
		setSchema(jVarUtils.getString(jVar, SCHEMA_INDEX));
		setSchemaName(jVarUtils.getString(jVar, SCHEMANAME_INDEX));
		setTargetNamespace(jVarUtils.getString(jVar, TARGETNAMESPACE_INDEX));
		// Reads the list at position 4 into the field, then passes it back through the setter.
		// Because toArray() is evaluated before the setter clears the list, the contents survive
		// unchanged; the same pattern follows at positions 5 and 6.
		jVarUtils.getStringList(jVar, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
		setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
		jVarUtils.getStringList(jVar, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
		setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
		jVarUtils.getStringList(jVar, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
		setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
		
		// The document is filled in place by SchemaDocumentConverter at position 7. Handing it to
		// the setter only stores the same reference again. The same holds for positions 8 and 9
		// below.
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objbatchSchemaSchemaDocumentConverter.fromJVar(this.batchSchema, jVar, BATCHSCHEMA_INDEX);
		setBatchSchema(this.batchSchema);
		
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objmultiSchemaSchemaDocumentConverter.fromJVar(this.multiSchema, jVar, MULTISCHEMA_INDEX);
		setMultiSchema(this.multiSchema);
		
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objbatchMultiSchemaSchemaDocumentConverter.fromJVar(this.batchMultiSchema, jVar, BATCHMULTISCHEMA_INDEX);
		setBatchMultiSchema(this.batchMultiSchema);
	}
		
	/**
	 * Reads into the given data object, but this converter's own lists serve as scratch space. The
	 * target gets three new SchemaDocument instances.
	 */
	public void fromJVar(final IntegrationFlowSchema integrationFlowSchema, final jVar jVar) throws InvalidNestLevelException {
		// The three strings go straight into the target, so this converter's own schema,
		// schemaName and targetNamespace fields are left unchanged by this call.
		final JVarUtils jVarUtils = new JVarUtils();
		integrationFlowSchema.setSchema(jVarUtils.getString(jVar, SCHEMA_INDEX));
		integrationFlowSchema.setSchemaName(jVarUtils.getString(jVar, SCHEMANAME_INDEX));
		integrationFlowSchema.setTargetNamespace(jVarUtils.getString(jVar, TARGETNAMESPACE_INDEX));
		// Cleared first, so the list holds only what this read adds. Otherwise entries left by an
		// earlier call on the same converter, or by its constructor, could be carried into this
		// target.
		importedNamespaces.clear();
		jVarUtils.getStringList(jVar, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
		integrationFlowSchema.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
		importedSchemaNames.clear();
		jVarUtils.getStringList(jVar, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
		integrationFlowSchema.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
		importedSchemaDocuments.clear();
		jVarUtils.getStringList(jVar, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
		integrationFlowSchema.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		// A new document is made for each target, so objects filled by the same converter never
		// share a document with each other or with this converter's own fields.
		final SchemaDocument batchSchema = new SchemaDocument();
		objbatchSchemaSchemaDocumentConverter.fromJVar(batchSchema, jVar, BATCHSCHEMA_INDEX);
		integrationFlowSchema.setBatchSchema(batchSchema);
		
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument multiSchema = new SchemaDocument();
		objmultiSchemaSchemaDocumentConverter.fromJVar(multiSchema, jVar, MULTISCHEMA_INDEX);
		integrationFlowSchema.setMultiSchema(multiSchema);
		
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument batchMultiSchema = new SchemaDocument();
		objbatchMultiSchemaSchemaDocumentConverter.fromJVar(batchMultiSchema, jVar, BATCHMULTISCHEMA_INDEX);
		integrationFlowSchema.setBatchMultiSchema(batchMultiSchema);
	}
	
	/**
	 * Reads each field at position FIELD under attribute index, one level down from the
	 * two-argument form. For index 2, the schema comes from (2, 1) and targetNamespace from (2,
	 * 3), and the batch document is read by SchemaDocumentConverter at (2, 7).
	 */
	public void fromJVar(final IntegrationFlowSchema integrationFlowSchema, final jVar jVar, final int index) throws InvalidNestLevelException {
		final JVarUtils jVarUtils = new JVarUtils();
		integrationFlowSchema.setSchema(jVarUtils.getString(jVar, index, SCHEMA_INDEX));
		integrationFlowSchema.setSchemaName(jVarUtils.getString(jVar, index, SCHEMANAME_INDEX));
		integrationFlowSchema.setTargetNamespace(jVarUtils.getString(jVar, index, TARGETNAMESPACE_INDEX));
		importedNamespaces.clear();
		jVarUtils.getStringList(jVar, index, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
		integrationFlowSchema.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
		importedSchemaNames.clear();
		jVarUtils.getStringList(jVar, index, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
		integrationFlowSchema.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
		importedSchemaDocuments.clear();
		jVarUtils.getStringList(jVar, index, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
		integrationFlowSchema.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument batchSchema = new SchemaDocument();
		objbatchSchemaSchemaDocumentConverter.fromJVar(batchSchema, jVar, index, BATCHSCHEMA_INDEX);
		integrationFlowSchema.setBatchSchema(batchSchema);
		
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument multiSchema = new SchemaDocument();
		objmultiSchemaSchemaDocumentConverter.fromJVar(multiSchema, jVar, index, MULTISCHEMA_INDEX);
		integrationFlowSchema.setMultiSchema(multiSchema);
		
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument batchMultiSchema = new SchemaDocument();
		objbatchMultiSchemaSchemaDocumentConverter.fromJVar(batchMultiSchema, jVar, index, BATCHMULTISCHEMA_INDEX);
		integrationFlowSchema.setBatchMultiSchema(batchMultiSchema);
	}
	
	/**
	 * Sets the three strings from (index, multiValuedIndex, FIELD) and then always throws. The
	 * target is left partly updated: it has the new strings, while its lists and documents keep
	 * their previous values.
	 */
	public void fromJVar(final IntegrationFlowSchema integrationFlowSchema, final jVar jVar, final int index, final int multiValuedIndex) throws InvalidNestLevelException {
		final JVarUtils jVarUtils = new JVarUtils();
		integrationFlowSchema.setSchema(jVarUtils.getString(jVar, index, multiValuedIndex, SCHEMA_INDEX));
		integrationFlowSchema.setSchemaName(jVarUtils.getString(jVar, index, multiValuedIndex, SCHEMANAME_INDEX));
		integrationFlowSchema.setTargetNamespace(jVarUtils.getString(jVar, index, multiValuedIndex, TARGETNAMESPACE_INDEX));
		
		// Always reached, so this overload never returns normally. Callers must expect
		// InvalidNestLevelException after the strings have been written.
		illegalNestLevel("importedNamespaces of type List<String> can not be converted from single sub-value");
	}
	
	/**
	 * getJVarObjectList fills a temporary converter list, using the empty converter passed
	 * alongside it. Each converter is then copied into a new data object and appended to the
	 * caller's list, so the list's existing entries are kept.
	 */
	public void fromJVar(final List<IntegrationFlowSchema> integrationFlowSchemaList, final jVar jVar) throws InvalidNestLevelException {
		final JVarUtils jVarUtils = new JVarUtils();
		final List<IntegrationFlowSchemaConverter> integrationFlowSchemaConverterList = new ArrayList<IntegrationFlowSchemaConverter>();
		jVarUtils.getJVarObjectList(jVar, integrationFlowSchemaConverterList, new IntegrationFlowSchemaConverter());
		dataListFromConverterList(integrationFlowSchemaConverterList, integrationFlowSchemaList);
	}
	
	/**
	 * Same as the previous overload, but the list is read from under attribute index instead of
	 * from the top level.
	 */
	public void fromJVar(final List<IntegrationFlowSchema> integrationFlowSchemaList, final jVar jVar, final int index) throws InvalidNestLevelException {
		final JVarUtils jVarUtils = new JVarUtils();
		final List<IntegrationFlowSchemaConverter> integrationFlowSchemaConverterList = new ArrayList<IntegrationFlowSchemaConverter>();
		jVarUtils.getJVarObjectList(jVar, index, integrationFlowSchemaConverterList, new IntegrationFlowSchemaConverter());
		dataListFromConverterList(integrationFlowSchemaConverterList, integrationFlowSchemaList);
	}
	
	/**
	 * The temporary array is sized from the number of attributes in the jVar. The caller's array
	 * must be at least that long, or dataArrayFromConverterArray fails with
	 * ArrayIndexOutOfBoundsException.
	 */
	public void fromJVar(final IntegrationFlowSchema[] integrationFlowSchemaArray, final jVar jVar) throws InvalidNestLevelException {
		final JVarUtils jVarUtils = new JVarUtils();
		final IntegrationFlowSchemaConverter[] integrationFlowSchemaConverterArray = new IntegrationFlowSchemaConverter[jVarUtils.getNumberOfAttributes(jVar)];
		jVarUtils.getJVarObjectArray(jVar, integrationFlowSchemaConverterArray, new IntegrationFlowSchemaConverter());
		dataArrayFromConverterArray(integrationFlowSchemaConverterArray, integrationFlowSchemaArray);
	}
	
	/**
	 * Sized from the number of values under attribute index. With 4 values the caller's array
	 * needs at least 4 slots.
	 */
	public void fromJVar(final IntegrationFlowSchema[] integrationFlowSchemaArray, final jVar jVar, final int index) throws InvalidNestLevelException {
		final JVarUtils jVarUtils = new JVarUtils();
		final IntegrationFlowSchemaConverter[] integrationFlowSchemaConverterArray = new IntegrationFlowSchemaConverter[jVarUtils.getNumberOfValues(jVar, index)];
		jVarUtils.getJVarObjectArray(jVar, index, integrationFlowSchemaConverterArray, new IntegrationFlowSchemaConverter());
		dataArrayFromConverterArray(integrationFlowSchemaConverterArray, integrationFlowSchemaArray);
	}
	
	/**
	 * Builds the jVar from this converter's own fields. The lists are handed over as they are.
	 * Each document is converted into its own jVar by a SchemaDocumentConverter, and that result
	 * is stored at position 7, 8 or 9.
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		final JVarUtils jVarUtils = new JVarUtils();
		final jVar jVar = jVarFactory.get();
		jVarUtils.setValue(jVar, SCHEMA_INDEX, schema);
		jVarUtils.setValue(jVar, SCHEMANAME_INDEX, schemaName);
		jVarUtils.setValue(jVar, TARGETNAMESPACE_INDEX, targetNamespace);
		jVarUtils.setValue(jVar, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
		jVarUtils.setValue(jVar, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
		jVarUtils.setValue(jVar, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
		final SchemaDocumentConverter batchSchemaConverterObj = new SchemaDocumentConverter();
		jVarUtils.setValue(jVar, BATCHSCHEMA_INDEX, batchSchemaConverterObj.toJVar(batchSchema));
		final SchemaDocumentConverter multiSchemaConverterObj = new SchemaDocumentConverter();
		jVarUtils.setValue(jVar, MULTISCHEMA_INDEX, multiSchemaConverterObj.toJVar(multiSchema));
		final SchemaDocumentConverter batchMultiSchemaConverterObj = new SchemaDocumentConverter();
		jVarUtils.setValue(jVar, BATCHMULTISCHEMA_INDEX, batchMultiSchemaConverterObj.toJVar(batchMultiSchema));
		return jVar;
	}
	
	/**
	 * Same layout as the no-argument form, but read from the data object. Arrays.asList wraps each
	 * getter's array without copying it, and a null array from a getter fails there with
	 * NullPointerException.
	 */
	public jVar toJVar(final IntegrationFlowSchema integrationFlowSchema) throws InvalidNestLevelException {
		final JVarUtils jVarUtils = new JVarUtils();
		final jVar jVar = jVarFactory.get();
		jVarUtils.setValue(jVar, SCHEMA_INDEX, integrationFlowSchema.getSchema());
		jVarUtils.setValue(jVar, SCHEMANAME_INDEX, integrationFlowSchema.getSchemaName());
		jVarUtils.setValue(jVar, TARGETNAMESPACE_INDEX, integrationFlowSchema.getTargetNamespace());
		jVarUtils.setValue(jVar, IMPORTEDNAMESPACES_INDEX, Arrays.asList(integrationFlowSchema.getImportedNamespaces()));
		jVarUtils.setValue(jVar, IMPORTEDSCHEMANAMES_INDEX, Arrays.asList(integrationFlowSchema.getImportedSchemaNames()));
		jVarUtils.setValue(jVar, IMPORTEDSCHEMADOCUMENTS_INDEX, Arrays.asList(integrationFlowSchema.getImportedSchemaDocuments()));
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		jVarUtils.setValue(jVar, BATCHSCHEMA_INDEX, objbatchSchemaSchemaDocumentConverter.toJVar(integrationFlowSchema.getBatchSchema()));
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		jVarUtils.setValue(jVar, MULTISCHEMA_INDEX, objmultiSchemaSchemaDocumentConverter.toJVar(integrationFlowSchema.getMultiSchema()));
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		jVarUtils.setValue(jVar, BATCHMULTISCHEMA_INDEX, objbatchMultiSchemaSchemaDocumentConverter.toJVar(integrationFlowSchema.getBatchMultiSchema()));
		return jVar;
	}
	
	/**
	 * Each element passes through a new converter and is stored as a whole at attribute i + 1. A
	 * list of 3 fills attributes 1, 2 and 3, and an empty list returns the jVar from
	 * jVarFactory.get() with nothing set.
	 */
	public jVar toJVar(final List<IntegrationFlowSchema> integrationFlowSchemaList) throws InvalidNestLevelException {
		final JVarUtils jVarUtils = new JVarUtils();
		final jVar jVar = jVarFactory.get();
		for (int i = 0; i < integrationFlowSchemaList.size(); i++) {
			final IntegrationFlowSchemaConverter integrationFlowSchemaConverter = new IntegrationFlowSchemaConverter();
			dataToConverter(integrationFlowSchemaList.get(i), integrationFlowSchemaConverter);
			jVarUtils.setValue(jVar, (i + 1), integrationFlowSchemaConverter);
		}
		return jVar;
	}
	
	/**
	 * The array form of the list writer: element 0 goes to attribute 1, and so on. A null slot in
	 * the array would reach dataToConverter as a null data object.
	 */
	public jVar toJVar(final IntegrationFlowSchema[] integrationFlowSchemaArray) throws InvalidNestLevelException {
		final JVarUtils jVarUtils = new JVarUtils();
		final jVar jVar = jVarFactory.get();
		for (int i = 0; i < integrationFlowSchemaArray.length; i++) {
			final IntegrationFlowSchemaConverter integrationFlowSchemaConverter = new IntegrationFlowSchemaConverter();
			dataToConverter(integrationFlowSchemaArray[i], integrationFlowSchemaConverter);
			jVarUtils.setValue(jVar, (i + 1), integrationFlowSchemaConverter);
		}
		return jVar;
	}
	
	/**
	 * A null jVar gives a converter with the init() defaults; otherwise the jVar is read through
	 * the jVar constructor.
	 */
	public JVarObject get(final jVar jVar) throws InvalidNestLevelException {
		if (jVar == null) {
			return new IntegrationFlowSchemaConverter();
		} else
			return new IntegrationFlowSchemaConverter(jVar);
	}
	/**
	 * Mirrors fromJVar(jVar) for the jVarClient form. The lists are not cleared first and rely on
	 * the empty lists from init() when reached through the constructor.
	 */
	public void fromJVarClient(final jVarClient jVarClient) throws InvalidNestLevelException {
		setSchema(JVarClientUtils.getInstance().getString(jVarClient, SCHEMA_INDEX));
		setSchemaName(JVarClientUtils.getInstance().getString(jVarClient, SCHEMANAME_INDEX));
		setTargetNamespace(JVarClientUtils.getInstance().getString(jVarClient, TARGETNAMESPACE_INDEX));
		JVarClientUtils.getInstance().getStringList(jVarClient, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
		setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jVarClient, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
		setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
		JVarClientUtils.getInstance().getStringList(jVarClient, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
		setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
		
		// The three documents are filled in place, and this converter already holds those
		// instances, so no setter call is needed afterwards, unlike the jVar and JDynArray forms.
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objbatchSchemaSchemaDocumentConverter.fromJVarClient(this.batchSchema, jVarClient, BATCHSCHEMA_INDEX);
		
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objmultiSchemaSchemaDocumentConverter.fromJVarClient(this.multiSchema, jVarClient, MULTISCHEMA_INDEX);
		
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objbatchMultiSchemaSchemaDocumentConverter.fromJVarClient(this.batchMultiSchema, jVarClient, BATCHMULTISCHEMA_INDEX);
	}
		
	/**
	 * As in the jVar form, this converter's lists are the scratch space, and the target gets new
	 * documents.
	 */
	public void fromJVarClient(final IntegrationFlowSchema integrationFlowSchema, final jVarClient jVarClient) throws InvalidNestLevelException {
		integrationFlowSchema.setSchema(JVarClientUtils.getInstance().getString(jVarClient, SCHEMA_INDEX));
		integrationFlowSchema.setSchemaName(JVarClientUtils.getInstance().getString(jVarClient, SCHEMANAME_INDEX));
		integrationFlowSchema.setTargetNamespace(JVarClientUtils.getInstance().getString(jVarClient, TARGETNAMESPACE_INDEX));
		// Cleared before each read because these lists are shared working storage between calls on
		// the same converter.
		importedNamespaces.clear();
		JVarClientUtils.getInstance().getStringList(jVarClient, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
		integrationFlowSchema.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
		importedSchemaNames.clear();
		JVarClientUtils.getInstance().getStringList(jVarClient, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
		integrationFlowSchema.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
		importedSchemaDocuments.clear();
		JVarClientUtils.getInstance().getStringList(jVarClient, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
		integrationFlowSchema.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		// A new document for the target, so the target does not share a document with this
		// converter.
		final SchemaDocument batchSchema = new SchemaDocument();
		objbatchSchemaSchemaDocumentConverter.fromJVarClient(batchSchema, jVarClient, BATCHSCHEMA_INDEX);
		integrationFlowSchema.setBatchSchema(batchSchema);
		
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument multiSchema = new SchemaDocument();
		objmultiSchemaSchemaDocumentConverter.fromJVarClient(multiSchema, jVarClient, MULTISCHEMA_INDEX);
		integrationFlowSchema.setMultiSchema(multiSchema);
		
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument batchMultiSchema = new SchemaDocument();
		objbatchMultiSchemaSchemaDocumentConverter.fromJVarClient(batchMultiSchema, jVarClient, BATCHMULTISCHEMA_INDEX);
		integrationFlowSchema.setBatchMultiSchema(batchMultiSchema);
	}
	
	/**
	 * Reads each field at position FIELD under attribute index. For index 3, the imported schema
	 * names come from (3, 5) and the batch-multi document from (3, 9).
	 */
	public void fromJVarClient(final IntegrationFlowSchema integrationFlowSchema, final jVarClient jVarClient, final int index) throws InvalidNestLevelException {
		integrationFlowSchema.setSchema(JVarClientUtils.getInstance().getString(jVarClient, index, SCHEMA_INDEX));
		integrationFlowSchema.setSchemaName(JVarClientUtils.getInstance().getString(jVarClient, index, SCHEMANAME_INDEX));
		integrationFlowSchema.setTargetNamespace(JVarClientUtils.getInstance().getString(jVarClient, index, TARGETNAMESPACE_INDEX));
		importedNamespaces.clear();
		JVarClientUtils.getInstance().getStringList(jVarClient, index, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
		integrationFlowSchema.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
		importedSchemaNames.clear();
		JVarClientUtils.getInstance().getStringList(jVarClient, index, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
		integrationFlowSchema.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
		importedSchemaDocuments.clear();
		JVarClientUtils.getInstance().getStringList(jVarClient, index, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
		integrationFlowSchema.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument batchSchema = new SchemaDocument();
		objbatchSchemaSchemaDocumentConverter.fromJVarClient(batchSchema, jVarClient, index, BATCHSCHEMA_INDEX);
		integrationFlowSchema.setBatchSchema(batchSchema);
		
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument multiSchema = new SchemaDocument();
		objmultiSchemaSchemaDocumentConverter.fromJVarClient(multiSchema, jVarClient, index, MULTISCHEMA_INDEX);
		integrationFlowSchema.setMultiSchema(multiSchema);
		
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument batchMultiSchema = new SchemaDocument();
		objbatchMultiSchemaSchemaDocumentConverter.fromJVarClient(batchMultiSchema, jVarClient, index, BATCHMULTISCHEMA_INDEX);
		integrationFlowSchema.setBatchMultiSchema(batchMultiSchema);
	}
	
	/**
	 * Writes the three strings from (index, multiValuedIndex, FIELD) into the target and then
	 * always throws. The target's lists and documents are not touched.
	 */
	public void fromJVarClient(final IntegrationFlowSchema integrationFlowSchema, final jVarClient jVarClient, final int index, final int multiValuedIndex) throws InvalidNestLevelException {
		integrationFlowSchema.setSchema(JVarClientUtils.getInstance().getString(jVarClient, index, multiValuedIndex, SCHEMA_INDEX));
		integrationFlowSchema.setSchemaName(JVarClientUtils.getInstance().getString(jVarClient, index, multiValuedIndex, SCHEMANAME_INDEX));
		integrationFlowSchema.setTargetNamespace(JVarClientUtils.getInstance().getString(jVarClient, index, multiValuedIndex, TARGETNAMESPACE_INDEX));
		
		// The message text differs from the one the JDynArray forms use, which matters if a caller
		// or test matches on it.
		illegalNestLevel("importedNamespaces of type List<String> can not be converted from single sub-value");
	}
	
	/**
	 * Reads the top-level entries into temporary converters and then appends new data objects to
	 * the caller's list, keeping whatever it already held.
	 */
	public void fromJVarClient(final List<IntegrationFlowSchema> integrationFlowSchemaList, final jVarClient jVarClient) throws InvalidNestLevelException {
		final List<IntegrationFlowSchemaConverter> integrationFlowSchemaConverterList = new ArrayList<IntegrationFlowSchemaConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClient, integrationFlowSchemaConverterList, new IntegrationFlowSchemaConverter());
		dataListFromConverterList(integrationFlowSchemaConverterList, integrationFlowSchemaList);
	}
	
	/**
	 * Same as the previous overload, read from under attribute index.
	 */
	public void fromJVarClient(final List<IntegrationFlowSchema> integrationFlowSchemaList, final jVarClient jVarClient, final int index) throws InvalidNestLevelException {
		final List<IntegrationFlowSchemaConverter> integrationFlowSchemaConverterList = new ArrayList<IntegrationFlowSchemaConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jVarClient, index, integrationFlowSchemaConverterList, new IntegrationFlowSchemaConverter());
		dataListFromConverterList(integrationFlowSchemaConverterList, integrationFlowSchemaList);
	}
	
	/**
	 * The temporary array is sized from the attribute count of the jVarClient, and the caller's
	 * array must have at least that many slots.
	 */
	public void fromJVarClient(final IntegrationFlowSchema[] integrationFlowSchemaArray, final jVarClient jVarClient) throws InvalidNestLevelException {
		final IntegrationFlowSchemaConverter[] integrationFlowSchemaConverterArray = new IntegrationFlowSchemaConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jVarClient)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClient, integrationFlowSchemaConverterArray, new IntegrationFlowSchemaConverter());
		dataArrayFromConverterArray(integrationFlowSchemaConverterArray, integrationFlowSchemaArray);
	}
	
	/**
	 * Sized from the number of values under attribute index; the caller's array must be at least
	 * that long.
	 */
	public void fromJVarClient(final IntegrationFlowSchema[] integrationFlowSchemaArray, final jVarClient jVarClient, final int index) throws InvalidNestLevelException {
		final IntegrationFlowSchemaConverter[] integrationFlowSchemaConverterArray = new IntegrationFlowSchemaConverter[JVarClientUtils.getInstance().getNumberOfValues(jVarClient, index)];
		JVarClientUtils.getInstance().getJVarObjectArray(jVarClient, index, integrationFlowSchemaConverterArray, new IntegrationFlowSchemaConverter());
		dataArrayFromConverterArray(integrationFlowSchemaConverterArray, integrationFlowSchemaArray);
	}
	
	/**
	 * Same layout as toJVar(), built through JVarClientUtils, with each document converted to its
	 * own jVarClient before being stored at its position.
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		final jVarClient jVarClient = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVarClient, SCHEMA_INDEX, schema);
		JVarClientUtils.getInstance().setValue(jVarClient, SCHEMANAME_INDEX, schemaName);
		JVarClientUtils.getInstance().setValue(jVarClient, TARGETNAMESPACE_INDEX, targetNamespace);
		JVarClientUtils.getInstance().setValue(jVarClient, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
		JVarClientUtils.getInstance().setValue(jVarClient, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
		JVarClientUtils.getInstance().setValue(jVarClient, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
		final SchemaDocumentConverter batchSchemaConverterObj = new SchemaDocumentConverter();
		JVarClientUtils.getInstance().setValue(jVarClient, BATCHSCHEMA_INDEX, batchSchemaConverterObj.toJVarClient(batchSchema));
		final SchemaDocumentConverter multiSchemaConverterObj = new SchemaDocumentConverter();
		JVarClientUtils.getInstance().setValue(jVarClient, MULTISCHEMA_INDEX, multiSchemaConverterObj.toJVarClient(multiSchema));
		final SchemaDocumentConverter batchMultiSchemaConverterObj = new SchemaDocumentConverter();
		JVarClientUtils.getInstance().setValue(jVarClient, BATCHMULTISCHEMA_INDEX, batchMultiSchemaConverterObj.toJVarClient(batchMultiSchema));
		return jVarClient;
	}
	
	/**
	 * Built from the data object's getters. As in the jVar form, Arrays.asList fails with
	 * NullPointerException if a list getter returns null.
	 */
	public jVarClient toJVarClient(final IntegrationFlowSchema integrationFlowSchema) throws InvalidNestLevelException {
		final jVarClient jVarClient = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jVarClient, SCHEMA_INDEX, integrationFlowSchema.getSchema());
		JVarClientUtils.getInstance().setValue(jVarClient, SCHEMANAME_INDEX, integrationFlowSchema.getSchemaName());
		JVarClientUtils.getInstance().setValue(jVarClient, TARGETNAMESPACE_INDEX, integrationFlowSchema.getTargetNamespace());
		JVarClientUtils.getInstance().setValue(jVarClient, IMPORTEDNAMESPACES_INDEX, Arrays.asList(integrationFlowSchema.getImportedNamespaces()));
		JVarClientUtils.getInstance().setValue(jVarClient, IMPORTEDSCHEMANAMES_INDEX, Arrays.asList(integrationFlowSchema.getImportedSchemaNames()));
		JVarClientUtils.getInstance().setValue(jVarClient, IMPORTEDSCHEMADOCUMENTS_INDEX, Arrays.asList(integrationFlowSchema.getImportedSchemaDocuments()));
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		JVarClientUtils.getInstance().setValue(jVarClient, BATCHSCHEMA_INDEX, objbatchSchemaSchemaDocumentConverter.toJVarClient(integrationFlowSchema.getBatchSchema()));
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		JVarClientUtils.getInstance().setValue(jVarClient, MULTISCHEMA_INDEX, objmultiSchemaSchemaDocumentConverter.toJVarClient(integrationFlowSchema.getMultiSchema()));
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		JVarClientUtils.getInstance().setValue(jVarClient, BATCHMULTISCHEMA_INDEX, objbatchMultiSchemaSchemaDocumentConverter.toJVarClient(integrationFlowSchema.getBatchMultiSchema()));
		return jVarClient;
	}
	
	/**
	 * Stores the converter for element i at attribute i + 1. An empty list returns the jVarClient
	 * from jVarClientFactory.get() with nothing set.
	 */
	public jVarClient toJVarClient(final List<IntegrationFlowSchema> integrationFlowSchemaList) throws InvalidNestLevelException {
		final jVarClient jVarClient = jVarClientFactory.get();
		for (int i = 0; i < integrationFlowSchemaList.size(); i++) {
			final IntegrationFlowSchemaConverter integrationFlowSchemaConverter = new IntegrationFlowSchemaConverter();
			dataToConverter(integrationFlowSchemaList.get(i), integrationFlowSchemaConverter);
			JVarClientUtils.getInstance().setValue(jVarClient, (i + 1), integrationFlowSchemaConverter);
		}
		return jVarClient;
	}
	
	/**
	 * Array counterpart of the list writer, with the same i + 1 placement.
	 */
	public jVarClient toJVarClient(final IntegrationFlowSchema[] integrationFlowSchemaArray) throws InvalidNestLevelException {
		final jVarClient jVarClient = jVarClientFactory.get();
		for (int i = 0; i < integrationFlowSchemaArray.length; i++) {
			final IntegrationFlowSchemaConverter integrationFlowSchemaConverter = new IntegrationFlowSchemaConverter();
			dataToConverter(integrationFlowSchemaArray[i], integrationFlowSchemaConverter);
			JVarClientUtils.getInstance().setValue(jVarClient, (i + 1), integrationFlowSchemaConverter);
		}
		return jVarClient;
	}
	
	/**
	 * A null jVarClient gives a converter with the init() defaults.
	 */
	public JVarClientObject get(final jVarClient jVarClient) throws InvalidNestLevelException {
		if (jVarClient == null) {
			return new IntegrationFlowSchemaConverter();
		} else
			return new IntegrationFlowSchemaConverter(jVarClient);
	}
	/**
	 * Mirrors fromJVar(jVar) for JDynArray. The lists are filled without a clear(), which relies
	 * on the empty lists from init() when reached through the constructor.
	 */
	public void fromJDyn(final JDynArray jDynArray) throws InvalidNestLevelException {
		setSchema(JDynUtils.getInstance().getString(jDynArray, SCHEMA_INDEX));
		setSchemaName(JDynUtils.getInstance().getString(jDynArray, SCHEMANAME_INDEX));
		setTargetNamespace(JDynUtils.getInstance().getString(jDynArray, TARGETNAMESPACE_INDEX));
		JDynUtils.getInstance().getStringList(jDynArray, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
		setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDynArray, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
		setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
		JDynUtils.getInstance().getStringList(jDynArray, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
		setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
		
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		// Filled in place at position 7; the setter then stores the same instance again. Positions
		// 8 and 9 follow the same pattern.
		objbatchSchemaSchemaDocumentConverter.fromJDyn(this.batchSchema, jDynArray, BATCHSCHEMA_INDEX);
		setBatchSchema(this.batchSchema);
		
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objmultiSchemaSchemaDocumentConverter.fromJDyn(this.multiSchema, jDynArray, MULTISCHEMA_INDEX);
		setMultiSchema(this.multiSchema);
		
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objbatchMultiSchemaSchemaDocumentConverter.fromJDyn(this.batchMultiSchema, jDynArray, BATCHMULTISCHEMA_INDEX);
		setBatchMultiSchema(this.batchMultiSchema);
	}
		
	/**
	 * Uses this converter's lists as scratch space; the target gets three new document instances.
	 */
	public void fromJDyn(final IntegrationFlowSchema integrationFlowSchema, final JDynArray jDynArray) throws InvalidNestLevelException {
		// The strings go straight into the target, and this converter's own string fields are left
		// as they were.
		integrationFlowSchema.setSchema(JDynUtils.getInstance().getString(jDynArray, SCHEMA_INDEX));
		integrationFlowSchema.setSchemaName(JDynUtils.getInstance().getString(jDynArray, SCHEMANAME_INDEX));
		integrationFlowSchema.setTargetNamespace(JDynUtils.getInstance().getString(jDynArray, TARGETNAMESPACE_INDEX));
		// Cleared before reading so the target gets only what this call reads from position 4, not
		// anything left over from earlier calls.
		importedNamespaces.clear();
		JDynUtils.getInstance().getStringList(jDynArray, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
		integrationFlowSchema.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
		importedSchemaNames.clear();
		JDynUtils.getInstance().getStringList(jDynArray, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
		integrationFlowSchema.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
		importedSchemaDocuments.clear();
		JDynUtils.getInstance().getStringList(jDynArray, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
		integrationFlowSchema.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		// Each target gets its own new document rather than one of this converter's instances.
		final SchemaDocument batchSchema = new SchemaDocument();
		objbatchSchemaSchemaDocumentConverter.fromJDyn(batchSchema, jDynArray, BATCHSCHEMA_INDEX);
		integrationFlowSchema.setBatchSchema(batchSchema);
		
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument multiSchema = new SchemaDocument();
		objmultiSchemaSchemaDocumentConverter.fromJDyn(multiSchema, jDynArray, MULTISCHEMA_INDEX);
		integrationFlowSchema.setMultiSchema(multiSchema);
		
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument batchMultiSchema = new SchemaDocument();
		objbatchMultiSchemaSchemaDocumentConverter.fromJDyn(batchMultiSchema, jDynArray, BATCHMULTISCHEMA_INDEX);
		integrationFlowSchema.setBatchMultiSchema(batchMultiSchema);
	}
	
	/**
	 * Reads each field at (index, FIELD). For index 1, the imported namespaces come from (1, 4)
	 * and the multi document from (1, 8).
	 */
	public void fromJDyn(final IntegrationFlowSchema integrationFlowSchema, final JDynArray jDynArray, final int index) throws InvalidNestLevelException {
		integrationFlowSchema.setSchema(JDynUtils.getInstance().getString(jDynArray, index, SCHEMA_INDEX));
		integrationFlowSchema.setSchemaName(JDynUtils.getInstance().getString(jDynArray, index, SCHEMANAME_INDEX));
		integrationFlowSchema.setTargetNamespace(JDynUtils.getInstance().getString(jDynArray, index, TARGETNAMESPACE_INDEX));
		importedNamespaces.clear();
		JDynUtils.getInstance().getStringList(jDynArray, index, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
		integrationFlowSchema.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
		importedSchemaNames.clear();
		JDynUtils.getInstance().getStringList(jDynArray, index, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
		integrationFlowSchema.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
		importedSchemaDocuments.clear();
		JDynUtils.getInstance().getStringList(jDynArray, index, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
		integrationFlowSchema.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument batchSchema = new SchemaDocument();
		objbatchSchemaSchemaDocumentConverter.fromJDyn(batchSchema, jDynArray, index, BATCHSCHEMA_INDEX);
		integrationFlowSchema.setBatchSchema(batchSchema);
		
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument multiSchema = new SchemaDocument();
		objmultiSchemaSchemaDocumentConverter.fromJDyn(multiSchema, jDynArray, index, MULTISCHEMA_INDEX);
		integrationFlowSchema.setMultiSchema(multiSchema);
		
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		final SchemaDocument batchMultiSchema = new SchemaDocument();
		objbatchMultiSchemaSchemaDocumentConverter.fromJDyn(batchMultiSchema, jDynArray, index, BATCHMULTISCHEMA_INDEX);
		integrationFlowSchema.setBatchMultiSchema(batchMultiSchema);
	}
	
	/**
	 * Sets the three strings under value multiValuedIndex and then always throws
	 * InvalidNestLevelException. Deeper nesting of the list and document fields is not supported.
	 */
	public void fromJDyn(final IntegrationFlowSchema integrationFlowSchema, final JDynArray jDynArray, final int index, final int multiValuedIndex) throws InvalidNestLevelException {
		integrationFlowSchema.setSchema(JDynUtils.getInstance().getString(jDynArray, index, multiValuedIndex, SCHEMA_INDEX));
		integrationFlowSchema.setSchemaName(JDynUtils.getInstance().getString(jDynArray, index, multiValuedIndex, SCHEMANAME_INDEX));
		integrationFlowSchema.setTargetNamespace(JDynUtils.getInstance().getString(jDynArray, index, multiValuedIndex, TARGETNAMESPACE_INDEX));
		
		// Always reached, so the target keeps the three new strings and its old lists and
		// documents.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}
	
	/**
	 * getJDynObjectList fills temporary converters from the top level; each one becomes a new data
	 * object appended to the caller's list.
	 */
	public void fromJDyn(final List<IntegrationFlowSchema> integrationFlowSchemaList, final JDynArray jDynArray) throws InvalidNestLevelException {
		final List<IntegrationFlowSchemaConverter> integrationFlowSchemaConverterList = new ArrayList<IntegrationFlowSchemaConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynArray, integrationFlowSchemaConverterList, new IntegrationFlowSchemaConverter());
		dataListFromConverterList(integrationFlowSchemaConverterList, integrationFlowSchemaList);
	}
	
	public void fromJDyn(final List<IntegrationFlowSchema> integrationFlowSchemaList, final JDynArray jDynArray, final int index) throws InvalidNestLevelException {
		final List<IntegrationFlowSchemaConverter> integrationFlowSchemaConverterList = new ArrayList<IntegrationFlowSchemaConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynArray, index, integrationFlowSchemaConverterList, new IntegrationFlowSchemaConverter());
		dataListFromConverterList(integrationFlowSchemaConverterList, integrationFlowSchemaList);
	}
	
	/**
	 * Unlike the single-object form, this overload does not throw itself. It leaves reading at
	 * (index, multiValuedIndex) to getJDynObjectList and then appends the results to the caller's
	 * list.
	 */
	public void fromJDyn(final List<IntegrationFlowSchema> integrationFlowSchemaList, final JDynArray jDynArray, final int index, final int multiValuedIndex) throws InvalidNestLevelException {
		final List<IntegrationFlowSchemaConverter> integrationFlowSchemaConverterList = new ArrayList<IntegrationFlowSchemaConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynArray, index,multiValuedIndex, integrationFlowSchemaConverterList, new IntegrationFlowSchemaConverter());
		dataListFromConverterList(integrationFlowSchemaConverterList, integrationFlowSchemaList);
	}
	
	/**
	 * Sized from the JDynArray's own attribute count. A caller's array shorter than that fails
	 * with ArrayIndexOutOfBoundsException.
	 */
	public void fromJDyn(final IntegrationFlowSchema[] integrationFlowSchemaArray, final JDynArray jDynArray) throws InvalidNestLevelException {
		final IntegrationFlowSchemaConverter[] integrationFlowSchemaConverterArray = new IntegrationFlowSchemaConverter[jDynArray.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jDynArray, integrationFlowSchemaConverterArray, new IntegrationFlowSchemaConverter());
		dataArrayFromConverterArray(integrationFlowSchemaConverterArray, integrationFlowSchemaArray);
	}
	
	/**
	 * Sized from the number of values under attribute index.
	 */
	public void fromJDyn(final IntegrationFlowSchema[] integrationFlowSchemaArray, final JDynArray jDynArray, final int index) throws InvalidNestLevelException {
		final IntegrationFlowSchemaConverter[] integrationFlowSchemaConverterArray = new IntegrationFlowSchemaConverter[jDynArray.getNumberOfValues(index)];
		JDynUtils.getInstance().getJDynObjectArray(jDynArray, index, integrationFlowSchemaConverterArray, new IntegrationFlowSchemaConverter());
		dataArrayFromConverterArray(integrationFlowSchemaConverterArray, integrationFlowSchemaArray);
	}
	
	/**
	 * Loops from 1 to the sub-value count. Each pass calls the four-argument single-object form,
	 * which always throws, so a count of 1 or more ends in InvalidNestLevelException before any
	 * slot is set. A count of 0 leaves the array untouched.
	 */
	public void fromJDyn(final IntegrationFlowSchema[] integrationFlowSchemaArray, final JDynArray jDynArray, final int index, final int multiValuedIndex) throws InvalidNestLevelException {
		for (int i = 1; i <= jDynArray.getNumberOfSubValues(index,multiValuedIndex); i++) {
			final IntegrationFlowSchema integrationFlowSchema = new IntegrationFlowSchema();
			fromJDyn(integrationFlowSchema, jDynArray, index, multiValuedIndex);
			integrationFlowSchemaArray[i - 1] = integrationFlowSchema;
		}
	}
	
	/**
	 * Builds a new JDynArray from this converter's fields. Unlike the jVar form,
	 * SchemaDocumentConverter writes each document directly into this same array at position 7, 8
	 * or 9 instead of returning a value to store.
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		final JDynArray jDynArray = new JDynArray();
		JDynUtils.getInstance().setValue(jDynArray, SCHEMA_INDEX, this.schema);
		JDynUtils.getInstance().setValue(jDynArray, SCHEMANAME_INDEX, this.schemaName);
		JDynUtils.getInstance().setValue(jDynArray, TARGETNAMESPACE_INDEX, this.targetNamespace);
		JDynUtils.getInstance().setValue(jDynArray, IMPORTEDNAMESPACES_INDEX, this.importedNamespaces);
		JDynUtils.getInstance().setValue(jDynArray, IMPORTEDSCHEMANAMES_INDEX, this.importedSchemaNames);
		JDynUtils.getInstance().setValue(jDynArray, IMPORTEDSCHEMADOCUMENTS_INDEX, this.importedSchemaDocuments);
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objbatchSchemaSchemaDocumentConverter.toJDyn(this.batchSchema, jDynArray, BATCHSCHEMA_INDEX);
		
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objmultiSchemaSchemaDocumentConverter.toJDyn(this.multiSchema, jDynArray, MULTISCHEMA_INDEX);
		
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objbatchMultiSchemaSchemaDocumentConverter.toJDyn(this.batchMultiSchema, jDynArray, BATCHMULTISCHEMA_INDEX);
		return jDynArray;
	}

	/**
	 * The strings pass through getStringValue before being stored, whereas toJDyn() stores this
	 * converter's string fields as they are. The lists are wrapped with Arrays.asList and fail
	 * with NullPointerException if a getter returns null.
	 */
	public JDynArray toJDyn(final IntegrationFlowSchema integrationFlowSchema) throws InvalidNestLevelException {
		final JDynArray jDynArray = new JDynArray();
		JDynUtils.getInstance().setValue(jDynArray, SCHEMA_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowSchema.getSchema()));
		JDynUtils.getInstance().setValue(jDynArray, SCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowSchema.getSchemaName()));
		JDynUtils.getInstance().setValue(jDynArray, TARGETNAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowSchema.getTargetNamespace()));
		JDynUtils.getInstance().setValue(jDynArray, IMPORTEDNAMESPACES_INDEX, Arrays.asList(integrationFlowSchema.getImportedNamespaces()));
		JDynUtils.getInstance().setValue(jDynArray, IMPORTEDSCHEMANAMES_INDEX, Arrays.asList(integrationFlowSchema.getImportedSchemaNames()));
		JDynUtils.getInstance().setValue(jDynArray, IMPORTEDSCHEMADOCUMENTS_INDEX, Arrays.asList(integrationFlowSchema.getImportedSchemaDocuments()));
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objbatchSchemaSchemaDocumentConverter.toJDyn(integrationFlowSchema.getBatchSchema(), jDynArray, BATCHSCHEMA_INDEX);
		
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objmultiSchemaSchemaDocumentConverter.toJDyn(integrationFlowSchema.getMultiSchema(), jDynArray, MULTISCHEMA_INDEX);
		
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objbatchMultiSchemaSchemaDocumentConverter.toJDyn(integrationFlowSchema.getBatchMultiSchema(), jDynArray, BATCHMULTISCHEMA_INDEX);
		return jDynArray;
	}

	/**
	 * Writes every field at (index, FIELD) into an existing array, which is how the array writer
	 * places element i at attribute i + 1. For index 2, the schema lands at (2, 1) and the batch
	 * document is written at (2, 7).
	 */
	public void toJDyn(final IntegrationFlowSchema integrationFlowSchema, final JDynArray jDynArray, final int index) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jDynArray, index, SCHEMA_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowSchema.getSchema()));
		JDynUtils.getInstance().setValue(jDynArray, index, SCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowSchema.getSchemaName()));
		JDynUtils.getInstance().setValue(jDynArray, index, TARGETNAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowSchema.getTargetNamespace()));
		JDynUtils.getInstance().setValue(jDynArray, index, IMPORTEDNAMESPACES_INDEX, Arrays.asList(integrationFlowSchema.getImportedNamespaces()));
		JDynUtils.getInstance().setValue(jDynArray, index, IMPORTEDSCHEMANAMES_INDEX, Arrays.asList(integrationFlowSchema.getImportedSchemaNames()));
		JDynUtils.getInstance().setValue(jDynArray, index, IMPORTEDSCHEMADOCUMENTS_INDEX, Arrays.asList(integrationFlowSchema.getImportedSchemaDocuments()));
		final SchemaDocumentConverter objbatchSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objbatchSchemaSchemaDocumentConverter.toJDyn(integrationFlowSchema.getBatchSchema(), jDynArray, index, BATCHSCHEMA_INDEX);
		
		final SchemaDocumentConverter objmultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objmultiSchemaSchemaDocumentConverter.toJDyn(integrationFlowSchema.getMultiSchema(), jDynArray, index, MULTISCHEMA_INDEX);
		
		final SchemaDocumentConverter objbatchMultiSchemaSchemaDocumentConverter = new SchemaDocumentConverter();
		objbatchMultiSchemaSchemaDocumentConverter.toJDyn(integrationFlowSchema.getBatchMultiSchema(), jDynArray, index, BATCHMULTISCHEMA_INDEX);
	}

	/**
	 * Writes the three strings at (index, multiValuedIndex, FIELD) and then always throws, so the
	 * caller's array is already changed when the exception arrives.
	 */
	public void toJDyn(final IntegrationFlowSchema integrationFlowSchema, final JDynArray jDynArray, final int index, final int multiValuedIndex) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(jDynArray, index, multiValuedIndex, SCHEMA_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowSchema.getSchema()));
		JDynUtils.getInstance().setValue(jDynArray, index, multiValuedIndex, SCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowSchema.getSchemaName()));
		JDynUtils.getInstance().setValue(jDynArray, index, multiValuedIndex, TARGETNAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(integrationFlowSchema.getTargetNamespace()));
		
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Each element becomes a new converter, and the whole list is then written by
	 * setJDynObjectList into a new JDynArray.
	 */
	public JDynArray toJDyn(final List<IntegrationFlowSchema> integrationFlowSchemaList) throws InvalidNestLevelException {
		final JDynArray jDynArray = new JDynArray();
		final List<IntegrationFlowSchemaConverter> integrationFlowSchemaConverterList = new ArrayList<IntegrationFlowSchemaConverter>();
		dataListToConverterList(integrationFlowSchemaList, integrationFlowSchemaConverterList);
		JDynUtils.getInstance().setJDynObjectList(jDynArray, integrationFlowSchemaConverterList);
		return jDynArray;
	}

	/**
	 * Same as the previous overload, but written under attribute index of an existing array.
	 */
	public void toJDyn(final List<IntegrationFlowSchema> integrationFlowSchemaList, final JDynArray jDynArray, final int index) throws InvalidNestLevelException {
		final List<IntegrationFlowSchemaConverter> integrationFlowSchemaConverterList = new ArrayList<IntegrationFlowSchemaConverter>();
		dataListToConverterList(integrationFlowSchemaList, integrationFlowSchemaConverterList);
		JDynUtils.getInstance().setJDynObjectList(jDynArray, index, integrationFlowSchemaConverterList);
	}

	/**
	 * A list with any elements throws and writes nothing. An empty list inserts an empty string at
	 * (index, multiValuedIndex, 1) instead.
	 */
	public void toJDyn(final List<IntegrationFlowSchema> integrationFlowSchemaList, final JDynArray jDynArray, final int index, final int multiValuedIndex) throws InvalidNestLevelException {
		if (integrationFlowSchemaList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jDynArray.insert("", index, multiValuedIndex, 1);
		}
	}

	/**
	 * Writes element i through the three-argument form at attribute i + 1. For two elements, their
	 * schema values land at (1, 1) and (2, 1). An empty array returns a new, empty JDynArray.
	 */
	public JDynArray toJDyn(final IntegrationFlowSchema[] integrationFlowSchemaArray) throws InvalidNestLevelException {
		final JDynArray jDynArray = new JDynArray();
		for (int i = 0; i < integrationFlowSchemaArray.length; i++) {
			toJDyn(integrationFlowSchemaArray[i], jDynArray, (i + 1));
		}
		return jDynArray;
	}

	/**
	 * Element i goes to value i + 1 under attribute index, through the list form.
	 */
	public void toJDyn(final IntegrationFlowSchema[] integrationFlowSchemaArray, final JDynArray jDynArray, final int index) throws InvalidNestLevelException {
		// Arrays.asList does not copy, and a null array fails here with NullPointerException
		// before anything is written.
		toJDyn(Arrays.asList(integrationFlowSchemaArray), jDynArray, index);
	}

	/**
	 * Matches the list form: a non-empty array throws without writing, and an empty one inserts an
	 * empty string at (index, multiValuedIndex, 1).
	 */
	public void toJDyn(final IntegrationFlowSchema[] integrationFlowSchemaArray, final JDynArray jDynArray, final int index, final int multiValuedIndex) throws InvalidNestLevelException {
		if (integrationFlowSchemaArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			jDynArray.insert("", index,multiValuedIndex, 1);
		}
	}

	/**
	 * Never returns normally. Every caller in this class treats it as the end of the method, and
	 * code placed after a call would not run.
	 */
	public void illegalNestLevel(final String msg) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(msg);
	}
	
	/**
	 * A null JDynArray gives a converter with the init() defaults; otherwise the array is read
	 * through the JDynArray constructor.
	 */
	public JDynObject get(final JDynArray jDynArray) throws InvalidNestLevelException {
		if (jDynArray == null) {
			return new IntegrationFlowSchemaConverter();
		} else
			return new IntegrationFlowSchemaConverter(jDynArray);
	}
	
}
