/*
 * Carries the parts of a query as a file name, a sort string, a dasMode string and ten string
 * lists: fields, operands, data, openBracket, closeBracket, joins, optionalFields, listSize,
 * preSelectList and fileType. Arrays passed in are copied element by element into ArrayLists that
 * init creates. Every array getter returns a fresh copy, so callers never share the internal
 * lists. The class does not check that related lists have matching lengths or that any value is
 * well formed.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Query is a simple pojo class. Basic class is to set get get the values for Query.
 * 
 */
@SuppressWarnings("javadoc")
public class Query implements Serializable {
    private static final long serialVersionUID = 1646876814L;

    private String fileName;

    /**
     * The lists are created only in init and never reassigned; setters clear and refill the same
     * instance, keeping insertion order and any duplicates.
     */
    private List<String> fields;

    private List<String> operands;

    private List<String> data;

    private List<String> openBracket;

    private List<String> closeBracket;

    private List<String> joins;

    private String sort;

    private List<String> optionalFields;

    private List<String> listSize;

    private List<String> preSelectList;

    private List<String> fileType;

    private String dasMode;

    /**
     * Each array argument must be non-null, because Collections.addAll iterates it and throws
     * NullPointerException on null; null elements inside an array are accepted and kept.
     */
    public Query(String fileName, String[] fields, String[] operands, String[] data, String[] openBracket,
        String[] closeBracket, String[] joins, String sort, String[] optionalFields, String[] listSize,
        String[] preSelectList, String[] fileType, String dasMode) {
        // Must run before the addAll calls below, because it creates the lists they fill; without
        // it the constructor fails on the first addAll.
        init();
        this.fileName = fileName;
        Collections.addAll(this.fields, fields);
        Collections.addAll(this.operands, operands);
        Collections.addAll(this.data, data);
        Collections.addAll(this.openBracket, openBracket);
        Collections.addAll(this.closeBracket, closeBracket);
        Collections.addAll(this.joins, joins);
        this.sort = sort;
        Collections.addAll(this.optionalFields, optionalFields);
        Collections.addAll(this.listSize, listSize);
        Collections.addAll(this.preSelectList, preSelectList);
        Collections.addAll(this.fileType, fileType);
        this.dasMode = dasMode;
    }

    public Query() {
        init();
    }

    private void init() {
        this.fileName = "";
        this.fields = new ArrayList<String>();
        this.operands = new ArrayList<String>();
        this.data = new ArrayList<String>();
        this.openBracket = new ArrayList<String>();
        this.closeBracket = new ArrayList<String>();
        this.joins = new ArrayList<String>();
        this.sort = "";
        this.optionalFields = new ArrayList<String>();
        this.listSize = new ArrayList<String>();
        this.preSelectList = new ArrayList<String>();
        this.fileType = new ArrayList<String>();
        this.dasMode = "";
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * toArray with a zero-length array allocates a new String[] of the list's size, so changing
     * the returned array does not alter this Query; an empty list yields a zero-length array, not
     * null.
     */
    public String[] getFields() {
        return fields.toArray(new String[0]);
    }

    public String[] getOperands() {
        return operands.toArray(new String[0]);
    }

    public String[] getData() {
        return data.toArray(new String[0]);
    }

    public String[] getOpenBracket() {
        return openBracket.toArray(new String[0]);
    }

    public String[] getCloseBracket() {
        return closeBracket.toArray(new String[0]);
    }

    public String[] getJoins() {
        return joins.toArray(new String[0]);
    }

    public String getSort() {
        return sort;
    }

    public String[] getOptionalFields() {
        return optionalFields.toArray(new String[0]);
    }

    public String[] getListSize() {
        return listSize.toArray(new String[0]);
    }

    public String[] getPreSelectList() {
        return preSelectList.toArray(new String[0]);
    }

    public String[] getFileType() {
        return fileType.toArray(new String[0]);
    }

    public String getDasMode() {
        return dasMode;
    }

    public void setFileName(String newFileName) {
        fileName = newFileName;
    }

    /**
     * Clearing first makes this a replacement, not an append: with fields [a, b], setFields({c})
     * leaves [c]. If the argument is null, the clear has already happened, so the list is left
     * empty when the exception propagates.
     */
    public void setFields(String[] newFields) {
        fields.clear();
        Collections.addAll(fields, newFields);
    }

    public void setOperands(String[] newOperands) {
        operands.clear();
        Collections.addAll(operands, newOperands);
    }

    public void setData(String[] newData) {
        data.clear();
        Collections.addAll(data, newData);
    }

    public void setOpenBracket(String[] newOpenBracket) {
        openBracket.clear();
        Collections.addAll(openBracket, newOpenBracket);
    }

    public void setCloseBracket(String[] newCloseBracket) {
        closeBracket.clear();
        Collections.addAll(closeBracket, newCloseBracket);
    }

    public void setJoins(String[] newJoins) {
        joins.clear();
        Collections.addAll(joins, newJoins);
    }

    public void setSort(String newSort) {
        sort = newSort;
    }

    public void setOptionalFields(String[] newOptionalFields) {
        optionalFields.clear();
        Collections.addAll(optionalFields, newOptionalFields);
    }

    public void setListSize(String[] newListSize) {
        listSize.clear();
        Collections.addAll(listSize, newListSize);
    }

    public void setPreSelectList(String[] newPreSelectList) {
        preSelectList.clear();
        Collections.addAll(preSelectList, newPreSelectList);
    }

    public void setFileType(String[] newFileType) {
        fileType.clear();
        Collections.addAll(fileType, newFileType);
    }

    public void setDasMode(String newDasMode) {
        dasMode = newDasMode;
    }

}
