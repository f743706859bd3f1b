/*
 * Serializable holder for a single column name that starts as an empty string in both constructors
 * and can be read, replaced or printed.
 */
package com.fendenor.services.sms.data;

import java.io.Serializable;

public class Column implements Serializable {
    private static final long serialVersionUID = 381186868L;

    private String columnName;

    // Constructors
    public Column(String columnName) {
        init();
        this.columnName = columnName;
    }

    public Column() {
        init();
    }

    private void init() {
        columnName = "";
    }

    // Accessors
    public String getColumnName() {
        return this.columnName;
    }

    public void setColumnName(String newColumnName) {
        this.columnName = newColumnName;
    }

    @Override
    public String toString() {
        // A null name, set through the one-argument constructor or the setter, prints as an empty
        // string rather than "null".
        return this.columnName != null ? this.columnName.toString() : "";
    }
}
