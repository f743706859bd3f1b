package com.fendenor.services.catalog.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * class QueryMetadata
 */
public class QueryMetadata implements Serializable {

    /** QueryMetadata serialVersionUID */
    private static final long serialVersionUID = 3102433469L;

    /** Attribute primaryKey
     * Name of Primary key Field */
    private String primaryKey;

    /** Attribute fieldsMetadata
     * Attributes of Field in Query */
    private List<QueryFieldMetadata> fieldsMetadata;

    /**
     * QueryMetadata Constructor
     * @param p_primaryKey Name of Primary key Field
     * @param p_fieldsMetadata Attributes of Field in Query
     */
    public QueryMetadata(String p_primaryKey, QueryFieldMetadata[] p_fieldsMetadata) {
        // init must run first because it creates the list that Collections.addAll appends to;
        // without it fieldsMetadata would be null and the add would throw.
        this.init();
        this.primaryKey = p_primaryKey;
        // The array's elements are copied into the owned list, so later changes to the caller's
        // array do not affect this object. A null array makes Collections.addAll throw; null
        // elements are copied as-is.
        Collections.addAll(this.fieldsMetadata, p_fieldsMetadata);
    }

    /**
     * QueryMetadata Constructor 
     */
    public QueryMetadata() {
        this.init();
    }

    /**
     * Initialize attributes of QueryMetadata 
     */
    private void init() {
        this.primaryKey = "";
        // The list is created once here and then only cleared and refilled by the setter, never
        // replaced.
        this.fieldsMetadata = new ArrayList<QueryFieldMetadata>();
    }

    /**
     * getPrimaryKey - Name of Primary key Field
     * @return String
     */
    public String getPrimaryKey() {
        return this.primaryKey;
    }

    /**
     * getFieldsMetadata - Attributes of Field in Query
     * @return Array of QueryFieldMetadata
     */
    public QueryFieldMetadata[] getFieldsMetadata() {
        // A fresh array is returned on each call, so callers can change it without touching the
        // stored list; an empty list gives an empty array, never null.
        return this.fieldsMetadata.toArray(new QueryFieldMetadata[this.fieldsMetadata.size()]);
    }

    /**
     * setPrimaryKey - Name of Primary key Field
     * @param p_primaryKey p_primaryKey
     */
    public void setPrimaryKey(String p_primaryKey) {
        this.primaryKey = p_primaryKey;
    }

    /**
     * setFieldsMetadata - Attributes of Field in Query
     * @param p_fieldsMetadata p_fieldsMetadata
     */
    public void setFieldsMetadata(QueryFieldMetadata[] p_fieldsMetadata) {
        // clear runs before the copy so the result holds only the new elements instead of being
        // appended to the old ones. A null array throws after the clear, leaving the list empty.
        this.fieldsMetadata.clear();
        Collections.addAll(this.fieldsMetadata, p_fieldsMetadata);
    }
}
