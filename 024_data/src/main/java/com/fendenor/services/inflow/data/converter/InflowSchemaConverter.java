/*
 * Converts the fifteen parts of an InflowSchema, twelve strings and three string lists, to and
 * from three record types: jVar, jVarClient and JDynArray. Each part has a fixed 1-based position
 * given by the *_INDEX constants, and every field-by-field reader and writer in the class uses
 * those same positions. Data moves either through this instance's own fields (the constructors,
 * the single-argument fromX methods and the no-argument toX methods) or directly between a
 * caller's InflowSchema and a record. Lists and arrays of schemas are turned element by element
 * into fresh converters before the utility classes see them. Overloads taking fieldNum, or
 * fieldNum plus a value number, place the same layout one or two levels deeper; each single-schema
 * overload at the value-number depth sets the six leading string parts and then throws
 * InvalidNestLevelException.
 */
package com.fendenor.services.inflow.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.inflow.data.InflowSchema;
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
 * One instance plays two roles. It holds a schema's values when it is passed to or built by the
 * utility classes as a list or array element. It is also the object whose methods convert other
 * InflowSchema objects. Those conversion methods still touch this instance, because the overloads
 * that fill a caller's InflowSchema borrow its three imported lists as scratch buffers.
 */
public class InflowSchemaConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * Positions 1 to 15 follow the declaration order of the fields below. Every read and write
     * passes the constant as its last coordinate, after any fieldNum and value number the caller
     * supplies. For example, the response schema name is position 5 of the record itself, or the
     * coordinate pair (fieldNum, 5) when a schema sits under field fieldNum. Changing one constant
     * moves that part in all three formats at once, because every overload uses these same fields.
     */
    final int REQUESTSCHEMA_INDEX = 1;
    final int REQUESTSCHEMANAME_INDEX = 2;
    final int REQUESTTARGETNAMESPACE_INDEX = 3;
    final int RESPONSESCHEMA_INDEX = 4;
    final int RESPONSESCHEMANAME_INDEX = 5;
    final int RESPONSETARGETNAMESPACE_INDEX = 6;
    final int IMPORTEDNAMESPACES_INDEX = 7;
    final int IMPORTEDSCHEMANAMES_INDEX = 8;
    final int IMPORTEDSCHEMADOCUMENTS_INDEX = 9;
    final int CONTAINERREQUESTSCHEMA_INDEX = 10;
    final int CONTAINERREQUESTSCHEMANAME_INDEX = 11;
    final int CONTAINERREQUESTSCHEMANAMESPACE_INDEX = 12;
    final int CONTAINERRESPONSESCHEMA_INDEX = 13;
    final int CONTAINERRESPONSESCHEMANAME_INDEX = 14;
    final int CONTAINERRESPONSESCHEMANAMESPACE_INDEX = 15;
    /**
     * Each string field is set to an empty string by init(), so a converter built without input
     * writes fifteen empty parts rather than nulls. The setters store whatever they are given,
     * null included, and the write methods pass that value on unchanged.
     */
    private String requestSchema;
    private String requestSchemaName;
    private String requestTargetNamespace;
    private String responseSchema;
    private String responseSchemaName;
    private String responseTargetNamespace;
    /**
     * The three lists are created once in init() and never reassigned. The setters clear and
     * refill them in place, and the overloads that fill a caller's InflowSchema clear them and use
     * them as read buffers. Reading into another schema therefore replaces this converter's own
     * imported values, so two such calls on one instance must not run at the same time.
     */
    private List<String> importedNamespaces;
    private List<String> importedSchemaNames;
    private List<String> importedSchemaDocuments;
    private String containerRequestSchema;
    private String containerRequestSchemaName;
    private String containerRequestSchemaNamespace;
    private String containerResponseSchema;
    private String containerResponseSchemaName;
    private String containerResponseSchemaNamespace;
    
    /**
     * This blank converter is what the list and array paths pass to the utility classes. It is
     * also what the get methods return for null input, with every string empty and every list
     * empty.
     */
    public InflowSchemaConverter() {
        init();
    }
    
    /**
     * init() has to run before any fromX call in the constructors. The readers hand the three
     * lists to getStringList and then call toArray on them, and both need the lists to exist.
     */
    private void init() {
        this.requestSchema = "";
        this.requestSchemaName = "";
        this.requestTargetNamespace = "";
        this.responseSchema = "";
        this.responseSchemaName = "";
        this.responseTargetNamespace = "";
        this.importedNamespaces = new ArrayList<String>();
        this.importedSchemaNames = new ArrayList<String>();
        this.importedSchemaDocuments = new ArrayList<String>();
        this.containerRequestSchema = "";
        this.containerRequestSchemaName = "";
        this.containerRequestSchemaNamespace = "";
        this.containerResponseSchema = "";
        this.containerResponseSchemaName = "";
        this.containerResponseSchemaNamespace = "";
        
    }
    
    /**
     * Fills this instance from positions 1 to 15 of jvar. Because init() runs first, any part that
     * fromJVar does not overwrite keeps its empty default.
     */
    public InflowSchemaConverter(jVar jvar) throws InvalidNestLevelException {
        init();
        this.fromJVar(jvar); 
    }
    
    /**
     * Follows the same steps as the jVar constructor, reading through the JVarClientUtils
     * singleton instead.
     */
    public InflowSchemaConverter(jVarClient jvarClient) throws InvalidNestLevelException {
        init();
        this.fromJVarClient(jvarClient);
    }
    
    /**
     * Follows the same steps for a JDynArray and reads its attributes 1 to 15.
     */
    public InflowSchemaConverter(JDynArray jdynarray) throws InvalidNestLevelException {
        init();
        this.fromJDyn(jdynarray);
    }
    
    /**
     * The string getters return the stored reference: an empty string after init(), or whatever a
     * setter or reader last stored, which may be null.
     */
    public String getRequestSchema() {
        return requestSchema;
    }
    
    public String getRequestSchemaName() {
        return requestSchemaName;
    }
    
    public String getRequestTargetNamespace() {
        return requestTargetNamespace;
    }
    
    public String getResponseSchema() {
        return responseSchema;
    }
    
    public String getResponseSchemaName() {
        return responseSchemaName;
    }
    
    public String getResponseTargetNamespace() {
        return responseTargetNamespace;
    }
    
    /**
     * Each call builds a new array with toArray, so a caller can change the result without
     * affecting the list. An empty list gives a zero-length array, never null.
     */
    public String[] getImportedNamespaces() {
        return importedNamespaces.toArray(new String[0]);
    }
    
    public String[] getImportedSchemaNames() {
        return importedSchemaNames.toArray(new String[0]);
    }
    
    public String[] getImportedSchemaDocuments() {
        return importedSchemaDocuments.toArray(new String[0]);
    }
    
    public String getContainerRequestSchema() {
        return containerRequestSchema;
    }
    
    public String getContainerRequestSchemaName() {
        return containerRequestSchemaName;
    }
    
    public String getContainerRequestSchemaNamespace() {
        return containerRequestSchemaNamespace;
    }
    
    public String getContainerResponseSchema() {
        return containerResponseSchema;
    }
    
    public String getContainerResponseSchemaName() {
        return containerResponseSchemaName;
    }
    
    public String getContainerResponseSchemaNamespace() {
        return containerResponseSchemaNamespace;
    }
    
    /**
     * The scalar setters do no checks. A null stored here is later written as-is by toJVar(),
     * toJVarClient() and toJDyn().
     */
    public void setRequestSchema(String newRequestSchema) {
        this.requestSchema = newRequestSchema;
    }
    
    public void setRequestSchemaName(String newRequestSchemaName) {
        this.requestSchemaName = newRequestSchemaName;
    }
    
    public void setRequestTargetNamespace(String newRequestTargetNamespace) {
        this.requestTargetNamespace = newRequestTargetNamespace;
    }
    
    public void setResponseSchema(String newResponseSchema) {
        this.responseSchema = newResponseSchema;
    }
    
    public void setResponseSchemaName(String newResponseSchemaName) {
        this.responseSchemaName = newResponseSchemaName;
    }
    
    public void setResponseTargetNamespace(String newResponseTargetNamespace) {
        this.responseTargetNamespace = newResponseTargetNamespace;
    }
    
    /**
     * Clears the list first, then adds each element in order, so after a normal return the list
     * equals the array. A null array makes Collections.addAll throw NullPointerException after the
     * clear, which leaves the list empty. Duplicates and null elements are kept as given.
     */
    public void setImportedNamespaces(String[] newImportedNamespaces) {
        importedNamespaces.clear();
        Collections.addAll(this.importedNamespaces, newImportedNamespaces);
    }
    
    public void setImportedSchemaNames(String[] newImportedSchemaNames) {
        importedSchemaNames.clear();
        Collections.addAll(this.importedSchemaNames, newImportedSchemaNames);
    }
    
    public void setImportedSchemaDocuments(String[] newImportedSchemaDocuments) {
        importedSchemaDocuments.clear();
        Collections.addAll(this.importedSchemaDocuments, newImportedSchemaDocuments);
    }
    
    public void setContainerRequestSchema(String newContainerRequestSchema) {
        this.containerRequestSchema = newContainerRequestSchema;
    }
    
    public void setContainerRequestSchemaName(String newContainerRequestSchemaName) {
        this.containerRequestSchemaName = newContainerRequestSchemaName;
    }
    
    public void setContainerRequestSchemaNamespace(String newContainerRequestSchemaNamespace) {
        this.containerRequestSchemaNamespace = newContainerRequestSchemaNamespace;
    }
    
    public void setContainerResponseSchema(String newContainerResponseSchema) {
        this.containerResponseSchema = newContainerResponseSchema;
    }
    
    public void setContainerResponseSchemaName(String newContainerResponseSchemaName) {
        this.containerResponseSchemaName = newContainerResponseSchemaName;
    }
    
    public void setContainerResponseSchemaNamespace(String newContainerResponseSchemaNamespace) {
        this.containerResponseSchemaNamespace = newContainerResponseSchemaNamespace;
    }
    
    /**
     * Copies all fifteen parts of source into target and does not read or change this instance.
     * The list parts travel as arrays from the source getters into the target setters. Target
     * therefore refills its own ArrayLists and shares no list storage with source. A null source
     * or target throws NullPointerException on the first call.
     */
    public void dataToConverter(InflowSchema source, InflowSchemaConverter target) throws InvalidNestLevelException {
        target.setRequestSchema(source.getRequestSchema());
        target.setRequestSchemaName(source.getRequestSchemaName());
        target.setRequestTargetNamespace(source.getRequestTargetNamespace());
        target.setResponseSchema(source.getResponseSchema());
        target.setResponseSchemaName(source.getResponseSchemaName());
        target.setResponseTargetNamespace(source.getResponseTargetNamespace());
        // The getter array is copied element by element into target's list. Later changes to
        // either side's list therefore do not show through to the other.
        target.setImportedNamespaces(source.getImportedNamespaces());
        target.setImportedSchemaNames(source.getImportedSchemaNames());
        target.setImportedSchemaDocuments(source.getImportedSchemaDocuments());
        target.setContainerRequestSchema(source.getContainerRequestSchema());
        target.setContainerRequestSchemaName(source.getContainerRequestSchemaName());
        target.setContainerRequestSchemaNamespace(source.getContainerRequestSchemaNamespace());
        target.setContainerResponseSchema(source.getContainerResponseSchema());
        target.setContainerResponseSchemaName(source.getContainerResponseSchemaName());
        target.setContainerResponseSchemaNamespace(source.getContainerResponseSchemaNamespace());
    }    
    
    /**
     * Does the reverse of dataToConverter: it reads the converter's getters, so each list part
     * reaches the InflowSchema setter as a fresh array from toArray.
     */
    public void dataFromConverter(InflowSchemaConverter source, InflowSchema target) throws InvalidNestLevelException {
        target.setRequestSchema(source.getRequestSchema());
        target.setRequestSchemaName(source.getRequestSchemaName());
        target.setRequestTargetNamespace(source.getRequestTargetNamespace());
        target.setResponseSchema(source.getResponseSchema());
        target.setResponseSchemaName(source.getResponseSchemaName());
        target.setResponseTargetNamespace(source.getResponseTargetNamespace());
        target.setImportedNamespaces(source.getImportedNamespaces());
        target.setImportedSchemaNames(source.getImportedSchemaNames());
        target.setImportedSchemaDocuments(source.getImportedSchemaDocuments());
        target.setContainerRequestSchema(source.getContainerRequestSchema());
        target.setContainerRequestSchemaName(source.getContainerRequestSchemaName());
        target.setContainerRequestSchemaNamespace(source.getContainerRequestSchemaNamespace());
        target.setContainerResponseSchema(source.getContainerResponseSchema());
        target.setContainerResponseSchemaName(source.getContainerResponseSchemaName());
        target.setContainerResponseSchemaNamespace(source.getContainerResponseSchemaNamespace());
    }
    
    /**
     * Appends one new converter per source element, in source order. targetList is not cleared, so
     * any entries already in it stay ahead of the new ones. An empty sourceList leaves targetList
     * unchanged.
     */
    public void dataListToConverterList(List<InflowSchema> sourceList, List<InflowSchemaConverter> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++ ) {
            // A new converter is made for each element because targetList keeps references.
            // Reusing one instance would make every entry the same object, holding only the last
            // schema's values.
            InflowSchemaConverter inflowSchemaConverter = new InflowSchemaConverter();
            dataToConverter(sourceList.get(i), inflowSchemaConverter);
            targetList.add(inflowSchemaConverter);
        }
    }    
    
    /**
     * Mirrors the method above in the other direction. Each converter becomes a new InflowSchema
     * appended to targetList, which keeps its earlier entries.
     */
    public void dataListFromConverterList(List<InflowSchemaConverter> sourceList, List<InflowSchema> targetList) throws InvalidNestLevelException {
        for (int i = 0; i < sourceList.size(); i++ ) {
            InflowSchema inflowSchema = new InflowSchema();
            dataFromConverter(sourceList.get(i), inflowSchema);
            targetList.add(inflowSchema);
        }
    }
    
    /**
     * Writes slot i of targetArray for each source element. targetArray must have at least
     * sourceArray.length slots; otherwise ArrayIndexOutOfBoundsException is thrown once the
     * earlier slots are filled. Slots past the source length are left alone. Example: two sources
     * into a three-slot array fill slots 0 and 1 and keep slot 2 as it was.
     */
    public void dataArrayToConverterArray(InflowSchema[] sourceArray, InflowSchemaConverter[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++ ) {
            InflowSchemaConverter inflowSchemaConverter = new InflowSchemaConverter();
            dataToConverter(sourceArray[i], inflowSchemaConverter);
            targetArray[i] = inflowSchemaConverter;
        }
    }
    
    /**
     * Array twin of dataListFromConverterList with the same length rule. A null slot in
     * sourceArray throws NullPointerException from dataFromConverter before that slot of
     * targetArray is written.
     */
    public void dataArrayFromConverterArray(InflowSchemaConverter[] sourceArray, InflowSchema[] targetArray) throws InvalidNestLevelException {
        for (int i = 0; i < sourceArray.length; i++ ) {
            InflowSchema inflowSchema = new InflowSchema();
            dataFromConverter(sourceArray[i], inflowSchema);
            targetArray[i] = inflowSchema;
        }
    }
    
    /**
     * Reads positions 1 to 15 of jvar into this instance's fields. For each list part,
     * getStringList fills the field's own list, and then the matching setter clears the list and
     * re-adds a toArray snapshot of it. The constructor calls this right after init(), while the
     * three lists are still empty.
     */
    public void fromJVar(jVar jvar) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        this.setRequestSchema(jVarUtils.getString(jvar, REQUESTSCHEMA_INDEX));
        this.setRequestSchemaName(jVarUtils.getString(jvar, REQUESTSCHEMANAME_INDEX));
        this.setRequestTargetNamespace(jVarUtils.getString(jvar, REQUESTTARGETNAMESPACE_INDEX));
        this.setResponseSchema(jVarUtils.getString(jvar, RESPONSESCHEMA_INDEX));
        this.setResponseSchemaName(jVarUtils.getString(jvar, RESPONSESCHEMANAME_INDEX));
        this.setResponseTargetNamespace(jVarUtils.getString(jvar, RESPONSETARGETNAMESPACE_INDEX));
        // toArray copies the list before setImportedNamespaces clears it. This round trip
        // therefore keeps exactly the values that getStringList left in the list.
        jVarUtils.getStringList(jvar, IMPORTEDNAMESPACES_INDEX, this.importedNamespaces);
        this.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
        jVarUtils.getStringList(jvar, IMPORTEDSCHEMANAMES_INDEX, this.importedSchemaNames);
        this.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
        jVarUtils.getStringList(jvar, IMPORTEDSCHEMADOCUMENTS_INDEX, this.importedSchemaDocuments);
        this.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
        this.setContainerRequestSchema(jVarUtils.getString(jvar, CONTAINERREQUESTSCHEMA_INDEX));
        this.setContainerRequestSchemaName(jVarUtils.getString(jvar, CONTAINERREQUESTSCHEMANAME_INDEX));
        this.setContainerRequestSchemaNamespace(jVarUtils.getString(jvar, CONTAINERREQUESTSCHEMANAMESPACE_INDEX));
        this.setContainerResponseSchema(jVarUtils.getString(jvar, CONTAINERRESPONSESCHEMA_INDEX));
        this.setContainerResponseSchemaName(jVarUtils.getString(jvar, CONTAINERRESPONSESCHEMANAME_INDEX));
        this.setContainerResponseSchemaNamespace(jVarUtils.getString(jvar, CONTAINERRESPONSESCHEMANAMESPACE_INDEX));
    }
    
    /**
     * Fills the caller's InflowSchema directly from positions 1 to 15 of jvar and leaves this
     * instance's twelve string fields alone. The three lists of this instance serve as buffers, so
     * after the call they hold the imported values last read for that schema.
     */
    public void fromJVar(InflowSchema inflowSchema, jVar jvar) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        inflowSchema.setRequestSchema(jVarUtils.getString(jvar, REQUESTSCHEMA_INDEX));
        inflowSchema.setRequestSchemaName(jVarUtils.getString(jvar, REQUESTSCHEMANAME_INDEX));
        inflowSchema.setRequestTargetNamespace(jVarUtils.getString(jvar, REQUESTTARGETNAMESPACE_INDEX));
        inflowSchema.setResponseSchema(jVarUtils.getString(jvar, RESPONSESCHEMA_INDEX));
        inflowSchema.setResponseSchemaName(jVarUtils.getString(jvar, RESPONSESCHEMANAME_INDEX));
        inflowSchema.setResponseTargetNamespace(jVarUtils.getString(jvar, RESPONSETARGETNAMESPACE_INDEX));
        // Each buffer is cleared first so that whatever getStringList leaves in it comes only from
        // this jvar, and not from this converter's own data or an earlier call.
        this.importedNamespaces.clear();
        jVarUtils.getStringList(jvar, IMPORTEDNAMESPACES_INDEX, this.importedNamespaces);
        inflowSchema.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
        this.importedSchemaNames.clear();
        jVarUtils.getStringList(jvar, IMPORTEDSCHEMANAMES_INDEX, this.importedSchemaNames);
        inflowSchema.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
        this.importedSchemaDocuments.clear();
        jVarUtils.getStringList(jvar, IMPORTEDSCHEMADOCUMENTS_INDEX, this.importedSchemaDocuments);
        inflowSchema.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
        inflowSchema.setContainerRequestSchema(jVarUtils.getString(jvar, CONTAINERREQUESTSCHEMA_INDEX));
        inflowSchema.setContainerRequestSchemaName(jVarUtils.getString(jvar, CONTAINERREQUESTSCHEMANAME_INDEX));
        inflowSchema.setContainerRequestSchemaNamespace(jVarUtils.getString(jvar, CONTAINERREQUESTSCHEMANAMESPACE_INDEX));
        inflowSchema.setContainerResponseSchema(jVarUtils.getString(jvar, CONTAINERRESPONSESCHEMA_INDEX));
        inflowSchema.setContainerResponseSchemaName(jVarUtils.getString(jvar, CONTAINERRESPONSESCHEMANAME_INDEX));
        inflowSchema.setContainerResponseSchemaNamespace(jVarUtils.getString(jvar, CONTAINERRESPONSESCHEMANAMESPACE_INDEX));
    }

    /**
     * Places the same layout under field fieldNum. Each part is read with fieldNum as the first
     * coordinate and its constant as the second. Example: for fieldNum 4, the request target
     * namespace comes from (4, 3) and the imported schema names from (4, 8).
     */
    public void fromJVar(InflowSchema inflowSchema, jVar jvar, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        inflowSchema.setRequestSchema(jVarUtils.getString(jvar, fieldNum, REQUESTSCHEMA_INDEX));
        inflowSchema.setRequestSchemaName(jVarUtils.getString(jvar, fieldNum, REQUESTSCHEMANAME_INDEX));
        inflowSchema.setRequestTargetNamespace(jVarUtils.getString(jvar, fieldNum, REQUESTTARGETNAMESPACE_INDEX));
        inflowSchema.setResponseSchema(jVarUtils.getString(jvar, fieldNum, RESPONSESCHEMA_INDEX));
        inflowSchema.setResponseSchemaName(jVarUtils.getString(jvar, fieldNum, RESPONSESCHEMANAME_INDEX));
        inflowSchema.setResponseTargetNamespace(jVarUtils.getString(jvar, fieldNum, RESPONSETARGETNAMESPACE_INDEX));
        this.importedNamespaces.clear();
        jVarUtils.getStringList(jvar, fieldNum, IMPORTEDNAMESPACES_INDEX, this.importedNamespaces);
        inflowSchema.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
        this.importedSchemaNames.clear();
        jVarUtils.getStringList(jvar, fieldNum, IMPORTEDSCHEMANAMES_INDEX, this.importedSchemaNames);
        inflowSchema.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
        this.importedSchemaDocuments.clear();
        jVarUtils.getStringList(jvar, fieldNum, IMPORTEDSCHEMADOCUMENTS_INDEX, this.importedSchemaDocuments);
        inflowSchema.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
        inflowSchema.setContainerRequestSchema(jVarUtils.getString(jvar, fieldNum, CONTAINERREQUESTSCHEMA_INDEX));
        inflowSchema.setContainerRequestSchemaName(jVarUtils.getString(jvar, fieldNum, CONTAINERREQUESTSCHEMANAME_INDEX));
        inflowSchema.setContainerRequestSchemaNamespace(jVarUtils.getString(jvar, fieldNum, CONTAINERREQUESTSCHEMANAMESPACE_INDEX));
        inflowSchema.setContainerResponseSchema(jVarUtils.getString(jvar, fieldNum, CONTAINERRESPONSESCHEMA_INDEX));
        inflowSchema.setContainerResponseSchemaName(jVarUtils.getString(jvar, fieldNum, CONTAINERRESPONSESCHEMANAME_INDEX));
        inflowSchema.setContainerResponseSchemaNamespace(jVarUtils.getString(jvar, fieldNum, CONTAINERRESPONSESCHEMANAMESPACE_INDEX));
    }

    /**
     * Reads the six leading string parts at (fieldNum, mvNum, index) onto the caller's schema. No
     * list part is attempted at this depth.
     */
    public void fromJVar(InflowSchema inflowSchema, jVar jvar, int fieldNum, int mvNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        inflowSchema.setRequestSchema(jVarUtils.getString(jvar, fieldNum, mvNum, REQUESTSCHEMA_INDEX));
        inflowSchema.setRequestSchemaName(jVarUtils.getString(jvar, fieldNum, mvNum, REQUESTSCHEMANAME_INDEX));
        inflowSchema.setRequestTargetNamespace(jVarUtils.getString(jvar, fieldNum, mvNum, REQUESTTARGETNAMESPACE_INDEX));
        inflowSchema.setResponseSchema(jVarUtils.getString(jvar, fieldNum, mvNum, RESPONSESCHEMA_INDEX));
        inflowSchema.setResponseSchemaName(jVarUtils.getString(jvar, fieldNum, mvNum, RESPONSESCHEMANAME_INDEX));
        inflowSchema.setResponseTargetNamespace(jVarUtils.getString(jvar, fieldNum, mvNum, RESPONSETARGETNAMESPACE_INDEX));
        // Always throws, so the caller's schema is left partly updated: parts 1 to 6 hold the
        // values just read and parts 7 to 15 keep their earlier values. The message names only
        // importedNamespaces, but none of the three list parts or the six container parts are
        // read.
        illegalNestLevel("importedNamespaces of type List<String> can not be converted from single sub-value");
    }

    /**
     * JVarUtils splits jvar into converters collected in tempList, which are then copied into new
     * InflowSchema objects appended to inflowSchemaList. Entries already in inflowSchemaList stay
     * in front.
     */
    public void fromJVar(List<InflowSchema> inflowSchemaList, jVar jvar) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<InflowSchemaConverter> tempList = new ArrayList<InflowSchemaConverter>();
        // The blank converter passed here implements get(jVar), which returns a filled converter
        // for a jVar and a blank one for null.
        jVarUtils.getJVarObjectList(jvar, tempList, new InflowSchemaConverter());
        dataListFromConverterList(tempList, inflowSchemaList);
    }
    
    /**
     * Same as the method above, but the schemas are taken from field fieldNum of jvar.
     */
    public void fromJVar(List<InflowSchema> inflowSchemaList, jVar jvar, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        List<InflowSchemaConverter> tempList = new ArrayList<InflowSchemaConverter>();
        jVarUtils.getJVarObjectList(jvar, fieldNum, tempList, new InflowSchemaConverter());
        dataListFromConverterList(tempList, inflowSchemaList);
    }
    
    /**
     * The temporary array is sized from the attribute count of jvar, so inflowSchemaArray needs at
     * least that many slots. Example: for a jvar with three attributes and a two-slot caller
     * array, slots 0 and 1 are written and the third pass throws ArrayIndexOutOfBoundsException.
     */
    public void fromJVar(InflowSchema[] inflowSchemaArray, jVar jvar) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        InflowSchemaConverter[] tempArray = new InflowSchemaConverter[jVarUtils.getNumberOfAttributes(jvar)];
        jVarUtils.getJVarObjectArray(jvar, tempArray, new InflowSchemaConverter());
        dataArrayFromConverterArray(tempArray, inflowSchemaArray);
    }
    
    /**
     * Here the temporary array is sized by the number of values in field fieldNum, one schema per
     * value, and the caller's array must be at least that long.
     */
    public void fromJVar(InflowSchema[] inflowSchemaArray, jVar jvar, int fieldNum) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        InflowSchemaConverter[] tempArray = new InflowSchemaConverter[jVarUtils.getNumberOfValues(jvar, fieldNum)];
        jVarUtils.getJVarObjectArray(jvar, fieldNum, tempArray, new InflowSchemaConverter());
        dataArrayFromConverterArray(tempArray, inflowSchemaArray);
    }
    
    /**
     * Creates a jVar from jVarFactory and writes this instance's fifteen parts at positions 1 to
     * 15. The three list parts are passed as whole lists, one position each. Unlike
     * toJDyn(InflowSchema), no getStringValue step is applied to the strings.
     */
    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jVar = jVarFactory.get();
        jVarUtils.setValue(jVar, REQUESTSCHEMA_INDEX, requestSchema);
        jVarUtils.setValue(jVar, REQUESTSCHEMANAME_INDEX, requestSchemaName);
        jVarUtils.setValue(jVar, REQUESTTARGETNAMESPACE_INDEX, requestTargetNamespace);
        jVarUtils.setValue(jVar, RESPONSESCHEMA_INDEX, responseSchema);
        jVarUtils.setValue(jVar, RESPONSESCHEMANAME_INDEX, responseSchemaName);
        jVarUtils.setValue(jVar, RESPONSETARGETNAMESPACE_INDEX, responseTargetNamespace);
        jVarUtils.setValue(jVar, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
        jVarUtils.setValue(jVar, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
        jVarUtils.setValue(jVar, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
        jVarUtils.setValue(jVar, CONTAINERREQUESTSCHEMA_INDEX, containerRequestSchema);
        jVarUtils.setValue(jVar, CONTAINERREQUESTSCHEMANAME_INDEX, containerRequestSchemaName);
        jVarUtils.setValue(jVar, CONTAINERREQUESTSCHEMANAMESPACE_INDEX, containerRequestSchemaNamespace);
        jVarUtils.setValue(jVar, CONTAINERRESPONSESCHEMA_INDEX, containerResponseSchema);
        jVarUtils.setValue(jVar, CONTAINERRESPONSESCHEMANAME_INDEX, containerResponseSchemaName);
        jVarUtils.setValue(jVar, CONTAINERRESPONSESCHEMANAMESPACE_INDEX, containerResponseSchemaNamespace);
        return jVar;
    }
    
    /**
     * Writes a caller's InflowSchema straight to a new jVar without copying it into this instance
     * first, so this converter's fields and lists stay untouched.
     */
    public jVar toJVar(InflowSchema inflowSchema) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jVar = jVarFactory.get();
        jVarUtils.setValue(jVar, REQUESTSCHEMA_INDEX, (inflowSchema.getRequestSchema()));
        jVarUtils.setValue(jVar, REQUESTSCHEMANAME_INDEX, (inflowSchema.getRequestSchemaName()));
        jVarUtils.setValue(jVar, REQUESTTARGETNAMESPACE_INDEX, (inflowSchema.getRequestTargetNamespace()));
        jVarUtils.setValue(jVar, RESPONSESCHEMA_INDEX, (inflowSchema.getResponseSchema()));
        jVarUtils.setValue(jVar, RESPONSESCHEMANAME_INDEX, (inflowSchema.getResponseSchemaName()));
        jVarUtils.setValue(jVar, RESPONSETARGETNAMESPACE_INDEX, (inflowSchema.getResponseTargetNamespace()));
        // Arrays.asList wraps the array returned by the getter as a fixed-size list view, so no
        // extra copy is made on this side.
        jVarUtils.setValue(jVar, IMPORTEDNAMESPACES_INDEX, Arrays.asList(inflowSchema.getImportedNamespaces()));
        jVarUtils.setValue(jVar, IMPORTEDSCHEMANAMES_INDEX, Arrays.asList(inflowSchema.getImportedSchemaNames()));
        jVarUtils.setValue(jVar, IMPORTEDSCHEMADOCUMENTS_INDEX, Arrays.asList(inflowSchema.getImportedSchemaDocuments()));
        jVarUtils.setValue(jVar, CONTAINERREQUESTSCHEMA_INDEX, (inflowSchema.getContainerRequestSchema()));
        jVarUtils.setValue(jVar, CONTAINERREQUESTSCHEMANAME_INDEX, (inflowSchema.getContainerRequestSchemaName()));
        jVarUtils.setValue(jVar, CONTAINERREQUESTSCHEMANAMESPACE_INDEX, (inflowSchema.getContainerRequestSchemaNamespace()));
        jVarUtils.setValue(jVar, CONTAINERRESPONSESCHEMA_INDEX, (inflowSchema.getContainerResponseSchema()));
        jVarUtils.setValue(jVar, CONTAINERRESPONSESCHEMANAME_INDEX, (inflowSchema.getContainerResponseSchemaName()));
        jVarUtils.setValue(jVar, CONTAINERRESPONSESCHEMANAMESPACE_INDEX, (inflowSchema.getContainerResponseSchemaNamespace()));
        return jVar;
    }
    
    /**
     * Each schema is first copied into a fresh converter. That converter is then stored as one
     * object at position i + 1, because positions count from 1. Example: a list of two schemas
     * fills positions 1 and 2. An empty list returns the factory's jVar with nothing set.
     */
    public jVar toJVar(List<InflowSchema> inflowSchemaList) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jVar = jVarFactory.get();
        for (int i = 0; i < inflowSchemaList.size(); i++) {
            InflowSchemaConverter inflowSchemaConverter = new InflowSchemaConverter();
            dataToConverter(inflowSchemaList.get(i), inflowSchemaConverter);
            // A converter object is handed to setValue here, rather than a string or list, which
            // lets JVarUtils lay out the whole schema at that position.
            jVarUtils.setValue(jVar, i + 1, inflowSchemaConverter);
        }
        return jVar;
    }

    /**
     * Array form of the loop above: element i goes to position i + 1, and a null element throws
     * NullPointerException inside dataToConverter.
     */
    public jVar toJVar(InflowSchema[] inflowSchemaArray) throws InvalidNestLevelException {
        JVarUtils jVarUtils = new JVarUtils();
        jVar jVar = jVarFactory.get();
        for (int i = 0; i < inflowSchemaArray.length; i++) {
            InflowSchemaConverter inflowSchemaConverter = new InflowSchemaConverter();
            dataToConverter(inflowSchemaArray[i], inflowSchemaConverter);
            jVarUtils.setValue(jVar, i + 1, inflowSchemaConverter);
        }
        return jVar;
    }
    
    /**
     * A null jvar gives a blank converter with empty strings and empty lists. Anything else is
     * read through the jVar constructor, which can throw InvalidNestLevelException.
     */
    public JVarObject get(jVar jvar) throws InvalidNestLevelException {
        if (jvar == null) {
            return new InflowSchemaConverter();
        } else {
            return new InflowSchemaConverter(jvar);
        }
    }

    /**
     * Takes the same steps as fromJVar(jVar), reading positions 1 to 15 through the
     * JVarClientUtils singleton. The list parts are filled into the field lists and then re-set
     * from their toArray snapshots.
     */
    public void fromJVarClient(jVarClient jvarclient) throws InvalidNestLevelException {
        this.setRequestSchema(JVarClientUtils.getInstance().getString(jvarclient, REQUESTSCHEMA_INDEX));
        this.setRequestSchemaName(JVarClientUtils.getInstance().getString(jvarclient, REQUESTSCHEMANAME_INDEX));
        this.setRequestTargetNamespace(JVarClientUtils.getInstance().getString(jvarclient, REQUESTTARGETNAMESPACE_INDEX));
        this.setResponseSchema(JVarClientUtils.getInstance().getString(jvarclient, RESPONSESCHEMA_INDEX));
        this.setResponseSchemaName(JVarClientUtils.getInstance().getString(jvarclient, RESPONSESCHEMANAME_INDEX));
        this.setResponseTargetNamespace(JVarClientUtils.getInstance().getString(jvarclient, RESPONSETARGETNAMESPACE_INDEX));
        JVarClientUtils.getInstance().getStringList(jvarclient, IMPORTEDNAMESPACES_INDEX, this.importedNamespaces);
        this.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jvarclient, IMPORTEDSCHEMANAMES_INDEX, this.importedSchemaNames);
        this.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
        JVarClientUtils.getInstance().getStringList(jvarclient, IMPORTEDSCHEMADOCUMENTS_INDEX, this.importedSchemaDocuments);
        this.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
        this.setContainerRequestSchema(JVarClientUtils.getInstance().getString(jvarclient, CONTAINERREQUESTSCHEMA_INDEX));
        this.setContainerRequestSchemaName(JVarClientUtils.getInstance().getString(jvarclient, CONTAINERREQUESTSCHEMANAME_INDEX));
        this.setContainerRequestSchemaNamespace(JVarClientUtils.getInstance().getString(jvarclient, CONTAINERREQUESTSCHEMANAMESPACE_INDEX));
        this.setContainerResponseSchema(JVarClientUtils.getInstance().getString(jvarclient, CONTAINERRESPONSESCHEMA_INDEX));
        this.setContainerResponseSchemaName(JVarClientUtils.getInstance().getString(jvarclient, CONTAINERRESPONSESCHEMANAME_INDEX));
        this.setContainerResponseSchemaNamespace(JVarClientUtils.getInstance().getString(jvarclient, CONTAINERRESPONSESCHEMANAMESPACE_INDEX));
    }
    
    /**
     * Fills a caller's schema from positions 1 to 15 of jvarclient. As with the jVar version, this
     * instance's three lists are cleared and borrowed as buffers, so they end up holding that
     * schema's imported values.
     */
    public void fromJVarClient(InflowSchema inflowSchema, jVarClient jvarclient) throws InvalidNestLevelException {
        inflowSchema.setRequestSchema(JVarClientUtils.getInstance().getString(jvarclient, REQUESTSCHEMA_INDEX));
        inflowSchema.setRequestSchemaName(JVarClientUtils.getInstance().getString(jvarclient, REQUESTSCHEMANAME_INDEX));
        inflowSchema.setRequestTargetNamespace(JVarClientUtils.getInstance().getString(jvarclient, REQUESTTARGETNAMESPACE_INDEX));
        inflowSchema.setResponseSchema(JVarClientUtils.getInstance().getString(jvarclient, RESPONSESCHEMA_INDEX));
        inflowSchema.setResponseSchemaName(JVarClientUtils.getInstance().getString(jvarclient, RESPONSESCHEMANAME_INDEX));
        inflowSchema.setResponseTargetNamespace(JVarClientUtils.getInstance().getString(jvarclient, RESPONSETARGETNAMESPACE_INDEX));
        this.importedNamespaces.clear();
        JVarClientUtils.getInstance().getStringList(jvarclient, IMPORTEDNAMESPACES_INDEX, this.importedNamespaces);
        inflowSchema.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
        this.importedSchemaNames.clear();
        JVarClientUtils.getInstance().getStringList(jvarclient, IMPORTEDSCHEMANAMES_INDEX, this.importedSchemaNames);
        inflowSchema.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
        this.importedSchemaDocuments.clear();
        JVarClientUtils.getInstance().getStringList(jvarclient, IMPORTEDSCHEMADOCUMENTS_INDEX, this.importedSchemaDocuments);
        inflowSchema.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
        inflowSchema.setContainerRequestSchema(JVarClientUtils.getInstance().getString(jvarclient, CONTAINERREQUESTSCHEMA_INDEX));
        inflowSchema.setContainerRequestSchemaName(JVarClientUtils.getInstance().getString(jvarclient, CONTAINERREQUESTSCHEMANAME_INDEX));
        inflowSchema.setContainerRequestSchemaNamespace(JVarClientUtils.getInstance().getString(jvarclient, CONTAINERREQUESTSCHEMANAMESPACE_INDEX));
        inflowSchema.setContainerResponseSchema(JVarClientUtils.getInstance().getString(jvarclient, CONTAINERRESPONSESCHEMA_INDEX));
        inflowSchema.setContainerResponseSchemaName(JVarClientUtils.getInstance().getString(jvarclient, CONTAINERRESPONSESCHEMANAME_INDEX));
        inflowSchema.setContainerResponseSchemaNamespace(JVarClientUtils.getInstance().getString(jvarclient, CONTAINERRESPONSESCHEMANAMESPACE_INDEX));
    }

    /**
     * Field-level form: each part is read from (fieldNum, index). Example: fieldNum 2 takes the
     * container request schema name from (2, 11).
     */
    public void fromJVarClient(InflowSchema inflowSchema, jVarClient jvarclient, int fieldNum) throws InvalidNestLevelException {
        inflowSchema.setRequestSchema(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, REQUESTSCHEMA_INDEX));
        inflowSchema.setRequestSchemaName(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, REQUESTSCHEMANAME_INDEX));
        inflowSchema.setRequestTargetNamespace(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, REQUESTTARGETNAMESPACE_INDEX));
        inflowSchema.setResponseSchema(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, RESPONSESCHEMA_INDEX));
        inflowSchema.setResponseSchemaName(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, RESPONSESCHEMANAME_INDEX));
        inflowSchema.setResponseTargetNamespace(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, RESPONSETARGETNAMESPACE_INDEX));
        this.importedNamespaces.clear();
        JVarClientUtils.getInstance().getStringList(jvarclient, fieldNum, IMPORTEDNAMESPACES_INDEX, this.importedNamespaces);
        inflowSchema.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
        this.importedSchemaNames.clear();
        JVarClientUtils.getInstance().getStringList(jvarclient, fieldNum, IMPORTEDSCHEMANAMES_INDEX, this.importedSchemaNames);
        inflowSchema.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
        this.importedSchemaDocuments.clear();
        JVarClientUtils.getInstance().getStringList(jvarclient, fieldNum, IMPORTEDSCHEMADOCUMENTS_INDEX, this.importedSchemaDocuments);
        inflowSchema.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
        inflowSchema.setContainerRequestSchema(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, CONTAINERREQUESTSCHEMA_INDEX));
        inflowSchema.setContainerRequestSchemaName(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, CONTAINERREQUESTSCHEMANAME_INDEX));
        inflowSchema.setContainerRequestSchemaNamespace(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, CONTAINERREQUESTSCHEMANAMESPACE_INDEX));
        inflowSchema.setContainerResponseSchema(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, CONTAINERRESPONSESCHEMA_INDEX));
        inflowSchema.setContainerResponseSchemaName(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, CONTAINERRESPONSESCHEMANAME_INDEX));
        inflowSchema.setContainerResponseSchemaNamespace(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, CONTAINERRESPONSESCHEMANAMESPACE_INDEX));
    }

    /**
     * Sets parts 1 to 6 on the caller's schema from (fieldNum, mvNum, index). The final call then
     * throws, leaving parts 7 to 15 as they were.
     */
    public void fromJVarClient(InflowSchema inflowSchema, jVarClient jvarclient, int fieldNum, int mvNum) throws InvalidNestLevelException {
        inflowSchema.setRequestSchema(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, mvNum, REQUESTSCHEMA_INDEX));
        inflowSchema.setRequestSchemaName(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, mvNum, REQUESTSCHEMANAME_INDEX));
        inflowSchema.setRequestTargetNamespace(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, mvNum, REQUESTTARGETNAMESPACE_INDEX));
        inflowSchema.setResponseSchema(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, mvNum, RESPONSESCHEMA_INDEX));
        inflowSchema.setResponseSchemaName(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, mvNum, RESPONSESCHEMANAME_INDEX));
        inflowSchema.setResponseTargetNamespace(JVarClientUtils.getInstance().getString(jvarclient, fieldNum, mvNum, RESPONSETARGETNAMESPACE_INDEX));
        illegalNestLevel("importedNamespaces of type List<String> can not be converted from single sub-value");
    }

    /**
     * Converts jvarclient into a temporary list of converters and appends one new InflowSchema per
     * converter to inflowSchemaList, without clearing it.
     */
    public void fromJVarClient(List<InflowSchema> inflowSchemaList, jVarClient jvarclient) throws InvalidNestLevelException {
        List<InflowSchemaConverter> tempList = new ArrayList<InflowSchemaConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jvarclient, tempList, new InflowSchemaConverter());
        dataListFromConverterList(tempList, inflowSchemaList);
    }
    
    /**
     * Same as the method above, but the schemas are taken from field fieldNum.
     */
    public void fromJVarClient(List<InflowSchema> inflowSchemaList, jVarClient jvarclient, int fieldNum) throws InvalidNestLevelException {
        List<InflowSchemaConverter> tempList = new ArrayList<InflowSchemaConverter>();
        JVarClientUtils.getInstance().getJVarObjectList(jvarclient, fieldNum, tempList, new InflowSchemaConverter());
        dataListFromConverterList(tempList, inflowSchemaList);
    }
    
    public void fromJVarClient(InflowSchema[] inflowSchemaArray, jVarClient jvarclient) throws InvalidNestLevelException {
        // Sized from the attribute count of jvarclient, so the caller's array needs at least that
        // many slots or the copy throws ArrayIndexOutOfBoundsException part way through.
        InflowSchemaConverter[] tempArray = new InflowSchemaConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jvarclient)];
        JVarClientUtils.getInstance().getJVarObjectArray(jvarclient, tempArray, new InflowSchemaConverter());
        dataArrayFromConverterArray(tempArray, inflowSchemaArray);
    }
    
    /**
     * Sized from the number of values in field fieldNum, with the same minimum-length rule for
     * inflowSchemaArray.
     */
    public void fromJVarClient(InflowSchema[] inflowSchemaArray, jVarClient jvarclient, int fieldNum) throws InvalidNestLevelException {
        InflowSchemaConverter[] tempArray = new InflowSchemaConverter[JVarClientUtils.getInstance().getNumberOfValues(jvarclient, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jvarclient, fieldNum, tempArray, new InflowSchemaConverter());
        dataArrayFromConverterArray(tempArray, inflowSchemaArray);
    }
    
    /**
     * Writes this instance's fifteen parts at positions 1 to 15 of a jVarClient taken from
     * jVarClientFactory, with the list parts passed as whole lists.
     */
    public jVarClient toJVarClient() throws InvalidNestLevelException {
        jVarClient jvarclient = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jvarclient, REQUESTSCHEMA_INDEX, requestSchema);
        JVarClientUtils.getInstance().setValue(jvarclient, REQUESTSCHEMANAME_INDEX, requestSchemaName);
        JVarClientUtils.getInstance().setValue(jvarclient, REQUESTTARGETNAMESPACE_INDEX, requestTargetNamespace);
        JVarClientUtils.getInstance().setValue(jvarclient, RESPONSESCHEMA_INDEX, responseSchema);
        JVarClientUtils.getInstance().setValue(jvarclient, RESPONSESCHEMANAME_INDEX, responseSchemaName);
        JVarClientUtils.getInstance().setValue(jvarclient, RESPONSETARGETNAMESPACE_INDEX, responseTargetNamespace);
        JVarClientUtils.getInstance().setValue(jvarclient, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
        JVarClientUtils.getInstance().setValue(jvarclient, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
        JVarClientUtils.getInstance().setValue(jvarclient, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
        JVarClientUtils.getInstance().setValue(jvarclient, CONTAINERREQUESTSCHEMA_INDEX, containerRequestSchema);
        JVarClientUtils.getInstance().setValue(jvarclient, CONTAINERREQUESTSCHEMANAME_INDEX, containerRequestSchemaName);
        JVarClientUtils.getInstance().setValue(jvarclient, CONTAINERREQUESTSCHEMANAMESPACE_INDEX, containerRequestSchemaNamespace);
        JVarClientUtils.getInstance().setValue(jvarclient, CONTAINERRESPONSESCHEMA_INDEX, containerResponseSchema);
        JVarClientUtils.getInstance().setValue(jvarclient, CONTAINERRESPONSESCHEMANAME_INDEX, containerResponseSchemaName);
        JVarClientUtils.getInstance().setValue(jvarclient, CONTAINERRESPONSESCHEMANAMESPACE_INDEX, containerResponseSchemaNamespace);
        return jvarclient;
    }
    
    /**
     * Writes a caller's schema at positions 1 to 15 without going through this instance's fields.
     * The list parts are wrapped with Arrays.asList over the getter arrays.
     */
    public jVarClient toJVarClient(InflowSchema inflowSchema) throws InvalidNestLevelException {
        jVarClient jvarclient = jVarClientFactory.get();
        JVarClientUtils.getInstance().setValue(jvarclient, REQUESTSCHEMA_INDEX, (inflowSchema.getRequestSchema()));
        JVarClientUtils.getInstance().setValue(jvarclient, REQUESTSCHEMANAME_INDEX, (inflowSchema.getRequestSchemaName()));
        JVarClientUtils.getInstance().setValue(jvarclient, REQUESTTARGETNAMESPACE_INDEX, (inflowSchema.getRequestTargetNamespace()));
        JVarClientUtils.getInstance().setValue(jvarclient, RESPONSESCHEMA_INDEX, (inflowSchema.getResponseSchema()));
        JVarClientUtils.getInstance().setValue(jvarclient, RESPONSESCHEMANAME_INDEX, (inflowSchema.getResponseSchemaName()));
        JVarClientUtils.getInstance().setValue(jvarclient, RESPONSETARGETNAMESPACE_INDEX, (inflowSchema.getResponseTargetNamespace()));
        JVarClientUtils.getInstance().setValue(jvarclient, IMPORTEDNAMESPACES_INDEX, Arrays.asList(inflowSchema.getImportedNamespaces()));
        JVarClientUtils.getInstance().setValue(jvarclient, IMPORTEDSCHEMANAMES_INDEX, Arrays.asList(inflowSchema.getImportedSchemaNames()));
        JVarClientUtils.getInstance().setValue(jvarclient, IMPORTEDSCHEMADOCUMENTS_INDEX, Arrays.asList(inflowSchema.getImportedSchemaDocuments()));
        JVarClientUtils.getInstance().setValue(jvarclient, CONTAINERREQUESTSCHEMA_INDEX, (inflowSchema.getContainerRequestSchema()));
        JVarClientUtils.getInstance().setValue(jvarclient, CONTAINERREQUESTSCHEMANAME_INDEX, (inflowSchema.getContainerRequestSchemaName()));
        JVarClientUtils.getInstance().setValue(jvarclient, CONTAINERREQUESTSCHEMANAMESPACE_INDEX, (inflowSchema.getContainerRequestSchemaNamespace()));
        JVarClientUtils.getInstance().setValue(jvarclient, CONTAINERRESPONSESCHEMA_INDEX, (inflowSchema.getContainerResponseSchema()));
        JVarClientUtils.getInstance().setValue(jvarclient, CONTAINERRESPONSESCHEMANAME_INDEX, (inflowSchema.getContainerResponseSchemaName()));
        JVarClientUtils.getInstance().setValue(jvarclient, CONTAINERRESPONSESCHEMANAMESPACE_INDEX, (inflowSchema.getContainerResponseSchemaNamespace()));
        return jvarclient;
    }
    
    /**
     * Copies each schema into a fresh converter and stores it at position i + 1. Example: three
     * schemas fill positions 1, 2 and 3. An empty list returns the factory's object with nothing
     * set.
     */
    public jVarClient toJVarClient(List<InflowSchema> inflowSchemaList) throws InvalidNestLevelException {
        jVarClient jvarclient = jVarClientFactory.get();
        for (int i = 0; i < inflowSchemaList.size(); i++) {
            InflowSchemaConverter inflowSchemaConverter = new InflowSchemaConverter();
            dataToConverter(inflowSchemaList.get(i), inflowSchemaConverter);
            JVarClientUtils.getInstance().setValue(jvarclient, i + 1, inflowSchemaConverter);
        }
        return jvarclient;
    }

    /**
     * Array form of the loop above, with the same 1-based placement.
     */
    public jVarClient toJVarClient(InflowSchema[] inflowSchemaArray) throws InvalidNestLevelException {
        jVarClient jvarclient = jVarClientFactory.get();
        for (int i = 0; i < inflowSchemaArray.length; i++) {
            InflowSchemaConverter inflowSchemaConverter = new InflowSchemaConverter();
            dataToConverter(inflowSchemaArray[i], inflowSchemaConverter);
            JVarClientUtils.getInstance().setValue(jvarclient, i + 1, inflowSchemaConverter);
        }
        return jvarclient;
    }
    
    /**
     * Returns a blank converter for null input; otherwise builds the converter through the
     * jVarClient constructor.
     */
    public JVarClientObject get(jVarClient jvarclient) throws InvalidNestLevelException {
        if (jvarclient == null) {
            return new InflowSchemaConverter();
        } else {
            return new InflowSchemaConverter(jvarclient);
        }
    }

    /**
     * Reads attributes 1 to 15 of the JDynArray into this instance. The three list parts are
     * filled into the field lists and then re-set from their toArray snapshots, as in fromJVar.
     */
    public void fromJDyn(JDynArray jdynarray) throws InvalidNestLevelException {
        this.setRequestSchema(JDynUtils.getInstance().getString(jdynarray, REQUESTSCHEMA_INDEX));
        this.setRequestSchemaName(JDynUtils.getInstance().getString(jdynarray, REQUESTSCHEMANAME_INDEX));
        this.setRequestTargetNamespace(JDynUtils.getInstance().getString(jdynarray, REQUESTTARGETNAMESPACE_INDEX));
        this.setResponseSchema(JDynUtils.getInstance().getString(jdynarray, RESPONSESCHEMA_INDEX));
        this.setResponseSchemaName(JDynUtils.getInstance().getString(jdynarray, RESPONSESCHEMANAME_INDEX));
        this.setResponseTargetNamespace(JDynUtils.getInstance().getString(jdynarray, RESPONSETARGETNAMESPACE_INDEX));
        JDynUtils.getInstance().getStringList(jdynarray, IMPORTEDNAMESPACES_INDEX, this.importedNamespaces);
        this.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jdynarray, IMPORTEDSCHEMANAMES_INDEX, this.importedSchemaNames);
        this.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
        JDynUtils.getInstance().getStringList(jdynarray, IMPORTEDSCHEMADOCUMENTS_INDEX, this.importedSchemaDocuments);
        this.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
        this.setContainerRequestSchema(JDynUtils.getInstance().getString(jdynarray, CONTAINERREQUESTSCHEMA_INDEX));
        this.setContainerRequestSchemaName(JDynUtils.getInstance().getString(jdynarray, CONTAINERREQUESTSCHEMANAME_INDEX));
        this.setContainerRequestSchemaNamespace(JDynUtils.getInstance().getString(jdynarray, CONTAINERREQUESTSCHEMANAMESPACE_INDEX));
        this.setContainerResponseSchema(JDynUtils.getInstance().getString(jdynarray, CONTAINERRESPONSESCHEMA_INDEX));
        this.setContainerResponseSchemaName(JDynUtils.getInstance().getString(jdynarray, CONTAINERRESPONSESCHEMANAME_INDEX));
        this.setContainerResponseSchemaNamespace(JDynUtils.getInstance().getString(jdynarray, CONTAINERRESPONSESCHEMANAMESPACE_INDEX));
    }
    
    /**
     * Fills a caller's schema from attributes 1 to 15 of jdynarray, clearing and borrowing this
     * instance's lists as buffers for the three list parts.
     */
    public void fromJDyn(InflowSchema inflowSchema, JDynArray jdynarray) throws InvalidNestLevelException {
        inflowSchema.setRequestSchema(JDynUtils.getInstance().getString(jdynarray, REQUESTSCHEMA_INDEX));
        inflowSchema.setRequestSchemaName(JDynUtils.getInstance().getString(jdynarray, REQUESTSCHEMANAME_INDEX));
        inflowSchema.setRequestTargetNamespace(JDynUtils.getInstance().getString(jdynarray, REQUESTTARGETNAMESPACE_INDEX));
        inflowSchema.setResponseSchema(JDynUtils.getInstance().getString(jdynarray, RESPONSESCHEMA_INDEX));
        inflowSchema.setResponseSchemaName(JDynUtils.getInstance().getString(jdynarray, RESPONSESCHEMANAME_INDEX));
        inflowSchema.setResponseTargetNamespace(JDynUtils.getInstance().getString(jdynarray, RESPONSETARGETNAMESPACE_INDEX));
        this.importedNamespaces.clear();
        JDynUtils.getInstance().getStringList(jdynarray, IMPORTEDNAMESPACES_INDEX, this.importedNamespaces);
        inflowSchema.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
        this.importedSchemaNames.clear();
        JDynUtils.getInstance().getStringList(jdynarray, IMPORTEDSCHEMANAMES_INDEX, this.importedSchemaNames);
        inflowSchema.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
        this.importedSchemaDocuments.clear();
        JDynUtils.getInstance().getStringList(jdynarray, IMPORTEDSCHEMADOCUMENTS_INDEX, this.importedSchemaDocuments);
        inflowSchema.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
        inflowSchema.setContainerRequestSchema(JDynUtils.getInstance().getString(jdynarray, CONTAINERREQUESTSCHEMA_INDEX));
        inflowSchema.setContainerRequestSchemaName(JDynUtils.getInstance().getString(jdynarray, CONTAINERREQUESTSCHEMANAME_INDEX));
        inflowSchema.setContainerRequestSchemaNamespace(JDynUtils.getInstance().getString(jdynarray, CONTAINERREQUESTSCHEMANAMESPACE_INDEX));
        inflowSchema.setContainerResponseSchema(JDynUtils.getInstance().getString(jdynarray, CONTAINERRESPONSESCHEMA_INDEX));
        inflowSchema.setContainerResponseSchemaName(JDynUtils.getInstance().getString(jdynarray, CONTAINERRESPONSESCHEMANAME_INDEX));
        inflowSchema.setContainerResponseSchemaNamespace(JDynUtils.getInstance().getString(jdynarray, CONTAINERRESPONSESCHEMANAMESPACE_INDEX));
    }
    
    /**
     * Field-level read: part k of the schema comes from value k of field fieldNum. Example: for
     * fieldNum 3, the response schema comes from (3, 4).
     */
    public void fromJDyn(InflowSchema inflowSchema, JDynArray jdynarray, int fieldNum) throws InvalidNestLevelException {
        inflowSchema.setRequestSchema(JDynUtils.getInstance().getString(jdynarray, fieldNum, REQUESTSCHEMA_INDEX));
        inflowSchema.setRequestSchemaName(JDynUtils.getInstance().getString(jdynarray, fieldNum, REQUESTSCHEMANAME_INDEX));
        inflowSchema.setRequestTargetNamespace(JDynUtils.getInstance().getString(jdynarray, fieldNum, REQUESTTARGETNAMESPACE_INDEX));
        inflowSchema.setResponseSchema(JDynUtils.getInstance().getString(jdynarray, fieldNum, RESPONSESCHEMA_INDEX));
        inflowSchema.setResponseSchemaName(JDynUtils.getInstance().getString(jdynarray, fieldNum, RESPONSESCHEMANAME_INDEX));
        inflowSchema.setResponseTargetNamespace(JDynUtils.getInstance().getString(jdynarray, fieldNum, RESPONSETARGETNAMESPACE_INDEX));
        this.importedNamespaces.clear();
        JDynUtils.getInstance().getStringList(jdynarray, fieldNum, IMPORTEDNAMESPACES_INDEX, this.importedNamespaces);
        inflowSchema.setImportedNamespaces(this.importedNamespaces.toArray(new String[0]));
        this.importedSchemaNames.clear();
        JDynUtils.getInstance().getStringList(jdynarray, fieldNum, IMPORTEDSCHEMANAMES_INDEX, this.importedSchemaNames);
        inflowSchema.setImportedSchemaNames(this.importedSchemaNames.toArray(new String[0]));
        this.importedSchemaDocuments.clear();
        JDynUtils.getInstance().getStringList(jdynarray, fieldNum, IMPORTEDSCHEMADOCUMENTS_INDEX, this.importedSchemaDocuments);
        inflowSchema.setImportedSchemaDocuments(this.importedSchemaDocuments.toArray(new String[0]));
        inflowSchema.setContainerRequestSchema(JDynUtils.getInstance().getString(jdynarray, fieldNum, CONTAINERREQUESTSCHEMA_INDEX));
        inflowSchema.setContainerRequestSchemaName(JDynUtils.getInstance().getString(jdynarray, fieldNum, CONTAINERREQUESTSCHEMANAME_INDEX));
        inflowSchema.setContainerRequestSchemaNamespace(JDynUtils.getInstance().getString(jdynarray, fieldNum, CONTAINERREQUESTSCHEMANAMESPACE_INDEX));
        inflowSchema.setContainerResponseSchema(JDynUtils.getInstance().getString(jdynarray, fieldNum, CONTAINERRESPONSESCHEMA_INDEX));
        inflowSchema.setContainerResponseSchemaName(JDynUtils.getInstance().getString(jdynarray, fieldNum, CONTAINERRESPONSESCHEMANAME_INDEX));
        inflowSchema.setContainerResponseSchemaNamespace(JDynUtils.getInstance().getString(jdynarray, fieldNum, CONTAINERRESPONSESCHEMANAMESPACE_INDEX));
    }
    
    /**
     * Reads the six leading string parts from sub-values 1 to 6 of value valueNum in field
     * fieldNum, then always throws. The caller's schema keeps those six new values, while parts 7
     * to 15 stay unchanged.
     */
    public void fromJDyn(InflowSchema inflowSchema, JDynArray jdynarray, int fieldNum, int valueNum) throws InvalidNestLevelException {
        inflowSchema.setRequestSchema(JDynUtils.getInstance().getString(jdynarray, fieldNum, valueNum, REQUESTSCHEMA_INDEX));
        inflowSchema.setRequestSchemaName(JDynUtils.getInstance().getString(jdynarray, fieldNum, valueNum, REQUESTSCHEMANAME_INDEX));
        inflowSchema.setRequestTargetNamespace(JDynUtils.getInstance().getString(jdynarray, fieldNum, valueNum, REQUESTTARGETNAMESPACE_INDEX));
        inflowSchema.setResponseSchema(JDynUtils.getInstance().getString(jdynarray, fieldNum, valueNum, RESPONSESCHEMA_INDEX));
        inflowSchema.setResponseSchemaName(JDynUtils.getInstance().getString(jdynarray, fieldNum, valueNum, RESPONSESCHEMANAME_INDEX));
        inflowSchema.setResponseTargetNamespace(JDynUtils.getInstance().getString(jdynarray, fieldNum, valueNum, RESPONSETARGETNAMESPACE_INDEX));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }
    
    /**
     * Lets JDynUtils split the whole JDynArray into converters, then appends a new InflowSchema
     * for each one to the caller's list.
     */
    public void fromJDyn(List<InflowSchema> inflowSchemaList, JDynArray jdynarray) throws InvalidNestLevelException {
        List<InflowSchemaConverter> tempList = new ArrayList<InflowSchemaConverter>();
        JDynUtils.getInstance().getJDynObjectList(jdynarray, tempList, new InflowSchemaConverter());
        dataListFromConverterList(tempList, inflowSchemaList);
    }
    
    /**
     * Same conversion, taken from field fieldNum.
     */
    public void fromJDyn(List<InflowSchema> inflowSchemaList, JDynArray jdynarray, int fieldNum) throws InvalidNestLevelException {
        List<InflowSchemaConverter> tempList = new ArrayList<InflowSchemaConverter>();
        JDynUtils.getInstance().getJDynObjectList(jdynarray, fieldNum, tempList, new InflowSchemaConverter());
        dataListFromConverterList(tempList, inflowSchemaList);
    }
    
    /**
     * At this depth the method does not throw by itself; the fieldNum and valueNum coordinates go
     * to getJDynObjectList, which decides what tempList receives.
     */
    public void fromJDyn(List<InflowSchema> inflowSchemaList, JDynArray jdynarray, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<InflowSchemaConverter> tempList = new ArrayList<InflowSchemaConverter>();
        JDynUtils.getInstance().getJDynObjectList(jdynarray, fieldNum, valueNum, tempList, new InflowSchemaConverter());
        dataListFromConverterList(tempList, inflowSchemaList);
    }
    
    /**
     * Sized from jdynarray.getNumberOfAttributes(), one schema per attribute. The caller's array
     * must have at least that many slots.
     */
    public void fromJDyn(InflowSchema[] inflowSchemaArray, JDynArray jdynarray) throws InvalidNestLevelException {
        InflowSchemaConverter[] tempArray = new InflowSchemaConverter[jdynarray.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jdynarray, tempArray, new InflowSchemaConverter());
        dataArrayFromConverterArray(tempArray, inflowSchemaArray);
    }
    
    /**
     * Sized from the number of values in field fieldNum, one schema per value, with the same
     * minimum-length rule.
     */
    public void fromJDyn(InflowSchema[] inflowSchemaArray, JDynArray jdynarray, int fieldNum) throws InvalidNestLevelException {
        InflowSchemaConverter[] tempArray = new InflowSchemaConverter[jdynarray.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jdynarray, fieldNum, tempArray, new InflowSchemaConverter());
        dataArrayFromConverterArray(tempArray, inflowSchemaArray);
    }
    
    /**
     * The loop runs once per sub-value of (fieldNum, valueNum). Every pass reads the same
     * coordinates through the single-schema overload, which throws. With zero sub-values nothing
     * happens. Example: with three sub-values, the exception comes on i = 1 before slot 0 is
     * written, so the caller's array is unchanged.
     */
    public void fromJDyn(InflowSchema[] inflowSchemaArray, JDynArray jdynarray, int fieldNum, int valueNum) throws InvalidNestLevelException {
        for (int i = 1; i <= jdynarray.getNumberOfSubValues(fieldNum, valueNum); i++) {
            InflowSchema inflowSchema = new InflowSchema();
            fromJDyn(inflowSchema, jdynarray, fieldNum, valueNum);
            inflowSchemaArray[i - 1] = inflowSchema;
        }
    }
    
    /**
     * Builds a new JDynArray with this instance's parts at attributes 1 to 15. The strings go in
     * as stored, without the getStringValue step that the InflowSchema overloads apply.
     */
    public JDynArray toJDyn() throws InvalidNestLevelException {
        JDynArray jdynarray = new JDynArray();
        JDynUtils.getInstance().setValue(jdynarray, REQUESTSCHEMA_INDEX, requestSchema);
        JDynUtils.getInstance().setValue(jdynarray, REQUESTSCHEMANAME_INDEX, requestSchemaName);
        JDynUtils.getInstance().setValue(jdynarray, REQUESTTARGETNAMESPACE_INDEX, requestTargetNamespace);
        JDynUtils.getInstance().setValue(jdynarray, RESPONSESCHEMA_INDEX, responseSchema);
        JDynUtils.getInstance().setValue(jdynarray, RESPONSESCHEMANAME_INDEX, responseSchemaName);
        JDynUtils.getInstance().setValue(jdynarray, RESPONSETARGETNAMESPACE_INDEX, responseTargetNamespace);
        JDynUtils.getInstance().setValue(jdynarray, IMPORTEDNAMESPACES_INDEX, importedNamespaces);
        JDynUtils.getInstance().setValue(jdynarray, IMPORTEDSCHEMANAMES_INDEX, importedSchemaNames);
        JDynUtils.getInstance().setValue(jdynarray, IMPORTEDSCHEMADOCUMENTS_INDEX, importedSchemaDocuments);
        JDynUtils.getInstance().setValue(jdynarray, CONTAINERREQUESTSCHEMA_INDEX, containerRequestSchema);
        JDynUtils.getInstance().setValue(jdynarray, CONTAINERREQUESTSCHEMANAME_INDEX, containerRequestSchemaName);
        JDynUtils.getInstance().setValue(jdynarray, CONTAINERREQUESTSCHEMANAMESPACE_INDEX, containerRequestSchemaNamespace);
        JDynUtils.getInstance().setValue(jdynarray, CONTAINERRESPONSESCHEMA_INDEX, containerResponseSchema);
        JDynUtils.getInstance().setValue(jdynarray, CONTAINERRESPONSESCHEMANAME_INDEX, containerResponseSchemaName);
        JDynUtils.getInstance().setValue(jdynarray, CONTAINERRESPONSESCHEMANAMESPACE_INDEX, containerResponseSchemaNamespace);
        return jdynarray;
    }
    
    /**
     * Each string part goes through JDynUtils.getStringValue before it is set. The list parts go
     * in as Arrays.asList views over the getter arrays.
     */
    public JDynArray toJDyn(InflowSchema inflowSchema) throws InvalidNestLevelException {
        JDynArray jdynarray = new JDynArray();
        JDynUtils.getInstance().setValue(jdynarray, REQUESTSCHEMA_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getRequestSchema()));
        JDynUtils.getInstance().setValue(jdynarray, REQUESTSCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getRequestSchemaName()));
        JDynUtils.getInstance().setValue(jdynarray, REQUESTTARGETNAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getRequestTargetNamespace()));
        JDynUtils.getInstance().setValue(jdynarray, RESPONSESCHEMA_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getResponseSchema()));
        JDynUtils.getInstance().setValue(jdynarray, RESPONSESCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getResponseSchemaName()));
        JDynUtils.getInstance().setValue(jdynarray, RESPONSETARGETNAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getResponseTargetNamespace()));
        JDynUtils.getInstance().setValue(jdynarray, IMPORTEDNAMESPACES_INDEX, Arrays.asList(inflowSchema.getImportedNamespaces()));
        JDynUtils.getInstance().setValue(jdynarray, IMPORTEDSCHEMANAMES_INDEX, Arrays.asList(inflowSchema.getImportedSchemaNames()));
        JDynUtils.getInstance().setValue(jdynarray, IMPORTEDSCHEMADOCUMENTS_INDEX, Arrays.asList(inflowSchema.getImportedSchemaDocuments()));
        JDynUtils.getInstance().setValue(jdynarray, CONTAINERREQUESTSCHEMA_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getContainerRequestSchema()));
        JDynUtils.getInstance().setValue(jdynarray, CONTAINERREQUESTSCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getContainerRequestSchemaName()));
        JDynUtils.getInstance().setValue(jdynarray, CONTAINERREQUESTSCHEMANAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getContainerRequestSchemaNamespace()));
        JDynUtils.getInstance().setValue(jdynarray, CONTAINERRESPONSESCHEMA_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getContainerResponseSchema()));
        JDynUtils.getInstance().setValue(jdynarray, CONTAINERRESPONSESCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getContainerResponseSchemaName()));
        JDynUtils.getInstance().setValue(jdynarray, CONTAINERRESPONSESCHEMANAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getContainerResponseSchemaNamespace()));
        return jdynarray;
    }
    
    /**
     * Writes one schema into the caller's JDynArray as the values of field fieldNum: part k goes
     * to (fieldNum, k). Example: with fieldNum 2, the container response schema name lands at (2,
     * 14) and the imported namespaces list at (2, 7).
     */
    public void toJDyn(InflowSchema inflowSchema, JDynArray jdynarray, int fieldNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, REQUESTSCHEMA_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getRequestSchema()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, REQUESTSCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getRequestSchemaName()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, REQUESTTARGETNAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getRequestTargetNamespace()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, RESPONSESCHEMA_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getResponseSchema()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, RESPONSESCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getResponseSchemaName()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, RESPONSETARGETNAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getResponseTargetNamespace()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, IMPORTEDNAMESPACES_INDEX, Arrays.asList(inflowSchema.getImportedNamespaces()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, IMPORTEDSCHEMANAMES_INDEX, Arrays.asList(inflowSchema.getImportedSchemaNames()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, IMPORTEDSCHEMADOCUMENTS_INDEX, Arrays.asList(inflowSchema.getImportedSchemaDocuments()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, CONTAINERREQUESTSCHEMA_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getContainerRequestSchema()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, CONTAINERREQUESTSCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getContainerRequestSchemaName()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, CONTAINERREQUESTSCHEMANAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getContainerRequestSchemaNamespace()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, CONTAINERRESPONSESCHEMA_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getContainerResponseSchema()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, CONTAINERRESPONSESCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getContainerResponseSchemaName()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, CONTAINERRESPONSESCHEMANAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getContainerResponseSchemaNamespace()));
    }
    
    /**
     * Sets the six leading parts as sub-values 1 to 6 of (fieldNum, valueNum), then always throws.
     * The caller's JDynArray keeps those six writes when the exception propagates.
     */
    public void toJDyn(InflowSchema inflowSchema, JDynArray jdynarray, int fieldNum, int valueNum) throws InvalidNestLevelException {
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, valueNum, REQUESTSCHEMA_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getRequestSchema()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, valueNum, REQUESTSCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getRequestSchemaName()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, valueNum, REQUESTTARGETNAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getRequestTargetNamespace()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, valueNum, RESPONSESCHEMA_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getResponseSchema()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, valueNum, RESPONSESCHEMANAME_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getResponseSchemaName()));
        JDynUtils.getInstance().setValue(jdynarray, fieldNum, valueNum, RESPONSETARGETNAMESPACE_INDEX, JDynUtils.getInstance().getStringValue(inflowSchema.getResponseTargetNamespace()));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }
    
    /**
     * Copies each schema into a fresh converter and lets setJDynObjectList lay the converters out
     * in a new JDynArray. The array is returned even when the list is empty.
     */
    public JDynArray toJDyn(List<InflowSchema> inflowSchemaList) throws InvalidNestLevelException {
        JDynArray jdynarray = new JDynArray();
        List<InflowSchemaConverter> tempList = new ArrayList<InflowSchemaConverter>();
        dataListToConverterList(inflowSchemaList, tempList);
        JDynUtils.getInstance().setJDynObjectList(jdynarray, tempList);
        return jdynarray;
    }
    
    /**
     * Same conversion, written into field fieldNum of the caller's JDynArray instead of a new one.
     */
    public void toJDyn(List<InflowSchema> inflowSchemaList, JDynArray jdynarray, int fieldNum) throws InvalidNestLevelException {
        List<InflowSchemaConverter> tempList = new ArrayList<InflowSchemaConverter>();
        dataListToConverterList(inflowSchemaList, tempList);
        JDynUtils.getInstance().setJDynObjectList(jdynarray, fieldNum, tempList);
    }
    
    /**
     * Any element makes the method throw before anything is written. An empty list instead inserts
     * an empty string at sub-value 1 of value valueNum in field fieldNum.
     */
    public void toJDyn(List<InflowSchema> inflowSchemaList, JDynArray jdynarray, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (inflowSchemaList.size() > 0 ) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jdynarray.insert("", fieldNum, valueNum, 1);
        }
    }
    
    /**
     * Each element i goes into field i + 1 through the single-schema fieldNum overload, so each
     * schema fills a whole field with its parts as values. Example: with two schemas, the second
     * schema's request schema sits at (2, 1). This layout comes from this class, whereas the list
     * form leaves the layout to setJDynObjectList.
     */
    public JDynArray toJDyn(InflowSchema[] inflowSchemaArray) throws InvalidNestLevelException {
        JDynArray jdynarray = new JDynArray();
        for (int i = 0; i < inflowSchemaArray.length; i++) {
            toJDyn(inflowSchemaArray[i], jdynarray, i + 1);
        }
        return jdynarray;
    }
    
    /**
     * Element i goes to value i + 1 of fieldNum through the list form. An empty array does
     * nothing.
     */
    public void toJDyn(InflowSchema[] inflowSchemaArray, JDynArray jdynarray, int fieldNum) throws InvalidNestLevelException {
        toJDyn(Arrays.asList(inflowSchemaArray), jdynarray, fieldNum);
    }
    
    /**
     * Array twin of the list method above: any element throws with nothing written, and an empty
     * array inserts an empty string at sub-value 1 of (fieldNum, valueNum).
     */
    public void toJDyn(InflowSchema[] inflowSchemaArray, JDynArray jdynarray, int fieldNum, int valueNum) throws InvalidNestLevelException {
        if (inflowSchemaArray.length > 0 ) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jdynarray.insert("", fieldNum, valueNum, 1);
        }
    }
    
    /**
     * Always throws InvalidNestLevelException with the given message and never returns normally.
     * The nest-level overloads call it after their writes, so the parts set before the call stay
     * in place.
     */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);
    }
    
    /**
     * Returns a blank converter for null input; otherwise builds the converter through the
     * JDynArray constructor.
     */
    public JDynObject get(JDynArray jdynarray) throws InvalidNestLevelException {
        if (jdynarray == null) {
            return new InflowSchemaConverter();
        } else {
            return new InflowSchemaConverter(jdynarray);
        }
    }   
}
