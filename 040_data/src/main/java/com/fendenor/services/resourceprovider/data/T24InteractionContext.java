/*
 * Holds the state of one interaction as a serializable bean: language preferences, an etag,
 * company and next-resource identifiers, lists of variables, version link defaults and resource
 * links, a hot field, host details and several free-form strings. Both constructors call init
 * first, so strings start as "", lists as empty ArrayLists and the two object fields as fresh
 * instances. The full constructor then overwrites each of them. Array-typed properties are copied
 * into and out of internal lists, while every other property is stored and returned by reference.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class T24InteractionContext implements Serializable {

    /**
     * Explicit version id for Java serialization; writing an instance also needs every non-null
     * referenced object, including list elements, Field and HostDetail, to be serializable.
     */
    private static final long serialVersionUID = 3600234931L;

    /**
     * This and the other three lists are never reassigned after init, only cleared and refilled,
     * and leave only as new arrays, so no caller holds a live view of them.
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
     * Unlike the lists, this and hostDetails are handed out by reference, so changes made on a
     * getter's result change this context.
     */
    private Field hotField;
    /**
     * Boxed: init sets false, but a null given to the constructor or setter is kept and the getter
     * then returns null.
     */
    private Boolean populateForwardDate;
    private String digitalSignature;
    private String verboseLevel;
    private String hiddenFields;
    private String commandLineDefaults;
    private String changedFields;
    private HostDetail hostDetails;
    private String additionalInfo;
    private String resourceId;

    public T24InteractionContext(String[] languagePreference, String etag,
            String companyId, String nextResourceIdentifier,
            String nextFunction, CurrentVariable[] currentVariables,
            VersionLinkDefault[] versionLinkDefaults,
            ResourceLink[] resourceLinks, Field hotField,
            Boolean populateForwardDate, String digitalSignature,
            String verboseLevel, String hiddenFields,
            String commandLineDefaults, String changedFields,
            HostDetail hostDetails, String additionalInfo, String resourceId) {

        // init must come first because it allocates the lists that the addAll calls fill. Each
        // array argument must be non-null, since Collections.addAll iterates it and throws
        // NullPointerException otherwise; null elements inside an array are kept.
        init();
        Collections.addAll(this.languagePreference, languagePreference);
        // Scalar arguments replace the init defaults as given, so a null here is stored instead of
        // an empty string.
        this.etag = etag;
        this.companyId = companyId;
        this.nextResourceIdentifier = nextResourceIdentifier;
        this.nextFunction = nextFunction;
        Collections.addAll(this.currentVariables, currentVariables);
        Collections.addAll(this.versionLinkDefaults, versionLinkDefaults);
        Collections.addAll(this.resourceLinks, resourceLinks);
        this.hotField = hotField;
        this.populateForwardDate = populateForwardDate;
        this.digitalSignature = digitalSignature;
        this.verboseLevel = verboseLevel;
        this.hiddenFields = hiddenFields;
        this.commandLineDefaults = commandLineDefaults;
        this.changedFields = changedFields;
        this.hostDetails = hostDetails;
        this.additionalInfo = additionalInfo;
        this.resourceId = resourceId;
    }

    /**
     * Leaves every property at its init default, for example getLanguagePreference() returns a
     * zero-length array and getPopulateForwardDate() returns false.
     */
    public T24InteractionContext() {
        init();
    }

    /**
     * Creates new lists and new Field and HostDetail objects on each call, so two contexts share
     * mutable state only if a setter or the full constructor passes the same object to both.
     */
    private void init() {
        languagePreference = new ArrayList<String>();
        etag = "";
        companyId = "";
        nextResourceIdentifier = "";
        nextFunction = "";
        currentVariables = new ArrayList<CurrentVariable>();
        versionLinkDefaults = new ArrayList<VersionLinkDefault>();
        resourceLinks = new ArrayList<ResourceLink>();
        hotField = new Field();
        populateForwardDate = false;
        digitalSignature = "";
        verboseLevel = "";
        hiddenFields = "";
        commandLineDefaults = "";
        changedFields = "";
        hostDetails = new HostDetail();
        additionalInfo = "";
        resourceId = "";
    }

    public String[] getLanguagePreference() {
        // toArray with a zero-length array allocates a right-sized copy on each call, so altering
        // the result leaves this list unchanged; an empty list yields length 0.
        return languagePreference.toArray(new String[0]);
    }

    public String getEtag() {
        return etag;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getNextResourceIdentifier() {
        return nextResourceIdentifier;
    }

    public String getNextFunction() {
        return nextFunction;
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
        return hotField;
    }

    public Boolean getPopulateForwardDate() {
        return populateForwardDate;
    }

    public String getDigitalSignature() {
        return digitalSignature;
    }

    public String getVerboseLevel() {
        return verboseLevel;
    }

    public String getHiddenFields() {
        return hiddenFields;
    }

    public String getCommandLineDefaults() {
        return commandLineDefaults;
    }

    public String getChangedFields() {
        return changedFields;
    }

    public HostDetail getHostDetails() {
        return hostDetails;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setLanguagePreference(String[] newLanguagePreference) {
        // Clears before adding, so the array replaces rather than appends: a list holding [en, fr]
        // set with [de] ends as [de]. A null array throws after the clear, leaving the list empty.
        languagePreference.clear();
        Collections.addAll(languagePreference, newLanguagePreference);
    }

    public void setEtag(String newEtag) {
        etag = newEtag;
    }

    public void setCompanyId(String newCompanyId) {
        companyId = newCompanyId;
    }

    public void setNextResourceIdentifier(String newNextResourceIdentifier) {
        nextResourceIdentifier = newNextResourceIdentifier;
    }

    public void setNextFunction(String newNextFunction) {
        nextFunction = newNextFunction;
    }

    public void setCurrentVariables(CurrentVariable[] newCurrentVariables) {
        // Same replace rule as setLanguagePreference; duplicate elements are kept, as the list
        // does no de-duplication.
        currentVariables.clear();
        Collections.addAll(currentVariables, newCurrentVariables);
    }

    public void setVersionLinkDefaults(
            VersionLinkDefault[] newVersionLinkDefaults) {
        versionLinkDefaults.clear();
        Collections.addAll(versionLinkDefaults, newVersionLinkDefaults);
    }

    public void setResourceLinks(ResourceLink[] newResourceLinks) {
        resourceLinks.clear();
        Collections.addAll(resourceLinks, newResourceLinks);
    }

    public void setHotField(Field newHotField) {
        hotField = newHotField;
    }

    public void setPopulateForwardDate(Boolean newPopulateForwardDate) {
        populateForwardDate = newPopulateForwardDate;
    }

    public void setDigitalSignature(String newDigitalSignature) {
        digitalSignature = newDigitalSignature;
    }

    public void setVerboseLevel(String newVerboseLevel) {
        verboseLevel = newVerboseLevel;
    }

    public void setHiddenFields(String newHiddenFields) {
        hiddenFields = newHiddenFields;
    }

    public void setCommandLineDefaults(String newCommandLineDefaults) {
        commandLineDefaults = newCommandLineDefaults;
    }

    public void setChangedFields(String newChangedFields) {
        changedFields = newChangedFields;
    }

    public void setHostDetails(HostDetail newHostDetails) {
        hostDetails = newHostDetails;
    }

    public void setAdditionalInfo(String newAdditionalInfo) {
        additionalInfo = newAdditionalInfo;
    }

    public void setResourceId(String newResourceId) {
        resourceId = newResourceId;
    }

}
