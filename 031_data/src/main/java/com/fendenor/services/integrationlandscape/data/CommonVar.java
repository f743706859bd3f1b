package com.fendenor.services.integrationlandscape.data;

import java.io.Serializable;

/**
 * Serializable holder for one common variable's name, display name and data type, all kept as
 * strings that default to empty.
 */
public class CommonVar implements Serializable {

    /**
     * The fixed serial version keeps serialized instances readable after edits to this class;
     * changing it breaks reading of earlier streams.
     */
    private static final long serialVersionUID = -312760813L;

    private String            name;
    private String            displayName;
    private String            dataType;

    public CommonVar() {
        init();
    }

    /**
     * Fields start empty so the getters return null only when a setter stored null.
     */
    private void init() {
        name = "";
        displayName = "";
        dataType = "";
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setName(String newName) {
        name = newName;
    }

    public void setDisplayName(String newDisplayName) {
        displayName = newDisplayName;
    }

    public void setDataType(String newDataType) {
        dataType = newDataType;
    }
}
