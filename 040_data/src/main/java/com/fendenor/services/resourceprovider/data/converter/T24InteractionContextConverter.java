/*
 * Converts a T24InteractionContext of eighteen properties to and from three positional record
 * forms: jVar through JVarUtils, jVarClient through JVarClientUtils, and JDynArray through
 * JDynUtils. Each property has a fixed 1-based position, given by the *_INDEX constants. The five
 * object-valued properties are passed at their position to CurrentVariableConverter,
 * VersionLinkDefaultConverter, ResourceLinkConverter, FieldConverter and HostDetailConverter. The
 * converter also holds one record itself: its fields mirror the data object, dataToConverter and
 * dataFromConverter copy between the two, and the list and array overloads send each element
 * through a fresh converter. Reads that fill a given data object use this converter's lists,
 * hotField and hostDetails as working storage, so they change its state. Overloads taking a field
 * or value number address a deeper nesting level, and several of them end in
 * InvalidNestLevelException.
 */
package com.fendenor.services.resourceprovider.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.resourceprovider.data.CurrentVariable;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.HostDetail;
import com.fendenor.services.resourceprovider.data.ResourceLink;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.VersionLinkDefault;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One class serves as the JVarObject, JVarClientObject and JDynObject for this record, so the same
 * instance can be read from or written to any of the three forms. Methods taking a
 * T24InteractionContext still write into this instance's list and nested-object fields while they
 * work. Two such calls running at once on one instance would therefore share those lists.
 */
public class T24InteractionContextConverter implements com.fendenor.soa.utils.JVarObject, com.fendenor.tafj.api.client.impl.JVarClientObject, com.fendenor.soa.utils.JDynObject {
  /* Class data members */
  final int LANGUAGEPREFERENCE_INDEX = 1;
  /**
   * These constants, starting with LANGUAGEPREFERENCE_INDEX at 1, give each property's 1-based
   * position in every record form. Reads and writes use the same constant, so renumbering one
   * moves the property both where it is written and where it is looked for. Records written under
   * the old numbering would then be read into the wrong property.
   */
  final int ETAG_INDEX = 2;
  final int COMPANYID_INDEX = 3;
  final int NEXTRESOURCEIDENTIFIER_INDEX = 4;
  final int NEXTFUNCTION_INDEX = 5;
  final int CURRENTVARIABLES_INDEX = 6;
  final int VERSIONLINKDEFAULTS_INDEX = 7;
  final int RESOURCELINKS_INDEX = 8;
  final int HOTFIELD_INDEX = 9;
  final int POPULATEFORWARDDATE_INDEX = 10;
  final int DIGITALSIGNATURE_INDEX = 11;
  final int VERBOSELEVEL_INDEX = 12;
  final int HIDDENFIELDS_INDEX = 13;
  final int COMMANDLINEDEFAULTS_INDEX = 14;
  final int CHANGEDFIELDS_INDEX = 15;
  final int HOSTDETAILS_INDEX = 16;
  final int ADDITIONALINFO_INDEX = 17;
  final int RESOURCEID_INDEX = 18;
  /**
   * Working values of one record. init gives each of them a non-null default. The three object
   * lists and languagePreference keep the same list objects for the converter's whole life,
   * because their setters clear and refill them rather than reassign them.
   */
  private List<String> languagePreference;
  private String etag;
  private String companyId;
  private String nextResourceIdentifier;
  private String nextFunction;
  private List<CurrentVariable> currentVariables;
  private List<VersionLinkDefault> versionLinkDefaults;
  private List<ResourceLink> resourceLinks;
  /**
   * Unlike the lists, hotField and hostDetails are reassigned by their setters and by the reads
   * that fill a given data object. They are handed out and taken in by reference.
   */
  private Field hotField;
  private Boolean populateForwardDate;
  private String digitalSignature;
  private String verboseLevel;
  private String hiddenFields;
  private String commandLineDefaults;
  private String changedFields;
  private HostDetail hostDetails;
  private String additionalInfo;
  private String resourceId;

  /* Class constructors */
  public T24InteractionContextConverter() {
    // After init alone, toJVar, toJVarClient or toJDyn on this instance write empty strings, empty
    // lists, false, and a freshly constructed Field and HostDetail.
    init();
  }

  /**
   * Runs first in every constructor. fromJVar(jVar), fromJVarClient(jVarClient) and
   * fromJDyn(JDynArray) add to these lists and fill hotField and hostDetails in place, so those
   * must already exist before any read.
   */
  private void init() {
    this.languagePreference = new ArrayList<String>();
    this.etag = "";
    this.companyId = "";
    this.nextResourceIdentifier = "";
    this.nextFunction = "";
    this.currentVariables = new ArrayList<CurrentVariable>();
    this.versionLinkDefaults = new ArrayList<VersionLinkDefault>();
    this.resourceLinks = new ArrayList<ResourceLink>();
    this.hotField = new Field();
    // Autoboxed to Boolean.FALSE, so a converter that has not been read from still has a non-null
    // flag to write.
    this.populateForwardDate = false;
    this.digitalSignature = "";
    this.verboseLevel = "";
    this.hiddenFields = "";
    this.commandLineDefaults = "";
    this.changedFields = "";
    this.hostDetails = new HostDetail();
    this.additionalInfo = "";
    this.resourceId = "";
  }

  public T24InteractionContextConverter(jVar jv) throws InvalidNestLevelException {
    // Must come before fromJVar, because fromJVar adds to the existing lists and fills the
    // existing Field and HostDetail rather than creating them; without init those fields would be
    // null.
    init();
    this.fromJVar(jv);
  }

  public T24InteractionContextConverter(jVarClient jv) throws InvalidNestLevelException {
    // Same order rule as the jVar constructor: fromJVarClient fills the lists and nested objects
    // made by init.
    init();
    this.fromJVarClient(jv);
  }

  public T24InteractionContextConverter(JDynArray jd) throws InvalidNestLevelException {
    // Same order rule as the jVar constructor: fromJDyn fills the lists and nested objects made by
    // init.
    init();
    this.fromJDyn(jd);
  }

  /* Class methods */
  public String[] getLanguagePreference() {
    // List.toArray builds a new array on each call, so changing the returned array does not change
    // this converter's list. The other list getters behave the same way.
    return languagePreference.toArray(new String[0]);
  }

  public String getEtag() {
    return this.etag;
  }

  public String getCompanyId() {
    return this.companyId;
  }

  public String getNextResourceIdentifier() {
    return this.nextResourceIdentifier;
  }

  public String getNextFunction() {
    return this.nextFunction;
  }

  public CurrentVariable[] getCurrentVariables() {
    return currentVariables.toArray(new CurrentVariable[0]);
  }

  public VersionLinkDefault[] getVersionLinkDefaults() {
    return versionLinkDefaults.toArray(new VersionLinkDefault[0]);
  }

  public ResourceLink[] getResourceLinks() {
    return resourceLinks.toArray(new ResourceLink[0]);
  }

  public Field getHotField() {
    // Returns the stored object itself, not a copy. Changes made through it show in this converter
    // and in any data object that was given the same reference.
    return this.hotField;
  }

  public Boolean getPopulateForwardDate() {
    return this.populateForwardDate;
  }

  public String getDigitalSignature() {
    return this.digitalSignature;
  }

  public String getVerboseLevel() {
    return this.verboseLevel;
  }

  public String getHiddenFields() {
    return this.hiddenFields;
  }

  public String getCommandLineDefaults() {
    return this.commandLineDefaults;
  }

  public String getChangedFields() {
    return this.changedFields;
  }

  public HostDetail getHostDetails() {
    return this.hostDetails;
  }

  public String getAdditionalInfo() {
    return this.additionalInfo;
  }

  public String getResourceId() {
    return this.resourceId;
  }

  public void setLanguagePreference(String[] newLanguagePreference) {
    // Replaces the contents rather than the list object, so the list made in init stays the one
    // the read methods fill. A null array makes Collections.addAll throw NullPointerException
    // after the clear, which leaves the list empty.
    languagePreference.clear();
    Collections.addAll(languagePreference, newLanguagePreference);
  }

  public void setEtag(String newEtag) {
    this.etag = newEtag;
  }

  public void setCompanyId(String newCompanyId) {
    this.companyId = newCompanyId;
  }

  public void setNextResourceIdentifier(String newNextResourceIdentifier) {
    this.nextResourceIdentifier = newNextResourceIdentifier;
  }

  public void setNextFunction(String newNextFunction) {
    this.nextFunction = newNextFunction;
  }

  public void setCurrentVariables(CurrentVariable[] newCurrentVariables) {
    // Same contract as setLanguagePreference: the list is cleared and refilled in place, and the
    // array's elements are added by reference, not copied.
    currentVariables.clear();
    Collections.addAll(currentVariables, newCurrentVariables);
  }

  public void setVersionLinkDefaults(VersionLinkDefault[] newVersionLinkDefaults) {
    versionLinkDefaults.clear();
    Collections.addAll(versionLinkDefaults, newVersionLinkDefaults);
  }

  public void setResourceLinks(ResourceLink[] newResourceLinks) {
    resourceLinks.clear();
    Collections.addAll(resourceLinks, newResourceLinks);
  }

  public void setHotField(Field newHotField) {
    // Stores the given reference with no copy and no null check. A later toJVar, toJVarClient or
    // toJDyn passes whatever is stored here to FieldConverter.
    this.hotField = newHotField;
  }

  public void setPopulateForwardDate(Boolean newPopulateForwardDate) {
    // Takes a Boolean object, so null can be stored here even though init starts the flag at
    // false.
    this.populateForwardDate = newPopulateForwardDate;
  }

  public void setDigitalSignature(String newDigitalSignature) {
    this.digitalSignature = newDigitalSignature;
  }

  public void setVerboseLevel(String newVerboseLevel) {
    this.verboseLevel = newVerboseLevel;
  }

  public void setHiddenFields(String newHiddenFields) {
    this.hiddenFields = newHiddenFields;
  }

  public void setCommandLineDefaults(String newCommandLineDefaults) {
    this.commandLineDefaults = newCommandLineDefaults;
  }

  public void setChangedFields(String newChangedFields) {
    this.changedFields = newChangedFields;
  }

  public void setHostDetails(HostDetail newHostDetails) {
    // Stored by reference, like hotField. The caller's HostDetail becomes the object this
    // converter writes out.
    this.hostDetails = newHostDetails;
  }

  public void setAdditionalInfo(String newAdditionalInfo) {
    this.additionalInfo = newAdditionalInfo;
  }

  public void setResourceId(String newResourceId) {
    this.resourceId = newResourceId;
  }

  /* populate the methods for converting data to converter objects */
  public void dataToConverter(T24InteractionContext source, T24InteractionContextConverter target) throws InvalidNestLevelException {
    // Reads only from source and writes only to target; this instance's own fields are not
    // touched. List properties arrive as arrays and are copied into the target's own lists by its
    // setters. String and Boolean values are assigned directly.
    target.setLanguagePreference(source.getLanguagePreference());
    target.setEtag(source.getEtag());
    target.setCompanyId(source.getCompanyId());
    target.setNextResourceIdentifier(source.getNextResourceIdentifier());
    target.setNextFunction(source.getNextFunction());
    target.setCurrentVariables(source.getCurrentVariables());
    target.setVersionLinkDefaults(source.getVersionLinkDefaults());
    target.setResourceLinks(source.getResourceLinks());
    // The same Field object ends up shared by source and target, and the same holds for HostDetail
    // a few lines below. Editing one afterwards changes the other.
    target.setHotField(source.getHotField());
    target.setPopulateForwardDate(source.getPopulateForwardDate());
    target.setDigitalSignature(source.getDigitalSignature());
    target.setVerboseLevel(source.getVerboseLevel());
    target.setHiddenFields(source.getHiddenFields());
    target.setCommandLineDefaults(source.getCommandLineDefaults());
    target.setChangedFields(source.getChangedFields());
    target.setHostDetails(source.getHostDetails());
    target.setAdditionalInfo(source.getAdditionalInfo());
    target.setResourceId(source.getResourceId());
  }

  public void dataFromConverter(T24InteractionContextConverter source, T24InteractionContext target) throws InvalidNestLevelException {
    // Mirror of dataToConverter. The converter getters give fresh arrays for the four list
    // properties, so the data object never receives this converter's internal lists. hotField and
    // hostDetails are passed by reference.
    target.setLanguagePreference(source.getLanguagePreference());
    target.setEtag(source.getEtag());
    target.setCompanyId(source.getCompanyId());
    target.setNextResourceIdentifier(source.getNextResourceIdentifier());
    target.setNextFunction(source.getNextFunction());
    target.setCurrentVariables(source.getCurrentVariables());
    target.setVersionLinkDefaults(source.getVersionLinkDefaults());
    target.setResourceLinks(source.getResourceLinks());
    target.setHotField(source.getHotField());
    target.setPopulateForwardDate(source.getPopulateForwardDate());
    target.setDigitalSignature(source.getDigitalSignature());
    target.setVerboseLevel(source.getVerboseLevel());
    target.setHiddenFields(source.getHiddenFields());
    target.setCommandLineDefaults(source.getCommandLineDefaults());
    target.setChangedFields(source.getChangedFields());
    target.setHostDetails(source.getHostDetails());
    target.setAdditionalInfo(source.getAdditionalInfo());
    target.setResourceId(source.getResourceId());
  }

  public void dataListToConverterList(List<T24InteractionContext> sourceList, List<T24InteractionContextConverter> targetList) throws InvalidNestLevelException {
    // Appends to targetList without clearing it. Each source element gets its own new converter,
    // so no two targets share list fields. For example, a targetList that already holds 2 entries
    // plus a 3-element source gives 5 entries.
    for (int i = 0; i < sourceList.size(); i++) {
      T24InteractionContextConverter t24InteractionContextConverter = new T24InteractionContextConverter();
      dataToConverter(sourceList.get(i), t24InteractionContextConverter);
      targetList.add(t24InteractionContextConverter);
    }
  }

  public void dataListFromConverterList(List<T24InteractionContextConverter> sourceList, List<T24InteractionContext> targetList) throws InvalidNestLevelException {
    // Appends to targetList as well. Each converter is copied into a new T24InteractionContext, so
    // the results share only the Field and HostDetail references with their converters.
    for (int i = 0; i < sourceList.size(); i++) {
      T24InteractionContext t24InteractionContext = new T24InteractionContext();
      dataFromConverter(sourceList.get(i), t24InteractionContext);
      targetList.add(t24InteractionContext);
    }
  }

  public void dataArrayToConverterArray(T24InteractionContext[] sourceArray, T24InteractionContextConverter[] targetArray) throws InvalidNestLevelException {
    // Writes positions 0 to sourceArray.length-1 of targetArray, so targetArray must be at least
    // that long or an ArrayIndexOutOfBoundsException is thrown partway through. Extra target slots
    // are left unchanged.
    for (int i = 0; i < sourceArray.length; i++) {
      T24InteractionContextConverter t24InteractionContextConverter = new T24InteractionContextConverter();
      dataToConverter(sourceArray[i], t24InteractionContextConverter);
      targetArray[i] = t24InteractionContextConverter;
    }
  }

  public void dataArrayFromConverterArray(T24InteractionContextConverter[] sourceArray, T24InteractionContext[] targetArray) throws InvalidNestLevelException {
    // Same length rule as dataArrayToConverterArray. A null element in sourceArray reaches
    // dataFromConverter, which calls its getters.
    for (int i = 0; i < sourceArray.length; i++) {
      T24InteractionContext t24InteractionContext = new T24InteractionContext();
      dataFromConverter(sourceArray[i], t24InteractionContext);
      targetArray[i] = t24InteractionContext;
    }
  }

  /* Class methods required to implement JVarObject */
  public void fromJVar(jVar jv) throws InvalidNestLevelException {
    // Fills this converter from a whole jVar record, one property per attribute position. Lists
    // and nested objects are filled in the objects made by init. This is the path the jVar
    // constructor and get(jVar) take.
    JVarUtils utils = new JVarUtils();

    // The list is not cleared first, so on a converter that already holds entries, whatever
    // getStringList adds joins them.
    utils.getStringList(jv, LANGUAGEPREFERENCE_INDEX, this.languagePreference);
    // The setter clears and re-adds a snapshot of the same list, so the contents stay exactly as
    // getStringList left them. The same pattern follows for the other lists.
    setLanguagePreference(languagePreference.toArray(new String[0]));
    setEtag(utils.getString(jv,ETAG_INDEX));
    setCompanyId(utils.getString(jv,COMPANYID_INDEX));
    setNextResourceIdentifier(utils.getString(jv,NEXTRESOURCEIDENTIFIER_INDEX));
    setNextFunction(utils.getString(jv,NEXTFUNCTION_INDEX));
    CurrentVariableConverter objcurrentVariablesCurrentVariableConverter = new CurrentVariableConverter();
    // The nested converter receives the whole jVar and the attribute position, and adds
    // CurrentVariable entries to this converter's list.
    objcurrentVariablesCurrentVariableConverter.fromJVar(currentVariables, jv, CURRENTVARIABLES_INDEX);
    setCurrentVariables(currentVariables.toArray(new CurrentVariable[0]));
    VersionLinkDefaultConverter objversionLinkDefaultsVersionLinkDefaultConverter = new VersionLinkDefaultConverter();
    objversionLinkDefaultsVersionLinkDefaultConverter.fromJVar(versionLinkDefaults, jv, VERSIONLINKDEFAULTS_INDEX);
    setVersionLinkDefaults(versionLinkDefaults.toArray(new VersionLinkDefault[0]));
    ResourceLinkConverter objresourceLinksResourceLinkConverter = new ResourceLinkConverter();
    objresourceLinksResourceLinkConverter.fromJVar(resourceLinks, jv, RESOURCELINKS_INDEX);
    setResourceLinks(resourceLinks.toArray(new ResourceLink[0]));
    FieldConverter objhotFieldFieldConverter = new FieldConverter();
    // FieldConverter fills the existing Field in place. setHotField then stores that same object
    // again.
    objhotFieldFieldConverter.fromJVar(hotField, jv, HOTFIELD_INDEX);
    setHotField(hotField);
    // The flag comes from JVarUtils.getBoolean at position 10; how a stored value maps to true or
    // false is decided there.
    setPopulateForwardDate(utils.getBoolean(jv,POPULATEFORWARDDATE_INDEX));
    setDigitalSignature(utils.getString(jv,DIGITALSIGNATURE_INDEX));
    setVerboseLevel(utils.getString(jv,VERBOSELEVEL_INDEX));
    setHiddenFields(utils.getString(jv,HIDDENFIELDS_INDEX));
    setCommandLineDefaults(utils.getString(jv,COMMANDLINEDEFAULTS_INDEX));
    setChangedFields(utils.getString(jv,CHANGEDFIELDS_INDEX));
    HostDetailConverter objhostDetailsHostDetailConverter = new HostDetailConverter();
    // Filled in place like hotField, so hostDetails keeps the object made by init or set earlier.
    objhostDetailsHostDetailConverter.fromJVar(hostDetails, jv, HOSTDETAILS_INDEX);
    setHostDetails(hostDetails);
    setAdditionalInfo(utils.getString(jv,ADDITIONALINFO_INDEX));
    setResourceId(utils.getString(jv,RESOURCEID_INDEX));
  }

  /**
   * Reads a whole jVar record into the given data object. The list and nested properties are first
   * filled into this converter's own fields, then handed over: lists as array copies, and hotField
   * and hostDetails by reference. Each call makes new Field and HostDetail objects, so records
   * filled by one converter do not share them.
   */
  public void fromJVar(T24InteractionContext t24InteractionContext, jVar jv) throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();

    // Emptied before the read so that what getStringList adds is the only content copied into the
    // data object. Each of the three object lists below is cleared the same way before its nested
    // converter fills it.
    this.languagePreference.clear();
    utils.getStringList(jv, LANGUAGEPREFERENCE_INDEX, this.languagePreference);
    t24InteractionContext.setLanguagePreference(languagePreference.toArray(new String[0]));
    t24InteractionContext.setEtag(utils.getString(jv,ETAG_INDEX));
    t24InteractionContext.setCompanyId(utils.getString(jv,COMPANYID_INDEX));
    t24InteractionContext.setNextResourceIdentifier(utils.getString(jv,NEXTRESOURCEIDENTIFIER_INDEX));
    t24InteractionContext.setNextFunction(utils.getString(jv,NEXTFUNCTION_INDEX));
    CurrentVariableConverter objcurrentVariablesCurrentVariableConverter = new CurrentVariableConverter();
    currentVariables.clear();
    // The list filled here is this converter's own. The data object receives only the array made
    // from it on the next line, so later reads that refill the list do not reach it.
    objcurrentVariablesCurrentVariableConverter.fromJVar(currentVariables, jv, CURRENTVARIABLES_INDEX);
    t24InteractionContext.setCurrentVariables(currentVariables.toArray(new CurrentVariable[0]));
    VersionLinkDefaultConverter objversionLinkDefaultsVersionLinkDefaultConverter = new VersionLinkDefaultConverter();
    versionLinkDefaults.clear();
    objversionLinkDefaultsVersionLinkDefaultConverter.fromJVar(versionLinkDefaults, jv, VERSIONLINKDEFAULTS_INDEX);
    t24InteractionContext.setVersionLinkDefaults(versionLinkDefaults.toArray(new VersionLinkDefault[0]));
    ResourceLinkConverter objresourceLinksResourceLinkConverter = new ResourceLinkConverter();
    resourceLinks.clear();
    objresourceLinksResourceLinkConverter.fromJVar(resourceLinks, jv, RESOURCELINKS_INDEX);
    t24InteractionContext.setResourceLinks(resourceLinks.toArray(new ResourceLink[0]));
    FieldConverter objhotFieldFieldConverter = new FieldConverter();
    hotField = new Field();
    objhotFieldFieldConverter.fromJVar(hotField, jv, HOTFIELD_INDEX);
    t24InteractionContext.setHotField(hotField);
    t24InteractionContext.setPopulateForwardDate(utils.getBoolean(jv,POPULATEFORWARDDATE_INDEX));
    t24InteractionContext.setDigitalSignature(utils.getString(jv,DIGITALSIGNATURE_INDEX));
    t24InteractionContext.setVerboseLevel(utils.getString(jv,VERBOSELEVEL_INDEX));
    t24InteractionContext.setHiddenFields(utils.getString(jv,HIDDENFIELDS_INDEX));
    t24InteractionContext.setCommandLineDefaults(utils.getString(jv,COMMANDLINEDEFAULTS_INDEX));
    t24InteractionContext.setChangedFields(utils.getString(jv,CHANGEDFIELDS_INDEX));
    HostDetailConverter objhostDetailsHostDetailConverter = new HostDetailConverter();
    hostDetails = new HostDetail();
    objhostDetailsHostDetailConverter.fromJVar(hostDetails, jv, HOSTDETAILS_INDEX);
    t24InteractionContext.setHostDetails(hostDetails);
    t24InteractionContext.setAdditionalInfo(utils.getString(jv,ADDITIONALINFO_INDEX));
    t24InteractionContext.setResourceId(utils.getString(jv,RESOURCEID_INDEX));
  }

  public void fromJVar(T24InteractionContext t24InteractionContext, jVar jv, int fieldNum) throws InvalidNestLevelException {
    // Reads one record nested inside attribute fieldNum, taking each property from the value at
    // its index. For example, with fieldNum 4 the etag comes from value 2 of attribute 4 and the
    // companyId from value 3.
    JVarUtils utils = new JVarUtils();

    // languagePreference is not cleared before this read, so entries left from an earlier call on
    // this converter are copied to the data object along with the new ones.
    utils.getStringList(jv, fieldNum, LANGUAGEPREFERENCE_INDEX, this.languagePreference);
    t24InteractionContext.setLanguagePreference(languagePreference.toArray(new String[0]));
    t24InteractionContext.setEtag(utils.getString(jv,fieldNum,ETAG_INDEX));
    t24InteractionContext.setCompanyId(utils.getString(jv,fieldNum,COMPANYID_INDEX));
    t24InteractionContext.setNextResourceIdentifier(utils.getString(jv,fieldNum,NEXTRESOURCEIDENTIFIER_INDEX));
    t24InteractionContext.setNextFunction(utils.getString(jv,fieldNum,NEXTFUNCTION_INDEX));
    // illegalNestLevel always throws, so this overload ends in InvalidNestLevelException. By then
    // the first five properties have already been set on the data object, and the rest are never
    // read.
    illegalNestLevel("currentVariables of type List<CurrentVariable> can not be converted from single multi-value");
  }

  public void fromJVar(T24InteractionContext t24InteractionContext, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();

    // Always throws InvalidNestLevelException; the data object is left unchanged.
    illegalNestLevel("languagePreference of type List<String> can not be converted from single sub-value");
  }

  public void fromJVar(List<T24InteractionContext> t24InteractionContextList, jVar jv) throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    List<T24InteractionContextConverter> t24InteractionContextConverterList = new ArrayList<T24InteractionContextConverter>();

    // JVarUtils fills a list of converters from the jVar, and the extra fresh converter is the
    // JVarObject it is given to work from. get(jVar) below turns a null input into a default
    // converter.
    utils.getJVarObjectList(jv, t24InteractionContextConverterList, new T24InteractionContextConverter());
    // The results are appended to the caller's list, which is not cleared first.
    dataListFromConverterList(t24InteractionContextConverterList, t24InteractionContextList);
  }

  public void fromJVar(List<T24InteractionContext> t24InteractionContextList, jVar jv, int fieldNum) throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    List<T24InteractionContextConverter> t24InteractionContextConverterList = new ArrayList<T24InteractionContextConverter>();

    utils.getJVarObjectList(jv, fieldNum, t24InteractionContextConverterList, new T24InteractionContextConverter());
    dataListFromConverterList(t24InteractionContextConverterList, t24InteractionContextList);
  }

  public void fromJVar(T24InteractionContext[] t24InteractionContextArray, jVar jv) throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    // The converter array is sized to the jVar's attribute count. dataArrayFromConverterArray then
    // writes that many slots into the caller's array, so the caller's array must be at least that
    // long.
    T24InteractionContextConverter[] t24InteractionContextConverterArray = new T24InteractionContextConverter[utils.getNumberOfAttributes(jv)];

    utils.getJVarObjectArray(jv, t24InteractionContextConverterArray, new T24InteractionContextConverter());
    dataArrayFromConverterArray(t24InteractionContextConverterArray, t24InteractionContextArray);
  }

  public void fromJVar(T24InteractionContext[] t24InteractionContextArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    // Sized to the number of values in attribute fieldNum. For example, 3 values give 3
    // converters, and the caller's array needs at least 3 slots.
    T24InteractionContextConverter[] t24InteractionContextConverterArray = new T24InteractionContextConverter[utils.getNumberOfValues(jv, fieldNum)];

    utils.getJVarObjectArray(jv, fieldNum, t24InteractionContextConverterArray, new T24InteractionContextConverter());
    dataArrayFromConverterArray(t24InteractionContextConverterArray, t24InteractionContextArray);
  }

  public jVar toJVar() throws InvalidNestLevelException {
    JVarUtils utils = new JVarUtils();
    // Builds a new jVar from the factory and sets each property at its fixed attribute. Because
    // every position is named explicitly, the order of the setValue calls does not affect the
    // layout.
    com.fendenor.tafj.common.jVar jv = com.fendenor.tafj.common.jVarFactory.get();

    // The whole list goes to attribute 1; JVarUtils decides how its entries are laid out inside
    // that attribute.
    utils.setValue(jv, LANGUAGEPREFERENCE_INDEX, this.languagePreference);
    utils.setValue(jv, ETAG_INDEX, this.etag);
    utils.setValue(jv, COMPANYID_INDEX, this.companyId);
    utils.setValue(jv, NEXTRESOURCEIDENTIFIER_INDEX, this.nextResourceIdentifier);
    utils.setValue(jv, NEXTFUNCTION_INDEX, this.nextFunction);
    CurrentVariableConverter currentVariablesConverterObj = new CurrentVariableConverter();
    // The nested converter returns a jVar of its own for the list, which is then stored whole at
    // attribute 6. The other nested properties below follow the same pattern.
    utils.setValue(jv, CURRENTVARIABLES_INDEX, currentVariablesConverterObj.toJVar(this.currentVariables));
    VersionLinkDefaultConverter versionLinkDefaultsConverterObj = new VersionLinkDefaultConverter();
    utils.setValue(jv, VERSIONLINKDEFAULTS_INDEX, versionLinkDefaultsConverterObj.toJVar(this.versionLinkDefaults));
    ResourceLinkConverter resourceLinksConverterObj = new ResourceLinkConverter();
    utils.setValue(jv, RESOURCELINKS_INDEX, resourceLinksConverterObj.toJVar(this.resourceLinks));
    FieldConverter hotFieldConverterObj = new FieldConverter();
    utils.setValue(jv, HOTFIELD_INDEX, hotFieldConverterObj.toJVar(this.hotField));
    // The Boolean object is passed as it is, with any rendering to text left to
    // JVarUtils.setValue.
    utils.setValue(jv, POPULATEFORWARDDATE_INDEX, this.populateForwardDate);
    utils.setValue(jv, DIGITALSIGNATURE_INDEX, this.digitalSignature);
    utils.setValue(jv, VERBOSELEVEL_INDEX, this.verboseLevel);
    utils.setValue(jv, HIDDENFIELDS_INDEX, this.hiddenFields);
    utils.setValue(jv, COMMANDLINEDEFAULTS_INDEX, this.commandLineDefaults);
    utils.setValue(jv, CHANGEDFIELDS_INDEX, this.changedFields);
    HostDetailConverter hostDetailsConverterObj = new HostDetailConverter();
    utils.setValue(jv, HOSTDETAILS_INDEX, hostDetailsConverterObj.toJVar(this.hostDetails));
    utils.setValue(jv, ADDITIONALINFO_INDEX, this.additionalInfo);
    utils.setValue(jv, RESOURCEID_INDEX, this.resourceId);
    return jv;
  }

  public jVar toJVar(T24InteractionContext t24InteractionContext) throws InvalidNestLevelException {
    // Same layout as toJVar(), but values come straight from the data object, so no converter
    // state is read or changed.
    JVarUtils utils = new JVarUtils();
    com.fendenor.tafj.common.jVar jv = com.fendenor.tafj.common.jVarFactory.get();

    // Arrays.asList wraps the array as a fixed-size list view without copying it, which matches
    // the List that the no-argument toJVar passes.
    utils.setValue(jv, LANGUAGEPREFERENCE_INDEX, Arrays.asList(t24InteractionContext.getLanguagePreference()));
    utils.setValue(jv, ETAG_INDEX, t24InteractionContext.getEtag());
    utils.setValue(jv, COMPANYID_INDEX, t24InteractionContext.getCompanyId());
    utils.setValue(jv, NEXTRESOURCEIDENTIFIER_INDEX, t24InteractionContext.getNextResourceIdentifier());
    utils.setValue(jv, NEXTFUNCTION_INDEX, t24InteractionContext.getNextFunction());
    CurrentVariableConverter objcurrentVariablesCurrentVariableConverter = new CurrentVariableConverter();
    utils.setValue(jv, CURRENTVARIABLES_INDEX, objcurrentVariablesCurrentVariableConverter.toJVar(t24InteractionContext.getCurrentVariables()));
    VersionLinkDefaultConverter objversionLinkDefaultsVersionLinkDefaultConverter = new VersionLinkDefaultConverter();
    utils.setValue(jv, VERSIONLINKDEFAULTS_INDEX, objversionLinkDefaultsVersionLinkDefaultConverter.toJVar(t24InteractionContext.getVersionLinkDefaults()));
    ResourceLinkConverter objresourceLinksResourceLinkConverter = new ResourceLinkConverter();
    utils.setValue(jv, RESOURCELINKS_INDEX, objresourceLinksResourceLinkConverter.toJVar(t24InteractionContext.getResourceLinks()));
    FieldConverter objhotFieldFieldConverter = new FieldConverter();
    utils.setValue(jv, HOTFIELD_INDEX, objhotFieldFieldConverter.toJVar(t24InteractionContext.getHotField()));
    utils.setValue(jv, POPULATEFORWARDDATE_INDEX, t24InteractionContext.getPopulateForwardDate());
    utils.setValue(jv, DIGITALSIGNATURE_INDEX, t24InteractionContext.getDigitalSignature());
    utils.setValue(jv, VERBOSELEVEL_INDEX, t24InteractionContext.getVerboseLevel());
    utils.setValue(jv, HIDDENFIELDS_INDEX, t24InteractionContext.getHiddenFields());
    utils.setValue(jv, COMMANDLINEDEFAULTS_INDEX, t24InteractionContext.getCommandLineDefaults());
    utils.setValue(jv, CHANGEDFIELDS_INDEX, t24InteractionContext.getChangedFields());
    HostDetailConverter objhostDetailsHostDetailConverter = new HostDetailConverter();
    utils.setValue(jv, HOSTDETAILS_INDEX, objhostDetailsHostDetailConverter.toJVar(t24InteractionContext.getHostDetails()));
    utils.setValue(jv, ADDITIONALINFO_INDEX, t24InteractionContext.getAdditionalInfo());
    utils.setValue(jv, RESOURCEID_INDEX, t24InteractionContext.getResourceId());
    return jv;
  }

  public jVar toJVar(List<T24InteractionContext> t24InteractionContextList) throws InvalidNestLevelException {
    // Each element becomes one attribute: element i goes to attribute i+1. A 3-element list
    // therefore fills attributes 1, 2 and 3. An empty list returns the factory's jVar with nothing
    // set.
    JVarUtils utils = new JVarUtils();
    com.fendenor.tafj.common.jVar jv = com.fendenor.tafj.common.jVarFactory.get();

    for (int i = 0; i<t24InteractionContextList.size(); i++) {
      T24InteractionContextConverter t24InteractionContextConverter = new T24InteractionContextConverter();
      // Each element is first copied into its own converter, and that converter, not a jVar, is
      // given to setValue as the attribute's value.
      dataToConverter(t24InteractionContextList.get(i), t24InteractionContextConverter);
      utils.setValue(jv, i+1, t24InteractionContextConverter);
    }

    return jv;
  }

  public jVar toJVar(T24InteractionContext[] t24InteractionContextArray) throws InvalidNestLevelException {
    // Same as the list form: element i goes to attribute i+1, one new converter per element.
    JVarUtils utils = new JVarUtils();
    com.fendenor.tafj.common.jVar jv = com.fendenor.tafj.common.jVarFactory.get();

    for (int i = 0; i<t24InteractionContextArray.length; i++) {
      T24InteractionContextConverter t24InteractionContextConverter = new T24InteractionContextConverter();
      dataToConverter(t24InteractionContextArray[i], t24InteractionContextConverter);
      utils.setValue(jv, i+1, t24InteractionContextConverter);
    }
    return jv;
  }

  public JVarObject get(jVar jv) throws InvalidNestLevelException {
    // A null jVar gives a converter with init defaults instead of a failed read, so a missing
    // attribute still yields one element.
    if (jv==null) return new T24InteractionContextConverter();
    return new T24InteractionContextConverter(jv);
  }

  /* Class methods required to implement JVarClientObject */
  public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
    // jVarClient counterpart of fromJVar(jVar): the same positions, the same in-place filling of
    // init's objects, and the same re-set of each list from its own snapshot.
    JVarClientUtils.getInstance().getStringList(jv, LANGUAGEPREFERENCE_INDEX, this.languagePreference);
    setLanguagePreference(languagePreference.toArray(new String[0]));
    setEtag(JVarClientUtils.getInstance().getString(jv,ETAG_INDEX));
    setCompanyId(JVarClientUtils.getInstance().getString(jv,COMPANYID_INDEX));
    setNextResourceIdentifier(JVarClientUtils.getInstance().getString(jv,NEXTRESOURCEIDENTIFIER_INDEX));
    setNextFunction(JVarClientUtils.getInstance().getString(jv,NEXTFUNCTION_INDEX));
    CurrentVariableConverter objcurrentVariablesCurrentVariableConverter = new CurrentVariableConverter();
    objcurrentVariablesCurrentVariableConverter.fromJVarClient(currentVariables, jv, CURRENTVARIABLES_INDEX);
    setCurrentVariables(currentVariables.toArray(new CurrentVariable[0]));
    VersionLinkDefaultConverter objversionLinkDefaultsVersionLinkDefaultConverter = new VersionLinkDefaultConverter();
    objversionLinkDefaultsVersionLinkDefaultConverter.fromJVarClient(versionLinkDefaults, jv, VERSIONLINKDEFAULTS_INDEX);
    setVersionLinkDefaults(versionLinkDefaults.toArray(new VersionLinkDefault[0]));
    ResourceLinkConverter objresourceLinksResourceLinkConverter = new ResourceLinkConverter();
    objresourceLinksResourceLinkConverter.fromJVarClient(resourceLinks, jv, RESOURCELINKS_INDEX);
    setResourceLinks(resourceLinks.toArray(new ResourceLink[0]));
    FieldConverter objhotFieldFieldConverter = new FieldConverter();
    // FieldConverter fills the existing hotField object in place, so this converter's field
    // already holds the result without a setter call. hostDetails below is handled the same way.
    objhotFieldFieldConverter.fromJVarClient(hotField, jv, HOTFIELD_INDEX);
    setPopulateForwardDate(JVarClientUtils.getInstance().getBoolean(jv,POPULATEFORWARDDATE_INDEX));
    setDigitalSignature(JVarClientUtils.getInstance().getString(jv,DIGITALSIGNATURE_INDEX));
    setVerboseLevel(JVarClientUtils.getInstance().getString(jv,VERBOSELEVEL_INDEX));
    setHiddenFields(JVarClientUtils.getInstance().getString(jv,HIDDENFIELDS_INDEX));
    setCommandLineDefaults(JVarClientUtils.getInstance().getString(jv,COMMANDLINEDEFAULTS_INDEX));
    setChangedFields(JVarClientUtils.getInstance().getString(jv,CHANGEDFIELDS_INDEX));
    HostDetailConverter objhostDetailsHostDetailConverter = new HostDetailConverter();
    objhostDetailsHostDetailConverter.fromJVarClient(hostDetails, jv, HOSTDETAILS_INDEX);
    setAdditionalInfo(JVarClientUtils.getInstance().getString(jv,ADDITIONALINFO_INDEX));
    setResourceId(JVarClientUtils.getInstance().getString(jv,RESOURCEID_INDEX));
  }

  public void fromJVarClient(T24InteractionContext t24InteractionContext, jVarClient jv) throws InvalidNestLevelException {
    // Cleared for the same reason as in fromJVar(T24InteractionContext, jVar): only what this read
    // adds is handed to the data object.
    this.languagePreference.clear();
    JVarClientUtils.getInstance().getStringList(jv, LANGUAGEPREFERENCE_INDEX, this.languagePreference);
    t24InteractionContext.setLanguagePreference(languagePreference.toArray(new String[0]));
    t24InteractionContext.setEtag(JVarClientUtils.getInstance().getString(jv,ETAG_INDEX));
    t24InteractionContext.setCompanyId(JVarClientUtils.getInstance().getString(jv,COMPANYID_INDEX));
    t24InteractionContext.setNextResourceIdentifier(JVarClientUtils.getInstance().getString(jv,NEXTRESOURCEIDENTIFIER_INDEX));
    t24InteractionContext.setNextFunction(JVarClientUtils.getInstance().getString(jv,NEXTFUNCTION_INDEX));
    CurrentVariableConverter objcurrentVariablesCurrentVariableConverter = new CurrentVariableConverter();
    currentVariables.clear();
    objcurrentVariablesCurrentVariableConverter.fromJVarClient(currentVariables, jv, CURRENTVARIABLES_INDEX);
    t24InteractionContext.setCurrentVariables(currentVariables.toArray(new CurrentVariable[0]));
    VersionLinkDefaultConverter objversionLinkDefaultsVersionLinkDefaultConverter = new VersionLinkDefaultConverter();
    versionLinkDefaults.clear();
    objversionLinkDefaultsVersionLinkDefaultConverter.fromJVarClient(versionLinkDefaults, jv, VERSIONLINKDEFAULTS_INDEX);
    t24InteractionContext.setVersionLinkDefaults(versionLinkDefaults.toArray(new VersionLinkDefault[0]));
    ResourceLinkConverter objresourceLinksResourceLinkConverter = new ResourceLinkConverter();
    resourceLinks.clear();
    objresourceLinksResourceLinkConverter.fromJVarClient(resourceLinks, jv, RESOURCELINKS_INDEX);
    t24InteractionContext.setResourceLinks(resourceLinks.toArray(new ResourceLink[0]));
    FieldConverter objhotFieldFieldConverter = new FieldConverter();
    // A new Field is made before filling, so a Field handed to an earlier data object by this
    // converter is not overwritten by this record's values. The new HostDetail further down serves
    // the same purpose.
    hotField = new Field();
    objhotFieldFieldConverter.fromJVarClient(hotField, jv, HOTFIELD_INDEX);
    t24InteractionContext.setHotField(hotField);
    t24InteractionContext.setPopulateForwardDate(JVarClientUtils.getInstance().getBoolean(jv,POPULATEFORWARDDATE_INDEX));
    t24InteractionContext.setDigitalSignature(JVarClientUtils.getInstance().getString(jv,DIGITALSIGNATURE_INDEX));
    t24InteractionContext.setVerboseLevel(JVarClientUtils.getInstance().getString(jv,VERBOSELEVEL_INDEX));
    t24InteractionContext.setHiddenFields(JVarClientUtils.getInstance().getString(jv,HIDDENFIELDS_INDEX));
    t24InteractionContext.setCommandLineDefaults(JVarClientUtils.getInstance().getString(jv,COMMANDLINEDEFAULTS_INDEX));
    t24InteractionContext.setChangedFields(JVarClientUtils.getInstance().getString(jv,CHANGEDFIELDS_INDEX));
    HostDetailConverter objhostDetailsHostDetailConverter = new HostDetailConverter();
    hostDetails = new HostDetail();
    objhostDetailsHostDetailConverter.fromJVarClient(hostDetails, jv, HOSTDETAILS_INDEX);
    t24InteractionContext.setHostDetails(hostDetails);
    t24InteractionContext.setAdditionalInfo(JVarClientUtils.getInstance().getString(jv,ADDITIONALINFO_INDEX));
    t24InteractionContext.setResourceId(JVarClientUtils.getInstance().getString(jv,RESOURCEID_INDEX));
  }

  public void fromJVarClient(T24InteractionContext t24InteractionContext, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
    // Reads from within attribute fieldNum, one value per property index, as in the jVar
    // three-argument form. languagePreference is not cleared first.
    JVarClientUtils.getInstance().getStringList(jv, fieldNum, LANGUAGEPREFERENCE_INDEX, this.languagePreference);
    t24InteractionContext.setLanguagePreference(languagePreference.toArray(new String[0]));
    t24InteractionContext.setEtag(JVarClientUtils.getInstance().getString(jv,fieldNum,ETAG_INDEX));
    t24InteractionContext.setCompanyId(JVarClientUtils.getInstance().getString(jv,fieldNum,COMPANYID_INDEX));
    t24InteractionContext.setNextResourceIdentifier(JVarClientUtils.getInstance().getString(jv,fieldNum,NEXTRESOURCEIDENTIFIER_INDEX));
    t24InteractionContext.setNextFunction(JVarClientUtils.getInstance().getString(jv,fieldNum,NEXTFUNCTION_INDEX));
    // Always throws after the first five properties have been set, so the object-valued properties
    // are never read at this level.
    illegalNestLevel("currentVariables of type List<CurrentVariable> can not be converted from single multi-value");
  }

  public void fromJVarClient(T24InteractionContext t24InteractionContext, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
    // Always throws InvalidNestLevelException without touching the data object.
    illegalNestLevel("languagePreference of type List<String> can not be converted from single sub-value");
  }

  public void fromJVarClient(List<T24InteractionContext> t24InteractionContextList, jVarClient jv) throws InvalidNestLevelException {
    List<T24InteractionContextConverter> t24InteractionContextConverterList = new ArrayList<T24InteractionContextConverter>();

    // Same flow as the jVar list read: JVarClientUtils builds converters, and their values are
    // then appended to the caller's list.
    JVarClientUtils.getInstance().getJVarObjectList(jv, t24InteractionContextConverterList, new T24InteractionContextConverter());
    dataListFromConverterList(t24InteractionContextConverterList, t24InteractionContextList);
  }

  public void fromJVarClient(List<T24InteractionContext> t24InteractionContextList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
    List<T24InteractionContextConverter> t24InteractionContextConverterList = new ArrayList<T24InteractionContextConverter>();

    JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, t24InteractionContextConverterList, new T24InteractionContextConverter());
    dataListFromConverterList(t24InteractionContextConverterList, t24InteractionContextList);
  }

  public void fromJVarClient(T24InteractionContext[] t24InteractionContextArray, jVarClient jv) throws InvalidNestLevelException {
    // Sized to the attribute count. The caller's array must have at least that many slots for
    // dataArrayFromConverterArray to fill.
    T24InteractionContextConverter[] t24InteractionContextConverterArray = new T24InteractionContextConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];

    JVarClientUtils.getInstance().getJVarObjectArray(jv, t24InteractionContextConverterArray, new T24InteractionContextConverter());
    dataArrayFromConverterArray(t24InteractionContextConverterArray, t24InteractionContextArray);
  }

  public void fromJVarClient(T24InteractionContext[] t24InteractionContextArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
    // Sized to the number of values in attribute fieldNum, with the same caller array-length rule.
    T24InteractionContextConverter[] t24InteractionContextConverterArray = new T24InteractionContextConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];

    JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, t24InteractionContextConverterArray, new T24InteractionContextConverter());
    dataArrayFromConverterArray(t24InteractionContextConverterArray, t24InteractionContextArray);
  }

  public jVarClient toJVarClient() throws InvalidNestLevelException {
    // jVarClient counterpart of toJVar(): a new jVarClient from the factory, with each property at
    // its fixed attribute and the nested lists and objects converted by their own converters.
    jVarClient jv = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();

    JVarClientUtils.getInstance().setValue(jv, LANGUAGEPREFERENCE_INDEX, this.languagePreference);
    JVarClientUtils.getInstance().setValue(jv, ETAG_INDEX, this.etag);
    JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, this.companyId);
    JVarClientUtils.getInstance().setValue(jv, NEXTRESOURCEIDENTIFIER_INDEX, this.nextResourceIdentifier);
    JVarClientUtils.getInstance().setValue(jv, NEXTFUNCTION_INDEX, this.nextFunction);
    CurrentVariableConverter currentVariablesConverterObj = new CurrentVariableConverter();
    JVarClientUtils.getInstance().setValue(jv, CURRENTVARIABLES_INDEX, currentVariablesConverterObj.toJVarClient(this.currentVariables));
    VersionLinkDefaultConverter versionLinkDefaultsConverterObj = new VersionLinkDefaultConverter();
    JVarClientUtils.getInstance().setValue(jv, VERSIONLINKDEFAULTS_INDEX, versionLinkDefaultsConverterObj.toJVarClient(this.versionLinkDefaults));
    ResourceLinkConverter resourceLinksConverterObj = new ResourceLinkConverter();
    JVarClientUtils.getInstance().setValue(jv, RESOURCELINKS_INDEX, resourceLinksConverterObj.toJVarClient(this.resourceLinks));
    FieldConverter hotFieldConverterObj = new FieldConverter();
    JVarClientUtils.getInstance().setValue(jv, HOTFIELD_INDEX, hotFieldConverterObj.toJVarClient(this.hotField));
    JVarClientUtils.getInstance().setValue(jv, POPULATEFORWARDDATE_INDEX, this.populateForwardDate);
    JVarClientUtils.getInstance().setValue(jv, DIGITALSIGNATURE_INDEX, this.digitalSignature);
    JVarClientUtils.getInstance().setValue(jv, VERBOSELEVEL_INDEX, this.verboseLevel);
    JVarClientUtils.getInstance().setValue(jv, HIDDENFIELDS_INDEX, this.hiddenFields);
    JVarClientUtils.getInstance().setValue(jv, COMMANDLINEDEFAULTS_INDEX, this.commandLineDefaults);
    JVarClientUtils.getInstance().setValue(jv, CHANGEDFIELDS_INDEX, this.changedFields);
    HostDetailConverter hostDetailsConverterObj = new HostDetailConverter();
    JVarClientUtils.getInstance().setValue(jv, HOSTDETAILS_INDEX, hostDetailsConverterObj.toJVarClient(this.hostDetails));
    JVarClientUtils.getInstance().setValue(jv, ADDITIONALINFO_INDEX, this.additionalInfo);
    JVarClientUtils.getInstance().setValue(jv, RESOURCEID_INDEX, this.resourceId);
    return jv;
  }

  public jVarClient toJVarClient(T24InteractionContext t24InteractionContext) throws InvalidNestLevelException {
    jVarClient jv = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();

    // Arrays.asList gives a list view over the data object's array; nothing is copied before
    // JVarClientUtils stores it.
    JVarClientUtils.getInstance().setValue(jv, LANGUAGEPREFERENCE_INDEX, Arrays.asList(t24InteractionContext.getLanguagePreference()));
    JVarClientUtils.getInstance().setValue(jv, ETAG_INDEX, t24InteractionContext.getEtag());
    JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, t24InteractionContext.getCompanyId());
    JVarClientUtils.getInstance().setValue(jv, NEXTRESOURCEIDENTIFIER_INDEX, t24InteractionContext.getNextResourceIdentifier());
    JVarClientUtils.getInstance().setValue(jv, NEXTFUNCTION_INDEX, t24InteractionContext.getNextFunction());
    CurrentVariableConverter objcurrentVariablesCurrentVariableConverter = new CurrentVariableConverter();
    JVarClientUtils.getInstance().setValue(jv, CURRENTVARIABLES_INDEX, objcurrentVariablesCurrentVariableConverter.toJVarClient(t24InteractionContext.getCurrentVariables()));
    VersionLinkDefaultConverter objversionLinkDefaultsVersionLinkDefaultConverter = new VersionLinkDefaultConverter();
    JVarClientUtils.getInstance().setValue(jv, VERSIONLINKDEFAULTS_INDEX, objversionLinkDefaultsVersionLinkDefaultConverter.toJVarClient(t24InteractionContext.getVersionLinkDefaults()));
    ResourceLinkConverter objresourceLinksResourceLinkConverter = new ResourceLinkConverter();
    JVarClientUtils.getInstance().setValue(jv, RESOURCELINKS_INDEX, objresourceLinksResourceLinkConverter.toJVarClient(t24InteractionContext.getResourceLinks()));
    FieldConverter objhotFieldFieldConverter = new FieldConverter();
    JVarClientUtils.getInstance().setValue(jv, HOTFIELD_INDEX, objhotFieldFieldConverter.toJVarClient(t24InteractionContext.getHotField()));
    JVarClientUtils.getInstance().setValue(jv, POPULATEFORWARDDATE_INDEX, t24InteractionContext.getPopulateForwardDate());
    JVarClientUtils.getInstance().setValue(jv, DIGITALSIGNATURE_INDEX, t24InteractionContext.getDigitalSignature());
    JVarClientUtils.getInstance().setValue(jv, VERBOSELEVEL_INDEX, t24InteractionContext.getVerboseLevel());
    JVarClientUtils.getInstance().setValue(jv, HIDDENFIELDS_INDEX, t24InteractionContext.getHiddenFields());
    JVarClientUtils.getInstance().setValue(jv, COMMANDLINEDEFAULTS_INDEX, t24InteractionContext.getCommandLineDefaults());
    JVarClientUtils.getInstance().setValue(jv, CHANGEDFIELDS_INDEX, t24InteractionContext.getChangedFields());
    HostDetailConverter objhostDetailsHostDetailConverter = new HostDetailConverter();
    JVarClientUtils.getInstance().setValue(jv, HOSTDETAILS_INDEX, objhostDetailsHostDetailConverter.toJVarClient(t24InteractionContext.getHostDetails()));
    JVarClientUtils.getInstance().setValue(jv, ADDITIONALINFO_INDEX, t24InteractionContext.getAdditionalInfo());
    JVarClientUtils.getInstance().setValue(jv, RESOURCEID_INDEX, t24InteractionContext.getResourceId());
    return jv;
  }

  public jVarClient toJVarClient(List<T24InteractionContext> t24InteractionContextList) throws InvalidNestLevelException {
    jVarClient jv = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();

    // Element i goes to attribute i+1 as a converter object. An empty list leaves the factory's
    // jVarClient unchanged.
    for (int i = 0; i<t24InteractionContextList.size(); i++) {
      T24InteractionContextConverter t24InteractionContextConverter = new T24InteractionContextConverter();
      dataToConverter(t24InteractionContextList.get(i), t24InteractionContextConverter);
      JVarClientUtils.getInstance().setValue(jv, i+1, t24InteractionContextConverter);
    }

    return jv;
  }

  public jVarClient toJVarClient(T24InteractionContext[] t24InteractionContextArray) throws InvalidNestLevelException {
    // Same layout as the list form, one attribute per array element starting at 1.
    jVarClient jv = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();

    for (int i = 0; i<t24InteractionContextArray.length; i++) {
      T24InteractionContextConverter t24InteractionContextConverter = new T24InteractionContextConverter();
      dataToConverter(t24InteractionContextArray[i], t24InteractionContextConverter);
      JVarClientUtils.getInstance().setValue(jv, i+1, t24InteractionContextConverter);
    }
    return jv;
  }

  public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
    // A null jVarClient yields a default converter rather than a read.
    if (jv==null) return new T24InteractionContextConverter();
    return new T24InteractionContextConverter(jv);
  }

  /* Class methods required to implement JDynObject */
  public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
    // JDynArray counterpart of fromJVar(jVar): it fills this converter from attributes 1 to 18,
    // adding to the existing lists and filling init's Field and HostDetail in place.
    JDynUtils.getInstance().getStringList(jd, LANGUAGEPREFERENCE_INDEX, this.languagePreference);
    setLanguagePreference(languagePreference.toArray(new String[0]));
    setEtag(JDynUtils.getInstance().getString(jd,ETAG_INDEX));
    setCompanyId(JDynUtils.getInstance().getString(jd,COMPANYID_INDEX));
    setNextResourceIdentifier(JDynUtils.getInstance().getString(jd,NEXTRESOURCEIDENTIFIER_INDEX));
    setNextFunction(JDynUtils.getInstance().getString(jd,NEXTFUNCTION_INDEX));
    CurrentVariableConverter objcurrentVariablesCurrentVariableConverter = new CurrentVariableConverter();
    objcurrentVariablesCurrentVariableConverter.fromJDyn(currentVariables, jd, CURRENTVARIABLES_INDEX);
    setCurrentVariables(currentVariables.toArray(new CurrentVariable[0]));
    VersionLinkDefaultConverter objversionLinkDefaultsVersionLinkDefaultConverter = new VersionLinkDefaultConverter();
    objversionLinkDefaultsVersionLinkDefaultConverter.fromJDyn(versionLinkDefaults, jd, VERSIONLINKDEFAULTS_INDEX);
    setVersionLinkDefaults(versionLinkDefaults.toArray(new VersionLinkDefault[0]));
    ResourceLinkConverter objresourceLinksResourceLinkConverter = new ResourceLinkConverter();
    objresourceLinksResourceLinkConverter.fromJDyn(resourceLinks, jd, RESOURCELINKS_INDEX);
    setResourceLinks(resourceLinks.toArray(new ResourceLink[0]));
    FieldConverter objhotFieldFieldConverter = new FieldConverter();
    // Filled in place, then stored again through setHotField. The HostDetail below follows the
    // same pattern.
    objhotFieldFieldConverter.fromJDyn(hotField, jd, HOTFIELD_INDEX);
    setHotField(hotField);
    setPopulateForwardDate(JDynUtils.getInstance().getBoolean(jd,POPULATEFORWARDDATE_INDEX));
    setDigitalSignature(JDynUtils.getInstance().getString(jd,DIGITALSIGNATURE_INDEX));
    setVerboseLevel(JDynUtils.getInstance().getString(jd,VERBOSELEVEL_INDEX));
    setHiddenFields(JDynUtils.getInstance().getString(jd,HIDDENFIELDS_INDEX));
    setCommandLineDefaults(JDynUtils.getInstance().getString(jd,COMMANDLINEDEFAULTS_INDEX));
    setChangedFields(JDynUtils.getInstance().getString(jd,CHANGEDFIELDS_INDEX));
    HostDetailConverter objhostDetailsHostDetailConverter = new HostDetailConverter();
    objhostDetailsHostDetailConverter.fromJDyn(hostDetails, jd, HOSTDETAILS_INDEX);
    setHostDetails(hostDetails);
    setAdditionalInfo(JDynUtils.getInstance().getString(jd,ADDITIONALINFO_INDEX));
    setResourceId(JDynUtils.getInstance().getString(jd,RESOURCEID_INDEX));
  }

  public void fromJDyn(T24InteractionContext t24InteractionContext, JDynArray jd) throws InvalidNestLevelException {
    // Cleared so that only this read's entries reach the data object. The three object lists below
    // are cleared the same way before their converters fill them.
    this.languagePreference.clear();
    JDynUtils.getInstance().getStringList(jd, LANGUAGEPREFERENCE_INDEX, this.languagePreference);
    t24InteractionContext.setLanguagePreference(languagePreference.toArray(new String[0]));
    t24InteractionContext.setEtag(JDynUtils.getInstance().getString(jd,ETAG_INDEX));
    t24InteractionContext.setCompanyId(JDynUtils.getInstance().getString(jd,COMPANYID_INDEX));
    t24InteractionContext.setNextResourceIdentifier(JDynUtils.getInstance().getString(jd,NEXTRESOURCEIDENTIFIER_INDEX));
    t24InteractionContext.setNextFunction(JDynUtils.getInstance().getString(jd,NEXTFUNCTION_INDEX));
    CurrentVariableConverter objcurrentVariablesCurrentVariableConverter = new CurrentVariableConverter();
    currentVariables.clear();
    objcurrentVariablesCurrentVariableConverter.fromJDyn(currentVariables, jd, CURRENTVARIABLES_INDEX);
    t24InteractionContext.setCurrentVariables(currentVariables.toArray(new CurrentVariable[0]));
    VersionLinkDefaultConverter objversionLinkDefaultsVersionLinkDefaultConverter = new VersionLinkDefaultConverter();
    versionLinkDefaults.clear();
    objversionLinkDefaultsVersionLinkDefaultConverter.fromJDyn(versionLinkDefaults, jd, VERSIONLINKDEFAULTS_INDEX);
    t24InteractionContext.setVersionLinkDefaults(versionLinkDefaults.toArray(new VersionLinkDefault[0]));
    ResourceLinkConverter objresourceLinksResourceLinkConverter = new ResourceLinkConverter();
    resourceLinks.clear();
    objresourceLinksResourceLinkConverter.fromJDyn(resourceLinks, jd, RESOURCELINKS_INDEX);
    t24InteractionContext.setResourceLinks(resourceLinks.toArray(new ResourceLink[0]));
    FieldConverter objhotFieldFieldConverter = new FieldConverter();
    // A fresh Field keeps any Field handed to an earlier data object from being refilled with this
    // record's values.
    hotField = new Field();
    objhotFieldFieldConverter.fromJDyn(hotField, jd, HOTFIELD_INDEX);
    t24InteractionContext.setHotField(hotField);
    t24InteractionContext.setPopulateForwardDate(JDynUtils.getInstance().getBoolean(jd,POPULATEFORWARDDATE_INDEX));
    t24InteractionContext.setDigitalSignature(JDynUtils.getInstance().getString(jd,DIGITALSIGNATURE_INDEX));
    t24InteractionContext.setVerboseLevel(JDynUtils.getInstance().getString(jd,VERBOSELEVEL_INDEX));
    t24InteractionContext.setHiddenFields(JDynUtils.getInstance().getString(jd,HIDDENFIELDS_INDEX));
    t24InteractionContext.setCommandLineDefaults(JDynUtils.getInstance().getString(jd,COMMANDLINEDEFAULTS_INDEX));
    t24InteractionContext.setChangedFields(JDynUtils.getInstance().getString(jd,CHANGEDFIELDS_INDEX));
    HostDetailConverter objhostDetailsHostDetailConverter = new HostDetailConverter();
    hostDetails = new HostDetail();
    objhostDetailsHostDetailConverter.fromJDyn(hostDetails, jd, HOSTDETAILS_INDEX);
    t24InteractionContext.setHostDetails(hostDetails);
    t24InteractionContext.setAdditionalInfo(JDynUtils.getInstance().getString(jd,ADDITIONALINFO_INDEX));
    t24InteractionContext.setResourceId(JDynUtils.getInstance().getString(jd,RESOURCEID_INDEX));
  }

  public void fromJDyn(T24InteractionContext t24InteractionContext, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    // Unlike the jVar and jVarClient three-argument forms, this reads all eighteen properties from
    // inside attribute fieldNum and does not throw. For example, with fieldNum 2 the etag comes
    // from value 2 of attribute 2 and the resourceId from value 18.
    this.languagePreference.clear();
    JDynUtils.getInstance().getStringList(jd, fieldNum, LANGUAGEPREFERENCE_INDEX, this.languagePreference);
    t24InteractionContext.setLanguagePreference(languagePreference.toArray(new String[0]));
    t24InteractionContext.setEtag(JDynUtils.getInstance().getString(jd,fieldNum,ETAG_INDEX));
    t24InteractionContext.setCompanyId(JDynUtils.getInstance().getString(jd,fieldNum,COMPANYID_INDEX));
    t24InteractionContext.setNextResourceIdentifier(JDynUtils.getInstance().getString(jd,fieldNum,NEXTRESOURCEIDENTIFIER_INDEX));
    t24InteractionContext.setNextFunction(JDynUtils.getInstance().getString(jd,fieldNum,NEXTFUNCTION_INDEX));
    CurrentVariableConverter objcurrentVariablesCurrentVariableConverter = new CurrentVariableConverter();
    currentVariables.clear();
    // Nested converters receive the pair (fieldNum, index), so each reads its list from a single
    // value of attribute fieldNum, one nesting level deeper than in the two-argument read.
    objcurrentVariablesCurrentVariableConverter.fromJDyn(currentVariables, jd, fieldNum, CURRENTVARIABLES_INDEX);
    t24InteractionContext.setCurrentVariables(currentVariables.toArray(new CurrentVariable[0]));
    VersionLinkDefaultConverter objversionLinkDefaultsVersionLinkDefaultConverter = new VersionLinkDefaultConverter();
    versionLinkDefaults.clear();
    objversionLinkDefaultsVersionLinkDefaultConverter.fromJDyn(versionLinkDefaults, jd, fieldNum, VERSIONLINKDEFAULTS_INDEX);
    t24InteractionContext.setVersionLinkDefaults(versionLinkDefaults.toArray(new VersionLinkDefault[0]));
    ResourceLinkConverter objresourceLinksResourceLinkConverter = new ResourceLinkConverter();
    resourceLinks.clear();
    objresourceLinksResourceLinkConverter.fromJDyn(resourceLinks, jd, fieldNum, RESOURCELINKS_INDEX);
    t24InteractionContext.setResourceLinks(resourceLinks.toArray(new ResourceLink[0]));
    FieldConverter objhotFieldFieldConverter = new FieldConverter();
    hotField = new Field();
    objhotFieldFieldConverter.fromJDyn(hotField, jd, fieldNum, HOTFIELD_INDEX);
    t24InteractionContext.setHotField(hotField);
    t24InteractionContext.setPopulateForwardDate(JDynUtils.getInstance().getBoolean(jd,fieldNum,POPULATEFORWARDDATE_INDEX));
    t24InteractionContext.setDigitalSignature(JDynUtils.getInstance().getString(jd,fieldNum,DIGITALSIGNATURE_INDEX));
    t24InteractionContext.setVerboseLevel(JDynUtils.getInstance().getString(jd,fieldNum,VERBOSELEVEL_INDEX));
    t24InteractionContext.setHiddenFields(JDynUtils.getInstance().getString(jd,fieldNum,HIDDENFIELDS_INDEX));
    t24InteractionContext.setCommandLineDefaults(JDynUtils.getInstance().getString(jd,fieldNum,COMMANDLINEDEFAULTS_INDEX));
    t24InteractionContext.setChangedFields(JDynUtils.getInstance().getString(jd,fieldNum,CHANGEDFIELDS_INDEX));
    HostDetailConverter objhostDetailsHostDetailConverter = new HostDetailConverter();
    hostDetails = new HostDetail();
    objhostDetailsHostDetailConverter.fromJDyn(hostDetails, jd, fieldNum, HOSTDETAILS_INDEX);
    t24InteractionContext.setHostDetails(hostDetails);
    t24InteractionContext.setAdditionalInfo(JDynUtils.getInstance().getString(jd,fieldNum,ADDITIONALINFO_INDEX));
    t24InteractionContext.setResourceId(JDynUtils.getInstance().getString(jd,fieldNum,RESOURCEID_INDEX));
  }

  public void fromJDyn(T24InteractionContext t24InteractionContext, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    // A whole object cannot sit inside one value, so this overload always throws
    // InvalidNestLevelException.
    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  }

  public void fromJDyn(List<T24InteractionContext> t24InteractionContextList, JDynArray jd) throws InvalidNestLevelException {
    List<T24InteractionContextConverter> t24InteractionContextConverterList = new ArrayList<T24InteractionContextConverter>();

    // JDynUtils builds one converter per record from the JDynArray, and their values are appended
    // to the caller's list.
    JDynUtils.getInstance().getJDynObjectList(jd, t24InteractionContextConverterList, new T24InteractionContextConverter());
    dataListFromConverterList(t24InteractionContextConverterList, t24InteractionContextList);
  }

  public void fromJDyn(List<T24InteractionContext> t24InteractionContextList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    List<T24InteractionContextConverter> t24InteractionContextConverterList = new ArrayList<T24InteractionContextConverter>();

    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, t24InteractionContextConverterList, new T24InteractionContextConverter());
    dataListFromConverterList(t24InteractionContextConverterList, t24InteractionContextList);
  }

  public void fromJDyn(List<T24InteractionContext> t24InteractionContextList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    List<T24InteractionContextConverter> t24InteractionContextConverterList = new ArrayList<T24InteractionContextConverter>();

    // The list is read from value valueNum of attribute fieldNum. Only JDynUtils decides how the
    // sub-values there map to converters.
    JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, t24InteractionContextConverterList, new T24InteractionContextConverter());
    dataListFromConverterList(t24InteractionContextConverterList, t24InteractionContextList);
  }

  public void fromJDyn(T24InteractionContext[] t24InteractionContextArray, JDynArray jd) throws InvalidNestLevelException {
    // Sized from the JDynArray's attribute count, so the caller's array must have at least that
    // many slots.
    T24InteractionContextConverter[] t24InteractionContextConverterArray = new T24InteractionContextConverter[jd.getNumberOfAttributes()];

    JDynUtils.getInstance().getJDynObjectArray(jd, t24InteractionContextConverterArray, new T24InteractionContextConverter());
    dataArrayFromConverterArray(t24InteractionContextConverterArray, t24InteractionContextArray);
  }

  public void fromJDyn(T24InteractionContext[] t24InteractionContextArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    // Sized from the number of values in attribute fieldNum, with the same caller array-length
    // rule.
    T24InteractionContextConverter[] t24InteractionContextConverterArray = new T24InteractionContextConverter[jd.getNumberOfValues(fieldNum)];

    JDynUtils.getInstance().getJDynObjectArray(jd, fieldNum, t24InteractionContextConverterArray, new T24InteractionContextConverter());
    dataArrayFromConverterArray(t24InteractionContextConverterArray, t24InteractionContextArray);
  }

  public void fromJDyn(T24InteractionContext[] t24InteractionContextArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    // With zero sub-values the loop body never runs and the array is left as is. Otherwise, the
    // first pass calls the four-argument single-object read, which always throws
    // InvalidNestLevelException, so nothing is stored.
    for (int i = 1; i<= jd.getNumberOfSubValues(fieldNum, valueNum); i++) {
      T24InteractionContext t24InteractionContext = new T24InteractionContext();
      fromJDyn(t24InteractionContext, jd, fieldNum, valueNum);
      t24InteractionContextArray[i-1] = t24InteractionContext;
    }
  }

  public JDynArray toJDyn() throws InvalidNestLevelException {
    // Builds a new JDynArray. Scalar and string-list properties are set at their attributes
    // directly, while nested converters write into the same JDynArray themselves.
    JDynArray jd = new JDynArray();

    JDynUtils.getInstance().setValue(jd, LANGUAGEPREFERENCE_INDEX, this.languagePreference);
    JDynUtils.getInstance().setValue(jd, ETAG_INDEX, this.etag);
    JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, this.companyId);
    JDynUtils.getInstance().setValue(jd, NEXTRESOURCEIDENTIFIER_INDEX, this.nextResourceIdentifier);
    JDynUtils.getInstance().setValue(jd, NEXTFUNCTION_INDEX, this.nextFunction);
    CurrentVariableConverter objcurrentVariablesCurrentVariableConverter = new CurrentVariableConverter();
    // Unlike the jVar form, the nested converter writes the list into jd at attribute 6 and
    // returns nothing.
    objcurrentVariablesCurrentVariableConverter.toJDyn(this.currentVariables, jd, CURRENTVARIABLES_INDEX);
    VersionLinkDefaultConverter objversionLinkDefaultsVersionLinkDefaultConverter = new VersionLinkDefaultConverter();
    objversionLinkDefaultsVersionLinkDefaultConverter.toJDyn(this.versionLinkDefaults, jd, VERSIONLINKDEFAULTS_INDEX);
    ResourceLinkConverter objresourceLinksResourceLinkConverter = new ResourceLinkConverter();
    objresourceLinksResourceLinkConverter.toJDyn(this.resourceLinks, jd, RESOURCELINKS_INDEX);
    FieldConverter objhotFieldFieldConverter = new FieldConverter();
    objhotFieldFieldConverter.toJDyn(this.hotField, jd, HOTFIELD_INDEX);
    // The Boolean object is passed as it is here, whereas toJDyn(T24InteractionContext) first
    // passes values through getStringValue.
    JDynUtils.getInstance().setValue(jd, POPULATEFORWARDDATE_INDEX, this.populateForwardDate);
    JDynUtils.getInstance().setValue(jd, DIGITALSIGNATURE_INDEX, this.digitalSignature);
    JDynUtils.getInstance().setValue(jd, VERBOSELEVEL_INDEX, this.verboseLevel);
    JDynUtils.getInstance().setValue(jd, HIDDENFIELDS_INDEX, this.hiddenFields);
    JDynUtils.getInstance().setValue(jd, COMMANDLINEDEFAULTS_INDEX, this.commandLineDefaults);
    JDynUtils.getInstance().setValue(jd, CHANGEDFIELDS_INDEX, this.changedFields);
    HostDetailConverter objhostDetailsHostDetailConverter = new HostDetailConverter();
    objhostDetailsHostDetailConverter.toJDyn(this.hostDetails, jd, HOSTDETAILS_INDEX);
    JDynUtils.getInstance().setValue(jd, ADDITIONALINFO_INDEX, this.additionalInfo);
    JDynUtils.getInstance().setValue(jd, RESOURCEID_INDEX, this.resourceId);
    return jd;
  }

  public JDynArray toJDyn(T24InteractionContext t24InteractionContext) throws InvalidNestLevelException {
    // Same layout as toJDyn(), but it reads the data object and leaves this converter's state
    // untouched.
    JDynArray jd = new JDynArray();

    JDynUtils.getInstance().setValue(jd, LANGUAGEPREFERENCE_INDEX, Arrays.asList(t24InteractionContext.getLanguagePreference()));
    // Each scalar goes through JDynUtils.getStringValue before being stored, and that includes the
    // Boolean flag further down.
    JDynUtils.getInstance().setValue(jd, ETAG_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getEtag()));
    JDynUtils.getInstance().setValue(jd, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getCompanyId()));
    JDynUtils.getInstance().setValue(jd, NEXTRESOURCEIDENTIFIER_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getNextResourceIdentifier()));
    JDynUtils.getInstance().setValue(jd, NEXTFUNCTION_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getNextFunction()));
    CurrentVariableConverter objcurrentVariablesCurrentVariableConverter = new CurrentVariableConverter();
    objcurrentVariablesCurrentVariableConverter.toJDyn(t24InteractionContext.getCurrentVariables(), jd, CURRENTVARIABLES_INDEX);
    VersionLinkDefaultConverter objversionLinkDefaultsVersionLinkDefaultConverter = new VersionLinkDefaultConverter();
    objversionLinkDefaultsVersionLinkDefaultConverter.toJDyn(t24InteractionContext.getVersionLinkDefaults(), jd, VERSIONLINKDEFAULTS_INDEX);
    ResourceLinkConverter objresourceLinksResourceLinkConverter = new ResourceLinkConverter();
    objresourceLinksResourceLinkConverter.toJDyn(t24InteractionContext.getResourceLinks(), jd, RESOURCELINKS_INDEX);
    FieldConverter objhotFieldFieldConverter = new FieldConverter();
    objhotFieldFieldConverter.toJDyn(t24InteractionContext.getHotField(), jd, HOTFIELD_INDEX);
    JDynUtils.getInstance().setValue(jd, POPULATEFORWARDDATE_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getPopulateForwardDate()));
    JDynUtils.getInstance().setValue(jd, DIGITALSIGNATURE_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getDigitalSignature()));
    JDynUtils.getInstance().setValue(jd, VERBOSELEVEL_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getVerboseLevel()));
    JDynUtils.getInstance().setValue(jd, HIDDENFIELDS_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getHiddenFields()));
    JDynUtils.getInstance().setValue(jd, COMMANDLINEDEFAULTS_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getCommandLineDefaults()));
    JDynUtils.getInstance().setValue(jd, CHANGEDFIELDS_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getChangedFields()));
    HostDetailConverter objhostDetailsHostDetailConverter = new HostDetailConverter();
    objhostDetailsHostDetailConverter.toJDyn(t24InteractionContext.getHostDetails(), jd, HOSTDETAILS_INDEX);
    JDynUtils.getInstance().setValue(jd, ADDITIONALINFO_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getAdditionalInfo()));
    JDynUtils.getInstance().setValue(jd, RESOURCEID_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getResourceId()));
    return jd;
  }

  public void toJDyn(T24InteractionContext t24InteractionContext, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    // Writes one object inside attribute fieldNum, each property at the value given by its index.
    // For example, with fieldNum 3 the companyId goes to value 3 of attribute 3.
    // toJDyn(T24InteractionContext[]) uses this to give each element its own attribute.
    JDynUtils.getInstance().setValue(jd, fieldNum, LANGUAGEPREFERENCE_INDEX, Arrays.asList(t24InteractionContext.getLanguagePreference()));
    JDynUtils.getInstance().setValue(jd, fieldNum, ETAG_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getEtag()));
    JDynUtils.getInstance().setValue(jd, fieldNum, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getCompanyId()));
    JDynUtils.getInstance().setValue(jd, fieldNum, NEXTRESOURCEIDENTIFIER_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getNextResourceIdentifier()));
    JDynUtils.getInstance().setValue(jd, fieldNum, NEXTFUNCTION_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getNextFunction()));
    CurrentVariableConverter objcurrentVariablesCurrentVariableConverter = new CurrentVariableConverter();
    // Nested converters receive (fieldNum, index), so their content goes inside that single value,
    // one level deeper.
    objcurrentVariablesCurrentVariableConverter.toJDyn(t24InteractionContext.getCurrentVariables(), jd, fieldNum, CURRENTVARIABLES_INDEX);
    VersionLinkDefaultConverter objversionLinkDefaultsVersionLinkDefaultConverter = new VersionLinkDefaultConverter();
    objversionLinkDefaultsVersionLinkDefaultConverter.toJDyn(t24InteractionContext.getVersionLinkDefaults(), jd, fieldNum, VERSIONLINKDEFAULTS_INDEX);
    ResourceLinkConverter objresourceLinksResourceLinkConverter = new ResourceLinkConverter();
    objresourceLinksResourceLinkConverter.toJDyn(t24InteractionContext.getResourceLinks(), jd, fieldNum, RESOURCELINKS_INDEX);
    FieldConverter objhotFieldFieldConverter = new FieldConverter();
    objhotFieldFieldConverter.toJDyn(t24InteractionContext.getHotField(), jd, fieldNum, HOTFIELD_INDEX);
    JDynUtils.getInstance().setValue(jd, fieldNum, POPULATEFORWARDDATE_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getPopulateForwardDate()));
    JDynUtils.getInstance().setValue(jd, fieldNum, DIGITALSIGNATURE_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getDigitalSignature()));
    JDynUtils.getInstance().setValue(jd, fieldNum, VERBOSELEVEL_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getVerboseLevel()));
    JDynUtils.getInstance().setValue(jd, fieldNum, HIDDENFIELDS_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getHiddenFields()));
    JDynUtils.getInstance().setValue(jd, fieldNum, COMMANDLINEDEFAULTS_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getCommandLineDefaults()));
    JDynUtils.getInstance().setValue(jd, fieldNum, CHANGEDFIELDS_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getChangedFields()));
    HostDetailConverter objhostDetailsHostDetailConverter = new HostDetailConverter();
    objhostDetailsHostDetailConverter.toJDyn(t24InteractionContext.getHostDetails(), jd, fieldNum, HOSTDETAILS_INDEX);
    JDynUtils.getInstance().setValue(jd, fieldNum, ADDITIONALINFO_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getAdditionalInfo()));
    JDynUtils.getInstance().setValue(jd, fieldNum, RESOURCEID_INDEX, JDynUtils.getInstance().getStringValue(t24InteractionContext.getResourceId()));
  }

  public void toJDyn(T24InteractionContext t24InteractionContext, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    // Always throws InvalidNestLevelException, matching the four-argument read: an object does not
    // fit inside one value.
    illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  }

  public JDynArray toJDyn(List<T24InteractionContext> t24InteractionContextList) throws InvalidNestLevelException {
    JDynArray jd = new JDynArray();

    List<T24InteractionContextConverter> t24InteractionContextConverterList = new ArrayList<T24InteractionContextConverter>();
    // Each element is copied into a new converter first, because JDynUtils.setJDynObjectList works
    // on JDynObject instances.
    dataListToConverterList(t24InteractionContextList, t24InteractionContextConverterList);
    JDynUtils.getInstance().setJDynObjectList(jd, t24InteractionContextConverterList);
    return jd;
  }

  public void toJDyn(List<T24InteractionContext> t24InteractionContextList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    List<T24InteractionContextConverter> t24InteractionContextConverterList = new ArrayList<T24InteractionContextConverter>();
    // Same as the single-argument list form, but the converters are written inside attribute
    // fieldNum of the caller's JDynArray.
    dataListToConverterList(t24InteractionContextList, t24InteractionContextConverterList);
    JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, t24InteractionContextConverterList);
  }

  public void toJDyn(List<T24InteractionContext> t24InteractionContextList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    // At this depth only an empty list is accepted. It still occupies its place: an empty string
    // is inserted at (fieldNum, valueNum, 1). For example, fieldNum 5 and valueNum 2 get an empty
    // sub-value 1 in value 2 of attribute 5. A non-empty list throws instead.
    if (t24InteractionContextList.size()>0)
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    else
      jd.insert("", fieldNum, valueNum, 1);
  }

  public JDynArray toJDyn(T24InteractionContext[] t24InteractionContextArray) throws InvalidNestLevelException {
    JDynArray jd = new JDynArray();

    // Element i fills attribute i+1 through the three-argument overload. A 2-element array
    // therefore puts the first object's properties in values 1 to 18 of attribute 1 and the second
    // object's in attribute 2.
    for (int i=0;i <t24InteractionContextArray.length;i++)
      toJDyn(t24InteractionContextArray[i], jd, i+1);
    return jd;
  }

  /**
   * Element i goes to value i+1 of field fieldNum, written as in the list form.
   */
  public void toJDyn(T24InteractionContext[] t24InteractionContextArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
    toJDyn(Arrays.asList(t24InteractionContextArray), jd, fieldNum);
  }

  public void toJDyn(T24InteractionContext[] t24InteractionContextArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    // Same rule as the list form: an empty array inserts an empty string at (fieldNum, valueNum,
    // 1), and a non-empty one throws.
    if (t24InteractionContextArray.length>0)
      illegalNestLevel("Attempt to nest to Objects beyond allowable range");
    else
      jd.insert("", fieldNum, valueNum, 1);
  }

  /* Common error handling method throwing InvalidNestLevelException */
  public void illegalNestLevel(String errorMessage) throws com.fendenor.soa.exceptions.InvalidNestLevelException {
    // Always throws. Callers that invoke it as a statement therefore never continue past the call,
    // even though it is declared void.
    throw new InvalidNestLevelException(errorMessage);
  }

  public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
    // A null JDynArray gives a default converter, so an absent record still produces one element
    // with init's values.
    if (jd==null) return new T24InteractionContextConverter();
    return new T24InteractionContextConverter(jd);
  }

}
