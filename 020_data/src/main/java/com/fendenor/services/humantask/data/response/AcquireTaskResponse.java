/*
 * Carries the result of a task-acquire call as a serializable bean, holding an OperationState for
 * the outcome and a ResponseDetails, and both stay null until their setters run.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.services.humantask.data.OperationState;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class AcquireTaskResponse implements Serializable {

  private static final long serialVersionUID = 614315402L;

  public AcquireTaskResponse() {
  }

  /**
   * Package-private, so other classes in this package can read or write it directly without going
   * through the accessors.
   */
  OperationState taskAcquired;
  ResponseDetails responseDetails;

  public OperationState getTaskAcquired() {
    return taskAcquired;
  }

  public void setTaskAcquired(OperationState taskAcquired) {
    this.taskAcquired = taskAcquired;
  }

  public ResponseDetails getResponseDetails() {
    return responseDetails;
  }

  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
