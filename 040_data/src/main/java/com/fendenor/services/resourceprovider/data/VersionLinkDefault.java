/*
 * Pairs an application name with a record id as a serializable value; init sets both to "" so the
 * no-argument constructor yields empty strings, while the two-argument constructor and the setters
 * store whatever is passed, null included.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

public class VersionLinkDefault implements Serializable {

    private static final long serialVersionUID = 1433748226L;

    private String application;
    private String recordId;

    public VersionLinkDefault(String application, String recordId) {

        init();
        this.application = application;
        this.recordId = recordId;
    }

    public VersionLinkDefault() {
        init();
    }

    private void init() {
        application = "";
        recordId = "";
    }

    public String getApplication() {
        return application;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setApplication(String newApplication) {
        application = newApplication;
    }

    public void setRecordId(String newRecordId) {
        recordId = newRecordId;
    }
}
