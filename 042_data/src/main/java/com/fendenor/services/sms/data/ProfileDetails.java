/*
 * Serializable holder for a profile name, a company and a resource name as three strings, read and
 * replaced through plain accessors with no validation.
 */
package com.fendenor.services.sms.data;

import java.io.Serializable;

public class ProfileDetails implements Serializable {
    private static final long serialVersionUID = -385967965L;

    private String profileName;
    private String company;
    private String resourceName;

    // Constructors
    public ProfileDetails(String profileName, String company, String resourceName) {
        init();
        this.profileName = profileName;
        this.company = company;
        this.resourceName = resourceName;
    }

    public ProfileDetails() {
        init();
    }

    /**
     * Sets every field to an empty string before any constructor argument is applied, so a
     * no-argument instance never returns null from its getters until a setter stores null.
     */
    private void init() {
        profileName = "";
        company = "";
        resourceName = "";
    }

    // Accessors
    public String getProfileName() {
        return this.profileName;
    }

    public String getCompany() {
        return this.company;
    }

    public String getResourceName() {
        return this.resourceName;
    }

    public void setProfileName(String newProfileName) {
        this.profileName = newProfileName;
    }

    public void setCompany(String newCompany) {
        this.company = newCompany;
    }

    public void setResourceName(String newResourceName) {
        this.resourceName = newResourceName;
    }
}
