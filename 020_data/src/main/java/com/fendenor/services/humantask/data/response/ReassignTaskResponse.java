/*
 * Serializable bean reporting a reassign call as an OperationState together with a
 * ResponseDetails. Each field stays null until its setter is called.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.services.humantask.data.OperationState;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ReassignTaskResponse implements Serializable {

  private static final long serialVersionUID = 2878408257L;

  public ReassignTaskResponse() {
  }

  /**
   * Null means no outcome was set, which is a separate case from any OperationState value.
   */
  OperationState taskReassigned;
  ResponseDetails responseDetails;

  public OperationState getTaskReassigned() {
    return taskReassigned;
  }

  public void setTaskReassigned(OperationState taskReassigned) {
    this.taskReassigned = taskReassigned;
  }

  public ResponseDetails getResponseDetails() {
    return responseDetails;
  }

  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
