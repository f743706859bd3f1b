/*
 * Converts a resource field description of 17 properties between a ResourceField data object and
 * three positional multi-value record types: jVar, jVarClient and JDynArray. Each property has a
 * fixed one-based position, given by the INDEX constants, and every reader and writer uses those
 * same positions. An instance holds its own copy of the properties, which setters, the typed
 * constructors and the from methods without a ResourceField argument fill, and which the to
 * methods without arguments write out. The ResourceField overloads read straight into the caller's
 * object and reuse this instance's list fields as scratch buffers. List and array forms pass
 * through intermediate converters, while the single-object overloads that also take a value number
 * write six scalar properties and then throw InvalidNestLevelException.
 */
package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.ResourceField;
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
 * Implements all three conversion interfaces, and each one is met by a get factory that builds a
 * converter from the matching record type. The list fields double as scratch space in the
 * ResourceField overloads, so a read can change an instance's own state, not only its setters.
 * Concurrent calls on one instance share those lists.
 */
public class ResourceFieldConverter implements JVarObject, JVarClientObject, JDynObject
{

   /**
    * Positions 1 to 17 of each property inside a record, in one order that every reader and writer
    * below shares; dataType, for example, is read from and written to position 6 in all three
    * formats. Renumbering or reordering a constant moves that property for every format at once,
    * so records written under the old numbering would then be read into the wrong properties.
    * These are instance fields, not static, so each converter carries its own copy of the same
    * values.
    */
   final int NAME_INDEX = 1;
   final int FIELDTYPE_INDEX = 2;
   final int ISMANDATORYSELECTIONFIELD_INDEX = 3;
   final int ISPRIMARYKEY_INDEX = 4;
   final int SELECTIONNAME_INDEX = 5;
   final int DATATYPE_INDEX = 6;
   final int OPERANDS_INDEX = 7;
   final int ENUMERATIONVALUES_INDEX = 8;
   final int MVGROUPNAME_INDEX = 9;
   final int SVGROUPNAME_INDEX = 10;
   final int INPUTACCESS_INDEX = 11;
   final int ISMANDATORY_INDEX = 12;
   final int ENUMERATIONDESCRIPTIONS_INDEX = 13;
   final int FIELDVALUE_INDEX = 14;
   final int FIELDNUMBER_INDEX = 15;
   final int FIELDENRICHMENT_INDEX = 16;
   final int ISLANGUAGEFIELD_INDEX = 17;

   /**
    * The properties match ResourceField one for one: seven Strings, four Booleans and six String
    * lists, which dataToConverter and dataFromConverter copy through the getters and setters.
    */
   private String name;
   private String fieldType;
   /**
    * Boxed Booleans, so the setters accept null even though init starts each one at false.
    */
   private Boolean isMandatorySelectionField;
   private Boolean isPrimaryKey;
   private String selectionName;
   private String dataType;
   /**
    * Each list is created once in init and never reassigned. Setters clear and refill that same
    * object, and the ResourceField readers reuse it as a buffer. Getters hand out array copies,
    * never the list itself.
    */
   private List<String> operands;
   private List<String> enumerationValues;
   private String mvGroupName;
   private String svGroupName;
   private String inputAccess;
   private Boolean isMandatory;
   private List<String> enumerationDescriptions;
   private List<String> fieldValue;
   private List<String> fieldNumber;
   private List<String> fieldEnrichment;
   private Boolean isLanguageField;

    // No-Arg constructor
    public ResourceFieldConverter() {
        // Leaves every property at the init defaults: empty strings, false and empty lists. Blank
        // converters like this are what the collection readers pass to the utilities and what each
        // get method returns for a null record.
        init();
    }

    /**
     * Must run before any from method, because the list readers fill these list objects in place
     * rather than assigning new ones. Every typed constructor calls it first.
     */
    private void init() {
       this.name = "";
       this.fieldType = "";
       this.isMandatorySelectionField = false;
       this.isPrimaryKey = false;
       this.selectionName = "";
       this.dataType = "";
       this.operands = new ArrayList<>();
       this.enumerationValues = new ArrayList<>();
       this.mvGroupName = "";
       this.svGroupName = "";
       this.inputAccess = "";
       this.isMandatory = false;
       this.enumerationDescriptions = new ArrayList<>();
       this.fieldValue = new ArrayList<>();
       this.fieldNumber = new ArrayList<>();
       this.fieldEnrichment = new ArrayList<>();
       this.isLanguageField = false;
    }

    // jVar constructor
    public ResourceFieldConverter(jVar jv) throws InvalidNestLevelException {
        // Runs first so that fromJVar starts from empty lists, and its in-place list reads leave
        // them holding exactly the decoded values.
        init();
        fromJVar(jv);
    }

    // jVarClient constructor
    public ResourceFieldConverter(jVarClient jv) throws InvalidNestLevelException {
        // Same order as the jVar constructor: defaults first, then a decode through the
        // JVarClientUtils singleton.
        init();
        fromJVarClient(jv);
    }

    // JDyn constructor
    public ResourceFieldConverter(JDynArray jd) throws InvalidNestLevelException {
        // Same order again; fromJDyn fills the empty lists created by init.
        init();
        fromJDyn(jd);
    }

    // Getters
    public String getName() {
        return this.name;
    }

    public String getFieldType() {
        return this.fieldType;
    }

    public Boolean getIsMandatorySelectionField() {
        // Returns the boxed value as stored, so the result can be null after
        // setIsMandatorySelectionField(null) even though init starts it at false; the other
        // Boolean getters behave the same way.
        return this.isMandatorySelectionField;
    }

    public Boolean getIsPrimaryKey() {
        return this.isPrimaryKey;
    }

    public String getSelectionName() {
        return this.selectionName;
    }

    public String getDataType() {
        return this.dataType;
    }

    public String[] getOperands() {
        // Builds a new array from the list on each call, so a caller can change it without
        // affecting this converter. An empty list gives a zero-length array, never null. The other
        // list getters work the same way.
        return this.operands.toArray(new String[0]);
    }

    public String[] getEnumerationValues() {
        return this.enumerationValues.toArray(new String[0]);
    }

    public String getMvGroupName() {
        return this.mvGroupName;
    }

    public String getSvGroupName() {
        return this.svGroupName;
    }

    public String getInputAccess() {
        return this.inputAccess;
    }

    public Boolean getIsMandatory() {
        return this.isMandatory;
    }

    public String[] getEnumerationDescriptions() {
        return this.enumerationDescriptions.toArray(new String[0]);
    }

    public String[] getFieldValue() {
        return this.fieldValue.toArray(new String[0]);
    }

    public String[] getFieldNumber() {
        return this.fieldNumber.toArray(new String[0]);
    }

    public String[] getFieldEnrichment() {
        return this.fieldEnrichment.toArray(new String[0]);
    }

    public Boolean getIsLanguageField() {
        return this.isLanguageField;
    }

    // Setters
    public void setName(String newName) {
        this.name = newName;
    }

    public void setFieldType(String newFieldType) {
        this.fieldType = newFieldType;
    }

    public void setIsMandatorySelectionField(Boolean newIsMandatorySelectionField) {
        this.isMandatorySelectionField = newIsMandatorySelectionField;
    }

    public void setIsPrimaryKey(Boolean newIsPrimaryKey) {
        this.isPrimaryKey = newIsPrimaryKey;
    }

    public void setSelectionName(String newSelectionName) {
        this.selectionName = newSelectionName;
    }

    public void setDataType(String newDataType) {
        this.dataType = newDataType;
    }

    public void setOperands(String[] newOperands) {
        // Replaces rather than appends: the list is cleared, then each array element is added in
        // order, duplicates and null elements included. A null array makes Collections.addAll
        // throw NullPointerException after the clear, which leaves the list empty. Elements are
        // copied one by one, so later changes to the caller's array are not seen here.
        operands.clear();
        Collections.addAll(operands, newOperands);
    }

    public void setEnumerationValues(String[] newEnumerationValues) {
        enumerationValues.clear();
        Collections.addAll(enumerationValues, newEnumerationValues);
    }

    public void setMvGroupName(String newMvGroupName) {
        this.mvGroupName = newMvGroupName;
    }

    public void setSvGroupName(String newSvGroupName) {
        this.svGroupName = newSvGroupName;
    }

    public void setInputAccess(String newInputAccess) {
        this.inputAccess = newInputAccess;
    }

    public void setIsMandatory(Boolean newIsMandatory) {
        this.isMandatory = newIsMandatory;
    }

    public void setEnumerationDescriptions(String[] newEnumerationDescriptions) {
        enumerationDescriptions.clear();
        Collections.addAll(enumerationDescriptions, newEnumerationDescriptions);
    }

    public void setFieldValue(String[] newFieldValue) {
        fieldValue.clear();
        Collections.addAll(fieldValue, newFieldValue);
    }

    public void setFieldNumber(String[] newFieldNumber) {
        fieldNumber.clear();
        Collections.addAll(fieldNumber, newFieldNumber);
    }

    public void setFieldEnrichment(String[] newFieldEnrichment) {
        fieldEnrichment.clear();
        Collections.addAll(fieldEnrichment, newFieldEnrichment);
    }

    public void setIsLanguageField(Boolean newIsLanguageField) {
        this.isLanguageField = newIsLanguageField;
    }

    // Data conversion methods for data <-> converter translation
    public void dataToConverter(ResourceField source, ResourceFieldConverter target) throws InvalidNestLevelException {
        // Copies from source into target only through target's setters and never reads or writes
        // this instance's fields, so any converter can run the copy.
        target.setName(source.getName());
        target.setFieldType(source.getFieldType());
        target.setIsMandatorySelectionField(source.getIsMandatorySelectionField());
        target.setIsPrimaryKey(source.getIsPrimaryKey());
        target.setSelectionName(source.getSelectionName());
        target.setDataType(source.getDataType());
        // List properties arrive as arrays and are added into target's own lists, so target never
        // shares a list object with source. A null array from the source getter would throw after
        // target's list had been cleared, with the earlier properties already copied.
        target.setOperands(source.getOperands());
        target.setEnumerationValues(source.getEnumerationValues());
        target.setMvGroupName(source.getMvGroupName());
        target.setSvGroupName(source.getSvGroupName());
        target.setInputAccess(source.getInputAccess());
        target.setIsMandatory(source.getIsMandatory());
        target.setEnumerationDescriptions(source.getEnumerationDescriptions());
        target.setFieldValue(source.getFieldValue());
        target.setFieldNumber(source.getFieldNumber());
        target.setFieldEnrichment(source.getFieldEnrichment());
        target.setIsLanguageField(source.getIsLanguageField());
    }

    public void dataFromConverter(ResourceFieldConverter source, ResourceField target) throws InvalidNestLevelException {
        // Reverse direction: each list getter on source returns a freshly built array, so target
        // receives values that stay independent of source's lists whatever ResourceField's setters
        // do with them.
        target.setName(source.getName());
        target.setFieldType(source.getFieldType());
        target.setIsMandatorySelectionField(source.getIsMandatorySelectionField());
        target.setIsPrimaryKey(source.getIsPrimaryKey());
        target.setSelectionName(source.getSelectionName());
        target.setDataType(source.getDataType());
        target.setOperands(source.getOperands());
        target.setEnumerationValues(source.getEnumerationValues());
        target.setMvGroupName(source.getMvGroupName());
        target.setSvGroupName(source.getSvGroupName());
        target.setInputAccess(source.getInputAccess());
        target.setIsMandatory(source.getIsMandatory());
        target.setEnumerationDescriptions(source.getEnumerationDescriptions());
        target.setFieldValue(source.getFieldValue());
        target.setFieldNumber(source.getFieldNumber());
        target.setFieldEnrichment(source.getFieldEnrichment());
        target.setIsLanguageField(source.getIsLanguageField());
    }

    public void dataListToConverterList(List<ResourceField> sourceList, List<ResourceFieldConverter> targetList) throws InvalidNestLevelException {
        // Appends one new converter per source element, in order, and leaves existing entries in
        // targetList in place; an empty source adds nothing. A null element fails on its first
        // getter call, after the earlier elements have already been appended.
        for(int i=0; i < sourceList.size(); i++) {
            ResourceFieldConverter resourceFieldConverter = new ResourceFieldConverter();
            dataToConverter(sourceList.get(i), resourceFieldConverter);
            targetList.add(resourceFieldConverter);
        }
    }

    public void dataListFromConverterList(List<ResourceFieldConverter> sourceList, List<ResourceField> targetList) throws InvalidNestLevelException {
        // Mirror of the loop above: each converter becomes a new ResourceField that is appended,
        // so the caller's list grows and is never cleared.
        for(int i=0; i < sourceList.size(); i++) {
            ResourceField resourceField = new ResourceField();
            dataFromConverter(sourceList.get(i), resourceField);
            targetList.add(resourceField);
        }
    }

    public void dataArrayToConverterArray(ResourceField[] sourceArray, ResourceFieldConverter[] targetArray) throws InvalidNestLevelException {
        // Fills targetArray index for index, so for a source of 3 elements slots 0, 1 and 2 get
        // new converters. targetArray must be at least as long as sourceArray, or
        // ArrayIndexOutOfBoundsException is thrown after the earlier slots have been filled. Any
        // extra slots are left unchanged.
        for(int i=0; i < sourceArray.length; i++) {
            ResourceFieldConverter resourceFieldConverter = new ResourceFieldConverter();
            dataToConverter(sourceArray[i], resourceFieldConverter);
            targetArray[i] = resourceFieldConverter;
        }
    }

    public void dataArrayFromConverterArray(ResourceFieldConverter[] sourceArray, ResourceField[] targetArray) throws InvalidNestLevelException {
        // The read-side array overloads depend on this index-for-index contract: they size the
        // converter array from the record, and that length decides how many slots of the caller's
        // array are overwritten.
        for(int i=0; i < sourceArray.length; i++) {
            ResourceField resourceField = new ResourceField();
            dataFromConverter(sourceArray[i], resourceField);
            targetArray[i] = resourceField;
        }
    }

    // jVar data conversion methods [ this <-> jVar ]
    public void fromJVar(jVar jv) throws InvalidNestLevelException {
       // A new JVarUtils is created on each call, whereas the jVarClient and JDyn paths look up a
       // shared getInstance object.
       JVarUtils utils =new JVarUtils();

       // Decodes one record into this converter's own properties, each from the position named by
       // its constant. Scalars go straight through the setters, and each list is filled in place
       // and then passed back through its setter.
       setName(utils.getString(jv, NAME_INDEX));
       setFieldType(utils.getString(jv, FIELDTYPE_INDEX));
       setIsMandatorySelectionField(utils.getBoolean(jv, ISMANDATORYSELECTIONFIELD_INDEX));
       setIsPrimaryKey(utils.getBoolean(jv, ISPRIMARYKEY_INDEX));
       setSelectionName(utils.getString(jv, SELECTIONNAME_INDEX));
       setDataType(utils.getString(jv, DATATYPE_INDEX));
       utils.getStringList(jv, OPERANDS_INDEX, operands);
       // toArray runs before setOperands clears the list, so the decoded elements survive the
       // clear-and-refill into the same list object. When this is reached through a constructor,
       // the list was empty from init.
       setOperands(operands.toArray(new String[0]));
       utils.getStringList(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
       setEnumerationValues(enumerationValues.toArray(new String[0]));
       setMvGroupName(utils.getString(jv, MVGROUPNAME_INDEX));
       setSvGroupName(utils.getString(jv, SVGROUPNAME_INDEX));
       setInputAccess(utils.getString(jv, INPUTACCESS_INDEX));
       setIsMandatory(utils.getBoolean(jv, ISMANDATORY_INDEX));
       utils.getStringList(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
       setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
       utils.getStringList(jv, FIELDVALUE_INDEX, fieldValue);
       setFieldValue(fieldValue.toArray(new String[0]));
       utils.getStringList(jv, FIELDNUMBER_INDEX, fieldNumber);
       setFieldNumber(fieldNumber.toArray(new String[0]));
       utils.getStringList(jv, FIELDENRICHMENT_INDEX, fieldEnrichment);
       setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
       setIsLanguageField(utils.getBoolean(jv, ISLANGUAGEFIELD_INDEX));
   }

    public void fromJVar(ResourceField resourceField, jVar jv) throws InvalidNestLevelException {
       JVarUtils utils =new JVarUtils();

       // Decodes straight into the caller's ResourceField rather than into this converter. This
       // converter's scalar properties are left unchanged, but the six lists are reused as buffers
       // and keep the last decoded values afterwards.
       resourceField.setName(utils.getString(jv, NAME_INDEX));
       resourceField.setFieldType(utils.getString(jv, FIELDTYPE_INDEX));
       resourceField.setIsMandatorySelectionField(utils.getBoolean(jv, ISMANDATORYSELECTIONFIELD_INDEX));
       resourceField.setIsPrimaryKey(utils.getBoolean(jv, ISPRIMARYKEY_INDEX));
       resourceField.setSelectionName(utils.getString(jv, SELECTIONNAME_INDEX));
       resourceField.setDataType(utils.getString(jv, DATATYPE_INDEX));
       // Cleared first so that whatever the list held before, from an earlier call or from this
       // converter's own state, is dropped before jv's values are added.
       operands.clear();
       utils.getStringList(jv, OPERANDS_INDEX, operands);
       // resourceField receives a separate array, so later reuse of this buffer list does not
       // change what it was given.
       resourceField.setOperands(operands.toArray(new String[0]));
       enumerationValues.clear();
       utils.getStringList(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
       resourceField.setEnumerationValues(enumerationValues.toArray(new String[0]));
       resourceField.setMvGroupName(utils.getString(jv, MVGROUPNAME_INDEX));
       resourceField.setSvGroupName(utils.getString(jv, SVGROUPNAME_INDEX));
       resourceField.setInputAccess(utils.getString(jv, INPUTACCESS_INDEX));
       resourceField.setIsMandatory(utils.getBoolean(jv, ISMANDATORY_INDEX));
       enumerationDescriptions.clear();
       utils.getStringList(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
       resourceField.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
       fieldValue.clear();
       utils.getStringList(jv, FIELDVALUE_INDEX, fieldValue);
       resourceField.setFieldValue(fieldValue.toArray(new String[0]));
       fieldNumber.clear();
       utils.getStringList(jv, FIELDNUMBER_INDEX, fieldNumber);
       resourceField.setFieldNumber(fieldNumber.toArray(new String[0]));
       fieldEnrichment.clear();
       utils.getStringList(jv, FIELDENRICHMENT_INDEX, fieldEnrichment);
       resourceField.setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
       resourceField.setIsLanguageField(utils.getBoolean(jv, ISLANGUAGEFIELD_INDEX));
   }

    public void fromJVar(ResourceField resourceField, jVar jv, int fieldNum) throws InvalidNestLevelException {
       JVarUtils utils =new JVarUtils();

       // Same decode one nesting level down: each property is read from position (fieldNum,
       // constant). For fieldNum 4, name comes from (4, 1), dataType from (4, 6) and the operands
       // list from (4, 7).
       resourceField.setName(utils.getString(jv, fieldNum, NAME_INDEX));
       resourceField.setFieldType(utils.getString(jv, fieldNum, FIELDTYPE_INDEX));
       resourceField.setIsMandatorySelectionField(utils.getBoolean(jv, fieldNum, ISMANDATORYSELECTIONFIELD_INDEX));
       resourceField.setIsPrimaryKey(utils.getBoolean(jv, fieldNum, ISPRIMARYKEY_INDEX));
       resourceField.setSelectionName(utils.getString(jv, fieldNum, SELECTIONNAME_INDEX));
       resourceField.setDataType(utils.getString(jv, fieldNum, DATATYPE_INDEX));
       operands.clear();
       utils.getStringList(jv, fieldNum, OPERANDS_INDEX, operands);
       resourceField.setOperands(operands.toArray(new String[0]));
       enumerationValues.clear();
       utils.getStringList(jv, fieldNum, ENUMERATIONVALUES_INDEX, enumerationValues);
       resourceField.setEnumerationValues(enumerationValues.toArray(new String[0]));
       resourceField.setMvGroupName(utils.getString(jv, fieldNum, MVGROUPNAME_INDEX));
       resourceField.setSvGroupName(utils.getString(jv, fieldNum, SVGROUPNAME_INDEX));
       resourceField.setInputAccess(utils.getString(jv, fieldNum, INPUTACCESS_INDEX));
       resourceField.setIsMandatory(utils.getBoolean(jv, fieldNum, ISMANDATORY_INDEX));
       enumerationDescriptions.clear();
       utils.getStringList(jv, fieldNum, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
       resourceField.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
       fieldValue.clear();
       utils.getStringList(jv, fieldNum, FIELDVALUE_INDEX, fieldValue);
       resourceField.setFieldValue(fieldValue.toArray(new String[0]));
       fieldNumber.clear();
       utils.getStringList(jv, fieldNum, FIELDNUMBER_INDEX, fieldNumber);
       resourceField.setFieldNumber(fieldNumber.toArray(new String[0]));
       fieldEnrichment.clear();
       utils.getStringList(jv, fieldNum, FIELDENRICHMENT_INDEX, fieldEnrichment);
       resourceField.setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
       resourceField.setIsLanguageField(utils.getBoolean(jv, fieldNum, ISLANGUAGEFIELD_INDEX));
    }

    public void fromJVar(ResourceField resourceField, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
       JVarUtils utils =new JVarUtils();

       // Two levels down, at (fieldNum, mvNum, constant). Only the six leading scalar properties,
       // name through dataType, are written into resourceField.
       resourceField.setName(utils.getString(jv, fieldNum, mvNum, NAME_INDEX));
       resourceField.setFieldType(utils.getString(jv, fieldNum, mvNum, FIELDTYPE_INDEX));
       resourceField.setIsMandatorySelectionField(utils.getBoolean(jv, fieldNum, mvNum, ISMANDATORYSELECTIONFIELD_INDEX));
       resourceField.setIsPrimaryKey(utils.getBoolean(jv, fieldNum, mvNum, ISPRIMARYKEY_INDEX));
       resourceField.setSelectionName(utils.getString(jv, fieldNum, mvNum, SELECTIONNAME_INDEX));
       resourceField.setDataType(utils.getString(jv, fieldNum, mvNum, DATATYPE_INDEX));
       // Runs unconditionally, so no call of this overload returns normally. A caller that catches
       // the exception holds a ResourceField with six properties set and the rest as they were.
       illegalNestLevel("operands of type List<String> can not be converted from single sub-value");
    }

    public void fromJVar(List<ResourceField> resourceFieldList, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils =new JVarUtils();
        // jv's entries are decoded into converters first, then each is copied into a new
        // ResourceField appended to resourceFieldList, so entries already in the caller's list are
        // kept. The blank converter argument holds only init defaults.
        List<ResourceFieldConverter> resourceFieldConverterList = new ArrayList<>();
        utils.getJVarObjectList(jv, resourceFieldConverterList, new ResourceFieldConverter());
        dataListFromConverterList(resourceFieldConverterList, resourceFieldList);
    }

    public void fromJVar(List<ResourceField> resourceFieldList, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils =new JVarUtils();
        List<ResourceFieldConverter> resourceFieldConverterList = new ArrayList<>();
        // Same as the overload above, with the entries taken from inside attribute fieldNum.
        utils.getJVarObjectList(jv, fieldNum, resourceFieldConverterList, new ResourceFieldConverter());
        dataListFromConverterList(resourceFieldConverterList, resourceFieldList);
    }

    public void fromJVar(ResourceField[] resourceFieldArray, jVar jv) throws InvalidNestLevelException {
        JVarUtils utils =new JVarUtils();
        // One converter slot per attribute of jv. The caller's array must be at least that long:
        // for a record with 5 attributes, slots 0 to 4 are replaced, and a 4-slot array throws
        // ArrayIndexOutOfBoundsException after slots 0 to 3 have been written.
        ResourceFieldConverter[] resourceFieldConverterArray = new ResourceFieldConverter[utils.getNumberOfAttributes(jv)];
        utils.getJVarObjectArray(jv, resourceFieldConverterArray, new ResourceFieldConverter());
        dataArrayFromConverterArray(resourceFieldConverterArray, resourceFieldArray);
    }

    public void fromJVar(ResourceField[] resourceFieldArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
        JVarUtils utils =new JVarUtils();
        // Sized by the number of values in attribute fieldNum instead, with the same length
        // requirement on resourceFieldArray.
        ResourceFieldConverter[] resourceFieldConverterArray = new ResourceFieldConverter[utils.getNumberOfValues(jv, fieldNum)];
        utils.getJVarObjectArray(jv, fieldNum, resourceFieldConverterArray, new ResourceFieldConverter());
        dataArrayFromConverterArray(resourceFieldConverterArray, resourceFieldArray);
    }

    public jVar toJVar() throws InvalidNestLevelException {
        JVarUtils utils =new JVarUtils();
        // Encodes this converter's own properties into a fresh jVar from jVarFactory, each at its
        // constant position, and passes the live List objects to setValue. A blank converter
        // supplies empty strings, false and empty lists.
        jVar jv = jVarFactory.get();

        utils.setValue(jv, NAME_INDEX, name);
        utils.setValue(jv, FIELDTYPE_INDEX, fieldType);
        utils.setValue(jv, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
        utils.setValue(jv, ISPRIMARYKEY_INDEX, isPrimaryKey);
        utils.setValue(jv, SELECTIONNAME_INDEX, selectionName);
        utils.setValue(jv, DATATYPE_INDEX, dataType);
        utils.setValue(jv, OPERANDS_INDEX, operands);
        utils.setValue(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
        utils.setValue(jv, MVGROUPNAME_INDEX, mvGroupName);
        utils.setValue(jv, SVGROUPNAME_INDEX, svGroupName);
        utils.setValue(jv, INPUTACCESS_INDEX, inputAccess);
        utils.setValue(jv, ISMANDATORY_INDEX, isMandatory);
        utils.setValue(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        utils.setValue(jv, FIELDVALUE_INDEX, fieldValue);
        utils.setValue(jv, FIELDNUMBER_INDEX, fieldNumber);
        utils.setValue(jv, FIELDENRICHMENT_INDEX, fieldEnrichment);
        utils.setValue(jv, ISLANGUAGEFIELD_INDEX, isLanguageField);
        return jv;
    }

    public jVar toJVar(ResourceField resourceField) throws InvalidNestLevelException {
        JVarUtils utils =new JVarUtils();
        jVar jv = jVarFactory.get();

        // Encodes a ResourceField and reads none of this converter's fields.
        utils.setValue(jv, NAME_INDEX, resourceField.getName());
        utils.setValue(jv, FIELDTYPE_INDEX, resourceField.getFieldType());
        utils.setValue(jv, ISMANDATORYSELECTIONFIELD_INDEX, resourceField.getIsMandatorySelectionField());
        utils.setValue(jv, ISPRIMARYKEY_INDEX, resourceField.getIsPrimaryKey());
        utils.setValue(jv, SELECTIONNAME_INDEX, resourceField.getSelectionName());
        utils.setValue(jv, DATATYPE_INDEX, resourceField.getDataType());
        // Arrays.asList wraps the getter's array in a fixed-size List view, so the list properties
        // reach setValue as List values, as they do in toJVar().
        utils.setValue(jv, OPERANDS_INDEX, Arrays.asList(resourceField.getOperands()));
        utils.setValue(jv, ENUMERATIONVALUES_INDEX, Arrays.asList(resourceField.getEnumerationValues()));
        utils.setValue(jv, MVGROUPNAME_INDEX, resourceField.getMvGroupName());
        utils.setValue(jv, SVGROUPNAME_INDEX, resourceField.getSvGroupName());
        utils.setValue(jv, INPUTACCESS_INDEX, resourceField.getInputAccess());
        utils.setValue(jv, ISMANDATORY_INDEX, resourceField.getIsMandatory());
        utils.setValue(jv, ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(resourceField.getEnumerationDescriptions()));
        utils.setValue(jv, FIELDVALUE_INDEX, Arrays.asList(resourceField.getFieldValue()));
        utils.setValue(jv, FIELDNUMBER_INDEX, Arrays.asList(resourceField.getFieldNumber()));
        utils.setValue(jv, FIELDENRICHMENT_INDEX, Arrays.asList(resourceField.getFieldEnrichment()));
        utils.setValue(jv, ISLANGUAGEFIELD_INDEX, resourceField.getIsLanguageField());
        return jv;
    }

    public jVar toJVar(List<ResourceField> resourceFieldList) throws InvalidNestLevelException {
        JVarUtils utils =new JVarUtils();
        jVar jv = jVarFactory.get();
        // Each element is copied into a fresh converter and written as a nested object. An empty
        // list returns the factory's jVar with nothing written to it.
        for(int i=0;i<resourceFieldList.size();i++) {
            ResourceFieldConverter resourceFieldConverter = new ResourceFieldConverter();
            dataToConverter(resourceFieldList.get(i),resourceFieldConverter);
            // The +1 turns the zero-based loop index into the one-based attribute numbering the
            // records use, so list index 0 lands at attribute 1 and index 2 at attribute 3.
            utils.setValue(jv, i+1, resourceFieldConverter);
        }

        return jv;
    }

    public jVar toJVar(ResourceField[] resourceFieldArray) throws InvalidNestLevelException {
        JVarUtils utils =new JVarUtils();
        jVar jv = jVarFactory.get();

        // Same layout as the list form: array element i goes to attribute i+1, and an empty array
        // writes nothing.
        for(int i=0;i<resourceFieldArray.length;i++) {
            ResourceFieldConverter resourceFieldConverter = new ResourceFieldConverter();
            dataToConverter(resourceFieldArray[i], resourceFieldConverter);
            utils.setValue(jv, i+1, resourceFieldConverter);
        }

        return jv;
    }

    public JVarObject get(jVar jv) throws InvalidNestLevelException {
        // A null record gives a blank converter with the init defaults instead of failing. Any
        // other record is decoded by the jVar constructor, which declares
        // InvalidNestLevelException.
        if(jv == null) {
            return new ResourceFieldConverter();
        } else {
            return new ResourceFieldConverter(jv);
        }
    }

    // jVarClient data conversion methods [ this <-> jVarClient ]
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
       
       // jVarClient counterpart of fromJVar(jVar). It looks up the JVarClientUtils singleton on
       // every line and uses the same positions, the same setter order and the same array
       // snapshots for the lists.
       setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
       setFieldType(JVarClientUtils.getInstance().getString(jv, FIELDTYPE_INDEX));
       setIsMandatorySelectionField(JVarClientUtils.getInstance().getBoolean(jv, ISMANDATORYSELECTIONFIELD_INDEX));
       setIsPrimaryKey(JVarClientUtils.getInstance().getBoolean(jv, ISPRIMARYKEY_INDEX));
       setSelectionName(JVarClientUtils.getInstance().getString(jv, SELECTIONNAME_INDEX));
       setDataType(JVarClientUtils.getInstance().getString(jv, DATATYPE_INDEX));
       JVarClientUtils.getInstance().getStringList(jv, OPERANDS_INDEX, operands);
       setOperands(operands.toArray(new String[0]));
       JVarClientUtils.getInstance().getStringList(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
       setEnumerationValues(enumerationValues.toArray(new String[0]));
       setMvGroupName(JVarClientUtils.getInstance().getString(jv, MVGROUPNAME_INDEX));
       setSvGroupName(JVarClientUtils.getInstance().getString(jv, SVGROUPNAME_INDEX));
       setInputAccess(JVarClientUtils.getInstance().getString(jv, INPUTACCESS_INDEX));
       setIsMandatory(JVarClientUtils.getInstance().getBoolean(jv, ISMANDATORY_INDEX));
       JVarClientUtils.getInstance().getStringList(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
       setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
       JVarClientUtils.getInstance().getStringList(jv, FIELDVALUE_INDEX, fieldValue);
       setFieldValue(fieldValue.toArray(new String[0]));
       JVarClientUtils.getInstance().getStringList(jv, FIELDNUMBER_INDEX, fieldNumber);
       setFieldNumber(fieldNumber.toArray(new String[0]));
       JVarClientUtils.getInstance().getStringList(jv, FIELDENRICHMENT_INDEX, fieldEnrichment);
       setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
       setIsLanguageField(JVarClientUtils.getInstance().getBoolean(jv, ISLANGUAGEFIELD_INDEX));
   }

    public void fromJVarClient(ResourceField resourceField, jVarClient jv) throws InvalidNestLevelException {
       
       // Writes into the caller's ResourceField. Like the jVar version, it uses this converter's
       // six lists as cleared scratch buffers and leaves them holding the last decoded values.
       resourceField.setName(JVarClientUtils.getInstance().getString(jv, NAME_INDEX));
       resourceField.setFieldType(JVarClientUtils.getInstance().getString(jv, FIELDTYPE_INDEX));
       resourceField.setIsMandatorySelectionField(JVarClientUtils.getInstance().getBoolean(jv, ISMANDATORYSELECTIONFIELD_INDEX));
       resourceField.setIsPrimaryKey(JVarClientUtils.getInstance().getBoolean(jv, ISPRIMARYKEY_INDEX));
       resourceField.setSelectionName(JVarClientUtils.getInstance().getString(jv, SELECTIONNAME_INDEX));
       resourceField.setDataType(JVarClientUtils.getInstance().getString(jv, DATATYPE_INDEX));
       operands.clear();
       JVarClientUtils.getInstance().getStringList(jv, OPERANDS_INDEX, operands);
       resourceField.setOperands(operands.toArray(new String[0]));
       enumerationValues.clear();
       JVarClientUtils.getInstance().getStringList(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
       resourceField.setEnumerationValues(enumerationValues.toArray(new String[0]));
       resourceField.setMvGroupName(JVarClientUtils.getInstance().getString(jv, MVGROUPNAME_INDEX));
       resourceField.setSvGroupName(JVarClientUtils.getInstance().getString(jv, SVGROUPNAME_INDEX));
       resourceField.setInputAccess(JVarClientUtils.getInstance().getString(jv, INPUTACCESS_INDEX));
       resourceField.setIsMandatory(JVarClientUtils.getInstance().getBoolean(jv, ISMANDATORY_INDEX));
       enumerationDescriptions.clear();
       JVarClientUtils.getInstance().getStringList(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
       resourceField.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
       fieldValue.clear();
       JVarClientUtils.getInstance().getStringList(jv, FIELDVALUE_INDEX, fieldValue);
       resourceField.setFieldValue(fieldValue.toArray(new String[0]));
       fieldNumber.clear();
       JVarClientUtils.getInstance().getStringList(jv, FIELDNUMBER_INDEX, fieldNumber);
       resourceField.setFieldNumber(fieldNumber.toArray(new String[0]));
       fieldEnrichment.clear();
       JVarClientUtils.getInstance().getStringList(jv, FIELDENRICHMENT_INDEX, fieldEnrichment);
       resourceField.setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
       resourceField.setIsLanguageField(JVarClientUtils.getInstance().getBoolean(jv, ISLANGUAGEFIELD_INDEX));
   }

    public void fromJVarClient(ResourceField resourceField, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
       
       // Reads each property from (fieldNum, constant), so for fieldNum 2 the isLanguageField flag
       // comes from (2, 17).
       resourceField.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, NAME_INDEX));
       resourceField.setFieldType(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDTYPE_INDEX));
       resourceField.setIsMandatorySelectionField(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISMANDATORYSELECTIONFIELD_INDEX));
       resourceField.setIsPrimaryKey(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISPRIMARYKEY_INDEX));
       resourceField.setSelectionName(JVarClientUtils.getInstance().getString(jv, fieldNum, SELECTIONNAME_INDEX));
       resourceField.setDataType(JVarClientUtils.getInstance().getString(jv, fieldNum, DATATYPE_INDEX));
       operands.clear();
       JVarClientUtils.getInstance().getStringList(jv, fieldNum, OPERANDS_INDEX, operands);
       resourceField.setOperands(operands.toArray(new String[0]));
       enumerationValues.clear();
       JVarClientUtils.getInstance().getStringList(jv, fieldNum, ENUMERATIONVALUES_INDEX, enumerationValues);
       resourceField.setEnumerationValues(enumerationValues.toArray(new String[0]));
       resourceField.setMvGroupName(JVarClientUtils.getInstance().getString(jv, fieldNum, MVGROUPNAME_INDEX));
       resourceField.setSvGroupName(JVarClientUtils.getInstance().getString(jv, fieldNum, SVGROUPNAME_INDEX));
       resourceField.setInputAccess(JVarClientUtils.getInstance().getString(jv, fieldNum, INPUTACCESS_INDEX));
       resourceField.setIsMandatory(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISMANDATORY_INDEX));
       enumerationDescriptions.clear();
       JVarClientUtils.getInstance().getStringList(jv, fieldNum, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
       resourceField.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
       fieldValue.clear();
       JVarClientUtils.getInstance().getStringList(jv, fieldNum, FIELDVALUE_INDEX, fieldValue);
       resourceField.setFieldValue(fieldValue.toArray(new String[0]));
       fieldNumber.clear();
       JVarClientUtils.getInstance().getStringList(jv, fieldNum, FIELDNUMBER_INDEX, fieldNumber);
       resourceField.setFieldNumber(fieldNumber.toArray(new String[0]));
       fieldEnrichment.clear();
       JVarClientUtils.getInstance().getStringList(jv, fieldNum, FIELDENRICHMENT_INDEX, fieldEnrichment);
       resourceField.setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
       resourceField.setIsLanguageField(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISLANGUAGEFIELD_INDEX));
    }

    public void fromJVarClient(ResourceField resourceField, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
       
       // Sets name through dataType from (fieldNum, mvNum, constant) and then always throws
       // InvalidNestLevelException. The message names operands because it is the first list
       // property after those six.
       resourceField.setName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NAME_INDEX));
       resourceField.setFieldType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDTYPE_INDEX));
       resourceField.setIsMandatorySelectionField(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, mvNum, ISMANDATORYSELECTIONFIELD_INDEX));
       resourceField.setIsPrimaryKey(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, mvNum, ISPRIMARYKEY_INDEX));
       resourceField.setSelectionName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SELECTIONNAME_INDEX));
       resourceField.setDataType(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DATATYPE_INDEX));
       illegalNestLevel("operands of type List<String> can not be converted from single sub-value");
    }

    public void fromJVarClient(List<ResourceField> resourceFieldList, jVarClient jv) throws InvalidNestLevelException {
        List<ResourceFieldConverter> resourceFieldConverterList = new ArrayList<>();
        // Decodes into converters, then appends one new ResourceField per entry to the caller's
        // list, keeping its existing entries.
        JVarClientUtils.getInstance().getJVarObjectList(jv, resourceFieldConverterList, new ResourceFieldConverter());
        dataListFromConverterList(resourceFieldConverterList, resourceFieldList);
    }

    public void fromJVarClient(List<ResourceField> resourceFieldList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        List<ResourceFieldConverter> resourceFieldConverterList = new ArrayList<>();
        // Same as the overload above, read from inside attribute fieldNum.
        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, resourceFieldConverterList, new ResourceFieldConverter());
        dataListFromConverterList(resourceFieldConverterList, resourceFieldList);
    }

    public void fromJVarClient(ResourceField[] resourceFieldArray, jVarClient jv) throws InvalidNestLevelException {
        // Sized by the attribute count that JVarClientUtils reports; resourceFieldArray must be at
        // least that long or the copy stops with ArrayIndexOutOfBoundsException.
        ResourceFieldConverter[] resourceFieldConverterArray = new ResourceFieldConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, resourceFieldConverterArray, new ResourceFieldConverter());
        dataArrayFromConverterArray(resourceFieldConverterArray, resourceFieldArray);
    }

    public void fromJVarClient(ResourceField[] resourceFieldArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
        // Sized by the value count in attribute fieldNum, with the same length requirement on the
        // caller's array.
        ResourceFieldConverter[] resourceFieldConverterArray = new ResourceFieldConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, resourceFieldConverterArray, new ResourceFieldConverter());
        dataArrayFromConverterArray(resourceFieldConverterArray, resourceFieldArray);
    }

    public jVarClient toJVarClient() throws InvalidNestLevelException {
        // Encodes this converter's own fields into a fresh jVarClient, passing the live lists, in
        // the same order as toJVar().
        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, name);
        JVarClientUtils.getInstance().setValue(jv, FIELDTYPE_INDEX, fieldType);
        JVarClientUtils.getInstance().setValue(jv, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
        JVarClientUtils.getInstance().setValue(jv, ISPRIMARYKEY_INDEX, isPrimaryKey);
        JVarClientUtils.getInstance().setValue(jv, SELECTIONNAME_INDEX, selectionName);
        JVarClientUtils.getInstance().setValue(jv, DATATYPE_INDEX, dataType);
        JVarClientUtils.getInstance().setValue(jv, OPERANDS_INDEX, operands);
        JVarClientUtils.getInstance().setValue(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
        JVarClientUtils.getInstance().setValue(jv, MVGROUPNAME_INDEX, mvGroupName);
        JVarClientUtils.getInstance().setValue(jv, SVGROUPNAME_INDEX, svGroupName);
        JVarClientUtils.getInstance().setValue(jv, INPUTACCESS_INDEX, inputAccess);
        JVarClientUtils.getInstance().setValue(jv, ISMANDATORY_INDEX, isMandatory);
        JVarClientUtils.getInstance().setValue(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        JVarClientUtils.getInstance().setValue(jv, FIELDVALUE_INDEX, fieldValue);
        JVarClientUtils.getInstance().setValue(jv, FIELDNUMBER_INDEX, fieldNumber);
        JVarClientUtils.getInstance().setValue(jv, FIELDENRICHMENT_INDEX, fieldEnrichment);
        JVarClientUtils.getInstance().setValue(jv, ISLANGUAGEFIELD_INDEX, isLanguageField);
        return jv;
    }

    public jVarClient toJVarClient(ResourceField resourceField) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        // Leaves this converter's fields untouched; the list properties go in as Arrays.asList
        // views of the ResourceField getter arrays.
        JVarClientUtils.getInstance().setValue(jv, NAME_INDEX, resourceField.getName());
        JVarClientUtils.getInstance().setValue(jv, FIELDTYPE_INDEX, resourceField.getFieldType());
        JVarClientUtils.getInstance().setValue(jv, ISMANDATORYSELECTIONFIELD_INDEX, resourceField.getIsMandatorySelectionField());
        JVarClientUtils.getInstance().setValue(jv, ISPRIMARYKEY_INDEX, resourceField.getIsPrimaryKey());
        JVarClientUtils.getInstance().setValue(jv, SELECTIONNAME_INDEX, resourceField.getSelectionName());
        JVarClientUtils.getInstance().setValue(jv, DATATYPE_INDEX, resourceField.getDataType());
        JVarClientUtils.getInstance().setValue(jv, OPERANDS_INDEX, Arrays.asList(resourceField.getOperands()));
        JVarClientUtils.getInstance().setValue(jv, ENUMERATIONVALUES_INDEX, Arrays.asList(resourceField.getEnumerationValues()));
        JVarClientUtils.getInstance().setValue(jv, MVGROUPNAME_INDEX, resourceField.getMvGroupName());
        JVarClientUtils.getInstance().setValue(jv, SVGROUPNAME_INDEX, resourceField.getSvGroupName());
        JVarClientUtils.getInstance().setValue(jv, INPUTACCESS_INDEX, resourceField.getInputAccess());
        JVarClientUtils.getInstance().setValue(jv, ISMANDATORY_INDEX, resourceField.getIsMandatory());
        JVarClientUtils.getInstance().setValue(jv, ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(resourceField.getEnumerationDescriptions()));
        JVarClientUtils.getInstance().setValue(jv, FIELDVALUE_INDEX, Arrays.asList(resourceField.getFieldValue()));
        JVarClientUtils.getInstance().setValue(jv, FIELDNUMBER_INDEX, Arrays.asList(resourceField.getFieldNumber()));
        JVarClientUtils.getInstance().setValue(jv, FIELDENRICHMENT_INDEX, Arrays.asList(resourceField.getFieldEnrichment()));
        JVarClientUtils.getInstance().setValue(jv, ISLANGUAGEFIELD_INDEX, resourceField.getIsLanguageField());
        return jv;
    }

    public jVarClient toJVarClient(List<ResourceField> resourceFieldList) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();
        // Element i is written as a nested converter at attribute i+1; an empty list leaves the
        // new jVarClient unwritten.
        for(int i=0;i<resourceFieldList.size();i++) {
            ResourceFieldConverter resourceFieldConverter = new ResourceFieldConverter();
            dataToConverter(resourceFieldList.get(i),resourceFieldConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, resourceFieldConverter);
        }

        return jv;
    }

    public jVarClient toJVarClient(ResourceField[] resourceFieldArray) throws InvalidNestLevelException {
        jVarClient jv = jVarClientFactory.get();

        // Same one-based layout for arrays: the third element, at index 2, lands at attribute 3.
        for(int i=0;i<resourceFieldArray.length;i++) {
            ResourceFieldConverter resourceFieldConverter = new ResourceFieldConverter();
            dataToConverter(resourceFieldArray[i], resourceFieldConverter);
            JVarClientUtils.getInstance().setValue(jv, i+1, resourceFieldConverter);
        }

        return jv;
    }

    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
        // Null gives a blank converter; any other record goes through the jVarClient constructor.
        if(jv == null) {
            return new ResourceFieldConverter();
        } else {
            return new ResourceFieldConverter(jv);
        }
    }

    // JDyn data conversion methods [ this <-> JDyn ]
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
   
       // JDynArray counterpart of fromJVar(jVar), using the JDynUtils singleton. When reached
       // through the JDyn constructor, the lists start empty from init.
       setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
       setFieldType(JDynUtils.getInstance().getString(jd, FIELDTYPE_INDEX));
       setIsMandatorySelectionField(JDynUtils.getInstance().getBoolean(jd, ISMANDATORYSELECTIONFIELD_INDEX));
       setIsPrimaryKey(JDynUtils.getInstance().getBoolean(jd, ISPRIMARYKEY_INDEX));
       setSelectionName(JDynUtils.getInstance().getString(jd, SELECTIONNAME_INDEX));
       setDataType(JDynUtils.getInstance().getString(jd, DATATYPE_INDEX));
       JDynUtils.getInstance().getStringList(jd, OPERANDS_INDEX, operands);
       setOperands(operands.toArray(new String[0]));
       JDynUtils.getInstance().getStringList(jd, ENUMERATIONVALUES_INDEX, enumerationValues);
       setEnumerationValues(enumerationValues.toArray(new String[0]));
       setMvGroupName(JDynUtils.getInstance().getString(jd, MVGROUPNAME_INDEX));
       setSvGroupName(JDynUtils.getInstance().getString(jd, SVGROUPNAME_INDEX));
       setInputAccess(JDynUtils.getInstance().getString(jd, INPUTACCESS_INDEX));
       setIsMandatory(JDynUtils.getInstance().getBoolean(jd, ISMANDATORY_INDEX));
       JDynUtils.getInstance().getStringList(jd, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
       setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
       JDynUtils.getInstance().getStringList(jd, FIELDVALUE_INDEX, fieldValue);
       setFieldValue(fieldValue.toArray(new String[0]));
       JDynUtils.getInstance().getStringList(jd, FIELDNUMBER_INDEX, fieldNumber);
       setFieldNumber(fieldNumber.toArray(new String[0]));
       JDynUtils.getInstance().getStringList(jd, FIELDENRICHMENT_INDEX, fieldEnrichment);
       setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
       setIsLanguageField(JDynUtils.getInstance().getBoolean(jd, ISLANGUAGEFIELD_INDEX));
   }

    public void fromJDyn(ResourceField resourceField, JDynArray jd) throws InvalidNestLevelException {
   
       // Fills the caller's ResourceField and uses this converter's lists as cleared scratch
       // buffers, as the jVar and jVarClient versions do.
       resourceField.setName(JDynUtils.getInstance().getString(jd, NAME_INDEX));
       resourceField.setFieldType(JDynUtils.getInstance().getString(jd, FIELDTYPE_INDEX));
       resourceField.setIsMandatorySelectionField(JDynUtils.getInstance().getBoolean(jd, ISMANDATORYSELECTIONFIELD_INDEX));
       resourceField.setIsPrimaryKey(JDynUtils.getInstance().getBoolean(jd, ISPRIMARYKEY_INDEX));
       resourceField.setSelectionName(JDynUtils.getInstance().getString(jd, SELECTIONNAME_INDEX));
       resourceField.setDataType(JDynUtils.getInstance().getString(jd, DATATYPE_INDEX));
       operands.clear();
       JDynUtils.getInstance().getStringList(jd, OPERANDS_INDEX, operands);
       resourceField.setOperands(operands.toArray(new String[0]));
       enumerationValues.clear();
       JDynUtils.getInstance().getStringList(jd, ENUMERATIONVALUES_INDEX, enumerationValues);
       resourceField.setEnumerationValues(enumerationValues.toArray(new String[0]));
       resourceField.setMvGroupName(JDynUtils.getInstance().getString(jd, MVGROUPNAME_INDEX));
       resourceField.setSvGroupName(JDynUtils.getInstance().getString(jd, SVGROUPNAME_INDEX));
       resourceField.setInputAccess(JDynUtils.getInstance().getString(jd, INPUTACCESS_INDEX));
       resourceField.setIsMandatory(JDynUtils.getInstance().getBoolean(jd, ISMANDATORY_INDEX));
       enumerationDescriptions.clear();
       JDynUtils.getInstance().getStringList(jd, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
       resourceField.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
       fieldValue.clear();
       JDynUtils.getInstance().getStringList(jd, FIELDVALUE_INDEX, fieldValue);
       resourceField.setFieldValue(fieldValue.toArray(new String[0]));
       fieldNumber.clear();
       JDynUtils.getInstance().getStringList(jd, FIELDNUMBER_INDEX, fieldNumber);
       resourceField.setFieldNumber(fieldNumber.toArray(new String[0]));
       fieldEnrichment.clear();
       JDynUtils.getInstance().getStringList(jd, FIELDENRICHMENT_INDEX, fieldEnrichment);
       resourceField.setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
       resourceField.setIsLanguageField(JDynUtils.getInstance().getBoolean(jd, ISLANGUAGEFIELD_INDEX));
   }

    public void fromJDyn(ResourceField resourceField, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
   
       // One level down: each property comes from (fieldNum, constant), so for fieldNum 3
       // selectionName is read from (3, 5).
       resourceField.setName(JDynUtils.getInstance().getString(jd, fieldNum, NAME_INDEX));
       resourceField.setFieldType(JDynUtils.getInstance().getString(jd, fieldNum, FIELDTYPE_INDEX));
       resourceField.setIsMandatorySelectionField(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISMANDATORYSELECTIONFIELD_INDEX));
       resourceField.setIsPrimaryKey(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISPRIMARYKEY_INDEX));
       resourceField.setSelectionName(JDynUtils.getInstance().getString(jd, fieldNum, SELECTIONNAME_INDEX));
       resourceField.setDataType(JDynUtils.getInstance().getString(jd, fieldNum, DATATYPE_INDEX));
       operands.clear();
       JDynUtils.getInstance().getStringList(jd, fieldNum, OPERANDS_INDEX, operands);
       resourceField.setOperands(operands.toArray(new String[0]));
       enumerationValues.clear();
       JDynUtils.getInstance().getStringList(jd, fieldNum, ENUMERATIONVALUES_INDEX, enumerationValues);
       resourceField.setEnumerationValues(enumerationValues.toArray(new String[0]));
       resourceField.setMvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, MVGROUPNAME_INDEX));
       resourceField.setSvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, SVGROUPNAME_INDEX));
       resourceField.setInputAccess(JDynUtils.getInstance().getString(jd, fieldNum, INPUTACCESS_INDEX));
       resourceField.setIsMandatory(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISMANDATORY_INDEX));
       enumerationDescriptions.clear();
       JDynUtils.getInstance().getStringList(jd, fieldNum, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
       resourceField.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[0]));
       fieldValue.clear();
       JDynUtils.getInstance().getStringList(jd, fieldNum, FIELDVALUE_INDEX, fieldValue);
       resourceField.setFieldValue(fieldValue.toArray(new String[0]));
       fieldNumber.clear();
       JDynUtils.getInstance().getStringList(jd, fieldNum, FIELDNUMBER_INDEX, fieldNumber);
       resourceField.setFieldNumber(fieldNumber.toArray(new String[0]));
       fieldEnrichment.clear();
       JDynUtils.getInstance().getStringList(jd, fieldNum, FIELDENRICHMENT_INDEX, fieldEnrichment);
       resourceField.setFieldEnrichment(fieldEnrichment.toArray(new String[0]));
       resourceField.setIsLanguageField(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISLANGUAGEFIELD_INDEX));
    }

    public void fromJDyn(ResourceField resourceField, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
   
       // Six scalars are read from (fieldNum, valueNum, constant) and copied into resourceField.
       // The call then throws, with a different message from the jVar variants but the same
       // partial result.
       resourceField.setName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, NAME_INDEX));
       resourceField.setFieldType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDTYPE_INDEX));
       resourceField.setIsMandatorySelectionField(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, ISMANDATORYSELECTIONFIELD_INDEX));
       resourceField.setIsPrimaryKey(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, ISPRIMARYKEY_INDEX));
       resourceField.setSelectionName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SELECTIONNAME_INDEX));
       resourceField.setDataType(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, DATATYPE_INDEX));
       illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    public void fromJDyn(List<ResourceField> resourceFieldList, JDynArray jd) throws InvalidNestLevelException {
        List<ResourceFieldConverter> resourceFieldConverterList = new ArrayList<>();
        // Decodes into converters, then appends the matching ResourceFields to the caller's list.
        JDynUtils.getInstance().getJDynObjectList(jd, resourceFieldConverterList, new ResourceFieldConverter());
        dataListFromConverterList(resourceFieldConverterList, resourceFieldList);
    }

    public void fromJDyn(List<ResourceField> resourceFieldList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        List<ResourceFieldConverter> resourceFieldConverterList = new ArrayList<>();
        // Same as the overload above, with the entries taken from attribute fieldNum.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, resourceFieldConverterList, new ResourceFieldConverter());
        dataListFromConverterList(resourceFieldConverterList, resourceFieldList);
    }

    public void fromJDyn(List<ResourceField> resourceFieldList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        List<ResourceFieldConverter> resourceFieldConverterList = new ArrayList<>();
        // Unlike the single-object reader at this depth, this overload passes valueNum on to
        // getJDynObjectList and does not throw by itself; what is decoded at that depth is up to
        // JDynUtils.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, resourceFieldConverterList, new ResourceFieldConverter());
        dataListFromConverterList(resourceFieldConverterList, resourceFieldList);
    }

    public void fromJDyn(ResourceField[] resourceFieldArray, JDynArray jd) throws InvalidNestLevelException {
        // The size comes from the JDynArray's own getNumberOfAttributes rather than from a
        // utility; resourceFieldArray must be at least that long.
        ResourceFieldConverter[] resourceFieldConverterArray = new ResourceFieldConverter[jd.getNumberOfAttributes()];
        JDynUtils.getInstance().getJDynObjectArray(jd, resourceFieldConverterArray, new ResourceFieldConverter());
        dataArrayFromConverterArray(resourceFieldConverterArray, resourceFieldArray);
    }

    public void fromJDyn(ResourceField[] resourceFieldArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Sized by getNumberOfValues(fieldNum), so a field with 3 values needs a caller array of
        // at least 3.
        ResourceFieldConverter[] resourceFieldConverterArray = new ResourceFieldConverter[jd.getNumberOfValues(fieldNum)];
        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, resourceFieldConverterArray, new ResourceFieldConverter());
        dataArrayFromConverterArray(resourceFieldConverterArray, resourceFieldArray);
    }

    public void fromJDyn(ResourceField[] resourceFieldArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Loops once per sub-value at (fieldNum, valueNum), but each pass calls the single-object
        // reader at that depth, which always throws. With zero sub-values the array is untouched
        // and the method returns. With one or more, the first pass throws
        // InvalidNestLevelException before anything is stored in resourceFieldArray.
        for(int i = 1;i<=jd.getNumberOfSubValues(fieldNum, valueNum);i++) {
            ResourceField resourceField = new ResourceField();
            fromJDyn(resourceField, jd, fieldNum, valueNum);
            resourceFieldArray[i-1] = resourceField;
        }
    }

    public JDynArray toJDyn() throws InvalidNestLevelException {
        // Builds a new JDynArray from this converter's own properties. Scalars and live lists go
        // straight to setValue, without the getStringValue conversion that the ResourceField
        // writers apply.
        JDynArray jd = new JDynArray();

        JDynUtils.getInstance().setValue(jd, NAME_INDEX, name);
        JDynUtils.getInstance().setValue(jd, FIELDTYPE_INDEX, fieldType);
        JDynUtils.getInstance().setValue(jd, ISMANDATORYSELECTIONFIELD_INDEX, isMandatorySelectionField);
        JDynUtils.getInstance().setValue(jd, ISPRIMARYKEY_INDEX, isPrimaryKey);
        JDynUtils.getInstance().setValue(jd, SELECTIONNAME_INDEX, selectionName);
        JDynUtils.getInstance().setValue(jd, DATATYPE_INDEX, dataType);
        JDynUtils.getInstance().setValue(jd, OPERANDS_INDEX, operands);
        JDynUtils.getInstance().setValue(jd, ENUMERATIONVALUES_INDEX, enumerationValues);
        JDynUtils.getInstance().setValue(jd, MVGROUPNAME_INDEX, mvGroupName);
        JDynUtils.getInstance().setValue(jd, SVGROUPNAME_INDEX, svGroupName);
        JDynUtils.getInstance().setValue(jd, INPUTACCESS_INDEX, inputAccess);
        JDynUtils.getInstance().setValue(jd, ISMANDATORY_INDEX, isMandatory);
        JDynUtils.getInstance().setValue(jd, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        JDynUtils.getInstance().setValue(jd, FIELDVALUE_INDEX, fieldValue);
        JDynUtils.getInstance().setValue(jd, FIELDNUMBER_INDEX, fieldNumber);
        JDynUtils.getInstance().setValue(jd, FIELDENRICHMENT_INDEX, fieldEnrichment);
        JDynUtils.getInstance().setValue(jd, ISLANGUAGEFIELD_INDEX, isLanguageField);
        return jd;
    }

    public JDynArray toJDyn(ResourceField resourceField) throws InvalidNestLevelException {
        JDynArray jd = new JDynArray();

        // Every scalar, Strings and Booleans alike, is first turned into a string by
        // getStringValue and then stored. This converter's own fields are not read.
        JDynUtils.getInstance().setValue(jd, NAME_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getName()));
        JDynUtils.getInstance().setValue(jd, FIELDTYPE_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getFieldType()));
        JDynUtils.getInstance().setValue(jd, ISMANDATORYSELECTIONFIELD_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getIsMandatorySelectionField()));
        JDynUtils.getInstance().setValue(jd, ISPRIMARYKEY_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getIsPrimaryKey()));
        JDynUtils.getInstance().setValue(jd, SELECTIONNAME_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getSelectionName()));
        JDynUtils.getInstance().setValue(jd, DATATYPE_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getDataType()));
        // The lists are wrapped by Arrays.asList instead of going through getStringValue, so they
        // reach setValue as List objects.
        JDynUtils.getInstance().setValue(jd, OPERANDS_INDEX, Arrays.asList(resourceField.getOperands()));
        JDynUtils.getInstance().setValue(jd, ENUMERATIONVALUES_INDEX, Arrays.asList(resourceField.getEnumerationValues()));
        JDynUtils.getInstance().setValue(jd, MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getMvGroupName()));
        JDynUtils.getInstance().setValue(jd, SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getSvGroupName()));
        JDynUtils.getInstance().setValue(jd, INPUTACCESS_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getInputAccess()));
        JDynUtils.getInstance().setValue(jd, ISMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getIsMandatory()));
        JDynUtils.getInstance().setValue(jd, ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(resourceField.getEnumerationDescriptions()));
        JDynUtils.getInstance().setValue(jd, FIELDVALUE_INDEX, Arrays.asList(resourceField.getFieldValue()));
        JDynUtils.getInstance().setValue(jd, FIELDNUMBER_INDEX, Arrays.asList(resourceField.getFieldNumber()));
        JDynUtils.getInstance().setValue(jd, FIELDENRICHMENT_INDEX, Arrays.asList(resourceField.getFieldEnrichment()));
        JDynUtils.getInstance().setValue(jd, ISLANGUAGEFIELD_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getIsLanguageField()));
        return jd;
    }

    public void toJDyn(ResourceField resourceField, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Writes into the caller's jd instead of a new array, one level down at (fieldNum,
        // constant). For fieldNum 2, name goes to (2, 1) and isLanguageField to (2, 17). Other
        // positions in jd are not written.
        JDynUtils.getInstance().setValue(jd, fieldNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, FIELDTYPE_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getFieldType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISMANDATORYSELECTIONFIELD_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getIsMandatorySelectionField()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISPRIMARYKEY_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getIsPrimaryKey()));
        JDynUtils.getInstance().setValue(jd, fieldNum, SELECTIONNAME_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getSelectionName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DATATYPE_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getDataType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, OPERANDS_INDEX, Arrays.asList(resourceField.getOperands()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ENUMERATIONVALUES_INDEX, Arrays.asList(resourceField.getEnumerationValues()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getMvGroupName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getSvGroupName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, INPUTACCESS_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getInputAccess()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getIsMandatory()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(resourceField.getEnumerationDescriptions()));
        JDynUtils.getInstance().setValue(jd, fieldNum, FIELDVALUE_INDEX, Arrays.asList(resourceField.getFieldValue()));
        JDynUtils.getInstance().setValue(jd, fieldNum, FIELDNUMBER_INDEX, Arrays.asList(resourceField.getFieldNumber()));
        JDynUtils.getInstance().setValue(jd, fieldNum, FIELDENRICHMENT_INDEX, Arrays.asList(resourceField.getFieldEnrichment()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISLANGUAGEFIELD_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getIsLanguageField()));
    }

    public void toJDyn(ResourceField resourceField, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Writes name through dataType at (fieldNum, valueNum, constant) and then always throws,
        // so jd reaches the caller holding those six new values.
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, NAME_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDTYPE_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getFieldType()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ISMANDATORYSELECTIONFIELD_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getIsMandatorySelectionField()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ISPRIMARYKEY_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getIsPrimaryKey()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SELECTIONNAME_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getSelectionName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DATATYPE_INDEX, JDynUtils.getInstance().getStringValue(resourceField.getDataType()));
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    }

    public JDynArray toJDyn(List<ResourceField> resourceFieldList) throws InvalidNestLevelException {
        // Each ResourceField is copied into a new converter, and setJDynObjectList lays the whole
        // converter list out in a fresh JDynArray. An empty list hands over an empty converter
        // list.
        JDynArray jd = new JDynArray();
        List<ResourceFieldConverter> resourceFieldConverterList = new ArrayList<>();
        dataListToConverterList(resourceFieldList, resourceFieldConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, resourceFieldConverterList);
        return jd;
    }

    public void toJDyn(List<ResourceField> resourceFieldList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Same conversion, written into the caller's jd under attribute fieldNum.
        List<ResourceFieldConverter> resourceFieldConverterList = new ArrayList<>();
        dataListToConverterList(resourceFieldList, resourceFieldConverterList);
        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, resourceFieldConverterList);
    }

    public void toJDyn(List<ResourceField> resourceFieldList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // At sub-value depth only an empty list is accepted. A non-empty list throws before
        // anything is written.
        if(resourceFieldList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else
        {
            // The only write this overload makes: an empty string inserted at (fieldNum, valueNum,
            // 1) in the caller's jd.
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    public JDynArray toJDyn(ResourceField[] resourceFieldArray) throws InvalidNestLevelException {
        // Elements are written one at a time by the three-argument toJDyn, with element i at
        // attribute i+1. For an array of two, the second element's name lands at (2, 1). An empty
        // array returns an empty new JDynArray.
        JDynArray jd = new JDynArray();
        for(int i=0;i<resourceFieldArray.length;i++) {
            toJDyn(resourceFieldArray[i], jd, i+1);
        }
        return jd;
    }

    /**
     * Element i goes to value i+1 of attribute fieldNum through the list form.
     */
    public void toJDyn(ResourceField[] resourceFieldArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
        // Arrays.asList gives a fixed-size view backed by resourceFieldArray. The list path only
        // reads it, so no copy is made.
        toJDyn(Arrays.asList(resourceFieldArray), jd, fieldNum);
    }

    public void toJDyn(ResourceField[] resourceFieldArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // Array version of the list overload above: a non-empty array throws before writing, and
        // an empty one inserts an empty string at (fieldNum, valueNum, 1).
        if(resourceFieldArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }
        else
        {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }

    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException
    {
        // Always throws with the given message and never returns. The sub-value overloads call it
        // either as their last statement or in the branch for non-empty input.
        throw new InvalidNestLevelException(errorMessage);
    }

    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
        // Null gives a blank converter with the init defaults; any other array is decoded by the
        // JDyn constructor, matching the other two get methods.
        if(jd == null) {
            return new ResourceFieldConverter();
        } else {
            return new ResourceFieldConverter(jd);
        }
    }

}
