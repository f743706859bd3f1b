/*
 * Serializable holder for a company id, a version id, a function string and an ordered list of
 * record ids. The ids live in an internal list that callers only see as array copies: the
 * constructor and setRecordIds copy elements in, and getRecordIds copies them out.
 */
package com.fendenor.services.sms.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmsItem implements Serializable {
    private static final long serialVersionUID = 912004055L;

    private String companyId;
    private String versionId;
    private String function;
    private List<String> recordIds;

    // Constructors
    public SmsItem(String companyId, String versionId, String function, String[] recordIds) {
        init();
        this.companyId = companyId;
        this.versionId = versionId;
        this.function = function;
        Collections.addAll(this.recordIds, recordIds);
    }

    public SmsItem() {
        init();
    }

    private void init() {
        companyId = "";
        versionId = "";
        function = "";
        recordIds = new ArrayList<String>();
    }

    // Accessors
    public String getCompanyId() {
        return this.companyId;
    }

    public String getVersionId() {
        return this.versionId;
    }

    public String getFunction() {
        return this.function;
    }

    public String[] getRecordIds() {
        // Returns a fresh array on each call, so changing it does not touch the stored ids.
        return this.recordIds.toArray(new String[0]);
    }

    public void setCompanyId(String newCompanyId) {
        this.companyId = newCompanyId;
    }

    public void setVersionId(String newVersionId) {
        this.versionId = newVersionId;
    }

    public void setFunction(String newFunction) {
        this.function = newFunction;
    }

    public void setRecordIds(String[] newRecordIds) {
        // Clearing before adding makes the setter replace the ids rather than append to them; an
        // empty array leaves the list empty.
        this.recordIds.clear();
        Collections.addAll(this.recordIds, newRecordIds);
    }
}
