package com.fendenor.services.catalog.data;

import java.io.Serializable;

/**
 * class QueryFieldMetadata
 * Attributes of Field in Query 
 */
public class QueryFieldMetadata implements Serializable {

    /** QueryFieldMetadata serialVersionUID */
    private static final long serialVersionUID = -2114326896L;

    /** Attribute fieldName
     * element : fieldName --  Attribute "fieldName" of fieldsMetadata. */
    private String fieldName;

    /** Attribute applicationFieldName
     * element : applicationFieldName --  Attribute "applicationFieldName" of fieldsMetadata. */
    private String applicationFieldName;

    /** Attribute language
     * element : language --  Attribute "language" of fieldsMetadata. */
    private Boolean language;

    /** Attribute mvGroupName
     * element : mvGroupName --  Attribute "mvGroupName" of fieldsMetadata. */
    private String mvGroupName;

    /** Attribute svGroupName
     * element : svGroupName --  Attribute "svGroupName" of fieldsMetadata. */
    private String svGroupName;

    /**
     * QueryFieldMetadata Constructor
     * @param p_fieldName p_fieldName
     * @param p_applicationFieldName p_applicationFieldName
     * @param p_language p_language
     * @param p_mvGroupName p_mvGroupName
     * @param p_svGroupName p_svGroupName
     */
    public QueryFieldMetadata(String p_fieldName, String p_applicationFieldName,
            Boolean p_language, String p_mvGroupName, String p_svGroupName) {
        // init runs first so any field not assigned below stays at "" or false instead of null;
        // null arguments are kept as given.
        this.init();
        this.fieldName = p_fieldName;
        this.applicationFieldName = p_applicationFieldName;
        // language is a Boolean, so a null here is kept and later unboxing by a caller would
        // throw.
        this.language = p_language;
        this.mvGroupName = p_mvGroupName;
        this.svGroupName = p_svGroupName;
    }

    /**
     * QueryFieldMetadata Constructor 
     */
    public QueryFieldMetadata() {
        this.init();
    }

    /**
     * Initialize attributes of QueryFieldMetadata 
     */
    private void init() {
        this.fieldName = "";
        this.applicationFieldName = "";
        // The language flag defaults to false so a no-argument instance never returns null from
        // getLanguage.
        this.language = false;
        this.mvGroupName = "";
        this.svGroupName = "";
    }

    /**
     * getFieldName - Attribute "fieldName" of fieldsMetadata
     * @return String
     */
    public String getFieldName() {
        return this.fieldName;
    }

    /**
     * getApplicationFieldName - Attribute "applicationFieldName" of fieldsMetadata
     * @return String
     */
    public String getApplicationFieldName() {
        return this.applicationFieldName;
    }

    /**
     * getLanguage - Attribute "language" of fieldsMetadata
     * @return Boolean
     */
    public Boolean getLanguage() {
        return this.language;
    }

    /**
     * getMvGroupName - Attribute "mvGroupName" of fieldsMetadata
     * @return String
     */
    public String getMvGroupName() {
        return this.mvGroupName;
    }

    /**
     * getSvGroupName - Attribute "svGroupName" of fieldsMetadata
     * @return String
     */
    public String getSvGroupName() {
        return this.svGroupName;
    }

    /**
     * setFieldName - Attribute "fieldName" of fieldsMetadata
     * @param p_fieldName p_fieldName
     */
    public void setFieldName(String p_fieldName) {
        this.fieldName = p_fieldName;
    }

    /**
     * setApplicationFieldName - Attribute "applicationFieldName" of fieldsMetadata
     * @param p_applicationFieldName p_applicationFieldName
     */
    public void setApplicationFieldName(String p_applicationFieldName) {
        this.applicationFieldName = p_applicationFieldName;
    }

    /**
     * setLanguage - Attribute "language" of fieldsMetadata
     * @param p_language p_language
     */
    public void setLanguage(Boolean p_language) {
        // Passing null replaces the false default set by init.
        this.language = p_language;
    }

    /**
     * setMvGroupName - Attribute "mvGroupName" of fieldsMetadata
     * @param p_mvGroupName p_mvGroupName
     */
    public void setMvGroupName(String p_mvGroupName) {
        this.mvGroupName = p_mvGroupName;
    }

    /**
     * setSvGroupName - Attribute "svGroupName" of fieldsMetadata
     * @param p_svGroupName p_svGroupName
     */
    public void setSvGroupName(String p_svGroupName) {
        this.svGroupName = p_svGroupName;
    }
}
