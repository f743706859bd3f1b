/*
 * Keeps three independent string lists for mandate records, applications and registrations, each
 * an ArrayList made once in init. Every list is filled from an array and read back as a fresh
 * array, so callers never hold a reference to the lists; nothing checks the three against each
 * other or keeps them the same length.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * MANDATE.LIST
 */
public class Mandates implements Serializable{

	private static final long serialVersionUID = 1854020195L;
    private List<String> mandateRecordList;

    private List<String> mandateApplicationList;

    private List<String> mandateRegList;

    
    
    /**
     * Each array is copied element by element in order, duplicates and null entries included; a
     * null array for any of the three throws NullPointerException.
     */
    public Mandates(String[] mandateRecordList, String[] mandateApplicationList, String[] mandateRegList) {
        super();
        init();
        Collections.addAll(this.mandateRecordList, mandateRecordList);
        Collections.addAll(this.mandateApplicationList, mandateApplicationList);
        Collections.addAll(this.mandateRegList, mandateRegList);
    }

    public Mandates() {
        super();
        init();
    }

    private void init(){
        this.mandateRecordList = new ArrayList<String>();
        this.mandateApplicationList = new ArrayList<String>();
        this.mandateRegList = new ArrayList<String>();
    }

    /**
     * MANDATE.RECORD
     * 
     * @return the mandateRecordList
     */
    public String[] getMandateRecordList() {
        // toArray with a zero-length array builds a new String[] sized to the list, so two records
        // give a two-element array and an empty list gives an empty array, never null.
        return this.mandateRecordList.toArray(new String[0]);
    }

    /**
     * MANDATE.APPLICATION
     * 
     * @return the mandateApplicationList
     */
    public String[] getMandateApplicationList() {
        return this.mandateApplicationList.toArray(new String[0]);
    }

    /**
     * MANDATE.REG
     * 
     * @return the mandateRegList
     */
    public String[] getMandateRegList() {
        return this.mandateRegList.toArray(new String[0]);
    }

    /**
     * MANDATE.RECORD
     * 
     * @param newMandateRecordList the mandateRecordList to set
     */
    public void setMandateRecordList(String[] newMandateRecordList) {
        // Clearing first makes this replace the old entries; a null array throws after the clear,
        // leaving the list empty.
        this.mandateRecordList.clear();
        Collections.addAll(this.mandateRecordList, newMandateRecordList);
    }

    /**
     * MANDATE.APPLICATION
     * 
     * @param newMandateApplicationList the mandateApplicationList to set
     */
    public void setMandateApplicationList(String[] newMandateApplicationList) {
        this.mandateApplicationList.clear();
        Collections.addAll(this.mandateApplicationList, newMandateApplicationList);
    }

    /**
     * MANDATE.REG
     * 
     * @param newMandateRegList the mandateRegList to set
     */
    public void setMandateRegList(String[] newMandateRegList) {
        this.mandateRegList.clear();
        Collections.addAll(this.mandateRegList, newMandateRegList);
    }

} // End of fragment MANDATE.LIST
