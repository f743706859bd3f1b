/*
 * Serializable profile record that pairs three strings (name, dispo officer, sign-off item) with
 * four lists: profile items, dispo rights, sign-on items and override classes. Each list is
 * created once in init and never replaced; array arguments are copied into it and the array
 * getters copy it back out, so neither side shares storage with the other. Each list setter clears
 * before adding, so it replaces the previous contents.
 */
package com.fendenor.services.sms.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmsProfile implements Serializable {
    private static final long serialVersionUID = 1509064080L;

    private String name;
    private List<SmsProfileItem> profileItem;
    private String dispoOfficer;
    private List<String> dispoRights;
    private List<String> signOnItem;
    private String signOffItem;
    private List<String> overrideClass;

    // Constructors
    public SmsProfile(String name, SmsProfileItem[] profileItem, String dispoOfficer, String[] dispoRights,
            String[] signOnItem, String signOffItem, String[] overrideClass) {
        init();
        this.name = name;
        // init must run first because the lists are null until it creates them; a null array
        // argument makes Collections.addAll throw NullPointerException.
        Collections.addAll(this.profileItem, profileItem);
        this.dispoOfficer = dispoOfficer;
        Collections.addAll(this.dispoRights, dispoRights);
        Collections.addAll(this.signOnItem, signOnItem);
        this.signOffItem = signOffItem;
        Collections.addAll(this.overrideClass, overrideClass);
    }

    public SmsProfile() {
        init();
    }

    private void init() {
        name = "";
        profileItem = new ArrayList<SmsProfileItem>();
        dispoOfficer = "";
        dispoRights = new ArrayList<String>();
        signOnItem = new ArrayList<String>();
        signOffItem = "";
        overrideClass = new ArrayList<String>();
    }

    // Accessors
    public String getName() {
        return this.name;
    }

    public SmsProfileItem[] getProfileItem() {
        // The zero-length argument only fixes the element type; toArray allocates a correctly
        // sized array, so three stored items yield a new array of length three.
        return this.profileItem.toArray(new SmsProfileItem[0]);
    }

    public String getDispoOfficer() {
        return this.dispoOfficer;
    }

    public String[] getDispoRights() {
        return this.dispoRights.toArray(new String[0]);
    }

    public String[] getSignOnItem() {
        return this.signOnItem.toArray(new String[0]);
    }

    public String getSignOffItem() {
        return this.signOffItem;
    }

    public String[] getOverrideClass() {
        return this.overrideClass.toArray(new String[0]);
    }

    public void setName(String newName) {
        this.name = newName;
    }

    public void setProfileItem(SmsProfileItem[] newProfileItem) {
        // Example: with two items stored, passing a one-element array leaves exactly that one
        // item, since the list is emptied first.
        this.profileItem.clear();
    	Collections.addAll(this.profileItem, newProfileItem);
    }

    public void setDispoOfficer(String newDispoOfficer) {
        this.dispoOfficer = newDispoOfficer;
    }

    public void setDispoRights(String[] newDispoRights) {
    	this.dispoRights.clear();
    	Collections.addAll(this.dispoRights, newDispoRights);
    }

    public void setSignOnItem(String[] newSignOnItem) {
    	this.signOnItem.clear();
    	Collections.addAll(this.signOnItem, newSignOnItem);
    }

    public void setSignOffItem(String newSignOffItem) {
        this.signOffItem = newSignOffItem;
    }

    public void setOverrideClass(String[] newOverrideClass) {
    	this.overrideClass.clear();
    	Collections.addAll(this.overrideClass, newOverrideClass);
    }
}
