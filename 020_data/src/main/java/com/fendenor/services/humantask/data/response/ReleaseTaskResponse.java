/*
 * Serializable bean reporting a release call as an OperationState together with a ResponseDetails,
 * and both start null from the no-argument constructor.
 */
package com.fendenor.services.humantask.data.response;

import com.fendenor.services.humantask.data.OperationState;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ReleaseTaskResponse implements Serializable {

  /**
   * Changing this value makes instances serialized before the change fail to deserialize.
   */
  private static final long serialVersionUID = 1794167929L;

  public ReleaseTaskResponse() {
  }

  OperationState taskReleased;
  ResponseDetails responseDetails;

  public OperationState getTaskReleased() {
    return taskReleased;
  }

  public void setTaskReleased(OperationState taskReleased) {
    this.taskReleased = taskReleased;
  }

  public ResponseDetails getResponseDetails() {
    return responseDetails;
  }

  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
