package com.fendenor.services.catalog.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * class ResourceField
 * Individual field in resource 
 */
public class ResourceField implements Serializable {

    /** ResourceField serialVersionUID */
    private static final long serialVersionUID = -4438124120L;

    /** Attribute name
     * Name of field in TAFJ */
    private String name;

    /** Attribute fieldType
     * Must be Type of Field - SinglePropertyField/PropertyField */
    private String fieldType;

    /** Attribute isMandatorySelectionField
     * Used when fieldType is PropertyField. */
    private Boolean isMandatorySelectionField;

    /** Attribute isPrimaryKey
     * Used when fieldType is SinglePropertyField/PropertyField. */
    private Boolean isPrimaryKey;

    /** Attribute selectionName
     * Matches the name of the field to select on when the fieldType is PropertyField. */
    private String selectionName;

    /** Attribute dataType
     * Type of data contained in field */
    private String dataType;

    /** Attribute operands
     */
    private List<String> operands;

    /** Attribute enumerationValues
     */
    private List<String> enumerationValues;

    /** Attribute mvGroupName
     * Name of the multivalue group in ZFields, possibly blank.
     * When fieldType is PropertyField, it should be set to 'SELF'. */
    private String mvGroupName;

    /** Attribute svGroupName
     * Name of the subValue group in ZFields. */
    private String svGroupName;

    /** Attribute inputAccess
     * States whether the field can be both read and updated (ALL), only read (READ) or only updated (UPDATE). */
    private String inputAccess;

    /** Attribute isMandatory
     * Indicates whether the field is mandatory or not. */
    private Boolean isMandatory;

    /** Attribute enumerationDescriptions
     */
    private List<String> enumerationDescriptions;

    /** Attribute fieldValue
     * Needs to contain the value from DataSOM - TEN => TEN file */
    private List<String> fieldValue;

    /** Attribute fieldNumber
     * Needs to contain the value from DataSOM - TEN => CV number */
    private List<String> fieldNumber;

    /** Attribute fieldEnrichment
     * Needs to contain the value from DataSOM - TEN => CV desc  */
    private List<String> fieldEnrichment;

    /** Attribute isLanguageField
     * Indicates if field is a language field  */
    private Boolean isLanguageField;

    /**
     * ResourceField Constructor
     * @param p_name Name of field in TAFJ
     * @param p_fieldType Must be Type of Field - SinglePropertyField/PropertyField
     * @param p_isMandatorySelectionField Used when fieldType is PropertyField.
     * @param p_isPrimaryKey Used when fieldType is SinglePropertyField/PropertyField.
     * @param p_selectionName Matches the name of the field to select on when the fieldType is PropertyField.
     * @param p_dataType Type of data contained in field
     * @param p_operands p_operands
     * @param p_enumerationValues p_enumerationValues
     * @param p_mvGroupName Name of the multivalue group in ZFields, possibly blank.
     * When fieldType is PropertyField, it should be set to 'SELF'.
     * @param p_svGroupName Name of the subValue group in ZFields.
     * @param p_inputAccess States whether the field can be both read and updated (ALL), only read (READ) or only updated (UPDATE).
     * @param p_isMandatory Indicates whether the field is mandatory or not.
     * @param p_enumerationDescriptions p_enumerationDescriptions
     * @param p_fieldValue Needs to contain the value from DataSOM - TEN => TEN file
     * @param p_fieldNumber Needs to contain the value from DataSOM - TEN => CV number
     * @param p_fieldEnrichment Needs to contain the value from DataSOM - TEN => CV desc 
     * @param p_isLanguageField Indicates if field is a language field 
     */
    public ResourceField(String p_name, String p_fieldType,
            Boolean p_isMandatorySelectionField, Boolean p_isPrimaryKey,
            String p_selectionName, String p_dataType,
            String[] p_operands, String[] p_enumerationValues, String p_mvGroupName, String p_svGroupName,
            String p_inputAccess, Boolean p_isMandatory, String[] p_enumerationDescriptions,
            String[] p_fieldValue, String[] p_fieldNumber, String[] p_fieldEnrichment,
            Boolean p_isLanguageField) {
        // init must come first because it creates the five lists that the Collections.addAll calls
        // below fill; otherwise each add would throw on a null list.
        this.init();
        this.name = p_name;
        this.fieldType = p_fieldType;
        this.isMandatorySelectionField = p_isMandatorySelectionField;
        this.isPrimaryKey = p_isPrimaryKey;
        this.selectionName = p_selectionName;
        this.dataType = p_dataType;
        // Each array argument is copied element by element into its own list, so the caller keeps
        // ownership of the array. Any null array throws NullPointerException partway through
        // construction; null elements are kept.
        Collections.addAll(this.operands, p_operands);
        Collections.addAll(this.enumerationValues, p_enumerationValues);
        this.mvGroupName = p_mvGroupName;
        this.svGroupName = p_svGroupName;
        this.inputAccess = p_inputAccess;
        this.isMandatory = p_isMandatory;
        // enumerationDescriptions is filled separately from enumerationValues and nothing checks
        // that the two arrays have the same length, so index pairing is up to the caller.
        Collections.addAll(this.enumerationDescriptions, p_enumerationDescriptions);
        // fieldValue, fieldNumber and fieldEnrichment are copied independently; no check keeps
        // their lengths equal.
        Collections.addAll(this.fieldValue, p_fieldValue);
        Collections.addAll(this.fieldNumber, p_fieldNumber);
        Collections.addAll(this.fieldEnrichment, p_fieldEnrichment);
        this.isLanguageField = p_isLanguageField;
    }

    /**
     * ResourceField Constructor 
     */
    public ResourceField() {
        this.init();
    }

    /**
     * Initialize attributes of ResourceField 
     */
    private void init() {
        this.name = "";
        this.fieldType = "";
        // Boolean flags default to false rather than null so getters on a default instance can be
        // unboxed without a NullPointerException.
        this.isMandatorySelectionField = false;
        this.isPrimaryKey = false;
        this.selectionName = "";
        this.dataType = "";
        // The lists are created once here and never reassigned; the array setters clear and refill
        // these same instances.
        this.operands = new ArrayList<String>();
        this.enumerationValues = new ArrayList<String>();
        this.mvGroupName = "";
        this.svGroupName = "";
        this.inputAccess = "";
        this.isMandatory = false;
        this.enumerationDescriptions = new ArrayList<String>();
        this.fieldValue = new ArrayList<String>();
        this.fieldNumber = new ArrayList<String>();
        this.fieldEnrichment = new ArrayList<String>();
        this.isLanguageField = false;
    }

    /**
     * getName - Name of field in TAFJ
     * @return String
     */
    public String getName() {
        return this.name;
    }

    /**
     * getFieldType - Must be Type of Field - SinglePropertyField/PropertyField
     * @return String
     */
    public String getFieldType() {
        return this.fieldType;
    }

    /**
     * getIsMandatorySelectionField - Used when fieldType is PropertyField.
     * @return Boolean
     */
    public Boolean getIsMandatorySelectionField() {
        return this.isMandatorySelectionField;
    }

    /**
     * getIsPrimaryKey - Used when fieldType is SinglePropertyField/PropertyField.
     * @return Boolean
     */
    public Boolean getIsPrimaryKey() {
        return this.isPrimaryKey;
    }

    /**
     * getSelectionName - Matches the name of the field to select on when the fieldType is PropertyField.
     * @return String
     */
    public String getSelectionName() {
        return this.selectionName;
    }

    /**
     * getDataType - Type of data contained in field
     * @return String
     */
    public String getDataType() {
        return this.dataType;
    }

    /**
     * getOperands - getOperands
     * @return Array of String
     */
    public String[] getOperands() {
        // A new array is built on each call, so changing the returned array never alters the
        // stored operands; an empty list yields a zero-length array.
        return this.operands.toArray(new String[this.operands.size()]);
    }

    /**
     * getEnumerationValues - getEnumerationValues
     * @return Array of String
     */
    public String[] getEnumerationValues() {
        // Returns a copy; an empty list gives a zero-length array, never null.
        return this.enumerationValues.toArray(new String[this.enumerationValues.size()]);
    }

    /**
     * getMvGroupName - Name of the multivalue group in ZFields, possibly blank.
     * When fieldType is PropertyField, it should be set to 'SELF'.
     * @return String
     */
    public String getMvGroupName() {
        return this.mvGroupName;
    }

    /**
     * getSvGroupName - Name of the subValue group in ZFields.
     * @return String
     */
    public String getSvGroupName() {
        return this.svGroupName;
    }

    /**
     * getInputAccess - States whether the field can be both read and updated (ALL), only read (READ) or only updated (UPDATE).
     * @return String
     */
    public String getInputAccess() {
        return this.inputAccess;
    }

    /**
     * getIsMandatory - Indicates whether the field is mandatory or not.
     * @return Boolean
     */
    public Boolean getIsMandatory() {
        return this.isMandatory;
    }

    /**
     * getEnumerationDescriptions - getEnumerationDescriptions
     * @return Array of String
     */
    public String[] getEnumerationDescriptions() {
        // Returns a copy, sized to the current list, independent of the stored descriptions.
        return this.enumerationDescriptions.toArray(new String[this.enumerationDescriptions.size()]);
    }

    /**
     * getFieldValue - Needs to contain the value from DataSOM - TEN => TEN file
     * @return Array of String
     */
    public String[] getFieldValue() {
        // Each call returns a fresh copy of the stored values.
        return this.fieldValue.toArray(new String[this.fieldValue.size()]);
    }

    /**
     * getFieldNumber - Needs to contain the value from DataSOM - TEN => CV number
     * @return Array of String
     */
    public String[] getFieldNumber() {
        return this.fieldNumber.toArray(new String[this.fieldNumber.size()]);
    }

    /**
     * getFieldEnrichment - Needs to contain the value from DataSOM - TEN => CV desc 
     * @return Array of String
     */
    public String[] getFieldEnrichment() {
        return this.fieldEnrichment.toArray(new String[this.fieldEnrichment.size()]);
    }

    /**
     * getIsLanguageField - Indicates if field is a language field 
     * @return Boolean
     */
    public Boolean getIsLanguageField() {
        return this.isLanguageField;
    }

    /**
     * setName - Name of field in TAFJ
     * @param p_name p_name
     */
    public void setName(String p_name) {
        this.name = p_name;
    }

    /**
     * setFieldType - Must be Type of Field - SinglePropertyField/PropertyField
     * @param p_fieldType p_fieldType
     */
    public void setFieldType(String p_fieldType) {
        this.fieldType = p_fieldType;
    }

    /**
     * setIsMandatorySelectionField - Used when fieldType is PropertyField.
     * @param p_isMandatorySelectionField p_isMandatorySelectionField
     */
    public void setIsMandatorySelectionField(Boolean p_isMandatorySelectionField) {
        this.isMandatorySelectionField = p_isMandatorySelectionField;
    }

    /**
     * setIsPrimaryKey - Used when fieldType is SinglePropertyField/PropertyField.
     * @param p_isPrimaryKey p_isPrimaryKey
     */
    public void setIsPrimaryKey(Boolean p_isPrimaryKey) {
        this.isPrimaryKey = p_isPrimaryKey;
    }

    /**
     * setSelectionName - Matches the name of the field to select on when the fieldType is PropertyField.
     * @param p_selectionName p_selectionName
     */
    public void setSelectionName(String p_selectionName) {
        this.selectionName = p_selectionName;
    }

    /**
     * setDataType - Type of data contained in field
     * @param p_dataType p_dataType
     */
    public void setDataType(String p_dataType) {
        this.dataType = p_dataType;
    }

    /**
     * setOperands - setOperands
     * @param p_operands p_operands
     */
    public void setOperands(String[] p_operands) {
        // Clearing first makes the setter replace the operands instead of appending; a null array
        // throws after the clear, leaving the list empty.
        this.operands.clear();
        Collections.addAll(this.operands, p_operands);
    }

    /**
     * setEnumerationValues - setEnumerationValues
     * @param p_enumerationValues p_enumerationValues
     */
    public void setEnumerationValues(String[] p_enumerationValues) {
        // Replaces rather than appends; a null argument throws after the list has already been
        // emptied.
        this.enumerationValues.clear();
        Collections.addAll(this.enumerationValues, p_enumerationValues);
    }

    /**
     * setMvGroupName - Name of the multivalue group in ZFields, possibly blank.
     * When fieldType is PropertyField, it should be set to 'SELF'.
     * @param p_mvGroupName p_mvGroupName
     */
    public void setMvGroupName(String p_mvGroupName) {
        this.mvGroupName = p_mvGroupName;
    }

    /**
     * setSvGroupName - Name of the subValue group in ZFields.
     * @param p_svGroupName p_svGroupName
     */
    public void setSvGroupName(String p_svGroupName) {
        this.svGroupName = p_svGroupName;
    }

    /**
     * setInputAccess - States whether the field can be both read and updated (ALL), only read (READ) or only updated (UPDATE).
     * @param p_inputAccess p_inputAccess
     */
    public void setInputAccess(String p_inputAccess) {
        this.inputAccess = p_inputAccess;
    }

    /**
     * setIsMandatory - Indicates whether the field is mandatory or not.
     * @param p_isMandatory p_isMandatory
     */
    public void setIsMandatory(Boolean p_isMandatory) {
        this.isMandatory = p_isMandatory;
    }

    /**
     * setEnumerationDescriptions - setEnumerationDescriptions
     * @param p_enumerationDescriptions p_enumerationDescriptions
     */
    public void setEnumerationDescriptions(String[] p_enumerationDescriptions) {
        // Same replace semantics as the other list setters; lengths are not checked against
        // enumerationValues.
        this.enumerationDescriptions.clear();
        Collections.addAll(this.enumerationDescriptions, p_enumerationDescriptions);
    }

    /**
     * setFieldValue - Needs to contain the value from DataSOM - TEN => TEN file
     * @param p_fieldValue p_fieldValue
     */
    public void setFieldValue(String[] p_fieldValue) {
        // Clear, then copy, so the new array fully replaces the old contents; a null array empties
        // the list and then throws.
        this.fieldValue.clear();
        Collections.addAll(this.fieldValue, p_fieldValue);
    }

    /**
     * setFieldNumber - Needs to contain the value from DataSOM - TEN => CV number
     * @param p_fieldNumber p_fieldNumber
     */
    public void setFieldNumber(String[] p_fieldNumber) {
        // Replaces the stored numbers; nothing keeps this list's length in step with fieldValue.
        this.fieldNumber.clear();
        Collections.addAll(this.fieldNumber, p_fieldNumber);
    }

    /**
     * setFieldEnrichment - Needs to contain the value from DataSOM - TEN => CV desc 
     * @param p_fieldEnrichment p_fieldEnrichment
     */
    public void setFieldEnrichment(String[] p_fieldEnrichment) {
        // Replaces the stored enrichment values; a null argument leaves the list empty and throws.
        this.fieldEnrichment.clear();
        Collections.addAll(this.fieldEnrichment, p_fieldEnrichment);
    }

    /**
     * setIsLanguageField - Indicates if field is a language field 
     * @param p_isLanguageField p_isLanguageField
     */
    public void setIsLanguageField(Boolean p_isLanguageField) {
        this.isLanguageField = p_isLanguageField;
    }
}
