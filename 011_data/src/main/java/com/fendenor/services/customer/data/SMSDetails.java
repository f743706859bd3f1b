/*
 * Holds shortName, sms and smsIddPrefix as text, plus two string lists, blackoutStartList and
 * blackoutEndList. init gives empty strings and empty ArrayLists. The constructor copies both
 * arrays into those lists, getters return new arrays, and setters clear and refill a list. The two
 * blackout lists are stored separately, so the class neither keeps them the same length nor pairs
 * their entries.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SMSDetails is a simple pojo class. Basic class is to set get get the values for SMSDetails.
 * 
 */
@SuppressWarnings("javadoc")
public class SMSDetails implements Serializable {
    private static final long serialVersionUID = -2995729186L;

    private String shortName;

    private String sms;

    private List<String> blackoutStartList;

    private List<String> blackoutEndList;

    private String smsIddPrefix;

    /**
     * Both array arguments must be non-null, since Collections.addAll throws NullPointerException
     * on a null array; the string arguments may be null.
     */
    public SMSDetails(String shortName, String sms, String[] blackoutStartList, String[] blackoutEndList,
        String smsIddPrefix) {
        init();
        this.shortName = shortName;
        this.sms = sms;
        Collections.addAll(this.blackoutStartList, blackoutStartList);
        Collections.addAll(this.blackoutEndList, blackoutEndList);
        this.smsIddPrefix = smsIddPrefix;
    }

    public SMSDetails() {
        init();
    }

    private void init() {
        this.shortName = "";
        this.sms = "";
        this.blackoutStartList = new ArrayList<String>();
        this.blackoutEndList = new ArrayList<String>();
        this.smsIddPrefix = "";
    }

    public String getShortName() {
        return shortName;
    }

    public String getSms() {
        return sms;
    }

    public String[] getBlackoutStartList() {
        return blackoutStartList.toArray(new String[0]);
    }

    public String[] getBlackoutEndList() {
        return blackoutEndList.toArray(new String[0]);
    }

    public String getSmsIddPrefix() {
        return smsIddPrefix;
    }

    public void setShortName(String newShortName) {
        shortName = newShortName;
    }

    public void setSms(String newSms) {
        sms = newSms;
    }

    /**
     * Clearing first means setBlackoutStartList({a}) on a list holding [x, y] leaves [a], while
     * the end list is left untouched.
     */
    public void setBlackoutStartList(String[] newBlackoutStartList) {
        blackoutStartList.clear();
        Collections.addAll(blackoutStartList, newBlackoutStartList);
    }

    public void setBlackoutEndList(String[] newBlackoutEndList) {
        blackoutEndList.clear();
        Collections.addAll(blackoutEndList, newBlackoutEndList);
    }

    public void setSmsIddPrefix(String newSmsIddPrefix) {
        smsIddPrefix = newSmsIddPrefix;
    }

}
