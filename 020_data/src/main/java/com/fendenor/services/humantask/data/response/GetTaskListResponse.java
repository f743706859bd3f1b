/*
 * Serializable bean returning a pending-task array and a ResponseDetails, and both fields are null
 * until set.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.services.humantask.data.Task;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetTaskListResponse implements Serializable {

  private static final long serialVersionUID = 304322468L;

  public GetTaskListResponse() {
  }

  Task[] pendingTasks;
  ResponseDetails responseDetails;

  public Task[] getPendingTasks() {
    return pendingTasks;
  }

  /**
   * Stores the array reference as passed, so the caller and this bean share the same array.
   */
  public void setPendingTasks(Task[] pendingTasks) {
    this.pendingTasks = pendingTasks;
  }

  public ResponseDetails getResponseDetails() {
    return responseDetails;
  }

  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
