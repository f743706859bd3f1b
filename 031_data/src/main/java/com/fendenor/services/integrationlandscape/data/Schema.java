/*
 * Serializable wrapper for one schema string that defaults to empty; toString never returns null
 * and gives an empty string when null was stored.
 */
package com.fendenor.services.integrationlandscape.data;

import java.io.Serializable;

public class Schema implements Serializable {

    private static final long serialVersionUID = 1578861012L;

    private String            schema;

    public Schema(String schema) {
        init();
        this.schema = schema;
    }

    public Schema() {
        init();
    }

    private void init() {
        schema = "";
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String newSchema) {
        schema = newSchema;
    }

    public String toString() {
        return schema != null ? schema.toString() : "";
    }
}
