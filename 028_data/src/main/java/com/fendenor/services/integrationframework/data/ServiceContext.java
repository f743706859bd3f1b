/*
 * Carries the job name, processing id, processing date and company id of one run as plain strings.
 * The no-argument constructor leaves all four as empty strings via init. The four-argument one
 * runs init and then replaces each field with its argument, so a null argument yields a null
 * field. No field is parsed or validated, so the date keeps whatever text format the caller
 * supplies.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

public class ServiceContext implements Serializable
    {

    /**
     * Fixed serialization version; altering it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 704462875L;

    private String jobName;

    private String processingId;

    private String processingDate;

    private String companyId;

    public ServiceContext(String serviceContextJobName, String serviceContextProcessingId, String serviceContextProcessingDate, String serviceContextCompanyId) {
        init();
        this.jobName = serviceContextJobName;
        this.processingId = serviceContextProcessingId;
        this.processingDate = serviceContextProcessingDate;
        this.companyId = serviceContextCompanyId;
        }

    public ServiceContext() {
        init();
        }

    private void init() {
        this.jobName = "";
        this.processingId = "";
        this.processingDate = "";
        this.companyId = "";
        }

    public String getJobName() {
        return jobName;
        }

    public String getProcessingId() {
        return processingId;
        }

    public String getProcessingDate() {
        return processingDate;
        }

    public String getCompanyId() {
        return companyId;
        }

    public void setJobName(String newJobName) {
        this.jobName = newJobName;
        }

    public void setProcessingId(String newProcessingId) {
        this.processingId = newProcessingId;
        }

    public void setProcessingDate(String newProcessingDate) {
        this.processingDate = newProcessingDate;
        }

    public void setCompanyId(String newCompanyId) {
        this.companyId = newCompanyId;
        }

    }
