/*
 * Serializable bean returning the pending tasks found for a status-based list call, along with a
 * ResponseDetails, and each field starts null.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.services.humantask.data.Task;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetTaskListUsingStatusResponse implements Serializable {

  private static final long serialVersionUID = 1898689483L;

  public GetTaskListUsingStatusResponse() {
  }

  Task[] pendingTasks;
  ResponseDetails responseDetails;

  public Task[] getPendingTasks() {
    return pendingTasks;
  }

  /**
   * Stores the array as passed, so changes the caller makes to its elements afterwards show
   * through getPendingTasks.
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
