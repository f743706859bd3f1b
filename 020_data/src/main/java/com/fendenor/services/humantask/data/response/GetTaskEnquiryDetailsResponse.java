/*
 * Serializable bean pairing a TaskEnquiryDetails with a ResponseDetails, and both fields start
 * null.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.services.humantask.data.TaskEnquiryDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetTaskEnquiryDetailsResponse implements Serializable {

  private static final long serialVersionUID = -1577725433L;

  public GetTaskEnquiryDetailsResponse() {
  }

  /**
   * The field is named taskDetails but typed TaskEnquiryDetails, so its value cannot be assigned
   * to or from the Task-typed taskDetails in GetTaskDetailsResponse.
   */
  TaskEnquiryDetails taskDetails;
  ResponseDetails responseDetails;

  public TaskEnquiryDetails getTaskDetails() {
    return taskDetails;
  }

  public void setTaskDetails(TaskEnquiryDetails taskDetails) {
    this.taskDetails = taskDetails;
  }

  public ResponseDetails getResponseDetails() {
    return responseDetails;
  }

  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
