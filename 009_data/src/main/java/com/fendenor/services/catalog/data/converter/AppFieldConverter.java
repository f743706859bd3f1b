package com.fendenor.services.catalog.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.catalog.data.AppField;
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
* Converter Bean is a Java Bean that wraps category specific API Data Transfer Objects for consumption from <em>Records with subvalues</em>.
* This class Assumes attributes as order positions. To change the attribute order refer to the following constants, and change the value as required.
* @see AppField
*
* <PRE>
*  final int FIELDNAME_INDEX = 1;
*  final int FIELDINDEX_INDEX = 2;
*  final int MVPART_INDEX = 3;
*  final int SVPART_INDEX = 4;
*  final int MVGROUPNAME_INDEX = 5;
*  final int SVGROUPNAME_INDEX = 6;
*  final int ISLANGUAGEFIELD_INDEX = 7;
*  final int ISPRIMARYKEY_INDEX = 8;
*  final int ISLOCALREFERENCE_INDEX = 9;
*  final int CONCATFILENAME_INDEX = 10;
*  final int CONCATFILECOMPONENT_INDEX = 11;
*  final int CONCATFILEMODULE_INDEX = 12;
*  final int CHECKFILENAME_INDEX = 13;
*  final int CHECKFILECOMPONENT_INDEX = 14;
*  final int CHECKFILEMODULE_INDEX = 15;
*  final int CHECKFILEENRICHMENT_INDEX = 16;
*  final int RELATEDENQUIRY_INDEX = 17;
*  final int IN2TYPE_INDEX = 18;
*  final int TYPEMODIFIERS_INDEX = 19;
*  final int MASK_INDEX = 20;
*  final int INPUTACCESS_INDEX = 21;
*  final int INPUTMANIPULATION_INDEX = 22;
*  final int MINLENGTH_INDEX = 23;
*  final int MAXLENGTH_INDEX = 24;
*  final int MVSVEXPANSIONACCESS_INDEX = 25;
*  final int ENUMERATIONVALUES_INDEX = 26;
*  final int RANGE_INDEX = 27;
*  final int DYNAMICBEHAVIOUR_INDEX = 28;
*  final int ISTEXTAREA_INDEX = 29;
*  final int ISIMAGEUPLOAD_INDEX = 30;
*  final int ISMULTIVALIDATE_INDEX = 31;
*  final int ISCLEAR_INDEX = 32;
*  final int ALIGNMENT_INDEX = 33;
*  final int LABEL_INDEX = 34;
*  final int TOOLTIP_INDEX = 35;
*  final int GENOPERATION_INDEX = 36;
*  final int ENUMERATIONDESCRIPTIONS_INDEX = 37;
*  final int ISMANDATORY_INDEX = 38;
* </PRE>
*/
public class AppFieldConverter implements JVarObject, JVarClientObject, JDynObject {

    /**
     * These positions are 1-based and shared by every read and write path. Changing one moves that
     * attribute in all formats at once.
     */
    final int FIELDNAME_INDEX = 1;

    final int FIELDINDEX_INDEX = 2;

    final int MVPART_INDEX = 3;

    final int SVPART_INDEX = 4;

    final int MVGROUPNAME_INDEX = 5;

    final int SVGROUPNAME_INDEX = 6;

    final int ISLANGUAGEFIELD_INDEX = 7;

    final int ISPRIMARYKEY_INDEX = 8;

    final int ISLOCALREFERENCE_INDEX = 9;

    final int CONCATFILENAME_INDEX = 10;

    final int CONCATFILECOMPONENT_INDEX = 11;

    final int CONCATFILEMODULE_INDEX = 12;

    final int CHECKFILENAME_INDEX = 13;

    final int CHECKFILECOMPONENT_INDEX = 14;

    final int CHECKFILEMODULE_INDEX = 15;

    final int CHECKFILEENRICHMENT_INDEX = 16;

    final int RELATEDENQUIRY_INDEX = 17;

    final int IN2TYPE_INDEX = 18;

    final int TYPEMODIFIERS_INDEX = 19;

    final int MASK_INDEX = 20;

    final int INPUTACCESS_INDEX = 21;

    final int INPUTMANIPULATION_INDEX = 22;

    final int MINLENGTH_INDEX = 23;

    final int MAXLENGTH_INDEX = 24;

    final int MVSVEXPANSIONACCESS_INDEX = 25;

    final int ENUMERATIONVALUES_INDEX = 26;

    final int RANGE_INDEX = 27;

    final int DYNAMICBEHAVIOUR_INDEX = 28;

    final int ISTEXTAREA_INDEX = 29;

    final int ISIMAGEUPLOAD_INDEX = 30;

    final int ISMULTIVALIDATE_INDEX = 31;

    final int ISCLEAR_INDEX = 32;

    final int ALIGNMENT_INDEX = 33;

    final int LABEL_INDEX = 34;

    final int TOOLTIP_INDEX = 35;

    final int GENOPERATION_INDEX = 36;

    final int ENUMERATIONDESCRIPTIONS_INDEX = 37;

    final int ISMANDATORY_INDEX = 38;


    private String  fieldname;

    private Integer fieldIndex;

    private String  mvPart;

    private String  svPart;

    private String  mvGroupName;

    private String  svGroupName;

    private Boolean isLanguageField;

    private Boolean isPrimaryKey;

    private Boolean isLocalReference;

    private String  concatfileName;

    private String  concatfileComponent;

    private String  concatfileModule;

    private String  checkfileName;

    private String  checkfileComponent;

    private String  checkfileModule;

    private List<String>    checkfileEnrichment;

    private String  relatedEnquiry;

    private String  in2Type;

    private String  typeModifiers;

    private String  mask;

    private String  inputAccess;

    private String  inputManipulation;

    private Integer minLength;

    private Integer maxLength;

    private String  mvSvExpansionAccess;

    private List<String>    enumerationValues;

    private List<String>    range;

    private String  dynamicBehaviour;

    private Boolean isTextarea;

    private Boolean isImageUpload;

    private Boolean isMultiValidate;

    private Boolean isClear;

    private String  alignment;

    private List<String>    label;

    private List<String>    tooltip;

    private String  genOperation;

    private List<String>    enumerationDescriptions;

    private Boolean isMandatory;



   /**
    * Initialise the default values for this class
    */
    private void init() {

        // Every field gets a non-null default, so getters never return null on a new bean and the
        // list setters can call clear() safely.
        this.fieldname = "";
        this.fieldIndex = 0;
        this.mvPart = "";
        this.svPart = "";
        this.mvGroupName = "";
        this.svGroupName = "";
        this.isLanguageField = false;
        this.isPrimaryKey = false;
        this.isLocalReference = false;
        this.concatfileName = "";
        this.concatfileComponent = "";
        this.concatfileModule = "";
        this.checkfileName = "";
        this.checkfileComponent = "";
        this.checkfileModule = "";
        // Each instance gets its own list, because the list setters clear and refill it in place.
        this.checkfileEnrichment = new ArrayList<String>();
        this.relatedEnquiry = "";
        this.in2Type = "";
        this.typeModifiers = "";
        this.mask = "";
        this.inputAccess = "";
        this.inputManipulation = "";
        this.minLength = 0;
        this.maxLength = 0;
        this.mvSvExpansionAccess = "";
        this.enumerationValues = new ArrayList<String>();
        this.range = new ArrayList<String>();
        this.dynamicBehaviour = "";
        this.isTextarea = false;
        this.isImageUpload = false;
        this.isMultiValidate = false;
        this.isClear = false;
        this.alignment = "";
        this.label = new ArrayList<String>();
        this.tooltip = new ArrayList<String>();
        this.genOperation = "";
        this.enumerationDescriptions = new ArrayList<String>();
        this.isMandatory = false;

    }// End method


   /**
    * Constructs a new Bean with default values.
    */
    public AppFieldConverter() {
       init();
    }// End constructor


   /**
    * Constructs a new Bean, converting the result from the SPM entry point into an API compatible data type.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    */
    public AppFieldConverter(jVar jv) throws InvalidNestLevelException {
        init();
        fromJVar(jv);
    }// End constructor


   /**
    * Constructs a new Bean, converting the result from the SPM entry point into an API compatible data type.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    */
    public AppFieldConverter(jVarClient jv) throws InvalidNestLevelException {
        init();
        fromJVarClient(jv);
    }// End constructor


   /**
    * Constructs a new Bean, converting the result from the SPM entry point into an API compatible data type.
    * @param jd result passed back from SPM entry point, as long as it is of type string data.
    */
    public AppFieldConverter(JDynArray jd) throws InvalidNestLevelException {
        init();
        fromJDyn(jd);
    }// End constructor


    // ********** Getter methods **********

   /**
    * Getter method for the field: &fieldname&
    * @return This method returns the &fieldname& field.
    */
    public String getFieldname() {
        return fieldname;
    }// End method


   /**
    * Getter method for the field: Field Index
    * @return This method returns the &fieldIndex& field.
    */
    public Integer getFieldIndex() {
        return fieldIndex;
    }// End method


   /**
    * Getter method for the field: Multi Value Part field definition
    * @return This method returns the &mvPart& field.
    */
    public String getMvPart() {
        return mvPart;
    }// End method


   /**
    * Getter method for the field: Multi Value Subpart field definition
    * @return This method returns the &svPart& field.
    */
    public String getSvPart() {
        return svPart;
    }// End method


   /**
    * Getter method for the field: Multivalue group
    * @return This method returns the &mvGroupName& field.
    */
    public String getMvGroupName() {
        return mvGroupName;
    }// End method


   /**
    * Getter method for the field: Multi Value Sub Group Name field definition
    * @return This method returns the &svGroupName& field.
    */
    public String getSvGroupName() {
        return svGroupName;
    }// End method


   /**
    * Getter method for the field: Language Field
    * @return This method returns the &isLanguageField& field.
    */
    public Boolean getIsLanguageField() {
        return isLanguageField;
    }// End method


   /**
    * Getter method for the field: Primary Key Field
    * @return This method returns the &isPrimaryKey& field.
    */
    public Boolean getIsPrimaryKey() {
        return isPrimaryKey;
    }// End method


   /**
    * Getter method for the field: Field is a local reference
    * @return This method returns the &isLocalReference& field.
    */
    public Boolean getIsLocalReference() {
        return isLocalReference;
    }// End method


   /**
    * Getter method for the field: Concat File
    * @return This method returns the &concatfileName& field.
    */
    public String getConcatfileName() {
        return concatfileName;
    }// End method


   /**
    * Getter method for the field: Concat File Component
    * @return This method returns the &concatfileComponent& field.
    */
    public String getConcatfileComponent() {
        return concatfileComponent;
    }// End method


   /**
    * Getter method for the field: Concat File Subapp
    * @return This method returns the &concatfileModule& field.
    */
    public String getConcatfileModule() {
        return concatfileModule;
    }// End method


   /**
    * Getter method for the field: Check File
    * @return This method returns the &checkfileName& field.
    */
    public String getCheckfileName() {
        return checkfileName;
    }// End method


   /**
    * Getter method for the field: Check File Component
    * @return This method returns the &checkfileComponent& field.
    */
    public String getCheckfileComponent() {
        return checkfileComponent;
    }// End method


   /**
    * Getter method for the field: Check File Module
    * @return This method returns the &checkfileModule& field.
    */
    public String getCheckfileModule() {
        return checkfileModule;
    }// End method


   /**
    * Getter method for the field: Records to be Enriched
    * @return This method returns the &checkfileEnrichment& field, as an Array.
    */
    public String[] getCheckfileEnrichment() {
        // Returns a new array, so changes to it do not reach the bean's list.
        return checkfileEnrichment.toArray(new String[0]);
    }// End method


   /**
    * Getter method for the field: Enquiry Name for Related Records
    * @return This method returns the &relatedEnquiry& field.
    */
    public String getRelatedEnquiry() {
        return relatedEnquiry;
    }// End method


   /**
    * Getter method for the field: In2 Type Code
    * @return This method returns the &in2Type& field.
    */
    public String getIn2Type() {
        return in2Type;
    }// End method


   /**
    * Getter method for the field: Type Modifiers
    * @return This method returns the &typeModifiers& field.
    */
    public String getTypeModifiers() {
        return typeModifiers;
    }// End method


   /**
    * Getter method for the field: Mask
    * @return This method returns the &mask& field.
    */
    public String getMask() {
        return mask;
    }// End method


   /**
    * Getter method for the field: Input Access
    * @return This method returns the &inputAccess& field.
    */
    public String getInputAccess() {
        return inputAccess;
    }// End method


   /**
    * Getter method for the field: Input Manipulation
    * @return This method returns the &inputManipulation& field.
    */
    public String getInputManipulation() {
        return inputManipulation;
    }// End method


   /**
    * Getter method for the field: Minimum Length
    * @return This method returns the &minLength& field.
    */
    public Integer getMinLength() {
        return minLength;
    }// End method


   /**
    * Getter method for the field: Maximum Length
    * @return This method returns the &maxLength& field.
    */
    public Integer getMaxLength() {
        return maxLength;
    }// End method


   /**
    * Getter method for the field: Multivalue Subvalue Expansion Access
    * @return This method returns the &mvSvExpansionAccess& field.
    */
    public String getMvSvExpansionAccess() {
        return mvSvExpansionAccess;
    }// End method


   /**
    * Getter method for the field: Enumeration Values
    * @return This method returns the &enumerationValues& field, as an Array.
    */
    public String[] getEnumerationValues() {
        return enumerationValues.toArray(new String[0]);
    }// End method


   /**
    * Getter method for the field: Range
    * @return This method returns the &range& field, as an Array.
    */
    public String[] getRange() {
        return range.toArray(new String[0]);
    }// End method


   /**
    * Getter method for the field: Dynamic Behaviour Code
    * @return This method returns the &dynamicBehaviour& field.
    */
    public String getDynamicBehaviour() {
        return dynamicBehaviour;
    }// End method


   /**
    * Getter method for the field: Use Multiline Textbox
    * @return This method returns the &isTextarea& field.
    */
    public Boolean getIsTextarea() {
        return isTextarea;
    }// End method


   /**
    * Getter method for the field: Use Image Upload Control
    * @return This method returns the &isImageUpload& field.
    */
    public Boolean getIsImageUpload() {
        return isImageUpload;
    }// End method


   /**
    * Getter method for the field: Perform Multi Entry Validations
    * @return This method returns the &isMultiValidate& field.
    */
    public Boolean getIsMultiValidate() {
        return isMultiValidate;
    }// End method


   /**
    * Getter method for the field: Is this field cleared after validation
    * @return This method returns the &isClear& field.
    */
    public Boolean getIsClear() {
        return isClear;
    }// End method


   /**
    * Getter method for the field: Alignment
    * @return This method returns the &alignment& field.
    */
    public String getAlignment() {
        return alignment;
    }// End method


   /**
    * Getter method for the field: Label
    * @return This method returns the &label& field, as an Array.
    */
    public String[] getLabel() {
        return label.toArray(new String[0]);
    }// End method


   /**
    * Getter method for the field: Tooltip
    * @return This method returns the &tooltip& field, as an Array.
    */
    public String[] getTooltip() {
        return tooltip.toArray(new String[0]);
    }// End method


   /**
    * Getter method for the field: Generate Operation
    * @return This method returns the &genOperation& field.
    */
    public String getGenOperation() {
        return genOperation;
    }// End method


   /**
    * Getter method for the field: Dropdown Descriptions
    * @return This method returns the &enumerationDescriptions& field, as an Array.
    */
    public String[] getEnumerationDescriptions() {
        return enumerationDescriptions.toArray(new String[0]);
    }// End method


   /**
    * Getter method for the field: Is Value Mandatory Validation
    * @return This method returns the &isMandatory& field.
    */
    public Boolean getIsMandatory() {
        return isMandatory;
    }// End method

    // ********** Setter methods **********

   /**
    * Setter method for the field: &fieldname&
    * @param newFieldname This value will be attributed to the &fieldname& field.
    */
    public void setFieldname(String newFieldname) {
        this.fieldname = newFieldname;
    }// End method


   /**
    * Setter method for the field: Field Index
    * @param newFieldIndex This value will be attributed to the &fieldIndex& field.
    */
    public void setFieldIndex(Integer newFieldIndex) {
        this.fieldIndex = newFieldIndex;
    }// End method


   /**
    * Setter method for the field: Multi Value Part field definition
    * @param newMvPart This value will be attributed to the &mvPart& field.
    */
    public void setMvPart(String newMvPart) {
        this.mvPart = newMvPart;
    }// End method


   /**
    * Setter method for the field: Multi Value Subpart field definition
    * @param newSvPart This value will be attributed to the &svPart& field.
    */
    public void setSvPart(String newSvPart) {
        this.svPart = newSvPart;
    }// End method


   /**
    * Setter method for the field: Multivalue group
    * @param newMvGroupName This value will be attributed to the &mvGroupName& field.
    */
    public void setMvGroupName(String newMvGroupName) {
        this.mvGroupName = newMvGroupName;
    }// End method


   /**
    * Setter method for the field: Multi Value Sub Group Name field definition
    * @param newSvGroupName This value will be attributed to the &svGroupName& field.
    */
    public void setSvGroupName(String newSvGroupName) {
        this.svGroupName = newSvGroupName;
    }// End method


   /**
    * Setter method for the field: Language Field
    * @param newIsLanguageField This value will be attributed to the &isLanguageField& field.
    */
    public void setIsLanguageField(Boolean newIsLanguageField) {
        this.isLanguageField = newIsLanguageField;
    }// End method


   /**
    * Setter method for the field: Primary Key Field
    * @param newIsPrimaryKey This value will be attributed to the &isPrimaryKey& field.
    */
    public void setIsPrimaryKey(Boolean newIsPrimaryKey) {
        this.isPrimaryKey = newIsPrimaryKey;
    }// End method


   /**
    * Setter method for the field: Field is a local reference
    * @param newIsLocalReference This value will be attributed to the &isLocalReference& field.
    */
    public void setIsLocalReference(Boolean newIsLocalReference) {
        this.isLocalReference = newIsLocalReference;
    }// End method


   /**
    * Setter method for the field: Concat File
    * @param newConcatfileName This value will be attributed to the &concatfileName& field.
    */
    public void setConcatfileName(String newConcatfileName) {
        this.concatfileName = newConcatfileName;
    }// End method


   /**
    * Setter method for the field: Concat File Component
    * @param newConcatfileComponent This value will be attributed to the &concatfileComponent& field.
    */
    public void setConcatfileComponent(String newConcatfileComponent) {
        this.concatfileComponent = newConcatfileComponent;
    }// End method


   /**
    * Setter method for the field: Concat File Subapp
    * @param newConcatfileModule This value will be attributed to the &concatfileModule& field.
    */
    public void setConcatfileModule(String newConcatfileModule) {
        this.concatfileModule = newConcatfileModule;
    }// End method


   /**
    * Setter method for the field: Check File
    * @param newCheckfileName This value will be attributed to the &checkfileName& field.
    */
    public void setCheckfileName(String newCheckfileName) {
        this.checkfileName = newCheckfileName;
    }// End method


   /**
    * Setter method for the field: Check File Component
    * @param newCheckfileComponent This value will be attributed to the &checkfileComponent& field.
    */
    public void setCheckfileComponent(String newCheckfileComponent) {
        this.checkfileComponent = newCheckfileComponent;
    }// End method


   /**
    * Setter method for the field: Check File Module
    * @param newCheckfileModule This value will be attributed to the &checkfileModule& field.
    */
    public void setCheckfileModule(String newCheckfileModule) {
        this.checkfileModule = newCheckfileModule;
    }// End method


   /**
    * Setter method for the field: Records to be Enriched
    * @param newCheckfileEnrichment This value will be attributed to the &checkfileEnrichment& field, as a List.
    */
    public void setCheckfileEnrichment(String[] newCheckfileEnrichment) {
        // The contents are replaced in place rather than the list being reassigned, so the list
        // object is kept. A null array makes Collections.addAll throw NullPointerException after
        // the list has already been cleared.
        checkfileEnrichment.clear();
        Collections.addAll(checkfileEnrichment, newCheckfileEnrichment);
    }// End method


   /**
    * Setter method for the field: Enquiry Name for Related Records
    * @param newRelatedEnquiry This value will be attributed to the &relatedEnquiry& field.
    */
    public void setRelatedEnquiry(String newRelatedEnquiry) {
        this.relatedEnquiry = newRelatedEnquiry;
    }// End method


   /**
    * Setter method for the field: In2 Type Code
    * @param newIn2Type This value will be attributed to the &in2Type& field.
    */
    public void setIn2Type(String newIn2Type) {
        this.in2Type = newIn2Type;
    }// End method


   /**
    * Setter method for the field: Type Modifiers
    * @param newTypeModifiers This value will be attributed to the &typeModifiers& field.
    */
    public void setTypeModifiers(String newTypeModifiers) {
        this.typeModifiers = newTypeModifiers;
    }// End method


   /**
    * Setter method for the field: Mask
    * @param newMask This value will be attributed to the &mask& field.
    */
    public void setMask(String newMask) {
        this.mask = newMask;
    }// End method


   /**
    * Setter method for the field: Input Access
    * @param newInputAccess This value will be attributed to the &inputAccess& field.
    */
    public void setInputAccess(String newInputAccess) {
        this.inputAccess = newInputAccess;
    }// End method


   /**
    * Setter method for the field: Input Manipulation
    * @param newInputManipulation This value will be attributed to the &inputManipulation& field.
    */
    public void setInputManipulation(String newInputManipulation) {
        this.inputManipulation = newInputManipulation;
    }// End method


   /**
    * Setter method for the field: Minimum Length
    * @param newMinLength This value will be attributed to the &minLength& field.
    */
    public void setMinLength(Integer newMinLength) {
        this.minLength = newMinLength;
    }// End method


   /**
    * Setter method for the field: Maximum Length
    * @param newMaxLength This value will be attributed to the &maxLength& field.
    */
    public void setMaxLength(Integer newMaxLength) {
        this.maxLength = newMaxLength;
    }// End method


   /**
    * Setter method for the field: Multivalue Subvalue Expansion Access
    * @param newMvSvExpansionAccess This value will be attributed to the &mvSvExpansionAccess& field.
    */
    public void setMvSvExpansionAccess(String newMvSvExpansionAccess) {
        this.mvSvExpansionAccess = newMvSvExpansionAccess;
    }// End method


   /**
    * Setter method for the field: Enumeration Values
    * @param newEnumerationValues This value will be attributed to the &enumerationValues& field, as a List.
    */
    public void setEnumerationValues(String[] newEnumerationValues) {
        // The contents are replaced in place. A null array throws after the list has been cleared.
        enumerationValues.clear();
        Collections.addAll(enumerationValues, newEnumerationValues);
    }// End method


   /**
    * Setter method for the field: Range
    * @param newRange This value will be attributed to the &range& field, as a List.
    */
    public void setRange(String[] newRange) {
        // The contents are replaced in place. A null array throws after the list has been cleared.
        range.clear();
        Collections.addAll(range, newRange);
    }// End method


   /**
    * Setter method for the field: Dynamic Behaviour Code
    * @param newDynamicBehaviour This value will be attributed to the &dynamicBehaviour& field.
    */
    public void setDynamicBehaviour(String newDynamicBehaviour) {
        this.dynamicBehaviour = newDynamicBehaviour;
    }// End method


   /**
    * Setter method for the field: Use Multiline Textbox
    * @param newIsTextarea This value will be attributed to the &isTextarea& field.
    */
    public void setIsTextarea(Boolean newIsTextarea) {
        this.isTextarea = newIsTextarea;
    }// End method


   /**
    * Setter method for the field: Use Image Upload Control
    * @param newIsImageUpload This value will be attributed to the &isImageUpload& field.
    */
    public void setIsImageUpload(Boolean newIsImageUpload) {
        this.isImageUpload = newIsImageUpload;
    }// End method


   /**
    * Setter method for the field: Perform Multi Entry Validations
    * @param newIsMultiValidate This value will be attributed to the &isMultiValidate& field.
    */
    public void setIsMultiValidate(Boolean newIsMultiValidate) {
        this.isMultiValidate = newIsMultiValidate;
    }// End method


   /**
    * Setter method for the field: Is this field cleared after validation
    * @param newIsClear This value will be attributed to the &isClear& field.
    */
    public void setIsClear(Boolean newIsClear) {
        this.isClear = newIsClear;
    }// End method


   /**
    * Setter method for the field: Alignment
    * @param newAlignment This value will be attributed to the &alignment& field.
    */
    public void setAlignment(String newAlignment) {
        this.alignment = newAlignment;
    }// End method


   /**
    * Setter method for the field: Label
    * @param newLabel This value will be attributed to the &label& field, as a List.
    */
    public void setLabel(String[] newLabel) {
        // The contents are replaced in place. A null array throws after the list has been cleared.
        label.clear();
        Collections.addAll(label, newLabel);
    }// End method


   /**
    * Setter method for the field: Tooltip
    * @param newTooltip This value will be attributed to the &tooltip& field, as a List.
    */
    public void setTooltip(String[] newTooltip) {
        // The contents are replaced in place. A null array throws after the list has been cleared.
        tooltip.clear();
        Collections.addAll(tooltip, newTooltip);
    }// End method


   /**
    * Setter method for the field: Generate Operation
    * @param newGenOperation This value will be attributed to the &genOperation& field.
    */
    public void setGenOperation(String newGenOperation) {
        this.genOperation = newGenOperation;
    }// End method


   /**
    * Setter method for the field: Dropdown Descriptions
    * @param newEnumerationDescriptions This value will be attributed to the &enumerationDescriptions& field, as a List.
    */
    public void setEnumerationDescriptions(String[] newEnumerationDescriptions) {
        // The contents are replaced in place. A null array throws after the list has been cleared.
        enumerationDescriptions.clear();
        Collections.addAll(enumerationDescriptions, newEnumerationDescriptions);
    }// End method


   /**
    * Setter method for the field: Is Value Mandatory Validation
    * @param newIsMandatory This value will be attributed to the &isMandatory& field.
    */
    public void setIsMandatory(Boolean newIsMandatory) {
        this.isMandatory = newIsMandatory;
    }// End method

    // ********** Data conversion methods **********

   /**
    * This method transfers the data from the Category API Data Transfer Object into the Converter Bean.
    * @param source Product specific Multivalue Subvalue that is a source of information.
    * @param target Dynamic Multivalue Subvalue that contains the new content.
    */
    public void dataToConverter(AppField source, AppFieldConverter target) throws InvalidNestLevelException {
        target.setFieldname(source.getFieldname());
        target.setFieldIndex(source.getFieldIndex());
        target.setMvPart(source.getMvPart());
        target.setSvPart(source.getSvPart());
        target.setMvGroupName(source.getMvGroupName());
        target.setSvGroupName(source.getSvGroupName());
        target.setIsLanguageField(source.getIsLanguageField());
        target.setIsPrimaryKey(source.getIsPrimaryKey());
        target.setIsLocalReference(source.getIsLocalReference());
        target.setConcatfileName(source.getConcatfileName());
        target.setConcatfileComponent(source.getConcatfileComponent());
        target.setConcatfileModule(source.getConcatfileModule());
        target.setCheckfileName(source.getCheckfileName());
        target.setCheckfileComponent(source.getCheckfileComponent());
        target.setCheckfileModule(source.getCheckfileModule());
        // The array from source is copied element by element into target's own list, so the two
        // objects do not share a list afterwards.
        target.setCheckfileEnrichment(source.getCheckfileEnrichment());
        target.setRelatedEnquiry(source.getRelatedEnquiry());
        target.setIn2Type(source.getIn2Type());
        target.setTypeModifiers(source.getTypeModifiers());
        target.setMask(source.getMask());
        target.setInputAccess(source.getInputAccess());
        target.setInputManipulation(source.getInputManipulation());
        target.setMinLength(source.getMinLength());
        target.setMaxLength(source.getMaxLength());
        target.setMvSvExpansionAccess(source.getMvSvExpansionAccess());
        target.setEnumerationValues(source.getEnumerationValues());
        target.setRange(source.getRange());
        target.setDynamicBehaviour(source.getDynamicBehaviour());
        target.setIsTextarea(source.getIsTextarea());
        target.setIsImageUpload(source.getIsImageUpload());
        target.setIsMultiValidate(source.getIsMultiValidate());
        target.setIsClear(source.getIsClear());
        target.setAlignment(source.getAlignment());
        target.setLabel(source.getLabel());
        target.setTooltip(source.getTooltip());
        target.setGenOperation(source.getGenOperation());
        target.setEnumerationDescriptions(source.getEnumerationDescriptions());
        target.setIsMandatory(source.getIsMandatory());
    }// End method


   /**
    * This method transfers the data from the Converter into the Category API Data Transfer Object.
    * @param source Dynamic Multivalue Subvalue that is a source of information.
    * @param target Product specific Multivalue Subvalue that contains the new content.
    */
    public void dataFromConverter(AppFieldConverter source, AppField target) throws InvalidNestLevelException {
        target.setFieldname(source.getFieldname());
        target.setFieldIndex(source.getFieldIndex());
        target.setMvPart(source.getMvPart());
        target.setSvPart(source.getSvPart());
        target.setMvGroupName(source.getMvGroupName());
        target.setSvGroupName(source.getSvGroupName());
        target.setIsLanguageField(source.getIsLanguageField());
        target.setIsPrimaryKey(source.getIsPrimaryKey());
        target.setIsLocalReference(source.getIsLocalReference());
        target.setConcatfileName(source.getConcatfileName());
        target.setConcatfileComponent(source.getConcatfileComponent());
        target.setConcatfileModule(source.getConcatfileModule());
        target.setCheckfileName(source.getCheckfileName());
        target.setCheckfileComponent(source.getCheckfileComponent());
        target.setCheckfileModule(source.getCheckfileModule());
        target.setCheckfileEnrichment(source.getCheckfileEnrichment());
        target.setRelatedEnquiry(source.getRelatedEnquiry());
        target.setIn2Type(source.getIn2Type());
        target.setTypeModifiers(source.getTypeModifiers());
        target.setMask(source.getMask());
        target.setInputAccess(source.getInputAccess());
        target.setInputManipulation(source.getInputManipulation());
        target.setMinLength(source.getMinLength());
        target.setMaxLength(source.getMaxLength());
        target.setMvSvExpansionAccess(source.getMvSvExpansionAccess());
        target.setEnumerationValues(source.getEnumerationValues());
        target.setRange(source.getRange());
        target.setDynamicBehaviour(source.getDynamicBehaviour());
        target.setIsTextarea(source.getIsTextarea());
        target.setIsImageUpload(source.getIsImageUpload());
        target.setIsMultiValidate(source.getIsMultiValidate());
        target.setIsClear(source.getIsClear());
        target.setAlignment(source.getAlignment());
        target.setLabel(source.getLabel());
        target.setTooltip(source.getTooltip());
        target.setGenOperation(source.getGenOperation());
        target.setEnumerationDescriptions(source.getEnumerationDescriptions());
        target.setIsMandatory(source.getIsMandatory());
    }// End method


   /**
    * This method transfers the list of data from the Category API Data Transfer Object into the Converter Bean.
    * @param sourceList List of Product specific Multivalue Subvalues that is a source of information.
    * @param targetList List of Dynamic Multivalue Subvalues that contains the new content.
    */
    public void dataListToConverterList(List<AppField> sourceList, List<AppFieldConverter> targetList) throws InvalidNestLevelException {

        // Items are appended, so anything already in targetList is kept ahead of the new
        // converters.
        for (int i = 0; i < sourceList.size(); i++) {
            AppFieldConverter appFieldConverter = new AppFieldConverter();
            dataToConverter(sourceList.get(i), appFieldConverter);
            targetList.add(appFieldConverter);
        }

    }// End method


   /**
    * This method transfers the list of data from the Converter into the Category API Data Transfer Object.
    * @param sourceList List of Dynamic Multivalue Subvalues that is a source of information.
    * @param targetList List of Product specific Multivalue Subvalues that contains the new content.
    */
    public void dataListFromConverterList(List<AppFieldConverter> sourceList, List<AppField> targetList) throws InvalidNestLevelException {

        // Items are appended, so anything already in targetList is kept ahead of the new AppField
        // objects.
        for (int i = 0; i < sourceList.size(); i++) {
            AppField appField = new AppField();
            dataFromConverter(sourceList.get(i), appField);
            targetList.add(appField);
        }

    }// End method


   /**
    * This method transfers the Array of data from the Category API Data Transfer Object into the Converter Bean.
    * @param sourceArray Array of Product specific Multivalue Subvalues that is a source of information.
    * @param targetArray Array of Dynamic Multivalue Subvalues that contains the new content.
    */
    public void dataArrayToConverterArray(AppField[] sourceArray, AppFieldConverter[] targetArray) throws InvalidNestLevelException {

        // The loop is driven by sourceArray, so targetArray must be at least as long. Any extra
        // target slots keep whatever they held before.
        for (int i = 0; i < sourceArray.length; i++) {
            AppFieldConverter appFieldConverter = new AppFieldConverter();
            dataToConverter(sourceArray[i], appFieldConverter);
            targetArray[i] = appFieldConverter;
        }

    }// End method


   /**
    * This method transfers the Array of data from the Converter into the Category API Data Transfer Object.
    * @param sourceArray Array of Dynamic Multivalue Subvalues that is a source of information.
    * @param targetArray Array of Product specific Multivalue Subvalues that contains the new content.
    */
    public void dataArrayFromConverterArray(AppFieldConverter[] sourceArray, AppField[] targetArray) throws InvalidNestLevelException {

        // The loop is driven by sourceArray, so targetArray must be at least as long. Any extra
        // target slots keep whatever they held before.
        for (int i = 0; i < sourceArray.length; i++) {
            AppField appField = new AppField();
            dataFromConverter(sourceArray[i], appField);
            targetArray[i] = appField;
        }

    }// End method


    // ********** SPM Classic Data type Methods **********
    // ********** jVar data type Methods **********

   /**
    * This method assumes that the caller to this method is providing a result from an entry point that can be converted directly to a AppField Data Transfer Object. This method populates the current Bean.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    * @see AppField
    */
    public void fromJVar(jVar jv) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();

        setFieldname(utils.getString(jv, FIELDNAME_INDEX));
        setFieldIndex(utils.getInteger(jv, FIELDINDEX_INDEX));
        setMvPart(utils.getString(jv, MVPART_INDEX));
        setSvPart(utils.getString(jv, SVPART_INDEX));
        setMvGroupName(utils.getString(jv, MVGROUPNAME_INDEX));
        setSvGroupName(utils.getString(jv, SVGROUPNAME_INDEX));
        setIsLanguageField(utils.getBoolean(jv, ISLANGUAGEFIELD_INDEX));
        setIsPrimaryKey(utils.getBoolean(jv, ISPRIMARYKEY_INDEX));
        setIsLocalReference(utils.getBoolean(jv, ISLOCALREFERENCE_INDEX));
        setConcatfileName(utils.getString(jv, CONCATFILENAME_INDEX));
        setConcatfileComponent(utils.getString(jv, CONCATFILECOMPONENT_INDEX));
        setConcatfileModule(utils.getString(jv, CONCATFILEMODULE_INDEX));
        setCheckfileName(utils.getString(jv, CHECKFILENAME_INDEX));
        setCheckfileComponent(utils.getString(jv, CHECKFILECOMPONENT_INDEX));
        setCheckfileModule(utils.getString(jv, CHECKFILEMODULE_INDEX));
        // The list is read straight into the field, and then a copy is passed back through the
        // setter. The setter clears the list before adding, so handing it the live list would
        // empty it. The toArray snapshot keeps the values that were just read.
        utils.getStringList(jv, CHECKFILEENRICHMENT_INDEX, checkfileEnrichment);
        setCheckfileEnrichment(checkfileEnrichment.toArray(new String[] {}));
        setRelatedEnquiry(utils.getString(jv, RELATEDENQUIRY_INDEX));
        setIn2Type(utils.getString(jv, IN2TYPE_INDEX));
        setTypeModifiers(utils.getString(jv, TYPEMODIFIERS_INDEX));
        setMask(utils.getString(jv, MASK_INDEX));
        setInputAccess(utils.getString(jv, INPUTACCESS_INDEX));
        setInputManipulation(utils.getString(jv, INPUTMANIPULATION_INDEX));
        setMinLength(utils.getInteger(jv, MINLENGTH_INDEX));
        setMaxLength(utils.getInteger(jv, MAXLENGTH_INDEX));
        setMvSvExpansionAccess(utils.getString(jv, MVSVEXPANSIONACCESS_INDEX));
        // Same snapshot pattern as checkfileEnrichment: the setter clears the list, so it is given
        // an array copy and not the list itself.
        utils.getStringList(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
        setEnumerationValues(enumerationValues.toArray(new String[] {}));
        utils.getStringList(jv, RANGE_INDEX, range);
        setRange(range.toArray(new String[] {}));
        setDynamicBehaviour(utils.getString(jv, DYNAMICBEHAVIOUR_INDEX));
        setIsTextarea(utils.getBoolean(jv, ISTEXTAREA_INDEX));
        setIsImageUpload(utils.getBoolean(jv, ISIMAGEUPLOAD_INDEX));
        setIsMultiValidate(utils.getBoolean(jv, ISMULTIVALIDATE_INDEX));
        setIsClear(utils.getBoolean(jv, ISCLEAR_INDEX));
        setAlignment(utils.getString(jv, ALIGNMENT_INDEX));
        utils.getStringList(jv, LABEL_INDEX, label);
        setLabel(label.toArray(new String[] {}));
        utils.getStringList(jv, TOOLTIP_INDEX, tooltip);
        setTooltip(tooltip.toArray(new String[] {}));
        setGenOperation(utils.getString(jv, GENOPERATION_INDEX));
        utils.getStringList(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        setEnumerationDescriptions(enumerationDescriptions.toArray(new String[] {}));
        setIsMandatory(utils.getBoolean(jv, ISMANDATORY_INDEX));

    }// End method


   /**
    * This method assumes that the caller to this method is providing a result from an entry point that can be converted directly to a AppField Data Transfer Object. This method populates the AppField passed into it
    * @param appField Data Transfer Object, that will be populated with the result from the entry point.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    * @see AppField
    */
    public void fromJVar(AppField appField, jVar jv) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();


        appField.setFieldname(utils.getString(jv, FIELDNAME_INDEX));
        appField.setFieldIndex(utils.getInteger(jv, FIELDINDEX_INDEX));
        appField.setMvPart(utils.getString(jv, MVPART_INDEX));
        appField.setSvPart(utils.getString(jv, SVPART_INDEX));
        appField.setMvGroupName(utils.getString(jv, MVGROUPNAME_INDEX));
        appField.setSvGroupName(utils.getString(jv, SVGROUPNAME_INDEX));
        appField.setIsLanguageField(utils.getBoolean(jv, ISLANGUAGEFIELD_INDEX));
        appField.setIsPrimaryKey(utils.getBoolean(jv, ISPRIMARYKEY_INDEX));
        appField.setIsLocalReference(utils.getBoolean(jv, ISLOCALREFERENCE_INDEX));
        appField.setConcatfileName(utils.getString(jv, CONCATFILENAME_INDEX));
        appField.setConcatfileComponent(utils.getString(jv, CONCATFILECOMPONENT_INDEX));
        appField.setConcatfileModule(utils.getString(jv, CONCATFILEMODULE_INDEX));
        appField.setCheckfileName(utils.getString(jv, CHECKFILENAME_INDEX));
        appField.setCheckfileComponent(utils.getString(jv, CHECKFILECOMPONENT_INDEX));
        appField.setCheckfileModule(utils.getString(jv, CHECKFILEMODULE_INDEX));
        // Reads into this converter's own checkfileEnrichment list rather than into a local one.
        // Populating appField this way also overwrites that list on the converter it is called on.
        checkfileEnrichment.clear();
        utils.getStringList(jv, CHECKFILEENRICHMENT_INDEX, checkfileEnrichment);
        appField.setCheckfileEnrichment(checkfileEnrichment.toArray(new String[] {}));
        appField.setRelatedEnquiry(utils.getString(jv, RELATEDENQUIRY_INDEX));
        appField.setIn2Type(utils.getString(jv, IN2TYPE_INDEX));
        appField.setTypeModifiers(utils.getString(jv, TYPEMODIFIERS_INDEX));
        appField.setMask(utils.getString(jv, MASK_INDEX));
        appField.setInputAccess(utils.getString(jv, INPUTACCESS_INDEX));
        appField.setInputManipulation(utils.getString(jv, INPUTMANIPULATION_INDEX));
        appField.setMinLength(utils.getInteger(jv, MINLENGTH_INDEX));
        appField.setMaxLength(utils.getInteger(jv, MAXLENGTH_INDEX));
        appField.setMvSvExpansionAccess(utils.getString(jv, MVSVEXPANSIONACCESS_INDEX));
        // Uses this converter's enumerationValues, range, label, tooltip and
        // enumerationDescriptions lists as scratch space. The values read from jv therefore also
        // remain in this converter after the call.
        enumerationValues.clear();
        utils.getStringList(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
        appField.setEnumerationValues(enumerationValues.toArray(new String[] {}));
        range.clear();
        utils.getStringList(jv, RANGE_INDEX, range);
        appField.setRange(range.toArray(new String[] {}));
        appField.setDynamicBehaviour(utils.getString(jv, DYNAMICBEHAVIOUR_INDEX));
        appField.setIsTextarea(utils.getBoolean(jv, ISTEXTAREA_INDEX));
        appField.setIsImageUpload(utils.getBoolean(jv, ISIMAGEUPLOAD_INDEX));
        appField.setIsMultiValidate(utils.getBoolean(jv, ISMULTIVALIDATE_INDEX));
        appField.setIsClear(utils.getBoolean(jv, ISCLEAR_INDEX));
        appField.setAlignment(utils.getString(jv, ALIGNMENT_INDEX));
        label.clear();
        utils.getStringList(jv, LABEL_INDEX, label);
        appField.setLabel(label.toArray(new String[] {}));
        tooltip.clear();
        utils.getStringList(jv, TOOLTIP_INDEX, tooltip);
        appField.setTooltip(tooltip.toArray(new String[] {}));
        appField.setGenOperation(utils.getString(jv, GENOPERATION_INDEX));
        enumerationDescriptions.clear();
        utils.getStringList(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        appField.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[] {}));
        appField.setIsMandatory(utils.getBoolean(jv, ISMANDATORY_INDEX));

    }// End method


   /**
    * Populate the AppField Data Transfer Object from a jVar, retrieving the information in the position indicated by the input field.
    * @param appField Data Transfer Object, that will be populated with the result from the entry point.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    * @param fieldNum field/attribute number from where we will retrieve the jVar information.
    * @see AppField
    */
    public void fromJVar(AppField appField, jVar jv, int fieldNum) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();


        appField.setFieldname(utils.getString(jv, fieldNum, FIELDNAME_INDEX));
        appField.setFieldIndex(utils.getInteger(jv, fieldNum, FIELDINDEX_INDEX));
        appField.setMvPart(utils.getString(jv, fieldNum, MVPART_INDEX));
        appField.setSvPart(utils.getString(jv, fieldNum, SVPART_INDEX));
        appField.setMvGroupName(utils.getString(jv, fieldNum, MVGROUPNAME_INDEX));
        appField.setSvGroupName(utils.getString(jv, fieldNum, SVGROUPNAME_INDEX));
        appField.setIsLanguageField(utils.getBoolean(jv, fieldNum, ISLANGUAGEFIELD_INDEX));
        appField.setIsPrimaryKey(utils.getBoolean(jv, fieldNum, ISPRIMARYKEY_INDEX));
        appField.setIsLocalReference(utils.getBoolean(jv, fieldNum, ISLOCALREFERENCE_INDEX));
        appField.setConcatfileName(utils.getString(jv, fieldNum, CONCATFILENAME_INDEX));
        appField.setConcatfileComponent(utils.getString(jv, fieldNum, CONCATFILECOMPONENT_INDEX));
        appField.setConcatfileModule(utils.getString(jv, fieldNum, CONCATFILEMODULE_INDEX));
        appField.setCheckfileName(utils.getString(jv, fieldNum, CHECKFILENAME_INDEX));
        appField.setCheckfileComponent(utils.getString(jv, fieldNum, CHECKFILECOMPONENT_INDEX));
        appField.setCheckfileModule(utils.getString(jv, fieldNum, CHECKFILEMODULE_INDEX));
        // Reads into this converter's own list fields with fieldNum as the outer position. The
        // converter keeps the values read from this field of jv.
        checkfileEnrichment.clear();
        utils.getStringList(jv, fieldNum, CHECKFILEENRICHMENT_INDEX, checkfileEnrichment);
        appField.setCheckfileEnrichment(checkfileEnrichment.toArray(new String[] {}));
        appField.setRelatedEnquiry(utils.getString(jv, fieldNum, RELATEDENQUIRY_INDEX));
        appField.setIn2Type(utils.getString(jv, fieldNum, IN2TYPE_INDEX));
        appField.setTypeModifiers(utils.getString(jv, fieldNum, TYPEMODIFIERS_INDEX));
        appField.setMask(utils.getString(jv, fieldNum, MASK_INDEX));
        appField.setInputAccess(utils.getString(jv, fieldNum, INPUTACCESS_INDEX));
        appField.setInputManipulation(utils.getString(jv, fieldNum, INPUTMANIPULATION_INDEX));
        appField.setMinLength(utils.getInteger(jv, fieldNum, MINLENGTH_INDEX));
        appField.setMaxLength(utils.getInteger(jv, fieldNum, MAXLENGTH_INDEX));
        appField.setMvSvExpansionAccess(utils.getString(jv, fieldNum, MVSVEXPANSIONACCESS_INDEX));
        enumerationValues.clear();
        utils.getStringList(jv, fieldNum, ENUMERATIONVALUES_INDEX, enumerationValues);
        appField.setEnumerationValues(enumerationValues.toArray(new String[] {}));
        range.clear();
        utils.getStringList(jv, fieldNum, RANGE_INDEX, range);
        appField.setRange(range.toArray(new String[] {}));
        appField.setDynamicBehaviour(utils.getString(jv, fieldNum, DYNAMICBEHAVIOUR_INDEX));
        appField.setIsTextarea(utils.getBoolean(jv, fieldNum, ISTEXTAREA_INDEX));
        appField.setIsImageUpload(utils.getBoolean(jv, fieldNum, ISIMAGEUPLOAD_INDEX));
        appField.setIsMultiValidate(utils.getBoolean(jv, fieldNum, ISMULTIVALIDATE_INDEX));
        appField.setIsClear(utils.getBoolean(jv, fieldNum, ISCLEAR_INDEX));
        appField.setAlignment(utils.getString(jv, fieldNum, ALIGNMENT_INDEX));
        label.clear();
        utils.getStringList(jv, fieldNum, LABEL_INDEX, label);
        appField.setLabel(label.toArray(new String[] {}));
        tooltip.clear();
        utils.getStringList(jv, fieldNum, TOOLTIP_INDEX, tooltip);
        appField.setTooltip(tooltip.toArray(new String[] {}));
        appField.setGenOperation(utils.getString(jv, fieldNum, GENOPERATION_INDEX));
        enumerationDescriptions.clear();
        utils.getStringList(jv, fieldNum, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        appField.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[] {}));
        appField.setIsMandatory(utils.getBoolean(jv, fieldNum, ISMANDATORY_INDEX));

    }// End method


   /**
    * Populate the AppField Data Transfer Object from a jVar, retrieving the information in the position indicated by the input field and multivalue.
    * @param appField Data Transfer Object, that will be populated with the result from the entry point.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    * @param fieldNum field/attribute number from where we will retrieve the jVar information.
    * @param mvNum multivalue number from where we will retrieve the jVar information.
    * @see AppField
    */
    public void fromJVar(AppField appField, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();


        appField.setFieldname(utils.getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
        appField.setFieldIndex(utils.getInteger(jv, fieldNum, mvNum, FIELDINDEX_INDEX));
        appField.setMvPart(utils.getString(jv, fieldNum, mvNum, MVPART_INDEX));
        appField.setSvPart(utils.getString(jv, fieldNum, mvNum, SVPART_INDEX));
        appField.setMvGroupName(utils.getString(jv, fieldNum, mvNum, MVGROUPNAME_INDEX));
        appField.setSvGroupName(utils.getString(jv, fieldNum, mvNum, SVGROUPNAME_INDEX));
        appField.setIsLanguageField(utils.getBoolean(jv, fieldNum, mvNum, ISLANGUAGEFIELD_INDEX));
        appField.setIsPrimaryKey(utils.getBoolean(jv, fieldNum, mvNum, ISPRIMARYKEY_INDEX));
        appField.setIsLocalReference(utils.getBoolean(jv, fieldNum, mvNum, ISLOCALREFERENCE_INDEX));
        appField.setConcatfileName(utils.getString(jv, fieldNum, mvNum, CONCATFILENAME_INDEX));
        appField.setConcatfileComponent(utils.getString(jv, fieldNum, mvNum, CONCATFILECOMPONENT_INDEX));
        appField.setConcatfileModule(utils.getString(jv, fieldNum, mvNum, CONCATFILEMODULE_INDEX));
        appField.setCheckfileName(utils.getString(jv, fieldNum, mvNum, CHECKFILENAME_INDEX));
        appField.setCheckfileComponent(utils.getString(jv, fieldNum, mvNum, CHECKFILECOMPONENT_INDEX));
        appField.setCheckfileModule(utils.getString(jv, fieldNum, mvNum, CHECKFILEMODULE_INDEX));
        // The first fifteen attributes are copied onto appField before the exception is raised, so
        // a caller that catches it is left with a partly filled object. A list attribute cannot be
        // read from a single sub-value at this nesting depth.
        illegalNestLevel("checkfileEnrichment of type List<String> can not be converted from single sub-value");

    }// End method


   /**
    * This method assumes that the caller to this method is providing a list of results from an entry point that can be converted directly to a list of AppField Data Transfer Objects
    * @param appFieldList Data Transfer Objects in a list, that will be populated with the result from the entry point.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    * @see AppField
    */
    public void fromJVar(List<AppField> appFieldList, jVar jv) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        List<AppFieldConverter> appFieldConverterList = new ArrayList<AppFieldConverter>();

        // The new AppFieldConverter acts only as a factory: the utility calls its get method to
        // build one converter for each item found in jv.
        utils.getJVarObjectList(jv, appFieldConverterList, new AppFieldConverter());

        dataListFromConverterList(appFieldConverterList, appFieldList);

    }// End method


   /**
    * Populate the list of AppField Data Transfer Objects from a jVar, retrieving the information in the field position indicated.
    * @param appFieldList Data Transfer Objects in a list, that will be populated with the result from the entry point.
    * @param jv jVar that contains the information to be broken into objects contained in the list.
    * @param fieldNum field number from where we will retrieve the jVar information.
    * @see AppField
    */
    public void fromJVar(List<AppField> appFieldList, jVar jv, int fieldNum) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        List<AppFieldConverter> appFieldConverterList = new ArrayList<AppFieldConverter>();

        // The new AppFieldConverter acts as a factory for each value found in field fieldNum.
        utils.getJVarObjectList(jv, fieldNum, appFieldConverterList, new AppFieldConverter());

        dataListFromConverterList(appFieldConverterList, appFieldList);

    }// End method


   /**
    * Populates the Array of AppField Data Transfer Objects from a jVar, assuming all attributes contain a single value.
    * @param appFieldArray Array of Data Transfer Objects that will be populated with the result from the entry point.
    * @param jv jVar that contains the information to be broken into objects contained in the Array.
    * @see AppField
    */
    public void fromJVar(AppField[] appFieldArray, jVar jv) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        // The array length is the attribute count of jv: one converter per attribute. For example,
        // jv with 3 attributes gives 3 converters.
        AppFieldConverter[] appFieldConverterArray = new AppFieldConverter[utils.getNumberOfAttributes(jv)];

        utils.getJVarObjectArray(jv, appFieldConverterArray, new AppFieldConverter());

        // Each converter is copied into appFieldArray at the same index. The caller's array must
        // be at least as long as the attribute count, or an ArrayIndexOutOfBoundsException is
        // thrown.
        dataArrayFromConverterArray(appFieldConverterArray, appFieldArray);

    }// End method


   /**
    * Populate the Array of AppField Data Transfer Objects from a jVar, retrieving the information in the position indicated by the input field.
    * @param appFieldArray Array of Data Transfer Objects that will be populated with the result from the entry point.
    * @param jv jVar that contains the information to be broken into objects contained in the Array.
    * @param fieldNum field number from where we will retrieve the jVar information, and assume all sub-values of the field to be single value.
    * @see AppField
    */
    public void fromJVar(AppField[] appFieldArray, jVar jv, int fieldNum) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        // The array length is the number of values in field fieldNum: one converter per value.
        AppFieldConverter[] appFieldConverterArray = new AppFieldConverter[utils.getNumberOfValues(jv, fieldNum)];

        utils.getJVarObjectArray(jv, fieldNum, appFieldConverterArray, new AppFieldConverter());

        // appFieldArray must hold at least as many slots as field fieldNum has values, or the copy
        // runs past its end.
        dataArrayFromConverterArray(appFieldConverterArray, appFieldArray);

    }// End method


   /**
    * This method assumes that the Bean detailed herein contains the data required to call the SPM entry point, and retrieve a jVar bean.
    * The sequence of the attributes in the jVar is determined by the order fields are set in this method.
    * @return New jVar with all attributes set
    */
    public jVar toJVar() throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        // The positions written here must match the *_INDEX constants that the fromJVar methods
        // read, or a round trip puts values into the wrong attributes.
        utils.setValue(jv, FIELDNAME_INDEX, fieldname);
        utils.setValue(jv, FIELDINDEX_INDEX, fieldIndex);
        utils.setValue(jv, MVPART_INDEX, mvPart);
        utils.setValue(jv, SVPART_INDEX, svPart);
        utils.setValue(jv, MVGROUPNAME_INDEX, mvGroupName);
        utils.setValue(jv, SVGROUPNAME_INDEX, svGroupName);
        utils.setValue(jv, ISLANGUAGEFIELD_INDEX, isLanguageField);
        utils.setValue(jv, ISPRIMARYKEY_INDEX, isPrimaryKey);
        utils.setValue(jv, ISLOCALREFERENCE_INDEX, isLocalReference);
        utils.setValue(jv, CONCATFILENAME_INDEX, concatfileName);
        utils.setValue(jv, CONCATFILECOMPONENT_INDEX, concatfileComponent);
        utils.setValue(jv, CONCATFILEMODULE_INDEX, concatfileModule);
        utils.setValue(jv, CHECKFILENAME_INDEX, checkfileName);
        utils.setValue(jv, CHECKFILECOMPONENT_INDEX, checkfileComponent);
        utils.setValue(jv, CHECKFILEMODULE_INDEX, checkfileModule);
        utils.setValue(jv, CHECKFILEENRICHMENT_INDEX, checkfileEnrichment);
        utils.setValue(jv, RELATEDENQUIRY_INDEX, relatedEnquiry);
        utils.setValue(jv, IN2TYPE_INDEX, in2Type);
        utils.setValue(jv, TYPEMODIFIERS_INDEX, typeModifiers);
        utils.setValue(jv, MASK_INDEX, mask);
        utils.setValue(jv, INPUTACCESS_INDEX, inputAccess);
        utils.setValue(jv, INPUTMANIPULATION_INDEX, inputManipulation);
        utils.setValue(jv, MINLENGTH_INDEX, minLength);
        utils.setValue(jv, MAXLENGTH_INDEX, maxLength);
        utils.setValue(jv, MVSVEXPANSIONACCESS_INDEX, mvSvExpansionAccess);
        utils.setValue(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
        utils.setValue(jv, RANGE_INDEX, range);
        utils.setValue(jv, DYNAMICBEHAVIOUR_INDEX, dynamicBehaviour);
        utils.setValue(jv, ISTEXTAREA_INDEX, isTextarea);
        utils.setValue(jv, ISIMAGEUPLOAD_INDEX, isImageUpload);
        utils.setValue(jv, ISMULTIVALIDATE_INDEX, isMultiValidate);
        utils.setValue(jv, ISCLEAR_INDEX, isClear);
        utils.setValue(jv, ALIGNMENT_INDEX, alignment);
        utils.setValue(jv, LABEL_INDEX, label);
        utils.setValue(jv, TOOLTIP_INDEX, tooltip);
        utils.setValue(jv, GENOPERATION_INDEX, genOperation);
        utils.setValue(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        utils.setValue(jv, ISMANDATORY_INDEX, isMandatory);

        return jv;
    }// End method


   /**
    * This method assumes that the caller to this method is providing a AppField Data Transfer Object created by calling an entry point.
    * @param appField Data Transfer Object that contains the data structure that needs to be populated into a jVar.
    * @return New jVar with all attributes set
    * @see AppField
    */
    public jVar toJVar(AppField appField) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();


        utils.setValue(jv, FIELDNAME_INDEX, appField.getFieldname());
        utils.setValue(jv, FIELDINDEX_INDEX, appField.getFieldIndex());
        utils.setValue(jv, MVPART_INDEX, appField.getMvPart());
        utils.setValue(jv, SVPART_INDEX, appField.getSvPart());
        utils.setValue(jv, MVGROUPNAME_INDEX, appField.getMvGroupName());
        utils.setValue(jv, SVGROUPNAME_INDEX, appField.getSvGroupName());
        utils.setValue(jv, ISLANGUAGEFIELD_INDEX, appField.getIsLanguageField());
        utils.setValue(jv, ISPRIMARYKEY_INDEX, appField.getIsPrimaryKey());
        utils.setValue(jv, ISLOCALREFERENCE_INDEX, appField.getIsLocalReference());
        utils.setValue(jv, CONCATFILENAME_INDEX, appField.getConcatfileName());
        utils.setValue(jv, CONCATFILECOMPONENT_INDEX, appField.getConcatfileComponent());
        utils.setValue(jv, CONCATFILEMODULE_INDEX, appField.getConcatfileModule());
        utils.setValue(jv, CHECKFILENAME_INDEX, appField.getCheckfileName());
        utils.setValue(jv, CHECKFILECOMPONENT_INDEX, appField.getCheckfileComponent());
        utils.setValue(jv, CHECKFILEMODULE_INDEX, appField.getCheckfileModule());
        // The getter returns an array, and Arrays.asList wraps it as the List that the list form
        // of setValue takes.
        utils.setValue(jv, CHECKFILEENRICHMENT_INDEX, Arrays.asList(appField.getCheckfileEnrichment()));
        utils.setValue(jv, RELATEDENQUIRY_INDEX, appField.getRelatedEnquiry());
        utils.setValue(jv, IN2TYPE_INDEX, appField.getIn2Type());
        utils.setValue(jv, TYPEMODIFIERS_INDEX, appField.getTypeModifiers());
        utils.setValue(jv, MASK_INDEX, appField.getMask());
        utils.setValue(jv, INPUTACCESS_INDEX, appField.getInputAccess());
        utils.setValue(jv, INPUTMANIPULATION_INDEX, appField.getInputManipulation());
        utils.setValue(jv, MINLENGTH_INDEX, appField.getMinLength());
        utils.setValue(jv, MAXLENGTH_INDEX, appField.getMaxLength());
        utils.setValue(jv, MVSVEXPANSIONACCESS_INDEX, appField.getMvSvExpansionAccess());
        utils.setValue(jv, ENUMERATIONVALUES_INDEX, Arrays.asList(appField.getEnumerationValues()));
        utils.setValue(jv, RANGE_INDEX, Arrays.asList(appField.getRange()));
        utils.setValue(jv, DYNAMICBEHAVIOUR_INDEX, appField.getDynamicBehaviour());
        utils.setValue(jv, ISTEXTAREA_INDEX, appField.getIsTextarea());
        utils.setValue(jv, ISIMAGEUPLOAD_INDEX, appField.getIsImageUpload());
        utils.setValue(jv, ISMULTIVALIDATE_INDEX, appField.getIsMultiValidate());
        utils.setValue(jv, ISCLEAR_INDEX, appField.getIsClear());
        utils.setValue(jv, ALIGNMENT_INDEX, appField.getAlignment());
        utils.setValue(jv, LABEL_INDEX, Arrays.asList(appField.getLabel()));
        utils.setValue(jv, TOOLTIP_INDEX, Arrays.asList(appField.getTooltip()));
        utils.setValue(jv, GENOPERATION_INDEX, appField.getGenOperation());
        utils.setValue(jv, ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(appField.getEnumerationDescriptions()));
        utils.setValue(jv, ISMANDATORY_INDEX, appField.getIsMandatory());

        return jv;
    }// End method


   /**
    * This method assumes that the caller to this method is providing a list of AppField Data Transfer Objects.
    * @param appFieldList List of Data Transfer Objects that contains the data structure that needs to be populated into a jVar.
    * @return New jVar containing each object in the list, and each of its attributes
    * @see AppField
    */
    public jVar toJVar(List<AppField> appFieldList) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i = 0; i < appFieldList.size(); i++) {
            AppFieldConverter appFieldConverter = new AppFieldConverter();
            dataToConverter(appFieldList.get(i), appFieldConverter);
            // Attribute positions are 1-based, so list element i goes to attribute i + 1. Each
            // element is stored as a whole converter; for example, element 0 becomes attribute 1.
            utils.setValue(jv, i + 1, appFieldConverter);
        }

        return jv;
    }// End method


   /**
    * This method assumes that the caller to this method is providing an Array of AppField Data Transfer Objects.
    * @param appFieldArray Array of Data Transfer Objects that contains the data structure that needs to be populated into a jVar.
    * @return New jVar containing each object in the list, and each of its attributes.
    * @see AppField
    */
    public jVar toJVar(AppField[] appFieldArray) throws InvalidNestLevelException {

        JVarUtils utils = new JVarUtils();
        jVar jv = jVarFactory.get();

        for (int i = 0; i < appFieldArray.length; i++) {
            AppFieldConverter appFieldConverter = new AppFieldConverter();
            dataToConverter(appFieldArray[i], appFieldConverter);
            // Array element i becomes attribute i + 1 because positions start at 1.
            utils.setValue(jv, i + 1, appFieldConverter);
        }

        return jv;
    }// End method


   /**
    * Builds a new AppFieldConverter from a jVar, or a default one when the jVar is null.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    * @return AppFieldConverter built from a jVar.
    */
    public JVarObject get(jVar jv) throws InvalidNestLevelException {

        // A null input gives a converter holding only the init() defaults instead of failing. The
        // list utilities can then ask this prototype for an instance whether or not a slot holds
        // data.
        if (jv == null) {
            return new AppFieldConverter();
        } else {
            return new AppFieldConverter(jv);
        }

    }// End method


    // ********** SPM Client Data type Methods **********
    // ********** jVarClient data type Methods **********

   /**
    * This method assumes that the caller to this method is providing a result from an entry point that can be converted directly to a AppField Data Transfer Object. This method populates the current Bean.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    * @see AppField
    */
    public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {

        setFieldname(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
        setFieldIndex(JVarClientUtils.getInstance().getInteger(jv, FIELDINDEX_INDEX));
        setMvPart(JVarClientUtils.getInstance().getString(jv, MVPART_INDEX));
        setSvPart(JVarClientUtils.getInstance().getString(jv, SVPART_INDEX));
        setMvGroupName(JVarClientUtils.getInstance().getString(jv, MVGROUPNAME_INDEX));
        setSvGroupName(JVarClientUtils.getInstance().getString(jv, SVGROUPNAME_INDEX));
        setIsLanguageField(JVarClientUtils.getInstance().getBoolean(jv, ISLANGUAGEFIELD_INDEX));
        setIsPrimaryKey(JVarClientUtils.getInstance().getBoolean(jv, ISPRIMARYKEY_INDEX));
        setIsLocalReference(JVarClientUtils.getInstance().getBoolean(jv, ISLOCALREFERENCE_INDEX));
        setConcatfileName(JVarClientUtils.getInstance().getString(jv, CONCATFILENAME_INDEX));
        setConcatfileComponent(JVarClientUtils.getInstance().getString(jv, CONCATFILECOMPONENT_INDEX));
        setConcatfileModule(JVarClientUtils.getInstance().getString(jv, CONCATFILEMODULE_INDEX));
        setCheckfileName(JVarClientUtils.getInstance().getString(jv, CHECKFILENAME_INDEX));
        setCheckfileComponent(JVarClientUtils.getInstance().getString(jv, CHECKFILECOMPONENT_INDEX));
        setCheckfileModule(JVarClientUtils.getInstance().getString(jv, CHECKFILEMODULE_INDEX));
        // The list is read into the field, then passed back to the setter as an array copy,
        // because the setter clears the list before adding to it.
        JVarClientUtils.getInstance().getStringList(jv, CHECKFILEENRICHMENT_INDEX, checkfileEnrichment);
        setCheckfileEnrichment(checkfileEnrichment.toArray(new String[] {}));
        setRelatedEnquiry(JVarClientUtils.getInstance().getString(jv, RELATEDENQUIRY_INDEX));
        setIn2Type(JVarClientUtils.getInstance().getString(jv, IN2TYPE_INDEX));
        setTypeModifiers(JVarClientUtils.getInstance().getString(jv, TYPEMODIFIERS_INDEX));
        setMask(JVarClientUtils.getInstance().getString(jv, MASK_INDEX));
        setInputAccess(JVarClientUtils.getInstance().getString(jv, INPUTACCESS_INDEX));
        setInputManipulation(JVarClientUtils.getInstance().getString(jv, INPUTMANIPULATION_INDEX));
        setMinLength(JVarClientUtils.getInstance().getInteger(jv, MINLENGTH_INDEX));
        setMaxLength(JVarClientUtils.getInstance().getInteger(jv, MAXLENGTH_INDEX));
        setMvSvExpansionAccess(JVarClientUtils.getInstance().getString(jv, MVSVEXPANSIONACCESS_INDEX));
        JVarClientUtils.getInstance().getStringList(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
        setEnumerationValues(enumerationValues.toArray(new String[] {}));
        JVarClientUtils.getInstance().getStringList(jv, RANGE_INDEX, range);
        setRange(range.toArray(new String[] {}));
        setDynamicBehaviour(JVarClientUtils.getInstance().getString(jv, DYNAMICBEHAVIOUR_INDEX));
        setIsTextarea(JVarClientUtils.getInstance().getBoolean(jv, ISTEXTAREA_INDEX));
        setIsImageUpload(JVarClientUtils.getInstance().getBoolean(jv, ISIMAGEUPLOAD_INDEX));
        setIsMultiValidate(JVarClientUtils.getInstance().getBoolean(jv, ISMULTIVALIDATE_INDEX));
        setIsClear(JVarClientUtils.getInstance().getBoolean(jv, ISCLEAR_INDEX));
        setAlignment(JVarClientUtils.getInstance().getString(jv, ALIGNMENT_INDEX));
        JVarClientUtils.getInstance().getStringList(jv, LABEL_INDEX, label);
        setLabel(label.toArray(new String[] {}));
        JVarClientUtils.getInstance().getStringList(jv, TOOLTIP_INDEX, tooltip);
        setTooltip(tooltip.toArray(new String[] {}));
        setGenOperation(JVarClientUtils.getInstance().getString(jv, GENOPERATION_INDEX));
        JVarClientUtils.getInstance().getStringList(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        setEnumerationDescriptions(enumerationDescriptions.toArray(new String[] {}));
        setIsMandatory(JVarClientUtils.getInstance().getBoolean(jv, ISMANDATORY_INDEX));

    }// End method


   /**
    * This method assumes that the caller to this method is providing a result from an entry point that can be converted directly to a AppField Data Transfer Object. This method populates the AppField passed into it
    * @param appField Data Transfer Object, that will be populated with the result from the entry point.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    * @see AppField
    */
    public void fromJVarClient(AppField appField, jVarClient jv) throws InvalidNestLevelException {


        appField.setFieldname(JVarClientUtils.getInstance().getString(jv, FIELDNAME_INDEX));
        appField.setFieldIndex(JVarClientUtils.getInstance().getInteger(jv, FIELDINDEX_INDEX));
        appField.setMvPart(JVarClientUtils.getInstance().getString(jv, MVPART_INDEX));
        appField.setSvPart(JVarClientUtils.getInstance().getString(jv, SVPART_INDEX));
        appField.setMvGroupName(JVarClientUtils.getInstance().getString(jv, MVGROUPNAME_INDEX));
        appField.setSvGroupName(JVarClientUtils.getInstance().getString(jv, SVGROUPNAME_INDEX));
        appField.setIsLanguageField(JVarClientUtils.getInstance().getBoolean(jv, ISLANGUAGEFIELD_INDEX));
        appField.setIsPrimaryKey(JVarClientUtils.getInstance().getBoolean(jv, ISPRIMARYKEY_INDEX));
        appField.setIsLocalReference(JVarClientUtils.getInstance().getBoolean(jv, ISLOCALREFERENCE_INDEX));
        appField.setConcatfileName(JVarClientUtils.getInstance().getString(jv, CONCATFILENAME_INDEX));
        appField.setConcatfileComponent(JVarClientUtils.getInstance().getString(jv, CONCATFILECOMPONENT_INDEX));
        appField.setConcatfileModule(JVarClientUtils.getInstance().getString(jv, CONCATFILEMODULE_INDEX));
        appField.setCheckfileName(JVarClientUtils.getInstance().getString(jv, CHECKFILENAME_INDEX));
        appField.setCheckfileComponent(JVarClientUtils.getInstance().getString(jv, CHECKFILECOMPONENT_INDEX));
        appField.setCheckfileModule(JVarClientUtils.getInstance().getString(jv, CHECKFILEMODULE_INDEX));
        // Reads into this converter's own list fields, so after this call they hold the values of
        // jv as well as appField.
        checkfileEnrichment.clear();
        JVarClientUtils.getInstance().getStringList(jv, CHECKFILEENRICHMENT_INDEX, checkfileEnrichment);
        appField.setCheckfileEnrichment(checkfileEnrichment.toArray(new String[] {}));
        appField.setRelatedEnquiry(JVarClientUtils.getInstance().getString(jv, RELATEDENQUIRY_INDEX));
        appField.setIn2Type(JVarClientUtils.getInstance().getString(jv, IN2TYPE_INDEX));
        appField.setTypeModifiers(JVarClientUtils.getInstance().getString(jv, TYPEMODIFIERS_INDEX));
        appField.setMask(JVarClientUtils.getInstance().getString(jv, MASK_INDEX));
        appField.setInputAccess(JVarClientUtils.getInstance().getString(jv, INPUTACCESS_INDEX));
        appField.setInputManipulation(JVarClientUtils.getInstance().getString(jv, INPUTMANIPULATION_INDEX));
        appField.setMinLength(JVarClientUtils.getInstance().getInteger(jv, MINLENGTH_INDEX));
        appField.setMaxLength(JVarClientUtils.getInstance().getInteger(jv, MAXLENGTH_INDEX));
        appField.setMvSvExpansionAccess(JVarClientUtils.getInstance().getString(jv, MVSVEXPANSIONACCESS_INDEX));
        enumerationValues.clear();
        JVarClientUtils.getInstance().getStringList(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
        appField.setEnumerationValues(enumerationValues.toArray(new String[] {}));
        range.clear();
        JVarClientUtils.getInstance().getStringList(jv, RANGE_INDEX, range);
        appField.setRange(range.toArray(new String[] {}));
        appField.setDynamicBehaviour(JVarClientUtils.getInstance().getString(jv, DYNAMICBEHAVIOUR_INDEX));
        appField.setIsTextarea(JVarClientUtils.getInstance().getBoolean(jv, ISTEXTAREA_INDEX));
        appField.setIsImageUpload(JVarClientUtils.getInstance().getBoolean(jv, ISIMAGEUPLOAD_INDEX));
        appField.setIsMultiValidate(JVarClientUtils.getInstance().getBoolean(jv, ISMULTIVALIDATE_INDEX));
        appField.setIsClear(JVarClientUtils.getInstance().getBoolean(jv, ISCLEAR_INDEX));
        appField.setAlignment(JVarClientUtils.getInstance().getString(jv, ALIGNMENT_INDEX));
        label.clear();
        JVarClientUtils.getInstance().getStringList(jv, LABEL_INDEX, label);
        appField.setLabel(label.toArray(new String[] {}));
        tooltip.clear();
        JVarClientUtils.getInstance().getStringList(jv, TOOLTIP_INDEX, tooltip);
        appField.setTooltip(tooltip.toArray(new String[] {}));
        appField.setGenOperation(JVarClientUtils.getInstance().getString(jv, GENOPERATION_INDEX));
        enumerationDescriptions.clear();
        JVarClientUtils.getInstance().getStringList(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        appField.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[] {}));
        appField.setIsMandatory(JVarClientUtils.getInstance().getBoolean(jv, ISMANDATORY_INDEX));

    }// End method


   /**
    * Populate the AppField Data Transfer Object from a jVarClient, retrieving the information in the position indicated by the input field.
    * @param appField Data Transfer Object, that will be populated with the result from the entry point.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    * @param fieldNum field/attribute number from where we will retrieve the jVarClient information.
    * @see AppField
    */
    public void fromJVarClient(AppField appField, jVarClient jv, int fieldNum) throws InvalidNestLevelException {


        appField.setFieldname(JVarClientUtils.getInstance().getString(jv, fieldNum, FIELDNAME_INDEX));
        appField.setFieldIndex(JVarClientUtils.getInstance().getInteger(jv, fieldNum, FIELDINDEX_INDEX));
        appField.setMvPart(JVarClientUtils.getInstance().getString(jv, fieldNum, MVPART_INDEX));
        appField.setSvPart(JVarClientUtils.getInstance().getString(jv, fieldNum, SVPART_INDEX));
        appField.setMvGroupName(JVarClientUtils.getInstance().getString(jv, fieldNum, MVGROUPNAME_INDEX));
        appField.setSvGroupName(JVarClientUtils.getInstance().getString(jv, fieldNum, SVGROUPNAME_INDEX));
        appField.setIsLanguageField(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISLANGUAGEFIELD_INDEX));
        appField.setIsPrimaryKey(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISPRIMARYKEY_INDEX));
        appField.setIsLocalReference(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISLOCALREFERENCE_INDEX));
        appField.setConcatfileName(JVarClientUtils.getInstance().getString(jv, fieldNum, CONCATFILENAME_INDEX));
        appField.setConcatfileComponent(JVarClientUtils.getInstance().getString(jv, fieldNum, CONCATFILECOMPONENT_INDEX));
        appField.setConcatfileModule(JVarClientUtils.getInstance().getString(jv, fieldNum, CONCATFILEMODULE_INDEX));
        appField.setCheckfileName(JVarClientUtils.getInstance().getString(jv, fieldNum, CHECKFILENAME_INDEX));
        appField.setCheckfileComponent(JVarClientUtils.getInstance().getString(jv, fieldNum, CHECKFILECOMPONENT_INDEX));
        appField.setCheckfileModule(JVarClientUtils.getInstance().getString(jv, fieldNum, CHECKFILEMODULE_INDEX));
        // Reads into this converter's own list fields, so after this call they hold the values
        // read from field fieldNum of jv.
        checkfileEnrichment.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, CHECKFILEENRICHMENT_INDEX, checkfileEnrichment);
        appField.setCheckfileEnrichment(checkfileEnrichment.toArray(new String[] {}));
        appField.setRelatedEnquiry(JVarClientUtils.getInstance().getString(jv, fieldNum, RELATEDENQUIRY_INDEX));
        appField.setIn2Type(JVarClientUtils.getInstance().getString(jv, fieldNum, IN2TYPE_INDEX));
        appField.setTypeModifiers(JVarClientUtils.getInstance().getString(jv, fieldNum, TYPEMODIFIERS_INDEX));
        appField.setMask(JVarClientUtils.getInstance().getString(jv, fieldNum, MASK_INDEX));
        appField.setInputAccess(JVarClientUtils.getInstance().getString(jv, fieldNum, INPUTACCESS_INDEX));
        appField.setInputManipulation(JVarClientUtils.getInstance().getString(jv, fieldNum, INPUTMANIPULATION_INDEX));
        appField.setMinLength(JVarClientUtils.getInstance().getInteger(jv, fieldNum, MINLENGTH_INDEX));
        appField.setMaxLength(JVarClientUtils.getInstance().getInteger(jv, fieldNum, MAXLENGTH_INDEX));
        appField.setMvSvExpansionAccess(JVarClientUtils.getInstance().getString(jv, fieldNum, MVSVEXPANSIONACCESS_INDEX));
        enumerationValues.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, ENUMERATIONVALUES_INDEX, enumerationValues);
        appField.setEnumerationValues(enumerationValues.toArray(new String[] {}));
        range.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, RANGE_INDEX, range);
        appField.setRange(range.toArray(new String[] {}));
        appField.setDynamicBehaviour(JVarClientUtils.getInstance().getString(jv, fieldNum, DYNAMICBEHAVIOUR_INDEX));
        appField.setIsTextarea(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISTEXTAREA_INDEX));
        appField.setIsImageUpload(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISIMAGEUPLOAD_INDEX));
        appField.setIsMultiValidate(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISMULTIVALIDATE_INDEX));
        appField.setIsClear(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISCLEAR_INDEX));
        appField.setAlignment(JVarClientUtils.getInstance().getString(jv, fieldNum, ALIGNMENT_INDEX));
        label.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, LABEL_INDEX, label);
        appField.setLabel(label.toArray(new String[] {}));
        tooltip.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, TOOLTIP_INDEX, tooltip);
        appField.setTooltip(tooltip.toArray(new String[] {}));
        appField.setGenOperation(JVarClientUtils.getInstance().getString(jv, fieldNum, GENOPERATION_INDEX));
        enumerationDescriptions.clear();
        JVarClientUtils.getInstance().getStringList(jv, fieldNum, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        appField.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[] {}));
        appField.setIsMandatory(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, ISMANDATORY_INDEX));

    }// End method


   /**
    * Populate the AppField Data Transfer Object from a jVarClient, retrieving the information in the position indicated by the input field and multivalue.
    * @param appField Data Transfer Object, that will be populated with the result from the entry point.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    * @param fieldNum field/attribute number from where we will retrieve the jVarClient information.
    * @param mvNum multivalue number from where we will retrieve the jVarClient information.
    * @see AppField
    */
    public void fromJVarClient(AppField appField, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {


        appField.setFieldname(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FIELDNAME_INDEX));
        appField.setFieldIndex(JVarClientUtils.getInstance().getInteger(jv, fieldNum, mvNum, FIELDINDEX_INDEX));
        appField.setMvPart(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, MVPART_INDEX));
        appField.setSvPart(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SVPART_INDEX));
        appField.setMvGroupName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, MVGROUPNAME_INDEX));
        appField.setSvGroupName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SVGROUPNAME_INDEX));
        appField.setIsLanguageField(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, mvNum, ISLANGUAGEFIELD_INDEX));
        appField.setIsPrimaryKey(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, mvNum, ISPRIMARYKEY_INDEX));
        appField.setIsLocalReference(JVarClientUtils.getInstance().getBoolean(jv, fieldNum, mvNum, ISLOCALREFERENCE_INDEX));
        appField.setConcatfileName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CONCATFILENAME_INDEX));
        appField.setConcatfileComponent(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CONCATFILECOMPONENT_INDEX));
        appField.setConcatfileModule(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CONCATFILEMODULE_INDEX));
        appField.setCheckfileName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CHECKFILENAME_INDEX));
        appField.setCheckfileComponent(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CHECKFILECOMPONENT_INDEX));
        appField.setCheckfileModule(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CHECKFILEMODULE_INDEX));
        // The first fifteen attributes are copied onto appField before the exception is raised, so
        // a caller that catches it is left with a partly filled object. checkfileEnrichment is the
        // first list attribute, and it cannot come from one sub-value.
        illegalNestLevel("checkfileEnrichment of type List<String> can not be converted from single sub-value");

    }// End method


   /**
    * This method assumes that the caller to this method is providing a list of results from an entry point that can be converted directly to a list of AppField Data Transfer Objects
    * @param appFieldList Data Transfer Objects in a list, that will be populated with the result from the entry point.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    * @see AppField
    */
    public void fromJVarClient(List<AppField> appFieldList, jVarClient jv) throws InvalidNestLevelException {

        List<AppFieldConverter> appFieldConverterList = new ArrayList<AppFieldConverter>();

        // The new AppFieldConverter acts as a factory for each item found in jv.
        JVarClientUtils.getInstance().getJVarObjectList(jv, appFieldConverterList, new AppFieldConverter());

        dataListFromConverterList(appFieldConverterList, appFieldList);

    }// End method


   /**
    * Populate the list of AppField Data Transfer Objects from a jVarClient, retrieving the information in the field position indicated.
    * @param appFieldList Data Transfer Objects in a list, that will be populated with the result from the entry point.
    * @param jv jVarClient that contains the information to be broken into objects contained in the list.
    * @param fieldNum field number from where we will retrieve the jVarClient information.
    * @see AppField
    */
    public void fromJVarClient(List<AppField> appFieldList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

        List<AppFieldConverter> appFieldConverterList = new ArrayList<AppFieldConverter>();

        JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, appFieldConverterList, new AppFieldConverter());

        dataListFromConverterList(appFieldConverterList, appFieldList);

    }// End method


   /**
    * Populates the Array of AppField Data Transfer Objects from a jVarClient, assuming all attributes contain a single value.
    * @param appFieldArray Array of Data Transfer Objects that will be populated with the result from the entry point.
    * @param jv jVarClient that contains the information to be broken into objects contained in the Array.
    * @see AppField
    */
    public void fromJVarClient(AppField[] appFieldArray, jVarClient jv) throws InvalidNestLevelException {

        // The array length is the attribute count of jv: one converter per attribute.
        AppFieldConverter[] appFieldConverterArray = new AppFieldConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];

        JVarClientUtils.getInstance().getJVarObjectArray(jv, appFieldConverterArray, new AppFieldConverter());

        // appFieldArray must be at least as long as the attribute count of jv, or the copy runs
        // past its end.
        dataArrayFromConverterArray(appFieldConverterArray, appFieldArray);

    }// End method


   /**
    * Populate the Array of AppField Data Transfer Objects from a jVarClient, retrieving the information in the position indicated by the input field.
    * @param appFieldArray Array of Data Transfer Objects that will be populated with the result from the entry point.
    * @param jv jVarClient that contains the information to be broken into objects contained in the Array.
    * @param fieldNum field number from where we will retrieve the jVarClient information, and assume all sub-values of the field to be single value.
    * @see AppField
    */
    public void fromJVarClient(AppField[] appFieldArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

        // The array length is the number of values in field fieldNum: one converter per value.
        AppFieldConverter[] appFieldConverterArray = new AppFieldConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];

        JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, appFieldConverterArray, new AppFieldConverter());

        // appFieldArray must hold at least as many slots as field fieldNum has values.
        dataArrayFromConverterArray(appFieldConverterArray, appFieldArray);

    }// End method


   /**
    * This method assumes that the Bean detailed herein contains the data required to call the SPM entry point, and retrieve a jVarClient bean.
    * The sequence of the attributes in the jVarClient is determined by the order fields are set in this method.
    * @return New jVarClient with all attributes set
    */
    public jVarClient toJVarClient() throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, fieldname);
        JVarClientUtils.getInstance().setValue(jv, FIELDINDEX_INDEX, fieldIndex);
        JVarClientUtils.getInstance().setValue(jv, MVPART_INDEX, mvPart);
        JVarClientUtils.getInstance().setValue(jv, SVPART_INDEX, svPart);
        JVarClientUtils.getInstance().setValue(jv, MVGROUPNAME_INDEX, mvGroupName);
        JVarClientUtils.getInstance().setValue(jv, SVGROUPNAME_INDEX, svGroupName);
        JVarClientUtils.getInstance().setValue(jv, ISLANGUAGEFIELD_INDEX, isLanguageField);
        JVarClientUtils.getInstance().setValue(jv, ISPRIMARYKEY_INDEX, isPrimaryKey);
        JVarClientUtils.getInstance().setValue(jv, ISLOCALREFERENCE_INDEX, isLocalReference);
        JVarClientUtils.getInstance().setValue(jv, CONCATFILENAME_INDEX, concatfileName);
        JVarClientUtils.getInstance().setValue(jv, CONCATFILECOMPONENT_INDEX, concatfileComponent);
        JVarClientUtils.getInstance().setValue(jv, CONCATFILEMODULE_INDEX, concatfileModule);
        JVarClientUtils.getInstance().setValue(jv, CHECKFILENAME_INDEX, checkfileName);
        JVarClientUtils.getInstance().setValue(jv, CHECKFILECOMPONENT_INDEX, checkfileComponent);
        JVarClientUtils.getInstance().setValue(jv, CHECKFILEMODULE_INDEX, checkfileModule);
        JVarClientUtils.getInstance().setValue(jv, CHECKFILEENRICHMENT_INDEX, checkfileEnrichment);
        JVarClientUtils.getInstance().setValue(jv, RELATEDENQUIRY_INDEX, relatedEnquiry);
        JVarClientUtils.getInstance().setValue(jv, IN2TYPE_INDEX, in2Type);
        JVarClientUtils.getInstance().setValue(jv, TYPEMODIFIERS_INDEX, typeModifiers);
        JVarClientUtils.getInstance().setValue(jv, MASK_INDEX, mask);
        JVarClientUtils.getInstance().setValue(jv, INPUTACCESS_INDEX, inputAccess);
        JVarClientUtils.getInstance().setValue(jv, INPUTMANIPULATION_INDEX, inputManipulation);
        JVarClientUtils.getInstance().setValue(jv, MINLENGTH_INDEX, minLength);
        JVarClientUtils.getInstance().setValue(jv, MAXLENGTH_INDEX, maxLength);
        JVarClientUtils.getInstance().setValue(jv, MVSVEXPANSIONACCESS_INDEX, mvSvExpansionAccess);
        JVarClientUtils.getInstance().setValue(jv, ENUMERATIONVALUES_INDEX, enumerationValues);
        JVarClientUtils.getInstance().setValue(jv, RANGE_INDEX, range);
        JVarClientUtils.getInstance().setValue(jv, DYNAMICBEHAVIOUR_INDEX, dynamicBehaviour);
        JVarClientUtils.getInstance().setValue(jv, ISTEXTAREA_INDEX, isTextarea);
        JVarClientUtils.getInstance().setValue(jv, ISIMAGEUPLOAD_INDEX, isImageUpload);
        JVarClientUtils.getInstance().setValue(jv, ISMULTIVALIDATE_INDEX, isMultiValidate);
        JVarClientUtils.getInstance().setValue(jv, ISCLEAR_INDEX, isClear);
        JVarClientUtils.getInstance().setValue(jv, ALIGNMENT_INDEX, alignment);
        JVarClientUtils.getInstance().setValue(jv, LABEL_INDEX, label);
        JVarClientUtils.getInstance().setValue(jv, TOOLTIP_INDEX, tooltip);
        JVarClientUtils.getInstance().setValue(jv, GENOPERATION_INDEX, genOperation);
        JVarClientUtils.getInstance().setValue(jv, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        JVarClientUtils.getInstance().setValue(jv, ISMANDATORY_INDEX, isMandatory);

        return jv;
    }// End method


   /**
    * This method assumes that the caller to this method is providing a AppField Data Transfer Object created by calling an entry point.
    * @param appField Data Transfer Object that contains the data structure that needs to be populated into a jVarClient.
    * @return New jVarClient with all attributes set
    * @see AppField
    */
    public jVarClient toJVarClient(AppField appField) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();


        JVarClientUtils.getInstance().setValue(jv, FIELDNAME_INDEX, appField.getFieldname());
        JVarClientUtils.getInstance().setValue(jv, FIELDINDEX_INDEX, appField.getFieldIndex());
        JVarClientUtils.getInstance().setValue(jv, MVPART_INDEX, appField.getMvPart());
        JVarClientUtils.getInstance().setValue(jv, SVPART_INDEX, appField.getSvPart());
        JVarClientUtils.getInstance().setValue(jv, MVGROUPNAME_INDEX, appField.getMvGroupName());
        JVarClientUtils.getInstance().setValue(jv, SVGROUPNAME_INDEX, appField.getSvGroupName());
        JVarClientUtils.getInstance().setValue(jv, ISLANGUAGEFIELD_INDEX, appField.getIsLanguageField());
        JVarClientUtils.getInstance().setValue(jv, ISPRIMARYKEY_INDEX, appField.getIsPrimaryKey());
        JVarClientUtils.getInstance().setValue(jv, ISLOCALREFERENCE_INDEX, appField.getIsLocalReference());
        JVarClientUtils.getInstance().setValue(jv, CONCATFILENAME_INDEX, appField.getConcatfileName());
        JVarClientUtils.getInstance().setValue(jv, CONCATFILECOMPONENT_INDEX, appField.getConcatfileComponent());
        JVarClientUtils.getInstance().setValue(jv, CONCATFILEMODULE_INDEX, appField.getConcatfileModule());
        JVarClientUtils.getInstance().setValue(jv, CHECKFILENAME_INDEX, appField.getCheckfileName());
        JVarClientUtils.getInstance().setValue(jv, CHECKFILECOMPONENT_INDEX, appField.getCheckfileComponent());
        JVarClientUtils.getInstance().setValue(jv, CHECKFILEMODULE_INDEX, appField.getCheckfileModule());
        JVarClientUtils.getInstance().setValue(jv, CHECKFILEENRICHMENT_INDEX, Arrays.asList(appField.getCheckfileEnrichment()));
        JVarClientUtils.getInstance().setValue(jv, RELATEDENQUIRY_INDEX, appField.getRelatedEnquiry());
        JVarClientUtils.getInstance().setValue(jv, IN2TYPE_INDEX, appField.getIn2Type());
        JVarClientUtils.getInstance().setValue(jv, TYPEMODIFIERS_INDEX, appField.getTypeModifiers());
        JVarClientUtils.getInstance().setValue(jv, MASK_INDEX, appField.getMask());
        JVarClientUtils.getInstance().setValue(jv, INPUTACCESS_INDEX, appField.getInputAccess());
        JVarClientUtils.getInstance().setValue(jv, INPUTMANIPULATION_INDEX, appField.getInputManipulation());
        JVarClientUtils.getInstance().setValue(jv, MINLENGTH_INDEX, appField.getMinLength());
        JVarClientUtils.getInstance().setValue(jv, MAXLENGTH_INDEX, appField.getMaxLength());
        JVarClientUtils.getInstance().setValue(jv, MVSVEXPANSIONACCESS_INDEX, appField.getMvSvExpansionAccess());
        JVarClientUtils.getInstance().setValue(jv, ENUMERATIONVALUES_INDEX, Arrays.asList(appField.getEnumerationValues()));
        JVarClientUtils.getInstance().setValue(jv, RANGE_INDEX, Arrays.asList(appField.getRange()));
        JVarClientUtils.getInstance().setValue(jv, DYNAMICBEHAVIOUR_INDEX, appField.getDynamicBehaviour());
        JVarClientUtils.getInstance().setValue(jv, ISTEXTAREA_INDEX, appField.getIsTextarea());
        JVarClientUtils.getInstance().setValue(jv, ISIMAGEUPLOAD_INDEX, appField.getIsImageUpload());
        JVarClientUtils.getInstance().setValue(jv, ISMULTIVALIDATE_INDEX, appField.getIsMultiValidate());
        JVarClientUtils.getInstance().setValue(jv, ISCLEAR_INDEX, appField.getIsClear());
        JVarClientUtils.getInstance().setValue(jv, ALIGNMENT_INDEX, appField.getAlignment());
        JVarClientUtils.getInstance().setValue(jv, LABEL_INDEX, Arrays.asList(appField.getLabel()));
        JVarClientUtils.getInstance().setValue(jv, TOOLTIP_INDEX, Arrays.asList(appField.getTooltip()));
        JVarClientUtils.getInstance().setValue(jv, GENOPERATION_INDEX, appField.getGenOperation());
        JVarClientUtils.getInstance().setValue(jv, ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(appField.getEnumerationDescriptions()));
        JVarClientUtils.getInstance().setValue(jv, ISMANDATORY_INDEX, appField.getIsMandatory());

        return jv;
    }// End method


   /**
    * This method assumes that the caller to this method is providing a list of AppField Data Transfer Objects.
    * @param appFieldList List of Data Transfer Objects that contains the data structure that needs to be populated into a jVarClient.
    * @return New jVarClient containing each object in the list, and each of its attributes
    * @see AppField
    */
    public jVarClient toJVarClient(List<AppField> appFieldList) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < appFieldList.size(); i++) {
            AppFieldConverter appFieldConverter = new AppFieldConverter();
            dataToConverter(appFieldList.get(i), appFieldConverter);
            // List element i becomes attribute i + 1 because positions start at 1.
            JVarClientUtils.getInstance().setValue(jv, i + 1, appFieldConverter);
        }

        return jv;
    }// End method


   /**
    * This method assumes that the caller to this method is providing an Array of AppField Data Transfer Objects.
    * @param appFieldArray Array of Data Transfer Objects that contains the data structure that needs to be populated into a jVarClient.
    * @return New jVarClient containing each object in the list, and each of its attributes.
    * @see AppField
    */
    public jVarClient toJVarClient(AppField[] appFieldArray) throws InvalidNestLevelException {

        jVarClient jv = jVarClientFactory.get();

        for (int i = 0; i < appFieldArray.length; i++) {
            AppFieldConverter appFieldConverter = new AppFieldConverter();
            dataToConverter(appFieldArray[i], appFieldConverter);
            // Array element i becomes attribute i + 1 because positions start at 1.
            JVarClientUtils.getInstance().setValue(jv, i + 1, appFieldConverter);
        }

        return jv;
    }// End method


   /**
    * Builds a new AppFieldConverter from a jVarClient, or a default one when the jVarClient is null.
    * @param jv result passed back from SPM entry point, as long as it is of type string data.
    * @return AppFieldConverter built from a jVarClient.
    */
    public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {

        // A null input gives a converter holding only the defaults of init().
        if (jv == null) {
            return new AppFieldConverter();
        } else {
            return new AppFieldConverter(jv);
        }

    }// End method


    // ********** JDyn data type Methods **********

   /**
    * Builds a new AppFieldConverter from a JDynArray, or a default one when the JDynArray is null.
    * @param jd result passed back from SPM entry point, as long as it is of type string data.
    * @return AppFieldConverter built from a JDynArray.
    */
    public JDynObject get(JDynArray jd) throws InvalidNestLevelException {

        // A null input gives a converter holding only the defaults of init().
        if (jd == null) {
            return new AppFieldConverter();
        } else {
            return new AppFieldConverter(jd);
        }

    }// End method


   /**
    * This method assumes that the caller to this method is providing a result from an entry point that can be converted directly to a AppField Data Transfer Object. This method populates the current Bean.
    * @param jd result passed back from SPM entry point, as long as it is of type string data.
    * @see AppField
    */
    public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {

        setFieldname(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
        setFieldIndex(JDynUtils.getInstance().getInteger(jd, FIELDINDEX_INDEX));
        setMvPart(JDynUtils.getInstance().getString(jd, MVPART_INDEX));
        setSvPart(JDynUtils.getInstance().getString(jd, SVPART_INDEX));
        setMvGroupName(JDynUtils.getInstance().getString(jd, MVGROUPNAME_INDEX));
        setSvGroupName(JDynUtils.getInstance().getString(jd, SVGROUPNAME_INDEX));
        setIsLanguageField(JDynUtils.getInstance().getBoolean(jd, ISLANGUAGEFIELD_INDEX));
        setIsPrimaryKey(JDynUtils.getInstance().getBoolean(jd, ISPRIMARYKEY_INDEX));
        setIsLocalReference(JDynUtils.getInstance().getBoolean(jd, ISLOCALREFERENCE_INDEX));
        setConcatfileName(JDynUtils.getInstance().getString(jd, CONCATFILENAME_INDEX));
        setConcatfileComponent(JDynUtils.getInstance().getString(jd, CONCATFILECOMPONENT_INDEX));
        setConcatfileModule(JDynUtils.getInstance().getString(jd, CONCATFILEMODULE_INDEX));
        setCheckfileName(JDynUtils.getInstance().getString(jd, CHECKFILENAME_INDEX));
        setCheckfileComponent(JDynUtils.getInstance().getString(jd, CHECKFILECOMPONENT_INDEX));
        setCheckfileModule(JDynUtils.getInstance().getString(jd, CHECKFILEMODULE_INDEX));
        // The list is read into the field, then passed back to the setter as an array copy,
        // because the setter clears the list before adding to it.
        JDynUtils.getInstance().getStringList(jd, CHECKFILEENRICHMENT_INDEX, checkfileEnrichment);
        setCheckfileEnrichment(checkfileEnrichment.toArray(new String[] {}));
        setRelatedEnquiry(JDynUtils.getInstance().getString(jd, RELATEDENQUIRY_INDEX));
        setIn2Type(JDynUtils.getInstance().getString(jd, IN2TYPE_INDEX));
        setTypeModifiers(JDynUtils.getInstance().getString(jd, TYPEMODIFIERS_INDEX));
        setMask(JDynUtils.getInstance().getString(jd, MASK_INDEX));
        setInputAccess(JDynUtils.getInstance().getString(jd, INPUTACCESS_INDEX));
        setInputManipulation(JDynUtils.getInstance().getString(jd, INPUTMANIPULATION_INDEX));
        setMinLength(JDynUtils.getInstance().getInteger(jd, MINLENGTH_INDEX));
        setMaxLength(JDynUtils.getInstance().getInteger(jd, MAXLENGTH_INDEX));
        setMvSvExpansionAccess(JDynUtils.getInstance().getString(jd, MVSVEXPANSIONACCESS_INDEX));
        JDynUtils.getInstance().getStringList(jd, ENUMERATIONVALUES_INDEX, enumerationValues);
        setEnumerationValues(enumerationValues.toArray(new String[] {}));
        JDynUtils.getInstance().getStringList(jd, RANGE_INDEX, range);
        setRange(range.toArray(new String[] {}));
        setDynamicBehaviour(JDynUtils.getInstance().getString(jd, DYNAMICBEHAVIOUR_INDEX));
        setIsTextarea(JDynUtils.getInstance().getBoolean(jd, ISTEXTAREA_INDEX));
        setIsImageUpload(JDynUtils.getInstance().getBoolean(jd, ISIMAGEUPLOAD_INDEX));
        setIsMultiValidate(JDynUtils.getInstance().getBoolean(jd, ISMULTIVALIDATE_INDEX));
        setIsClear(JDynUtils.getInstance().getBoolean(jd, ISCLEAR_INDEX));
        setAlignment(JDynUtils.getInstance().getString(jd, ALIGNMENT_INDEX));
        JDynUtils.getInstance().getStringList(jd, LABEL_INDEX, label);
        setLabel(label.toArray(new String[] {}));
        JDynUtils.getInstance().getStringList(jd, TOOLTIP_INDEX, tooltip);
        setTooltip(tooltip.toArray(new String[] {}));
        setGenOperation(JDynUtils.getInstance().getString(jd, GENOPERATION_INDEX));
        JDynUtils.getInstance().getStringList(jd, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        setEnumerationDescriptions(enumerationDescriptions.toArray(new String[] {}));
        setIsMandatory(JDynUtils.getInstance().getBoolean(jd, ISMANDATORY_INDEX));

    }// End method


   /**
    * This method assumes that the caller to this method is providing a result from an entry point that can be converted directly to a AppField Data Transfer Object. This method populates the AppField passed into it
    * @param appField Data Transfer Object, that will be populated with the result from the entry point.
    * @param jd result passed back from SPM entry point, as long as it is of type string data.
    * @see AppField
    */
    public void fromJDyn(AppField appField, JDynArray jd) throws InvalidNestLevelException {


        appField.setFieldname(JDynUtils.getInstance().getString(jd, FIELDNAME_INDEX));
        appField.setFieldIndex(JDynUtils.getInstance().getInteger(jd, FIELDINDEX_INDEX));
        appField.setMvPart(JDynUtils.getInstance().getString(jd, MVPART_INDEX));
        appField.setSvPart(JDynUtils.getInstance().getString(jd, SVPART_INDEX));
        appField.setMvGroupName(JDynUtils.getInstance().getString(jd, MVGROUPNAME_INDEX));
        appField.setSvGroupName(JDynUtils.getInstance().getString(jd, SVGROUPNAME_INDEX));
        appField.setIsLanguageField(JDynUtils.getInstance().getBoolean(jd, ISLANGUAGEFIELD_INDEX));
        appField.setIsPrimaryKey(JDynUtils.getInstance().getBoolean(jd, ISPRIMARYKEY_INDEX));
        appField.setIsLocalReference(JDynUtils.getInstance().getBoolean(jd, ISLOCALREFERENCE_INDEX));
        appField.setConcatfileName(JDynUtils.getInstance().getString(jd, CONCATFILENAME_INDEX));
        appField.setConcatfileComponent(JDynUtils.getInstance().getString(jd, CONCATFILECOMPONENT_INDEX));
        appField.setConcatfileModule(JDynUtils.getInstance().getString(jd, CONCATFILEMODULE_INDEX));
        appField.setCheckfileName(JDynUtils.getInstance().getString(jd, CHECKFILENAME_INDEX));
        appField.setCheckfileComponent(JDynUtils.getInstance().getString(jd, CHECKFILECOMPONENT_INDEX));
        appField.setCheckfileModule(JDynUtils.getInstance().getString(jd, CHECKFILEMODULE_INDEX));
        // Reads into this converter's own list fields, so after this call they hold the values of
        // jd as well as appField.
        checkfileEnrichment.clear();
        JDynUtils.getInstance().getStringList(jd, CHECKFILEENRICHMENT_INDEX, checkfileEnrichment);
        appField.setCheckfileEnrichment(checkfileEnrichment.toArray(new String[] {}));
        appField.setRelatedEnquiry(JDynUtils.getInstance().getString(jd, RELATEDENQUIRY_INDEX));
        appField.setIn2Type(JDynUtils.getInstance().getString(jd, IN2TYPE_INDEX));
        appField.setTypeModifiers(JDynUtils.getInstance().getString(jd, TYPEMODIFIERS_INDEX));
        appField.setMask(JDynUtils.getInstance().getString(jd, MASK_INDEX));
        appField.setInputAccess(JDynUtils.getInstance().getString(jd, INPUTACCESS_INDEX));
        appField.setInputManipulation(JDynUtils.getInstance().getString(jd, INPUTMANIPULATION_INDEX));
        appField.setMinLength(JDynUtils.getInstance().getInteger(jd, MINLENGTH_INDEX));
        appField.setMaxLength(JDynUtils.getInstance().getInteger(jd, MAXLENGTH_INDEX));
        appField.setMvSvExpansionAccess(JDynUtils.getInstance().getString(jd, MVSVEXPANSIONACCESS_INDEX));
        enumerationValues.clear();
        JDynUtils.getInstance().getStringList(jd, ENUMERATIONVALUES_INDEX, enumerationValues);
        appField.setEnumerationValues(enumerationValues.toArray(new String[] {}));
        range.clear();
        JDynUtils.getInstance().getStringList(jd, RANGE_INDEX, range);
        appField.setRange(range.toArray(new String[] {}));
        appField.setDynamicBehaviour(JDynUtils.getInstance().getString(jd, DYNAMICBEHAVIOUR_INDEX));
        appField.setIsTextarea(JDynUtils.getInstance().getBoolean(jd, ISTEXTAREA_INDEX));
        appField.setIsImageUpload(JDynUtils.getInstance().getBoolean(jd, ISIMAGEUPLOAD_INDEX));
        appField.setIsMultiValidate(JDynUtils.getInstance().getBoolean(jd, ISMULTIVALIDATE_INDEX));
        appField.setIsClear(JDynUtils.getInstance().getBoolean(jd, ISCLEAR_INDEX));
        appField.setAlignment(JDynUtils.getInstance().getString(jd, ALIGNMENT_INDEX));
        label.clear();
        JDynUtils.getInstance().getStringList(jd, LABEL_INDEX, label);
        appField.setLabel(label.toArray(new String[] {}));
        tooltip.clear();
        JDynUtils.getInstance().getStringList(jd, TOOLTIP_INDEX, tooltip);
        appField.setTooltip(tooltip.toArray(new String[] {}));
        appField.setGenOperation(JDynUtils.getInstance().getString(jd, GENOPERATION_INDEX));
        enumerationDescriptions.clear();
        JDynUtils.getInstance().getStringList(jd, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        appField.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[] {}));
        appField.setIsMandatory(JDynUtils.getInstance().getBoolean(jd, ISMANDATORY_INDEX));

    }// End method


   /**
    * Populate the AppField Data Transfer Object from a JDynArray, retrieving the information in the position indicated by the input field.
    * @param appField Data Transfer Object, that will be populated with the result from the entry point.
    * @param jd result passed back from SPM entry point, as long as it is of type string data.
    * @param fieldNum field/attribute number from where we will retrieve the JDynArray information.
    * @see AppField
    */
    public void fromJDyn(AppField appField, JDynArray jd, int fieldNum) throws InvalidNestLevelException {


        appField.setFieldname(JDynUtils.getInstance().getString(jd, fieldNum, FIELDNAME_INDEX));
        appField.setFieldIndex(JDynUtils.getInstance().getInteger(jd, fieldNum, FIELDINDEX_INDEX));
        appField.setMvPart(JDynUtils.getInstance().getString(jd, fieldNum, MVPART_INDEX));
        appField.setSvPart(JDynUtils.getInstance().getString(jd, fieldNum, SVPART_INDEX));
        appField.setMvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, MVGROUPNAME_INDEX));
        appField.setSvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, SVGROUPNAME_INDEX));
        appField.setIsLanguageField(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISLANGUAGEFIELD_INDEX));
        appField.setIsPrimaryKey(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISPRIMARYKEY_INDEX));
        appField.setIsLocalReference(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISLOCALREFERENCE_INDEX));
        appField.setConcatfileName(JDynUtils.getInstance().getString(jd, fieldNum, CONCATFILENAME_INDEX));
        appField.setConcatfileComponent(JDynUtils.getInstance().getString(jd, fieldNum, CONCATFILECOMPONENT_INDEX));
        appField.setConcatfileModule(JDynUtils.getInstance().getString(jd, fieldNum, CONCATFILEMODULE_INDEX));
        appField.setCheckfileName(JDynUtils.getInstance().getString(jd, fieldNum, CHECKFILENAME_INDEX));
        appField.setCheckfileComponent(JDynUtils.getInstance().getString(jd, fieldNum, CHECKFILECOMPONENT_INDEX));
        appField.setCheckfileModule(JDynUtils.getInstance().getString(jd, fieldNum, CHECKFILEMODULE_INDEX));
        // Reads into this converter's own list fields, so after this call they hold the values
        // read from field fieldNum of jd.
        checkfileEnrichment.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, CHECKFILEENRICHMENT_INDEX, checkfileEnrichment);
        appField.setCheckfileEnrichment(checkfileEnrichment.toArray(new String[] {}));
        appField.setRelatedEnquiry(JDynUtils.getInstance().getString(jd, fieldNum, RELATEDENQUIRY_INDEX));
        appField.setIn2Type(JDynUtils.getInstance().getString(jd, fieldNum, IN2TYPE_INDEX));
        appField.setTypeModifiers(JDynUtils.getInstance().getString(jd, fieldNum, TYPEMODIFIERS_INDEX));
        appField.setMask(JDynUtils.getInstance().getString(jd, fieldNum, MASK_INDEX));
        appField.setInputAccess(JDynUtils.getInstance().getString(jd, fieldNum, INPUTACCESS_INDEX));
        appField.setInputManipulation(JDynUtils.getInstance().getString(jd, fieldNum, INPUTMANIPULATION_INDEX));
        appField.setMinLength(JDynUtils.getInstance().getInteger(jd, fieldNum, MINLENGTH_INDEX));
        appField.setMaxLength(JDynUtils.getInstance().getInteger(jd, fieldNum, MAXLENGTH_INDEX));
        appField.setMvSvExpansionAccess(JDynUtils.getInstance().getString(jd, fieldNum, MVSVEXPANSIONACCESS_INDEX));
        enumerationValues.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, ENUMERATIONVALUES_INDEX, enumerationValues);
        appField.setEnumerationValues(enumerationValues.toArray(new String[] {}));
        range.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, RANGE_INDEX, range);
        appField.setRange(range.toArray(new String[] {}));
        appField.setDynamicBehaviour(JDynUtils.getInstance().getString(jd, fieldNum, DYNAMICBEHAVIOUR_INDEX));
        appField.setIsTextarea(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISTEXTAREA_INDEX));
        appField.setIsImageUpload(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISIMAGEUPLOAD_INDEX));
        appField.setIsMultiValidate(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISMULTIVALIDATE_INDEX));
        appField.setIsClear(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISCLEAR_INDEX));
        appField.setAlignment(JDynUtils.getInstance().getString(jd, fieldNum, ALIGNMENT_INDEX));
        label.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, LABEL_INDEX, label);
        appField.setLabel(label.toArray(new String[] {}));
        tooltip.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, TOOLTIP_INDEX, tooltip);
        appField.setTooltip(tooltip.toArray(new String[] {}));
        appField.setGenOperation(JDynUtils.getInstance().getString(jd, fieldNum, GENOPERATION_INDEX));
        enumerationDescriptions.clear();
        JDynUtils.getInstance().getStringList(jd, fieldNum, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        appField.setEnumerationDescriptions(enumerationDescriptions.toArray(new String[] {}));
        appField.setIsMandatory(JDynUtils.getInstance().getBoolean(jd, fieldNum, ISMANDATORY_INDEX));

    }// End method


   /**
    * Populate the AppField Data Transfer Object from a JDynArray, retrieving the information in the position indicated by the input field and multivalue.
    * @param appField Data Transfer Object, that will be populated with the result from the entry point.
    * @param jd result passed back from SPM entry point, as long as it is of type string data.
    * @param fieldNum field/attribute number from where we will retrieve the JDynArray information.
    * @param valueNum multivalue number from where we will retrieve the JDynArray information.
    * @see AppField
    */
    public void fromJDyn(AppField appField, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {


        appField.setFieldname(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, FIELDNAME_INDEX));
        appField.setFieldIndex(JDynUtils.getInstance().getInteger(jd, fieldNum, valueNum, FIELDINDEX_INDEX));
        appField.setMvPart(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, MVPART_INDEX));
        appField.setSvPart(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SVPART_INDEX));
        appField.setMvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, MVGROUPNAME_INDEX));
        appField.setSvGroupName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, SVGROUPNAME_INDEX));
        appField.setIsLanguageField(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, ISLANGUAGEFIELD_INDEX));
        appField.setIsPrimaryKey(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, ISPRIMARYKEY_INDEX));
        appField.setIsLocalReference(JDynUtils.getInstance().getBoolean(jd, fieldNum, valueNum, ISLOCALREFERENCE_INDEX));
        appField.setConcatfileName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CONCATFILENAME_INDEX));
        appField.setConcatfileComponent(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CONCATFILECOMPONENT_INDEX));
        appField.setConcatfileModule(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CONCATFILEMODULE_INDEX));
        appField.setCheckfileName(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CHECKFILENAME_INDEX));
        appField.setCheckfileComponent(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CHECKFILECOMPONENT_INDEX));
        appField.setCheckfileModule(JDynUtils.getInstance().getString(jd, fieldNum, valueNum, CHECKFILEMODULE_INDEX));
        // The exception is raised after the scalar attributes up to CHECKFILEMODULE_INDEX have
        // been set, so appField stays partly filled. At this depth the list attributes have no
        // lower level left to hold their values.
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");

    }// End method


   /**
    * This method assumes that the caller to this method is providing a list of results from an entry point that can be converted directly to a list of AppField Data Transfer Objects
    * @param appFieldList Data Transfer Objects in a list, that will be populated with the result from the entry point.
    * @param jd result passed back from SPM entry point, as long as it is of type string data.
    * @see AppField
    */
    public void fromJDyn(List<AppField> appFieldList, JDynArray jd) throws InvalidNestLevelException {

        List<AppFieldConverter> appFieldConverterList = new ArrayList<AppFieldConverter>();

        // The new AppFieldConverter acts as a factory for each item found in jd.
        JDynUtils.getInstance().getJDynObjectList(jd, appFieldConverterList, new AppFieldConverter());

        dataListFromConverterList(appFieldConverterList, appFieldList);

    }// End method


   /**
    * Populate the list of AppField Data Transfer Objects from a JDynArray, retrieving the information in the field position indicated.
    * @param appFieldList Data Transfer Objects in a list, that will be populated with the result from the entry point.
    * @param jd JDynArray that contains the information to be broken into objects contained in the list.
    * @param fieldNum field number from where we will retrieve the JDynArray information.
    * @see AppField
    */
    public void fromJDyn(List<AppField> appFieldList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        List<AppFieldConverter> appFieldConverterList = new ArrayList<AppFieldConverter>();

        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, appFieldConverterList, new AppFieldConverter());

        dataListFromConverterList(appFieldConverterList, appFieldList);

    }// End method


   /**
    * Populate the list of AppField Data Transfer Objects from a JDynArray, retrieving the information in the value position indicated.
    * @param appFieldList Data Transfer Objects in a list, that will be populated with the result from the entry point.
    * @param jd JDynArray that contains the information to be broken into objects contained in the list.
    * @param fieldNum field number from where we will retrieve the JDynArray information.
    * @param valueNum value number from where we will retrieve the JDynArray information.
    * @see AppField
    */
    public void fromJDyn(List<AppField> appFieldList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        List<AppFieldConverter> appFieldConverterList = new ArrayList<AppFieldConverter>();

        // The new AppFieldConverter acts as a factory for each item found at fieldNum/valueNum.
        JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, appFieldConverterList, new AppFieldConverter());

        dataListFromConverterList(appFieldConverterList, appFieldList);

    }// End method


   /**
    * Populates the Array of AppField Data Transfer Objects from a JDynArray, assuming all attributes contain a single value.
    * @param appFieldArray Array of Data Transfer Objects that will be populated with the result from the entry point.
    * @param jd JDynArray that contains the information to be broken into objects contained in the Array.
    * @see AppField
    */
    public void fromJDyn(AppField[] appFieldArray, JDynArray jd) throws InvalidNestLevelException {

        // The array length is the attribute count of jd: one converter per attribute.
        AppFieldConverter[] appFieldConverterArray = new AppFieldConverter[jd.getNumberOfAttributes()];

        JDynUtils.getInstance().getJDynObjectArray(jd, appFieldConverterArray, new AppFieldConverter());

        // appFieldArray must be at least as long as the attribute count of jd, or the copy runs
        // past its end.
        dataArrayFromConverterArray(appFieldConverterArray, appFieldArray);

    }// End method


   /**
    * Populate the Array of AppField Data Transfer Objects from a JDynArray, retrieving the information in the position indicated by the input field.
    * @param appFieldArray Array of Data Transfer Objects that will be populated with the result from the entry point.
    * @param jd JDynArray that contains the information to be broken into objects contained in the Array.
    * @param fieldNum field number from where we will retrieve the JDynArray information, and assume all sub-values of the field to be single value.
    * @see AppField
    */
    public void fromJDyn(AppField[] appFieldArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        // The array length is the number of values in field fieldNum: one converter per value.
        AppFieldConverter[] appFieldConverterArray = new AppFieldConverter[jd.getNumberOfValues(fieldNum)];

        JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, appFieldConverterArray, new AppFieldConverter());

        // appFieldArray must hold at least as many slots as field fieldNum has values.
        dataArrayFromConverterArray(appFieldConverterArray, appFieldArray);

    }// End method


   /**
    * Populate the Array of AppField Data Transfer Objects from a JDynArray, retrieving the information in the position indicated by the input field.
    * @param appFieldArray Array of Data Transfer Objects that will be populated with the result from the entry point.
    * @param jd JDynArray that contains the information to be broken into objects contained in the Array.
    * @param fieldNum field number from where we will retrieve the JDynArray information.
    * @param valueNum value number from where we will retrieve the JDynArray information, and assume all sub-values of the value to be single value.
    * @see AppField
    */
    public void fromJDyn(AppField[] appFieldArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

        // Each pass calls the four-argument fromJDyn, and that method always throws. Any sub-value
        // at fieldNum/valueNum therefore ends in InvalidNestLevelException on the first pass. When
        // there are no sub-values the loop does not run, and appFieldArray is left as it was.
        for (int i = 1; i <= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
            AppField appField = new AppField();
            fromJDyn(appField, jd, fieldNum, valueNum);
            // The loop counter is 1-based like the sub-value positions, so slot i - 1 holds
            // sub-value i. For example, sub-value 1 goes into slot 0.
            appFieldArray[i - 1] = appField;
        }

    }// End method


   /**
    * This method assumes that the Bean detailed herein contains the data required to call the SPM entry point, and retrieve a JDynArray bean.
    * The sequence of the attributes in the JDynArray is determined by the order fields are set in this method.
    * @return New JDynArray with all attributes set
    */
    public JDynArray toJDyn() throws InvalidNestLevelException {

        JDynArray jd = new JDynArray();

        JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, fieldname);
        JDynUtils.getInstance().setValue(jd, FIELDINDEX_INDEX, fieldIndex);
        JDynUtils.getInstance().setValue(jd, MVPART_INDEX, mvPart);
        JDynUtils.getInstance().setValue(jd, SVPART_INDEX, svPart);
        JDynUtils.getInstance().setValue(jd, MVGROUPNAME_INDEX, mvGroupName);
        JDynUtils.getInstance().setValue(jd, SVGROUPNAME_INDEX, svGroupName);
        JDynUtils.getInstance().setValue(jd, ISLANGUAGEFIELD_INDEX, isLanguageField);
        JDynUtils.getInstance().setValue(jd, ISPRIMARYKEY_INDEX, isPrimaryKey);
        JDynUtils.getInstance().setValue(jd, ISLOCALREFERENCE_INDEX, isLocalReference);
        JDynUtils.getInstance().setValue(jd, CONCATFILENAME_INDEX, concatfileName);
        JDynUtils.getInstance().setValue(jd, CONCATFILECOMPONENT_INDEX, concatfileComponent);
        JDynUtils.getInstance().setValue(jd, CONCATFILEMODULE_INDEX, concatfileModule);
        JDynUtils.getInstance().setValue(jd, CHECKFILENAME_INDEX, checkfileName);
        JDynUtils.getInstance().setValue(jd, CHECKFILECOMPONENT_INDEX, checkfileComponent);
        JDynUtils.getInstance().setValue(jd, CHECKFILEMODULE_INDEX, checkfileModule);
        JDynUtils.getInstance().setValue(jd, CHECKFILEENRICHMENT_INDEX, checkfileEnrichment);
        JDynUtils.getInstance().setValue(jd, RELATEDENQUIRY_INDEX, relatedEnquiry);
        JDynUtils.getInstance().setValue(jd, IN2TYPE_INDEX, in2Type);
        JDynUtils.getInstance().setValue(jd, TYPEMODIFIERS_INDEX, typeModifiers);
        JDynUtils.getInstance().setValue(jd, MASK_INDEX, mask);
        JDynUtils.getInstance().setValue(jd, INPUTACCESS_INDEX, inputAccess);
        JDynUtils.getInstance().setValue(jd, INPUTMANIPULATION_INDEX, inputManipulation);
        JDynUtils.getInstance().setValue(jd, MINLENGTH_INDEX, minLength);
        JDynUtils.getInstance().setValue(jd, MAXLENGTH_INDEX, maxLength);
        JDynUtils.getInstance().setValue(jd, MVSVEXPANSIONACCESS_INDEX, mvSvExpansionAccess);
        JDynUtils.getInstance().setValue(jd, ENUMERATIONVALUES_INDEX, enumerationValues);
        JDynUtils.getInstance().setValue(jd, RANGE_INDEX, range);
        JDynUtils.getInstance().setValue(jd, DYNAMICBEHAVIOUR_INDEX, dynamicBehaviour);
        JDynUtils.getInstance().setValue(jd, ISTEXTAREA_INDEX, isTextarea);
        JDynUtils.getInstance().setValue(jd, ISIMAGEUPLOAD_INDEX, isImageUpload);
        JDynUtils.getInstance().setValue(jd, ISMULTIVALIDATE_INDEX, isMultiValidate);
        JDynUtils.getInstance().setValue(jd, ISCLEAR_INDEX, isClear);
        JDynUtils.getInstance().setValue(jd, ALIGNMENT_INDEX, alignment);
        JDynUtils.getInstance().setValue(jd, LABEL_INDEX, label);
        JDynUtils.getInstance().setValue(jd, TOOLTIP_INDEX, tooltip);
        JDynUtils.getInstance().setValue(jd, GENOPERATION_INDEX, genOperation);
        JDynUtils.getInstance().setValue(jd, ENUMERATIONDESCRIPTIONS_INDEX, enumerationDescriptions);
        JDynUtils.getInstance().setValue(jd, ISMANDATORY_INDEX, isMandatory);

        return jd;
    }// End method


   /**
    * This method assumes that the caller to this method is providing a AppField Data Transfer Object created by calling an entry point.
    * @param appField Data Transfer Object that contains the data structure that needs to be populated into a JDynArray.
    * @return New JDynArray with all attributes set
    * @see AppField
    */
    public JDynArray toJDyn(AppField appField) throws InvalidNestLevelException {

        JDynArray jd = new JDynArray();


        // Scalar values go through getStringValue before storing, unlike toJDyn(), which passes
        // the bean's typed fields straight to setValue.
        JDynUtils.getInstance().setValue(jd, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getFieldname()));
        JDynUtils.getInstance().setValue(jd, FIELDINDEX_INDEX, JDynUtils.getInstance().getStringValue(appField.getFieldIndex()));
        JDynUtils.getInstance().setValue(jd, MVPART_INDEX, JDynUtils.getInstance().getStringValue(appField.getMvPart()));
        JDynUtils.getInstance().setValue(jd, SVPART_INDEX, JDynUtils.getInstance().getStringValue(appField.getSvPart()));
        JDynUtils.getInstance().setValue(jd, MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getMvGroupName()));
        JDynUtils.getInstance().setValue(jd, SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getSvGroupName()));
        JDynUtils.getInstance().setValue(jd, ISLANGUAGEFIELD_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsLanguageField()));
        JDynUtils.getInstance().setValue(jd, ISPRIMARYKEY_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsPrimaryKey()));
        JDynUtils.getInstance().setValue(jd, ISLOCALREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsLocalReference()));
        JDynUtils.getInstance().setValue(jd, CONCATFILENAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getConcatfileName()));
        JDynUtils.getInstance().setValue(jd, CONCATFILECOMPONENT_INDEX, JDynUtils.getInstance().getStringValue(appField.getConcatfileComponent()));
        JDynUtils.getInstance().setValue(jd, CONCATFILEMODULE_INDEX, JDynUtils.getInstance().getStringValue(appField.getConcatfileModule()));
        JDynUtils.getInstance().setValue(jd, CHECKFILENAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getCheckfileName()));
        JDynUtils.getInstance().setValue(jd, CHECKFILECOMPONENT_INDEX, JDynUtils.getInstance().getStringValue(appField.getCheckfileComponent()));
        JDynUtils.getInstance().setValue(jd, CHECKFILEMODULE_INDEX, JDynUtils.getInstance().getStringValue(appField.getCheckfileModule()));
        JDynUtils.getInstance().setValue(jd, CHECKFILEENRICHMENT_INDEX, Arrays.asList(appField.getCheckfileEnrichment()));
        JDynUtils.getInstance().setValue(jd, RELATEDENQUIRY_INDEX, JDynUtils.getInstance().getStringValue(appField.getRelatedEnquiry()));
        JDynUtils.getInstance().setValue(jd, IN2TYPE_INDEX, JDynUtils.getInstance().getStringValue(appField.getIn2Type()));
        JDynUtils.getInstance().setValue(jd, TYPEMODIFIERS_INDEX, JDynUtils.getInstance().getStringValue(appField.getTypeModifiers()));
        JDynUtils.getInstance().setValue(jd, MASK_INDEX, JDynUtils.getInstance().getStringValue(appField.getMask()));
        JDynUtils.getInstance().setValue(jd, INPUTACCESS_INDEX, JDynUtils.getInstance().getStringValue(appField.getInputAccess()));
        JDynUtils.getInstance().setValue(jd, INPUTMANIPULATION_INDEX, JDynUtils.getInstance().getStringValue(appField.getInputManipulation()));
        JDynUtils.getInstance().setValue(jd, MINLENGTH_INDEX, JDynUtils.getInstance().getStringValue(appField.getMinLength()));
        JDynUtils.getInstance().setValue(jd, MAXLENGTH_INDEX, JDynUtils.getInstance().getStringValue(appField.getMaxLength()));
        JDynUtils.getInstance().setValue(jd, MVSVEXPANSIONACCESS_INDEX, JDynUtils.getInstance().getStringValue(appField.getMvSvExpansionAccess()));
        JDynUtils.getInstance().setValue(jd, ENUMERATIONVALUES_INDEX, Arrays.asList(appField.getEnumerationValues()));
        JDynUtils.getInstance().setValue(jd, RANGE_INDEX, Arrays.asList(appField.getRange()));
        JDynUtils.getInstance().setValue(jd, DYNAMICBEHAVIOUR_INDEX, JDynUtils.getInstance().getStringValue(appField.getDynamicBehaviour()));
        JDynUtils.getInstance().setValue(jd, ISTEXTAREA_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsTextarea()));
        JDynUtils.getInstance().setValue(jd, ISIMAGEUPLOAD_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsImageUpload()));
        JDynUtils.getInstance().setValue(jd, ISMULTIVALIDATE_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsMultiValidate()));
        JDynUtils.getInstance().setValue(jd, ISCLEAR_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsClear()));
        JDynUtils.getInstance().setValue(jd, ALIGNMENT_INDEX, JDynUtils.getInstance().getStringValue(appField.getAlignment()));
        JDynUtils.getInstance().setValue(jd, LABEL_INDEX, Arrays.asList(appField.getLabel()));
        JDynUtils.getInstance().setValue(jd, TOOLTIP_INDEX, Arrays.asList(appField.getTooltip()));
        JDynUtils.getInstance().setValue(jd, GENOPERATION_INDEX, JDynUtils.getInstance().getStringValue(appField.getGenOperation()));
        JDynUtils.getInstance().setValue(jd, ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(appField.getEnumerationDescriptions()));
        JDynUtils.getInstance().setValue(jd, ISMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsMandatory()));

        return jd;
    }// End method


   /**
    * This method assumes that the caller to this method is providing a AppField Data Transfer Object created by calling an entry point.
    * @param appField Data Transfer Object that contains the data structure that needs to be populated into a JDynArray.
    * @param jd JDynArray that will be populated.
    * @param fieldNum field number where the JDynArray information will be stored.
    * @see AppField
    */
    public void toJDyn(AppField appField, JDynArray jd, int fieldNum) throws InvalidNestLevelException {


        // Each attribute of appField becomes a value inside field fieldNum. For example,
        // FIELDNAME_INDEX gives position fieldNum.1.
        JDynUtils.getInstance().setValue(jd, fieldNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getFieldname()));
        JDynUtils.getInstance().setValue(jd, fieldNum, FIELDINDEX_INDEX, JDynUtils.getInstance().getStringValue(appField.getFieldIndex()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MVPART_INDEX, JDynUtils.getInstance().getStringValue(appField.getMvPart()));
        JDynUtils.getInstance().setValue(jd, fieldNum, SVPART_INDEX, JDynUtils.getInstance().getStringValue(appField.getSvPart()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getMvGroupName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getSvGroupName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISLANGUAGEFIELD_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsLanguageField()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISPRIMARYKEY_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsPrimaryKey()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISLOCALREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsLocalReference()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CONCATFILENAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getConcatfileName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CONCATFILECOMPONENT_INDEX, JDynUtils.getInstance().getStringValue(appField.getConcatfileComponent()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CONCATFILEMODULE_INDEX, JDynUtils.getInstance().getStringValue(appField.getConcatfileModule()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CHECKFILENAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getCheckfileName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CHECKFILECOMPONENT_INDEX, JDynUtils.getInstance().getStringValue(appField.getCheckfileComponent()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CHECKFILEMODULE_INDEX, JDynUtils.getInstance().getStringValue(appField.getCheckfileModule()));
        JDynUtils.getInstance().setValue(jd, fieldNum, CHECKFILEENRICHMENT_INDEX, Arrays.asList(appField.getCheckfileEnrichment()));
        JDynUtils.getInstance().setValue(jd, fieldNum, RELATEDENQUIRY_INDEX, JDynUtils.getInstance().getStringValue(appField.getRelatedEnquiry()));
        JDynUtils.getInstance().setValue(jd, fieldNum, IN2TYPE_INDEX, JDynUtils.getInstance().getStringValue(appField.getIn2Type()));
        JDynUtils.getInstance().setValue(jd, fieldNum, TYPEMODIFIERS_INDEX, JDynUtils.getInstance().getStringValue(appField.getTypeModifiers()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MASK_INDEX, JDynUtils.getInstance().getStringValue(appField.getMask()));
        JDynUtils.getInstance().setValue(jd, fieldNum, INPUTACCESS_INDEX, JDynUtils.getInstance().getStringValue(appField.getInputAccess()));
        JDynUtils.getInstance().setValue(jd, fieldNum, INPUTMANIPULATION_INDEX, JDynUtils.getInstance().getStringValue(appField.getInputManipulation()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MINLENGTH_INDEX, JDynUtils.getInstance().getStringValue(appField.getMinLength()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MAXLENGTH_INDEX, JDynUtils.getInstance().getStringValue(appField.getMaxLength()));
        JDynUtils.getInstance().setValue(jd, fieldNum, MVSVEXPANSIONACCESS_INDEX, JDynUtils.getInstance().getStringValue(appField.getMvSvExpansionAccess()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ENUMERATIONVALUES_INDEX, Arrays.asList(appField.getEnumerationValues()));
        JDynUtils.getInstance().setValue(jd, fieldNum, RANGE_INDEX, Arrays.asList(appField.getRange()));
        JDynUtils.getInstance().setValue(jd, fieldNum, DYNAMICBEHAVIOUR_INDEX, JDynUtils.getInstance().getStringValue(appField.getDynamicBehaviour()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISTEXTAREA_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsTextarea()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISIMAGEUPLOAD_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsImageUpload()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISMULTIVALIDATE_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsMultiValidate()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISCLEAR_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsClear()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ALIGNMENT_INDEX, JDynUtils.getInstance().getStringValue(appField.getAlignment()));
        JDynUtils.getInstance().setValue(jd, fieldNum, LABEL_INDEX, Arrays.asList(appField.getLabel()));
        JDynUtils.getInstance().setValue(jd, fieldNum, TOOLTIP_INDEX, Arrays.asList(appField.getTooltip()));
        JDynUtils.getInstance().setValue(jd, fieldNum, GENOPERATION_INDEX, JDynUtils.getInstance().getStringValue(appField.getGenOperation()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ENUMERATIONDESCRIPTIONS_INDEX, Arrays.asList(appField.getEnumerationDescriptions()));
        JDynUtils.getInstance().setValue(jd, fieldNum, ISMANDATORY_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsMandatory()));

    }// End method


   /**
    * This method assumes that the caller to this method is providing a AppField Data Transfer Object created by calling an entry point.
    * @param appField Data Transfer Object that contains the data structure that needs to be populated into a JDynArray.
    * @param jd JDynArray that will be populated.
    * @param fieldNum field number where the JDynArray information will be stored.
    * @param valueNum value number where the JDynArray information will be stored.
    * @see AppField
    */
    public void toJDyn(AppField appField, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {


        // Each attribute becomes a sub-value at fieldNum.valueNum.n.
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDNAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getFieldname()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, FIELDINDEX_INDEX, JDynUtils.getInstance().getStringValue(appField.getFieldIndex()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MVPART_INDEX, JDynUtils.getInstance().getStringValue(appField.getMvPart()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SVPART_INDEX, JDynUtils.getInstance().getStringValue(appField.getSvPart()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, MVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getMvGroupName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, SVGROUPNAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getSvGroupName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ISLANGUAGEFIELD_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsLanguageField()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ISPRIMARYKEY_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsPrimaryKey()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ISLOCALREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(appField.getIsLocalReference()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CONCATFILENAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getConcatfileName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CONCATFILECOMPONENT_INDEX, JDynUtils.getInstance().getStringValue(appField.getConcatfileComponent()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CONCATFILEMODULE_INDEX, JDynUtils.getInstance().getStringValue(appField.getConcatfileModule()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CHECKFILENAME_INDEX, JDynUtils.getInstance().getStringValue(appField.getCheckfileName()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CHECKFILECOMPONENT_INDEX, JDynUtils.getInstance().getStringValue(appField.getCheckfileComponent()));
        JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CHECKFILEMODULE_INDEX, JDynUtils.getInstance().getStringValue(appField.getCheckfileModule()));
        // The attributes up to CHECKFILEMODULE_INDEX are written into jd before the exception is
        // raised, so jd keeps those sub-values even though the call fails.
        illegalNestLevel("Attempt to nest to Objects beyond allowable range");

    }// End method


   /**
    * This method assumes that the caller to this method is providing a list of AppField Data Transfer Objects.
    * @param appFieldList List of Data Transfer Objects that contains the data structure that needs to be populated into a JDynArray.
    * @return New JDynArray containing each object in the list, and each of its attributes
    * @see AppField
    */
    public JDynArray toJDyn(List<AppField> appFieldList) throws InvalidNestLevelException {

        JDynArray jd = new JDynArray();

        List<AppFieldConverter> appFieldConverterList = new ArrayList<AppFieldConverter>();
        // The AppField objects are converted first, because setJDynObjectList takes converters,
        // not AppField objects.
        dataListToConverterList(appFieldList, appFieldConverterList);

        JDynUtils.getInstance().setJDynObjectList(jd, appFieldConverterList);

        return jd;
    }// End method


   /**
    * This method assumes that the caller to this method is providing a list of AppField Data Transfer Objects.
    * @param appFieldList List of Data Transfer Objects that contains the data structure that needs to be populated into a JDynArray.
    * @param jd JDynArray that will be populated.
    * @param fieldNum field number where the JDynArray information will be stored.
    * @see AppField
    */
    public void toJDyn(List<AppField> appFieldList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        List<AppFieldConverter> appFieldConverterList = new ArrayList<AppFieldConverter>();
        dataListToConverterList(appFieldList, appFieldConverterList);

        JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, appFieldConverterList);

    }// End method


   /**
    * This method assumes that the caller to this method is providing a list of AppField Data Transfer Objects.
    * @param appFieldList List of Data Transfer Objects that contains the data structure that needs to be populated into a JDynArray.
    * @param jd JDynArray that will be populated.
    * @param fieldNum field number where the JDynArray information will be stored.
    * @param valueNum value number where the JDynArray information will be stored.
    * @see AppField
    */
    public void toJDyn(List<AppField> appFieldList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // A non-empty list cannot be stored one level below a value. An empty list still writes a
        // single empty sub-value, so the position stays present in jd.
        if (appFieldList.size() > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }// End method


   /**
    * This method assumes that the caller to this method is providing an Array of AppField Data Transfer Objects.
    * @param appFieldArray Array of Data Transfer Objects that contains the data structure that needs to be populated into a JDynArray.
    * @return New JDynArray containing each object in the list, and each of its attributes.
    * @see AppField
    */
    public JDynArray toJDyn(AppField[] appFieldArray) throws InvalidNestLevelException {

        JDynArray jd = new JDynArray();

        for (int i = 0; i < appFieldArray.length; i++) {
            // Each AppField fills one attribute, with its own attributes one level down as values.
            // For example, array element 0 fills attribute 1.
            toJDyn(appFieldArray[i], jd, i + 1);
        }

        return jd;
    }// End method


   /**
    * This method assumes that the caller to this method is providing an Array of AppField Data Transfer Objects.
    * @param appFieldArray Array of Data Transfer Objects that contains the data structure that needs to be populated into a JDynArray.
    * @param jd JDynArray that will be populated.
    * @param fieldNum field number where the JDynArray information will be stored.
    * @see AppField
    */
    public void toJDyn(AppField[] appFieldArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

        // Each AppField fills one value of field fieldNum, through the list form.
        toJDyn(Arrays.asList(appFieldArray), jd, fieldNum);

    }// End method


   /**
    * This method assumes that the caller to this method is providing an Array of AppField Data Transfer Objects.
    * @param appFieldArray Array of Data Transfer Objects that contains the data structure that needs to be populated into a JDynArray.
    * @param jd JDynArray that will be populated.
    * @param fieldNum field number where the JDynArray information will be stored.
    * @param valueNum value number where the JDynArray information will be stored.
    * @see AppField
    */
    public void toJDyn(AppField[] appFieldArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
        // A non-empty array cannot be stored one level below a value. An empty array still writes
        // a single empty sub-value, so the position stays present in jd.
        if (appFieldArray.length > 0) {
            illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
            jd.insert("", fieldNum, valueNum, 1);
        }
    }// End method


   /**
    * This method throws a InvalidNestLevelException exception as user has attempted to set or retrieve one object within another object.
    * @param errorMessage A message describing the error.
    * @throws InvalidNestLevelException Exception is thrown if the attempted conversion is not possible.
    */
    public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        // Always throws; every call to it ends the calling method.
        throw new InvalidNestLevelException(errorMessage);
    }// End method


}// End class
