/*
 * Holds a view's company code, file classification and table name as three serializable strings.
 * Both constructors run init first, so each starts as "" and the no-argument form leaves them that
 * way, while the three-argument constructor then overwrites all of them with its arguments.
 */
package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

public class ViewContext implements Serializable {

    private static final long serialVersionUID = 61067156L;

    private String viewCompanyCode;
    private String fileClassification;
    private String viewTableName;

    public ViewContext(String viewCompanyCode, String fileClassification,
            String viewTableName) {

        // Because every field is assigned right after init, null arguments survive as null rather
        // than falling back to "".
        init();
        this.viewCompanyCode = viewCompanyCode;
        this.fileClassification = fileClassification;
        this.viewTableName = viewTableName;
    }

    public ViewContext() {
        init();
    }

    private void init() {
        viewCompanyCode = "";
        fileClassification = "";
        viewTableName = "";
    }

    public String getViewCompanyCode() {
        return viewCompanyCode;
    }

    public String getFileClassification() {
        return fileClassification;
    }

    public String getViewTableName() {
        return viewTableName;
    }

    public void setViewCompanyCode(String newViewCompanyCode) {
        viewCompanyCode = newViewCompanyCode;
    }

    public void setFileClassification(String newFileClassification) {
        fileClassification = newFileClassification;
    }

    public void setViewTableName(String newViewTableName) {
        viewTableName = newViewTableName;
    }
}
