/*
 * Holds five independent string lists: relCustomerList, reversRelCodeList, relDelivOptList,
 * ofCustomerList and isRelationList. init creates empty ArrayLists, and the constructor copies
 * each argument array into its list. The getters return fresh array copies, and the setters clear
 * and refill a list in place. Nothing ties the lists together, so their lengths may differ and the
 * class does not keep positions aligned.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Relation is a simple pojo class. Basic class is to set get get the values for Relation.
 * 
 */
@SuppressWarnings("javadoc")
public class Relation implements Serializable {
    private static final long serialVersionUID = -864771197L;

    private List<String> relCustomerList;

    private List<String> reversRelCodeList;

    private List<String> relDelivOptList;

    private List<String> ofCustomerList;

    private List<String> isRelationList;

    /**
     * Every array must be non-null or Collections.addAll throws NullPointerException; passing an
     * empty array leaves that list empty.
     */
    public Relation(String[] relCustomerList, String[] reversRelCodeList, String[] relDelivOptList,
        String[] ofCustomerList, String[] isRelationList) {
        // Creates the five lists that the addAll calls below write into, so it has to come first.
        init();
        Collections.addAll(this.relCustomerList, relCustomerList);
        Collections.addAll(this.reversRelCodeList, reversRelCodeList);
        Collections.addAll(this.relDelivOptList, relDelivOptList);
        Collections.addAll(this.ofCustomerList, ofCustomerList);
        Collections.addAll(this.isRelationList, isRelationList);
    }

    public Relation() {
        init();
    }

    private void init() {
        this.relCustomerList = new ArrayList<String>();
        this.reversRelCodeList = new ArrayList<String>();
        this.relDelivOptList = new ArrayList<String>();
        this.ofCustomerList = new ArrayList<String>();
        this.isRelationList = new ArrayList<String>();
    }

    /**
     * Returns a copy, so edits to the array do not reach the stored list; an empty list gives a
     * zero-length array.
     */
    public String[] getRelCustomerList() {
        return relCustomerList.toArray(new String[0]);
    }

    public String[] getReversRelCodeList() {
        return reversRelCodeList.toArray(new String[0]);
    }

    public String[] getRelDelivOptList() {
        return relDelivOptList.toArray(new String[0]);
    }

    public String[] getOfCustomerList() {
        return ofCustomerList.toArray(new String[0]);
    }

    public String[] getIsRelationList() {
        return isRelationList.toArray(new String[0]);
    }

    /**
     * Replaces the whole list while keeping the same list object: [x, y] becomes [z] after
     * setRelCustomerList({z}).
     */
    public void setRelCustomerList(String[] newRelCustomerList) {
        relCustomerList.clear();
        Collections.addAll(relCustomerList, newRelCustomerList);
    }

    public void setReversRelCodeList(String[] newReversRelCodeList) {
        reversRelCodeList.clear();
        Collections.addAll(reversRelCodeList, newReversRelCodeList);
    }

    public void setRelDelivOptList(String[] newRelDelivOptList) {
        relDelivOptList.clear();
        Collections.addAll(relDelivOptList, newRelDelivOptList);
    }

    public void setOfCustomerList(String[] newOfCustomerList) {
        ofCustomerList.clear();
        Collections.addAll(ofCustomerList, newOfCustomerList);
    }

    public void setIsRelationList(String[] newIsRelationList) {
        isRelationList.clear();
        Collections.addAll(isRelationList, newIsRelationList);
    }

}
