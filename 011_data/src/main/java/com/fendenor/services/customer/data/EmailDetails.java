/*
 * Stores a short name, an email address and a list of reply-to addresses. The list is an ArrayList
 * created once in init and afterwards only cleared and refilled, never replaced. Arrays go in and
 * come out: the constructor and setter copy the array's elements into the list, and the getter
 * builds a new array, so a caller's array and this object never share storage.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmailDetails implements Serializable{

	private static final long serialVersionUID = -2457354107L;
	private String shortName;
    private String email;
    private List<String> replyToAdrList;
    
    public EmailDetails(String shortName, String email, String[] replyToAdrList) {
        super();
        init();
        this.shortName = shortName;
        this.email = email;
        // A null array throws NullPointerException here, while null elements are simply kept as
        // entries.
        Collections.addAll(this.replyToAdrList, replyToAdrList);
    }

    public EmailDetails() {
        super();
        init();
    }

    private void init(){
        this.shortName = "";
        this.email = "";
        this.replyToAdrList = new ArrayList<String>();
    }

    /**
     * ShortName
     * 
     * @return the shortName
     */
    public String getShortName() {
        return this.shortName;
    }

    /**
     * Email
     * 
     * @return the email
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * ReplyToAdrList
     * 
     * @return the replyToAdrList
     */
    public String[] getReplyToAdrList() {
        return this.replyToAdrList.toArray(new String[0]);
    }

    /**
     * ShortName
     * 
     * @param newShortName the shortName to set
     */
    public void setShortName(String newShortName) {
        this.shortName = newShortName;
    }

    /**
     * Email
     * 
     * @param newEmail the email to set
     */
    public void setEmail(String newEmail) {
        this.email = newEmail;
    }

    /**
     * ReplyToAdrList
     * 
     * @param newReplyToAdrList the replyToAdrList to set
     */
    public void setReplyToAdrList(String[] newReplyToAdrList) {
        // Clearing first makes the setter a full replacement rather than an append; a null array
        // then throws and leaves the list empty.
        this.replyToAdrList.clear();
        Collections.addAll(replyToAdrList, newReplyToAdrList);
    }

}
