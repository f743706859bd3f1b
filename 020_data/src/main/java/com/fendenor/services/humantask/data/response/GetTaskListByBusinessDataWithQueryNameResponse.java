/*
 * Serializable bean pairing a pending-task array with a ResponseDetails. Its shape matches
 * GetTaskListByBusinessDataResponse, but the two are separate types and cannot stand in for each
 * other.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.services.humantask.data.Task;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetTaskListByBusinessDataWithQueryNameResponse implements Serializable {

  private static final long serialVersionUID = -2098775899L;

  public GetTaskListByBusinessDataWithQueryNameResponse() {
  }

  /**
   * Null until set, so a reader has to tell an unset array apart from an empty one.
   */
  Task[] pendingTasks;
  ResponseDetails responseDetails;

  public Task[] getPendingTasks() {
    return pendingTasks;
  }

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
