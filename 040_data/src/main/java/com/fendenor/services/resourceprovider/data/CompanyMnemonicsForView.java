/*
 * Carries one company mnemonic, a mnemonic requested for a type, and a list of linked books
 * mnemonics that the object keeps to itself: arrays passed in are copied element by element, and
 * the getter hands back a new array.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * Object that holds the attributes of one CompanyMnemonicsForView-based
 * Server Response.
 */
public class CompanyMnemonicsForView implements Serializable {
    private static final long serialVersionUID = -1671545231L;

    private String thisCompanyMnemonic;
    private String reqMnemonicForType;
    private List<String> linkedBooksMnemonic;

    public CompanyMnemonicsForView(String thisCompanyMnemonic, String reqMnemonicForType, String[] linkedBooksMnemonic) {
        // Default values from attributes.
        init();
        this.thisCompanyMnemonic = thisCompanyMnemonic;
        this.reqMnemonicForType = reqMnemonicForType;
        // Appends every element in order, duplicates included; a null array throws
        // NullPointerException.
        Collections.addAll(this.linkedBooksMnemonic, linkedBooksMnemonic);
    }

    public CompanyMnemonicsForView() {
        // Default values from the attributes' definitions.
        init();
    }

    private void init()
    {
        this.thisCompanyMnemonic = "";
        this.reqMnemonicForType = "";
        this.linkedBooksMnemonic = new ArrayList<String>();
    }

    public String getThisCompanyMnemonic()
    {
        return thisCompanyMnemonic;
    }

    public String getReqMnemonicForType()
    {
        return reqMnemonicForType;
    }

    public String[] getLinkedBooksMnemonic()
    {
        // Two stored mnemonics give a new two-element array, and an empty list gives an empty
        // array, not null.
        return linkedBooksMnemonic.toArray(new String[0]);
    }

    public void setThisCompanyMnemonic(String newThisCompanyMnemonic)
    {
        this.thisCompanyMnemonic = newThisCompanyMnemonic;
    }

    public void setReqMnemonicForType(String newReqMnemonicForType)
    {
        this.reqMnemonicForType = newReqMnemonicForType;
    }

    public void setLinkedBooksMnemonic(String[] newLinkedBooksMnemonic)
    {
        // Clearing first makes this a replace: setting {A,B} then {C} leaves only {C}. A null
        // array throws after the clear, leaving the list empty.
        this.linkedBooksMnemonic.clear();
        Collections.addAll(this.linkedBooksMnemonic, newLinkedBooksMnemonic);
    }
}
